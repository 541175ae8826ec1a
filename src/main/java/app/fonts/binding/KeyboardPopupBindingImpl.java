/*
 * Drives a popup row of up to ten text keys and two spacer views from four bound values: a list of
 * names, a list of per-key ObservableBoolean selection flags, one ObservableBoolean and an Integer
 * weight. Each setter and each observable listener ORs one bit into dirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock, and it rewrites
 * only the views whose groups were flagged. The names decide key text, visibility, margins and the
 * root background; the selection flags decide key colors and backgrounds; the single flag picks
 * the visible spacer, and the weight goes to both spacers.
 */
package app.fonts.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import io.selvimex.fonts.R;
import java.util.List;
import text.FontText;
import resources.DrawableLoader;
import viewcompat.ViewLayoutHelpers;

public final class KeyboardPopupBindingImpl extends FontSearchBinding {
    /**
     * Pending-change bits: 0x1 to 0x200 are the ten per-key selection listeners by slot, 0x400 the
     * single selection flag, 0x800 the names list, 0x1000 the weight, 0x2000 the selection list
     * and 0x4000 a full rebind. It starts with every bit set, and the constructor's invalidateAll
     * replaces that with 0x4000.
     */
    public long dirtyFlags = -1L;
    /**
     * Cleared together with dirtyFlags in executeBindings and invalidateAll, and read by
     * hasPendingBindings; no method in this class sets a bit in it.
     */
    public long dirtyFlagsExtra = -1L;
    /**
     * Spacers from binding slots 12 and 13: their margins follow the names count, their visibility
     * follows the single selection flag and their weight follows the bound Integer.
     */
    public final View startSpacer;
    public final View endSpacer;

    /**
     * Looks up the 14 tagged views of the inflated layout under root and passes the resulting
     * array on to the private constructor.
     */
    public KeyboardPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, null));
    }

    /**
     * Slots 1 to 11 go to the superclass constructor in the order it declares them, slot 0 is the
     * ConstraintLayout and slots 12 and 13 are the spacers. A wrong index here would throw
     * ClassCastException or bind the wrong view.
     */
    private KeyboardPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[4]);
        // The layout tags were needed only by mapBindings to find these views; clearing them
        // leaves each view's plain tag empty for other use.
        fontRoot.setTag(null);
        eighthKeyView.setTag(null);
        fifthKeyView.setTag(null);
        firstKeyView.setTag(null);
        fourthKeyView.setTag(null);
        ninthKeyView.setTag(null);
        secondKeyView.setTag(null);
        seventhKeyView.setTag(null);
        sixthKeyView.setTag(null);
        tenthKeyView.setTag(null);
        thirdKeyView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        startSpacer = (View) bindings[12];
        startSpacer.setTag(null);
        endSpacer = (View) bindings[13];
        endSpacer.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code that holds only the root
        // view can get the binding back.
        root.setTag(R.id.dataBinding, this);
        // Sets only the full-rebind bit and requests the first pass, so every view is filled once,
        // even before any setter runs.
        invalidateAll();
    }

    /**
     * Runs on each rebind. It copies and clears the pending bits under the lock, computes new view
     * values only for groups whose bits are set, and then writes them under the same masks. Bits
     * ORed into the local copy during this work stay local, so a change that arrives while this
     * runs lands in dirtyFlags and triggers another pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        // Snapshot and reset happen inside one lock, so a listener that fires between the read and
        // the reset cannot lose its bit.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
            dirtyFlagsExtra = 0L;
        }
        // The bound fields are read once into locals, and the rest of the pass uses these copies
        // even if a setter replaces a field meanwhile.
        List<String> fontNamesValue = fontNames;
        Integer fontWeightValue = fontWeight;
        List<ObservableBoolean> fontFamiliesValue = fontFamilies;
        ObservableBoolean fontFamilyValue = fontFamily;

        String firstKeyText = null;
        String secondKeyText = null;
        String thirdKeyText = null;
        String fourthKeyText = null;
        String fifthKeyText = null;
        String sixthKeyText = null;
        String seventhKeyText = null;
        String eighthKeyText = null;
        String ninthKeyText = null;
        String tenthKeyText = null;
        int secondKeyVisibility = 0;
        int thirdKeyVisibility = 0;
        int fourthKeyVisibility = 0;
        int fifthKeyVisibility = 0;
        int sixthKeyVisibility = 0;
        int seventhKeyVisibility = 0;
        int eighthKeyVisibility = 0;
        int ninthKeyVisibility = 0;
        int tenthKeyVisibility = 0;
        float firstKeyMargin = 0.0F;
        float secondKeyMargin = 0.0F;
        float thirdKeyMargin = 0.0F;
        float fourthKeyMargin = 0.0F;
        float fifthKeyMargin = 0.0F;
        float sixthKeyMargin = 0.0F;
        float seventhKeyMargin = 0.0F;
        float eighthKeyMargin = 0.0F;
        float ninthKeyMargin = 0.0F;
        float tenthKeyMargin = 0.0F;
        float startSpacerMargin = 0.0F;
        float endSpacerMargin = 0.0F;
        Drawable rootBackground = null;

        // Keys past the number of names are hidden; the last shown key gets the horizontal margin.
        long namesDirty = dirtyFlagsLocal & 0x4800L;
        // Runs when the names list was set or on a full rebind. With three names, for example,
        // keys two and three stay visible and keys four to ten become GONE. The first and third
        // keys get the margin, both spacers get it as well, and the root uses the horizontally
        // inset background.
        if (namesDirty != 0L) {
            int size;
            // getFromList yields null for an index at or past the end of the list, so keys beyond
            // the list size get null text instead of an exception.
            if (fontNamesValue != null) {
                seventhKeyText = ViewDataBinding.getFromList(fontNamesValue, 6);
                secondKeyText = ViewDataBinding.getFromList(fontNamesValue, 1);
                tenthKeyText = ViewDataBinding.getFromList(fontNamesValue, 9);
                size = fontNamesValue.size();
                firstKeyText = ViewDataBinding.getFromList(fontNamesValue, 0);
                ninthKeyText = ViewDataBinding.getFromList(fontNamesValue, 8);
                fourthKeyText = ViewDataBinding.getFromList(fontNamesValue, 3);
                thirdKeyText = ViewDataBinding.getFromList(fontNamesValue, 2);
                sixthKeyText = ViewDataBinding.getFromList(fontNamesValue, 5);
                fifthKeyText = ViewDataBinding.getFromList(fontNamesValue, 4);
                eighthKeyText = ViewDataBinding.getFromList(fontNamesValue, 7);
            } else {
                // A null list counts as empty: keys two to ten are hidden and their texts stay
                // null. Because 0 is not 1, the spacers still get their margin.
                size = 0;
            }
            // A key at position n (counting from one) is hidden when size < n and gets the
            // trailing margin when size == n; the other flags below feed the first key, the
            // spacers and the background.
            boolean sizeBelowTen = size < 10;
            boolean sizeAboveOne = size > 1;
            boolean sizeIsTwo = size == 2;
            boolean sizeBelowEight = size < 8;
            boolean sizeIsFive = size == 5;
            boolean sizeBelowFive = size < 5;
            boolean sizeIsFour = size == 4;
            boolean sizeBelowSix = size < 6;
            boolean sizeNotOne = size != 1;
            boolean sizeIsSeven = size == 7;
            boolean sizeIsTen = size == 10;
            boolean sizeBelowThree = size < 3;
            boolean sizeIsSix = size == 6;
            boolean sizeBelowFour = size < 4;
            boolean sizeIsNine = size == 9;
            boolean sizeIsOne = size == 1;
            boolean sizeIsEight = size == 8;
            boolean sizeBelowNine = size < 9;
            boolean sizeBelowTwo = size < 2;
            boolean sizeIsThree = size == 3;
            boolean sizeBelowSeven = size < 7;
            // This check and the identical ones after it repeat the names mask, so every one of
            // them holds whenever this block runs. Each ORs one of a pair of bits into the local
            // copy, recording which side of a size test was taken.
            if (namesDirty != 0L) {
                dirtyFlagsLocal |= sizeBelowTen ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlagsLocal & 0x4800L) != 0L) {
                dirtyFlagsLocal |= sizeAboveOne ? 281474976710656L : 140737488355328L;
            }
            if ((dirtyFlagsLocal & 0x4800L) != 0L) {
                dirtyFlagsLocal |= sizeIsTwo ? 1048576L : 524288L;
            }
            if ((dirtyFlagsLocal & 0x4800L) != 0L) {
                dirtyFlagsLocal |= sizeBelowEight ? 262144L : 131072L;
            }
            if ((dirtyFlagsLocal & 0x4800L) != 0L && !sizeIsFive) {
                dirtyFlagsLocal |= 0x8000000000000000L;
            }
            if ((dirtyFlagsLocal & 0x4800L) != 0L) {
                dirtyFlagsLocal |= sizeBelowSix ? 4194304L : 2097152L;
            }
            if ((dirtyFlagsLocal & 0x4800L) != 0L) {
                dirtyFlagsLocal |= sizeIsSix ? 268435456L : 134217728L;
            }
            if ((dirtyFlagsLocal & 0x4800L) != 0L) {
                dirtyFlagsLocal |= sizeBelowFour ? 288230376151711744L : 144115188075855872L;
            }
            if ((dirtyFlagsLocal & 0x4800L) != 0L) {
                dirtyFlagsLocal |= sizeIsNine ? 68719476736L : 34359738368L;
            }
            if ((dirtyFlagsLocal & 0x4800L) != 0L) {
                dirtyFlagsLocal |= sizeIsOne ? 17592186044416L : 8796093022208L;
            }
            if ((dirtyFlagsLocal & 0x4800L) != 0L) {
                dirtyFlagsLocal |= sizeBelowTwo ? 72057594037927936L : 36028797018963968L;
            }
            if ((dirtyFlagsLocal & 0x4800L) != 0L) {
                dirtyFlagsLocal |= sizeIsThree ? 67108864L : 33554432L;
            }
            if ((dirtyFlagsLocal & 0x4800L) != 0L) {
                dirtyFlagsLocal |= sizeBelowSeven ? 4611686018427387904L : 2305843009213693952L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. With more than ten names all keys are visible,
            // only the first ten names are shown, and no key from two to ten gets the trailing
            // margin.
            tenthKeyVisibility = sizeBelowTen ? 8 : 0;
            // The first key's margin goes into a different setMargins argument slot than the last
            // key's margin, and it applies whenever there are at least two names. With exactly one
            // name, the single key and both spacers all get 0.
            if (sizeAboveOne) {
                firstKeyMargin = firstKeyView.getResources()
                        .getDimension(R.dimen.input_method_service_popup_keyboard_button_horizontal_margin);
            }
            if (sizeIsTwo) {
                secondKeyMargin = secondKeyView.getResources()
                        .getDimension(R.dimen.input_method_service_popup_keyboard_button_horizontal_margin);
            }
            eighthKeyVisibility = sizeBelowEight ? 8 : 0;
            if (sizeIsFive) {
                fifthKeyMargin = fifthKeyView.getResources()
                        .getDimension(R.dimen.input_method_service_popup_keyboard_button_horizontal_margin);
            }
            fifthKeyVisibility = sizeBelowFive ? 8 : 0;
            if (sizeIsFour) {
                fourthKeyMargin = fourthKeyView.getResources()
                        .getDimension(R.dimen.input_method_service_popup_keyboard_button_horizontal_margin);
            }
            sixthKeyVisibility = sizeBelowSix ? 8 : 0;
            // Both spacers get the margin for every size except exactly one, including an empty or
            // null list.
            if (sizeNotOne) {
                endSpacerMargin = endSpacer.getResources()
                        .getDimension(R.dimen.input_method_service_popup_keyboard_button_horizontal_margin);
            }
            if (sizeNotOne) {
                startSpacerMargin = startSpacer.getResources()
                        .getDimension(R.dimen.input_method_service_popup_keyboard_button_horizontal_margin);
            }
            if (sizeIsSeven) {
                seventhKeyMargin = seventhKeyView.getResources()
                        .getDimension(R.dimen.input_method_service_popup_keyboard_button_horizontal_margin);
            }
            if (sizeIsTen) {
                tenthKeyMargin = tenthKeyView.getResources()
                        .getDimension(R.dimen.input_method_service_popup_keyboard_button_horizontal_margin);
            }
            thirdKeyVisibility = sizeBelowThree ? 8 : 0;
            if (sizeIsSix) {
                sixthKeyMargin = sixthKeyView.getResources()
                        .getDimension(R.dimen.input_method_service_popup_keyboard_button_horizontal_margin);
            }
            fourthKeyVisibility = sizeBelowFour ? 8 : 0;
            if (sizeIsNine) {
                ninthKeyMargin = ninthKeyView.getResources()
                        .getDimension(R.dimen.input_method_service_popup_keyboard_button_horizontal_margin);
            }
            Context context = fontRoot.getContext();
            // A single name gets the top-rounded background; every other count, zero included,
            // gets the horizontally inset one.
            int rootBackgroundRes = sizeIsOne
                    ? R.drawable.bg_rectangle_small_top_rounded_white_alternative_inset
                    : R.drawable.bg_rectangle_small_rounded_white_alternative_inset_horizontal;
            rootBackground = DrawableLoader.load(context, rootBackgroundRes);
            ninthKeyVisibility = sizeBelowNine ? 8 : 0;
            if (sizeIsEight) {
                eighthKeyMargin = eighthKeyView.getResources()
                        .getDimension(R.dimen.input_method_service_popup_keyboard_button_horizontal_margin);
            }
            secondKeyVisibility = sizeBelowTwo ? 8 : 0;
            if (sizeIsThree) {
                thirdKeyMargin = thirdKeyView.getResources()
                        .getDimension(R.dimen.input_method_service_popup_keyboard_button_horizontal_margin);
            }
            seventhKeyVisibility = sizeBelowSeven ? 8 : 0;
        }

        // Colors and backgrounds stay 0 and null unless their key's group is recomputed below, and
        // they reach a view only under that same mask.
        int firstKeyColor = 0;
        int secondKeyColor = 0;
        int thirdKeyColor = 0;
        int fourthKeyColor = 0;
        int fifthKeyColor = 0;
        int sixthKeyColor = 0;
        int seventhKeyColor = 0;
        int eighthKeyColor = 0;
        int ninthKeyColor = 0;
        int tenthKeyColor = 0;
        Drawable firstKeyBackground = null;
        Drawable secondKeyBackground = null;
        Drawable thirdKeyBackground = null;
        Drawable fourthKeyBackground = null;
        Drawable fifthKeyBackground = null;
        Drawable sixthKeyBackground = null;
        Drawable seventhKeyBackground = null;
        Drawable eighthKeyBackground = null;
        Drawable ninthKeyBackground = null;
        Drawable tenthKeyBackground = null;

        // Selected items get the azure background and light text.
        if ((dirtyFlagsLocal & 0x63ffL) != 0L) {
            // Each key is recomputed for its own listener bit or for the shared 0x6000 (list
            // replaced or full rebind). The listener slot and the list index differ: slot 0
            // watches index 1, the second key.
            long secondItemDirty = dirtyFlagsLocal & 0x6001L;
            if (secondItemDirty != 0L) {
                // With a null list, or an index past the end of the list, the item is null and the
                // key shows as unselected.
                ObservableBoolean item = fontFamiliesValue != null ? ViewDataBinding.getFromList(fontFamiliesValue, 1) : null;
                // Points listener slot 0 at the current item, dropping any earlier registration
                // when the item changed or is null, so a later set on this ObservableBoolean
                // dirties only this key.
                updateRegistration(0, item);
                boolean selected = item != null && item.get();
                if (secondItemDirty != 0L) {
                    dirtyFlagsLocal |= selected ? 274877906944L : 137438953472L;
                }
                // A selected key gets white_alternative_3 text on the azure rounded drawable. An
                // unselected key gets black text and a null background, which clears any earlier
                // one.
                secondKeyColor = ViewDataBinding.getColorFromResource(secondKeyView,
                        selected ? R.color.white_alternative_3 : R.color.black);
                secondKeyBackground = selected
                        ? DrawableLoader.load(secondKeyView.getContext(), R.drawable.bg_rectangle_small_rounded_azure)
                        : null;
            }
            // The same pattern repeats for each key, with slot 1 watching index 6, slot 2 index 7,
            // slot 3 index 4, slot 4 index 9, slot 5 index 5, slot 6 index 8, slot 7 index 2, slot
            // 8 index 3 and slot 9 index 0.
            long seventhItemDirty = dirtyFlagsLocal & 0x6002L;
            if (seventhItemDirty != 0L) {
                ObservableBoolean item = fontFamiliesValue != null ? ViewDataBinding.getFromList(fontFamiliesValue, 6) : null;
                updateRegistration(1, item);
                boolean selected = item != null && item.get();
                if (seventhItemDirty != 0L) {
                    dirtyFlagsLocal |= selected ? 4503599627370496L : 2251799813685248L;
                }
                seventhKeyBackground = selected
                        ? DrawableLoader.load(seventhKeyView.getContext(), R.drawable.bg_rectangle_small_rounded_azure)
                        : null;
                seventhKeyColor = ViewDataBinding.getColorFromResource(seventhKeyView,
                        selected ? R.color.white_alternative_3 : R.color.black);
            }
            long eighthItemDirty = dirtyFlagsLocal & 0x6004L;
            if (eighthItemDirty != 0L) {
                ObservableBoolean item = fontFamiliesValue != null ? ViewDataBinding.getFromList(fontFamiliesValue, 7) : null;
                updateRegistration(2, item);
                boolean selected = item != null && item.get();
                if (eighthItemDirty != 0L) {
                    dirtyFlagsLocal |= selected ? 1152921504606846976L : 576460752303423488L;
                }
                eighthKeyColor = ViewDataBinding.getColorFromResource(eighthKeyView,
                        selected ? R.color.white_alternative_3 : R.color.black);
                eighthKeyBackground = selected
                        ? DrawableLoader.load(eighthKeyView.getContext(), R.drawable.bg_rectangle_small_rounded_azure)
                        : null;
            }
            if ((dirtyFlagsLocal & 0x6008L) != 0L) {
                ObservableBoolean item = fontFamiliesValue != null ? ViewDataBinding.getFromList(fontFamiliesValue, 4) : null;
                updateRegistration(3, item);
                boolean selected = item != null && item.get();
                fifthKeyColor = ViewDataBinding.getColorFromResource(fifthKeyView,
                        selected ? R.color.white_alternative_3 : R.color.black);
                fifthKeyBackground = selected
                        ? DrawableLoader.load(fifthKeyView.getContext(), R.drawable.bg_rectangle_small_rounded_azure)
                        : null;
            }
            long tenthItemDirty = dirtyFlagsLocal & 0x6010L;
            if (tenthItemDirty != 0L) {
                ObservableBoolean item = fontFamiliesValue != null ? ViewDataBinding.getFromList(fontFamiliesValue, 9) : null;
                updateRegistration(4, item);
                boolean selected = item != null && item.get();
                if (tenthItemDirty != 0L) {
                    dirtyFlagsLocal |= selected ? 65536L : 32768L;
                }
                tenthKeyBackground = selected
                        ? DrawableLoader.load(tenthKeyView.getContext(), R.drawable.bg_rectangle_small_rounded_azure)
                        : null;
                tenthKeyColor = ViewDataBinding.getColorFromResource(tenthKeyView,
                        selected ? R.color.white_alternative_3 : R.color.black);
            }
            long sixthItemDirty = dirtyFlagsLocal & 0x6020L;
            if (sixthItemDirty != 0L) {
                ObservableBoolean item = fontFamiliesValue != null ? ViewDataBinding.getFromList(fontFamiliesValue, 5) : null;
                updateRegistration(5, item);
                boolean selected = item != null && item.get();
                if (sixthItemDirty != 0L) {
                    dirtyFlagsLocal |= selected ? (0x1000000L | 1099511627776L) : (0x800000L | 549755813888L);
                }
                sixthKeyBackground = selected
                        ? DrawableLoader.load(sixthKeyView.getContext(), R.drawable.bg_rectangle_small_rounded_azure)
                        : null;
                sixthKeyColor = ViewDataBinding.getColorFromResource(sixthKeyView,
                        selected ? R.color.white_alternative_3 : R.color.black);
            }
            long ninthItemDirty = dirtyFlagsLocal & 0x6040L;
            if (ninthItemDirty != 0L) {
                ObservableBoolean item = fontFamiliesValue != null ? ViewDataBinding.getFromList(fontFamiliesValue, 8) : null;
                updateRegistration(6, item);
                boolean selected = item != null && item.get();
                if (ninthItemDirty != 0L) {
                    dirtyFlagsLocal |= selected
                            ? (0x4000000000000L | 18014398509481984L)
                            : (0x2000000000000L | 9007199254740992L);
                }
                ninthKeyBackground = selected
                        ? DrawableLoader.load(ninthKeyView.getContext(), R.drawable.bg_rectangle_small_rounded_azure)
                        : null;
                ninthKeyColor = ViewDataBinding.getColorFromResource(ninthKeyView,
                        selected ? R.color.white_alternative_3 : R.color.black);
            }
            long thirdItemDirty = dirtyFlagsLocal & 0x6080L;
            if (thirdItemDirty != 0L) {
                ObservableBoolean item = fontFamiliesValue != null ? ViewDataBinding.getFromList(fontFamiliesValue, 2) : null;
                updateRegistration(7, item);
                boolean selected = item != null && item.get();
                if (thirdItemDirty != 0L) {
                    dirtyFlagsLocal |= selected ? 4398046511104L : 2199023255552L;
                }
                thirdKeyBackground = selected
                        ? DrawableLoader.load(thirdKeyView.getContext(), R.drawable.bg_rectangle_small_rounded_azure)
                        : null;
                thirdKeyColor = ViewDataBinding.getColorFromResource(thirdKeyView,
                        selected ? R.color.white_alternative_3 : R.color.black);
            }
            if ((dirtyFlagsLocal & 0x6100L) != 0L) {
                ObservableBoolean item = fontFamiliesValue != null ? ViewDataBinding.getFromList(fontFamiliesValue, 3) : null;
                updateRegistration(8, item);
                boolean selected = item != null && item.get();
                fourthKeyBackground = selected
                        ? DrawableLoader.load(fourthKeyView.getContext(), R.drawable.bg_rectangle_small_rounded_azure)
                        : null;
                fourthKeyColor = ViewDataBinding.getColorFromResource(fourthKeyView,
                        selected ? R.color.white_alternative_3 : R.color.black);
            }
            long firstItemDirty = dirtyFlagsLocal & 0x6200L;
            if (firstItemDirty != 0L) {
                ObservableBoolean item = fontFamiliesValue != null ? ViewDataBinding.getFromList(fontFamiliesValue, 0) : null;
                updateRegistration(9, item);
                boolean selected = item != null && item.get();
                if (firstItemDirty != 0L) {
                    dirtyFlagsLocal |= selected
                            ? (0x400000000L | 70368744177664L)
                            : (0x200000000L | 35184372088832L);
                }
                firstKeyColor = ViewDataBinding.getColorFromResource(firstKeyView,
                        selected ? R.color.white_alternative_3 : R.color.black);
                firstKeyBackground = selected
                        ? DrawableLoader.load(firstKeyView.getContext(), R.drawable.bg_rectangle_small_rounded_azure)
                        : null;
            }
        }

        // Bit 0x400 comes from setFontItem, or from listener slot 10 when the bound
        // ObservableBoolean changes; 0x4000 comes from invalidateAll.
        long fontFamilyDirty = dirtyFlagsLocal & 0x4400L;
        int startSpacerVisibility = 0;
        int endSpacerVisibility = 0;
        if (fontFamilyDirty != 0L) {
            boolean selected = fontFamilyValue != null && fontFamilyValue.get();
            if (fontFamilyDirty != 0L) {
                dirtyFlagsLocal |= selected ? 1073741824L : 536870912L;
            }
            // Exactly one spacer is visible. Selected shows the start spacer and hides the end
            // one; unselected or null does the reverse.
            startSpacerVisibility = selected ? 0 : 8;
            endSpacerVisibility = selected ? 8 : 0;
        }

        // Names-group writes happen only here, after all values are computed. The first key has no
        // visibility write, so it keeps whatever visibility the layout gives it.
        if ((dirtyFlagsLocal & 0x4800L) != 0L) {
            fontRoot.setBackground(rootBackground);
            FontText.setText(eighthKeyView, eighthKeyText);
            eighthKeyView.setVisibility(eighthKeyVisibility);
            ViewLayoutHelpers.setMargins(eighthKeyView, null, null, eighthKeyMargin);
            FontText.setText(fifthKeyView, fifthKeyText);
            fifthKeyView.setVisibility(fifthKeyVisibility);
            ViewLayoutHelpers.setMargins(fifthKeyView, null, null, fifthKeyMargin);
            FontText.setText(firstKeyView, firstKeyText);
            // The first key and the start spacer use the middle margin slot, while every other key
            // and the end spacer use the last slot.
            ViewLayoutHelpers.setMargins(firstKeyView, null, firstKeyMargin, null);
            FontText.setText(fourthKeyView, fourthKeyText);
            fourthKeyView.setVisibility(fourthKeyVisibility);
            ViewLayoutHelpers.setMargins(fourthKeyView, null, null, fourthKeyMargin);
            FontText.setText(ninthKeyView, ninthKeyText);
            ninthKeyView.setVisibility(ninthKeyVisibility);
            ViewLayoutHelpers.setMargins(ninthKeyView, null, null, ninthKeyMargin);
            FontText.setText(secondKeyView, secondKeyText);
            secondKeyView.setVisibility(secondKeyVisibility);
            ViewLayoutHelpers.setMargins(secondKeyView, null, null, secondKeyMargin);
            FontText.setText(seventhKeyView, seventhKeyText);
            seventhKeyView.setVisibility(seventhKeyVisibility);
            ViewLayoutHelpers.setMargins(seventhKeyView, null, null, seventhKeyMargin);
            FontText.setText(sixthKeyView, sixthKeyText);
            sixthKeyView.setVisibility(sixthKeyVisibility);
            ViewLayoutHelpers.setMargins(sixthKeyView, null, null, sixthKeyMargin);
            FontText.setText(tenthKeyView, tenthKeyText);
            tenthKeyView.setVisibility(tenthKeyVisibility);
            ViewLayoutHelpers.setMargins(tenthKeyView, null, null, tenthKeyMargin);
            FontText.setText(thirdKeyView, thirdKeyText);
            thirdKeyView.setVisibility(thirdKeyVisibility);
            ViewLayoutHelpers.setMargins(thirdKeyView, null, null, thirdKeyMargin);
            ViewLayoutHelpers.setMargins(startSpacer, null, startSpacerMargin, null);
            ViewLayoutHelpers.setMargins(endSpacer, null, null, endSpacerMargin);
        }
        // Each key's background and color are written under the same mask that computed them. If
        // that mask is not set, the locals are still 0 and null and must not reach the view.
        if ((dirtyFlagsLocal & 0x6004L) != 0L) {
            eighthKeyView.setBackground(eighthKeyBackground);
            eighthKeyView.setTextColor(eighthKeyColor);
        }
        if ((dirtyFlagsLocal & 0x6008L) != 0L) {
            fifthKeyView.setBackground(fifthKeyBackground);
            fifthKeyView.setTextColor(fifthKeyColor);
        }
        if ((dirtyFlagsLocal & 0x6200L) != 0L) {
            firstKeyView.setBackground(firstKeyBackground);
            firstKeyView.setTextColor(firstKeyColor);
        }
        if ((dirtyFlagsLocal & 0x6100L) != 0L) {
            fourthKeyView.setBackground(fourthKeyBackground);
            fourthKeyView.setTextColor(fourthKeyColor);
        }
        if ((dirtyFlagsLocal & 0x6040L) != 0L) {
            ninthKeyView.setBackground(ninthKeyBackground);
            ninthKeyView.setTextColor(ninthKeyColor);
        }
        if ((dirtyFlagsLocal & 0x6001L) != 0L) {
            secondKeyView.setBackground(secondKeyBackground);
            secondKeyView.setTextColor(secondKeyColor);
        }
        if ((dirtyFlagsLocal & 0x6002L) != 0L) {
            seventhKeyView.setBackground(seventhKeyBackground);
            seventhKeyView.setTextColor(seventhKeyColor);
        }
        if ((dirtyFlagsLocal & 0x6020L) != 0L) {
            sixthKeyView.setBackground(sixthKeyBackground);
            sixthKeyView.setTextColor(sixthKeyColor);
        }
        if ((dirtyFlagsLocal & 0x6010L) != 0L) {
            tenthKeyView.setBackground(tenthKeyBackground);
            tenthKeyView.setTextColor(tenthKeyColor);
        }
        if ((dirtyFlagsLocal & 0x6080L) != 0L) {
            thirdKeyView.setBackground(thirdKeyBackground);
            thirdKeyView.setTextColor(thirdKeyColor);
        }
        // Written only when the single flag or a full rebind is pending; otherwise the spacer
        // visibilities keep their last values.
        if ((dirtyFlagsLocal & 0x4400L) != 0L) {
            startSpacer.setVisibility(startSpacerVisibility);
            endSpacer.setVisibility(endSpacerVisibility);
        }
        // Bit 0x1000 comes from setKeyWidth; both spacers get the same weight value, passed on as
        // is, even when it is null.
        if ((dirtyFlagsLocal & 0x5000L) != 0L) {
            ViewLayoutHelpers.setWeight(startSpacer, fontWeightValue);
            ViewLayoutHelpers.setWeight(endSpacer, fontWeightValue);
        }
    }

    /**
     * Replaces all pending bits with 0x4000 alone. Every mask tested in executeBindings includes
     * that bit, so the next pass recomputes and rewrites every group.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16384L;
            dirtyFlagsExtra = 0L;
        }
        // Only schedules a pass; the views change when executeBindings runs, not within this call.
        requestRebind();
    }

    /**
     * Called by the data binding runtime when a registered observable changes. mLocalFieldId is
     * the slot given to updateRegistration: 0 to 9 for list items and 10 for the single flag.
     * Returning true reports that a bit was set and a rebind is wanted, and unknown slots return
     * false.
     */
    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0:
                return onChangeFontItemsListener0((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeFontItemsListener1((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeFontItemsListener2((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeFontItemsListener3((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeFontItemsListener4((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeFontItemsListener5((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeFontItemsListener6((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeFontItemsListener7((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeFontItemsListener8((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeFontItemsListener9((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeFontItemsListener10((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler reacts only to field id 0, which is the id reported for a whole-value change
     * such as ObservableBoolean.set. Handler k ORs in bit 1 << k, so handler 10 sets 0x400, the
     * same bit that setFontItem sets.
     */
    private boolean onChangeFontItemsListener0(ObservableBoolean viewModel, int dirtyFlagId) {
        if (dirtyFlagId != 0) return false;
        synchronized (this) { dirtyFlags |= 0x1L; }
        return true;
    }
    private boolean onChangeFontItemsListener1(ObservableBoolean viewModel, int dirtyFlagId) {
        if (dirtyFlagId != 0) return false;
        synchronized (this) { dirtyFlags |= 0x2L; }
        return true;
    }
    private boolean onChangeFontItemsListener2(ObservableBoolean viewModel, int dirtyFlagId) {
        if (dirtyFlagId != 0) return false;
        synchronized (this) { dirtyFlags |= 0x4L; }
        return true;
    }
    private boolean onChangeFontItemsListener3(ObservableBoolean viewModel, int dirtyFlagId) {
        if (dirtyFlagId != 0) return false;
        synchronized (this) { dirtyFlags |= 0x8L; }
        return true;
    }
    private boolean onChangeFontItemsListener4(ObservableBoolean viewModel, int dirtyFlagId) {
        if (dirtyFlagId != 0) return false;
        synchronized (this) { dirtyFlags |= 0x10L; }
        return true;
    }
    private boolean onChangeFontItemsListener5(ObservableBoolean viewModel, int dirtyFlagId) {
        if (dirtyFlagId != 0) return false;
        synchronized (this) { dirtyFlags |= 0x20L; }
        return true;
    }
    private boolean onChangeFontItemsListener6(ObservableBoolean viewModel, int dirtyFlagId) {
        if (dirtyFlagId != 0) return false;
        synchronized (this) { dirtyFlags |= 0x40L; }
        return true;
    }
    private boolean onChangeFontItemsListener7(ObservableBoolean viewModel, int dirtyFlagId) {
        if (dirtyFlagId != 0) return false;
        synchronized (this) { dirtyFlags |= 0x80L; }
        return true;
    }
    private boolean onChangeFontItemsListener8(ObservableBoolean viewModel, int dirtyFlagId) {
        if (dirtyFlagId != 0) return false;
        synchronized (this) { dirtyFlags |= 0x100L; }
        return true;
    }
    private boolean onChangeFontItemsListener9(ObservableBoolean viewModel, int dirtyFlagId) {
        if (dirtyFlagId != 0) return false;
        synchronized (this) { dirtyFlags |= 0x200L; }
        return true;
    }
    private boolean onChangeFontItemsListener10(ObservableBoolean viewModel, int dirtyFlagId) {
        if (dirtyFlagId != 0) return false;
        synchronized (this) { dirtyFlags |= 0x400L; }
        return true;
    }

    /**
     * Stores the value in fontWeight, which feeds only the spacer weights. The call flags 0x1000
     * and requests a pass without binding anything itself; the argument to notifyPropertyChanged
     * is a property id.
     */
    @Override
    public final void setKeyWidth(Integer keyWidth) {
        this.fontWeight = keyWidth;
        synchronized(this) { dirtyFlags |= 0x1000L; }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setFontItem(ObservableBoolean fontItem) {
        // Registering before assigning moves listener slot 10 to the new observable, so later
        // changes to it set 0x400 and update the spacers.
        updateRegistration(10, fontItem);
        this.fontFamily = fontItem;
        synchronized(this) { dirtyFlags |= 0x400L; }
        notifyPropertyChanged(21);
        requestRebind();
    }

    /**
     * A plain List gets no listener here, so edits made to it after this call show only when bit
     * 0x800 or 0x4000 is set again.
     */
    @Override
    public final void setFontNames(List<String> fontNames) {
        this.fontNames = fontNames;
        synchronized(this) { dirtyFlags |= 0x800L; }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * Bit 0x2000 is part of every per-key mask, so replacing the list recomputes all ten keys and
     * re-registers listeners 0 to 9 on the new items during the next executeBindings.
     */
    @Override
    public final void setFontItems(List<ObservableBoolean> fontItems) {
        this.fontFamilies = fontItems;
        synchronized(this) { dirtyFlags |= 0x2000L; }
        notifyPropertyChanged(28);
        requestRebind();
    }

    /**
     * True while any change bit, in either word, is still waiting for executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0 || dirtyFlagsExtra != 0;
        }
    }
}

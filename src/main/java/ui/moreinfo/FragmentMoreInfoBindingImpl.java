/*
 * Binds the more-info screen's views to a settings view model and routes their clicks to an action
 * handler. The setters and observable changes OR bits into dirtyFlags. j then snapshots and clears
 * those bits under the lock, reads again only the observables whose bits are set, and updates the
 * visibility and text of the matching views. The constructor ends with E, which leaves only the
 * full-rebind bit, so the next pass also attaches the nine click forwarders and sets the plus
 * icon. Clicks reach onViewClick with the forwarder's id and are sent to the settings model
 * current at click time.
 */
package ui.moreinfo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import adapters.BackgroundBindingAdapter;

import click.ViewClickForwarder;

import io.selvimex.fonts.R;

import app.clicks.ClickDebouncer;
import app.keyboard.KeyboardHandler;

import resources.DrawableLoader;

import app.settings.SettingsState;

import text.FontText;

import io.selvimex.fonts.moreinfo.presentation.viewmodel.MoreInfoActions;

/**
 * Implements ClickCallback so each ViewClickForwarder below calls back into onViewClick with its
 * own id.
 */
public final class FragmentMoreInfoBindingImpl extends FragmentMoreInfoBinding implements ViewClickForwarder.ClickCallback {
    /**
     * Ties four layout view ids to bindings-array slots 14 to 17. It is filled once in the static
     * block and passed to U by the public constructor.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    // 0x40 requests a full rebind; the lower bits mark the view model, its observables and the settings model.
    public long dirtyFlags = -1L;
    /**
     * Rows, the crown label and the badge layout are taken from the bindings array in the
     * constructor and are held only by this subclass.
     */
    public final LinearLayout fontsRow;
    public final LinearLayout keyboardsRow;
    public final LinearLayout crownRow;
    public final AppCompatTextView crownLabel;
    public final LinearLayout sizeRow;
    public final LinearLayout themeRow;
    public final LinearLayout shareRow;
    public final ConstraintLayout badgeLayout;
    /**
     * One forwarder per clickable view; the int given to each is the id that onViewClick switches
     * on. For example, crownRowHandler (8) runs the dev-menu action and fontsIconHandler (1) runs
     * the back action.
     */
    public final ViewClickForwarder crownRowHandler;
    public final ViewClickForwarder fontsRowHandler;
    public final ViewClickForwarder themeRowHandler;
    public final ViewClickForwarder fontsPlusHandler;
    public final ViewClickForwarder crownLabelHandler;
    public final ViewClickForwarder keyboardsRowHandler;
    public final ViewClickForwarder shareRowHandler;
    public final ViewClickForwarder sizeRowHandler;
    public final ViewClickForwarder fontsIconHandler;

    static {
        viewIdsMap.put(R.id.fragment_more_info_title_tv, 14);
        viewIdsMap.put(R.id.fragment_more_info_keyboards_iv_end_guideline, 15);
        viewIdsMap.put(R.id.fragment_more_info_crown_iv, 16);
        viewIdsMap.put(R.id.fragment_more_info_fonts_plus_tv, 17);
    }

    /**
     * Builds the bindings array from the root view, using viewIdsMap for slots 14 to 17, and hands
     * it to the private constructor.
     */
    public FragmentMoreInfoBindingImpl(DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.U(bindingComponent, view, 18, null, viewIdsMap));
    }

    private FragmentMoreInfoBindingImpl(DataBindingComponent bindingComponent, final View view, Object[] bindings) {
        // Slots 1, 2, 3, 9 and 4 become the base class's icon, root layout, plus icon, title and
        // plus-text views, in that order. A slot holding another view type fails the cast with
        // ClassCastException.
        super(bindingComponent, view, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[2],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[4]);
        // Clears the layout tag on every bound view, including slot 0, which is not kept in a
        // field.
        fontsIcon.setTag(null);
        rootLayout.setTag(null);
        plusIcon.setTag(null);
        titleText.setTag(null);
        fontsPlusText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        fontsRow = (LinearLayout) bindings[10];
        fontsRow.setTag(null);
        keyboardsRow = (LinearLayout) bindings[11];
        keyboardsRow.setTag(null);
        crownRow = (LinearLayout) bindings[12];
        crownRow.setTag(null);
        crownLabel = (AppCompatTextView) bindings[13];
        crownLabel.setTag(null);
        sizeRow = (LinearLayout) bindings[5];
        sizeRow.setTag(null);
        themeRow = (LinearLayout) bindings[6];
        themeRow.setTag(null);
        shareRow = (LinearLayout) bindings[7];
        shareRow.setTag(null);
        badgeLayout = (ConstraintLayout) bindings[8];
        badgeLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so it can be found from
        // the view.
        view.setTag(R.id.dataBinding, this);
        crownRowHandler = new ViewClickForwarder(this, 8);
        fontsRowHandler = new ViewClickForwarder(this, 6);
        themeRowHandler = new ViewClickForwarder(this, 4);
        fontsPlusHandler = new ViewClickForwarder(this, 2);
        crownLabelHandler = new ViewClickForwarder(this, 9);
        keyboardsRowHandler = new ViewClickForwarder(this, 7);
        shareRowHandler = new ViewClickForwarder(this, 5);
        sizeRowHandler = new ViewClickForwarder(this, 3);
        fontsIconHandler = new ViewClickForwarder(this, 1);
        // Leaves only the full-rebind bit set, so the next j pass attaches listeners, sets the
        // icon and reads every observable.
        E();
    }

    @Override
    public final boolean A() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void E() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the initial -1 or any pending bits. Since 0x40 is
            // in every mask of j, everything is still refreshed.
            dirtyFlags = 64L;
        }
        X();
    }

    @Override
    public final boolean V(final int localFieldId, final Object object, final int fieldId) {
        // Maps local field ids 0 to 4 to bits 1, 2, 4, 8 and 0x10. Id 0 is the view model, 1 and 2
        // the second and first toggles, 3 the counter and 4 the search query, matching the ids
        // used in the a0 calls of setViewModel and j.
        long flag;
        switch (localFieldId) {
            case 0:
                flag = 1L;
                break;
            case 1:
                flag = 2L;
                break;
            case 2:
                flag = 4L;
                break;
            case 3:
                flag = 8L;
                break;
            case 4:
                flag = 0x10L;
                break;
            // Ids above 4 are not watched here, so they report no change.
            default:
                return false;
        }
        boolean changed = false;
        // Only a change of the whole observed object (field id 0) marks it dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= flag;
                changed = true;
            }
        }
        // True only for a whole-object change; a property-level change (non-zero fieldId) returns
        // false without marking anything.
        return changed;
    }

    @Override
    public final void setViewModel(SettingsState state) {
        // Bit 1 is in all four observable masks of j, so a new view model makes the next pass read
        // both toggles, the counter and the search query again.
        a0(0, state);
        viewModel = state;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        i(11);
        X();
    }

    @Override
    public final void setSettingsModel(KeyboardHandler state) {
        // Only stored and flagged here. j never tests bit 0x20, and onViewClick reads this field
        // at click time, so a new model takes effect on the next click without changing any view.
        settingsModel = state;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        i(12);
        X();
    }

    @Override
    public final void j() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by another thread while this pass
            // runs stay in dirtyFlags for the next pass instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once so every branch below uses the same view model reference.
        final SettingsState viewModelGetterLocal = viewModel;
        // Starts at 0 (View.VISIBLE); only a counter of 0 or less turns it to GONE below.
        int badgeVisibility = 0;
        int rootVisibility;
        String crownText;
        String counterText;
        int crownRowVisibility;
        // 0x5f covers every bit except the settings model's 0x20. A pass triggered only by
        // setSettingsModel therefore skips all observable reads, and no view is written.
        if ((dirtyFlagsLocal & 0x5fL) != 0L) {
            // Bits 0x40, 2 and 1: a full rebind, a second-toggle change or a new view model.
            long secondToggleFlags = dirtyFlagsLocal & 0x43L;
            if (secondToggleFlags != 0L) {
                ObservableBoolean secondToggleObservable;
                if (viewModelGetterLocal != null) {
                    secondToggleObservable = viewModelGetterLocal.secondToggle;
                } else {
                    secondToggleObservable = null;
                }
                a0(1, secondToggleObservable);
                boolean secondToggleOn;
                // A missing view model or observable reads as false, which keeps the root layout
                // visible.
                if (secondToggleObservable != null) {
                    secondToggleOn = secondToggleObservable.get();
                } else {
                    secondToggleOn = false;
                }
                if (secondToggleFlags != 0L) {
                    dirtyFlagsLocal |= secondToggleOn ? 256L : 128L;
                }
                // With the second toggle on, the whole root layout is hidden (8, View.GONE); with
                // it off, the root layout is shown.
                if (secondToggleOn) {
                    rootVisibility = 8;
                } else {
                    rootVisibility = 0;
                }
            } else {
                rootVisibility = 0;
            }
            // Bits 0x40, 4 and 1: a full rebind, a first-toggle change or a new view model.
            long firstToggleFlags = dirtyFlagsLocal & 0x45L;
            if (firstToggleFlags != 0L) {
                ObservableBoolean firstToggleObservable;
                if (viewModelGetterLocal != null) {
                    firstToggleObservable = viewModelGetterLocal.firstToggle;
                } else {
                    firstToggleObservable = null;
                }
                a0(2, firstToggleObservable);
                boolean firstToggleOn;
                if (firstToggleObservable != null) {
                    firstToggleOn = firstToggleObservable.get();
                } else {
                    firstToggleOn = false;
                }
                if (firstToggleFlags != 0L) {
                    dirtyFlagsLocal |= firstToggleOn ? 1024L : 512L;
                }
                // Opposite sense to the root: the crown row is shown only while the first toggle
                // is on, so a null view model leaves it GONE.
                if (!firstToggleOn) {
                    crownRowVisibility = 8;
                } else {
                    crownRowVisibility = 0;
                }
            } else {
                crownRowVisibility = 0;
            }
            // Bits 0x40, 8 and 1: a full rebind, a counter change or a new view model.
            long counterFlags = dirtyFlagsLocal & 0x49L;
            if (counterFlags != 0L) {
                ObservableInt counterObservable;
                if (viewModelGetterLocal != null) {
                    counterObservable = viewModelGetterLocal.counter;
                } else {
                    counterObservable = null;
                }
                a0(3, counterObservable);
                int count;
                if (counterObservable != null) {
                    count = counterObservable.get();
                } else {
                    count = 0;
                }
                // Example: count 3 gives the text "3" and a visible badge. Count 0, also used when
                // the counter is missing, gives "0" and hides the badge. Count -2 gives "-2" and
                // also hides it.
                boolean hasCount = count > 0;
                counterText = Integer.toString(count);
                if (counterFlags != 0L) {
                    dirtyFlagsLocal |= hasCount ? 4096L : 2048L;
                }
                if (!hasCount) {
                    badgeVisibility = 8;
                }
            } else {
                counterText = null;
            }
            // Bits 0x40, 0x10 and 1. The search query string becomes the crown label text, and it
            // is null when the view model or its field is missing.
            if ((dirtyFlagsLocal & 0x51L) != 0L) {
                ObservableField<String> searchQueryObservable;
                if (viewModelGetterLocal != null) {
                    searchQueryObservable = viewModelGetterLocal.searchQuery;
                } else {
                    searchQueryObservable = null;
                }
                a0(4, searchQueryObservable);
                if (searchQueryObservable != null) {
                    crownText = searchQueryObservable.get();
                } else {
                    crownText = null;
                }
            } else {
                crownText = null;
            }
        } else {
            // These defaults are never applied, because every later block needs a bit that is also
            // in 0x5f.
            crownText = null;
            rootVisibility = 0;
            badgeVisibility = 0;
            counterText = null;
            crownRowVisibility = 0;
        }
        // Runs only on a full rebind. It attaches the nine forwarders and sets the plus icon from
        // a light and a dark drawable, none of which depend on an observable.
        if ((dirtyFlagsLocal & 0x40L) != 0L) {
            fontsIcon.setOnClickListener(fontsIconHandler);
            AppCompatImageView icon = plusIcon;
            BackgroundBindingAdapter.setThemedImage(icon,
                    DrawableLoader.getDrawable(icon.getContext(), R.drawable.ic_fonts_plus),
                    DrawableLoader.getDrawable(plusIcon.getContext(), R.drawable.ic_fonts_plus_dark));
            fontsPlusText.setOnClickListener(fontsPlusHandler);
            fontsRow.setOnClickListener(fontsRowHandler);
            keyboardsRow.setOnClickListener(keyboardsRowHandler);
            crownRow.setOnClickListener(crownRowHandler);
            crownLabel.setOnClickListener(crownLabelHandler);
            sizeRow.setOnClickListener(sizeRowHandler);
            themeRow.setOnClickListener(themeRowHandler);
            shareRow.setOnClickListener(shareRowHandler);
        }
        // Each block below writes a view only when its own mask matched above, so untouched
        // sources leave their views alone.
        if ((dirtyFlagsLocal & 0x43L) != 0L) {
            rootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlagsLocal & 0x49L) != 0L) {
            // The title text and the badge visibility both come from the counter, so they are
            // updated together.
            FontText.setText(titleText, counterText);
            badgeLayout.setVisibility(badgeVisibility);
        }
        if ((dirtyFlagsLocal & 0x45L) != 0L) {
            crownRow.setVisibility(crownRowVisibility);
        }
        if ((dirtyFlagsLocal & 0x51L) != 0L) {
            FontText.setText(crownLabel, crownText);
        }
    }

    /**
     * Runs the row action for the clicked view's id (1 to 9, given to the forwarders above).
     */
    @Override
    public final void onViewClick(int id, View clickedView) {
        // The settings model is read on each click, so clicks arriving while it is null are
        // ignored. A model that is not a MoreInfoActions makes this cast throw ClassCastException.
        MoreInfoActions actions = (MoreInfoActions) settingsModel;
        if (actions == null) {
            return;
        }
        // Ids follow the forwarders: 1 fontsIcon is back, 2 fontsPlusText is subscriptions, 3
        // sizeRow is how-to-use, 4 themeRow is more apps, 5 shareRow is support, 6 fontsRow is
        // terms of use, 7 keyboardsRow is privacy policy, 8 crownRow is dev menu and 9 crownLabel
        // is the action click. Any other id does nothing.
        switch (id) {
            case 1: ClickDebouncer.clickOnce(actions, actions.getOnBackClick(), 0L, 2, null); break;
            case 2: ClickDebouncer.clickOnce(actions, actions.getOnSubscriptionsClick(), 0L, 2, null); break;
            case 3: ClickDebouncer.clickOnce(actions, actions.getOnHowToUseClick(), 0L, 2, null); break;
            case 4: ClickDebouncer.clickOnce(actions, actions.getOnMoreAppsClick(), 0L, 2, null); break;
            case 5: ClickDebouncer.clickOnce(actions, actions.getOnSupportClick(), 0L, 2, null); break;
            case 6: ClickDebouncer.clickOnce(actions, actions.getOnTermsOfUseClick(), 0L, 2, null); break;
            case 7: ClickDebouncer.clickOnce(actions, actions.getOnPrivacyPolicyClick(), 0L, 2, null); break;
            case 8: ClickDebouncer.clickOnce(actions, actions.getOnDevMenuClick(), 0L, 2, null); break;
            case 9: ClickDebouncer.clickOnce(actions, actions.getOnActionClick(), 0L, 2, null); break;
            default: break;
        }
    }
}

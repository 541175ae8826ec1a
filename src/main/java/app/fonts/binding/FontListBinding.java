package app.fonts.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import categories.CategoriesModel;
import fonts.FontsModel;
import handler.FontHandler;
import keyboard.KeyboardModel;
import preview.PreviewModel;
import search.SearchModel;

/**
 * Holds the views of the font list layout and the variables bound to them. The subclass supplies
 * the setters.
 */
public abstract class FontListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  /**
   * FontHandler appears in three separate slots (selection, header, footer). A setter for one does
   * not affect the others.
   */
  public FontHandler mFontSelection;

  public KeyboardModel mKeyboardModel;

  public FontHandler mFontHeader;

  public FontsModel mFontsModel;

  public CategoriesModel mCategoriesModel;

  /**
   * fontList and previewList each get their own layout slot of type RecyclerView.m_2.
   */
  public RecyclerView.m_2 mFontListLayout;

  public PreviewModel mPreviewModel;

  public SearchModel mSearchModel;

  public RecyclerView.m_2 mPreviewListLayout;

  /**
   * Kept as a plain field. Only the subclass's setter decides whether a change reaches a view.
   */
  public RatingBar.OnRatingBarChangeListener mRatingListener;

  public FontHandler mFontFooter;

  public final AppCompatTextView actionAdd;

  public final AppCompatTextView actionClose;

  public final AppCompatTextView actionFavorite;

  public final AppCompatTextView actionKey;

  public final AppCompatTextView actionSearchActive;

  public final AppCompatTextView actionSearchInactive;

  public final AppCompatTextView actionSearchSort;

  public final AppCompatTextView actionSystem;

  public final AppCompatTextView fontAction;

  public final AppCompatTextView fontHeader;

  public final AppCompatTextView fontHeaderSort;

  /**
   * fontIcons, fontList and previewList are the three RecyclerViews in this layout. Each needs its
   * own layout slot before it can show items.
   */
  public final RecyclerView fontIcons;

  public final RecyclerView fontList;

  public final AppCompatTextView fontName;

  public final AppCompatTextView fontNames;

  public final AppCompatTextView fontNumbers;

  public final AppCompatTextView fontSort;

  public final AppCompatImageView ic1Display;

  public final AppCompatImageView ic1Search;

  public final RecyclerView previewList;

  public final AppCompatImageView searchBack;

  public final AppCompatTextView selectCategory;

  public final AppCompatTextView selectClick;

  public final AppCompatTextView selectClock;

  public final AppCompatTextView selectColor;

  public final AppCompatTextView selectCopy;

  public final AppCompatTextView selectCut;

  public final AppCompatTextView selectEnter;

  public final AppCompatTextView selectExpand;

  public final AppCompatTextView selectFont;

  public final AppCompatTextView selectHeader;

  public final AppCompatTextView selectKeyboard;

  /**
   * selectStart and selectTop are Guidelines, used as layout anchors rather than display views.
   */
  public final Guideline selectStart;

  public final Guideline selectTop;

  public final AppCompatTextView selectView;

  public final AppCompatImageView shapedArea;

  public final AppCompatTextView shapedName;

  public final FrameLayout shapedRegion;

  public final AppCompatTextView textAction;

  public final AppCompatTextView textAdd;

  public final AppCompatTextView textClear;

  public final AppCompatTextView textClick;

  public final AppCompatTextView textHeader;

  public final AppCompatTextView textSearch;

  public final AppCompatTextView textUrl;

  /**
   * minimal comes after textUrl in both the field list and the constructor's parameters. Keep the
   * two orders identical when adding views.
   */
  public final FrameLayout minimal;

  public final AppCompatTextView typeAction;

  public FontListBinding(
      Object _bindingComponent,
      View _root,
      AppCompatTextView actionAdd,
      AppCompatTextView actionClose,
      AppCompatTextView actionFavorite,
      AppCompatTextView actionKey,
      AppCompatTextView actionSearchActive,
      AppCompatTextView actionSearchInactive,
      AppCompatTextView actionSearchSort,
      AppCompatTextView actionSystem,
      AppCompatTextView fontAction,
      AppCompatTextView fontHeader,
      AppCompatTextView fontHeaderSort,
      RecyclerView fontIcons,
      RecyclerView fontList,
      AppCompatTextView fontName,
      AppCompatTextView fontNames,
      AppCompatTextView fontNumbers,
      AppCompatTextView fontSort,
      AppCompatImageView ic1Display,
      AppCompatImageView ic1Search,
      RecyclerView previewList,
      AppCompatImageView searchBack,
      AppCompatTextView selectCategory,
      AppCompatTextView selectClick,
      AppCompatTextView selectClock,
      AppCompatTextView selectColor,
      AppCompatTextView selectCopy,
      AppCompatTextView selectCut,
      AppCompatTextView selectEnter,
      AppCompatTextView selectExpand,
      AppCompatTextView selectFont,
      AppCompatTextView selectHeader,
      AppCompatTextView selectKeyboard,
      Guideline selectStart,
      Guideline selectTop,
      AppCompatTextView selectView,
      AppCompatImageView shapedArea,
      AppCompatTextView shapedName,
      FrameLayout shapedRegion,
      AppCompatTextView textAction,
      AppCompatTextView textAdd,
      AppCompatTextView textClear,
      AppCompatTextView textClick,
      AppCompatTextView textHeader,
      AppCompatTextView textSearch,
      AppCompatTextView textUrl,
      FrameLayout minimal,
      AppCompatTextView typeAction) {
    // 13 is the number of observed local fields that the base class tracks for this layout. It
    // must match the slots the concrete binding uses.
    super(_bindingComponent, _root, 13);
    // Each view is stored exactly as passed, with no null check. The views are final, so they
    // cannot be replaced after construction.
    this.actionAdd = actionAdd;
    this.actionClose = actionClose;
    this.actionFavorite = actionFavorite;
    this.actionKey = actionKey;
    this.actionSearchActive = actionSearchActive;
    this.actionSearchInactive = actionSearchInactive;
    this.actionSearchSort = actionSearchSort;
    this.actionSystem = actionSystem;
    this.fontAction = fontAction;
    this.fontHeader = fontHeader;
    this.fontHeaderSort = fontHeaderSort;
    this.fontIcons = fontIcons;
    this.fontList = fontList;
    this.fontName = fontName;
    this.fontNames = fontNames;
    this.fontNumbers = fontNumbers;
    this.fontSort = fontSort;
    this.ic1Display = ic1Display;
    this.ic1Search = ic1Search;
    this.previewList = previewList;
    this.searchBack = searchBack;
    this.selectCategory = selectCategory;
    this.selectClick = selectClick;
    this.selectClock = selectClock;
    this.selectColor = selectColor;
    this.selectCopy = selectCopy;
    this.selectCut = selectCut;
    this.selectEnter = selectEnter;
    this.selectExpand = selectExpand;
    this.selectFont = selectFont;
    this.selectHeader = selectHeader;
    this.selectKeyboard = selectKeyboard;
    this.selectStart = selectStart;
    this.selectTop = selectTop;
    this.selectView = selectView;
    this.shapedArea = shapedArea;
    this.shapedName = shapedName;
    this.shapedRegion = shapedRegion;
    this.textAction = textAction;
    this.textAdd = textAdd;
    this.textClear = textClear;
    this.textClick = textClick;
    this.textHeader = textHeader;
    this.textSearch = textSearch;
    this.textUrl = textUrl;
    this.minimal = minimal;
    this.typeAction = typeAction;
  }

  /**
   * Each setter is abstract. The concrete binding owns dirty tracking and when views refresh.
   */
  public abstract void setFontListLayout(RecyclerView.m_2 fontListLayout);

  public abstract void setCategoriesModel(CategoriesModel categoriesModel);

  public abstract void setPreviewModel(PreviewModel previewModel);

  public abstract void setKeyboardModel(KeyboardModel keyboardModel);

  public abstract void setFontSelection(FontHandler fontSelection);

  public abstract void setPreviewListLayout(RecyclerView.m_2 previewListLayout);

  public abstract void setSearchModel(SearchModel searchModel);

  public abstract void setFontsModel(FontsModel fontsModel);

  public abstract void setFontHeader(FontHandler fontHeader);

  public abstract void setRatingListener(RatingBar.OnRatingBarChangeListener ratingListener);

  public abstract void setFontFooter(FontHandler fontFooter);
}

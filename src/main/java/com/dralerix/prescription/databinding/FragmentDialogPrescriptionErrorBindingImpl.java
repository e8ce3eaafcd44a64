/*
 * Keeps the error dialog's views in step with two inputs, a PrescriptionErrMsgBean and a Boolean.
 * Each setter stores its value, sets its own dirty bit and requests a pass. executeBindings takes
 * and clears the bits under the lock, then recomputes and writes only the groups whose bit, or the
 * invalidate-all bit, is set. Everything read from the bean is written as one group, while the
 * sign button's text colour depends on the Boolean alone.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean;

/**
 * Binding for fragment_dialog_prescription_error.xml, bound as fragment_dialog_drugs is: the icon, title and hint,
 * the suggestion and the two buttons show bean's titleImgRed, title, tvHintText (shown by showTvHint), suggestContent,
 * leftText/rightText with their colours and showTvLeft/showTvRight; the checkbox and sign button show by showSign,
 * the sign button coloured by isChecked; the drug list is found by its id.
 */
public class FragmentDialogPrescriptionErrorBindingImpl extends FragmentDialogPrescriptionErrorBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the drug list is located by id; the other slots the constructor reads, 1 and 3 to 9,
    // are views the layout binds to data.
    sViewsWithIds.put(R.id.rvDrugs, 2);
  }

  public FragmentDialogPrescriptionErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 allocates indices 0 to 9, enough for mboundView9 at slot 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentDialogPrescriptionErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    // Each bound view's tag is set to null once mapBindings has found it.
    this.checkbox.setTag(null);
    this.tvContent.setTag(null);
    this.tvLeft.setTag(null);
    this.tvRight.setTag(null);
    this.tvSign.setTag(null);
    // The icon, title and hint views have no public field on the parent, so they are kept
    // privately for executeBindings.
    this.mboundView7 = (android.widget.ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit and lies inside both masks, 0x5 and 0x6, so the first pass
        // writes every bound view.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // A matched id with a value of the wrong class throws ClassCastException at the cast; an
      // unknown id returns false and leaves both values as they were.
      if (BR.bean == variableId) {
        setBean((PrescriptionErrMsgBean) variable);
      }
      else if (BR.isChecked == variableId) {
        setIsChecked((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setBean(@Nullable PrescriptionErrMsgBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // OR adds bit 0 without losing a pending isChecked bit, so a bean change and a check change
      // made before the same pass are both applied.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bean);
    super.requestRebind();
  }

  public void setIsChecked(@Nullable Boolean IsChecked) {
    this.mIsChecked = IsChecked;
    synchronized(this) {
      // Bit 1 limits the next pass to the sign button's colour; the bean group is left as drawn.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isChecked);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing inside the lock means that a setter running while views are being
      // written sets a new bit and is handled by a later pass, not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Values are read once into locals, so the pass works on one consistent bean and flag even if
    // a setter replaces them meanwhile.
    PrescriptionErrMsgBean bean = mBean;
    java.lang.Boolean isChecked = mIsChecked;
    java.lang.String beanTitle = null;
    java.lang.String beanTvHintText = null;
    android.text.Spanned htmlFromHtmlBeanTvHintText = null;
    java.lang.String beanSuggestContent = null;
    java.lang.String beanLeftText = null;
    java.lang.String beanRightText = null;
    boolean beanShowTvHint = false;
    boolean beanShowTvLeft = false;
    boolean beanShowTvRight = false;
    boolean beanShowSign = false;
    boolean beanLeftBlue = false;
    boolean beanRightBlue = false;
    boolean beanTitleImgRed = false;
    int beanShowTvHintViewVISIBLEViewGONE = 0;
    int beanShowTvLeftViewVISIBLEViewGONE = 0;
    int beanShowTvRightViewVISIBLEViewGONE = 0;
    int beanShowSignViewVISIBLEViewGONE = 0;
    int beanLeftBlueColorPrimaryBaseTextColorColorBase_text_85 = 0;
    int beanRightBlueColorPrimaryBaseTextColorColorBase_text_85 = 0;
    android.graphics.drawable.Drawable beanTitleImgRedBoundView7AndroidDrawableIcDrugsHintRedBoundView7AndroidDrawableIcDrugsHint = null;
    boolean isCheckedBoolean = false;
    int isCheckedColorPrimaryColorColor_BFBFBF = 0;

    // 0x5 is bean or invalidate-all. With a null bean no getter runs and every flag stays false,
    // so the hint, both buttons, the checkbox and the sign button become GONE, both button colours
    // fall back to base_text_85 and the icon to ic_drugs_hint.
    if ((dirtyFlags & 0x5L) != 0) {
                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.tvHintText
                    beanTvHintText = bean.getTvHintText();
                    // read bean.suggestContent
                    beanSuggestContent = bean.getSuggestContent();
                    // read bean.leftText
                    beanLeftText = bean.getLeftText();
                    // read bean.rightText
                    beanRightText = bean.getRightText();
                    // read bean.showTvHint
                    beanShowTvHint = bean.isShowTvHint();
                    // read bean.showTvLeft
                    beanShowTvLeft = bean.isShowTvLeft();
                    // read bean.showTvRight
                    beanShowTvRight = bean.isShowTvRight();
                    // read bean.showSign
                    beanShowSign = bean.isShowSign();
                    // read bean.leftBlue
                    beanLeftBlue = bean.isLeftBlue();
                    // read bean.rightBlue
                    beanRightBlue = bean.isRightBlue();
                    // read bean.titleImgRed
                    beanTitleImgRed = bean.isTitleImgRed();
                }


                // read Html.fromHtml(bean.tvHintText)
                htmlFromHtmlBeanTvHintText = android.text.Html.fromHtml(beanTvHintText);
                // read bean.showTvHint ? View.VISIBLE : View.GONE
                beanShowTvHintViewVISIBLEViewGONE = ((beanShowTvHint) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read bean.showTvLeft ? View.VISIBLE : View.GONE
                beanShowTvLeftViewVISIBLEViewGONE = ((beanShowTvLeft) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read bean.showTvRight ? View.VISIBLE : View.GONE
                beanShowTvRightViewVISIBLEViewGONE = ((beanShowTvRight) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read bean.showSign ? View.VISIBLE : View.GONE
                beanShowSignViewVISIBLEViewGONE = ((beanShowSign) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read bean.leftBlue ? @color/colorPrimary : @color/base_text_85
                beanLeftBlueColorPrimaryBaseTextColorColorBase_text_85 = getColorFromResource(tvLeft, (beanLeftBlue) ? (R.color.colorPrimary) : (R.color.base_text_85));
                // read bean.rightBlue ? @color/colorPrimary : @color/base_text_85
                beanRightBlueColorPrimaryBaseTextColorColorBase_text_85 = getColorFromResource(tvRight, (beanRightBlue) ? (R.color.colorPrimary) : (R.color.base_text_85));
                // read bean.titleImgRed ? @drawable/ic_drugs_hint_red : @drawable/ic_drugs_hint
                beanTitleImgRedBoundView7AndroidDrawableIcDrugsHintRedBoundView7AndroidDrawableIcDrugsHint = ((beanTitleImgRed) ? (getDrawableFromResource(mboundView7, R.drawable.ic_drugs_hint_red)) : (getDrawableFromResource(mboundView7, R.drawable.ic_drugs_hint)));
    }
    // 0x6 is isChecked or invalidate-all. safeUnbox turns null into false, so only Boolean.TRUE
    // gives colorPrimary, while null and false both give color_BFBFBF. For example,
    // setIsChecked(true) sets 0x2, so this block runs and the bean block at 0x5 is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
                // read android.databinding.ViewDataBinding.safeUnbox(isChecked)
                isCheckedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isChecked);
                // read isChecked ? @color/colorPrimary : @color/color_BFBFBF
                isCheckedColorPrimaryColorColor_BFBFBF = getColorFromResource(tvSign, (isCheckedBoolean) ? (R.color.colorPrimary) : (R.color.color_BFBFBF));
    }
    // Views are written only after all values are computed, under the same masks, so each group is
    // updated as a whole.
    if ((dirtyFlags & 0x5L) != 0) {
            // checkbox and tvSign share showSign, so they always show or hide together.
            this.checkbox.setVisibility(beanShowSignViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, beanTitleImgRedBoundView7AndroidDrawableIcDrugsHintRedBoundView7AndroidDrawableIcDrugsHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, beanTitle);
            // The hint is parsed as HTML, so markup in tvHintText shows as styling rather than
            // literal tags.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, htmlFromHtmlBeanTvHintText);
            this.mboundView9.setVisibility(beanShowTvHintViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, beanSuggestContent);
            // For example, a bean with leftText set, showTvLeft true and leftBlue false makes
            // tvLeft VISIBLE, showing that text in base_text_85.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeft, beanLeftText);
            this.tvLeft.setTextColor(beanLeftBlueColorPrimaryBaseTextColorColorBase_text_85);
            this.tvLeft.setVisibility(beanShowTvLeftViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight, beanRightText);
            this.tvRight.setTextColor(beanRightBlueColorPrimaryBaseTextColorColorBase_text_85);
            this.tvRight.setVisibility(beanShowTvRightViewVISIBLEViewGONE);
            this.tvSign.setVisibility(beanShowSignViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
            this.tvSign.setTextColor(isCheckedColorPrimaryColorColor_BFBFBF);
    }
  }

  @NonNull
  private final android.widget.ImageView mboundView7;
  @NonNull
  private final android.widget.TextView mboundView8;
  @NonNull
  private final android.widget.TextView mboundView9;
  /**
   * Starts with every bit set, so work is pending even before the constructor's invalidateAll sets
   * it to 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): isChecked
      flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Renders one patient-search row: it copies fields from a VisitPatientBean into text views and
 * turns an integer inquiry type into a status chip's text, color and background. Setters store a
 * variable, OR a bit into mDirtyFlags under the object lock and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views tied to them. Bit 0x1 marks
 * inquiryType, 0x4 marks bean and 0x8 marks a full refresh, so the constructor's invalidateAll
 * call draws every view once.
 */
package com.dralerix.visit.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dralerix.common.bean.VisitPatientBean;
import com.dralerix.visit.BR;
import com.dralerix.visit.R;

public class ItemVisitSearchBindingImpl extends ItemVisitSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These views have ids but no bound expression; mapBindings stores them at slots 8 to 10 of
    // the 11-slot array so the constructor can hand them to the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.infoLayout, 8);
    sViewsWithIds.put(R.id.tvInquiry, 9);
    sViewsWithIds.put(R.id.tvRecords, 10);
  }
  // views
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;

  /**
   * Starts with all bits set until the constructor's invalidateAll replaces it with 0x8; setters
   * and executeBindings each touch it only inside synchronized(this).
   */
  private long mDirtyFlags = -1L;
  public ItemVisitSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills an array of 11 views, indexed by the layout's
    // binding tags or by sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemVisitSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root row llItem and slot 1 is tvStates; zero local fields are passed because
    // no observable object is watched.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[1]
      );
    // Clearing each tag removes the marker mapBindings used to find that view.
    this.llItem.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.tvStates.setTag(null);
    // Links the root view to this binding so a later bind on the same view can find it.
    setRootTag(root);
    // Marks everything dirty and schedules the first pass, so all views are filled even if no
    // variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any remaining bit, including 0x8 before the first pass, means the views still lag behind
        // the variables.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false so a caller can tell the variable is not part of this layout; a
    // value of the wrong type fails at the cast with ClassCastException.
    boolean variableSet = true;
    if (BR.inquiryType == variableId) {
      setInquiryType((Integer) variable);
    }
    else if (BR.type == variableId) {
      setType((Integer) variable);
    }
    else if (BR.bean == variableId) {
      setBean((com.dralerix.common.bean.VisitPatientBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInquiryType(@Nullable Integer InquiryType) {
    this.mInquiryType = InquiryType;
    synchronized(this) {
      // ORing rather than assigning keeps a pending bean change (0x4) when both setters run before
      // the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.inquiryType);
    super.requestRebind();
  }
  @Override
  public void setType(@Nullable Integer Type) {
    this.mType = Type;
  }
  @Override
  public void setBean(@Nullable VisitPatientBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.bean);
    super.requestRebind();
  }

  /**
   * No observable objects are registered, so there is no field change to react to.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a setter called while views are being
    // updated sets fresh bits and gets its own pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer inquiryType = mInquiryType;
    com.dralerix.common.bean.VisitPatientBean bean = mBean;
    int safeUnboxInquiryType = 0;
    boolean inquiryTypeEquals1 = false;
    java.lang.String beanPatientCaseId = null;
    java.lang.String beanInquiryMethodText = null;
    java.lang.String beanArrangeDate = null;
    java.lang.String beanRemark = null;
    java.lang.String beanPatientSexAge = null;
    java.lang.String beanPatientName = null;
    java.lang.String tvRecordsAndroidStringOrderBeanArrangeDate = null;
    int beanPatientCaseIdEquals0ViewGoneViewVisible = 0;
    java.lang.String inquiryTypeEquals8Text = null;
    int inquiryTypeEquals8ViewColor1890FFViewColor2ACC4F = 0;
    Drawable inquiryTypeEquals8BgFrameInquiryBlueGreen = null;
    java.lang.String inquiryTypeEquals1Text = null;
    int inquiryTypeEquals1TextColor = 0;
    Drawable inquiryTypeEquals1BgFrameInquiryOrange = null;

    // Mask 0x9 is inquiryType or full refresh, and a null inquiryType unboxes to 0. When the value
    // is 1, bits 0x20, 0x80 and 0x20000 are added. Otherwise 0x10, 0x40 and 0x10000 are added, and
    // those are the bits the 0x10050 block checks, so the type-8 branch runs only for values other
    // than 1.
    if ((dirtyFlags & 0x9L) != 0) {
        safeUnboxInquiryType = ViewDataBinding.safeUnbox(inquiryType);
        // read inquiryType == 1
        inquiryTypeEquals1 = safeUnboxInquiryType == 1;
      if((dirtyFlags & 0x9L) != 0) {
        if(inquiryTypeEquals1) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x20000L;
        }
        else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x10000L;
        }
      }
    }
    // Mask 0xc is a bean change or a full refresh.
    if ((dirtyFlags & 0xcL) != 0) {

        // With a null bean every string stays null; string concatenation then yields the
        // appointment label followed by "null".
        if (bean != null) {
            // read bean.patient_case_id
            beanPatientCaseId = bean.getPatient_case_id();
            // read bean.inquiryMethodText
            beanInquiryMethodText = bean.getInquiryMethodText();
            // read bean.arrange_date
            beanArrangeDate = bean.getArrange_date();
            // read bean.remark
            beanRemark = bean.getRemark();
            // read bean.patientSexAge
            beanPatientSexAge = bean.getPatientSexAge();
            // read bean.patient_name
            beanPatientName = bean.getPatient_name();
        }

        // read bean.patient_case_id == "0"
        boolean beanPatientCaseIdEquals0 = "0".equals(beanPatientCaseId);
        // read "预约时间：" + bean.arrange_date
        tvRecordsAndroidStringOrderBeanArrangeDate = "预约时间：" + beanArrangeDate;
      // A patient_case_id of exactly "0" hides mboundView7 with GONE; any other value, null
      // included, leaves it VISIBLE.
      if((dirtyFlags & 0xcL) != 0) {
        if(beanPatientCaseIdEquals0) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
      }
        // read (bean.patient_case_id == "0") ? View.GONE : View.VISIBLE
        beanPatientCaseIdEquals0ViewGoneViewVisible = (beanPatientCaseIdEquals0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
    }
    // Example: inquiryType 8 with flag 0x1 gives inquiryTypeEquals1 false, so bits 0x10, 0x40 and
    // 0x10000 are set and this block picks "已问诊", color_1890FF and bg_frame_inquiry_blue. Any
    // other value except 1, such as 3 or null, picks "问诊中", color_2ACC4F and
    // bg_frame_inquiry_green.
    if ((dirtyFlags & 0x10050L) != 0) {
        // read inquiryType == 8
        boolean inquiryTypeEquals8 = safeUnboxInquiryType == 8;
      if((dirtyFlags & 0x10000L) != 0) {
        if(inquiryTypeEquals8) {
                dirtyFlags |= 0x800L;
        }
        else {
                dirtyFlags |= 0x400L;
        }
      }
      if((dirtyFlags & 0x40L) != 0) {
        if(inquiryTypeEquals8) {
                dirtyFlags |= 0x2000L;
        }
        else {
                dirtyFlags |= 0x1000L;
        }
      }
      if((dirtyFlags & 0x10L) != 0) {
        if(inquiryTypeEquals8) {
                dirtyFlags |= 0x8000L;
        }
        else {
                dirtyFlags |= 0x4000L;
        }
      }
      if((dirtyFlags & 0x10000L) != 0) {
        // read (inquiryType == 8) ? "已问诊" : "问诊中"
        inquiryTypeEquals8Text = ((inquiryTypeEquals8) ? ("已问诊") : ("问诊中"));
      }
      if((dirtyFlags & 0x40L) != 0) {
        // read (inquiryType == 8) ? R.color.color_1890FF : R.color.color_2ACC4F
        inquiryTypeEquals8ViewColor1890FFViewColor2ACC4F = ((inquiryTypeEquals8) ? (getColorFromResource(mboundView5, R.color.color_1890FF)) : (getColorFromResource(mboundView5, R.color.color_2ACC4F)));
      }
      if((dirtyFlags & 0x10L) != 0) {
        // read (inquiryType == 8) ? R.drawable.bg_frame_inquiry_blue : R.drawable.bg_frame_inquiry_green
        inquiryTypeEquals8BgFrameInquiryBlueGreen = getDrawableFromResource(mboundView5, (inquiryTypeEquals8) ? (R.drawable.bg_frame_inquiry_blue) : (R.drawable.bg_frame_inquiry_green));
      }
    }
    // The inquiryType 1 case is resolved here with "待问诊", color_FF8258 and
    // bg_frame_inquiry_orange; otherwise the values chosen in the type-8 block are reused. Colors
    // and drawables are resolved against mboundView5.
    if ((dirtyFlags & 0x9L) != 0) {
        // read (inquiryType == 1) ? R.drawable.bg_frame_inquiry_orange : (inquiryType == 8 ? blue : green)
        inquiryTypeEquals1BgFrameInquiryOrange = ((inquiryTypeEquals1) ? (getDrawableFromResource(mboundView5, R.drawable.bg_frame_inquiry_orange)) : (inquiryTypeEquals8BgFrameInquiryBlueGreen));
        // read (inquiryType == 1) ? R.color.color_FF8258 : (inquiryType == 8 ? 1890FF : 2ACC4F)
        inquiryTypeEquals1TextColor = ((inquiryTypeEquals1) ? (getColorFromResource(mboundView5, R.color.color_FF8258)) : (inquiryTypeEquals8ViewColor1890FFViewColor2ACC4F));
        // read (inquiryType == 1) ? "待问诊" : (inquiryType == 8 ? "已问诊" : "问诊中")
        inquiryTypeEquals1Text = ((inquiryTypeEquals1) ? ("待问诊") : (inquiryTypeEquals8Text));
    }
    // A bean change updates the name, sex-age, remark, appointment time, case-id visibility and
    // tvStates views, but never the status chip.
    if ((dirtyFlags & 0xcL) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, beanPatientName);
        TextViewBindingAdapter.setText(this.mboundView3, beanPatientSexAge);
        TextViewBindingAdapter.setText(this.mboundView4, beanRemark);
        TextViewBindingAdapter.setText(this.mboundView6, tvRecordsAndroidStringOrderBeanArrangeDate);
        this.mboundView7.setVisibility(beanPatientCaseIdEquals0ViewGoneViewVisible);
        TextViewBindingAdapter.setText(this.tvStates, beanInquiryMethodText);
    }
    // An inquiryType change alone updates only mboundView5, the status chip, and leaves the bean's
    // views as they are.
    if ((dirtyFlags & 0x9L) != 0) {
        ViewBindingAdapter.setBackground(this.mboundView5, inquiryTypeEquals1BgFrameInquiryOrange);
        this.mboundView5.setTextColor(inquiryTypeEquals1TextColor);
        TextViewBindingAdapter.setText(this.mboundView5, inquiryTypeEquals1Text);
    }
  }
}

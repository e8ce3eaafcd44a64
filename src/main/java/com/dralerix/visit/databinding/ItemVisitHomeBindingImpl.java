/*
 * Binds one visit list row: it fills the patient text views from a VisitPatientBean and picks the
 * status chip's label, text color and background from an Integer inquiry type. Each setter stores
 * its value, ORs a bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and writes only the views whose inputs
 * changed. Bit 0x1 marks the inquiry type, 0x4 the bean and 0x8 a full refresh, so 0x9 gates the
 * status work and 0xc gates the patient text. Bits from 0x10 upward exist only within one pass, to
 * record which branch was chosen.
 */
package com.dralerix.visit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralerix.visit.BR;
import com.dralerix.visit.R;

public class ItemVisitHomeBindingImpl extends ItemVisitHomeBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.infoLayout, 7);
        sViewsWithIds.put(R.id.tvClaim, 8);
        sViewsWithIds.put(R.id.tvInquiryFlag, 9);
        sViewsWithIds.put(R.id.tvInquiry, 10);
        sViewsWithIds.put(R.id.tvRecords, 11);
        sViewsWithIds.put(R.id.tvMsg, 12);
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

    /**
     * Starts with every bit set so the binding counts as pending before the constructor finishes;
     * invalidateAll then narrows it to the full-refresh bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemVisitHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates all 13 views in one walk of the inflated tree, before the private constructor
        // casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemVisitHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags the layout used to mark bound views, now that each view is held in a
        // field.
        this.llytConsult.setTag(null);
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
        this.tvStates.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the row is filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them: 0x8 alone is enough because every gate
                // in executeBindings includes it, directly or through the bits set from the 0x9
                // block.
                mDirtyFlags = 0x8L;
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
        // Routes a variable by its BR id; an id not listed here changes nothing and returns false,
        // and a value of the wrong type fails at the cast.
        if (BR.inquiryType == variableId) {
            setInquiryType((java.lang.Integer) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.dralerix.common.bean.VisitPatientBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInquiryType(@Nullable java.lang.Integer InquiryType) {
        this.mInquiryType = InquiryType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inquiryType);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, so changing it does
     * not alter any view here.
     */
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
    }
    public void setBean(@Nullable com.dralerix.common.bean.VisitPatientBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a setter that runs during this pass
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int inquiryTypeInt = 0;
        java.lang.String stringValueOfBeanInquiryMethodText = null;
        boolean javaLangIntegerInquiryType1 = false;
        java.lang.String stringValueOfBeanArrangeDate = null;
        java.lang.String beanRemark = null;
        java.lang.String stringValueOfBeanPatientSexAge = null;
        boolean javaLangIntegerInquiryType8 = false;
        int inquiryStateTextColor = 0;
        android.graphics.drawable.Drawable inquiryType8Background = null;
        java.lang.Integer inquiryType = mInquiryType;
        java.lang.String beanPatientName = null;
        java.lang.String inquiryType8Text = null;
        android.graphics.drawable.Drawable inquiryStateBackground = null;
        java.lang.String stringValueOfBeanArrangeDate2 = null;
        int inquiryType8TextColor = 0;
        java.lang.String inquiryStateText = null;
        com.dralerix.common.bean.VisitPatientBean bean = mBean;

        if ((dirtyFlags & 0x9L) != 0) {

                // A null inquiry type leaves inquiryTypeInt at 0, which matches neither 1 nor 8
                // and so falls through to the default branch.
                if (inquiryType != null) {
                    // read inquiryType.intValue()
                    inquiryTypeInt = inquiryType.intValue();
                }

                // read inquiryType.intValue() == 1
                javaLangIntegerInquiryType1 = (inquiryTypeInt) == (1);
            if((dirtyFlags & 0x9L) != 0) {
                // Records which branch the status chip takes: type 1 uses fixed values, while any
                // other type turns on 0x10, 0x40 and 0x4000 so the next block works out the
                // background, color and label from the type 8 check.
                if(javaLangIntegerInquiryType1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null bean every text stays null, yet the date line still becomes the
                // prefix followed by the word null, through string concatenation.
                if (bean != null) {
                    // read bean.getInquiryMethodText()
                    stringValueOfBeanInquiryMethodText = bean.getInquiryMethodText();
                    // read bean.getArrange_date()
                    stringValueOfBeanArrangeDate = bean.getArrange_date();
                    // read bean.getRemark()
                    beanRemark = bean.getRemark();
                    // read bean.getPatientSexAge()
                    stringValueOfBeanPatientSexAge = bean.getPatientSexAge();
                    // read bean.getPatient_name()
                    beanPatientName = bean.getPatient_name();
                }

                // read ("预约时间："+bean.getArrange_date())
                stringValueOfBeanArrangeDate2 = ("预约时间："+stringValueOfBeanArrangeDate);
        }
        // Entered only when the type is not 1, since only that branch sets 0x10, 0x40 or 0x4000.
        if ((dirtyFlags & 0x4050L) != 0) {

                // read inquiryType.intValue() == 8
                javaLangIntegerInquiryType8 = (inquiryTypeInt) == (8);
            if((dirtyFlags & 0x4000L) != 0) {
                if(javaLangIntegerInquiryType8) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(javaLangIntegerInquiryType8) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x10L) != 0) {
                if(javaLangIntegerInquiryType8) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            if((dirtyFlags & 0x4000L) != 0) {
                // read (javaLangIntegerInquiryType8) ? ("已问诊") : ("问诊中")
                inquiryType8Text = ((javaLangIntegerInquiryType8) ? ("\u5df2\u95ee\u8bca") : ("\u95ee\u8bca\u4e2d"));
            }
            if((dirtyFlags & 0x40L) != 0) {
                // read (javaLangIntegerInquiryType8) ? (@color/color_1890FF) : (@color/color_2ACC4F)
                inquiryType8TextColor = ((javaLangIntegerInquiryType8) ? (getColorFromResource(mboundView5, R.color.color_1890FF)) : (getColorFromResource(mboundView5, R.color.color_2ACC4F)));
            }
            if((dirtyFlags & 0x10L) != 0) {
                // read (javaLangIntegerInquiryType8) ? (@drawable/bg_frame_inquiry_blue) : (@drawable/bg_frame_inquiry_green)
                inquiryType8Background = ((javaLangIntegerInquiryType8) ? (getDrawableFromResource(mboundView5, R.drawable.bg_frame_inquiry_blue)) : (getDrawableFromResource(mboundView5, R.drawable.bg_frame_inquiry_green)));
            }
        }
        // Worked cases: type 1 gives the orange frame, color FF8258 and the first literal; type 8
        // gives the blue frame and color 1890FF; 0, null or any other value gives the green frame
        // and color 2ACC4F.
        if ((dirtyFlags & 0x9L) != 0) {

            // read (javaLangIntegerInquiryType1) ? (@drawable/bg_frame_inquiry_orange) : (inquiryType8Background)
            inquiryStateBackground = ((javaLangIntegerInquiryType1) ? (getDrawableFromResource(mboundView5, R.drawable.bg_frame_inquiry_orange)) : inquiryType8Background);
            // read (javaLangIntegerInquiryType1) ? (@color/color_FF8258) : (inquiryType8TextColor)
            inquiryStateTextColor = ((javaLangIntegerInquiryType1) ? (getColorFromResource(mboundView5, R.color.color_FF8258)) : inquiryType8TextColor);

            // read (javaLangIntegerInquiryType1) ? ("待问诊") : (inquiryType8Text)
            inquiryStateText = ((javaLangIntegerInquiryType1) ? ("\u5f85\u95ee\u8bca") : inquiryType8Text);
        }
        // Patient fields are written only when the bean or a full refresh is pending, so a type
        // change alone leaves them as they are.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanPatientName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfBeanPatientSexAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfBeanArrangeDate2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStates, stringValueOfBeanInquiryMethodText);
        }
        // The status chip's background, text color and label are applied together, all derived
        // from the same type value.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, inquiryStateBackground);
            this.mboundView5.setTextColor(inquiryStateTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, inquiryStateText);
        }
    }
}

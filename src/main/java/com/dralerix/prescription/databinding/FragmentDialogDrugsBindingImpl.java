/*
 * Applies a DialogDrugsShowInfo and a nullable Boolean to the drugs dialog: the hint icon, the
 * title text and color, the content, the left and right texts and colors, and the color of tvSign.
 * The constructor finds thirteen views through mapBindings, then calls invalidateAll to schedule a
 * first pass. setInfo and setIsChecked store their value, set a dirty bit under the object lock
 * and request a rebind. executeBindings then takes and clears mDirtyFlags and updates only the
 * views tied to the bits that were set. Bit 0x4 forces both groups to update.
 */
package com.dralerix.prescription.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;
import com.dralerix.prescription.bean.DialogDrugsShowInfo;
import com.dralerix.xbaselib.widget.MaxHeightRecyclerView;

public class FragmentDialogDrugsBindingImpl extends FragmentDialogDrugsBinding {

    /**
     * No included layouts are given to mapBindings, so every slot comes from this layout's own
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the id-only views in slots 7 to 12; mapBindings fills slots 0 to 6 from the binding
        // tags on the bound views instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHint, 7);
        sViewsWithIds.put(R.id.rvDrugs, 8);
        sViewsWithIds.put(R.id.llCheckbox, 9);
        sViewsWithIds.put(R.id.checkbox, 10);
        sViewsWithIds.put(R.id.hint, 11);
        sViewsWithIds.put(R.id.vDivider, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Hint icon in slot 1; its drawable follows info.isRed.
     */
    @NonNull
    private final ImageView mboundView1;

    public FragmentDialogDrugsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slots 0 to 12, as the private constructor reads
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDialogDrugsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed. The casts depend on the slot numbers matching the layout:
        // title 2, tvContent 3, tvLeft 4, tvRight 5, tvSign 6, tvHint 7, rvDrugs 8, llCheckbox 9,
        // checkbox 10, hint 11, vDivider 12.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[10]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[9]
            , (MaxHeightRecyclerView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings read, so these views are left with no tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        this.tvContent.setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        this.tvSign.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty, so the first pass sets every bound view even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than or-ed, because 0x4 alone passes both the 0x5 and the 0x6
                // test in executeBindings.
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
        // Returns false for any id other than BR.info or BR.isChecked; a value of the wrong type
        // fails the cast.
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((DialogDrugsShowInfo) variable);
        }
        else if (BR.isChecked == variableId) {
            setIsChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable DialogDrugsShowInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 limits the next pass to the views driven by info; notifyPropertyChanged
            // tells this binding's observers that info changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(@Nullable Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (count 0 in the constructor).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock, so a setter that runs after this point
            // sets a new bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogDrugsShowInfo info = mInfo;
        String infoRightText = null;
        boolean infoIsLeftBlue = false;
        boolean infoIsRightBlue = false;
        Boolean isChecked = mIsChecked;
        String infoLeftText = null;
        boolean infoIsRed = false;
        int infoIsLeftBlueColorPrimaryBaseTextColorColorBase_text_85 = 0;
        int infoIsRightBlueColorPrimaryBaseTextColorColorBase_text_85 = 0;
        String infoTitle = null;
        int infoIsRedTitleColorDialogDrugsTitleRedTitleColorDialogDrugsTitleOrange = 0;
        Drawable infoIsRedBoundView1AndroidDrawableIcDrugsHintBoundView1AndroidDrawableIcDrugsHintRed = null;
        String infoContent = null;
        int isCheckedColorPrimaryColorColor_BFBFBF = 0;
        boolean isCheckedBoolean = false;

        // 0x5 means the info bit 0x1 or the full-rebind bit 0x4. Example: after setIsChecked(true)
        // alone the flags are 0x2, so this block and its view updates are skipped and only tvSign
        // changes.
        if ((dirtyFlags & 0x5L) != 0) {

                // When info is null, every value keeps its default: the texts stay null and the
                // three booleans stay false. tvLeft and tvRight then get base_text_85, the icon
                // becomes ic_drugs_hint and the title becomes dialog_drugs_title_orange.
                if (info != null) {
                    // read info.rightText
                    infoRightText = info.getRightText();
                    // read info.isLeftBlue
                    infoIsLeftBlue = info.isLeftBlue();
                    // read info.isRightBlue
                    infoIsRightBlue = info.isRightBlue();
                    // read info.isRed
                    infoIsRed = info.isRed();
                    // read info.leftText
                    infoLeftText = info.getLeftText();
                    // read info.title
                    infoTitle = info.getTitle();
                    // read info.content
                    infoContent = info.getContent();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // These higher bits record which branch each boolean took; the view updates below
                // test only 0x5 and 0x6.
                if(infoIsLeftBlue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(infoIsRightBlue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(infoIsRed) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }

                // read info.isLeftBlue ? @color/colorPrimary : @color/base_text_85
                infoIsLeftBlueColorPrimaryBaseTextColorColorBase_text_85 = getColorFromResource(tvLeft, (infoIsLeftBlue) ? (R.color.colorPrimary) : (R.color.base_text_85));
                // read info.isRightBlue ? @color/colorPrimary : @color/base_text_85
                infoIsRightBlueColorPrimaryBaseTextColorColorBase_text_85 = getColorFromResource(tvRight, (infoIsRightBlue) ? (R.color.colorPrimary) : (R.color.base_text_85));
                // read info.isRed ? @drawable/ic_drugs_hint_red : @drawable/ic_drugs_hint
                infoIsRedBoundView1AndroidDrawableIcDrugsHintBoundView1AndroidDrawableIcDrugsHintRed = ((infoIsRed) ? (getDrawableFromResource(mboundView1, R.drawable.ic_drugs_hint_red)) : (getDrawableFromResource(mboundView1, R.drawable.ic_drugs_hint)));
                // read info.isRed ? @color/dialog_drugs_title_red : @color/dialog_drugs_title_orange
                infoIsRedTitleColorDialogDrugsTitleRedTitleColorDialogDrugsTitleOrange = getColorFromResource(title, (infoIsRed) ? (R.color.dialog_drugs_title_red) : (R.color.dialog_drugs_title_orange));
        }
        // 0x6 means the isChecked bit 0x2 or the full-rebind bit 0x4. safeUnbox turns a null
        // Boolean into false, so setIsChecked(null) colors tvSign color_BFBFBF, the same as false.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ViewDataBinding.safeUnbox(isChecked)
                isCheckedBoolean = ViewDataBinding.safeUnbox(isChecked);
            if((dirtyFlags & 0x6L) != 0) {
                if(isCheckedBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read isChecked ? @color/colorPrimary : @color/color_BFBFBF
                isCheckedColorPrimaryColorColor_BFBFBF = getColorFromResource(tvSign, (isCheckedBoolean) ? (R.color.colorPrimary) : (R.color.color_BFBFBF));
        }
        // Texts and colors share the 0x5 test, so the title, left and right texts never change
        // without their colors.
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, infoIsRedBoundView1AndroidDrawableIcDrugsHintBoundView1AndroidDrawableIcDrugsHintRed);
            TextViewBindingAdapter.setText(this.title, infoTitle);
            this.title.setTextColor(infoIsRedTitleColorDialogDrugsTitleRedTitleColorDialogDrugsTitleOrange);
            TextViewBindingAdapter.setText(this.tvContent, infoContent);
            TextViewBindingAdapter.setText(this.tvLeft, infoLeftText);
            this.tvLeft.setTextColor(infoIsLeftBlueColorPrimaryBaseTextColorColorBase_text_85);
            TextViewBindingAdapter.setText(this.tvRight, infoRightText);
            this.tvRight.setTextColor(infoIsRightBlueColorPrimaryBaseTextColorColorBase_text_85);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the color of tvSign is bound: colorPrimary when checked, color_BFBFBF
            // otherwise.
            this.tvSign.setTextColor(isCheckedColorPrimaryColorColor_BFBFBF);
        }
    }
    // bit 0x1: info, bit 0x2: isChecked, bit 0x4: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Turns an OrderBean into two lines of text in the MDT list row. The first joins a fixed label,
 * the nickname, the sex text, the birthday and a suffix; the second joins another label with the
 * phone number. setBean and invalidateAll set bits in a dirty mask and request a rebind.
 * executeBindings later snapshots and clears that mask under the object lock and rewrites both
 * unnamed text views. The ten views passed to the superclass are only located by id and never
 * written here.
 */
package com.dralerix.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerix.mdt.BR;
import com.dralerix.mdt.R;

public class ItemMdtListBindingImpl extends ItemMdtListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view registered by id gets a fixed slot from 3 to 12 in the array that mapBindings
        // fills; slots 0 to 2 are the root and the two bound text views, which are located through
        // tags.
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.llAll, 4);
        sViewsWithIds.put(R.id.tvOpinion, 5);
        sViewsWithIds.put(R.id.tvPrescription, 6);
        sViewsWithIds.put(R.id.tvShowInfo, 7);
        sViewsWithIds.put(R.id.tvReport, 8);
        sViewsWithIds.put(R.id.tvPlan, 9);
        sViewsWithIds.put(R.id.tvVideo, 10);
        sViewsWithIds.put(R.id.llEdit, 11);
        sViewsWithIds.put(R.id.tvShowInfo2, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMdtListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root, two bound text views and ten views registered by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMdtListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order, so changing either list swaps which
        // view each field holds. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the three views located by tag once they are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass, so a row with no bean yet still gets its text set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits, and because executeBindings tests 0x3
                // the result is a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until the first pass, because the mask starts at all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.bean is accepted; other ids change nothing and return false, and an object of
        // the wrong type throws ClassCastException in the cast.
        if (BR.bean == variableId) {
            setBean((com.dralerix.common.bean.OrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dralerix.common.bean.OrderBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 records the new bean; the views change only when the requested rebind runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the mask is cleared inside the lock, a setBean made while the views update
            // sets the bit again and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String beanNickname = null;
        java.lang.String beanSexText = null;
        java.lang.String beanBirthday = null;
        // Holds the raw phone number first, then is overwritten with the labeled phone line that
        // the second view shows.
        java.lang.String beanTelphoneMBeanTelphone = null;
        // Built up step by step into the first line: label and nickname, two spaces, sex text, two
        // spaces, birthday, then a suffix.
        java.lang.String beanSexTextBeanBirthdayBean = null;
        com.dralerix.common.bean.OrderBean bean = mBean;
        // Holds the label plus the nickname, which starts the first line.
        java.lang.String beanTelphoneMBeanTelphone1 = null;

        // Runs when either the bean bit or the invalidate bit is set; the concatenation below runs
        // even when the bean is null.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every field stays null, and Java string concatenation writes
                // each one as the text null after its label. For example, nickname A, sexText B
                // and birthday 30 give the label, then A  B  30, then the suffix.
                if (bean != null) {
                    // read bean.nickname
                    beanNickname = bean.getNickname();
                    // read bean.sexText
                    beanSexText = bean.getSexText();
                    // read bean.birthday
                    beanBirthday = bean.getBirthday();
                    // read bean.telphone
                    beanTelphoneMBeanTelphone = bean.getTelphone();
                }


                // read ("患者信息：") + (bean.nickname)
                beanTelphoneMBeanTelphone1 = ("患者信息：") + (beanNickname);
                // read ("患者电话：") + (bean.telphone)
                beanTelphoneMBeanTelphone = ("患者电话：") + (beanTelphoneMBeanTelphone);


                // read (((("患者信息：") + (bean.nickname)) + ("  ")) + (bean.sexText))
                beanSexTextBeanBirthdayBean = ((beanTelphoneMBeanTelphone1 + ("  ")) + (beanSexText));
                // read (((((("患者信息：") + (bean.nickname)) + ("  ")) + (bean.sexText)) + ("  ")) + (bean.birthday))
                beanSexTextBeanBirthdayBean = ((beanSexTextBeanBirthdayBean + ("  ")) + (beanBirthday));
                // read (((((("患者信息：") + (bean.nickname)) + ("  ")) + (bean.sexText)) + ("  ")) + (bean.birthday)) + ("岁")
                beanSexTextBeanBirthdayBean = (beanSexTextBeanBirthdayBean) + ("岁");
        }
        // Uses the same mask test as above, so the strings used here are always the ones just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The first unnamed text view receives the patient summary line.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanSexTextBeanBirthdayBean);
            // The second unnamed text view receives the labeled phone line.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanTelphoneMBeanTelphone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Fills a doctor row from an MdtDoctorBean by walking bean.doctor and its hospital and position
 * objects. setBean stores the bean, sets dirty bit 0x1 and schedules a rebind, and invalidateAll
 * sets bit 0x2. For either bit, executeBindings takes and clears the flags under the lock, reads
 * the chain and writes three TextViews. Each link of the chain is null-checked, so a missing link
 * leaves the dependent texts null instead of throwing.
 */
package com.dralerix.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dralerix.common.bean.PositionBean;
import com.dralerix.mdt.BR;
import com.dralerix.mdt.R;
import com.dralerix.mdt.bean.HospitalBean;
import com.dralerix.mdt.bean.MdtDoctorBean;
import com.dralerix.mdt.bean.TeamDoctorBean;

public class ItemMdtSelectDocBindingImpl extends ItemMdtSelectDocBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_avatar, 4);
        // The avatar and select views are found by id into slots 4 and 5. Slots 0 to 3 hold the
        // tagged root and the three text views with expressions.
        sViewsWithIds.put(R.id.tvSelect, 5);
    }

    public ItemMdtSelectDocBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, one for each view field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMdtSelectDocBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 4 imgAvatar, 0 listIteaseLayout, 3 tvInfo, 1 tvName, 5 tvSelect, 2
        // tvType.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.listIteaseLayout.setTag(null);
        this.tvInfo.setTag(null);
        this.tvName.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the texts are written even if setBean is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 0x2, which executeBindings treats like a bean
                // change.
                mDirtyFlags = 0x2L;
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
        if (BR.bean == variableId) {
            setBean((MdtDoctorBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable MdtDoctorBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so nothing is observed and no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock keeps the bit of a concurrent setBean for a
            // following pass.
            mDirtyFlags = 0;
        }
        String beanDoctorHospitalName = null;
        String beanDoctorPositionName = null;
        HospitalBean beanDoctorHospital = null;
        PositionBean beanDoctorPosition = null;
        String beanDoctorZname = null;
        MdtDoctorBean bean = mBean;
        TeamDoctorBean beanDoctor = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.doctor
                    beanDoctor = bean.getDoctor();
                }

                // Runs even for a null bean, because beanDoctor then stays null and this check
                // skips the reads. For example, a doctor with no hospital still shows zname and
                // position name, while tvInfo gets null.
                if (beanDoctor != null) {
                    // read bean.doctor.hospital
                    beanDoctorHospital = beanDoctor.getHospital();
                    // read bean.doctor.position
                    beanDoctorPosition = beanDoctor.getPosition();
                    // read bean.doctor.zname
                    beanDoctorZname = beanDoctor.getZname();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(beanDoctorHospital != null) {
                        // read bean.doctor.hospital.name
                        beanDoctorHospitalName = beanDoctorHospital.getName();
                    }
                    if(beanDoctorPosition != null) {
                        // read bean.doctor.position.name
                        beanDoctorPositionName = beanDoctorPosition.getName();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvInfo, beanDoctorHospitalName);
            TextViewBindingAdapter.setText(this.tvName, beanDoctorZname);
            // tvType shows the position name and tvInfo the hospital name.
            TextViewBindingAdapter.setText(this.tvType, beanDoctorPositionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one DecoctionBean to a row made of a LinearLayout root and a single TextView. The TextView
 * shows the bean's name, in a color picked by the bean's selected flag. setBean (reached directly
 * or through setVariable) sets a dirty bit and asks for a rebind. executeBindings later reads and
 * clears the flags under the object lock, then pushes text and color into the TextView.
 * mDirtyFlags is the state shared between the setters and the binding pass, and every access to it
 * is synchronized.
 */
package com.dralerix.prescription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class ItemDecotionBindingImpl extends ItemDecotionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    // helper for tracking dirty binding expressions
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree into an array of 2 slots: slot 0 is the root
     * LinearLayout and slot 1 the TextView. No included layouts or id-only views exist, hence the
     * two null tables.
     */
    public ItemDecotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDecotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Mapping tags are cleared first; setRootTag then links the root to this binding before
        // invalidateAll queues the first pass.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. executeBindings tests the mask 0x3, so this bit
                // alone makes the pass apply name and color even if no bean was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, whether 0x1 from setBean or 0x2 from invalidateAll, means a bind
            // pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean variable belongs to this layout; any other id returns false so the caller
        // knows it was not consumed. A value of another type fails at the cast.
        if (BR.bean == variableId) {
            setBean((com.dralerix.prescription.bean.DecoctionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dralerix.prescription.bean.DecoctionBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x1 is ORed in, so a pending 0x2 from invalidateAll is kept. Listeners are told of
            // the change before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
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
            // Copying and zeroing in one locked step means a setter that runs during the pass sets
            // a fresh bit and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        boolean beanSelected = false;
        int boundViewBoundViewIdColorPrimaryIndex0BoundViewBoundViewIdTxtBlackD8Index1 = 0;
        com.dralerix.prescription.bean.DecoctionBean Bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, name stays null and selected stays false, so the text is
                // cleared and painted txtBlackD8.
                if (Bean != null) {
                    // read bean.name
                    beanName = Bean.getName();
                    // read bean.selected
                    beanSelected = Bean.getSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read bean.selected ? @color/colorPrimary : @color/txtBlackD8
                boundViewBoundViewIdColorPrimaryIndex0BoundViewBoundViewIdTxtBlackD8Index1 = beanSelected ? getColorFromResource(mboundView1, R.color.colorPrimary) : getColorFromResource(mboundView1, R.color.txtBlackD8);
        }
        // Example: a bean named X with selected true shows X in colorPrimary. A later setBean with
        // selected false makes the next pass paint X in txtBlackD8.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setTextColor(boundViewBoundViewIdColorPrimaryIndex0BoundViewBoundViewIdTxtBlackD8Index1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanName);
        }
    }
}

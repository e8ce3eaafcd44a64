/*
 * Concrete binding for the charged-item row; it colours the root background by position parity.
 * setPosition and invalidateAll change bits in mDirtyFlags while holding the object lock, then ask
 * for a rebind. Later, executeBindings takes and clears those bits in a single locked step. It
 * repaints only when the position bit or the catch-all bit is set.
 */
package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

public class ItemTotalMoneyDrugsBindingImpl extends ItemTotalMoneyDrugsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to a slot in the bindings array; slot 0 is the root, so tvName lands in slot 1
    // and tvInfo in slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvName, 1);
    sViewsWithIds.put(R.id.tvInfo, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemTotalMoneyDrugsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 must match the slots used below: the root plus the two text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemTotalMoneyDrugsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag used to find the root while mapping; setRootTag then stores this binding on
    // the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first full bind, so the background is painted even if setPosition is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR: pending bits are replaced by the catch-all bit 0x2,
        // which executeBindings treats like a position change.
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
    // Only the position variable is accepted; any other id returns false so the caller knows it
    // was not handled.
    if (BR.position == variableId) {
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      // The field is written before the bit is set, so the rebind this triggers reads the new
      // value.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock means a setter racing with this pass sets a fresh bit
      // that causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer position = mPosition;
    int positionInt2Int0MboundView0AndroidColorListLineGreyMboundView0AndroidColorWhite = 0;
    boolean positionInt2Int0 = false;

    // Mask 0x3 covers the position bit and the catch-all bit. safeUnbox turns a null position into
    // 0, so null paints like row 0: 0 % 2 == 0 picks the grey. Row 3 gives 3 % 2 == 1, so it is
    // white. A negative odd row such as -1 gives -1, which is also not 0, so it is white.
    if ((dirtyFlags & 0x3L) != 0) {

        // read (ViewDataBinding.safeUnbox(position)) % (2) == (0)
        positionInt2Int0 = ViewDataBinding.safeUnbox(position) % 2 == 0;
        if((dirtyFlags & 0x3L) != 0) {
            if(positionInt2Int0) {
                    // The branch bits are added only to the local copy and are not read again in
                    // this method.
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // even rows get the grey background, odd rows white
        positionInt2Int0MboundView0AndroidColorListLineGreyMboundView0AndroidColorWhite = ((positionInt2Int0) ? (getColorFromResource(mboundView0, R.color.list_line_grey)) : (getColorFromResource(mboundView0, R.color.white)));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The resolved colour int is turned into a drawable and set as the root background.
        ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(positionInt2Int0MboundView0AndroidColorListLineGreyMboundView0AndroidColorWhite));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): position
      flag 1 (0x2L): null
      flag 2 (0x4L): position % 2 == 0 ? list_line_grey : white, false branch
      flag 3 (0x8L): position % 2 == 0 ? list_line_grey : white, true branch
  flag mapping end*/
}

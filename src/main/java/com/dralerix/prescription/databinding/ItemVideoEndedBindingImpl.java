/*
 * Binds an ended-video consultation row to one VisitPatientBean. setData stores the bean, marks
 * flag 0x1 and asks for a rebind. executeBindings then builds five strings from the bean and
 * writes them to tvPaitentInfo, tvType, tv1, tvMainSuit and tv2. The dirty flags are shared
 * between the setter and the rebind, and they are read and reset under the object lock. Ten views
 * with ids are mapped in the constructor; the four layouts and tvVideo get no bound text.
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

import com.dralerix.common.bean.VisitPatientBean;

/**
 * Binding for item_video_ended.xml: every view is found by its id; the row's texts follow data (patient, inquiry
 * type, appointment and status, chief complaint, present illness).
 */
public class ItemVideoEndedBindingImpl extends ItemVideoEndedBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.infoLayout, 1);
    sViewsWithIds.put(R.id.llPatientInfo, 2);
    sViewsWithIds.put(R.id.llVideo, 3);
    sViewsWithIds.put(R.id.llytConsult, 4);
    sViewsWithIds.put(R.id.tv1, 5);
    sViewsWithIds.put(R.id.tv2, 6);
    sViewsWithIds.put(R.id.tvMainSuit, 7);
    sViewsWithIds.put(R.id.tvPaitentInfo, 8);
    sViewsWithIds.put(R.id.tvType, 9);
    sViewsWithIds.put(R.id.tvVideo, 10);
  }

  public ItemVideoEndedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root at 0 and the ten mapped views at 1 to 10, matching sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemVideoEndedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate bit. Because executeBindings tests the mask 0x3, this bit alone
        // makes it rewrite all five texts from the current bean, even when the bean is null.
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
      // Only the data variable is accepted; any other id leaves the binding unchanged and returns
      // false, so the caller knows it was not used.
      if (BR.data == variableId) {
        // A value that is not a VisitPatientBean fails this cast with ClassCastException.
        setData((VisitPatientBean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * The bean is stored before the flag is set, so the rebind started by this call reads the new
   * bean. The view update is deferred to that scheduled rebind rather than done here.
   */
  public void setData(@Nullable VisitPatientBean Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies the property listeners registered on this binding about the change before the
    // rebind is requested.
    notifyPropertyChanged(BR.data);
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
      // The flags are copied and cleared in one locked step. A setData that arrives after this
      // point sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataPatientNameJavaLangStringDataPatientSexAge = null;
    java.lang.String dataInquiryMethodText = null;
    java.lang.String dataArrangeDateInquiryStatus = null;
    java.lang.String javaLangStringDataPatientAppeal = null;
    java.lang.String javaLangStringDataNewMedicalHistory = null;
    VisitPatientBean data = mData;

    // The mask 0x3 combines the data bit and the invalidate bit. For example, after setData alone
    // the flags are 0x1, and 0x1 & 0x3 = 1, so the strings are rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean all five strings stay null and every text view is cleared. With
                // a bean whose getter returns null, Java string concatenation puts the word null
                // into the built text, after any fixed label prefix.
                if (data != null) {
                    // read ((data.patient_name) + ("  ")) + (data.patientSexAge)
                    dataPatientNameJavaLangStringDataPatientSexAge = ((data.getPatient_name()) + ("  ")) + (data.getPatientSexAge());
                    // read data.inquiryMethodText
                    dataInquiryMethodText = data.getInquiryMethodText();
                    // read data.arrangeDateInquiryStatus
                    dataArrangeDateInquiryStatus = data.getArrangeDateInquiryStatus();
                    // read ("患者主诉：") + (data.patient_appeal)
                    javaLangStringDataPatientAppeal = ("患者主诉：") + (data.getPatient_appeal());
                    // read ("现病史：") + (data.new_medical_history)
                    javaLangStringDataNewMedicalHistory = ("现病史：") + (data.getNew_medical_history());
                }
    }
    // This runs under the same mask as the reads, so texts are written only in passes where they
    // were recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, dataArrangeDateInquiryStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, javaLangStringDataNewMedicalHistory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainSuit, javaLangStringDataPatientAppeal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaitentInfo, dataPatientNameJavaLangStringDataPatientSexAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, dataInquiryMethodText);
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
   * pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}

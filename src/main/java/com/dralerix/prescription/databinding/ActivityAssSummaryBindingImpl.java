package com.dralerix.prescription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.BR;
import com.dralerix.prescription.R;

import com.dralerix.prescription.bean.Emr;
import com.dralerix.prescription.bean.TopData;

/**
 * Binding for activity_ass_summary.xml: every view is found by its id; the variables are held for the code
 * that reads them back, the layout binds no expressions.
 */
public class ActivityAssSummaryBindingImpl extends ActivityAssSummaryBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llytDelete, 1);
    sViewsWithIds.put(R.id.llytThisTime, 2);
    sViewsWithIds.put(R.id.rdoGrpRecord, 3);
    sViewsWithIds.put(R.id.rdoMedicalHistory, 4);
    sViewsWithIds.put(R.id.rdoMedicalRecord, 5);
    sViewsWithIds.put(R.id.rvHistory, 6);
    sViewsWithIds.put(R.id.rvOtherImg, 7);
    sViewsWithIds.put(R.id.rvTongue, 8);
    sViewsWithIds.put(R.id.title, 9);
    sViewsWithIds.put(R.id.tvAllergyHistory, 10);
    sViewsWithIds.put(R.id.tvBack, 11);
    sViewsWithIds.put(R.id.tvContinue, 12);
    sViewsWithIds.put(R.id.tvDiagnosis, 13);
    sViewsWithIds.put(R.id.tvDisease, 14);
    sViewsWithIds.put(R.id.tvEditComplaint, 15);
    sViewsWithIds.put(R.id.tvFamilyHistory, 16);
    sViewsWithIds.put(R.id.tvHeight, 17);
    sViewsWithIds.put(R.id.tvInspectionData, 18);
    sViewsWithIds.put(R.id.tvInspectionDescription, 19);
    sViewsWithIds.put(R.id.tvMarriageHistroy, 20);
    sViewsWithIds.put(R.id.tvName, 21);
    sViewsWithIds.put(R.id.tvPaitentCondition, 22);
    sViewsWithIds.put(R.id.tvPastMedicalHistory, 23);
    sViewsWithIds.put(R.id.tvPatientComplaint, 24);
    sViewsWithIds.put(R.id.tvPersonalHistory, 25);
    sViewsWithIds.put(R.id.tvProcessingOpinion, 26);
    sViewsWithIds.put(R.id.tvReminder, 27);
    sViewsWithIds.put(R.id.tvSexAge, 28);
    sViewsWithIds.put(R.id.tvSpecialPeriod, 29);
    sViewsWithIds.put(R.id.tvSyndrome, 30);
    sViewsWithIds.put(R.id.tvThisMedicalHistory, 31);
    sViewsWithIds.put(R.id.tvTongueData, 32);
    sViewsWithIds.put(R.id.tvTongueDescription, 33);
    sViewsWithIds.put(R.id.tvTongueReminder, 34);
    sViewsWithIds.put(R.id.tvViewInspectionPic, 35);
    sViewsWithIds.put(R.id.tvViewTonguePic, 36);
    sViewsWithIds.put(R.id.tvWeight, 37);
  }

  public ActivityAssSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }
  private ActivityAssSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RadioGroup) bindings[3]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioButton) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[37]
        );
    
    setRootTag(root);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.str == variableId) {
        setStr((String) variable);
      }
      else if (BR.emr == variableId) {
        setEmr((Emr) variable);
      }
      else if (BR.topData == variableId) {
        setTopData((TopData) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setStr(@Nullable String Str) {
    this.mStr = Str;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.str);
    super.requestRebind();
  }

  public void setEmr(@Nullable Emr Emr) {
    this.mEmr = Emr;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.emr);
    super.requestRebind();
  }

  public void setTopData(@Nullable TopData TopData) {
    this.mTopData = TopData;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.topData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the summary screen. The constructor maps 38 slots, hands 37 views to the
 * superclass, and binds four text views from an Emr. The setters for str, emr and topData each
 * store the value, set their own dirty bit and request a rebind. executeBindings reacts only to
 * the emr bit or the full-rebind bit. Flags start all set and invalidateAll runs in the
 * constructor, so the first pass always binds.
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

import com.dralerix.prescription.bean.Emr;
import com.dralerix.prescription.bean.TopData;

/**
 * Binding for activity_ass_summary.xml: name, sex and age, height and weight show emr's patient_name,
 * sexInfo + patient_age, patient_height and patient_weight (as the medical-records page); str and topData are
 * held only; the other views are found by their ids and filled by the activity.
 */
public class ActivityAssSummaryBindingImpl extends ActivityAssSummaryBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The listed slots are found by id. Slots 17, 21, 28 and 37 have no entry, and slot 0 is the
    // root, so mapBindings fills those from the layout's binding tags.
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
    sViewsWithIds.put(R.id.tvInspectionData, 18);
    sViewsWithIds.put(R.id.tvInspectionDescription, 19);
    sViewsWithIds.put(R.id.tvMarriageHistroy, 20);
    sViewsWithIds.put(R.id.tvPaitentCondition, 22);
    sViewsWithIds.put(R.id.tvPastMedicalHistory, 23);
    sViewsWithIds.put(R.id.tvPatientComplaint, 24);
    sViewsWithIds.put(R.id.tvPersonalHistory, 25);
    sViewsWithIds.put(R.id.tvProcessingOpinion, 26);
    sViewsWithIds.put(R.id.tvReminder, 27);
    sViewsWithIds.put(R.id.tvSpecialPeriod, 29);
    sViewsWithIds.put(R.id.tvSyndrome, 30);
    sViewsWithIds.put(R.id.tvThisMedicalHistory, 31);
    sViewsWithIds.put(R.id.tvTongueData, 32);
    sViewsWithIds.put(R.id.tvTongueDescription, 33);
    sViewsWithIds.put(R.id.tvTongueReminder, 34);
    sViewsWithIds.put(R.id.tvViewInspectionPic, 35);
    sViewsWithIds.put(R.id.tvViewTonguePic, 36);
  }

  public ActivityAssSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 38 slots cover indices 0 to 37, the highest index passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }
  private ActivityAssSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
    // handle; slot 0 is not passed on.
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
    // These four are the views executeBindings writes; their binding tags are cleared once mapped,
    // and setRootTag ties this binding to the root.
    this.tvHeight.setTag(null);
    this.tvName.setTag(null);
    this.tvSexAge.setTag(null);
    this.tvWeight.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit inside the 0xa mask, so the emr views are rewritten. The
        // assignment drops any pending str or topData bits.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any dirty bit counts as pending until executeBindings clears the flags, even 0x1 or 0x4,
        // which lead to no view update.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Each known id casts the value and calls its setter; a mismatched type throws
      // ClassCastException, and an unknown id only returns false.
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
      // 0x1 lies outside the 0xa mask, so this setter schedules a pass that changes no view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.str);
    super.requestRebind();
  }

  public void setEmr(@Nullable Emr Emr) {
    this.mEmr = Emr;
    synchronized(this) {
      // 0x2 is inside the 0xa mask: the next pass rereads all five emr fields and rewrites the
      // four views.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.emr);
    super.requestRebind();
  }

  public void setTopData(@Nullable TopData TopData) {
    this.mTopData = TopData;
    synchronized(this) {
      // Like str, the 0x4 bit schedules a pass that writes nothing here; topData is only stored.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.topData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered, so there is no change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock means a setter racing this pass sets fresh bits that
      // trigger another pass.
      mDirtyFlags = 0;
    }
    int emrPatientAge = 0;
    java.lang.String emrPatientName = null;
    java.lang.String emrSexInfo = null;
    java.lang.String emrPatientHeight = null;
    java.lang.String emrPatientWeight = null;
    java.lang.String sexAgeText = null;
    java.lang.String heightText = null;
    java.lang.String weightText = null;
    Emr emr = mEmr;

    // 0xa is the emr bit 0x2 plus the full-rebind bit 0x8. After setEmr the flags are 0x2, so 0x2
    // & 0xa is nonzero and the texts are built; after only setStr they are 0x1, and nothing runs.
    if ((dirtyFlags & 0xaL) != 0) {
                // With a null emr the five reads are skipped, so the strings below are built from
                // the defaults: null texts and age 0.
                if (emr != null) {
                    // read emr.patient_age
                    emrPatientAge = emr.getPatient_age();
                    // read emr.patient_name
                    emrPatientName = emr.getPatient_name();
                    // read emr.sexInfo
                    emrSexInfo = emr.getSexInfo();
                    // read emr.patient_height
                    emrPatientHeight = emr.getPatient_height();
                    // read emr.patient_weight
                    emrPatientWeight = emr.getPatient_weight();
                }


                // read emr.sexInfo + " " + emr.patient_age + "岁"
                sexAgeText = emrSexInfo + " " + emrPatientAge + "岁";
                // read emr.patient_height + "cm"
                heightText = emrPatientHeight + "cm";
                // read emr.patient_weight + "kg"
                weightText = emrPatientWeight + "kg";
    }
    // The same mask guards the writes. For example, height "170" shows as "170cm" and weight "60"
    // as "60kg".
    if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeight, heightText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, emrPatientName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSexAge, sexAgeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeight, weightText);
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): str
      flag 1 (0x2L): emr
      flag 2 (0x4L): topData
      flag 3 (0x8L): null
    flag mapping end*/
}

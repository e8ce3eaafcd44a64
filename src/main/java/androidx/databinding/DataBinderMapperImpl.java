/*
 * Builds the app's mapper on MergedDataBinderMapper, which asks its mappers in the order they were
 * added and returns the first binding that is not null.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name (data-binding compiler output, written
 * out by hand): it hands each layout to the app module's mapper, which brings in the modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // item_prescription_list is a layout of both the prescription and the mdt module, one file in this one package (the
    // prescription list's); its mapper goes first so that the layout gets the prescription module's binding.
    addMapper(new com.dralerix.prescription.DataBinderMapperImpl());
    // Added last, so it only binds layouts that the earlier mapper and its dependencies return
    // null for.
    addMapper(new com.sysavan.patient.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name (data-binding compiler output, written
 * out by hand): it hands each layout to the app module's mapper, which brings in the modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.sysavan.patient.DataBinderMapperImpl());
  }
}

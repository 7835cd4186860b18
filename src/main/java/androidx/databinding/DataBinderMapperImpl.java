package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app's mapper (and, through it, the library's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new hko.CalleVo_v1_0.DataBinderMapperImpl());
  }
}

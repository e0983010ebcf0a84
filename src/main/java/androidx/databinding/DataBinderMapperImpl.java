/*
 * Routes lookups from layout ids to binding classes through a merged mapper chain, which is filled
 * in by the package-private constructor.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates. It registers the app's mapper, whose
 * collectDependencies adds the adapters' and the base library's mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gartatra.clone.DataBinderMapperImpl());
  }
}

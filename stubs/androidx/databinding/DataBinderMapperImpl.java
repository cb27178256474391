// Stands in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding
// compiler would generate.
package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: the app's own mapper, and through its collectDependencies
 * the mappers of every module.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.jalbero.lxyyuwen.DataBinderMapperImpl());
    }
}

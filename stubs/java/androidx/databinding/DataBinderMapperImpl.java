// Stand-in for the androidx data-binding runtime: the merged mapper DataBindingUtil loads (the app's mapper and its dependencies).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.privivel.engine.DataBinderMapperImpl());
    }
}

package androidx.databinding;

// What the data binding compiler generates in the app module: DataBindingUtil's static init does
// `new androidx.databinding.DataBinderMapperImpl()` (databinding-runtime 9.0.0, checked with javap).
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.landario.commonlibrary.DataBinderMapperImpl());
    }
}

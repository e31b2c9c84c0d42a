// The app's mapper registration, as the data-binding compiler would generate it.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.drataTra.pl.DataBinderMapperImpl());
    }
}

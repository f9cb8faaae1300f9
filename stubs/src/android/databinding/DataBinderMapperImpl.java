// Stand-in for the glue class the data-binding compiler writes per app: the merged mapper that
// holds the app's own com.mimeza.voicetool.DataBinderMapperImpl.
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mimeza.voicetool.DataBinderMapperImpl());
    }
}

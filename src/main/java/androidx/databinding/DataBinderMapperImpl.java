/*
 * Registers the app's mapper first, then the common library's, so lookups try them in that order.
 */
package androidx.databinding;

/**
 * Loaded by DataBindingUtil; joins the app's mapper with the base library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.callalio.video.DataBinderMapperImpl());
        addMapper(new com.viterbi.common.DataBinderMapperImpl());
    }
}

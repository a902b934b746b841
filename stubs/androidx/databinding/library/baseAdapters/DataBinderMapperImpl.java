// Stand-in for databinding-adapters' mapper (not served here): the library's adapters bind no
// layouts of their own, so it maps nothing.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}

package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil looks up: joins the mappers of the app's modules (main,
 * setting and the base module), each bringing the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new app.main.MainDataBinderMapper());
        addMapper(new setting.binding.SettingDataBinderMapper());
        addMapper(new selsato.databinding.AppDataBinderMapper());
    }
}

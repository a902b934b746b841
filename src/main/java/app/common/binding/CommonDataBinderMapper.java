package app.common.binding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper of the common module, which the feature mappers depend on. The common module has no
 * binding layouts, so it answers no layout and names only the catch-all property.
 */
public class CommonDataBinderMapper extends DataBinderMapper {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
        brNames.put(0, "_all");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return brNames.get(id);
    }
}

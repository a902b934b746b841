/*
 * Base fragment that inflates a data-binding layout and sets up its subclasses in a fixed order.
 * onAttach records the host activity. onCreateView inflates getLayoutId(), stores the binding and
 * has the VmFragment create its view model. onActivityCreated then calls initView followed by
 * initData, so both can use the binding and the view model. onDestroy unbinds the binding.
 */
package app.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;

public abstract class BindingFragment<DB extends ViewDataBinding> extends SimpleImmersionFragment {
    public DB binding;

    public abstract int getLayoutId();

    public FragmentActivity activity;

    /**
     * Status bar styling is applied only through this method, since initImmersionBar is left
     * empty.
     */
    public void setStatusBarColor(int color) {
        ImmersionBar.with(this)
                .statusBarColor(color)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a FragmentActivity; any other host throws
        // ClassCastException.
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // Every subclass must also be a VmFragment, or this cast throws ClassCastException.
        VmFragment vmFragment = (VmFragment) this;
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        vmFragment.viewModel = vmFragment.createViewModel();
        binding = (DB) dataBinding;
        return dataBinding.getRoot();
    }
}

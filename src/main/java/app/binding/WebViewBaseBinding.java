/*
 * Declares the title bar binding, WebView and bindable close callback for a web view screen
 * binding. The constructor stores the views and makes this binding the title bar's container.
 * Subclasses implement setViewModel to store the callback and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenia.setting.base.WebViewActivity;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    @NonNull
    public final PageHeaderBindingBase titleBar;

    @NonNull
    public final WebView webView;

    @Bindable
    public WebViewActivity.CloseCallback mViewModel;

    public WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PageHeaderBindingBase titleBar
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable WebViewActivity.CloseCallback viewModel);
}

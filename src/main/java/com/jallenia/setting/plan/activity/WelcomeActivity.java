/*
 * Privacy consent screen. initData reads the PRIVACY_POLICY flag and moves straight to
 * NordeVioActivity when the flag is false. Otherwise it shows a notice with a tappable policy link
 * that opens WebViewActivity with type 1. Confirm stores false and moves on, while Quit only
 * closes the screen.
 */
package com.jallenia.setting.plan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.base.ui.activity.BaseNoModelActivity;
import com.jallenia.mylibrar.R;
import com.jallenia.setting.base.WebViewActivity;

import app.binding.TextDialogBaseBinding;

import com.blankj.utilcode.util.SPUtils;

@Route(path = "/setting/WelcomeActivity")
public class WelcomeActivity extends BaseNoModelActivity<TextDialogBaseBinding> {
    @Override
    public void initData() {
        //已同意过隐私政策时直接进入下一页
        boolean isShowPrivacyPolicy = SPUtils.getInstance().getBoolean("PRIVACY_POLICY", true);
        // finish() does not end this method, so the notice text and listeners below are still
        // built while the activity is finishing.
        if (!isShowPrivacyPolicy) {
            startActivity(new Intent(this, NordeVioActivity.class));
            finish();
        }

        String message = "感谢您信任并使用无烟！\n无烟非常注重您的个人隐私并严格遵守相关法律法规的要求。为向您提供更好的数字化企业服务，无烟会收集、使用必要的信息。无烟将会使用业内先进的安全措施来保障您的个人信息。\n未经您同意，无烟不会从第三方处获取、共享或向其提供您的信息。详细内容可以在";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(message);
        String privacy = "《隐私政策》";
        spannableStringBuilder.append(privacy + "查看。");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewActivity.launch(WelcomeActivity.this, 1);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#16C4C4"));//设置文字颜色
                ds.setUnderlineText(false);//去掉下划线
            }
        };
        // The span starts where message ends and covers only the privacy text, so the trailing
        // "查看。" is not clickable. With EXCLUSIVE_INCLUSIVE, any text later appended at the span's
        // end would also become part of the link.
        spannableStringBuilder.setSpan(clickableSpan, message.length(), message.length() + privacy.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.tvValue.setText(spannableStringBuilder);
        // A ClickableSpan receives taps only when the TextView has LinkMovementMethod set.
        binding.tvValue.setMovementMethod(LinkMovementMethod.getInstance());
        // Replaces the default highlight drawn behind the link while it is pressed.
        binding.tvValue.setHighlightColor(Color.parseColor("#FFFFFF"));
        // Closes without storing anything, so the notice appears again on the next start.
        binding.tvQuit.setOnClickListener(v -> finish());
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores false before leaving, so the next start skips straight to
                // NordeVioActivity.
                SPUtils.getInstance().put("PRIVACY_POLICY", false);
                goToNordeVio(WelcomeActivity.this);
            }
        });
    }

    /**
     * Starts NordeVioActivity and then finishes the given activity, so Back does not return to the
     * consent screen.
     */
    public static void goToNordeVio(WelcomeActivity welcomeActivity) {
        welcomeActivity.startActivity(new Intent(welcomeActivity, NordeVioActivity.class));
        welcomeActivity.finish();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity_welcome;
    }
}

/*
 * Settings screen that lists recommended apps and shows the app's version. initData binds a
 * CloseHandler and observes the advertising list in the view model state, rebuilding the
 * recommendation block each time the list changes. It then reads the version name and stores it in
 * that same state. initView only styles the status bar. Each recommendation row loads its icon
 * with Glide and opens its store link on tap.
 */
package com.jallenia.setting.setting.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.base.ui.activity.BaseModelActivity;
import com.jallenia.mylibrar.R;
import com.jallenia.setting.bean.Advertising;
import com.jallenia.setting.widget.RecommendView;

import app.binding.SettingActivityBaseBinding;
import app.ad.callback.Callback;
import app.nordevio.setting.settings.viewmodel.SettingState;
import app.nordevio.setting.settings.viewmodel.SettingViewModel;

import java.util.List;

@Route(path = "/setting/SettingActivity")
public class SettingActivity extends BaseModelActivity<SettingViewModel, SettingActivityBaseBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity_setting_new;
    }

    @Override
    public Class<SettingViewModel> getViewModelClass() {
        return SettingViewModel.class;
    }

    @Override
    public void initData() {

        // The binding's viewModel variable receives a CloseHandler, not the SettingViewModel; its
        // onFinished closes the screen.
        binding.setViewModel(new CloseHandler());

        viewModel.state.advertisingLiveData.observe(this, new Observer<List<Advertising>>() {
            @Override
            public void onChanged(List<Advertising> advertisings) {

                // A null list leaves the current rows in place.
                if (advertisings != null) {


                    int childCount = binding.recommendBlock.getChildCount();
                    // Keeps the block's first child and removes every later one, so each update
                    // replaces rows instead of adding to them. With 4 children, removeViews(1, 3)
                    // leaves only the first.
                    binding.recommendBlock.removeViews(1, childCount - 1);

                    LogUtils.d("----------- ", "getAdvertisingLiveData");
                    int size = advertisings.size();
                    for (int i = 0; i < size; i++) {
                        Advertising advertising = advertisings.get(i);
                        // Null entries are skipped and get no row.
                        if (advertising != null) {

                            RecommendView recommendView = new RecommendView(
                                    SettingActivity.this
                            );
                            // The row at the last index hides its divider; if that entry is null,
                            // no row hides one. For 3 ads, only the third row loses its divider.
                            if (i == size - 1) {
                                recommendView.divideLineView.setVisibility(View.GONE);
                            }

                            // load the icon with rounded corners, following the view's scale type
                            String picUrl = advertising.getPicUrl();
                            // Corner radius of 8 dp, converted to pixels for RoundedCorners.
                            int radius = SizeUtils.dp2px(8.0F);
                            RequestBuilder<Drawable> requestBuilder = Glide.with(recommendView.context).asDrawable().load(picUrl);
                            RoundedCorners roundedCorners = new RoundedCorners(radius);
                            RequestBuilder<Drawable> request = requestBuilder.apply(new RequestOptions().transform(roundedCorners));
                            ImageView avatarView = recommendView.avatarView;
                            // into() picks the scale-type transform and the target type itself.
                            request.into(avatarView);

                            recommendView.nameView.setText(advertising.getAppName());
                            recommendView.descView.setText(advertising.getAppDesc());
                            // Opens the ad's store link with ACTION_VIEW. startActivity throws
                            // ActivityNotFoundException if nothing on the device handles the URI:
                            // the tap then does nothing.
                            recommendView.setOnClickListener(view -> {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri uri = Uri.parse(advertising.getAppStoreUrl());
                                intent.setData(uri);
                                try {
                                    SettingActivity.this.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                }
                            });

                            // Rows are appended after the kept first child, in list order.
                            binding.recommendBlock.addView(recommendView);
                        }
                    }

                }

            }
        });

        SettingState state = viewModel.state;
        String versionName;
        // Reads this package's versionName. If the lookup throws NameNotFoundException, the stack
        // trace is printed and a fixed fallback string is stored instead.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "1.0.0";
        }
        state.setVersionName(versionName);
    }

    @Override
    public void initView() {

        // White status bar with fitsSystemWindows off, so the content is not inset below the bar.
        ImmersionBar.with(this)
                .statusBarColor("#FFFFFF")
                .fitsSystemWindows(false)
                .autoDarkModeEnable(true)
                .init();
    }

    /**
     * Bound in initData as the layout's viewModel variable; onFinished finishes the activity.
     */
    public class CloseHandler implements Callback {
        public final SettingActivity activity = SettingActivity.this;

        @Override
        public void onFinished() {
            finish();
        }
    }

}

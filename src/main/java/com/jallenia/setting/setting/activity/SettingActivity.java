package com.jallenia.setting.setting.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.base.ui.activity.BaseModelActivity;
import com.jallenia.mylibrar.R;
import com.jallenia.setting.bean.Advertising;
import com.jallenia.setting.widget.RecommendView;

import app.binding.SettingActivityBaseBinding2;
import app.ad.callback.Callback;
import app.nordevio.setting.settings.viewmodel.SettingState;
import app.nordevio.setting.settings.viewmodel.SettingViewModel;

import d.d.a.a.g_2;
import d.e.a.f_2;
import d.e.a.f_2$a;
import d.e.a.k.s.c.o;
import d.e.a.k.s.c.v;
import d.e.a.o.a_2;

import java.util.List;

@Route(path = "/setting/SettingActivity")
public class SettingActivity extends BaseModelActivity<SettingViewModel, SettingActivityBaseBinding2> {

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

        // The binding's viewModel variable receives the close handler, not SettingViewModel.
        binding.setViewModel(new CloseHandler());

        viewModel.state.advertisingLiveData.observe(this, new Observer<List<Advertising>>() {
            @Override
            public void onChanged(List<Advertising> advertisings) {

                // A null list leaves the current rows as they are.
                if (advertisings != null) {


                    // Keeps child 0 and drops the rows from earlier emissions, so each update
                    // rebuilds the list instead of appending to it. The block must always hold
                    // that first child.
                    int childCount = binding.recommendBlock.getChildCount();
                    binding.recommendBlock.removeViews(1, childCount - 1);

                    g_2.a(new Object[]{"----------- ", "getAdvertisingLiveData"});
                    int size = advertisings.size();
                    for (int i = 0; i < size; i++) {
                        Advertising advertising = advertisings.get(i);
                        // Null entries are skipped and get no row.
                        if (advertising != null) {

                            RecommendView recommendView = new RecommendView(
                                    SettingActivity.this
                            );
                            // Only the row at the last index hides its divider. If that entry is
                            // null, every added row keeps its divider.
                            if (i == size - 1) {
                                recommendView.divideLine.setVisibility(View.GONE);
                            }

                            // load the icon with rounded corners, following the view's scale type
                            String picUrl = advertising.getPicUrl();
                            int radius = b.a.a.b.g.i_2.p(8.0F);
                            f_2 requestBuilder = d.e.a.b_2.d(recommendView.context).k().z(picUrl);
                            v roundedCorners = new v(radius);
                            f_2 request = requestBuilder.a((d.e.a.o.e_2) new d.e.a.o.e_2().n(roundedCorners, true));
                            ImageView avatarView = recommendView.avatarView;
                            d.e.a.q.j_2.a();
                            b.a.a.b.g.i_2.g(avatarView, "Argument must not be null");
                            a_2 options;
                            // A scale-based transform is added only when request.n is true, bit
                            // 2048 is clear in request.a, and the view has a scale type. Otherwise
                            // the rounded-corner request is used as it is.
                            if (!a_2.e(request.a, 2048) && request.n && avatarView.getScaleType() != null) {
                                switch (f_2$a.$SwitchMap$android$widget$ImageView$ScaleType[avatarView.getScaleType().ordinal()]) {
                                    case 1:
                                        options = request.clone().f(DownsampleStrategy.c, new d.e.a.k.s.c.i_2());
                                        break;
                                    case 2:
                                        options = request.clone().f(DownsampleStrategy.b, new d.e.a.k.s.c.j_2());
                                        options.y = true;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                        options = request.clone().f(DownsampleStrategy.a, new o());
                                        options.y = true;
                                        break;
                                    case 6:
                                        options = request.clone().f(DownsampleStrategy.b, new d.e.a.k.s.c.j_2());
                                        options.y = true;
                                        break;
                                    default:
                                        options = request;
                                        break;
                                }
                            } else {
                                options = request;
                            }
                            Class transcodeClass = request.C;
                            d.e.a.o.h.e_2 target;
                            // The target type follows request.C and accepts only Bitmap or a
                            // Drawable subtype. Any other class throws IllegalArgumentException
                            // before the load is started.
                            if (Bitmap.class.equals(transcodeClass)) {
                                target = new d.e.a.o.h.b_2(avatarView);
                            } else {
                                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                                }
                                target = new d.e.a.o.h.d_2(avatarView);
                            }
                            request.x(target, null, options, d.e.a.q.e_2.a);

                            recommendView.appNameView.setText(advertising.getAppName());
                            recommendView.descriptionView.setText(advertising.getAppDesc());
                            // Opens the ad's store link with ACTION_VIEW. startActivity throws
                            // ActivityNotFoundException if nothing on the device handles the URI.
                            recommendView.setOnClickListener(view -> {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri uri = Uri.parse(advertising.getAppStoreUrl());
                                intent.setData(uri);
                                context.startActivity(intent);
                            });

                            binding.recommendBlock.addView(recommendView);
                        }
                    }

                }

            }
        });

        SettingState state = viewModel.state;
        String versionName;
        // Reads this app's own versionName. If NameNotFoundException is thrown, the fallback 1.0.0
        // is used so setVersionName is still called.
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

        ImmersionBar.with(this)
                .statusBarColor("#FFFFFF")
                .fitsSystemWindows(false)
                .autoDarkModeEnable(true)
                .init();
    }

    public class CloseHandler implements Callback {

        @Override
        public void onFinished() {
            finish();
        }
    }

}

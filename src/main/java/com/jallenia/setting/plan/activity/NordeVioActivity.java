/*
 * Routed screen that fills a CigaretteViewModel with fixed sample counts and the app's own version
 * name, then shows the layout. initView checks a stored IS_FIRST_USE flag and jumps to the main
 * route when the flag is false, closing this screen.
 */
package com.jallenia.setting.plan.activity;

import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.jallenia.base.ui.activity.BaseModelActivity;
import com.jallenia.mylibrar.R;

import app.smoking.viewmodel.CigaretteViewModel;
import com.app.common.version.model.VersionInfo;
import app.binding.NordeVioBaseBinding;
import app.nordevio.util.SmokeDataHelper;

@Route(path = "/setting/NordeVioActivity")
public class NordeVioActivity extends BaseModelActivity<CigaretteViewModel, NordeVioBaseBinding> {

    @Override
    public void initData() {
        // Sets each count to a fixed literal, so these values never change from one run to the
        // next.
        viewModel.giftCount.set(5);
        viewModel.achievementCount.set(10);
        viewModel.ranking.set(15);
        viewModel.quitDays.set(11);
        viewModel.savedMoney.set(20);
        //版本信息
        VersionInfo versionInfo = viewModel.versionInfo;
        String version;
        // Reads versionName for this app's own package, and falls back to "1.0.0" if the lookup
        // throws NameNotFoundException.
        try {
            version = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = "1.0.0";
        }
        versionInfo.setVersion(version);
    }

    @Override
    public void initView() {
        // Defaults to true when the key was never stored, so the screen stays open on first use.
        boolean isFirst = SPUtils.getInstance().getBoolean("IS_FIRST_USE", true);
        if (!isFirst) {
            SmokeDataHelper.navigateTo("/main/MainActivity");
            // Finishes after navigating, so pressing Back from the main screen does not return
            // here.
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity_quit_smoking;
    }

    @Override
    public Class<CigaretteViewModel> getViewModelClass() {
        return CigaretteViewModel.class;
    }

}

/*
 * Seeds SPUtils with a control plan (20 a day, target 0, 30 days) and a fixed control start time,
 * then drives the ChangePlanFragment hosted in ChangePlanActivity's navigation host. One test
 * picks the reset option and confirms its dialog, checking that the control start moves to today
 * and the screen finishes; the other goes to the control step, cancels the save dialog once to
 * show nothing changes, then confirms it. Dialogs are answered through
 * SettingActivityTest.confirm, which idles the looper and taps the positive button.
 */
package com.jallenia.setting.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.TimeUtils;
import com.jallenia.mylibrar.R;
import com.jallenia.setting.plan.fragment.ControlSmokingFragment;
import com.jallenia.setting.setting.fragment.ChangePlanFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.binding.ChangePlanFragmentBindingImpl;
import app.binding.ControlSmokingFragmentBinding;
import app.nordevio.util.SmokeDataHelper;

/**
 * Change plan: the reset option after its confirm restarts the plan; the control option goes
 * to the control step, whose save confirms and returns to the screen under settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePlanActivityTest {
    Activity home;
    ChangePlanActivity activity;

    @Before
    public void open() {
        // Points Blankj's utilities at this test's application before SPUtils and SmokeDataHelper
        // are used.
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
        // In the order PersonalInfoAndPlanActivityTest reads them back: 5 years, 20 a day, price
        // 25, tar 10, 20 a pack.
        SmokeDataHelper.saveSmokeData(5, 20, 25, 10, 20);
        SmokeDataHelper.setNordeVio(false);
        SmokeDataHelper.setControlStartDate("2026-01-01 00:00:00");
        SPUtils.getInstance().put("NO_SMOKE_DAYS", 30);
        SPUtils.getInstance().put("ORIGINAL_NUM", 20);
        SPUtils.getInstance().put("TARGET_NUM", 0);
        // the screen the user came from stays under the change-plan screen
        home = Robolectric.buildActivity(Activity.class).setup().get();
        activity = Robolectric.buildActivity(ChangePlanActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    Fragment current() {
        // Primary fragment of the navigation host; callers idle the looper after navigating so it
        // is the new destination.
        return activity.getSupportFragmentManager().findFragmentById(R.id.navHostChangePlan)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void resetAsksItsConfirmThenRestartsThePlanFromNow() {
        ChangePlanFragmentBindingImpl binding = (ChangePlanFragmentBindingImpl) ((ChangePlanFragment) current()).binding;
        assertEquals(View.GONE, binding.descriptionText.getVisibility());
        // Tapping tvPlanTwo selects tvPlanOne and reveals the description text, which is then
        // tapped to ask for the reset.
        binding.tvPlanTwo.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(binding.tvPlanOne.isSelected());
        assertEquals(View.VISIBLE, binding.descriptionText.getVisibility());

        binding.descriptionText.performClick();
        assertEquals("重置计划后，所有计划数据将会清零，您确定要重置计吗?", SettingActivityTest.confirm());
        // Only the date is compared: the first 10 characters of the yyyy-MM-dd HH:mm:ss now
        // string, so seconds passing between save and read don't matter.
        assertTrue(SmokeDataHelper.getControlStartDate().startsWith(TimeUtils.getNowString().substring(0, 10)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void controlOptionSavesANewPlanAfterItsConfirmAndReturns() {
        ((ChangePlanFragmentBindingImpl) ((ChangePlanFragment) current()).binding).tvPlanThree.performClick();
        ShadowLooper.idleMainLooper();
        // tvPlanThree navigates to the control step inside the same navigation host.
        assertEquals(R.id.controlSmokingFragment,
                Navigation.findNavController(activity, R.id.navHostChangePlan).getCurrentDestination().getId());
        ControlSmokingFragmentBinding binding = (ControlSmokingFragmentBinding) ((ControlSmokingFragment) current()).binding;
        // selectNum sets the target ruler directly instead of dragging it.
        binding.rulerTarget.selectNum(5);
        // a cancelled confirm keeps the old plan
        binding.tvTip.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, SPUtils.getInstance().getInt("TARGET_NUM"));
        assertEquals("2026-01-01 00:00:00", SmokeDataHelper.getControlStartDate());
        binding.tvTip.performClick();
        SettingActivityTest.confirm();
        assertEquals(5, SPUtils.getInstance().getInt("TARGET_NUM"));
        assertTrue(activity.isFinishing());
        // The screen below is untouched, so only the change-plan screen was closed.
        assertTrue(!home.isFinishing());
    }
}

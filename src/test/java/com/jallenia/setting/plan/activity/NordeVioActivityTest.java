/*
 * Walks NordeVioActivity's navigation-hosted steps as a user does: the person and cigarette steps
 * are filled by dragging rulers with synthetic touch events, the totals step shows computed
 * numbers, and then either the quit path (date picker, then finish) or the control path (rulers,
 * then save) writes the plan to SPUtils and opens MainActivity. step() idles the main looper and
 * returns the NavHostFragment's primary fragment, so after each navigation click step() must be
 * called before that fragment's views are used. Preferences are cleared before each activity is
 * built, so every test starts as a first use.
 */
package com.jallenia.setting.plan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.blankj.utilcode.util.SPUtils;
import com.jallenia.mylibrar.R;
import com.jallenia.setting.plan.fragment.CigaretteFragment;
import com.jallenia.setting.plan.fragment.ControlSmokingFragment;
import com.jallenia.setting.plan.fragment.PersonInfoFragment;
import com.jallenia.setting.plan.fragment.SmokingInfoFragment;
import com.jallenia.setting.widget.RulerView;
import com.jallenia.setting.widget.RulerViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.binding.CigaretteFragmentBinding;
import app.binding.SmokingInfoBinding;
import app.smoking.viewmodel.CigaretteViewModel;

/**
 * The plan set-up as Welcome opens it: steps 1-3, the quit path, the control path.
 */
@RunWith(RobolectricTestRunner.class)
public class NordeVioActivityTest {
    NordeVioActivity activity;

    @Before
    public void setUp() {
        // clear(true) commits synchronously, so the activity built next reads empty preferences
        // and starts at the first step.
        SPUtils.getInstance().clear(true);
        activity = Robolectric.buildActivity(NordeVioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NordeVioActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    <T extends Fragment> T step() {
        // Navigation commits its fragment transactions on the main looper, so idling first makes
        // the primary fragment the one just navigated to.
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostQuitSmoking);
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Drags the ruler as a finger does until it shows value. */
    static void slide(RulerViewGroup group, int value) {
        RulerView ruler = group.rulerView;
        // Moves by (current - value) ticks, so dragging right lowers the value: from 15 to a
        // target of 10 gives dx = 5 × tickSpacing, a rightward drag.
        float dx = (group.getData() - value) * ruler.tickSpacing;
        // Down, move and up share one downTime and spread over one second; the final assertion
        // fails if the ruler settles off the target.
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(value, group.getData());
    }

    /** Step 1 and 2 as a new user fills them: 10 years, 20 a day, 25 a pack of 20, tar 10. */
    SmokingInfoFragment toTotals() {
        PersonInfoFragment person = step();
        slide(person.binding.ageRuler, 10);
        slide(person.binding.numRuler, 20);
        person.binding.nextButton.performClick();
        CigaretteFragment cigarette = step();
        slide(cigarette.binding.rulerPrice, 25);
        slide(cigarette.binding.rulerNumPerBox, 20);
        cigarette.binding.tvQuantity10.performClick();
        ShadowLooper.idleMainLooper();
        // Checks the tag click registered before going on to the totals.
        assertTrue(cigarette.binding.tvQuantity10.isSelected());
        cigarette.binding.tvSmokingInfo.performClick();
        SmokingInfoFragment info = step();
        // Runs main-looper work delayed up to three seconds, so delayed updates of the totals have
        // run before callers read them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return info;
    }

    @Test
    public void stepsGiveTheTotalsAndBackReturns() {
        SmokingInfoFragment info = toTotals();
        // The totals fragment's view model holds all five values gathered across the first two
        // steps.
        CigaretteViewModel plan = info.viewModel;
        assertEquals(10, plan.age.get());
        assertEquals(20, plan.num.get());
        assertEquals(25, plan.price.get());
        assertEquals(20, plan.packs.get());
        assertEquals(10, plan.tar.get());
        // 20 x 10 x 365 cigarettes, 3650 packs of 25, 10 mg each
        assertEquals("73000", info.binding.smokingNumView.getText().toString());
        // 73000 cigarettes / 20 per pack = 3650 packs, × price 25 = 91250.
        assertEquals("91250", info.binding.smokingSpendView.getText().toString());
        // 73000 cigarettes × 10 mg = 730000.
        assertEquals("730000", info.binding.ingestTarView.getText().toString());

        // Back returns to the cigarette step, which step() then fetches again.
        info.binding.backButton.performClick();
        CigaretteFragment cigarette = step();
        // "no limit" swaps the tags for the tar ruler
        cigarette.binding.tvNoLimit.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, cigarette.binding.flexTags.getVisibility());
        assertEquals(View.VISIBLE, cigarette.binding.rulerTar.getVisibility());
        slide(cigarette.binding.rulerTar, 12);
        // Ruler values flow into the view model, so the drag to 12 is read back as the stored tar.
        assertEquals(12, cigarette.viewModel.tar.get());
    }

    @Test
    public void packsRoundUpInTheMoneyTotal() {
        // 1 year of 1 a day = 365 cigarettes = 19 packs of 20 (the last one opened)
        PersonInfoFragment person = step();
        // Values are set on the view model directly, skipping the rulers; the later steps read
        // them as if they had been dragged.
        person.viewModel.age.set(1);
        person.viewModel.num.set(1);
        person.viewModel.price.set(10);
        person.viewModel.packs.set(20);
        person.viewModel.tar.set(5);
        person.binding.nextButton.performClick();
        ((CigaretteFragment) step()).binding.tvSmokingInfo.performClick();
        SmokingInfoFragment info = step();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("365", info.binding.smokingNumView.getText().toString());
        // 365 / 20 = 18.25 packs, rounded up to 19, × price 10 = 190; plain integer division would
        // give 18 packs and 180.
        assertEquals("190", info.binding.smokingSpendView.getText().toString());
        // 365 cigarettes × 5 mg = 1825.
        assertEquals("1825", info.binding.ingestTarView.getText().toString());
    }

    @Test
    public void quitPathStoresThePickedDateAndThePlanThenOpensHome() {
        SmokingInfoFragment info = toTotals();
        SmokingInfoBinding binding = (SmokingInfoBinding) info.binding;
        // The finish button stays hidden until a quit date has been picked.
        assertEquals(View.GONE, binding.finishButton.getVisibility());
        // mboundView2 opens the date picker of the quit path; mboundView3 is the one that leads to
        // the control step.
        binding.mboundView2.performClick();
        assertTrue(info.pickerView.isShowing());
        info.pickerView.year.setValue(2020);
        info.pickerView.month.setValue(5);
        info.pickerView.day.setValue(1);
        // The confirm button is found by its view tag; confirming stores the picked date at
        // midnight in yyyy-MM-dd HH:mm:ss form and reveals the finish button.
        info.pickerView.rootView.findViewWithTag("confirm").performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(info.pickerView.isShowing());
        assertEquals("2020-05-01 00:00:00", SPUtils.getInstance().getString("start_quit_smoking"));
        assertEquals(View.VISIBLE, binding.finishButton.getVisibility());

        binding.finishButton.performClick();
        ShadowLooper.idleMainLooper();
        SPUtils prefs = SPUtils.getInstance();
        assertEquals(10, prefs.getInt("SMOKE_AGE"));
        assertEquals(20, prefs.getInt("AVERAGE_CIGATETTE_NUM"));
        assertEquals(25, prefs.getInt("CIGATETTE_PRICE"));
        assertEquals(20, prefs.getInt("NUM_PER_BOX"));
        assertEquals(10, prefs.getInt("TAR_PER_CIGATETTE"));
        // Each read uses a default opposite to the expected value, so a key that was never written
        // fails the check.
        assertTrue(prefs.getBoolean("is_quit_smoking", false));
        assertFalse(prefs.getBoolean("IS_FIRST_USE", true));
        assertHomeOpened();
        assertTrue(activity.isFinishing());

        // set-up done: the plan screen goes straight on to home
        NordeVioActivity again = Robolectric.buildActivity(NordeVioActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertHomeOpened();
        assertTrue(again.isFinishing());
    }

    /**
     * Reaches the control step through the standard totals and checks its starting rulers before
     * handing it back.
     */
    ControlSmokingFragment toControl() {
        SmokingInfoFragment info = toTotals();
        ((SmokingInfoBinding) info.binding).mboundView3.performClick();
        ControlSmokingFragment control = step();
        // the initial count starts on the daily count, the plan days show the layout's 30
        assertEquals(20, control.binding.rulerLimit.getData());
        assertEquals("30", control.binding.rulerStart.valueView.getText().toString());
        return control;
    }

    @Test
    public void controlPathRedrawsTheCurveAndStoresThePlanThenOpensHome() {
        ControlSmokingFragment control = toControl();
        // The plan-days ruler already shows 30, so dx is 0 and the drag only confirms the value.
        slide(control.binding.rulerStart, 30);
        slide(control.binding.rulerTarget, 5);
        // the curve runs 30 days from 20 down to 5
        assertEquals(30, control.binding.chartSmoking.maxX, 0);
        assertEquals(5, control.binding.chartSmoking.dataSets.get(0).points.get(0).y, 1e-3);

        // tvTip saves here: it writes days, initial and target counts, a control start time and
        // the flags, then opens home.
        control.binding.tvTip.performClick();
        ShadowLooper.idleMainLooper();
        SPUtils prefs = SPUtils.getInstance();
        assertEquals(30, prefs.getInt("NO_SMOKE_DAYS"));
        assertEquals(20, prefs.getInt("ORIGINAL_NUM"));
        assertEquals(5, prefs.getInt("TARGET_NUM"));
        assertTrue(prefs.getBoolean("HAS_SET_DATA"));
        assertTrue(prefs.getString("start_control_smoking", null) != null);
        assertEquals(20, prefs.getInt("AVERAGE_CIGATETTE_NUM"));
        // The control path stores is_quit_smoking as false; the default true makes a missing key
        // fail.
        assertFalse(prefs.getBoolean("is_quit_smoking", true));
        assertFalse(prefs.getBoolean("IS_FIRST_USE", true));
        assertHomeOpened();
    }

    @Test
    public void targetAboveInitialWarnsAndIsNotSaved() {
        ControlSmokingFragment control = toControl();
        // 25 is above the initial count of 20, so the target ruler shows its warning tip.
        slide(control.binding.rulerTarget, 25);
        assertEquals("不可大于初始支数", control.binding.rulerTarget.tipView.getText().toString());
        assertEquals(View.VISIBLE, control.binding.rulerTarget.tipView.getVisibility());

        // The save is refused: ORIGINAL_NUM reads back as getInt's default -1, first use stays
        // true, no activity starts and the screen stays open.
        control.binding.tvTip.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(-1, SPUtils.getInstance().getInt("ORIGINAL_NUM"));
        assertTrue(SPUtils.getInstance().getBoolean("IS_FIRST_USE", true));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    void assertHomeOpened() {
        // Takes the next started activity from the application's queue, so each call consumes one
        // intent; the quit test calls it twice, once per activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.jallenia.main.MainActivity", next.getComponent().getClassName());
    }
}

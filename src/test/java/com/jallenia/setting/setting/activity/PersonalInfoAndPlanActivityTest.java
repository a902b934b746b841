/*
 * Seeds the five smoking values through SmokeDataHelper, opens PersonalInfoAndPlanActivity and
 * reads each row as its label plus content. Tapping a row opens a bottom sheet holding a ruler;
 * pick sets that ruler and taps done, after which the value must be stored through SmokeDataHelper
 * and shown in its row. The years and daily-count rows first show a confirm dialog, answered with
 * SettingActivityTest.confirm, and the checks also show that editing one value leaves the others
 * as they were.
 */
package com.jallenia.setting.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jallenia.mylibrar.R;
import com.jallenia.setting.widget.RulerViewGroup;
import com.jallenia.setting.widget.SettingItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.binding.PersonalInfoAndPlanBinding;
import app.nordevio.util.SmokeDataHelper;

/**
 * The five stored values as rows; years and daily count ask their confirm first; each ruler
 * sheet saves its value under its own key and the row shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoAndPlanActivityTest {
    PersonalInfoAndPlanBinding binding;

    @Before
    public void open() {
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
        // 5 years, 20 a day, 25 yuan a pack of 18, 10 mg
        SmokeDataHelper.saveSmokeData(5, 20, 25, 10, 18);
        binding = (PersonalInfoAndPlanBinding) Robolectric.buildActivity(PersonalInfoAndPlanActivity.class).setup().get().binding;
        ShadowLooper.idleMainLooper();
    }

    static String content(SettingItemView item) {
        // Label and content joined by one space, so each row is compared as a single string.
        return item.labelView.getText() + " " + item.contentView.getText();
    }

    /** Picks value on the ruler sheet now showing and taps done. */
    static void pick(int value) {
        ShadowLooper.idleMainLooper();
        // The latest dialog must be the ruler sheet; a confirm dialog still on top would make this
        // cast fail.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ((RulerViewGroup) sheet.findViewById(R.id.ruler)).selectNum(value);
        sheet.findViewById(R.id.tvComplete).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void dailyCountAsksItsConfirmThenItsRulerSavesIt() {
        assertEquals("烟龄 5年", content(binding.smokingAgeItem));
        assertEquals("曾经每日抽烟量 20支", content(binding.smokingNumItem));
        assertEquals("香烟价格 25¥", content(binding.cigarettePriceItem));
        assertEquals("每盒支数 18支", content(binding.packSizeItem));
        assertEquals("焦油含量 10mg", content(binding.tarItem));

        binding.smokingNumItem.performClick();
        SettingActivityTest.confirm();
        // Picking 15 changes only the daily count; pack size 18 and tar 10 stay as seeded.
        pick(15);
        assertEquals(15, SmokeDataHelper.getAverageCigaretteNum());
        assertEquals("曾经每日抽烟量 15支", content(binding.smokingNumItem));
        assertEquals(18, SmokeDataHelper.getNumPerBox());
        assertEquals(10, SmokeDataHelper.getTarPerCigarette());
    }

    @Test
    public void priceSizeAndTarOpenTheirRulerDirectlyAndSaveUnderTheirKeys() {
        // Rows and values pair by index; smoking age comes last and is the only row here that asks
        // its confirm first.
        View[] rows = {binding.cigarettePriceItem, binding.packSizeItem, binding.tarItem, binding.smokingAgeItem};
        int[] values = {30, 20, 6, 7};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            if (rows[i] == binding.smokingAgeItem) {
                SettingActivityTest.confirm();
            }
            pick(values[i]);
        }
        assertEquals(30, SmokeDataHelper.getCigarettePrice());
        assertEquals(20, SmokeDataHelper.getNumPerBox());
        assertEquals(6, SmokeDataHelper.getTarPerCigarette());
        assertEquals(7, SmokeDataHelper.getSmokeAge());
        // The daily count, untouched by these edits, stays at the seeded 20.
        assertEquals(20, SmokeDataHelper.getAverageCigaretteNum());
        assertEquals("每盒支数 20支", content(binding.packSizeItem));
        assertEquals("焦油含量 6mg", content(binding.tarItem));
    }
}

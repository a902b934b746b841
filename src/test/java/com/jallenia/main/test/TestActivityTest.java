/*
 * Starts both test activities, one from the main package and one from the setting package, through
 * the full Robolectric lifecycle. It then checks that each has inflated its own root view id.
 */
package com.jallenia.main.test;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.jallenia.main.R;

/**
 * The two test screens show their layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void eachTestScreenShowsItsLayout() {
        // setup() runs create, start and resume, and findViewById returns null unless a view with
        // that id is in the content that was set.
        assertNotNull(Robolectric.buildActivity(TestActivity.class).setup().get().findViewById(R.id.mainTestRoot));
        assertNotNull(Robolectric.buildActivity(com.jallenia.setting.TestActivity.class).setup().get()
                .findViewById(R.id.settingTestRoot));
    }
}

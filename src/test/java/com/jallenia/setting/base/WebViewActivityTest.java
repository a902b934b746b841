/*
 * Opens WebViewActivity with type 1 in its intent and checks the URL its WebView loaded, the
 * title-bar text, and that the title bar's icon finishes the activity.
 */
package com.jallenia.setting.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /** The privacy page (type 1, as Welcome's link opens it) loads under its title; back closes. */
    @Test
    public void privacyTypeLoadsPolicyUnderTitleAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("type", 1);
        // setup() drives create through resume, so the page has already asked its WebView to load
        // before the shadow is asked for the last loaded URL.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("https://policy.example/wx/privacy.html", shadowOf(page.binding.webView).getLastLoadedUrl());
        assertEquals("隐私政策", page.binding.titleBar.titleView.getText().toString());

        page.binding.titleBar.iconView.performClick();
        assertTrue(page.isFinishing());
    }
}

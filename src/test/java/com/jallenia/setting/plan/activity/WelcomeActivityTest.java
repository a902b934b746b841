/*
 * Exercises WelcomeActivity's consent screen: the agreement text carries exactly one clickable
 * span, which opens WebViewActivity with type 1; the confirm button stores false under
 * PRIVACY_POLICY, opens NordeVioActivity and finishes; the quit button finishes without writing
 * the key; and an already stored false sends the screen straight on to the plan set-up.
 */
package com.jallenia.setting.plan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.blankj.utilcode.util.SPUtils;
import com.jallenia.setting.base.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void clearPreferences() {
        // SPUtils keeps its preferences object across tests in one process.
        SPUtils.getInstance().clear();
    }

    /** The 《隐私政策》 link opens the privacy page; agree stores the consent and opens the plan set-up. */
    @Test
    public void privacyLinkOpensPolicyAndAgreeStoresConsentThenOpensPlan() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Spanned text = (Spanned) welcome.binding.tvValue.getText();
        String content = text.toString();
        // Exactly one ClickableSpan is expected over the whole text; its start and end offsets cut
        // out the link's visible characters.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("《隐私政策》", content.substring(text.getSpanStart(links[0]), text.getSpanEnd(links[0])));

        // Calling onClick directly reproduces a tap on the link without needing laid-out text.
        links[0].onClick(welcome.binding.tvValue);
        Intent page = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1, page.getIntExtra("type", -1));

        welcome.binding.tvConfirm.performClick();
        // Agreeing stores false under PRIVACY_POLICY; the read's default true makes a missing key
        // fail the check.
        assertFalse(SPUtils.getInstance().getBoolean("PRIVACY_POLICY", true));
        assertEquals(NordeVioActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void cancelClosesWithoutStoringConsent() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.binding.tvQuit.performClick();
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // contains rather than a boolean read, so any value written under the key fails the test.
        assertFalse(SPUtils.getInstance().contains("PRIVACY_POLICY"));
    }

    @Test
    public void storedConsentGoesStraightToPlan() {
        // The value agreeing would store, so the activity forwards during create.
        SPUtils.getInstance().put("PRIVACY_POLICY", false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(NordeVioActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}

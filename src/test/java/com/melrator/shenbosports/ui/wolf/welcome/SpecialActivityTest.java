/*
 * Robolectric tests for SpecialActivity, started with a Welcome extra that holds three test URLs.
 * Each tab switch is observed through the web view added last to rl_root and the URL its
 * ShadowWebView last recorded as loaded. The first test walks the tabs: the home, service and kc
 * pages load, action_photo steps back in the kc page's history, action_fresh puts up a new kc page
 * and destroys the old one, and action_news leaves a single web view. The second test checks that
 * the loading dialog follows page start and progress.
 */
package com.melrator.shenbosports.ui.wolf.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melrator.shenbosports.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SpecialActivityTest {
    private static final String HOME = "https://home.test/";
    private static final String KC = "https://kc.test/";
    private SpecialActivity activity;

    @Before
    public void setUp() {
        Welcome.DataBean data = new Welcome.DataBean();
        data.setHome_url(HOME);
        data.setService_url("https://service.test/?a=1&amp;b=2");
        data.setKc_url(KC);
        Welcome welcome = new Welcome();
        welcome.setData(data);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialActivity.class)
                .putExtra("data", welcome);
        activity = Robolectric.buildActivity(SpecialActivity.class, intent).setup().get();
    }

    /** The web view added last to rl_root, the one on top. */
    private WebView page() {
        ViewGroup root = activity.findViewById(R.id.rl_root);
        // Relies on every new page being added on top of rl_root, so the last child is the current
        // page.
        return (WebView) root.getChildAt(root.getChildCount() - 1);
    }

    private String select(int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(itemId);
        // No looper idling follows, so this sees only loads made directly inside the selection
        // callback.
        return shadowOf(page()).getLastLoadedUrl();
    }

    @Test
    public void tabsLoadTheWelcomePages() {
        assertEquals(HOME, shadowOf(page()).getLastLoadedUrl());
        assertEquals("https://service.test/?a=1&b=2", select(R.id.action_video));
        assertEquals(KC, select(R.id.action_media));
        ShadowWebView kcPage = shadowOf(page());
        // Two history entries let the kc page go back exactly once when action_photo is selected.
        kcPage.pushEntryToHistory(KC);
        kcPage.pushEntryToHistory(KC + "next");
        select(R.id.action_photo);
        assertEquals(1, kcPage.getGoBackInvocations());
        // The URL comes from a new web view on top, while the old kc page has had destroy called.
        assertEquals(KC, select(R.id.action_fresh));
        assertTrue(kcPage.wasDestroyCalled());
        assertEquals(HOME, select(R.id.action_news));
        // After returning to action_news only one web view remains, so earlier pages are taken out
        // of rl_root rather than piling up.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.rl_root)).getChildCount());
    }

    @Test
    public void pageStartShowsTheDialogUntilProgressReachesAHundred() {
        WebView page = page();
        // Called by hand because Robolectric's web view fetches nothing and never fires page
        // callbacks itself.
        shadowOf(page).getWebViewClient().onPageStarted(page, HOME, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A progress of 99 keeps the dialog up; only 100 dismisses it.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 99);
        assertTrue(dialog.isShowing());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertFalse(dialog.isShowing());
    }
}

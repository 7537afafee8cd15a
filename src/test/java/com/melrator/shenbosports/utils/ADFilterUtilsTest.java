/*
 * Checks ADFilterUtils.hasAd against the app's R.array.ad: every entry marks a URL as an ad, and
 * an ordinary news URL holding none of them is not one.
 */
package com.melrator.shenbosports.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melrator.shenbosports.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ADFilterUtilsTest {

    @Test
    public void urlHoldingAnEntryIsAnAd() {
        Context context = RuntimeEnvironment.getApplication();
        for (String entry : context.getResources().getStringArray(R.array.ad)) {
            // The entry sits inside the host, with a path and query around it, so a match anywhere
            // in the URL is expected, not only an exact one.
            assertTrue(ADFilterUtils.hasAd(context, "https://x." + entry + "/banner?id=1"));
        }
        assertFalse(ADFilterUtils.hasAd(context, "https://www.example.com/news/1.html"));
    }
}

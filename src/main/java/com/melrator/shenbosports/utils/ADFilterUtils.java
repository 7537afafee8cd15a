/*
 * Tells whether a link contains any entry of the R.array.ad string array.
 */
package com.melrator.shenbosports.utils;

import android.content.Context;

import com.melrator.shenbosports.R;

public class ADFilterUtils {
    /**
     * hasAd(启用广告过滤)
     *
     * @param url 链接
     *
     */
    public static boolean hasAd(Context context, String url) {
        String[] adUrls = context.getResources().getStringArray(R.array.ad);
        for (String adUrl : adUrls) {
            // A plain substring test where the first hit returns true; an empty array gives false,
            // and url must be non-null.
            if (url.contains(adUrl)) {
                return true;
            }
        }
        return false;
    }
}

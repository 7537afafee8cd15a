/*
 * Empty fragment; Main2ActivityTest expects it on the first tab, action_news.
 */
package com.melrator.shenbosports.ui.fragment;

import android.support.v4.app.Fragment;

public class MainFragment extends Fragment {

    public static MainFragment getInstance() {
        return new MainFragment();
    }
}

/*
 * Empty fragment for the action_media tab; getInstance returns a new instance with no arguments on
 * every call.
 */
package com.melrator.shenbosports.ui.fragment;

import android.support.v4.app.Fragment;

public class StatsRankParentFragment extends Fragment {

    public static StatsRankParentFragment getInstance() {
        return new StatsRankParentFragment();
    }
}

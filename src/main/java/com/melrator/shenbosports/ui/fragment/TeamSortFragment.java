/*
 * Empty fragment shown by the action_world tab; getInstance makes a new one each time.
 */
package com.melrator.shenbosports.ui.fragment;

import android.support.v4.app.Fragment;

public class TeamSortFragment extends Fragment {

    public static TeamSortFragment getInstance() {
        return new TeamSortFragment();
    }
}

/*
 * Empty fragment for the action_mine tab; getInstance returns a new one on every call.
 */
package com.melrator.shenbosports.ui.fragment;

import android.support.v4.app.Fragment;

public class OtherFragment extends Fragment {

    public static OtherFragment getInstance() {
        return new OtherFragment();
    }
}

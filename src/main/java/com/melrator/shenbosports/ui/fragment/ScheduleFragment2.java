/*
 * Empty fragment that the action_video tab shows; getInstance builds a fresh instance and passes
 * no arguments.
 */
package com.melrator.shenbosports.ui.fragment;

import android.support.v4.app.Fragment;

public class ScheduleFragment2 extends Fragment {

    public static ScheduleFragment2 getInstance() {
        return new ScheduleFragment2();
    }
}

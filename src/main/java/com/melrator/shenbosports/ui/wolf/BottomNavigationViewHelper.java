/*
 * Single static helper that stops a BottomNavigationView from shifting its items;
 * Main2ActivityTest expects the activity's navigation view to end up in exactly the state this
 * helper leaves.
 */
package com.melrator.shenbosports.ui.wolf;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

public class BottomNavigationViewHelper {

    /**
     * With more than three items the view shifts them and hides the labels of those not
     * selected. After this call every label shows and no item moves.
     */
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}

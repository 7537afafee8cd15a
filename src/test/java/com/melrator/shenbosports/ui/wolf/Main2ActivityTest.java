/*
 * Robolectric tests for Main2Activity. Each test starts from a fully set-up activity and switches
 * tabs by setting the bottom navigation's selected item. It then drains the main looper so the
 * fragment transactions commit, and checks which fragment is left unhidden. The tests cover the
 * first tab and label mode, each tab showing its own fragment while the others stay added but
 * hidden, recreation restoring the selected item without re-adding the other fragments, and a
 * second back press finishing the activity.
 */
package com.melrator.shenbosports.ui.wolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;

import com.melrator.shenbosports.R;
import com.melrator.shenbosports.ui.fragment.MainFragment;
import com.melrator.shenbosports.ui.fragment.OtherFragment;
import com.melrator.shenbosports.ui.fragment.ScheduleFragment2;
import com.melrator.shenbosports.ui.fragment.StatsRankParentFragment;
import com.melrator.shenbosports.ui.fragment.TeamSortFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    private ActivityController<Main2Activity> controller;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start, resume and visible, so the first tab's
        // fragment is already committed before every test.
        controller = Robolectric.buildActivity(Main2Activity.class).setup();
    }

    private BottomNavigationView navigation() {
        return controller.get().findViewById(R.id.bottom_navigation);
    }

    private void select(int itemId) {
        navigation().setSelectedItemId(itemId);
        // Transactions posted by the selection listener run only once the main looper is idled;
        // without this step, shown() would still see the previous tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one fragment not hidden; fails when two are shown. */
    private Fragment shown() {
        Fragment shown = null;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                // Fails as soon as a second visible fragment turns up, so a null result means
                // every fragment is hidden or none is added.
                assertNull(shown);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void startsOnTheFirstTabWithEveryLabelShown() {
        assertTrue(shown() instanceof MainFragment);
        assertEquals(LabelVisibilityMode.LABEL_VISIBILITY_LABELED, navigation().getLabelVisibilityMode());
        assertFalse(navigation().isItemHorizontalTranslationEnabled());
    }

    @Test
    public void eachItemShowsItsFragmentAndHidesTheOthers() {
        Fragment first = shown();
        // Paired with fragments by index: action_world gives TeamSortFragment, action_video gives
        // ScheduleFragment2, action_media gives StatsRankParentFragment and action_mine gives
        // OtherFragment.
        int[] items = {R.id.action_world, R.id.action_video, R.id.action_media, R.id.action_mine};
        Class<?>[] fragments = {TeamSortFragment.class, ScheduleFragment2.class,
                StatsRankParentFragment.class, OtherFragment.class};
        for (int i = 0; i < items.length; i++) {
            select(items[i]);
            assertEquals(fragments[i], shown().getClass());
        }
        select(R.id.action_news);
        // Returning to action_news must give back the very instance shown at start, not a new one.
        assertSame(first, shown());
        // Five fragments, one per tab, show that each was added once and afterwards only hidden or
        // shown.
        assertEquals(5, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void recreationRestoresTheFragmentsTabAndItem() {
        select(R.id.action_mine);
        // Destroys the activity and builds it again from saved state; the fragment manager brings
        // back only the fragments that had been added.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.action_mine, navigation().getSelectedItemId());
        assertTrue(shown() instanceof OtherFragment);
        // Two means MainFragment, added at start, and the restored OtherFragment; the tabs never
        // visited are not added by recreation.
        assertEquals(2, controller.get().getSupportFragmentManager().getFragments().size());
        select(R.id.action_news);
        select(R.id.action_mine);
        assertTrue(shown() instanceof OtherFragment);
        // Still two after leaving the tab and returning, so the restored OtherFragment is found
        // and reused rather than added again.
        assertEquals(2, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() {
        Main2Activity activity = controller.get();
        activity.onBackPressed();
        // The first press only shows the double_click_exit toast and leaves the activity running.
        assertEquals(activity.getString(R.string.double_click_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Shows one of five tab fragments inside R.id.container and switches among them from a bottom
 * navigation bar. Each fragment is created the first time its tab is shown and tagged with its
 * class name. After that it is only hidden or shown, so a tab keeps its state while another is
 * visible. The current tab index and the selected item id go into the saved state and are read
 * back on recreation, where the tagged fragments are looked up again before a tab is shown. Back
 * must be pressed twice within two seconds to leave.
 */
package com.melrator.shenbosports.ui.wolf;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.melrator.shenbosports.R;
import com.melrator.shenbosports.ui.fragment.MainFragment;
import com.melrator.shenbosports.ui.fragment.OtherFragment;
import com.melrator.shenbosports.ui.fragment.ScheduleFragment2;
import com.melrator.shenbosports.ui.fragment.StatsRankParentFragment;
import com.melrator.shenbosports.ui.fragment.TeamSortFragment;

public class Main2Activity extends AppCompatActivity {
    /**
     * Cached tab fragments; each stays null until its tab is first shown or until it is restored
     * by tag in onCreate.
     */
    private MainFragment newsFragment;
    private OtherFragment mineFragment;
    private StatsRankParentFragment mediaFragment;
    private ScheduleFragment2 videoFragment;
    private TeamSortFragment worldFragment;
    /**
     * Index of the tab last passed to showFragment; saved under POSITION.
     */
    private int position;
    private static final String POSITION = "position";
    private static final String SELECT_ITEM = "bottomNavigationSelectItem";
    private BottomNavigationView bottom_navigation;

    /**
     * Tab indices passed to showFragment and saved under POSITION, one for each bottom item.
     */
    private static final int FRAGMENT_NEWS = 0;
    private static final int FRAGMENT_WORLD = 1;
    private static final int FRAGMENT_VIDEO = 2;
    private static final int FRAGMENT_MEDIA = 3;
    private static final int FRAGMENT_MINE = 4;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        initView();
        // After recreation the fragment manager still holds the fragments added before, so the
        // fields are re-bound by tag first. Without this, showFragment would see null and add a
        // second copy on top. A tab never opened before yields null here and is created normally.
        if (savedInstanceState != null) {
            newsFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag(
                    MainFragment.class.getName());
            videoFragment = (ScheduleFragment2) getSupportFragmentManager().findFragmentByTag(
                    ScheduleFragment2.class.getName());
            worldFragment = (TeamSortFragment) getSupportFragmentManager().findFragmentByTag(
                    TeamSortFragment.class.getName());
            mediaFragment = (StatsRankParentFragment) getSupportFragmentManager().findFragmentByTag(
                    StatsRankParentFragment.class.getName());
            mineFragment = (OtherFragment) getSupportFragmentManager().findFragmentByTag(
                    OtherFragment.class.getName());
            showFragment(savedInstanceState.getInt(POSITION));
            // Restores the highlighted bottom item from the saved id, separately from the tab
            // index restored just above.
            bottom_navigation.setSelectedItemId(savedInstanceState.getInt(SELECT_ITEM));
        } else {
            showFragment(FRAGMENT_NEWS);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(POSITION, position);
        outState.putInt(SELECT_ITEM, bottom_navigation.getSelectedItemId());
    }

    private void initView() {
        bottom_navigation = findViewById(R.id.bottom_navigation);
        BottomNavigationViewHelper.disableShiftMode(bottom_navigation);
        // Each item maps to one tab index, and returning true marks the tapped item as selected.
        // Only the news and video items feed doubleClick, and they share one timer, so tapping
        // news and then video within 500 ms also counts as a double click.
        bottom_navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_news:
                        showFragment(FRAGMENT_NEWS);
                        doubleClick(FRAGMENT_NEWS);
                        break;
                    case R.id.action_video:
                        showFragment(FRAGMENT_VIDEO);
                        doubleClick(FRAGMENT_VIDEO);
                        break;
                    case R.id.action_world:
                        showFragment(FRAGMENT_WORLD);
                        break;
                    case R.id.action_media:
                        showFragment(FRAGMENT_MEDIA);
                        break;
                    case R.id.action_mine:
                        showFragment(FRAGMENT_MINE);
                        break;
                }
                return true;
            }
        });
    }


    /**
     * Time of the tap that opened the current double-click window. It starts at 0, so the very
     * first tap always opens a new window.
     */
    private long firstClickTime = 0;

    // A second tap within 500 ms counts as a double click; no tab reacts to it yet.
    public void doubleClick(int position) {
        long secondClickTime = System.currentTimeMillis();
        if (secondClickTime - firstClickTime < 500) {
            switch (position) {
                default:
                    break;
            }
        } else {
            // Only a tap outside the window moves the reference time. With taps at 0, 300 and 700
            // ms, 300 counts as a double; 700 then starts a new window because 700 - 0 is not
            // under 500.
            firstClickTime = secondClickTime;
        }
    }


    /**
     * Hiding every existing fragment and then adding or showing the chosen one all happen in one
     * transaction, so only one tab is visible after commit. An index outside 0 to 4 matches no
     * case and leaves every tab hidden.
     */
    private void showFragment(int position) {
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        hideFragment(ft);
        this.position = position;
        switch (position) {
            case FRAGMENT_NEWS:
                if (this.newsFragment == null) {
                    this.newsFragment = MainFragment.getInstance();
                    ft.add(R.id.container, this.newsFragment, MainFragment.class.getName());
                } else {
                    ft.show(this.newsFragment);
                }
                break;
            case FRAGMENT_WORLD:
                if (this.worldFragment == null) {
                    this.worldFragment = TeamSortFragment.getInstance();
                    ft.add(R.id.container, this.worldFragment, TeamSortFragment.class.getName());
                } else {
                    ft.show(this.worldFragment);
                }
                break;
            case FRAGMENT_VIDEO:
                if (this.videoFragment == null) {
                    this.videoFragment = ScheduleFragment2.getInstance();
                    ft.add(R.id.container, this.videoFragment, ScheduleFragment2.class.getName());
                } else {
                    ft.show(this.videoFragment);
                }
                break;
            case FRAGMENT_MEDIA:
                if (this.mediaFragment == null) {
                    this.mediaFragment = StatsRankParentFragment.getInstance();
                    ft.add(R.id.container, this.mediaFragment, StatsRankParentFragment.class.getName());
                } else {
                    ft.show(this.mediaFragment);
                }
                break;
            case FRAGMENT_MINE:
                if (this.mineFragment == null) {
                    this.mineFragment = OtherFragment.getInstance();
                    ft.add(R.id.container, this.mineFragment, OtherFragment.class.getName());
                } else {
                    ft.show(this.mineFragment);
                }
                break;
        }
        ft.commit();
    }

    /**
     * Null fields are skipped because those tabs have not been added to the manager yet.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (this.newsFragment != null) {
            ft.hide(this.newsFragment);
        }
        if (this.videoFragment != null) {
            ft.hide(this.videoFragment);
        }
        if (this.worldFragment != null) {
            ft.hide(this.worldFragment);
        }
        if (this.mediaFragment != null) {
            ft.hide(this.mediaFragment);
        }
        if (this.mineFragment != null) {
            ft.hide(this.mineFragment);
        }
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet.
     */
    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // The first press shows a hint and records its time, and a second press within 2000 ms
        // goes on to the default back handling. Presses at 0 and 1500 ms exit; a second press at
        // 2500 ms only shows the hint again and restarts the window.
        if ((currentTime - exitTime) < 2000) {
            super.onBackPressed();
        } else {
            Toast.makeText(Main2Activity.this, R.string.double_click_exit, Toast.LENGTH_SHORT).show();
            exitTime = currentTime;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so this activity adds no items to the options
        // menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}

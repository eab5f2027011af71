/*
 * Shows the coaching pages for one category, chosen by the KEY_SHOW_PAGE extra, as a swipeable
 * pager with one dot indicator per page. onCreate reads the category, finds the pager and dot
 * views, and sets up the toolbar and then the pager. setupPager sets pageCount and the subtitle
 * from the category, fills the adapter with one CoachFragment per page index, builds the dots, and
 * keeps the highlighted dot in step with the selected page. pageCount and dots are shared between
 * setupPager, setupDots and the page listener.
 */
package com.landario.ipiot.main.tabcoach;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landario.common.Log;
import com.landario.custom.viewpager.CmxViewPager;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CoachActivity extends BaseActivity {

    /**
     * Number of pages for the chosen category, taken from the CoachTabView *_NUM constants. It
     * sets how many fragments and dots are made and the offscreen limit.
     */
    private int pageCount;
    /**
     * Category index matching the CoachTabView PAGE_* constants.
     */
    private int showPage;

    private AppCompatImageView[] dots;

    private CmxViewPager viewPager;
    private LinearLayout dotContainer;
    private AppCompatTextView subtitleView;

    private PageAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        setContentView(R.layout.activity_coach);

        // With no extra this is 0, which is PAGE_ELECTRIC.
        showPage = getIntent().getIntExtra(CoachTabView.KEY_SHOW_PAGE, 0);

        viewPager = findViewById(R.id.view_pager);
        dotContainer = findViewById(R.id.ll_pager_dot);

        // setupToolbar has to run first, because it looks up subtitleView, and setupPager writes
        // the subtitle text into it.
        setupToolbar();
        setupPager(viewPager);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.cmx_toolbar);
        subtitleView = findViewById(R.id.toolbar_title);

        setSupportActionBar(toolbar);
        // Right after setSupportActionBar, getSupportActionBar returns that toolbar's action bar,
        // so this call has a non-null target.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Creates pageCount dot images with 5-pixel side margins, adds them to dotContainer in page
     * order, and marks the first as selected. pageCount must be at least 1 for dots[0] to exist.
     */
    private void setupDots(int pageCount) {
        dots = new AppCompatImageView[pageCount];

        for (int i = 0; i < pageCount; i++) {
            dots[i] = new AppCompatImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(5, 0, 5, 0);
            dots[i].setLayoutParams(lp);
            dots[i].setImageResource(R.drawable.dot_normal_coach);
            dotContainer.addView(dots[i]);
            dotContainer.bringToFront();
        }

        // The first page starts selected
        dots[0].setImageResource(R.drawable.dot_select_coach);
    }

    /**
     * Serves fragments in the order they were added, so adapter position equals page index.
     */
    class PageAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    private void setupPager(CmxViewPager viewpager) {
        pagerAdapter = new PageAdapter(getSupportFragmentManager());
        // Only the six PAGE_* values set pageCount and the subtitle. For example, PAGE_ELECTRIC
        // gives 4 pages, and PAGE_GAS gives 1.
        switch (showPage) {
            case CoachTabView.PAGE_ELECTRIC:
                pageCount = CoachTabView.PAGE_ELECTRIC_NUM;
                subtitleView.setText(getString(R.string.coach_main_eletric_subtitle));
                break;
            case CoachTabView.PAGE_GAS:
                pageCount = CoachTabView.PAGE_GAS_NUM;
                subtitleView.setText(getString(R.string.coach_main_gas_subtitle));
                break;
            case CoachTabView.PAGE_WATER:
                pageCount = CoachTabView.PAGE_WATER_NUM;
                subtitleView.setText(getString(R.string.coach_main_water_subtitle));
                break;
            case CoachTabView.PAGE_HOT_WATER:
                pageCount = CoachTabView.PAGE_HOT_WATER_NUM;
                subtitleView.setText(getString(R.string.coach_main_hotwater_subtitle));
                break;
            case CoachTabView.PAGE_HEATING:
                pageCount = CoachTabView.PAGE_HEATING_NUM;
                subtitleView.setText(getString(R.string.coach_main_heating_subtitle));
                break;
            case CoachTabView.PAGE_INNER:
                pageCount = CoachTabView.PAGE_INNER_NUM;
                subtitleView.setText(getString(R.string.coach_main_inner_subtitle));
                break;
        }
        for (int i = 0; i < pageCount; i++) {
            // i is passed as the page index within the category. For electric this creates
            // fragments for indexes 0, 1, 2 and 3, and CoachFragment turns each index into its own
            // title and text.
            pagerAdapter.addFragment(CoachFragment.newInstance(showPage, i));
        }

        setupDots(pageCount);

        viewpager.setAdapter(pagerAdapter);
        viewpager.setSwipe(true);
        // The limit equals the page count, which is more than the pageCount − 1 neighbours a page
        // can have, so every page stays alive once created.
        viewpager.setOffscreenPageLimit(pageCount);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Resets every dot and then highlights the selected one. position is always below
                // pageCount because the adapter holds exactly pageCount fragments.
                for (int i = 0; i < pageCount; i++) {
                    dots[i].setImageResource(R.drawable.dot_normal_coach);
                }
                dots[position].setImageResource(R.drawable.dot_select_coach);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}

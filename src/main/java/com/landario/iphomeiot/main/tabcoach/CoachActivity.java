/*
 * Shows the coaching pages of one category as a swipeable pager with a row of dot indicators.
 * onCreate reads the category code from the KEY_SHOW_PAGE extra, defaulting to 0 (PAGE_ELECTRIC).
 * setupPager then picks the page count and toolbar subtitle for that code, adds one CoachFragment
 * per page index, builds the dots and attaches the adapter. The dots array and pageCount are
 * shared with the page-change listener, which redraws the dots whenever a new page is selected.
 */
package com.landario.iphomeiot.main.tabcoach;

import static com.landario.iphomeiot.main.tabcoach.CoachTabContract.*;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landario.common.Log;
import com.landario.custom.viewpager.CmxViewPager;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.databinding.ActivityCoachBinding;

import java.util.ArrayList;
import java.util.List;

public class CoachActivity extends BaseActivity{

    private ActivityCoachBinding binding;
    private CoachPagerAdapter pagerAdapter;
    /**
     * page is the category code from the intent; pageCount is filled by setupPager from the
     * matching count constant and stays 0 if the code matches no case.
     */
    private int page, pageCount;
    private AppCompatImageView [] dots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        binding = DataBindingUtil.setContentView(this,R.layout.activity_coach);
        page = getIntent().getIntExtra(KEY_SHOW_PAGE, 0);
        setupToolbar();
        setupPager(binding.viewPager);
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

    private void setupToolbar(){
        setSupportActionBar(binding.includeToolbar.toolbar);
        // The up arrow is shown and the built-in title is hidden, because setupPager writes the
        // title into the toolbar's own tvTitle view.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.includeToolbar.toolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);
    }

    private void onToolbarNavigationClick(View v){
        onBackPressed();
    }

    /**
     * Adds one image view per page to llPagerDot, all drawn as unselected, then marks the first as
     * selected to match the pager's starting page 0. It expects dotsCount to be at least one,
     * since it reads dots[0].
     */
    private void createDots(int dotsCount){
        dots = new AppCompatImageView[dotsCount];

        for(int i = 0; i < dotsCount; i++){
            dots[i] = new AppCompatImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, giving 5 pixels on each side of every dot.
            params.setMargins(5,0,5,0);
            dots[i].setLayoutParams(params);

            dots[i].setImageResource(R.drawable.dot_normal_coach);
            binding.llPagerDot.addView(dots[i]);
            binding.llPagerDot.bringToFront();
        }
        dots[0].setImageResource(R.drawable.dot_select_coach);
    }

    private void setupPager(CmxViewPager viewPager){
        pagerAdapter = new CoachPagerAdapter(getSupportFragmentManager());

        switch (page){
            case PAGE_ELECTRIC:
                pageCount = PAGE_ELECTRIC_NUM;
                binding.includeToolbar.tvTitle.setText(getString(R.string.coach_main_eletric_subtitle));
                break;
            case PAGE_GAS:
                pageCount = PAGE_GAS_NUM;
                binding.includeToolbar.tvTitle.setText(getString(R.string.coach_main_gas_subtitle));
                break;
            case PAGE_WATER:
                pageCount = PAGE_WATER_NUM;
                binding.includeToolbar.tvTitle.setText(getString(R.string.coach_main_water_subtitle));
                break;
            case PAGE_HOT_WATER:
                pageCount = PAGE_HOT_WATER_NUM;
                binding.includeToolbar.tvTitle.setText(getString(R.string.coach_main_hotwater_subtitle));
                break;
            case PAGE_HEATING:
                pageCount = PAGE_HEATING_NUM;
                binding.includeToolbar.tvTitle.setText(getString(R.string.coach_main_heating_subtitle));
                break;
            case PAGE_INNER:
                pageCount = PAGE_INNER_NUM;
                binding.includeToolbar.tvTitle.setText(getString(R.string.coach_main_inner_subtitle));
                break;
        }

        // Each fragment gets the category code and its own index, so for PAGE_ELECTRIC the loop
        // creates four fragments with indexes 0 to 3.
        for(int i = 0; i < pageCount; i++){
            pagerAdapter.addFragment(CoachFragment.newInstance(page, i));
        }

        // Dots are built before the listener is registered, since onPageSelected indexes into this
        // array.
        createDots(pageCount);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setSwipe(true);
        // With the limit equal to the page count, every page stays within the retained range; for
        // four pages the farthest page is three away, so none is destroyed while swiping.
        viewPager.setOffscreenPageLimit(pageCount);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets every dot before marking the selected one, so exactly one dot is
                // highlighted. position stays below pageCount because the adapter holds pageCount
                // fragments.
                for(int i = 0; i < pageCount; i++){
                    dots[i].setImageResource(R.drawable.dot_normal_coach);
                }
                dots[position].setImageResource(R.drawable.dot_select_coach);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Pager adapter over a list that setupPager fills before calling setAdapter, so getCount
     * already returns the final page count when the pager first queries it.
     */
    class CoachPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>(); // 페이지 리스트
        private final List<String> titles = new ArrayList<>(); // 제목 리스트

        public CoachPagerAdapter(FragmentManager fm) {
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

        // 페이지 추가
        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}

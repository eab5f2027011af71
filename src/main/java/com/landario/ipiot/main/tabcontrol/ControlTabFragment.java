/*
 * Hosts the control screen: a toolbar with add-device and edit-device buttons, and a ViewPager of
 * six category fragments with a TabLayout above it. onCreateView builds the toolbar, fills the
 * pager and selects the page named by the EXTRA_MOVE_TAB argument. It then binds the tabs, gives
 * each one a custom title view, and registers tabReceiver so that an ACTION_MOVE_TAB broadcast can
 * switch pages later; onDestroy unregisters the receiver. Page indices are fixed by the order in
 * setupViewPager, and setupTabTitles and both EXTRA_MOVE_TAB paths rely on that order.
 */
package com.landario.ipiot.main.tabcontrol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.main.tabcontrol.editdevice.AddDeviceActivity;
import com.landario.ipiot.main.tabcontrol.editdevice.EditDeviceActivity;
import com.landario.common.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 제어 탭 화면
 */
public class ControlTabFragment extends Fragment implements TabControlListener {

    private View                rootView;
    private AppCompatActivity   activity;
    private TabLayout           tabLayout;
    private ViewPager           viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v();
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_control_tab, container, false);
        activity = (AppCompatActivity) getActivity();

        setupToolbar();

        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        setupViewPager(viewPager);
        // Arguments without EXTRA_MOVE_TAB give 0, the first page; with no arguments the pager
        // stays on page 0.
        Bundle bundle = getArguments();
        if (bundle != null)
            viewPager.setCurrentItem(bundle.getInt("EXTRA_MOVE_TAB"));

        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_control);
        // Tabs are created from the pager's adapter here, so setupTabTitles, which reads tabs 0 to
        // 5, must run after this line.
        tabLayout.setupWithViewPager(viewPager);
        setupTabTitles();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.landario.ipiot.ACTION_MOVE_TAB");
        // Registered each time the view is created and unregistered in onDestroy; while
        // registered, a broadcast moves whichever pager viewPager currently refers to.
        Utils.registerAppReceiver(activity, tabReceiver, intentFilter);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v();

        // Returns early only when the fragment is not added and activity is null; otherwise the
        // receiver is removed through the activity.
        if (!isAdded() && activity == null) {
            return;
        }

        activity.unregisterReceiver(tabReceiver);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // 헤더 메뉴 전체 해제
        menu.clear();
    }

    private void setupToolbar() {
        Toolbar toolbar = rootView.findViewById(R.id.cmx_toolbar);
        AppCompatTextView textView = rootView.findViewById(R.id.toolbar_title);
        textView.setText(getString(R.string.main_control));
        // setSupportActionBar must come before getSupportActionBar, which has no toolbar to return
        // until then.
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);    // 왼쪽 버튼 사용
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);  // toolbar title 표시되지 않게 한다.
        // Required for this fragment's onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow acts like the back button.
                activity.onBackPressed();
            }
        });

        AppCompatImageView addDevice = rootView.findViewById(R.id.iv_add_device);

        AppCompatImageView editDevice = rootView.findViewById(R.id.iv_edit);
        editDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, EditDeviceActivity.class));
            }
        });

        addDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, AddDeviceActivity.class));
            }
        });
    }

    /**
     * 서브 탭 프래그먼트를 등록한다.
     */
    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the pages to this fragment. The order of the calls below
        // sets indices 0 to 5 used by setupTabTitles and EXTRA_MOVE_TAB; for example, index 4 is
        // the safety page and 5 the etc page.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new ControlFavoriteFragment(), getString(R.string.control_category_favority));
        adapter.addFragment(new ControlLightFragment(), getString(R.string.control_category_light));
        adapter.addFragment(new ControlInnerFragment(), getString(R.string.control_category_inner));
        adapter.addFragment(new ControlEnergyFragment(), getString(R.string.control_category_energy));
        adapter.addFragment(new ControlSafetyFragment(), getString(R.string.control_category_safety));
        adapter.addFragment(new ControlEtcFragment(), getString(R.string.control_category_etc));
        viewPager.setAdapter(adapter);
    }

    /**
     * 탭 타이틀을 설정한다.
     */
    private void setupTabTitles() {
        // Inflated without a parent and then set as a tab's custom view. This is repeated for all
        // six tabs, each with the title string of the page added at the same index in
        // setupViewPager.
        LinearLayout tabView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.tab_control_title, null);
        AppCompatTextView tab = tabView.findViewById(R.id.text);
        tab.setText(R.string.control_category_favority);
        tabLayout.getTabAt(0).setCustomView(tabView);

        tabView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.tab_control_title, null);
        tab = tabView.findViewById(R.id.text);
        tab.setText(R.string.control_category_light);
        tabLayout.getTabAt(1).setCustomView(tabView);

        tabView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.tab_control_title, null);
        tab = tabView.findViewById(R.id.text);
        tab.setText(R.string.control_category_inner);
        tabLayout.getTabAt(2).setCustomView(tabView);

        tabView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.tab_control_title, null);
        tab = tabView.findViewById(R.id.text);
        tab.setText(R.string.control_category_energy);
        tabLayout.getTabAt(3).setCustomView(tabView);

        tabView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.tab_control_title, null);
        tab = tabView.findViewById(R.id.text);
        tab.setText(R.string.control_category_safety);
        tabLayout.getTabAt(4).setCustomView(tabView);

        tabView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.tab_control_title, null);
        tab = tabView.findViewById(R.id.text);
        tab.setText(R.string.control_category_etc);
        tabLayout.getTabAt(5).setCustomView(tabView);
    }

    /**
     * Keeps pages and titles in two lists that only addFragment fills, one entry each per call, so
     * index i of both lists refers to the same page. getItem returns the stored instance instead
     * of creating a new one.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment>    fragments = new ArrayList<>();
        private final List<String>      titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A position at or beyond the number of added fragments throws
            // IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    private BroadcastReceiver tabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return ;
            }

            String action = intent.getAction();
            Log.i("action=" + action);

            if (action.equals("com.landario.ipiot.ACTION_MOVE_TAB")) {
                // Null until onCreateView has assigned the pager.
                if (viewPager != null) {
                    // A broadcast without EXTRA_MOVE_TAB moves to page 0; the index follows the
                    // order in setupViewPager, so 4 selects the safety page.
                    int move = intent.getIntExtra("EXTRA_MOVE_TAB", 0);
                    viewPager.setCurrentItem(move);
                }
            }
        }
    };
}

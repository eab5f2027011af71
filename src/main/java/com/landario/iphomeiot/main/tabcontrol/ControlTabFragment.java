/*
 * Hosts the control screen: a toolbar with back, edit and add-device actions, and a view pager of
 * six category pages whose tabs get custom title views. onCreateView builds the view once and
 * reuses it. It fills the pager, picks a starting tab from the EXTRA_MOVE_TAB argument, links the
 * tab layout to the pager and then replaces each tab's view. A broadcast receiver registered in
 * onCreateView switches tabs while the fragment is alive and is unregistered in onDestroy. The
 * inner adapter serves pages and titles from two lists kept in step.
 */
package com.landario.iphomeiot.main.tabcontrol;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.databinding.FragmentControlTabBinding;
import com.landario.iphomeiot.databinding.TabControlTitleBinding;
import com.landario.iphomeiot.main.tabcontrol.editdevice.AddDeviceActivity;
import com.landario.iphomeiot.main.tabcontrol.editdevice.EditDeviceActivity;
import com.landario.common.Utils;

import java.util.ArrayList;
import java.util.List;

public class ControlTabFragment extends Fragment {
    /**
     * binding and rootView are built on the first onCreateView and kept across later calls, so the
     * same view tree is returned when the view is recreated.
     */
    private FragmentControlTabBinding binding;
    private AppCompatActivity activity;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Log.v();
        // Inflate only the first time; later calls set up the toolbar, pager and tabs again on the
        // same view.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_control_tab, container, false);
            rootView = binding.getRoot();
        }

        // The cached activity is used by the toolbar setup, the click handlers, tab title
        // inflation and receiver unregistration, so it must be set before any of those run.
        activity = (AppCompatActivity)getActivity();

        setupToolbar();
        setupViewPager(binding.viewPager);

        // getInt returns 0 when the key is absent, so arguments without it open the first page,
        // favorites.
        Bundle bundle = getArguments();
        if(bundle != null) {
            int tabIndex = bundle.getInt("EXTRA_MOVE_TAB");
            binding.viewPager.setCurrentItem(tabIndex);
        }

        // This runs after the adapter is set so the tab layout creates one tab per page;
        // setupTabTitles needs those tabs to exist.
        binding.tabControl.setupWithViewPager(binding.viewPager);
        setupTabTitles(container);

        // The receiver below reacts only when an intent's action equals this string exactly.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.landario.ipiot.ACTION_MOVE_TAB");
        Utils.registerAppReceiver(activity, receiver, intentFilter);

        return rootView;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null) {
                return;
            }

            String action = intent.getAction();
            Log.i("action="+action);
            if(action.equals("com.landario.ipiot.ACTION_MOVE_TAB")) {
                if(null != binding.viewPager) {
                    // A missing extra yields 0, the first tab; an index of 4 selects the safety
                    // page, the fifth one added in setupViewPager.
                    int tabIndex = intent.getIntExtra("EXTRA_MOVE_TAB", 0);
                    binding.viewPager.setCurrentItem(tabIndex);
                }
            }
        }
    };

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
        if(activity != null) {
            // The receiver is unregistered through the activity reference captured in
            // onCreateView, the same one passed when it was registered.
            activity.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing removes any items already in the menu, so only the toolbar's own title, edit
        // and add icons remain.
        menu.clear();
    }



    private void setupToolbar() {
        binding.includeToolbar.tvTitle.setText(getString(R.string.main_control));
        activity.setSupportActionBar(binding.includeToolbar.toolbar);
        // Clicks on the up arrow go to onNavigationClick, which hands them to the activity's back
        // handling.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        setHasOptionsMenu(true);

        binding.includeToolbar.toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        binding.includeToolbar.ivEdit.setOnClickListener(v -> onEditClick(v));
        binding.includeToolbar.ivAddDevice.setOnClickListener(v -> onAddDeviceClick(v));
    }

    private void onNavigationClick(View v) {
        activity.onBackPressed();
    }

    private void onEditClick(View v) {
        Intent intent = new Intent(activity, EditDeviceActivity.class);
        startActivity(intent);
    }

    private void onAddDeviceClick(View v) {
        Intent intent = new Intent(activity, AddDeviceActivity.class);
        startActivity(intent);
    }

    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        // The order of pages here sets the tab order; setupTabTitles relies on its srcTitles array
        // listing the same strings in the same order.
        adapter.addFragment(new ControlFavoriteFragment(), getString(R.string.control_category_favority));
        adapter.addFragment(new ControlLightFragment(), getString(R.string.control_category_light));
        adapter.addFragment(new ControlInnerFragment(), getString(R.string.control_category_inner));
        adapter.addFragment(new ControlEnergyFragment(), getString(R.string.control_category_energy));
        adapter.addFragment(new ControlSafetyFragment(), getString(R.string.control_category_safety));
        adapter.addFragment(new ControlEtcFragment(), getString(R.string.control_category_etc));
        viewPager.setAdapter(adapter);
    }

    private void setupTabTitles(ViewGroup container) {
        // The array is indexed by tab position, so it needs one entry per page added in
        // setupViewPager; with six pages, indexes 0 to 5 are read.
        int[] srcTitles = {
                R.string.control_category_favority,
                R.string.control_category_light,
                R.string.control_category_inner,
                R.string.control_category_energy,
                R.string.control_category_safety,
                R.string.control_category_etc
        };

        for(int i = 0; i < binding.tabControl.getTabCount(); i++) {
            // Each tab gets its own inflated title view; attachToParent is false because the tab,
            // not the container, becomes its parent.
            TabControlTitleBinding tabBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.tab_control_title, container, false);
            tabBinding.text.setText(srcTitles[i]);
            binding.tabControl.getTabAt(i).setCustomView(tabBinding.getRoot());
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists; addFragment appends to both, so each
     * position indexes a matching pair.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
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

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}

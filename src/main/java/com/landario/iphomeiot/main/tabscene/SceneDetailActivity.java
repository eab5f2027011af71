/*
 * Shows every scene from the scene content provider as one tab and one pager page. A CursorLoader
 * queries the scenes. On each finished load, onLoadFinished dismisses the progress dialog shown in
 * onCreate and stores the row count in sceneCount, which the adapter reports as its page count.
 * refreshScenes then rebuilds sceneList, refreshes the pager and reapplies custom tab titles.
 * onResume restarts the loader, so the list is re-queried each time the screen returns to the
 * front, and reselects the last tab the user chose. The toolbar's right button clears the
 * root-device flags on the shared AddSceneData list, opens AddSceneActivity and closes this
 * screen.
 */
package com.landario.iphomeiot.main.tabscene;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxProgressDlg;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.data.SceneData;
import com.landario.iphomeiot.databinding.ActivitySceneDetailBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class SceneDetailActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    private AppCompatActivity activity;
    private ActivitySceneDetailBinding binding;
    private CmxProgressDlg progressDlg;
    /**
     * Scenes in cursor order, refilled from scratch by loadScenes on each load and read by the
     * adapter's getItem.
     */
    private ArrayList<SceneData> sceneList = new ArrayList<>();
    private SceneDetailPagerAdapter pagerAdapter;
    /**
     * Page count returned by the adapter. It is set from the cursor row count before refreshScenes
     * runs, so it matches sceneList when the pager is notified. It stays 0 until the first load
     * finishes.
     */
    private int sceneCount = 0;
    /**
     * Last tab the user selected. It starts at 0 and is reapplied to the pager in onResume.
     */
    private int currentTabPosition;

    private LoaderManager loaderManager;
    /**
     * Only loader id this activity runs; each loader callback throws UnsupportedOperationException
     * for any other id.
     */
    private static final int LOADER_ID_SCENE = 10013;

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == LOADER_ID_SCENE) {
            // The query uses no selection, so every scene row is returned; sorting by _id
            // ascending fixes the tab order.
            return new CursorLoader(activity, SceneData.Columns.CONTENT_URI,
                    SceneData.Columns.SELECT_SCENE,
                    null,
                    null,
                    "_id ASC");
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == LOADER_ID_SCENE) {
            if (progressDlg != null) {
                progressDlg.dismiss();
            }
            if (data != null) {
                // A null cursor counts as zero scenes, which leaves the pager with no pages.
                sceneCount = data.getCount();
            } else {
                sceneCount = 0;
            }
            refreshScenes(data);
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (loader.getId() != LOADER_ID_SCENE) {
            throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        activity = this;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_scene_detail);

        progressDlg = new CmxProgressDlg(activity);
        // Stays visible until the first load completes.
        progressDlg.show();

        setupToolbar();
        setupViewPager();

        // loaderManager is null on a fresh instance, so the loader is registered once here.
        // onResume then restarts it, so the scenes are queried on first start and again on every
        // return to the foreground.
        if (loaderManager == null) {
            loaderManager = LoaderManager.getInstance(activity);
            loaderManager.initLoader(LOADER_ID_SCENE, null, this);
        }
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
        if (binding.viewPager != null) {
            binding.viewPager.setCurrentItem(currentTabPosition);
        }

        if(loaderManager != null){
            // Re-querying on each resume picks up scene rows changed while another screen was in
            // front.
            loaderManager.restartLoader(LOADER_ID_SCENE, null, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();

        if (loaderManager != null) {
            loaderManager.destroyLoader(LOADER_ID_SCENE);
            loaderManager = null;
        }

        // Calls initSubDeviceDataCheck on each row entry of the shared AddSceneData list; section
        // entries are skipped.
        for (AddSceneSectionRow row : AddSceneData.getInstance().getDeviceList()) {
            if (row.isRow()) {
                row.initSubDeviceDataCheck();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadScenes(Cursor data) {
        sceneList.clear();
        // moveToFirst returns false on an empty cursor, so an empty result leaves sceneList empty
        // instead of reading a row that does not exist.
        if (data != null && data.moveToFirst()) {
            do {
                sceneList.add(new SceneData(data));
            } while (data.moveToNext());
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.includeToolbar.toolbar.setNavigationIcon(R.drawable.btn_title_cancel_white_n);
        binding.includeToolbar.tvTitle.setText(getString(R.string.main_scene));
        binding.includeToolbar.ivRight.setOnClickListener(this::onAddSceneClick);
        binding.includeToolbar.toolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);
    }

    private void onAddSceneClick(View v) {
        // Calls setRootDeviceChecked(false) on every row entry of the shared list before the add
        // flow starts. finish() then takes this screen off the back stack.
        for (AddSceneSectionRow row : AddSceneData.getInstance().getDeviceList()) {
            if (row.isRow()) {
                row.setRootDeviceChecked(false);
            }
        }
        activity.startActivity(new Intent(activity, AddSceneActivity.class));
        finish();
    }

    private void onToolbarNavigationClick(View v) {
        onBackPressed();
    }

    private void setupViewPager() {
        pagerAdapter = new SceneDetailPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(sceneCount);
        // Tabs follow the adapter's pages. On this first call sceneList is still empty, so
        // createTabTitles sets no titles until a load finishes.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        createTabTitles();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTabPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void refreshScenes(Cursor data) {
        loadScenes(data);
        // sceneCount and sceneList are both updated before this call, so getCount and getItem
        // agree on the number of pages. Titles are applied afterwards because TabLayout, linked by
        // setupWithViewPager, repopulates its tabs from the adapter when the data changes, which
        // drops custom views.
        pagerAdapter.notifyDataSetChanged();
        createTabTitles();
    }

    private class SceneDetailPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Live page fragments keyed by position, added in instantiateItem and removed in
         * destroyItem.
         */
        SparseArray<Fragment> fragments = new SparseArray<>();

        private SceneDetailPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each page gets a new SceneDetailFragment that carries its scene as a Parcelable
            // under KEY_SCENE_DATA. The position stays below sceneList.size() because getCount
            // returns the row count that sceneList was filled from.
            Fragment fragment = new SceneDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_SCENE_DATA", sceneList.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return sceneCount;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Forces every page to be recreated on notifyDataSetChanged
            return POSITION_NONE;
        }
    }

    private void createTabTitles() {
        for (int i = 0; i < sceneList.size(); i++) {
            View tabView = LayoutInflater.from(activity).inflate(R.layout.tab_scene_title, null);
            AppCompatTextView tabText = tabView.findViewById(R.id.text);
            String sceneNameDef = sceneList.get(i).name;
            // Built-in scenes get a localized title. For example, a row named DefaultAway shows
            // R.string.scene_away, while any other name is shown as stored.
            if (sceneNameDef.equals("DefaultAway")) {
                tabText.setText(getString(R.string.scene_away));
            } else if (sceneNameDef.equals("DefaultSecurity")) {
                tabText.setText(getString(R.string.scene_security));
            } else {
                tabText.setText(sceneList.get(i).name);
            }
            // Tab i exists because the tab count equals getCount, which equals the size of
            // sceneList after a load.
            binding.tabLayout.getTabAt(i).setCustomView(tabView);
        }
    }
}

/*
 * Shows every stored scene as a tab in a view pager, each tab backed by a SceneDetailFragment
 * built from one SceneData. onCreate shows a progress dialog, builds the toolbar and an empty
 * pager, and starts a cursor loader over the scene table; onResume restarts it, so each return to
 * the screen reloads the list. When the cursor arrives, the dialog is dismissed, sceneCount and
 * the scenes list are rebuilt from it, the adapter is notified and the tab titles are redrawn. The
 * device list held by AddSceneData is shared state: the add button clears its root checks and
 * onDestroy clears its sub-device checks.
 */
package com.landario.ipiot.main.tabscene;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxProgressDlg;
import com.landario.custom.viewpager.CmxViewPager;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.landario.ipiot.data.SceneData;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class SceneDetailActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    private AppCompatActivity activity;
    /**
     * Page count the adapter reports; it is set from the cursor count just before scenes is
     * rebuilt from the same cursor, so the two stay the same size.
     */
    private int sceneCount = 0;
    /**
     * Position of the last tab the user selected, re-applied to the pager in onResume.
     */
    private int selectedTab;

    private CmxViewPager viewPager;
    private TabLayout tabLayout;
    private SceneTabPagerAdapter pagerAdapter;

    private ArrayList<SceneData> scenes = new ArrayList<>();

    private CmxProgressDlg progressDlg;

    private LoaderManager loaderManager;
    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // Only loader id 10013 is handled, reading the scene table sorted by _id ascending so tabs
        // appear in that order; any other id throws.
        switch (id) {
            case 10013:
                return new CursorLoader(activity,
                        SceneData.Columns.CONTENT_URI,
                        SceneData.Columns.SELECT_SCENE,
                        null,
                        null,
                        "_id ASC");
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // A null cursor counts as zero scenes, and onScenesLoaded still runs so the list and pager
        // are emptied.
        switch (loader.getId()) {
            case 10013:
                if (progressDlg != null) {
                    progressDlg.dismiss();
                }
                if (data != null) {
                    sceneCount = data.getCount();
                } else {
                    sceneCount = 0;
                }
                onScenesLoaded(data);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());

        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        switch (loader.getId()) {
            case 10013:
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        activity = this;
        setContentView(R.layout.activity_scene_detail);

        progressDlg = new CmxProgressDlg(activity);
        progressDlg.show();

        initToolbar();
        initViews();
        initTabs();
        // The null check keeps initLoader to one call per activity instance; onDestroy nulls the
        // manager after destroying the loader.
        if (loaderManager == null) {
            loaderManager = getSupportLoaderManager();
            loaderManager.initLoader(10013, null, this);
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

        if (viewPager != null) {
            viewPager.setCurrentItem(selectedTab);
        }

        if (loaderManager != null) {
            // Runs on every resume, including the first one right after onCreate, so the scenes
            // are queried again each time the screen comes back.
            loaderManager.restartLoader(10013, null, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();

        if (loaderManager != null) {
            loaderManager.destroyLoader(10013);
            loaderManager = null;
        }

        // Clears every sub-device check in the shared device list; section headers are skipped
        // because they hold no sub-devices.
        ArrayList<AddSceneSectionRow> rowAndSectionHeaders = AddSceneData.getInstance().getDeviceList();
        for (AddSceneSectionRow aRowAndSectionHeaders : rowAndSectionHeaders) {
            if (aRowAndSectionHeaders.isRow())
                aRowAndSectionHeaders.initSubDeviceDataCheck();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadScenes(Cursor data) {
        scenes.clear();
        if (data != null) {
            // Walks the cursor from its first row, making one SceneData per row; the cursor is
            // managed by the loader and is not closed here.
            if (data.moveToFirst()) {
                do {
                    scenes.add(new SceneData(data));
                } while (data.moveToNext());
            }
        }
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.cmx_toolbar);
        AppCompatTextView toolbarTitle = findViewById(R.id.toolbar_title);
        AppCompatImageView addScene = findViewById(R.id.iv_right);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.btn_title_cancel_white_n);
        toolbarTitle.setText(getString(R.string.main_scene));
        addScene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before opening AddSceneActivity, clears the root-device check on every row of
                // the shared list; this activity then finishes itself.
                ArrayList<AddSceneSectionRow> rowAndSectionHeaders = AddSceneData.getInstance().getDeviceList();
                for (AddSceneSectionRow aRowAndSectionHeaders : rowAndSectionHeaders) {
                    if (aRowAndSectionHeaders.isRow())
                        aRowAndSectionHeaders.setRootDeviceChecked(false);
                }

                Intent intent = new Intent(activity, AddSceneActivity.class);
                activity.startActivity(intent);
                finish();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initViews() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
    }

    private void initTabs() {
        pagerAdapter = new SceneTabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(sceneCount);
        tabLayout.setupWithViewPager(viewPager);

        // On this first call scenes is still empty, so no titles are set until the loader
        // finishes.
        updateTabTitles();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void onScenesLoaded(Cursor c) {
        loadScenes(c);
        // Notifying before updateTabTitles lets the pager-linked TabLayout rebuild its tabs for
        // the new count, so getTabAt finds a tab for each scene.
        pagerAdapter.notifyDataSetChanged();
        updateTabTitles();
    }

    private void updateTabTitles() {
        for (int index = 0; index < scenes.size(); index++) {
            View tabView = LayoutInflater.from(activity).inflate(R.layout.tab_scene_title, null);
            AppCompatTextView titleText = tabView.findViewById(R.id.text);
            String modeTitle = scenes.get(index).name;
            // The two built-in scene names are shown as localized strings; any other name is shown
            // as stored.
            if (modeTitle.equals("DefaultAway")) {
                titleText.setText(getString(R.string.scene_away));
            } else if (modeTitle.equals("DefaultSecurity")) {
                titleText.setText(getString(R.string.scene_security));
            } else {
                titleText.setText(scenes.get(index).name);
            }
            tabLayout.getTabAt(index).setCustomView(tabView);
        }
    }

    private class SceneTabPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Live fragments keyed by pager position, added in instantiateItem and removed in
         * destroyItem.
         */
        SparseArray<Fragment> fragments = new SparseArray<>();

        private SceneTabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return sceneCount;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            SceneDetailFragment sceneDetailFragment = new SceneDetailFragment();
            Bundle sceneTabsBundle = new Bundle();
            // Passes the scene at this position under KEY_SCENE_DATA; the cast requires SceneData
            // to be Parcelable.
            sceneTabsBundle.putParcelable("KEY_SCENE_DATA", (Parcelable) scenes.get(position));
            sceneDetailFragment.setArguments(sceneTabsBundle);
            return sceneDetailFragment;
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone makes notifyDataSetChanged rebuild all fragments, so
            // each page is recreated from the reloaded scenes.
            return POSITION_NONE;
        }
    }
}

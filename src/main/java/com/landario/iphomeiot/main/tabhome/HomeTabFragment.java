/*
 * Runs the home tab: a pager with one page per space row (one page when there are none), a page
 * title, a dot indicator, a background image switcher, a device list and a sensor reporter list.
 * Two cursor loaders over the root-device provider feed the lists. A content observer on the
 * root-device and space URIs restarts both loaders and, for space changes, rebuilds the pages,
 * dots and background. onCreateView must run first: it inflates the layout once, starts the
 * loaders once and wires every view through setupViews. Long-presses in the device list start
 * drags whose view and clip text reach drop targets, where the trash zone blanks a page cell.
 */
package com.landario.iphomeiot.main.tabhome;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.landario.common.Constant;
import com.landario.common.Log;
import com.landario.common.Utils;
import com.landario.custom.recyclerview.CmxRecyclerViewCursorAdapter;
import com.landario.custom.recyclerview.CmxRecyclerViewDivider;
import com.landario.custom.viewpager.CmxViewPager;
import com.landario.custom.widget.CmxDropDownMenu;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.data.GatewayData;
import com.landario.iphomeiot.data.HomeCellData;
import com.landario.iphomeiot.data.HomeSpaceData;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.CardHomeBinding;
import com.landario.iphomeiot.databinding.FragmentHomeTabBinding;
import com.landario.iphomeiot.login.LoginActivity;
import com.landario.iphomeiot.main.tabapps.settings.SettingsActivity;
import com.landario.iphomeiot.main.tabcontrol.editdevice.AddDeviceActivity;
import com.landario.iphomeiot.main.tabhome.reporter.ReporterActivity;
import com.landario.iphomeiot.main.tabhome.reporter.ReporterAdapter;
import com.landario.iphomeiot.main.tabhome.reporter.ReporterListener;
import com.landario.iphomeiot.main.tabhome.space.AddSpaceActivity;
import com.landario.protocol.cgp.Cgp;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Acts as LoaderCallbacks for exactly two loader ids; each of the three callbacks throws
 * UnsupportedOperationException for any other id, so a new loader needs a case in all three.
 */
public class HomeTabFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Inflated only on the first onCreateView and kept with rootView, so every later call wires
     * the same view tree again.
     */
    private FragmentHomeTabBinding binding;

    /**
     * Page i shows spaces.get(i); filled row by row from the space cursor, and left empty when
     * that cursor has no rows, so every get(position) on it needs a guard or a catch.
     */
    private ArrayList<HomeSpaceData> spaces = new ArrayList<>();

    /**
     * Holds one dot per page and is rebuilt by createDots whenever pageCount changes;
     * onPageSelected indexes it with the page position, so its length must match the pager's page
     * count.
     */
    private AppCompatImageView[] dotViews;

    /**
     * Set in onCreateView and used as the Context for loaders, Glide, intents and content-resolver
     * calls, so methods that read it must not run before the first onCreateView.
     */
    private AppCompatActivity activity;

    private HomePagerAdapter pagerAdapter;
    private ReporterAdapter reporterAdapter;
    private DeviceAdapter deviceAdapter;

    /**
     * Stays null until the first onCreateView and is set back to null in onDestroy; onResume and
     * the content observer test it so they never restart loaders that are not set up.
     */
    private LoaderManager loaderManager;

    /**
     * Starts at 1 so a home with no space rows still shows one page; set to the number of space
     * rows otherwise, and getCount returns it directly.
     */
    private int pageCount = 1;
    private int spaceCount;

    /**
     * Kept across onCreateView calls so the layout is inflated once and returned again when the
     * fragment's view is recreated.
     */
    private View rootView;

    /**
     * One observer serves both the root-device and the space URI; onCreateView unregisters the
     * previous instance before registering a new one, so only one stays registered per fragment.
     */
    private HomeContentObserver contentObserver;

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // Both loaders read the same URI and projection and differ only in the category filter;
        // the reporter query keeps every row whose category is in CATEGORY_HOME_SENSOR, without
        // the useHome or status conditions.
        switch (id) {
            case Constant.LOADER_HOME_DEVICE:
                // The selection builds as many placeholders as Cgp.CATEGORY_HOME_SET holds, so
                // selection and arguments stay the same length. It also keeps only rows with
                // useHome=0 and an empty status, sorted by landarioDevice and then nickname.
                return new CursorLoader(activity, RootDeviceData.Columns.CONTENT_URI,
                        RootDeviceData.Columns.SELECT_ROOT_DEVICE,
                        Cgp.selection(Cgp.CATEGORY_HOME_SET.length) + " AND useHome=0 AND status=''",
                        Cgp.CATEGORY_HOME_SET, "landarioDevice, nickname ASC");
            // Feeds ReporterAdapter through onLoadFinished; the sort order is the same as the
            // device list's.
            case Constant.LOADER_HOME_REPORTER:
                return new CursorLoader(activity, RootDeviceData.Columns.CONTENT_URI,
                        RootDeviceData.Columns.SELECT_ROOT_DEVICE,
                        Cgp.selection(Cgp.CATEGORY_HOME_SENSOR.length),
                        Cgp.CATEGORY_HOME_SENSOR, "landarioDevice, nickname ASC");
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // The device cursor goes to deviceAdapter, while the reporter cursor is handed to
        // reporterAdapter.setSubDeviceData; no other loader id is expected here.
        switch (loader.getId()) {
            case Constant.LOADER_HOME_DEVICE:
                // The whole list is redrawn with notifyDataSetChanged right after the new cursor
                // is swapped in.
                deviceAdapter.swapCursor(data);
                deviceAdapter.notifyDataSetChanged();

                // After the device cursor changes, the current page is told to update too, if
                // that page's fragment is already instantiated.
                int currentPager = binding.viewPager.getCurrentItem();
                // getFragment reads the cache that instantiateItem fills, so it returns null for a
                // page the pager has not built yet; the null check skips the update then.
                HomeFragment homeFragment = (HomeFragment) pagerAdapter.getFragment(currentPager);
                if (homeFragment != null) {
                    homeFragment.updateAdapter();
                }
                break;
            case Constant.LOADER_HOME_REPORTER:
                reporterAdapter.setSubDeviceData(data);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // On reset the device adapter is handed null so it stops holding the cursor the loader is
        // about to release; the reporter adapter keeps its data.
        switch (loader.getId()) {
            case Constant.LOADER_HOME_DEVICE:
                deviceAdapter.swapCursor(null);
                break;
            case Constant.LOADER_HOME_REPORTER:
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v();

        // The layout is inflated without attaching to the container; the pager attaches the
        // returned root itself.
        if (this.rootView == null) {
            this.binding = DataBindingUtil.inflate(
                    inflater, R.layout.fragment_home_tab, container, false);
            this.rootView = (binding.getRoot());
        }

        // The host must be an AppCompatActivity, since initToolbar calls setSupportActionBar and
        // getSupportActionBar on it.
        this.activity = (AppCompatActivity) getActivity();

        // Loaders start only once per fragment instance, using the activity's LoaderManager;
        // onDestroy clears loaderManager so a new instance starts them again.
        if (this.loaderManager == null) {
            this.loaderManager = LoaderManager.getInstance(this.activity);
            this.loaderManager.initLoader(Constant.LOADER_HOME_DEVICE, null, this);
            this.loaderManager.initLoader(Constant.LOADER_HOME_REPORTER, null, this);

        }

        // Runs on every onCreateView and creates new pager, device and reporter adapters each
        // time; the new adapters start empty and are filled when onResume restarts both loaders.
        setupViews();

        if (this.contentObserver != null) {
            this.activity.getContentResolver().unregisterContentObserver(this.contentObserver);
        }
        // The Handler is created on the thread running onCreateView, so onChange is delivered
        // there and may touch views and the loaders.
        this.contentObserver = new HomeContentObserver(new Handler());
        // notifyForDescendants is true, so a change to any URI below either base URI fires
        // onChange; the observer then checks the URI string to tell space changes apart.
        this.activity.getContentResolver().registerContentObserver(
                RootDeviceData.Columns.CONTENT_URI, true, this.contentObserver);
        this.activity.getContentResolver().registerContentObserver(
                HomeSpaceData.Columns.CONTENT_URI, true, this.contentObserver);

        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v();

        // Restarting rather than reusing forces both queries to run again each time the tab comes
        // back, such as after returning from AddDeviceActivity or SettingsActivity.
        if (this.loaderManager != null) {
            this.loaderManager.restartLoader(Constant.LOADER_HOME_DEVICE, null, this);
            this.loaderManager.restartLoader(Constant.LOADER_HOME_REPORTER, null, this);
        }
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

        // Destroys both loaders in the activity's LoaderManager and clears the field, so a later
        // fragment instance starts them again in its own onCreateView.
        if (this.loaderManager != null) {
            this.loaderManager.destroyLoader(Constant.LOADER_HOME_DEVICE);
            this.loaderManager.destroyLoader(Constant.LOADER_HOME_REPORTER);

            this.loaderManager = null;
        }

        // Unregisters the single observer that onCreateView registered for both URIs.
        if (this.activity != null) {
            if (this.activity.getContentResolver() != null) {
                this.activity.getContentResolver().unregisterContentObserver(this.contentObserver);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with RESULT_OK are acted on; cancelled activities return without any
        // change.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Request code 10001 comes from openReporter and leads on to AddDeviceActivity; 10003
        // comes from openSettings and ends in LoginActivity. Other codes are ignored.
        switch (requestCode) {
            case 10001:
                startActivity(new Intent(activity, AddDeviceActivity.class));
                break;
            case 10003:
                // The host activity is finished first and the login screen is then started through
                // this fragment, which is still attached and can start activities.
                activity.finish();
                Intent intent = new Intent(activity, LoginActivity.class);
                // CLEAR_TOP removes activities above an existing LoginActivity in the task, and
                // SINGLE_TOP reuses that instance when it is already on top instead of creating
                // another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Set from the host context in onAttach; the same object is later cast back to Context for
     * ReporterAdapter, so the host must both be a Context and implement ReporterListener.
     */
    private ReporterListener reporterListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ReporterListener fails here with ClassCastException as
        // soon as the fragment attaches.
        this.reporterListener = ((ReporterListener) context);
    }

    /**
     * DeviceAdapter stores an implementation and passes it the adapter position of a tapped row;
     * this fragment supplies onCellClick.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * onTrashDrag hides this zone again after any drop onto it.
     */
    public void flTrashVisibility(int visibility) {
        if (this.binding.flTrash != null) {
            this.binding.flTrash.setVisibility(visibility);
        }
    }

    /**
     * Calls setIconContainerVisible(false), which hides the icon container, the dim layer and the
     * add-device block together.
     */
    public void flIconContainerVisibility(int visibility) {
        if (binding.flIconContainer != null) {
            setIconContainerVisible(false);
        }
    }

    /**
     * VISIBLE puts the current page into edit mode with refreshAdapter(true), shows the edit-done
     * button and hides the page indicator; GONE does the reverse. The current page's fragment must
     * already be in the pager cache, as the result of getFragment is used without a null check.
     */
    public void deleteModeVisibility(int visibility) {
        if (this.binding.flEditDone != null) {
            if (visibility == View.VISIBLE) {
                int currentPager = this.binding.viewPager.getCurrentItem();
                HomeFragment homeFragment = (HomeFragment) pagerAdapter.getFragment(currentPager);
                homeFragment.refreshAdapter(true);
            } else {
                int currentPager = this.binding.viewPager.getCurrentItem();
                HomeFragment homeFragment = (HomeFragment) pagerAdapter.getFragment(currentPager);
                homeFragment.refreshAdapter(false);
            }
            this.binding.flEditDone.setVisibility(visibility);
        }

        if (this.binding.rlPagerIndicator == null) {
            return;
        }

        // The indicator is set only for VISIBLE and GONE, so a call with INVISIBLE leaves it as it
        // was while flEditDone still takes that value.
        if (visibility == View.VISIBLE) {
            this.binding.rlPagerIndicator.setVisibility(View.GONE);
        } else if (visibility == View.GONE) {
            this.binding.rlPagerIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pager 이동
     */
    public void pageMoveNext() {
        if (this.binding.viewPager.getCurrentItem() < this.pageCount) {
            this.binding.viewPager.setCurrentItem(this.binding.viewPager.getCurrentItem() + 1);
        }
    }

    public void pageMovePrev() {
        // Stops at page 0, so calls on the first page change nothing.
        if (this.binding.viewPager.getCurrentItem() > 0) {
            this.binding.viewPager.setCurrentItem(this.binding.viewPager.getCurrentItem() - 1);
        }
    }

    /**
     * NavToolbar 초기화
     */
    public void initToolbar() {

        // getString and the toolbar setup need an attached fragment and a host activity; without
        // them the method logs and leaves the toolbar as it is.
        if (!this.isAdded() || this.activity == null) {
            Log.e("isAdded fail or activity is null");
            return;
        }

        // The title is formatted with the account id only when it is non-null and non-empty;
        // otherwise the layout's own title text stays.
        if (AccountData.getInstance().accountId != null &&
                AccountData.getInstance().accountId.length() > 0) {
            this.binding.includeToolbar.toolbarTitle.setText(
                    String.format(getString(R.string.main_title),
                            AccountData.getInstance().accountId));
        }
        this.binding.includeToolbar.toolbarTitleSub.setText(GatewayData.getInstance().model);

        // The toolbar must become the support action bar before getSupportActionBar is called, or
        // those calls would act on no bar or another one.
        this.activity.setSupportActionBar(this.binding.includeToolbar.cmxToolbar);
        this.activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        this.activity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        this.binding.includeToolbar.cmxToolbar.setNavigationOnClickListener(this::goBack);
        this.binding.includeToolbar.ivMainSetting.setOnClickListener(this::openSettings);
    }

    /**
     * Back 버튼 OnClickListener
     */
    private void goBack(View view) {
        // Delegates to the host's back handling, so the toolbar navigation acts like the system
        // back key.
        this.activity.onBackPressed();
    }

    /**
     * Settings 버튼 OnClickListener
     */
    private void openSettings(View view) {
        // Request code 10003 is matched in onActivityResult, where an OK result finishes the host
        // and opens LoginActivity.
        startActivityForResult(
                new Intent(this.activity, SettingsActivity.class),
                10003);
    }

    /**
     * ViewPager 셋업
     */
    private void setupPager(CmxViewPager viewPager) {
        // A new adapter is created on each call and bound to the child fragment manager, so page
        // fragments belong to this fragment.
        this.pagerAdapter = new HomePagerAdapter(getChildFragmentManager());


        // When this cursor is null, spaceCount, pageCount and spaces keep their earlier values and
        // no title is set.
        Cursor cursor = HomeSpaceData.getCursorPosValid(this.activity);
        if (cursor != null) {
            this.spaceCount = cursor.getCount();

            // 0개면 1개 공간 보여준다.
            if (this.spaceCount == 0) {
                // With no space rows, spaces is empty, so getPageTitle(0) hits its catch and
                // returns an empty title.
                this.binding.tvPagerTitle.setText(this.pagerAdapter.getPageTitle(0));
            } else {
                // For example, 3 space rows give pageCount 3, three HomeSpaceData entries in
                // spaces, the first row's name as title and, after rebuildDots, three dots.
                this.pageCount = this.spaceCount;

                cursor.moveToFirst();

                HomeSpaceData spaceData;
                // Reads one row per page, advancing the cursor after each setData so entry i
                // matches page i.
                for (int i = 0; i < this.pageCount; i++) {
                    spaceData = new HomeSpaceData();
                    spaceData.setData(cursor);

                    this.spaces.add(spaceData);
                    cursor.moveToNext();
                }

                this.binding.tvPagerTitle.setText(this.spaces.get(0).name);
            }
            cursor.close();
        }

        // Dots are rebuilt after pageCount is final, since createDots sizes its array from it.
        rebuildDots();

        viewPager.setAdapter(this.pagerAdapter);
        viewPager.setSwipe(true);
        // A limit equal to pageCount keeps every page alive, so pages are not destroyed while
        // swiping and getFragment keeps finding them in the cache.
        viewPager.setOffscreenPageLimit(this.pageCount);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tvPagerTitle.setText(pagerAdapter.getPageTitle(position));
                try {
                    // When the page's fragment is not cached yet, refreshAdapter throws
                    // NullPointerException; the catch logs it and deleteModeVisibility is skipped
                    // for this change.
                    final HomeFragment fragment = (HomeFragment) pagerAdapter.getFragment(position);
                    fragment.refreshAdapter(false);
                    deleteModeVisibility(View.GONE);

                } catch (NullPointerException e) {

                    if (pagerAdapter.getFragment(position) == null) {
                        Log.e("fragment is null. position="+position);
                    }
                    Log.e(e);
                }

                // The background load is posted as a later main-thread message instead of running
                // inside the page-change callback.
                Handler h = new Handler();
                h.post(() -> loadPageBackground(position));


                // Every dot is reset first, then only the dot at position is marked selected;
                // position must be below the length of dotViews.
                for (int i = 0; i < pageCount; i++) {
                    dotViews[i].setImageResource(R.drawable.dot_normal);
                }
                dotViews[position].setImageResource(R.drawable.dot_select);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            private void loadPageBackground(int position) {
                // Loads the selected space's background URI into the switcher's current image view
                // with a center-inside transform, using spaces.get(position) directly.
                RequestOptions options = RequestOptions.centerInsideTransform();
                Glide.with(activity)
                        .load(spaces.get(position).background)
                        .apply(options)
                        .into((ImageView) binding.ivMainView.getCurrentView());
            }
        });
    }

    private void rebuildDots() {
        // Old dots are removed first, so the indicator always holds exactly pageCount dots after a
        // rebuild.
        binding.llPagerDot.removeAllViews();
        createDots();
    }

    private void createDots() {

        // For example, pageCount 3 gives three image views, each with 5 px side margins, added to
        // llPagerDot with the first one selected; pageCount must be at least 1 for dotViews[0].
        this.dotViews = new AppCompatImageView[this.pageCount];

        for (int i = 0; i < this.pageCount; i++) {
            this.dotViews[i] = new AppCompatImageView(this.activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(5, 0, 5, 0);

            this.dotViews[i].setLayoutParams(params);
            this.dotViews[i].setImageResource(R.drawable.dot_normal);

            this.binding.llPagerDot.addView(this.dotViews[i]);
            // Called for each dot so the dot row is drawn above overlapping siblings in its
            // parent.
            this.binding.llPagerDot.bringToFront();
        }
        this.dotViews[0].setImageResource(R.drawable.dot_select);
    }

    private void setupDeviceList() {
        this.binding.recyclerDevice.setLayoutManager(new LinearLayoutManager(this.activity));
        // Starts with no cursor; onLoadFinished swaps in the device cursor once the loader
        // delivers it.
        this.deviceAdapter = new DeviceAdapter(null);
        this.binding.recyclerDevice.setAdapter(this.deviceAdapter);
        this.binding.recyclerDevice.addItemDecoration(
                new CmxRecyclerViewDivider(this.activity, LinearLayoutManager.VERTICAL));

        this.deviceAdapter.setItemClickListener(this::onCellClick);
    }

    /**
     * A tap on any device row only closes the add-device overlay; the position is not used.
     */
    private void onCellClick(int position) {
        setIconContainerVisible(false);
    }

    private void setupReporter() {
        this.binding.recyclerReporter.setLayoutManager(new LinearLayoutManager(this.activity));
        // The reporter listener set in onAttach is passed as the adapter's Context, and the list
        // shows its card layout.
        this.reporterAdapter = new ReporterAdapter((Context) this.reporterListener, ReporterAdapter.ViewType.CARD);
        this.binding.recyclerReporter.setAdapter(this.reporterAdapter);
        this.binding.recyclerReporter.setEmptyView(this.binding.llReporterEmpty);

        // The empty view doubles as a shortcut: a tap opens ReporterActivity when there are no
        // reporter rows.
        this.binding.llReporterEmpty.setOnClickListener(this::openReporter);
    }

    private void openReporter(View view) {
        // Request code 10001 is matched in onActivityResult, where an OK result opens
        // AddDeviceActivity.
        startActivityForResult(
                new Intent(this.activity, ReporterActivity.class),
                10001);
    }

    private void setupViews() {
        // setupPager runs first because it fills spaces and pageCount, which the dots, titles and
        // the first background load depend on.
        setupPager(this.binding.viewPager);

        initToolbar();
        setupDeviceList();
        setupReporter();

        binding.ivSetting.setOnClickListener(this::onAddClick);

        // Tags are the strings that long-press drags use as clip label and text, so views can be
        // told apart by tag.
        binding.flTrash.setTag("flTrash");
        binding.flTrash.setOnDragListener(this::onTrashDrag);

        binding.tvDevice.setOnClickListener(this::showAddDeviceOverlay);

        binding.btnEditDone.setOnClickListener(this::onEditDone);

        // The switcher calls createImageView for each child it needs, so every child is a
        // full-size image view for Glide to load into.
        binding.ivMainView.setFactory(this::createImageView);
        binding.ivMainView.setInAnimation(activity, android.R.anim.fade_in);
        binding.ivMainView.setOutAnimation(activity, android.R.anim.fade_out);

        Handler h = new Handler();
        // The first background is loaded in a posted message, after onCreateView has returned and
        // the switcher has its children.
        h.post(this::loadFirstBackground);
    }

    private void onAddClick(View view) {
        showAddMenu(view);
    }

    /**
     * Returns true for drag start and enter so the trash zone keeps receiving events, handles the
     * drop, and returns false for other actions. A drop reads the dragged view from the local
     * state passed by startAddDrag or startIconDrag.
     */
    private boolean onTrashDrag(View view, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DROP:
                Log.d("drop");
                View v = (View) event.getLocalState();

                // The dragged view's parent must be a RecyclerView with a HomeCellAdapter, and its
                // tag must be an Integer cell position, since both are cast without checks.
                if (view.getId() == R.id.fl_trash) {
                    RecyclerView parent = (RecyclerView) v.getParent();
                    HomeCellAdapter adapter = (HomeCellAdapter) parent.getAdapter();
                    ArrayList<HomeCellData> data = adapter.getData();
                    int startPosition = (int) v.getTag();

                    // The rootUuid is copied into the removal record first, because the next step
                    // blanks the same list entry in place.
                    HomeCellData deleteData = new HomeCellData();
                    deleteData.position = startPosition;
                    deleteData.rootUuid = data.get(startPosition).rootUuid;

                    // dummyData is the list element itself, so the blanking edits data directly
                    // and the cell becomes an empty slot with position -1 and pagerPosition -1.
                    HomeCellData dummyData = data.get(startPosition);
                    dummyData.position = -1;
                    dummyData.rootUuid = "";
                    dummyData.nickName = "";
                    dummyData.landarioDevice = "";
                    dummyData.pagerPosition = -1;

                    // The list with the blanked cell is handed back to the adapter first, then the
                    // separate removal record with the old position and rootUuid.
                    adapter.updateData(data);

                    adapter.deleteData(deleteData);
                }

                // The trash zone is hidden after any drop onto it, whichever view was dropped.
                binding.flTrash.setVisibility(View.GONE);
                break;
            default:
                return false;
        }
        return true;
    }

    private void showAddDeviceOverlay(View view) {
        // Shows the dim layer and the icon container, then wires ivAddDevice on every call: a tap
        // opens the add-device block and a long press starts a drag.
        this.binding.flMainDim.setVisibility(View.VISIBLE);
        this.binding.flIconContainer.setVisibility(View.VISIBLE);

        this.binding.ivAddDevice.setTag("ivAddDevice");
        this.binding.ivAddDevice.setOnLongClickListener(new AddDeviceLongClickListener());
        this.binding.ivAddDevice.setOnClickListener(this::showAddDeviceBlock);
    }

    private void showAddDeviceBlock(View view) {
        this.binding.blAddDevice.setVisibility(View.VISIBLE);
    }

    /**
     * A long press on ivAddDevice shows the add-device drop zone, closes the overlay and starts a
     * drag whose clip label and text are both the view's tag, "ivAddDevice".
     */
    private final class AddDeviceLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {

            if (v == binding.ivAddDevice) {
                showAddDeviceDropZone();
            }

            setIconContainerVisible(false);

            ClipData.Item item = new ClipData.Item((CharSequence) v.getTag());
            String[] tags = {ClipDescription.MIMETYPE_TEXT_PLAIN};
            ClipData clipData = new ClipData(v.getTag().toString(), tags, item);
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);

            // No local state is passed here, unlike the device-list drags, so drop handlers get
            // null from getLocalState for this drag.
            v.startDrag(clipData, shadowBuilder, null, 0);
            return true;
        }
    }

    /**
     * Saves the current page's cells, then refreshAdapter(false) and deleteModeVisibility(GONE)
     * return the page and the controls to normal mode.
     */
    private void onEditDone(View view) {
        int currentPager = this.binding.viewPager.getCurrentItem();
        HomeFragment homeFragment = (HomeFragment) pagerAdapter.getFragment(currentPager);
        homeFragment.saveAdapter();

        currentPager = binding.viewPager.getCurrentItem();
        homeFragment = (HomeFragment) pagerAdapter.getFragment(currentPager);
        homeFragment.refreshAdapter(false);

        deleteModeVisibility(ViewGroup.GONE);
    }

    private View createImageView() {
        AppCompatImageView myView = new AppCompatImageView(activity);
        // Each child fills the switcher and is center-cropped, while the Glide requests apply
        // their own center-inside transform.
        myView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        myView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return myView;
    }

    /**
     * 첫 번째 공간의 배경 이미지를 보여준다.
     * 배경 이미지를 열 수 없으면 기본 이미지로 바꿔 저장한다.
     */
    private void loadFirstBackground() {
        // Runs only when at least one space was read; openInputStream fails with
        // FileNotFoundException for a URI that cannot be opened and with NullPointerException for
        // a null URI.
        if (this.spaces.size() > 0) {
            InputStream inputStream = null;
            try {
                inputStream = this.activity.getContentResolver().openInputStream(this.spaces.get(0).background);
            } catch (FileNotFoundException | NullPointerException e) {
                Log.e(e);
                Resources r = this.activity.getResources();
                // Builds an android.resource URI from the package, type and entry names of
                // R.raw.img_home_1, so the stored background points at the bundled image.
                Uri resUri = new Uri.Builder()
                        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .authority(r.getResourcePackageName(R.raw.img_home_1))
                        .appendPath(r.getResourceTypeName(R.raw.img_home_1))
                        .appendPath(r.getResourceEntryName(R.raw.img_home_1))
                        .build();

                // Reads the record that getData(activity, 1) returns, points its background at the
                // bundled image and writes it back through update.
                HomeSpaceData spaceData = new HomeSpaceData().getData(activity, 1);
                spaceData.background = resUri;
                spaceData.update(activity);
            }

            RequestOptions options = RequestOptions.centerInsideTransform();
            // A null stream means the open failed, so the bundled image is loaded directly;
            // otherwise the space's own background URI is loaded.
            if (inputStream == null) {
                Glide.with(this.activity)
                        .load(R.raw.img_home_1)
                        .apply(options)
                        .into((ImageView) this.binding.ivMainView.getCurrentView());
            } else {
                Glide.with(this.activity)
                        .load(this.spaces.get(0).background)
                        .apply(options)
                        .into((ImageView) this.binding.ivMainView.getCurrentView());
            }
        }
    }

    private void reloadSpaces() {
        // Repeats the setupPager read but clears spaces first and resets pageCount to 1 when there
        // are no rows, so the page count follows the current rows.
        this.spaces.clear();

        // For example, going from 2 to 3 space rows gives pageCount 3, three entries in spaces,
        // the first name as title and three dots after rebuildDots.
        Cursor cursor = HomeSpaceData.getCursorPosValid(this.activity);
        if (cursor != null) {
            this.spaceCount = cursor.getCount();

            if (this.spaceCount == 0) {
                this.pageCount = 1;
                this.binding.tvPagerTitle.setText(this.pagerAdapter.getPageTitle(0));
            } else {
                this.pageCount = this.spaceCount;

                cursor.moveToFirst();

                HomeSpaceData spaceData;
                for (int i = 0; i < this.pageCount; i++) {
                    spaceData = new HomeSpaceData();
                    spaceData.setData(cursor);

                    this.spaces.add(spaceData);
                    cursor.moveToNext();
                }

                this.binding.tvPagerTitle.setText(this.spaces.get(0).name);
            }
            cursor.close();
        }

        rebuildDots();
        // The existing adapter is set on the pager again and notified, so getCount returns the new
        // pageCount and the pages are rebuilt.
        binding.viewPager.setAdapter(this.pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        Handler h = new Handler();
        // The background is loaded in a later main-thread message, after the pager has its new
        // adapter.
        h.post(this::loadBackgroundFallback);

    }

    private void loadBackgroundFallback() {
        // Both disk and memory caches are skipped, so an image changed at the same URI is read
        // again instead of being served from cache.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).centerInside();

        try {
            Glide.with(activity)
                    .load(this.spaces.get(0).background)
                    .apply(options)
                    .into((ImageView) this.binding.ivMainView.getCurrentView());
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            // With an empty spaces list, get(0) throws IndexOutOfBoundsException, and the bundled
            // image is loaded with the same options instead.
            Log.w(e.getMessage());

            Glide.with(activity)
                    .load(R.raw.img_home_1)
                    .apply(options)
                    .into((ImageView) this.binding.ivMainView.getCurrentView());
        }
    }

    private void showAddDeviceDropZone() {
        // Show add device
        binding.flAddDeviceText.setVisibility(View.VISIBLE);
        // Start add device.
        binding.flAddDevice.setVisibility(View.VISIBLE);

        binding.flAddDevice.setOnDragListener(new AddDeviceDragListener());
        binding.flAddDevice.setTag("flAddDevice");
    }

    private void setIconContainerVisible(boolean isVisible) {
        // Hides the icon container, the dim layer and the add-device block together, so the
        // overlay always closes as one.
        if (!isVisible) {
            this.binding.flIconContainer.setVisibility(View.GONE);
            this.binding.flMainDim.setVisibility(View.GONE);
            this.binding.blAddDevice.setVisibility(View.GONE);
        }
    }

    private void showAddMenu(View anchor) {
        // Menu positions map to actions in onAddMenuItem: index 0 adds a space and index 1 adds a
        // device, so this order must match that switch.
        ArrayList<String> menuList = new ArrayList<>();
        menuList.add(getString(R.string.add_space));
        menuList.add(getString(R.string.add_device));

        final CmxDropDownMenu addMenu = new CmxDropDownMenu(this.activity, menuList);
        addMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is 85 dp converted to pixels for the current screen density.
        addMenu.setWidth(Utils.getPxFromDp(this.activity, 85));
        addMenu.setOutsideTouchable(true); // 다른 곳 클릭 시 팝업 제거
        addMenu.setFocusable(true); // 포커스 가능 설정
        addMenu.setBackgroundDrawable(null); // 배경 설정
        addMenu.showAsDropDown(anchor);

        // The listener passes the menu itself along, so onAddMenuItem can dismiss it after
        // handling the tap.
        addMenu.setItemClickListener(position -> onAddMenuItem(addMenu, position));
    }

    private void onAddMenuItem(CmxDropDownMenu addMenu, int position) {
        switch (position) {
            case 0:
                Intent intent = new Intent(this.activity, AddSpaceActivity.class);
                // AddSpaceActivity receives the index of the page currently shown under the key
                // "SELECT_PAGE".
                intent.putExtra("SELECT_PAGE", this.binding.viewPager.getCurrentItem());
                startActivity(intent);
                break;
            case 1:
                startActivity(new Intent(this.activity, AddDeviceActivity.class));
                break;
            default:
                break;
        }
        // The menu is dismissed for every position, including ones with no action.
        addMenu.dismiss();
    }

    /**
     * Returns true for every action, so the drop zone receives the whole drag, including the drop
     * and the end. The background switches between a ready and a start drawable as the drag leaves
     * or enters the zone.
     */
    private class AddDeviceDragListener implements View.OnDragListener {
        /**
         * Both drawables are read when the listener is created, which needs the fragment to be
         * attached at that moment.
         */
        Drawable readyBackground = getResources().getDrawable(R.drawable.btn_pair_ready);
        Drawable startBackground = getResources().getDrawable(R.drawable.btn_pair_start);

        @Override
        public boolean onDrag(View view, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                case DragEvent.ACTION_DRAG_EXITED:
                    if (view == binding.flAddDevice) {
                        view.setBackground(readyBackground);
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    if (view == binding.flAddDevice) {
                        view.setBackground(startBackground);
                    }
                    break;
                case DragEvent.ACTION_DROP:
                    if (view == binding.flAddDevice) {
                        // A drop on the zone starts AddDeviceActivity and hides the zone and its
                        // label at once.
                        startActivity(new Intent(activity, AddDeviceActivity.class));

                        binding.flAddDevice.setVisibility(View.GONE);
                        binding.flAddDeviceText.setVisibility(View.GONE);
                    }
                    break;
                // Drag end reaches every view that accepted the drag start, so the zone and label
                // are hidden and the background reset even when the drag was dropped elsewhere.
                case DragEvent.ACTION_DRAG_ENDED:
                    binding.flAddDevice.setVisibility(View.GONE);
                    binding.flAddDeviceText.setVisibility(View.GONE);

                    if (view == binding.flAddDevice) {
                        view.setBackground(readyBackground);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    private class HomeContentObserver extends ContentObserver {

        private HomeContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // Any change under either URI restarts both loaders so both lists re-query; only a URI
            // containing the space base URI string also rebuilds pages, dots and background
            // through reloadSpaces.
            super.onChange(selfChange, uri);
            if (loaderManager != null) {
                loaderManager.restartLoader(Constant.LOADER_HOME_DEVICE, null, HomeTabFragment.this);
                loaderManager.restartLoader(Constant.LOADER_HOME_REPORTER, null, HomeTabFragment.this);
            }

            if (uri.toString().contains(HomeSpaceData.Columns.CONTENT_URI.toString())) {
                reloadSpaces();
            }

        }
    }

    //region HomePagerAdapter
    private class HomePagerAdapter extends FragmentPagerAdapter {

        /**
         * Maps page position to the live fragment the pager is showing, so getFragment returns it
         * or null after destroyItem removes it.
         */
        private SparseArray<Fragment> fragmentCache = new SparseArray<>();

        private HomePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            HomeFragment fragment = null;

            // Positions 0 to 5 each get a new HomeFragment with its index under "currentPage"; any
            // other position leaves fragment null.
            switch(position)
            {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    fragment = new HomeFragment();

                    Bundle bundle = new Bundle();
                    bundle.putInt("currentPage", position);
                    fragment.setArguments(bundle);
                    break;
                default:
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Reads pageCount at call time, so notifyDataSetChanged after reloadSpaces picks up
            // the new number of pages.
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the space name for the page, or an empty title when spaces has no entry at
            // that position.
            try {
                return spaces.get(position).name;
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                Log.w(e.getMessage());
            }

            return "";
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The superclass may return a fragment it already holds in the fragment manager
            // instead of calling getItem, so the returned object is the one cached.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            this.fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
           // The entry is removed before the superclass detaches the fragment, so getFragment
           // never hands out a destroyed page.
           this.fragmentCache.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getFragment(int position) {
            return this.fragmentCache.get(position);
        }
    }
    //endregion

    //region DeviceAdapter
    private class DeviceAdapter extends CmxRecyclerViewCursorAdapter<RecyclerView.ViewHolder> {
        private OnItemClickListener itemClickListener;

        /**
         * The cursor is owned by the loader and changes through swapCursor; rows are read in
         * onBindViewHolder.
         */
        private DeviceAdapter(Cursor cursor) {
            super(cursor);
        }

        /**
         * Passing null removes the listener.
         */
        public void setItemClickListener(@Nullable OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                @NonNull ViewGroup parent, int viewType) {
            CardHomeBinding binding = CardHomeBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);

            return new DeviceViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor data) {
            // Each bind reads the cursor row into a RootDeviceData, copies it into a HomeCellData
            // for the name and drag data, and picks the icon from the device type.
            if (holder instanceof DeviceViewHolder) {
                DeviceViewHolder vh = (DeviceViewHolder) holder;

                HomeCellData cellData = new HomeCellData();
                RootDeviceData rootDevice = new RootDeviceData();
                rootDevice.setData(data);
                cellData.setData(rootDevice);

                // Falls back to the landarioDevice value when the nickname is null or empty.
                if (cellData.nickName == null || cellData.nickName.length() <= 0) {
                    vh.binding.tvName.setText(cellData.landarioDevice);
                } else {
                    vh.binding.tvName.setText(cellData.nickName);
                }

                // Selection is set on the name view, which layouts commonly use to let a long name
                // scroll as a marquee.
                vh.binding.tvName.setSelected(true);

                int deviceType = getDeviceType(rootDevice.landarioDevice);
                bindIcon(vh, deviceType, rootDevice.rootUuid);
                // The tag must be set before a long press, because startAddDrag uses
                // getTag().toString() as the clip label.
                vh.binding.llAddItem.setTag(-1);
                vh.binding.llAddItem
                        .setOnLongClickListener(view -> startAddDrag(cellData, view));
                vh.binding.llAddItem.setOnTouchListener(new View.OnTouchListener() {
                    // A new listener with its own touch-down coordinates is made on each bind;
                    // swipeThreshold is in pixels.
                    float downX, downY, upX, upY;
                    int swipeThreshold = 50;

                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                downX = motionEvent.getX();
                                downY = motionEvent.getY();
                                return false;
                            case MotionEvent.ACTION_UP:
                                upX = motionEvent.getX();
                                upY = motionEvent.getY();

                                // For example, down at x 300 and up at x 200 with a vertical move
                                // of 20 gives diffX 100, which beats 20 and the threshold of 50,
                                // and is positive for a leftward swipe, so the overlay closes.
                                float diffX = downX - upX;
                                float diffY =  downY - upY;

                                if (Math.abs(diffX) > Math.abs(diffY)) {
                                    // Short horizontal moves return false, as do all other moves,
                                    // so the view still handles the touch itself.
                                    if (!(Math.abs(diffX) > swipeThreshold)) {
                                        return false;
                                    }
                                    if (diffX > 0) {
                                        setIconContainerVisible(false);
                                        return false;
                                    }
                                }
                                return false;
                        }
                        return false;
                    }
                });
                vh.binding.ivIcon.setTag(-1);
                vh.binding.ivIcon.setOnLongClickListener(view -> startIconDrag(cellData, view));
            }
        }

        /**
         * Closes the overlay, puts the current page into edit mode and starts a drag whose local
         * state is this view, so drop targets can read it with getLocalState. The current page's
         * fragment must be in the pager cache.
         */
        private boolean startAddDrag(HomeCellData cellData, View view) {
            setIconContainerVisible(false);

            int currentPager = binding.viewPager.getCurrentItem();
            HomeFragment fragment = (HomeFragment) pagerAdapter.getFragment(currentPager);
            fragment.refreshAdapter(true);
            deleteModeVisibility(View.VISIBLE);

            // The clip text is five fields joined by two tabs: "add", rootUuid, nickName,
            // landarioDevice and the current page index. On page 2 it reads
            // "add\t\t<rootUuid>\t\t<nickName>\t\t<landarioDevice>\t\t2". A null nickName is
            // formatted as "null". The clip label is the view's tag, "-1" for device-list views.
            ClipData.Item item = new ClipData.Item(String.format("%s\t\t%s\t\t%s\t\t%s\t\t%s",
                    "add",
                    cellData.rootUuid,
                    cellData.nickName,
                    cellData.landarioDevice,
                    binding.viewPager.getCurrentItem()
            ));
            String[] tags = {ClipDescription.MIMETYPE_TEXT_PLAIN};
            ClipData clipData = new ClipData(view.getTag().toString(), tags, item);
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

            // Both branches pass the same clip, shadow and view as local state; only the platform
            // call differs.
            if (Utils.isNougatLater()) {
                view.startDragAndDrop(clipData, shadowBuilder, view, 0);
            } else {
                view.startDrag(clipData, shadowBuilder, view, 0);
            }

            return true;
        }

        /**
         * Works exactly like startAddDrag, with the same "add" clip text and edit-mode switch, but
         * starts from the icon view instead of the row.
         */
        private boolean startIconDrag(HomeCellData cellData, View view) {
            setIconContainerVisible(false);

            int currentPager = binding.viewPager.getCurrentItem();
            // The current page's fragment must already be cached, as refreshAdapter is called on
            // it without a null check.
            HomeFragment fragment = (HomeFragment) pagerAdapter.getFragment(currentPager);
            fragment.refreshAdapter(true);

            deleteModeVisibility(View.VISIBLE);

            ClipData.Item item = new ClipData.Item(String.format("%s\t\t%s\t\t%s\t\t%s\t\t%s",
                    "add",
                    cellData.rootUuid,
                    cellData.nickName,
                    cellData.landarioDevice,
                    binding.viewPager.getCurrentItem()
            ));
            String[] tags = {ClipDescription.MIMETYPE_TEXT_PLAIN};
            ClipData clipData = new ClipData(view.getTag().toString(), tags, item);
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

            if (Utils.isNougatLater()) {
                view.startDragAndDrop(clipData, shadowBuilder, view, 0);
            } else {
                view.startDrag(clipData, shadowBuilder, view, 0);
            }

            return true;
        }

        /**
         * Returns -1 for a landarioDevice value missing from Cgp.mControlDevice. That falls to the
         * default case and shows no icon.
         */
        private int getDeviceType(String landarioDevice) {
            int deviceType = -1;


            if (Cgp.mControlDevice.containsKey(landarioDevice)) {
                deviceType = Cgp.mControlDevice.get(landarioDevice);
            }

            return deviceType;
        }

        /**
         * Keeps the card binding so bindings reach the name, icon and row views without lookups.
         */
        private class DeviceViewHolder extends RecyclerView.ViewHolder {
            private CardHomeBinding binding;

            DeviceViewHolder(CardHomeBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        /**
         * isOn drives the icon's selected state. resId 0 makes setImageResource clear the image.
         * The default light drawable is kept only for a switch in case DEVICE_LIGHT. Sub-device sort
         * and value are called with equals, so both must be non-null.
         */
        private void bindIcon(DeviceViewHolder viewHolder, int deviceType, String rootUuid) {
            // isOn starts false, so a device without a matching sub-device, or with none at all,
            // is shown unselected.
            boolean isOn = false;
            int resId = R.drawable.home_device_light;

            SubDeviceData[] subDevices;
            switch (deviceType) {
                case Cgp.DEVICE_AIRCON:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData sdd : subDevices) {
                            if (sdd.sort.equals("thermostatMode")) {
                                // Only the first thermostatMode entry counts; the value "on" marks
                                // the aircon as running.
                                isOn = sdd.value.equals("on");
                                break;
                            }
                        }
                    }

                    resId = R.drawable.home_device_smartir_aircon;
                    break;
                case Cgp.DEVICE_BOILER:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData sdd : subDevices) {
                            if (sdd.sort.equals("thermostatMode")) {
                                // The boiler counts as on only when thermostatMode reads "heat".
                                isOn = sdd.value.equals("heat");
                                break;
                            }
                        }
                    }

                    resId = R.drawable.home_device_heat;
                    break;
                case Cgp.DEVICE_CURTAIN:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData sdd : subDevices) {
                            // The first entry that is either switchDimmer or switchBinary decides;
                            // a dimmer is on for any value but "0", so "40" shows selected.
                            if (sdd.sort.equals("switchDimmer")) {
                                isOn = !sdd.value.equals("0");
                                break;
                            } else if (sdd.sort.equals("switchBinary")) {
                                isOn = sdd.value.equals("on");
                                break;
                            }
                        }
                    }

                    resId = R.drawable.home_device_curtain;
                    break;
                case Cgp.DEVICE_FAN_SYSTEM:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData sdd : subDevices) {
                            if (sdd.sort.equals("switchBinary")) {
                                isOn = sdd.value.equals("on");
                                break;
                            }
                        }
                    }

                    resId = R.drawable.home_device_vantilation;
                    break;
                case Cgp.DEVICE_FCU:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    // Icon starts cleared and the loop has no break, so the last thermostatRunMode
                    // entry picks heat, cool or ventilation; any other run mode leaves no icon.
                    // For example, mode "on" with run mode "cool" shows the cool icon selected.
                    resId = 0;
                    if (subDevices != null) {
                        for (SubDeviceData sdd : subDevices) {
                            if (sdd.sort.equals("thermostatMode")) {
                                isOn = sdd.value.equals("on");
                            } else if (sdd.sort.equals("thermostatRunMode")) {
                                if (sdd.value.equals("heat")) {
                                    resId = R.drawable.home_device_heat;
                                } else if (sdd.value.equals("cool")) {
                                    resId = R.drawable.home_device_cool;
                                } else if (sdd.value.equals("ventilation")) {
                                    resId = R.drawable.home_device_vantilation;
                                }
                            }
                        }
                    }

                    break;
                case Cgp.DEVICE_GAS_LOCK:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData sdd : subDevices) {
                            if (sdd.sort.equals("gasLock")) {
                                // The gas lock is shown selected when it reads "unlock".
                                isOn = sdd.value.equals("unlock");
                                break;
                            }
                        }
                    }

                    resId = R.drawable.home_device_gaslock;
                    break;
                case Cgp.DEVICE_LIGHT: {
                    // 스위치 또는 디머 조명
                    RootDeviceData rootDevice = RootDeviceData.getRootDevice(activity, rootUuid);
                    // A missing root record is only logged, leaving the default light drawable
                    // unselected.
                    if (rootDevice == null) {
                        Log.e();
                    } else if (rootDevice.rootDevice.equals("switch")) {
                        // A switch light keeps the default light drawable and reads one
                        // sub-device's value for its state.
                        SubDeviceData subDevice = SubDeviceData.getSubDevice(activity, rootUuid);
                        if (subDevice != null) {
                            isOn = subDevice.value.equals("on");
                        }
                    } else if (rootDevice.rootDevice.equals("dimmer")) {
                        resId = R.drawable.home_device_dimming_light;
                        subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                        if (subDevices != null) {
                            // No break here, so the last switchBinary entry decides the dimmer's
                            // state.
                            for (SubDeviceData sdd : subDevices) {
                                if (sdd.sort.equals("switchBinary")) {
                                    isOn = sdd.value.equals("on");
                                }
                            }
                        }
                    } else {
                        // A light whose root device is neither "switch" nor "dimmer" shows no
                        // icon.
                        resId = 0;
                    }
                    break;
                }
                case Cgp.DEVICE_MAIN_SWITCH:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData sdd : subDevices) {
                            if (sdd.sort.equals("switchBinary")) {
                                isOn = sdd.value.equals("on");
                                break;
                            }
                        }
                    }

                    resId = R.drawable.home_device_all_light;
                    break;
                // Shown without a state lookup, so this icon is never selected. The same holds for
                // case DEVICE_SMART_PLUG_IR.
                case Cgp.DEVICE_SMART_IR:
                    resId = R.drawable.home_device_smartir_aircon;
                    break;
                case Cgp.DEVICE_SMART_PLUG:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData sdd : subDevices) {
                            if (sdd.sort.equals("switchBinary")) {
                                isOn = sdd.value.equals("on");
                                break;
                            }
                        }
                    }

                    resId = R.drawable.home_device_smartplug;
                    break;
                case Cgp.DEVICE_SMART_PLUG_IR:
                    resId = R.drawable.home_device_smartir_aircon;
                    break;
                case Cgp.DEVICE_SMART_OUTLET:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData sdd : subDevices) {
                            // Whichever of switchBinary_01 and switchBinary_02 comes first in the
                            // array decides; for example, _02 "on" listed before _01 "off" shows
                            // the outlet selected.
                            if (sdd.sort.equals("switchBinary_01")) {
                                isOn = sdd.value.equals("on");
                                break;
                            }

                            if (sdd.sort.equals("switchBinary_02")) {
                                isOn = sdd.value.equals("on");
                                break;
                            }
                        }
                    }

                    resId = R.drawable.home_device_smartconsent;
                    break;
                case Cgp.DEVICE_STANDBY_POWER_SWITCH:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData sdd : subDevices) {
                            if (sdd.sort.equals("switchBinary")) {
                                isOn = sdd.value.equals("on");
                                break;
                            }
                        }
                    }

                    resId = R.drawable.home_device_standbypower;
                    break;
                case Cgp.DEVICE_BLIND:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData sdd : subDevices) {
                            if (sdd.sort.equals("switchBinary")) {
                                isOn = sdd.value.equals("on");
                                break;
                            }
                        }
                    }

                    resId = R.drawable.home_device_blind;
                    break;
                case Cgp.DEVICE_INDUCTION_LOCK:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData sdd : subDevices) {
                            if (sdd.sort.equals("inductionLock")) {
                                // The induction lock is shown selected when it reads "unlock".
                                isOn = sdd.value.equals("unlock");
                                break;
                            }
                        }
                    }

                    resId = R.drawable.home_device_induction_lock;
                    break;
                default:
                    resId = 0;
                    break;
            }

            // Selected state and image are set on every bind, so a recycled holder never keeps the
            // previous row's icon or state.
            viewHolder.binding.ivIcon.setSelected(isOn);
            viewHolder.binding.ivIcon.setImageResource(resId);
        }
    }
    //endregion
}

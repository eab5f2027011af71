/*
 * Runs the home tab: a pager of space pages with a title, dot indicator and background image, a
 * list of home devices, and a sensor reporter list, all fed from content-provider cursors.
 * onCreateView starts two cursor loaders, builds every view through bindViews, fills the shared
 * Cgp.mControlDevice type map and registers a content observer that restarts the loaders and, for
 * space changes, rebuilds the pager. Device cards start drags whose payload names the device and
 * current page, while the trash area and the add-device target act as drop zones. The fields
 * spaces, pageCount and dotViews are shared by the pager adapter, the dot indicator and the
 * background loader, and must stay the same length.
 */
package com.landario.ipiot.main.tabhome;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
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
import com.landario.common.Log;
import com.landario.common.Utils;
import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.custom.recyclerview.CmxRecyclerViewCursorAdapter;
import com.landario.custom.recyclerview.CmxRecyclerViewDivider;
import com.landario.custom.viewpager.CmxViewPager;
import com.landario.custom.widget.CmxDropDownMenu;
import com.landario.custom.widget.DropDownAdapter;
import com.landario.ipiot.R;
import com.landario.ipiot.data.AccountData;
import com.landario.ipiot.data.GatewayData;
import com.landario.ipiot.data.HomeCellData;
import com.landario.ipiot.data.HomeSpaceData;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.login.LoginActivity;
import com.landario.ipiot.main.tabapps.settings.SettingsActivity;
import com.landario.ipiot.main.tabcontrol.editdevice.AddDeviceActivity;
import com.landario.ipiot.main.tabhome.reporter.ReporterActivity;
import com.landario.ipiot.main.tabhome.reporter.ReporterAdapter;
import com.landario.ipiot.main.tabhome.reporter.ReporterListener;
import com.landario.ipiot.main.tabhome.space.AddSpaceActivity;
import com.landario.protocol.cgp.Cgp;
import com.crashlytics.android.Crashlytics;
import com.daasuu.bl.BubbleLayout;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Hosts the home tab and acts as its own loader callback for loader ids 10009 (device cards) and
 * 10010 (sensor rows). Child HomeFragment pages are reached through pagerAdapter.getFragment for
 * edit-mode and refresh calls.
 */
public class HomeTabFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, HomeView {

    /**
     * Taken from getActivity in onCreateView and used from then on as the Context for loaders,
     * intents, Glide and content-resolver calls.
     */
    private AppCompatActivity activity;
    private View rootView;

    private HomePresenter presenter;

    /**
     * Stays null until onCreateView first runs and again after onDestroy. Loaders are therefore
     * created once per instance, and the observer and onResume skip restarts while it is null.
     */
    private LoaderManager loaderManager;
    /**
     * Kept so that a recreated view can unregister the previous observer before registering a new
     * one, and so that onDestroy can unregister it.
     */
    private ContentChangeObserver contentObserver;

    /**
     * Space rows in cursor order, one per pager page. Index i holds the title and background for
     * page i. The list is refilled by setupViewPager and reloadSpaces.
     */
    private ArrayList<HomeSpaceData> spaces = new ArrayList<>();
    private ImageSwitcher imageSwitcher;
    private CmxViewPager viewPager;
    private AppCompatTextView pagerTitle;
    private LinearLayout dotLayout;
    /**
     * Holds one indicator dot per page. The array is rebuilt by createDots with length pageCount,
     * and onPageSelected indexes it by page position.
     */
    private AppCompatImageView[] dotViews;
    /**
     * Row count of the last space query. It can be 0, while pageCount stays at least 1.
     */
    private int spaceCount;
    /**
     * Number of pager pages. It starts at 1 and is set to the space count only when that count is
     * positive, so it never drops below 1; createDots relies on this.
     */
    private int pageCount = 1;
    /**
     * The attached host context cast to ReporterListener in onAttach. It is also passed as the
     * Context for the reporter adapter.
     */
    private ReporterListener reporterListener;
    /**
     * Created in setupViewPager and kept for the life of the view. reloadSpaces reattaches the
     * same instance instead of making a new one.
     */
    private HomePagerAdapter pagerAdapter;
    private AppCompatTextView deviceTitle;
    private CmxRecyclerView deviceRecycler;
    private LinearLayout reporterEmptyLayout;
    private CmxRecyclerView reporterRecycler;
    /**
     * Drop zone for removing a placed cell. It is shown from outside through flTrashVisibility and
     * hidden again after a drop.
     */
    private FrameLayout trashLayout;
    /**
     * Shown while the current page is in edit mode. Its button saves the page and leaves edit
     * mode.
     */
    private FrameLayout editDoneLayout;
    private AppCompatButton editDoneButton;
    /**
     * The title and dot row, hidden while edit mode is on.
     */
    private RelativeLayout pagerIndicatorLayout;
    private SpaceCardAdapter deviceAdapter;
    private ReporterAdapter reporterAdapter;
    private FrameLayout dimLayout;

    /* 첫 화면 아이콘 설정을 위한 변수 */
    private AppCompatImageView addDeviceIcon;
    /**
     * Tooltip bubble, shown by a plain tap on the add-device icon and hidden together with the
     * overlay.
     */
    private BubbleLayout addDeviceBubble;
    private FrameLayout addDeviceTextLayout;
    private FrameLayout addDeviceLayout;
    /**
     * Overlay that holds the add-device and settings icons. It is shown with dimLayout when the
     * device title is tapped.
     */
    private FrameLayout iconContainer;
    private AppCompatImageView settingIcon;

    /**
     * Long press on an overlay icon. For the add-device icon it first reveals the pairing drop
     * target, then it hides the overlay and starts a plain-text drag. The view's tag serves as
     * both the clip label and the item text.
     */
    private final class AddDeviceLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            if (view == addDeviceIcon) {
                setAddDevice();
            }
            setOverlayVisible(false);
            String[] MIMETYPES = {ClipDescription.MIMETYPE_TEXT_PLAIN};
            // The cast requires the tag to be a CharSequence. The add-device icon gets the String
            // "ivAddDevice" as its tag when the device title is tapped.
            ClipData dragData = new ClipData(view.getTag().toString(), MIMETYPES, new ClipData.Item((CharSequence) view.getTag()));
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
            // The drag carries no local state, unlike card drags, which pass the card view itself.
            view.startDrag(dragData, myShadow, null, 0);
            return true;
        }
    }

    /**
     * Reacts to changes under the root-device and home-space URIs. Both registrations include
     * descendants, so a change to a single row URI also arrives here.
     */
    private class ContentChangeObserver extends ContentObserver {
        private ContentChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // Both cursors are re-queried on any change, so the card list and the sensor list
            // follow the provider. The guard skips this after onDestroy has cleared the manager.
            if (loaderManager != null) {
                loaderManager.restartLoader(10009, null, HomeTabFragment.this);
                loaderManager.restartLoader(10010, null, HomeTabFragment.this);
            }
            // The space list and pager are rebuilt only when the changed URI's string contains the
            // space content URI. For example, a change to a root-device row restarts the loaders
            // but leaves the pages alone.
            if (uri.toString().contains(HomeSpaceData.Columns.CONTENT_URI.toString())) {
                reloadSpaces();
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Supplies one HomeFragment per space page. Live fragments are recorded by position so the tab
     * can call into the page the user sees.
     */
    private class HomePagerAdapter extends FragmentPagerAdapter {

        /**
         * Fragments are recorded in instantiateItem rather than getItem. FragmentPagerAdapter can
         * hand back a fragment already held by the FragmentManager without calling getItem, and
         * instantiateItem sees both cases.
         */
        private SparseArray<Fragment> fragmentCache;

        private HomePagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentCache = new SparseArray<>();
        }

        /**
         * Each page fragment gets its own position as the "currentPage" argument. Only positions 0
         * to 5 produce a page; any other position leaves the result null.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    fragment = new HomeFragment();
                    Bundle args = new Bundle();
                    args.putInt("currentPage", position);
                    fragment.setArguments(args);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // pageCount starts at 1, so at least one page is always offered. It changes when at
            // least one space row exists, and goes back to 1 when a reload finds none.
            return pageCount;
        }

        /**
         * Returns the name of the space at that index. When spaces is empty or too short, the
         * index exception is logged and the empty title is returned; for example, with no spaces
         * page 0 shows "".
         */
        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence title = "";
            try {
                title = spaces.get(position).name;
            } catch (Exception e) {
                Log.e(e);
            }
            return title;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Whether the fragment was just created or reused, its position is recorded here.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The entry is removed first, so getFragment returns null for a page that has been
            // torn down. This is why callers check for null.
            fragmentCache.remove(position);
            super.destroyItem(container, position, object);
        }

        /**
         * Returns null when the page at that position is not currently instantiated.
         */
        public Fragment getFragment(int position) {
            return fragmentCache.get(position);
        }
    }

    /**
     * Binds rows from loader 10009 as device cards. A long press on the card or its icon puts the
     * current page into edit mode and starts a drag that a page can accept to place the device.
     */
    private class SpaceCardAdapter extends CmxRecyclerViewCursorAdapter<RecyclerView.ViewHolder> {

        private OnItemClickListener itemClickListener;

        private SpaceCardAdapter(Cursor c) {
            super(c);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.card_home, parent, false);
            return new CardViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, Cursor cursor) {
            if (holder instanceof CardViewHolder) {
                CardViewHolder viewHolder = (CardViewHolder) holder;
                final HomeCellData data = new HomeCellData();
                RootDeviceData rootDeviceData = new RootDeviceData();
                rootDeviceData.setData(cursor);
                data.setData(rootDeviceData);
                // A missing or empty nickname falls back to the landarioDevice text.
                if (data.nickName != null && data.nickName.length() > 0) {
                    viewHolder.nameView.setText(data.nickName);
                } else {
                    viewHolder.nameView.setText(data.landarioDevice);
                }
                // A TextView only scrolls marquee-ellipsized text while it is selected, so this
                // keeps long names moving if the layout uses marquee.
                viewHolder.nameView.setSelected(true);

                // Unknown type strings map to -1, which falls through to the default branch of
                // bindDeviceIcon and leaves the card without an icon.
                int deviceType = getDeviceControlType(rootDeviceData.landarioDevice);
                bindDeviceIcon(viewHolder, deviceType, rootDeviceData.rootUuid);
                // Tag -1 marks a card from the list rather than a cell placed on a page. The tag's
                // text "-1" also becomes the drag clip label.
                viewHolder.addItemLayout.setTag(-1);
                // The order matters: the overlay is hidden and the current page enters edit mode
                // before the drag starts, so drop targets are ready when the drag begins.
                // getFragment must return the live page here.
                viewHolder.addItemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        setOverlayVisible(false);
                        ((HomeFragment) pagerAdapter.getFragment(viewPager.getCurrentItem())).refreshAdapter(true);
                        deleteModeVisibility(View.VISIBLE);

                        String[] MIMETYPES = {ClipDescription.MIMETYPE_TEXT_PLAIN};
                        // The drag text joins five fields with two tab characters in a fixed
                        // order: "add", rootUuid, nickName, landarioDevice and the current page
                        // index, e.g. "add\t\tU1\t\tLamp\t\tD\t\t2". Changing the order or the
                        // separator changes what every drop target reads from the clip.
                        ClipData dragData = new ClipData(v.getTag().toString(), MIMETYPES,
                                new ClipData.Item(String.format("%s\t\t%s\t\t%s\t\t%s\t\t%s", "add",
                                        data.rootUuid, data.nickName,
                                        data.landarioDevice, viewPager.getCurrentItem())));
                        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                        // startDragAndDrop replaces startDrag from API 24 onward. In both cases
                        // the card view is passed as local state, so drop handlers can reach the
                        // dragged view.
                        if (Utils.isNougatLater()) {
                            v.startDragAndDrop(dragData, myShadow, v, 0);
                        } else {
                            v.startDrag(dragData, myShadow, v, 0);
                        }
                        return true;
                    }
                });
                // Watches taps on the card for a leftward swipe. It never consumes events, so
                // long-press drags still work.
                viewHolder.addItemLayout.setOnTouchListener(new View.OnTouchListener() {
                    float downX;
                    float downY;
                    float upX;
                    float upY;
                    // The threshold is in view pixels, because MotionEvent.getX and getY report
                    // pixels. For example, down at x=200 and up at x=120 gives deltaX=80 > 50, so
                    // the overlay hides; up at x=260 gives deltaX=-60, a rightward swipe, and
                    // nothing happens.
                    int swipeThreshold = 50;

                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                downX = motionEvent.getX();
                                downY = motionEvent.getY();
                                // ACTION_DOWN is passed on so the view starts its own long-click
                                // handling; the view consumes it, so ACTION_UP still comes here.
                                return false;
                            case MotionEvent.ACTION_UP:
                                upX = motionEvent.getX();
                                upY = motionEvent.getY();

                                // A positive deltaX means the finger moved left. The swipe counts
                                // only when the horizontal movement is larger than the vertical
                                // one.
                                float deltaX = downX - upX;
                                float deltaY = downY - upY;

                                // A leftward horizontal swipe longer than the threshold hides the
                                // overlay. ACTION_UP is always passed on so the view can end its
                                // press and long-press handling.
                                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                                    if (Math.abs(deltaX) > swipeThreshold) {
                                        if (deltaX > 0) {
                                            setOverlayVisible(false);
                                        }
                                    } else {
                                        return false;
                                    }
                                }
                                return false;
                        }
                        return false;
                    }
                });
                // The icon gets the same tag and the same drag payload as the row, so a long press
                // on either starts an identical drag.
                viewHolder.iconView.setTag(-1);
                viewHolder.iconView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        setOverlayVisible(false);

                        ((HomeFragment) pagerAdapter.getFragment(viewPager.getCurrentItem())).refreshAdapter(true);
                        deleteModeVisibility(View.VISIBLE);

                        String[] MIMETYPES = {ClipDescription.MIMETYPE_TEXT_PLAIN};
                        ClipData dragData = new ClipData(v.getTag().toString(), MIMETYPES,
                                new ClipData.Item(String.format("%s\t\t%s\t\t%s\t\t%s\t\t%s", "add",
                                        data.rootUuid, data.nickName,
                                        data.landarioDevice, viewPager.getCurrentItem())));
                        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                        if (Utils.isNougatLater()) {
                            v.startDragAndDrop(dragData, myShadow, v, 0);
                        } else {
                            v.startDrag(dragData, myShadow, v, 0);
                        }
                        return true;
                    }
                });
            }
        }

        /**
         * 해당 디바이스 타입 검사
         *
         * @param landarioDevice: type
         * @return: device 종류
         */
        private int getDeviceControlType(String landarioDevice) {
            if (Cgp.mControlDevice.containsKey(landarioDevice)) {
                return Cgp.mControlDevice.get(landarioDevice);
            }
            return -1;
        }

        public void setItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        /**
         * Chooses the card icon from the device type and sets the icon's selected state to show
         * whether the device is active. For most types, the first sub-device row with the relevant
         * sort decides the state; types 10 and 14 (dimmer) scan every row instead. An icon id of 0
         * clears the image. For example, type 5 with a switchDimmer value of "30" is active, and
         * one of "0" is not.
         */
        private void bindDeviceIcon(CardViewHolder holder, int deviceType, String rootUuid) {
            boolean isActive = false;
            int deviceIcon = R.drawable.home_device_light;

            // Type 0 is active only when its thermostatMode value is "on". The scan stops at the
            // first thermostatMode row, whatever its value.
            switch (deviceType) {
                case 0:
                    SubDeviceData[] subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData subDevice : subDevices) {
                            if (subDevice.sort.equals("thermostatMode")) {
                                if (subDevice.value.equals("on")) {
                                    isActive = true;
                                }
                                break;
                            }
                        }
                    }
                    deviceIcon = R.drawable.home_device_smartir_aircon;
                    break;
                // Type 3 uses the heating icon and counts as active only when thermostatMode is
                // "heat".
                case 3:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData subDevice : subDevices) {
                            if (subDevice.sort.equals("thermostatMode")) {
                                if (subDevice.value.equals("heat")) {
                                    isActive = true;
                                }
                                break;
                            }
                        }
                    }
                    deviceIcon = R.drawable.home_device_heat;
                    break;
                // Types 17 and 20 read no sub-devices, so they always show the aircon icon
                // unselected.
                case 17:
                case 20:
                    deviceIcon = R.drawable.home_device_smartir_aircon;
                    break;
                // Whichever of switchDimmer or switchBinary comes first decides the state. A
                // dimmer is active at any level other than "0"; a binary switch is active only
                // when "on".
                case 5:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData subDevice : subDevices) {
                            if (subDevice.sort.equals("switchDimmer")) {
                                isActive = !subDevice.value.equals("0");
                                break;
                            } else if (subDevice.sort.equals("switchBinary")) {
                                isActive = subDevice.value.equals("on");
                                break;
                            }
                        }
                    }
                    deviceIcon = R.drawable.home_device_curtain;
                    break;
                // Ventilation is active when its first switchBinary row is "on"; types 23, 19, 26
                // and 15 follow the same rule with their own icons.
                case 9:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData subDevice : subDevices) {
                            if (subDevice.sort.equals("switchBinary")) {
                                isActive = subDevice.value.equals("on");
                                break;
                            }
                        }
                    }
                    deviceIcon = R.drawable.home_device_vantilation;
                    break;
                // The loop has no break, so the last thermostatMode row and the last
                // thermostatRunMode row win. A run mode other than heat, cool or ventilation, such
                // as "dry", leaves the icon at 0.
                case 10:
                    // 운전 모드에 따라 아이콘 결정, 모드가 없으면 아이콘 없음
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    deviceIcon = 0;
                    if (subDevices != null) {
                        for (SubDeviceData subDevice : subDevices) {
                            if (subDevice.sort.equals("thermostatMode")) {
                                isActive = subDevice.value.equals("on");
                            } else if (subDevice.sort.equals("thermostatRunMode")) {
                                if (subDevice.value.equals("heat")) {
                                    deviceIcon = R.drawable.home_device_heat;
                                } else if (subDevice.value.equals("cool")) {
                                    deviceIcon = R.drawable.home_device_cool;
                                } else if (subDevice.value.equals("ventilation")) {
                                    deviceIcon = R.drawable.home_device_vantilation;
                                }
                            }
                        }
                    }
                    break;
                case 23:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData subDevice : subDevices) {
                            if (subDevice.sort.equals("switchBinary")) {
                                isActive = subDevice.value.equals("on");
                                break;
                            }
                        }
                    }
                    deviceIcon = R.drawable.home_device_standbypower;
                    break;
                // A gas lock counts as active when it is locked, not when it is on; type 27
                // follows the same rule with its inductionLock row.
                case 12:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData subDevice : subDevices) {
                            if (subDevice.sort.equals("gasLock")) {
                                isActive = subDevice.value.equals("lock");
                                break;
                            }
                        }
                    }
                    deviceIcon = R.drawable.home_device_gaslock;
                    break;
                case 19:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData subDevice : subDevices) {
                            if (subDevice.sort.equals("switchBinary")) {
                                isActive = subDevice.value.equals("on");
                                break;
                            }
                        }
                    }
                    deviceIcon = R.drawable.home_device_smartplug;
                    break;
                case 26:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData subDevice : subDevices) {
                            if (subDevice.sort.equals("switchBinary")) {
                                isActive = subDevice.value.equals("on");
                                break;
                            }
                        }
                    }
                    deviceIcon = R.drawable.home_device_blind;
                    break;
                case 15:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData subDevice : subDevices) {
                            if (subDevice.sort.equals("switchBinary")) {
                                isActive = subDevice.value.equals("on");
                                break;
                            }
                        }
                    }
                    deviceIcon = R.drawable.home_device_all_light;
                    break;
                case 27:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData subDevice : subDevices) {
                            if (subDevice.sort.equals("inductionLock")) {
                                isActive = subDevice.value.equals("lock");
                                break;
                            }
                        }
                    }
                    deviceIcon = R.drawable.home_device_induction_lock;
                    break;
                // Two-channel outlet: whichever of switchBinary_01 or switchBinary_02 comes first
                // decides, so the other channel is not consulted.
                case 21:
                    subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                    if (subDevices != null) {
                        for (SubDeviceData subDevice : subDevices) {
                            if (subDevice.sort.equals("switchBinary_01")) {
                                isActive = subDevice.value.equals("on");
                                break;
                            } else if (subDevice.sort.equals("switchBinary_02")) {
                                isActive = subDevice.value.equals("on");
                                break;
                            }
                        }
                    }
                    deviceIcon = R.drawable.home_device_smartconsent;
                    break;
                // Lighting depends on the root-device kind. A "switch" keeps the default light
                // icon and reads its single sub-device. A "dimmer" uses the dimming icon, and its
                // last switchBinary row wins. Any other kind clears the icon. A missing root row
                // is only logged, which leaves the light icon inactive.
                case 14:
                    RootDeviceData info = RootDeviceData.getRootDevice(activity, rootUuid);
                    if (info == null) {
                        Log.e();
                    } else {
                        if (info.rootDevice.equals("switch")) {
                            SubDeviceData subDevice = SubDeviceData.getSubDevice(activity, rootUuid);
                            if (subDevice != null) {
                                isActive = subDevice.value.equals("on");
                            }
                        } else if (info.rootDevice.equals("dimmer")) {
                            deviceIcon = R.drawable.home_device_dimming_light;
                            subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
                            if (subDevices != null) {
                                for (SubDeviceData subDevice : subDevices) {
                                    if (subDevice.sort.equals("switchBinary")) {
                                        isActive = subDevice.value.equals("on");
                                    }
                                }
                            }
                        } else {
                            deviceIcon = 0;
                        }
                    }
                    break;
                default:
                    deviceIcon = 0;
                    break;
            }

            // The active flag travels through the selected state, so the drawable's state list, if
            // it has one, picks the active look.
            holder.iconView.setSelected(isActive);
            holder.iconView.setImageResource(deviceIcon);
        }

        /**
         * Holds the three views of a card_home row, looked up once per holder.
         */
        private class CardViewHolder extends RecyclerView.ViewHolder {

            LinearLayout addItemLayout;
            AppCompatImageView iconView;
            AppCompatTextView nameView;

            CardViewHolder(View itemView) {
                super(itemView);
                addItemLayout = (LinearLayout) itemView.findViewById(R.id.ll_add_item);
                iconView = (AppCompatImageView) itemView.findViewById(R.id.iv_icon);
                nameView = (AppCompatTextView) itemView.findViewById(R.id.tv_name);
            }

        }

    }

    /**
     * Loader 10009 selects home-set categories narrowed to rows with useHome 0 and an empty
     * status. Loader 10010 selects home-sensor categories. Both sort by landarioDevice and then
     * nickname. The selection is built for as many arguments as the matching category array has
     * entries.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 10009:
                StringBuilder select = new StringBuilder(Cgp.selection(Cgp.CATEGORY_HOME_SET.length));
                select = select.append(" AND useHome=").append(0).append(" AND status=''");

                return new CursorLoader(activity,
                        RootDeviceData.Columns.CONTENT_URI,
                        RootDeviceData.Columns.SELECT_ROOT_DEVICE,
                        select.toString(),
                        Cgp.CATEGORY_HOME_SET,
                        "landarioDevice, nickname ASC");
            case 10010:
                return new CursorLoader(activity,
                        RootDeviceData.Columns.CONTENT_URI,
                        RootDeviceData.Columns.SELECT_ROOT_DEVICE,
                        Cgp.selection(Cgp.CATEGORY_HOME_SENSOR.length),
                        Cgp.CATEGORY_HOME_SENSOR,
                        "landarioDevice, nickname ASC");
            default:
                // Only the two ids above are ever started by this class, so any other id is
                // rejected.
                throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    /**
     * Device cursors go into the card adapter, and the visible page is then asked to update so its
     * placed cells match the new rows. Sensor cursors go into the reporter adapter.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case 10009:
                deviceAdapter.swapCursor(data);
                deviceAdapter.notifyDataSetChanged();
                // The current page may not be instantiated yet, for example right after
                // reloadSpaces, so a null fragment is skipped.
                Fragment currentPage = pagerAdapter.getFragment(viewPager.getCurrentItem());
                if (currentPage != null) {
                    ((HomeFragment) currentPage).updateAdapter();
                }
                break;
            case 10010:
                reporterAdapter.setSubDeviceData(data);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    /**
     * Drops the card adapter's reference to the cursor so a reset loader's cursor is not read
     * again. The reporter adapter gets no reset call.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        switch (loader.getId()) {
            case 10009:
                deviceAdapter.swapCursor(null);
                break;
            case 10010:
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    /**
     * The view is inflated and bound on every call, but loaders are created only on the first call
     * because loaderManager stays set until onDestroy. The type map is refilled and the observer
     * replaced each time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v();

        rootView = inflater.inflate(R.layout.fragment_home_tab, container, false);

        activity = (AppCompatActivity) getActivity();

        if (loaderManager == null) {
            loaderManager = getLoaderManager();
            loaderManager.initLoader(10009, null, this);
            loaderManager.initLoader(10010, null, this);
        }

        bindViews();
        // Cgp.mControlDevice is static and shared, so it is cleared before the refill.
        // LANDARIO_DEVICE_ARRAY and DEVICE_ARRAY are parallel: the entry at index i of one maps to
        // index i of the other.
        Cgp.mControlDevice.clear();
        for (int i = 0; i < Cgp.LANDARIO_DEVICE_ARRAY.length; i++) {
            Cgp.mControlDevice.put(Cgp.LANDARIO_DEVICE_ARRAY[i], Cgp.DEVICE_ARRAY[i]);
        }
        presenter = new HomePresenterImpl(this);
        // Without this, recreating the view would leave an older observer registered, and every
        // change would restart the loaders more than once.
        if (contentObserver != null) {
            activity.getContentResolver().unregisterContentObserver(contentObserver);
        }
        contentObserver = new ContentChangeObserver(new Handler());
        // Passing true means changes to descendant URIs, such as a single row's URI, are also
        // delivered.
        activity.getContentResolver().registerContentObserver(
                RootDeviceData.Columns.CONTENT_URI, true, contentObserver);
        activity.getContentResolver().registerContentObserver(
                HomeSpaceData.Columns.CONTENT_URI, true, contentObserver);

        return rootView;
    }

    /**
     * Re-queries both lists whenever the tab resumes, for example after returning from the
     * add-device or settings screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (loaderManager != null) {
            loaderManager.restartLoader(10009, null, this);
            loaderManager.restartLoader(10010, null, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Loaders are destroyed and the manager cleared so observer callbacks stop restarting them.
     * The observer is then removed from the content resolver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loaderManager != null) {
            loaderManager.destroyLoader(10009);
            loaderManager.destroyLoader(10010);
            loaderManager = null;
        }
        if (isAdded() || activity != null) {
            if (activity.getContentResolver() != null) {
                activity.getContentResolver().unregisterContentObserver(contentObserver);
            }
        }
    }

    /**
     * Only RESULT_OK is handled. Code 10001 comes from the empty reporter view and opens device
     * adding. Code 10003 comes from the settings icon; it closes the host activity and opens login
     * with CLEAR_TOP and SINGLE_TOP.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    startActivity(new Intent(activity, AddDeviceActivity.class));
                    break;
                case 10003:
                    activity.finish();
                    Intent i = new Intent(activity, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(i);
                    break;
            }
        }
    }

    /**
     * The host must implement ReporterListener, or the cast throws ClassCastException at attach
     * time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        reporterListener = (ReporterListener) context;
    }

    /**
     * The null check lets callers use this before bindViews has run.
     */
    public void flTrashVisibility(int visibility) {
        if (trashLayout != null) {
            trashLayout.setVisibility(visibility);
        }
    }

    /**
     * Whatever visibility is passed, once the container is bound this hides the overlay, the dim
     * layer and the bubble.
     */
    public void flIconContainerVisibility(int visibility) {
        if (iconContainer != null) {
            setOverlayVisible(false);
        }
    }

    /**
     * Switches edit mode for the visible page. VISIBLE turns it on, shows the done bar and hides
     * the indicator. GONE turns it off and restores the indicator. INVISIBLE turns it off but
     * leaves the indicator as it was. It requires the current page's fragment to be instantiated.
     */
    public void deleteModeVisibility(int visibility) {
        if (editDoneLayout != null) {
            if (visibility == View.VISIBLE) {
                ((HomeFragment) pagerAdapter.getFragment(viewPager.getCurrentItem())).refreshAdapter(true);
            } else {
                ((HomeFragment) pagerAdapter.getFragment(viewPager.getCurrentItem())).refreshAdapter(false);
            }
            editDoneLayout.setVisibility(visibility);
        }
        if (pagerIndicatorLayout == null) {
            return;
        }
        if (visibility == View.VISIBLE) {
            pagerIndicatorLayout.setVisibility(View.GONE);
        } else if (visibility == View.GONE) {
            pagerIndicatorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With pageCount 3 on page 2, the check passes and page 3 is requested; ViewPager clamps that
     * to the last page, 2.
     */
    public void pageMoveNext() {
        if (viewPager.getCurrentItem() < pageCount) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Steps back one page; page 0 stays put.
     */
    public void pageMovePrev() {
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    /**
     * Runs only while the fragment is added and the activity is known; otherwise it just logs. The
     * main title is formatted with the account id only when that id is non-empty, and the subtitle
     * shows the gateway model.
     */
    public void initToolbar() {
        if (isAdded() && activity != null) {
            Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.cmx_toolbar);
            AppCompatTextView deviceName = (AppCompatTextView) rootView.findViewById(R.id.toolbar_title_sub);
            AppCompatImageView imageView = (AppCompatImageView) rootView.findViewById(R.id.iv_main_setting);

            if (AccountData.getInstance().accountId != null && AccountData.getInstance().accountId.length() > 0) {
                AppCompatTextView mainTitle = (AppCompatTextView) rootView.findViewById(R.id.toolbar_title);
                mainTitle.setText(String.format(getString(R.string.main_title), AccountData.getInstance().accountId));
            }
            deviceName.setText(GatewayData.getInstance().model);
            activity.setSupportActionBar(toolbar);
            // getSupportActionBar is non-null here because the toolbar was installed on the line
            // above.
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.onBackPressed();
                }
            });

            // Settings opens for result 10003, so a RESULT_OK from it sends the user back to login
            // through onActivityResult.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(activity, SettingsActivity.class), 10003);
                }
            });
        } else {
            Log.e();
        }
    }

    /**
     * Reads the valid spaces once to size the pager. With none, pageCount stays 1 and the title is
     * empty; with N, pageCount becomes N and spaces holds N rows. The dots must be created before
     * the adapter is attached.
     */
    private void setupViewPager(CmxViewPager viewPager) {
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        Cursor c = HomeSpaceData.getCursorPosValid(activity);
        if (c != null) {
            spaceCount = c.getCount();
            if (spaceCount == 0) {
                pagerTitle.setText(pagerAdapter.getPageTitle(0));
            } else {
                pageCount = spaceCount;
                c.moveToFirst();
                // Reads exactly pageCount rows, advancing the cursor after each. pageCount equals
                // the cursor's count here.
                for (int i = 0; i < pageCount; i++) {
                    HomeSpaceData data = new HomeSpaceData();
                    data.setData(c);
                    spaces.add(data);
                    c.moveToNext();
                }

                pagerTitle.setText(spaces.get(0).name);
            }
            c.close();
        }

        createDots();

        viewPager.setAdapter(pagerAdapter);
        viewPager.setSwipe(true);
        // With the limit equal to pageCount, every page stays alive. For example, with 4 pages a
        // limit of 4 covers the 3 neighbours needed, so getFragment rarely finds a gap.
        viewPager.setOffscreenPageLimit(pageCount);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                pagerTitle.setText(pagerAdapter.getPageTitle(position));
                // The fragment lookup may give null for a page not yet built. The resulting
                // exception is caught, and a null fragment is reported to Crashlytics with its
                // position.
                try {
                    ((HomeFragment) pagerAdapter.getFragment(position)).refreshAdapter(false);
                    deleteModeVisibility(View.GONE);
                } catch (Exception e) {
                    if (pagerAdapter.getFragment(position) == null) {
                        Crashlytics.log("fragment is null. position=" + position);
                        Log.e("fragment is null. position=" + position);
                    }
                    Log.e(e);
                }
                // Posted to the main-thread queue so the image load runs after the current
                // page-change callback has finished.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        RequestOptions options = RequestOptions.centerInsideTransform();
                        Glide.with(activity)
                                .load(spaces.get(position).background)
                                .apply(options)
                                .into((ImageView) imageSwitcher.getCurrentView());
                    }
                });

                // All dots are first reset and then the selected one is marked, so exactly one dot
                // is highlighted. The array length equals pageCount.
                for (int i = 0; i < pageCount; i++) {
                    dotViews[i].setImageResource(R.drawable.dot_normal);
                }
                dotViews[position].setImageResource(R.drawable.dot_select);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Old dot views are removed before the rebuild; without this, dots from earlier page counts
     * would pile up in the layout.
     */
    private void clearDots() {
        dotLayout.removeAllViews();
        createDots();
    }

    /**
     * Builds pageCount dots, each with 5 px side margins, and marks the first as selected.
     * dotViews[0] always exists because pageCount is at least 1.
     */
    private void createDots() {
        dotViews = new AppCompatImageView[pageCount];
        for (int i = 0; i < pageCount; i++) {
            dotViews[i] = new AppCompatImageView(activity);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 0, 5, 0);
            dotViews[i].setLayoutParams(params);
            dotViews[i].setImageResource(R.drawable.dot_normal);
            dotLayout.addView(dotViews[i]);
            dotLayout.bringToFront();
        }
        dotViews[0].setImageResource(R.drawable.dot_select);
    }

    /**
     * The card adapter starts with no cursor and is filled when loader 10009 finishes.
     */
    private void setupDeviceList() {
        deviceRecycler.setLayoutManager(new LinearLayoutManager(activity));
        deviceAdapter = new SpaceCardAdapter(null);
        deviceRecycler.setAdapter(deviceAdapter);
        deviceRecycler.addItemDecoration(new CmxRecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));
        deviceAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                setOverlayVisible(false);
            }
        });
    }

    /**
     * The empty view appears when the sensor list has no rows, and tapping it opens the reporter
     * screen for result 10001.
     */
    private void setupReporterList() {
        reporterRecycler.setLayoutManager(new LinearLayoutManager(activity));
        reporterAdapter = new ReporterAdapter((Context) reporterListener, ReporterAdapter.ViewType.CARD);
        reporterRecycler.setAdapter(reporterAdapter);
        reporterRecycler.setEmptyView(reporterEmptyLayout);
        reporterEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(activity, ReporterActivity.class), 10001);
            }
        });
    }

    /**
     * The views are looked up before anything else because setupViewPager needs pagerTitle and
     * dotLayout and initToolbar needs rootView. The listeners below assume all of these views
     * exist.
     */
    private void bindViews() {
        imageSwitcher = (ImageSwitcher) rootView.findViewById(R.id.iv_main_view);
        viewPager = (CmxViewPager) rootView.findViewById(R.id.view_pager);
        pagerTitle = (AppCompatTextView) rootView.findViewById(R.id.tv_pager_title);
        dotLayout = (LinearLayout) rootView.findViewById(R.id.ll_pager_dot);
        deviceRecycler = (CmxRecyclerView) rootView.findViewById(R.id.recycler_device);
        reporterRecycler = (CmxRecyclerView) rootView.findViewById(R.id.recycler_reporter);
        reporterEmptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_reporter_empty);
        trashLayout = (FrameLayout) rootView.findViewById(R.id.fl_trash);
        editDoneLayout = (FrameLayout) rootView.findViewById(R.id.fl_edit_done);
        editDoneButton = (AppCompatButton) rootView.findViewById(R.id.btn_edit_done);
        pagerIndicatorLayout = (RelativeLayout) rootView.findViewById(R.id.rl_pager_indicator);
        settingIcon = rootView.findViewById(R.id.iv_setting);

        //화면 dim 처리 및 디바이스 추가, 설정 버튼 등 아이콘 레이아웃
        iconContainer = rootView.findViewById(R.id.fl_icon_container);
        dimLayout = rootView.findViewById(R.id.fl_main_dim);
        addDeviceLayout = rootView.findViewById(R.id.fl_add_device);
        addDeviceTextLayout = rootView.findViewById(R.id.fl_add_device_text);
        deviceTitle = rootView.findViewById(R.id.tv_device);
        addDeviceIcon = rootView.findViewById(R.id.iv_add_device);
        addDeviceBubble = rootView.findViewById(R.id.bl_add_device);

        setupViewPager(viewPager);
        initToolbar();
        setupDeviceList();
        setupReporterList();

        // 공간, 장치 추가 메뉴
        settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddMenu(v);
            }
        });

        trashLayout.setTag("flTrash");
        // Accepts drags onto the trash area. STARTED and ENTERED return true so the view keeps
        // receiving the drag. On a drop, the dragged view's int tag gives its position in the
        // page's cell adapter, and that cell is emptied.
        trashLayout.setOnDragListener(new View.OnDragListener() {

            @Override
            public boolean onDrag(View view, DragEvent event) {
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        return true;
                    case DragEvent.ACTION_DRAG_ENTERED:
                        return true;
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return false;
                    case DragEvent.ACTION_DRAG_EXITED:
                        return false;
                    case DragEvent.ACTION_DROP:
                        Log.d("drop");
                        // The local state is the view passed to startDragAndDrop, whose parent
                        // must be a RecyclerView with a HomeCellAdapter.
                        View dragView = (View) event.getLocalState();
                        if (view.getId() == R.id.fl_trash) {
                            HomeCellAdapter adapter = (HomeCellAdapter) ((RecyclerView) dragView.getParent()).getAdapter();
                            ArrayList<HomeCellData> dataList = adapter.getData();
                            int position = (int) dragView.getTag();
                            // The position and uuid are copied before the cell is blanked, so
                            // deleteData still sees the original values. For example, cell 4
                            // holding "U1" yields dragInfo {4, "U1"}, and the cell becomes
                            // position -1 with empty fields and pagerPosition -1.
                            HomeCellData dragInfo = new HomeCellData();
                            dragInfo.position = position;
                            dragInfo.rootUuid = dataList.get(position).rootUuid;
                            HomeCellData cellData = dataList.get(position);
                            cellData.position = -1;
                            cellData.rootUuid = "";
                            cellData.nickName = "";
                            cellData.landarioDevice = "";
                            cellData.pagerPosition = -1;
                            adapter.updateData(dataList);
                            adapter.deleteData(dragInfo);
                        }
                        // The trash hides after any drop on it, whether or not the id check
                        // matched.
                        trashLayout.setVisibility(View.GONE);
                        return true;
                    case DragEvent.ACTION_DRAG_ENDED:
                        return false;
                    default:
                        break;
                }
                return false;
            }
        });

        // Tapping the device title dims the screen, shows the icon overlay and arms the add-device
        // icon. A long press drags it toward the pairing target, and a tap shows the bubble. The
        // listeners are set again on each tap, replacing the earlier ones.
        deviceTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dimLayout.setVisibility(View.VISIBLE);
                iconContainer.setVisibility(View.VISIBLE);
                addDeviceIcon.setTag("ivAddDevice");
                addDeviceIcon.setOnLongClickListener(new AddDeviceLongClickListener());
                addDeviceIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addDeviceBubble.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        // The page is saved before edit mode is turned off, so the edits are kept when the page
        // redraws in normal mode.
        editDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeFragment) pagerAdapter.getFragment(viewPager.getCurrentItem())).saveAdapter();
                ((HomeFragment) pagerAdapter.getFragment(viewPager.getCurrentItem())).refreshAdapter(false);
                deleteModeVisibility(View.GONE);
            }
        });

        //image switcher
        imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                // Both views that the switcher creates fill it with center crop. Glide always
                // loads into whichever view is current.
                AppCompatImageView imageView = new AppCompatImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new ImageSwitcher.LayoutParams(ImageSwitcher.LayoutParams.MATCH_PARENT, ImageSwitcher.LayoutParams.MATCH_PARENT));

                return imageView;
            }
        });

        imageSwitcher.setInAnimation(activity, android.R.anim.fade_in);
        imageSwitcher.setOutAnimation(activity, android.R.anim.fade_out);

        // Posted so the first background is set after the views are laid out. If the first space's
        // background URI cannot be opened, the bundled home-screen image is used instead. Nothing
        // is loaded when there are no spaces.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (spaces.size() > 0) {
                    InputStream inputStream = null;
                    try {
                        inputStream = activity.getContentResolver().openInputStream(spaces.get(0).background);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (inputStream == null) {
                        RequestOptions options = RequestOptions.centerInsideTransform();
                        Glide.with(activity)
                                .load(R.drawable.bg_homescreen)
                                .apply(options)
                                .into((ImageView) imageSwitcher.getCurrentView());
                    } else {
                        RequestOptions options = RequestOptions.centerInsideTransform();
                        Glide.with(activity)
                                .load(spaces.get(0).background)
                                .apply(options)
                                .into((ImageView) imageSwitcher.getCurrentView());
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the space list from the provider. Unlike setupViewPager, it resets pageCount to 1
     * when no spaces remain. It then rebuilds the dots and reattaches the adapter.
     * ViewPager.setAdapter returns to page 0, which matches the title, selected dot and background
     * set here.
     */
    private void reloadSpaces() {
        spaces.clear();
        Cursor c = HomeSpaceData.getCursorPosValid(activity);
        if (c != null) {
            spaceCount = c.getCount();
            if (spaceCount == 0) {
                pageCount = 1;
                pagerTitle.setText(pagerAdapter.getPageTitle(0));
            } else {
                pageCount = spaceCount;
                c.moveToFirst();
                for (int i = 0; i < pageCount; i++) {
                    HomeSpaceData data = new HomeSpaceData();
                    data.setData(c);
                    spaces.add(data);
                    c.moveToNext();
                }
                pagerTitle.setText(spaces.get(0).name);
            }
            c.close();
        }
        clearDots();
        // Reattaching the adapter makes the pager rebuild its pages for the new count instead of
        // keeping the old fragments.
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (spaces.isEmpty()) {
                    return;
                }
                // Disk and memory caching are skipped, so an image replaced under the same URI is
                // read again instead of being served from cache.
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .centerInside();
                Glide.with(activity)
                        .load(spaces.get(0).background)
                        .apply(options)
                        .into((ImageView) imageSwitcher.getCurrentView());
            }
        });
    }

    /**
     * Reveals the pairing drop zone with its label and gives it a new drag listener. The tag set
     * here is read as a plain string by nothing shown.
     */
    protected void setAddDevice() {
        addDeviceTextLayout.setVisibility(View.VISIBLE);
        addDeviceLayout.setVisibility(View.VISIBLE);
        addDeviceLayout.setOnDragListener(new PairDragListener());
        addDeviceLayout.setTag("flAddDevice");
    }

    /**
     * Only hiding is handled; passing true changes nothing.
     */
    private void setOverlayVisible(boolean visible) {
        if (!visible) {
            iconContainer.setVisibility(View.GONE);
            dimLayout.setVisibility(View.GONE);
            addDeviceBubble.setVisibility(View.GONE);
        }
    }

    /**
     * Drop target for pairing. The zone is highlighted while a drag is over it and reset on exit
     * or end. A drop opens device adding, and the zone hides when the drag ends, whether or not it
     * was dropped. Returning true for every event keeps this view subscribed for the whole drag.
     */
    private class PairDragListener implements View.OnDragListener {
        /**
         * The drawables are loaded once per listener, and setAddDevice creates a new listener on
         * each call.
         */
        Drawable enterShape = getResources().getDrawable(R.drawable.btn_pair_ready);
        Drawable endShape = getResources().getDrawable(R.drawable.btn_pair_start);

        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    if (v == addDeviceLayout) {
                        v.setBackground(endShape);
                    }
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    break;
                case DragEvent.ACTION_DRAG_STARTED:
                    if (v == addDeviceLayout) {
                        v.setBackground(enterShape);
                    }
                    break;
                case DragEvent.ACTION_DROP:
                    if (v == addDeviceLayout) {
                        startActivity(new Intent(activity, AddDeviceActivity.class));
                        addDeviceLayout.setVisibility(View.GONE);
                        addDeviceTextLayout.setVisibility(View.GONE);
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    addDeviceLayout.setVisibility(View.GONE);
                    addDeviceTextLayout.setVisibility(View.GONE);
                    if (v == addDeviceLayout) {
                        v.setBackground(enterShape);
                    }
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    if (v == addDeviceLayout) {
                        v.setBackground(enterShape);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Shows an 85 dp drop-down with two entries. "Add space" passes the current page index as
     * SELECT_PAGE, and "add device" opens device adding. The menu dismisses after any item click.
     */
    private void showAddMenu(View view) {
        ArrayList<String> menuList = new ArrayList<>();
        menuList.add(getString(R.string.add_space));
        menuList.add(getString(R.string.add_device));
        final CmxDropDownMenu menu = new CmxDropDownMenu(activity, menuList);
        menu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        menu.setWidth(Utils.getPxFromDp(activity, 85));
        menu.setOutsideTouchable(true);
        menu.setFocusable(true);
        menu.setBackgroundDrawable(null);
        menu.showAsDropDown(view);
        menu.setItemClickListener(new DropDownAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        Intent intent = new Intent(activity, AddSpaceActivity.class);
                        intent.putExtra("SELECT_PAGE", viewPager.getCurrentItem());
                        startActivity(intent);
                        break;
                    case 1:
                        startActivity(new Intent(activity, AddDeviceActivity.class));
                        break;
                    default:
                        break;
                }
                menu.dismiss();
            }
        });
    }
}

/*
 * Hosts five tab fragments in a ViewPager tied to a TabLayout, and starts the login service with a
 * ResultReceiver through which login outcomes come back. onCreate shows a progress dialog, starts
 * the service, builds the pager and registers a receiver that restarts the app on a device-init
 * broadcast. The adapter records each live fragment by position, so the home drag callbacks and
 * login results can reach the home, scene and apps fragments. Login results close the progress
 * dialog, refresh those tabs and, on errors, open dialogs that retry the service, finish the
 * activity or clear local data and return to login.
 */
package com.landario.iphomeiot.main;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.work.WorkManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.landario.common.CmxAesPreferences;
import com.landario.common.Constant;
import com.landario.common.Log;
import com.landario.common.Utils;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.app.dialog.CmxProgressDlg;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.database.DatabaseUtil;
import com.landario.iphomeiot.databinding.ActivityMainBinding;
import com.landario.iphomeiot.login.LoginActivity;
import com.landario.iphomeiot.login.LoginManagerService;
import com.landario.iphomeiot.main.tabapps.AppsTabFragment;
import com.landario.iphomeiot.main.tabcoach.CoachTabFragment;
import com.landario.iphomeiot.main.tabcontrol.ControlTabFragment;
import com.landario.iphomeiot.main.tabcontrol.editdevice.AddDeviceActivity;
import com.landario.iphomeiot.main.tabhome.DragEventListener;
import com.landario.iphomeiot.main.tabhome.HomeTabFragment;
import com.landario.iphomeiot.main.tabhome.reporter.ReporterActivity;
import com.landario.iphomeiot.main.tabhome.reporter.ReporterListener;
import com.landario.iphomeiot.main.tabscene.SceneTabFragment;
import com.landario.protocol.cgp.Cgp;
import com.google.android.material.tabs.TabLayout;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 메인 화면 : TabLayout 과 ViewPager 로 각 탭 Fragment 를 표시하고 로그인 서비스를 시작한다.
 */
public class MainActivity extends BaseActivity implements DragEventListener, ReporterListener {
    /**
     * Created in initTabs; its getFragment lookup is the only way the callbacks and
     * LoginResultReceiver reach the live tab fragments.
     */
    private MainActivity.TabPagerAdapter tabAdapter;
    /**
     * getCount and the offscreen page limit both read this value, so it must match the cases in
     * getItem.
     */
    private static int tabCount = 5;    // 탭 개수 : 홈, 코치, 씬, 제어, 앱
    /**
     * Static and shared by the connection and server branches of handleLoginError, so it carries
     * over between MainActivity instances in one process. It is reset to 0 only when it passes 10.
     */
    private static int serverErrorCount;
    /**
     * -1 means no pending move. A value kept here is also handed to a ControlTabFragment that
     * getItem creates later.
     */
    private int moveTabIndex = -1;    // 탭 이동 인텐트 번호, 외부 이동 시 사용
    /**
     * Updated only by the tab selection listener in initTabs. It starts at 0, the home tab, which
     * onBackPressed checks.
     */
    private int tabPosition;
    private AppCompatActivity activity;
    /**
     * Replaced by reloginWithProgress, retryLogin and reconnectLogin. It is dismissed by a login
     * result, by dismissRunnable or in onDestroy.
     */
    private CmxProgressDlg progressDlg;
    /**
     * When set, it takes the back key while the home tab is shown, before any exit handling.
     */
    private onBackKeyListener backKeyListener;
    /**
     * Created on the main thread when the activity is constructed. It carries the one-minute
     * dismissRunnable, which onReceiveResult cancels.
     */
    private Handler handler = new Handler();
    private ActivityMainBinding binding;

    /**
     * 메인 탭 번호
     */
    public enum TabNum {
        HOME     (0),
        COACH    (1),
        SCENE    (2),
        CONTROL  (3),
        APPS     (4);

        /**
         * Equals the ordinal; getPageTitle relies on this when it indexes values() by pager
         * position.
         */
        final int index;

        TabNum(int i) {
            index = i;
        }
    }

    public enum SmartMirrorTabNum {
        CONTROL  (0),
        APPS     (1);
        final int index;
        SmartMirrorTabNum(int i) {
            index = i;
        }
    }

    public enum Answer2TabNum {
        HOME     (0),
        COACH    (1),
        CONTROL  (2),
        APPS     (3);
        final int index;
        Answer2TabNum(int i) {
            index = i;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        progressDlg = new CmxProgressDlg(activity);
        progressDlg.setCancelable(true);
        // The dialog stays up until the first login result arrives or the timer below fires,
        // whichever comes first.
        progressDlg.show();
        handler.postDelayed(dismissRunnable, 60 * 1000L);   // 1분 뒤 진행 대화상자 닫기

        // 로그인 서비스 시작
        Intent serviceIntent = new Intent(getApplicationContext(), LoginManagerService.class);
        serviceIntent.setAction("com.landario.ipiot.ACTION_LOGIN_MANAGER");

        // The Handler made here on the main thread makes onReceiveResult run on that thread, so it
        // can touch fragments and dialogs.
        LoginResultReceiver resultReceiver =  new LoginResultReceiver(new Handler());
        serviceIntent.putExtra("EXTRA_LOGIN_RESULT_RECEIVER", resultReceiver);

        if (Utils.isOreoLater()) {
            startForegroundService(serviceIntent);
        } else {
            startService(serviceIntent);
        }

        // Set again here because the field is static, and initTabs reads it through the adapter.
        tabCount = 5;

        initTabs();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.landario.ipiot.ACTION_INIT_DEVICE");

        // The matching unregister is in onDestroy.
        Utils.registerAppReceiver(this, initReceiver, intentFilter);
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The extra defaults to -1, which leaves the tab unchanged. For example, EXTRA_MOVE_TAB 2
        // stores 2, selects CONTROL and broadcasts ACTION_MOVE_TAB with 2. A ControlTabFragment
        // created later receives the 2 through getItem instead.
        moveTabIndex = intent.getIntExtra(MainConstant.EXTRA_MOVE_TAB, -1);
        if (moveTabIndex != -1) {
            binding.viewPager.setCurrentItem(TabNum.CONTROL.index);     // 탭 이동
            sendBroadcast(new Intent(MainConstant.ACTION_MOVE_TAB).putExtra(MainConstant.EXTRA_MOVE_TAB, moveTabIndex));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
        // Set to null after unregistering so the receiver is unregistered only once.
        if (initReceiver != null) {
            unregisterReceiver(initReceiver);
            initReceiver = null;
        }
        if (progressDlg != null) {
            progressDlg.dismiss();
            progressDlg = null;
        }
    }

    @Override
    public void onBackPressed() {
        // 홈 탭이 아닐 경우, 홈 탭으로 이동
        if (tabPosition != 0) {
            // false switches pages without the scroll animation. The press is consumed, so from
            // any other tab a second back press is needed to reach the exit steps.
            binding.viewPager.setCurrentItem(0, false);
            return;
        }

        // 홈 탭에서 클릭된 키 이벤트 별도 처리
        if (backKeyListener != null) {
            // dragEventEnded then hides the home delete mode. While a listener is set, every back
            // press on the home tab ends here and never reaches the exit steps below.
            backKeyListener.onBack();
            dragEventEnded();
            return;
        }

        // 자동 로그인일 때는 종료 확인 없이 Activity 종료
        if (CmxAesPreferences.getBoolean(activity, "auto_login", false)) {
            // auto_login is read as false when absent. When it is true, the activity closes
            // without the cleanup in clearSessionAndExit.
            finish();
        } else {
            // OK runs the cleanup before finishing; cancel only closes the dialog.
            new CmxDialog(activity)
                    .setMessage(R.string.app_exit)
                    .setOkButton(di -> clearSessionAndExit(di))
                    .setCancelButton(MainActivity::dismissDialog).show();
        }
    }

    private void clearSessionAndExit(DialogInterface di) {
        // Cleanup runs only when an account id is set. With an empty id the dialog is simply
        // closed and the activity finished.
        if (AccountData.getInstance().accountId.length() > 0) {
            stopService(new Intent(getApplicationContext(), LoginManagerService.class));
            Constant.initPreference(activity);
            DatabaseUtil.deleteAll(activity);
            // Cancels all queued work carrying this tag, so scheduled background login work stops
            // along with the local data.
            WorkManager.getInstance(activity).cancelAllWorkByTag("com.landario.ipiot.WORK_MANAGER_LOGIN");
        }
        di.dismiss();
        finish();
    }

    /**
     * Dismiss button handler
     * @param di The Dialog to dismiss.
     */
    private static void dismissDialog(DialogInterface di) {
        di.dismiss();
    }

    /**
     * 리포터 화면에서 성공으로 돌아오면 장치 추가 화면을 연다.
     *
     * @param requestCode 호출한 액티비티 코드
     * @param resultCode  결과 코드
     * @param data        메시지 결과
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1000, set in onReporterItemClick, goes on to
        // AddDeviceActivity; other codes and cancels are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                startActivity(new Intent(activity, AddDeviceActivity.class));
            }
        }
    }

    @Override
    public void onReporterItemClick(String device) {
        // Request code 1000 is the one onActivityResult checks.
        startActivityForResult(new Intent(activity, ReporterActivity.class), 1000);
    }

    /**
     * Has the same effect as dragEventStarted. These home callbacks cast getFragment(HOME), which
     * is found because the offscreen limit equal to tabCount keeps every page instantiated once
     * the pager has laid out.
     */
    @Override
    public void longClickEvent() {
        ((HomeTabFragment)tabAdapter.getFragment(TabNum.HOME.index)).deleteModeVisibility(View.VISIBLE);
    }

    /**
     * 홈 그룹 편집 시작 : 위젯을 롱 클릭한 경우 (외부 Callback)
     */
    @Override
    public void dragEventStarted() {
        ((HomeTabFragment)tabAdapter.getFragment(TabNum.HOME.index)).deleteModeVisibility(View.VISIBLE);
    }

    /**
     * 홈 그룹 편집 종료 : 롱 클릭 이외 영역을 선택한 경우 (외부 Callback)
     */
    @Override
    public void dragEventEnded() {
        ((HomeTabFragment)tabAdapter.getFragment(TabNum.HOME.index)).deleteModeVisibility(View.GONE);
    }

    @Override
    public void touchEvent() {
        ((HomeTabFragment)tabAdapter.getFragment(TabNum.HOME.index)).flIconContainerVisibility(View.GONE);
    }

    @Override
    public void pageMoveNext() {
        ((HomeTabFragment)tabAdapter.getFragment(TabNum.HOME.index)).pageMoveNext();
    }

    @Override
    public void pageMovePrev() {
        ((HomeTabFragment)tabAdapter.getFragment(TabNum.HOME.index)).pageMovePrev();
    }

    /**
     * Back 키 이벤트 전달용 리스너
     */
    public interface onBackKeyListener {
        void onBack();
    }

    /**
     * OnBackPressed 내 특정 탭(Home 탭) 요청 이벤트 등록용 SetListener
     * @param listener 사용자 정의 함수
     */
    public void setOnBackKeyListener(onBackKeyListener listener) {
        // Only one listener is kept: a new call replaces the old one, and null brings back the
        // exit flow of onBackPressed.
        backKeyListener = listener;
    }

    private void initTabs() {
        // Rebuilds the device lookup from two parallel arrays. Entry i of LANDARIO_DEVICE_ARRAY maps
        // to entry i of DEVICE_ARRAY, so DEVICE_ARRAY must be at least as long.
        Cgp.mControlDevice.clear();
        // The map is cleared first, so calling initTabs again leaves no entries from an earlier
        // run.
        for (int i = 0; i < Cgp.LANDARIO_DEVICE_ARRAY.length; i++) {
            Cgp.mControlDevice.put(Cgp.LANDARIO_DEVICE_ARRAY[i], Cgp.DEVICE_ARRAY[i]);
        }

        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), getResources());
        binding.viewPager.setAdapter(tabAdapter);
        // A limit of tabCount keeps all five pages alive, so getFragment can return any tab even
        // if the user has never visited it.
        binding.viewPager.setOffscreenPageLimit(tabCount);
        // setupWithViewPager creates one tab per page, titled by getPageTitle, so setTabIcons must
        // run after it.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        
        setTabIcons();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the selection is tracked; onBackPressed reads this position.
                tabPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 탭 아이콘 및 커스텀 뷰 설정
     */
    private void setTabIcons() {
        // getTabAt returns null for an index past the tab count, hence each null check.
        TabLayout.Tab homeTab = binding.tabLayout.getTabAt(TabNum.HOME.index);
        if (homeTab != null) {
            homeTab.setIcon(R.drawable.bottom_navi_home);
        }

        TabLayout.Tab coachTab = binding.tabLayout.getTabAt(TabNum.COACH.index);
        if (coachTab != null) {
            coachTab.setIcon(R.drawable.bottom_navi_home_coach);
        }

        TabLayout.Tab customTabView = binding.tabLayout.getTabAt(TabNum.SCENE.index);
        if (customTabView != null) {
            // This tab gets a layout instead of an icon.
            customTabView.setCustomView(R.layout.tab_scene);    // 씬 탭은 커스텀 뷰 사용
        }

        TabLayout.Tab controlTab = binding.tabLayout.getTabAt(TabNum.CONTROL.index);
        if (controlTab != null) {
            controlTab.setIcon(R.drawable.bottom_navi_control);
        }

        TabLayout.Tab appsTab = binding.tabLayout.getTabAt(TabNum.APPS.index);
        if (appsTab != null) {
            appsTab.setIcon(R.drawable.bottom_navi_apps);
        }
    }

    /**
     * 탭 Fragment 어댑터, 생성된 Fragment 를 위치별로 보관하여 getFragment() 로 제공
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {
        private final Resources resources;
        /**
         * Holds live fragments by position, filled by instantiateItem and emptied by destroyItem.
         * get returns null for a position that has no live fragment.
         */
        SparseArray<Fragment> fragments = new SparseArray<>();

        private TabPagerAdapter(FragmentManager fm, Resources resources) {
            super(fm);
            this.resources = resources;
        }

        @Override
        public int getCount() {
            // Any position from tabCount upward would reach the throwing default case in getItem.
            return tabCount;
        }

        /**
         * 탭 명칭
         * @param position 탭 Index
         * @return R.strings 명칭
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // The position is used as a TabNum ordinal, so a position of 5 or more throws
            // ArrayIndexOutOfBoundsException before the default case is reached.
            switch (TabNum.values()[position]) {
                case HOME    : return getString(R.string.main_home);
                case COACH   : return getString(R.string.main_home_coach);
                case SCENE   : return getString(R.string.main_scene);
                case CONTROL  : return getString(R.string.main_control);
                case APPS  : return getString(R.string.main_apps);
                default     : return null;
            }
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Cases are raw positions that match the TabNum indexes.
            switch (position) {
                case 0    :  return new HomeTabFragment();
                case 1   :  return new CoachTabFragment();
                case 2   :  return new SceneTabFragment();
                case 3  :  fragment = new ControlTabFragment();
                                // Only the control tab receives the pending move index as an
                                // argument; with -1 it gets no arguments.
                                if (moveTabIndex != -1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(MainConstant.EXTRA_MOVE_TAB, moveTabIndex);
                                    fragment.setArguments(bundle);
                                }
                                return fragment;
                case 4  :  return new AppsTabFragment();
                default     :  throw new IllegalArgumentException("position: " + position);
            }
        }

        @NonNull @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super may return a fragment that already exists instead of a new one from getItem.
            // Recording the returned instance keeps getFragment pointing at the fragment actually
            // in the pager.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removed before super so getFragment returns null for a page that has been destroyed.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        Fragment getFragment(int index) {
            return fragments.get(index);
        }
    }

    private void restartApp() {
        PackageManager packageManager = getPackageManager();
        // getLaunchIntentForPackage gives the launcher activity, and makeRestartActivityTask
        // builds an intent that clears the task and starts that activity as its new root.
        Intent homeIntent = packageManager.getLaunchIntentForPackage(getPackageName());
        ComponentName componentName = homeIntent.getComponent();
        Intent restartIntent = Intent.makeRestartActivityTask(componentName);
        startActivity(restartIntent);
        // Ends the process right after, so static state such as tabCount, serverErrorCount and the
        // device map starts fresh in the relaunched app.
        System.exit(0);
    }

    /**
     * Created with the activity so it exists before onCreate registers it. onDestroy unregisters
     * it and sets it to null.
     */
    private BroadcastReceiver initReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            Log.i("action=" + action);
            if (action == null) return;
            // Only the device-init action is handled: it shows a long toast, then restarts the
            // whole app.
            if (action.equals("com.landario.ipiot.ACTION_INIT_DEVICE")) {
                Toast.makeText(context, context.getString(R.string.wallpad_device_init), Toast.LENGTH_LONG).show();
                restartApp();
            }
        }
    };

    private void logoutDelayed(CmxProgressDlg progressDlg) {
        // Waits 500 ms on a Handler bound to the calling thread, so the progress dialog can appear
        // before the logout work and the switch to LoginActivity.
        new Handler().postDelayed(() -> logoutAndGoToLogin(progressDlg), 500);
    }

    private void logoutAndGoToLogin(CmxProgressDlg progressDlg) {
        // Stops the login service, then calls Constant.initPreference and DatabaseUtil.deleteAll
        // before LoginActivity opens.
        stopService(new Intent(getApplicationContext(), LoginManagerService.class));
        Constant.initPreference(activity);
        DatabaseUtil.deleteAll(activity);

        if (progressDlg != null) {
            progressDlg.dismiss();
        }

        // finish() after the start keeps this screen out of the back stack behind LoginActivity.
        startActivity(new Intent(activity, LoginActivity.class));
        finish();
    }

    /**
     * Receives login results through the service intent. Every result first closes the progress
     * dialog and refreshes the home, scene and apps tabs. After that, resultCode RESULT_CODE_LOGIN
     * or RESULT_CODE_GATEWAY opens dialogs, and other codes do nothing more.
     */
    class LoginResultReceiver extends ResultReceiver {
        LoginResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // Any result, success or error, ends the startup wait: the progress dialog closes and
            // the one-minute timer is cancelled.
            if (progressDlg != null) {
                progressDlg.dismiss();
            }
            handler.removeCallbacks(dismissRunnable);

            // 홈 툴바 갱신
            try {
                // Each tab refresh has its own try, so a missing or detached fragment does not
                // skip the others. A position with no live fragment gives null from getFragment
                // and lands in the NullPointerException catch.
                if (((HomeTabFragment)tabAdapter.getFragment(TabNum.HOME.index)).isAdded()) {
                    ((HomeTabFragment)tabAdapter.getFragment(TabNum.HOME.index)).initToolbar();
                }
            } catch (NullPointerException | IllegalStateException | IllegalArgumentException e) {
                Log.e(e);
            }

            // (장면, 자동화) 업데이트
            try {
                if (((SceneTabFragment)tabAdapter.getFragment(TabNum.SCENE.index)).isAdded()) {
                    ((SceneTabFragment)tabAdapter.getFragment(TabNum.SCENE.index)).updateData();
                }
            } catch (NullPointerException | IllegalStateException | IllegalArgumentException e) {
                Log.e(e);
            }

            // 앱 업데이트
            try {
                if (((AppsTabFragment)tabAdapter.getFragment(TabNum.APPS.index)).isAdded()) {
                    ((AppsTabFragment)tabAdapter.getFragment(TabNum.APPS.index)).updateView();
                }
            } catch (NullPointerException | IllegalStateException | IllegalArgumentException e) {
                Log.e(e);
            }

            switch (resultCode) {
                // RESULT_CODE_LOGIN carries a serialized VolleyError under KEY_RESULT_LOGIN_ERROR,
                // while RESULT_CODE_GATEWAY carries a string under the same key.
                case Constant.RESULT_CODE_LOGIN     : if(resultData != null) handleLoginError(resultData);
                                                         break;
                // resultData is passed as is because handleGatewayError checks it for null itself.
                case Constant.RESULT_CODE_GATEWAY   : handleGatewayError(resultData);
                                                         break;
                default  :                               onOtherResult();
            }
        }

        private void onOtherResult() {
            // resultCode not matched.
        }

        private void handleLoginError(Bundle resultData) {
            if (resultData == null) return;
            // Returns quietly when nothing was stored under the key.
            VolleyError volleyError = (VolleyError) resultData.getSerializable("com.landario.ipiot.KEY_RESULT_LOGIN_ERROR");
            if (volleyError == null) return;
            Log.e("volleyError=" + volleyError.toString());
            // Connection-type errors and server errors both advance the shared serverErrorCount.
            // For example, starting at 0, the first ten such results each show the retry dialog.
            // The eleventh makes the count 11, which passes 10, so the count resets to 0 and the
            // logout prompt appears instead.
            if (volleyError instanceof NetworkError || volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError) {
                serverErrorCount++;
                if (serverErrorCount > 10) {
                    serverErrorCount = 0;
                    // OK goes through dismissAndRetryLogin to the error dialog that logs out. The
                    // cancel button, labeled end, finishes the activity.
                    new CmxDialog(activity)
                            .setMessage(getString(R.string.network_error_server_response) + "\n" + getString(R.string.logout_msg))
                            .setOkButton(di -> dismissAndRetryLogin(di))
                            .setCancelButton(di -> finishActivityOnCancel(di))
                            .setTextCancelBtn(R.string.end)
                            .setCancelableEx(false).show();
                } else {
                    showRetryDialog(getString(R.string.network_error_timeout));
                }
            } else if (volleyError instanceof ServerError) {
                serverErrorCount++;
                if (serverErrorCount > 10) {
                    serverErrorCount = 0;
                    // Same flow as the connection branch: OK leads to the logout dialog and the
                    // end button finishes the activity.
                    new CmxDialog(activity)
                            .setMessage(getString(R.string.network_error_server_response) + "\n" + getString(R.string.logout_msg))
                            .setOkButton(di -> dismissAndGoToLogin(di))
                            .setCancelButton(di -> finishActivity(di))
                            .setTextCancelBtn(R.string.end)
                            .setCancelableEx(false).show();
                } else {
                    showRetryDialog(getString(R.string.network_error_server_response));
                }
            } else if (volleyError instanceof AuthFailureError) {
                // With a response body, the auth dialog appears only when the body parses as JSON
                // and has an errorCode other than "0302". A body without errorCode, with "0302",
                // or that fails to parse is only logged. With no response or no body, the dialog
                // always appears.
                if (volleyError.networkResponse != null) {
                    if (volleyError.networkResponse.data != null) {
                        // Logged with the platform default charset, then decoded again as UTF-8
                        // for parsing.
                        Log.e(new String(volleyError.networkResponse.data));
                        try {
                            String strResponse = new String(volleyError.networkResponse.data, "UTF-8");
                            JSONObject response = new JSONObject(strResponse);
                            if (response.has("errorCode") && !response.getString("errorCode").equals("0302")) {
                                showErrorDialog(getString(R.string.network_error_auth) + "\n" + getString(R.string.go_to_login));
                            }
                        } catch (JSONException | UnsupportedEncodingException e) {
                            Log.e(e);
                        }
                    } else {
                        showErrorDialog(getString(R.string.network_error_auth) + "\n" + getString(R.string.go_to_login));
                    }
                } else {
                    showErrorDialog(getString(R.string.network_error_auth) + "\n" + getString(R.string.go_to_login));
                }
            } else {
                // Covers any other VolleyError type. OK logs out and returns to login after the
                // progress delay; cancel closes the dialog and the activity.
                new CmxDialog(activity)
                        .setMessage(getString(R.string.network_error_unknown) + "\n" + getString(R.string.go_to_login))
                        .setOkButton(di -> reconnectLogin(di))
                        .setCancelButton(di -> dismissAndExit(di)).show();
            }
        }

        private void handleGatewayError(Bundle resultData) {
            if (resultData != null) {
                String errorMsg = resultData.getString("com.landario.ipiot.KEY_RESULT_LOGIN_ERROR");
                // Only the exact string RESULT_ERROR_GATEWAY shows a dialog; a missing bundle, a
                // missing key or any other text is ignored.
                if (errorMsg != null && errorMsg.equals("RESULT_ERROR_GATEWAY")) {
                    showErrorDialog(getString(R.string.network_error_gateway_server));
                }
            }
        }

        private void showErrorDialog(String errorMessage) {
            // Back cannot cancel this dialog. The only way out is OK, which logs out and returns
            // to login. Not shown once the activity is finishing.
            if (activity == null || activity.isFinishing()) return;
            new CmxDialog(activity)
                    .setMessage(errorMessage)
                    .setOkButton(di -> reloginWithProgress(di))
                    .setCancelableEx(false).show();
        }

        private void reloginWithProgress(DialogInterface di) {
            di.dismiss();
            // Replaces the shared progressDlg, so onDestroy or the next result can dismiss this
            // new dialog.
            progressDlg = new CmxProgressDlg(activity);
            progressDlg.setCancelable(true);
            progressDlg.show();
            logoutDelayed(progressDlg);
        }

        private void showRetryDialog(String errorMessage) {
            // The dialog is built even when it will not be shown. The OK button, labeled end,
            // finishes the activity; the cancel button, labeled retry, starts the login service
            // again.
            CmxDialog dialog = new CmxDialog(activity)
                    .setMessage(errorMessage)
                    .setOkButton(di -> exitActivity(di))
                    .setCancelButton(di -> retryLogin(di))
                    .setTextCancelBtn(R.string.retry)
                    .setTextOkBtn(R.string.end)
                    .setCancelableEx(false);

            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        }

        private void exitActivity(DialogInterface di) {
            di.dismiss();
            finish();
        }

        private void retryLogin(DialogInterface di) {
            di.dismiss();
            // No dismissRunnable is posted here. This dialog closes on the next login result, when
            // the user cancels it, or in onDestroy.
            progressDlg = new CmxProgressDlg(activity);
            progressDlg.setCancelable(true);
            progressDlg.show();

            // 로그인 서비스 재동작
            Intent serviceIntent = new Intent(getApplicationContext(), LoginManagerService.class);
            serviceIntent.setAction("com.landario.ipiot.ACTION_LOGIN_MANAGER");

            // Each service start carries its own receiver. The next result arrives on this new one
            // and goes through the same handling, including the shared error counter.
            LoginResultReceiver resultReceiver =  new LoginResultReceiver(new Handler());
            serviceIntent.putExtra("EXTRA_LOGIN_RESULT_RECEIVER", resultReceiver);

            if (Utils.isOreoLater()) {
                startForegroundService(serviceIntent);
            } else {
                startService(serviceIntent);
            }
        }

        private void finishActivityOnCancel(DialogInterface di) {
            finish();
        }

        /**
         * This method and dismissAndGoToLogin both lead to showErrorDialog, whose OK button is the
         * step that actually logs out.
         */
        private void dismissAndRetryLogin(DialogInterface di) {
            di.dismiss();
            showErrorDialog(getString(R.string.go_to_login));
        }

        private void finishActivity(DialogInterface di) {
            finish();
        }

        private void dismissAndGoToLogin(DialogInterface di) {
            di.dismiss();
            showErrorDialog(getString(R.string.go_to_login));
        }

        /**
         * Same steps as reloginWithProgress: a fresh progress dialog, then logout after 500 ms.
         */
        private void reconnectLogin(DialogInterface di) {
            di.dismiss();
            progressDlg = new CmxProgressDlg(activity);
            progressDlg.setCancelable(true);
            progressDlg.show();
            logoutDelayed(progressDlg);
        }

        private void dismissAndExit(DialogInterface di) {
            di.dismiss();
            finish();
        }
    }

    /**
     * Posted in onCreate for 60 s so the startup dialog closes even if no login result arrives;
     * onReceiveResult removes it. It only dismisses the dialog and leaves the login service
     * running.
     */
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (progressDlg != null) {
                progressDlg.dismiss();
            }
        }
    };
}

/*
 * Shows the apps tab as a preference list inflated from R.xml.apps and turns each tapped row into
 * an action. onPreferenceTreeClick refreshes the center IP, building and room from UserData, then
 * passes the row key to AppsTabPresenter, which calls back one of the View methods here. Most of
 * those methods format a local-server URL from the cached values and open it in WebActivity.
 * Others launch another installed app (or its store page), or start a native screen. updateView
 * reveals rows by gateway model, center code and country, using the same string resources as
 * preference keys.
 */
package com.landario.iphomeiot.main.tabapps;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.common.CmxAesPreferences;
import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.recyclerview.CmxRecyclerViewDivider;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.WebActivity;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.data.GatewayData;
import com.landario.iphomeiot.data.UserData;
import com.landario.iphomeiot.imageupload.ImageTransferHelpActivity;
import com.landario.iphomeiot.login.LoginActivity;
import com.landario.iphomeiot.main.tabapps.monitoring.CctvActivity;
import com.landario.iphomeiot.main.tabapps.settings.SettingsActivity;
import com.landario.uc.act.UCCallLogActivity;

public class AppsTabFragment extends PreferenceFragmentCompat implements AppsTabContract.View {

    /**
     * Host activity, assigned in onCreateView. Every action and the toolbar setup go through it,
     * so they need the view to have been created first.
     */
    private AppCompatActivity activity;
    /**
     * Created in onCreatePreferences, which runs before any row can be clicked.
     */
    private AppsTabPresenter presenter;

    /**
     * Copied from UserData in onResume and again on each click. The web actions build their URLs
     * from these three values.
     */
    private String centerIp;
    private String buildingNo;
    private String roomNo;

    /**
     * Request code for SettingsActivity, matched in onActivityResult. Being a final field with a
     * constant initializer, it can serve as a switch case label.
     */
    private final int settingsRequestCode = 1000;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.apps);
        presenter = new AppsTabPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The superclass builds the layout. The toolbar lookup below depends on that layout
        // holding R.id.pref_toolbar.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        Log.v();
        // Must be assigned before setupToolbar, which calls setSupportActionBar on it.
        activity = (AppCompatActivity) getActivity();
        setupToolbar(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final RecyclerView recyclerView = getListView();

        // Converts 8dp to pixels for the current screen, e.g. 16px at density 2.0. The side
        // padding stays at a fixed 50 raw pixels.
        final int padding8dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        final int padding50 = 50;

        recyclerView.setPadding(padding50, padding8dp, padding50, padding8dp);
        CmxRecyclerViewDivider divider = new CmxRecyclerViewDivider(activity, RecyclerView.VERTICAL);
        recyclerView.addItemDecoration(divider);
        // Clears the fragment's own divider so only the CmxRecyclerViewDivider added above draws
        // between rows.
        setDivider(null);

        recyclerView.setFocusable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v();

        centerIp = UserData.getInstance().centerIp;
        buildingNo = UserData.getInstance().buildingNo;
        roomNo = UserData.getInstance().roomNo;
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
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {

        // Re-read here so a click uses the current UserData values even if they changed after
        // onResume.
        centerIp = UserData.getInstance().centerIp;
        buildingNo = UserData.getInstance().buildingNo;
        roomNo = UserData.getInstance().roomNo;

        final String key = preference.getKey();
        // A row without a key is never passed to the presenter, whose equals calls need a non-null
        // key. Rows the presenter does not handle fall through to the default preference handling.
        if (key != null)
            if (presenter.onTreeClick(key)) return true;

        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public String getTreeString(int idx) {
        // Lets the presenter resolve the string resources it compares keys against without holding
        // a Context.
        return getString(idx);
    }

    @Override
    public void callLog() {
        startActivity(new Intent(activity, UCCallLogActivity.class));
    }

    @Override
    public void monitoring() {
        // Reads the boolean stored under "use_push", which is false when absent. When it is false,
        // a non-cancelable dialog with an OK button is shown instead of opening CctvActivity.
        if (!CmxAesPreferences.getBoolean(activity, "use_push", false)) {
            new CmxDialog(activity).setMessage(getString(R.string.cctv_not_available))
                    .setOkButton(AppsTabFragment::onOkClicked)
                    .setCancelableEx(false)
                    .show();
        } else {
            startActivity(new Intent(activity, CctvActivity.class));
        }
    }

    @Override
    public void wallpaper() {
        startActivity(new Intent(activity, ImageTransferHelpActivity.class));
    }

    @Override
    public void portal() {
        // The pattern gets the http string, then center IP, building and room, in that order. The
        // other web actions below pass the same arguments in the same order.
        final String url = String.format(getString(R.string.local_server_url_portal), getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_portal));
    }

    @Override
    public void solidmation() {
        try {
            // getLaunchIntentForPackage returns null when the package is not installed, so
            // addFlags throws NullPointerException and the catch opens the market page instead. If
            // nothing can handle the market URI either, the error is only logged.
            Intent i = activity.getPackageManager().getLaunchIntentForPackage("com.solidmation.myhabeetatcloud");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
        } catch (NullPointerException e) {
            final String ggStr = "market://details?id=" + "com.solidmation.myhabeetatcloud";
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ggStr));
            try {
                activity.startActivity(intent);
            } catch (Exception e1) {
                Log.e(e1);
            }
        }
    }

    @Override
    public void settings() {
        final Intent intent = new Intent(activity, SettingsActivity.class);
        // Started for a result so onActivityResult can react to RESULT_OK from settings.
        startActivityForResult(intent, settingsRequestCode);
    }

    @Override
    public void notice() {
        final String url = String.format(getString(R.string.local_server_url_notice), getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_notice));
    }

    @Override
    public void vote() {
        final String url = String.format(getString(R.string.local_server_url_vote), getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_vote));
    }

    @Override
    public void carLog() {
        final String url = String.format(getString(R.string.local_server_url_car_log), getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_car_log));
    }

    @Override
    public void delivery() {
        final String url = String.format(getString(R.string.local_server_url_delivery), getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_delivery));
    }

    @Override
    public void parkingLog() {
        final String url = String.format(getString(R.string.local_server_url_parking_log), getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_parking_log));
    }

    @Override
    public void ems() {
        // Unlike the other web actions, building and room are passed a second time after the usual
        // four arguments.
        final String url = String.format(getString(R.string.local_server_url_ems), getString(R.string.http), centerIp, buildingNo, roomNo, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_ems));
    }

    @Override
    public void visitor() {
        final String url = String.format(getString(R.string.local_server_url_visitor), getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_visitor));
    }

    @Override
    public void as() {
        final String url = String.format(getString(R.string.local_server_url_as), getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_as));
    }

    @Override
    public void manual() {
        final String url = String.format(getString(R.string.local_server_url_manual), getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_manual));
    }

    @Override
    public void shop() {
        final String url = String.format(getString(R.string.local_server_url_shop), getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_shop));
    }

    @Override
    public void userLog() {
        final String url = String.format(getString(R.string.local_server_url_notice), getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_user_log));
    }

    @Override
    public void emergencyHistory() {
        final String url = String.format(getString(R.string.local_server_url_emergency_history), getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_emergency_history));
    }

    @Override
    public void onePassTagManage() {
        final String url = String.format(getString(R.string.local_server_url_one_pass), getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_one_pass_tag_manage));
    }

    @Override
    public void exitPlan() {
        final String url = String.format(getString(R.string.local_server_url_exit_plan), getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_emergency_exit_plan));
    }

    @Override
    public void ioLock() {
        try {
            // Same launch-or-store fallback as solidmation, but it catches any Exception, so a
            // failure in starting the launched app also leads to the market page.
            Intent i = activity.getPackageManager().getLaunchIntentForPackage("com.landario.keywe");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
        } catch (Exception e) {
            final String ggStr = "market://details?id=" + "com.landario.keywe";
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ggStr));
            try {
                activity.startActivity(intent);
            } catch (Exception e1) {
                Log.e(e1);
            }
        }
    }

    @Override
    public void lhOnePass() {
        try {
            // Same launch-or-store fallback as ioLock, for a different package.
            Intent i = activity.getPackageManager().getLaunchIntentForPackage("com.unicomcorp.onepass");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
        } catch (Exception e) {
            final String ggStr = "market://details?id=" + "com.unicomcorp.onepass";
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ggStr));
            try {
                activity.startActivity(intent);
            } catch (Exception e1) {
                Log.e(e1);
            }
        }
    }

    @Override
    public void lobby() {

    }

    private void openWebPage(String url, String title) {
        Log.d("url=" + url);
        // Starts WebActivity with the URL and title under the extras "KEY_URL" and "KEY_TITLE".
        // The URL is also logged at debug level first.
        final Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("KEY_URL", url);
        intent.putExtra("KEY_TITLE", title);
        startActivity(intent);
    }

    /**
     * Only ever makes rows visible and never hides them. A null gateway model, or a key with no
     * matching row, throws NullPointerException. The outer catch logs it, and any rows not yet
     * reached stay as they were.
     */
    public void updateView() {
        try {
            final String model = GatewayData.getInstance().model;

            PreferenceScreen prefScreen = getPreferenceManager().getPreferenceScreen();
            // For example, a model "CIOT-X" shows the monitoring and wallpaper rows, while a model
            // not starting with "CIOT" leaves both untouched.
            if (model.startsWith("CIOT") && !model.startsWith("CDV-70UX")) {
                prefScreen.findPreference(getString(R.string.apps_monitoring)).setVisible(true);
                prefScreen.findPreference(getString(R.string.apps_wallpad_wallpaper)).setVisible(true);
            }
            //UC logs
            prefScreen.findPreference(getString(R.string.apps_call_list)).setVisible(true);

            // With an empty center code, or one starting with "ZGX", the portal row is shown
            // unless the model starts with "CDV-70UX". Any other center code shows it whatever the
            // model.
            if (TextUtils.isEmpty(UserData.getInstance().centerCode) || UserData.getInstance().centerCode.startsWith("ZGX")) {
                if (!model.startsWith("CDV-70UX")) {
                    prefScreen.findPreference(getString(R.string.apps_portal)).setVisible(true);
                }
            } else {
                try {
                    prefScreen.findPreference(getString(R.string.apps_portal)).setVisible(true);
                } catch (IllegalStateException | NullPointerException e) {
                    Log.e(e);
                }
            }

            //Botón de Solidmation App, sólo para Argentina
            if (!TextUtils.isEmpty(AccountData.getInstance().countryCode)) {
                // Compared after upper-casing, so "arg" or "Arg" also match.
                if (AccountData.getInstance().countryCode.toUpperCase().equals("ARG")) {
                    try {
                        prefScreen.findPreference(getString(R.string.apps_solidmation)).setVisible(true);
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.e(e);
                    }
                }
            }
        } catch (NullPointerException e) {
            Log.e(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.i("requestCode=" + requestCode + ", resultCode=" + resultCode);
        // Only the settings request is handled. Other request codes are ignored after the
        // superclass has seen them.
        switch (requestCode) {
            case settingsRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK the host activity is finished and LoginActivity is started.
                    // CLEAR_TOP with SINGLE_TOP reuses an existing LoginActivity in the task
                    // instead of stacking a new one.
                    activity.finish();
                    final Intent loginIntent = new Intent(activity, LoginActivity.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(loginIntent);
                }
                break;
        }
    }

    private static void onOkClicked(DialogInterface dialog) {
    }

    private void setupToolbar(View view) {
        // Installs the layout's toolbar as the action bar, with an up arrow and no title. Tapping
        // the arrow acts like the back button.
        Toolbar toolbar = view.findViewById(R.id.pref_toolbar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(this::onNavigateBack);
    }

    private void onNavigateBack(View view) {
        activity.onBackPressed();
    }
}

/*
 * Shows a preference list of app entries. Each tap goes through onPreferenceTreeClick to the
 * presenter, which matches the entry key and calls back one of this fragment's action methods.
 * Those methods start local activities, launch an external app or its store page, or build a
 * server URL and show it in WebActivity. Each URL is built from centerIp, buildingNo and roomNo,
 * copied out of the UserData singleton. updateView hides entries by gateway model, center code and
 * account country, and an OK result from the settings screen sends the user back to login.
 */
package com.landario.ipiot.main.tabapps;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import com.landario.common.Log;
import com.landario.custom.CmxPreferences;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.recyclerview.CmxRecyclerViewDivider;
import com.landario.ipiot.R;
import com.landario.ipiot.base.WebActivity;
import com.landario.ipiot.data.AccountData;
import com.landario.ipiot.data.GatewayData;
import com.landario.ipiot.data.UserData;
import com.landario.ipiot.imageupload.ImageTransferHelpActivity;
import com.landario.ipiot.login.LoginActivity;
import com.landario.ipiot.main.tabapps.monitoring.CctvActivity;
import com.landario.ipiot.main.tabapps.settings.SettingsActivity;
import com.landario.uc.act.UCCallLogActivity;

public class AppsTabFragment extends PreferenceFragmentCompat implements AppsTabView {

    /**
     * Created in onCreatePreferences, so it exists before any click can reach
     * onPreferenceTreeClick.
     */
    private AppsTabPresenter presenter;
    /**
     * Snapshot of the UserData fields that every URL method formats into its address; refreshed in
     * onResume and again on each click.
     */
    private String centerIp, buildingNo, roomNo;
    /**
     * Set in onCreateView and null before it; every action method and the toolbar setup
     * dereference it, so they assume the view has been created.
     */
    private AppCompatActivity activity;
    /**
     * Tags the settings launch so onActivityResult can tell its result apart from any other.
     */
    private final int requestCode = 1000;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.apps);
        // The presenter receives this fragment as its view and calls straight back into the action
        // methods below.
        presenter = new AppsTabPresenterImpl(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Log.v();
        // Must run before setupToolbar, which dereferences activity; the cast throws unless the
        // host is an AppCompatActivity.
        activity = (AppCompatActivity) getActivity();
        setupToolbar(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView listView = getListView();
        // Converts 8dp to pixels, e.g. 16 px at a density of 2.0; the horizontal padding of 50 on
        // the next line is raw pixels and does not scale with density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        listView.setPadding(50, padding, 50, padding);

        RecyclerView.ItemDecoration divider = new CmxRecyclerViewDivider(activity, RecyclerView.VERTICAL);
        listView.addItemDecoration(divider);
        // Clears the fragment's built-in divider so only the CmxRecyclerViewDivider added above
        // draws lines between entries.
        setDivider(null);
        listView.setFocusable(false);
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
        // Read again here, not only in onResume, so a change to UserData while the screen stays
        // open still reaches the URL built for this tap.
        centerIp = UserData.getInstance().centerIp;
        buildingNo = UserData.getInstance().buildingNo;
        roomNo = UserData.getInstance().roomNo;

        String key = preference.getKey();
        // A preference without a key, or one the presenter does not match, falls through to the
        // default handling of super.
        if (key != null) {
            if (presenter.onTreeClick(key)) {
                return true;
            }
        }
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public String getTreeString(int id) {
        return getString(id);
    }

    @Override
    public void settings() {
        Intent intent = new Intent(activity, SettingsActivity.class);
        // Started for a result; onActivityResult decides on logout from the code returned here.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void callLog() {
        startActivity(new Intent(activity, UCCallLogActivity.class));
    }

    @Override
    public void monitoring() { // CCTV
        // CCTV opens only when the "use_push" preference is true; a missing value counts as false
        // and shows the not-available message instead.
        boolean use = CmxPreferences.getBoolean(activity, "use_push", false);
        if (use) {
            startActivity(new Intent(activity, CctvActivity.class));
        } else {
            // The dialog is built non-cancelable, so it is closed through its OK button.
            new CmxDialog(activity)
                    .setMessage(getString(R.string.cctv_not_available))
                    .setOkButton((dialog) -> onDialogOk(dialog)).setCancelableEx(false)
                    .show();
        }
    }

    @Override
    public void wallpaper() {
        startActivity(new Intent(activity, ImageTransferHelpActivity.class));
    }

    @Override
    public void notice() {
        // Format arguments are the scheme string from R.string.http, then centerIp, buildingNo and
        // roomNo in that order; the other URL methods follow the same pattern.
        String url = String.format(getString(R.string.local_server_url_notice),
                getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_notice));
    }

    @Override
    public void vote() {
        String url = String.format(getString(R.string.local_server_url_vote),
                getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_vote));
    }

    @Override
    public void carLog() {
        String url = String.format(getString(R.string.local_server_url_car_log),
                getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_car_log));
    }

    @Override
    public void delivery() {
        String url = String.format(getString(R.string.local_server_url_delivery),
                getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_delivery));
    }

    @Override
    public void parkingLog() {
        String url = String.format(getString(R.string.local_server_url_parking_log),
                getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_parking_log));
    }

    @Override
    public void ems() {
        // Unlike the other URL methods, buildingNo and roomNo are passed a second time as the
        // fifth and sixth format arguments.
        String url = String.format(getString(R.string.local_server_url_ems),
                getString(R.string.http), centerIp, buildingNo, roomNo, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_ems));
    }

    @Override
    public void visitor() {
        String url = String.format(getString(R.string.local_server_url_visitor),
                getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_visitor));
    }

    @Override
    public void as() {
        String url = String.format(getString(R.string.local_server_url_as),
                getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_as));
    }

    @Override
    public void manual() {
        String url = String.format(getString(R.string.local_server_url_manual),
                getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_manual));
    }

    @Override
    public void shop() {
        String url = String.format(getString(R.string.local_server_url_shop),
                getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_shop));
    }

    @Override
    public void userLog() {
        String url = String.format(getString(R.string.local_server_url_notice),
                getString(R.string.http), centerIp, buildingNo, roomNo);
        openWebPage(url, activity.getString(R.string.apps_user_log));
    }

    @Override
    public void portal() {
        String url = String.format(getString(R.string.local_server_url_portal),
                getString(R.string.http), centerIp, buildingNo,
                roomNo);
        openWebPage(url, activity.getString(R.string.apps_portal));
    }

    @Override
    public void solidmation() {
        try {
            String packageName = "com.solidmation.myhabeetatcloud";

            // getLaunchIntentForPackage returns null when the package is not installed, so
            // addFlags throws and control moves to the store fallback in the catch.
            Intent appIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(appIntent);
        } catch (Exception e) {
            // app not installed: open its store page instead
            try {
                // If no app handles the market: URI, startActivity throws and the failure is only
                // logged, leaving the user on this screen.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.solidmation.myhabeetatcloud"));
                activity.startActivity(intent);
            } catch (Exception ee) {
                Log.e(ee);
            }
        }
    }

    private static void onDialogOk(DialogInterface dialog) {
    }

    /**
     * Every web-backed entry funnels through here; the page address and toolbar title travel as
     * the "KEY_URL" and "KEY_TITLE" extras that the receiving activity has to look up.
     */
    private void openWebPage(String url, String title) {
        Log.d("url=" + url);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("KEY_URL", url);
        intent.putExtra("KEY_TITLE", title);
        startActivity(intent);
    }

    /**
     * Applies visibility rules in order: by gateway model, then by center code, then by country,
     * then a fixed set hidden unconditionally.
     */
    public void updateView() {
        try {
            // A null model or code, or an entry missing from the screen (findPreference then
            // returns null), throws; the catch logs it and every hiding step after that point is
            // skipped.
            String model = GatewayData.getInstance().model;
            PreferenceScreen prefs = getPreferenceManager().getPreferenceScreen();

            // model 에 따라 hide
            if (!model.startsWith("CIOT") && !model.startsWith("CDV-70UX")) {
                Preference cctv = prefs.findPreference(getString(R.string.apps_monitoring));
                cctv.setVisible(false);
                Preference wallpaper = prefs.findPreference(getString(R.string.apps_wallpad_wallpaper));
                wallpaper.setVisible(false);
            } else if (model.startsWith("CIOT-700ML")) {
                Preference portal = prefs.findPreference(getString(R.string.apps_portal));
                portal.setVisible(false);
            } else if (model.startsWith("CDV-70UX")) {
                Preference cctv = prefs.findPreference(getString(R.string.apps_monitoring));
                cctv.setVisible(false);
                Preference wallpaper = prefs.findPreference(getString(R.string.apps_wallpad_wallpaper));
                wallpaper.setVisible(false);
                Preference portal = prefs.findPreference(getString(R.string.apps_portal));
                portal.setVisible(false);
            }

            // centerCode 가 없거나 Z 로 시작하면 hide
            if (UserData.getInstance().centerCode == null
                    || UserData.getInstance().centerCode.startsWith("Z")) {
                Preference portal = prefs.findPreference(getString(R.string.apps_portal));
                portal.setVisible(false);
            }

            // countryCode 가 ARG 만 표시
            if (AccountData.getInstance().countryCode.toUpperCase().equals("ARG") == false) {
                Preference portal = prefs.findPreference(getString(R.string.apps_solidmation));
                portal.setVisible(false);
            }

            // These eleven web-page entries are hidden on every call, whatever the model, center
            // or country.
            Preference notice = prefs.findPreference(getString(R.string.apps_notice));
            notice.setVisible(false);
            Preference vote = prefs.findPreference(getString(R.string.apps_vote));
            vote.setVisible(false);
            Preference carLog = prefs.findPreference(getString(R.string.apps_car_log));
            carLog.setVisible(false);
            Preference delivery = prefs.findPreference(getString(R.string.apps_delivery));
            delivery.setVisible(false);
            Preference parkingLog = prefs.findPreference(getString(R.string.apps_parking_log));
            parkingLog.setVisible(false);
            Preference ems = prefs.findPreference(getString(R.string.apps_ems));
            ems.setVisible(false);
            Preference visitor = prefs.findPreference(getString(R.string.apps_visitor));
            visitor.setVisible(false);
            Preference as = prefs.findPreference(getString(R.string.apps_as));
            as.setVisible(false);
            Preference manual = prefs.findPreference(getString(R.string.apps_manual));
            manual.setVisible(false);
            Preference shop = prefs.findPreference(getString(R.string.apps_shop));
            shop.setVisible(false);
            Preference userLog = prefs.findPreference(getString(R.string.apps_user_log));
            userLog.setVisible(false);

        } catch (Exception e) {
            Log.e(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("requestCode=" + requestCode + ", resultCode=" + resultCode);
        // The parameter shadows the field, hence this.requestCode; only RESULT_OK from settings
        // ends the session, and other results leave the screen as it is.
        if (requestCode == this.requestCode) {
            if(resultCode == Activity.RESULT_OK) {
                activity.finish();
                Intent intent = new Intent(activity, LoginActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the task and removes
                // the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }
    }

    private void setupToolbar(View view) {
        // The layout must contain pref_toolbar; once it is set as the support action bar,
        // getSupportActionBar below is non-null.
        Toolbar toolbar = view.findViewById(R.id.pref_toolbar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow behaves exactly like the back button of the host activity.
                activity.onBackPressed();
            }
        });
    }
}

/*
 * Preference-based settings screen that, on each resume, shows the account id as the account
 * preference's summary and seeds the push preference's default from "use_push". When the in-memory
 * id is empty, it first loads account rows from the content provider. Clicks on preferences that
 * have a key go to presenter.treeClick and fall back to the framework's handling when that returns
 * false or the key is null. accountReceiver only logs the actions it receives, and onDestroy tries
 * to unregister it while tolerating it not being registered.
 */
package com.landario.ipiot.main.tabapps.settings;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.landario.common.Log;
import com.landario.custom.CmxPreferences;
import com.landario.ipiot.R;
import com.landario.ipiot.data.AccountData;

public class SettingsFragment extends PreferenceFragmentCompat implements View.OnClickListener {
    private AppCompatActivity activity;
    private AccountData accountData;
    private SettingsPresenter presenter;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Log.v();
        throw new AssertionError("not use");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        Log.v();

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.v();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        // Caches the hosting activity for preference reads and the content resolver; accountData
        // is the shared singleton.
        this.activity = (AppCompatActivity) this.getActivity();

        accountData = AccountData.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v();

        Preference accountPreference = findPreference(getString(R.string.settings_account));

        // saved account in AccountData
        if (accountData.accountId.length() <= 0) {
            // load account info
            loadAccountFromDb();
        }

        // By this point accountId is either the cached value or whatever loadAccountFromDb applied
        // to the singleton.
        accountPreference.setSummary(accountData.accountId);

        Preference pushPreference = findPreference(getString(R.string.settings_push));
        // setDefaultValue sets only the default, which is used when no value is persisted under
        // the preference's key; it does not replace a stored value.
        pushPreference.setDefaultValue(CmxPreferences.getBoolean(activity, "use_push", false));

        findPreference(getString(R.string.settings_app_version));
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

        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, and that case is logged as a warning.
            activity.unregisterReceiver(accountReceiver);
        } catch (IllegalArgumentException e) {
            Log.w("receiver not registered");
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        String key = preference.getKey();
        // Preferences without a key skip the presenter and go straight to the framework.
        if (key != null) {
            if (this.presenter.treeClick(key)) {
                return true;
            }
        }

        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Logs each received action and returns early when the intent carries none.
     */
    private BroadcastReceiver accountReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                Log.w("action is null. return");
                return;
            } else {
                Log.i("action=" + action);
            }
        }
    };

    private void loadAccountFromDb() {
        Log.v();
        String selection = null;
        String[] selectionArgs = null;

        ContentResolver cr = activity.getContentResolver();
        // Null selection and arguments select every row, in the provider's default order.
        Cursor cr_account = cr.query(AccountData.Columns.CONTENT_URI, AccountData.Columns.SELECT_ACCONT, selection, selectionArgs, null);

        if (cr_account != null) {

            try {
                int dbCnt = cr_account.getCount();
                Log.d("dbCnt=" + dbCnt);

                if (dbCnt > 0) {
                    cr_account.moveToFirst();
                    // Each row is applied in turn to the same AccountData singleton, so later rows
                    // are applied after earlier ones.
                    for (int i = 0; i < dbCnt; i++) {
                        accountData = AccountData.getInstance();
                        accountData.setData(cr_account);

                        cr_account.moveToNext();
                    }
                }
            } catch (Exception ex) {
                // Any exception while reading is only logged; the finally block closes the cursor
                // in every case.
                Log.e(ex);
            } finally {
                cr_account.close();
            }
        } else
            Log.e("cursor is null");
    }
}

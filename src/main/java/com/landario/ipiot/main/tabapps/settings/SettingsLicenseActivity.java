/*
 * Shows a fixed table of third-party libraries as a scrolling list, each row giving a name, a link
 * and a license text. Tapping a row opens that row's link in WebActivity. onCreate inflates the
 * data-bound layout and then calls initViews, which attaches a LinearLayoutManager and the inner
 * adapter over the libraries table. The adapter reads each row by column index and uses the
 * enclosing activity both to resolve strings and to start the web screen.
 */
package com.landario.ipiot.main.tabapps.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.landario.ipiot.base.WebActivity;
import com.landario.ipiot.databinding.ActivitySettingsLicenseBinding;
import com.landario.ipiot.databinding.RecyclerTextLine3ItemBinding;

public class SettingsLicenseActivity extends BaseActivity {

    private final String apacheLicense = "Apache2.0 license";
    private final String mitLicense = "MIT License";
    private final String eplLicense = "EPL 1.0 License";

    /**
     * Each row has three columns in a fixed order: display name, URL, license text. The adapter
     * reads them as indexes 0, 1 and 2, so every row must keep all three. Column 1 is both shown
     * and passed on as the address when the row is tapped.
     */
    private final String[][] libraries = {
            {"Android Image Cropper", "https://github.com/ArthurHub/Android-Image-Cropper", apacheLicense},
            {"zxing-android-embedded", "https://github.com/journeyapps/zxing-android-embedded/blob/master/COPYING", apacheLicense},
            {"JSoap", "https://jsoup.org/license", mitLicense},
            {"SQLCipher", "https://www.zetetic.net/sqlcipher/license", "Zetetic LLC All rights reserved."},
            {"paho mqtt android", "https://github.com/eclipse/paho.mqtt.android/blob/master/epl-v10", eplLicense},
            {"Apache Commons Net", "http://www.apache.org/licenses/", apacheLicense},
            {"BubbleLayout", "https://github.com/MasayukiSuda/BubbleLayout", mitLicense},
            {"CircularImageView", "https://github.com/lopspower/CircularImageView/blob/master/LICENSE", apacheLicense}
    };

    private ActivitySettingsLicenseBinding binding;
    /**
     * Holds this same instance and serves as the Context for the layout manager, the adapter and
     * the Intent.
     */
    private AppCompatActivity activity;
    private LicenseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        activity = this;
        // Inflates the layout and sets it as content in one step. binding must be assigned before
        // initViews, which reads binding.recyclerView.
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_settings_license);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        setToolbar(getString(R.string.settings_license));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LicenseAdapter(activity, libraries);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Inner rather than static so it can call the activity's getString and startActivity from
     * openLicenseUrl.
     */
    private class LicenseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private String[][] items;

        LicenseAdapter(Context context, String[][] items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerTextLine3ItemBinding vb = RecyclerTextLine3ItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new LicenseViewHolder(vb);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder only ever creates LicenseViewHolder, so this check passes for
            // every holder made by this adapter.
            if (holder instanceof LicenseViewHolder) {
                LicenseViewHolder h = (LicenseViewHolder) holder;
                h.binding.tvText1.setText(items[position][0]);
                h.binding.tvText2.setText(items[position][1]);
                h.binding.tvText3.setText(items[position][2]);
                // The lambda captures the position given to this bind call, and the click opens
                // the URL stored at that row.
                h.binding.llTextLine3.setOnClickListener(v -> openLicenseUrl(position, v));
            }
        }

        /**
         * Sends column 1 of the row as KEY_URL and the same settings-license string used for this
         * screen's toolbar as KEY_TITLE.
         */
        private void openLicenseUrl(int position, View v) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("KEY_URL", items[position][1]);
            intent.putExtra("KEY_TITLE", getString(R.string.settings_license));
            startActivity(intent);
        }

        @Override
        public int getItemCount() {
            // One row per libraries entry, which is eight with the table as it stands.
            return items.length;
        }

        class LicenseViewHolder extends RecyclerView.ViewHolder {

            RecyclerTextLine3ItemBinding binding;

            LicenseViewHolder(RecyclerTextLine3ItemBinding vb) {
                super(vb.getRoot());
                this.binding = vb;
            }
        }
    }

}

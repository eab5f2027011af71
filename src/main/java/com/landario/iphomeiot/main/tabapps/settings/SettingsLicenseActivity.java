/*
 * Lists the open-source components the app bundles, one row per entry of a fixed string table, and
 * opens an entry's web page in WebActivity when its row is tapped. onCreate binds the layout, then
 * initViews builds the RecyclerView with a LicenseAdapter over that table. The adapter inflates a
 * three-line item per row and fills its three text views from the row's three columns. A tap
 * starts WebActivity with the row's address and this screen's title string as extras.
 */
package com.landario.iphomeiot.main.tabapps.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.base.WebActivity;
import com.landario.iphomeiot.databinding.ActivitySettingsLicenseBinding;
import com.landario.iphomeiot.databinding.RecyclerTextLine3ItemBinding;

public class SettingsLicenseActivity extends BaseActivity {

    /**
     * Holds this same activity; initViews passes it as the Context for the layout manager and the
     * adapter, and openLicenseUrl uses it as the Intent's source.
     */
    private AppCompatActivity activity;
    private LicenseAdapter adapter;
    private ActivitySettingsLicenseBinding binding;

    private final String apacheLicense = "Apache2.0 license";
    private final String mitLicense = "MIT License";
    private final String eplLicense = "EPL 1.0 License";



    /**
     * Each row has three columns in a fixed order: display name, web address, license label.
     * onBindViewHolder shows columns 0, 1 and 2 in tvText1, tvText2 and tvText3, and
     * openLicenseUrl reuses column 1 as the page to open. A new entry must therefore keep this
     * order and have at least three columns.
     */
    private final String[][] licenses =
            {{"Android Image Cropper", "https://github.com/ArthurHub/Android-Image-Cropper", apacheLicense},
            {"zxing-android-embedded", "https://github.com/journeyapps/zxing-android-embedded/blob/master/COPYING", apacheLicense},
            {"JSoap", "https://jsoup.org/license", mitLicense},
            {"SQLCipher", "https://www.zetetic.net/sqlcipher/license","Zetetic LLC All rights reserved."},
            {"paho mqtt android", "https://github.com/eclipse/paho.mqtt.android/blob/master/epl-v10", eplLicense},
            {"Apache Commons Net", "http://www.apache.org/licenses/", apacheLicense},
            {"BubbleLayout", "https://github.com/MasayukiSuda/BubbleLayout", mitLicense},
            {"CircularImageView",  "https://github.com/lopspower/CircularImageView/blob/master/LICENSE", apacheLicense}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        activity = this;
        // The binding must exist before initViews runs, because initViews reads
        // binding.recyclerView.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_settings_license);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews(){
        setToolbar(getString(R.string.settings_license));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LicenseAdapter(activity, licenses);
        binding.recyclerView.setAdapter(adapter);
    }

    private class LicenseAdapter extends RecyclerView.Adapter<ViewHolder> {

        private Context context;
        /**
         * Same array reference as the activity's table; getItemCount returns its length, so the
         * eight rows map to positions 0 to 7.
         */
        private String[][]licenses;

        LicenseAdapter(Context context, String[][]licenses){
            super();
            this.context = context;
            this.licenses = licenses;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerTextLine3ItemBinding itemBinding = RecyclerTextLine3ItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new LicenseViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if(holder instanceof LicenseViewHolder){
                LicenseViewHolder viewHolder = (LicenseViewHolder)holder;
                viewHolder.binding.tvText1.setText(licenses[position][0]);
                viewHolder.binding.tvText2.setText(licenses[position][1]);
                viewHolder.binding.tvText3.setText(licenses[position][2]);
                // The listener keeps the position given at this bind, so tapping the row bound at
                // position 1 opens the address in licenses[1][1].
                viewHolder.binding.llTextLine3.setOnClickListener(v -> openLicenseUrl(position, v));
            }
        }

        private void openLicenseUrl(int position, View view){
            Intent intent = new Intent(activity, WebActivity.class);
            // The address comes from column 1 of the tapped row; the title is the same string
            // resource used for this screen's toolbar.
            intent.putExtra("KEY_URL", licenses[position][1]);
            intent.putExtra("KEY_TITLE", getString(R.string.settings_license));
            startActivity(intent);
        }

        @Override
        public int getItemCount() {
            return licenses.length;
        }

        class LicenseViewHolder extends ViewHolder {
            RecyclerTextLine3ItemBinding binding;

            LicenseViewHolder(@NonNull RecyclerTextLine3ItemBinding itemBinding) {
                super(itemBinding.getRoot());
                binding = itemBinding;
            }
        }
    }

}

/*
 * First step of adding a scene: the user types a name and picks an icon, both are written into the
 * shared AddSceneData singleton, and then SceneDeviceActivity starts. The icon comes either from a
 * CmxIconDialog preset, stored as an index in iconPath, or from a gallery image delivered to
 * onActivityResult and kept as a Uri. The name field's watcher shows the Done button only while
 * the name is valid, and onDoneClicked checks the name again before moving on.
 */
package com.landario.iphomeiot.main.tabscene;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.app.dialog.CmxIconDialog;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.databinding.ActivityAddSceneBinding;

public class AddSceneActivity extends BaseActivity {

    private ActivityAddSceneBinding binding;
    /**
     * Set to the most recently created instance in onCreate; because it is public and static, it
     * can be reached without holding an instance.
     */
    public static AppCompatActivity sActivity;
    /**
     * Gallery image chosen on this visit; it is cleared whenever a preset icon is applied, and it
     * is copied into the scene data on Done.
     */
    private Uri iconUri;
    private AppCompatActivity activity;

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
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code REQUEST_GALLERY supplies an image Uri; it replaces any preset
        // icon by resetting iconPath to 0.
        if(resultCode == RESULT_OK && data != null && requestCode == CmxIconDialog.REQUEST_GALLERY){
            Glide.with(activity).load(data.getData()).apply(RequestOptions.circleCropTransform()).into(binding.ivIcon);
            AddSceneData.getInstance().getSceneData().iconPath = 0;
            AddSceneData.getInstance().getSceneData().iconUri = data.getData();
            iconUri = data.getData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        activity = this;
        sActivity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_scene);
        iconUri = Uri.parse("");
        initToolbar();
        initNameField();
        // The shared scene data outlives this screen, so resetting iconPath here stops a preset
        // index from an earlier visit carrying over.
        AddSceneData.getInstance().getSceneData().iconPath = 0;
    }

    private void initToolbar() {
        binding.includeToolbar.tvTitle.setText(getString(R.string.scene_add_title));
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Done stays hidden until the name watcher sees a name of 1 to 20 characters.
        binding.includeToolbar.ivEditDone.setVisibility(View.GONE);
        binding.includeToolbar.ivEditDone.setOnClickListener(this::onDoneClicked);
        binding.includeToolbar.toolbar.setNavigationOnClickListener(this::onToolbarNavigationClickWithTitle);
    }

    private void onDoneClicked(View view) {
        String settingName = binding.etName.getText().toString();
        // An empty name, or either of the two reserved default scene names, shows a dialog and
        // keeps the user on this screen.
        if(settingName.length() == 0)
            new CmxDialog(activity).setMessage(getString(R.string.scene_add_name_error)).setOkButton(DialogInterface::dismiss).show();
        else if(settingName.equals("DefaultAway") || settingName.equals("DefaultSecurity"))
            new CmxDialog(activity).setMessage(getString(R.string.scene_notice_default_name)).setOkButton(DialogInterface::dismiss).show();
        else {
            // Name and icon Uri are written only when the checks pass; iconPath was already stored
            // by applyIcon or onActivityResult.
            AddSceneData.getInstance().getSceneData().name = binding.etName.getText().toString();
            AddSceneData.getInstance().getSceneData().iconUri = iconUri;
            Intent sceneControlActivity = new Intent(activity, SceneDeviceActivity.class);
            // SceneDeviceActivity receives this class's simple name, "AddSceneActivity", under
            // EXTRA_WHERE_FROM.
            sceneControlActivity.putExtra("EXTRA_WHERE_FROM", activity.getClass().getSimpleName());
            startActivity(sceneControlActivity);
        }

    }
    private void onToolbarNavigationClickWithTitle(View view) {
        onBackPressed();
    }

    private void initNameField() {
        binding.tilName.setCounterEnabled(true);
        // The counter only displays the limit; afterTextChanged enforces it by hiding Done and
        // showing an error once the name is longer than 20 characters, for example 21.
        binding.tilName.setCounterMaxLength(20);
        binding.flButton.setOnClickListener(this::openIconDialog);
        binding.etName.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty and over-long names share one error message; any length from 1 to 20
                // clears the error and shows Done.
                if(s.length() == 0) {
                    binding.includeToolbar.ivEditDone.setVisibility(View.GONE);
                    binding.tilName.setErrorEnabled(true);
                    binding.tilName.setError(getString(R.string.scene_add_name_error));
                }else if(s.length() > 20) {
                    binding.includeToolbar.ivEditDone.setVisibility(View.GONE);
                    binding.tilName.setErrorEnabled(true);
                    binding.tilName.setError(getString(R.string.scene_add_name_error));
                }else{
                    binding.tilName.setErrorEnabled(false);
                    binding.tilName.setError(null);
                    binding.includeToolbar.ivEditDone.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    private void openIconDialog(View view) {
        new CmxIconDialog(activity).setOkButton(this::applyIcon).setCancelButton(AddSceneActivity::dismissDialog).show();
    }
    /**
     * The cancel handler changes no state, so iconPath and iconUri keep their earlier values.
     */
    private static void dismissDialog(DialogInterface dialog) { }

    private void applyIcon(DialogInterface dialog, int iconPath) {
        // iconPath is stored before any check, so -1 is saved too; it skips the preview and leaves
        // iconUri untouched.
        AddSceneData.getInstance().getSceneData().iconPath = iconPath;
        if(iconPath != -1){
            try{
                // Indexes up to DEFAULT_ICON_MAX pick from defaultIcon directly. Indexes from
                // DEFAULT_IMG_MIN to DEFAULT_IMG_MAX are shifted into defaultImg, so
                // DEFAULT_IMG_MIN + 2 loads defaultImg[2]. An index in neither range leaves the
                // preview as it is.
                if(iconPath <= SceneTabConstant.DEFAULT_ICON_MAX){
                    RequestOptions options = RequestOptions.centerInsideTransform();
                    Glide.with(activity).load(SceneTabConstant.defaultIcon[iconPath]).apply(options).into(binding.ivIcon);
                }else if(iconPath >= SceneTabConstant.DEFAULT_IMG_MIN && iconPath <= SceneTabConstant.DEFAULT_IMG_MAX){
                    // Converts the size from dp to pixels; for example, 48 at density 2.0 becomes
                    // 96.
                    int size = (int) (SceneTabConstant.ICON_SIZE * getResources().getDisplayMetrics().density);
                    RequestOptions options = RequestOptions.circleCropTransform().override(size);
                    Glide.with(activity).load(SceneTabConstant.defaultImg[iconPath-SceneTabConstant.DEFAULT_IMG_MIN]).apply(options).into(binding.ivIcon);
                }
            }catch (IndexOutOfBoundsException e){
                // An index past the end of either array is only logged, and iconUri is still
                // cleared below.
                Log.e(e);
            }

            // Choosing a preset discards any gallery image picked earlier, so Done stores the
            // empty Uri instead.
            iconUri = Uri.parse("");
        }
    }

}

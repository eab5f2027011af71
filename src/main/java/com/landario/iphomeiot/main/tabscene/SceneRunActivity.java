/*
 * Shows a short confirmation screen for one scene and closes it after one second. The scene row is
 * found by the id passed in EXTRA_SCENE. The icon is chosen from the scene's name and iconPath.
 * Scenes named DefaultAway or DefaultSecurity get fixed drawables. iconPath 0 loads an image URI
 * stored for that scene id. Other values up to DEFAULT_ICON_MAX index defaultIcon, and values 50
 * to 57 index defaultImg. Any other value leaves the layout's own icon.
 */
package com.landario.iphomeiot.main.tabscene;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landario.common.CmxAesPreferences;
import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.data.SceneData;
import com.landario.iphomeiot.databinding.ActivitySceneRunBinding;

public class SceneRunActivity extends BaseActivity {

    private ActivitySceneRunBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        // Must run before setContentView; Android rejects window features requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_scene_run);

        String sceneId = getIntent().getStringExtra(SceneTabConstant.EXTRA_SCENE);
        // Only the first matching row is read and the cursor is closed afterwards. If nothing
        // matches, sceneData keeps what the no-argument constructor gives it.
        Cursor cursor = getContentResolver().query(SceneData.Columns.CONTENT_URI, null, SceneData.whereSceneId(sceneId), null, null);

        SceneData sceneData = new SceneData();

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                sceneData.setData(cursor);
            }
            cursor.close();
        }

        if (sceneData.name.equals("DefaultAway")) {
            binding.ivIcon.setImageResource(R.drawable.ic_mode_detail_outdoor);
        } else if (sceneData.name.equals("DefaultSecurity")) {
            binding.ivIcon.setImageResource(R.drawable.ic_mode_detail_security);
        } else {
            if (sceneData.iconPath <= SceneTabConstant.DEFAULT_ICON_MAX) {
                if (sceneData.iconPath == SceneTabConstant.DEFAULT_ICON_MIN) {
                    // The URI is read from the SceneIconUri store under the scene id. The ""
                    // fallback parses to an empty URI, which fails the length check below and
                    // shows the default drawable.
                    sceneData.iconUri = Uri.parse(CmxAesPreferences.getString(this, "SceneIconUri", sceneData.sceneId, ""));
                    if (sceneData.iconUri != null && sceneData.iconUri.toString().length() > 0) {
                        // ICON_SIZE is in dp. For example, 94 at density 2.0 gives 188 px, and
                        // Glide scales the picked image to that size before circle-cropping it.
                        int size = (int) (SceneTabConstant.ICON_SIZE * getResources().getDisplayMetrics().density);
                        RequestOptions requestOptions = RequestOptions.circleCropTransform().override(size);
                        Glide.with(this).load(sceneData.iconUri).apply(requestOptions).into(binding.ivIcon);
                    } else {
                        binding.ivIcon.setImageResource(R.drawable.ic_mode_detail_default);
                    }
                } else {
                    binding.ivIcon.setImageResource(SceneTabConstant.defaultIcon[sceneData.iconPath]);
                }
            } else if (sceneData.iconPath >= SceneTabConstant.DEFAULT_IMG_MIN && sceneData.iconPath <= SceneTabConstant.DEFAULT_IMG_MAX) {
                // For example, iconPath 53 gives index 53 - 50 = 3, which is ico_mode_54.
                Glide.with(this).load(SceneTabConstant.defaultImg[sceneData.iconPath - SceneTabConstant.DEFAULT_IMG_MIN]).apply(RequestOptions.circleCropTransform()).into(binding.ivIcon);
            }
        }

        binding.tvName.setText(sceneData.name);

        // The Handler is created on the main thread, so finish runs there 1000 ms later.
        new Handler().postDelayed(this::finish, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

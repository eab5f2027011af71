/*
 * Shows a brief splash for one scene, looked up by the id in EXTRA_SCENE, with its icon and name,
 * and closes itself one second later. The icon is chosen from the scene's name and its iconPath
 * value.
 */
package com.landario.ipiot.main.tabscene;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landario.custom.CmxPreferences;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.landario.ipiot.data.SceneData;

public class SceneRunActivity extends BaseActivity {

    private AppCompatImageView iconView;
    private AppCompatTextView nameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_scene_run);

        iconView = findViewById(R.id.iv_icon);
        nameView = findViewById(R.id.tv_name);

        Intent intent = getIntent();
        String sceneId = intent.getStringExtra("EXTRA_SCENE");
        String where = SceneData.whereSceneId(sceneId);
        // Queries the scene table filtered by the scene id; the first matching row fills scene and
        // the cursor is closed here, while no match leaves scene as built by the no-argument
        // constructor.
        Cursor cursor = getContentResolver().query(SceneData.Columns.CONTENT_URI, null, where, null, null);

        SceneData scene = new SceneData();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                scene.setData(cursor);
            }

            cursor.close();
        }

        // The two built-in names use fixed drawables. Otherwise, iconPath 0 means a custom image
        // whose URI is stored in preferences under the scene id, 1 to 16 index defaultIcon, and 50
        // to 57 index defaultImg after subtracting 50, so 53 loads defaultImg[3]. Values from 17
        // to 49 and above 57 set no icon.
        if (scene.name.equals("DefaultAway")) {
            iconView.setImageResource(R.drawable.ic_mode_detail_outdoor);
        } else if (scene.name.equals("DefaultSecurity")) {
            iconView.setImageResource(R.drawable.ic_mode_detail_security);
        } else if (scene.iconPath <= 16) {
            if (scene.iconPath == 0) {
                scene.iconUri = Uri.parse(CmxPreferences.getStringByKey(this, "SceneIconUri", scene.sceneId));
                if (scene.iconUri != null && scene.iconUri.toString().length() > 0) {
                    float dpi = getResources().getDisplayMetrics().density;
                    // The icon is 94 dp converted to pixels, for example 188 px at density 2.0,
                    // and the image is cropped to a circle.
                    int iconSize = (int) (94f * dpi);
                    RequestOptions options = RequestOptions
                            .circleCropTransform()
                            .override(iconSize);

                    Glide
                            .with(this)
                            .load(scene.iconUri)
                            .apply(options)
                            .into(iconView);
                } else {
                    // An empty stored URI falls back to the default scene icon.
                    iconView.setImageResource(R.drawable.ic_mode_detail_default);
                }
            } else {
                iconView.setImageResource(SceneTabConstant.defaultIcon[scene.iconPath]);
            }
        } else if (scene.iconPath >= 50 && scene.iconPath <= 57) {
            Glide
                    .with(this)
                    .load(SceneTabConstant.defaultImg[scene.iconPath - 50])
                    .apply(RequestOptions.circleCropTransform())
                    .into(iconView);
        }
        nameView.setText(scene.name);

        // Posts finish on this thread's looper to run after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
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

/*
 * Screen for starting a new scene, where the user picks an icon from a dialog or an image returned
 * through onActivityResult and types a name. The done button copies the name and icon uri into the
 * shared AddSceneData singleton and opens SceneDeviceActivity. A dialog icon sets iconPath and
 * resets selectedIconUri, while a returned image stores its uri and sets iconPath back to 0. The
 * text watcher shows the done button only for names of 1 to 20 characters, and the click handler
 * also refuses two reserved names. sActivity holds the current instance in a static field.
 */
package com.landario.ipiot.main.tabscene;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.app.dialog.CmxIconDialog;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddSceneActivity extends BaseActivity {

    private FrameLayout buttonLayout;
    private AppCompatImageView iconView;
    private TextInputLayout nameLayout;
    private TextInputEditText nameEdit;

    /**
     * 홈에서 Context처럼 액티비티에서 사용할 수 있도록
     */
    private AppCompatActivity activity;

    /**
     * Uri of an image returned to this screen. It is copied into the scene data again when done is
     * pressed and reset when a dialog icon is chosen.
     */
    private Uri selectedIconUri;
    /**
     * Stays hidden until the text watcher accepts the name.
     */
    private AppCompatImageView doneView;
    /**
     * Set in onCreate and not cleared in onDestroy.
     */
    public static AppCompatActivity sActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        // Kept so the anonymous listeners can use this screen as the context for dialogs and
        // Glide.
        activity = this;
        sActivity = this;
        setContentView(R.layout.activity_add_scene);

        // 기본 Uri 설정
        selectedIconUri = Uri.parse("");

        // setupToolbar must run before setupViews because it assigns doneView, which the text
        // watcher from setupViews shows and hides.
        setupToolbar();
        setupViews();

        // The singleton outlives this screen, so iconPath is set back to 0 for each new scene,
        // while the name and uri are only written when done is pressed.
        AddSceneData.getInstance().getSceneData().iconPath = 0;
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
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
    }

    // 이미지 선택 후 불러오기
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A returned image replaces any dialog icon. It is drawn circle-cropped, iconPath goes
            // back to 0, and its uri is kept in both the scene data and selectedIconUri.
            if (requestCode == 1000) {
                Glide.with(activity)
                        .load(data.getData())
                        .apply(RequestOptions.circleCropTransform())
                        .into(iconView);
                AddSceneData.getInstance().getSceneData().iconPath = 0;
                // 선택한 이미지의 Uri 설정
                AddSceneData.getInstance().getSceneData().iconUri = data.getData();
                selectedIconUri = data.getData();
            }
        }
    }

    /**
     * 툴바 설정
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.cmx_toolbar);
        AppCompatTextView title = findViewById(R.id.toolbar_title);
        doneView = findViewById(R.id.iv_edit_done);

        // The title goes into a custom text view because the action bar's own title is hidden
        // below.
        title.setText(getString(R.string.scene_add_title));
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Done stays hidden until the watcher sees a name of valid length.
        doneView.setVisibility(View.GONE);
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String curName = nameEdit.getText().toString();

                // Checked again on click even though the watcher already hides done for an empty
                // name.
                if (curName.length() == 0) {
                    new CmxDialog(activity)
                            .setMessage(getString(R.string.scene_add_name_error))
                            .setOkButton(new CmxDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick(DialogInterface dialogInterface) {
                                    dialogInterface.dismiss();
                                }
                            }).show();
                } else if (curName.equals("DefaultAway") || curName.equals("DefaultSecurity")) {
                    new CmxDialog(activity)
                            .setMessage(getString(R.string.scene_notice_default_name))
                            .setOkButton(new CmxDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick(DialogInterface dialogInterface) {
                                    dialogInterface.dismiss();
                                }
                            }).show();
                } else {
                    // The scene data only gets the name and uri here, so typing alone never
                    // changes the singleton.
                    AddSceneData.getInstance().getSceneData().name = nameEdit.getText().toString();
                    AddSceneData.getInstance().getSceneData().iconUri = selectedIconUri;

                    Intent intent = new Intent(activity, SceneDeviceActivity.class);
                    // The extra holds the simple class name "AddSceneActivity". This screen is not
                    // finished, so going back from the next screen returns here.
                    intent.putExtra("EXTRA_WHERE_FROM", activity.getClass().getSimpleName());

                    startActivity(intent);
                }
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow behaves exactly like the back key.
                onBackPressed();
            }
        });
    }

    /**
     * 아이콘 선택 버튼 및 이름 입력창 설정
     */
    private void setupViews() {
        buttonLayout = findViewById(R.id.fl_button);
        iconView = findViewById(R.id.iv_icon);

        nameLayout = findViewById(R.id.til_name);
        nameLayout.setCounterEnabled(true);
        // The counter shows 20 as the limit, matching the watcher. It does not stop typing past 20
        // by itself; the watcher hides done instead.
        nameLayout.setCounterMaxLength(20);

        nameEdit = findViewById(R.id.et_name);

        buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CmxIconDialog(activity)
                        .setOkButton(new CmxIconDialog.OnOkClickListener() {
                            @Override
                            public void onOkClick(DialogInterface dialogInterface, int iconPath) {
                                // iconPath is stored before the -1 check, so -1 also overwrites
                                // the earlier value. With -1, no image is loaded and
                                // selectedIconUri is kept.
                                AddSceneData.getInstance().getSceneData().iconPath = iconPath;
                                if (iconPath != -1) {
                                    try {
                                        // Values 0 to 16 index defaultIcon directly, and values 50
                                        // to 57 index defaultImg after subtracting 50, so 52 loads
                                        // defaultImg[2]. An out-of-range index throws, is only
                                        // logged, and leaves the view as it was.
                                        if (iconPath <= 16) {
                                            RequestOptions requestOptions = RequestOptions.centerInsideTransform();

                                            Glide.with(activity)
                                                    .load(SceneTabConstant.defaultIcon[iconPath])
                                                    .apply(requestOptions)
                                                    .into(iconView);
                                        } else if (iconPath >= 50
                                                && iconPath <= 57) {
                                            // This converts 94 dp to pixels, so a density of 2.0
                                            // gives 188 px, and override makes Glide size the
                                            // image to that.
                                            int size = (int) (94 * getResources().getDisplayMetrics().density);
                                            RequestOptions requestOptions = RequestOptions.circleCropTransform().override(size);

                                            Glide.with(activity)
                                                    .load(SceneTabConstant.defaultImg[iconPath - 50])
                                                    .apply(requestOptions)
                                                    .into(iconView);
                                        }
                                    } catch (IndexOutOfBoundsException e) {
                                        Log.e(e);
                                    }
                                    // 아이콘 선택 시 Uri 초기화
                                    selectedIconUri = Uri.parse("");
                                }
                            }
                        })
                        .setCancelButton(new CmxIconDialog.OnCancelClickListener() {
                            // Cancelling changes nothing, so the previous icon choice stays.
                            @Override
                            public void onCancelClick(DialogInterface dialogInterface) {

                            }
                        })
                        .show();
            }
        });

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty or over-long name hides the done button and shows the error.
                if (editable.length() == 0 || editable.length() > 20) {
                    doneView.setVisibility(View.GONE);
                    nameLayout.setErrorEnabled(true);
                    nameLayout.setError(getString(R.string.scene_add_name_error));
                } else {
                    // Turning the error off also removes the space it reserved below the field.
                    nameLayout.setErrorEnabled(false);
                    nameLayout.setError(null);
                    doneView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}

/*
 * Lets the user finish a scene: give it a name, pick an icon from a built-in set or the gallery,
 * review the devices checked earlier, and send the scene to the server. All working state lives in
 * the AddSceneData singleton. collectCheckedItems turns its checked rows into CheckedDevice
 * entries, which SceneDeviceAdapter shows with a view holder picked through Cgp.mControlDevice.
 * onDoneClick builds the request body with buildSceneJson and calls HttpManager's addScene or
 * editScene, depending on the EXTRA_WHERE_FROM extra. createSceneResponse then saves the scene's
 * icon URI in CmxPreferences under the scene id the server returns.
 */
package com.landario.ipiot.main.tabscene;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landario.common.Log;
import com.landario.custom.CmxPreferences;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.app.dialog.CmxEditDialog;
import com.landario.custom.app.dialog.CmxIconDialog;
import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.landario.ipiot.data.AccountData;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SceneDetailData;
import com.landario.ipiot.databinding.CardSceneLine1Binding;
import com.landario.ipiot.databinding.CardSceneLine2Binding;
import com.landario.ipiot.databinding.CardSceneLine3Binding;
import com.landario.ipiot.databinding.CardSceneLine4Binding;
import com.landario.ipiot.databinding.CardSceneLine6Binding;
import com.landario.ipiot.main.tabscene.viewholder.SceneAirconVh;
import com.landario.ipiot.main.tabscene.viewholder.SceneBlindVh;
import com.landario.ipiot.main.tabscene.viewholder.SceneBoilerVh;
import com.landario.ipiot.main.tabscene.viewholder.SceneCurtainVh;
import com.landario.ipiot.main.tabscene.viewholder.SceneDimmerVh;
import com.landario.ipiot.main.tabscene.viewholder.SceneFanVh;
import com.landario.ipiot.main.tabscene.viewholder.SceneFcuVh;
import com.landario.ipiot.main.tabscene.viewholder.SceneGasLockVh;
import com.landario.ipiot.main.tabscene.viewholder.SceneInductionLockVh;
import com.landario.ipiot.main.tabscene.viewholder.SceneLightVh;
import com.landario.ipiot.main.tabscene.viewholder.SceneMainSwitchVh;
import com.landario.ipiot.main.tabscene.viewholder.SceneSmartIrVh;
import com.landario.ipiot.main.tabscene.viewholder.SceneSmartOutletVh;
import com.landario.ipiot.main.tabscene.viewholder.SceneSmartPlugIrVh;
import com.landario.ipiot.main.tabscene.viewholder.SceneSmartPlugVh;
import com.landario.ipiot.main.tabscene.viewholder.SceneStandbyPowerVh;
import com.landario.protocol.cgp.Cgp;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddSceneDetailActivity extends BaseActivity {

    /**
     * Holds this activity as the Context for dialogs, Glide loads and view holder binds, including
     * inside the inner adapter and the anonymous response listener.
     */
    private AppCompatActivity activity;

    private AppCompatTextView titleView;
    private AppCompatImageButton titleEditButton;

    private FrameLayout buttonLayout;
    private AppCompatImageView iconView;
    private LinearLayout addLayout;
    private CmxRecyclerView recyclerView;

    private SceneDeviceAdapter adapter;
    /**
     * One list instance that collectCheckedItems clears and refills, and that is also handed to
     * the adapter, so the adapter and this field usually point at the same list.
     */
    private ArrayList<CheckedDevice> checkedItems = new ArrayList<>();
    private String sceneId;
    /**
     * Names the activity that opened this screen; onDoneClick compares it with class simple names
     * to choose between adding and editing, so it is dereferenced without a null check.
     */
    private String whereFrom;

    private AppCompatImageView doneButton;

    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a return from the
     * device picker.
     */
    private static final int REQUEST_GALLERY_ICON = 1000;
    private static final int REQUEST_ADD_SCENE = 1001;

    /**
     * Local copy of the scene icon URI; it is kept in step with AddSceneData's iconUri and is
     * saved directly on the edit path of onDoneClick.
     */
    private Uri iconUri;
    /**
     * Preference group under which each scene id maps to the string form of its icon URI.
     */
    private static final String KEY_ICON_URI = "SceneIconUri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        activity = this;
        setContentView(R.layout.activity_add_scene_detail);

        whereFrom = getIntent().getStringExtra("EXTRA_WHERE_FROM");
        sceneId = getIntent().getStringExtra("EXTRA_SCENE_ID");
        // Reading the URI from AddSceneData keeps a gallery icon chosen earlier in the same add or
        // edit flow.
        iconUri = AddSceneData.getInstance().getSceneData().iconUri;

        initToolbar();
        // initContent creates the adapter, so it must run before the setItems call below, or that
        // call would hit a null adapter.
        initContent();

        adapter.setItems(collectCheckedItems());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled gallery pick or device-picker return changes nothing.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_GALLERY_ICON:
                if (data != null) {
                    // Setting iconPath to 0 marks the icon as a gallery image; initContent uses
                    // that value to load iconUri instead of a built-in resource.
                    Glide.with(activity).load(data.getData()).apply(RequestOptions.circleCropTransform()).into(iconView);
                    AddSceneData.getInstance().getSceneData().iconPath = 0;
                    AddSceneData.getInstance().getSceneData().iconUri = data.getData();
                    iconUri = data.getData();
                }
                break;
            case REQUEST_ADD_SCENE:
                // The device picker edits the checked flags in AddSceneData, so the list is
                // rebuilt from there on return.
                adapter.setItems(collectCheckedItems());
                break;
        }
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.cmx_toolbar);

        titleView = findViewById(R.id.toolbar_title);
        doneButton = findViewById(R.id.iv_edit_done);
        titleView.setText(getString(R.string.scene_add_title));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        titleEditButton = findViewById(R.id.btn_title_edit);
        titleView = findViewById(R.id.toolbar_title);
        titleEditButton = findViewById(R.id.btn_title_edit);

        // Starts the toolbar with the name already stored in AddSceneData, so an edited scene
        // shows its current name.
        setToolbar(AddSceneData.getInstance().getSceneData().name);

        titleView.setOnClickListener(this::onTitleClick);
        titleEditButton.setOnClickListener(this::onTitleEditClick);
        doneButton.setOnClickListener(this::onDoneClick);
        toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    private void onTitleClick(View view) {
        showNameDialog();
    }

    private void onTitleEditClick(View view) {
        showNameDialog();
    }

    /**
     * Checks the name, builds the scene JSON, closes the earlier add screen, sends the add or edit
     * request and finishes, all without waiting for the server's reply.
     */
    private void onDoneClick(View view) {


        // Scene 이름 확인 후 SceneData setting
        if (AddSceneData.getInstance().getSceneData().name.length()
                == 0) {
            // The method does not return here; whether saving goes ahead is decided by the
            // title-length check below.
            new CmxDialog(activity).setMessage(getString(R.string.scene_add_name_error)).setOkButton(DialogInterface::dismiss).show();
        } else {
            AddSceneData.getInstance().getSceneData().name = titleView.getText().toString();
        }

        if (titleView.getText().toString().length() > 0) {
            // select order, subDevice 검사
            JSONObject sceneJson = buildSceneJson();
            // A null body means no checked root device had a checked sub-device that produced an
            // action, or building the JSON failed.
            if (sceneJson == null) {
                new CmxDialog(activity).setMessage("\n" + getString(R.string.scene_add_empty) + "\n").setOkButton(DialogInterface::dismiss).show();
            } else {
                // The previous step of the flow is reached through its static reference and
                // closed, so the user does not land back on it after this screen finishes.
                AddSceneActivity sSceneActivity = (AddSceneActivity) AddSceneActivity.sActivity;
                if (sSceneActivity != null) sSceneActivity.finish();

                // If whereFrom matches neither class name, no request is sent, but the screen
                // still finishes.
                if (whereFrom.equals(SceneDeviceActivity.class.getSimpleName())) {
                    // 새로운 씬추가
                    HttpManager.getInstance(activity).addScene(AccountData.getInstance(), sceneJson, createSceneResponse());

                } else if (whereFrom.equals(SceneDetailActivity.class.getSimpleName())) {
                    // 씬 편집
                    HttpManager.getInstance(activity).editScene(AccountData.getInstance(), sceneId, sceneJson, createSceneResponse());
                    // On the edit path the scene id is already known, so the URI is saved at once.
                    // If iconUri is null, toString throws and the catch only logs it.
                    try {
                        AddSceneData.getInstance().getSceneData().iconUri = iconUri;
                        CmxPreferences.setByKey(activity, KEY_ICON_URI, sceneId, iconUri.toString());
                    } catch (Exception e) {
                        Log.e(e);
                    }

                }

                // The request answers asynchronously, so the response listener usually runs after
                // this activity has finished and still uses it as the Context for CmxPreferences.
                finish();

            }
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void initContent() {
        buttonLayout = findViewById(R.id.fl_button);
        iconView = findViewById(R.id.iv_icon);
        addLayout = findViewById(R.id.ll_add);

        recyclerView = findViewById(R.id.recycler_view);

        // iconPath -1 means no icon was ever chosen; then no image is loaded and the layout's own
        // image stays.
        int iconPath = AddSceneData.getInstance().getSceneData().iconPath;

        int iconSize;
        RequestOptions iconOption;
        RequestOptions options;
        // 아이콘이 바뀐 적 있는지 없는지 체크
        if (iconPath != -1) {
            // 기본이미지 셋팅 object number Resource
            if (iconPath <= 16) {
                if (iconPath == 0) {
                    /* 갤러리 셋팅 */
                    if (AddSceneData.getInstance().getSceneData().iconUri != null && (AddSceneData.getInstance().getSceneData().iconUri.toString()).length() > 0) {
                        // The 94 is multiplied by screen density to get pixels; at density 3.0 the
                        // override size is 282 px, and the image is cropped to a circle.
                        iconSize = (int) (94 * getResources().getDisplayMetrics().density);

                        iconOption = RequestOptions.circleCropTransform().override(iconSize);
                        Glide.with(activity).load(AddSceneData.getInstance().getSceneData().iconUri).apply(iconOption).into(iconView);
                    } else {
                        options = RequestOptions.centerInsideTransform();
                        // With iconPath 0 but no usable URI, the built-in defaultIcon[0] is shown
                        // instead.
                        Glide.with(activity).load(SceneTabConstant.defaultIcon[iconPath]).apply(options).into(iconView);
                    }

                } else {
                    options = RequestOptions.centerInsideTransform();
                    Glide.with(activity).load(SceneTabConstant.defaultIcon[iconPath]).apply(options).into(iconView);
                }

                // 커스텀이미지 셋팅 custom Resource 50~57 까지
            } else if (iconPath >= 50 && iconPath <= 57) {
                // Values from 50 to 57 index defaultImg from zero; for example, iconPath 53 loads
                // defaultImg[3]. Values from 17 to 49, or above 57, load nothing.
                iconSize = (int) (94 * getResources().getDisplayMetrics().density);
                iconOption = RequestOptions.circleCropTransform().override(iconSize);
                Glide.with(activity).load(SceneTabConstant.defaultImg[iconPath - 50]).apply(iconOption).into(iconView);
            }
        }

        buttonLayout.setOnClickListener(this::onIconClick);
        addLayout.setOnClickListener(this::onToolbarNavigationClick);

        whereFrom.equals(SceneDeviceActivity.class.getSimpleName());

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Passing editable false builds every view holder in read-only form; the same flag goes to
        // each holder's constructor.
        adapter = new SceneDeviceAdapter(checkedItems, false);

        recyclerView.setAdapter(adapter);
    }

    /**
     * CmxIconDialog reports the chosen icon number through onIconSelected; cancelling just
     * dismisses it.
     */
    private void onIconClick(View view) {
        new CmxIconDialog(activity)
                .setOkButton(this::onIconSelected)
                .setCancelButton(AddSceneDetailActivity::onDialogDismissed)
                .show();
    }

    // Cancelling the icon dialog leaves the current icon unchanged.
    private static void onDialogDismissed(DialogInterface dialogInterface) {

    }

    /**
     * Saves the number first, so even a value that loads no image is stored in AddSceneData. It
     * then shows the icon under the same ranges that initContent uses.
     */
    private void onIconSelected(DialogInterface dialog, int iconPath) {
        AddSceneData.getInstance().getSceneData().iconPath = iconPath;
        int iconSize;
        RequestOptions options;
        if (iconPath != -1) {
            if (iconPath <= 16) {
                options = RequestOptions.centerInsideTransform();
                Glide.with(activity).load(SceneTabConstant.defaultIcon[iconPath]).apply(options).into(iconView);
            } else if (iconPath >= 50 && iconPath <= 57) {
                iconSize = (int) (94 * getResources().getDisplayMetrics().density);
                options = RequestOptions.circleCropTransform().override(iconSize);
                Glide.with(activity).load(SceneTabConstant.defaultImg[iconPath - 50]).apply(options).into(iconView);
            }

            // Choosing a built-in icon replaces the URI held here and in AddSceneData, so a save
            // stores this value rather than an earlier gallery photo. iconPath -1 leaves both the
            // URI and the icon unchanged.
            iconUri = Uri.parse("");
            AddSceneData.getInstance().getSceneData().iconUri = iconUri;
        }
    }

    /**
     * Opens the device picker, naming this class as its caller; the REQUEST_ADD_SCENE result makes
     * onActivityResult rebuild the list.
     */
    private void onToolbarNavigationClick(View view) {
        Intent intent = new Intent(activity, SceneDeviceActivity.class);
        intent.putExtra("EXTRA_WHERE_FROM", activity.getClass().getSimpleName());
        startActivityForResult(intent, REQUEST_ADD_SCENE);
    }

    /**
     * Keeps only entries whose isRow is true and whose root device is checked. Each one's position
     * i in AddSceneData's list is stored with it, so later code can find the same row again. For a
     * list [section, checked row, unchecked row], one CheckedDevice with index 1 is produced.
     */
    private ArrayList<CheckedDevice> collectCheckedItems() {
        checkedItems.clear();
        for (int i = 0; i < AddSceneData.getInstance().getDeviceList().size(); i++) {
            AddSceneSectionRow item = (AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(i);
            if (item.isRow() && item.getRootDeviceChecked()) {
                checkedItems.add(new CheckedDevice(i, item.getRootDeviceData()));
            }
        }
        return checkedItems;
    }

    /**
     * index is a position in AddSceneData's device list, as stored in CheckedDevice, not an
     * adapter position. The row's root check and sub-device checks are cleared before the visible
     * list is rebuilt.
     */
    public void deleteList(int index) {
        ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(index)).setRootDeviceChecked(false);
        ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(index)).initSubDeviceDataCheck();
        adapter.setItems(collectCheckedItems());
    }

    /**
     * Shows the checked root devices, one card per device; each card's layout and holder class
     * depend on the device's type value.
     */
    private class SceneDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<CheckedDevice> items;
        private boolean editable;

        private SceneDeviceAdapter(ArrayList<CheckedDevice> items, boolean editable) {
            this.items = items;
            this.editable = editable;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType comes from resolveViewType. Several types share one card layout; for
            // example, 14 and 8 both inflate CardSceneLine2Binding but build different holders.
            if (viewType == 14) {
                CardSceneLine2Binding binding = CardSceneLine2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SceneLightVh(binding, editable);
            } else if (viewType == 8) {
                CardSceneLine2Binding binding = CardSceneLine2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SceneDimmerVh(binding, editable);
            } else if (viewType == 15) {
                CardSceneLine1Binding binding = CardSceneLine1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SceneMainSwitchVh(binding, editable);
            } else if (viewType == 0) {
                CardSceneLine3Binding binding = CardSceneLine3Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SceneAirconVh(binding, editable);
            } else if (viewType == 3) {
                CardSceneLine3Binding binding = CardSceneLine3Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SceneBoilerVh(binding, editable);
            } else if (viewType == 5) {
                CardSceneLine1Binding binding = CardSceneLine1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SceneCurtainVh(binding, editable);
            } else if (viewType == 9) {
                CardSceneLine4Binding binding = CardSceneLine4Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SceneFanVh(binding, editable);
            } else if (viewType == 10) {
                CardSceneLine6Binding binding = CardSceneLine6Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SceneFcuVh(binding, editable);
            } else if (viewType == 19) {
                CardSceneLine1Binding binding = CardSceneLine1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SceneSmartPlugVh(binding, editable);
            } else if (viewType == 20) {
                CardSceneLine1Binding binding = CardSceneLine1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SceneSmartPlugIrVh(binding, editable);
            } else if (viewType == 17) {
                CardSceneLine2Binding binding = CardSceneLine2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SceneSmartIrVh(binding, editable);
            } else if (viewType == 21) {
                CardSceneLine1Binding binding = CardSceneLine1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SceneSmartOutletVh(binding, editable);
            } else if (viewType == 23) {
                CardSceneLine2Binding binding = CardSceneLine2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SceneStandbyPowerVh(binding, editable);
            } else if (viewType == 12) {
                CardSceneLine1Binding binding = CardSceneLine1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SceneGasLockVh(binding, editable);
            } else if (viewType == 27) {
                CardSceneLine1Binding binding = CardSceneLine1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SceneInductionLockVh(binding, editable);
            } else if (viewType == 26) {
                CardSceneLine1Binding binding = CardSceneLine1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SceneBlindVh(binding, editable);
            } else {
                // Any view type without a branch here throws, and resolveViewType returns -1 for a
                // device missing from Cgp.mControlDevice, so every landarioDevice that can be
                // checked needs both a map entry and a branch.
                throw new UnsupportedOperationException("check view type");
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The holder's class picks the bind call. Each holder gets the activity, the root
            // device and its AddSceneData index, which lets the holder work on the matching row.
            if (holder instanceof SceneLightVh) {
                ((SceneLightVh) holder).bind(activity, items.get(position).rootDevice, items.get(position).index);
            } else if (holder instanceof SceneDimmerVh) {
                ((SceneDimmerVh) holder).bind(activity, items.get(position).rootDevice, items.get(position).index);
            } else if (holder instanceof SceneMainSwitchVh) {
                ((SceneMainSwitchVh) holder).bind(activity, items.get(position).rootDevice, items.get(position).index);
            } else if (holder instanceof SceneAirconVh) {
                ((SceneAirconVh) holder).bind(activity, items.get(position).rootDevice, items.get(position).index);
            } else if (holder instanceof SceneBoilerVh) {
                ((SceneBoilerVh) holder).bind(activity, items.get(position).rootDevice, items.get(position).index);
            } else if (holder instanceof SceneCurtainVh) {
                ((SceneCurtainVh) holder).bind(activity, items.get(position).rootDevice, items.get(position).index);
            } else if (holder instanceof SceneFanVh) {
                ((SceneFanVh) holder).bind(activity, items.get(position).rootDevice, items.get(position).index);
            } else if (holder instanceof SceneFcuVh) {
                ((SceneFcuVh) holder).bind(activity, items.get(position).rootDevice, items.get(position).index);
            } else if (holder instanceof SceneSmartPlugVh) {
                ((SceneSmartPlugVh) holder).bind(activity, items.get(position).rootDevice, items.get(position).index);
            } else if (holder instanceof SceneSmartPlugIrVh) {
                ((SceneSmartPlugIrVh) holder).bind(activity, items.get(position).rootDevice, items.get(position).index);
            } else if (holder instanceof SceneSmartIrVh) {
                ((SceneSmartIrVh) holder).bind(activity, items.get(position).rootDevice, items.get(position).index);
            } else if (holder instanceof SceneSmartOutletVh) {
                ((SceneSmartOutletVh) holder).bind(activity, items.get(position).rootDevice, items.get(position).index);
            } else if (holder instanceof SceneStandbyPowerVh) {
                ((SceneStandbyPowerVh) holder).bind(activity, items.get(position).rootDevice, items.get(position).index);
            } else if (holder instanceof SceneGasLockVh) {
                ((SceneGasLockVh) holder).bind(activity, items.get(position).rootDevice, items.get(position).index);
            }else if (holder instanceof SceneBlindVh) {
                ((SceneBlindVh) holder).bind(activity, items.get(position).rootDevice, items.get(position).index);
            }else if (holder instanceof SceneInductionLockVh) {
                ((SceneInductionLockVh) holder).bind(activity, items.get(position).rootDevice, items.get(position).index);
            } else {
                // A holder class with no branch here is only logged, and its card stays unbound.
                Log.e();
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return resolveViewType(position);
        }

        /**
         * Looks up the device type by the root device's landarioDevice string.
         */
        private int resolveViewType(int position) {
            RootDeviceData item = items.get(position).rootDevice;
            String landarioDevice = item.landarioDevice;

            // The view type is the value mapped to the device's landarioDevice string in
            // Cgp.mControlDevice, so the numbers tested in onCreateViewHolder must match that map.
            if (Cgp.mControlDevice.containsKey(landarioDevice)) return Cgp.mControlDevice.get(landarioDevice);
            else return -1;
        }

        /**
         * Usually receives the same list object it already holds, because collectCheckedItems
         * refills the shared checkedItems field. Every row is redrawn through
         * notifyDataSetChanged.
         */
        public void setItems(ArrayList<CheckedDevice> items) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    /**
     * For example, two checked roots are processed: the first has two checked sub-devices whose
     * setSceneJson calls return objects, and the second has checked sub-devices that all return
     * null. The action array then gets one entry, built from the first root and its two actions.
     * The wrapper object is passed through AddSceneData's setScene, and what setScene returns
     * becomes the result.
     */
    private JSONObject buildSceneJson() {
        // 전체 디바이스 중
        // root device 에 대해서 체크된 샙 디바이스가 있는 것만 사용
        // 해당 샙 디바이스에 Json 만들기

        JSONObject scene = null;
        JSONArray deviceArray = new JSONArray();

        for (int i = 0; i < AddSceneData.getInstance().getDeviceList().size(); i++) {
        AddSceneSectionRow row = (AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(i);
            if (row.isRow() && row.getRootDeviceChecked()) {
                JSONArray subDeviceArray = new JSONArray();
                for (SceneSubDeviceData subDevice : row.getSubDeviceData()) {
                    if (subDevice.checked) {
                        // A sub-device whose setSceneJson returns null adds nothing to the action
                        // list.
                        JSONObject actionObject = subDevice.subDeviceData.setSceneJson();
                        if (actionObject != null) {
                            subDeviceArray.put(actionObject);
                        }
                    }
                }
                // A checked root that ends up with no actions is left out of the scene completely.
                if (subDeviceArray.length() > 0) {
                    deviceArray.put(new SceneDetailData().setActions(row.getRootDeviceData(), subDeviceArray));
                }
            }
        }

        if (deviceArray.length() > 0) {
            try {
                scene = new JSONObject();
                scene.put("action", deviceArray);
            } catch (JSONException e) {
                Log.e(e);
                // Returning null sends onDoneClick to its empty-scene dialog, just as when no
                // device qualifies.
                scene = null;
            }
        }

        if (scene != null) {
            // The JSON is only logged once setScene has filled in the final object.
            scene = AddSceneData.getInstance().getSceneData().setScene(scene);
            Log.json(scene.toString());
        }

        return scene;
    }

    /**
     * Pairs a checked root device with its position in AddSceneData's device list; that position
     * is what deleteList and the view holders use to find the row.
     */
    private class CheckedDevice {
        private int index;
        private RootDeviceData rootDevice;

        CheckedDevice(int index, RootDeviceData rootDevice) {
            this.index = index;
            this.rootDevice = rootDevice;
        }
    }

    /**
     * The edit dialog starts with the current stored name, and its OK result goes to onNameEdited.
     */
    private void showNameDialog() {
        new CmxEditDialog(activity)
                .setTitle(getString(R.string.scene_edit_name))
                .setMessageTop("")
                .setMessageTopContent(AddSceneData.getInstance().getSceneData().name)
                .setOkButton(this::onNameEdited)
                .setCancelButton(DialogInterface::dismiss)
                .show();
    }

    /**
     * Null or empty text is ignored, so the dialog can never clear the name; any other text
     * updates both the toolbar title and AddSceneData.
     */
    private void onNameEdited(DialogInterface dialog, String text, String tag) {
        if (text != null && text.length() > 0) {
            titleView.setText(text);
            AddSceneData.getInstance().getSceneData().name = text;
        }
    }

    /**
     * Builds the listener pair shared by the add and edit requests. On success it reads scene.id
     * from the reply and saves the icon URI under that id. For a new scene, this is the only point
     * where the id is known. Errors are only logged.
     */
    private HttpResponse createSceneResponse() {
        HttpResponse res = new HttpResponse();
        res.listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.json(response.toString());
                try {
                    if (response.has("scene")) {
                        JSONObject jScene = response.getJSONObject("scene");
                        if (jScene.has("id")) {
                            String sceneId = jScene.getString("id");
                            // With no URI, an empty string is saved, so the scene id still gets a
                            // preference entry.
                            if (AddSceneData.getInstance().getSceneData().iconUri == null) {
                                CmxPreferences.setByKey(activity, KEY_ICON_URI, sceneId, "");
                            } else {
                                CmxPreferences.setByKey(activity, KEY_ICON_URI, sceneId, AddSceneData.getInstance().getSceneData().iconUri.toString());
                            }


                        }

                    }

                } catch (JSONException e) {
                    Log.e(e);
                }

            }
        };

        res.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(error);
            }
        };

        return res;
    }
}

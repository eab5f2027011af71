package com.landario.iphomeiot.main.tabscene;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landario.common.CmxAesPreferences;
import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.app.dialog.CmxEditDialog;
import com.landario.custom.app.dialog.CmxIconDialog;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SceneDetailData;
import com.landario.iphomeiot.databinding.ActivityAddSceneDetailBinding;
import com.landario.iphomeiot.databinding.CardSceneBinding;
import com.landario.iphomeiot.main.tabscene.viewholder.SceneAirconVh;
import com.landario.iphomeiot.main.tabscene.viewholder.SceneBlindVh;
import com.landario.iphomeiot.main.tabscene.viewholder.SceneBoilerVh;
import com.landario.iphomeiot.main.tabscene.viewholder.SceneCurtainVh;
import com.landario.iphomeiot.main.tabscene.viewholder.SceneDimmerVh;
import com.landario.iphomeiot.main.tabscene.viewholder.SceneFanVh;
import com.landario.iphomeiot.main.tabscene.viewholder.SceneFcuVh;
import com.landario.iphomeiot.main.tabscene.viewholder.SceneGasLockVh;
import com.landario.iphomeiot.main.tabscene.viewholder.SceneInductionLockVh;
import com.landario.iphomeiot.main.tabscene.viewholder.SceneLightVh;
import com.landario.iphomeiot.main.tabscene.viewholder.SceneMainSwitchVh;
import com.landario.iphomeiot.main.tabscene.viewholder.SceneSmartIrVh;
import com.landario.iphomeiot.main.tabscene.viewholder.SceneSmartOutletVh;
import com.landario.iphomeiot.main.tabscene.viewholder.SceneSmartPlugIrVh;
import com.landario.iphomeiot.main.tabscene.viewholder.SceneSmartPlugVh;
import com.landario.iphomeiot.main.tabscene.viewholder.SceneStandbyPowerVh;
import com.landario.protocol.cgp.Cgp;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second step of building a scene: shows the devices checked in the shared AddSceneData, lets the
 * user set a name and an icon, and sends the scene to the server. The name, the icon and the
 * checked flags live in the AddSceneData singleton, so this screen and SceneDeviceActivity work on
 * the same lists.
 */
public class AddSceneDetailActivity extends BaseActivity {
    private AppCompatActivity activity;
    private ActivityAddSceneDetailBinding binding;
    private ArrayList<SelectedDevice> selectedDevices = new ArrayList<>();
    private SceneCardAdapter adapter;
    private String whereFrom;
    private String sceneId;
    private Uri iconUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        activity = AddSceneDetailActivity.this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_add_scene_detail);


        // The caller must supply EXTRA_WHERE_FROM, because setupViews and onDoneClick call equals
        // on it. It decides whether Done adds a new scene or edits one.
        whereFrom = getIntent().getStringExtra("EXTRA_WHERE_FROM");
        // Used only on the edit path, as the scene id for editScene and as the preference key for
        // its icon.
        sceneId = getIntent().getStringExtra("EXTRA_SCENE_ID");

        // Local copy of the custom icon uri. On edit it is written back to AddSceneData and
        // preferences only when Done is pressed.
        iconUri = AddSceneData.getInstance().getSceneData().iconUri;
        setupToolbar();
        setupViews();
        // The adapter is created in setupViews, so this must run after it.
        adapter.setItems(buildSelectedList());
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

        // Request REQUEST_GALLERY returns a picked image in data. Request 1001 is the return from
        // SceneDeviceActivity, started by openDevicePicker.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CmxIconDialog.REQUEST_GALLERY:
                    if (data != null) {
                        Glide.with(activity)
                                .load(data.getData())
                                .apply(RequestOptions.circleCropTransform())
                                .into(binding.ivIcon);

                        // iconPath 0 together with a non-empty iconUri makes setupViews load the
                        // custom picture instead of a built-in icon.
                        AddSceneData.getInstance().getSceneData().iconPath = 0;
                        AddSceneData.getInstance().getSceneData().iconUri = data.getData();

                        iconUri = data.getData();
                    }
                    break;
                case 1001:
                    // The device picker may have changed which rows are checked in AddSceneData,
                    // so the list is rebuilt from it.
                    adapter.setItems(buildSelectedList());
                    break;
            }
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        setToolbar(AddSceneData.getInstance().getSceneData().name);

        binding.includeToolbar.tvTitle.setOnClickListener(this::onTitleClick);
        binding.includeToolbar.btnTitleEdit.setOnClickListener(this::onEditClick);
        binding.includeToolbar.ivEditDone.setOnClickListener(this::onDoneClick);
        binding.includeToolbar.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onTitleClick(View view) {
        showNameDialog();
    }

    private void onEditClick(View view) {
        showNameDialog();
    }

    /**
     * Builds the request from the checked devices. A null result means no checked sub-device
     * produced an action; the user gets an error and stays here. Otherwise the earlier step and
     * this screen close, and the server reply is handled later by onSceneResponse.
     */
    private void onDoneClick(View view) {
        if (AddSceneData.getInstance().getSceneData().name.length() == 0) {
            new CmxDialog(activity)
                    .setMessage(getString(R.string.scene_add_name_error))
                    .setOkButton(DialogInterface::dismiss)
                    .show();
        }else
            AddSceneData.getInstance().getSceneData().name = binding.includeToolbar.tvTitle.getText().toString();

        if(binding.includeToolbar.tvTitle.getText().toString().length() > 0){
            JSONObject paramJson = buildSceneJson();

            if (paramJson == null) {
                new CmxDialog(activity)
                        .setMessage("\n" + getString(R.string.scene_add_empty) + "\n")
                        .setOkButton(DialogInterface::dismiss)
                        .show();
            } else {
                // Closes the earlier add-scene screen held in a static field, so back does not
                // return to it after saving.
                if (AddSceneActivity.sActivity != null) {
                    ((AddSceneActivity)AddSceneActivity.sActivity).finish();
                }

                // The screen that opened this one decides the request: SceneDeviceActivity means a
                // new scene, SceneDetailActivity means an edit.
                if(whereFrom.equals(SceneDeviceActivity.class.getSimpleName())){
                    HttpManager.getInstance(activity).addScene(AccountData.getInstance(), paramJson, createResponse());
                }else if(whereFrom.equals(SceneDetailActivity.class.getSimpleName())){
                    HttpManager.getInstance(activity).editScene(AccountData.getInstance(), sceneId, paramJson, createResponse());

                    // An edit already has an id, so its icon is stored here. A new scene gets its
                    // id from the server, so its icon is stored in onSceneResponse.
                    try {
                        AddSceneData.getInstance().getSceneData().iconUri = iconUri;
                        CmxAesPreferences.setString(activity, "SceneIconUri", sceneId, iconUri.toString());
                    } catch (Exception e) {
                        Log.e(e);
                    }
                }
                // Runs right after the request is queued, without waiting for the reply.
                finish();
            }
        }
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * iconPath ranges: -1 is no icon. 0 to 16 index defaultIcon, where 0 means the custom picture
     * if iconUri is set. 50 to 57 index defaultImg with an offset of 50, so 53 loads
     * defaultImg[3]. Any other value leaves ivIcon unchanged.
     */
    private void setupViews() {

        if (AddSceneData.getInstance().getSceneData().iconPath != -1) {
            if (AddSceneData.getInstance().getSceneData().iconPath <= SceneTabConstant.DEFAULT_ICON_MAX) {
                if (AddSceneData.getInstance().getSceneData().iconPath == SceneTabConstant.DEFAULT_ICON_MIN) {

                    if (AddSceneData.getInstance().getSceneData().iconUri != null && AddSceneData.getInstance().getSceneData().iconUri.toString().length() > 0) {
                        // 94 dp in pixels; at density 3.0 this is 282 px. override makes Glide
                        // decode at that size before cropping to a circle.
                        int sizePx = (int) (SceneTabConstant.ICON_SIZE * getResources().getDisplayMetrics().density);
                        RequestOptions options = RequestOptions.circleCropTransform()
                                .override(sizePx);

                        Glide.with(activity)
                                .load(AddSceneData.getInstance().getSceneData().iconUri)
                                .apply(options)
                                .into(binding.ivIcon);
                    }else{
                        RequestOptions options = RequestOptions.centerInsideTransform();

                        Glide.with(activity)
                                .load(SceneTabConstant.defaultIcon[AddSceneData.getInstance().getSceneData().iconPath])
                                .apply(options)
                                .into(binding.ivIcon);
                    }
                } else {
                    RequestOptions options = RequestOptions.centerInsideTransform();

                    Glide.with(activity)
                            .load(SceneTabConstant.defaultIcon[AddSceneData.getInstance().getSceneData().iconPath])
                            .apply(options)
                            .into(binding.ivIcon);
                }
            } else if (AddSceneData.getInstance().getSceneData().iconPath >= SceneTabConstant.DEFAULT_IMG_MIN && AddSceneData.getInstance().getSceneData().iconPath <= SceneTabConstant.DEFAULT_IMG_MAX) {
                int sizePx = (int) (SceneTabConstant.ICON_SIZE * getResources().getDisplayMetrics().density);
                RequestOptions options = RequestOptions.circleCropTransform()
                        .override(sizePx);

                Glide.with(activity)
                        .load(SceneTabConstant.defaultImg[AddSceneData.getInstance().getSceneData().iconPath - SceneTabConstant.DEFAULT_IMG_MIN])
                        .apply(options)
                        .into(binding.ivIcon);
            }
        }

        // flButton opens the icon chooser and llAdd opens the device picker.
        binding.flButton.setOnClickListener(this::openIconDialog);
        binding.llAdd.setOnClickListener(this::openDevicePicker);


        whereFrom.equals(SceneDeviceActivity.class.getSimpleName());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with the same list object that buildSelectedList clears and refills.
        adapter = new SceneCardAdapter(selectedDevices, false);
        binding.recyclerView.setAdapter(adapter);
    }

    private static void ignoreDialog(DialogInterface dialog) {
    }

    private void openIconDialog(View view) {
        new CmxIconDialog(activity)
                .setOkButton((dialog, which) -> onIconSelected(dialog, which))
                .setCancelButton(AddSceneDetailActivity::ignoreDialog)
                .show();
    }

    /**
     * The dialog's which value becomes iconPath directly, so the dialog's indices must follow the
     * ranges described in setupViews.
     */
    private void onIconSelected(DialogInterface dialog, int which) {

        AddSceneData.getInstance().getSceneData().iconPath = which;

        if (AddSceneData.getInstance().getSceneData().iconPath != -1) {
            if (AddSceneData.getInstance().getSceneData().iconPath <= SceneTabConstant.DEFAULT_ICON_MAX) {
                RequestOptions options = RequestOptions.centerInsideTransform();

                Glide.with(activity).load(SceneTabConstant.defaultIcon[AddSceneData.getInstance().getSceneData().iconPath])
                        .apply(options)
                        .into(binding.ivIcon);
            }else if (AddSceneData.getInstance().getSceneData().iconPath >= SceneTabConstant.DEFAULT_IMG_MIN && AddSceneData.getInstance().getSceneData().iconPath <= SceneTabConstant.DEFAULT_IMG_MAX) {
                int sizePx = (int) (SceneTabConstant.ICON_SIZE * getResources().getDisplayMetrics().density);
                RequestOptions options = RequestOptions.circleCropTransform()
                        .override(sizePx);

                Glide.with(activity)
                        .load(SceneTabConstant.defaultImg[AddSceneData.getInstance().getSceneData().iconPath - SceneTabConstant.DEFAULT_IMG_MIN])
                        .apply(options)
                        .into(binding.ivIcon);
            }
            // Choosing any built-in icon drops the custom picture uri held here and in
            // AddSceneData, so a later save stores no custom picture.
            iconUri = Uri.parse("");
            AddSceneData.getInstance().getSceneData().iconUri = iconUri;
        }
    }

    private void openDevicePicker(View view) {
        Intent intent = new Intent(activity, SceneDeviceActivity.class);
        // Tells SceneDeviceActivity which screen opened it. Its result arrives as request 1001.
        intent.putExtra("EXTRA_WHERE_FROM", activity.getClass().getSimpleName());
        startActivityForResult(intent, 1001);
    }

    /**
     * index is the position in AddSceneData's device list, section headers included, so deleteList
     * can reach the same row. For a list of a section followed by two rows where only the last is
     * checked, the result holds index 2.
     */
    private ArrayList<SelectedDevice> buildSelectedList() {
        selectedDevices.clear();

        for (int i = 0; i < AddSceneData.getInstance().getDeviceList().size(); i++) {
            AddSceneSectionRow row = AddSceneData.getInstance().getDeviceList().get(i);

            if (row.isRow() && row.getRootDeviceChecked()) {
                selectedDevices.add(new SelectedDevice(i, row.getRootDeviceData()));
            }
        }
        return selectedDevices;
    }

    /**
     * Renders one card per selected device. selectable is passed through to every view holder.
     */
    private class SceneCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<SelectedDevice> items;
        private boolean selectable;

        private SceneCardAdapter(ArrayList<SelectedDevice> items, boolean selectable) {
            this.items = items;
            this.selectable = selectable;
        }

        /**
         * viewType comes from Cgp.mControlDevice. An unknown device type gives -1, and so does a
         * known type without a holder listed below; both throw.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == -1) {
                throw new UnsupportedOperationException("Check view type : " + viewType);
            }

            // All holder kinds share the card_scene layout and differ only in how they bind.
            CardSceneBinding binding = CardSceneBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);

            switch (viewType) {
                case Cgp.DEVICE_AIRCON:
                    return new SceneAirconVh(binding, selectable);

                case Cgp.DEVICE_BOILER:
                    return new SceneBoilerVh(binding, selectable);

                case Cgp.DEVICE_CURTAIN:
                    return new SceneCurtainVh(binding, selectable);

                case Cgp.DEVICE_FAN_SYSTEM:
                    return new SceneFanVh(binding, selectable);

                case Cgp.DEVICE_FCU:
                    return new SceneFcuVh(binding, selectable);

                case Cgp.DEVICE_SMART_PLUG:
                    return new SceneSmartPlugVh(binding, selectable);

                case Cgp.DEVICE_SMART_PLUG_IR:
                    return new SceneSmartPlugIrVh(binding, selectable);

                case Cgp.DEVICE_SMART_IR:
                    return new SceneSmartIrVh(binding, selectable);

                case Cgp.DEVICE_SMART_OUTLET:
                    return new SceneSmartOutletVh(binding, selectable);

                case Cgp.DEVICE_STANDBY_POWER_SWITCH:
                    return new SceneStandbyPowerVh(binding, selectable);

                case Cgp.DEVICE_MAIN_SWITCH:
                    return new SceneMainSwitchVh(binding, selectable);

                case Cgp.DEVICE_BLIND:
                    return new SceneBlindVh(binding, selectable);

                case Cgp.DEVICE_GAS_LOCK:
                    return new SceneGasLockVh(binding, selectable);

                case Cgp.DEVICE_INDUCTION_LOCK:
                    return new SceneInductionLockVh(binding, selectable);

                case Cgp.DEVICE_DIMMER:
                    return new SceneDimmerVh(binding, selectable);

                case Cgp.DEVICE_LIGHT:
                    return new SceneLightVh(binding, selectable);

                default:
                    throw new UnsupportedOperationException("Check view type : " + viewType);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each holder also gets the device's index in AddSceneData's list along with its data.
            if (holder instanceof SceneLightVh) {
                ((SceneLightVh) holder).bind(activity, items.get(position).rootDeviceData, items.get(position).index);
            }else if (holder instanceof SceneDimmerVh) {
                ((SceneDimmerVh) holder).bind(activity, items.get(position).rootDeviceData, items.get(position).index);
            }else if (holder instanceof SceneMainSwitchVh) {
                ((SceneMainSwitchVh) holder).bind(activity, items.get(position).rootDeviceData, items.get(position).index);
            }else if (holder instanceof SceneAirconVh) {
                ((SceneAirconVh) holder).bind(activity, items.get(position).rootDeviceData, items.get(position).index);
            }else if (holder instanceof SceneBoilerVh) {
                ((SceneBoilerVh) holder).bind(activity, items.get(position).rootDeviceData, items.get(position).index);
            }else if (holder instanceof SceneCurtainVh) {
                ((SceneCurtainVh) holder).bind(activity, items.get(position).rootDeviceData, items.get(position).index);
            }else if (holder instanceof SceneFanVh) {
                ((SceneFanVh) holder).bind(activity, items.get(position).rootDeviceData, items.get(position).index);
            }else if (holder instanceof SceneFcuVh) {
                ((SceneFcuVh) holder).bind(activity, items.get(position).rootDeviceData, items.get(position).index);
            }else if (holder instanceof SceneSmartPlugVh) {
                ((SceneSmartPlugVh) holder).bind(activity, items.get(position).rootDeviceData, items.get(position).index);
            }else if (holder instanceof SceneSmartPlugIrVh) {
                ((SceneSmartPlugIrVh) holder).bind(activity, items.get(position).rootDeviceData, items.get(position).index);
            }else if (holder instanceof SceneSmartIrVh) {
                ((SceneSmartIrVh) holder).bind(activity, items.get(position).rootDeviceData, items.get(position).index);
            }else if (holder instanceof SceneSmartOutletVh) {
                ((SceneSmartOutletVh) holder).bind(activity, items.get(position).rootDeviceData, items.get(position).index);
            }else if (holder instanceof SceneStandbyPowerVh) {
                ((SceneStandbyPowerVh) holder).bind(activity, items.get(position).rootDeviceData, items.get(position).index);
            }else if (holder instanceof SceneGasLockVh) {
                ((SceneGasLockVh) holder).bind(activity, items.get(position).rootDeviceData, items.get(position).index);
            }
            else if (holder instanceof SceneBlindVh) {
                ((SceneBlindVh) holder).bind(activity, items.get(position).rootDeviceData, items.get(position).index);
            }
            else if (holder instanceof SceneInductionLockVh) {
                ((SceneInductionLockVh) holder).bind(activity, items.get(position).rootDeviceData, items.get(position).index);
            }
            else{
                // A holder created above but missing from this chain is left unbound and only
                // logged.
                Log.e("check holder");
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return getViewType(position);
        }

        private int getViewType(int position) {
            String landarioDevice = items.get(position).rootDeviceData.landarioDevice;
            if (Cgp.mControlDevice.containsKey(landarioDevice)) {
                return Cgp.mControlDevice.get(landarioDevice);
            }
            return -1;
        }

        /**
         * Often given the same list object it already holds. notifyDataSetChanged redraws every
         * card because positions are not tracked.
         */
        public void setItems(ArrayList<SelectedDevice> items) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    /**
     * Pairs a checked device with its position in AddSceneData's device list.
     */
    private class SelectedDevice {
        private int index;
        private RootDeviceData rootDeviceData;

        SelectedDevice(int index, RootDeviceData rootDeviceData) {
            this.index = index;
            this.rootDeviceData = rootDeviceData;
        }
    }

    /**
     * index is a position in AddSceneData's device list, as stored in SelectedDevice. The
     * sub-device checks are cleared along with the root flag, so checking the device again starts
     * with no actions selected.
     */
    public void deleteList(int index){
        AddSceneData.getInstance().getDeviceList().get(index).setRootDeviceChecked(false);
        AddSceneData.getInstance().getDeviceList().get(index).initSubDeviceDataCheck();
        adapter.setItems(buildSelectedList());
    }

    /**
     * Adds one entry per checked device that has at least one checked sub-device whose
     * setSceneJson is not null. Returns null when there are none, or on a JSON error. For example,
     * two checked devices where one has no checked sub-devices give an "action" array of length 1.
     */
    private JSONObject buildSceneJson() {
        JSONObject paramJson = null;
        JSONArray childArray = new JSONArray();

        for (int i = 0; i < AddSceneData.getInstance().getDeviceList().size(); i++) {
            AddSceneSectionRow row = AddSceneData.getInstance().getDeviceList().get(i);

            if (row.isRow() && row.getRootDeviceChecked()) {
                JSONArray actionArray = new JSONArray();

                for(SceneSubDeviceData sceneSubDeviceData : row.getSubDeviceData()) {
                    if(sceneSubDeviceData.checked) {
                        JSONObject actionJson = sceneSubDeviceData.subDeviceData.setSceneJson();
                        if (actionJson != null) {
                            actionArray.put(actionJson);
                        }
                    }
                }

                if(actionArray.length() > 0){
                    JSONObject actionObject = new SceneDetailData().setActions(row.getRootDeviceData(), actionArray);

                    childArray.put(actionObject);
                }
            }
        }

        if (childArray.length() > 0) {
            try {
                paramJson = new JSONObject();
                paramJson.put("action", childArray);
            } catch (JSONException e) {
                Log.e(e);
                paramJson = null;
            }
        }

        if (paramJson != null) {
            // setScene adds the scene-level fields. Its return value replaces paramJson.
            paramJson = AddSceneData.getInstance().getSceneData().setScene(paramJson);

            Log.json(paramJson.toString());
        }

        return paramJson;
    }

    /**
     * The dialog opens filled with the current name. Only the first text field is used.
     */
    private void showNameDialog() {
        new CmxEditDialog(activity)
                .setTitle(getString(R.string.scene_edit_name))
                .setTopMessage("")
                .setTopContentMessage(AddSceneData.getInstance().getSceneData().name)
                .setOkButton((dialog, inputMedia, inputLocation) -> onNameEntered(dialog, inputMedia, inputLocation))
                .setCancelButton(DialogInterface::dismiss)
                .show();
    }

    private void onNameEntered(DialogInterface dialog, String inputMedia, String inputLocation) {
        // Empty input is ignored and the previous name is kept.
        if (!TextUtils.isEmpty(inputMedia)) {
            binding.includeToolbar.tvTitle.setText(inputMedia);

            AddSceneData.getInstance().getSceneData().name = inputMedia;
        }
    }

    /**
     * Errors are only logged, because the screen has already finished by the time a reply arrives.
     */
    private HttpResponse createResponse() {
        HttpResponse httpResponse = new HttpResponse();
        httpResponse.listener = this::onSceneResponse;
        httpResponse.errorListener = Log::e;
        return httpResponse;
    }

    /**
     * Stores the icon uri under the scene id returned by the server. An empty string is stored
     * when there is no custom picture. Replies without scene.id store nothing.
     */
    private void onSceneResponse(JSONObject result) {
        Log.json(result.toString());

        try {
            if (result.has("scene")) {
                JSONObject scene = result.getJSONObject("scene");
                if (scene.has("id")) {
                    String id = scene.getString("id");

                    if (AddSceneData.getInstance().getSceneData().iconUri == null) {
                        CmxAesPreferences.setString(activity, "SceneIconUri", id, "");
                    } else {
                        CmxAesPreferences.setString(activity, "SceneIconUri", id, AddSceneData.getInstance().getSceneData().iconUri.toString());
                    }
                }
            }
        } catch (JSONException e) {
            Log.e(e);
        }
    }
}

/*
 * Shows the detail screen for one scene, passed in as a parcelable SceneData argument, and lets
 * the user run it or open it for editing. onCreateView picks a SceneMode from the scene name
 * ("DefaultAway", "DefaultSecurity" or anything else as custom). It sets the title, icon and run
 * button from the stored running-scene preference, then calls one loader that fills selectedIds.
 * SceneAdapter holds that same list, so each entry becomes one row: an item code 1 to 9 for the
 * two default modes, or a scene-detail record id, one per root device, for custom scenes. A run
 * click checks the running-scene value captured at view creation and either shows a notice dialog
 * or sends the run request through HttpManager. An edit click copies the scene's saved device
 * settings into the AddSceneData singleton before starting AddSceneDetailActivity.
 */
package com.landario.iphomeiot.main.tabscene;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landario.common.CmxAesPreferences;
import com.landario.common.Log;
import com.landario.custom.CmxProgressCgp;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.recyclerview.CmxRecyclerViewDivider;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SceneData;
import com.landario.iphomeiot.data.SceneDefaultData;
import com.landario.iphomeiot.data.SceneDetailData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.FragmentSceneDetailBinding;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class SceneDetailFragment extends Fragment {
    /**
     * Argument key for the parcelable SceneData. onCreateView reads it unconditionally, so every
     * caller must put a SceneData under this key in the fragment's arguments.
     */
    protected static final String KEY_SCENE_DATA = "KEY_SCENE_DATA";

    /**
     * Chosen in onCreateView from the scene name and read by SceneAdapter to decide how a row is
     * rendered. This class assigns only AWAY, SECURITY and CUSTOM.
     */
    enum SceneMode {
        AWAY(0),
        SECURITY(1),
        CUSTOM(2),
        UNKNOWN(3);

        final int code;
        SceneMode(int code) {
            this.code = code;
        }
    }

    private AppCompatActivity activity;
    private FragmentSceneDetailBinding binding;
    private View rootView;

    /**
     * Written once per onCreateView before the adapter is attached. The adapter reads it on every
     * bind, so rows always follow the mode of the scene currently shown.
     */
    private SceneMode mode;

    /**
     * Replaced by the parcelable from the arguments in onCreateView. It is then used for the
     * title, icon, run request, edit intent and custom-detail query.
     */
    private SceneData sceneData = new SceneData();
    /**
     * Filled from the content provider by loadAwayDefaults or loadSecurityDefaults through
     * setData. The adapter reads its string fields to render the rows of the two default modes.
     */
    private SceneDefaultData sceneDefaultData = new SceneDefaultData();

    /**
     * Row keys shared by reference with SceneAdapter. In the default modes each entry is an item
     * code 1 to 9. In custom mode each entry is a SceneDetailData id, one per distinct root
     * device, which onEditClick also uses.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();
    private SceneAdapter adapter;

    //region LifeCycle
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.v();

        // The binding and root view are inflated only on the first call. A later onCreateView on
        // the same instance reuses them, but it still clears and reloads selectedIds and rebinds
        // every label.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scene_detail, container, false);
            rootView = binding.getRoot();
        }
        activity = (AppCompatActivity) getActivity();

        // getArguments() returns null when no arguments were set, so a missing argument fails here
        // before any view is configured.
        sceneData = getArguments().getParcelable(KEY_SCENE_DATA);

        // This is the running scene name read from encrypted preferences; an empty string means
        // nothing is recorded. Because it is captured once here and passed into the run click
        // lambda, a change made elsewhere is only seen after the view is created again.
        String runningMode = CmxAesPreferences.getString(activity, "running_scene_default", "");
        CmxAesPreferences.getString(activity, "running_scene_custom", "");
        selectedIds.clear();
        // Scene Title
        if (sceneData.name.equals("DefaultAway")) {
            mode = SceneMode.AWAY;
            binding.tvSceneName.setText(activity.getString(R.string.scene_away));
            binding.ivIcon.setImageResource(R.drawable.ic_mode_detail_outdoor);
            // Default scenes offer neither edit nor delete. Because the edit button is gone,
            // onEditClick can only be reached for custom scenes, whose selectedIds hold
            // detail-record ids rather than the 1 to 9 item codes.
            binding.btnEdit.setVisibility(View.GONE);
            binding.ivDelete.setVisibility(View.GONE);

            //버튼 백그라운드 설정 : 현재 시나리오 구동 상태가 기본모드면 진한 색
            if(runningMode.equals("DefaultAway")|| runningMode.equals("DefaultSecurity")) {
                binding.btnRun.setBackgroundResource(R.drawable.btn_dim);
            }else binding.btnRun.setBackgroundResource(R.drawable.btn_ok);

            //버튼 텍스트 설정 : 현재 시나리오 구동 상태가 본 기본모드면 종료 버튼 설정
            if(runningMode.equals("DefaultAway"))binding.btnRun.setText(activity.getString(R.string.end));
            else binding.btnRun.setText(activity.getString(R.string.run));
            // Must run before the adapter is created below: the adapter is given the list already
            // filled and no change notification is sent afterwards.
            loadAwayDefaults();
        } else if (sceneData.name.equals("DefaultSecurity")) {
            mode = SceneMode.SECURITY;
            binding.tvSceneName.setText(activity.getString(R.string.scene_security));
            binding.ivIcon.setImageResource(R.drawable.ic_mode_detail_security);
            binding.btnEdit.setVisibility(View.GONE);
            binding.ivDelete.setVisibility(View.GONE);

            //버튼 백그라운드 설정 : 현재 시나리오 구동 상태가 기본모드면 진한 색
            if(runningMode.equals("DefaultAway")|| runningMode.equals("DefaultSecurity"))
                binding.btnRun.setBackgroundResource(R.drawable.btn_dim);
            else binding.btnRun.setBackgroundResource(R.drawable.btn_ok);

            //버튼 텍스트 설정 : 현재 시나리오 구동 상태가 본 기본모드면 종료 버튼으로 설정
            if(runningMode.equals("DefaultSecurity"))binding.btnRun.setText(activity.getString(R.string.end));
            else binding.btnRun.setText(activity.getString(R.string.run));

            // Security mode loads only the zone items, so its list shows at most the five zone
            // rows.
            loadSecurityDefaults();
        } else {
            // A custom scene shows its own stored name and keeps the edit and delete controls
            // visible.
            mode = SceneMode.CUSTOM;
            binding.tvSceneName.setText(sceneData.name);


            // iconPath 가 0 이면 저장된 사용자 아이콘 URI 사용, 50~57 은 기본 이미지
            if(sceneData.iconPath<=SceneTabConstant.DEFAULT_ICON_MAX){
                // At the minimum icon index, a user-chosen image URI is looked up under the
                // "SceneIconUri" key for this scene id. An empty stored string gives a URI whose
                // text is empty, so the length check falls back to the bundled default icon.
                if(sceneData.iconPath==SceneTabConstant.DEFAULT_ICON_MIN){
                    sceneData.iconUri = Uri.parse(CmxAesPreferences.getString(activity, "SceneIconUri", sceneData.sceneId, ""));
                    if (sceneData.iconUri != null && sceneData.iconUri.toString().length() > 0) {
                        // The icon size is given in dp and converted to pixels with the screen
                        // density. For example, a size of 40 at density 2.0 requests an 80 pixel
                        // square, so Glide decodes the image at that size before cropping it to a
                        // circle.
                        int pixel = (int) (SceneTabConstant.ICON_SIZE * getResources().getDisplayMetrics().density);
                        RequestOptions requestOptions = RequestOptions.circleCropTransform().override(pixel);
                        Glide.with(activity).load(sceneData.iconUri).apply(requestOptions).into(binding.ivIcon);
                        // Removing the background keeps the round photo from being drawn over the
                        // frame meant for the bundled icons.
                        binding.ivIcon.setBackgroundResource(0);
                    } else binding.ivIcon.setImageResource(SceneTabConstant.defaultIcon[sceneData.iconPath]);
                }else binding.ivIcon.setImageResource(SceneTabConstant.defaultIcon[sceneData.iconPath]);
            }else if(sceneData.iconPath>=SceneTabConstant.DEFAULT_IMG_MIN&&sceneData.iconPath<=SceneTabConstant.DEFAULT_IMG_MAX) {
                RequestOptions requestOptions = RequestOptions.circleCropTransform();
                Glide.with(activity).load(SceneTabConstant.defaultImg[sceneData.iconPath-SceneTabConstant.DEFAULT_IMG_MIN]).apply(requestOptions).into(binding.ivIcon);
            }


            //버튼 백그라운드 설정 : 외출 모드가 구동상태라면 비활성화
            if(runningMode.equals("DefaultAway"))binding.btnRun.setBackgroundResource(R.drawable.btn_dim);
            else binding.btnRun.setBackgroundResource(R.drawable.btn_ok);
            //버튼 텍스트 설정
            binding.btnRun.setText(activity.getString(R.string.run));

            loadCustomDetails();
        }

        // The lambda captures the runningMode read above, which is the value onRunClick compares
        // against.
        binding.btnRun.setOnClickListener(v->onRunClick(runningMode, v));
        binding.btnEdit.setOnClickListener(v->onEditClick(v));

        // 장치 목록
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter holds selectedIds itself rather than a copy, so it shows whatever the loader
        // above put in the list.
        adapter = new SceneAdapter(selectedIds);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addItemDecoration(new CmxRecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));

        return rootView;
    }

    /**
     * Decides whether running the selected scene is allowed, given the scene running when the view
     * was created. Selecting a default scene while either default scene runs shows a notice:
     * "unset wallpad" if it is the same scene, "unset default" if it is the other one. Selecting a
     * custom scene is blocked only by a running away scene, so with "DefaultSecurity" running a
     * custom scene still goes to runScene. In every blocked case the dialog's OK button only
     * dismisses it.
     */
    private void onRunClick(String runningMode, View v) {
        //선택된 시나리오
        if(sceneData.name.equals("DefaultAway")){    //1. 기본모드본기본을 선택한 경우
            if(runningMode.equals("DefaultAway")){  //1-1. 현재 시나리오 구동 상태가 기본모드 본모드일경우
                new CmxDialog(activity).setMessage(activity.getString(R.string.scene_notice_unset_wallpad))
                        .setOkButton(dialogInterface -> {
                            dialogInterface.dismiss();
                        })
                        .show();
            } else if(runningMode.equals("DefaultSecurity")){    //1-2. 현재 시나리오 구동 상태가 기본모드 기본모드일경우
                new CmxDialog(activity).setMessage(activity.getString(R.string.scene_notice_unset_default))
                        .setOkButton(dialogInterface -> {
                            dialogInterface.dismiss();
                        })
                        .show();
            }else{    //1-3. 현재 시나리오 구동 상태가 사용자설정
                runScene(sceneData);
            }
        }else if(sceneData.name.equals("DefaultSecurity")){ //2. 기본모드기본을 선택한 경우
            if(runningMode.equals("DefaultSecurity")){      //2-1. 현재 시나리오 구동 상태가 기본모드 기본모드일경우
                new CmxDialog(activity).setMessage(activity.getString(R.string.scene_notice_unset_wallpad))
                        .setOkButton(dialogInterface -> {
                            dialogInterface.dismiss();
                        })
                        .show();
            } else if(runningMode.equals("DefaultAway")){ //2-2. 현재 시나리오 구동 상태가 기본모드 본기본일경우
                new CmxDialog(activity).setMessage(activity.getString(R.string.scene_notice_unset_default))
                        .setOkButton(dialogInterface -> {
                            dialogInterface.dismiss();
                        })
                        .show();
            }else{ //2-3. 현재 시나리오 구동 상태가 사용자설정
                runScene(sceneData);
            }
        }else{  //3. 사용자 설정을 선택한 경우
            if(runningMode.equals("DefaultAway")){ //3-1. 현재 시나리오 구동 상태가 기본모드 본기본일경우
                new CmxDialog(activity).setMessage(activity.getString(R.string.scene_notice_unset_default))
                        .setOkButton(dialogInterface -> {
                            dialogInterface.dismiss();
                        })
                        .show();
            } else { //3-2. 현재 시나리오 구동 상태가 사용자설정
                runScene(sceneData);
            }
        }
    }

    /**
     * Prepares the shared AddSceneData editor state from this scene's saved details, then opens
     * the editor. It first unchecks every device row. For each selected detail id, it then loads
     * all detail records of the same scene and root device, marks the matching row checked and
     * pushes each saved sub-device value into it.
     */
    private void onEditClick(View v) {
        Iterator i = AddSceneData.getInstance().getDeviceList().iterator();
        while(i.hasNext()) {
            AddSceneSectionRow row = (AddSceneSectionRow)i.next();
            // The device list mixes section entries with device rows, and only device rows carry a
            // root device to check or uncheck.
            if(row.isRow()) {
                row.setRootDeviceChecked(false);
            }
        }
        for(int k=0;k<selectedIds.size();k++) {
            SceneDetailData detailData = SceneDetailData.getData(activity, selectedIds.get(k));
            // An id whose record is no longer found is skipped, so the editor just shows that
            // device unchecked.
            if(detailData == null) {
                Log.e("detailData is null. id=" + k);
                continue;
            }
            RootDeviceData rootDeviceData = RootDeviceData.getRootDevice(activity, detailData.rootUuid);
            // Stores the scene being edited in the singleton. It is set on every loop pass, but
            // always with the same scene, so the last write matches the first.
            AddSceneData.getInstance().setSceneData(sceneData);

            // Fetches every sub-device setting this scene stores for the current root device. A
            // root device can contribute several records, for example a power state and a fan
            // speed.
            Cursor queryData = activity.getContentResolver().query(
                    SceneDetailData.Columns.CONTENT_URI,
                    SceneDetailData.Columns.SELECT_SCENE_DETAIL,
                    SceneDetailData.whereSceneIdAndRootUuid(detailData.sceneId, rootDeviceData.rootUuid), null, null);

            ArrayList<SceneDetailData> sceneDetailData = new ArrayList<>();
            // moveToFirst is false on an empty result, which leaves the list empty and changes no
            // rows for that device.
            if (queryData != null && queryData.moveToFirst()) {
                do {
                    sceneDetailData.add(new SceneDetailData(queryData));
                } while (queryData.moveToNext());
            }

            if (queryData != null) {
                queryData.close();
            }

            // Matches editor rows to the saved records by rootUuid. Each match checks the row and
            // applies one sub-device setting, so a device with three saved records gets three
            // updateSubDeviceData calls.
            Iterator j = AddSceneData.getInstance().getDeviceList().iterator();
            while(j.hasNext()) {
                AddSceneSectionRow srow = (AddSceneSectionRow)j.next();
                if(srow.isRow()) {
                    String rootUuid = srow.getRootDeviceData().rootUuid;
                    Iterator m = sceneDetailData.iterator();

                    while(m.hasNext()) {
                        SceneDetailData data = (SceneDetailData)m.next();
                        if(rootUuid.equals(data.rootUuid)) {
                            srow.setRootDeviceData(rootDeviceData);
                            srow.setRootDeviceChecked(true);
                            // The sub-device is loaded fresh, then its sort and value are
                            // overwritten with the ones saved in this scene, so the editor starts
                            // from the scene's configuration.
                            SubDeviceData subDeviceData = SubDeviceData.getDevice(activity, data.subUuid);
                            subDeviceData.subUuid = data.subUuid;
                            subDeviceData.sort = data.sort;
                            subDeviceData.value = data.value;
                            srow.updateSubDeviceData(subDeviceData, true);
                        }
                    }
                }
            }
        }
        // The editor receives the scene id and the simple class name of the hosting activity. All
        // device selections travel through the AddSceneData singleton filled above, not through
        // the intent.
        Intent intent = new Intent(activity, AddSceneDetailActivity.class);
        intent.putExtra("EXTRA_WHERE_FROM", activity.getClass().getSimpleName());
        intent.putExtra("EXTRA_SCENE_ID", sceneData.sceneId);
        activity.startActivity(intent);
    }

    /**
     * The lifecycle overrides below only add verbose log lines around the framework calls.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.v();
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

    // 시나리오 구동
    private void runScene(SceneData sceneData) {
        // Shows the scene progress indicator for this scene id, then sends the run request.
        // Success only logs the returned JSON and failure only logs the error code; neither
        // changes this screen.
        CmxProgressCgp.getInstance().showScene(activity, sceneData.sceneId);

        HttpResponse response = new HttpResponse();
        response.listener = jsonObject -> logJson(jsonObject);
        response.errorListener = errorCode -> Log.e(errorCode);

        HttpManager manager = HttpManager.getInstance(activity);
        // The request is built from the shared AccountData instance and the scene id.
        manager.runScene(AccountData.getInstance(), sceneData.sceneId, response);
    }

    /**
     * Static so the response listener lambda does not need the fragment to turn the reply into a
     * log line.
     */
    private static void logJson(JSONObject jsonObject) {
        Log.json(jsonObject.toString());
    }
    //endregion

    //region DataAdapter
    private class SceneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * This is the fragment's selectedIds list itself, so getItemCount reflects whatever the
         * loaders added.
         */
        private ArrayList<Integer> sceneIds;

        private SceneAdapter(ArrayList<Integer> sceneIds) {
            this.sceneIds = sceneIds;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_scene_detail_item, viewGroup, false);
            return new SceneDetailViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            SceneDetailViewHolder holder = (SceneDetailViewHolder) viewHolder;
            // The codes match those added by loadAwayDefaults and loadSecurityDefaults. 1 to 4 are
            // away-only items and 5 to 9 are the zones.
            if (mode == SceneMode.AWAY || mode == SceneMode.SECURITY) {
                switch (sceneIds.get(i)) {
                    case 1: // 외출
                        holder.nameView.setText(activity.getString(R.string.scene_away_time));
                        {
                            // awayTime is stored in seconds and shown in whole minutes by integer
                            // division. For example, "600" shows 10 and "90" shows 1. A null or
                            // non-numeric value logs the exception and shows 0, because the
                            // finally block sets the text in every case.
                            int sec = 0;
                            try {
                                sec = Integer.parseInt(sceneDefaultData.awayTime);
                                sec /= 60;
                            } catch (NumberFormatException | NullPointerException e) {
                                Log.e(e);
                            } finally {
                                holder.valueView.setText(String.format(activity.getString(R.string.scene_time_minute), sec));
                            }
                        }
                        break;
                    case 2: // 복귀
                        holder.nameView.setText(activity.getString(R.string.scene_away_return_time));
                        {
                            // The stored value is in seconds and is shown as is. If it is null or
                            // not a number, it falls back to 0.
                            int sec = 0;
                            try {
                                sec = Integer.parseInt(sceneDefaultData.returnTime);
                            } catch (NumberFormatException | NullPointerException e) {
                                Log.e(e);
                            } finally {
                                holder.valueView.setText(String.format(activity.getString(R.string.scene_time_second), sec));
                            }
                        }
                        break;
                    case 3: // 방문자 사진
                        holder.nameView.setText(activity.getString(R.string.scene_visitor_photo));
                        // Only the exact string "check" counts as set. Any other value that got
                        // the row added shows as unset.
                        if (sceneDefaultData.visitorPhotos.equals("check")) {
                            holder.valueView.setText(activity.getString(R.string.set));
                        } else {
                            holder.valueView.setText(activity.getString(R.string.unset));
                        }
                        break;
                    case 4: // 부재중 콜
                        holder.nameView.setText(activity.getString(R.string.scene_bypass_call));
                        if (sceneDefaultData.bypassCall.equals("check")) {
                            holder.valueView.setText(activity.getString(R.string.set));
                        } else {
                            holder.valueView.setText(activity.getString(R.string.unset));
                        }
                        break;
                    // Zones 1 to 3 share one numbered label format. Codes 8 and 9 use their own
                    // door-sensor and motion-sensor labels, although they read zone4 and zone5 the
                    // same way.
                    case 5: // 방범 1
                        holder.nameView.setText(String.format(activity.getString(R.string.scene_zone), 1));
                        if (sceneDefaultData.zone1.equals("use")) {
                            holder.valueView.setText(activity.getString(R.string.use));
                        } else {
                            holder.valueView.setText(activity.getString(R.string.unuse));
                        }
                        break;
                    case 6: // 방범 2
                        holder.nameView.setText(String.format(activity.getString(R.string.scene_zone), 2));
                        if (sceneDefaultData.zone2.equals("use")) {
                            holder.valueView.setText(activity.getString(R.string.use));
                        } else {
                            holder.valueView.setText(activity.getString(R.string.unuse));
                        }
                        break;
                    case 7: // 방범 3
                        holder.nameView.setText(String.format(activity.getString(R.string.scene_zone), 3));
                        if (sceneDefaultData.zone3.equals("use")) {
                            holder.valueView.setText(activity.getString(R.string.use));
                        } else {
                            holder.valueView.setText(activity.getString(R.string.unuse));
                        }
                        break;
                    case 8: // 방범 4
                        holder.nameView.setText(activity.getString(R.string.scene_door_sensor));
                        if (sceneDefaultData.zone4.equals("use")) {
                            holder.valueView.setText(activity.getString(R.string.use));
                        } else {
                            holder.valueView.setText(activity.getString(R.string.unuse));
                        }
                        break;
                    case 9: // 방범 5
                        holder.nameView.setText(activity.getString(R.string.scene_pir_sensor));
                        if (sceneDefaultData.zone5.equals("use")) {
                            holder.valueView.setText(activity.getString(R.string.use));
                        } else {
                            holder.valueView.setText(activity.getString(R.string.unuse));
                        }
                        break;
                }
            } else if (mode == SceneMode.CUSTOM) {
                // If the record is gone, the method returns without writing the texts, so the
                // holder keeps whatever it last displayed.
                SceneDetailData detailData = SceneDetailData.getData(activity, sceneIds.get(i));
                if (detailData == null) {
                    return;
                }
                RootDeviceData rootDeviceData = RootDeviceData.getRootDevice(activity, detailData.rootUuid);
                // 장치 명
                String rootDevice = rootDeviceData.landarioDevice;
                if (!TextUtils.isEmpty(rootDeviceData.nickName)) {
                    holder.nameView.setText(rootDeviceData.nickName);
                } else {
                    holder.nameView.setText(rootDevice);
                }
                // 동시 적용 항목 표시
                Cursor queryData = activity.getContentResolver().query(
                        SceneDetailData.Columns.CONTENT_URI,
                        SceneDetailData.Columns.SELECT_SCENE_DETAIL,
                        SceneDetailData.whereSceneIdAndRootUuid(detailData.sceneId, rootDeviceData.rootUuid), null, null);

                ArrayList<SceneDetailData> sceneDetailData = new ArrayList<>();
                if (queryData != null && queryData.moveToFirst()) {
                    do {
                        sceneDetailData.add(new SceneDetailData(queryData));

                    } while (queryData.moveToNext());
                }

                if (queryData != null) {
                    queryData.close();
                }

                // value accumulates one label per record. isFirst decides whether a " / "
                // separator goes in front of the next label.
                String value = "";
                boolean isFirst = true;

                // All label strings are read once per bind instead of once per record inside the
                // loop.
                String reservationFormat = activity.getString(R.string.sub_device_value_reservation);
                String awayOnFormat = activity.getString(R.string.sub_device_value_away_on);
                String awayOffFormat = activity.getString(R.string.sub_device_value_away_off);
                String bypassFormat = activity.getString(R.string.sub_device_value_bypass);
                String circulationFormat = activity.getString(R.string.sub_device_value_fan_speed_circulation);
                String cleaningFormat = activity.getString(R.string.sub_device_value_cleaning);
                String coolFormat = activity.getString(R.string.sub_device_value_cool);
                String dryFormat = activity.getString(R.string.sub_device_value_dry);
                String fanFormat = activity.getString(R.string.sub_device_value_fan);
                String heatFormat = activity.getString(R.string.sub_device_value_heat);
                String powerOffFormat = activity.getString(R.string.device_value_power_off);
                String powerOnFormat = activity.getString(R.string.device_value_power_on);
                String dimmerPowerOnFormat = activity.getString(R.string.sub_device_value_auto);
                String fcuPowerOnFormat = activity.getString(R.string.sub_device_value_manual);
                String lowFormat = activity.getString(R.string.sub_device_value_fan_speed_low);
                String mediumFormat = activity.getString(R.string.sub_device_value_fan_speed_medium);
                String highFormat = activity.getString(R.string.sub_device_value_fan_speed_high);
                String lockFormat = activity.getString(R.string.sub_device_value_lock);
                String unlockFormat = activity.getString(R.string.sub_device_value_unlock);
                String ventilationFormat = activity.getString(R.string.sub_device_value_ventilation);
                String unknownFormat = activity.getString(R.string.sub_device_value_unknown);
                String locaBlockFormat = activity.getString(R.string.sub_device_value_block);

                Iterator iterator = sceneDetailData.iterator();
                while (iterator.hasNext()) {
                    SceneDetailData subDeviceData = (SceneDetailData) iterator.next();

                    if (detailData.rootUuid.equals(subDeviceData.rootUuid)) {
                        // A separator is added only when text already exists and the previous
                        // record did not clear isFirst. The next line resets the flag, so a record
                        // that cleared it suppresses exactly one separator. For example, records
                        // "on" then "low" give the power-on label, " / ", then the low label.
                        if (value.length() != 0 && isFirst) {
                            value += " / ";
                        }
                        if (!isFirst) isFirst = true;

                        // Named states map straight to resource labels. Anything else, such as a
                        // numeric level or temperature, falls to the default branch, where the
                        // device type and sort decide the output.
                        switch (subDeviceData.value) {
                            case "24hReservation":
                            case "reservation":
                                value += reservationFormat;
                                break;

                            case "awayOn":
                                value += awayOnFormat;
                                break;

                            case "awayOff":
                                value += awayOffFormat;
                                break;

                            case "bypass":
                                value += bypassFormat;
                                break;

                            case "circulation":
                                value += circulationFormat;
                                break;

                            case "cleaning":
                                value += cleaningFormat;
                                break;

                            case "cool":
                                value += coolFormat;
                                break;

                            case "dry":
                                value += dryFormat;
                                break;

                            case "fan":
                                value += fanFormat;
                                break;

                            case "heat":
                                value += heatFormat;
                                break;

                            // For curtains and blinds only a switchBinary record is shown, as
                            // "close"; other sorts on those devices add nothing. A
                            // switchBinarySensor record reads as the sensor's normal state, and
                            // any other device shows power off.
                            case "off":
                                if (rootDevice.equals("curtain") || rootDevice.equals("blind")) {
                                    if (subDeviceData.sort.equals("switchBinary")) {
                                        value += activity.getString(R.string.device_value_close);
                                    }
                                } else if (subDeviceData.sort.equals("switchBinarySensor")) {
                                    value += activity.getString(R.string.sub_device_value_dimmer_sensor_normal);
                                } else value += powerOffFormat;
                                break;

                            // This mirrors "off": curtains and blinds show "open" for switchBinary
                            // only, a switchBinarySensor shows the auto label, and other devices
                            // show power on.
                            case "on":
                                if (rootDevice.equals("curtain") || rootDevice.equals("blind")) {
                                    if (subDeviceData.sort.equals("switchBinary")) {
                                        value += activity.getString(R.string.device_value_open);
                                    }
                                } else if (subDeviceData.sort.equals("switchBinarySensor")) {
                                    value += dimmerPowerOnFormat;
                                } else value += powerOnFormat;
                                break;

                            case "manual":
                                value += fcuPowerOnFormat;
                                break;

                            case "auto":
                                value += dimmerPowerOnFormat;
                                break;

                            case "low":
                                value += lowFormat;
                                break;

                            case "medium":
                                value += mediumFormat;
                                break;

                            case "high":
                                value += highFormat;
                                break;

                            // Induction locks label their locked state with the block text instead
                            // of the plain lock text.
                            case "lock":
                                if (rootDevice.equals("inductionLock")) {
                                    value += locaBlockFormat;
                                } else value += lockFormat;
                                break;

                            case "unlock":
                                value += unlockFormat;
                                break;

                            case "unknown":
                                value += unknownFormat;
                                break;

                            // On an fcu the ventilation value is shown with the fan label.
                            case "ventilation":
                                if (rootDevice.equals("fcu")) {
                                    value += fanFormat;
                                } else value += ventilationFormat;
                                break;

                            // Numeric and device-specific values. A dimmer curtain shows close for
                            // "0" and open for any other value. A dimmer light shows off for empty
                            // or "0", otherwise a percent, so "70" becomes 70 with the percent
                            // format. An fcu heating or cooling setpoint and a generic
                            // thermostatSetpoint show Celsius only when integer. A fanSystem
                            // reservation shows off for "0", otherwise the raw value. An unmatched
                            // sort clears isFirst so no separator follows it.
                            default:
                                if (rootDevice.equals("curtain")) {
                                    if (rootDeviceData.rootDevice.equals("dimmer")) {
                                        if (subDeviceData.value.equals("0")) {
                                            value += activity.getString(R.string.device_value_close);
                                        } else {
                                            value += activity.getString(R.string.device_value_open);
                                        }
                                    }
                                } else if (rootDevice.equals("light")) {
                                    if (rootDeviceData.rootDevice.equals("dimmer")) {
                                        if (TextUtils.isEmpty(subDeviceData.value)) {
                                            value += activity.getString(R.string.device_value_power_off);
                                        } else if (subDeviceData.value.equals("0")) {
                                            value += activity.getString(R.string.device_value_power_off);
                                        } else {
                                            value += String.format(activity.getString(R.string.unit_percent_str), subDeviceData.value);
                                        }
                                    }
                                } else if (rootDevice.equals("fcu")) {
                                    if (subDeviceData.sort.equals("thermostatSetHeatingpoint")) {
                                        if (isNumeric(subDeviceData.value)) {
                                            value += String.format(activity.getString(R.string.celsius_str), subDeviceData.value);
                                        }
                                    } else if (subDeviceData.sort.equals("thermostatSetCoolingpoint")) {
                                        if (isNumeric(subDeviceData.value)) {
                                            value += String.format(activity.getString(R.string.celsius_str), subDeviceData.value);
                                        }
                                    } else isFirst = false;
                                } else if (rootDevice.equals("fanSystem")) {
                                    if (subDeviceData.sort.equals("reservation")) {
                                        value += subDeviceData.value.equals("0") ?
                                                activity.getString(R.string.device_value_power_off) : subDeviceData.value;
                                    }
                                } else if (subDeviceData.sort.equals("thermostatSetpoint")) {
                                    if (isNumeric(subDeviceData.value)) {
                                        value += String.format(activity.getString(R.string.celsius_str), subDeviceData.value);
                                    }
                                } else isFirst = false;
                                break;
                        }
                    }
                }
                // The joined line is set once after all records are read. An empty string results
                // when no record produced a label.
                holder.valueView.setText(value);
                // A TextView has to be selected for marquee ellipsizing to scroll, which lets long
                // joined values move across if the layout uses that mode.
                holder.valueView.setSelected(true);
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows the shared list, so it is fixed once the loader in
            // onCreateView has run.
            return sceneIds.size();
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        /**
         * Caches the name and value views of recycler_scene_detail_item so binding does no view
         * lookups.
         */
        private class SceneDetailViewHolder extends RecyclerView.ViewHolder {
            private AppCompatTextView nameView;
            private AppCompatTextView valueView;

            private SceneDetailViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.tv_name);
                valueView = view.findViewById(R.id.tv_value);
            }
        }

        /**
         * Uses Integer.parseInt, so only whole numbers within int range pass. "-5" is accepted,
         * while "23.5", an empty string, null or an overflowing value returns false, and that
         * setpoint is then left out.
         */
        private boolean isNumeric(String text) {
            try {
                Integer.parseInt(text);
                return true;

            } catch (NumberFormatException | NullPointerException e) {
                return false;
            }
        }
    }
    //endregion

    //region Scene Data

    /**
     * 외출 모드 기본 설정 항목
     */
    private void loadAwayDefaults() {
        // Reads the default-settings row named "awaySwitch". If the query returns no row, setData
        // is not called and sceneDefaultData keeps the field values it was constructed with.
        Cursor queryData = activity.getContentResolver().query(
                SceneDefaultData.Columns.CONTENT_URI,
                SceneDefaultData.Columns.SELECT_SCENE_DEFAULT,
                sceneDefaultData.whereName("awaySwitch"), null, null);

        if (queryData != null && queryData.moveToFirst()) {
            sceneDefaultData.setData(queryData);
        }

        if (queryData != null) {
            queryData.close();
        }

        // The string "not" excludes an item. Every other value adds its code, and the checks run
        // in code order, so away rows appear as 1 through 9 with excluded items skipped.
        if (!sceneDefaultData.awayTime.equals("not")) {
            selectedIds.add(1);
        }

        if (!sceneDefaultData.returnTime.equals("not")) {
            selectedIds.add(2);
        }

        if (!sceneDefaultData.visitorPhotos.equals("not")) {
            selectedIds.add(3);
        }

        if (!sceneDefaultData.bypassCall.equals("not")) {
            selectedIds.add(4);
        }

        if (!sceneDefaultData.zone1.equals("not")) {
            selectedIds.add(5);
        }

        if (!sceneDefaultData.zone2.equals("not")) {
            selectedIds.add(6);
        }

        if (!sceneDefaultData.zone3.equals("not")) {
            selectedIds.add(7);
        }

        if (!sceneDefaultData.zone4.equals("not")) {
            selectedIds.add(8);
        }

        if (!sceneDefaultData.zone5.equals("not")) {
            selectedIds.add(9);
        }
    }

    private void loadSecurityDefaults() {
        // Reads the row named "preventSwitch" into the same sceneDefaultData object. Only the zone
        // fields are checked, so the security list holds codes 5 to 9 at most.
        Cursor queryData = activity.getContentResolver().query(
                SceneDefaultData.Columns.CONTENT_URI,
                SceneDefaultData.Columns.SELECT_SCENE_DEFAULT,
                sceneDefaultData.whereName("preventSwitch"), null, null);

        if (queryData != null && queryData.moveToFirst()) {
            sceneDefaultData.setData(queryData);
        }

        if (queryData != null) {
            queryData.close();
        }

        if (!sceneDefaultData.zone1.equals("not")) {
            selectedIds.add(5);
        }

        if (!sceneDefaultData.zone2.equals("not")) {
            selectedIds.add(6);
        }

        if (!sceneDefaultData.zone3.equals("not")) {
            selectedIds.add(7);
        }

        if (!sceneDefaultData.zone4.equals("not")) {
            selectedIds.add(8);
        }

        if (!sceneDefaultData.zone5.equals("not")) {
            selectedIds.add(9);
        }
    }

    private void loadCustomDetails() {
        // Builds one list entry per root device referenced by this scene. For each record it keeps
        // the first id seen for a new rootUuid. For example, records (A, id 10), (A, 11), (B, 12)
        // give selectedIds [10, 12], and the adapter later re-queries all of A's records for its
        // row.
        Cursor queryData = activity.getContentResolver().query(
                SceneDetailData.Columns.CONTENT_URI,
                SceneDetailData.Columns.SELECT_SCENE_DETAIL,
                SceneDetailData.whereSceneId(sceneData.sceneId), null, null);
        if (queryData != null && queryData.moveToFirst()) {
            ArrayList<SceneDetailData> sceneDetailData = new ArrayList<>();
            ArrayList<RootDeviceData> rootDeviceData = new ArrayList<>();

            // moveToFirst already placed the cursor on row 0. The manual moveToNext at the end of
            // each pass keeps index i aligned with the cursor row, so sceneDetailData.get(i) is
            // the record just read.
            for (int i = 0; i < queryData.getCount(); i++) {
                sceneDetailData.add(new SceneDetailData(queryData));
                // This is a linear search over the root devices collected so far. The else branch
                // below handles the very first record, when the list is still empty.
                if (rootDeviceData.size() > 0) {
                    boolean isCheck = false;
                    Iterator iterator = rootDeviceData.iterator();
                    while (iterator.hasNext()) {
                        RootDeviceData rootDeviceData2 = (RootDeviceData) iterator.next();
                        if (rootDeviceData2.rootUuid.equals(sceneDetailData.get(i).rootUuid)) {
                            isCheck = true;
                            break;
                        }
                    }
                    if (!isCheck) {
                        rootDeviceData.add(RootDeviceData.getRootDevice(activity, sceneDetailData.get(i).rootUuid));
                        selectedIds.add(sceneDetailData.get(i).id);
                    }

                } else {
                    rootDeviceData.add(RootDeviceData.getRootDevice(activity, sceneDetailData.get(i).rootUuid));
                    selectedIds.add(sceneDetailData.get(i).id);
                }
                queryData.moveToNext();
            }
        }

        // The cursor is closed whether or not it had rows. A null cursor leaves selectedIds empty
        // and shows no rows.
        if (queryData != null) {
            queryData.close();
        }
    }
    //endregion
}

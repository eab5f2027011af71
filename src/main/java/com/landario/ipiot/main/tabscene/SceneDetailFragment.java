/*
 * Shows the detail screen for one scene, received as a SceneData parcelable in the fragment
 * arguments. onCreateView picks a Mode from the scene name. The two default scenes read a settings
 * row from a content provider and turn each setting not equal to "not" into a fixed row id from 1
 * to 9. Any other scene reads its stored detail rows and keeps one detail id per root device. The
 * inner adapter shares the selectedIds list with the fragment and reads the fragment's mode and
 * sceneDefaultData while binding, so the load methods must finish before rows are shown. The Run
 * and Edit buttons either show a notice, send a run request, or fill the AddSceneData singleton
 * before opening the editor.
 */
package com.landario.ipiot.main.tabscene;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landario.common.Log;
import com.landario.custom.CmxPreferences;
import com.landario.custom.CmxProgressCgp;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.recyclerview.CmxRecyclerViewDivider;
import com.landario.ipiot.R;
import com.landario.ipiot.data.AccountData;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SceneData;
import com.landario.ipiot.data.SceneDefaultData;
import com.landario.ipiot.data.SceneDetailData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.FragmentSceneDetailBinding;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public class SceneDetailFragment extends Fragment {

    /**
     * Argument key for the SceneData parcelable. onCreateView dereferences both getArguments() and
     * the parcelable's name at once, so the fragment must always be created with this argument
     * set.
     */
    protected static final String KEY_SCENE_DATA = "KEY_SCENE_DATA";

    /**
     * Inflated only once, together with rootView, so a recreated view reuses the same binding
     * while the rest of onCreateView runs again.
     */
    private FragmentSceneDetailBinding binding;
    private View rootView = null;
    private AppCompatActivity activity;

    private SceneDetailAdapter adapter;
    /**
     * Set in onCreateView from the scene name and read by the adapter on every bind to choose
     * between fixed default rows and per-device custom rows.
     */
    private Mode mode;
    /**
     * Overwritten by the argument parcelable in onCreateView before any other code reads it.
     */
    private SceneData sceneData = new SceneData();
    /**
     * Filled from the provider only for the AWAY and SECURITY modes; the adapter reads its fields
     * when binding those rows, and for custom scenes it stays as constructed.
     */
    private SceneDefaultData sceneDefaultData = new SceneDefaultData();
    /**
     * The same list object is handed to the adapter, so it is its row source. It holds fixed ids 1
     * to 9 for default scenes and SceneDetailData ids for custom scenes.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();

    /**
     * Kind of scene on screen, chosen by name in onCreateView; the adapter branches on it.
     */
    enum Mode {
        AWAY(0),
        SECURITY(1),
        CUSTOM(2),
        UNKNOWN(3);

        final int code;

        Mode(int code) {
            this.code = code;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v();

        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scene_detail, container, false);
            rootView = binding.getRoot();
        }

        activity = (AppCompatActivity) getActivity();
        sceneData = getArguments().getParcelable(KEY_SCENE_DATA);
        // Cleared because the fragment instance may outlive its view, and each load method only
        // appends ids.
        selectedIds.clear();

        // Name of the running default scene, or "" when the preference is missing. It is read once
        // here and captured by the Run listener, so later changes to the preference are not seen
        // until the view is created again.
        String runningDefault = CmxPreferences.getString(activity, "running_scene_default", "");
        CmxPreferences.getString(activity, "running_scene_custom", "");
        // The name decides the mode, so sceneData.name must be non-null. Only the exact strings
        // "DefaultAway" and "DefaultSecurity" select the fixed default layouts.
        if (sceneData.name.equals("DefaultAway")) {
            mode = Mode.AWAY;
            binding.tvSceneName.setText(activity.getString(R.string.scene_away));
            binding.ivIcon.setImageResource(R.drawable.ic_mode_detail_outdoor);
            // Default scenes cannot be edited or deleted, so both controls are hidden.
            binding.btnEdit.setVisibility(View.GONE);
            binding.ivDelete.setVisibility(View.GONE);
            // While either default scene runs the button only looks dim; it stays clickable and
            // the Run listener shows a notice instead of running.
            if (runningDefault.equals("DefaultAway") || runningDefault.equals("DefaultSecurity")) {
                binding.btnRun.setBackgroundResource(R.drawable.btn_dim);
            } else {
                binding.btnRun.setBackgroundResource(R.drawable.btn_ok);
            }

            // The label reads end only when this very scene is the running default; pressing it
            // then shows the wallpad notice.
            if (runningDefault.equals("DefaultAway")) {
                binding.btnRun.setText(activity.getString(R.string.end));
            } else {
                binding.btnRun.setText(activity.getString(R.string.run));
            }

            // Runs before the adapter is created near the end of this method, so the first layout
            // already sees all rows.
            loadAwayDefaults();
        } else if (sceneData.name.equals("DefaultSecurity")) {
            mode = Mode.SECURITY;
            binding.tvSceneName.setText(activity.getString(R.string.scene_security));
            binding.ivIcon.setImageResource(R.drawable.ic_mode_detail_security);
            binding.btnEdit.setVisibility(View.GONE);
            binding.ivDelete.setVisibility(View.GONE);
            if (runningDefault.equals("DefaultAway") || runningDefault.equals("DefaultSecurity")) {
                binding.btnRun.setBackgroundResource(R.drawable.btn_dim);
            } else {
                binding.btnRun.setBackgroundResource(R.drawable.btn_ok);
            }

            if (runningDefault.equals("DefaultSecurity")) {
                binding.btnRun.setText(activity.getString(R.string.end));
            } else {
                binding.btnRun.setText(activity.getString(R.string.run));
            }

            loadSecurityDefaults();
        } else {
            mode = Mode.CUSTOM;
            binding.tvSceneName.setText(sceneData.name);

            // iconPath selects the icon. Values 0 to 16 index SceneTabConstant.defaultIcon, and 0
            // first tries a user image URI stored per sceneId. Values 50 to 57 index defaultImg
            // from 0, for example 53 gives index 3. Any other value leaves the icon from the
            // layout.
            if (sceneData.iconPath <= 16) {
                if(sceneData.iconPath == 0){
                    // The URI string is stored in preferences keyed by the scene id. An empty
                    // string fails the length check below and falls back to defaultIcon[0].
                    sceneData.iconUri = Uri.parse(CmxPreferences.getStringByKey(activity, "SceneIconUri", sceneData.sceneId));

                    if( null != sceneData.iconUri && sceneData.iconUri.toString().length() > 0){
                        // 94 dp converted to pixels; at density 3.0 that is 282, so Glide decodes
                        // a 282 px square and crops it to a circle.
                        int imgSize = (int)(94 * getResources().getDisplayMetrics().density);
                        RequestOptions options = RequestOptions.circleCropTransform().override(imgSize);

                        Glide.with(activity)
                                .load(sceneData.iconUri)
                                .apply(options)
                                .into(binding.ivIcon);
                        // Removes the background so only the cropped photo shows.
                        binding.ivIcon.setBackgroundResource(0);
                    }else{
                        binding.ivIcon.setImageResource(SceneTabConstant.defaultIcon[sceneData.iconPath]);
                    }
                }else {
                    binding.ivIcon.setImageResource(SceneTabConstant.defaultIcon[sceneData.iconPath]);
                }
            }else if(sceneData.iconPath >= 50 && sceneData.iconPath <= 57){
                // Shifts the 50 to 57 range down to array indexes 0 to 7.
                int imgIndex = sceneData.iconPath - 50;

                Glide.with(activity)
                        .load(SceneTabConstant.defaultImg[imgIndex])
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.ivIcon);

            }

            // A custom scene is dimmed only while DefaultAway runs; its label is always run, since
            // no end state is tracked for custom scenes.
            if (runningDefault.equals("DefaultAway")) {
                binding.btnRun.setBackgroundResource(R.drawable.btn_dim);
            } else {
                binding.btnRun.setBackgroundResource(R.drawable.btn_ok);
            }
            binding.btnRun.setText(activity.getString(R.string.run));

            // Appends one detail id per root device of this scene to selectedIds.
            loadCustomDetails();
        }

        // Decides between a notice and a run from the captured runningDefault. Pressing a default
        // scene that is already running shows the wallpad notice. Pressing a default scene while
        // the other default runs shows the default notice. A custom scene is blocked only by
        // DefaultAway. In every other case runScene2 sends the request; the dialogs only dismiss
        // themselves.
        binding.btnRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sceneData.name.equals("DefaultAway")) {
                    if (runningDefault.equals("DefaultAway")) {
                        new CmxDialog(activity)
                                .setMessage(activity.getString(R.string.scene_notice_unset_wallpad))
                                .setOkButton(new CmxDialog.OnOkClickListener() {
                                    @Override
                                    public void onOkClick(DialogInterface dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else if (runningDefault.equals("DefaultSecurity")) {
                        new CmxDialog(activity)
                                .setMessage(activity.getString(R.string.scene_notice_unset_default))
                                .setOkButton(new CmxDialog.OnOkClickListener() {
                                    @Override
                                    public void onOkClick(DialogInterface dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        runScene2(sceneData);
                    }
                } else if (sceneData.name.equals("DefaultSecurity")) {
                    if (runningDefault.equals("DefaultAway")) {
                        new CmxDialog(activity)
                                .setMessage(activity.getString(R.string.scene_notice_unset_default))
                                .setOkButton(new CmxDialog.OnOkClickListener() {
                                    @Override
                                    public void onOkClick(DialogInterface dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else if (runningDefault.equals("DefaultSecurity")) {
                        new CmxDialog(activity)
                                .setMessage(activity.getString(R.string.scene_notice_unset_wallpad))
                                .setOkButton(new CmxDialog.OnOkClickListener() {
                                    @Override
                                    public void onOkClick(DialogInterface dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        runScene2(sceneData);
                    }
                } else {
                    if (runningDefault.equals("DefaultAway")) {
                        new CmxDialog(activity)
                                .setMessage(activity.getString(R.string.scene_notice_unset_default))
                                .setOkButton(new CmxDialog.OnOkClickListener() {
                                    @Override
                                    public void onOkClick(DialogInterface dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        runScene2(sceneData);
                    }
                }
            }
        });

        // Preloads the AddSceneData singleton so the editor opens with this scene's devices
        // checked and their sub-device values set. It then starts AddSceneDetailActivity.
        binding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks every device row first, so checks left from an earlier edit do not
                // carry over.
                for (AddSceneSectionRow row : AddSceneData.getInstance().getDeviceList()) {
                    if (row.isRow()) {
                        row.setRootDeviceChecked(false);
                    }
                }

                // Each id is a SceneDetailData id, one per root device for custom scenes; a
                // missing row is logged and skipped.
                for (int i = 0; i < selectedIds.size(); i++) {
                    SceneDetailData detailData = SceneDetailData.getData(activity, selectedIds.get(i));
                    if (detailData == null) {
                        Log.e("detailData is null. id=" + i);
                        continue;
                    }

                    // The root device is dereferenced in the query below, so a detail row must
                    // refer to an existing root device.
                    RootDeviceData selectedRootDeviceData = RootDeviceData.getRootDevice(activity, detailData.rootUuid);
                    AddSceneData.getInstance().setSceneData(sceneData);

                    // Collects every detail row of this scene for that root device; each one
                    // becomes a sub-device entry below.
                    Cursor cursor = activity.getContentResolver().query(SceneDetailData.Columns.CONTENT_URI, SceneDetailData.Columns.SELECT_SCENE_DETAIL, SceneDetailData.whereSceneIdAndRootUuid(detailData.sceneId, selectedRootDeviceData.rootUuid), null, null);
                    ArrayList<SceneDetailData> detailDataList = new ArrayList<>();
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            SceneDetailData data = new SceneDetailData(cursor);
                            detailDataList.add(data);
                        } while (cursor.moveToNext());
                    }
                    if (cursor != null) {
                        cursor.close();
                    }

                    // For every device row whose root uuid matches a detail row, the row is
                    // replaced with the stored root device, checked, and given one SubDeviceData
                    // per matching detail, copying subUuid, sort and value.
                    for (AddSceneSectionRow row : AddSceneData.getInstance().getDeviceList()) {
                        if (row.isRow()) {
                            String rootUuid = row.getRootDeviceData().rootUuid;

                            for (SceneDetailData data : detailDataList) {
                                if (rootUuid.equals(data.rootUuid)) {
                                    row.setRootDeviceData(selectedRootDeviceData);
                                    row.setRootDeviceChecked(true);
                                    SubDeviceData subDeviceData = new SubDeviceData();
                                    subDeviceData.subUuid = data.subUuid;
                                    subDeviceData.sort = data.sort;
                                    subDeviceData.value = data.value;

                                    row.updateSubDeviceData(subDeviceData, true);
                                }
                            }
                        }
                    }
                }

                // The editor reads the prepared singleton; the extras carry the calling activity's
                // class name and the scene id.
                Intent intent = new Intent(activity, AddSceneDetailActivity.class);
                intent.putExtra("EXTRA_WHERE_FROM", activity.getClass().getSimpleName());
                intent.putExtra("EXTRA_SCENE_ID", sceneData.sceneId);
                activity.startActivity(intent);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter keeps a reference to selectedIds, not a copy, so it sees exactly the ids
        // loaded above.
        adapter = new SceneDetailAdapter(selectedIds);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new CmxRecyclerViewDivider(activity, 1));

        return rootView;
    }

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

    /**
     * Shows the scene progress indicator and asks HttpManager to run the scene for the current
     * account. Neither listener here dismisses the progress or updates the button; success and
     * failure are only logged.
     */
    private void runScene2(SceneData sceneData) {
        CmxProgressCgp.getInstance().showScene(activity, sceneData);

        HttpResponse response = new HttpResponse();
        response.listener = new Response.Listener() {
            @Override
            public void onResponse(Object object) {
                // The raw listener receives Object, so this cast requires HttpManager to deliver a
                // JSONObject; any other type throws ClassCastException.
                logResponse((JSONObject) object);
            }

            public void logResponse(JSONObject response) {
                Log.json(response.toString());
            }
        };
        response.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(error);
            }
        };

        HttpManager.getInstance(activity).runScene(AccountData.getInstance(), sceneData.sceneId, response);
    }

    /**
     * Reads the settings row named "awaySwitch" into sceneDefaultData. When no row exists the
     * fields keep their constructed values, and the equals calls below need each one to be
     * non-null. Each enabled setting adds a fixed id: 1 away time, 2 return time, 3 visitor
     * photos, 4 bypass call, 5 to 9 zones 1 to 5. The adapter's switch uses the same numbers, and
     * the order of the adds is the order of the rows.
     */
    private void loadAwayDefaults() {
        Cursor cursor = activity.getContentResolver().query(SceneDefaultData.Columns.CONTENT_URI, SceneDefaultData.Columns.SELECT_SCENE_DEFAULT, sceneDefaultData.whereName("awaySwitch"), null, null);
        if (cursor != null && cursor.moveToFirst()) {
            sceneDefaultData.setData(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }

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

    /**
     * Same as loadAwayDefaults but for the row named "preventSwitch", and only the five zone
     * settings are checked, so a security scene has at most the rows 5 to 9.
     */
    private void loadSecurityDefaults() {
        Cursor cursor = activity.getContentResolver().query(SceneDefaultData.Columns.CONTENT_URI, SceneDefaultData.Columns.SELECT_SCENE_DEFAULT, sceneDefaultData.whereName("preventSwitch"), null, null);
        if (cursor != null && cursor.moveToFirst()) {
            sceneDefaultData.setData(cursor);
        }
        if (cursor != null) {
            cursor.close();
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

    /**
     * Keeps only the first detail id for each distinct rootUuid, so the list gets one row per root
     * device. For example, rows (root A, id 10), (A, 11), (B, 12) give [10, 12]. A scene with no
     * detail rows adds nothing and the list stays empty.
     */
    private void loadCustomDetails() {
        Cursor cursor = activity.getContentResolver().query(SceneDetailData.Columns.CONTENT_URI, SceneDetailData.Columns.SELECT_SCENE_DETAIL, SceneDetailData.whereSceneId(sceneData.sceneId), null, null);
        if (cursor != null && cursor.moveToFirst()) {
            ArrayList<SceneDetailData> sceneDetailDataList = new ArrayList<>();
            ArrayList<RootDeviceData> rootDeviceDataList = new ArrayList<>();

            // The cursor already sits on the first row, so the loop steps with moveToNext at its
            // end and stops after getCount rows.
            for (int i = 0; i < cursor.getCount(); i++) {
                SceneDetailData data = new SceneDetailData(cursor);
                sceneDetailDataList.add(data);

                // Deduplication compares against the uuids of the RootDeviceData objects fetched
                // so far, so it relies on getRootDevice returning a device that carries the uuid
                // it was asked for.
                if (rootDeviceDataList.size() > 0) {
                    boolean isSame = false;
                    for (RootDeviceData rootDeviceData : rootDeviceDataList) {
                        if (rootDeviceData.rootUuid.equals(sceneDetailDataList.get(i).rootUuid)) {
                            isSame = true;
                            break;
                        }
                    }

                    if (!isSame) {
                        RootDeviceData rootDeviceData = RootDeviceData.getRootDevice(activity, sceneDetailDataList.get(i).rootUuid);
                        rootDeviceDataList.add(rootDeviceData);
                        selectedIds.add(sceneDetailDataList.get(i).id);
                    }
                } else {
                    // The first row always starts the list, since there is nothing to compare
                    // against yet.
                    RootDeviceData rootDeviceData = RootDeviceData.getRootDevice(activity, sceneDetailDataList.get(i).rootUuid);
                    rootDeviceDataList.add(rootDeviceData);
                    selectedIds.add(sceneDetailDataList.get(i).id);
                }
                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Turns the ids in the shared list into name and value rows, reading the enclosing fragment's
     * mode, sceneDefaultData and activity on every bind.
     */
    private class SceneDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<Integer> sceneIds;

        private SceneDetailAdapter(ArrayList<Integer> sceneIds) {
            this.sceneIds = sceneIds;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_scene_detail_item, parent, false);
            return new SceneDetailViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SceneDetailViewHolder viewHolder = (SceneDetailViewHolder) holder;

            // Default scenes map the fixed ids 1 to 9 to labels; the values come straight from
            // sceneDefaultData, and ids outside that range leave the holder unchanged.
            if (mode == Mode.AWAY || mode == Mode.SECURITY) {
                switch (sceneIds.get(position)) {
                    case 1:
                        viewHolder.nameText.setText(activity.getString(R.string.scene_away_time));
                        try {
                            // awayTime is divided by 60 with integer division, so "300" shows 5
                            // and "90" shows 1. A missing or non-numeric value shows 0.
                            int minute = Integer.parseInt(sceneDefaultData.awayTime) / 60;
                            viewHolder.valueText.setText(String.format(activity.getString(R.string.scene_time_minute), minute));
                        } catch (NumberFormatException | NullPointerException e) {
                            Log.e(e);
                            viewHolder.valueText.setText(String.format(activity.getString(R.string.scene_time_minute), 0));
                        }
                        break;

                    case 2:
                        viewHolder.nameText.setText(activity.getString(R.string.scene_away_return_time));
                        try {
                            // returnTime is shown as given, in seconds, with 0 used when it cannot
                            // be parsed.
                            int second = Integer.parseInt(sceneDefaultData.returnTime);
                            viewHolder.valueText.setText(String.format(activity.getString(R.string.scene_time_second), second));
                        } catch (NumberFormatException | NullPointerException e) {
                            Log.e(e);
                            viewHolder.valueText.setText(String.format(activity.getString(R.string.scene_time_second), 0));
                        }
                        break;

                    case 3:
                        viewHolder.nameText.setText(activity.getString(R.string.scene_visitor_photo));
                        // Only the exact value "check" reads as set; any other string reads as
                        // unset.
                        if (sceneDefaultData.visitorPhotos.equals("check")) {
                            viewHolder.valueText.setText(activity.getString(R.string.set));
                        } else {
                            viewHolder.valueText.setText(activity.getString(R.string.unset));
                        }
                        break;

                    case 4:
                        viewHolder.nameText.setText(activity.getString(R.string.scene_bypass_call));
                        if (sceneDefaultData.bypassCall.equals("check")) {
                            viewHolder.valueText.setText(activity.getString(R.string.set));
                        } else {
                            viewHolder.valueText.setText(activity.getString(R.string.unset));
                        }
                        break;

                    case 5:
                        viewHolder.nameText.setText(String.format(activity.getString(R.string.scene_zone), 1));
                        // Only "use" reads as use. Zones 4 and 5 get door and PIR sensor labels
                        // instead of numbered zone labels.
                        if (sceneDefaultData.zone1.equals("use")) {
                            viewHolder.valueText.setText(activity.getString(R.string.use));
                        } else {
                            viewHolder.valueText.setText(activity.getString(R.string.unuse));
                        }
                        break;

                    case 6:
                        viewHolder.nameText.setText(String.format(activity.getString(R.string.scene_zone), 2));
                        if (sceneDefaultData.zone2.equals("use")) {
                            viewHolder.valueText.setText(activity.getString(R.string.use));
                        } else {
                            viewHolder.valueText.setText(activity.getString(R.string.unuse));
                        }
                        break;

                    case 7:
                        viewHolder.nameText.setText(String.format(activity.getString(R.string.scene_zone), 3));
                        if (sceneDefaultData.zone3.equals("use")) {
                            viewHolder.valueText.setText(activity.getString(R.string.use));
                        } else {
                            viewHolder.valueText.setText(activity.getString(R.string.unuse));
                        }
                        break;

                    case 8:
                        viewHolder.nameText.setText(activity.getString(R.string.scene_door_sensor));
                        if (sceneDefaultData.zone4.equals("use")) {
                            viewHolder.valueText.setText(activity.getString(R.string.use));
                        } else {
                            viewHolder.valueText.setText(activity.getString(R.string.unuse));
                        }
                        break;

                    case 9:
                        viewHolder.nameText.setText(activity.getString(R.string.scene_pir_sensor));
                        if (sceneDefaultData.zone5.equals("use")) {
                            viewHolder.valueText.setText(activity.getString(R.string.use));
                        } else {
                            viewHolder.valueText.setText(activity.getString(R.string.unuse));
                        }
                        break;
                }

            } else if (mode == Mode.CUSTOM) {
                // Custom rows are bound from the database on each bind. A missing detail row skips
                // binding for this position.
                SceneDetailData detailData = SceneDetailData.getData(activity, sceneIds.get(position));
                if(detailData == null) {
                    return;
                }
                // The root device is dereferenced next, so the detail's rootUuid must refer to an
                // existing device.
                RootDeviceData rootDeviceData = RootDeviceData.getRootDevice(activity, detailData.rootUuid);

                String landarioDevice = rootDeviceData.landarioDevice;

                // The nickname is shown when it is set. A null or empty nickname falls back to the
                // landarioDevice type string.
                if (rootDeviceData.nickName != null && !rootDeviceData.nickName.equals("")) {
                    viewHolder.nameText.setText(rootDeviceData.nickName);
                } else {
                    viewHolder.nameText.setText(landarioDevice);
                }

                // Queries every detail row of the scene for this root device, so a device with
                // several sub-devices gets one combined value string. This costs one provider
                // query per bind.
                Cursor cursor = activity.getContentResolver().query(SceneDetailData.Columns.CONTENT_URI, SceneDetailData.Columns.SELECT_SCENE_DETAIL, SceneDetailData.whereSceneIdAndRootUuid(detailData.sceneId, rootDeviceData.rootUuid), null, null);
                ArrayList<SceneDetailData> detailDataList = new ArrayList<>();
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        SceneDetailData data = new SceneDetailData(cursor);
                        detailDataList.add(data);
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }

                // Values are joined with " / ", for example "On / Low".
                String value = "";
                // cleared after an unhandled value so that no separator follows it
                boolean useSeparator = true;

                // The labels are looked up once per bind instead of once per detail row.
                String str_24hReservation = activity.getString(R.string.sub_device_value_reservation);
                String str_AwayOn = activity.getString(R.string.sub_device_value_away_on);
                String str_AwayOff = activity.getString(R.string.sub_device_value_away_off);
                String str_Circulation = activity.getString(R.string.sub_device_value_fan_speed_circulation);
                String str_Cool = activity.getString(R.string.sub_device_value_cool);
                String str_Dry = activity.getString(R.string.sub_device_value_dry);
                String str_Fan = activity.getString(R.string.sub_device_value_fan);
                String str_Heat = activity.getString(R.string.sub_device_value_heat);
                String str_Off = activity.getString(R.string.device_value_power_off);
                String str_On = activity.getString(R.string.device_value_power_on);
                String str_Auto = activity.getString(R.string.sub_device_value_auto);
                String str_Manual = activity.getString(R.string.sub_device_value_manual);
                String str_Low = activity.getString(R.string.sub_device_value_fan_speed_low);
                String str_Medium = activity.getString(R.string.sub_device_value_fan_speed_medium);
                String str_High = activity.getString(R.string.sub_device_value_fan_speed_high);
                String str_Lock = activity.getString(R.string.sub_device_value_lock);
                String str_Unlock = activity.getString(R.string.sub_device_value_unlock);
                String str_Ventilation = activity.getString(R.string.sub_device_value_ventilation);
                String str_Unknown = activity.getString(R.string.sub_device_value_unknown);
                String str_Block = activity.getString(R.string.sub_device_value_block);

                for (SceneDetailData data : detailDataList) {
                    if (detailData.rootUuid.equals(data.rootUuid)) {
                        // A separator goes in front of an entry only when text exists and the
                        // previous entry was not an unhandled value. Trace for a plain device with
                        // "on", "xyz", "off": "On" is added, then "xyz" adds " / ", matches
                        // nothing and clears the flag, then "off" adds no separator, so the result
                        // is "On / Off".
                        if (value.length() != 0 && useSeparator) {
                            value += " / ";
                        }
                        if (!useSeparator) {
                            useSeparator = true;
                        }
                        // The value string is switched on directly, so a null value throws
                        // NullPointerException before any case is chosen.
                        switch (data.value) {
                            case "reservation":
                            case "24hReservation":
                                value += str_24hReservation;
                                break;
                            case "awayOn":
                                value += str_AwayOn;
                                break;
                            case "awayOff":
                                value += str_AwayOff;
                                break;
                            case "circulation":
                                value += str_Circulation;
                                break;
                            case "cool":
                                value += str_Cool;
                                break;
                            case "dry":
                                value += str_Dry;
                                break;
                            case "fan":
                                value += str_Fan;
                                break;
                            case "heat":
                                value += str_Heat;
                                break;
                            case "on":
                                // For curtains and blinds only the switchBinary sort shows open;
                                // other sorts add no text after the separator. A
                                // switchBinarySensor shows auto, and every other device shows on.
                                if (landarioDevice.equals("curtain") || landarioDevice.equals("blind")) {
                                    if (data.sort.equals("switchBinary")) {
                                        value += activity.getString(R.string.device_value_open);
                                    }
                                } else if (data.sort.equals("switchBinarySensor")) {
                                    value += activity.getString(R.string.sub_device_value_auto);
                                } else {
                                    value += str_On;
                                }
                                break;
                            case "off":
                                // Mirrors the "on" case: close for curtain or blind switchBinary,
                                // the sensor-normal label for switchBinarySensor, otherwise off.
                                if (landarioDevice.equals("curtain") || landarioDevice.equals("blind")) {
                                    if (data.sort.equals("switchBinary")) {
                                        value += activity.getString(R.string.device_value_close);
                                    }
                                } else if (data.sort.equals("switchBinarySensor")) {
                                    value += activity.getString(R.string.sub_device_value_dimmer_sensor_normal);
                                } else {
                                    value += str_Off;
                                }
                                break;
                            case "auto":
                                value += str_Auto;
                                break;
                            case "manual":
                                value += str_Manual;
                                break;
                            case "low":
                                value += str_Low;
                                break;
                            case "medium":
                                value += str_Medium;
                                break;
                            case "high":
                                value += str_High;
                                break;
                            case "unlock":
                                value += str_Unlock;
                                break;
                            case "lock":
                                // The same stored "lock" value is labelled block on an
                                // inductionLock device.
                                if (landarioDevice.equals("inductionLock")) {
                                    value += str_Block;
                                } else {
                                    value += str_Lock;
                                }
                                break;
                            case "ventilation":
                                value += str_Ventilation;
                                break;
                            case "unknown":
                                value += str_Unknown;
                                break;

                            default:
                                // Unlisted values are read by device type. fcu heating and cooling
                                // set points show as Celsius when they parse as integers. A Zigbee
                                // curtain shows close for "0" and open for any other value. A
                                // dimmer light shows the raw number. Each of these paths breaks
                                // and keeps the separator flag set.
                                if (landarioDevice.equals("fcu")) {
                                    if (data.sort.equals("thermostatSetHeatingpoint")) {
                                        if (isNumeric(data.value)) {
                                            value += String.format(activity.getString(R.string.celsius_str), data.value);
                                        }
                                        break;
                                    } else if (data.sort.equals("thermostatSetCoolingpoint")) {
                                        if (isNumeric(data.value)) {
                                            value += String.format(activity.getString(R.string.celsius_str), data.value);
                                        }
                                        break;
                                    }
                                } else if (landarioDevice.equals("curtain")) {
                                    if (rootDeviceData.comType.equals("Zigbee")) {
                                        if (data.value.equals("0")) {
                                            value += activity.getString(R.string.device_value_close);
                                        } else {
                                            value += activity.getString(R.string.device_value_open);
                                        }
                                    }
                                    break;
                                } else if (landarioDevice.equals("light")) {
                                    if (rootDeviceData.rootDevice.equals("dimmer")) {
                                        // The raw string is appended as it is, so a dimmer level
                                        // of "70" shows as "70".
                                        value += data.value != null ? data.value : "0";
                                    }
                                    break;
                                } else if (data.sort.equals("thermostatSetpoint")) {
                                    // This check runs for every device type not matched above. It
                                    // is only reached when the landarioDevice is not fcu, curtain or
                                    // light.
                                    if (isNumeric(data.value)) {
                                        value += String.format(activity.getString(R.string.celsius_str), data.value);
                                    }
                                    break;
                                }

                                // Reached by values no branch above handled, including fcu sorts
                                // other than the two set points; clearing the flag stops the next
                                // entry from adding a second separator.
                                useSeparator = false;
                                break;
                        }
                    }
                }

                viewHolder.valueText.setText(value);
                // Selecting the view lets a marquee ellipsize, if the layout sets one, scroll a
                // long joined value.
                viewHolder.valueText.setSelected(true);
            }
        }

        @Override
        public int getItemCount() {
            // Row count follows the shared list that onCreateView filled.
            return sceneIds.size();
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        private class SceneDetailViewHolder extends RecyclerView.ViewHolder {
            private AppCompatTextView nameText;
            private AppCompatTextView valueText;

            /**
             * Looks up the two text views once per holder so binds don't search the view tree
             * again.
             */
            private SceneDetailViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.tv_name);
                valueText = itemView.findViewById(R.id.tv_value);
            }
        }

        /**
         * Accepts only what Integer.parseInt accepts. "21" passes, while "21.5", "" and null fail,
         * and a failing set point adds no text.
         */
        private boolean isNumeric(String s) {
            try {
                Integer.parseInt(s);
            } catch (NumberFormatException | NullPointerException e) {
                return false;
            }

            return true;
        }
    }
}

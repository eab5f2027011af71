/*
 * Shows the user's scenes from the scene content provider in a list and runs a tapped scene
 * through HttpManager, while also filling AddSceneData with devices for the add-scene screen. A
 * scene CursorLoader feeds SceneListAdapter. A ContentObserver on the scene URI and onResume both
 * restart that loader, so the list and the running-scene names read from CmxAesPreferences stay
 * current. Device categories are queried by a chain of five loaders: each result is handed to
 * AddSceneData, then that loader is destroyed and the next is started, from light through etc.
 * onSceneSelected checks a tap against the running default scene before runScene sends the
 * request.
 */
package com.landario.iphomeiot.main.tabscene;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landario.common.CmxAesPreferences;
import com.landario.common.Log;
import com.landario.custom.CmxProgressCgp;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.custom.recyclerview.CmxRecyclerViewCursorAdapter;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SceneData;
import com.landario.iphomeiot.databinding.RecyclerSceneListItemBinding;
import com.landario.protocol.cgp.Cgp;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;

import org.json.JSONObject;

/**
 * Serves as the loader callback for all six loader ids and as the click handler for the three
 * header buttons.
 */
public class SceneTabFragment extends Fragment implements View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The loaders live in the activity-scoped LoaderManager, so these ids must stay distinct from
     * any other loader the hosting activity uses.
     */
    private static final int SCENE_LOADER_ID = 10013;
    private static final int SCENE_LIGHT_LOADER_ID = 10014;
    private static final int SCENE_INNER_LOADER_ID = 10015;
    private static final int SCENE_ENERGY_LOADER_ID = 10016;
    private static final int SCENE_SAFETY_LOADER_ID = 10017;
    private static final int SCENE_ETC_LOADER_ID = 10018;

    /**
     * Stored names of the two built-in scenes; list rows and the run rules compare scene.name
     * against them exactly.
     */
    private static final String SCENE_DEFAULT_AWAY = "DefaultAway";
    private static final String SCENE_DEFAULT_SECURITY = "DefaultSecurity";

    private AppCompatImageView addButton;
    private AppCompatImageView detailButton;
    private AppCompatImageView closeButton;
    private LoaderManager loaderManager;
    private CmxRecyclerView recyclerView;
    private SceneListAdapter sceneAdapter;
    private AppCompatActivity activity;
    private View rootView;
    /**
     * Names of the scenes marked as running. The default name is compared with the built-in names,
     * and the custom name with every other scene name.
     */
    private String runningDefaultScene;
    private String runningCustomScene;
    /**
     * Registered once per fragment instance in onCreateView and unregistered in onDestroy.
     */
    private SceneObserver sceneObserver;

    public interface OnItemClickListener {
        void onItemClick(SceneData scene);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstancesState) {
        rootView = inflater.inflate(R.layout.fragment_scene_tab, container, false);

        activity = (AppCompatActivity) getActivity();
        if (loaderManager == null) {
            // Taken from the activity rather than the fragment, so the loaders outlive this
            // fragment's view. The null check keeps them from being set up again when the view is
            // recreated, and onDestroy clears it. Starting the light loader here begins the device
            // chain.
            loaderManager = LoaderManager.getInstance(activity);
            loaderManager.initLoader(SCENE_LOADER_ID, null, this);
            loaderManager.initLoader(SCENE_LIGHT_LOADER_ID, null, this);
        }

        // Read here so onSceneSelected and the adapter have values before the first scene load
        // arrives; onLoadFinished reads them again on every load.
        runningDefaultScene = CmxAesPreferences.getString(activity, "running_scene_default", "");
        runningCustomScene = CmxAesPreferences.getString(activity, "running_scene_custom", "");

        if (sceneObserver == null) {
            // The Handler binds to the thread running onCreateView, so onChange and the restart it
            // triggers run there. Passing true also reports changes to URIs below the scene URI.
            sceneObserver = new SceneObserver(new Handler());
            activity.getContentResolver().registerContentObserver(SceneData.Columns.CONTENT_URI, true, sceneObserver);
        }

        initViews();
        // init() runs again here, after the light loader was started above; that loader only
        // delivers asynchronously.
        AddSceneData.getInstance().init();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if(loaderManager != null) {
            // Reloading on resume also re-reads the running-scene preferences in onLoadFinished,
            // picking up changes made while another screen was in front.
            loaderManager.restartLoader(SCENE_LOADER_ID, null, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loaderManager != null) {
            // The scene list loader and any device loader of the chain that is still running are
            // destroyed here, so none delivers to this fragment after it is destroyed.
            loaderManager.destroyLoader(SCENE_LOADER_ID);
            loaderManager.destroyLoader(SCENE_LIGHT_LOADER_ID);
            loaderManager.destroyLoader(SCENE_INNER_LOADER_ID);
            loaderManager.destroyLoader(SCENE_ENERGY_LOADER_ID);
            loaderManager.destroyLoader(SCENE_SAFETY_LOADER_ID);
            loaderManager.destroyLoader(SCENE_ETC_LOADER_ID);
            loaderManager = null;
        }

        if (activity != null) {
            if (activity.getContentResolver() != null) {
                activity.getContentResolver().unregisterContentObserver(sceneObserver);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scene_detail:
                activity.startActivity(new Intent(activity, SceneDetailActivity.class));
                break;

            case R.id.iv_scene_add:
                AddSceneData.getInstance().init();
                // The light loader is destroyed once the chain has passed it, so this call
                // normally creates it anew and restarts the whole chain. If it still exists,
                // initLoader reuses it instead.
                loaderManager.initLoader(SCENE_LIGHT_LOADER_ID, null, this);
                activity.startActivity(new Intent(activity, AddSceneActivity.class));
                break;

            case R.id.iv_scene_close:
                activity.onBackPressed();
                break;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
        // The device loaders share the root device URI and projection and differ only in their
        // category filter. Each category array serves both as the selection arguments and as the
        // count passed to Cgp.selection.
        Uri uri = RootDeviceData.Columns.CONTENT_URI;
        String[] projection = RootDeviceData.Columns.SELECT_ROOT_DEVICE;
        switch (loaderId) {
            case SCENE_LOADER_ID:
                return new CursorLoader(activity, SceneData.Columns.CONTENT_URI, SceneData.Columns.SELECT_SCENE, null, null, "_id ASC");
            case SCENE_LIGHT_LOADER_ID:
                // init() runs each time the light loader is created, that is, at the start of
                // every pass of the chain.
                AddSceneData.getInstance().init();
				return new CursorLoader(activity, uri, projection, Cgp.selection(Cgp.CATEGORY_SCENE_LIGHT.length), Cgp.CATEGORY_SCENE_LIGHT, "landarioDevice, nickname ASC");
            case SCENE_INNER_LOADER_ID:
                return new CursorLoader(activity, uri, projection, Cgp.selection(Cgp.CATEGORY_SCENE_INNER.length), Cgp.CATEGORY_SCENE_INNER, null);
            case SCENE_ENERGY_LOADER_ID:
                return new CursorLoader(activity, uri, projection, Cgp.selection(Cgp.CATEGORY_SCENE_ENERGY.length), Cgp.CATEGORY_SCENE_ENERGY, null);
            case SCENE_SAFETY_LOADER_ID:
                return new CursorLoader(activity, uri, projection, Cgp.selection(Cgp.CATEGORY_SCENE_SAFETY.length), Cgp.CATEGORY_SCENE_SAFETY, null);
            case SCENE_ETC_LOADER_ID:
                // Only the etc category narrows its rows further, by the status column.
                return new CursorLoader(activity, uri, projection, Cgp.selection(Cgp.CATEGORY_SCENE_ETC.length) + " AND status==''", Cgp.CATEGORY_SCENE_ETC, null);
            default:
                // An unknown id means a loader was started that this switch does not cover. A new
                // loader needs a case here, in onLoadFinished and in onLoaderReset.
                throw new UnsupportedOperationException("Unknown loader id: " + loaderId);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case SCENE_LOADER_ID:
                // Each scene load also refreshes the running-scene names, so a restart from the
                // observer or onResume is what updates which rows are highlighted.
                sceneAdapter.swapCursor(data);
                runningDefaultScene = CmxAesPreferences.getString(activity, "running_scene_default", "");
                runningCustomScene = CmxAesPreferences.getString(activity, "running_scene_custom", "");
                Log.i("update runningSceneDefault=" + runningDefaultScene + ", runningSceneCustom=" + runningCustomScene);
                break;
            case SCENE_LIGHT_LOADER_ID:
            case SCENE_INNER_LOADER_ID:
            case SCENE_ENERGY_LOADER_ID:
            case SCENE_SAFETY_LOADER_ID:
            case SCENE_ETC_LOADER_ID:
                handleLoaderResult(data, loader.getId());
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        switch (loader.getId()) {
            case SCENE_LOADER_ID:
                sceneAdapter.swapCursor(null);
                break;
            case SCENE_LIGHT_LOADER_ID:
            case SCENE_INNER_LOADER_ID:
            case SCENE_ENERGY_LOADER_ID:
            case SCENE_SAFETY_LOADER_ID:
            case SCENE_ETC_LOADER_ID:
                // A reset passes a null cursor down the same path as a finished load, so
                // AddSceneData.setDeviceList must accept null, and the chain step runs as well.
                handleLoaderResult(null, loader.getId());
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    /**
     * Wires the list and the three header buttons; the adapter starts with a null cursor until the
     * scene loader delivers.
     */
    private void initViews() {
        recyclerView = rootView.findViewById(R.id.recycler_scene_list);
        addButton = rootView.findViewById(R.id.iv_scene_add);
        detailButton = rootView.findViewById(R.id.iv_scene_detail);
        closeButton = rootView.findViewById(R.id.iv_scene_close);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        sceneAdapter = new SceneListAdapter(activity, null);
        recyclerView.setAdapter(sceneAdapter);
        // 아이템 리스너 설정
        sceneAdapter.setOnItemClickListener(this::onSceneSelected);

        addButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Only the running default scene decides the outcome. With Away running, every tap is refused:
     * Security gets the duplicate-run notice and anything else the unset-default notice. With
     * Security running, tapping Away or Security is refused and any other scene runs. Otherwise
     * every scene runs. Example: with Security running, tapping a custom scene named Morning
     * reaches the inner else and calls runScene.
     */
    private void onSceneSelected(SceneData scene) {
            if (runningDefaultScene.equals(SCENE_DEFAULT_AWAY)) {
                String message = scene.name.equals(SCENE_DEFAULT_SECURITY)?
                        getString(R.string.scene_notice_duplicate_run):getString(R.string.scene_notice_unset_default);

                new CmxDialog(activity)
                        .setMessage(message)
                        .setOkButton(DialogInterface::dismiss).show();
            } else if (runningDefaultScene.equals(SCENE_DEFAULT_SECURITY)) {
                if (scene.name.equals(SCENE_DEFAULT_AWAY)) {
                    new CmxDialog(activity)
                            .setMessage(activity.getString(R.string.scene_notice_duplicate_run))
                            .setOkButton(DialogInterface::dismiss).show();
                } else if (scene.name.equals(SCENE_DEFAULT_SECURITY)) {
                    new CmxDialog(activity)
                            .setMessage(activity.getString(R.string.scene_notice_unset_default))
                            .setOkButton(DialogInterface::dismiss).show();
                } else {
                    runScene(scene);
                }
            } else {
                runScene(scene);
            }
    }

    private void handleLoaderResult(Cursor data, int id) {
        // Destroying the loader below resets it, and CursorLoader closes its cursor on reset, so
        // setDeviceList has to read what it needs from data during this call.
        AddSceneData.getInstance().setDeviceList(activity, data, id);

        // Device categories are loaded one after another
        switch (id) {
            case SCENE_LIGHT_LOADER_ID:
                // Destroying each loader once it has delivered keeps one device query alive at a
                // time, and lets a later initLoader on the light id start a fresh pass. Trace: the
                // light result starts inner, inner starts energy, energy starts safety, safety
                // starts etc, and the etc result ends the chain with nothing started.
                loaderManager.destroyLoader(SCENE_LIGHT_LOADER_ID);
                loaderManager.initLoader(SCENE_INNER_LOADER_ID, null, this);
                break;
            case SCENE_INNER_LOADER_ID:
                loaderManager.destroyLoader(SCENE_INNER_LOADER_ID);
                loaderManager.initLoader(SCENE_ENERGY_LOADER_ID, null, this);
                break;
            case SCENE_ENERGY_LOADER_ID:
                loaderManager.destroyLoader(SCENE_ENERGY_LOADER_ID);
                loaderManager.initLoader(SCENE_SAFETY_LOADER_ID, null, this);
                break;
            case SCENE_SAFETY_LOADER_ID:
                loaderManager.destroyLoader(SCENE_SAFETY_LOADER_ID);
                loaderManager.initLoader(SCENE_ETC_LOADER_ID, null, this);
                break;
            case SCENE_ETC_LOADER_ID:
                loaderManager.destroyLoader(SCENE_ETC_LOADER_ID);
                break;
        }
    }

    private void runScene(SceneData scene) {
        // Shows progress for the scene id before the request goes out. Neither callback touches
        // the list; highlights change when the scene loader delivers again.
        CmxProgressCgp.getInstance().showScene(activity, scene.sceneId);
        HttpResponse response = new HttpResponse();
        response.listener = SceneTabFragment::logResponse;
        response.errorListener = error -> Log.e(error);
        HttpManager.getInstance(activity).runScene(AccountData.getInstance(), scene.sceneId, response);
    }

    private static void logResponse(JSONObject response) {
        Log.json(response.toString());
    }

    private class SceneListAdapter extends CmxRecyclerViewCursorAdapter<RecyclerView.ViewHolder> {

        private int viewType;
        private OnItemClickListener itemClickListener;
        private Context context;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        public SceneViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            this.viewType = viewType;
            RecyclerSceneListItemBinding binding = RecyclerSceneListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SceneViewHolder(binding);
        }

        SceneListAdapter(Context context, Cursor c) {
            super(c);
            this.context = context;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Cursor cursor) {
            // A fresh SceneData per bind is captured by the click listener below, so each row's
            // click reports the scene it was bound to, not the cursor's later position.
            SceneData scene = new SceneData();
            scene.setData(cursor);

            SceneViewHolder holder = (SceneViewHolder) viewHolder;
            Log.i("runningSceneDefault=" + runningDefaultScene + ", runningSceneCustom=" + runningCustomScene);
            Log.i("sceneId=" + scene.sceneId);

            // Holders are reused, so the background is reset to the normal state first and then
            // overridden for a running scene.
            holder.binding.ivIconBg.setImageResource(R.drawable.bg_scenelist_n);
            // Built-in scenes get a fixed icon and a localized title instead of their stored name,
            // and are highlighted when they match the running default scene.
            if (scene.name.equals(SCENE_DEFAULT_AWAY)) {
                if (runningDefaultScene.equals(scene.name)) holder.binding.ivIconBg.setImageResource(R.drawable.bg_scenelist_fixed_s_2);
                holder.binding.ivIcon.setImageResource(R.drawable.ic_mode_detail_outdoor);
                holder.binding.tvName.setText(context.getString(R.string.scene_away));
            } else if (scene.name.equals(SCENE_DEFAULT_SECURITY)) {
                if(runningDefaultScene.equals(scene.name)) holder.binding.ivIconBg.setImageResource(R.drawable.bg_scenelist_fixed_s_2);
                holder.binding.ivIcon.setImageResource(R.drawable.ic_mode_detail_security);
                holder.binding.tvName.setText(context.getString(R.string.scene_security));
            } else {
                // A recycled holder may have had this icon hidden by the user-image path below, so
                // it is shown again before the icon is chosen.
                holder.binding.ivIcon.setVisibility(View.VISIBLE);
                if (runningCustomScene.equals(scene.name)) {
                    holder.binding.ivIconBg.setImageResource(R.drawable.bg_scenelist_s);
                }

                // Icon numbers up to DEFAULT_ICON_MAX index defaultIcon directly, and numbers from
                // DEFAULT_IMG_MIN to DEFAULT_IMG_MAX pick a bundled image instead. For
                // DEFAULT_ICON_MIN, a user image URI saved per scene id takes precedence, falling
                // back to defaultIcon when none is stored.
                if (scene.iconPath <= SceneTabConstant.DEFAULT_ICON_MAX) {
                    if (scene.iconPath == SceneTabConstant.DEFAULT_ICON_MIN) {   // 아이콘 번호가 0이면 저장된 사용자 이미지 URI를 사용
                        scene.iconUri = Uri.parse(CmxAesPreferences.getString(activity, "SceneIconUri", scene.sceneId, ""));
                        // The length check sends scenes without a saved image to the defaultIcon
                        // fallback below.
                        if (scene.iconUri != null && scene.iconUri.toString().length() > 0) {
                            float scale = getResources().getDisplayMetrics().density;
                            // The target size in pixels is ICON_SIZE scaled by screen density and
                            // truncated by the cast; a density of 2.0 gives twice ICON_SIZE.
                            int dimen = (int) (SceneTabConstant.ICON_SIZE * scale);
                            RequestOptions options = RequestOptions.circleCropTransform().override(dimen);
                            // The user image replaces the background view's image, so the running
                            // highlight moves to that view's background and the foreground icon is
                            // hidden.
                            Glide.with(activity).load(scene.iconUri).apply(options).into(holder.binding.ivIconBg);
                            if (runningCustomScene.equals(scene.name)) {
                                holder.binding.ivIconBg.setBackgroundResource(R.drawable.bg_scenelist_s);
                            } else {
                                holder.binding.ivIconBg.setBackgroundResource(0);
                            }
                            holder.binding.ivIcon.setVisibility(View.GONE);
                        } else {
                            holder.binding.ivIcon.setImageResource(SceneTabConstant.defaultIcon[scene.iconPath]);
                        }
                    } else {
                        holder.binding.ivIcon.setImageResource(SceneTabConstant.defaultIcon[scene.iconPath]);
                    }
                } else {
                    if (scene.iconPath >= SceneTabConstant.DEFAULT_IMG_MIN && scene.iconPath <= SceneTabConstant.DEFAULT_IMG_MAX) {
                        float scale = getResources().getDisplayMetrics().density;
                        int dimen = (int) (SceneTabConstant.ICON_SIZE * scale);
                        RequestOptions options = RequestOptions.circleCropTransform().override(dimen);
                        // Subtracting DEFAULT_IMG_MIN turns the icon number into an index into
                        // defaultImg, so DEFAULT_IMG_MIN itself maps to index 0. The running
                        // highlight then follows the same background rule as the user image.
                        Glide.with(activity).load(SceneTabConstant.defaultImg[scene.iconPath - SceneTabConstant.DEFAULT_IMG_MIN])
                                .apply(options)
                                .into(holder.binding.ivIcon);

                        if (runningCustomScene.equals(scene.name)) {
                            holder.binding.ivIconBg.setBackgroundResource(R.drawable.bg_scenelist_s);
                        } else {
                            holder.binding.ivIconBg.setBackgroundResource(0);
                        }
                    }

                }

                holder.binding.tvName.setText(scene.name);
            }

            // 아이템 클릭
            holder.binding.flMain.setOnClickListener(view -> onItemClicked(scene, view));
        }

        /**
         * Clicks arriving before a listener is set are ignored; initViews installs onSceneSelected
         * as the listener.
         */
        private void onItemClicked(SceneData scene, View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(scene);
            }
        }

        private void setOnItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
        }

        private class SceneViewHolder extends RecyclerView.ViewHolder {
            RecyclerSceneListItemBinding binding;

            private SceneViewHolder(RecyclerSceneListItemBinding binding) {
                super(binding.getRoot());

                this.binding = binding;
            }
        }
    }

    private class SceneObserver extends ContentObserver {
        private SceneObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            if (loaderManager != null) {
                loaderManager.restartLoader(SCENE_LOADER_ID, null, SceneTabFragment.this);
            }
        }
    }

    /**
     * Starts a new pass of the device chain when the light loader is gone; if it still exists,
     * initLoader reuses it instead of starting over. Does nothing after onDestroy.
     */
    public void updateData() {
        if (loaderManager != null) {
            loaderManager.initLoader(SCENE_LIGHT_LOADER_ID, null, this);
        }
    }
}

/*
 * Shows the scene list, runs a scene when a row is tapped, and preloads the device lists that
 * adding a scene needs. Loader 10013 feeds SceneData rows into SceneListAdapter and rereads the
 * running default and custom scene names from preferences. A content observer and onResume restart
 * that loader so the list follows database changes. Loaders 10014 to 10018 query root devices by
 * category one at a time, and each hands its cursor to AddSceneData before the next starts. A tap
 * either shows a notice dialog or sends a run request over HTTP, depending on which default scene
 * is running.
 */
package com.landario.ipiot.main.tabscene;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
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
import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.custom.recyclerview.CmxRecyclerViewCursorAdapter;
import com.landario.ipiot.R;
import com.landario.ipiot.data.AccountData;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SceneData;
import com.landario.ipiot.databinding.RecyclerSceneListItemBinding;
import com.landario.protocol.cgp.Cgp;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;

import org.json.JSONObject;

public class SceneTabFragment extends Fragment implements View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor> {
    private View rootView;
    private AppCompatActivity activity;
    private CmxRecyclerView recyclerView;
    private LoaderManager loaderManager;
    private SceneListAdapter adapter;
    private AppCompatImageView addButton;
    private AppCompatImageView detailButton;
    private AppCompatImageView closeButton;
    private SceneChangeObserver changeObserver;
    /**
     * Name of the running default scene, read from preferences; it is compared with row names to
     * pick highlights and to decide whether a tap runs a scene.
     */
    private String runningSceneDefault;
    /**
     * Name of the running custom scene, read from the same preferences and used only to pick the
     * selected background of custom rows.
     */
    private String runningSceneCustom;

    /**
     * Every id starts from the root-device table and projection, and only 10013 switches to the
     * scene table. The device ids differ in the category array passed as selection arguments, with
     * Cgp.selection sized to that array so the placeholders and the arguments match in count.
     */
    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        Uri uri = RootDeviceData.Columns.CONTENT_URI;
        String[] projection = RootDeviceData.Columns.SELECT_ROOT_DEVICE;
        switch (id) {
            case 10013:
                uri = SceneData.Columns.CONTENT_URI;
                projection = SceneData.Columns.SELECT_SCENE;
                return new CursorLoader(activity, uri, projection, null, null, "_id ASC");

            case 10014:
                // Clears the add-scene data before the first device category loads, because the
                // chain that starts here refills it through setDeviceList.
                AddSceneData.getInstance().init();
                return new CursorLoader(activity, uri, projection,
                        Cgp.selection(Cgp.CATEGORY_SCENE_LIGHT.length),
                        Cgp.CATEGORY_SCENE_LIGHT, "landarioDevice, nickname ASC");

            case 10015:
                return new CursorLoader(activity, uri, projection, Cgp.selection(Cgp.CATEGORY_SCENE_INNER.length), Cgp.CATEGORY_SCENE_INNER, null);

            case 10016:
                return new CursorLoader(activity, uri, projection, Cgp.selection(Cgp.CATEGORY_SCENE_ENERGY.length), Cgp.CATEGORY_SCENE_ENERGY, null);

            case 10017:
                return new CursorLoader(activity, uri, projection, Cgp.selection(Cgp.CATEGORY_SCENE_SAFETY.length), Cgp.CATEGORY_SCENE_SAFETY, null);

            case 10018:
                // Unlike the other categories, this last query adds a condition on the status
                // column to the category filter.
                return new CursorLoader(activity, uri, projection,
                        Cgp.selection(Cgp.CATEGORY_SCENE_ETC.length) + " AND status==''",
                        Cgp.CATEGORY_SCENE_ETC, null);

            default:
                throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    /**
     * Scene rows go to the adapter, and the running scene names are reread at the same time, so
     * rows bound from the new cursor use the current highlight state. Device results go through
     * dispatchLoaderResult, which also advances the category chain.
     */
    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case 10013:
                adapter.swapCursor(data);
                runningSceneDefault = CmxPreferences.getString(activity, "running_scene_default", "");
                runningSceneCustom = CmxPreferences.getString(activity, "running_scene_custom", "");
                Log.i("update runningSceneDefault=" + runningSceneDefault + ", runningSceneCustom=" + runningSceneCustom);
                return;

            case 10014:

            case 10015:

            case 10016:

            case 10017:

            case 10018:
                dispatchLoaderResult(data, loader.getId());
                return;

            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    /**
     * A reset hands null down the same paths: the adapter drops its cursor, and the device ids
     * pass null to AddSceneData and still advance the chain.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        switch (loader.getId()) {
            case 10013:
                adapter.swapCursor(null);
                return;

            case 10014:

            case 10015:

            case 10016:

            case 10017:

            case 10018:
                dispatchLoaderResult(null, loader.getId());
                return;

            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scene_detail:
                activity.startActivity(new Intent(activity, SceneDetailActivity.class));
                break;

            case R.id.iv_scene_add:
                // Resets the add-scene data and starts the device chain from the light category.
                // If a 10014 loader still exists, initLoader keeps it instead of querying again.
                AddSceneData.getInstance().init();
                loaderManager.initLoader(10014, null, this);
                activity.startActivity(new Intent(activity, AddSceneActivity.class));
                break;

            case R.id.iv_scene_close:
                activity.onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * Loaders and the observer are set up only once per fragment instance: loaderManager and
     * changeObserver stay non-null until onDestroy, so a recreated view reuses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_scene_tab, container, false);
        activity = (AppCompatActivity)getActivity();
        if (loaderManager == null) {
            loaderManager = getLoaderManager();
            // The scene list and the first device category start loading together.
            loaderManager.initLoader(10013, null, this);
            loaderManager.initLoader(10014, null, this);
        }
        // Read here, before initViews, so the click handler and the first binds compare against
        // strings rather than null.
        runningSceneDefault = CmxPreferences.getString(activity, "running_scene_default", "");
        runningSceneCustom = CmxPreferences.getString(activity, "running_scene_custom", "");
        if (changeObserver == null) {
            // The Handler is created on the thread running onCreateView, so onChange, and with it
            // restartLoader, is delivered on that thread.
            changeObserver = new SceneChangeObserver(new Handler());
            // Passing true also reports changes to URIs below the scene content URI.
            activity.getContentResolver().registerContentObserver(SceneData.Columns.CONTENT_URI, true, changeObserver);
        }
        initViews();
        /* custom scene list reset */
        AddSceneData.getInstance().init();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting instead of calling initLoader forces a fresh query each time the tab resumes,
        // which also rereads the running scene names in onLoadFinished.
        if (loaderManager != null) loaderManager.restartLoader(10013, null, this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loaderManager != null) {
            // Only the scene loader is destroyed here; the device loaders are each destroyed by
            // dispatchLoaderResult as the chain finishes them.
            loaderManager.destroyLoader(10013);
            loaderManager = null;
        }
        if (isAdded() || activity != null) {
            if (activity.getContentResolver() != null) {
                activity.getContentResolver().unregisterContentObserver(changeObserver);
            }
        }
    }

    private void initViews() {
        recyclerView = (CmxRecyclerView)rootView.findViewById(R.id.recycler_scene_list);
        addButton = (AppCompatImageView)rootView.findViewById(R.id.iv_scene_add);
        detailButton = (AppCompatImageView)rootView.findViewById(R.id.iv_scene_detail);
        closeButton = (AppCompatImageView)rootView.findViewById(R.id.iv_scene_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SceneListAdapter(activity, null);
        recyclerView.setAdapter(adapter);
        // Whether a tap runs a scene depends on the running default scene. While DefaultAway runs,
        // every tap shows a notice: duplicate-run for DefaultSecurity and unset-default for
        // anything else. While DefaultSecurity runs, tapping either default scene shows a notice
        // and every other scene runs. Otherwise every tap runs the scene.
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(SceneData data) {
                if(runningSceneDefault.equals("DefaultAway")) {
                    String message = data.name.equals("DefaultSecurity")
                            ? getString(R.string.scene_notice_duplicate_run)
                            : getString(R.string.scene_notice_unset_default);
                    new CmxDialog(activity).setMessage(message).setOkButton(new CmxDialog.OnOkClickListener() {
                        @Override
                        public void onOkClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    }).show();
                } else if (runningSceneDefault.equals("DefaultSecurity")) {
                    if(data.name.equals("DefaultSecurity")) {
                        new CmxDialog(activity).setMessage(activity.getString(R.string.scene_notice_unset_default)).setOkButton(new CmxDialog.OnOkClickListener() {
                            @Override
                            public void onOkClick(DialogInterface dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                    } else if(data.name.equals("DefaultAway")) {
                        new CmxDialog(activity).setMessage(activity.getString(R.string.scene_notice_duplicate_run)).setOkButton(new CmxDialog.OnOkClickListener() {
                            @Override
                            public void onOkClick(DialogInterface dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                    } else {
                        runScene3(data);
                    }
                } else {
                    runScene3(data);
                }
            }
        });
        addButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    // Device loaders run one after another: each finished category starts the next one.
    private void dispatchLoaderResult(Cursor result, int id) {
        // Stores this category's cursor, or null on reset, before its loader is destroyed; the id
        // tells AddSceneData which category the rows belong to.
        AddSceneData.getInstance().setDeviceList(activity, result, id);
        switch (id) {
            case 10014:
                // Destroying the finished loader means a later initLoader(10014), from a tap or
                // from updateData, creates a new loader and queries again instead of reusing the
                // old one.
                loaderManager.destroyLoader(10014);
                loaderManager.initLoader(10015, null, this);
                return;

            case 10015:
                loaderManager.destroyLoader(10015);
                loaderManager.initLoader(10016, null, this);
                return;

            case 10016:
                loaderManager.destroyLoader(10016);
                loaderManager.initLoader(10017, null, this);
                return;

            case 10017:
                loaderManager.destroyLoader(10017);
                loaderManager.initLoader(10018, null, this);
                return;

            case 10018:
                // Last category: nothing follows, so the chain stops here.
                loaderManager.destroyLoader(10018);
                return;
        }
    }

    /**
     * Shows the scene progress UI and sends the run request with the account and the scene id.
     * Both listeners only log, one the response as JSON and the other the Volley error. Neither
     * touches the list; highlights are reread from preferences whenever loader 10013 delivers.
     */
    private void runScene3(SceneData data) {
        CmxProgressCgp.getInstance().showScene(activity, data);
        HttpResponse response = new HttpResponse();
        response.listener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                logResponse((JSONObject)response);
            }

            void logResponse(JSONObject obj) {
                Log.json(obj.toString());
            }
        };

        response.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(error);
            }
        };
        HttpManager.getInstance(activity).runScene(AccountData.getInstance(), data.sceneId, response);
    }

    /**
     * Starts the device chain again when the loader manager exists; initLoader reuses a 10014
     * loader that still exists rather than querying again.
     */
    public void updateData() {
        if (loaderManager != null) {
            loaderManager.initLoader(10014, null, this);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SceneData data);
    }

    /**
     * Binds scene cursor rows. Each bind builds a SceneData from the current row and hands it to
     * the click listener when the row is tapped.
     */
    private class SceneListAdapter extends CmxRecyclerViewCursorAdapter<RecyclerView.ViewHolder> {
        private Context context;
        private OnItemClickListener clickListener;
        private int viewType;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        SceneListAdapter(Context context, Cursor c) {
            super(c);
            this.context = context;
        }

        /**
         * Inflates one scene row from its generated binding, using parent only for layout
         * parameters, and wraps it in a holder.
         */
        public SceneItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            this.viewType = viewType;
            RecyclerSceneListItemBinding binding = RecyclerSceneListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            SceneItemViewHolder holder = new SceneItemViewHolder(binding);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
            final SceneData data = new SceneData();
            data.setData(cursor);
            SceneItemViewHolder myHolder = (SceneItemViewHolder)holder;

            Log.i("runningSceneDefault=" + runningSceneDefault + ", runningSceneCustom=" + runningSceneCustom);
            Log.i("sceneId=" + data.sceneId);

            // Resets the background first because holders are recycled, and a holder that was
            // bound to a running row would otherwise keep its highlight.
            myHolder.binding.ivIconBg.setImageResource(R.drawable.bg_scenelist_n);

            // The two default scenes get fixed icons, localized names and the fixed highlight;
            // every other row uses its stored name and icon number.
            if (data.name.equals("DefaultAway")) {
                if (runningSceneDefault.equals(data.name)) {
                    myHolder.binding.ivIconBg.setImageResource(R.drawable.bg_scenelist_fixed_s_2);
                }
                myHolder.binding.ivIcon.setImageResource(R.drawable.ic_mode_detail_outdoor);
                myHolder.binding.tvName.setText(context.getString(R.string.scene_away));
            } else if (data.name.equals("DefaultSecurity")) {
                if (runningSceneDefault.equals(data.name)) {
                    myHolder.binding.ivIconBg.setImageResource(R.drawable.bg_scenelist_fixed_s_2);
                }
                myHolder.binding.ivIcon.setImageResource(R.drawable.ic_mode_detail_security);
                myHolder.binding.tvName.setText(context.getString(R.string.scene_security));
            } else {
                // Made visible again because a row with a photo icon hides it, and this holder may
                // have shown such a row before.
                myHolder.binding.ivIcon.setVisibility(View.VISIBLE);
                if (runningSceneCustom.equals(data.name)) {
                    myHolder.binding.ivIconBg.setImageResource(R.drawable.bg_scenelist_s);
                }
                // Icon numbers up to DEFAULT_ICON_MAX index defaultIcon directly, but 0 first
                // tries a photo URI stored in preferences under the scene id.
                if (data.iconPath <= SceneTabConstant.DEFAULT_ICON_MAX) {
                    if (data.iconPath == SceneTabConstant.DEFAULT_ICON_MIN) {
                        data.iconUri = Uri.parse(CmxPreferences.getStringByKey(activity, "SceneIconUri", data.sceneId));
                        // With a photo, the image is circle-cropped into the background view at
                        // ICON_SIZE times density (282 pixels at density 3.0). The selection
                        // background moves to that view's background, and the foreground icon is
                        // hidden.
                        if (data.iconUri != null && data.iconUri.toString().length() > 0) {
                            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                            int ICON_SIZE = (int)(SceneTabConstant.ICON_SIZE * displayMetrics.density);
                            RequestOptions options = RequestOptions.circleCropTransform().override(ICON_SIZE);
                            Glide.with(activity).load(data.iconUri).apply(options).into(myHolder.binding.ivIconBg);
                            if (runningSceneCustom.equals(data.name)) myHolder.binding.ivIconBg.setBackgroundResource(R.drawable.bg_scenelist_s);
                            else myHolder.binding.ivIconBg.setBackgroundResource(0);
                            myHolder.binding.ivIcon.setVisibility(View.GONE);
                        } else {
                            // With no stored photo, icon number 0 falls back to defaultIcon[0].
                            myHolder.binding.ivIcon.setImageResource(com.landario.ipiot.main.tabscene.SceneTabConstant.defaultIcon[data.iconPath]);
                        }
                    } else {
                        myHolder.binding.ivIcon.setImageResource(com.landario.ipiot.main.tabscene.SceneTabConstant.defaultIcon[data.iconPath]);
                    }
                } else if (data.iconPath >= SceneTabConstant.DEFAULT_IMG_MIN && data.iconPath <= SceneTabConstant.DEFAULT_IMG_MAX) {
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    int ICON_SIZE = (int)(SceneTabConstant.ICON_SIZE * displayMetrics.density);
                    RequestOptions options = RequestOptions.circleCropTransform().override(ICON_SIZE);
                    Glide.with(activity).load(SceneTabConstant.defaultImg[data.iconPath - SceneTabConstant.DEFAULT_IMG_MIN]).apply(options).into(myHolder.binding.ivIcon);
                    if (runningSceneCustom.equals(data.name)) myHolder.binding.ivIconBg.setBackgroundResource(R.drawable.bg_scenelist_s);
                    else myHolder.binding.ivIconBg.setBackgroundResource(0);
                }
                myHolder.binding.tvName.setText(data.name);
            }
            // A new listener on each bind captures this row's SceneData, so a recycled holder
            // reports the row it currently shows.
            myHolder.binding.flMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) clickListener.onItemClick(data);
                }
            });
        }

        private void setClickListener(OnItemClickListener l) {
            this.clickListener = l;
        }

        /**
         * Keeps the row binding so onBindViewHolder reaches the row's views directly.
         */
        private class SceneItemViewHolder extends RecyclerView.ViewHolder  {
            RecyclerSceneListItemBinding binding;

            private SceneItemViewHolder(@NonNull RecyclerSceneListItemBinding itemView) {
                super(itemView.getRoot());
                this.binding = itemView;
            }
        }
    }

    /**
     * Restarts the scene loader whenever the scene table changes, so both the list and the running
     * scene names reload.
     */
    private class SceneChangeObserver extends ContentObserver {
        private SceneChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            if (loaderManager != null) loaderManager.restartLoader(10013, null, SceneTabFragment.this);
        }
    }
}

/*
 * Lists the devices whose category is in Cgp.CATEGORY_LIGHT as control cards of three kinds. A
 * CursorLoader on the activity's LoaderManager queries RootDeviceData sorted by device and
 * nickname. onLoadFinished passes each cursor to LightDeviceAdapter, which turns each row's
 * landarioDevice into a view type through Cgp.mControlDevice. One ContentObserver, created on the
 * first onCreateView and kept when the view is recreated, rebinds the current rows when the data
 * changes. onResume reruns the query, and onDestroy destroys the loader and unregisters the
 * observer.
 */
package com.landario.ipiot.main.tabcontrol;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.common.Log;
import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.custom.recyclerview.CmxRecyclerViewCursorAdapter;
import com.landario.custom.recyclerview.CmxRecyclerViewDivider;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.databinding.CardControlDimmerBinding;
import com.landario.ipiot.databinding.CardControlLightBinding;
import com.landario.ipiot.databinding.CardControlMainSwitchBinding;
import com.landario.ipiot.main.tabcontrol.viewholder.LightDimmerViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.LightViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.MainSwitchViewHolder;
import com.landario.protocol.cgp.Cgp;

public class ControlLightFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, TabControlListener {
    /**
     * This id must differ from the inner tab's 10002 and from any other loader on the same
     * activity's LoaderManager.
     */
    private static final int URL_LOADER = 10001;

    private View rootView;
    private AppCompatActivity activity;
    private LoaderManager loaderManager;
    private CmxRecyclerView recyclerView;
    private LinearLayout emptyView;

    private LightDeviceAdapter adapter;
    private LightDeviceObserver observer;

    /**
     * Only rebinds rows of the cursor the adapter already holds. A new cursor arrives only through
     * onLoadFinished.
     */
    private class LightDeviceObserver extends ContentObserver {
        private LightDeviceObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Uses the adapter field as it is when called, so this single observer also serves the
            // adapters built by later onCreateView calls.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, @Nullable Bundle bundle) {
        if (loaderId == URL_LOADER) {
            // The selection is sized from CATEGORY_LIGHT's length and the same array supplies the
            // arguments, so both must come from one array. Sorting by landarioDevice first keeps
            // cards of one kind together; within a kind, rows go by nickname.
            return new CursorLoader(
                    getActivity(),
                    RootDeviceData.Columns.CONTENT_URI,
                    RootDeviceData.Columns.SELECT_ROOT_DEVICE,
                    Cgp.selection(Cgp.CATEGORY_LIGHT.length),
                    Cgp.CATEGORY_LIGHT,
                    "landarioDevice, nickname ASC");
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + loaderId);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, @Nullable Cursor cursor) {
        int loaderId = loader.getId();
        if(loaderId == URL_LOADER) {
            // Every cursor reaches the list only here, whether it comes from initLoader or from a
            // restart in onResume.
            adapter.swapCursor(cursor);
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + loaderId);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        int loaderId = loader.getId();
        if(loaderId == URL_LOADER) {
            // Clears the adapter's cursor before the loader releases it, as when onDestroy
            // destroys the loader.
            adapter.swapCursor(null);
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + loaderId);
        }
    }

    /**
     * Only types 14, 8 and 15 have cards. A light row whose landarioDevice maps to any other type,
     * or to nothing (-1), makes onCreateViewHolder throw.
     */
    private class LightDeviceAdapter extends CmxRecyclerViewCursorAdapter<RecyclerView.ViewHolder> {
        private LightDeviceAdapter(Cursor cursor) {
            super(cursor);
        }

        // View types are the device type values from Cgp.mControlDevice
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // For example, a row whose landarioDevice maps to 8 gets view type 8 and a dimmer card
            // bound by LightDimmerViewHolder.
            if(viewType == 14) {
                CardControlLightBinding mItemBinding = CardControlLightBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new LightViewHolder(mItemBinding);
            } else if(viewType == 8) {
                CardControlDimmerBinding mItemBinding = CardControlDimmerBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new LightDimmerViewHolder(mItemBinding);
            } else if(viewType == 15) {
                CardControlMainSwitchBinding mItemBinding = CardControlMainSwitchBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new MainSwitchViewHolder(mItemBinding);
            } else {
                throw new UnsupportedOperationException("Check view type");
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Cursor cursor) {
            // Dispatches on the holder class created in onCreateViewHolder, passing the fragment's
            // context and the cursor for this position.
            if(holder instanceof LightViewHolder) {
                ((LightViewHolder) holder).bind(ControlLightFragment.this.getContext(), cursor);
            } else if(holder instanceof LightDimmerViewHolder) {
                ((LightDimmerViewHolder) holder).bind(ControlLightFragment.this.getContext(), cursor);
            } else if(holder instanceof MainSwitchViewHolder) {
                ((MainSwitchViewHolder) holder).bind(ControlLightFragment.this.getContext(), cursor);
            } else {
                Log.e();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Rows with the same device type share a view type, so RecyclerView reuses, say, a
            // LightViewHolder only for another row mapping to 14.
            Cursor cursor = getItemByPosition(position);
            return getDeviceType(cursor);
        }

        /**
         * getColumnIndexOrThrow fails unless SELECT_ROOT_DEVICE includes landarioDevice.
         */
        private int getDeviceType(Cursor cursor) {
            if(cursor == null) {
                return -1;
            }
            String deviceKey = cursor.getString(cursor.getColumnIndexOrThrow("landarioDevice"));
            if(Cgp.mControlDevice.containsKey(deviceKey)) {
                return Cgp.mControlDevice.get(deviceKey);
            } else {
                return -1;
            }
        }
    }

    /**
     * Both interfaces declare onItemClick(int), so an implementer of both supplies one method for
     * the two.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemClick(int position);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Log.v();
        rootView = inflater.inflate(R.layout.fragment_control_light_tab, viewGroup, false);
        activity = (AppCompatActivity) getActivity();

        // The loader is set up once per fragment instance. A recreated view skips initLoader, and
        // its new adapter is filled by the restart in onResume.
        if(loaderManager == null) {
            loaderManager = activity.getSupportLoaderManager();
            loaderManager.initLoader(URL_LOADER, null, this);
        }

        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new CmxRecyclerViewDivider(activity, 1));
        // The adapter starts with no cursor, so it has no rows until onLoadFinished swaps one in.
        adapter = new LightDeviceAdapter(null);
        recyclerView.setAdapter(adapter);
        emptyView = rootView.findViewById(R.id.recycler_empty);
        recyclerView.setEmptyView(emptyView);
        // The observer is created and registered only on the first onCreateView. Recreated views
        // keep that single registration instead of adding another.
        if(observer == null) {
            observer = new LightDeviceObserver(new Handler());
            activity.getContentResolver().registerContentObserver(RootDeviceData.Columns.CONTENT_URI, true, observer);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v();
        if(loaderManager != null) {
            // restartLoader throws away the previous loader and queries again, so each resume
            // shows current rows in the current adapter.
            loaderManager.restartLoader(URL_LOADER, null, this);
        }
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
        if(loaderManager != null) {
            // Stops the activity-scoped loader from outliving this fragment and calling back into
            // it.
            loaderManager.destroyLoader(URL_LOADER);
            loaderManager = null;
        }
        // activity is assigned only in onCreateView, which also creates observer if it is unset,
        // so a non-null activity means there is an observer to unregister.
        if(activity != null && activity.getContentResolver() != null) {
            activity.getContentResolver().unregisterContentObserver(observer);
        }
    }
}

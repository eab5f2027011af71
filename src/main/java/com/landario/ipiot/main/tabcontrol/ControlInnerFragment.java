/*
 * Shows the devices whose category is in Cgp.CATEGORY_INNER as a list of control cards, with one
 * card layout per device type. A CursorLoader on the activity's LoaderManager queries
 * RootDeviceData, and onLoadFinished hands each cursor to InnerDeviceAdapter. The adapter picks a
 * card for each row from its landarioDevice column through Cgp.mControlDevice. A ContentObserver
 * on the same URI makes the adapter rebind its current rows when that data changes. onCreateView
 * must run before any loader or observer callback, because they use the adapter it creates;
 * onResume reruns the query and onDestroy tears down the loader and the observer.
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
import com.landario.ipiot.databinding.CardControlAirSensorBinding;
import com.landario.ipiot.databinding.CardControlAirconBinding;
import com.landario.ipiot.databinding.CardControlBoilerBinding;
import com.landario.ipiot.databinding.CardControlCurtainBinding;
import com.landario.ipiot.databinding.CardControlDetectSensorBinding;
import com.landario.ipiot.databinding.CardControlFanBinding;
import com.landario.ipiot.databinding.CardControlFcuBinding;
import com.landario.ipiot.databinding.CardControlWaterSensorBinding;
import com.landario.ipiot.main.tabcontrol.viewholder.AirSensorViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.AirconViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.BlindViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.BoilerViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.CurtainViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.DetectSensorViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.FanViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.FcuViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.WaterSensorViewHolder;
import com.landario.protocol.cgp.Cgp;

public class ControlInnerFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, TabControlListener{
    /**
     * This id names the loader on the activity-wide LoaderManager. It must differ from the id of
     * any other loader on that activity, such as the light tab's 10001.
     */
    private static final int URL_LOADER = 10002;

    private View rootView;
    private AppCompatActivity activity;
    private LoaderManager loaderManager;
    private CmxRecyclerView recyclerView;
    private LinearLayout emptyView;

    private InnerDeviceAdapter adapter;
    /**
     * Held so the registration can be removed: onCreateView replaces it and onDestroy unregisters
     * it.
     */
    private InnerDeviceObserver observer;

    /**
     * Rebinds rows from the cursor the adapter already holds and runs no query itself. A new
     * cursor reaches the adapter only through onLoadFinished.
     */
    private class InnerDeviceObserver extends ContentObserver {
        private InnerDeviceObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Reads the adapter field when the change arrives, so after the view is recreated it
            // updates the newest adapter. It runs on the handler's thread, which is the main
            // thread because onCreateView builds the Handler.
            adapter.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, @Nullable Bundle bundle) {
        // Cgp.selection is given CATEGORY_INNER's length and the same array is the argument list,
        // so the two stay in step. A null sort order leaves row order to the provider's default.
        if (loaderId == URL_LOADER) {
            return new CursorLoader(
                    getActivity(),
                    RootDeviceData.Columns.CONTENT_URI,
                    RootDeviceData.Columns.SELECT_ROOT_DEVICE,
                    Cgp.selection(Cgp.CATEGORY_INNER.length),
                    Cgp.CATEGORY_INNER,
                    null);
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + loaderId);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, @Nullable Cursor cursor) {
        int loaderId = loader.getId();
        if(loaderId == URL_LOADER) {
            // Rows reach the list only through this swap, both on the first load and after each
            // restart from onResume.
            adapter.swapCursor(cursor);
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + loaderId);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        int loaderId = loader.getId();
        if(loaderId == URL_LOADER) {
            // Drops the adapter's hold on a cursor the loader is about to release, as happens when
            // onDestroy destroys the loader.
            adapter.swapCursor(null);
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + loaderId);
        }
    }

    /**
     * Maps each row's landarioDevice to a view type through Cgp.mControlDevice. Every type that
     * mapping can give an inner-category row needs a branch in onCreateViewHolder, or the list
     * throws when that row is first shown.
     */
    private class InnerDeviceAdapter extends CmxRecyclerViewCursorAdapter<RecyclerView.ViewHolder> {
        private InnerDeviceAdapter(Cursor cursor) {
            super(cursor);
        }

        // View types are the device type values from Cgp.mControlDevice
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Log.v("viewType=" + viewType);
            // Types 5 and 26 inflate the same curtain card but get different holder classes,
            // CurtainViewHolder and BlindViewHolder, so they share a layout and differ in the code
            // that binds it.
            if(viewType == 0) {
                CardControlAirconBinding mItemBinding = CardControlAirconBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new AirconViewHolder(mItemBinding);
            } else if(viewType == 5) {
                CardControlCurtainBinding mItemBinding = CardControlCurtainBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new CurtainViewHolder(mItemBinding);
            } else if(viewType == 10) {
                CardControlFcuBinding mItemBinding = CardControlFcuBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new FcuViewHolder(mItemBinding);
            } else if(viewType == 6) {
                CardControlDetectSensorBinding mItemBinding = CardControlDetectSensorBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new DetectSensorViewHolder(mItemBinding);
            } else if(viewType == 3) {
                CardControlBoilerBinding mItemBinding = CardControlBoilerBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new BoilerViewHolder(mItemBinding);
            } else if(viewType == 1) {
                CardControlAirSensorBinding mItemBinding = CardControlAirSensorBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new AirSensorViewHolder(mItemBinding);
            } else if(viewType == 9) {
                CardControlFanBinding mItemBinding = CardControlFanBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new FanViewHolder(mItemBinding);
            } else if(viewType == 26) {
                CardControlCurtainBinding mItemBinding = CardControlCurtainBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new BlindViewHolder(mItemBinding);
            } else if(viewType == 24) {
                CardControlWaterSensorBinding mItemBinding = CardControlWaterSensorBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new WaterSensorViewHolder(mItemBinding);
            } else {
                // Reached for -1, meaning a null row or an unknown landarioDevice, and for any
                // mapped type without a card here.
                throw new UnsupportedOperationException("Check view type");
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Cursor cursor) {
            // Dispatches on the holder class chosen in onCreateViewHolder. Each bind gets the
            // fragment's context and the cursor the base adapter passes for this position.
            if(holder instanceof AirconViewHolder) {
                ((AirconViewHolder) holder).bind(ControlInnerFragment.this.getContext(), cursor);
            } else if(holder instanceof CurtainViewHolder) {
                ((CurtainViewHolder) holder).bind(ControlInnerFragment.this.getContext(), cursor);
            } else if(holder instanceof FcuViewHolder) {
                ((FcuViewHolder) holder).bind(ControlInnerFragment.this.getContext(), cursor);
            } else if(holder instanceof DetectSensorViewHolder) {
                ((DetectSensorViewHolder) holder).bind(ControlInnerFragment.this.getContext(), cursor);
            } else if(holder instanceof BoilerViewHolder) {
                ((BoilerViewHolder) holder).bind(ControlInnerFragment.this.getContext(), cursor);
            } else if(holder instanceof AirSensorViewHolder) {
                ((AirSensorViewHolder) holder).bind(ControlInnerFragment.this.getContext(), cursor);
            } else if(holder instanceof FanViewHolder) {
                ((FanViewHolder) holder).bind(ControlInnerFragment.this.getContext(), cursor);
            } else if(holder instanceof BlindViewHolder) {
                ((BlindViewHolder) holder).bind(ControlInnerFragment.this.getContext(), cursor);
            } else if(holder instanceof WaterSensorViewHolder) {
                ((WaterSensorViewHolder) holder).bind(ControlInnerFragment.this.getContext(), cursor);
            } else {
                Log.e();
            }
        }

        /**
         * The view type is the row's device type, so RecyclerView reuses holders only between rows
         * of the same kind. For example, two rows whose landarioDevice maps to 9 can swap a
         * FanViewHolder.
         */
        @Override
        public int getItemViewType(int position) {
            Cursor cursor = getItemByPosition(position);
            return getDeviceType(cursor);
        }

        /**
         * Returns -1 for a null cursor or a key missing from Cgp.mControlDevice.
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
     * Both listener interfaces declare onItemClick(int), so a class that implements both has one
     * method serving both.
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_control_inner_tab, viewGroup, false);
        activity = (AppCompatActivity) getActivity();

        // The loader is set up once per fragment instance. A recreated view finds loaderManager
        // already set and skips initLoader, and its new adapter gets rows from the restart in
        // onResume.
        if(loaderManager == null) {
            // This manager belongs to the activity, not the fragment, so the loader lives until
            // destroyLoader in onDestroy.
            loaderManager = activity.getSupportLoaderManager();
            loaderManager.initLoader(URL_LOADER, null, this);
        }

        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new CmxRecyclerViewDivider(activity, 1));
        // The adapter starts with no cursor and has no rows until onLoadFinished swaps one in.
        adapter = new InnerDeviceAdapter(null);
        recyclerView.setAdapter(adapter);
        emptyView = rootView.findViewById(R.id.recycler_empty);
        recyclerView.setEmptyView(emptyView);
        // On a recreated view, the earlier observer is unregistered before a new one is
        // registered, so only one stays registered for this fragment.
        if(observer != null) {
            activity.getContentResolver().unregisterContentObserver(observer);
        }
        observer = new InnerDeviceObserver(new Handler());
        // Passing true also reports changes to URIs beneath CONTENT_URI.
        activity.getContentResolver().registerContentObserver(RootDeviceData.Columns.CONTENT_URI, true, observer);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v();
        if(loaderManager != null) {
            // Forces a fresh query on each resume: restartLoader replaces the previous loader, and
            // onLoadFinished then swaps the new cursor into the current adapter.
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
            // Without this, the activity-scoped loader would outlive the fragment and keep calling
            // its callbacks.
            loaderManager.destroyLoader(URL_LOADER);
            loaderManager = null;
        }
        // The null checks cover a fragment destroyed before onCreateView ever ran, where activity
        // and observer were never set.
        if(activity != null && observer != null && activity.getContentResolver() != null) {
            activity.getContentResolver().unregisterContentObserver(observer);
        }
    }
}

/*
 * Builds a tab that lists RootDeviceData rows in a RecyclerView, one card per row. onCreateView
 * reuses its view once built, starts a CursorLoader on the activity's LoaderManager and registers
 * a ContentObserver on the data URI. Each finished load is swapped into RootDeviceAdapter, which
 * turns a row's device name into a view type and that type into a card binding and view holder.
 * onResume restarts the loader so every resume queries again, the observer only redraws the
 * current rows, and onDestroyView and onDestroy release the observer and the loader in that order.
 */
package com.landario.iphomeiot.main.tabcontrol;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.common.Log;
import com.landario.custom.recyclerview.CmxRecyclerViewCursorAdapter;
import com.landario.custom.recyclerview.CmxRecyclerViewDivider;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.databinding.CardControlAirSensorBinding;
import com.landario.iphomeiot.databinding.CardControlAirconBinding;
import com.landario.iphomeiot.databinding.CardControlBoilerBinding;
import com.landario.iphomeiot.databinding.CardControlCurtainBinding;
import com.landario.iphomeiot.databinding.CardControlDetectSensorBinding;
import com.landario.iphomeiot.databinding.CardControlFanBinding;
import com.landario.iphomeiot.databinding.CardControlFcuBinding;
import com.landario.iphomeiot.databinding.CardControlSensorBinding;
import com.landario.iphomeiot.databinding.CardControlTemperatureHumiditySensorBinding;
import com.landario.iphomeiot.databinding.FragmentControlTabItemBinding;
import com.landario.iphomeiot.main.tabcontrol.viewholder.AirSensorViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.AirconViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.BlindViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.BoilerViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.CurtainViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.DetectSensorViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.FanViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.FcuViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.SensorViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.TemperatureHumidityViewHolder;
import com.landario.protocol.cgp.Cgp;

/**
 * Shows the devices whose category is in Cgp.CATEGORY_INNER as one card per row. Rows come from
 * RootDeviceData through a CursorLoader, and each row's "landarioDevice" value picks its card
 * layout.
 */
public class ControlInnerFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Loader id in the activity's LoaderManager, which the sibling tabs also use with 10001 and
     * 10004; reusing one of those values would make two tabs share a loader.
     */
    private static final int LOADER_ID_CONTENT = 10002;

    /**
     * Kept across view recreations, so a later onCreateView returns the same root and binding
     * instead of inflating again.
     */
    private View rootView;
    private FragmentControlTabItemBinding binding;
    /**
     * Rebuilt with no cursor on every onCreateView; the loader callbacks and the observer read
     * this field when they run, so they reach the adapter of the current view.
     */
    private RootDeviceAdapter adapter;
    private AppCompatActivity hostActivity;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so each view has its own
     * observer.
     */
    private RootDeviceObserver observer;
    /**
     * Null until the first onCreateView and again after onDestroy; it guards the one-time
     * initLoader and the restart in onResume.
     */
    private LoaderManager loaderManager;

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // The selection is sized to CATEGORY_INNER.length, so its placeholders match the
        // arguments; the null sort order leaves row order to the provider.
        if (id == LOADER_ID_CONTENT) {
            return new CursorLoader(getActivity(),
                    RootDeviceData.Columns.CONTENT_URI,
                    RootDeviceData.Columns.SELECT_ROOT_DEVICE,
                    Cgp.selection(Cgp.CATEGORY_INNER.length),
                    Cgp.CATEGORY_INNER,
                    null);
        } else {
            // Only LOADER_ID_CONTENT is requested here; any other id throws instead of returning a
            // loader.
            throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == LOADER_ID_CONTENT) {
            // adapter is dereferenced without a null check, so this relies on onCreateView having
            // assigned it before a cursor arrives.
            adapter.swapCursor(data);
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (loader.getId() == LOADER_ID_CONTENT) {
            // Lets go of the cursor the loader is about to release, leaving the list empty.
            adapter.swapCursor(null);
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v();

        // On a later onCreateView the saved rootView is returned as is, so the RecyclerView below
        // keeps the decorations from the first pass.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_control_tab_item, container, false);
            rootView = binding.getRoot();
        }

        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        hostActivity = (AppCompatActivity) getActivity();

        // initLoader runs once per fragment instance; later views get data through the restart in
        // onResume. The manager belongs to the activity, not to this fragment.
        if (loaderManager == null) {
            loaderManager = LoaderManager.getInstance(hostActivity);
            loaderManager.initLoader(LOADER_ID_CONTENT, null, this);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        // Without this check a reused rootView would gain one more divider each time the view is
        // recreated.
        if (binding.recyclerView.getItemDecorationCount() == 0)
            binding.recyclerView.addItemDecoration(new CmxRecyclerViewDivider(hostActivity, LinearLayoutManager.VERTICAL));
        // Starts with no cursor; rows appear once onLoadFinished swaps one in, for example after
        // the restart in onResume.
        adapter = new RootDeviceAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setEmptyView(binding.recyclerEmpty);
        // new Handler() binds to the current thread's Looper, the main thread in onCreateView, so
        // onChange and its notifyDataSetChanged run on the UI thread. Passing true also reports
        // changes to URIs below CONTENT_URI.
        observer = new RootDeviceObserver(new Handler());
        hostActivity.getContentResolver().registerContentObserver(RootDeviceData.Columns.CONTENT_URI, true, observer);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v();

        // Queries again on each resume so a returning tab shows current rows; the null check skips
        // this after onDestroy.
        if (loaderManager != null)
            loaderManager.restartLoader(LOADER_ID_CONTENT, null, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; the next view registers a fresh observer,
        // so registrations do not pile up across view recreations.
        if (observer != null) {
            hostActivity.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v();

        // The activity's LoaderManager outlives this fragment, so without destroyLoader the loader
        // would stay with this fragment as its callback. Nulling the field stops onResume from
        // restarting it.
        if (loaderManager != null) {
            loaderManager.destroyLoader(LOADER_ID_CONTENT);
            loaderManager = null;
        }
    }

    /**
     * Cursor adapter whose view types are Cgp.mControlDevice values; the base class supplies
     * getItemByPosition and the cursor-taking onBindViewHolder used here.
     */
    private class RootDeviceAdapter extends CmxRecyclerViewCursorAdapter<RecyclerView.ViewHolder> {
        private RootDeviceAdapter(Cursor cursor) {
            super(cursor);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.v("viewType=" + viewType);

            // Each branch inflates without attaching to parent, since RecyclerView attaches item
            // views itself. A new device type needs a branch here and a matching one in
            // onBindViewHolder.
            if (viewType == Cgp.DEVICE_AIRCON) {
                CardControlAirconBinding airconBinding = CardControlAirconBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new AirconViewHolder(airconBinding);
            } else if (viewType == Cgp.DEVICE_AIR_QUALITY_SENSOR) {
                CardControlAirSensorBinding airSensorBinding = CardControlAirSensorBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new AirSensorViewHolder(airSensorBinding);
            } else if (viewType == Cgp.DEVICE_BOILER) {
                CardControlBoilerBinding boilerBinding = CardControlBoilerBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new BoilerViewHolder(boilerBinding);
            } else if (viewType == Cgp.DEVICE_CURTAIN) {
                CardControlCurtainBinding curtainBinding = CardControlCurtainBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new CurtainViewHolder(curtainBinding);
            } else if (viewType == Cgp.DEVICE_DETECT_SENSORS) {
                CardControlDetectSensorBinding detectSensorBinding = CardControlDetectSensorBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new DetectSensorViewHolder(detectSensorBinding);
            } else if (viewType == Cgp.DEVICE_FAN_SYSTEM) {
                CardControlFanBinding fanBinding = CardControlFanBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new FanViewHolder(fanBinding);
            } else if (viewType == Cgp.DEVICE_FCU) {
                CardControlFcuBinding fcuBinding = CardControlFcuBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new FcuViewHolder(fcuBinding);
            } else if (viewType == Cgp.DEVICE_WATER_SENSOR) {
                CardControlSensorBinding sensorBinding = CardControlSensorBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new SensorViewHolder(sensorBinding);
            } else if (viewType == Cgp.DEVICE_BLIND) {
                // DEVICE_BLIND reuses the curtain layout but binds through BlindViewHolder.
                CardControlCurtainBinding curtainBinding = CardControlCurtainBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new BlindViewHolder(curtainBinding);
            } else if (viewType == Cgp.DEVICE_TEMPERATURE_HUMIDITY) {
                CardControlTemperatureHumiditySensorBinding temperatureHumiditySensorBinding = CardControlTemperatureHumiditySensorBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new TemperatureHumidityViewHolder(temperatureHumiditySensorBinding);
            } else {
                // Reached for any type not listed above, such as -1 from viewTypeOf for a missing
                // row or a name not in Cgp.mControlDevice.
                throw new UnsupportedOperationException("Check view type : " + viewType);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
            // The bind call is chosen by the holder's class, not by the view type, so a
            // DEVICE_BLIND row, built as a BlindViewHolder on the curtain layout, is bound by the
            // BlindViewHolder branch.
            if (holder instanceof AirconViewHolder) {
                ((AirconViewHolder) holder).bind(ControlInnerFragment.this.getContext(), cursor);
            } else if (holder instanceof AirSensorViewHolder) {
                ((AirSensorViewHolder) holder).bind(ControlInnerFragment.this.getContext(), cursor);
            } else if (holder instanceof BoilerViewHolder) {
                ((BoilerViewHolder) holder).bind(ControlInnerFragment.this.getContext(), cursor);
            } else if (holder instanceof CurtainViewHolder) {
                ((CurtainViewHolder) holder).bind(ControlInnerFragment.this.getContext(), cursor);
            } else if (holder instanceof DetectSensorViewHolder) {
                ((DetectSensorViewHolder) holder).bind(ControlInnerFragment.this.getContext(), cursor);
            } else if (holder instanceof FanViewHolder) {
                ((FanViewHolder) holder).bind(ControlInnerFragment.this.getContext(), cursor);
            } else if (holder instanceof FcuViewHolder) {
                ((FcuViewHolder) holder).bind(ControlInnerFragment.this.getContext(), cursor);
            } else if (holder instanceof SensorViewHolder) {
                ((SensorViewHolder) holder).bind(ControlInnerFragment.this.getContext(), cursor);
            } else if (holder instanceof BlindViewHolder) {
                ((BlindViewHolder) holder).bind(ControlInnerFragment.this.getContext(), cursor);
            } else if (holder instanceof TemperatureHumidityViewHolder) {
                ((TemperatureHumidityViewHolder) holder).bind(ControlInnerFragment.this.getContext(), cursor);
            } else {
                // A holder type missing from this chain is only logged and left unbound.
                Log.e("check holder");
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Example: a row whose landarioDevice maps to Cgp.DEVICE_FAN_SYSTEM returns that
            // constant, and onCreateViewHolder then builds a FanViewHolder.
            return viewTypeOf(getItemByPosition(position));
        }

        /**
         * Returns the mapped Cgp type, or -1 when there is no row or the name is not in
         * Cgp.mControlDevice.
         */
        private int viewTypeOf(Cursor cursor) {
            if (cursor == null) {
                return -1;
            }

            // getColumnIndexOrThrow throws if the projection lacks "landarioDevice", so
            // SELECT_ROOT_DEVICE must include that column.
            String deviceName = cursor.getString(cursor.getColumnIndexOrThrow("landarioDevice"));

            // The containsKey check keeps an unknown name away from get, whose null result could
            // not be returned as an int.
            if (Cgp.mControlDevice.containsKey(deviceName)) {
                return Cgp.mControlDevice.get(deviceName);
            } else {
                return -1;
            }
        }
    }

    /**
     * Callback that receives an adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Its one method is named onItemClick, the same as in OnItemClickListener.
     */
    public interface OnItemLongClickListener {
        void onItemClick(int position);
    }

    /**
     * Redraws the list when anything at or below RootDeviceData's CONTENT_URI changes.
     */
    private class RootDeviceObserver extends ContentObserver {
        private RootDeviceObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Only rebinds rows from the adapter's current cursor; it neither requeries nor
            // restarts the loader.
            adapter.notifyDataSetChanged();
        }
    }
}

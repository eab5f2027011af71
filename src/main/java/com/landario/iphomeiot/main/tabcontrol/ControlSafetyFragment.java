/*
 * Builds a tab that lists RootDeviceData rows whose category is in Cgp.CATEGORY_SAFETY, with
 * sensor, gas-lock and induction-lock cards. The view is inflated once and reused, the
 * CursorLoader starts once on the activity's LoaderManager and restarts on each resume, and every
 * finished load is swapped into SafetyDeviceAdapter. The adapter maps each row's landarioDevice
 * through Cgp.mControlDevice to a view type and then to a card. The ContentObserver is created
 * once per fragment instance, kept across views, and unregistered in onDestroy with the loader.
 */
package com.landario.iphomeiot.main.tabcontrol;

import android.content.Context;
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
import com.landario.iphomeiot.databinding.CardControlGasLockBinding;
import com.landario.iphomeiot.databinding.CardControlInductionLockBinding;
import com.landario.iphomeiot.databinding.CardControlSensorBinding;
import com.landario.iphomeiot.databinding.FragmentControlTabItemBinding;
import com.landario.iphomeiot.main.tabcontrol.viewholder.GasLockViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.InductionLockViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.SensorViewHolder;
import com.landario.protocol.cgp.Cgp;

public class ControlSafetyFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Loader id in the activity-wide LoaderManager; the sibling tabs use 10001 and 10002.
     */
    private static final int LOADER_ID_CONTENT = 10004;

    /**
     * Kept across view recreations so onCreateView can return the same root and binding.
     */
    private View rootView;
    private FragmentControlTabItemBinding binding;
    private SafetyDeviceAdapter adapter;
    private AppCompatActivity hostActivity;
    /**
     * Created on the first onCreateView and reused by later views; unregistered only in onDestroy.
     */
    private SafetyDeviceObserver observer;
    private LoaderManager loaderManager;

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        if (id == LOADER_ID_CONTENT) {
            // The selection is sized to CATEGORY_SAFETY.length so its placeholders match the
            // arguments; the null sort order leaves row order to the provider.
            return new CursorLoader(getActivity(),
                    RootDeviceData.Columns.CONTENT_URI,
                    RootDeviceData.Columns.SELECT_ROOT_DEVICE,
                    Cgp.selection(Cgp.CATEGORY_SAFETY.length),
                    Cgp.CATEGORY_SAFETY,
                    null);
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == LOADER_ID_CONTENT) {
            // adapter is dereferenced without a null check, so onCreateView must have assigned it
            // before a cursor arrives.
            adapter.swapCursor(data);
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (loader.getId() == LOADER_ID_CONTENT) {
            // Releases the cursor the loader is about to drop and leaves the list empty.
            adapter.swapCursor(null);
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v();

        // A later onCreateView returns the saved root with its existing RecyclerView and
        // decorations.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_control_tab_item, container, false);
            rootView = binding.getRoot();
        }

        hostActivity = (AppCompatActivity) getActivity();

        // initLoader runs once per fragment instance; later views get data from the restart in
        // onResume.
        if (loaderManager == null) {
            loaderManager = LoaderManager.getInstance(hostActivity);
            loaderManager.initLoader(LOADER_ID_CONTENT, null, this);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        // Skipped on a reused root, which already has its divider.
        if (binding.recyclerView.getItemDecorationCount() == 0)
            binding.recyclerView.addItemDecoration(new CmxRecyclerViewDivider(hostActivity, LinearLayoutManager.VERTICAL));
        // Rebuilt with no cursor for each view; rows appear once onLoadFinished swaps one in.
        adapter = new SafetyDeviceAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setEmptyView(binding.recyclerEmpty);
        // Registered only once, so later views keep this observer; it reaches their new adapter
        // through the adapter field.
        if (observer == null) {
            observer = new SafetyDeviceObserver(new Handler());
            hostActivity.getContentResolver().registerContentObserver(RootDeviceData.Columns.CONTENT_URI, true, observer);
        }

        return rootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v();

        // Queries again on each resume; the null check skips this after onDestroy.
        if (loaderManager != null)
            loaderManager.restartLoader(LOADER_ID_CONTENT, null, this);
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

        // The activity's LoaderManager outlives this fragment, so the loader is destroyed here and
        // the field nulled to stop later restarts.
        if (loaderManager != null) {
            loaderManager.destroyLoader(LOADER_ID_CONTENT);
            loaderManager = null;
        }
        // Unregisters the single observer made in the first onCreateView; nothing is done if
        // hostActivity was never set.
        if (hostActivity != null) {
            if (hostActivity.getContentResolver() != null) {
                hostActivity.getContentResolver().unregisterContentObserver(observer);
            }
        }
    }

    /**
     * Cursor adapter whose view types are the Cgp.mControlDevice values for each row's
     * landarioDevice.
     */
    private class SafetyDeviceAdapter extends CmxRecyclerViewCursorAdapter<RecyclerView.ViewHolder> {
        private SafetyDeviceAdapter(Cursor cursor) {
            super(cursor);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Six sensor types share one layout and holder; for example, DEVICE_DOOR_SENSOR and
            // DEVICE_GAS_SENSOR rows both get a CardControlSensorBinding and a SensorViewHolder.
            if (viewType == Cgp.DEVICE_CONTACT_SENSOR || viewType == Cgp.DEVICE_DOOR_SENSOR
                    || viewType == Cgp.DEVICE_FIRE_SENSOR || viewType == Cgp.DEVICE_GAS_SENSOR
                    || viewType == Cgp.DEVICE_MOTION_SENSOR || viewType == Cgp.DEVICE_EMERGENCY_DEVICE) {
                CardControlSensorBinding sensorBinding = CardControlSensorBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new SensorViewHolder(sensorBinding);
            } else if (viewType == Cgp.DEVICE_GAS_LOCK) {
                CardControlGasLockBinding gasLockBinding = CardControlGasLockBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new GasLockViewHolder(gasLockBinding);
            } else if (viewType == Cgp.DEVICE_INDUCTION_LOCK) {
                CardControlInductionLockBinding inductionLockBinding = CardControlInductionLockBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new InductionLockViewHolder(inductionLockBinding);
            } else {
                // Reached for any type not listed above, such as -1 for a name missing from
                // Cgp.mControlDevice.
                throw new UnsupportedOperationException("Check view type : " + viewType);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
            // Binds with hostActivity, set in onCreateView, as the Context. SensorViewHolder is
            // matched by class, so all six sensor types go through its bind.
            if (holder instanceof GasLockViewHolder) {
                ((GasLockViewHolder) holder).bind(hostActivity, cursor);
            } else if (holder instanceof InductionLockViewHolder) {
                ((InductionLockViewHolder) holder).bind(hostActivity, cursor);
            } else if (holder instanceof SensorViewHolder) {
                ((SensorViewHolder) holder).bind(hostActivity, cursor);
            } else {
                // A holder type missing here is only logged and left unbound.
                Log.e("check holder");
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Example: a row whose landarioDevice maps to Cgp.DEVICE_GAS_LOCK returns that type,
            // and onCreateViewHolder builds a GasLockViewHolder.
            return viewTypeOf(getItemByPosition(position));
        }

        /**
         * Returns 0 when there is no row and -1 for a name not in Cgp.mControlDevice; otherwise it
         * returns the mapped Cgp type.
         */
        private int viewTypeOf(Cursor cursor) {
            if (cursor == null) {
                return 0;
            }

            // Throws if the projection has no "landarioDevice" column.
            String deviceName = cursor.getString(cursor.getColumnIndexOrThrow("landarioDevice"));

            // Checking containsKey first keeps a missing name from reaching get and a null that
            // cannot be returned as int.
            if (Cgp.mControlDevice.containsKey(deviceName)) {
                return Cgp.mControlDevice.get(deviceName);
            } else {
                return -1;
            }
        }
    }

    /**
     * Redraws the list when anything at or below RootDeviceData's CONTENT_URI changes.
     */
    private class SafetyDeviceObserver extends ContentObserver {
        private SafetyDeviceObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Only rebinds from the adapter's current cursor without requerying; the adapter field
            // gives it the adapter of whichever view is current.
            adapter.notifyDataSetChanged();
        }
    }
}

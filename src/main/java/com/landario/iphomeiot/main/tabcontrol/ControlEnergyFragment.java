/*
 * Shows the energy-category root devices in a RecyclerView, with one card type per row. A
 * CursorLoader queries the root device provider with Cgp.CATEGORY_ENERGY as selection arguments
 * and hands each cursor to the adapter. The adapter maps a row's landarioDevice through
 * Cgp.mControlDevice to a view type and binds the matching view holder. The view, loader and
 * observer are created once per fragment instance and reused when the view is recreated. The
 * adapter is rebuilt on each onCreateView and filled by the loader restart in onResume. A content
 * observer on root devices rebinds the rows, and onDestroy releases the loader and the observer.
 */
package com.landario.iphomeiot.main.tabcontrol;

import android.content.ContentResolver;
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

import com.landario.common.Constant;
import com.landario.common.Log;
import com.landario.custom.recyclerview.CmxRecyclerViewCursorAdapter;
import com.landario.custom.recyclerview.CmxRecyclerViewDivider;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.databinding.CardControlSmartMeteringBinding;
import com.landario.iphomeiot.databinding.CardControlSmartOutletBinding;
import com.landario.iphomeiot.databinding.CardControlSmartPlugBinding;
import com.landario.iphomeiot.databinding.CardControlSmartPlugIrBinding;
import com.landario.iphomeiot.databinding.CardControlStandbyPowerBinding;
import com.landario.iphomeiot.databinding.FragmentControlTabItemBinding;
import com.landario.iphomeiot.main.tabcontrol.viewholder.SmartMeteringViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.SmartOutletViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.SmartPlugIrViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.SmartPlugViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.StandbyPowerViewHolder;
import com.landario.protocol.cgp.Cgp;

/**
 * Tab listing energy-category root devices from the root device provider through loader 10003.
 * Each row's card is chosen by its landarioDevice value.
 */
public class ControlEnergyFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    private FragmentControlTabItemBinding binding;
    /**
     * Kept with binding across onCreateView calls, so a recreated view reuses the first inflated
     * layout.
     */
    private View rootView;
    private AppCompatActivity activity;
    /**
     * Scoped to the activity, so the loader is not tied to this fragment's view. It is set to null
     * in onDestroy after the loader is destroyed.
     */
    private LoaderManager loaderManager;
    private EnergyAdapter adapter;
    private RootDeviceObserver observer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.v();

        // Inflates only on the first call; later calls return the same root view and binding.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_control_tab_item, container, false);
            rootView = binding.getRoot();
        }

        activity = (AppCompatActivity) getActivity();

        if (loaderManager == null) {
            // initLoader runs once per fragment instance. Because the manager belongs to the
            // activity, the loader is destroyed explicitly in onDestroy.
            loaderManager = LoaderManager.getInstance(activity);
            loaderManager.initLoader(Constant.LOADER_CONTROL_ENERGY, null, this);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The count check stops a second divider from being added when the cached view comes back.
        if (binding.recyclerView.getItemDecorationCount() == 0)
            binding.recyclerView.addItemDecoration(new CmxRecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));
        // The new adapter starts empty. initLoader does not run again, so its cursor arrives
        // through the restartLoader call in onResume.
        adapter = new EnergyAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setEmptyView(binding.recyclerEmpty);

        // 루트 디바이스 데이터 변화 감지 옵져버 등록
        if (observer == null) {
            // Registered once per fragment instance and removed in onDestroy, not when the view
            // goes away.
            observer = new RootDeviceObserver(new Handler());
            activity.getContentResolver().registerContentObserver(RootDeviceData.Columns.CONTENT_URI, true, observer);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v();
        // Each resume discards the loader's data and runs a fresh query.
        if (loaderManager != null)
            loaderManager.restartLoader(Constant.LOADER_CONTROL_ENERGY, null, this);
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

        if (loaderManager != null) {
            loaderManager.destroyLoader(Constant.LOADER_CONTROL_ENERGY);
            loaderManager = null;
        }

        // activity is set only in onCreateView, so a fragment that never made a view has no
        // observer registered and returns here.
        if (activity == null) {
            return;
        }

        ContentResolver cr = activity.getContentResolver();
        if (cr != null) {
            cr.unregisterContentObserver(observer);
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader cursorLoader = null;

        switch (id) {
            case Constant.LOADER_CONTROL_ENERGY:
                // The selection is built for as many arguments as CATEGORY_ENERGY holds, so the
                // placeholder count matches the array passed after it.
                cursorLoader = new CursorLoader(getActivity(), RootDeviceData.Columns.CONTENT_URI
                        , RootDeviceData.Columns.SELECT_ROOT_DEVICE
                        , Cgp.selection(Cgp.CATEGORY_ENERGY.length)
                        , Cgp.CATEGORY_ENERGY
                        , null);
                break;
            default:
                // Only the energy loader id is served, and any other id throws.
                throw new UnsupportedOperationException("Unknown loader id: " + id);
        }

        return cursorLoader;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case Constant.LOADER_CONTROL_ENERGY:
                adapter.swapCursor(data);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        switch (loader.getId()) {
            case Constant.LOADER_CONTROL_ENERGY:
                // Dropping the cursor keeps the adapter from reading one that the loader is about
                // to close.
                adapter.swapCursor(null);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    private class EnergyAdapter extends CmxRecyclerViewCursorAdapter<RecyclerView.ViewHolder> {
        private EnergyAdapter(Cursor cursor) {
            super(cursor);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Log.v("viewType=" + viewType);

            // These types are the values stored in Cgp.mControlDevice and returned by
            // viewTypeOf. Any unmatched type, including -1, throws below.
            if (viewType == Cgp.DEVICE_SMART_PLUG) {
                CardControlSmartPlugBinding binding = CardControlSmartPlugBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SmartPlugViewHolder(binding);

            } else if (viewType == Cgp.DEVICE_SMART_PLUG_IR) {
                CardControlSmartPlugIrBinding binding = CardControlSmartPlugIrBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SmartPlugIrViewHolder(binding);

            } else if (viewType == Cgp.DEVICE_SMART_OUTLET) {
                CardControlSmartOutletBinding binding = CardControlSmartOutletBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SmartOutletViewHolder(binding);

            } else if (viewType == Cgp.DEVICE_STANDBY_POWER_SWITCH) {
                CardControlStandbyPowerBinding binding = CardControlStandbyPowerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new StandbyPowerViewHolder(binding);

            } else if (viewType == Cgp.DEVICE_SMART_METERING) {
                CardControlSmartMeteringBinding binding = CardControlSmartMeteringBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SmartMeteringViewHolder(binding);
            }

            throw new UnsupportedOperationException("Check view type : " + viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Cursor cursor) {
            // Dispatch is by holder class, matching the card chosen in onCreateViewHolder. A
            // holder of any other class is logged and left unbound.
            if (holder instanceof SmartPlugViewHolder) {
                ((SmartPlugViewHolder) holder).bind(ControlEnergyFragment.this.getContext(), cursor);

            } else if (holder instanceof SmartPlugIrViewHolder) {
                ((SmartPlugIrViewHolder) holder).bind(ControlEnergyFragment.this.getContext(), cursor);

            } else if (holder instanceof SmartOutletViewHolder) {
                ((SmartOutletViewHolder) holder).bind(ControlEnergyFragment.this.getContext(), cursor);

            } else if (holder instanceof StandbyPowerViewHolder) {
                ((StandbyPowerViewHolder) holder).bind(ControlEnergyFragment.this.getContext(), cursor);

            } else if (holder instanceof SmartMeteringViewHolder) {
                ((SmartMeteringViewHolder) holder).bind(ControlEnergyFragment.this.getContext(), cursor);

            } else {
                Log.e("check ViewHolder");
            }
        }

        @Override
        public int getItemViewType(int position) {
            // getItemByPosition can return null, which viewTypeOf maps to -1 like an unknown
            // device.
            return viewTypeOf(getItemByPosition(position));
        }

        /**
         * landarioDevice 값으로 뷰 타입 확인
         * @param cursor db cursor
         */
        private int viewTypeOf(Cursor cursor) {
            if (cursor == null) {
                return -1;
            }

            // getColumnIndexOrThrow throws if the loader's projection lacks landarioDevice.
            String landarioDevice = cursor.getString(cursor.getColumnIndexOrThrow("landarioDevice"));
            // containsKey is checked first, so intValue is never called on a missing key's value.
            if (Cgp.mControlDevice.containsKey(landarioDevice)) {
                return Cgp.mControlDevice.get(landarioDevice).intValue();
            }

            Log.e("landarioDevice=" + landarioDevice);
            return -1;
        }
    }

    private class RootDeviceObserver extends ContentObserver {
        private RootDeviceObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Rebinds rows from the cursor the adapter already holds and runs no new query itself.
            adapter.notifyDataSetChanged();
        }
    }
}

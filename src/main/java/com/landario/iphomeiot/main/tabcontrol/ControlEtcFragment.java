/*
 * Shows the etc-category root devices in a RecyclerView, with a repeater or IR card per row. A
 * CursorLoader queries the root device provider with Cgp.CATEGORY_ETC as selection arguments and
 * hands each cursor to the adapter. The adapter maps landarioDevice through Cgp.mControlDevice to
 * a view type and binds the matching holder. The view, loader and observer are made once per
 * fragment instance and reused across view recreation, while the adapter is rebuilt each time and
 * filled by the restart in onResume. onDestroy releases the loader and the observer.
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
import com.landario.iphomeiot.databinding.CardControlSmartIrBinding;
import com.landario.iphomeiot.databinding.CardControlZigbeeRepeaterBinding;
import com.landario.iphomeiot.databinding.FragmentControlTabItemBinding;
import com.landario.iphomeiot.main.tabcontrol.viewholder.SmartIrViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.ZigbeeRepeaterViewHolder;
import com.landario.protocol.cgp.Cgp;

/**
 * Tab listing etc-category root devices through loader 10005. Each row's card is chosen by its
 * landarioDevice value.
 */
public class ControlEtcFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    private FragmentControlTabItemBinding binding;
    /**
     * Kept with binding across onCreateView calls, so a recreated view reuses the first inflated
     * layout.
     */
    private View rootView;
    private AppCompatActivity activity;
    /**
     * Activity-scoped and set to null in onDestroy once the loader is destroyed.
     */
    private LoaderManager loaderManager;
    private EtcAdapter adapter;
    private RootDeviceObserver observer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.v();

        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_control_tab_item, container, false);
            rootView = binding.getRoot();
        }

        activity = (AppCompatActivity) getActivity();

        if (loaderManager == null) {
            // initLoader runs once per fragment instance. Because the manager belongs to the
            // activity, the loader is destroyed explicitly in onDestroy.
            loaderManager = LoaderManager.getInstance(activity);
            loaderManager.initLoader(Constant.LOADER_CONTROL_ETC, null, this);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The count check stops a second divider from being added when the cached view comes back.
        if (binding.recyclerView.getItemDecorationCount() == 0)
            binding.recyclerView.addItemDecoration(new CmxRecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));
        // The new adapter starts empty, and its cursor arrives through the restartLoader call in
        // onResume.
        adapter = new EtcAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setEmptyView(binding.recyclerEmpty);

        // 루트 디바이스 데이터 변화 감지 옵져버 등록
        if (observer == null) {
            // Registered once per fragment instance and removed only in onDestroy.
            observer = new RootDeviceObserver(new Handler());
            activity.getContentResolver().registerContentObserver(RootDeviceData.Columns.CONTENT_URI, true, observer);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v();
        if (loaderManager != null)
            loaderManager.restartLoader(Constant.LOADER_CONTROL_ETC, null, this);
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
            loaderManager.destroyLoader(Constant.LOADER_CONTROL_ETC);
            loaderManager = null;
        }

        // Both fields are set only in onCreateView, so a fragment that never made a view returns
        // here without unregistering.
        if (activity == null || observer == null) {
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
            case Constant.LOADER_CONTROL_ETC:
                // The selection is built for as many arguments as CATEGORY_ETC holds, so the
                // placeholder count matches the array passed after it.
                cursorLoader = new CursorLoader(getActivity(), RootDeviceData.Columns.CONTENT_URI
                        , RootDeviceData.Columns.SELECT_ROOT_DEVICE
                        , Cgp.selection(Cgp.CATEGORY_ETC.length)
                        , Cgp.CATEGORY_ETC
                        , null);
                break;
            default:
                // Only the etc loader id is served, and any other id throws.
                throw new UnsupportedOperationException("Unknown loader id: " + id);
        }

        return cursorLoader;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case Constant.LOADER_CONTROL_ETC:
                adapter.swapCursor(data);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        switch (loader.getId()) {
            case Constant.LOADER_CONTROL_ETC:
                // Dropping the cursor keeps the adapter from reading one that the loader is about
                // to close.
                adapter.swapCursor(null);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    private class EtcAdapter extends CmxRecyclerViewCursorAdapter<RecyclerView.ViewHolder> {
        private EtcAdapter(Cursor cursor) {
            super(cursor);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Log.v("viewType=" + viewType);

            // These types are values from Cgp.mControlDevice. Any other type, including the 0 or
            // -1 from viewTypeOf, throws below.
            if (viewType == Cgp.DEVICE_ZIGBEE_REPEATER) {
                CardControlZigbeeRepeaterBinding binding = CardControlZigbeeRepeaterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ZigbeeRepeaterViewHolder(binding);

            } else if (viewType == Cgp.DEVICE_SMART_IR) {
                CardControlSmartIrBinding binding = CardControlSmartIrBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SmartIrViewHolder(binding);
            }

            throw new UnsupportedOperationException("Check view type : " + viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Cursor cursor) {
            // Dispatch is by holder class, matching the card chosen in onCreateViewHolder; any
            // other holder is logged and left unbound.
            if (holder instanceof ZigbeeRepeaterViewHolder) {
                ((ZigbeeRepeaterViewHolder) holder).bind(ControlEtcFragment.this.getContext(), cursor);

            } else if (holder instanceof SmartIrViewHolder) {
                ((SmartIrViewHolder) holder).bind(ControlEtcFragment.this.getContext(), cursor);

            } else {
                Log.e("check holder");
            }
        }

        @Override
        public int getItemViewType(int position) {
            // getItemByPosition can return null, which viewTypeOf maps to 0 rather than -1.
            return viewTypeOf(getItemByPosition(position));
        }

        /**
         * landarioDevice 값으로 뷰 타입 확인
         * @param cursor db cursor
         */
        private int viewTypeOf(Cursor cursor) {
            if (cursor == null) {
                // A missing row gives 0, and an unknown device below gives -1; both fall through
                // to the exception in onCreateViewHolder.
                return 0;
            }

            // getColumnIndexOrThrow throws if the projection lacks landarioDevice. Every value is
            // logged at debug level, known or not.
            String landarioDevice = cursor.getString(cursor.getColumnIndexOrThrow("landarioDevice"));
            Log.d("landarioDevice=" + landarioDevice);
            // containsKey is checked first, so intValue is never called on a missing key's value.
            if (Cgp.mControlDevice.containsKey(landarioDevice)) {
                return Cgp.mControlDevice.get(landarioDevice).intValue();
            }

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

    public interface OnItemLongClickListener {
        void onItemClick(int serverId);
    }

    public interface OnItemClickListener {
        void onItemClick(int serverId);
    }
}

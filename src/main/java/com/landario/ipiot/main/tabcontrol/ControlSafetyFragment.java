/*
 * Shows the safety-category devices as a list of control cards, kept in step with the root device
 * content provider. onCreateView starts a CursorLoader (id 10004) on the host activity's
 * LoaderManager, attaches a RecyclerView with SafetyAdapter, and registers a SafetyObserver on
 * RootDeviceData.Columns.CONTENT_URI. onResume restarts the loader, and onDestroy destroys it and
 * unregisters the observer. Each loaded cursor passes through onLoadFinished into the adapter,
 * which picks a card layout for each row from its landarioDevice value and hands the row to that
 * card's view holder.
 */
package com.landario.ipiot.main.tabcontrol;

import android.content.Context;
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.common.Log;
import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.custom.recyclerview.CmxRecyclerViewCursorAdapter;
import com.landario.custom.recyclerview.CmxRecyclerViewDivider;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.databinding.CardControlContactSensorBinding;
import com.landario.ipiot.databinding.CardControlDoorSensorBinding;
import com.landario.ipiot.databinding.CardControlGasLockBinding;
import com.landario.ipiot.databinding.CardControlGasSensorBinding;
import com.landario.ipiot.databinding.CardControlInductionLockBinding;
import com.landario.ipiot.main.tabcontrol.viewholder.ContactSensorViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.DoorSensorViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.GasLockViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.GasSensorViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.InductionLockViewHolder;
import com.landario.protocol.cgp.Cgp;

/**
 * 제어 - 안전
 *
 * 1. 화재, 가스
 * 2. 출입
 */
public class ControlSafetyFragment extends Fragment
        implements LoaderManager.LoaderCallbacks<Cursor>, TabControlListener {

    private View                    rootView;
    private AppCompatActivity       activity;
    private CmxRecyclerView         recyclerView;
    private LinearLayout            emptyView;
    private SafetyAdapter           adapter;
    /**
     * Outlives a single view: onCreateView unregisters the previous observer before registering a
     * new one, so this fragment has at most one observer registered at a time.
     */
    private SafetyObserver          observer;
    /**
     * Non-null means loader 10004 has been initialised; onDestroy resets it to null, so a later
     * onCreateView initialises the loader again.
     */
    private LoaderManager           loaderManager;

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // Queries the root device table with projection SELECT_ROOT_DEVICE. Cgp.selection is given
        // the length of CATEGORY_SAFETY, and the same array is passed as the selection arguments,
        // so the two must stay in step.
        switch (id) {
            case 10004:
                return new CursorLoader(
                        getActivity(),
                        RootDeviceData.Columns.CONTENT_URI,
                        RootDeviceData.Columns.SELECT_ROOT_DEVICE,
                        Cgp.selection(Cgp.CATEGORY_SAFETY.length),
                        Cgp.CATEGORY_SAFETY,
                        null
                );
            // Only id 10004 is served; any other id reaching these callbacks throws, in
            // onLoadFinished and onLoaderReset as well.
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case 10004:
                // The loader owns this cursor and closes it when it is replaced or reset; the
                // adapter only reads from it.
                adapter.swapCursor(cursor);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        switch (loader.getId()) {
            case 10004:
                // Drops the adapter's reference before the loader closes the cursor, so no card
                // binds from a closed cursor.
                adapter.swapCursor(null);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.v();
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_control_light_tab, container, false);
        activity = (AppCompatActivity) getActivity();

        if (loaderManager == null) {
            // Uses the activity's LoaderManager rather than the fragment's, so id 10004 shares one
            // namespace with every other user of that activity's loaders.
            loaderManager = activity.getSupportLoaderManager();
            loaderManager.initLoader(10004, null, this);
        }

        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new CmxRecyclerViewDivider(activity, DividerItemDecoration.VERTICAL));
        // Starts without a cursor; rows appear once onLoadFinished swaps one in.
        adapter = new SafetyAdapter(null);
        recyclerView.setAdapter(adapter);
        emptyView = rootView.findViewById(R.id.recycler_empty);
        recyclerView.setEmptyView(emptyView);

        // When the view is created again during the fragment's life, the older observer is removed
        // first so that each change is not handled twice.
        if (observer != null) {
            activity.getContentResolver().unregisterContentObserver(observer);
        }
        observer = new SafetyObserver(new Handler());
        // Passing true also reports changes to URIs below CONTENT_URI; onChange runs on the
        // Handler created here, which is bound to the thread running onCreateView.
        activity.getContentResolver().registerContentObserver(RootDeviceData.Columns.CONTENT_URI, true, observer);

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

        // Null before the first onCreateView and after onDestroy; otherwise the loader restarts,
        // so each return to this tab queries the rows again.
        if (loaderManager != null) {
            loaderManager.restartLoader(10004, null, this);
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

        if (loaderManager != null) {
            // Destroying a loader that has delivered data triggers onLoaderReset, which clears the
            // adapter's cursor.
            loaderManager.destroyLoader(10004);
            loaderManager = null;
        }

        // Covers the case where onCreateView never ran; the observer is unregistered only when the
        // activity and its resolver exist.
        if (activity == null) {
            return ;
        }

        if (activity.getContentResolver() == null) {
            return ;
        }

        activity.getContentResolver().unregisterContentObserver(observer);
    }

    /**
     * Adapter
     */
    private class SafetyAdapter extends CmxRecyclerViewCursorAdapter<RecyclerView.ViewHolder> {

        private SafetyAdapter(Cursor cursor) {
            super(cursor);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is the value that Cgp.mControlDevice holds for the row's landarioDevice
            // (see getViewType). Each handled value inflates its own card binding, not yet
            // attached to parent, and wraps it in the matching holder.
            if (viewType == 4) {
                CardControlContactSensorBinding binding = CardControlContactSensorBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new ContactSensorViewHolder(binding);
            } else if (viewType == 7) {
                CardControlDoorSensorBinding binding = CardControlDoorSensorBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new DoorSensorViewHolder(binding);
            } else if (viewType == 12) {
                CardControlGasLockBinding binding = CardControlGasLockBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new GasLockViewHolder(binding);
            } else if (viewType == 13) {
                CardControlGasSensorBinding binding = CardControlGasSensorBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new GasSensorViewHolder(binding);
            } else if (viewType == 27) {
                CardControlInductionLockBinding binding = CardControlInductionLockBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new InductionLockViewHolder(binding);
            }

            // Also reached for getViewType's 0 (no row) and -1 (unmapped device), since neither
            // value matches a branch above.
            throw new UnsupportedOperationException("Check view type");
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Cursor cursor) {
            // Dispatches on the holder's class rather than the view type; every holder binds from
            // the same cursor with the activity as context, and an unknown holder is only logged.
            if (holder instanceof ContactSensorViewHolder) {
                ((ContactSensorViewHolder) holder).bind(activity, cursor);
            } else if (holder instanceof DoorSensorViewHolder) {
                ((DoorSensorViewHolder) holder).bind(activity, cursor);
            } else if (holder instanceof GasLockViewHolder) {
                ((GasLockViewHolder) holder).bind(activity, cursor);
            } else if (holder instanceof GasSensorViewHolder) {
                ((GasSensorViewHolder) holder).bind(activity, cursor);
            } else if (holder instanceof InductionLockViewHolder) {
                ((InductionLockViewHolder) holder).bind(activity, cursor);
            } else {
                Log.e();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The card is chosen from the row's landarioDevice value, not from its position.
            return getViewType(getItemByPosition(position));
        }

        private int getViewType(Cursor cursor) {
            // 0 is returned when getItemByPosition yields no cursor.
            if (cursor == null) {
                return 0;
            }

            // getColumnIndexOrThrow throws if the projection lacks landarioDevice, so
            // SELECT_ROOT_DEVICE must include that column.
            String landarioDevice = cursor.getString(cursor.getColumnIndexOrThrow("landarioDevice"));

            // containsKey is checked first because get on a missing key returns null, and unboxing
            // that null into the int result would throw.
            if (Cgp.mControlDevice.containsKey(landarioDevice)) {
                return Cgp.mControlDevice.get(landarioDevice);
            }

            return -1;
        }
    }

    private class SafetyObserver extends ContentObserver {

        private SafetyObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Only rebinds from the cursor the adapter already holds; a fresh query comes from
            // restartLoader in onResume.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * CALLBACKS
     */

    /**
     * @brief Recycler View에서 사용하는 아이템 클릭 콜백.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * @brief Recycler View에서 사용하는 아이템 롱 클릭 콜백.
     */
    public interface OnItemLongClickListener {
        /**
         * Declares onItemClick with the same signature as OnItemClickListener, so a class
         * implementing both interfaces handles click and long click with a single method.
         */
        void onItemClick(int position);
    }
}

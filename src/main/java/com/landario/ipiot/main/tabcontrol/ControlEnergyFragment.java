/*
 * Shows the root devices whose category is in Cgp.CATEGORY_ENERGY as a list of cards, with one
 * card layout per device kind. A CursorLoader on the host activity's LoaderManager queries
 * RootDeviceData, and each cursor it delivers is swapped into EnergyDeviceAdapter. The adapter
 * maps each row's landarioDevice value to a view type through Cgp.mControlDevice, builds the
 * matching binding and view holder, and passes the row cursor to that holder's bind. A
 * ContentObserver on the same URI makes the adapter rebind, and onResume restarts the loader. The
 * loader callbacks use the adapter that onCreateView creates.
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
import com.landario.ipiot.databinding.CardControlSmartOutletBinding;
import com.landario.ipiot.databinding.CardControlSmartPlugBinding;
import com.landario.ipiot.databinding.CardControlSmartPlugIrBinding;
import com.landario.ipiot.databinding.CardControlStandbyPowerBinding;
import com.landario.ipiot.main.tabcontrol.viewholder.SmartOutletViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.SmartPlugIrViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.SmartPlugViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.StandbyPowerViewHolder;
import com.landario.protocol.cgp.Cgp;

public class ControlEnergyFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, TabControlListener {

    private View rootView;

    /**
     * Taken from the activity rather than the fragment, so the loader can outlive this fragment's
     * view. It is null until onCreateView registers loader 10003 and again after onDestroy
     * destroys it.
     */
    private LoaderManager loaderManager;
    /**
     * Set in onCreateView; the cast needs the host to be an AppCompatActivity, otherwise it throws
     * ClassCastException.
     */
    private AppCompatActivity activity;

    private CmxRecyclerView recyclerView;
    private LinearLayout emptyView;

    /**
     * Created in onCreateView with no cursor and filled by onLoadFinished; both loader callbacks
     * and the observer call into it.
     */
    private EnergyDeviceAdapter adapter;
    private RootDeviceObserver observer;

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(final int id, @Nullable final Bundle bundle) {
        // Id 10003 must match the id used in onCreateView, onResume, onDestroy and both other
        // callbacks. Because the LoaderManager is the activity's, it must also differ from other
        // fragments' ids, such as 10005 in ControlEtcFragment.
        switch (id) {
            case 10003:
                // The selection is built for as many entries as CATEGORY_ENERGY has, and the same
                // array supplies the arguments, so both are sized from one array. A null sort
                // order leaves row order to the provider.
                return new CursorLoader(this.getActivity(),
                        RootDeviceData.Columns.CONTENT_URI,
                        RootDeviceData.Columns.SELECT_ROOT_DEVICE,
                        Cgp.selection(Cgp.CATEGORY_ENERGY.length),
                        Cgp.CATEGORY_ENERGY,
                        null);
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(@NonNull final Loader<Cursor> loader, final Cursor cursor) {
        switch (loader.getId()) {
            case 10003:
                // CursorLoader closes the cursor it replaces, so this code never closes cursors
                // itself.
                this.adapter.swapCursor(cursor);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public void onLoaderReset(@NonNull final Loader<Cursor> loader) {
        switch (loader.getId()) {
            case 10003:
                // Clears the adapter's reference before the loader closes its cursor, so no row is
                // bound from a closed cursor.
                this.adapter.swapCursor(null);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    /*****
     *
     * Called during Creation
     *
     *****/

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.v();

        this.rootView = inflater.inflate(R.layout.fragment_control_light_tab, container, false);

        this.activity = (AppCompatActivity) this.getActivity();

        // On a recreated view the field is already set, so initLoader is not called a second time
        // on the activity-level manager.
        if (this.loaderManager == null) {
            this.loaderManager = this.activity.getSupportLoaderManager();
            this.loaderManager.initLoader(10003, null, this);
        }

        this.recyclerView = this.rootView.findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.recyclerView.addItemDecoration(new CmxRecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));
        // The list starts with no cursor; rows appear once onLoadFinished swaps one in.
        this.adapter = new ControlEnergyFragment.EnergyDeviceAdapter(null);
        this.recyclerView.setAdapter(this.adapter);

        this.emptyView = this.rootView.findViewById(R.id.recycler_empty);
        this.recyclerView.setEmptyView(this.emptyView);

        // When the view is recreated, the earlier observer is removed first, so at most one
        // observer from this fragment is registered.
        if (this.observer != null) {
            this.activity.getContentResolver().unregisterContentObserver(this.observer);
        }
        // The Handler binds to the thread running onCreateView, which is the main thread, so
        // onChange runs there and can touch the adapter.
        this.observer = new ControlEnergyFragment.RootDeviceObserver(new Handler());
        // With notifyForDescendants set to true, changes reported on URIs under CONTENT_URI also
        // trigger the observer.
        this.activity.getContentResolver().registerContentObserver(RootDeviceData.Columns.CONTENT_URI, true, this.observer);
        return this.rootView;
    }

    /*****
     *
     * Called during Running
     *
     *****/

    @Override
    public void onResume() {
        super.onResume();
        Log.v();

        if (this.loaderManager != null) {
            // Each resume discards the loader's data and queries again, so changes made while the
            // fragment was not resumed appear in the list.
            this.loaderManager.restartLoader(10003, null, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v();
    }

    /*****
     *
     * Called during Finishing
     *
     *****/

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v();

        if (this.loaderManager != null) {
            // The loader belongs to the activity's manager, so it keeps running until it is
            // destroyed here.
            this.loaderManager.destroyLoader(10003);
            this.loaderManager = null;
        }

        // activity stays null if onCreateView never ran, and in that case no observer was
        // registered.
        if (this.activity != null) {
            if (this.activity.getContentResolver() != null)
                this.activity.getContentResolver().unregisterContentObserver(this.observer);
        }
    }

    /*****
     *
     * Inner
     *
     *****/

    private class RootDeviceObserver extends ContentObserver {
        private RootDeviceObserver(final Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(final boolean selfChange) {
            super.onChange(selfChange);
            // Rebinds rows from the cursor the adapter already holds; new rows arrive only through
            // the loader.
            adapter.notifyDataSetChanged();
        }
    }

    private class EnergyDeviceAdapter extends CmxRecyclerViewCursorAdapter<RecyclerView.ViewHolder> {

        private EnergyDeviceAdapter(final Cursor cursor) {
            super(cursor);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            Log.v("viewType=" + viewType);

            // View types come from getItemViewType through Cgp.mControlDevice. For example, a row
            // mapped to 20 gets a SmartPlugIrViewHolder built from CardControlSmartPlugIrBinding.
            // A row that maps to nothing gets -1 and reaches the exception below.
            if (viewType == 19) {
                // attachToRoot is false because RecyclerView adds the item view itself; parent is
                // passed so its layout params are resolved.
                CardControlSmartPlugBinding binding = CardControlSmartPlugBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SmartPlugViewHolder(binding);

            } else if (viewType == 20) {
                CardControlSmartPlugIrBinding binding = CardControlSmartPlugIrBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SmartPlugIrViewHolder(binding);

            } else if (viewType == 21) {
                CardControlSmartOutletBinding binding = CardControlSmartOutletBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SmartOutletViewHolder(binding);

            } else if (viewType == 23) {
                CardControlStandbyPowerBinding binding = CardControlStandbyPowerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new StandbyPowerViewHolder(binding);

            } else {
                throw new UnsupportedOperationException("Check view type");
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final Cursor cursor) {
            // Picks the bind call by holder class rather than by view type; a holder of any other
            // class is logged and left unbound.
            if (holder instanceof SmartPlugViewHolder) {
                ((SmartPlugViewHolder) holder).bind(ControlEnergyFragment.this.getContext(), cursor);

            } else if (holder instanceof SmartPlugIrViewHolder) {
                ((SmartPlugIrViewHolder) holder).bind(ControlEnergyFragment.this.getContext(), cursor);

            } else if (holder instanceof SmartOutletViewHolder) {
                ((SmartOutletViewHolder) holder).bind(ControlEnergyFragment.this.getContext(), cursor);

            } else if (holder instanceof StandbyPowerViewHolder) {
                ((StandbyPowerViewHolder) holder).bind(ControlEnergyFragment.this.getContext(), cursor);

            } else {
                Log.e();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // getItemByPosition supplies the row's cursor, or null, for this position.
            return getViewTypeForCursor(getItemByPosition(position));
        }

        /**
         * Returns -1 when there is no cursor for the position. It also returns -1, and logs the
         * name, when landarioDevice has no entry in Cgp.mControlDevice.
         */
        private int getViewTypeForCursor(final Cursor cursor) {
            if (cursor == null) {
                return -1;
            }

            // Throws if the projection lacks a landarioDevice column.
            final String landarioDevice = cursor.getString(cursor.getColumnIndexOrThrow("landarioDevice"));
            if (Cgp.mControlDevice.containsKey(landarioDevice)) {
                // The map's boxed value is unboxed to the int view type here.
                return Cgp.mControlDevice.get(landarioDevice);
            } else {
                Log.e("landarioDevice=" + landarioDevice);
                return -1;
            }
        }
    }

    public interface OnItemLongClickListener {
        void onItemClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

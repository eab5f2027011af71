/*
 * Lists the root devices whose category is in Cgp.CATEGORY_ETC as cards, using loader id 10005 and
 * two card kinds. A CursorLoader on the host activity's LoaderManager queries RootDeviceData and
 * hands each cursor to EtcDeviceAdapter. The adapter maps each row's landarioDevice through
 * Cgp.mControlDevice to view type 25 or 17 and binds a ZigbeeRepeaterViewHolder or a
 * SmartIrViewHolder. A ContentObserver on RootDeviceData rebinds the list on reported changes,
 * onResume restarts the loader, and onDestroy removes both the loader and the observer.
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
import com.landario.ipiot.databinding.CardControlSmartIrBinding;
import com.landario.ipiot.databinding.CardControlZigbeeRepeaterBinding;
import com.landario.ipiot.main.tabcontrol.viewholder.SmartIrViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.ZigbeeRepeaterViewHolder;
import com.landario.protocol.cgp.Cgp;

public class ControlEtcFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, TabControlListener {

    private View rootView;
    /**
     * Comes from the activity, not the fragment. It is non-null from the first onCreateView until
     * onDestroy, and that is what stops initLoader from running twice.
     */
    private LoaderManager loaderManager;
    /**
     * Cast from getActivity() in onCreateView; a host that is not an AppCompatActivity throws
     * ClassCastException.
     */
    private AppCompatActivity activity;

    private CmxRecyclerView recyclerView;
    private LinearLayout emptyView;

    /**
     * Built with a null cursor in onCreateView. onLoadFinished, onLoaderReset and the observer all
     * use it, so they depend on onCreateView having run.
     */
    private EtcDeviceAdapter adapter;
    private RootDeviceObserver observer;

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(final int id, @Nullable final Bundle bundle) {
        // Id 10005 must stay the same across every call in this class and differ from 10003,
        // because both tabs share the activity's LoaderManager.
        switch (id) {
            case 10005:
                // Both the selection and its arguments are derived from CATEGORY_ETC, so adding a
                // category only means changing that array.
                return new CursorLoader(this.getActivity(),
                        RootDeviceData.Columns.CONTENT_URI,
                        RootDeviceData.Columns.SELECT_ROOT_DEVICE,
                        Cgp.selection(Cgp.CATEGORY_ETC.length),
                        Cgp.CATEGORY_ETC,
                        null);
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(@NonNull final Loader<Cursor> loader, final Cursor cursor) {
        switch (loader.getId()) {
            case 10005:
                // The loader keeps ownership of the cursor and closes the previous one after
                // delivering a new one.
                this.adapter.swapCursor(cursor);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public void onLoaderReset(@NonNull final Loader<Cursor> loader) {
        switch (loader.getId()) {
            case 10005:
                // Releases the cursor reference before the loader closes it.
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.v();

        this.rootView = inflater.inflate(R.layout.fragment_control_light_tab, container, false);

        this.activity = (AppCompatActivity) this.getActivity();

        // The field is still set when the view is recreated, so the existing activity-level loader
        // is reused and not initialized again.
        if (this.loaderManager == null) {
            this.loaderManager = this.activity.getSupportLoaderManager();
            this.loaderManager.initLoader(10005, null, this);
        }

        this.recyclerView = this.rootView.findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.recyclerView.addItemDecoration(new CmxRecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));
        this.adapter = new ControlEtcFragment.EtcDeviceAdapter(null);
        this.recyclerView.setAdapter(this.adapter);

        // The empty view is passed to CmxRecyclerView through setEmptyView.
        this.emptyView = this.rootView.findViewById(R.id.recycler_empty);
        this.recyclerView.setEmptyView(this.emptyView);

        // Removes the observer from an earlier view before replacing it, so the adapter is not
        // notified twice.
        if (this.observer != null) {
            this.activity.getContentResolver().unregisterContentObserver(this.observer);
        }
        // The Handler is created on the main thread here, so onChange runs on the main thread.
        this.observer = new ControlEtcFragment.RootDeviceObserver(new Handler());
        // true also makes descendant URIs of CONTENT_URI trigger the observer.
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
            // Forces a new query every time the tab resumes instead of reusing the loader's
            // earlier result.
            this.loaderManager.restartLoader(10005, null, this);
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
            // The activity's manager would otherwise keep this loader alive after the fragment is
            // gone.
            this.loaderManager.destroyLoader(10005);
            this.loaderManager = null;
        }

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
            // Rebinds rows from the adapter's current cursor without running a new query.
            adapter.notifyDataSetChanged();
        }
    }

    private class EtcDeviceAdapter extends CmxRecyclerViewCursorAdapter<RecyclerView.ViewHolder> {

        private EtcDeviceAdapter(Cursor cursor) {
            super(cursor);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.v("viewType=" + viewType);

            // For example, a row that Cgp.mControlDevice maps to 25 gets a
            // ZigbeeRepeaterViewHolder, and 17 gets a SmartIrViewHolder. Any other type, including
            // 0 for a missing cursor or -1 for an unmapped name, throws here.
            if (viewType == 25) {
                // attachToRoot must be false because RecyclerView attaches item views itself.
                CardControlZigbeeRepeaterBinding binding = CardControlZigbeeRepeaterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ZigbeeRepeaterViewHolder(binding);

            } else if (viewType == 17) {
                CardControlSmartIrBinding binding = CardControlSmartIrBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SmartIrViewHolder(binding);

            } else {
                throw new UnsupportedOperationException("Check view type");
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final Cursor cursor) {
            // Chooses the bind call by holder class; an unknown holder only logs an error.
            if (holder instanceof ZigbeeRepeaterViewHolder) {
                ((ZigbeeRepeaterViewHolder) holder).bind(ControlEtcFragment.this.getContext(), cursor);

            } else if (holder instanceof SmartIrViewHolder) {
                ((SmartIrViewHolder) holder).bind(ControlEtcFragment.this.getContext(), cursor);

            } else {
                Log.e();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // getViewTypeForCursor turns the row cursor from getItemByPosition into one of the
            // types handled in onCreateViewHolder.
            return getViewTypeForCursor(getItemByPosition(position));
        }

        /**
         * A missing cursor gives 0, and an unmapped landarioDevice gives -1. Unlike the energy tab,
         * every name is logged at debug level and an unmapped name is not logged as an error.
         */
        private int getViewTypeForCursor(final Cursor cursor) {
            if (cursor == null) {
                return 0;
            }

            // Throws if the cursor has no landarioDevice column.
            final String landarioDevice = cursor.getString(cursor.getColumnIndexOrThrow("landarioDevice"));
            Log.d("landarioDevice=" + landarioDevice);
            if (Cgp.mControlDevice.containsKey(landarioDevice)) {
                // The Integer from the map is unboxed to the returned int.
                return Cgp.mControlDevice.get(landarioDevice);
            } else {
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

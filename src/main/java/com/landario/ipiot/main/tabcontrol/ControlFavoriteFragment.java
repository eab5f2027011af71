/*
 * Shows the devices whose rows have favorite=1 as a list of control cards, and refreshes that list
 * as the device data changes. onCreateView starts a CursorLoader on the activity's loader manager,
 * but only the first time. It also builds a fresh adapter and registers a content observer.
 * onLoadFinished and onLoaderReset swap the query's cursor into that adapter. onResume restarts
 * the query, and onDestroy tears down the loader and the observer. The adapter turns each row's
 * landarioDevice string into a view type through Cgp.mControlDevice. It then builds a matching
 * card holder and hands the row to that holder's bind method.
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
import com.landario.ipiot.databinding.CardControlAirSensorBinding;
import com.landario.ipiot.databinding.CardControlAirconBinding;
import com.landario.ipiot.databinding.CardControlBoilerBinding;
import com.landario.ipiot.databinding.CardControlContactSensorBinding;
import com.landario.ipiot.databinding.CardControlCurtainBinding;
import com.landario.ipiot.databinding.CardControlDetectSensorBinding;
import com.landario.ipiot.databinding.CardControlDimmerBinding;
import com.landario.ipiot.databinding.CardControlDoorSensorBinding;
import com.landario.ipiot.databinding.CardControlFanBinding;
import com.landario.ipiot.databinding.CardControlFcuBinding;
import com.landario.ipiot.databinding.CardControlGasLockBinding;
import com.landario.ipiot.databinding.CardControlGasSensorBinding;
import com.landario.ipiot.databinding.CardControlInductionLockBinding;
import com.landario.ipiot.databinding.CardControlLightBinding;
import com.landario.ipiot.databinding.CardControlMainSwitchBinding;
import com.landario.ipiot.databinding.CardControlSmartIrBinding;
import com.landario.ipiot.databinding.CardControlSmartOutletBinding;
import com.landario.ipiot.databinding.CardControlSmartPlugBinding;
import com.landario.ipiot.databinding.CardControlSmartPlugIrBinding;
import com.landario.ipiot.databinding.CardControlStandbyPowerBinding;
import com.landario.ipiot.databinding.CardControlWaterSensorBinding;
import com.landario.ipiot.databinding.CardControlZigbeeRepeaterBinding;
import com.landario.ipiot.main.tabcontrol.viewholder.AirSensorViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.AirconViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.BlindViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.BoilerViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.ContactSensorViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.CurtainViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.DetectSensorViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.DoorSensorViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.FanViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.FcuViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.GasLockViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.GasSensorViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.InductionLockViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.LightDimmerViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.LightViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.MainSwitchViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.SmartIrViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.SmartOutletViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.SmartPlugIrViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.SmartPlugViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.StandbyPowerViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.WaterSensorViewHolder;
import com.landario.ipiot.main.tabcontrol.viewholder.ZigbeeRepeaterViewHolder;
import com.landario.protocol.cgp.Cgp;

public class ControlFavoriteFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, TabControlListener {
    /**
     * Loader id used by every loader call in this class. Because the loader lives in the
     * activity's loader manager, any other user of that manager with the same id would get this
     * loader.
     */
    private static final int LOADER_FAVORITE_DEVICE = 10006;

    private View rootView;
    private LinearLayout emptyView;
    /**
     * Filled in onCreateView by casting getActivity(). The cast throws ClassCastException if the
     * host is not an AppCompatActivity.
     */
    private AppCompatActivity activity;
    private ContentChangeObserver observer;
    private CmxRecyclerView recyclerView;
    /**
     * Activity-scoped, so the loader outlives any one view of this fragment. It is null before the
     * first onCreateView and again after onDestroy, and that null guards initLoader and
     * restartLoader.
     */
    private LoaderManager loaderManager;
    private FavoriteDeviceAdapter adapter;

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The selection string is literal and takes no arguments. The sort order is null, so rows
        // arrive in whatever order the provider returns by default.
        if (id == LOADER_FAVORITE_DEVICE) {
            return new CursorLoader(getActivity(),
                    RootDeviceData.Columns.CONTENT_URI,
                    RootDeviceData.Columns.SELECT_ROOT_DEVICE,
                    "favorite=1",
                    null,
                    null);
        } else {
            // Ids other than LOADER_FAVORITE_DEVICE fail at once instead of yielding a loader
            // nobody handles.
            throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // Always writes to the current adapter field, which onCreateView replaces on each view
        // creation, so results go to the list now on screen.
        if (loader.getId() == LOADER_FAVORITE_DEVICE) {
            adapter.swapCursor(cursor);
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (loader.getId() == LOADER_FAVORITE_DEVICE) {
            // Dropping the cursor here keeps the adapter from reading a cursor that the loader is
            // about to release.
            adapter.swapCursor(null);
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v();
        rootView = inflater.inflate(R.layout.fragment_control_favorite_tab, container, false);

        // Must run before the loader manager is fetched and before the RecyclerView is set up,
        // since both use this activity reference.
        activity = (AppCompatActivity) getActivity();

        // initLoader runs only once per fragment instance. When the view is rebuilt later, the
        // existing loader is kept, and onResume's restartLoader brings in fresh rows.
        if (loaderManager == null) {
            loaderManager = activity.getSupportLoaderManager();
            loaderManager.initLoader(LOADER_FAVORITE_DEVICE, null, this);
        }

        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new CmxRecyclerViewDivider(activity, DividerItemDecoration.VERTICAL));
        // Starts without a cursor, so the list has no rows until onLoadFinished swaps one in.
        adapter = new FavoriteDeviceAdapter(null);
        recyclerView.setAdapter(adapter);

        emptyView = rootView.findViewById(R.id.recycler_empty);
        recyclerView.setEmptyView(emptyView);

        // Unregisters the observer left by a previous onCreateView first, so a rebuilt view never
        // has two observers both refreshing the adapter.
        if (observer != null) {
            activity.getContentResolver().unregisterContentObserver(observer);
        }
        // The Handler is tied to the thread running onCreateView, the main thread, so onChange
        // runs where touching the adapter is allowed.
        observer = new ContentChangeObserver(new Handler());
        // Passing true also reports changes to URIs below CONTENT_URI, such as a change to a
        // single device row.
        activity.getContentResolver().registerContentObserver(
                RootDeviceData.Columns.CONTENT_URI,
                true,
                observer);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v();

        if (loaderManager != null) {
            // Throws away the current load and queries again, so favorites changed while the
            // fragment was paused show on return. On the first resume, this directly follows the
            // initLoader call in onCreateView.
            loaderManager.restartLoader(LOADER_FAVORITE_DEVICE, null, this);
        }
    }

    @Override
    public void onPause() {
        // Nothing is stopped here: the observer stays registered while paused and can still
        // refresh the adapter.
        super.onPause();
        Log.v();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v();

        if (loaderManager != null) {
            // Destroying a loader that has delivered data brings onLoaderReset, which clears the
            // adapter's cursor. Setting the field to null afterwards stops onResume from
            // restarting a destroyed loader.
            loaderManager.destroyLoader(LOADER_FAVORITE_DEVICE);
            loaderManager = null;
        }

        if (activity != null && activity.getContentResolver() != null) {
            // The observer is removed here and in onCreateView, not when the view is destroyed, so
            // it stays registered from view teardown until either of those runs.
            activity.getContentResolver().unregisterContentObserver(observer);
        }
    }

    /**
     * Adapter over the favorite-device cursor. The view type is derived from each row's
     * landarioDevice value, and a holder class is chosen per type.
     */
    private class FavoriteDeviceAdapter extends CmxRecyclerViewCursorAdapter<RecyclerView.ViewHolder> {

        private FavoriteDeviceAdapter(Cursor cursor) {
            // The cursor may be null. Every constructor call in this class passes null, and rows
            // are supplied later through swapCursor.
            super(cursor);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
            // Chooses a bind call by the holder's runtime class. Every holder that
            // onCreateViewHolder can return has a branch here, and each passes the fragment's
            // context along with the cursor supplied for this row.
            if (holder instanceof LightViewHolder) {
                ((LightViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof LightDimmerViewHolder) {
                ((LightDimmerViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof MainSwitchViewHolder) {
                ((MainSwitchViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof AirconViewHolder) {
                ((AirconViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof AirSensorViewHolder) {
                ((AirSensorViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof BoilerViewHolder) {
                ((BoilerViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof CurtainViewHolder) {
                ((CurtainViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof DetectSensorViewHolder) {
                ((DetectSensorViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof FanViewHolder) {
                ((FanViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof FcuViewHolder) {
                ((FcuViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof WaterSensorViewHolder) {
                ((WaterSensorViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof SmartPlugViewHolder) {
                ((SmartPlugViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof SmartPlugIrViewHolder) {
                ((SmartPlugIrViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof SmartIrViewHolder) {
                ((SmartIrViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof SmartOutletViewHolder) {
                ((SmartOutletViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof StandbyPowerViewHolder) {
                ((StandbyPowerViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof ContactSensorViewHolder) {
                ((ContactSensorViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof DoorSensorViewHolder) {
                ((DoorSensorViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof GasLockViewHolder) {
                ((GasLockViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof GasSensorViewHolder) {
                ((GasSensorViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof ZigbeeRepeaterViewHolder) {
                ((ZigbeeRepeaterViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof InductionLockViewHolder) {
                ((InductionLockViewHolder) holder).bind(getContext(), cursor);
            } else if (holder instanceof BlindViewHolder) {
                ((BlindViewHolder) holder).bind(getContext(), cursor);
            } else {
                // Reached only for a holder class with no branch above. The error is logged and
                // the holder is left unbound.
                Log.e();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // These numbers are values of Cgp.mControlDevice, and getItemViewType returns them
            // unchanged. Any device type the map can yield, including -1 for an unknown key,
            // reaches the final else and throws. So every landarioDevice value among favorite rows
            // needs a branch here.
            if (viewType == 14) {
                // attachToParent is false because RecyclerView attaches item views itself.
                // Example: a row whose landarioDevice key maps to 14 gets view type 14 and
                // therefore this light card.
                CardControlLightBinding binding = CardControlLightBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LightViewHolder(binding);
            } else if (viewType == 8) {
                CardControlDimmerBinding binding = CardControlDimmerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LightDimmerViewHolder(binding);
            } else if (viewType == 15) {
                CardControlMainSwitchBinding binding = CardControlMainSwitchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MainSwitchViewHolder(binding);
            } else if (viewType == 0) {
                CardControlAirconBinding binding = CardControlAirconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new AirconViewHolder(binding);
            } else if (viewType == 1) {
                CardControlAirSensorBinding binding = CardControlAirSensorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new AirSensorViewHolder(binding);
            } else if (viewType == 3) {
                CardControlBoilerBinding binding = CardControlBoilerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new BoilerViewHolder(binding);
            } else if (viewType == 5) {
                CardControlCurtainBinding binding = CardControlCurtainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new CurtainViewHolder(binding);
            } else if (viewType == 6) {
                CardControlDetectSensorBinding binding = CardControlDetectSensorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new DetectSensorViewHolder(binding);
            } else if (viewType == 9) {
                CardControlFanBinding binding = CardControlFanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new FanViewHolder(binding);
            } else if (viewType == 10) {
                CardControlFcuBinding binding = CardControlFcuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new FcuViewHolder(binding);
            } else if (viewType == 24) {
                CardControlWaterSensorBinding binding = CardControlWaterSensorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new WaterSensorViewHolder(binding);
            } else if (viewType == 19) {
                CardControlSmartPlugBinding binding = CardControlSmartPlugBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SmartPlugViewHolder(binding);
            } else if (viewType == 20) {
                CardControlSmartPlugIrBinding binding = CardControlSmartPlugIrBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SmartPlugIrViewHolder(binding);
            } else if (viewType == 17) {
                CardControlSmartIrBinding binding = CardControlSmartIrBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SmartIrViewHolder(binding);
            } else if (viewType == 21) {
                CardControlSmartOutletBinding binding = CardControlSmartOutletBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SmartOutletViewHolder(binding);
            } else if (viewType == 23) {
                CardControlStandbyPowerBinding binding = CardControlStandbyPowerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new StandbyPowerViewHolder(binding);
            } else if (viewType == 4) {
                CardControlContactSensorBinding binding = CardControlContactSensorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ContactSensorViewHolder(binding);
            } else if (viewType == 7) {
                CardControlDoorSensorBinding binding = CardControlDoorSensorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new DoorSensorViewHolder(binding);
            } else if (viewType == 12) {
                CardControlGasLockBinding binding = CardControlGasLockBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new GasLockViewHolder(binding);
            } else if (viewType == 13) {
                CardControlGasSensorBinding binding = CardControlGasSensorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new GasSensorViewHolder(binding);
            } else if (viewType == 27) {
                CardControlInductionLockBinding binding = CardControlInductionLockBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new InductionLockViewHolder(binding);
            } else if (viewType == 25) {
                CardControlZigbeeRepeaterBinding binding = CardControlZigbeeRepeaterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ZigbeeRepeaterViewHolder(binding);
            } else if (viewType == 26) {
                // Blinds reuse the curtain card layout
                CardControlCurtainBinding binding = CardControlCurtainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // Types 5 and 26 inflate the same binding class but wrap it in different holders,
                // so the layout is shared while binding follows the holder's own code.
                return new BlindViewHolder(binding);
            } else {
                // Unmapped keys and null rows both arrive here as -1, so they end in this
                // exception rather than an empty card.
                throw new UnsupportedOperationException("Check view type");
            }
        }

        /**
         * The view type is the map value itself, so RecyclerView reuses a holder only for rows of
         * the same device type, and onBindViewHolder's casts always match.
         */
        @Override
        public int getItemViewType(int position) {
            // getDeviceType reads landarioDevice from whatever row the cursor it is given is on.
            return getDeviceType(getItemByPosition(position));
        }

        /**
         * Turns the row the cursor is on into a device-type number, or -1 when there is no row or
         * the key is unknown.
         */
        private int getDeviceType(Cursor cursor) {
            if (cursor == null) {
                // -1 is not a type that onCreateViewHolder accepts, so a null row still ends in
                // its exception.
                return -1;
            }
            // getColumnIndexOrThrow throws if the cursor lacks this column, so the projection
            // SELECT_ROOT_DEVICE must include landarioDevice.
            String key = cursor.getString(cursor.getColumnIndexOrThrow("landarioDevice"));
            // Testing containsKey first gives unknown keys -1 instead of relying on what get
            // returns for a missing key. For example, a key absent from the map yields -1, while a
            // key that maps to 8 yields 8 and a dimmer card.
            if (Cgp.mControlDevice.containsKey(key)) {
                return Cgp.mControlDevice.get(key);
            } else {
                return -1;
            }
        }
    }

    /**
     * Tells the list to refresh whenever a URI under RootDeviceData.Columns.CONTENT_URI changes.
     * Its callbacks go through the Handler given in onCreateView.
     */
    private class ContentChangeObserver extends ContentObserver {

        private ContentChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Only re-reads the cursor the adapter already holds and does not query again. Updated
            // rows come in through the loader's next onLoadFinished.
            adapter.notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives an item position.
         */
        void onItemClick(int pos);
    }

    public interface OnItemLongClickListener {
        /**
         * This method has the same name and signature as the one in OnItemClickListener, so a
         * class that implements both interfaces has a single onItemClick that serves both.
         */
        void onItemClick(int pos);
    }
}

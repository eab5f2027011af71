/*
 * Shows the devices marked as favorites in a scrolling list of control cards, one card type per
 * kind of device. A CursorLoader queries the root device content provider for rows with
 * favorite=1. onLoadFinished hands each result cursor to the inner card adapter, which picks a
 * layout and holder for each row from its landarioDevice name and lets that holder bind the row. A
 * content observer on the same URI makes the adapter redraw when device data changes, and onResume
 * restarts the loader so the query runs again. onCreateView sets up the loader and observer, and
 * onDestroy removes them.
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
import com.landario.iphomeiot.databinding.CardControlAirSensorBinding;
import com.landario.iphomeiot.databinding.CardControlAirconBinding;
import com.landario.iphomeiot.databinding.CardControlBoilerBinding;
import com.landario.iphomeiot.databinding.CardControlCurtainBinding;
import com.landario.iphomeiot.databinding.CardControlDetectSensorBinding;
import com.landario.iphomeiot.databinding.CardControlDimmerBinding;
import com.landario.iphomeiot.databinding.CardControlFanBinding;
import com.landario.iphomeiot.databinding.CardControlFcuBinding;
import com.landario.iphomeiot.databinding.CardControlGasLockBinding;
import com.landario.iphomeiot.databinding.CardControlInductionLockBinding;
import com.landario.iphomeiot.databinding.CardControlLightBinding;
import com.landario.iphomeiot.databinding.CardControlMainSwitchBinding;
import com.landario.iphomeiot.databinding.CardControlSensorBinding;
import com.landario.iphomeiot.databinding.CardControlSmartIrBinding;
import com.landario.iphomeiot.databinding.CardControlSmartMeteringBinding;
import com.landario.iphomeiot.databinding.CardControlSmartOutletBinding;
import com.landario.iphomeiot.databinding.CardControlSmartPlugBinding;
import com.landario.iphomeiot.databinding.CardControlSmartPlugIrBinding;
import com.landario.iphomeiot.databinding.CardControlStandbyPowerBinding;
import com.landario.iphomeiot.databinding.CardControlTemperatureHumiditySensorBinding;
import com.landario.iphomeiot.databinding.CardControlZigbeeRepeaterBinding;
import com.landario.iphomeiot.databinding.FragmentControlFavoriteTabBinding;
import com.landario.iphomeiot.main.tabcontrol.viewholder.AirSensorViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.AirconViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.BlindViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.BoilerViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.CurtainViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.DetectSensorViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.FanViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.FcuViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.GasLockViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.InductionLockViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.LightDimmerViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.LightViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.MainSwitchViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.SensorViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.SmartIrViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.SmartMeteringViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.SmartOutletViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.SmartPlugIrViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.SmartPlugViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.StandbyPowerViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.TemperatureHumidityViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.ZigbeeRepeaterViewHolder;
import com.landario.protocol.cgp.Cgp;

/**
 * The fragment is its own loader callback, so query results go straight to whichever adapter the
 * cardAdapter field holds when they arrive.
 */
public class ControlFavoriteFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Cached view root: it is inflated only while null, so repeated onCreateView calls on the same
     * fragment instance return the same view tree and binding.
     */
    private View rootView;
    private AppCompatActivity activity;
    private FragmentControlFavoriteTabBinding binding;
    /**
     * Non-null only between initLoader in onCreateView and onDestroy; onResume and onDestroy test
     * it to skip loader calls when no loader was set up.
     */
    private LoaderManager loaderManager;
    /**
     * Replaced with a new adapter on every onCreateView, so the loader callbacks and the observer
     * always act on the adapter attached to the current RecyclerView.
     */
    private ControlFavoriteFragment.FavoriteCardAdapter cardAdapter;
    /**
     * At most one observer is kept registered: onCreateView unregisters the previous one before
     * creating and registering its replacement.
     */
    private ControlFavoriteFragment.FavoriteChangeObserver contentObserver;

    /**
     * The LoaderManager calls this when initLoader finds no loader for the id, and again on each
     * restartLoader from onResume.
     */
    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle bundle) {
        // LOADER_CONTROL_FAVORITE is this fragment's only loader id. The same constant is used
        // in every loader callback and in onResume and onDestroy, and any other id throws.
        switch (id) {
            case Constant.LOADER_CONTROL_FAVORITE:
                // The selection is a literal, so no selection arguments are passed, and the null
                // sort order leaves row order to the provider's default.
                return new CursorLoader(getActivity(),
                                        RootDeviceData.Columns.CONTENT_URI,
                                        RootDeviceData.Columns.SELECT_ROOT_DEVICE,
                                        "favorite=1", // 즐겨찾기 컬럼 값이 1 일 경우만
                                        null,
                                        null);
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    /**
     * Every finished query replaces the adapter's cursor, including the one started by each
     * restartLoader. CursorLoader manages the delivered cursor's lifetime, so this method does not
     * close it.
     */
    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, @Nullable Cursor cursor) {
        switch (loader.getId()) {
            case Constant.LOADER_CONTROL_FAVORITE:
                cardAdapter.swapCursor(cursor);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    /**
     * The loader is about to invalidate its cursor, so the adapter is given null and stops reading
     * the old one.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        switch (loader.getId()) {
            case Constant.LOADER_CONTROL_FAVORITE:
                cardAdapter.swapCursor(null);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.v();

        // 위젯 바인딩
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            binding   = DataBindingUtil.inflate(inflater, R.layout.fragment_control_favorite_tab, container, false);
            rootView = binding.getRoot();
        }
        // Read again on every call because the fragment may be attached to a new activity. The
        // cast requires the host to be an AppCompatActivity, otherwise it throws
        // ClassCastException.
        activity = (AppCompatActivity)getActivity();

        // subscribe to loader (data items)
        if (loaderManager == null) {
            // The LoaderManager comes from the activity, not the fragment, so the loader lives as
            // long as the activity does; that is why onDestroy destroys it explicitly. initLoader
            // reuses an existing loader with the same id instead of creating another.
            loaderManager = LoaderManager.getInstance(activity);
            // Guarded by the null check so a re-created view does not register the loader again;
            // later refreshes come from restartLoader in onResume.
            loaderManager.initLoader(Constant.LOADER_CONTROL_FAVORITE, null, this);
        }

        // 레이아웃 매니저 생성
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // 리사이클러뷰 구분선
        if (binding.recyclerView.getItemDecorationCount() == 0)
            binding.recyclerView.addItemDecoration(new CmxRecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));

        // 어댑터
        cardAdapter = new ControlFavoriteFragment.FavoriteCardAdapter(null);
        // The adapter starts with a null cursor, so rows appear only after the loader delivers a
        // cursor through onLoadFinished.
        binding.recyclerView.setAdapter(cardAdapter);

        // 빈 리스트 메시지 설정
        binding.recyclerView.setEmptyView(binding.recyclerEmpty);

        // 옵저버
        if (contentObserver != null) {
            // Without this, each extra onCreateView would leave another observer registered, and
            // every one would trigger its own refresh on a change.
            activity.getContentResolver().unregisterContentObserver(contentObserver);
        }
        // The no-argument Handler uses the looper of the calling thread, the main thread here, so
        // onChange runs where notifyDataSetChanged may be called.
        contentObserver = new ControlFavoriteFragment.FavoriteChangeObserver(new Handler());
        // Passing true for notifyForDescendants means changes to any URI under CONTENT_URI, such
        // as a single device row, also reach the observer.
        activity.getContentResolver().registerContentObserver(RootDeviceData.Columns.CONTENT_URI, true, contentObserver);
        // Returns the cached root, so later calls hand back the view inflated the first time.
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v();
        // restartLoader drops any earlier query and starts a fresh one, so the favorites are
        // reloaded each time the fragment resumes. The null check skips this after onDestroy or
        // before any loader exists.
        if (loaderManager != null) {
            loaderManager.restartLoader(Constant.LOADER_CONTROL_FAVORITE, null, this);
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
            // The loader belongs to the activity's LoaderManager, so without this it would outlive
            // the fragment and keep calling back into it. Nulling the field afterwards stops
            // onResume from restarting it.
            loaderManager.destroyLoader(Constant.LOADER_CONTROL_FAVORITE);
            loaderManager = null;
        }

        // activity stays null if onCreateView never ran, and in that case no observer was
        // registered, so there is nothing to remove.
        if (activity != null) {
            ContentResolver contentResolver = activity.getContentResolver();
            if (contentResolver != null) {
                activity.getContentResolver().unregisterContentObserver(contentObserver);
            }
        }
    }

    /**
     * This adapter maps each favorite row to a device-specific card. The view type is derived from
     * the row's landarioDevice column.
     */
    private class FavoriteCardAdapter extends CmxRecyclerViewCursorAdapter<RecyclerView.ViewHolder> {

        /**
         * onCreateView passes null here; real data arrives later through swapCursor from the
         * loader callbacks.
         */
        private FavoriteCardAdapter(Cursor cursor) {
            super(cursor);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is the value getItemViewType produced from Cgp.mControlDevice, so each case
            // constant must be a value that map can return for a favorite row.
            switch (viewType) {
                case Cgp.DEVICE_LIGHT:
                    return new LightViewHolder(CardControlLightBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case Cgp.DEVICE_FAN_SYSTEM:
                    return new FanViewHolder(CardControlFanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case Cgp.DEVICE_CURTAIN:
                    return new CurtainViewHolder(CardControlCurtainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                // This type shares the curtain card layout with DEVICE_CURTAIN but uses its own
                // holder class.
                case Cgp.DEVICE_BLIND:
                    return new BlindViewHolder(CardControlCurtainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case Cgp.DEVICE_DIMMER:
                    return new LightDimmerViewHolder(CardControlDimmerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case Cgp.DEVICE_SMART_PLUG:
                    return new SmartPlugViewHolder(CardControlSmartPlugBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case Cgp.DEVICE_SMART_PLUG_IR:
                    return new SmartPlugIrViewHolder(CardControlSmartPlugIrBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case Cgp.DEVICE_GAS_LOCK:
                    return new GasLockViewHolder(CardControlGasLockBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case Cgp.DEVICE_INDUCTION_LOCK:
                    return new InductionLockViewHolder(CardControlInductionLockBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case Cgp.DEVICE_ZIGBEE_REPEATER:
                    return new ZigbeeRepeaterViewHolder(CardControlZigbeeRepeaterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                // These seven sensor types all share one card layout and one holder class, so they
                // differ only in what SensorViewHolder does with the row.
                case Cgp.DEVICE_CONTACT_SENSOR:
                case Cgp.DEVICE_DOOR_SENSOR:
                case Cgp.DEVICE_FIRE_SENSOR:
                case Cgp.DEVICE_GAS_SENSOR:
                case Cgp.DEVICE_MOTION_SENSOR:
                case Cgp.DEVICE_WATER_SENSOR:
                case Cgp.DEVICE_EMERGENCY_DEVICE:
                    return new SensorViewHolder(CardControlSensorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case Cgp.DEVICE_TEMPERATURE_HUMIDITY:
                    return new TemperatureHumidityViewHolder(CardControlTemperatureHumiditySensorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case Cgp.DEVICE_SMART_METERING:
                    return new SmartMeteringViewHolder(CardControlSmartMeteringBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case Cgp.DEVICE_MAIN_SWITCH:
                    return new MainSwitchViewHolder(CardControlMainSwitchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case Cgp.DEVICE_AIR_QUALITY_SENSOR:
                    return new AirSensorViewHolder(CardControlAirSensorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case Cgp.DEVICE_DETECT_SENSORS:
                    return new DetectSensorViewHolder(CardControlDetectSensorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case Cgp.DEVICE_BOILER :
                    return new BoilerViewHolder(CardControlBoilerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case Cgp.DEVICE_SMART_IR :
                    return new SmartIrViewHolder(CardControlSmartIrBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case Cgp.DEVICE_AIRCON :
                    return new AirconViewHolder(CardControlAirconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case Cgp.DEVICE_FCU :
                    return new FcuViewHolder(CardControlFcuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case Cgp.DEVICE_SMART_OUTLET :
                    return new SmartOutletViewHolder(CardControlSmartOutletBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case Cgp.DEVICE_STANDBY_POWER_SWITCH:
                    return new StandbyPowerViewHolder(CardControlStandbyPowerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                // Device types that Cgp.mControlDevice can produce but that have no case here also
                // end up here, and creating the card throws.
                default:
                    throw new UnsupportedOperationException("Check view type : " + viewType);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Cursor cursor) {
            // Binding dispatches on the holder's class, not on the view type, and hands each
            // holder the fragment's context and the cursor supplied by the base adapter. Because
            // of this, every holder class created in onCreateViewHolder also needs a branch below.
            if (holder instanceof LightViewHolder) {
                ((LightViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof LightDimmerViewHolder) {
                ((LightDimmerViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof MainSwitchViewHolder) {
                ((MainSwitchViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof AirconViewHolder) {
                ((AirconViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof AirSensorViewHolder) {
                ((AirSensorViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof BoilerViewHolder) {
                ((BoilerViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof CurtainViewHolder) {
                ((CurtainViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof DetectSensorViewHolder) {
                ((DetectSensorViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof FanViewHolder) {
                ((FanViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof FcuViewHolder) {
                ((FcuViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof SmartPlugViewHolder) {
                ((SmartPlugViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof SmartPlugIrViewHolder) {
                ((SmartPlugIrViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof SmartIrViewHolder) {
                ((SmartIrViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof SmartOutletViewHolder) {
                ((SmartOutletViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof StandbyPowerViewHolder) {
                ((StandbyPowerViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof GasLockViewHolder) {
                ((GasLockViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof ZigbeeRepeaterViewHolder) {
                ((ZigbeeRepeaterViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof InductionLockViewHolder) {
                ((InductionLockViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof BlindViewHolder) {
                ((BlindViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof TemperatureHumidityViewHolder) {
                ((TemperatureHumidityViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof SensorViewHolder) {
                ((SensorViewHolder)holder).bind(getContext(), cursor);
            }
            else if (holder instanceof SmartMeteringViewHolder) {
                ((SmartMeteringViewHolder)holder).bind(getContext(), cursor);
            }
            else {
                // A holder that matches none of the branches above is not bound at all; the
                // problem is only logged, so the card keeps whatever content it had before.
                Log.e("check holder");
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is whatever Cgp.mControlDevice maps the row's landarioDevice name to. A
            // null row or an unmapped name gives -1, which onCreateViewHolder rejects by throwing,
            // so every favorite device name must map to a case handled there.
            return getDeviceType(getItemByPosition(position));
        }

        /**
         * Example: a row whose landarioDevice name maps in Cgp.mControlDevice to Cgp.DEVICE_LIGHT
         * returns that value, and onCreateViewHolder then builds a LightViewHolder. A name absent
         * from the map returns -1.
         */
        private int getDeviceType(Cursor cursor) {
            String deviceName = null;
            int type = -1;

            if (cursor == null) {
                return type;
            }

            // This throws if the projection lacks the landarioDevice column. A null name is looked
            // up like any other key.
            deviceName = cursor.getString(cursor.getColumnIndexOrThrow("landarioDevice"));
            // Checking containsKey first keeps an absent name away from get, whose null result
            // could not be unboxed into the int this method returns.
            if (Cgp.mControlDevice.containsKey(deviceName)) {
                return Cgp.mControlDevice.get(deviceName);
            }

            return type;
        }

    }

    /**
     * It redraws the list when data under the device URI changes. It does not run the query again;
     * that is left to the loader.
     */
    private class FavoriteChangeObserver extends ContentObserver {

        private FavoriteChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // The field is read at the moment of the change, so the notification reaches the
            // adapter set by the latest onCreateView. notifyDataSetChanged rebinds all visible
            // cards from the cursor the adapter holds at that moment.
            cardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Callback contract that receives the adapter position of a clicked card.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Long-click counterpart: its single method is also named onItemClick and likewise receives
     * the adapter position.
     */
    public interface OnItemLongClickListener {
        void onItemClick(int position);
    }

}

/*
 * Builds a tab that lists RootDeviceData rows whose category is in Cgp.CATEGORY_LIGHT, with cards
 * for DEVICE_LIGHT, DEVICE_DIMMER and DEVICE_MAIN_SWITCH rows. The view is inflated once and
 * reused, the CursorLoader is started once on the activity's LoaderManager and restarted on each
 * resume, and every finished load is swapped into LightDeviceAdapter. The adapter maps each row's
 * landarioDevice through Cgp.mControlDevice to a view type and then to a card binding and view
 * holder. A ContentObserver on the data URI redraws the rows; it is replaced on each onCreateView
 * and unregistered in onDestroy together with the loader.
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
import com.landario.iphomeiot.databinding.CardControlDimmerBinding;
import com.landario.iphomeiot.databinding.CardControlLightBinding;
import com.landario.iphomeiot.databinding.CardControlMainSwitchBinding;
import com.landario.iphomeiot.databinding.FragmentControlTabItemBinding;
import com.landario.iphomeiot.main.tabcontrol.viewholder.LightDimmerViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.LightViewHolder;
import com.landario.iphomeiot.main.tabcontrol.viewholder.MainSwitchViewHolder;
import com.landario.protocol.cgp.Cgp;

public class ControlLightFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Loader id in the activity-wide LoaderManager; the sibling tabs use 10002 and 10004, so each
     * tab keeps its own loader.
     */
    private static final int LOADER_ID_CONTENT = 10001;

    /**
     * Kept across view recreations so onCreateView can return the same root and binding.
     */
    private View rootView;
    private FragmentControlTabItemBinding binding;
    /**
     * Rebuilt on every onCreateView; callbacks and the observer read this field when they run.
     */
    private LightDeviceAdapter adapter;
    private AppCompatActivity hostActivity;
    /**
     * Replaced on each onCreateView after the previous one is unregistered; the last one is
     * unregistered in onDestroy.
     */
    private LightDeviceObserver observer;
    private LoaderManager loaderManager;

    @Nullable
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // The selection is sized to CATEGORY_LIGHT, so placeholders and arguments match. The sort
        // groups rows by "landarioDevice" and then by nickname. ASC applies only to nickname, but
        // both columns sort ascending.
        if (id == LOADER_ID_CONTENT) {
            return new CursorLoader(getActivity(),
                    RootDeviceData.Columns.CONTENT_URI,
                    RootDeviceData.Columns.SELECT_ROOT_DEVICE,
                    Cgp.selection(Cgp.CATEGORY_LIGHT.length),
                    Cgp.CATEGORY_LIGHT,
                    "landarioDevice, nickname ASC");
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == LOADER_ID_CONTENT) {
            // adapter is dereferenced without a null check, so onCreateView must have assigned it
            // before a cursor is delivered.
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

        // A later onCreateView returns the saved root, so the RecyclerView keeps its decorations
        // from the first pass.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_control_tab_item, container, false);
            rootView = binding.getRoot();
        }

        hostActivity = (AppCompatActivity) getActivity();

        // initLoader runs only once per fragment instance, on the activity's LoaderManager; later
        // views get their data from the restart in onResume.
        if (loaderManager == null) {
            loaderManager = LoaderManager.getInstance(hostActivity);
            loaderManager.initLoader(LOADER_ID_CONTENT, null, this);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        // Skipped on a reused root, which already has its divider.
        if (binding.recyclerView.getItemDecorationCount() == 0)
            binding.recyclerView.addItemDecoration(new CmxRecyclerViewDivider(hostActivity, LinearLayoutManager.VERTICAL));
        // Starts with no cursor; rows appear once onLoadFinished swaps one in.
        adapter = new LightDeviceAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setEmptyView(binding.recyclerEmpty);
        // This fragment has no onDestroyView, so the earlier view's observer is unregistered here;
        // without it each recreated view would leave one more observer registered.
        if (observer != null)
            hostActivity.getContentResolver().unregisterContentObserver(observer);
        observer = new LightDeviceObserver(new Handler());
        // The Handler binds to the main Looper here, so onChange runs on the UI thread; true also
        // covers URIs below CONTENT_URI.
        hostActivity.getContentResolver().registerContentObserver(RootDeviceData.Columns.CONTENT_URI, true, observer);

        return rootView;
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
        // Unregisters the last observer; nothing is done if hostActivity was never set by
        // onCreateView.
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
    private class LightDeviceAdapter extends CmxRecyclerViewCursorAdapter<RecyclerView.ViewHolder> {
        private LightDeviceAdapter(Cursor cursor) {
            super(cursor);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // These types come from Cgp.mControlDevice. Any other type on this tab, including -1,
            // throws.
            if (viewType == Cgp.DEVICE_LIGHT) {
                // Inflated without attaching to parent, since RecyclerView attaches item views
                // itself.
                CardControlLightBinding lightBinding = CardControlLightBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new LightViewHolder(lightBinding);
            } else if (viewType == Cgp.DEVICE_DIMMER) {
                CardControlDimmerBinding dimmerBinding = CardControlDimmerBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new LightDimmerViewHolder(dimmerBinding);
            } else if (viewType == Cgp.DEVICE_MAIN_SWITCH) {
                CardControlMainSwitchBinding mainSwitchBinding = CardControlMainSwitchBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new MainSwitchViewHolder(mainSwitchBinding);
            } else {
                throw new UnsupportedOperationException("Check view type : " + viewType);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
            // Dispatch follows the holder class built in onCreateViewHolder; a new card type needs
            // a branch in both methods.
            if (holder instanceof LightViewHolder) {
                ((LightViewHolder) holder).bind(ControlLightFragment.this.getContext(), cursor);
            } else if (holder instanceof LightDimmerViewHolder) {
                ((LightDimmerViewHolder) holder).bind(ControlLightFragment.this.getContext(), cursor);
            } else if (holder instanceof MainSwitchViewHolder) {
                ((MainSwitchViewHolder) holder).bind(ControlLightFragment.this.getContext(), cursor);
            } else {
                // A holder type missing here is only logged and left unbound.
                Log.e("check holder");
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Example: a row whose landarioDevice maps to Cgp.DEVICE_DIMMER returns that type, and
            // onCreateViewHolder builds a LightDimmerViewHolder for it.
            return viewTypeOf(getItemByPosition(position));
        }

        /**
         * Returns the "landarioDevice" mapping for the row, or -1 when there is no row or the name
         * is not in Cgp.mControlDevice.
         */
        private int viewTypeOf(Cursor cursor) {
            if (cursor == null) {
                return -1;
            }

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
    private class LightDeviceObserver extends ContentObserver {
        private LightDeviceObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Only rebinds from the current cursor without requerying; it reads the adapter field,
            // so it reaches the adapter of the current view.
            adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Lists the six coaching categories in a RecyclerView under a toolbar. Tapping a row starts
 * CoachActivity for that category. onCreateView inflates the layout, installs the toolbar on the
 * host activity, attaches the adapter, and registers a click listener that turns the row position
 * into the KEY_SHOW_PAGE extra. Row order equals the PAGE_* values, so position and category index
 * are the same number throughout.
 */
package com.landario.ipiot.main.tabcoach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.ipiot.R;

/**
 * Implementing CoachTabView lets KEY_SHOW_PAGE and the PAGE_* constants be used here without
 * qualification.
 */
public class CoachTabFragment extends Fragment implements CoachTabView {

    private AppCompatActivity activity;
    private View rootView;
    private CmxRecyclerView recyclerView;
    private CoachItemAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_coach_tab, container, false);
        activity = (AppCompatActivity) getActivity();

        // Needs rootView and activity to be assigned first, because setupToolbar reads both.
        setupToolbar();

        recyclerView = rootView.findViewById(R.id.recycler_device);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CoachItemAdapter(activity);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(activity, CoachActivity.class);
                intent.putExtra(KEY_SHOW_PAGE, position);
                startActivity(intent);
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Declared with the raw Adapter type, so onBindViewHolder casts. The cast holds because
     * createItemHolder only makes CoachItemViewHolder.
     */
    private class CoachItemAdapter extends RecyclerView.Adapter {

        private CoachItemAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((CoachItemViewHolder) holder, position);
        }

        private Context context;

        private OnItemClickListener listener;

        class CoachItemViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout itemLayout;
            AppCompatImageView icon;
            AppCompatTextView titleView, subTitleView;

            CoachItemViewHolder(View itemView) {
                super((itemView));
                itemLayout = itemView.findViewById(R.id.rl_coach_item);
                icon = itemView.findViewById(R.id.iv_icon);
                titleView = itemView.findViewById(R.id.tv_title);
                subTitleView = itemView.findViewById(R.id.tv_sub_title);
            }
        }

        public CoachItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return new CoachItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_coach_item, parent, false));
        }

        /**
         * position maps directly to a PAGE_* constant, which picks the icon, title and subtitle. A
         * position outside 0 to 5 keeps empty text and iconRes -1.
         */
        public void bindItem(CoachItemViewHolder holder, int position) {
            String titleStr = "";
            String subTitleStr = "";
            int iconRes = -1;

            switch (position) {
                case PAGE_ELECTRIC:
                    iconRes = R.drawable.ic_coach_timeline_elec;
                    titleStr = context.getString(R.string.coach_main_eletric_title);
                    subTitleStr = context.getString(R.string.coach_main_eletric_subtitle);
                    break;
                case PAGE_GAS:
                    iconRes = R.drawable.ic_coach_timeline_gas;
                    titleStr = context.getString(R.string.coach_main_gas_title);
                    subTitleStr = context.getString(R.string.coach_main_gas_subtitle);
                    break;
                case PAGE_WATER:
                    iconRes = R.drawable.ic_coach_timeline_water;
                    titleStr = context.getString(R.string.coach_main_water_title);
                    subTitleStr = context.getString(R.string.coach_main_water_subtitle);
                    break;
                case PAGE_HOT_WATER:
                    iconRes = R.drawable.ic_coach_timeline_hotwater;
                    titleStr = context.getString(R.string.coach_main_hotwater_title);
                    subTitleStr = context.getString(R.string.coach_main_hotwater_subtitle);
                    break;
                case PAGE_HEATING:
                    iconRes = R.drawable.ic_coach_timeline_heat;
                    titleStr = context.getString(R.string.coach_main_heating_title);
                    subTitleStr = context.getString(R.string.coach_main_heating_subtitle);
                    break;
                case PAGE_INNER:
                    iconRes = R.drawable.ic_coach_timeline_homeair;
                    titleStr = context.getString(R.string.coach_main_inner_title);
                    subTitleStr = context.getString(R.string.coach_main_inner_subtitle);
                    break;
            }
            holder.icon.setImageResource(iconRes);
            holder.titleView.setText(titleStr);
            // Only the list row adds " >" after the subtitle. CoachActivity shows the same
            // subtitle string without it.
            holder.subTitleView.setText(subTitleStr + " >");
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reads the holder's adapter position at click time rather than the one
                        // captured at bind time. The click does nothing if no listener is set.
                        listener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // Six rows: PAGE_INNER (5) + 1. This relies on the PAGE_* values running contiguously
            // from 0.
            return PAGE_INNER + 1;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Installs the fragment's own toolbar as the host activity's action bar, sets the coach title
     * in a separate TextView instead of the built-in title, and sends the up arrow to the
     * activity's back handling.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.cmx_toolbar);
        AppCompatTextView titleTv = rootView.findViewById(R.id.toolbar_title);
        titleTv.setText(getString(R.string.main_home_coach));
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

}

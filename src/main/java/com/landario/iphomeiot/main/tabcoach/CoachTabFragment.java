/*
 * Shows the coach tab: a toolbar and a fixed list of six category rows, each with an icon, title
 * and subtitle. Tapping a row starts CoachActivity with the row's adapter position as the
 * KEY_SHOW_PAGE extra. This works because bindItem lists the categories in the same order as the
 * PAGE_ codes 0 to 5. The fragment installs its own toolbar as the host activity's action bar, so
 * the host has to be an AppCompatActivity.
 */
package com.landario.iphomeiot.main.tabcoach;

import static com.landario.iphomeiot.main.tabcoach.CoachTabContract.KEY_SHOW_PAGE;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.iphomeiot.R;
import com.landario.iphomeiot.databinding.FragmentCoachTabBinding;
import com.landario.iphomeiot.databinding.RecyclerCoachItemBinding;

public class CoachTabFragment extends Fragment {

    private FragmentCoachTabBinding binding;
    private AppCompatActivity activity;
    private View rootView;
    private CoachTabAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and kept in rootView; the toolbar, layout manager and adapter
        // below are set up again on every call.
        if(rootView == null){
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coach_tab, container, false);
            rootView = binding.getRoot();

        }
        activity = (AppCompatActivity) getActivity();
        // Runs after activity is assigned, since setupToolbar calls methods on it.
        setupToolbar();

        binding.recyclerDevice.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CoachTabAdapter(activity);
        binding.recyclerDevice.setAdapter(adapter);
        // Setting the listener after setAdapter works because onItemClicked reads the listener at
        // click time, not at bind time.
        adapter.setOnItemClickListener(this::openCoachPage);
        return rootView;
    }

    /**
     * position equals the category code, so the second row, position 1, opens CoachActivity on
     * PAGE_GAS.
     */
    private void openCoachPage(int position){
        final Intent intent = new Intent(activity, CoachActivity.class);
        intent.putExtra(KEY_SHOW_PAGE, position);
        startActivity(intent);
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
     * Callback from the adapter carrying the tapped row's position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private void setupToolbar(){
        binding.includeToolbar.tvTitle.setText(getString(R.string.main_home_coach));
        // The fragment's toolbar replaces the activity's action bar; the up arrow is on and the
        // built-in title is off, because tvTitle carries the title.
        activity.setSupportActionBar(binding.includeToolbar.toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.includeToolbar.toolbar.setNavigationOnClickListener(this::onBackClicked);
    }
    private void onBackClicked(View v){
        activity.onBackPressed();
    }

    private class CoachTabAdapter extends RecyclerView.Adapter{
        private Context context;
        private OnItemClickListener itemClickListener;

        private CoachTabAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((CoachItemViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            // Fixed at six, one row per category; bindItem has a case for each position 0 to 5.
            return 6;
        }

        public CoachItemViewHolder createItemHolder(ViewGroup parent, int viewType){
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final RecyclerCoachItemBinding itemBinding = RecyclerCoachItemBinding.inflate(inflater, parent, false);
            return new CoachItemViewHolder(itemBinding);
        }

        public void bindItem(CoachItemViewHolder viewHolder, int position){
            // The switch fills these values; every position below getItemCount falls into one of
            // its six cases.
            int resId = -1;
            String title = "";
            String subTitle = "";

            switch (position){
                case 0:
                    resId = R.drawable.ic_coach_timeline_elec;
                    title = context.getString(R.string.coach_main_eletric_title);
                    subTitle = context.getString(R.string.coach_main_eletric_subtitle);
                    break;
                case 1:
                    resId = R.drawable.ic_coach_timeline_gas;
                    title = context.getString(R.string.coach_main_gas_title);
                    subTitle = context.getString(R.string.coach_main_gas_subtitle);
                    break;
                case 2:
                    resId = R.drawable.ic_coach_timeline_water;
                    title = context.getString(R.string.coach_main_water_title);
                    subTitle = context.getString(R.string.coach_main_water_subtitle);
                    break;
                case 3:
                    resId = R.drawable.ic_coach_timeline_hotwater;
                    title = context.getString(R.string.coach_main_hotwater_title);
                    subTitle = context.getString(R.string.coach_main_hotwater_subtitle);
                    break;
                case 4:
                    resId = R.drawable.ic_coach_timeline_heat;
                    title = context.getString(R.string.coach_main_heating_title);
                    subTitle = context.getString(R.string.coach_main_heating_subtitle);
                    break;
                case 5:
                    resId = R.drawable.ic_coach_timeline_homeair;
                    title = context.getString(R.string.coach_main_inner_title);
                    subTitle = context.getString(R.string.coach_main_inner_subtitle);
                    break;
            }

            viewHolder.binding.ivIcon.setImageResource(resId);
            viewHolder.binding.tvTitle.setText(title);
            // Appends " >" after the subtitle, so the shown text differs from the string resource,
            // which CoachActivity uses without the suffix as its toolbar title.
            viewHolder.binding.tvSubTitle.setText(subTitle + " >");

            // The handler captures the holder rather than the bound position, so the index is
            // looked up when the tap happens.
            viewHolder.binding.rlCoachItem.setOnClickListener(v -> onItemClicked(viewHolder, v));
        }

        private void onItemClicked(CoachItemViewHolder viewHolder, View localView){
            final OnItemClickListener listener = itemClickListener;
            if (listener != null) {
                // getAdapterPosition gives the holder's current position in the adapter at click
                // time.
                listener.onItemClick(viewHolder.getAdapterPosition());
            }
        }

        public void setOnItemClickListener(OnItemClickListener listener){
            itemClickListener = listener;

        }

        //Coach List View Holder
        class CoachItemViewHolder extends RecyclerView.ViewHolder {
            RecyclerCoachItemBinding binding;

            CoachItemViewHolder(@NonNull RecyclerCoachItemBinding itemBinding) {
                super(itemBinding.getRoot());
                binding = itemBinding;
            }
        }
    }


}

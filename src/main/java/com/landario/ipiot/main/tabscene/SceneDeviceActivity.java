/*
 * Lets the user pick root devices for a scene from the device list held by AddSceneData, shown as
 * section headers and checkable rows. The starting check of each entry is copied into two lists
 * indexed like the device list: checkedRows, which clicks toggle, and lockedRows, which stays
 * fixed and marks entries already checked on entry. The done icon appears once any entry is
 * checked or locked. Tapping it copies checkedRows back onto the rows, then either opens
 * AddSceneDetailActivity or returns RESULT_OK, depending on the EXTRA_WHERE_FROM value this screen
 * was started with.
 */
package com.landario.ipiot.main.tabscene;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.common.Log;
import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;

import java.util.ArrayList;

public class SceneDeviceActivity extends BaseActivity {

    private AppCompatActivity activity;

    private CmxRecyclerView recyclerView;
    private AppCompatImageView doneIcon;

    private ArrayList<AddSceneSectionRow> deviceRows = new ArrayList<>();
    private SceneRowAdapter adapter;
    private CheckedState checkedState;
    /**
     * Simple class name of the activity that started this one, read from EXTRA_WHERE_FROM; the
     * done button compares it against AddSceneActivity and AddSceneDetailActivity.
     */
    private String whereFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        activity = this;
        setContentView(R.layout.activity_add_scene_list);

        checkedState = new CheckedState();

        Intent getIntent = getIntent();
        whereFrom = getIntent.getStringExtra("EXTRA_WHERE_FROM");

        initToolbar();
        initRecyclerView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.cmx_toolbar);
        AppCompatTextView toolbarTitle = findViewById(R.id.toolbar_title);
        doneIcon = findViewById(R.id.iv_edit_done);
        // Hidden until initRecyclerView or a click finds a checked or locked entry.
        doneIcon.setVisibility(View.GONE);
        toolbarTitle.setText(getString(R.string.scene_add_device));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        doneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveCheckedStates();
                // From AddSceneActivity the flow moves on to AddSceneDetailActivity, naming this
                // screen as the caller; from AddSceneDetailActivity the result goes back with
                // RESULT_OK. Any other value saves the checks and leaves this screen open.
                if (whereFrom.equals(AddSceneActivity.class.getSimpleName())) {
                    Intent intent3 = new Intent(SceneDeviceActivity.this, AddSceneDetailActivity.class);
                    intent3.putExtra("EXTRA_WHERE_FROM", activity.getClass().getSimpleName());
                    startActivity(intent3);
                    finish();
                } else if (whereFrom.equals(AddSceneDetailActivity.class.getSimpleName())) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        deviceRows = AddSceneData.getInstance().getDeviceList();
        // Adds one entry to each state list per item, headers included, so list positions line up
        // with adapter positions.
        for (AddSceneSectionRow deviceRow : deviceRows) {
            if (deviceRow.getRootDeviceChecked() == true)
                doneIcon.setVisibility(View.VISIBLE);
            checkedState.checkedRows.add(deviceRow.getRootDeviceChecked());
            // An entry checked on arrival is locked: its box is shown checked and disabled, so its
            // check cannot be cleared on this screen.
            checkedState.lockedRows.add(deviceRow.getRootDeviceChecked());
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SceneRowAdapter(deviceRows);
        recyclerView.setAdapter(adapter);
    }

    private void saveCheckedStates() {
        // Copies each position's current check onto the entry at the same position, headers
        // included; both lists were built from deviceRows, so the sizes match.
        for (int index = 0; index < deviceRows.size(); index++) {
            deviceRows.get(index).setRootDeviceChecked(checkedState.checkedRows.get(index));
        }
    }

    private enum ViewType {
        SECTION,
        ROW
    }

    /**
     * Two parallel lists indexed like deviceRows; for example [header, row A already checked, row
     * B] starts as checked [false, true, false] and locked [false, true, false], and tapping row B
     * turns checked into [false, true, true].
     */
    private class CheckedState {

        ArrayList<Boolean> checkedRows = new ArrayList<>();
        ArrayList<Boolean> lockedRows = new ArrayList<>();

    }

    private class SceneRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<AddSceneSectionRow> sectionRows;

        private SceneRowAdapter(ArrayList<AddSceneSectionRow> rows) {
            this.sectionRows = rows;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 0 is SECTION, matching getItemViewType; every other type inflates a checkable
            // row.
            if (viewType == ViewType.values()[0].ordinal()) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_section_header, parent, false);
                return new SectionViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_section_row_check, parent, false);
                return new CheckRowViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            AddSceneSectionRow rowAndSectionHeader = sectionRows.get(position);

            if (rowAndSectionHeader.isRow()) {
                final CheckRowViewHolder checkHolder = (CheckRowViewHolder) holder;

                // Checked and locked gives a checked, disabled box; checked but not locked gives a
                // checked box the user can clear; unchecked is always enabled. Each branch sets
                // both properties because a recycled holder keeps the previous row's state.
                if (checkedState.checkedRows.get(position)) {
                    checkHolder.checkBox.setChecked(true);
                    if (checkedState.lockedRows.get(position)) {
                        checkHolder.checkBox.setEnabled(false);
                    } else {
                        checkHolder.checkBox.setEnabled(true);
                    }
                } else {
                    checkHolder.checkBox.setChecked(false);
                    checkHolder.checkBox.setEnabled(true);
                }

                // Captures the bound position; when the box is enabled, the click sets it to the
                // inverse of the stored value and flips the stored value to match, keeping the
                // widget in step with checkedRows.
                checkHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (checkHolder.checkBox.isEnabled() == true) {
                            checkHolder.checkBox.setChecked(!checkedState.checkedRows.get(position));
                            checkedState.checkedRows.set(position, !checkedState.checkedRows.get(position));
                        }
                        updateDoneVisibility();
                    }
                });

                checkHolder.rowText.setTag(position);
                checkHolder.rowText.setText(rowAndSectionHeader.getRow());
                // Tapping the name toggles the check the same way as the box does, and is also
                // ignored while the box is disabled.
                checkHolder.rowText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (checkHolder.checkBox.isEnabled() == true) {
                            checkHolder.checkBox.setChecked(!checkedState.checkedRows.get(position));
                            checkedState.checkedRows.set(position, !checkedState.checkedRows.get(position));
                        }
                        updateDoneVisibility();
                    }
                });
            } else {
                final SectionViewHolder sectionHolder = (SectionViewHolder) holder;
                sectionHolder.headerText.setText(rowAndSectionHeader.getSection());
            }
        }

        @Override
        public int getItemCount() {
            return sectionRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            super.getItemViewType(position);
            if (sectionRows.get(position).isRow() == false) {
                return ViewType.SECTION.ordinal();
            } else
                return ViewType.ROW.ordinal();
        }

        /**
         * Shows the done icon if any entry is checked, or failing that if any entry is locked, and
         * hides it otherwise; with no items it is hidden.
         */
        private void updateDoneVisibility() {
            for (Boolean checked : checkedState.checkedRows) {
                if (checked == true) {

                    doneIcon.setVisibility(View.VISIBLE);
                    return;
                }
            }
            for (Boolean locked : checkedState.lockedRows) {
                if (locked == true) {

                    doneIcon.setVisibility(View.VISIBLE);
                    return;
                }
            }
            doneIcon.setVisibility(View.GONE);
        }

        private class CheckRowViewHolder extends RecyclerView.ViewHolder {

            private AppCompatCheckBox checkBox;
            private AppCompatTextView rowText;

            private CheckRowViewHolder(@NonNull View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.check);
                rowText = itemView.findViewById(R.id.tv_row);
            }
        }

        private class SectionViewHolder extends RecyclerView.ViewHolder {

            private AppCompatTextView headerText;

            private SectionViewHolder(@NonNull View itemView) {
                super(itemView);
                headerText = itemView.findViewById(R.id.tv_header);
            }
        }
    }
}

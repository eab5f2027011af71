/*
 * Lets the user choose devices from the shared list returned by AddSceneData. The list is shown as
 * a RecyclerView of section headers and checkable rows. setupRows copies each entry's root-device
 * flag into two parallel lists in CheckState: checkedStates changes as the user taps, and
 * initialStates keeps the values from when the screen opened. Rows that were already checked on
 * entry are shown checked and disabled. The done button shows only while some entry is checked.
 * Tapping it writes checkedStates back to the shared entries, then either opens
 * AddSceneDetailActivity or returns RESULT_OK, depending on the caller name passed in
 * EXTRA_WHERE_FROM.
 */
package com.landario.iphomeiot.main.tabscene;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.databinding.ActivityAddSceneListBinding;

import java.util.ArrayList;

public class SceneDeviceActivity extends BaseActivity {

    private AppCompatActivity activity;
    private ActivityAddSceneListBinding binding;

    private ArrayList<AddSceneSectionRow> rows = new ArrayList<>();
    /**
     * Simple class name of the screen that opened this one; it decides where the done button
     * leads.
     */
    private String fromWhere;

    private CheckState checkState;

    private enum RowType {
        SECTION,
        ROW,
    }

    /**
     * Both lists run parallel to rows and hold one value per entry, section headers included, so
     * an index is also an adapter position.
     */
    private class CheckState {
        ArrayList<Boolean> checkedStates = new ArrayList<>();
        ArrayList<Boolean> initialStates = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        activity = this;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_scene_list);

        checkState = new CheckState();

        fromWhere = getIntent().getStringExtra(SceneTabConstant.EXTRA_WHERE_FROM);

        setupToolbar();

        setupRows();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setupToolbar() {
        // Done starts hidden. setupRows shows it when some entry is already checked, and
        // updateDoneButton updates it after each tap.
        binding.includeToolbar.ivEditDone.setVisibility(View.GONE);
        binding.includeToolbar.tvTitle.setText(getString(R.string.scene_add_device));
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.includeToolbar.ivEditDone.setOnClickListener(this::onEditDoneClick);
        binding.includeToolbar.toolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);
    }

    private void onEditDoneClick(View v) {
        // Writes the selection to the shared entries before leaving, so the next screen reads the
        // updated flags.
        applyCheckState();
        // If fromWhere matches neither caller, the states are applied but this screen stays open.
        if (fromWhere.equals(AddSceneActivity.class.getSimpleName())) {
            Intent intent = new Intent(this, AddSceneDetailActivity.class);
            intent.putExtra(SceneTabConstant.EXTRA_WHERE_FROM, activity.getClass().getSimpleName());
            startActivity(intent);
            finish();
        } else if (fromWhere.equals(AddSceneDetailActivity.class.getSimpleName())) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void onToolbarNavigationClick(View v) {
        onBackPressed();
    }

    private class RowViewHolder extends RecyclerView.ViewHolder {
        private AppCompatCheckBox checkBox;
        private AppCompatTextView rowText;

        private RowViewHolder(View v) {
            super(v);
            checkBox = v.findViewById(R.id.check);
            rowText = v.findViewById(R.id.tv_row);
        }
    }

    private class SectionViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView headerText;

        private SectionViewHolder(View v) {
            super(v);
            headerText = v.findViewById(R.id.tv_header);
        }
    }

    private class SceneRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<AddSceneSectionRow> rows;

        private SceneRowAdapter(ArrayList<AddSceneSectionRow> rows) {
            this.rows = rows;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // getItemViewType returns ordinal 0 for sections and 1 for rows. onBindViewHolder
            // casts the holder using the same isRow() test, so each cast matches the holder
            // created here.
            if (viewType == RowType.SECTION.ordinal()) {
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_section_header, parent, false);
                return new SectionViewHolder(headerView);
            } else {
                View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_section_row_check, parent, false);
                return new RowViewHolder(rowView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AddSceneSectionRow asSectionRow = rows.get(position);

            if (asSectionRow.isRow()) {
                RowViewHolder rowViewHolder = (RowViewHolder) holder;

                // Enabled state is set in every branch because holders are reused across
                // positions. Entries checked on entry are locked: checked=true with initial=true
                // gives a checked, disabled box, while checked=true with initial=false stays
                // editable.
                if (checkState.checkedStates.get(position)) {
                    rowViewHolder.checkBox.setChecked(true);
                    if (checkState.initialStates.get(position)) {
                        rowViewHolder.checkBox.setEnabled(false);
                    } else {
                        rowViewHolder.checkBox.setEnabled(true);
                    }
                } else {
                    rowViewHolder.checkBox.setChecked(false);
                    rowViewHolder.checkBox.setEnabled(true);
                }

                // The listener captures the position it was bound with. The box is set from the
                // stored state rather than left to its own toggle, so the view and checkedStates
                // stay in step. A disabled box receives no clicks.
                rowViewHolder.checkBox.setOnClickListener(v -> {
                    if (rowViewHolder.checkBox.isEnabled()) {
                        rowViewHolder.checkBox.setChecked(!checkState.checkedStates.get(position));
                        checkState.checkedStates.set(position, !checkState.checkedStates.get(position));
                    }
                    updateDoneButton();
                });

                rowViewHolder.rowText.setTag(position);
                rowViewHolder.rowText.setText(asSectionRow.getRow());
                // Tapping the label toggles the same way, but only while the box is enabled, so a
                // locked entry cannot be unchecked from its text either.
                rowViewHolder.rowText.setOnClickListener(v -> {
                    if (rowViewHolder.checkBox.isEnabled()) {
                        rowViewHolder.checkBox.setChecked(!checkState.checkedStates.get(position));
                        checkState.checkedStates.set(position, !checkState.checkedStates.get(position));
                    }
                    updateDoneButton();
                });
            } else {
                SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;

                sectionViewHolder.headerText.setText(asSectionRow.getSection());
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            super.getItemViewType(position);
            if (!rows.get(position).isRow()) {
                return RowType.SECTION.ordinal();
            } else {
                return RowType.ROW.ordinal();
            }
        }

        /**
         * Shows done if any entry is checked now or was checked on entry. For example, when
         * nothing was checked on entry, checking one row shows done and unchecking it hides done
         * again.
         */
        private void updateDoneButton() {
            boolean doneEnabled = false;

            for (boolean _boolean : checkState.checkedStates) {
                if (_boolean) {
                    doneEnabled = true;
                    break;
                }
            }

            if (!doneEnabled) {
                for (boolean _boolean : checkState.initialStates) {
                    if (_boolean) {
                        doneEnabled = true;
                        break;
                    }
                }
            }

            if (doneEnabled) {
                binding.includeToolbar.ivEditDone.setVisibility(View.VISIBLE);
            } else {
                binding.includeToolbar.ivEditDone.setVisibility(View.GONE);
            }
        }
    }

    private void setupRows() {
        // rows refers to the list getDeviceList returns; applyCheckState later writes back through
        // these same entry objects.
        rows = AddSceneData.getInstance().getDeviceList();

        boolean doneVisible = false;

        for (AddSceneSectionRow row : rows) {
            if (row.getRootDeviceChecked()) {
                doneVisible = true;
            }
            // Each entry adds one value to both lists, so list indexes line up with adapter
            // positions.
            checkState.checkedStates.add(row.getRootDeviceChecked());
            checkState.initialStates.add(row.getRootDeviceChecked());
        }

        if (doneVisible) {
            binding.includeToolbar.ivEditDone.setVisibility(View.VISIBLE);
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        rowAdapter = new SceneRowAdapter(rows);

        binding.recyclerView.setAdapter(rowAdapter);
    }

    /**
     * Set in setupRows; the adapter reads checkState and binding from the enclosing activity.
     */
    private SceneRowAdapter rowAdapter;

    private void applyCheckState() {
        // Copies every position back, sections included, because checkedStates holds one value per
        // entry of rows.
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setRootDeviceChecked(checkState.checkedStates.get(i));
        }
    }
}

/*
 * Displays a flat list of SectionRow items in which headers and device rows are interleaved. Each
 * item's view type comes from isRow, and the row layout depends on the mode. EDIT rows are text
 * fields that write the typed nickname straight into the row's RootDeviceData. DELETE rows are
 * radio buttons with single selection, tracked by selectedPosition for the checked mark and
 * selectedDevice for the result that getRemoveDeviceUuid returns.
 */
package com.landario.ipiot.main.tabcontrol.editdevice;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.common.Log;
import com.landario.custom.appcompat.widget.CmxEditText;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;

import java.util.ArrayList;

public class DeviceSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, so changes the caller makes to it appear after the next
     * notify.
     */
    private ArrayList<SectionRow> sectionRows;
    private MODE mode;
    private DeviceSectionAdapter.OnItemClickListener itemClickListener;
    /**
     * The device from the last radio click; it stays set until another row is clicked.
     */
    private RootDeviceData selectedDevice = null;
    /**
     * Adapter position of the checked radio; -1 means no radio is shown checked.
     */
    private int selectedPosition = -1;

    /**
     * EDIT shows editable nickname rows; DELETE shows radio rows for picking one device.
     */
    public enum  MODE {
        EDIT,
        DELETE
    }

    private enum ViewType {
        SECTION,
        ROW
    }

    public interface OnItemClickListener {
        void onItemClick(View v, SectionRow.Type type, int position);
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView headerText;
        public SectionViewHolder (View v) {
            super(v);
            headerText = (AppCompatTextView)v.findViewById(R.id.tv_header);
        }
    }

    public class RowButtonViewHolder extends RecyclerView.ViewHolder {
        private CmxEditText editText;
        private View divider;
        public RowButtonViewHolder (View v) {
            super(v);
            editText = (CmxEditText)v.findViewById(R.id.tv_row);
            divider = (View)v.findViewById(R.id.line);
        }
    }

    public class RowRadioViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView rowText;
        private AppCompatRadioButton radioButton;
        public RowRadioViewHolder (View v) {
            super(v);
            rowText = (AppCompatTextView)v.findViewById(R.id.tv_row);
            radioButton = (AppCompatRadioButton)v.findViewById(R.id.btn_select);
        }
    }

    public DeviceSectionAdapter(ArrayList<SectionRow> sectionRows, MODE mode) {
        this.sectionRows = sectionRows;
        this.mode = mode;
    }

    public void setOnItemClickListener(DeviceSectionAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // viewType is the ordinal returned by getItemViewType, so the two must stay in step.
        if(viewType == ViewType.SECTION.ordinal()) {
            viewHolder = new SectionViewHolder(LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.recycler_section_header, parent, false));
        } else {
            // The holder class depends only on the mode, which keeps the casts in onBindViewHolder
            // matched to the holder.
            if(mode == MODE.EDIT) {
                viewHolder = new RowButtonViewHolder(LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.recycler_section_row_button, parent, false));
            } else {
                viewHolder = new RowRadioViewHolder(LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.recycler_section_row_radio, parent, false));
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final SectionRow sectionRow = sectionRows.get(position);
        if(!sectionRow.isRow()) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) viewHolder;
            sectionViewHolder.headerText.setText(sectionRow.getSection());
            // Header text takes focus when bound and is made focusable in touch mode.
            sectionViewHolder.headerText.requestFocus();
            sectionViewHolder.headerText.setFocusableInTouchMode(true);
            sectionViewHolder.headerText.setFocusable(true);
        } else {
            if(mode == MODE.EDIT) {
                final RowButtonViewHolder holder = (RowButtonViewHolder) viewHolder;
                bindEditRow(sectionRow, holder);
            } else {
                final RowRadioViewHolder holder = (RowRadioViewHolder) viewHolder;
                bindRadioRow(sectionRow, holder, position);
            }
        }
    }

    @Override
    public int getItemCount () {
        return sectionRows.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids change whenever rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        if(sectionRows.get(position).isRow()) {
            return ViewType.ROW.ordinal();
        } else {
            return ViewType.SECTION.ordinal();
        }
    }

    public void setAdapter(ArrayList<SectionRow> sectionRows) {
        this.sectionRows = sectionRows;
        // Every row is rebound, whether a new list was passed or the same one was refilled.
        notifyDataSetChanged();
    }

    public ArrayList<SectionRow> getAdapter() {
        return sectionRows;
    }

    public RootDeviceData getRemoveDeviceUuid() {
        // The checked mark clears on the next rebind, but selectedDevice is returned and kept.
        selectedPosition = -1;
        return selectedDevice;
    }

    private void bindEditRow(final SectionRow sectionRow, final RowButtonViewHolder holder) {
        // The tag is set before setText, so a watcher left from an earlier bind of this recycled
        // holder writes the same text into the new row instead of the old one.
        holder.editText.setTag(sectionRow);
        holder.editText.setText(sectionRow.getRootDeviceData().nickName);
        // Watchers are added, not replaced, so each reads the tag to find the row currently bound.
        holder.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final SectionRow row = (SectionRow) holder.editText.getTag();
                if(row != null && row instanceof SectionRow) {
                    // The nickname is written into the shared RootDeviceData object as the user
                    // types.
                    row.getRootDeviceData().nickName = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void bindRadioRow(final SectionRow sectionRow, final RowRadioViewHolder holder, final int position) {
        holder.rowText.setText(sectionRow.getRootDeviceData().nickName);
        // Only the row at selectedPosition shows checked; e.g. with selectedPosition 3, every
        // other row is unchecked.
        holder.radioButton.setChecked(selectedPosition == position);
        holder.radioButton.setTag(sectionRow);
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SectionRow row = (SectionRow) holder.radioButton.getTag();
                if(row != null && row instanceof SectionRow) {
                    // Uses the position captured when this row was bound.
                    selectedPosition = position;
                    selectedDevice = row.getRootDeviceData();
                    // Rebinding every row unchecks the previously chosen radio, so only one stays
                    // checked.
                    notifyDataSetChanged();

                    Log.w("nickName=" + row.getRootDeviceData().nickName + ", selectedPos=" + selectedPosition);
                    Log.w("rootUuid=" + row.getRootDeviceData().rootUuid);
                }
            }
        });
    }
}

/*
 * Turns a flat list of SectionRow items into section headers and device rows, in one of two modes
 * fixed when the adapter is built. In EDIT mode each row is an editable nickname field. Typing
 * writes the new nickname straight into the row's RootDeviceData and reports the adapter position
 * to OnNameChangedListener. In DELETE mode each row is a radio button; a click records the
 * position and device, then redraws every row so only that radio shows checked. Holders keep their
 * current row and position in view tags, because their listeners are set up once and reused across
 * bindings.
 */
package com.landario.iphomeiot.main.tabcontrol.editdevice;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.databinding.RecyclerSectionHeaderBinding;
import com.landario.iphomeiot.databinding.RecyclerSectionRowButtonBinding;
import com.landario.iphomeiot.databinding.RecyclerSectionRowRadioBinding;

import java.util.ArrayList;

public class DeviceSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Chooses which row layout and bind path are used; a mode change needs a new adapter, since
     * mode is only set in the constructor.
     */
    enum Mode {

        EDIT(0),
        DELETE(1);

        final int code;
        Mode(int aCode) {
            code = aCode;
        }
    }

    /**
     * The ordinals are the view type ints: SECTION is 0 and ROW is 1.
     */
    private enum ViewType {
        SECTION,
        ROW
    }

    /**
     * The device last picked in DELETE mode. consumeSelectedDevice does not clear it.
     */
    private RootDeviceData selectedDevice = null;
    /**
     * Adapter position of the checked radio; -1 means no radio is drawn checked.
     */
    private int selectedPosition = -1;

    private ArrayList<SectionRow> rows;
    /**
     * Fixed for this adapter's lifetime; both onCreateViewHolder and onBindViewHolder branch on
     * it.
     */
    private Mode mode;

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private RecyclerSectionHeaderBinding binding;

        HeaderViewHolder(RecyclerSectionHeaderBinding aBinding) {
            super(aBinding.getRoot());
            binding = aBinding;
        }
    }

    // OnNameChangedListener callback 인터페이스.
    public interface OnNameChangedListener {
        /**
         * The adapter only ever passes true for aIsChecked. position is the adapter position
         * stored in llRow's tag at bind time.
         */
        void onChange(int position, boolean aIsChecked);
    }

    private OnNameChangedListener nameChangedListener;

    class ButtonViewHolder extends RecyclerView.ViewHolder{
        private RecyclerSectionRowButtonBinding binding;
        /**
         * True only inside bindButtonRow, so the text watcher ignores the setText done while
         * binding.
         */
        private boolean isBinding = false;

        ButtonViewHolder(RecyclerSectionRowButtonBinding aBinding) {
            super(aBinding.getRoot());
            binding = aBinding;

            // The watcher is added once per holder, not per bind. It reads the row and position
            // from view tags, so a recycled holder always reports its current row.
            binding.etRow.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The row and position come from the tags that bindButtonRow set; they change
                    // each time this holder is rebound.
                    SectionRow row = (SectionRow) binding.etRow.getTag();
                    int position = (int) binding.llRow.getTag();

                    // Skipping while isBinding is set keeps a bind from counting as a user rename.
                    if (nameChangedListener != null && isBinding == false) {
                        // Only a real change is reported. If the stored nickname is "Lamp" and the
                        // field now reads "Lamp2", the listener gets (position, true) and then
                        // nickName becomes "Lamp2"; retyping "Lamp2" afterwards reports nothing.
                        if (row.getRootDeviceData().nickName.equals(s.toString()) == false) {
                            nameChangedListener.onChange(position, true);
                            row.getRootDeviceData().nickName = s.toString();
                        }
                    }
                }
            });
        }
    }

    class RadioViewHolder extends RecyclerView.ViewHolder{
        private RecyclerSectionRowRadioBinding binding;

        RadioViewHolder(RecyclerSectionRowRadioBinding aBinding) {
            super(aBinding.getRoot());
            binding = aBinding;
        }
    }

    DeviceSectionAdapter(ArrayList<SectionRow> aRows, Mode aMode) {
        rows = aRows;
        mode = aMode;
    }

    void setOnNameChangedListener(OnNameChangedListener aListener) {
        nameChangedListener = aListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers share one layout in both modes; the layout for device rows depends on the mode.
        if (viewType == ViewType.SECTION.ordinal()) {
            return new HeaderViewHolder(RecyclerSectionHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            if (mode == Mode.EDIT) {
                return new ButtonViewHolder(RecyclerSectionRowButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            } else {
                return new RadioViewHolder(RecyclerSectionRowRadioBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SectionRow row = rows.get(position);

        if (row.isRow() == false) {
            // set section view
            HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
            headerViewHolder.binding.tvHeader.setText(row.getSection());

            // Header views are made focusable and request focus each time they are bound.
            headerViewHolder.binding.tvHeader.requestFocus();
            headerViewHolder.binding.tvHeader.setFocusableInTouchMode(true);
            headerViewHolder.binding.tvHeader.setFocusable(true);
        } else {
            // set row view
            if (mode == Mode.EDIT) {
                bindButtonRow(row, (ButtonViewHolder) holder, position);
            } else {
                bindRadioRow(row, (RadioViewHolder) holder, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The base result is discarded; the type depends only on whether the row at this position
        // is a device row.
        super.getItemViewType(position);
        if (rows.get(position).isRow() == true) {
            return ViewType.ROW.ordinal();
        } else {
            return ViewType.SECTION.ordinal();
        }
    }

    /**
     * Replaces the list reference and redraws every item; the adapter does not copy the list.
     */
    void setRows(ArrayList<SectionRow> aRows){
        rows = aRows;
        notifyDataSetChanged();
    }

    ArrayList<SectionRow> getRows(){
        return rows;
    }

    /**
     * Resets the checked position so the next bind shows no radio checked. selectedDevice is kept,
     * so a second call returns the same device again.
     */
    RootDeviceData consumeSelectedDevice() {
        selectedPosition = -1;
        return selectedDevice;
    }

    /**
     * The position tag and isBinding bracket the setText. The text watcher fires during setText,
     * and without the flag it would report every bound row as renamed.
     */
    private void bindButtonRow(SectionRow aRow, ButtonViewHolder aHolder, int aPosition) {
        aHolder.binding.etRow.setTag(aRow);
        aHolder.binding.llRow.setTag(aPosition);

        aHolder.isBinding = true;
        // An empty nickname shows the device's landarioDevice value. Typing over it compares the
        // field text against the empty nickname.
        if (TextUtils.isEmpty(aRow.getRootDeviceData().nickName) == true) {
            aHolder.binding.etRow.setText(aRow.getRootDeviceData().landarioDevice);
        } else {
            aHolder.binding.etRow.setText(aRow.getRootDeviceData().nickName);
        }
        aHolder.isBinding = false;
    }

    /**
     * Uses the same fallback as bindButtonRow: landarioDevice when the nickname is empty.
     */
    private void bindRadioRow(SectionRow aRow, RadioViewHolder aHolder, int aPosition) {
        // set row UI
        if (TextUtils.isEmpty(aRow.getRootDeviceData().nickName) == true) {
            aHolder.binding.tvRow.setText(aRow.getRootDeviceData().landarioDevice);
        } else {
            aHolder.binding.tvRow.setText(aRow.getRootDeviceData().nickName);
        }

        // set checked flag
        aHolder.binding.btnSelect.setChecked(selectedPosition == aPosition);

        // set clicked object
        aHolder.binding.btnSelect.setTag(aRow);
        // The lambda captures the position at bind time. That stays current because every click
        // calls notifyDataSetChanged, which rebinds all rows.
        aHolder.binding.btnSelect.setOnClickListener(v -> onRadioClicked(aHolder, aPosition, v));
    }

    /**
     * Records the clicked row, then redraws all rows so the radio checked before shows unchecked
     * and only selectedPosition shows checked.
     */
    private void onRadioClicked(RadioViewHolder aHolder, int aPosition, View v) {
        SectionRow row = (SectionRow) aHolder.binding.btnSelect.getTag();

        if (row != null && row instanceof SectionRow) {
            selectedPosition = aPosition;
            selectedDevice = row.getRootDeviceData();

            notifyDataSetChanged();
        }
    }
}

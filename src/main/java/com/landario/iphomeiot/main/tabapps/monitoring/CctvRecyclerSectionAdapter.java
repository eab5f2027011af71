/*
 * Shows a flat list of CctvSectionRow entries in a RecyclerView, with section headers and
 * selectable rows mixed in one list. getItemViewType maps each entry's isRow flag to a view type,
 * onCreateViewHolder inflates the header or row layout for that type, and onBindViewHolder casts
 * the holder back and fills it. selectedPosition is the one piece of shared state: a row tap
 * stores it, reports the tap and rebinds everything, while updateData and setRowSelected also set
 * it. Door rows show one or two open buttons that report through their own listeners. Each
 * listener is optional, and its taps are ignored while it is unset.
 */
package com.landario.iphomeiot.main.tabapps.monitoring;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.landario.iphomeiot.databinding.RecyclerSectionHeaderBinding;
import com.landario.iphomeiot.databinding.RecyclerSectionRowBinding;

import java.util.List;

public class CctvRecyclerSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Headers and rows share one index space, so every position passed to a listener is an index
     * into this list with headers counted.
     */
    private List<CctvSectionRow> sectionRows;
    /**
     * Index of the highlighted row, or -1 for none; a row tap or setRowSelected sets it and
     * updateData clears it.
     */
    private int selectedPosition;
    /**
     * These keep only the binding from the latest onCreateViewHolder call; each holder keeps its
     * own binding, and onBindViewHolder uses the holder's copy.
     */
    private RecyclerSectionHeaderBinding headerBinding;
    private RecyclerSectionRowBinding rowBinding;

    public CctvRecyclerSectionAdapter(List<CctvSectionRow> sectionRows) {
        this.sectionRows = sectionRows;
        selectedPosition = -1;
    }

    private OnItemClickListener itemClickListener;

    /**
     * Fired when a row's text is tapped, after selectedPosition has been set to that row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, CctvSectionRow.Type type, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private OnDoorOpenClickListener doorOpenClickListener;
    /**
     * Fired by the single open button shown when a door row has at most one door.
     */
    public interface OnDoorOpenClickListener {
        void onItemClick(int position);
    }

    public void setOnDoorOpenClickListener(OnDoorOpenClickListener doorOpenClickListener) {
        this.doorOpenClickListener = doorOpenClickListener;
    }

    private OnDoorMultiOpenClickListener doorMultiOpenClickListener;
    /**
     * Fired by the two open buttons of a multi-door row, with number "1" or "2" naming which
     * button was tapped.
     */
    public interface OnDoorMultiOpenClickListener {
        void onItemClick(int position, String number);
    }

    public void setOnDoorMultiOpenClickListener(OnDoorMultiOpenClickListener doorMultiOpenClickListener) {
        this.doorMultiOpenClickListener = doorMultiOpenClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so a SECTION ordinal gets the header layout
        // and any other value gets the row layout.
        if (viewType == ItemViewType.SECTION.ordinal()) {
            headerBinding = RecyclerSectionHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CctvRecyclerSectionAdapter.SectionViewHolder(headerBinding);
        } else {
            rowBinding = RecyclerSectionRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CctvRecyclerSectionAdapter.RowViewHolder(rowBinding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CctvSectionRow item = this.sectionRows.get(position);

        // The cast below relies on getItemViewType having returned ROW for this same position, so
        // this holder came from the row branch of onCreateViewHolder.
        if (item.isRow()) {
            RowViewHolder rowViewHolder = (RowViewHolder) holder;
            rowViewHolder.binding.tvRow.setTag(position);
            rowViewHolder.binding.tvRow.setText(item.getRow());
            // A list of exactly two entries, such as one header followed by one row, always shows
            // index 1 as selected, even while selectedPosition is -1.
            if (sectionRows.size() == 2 && position == 1) {
                rowViewHolder.binding.llRow.setSelected(true);
            } else if (selectedPosition == position) {
                rowViewHolder.binding.llRow.setSelected(true);
            } else {
                rowViewHolder.binding.llRow.setSelected(false);
            }
            // The handler captures this bind's position, and notifyDataSetChanged rebinds every
            // item so the highlight moves to the tapped row; with no item listener set, a tap
            // changes nothing.
            rowViewHolder.binding.tvRow.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    selectedPosition = position;
                    itemClickListener.onItemClick(v, item.getType(), position);
                    notifyDataSetChanged();
                }
            });
            // Every branch sets the visibility of all three buttons, and the door branches set
            // fresh handlers, because holders are recycled and would otherwise keep another row's
            // buttons.
            if (item.getType() == CctvSectionRow.Type.DOOR && item.getDoorBtn()) {
                // doorCount stays 0 unless it was set, so such rows take the single-button branch;
                // doorCount 2 shows two buttons that report "1" and "2".
                if (item.getDoorCount() > 1) {
                    rowViewHolder.binding.btnOpenDoor1.setVisibility(View.VISIBLE);
                    rowViewHolder.binding.btnOpenDoor2.setVisibility(View.VISIBLE);
                    rowViewHolder.binding.btnOpenDoor.setVisibility(View.GONE);
                    rowViewHolder.binding.btnOpenDoor1.setOnClickListener(v -> {
                        if (doorMultiOpenClickListener != null) {
                            doorMultiOpenClickListener.onItemClick(position, "1");
                        }
                    });
                    rowViewHolder.binding.btnOpenDoor2.setOnClickListener(v -> {
                        if (doorMultiOpenClickListener != null) {
                            doorMultiOpenClickListener.onItemClick(position, "2");
                        }
                    });
                } else {
                    rowViewHolder.binding.btnOpenDoor.setVisibility(View.VISIBLE);
                    rowViewHolder.binding.btnOpenDoor1.setVisibility(View.GONE);
                    rowViewHolder.binding.btnOpenDoor2.setVisibility(View.GONE);
                    rowViewHolder.binding.btnOpenDoor.setOnClickListener(v -> {
                        if (doorOpenClickListener != null) {
                            doorOpenClickListener.onItemClick(position);
                        }
                    });
                }
            } else {
                rowViewHolder.binding.btnOpenDoor.setVisibility(View.GONE);
                rowViewHolder.binding.btnOpenDoor1.setVisibility(View.GONE);
                rowViewHolder.binding.btnOpenDoor2.setVisibility(View.GONE);
            }
        } else {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            sectionViewHolder.binding.tvHeader.setText(item.getSection());
        }
    }

    @Override
    public int getItemCount() {
        return sectionRows.size();
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        CctvSectionRow item = this.sectionRows.get(position);
        if(!item.isRow()) {
            return ItemViewType.SECTION.ordinal();
        } else {
            return ItemViewType.ROW.ordinal();
        }
    }

    /**
     * Stores the given list reference itself and clears the highlight, because an old position may
     * not point at the same row in the new data.
     */
    public void updateData(List<CctvSectionRow> data) {
        selectedPosition = -1;
        this.sectionRows = data;
        notifyDataSetChanged();
    }

    /**
     * Header positions are ignored, and the adapter is not notified, so the highlight changes only
     * when the item is next bound.
     */
    void setRowSelected(int position, boolean isSelected) {
        CctvSectionRow item = this.sectionRows.get(position);
        if (item.isRow()) {
            if (isSelected) {
                selectedPosition = position;
            } else {
                selectedPosition = -1;
            }
        }
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        private RecyclerSectionHeaderBinding binding;

        SectionViewHolder(RecyclerSectionHeaderBinding headerBinding) {
            super(headerBinding.getRoot());
            this.binding = headerBinding;
        }
    }

    public class RowViewHolder extends RecyclerView.ViewHolder {
        private RecyclerSectionRowBinding binding;

        RowViewHolder(RecyclerSectionRowBinding vrRowBinding) {
            super(vrRowBinding.getRoot());
            this.binding = vrRowBinding;
        }
    }

    /**
     * Their ordinals, 0 and 1, are the view type ints handed to RecyclerView.
     */
    private enum ItemViewType {
        SECTION,
        ROW
    }
}

/*
 * Shows a RecyclerView list that mixes section headers and selectable rows taken from a list of
 * CctvSectionRow, choosing the holder and layout by whether each entry is a row. Tapping a row's
 * text stores its position in selectedPosition, reports the view, type and position to the item
 * listener, and rebinds the whole list so only that row shows as selected. Door rows whose door
 * flag is set show a button that reports the position to the door listener. updateData and
 * setRowSelected change the list and the selection from outside, and a selectedPosition of -1
 * means no row is selected.
 */
package com.landario.ipiot.main.tabapps.monitoring;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.ipiot.R;

import java.util.List;

public class CctvRecyclerSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries in display order; adapter positions index straight into this list, and the reference
     * passed in is kept as is.
     */
    private List<CctvSectionRow> rows;
    /**
     * Adapter position of the highlighted row, or -1 for none; row taps and setRowSelected set it,
     * and updateData resets it.
     */
    private int selectedPosition;

    private OnItemClickListener itemClickListener;
    private OnDoorOpenClickListener doorOpenClickListener;

    /**
     * The ordinals serve as RecyclerView view type ids: SECTION is 0 and ROW is 1.
     */
    private enum ViewType {SECTION, ROW}

    public interface OnItemClickListener {
        void onItemClick(View view, CctvSectionRow.Type type, int position);
    }

    public interface OnDoorOpenClickListener {
        void onItemClick(int position);
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView headerText;

        SectionViewHolder(View view) {
            super(view);
            headerText = view.findViewById(R.id.tv_header);
        }
    }

    public class RowViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rowLayout;
        private AppCompatTextView rowText;
        private AppCompatButton doorButton;

        RowViewHolder(View view) {
            super(view);

            rowLayout = view.findViewById(R.id.ll_row);
            rowText = view.findViewById(R.id.tv_row);
            doorButton = view.findViewById(R.id.btn_open_door);
        }
    }

    public CctvRecyclerSectionAdapter(List<CctvSectionRow> myList) {
        rows = myList;
        selectedPosition = -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnDoorOpenClickListener(OnDoorOpenClickListener listener) {
        doorOpenClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // values()[0] is SECTION, so type 0 inflates a header and any other type inflates a row.
        if (viewType == ViewType.values()[0].ordinal()) {
            View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_section_header, parent, false);
            return new SectionViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_section_row, parent, false);
            return new RowViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final CctvSectionRow row = rows.get(position);

        if (row.isRow()) {

            RowViewHolder rowViewHolder = (RowViewHolder)holder;

            // With no item listener set, a tap does nothing, not even change the selection;
            // otherwise notifyDataSetChanged rebinds every row so the previously selected one
            // loses its highlight.
            final View.OnClickListener itemClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CctvRecyclerSectionAdapter.this.itemClickListener != null) {
                        selectedPosition = position;
                        CctvRecyclerSectionAdapter.this.itemClickListener.onItemClick(view, row.getType(), position);
                        notifyDataSetChanged();
                    }
                }
            };

            rowViewHolder.rowText.setTag(position);
            rowViewHolder.rowText.setText(row.getRow());

            // 항목이 두 개인 경우 두번째 항목 기본 선택
            if (rows.size() == 2 && position == 1) {
                // With exactly [header, row], the single row at position 1 is highlighted on every
                // bind, whatever selectedPosition holds.
                rowViewHolder.rowLayout.setSelected(true);
            } else {
                // Otherwise the highlight follows selectedPosition, and it is cleared explicitly
                // because a recycled holder keeps its old selected state.
                if (selectedPosition == position)
                    rowViewHolder.rowLayout.setSelected(true);
                else
                    rowViewHolder.rowLayout.setSelected(false);
            }
            rowViewHolder.rowText.setOnClickListener(itemClickListener);

            // In every other case the button is set to GONE, so a holder recycled from a door row
            // doesn't keep showing it.
            if ((row.getType() == CctvSectionRow.Type.DOOR) && row.getDoorBtn()) {
                rowViewHolder.doorButton.setVisibility(View.VISIBLE);

                rowViewHolder.doorButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (doorOpenClickListener != null) {
                            doorOpenClickListener.onItemClick(position);
                        }
                    }
                });
            } else {
                rowViewHolder.doorButton.setVisibility(View.GONE);
            }
        } else {
            ((SectionViewHolder)holder).headerText.setText(row.getSection());
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);

        if (!rows.get(position).isRow())
            return ViewType.SECTION.ordinal();
        else
            return ViewType.ROW.ordinal();

    }

    /**
     * Selection is cleared along with the list, since old positions do not carry over to new data.
     */
    public void updateData(List<CctvSectionRow> data) {
        selectedPosition = -1;
        rows = data;
        notifyDataSetChanged();
    }

    /**
     * Positions holding a section header are ignored. No refresh is triggered here, so the change
     * shows on the next bind.
     */
    void setRowSelected(int position, boolean isSelected) {
        if (rows.get(position).isRow()) {
            if (isSelected)
                selectedPosition = position;
            else
                selectedPosition = -1;
        }
    }
}

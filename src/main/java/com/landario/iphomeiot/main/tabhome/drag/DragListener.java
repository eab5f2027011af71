/*
 * Handles drops onto home grid cells, whose view tag holds their grid index. A drop onto a view
 * with id ll_item either inserts a new cell from the clip text into an empty slot, or, when the
 * label is "move", swaps the dragged cell with the target and asks the presenter to save. Both
 * drag end and drop report dragEnded to the presenter, which may be null. The dropped flag notes
 * whether this listener got a drop during the current drag. Until then each event makes the
 * dragged view, carried as the drag's local state, visible again, and ACTION_DRAG_ENDED clears the
 * flag for the next drag.
 */
package com.landario.iphomeiot.main.tabhome.drag;

import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.HomeCellData;
import com.landario.iphomeiot.main.tabhome.HomeCellAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Drop handler for grid cells. The clip text holds fields separated by two tabs: label, rootUuid,
 * nickName, landarioDevice, pagerPosition.
 */
public class DragListener implements View.OnDragListener {

    /**
     * Set on ACTION_DROP and cleared on ACTION_DRAG_ENDED. While it is set, the dragged view is
     * not made visible again.
     */
    private boolean dropped = false;
    private DragPresenter presenter;

    public DragListener(DragPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onDrag(View receivingView, DragEvent event) {
        int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_ENDED:
                if (presenter != null) {
                    presenter.dragEnded();
                }
                break;
            case DragEvent.ACTION_DROP: {
                if (presenter != null) {
                    presenter.dragEnded();
                }
                dropped = true;
                View draggedView = (View) event.getLocalState();
                if (receivingView.getId() == R.id.ll_item) {
                    // Splits the clip text on two tabs; index 0 is the label, and indexes 1 to 4
                    // are rootUuid, nickName, landarioDevice and pagerPosition.
                    String[] data = ((String) event.getClipData().getItemAt(0).getText()).split("\t\t");
                    // The receiving cell's tag holds its grid index as an Integer.
                    int receivingPosition = (int) receivingView.getTag();
                    // The condition is true for any label other than "move", so every other label
                    // is treated as an insert.
                    if (data[0].equals("add") || !data[0].equals("move")) {
                        // 아답터를 통해 새로운 아이템을 넣는다.
                        RecyclerView receivingContainer = (RecyclerView) receivingView.getParent();
                        HomeCellAdapter receivingAdapter = (HomeCellAdapter) receivingContainer.getAdapter();
                        ArrayList<HomeCellData> homeCellsData = receivingAdapter.getData();
                        // Inserts only into an empty slot, marked by position -1, so a drop onto
                        // an occupied cell is ignored. Index 4 must parse as an int.
                        if (homeCellsData != null && homeCellsData.get(receivingPosition).position == -1) {
                            HomeCellData updateData = new HomeCellData();
                            updateData.position = (int) receivingView.getTag();
                            updateData.rootUuid = data[1];
                            updateData.nickName = data[2];
                            updateData.landarioDevice = data[3];
                            updateData.pagerPosition = Integer.parseInt(data[4]);
                            receivingAdapter.insertData(updateData);
                        }
                    } else {
                        // 아답터를 통해 item을 이동시키기
                        RecyclerView receivingContainer = (RecyclerView) draggedView.getParent();
                        HomeCellAdapter receivingAdapter = (HomeCellAdapter) receivingContainer.getAdapter();
                        ArrayList<HomeCellData> homeCellsData = receivingAdapter.getData();

                        int draggedPosition = (int) draggedView.getTag();
                        // Example: dragging cell 2 onto empty cell 7 puts the cell at index 7 and
                        // the placeholder at index 2. Only index 7 gets position 7, and the
                        // placeholder keeps -1. When both cells are occupied, both positions are
                        // set to their new indexes.
                        Collections.swap(homeCellsData, draggedPosition, receivingPosition);

                        if (homeCellsData.get(draggedPosition).position == -1) {
                            homeCellsData.get(receivingPosition).position = receivingPosition;
                        } else {
                            homeCellsData.get(draggedPosition).position = draggedPosition;
                            homeCellsData.get(receivingPosition).position = receivingPosition;
                        }
                        // The adapter is refreshed before the presenter is asked to save the new
                        // order.
                        receivingAdapter.updateData(homeCellsData);

                        if (presenter != null) {
                            presenter.dragSave();
                        }
                    }

                }
            }
        }

        // The dragged view is made visible again for every event that arrives while no drop has
        // been seen.
        if (!dropped && null != event.getLocalState()) {
            ((View) event.getLocalState()).setVisibility(View.VISIBLE);
        }
        // Cleared after the visibility check, so the end event of a dropped drag leaves the view
        // as it is.
        if (action == DragEvent.ACTION_DRAG_ENDED) {
            dropped = false;
        }
        return true;
    }
}

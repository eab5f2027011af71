/*
 * Turns RecyclerView drag and swipe gestures into calls on an ItemTouchHelperAdapter, with visual
 * feedback on the item being handled. ItemTouchHelper asks getMovementFlags which gestures are
 * allowed, then calls onMove or onSwiped, which pass adapter positions on to the adapter. While a
 * gesture runs, onChildDraw fades a swiped item and dims a dragged one. onSelectedChanged and
 * clearView mark the start and end of a gesture on holders that implement
 * ItemTouchHelperViewHolder, and clearView also restores full opacity.
 */
package com.landario.iphomeiot.main.tabhome.touch;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter adapter;

    public static final float ALPHA_FULL = 1.0f;

    public ItemTouchHelperCallback(ItemTouchHelperAdapter listener) {

        this.adapter = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Items of different view types never swap: returning false tells ItemTouchHelper the
        // target is not a valid drop spot, and the adapter is not called.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // Notify the adapter of the move
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        // The adapter's boolean result is ignored, so any same-type move is reported to
        // ItemTouchHelper as done.
        source.itemView.setAlpha(ALPHA_FULL);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Notify the adapter of the dismissal
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Grid items can be dragged in all four directions but never swiped; any other layout
        // allows vertical drags plus swipes toward either horizontal edge.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        } else {
            // Set movement flags based on the layout manager
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view as it is swiped out of the parent's bounds
            final float alpha = ALPHA_FULL - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);

        } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG){
           // The held item is dimmed to half opacity only while the finger is down; super still
           // applies the drag translation.
           if (isCurrentlyActive)
               viewHolder.itemView.setAlpha(0.5f);
           super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // We only want the active item to change
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                // Let the view holder know that this item is being moved or dragged
                ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // This runs at the end of both drags and swipes, so any alpha that onChildDraw left behind
        // is reset before the holder is reused.
        viewHolder.itemView.setAlpha(ALPHA_FULL);

        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }

    }


    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    /**
     * Swiping and long-press dragging are both always on, so a long press starts a drag with no
     * explicit startDrag call, and swipes follow getMovementFlags.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}

/*
 * Connects RecyclerView drag and swipe gestures to an ItemTouchHelperAdapter by forwarding moves
 * and dismissals as adapter positions. View holders that implement ItemTouchHelperViewHolder are
 * told when an item is picked up and when it is released. Grid layouts drag in four directions and
 * cannot be swiped, while other layouts drag vertically and swipe horizontally. A swiped item
 * fades with distance and a held drag item is dimmed to half alpha, and clearView sets alpha back
 * to full once the gesture ends.
 */
package com.landario.ipiot.main.tabhome.touch;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every move and dismissal this callback detects.
     */
    private final ItemTouchHelperAdapter adapter;
    /**
     * Opaque alpha that onMove and clearView restore after onChildDraw has dimmed the item.
     */
    public static final float ALPHA_FULL = 1.0f;

    public ItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returning true lets ItemTouchHelper start a drag on a long press by itself, without a
     * separate drag handle.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Grid items wrap across rows, so a drag may go in any direction, and a zero swipe flag
        // turns swiping off for grids.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            // START and END follow the layout direction, so swiping works the same way in
            // right-to-left layouts.
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Items are only dropped onto targets of the same view type, so a row cannot be moved in
        // among rows of another kind.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // Positions are read at each step of the drag, so a long drag arrives as a series of
        // one-step moves.
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());

        // Full alpha is restored after each step, and the next onChildDraw dims the item again
        // while the finger is still down.
        source.itemView.setAlpha(ALPHA_FULL);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The swipe direction argument is not used, so a swipe to either side dismisses the item.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dx, float dy, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The item fades as it travels. For a 400 px wide item and dx of -100, alpha is 1 -
            // 100/400 = 0.75, and it reaches 0 at a full width. Translation is set here rather
            // than through super.
            float alpha = ALPHA_FULL - Math.abs(dx) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dx);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            if (isCurrentlyActive) {
                // The item is dimmed only while the finger holds it, and super still draws the
                // drag offset.
                viewHolder.itemView.setAlpha(0.5f);
            }
            super.onChildDraw(c, recyclerView, viewHolder, dx, dy, actionState, isCurrentlyActive);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dx, dy, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // We only want the active item to change
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Only the start of a drag or swipe is reported here, because the idle state is
            // handled in clearView.
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super resets the default drag decoration first, and then the alpha changed by
        // onChildDraw is set back to full.
        super.clearView(recyclerView, viewHolder);

        viewHolder.itemView.setAlpha(ALPHA_FULL);

        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            // tell the view holder it's time to restore the idle state
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }
}

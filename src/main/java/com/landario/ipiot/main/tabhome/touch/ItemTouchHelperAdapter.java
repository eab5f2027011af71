/*
 * Receives a list item's drag moves and swipe dismissals by adapter position.
 */
package com.landario.ipiot.main.tabhome.touch;

public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}

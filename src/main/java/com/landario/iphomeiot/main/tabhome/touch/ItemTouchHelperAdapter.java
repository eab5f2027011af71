/*
 * Lets a list adapter move an item between positions or remove one.
 */
package com.landario.iphomeiot.main.tabhome.touch;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}

/*
 * Lets a host hear about an item's drag request, long click or plain touch.
 */
package com.landario.iphomeiot.main.tabhome.touch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface OnItemTouchListener {

    void onStartDrag(@NonNull RecyclerView.ViewHolder viewHolder);
    void viewLongClicked();
    void viewTouched();
}

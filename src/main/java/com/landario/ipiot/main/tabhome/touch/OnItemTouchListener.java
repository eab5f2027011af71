package com.landario.ipiot.main.tabhome.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemTouchListener {

    /**
     * Called when a row should start being dragged, with that row's view holder.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

    // 빈 영역 클릭 시 호출
    void viewTouched();

    // 빈 영역 길게 클릭 시 호출
    void viewLongClicked();
}

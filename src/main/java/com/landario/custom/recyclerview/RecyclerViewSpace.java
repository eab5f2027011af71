package com.landario.custom.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item a margin on all four sides, read from a dimension resource.
 */
public class RecyclerViewSpace extends RecyclerView.ItemDecoration {
    private final int space;

    public RecyclerViewSpace(Context context, @DimenRes int spaceId) {
        this.space = context.getResources().getDimensionPixelSize(spaceId);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}

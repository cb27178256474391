/*
 * Gives every item the same inset on all four sides, each half the spacing, so two neighbours
 * together leave the full gap between them.
 */
package com.jalbero.library_res.wight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given number of pixels between neighbouring grid items.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer halving drops an odd remainder: a spacing of 9 gives 4 per side, so 8 px between
        // items.
        int half = spacing / 2;
        outRect.set(half, half, half, half);
    }
}

/*
 * Holds the factory type that the lineManager binding adapter calls to build a RecyclerView's item
 * decoration.
 */
package com.jalbero.library_mvvm.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class LineManagers {

    public interface LineManagerFactory {
        RecyclerView.ItemDecoration create(RecyclerView recyclerView);
    }
}

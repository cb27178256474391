/* Stands in for the support library's android.support.v7.widget.RecyclerView, which SmartRefreshLayout 2.0.5 tests views against and flings. */
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}

/* Stands in for the support library's android.support.v4.widget.NestedScrollView, which SmartRefreshLayout 2.0.5 tests views against and flings. */
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}

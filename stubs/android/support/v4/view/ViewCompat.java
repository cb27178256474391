/* Stands in for the support library's android.support.v4.view.ViewCompat, called by SmartRefreshLayout 2.0.5. */
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}

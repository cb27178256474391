/* Stands in for the support library's android.support.v4.content.ContextCompat, called by SmartRefreshLayout 2.0.5. */
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}

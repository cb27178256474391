/* Stands in for the support library's android.support.v4.view.ViewPager, which SmartRefreshLayout 2.0.5 tests views against. */
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}

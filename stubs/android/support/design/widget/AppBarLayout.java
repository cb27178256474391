/*
 * Stands in for the design library's android.support.design.widget.AppBarLayout, which SmartRefreshLayout 2.0.5
 * listens to inside a CoordinatorLayout. No design library is served and the app uses none: a type only.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public abstract void addOnOffsetChangedListener(OnOffsetChangedListener listener);

    public abstract int getTotalScrollRange();

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}

/*
 * Stands in for the design library's android.support.design.widget.CoordinatorLayout, which SmartRefreshLayout
 * 2.0.5 tests its content against. No coordinator layout library is served and the app uses none: a type only.
 */
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}

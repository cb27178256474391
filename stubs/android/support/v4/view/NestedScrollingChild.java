/* Stands in for the support library's android.support.v4.view.NestedScrollingChild, which SmartRefreshLayout 2.0.5 tests views against. */
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}

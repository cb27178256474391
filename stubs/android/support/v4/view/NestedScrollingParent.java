/* Stands in for the support library's android.support.v4.view.NestedScrollingParent, which SmartRefreshLayout 2.0.5 implements. */
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}

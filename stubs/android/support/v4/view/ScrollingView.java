/* Stands in for the support library's android.support.v4.view.ScrollingView, which SmartRefreshLayout 2.0.5 tests views against. */
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}

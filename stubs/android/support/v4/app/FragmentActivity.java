/*
 * Stands in for the support library's android.support.v4.app.FragmentActivity, which SmartRefreshLayout 2.0.5's
 * ClassicsHeader tests its context against. The app's activities derive from androidx's FragmentActivity, so
 * the test is false and the header keeps its last-update time in SharedPreferences.
 */
package android.support.v4.app;

public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}

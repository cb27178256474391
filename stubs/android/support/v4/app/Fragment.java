/* Stands in for the support library's android.support.v4.app.Fragment: ARouter 1.5.2 tests fragment routes against it and its compiler looks the type up. */
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}

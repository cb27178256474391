/* Stands in for the support library's android.support.v7.app.AppCompatActivity, the superclass of rxlifecycle-components 2.2.2's RxAppCompatActivity. */
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}

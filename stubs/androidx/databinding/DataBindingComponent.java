// Stands in for androidx.databinding.DataBindingComponent (data-binding runtime, not served here).
package androidx.databinding;

/**
 * Would carry binding adapters that need an instance; the app has none, so it stays empty.
 */
public interface DataBindingComponent {
}

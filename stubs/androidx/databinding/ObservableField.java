// Stands in for androidx.databinding.ObservableField (data-binding runtime, not served here).
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public T get() {
        return mValue;
    }

    /** Notifies only when a different object is set (identity, as the real field does). */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}

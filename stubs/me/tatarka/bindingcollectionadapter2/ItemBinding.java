// Stands in for me.tatarka.bindingcollectionadapter2.ItemBinding (binding-collection-adapter 3.x,
// not served here).
package me.tatarka.bindingcollectionadapter2;

import androidx.databinding.ViewDataBinding;

/**
 * Which layout each item of a list is shown with, and under which variable id the item is set on
 * that layout's binding.
 */
public final class ItemBinding<T> {

    final int variableId;
    final int layoutRes;

    private ItemBinding(int variableId, int layoutRes) {
        this.variableId = variableId;
        this.layoutRes = layoutRes;
    }

    public static <T> ItemBinding<T> of(int variableId, int layoutRes) {
        return new ItemBinding<>(variableId, layoutRes);
    }

    /** Sets the item on the binding; a layout without that variable is a programming error. */
    void bind(ViewDataBinding binding, T item) {
        if (!binding.setVariable(variableId, item)) {
            String layout = binding.getRoot().getResources().getResourceName(layoutRes);
            throw new IllegalStateException("Could not bind variable " + variableId + " in layout " + layout);
        }
    }
}

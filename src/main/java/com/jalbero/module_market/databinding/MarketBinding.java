/*
 * Each subclass maps its views once in its constructor and implements bind, which sets every view
 * from the view model on each pass. A pass runs after setVm or invalidateAll marks the binding
 * dirty and requests a rebind, or after an observed field changes. The helpers text, edit, image
 * and shown all read through get.
 */
package com.jalbero.module_market.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter;
import com.jalbero.module_market.BR;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * What this module's bindings share: the view model under BR.vm, and one pass (bind) that applies
 * every expression of the layout whenever the view model is set or an observed field changes. The
 * fields bind reads through get() are observed in slots 0, 1, ... in the order it reads them.
 */
public abstract class MarketBinding<VM> extends ViewDataBinding {
    @Bindable
    protected VM mVm;
    /**
     * Starts true, so the first pending-bindings check reports work to do before any field has
     * changed.
     */
    private boolean mDirty = true;
    /**
     * Next observation slot, reset to 0 before each pass. Slots are handed out by call order, so
     * bind must make the same get calls in the same order on every pass. The slot table's size is
     * the localFieldCount passed to the constructor.
     */
    private int mSlot;
    private final Set<View> mWatched = new HashSet<>();

    protected MarketBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public void setVm(VM vm) {
        mVm = vm;
        // Tells listeners on the vm property about the change; invalidateAll then schedules the
        // pass that reads the new view model.
        notifyPropertyChanged(BR.vm);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false, so only BR.vm brings a view model in.
        if (variableId != BR.vm) {
            return false;
        }
        setVm((VM) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField.set reports BR._all, so any change to an observed field marks the
        // binding dirty. Returning true makes the base class request a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before bind runs, so a change reported during the pass marks the binding
            // dirty again and is not lost.
            mDirty = false;
        }
        mSlot = 0;
        // With no view model set, a pass binds nothing.
        if (mVm != null) {
            bind(mVm);
        }
    }

    /**
     * The layout's views by binding index (the root at 0, the view tagged "binding_N" at N). Their
     * tags are cleared and the root's tag holds this binding.
     */
    protected final Object[] views(DataBindingComponent bindingComponent, View root, int count) {
        Object[] views = mapBindings(bindingComponent, root, count, null, null);
        // Entries for indexes the layout does not have are null and are skipped.
        for (Object view : views) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        return views;
    }

    protected abstract void bind(VM vm);

    protected <T> T get(ObservableField<T> field) {
        // Registers the field in the current slot, replacing whatever that slot observed on the
        // last pass, then moves on to the next slot.
        updateRegistration(mSlot++, field);
        return field.get();
    }

    protected void text(TextView view, ObservableField<String> field) {
        TextViewBindingAdapter.setText(view, get(field));
    }

    /** Two-way: the field's text is shown and what the user types goes back into the field. */
    protected void edit(EditText view, final ObservableField<String> field) {
        text(view, field);
        // Set.add returns false for a view already watched, so each EditText gets one listener for
        // the life of the binding.
        if (mWatched.add(view)) {
            view.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typing sets the field, which triggers a pass that calls text again. The
                    // adapter's setText leaves an equal text alone, so the cursor stays put and
                    // the round trip ends there.
                    field.set(s.toString());
                }
            });
        }
    }

    protected void image(ImageView view, ObservableField<String> field) {
        String url = get(field);
        // An empty or null url cancels any pending load and clears the picture, so an earlier
        // image does not stay on screen.
        if (TextUtils.isEmpty(url)) {
            Glide.with(view.getContext().getApplicationContext()).clear(view);
            view.setImageDrawable(null);
        } else {
            // Glide is given the application context, so the load is not tied to the activity's
            // lifecycle.
            Glide.with(view.getContext().getApplicationContext()).load(url).into(view);
        }
    }

    protected void shown(View view, ObservableField<Boolean> field) {
        // A null Boolean unboxes to false, so the view is set to GONE.
        view.setVisibility(safeUnbox(get(field)) ? View.VISIBLE : View.GONE);
    }

    protected void click(View view, BindingCommand command) {
        ViewAdapter.onClickCommand(view, command, false);
    }

    protected <T> void list(RecyclerView view, ItemBinding<T> itemBinding, List<T> items) {
        // Lists are passed as they are, not through get, so they take no observation slot. The
        // three nulls leave the adapter, the item ids and the view holder choice to the library.
        BindingRecyclerViewAdapters.setAdapter(view, itemBinding, items, null, null, null);
    }
}

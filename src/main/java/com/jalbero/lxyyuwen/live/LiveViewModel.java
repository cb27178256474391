/*
 * Holds two observable row lists for the live screen, each paired with an ItemBinding that maps
 * every row to an item layout through the vm variable. onCreate fills both lists with rows whose
 * fields are left unset.
 */
package com.jalbero.lxyyuwen.live;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.lxyyuwen.BR;
import com.jalbero.lxyyuwen.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class LiveViewModel extends BaseNetViewModel {


    /**
     * Both bindings use app_item_live, so living and video rows render with the same layout.
     */
    public final ItemBinding livingBinding = ItemBinding.of(BR.vm, R.layout.app_item_live);
    public final ObservableArrayList<LiveItemViewModel> livingList = new ObservableArrayList<>();
    public final ItemBinding videoBinding = ItemBinding.of(BR.vm, R.layout.app_item_live);
    public final ObservableArrayList<LiveItemViewModel> videoList = new ObservableArrayList<>();


    public LiveViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Adds two rows to the living list and ten to the video list; their fields stay null until
        // something sets them.
        for (int i = 0; i < 2; i++) {
            livingList.add(new LiveItemViewModel(this));
        }
        for (int i = 0; i < 10; i++) {
            videoList.add(new LiveItemViewModel(this));
        }
    }
}

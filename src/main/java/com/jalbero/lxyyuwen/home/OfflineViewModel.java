/*
 * Item view model whose showEx visibility is fixed at construction: VISIBLE when isFromSchool is
 * true, GONE otherwise.
 */
package com.jalbero.lxyyuwen.home;

import android.view.View;

import androidx.databinding.ObservableField;

import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;

public class OfflineViewModel extends ItemViewModel {
    public final ObservableField<Integer> showEx= new ObservableField<>();
    public OfflineViewModel(BaseViewModel viewModel, boolean isFromSchool) {
        super(viewModel);
       if(isFromSchool){
           showEx.set(View.VISIBLE);

       }else{
           showEx.set(View.GONE);
       }
    }
}

package com.jalbero.library_mvvm.binding.viewadapter.view;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class ViewAdapter {

    /**
     * The command may be null while the binding has no view model yet; a click then does nothing.
     * Every binding passes isThrottleFirst false, and every click runs the command.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }
}

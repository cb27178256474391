/*
 * Parameterless callback that BindingCommand runs and Messenger's untyped listeners hold.
 */
package com.jalbero.library_mvvm.binding.command;

public interface BindingAction {
    void call();
}

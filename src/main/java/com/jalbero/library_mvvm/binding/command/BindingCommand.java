package com.jalbero.library_mvvm.binding.command;

/**
 * A command that layouts bind to views, for example onClickCommand.
 */
public class BindingCommand<T> {
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}

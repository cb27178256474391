/*
 * Callback taking one value, held by Messenger's typed listeners.
 */
package com.jalbero.library_mvvm.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}

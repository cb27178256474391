package com.jalbero.library_mvvm.base;

/**
 * Data-layer type a view model may be built with. Nothing in the tree gives it members.
 */
public class BaseModel {
}

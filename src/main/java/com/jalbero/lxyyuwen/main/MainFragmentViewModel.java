/*
 * Declares an empty class with no fields or methods.
 */
package com.jalbero.lxyyuwen.main;

public class MainFragmentViewModel {
}

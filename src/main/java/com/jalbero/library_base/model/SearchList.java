/*
 * Declares an empty nested Data type with no fields or methods.
 */
package com.jalbero.library_base.model;

public class SearchList {

    public static class Data {
    }
}

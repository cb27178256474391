/*
 * Empty class with no fields or methods, holding no state.
 */
package com.jalbero.library_base.box;

public class CoursePracticeRecordBox {
}

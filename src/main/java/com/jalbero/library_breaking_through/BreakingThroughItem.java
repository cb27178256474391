/*
 * Declares an empty interface that types can implement as a marker.
 */
package com.jalbero.library_breaking_through;

public interface BreakingThroughItem {
}

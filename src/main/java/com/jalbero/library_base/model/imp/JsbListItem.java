/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package com.jalbero.library_base.model.imp;

public interface JsbListItem {

}

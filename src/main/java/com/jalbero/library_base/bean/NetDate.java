/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package com.jalbero.library_base.bean;

public interface NetDate {

}

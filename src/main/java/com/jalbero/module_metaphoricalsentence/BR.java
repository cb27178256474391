/*
 * Numbers of this module's data-binding variables, used to bind by id; e.g. vm is 1.
 */
package com.jalbero.module_metaphoricalsentence;

@SuppressWarnings("ALL")
public class BR {
  public static final int _all = 0;

  public static final int toolBarCenter = 5;

  public static final int toolBarRight = 4;

  public static final int vm = 1;

  public static final int viewModel = 2;

  public static final int onBack = 3;
}

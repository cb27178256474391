/*
 * Integer ids for the module's data-binding variables, such as vm and viewModel, used to set them
 * on layouts.
 */
package com.jalbero.module_offline_training;

public class BR {
  public static final int _all = 0;

  public static final int onBack = 3;

  public static final int toolBarCenter = 5;

  public static final int toolBarRight = 4;

  public static final int viewModel = 2;

  public static final int vm = 1;
}

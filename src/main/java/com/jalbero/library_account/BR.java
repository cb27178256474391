package com.jalbero.library_account;

/**
 * Binding variable ids of library_account, the same values as every other module's BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int vm = 1;

  public static final int viewModel = 2;

  public static final int onBack = 3;

  public static final int toolBarRight = 4;

  public static final int toolBarCenter = 5;
}

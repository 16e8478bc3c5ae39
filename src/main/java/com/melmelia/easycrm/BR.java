/*
 * Holds six fixed int keys, numbered 0 through 5, each one a public constant under its own name.
 */
package com.melmelia.easycrm;

public class BR {
  public static final int _all = 0;
  public static final int bType = 1;
  public static final int pType = 2;
  public static final int resId = 3;
  public static final int shopStatus = 4;
  public static final int viewModel = 5;
}

/*
 * Integer ids for data-binding variables; FragmentScheduleBindingImpl.setVariable accepts vm, id
 * 2.
 */
package com.zalnolin.mayca;

public class BR {
  public static final int _all = 0;

  public static final int user = 1;

  public static final int vm = 2;
}

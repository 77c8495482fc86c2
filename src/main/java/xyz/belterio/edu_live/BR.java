/*
 * Declares a single public static int constant, _all, with the value zero.
 */
package xyz.belterio.edu_live;

public class BR {
  public static final int _all = 0;
}

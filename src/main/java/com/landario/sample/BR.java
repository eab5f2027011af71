/*
 * Holds the single property id, _all = 0, which DataBinderMapperImpl maps back to its name.
 */
package com.landario.sample;

public class BR {
  public static final int _all = 0;
}

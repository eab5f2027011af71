/*
 * Contract for handling back: return true when the press was consumed.
 */
package com.landario.ipiot.base;

public interface OnBackPressListener {

    boolean onBackPressed();
}

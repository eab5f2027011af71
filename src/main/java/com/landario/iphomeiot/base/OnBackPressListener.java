/*
 * Back-press contract: return true when the press was handled, false to let the caller handle it.
 */
package com.landario.iphomeiot.base;

public interface OnBackPressListener {
    boolean onBackPressed();
}

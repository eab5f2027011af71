/*
 * Empty marker interface; it declares no methods for implementers.
 */
package com.landario.ipiot.base;

public interface BasePresenter {
}

/*
 * Empty generic interface; the type parameter T is unused in its body.
 */
package com.landario.ipiot.base;

public interface BaseView <T>{
}

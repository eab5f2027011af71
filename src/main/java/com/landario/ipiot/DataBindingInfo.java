/*
 * Empty public class with no fields, methods or constructors.
 */
package com.landario.ipiot;

public class DataBindingInfo {
}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.landario.iphomeiot;

public class DataBindingTriggerClass {
}

/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.landario.protocol.mqtt;

class PlaceholderHolder {
}

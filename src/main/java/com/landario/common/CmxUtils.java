package com.landario.common;

/**
 * The custom widgets' name for {@link Utils}.
 */
public class CmxUtils extends Utils {
}

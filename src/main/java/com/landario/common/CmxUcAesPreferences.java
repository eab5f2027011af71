package com.landario.common;

/**
 * The UC module's name for {@link CmxAesPreferences} (same encrypted preferences).
 */
public class CmxUcAesPreferences extends CmxAesPreferences {
}

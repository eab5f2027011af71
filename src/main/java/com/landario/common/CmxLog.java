package com.landario.common;

/**
 * The custom widgets' name for {@link Log}.
 */
public class CmxLog extends Log {
}

/*
 * Callback for taps on a reporter card or row, carrying the row's landarioDevice, or an empty
 * string from the home card.
 */
package com.landario.iphomeiot.main.tabhome.reporter;

public interface ReporterListener {
    void onReporterItemClick(String landarioDevice);
}

package com.landario.ipiot.main.tabhome.reporter;

public interface ReporterListener {
    /**
     * Receives the tapped row's landarioDevice value, not its nickname.
     */
    void onReporterItemClick(String deviceName);
}

/*
 * Holds four server host values and appends fixed ports to two of them. A host "h" gives "h:8002"
 * from getEws and "h:9091" from getNs, while turn and stun come back unchanged.
 */
package com.landario.uc.data;

public class UCServerData {

    private String ewsHost = "";
    private String nsHost = "";
    private String turnServer = "";
    private String stunServer = "";

    public UCServerData(String ews, String ns, String turn, String stun) {
        ewsHost = ews;
        nsHost = ns;
        turnServer = turn;
        stunServer = stun;
    }

    public String getEws() {
        return ewsHost + ":8002";
    }

    public String getNs() {
        return nsHost + ":9091";
    }

    public String getTurn() {
        return turnServer;
    }

    public String getStun() {
        return stunServer;
    }

}

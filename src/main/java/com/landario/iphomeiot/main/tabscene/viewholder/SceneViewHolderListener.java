/*
 * Callback through which a card can be told about a power on/off change.
 */
package com.landario.iphomeiot.main.tabscene.viewholder;

public interface SceneViewHolderListener {
    void setPowerUpdateView(boolean onOff);
}

/*
 * Declares a single callback that passes one boolean flag, setPowerUpdateView.
 */
package com.landario.ipiot.main.tabscene.viewholder;

public interface ISceneViewHolderListener {
    void setPowerUpdateView(boolean b);
}

package com.britedor.alllink;

/**
 * Stand-in for the AllLink SIP/video SDK's data listener (the SDK's native library cannot be had):
 * the callback that AllLinkClientSdk.cbOnData hands each media data packet to.
 */
public interface AllLinkDataListener {
    void onData(int callId, AllLinkClientSdk.MediaDirection direction, AllLinkClientSdk.MediaChannel channel, byte[] data, int size);
}

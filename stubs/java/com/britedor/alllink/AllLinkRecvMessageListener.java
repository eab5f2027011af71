package com.britedor.alllink;

/**
 * Stand-in for the AllLink SIP/video SDK's message listener (the SDK's native library cannot be
 * had): the callback that AllLinkClientSdk hands each received SIP message to.
 */
public interface AllLinkRecvMessageListener {
    void onRecvMessage(String sender, String message);
}

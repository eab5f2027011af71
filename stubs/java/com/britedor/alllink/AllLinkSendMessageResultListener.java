package com.britedor.alllink;

/**
 * Stand-in for the AllLink SIP/video SDK's send-result listener (the SDK's native library cannot
 * be had): the callback that AllLinkClientSdk hands the result of a sent SIP message to.
 */
public interface AllLinkSendMessageResultListener {
    void onSendMessageResult(String destination, String message, AllLinkClientSdk.ErrorCode errorCode);
}

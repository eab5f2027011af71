/*
 * Callback that receives an incoming call's peer, call id, call type, and offered audio codecs and
 * video resolutions.
 */
package com.britedor.alllink;

public interface AllLinkCallIncomingListener {
   void onCallIncoming(String peer, int callId, AllLinkClientSdk.CallType callType, AllLinkClientSdk.AudioCodec[] audioCodecs, AllLinkClientSdk.VideoCodecResolution[] videoResolutions);
}

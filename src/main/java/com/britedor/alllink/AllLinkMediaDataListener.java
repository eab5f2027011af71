/*
 * Callback that receives one media buffer with its channel, direction, type and size.
 */
package com.britedor.alllink;

public interface AllLinkMediaDataListener {
	public void onMediaData(int channel_id, AllLinkClientSdk.MediaDirection direction, AllLinkClientSdk.MediaDataType type, byte[] data, int data_size);
}

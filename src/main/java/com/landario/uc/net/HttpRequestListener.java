/*
 * Callback that receives each HttpAsyncTask result on the UI thread.
 */
package com.landario.uc.net;

public interface HttpRequestListener {
	public void httpResponse(ResponseData rd);
}

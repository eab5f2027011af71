/*
 * Result holder: code stays 400 and message stays null unless a response fills them.
 */
package com.landario.uc.net;

import java.net.HttpURLConnection;

public class ResponseData {
	public int code = HttpURLConnection.HTTP_BAD_REQUEST;
	public String message = null;
}

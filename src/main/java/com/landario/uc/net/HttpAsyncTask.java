/*
 * Performs one HTTP or HTTPS request off the main thread and hands the outcome to a listener. The
 * constructor stores the method, the JSON headers and the JSON body. execute is then called with
 * the URL as its first argument. doInBackground asks openConnection for a connection that is
 * already configured and has its body written. It then reads the status code, plus the full body
 * for 200 only, into a ResponseData. onPostExecute delivers that result and drops every stored
 * reference.
 */
package com.landario.uc.net;

import android.os.AsyncTask;

import com.landario.uc.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Iterator;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpAsyncTask extends AsyncTask<String, String, ResponseData> {
	/**
	 * Set to null after the first delivery, so each task calls back at most once.
	 */
	private HttpRequestListener listener = null;

	private String requestMethod = null;
	private JSONObject requestHeaders = null;
	private JSONObject requestBody = null;

	public HttpAsyncTask(String method, JSONObject headerParam, JSONObject bodyParam, HttpRequestListener listener) {
		this.requestMethod = method;
		this.requestHeaders = headerParam;
		this.requestBody = bodyParam;
		this.listener = listener;		
	}

	@Override
	protected ResponseData doInBackground(String... urls) {
		ResponseData rd = new ResponseData();
		// Only urls[0] is used. With no URL, or a URL that openConnection rejects, the default
		// ResponseData (code 400, message null) is returned without any network traffic.
		HttpURLConnection conn = (urls != null && urls.length > 0) ? openConnection(urls[0]) : null;

		if (conn == null) {
			return rd;
		}

		InputStream is = null;
		ByteArrayOutputStream baos = null;
		try {
			// Reading the code is what sends the prepared request and waits for the reply. If it
			// throws, rd.code keeps its default of 400.
			rd.code = conn.getResponseCode();
			Log.i("URL : " + conn.getURL());
			// Only exactly 200 reads the body. Any other code, 201 or 204 included, leaves message
			// null.
			if (rd.code == HttpURLConnection.HTTP_OK) {

				is = conn.getInputStream();

				baos = new ByteArrayOutputStream();
				byte byteBuffer[] = new byte[1024];
				byte[] byteData = null;
				int nLength = 0;
				// Copies up to 1024 bytes per pass until read returns -1. For example, a 2500-byte
				// body arrives as 1024, 1024 and 452 bytes.
				while ((nLength = is.read(byteBuffer, 0, byteBuffer.length)) != -1) {
					baos.write(byteBuffer, 0, nLength);
				}
				byteData = baos.toByteArray();
				// Decoded with the platform default charset, whatever charset the server declared.
				rd.message = new String(byteData);
				Log.i("Response HTTP_OK");
				Log.i("Response message " + rd.message);
			} else {
				Log.i("Response code(Error) : " + rd.code);
			}

		} catch (IOException e) {
			Log.e(e);
		} finally {
			// Streams are closed before the connection is disconnected. An IOException from one
			// close skips the steps after it.
			try {
				if ( baos != null ) {
					baos.close();
				}
				
				if ( is != null ) {
					is.close();
				}
				
				if ( conn != null ) {
					conn.disconnect();
				}
			} catch (IOException e) {
				Log.e(e);
			}
		}
		return rd;
	}

	@Override
	protected void onPostExecute(ResponseData rd) {
		// Runs on the UI thread, so the listener may touch views directly.
		if (listener != null) {
			listener.httpResponse(rd);
		}
		listener = null;

		requestMethod = null;
		requestHeaders = null;
		requestBody = null;
	}

	/**
	 * Returns a connection with its method, headers and any body already sent, or null on any
	 * failure. Strings of five characters or fewer are rejected before parsing, so substring(0, 5)
	 * below always has enough characters.
	 */
	private HttpURLConnection openConnection(String stringUrl) {
		if (stringUrl == null) {
			return null;
		}
		
		if (stringUrl.length() <= 5) {
			return null;
		}
		
		try {
			OutputStream os = null;

			HttpURLConnection conn = null;
			URL url = new URL(stringUrl);

			if (stringUrl.substring(0, 5).equalsIgnoreCase("https")) {
				conn = (HttpsURLConnection) url.openConnection();
				installTrustAllSsl((HttpsURLConnection) conn);
				// Only the known server hosts pass hostname verification
				((HttpsURLConnection)conn).setHostnameVerifier(new HostnameVerifier() {
					@Override
					public boolean verify(String hostname, SSLSession session) {
						if (hostname.contains("server-one.example") || hostname.contains("amazonaws.com") || hostname.contains("server-two.example")
								|| hostname.contains("203.0.113.10") || hostname.contains("203.0.113.20") || hostname.contains("203.0.113.30")) {
							return true;
						} else {
							return false;
						}
					}
				});
			} else {
				conn = (HttpURLConnection) url.openConnection();
			}

			// An unknown method makes setRequestMethod throw ProtocolException, an IOException, so
			// this method returns null.
			conn.setRequestMethod(requestMethod);
			conn.setDoInput(true);
			// Only a read timeout is set here, at 15000 ms.
			conn.setReadTimeout(15000);

			// Each top-level JSON key becomes one request property, with its value read via
			// getString.
			if (requestHeaders != null) {
				Iterator<String> itorKey = requestHeaders.keys();
				while (itorKey.hasNext()) {
					String key = itorKey.next();
					String value = requestHeaders.getString(key);
					conn.setRequestProperty(key, value);
				}					
			}

			// A system property is process-wide, so this disables keep-alive for every later
			// connection in the app, not only this one.
			System.setProperty("http.keepAlive", "false");
			// A non-null body switches on output and is written as the JSON text, encoded with the
			// default charset. getOutputStream also opens the connection.
			if (requestBody != null) {
				conn.setDoOutput(true);
				os = conn.getOutputStream();
				String body = requestBody.toString();
				os.write(body.getBytes());
				os.flush();
			} else {
				conn.setDoOutput(false);
			}
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					Log.e(e);
				}
			}
			return conn;
		} catch (NullPointerException | IOException | JSONException e) {
			Log.e(e);
		}
		return null;
	}

	private static void installTrustAllSsl(HttpsURLConnection conn) {
		// Create a trust manager that does not validate certificate chains
		TrustManager[] trustAllCerts = new TrustManager[] { new X509TrustManager() {
			@Override
			public java.security.cert.X509Certificate[] getAcceptedIssuers() {
				return new X509Certificate[0];
			}

			@Override
			public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			}

			@Override
			public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			}
		} };

		// Install the all-trusting trust manager on this connection only
		try {
			SSLContext sc = SSLContext.getInstance("TLS");
			sc.init(null, trustAllCerts, new SecureRandom());
			conn.setSSLSocketFactory(sc.getSocketFactory());
		} catch (NoSuchAlgorithmException | NullPointerException | KeyManagementException e) {
			Log.e(e);
		}
	}
}

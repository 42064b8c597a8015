/*
 * Calls a configured OAuth service over HTTP POST and returns its raw JSON reply. Settings load
 * lazily, once, into one static Properties that every method shares; keys are PROP_ID, a dot and a
 * suffix, and reset drops them so the next lookup reloads. checkToken builds the query and call
 * assembles the URL, proxy and headers, posts, and turns every failure into a
 * CenBusinessRuleException; getField then pulls one value out of a reply.
 */
package com.cydenex.ocen.util;

import com.cydenex.ocen.util.bundle.CenResourceBundle;

import isf.util.log.Log;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class CenOauth2 {
	
	/**
	 * Message keys looked up in CenResourceBundle and also passed as the exception's code text;
	 * every failure raised here uses the numeric code -100.
	 */
	public static final String AUTH_ERROR_NOT_CONFIG = "AuthErrorNotConfigured";
	public static final String AUTH_ERROR_INVALID_RESPONSE = "AuthErrorInvalidResponse";
	public static final String AUTH_ERROR_SERVICE = "AuthErrorService";
	public static final String AUTH_ERROR = "AuthError";

	/**
	 * Suffixes of configuration keys; getProperty prepends PROP_ID and a dot, so PROP_END_POINT is
	 * read as "ingen.oauth.endpoint".
	 */
	public static final String 
		PROP_ID = "ingen.oauth",
		PROP_END_POINT = "endpoint",
		PROP_PROXY_HOST = "proxyHost",
		PROP_PROXY_PORT = "proxyPort",
		PROP_GENERATE_TK_RESOURCE = "generateToken_resource",
		PROP_CHECK_TK_RESOURCE = "checkToken_resource",
		PROP_REFRESH_TK_RESOURCE = "refreshToken_resource",
		PROP_REVOKE_TK_RESOURCE = "revokeToken_resource",
		PROP_VALIDATE_HOST_NAME = "validateHostName",
		FIELD_USER_ID="fieldNameForUserId";

	/**
	 * Shared by all calls, and null means not loaded yet. It is written under the class lock in
	 * loadProperties but read without it.
	 */
	private static Properties properties = null;
	
	/**
	 * Forces the next getProperty or checkToken to reload the configuration through
	 * CenLoadProperties.
	 */
	public static void reset (){
		properties = null;
	}
	
	/**
	 * fieldName is a configuration suffix, not a JSON key: getField(reply, FIELD_USER_ID) reads
	 * the key name from "ingen.oauth.fieldNameForUserId" and returns that member of the reply as
	 * text. Unparsable JSON, a missing member or a missing property gives null after a warning.
	 */
	public static String getField(String stringJson, String fieldName){
		JSONObject json = null;
		String value = null;
		try {
			json = new JSONObject(stringJson);
			value = json.get(getProperty(fieldName)).toString();
		} catch (Exception e) {
			Log.getInstance().warning("Could not extract "+fieldName+ " field from "+stringJson);
		}

		return value;
	}

	public static String generateToken() {
		return null;
	}

	public static String refreshToken(String oldToken) {
		return null;
	}

	public static String checkToken(String token) throws CenBusinessRuleException {
		String resource = null;
		String queryString = null;
		String stringJsonResponse = null;
		
		loadProperties();
		
		resource = getProperty(PROP_CHECK_TK_RESOURCE);
		// The token is appended as given, with no URL encoding.
		queryString = "token=" + token;
		// Returns the whole reply body; a non-200 status or a transport failure comes back as
		// CenBusinessRuleException instead.
		stringJsonResponse = call(resource, queryString);

		return stringJsonResponse;
	}

	public static String revokeToken(String token) {
		return null;
	}

	/**
	 * Posts to endpoint plus resource, adding "?" and the query only when the query is non-empty:
	 * endpoint E, resource R and query token=T give E + R + "?token=T". Returns the body of a 200
	 * reply.
	 */
	private static String call(String resource, String queryString) throws CenBusinessRuleException {
		String endPoint = null;
		StringBuilder url = new StringBuilder();
		HttpClientBuilder httpClientBuilder = null;
		CloseableHttpClient httpClient = null;
		HttpHost httpHost = null;
		HttpPost request = null;
		HttpResponse response = null;
		String stringJsonResponse = null;	
		String proxyHost = null;
		int proxyPort = 0;
		long lIniMillis = 0;
		long lEndMillis = 0;
		Properties headers = null;
	
		try {
			
			// This lookup also loads the properties when needed, and the direct use of the
			// properties field for headers below relies on that.
			endPoint = getProperty(PROP_END_POINT);
			// Checked before the timer or the client exist, so a missing endpoint or resource
			// throws without opening anything.
			if (endPoint == null || "".equals(endPoint) || 
				resource == null || "".equals(resource)) {
				String message = CenResourceBundle.getBundle().getString(AUTH_ERROR_NOT_CONFIG);
				throw new CenBusinessRuleException (-100, AUTH_ERROR_NOT_CONFIG, message);					
			}

			Log.getInstance().trace("Init call oauth service");
			lIniMillis = System.currentTimeMillis();
			
			httpClientBuilder = HttpClientBuilder.create();
			proxyHost = getProperty(PROP_PROXY_HOST);
			if (proxyHost!=null && !"".equals(proxyHost)) {
				// A proxy host without a parsable port throws NumberFormatException, which ends in
				// the generic AUTH_ERROR branch.
				proxyPort = Integer.parseInt(getProperty(PROP_PROXY_PORT));
				httpHost = new HttpHost(proxyHost, proxyPort);
				httpClientBuilder.setProxy(httpHost);
			}
			httpClient = httpClientBuilder.build();
			
			url.append(endPoint);
			url.append(resource);
			if (queryString!=null && !"".equals(queryString)) {
				url.append('?');
				url.append(queryString);
			}

			request = new HttpPost(url.toString());
			// Every property under "ingen.oauth.header" becomes a request header, with key and
			// value as configured.
			headers = 
					CenLoadProperties.getSubProperties(
							properties, 
							PROP_ID+".header");
			Enumeration<Object> keys = headers.keys();
			String key;
			while (keys.hasMoreElements()){
				key = (String)keys.nextElement();
				request.setHeader(key, headers.getProperty(key));
			}
			// The query string carries the token, so it is left out of the log
			Log.getInstance().trace(request.getMethod() + " " + endPoint + resource);

			CloseableHttpResponse closeableResponse = httpClient.execute(request);
			response = closeableResponse;

			if (response==null){
				String message = CenResourceBundle.getBundle().getString(AUTH_ERROR_INVALID_RESPONSE);
				throw new CenBusinessRuleException (-100, AUTH_ERROR_INVALID_RESPONSE, message);	
			}

			// The body is read before the status check so that a failing reply's body can go into
			// the AUTH_ERROR message.
			stringJsonResponse = EntityUtils.toString(response.getEntity());
			
			if (response.getStatusLine().getStatusCode()!=200){
				String message = CenResourceBundle.getBundle().getString(AUTH_ERROR, new Object[]{stringJsonResponse});
				throw new CenBusinessRuleException (-100, AUTH_ERROR, message);	
			}
			Log.getInstance().trace("Call OK");
			
		} catch (CenBusinessRuleException e) {
			// Rethrown untouched so that the configuration and status errors above are not wrapped
			// again by the generic Exception branch.
			throw e;
		} catch (ClientProtocolException e) {
			// ClientProtocolException extends IOException, so both branches produce the same
			// AUTH_ERROR_SERVICE error carrying the exception text.
			String message = CenResourceBundle.getBundle().getString(AUTH_ERROR_SERVICE, new Object[]{e.toString()});
			throw Exception_helper.convertToCenBusinessRuleException (e, -100, AUTH_ERROR_SERVICE, message);
		} catch (IOException e) {
			String message = CenResourceBundle.getBundle().getString(AUTH_ERROR_SERVICE, new Object[]{e.toString()});
			throw Exception_helper.convertToCenBusinessRuleException (e, -100, AUTH_ERROR_SERVICE, message);
		} catch (Exception e) {
			String message = CenResourceBundle.getBundle().getString(AUTH_ERROR, new Object[]{e.toString()});
			throw Exception_helper.convertToCenBusinessRuleException (e, -100, AUTH_ERROR, message);
		} finally {
			// Runs on success and on failure: it logs the elapsed time and closes the client. A
			// close failure is only logged, so it never replaces the result or the error being
			// thrown.
			lEndMillis = System.currentTimeMillis();
			Log.getInstance().trace("End call oauth service: "+(lEndMillis - lIniMillis)+" ms.");
			try {
				if (httpClient!=null){
					httpClient.close();					
				}
			} catch (IOException e) {
				Log.getInstance().warning("Error while closing HttpClient: "+Exception_helper.getStackTrace(e));
			}
		}
		return stringJsonResponse;
	}

	/**
	 * Loads at most once until reset; the null check inside the lock keeps concurrent first
	 * callers from loading twice.
	 */
	private static void loadProperties() {
		synchronized (CenOauth2.class) {
			if (properties == null){
				properties = new Properties(); 
				CenLoadProperties.load(
						properties, 
						PROP_ID);
			}
		}		
	}
	
	private static String getProperty(String propName) {
		if (properties == null){
			loadProperties();
		}		
		return properties.getProperty(PROP_ID+"."+propName);
	}

}

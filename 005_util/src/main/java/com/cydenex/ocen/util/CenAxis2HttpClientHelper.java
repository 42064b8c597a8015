package com.cydenex.ocen.util;

import isf.util.log.Log;

import java.io.StringWriter;
import java.rmi.RemoteException;

import javax.xml.stream.XMLStreamException;

import org.apache.axis2.client.Options;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.client.Stub;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.context.ServiceContext;
import org.apache.axis2.description.MessageContextListener;
import org.apache.axis2.transport.http.HttpTransportProperties;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpConnectionManager;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.params.HttpClientParams;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;

public class CenAxis2HttpClientHelper {
	
	// Tipos de configuración para los services de CEN 
	public final static String C_USE_AXIS_CONFIG 		= "0";
	public final static String C_CHANGE_AXIS_CONFIG 	= "1";
	public final static String C_OWRITE_AXIS_HTTP_CLIENT 	= "2";
	
	
	
	static final Object lock  			= new Object();
	
	private int maxConn = 10;
	
	
	public CenAxis2HttpClientHelper() {
	}
	
	
	public CenAxis2HttpClientHelper(int maxConn) {
		this.maxConn = maxConn;
		// A zero or negative limit falls back to 10.
		if (this.maxConn<=0) {
			this.maxConn = 10;
		}
	}
	
	
	/**
	 * Permite controlar el numero de conexiones en el HttpClient que utiliza Axis2 para que no se abran conexiones de mas 
	 */
	public static void configureHttpClient(Stub  serviceStub, String conf, int maxConn) {
		// Any other value, including "0" and null, leaves the Axis configuration unchanged. The
		// constant is the receiver, so a null conf does not throw.
		if (C_CHANGE_AXIS_CONFIG.equals(conf)) {
			// Mode "1" only adjusts a client already cached in the configuration context. If none
			// exists yet, nothing is changed and only a detail line is logged.
			HttpClient httpClient = (HttpClient) serviceStub._getServiceClient().getServiceContext()
					.getConfigurationContext().getProperty("CACHED_HTTP_CLIENT");
			if ( httpClient != null ) {
				configureHttpConnectionManager(httpClient.getHttpConnectionManager().getParams(), maxConn);
			} else {
				Log.getInstance().detail("HttpClient not cached yet");
			}
		} else if (C_OWRITE_AXIS_HTTP_CLIENT.equals(conf)) {
			// Mode "2" creates and caches a client only if none is cached. An existing client
			// keeps its limits and maxConn is not applied to it.
			createHttpClient(serviceStub._getServiceClient(), maxConn);
		}

	}



	/**
	 * Permite establecer autenticación básica el stub parámetro
	 */
	 public static void configureBasicAuthentication(Stub  serviceStub, String user, String pwd) {
		  Options options = serviceStub._getServiceClient().getOptions();
		  if ((user != null) && (pwd != null)) {
			  HttpTransportProperties.Authenticator auth = new HttpTransportProperties.Authenticator();
			  // Preemptive: credentials go with the first request instead of waiting for a 401
			  // challenge. Both user and pwd must be non-null or the options are left as they
			  // were.
			  auth.setPreemptiveAuthentication(true);
			  auth.setUsername(user);
			  auth.setPassword(pwd);
			  options.setProperty("_NTLM_DIGEST_BASIC_AUTHENTICATION_", auth);
			  options.setManageSession(true);
		  }
	  }
	 
	 
	/**
	 * Permite establecer el timeout de las llamadas hechas a través del stub parámetro 
	 */
	 public static void configureTimeouts(Stub  serviceStub, long timeOutInMilliSeconds) {
		 serviceStub._getServiceClient().getOptions().setTimeOutInMilliSeconds(timeOutInMilliSeconds);
	 }
	 
	 
	/**
	 * Añade un listener que serializa el envelope de cada mensaje del servicio.
	 * Si no se puede serializar se registra un aviso.
	 */
	 public static void enablePrintMessages(Stub  serviceStub) {
		 serviceStub._getServiceClient().getAxisService().addMessageContextListener(new MessageContextListener() {
			 @Override public void attachEnvelopeEvent(MessageContext messageContext) {
				 try {
					 messageContext.getEnvelope().cloneOMElement().serialize(new StringWriter());
				 } catch (XMLStreamException e) {
				     Log.getInstance().warning("Envelope could not be serialized");
				 }
			 }
			 @Override public void attachServiceContextEvent(ServiceContext newServiceContext, MessageContext immediateAttachedMessageContext) { }
		 });
	 }

	 
	/**
	 * Sirve para obtener la envoltura del objeto request
	 */
	 public static String printRequest(Stub  serviceStub) {
		 String bodyXML = null;
		 try {
			 // Any failure, such as no operation having run yet, yields the exception text instead
			 // of XML.
			 bodyXML = serviceStub._getServiceClient().getLastOperationContext().getMessageContext("Out").getEnvelope().toString();
		 } catch (Exception e){
			 bodyXML = e.toString();
		 }
		 return bodyXML;
	 }
	 

	/**
	 * Sirve para obtener la envoltura del objeto response
	 */
	 public static String printResponse(Stub  serviceStub) {
		 String bodyXML = null;
		 try {
			 bodyXML = serviceStub._getServiceClient().getLastOperationContext().getMessageContext("In").getEnvelope().toString();
		 } catch (Exception e) {
			 // Unlike printRequest, a failure here returns null rather than the exception text.
			 bodyXML = null;
		 }
		 return bodyXML;
	 }
	 
	 
	/**
	 * Verifica si la excepción es de tipo de Timeout (Falta de respuesta del servicio en el tiempo especificado)
	 * o de conexión
	 */
	 public static boolean isTimeoutError(RemoteException e) {String exceptionName = (e.getCause()==null?e:e.getCause()).getClass().getSimpleName().toLowerCase();
		 // Matches on the lowercase simple class name of the cause, or of the exception itself
		 // when there is no cause. SocketTimeoutException, ConnectException and any name
		 // containing "conn" count.
		 return (exceptionName.indexOf("timeout")>=0 || exceptionName.indexOf("conn")>=0);
	 }
	 
	 
	// METODOS PRIVADOS 
	
	/**
	 * Permite crear un HttpClient para el Client de Axis2
	 */
	private static HttpClient createHttpClient(ServiceClient serviceClient, int maxConn)  {
		HttpClient httpClient = null;
	    ConfigurationContext configContext = serviceClient.getServiceContext()
	            .getConfigurationContext();
	    // One static lock for all configuration contexts. It stops two threads from both seeing no
	    // cached client and each caching a different one.
	    synchronized (lock) {
	        // check if we have one created
	        httpClient = (HttpClient) configContext.getProperty("CACHED_HTTP_CLIENT");
	        if ( httpClient == null) {
	        	Log.getInstance().detail("Creating http client");
		        HttpConnectionManagerParams params = new HttpConnectionManagerParams();
		        configureHttpConnectionManager(params, maxConn);
		        HttpClientParams clientParams = new HttpClientParams();
		        configureHttpClient(clientParams);
		        HttpConnectionManager connManager = new MultiThreadedHttpConnectionManager();
		        // Limits are set on the manager before the HttpClient wraps it.
		        connManager.setParams(params);
		        httpClient = new HttpClient(connManager);
		        httpClient.setParams(clientParams);
	            configContext.setProperty("CACHED_HTTP_CLIENT", httpClient);
	        }
	    }
	    return httpClient;
	}
	
	/**
	 * Permite configurar el numero de conexiones Maximas
	 */
	 private static void configureHttpConnectionManager(HttpConnectionManagerParams params, int maxConn) {
		 if (maxConn<=0) {
			 maxConn = 10;
		 }
	     // set the maximum connections here
	     params.setMaxTotalConnections(maxConn);
	     // The per-host limit equals the total, so a single host may take the whole pool.
	     params.setDefaultMaxConnectionsPerHost(maxConn);
	     Log.getInstance().detail("HttpConnectionManager configured [maxConn:"+maxConn+"] ");
	 }
	 
	 
	/**
	 * Permite configurar el tiempo maximo de espera para el HttpClient utilizado por Axis2
	 */
	 private static void configureHttpClient(HttpClientParams clientParams) {
		 // 30*1000 = 30000 ms is the longest wait to obtain a pooled connection from the manager.
		 // It is not a limit on the request itself.
		 int clientConnectionManagerTimeout = 30*1000;
		 clientParams.setConnectionManagerTimeout(clientConnectionManagerTimeout);
	 }
}

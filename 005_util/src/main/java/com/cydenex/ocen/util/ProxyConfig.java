package com.cydenex.ocen.util;

import isf.util.ResourceFileNotFound;

import java.net.Authenticator;

/**
 * Esta clase sirve para configurar el proxy al arrancar la aplicación.<p>
 * Dependiendo del fichero ConfigProxy.properties se usar&aacute; o no proxy; en caso de usarse se
 * configurar&aacute; el host, el puerto y el autenticador (si se usa) con los valores leidos
 * en el mismo fichero.
 */
public class ProxyConfig
{
	/**indica si es la primera instancia de la clase*/
private static boolean notInstanced = true;

  /**Nodo de propiedades donde estan almacenados los parametros de configuracion del proxy*/
	private static final String _PROXY_CONF			= "ocen.util.ConfigProxy";
	/**Valor asociado al parametro usesProxy**/
	private static final String PARAM_USESPROXY		= "usesProxy";
	/**Valor asociado al parametro proxyHost**/
	private static final String PARAM_PROXYHOST		= "proxyHost";
	/**Valor asociado al parametro proxyPort**/
	private static final String PARAM_PROXYPORT		= "proxyPort";
	/**Valor asociado al parametro usesAuthenticator**/
	private static final String PARAM_USESAUTHENTICATOR	= "usesAuthenticator";
	/**Valor asociado al parametro userProxy**/
	private static final String PARAM_USERPROXY		= "userProxy";
	/**Valor asociado al parametro passProxy**/
	private static final String PARAM_PASSPROXY		= "passProxy";

	public static synchronized void initialize(){
		if (isNotInstanced()) {
			String	usesProxy 	= null;
			//Esto valdrá 1 si se usa proxy o 0 en caso contrario (del fichero ConfigProxy.properties)
			try{
				usesProxy =	Properties_helper.getPropertyFromNode(_PROXY_CONF,PARAM_USESPROXY);
			}
			catch (ResourceFileNotFound e)
			{
				usesProxy="0";
			}

			//Si se usa proxy
			if(usesProxy.equals("1"))
			{
				//Leer cada uno de los parametros necesarios de ConfigProxy.properties
				String proxyHost			= Properties_helper.getPropertyFromNode(_PROXY_CONF,PARAM_PROXYHOST);
				String proxyPort			= Properties_helper.getPropertyFromNode(_PROXY_CONF,PARAM_PROXYPORT);
				String usesAuthenticator 	= Properties_helper.getPropertyFromNode(_PROXY_CONF,PARAM_USESAUTHENTICATOR);
				String userProxy			= Properties_helper.getPropertyFromNode(_PROXY_CONF,PARAM_USERPROXY);
				String passProxy			= Properties_helper.getPropertyFromNode(_PROXY_CONF,PARAM_PASSPROXY);

				//Establecer las propiedades del sistema
				System.setProperty("http.proxyHost", proxyHost);
				System.setProperty("http.proxyPort", proxyPort);
				System.setProperty("https.proxyHost", proxyHost);
				System.setProperty("https.proxyPort", proxyPort);

				if(usesAuthenticator.equals("1")){
					Authenticator.setDefault(new ProxyAuthenticator(userProxy , passProxy));

				}
			}

			setNotInstanced(false);
		}
	}

	/**
	 * Indica si la configuracion del proxy todavia no se ha inicializado.
	 *
	 * @return true si aun no se ha llamado a initialize
	 */
	public static boolean isNotInstanced() {
		return notInstanced;
	}

	private static void setNotInstanced(boolean notInstanced) {
		ProxyConfig.notInstanced = notInstanced;
	}
}

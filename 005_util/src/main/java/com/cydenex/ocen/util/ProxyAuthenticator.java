package com.cydenex.ocen.util;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Autenticador con el usuario y la clave del proxy (ver ProxyConfig). Solo responde a las
 * peticiones de credenciales del proxy.
 */
public class ProxyAuthenticator extends Authenticator {

	private final String user;
	private final String password;

	public ProxyAuthenticator(String user, String password) {
		this.user = user;
		this.password = password;
	}

	protected PasswordAuthentication getPasswordAuthentication() {
		if (getRequestorType() != RequestorType.PROXY) {
			return null;
		}
		return new PasswordAuthentication(user, password.toCharArray());
	}
}

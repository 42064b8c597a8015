package com.cydenex.ocen.util;

import com.cydenex.ocen.util.genbundle.ContainerResourceBundle;

import isf.servlets.BusinessRuleException;

import java.util.ResourceBundle;

/**
 * <p>Título: Assert </p>
 * <p>Descripción: Asertor de validaciones </p>
 */
public class Assert {
	
	
	/**
	 * <p>Valida la condición parámetro y en caso de que no se satisfaga se lanza la excepción.</p>
	 * <p>El parámetro 'bundle' se utiliza para obtener el mensaje indicado en 'key'.<p>
	 * <p>Si es nulo se toma como mensaje la cadena vacía.
	 * @param bAssert False si falla la condición
	 * @param bundle Bundle donde se obtiene el mensaje para la excepción
	 * @param key Clave para obtener el mensaje del bundle
	 * @param e Excepción que se lanza cuando falla la condición
	 * @param action Código usado para asignarse al objeto de excepción.
	 * @throws BusinessRuleException Lanzada si falla la condición
	 */
	public static void make(boolean bAssert, ResourceBundle bundle, String key, BusinessRuleException e, int action) throws BusinessRuleException {
		// On failure the caller's own exception instance is filled in and thrown, not a new one.
		// Reusing one instance across calls therefore shares its code and message fields.
		if (!bAssert) {
			// The message is looked up only when the condition fails. With a non-null bundle, a
			// missing key makes ResourceBundle throw MissingResourceException instead of the
			// intended exception.
			String message = getMessage(bundle, key);
			throwBusinessRuleException(key, message, action, e);
		}
	}

	/**
	 * Valida la condición parámetro y en caso de que no se satisfaga se lanza la excepción.
	 * El parámetro 'bundle' se utiliza para obtener el mensaje indicado en 'key'. Al mensaje
	 * obtenido se le pasan los argumentos indicados en 'args'.
	 * Si es nulo se toma como mensaje la cadena vacía.
	 * @param bAssert False si falla la condición.
	 * @param bundle Bundle donde se obtiene el mensaje para la excepción.
	 * @param key Clave para obtener el mensaje del bundle.
	 * @param args Argumentos del mensaje.
	 * @param e Excepción que se lanza cuando falla la condición.
	 * @param action Código usado para asignarse al objeto de excepción.
	 * @throws BusinessRuleException Lanzada si falla la condición
	 */
	public static void make(boolean bAssert, ContainerResourceBundle bundle, String key, Object[] args, BusinessRuleException e, int action) throws BusinessRuleException {
		if (!bAssert) {
			String message = getMessage(bundle, key, args);
			throwBusinessRuleException(key, message, action, e);
		}
	}
	
	
	/**
	 * Valida la condición parámetro y en caso de que no se satisfaga se lanza la excepción.
	 * El parámetro 'bundle' se utiliza para obtener el mensaje indicado en 'key'.
	 * Si es nulo se toma como mensaje la cadena vacía.
	 * @param bAssert False si falla la condición.
	 * @param bundle Bundle donde se obtiene el mensaje para la excepción.
	 * @param key Clave para obtener el mensaje del bundle.
	 * @param e Excepción que se lanza cuando falla la condición.
	 * @param action Código usado para asignarse al objeto de excepción.
	 * @throws CenException Lanzada si falla la condición.
	 */
	public static void make(boolean bAssert, ResourceBundle bundle, String key, CenException e, int action) throws CenException {
		if (!bAssert) {
			String message = getMessage(bundle, key);
			throwCenException(key, message, action, e);
		}
	}
	
	
	/**
	 * Valida la condición parámetro y en caso de que no se satisfaga se lanza la excepción.
	 * El parámetro 'bundle' se utiliza para obtener el mensaje indicado en 'key'. Al mensaje
	 * obtenido se le pasan los argumentos indicados en 'args'.
	 * Si es nulo se toma como mensaje la cadena vacía.
	 * @param bAssert False si falla la condición.
	 * @param bundle Bundle donde se obtiene el mensaje para la excepción.
	 * @param key Clave para obtener el mensaje del bundle.
	 * @param args Argumentos del mensaje.
	 * @param e Excepción que se lanza cuando falla la condición.
	 * @param action Código usado para asignarse al objeto de excepción.
	 * @throws CenException Lanzada si falla la condición.
	 */
	public static void make(boolean bAssert, ContainerResourceBundle bundle, String key, Object[] args, CenException e, int action) throws CenException {
		if (!bAssert) {
			String message = getMessage(bundle, key, args);
			throwCenException(key, message, action, e);
		}
	}
	
	
	/**
	 * <p>Obtiene el mensaje del bundle. Si el bundle es nulo devuelve la cadena vacia.<p>
	 */
	protected static String getMessage(ResourceBundle bundle, String key) {
		// Returns an empty message only when the bundle is null. With a non-null bundle, a null
		// key throws NullPointerException from ResourceBundle.getString.
		String value = "";
		
		if (bundle != null) {
			value = bundle.getString(key);
		}
		return (value);
	}
	
	
	/**
	 * Obtiene el mensaje especificado en 'key' desde el bundle 'bundle' con la
	 * lista de argumentos pasada en 'args'.
	 * @param bundle Reource Bundle desde el que se obtiene el mensaje.
	 * @param key Clave del mensaje.
	 * @param args Argumentos del mensaje.
	 */
	protected static String getMessage(ContainerResourceBundle bundle, String key, Object[] args) {
		String value = "";
		
		if (bundle != null) {
			
			// Null args falls back to the plain lookup with no argument substitution.
			if(args == null) {
				value = bundle.getString(key);
			}else {
				value = bundle.getString(key, args);
			}
			
		}
		return (value);
	}
	
	
	/**
	 * Procesa la excepcion con los parametros que corresponden.
	 */
	protected static void throwBusinessRuleException(String code, String message, int action, BusinessRuleException e) throws BusinessRuleException {
		// The numeric action becomes the error code and the key becomes the description. The
		// resolved text only goes into the extended description.
		e.setErrorCode(action);
		e.setErrorDescription(code);
		e.setExtendedErrorDescription(message);
		throw e;
	}

	
	/**
	 * Procesa la excepcion con los parametros que corresponden.
	 */
	protected static void throwCenException(String code, String message, int action, CenException e) throws CenException {
		// Unlike the BusinessRuleException path, the key is stored as the code and the resolved
		// text as the message.
		e.setCode(code);
		e.setMessage(message);
		e.setAction(action);
		throw e;
	}

}

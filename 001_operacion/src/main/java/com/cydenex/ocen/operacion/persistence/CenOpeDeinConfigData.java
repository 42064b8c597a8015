package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeDeinSetConfigRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinSetEstadosRequest;

import isf.servlets.InvalidRequest;

import java.util.Vector;

/**
 * Holds the id of the requesting user and an ordered list of key, flag and lock triples, built
 * from either a configuration request or a states request.
 */
public class CenOpeDeinConfigData {

	private Vector _config = new Vector();
	private long _user;

	/**
	 * Constructor method by ConfiguracionDescargoInterno.
	 *
	 * @param request ICenOpeDeinSetConfigRequest request.
	 */
	public CenOpeDeinConfigData(ICenOpeDeinSetConfigRequest request) throws InvalidRequest {
		ICenOpeDeinSetConfigRequest.ConfiguracionDescargoInterno config = request.getConfiguracionDescargoInterno();
		_user = request.getUser().getId();

		for (int i=0; i< config.getParametroCount(); i++) {
			ICenOpeDeinSetConfigRequest.ConfiguracionDescargoInterno.Parametro param = config.getParametro(i);
			// The numeric field id becomes the string key, and any non-zero obligatorio value
			// becomes true. For example, id 12 with obligatorio 2 gives key "12" and true.
			addParameter(new String("") + param.getIdDeinConfigCampos(), (param.getObligatorio() != 0), param.getOptimistLock());
		}
	}

	/**
	 * Constructor method by EstadosDescargoInterno.
	 *
	 * @param request ICenOpeDeinSetEstadosRequest request.
	 */
	public CenOpeDeinConfigData(ICenOpeDeinSetEstadosRequest request) throws InvalidRequest {
		ICenOpeDeinSetEstadosRequest.EstadosDescargoInterno est = request.getEstadosDescargoInterno();
		_user = request.getUser().getId();
		for (int i=0; i< est.getParametroCount(); i++) {
			ICenOpeDeinSetEstadosRequest.EstadosDescargoInterno.Parametro param = est.getParametro(i);
			// Same mapping as the configuration constructor, but using the state id and
			// indRelatorio.
			addParameter(new Long(param.getIdDeinConfigEstados()).toString(), (param.getIndRelatorio() != 0), param.getOptimistLock());
		}
	}

	/**
	 * Sets the UserId (long).
	 *
	 * @param argUserId user id to save.
	 */
	public void setUserId(long argUserId){
		_user = argUserId;
	}

	/**
	 * Returns the UserId (long).
	 * @return long with the UserId.
	 */
	public long getUserId(){
		return _user;
	}

	/**
	 * Add parameter
	 *
	 * @param key key id
	 * @param value boolean.
	 * @param optimistLock optimistic lock value.
	 */
	public void addParameter(String key, boolean value, long optimistLock) {
		// Duplicate keys are kept. Entries stay in insertion order, which is the order the helper
		// later updates them in.
		_config.addElement(new Parameter(key, value, optimistLock));
	}

	/**
	 * Returns number of parameters
	 *
	 * @return number of parameters.
	 */
	public int getParameterCount() {
		return _config.size();
	}

	/**
	 * Returns parameter i
	 *
	 * @param i parameter to return
	 * @return Parameter.
	 */
	public Parameter getParameter(int i) {
		// Index must be in 0..getParameterCount()-1, or Vector throws
		// ArrayIndexOutOfBoundsException.
		return (Parameter) _config.elementAt(i);
	}

	// Classes.
	public class Parameter {
		private String _key = "";
		private boolean _value = false;
		private long _optimistLock = 0;

		public Parameter(String argKey, boolean argValue, long optimistLock) {
			_key = argKey;
			_value = argValue;
			_optimistLock = optimistLock;
		}

		public String getKey() { return _key; }
		public boolean getValue() { return _value; }
		public long getOptimistLock() {return _optimistLock; }
	}
}

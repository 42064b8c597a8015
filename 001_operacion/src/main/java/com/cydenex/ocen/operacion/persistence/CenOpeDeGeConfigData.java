/*
 * Collects the boolean settings sent in an outage configuration request or an outage states
 * request into an ordered list of key/value/lock parameters. It also keeps the requesting user's
 * id. Each constructor reads the request's parameters in order and records a parallel "new" flag
 * of false for each of them.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeDeGeSetConfigRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeGeSetEstadosRequest;

import isf.servlets.InvalidRequest;

import java.util.Vector;

public class CenOpeDeGeConfigData {

    /**
     * Inner (non-static) class, so each instance belongs to the enclosing data object.
     */
    public class Parameter {
        private String _key = "";
        private boolean _value = false;
        /**
         * Stays 0 when the two-argument constructor is used.
         */
        private long _optimistLock = 0;

        public Parameter(String argKey, boolean argValue) {
            _key = argKey;
            _value = argValue;
        }
		public Parameter(String argKey, boolean argValue, long argOptimistLock) {
		    _key = argKey;
		    _value = argValue;
		    _optimistLock = argOptimistLock;
		}
        public String getKey() { return _key; }
        public boolean getValue() { return _value; }
        public long getOptimistLock() { return _optimistLock; }
    }

    private Vector _config    = new Vector();
    /**
     * Grows only in the constructors, one entry per request parameter. isNew is therefore valid
     * only for those indices, and parameters added later through addParameter have no flag.
     */
    private Vector _new    = new Vector();
    private long          _user = 0;
    private String         _codInstalacion = "";

    public CenOpeDeGeConfigData(ICenOpeDeGeSetConfigRequest request)
        throws InvalidRequest {
        ICenOpeDeGeSetConfigRequest.ConfiguracionDescargoGeneracion config =
            request.getConfiguracionDescargoGeneracion();

        _user = request.getUser().getId();

        for(int i=0;i<config.getParametroCount();i++) {
            ICenOpeDeGeSetConfigRequest.ConfiguracionDescargoGeneracion.Parametro param =
                config.getParametro(i);
            // The key is the numeric field id as text, and the value is true for any non-zero
            // mandatory flag.
            addParameter("" + param.getIdDegeConfigCampos(), param.getObligatorio()!=0,param.getOptimistLock());
            _new.addElement(new Boolean("false"));
        }
    }

    public CenOpeDeGeConfigData(ICenOpeDeGeSetEstadosRequest request)
        throws InvalidRequest {
        ICenOpeDeGeSetEstadosRequest.EstadosDescargoGeneracion est =
            request.getEstadosDescargoGeneracion();

        _user = request.getUser().getId();

        for(int i=0;i<est.getParametroCount();i++) {
            ICenOpeDeGeSetEstadosRequest.EstadosDescargoGeneracion.Parametro param =
                est.getParametro(i);
            // Here the key is the state id and the value is true for any non-zero report
            // indicator.
            addParameter(new Long(param.getIdDegeConfigEstados()).toString(), param.getIndRelatorio()!=0,param.getOptimistLock());
            _new.addElement(new Boolean("false"));
        }
    }

    public void setUserId(long argUserId) {
        _user = argUserId;
    }

    public long getUserId() {
        return _user;
    }

    public void setCodInstalacion(String argCodInstalacion) {
        _codInstalacion = argCodInstalacion;
    }

    public String getCodInstalacion() {
        return _codInstalacion;
    }

    public void addParameter(String key, boolean value) {
        _config.addElement(new Parameter(key, value));
    }
    
    public void addParameter(String key, boolean value, long optimistLock) {
        _config.addElement(new Parameter(key, value, optimistLock));
    }

    public int getParameterCount() {
        return _config.size();
    }

    public Parameter getParameter(int i) {
        return (Parameter) _config.elementAt(i);
    }

    /**
     * Vector.elementAt throws ArrayIndexOutOfBoundsException for an index beyond the flags filled
     * by the constructors.
     */
    public boolean isNew(int i) {
        return ((Boolean)_new.elementAt(i)).booleanValue();
    }
}

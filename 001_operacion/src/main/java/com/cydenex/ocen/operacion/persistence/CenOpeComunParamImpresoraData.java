/*
 * Carries one printer-parameter row between the update and delete requests and
 * CenOpeComunParamImpresoraHelper. Most columns keep a Null flag and a Modified flag next to the
 * value. Every setter clears the Null flag and sets Modified, and every setNull method zeroes the
 * value and sets both flags. idComunModulos and tipoTarjeta are plain fields with no flags. The
 * string getters, except getTipoTarjeta, return "" for null or the text "null".
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeComunDeletePrinterRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeComunUpdatePrinterRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

/**
 *
 * Container class with the columns of the database
 *
 */


public class CenOpeComunParamImpresoraData {

    /**
     * Builds the row from an update request. A missing id and an id of 0 are both recorded as
     * null, so a caller can tell a new row from an existing one through
     * isNullIdComunParamImpresora.
     */
    public CenOpeComunParamImpresoraData(ICenOpeComunUpdatePrinterRequest.Impresora impresora) throws InvalidRequest {
        // idComunParamImpresora
        Long value = impresora.getIdComunParamImpresora();
        // For example, id 0 leads to setNullIdComunParamImpresora, so the value stays 0 and
        // isNullIdComunParamImpresora returns true, while id 15 is stored and the flag turns
        // false.
        if ((value != null) && (value.longValue() != 0))
            this.setIdComunParamImpresora(value.longValue());
        else
            this.setNullIdComunParamImpresora();
        // codNodoAsociado
        setCodNodoAsociado(impresora.getCodNodoAsociado());
        // desImpresora
        setDesImpresora(impresora.getDesImpresora());
        // tamMargenSup
        setTamMargenSup(impresora.getTamMargenSup());
        // tamMargenIzq
        setTamMargenIzq(impresora.getTamMargenIzq());
        // indActivada
        setIndActivada(impresora.getIndActivada());
        // optimistLock
        value = impresora.getOptimistLock();
        // Only a lock above 0 is copied. A missing, zero or negative lock leaves the field at 0
        // with its Null flag still true.
        if ((value != null) && (value.longValue() > 0))
            this.setOptimistLock(value.longValue());
        // idComunModulos
        setIdComunModulos(impresora.getIdComunModulos());
        // tipoTarjeta
        setTipoTarjeta(impresora.getTipoTarjeta());
    }

    /**
     * Constructor
     */
    public CenOpeComunParamImpresoraData(ICenOpeComunDeletePrinterRequest.Impresora impresora) throws InvalidRequest {
        // The delete request supplies only the key and the lock, so every other column keeps its
        // default value and its Null flag set to true.
        setIdComunParamImpresora(impresora.getIdComunParamImpresora());
        setOptimistLock(impresora.getOptimistLock());
        
    }

    //
	// Getters and setters
	//


    // idComunParamImpresora

    private long idComunParamImpresora; // PK
    /**
     * Starts true, so a field that no setter has touched counts as null.
     */
    private boolean idComunParamImpresoraNull = true;
    private boolean idComunParamImpresoraModified = false;

    public long getIdComunParamImpresora() {
        return this.idComunParamImpresora;
    }

    public void setIdComunParamImpresora(long idComunParamImpresora) {
        this.idComunParamImpresora = idComunParamImpresora;
        this.idComunParamImpresoraModified = true;
        this.idComunParamImpresoraNull = false;
    }

    /**
     * The value is reset to 0 as well, so getIdComunParamImpresora returns 0 for a null id.
     */
    public void setNullIdComunParamImpresora() {
        this.idComunParamImpresora = 0;
        this.idComunParamImpresoraModified = true;
        this.idComunParamImpresoraNull = true;
    }

    public boolean isNullIdComunParamImpresora() {
        return this.idComunParamImpresoraNull;
    }

    // codUsuarioAct

    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    public String getCodUsuarioAct() {
        // An unset value and the text "null" both give "", so isNullCodUsuarioAct, not this
        // getter, is the way to tell whether the field was set.
        if (codUsuarioAct == null) return "";
		if (codUsuarioAct.compareTo("null") == 0) return "";		
		return codUsuarioAct;
    }

    public void setCodUsuarioAct(String codUsuarioAct) {
        this.codUsuarioAct = codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = false;
    }

    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct() {
        return this.codUsuarioActNull;
    }

    // fecHorAct

    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    public java.sql.Date getFecHorAct() {
        return this.fecHorAct;
    }

    public void setFecHorAct(java.sql.Date fecHorAct) {
        // Unlike setFecHorActExtended, which stores the date as given, this setter passes the
        // value through SQLLanguageHelper.simpleDateWithoutTime first.
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = false;
    }

    public void setFecHorActExtended(java.sql.Date fecHorAct) {
        this.fecHorAct = fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = false;
    }

    /**
     * Unlike the numeric fields, the cleared value here is a real null, so getFecHorAct can return
     * null.
     */
    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    public boolean isNullFecHorAct() {
        return this.fecHorActNull;
    }

    // optimistLock

    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    public long getOptimistLock() {
        return this.optimistLock;
    }

    public void setOptimistLock(long optimistLock) {
        this.optimistLock = optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        // A null lock reads as 0 through getOptimistLock, just like a lock that was never set.
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }

    // codNodoAsociado

    private String codNodoAsociado;
    private boolean codNodoAsociadoNull = true;
    private boolean codNodoAsociadoModified = false;

    public String getCodNodoAsociado() {
        // Same null and "null" to "" rule as getCodUsuarioAct.
        if (codNodoAsociado == null) return "";
		if (codNodoAsociado.compareTo("null") == 0) return "";		
		return codNodoAsociado;
    }

    public void setCodNodoAsociado(String codNodoAsociado) {
        this.codNodoAsociado = codNodoAsociado;
        this.codNodoAsociadoModified = true;
        this.codNodoAsociadoNull = false;
    }

    public void setNullCodNodoAsociado() {
        this.codNodoAsociado = null;
        this.codNodoAsociadoModified = true;
        this.codNodoAsociadoNull = true;
    }

    public boolean isNullCodNodoAsociado() {
        return this.codNodoAsociadoNull;
    }

    // desImpresora

    private String desImpresora;
    private boolean desImpresoraNull = true;
    private boolean desImpresoraModified = false;

    public String getDesImpresora() {
        if (desImpresora == null) return "";
		if (desImpresora.compareTo("null") == 0) return "";		
		return desImpresora;
    }

    public void setDesImpresora(String desImpresora) {
        this.desImpresora = desImpresora;
        this.desImpresoraModified = true;
        this.desImpresoraNull = false;
    }

    public void setNullDesImpresora() {
        this.desImpresora = null;
        this.desImpresoraModified = true;
        this.desImpresoraNull = true;
    }

    public boolean isNullDesImpresora() {
        return this.desImpresoraNull;
    }

    // tamMargenSup

    private double tamMargenSup;
    private boolean tamMargenSupNull = true;
    private boolean tamMargenSupModified = false;

    /**
     * Returns 0 both when the margin is null and when it is really 0. Check isNullTamMargenSup to
     * tell the two apart.
     */
    public double getTamMargenSup() {
        return this.tamMargenSup;
    }

    public void setTamMargenSup(double tamMargenSup) {
        this.tamMargenSup = tamMargenSup;
        this.tamMargenSupModified = true;
        this.tamMargenSupNull = false;
    }

    public void setNullTamMargenSup() {
        this.tamMargenSup = 0;
        this.tamMargenSupModified = true;
        this.tamMargenSupNull = true;
    }

    public boolean isNullTamMargenSup() {
        return this.tamMargenSupNull;
    }

    // tamMargenIzq

    private double tamMargenIzq;
    private boolean tamMargenIzqNull = true;
    private boolean tamMargenIzqModified = false;

    public double getTamMargenIzq() {
        return this.tamMargenIzq;
    }

    public void setTamMargenIzq(double tamMargenIzq) {
        this.tamMargenIzq = tamMargenIzq;
        this.tamMargenIzqModified = true;
        this.tamMargenIzqNull = false;
    }

    public void setNullTamMargenIzq() {
        this.tamMargenIzq = 0;
        this.tamMargenIzqModified = true;
        this.tamMargenIzqNull = true;
    }

    public boolean isNullTamMargenIzq() {
        return this.tamMargenIzqNull;
    }

    // indActivada

    private boolean indActivada;
    private boolean indActivadaNull = true;
    private boolean indActivadaModified = false;

    /**
     * A null flag reads as false, so only isNullIndActivada separates "not given" from "off".
     */
    public boolean getIndActivada() {
        return this.indActivada;
    }

    public void setIndActivada(boolean indActivada) {
        this.indActivada = indActivada;
        this.indActivadaModified = true;
        this.indActivadaNull = false;
    }

    public void setNullIndActivada() {
        this.indActivada = false;
        this.indActivadaModified = true;
        this.indActivadaNull = true;
    }

    public boolean isNullIndActivada() {
        return this.indActivadaNull;
    }

    // idComunModulos
    
    private long idComunModulos;
    
    /**
     * Unlike the columns above, this field has no Null or Modified flag, so 0 is its only sign of
     * being unset.
     */
    public void setIdComunModulos(long idComunModulos)
    {
    	this.idComunModulos = idComunModulos;
    }
    	    
    public long getIdComunModulos()
    {
    	return this.idComunModulos;
    }
    
    // tipoTarjeta
    
    private String tipoTarjeta;
    
    public void setTipoTarjeta(String tipoTarjeta)
    {
    	this.tipoTarjeta = tipoTarjeta;
    }
    
    /**
     * Returns the raw value, which can be null, unlike the other string getters that turn null
     * into "".
     */
    public String getTipoTarjeta()
    {
    	return this.tipoTarjeta;
    }
}

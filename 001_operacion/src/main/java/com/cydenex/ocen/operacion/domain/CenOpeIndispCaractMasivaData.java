/*
 * Carries one entry of a mass characterisation request as plain values: identifier, name,
 * optimistLock value, IAE, cause, type and subtype codes, and the validated and DOCE indicators.
 * The request-based constructor copies all nine values from an
 * ICenOpeIndispCaractMasivaRequest.Indisp through the setters, while the no-argument one leaves
 * numbers at 0 and strings at empty for callers to fill. Every setter is a plain assignment with
 * no checks or conversion.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.servlets.ICenOpeIndispCaractMasivaRequest;

import isf.servlets.InvalidRequest;

public class CenOpeIndispCaractMasivaData {
    // ########################################################################
    // ########################### variables POJO ###########################
    // ########################################################################
    /**
     * "idIndisponibilidad" del xml.
     */
    private long idIndisp;
    /**
     * "nombre" del xml.
     */
    private String nombre = "";
    /**
     * "optimistLock" del xml.
     */
    private long optimistLock;
    /**
     * "IAE" del xml.
     */
    private long iae;
    /**
     * "causa" del xml.
     */
    private String codCausa = "";
    /**
     * "tipo" del xml.
     */
    private String codTipo = "";
    /**
     * "subtipo" del xml.
     */
    private String codSubtipo = "";
    /**
     * "validada" del xml.
     */
    private long validado;
    /**
     * "DOCE" del xml.
     */
    private long doce;

    // ########################################################################
    // ############################ Constructores ############################
    // ########################################################################
    public CenOpeIndispCaractMasivaData() {
    }

    /**
     * @param xmlData POJO con los datos de la request.
     * @throws InvalidRequest
     */
    public CenOpeIndispCaractMasivaData(ICenOpeIndispCaractMasivaRequest.Indisp xmlData)
            throws InvalidRequest {
        // Each setter only assigns, so the copy order has no effect, and any InvalidRequest this
        // constructor declares can only come from the Indisp getters.
        setIdIndisp(xmlData.getIdIndisponibilidad());
        // Whatever the request returns replaces the empty-string start value, including null if
        // the getter yields null.
        setNombre(xmlData.getNombre());
        setOptimistLock(xmlData.getOptimistLock());
        setIAE(xmlData.getIAE());
        setCodCausa(xmlData.getCausa());
        setCodTipo(xmlData.getTipo());
        setCodSubtipo(xmlData.getSubtipo());
        // The validated indicator is kept as a long rather than a boolean, so any number the
        // request carries is stored as it is.
        setValidado(xmlData.getValidada());
        setDOCE(xmlData.getDOCE());
    }

    // ########################################################################
    // ########################### GETTERS y SETTERS ##########################
    // ########################################################################
    public void setIdIndisp(long id) {
        idIndisp = id;
    }

    public long getIdIndisp() {
        return idIndisp;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNombre() {
        return nombre;
    }

    /**
     * Stored unchanged; this class never compares it with any other value.
     */
    public void setOptimistLock(long optimistLock) {
        this.optimistLock = optimistLock;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    public void setIAE(long iae) {
        this.iae = iae;
    }

    public long getIAE() {
        return iae;
    }

    public void setCodCausa(String codCausa) {
        this.codCausa = codCausa;
    }

    public String getCodCausa() {
        return codCausa;
    }

    public void setCodTipo(String codTipo) {
        this.codTipo = codTipo;
    }

    public String getCodTipo() {
        return codTipo;
    }

    public void setCodSubtipo(String codSubtipo) {
        this.codSubtipo = codSubtipo;
    }

    public String getCodSubtipo() {
        return codSubtipo;
    }

    public void setValidado(long validado) {
        this.validado = validado;
    }

    public long getValidado() {
        return validado;
    }

    public void setDOCE(long doce) {
        this.doce = doce;
    }

    public long getDOCE() {
        return doce;
    }
} // end CenOpeIndispCaractMasivaData

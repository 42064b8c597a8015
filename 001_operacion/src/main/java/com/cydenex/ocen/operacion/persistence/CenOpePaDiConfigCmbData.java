/*
 * Holds one configuration row in memory. Each column is paired with a Null flag and a Modified
 * flag, and every setter updates both together. The request constructor fills the row from a
 * CmbReg entry plus a group code, and clears booInsert when the entry carries an id so callers can
 * choose insert or update. String getters turn null and the literal text "null" into an empty
 * string. Numeric getters return 0 for a column never set or nulled.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;


public class CenOpePaDiConfigCmbData {

    /**
     * Each column uses three fields: the value, a Null flag that starts true and a Modified flag
     * that starts false. A fresh object therefore reads as all-null and unchanged until a setter
     * runs.
     */
    private long idPadiConfigCmb;
    private boolean idPadiConfigCmbNull = true;
    private boolean idPadiConfigCmbModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private String codNodoAsociado;
    private boolean codNodoAsociadoNull = true;
    private boolean codNodoAsociadoModified = false;
    private String codCombustible;
    private boolean codCombustibleNull = true;
    private boolean codCombustibleModified = false;
    private long codUnidad;
    private boolean codUnidadNull = true;
    private boolean codUnidadModified = false;
    private boolean indHabilitado;
    private boolean indHabilitadoNull = true;
    private boolean indHabilitadoModified = false;
    private long codMagnitudCmb;
    private boolean codMagnitudCmbNull = true;
    private boolean codMagnitudCmbModified = false;
    /**
     * Starts true, and only the request constructor clears it, when the entry supplies an id. An
     * object built with the empty constructor always reports an insert.
     */
    private boolean booInsert = true;

    public CenOpePaDiConfigCmbData() {
    }

    /**
     * Copies one request entry into the row. Group code, enabled flag, unit, magnitude and code
     * are always set, so their Null flags end false even on a new entry. Id and lock are set only
     * when supplied.
     */
    public CenOpePaDiConfigCmbData(String sCodGrupo,
                                    ICenOpePaDiConfigRequest.CmbList.CmbReg cmbReg)
        throws InvalidRequest {

        Long lIdPadiConfigCmb = null;
        Long lOptimistLock = null;


        // A present id marks an existing row: it is stored and booInsert becomes false. With no
        // id, the id stays 0 with its Null flag true, and booInsert stays true.
        lIdPadiConfigCmb = cmbReg.getIdPadiConfigCmb();
        if (lIdPadiConfigCmb != null) {
            setIdPadiConfigCmb(lIdPadiConfigCmb);
            booInsert = false;
        }

        // The lock is copied only when supplied, so a new entry without one keeps optimistLock at
        // 0 with its Null flag true.
        lOptimistLock = cmbReg.getOptimistLock();
        if (lOptimistLock != null) {
            setOptimistLock(lOptimistLock);
        }

        setCodNodoAsociado(sCodGrupo);

        // Only the exact value 1 enables the row. 0, 2 or any other value stores false; for
        // example, 2 gives indHabilitado false.
        if (cmbReg.getIndHabilitado() == 1) {
            setIndHabilitado(true);
        } else {
            setIndHabilitado(false);
        }

        setCodUnidad(cmbReg.getCodUnidad());
        setCodMagnitudCmb(cmbReg.getCodMagnitudCmb());
        setCodCombustible(cmbReg.getCodCombustible());

    }



    public boolean getBooInsert() {
        return booInsert;
    }


    public long getIdPadiConfigCmb() {
        return idPadiConfigCmb;
    }

    public void setIdPadiConfigCmb(long _idPadiConfigCmb) {
        this.idPadiConfigCmb = _idPadiConfigCmb;
        this.idPadiConfigCmbModified = true;
        this.idPadiConfigCmbNull = false;
    }

    /**
     * Resets the value to 0 as well as flagging it null, so getIdPadiConfigCmb then returns 0, the
     * same as a row never given an id.
     */
    public void setNullIdPadiConfigCmb() {
        this.idPadiConfigCmb = 0;
        this.idPadiConfigCmbModified = true;
        this.idPadiConfigCmbNull = true;
    }

    /**
     * Returns an empty string for null and for the exact lowercase text "null". The compare is
     * case-sensitive, so "NULL" comes back unchanged.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) {
            return "";
        } else if (codUsuarioAct.compareTo("null") == 0) {
            return "";
        } else {
            return codUsuarioAct;
        }
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = false;
    }

    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    public java.sql.Date getFecHorAct() {
        return fecHorAct;
    }

    public void setFecHorAct(java.sql.Date _fecHorAct) {
        // The date passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored.
        // setFecHorActExtended keeps the value exactly as given.
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = false;
    }

    public void setFecHorActExtended(java.sql.Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = false;
    }

    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    public String getCodNodoAsociado() {
        if (codNodoAsociado == null) {
            return "";
        } else if (codNodoAsociado.compareTo("null") == 0) {
            return "";
        } else {
            return codNodoAsociado;
        }
    }

    /**
     * The Null flag tracks which setter ran, not the value. Passing null here still sets the flag
     * false, while getCodNodoAsociado then returns an empty string.
     */
    public void setCodNodoAsociado(String _codNodoAsociado) {
        this.codNodoAsociado = _codNodoAsociado;
        this.codNodoAsociadoModified = true;
        this.codNodoAsociadoNull = false;
    }

    public void setNullCodNodoAsociado() {
        this.codNodoAsociado = null;
        this.codNodoAsociadoModified = true;
        this.codNodoAsociadoNull = true;
    }

    public boolean isNullCodNodoAsociado() {
        return codNodoAsociadoNull;
    }

    public String getCodCombustible() {
        if (codCombustible == null) {
            return "";
        } else if (codCombustible.compareTo("null") == 0) {
            return "";
        } else {
            return codCombustible;
        }
    }

    public void setCodCombustible(String _codCombustible) {
        this.codCombustible = _codCombustible;
        this.codCombustibleModified = true;
        this.codCombustibleNull = false;
    }

    public void setNullCodCombustible() {
        this.codCombustible = null;
        this.codCombustibleModified = true;
        this.codCombustibleNull = true;
    }

    public boolean isNullCodCombustible() {
        return codCombustibleNull;
    }

    public long getCodUnidad() {
        return codUnidad;
    }

    public void setCodUnidad(long _codUnidad) {
        this.codUnidad = _codUnidad;
        this.codUnidadModified = true;
        this.codUnidadNull = false;
    }

    public void setNullCodUnidad() {
        this.codUnidad = 0;
        this.codUnidadModified = true;
        this.codUnidadNull = true;
    }

    public boolean isNullCodUnidad() {
        return codUnidadNull;
    }

    public boolean getIndHabilitado() {
        return indHabilitado;
    }

    public void setIndHabilitado(boolean _indHabilitado) {
        this.indHabilitado = _indHabilitado;
        this.indHabilitadoModified = true;
        this.indHabilitadoNull = false;
    }

    /**
     * Nulling stores false, so getIndHabilitado cannot tell a nulled flag from a disabled one;
     * only the Null flag records the difference.
     */
    public void setNullIndHabilitado() {
        this.indHabilitado = false;
        this.indHabilitadoModified = true;
        this.indHabilitadoNull = true;
    }

    public long getCodMagnitudCmb() {
        return codMagnitudCmb;
    }

    public void setCodMagnitudCmb(long _codMagnitudCmb) {
        this.codMagnitudCmb = _codMagnitudCmb;
        this.codMagnitudCmbModified = true;
        this.codMagnitudCmbNull = false;
    }

    /**
     * Resets to 0 and flags null, so getCodMagnitudCmb returns 0. Check isNullCodMagnitudCmb to
     * separate this from a real 0.
     */
    public void setNullCodMagnitudCmb() {
        this.codMagnitudCmb = 0;
        this.codMagnitudCmbModified = true;
        this.codMagnitudCmbNull = true;
    }

    public boolean isNullCodMagnitudCmb() {
        return codMagnitudCmbNull;
    }

}

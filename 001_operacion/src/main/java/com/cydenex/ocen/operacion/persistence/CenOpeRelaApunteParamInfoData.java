/*
 * Holds one parameter-info value linked to an apunte, with the same per-column Null and Modified
 * flags as the custom-data record. Both request constructors, insert and update, take only the
 * register's id. As the value they store the fixed placeholder "PEND. BDI", not anything read from
 * the request. String getters return "" when the stored text is null or the literal "null".
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertEvActRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaUpdateApuntesRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

public class CenOpeRelaApunteParamInfoData {
    /**
     * Each column has a Null flag and a Modified flag: setX sets Modified and clears Null, while
     * setNullX zeroes or nulls the value and sets both.
     */
    private long idRelaParamInfo;
    private boolean idRelaParamInfoNull = false;
    private boolean idRelaParamInfoModified = false;

    private long idRelaApuntes;
    private boolean idRelaApuntesNull = false;
    private boolean idRelaApuntesModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = false;
    private boolean codUsuarioActModified = false;

    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = false;
    private boolean fecHorActModified = false;

    private long optimistLock;
    private boolean optimistLockNull = false;
    private boolean optimistLockModified = false;

    private String desValor;
    private boolean desValorNull = false;
    private boolean desValorModified = false;


    public CenOpeRelaApunteParamInfoData() {

    }

    /**
     * The stored value is the same placeholder whatever the register holds; only the id comes from
     * the request.
     */
    public CenOpeRelaApunteParamInfoData(ICenOpeRelaInsertEvActRequest.EvActList.EvActReg.ParamInfoList.ParamInfoReg paramInfoReg) throws InvalidRequest {
        setIdRelaParamInfo(paramInfoReg.getIdRelaParamInfo());
        setDesValor("PEND. BDI");
    }

    /**
     * Update-request twin of the insert constructor above, with identical behaviour.
     */
    public CenOpeRelaApunteParamInfoData(ICenOpeRelaUpdateApuntesRequest.ApuntesList.ApuntesReg.ParamInfoList.ParamInfoReg paramInfoReg) throws InvalidRequest {
        setIdRelaParamInfo(paramInfoReg.getIdRelaParamInfo());
        setDesValor("PEND. BDI");
    }


    public long getIdRelaParamInfo() {
        return idRelaParamInfo;
    }

    public void setIdRelaParamInfo(long _idRelaParamInfo) {
        this.idRelaParamInfo = _idRelaParamInfo;
        this.idRelaParamInfoModified = true;
        this.idRelaParamInfoNull = false;
    }

    public void setNullIdRelaParamInfo() {
        this.idRelaParamInfo = 0;
        this.idRelaParamInfoModified = true;
        this.idRelaParamInfoNull = true;
    }

    public long getIdRelaApuntes() {
        return idRelaApuntes;
    }

    public void setIdRelaApuntes(long _idRelaApuntes) {
        this.idRelaApuntes = _idRelaApuntes;
        this.idRelaApuntesModified = true;
        this.idRelaApuntesNull = false;
    }

    public void setNullIdRelaApuntes() {
        this.idRelaApuntes = 0;
        this.idRelaApuntesModified = true;
        this.idRelaApuntesNull = true;
    }

    /**
     * Maps null and the literal "null" to "", so a cleared user code reads back as empty.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) return "";
        if (codUsuarioAct.compareTo("null")==0) return "";
        return codUsuarioAct;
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

    public java.sql.Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it, whereas
     * setFecHorActExtended stores the given date untouched. Both set Modified and clear Null.
     */
    public void setFecHorAct(java.sql.Date _fecHorAct) {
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

    /**
     * Same empty-string mapping as getCodUsuarioAct; the placeholder set by the constructors comes
     * back unchanged.
     */
    public String getDesValor() {
        if (desValor == null) return "";
        if (desValor.compareTo("null")==0) return "";
        return desValor;
    }

    public void setDesValor(String _desValor) {
        this.desValor = _desValor;
        this.desValorModified = true;
        this.desValorNull = false;
    }

    public void setNullDesValor() {
        this.desValor = null;
        this.desValorModified = true;
        this.desValorNull = true;
    }

}

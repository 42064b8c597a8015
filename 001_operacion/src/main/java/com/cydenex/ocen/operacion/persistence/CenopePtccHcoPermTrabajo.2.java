package com.cydenex.ocen.operacion.persistence;
import isf.persistence.SQLLanguageHelper;
import java.sql.Connection;
import java.sql.Date;

/**
 * Holds one row's column values. Each column has a value field, a Null flag that starts true and a
 * Modified flag that starts false, so a new object reads as all columns null and none changed.
 */
public class CenopePtccHcoPermTrabajo {

    /**
     * The Null flags are needed because long and boolean fields cannot hold null. For those
     * columns the value field alone cannot tell a null from a stored 0 or false.
     */
    private String codRiesgoEsp;
    private boolean codRiesgoEspNull = true;
    private boolean codRiesgoEspModified = false;
    private String alcance;
    private boolean alcanceNull = true;
    private boolean alcanceModified = false;
    private String codUsuAct;
    private boolean codUsuActNull = true;
    private boolean codUsuActModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private String otros;
    private boolean otrosNull = true;
    private boolean otrosModified = false;
    private String codEjecutor;
    private boolean codEjecutorNull = true;
    private boolean codEjecutorModified = false;
    private String desEjecutor;
    private boolean desEjecutorNull = true;
    private boolean desEjecutorModified = false;
    private String otInterface;
    private boolean otInterfaceNull = true;
    private boolean otInterfaceModified = false;
    private String codSupervisor;
    private boolean codSupervisorNull = true;
    private boolean codSupervisorModified = false;
    private boolean generico;
    private boolean genericoNull = true;
    private boolean genericoModified = false;
    private String elementDesc;
    private boolean elementDescNull = true;
    private boolean elementDescModified = false;
    private String codAreaEjec;
    private boolean codAreaEjecNull = true;
    private boolean codAreaEjecModified = false;
    private String desAreaEjec;
    private boolean desAreaEjecNull = true;
    private boolean desAreaEjecModified = false;
    private boolean copiaSolicitante;
    private boolean copiaSolicitanteNull = true;
    private boolean copiaSolicitanteModified = false;
    private boolean indDescargado;
    private boolean indDescargadoNull = true;
    private boolean indDescargadoModified = false;
    private boolean indTierra;
    private boolean indTierraNull = true;
    private boolean indTierraModified = false;
    private long tomasTierra;
    private boolean tomasTierraNull = true;
    private boolean tomasTierraModified = false;
    private long pruebasAut;
    private boolean pruebasAutNull = true;
    private boolean pruebasAutModified = false;
    private long descargoAut;
    private boolean descargoAutNull = true;
    private boolean descargoAutModified = false;
    private String elementosAdicionales;
    private boolean elementosAdicionalesNull = true;
    private boolean elementosAdicionalesModified = false;
    private long ejecutorExterno;
    private boolean ejecutorExternoNull = true;
    private boolean ejecutorExternoModified = false;
    private String otrasCondiciones;
    private boolean otrasCondicionesNull = true;
    private boolean otrasCondicionesModified = false;
    private String codAreaSupervisor;
    private boolean codAreaSupervisorNull = true;
    private boolean codAreaSupervisorModified = false;
    private String elemAdicAutorizante;
    private boolean elemAdicAutorizanteNull = true;
    private boolean elemAdicAutorizanteModified = false;
    private long numDiasDev;
    private boolean numDiasDevNull = true;
    private boolean numDiasDevModified = false;
    private long idPtccTipo;
    private boolean idPtccTipoNull = true;
    private boolean idPtccTipoModified = false;
    private boolean auxiliar;
    private boolean auxiliarNull = true;
    private boolean auxiliarModified = false;
    private boolean otExterna;
    private boolean otExternaNull = true;
    private boolean otExternaModified = false;
    private Date fechaFinAcordada;
    private boolean fechaFinAcordadaNull = true;
    private boolean fechaFinAcordadaModified = false;
    private long devDiaria;

    //Set null
    public void setNullCodRiesgoEsp(){
        // Marks the column as both changed and null. The Modified flag is set even when the value
        // was already null.
        codRiesgoEsp = null;
        codRiesgoEspModified = true;
        codRiesgoEspNull = true;
    }

    //Getters
    public boolean isNullCodRiesgoEsp(){
        // The flag starts true, so this reports null until a value is set.
        return codRiesgoEspNull;
    }

    /**
     * Returns "" both when the value is null and when it is the four-letter text "null", so an
     * empty result cannot tell these apart from a stored empty string. Use isNullAlcance to tell
     * null from empty.
     */
    public String getAlcance(){
        if(alcance == null) return "";
        if(alcance.equals("null")) return "";
        return alcance;
    }

    //Setters
    public void setAlcance(String _alcance) {
        // A null argument is accepted and gives the same state as setNullAlcance: value null,
        // Modified and Null both true.
        alcance = _alcance;
        alcanceModified = true;
        // The Null flag follows the stored reference only, so setAlcance("null") leaves the flag
        // false even though getAlcance then returns "".
        alcanceNull = (alcance==null)?true:false;
    }

    //Set null
    public void setNullAlcance(){
        // Every setter and setNull method sets Modified, whether or not the value actually
        // changes.
        alcance = null;
        alcanceModified = true;
        alcanceNull = true;
    }

    //Getters
    public boolean isNullAlcance(){
        return alcanceNull;
    }

    /**
     * Same rule as getAlcance: null and the text "null" both come back as "".
     */
    public String getCodUsuAct(){
        if(codUsuAct == null) return "";
        if(codUsuAct.equals("null")) return "";
        return codUsuAct;
    }

    //Setters
    public void setCodUsuAct(String _codUsuAct) {
        codUsuAct = _codUsuAct;
        codUsuActModified = true;
        codUsuActNull = (codUsuAct==null)?true:false;
    }

    //Set null
    public void setNullCodUsuAct(){
        codUsuAct = null;
        codUsuActModified = true;
        codUsuActNull = true;
    }

    //Getters
    public boolean isNullCodUsuAct(){
        return codUsuActNull;
    }

    /**
     * Returns the stored reference as is, or null when the column is null. No empty default is
     * used for dates.
     */
    public Date getFecHorAct(){
        return fecHorAct;
    }

    //Setters
    public void setFecHorAct(Date _fecHorAct) {
        // Stores the result of simpleDateWithoutTime rather than the argument. The Null flag is
        // taken from that result, not from _fecHorAct.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct==null)?true:false;
    }

    public void setFecHorActExtended(Date _fecHorAct) {
        // Stores the date exactly as passed, without going through simpleDateWithoutTime. Use this
        // variant when the given value must be kept unchanged.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct==null)?true:false;
    }

    //Set null
    public void setNullFecHorAct(){
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    //Getters
    public boolean isNullFecHorAct(){
        return fecHorActNull;
    }

    /**
     * Returns 0 while the column is null, so check isNullOptimistLock before relying on a 0.
     */
    public long getOptimistLock(){
        return optimistLock;
    }

    //Setters
    public void setOptimistLock(long _optimistLock) {
        // Any value, 0 included, clears the Null flag. Only setNullOptimistLock makes the column
        // null again.
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    //Set null
    public void setNullOptimistLock(){
        // Resets the value to 0 so the field holds a defined default while the Null flag is true.
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Delegates to sumByCriteria with the column name. The name must match the table column
     * exactly, and the caller's _where text is passed through unchanged. The total comes back as a
     * double even though the field is a long.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    //Getters
    public boolean isNullOptimistLock(){
        return optimistLockNull;
    }

    public String getOtros(){
        if(otros == null) return "";
        if(otros.equals("null")) return "";
        return otros;
    }

    //Setters
    public void setOtros(String _otros) {
        otros = _otros;
        otrosModified = true;
        otrosNull = (otros==null)?true:false;
    }

    //Set null
    public void setNullOtros(){
        otros = null;
        otrosModified = true;
        otrosNull = true;
    }

    //Getters
    public boolean isNullOtros(){
        return otrosNull;
    }

    public String getCodEjecutor(){
        if(codEjecutor == null) return "";
        if(codEjecutor.equals("null")) return "";
        return codEjecutor;
    }

    //Setters
    public void setCodEjecutor(String _codEjecutor) {
        codEjecutor = _codEjecutor;
        codEjecutorModified = true;
        codEjecutorNull = (codEjecutor==null)?true:false;
    }

    //Set null
    public void setNullCodEjecutor(){
        codEjecutor = null;
        codEjecutorModified = true;
        codEjecutorNull = true;
    }

    //Getters
    public boolean isNullCodEjecutor(){
        return codEjecutorNull;
    }

    public String getDesEjecutor(){
        if(desEjecutor == null) return "";
        if(desEjecutor.equals("null")) return "";
        return desEjecutor;
    }

    //Setters
    public void setDesEjecutor(String _desEjecutor) {
        desEjecutor = _desEjecutor;
        desEjecutorModified = true;
        desEjecutorNull = (desEjecutor==null)?true:false;
    }

    //Set null
    public void setNullDesEjecutor(){
        desEjecutor = null;
        desEjecutorModified = true;
        desEjecutorNull = true;
    }

    //Getters
    public boolean isNullDesEjecutor(){
        return desEjecutorNull;
    }

    public String getOtInterface(){
        if(otInterface == null) return "";
        if(otInterface.equals("null")) return "";
        return otInterface;
    }

    //Setters
    public void setOtInterface(String _otInterface) {
        otInterface = _otInterface;
        otInterfaceModified = true;
        otInterfaceNull = (otInterface==null)?true:false;
    }

    //Set null
    public void setNullOtInterface(){
        otInterface = null;
        otInterfaceModified = true;
        otInterfaceNull = true;
    }

    //Getters
    public boolean isNullOtInterface(){
        return otInterfaceNull;
    }

    public String getCodSupervisor(){
        if(codSupervisor == null) return "";
        if(codSupervisor.equals("null")) return "";
        return codSupervisor;
    }

    //Setters
    public void setCodSupervisor(String _codSupervisor) {
        codSupervisor = _codSupervisor;
        codSupervisorModified = true;
        codSupervisorNull = (codSupervisor==null)?true:false;
    }

    //Set null
    public void setNullCodSupervisor(){
        codSupervisor = null;
        codSupervisorModified = true;
        codSupervisorNull = true;
    }

    //Getters
    public boolean isNullCodSupervisor(){
        return codSupervisorNull;
    }

    /**
     * Returns false while the column is null, so a false result needs isNullGenerico to tell null
     * from a stored false.
     */
    public boolean getGenerico(){
        return generico;
    }

    //Setters
    public void setGenerico(boolean _generico) {
        // Any value, false included, clears the Null flag.
        generico = _generico;
        genericoModified = true;
        genericoNull = false;
    }

    //Set null
    public void setNullGenerico(){
        // Resets to false, which getGenerico cannot tell apart from a stored false.
        generico = false;
        genericoModified = true;
        genericoNull = true;
    }

    /**
     * Sums a boolean column through the same path as the numeric ones. In each sum method only the
     * column name passed to sumByCriteria differs.
     */
    public static double sumGenerico(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "GENERICO");
    }

    //Getters
    public boolean isNullGenerico(){
        return genericoNull;
    }

    public String getElementDesc(){
        if(elementDesc == null) return "";
        if(elementDesc.equals("null")) return "";
        return elementDesc;
    }

    //Setters
    public void setElementDesc(String _elementDesc) {
        elementDesc = _elementDesc;
        elementDescModified = true;
        elementDescNull = (elementDesc==null)?true:false;
    }

    //Set null
    public void setNullElementDesc(){
        elementDesc = null;
        elementDescModified = true;
        elementDescNull = true;
    }

    //Getters
    public boolean isNullElementDesc(){
        return elementDescNull;
    }

    public String getCodAreaEjec(){
        if(codAreaEjec == null) return "";
        if(codAreaEjec.equals("null")) return "";
        return codAreaEjec;
    }

    //Setters
    public void setCodAreaEjec(String _codAreaEjec) {
        codAreaEjec = _codAreaEjec;
        codAreaEjecModified = true;
        codAreaEjecNull = (codAreaEjec==null)?true:false;
    }

    //Set null
    public void setNullCodAreaEjec(){
        codAreaEjec = null;
        codAreaEjecModified = true;
        codAreaEjecNull = true;
    }

    //Getters
    public boolean isNullCodAreaEjec(){
        return codAreaEjecNull;
    }

    public String getDesAreaEjec(){
        if(desAreaEjec == null) return "";
        if(desAreaEjec.equals("null")) return "";
        return desAreaEjec;
    }

    //Setters
    public void setDesAreaEjec(String _desAreaEjec) {
        desAreaEjec = _desAreaEjec;
        desAreaEjecModified = true;
        desAreaEjecNull = (desAreaEjec==null)?true:false;
    }

    //Set null
    public void setNullDesAreaEjec(){
        desAreaEjec = null;
        desAreaEjecModified = true;
        desAreaEjecNull = true;
    }

    //Getters
    public boolean isNullDesAreaEjec(){
        return desAreaEjecNull;
    }

    /**
     * Same rule as getGenerico: false is returned both for null and for a stored false.
     */
    public boolean getCopiaSolicitante(){
        return copiaSolicitante;
    }

    //Setters
    public void setCopiaSolicitante(boolean _copiaSolicitante) {
        copiaSolicitante = _copiaSolicitante;
        copiaSolicitanteModified = true;
        copiaSolicitanteNull = false;
    }

    //Set null
    public void setNullCopiaSolicitante(){
        copiaSolicitante = false;
        copiaSolicitanteModified = true;
        copiaSolicitanteNull = true;
    }

    public static double sumCopiaSolicitante(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "COPIA_SOLICITANTE");
    }

    //Getters
    public boolean isNullCopiaSolicitante(){
        return copiaSolicitanteNull;
    }

    public boolean getIndDescargado(){
        return indDescargado;
    }

    //Setters
    public void setIndDescargado(boolean _indDescargado) {
        indDescargado = _indDescargado;
        indDescargadoModified = true;
        indDescargadoNull = false;
    }

    //Set null
    public void setNullIndDescargado(){
        indDescargado = false;
        indDescargadoModified = true;
        indDescargadoNull = true;
    }

    public static double sumIndDescargado(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "IND_DESCARGADO");
    }

    //Getters
    public boolean isNullIndDescargado(){
        return indDescargadoNull;
    }

    public boolean getIndTierra(){
        return indTierra;
    }

    //Setters
    public void setIndTierra(boolean _indTierra) {
        indTierra = _indTierra;
        indTierraModified = true;
        indTierraNull = false;
    }

    //Set null
    public void setNullIndTierra(){
        indTierra = false;
        indTierraModified = true;
        indTierraNull = true;
    }

    public static double sumIndTierra(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "IND_TIERRA");
    }

    //Getters
    public boolean isNullIndTierra(){
        return indTierraNull;
    }

    /**
     * Returns 0 while the column is null, so check isNullTomasTierra before treating 0 as a count.
     */
    public long getTomasTierra(){
        return tomasTierra;
    }

    //Setters
    public void setTomasTierra(long _tomasTierra) {
        // Any value, 0 included, clears the Null flag.
        tomasTierra = _tomasTierra;
        tomasTierraModified = true;
        tomasTierraNull = false;
    }

    //Set null
    public void setNullTomasTierra(){
        // After this, getTomasTierra returns 0 and only isNullTomasTierra shows the column is
        // null.
        tomasTierra = 0;
        tomasTierraModified = true;
        tomasTierraNull = true;
    }

    /**
     * Column name must match the table column. Callers get a double back for a long column.
     */
    public static double sumTomasTierra(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "TOMAS_TIERRA");
    }

    //Getters
    public boolean isNullTomasTierra(){
        return tomasTierraNull;
    }

    public long getPruebasAut(){
        return pruebasAut;
    }

    //Setters
    public void setPruebasAut(long _pruebasAut) {
        pruebasAut = _pruebasAut;
        pruebasAutModified = true;
        pruebasAutNull = false;
    }

    //Set null
    public void setNullPruebasAut(){
        pruebasAut = 0;
        pruebasAutModified = true;
        pruebasAutNull = true;
    }

    public static double sumPruebasAut(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "PRUEBAS_AUT");
    }

    //Getters
    public boolean isNullPruebasAut(){
        return pruebasAutNull;
    }

    public long getDescargoAut(){
        return descargoAut;
    }

    //Setters
    public void setDescargoAut(long _descargoAut) {
        descargoAut = _descargoAut;
        descargoAutModified = true;
        descargoAutNull = false;
    }

    //Set null
    public void setNullDescargoAut(){
        descargoAut = 0;
        descargoAutModified = true;
        descargoAutNull = true;
    }

    public static double sumDescargoAut(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "DESCARGO_AUT");
    }

    //Getters
    public boolean isNullDescargoAut(){
        return descargoAutNull;
    }

    /**
     * Null and the text "null" both come back as "", as in the other String getters.
     */
    public String getElementosAdicionales(){
        if(elementosAdicionales == null) return "";
        if(elementosAdicionales.equals("null")) return "";
        return elementosAdicionales;
    }

    //Setters
    public void setElementosAdicionales(String _elementosAdicionales) {
        // A null argument sets the Null flag and still marks the column modified.
        elementosAdicionales = _elementosAdicionales;
        elementosAdicionalesModified = true;
        elementosAdicionalesNull = (elementosAdicionales==null)?true:false;
    }

    //Set null
    public void setNullElementosAdicionales(){
        elementosAdicionales = null;
        elementosAdicionalesModified = true;
        elementosAdicionalesNull = true;
    }

    //Getters
    public boolean isNullElementosAdicionales(){
        return elementosAdicionalesNull;
    }

    public long getEjecutorExterno(){
        return ejecutorExterno;
    }

    //Setters
    public void setEjecutorExterno(long _ejecutorExterno) {
        ejecutorExterno = _ejecutorExterno;
        ejecutorExternoModified = true;
        ejecutorExternoNull = false;
    }

    //Set null
    public void setNullEjecutorExterno(){
        ejecutorExterno = 0;
        ejecutorExternoModified = true;
        ejecutorExternoNull = true;
    }

    public static double sumEjecutorExterno(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "EJECUTOR_EXTERNO");
    }

    //Getters
    public boolean isNullEjecutorExterno(){
        return ejecutorExternoNull;
    }

    public String getOtrasCondiciones(){
        if(otrasCondiciones == null) return "";
        if(otrasCondiciones.equals("null")) return "";
        return otrasCondiciones;
    }

    //Setters
    public void setOtrasCondiciones(String _otrasCondiciones) {
        otrasCondiciones = _otrasCondiciones;
        otrasCondicionesModified = true;
        otrasCondicionesNull = (otrasCondiciones==null)?true:false;
    }

    //Set null
    public void setNullOtrasCondiciones(){
        otrasCondiciones = null;
        otrasCondicionesModified = true;
        otrasCondicionesNull = true;
    }

    //Getters
    public boolean isNullOtrasCondiciones(){
        return otrasCondicionesNull;
    }

    public String getCodAreaSupervisor(){
        if(codAreaSupervisor == null) return "";
        if(codAreaSupervisor.equals("null")) return "";
        return codAreaSupervisor;
    }

    //Setters
    public void setCodAreaSupervisor(String _codAreaSupervisor) {
        codAreaSupervisor = _codAreaSupervisor;
        codAreaSupervisorModified = true;
        codAreaSupervisorNull = (codAreaSupervisor==null)?true:false;
    }

    //Set null
    public void setNullCodAreaSupervisor(){
        codAreaSupervisor = null;
        codAreaSupervisorModified = true;
        codAreaSupervisorNull = true;
    }

    //Getters
    public boolean isNullCodAreaSupervisor(){
        return codAreaSupervisorNull;
    }

    public String getElemAdicAutorizante(){
        if(elemAdicAutorizante == null) return "";
        if(elemAdicAutorizante.equals("null")) return "";
        return elemAdicAutorizante;
    }

    //Setters
    public void setElemAdicAutorizante(String _elemAdicAutorizante) {
        elemAdicAutorizante = _elemAdicAutorizante;
        elemAdicAutorizanteModified = true;
        elemAdicAutorizanteNull = (elemAdicAutorizante==null)?true:false;
    }

    //Set null
    public void setNullElemAdicAutorizante(){
        elemAdicAutorizante = null;
        elemAdicAutorizanteModified = true;
        elemAdicAutorizanteNull = true;
    }

    //Getters
    public boolean isNullElemAdicAutorizante(){
        return elemAdicAutorizanteNull;
    }

    /**
     * Returns 0 while null. Check isNullNumDiasDev to tell null from a stored zero.
     */
    public long getNumDiasDev(){
        return numDiasDev;
    }

    //Setters
    public void setNumDiasDev(long _numDiasDev) {
        numDiasDev = _numDiasDev;
        numDiasDevModified = true;
        numDiasDevNull = false;
    }

    //Set null
    public void setNullNumDiasDev(){
        numDiasDev = 0;
        numDiasDevModified = true;
        numDiasDevNull = true;
    }

    public static double sumNumDiasDev(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "NUM_DIAS_DEV");
    }

    //Getters
    public boolean isNullNumDiasDev(){
        return numDiasDevNull;
    }

    /**
     * Returns 0 while null. Check isNullIdPtccTipo before using this value.
     */
    public long getIdPtccTipo(){
        return idPtccTipo;
    }

    //Setters
    public void setIdPtccTipo(long _idPtccTipo) {
        // Any value, 0 included, clears the Null flag.
        idPtccTipo = _idPtccTipo;
        idPtccTipoModified = true;
        idPtccTipoNull = false;
    }

    //Set null
    public void setNullIdPtccTipo(){
        idPtccTipo = 0;
        idPtccTipoModified = true;
        idPtccTipoNull = true;
    }

    /**
     * The total is returned as a double. The column name must match the table column.
     */
    public static double sumIdPtccTipo(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_PTCC_TIPO");
    }

    //Getters
    public boolean isNullIdPtccTipo(){
        return idPtccTipoNull;
    }

    /**
     * Returns false while null. Check isNullAuxiliar to tell null from a stored false.
     */
    public boolean getAuxiliar(){
        return auxiliar;
    }

    //Setters
    public void setAuxiliar(boolean _auxiliar) {
        auxiliar = _auxiliar;
        auxiliarModified = true;
        auxiliarNull = false;
    }

    //Set null
    public void setNullAuxiliar(){
        auxiliar = false;
        auxiliarModified = true;
        auxiliarNull = true;
    }

    public static double sumAuxiliar(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "AUXILIAR");
    }

    //Getters
    public boolean isNullAuxiliar(){
        return auxiliarNull;
    }

    public boolean getOtExterna(){
        return otExterna;
    }

    //Setters
    public void setOtExterna(boolean _otExterna) {
        otExterna = _otExterna;
        otExternaModified = true;
        otExternaNull = false;
    }

    //Set null
    public void setNullOtExterna(){
        otExterna = false;
        otExternaModified = true;
        otExternaNull = true;
    }

    public static double sumOtExterna(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "OT_EXTERNA");
    }

    //Getters
    public boolean isNullOtExterna(){
        return otExternaNull;
    }

    /**
     * Returns the stored reference, or null when the column is null.
     */
    public Date getFechaFinAcordada(){
        return fechaFinAcordada;
    }

    //Setters
    public void setFechaFinAcordada(Date _fechaFinAcordada) {
        // As with setFecHorAct, the stored value and the Null flag both come from
        // simpleDateWithoutTime's result, not from the argument.
        fechaFinAcordada = SQLLanguageHelper.simpleDateWithoutTime(_fechaFinAcordada);
        fechaFinAcordadaModified = true;
        fechaFinAcordadaNull = (fechaFinAcordada==null)?true:false;
    }

    public void setFechaFinAcordadaExtended(Date _fechaFinAcordada) {
        // Keeps the date exactly as passed, skipping simpleDateWithoutTime.
        fechaFinAcordada = _fechaFinAcordada;
        fechaFinAcordadaModified = true;
        fechaFinAcordadaNull = (fechaFinAcordada==null)?true:false;
    }

    //Set null
    public void setNullFechaFinAcordada(){
        // Clears the date and marks it changed, the same end state as passing null to
        // setFechaFinAcordadaExtended.
        fechaFinAcordada = null;
        fechaFinAcordadaModified = true;
        fechaFinAcordadaNull = true;
    }

    //Getters
    public boolean isNullFechaFinAcordada(){
        return fechaFinAcordadaNull;
    }

    public long getDevDiaria(){
        return devDiaria;
    }

}

package com.cydenex.ocen.operacion.persistence;
import isf.persistence.SQLLanguageHelper;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

/**
 * Holds one row's columns. Each column carries a value, an SQL NULL flag and a changed flag. The
 * static sum helpers total one named column over the rows picked by a where text.
 */
public class CenopePtccHcoPermTrabajo {
    
    // Each column keeps its value plus a flag for SQL NULL and a flag for pending changes.
    private long devDiaria;
    /**
     * Every column starts unmodified and null, so a new object reports isNullX() true for all
     * columns until a setter runs. Meanwhile the primitive fields hold 0 or false.
     */
    private boolean devDiariaModified = false;
    private boolean devDiariaNull = true;
    
    private long devFinde;
    private boolean devFindeModified = false;
    private boolean devFindeNull = true;
    
    private boolean sistemasControl;
    private boolean sistemasControlModified = false;
    private boolean sistemasControlNull = true;
    
    private boolean remotasTelec;
    private boolean remotasTelecModified = false;
    private boolean remotasTelecNull = true;
    
    private boolean comunicaciones;
    private boolean comunicacionesModified = false;
    private boolean comunicacionesNull = true;
    
    private boolean descDelegado;
    private boolean descDelegadoModified = false;
    private boolean descDelegadoNull = true;
    
    private String comprobCcph;
    private boolean comprobCcphModified = false;
    private boolean comprobCcphNull = true;
    
    private long numZonasTrab;
    private boolean numZonasTrabModified = false;
    private boolean numZonasTrabNull = true;
    
    private String motivoAplaz;
    private boolean motivoAplazModified = false;
    private boolean motivoAplazNull = true;
    
    private String tramitacion;
    private boolean tramitacionModified = false;
    private boolean tramitacionNull = true;
    
    private String observacion;
    private boolean observacionModified = false;
    private boolean observacionNull = true;
    
    private String observProgram;
    private boolean observProgramModified = false;
    private boolean observProgramNull = true;
    
    private boolean indMobile;
    private boolean indMobileModified = false;
    private boolean indMobileNull = true;
    
    private String accion;
    private boolean accionModified = false;
    private boolean accionNull = true;
    
    private String tabletOrigen;
    private boolean tabletOrigenModified = false;
    private boolean tabletOrigenNull = true;
    
    private String tabletDestino;
    private boolean tabletDestinoModified = false;
    private boolean tabletDestinoNull = true;
    
    private String observaciones;
    private boolean observacionesModified = false;
    private boolean observacionesNull = true;
    
    private long userDestino;
    private boolean userDestinoModified = false;
    private boolean userDestinoNull = true;
    
    private long userOrigen;
    private boolean userOrigenModified = false;
    private boolean userOrigenNull = true;
    
    private String agenteDesc;
    private boolean agenteDescModified = false;
    private boolean agenteDescNull = true;
    
    private Date fechaDescarga;
    private boolean fechaDescargaModified = false;
    private boolean fechaDescargaNull = true;
    
    private boolean autorizadoElectr;
    private boolean autorizadoElectrModified = false;
    private boolean autorizadoElectrNull = true;
    
    private boolean modMobile;
    private boolean modMobileModified = false;
    private boolean modMobileNull = true;
    
    private String codHro;
    private boolean codHroModified = false;
    private boolean codHroNull = true;
        
    
    /**
     * A primitive setter always clears the null flag, so setDevDiaria(0) stores a real 0 that is
     * kept apart from NULL.
     */
    public void setDevDiaria(long _value) {
        devDiaria = _value;
    	devDiariaModified = true;
    	devDiariaNull = false;
    }
    /**
     * Clearing to NULL still counts as a change, so the column is marked modified. The value is
     * reset to 0, so a reader must check isNullDevDiaria() instead of testing for 0.
     */
    public void setNullDevDiaria() {
    	devDiaria = 0;
    	devDiariaModified = true;
    	devDiariaNull = true;
    }
    public boolean isNullDevDiaria() {
    	return devDiariaNull;
    }
        
    
    /**
     * Returns 0 both for a stored 0 and for a NULL column; only isNullDevFinde() tells them apart.
     */
    public long getDevFinde() {
    	return devFinde;
    }
    public void setDevFinde(long _value) {
        devFinde = _value;
    	devFindeModified = true;
    	devFindeNull = false;
    }
    public void setNullDevFinde() {
    	devFinde = 0;
    	devFindeModified = true;
    	devFindeNull = true;
    }
    public boolean isNullDevFinde() {
    	return devFindeNull;
    }
        
    
    /**
     * Returns false both for a stored false and for a NULL column; check isNullSistemasControl()
     * first when the difference matters.
     */
    public boolean getSistemasControl() {
    	return sistemasControl;
    }
    public void setSistemasControl(boolean _value) {
        sistemasControl = _value;
    	sistemasControlModified = true;
    	sistemasControlNull = false;
    }
    public void setNullSistemasControl() {
    	sistemasControl = false;
    	sistemasControlModified = true;
    	sistemasControlNull = true;
    }
    public boolean isNullSistemasControl() {
    	return sistemasControlNull;
    }
        
    
    public boolean getRemotasTelec() {
    	return remotasTelec;
    }
    public void setRemotasTelec(boolean _value) {
        remotasTelec = _value;
    	remotasTelecModified = true;
    	remotasTelecNull = false;
    }
    public void setNullRemotasTelec() {
    	remotasTelec = false;
    	remotasTelecModified = true;
    	remotasTelecNull = true;
    }
    public boolean isNullRemotasTelec() {
    	return remotasTelecNull;
    }
        
    
    public boolean getComunicaciones() {
    	return comunicaciones;
    }
    public void setComunicaciones(boolean _value) {
        comunicaciones = _value;
    	comunicacionesModified = true;
    	comunicacionesNull = false;
    }
    public void setNullComunicaciones() {
    	comunicaciones = false;
    	comunicacionesModified = true;
    	comunicacionesNull = true;
    }
    public boolean isNullComunicaciones() {
    	return comunicacionesNull;
    }
        
    
    public boolean getDescDelegado() {
    	return descDelegado;
    }
    public void setDescDelegado(boolean _value) {
        descDelegado = _value;
    	descDelegadoModified = true;
    	descDelegadoNull = false;
    }
    public void setNullDescDelegado() {
    	descDelegado = false;
    	descDelegadoModified = true;
    	descDelegadoNull = true;
    }
    public boolean isNullDescDelegado() {
    	return descDelegadoNull;
    }
        
    
    /**
     * Java null and the four-letter text "null" both come back as an empty string. This getter
     * alone cannot tell NULL, "" and "null" apart. For example, after setComprobCcph("null") it
     * returns "" while isNullComprobCcph() is false.
     */
    public String getComprobCcph() {
    	if (comprobCcph == null) {
    		return "";
    	} else if (comprobCcph.equals("null")) {
    		return "";
    	} else {
    		return comprobCcph;
    	}
    }
    /**
     * Passing null here ends in the same state as setNullComprobCcph(): the field is null, the
     * null flag is true and the column is modified. Passing "" or "null" is kept as a non-null
     * value, so the flag stays false even though the getter reads "".
     */
    public void setComprobCcph(String _value) {
        comprobCcph = _value;
    	comprobCcphModified = true;
    	comprobCcphNull = (comprobCcph == null);
    }
    public void setNullComprobCcph() {
    	comprobCcph = null;
    	comprobCcphModified = true;
    	comprobCcphNull = true;
    }
    public boolean isNullComprobCcph() {
    	return comprobCcphNull;
    }
        
    
    public long getNumZonasTrab() {
    	return numZonasTrab;
    }
    public void setNumZonasTrab(long _value) {
        numZonasTrab = _value;
    	numZonasTrabModified = true;
    	numZonasTrabNull = false;
    }
    public void setNullNumZonasTrab() {
    	numZonasTrab = 0;
    	numZonasTrabModified = true;
    	numZonasTrabNull = true;
    }
    public boolean isNullNumZonasTrab() {
    	return numZonasTrabNull;
    }
        
    
    /**
     * Same reading rule as getComprobCcph: NULL and the text "null" both read as "". The other
     * String getters below follow it too.
     */
    public String getMotivoAplaz() {
    	if (motivoAplaz == null) {
    		return "";
    	} else if (motivoAplaz.equals("null")) {
    		return "";
    	} else {
    		return motivoAplaz;
    	}
    }
    /**
     * The null flag follows only a Java null argument. The string contents are never checked here.
     */
    public void setMotivoAplaz(String _value) {
        motivoAplaz = _value;
    	motivoAplazModified = true;
    	motivoAplazNull = (motivoAplaz == null);
    }
    public void setNullMotivoAplaz() {
    	motivoAplaz = null;
    	motivoAplazModified = true;
    	motivoAplazNull = true;
    }
    public boolean isNullMotivoAplaz() {
    	return motivoAplazNull;
    }
        
    
    public String getTramitacion() {
    	if (tramitacion == null) {
    		return "";
    	} else if (tramitacion.equals("null")) {
    		return "";
    	} else {
    		return tramitacion;
    	}
    }
    public void setTramitacion(String _value) {
        tramitacion = _value;
    	tramitacionModified = true;
    	tramitacionNull = (tramitacion == null);
    }
    public void setNullTramitacion() {
    	tramitacion = null;
    	tramitacionModified = true;
    	tramitacionNull = true;
    }
    public boolean isNullTramitacion() {
    	return tramitacionNull;
    }
        
    
    public String getObservacion() {
    	if (observacion == null) {
    		return "";
    	} else if (observacion.equals("null")) {
    		return "";
    	} else {
    		return observacion;
    	}
    }
    public void setObservacion(String _value) {
        observacion = _value;
    	observacionModified = true;
    	observacionNull = (observacion == null);
    }
    public void setNullObservacion() {
    	observacion = null;
    	observacionModified = true;
    	observacionNull = true;
    }
    public boolean isNullObservacion() {
    	return observacionNull;
    }
        
    
    public String getObservProgram() {
    	if (observProgram == null) {
    		return "";
    	} else if (observProgram.equals("null")) {
    		return "";
    	} else {
    		return observProgram;
    	}
    }
    public void setObservProgram(String _value) {
        observProgram = _value;
    	observProgramModified = true;
    	observProgramNull = (observProgram == null);
    }
    public void setNullObservProgram() {
    	observProgram = null;
    	observProgramModified = true;
    	observProgramNull = true;
    }
    public boolean isNullObservProgram() {
    	return observProgramNull;
    }
        
    
    public boolean getIndMobile() {
    	return indMobile;
    }
    public void setIndMobile(boolean _value) {
        indMobile = _value;
    	indMobileModified = true;
    	indMobileNull = false;
    }
    public void setNullIndMobile() {
    	indMobile = false;
    	indMobileModified = true;
    	indMobileNull = true;
    }
    public boolean isNullIndMobile() {
    	return indMobileNull;
    }
        
    
    public String getAccion() {
    	if (accion == null) {
    		return "";
    	} else if (accion.equals("null")) {
    		return "";
    	} else {
    		return accion;
    	}
    }
    public void setAccion(String _value) {
        accion = _value;
    	accionModified = true;
    	accionNull = (accion == null);
    }
    public void setNullAccion() {
    	accion = null;
    	accionModified = true;
    	accionNull = true;
    }
    public boolean isNullAccion() {
    	return accionNull;
    }
        
    
    public String getTabletOrigen() {
    	if (tabletOrigen == null) {
    		return "";
    	} else if (tabletOrigen.equals("null")) {
    		return "";
    	} else {
    		return tabletOrigen;
    	}
    }
    public void setTabletOrigen(String _value) {
        tabletOrigen = _value;
    	tabletOrigenModified = true;
    	tabletOrigenNull = (tabletOrigen == null);
    }
    public void setNullTabletOrigen() {
    	tabletOrigen = null;
    	tabletOrigenModified = true;
    	tabletOrigenNull = true;
    }
    public boolean isNullTabletOrigen() {
    	return tabletOrigenNull;
    }
        
    
    public String getTabletDestino() {
    	if (tabletDestino == null) {
    		return "";
    	} else if (tabletDestino.equals("null")) {
    		return "";
    	} else {
    		return tabletDestino;
    	}
    }
    public void setTabletDestino(String _value) {
        tabletDestino = _value;
    	tabletDestinoModified = true;
    	tabletDestinoNull = (tabletDestino == null);
    }
    public void setNullTabletDestino() {
    	tabletDestino = null;
    	tabletDestinoModified = true;
    	tabletDestinoNull = true;
    }
    public boolean isNullTabletDestino() {
    	return tabletDestinoNull;
    }
        
    
    public String getObservaciones() {
    	if (observaciones == null) {
    		return "";
    	} else if (observaciones.equals("null")) {
    		return "";
    	} else {
    		return observaciones;
    	}
    }
    public void setObservaciones(String _value) {
        observaciones = _value;
    	observacionesModified = true;
    	observacionesNull = (observaciones == null);
    }
    public void setNullObservaciones() {
    	observaciones = null;
    	observacionesModified = true;
    	observacionesNull = true;
    }
    public boolean isNullObservaciones() {
    	return observacionesNull;
    }
        
    
    public long getUserDestino() {
    	return userDestino;
    }
    public void setUserDestino(long _value) {
        userDestino = _value;
    	userDestinoModified = true;
    	userDestinoNull = false;
    }
    public void setNullUserDestino() {
    	userDestino = 0;
    	userDestinoModified = true;
    	userDestinoNull = true;
    }
    public boolean isNullUserDestino() {
    	return userDestinoNull;
    }
        
    
    public long getUserOrigen() {
    	return userOrigen;
    }
    public void setUserOrigen(long _value) {
        userOrigen = _value;
    	userOrigenModified = true;
    	userOrigenNull = false;
    }
    public void setNullUserOrigen() {
    	userOrigen = 0;
    	userOrigenModified = true;
    	userOrigenNull = true;
    }
    public boolean isNullUserOrigen() {
    	return userOrigenNull;
    }
        
    
    public String getAgenteDesc() {
    	if (agenteDesc == null) {
    		return "";
    	} else if (agenteDesc.equals("null")) {
    		return "";
    	} else {
    		return agenteDesc;
    	}
    }
    public void setAgenteDesc(String _value) {
        agenteDesc = _value;
    	agenteDescModified = true;
    	agenteDescNull = (agenteDesc == null);
    }
    public void setNullAgenteDesc() {
    	agenteDesc = null;
    	agenteDescModified = true;
    	agenteDescNull = true;
    }
    public boolean isNullAgenteDesc() {
    	return agenteDescNull;
    }
        
    
    /**
     * Unlike the String getters, this returns the stored Date as it is, so it can return null. The
     * caller must handle that.
     */
    public java.sql.Date getFechaDescarga() {
    	return fechaDescarga;
    }
    /**
     * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument
     * itself. The null flag is taken from that stored result, so it reflects what the helper
     * returned.
     */
    public void setFechaDescarga(java.sql.Date _value) {
        fechaDescarga = SQLLanguageHelper.simpleDateWithoutTime(_value);
    	fechaDescargaModified = true;
    	fechaDescargaNull = (fechaDescarga == null);
    }
    /**
     * Stores the argument unchanged and skips the helper that setFechaDescarga applies. The null
     * flag still follows the stored value.
     */
    public void setFechaDescargaExtended(java.sql.Date _value) {
        fechaDescarga = _value;
    	fechaDescargaModified = true;
    	fechaDescargaNull = (fechaDescarga == null);
    }
    /**
     * Ends in the same state as setFechaDescargaExtended(null): the field is null, the flag is
     * true and the column is modified.
     */
    public void setNullFechaDescarga() {
    	fechaDescarga = null;
    	fechaDescargaModified = true;
    	fechaDescargaNull = true;
    }
    public boolean isNullFechaDescarga() {
    	return fechaDescargaNull;
    }
        
    
    public boolean getAutorizadoElectr() {
    	return autorizadoElectr;
    }
    public void setAutorizadoElectr(boolean _value) {
        autorizadoElectr = _value;
    	autorizadoElectrModified = true;
    	autorizadoElectrNull = false;
    }
    public void setNullAutorizadoElectr() {
    	autorizadoElectr = false;
    	autorizadoElectrModified = true;
    	autorizadoElectrNull = true;
    }
    public boolean isNullAutorizadoElectr() {
    	return autorizadoElectrNull;
    }
        
    
    public boolean getModMobile() {
    	return modMobile;
    }
    public void setModMobile(boolean _value) {
        modMobile = _value;
    	modMobileModified = true;
    	modMobileNull = false;
    }
    public void setNullModMobile() {
    	modMobile = false;
    	modMobileModified = true;
    	modMobileNull = true;
    }
    public boolean isNullModMobile() {
    	return modMobileNull;
    }
        
    
    public String getCodHro() {
    	if (codHro == null) {
    		return "";
    	} else if (codHro.equals("null")) {
    		return "";
    	} else {
    		return codHro;
    	}
    }
    public void setCodHro(String _value) {
        codHro = _value;
    	codHroModified = true;
    	codHroNull = (codHro == null);
    }
    public void setNullCodHro() {
    	codHro = null;
    	codHroModified = true;
    	codHroNull = true;
    }
    public boolean isNullCodHro() {
    	return codHroNull;
    }
    
    /**
     * Each sum wrapper passes a fixed column name and the caller's _where text, unchanged, to
     * sumByCriteria. The result is a double even for columns this class holds as long or boolean.
     * Any SQLException from that call propagates to the caller.
     */
    public static double sumDevDiaria(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "DEV_DIARIA");
    }
    
    public static double sumDevFinde(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "DEV_FINDE");
    }
    
    /**
     * Totals a column that this class reads and writes as a boolean. The shown code does not fix
     * how the stored values add up.
     */
    public static double sumSistemasControl(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "SISTEMAS_CONTROL");
    }
    
    public static double sumRemotasTelec(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "REMOTAS_TELEC");
    }
    
    public static double sumComunicaciones(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COMUNICACIONES");
    }
    
    public static double sumDescDelegado(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "DESC_DELEGADO");
    }
    
    public static double sumNumZonasTrab(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "NUM_ZONAS_TRAB");
    }
    
    public static double sumIndMobile(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_MOBILE");
    }
    
    /**
     * Totals a column this class holds as a long. The double result can lose precision once the
     * total passes 2^53.
     */
    public static double sumUserDestino(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "USER_DESTINO");
    }
    
    public static double sumUserOrigen(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "USER_ORIGEN");
    }
    
    public static double sumAutorizadoElectr(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "AUTORIZADO_ELECTR");
    }
    
    public static double sumModMobile(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "MOD_MOBILE");
    }
}

package com.cydenex.ocen.operacion.persistence;
import isf.persistence.SQLLanguageHelper;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

/**
 * Persistent object holding column values, each with flags that tell
 * whether the column is null and whether it has been modified.
 */

public class CenopePtccPermTrabajo {

	/**
	 * Each column is held as three fields: the value, a null flag and a modified flag. A new
	 * instance starts with every column null and unmodified. Primitive values start at 0 or false
	 * and references at null.
	 */
	private String elemAdicAutorizante;
	private boolean elemAdicAutorizanteNull = true;
	/**
	 * Nothing in this class sets a modified flag back to false. Every setter and setNull call
	 * marks its column as modified, even when the new value equals the old one.
	 */
	private boolean elemAdicAutorizanteModified = false;
	private long numDiasDev;
	private boolean numDiasDevNull = true;
	private boolean numDiasDevModified = false;
	private long idPtccTipo;
	private boolean idPtccTipoNull = true;
	private boolean idPtccTipoModified = false;
	private boolean impreso;
	private boolean impresoNull = true;
	private boolean impresoModified = false;
	private boolean auxiliar;
	private boolean auxiliarNull = true;
	private boolean auxiliarModified = false;
	private String permTrAux;
	private boolean permTrAuxNull = true;
	private boolean permTrAuxModified = false;
	private boolean pruebasLaa;
	private boolean pruebasLaaNull = true;
	private boolean pruebasLaaModified = false;
	private boolean otExterna;
	private boolean otExternaNull = true;
	private boolean otExternaModified = false;
	private Date fechaFinAcordada;
	private boolean fechaFinAcordadaNull = true;
	private boolean fechaFinAcordadaModified = false;
	private long devDiaria;
	private boolean devDiariaNull = true;
	private boolean devDiariaModified = false;
	private long devFinde;
	private boolean devFindeNull = true;
	private boolean devFindeModified = false;
	private boolean sistemasControl;
	private boolean sistemasControlNull = true;
	private boolean sistemasControlModified = false;
	private boolean remotasTelec;
	private boolean remotasTelecNull = true;
	private boolean remotasTelecModified = false;
	private boolean comunicaciones;
	private boolean comunicacionesNull = true;
	private boolean comunicacionesModified = false;
	private boolean descDelegado;
	private boolean descDelegadoNull = true;
	private boolean descDelegadoModified = false;
	private String comprobCcph;
	private boolean comprobCcphNull = true;
	private boolean comprobCcphModified = false;
	private long numZonasTrab;
	private boolean numZonasTrabNull = true;
	private boolean numZonasTrabModified = false;
	private String motivoAplaz;
	private boolean motivoAplazNull = true;
	private boolean motivoAplazModified = false;
	private String tramitacion;
	private boolean tramitacionNull = true;
	private boolean tramitacionModified = false;
	private String observacion;
	private boolean observacionNull = true;
	private boolean observacionModified = false;
	private String observProgram;
	private boolean observProgramNull = true;
	private boolean observProgramModified = false;
	private boolean indMobile;
	private boolean indMobileNull = true;
	private boolean indMobileModified = false;
	private String tabletOrigen;
	private boolean tabletOrigenNull = true;
	private boolean tabletOrigenModified = false;
	private String tabletDestino;
	private boolean tabletDestinoNull = true;
	private boolean tabletDestinoModified = false;
	private long userDestino;
	private boolean userDestinoNull = true;
	private boolean userDestinoModified = false;
	private long userOrigen;
	private boolean userOrigenNull = true;
	private boolean userOrigenModified = false;
	private Date fechaDescarga;
	private boolean fechaDescargaNull = true;
	private boolean fechaDescargaModified = false;
	private String agenteDesc;
	private boolean agenteDescNull = true;
	private boolean agenteDescModified = false;
	private String codHro;
	private boolean codHroNull = true;
	private boolean codHroModified = false;
	private String sistemaOrigen;
	private boolean sistemaOrigenNull = true;
	private boolean sistemaOrigenModified = false;

     /**
      * Setter method for ELEM_ADIC_AUTORIZANTE column	
      */
	public void setElemAdicAutorizante(String _elemAdicAutorizante) {
		elemAdicAutorizante = _elemAdicAutorizante;
		elemAdicAutorizanteModified = true;
		// Only a Java null sets the null flag. An empty string counts as a value and leaves the
		// column non-null.
		elemAdicAutorizanteNull = (elemAdicAutorizante == null) ? true : false;
	}
	
     /**
      * Set the column ELEM_ADIC_AUTORIZANTE to null
      */
	public void setNullElemAdicAutorizante() {
		// The field is set to null in the same step as the flag, so the stored value and
		// isNullElemAdicAutorizante stay consistent.
		elemAdicAutorizante = null;
		elemAdicAutorizanteModified = true;
		elemAdicAutorizanteNull = true;
	}

     /**
      * Query if the column ELEM_ADIC_AUTORIZANTE is currently null
      */
	public boolean isNullElemAdicAutorizante() {
		return elemAdicAutorizanteNull;
	}
     /**
      * Getter method for NUM_DIAS_DEV column	
      */
	public long getNumDiasDev() {
		return numDiasDev;
	}
	
     /**
      * Setter method for NUM_DIAS_DEV column	
      */
	public void setNumDiasDev(long _numDiasDev) {
		numDiasDev = _numDiasDev;
		numDiasDevModified = true;
		// A primitive long cannot hold null, so any argument clears the null flag, including 0.
		numDiasDevNull = false;
	}
	
     /**
      * Set the column NUM_DIAS_DEV to null
      */
	public void setNullNumDiasDev() {
		// The field goes back to 0, so getNumDiasDev returns 0 while the column is null. A stored
		// 0 and a null column then read the same, and only isNullNumDiasDev tells them apart.
		numDiasDev = 0;
		numDiasDevModified = true;
		numDiasDevNull = true;
	}

    /**
     * Sums all the values of the persistent field NumDiasDev
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumNumDiasDev(java.sql.Connection _connection, String _where) throws SQLException {
        // Passes the literal column name and the caller's _where text straight to sumByCriteria.
        // The name must match the SQL column exactly, and the total comes back as a double even
        // though the field is a long.
        return sumByCriteria(_connection, _where, "NUM_DIAS_DEV");
    }

     /**
      * Query if the column NUM_DIAS_DEV is currently null
      */
	public boolean isNullNumDiasDev() {
		return numDiasDevNull;
	}
     /**
      * Getter method for ID_PTCC_TIPO column	
      */
	public long getIdPtccTipo() {
		return idPtccTipo;
	}
	
     /**
      * Setter method for ID_PTCC_TIPO column	
      */
	public void setIdPtccTipo(long _idPtccTipo) {
		idPtccTipo = _idPtccTipo;
		idPtccTipoModified = true;
		// Any argument, 0 included, marks the column as non-null, since a long has no null value.
		idPtccTipoNull = false;
	}
	
     /**
      * Set the column ID_PTCC_TIPO to null
      */
	public void setNullIdPtccTipo() {
		// Resets the field to 0, so getIdPtccTipo alone cannot tell a null column from a stored 0.
		// Check isNullIdPtccTipo first.
		idPtccTipo = 0;
		idPtccTipoModified = true;
		idPtccTipoNull = true;
	}

    /**
     * Sums all the values of the persistent field IdPtccTipo
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumIdPtccTipo(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PTCC_TIPO");
    }

     /**
      * Query if the column ID_PTCC_TIPO is currently null
      */
	public boolean isNullIdPtccTipo() {
		return idPtccTipoNull;
	}
     /**
      * Getter method for IMPRESO column	
      */
	public boolean getImpreso() {
		return impreso;
	}
	
     /**
      * Setter method for IMPRESO column	
      */
	public void setImpreso(boolean _impreso) {
		impreso = _impreso;
		impresoModified = true;
		// A primitive boolean has no null value, so passing false here still marks the column as
		// non-null.
		impresoNull = false;
	}
	
     /**
      * Set the column IMPRESO to null
      */
	public void setNullImpreso() {
		// Leaves the field at false while the column is null, which reads the same as a stored
		// false. isNullImpreso is the only way to tell them apart.
		impreso = false;
		impresoModified = true;
		impresoNull = true;
	}

    /**
     * Sums all the values of the persistent field Impreso
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumImpreso(java.sql.Connection _connection, String _where) throws SQLException {
        // Goes through the same sumByCriteria call as the numeric columns, naming the IMPRESO
        // column and passing _where unchanged.
        return sumByCriteria(_connection, _where, "IMPRESO");
    }

     /**
      * Query if the column IMPRESO is currently null
      */
	public boolean isNullImpreso() {
		return impresoNull;
	}
     /**
      * Getter method for AUXILIAR column	
      */
	public boolean getAuxiliar() {
		return auxiliar;
	}
	
     /**
      * Setter method for AUXILIAR column	
      */
	public void setAuxiliar(boolean _auxiliar) {
		auxiliar = _auxiliar;
		auxiliarModified = true;
		auxiliarNull = false;
	}
	
     /**
      * Set the column AUXILIAR to null
      */
	public void setNullAuxiliar() {
		// The field reads false while the column is null. Check isNullAuxiliar before trusting
		// getAuxiliar.
		auxiliar = false;
		auxiliarModified = true;
		auxiliarNull = true;
	}

    /**
     * Sums all the values of the persistent field Auxiliar
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumAuxiliar(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "AUXILIAR");
    }

     /**
      * Query if the column AUXILIAR is currently null
      */
	public boolean isNullAuxiliar() {
		return auxiliarNull;
	}
     /**
      * Getter method for PERM_TR_AUX column	
      */
	public String getPermTrAux() {
		// An empty string comes back both when the field is null and when it holds the literal
		// text "null". isNullPermTrAux only tracks a Java null given to the setter, so after
		// setPermTrAux("null") the flag reads false while this getter returns "".
		if ( permTrAux == null )
			return "";	
		if ( permTrAux.equals("null") )
			return "";
		return permTrAux;
	}
	
     /**
      * Setter method for PERM_TR_AUX column	
      */
	public void setPermTrAux(String _permTrAux) {
		permTrAux = _permTrAux;
		permTrAuxModified = true;
		// Only a Java null sets the flag. Both "" and the text "null" leave it false, even though
		// getPermTrAux returns "" for either.
		permTrAuxNull = (permTrAux == null) ? true : false;
	}
	
     /**
      * Set the column PERM_TR_AUX to null
      */
	public void setNullPermTrAux() {
		permTrAux = null;
		permTrAuxModified = true;
		permTrAuxNull = true;
	}

     /**
      * Query if the column PERM_TR_AUX is currently null
      */
	public boolean isNullPermTrAux() {
		return permTrAuxNull;
	}
     /**
      * Getter method for PRUEBAS_LAA column	
      */
	public boolean getPruebasLaa() {
		return pruebasLaa;
	}
	
     /**
      * Setter method for PRUEBAS_LAA column	
      */
	public void setPruebasLaa(boolean _pruebasLaa) {
		pruebasLaa = _pruebasLaa;
		pruebasLaaModified = true;
		pruebasLaaNull = false;
	}
	
     /**
      * Set the column PRUEBAS_LAA to null
      */
	public void setNullPruebasLaa() {
		// The field reads false while the column is null. Check isNullPruebasLaa before trusting
		// getPruebasLaa.
		pruebasLaa = false;
		pruebasLaaModified = true;
		pruebasLaaNull = true;
	}

    /**
     * Sums all the values of the persistent field PruebasLaa
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumPruebasLaa(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "PRUEBAS_LAA");
    }

     /**
      * Query if the column PRUEBAS_LAA is currently null
      */
	public boolean isNullPruebasLaa() {
		return pruebasLaaNull;
	}
     /**
      * Getter method for OT_EXTERNA column	
      */
	public boolean getOtExterna() {
		return otExterna;
	}
	
     /**
      * Setter method for OT_EXTERNA column	
      */
	public void setOtExterna(boolean _otExterna) {
		otExterna = _otExterna;
		otExternaModified = true;
		otExternaNull = false;
	}
	
     /**
      * Set the column OT_EXTERNA to null
      */
	public void setNullOtExterna() {
		// The field reads false while the column is null. Check isNullOtExterna before trusting
		// getOtExterna.
		otExterna = false;
		otExternaModified = true;
		otExternaNull = true;
	}

    /**
     * Sums all the values of the persistent field OtExterna
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumOtExterna(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OT_EXTERNA");
    }

     /**
      * Query if the column OT_EXTERNA is currently null
      */
	public boolean isNullOtExterna() {
		return otExternaNull;
	}
     /**
      * Getter method for FECHA_FIN_ACORDADA column	
      */
	public Date getFechaFinAcordada() {
		return fechaFinAcordada;
	}
	
     /**
      * Setter method for FECHA_FIN_ACORDADA column	
      */
	public void setFechaFinAcordada(Date _fechaFinAcordada) {
		// The helper drops the time of day before the value is stored. The null flag is computed
		// from the stored result, not from the argument, so it follows whatever the helper returns
		// for its input.
		fechaFinAcordada = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fechaFinAcordada);
		fechaFinAcordadaModified = true;
		fechaFinAcordadaNull = (fechaFinAcordada == null) ? true : false;
	}
	
     /**
      * Setter method for FECHA_FIN_ACORDADA column	
      * This setter permits to set the time besides the date
      * of a datetime value. 
      */
	public void setFechaFinAcordadaExtended(Date _fechaFinAcordada) {
		// Stores the argument exactly as given, time of day included. This is the only difference
		// from setFechaFinAcordada, which passes the date through simpleDateWithoutTime first.
		fechaFinAcordada = _fechaFinAcordada;
		fechaFinAcordadaModified = true;
		fechaFinAcordadaNull = (fechaFinAcordada == null) ? true : false;
	}
	
     /**
      * Set the column FECHA_FIN_ACORDADA to null
      */
	public void setNullFechaFinAcordada() {
		fechaFinAcordada = null;
		fechaFinAcordadaModified = true;
		// Clears both the value and the flag together, so isNullFechaFinAcordada and
		// getFechaFinAcordada agree after this call.
		fechaFinAcordadaNull = true;
	}

     /**
      * Query if the column FECHA_FIN_ACORDADA is currently null
      */
	public boolean isNullFechaFinAcordada() {
		return fechaFinAcordadaNull;
	}
     /**
      * Getter method for DEV_DIARIA column	
      */
	public long getDevDiaria() {
		return devDiaria;
	}
	
     /**
      * Setter method for DEV_DIARIA column	
      */
	public void setDevDiaria(long _devDiaria) {
		devDiaria = _devDiaria;
		devDiariaModified = true;
		devDiariaNull = false;
	}
	
     /**
      * Set the column DEV_DIARIA to null
      */
	public void setNullDevDiaria() {
		// Resets the field to 0, so getDevDiaria returns 0 for a null column as well as for a
		// stored 0.
		devDiaria = 0;
		devDiariaModified = true;
		devDiariaNull = true;
	}

    /**
     * Sums all the values of the persistent field DevDiaria
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumDevDiaria(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "DEV_DIARIA");
    }

     /**
      * Query if the column DEV_DIARIA is currently null
      */
	public boolean isNullDevDiaria() {
		return devDiariaNull;
	}
     /**
      * Getter method for DEV_FINDE column	
      */
	public long getDevFinde() {
		return devFinde;
	}
	
     /**
      * Setter method for DEV_FINDE column	
      */
	public void setDevFinde(long _devFinde) {
		devFinde = _devFinde;
		devFindeModified = true;
		devFindeNull = false;
	}
	
     /**
      * Set the column DEV_FINDE to null
      */
	public void setNullDevFinde() {
		// Resets the field to 0, so getDevFinde returns 0 for a null column as well as for a
		// stored 0.
		devFinde = 0;
		devFindeModified = true;
		devFindeNull = true;
	}

    /**
     * Sums all the values of the persistent field DevFinde
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumDevFinde(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "DEV_FINDE");
    }

     /**
      * Query if the column DEV_FINDE is currently null
      */
	public boolean isNullDevFinde() {
		return devFindeNull;
	}
     /**
      * Getter method for SISTEMAS_CONTROL column	
      */
	public boolean getSistemasControl() {
		return sistemasControl;
	}
	
     /**
      * Setter method for SISTEMAS_CONTROL column	
      */
	public void setSistemasControl(boolean _sistemasControl) {
		sistemasControl = _sistemasControl;
		sistemasControlModified = true;
		sistemasControlNull = false;
	}
	
     /**
      * Set the column SISTEMAS_CONTROL to null
      */
	public void setNullSistemasControl() {
		// The field reads false while the column is null. Only isNullSistemasControl separates
		// that from a stored false.
		sistemasControl = false;
		sistemasControlModified = true;
		sistemasControlNull = true;
	}

    /**
     * Sums all the values of the persistent field SistemasControl
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumSistemasControl(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SISTEMAS_CONTROL");
    }

     /**
      * Query if the column SISTEMAS_CONTROL is currently null
      */
	public boolean isNullSistemasControl() {
		return sistemasControlNull;
	}
     /**
      * Getter method for REMOTAS_TELEC column	
      */
	public boolean getRemotasTelec() {
		return remotasTelec;
	}
	
     /**
      * Setter method for REMOTAS_TELEC column	
      */
	public void setRemotasTelec(boolean _remotasTelec) {
		remotasTelec = _remotasTelec;
		remotasTelecModified = true;
		remotasTelecNull = false;
	}
	
     /**
      * Set the column REMOTAS_TELEC to null
      */
	public void setNullRemotasTelec() {
		// The field reads false while the column is null. Only isNullRemotasTelec separates that
		// from a stored false.
		remotasTelec = false;
		remotasTelecModified = true;
		remotasTelecNull = true;
	}

    /**
     * Sums all the values of the persistent field RemotasTelec
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumRemotasTelec(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "REMOTAS_TELEC");
    }

     /**
      * Query if the column REMOTAS_TELEC is currently null
      */
	public boolean isNullRemotasTelec() {
		return remotasTelecNull;
	}
     /**
      * Getter method for COMUNICACIONES column	
      */
	public boolean getComunicaciones() {
		return comunicaciones;
	}
	
     /**
      * Setter method for COMUNICACIONES column	
      */
	public void setComunicaciones(boolean _comunicaciones) {
		comunicaciones = _comunicaciones;
		comunicacionesModified = true;
		comunicacionesNull = false;
	}
	
     /**
      * Set the column COMUNICACIONES to null
      */
	public void setNullComunicaciones() {
		// The field reads false while the column is null. Only isNullComunicaciones separates that
		// from a stored false.
		comunicaciones = false;
		comunicacionesModified = true;
		comunicacionesNull = true;
	}

    /**
     * Sums all the values of the persistent field Comunicaciones
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumComunicaciones(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COMUNICACIONES");
    }

     /**
      * Query if the column COMUNICACIONES is currently null
      */
	public boolean isNullComunicaciones() {
		return comunicacionesNull;
	}
     /**
      * Getter method for DESC_DELEGADO column	
      */
	public boolean getDescDelegado() {
		return descDelegado;
	}
	
     /**
      * Setter method for DESC_DELEGADO column	
      */
	public void setDescDelegado(boolean _descDelegado) {
		descDelegado = _descDelegado;
		descDelegadoModified = true;
		descDelegadoNull = false;
	}
	
     /**
      * Set the column DESC_DELEGADO to null
      */
	public void setNullDescDelegado() {
		// The field reads false while the column is null. Only isNullDescDelegado separates that
		// from a stored false.
		descDelegado = false;
		descDelegadoModified = true;
		descDelegadoNull = true;
	}

    /**
     * Sums all the values of the persistent field DescDelegado
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumDescDelegado(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "DESC_DELEGADO");
    }

     /**
      * Query if the column DESC_DELEGADO is currently null
      */
	public boolean isNullDescDelegado() {
		return descDelegadoNull;
	}
     /**
      * Getter method for COMPROB_CCPH column	
      */
	public String getComprobCcph() {
		// Both a Java null and the text "null" come back as "". Use isNullComprobCcph, not this
		// result, to tell a null column from a stored value.
		if ( comprobCcph == null )
			return "";	
		if ( comprobCcph.equals("null") )
			return "";
		return comprobCcph;
	}
	
     /**
      * Setter method for COMPROB_CCPH column	
      */
	public void setComprobCcph(String _comprobCcph) {
		comprobCcph = _comprobCcph;
		comprobCcphModified = true;
		// Only a Java null sets the null flag. An empty string or the text "null" is stored as a
		// value.
		comprobCcphNull = (comprobCcph == null) ? true : false;
	}
	
     /**
      * Set the column COMPROB_CCPH to null
      */
	public void setNullComprobCcph() {
		comprobCcph = null;
		comprobCcphModified = true;
		comprobCcphNull = true;
	}

     /**
      * Query if the column COMPROB_CCPH is currently null
      */
	public boolean isNullComprobCcph() {
		return comprobCcphNull;
	}
     /**
      * Getter method for NUM_ZONAS_TRAB column	
      */
	public long getNumZonasTrab() {
		return numZonasTrab;
	}
	
     /**
      * Setter method for NUM_ZONAS_TRAB column	
      */
	public void setNumZonasTrab(long _numZonasTrab) {
		numZonasTrab = _numZonasTrab;
		numZonasTrabModified = true;
		numZonasTrabNull = false;
	}
	
     /**
      * Set the column NUM_ZONAS_TRAB to null
      */
	public void setNullNumZonasTrab() {
		// Resets the field to 0, so getNumZonasTrab returns 0 for a null column too.
		numZonasTrab = 0;
		numZonasTrabModified = true;
		numZonasTrabNull = true;
	}

    /**
     * Sums all the values of the persistent field NumZonasTrab
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumNumZonasTrab(java.sql.Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_ZONAS_TRAB");
    }

     /**
      * Query if the column NUM_ZONAS_TRAB is currently null
      */
	public boolean isNullNumZonasTrab() {
		return numZonasTrabNull;
	}
     /**
      * Getter method for MOTIVO_APLAZ column	
      */
	public String getMotivoAplaz() {
		// Both a Java null and the text "null" come back as "". The null flag can still be false
		// for the second case, because the setter checks only for a Java null.
		if ( motivoAplaz == null )
			return "";	
		if ( motivoAplaz.equals("null") )
			return "";
		return motivoAplaz;
	}
	
     /**
      * Setter method for MOTIVO_APLAZ column	
      */
	public void setMotivoAplaz(String _motivoAplaz) {
		motivoAplaz = _motivoAplaz;
		motivoAplazModified = true;
		motivoAplazNull = (motivoAplaz == null) ? true : false;
	}
	
     /**
      * Set the column MOTIVO_APLAZ to null
      */
	public void setNullMotivoAplaz() {
		motivoAplaz = null;
		motivoAplazModified = true;
		motivoAplazNull = true;
	}

     /**
      * Query if the column MOTIVO_APLAZ is currently null
      */
	public boolean isNullMotivoAplaz() {
		return motivoAplazNull;
	}
     /**
      * Getter method for TRAMITACION column	
      */
	public String getTramitacion() {
		// Both null and the literal "null" collapse to "". That also makes them look like a value
		// that really is empty, so compare against isNullTramitacion when that difference matters.
		if ( tramitacion == null )
			return "";	
		if ( tramitacion.equals("null") )
			return "";
		return tramitacion;
	}
	
     /**
      * Setter method for TRAMITACION column	
      */
	public void setTramitacion(String _tramitacion) {
		tramitacion = _tramitacion;
		tramitacionModified = true;
		tramitacionNull = (tramitacion == null) ? true : false;
	}
	
     /**
      * Set the column TRAMITACION to null
      */
	public void setNullTramitacion() {
		tramitacion = null;
		tramitacionModified = true;
		tramitacionNull = true;
	}

     /**
      * Query if the column TRAMITACION is currently null
      */
	public boolean isNullTramitacion() {
		return tramitacionNull;
	}
     /**
      * Getter method for OBSERVACION column	
      */
	public String getObservacion() {
		// Returns "" for a null field and for the literal "null". isNullObservacion stays false
		// for the literal, since only a Java null sets that flag.
		if ( observacion == null )
			return "";	
		if ( observacion.equals("null") )
			return "";
		return observacion;
	}
	
     /**
      * Setter method for OBSERVACION column	
      */
	public void setObservacion(String _observacion) {
		observacion = _observacion;
		observacionModified = true;
		observacionNull = (observacion == null) ? true : false;
	}
	
     /**
      * Set the column OBSERVACION to null
      */
	public void setNullObservacion() {
		observacion = null;
		observacionModified = true;
		observacionNull = true;
	}

     /**
      * Query if the column OBSERVACION is currently null
      */
	public boolean isNullObservacion() {
		return observacionNull;
	}
     /**
      * Getter method for OBSERV_PROGRAM column	
      */
	public String getObservProgram() {
		// Null and the literal "null" both read as "" here. The null flag follows only the Java
		// null passed to the setter.
		if ( observProgram == null )
			return "";	
		if ( observProgram.equals("null") )
			return "";
		return observProgram;
	}
	
     /**
      * Setter method for OBSERV_PROGRAM column	
      */
	public void setObservProgram(String _observProgram) {
		observProgram = _observProgram;
		observProgramModified = true;
		observProgramNull = (observProgram == null) ? true : false;
	}
	
     /**
      * Set the column OBSERV_PROGRAM to null
      */
	public void setNullObservProgram() {
		observProgram = null;
		observProgramModified = true;
		observProgramNull = true;
	}

     /**
      * Query if the column OBSERV_PROGRAM is currently null
      */
	public boolean isNullObservProgram() {
		return observProgramNull;
	}
     /**
      * Getter method for IND_MOBILE column	
      */
	public boolean getIndMobile() {
		return indMobile;
	}
	
     /**
      * Setter method for IND_MOBILE column	
      */
	public void setIndMobile(boolean _indMobile) {
		indMobile = _indMobile;
		indMobileModified = true;
		indMobileNull = false;
	}
	
     /**
      * Set the column IND_MOBILE to null
      */
	public void setNullIndMobile() {
		// The field reads false while the column is null. Only isNullIndMobile separates that from
		// a stored false.
		indMobile = false;
		indMobileModified = true;
		indMobileNull = true;
	}

    /**
     * Sums all the values of the persistent field IndMobile
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumIndMobile(java.sql.Connection _connection, String _where) throws SQLException {
        // The IND_MOBILE column name and the _where predicate text are handed to sumByCriteria
        // unchanged, and the total is a double.
        return sumByCriteria(_connection, _where, "IND_MOBILE");
    }

     /**
      * Query if the column IND_MOBILE is currently null
      */
	public boolean isNullIndMobile() {
		return indMobileNull;
	}
     /**
      * Getter method for TABLET_ORIGEN column	
      */
	public String getTabletOrigen() {
		// Null and the literal "null" both give "". After setTabletOrigen("null") the flag still
		// reports a non-null column.
		if ( tabletOrigen == null )
			return "";	
		if ( tabletOrigen.equals("null") )
			return "";
		return tabletOrigen;
	}
	
     /**
      * Setter method for TABLET_ORIGEN column	
      */
	public void setTabletOrigen(String _tabletOrigen) {
		tabletOrigen = _tabletOrigen;
		tabletOrigenModified = true;
		// Only a Java null sets the null flag. An empty string is stored as a value and reported
		// as non-null.
		tabletOrigenNull = (tabletOrigen == null) ? true : false;
	}
	
     /**
      * Set the column TABLET_ORIGEN to null
      */
	public void setNullTabletOrigen() {
		tabletOrigen = null;
		tabletOrigenModified = true;
		tabletOrigenNull = true;
	}

     /**
      * Query if the column TABLET_ORIGEN is currently null
      */
	public boolean isNullTabletOrigen() {
		return tabletOrigenNull;
	}
     /**
      * Getter method for TABLET_DESTINO column	
      */
	public String getTabletDestino() {
		// Null and the literal "null" both give "". After setTabletDestino("null") the flag still
		// reports a non-null column.
		if ( tabletDestino == null )
			return "";	
		if ( tabletDestino.equals("null") )
			return "";
		return tabletDestino;
	}
	
     /**
      * Setter method for TABLET_DESTINO column	
      */
	public void setTabletDestino(String _tabletDestino) {
		tabletDestino = _tabletDestino;
		tabletDestinoModified = true;
		tabletDestinoNull = (tabletDestino == null) ? true : false;
	}
	
     /**
      * Set the column TABLET_DESTINO to null
      */
	public void setNullTabletDestino() {
		tabletDestino = null;
		tabletDestinoModified = true;
		tabletDestinoNull = true;
	}

     /**
      * Query if the column TABLET_DESTINO is currently null
      */
	public boolean isNullTabletDestino() {
		return tabletDestinoNull;
	}
     /**
      * Getter method for USER_DESTINO column	
      */
	public long getUserDestino() {
		return userDestino;
	}
	
     /**
      * Setter method for USER_DESTINO column	
      */
	public void setUserDestino(long _userDestino) {
		userDestino = _userDestino;
		userDestinoModified = true;
		// Any long, 0 included, marks the column as non-null.
		userDestinoNull = false;
	}
	
     /**
      * Set the column USER_DESTINO to null
      */
	public void setNullUserDestino() {
		// Resets the field to 0, so getUserDestino returns 0 for a null column. Check
		// isNullUserDestino whenever 0 could also be a real value.
		userDestino = 0;
		userDestinoModified = true;
		userDestinoNull = true;
	}

    /**
     * Sums all the values of the persistent field UserDestino
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumUserDestino(java.sql.Connection _connection, String _where) throws SQLException {
        // The USER_DESTINO column name and the _where predicate text are handed to sumByCriteria
        // unchanged, and the total is a double.
        return sumByCriteria(_connection, _where, "USER_DESTINO");
    }

     /**
      * Query if the column USER_DESTINO is currently null
      */
	public boolean isNullUserDestino() {
		return userDestinoNull;
	}
     /**
      * Getter method for USER_ORIGEN column	
      */
	public long getUserOrigen() {
		return userOrigen;
	}
	
     /**
      * Setter method for USER_ORIGEN column	
      */
	public void setUserOrigen(long _userOrigen) {
		userOrigen = _userOrigen;
		userOrigenModified = true;
		// Any long, 0 included, marks the column as non-null.
		userOrigenNull = false;
	}
	
     /**
      * Set the column USER_ORIGEN to null
      */
	public void setNullUserOrigen() {
		// Resets the field to 0, so getUserOrigen returns 0 for a null column. Check
		// isNullUserOrigen whenever 0 could also be a real value.
		userOrigen = 0;
		userOrigenModified = true;
		userOrigenNull = true;
	}

    /**
     * Sums all the values of the persistent field UserOrigen
     * of the objects implementing the predicate _where that is passed as argument.
     * @param _where represents the predicate on which the loader
     * 		has to be executed.
     * @throws SQLException in case of an error occurred while communicating with 
     *		the persistence layer
     */
    public static double sumUserOrigen(java.sql.Connection _connection, String _where) throws SQLException {
        // The USER_ORIGEN column name and the _where predicate text are handed to sumByCriteria
        // unchanged, and the total is a double.
        return sumByCriteria(_connection, _where, "USER_ORIGEN");
    }

     /**
      * Query if the column USER_ORIGEN is currently null
      */
	public boolean isNullUserOrigen() {
		return userOrigenNull;
	}
     /**
      * Getter method for FECHA_DESCARGA column	
      */
	public Date getFechaDescarga() {
		return fechaDescarga;
	}
	
     /**
      * Setter method for FECHA_DESCARGA column	
      */
	public void setFechaDescarga(Date _fechaDescarga) {
		// The time of day is removed by the helper before storing. The null flag is then taken
		// from the helper's result rather than the argument.
		fechaDescarga = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fechaDescarga);
		fechaDescargaModified = true;
		fechaDescargaNull = (fechaDescarga == null) ? true : false;
	}
	
     /**
      * Setter method for FECHA_DESCARGA column	
      * This setter permits to set the time besides the date
      * of a datetime value. 
      */
	public void setFechaDescargaExtended(Date _fechaDescarga) {
		// Keeps the full date and time as passed. Use setFechaDescarga when only the calendar day
		// should be stored.
		fechaDescarga = _fechaDescarga;
		fechaDescargaModified = true;
		fechaDescargaNull = (fechaDescarga == null) ? true : false;
	}
	
     /**
      * Set the column FECHA_DESCARGA to null
      */
	public void setNullFechaDescarga() {
		fechaDescarga = null;
		fechaDescargaModified = true;
		// Clears both the value and the flag together, so getFechaDescarga returns null exactly
		// while isNullFechaDescarga is true.
		fechaDescargaNull = true;
	}

     /**
      * Query if the column FECHA_DESCARGA is currently null
      */
	public boolean isNullFechaDescarga() {
		return fechaDescargaNull;
	}
     /**
      * Getter method for AGENTE_DESC column	
      */
	public String getAgenteDesc() {
		// Null and the literal "null" both give "". isNullAgenteDesc tells only whether a Java
		// null was set.
		if ( agenteDesc == null )
			return "";	
		if ( agenteDesc.equals("null") )
			return "";
		return agenteDesc;
	}
	
     /**
      * Setter method for AGENTE_DESC column	
      */
	public void setAgenteDesc(String _agenteDesc) {
		agenteDesc = _agenteDesc;
		agenteDescModified = true;
		agenteDescNull = (agenteDesc == null) ? true : false;
	}
	
     /**
      * Set the column AGENTE_DESC to null
      */
	public void setNullAgenteDesc() {
		agenteDesc = null;
		agenteDescModified = true;
		agenteDescNull = true;
	}

     /**
      * Query if the column AGENTE_DESC is currently null
      */
	public boolean isNullAgenteDesc() {
		return agenteDescNull;
	}
     /**
      * Getter method for COD_HRO column	
      */
	public String getCodHro() {
		// Null and the literal "null" both give "". isNullCodHro tells only whether a Java null
		// was set.
		if ( codHro == null )
			return "";	
		if ( codHro.equals("null") )
			return "";
		return codHro;
	}
	
     /**
      * Setter method for COD_HRO column	
      */
	public void setCodHro(String _codHro) {
		codHro = _codHro;
		codHroModified = true;
		codHroNull = (codHro == null) ? true : false;
	}
	
     /**
      * Set the column COD_HRO to null
      */
	public void setNullCodHro() {
		codHro = null;
		codHroModified = true;
		codHroNull = true;
	}

     /**
      * Query if the column COD_HRO is currently null
      */
	public boolean isNullCodHro() {
		return codHroNull;
	}
     /**
      * Getter method for SISTEMA_ORIGEN column	
      */
	public String getSistemaOrigen() {
		// Null and the literal "null" both give "". isNullSistemaOrigen tells only whether a Java
		// null was set.
		if ( sistemaOrigen == null )
			return "";	
		if ( sistemaOrigen.equals("null") )
			return "";
		return sistemaOrigen;
	}
	
     /**
      * Setter method for SISTEMA_ORIGEN column	
      */
	public void setSistemaOrigen(String _sistemaOrigen) {
		sistemaOrigen = _sistemaOrigen;
		sistemaOrigenModified = true;
		// Only a Java null sets the null flag. The text "null" is stored unchanged, although
		// getSistemaOrigen hides it as "".
		sistemaOrigenNull = (sistemaOrigen == null) ? true : false;
	}
	
     /**
      * Set the column SISTEMA_ORIGEN to null
      */
	public void setNullSistemaOrigen() {
		sistemaOrigen = null;
		sistemaOrigenModified = true;
		sistemaOrigenNull = true;
	}

     /**
      * Query if the column SISTEMA_ORIGEN is currently null
      */
	public boolean isNullSistemaOrigen() {
		return sistemaOrigenNull;
	}
}

package com.cydenex.ocen.operacion.persistence;
import isf.persistence.SQLLanguageHelper;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

/**
 * Tabla para guarda los datos de Permiso de Trabajo/C/Tension
 */
public class CenopePtccPermTrabajo {
	/**
	 * Each column is held as three fields: the value, a null flag that starts true, and a modified
	 * flag that starts false. Every setter, including the setNull ones, marks its column modified
	 * even when the new value equals the old one. The null flag, not the value, tells whether a
	 * column is null. Primitive columns store 0 or false as a placeholder for null, and string
	 * getters turn null into "".
	 */
	private String codRiesgoEsp;
	private boolean codRiesgoEspNull = true;
	private boolean codRiesgoEspModified = false;

	/** Sets the "COD_RIESGO_ESP" field of the db to null value.
	 */
	public void setNullCodRiesgoEsp() {
		// The value, the modified flag and the null flag are updated together so the three stay
		// consistent. Changing only the value would leave isNullCodRiesgoEsp reporting the earlier
		// state.
		codRiesgoEsp = null;
		codRiesgoEspModified = true;
		codRiesgoEspNull = true;
	}

	/** Finds out if the "COD_RIESGO_ESP" field of the db is null.
	 * @return true if "COD_RIESGO_ESP" tabla field is null.
	 */
	public boolean isNullCodRiesgoEsp() {
		return codRiesgoEspNull;
	}
	private String alcance;
	private boolean alcanceNull = true;
	private boolean alcanceModified = false;

	/** Gets the "ALCANCE" field of the db.
	 * @return The value of the db field "ALCANCE", "" when it is null.
	 */
	public String getAlcance() {
		// Both a null value and the four-character text "null" come back as "", the same as a
		// stored empty string. Callers that must tell these apart use isNullAlcance. Example:
		// after setAlcance("null"), getAlcance() returns "" while isNullAlcance() returns false.
		return alcance==null? "" : alcance.equals("null") ? "" : alcance;
	}

	/** Sets the "ALCANCE" field of the db.
	 * @param _alcance The value to set in the db field "ALCANCE".
	 */
	public void setAlcance(String _alcance) {
		alcance = _alcance;
		alcanceModified = true;
		// The null flag comes from the argument, so setAlcance(null) has the same effect as
		// setNullAlcance(). An empty string or the text "null" counts as non-null here.
		alcanceNull = alcance == null;
	}

	/** Sets the "ALCANCE" field of the db to null value.
	 */
	public void setNullAlcance() {
		alcance = null;
		alcanceModified = true;
		alcanceNull = true;
	}

	/** Finds out if the "ALCANCE" field of the db is null.
	 * @return true if "ALCANCE" tabla field is null.
	 */
	public boolean isNullAlcance() {
		return alcanceNull;
	}
	private String codUsuAct;
	private boolean codUsuActNull = true;
	private boolean codUsuActModified = false;

	/** Gets the "COD_USU_ACT" field of the db.
	 * @return The value of the db field "COD_USU_ACT", "" when it is null.
	 */
	public String getCodUsuAct() {
		// As with ALCANCE, null and the text "null" both read as "". Only isNullCodUsuAct shows
		// whether the column is really null.
		return codUsuAct==null? "" : codUsuAct.equals("null") ? "" : codUsuAct;
	}

	/** Sets the "COD_USU_ACT" field of the db.
	 * @param _codUsuAct The value to set in the db field "COD_USU_ACT".
	 */
	public void setCodUsuAct(String _codUsuAct) {
		codUsuAct = _codUsuAct;
		codUsuActModified = true;
		// Passing null here marks the column both null and modified.
		codUsuActNull = codUsuAct == null;
	}

	/** Sets the "COD_USU_ACT" field of the db to null value.
	 */
	public void setNullCodUsuAct() {
		codUsuAct = null;
		codUsuActModified = true;
		codUsuActNull = true;
	}

	/** Finds out if the "COD_USU_ACT" field of the db is null.
	 * @return true if "COD_USU_ACT" tabla field is null.
	 */
	public boolean isNullCodUsuAct() {
		return codUsuActNull;
	}
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	/** Gets the "FEC_HOR_ACT" field of the db.
	 * @return The value of the db field "FEC_HOR_ACT".
	 */
	public Date getFecHorAct() {
		// The stored Date reference is returned as held. Whether it carries a time of day depends
		// on which setter stored it: setFecHorAct or setFecHorActExtended.
		return fecHorAct;
	}

	/** Sets the "FEC_HOR_ACT" field of the db.
	 * @param _fecHorAct The date to set in the db field "FEC_HOR_ACT".
	 * The time will be ignored.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		// The argument goes through simpleDateWithoutTime before it is stored, so the time of day
		// is dropped. Use setFecHorActExtended to keep it.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		// The null flag is read from the stored result, not from the argument, so it follows
		// whatever the helper returned.
		fecHorActNull = fecHorAct == null;
	}

	/** Sets the "FEC_HOR_ACT" field of the db.
	 * @param _fecHorAct The date to set in the db field "FEC_HOR_ACT",
	 * keeping its time.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		// No conversion is applied: the argument's reference is stored as is, time included. Later
		// changes the caller makes to that Date object show up in this field.
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}

	/** Sets the "FEC_HOR_ACT" field of the db to null value.
	 */
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		// Clearing the date sets the null flag directly, without going through the helper used by
		// setFecHorAct.
		fecHorActNull = true;
	}

	/** Finds out if the "FEC_HOR_ACT" field of the db is null.
	 * @return true if "FEC_HOR_ACT" tabla field is null.
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/** Gets the "OPTIMIST_LOCK" field of the db.
	 * @return The value of the db field "OPTIMIST_LOCK".
	 */
	public long getOptimistLock() {
		// Returns 0 both when the column is null and when it holds 0. isNullOptimistLock tells the
		// two cases apart.
		return optimistLock;
	}

	/** Sets the "OPTIMIST_LOCK" field of the db.
	 * @param _optimistLock The value to set in the db field "OPTIMIST_LOCK".
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		// Any long, including 0, marks the column non-null. Only setNullOptimistLock makes it null
		// again.
		optimistLockNull = false;
	}

	/** Sets the "OPTIMIST_LOCK" field of the db to null value.
	 */
	public void setNullOptimistLock() {
		// 0 is only a placeholder so the getter has something to return. The null state lives in
		// optimistLockNull.
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/** Sums the "OPTIMIST_LOCK" field of the db over the rows matching the criteria.
	 * @return The sum of the "OPTIMIST_LOCK" field.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		// The column name is a fixed literal, and _where is handed to sumByCriteria as given. The
		// result is a double whatever the Java type of the column.
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/** Finds out if the "OPTIMIST_LOCK" field of the db is null.
	 * @return true if "OPTIMIST_LOCK" tabla field is null.
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}
	private String otros;
	private boolean otrosNull = true;
	private boolean otrosModified = false;

	/** Gets the "OTROS" field of the db.
	 * @return The value of the db field "OTROS", "" when it is null.
	 */
	public String getOtros() {
		// OTROS follows the same rule: null and "null" both read as "".
		return otros==null? "" : otros.equals("null") ? "" : otros;
	}

	/** Sets the "OTROS" field of the db.
	 * @param _otros The value to set in the db field "OTROS".
	 */
	public void setOtros(String _otros) {
		otros = _otros;
		otrosModified = true;
		otrosNull = otros == null;
	}

	/** Sets the "OTROS" field of the db to null value.
	 */
	public void setNullOtros() {
		otros = null;
		otrosModified = true;
		otrosNull = true;
	}

	/** Finds out if the "OTROS" field of the db is null.
	 * @return true if "OTROS" tabla field is null.
	 */
	public boolean isNullOtros() {
		return otrosNull;
	}
	private String codEjecutor;
	private boolean codEjecutorNull = true;
	private boolean codEjecutorModified = false;

	/** Gets the "COD_EJECUTOR" field of the db.
	 * @return The value of the db field "COD_EJECUTOR", "" when it is null.
	 */
	public String getCodEjecutor() {
		// An empty result does not mean the column is null. Check isNullCodEjecutor for that.
		return codEjecutor==null? "" : codEjecutor.equals("null") ? "" : codEjecutor;
	}

	/** Sets the "COD_EJECUTOR" field of the db.
	 * @param _codEjecutor The value to set in the db field "COD_EJECUTOR".
	 */
	public void setCodEjecutor(String _codEjecutor) {
		codEjecutor = _codEjecutor;
		codEjecutorModified = true;
		codEjecutorNull = codEjecutor == null;
	}

	/** Sets the "COD_EJECUTOR" field of the db to null value.
	 */
	public void setNullCodEjecutor() {
		codEjecutor = null;
		codEjecutorModified = true;
		codEjecutorNull = true;
	}

	/** Finds out if the "COD_EJECUTOR" field of the db is null.
	 * @return true if "COD_EJECUTOR" tabla field is null.
	 */
	public boolean isNullCodEjecutor() {
		return codEjecutorNull;
	}
	private String desEjecutor;
	private boolean desEjecutorNull = true;
	private boolean desEjecutorModified = false;

	/** Gets the "DES_EJECUTOR" field of the db.
	 * @return The value of the db field "DES_EJECUTOR", "" when it is null.
	 */
	public String getDesEjecutor() {
		return desEjecutor==null? "" : desEjecutor.equals("null") ? "" : desEjecutor;
	}

	/** Sets the "DES_EJECUTOR" field of the db.
	 * @param _desEjecutor The value to set in the db field "DES_EJECUTOR".
	 */
	public void setDesEjecutor(String _desEjecutor) {
		desEjecutor = _desEjecutor;
		desEjecutorModified = true;
		desEjecutorNull = desEjecutor == null;
	}

	/** Sets the "DES_EJECUTOR" field of the db to null value.
	 */
	public void setNullDesEjecutor() {
		desEjecutor = null;
		desEjecutorModified = true;
		desEjecutorNull = true;
	}

	/** Finds out if the "DES_EJECUTOR" field of the db is null.
	 * @return true if "DES_EJECUTOR" tabla field is null.
	 */
	public boolean isNullDesEjecutor() {
		return desEjecutorNull;
	}
	private String otInterface;
	private boolean otInterfaceNull = true;
	private boolean otInterfaceModified = false;

	/** Gets the "OT_INTERFACE" field of the db.
	 * @return The value of the db field "OT_INTERFACE", "" when it is null.
	 */
	public String getOtInterface() {
		return otInterface==null? "" : otInterface.equals("null") ? "" : otInterface;
	}

	/** Sets the "OT_INTERFACE" field of the db.
	 * @param _otInterface The value to set in the db field "OT_INTERFACE".
	 */
	public void setOtInterface(String _otInterface) {
		otInterface = _otInterface;
		otInterfaceModified = true;
		otInterfaceNull = otInterface == null;
	}

	/** Sets the "OT_INTERFACE" field of the db to null value.
	 */
	public void setNullOtInterface() {
		otInterface = null;
		otInterfaceModified = true;
		otInterfaceNull = true;
	}

	/** Finds out if the "OT_INTERFACE" field of the db is null.
	 * @return true if "OT_INTERFACE" tabla field is null.
	 */
	public boolean isNullOtInterface() {
		return otInterfaceNull;
	}
	private String codSupervisor;
	private boolean codSupervisorNull = true;
	private boolean codSupervisorModified = false;

	/** Gets the "COD_SUPERVISOR" field of the db.
	 * @return The value of the db field "COD_SUPERVISOR", "" when it is null.
	 */
	public String getCodSupervisor() {
		return codSupervisor==null? "" : codSupervisor.equals("null") ? "" : codSupervisor;
	}

	/** Sets the "COD_SUPERVISOR" field of the db.
	 * @param _codSupervisor The value to set in the db field "COD_SUPERVISOR".
	 */
	public void setCodSupervisor(String _codSupervisor) {
		codSupervisor = _codSupervisor;
		codSupervisorModified = true;
		codSupervisorNull = codSupervisor == null;
	}

	/** Sets the "COD_SUPERVISOR" field of the db to null value.
	 */
	public void setNullCodSupervisor() {
		codSupervisor = null;
		codSupervisorModified = true;
		codSupervisorNull = true;
	}

	/** Finds out if the "COD_SUPERVISOR" field of the db is null.
	 * @return true if "COD_SUPERVISOR" tabla field is null.
	 */
	public boolean isNullCodSupervisor() {
		return codSupervisorNull;
	}
	private boolean generico;
	private boolean genericoNull = true;
	private boolean genericoModified = false;

	/** Gets the "GENERICO" field of the db.
	 * @return The value of the db field "GENERICO".
	 */
	public boolean getGenerico() {
		// For GENERICO, false is both a real value and the placeholder for null. isNullGenerico is
		// the only way to distinguish them.
		return generico;
	}

	/** Sets the "GENERICO" field of the db.
	 * @param _generico The value to set in the db field "GENERICO".
	 */
	public void setGenerico(boolean _generico) {
		generico = _generico;
		genericoModified = true;
		// Because the parameter is a primitive boolean, this setter can never make the column
		// null. That takes setNullGenerico.
		genericoNull = false;
	}

	/** Sets the "GENERICO" field of the db to null value.
	 */
	public void setNullGenerico() {
		// false is written only so the getter returns a defined value. The null flag carries the
		// null state.
		generico = false;
		genericoModified = true;
		genericoNull = true;
	}

	/** Sums the "GENERICO" field of the db over the rows matching the criteria.
	 * @return The sum of the "GENERICO" field.
	 */
	public static double sumGenerico(Connection _connection, String _where) throws SQLException {
		// GENERICO is a boolean in this class but is summed as a number. What the sum means
		// depends on how the database stores the column.
		return sumByCriteria(_connection, _where, "GENERICO");
	}

	/** Finds out if the "GENERICO" field of the db is null.
	 * @return true if "GENERICO" tabla field is null.
	 */
	public boolean isNullGenerico() {
		return genericoNull;
	}
	private String elementDesc;
	private boolean elementDescNull = true;
	private boolean elementDescModified = false;

	/** Gets the "ELEMENT_DESC" field of the db.
	 * @return The value of the db field "ELEMENT_DESC", "" when it is null.
	 */
	public String getElementDesc() {
		return elementDesc==null? "" : elementDesc.equals("null") ? "" : elementDesc;
	}

	/** Sets the "ELEMENT_DESC" field of the db.
	 * @param _elementDesc The value to set in the db field "ELEMENT_DESC".
	 */
	public void setElementDesc(String _elementDesc) {
		elementDesc = _elementDesc;
		elementDescModified = true;
		elementDescNull = elementDesc == null;
	}

	/** Sets the "ELEMENT_DESC" field of the db to null value.
	 */
	public void setNullElementDesc() {
		elementDesc = null;
		elementDescModified = true;
		elementDescNull = true;
	}

	/** Finds out if the "ELEMENT_DESC" field of the db is null.
	 * @return true if "ELEMENT_DESC" tabla field is null.
	 */
	public boolean isNullElementDesc() {
		return elementDescNull;
	}
	private String codAreaEjec;
	private boolean codAreaEjecNull = true;
	private boolean codAreaEjecModified = false;

	/** Gets the "COD_AREA_EJEC" field of the db.
	 * @return The value of the db field "COD_AREA_EJEC", "" when it is null.
	 */
	public String getCodAreaEjec() {
		return codAreaEjec==null? "" : codAreaEjec.equals("null") ? "" : codAreaEjec;
	}

	/** Sets the "COD_AREA_EJEC" field of the db.
	 * @param _codAreaEjec The value to set in the db field "COD_AREA_EJEC".
	 */
	public void setCodAreaEjec(String _codAreaEjec) {
		codAreaEjec = _codAreaEjec;
		codAreaEjecModified = true;
		codAreaEjecNull = codAreaEjec == null;
	}

	/** Sets the "COD_AREA_EJEC" field of the db to null value.
	 */
	public void setNullCodAreaEjec() {
		codAreaEjec = null;
		codAreaEjecModified = true;
		codAreaEjecNull = true;
	}

	/** Finds out if the "COD_AREA_EJEC" field of the db is null.
	 * @return true if "COD_AREA_EJEC" tabla field is null.
	 */
	public boolean isNullCodAreaEjec() {
		return codAreaEjecNull;
	}
	private String desAreaEjec;
	private boolean desAreaEjecNull = true;
	private boolean desAreaEjecModified = false;

	/** Gets the "DES_AREA_EJEC" field of the db.
	 * @return The value of the db field "DES_AREA_EJEC", "" when it is null.
	 */
	public String getDesAreaEjec() {
		return desAreaEjec==null? "" : desAreaEjec.equals("null") ? "" : desAreaEjec;
	}

	/** Sets the "DES_AREA_EJEC" field of the db.
	 * @param _desAreaEjec The value to set in the db field "DES_AREA_EJEC".
	 */
	public void setDesAreaEjec(String _desAreaEjec) {
		desAreaEjec = _desAreaEjec;
		desAreaEjecModified = true;
		desAreaEjecNull = desAreaEjec == null;
	}

	/** Sets the "DES_AREA_EJEC" field of the db to null value.
	 */
	public void setNullDesAreaEjec() {
		desAreaEjec = null;
		desAreaEjecModified = true;
		desAreaEjecNull = true;
	}

	/** Finds out if the "DES_AREA_EJEC" field of the db is null.
	 * @return true if "DES_AREA_EJEC" tabla field is null.
	 */
	public boolean isNullDesAreaEjec() {
		return desAreaEjecNull;
	}
	private boolean copiaSolicitante;
	private boolean copiaSolicitanteNull = true;
	private boolean copiaSolicitanteModified = false;

	/** Gets the "COPIA_SOLICITANTE" field of the db.
	 * @return The value of the db field "COPIA_SOLICITANTE".
	 */
	public boolean getCopiaSolicitante() {
		// As with the other boolean columns, false is returned both for false and for null.
		return copiaSolicitante;
	}

	/** Sets the "COPIA_SOLICITANTE" field of the db.
	 * @param _copiaSolicitante The value to set in the db field "COPIA_SOLICITANTE".
	 */
	public void setCopiaSolicitante(boolean _copiaSolicitante) {
		copiaSolicitante = _copiaSolicitante;
		copiaSolicitanteModified = true;
		// Setting either true or false clears the null flag.
		copiaSolicitanteNull = false;
	}

	/** Sets the "COPIA_SOLICITANTE" field of the db to null value.
	 */
	public void setNullCopiaSolicitante() {
		copiaSolicitante = false;
		copiaSolicitanteModified = true;
		copiaSolicitanteNull = true;
	}

	/** Sums the "COPIA_SOLICITANTE" field of the db over the rows matching the criteria.
	 * @return The sum of the "COPIA_SOLICITANTE" field.
	 */
	public static double sumCopiaSolicitante(Connection _connection, String _where) throws SQLException {
		// The boolean column COPIA_SOLICITANTE is summed through the same numeric sumByCriteria
		// path as the long columns.
		return sumByCriteria(_connection, _where, "COPIA_SOLICITANTE");
	}

	/** Finds out if the "COPIA_SOLICITANTE" field of the db is null.
	 * @return true if "COPIA_SOLICITANTE" tabla field is null.
	 */
	public boolean isNullCopiaSolicitante() {
		return copiaSolicitanteNull;
	}
	private boolean ordEjecucion;
	private boolean ordEjecucionNull = true;
	private boolean ordEjecucionModified = false;

	/** Gets the "ORD_EJECUCION" field of the db.
	 * @return The value of the db field "ORD_EJECUCION".
	 */
	public boolean getOrdEjecucion() {
		// ORD_EJECUCION returns false when null. Read isNullOrdEjecucion before treating false as
		// a stored value.
		return ordEjecucion;
	}

	/** Sets the "ORD_EJECUCION" field of the db.
	 * @param _ordEjecucion The value to set in the db field "ORD_EJECUCION".
	 */
	public void setOrdEjecucion(boolean _ordEjecucion) {
		ordEjecucion = _ordEjecucion;
		ordEjecucionModified = true;
		ordEjecucionNull = false;
	}

	/** Sets the "ORD_EJECUCION" field of the db to null value.
	 */
	public void setNullOrdEjecucion() {
		ordEjecucion = false;
		ordEjecucionModified = true;
		ordEjecucionNull = true;
	}

	/** Sums the "ORD_EJECUCION" field of the db over the rows matching the criteria.
	 * @return The sum of the "ORD_EJECUCION" field.
	 */
	public static double sumOrdEjecucion(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ORD_EJECUCION");
	}

	/** Finds out if the "ORD_EJECUCION" field of the db is null.
	 * @return true if "ORD_EJECUCION" tabla field is null.
	 */
	public boolean isNullOrdEjecucion() {
		return ordEjecucionNull;
	}
	private boolean ordLevantamiento;
	private boolean ordLevantamientoNull = true;
	private boolean ordLevantamientoModified = false;

	/** Gets the "ORD_LEVANTAMIENTO" field of the db.
	 * @return The value of the db field "ORD_LEVANTAMIENTO".
	 */
	public boolean getOrdLevantamiento() {
		// ORD_LEVANTAMIENTO returns false when null. Read isNullOrdLevantamiento before treating
		// false as a stored value.
		return ordLevantamiento;
	}

	/** Sets the "ORD_LEVANTAMIENTO" field of the db.
	 * @param _ordLevantamiento The value to set in the db field "ORD_LEVANTAMIENTO".
	 */
	public void setOrdLevantamiento(boolean _ordLevantamiento) {
		ordLevantamiento = _ordLevantamiento;
		ordLevantamientoModified = true;
		ordLevantamientoNull = false;
	}

	/** Sets the "ORD_LEVANTAMIENTO" field of the db to null value.
	 */
	public void setNullOrdLevantamiento() {
		ordLevantamiento = false;
		ordLevantamientoModified = true;
		ordLevantamientoNull = true;
	}

	/** Sums the "ORD_LEVANTAMIENTO" field of the db over the rows matching the criteria.
	 * @return The sum of the "ORD_LEVANTAMIENTO" field.
	 */
	public static double sumOrdLevantamiento(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ORD_LEVANTAMIENTO");
	}

	/** Finds out if the "ORD_LEVANTAMIENTO" field of the db is null.
	 * @return true if "ORD_LEVANTAMIENTO" tabla field is null.
	 */
	public boolean isNullOrdLevantamiento() {
		return ordLevantamientoNull;
	}
	private boolean ordPruebas;
	private boolean ordPruebasNull = true;
	private boolean ordPruebasModified = false;

	/** Gets the "ORD_PRUEBAS" field of the db.
	 * @return The value of the db field "ORD_PRUEBAS".
	 */
	public boolean getOrdPruebas() {
		// ORD_PRUEBAS returns false when null. Read isNullOrdPruebas before treating false as a
		// stored value.
		return ordPruebas;
	}

	/** Sets the "ORD_PRUEBAS" field of the db.
	 * @param _ordPruebas The value to set in the db field "ORD_PRUEBAS".
	 */
	public void setOrdPruebas(boolean _ordPruebas) {
		ordPruebas = _ordPruebas;
		ordPruebasModified = true;
		ordPruebasNull = false;
	}

	/** Sets the "ORD_PRUEBAS" field of the db to null value.
	 */
	public void setNullOrdPruebas() {
		ordPruebas = false;
		ordPruebasModified = true;
		ordPruebasNull = true;
	}

	/** Sums the "ORD_PRUEBAS" field of the db over the rows matching the criteria.
	 * @return The sum of the "ORD_PRUEBAS" field.
	 */
	public static double sumOrdPruebas(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ORD_PRUEBAS");
	}

	/** Finds out if the "ORD_PRUEBAS" field of the db is null.
	 * @return true if "ORD_PRUEBAS" tabla field is null.
	 */
	public boolean isNullOrdPruebas() {
		return ordPruebasNull;
	}
	private boolean ordVueltaDesc;
	private boolean ordVueltaDescNull = true;
	private boolean ordVueltaDescModified = false;

	/** Gets the "ORD_VUELTA_DESC" field of the db.
	 * @return The value of the db field "ORD_VUELTA_DESC".
	 */
	public boolean getOrdVueltaDesc() {
		// ORD_VUELTA_DESC returns false when null. Read isNullOrdVueltaDesc before treating false
		// as a stored value.
		return ordVueltaDesc;
	}

	/** Sets the "ORD_VUELTA_DESC" field of the db.
	 * @param _ordVueltaDesc The value to set in the db field "ORD_VUELTA_DESC".
	 */
	public void setOrdVueltaDesc(boolean _ordVueltaDesc) {
		ordVueltaDesc = _ordVueltaDesc;
		ordVueltaDescModified = true;
		ordVueltaDescNull = false;
	}

	/** Sets the "ORD_VUELTA_DESC" field of the db to null value.
	 */
	public void setNullOrdVueltaDesc() {
		ordVueltaDesc = false;
		ordVueltaDescModified = true;
		ordVueltaDescNull = true;
	}

	/** Sums the "ORD_VUELTA_DESC" field of the db over the rows matching the criteria.
	 * @return The sum of the "ORD_VUELTA_DESC" field.
	 */
	public static double sumOrdVueltaDesc(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ORD_VUELTA_DESC");
	}

	/** Finds out if the "ORD_VUELTA_DESC" field of the db is null.
	 * @return true if "ORD_VUELTA_DESC" tabla field is null.
	 */
	public boolean isNullOrdVueltaDesc() {
		return ordVueltaDescNull;
	}
	private boolean indDescargado;
	private boolean indDescargadoNull = true;
	private boolean indDescargadoModified = false;

	/** Gets the "IND_DESCARGADO" field of the db.
	 * @return The value of the db field "IND_DESCARGADO".
	 */
	public boolean getIndDescargado() {
		// IND_DESCARGADO returns false when null. Read isNullIndDescargado before treating false
		// as a stored value.
		return indDescargado;
	}

	/** Sets the "IND_DESCARGADO" field of the db.
	 * @param _indDescargado The value to set in the db field "IND_DESCARGADO".
	 */
	public void setIndDescargado(boolean _indDescargado) {
		indDescargado = _indDescargado;
		indDescargadoModified = true;
		indDescargadoNull = false;
	}

	/** Sets the "IND_DESCARGADO" field of the db to null value.
	 */
	public void setNullIndDescargado() {
		indDescargado = false;
		indDescargadoModified = true;
		indDescargadoNull = true;
	}

	/** Sums the "IND_DESCARGADO" field of the db over the rows matching the criteria.
	 * @return The sum of the "IND_DESCARGADO" field.
	 */
	public static double sumIndDescargado(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_DESCARGADO");
	}

	/** Finds out if the "IND_DESCARGADO" field of the db is null.
	 * @return true if "IND_DESCARGADO" tabla field is null.
	 */
	public boolean isNullIndDescargado() {
		return indDescargadoNull;
	}
	private boolean indTierra;
	private boolean indTierraNull = true;
	private boolean indTierraModified = false;

	/** Gets the "IND_TIERRA" field of the db.
	 * @return The value of the db field "IND_TIERRA".
	 */
	public boolean getIndTierra() {
		// IND_TIERRA returns false when null. Read isNullIndTierra before treating false as a
		// stored value.
		return indTierra;
	}

	/** Sets the "IND_TIERRA" field of the db.
	 * @param _indTierra The value to set in the db field "IND_TIERRA".
	 */
	public void setIndTierra(boolean _indTierra) {
		indTierra = _indTierra;
		indTierraModified = true;
		indTierraNull = false;
	}

	/** Sets the "IND_TIERRA" field of the db to null value.
	 */
	public void setNullIndTierra() {
		indTierra = false;
		indTierraModified = true;
		indTierraNull = true;
	}

	/** Sums the "IND_TIERRA" field of the db over the rows matching the criteria.
	 * @return The sum of the "IND_TIERRA" field.
	 */
	public static double sumIndTierra(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_TIERRA");
	}

	/** Finds out if the "IND_TIERRA" field of the db is null.
	 * @return true if "IND_TIERRA" tabla field is null.
	 */
	public boolean isNullIndTierra() {
		return indTierraNull;
	}
	private long tomasTierra;
	private boolean tomasTierraNull = true;
	private boolean tomasTierraModified = false;

	/** Gets the "TOMAS_TIERRA" field of the db.
	 * @return The value of the db field "TOMAS_TIERRA".
	 */
	public long getTomasTierra() {
		// A count of 0 and a null column both read as 0. isNullTomasTierra separates them.
		return tomasTierra;
	}

	/** Sets the "TOMAS_TIERRA" field of the db.
	 * @param _tomasTierra The value to set in the db field "TOMAS_TIERRA".
	 */
	public void setTomasTierra(long _tomasTierra) {
		tomasTierra = _tomasTierra;
		tomasTierraModified = true;
		tomasTierraNull = false;
	}

	/** Sets the "TOMAS_TIERRA" field of the db to null value.
	 */
	public void setNullTomasTierra() {
		// The placeholder 0 adds nothing to sums computed here. The row still counts as null only
		// through tomasTierraNull.
		tomasTierra = 0;
		tomasTierraModified = true;
		tomasTierraNull = true;
	}

	/** Sums the "TOMAS_TIERRA" field of the db over the rows matching the criteria.
	 * @return The sum of the "TOMAS_TIERRA" field.
	 */
	public static double sumTomasTierra(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "TOMAS_TIERRA");
	}

	/** Finds out if the "TOMAS_TIERRA" field of the db is null.
	 * @return true if "TOMAS_TIERRA" tabla field is null.
	 */
	public boolean isNullTomasTierra() {
		return tomasTierraNull;
	}
	private Date fecAutorizacion;
	private boolean fecAutorizacionNull = true;
	private boolean fecAutorizacionModified = false;

	/** Gets the "FEC_AUTORIZACION" field of the db.
	 * @return The value of the db field "FEC_AUTORIZACION".
	 */
	public Date getFecAutorizacion() {
		// The time of day is present only if the value came through setFecAutorizacionExtended.
		return fecAutorizacion;
	}

	/** Sets the "FEC_AUTORIZACION" field of the db.
	 * @param _fecAutorizacion The date to set in the db field "FEC_AUTORIZACION".
	 * The time will be ignored.
	 */
	public void setFecAutorizacion(Date _fecAutorizacion) {
		// The time of day is dropped through the same helper used for FEC_HOR_ACT. The null flag
		// below is taken from the converted value.
		fecAutorizacion = SQLLanguageHelper.simpleDateWithoutTime(_fecAutorizacion);
		fecAutorizacionModified = true;
		fecAutorizacionNull = fecAutorizacion == null;
	}

	/** Sets the "FEC_AUTORIZACION" field of the db.
	 * @param _fecAutorizacion The date to set in the db field "FEC_AUTORIZACION",
	 * keeping its time.
	 */
	public void setFecAutorizacionExtended(Date _fecAutorizacion) {
		// Stores the caller's Date reference unchanged, time included.
		fecAutorizacion = _fecAutorizacion;
		fecAutorizacionModified = true;
		fecAutorizacionNull = fecAutorizacion == null;
	}

	/** Sets the "FEC_AUTORIZACION" field of the db to null value.
	 */
	public void setNullFecAutorizacion() {
		fecAutorizacion = null;
		fecAutorizacionModified = true;
		fecAutorizacionNull = true;
	}

	/** Finds out if the "FEC_AUTORIZACION" field of the db is null.
	 * @return true if "FEC_AUTORIZACION" tabla field is null.
	 */
	public boolean isNullFecAutorizacion() {
		return fecAutorizacionNull;
	}
	private String desMediciones;
	private boolean desMedicionesNull = true;
	private boolean desMedicionesModified = false;

	/** Gets the "DES_MEDICIONES" field of the db.
	 * @return The value of the db field "DES_MEDICIONES", "" when it is null.
	 */
	public String getDesMediciones() {
		// A stored empty string and a null column look the same through this getter.
		return desMediciones==null? "" : desMediciones.equals("null") ? "" : desMediciones;
	}

	/** Sets the "DES_MEDICIONES" field of the db.
	 * @param _desMediciones The value to set in the db field "DES_MEDICIONES".
	 */
	public void setDesMediciones(String _desMediciones) {
		desMediciones = _desMediciones;
		desMedicionesModified = true;
		desMedicionesNull = desMediciones == null;
	}

	/** Sets the "DES_MEDICIONES" field of the db to null value.
	 */
	public void setNullDesMediciones() {
		desMediciones = null;
		desMedicionesModified = true;
		desMedicionesNull = true;
	}

	/** Finds out if the "DES_MEDICIONES" field of the db is null.
	 * @return true if "DES_MEDICIONES" tabla field is null.
	 */
	public boolean isNullDesMediciones() {
		return desMedicionesNull;
	}
	private String observaciones;
	private boolean observacionesNull = true;
	private boolean observacionesModified = false;

	/** Gets the "OBSERVACIONES" field of the db.
	 * @return The value of the db field "OBSERVACIONES", "" when it is null.
	 */
	public String getObservaciones() {
		// The text "null" also reads as "" even though isNullObservaciones reports false for it.
		return observaciones==null? "" : observaciones.equals("null") ? "" : observaciones;
	}

	/** Sets the "OBSERVACIONES" field of the db.
	 * @param _observaciones The value to set in the db field "OBSERVACIONES".
	 */
	public void setObservaciones(String _observaciones) {
		observaciones = _observaciones;
		observacionesModified = true;
		observacionesNull = observaciones == null;
	}

	/** Sets the "OBSERVACIONES" field of the db to null value.
	 */
	public void setNullObservaciones() {
		observaciones = null;
		observacionesModified = true;
		observacionesNull = true;
	}

	/** Finds out if the "OBSERVACIONES" field of the db is null.
	 * @return true if "OBSERVACIONES" tabla field is null.
	 */
	public boolean isNullObservaciones() {
		return observacionesNull;
	}
	private long ejecutorExterno;
	private boolean ejecutorExternoNull = true;
	private boolean ejecutorExternoModified = false;

	/** Gets the "EJECUTOR_EXTERNO" field of the db.
	 * @return The value of the db field "EJECUTOR_EXTERNO".
	 */
	public long getEjecutorExterno() {
		// EJECUTOR_EXTERNO is a long. 0 is returned when it is null.
		return ejecutorExterno;
	}

	/** Sets the "EJECUTOR_EXTERNO" field of the db.
	 * @param _ejecutorExterno The value to set in the db field "EJECUTOR_EXTERNO".
	 */
	public void setEjecutorExterno(long _ejecutorExterno) {
		ejecutorExterno = _ejecutorExterno;
		ejecutorExternoModified = true;
		ejecutorExternoNull = false;
	}

	/** Sets the "EJECUTOR_EXTERNO" field of the db to null value.
	 */
	public void setNullEjecutorExterno() {
		// 0 here is a placeholder, not a stored value. A later setEjecutorExterno(0) is a
		// different state, since it clears the null flag.
		ejecutorExterno = 0;
		ejecutorExternoModified = true;
		ejecutorExternoNull = true;
	}

	/** Sums the "EJECUTOR_EXTERNO" field of the db over the rows matching the criteria.
	 * @return The sum of the "EJECUTOR_EXTERNO" field.
	 */
	public static double sumEjecutorExterno(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "EJECUTOR_EXTERNO");
	}

	/** Finds out if the "EJECUTOR_EXTERNO" field of the db is null.
	 * @return true if "EJECUTOR_EXTERNO" tabla field is null.
	 */
	public boolean isNullEjecutorExterno() {
		return ejecutorExternoNull;
	}
	private long descargoAut;
	private boolean descargoAutNull = true;
	private boolean descargoAutModified = false;

	/** Gets the "DESCARGO_AUT" field of the db.
	 * @return The value of the db field "DESCARGO_AUT".
	 */
	public long getDescargoAut() {
		// DESCARGO_AUT returns 0 for null as well as for a stored 0.
		return descargoAut;
	}

	/** Sets the "DESCARGO_AUT" field of the db.
	 * @param _descargoAut The value to set in the db field "DESCARGO_AUT".
	 */
	public void setDescargoAut(long _descargoAut) {
		descargoAut = _descargoAut;
		descargoAutModified = true;
		descargoAutNull = false;
	}

	/** Sets the "DESCARGO_AUT" field of the db to null value.
	 */
	public void setNullDescargoAut() {
		descargoAut = 0;
		descargoAutModified = true;
		descargoAutNull = true;
	}

	/** Sums the "DESCARGO_AUT" field of the db over the rows matching the criteria.
	 * @return The sum of the "DESCARGO_AUT" field.
	 */
	public static double sumDescargoAut(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "DESCARGO_AUT");
	}

	/** Finds out if the "DESCARGO_AUT" field of the db is null.
	 * @return true if "DESCARGO_AUT" tabla field is null.
	 */
	public boolean isNullDescargoAut() {
		return descargoAutNull;
	}
	private long pruebasAut;
	private boolean pruebasAutNull = true;
	private boolean pruebasAutModified = false;

	/** Gets the "PRUEBAS_AUT" field of the db.
	 * @return The value of the db field "PRUEBAS_AUT".
	 */
	public long getPruebasAut() {
		// PRUEBAS_AUT returns 0 for null as well as for a stored 0.
		return pruebasAut;
	}

	/** Sets the "PRUEBAS_AUT" field of the db.
	 * @param _pruebasAut The value to set in the db field "PRUEBAS_AUT".
	 */
	public void setPruebasAut(long _pruebasAut) {
		pruebasAut = _pruebasAut;
		pruebasAutModified = true;
		pruebasAutNull = false;
	}

	/** Sets the "PRUEBAS_AUT" field of the db to null value.
	 */
	public void setNullPruebasAut() {
		pruebasAut = 0;
		pruebasAutModified = true;
		pruebasAutNull = true;
	}

	/** Sums the "PRUEBAS_AUT" field of the db over the rows matching the criteria.
	 * @return The sum of the "PRUEBAS_AUT" field.
	 */
	public static double sumPruebasAut(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "PRUEBAS_AUT");
	}

	/** Finds out if the "PRUEBAS_AUT" field of the db is null.
	 * @return true if "PRUEBAS_AUT" tabla field is null.
	 */
	public boolean isNullPruebasAut() {
		return pruebasAutNull;
	}
	private String elementosAdicionales;
	private boolean elementosAdicionalesNull = true;
	private boolean elementosAdicionalesModified = false;

	/** Gets the "ELEMENTOS_ADICIONALES" field of the db.
	 * @return The value of the db field "ELEMENTOS_ADICIONALES", "" when it is null.
	 */
	public String getElementosAdicionales() {
		// ELEMENTOS_ADICIONALES follows the same folding of null and "null" into "".
		return elementosAdicionales==null? "" : elementosAdicionales.equals("null") ? "" : elementosAdicionales;
	}

	/** Sets the "ELEMENTOS_ADICIONALES" field of the db.
	 * @param _elementosAdicionales The value to set in the db field "ELEMENTOS_ADICIONALES".
	 */
	public void setElementosAdicionales(String _elementosAdicionales) {
		elementosAdicionales = _elementosAdicionales;
		elementosAdicionalesModified = true;
		elementosAdicionalesNull = elementosAdicionales == null;
	}

	/** Sets the "ELEMENTOS_ADICIONALES" field of the db to null value.
	 */
	public void setNullElementosAdicionales() {
		elementosAdicionales = null;
		elementosAdicionalesModified = true;
		elementosAdicionalesNull = true;
	}

	/** Finds out if the "ELEMENTOS_ADICIONALES" field of the db is null.
	 * @return true if "ELEMENTOS_ADICIONALES" tabla field is null.
	 */
	public boolean isNullElementosAdicionales() {
		return elementosAdicionalesNull;
	}
	private String otrasCondiciones;
	private boolean otrasCondicionesNull = true;
	private boolean otrasCondicionesModified = false;

	/** Gets the "OTRAS_CONDICIONES" field of the db.
	 * @return The value of the db field "OTRAS_CONDICIONES", "" when it is null.
	 */
	public String getOtrasCondiciones() {
		return otrasCondiciones==null? "" : otrasCondiciones.equals("null") ? "" : otrasCondiciones;
	}

	/** Sets the "OTRAS_CONDICIONES" field of the db.
	 * @param _otrasCondiciones The value to set in the db field "OTRAS_CONDICIONES".
	 */
	public void setOtrasCondiciones(String _otrasCondiciones) {
		otrasCondiciones = _otrasCondiciones;
		otrasCondicionesModified = true;
		otrasCondicionesNull = otrasCondiciones == null;
	}

	/** Sets the "OTRAS_CONDICIONES" field of the db to null value.
	 */
	public void setNullOtrasCondiciones() {
		otrasCondiciones = null;
		otrasCondicionesModified = true;
		otrasCondicionesNull = true;
	}

	/** Finds out if the "OTRAS_CONDICIONES" field of the db is null.
	 * @return true if "OTRAS_CONDICIONES" tabla field is null.
	 */
	public boolean isNullOtrasCondiciones() {
		return otrasCondicionesNull;
	}
	private String codAreaSupervisor;
	private boolean codAreaSupervisorNull = true;
	private boolean codAreaSupervisorModified = false;

	/** Gets the "COD_AREA_SUPERVISOR" field of the db.
	 * @return The value of the db field "COD_AREA_SUPERVISOR", "" when it is null.
	 */
	public String getCodAreaSupervisor() {
		// An empty result may mean null, "null" or an empty string. isNullCodAreaSupervisor shows
		// only the first case.
		return codAreaSupervisor==null? "" : codAreaSupervisor.equals("null") ? "" : codAreaSupervisor;
	}

	/** Sets the "COD_AREA_SUPERVISOR" field of the db.
	 * @param _codAreaSupervisor The value to set in the db field "COD_AREA_SUPERVISOR".
	 */
	public void setCodAreaSupervisor(String _codAreaSupervisor) {
		codAreaSupervisor = _codAreaSupervisor;
		codAreaSupervisorModified = true;
		codAreaSupervisorNull = codAreaSupervisor == null;
	}

	/** Sets the "COD_AREA_SUPERVISOR" field of the db to null value.
	 */
	public void setNullCodAreaSupervisor() {
		codAreaSupervisor = null;
		codAreaSupervisorModified = true;
		codAreaSupervisorNull = true;
	}

	/** Finds out if the "COD_AREA_SUPERVISOR" field of the db is null.
	 * @return true if "COD_AREA_SUPERVISOR" tabla field is null.
	 */
	public boolean isNullCodAreaSupervisor() {
		return codAreaSupervisorNull;
	}
	/**
	 * This column has only a value field: no null flag and no modified flag track it in this
	 * class.
	 */
	private String elemAdicAutorizante;

	/** Gets the "ELEM_ADIC_AUTORIZANTE" field of the db.
	 * @return The value of the db field "ELEM_ADIC_AUTORIZANTE", "" when it is null.
	 */
	public String getElemAdicAutorizante() {
		// The getter still turns null and the text "null" into "". Because there is no null flag,
		// nothing here can tell those apart from an empty string.
		return elemAdicAutorizante==null? "" : elemAdicAutorizante.equals("null") ? "" : elemAdicAutorizante;
	}

}

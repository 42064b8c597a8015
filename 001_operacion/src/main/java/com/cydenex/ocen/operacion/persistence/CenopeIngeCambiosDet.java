package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeIngeCambiosDet {
	
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_CAMBIOS_DET(ID_INGE_CAMBIOS_DET,COD_USUARIO_ACT,FEC_HOR_ACT,ID_INGE_CAMBIOS_INC,ID_INGE_INCIDENCIA,ID_INGE_DETALLE,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,POT_DISPONIBLE,ENE_INDISPONIBLE,FEC_HOR_CAMBIO_TS,ID_INGE_TRAMOS,TIPO_INSPECCION,ACUERDO_EJECUCION,ACUM,POT_INDISPONIBLE,VAPOR,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_CAMBIOS_DET WHERE ID_INGE_CAMBIOS_DET=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_CAMBIOS_DET WHERE ID_INGE_CAMBIOS_DET=?";
	
	// Atributes bean
	private long idIngeCambiosDet;
	private boolean idIngeCambiosDetNull = true;
	private boolean idIngeCambiosDetModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idIngeCambiosInc;
	private boolean idIngeCambiosIncNull = true;
	private boolean idIngeCambiosIncModified = false;
	private long idIngeIncidencia;
	private boolean idIngeIncidenciaNull = true;
	private boolean idIngeIncidenciaModified = false;
	private long idIngeDetalle;
	private boolean idIngeDetalleNull = true;
	private boolean idIngeDetalleModified = false;
	private Timestamp fecHorIniTs;
	private boolean fecHorIniTsNull = true;
	private boolean fecHorIniTsModified = false;
	private Timestamp fecHorFinTs;
	private boolean fecHorFinTsNull = true;
	private boolean fecHorFinTsModified = false;
	private double potDisponible;
	private boolean potDisponibleNull = true;
	private boolean potDisponibleModified = false;
	private double eneIndisponible;
	private boolean eneIndisponibleNull = true;
	private boolean eneIndisponibleModified = false;
	private Timestamp fecHorCambioTs;
	private boolean fecHorCambioTsNull = true;
	private boolean fecHorCambioTsModified = false;
	private long idIngeTramos;
	private boolean idIngeTramosNull = true;
	private boolean idIngeTramosModified = false;
	private String tipoInspeccion;
	private boolean tipoInspeccionNull = true;
	private boolean tipoInspeccionModified = false;
	private boolean acuerdoEjecucion;
	private boolean acuerdoEjecucionNull = true;
	private boolean acuerdoEjecucionModified = false;
	private boolean acum;
	private boolean acumNull = true;
	private boolean acumModified = false;
	private double potIndisponible;
	private boolean potIndisponibleNull = true;
	private boolean potIndisponibleModified = false;
	private double vapor;
	private boolean vaporNull = true;
	private boolean vaporModified = false;

	/**
	 * Return the field value 'idIngeCambiosDet'.
	 */
	public long getIdIngeCambiosDet() {
		return idIngeCambiosDet;
	}

	/**
	 * Set the field value 'idIngeCambiosDet'.
	 * @param _idIngeCambiosDet the field value.
	 */
	public void setIdIngeCambiosDet(long _idIngeCambiosDet) {
		this.idIngeCambiosDet = _idIngeCambiosDet;
		this.idIngeCambiosDetModified = true;
		this.idIngeCambiosDetNull = false;
	}

	/**
	 * Set the null value to the field 'idIngeCambiosDet'.
	 */
	public void setNullIdIngeCambiosDet () {
		this.idIngeCambiosDet = 0;
		this.idIngeCambiosDetModified = true;
		this.idIngeCambiosDetNull = true;
	}
	
	/**
	 * Sum of all records by this field
	 * @param _connection a Connection object
	 * @param _where a condition
	 * @return the sum
	 */
	public static double sumIdIngeCambiosDet (Connection _connection, String _where)
		throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INGE_CAMBIOS_DET");
	}

	/**
	 * Checks if the value is NULL in table.
	 * @return true if field is NULL in table; otherwise returns false
	 */
	public boolean isNullIdIngeCambiosDet() {
		return this.idIngeCambiosDetNull;
	}

	/**
	 * Return the field value 'codUsuarioAct'.
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) {
			return "";
		}
		if (codUsuarioAct.equals("null")) {
			return "";
		}
		return codUsuarioAct;
	}

	/**
	 * Set the field value 'codUsuarioAct'.
	 * @param _codUsuarioAct the field value.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (_codUsuarioAct == null ? true : false);
	}

	/**
	 * Set the null value to the field 'codUsuarioAct'.
	 */
	public void setNullCodUsuarioAct () {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	/**
	 * Checks if the value is NULL in table.
	 * @return true if field is NULL in table; otherwise returns false
	 */
	public boolean isNullCodUsuarioAct() {
		return this.codUsuarioActNull;
	}

	/**
	 * Return the field value 'fecHorAct'.
	 */
	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Set the field value 'fecHorAct'.
	 * @param _fecHorAct the field value.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null ? true : false);
	}

	/**
	 * Set the field value 'fecHorAct'.
	 * @param _fecHorAct the field value.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null ? true : false);
	}

	/**
	 * Set the null value to the field 'fecHorAct'.
	 */
	public void setNullFecHorAct () {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	/**
	 * Checks if the value is NULL in table.
	 * @return true if field is NULL in table; otherwise returns false
	 */
	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}

	/**
	 * Return the field value 'optimistLock'.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Set the field value 'optimistLock'.
	 * @param _optimistLock the field value.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * Set the null value to the field 'optimistLock'.
	 */
	public void setNullOptimistLock () {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}
	
	/**
	 * Sum of all records by this field
	 * @param _connection a Connection object
	 * @param _where a condition
	 * @return the sum
	 */
	public static double sumOptimistLock (Connection _connection, String _where)
		throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Checks if the value is NULL in table.
	 * @return true if field is NULL in table; otherwise returns false
	 */
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	/**
	 * Return the field value 'idIngeCambiosInc'.
	 */
	public long getIdIngeCambiosInc() {
		return idIngeCambiosInc;
	}

	/**
	 * Set the field value 'idIngeCambiosInc'.
	 * @param _idIngeCambiosInc the field value.
	 */
	public void setIdIngeCambiosInc(long _idIngeCambiosInc) {
		this.idIngeCambiosInc = _idIngeCambiosInc;
		this.idIngeCambiosIncModified = true;
		this.idIngeCambiosIncNull = false;
	}

	/**
	 * Set the null value to the field 'idIngeCambiosInc'.
	 */
	public void setNullIdIngeCambiosInc () {
		this.idIngeCambiosInc = 0;
		this.idIngeCambiosIncModified = true;
		this.idIngeCambiosIncNull = true;
	}
	
	/**
	 * Sum of all records by this field
	 * @param _connection a Connection object
	 * @param _where a condition
	 * @return the sum
	 */
	public static double sumIdIngeCambiosInc (Connection _connection, String _where)
		throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INGE_CAMBIOS_INC");
	}

	/**
	 * Checks if the value is NULL in table.
	 * @return true if field is NULL in table; otherwise returns false
	 */
	public boolean isNullIdIngeCambiosInc() {
		return this.idIngeCambiosIncNull;
	}

	/**
	 * Return the field value 'idIngeIncidencia'.
	 */
	public long getIdIngeIncidencia() {
		return idIngeIncidencia;
	}

	/**
	 * Set the field value 'idIngeIncidencia'.
	 * @param _idIngeIncidencia the field value.
	 */
	public void setIdIngeIncidencia(long _idIngeIncidencia) {
		this.idIngeIncidencia = _idIngeIncidencia;
		this.idIngeIncidenciaModified = true;
		this.idIngeIncidenciaNull = false;
	}

	/**
	 * Set the null value to the field 'idIngeIncidencia'.
	 */
	public void setNullIdIngeIncidencia () {
		this.idIngeIncidencia = 0;
		this.idIngeIncidenciaModified = true;
		this.idIngeIncidenciaNull = true;
	}
	
	/**
	 * Sum of all records by this field
	 * @param _connection a Connection object
	 * @param _where a condition
	 * @return the sum
	 */
	public static double sumIdIngeIncidencia (Connection _connection, String _where)
		throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INGE_INCIDENCIA");
	}

	/**
	 * Checks if the value is NULL in table.
	 * @return true if field is NULL in table; otherwise returns false
	 */
	public boolean isNullIdIngeIncidencia() {
		return this.idIngeIncidenciaNull;
	}

	/**
	 * Return the field value 'idIngeDetalle'.
	 */
	public long getIdIngeDetalle() {
		return idIngeDetalle;
	}

	/**
	 * Set the field value 'idIngeDetalle'.
	 * @param _idIngeDetalle the field value.
	 */
	public void setIdIngeDetalle(long _idIngeDetalle) {
		this.idIngeDetalle = _idIngeDetalle;
		this.idIngeDetalleModified = true;
		this.idIngeDetalleNull = false;
	}

	/**
	 * Set the null value to the field 'idIngeDetalle'.
	 */
	public void setNullIdIngeDetalle () {
		this.idIngeDetalle = 0;
		this.idIngeDetalleModified = true;
		this.idIngeDetalleNull = true;
	}
	
	/**
	 * Sum of all records by this field
	 * @param _connection a Connection object
	 * @param _where a condition
	 * @return the sum
	 */
	public static double sumIdIngeDetalle (Connection _connection, String _where)
		throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INGE_DETALLE");
	}

	/**
	 * Checks if the value is NULL in table.
	 * @return true if field is NULL in table; otherwise returns false
	 */
	public boolean isNullIdIngeDetalle() {
		return this.idIngeDetalleNull;
	}

	/**
	 * Return the field value 'fecHorIniTs'.
	 */
	public Timestamp getFecHorIniTs() {
		return fecHorIniTs;
	}

	/**
	 * Set the field value 'fecHorIniTs'.
	 * @param _fecHorIniTs the field value.
	 */
	public void setFecHorIniTs(Timestamp _fecHorIniTs) {
		this.fecHorIniTs = _fecHorIniTs;
		this.fecHorIniTsModified = true;
		this.fecHorIniTsNull = (this.fecHorIniTs == null ? true : false);
	}

	/**
	 * Set the null value to the field 'fecHorIniTs'.
	 */
	public void setNullFecHorIniTs () {
		this.fecHorIniTs = null;
		this.fecHorIniTsModified = true;
		this.fecHorIniTsNull = true;
	}

	/**
	 * Checks if the value is NULL in table.
	 * @return true if field is NULL in table; otherwise returns false
	 */
	public boolean isNullFecHorIniTs() {
		return this.fecHorIniTsNull;
	}

	/**
	 * Return the field value 'fecHorFinTs'.
	 */
	public Timestamp getFecHorFinTs() {
		return fecHorFinTs;
	}

	/**
	 * Set the field value 'fecHorFinTs'.
	 * @param _fecHorFinTs the field value.
	 */
	public void setFecHorFinTs(Timestamp _fecHorFinTs) {
		this.fecHorFinTs = _fecHorFinTs;
		this.fecHorFinTsModified = true;
		this.fecHorFinTsNull = (this.fecHorFinTs == null ? true : false);
	}

	/**
	 * Set the null value to the field 'fecHorFinTs'.
	 */
	public void setNullFecHorFinTs () {
		this.fecHorFinTs = null;
		this.fecHorFinTsModified = true;
		this.fecHorFinTsNull = true;
	}

	/**
	 * Checks if the value is NULL in table.
	 * @return true if field is NULL in table; otherwise returns false
	 */
	public boolean isNullFecHorFinTs() {
		return this.fecHorFinTsNull;
	}

	/**
	 * Return the field value 'potDisponible'.
	 */
	public double getPotDisponible() {
		return potDisponible;
	}

	/**
	 * Set the field value 'potDisponible'.
	 * @param _potDisponible the field value.
	 */
	public void setPotDisponible(double _potDisponible) {
		this.potDisponible = _potDisponible;
		this.potDisponibleModified = true;
		this.potDisponibleNull = false;
	}

	/**
	 * Set the null value to the field 'potDisponible'.
	 */
	public void setNullPotDisponible () {
		this.potDisponible = 0;
		this.potDisponibleModified = true;
		this.potDisponibleNull = true;
	}
	
	/**
	 * Sum of all records by this field
	 * @param _connection a Connection object
	 * @param _where a condition
	 * @return the sum
	 */
	public static double sumPotDisponible (Connection _connection, String _where)
		throws SQLException {
		return sumByCriteria(_connection, _where, "POT_DISPONIBLE");
	}

	/**
	 * Checks if the value is NULL in table.
	 * @return true if field is NULL in table; otherwise returns false
	 */
	public boolean isNullPotDisponible() {
		return this.potDisponibleNull;
	}

	/**
	 * Return the field value 'eneIndisponible'.
	 */
	public double getEneIndisponible() {
		return eneIndisponible;
	}

	/**
	 * Set the field value 'eneIndisponible'.
	 * @param _eneIndisponible the field value.
	 */
	public void setEneIndisponible(double _eneIndisponible) {
		this.eneIndisponible = _eneIndisponible;
		this.eneIndisponibleModified = true;
		this.eneIndisponibleNull = false;
	}

	/**
	 * Set the null value to the field 'eneIndisponible'.
	 */
	public void setNullEneIndisponible () {
		this.eneIndisponible = 0;
		this.eneIndisponibleModified = true;
		this.eneIndisponibleNull = true;
	}
	
	/**
	 * Sum of all records by this field
	 * @param _connection a Connection object
	 * @param _where a condition
	 * @return the sum
	 */
	public static double sumEneIndisponible (Connection _connection, String _where)
		throws SQLException {
		return sumByCriteria(_connection, _where, "ENE_INDISPONIBLE");
	}

	/**
	 * Checks if the value is NULL in table.
	 * @return true if field is NULL in table; otherwise returns false
	 */
	public boolean isNullEneIndisponible() {
		return this.eneIndisponibleNull;
	}

	/**
	 * Return the field value 'fecHorCambioTs'.
	 */
	public Timestamp getFecHorCambioTs() {
		return fecHorCambioTs;
	}

	/**
	 * Set the field value 'fecHorCambioTs'.
	 * @param _fecHorCambioTs the field value.
	 */
	public void setFecHorCambioTs(Timestamp _fecHorCambioTs) {
		this.fecHorCambioTs = _fecHorCambioTs;
		this.fecHorCambioTsModified = true;
		this.fecHorCambioTsNull = (this.fecHorCambioTs == null ? true : false);
	}

	/**
	 * Set the null value to the field 'fecHorCambioTs'.
	 */
	public void setNullFecHorCambioTs () {
		this.fecHorCambioTs = null;
		this.fecHorCambioTsModified = true;
		this.fecHorCambioTsNull = true;
	}

	/**
	 * Checks if the value is NULL in table.
	 * @return true if field is NULL in table; otherwise returns false
	 */
	public boolean isNullFecHorCambioTs() {
		return this.fecHorCambioTsNull;
	}

	/**
	 * Return the field value 'idIngeTramos'.
	 */
	public long getIdIngeTramos() {
		return idIngeTramos;
	}

	/**
	 * Set the field value 'idIngeTramos'.
	 * @param _idIngeTramos the field value.
	 */
	public void setIdIngeTramos(long _idIngeTramos) {
		this.idIngeTramos = _idIngeTramos;
		this.idIngeTramosModified = true;
		this.idIngeTramosNull = false;
	}

	/**
	 * Set the null value to the field 'idIngeTramos'.
	 */
	public void setNullIdIngeTramos () {
		this.idIngeTramos = 0;
		this.idIngeTramosModified = true;
		this.idIngeTramosNull = true;
	}
	
	/**
	 * Sum of all records by this field
	 * @param _connection a Connection object
	 * @param _where a condition
	 * @return the sum
	 */
	public static double sumIdIngeTramos (Connection _connection, String _where)
		throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INGE_TRAMOS");
	}

	/**
	 * Checks if the value is NULL in table.
	 * @return true if field is NULL in table; otherwise returns false
	 */
	public boolean isNullIdIngeTramos() {
		return this.idIngeTramosNull;
	}

	/**
	 * Return the field value 'tipoInspeccion'.
	 */
	public String getTipoInspeccion() {
		if (tipoInspeccion == null) {
			return "";
		}
		if (tipoInspeccion.equals("null")) {
			return "";
		}
		return tipoInspeccion;
	}

	/**
	 * Set the field value 'tipoInspeccion'.
	 * @param _tipoInspeccion the field value.
	 */
	public void setTipoInspeccion(String _tipoInspeccion) {
		this.tipoInspeccion = _tipoInspeccion;
		this.tipoInspeccionModified = true;
		this.tipoInspeccionNull = (_tipoInspeccion == null ? true : false);
	}

	/**
	 * Set the null value to the field 'tipoInspeccion'.
	 */
	public void setNullTipoInspeccion () {
		this.tipoInspeccion = null;
		this.tipoInspeccionModified = true;
		this.tipoInspeccionNull = true;
	}

	/**
	 * Checks if the value is NULL in table.
	 * @return true if field is NULL in table; otherwise returns false
	 */
	public boolean isNullTipoInspeccion() {
		return this.tipoInspeccionNull;
	}

	/**
	 * Return the field value 'acuerdoEjecucion'.
	 */
	public boolean getAcuerdoEjecucion() {
		return acuerdoEjecucion;
	}

	/**
	 * Set the field value 'acuerdoEjecucion'.
	 * @param _acuerdoEjecucion the field value.
	 */
	public void setAcuerdoEjecucion(boolean _acuerdoEjecucion) {
		this.acuerdoEjecucion = _acuerdoEjecucion;
		this.acuerdoEjecucionModified = true;
		this.acuerdoEjecucionNull = false;
	}

	/**
	 * Set the null value to the field 'acuerdoEjecucion'.
	 */
	public void setNullAcuerdoEjecucion () {
		this.acuerdoEjecucion = false;
		this.acuerdoEjecucionModified = true;
		this.acuerdoEjecucionNull = true;
	}
	
	/**
	 * Sum of all records by this field
	 * @param _connection a Connection object
	 * @param _where a condition
	 * @return the sum
	 */
	public static double sumAcuerdoEjecucion (Connection _connection, String _where)
		throws SQLException {
		return sumByCriteria(_connection, _where, "ACUERDO_EJECUCION");
	}

	/**
	 * Checks if the value is NULL in table.
	 * @return true if field is NULL in table; otherwise returns false
	 */
	public boolean isNullAcuerdoEjecucion() {
		return this.acuerdoEjecucionNull;
	}

	/**
	 * Return the field value 'acum'.
	 */
	public boolean getAcum() {
		return acum;
	}

	/**
	 * Set the field value 'acum'.
	 * @param _acum the field value.
	 */
	public void setAcum(boolean _acum) {
		this.acum = _acum;
		this.acumModified = true;
		this.acumNull = false;
	}

	/**
	 * Set the null value to the field 'acum'.
	 */
	public void setNullAcum () {
		this.acum = false;
		this.acumModified = true;
		this.acumNull = true;
	}
	
	/**
	 * Sum of all records by this field
	 * @param _connection a Connection object
	 * @param _where a condition
	 * @return the sum
	 */
	public static double sumAcum (Connection _connection, String _where)
		throws SQLException {
		return sumByCriteria(_connection, _where, "ACUM");
	}

	/**
	 * Checks if the value is NULL in table.
	 * @return true if field is NULL in table; otherwise returns false
	 */
	public boolean isNullAcum() {
		return this.acumNull;
	}

	/**
	 * Return the field value 'potIndisponible'.
	 */
	public double getPotIndisponible() {
		return potIndisponible;
	}

	/**
	 * Set the field value 'potIndisponible'.
	 * @param _potIndisponible the field value.
	 */
	public void setPotIndisponible(double _potIndisponible) {
		this.potIndisponible = _potIndisponible;
		this.potIndisponibleModified = true;
		this.potIndisponibleNull = false;
	}

	/**
	 * Set the null value to the field 'potIndisponible'.
	 */
	public void setNullPotIndisponible () {
		this.potIndisponible = 0;
		this.potIndisponibleModified = true;
		this.potIndisponibleNull = true;
	}
	
	/**
	 * Sum of all records by this field
	 * @param _connection a Connection object
	 * @param _where a condition
	 * @return the sum
	 */
	public static double sumPotIndisponible (Connection _connection, String _where)
		throws SQLException {
		return sumByCriteria(_connection, _where, "POT_INDISPONIBLE");
	}

	/**
	 * Checks if the value is NULL in table.
	 * @return true if field is NULL in table; otherwise returns false
	 */
	public boolean isNullPotIndisponible() {
		return this.potIndisponibleNull;
	}

	/**
	 * Return the field value 'vapor'.
	 */
	public double getVapor() {
		return vapor;
	}

	/**
	 * Set the field value 'vapor'.
	 * @param _vapor the field value.
	 */
	public void setVapor(double _vapor) {
		this.vapor = _vapor;
		this.vaporModified = true;
		this.vaporNull = false;
	}

	/**
	 * Set the null value to the field 'vapor'.
	 */
	public void setNullVapor () {
		this.vapor = 0;
		this.vaporModified = true;
		this.vaporNull = true;
	}
	
	/**
	 * Sum of all records by this field
	 * @param _connection a Connection object
	 * @param _where a condition
	 * @return the sum
	 */
	public static double sumVapor (Connection _connection, String _where)
		throws SQLException {
		return sumByCriteria(_connection, _where, "VAPOR");
	}

	/**
	 * Checks if the value is NULL in table.
	 * @return true if field is NULL in table; otherwise returns false
	 */
	public boolean isNullVapor() {
		return this.vaporNull;
	}

	/**
	 * Return a copy of this object
	 */
	public CenopeIngeCambiosDet copy() {
	      CenopeIngeCambiosDet newObj = new CenopeIngeCambiosDet();
		if (idIngeCambiosDetNull) {
			newObj.setNullIdIngeCambiosDet();
		} else {
			newObj.setIdIngeCambiosDet (this.getIdIngeCambiosDet());
		}
		if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct (this.getCodUsuarioAct());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorActExtended (this.getFecHorAct());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock (this.getOptimistLock());
		}
		if (idIngeCambiosIncNull) {
			newObj.setNullIdIngeCambiosInc();
		} else {
			newObj.setIdIngeCambiosInc (this.getIdIngeCambiosInc());
		}
		if (idIngeIncidenciaNull) {
			newObj.setNullIdIngeIncidencia();
		} else {
			newObj.setIdIngeIncidencia (this.getIdIngeIncidencia());
		}
		if (idIngeDetalleNull) {
			newObj.setNullIdIngeDetalle();
		} else {
			newObj.setIdIngeDetalle (this.getIdIngeDetalle());
		}
		if (fecHorIniTsNull) {
			newObj.setNullFecHorIniTs();
		} else {
			newObj.setFecHorIniTs (this.getFecHorIniTs());
		}
		if (fecHorFinTsNull) {
			newObj.setNullFecHorFinTs();
		} else {
			newObj.setFecHorFinTs (this.getFecHorFinTs());
		}
		if (potDisponibleNull) {
			newObj.setNullPotDisponible();
		} else {
			newObj.setPotDisponible (this.getPotDisponible());
		}
		if (eneIndisponibleNull) {
			newObj.setNullEneIndisponible();
		} else {
			newObj.setEneIndisponible (this.getEneIndisponible());
		}
		if (fecHorCambioTsNull) {
			newObj.setNullFecHorCambioTs();
		} else {
			newObj.setFecHorCambioTs (this.getFecHorCambioTs());
		}
		if (idIngeTramosNull) {
			newObj.setNullIdIngeTramos();
		} else {
			newObj.setIdIngeTramos (this.getIdIngeTramos());
		}
		if (tipoInspeccionNull) {
			newObj.setNullTipoInspeccion();
		} else {
			newObj.setTipoInspeccion (this.getTipoInspeccion());
		}
		if (acuerdoEjecucionNull) {
			newObj.setNullAcuerdoEjecucion();
		} else {
			newObj.setAcuerdoEjecucion (this.getAcuerdoEjecucion());
		}
		if (acumNull) {
			newObj.setNullAcum();
		} else {
			newObj.setAcum (this.getAcum());
		}
		if (potIndisponibleNull) {
			newObj.setNullPotIndisponible();
		} else {
			newObj.setPotIndisponible (this.getPotIndisponible());
		}
		if (vaporNull) {
			newObj.setNullVapor();
		} else {
			newObj.setVapor (this.getVapor());
		}
	      return newObj;
	}
	
	/**
	 * Set to false the modifiedField flags
	 */
	protected void resetModifiedFlags() {
		this.idIngeCambiosDetModified = false;
		this.codUsuarioActModified = false;
		this.fecHorActModified = false;
		this.optimistLockModified = false;
		this.idIngeCambiosIncModified = false;
		this.idIngeIncidenciaModified = false;
		this.idIngeDetalleModified = false;
		this.fecHorIniTsModified = false;
		this.fecHorFinTsModified = false;
		this.potDisponibleModified = false;
		this.eneIndisponibleModified = false;
		this.fecHorCambioTsModified = false;
		this.idIngeTramosModified = false;
		this.tipoInspeccionModified = false;
		this.acuerdoEjecucionModified = false;
		this.acumModified = false;
		this.potIndisponibleModified = false;
		this.vaporModified = false;
	}

	/**
	 * Set to true the modifiedField flags
	 */
	protected void setModifiedFlags() {
		this.idIngeCambiosDetModified = true;
		this.codUsuarioActModified = true;
		this.fecHorActModified = true;
		this.optimistLockModified = true;
		this.idIngeCambiosIncModified = true;
		this.idIngeIncidenciaModified = true;
		this.idIngeDetalleModified = true;
		this.fecHorIniTsModified = true;
		this.fecHorFinTsModified = true;
		this.potDisponibleModified = true;
		this.eneIndisponibleModified = true;
		this.fecHorCambioTsModified = true;
		this.idIngeTramosModified = true;
		this.tipoInspeccionModified = true;
		this.acuerdoEjecucionModified = true;
		this.acumModified = true;
		this.potIndisponibleModified = true;
		this.vaporModified = true;
	}

	/**
	 * Insert a new object into the database
	 * @param _connection a Connection object
	 */
	public boolean insert(Connection _connection) throws SQLException {

		// insert command
		StringBuffer strColumns = new StringBuffer(310);
		StringBuffer strValues = new StringBuffer(54);
		char cFirstTime = ' ';

		if (idIngeCambiosDetModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INGE_CAMBIOS_DET");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idIngeCambiosIncModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INGE_CAMBIOS_INC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idIngeIncidenciaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INGE_INCIDENCIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idIngeDetalleModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INGE_DETALLE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorIniTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_INI_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorFinTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_FIN_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (potDisponibleModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_DISPONIBLE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (eneIndisponibleModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ENE_INDISPONIBLE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorCambioTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CAMBIO_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idIngeTramosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INGE_TRAMOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (tipoInspeccionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIPO_INSPECCION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (acuerdoEjecucionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ACUERDO_EJECUCION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (acumModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ACUM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (potIndisponibleModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_INDISPONIBLE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (vaporModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VAPOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_INGE_CAMBIOS_DET(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if (idIngeCambiosDetModified) {
				if (idIngeCambiosDetNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idIngeCambiosDet);
				}
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
				       ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (idIngeCambiosIncModified) {
				if (idIngeCambiosIncNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idIngeCambiosInc);
				}
				iIndex++;
			}
			if (idIngeIncidenciaModified) {
				if (idIngeIncidenciaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idIngeIncidencia);
				}
				iIndex++;
			}
			if (idIngeDetalleModified) {
				if (idIngeDetalleNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idIngeDetalle);
				}
				iIndex++;
			}
			if (fecHorIniTsModified) {
				if (fecHorIniTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
				       ps.setTimestamp(iIndex, fecHorIniTs);
				}
				iIndex++;
			}
			if (fecHorFinTsModified) {
				if (fecHorFinTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
				       ps.setTimestamp(iIndex, fecHorFinTs);
				}
				iIndex++;
			}
			if (potDisponibleModified) {
				if (potDisponibleNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, potDisponible);
				}
				iIndex++;
			}
			if (eneIndisponibleModified) {
				if (eneIndisponibleNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, eneIndisponible);
				}
				iIndex++;
			}
			if (fecHorCambioTsModified) {
				if (fecHorCambioTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
				       ps.setTimestamp(iIndex, fecHorCambioTs);
				}
				iIndex++;
			}
			if (idIngeTramosModified) {
				if (idIngeTramosNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idIngeTramos);
				}
				iIndex++;
			}
			if (tipoInspeccionModified) {
				if (tipoInspeccionNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, tipoInspeccion);
				}
				iIndex++;
			}
			if (acuerdoEjecucionModified) {
				if (acuerdoEjecucionNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (acuerdoEjecucion) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (acumModified) {
				if (acumNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (acum) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (potIndisponibleModified) {
				if (potIndisponibleNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, potIndisponible);
				}
				iIndex++;
			}
			if (vaporModified) {
				if (vaporNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, vapor);
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
 			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
		      }
		}

		this.resetModifiedFlags();

      return true;
	}
	
	/**
	 * Insert all fields always
	 * @param _connection a Connection object
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement (SQL_INSERT_ALL);
			if (idIngeCambiosDetNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idIngeCambiosDet);
			}
			iIndex++;
			if (codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
			       ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (idIngeCambiosIncNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idIngeCambiosInc);
			}
			iIndex++;
			if (idIngeIncidenciaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idIngeIncidencia);
			}
			iIndex++;
			if (idIngeDetalleNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idIngeDetalle);
			}
			iIndex++;
			if (fecHorIniTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
			       ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorIniTs.getTime()));
			}
			iIndex++;
			if (fecHorFinTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
			       ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorFinTs.getTime()));
			}
			iIndex++;
			if (potDisponibleNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, potDisponible);
			}
			iIndex++;
			if (eneIndisponibleNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, eneIndisponible);
			}
			iIndex++;
			if (fecHorCambioTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
			       ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCambioTs.getTime()));
			}
			iIndex++;
			if (idIngeTramosNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idIngeTramos);
			}
			iIndex++;
			if (tipoInspeccionNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, tipoInspeccion);
			}
			iIndex++;
			if (acuerdoEjecucionNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, (acuerdoEjecucion ? 1 : 0));
			}
			iIndex++;
			if (acumNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, (acum ? 1 : 0));
			}
			iIndex++;
			if (potIndisponibleNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, potIndisponible);
			}
			iIndex++;
			if (vaporNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, vapor);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
		    }
		}
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Update an object into the database
	 * @param _connection a Connection object
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		// update command
		StringBuffer strSet = new StringBuffer(346);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (idIngeCambiosDetModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INGE_CAMBIOS_DET");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idIngeCambiosIncModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INGE_CAMBIOS_INC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idIngeIncidenciaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INGE_INCIDENCIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idIngeDetalleModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INGE_DETALLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorIniTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorFinTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_FIN_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (potDisponibleModified) {
			strSet.append(cFirstTime);
			strSet.append("POT_DISPONIBLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (eneIndisponibleModified) {
			strSet.append(cFirstTime);
			strSet.append("ENE_INDISPONIBLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorCambioTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CAMBIO_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idIngeTramosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INGE_TRAMOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tipoInspeccionModified) {
			strSet.append(cFirstTime);
			strSet.append("TIPO_INSPECCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (acuerdoEjecucionModified) {
			strSet.append(cFirstTime);
			strSet.append("ACUERDO_EJECUCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (acumModified) {
			strSet.append(cFirstTime);
			strSet.append("ACUM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (potIndisponibleModified) {
			strSet.append(cFirstTime);
			strSet.append("POT_INDISPONIBLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (vaporModified) {
			strSet.append(cFirstTime);
			strSet.append("VAPOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(83 + strSet.length());
			strSentence.append("UPDATE CENOPE_INGE_CAMBIOS_DET SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_INGE_CAMBIOS_DET=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (idIngeCambiosDetModified) {
					if (idIngeCambiosDetNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idIngeCambiosDet);
					}
					iIndex++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
					       psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (idIngeCambiosIncModified) {
					if (idIngeCambiosIncNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idIngeCambiosInc);
					}
					iIndex++;
				}
				if (idIngeIncidenciaModified) {
					if (idIngeIncidenciaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idIngeIncidencia);
					}
					iIndex++;
				}
				if (idIngeDetalleModified) {
					if (idIngeDetalleNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idIngeDetalle);
					}
					iIndex++;
				}
				if (fecHorIniTsModified) {
					if (fecHorIniTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
					       psUpdate.setTimestamp(iIndex, fecHorIniTs);
					}
					iIndex++;
				}
				if (fecHorFinTsModified) {
					if (fecHorFinTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
					       psUpdate.setTimestamp(iIndex, fecHorFinTs);
					}
					iIndex++;
				}
				if (potDisponibleModified) {
					if (potDisponibleNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, potDisponible);
					}
					iIndex++;
				}
				if (eneIndisponibleModified) {
					if (eneIndisponibleNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, eneIndisponible);
					}
					iIndex++;
				}
				if (fecHorCambioTsModified) {
					if (fecHorCambioTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
					       psUpdate.setTimestamp(iIndex, fecHorCambioTs);
					}
					iIndex++;
				}
				if (idIngeTramosModified) {
					if (idIngeTramosNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idIngeTramos);
					}
					iIndex++;
				}
				if (tipoInspeccionModified) {
					if (tipoInspeccionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, tipoInspeccion);
					}
					iIndex++;
				}
				if (acuerdoEjecucionModified) {
					if (acuerdoEjecucionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (acuerdoEjecucion) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (acumModified) {
					if (acumNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (acum) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (potIndisponibleModified) {
					if (potIndisponibleNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, potIndisponible);
					}
					iIndex++;
				}
				if (vaporModified) {
					if (vaporNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, vapor);
					}
					iIndex++;
				}
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				psUpdate.setLong(iIndex, idIngeCambiosDet);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				int iRowsModified = psUpdate.executeUpdate();
				if (iRowsModified == 0) {
					throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_INGE_CAMBIOS_DET");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		} // end if (hasColumnToUpdate)
      return true;
	}

	/**
	 * Delete this object from database
	 * @param _connection a Connection object
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idIngeCambiosDet);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);

			int iRowsModified = ps.executeUpdate();
			if (iRowsModified == 0) {
				throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_INGE_CAMBIOS_DET");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		this.setModifiedFlags();
      return true;
	}

	/**
	 * Read a CenopeIngeCambiosDet object from database
	 * @param _connection a Connection object
	 * @param _idIngeCambiosDet the id of the row to read
	 * @return the object read, or null if no row has that id
	 */
	public static CenopeIngeCambiosDet read(Connection _connection, long _idIngeCambiosDet) throws SQLException {
		CenopeIngeCambiosDet refCenopeIngeCambiosDet = new CenopeIngeCambiosDet();

		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idIngeCambiosDet);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeIngeCambiosDet.loadResultSet(rs);
		} else {
			refCenopeIngeCambiosDet = null;
		}
		ps.close();
		return refCenopeIngeCambiosDet;
	}

	/**
	 * Load a Resultset from database
	 * @param _rs a ResultSet as input parameter.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idIngeCambiosDet = _rs.getLong("ID_INGE_CAMBIOS_DET");
		this.idIngeCambiosDetNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            this.fecHorAct = new Date (_rs.getDate("FEC_HOR_ACT").getTime());
        }else {
            this.fecHorAct = null;
        }
        this.fecHorActNull = _rs.wasNull();        
        
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.idIngeCambiosInc = _rs.getLong("ID_INGE_CAMBIOS_INC");
		this.idIngeCambiosIncNull = _rs.wasNull();
		this.idIngeIncidencia = _rs.getLong("ID_INGE_INCIDENCIA");
		this.idIngeIncidenciaNull = _rs.wasNull();
		this.idIngeDetalle = _rs.getLong("ID_INGE_DETALLE");
		this.idIngeDetalleNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_INI_TS") != null) {
			this.fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
		} else {
			this.fecHorIniTs = null;
		}
		this.fecHorIniTsNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_FIN_TS") != null) {
			this.fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
		} else {
			this.fecHorFinTs = null;
		}
		this.fecHorFinTsNull = _rs.wasNull();
		
		this.potDisponible = _rs.getDouble("POT_DISPONIBLE");
		this.potDisponibleNull = _rs.wasNull();
		this.eneIndisponible = _rs.getDouble("ENE_INDISPONIBLE");
		this.eneIndisponibleNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_CAMBIO_TS") != null) {
			this.fecHorCambioTs = _rs.getTimestamp("FEC_HOR_CAMBIO_TS");
		} else {
			this.fecHorCambioTs = null;
		}
		this.fecHorCambioTsNull = _rs.wasNull();
		
		this.idIngeTramos = _rs.getLong("ID_INGE_TRAMOS");
		this.idIngeTramosNull = _rs.wasNull();
		this.tipoInspeccion = _rs.getString("TIPO_INSPECCION");
		this.tipoInspeccionNull = _rs.wasNull();
		this.acuerdoEjecucion = _rs.getBoolean("ACUERDO_EJECUCION");
		this.acuerdoEjecucionNull = _rs.wasNull();
		this.acum = _rs.getBoolean("ACUM");
		this.acumNull = _rs.wasNull();
		this.potIndisponible = _rs.getDouble("POT_INDISPONIBLE");
		this.potIndisponibleNull = _rs.wasNull();
		this.vapor = _rs.getDouble("VAPOR");
		this.vaporNull = _rs.wasNull();
		this.resetModifiedFlags();
	}

	/**
	 * Executes a query in a table to get that rows
	 * @param _connection a Connection object
	 * @return A Vector with the rows if finds some elements; an empty Vector otherwise.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
			String query = "SELECT * FROM CENOPE_INGE_CAMBIOS_DET ";
			if ((_where != null) && (_where.trim().length() > 0)) {
					query += "WHERE " + _where + " ";
			}
			if ((_sort != null) && (_sort.trim().length() > 0)) {
					query += " ORDER BY " + _sort + " ";
			}
         Statement myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);
			Vector myCenopeIngeCambiosDetes = new Vector();
			while (ls_rs.next()) {
				CenopeIngeCambiosDet myCenopeIngeCambiosDet = new CenopeIngeCambiosDet();
				myCenopeIngeCambiosDet.loadResultSet(ls_rs);
				myCenopeIngeCambiosDetes.addElement(myCenopeIngeCambiosDet);
			}
			ls_rs.close();
			myStatement.close();
			return myCenopeIngeCambiosDetes;
	}

	/**
	 * Executes a query in a table to get that rows
	 * @param _connection a Connection object
	 * @return An iterator
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
			String query = "SELECT * FROM CENOPE_INGE_CAMBIOS_DET ";
			if ((_where != null) && (_where.trim().length() > 0)) {
					query += "WHERE " + _where + " ";
			}
			if ((_sort != null) && (_sort.trim().length() > 0)) {
					query += " ORDER BY " + _sort + " ";
			}
         Statement myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);
			ISQLIterator itCenopeIngeCambiosDetes = new SQLIterator(ls_rs);
			return itCenopeIngeCambiosDetes;
	}

	protected static class SQLIterator implements ISQLIterator {
      ResultSet rs;
      boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException {
         rs = _rs;
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException {
         return ne;
		}
		public Object next() throws SQLException {
         if (this.hasNext()) {
					CenopeIngeCambiosDet myCenopeIngeCambiosDet = new CenopeIngeCambiosDet();
					myCenopeIngeCambiosDet.loadResultSet(rs);
					ne = rs.next();
					return myCenopeIngeCambiosDet;
         }
         throw new NoSuchElementException();
		}
		public void close() throws SQLException {
         Statement st = rs.getStatement();
         rs.close();
         st.close();
		}
	}

	/**
	 * Count all rows in table that match the criteria _where
	 * @param _connection a Connection object
	 * @params _where A SQL criteria
	 * @return the number of rows
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
			String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_CAMBIOS_DET ";
			if ((_where != null) && (_where.trim().length() > 0)) {
					query += "WHERE " + _where + " ";
			}
         Statement myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);
			ls_rs.next();
			long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
			ls_rs.close();
			myStatement.close();
			return ll_recordCount;
	}

	/**
	 * Sum the values of one column in all rows that match the criteria _where
	 * @param _connection a Connection object
	 * @params _where A SQL criteria
	 * @params _columnName A database column
	 * @return the sum of all elements
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
			String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_CAMBIOS_DET ";
			if ((_where != null) && (_where.trim().length() > 0)) {
					query += "WHERE " + _where + " ";
			}
         Statement myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);
			ls_rs.next();
			double ld_sumatory = ls_rs.getDouble("SUMATORY");
			ls_rs.close();
			myStatement.close();
			return ld_sumatory;
	}

	/**
	 * Returns the evaluation of a database function over a field given a criteria
	 * @param _connection a Connection object
	 * @params _where A SQL criteria
	 * @params _columnName A database column
	 * @params _function A database function
	 * @return the calculation
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
			String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_CAMBIOS_DET ";
			if ((_where != null) && (_where.trim().length() > 0)) {
					query += "WHERE " + _where + " ";
			}
         Statement myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);
			Object obj_result = null;
			if (ls_rs.next()) {
				obj_result = ls_rs.getObject("CALCULATION");
				if(obj_result instanceof java.math.BigDecimal){
					obj_result = new java.lang.Double(((java.math.BigDecimal)obj_result).doubleValue());
				}else if(obj_result instanceof java.sql.Timestamp){
					obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
				}
			}
			ls_rs.close();
			myStatement.close();
			return obj_result;
	}

	/**
	 * Gets the highest value of one column among the rows that match the criteria _where
	 * @param _connection a Connection object
	 * @params _where A SQL criteria
	 * @params _columnName A database column
	 * @return the maximum value
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
			return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Gets the lowest value of one column among the rows that match the criteria _where
	 * @param _connection a Connection object
	 * @params _where A SQL criteria
	 * @params _columnName A database column
	 * @return the minimum value
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
			return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	/**
	 * Set the field value 'idIngeCambiosDet' using sequence.
	 * @param _connection a Connection object.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_INGE_CAMBIOS_DET.NEXTVAL FROM DUAL");
			if (rs.next()) {
				this.setIdIngeCambiosDet(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}	

	/**
	 * Set the field value 'idIngeCambiosDet' using sequence.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			this.newId(conn);
		} finally {
			if (conn != null){
				refPool.freeConnection(conn);
			}
		}
	}	

}

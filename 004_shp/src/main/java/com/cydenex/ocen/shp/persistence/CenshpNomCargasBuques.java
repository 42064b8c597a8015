package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

/**
 * Maps CENSHP_NOM_CARGAS_BUQUES table.
 */
public class CenshpNomCargasBuques {

	private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_NOM_CARGAS_BUQUES(COD_NOM,ID_BUQUE,FECHA_HORA,FEC_HOR_CREACION,COD_USUARIO_ACT,PORCENTAJE_CARGA,TERMINAL_DESCARGA,COOLDOWN,UNIDAD_COOLDOWN,TIEMPO_CARGA,FECHA_48_INICIO,FECHA_48_FIN,LNG_VOLUMEN,LNG_ENERGIA_MMBTU,LNG_ENERGIA_KWH,FEC_HOR_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENSHP_NOM_CARGAS_BUQUES WHERE COD_NOM=? AND ID_BUQUE=? AND FECHA_HORA=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENSHP_NOM_CARGAS_BUQUES WHERE COD_NOM=? AND ID_BUQUE=? AND FECHA_HORA=?";

	private String codNom;
	private boolean codNomNull = true;
	private boolean codNomModified = false;
	private long idBuque;
	private boolean idBuqueNull = true;
	private boolean idBuqueModified = false;
	private Date fechaHora;
	private boolean fechaHoraNull = true;
	private boolean fechaHoraModified = false;
	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private double porcentajeCarga;
	private boolean porcentajeCargaNull = true;
	private boolean porcentajeCargaModified = false;
	private long terminalDescarga;
	private boolean terminalDescargaNull = true;
	private boolean terminalDescargaModified = false;
	private double cooldown;
	private boolean cooldownNull = true;
	private boolean cooldownModified = false;
	private long unidadCooldown;
	private boolean unidadCooldownNull = true;
	private boolean unidadCooldownModified = false;
	private double tiempoCarga;
	private boolean tiempoCargaNull = true;
	private boolean tiempoCargaModified = false;
	private Date fecha48Inicio;
	private boolean fecha48InicioNull = true;
	private boolean fecha48InicioModified = false;
	private Date fecha48Fin;
	private boolean fecha48FinNull = true;
	private boolean fecha48FinModified = false;
	private double lngVolumen;
	private boolean lngVolumenNull = true;
	private boolean lngVolumenModified = false;
	private double lngEnergiaMmbtu;
	private boolean lngEnergiaMmbtuNull = true;
	private boolean lngEnergiaMmbtuModified = false;
	private double lngEnergiaKwh;
	private boolean lngEnergiaKwhNull = true;
	private boolean lngEnergiaKwhModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;

	/** 
	* Maps ' property.
	* Type <code>CHAR</code>. 
	*/
	public String getCodNom() {
		if (codNom == null) return "";
		else if (codNom.equals("null")) return "";
		else return codNom;
	}

	/** 
	* Sets ' property.
	* @param _codNom 
	*/
	public void setCodNom(String _codNom) {
		codNom = _codNom;
		codNomModified = true;
		codNomNull = (codNom == null);
	}

	/** 
	* Sets the ' property to <code>NULL</code> value.
	*/
	public void setNullCodNom() {
		codNom = null;
		codNomModified = true;
		codNomNull = true;
	}

	/** Returns true if the property ' is null.
	*/
	public boolean isNullCodNom() {
		return codNomNull;
	}

	/** 
	* Maps ' property.
	* Type <code>NUMBER</code>. 
	*/
	public long getIdBuque() {
		return idBuque;
	}

	/** 
	* Sets ' property.
	* @param _idBuque 
	*/
	public void setIdBuque(long _idBuque) {
		idBuque = _idBuque;
		idBuqueModified = true;
		idBuqueNull = false;
	}

	/** 
	* Sets the ' property to <code>NULL</code> value.
	*/
	public void setNullIdBuque() {
		idBuque = 0;
		idBuqueModified = true;
		idBuqueNull = true;
	}

	/** Returns the sum of the ' column in the rows that match to the specified where clause
	* @param _connection a <code>Connection</code> object.
	* @param _where a where clause.
	* @return a <code>double</code> value of the sum.
	* @exception java.sql.SQLException
	*/
	public static double sumIdBuque(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_BUQUE");
	}

	/** Returns true if the property ' is null.
	*/
	public boolean isNullIdBuque() {
		return idBuqueNull;
	}

	/** 
	* Maps ' property.
	* Type <code>DATE</code>. 
	*/
	public Date getFechaHora() {
		return fechaHora;
	}

	/** 
	* Sets ' property.
	* @param _fechaHora 
	*/
	public void setFechaHora(Date _fechaHora) {
		fechaHora = SQLLanguageHelper.simpleDateWithoutTime(_fechaHora);
		fechaHoraModified = true;
		fechaHoraNull = (fechaHora == null);
	}

	/** 
	* Sets the ' property with date and time. 
	* @param _fechaHora 
	*/
	public void setFechaHoraExtended(Date _fechaHora) {
		fechaHora = _fechaHora;
		fechaHoraModified = true;
		fechaHoraNull = (fechaHora == null);
	}

	/** 
	* Sets the ' property to <code>NULL</code> value.
	*/
	public void setNullFechaHora() {
		fechaHora = null;
		fechaHoraModified = true;
		fechaHoraNull = true;
	}

	/** Returns true if the property ' is null.
	*/
	public boolean isNullFechaHora() {
		return fechaHoraNull;
	}

	/** 
	* Maps ' property.
	* Type <code>DATE</code>. 
	*/
	public Date getFecHorCreacion() {
		return fecHorCreacion;
	}

	/** 
	* Sets ' property.
	* @param _fecHorCreacion 
	*/
	public void setFecHorCreacion(Date _fecHorCreacion) {
		fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	/** 
	* Sets the ' property with date and time. 
	* @param _fecHorCreacion 
	*/
	public void setFecHorCreacionExtended(Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	/** 
	* Sets the ' property to <code>NULL</code> value.
	*/
	public void setNullFecHorCreacion() {
		fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	/** Returns true if the property ' is null.
	*/
	public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
	}

	/** 
	* Maps ' property.
	* Type <code>NUMBER</code>. 
	*/
	public long getOptimistLock() {
		return optimistLock;
	}

	/** 
	* Sets ' property.
	* @param _optimistLock 
	*/
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/** 
	* Sets the ' property to <code>NULL</code> value.
	*/
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/** Returns the sum of the ' column in the rows that match to the specified where clause
	* @param _connection a <code>Connection</code> object.
	* @param _where a where clause.
	* @return a <code>double</code> value of the sum.
	* @exception java.sql.SQLException
	*/
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/** Returns true if the property ' is null.
	*/
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/** 
	* Maps ' property.
	* Type <code>CHAR</code>. 
	*/
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) return "";
		else if (codUsuarioAct.equals("null")) return "";
		else return codUsuarioAct;
	}

	/** 
	* Sets ' property.
	* @param _codUsuarioAct 
	*/
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

	/** 
	* Sets the ' property to <code>NULL</code> value.
	*/
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/** Returns true if the property ' is null.
	*/
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	/** 
	* Maps ' property.
	* Type <code>NUMBER</code>. 
	*/
	public double getPorcentajeCarga() {
		return porcentajeCarga;
	}

	/** 
	* Sets ' property.
	* @param _porcentajeCarga 
	*/
	public void setPorcentajeCarga(double _porcentajeCarga) {
		porcentajeCarga = _porcentajeCarga;
		porcentajeCargaModified = true;
		porcentajeCargaNull = false;
	}

	/** 
	* Sets the ' property to <code>NULL</code> value.
	*/
	public void setNullPorcentajeCarga() {
		porcentajeCarga = 0;
		porcentajeCargaModified = true;
		porcentajeCargaNull = true;
	}

	/** Returns the sum of the ' column in the rows that match to the specified where clause
	* @param _connection a <code>Connection</code> object.
	* @param _where a where clause.
	* @return a <code>double</code> value of the sum.
	* @exception java.sql.SQLException
	*/
	public static double sumPorcentajeCarga(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "PORCENTAJE_CARGA");
	}

	/** Returns true if the property ' is null.
	*/
	public boolean isNullPorcentajeCarga() {
		return porcentajeCargaNull;
	}

	/** 
	* Maps ' property.
	* Type <code>NUMBER</code>. 
	*/
	public long getTerminalDescarga() {
		return terminalDescarga;
	}

	/** 
	* Sets ' property.
	* @param _terminalDescarga 
	*/
	public void setTerminalDescarga(long _terminalDescarga) {
		terminalDescarga = _terminalDescarga;
		terminalDescargaModified = true;
		terminalDescargaNull = false;
	}

	/** 
	* Sets the ' property to <code>NULL</code> value.
	*/
	public void setNullTerminalDescarga() {
		terminalDescarga = 0;
		terminalDescargaModified = true;
		terminalDescargaNull = true;
	}

	/** Returns the sum of the ' column in the rows that match to the specified where clause
	* @param _connection a <code>Connection</code> object.
	* @param _where a where clause.
	* @return a <code>double</code> value of the sum.
	* @exception java.sql.SQLException
	*/
	public static double sumTerminalDescarga(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "TERMINAL_DESCARGA");
	}

	/** Returns true if the property ' is null.
	*/
	public boolean isNullTerminalDescarga() {
		return terminalDescargaNull;
	}

	/** 
	* Maps ' property.
	* Type <code>NUMBER</code>. 
	*/
	public double getCooldown() {
		return cooldown;
	}

	/** 
	* Sets ' property.
	* @param _cooldown 
	*/
	public void setCooldown(double _cooldown) {
		cooldown = _cooldown;
		cooldownModified = true;
		cooldownNull = false;
	}

	/** 
	* Sets the ' property to <code>NULL</code> value.
	*/
	public void setNullCooldown() {
		cooldown = 0;
		cooldownModified = true;
		cooldownNull = true;
	}

	/** Returns the sum of the ' column in the rows that match to the specified where clause
	* @param _connection a <code>Connection</code> object.
	* @param _where a where clause.
	* @return a <code>double</code> value of the sum.
	* @exception java.sql.SQLException
	*/
	public static double sumCooldown(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COOLDOWN");
	}

	/** Returns true if the property ' is null.
	*/
	public boolean isNullCooldown() {
		return cooldownNull;
	}

	/** 
	* Maps ' property.
	* Type <code>NUMBER</code>. 
	*/
	public long getUnidadCooldown() {
		return unidadCooldown;
	}

	/** 
	* Sets ' property.
	* @param _unidadCooldown 
	*/
	public void setUnidadCooldown(long _unidadCooldown) {
		unidadCooldown = _unidadCooldown;
		unidadCooldownModified = true;
		unidadCooldownNull = false;
	}

	/** 
	* Sets the ' property to <code>NULL</code> value.
	*/
	public void setNullUnidadCooldown() {
		unidadCooldown = 0;
		unidadCooldownModified = true;
		unidadCooldownNull = true;
	}

	/** Returns the sum of the ' column in the rows that match to the specified where clause
	* @param _connection a <code>Connection</code> object.
	* @param _where a where clause.
	* @return a <code>double</code> value of the sum.
	* @exception java.sql.SQLException
	*/
	public static double sumUnidadCooldown(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "UNIDAD_COOLDOWN");
	}

	/** Returns true if the property ' is null.
	*/
	public boolean isNullUnidadCooldown() {
		return unidadCooldownNull;
	}

	/** 
	* Maps ' property.
	* Type <code>NUMBER</code>. 
	*/
	public double getTiempoCarga() {
		return tiempoCarga;
	}

	/** 
	* Sets ' property.
	* @param _tiempoCarga 
	*/
	public void setTiempoCarga(double _tiempoCarga) {
		tiempoCarga = _tiempoCarga;
		tiempoCargaModified = true;
		tiempoCargaNull = false;
	}

	/** 
	* Sets the ' property to <code>NULL</code> value.
	*/
	public void setNullTiempoCarga() {
		tiempoCarga = 0;
		tiempoCargaModified = true;
		tiempoCargaNull = true;
	}

	/** Returns the sum of the ' column in the rows that match to the specified where clause
	* @param _connection a <code>Connection</code> object.
	* @param _where a where clause.
	* @return a <code>double</code> value of the sum.
	* @exception java.sql.SQLException
	*/
	public static double sumTiempoCarga(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "TIEMPO_CARGA");
	}

	/** Returns true if the property ' is null.
	*/
	public boolean isNullTiempoCarga() {
		return tiempoCargaNull;
	}

	/** 
	* Maps ' property.
	* Type <code>DATE</code>. 
	*/
	public Date getFecha48Inicio() {
		return fecha48Inicio;
	}

	/** 
	* Sets ' property.
	* @param _fecha48Inicio 
	*/
	public void setFecha48Inicio(Date _fecha48Inicio) {
		fecha48Inicio = SQLLanguageHelper.simpleDateWithoutTime(_fecha48Inicio);
		fecha48InicioModified = true;
		fecha48InicioNull = (fecha48Inicio == null);
	}

	/** 
	* Sets the ' property with date and time. 
	* @param _fecha48Inicio 
	*/
	public void setFecha48InicioExtended(Date _fecha48Inicio) {
		fecha48Inicio = _fecha48Inicio;
		fecha48InicioModified = true;
		fecha48InicioNull = (fecha48Inicio == null);
	}

	/** 
	* Sets the ' property to <code>NULL</code> value.
	*/
	public void setNullFecha48Inicio() {
		fecha48Inicio = null;
		fecha48InicioModified = true;
		fecha48InicioNull = true;
	}

	/** Returns true if the property ' is null.
	*/
	public boolean isNullFecha48Inicio() {
		return fecha48InicioNull;
	}

	/** 
	* Maps ' property.
	* Type <code>DATE</code>. 
	*/
	public Date getFecha48Fin() {
		return fecha48Fin;
	}

	/** 
	* Sets ' property.
	* @param _fecha48Fin 
	*/
	public void setFecha48Fin(Date _fecha48Fin) {
		fecha48Fin = SQLLanguageHelper.simpleDateWithoutTime(_fecha48Fin);
		fecha48FinModified = true;
		fecha48FinNull = (fecha48Fin == null);
	}

	/** 
	* Sets the ' property with date and time. 
	* @param _fecha48Fin 
	*/
	public void setFecha48FinExtended(Date _fecha48Fin) {
		fecha48Fin = _fecha48Fin;
		fecha48FinModified = true;
		fecha48FinNull = (fecha48Fin == null);
	}

	/** 
	* Sets the ' property to <code>NULL</code> value.
	*/
	public void setNullFecha48Fin() {
		fecha48Fin = null;
		fecha48FinModified = true;
		fecha48FinNull = true;
	}

	/** Returns true if the property ' is null.
	*/
	public boolean isNullFecha48Fin() {
		return fecha48FinNull;
	}

	/** 
	* Maps ' property.
	* Type <code>NUMBER</code>. 
	*/
	public double getLngVolumen() {
		return lngVolumen;
	}

	/** 
	* Sets ' property.
	* @param _lngVolumen 
	*/
	public void setLngVolumen(double _lngVolumen) {
		lngVolumen = _lngVolumen;
		lngVolumenModified = true;
		lngVolumenNull = false;
	}

	/** 
	* Sets the ' property to <code>NULL</code> value.
	*/
	public void setNullLngVolumen() {
		lngVolumen = 0;
		lngVolumenModified = true;
		lngVolumenNull = true;
	}

	/** Returns the sum of the ' column in the rows that match to the specified where clause
	* @param _connection a <code>Connection</code> object.
	* @param _where a where clause.
	* @return a <code>double</code> value of the sum.
	* @exception java.sql.SQLException
	*/
	public static double sumLngVolumen(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "LNG_VOLUMEN");
	}

	/** Returns true if the property ' is null.
	*/
	public boolean isNullLngVolumen() {
		return lngVolumenNull;
	}

	/** 
	* Maps ' property.
	* Type <code>NUMBER</code>. 
	*/
	public double getLngEnergiaMmbtu() {
		return lngEnergiaMmbtu;
	}

	/** 
	* Sets ' property.
	* @param _lngEnergiaMmbtu 
	*/
	public void setLngEnergiaMmbtu(double _lngEnergiaMmbtu) {
		lngEnergiaMmbtu = _lngEnergiaMmbtu;
		lngEnergiaMmbtuModified = true;
		lngEnergiaMmbtuNull = false;
	}

	/** 
	* Sets the ' property to <code>NULL</code> value.
	*/
	public void setNullLngEnergiaMmbtu() {
		lngEnergiaMmbtu = 0;
		lngEnergiaMmbtuModified = true;
		lngEnergiaMmbtuNull = true;
	}

	/** Returns the sum of the ' column in the rows that match to the specified where clause
	* @param _connection a <code>Connection</code> object.
	* @param _where a where clause.
	* @return a <code>double</code> value of the sum.
	* @exception java.sql.SQLException
	*/
	public static double sumLngEnergiaMmbtu(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "LNG_ENERGIA_MMBTU");
	}

	/** Returns true if the property ' is null.
	*/
	public boolean isNullLngEnergiaMmbtu() {
		return lngEnergiaMmbtuNull;
	}

	/** 
	* Maps ' property.
	* Type <code>NUMBER</code>. 
	*/
	public double getLngEnergiaKwh() {
		return lngEnergiaKwh;
	}

	/** 
	* Sets ' property.
	* @param _lngEnergiaKwh 
	*/
	public void setLngEnergiaKwh(double _lngEnergiaKwh) {
		lngEnergiaKwh = _lngEnergiaKwh;
		lngEnergiaKwhModified = true;
		lngEnergiaKwhNull = false;
	}

	/** 
	* Sets the ' property to <code>NULL</code> value.
	*/
	public void setNullLngEnergiaKwh() {
		lngEnergiaKwh = 0;
		lngEnergiaKwhModified = true;
		lngEnergiaKwhNull = true;
	}

	/** Returns the sum of the ' column in the rows that match to the specified where clause
	* @param _connection a <code>Connection</code> object.
	* @param _where a where clause.
	* @return a <code>double</code> value of the sum.
	* @exception java.sql.SQLException
	*/
	public static double sumLngEnergiaKwh(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "LNG_ENERGIA_KWH");
	}

	/** Returns true if the property ' is null.
	*/
	public boolean isNullLngEnergiaKwh() {
		return lngEnergiaKwhNull;
	}

	/** 
	* Maps ' property.
	* Type <code>DATE</code>. 
	*/
	public Date getFecHorAct() {
		return fecHorAct;
	}

	/** 
	* Sets ' property.
	* @param _fecHorAct 
	*/
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/** 
	* Sets the ' property with date and time. 
	* @param _fecHorAct 
	*/
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/** 
	* Sets the ' property to <code>NULL</code> value.
	*/
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/** Returns true if the property ' is null.
	*/
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/** 
	* Maps ' property.
	* Type <code>CHAR</code>. 
	*/
	public String getProgramaAct() {
		if (programaAct == null) return "";
		else if (programaAct.equals("null")) return "";
		else return programaAct;
	}

	/** 
	* Sets ' property.
	* @param _programaAct 
	*/
	public void setProgramaAct(String _programaAct) {
		programaAct = _programaAct;
		programaActModified = true;
		programaActNull = (programaAct == null);
	}

	/** 
	* Sets the ' property to <code>NULL</code> value.
	*/
	public void setNullProgramaAct() {
		programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}

	/** Returns true if the property ' is null.
	*/
	public boolean isNullProgramaAct() {
		return programaActNull;
	}


	/** Returns a copy of the current object. Date properties are copied as they stand.
	* @return a copy of the current object.
	*/
	public CenshpNomCargasBuques copy() {
		CenshpNomCargasBuques newObj = new CenshpNomCargasBuques();
		if (codNomNull) newObj.setNullCodNom();
		else newObj.setCodNom(getCodNom());
		if (idBuqueNull) newObj.setNullIdBuque();
		else newObj.setIdBuque(getIdBuque());
		if (fechaHoraNull) newObj.setNullFechaHora();
		else newObj.setFechaHoraExtended(getFechaHora());
		if (fecHorCreacionNull) newObj.setNullFecHorCreacion();
		else newObj.setFecHorCreacionExtended(getFecHorCreacion());
		if (optimistLockNull) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());
		if (codUsuarioActNull) newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(getCodUsuarioAct());
		if (porcentajeCargaNull) newObj.setNullPorcentajeCarga();
		else newObj.setPorcentajeCarga(getPorcentajeCarga());
		if (terminalDescargaNull) newObj.setNullTerminalDescarga();
		else newObj.setTerminalDescarga(getTerminalDescarga());
		if (cooldownNull) newObj.setNullCooldown();
		else newObj.setCooldown(getCooldown());
		if (unidadCooldownNull) newObj.setNullUnidadCooldown();
		else newObj.setUnidadCooldown(getUnidadCooldown());
		if (tiempoCargaNull) newObj.setNullTiempoCarga();
		else newObj.setTiempoCarga(getTiempoCarga());
		if (fecha48InicioNull) newObj.setNullFecha48Inicio();
		else newObj.setFecha48InicioExtended(getFecha48Inicio());
		if (fecha48FinNull) newObj.setNullFecha48Fin();
		else newObj.setFecha48FinExtended(getFecha48Fin());
		if (lngVolumenNull) newObj.setNullLngVolumen();
		else newObj.setLngVolumen(getLngVolumen());
		if (lngEnergiaMmbtuNull) newObj.setNullLngEnergiaMmbtu();
		else newObj.setLngEnergiaMmbtu(getLngEnergiaMmbtu());
		if (lngEnergiaKwhNull) newObj.setNullLngEnergiaKwh();
		else newObj.setLngEnergiaKwh(getLngEnergiaKwh());
		if (fecHorActNull) newObj.setNullFecHorAct();
		else newObj.setFecHorActExtended(getFecHorAct());
		if (programaActNull) newObj.setNullProgramaAct();
		else newObj.setProgramaAct(getProgramaAct());
		return newObj;
	}

	/** Inserts the current object in the CENSHP_NOM_CARGAS_BUQUES table. Only the modified columns and OPTIMIST_LOCK are written.
	* @param _connection a <code>Connection</code> object.
	* @return a boolean result. If true the operation was successful.
	* @exception java.sql.SQLException
	*/
	public boolean insert(Connection _connection) throws SQLException {
		String  query = null;
		StringBuffer strColumns = new StringBuffer(284);
		StringBuffer strValues = new StringBuffer(54);
		char cFirstTime = ' ';
		if (codNomModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_NOM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idBuqueModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_BUQUE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fechaHoraModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FECHA_HORA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorCreacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (porcentajeCargaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("PORCENTAJE_CARGA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (terminalDescargaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("TERMINAL_DESCARGA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (cooldownModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COOLDOWN");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (unidadCooldownModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UNIDAD_COOLDOWN");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (tiempoCargaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("TIEMPO_CARGA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecha48InicioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FECHA_48_INICIO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecha48FinModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FECHA_48_FIN");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (lngVolumenModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("LNG_VOLUMEN");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (lngEnergiaMmbtuModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("LNG_ENERGIA_MMBTU");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (lngEnergiaKwhModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("LNG_ENERGIA_KWH");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (programaActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(48+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENSHP_NOM_CARGAS_BUQUES(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		query = strSentence.toString();
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(query);
			if (codNomModified) {
				if (codNomNull) ps.setNull(iIndex,Types.VARCHAR);
				else ps.setString(iIndex,codNom);
				iIndex ++;
			}
			if (idBuqueModified) {
				if (idBuqueNull) ps.setNull(iIndex,Types.NUMERIC);
				else ps.setLong(iIndex,idBuque);
				iIndex ++;
			}
			if (fechaHoraModified) {
				if (fechaHoraNull) ps.setNull(iIndex,Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(fechaHora.getTime()));
				iIndex ++;
			}
			if (fecHorCreacionModified) {
				if (fecHorCreacionNull) ps.setNull(iIndex,Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
				iIndex ++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) ps.setNull(iIndex,Types.VARCHAR);
				else ps.setString(iIndex,codUsuarioAct);
				iIndex ++;
			}
			if (porcentajeCargaModified) {
				if (porcentajeCargaNull) ps.setNull(iIndex,Types.DOUBLE);
				else ps.setDouble(iIndex,porcentajeCarga);
				iIndex ++;
			}
			if (terminalDescargaModified) {
				if (terminalDescargaNull) ps.setNull(iIndex,Types.NUMERIC);
				else ps.setLong(iIndex,terminalDescarga);
				iIndex ++;
			}
			if (cooldownModified) {
				if (cooldownNull) ps.setNull(iIndex,Types.DOUBLE);
				else ps.setDouble(iIndex,cooldown);
				iIndex ++;
			}
			if (unidadCooldownModified) {
				if (unidadCooldownNull) ps.setNull(iIndex,Types.NUMERIC);
				else ps.setLong(iIndex,unidadCooldown);
				iIndex ++;
			}
			if (tiempoCargaModified) {
				if (tiempoCargaNull) ps.setNull(iIndex,Types.DOUBLE);
				else ps.setDouble(iIndex,tiempoCarga);
				iIndex ++;
			}
			if (fecha48InicioModified) {
				if (fecha48InicioNull) ps.setNull(iIndex,Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecha48Inicio.getTime()));
				iIndex ++;
			}
			if (fecha48FinModified) {
				if (fecha48FinNull) ps.setNull(iIndex,Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecha48Fin.getTime()));
				iIndex ++;
			}
			if (lngVolumenModified) {
				if (lngVolumenNull) ps.setNull(iIndex,Types.DOUBLE);
				else ps.setDouble(iIndex,lngVolumen);
				iIndex ++;
			}
			if (lngEnergiaMmbtuModified) {
				if (lngEnergiaMmbtuNull) ps.setNull(iIndex,Types.DOUBLE);
				else ps.setDouble(iIndex,lngEnergiaMmbtu);
				iIndex ++;
			}
			if (lngEnergiaKwhModified) {
				if (lngEnergiaKwhNull) ps.setNull(iIndex,Types.DOUBLE);
				else ps.setDouble(iIndex,lngEnergiaKwh);
				iIndex ++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) ps.setNull(iIndex,Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex ++;
			}
			if (programaActModified) {
				if (programaActNull) ps.setNull(iIndex,Types.VARCHAR);
				else ps.setString(iIndex,programaAct);
				iIndex ++;
			}
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} 
		finally {
			if (ps != null) ps.close();
		}
		return true;
	}

	/** Inserts the current object writing every column, null values included.
	* @param _connection a <code>Connection</code> object.
	* @return a boolean result. If true, the operation is successfull.
	* @exception java.sql.SQLException
	*/
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		String  query = SQL_INSERT_ALL;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(query);
			if (codNomNull) ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex,codNom);
			iIndex ++;
			if (idBuqueNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setLong(iIndex,idBuque);
			iIndex ++;
			if (fechaHoraNull) ps.setNull(iIndex,Types.DATE);
			else ps.setTimestamp(iIndex,new java.sql.Timestamp(fechaHora.getTime()));
			iIndex ++;
			if (fecHorCreacionNull) ps.setNull(iIndex,Types.DATE);
			else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
			iIndex ++;
			if (codUsuarioActNull) ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex,codUsuarioAct);
			iIndex ++;
			if (porcentajeCargaNull) ps.setNull(iIndex,Types.DOUBLE);
			else ps.setDouble(iIndex,porcentajeCarga);
			iIndex ++;
			if (terminalDescargaNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setLong(iIndex,terminalDescarga);
			iIndex ++;
			if (cooldownNull) ps.setNull(iIndex,Types.DOUBLE);
			else ps.setDouble(iIndex,cooldown);
			iIndex ++;
			if (unidadCooldownNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setLong(iIndex,unidadCooldown);
			iIndex ++;
			if (tiempoCargaNull) ps.setNull(iIndex,Types.DOUBLE);
			else ps.setDouble(iIndex,tiempoCarga);
			iIndex ++;
			if (fecha48InicioNull) ps.setNull(iIndex,Types.DATE);
			else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecha48Inicio.getTime()));
			iIndex ++;
			if (fecha48FinNull) ps.setNull(iIndex,Types.DATE);
			else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecha48Fin.getTime()));
			iIndex ++;
			if (lngVolumenNull) ps.setNull(iIndex,Types.DOUBLE);
			else ps.setDouble(iIndex,lngVolumen);
			iIndex ++;
			if (lngEnergiaMmbtuNull) ps.setNull(iIndex,Types.DOUBLE);
			else ps.setDouble(iIndex,lngEnergiaMmbtu);
			iIndex ++;
			if (lngEnergiaKwhNull) ps.setNull(iIndex,Types.DOUBLE);
			else ps.setDouble(iIndex,lngEnergiaKwh);
			iIndex ++;
			if (fecHorActNull) ps.setNull(iIndex,Types.DATE);
			else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex ++;
			if (programaActNull) ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex,programaAct);
			iIndex ++;
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} 
		finally {
			if (ps != null) ps.close();
		}
		return true;
	}

	/** Updates the values of the fields of the current model in the CENSHP_NOM_CARGAS_BUQUES table. 
	* @param _connection a <code>Connection</code> object.
	* @return a boolean result. If true, the operation is successfull.
	* @exception java.sql.SQLException
	*/
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		String  query = null;
		StringBuffer strSet = new StringBuffer(320);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (codNomModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_NOM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idBuqueModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_BUQUE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaHoraModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_HORA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorCreacionModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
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
		if (porcentajeCargaModified) {
			strSet.append(cFirstTime);
			strSet.append("PORCENTAJE_CARGA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (terminalDescargaModified) {
			strSet.append(cFirstTime);
			strSet.append("TERMINAL_DESCARGA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (cooldownModified) {
			strSet.append(cFirstTime);
			strSet.append("COOLDOWN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (unidadCooldownModified) {
			strSet.append(cFirstTime);
			strSet.append("UNIDAD_COOLDOWN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tiempoCargaModified) {
			strSet.append(cFirstTime);
			strSet.append("TIEMPO_CARGA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecha48InicioModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_48_INICIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecha48FinModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_48_FIN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (lngVolumenModified) {
			strSet.append(cFirstTime);
			strSet.append("LNG_VOLUMEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (lngEnergiaMmbtuModified) {
			strSet.append(cFirstTime);
			strSet.append("LNG_ENERGIA_MMBTU");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (lngEnergiaKwhModified) {
			strSet.append(cFirstTime);
			strSet.append("LNG_ENERGIA_KWH");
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
		if (programaActModified) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(42+strSet.length()+62);
			strSentence.append("UPDATE CENSHP_NOM_CARGAS_BUQUES SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE COD_NOM=? AND ID_BUQUE=? AND FECHA_HORA=? AND OPTIMIST_LOCK=?");
			query = strSentence.toString();
			PreparedStatement ps = null;
			int iIndex = 1;
			try {
				ps = _connection.prepareStatement(query);
				if (codNomModified) {
					if (codNomNull) ps.setNull(iIndex,Types.VARCHAR);
					else ps.setString(iIndex,codNom);
					iIndex ++;
				}
				if (idBuqueModified) {
					if (idBuqueNull) ps.setNull(iIndex,Types.NUMERIC);
					else ps.setLong(iIndex,idBuque);
					iIndex ++;
				}
				if (fechaHoraModified) {
					if (fechaHoraNull) ps.setNull(iIndex,Types.DATE);
					else ps.setTimestamp(iIndex,new java.sql.Timestamp(fechaHora.getTime()));
					iIndex ++;
				}
				if (fecHorCreacionModified) {
					if (fecHorCreacionNull) ps.setNull(iIndex,Types.DATE);
					else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
					iIndex ++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull) ps.setNull(iIndex,Types.VARCHAR);
					else ps.setString(iIndex,codUsuarioAct);
					iIndex ++;
				}
				if (porcentajeCargaModified) {
					if (porcentajeCargaNull) ps.setNull(iIndex,Types.DOUBLE);
					else ps.setDouble(iIndex,porcentajeCarga);
					iIndex ++;
				}
				if (terminalDescargaModified) {
					if (terminalDescargaNull) ps.setNull(iIndex,Types.NUMERIC);
					else ps.setLong(iIndex,terminalDescarga);
					iIndex ++;
				}
				if (cooldownModified) {
					if (cooldownNull) ps.setNull(iIndex,Types.DOUBLE);
					else ps.setDouble(iIndex,cooldown);
					iIndex ++;
				}
				if (unidadCooldownModified) {
					if (unidadCooldownNull) ps.setNull(iIndex,Types.NUMERIC);
					else ps.setLong(iIndex,unidadCooldown);
					iIndex ++;
				}
				if (tiempoCargaModified) {
					if (tiempoCargaNull) ps.setNull(iIndex,Types.DOUBLE);
					else ps.setDouble(iIndex,tiempoCarga);
					iIndex ++;
				}
				if (fecha48InicioModified) {
					if (fecha48InicioNull) ps.setNull(iIndex,Types.DATE);
					else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecha48Inicio.getTime()));
					iIndex ++;
				}
				if (fecha48FinModified) {
					if (fecha48FinNull) ps.setNull(iIndex,Types.DATE);
					else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecha48Fin.getTime()));
					iIndex ++;
				}
				if (lngVolumenModified) {
					if (lngVolumenNull) ps.setNull(iIndex,Types.DOUBLE);
					else ps.setDouble(iIndex,lngVolumen);
					iIndex ++;
				}
				if (lngEnergiaMmbtuModified) {
					if (lngEnergiaMmbtuNull) ps.setNull(iIndex,Types.DOUBLE);
					else ps.setDouble(iIndex,lngEnergiaMmbtu);
					iIndex ++;
				}
				if (lngEnergiaKwhModified) {
					if (lngEnergiaKwhNull) ps.setNull(iIndex,Types.DOUBLE);
					else ps.setDouble(iIndex,lngEnergiaKwh);
					iIndex ++;
				}
				if (fecHorActModified) {
					if (fecHorActNull) ps.setNull(iIndex,Types.DATE);
					else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
					iIndex ++;
				}
				if (programaActModified) {
					if (programaActNull) ps.setNull(iIndex,Types.VARCHAR);
					else ps.setString(iIndex,programaAct);
					iIndex ++;
				}
				if (optimistLock < 99) lNextOptimistLock = optimistLock + 1;
				else lNextOptimistLock = 1;
				ps.setLong(iIndex, lNextOptimistLock);iIndex ++;
				ps.setString(iIndex,codNom);
				iIndex ++;
				ps.setLong(iIndex,idBuque);
				iIndex ++;
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fechaHora.getTime()));
				iIndex ++;
				ps.setLong(iIndex,optimistLock);
				if (ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_NOM_CARGAS_BUQUES");
			} 
			finally {
				if (ps != null) ps.close();
			}
			setOptimistLock(lNextOptimistLock);
		}
		return true;
	}

	/** Deletes the current object from the CENSHP_NOM_CARGAS_BUQUES table. This method requires that the key(s) of the table be initialized.. 
	* @param _connection a <code>Connection</code> object.
	* @return a boolean result. If true, the operation is successfull.
	* @exception java.sql.SQLException
	*/
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		String  query = SQL_DELETE;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(query);
			ps.setString(iIndex,codNom);
			iIndex ++;
			ps.setLong(iIndex,idBuque);
			iIndex ++;
			ps.setTimestamp(iIndex,new java.sql.Timestamp(fechaHora.getTime()));
			iIndex ++;
			ps.setLong(iIndex,optimistLock);
			if (ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_NOM_CARGAS_BUQUES");
		} 
		finally {
			if (ps != null) ps.close();
		}
		return true;
	}

	/** Finds and reads a specific row in the CENSHP_NOM_CARGAS_BUQUES table by its keys.
	* @param _connection a <code>Connection</code> object.
	* @return An object with the data, if exists in the database, null otherwise.
	* @exception java.sql.SQLException
	*/
	public static CenshpNomCargasBuques read(Connection _connection, String _codNom, long _idBuque, Date _fechaHora) throws SQLException {
		CenshpNomCargasBuques refCenshpNomCargasBuques = new CenshpNomCargasBuques();
		PreparedStatement ps = null;
		String  query = SQL_READ;
		int iIndex = 1;
		ps = _connection.prepareStatement(query);
		ps.setString(iIndex,_codNom);
		iIndex ++;
		ps.setLong(iIndex,_idBuque);
		iIndex ++;
		ps.setTimestamp(iIndex,new java.sql.Timestamp(_fechaHora.getTime()));
		iIndex ++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenshpNomCargasBuques.loadResultSet(rs);
		}
		else {
			refCenshpNomCargasBuques = null;
		}
		ps.close();
		return refCenshpNomCargasBuques;
	}

	/** Load the current object with the current row of the ResultSet.
	* @param _rs the ResultSet.
	* @exception java.sql.SQLException
	*/
	public void loadResultSet(ResultSet _rs) throws SQLException {
		codNom = _rs.getString("COD_NOM");
		codNomNull = _rs.wasNull();
		idBuque = _rs.getLong("ID_BUQUE");
		idBuqueNull = _rs.wasNull();
		if (_rs.getTimestamp("FECHA_HORA") != null)	fechaHora = new Date(_rs.getTimestamp("FECHA_HORA").getTime());
		else fechaHora = null;
		fechaHoraNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_CREACION") != null)	fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		else fecHorCreacion = null;
		fecHorCreacionNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		porcentajeCarga = _rs.getDouble("PORCENTAJE_CARGA");
		porcentajeCargaNull = _rs.wasNull();
		terminalDescarga = _rs.getLong("TERMINAL_DESCARGA");
		terminalDescargaNull = _rs.wasNull();
		cooldown = _rs.getDouble("COOLDOWN");
		cooldownNull = _rs.wasNull();
		unidadCooldown = _rs.getLong("UNIDAD_COOLDOWN");
		unidadCooldownNull = _rs.wasNull();
		tiempoCarga = _rs.getDouble("TIEMPO_CARGA");
		tiempoCargaNull = _rs.wasNull();
		if (_rs.getTimestamp("FECHA_48_INICIO") != null)	fecha48Inicio = new Date(_rs.getTimestamp("FECHA_48_INICIO").getTime());
		else fecha48Inicio = null;
		fecha48InicioNull = _rs.wasNull();
		if (_rs.getTimestamp("FECHA_48_FIN") != null)	fecha48Fin = new Date(_rs.getTimestamp("FECHA_48_FIN").getTime());
		else fecha48Fin = null;
		fecha48FinNull = _rs.wasNull();
		lngVolumen = _rs.getDouble("LNG_VOLUMEN");
		lngVolumenNull = _rs.wasNull();
		lngEnergiaMmbtu = _rs.getDouble("LNG_ENERGIA_MMBTU");
		lngEnergiaMmbtuNull = _rs.wasNull();
		lngEnergiaKwh = _rs.getDouble("LNG_ENERGIA_KWH");
		lngEnergiaKwhNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_ACT") != null)	fecHorAct = new Date(_rs.getTimestamp("FEC_HOR_ACT").getTime());
		else fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();
	}

	/** Search in the CENSHP_NOM_CARGAS_BUQUES table records that match with the specified clause.
	* @param _connection a <code>Connection</code> object.
	* @param _where a where clause.
	* @param _sort a sort clause.
	* @return a <code>java.util.Vector</code> value.
	* @exception java.sql.SQLException
	*/
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String  query = "SELECT * FROM CENSHP_NOM_CARGAS_BUQUES ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenshpNomCargasBuqueses= new Vector();
		CenshpNomCargasBuques myCenshpNomCargasBuques = null;
		while (ls_rs.next()) {
			myCenshpNomCargasBuques = new CenshpNomCargasBuques();
			myCenshpNomCargasBuques.loadResultSet(ls_rs);
			myCenshpNomCargasBuqueses.addElement(myCenshpNomCargasBuques);
		}
		ls_rs.close();
		myStatement.close();
		return myCenshpNomCargasBuqueses;
	}

	/** Counts the number of the rows in the CENSHP_NOM_CARGAS_BUQUES table that matches with the specified clause.
	* @param _connection a <code>Connection</code> object.
	* @param _where a where clause.
	* @return the number of rows in the table.
	* @exception java.sql.SQLException
	*/
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String  query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_NOM_CARGAS_BUQUES ";
		if (_where != null && _where.trim().length() > 0) {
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

	/** Returns the sum of a concrete column in the rows that match to the specified where clause
	* @param _connection a <code>Connection</code> object.
	* @param _where a where clause.
	* @param _columnName the name of the column
	* @return a <code>double</code> value of the sum.
	* @exception java.sql.SQLException
	*/
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String  query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_NOM_CARGAS_BUQUES ";
		if (_where != null && _where.trim().length() > 0) {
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

	/** Returns a native object with the result of applying a mathematic function to a concrete column in the rows that match to the specified where clause
	* @param _connection a <code>Connection</code> object.
	* @param _where a where clause.
	* @param _columnName the name of the column
	* @param _function a function to apply MIN, MAX, etc.
	* @return the calculated value, or null if there is no result row.
	* @exception java.sql.SQLException
	*/
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String  query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_NOM_CARGAS_BUQUES ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp) obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/** Returns a object with the biggest value of a concrete column in the rows that match to the specified where clause
	* @param _connection a <code>Connection</code> object.
	* @param _where a where clause.
	* @param _columnName the name of the column
	* @return a <code>Object</code> with the type and the biggest value in the table.
	* @exception java.sql.SQLException
	*/
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/** Returns a object with the lowest value of a concrete column in the rows that match to the specified where clause
	* @param _connection a <code>Connection</code> object.
	* @param _where a where clause.
	* @param _columnName the name of the column
	* @return a <code>Object</code> with the type and the lowest value in the table.
	* @exception java.sql.SQLException
	*/
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/** Calculate a new value to the ID_BUQUE of the current object.
	* @param _connection a <code>Connection</code> object.
	* @exception java.sql.SQLException
	*/
	public void newId(Connection _connection) throws SQLException {
		Connection conn = null;
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENSHP_SEQ_NOM_CARGAS_BUQUES.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdBuque(rs.getLong(1));
			}
			rs.close();
		}
		finally {
			if (st != null) st.close();
		}
	}

	/** Calculate a new value to the ID_BUQUE of the current object.
	* @throws java.sql.SQLException
	*/
	public void newId() throws SQLException {
		Pool refPool= Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

}

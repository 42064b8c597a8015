package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/** This class provides access to database table CENOPE_PAFU_PRESUP_TABLA_CAB.
 */
public class CenopePafuPresupTablaCab
{

	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_PAFU_PRESUP_TABLA_CAB(" +
			 "ID_TABLA_CAB," +
			 "UPDATE_PROGRAM," +
			 "UPDATE_USER," +
			 "CREATE_DATE_TS," +
			 "UPDATE_DATE_TS," +
			 "ID_PAFU_PRESUPUESTO," +
			 "COEFF," +
			 "UNO," +
			 "DOS," +
			 "TRES," +
			 "CUATRO," +
			 "CINCO," +
			 "SEIS," +
			 "NUM_PESTANA," +
			 "OPTIMIST_LOCK" +
		") VALUES(" +
			 "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?" +
		")";

	private static final String SQL_DELETE =
		"DELETE FROM CENOPE_PAFU_PRESUP_TABLA_CAB WHERE ID_TABLA_CAB=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ =
		"SELECT * FROM CENOPE_PAFU_PRESUP_TABLA_CAB WHERE ID_TABLA_CAB=?";

	/** Table: CENOPE_PAFU_PRESUP_TABLA_CAB
	 * Column: ID_TABLA_CAB

	Type: java.lang.Long
 */
	private long idTablaCab;
	private boolean idTablaCabNull = true;
	private boolean idTablaCabModified = false;

	/** Table: CENOPE_PAFU_PRESUP_TABLA_CAB
	 * Column: UPDATE_PROGRAM

	Type: java.lang.String
 */
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	/** Table: CENOPE_PAFU_PRESUP_TABLA_CAB
	 * Column: UPDATE_USER

	Type: java.lang.String
 */
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	/** Table: CENOPE_PAFU_PRESUP_TABLA_CAB
	 * Column: CREATE_DATE_TS

	Type: java.sql.Timestamp
 */
	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;

	/** Table: CENOPE_PAFU_PRESUP_TABLA_CAB
	 * Column: UPDATE_DATE_TS

	Type: java.sql.Timestamp
 */
	private Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;

	/** Table: CENOPE_PAFU_PRESUP_TABLA_CAB
	 * Column: OPTIMIST_LOCK

	Type: java.lang.Long
 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/** Table: CENOPE_PAFU_PRESUP_TABLA_CAB
	 * Column: ID_PAFU_PRESUPUESTO

	Type: java.lang.Long
 */
	private long idPafuPresupuesto;
	private boolean idPafuPresupuestoNull = true;
	private boolean idPafuPresupuestoModified = false;

	/** Table: CENOPE_PAFU_PRESUP_TABLA_CAB
	 * Column: COEFF

	Type: java.lang.String
 */
	private String coeff;
	private boolean coeffNull = true;
	private boolean coeffModified = false;

	/** Table: CENOPE_PAFU_PRESUP_TABLA_CAB
	 * Column: UNO

	Type: java.lang.Double
 */
	private double uno;
	private boolean unoNull = true;
	private boolean unoModified = false;

	/** Table: CENOPE_PAFU_PRESUP_TABLA_CAB
	 * Column: DOS

	Type: java.lang.Double
 */
	private double dos;
	private boolean dosNull = true;
	private boolean dosModified = false;

	/** Table: CENOPE_PAFU_PRESUP_TABLA_CAB
	 * Column: TRES

	Type: java.lang.Double
 */
	private double tres;
	private boolean tresNull = true;
	private boolean tresModified = false;

	/** Table: CENOPE_PAFU_PRESUP_TABLA_CAB
	 * Column: CUATRO

	Type: java.lang.Double
 */
	private double cuatro;
	private boolean cuatroNull = true;
	private boolean cuatroModified = false;

	/** Table: CENOPE_PAFU_PRESUP_TABLA_CAB
	 * Column: CINCO

	Type: java.lang.Double
 */
	private double cinco;
	private boolean cincoNull = true;
	private boolean cincoModified = false;

	/** Table: CENOPE_PAFU_PRESUP_TABLA_CAB
	 * Column: SEIS

	Type: java.lang.Double
 */
	private double seis;
	private boolean seisNull = true;
	private boolean seisModified = false;

	/** Table: CENOPE_PAFU_PRESUP_TABLA_CAB
	 * Column: NUM_PESTANA

	Type: java.lang.Long
 */
	private long numPestana;
	private boolean numPestanaNull = true;
	private boolean numPestanaModified = false;

	/** Class Constructor.
	 */
	public CenopePafuPresupTablaCab() {
	}

	/** Getter method for the column 'ID_TABLA_CAB'.
	 */
	public long getIdTablaCab() {
		return idTablaCab;
	}

	/** Setter method for the column 'ID_TABLA_CAB'.
	 */
	public void setIdTablaCab(long _idTablaCab) {
		this.idTablaCab = _idTablaCab;
		this.idTablaCabModified = true;
		this.idTablaCabNull = false;
	}

	/** Method used to set to NULL the value of the column 'ID_TABLA_CAB'.
	 */
	public void setNullIdTablaCab() {
		this.idTablaCab = 0L;
		this.idTablaCabModified = true;
		this.idTablaCabNull = true;
	}

	/** Method to obtain the value of a SUM operation for the column 'ID_TABLA_CAB'.
	 * @param _connection The connection object.
	 * @param _where The criteria condition (must not include the key word 'where').
	 * @return Returns the value of a SUM operation for the column 'ID_TABLA_CAB' in a double number.
	 */
	public static double sumIdTablaCab(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupTablaCab.sumByCriteria(_connection, _where, "ID_TABLA_CAB");
	}

	/** Method used to determine if the column 'ID_TABLA_CAB' is null.
	 */
	public boolean isNullIdTablaCab() {
		return idTablaCabNull;
	}

	/** Getter method for the column 'UPDATE_PROGRAM'.
	 */
	public String getUpdateProgram() {
		if (this.updateProgram==null)
			return "";
		if (this.updateProgram.equals("null"))
			return "";
		return updateProgram;
	}

	/** Setter method for the column 'UPDATE_PROGRAM'.
	 */
	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = this.updateProgram == null;
	}

	/** Method used to set to NULL the value of the column 'UPDATE_PROGRAM'.
	 */
	public void setNullUpdateProgram() {
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}

	/** Method used to determine if the column 'UPDATE_PROGRAM' is null.
	 */
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	/** Getter method for the column 'UPDATE_USER'.
	 */
	public String getUpdateUser() {
		if (this.updateUser==null)
			return "";
		if (this.updateUser.equals("null"))
			return "";
		return updateUser;
	}

	/** Setter method for the column 'UPDATE_USER'.
	 */
	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = this.updateUser == null;
	}

	/** Method used to set to NULL the value of the column 'UPDATE_USER'.
	 */
	public void setNullUpdateUser() {
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}

	/** Method used to determine if the column 'UPDATE_USER' is null.
	 */
	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	/** Getter method for the column 'CREATE_DATE_TS'.
	 */
	public Timestamp getCreateDateTs() {
		return createDateTs;
	}

	/** Setter method for the column 'CREATE_DATE_TS'.
	 */
	public void setCreateDateTs(Timestamp _createDateTs) {
		this.createDateTs = _createDateTs;
		this.createDateTsModified = true;
		this.createDateTsNull = this.createDateTs == null;
	}

	/** Method used to set to NULL the value of the column 'CREATE_DATE_TS'.
	 */
	public void setNullCreateDateTs() {
		this.createDateTs = null;
		this.createDateTsModified = true;
		this.createDateTsNull = true;
	}

	/** Method used to determine if the column 'CREATE_DATE_TS' is null.
	 */
	public boolean isNullCreateDateTs() {
		return createDateTsNull;
	}

	/** Getter method for the column 'UPDATE_DATE_TS'.
	 */
	public Timestamp getUpdateDateTs() {
		return updateDateTs;
	}

	/** Setter method for the column 'UPDATE_DATE_TS'.
	 */
	public void setUpdateDateTs(Timestamp _updateDateTs) {
		this.updateDateTs = _updateDateTs;
		this.updateDateTsModified = true;
		this.updateDateTsNull = this.updateDateTs == null;
	}

	/** Method used to set to NULL the value of the column 'UPDATE_DATE_TS'.
	 */
	public void setNullUpdateDateTs() {
		this.updateDateTs = null;
		this.updateDateTsModified = true;
		this.updateDateTsNull = true;
	}

	/** Method used to determine if the column 'UPDATE_DATE_TS' is null.
	 */
	public boolean isNullUpdateDateTs() {
		return updateDateTsNull;
	}

	/** Getter method for the column 'OPTIMIST_LOCK'.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/** Setter method for the column 'OPTIMIST_LOCK'.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/** Method used to set to NULL the value of the column 'OPTIMIST_LOCK'.
	 */
	public void setNullOptimistLock() {
		this.optimistLock = 0L;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/** Method to obtain the value of a SUM operation for the column 'OPTIMIST_LOCK'.
	 * @param _connection The connection object.
	 * @param _where The criteria condition (must not include the key word 'where').
	 * @return Returns the value of a SUM operation for the column 'OPTIMIST_LOCK' in a double number.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupTablaCab.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/** Method used to determine if the column 'OPTIMIST_LOCK' is null.
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/** Getter method for the column 'ID_PAFU_PRESUPUESTO'.
	 */
	public long getIdPafuPresupuesto() {
		return idPafuPresupuesto;
	}

	/** Setter method for the column 'ID_PAFU_PRESUPUESTO'.
	 */
	public void setIdPafuPresupuesto(long _idPafuPresupuesto) {
		this.idPafuPresupuesto = _idPafuPresupuesto;
		this.idPafuPresupuestoModified = true;
		this.idPafuPresupuestoNull = false;
	}

	/** Method used to set to NULL the value of the column 'ID_PAFU_PRESUPUESTO'.
	 */
	public void setNullIdPafuPresupuesto() {
		this.idPafuPresupuesto = 0L;
		this.idPafuPresupuestoModified = true;
		this.idPafuPresupuestoNull = true;
	}

	/** Method to obtain the value of a SUM operation for the column 'ID_PAFU_PRESUPUESTO'.
	 * @param _connection The connection object.
	 * @param _where The criteria condition (must not include the key word 'where').
	 * @return Returns the value of a SUM operation for the column 'ID_PAFU_PRESUPUESTO' in a double number.
	 */
	public static double sumIdPafuPresupuesto(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupTablaCab.sumByCriteria(_connection, _where, "ID_PAFU_PRESUPUESTO");
	}

	/** Method used to determine if the column 'ID_PAFU_PRESUPUESTO' is null.
	 */
	public boolean isNullIdPafuPresupuesto() {
		return idPafuPresupuestoNull;
	}

	/** Getter method for the column 'COEFF'.
	 */
	public String getCoeff() {
		if (this.coeff==null)
			return "";
		if (this.coeff.equals("null"))
			return "";
		return coeff;
	}

	/** Setter method for the column 'COEFF'.
	 */
	public void setCoeff(String _coeff) {
		this.coeff = _coeff;
		this.coeffModified = true;
		this.coeffNull = this.coeff == null;
	}

	/** Method used to set to NULL the value of the column 'COEFF'.
	 */
	public void setNullCoeff() {
		this.coeff = null;
		this.coeffModified = true;
		this.coeffNull = true;
	}

	/** Method used to determine if the column 'COEFF' is null.
	 */
	public boolean isNullCoeff() {
		return coeffNull;
	}

	/** Getter method for the column 'UNO'.
	 */
	public double getUno() {
		return uno;
	}

	/** Setter method for the column 'UNO'.
	 */
	public void setUno(double _uno) {
		this.uno = _uno;
		this.unoModified = true;
		this.unoNull = false;
	}

	/** Method used to set to NULL the value of the column 'UNO'.
	 */
	public void setNullUno() {
		this.uno = 0.0;
		this.unoModified = true;
		this.unoNull = true;
	}

	/** Method to obtain the value of a SUM operation for the column 'UNO'.
	 * @param _connection The connection object.
	 * @param _where The criteria condition (must not include the key word 'where').
	 * @return Returns the value of a SUM operation for the column 'UNO' in a double number.
	 */
	public static double sumUno(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupTablaCab.sumByCriteria(_connection, _where, "UNO");
	}

	/** Method used to determine if the column 'UNO' is null.
	 */
	public boolean isNullUno() {
		return unoNull;
	}

	/** Getter method for the column 'DOS'.
	 */
	public double getDos() {
		return dos;
	}

	/** Setter method for the column 'DOS'.
	 */
	public void setDos(double _dos) {
		this.dos = _dos;
		this.dosModified = true;
		this.dosNull = false;
	}

	/** Method used to set to NULL the value of the column 'DOS'.
	 */
	public void setNullDos() {
		this.dos = 0.0;
		this.dosModified = true;
		this.dosNull = true;
	}

	/** Method to obtain the value of a SUM operation for the column 'DOS'.
	 * @param _connection The connection object.
	 * @param _where The criteria condition (must not include the key word 'where').
	 * @return Returns the value of a SUM operation for the column 'DOS' in a double number.
	 */
	public static double sumDos(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupTablaCab.sumByCriteria(_connection, _where, "DOS");
	}

	/** Method used to determine if the column 'DOS' is null.
	 */
	public boolean isNullDos() {
		return dosNull;
	}

	/** Getter method for the column 'TRES'.
	 */
	public double getTres() {
		return tres;
	}

	/** Setter method for the column 'TRES'.
	 */
	public void setTres(double _tres) {
		this.tres = _tres;
		this.tresModified = true;
		this.tresNull = false;
	}

	/** Method used to set to NULL the value of the column 'TRES'.
	 */
	public void setNullTres() {
		this.tres = 0.0;
		this.tresModified = true;
		this.tresNull = true;
	}

	/** Method to obtain the value of a SUM operation for the column 'TRES'.
	 * @param _connection The connection object.
	 * @param _where The criteria condition (must not include the key word 'where').
	 * @return Returns the value of a SUM operation for the column 'TRES' in a double number.
	 */
	public static double sumTres(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupTablaCab.sumByCriteria(_connection, _where, "TRES");
	}

	/** Method used to determine if the column 'TRES' is null.
	 */
	public boolean isNullTres() {
		return tresNull;
	}

	/** Getter method for the column 'CUATRO'.
	 */
	public double getCuatro() {
		return cuatro;
	}

	/** Setter method for the column 'CUATRO'.
	 */
	public void setCuatro(double _cuatro) {
		this.cuatro = _cuatro;
		this.cuatroModified = true;
		this.cuatroNull = false;
	}

	/** Method used to set to NULL the value of the column 'CUATRO'.
	 */
	public void setNullCuatro() {
		this.cuatro = 0.0;
		this.cuatroModified = true;
		this.cuatroNull = true;
	}

	/** Method to obtain the value of a SUM operation for the column 'CUATRO'.
	 * @param _connection The connection object.
	 * @param _where The criteria condition (must not include the key word 'where').
	 * @return Returns the value of a SUM operation for the column 'CUATRO' in a double number.
	 */
	public static double sumCuatro(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupTablaCab.sumByCriteria(_connection, _where, "CUATRO");
	}

	/** Method used to determine if the column 'CUATRO' is null.
	 */
	public boolean isNullCuatro() {
		return cuatroNull;
	}

	/** Getter method for the column 'CINCO'.
	 */
	public double getCinco() {
		return cinco;
	}

	/** Setter method for the column 'CINCO'.
	 */
	public void setCinco(double _cinco) {
		this.cinco = _cinco;
		this.cincoModified = true;
		this.cincoNull = false;
	}

	/** Method used to set to NULL the value of the column 'CINCO'.
	 */
	public void setNullCinco() {
		this.cinco = 0.0;
		this.cincoModified = true;
		this.cincoNull = true;
	}

	/** Method to obtain the value of a SUM operation for the column 'CINCO'.
	 * @param _connection The connection object.
	 * @param _where The criteria condition (must not include the key word 'where').
	 * @return Returns the value of a SUM operation for the column 'CINCO' in a double number.
	 */
	public static double sumCinco(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupTablaCab.sumByCriteria(_connection, _where, "CINCO");
	}

	/** Method used to determine if the column 'CINCO' is null.
	 */
	public boolean isNullCinco() {
		return cincoNull;
	}

	/** Getter method for the column 'SEIS'.
	 */
	public double getSeis() {
		return seis;
	}

	/** Setter method for the column 'SEIS'.
	 */
	public void setSeis(double _seis) {
		this.seis = _seis;
		this.seisModified = true;
		this.seisNull = false;
	}

	/** Method used to set to NULL the value of the column 'SEIS'.
	 */
	public void setNullSeis() {
		this.seis = 0.0;
		this.seisModified = true;
		this.seisNull = true;
	}

	/** Method to obtain the value of a SUM operation for the column 'SEIS'.
	 * @param _connection The connection object.
	 * @param _where The criteria condition (must not include the key word 'where').
	 * @return Returns the value of a SUM operation for the column 'SEIS' in a double number.
	 */
	public static double sumSeis(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupTablaCab.sumByCriteria(_connection, _where, "SEIS");
	}

	/** Method used to determine if the column 'SEIS' is null.
	 */
	public boolean isNullSeis() {
		return seisNull;
	}

	/** Getter method for the column 'NUM_PESTANA'.
	 */
	public long getNumPestana() {
		return numPestana;
	}

	/** Setter method for the column 'NUM_PESTANA'.
	 */
	public void setNumPestana(long _numPestana) {
		this.numPestana = _numPestana;
		this.numPestanaModified = true;
		this.numPestanaNull = false;
	}

	/** Method used to set to NULL the value of the column 'NUM_PESTANA'.
	 */
	public void setNullNumPestana() {
		this.numPestana = 0L;
		this.numPestanaModified = true;
		this.numPestanaNull = true;
	}

	/** Method to obtain the value of a SUM operation for the column 'NUM_PESTANA'.
	 * @param _connection The connection object.
	 * @param _where The criteria condition (must not include the key word 'where').
	 * @return Returns the value of a SUM operation for the column 'NUM_PESTANA' in a double number.
	 */
	public static double sumNumPestana(Connection _connection, String _where) throws SQLException {
		return CenopePafuPresupTablaCab.sumByCriteria(_connection, _where, "NUM_PESTANA");
	}

	/** Method used to determine if the column 'NUM_PESTANA' is null.
	 */
	public boolean isNullNumPestana() {
		return numPestanaNull;
	}

	/** Method to obtain a copy of this object.
	 */
	public CenopePafuPresupTablaCab copy() {
		CenopePafuPresupTablaCab newObj = new CenopePafuPresupTablaCab();
		if (this.idTablaCabNull)
			newObj.setNullIdTablaCab();
		else
			newObj.setIdTablaCab(this.getIdTablaCab());
		if (this.updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(this.getUpdateProgram());
		if (this.updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(this.getUpdateUser());
		if (this.createDateTsNull)
			newObj.setNullCreateDateTs();
		else
			newObj.setCreateDateTs(this.getCreateDateTs());
		if (this.updateDateTsNull)
			newObj.setNullUpdateDateTs();
		else
			newObj.setUpdateDateTs(this.getUpdateDateTs());
		if (this.optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if (this.idPafuPresupuestoNull)
			newObj.setNullIdPafuPresupuesto();
		else
			newObj.setIdPafuPresupuesto(this.getIdPafuPresupuesto());
		if (this.coeffNull)
			newObj.setNullCoeff();
		else
			newObj.setCoeff(this.getCoeff());
		if (this.unoNull)
			newObj.setNullUno();
		else
			newObj.setUno(this.getUno());
		if (this.dosNull)
			newObj.setNullDos();
		else
			newObj.setDos(this.getDos());
		if (this.tresNull)
			newObj.setNullTres();
		else
			newObj.setTres(this.getTres());
		if (this.cuatroNull)
			newObj.setNullCuatro();
		else
			newObj.setCuatro(this.getCuatro());
		if (this.cincoNull)
			newObj.setNullCinco();
		else
			newObj.setCinco(this.getCinco());
		if (this.seisNull)
			newObj.setNullSeis();
		else
			newObj.setSeis(this.getSeis());
		if (this.numPestanaNull)
			newObj.setNullNumPestana();
		else
			newObj.setNumPestana(this.getNumPestana());
		return newObj;
	}

	/** Method for setting all 'modified' flags to 'false'.
	 */
	protected void resetModifiedFlags() {
		this.idTablaCabModified = false;
		this.updateProgramModified = false;
		this.updateUserModified = false;
		this.createDateTsModified = false;
		this.updateDateTsModified = false;
		this.optimistLockModified = false;
		this.idPafuPresupuestoModified = false;
		this.coeffModified = false;
		this.unoModified = false;
		this.dosModified = false;
		this.tresModified = false;
		this.cuatroModified = false;
		this.cincoModified = false;
		this.seisModified = false;
		this.numPestanaModified = false;
	}

	/** Method for setting all 'modified' flags to 'true'.
	 */
	protected void setModifiedFlags() {
		this.idTablaCabModified = true;
		this.updateProgramModified = true;
		this.updateUserModified = true;
		this.createDateTsModified = true;
		this.updateDateTsModified = true;
		this.optimistLockModified = true;
		this.idPafuPresupuestoModified = true;
		this.coeffModified = true;
		this.unoModified = true;
		this.dosModified = true;
		this.tresModified = true;
		this.cuatroModified = true;
		this.cincoModified = true;
		this.seisModified = true;
		this.numPestanaModified = true;
	}

	/** Method for performing an 'insert' on the database table for this object.
	 * @param _connection The connection object.
	 * @return Returns 'true'.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(183);
		StringBuffer strValues = new StringBuffer(45);
		char cFirstTime = ' ';
		if (this.idTablaCabModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("ID_TABLA_CAB").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("UPDATE_PROGRAM").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("UPDATE_USER").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.createDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("CREATE_DATE_TS").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("UPDATE_DATE_TS").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idPafuPresupuestoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("ID_PAFU_PRESUPUESTO").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.coeffModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("COEFF").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.unoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("UNO").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.dosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("DOS").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.tresModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("TRES").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.cuatroModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("CUATRO").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.cincoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("CINCO").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.seisModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("SEIS").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.numPestanaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("NUM_PESTANA").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence =
			new StringBuffer(52+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_TABLA_CAB(");
		strSentence.append(strColumns).append(") ");
		strSentence.append("VALUES (").append(strValues).append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if (this.idTablaCabModified) {
				if (this.idTablaCabNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idTablaCab);
				iIndex++;
			}

			if (this.updateProgramModified) {
				if (this.updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.updateProgram);
				iIndex++;
			}

			if (this.updateUserModified) {
				if (this.updateUserNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.updateUser);
				iIndex++;
			}

			if (this.createDateTsModified) {
				if (this.createDateTsNull)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, this.createDateTs);
				iIndex++;
			}

			if (this.updateDateTsModified) {
				if (this.updateDateTsNull)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, this.updateDateTs);
				iIndex++;
			}

			if (this.idPafuPresupuestoModified) {
				if (this.idPafuPresupuestoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idPafuPresupuesto);
				iIndex++;
			}

			if (this.coeffModified) {
				if (this.coeffNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.coeff);
				iIndex++;
			}

			if (this.unoModified) {
				if (this.unoNull)
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				else
					ps.setDouble(iIndex, this.uno);
				iIndex++;
			}

			if (this.dosModified) {
				if (this.dosNull)
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				else
					ps.setDouble(iIndex, this.dos);
				iIndex++;
			}

			if (this.tresModified) {
				if (this.tresNull)
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				else
					ps.setDouble(iIndex, this.tres);
				iIndex++;
			}

			if (this.cuatroModified) {
				if (this.cuatroNull)
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				else
					ps.setDouble(iIndex, this.cuatro);
				iIndex++;
			}

			if (this.cincoModified) {
				if (this.cincoNull)
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				else
					ps.setDouble(iIndex, this.cinco);
				iIndex++;
			}

			if (this.seisModified) {
				if (this.seisNull)
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				else
					ps.setDouble(iIndex, this.seis);
				iIndex++;
			}

			if (this.numPestanaModified) {
				if (this.numPestanaNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.numPestana);
				iIndex++;
			}

			ps.setLong(iIndex, 1L);
			this.setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		this.resetModifiedFlags();
		return true;
	}

	/** Method used to perform an 'insert all' operation; all fields
	 * in this object will be inserted in the table.
	 * @param _connection The connection object.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(
				CenopePafuPresupTablaCab.SQL_INSERT_ALL);

			if (this.idTablaCabNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idTablaCab);
			iIndex++;

			if (this.updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.updateProgram);
			iIndex++;

			if (this.updateUserNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.updateUser);
			iIndex++;

			if (this.createDateTsNull)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDateTs.getTime()));
			iIndex++;

			if (this.updateDateTsNull)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDateTs.getTime()));
			iIndex++;

			if (this.idPafuPresupuestoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idPafuPresupuesto);
			iIndex++;

			if (this.coeffNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.coeff);
			iIndex++;

			if (this.unoNull)
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			else
				ps.setDouble(iIndex, this.uno);
			iIndex++;

			if (this.dosNull)
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			else
				ps.setDouble(iIndex, this.dos);
			iIndex++;

			if (this.tresNull)
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			else
				ps.setDouble(iIndex, this.tres);
			iIndex++;

			if (this.cuatroNull)
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			else
				ps.setDouble(iIndex, this.cuatro);
			iIndex++;

			if (this.cincoNull)
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			else
				ps.setDouble(iIndex, this.cinco);
			iIndex++;

			if (this.seisNull)
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			else
				ps.setDouble(iIndex, this.seis);
			iIndex++;

			if (this.numPestanaNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.numPestana);
			iIndex++;

			ps.setLong(iIndex, 1L);
			this.setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		this.resetModifiedFlags();
		return true;
	}

	/** Method for performing an 'update' on the database table for this object.
	 * @param _connection The connection object.
	 * @return Returns 'true'.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(213);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;
		if (this.idTablaCabModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_TABLA_CAB").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.createDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idPafuPresupuestoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_PRESUPUESTO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.coeffModified) {
			strSet.append(cFirstTime);
			strSet.append("COEFF").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.unoModified) {
			strSet.append(cFirstTime);
			strSet.append("UNO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.dosModified) {
			strSet.append(cFirstTime);
			strSet.append("DOS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.tresModified) {
			strSet.append(cFirstTime);
			strSet.append("TRES").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.cuatroModified) {
			strSet.append(cFirstTime);
			strSet.append("CUATRO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.cincoModified) {
			strSet.append(cFirstTime);
			strSet.append("CINCO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.seisModified) {
			strSet.append(cFirstTime);
			strSet.append("SEIS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.numPestanaModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_PESTANA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence =
				new StringBuffer(81+strSet.length());
			strSentence.append("UPDATE CENOPE_PAFU_PRESUP_TABLA_CAB SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_TABLA_CAB=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idTablaCabModified) {
					if (this.idTablaCabNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idTablaCab);
					iIndex++;
				}
				if (this.updateProgramModified) {
					if (this.updateProgramNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.updateProgram);
					iIndex++;
				}
				if (this.updateUserModified) {
					if (this.updateUserNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.updateUser);
					iIndex++;
				}
				if (this.createDateTsModified) {
					if (this.createDateTsNull)
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, this.createDateTs);
					iIndex++;
				}
				if (this.updateDateTsModified) {
					if (this.updateDateTsNull)
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, this.updateDateTs);
					iIndex++;
				}
				if (this.idPafuPresupuestoModified) {
					if (this.idPafuPresupuestoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idPafuPresupuesto);
					iIndex++;
				}
				if (this.coeffModified) {
					if (this.coeffNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.coeff);
					iIndex++;
				}
				if (this.unoModified) {
					if (this.unoNull)
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, this.uno);
					iIndex++;
				}
				if (this.dosModified) {
					if (this.dosNull)
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, this.dos);
					iIndex++;
				}
				if (this.tresModified) {
					if (this.tresNull)
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, this.tres);
					iIndex++;
				}
				if (this.cuatroModified) {
					if (this.cuatroNull)
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, this.cuatro);
					iIndex++;
				}
				if (this.cincoModified) {
					if (this.cincoNull)
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, this.cinco);
					iIndex++;
				}
				if (this.seisModified) {
					if (this.seisNull)
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, this.seis);
					iIndex++;
				}
				if (this.numPestanaModified) {
					if (this.numPestanaNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.numPestana);
					iIndex++;
				}
				if (this.optimistLock < 99)
					lNextOptimistLock = this.optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idTablaCab);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_PAFU_PRESUP_TABLA_CAB");
			} finally {
				if (psUpdate!=null) psUpdate.close();
			}
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/** Method for performing a "delete" on the database table corresponding to this object.
	 * @param _connection The connection object.
	 * @return Returns 'true'.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(
				CenopePafuPresupTablaCab.SQL_DELETE);
			ps.setLong(iIndex, this.idTablaCab);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_TABLA_CAB");
		} finally {
			if (ps != null) ps.close();
		}
		this.setModifiedFlags();
		return true;
	}

	/** Method for reading an object from the database table.
	 * @param _connection The connection object.
	 * @param _idTablaCab The value for the primary key column 'ID_TABLA_CAB'.
	 * @return Returns an object with the data read from the table.
	 * If there are no records that match the criteria, it will return null.
	 */
	public static CenopePafuPresupTablaCab read(Connection _connection, long _idTablaCab) throws SQLException {
		CenopePafuPresupTablaCab refCenopePafuPresupTablaCab;
		refCenopePafuPresupTablaCab = new CenopePafuPresupTablaCab();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex = 1;
		ps = _connection.prepareStatement(CenopePafuPresupTablaCab.SQL_READ);

		ps.setLong(iIndex, _idTablaCab);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next())
			refCenopePafuPresupTablaCab.loadResultSet(rs);
		else
			refCenopePafuPresupTablaCab = null;
		ps.close();
		return refCenopePafuPresupTablaCab;
	}

	/** Method used to load this object with data from a resultset.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idTablaCab = _rs.getLong("ID_TABLA_CAB");
		this.idTablaCabNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
			this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		} else {
			this.createDateTs = null;
		}
		this.createDateTsNull = _rs.wasNull();
		if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
			this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		} else {
			this.updateDateTs = null;
		}
		this.updateDateTsNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.idPafuPresupuesto = _rs.getLong("ID_PAFU_PRESUPUESTO");
		this.idPafuPresupuestoNull = _rs.wasNull();
		this.coeff = _rs.getString("COEFF");
		this.coeffNull = _rs.wasNull();
		this.uno = _rs.getDouble("UNO");
		this.unoNull = _rs.wasNull();
		this.dos = _rs.getDouble("DOS");
		this.dosNull = _rs.wasNull();
		this.tres = _rs.getDouble("TRES");
		this.tresNull = _rs.wasNull();
		this.cuatro = _rs.getDouble("CUATRO");
		this.cuatroNull = _rs.wasNull();
		this.cinco = _rs.getDouble("CINCO");
		this.cincoNull = _rs.wasNull();
		this.seis = _rs.getDouble("SEIS");
		this.seisNull = _rs.wasNull();
		this.numPestana = _rs.getLong("NUM_PESTANA");
		this.numPestanaNull = _rs.wasNull();
		this.resetModifiedFlags();
	}

	/** Method for searching the database using criteria and returning
	 * all of the records that match the criteria.
	 * @param _connection The connection object.
	 * @param _where The criteria condition (must not include the key word 'where').
	 * @param _sort The column used to sort the result (must not include the key phrase 'order by').
	 * @return Returns a vector of items matching the criteria.
	 * If the query returns no matching records, then it will return an empty vector.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query =
			"SELECT * FROM CENOPE_PAFU_PRESUP_TABLA_CAB ";
		if (_where!=null && _where.trim().length()>0) {
			query += ("WHERE " + _where + " ");
		}
		if (_sort!=null && _sort.trim().length()>0) {
			query += (" ORDER BY " + _sort + " ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePafuPresupTablaCabes = new Vector();
		while (ls_rs.next()) {
			CenopePafuPresupTablaCab myCenopePafuPresupTablaCab = new CenopePafuPresupTablaCab();
			myCenopePafuPresupTablaCab.loadResultSet(ls_rs);
			myCenopePafuPresupTablaCabes.addElement(myCenopePafuPresupTablaCab);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePafuPresupTablaCabes;
	}

	/** Method for searching the database using criteria and returning
	 * an iterator for all of the records that match the criteria.
	 * @param _connection The connection object.
	 * @param _where The criteria condition (must not include the key word 'where').
	 * @param _sort The column used to sort the result (must not include the key phrase 'order by').
	 * @return Returns an iterator to traverse the items that match the criteria.
	 * If the query returns no matching records, then it will return an empty iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query =
			"SELECT * FROM CENOPE_PAFU_PRESUP_TABLA_CAB ";
		if (_where!=null && _where.trim().length()>0) {
			query += ("WHERE " + _where + " ");
		}
		if (_sort!=null && _sort.trim().length()>0) {
			query += (" ORDER BY " + _sort + " ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePafuPresupTablaCabes = new SQLIterator(ls_rs);
		return itCenopePafuPresupTablaCabes;
	}

	/** Method to obtain the result of a count operation over the table using
	 * criteria specified by the user.
	 * @param _connection The connection object.
	 * @param _where The criteria condition (must not include the key word 'where').
	 * @return Returns the number of records that meet the specified criteria.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_TABLA_CAB ";
		if (_where!=null && _where.trim().length()>0) {
			query += ("WHERE " + _where + " ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/** Method for performing a sum operation over a specific column.
	 * @param _connection The connection object.
	 * @param _where The criteria condition (must not include the key word 'where').
	 * Returns the result of the specified operation.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_PRESUP_TABLA_CAB ";
		if (_where!=null && _where.trim().length()>0) {
			query += ("WHERE " + _where + " ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/** Method for performing a function operation (MIN, MAX)
	 *  over a specific column.
	 * @param _connection The connection object.
	 * @param _where The criteria condition (must not include the key word 'where').
	 * Returns the result of the specified operation.
	 */
	private static Object functionByCriteria(
		Connection _connection, String _where, String _columnName, String _function)
		throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_PRESUP_TABLA_CAB ";
		if (_where!=null && _where.trim().length()>0) {
			query += ("WHERE " + _where + " ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/** Method for obtaining the maximum value in a specific column.
	 * @param _connection The connection object.
	 * @param _where The criteria condition (must not include the key word 'where').
	 * Returns the result of the specified operation.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/** Method for obtaining the minimum value in a specific column.
	 * @param _connection The connection object.
	 * @param _where The criteria condition (must not include the key word 'where').
	 * Returns the result of the specified operation.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/** Method for getting a new id from the sequence to be used.
	 * @param _connection The connection object.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PRESUP_TABLA_CAB.NEXTVAL FROM DUAL");
			if(rs.next()) {
				this.setIdTablaCab(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st!=null) st.close();
		}
	}

	/** Method for getting a new id from the sequence to be used.
	 * This method abstracts the usage of the connection.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn!=null) refPool.freeConnection(conn);
		}
	}

	/** Inner class that allows for an iteration over the result of a query.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			ne = this.rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePafuPresupTablaCab myCenopePafuPresupTablaCab = new CenopePafuPresupTablaCab();
				myCenopePafuPresupTablaCab.loadResultSet(this.rs);
				ne = rs.next();
				return myCenopePafuPresupTablaCab;
			} else
				throw new NoSuchElementException();
		}

		@Override
		public void close() throws SQLException {
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	} // End of SQLIterator

}

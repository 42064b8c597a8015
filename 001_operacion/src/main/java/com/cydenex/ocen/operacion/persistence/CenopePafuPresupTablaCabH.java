/*
 * Maps one row of table CENOPE_PAFU_PRESUP_TABLA_CAB_H to an object. Each column has a value
 * field, a Null flag and a Modified flag, and the setters keep the three in step. insert and
 * update build their SQL from the Modified flags so that only touched columns are written, while
 * insertAll writes every column. update and delete match on ID_TABLA_CAB_H and OPTIMIST_LOCK and
 * throw GcgcCorruptedRegisterException when no row matches. read, search, searchIterator and
 * loadResultSet fill objects and clear the Modified flags, and static helpers count, sum or take
 * MAX/MIN over rows picked by caller-supplied WHERE text.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * update and delete need the object to carry the key and the version the row holds now. read,
 * search, insert, insertAll and a prior successful update all leave that in place. An object built
 * by hand must be given the stored value through setOptimistLock first.
 */
public class CenopePafuPresupTablaCabH {
	/**
	 * Column order here fixes the parameter order in insertAll: fourteen data columns, then
	 * OPTIMIST_LOCK as the fifteenth placeholder.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_PRESUP_TABLA_CAB_H(ID_TABLA_CAB_H,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_PAFU_PRESUPUESTO_H,COEFF,UNO,DOS,TRES,CUATRO,CINCO,SEIS,NUM_PESTANA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matching on both key and version means the delete removes nothing if the row's stored
	 * version differs from the one this object holds.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_PRESUP_TABLA_CAB_H WHERE ID_TABLA_CAB_H=? AND OPTIMIST_LOCK=?";
	/**
	 * Used by read; selecting every column lets loadResultSet fetch each one by name.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_PRESUP_TABLA_CAB_H WHERE ID_TABLA_CAB_H=?";
	/**
	 * Each column is held as a value, a Null flag and a Modified flag. Null flags start true and
	 * Modified flags start false, so a new object reads as all-null and an insert of it writes
	 * only OPTIMIST_LOCK. For primitive columns the Null flag is the only way to tell SQL NULL
	 * from a stored 0.
	 */
	private long idTablaCabH;
	private boolean idTablaCabHNull = true;
	private boolean idTablaCabHModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;
	private Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;
	/**
	 * Version counter for optimistic locking. insert and insertAll set it to 1, update advances
	 * it, and update and delete require the row's stored value to equal it.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idPafuPresupuestoH;
	private boolean idPafuPresupuestoHNull = true;
	private boolean idPafuPresupuestoHModified = false;
	private String coeff;
	private boolean coeffNull = true;
	private boolean coeffModified = false;
	private double uno;
	private boolean unoNull = true;
	private boolean unoModified = false;
	private double dos;
	private boolean dosNull = true;
	private boolean dosModified = false;
	private double tres;
	private boolean tresNull = true;
	private boolean tresModified = false;
	private double cuatro;
	private boolean cuatroNull = true;
	private boolean cuatroModified = false;
	private double cinco;
	private boolean cincoNull = true;
	private boolean cincoModified = false;
	private double seis;
	private boolean seisNull = true;
	private boolean seisModified = false;
	private long numPestana;
	private boolean numPestanaNull = true;
	private boolean numPestanaModified = false;

	/**
	 * Gets the value of idTablaCabH
	 */
	public long getIdTablaCabH()
	{
		// Returns 0 when the column is NULL; use isNullIdTablaCabH to tell the two apart.
		return this.idTablaCabH;
	}

	/**
	 * Sets a value of idTablaCabH
	 */
	public void setIdTablaCabH(long _idTablaCabH)
	{
		this.idTablaCabH = _idTablaCabH;
		// The Modified flag makes the next insert or update include this column, and clearing the
		// Null flag makes it bind the value instead of SQL NULL.
		this.idTablaCabHModified = true;
		this.idTablaCabHNull = false;
	}

	/**
	 * Sets null to attribute idTablaCabH
	 */
	public void setNullIdTablaCabH()
	{
		// The value is zeroed as well, so the getter reads 0 while the Null flag makes insert and
		// update bind SQL NULL.
		this.idTablaCabH = 0;
		this.idTablaCabHModified = true;
		this.idTablaCabHNull = true;
	}

	/**
	 * Get the sumatory of idTablaCabH using some criteria
	 */
	public static double sumIdTablaCabH(Connection _connection, String _where) throws SQLException
	{
		// The column name is fixed here, so only _where comes from the caller; see sumByCriteria
		// for what an empty match returns.
		return sumByCriteria(_connection, _where, "ID_TABLA_CAB_H");
	}

	/**
	 * Checks if the value of idTablaCabH is null
	 */
	public boolean isNullIdTablaCabH()
	{
		return this.idTablaCabHNull;
	}

	/**
	 * Gets the value of updateProgram
	 */
	public String getUpdateProgram()
	{
		// Both a Java null and the literal text "null" come back as an empty string, so this
		// getter cannot tell them from a stored empty value. isNullUpdateProgram reports only the
		// Java null case.
		if (updateProgram==null) return "";
		else if (updateProgram.equals("null")) return "";

		return this.updateProgram;
	}

	/**
	 * Sets a value of updateProgram
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		// Passing null here acts like setNullUpdateProgram: the Null flag follows the argument
		// instead of being forced false as in the numeric setters.
		this.updateProgramNull = (this.updateProgram == null);
	}

	/**
	 * Sets null to attribute updateProgram
	 */
	public void setNullUpdateProgram()
	{
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}

	/**
	 * Checks if the value of updateProgram is null
	 */
	public boolean isNullUpdateProgram()
	{
		return this.updateProgramNull;
	}

	/**
	 * Gets the value of updateUser
	 */
	public String getUpdateUser()
	{
		// Same rule as getUpdateProgram: null or the text "null" becomes "".
		if (updateUser==null) return "";
		else if (updateUser.equals("null")) return "";

		return this.updateUser;
	}

	/**
	 * Sets a value of updateUser
	 */
	public void setUpdateUser(String _updateUser)
	{
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (this.updateUser == null);
	}

	/**
	 * Sets null to attribute updateUser
	 */
	public void setNullUpdateUser()
	{
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}

	/**
	 * Checks if the value of updateUser is null
	 */
	public boolean isNullUpdateUser()
	{
		return this.updateUserNull;
	}

	/**
	 * Gets the value of createDateTs
	 */
	public Timestamp getCreateDateTs()
	{
		// Returns the held Timestamp object itself, possibly null; changing it in place changes
		// what this object writes next.
		return this.createDateTs;
	}

	/**
	 * Sets a value of createDateTs
	 */
	public void setCreateDateTs(Timestamp _createDateTs)
	{
		this.createDateTs = _createDateTs;
		this.createDateTsModified = true;
		// The Null flag follows the argument, so passing null behaves like setNullCreateDateTs.
		this.createDateTsNull = (this.createDateTs == null);
	}

	/**
	 * Sets null to attribute createDateTs
	 */
	public void setNullCreateDateTs()
	{
		this.createDateTs = null;
		this.createDateTsModified = true;
		this.createDateTsNull = true;
	}

	/**
	 * Checks if the value of createDateTs is null
	 */
	public boolean isNullCreateDateTs()
	{
		return this.createDateTsNull;
	}

	/**
	 * Gets the value of updateDateTs
	 */
	public Timestamp getUpdateDateTs()
	{
		return this.updateDateTs;
	}

	/**
	 * Sets a value of updateDateTs
	 */
	public void setUpdateDateTs(Timestamp _updateDateTs)
	{
		this.updateDateTs = _updateDateTs;
		this.updateDateTsModified = true;
		this.updateDateTsNull = (this.updateDateTs == null);
	}

	/**
	 * Sets null to attribute updateDateTs
	 */
	public void setNullUpdateDateTs()
	{
		this.updateDateTs = null;
		this.updateDateTsModified = true;
		this.updateDateTsNull = true;
	}

	/**
	 * Checks if the value of updateDateTs is null
	 */
	public boolean isNullUpdateDateTs()
	{
		return this.updateDateTsNull;
	}

	/**
	 * Gets the value of optimistLock
	 */
	public long getOptimistLock()
	{
		return this.optimistLock;
	}

	/**
	 * Sets a value of optimistLock
	 */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		// Insert and update never read this flag; they always bind OPTIMIST_LOCK on their own.
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * Sets null to attribute optimistLock
	 */
	public void setNullOptimistLock()
	{
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**
	 * Get the sumatory of optimistLock using some criteria
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Checks if the value of optimistLock is null
	 */
	public boolean isNullOptimistLock()
	{
		return this.optimistLockNull;
	}

	/**
	 * Gets the value of idPafuPresupuestoH
	 */
	public long getIdPafuPresupuestoH()
	{
		return this.idPafuPresupuestoH;
	}

	/**
	 * Sets a value of idPafuPresupuestoH
	 */
	public void setIdPafuPresupuestoH(long _idPafuPresupuestoH)
	{
		this.idPafuPresupuestoH = _idPafuPresupuestoH;
		this.idPafuPresupuestoHModified = true;
		this.idPafuPresupuestoHNull = false;
	}

	/**
	 * Sets null to attribute idPafuPresupuestoH
	 */
	public void setNullIdPafuPresupuestoH()
	{
		this.idPafuPresupuestoH = 0;
		this.idPafuPresupuestoHModified = true;
		this.idPafuPresupuestoHNull = true;
	}

	/**
	 * Get the sumatory of idPafuPresupuestoH using some criteria
	 */
	public static double sumIdPafuPresupuestoH(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAFU_PRESUPUESTO_H");
	}

	/**
	 * Checks if the value of idPafuPresupuestoH is null
	 */
	public boolean isNullIdPafuPresupuestoH()
	{
		return this.idPafuPresupuestoHNull;
	}

	/**
	 * Gets the value of coeff
	 */
	public String getCoeff()
	{
		// COEFF is held as text and, unlike the numeric columns, has no sum method; null or the
		// text "null" reads as "".
		if (coeff==null) return "";
		else if (coeff.equals("null")) return "";

		return this.coeff;
	}

	/**
	 * Sets a value of coeff
	 */
	public void setCoeff(String _coeff)
	{
		this.coeff = _coeff;
		this.coeffModified = true;
		this.coeffNull = (this.coeff == null);
	}

	/**
	 * Sets null to attribute coeff
	 */
	public void setNullCoeff()
	{
		this.coeff = null;
		this.coeffModified = true;
		this.coeffNull = true;
	}

	/**
	 * Checks if the value of coeff is null
	 */
	public boolean isNullCoeff()
	{
		return this.coeffNull;
	}

	/**
	 * Gets the value of uno
	 */
	public double getUno()
	{
		// Returns 0.0 when UNO is NULL; isNullUno separates that case from a stored zero. DOS to
		// SEIS follow the same rule.
		return this.uno;
	}

	/**
	 * Sets a value of uno
	 */
	public void setUno(double _uno)
	{
		// Any double is stored as given and bound with setDouble on the next insert or update.
		this.uno = _uno;
		this.unoModified = true;
		this.unoNull = false;
	}

	/**
	 * Sets null to attribute uno
	 */
	public void setNullUno()
	{
		this.uno = 0;
		this.unoModified = true;
		this.unoNull = true;
	}

	/**
	 * Get the sumatory of uno using some criteria
	 */
	public static double sumUno(Connection _connection, String _where) throws SQLException
	{
		// Each numeric column, the long ones and the six doubles UNO to SEIS, gets the same
		// sumByCriteria wrapper.
		return sumByCriteria(_connection, _where, "UNO");
	}

	/**
	 * Checks if the value of uno is null
	 */
	public boolean isNullUno()
	{
		return this.unoNull;
	}

	/**
	 * Gets the value of dos
	 */
	public double getDos()
	{
		return this.dos;
	}

	/**
	 * Sets a value of dos
	 */
	public void setDos(double _dos)
	{
		this.dos = _dos;
		this.dosModified = true;
		this.dosNull = false;
	}

	/**
	 * Sets null to attribute dos
	 */
	public void setNullDos()
	{
		this.dos = 0;
		this.dosModified = true;
		this.dosNull = true;
	}

	/**
	 * Get the sumatory of dos using some criteria
	 */
	public static double sumDos(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "DOS");
	}

	/**
	 * Checks if the value of dos is null
	 */
	public boolean isNullDos()
	{
		return this.dosNull;
	}

	/**
	 * Gets the value of tres
	 */
	public double getTres()
	{
		return this.tres;
	}

	/**
	 * Sets a value of tres
	 */
	public void setTres(double _tres)
	{
		this.tres = _tres;
		this.tresModified = true;
		this.tresNull = false;
	}

	/**
	 * Sets null to attribute tres
	 */
	public void setNullTres()
	{
		this.tres = 0;
		this.tresModified = true;
		this.tresNull = true;
	}

	/**
	 * Get the sumatory of tres using some criteria
	 */
	public static double sumTres(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "TRES");
	}

	/**
	 * Checks if the value of tres is null
	 */
	public boolean isNullTres()
	{
		return this.tresNull;
	}

	/**
	 * Gets the value of cuatro
	 */
	public double getCuatro()
	{
		return this.cuatro;
	}

	/**
	 * Sets a value of cuatro
	 */
	public void setCuatro(double _cuatro)
	{
		this.cuatro = _cuatro;
		this.cuatroModified = true;
		this.cuatroNull = false;
	}

	/**
	 * Sets null to attribute cuatro
	 */
	public void setNullCuatro()
	{
		this.cuatro = 0;
		this.cuatroModified = true;
		this.cuatroNull = true;
	}

	/**
	 * Get the sumatory of cuatro using some criteria
	 */
	public static double sumCuatro(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "CUATRO");
	}

	/**
	 * Checks if the value of cuatro is null
	 */
	public boolean isNullCuatro()
	{
		return this.cuatroNull;
	}

	/**
	 * Gets the value of cinco
	 */
	public double getCinco()
	{
		return this.cinco;
	}

	/**
	 * Sets a value of cinco
	 */
	public void setCinco(double _cinco)
	{
		this.cinco = _cinco;
		this.cincoModified = true;
		this.cincoNull = false;
	}

	/**
	 * Sets null to attribute cinco
	 */
	public void setNullCinco()
	{
		this.cinco = 0;
		this.cincoModified = true;
		this.cincoNull = true;
	}

	/**
	 * Get the sumatory of cinco using some criteria
	 */
	public static double sumCinco(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "CINCO");
	}

	/**
	 * Checks if the value of cinco is null
	 */
	public boolean isNullCinco()
	{
		return this.cincoNull;
	}

	/**
	 * Gets the value of seis
	 */
	public double getSeis()
	{
		return this.seis;
	}

	/**
	 * Sets a value of seis
	 */
	public void setSeis(double _seis)
	{
		this.seis = _seis;
		this.seisModified = true;
		this.seisNull = false;
	}

	/**
	 * Sets null to attribute seis
	 */
	public void setNullSeis()
	{
		this.seis = 0;
		this.seisModified = true;
		this.seisNull = true;
	}

	/**
	 * Get the sumatory of seis using some criteria
	 */
	public static double sumSeis(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "SEIS");
	}

	/**
	 * Checks if the value of seis is null
	 */
	public boolean isNullSeis()
	{
		return this.seisNull;
	}

	/**
	 * Gets the value of numPestana
	 */
	public long getNumPestana()
	{
		return this.numPestana;
	}

	/**
	 * Sets a value of numPestana
	 */
	public void setNumPestana(long _numPestana)
	{
		this.numPestana = _numPestana;
		this.numPestanaModified = true;
		this.numPestanaNull = false;
	}

	/**
	 * Sets null to attribute numPestana
	 */
	public void setNullNumPestana()
	{
		this.numPestana = 0;
		this.numPestanaModified = true;
		this.numPestanaNull = true;
	}

	/**
	 * Get the sumatory of numPestana using some criteria
	 */
	public static double sumNumPestana(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "NUM_PESTANA");
	}

	/**
	 * Checks if the value of numPestana is null
	 */
	public boolean isNullNumPestana()
	{
		return this.numPestanaNull;
	}



	/**
	 * Copy into new object of this class
	 */
	public CenopePafuPresupTablaCabH copy()
	{
		// Fields are copied through the setters, so every Modified flag on the copy ends up true
		// and an insert or update of the copy writes all fourteen data columns. String columns
		// pass through their getters, so a stored "null" text arrives as "" in the copy. The
		// Timestamp objects are shared, not duplicated.
		CenopePafuPresupTablaCabH newObj = new CenopePafuPresupTablaCabH();
		if (this.idTablaCabHNull)
			newObj.setNullIdTablaCabH();
		else
			newObj.setIdTablaCabH(this.getIdTablaCabH());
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
		if (this.idPafuPresupuestoHNull)
			newObj.setNullIdPafuPresupuestoH();
		else
			newObj.setIdPafuPresupuestoH(this.getIdPafuPresupuestoH());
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

	/**
	 * Reset all modification flags to false
	 */
	protected void resetModifiedFlags()
	{
		// Called after a successful insert, insertAll or update and at the end of loadResultSet,
		// so a following update writes nothing until a setter is called.
		idTablaCabHModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		idPafuPresupuestoHModified = false;
		coeffModified = false;
		unoModified = false;
		dosModified = false;
		tresModified = false;
		cuatroModified = false;
		cincoModified = false;
		seisModified = false;
		numPestanaModified = false;
	}

	/**
	 * Set all modification flags to true
	 */
	protected void setModifiedFlags()
	{
		// Called by delete; after it a plain insert lists every data column again.
		idTablaCabHModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		idPafuPresupuestoHModified = true;
		coeffModified = true;
		unoModified = true;
		dosModified = true;
		tresModified = true;
		cuatroModified = true;
		cincoModified = true;
		seisModified = true;
		numPestanaModified = true;
	}

	/**
	 * Inserts the modified fields into table CENOPE_PAFU_PRESUP_TABLA_CAB_H
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		// Columns and placeholders are built side by side. cFirstTime starts as a space and
		// becomes a comma after the first entry, so no leading comma is emitted. The capacities
		// only size the first allocation, and StringBuffer grows as needed.
		StringBuffer strColumns = new StringBuffer(187);
		StringBuffer strValues = new StringBuffer(45);
		char cFirstTime = ' ';

		if (this.idTablaCabHModified)
		{
			strColumns.append(cFirstTime);
			// Each column name is wrapped in double quotes, making it a quoted identifier; update
			// lists the same names without quotes.
			strColumns.append('"');
			strColumns.append("ID_TABLA_CAB_H");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.createDateTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateDateTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idPafuPresupuestoHModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_PRESUPUESTO_H");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.coeffModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COEFF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.unoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UNO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.dosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.tresModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TRES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.cuatroModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CUATRO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.cincoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CINCO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.seisModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("SEIS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.numPestanaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_PESTANA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally and last, so the statement always has at least
		// one column. Example: with only COEFF and UNO modified the lists become
		// "COEFF","UNO","OPTIMIST_LOCK" and ?,?,?.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer (54 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_TABLA_CAB_H(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			// Parameters must be bound in exactly the order the loop above appended columns, with
			// iIndex advancing only for modified ones. A mismatch would shift every later value
			// into the wrong column.
			ps = _connection.prepareStatement(strSentence.toString());

			if (this.idTablaCabHModified)
			{
				// NUMERIC, VARCHAR, TIMESTAMP and DOUBLE are the JDBC types given for SQL NULL of
				// long, String, Timestamp and double fields respectively.
				if (this.idTablaCabHNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);

				else ps.setLong(iIndex, this.idTablaCabH);

				iIndex++;
			}
			if (this.updateProgramModified)
			{
				if (this.updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);

				else ps.setString( iIndex, this.updateProgram);
				iIndex++;
			}
			if (this.updateUserModified)
			{
				if (this.updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);

				else ps.setString( iIndex, this.updateUser);
				iIndex++;
			}
			if (this.createDateTsModified)
			{
				if (this.createDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);

				else ps.setTimestamp(iIndex, this.createDateTs);
				iIndex++;
			}
			if (this.updateDateTsModified)
			{
				if (this.updateDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);

				else ps.setTimestamp(iIndex, this.updateDateTs);
				iIndex++;
			}
			if (this.idPafuPresupuestoHModified)
			{
				if (this.idPafuPresupuestoHNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);

				else ps.setLong(iIndex, this.idPafuPresupuestoH);

				iIndex++;
			}
			if (this.coeffModified)
			{
				if (this.coeffNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);

				else ps.setString( iIndex, this.coeff);
				iIndex++;
			}
			if (this.unoModified)
			{
				if (this.unoNull) ps.setNull(iIndex, java.sql.Types.DOUBLE);

				else ps.setDouble(iIndex, this.uno);
				iIndex++;
			}
			if (this.dosModified)
			{
				if (this.dosNull) ps.setNull(iIndex, java.sql.Types.DOUBLE);

				else ps.setDouble(iIndex, this.dos);
				iIndex++;
			}
			if (this.tresModified)
			{
				if (this.tresNull) ps.setNull(iIndex, java.sql.Types.DOUBLE);

				else ps.setDouble(iIndex, this.tres);
				iIndex++;
			}
			if (this.cuatroModified)
			{
				if (this.cuatroNull) ps.setNull(iIndex, java.sql.Types.DOUBLE);

				else ps.setDouble(iIndex, this.cuatro);
				iIndex++;
			}
			if (this.cincoModified)
			{
				if (this.cincoNull) ps.setNull(iIndex, java.sql.Types.DOUBLE);

				else ps.setDouble(iIndex, this.cinco);
				iIndex++;
			}
			if (this.seisModified)
			{
				if (this.seisNull) ps.setNull(iIndex, java.sql.Types.DOUBLE);

				else ps.setDouble(iIndex, this.seis);
				iIndex++;
			}
			if (this.numPestanaModified)
			{
				if (this.numPestanaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);

				else ps.setLong(iIndex, this.numPestana);

				iIndex++;
			}
			// The version is always written as 1 on insert, whatever the field held; in the COEFF
			// and UNO example this is parameter 3.
			ps.setLong(iIndex, 1);
			// The field becomes 1 before executeUpdate runs, so it reads 1 even if the insert then
			// throws. The optimistLock Modified flag this sets is cleared by resetModifiedFlags
			// only on success.
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}

		// Reached only when executeUpdate returned without an exception, after finally has closed
		// the statement. The result is always true, and failures surface as SQLException.
		this.resetModifiedFlags();

		return true;
	}

	/**
	 * Inserts in db all fields in the object
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;

		int iIndex = 1;
		try
		{
			// All fifteen placeholders are bound in SQL_INSERT_ALL order regardless of Modified
			// flags; each Null flag picks between SQL NULL and the field value.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (this.idTablaCabHNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);

			else ps.setLong(iIndex, this.idTablaCabH);
			iIndex++;
			if (this.updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);

			else ps.setString( iIndex, this.updateProgram);
			iIndex++;
			if (this.updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);

			else ps.setString( iIndex, this.updateUser);
			iIndex++;
			if (this.createDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);

			else ps.setTimestamp( iIndex, new Timestamp(createDateTs.getTime()));
			iIndex++;
			if (this.updateDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);

			else ps.setTimestamp( iIndex, new Timestamp(updateDateTs.getTime()));
			iIndex++;
			if (this.idPafuPresupuestoHNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);

			else ps.setLong(iIndex, this.idPafuPresupuestoH);
			iIndex++;
			if (this.coeffNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);

			else ps.setString( iIndex, this.coeff);
			iIndex++;
			if (this.unoNull) ps.setNull(iIndex, java.sql.Types.DOUBLE);

			else ps.setDouble(iIndex, this.uno);
			iIndex++;
			if (this.dosNull) ps.setNull(iIndex, java.sql.Types.DOUBLE);

			else ps.setDouble(iIndex, this.dos);
			iIndex++;
			if (this.tresNull) ps.setNull(iIndex, java.sql.Types.DOUBLE);

			else ps.setDouble(iIndex, this.tres);
			iIndex++;
			if (this.cuatroNull) ps.setNull(iIndex, java.sql.Types.DOUBLE);

			else ps.setDouble(iIndex, this.cuatro);
			iIndex++;
			if (this.cincoNull) ps.setNull(iIndex, java.sql.Types.DOUBLE);

			else ps.setDouble(iIndex, this.cinco);
			iIndex++;
			if (this.seisNull) ps.setNull(iIndex, java.sql.Types.DOUBLE);

			else ps.setDouble(iIndex, this.seis);
			iIndex++;
			if (this.numPestanaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);

			else ps.setLong(iIndex, this.numPestana);
			iIndex++;
			// OPTIMIST_LOCK is the fifteenth parameter and is always 1 for a new row.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}

		this.resetModifiedFlags();

		return true;
	}

	/**
	 * Updates the modified fields in table CENOPE_PAFU_PRESUP_TABLA_CAB_H
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// The SET clause is built from the modified columns in the same fixed order as insert.
		// hasColumnToUpdate records whether any data column was touched.
		StringBuffer strSet = new StringBuffer(217);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Reassigned inside the try before it is bound; this initial value is never sent.
		long lNextOptimistLock = 1;

		if (this.idTablaCabHModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_TABLA_CAB_H");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.createDateTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateDateTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idPafuPresupuestoHModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_PRESUPUESTO_H");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.coeffModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COEFF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.unoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UNO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.dosModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.tresModified)
		{
			strSet.append(cFirstTime);
			strSet.append("TRES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.cuatroModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CUATRO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.cincoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CINCO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.seisModified)
		{
			strSet.append(cFirstTime);
			strSet.append("SEIS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.numPestanaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("NUM_PESTANA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK=? is always the last SET item, so every executed update changes the stored
		// version.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// With no data column modified, no statement runs at all. The version is not advanced and
		// the method still returns true.
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer (85 + strSet.length());
			strSentence.append("UPDATE CENOPE_PAFU_PRESUP_TABLA_CAB_H SET ");
			strSentence.append(strSet);
			// The WHERE clause pins both the key and the version the object holds, which is how a
			// change by another writer is detected.
			strSentence.append(" WHERE ID_TABLA_CAB_H=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (this.idTablaCabHModified)
				{
					if (this.idTablaCabHNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);

					else psUpdate.setLong(iIndex, this.idTablaCabH);

					iIndex++;
				}
				if (this.updateProgramModified)
				{
					if (this.updateProgramNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);

					else psUpdate.setString( iIndex, this.updateProgram);
					iIndex++;
				}
				if (this.updateUserModified)
				{
					if (this.updateUserNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);

					else psUpdate.setString( iIndex, this.updateUser);
					iIndex++;
				}
				if (this.createDateTsModified)
				{
					if (this.createDateTsNull) psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);

					else psUpdate.setTimestamp(iIndex, this.createDateTs);
					iIndex++;
				}
				if (this.updateDateTsModified)
				{
					if (this.updateDateTsNull) psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);

					else psUpdate.setTimestamp(iIndex, this.updateDateTs);
					iIndex++;
				}
				if (this.idPafuPresupuestoHModified)
				{
					if (this.idPafuPresupuestoHNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);

					else psUpdate.setLong(iIndex, this.idPafuPresupuestoH);

					iIndex++;
				}
				if (this.coeffModified)
				{
					if (this.coeffNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);

					else psUpdate.setString( iIndex, this.coeff);
					iIndex++;
				}
				if (this.unoModified)
				{
					if (this.unoNull) psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);

					else psUpdate.setDouble(iIndex, this.uno);
					iIndex++;
				}
				if (this.dosModified)
				{
					if (this.dosNull) psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);

					else psUpdate.setDouble(iIndex, this.dos);
					iIndex++;
				}
				if (this.tresModified)
				{
					if (this.tresNull) psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);

					else psUpdate.setDouble(iIndex, this.tres);
					iIndex++;
				}
				if (this.cuatroModified)
				{
					if (this.cuatroNull) psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);

					else psUpdate.setDouble(iIndex, this.cuatro);
					iIndex++;
				}
				if (this.cincoModified)
				{
					if (this.cincoNull) psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);

					else psUpdate.setDouble(iIndex, this.cinco);
					iIndex++;
				}
				if (this.seisModified)
				{
					if (this.seisNull) psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);

					else psUpdate.setDouble(iIndex, this.seis);
					iIndex++;
				}
				if (this.numPestanaModified)
				{
					if (this.numPestanaNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);

					else psUpdate.setLong(iIndex, this.numPestana);

					iIndex++;
				}
				// The version cycles up to 99: a lock of 5 becomes 6, 98 becomes 99, and 99 or any
				// larger value wraps to 1. Zero or a negative value simply gains one.
				if (optimistLock<99)
					lNextOptimistLock = this.optimistLock + 1;
				else
					lNextOptimistLock = 1;

				// Bind order after the SET values is new version, then key, then old version.
				// Example with only UNO modified, key 42 and lock 5: the parameters are UNO, 6,
				// 42, 5.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE key comes from the current field, the same value the SET writes when
				// ID_TABLA_CAB_H itself is modified.
				psUpdate.setLong(iIndex, this.idTablaCabH);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);

				// Zero rows means no row has this key with this stored version. The object's
				// version and Modified flags are then left unchanged.
				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_TABLA_CAB_H");
				}
			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();
			}

			// The object adopts the new version only after success, keeping it equal to the stored
			// value for the next update or delete.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes this row from table CENOPE_PAFU_PRESUP_TABLA_CAB_H
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			// Both values come from the object's fields, so it must hold the key and the version
			// last written or read; after a successful update that is the advanced version.
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idTablaCabH);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);

			// When no row matches, either because the row is gone or because its version differs,
			// the method throws instead of returning false.
			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_TABLA_CAB_H");
			}
		}
		finally
		{
			if (ps != null)
				ps.close();
		}

		// Marks every column modified so a later insert of the same object writes all data
		// columns; the field values themselves are kept.
		this.setModifiedFlags();

		return true;
	}

	/**
	 * Reads a row of table CENOPE_PAFU_PRESUP_TABLA_CAB_H by its id, or null if not found
	 */
	public static CenopePafuPresupTablaCabH read(Connection _connection, long _idTablaCabH) throws SQLException
	{
		// The object is created up front and replaced by null when no row has the key; only the
		// first returned row is loaded.
		CenopePafuPresupTablaCabH refCenopePafuPresupTablaCabH = new CenopePafuPresupTablaCabH();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idTablaCabH);
		iIndex++;
		rs = ps.executeQuery();

		if (rs.next())
		{
			refCenopePafuPresupTablaCabH.loadResultSet(rs);
		}
		else refCenopePafuPresupTablaCabH = null;

		// Closing the statement also closes its result set, per JDBC.
		ps.close();

		return refCenopePafuPresupTablaCabH;
	}

	/**
	 * Loads the values from the result set into this object
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		// Every column is read by name, and each read is followed by wasNull because getLong and
		// getDouble return 0 for SQL NULL.
		this.idTablaCabH = _rs.getLong("ID_TABLA_CAB_H");
		this.idTablaCabHNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		// For a non-null value getTimestamp is called twice. The wasNull below reflects the last
		// read, which is of the same column either way.
		if (_rs.getTimestamp("CREATE_DATE_TS") != null)
		{
			this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		}
		else this.createDateTs = null;
		this.createDateTsNull = _rs.wasNull();
		if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
		{
			this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		}
		else this.updateDateTs = null;
		this.updateDateTsNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.idPafuPresupuestoH = _rs.getLong("ID_PAFU_PRESUPUESTO_H");
		this.idPafuPresupuestoHNull = _rs.wasNull();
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

		// Loaded values count as unmodified, so an update right after loading sends nothing until
		// a setter is called.
		resetModifiedFlags();
	}

	/**
	 * Search a Vector of CenopePafuPresupTablaCabH using some criteria
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query;

		// _where and _sort are pasted into the SQL text as given, so they must already be valid
		// SQL fragments with any literals quoted; a null or blank value drops its clause.
		query = "SELECT * " + "FROM " + "CENOPE_PAFU_PRESUP_TABLA_CAB_H" + " ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		CenopePafuPresupTablaCabH myCenopePafuPresupTablaCabH;
		Vector myCenopePafuPresupTablaCabHes = new Vector();
		// Each row becomes a new object in a raw Vector in result order; no matching rows gives an
		// empty Vector.
		while (ls_rs.next())
		{
			myCenopePafuPresupTablaCabH = new CenopePafuPresupTablaCabH();
			myCenopePafuPresupTablaCabH.loadResultSet(ls_rs);
			myCenopePafuPresupTablaCabHes.addElement(myCenopePafuPresupTablaCabH);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopePafuPresupTablaCabHes;
	}

	/**
	 * Search a ISQLIterator of CenopePafuPresupTablaCabH using some criteria
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query;

		query = "SELECT * " + "FROM " + "CENOPE_PAFU_PRESUP_TABLA_CAB_H" + " ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		// Unlike search, the statement and result set stay open and pass to SQLIterator, and the
		// caller must call close on the iterator to release them.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePafuPresupTablaCabHes = new SQLIterator(ls_rs);

		return itCenopePafuPresupTablaCabHes;
	}

	/**
	 * Get the number of elements in table using a filter
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		// COUNT(*) always yields exactly one row, so next() is not checked; no matching rows gives
		// 0.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM " + "CENOPE_PAFU_PRESUP_TABLA_CAB_H" + " ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();

		myStatement.close();

		return ll_recordCount;
	}

	/**
	 * Get the sumatory of a column in table using a filter
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// _columnName is inserted unquoted, and each caller here passes a fixed numeric column
		// name. SUM over no rows yields SQL NULL, which getDouble turns into 0.0, so an empty
		// match and a real zero total look the same.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM " + "CENOPE_PAFU_PRESUP_TABLA_CAB_H" + " ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();

		myStatement.close();

		return ld_sumatory;
	}

	/**
	 * Get a function of table using a filter and some scalar function (MAX, MIN)
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		// _function and _columnName are concatenated into the SQL. maxByCriteria and minByCriteria
		// supply MAX or MIN, while _columnName comes straight from their callers.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM " + "CENOPE_PAFU_PRESUP_TABLA_CAB_H" + " ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
// A BigDecimal result becomes a Double, and a timestamp becomes a java.sql.Date built from the
// same milliseconds. Any other type is returned as the driver gave it, and a NULL aggregate, such
// as over no matching rows, returns null.
if (obj_result instanceof BigDecimal)
		obj_result = new Double(((BigDecimal)obj_result).doubleValue());
	else if (obj_result instanceof java.sql.Timestamp)
		obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());

		}

		ls_rs.close();

		myStatement.close();

		return obj_result;
	}

	/**
	 * Get the MAX value of database using some criteria
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// _columnName is any column of this table by its SQL name; see functionByCriteria for the
		// returned types.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Get the MIN value of database using some criteria
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Assigns a new idTablaCabH taken from the database sequence
	 */
	public void newId(Connection _connection) throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;
		try
		{
			st = _connection.createStatement();
			// One value is drawn from the sequence and made the key, and setIdTablaCabH also marks
			// it modified so the next insert includes it. If the query returns no row, the key is
			// left as it was.
			rs = st.executeQuery("SELECT CENOPE_SEQ_PRESUP_TABLA_CAB_H.NEXTVAL FROM DUAL");
			if (rs.next())
			{
				setIdTablaCabH(rs.getLong(1));
			}
			// rs is closed only on the normal path; closing the statement in finally also closes
			// any result set still open on it.
			rs.close();
		}
		finally
		{
			if (st != null)
				st.close();
		}
	}

	/**
	 * Same as newId(Connection) but borrows a connection from Pool.getInstance() and returns it
	 * with freeConnection in finally, even when the sequence query throws.
	 */
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
            conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Forward-only iterator with a one-row look-ahead: ne says whether rs is positioned on a row
	 * not yet returned.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;
	
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// Advances to the first row at construction, so an empty result makes hasNext false at
			// once.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			// Only reports the cached look-ahead and never moves the cursor, so it can be called
			// any number of times.
			return ne;
		}
		
		public Object next() throws SQLException
		{
			CenopePafuPresupTablaCabH myCenopePafuPresupTablaCabH;
			if (hasNext())
			{
				myCenopePafuPresupTablaCabH = new CenopePafuPresupTablaCabH();
				// The current row is loaded before the cursor moves on; reversing these steps
				// would skip the first row and read past the last.
				myCenopePafuPresupTablaCabH.loadResultSet(rs);
				ne = rs.next();
				return myCenopePafuPresupTablaCabH;
			}
			else
			{
				// Calling next after the last row throws instead of returning null.
				throw new java.util.NoSuchElementException();
			}
		}
	
		public void close() throws SQLException
		{
			// The statement is fetched before rs is closed because JDBC disallows getStatement on
			// a closed result set; closing both releases what searchIterator opened.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}

/*
 * Maps one row of table CENOPE_PAFU_CICLOS_EA to an object in which each column has a value, a
 * null flag and a modified flag, all kept in step by the setters. insert and update build their
 * SQL from the modified flags and bind parameters in the same order the columns were listed;
 * insertAll ignores the flags and writes every column. read, search, searchIterator and
 * loadResultSet fill objects from query results and clear the modified flags, so a freshly loaded
 * object sends nothing on update until a setter is called. OPTIMIST_LOCK acts as a row version:
 * insert writes 1, update and delete only touch the row whose lock still equals the value held
 * here, and update then advances it. Static helpers run COUNT, SUM, MIN and MAX with
 * caller-supplied WHERE text.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;

/**
 * Each instance holds one row in memory, and its flags rather than the database decide which SQL
 * is produced, so values should change through the setters or loadResultSet instead of direct
 * field writes, or the null and modified flags will no longer describe the values.
 */
public class CenopePafuCiclosEa
{
	//
	// SQLs to manage the database	
	//
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_CICLOS_EA(ID_PAFU_CICLOS_EA,ID_PAFU_CICLOS,ID_HORA,COD_USU_ACT,FEC_HOR_ACT,POT_AMF,POT_AF,ENE_AMF,ENE_AF,POT_AT,ENE_AT,POT_AC,ENE_AC,POT_DESACOPLAR,ENE_DESACOPLAR,ENE_MT_AMF,ENE_MT_AF,ENE_MT_AT,ENE_MT_AC,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matching on both key and lock means a row whose lock has moved on since this object was
	 * loaded is left alone, and delete then sees zero affected rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_CICLOS_EA WHERE ID_PAFU_CICLOS_EA=? AND OPTIMIST_LOCK=?";
	/**
	 * SELECT * is safe for reordered columns because loadResultSet reads every column by name, not
	 * by position.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_CICLOS_EA WHERE ID_PAFU_CICLOS_EA=?";
	
	//
	// Fields of the table
	//

	//
	// Field attributes:
	// id
	//
	// id 
	private long 	idPafuCiclosEa;
	/**
	 * Starts true, so a new object reports its key as null until setIdPafuCiclosEa, newId or
	 * loadResultSet runs; the long itself stays 0 meanwhile.
	 */
	private boolean	idPafuCiclosEaNull = true;
	/**
	 * insert and update consult this flag, not the value, to decide whether ID_PAFU_CICLOS_EA
	 * appears in the SQL; every setter, including setNull, raises it.
	 */
	private boolean idPafuCiclosEaModified = false;
	

	public long getIdPafuCiclosEa()
	{
		return idPafuCiclosEa;
	}
	

	/**
	 * Marks the column modified even when the new value equals the old one, so a later update will
	 * still write it; an update that changes this field also changes the key used in its WHERE
	 * clause.
	 */
	public void setIdPafuCiclosEa(long _idPafuCiclosEa)
	{
		idPafuCiclosEa = _idPafuCiclosEa;
		idPafuCiclosEaModified = true;
		idPafuCiclosEaNull = false;
	}
	

	/**
	 * Stores 0 but raises the null flag, so insert and update bind SQL NULL for this column rather
	 * than the number 0.
	 */
	public void setNullIdPafuCiclosEa()
	{
		idPafuCiclosEa = 0;
		idPafuCiclosEaModified = true;
		idPafuCiclosEaNull = true;
	}

	/**
	 * Sums this column over the rows selected by _where, which is inserted into the SQL as
	 * written; see sumByCriteria for what an empty selection returns.
	 */
	public static double sumIdPafuCiclosEa(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAFU_CICLOS_EA");
	}
	
	/**
	 * Reports the flag only: a stored 0 from setIdPafuCiclosEa(0) is not null, while the 0 left by
	 * setNullIdPafuCiclosEa is.
	 */
	public boolean isNullIdPafuCiclosEa()
	{
		return idPafuCiclosEaNull;
	}
	
	//
	// Field attributes:
	// name:	idPafuCiclos
	// column:	ID_PAFU_CICLOS
	//
	private long 	idPafuCiclos;
	/**
	 * Same three-part state as the key column: value, null flag starting true, and a modified flag
	 * read by insert and update.
	 */
	private boolean	idPafuCiclosNull = true;
	private boolean idPafuCiclosModified = false;
	

	public long getIdPafuCiclos()
	{
		return idPafuCiclos;
	}
	

	public void setIdPafuCiclos(long _idPafuCiclos)
	{
		idPafuCiclos = _idPafuCiclos;
		idPafuCiclosModified = true;
		idPafuCiclosNull = false;
	}
	

	/**
	 * Leaves 0 in the field with the null flag raised; callers that read getIdPafuCiclos without
	 * checking isNullIdPafuCiclos cannot tell this from a real 0.
	 */
	public void setNullIdPafuCiclos()
	{
		idPafuCiclos = 0;
		idPafuCiclosModified = true;
		idPafuCiclosNull = true;
	}

	public static double sumIdPafuCiclos(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAFU_CICLOS");
	}
	
	public boolean isNullIdPafuCiclos()
	{
		return idPafuCiclosNull;
	}
	
	//
	// Field attributes:
	// name:	idHora
	// column:	ID_HORA
	//
	private long 	idHora;
	/**
	 * Null until set or loaded; insertAll will bind NULL for ID_HORA when nothing ever set it.
	 */
	private boolean	idHoraNull = true;
	private boolean idHoraModified = false;
	

	public long getIdHora()
	{
		return idHora;
	}
	

	public void setIdHora(long _idHora)
	{
		idHora = _idHora;
		idHoraModified = true;
		idHoraNull = false;
	}
	

	public void setNullIdHora()
	{
		idHora = 0;
		idHoraModified = true;
		idHoraNull = true;
	}

	/**
	 * Like the other sum helpers, the column name passed on is a fixed literal, so only _where
	 * varies with the caller.
	 */
	public static double sumIdHora(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_HORA");
	}
	
	public boolean isNullIdHora()
	{
		return idHoraNull;
	}
	
	//
	// Field attributes:
	// type:	String
	// column:	COD_USU_ACT
	//
	// type String
	private String	codUsuAct;
	/**
	 * Unlike the numeric columns, the null state here follows the reference: null means null, any
	 * string including an empty one does not.
	 */
	private boolean	codUsuActNull = true;
	private boolean	codUsuActModified = false;
	

	/**
	 * Both a missing value and the literal four-character text "null" come back as "", so this
	 * getter cannot separate them; for example after setCodUsuAct("null") isNullCodUsuAct is
	 * false, this returns "", and insert still binds the text "null".
	 */
	public String getCodUsuAct()
	{
		if (codUsuAct == null)
			return "";
		else
			if (codUsuAct.equals("null"))
				return "";
			else
				return codUsuAct;
	}
	

	/**
	 * Passing null sets the null flag, with the same effect as setNullCodUsuAct; any other string,
	 * even empty, counts as a value.
	 */
	public void setCodUsuAct(String _codUsuAct)
	{
		codUsuAct = _codUsuAct;
		codUsuActModified = true;
		codUsuActNull = (codUsuAct == null);
	}
	

	public void setNullCodUsuAct()
	{
		codUsuAct = null;
		codUsuActModified = true;
		codUsuActNull = true;
	}

	
	/**
	 * Reflects only whether the stored reference is null, not whether getCodUsuAct would return
	 * "".
	 */
	public boolean isNullCodUsuAct()
	{
		return codUsuActNull;
	}
	
	//
	// Field attributes:
	// type:	Date
	// column:	FEC_HOR_ACT
	//
	// type Date
	private Date	fecHorAct;
	/**
	 * Kept as a separate flag so that the null case is decided after the value passes through the
	 * helper in setFecHorAct.
	 */
	private boolean	fecHorActNull = true;
	private boolean	fecHorActModified = false;
	

	/**
	 * Returns the stored reference itself; its time part depends on which setter or loader filled
	 * it.
	 */
	public Date getFecHorAct()
	{
		return fecHorAct;
	}
	

	/*
	 * 
	 * Stores the date without its time part.
	 * 
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		// The null flag is taken from the helper's result rather than from the argument, so
		// whatever that helper returns for its input decides nullness.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	

	/*
	 * 
	 * Stores the date as given, keeping its time part.
	 * 
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		// Used by copy so that a copied date keeps the time part that setFecHorAct would drop.
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	

	public void setNullFecHorAct()
	{
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	
	/**
	 * True after setNullFecHorAct, after either setter received null, or when loadResultSet found
	 * the column null.
	 */
	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}
	
	//
	// Field attributes:
	// optimist lock
	// type:	long
	// column:	OPTIMIST_LOCK
	//
	// optimist lock 
	private long 	optimistLock;
	/**
	 * With this flag true the value is 0, which update treats like any lock below 99 and advances
	 * to 1.
	 */
	private boolean	optimistLockNull = true;
	private boolean optimistLockModified = false;
	

	/**
	 * update and delete bind this value in their WHERE clauses, so it must equal the row's current
	 * OPTIMIST_LOCK for either to affect the row.
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}
	

	/**
	 * insert, insertAll and update call this themselves; setting it by hand changes which row
	 * version update and delete will match. insert and update never list OPTIMIST_LOCK through
	 * this modified flag.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	

	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Sums the lock column; the lock is a version counter, so the total only adds up version
	 * numbers.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}
	
	//
	// Field attributes:
	// type:	double
	// column:	POT_AMF
	//
	// type double 
	private double potAmf;
	/**
	 * Starts true; insertAll will bind NULL for POT_AMF unless a setter or loadResultSet has run.
	 */
	private boolean	potAmfNull = true;
	private boolean potAmfModified = false;
	

	/**
	 * Returns 0.0 for a null column; isNullPotAmf is the only way to tell a stored zero from a
	 * missing value.
	 */
	public double getPotAmf()
	{
		return potAmf;
	}
	

	public void setPotAmf(double _potAmf)
	{
		// Stores the primitive directly, so NaN or infinities pass through to the bind unchanged.
		potAmf = _potAmf;
		potAmfModified = true;
		potAmfNull = false;
	}
	

	public void setNullPotAmf()
	{
		// Zeroes the value and raises the null flag so writes bind NULL typed as DOUBLE.
		potAmf = 0;
		potAmfModified = true;
		potAmfNull = true;
	}

	public static double sumPotAmf(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "POT_AMF");
	}
	
	public boolean isNullPotAmf()
	{
		return potAmfNull;
	}
	
	//
	// Field attributes:
	// type:	double
	// column:	POT_AF
	//
	// type double 
	private double potAf;
	private boolean	potAfNull = true;
	private boolean potAfModified = false;
	

	public double getPotAf()
	{
		return potAf;
	}
	

	public void setPotAf(double _potAf)
	{
		potAf = _potAf;
		potAfModified = true;
		potAfNull = false;
	}
	

	public void setNullPotAf()
	{
		potAf = 0;
		potAfModified = true;
		potAfNull = true;
	}

	public static double sumPotAf(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "POT_AF");
	}
	
	public boolean isNullPotAf()
	{
		return potAfNull;
	}
	
	//
	// Field attributes:
	// type:	double
	// column:	ENE_AMF
	//
	// type double 
	private double eneAmf;
	private boolean	eneAmfNull = true;
	private boolean eneAmfModified = false;
	

	/**
	 * All double columns follow the same pattern: getter returns 0.0 when null, setter clears the
	 * null flag, setNull zeroes and flags.
	 */
	public double getEneAmf()
	{
		return eneAmf;
	}
	

	public void setEneAmf(double _eneAmf)
	{
		eneAmf = _eneAmf;
		eneAmfModified = true;
		eneAmfNull = false;
	}
	

	public void setNullEneAmf()
	{
		eneAmf = 0;
		eneAmfModified = true;
		eneAmfNull = true;
	}

	public static double sumEneAmf(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENE_AMF");
	}
	
	public boolean isNullEneAmf()
	{
		return eneAmfNull;
	}
	
	//
	// Field attributes:
	// type:	double
	// column:	ENE_AF
	//
	// type double 
	private double eneAf;
	private boolean	eneAfNull = true;
	private boolean eneAfModified = false;
	

	public double getEneAf()
	{
		return eneAf;
	}
	

	public void setEneAf(double _eneAf)
	{
		eneAf = _eneAf;
		eneAfModified = true;
		eneAfNull = false;
	}
	

	public void setNullEneAf()
	{
		eneAf = 0;
		eneAfModified = true;
		eneAfNull = true;
	}

	public static double sumEneAf(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENE_AF");
	}
	
	public boolean isNullEneAf()
	{
		return eneAfNull;
	}
	
	//
	// Field attributes:
	// type:	double
	// column:	POT_AT
	//
	// type double 
	private double potAt;
	private boolean	potAtNull = true;
	private boolean potAtModified = false;
	

	/**
	 * Value read by insert, insertAll and update only through the bind blocks that check
	 * potAtModified and potAtNull.
	 */
	public double getPotAt()
	{
		return potAt;
	}
	

	public void setPotAt(double _potAt)
	{
		potAt = _potAt;
		potAtModified = true;
		potAtNull = false;
	}
	

	public void setNullPotAt()
	{
		potAt = 0;
		potAtModified = true;
		potAtNull = true;
	}

	public static double sumPotAt(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "POT_AT");
	}
	
	public boolean isNullPotAt()
	{
		return potAtNull;
	}
	
	//
	// Field attributes:
	// type:	double
	// column:	ENE_AT
	//
	// type double 
	private double eneAt;
	private boolean	eneAtNull = true;
	private boolean eneAtModified = false;
	

	public double getEneAt()
	{
		return eneAt;
	}
	

	public void setEneAt(double _eneAt)
	{
		eneAt = _eneAt;
		eneAtModified = true;
		eneAtNull = false;
	}
	

	public void setNullEneAt()
	{
		eneAt = 0;
		eneAtModified = true;
		eneAtNull = true;
	}

	public static double sumEneAt(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENE_AT");
	}
	
	public boolean isNullEneAt()
	{
		return eneAtNull;
	}
	
	//
	// Field attributes:
	// type:	double
	// column:	POT_AC
	//
	// type double 
	private double potAc;
	private boolean	potAcNull = true;
	private boolean potAcModified = false;
	

	public double getPotAc()
	{
		return potAc;
	}
	

	public void setPotAc(double _potAc)
	{
		potAc = _potAc;
		potAcModified = true;
		potAcNull = false;
	}
	

	public void setNullPotAc()
	{
		potAc = 0;
		potAcModified = true;
		potAcNull = true;
	}

	public static double sumPotAc(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "POT_AC");
	}
	
	public boolean isNullPotAc()
	{
		return potAcNull;
	}
	
	//
	// Field attributes:
	// type:	double
	// column:	ENE_AC
	//
	// type double 
	private double eneAc;
	private boolean	eneAcNull = true;
	private boolean eneAcModified = false;
	

	/**
	 * A loaded SQL NULL arrives here as 0.0 from getDouble, with eneAcNull raised by wasNull.
	 */
	public double getEneAc()
	{
		return eneAc;
	}
	

	public void setEneAc(double _eneAc)
	{
		eneAc = _eneAc;
		eneAcModified = true;
		eneAcNull = false;
	}
	

	public void setNullEneAc()
	{
		eneAc = 0;
		eneAcModified = true;
		eneAcNull = true;
	}

	public static double sumEneAc(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENE_AC");
	}
	
	public boolean isNullEneAc()
	{
		return eneAcNull;
	}
	
	//
	// Field attributes:
	// type:	double
	// column:	POT_DESACOPLAR
	//
	// type double 
	private double potDesacoplar;
	private boolean	potDesacoplarNull = true;
	private boolean potDesacoplarModified = false;
	

	public double getPotDesacoplar()
	{
		return potDesacoplar;
	}
	

	public void setPotDesacoplar(double _potDesacoplar)
	{
		potDesacoplar = _potDesacoplar;
		potDesacoplarModified = true;
		potDesacoplarNull = false;
	}
	

	public void setNullPotDesacoplar()
	{
		potDesacoplar = 0;
		potDesacoplarModified = true;
		potDesacoplarNull = true;
	}

	public static double sumPotDesacoplar(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "POT_DESACOPLAR");
	}
	
	public boolean isNullPotDesacoplar()
	{
		return potDesacoplarNull;
	}
	
	//
	// Field attributes:
	// type:	double
	// column:	ENE_DESACOPLAR
	//
	// type double 
	private double eneDesacoplar;
	private boolean	eneDesacoplarNull = true;
	private boolean eneDesacoplarModified = false;
	

	/**
	 * Returns the raw double; no rounding is applied anywhere in this class.
	 */
	public double getEneDesacoplar()
	{
		return eneDesacoplar;
	}
	

	public void setEneDesacoplar(double _eneDesacoplar)
	{
		eneDesacoplar = _eneDesacoplar;
		eneDesacoplarModified = true;
		eneDesacoplarNull = false;
	}
	

	public void setNullEneDesacoplar()
	{
		eneDesacoplar = 0;
		eneDesacoplarModified = true;
		eneDesacoplarNull = true;
	}

	public static double sumEneDesacoplar(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENE_DESACOPLAR");
	}
	
	public boolean isNullEneDesacoplar()
	{
		return eneDesacoplarNull;
	}
	
	//
	// Field attributes:
	// type:	double
	// column:	ENE_MT_AMF
	//
	// type double 
	private double eneMtAmf;
	private boolean	eneMtAmfNull = true;
	private boolean eneMtAmfModified = false;
	

	public double getEneMtAmf()
	{
		return eneMtAmf;
	}
	

	public void setEneMtAmf(double _eneMtAmf)
	{
		eneMtAmf = _eneMtAmf;
		eneMtAmfModified = true;
		eneMtAmfNull = false;
	}
	

	public void setNullEneMtAmf()
	{
		eneMtAmf = 0;
		eneMtAmfModified = true;
		eneMtAmfNull = true;
	}

	public static double sumEneMtAmf(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENE_MT_AMF");
	}
	
	public boolean isNullEneMtAmf()
	{
		return eneMtAmfNull;
	}
	
	//
	// Field attributes:
	// type:	double
	// column:	ENE_MT_AF
	//
	// type double 
	private double eneMtAf;
	private boolean	eneMtAfNull = true;
	private boolean eneMtAfModified = false;
	

	/**
	 * Part of the last group of four double columns, written in the same relative order by insert,
	 * insertAll and update.
	 */
	public double getEneMtAf()
	{
		return eneMtAf;
	}
	

	public void setEneMtAf(double _eneMtAf)
	{
		eneMtAf = _eneMtAf;
		eneMtAfModified = true;
		eneMtAfNull = false;
	}
	

	public void setNullEneMtAf()
	{
		eneMtAf = 0;
		eneMtAfModified = true;
		eneMtAfNull = true;
	}

	public static double sumEneMtAf(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENE_MT_AF");
	}
	
	public boolean isNullEneMtAf()
	{
		return eneMtAfNull;
	}
	
	//
	// Field attributes:
	// type:	double
	// column:	ENE_MT_AT
	//
	// type double 
	private double eneMtAt;
	private boolean	eneMtAtNull = true;
	private boolean eneMtAtModified = false;
	

	public double getEneMtAt()
	{
		return eneMtAt;
	}
	

	public void setEneMtAt(double _eneMtAt)
	{
		eneMtAt = _eneMtAt;
		eneMtAtModified = true;
		eneMtAtNull = false;
	}
	

	public void setNullEneMtAt()
	{
		eneMtAt = 0;
		eneMtAtModified = true;
		eneMtAtNull = true;
	}

	public static double sumEneMtAt(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENE_MT_AT");
	}
	
	public boolean isNullEneMtAt()
	{
		return eneMtAtNull;
	}
	
	//
	// Field attributes:
	// type:	double
	// column:	ENE_MT_AC
	//
	// type double 
	private double eneMtAc;
	private boolean	eneMtAcNull = true;
	private boolean eneMtAcModified = false;
	

	public double getEneMtAc()
	{
		return eneMtAc;
	}
	

	public void setEneMtAc(double _eneMtAc)
	{
		eneMtAc = _eneMtAc;
		eneMtAcModified = true;
		eneMtAcNull = false;
	}
	

	public void setNullEneMtAc()
	{
		eneMtAc = 0;
		eneMtAcModified = true;
		eneMtAcNull = true;
	}

	/**
	 * Summation runs in the database; the result is read back as a double even for an empty
	 * selection.
	 */
	public static double sumEneMtAc(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENE_MT_AC");
	}
	
	public boolean isNullEneMtAc()
	{
		return eneMtAcNull;
	}
	
	//
	// Object identity and methods
	//

	public CenopePafuCiclosEa copy()
	{
		// The new object is filled only through setters, so every modified flag of the copy ends
		// up true whatever the source's flags were; an insert on the copy therefore lists every
		// column.
		CenopePafuCiclosEa newObj = new CenopePafuCiclosEa();

		// Tests the null flag rather than the value, so a null key stays null in the copy instead
		// of becoming a real 0.
		if (idPafuCiclosEaNull)
			newObj.setNullIdPafuCiclosEa();
		else
			newObj.setIdPafuCiclosEa(this.getIdPafuCiclosEa());
		if (idPafuCiclosNull)
			newObj.setNullIdPafuCiclos();
		else
			newObj.setIdPafuCiclos(this.getIdPafuCiclos());
		if (idHoraNull)
			newObj.setNullIdHora();
		else
			newObj.setIdHora(this.getIdHora());
		// Goes through getCodUsuAct, so a source holding the literal text "null" yields a copy
		// holding "" with its null flag false.
		if (codUsuActNull)
			newObj.setNullCodUsuAct();
		else
			newObj.setCodUsuAct(this.getCodUsuAct());
		// setFecHorActExtended is used because setFecHorAct would strip the time part during the
		// copy.
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(this.getFecHorAct());
		// The lock is copied too, so update or delete on the copy targets the same row version as
		// the source.
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if (potAmfNull)
			newObj.setNullPotAmf();
		else
			newObj.setPotAmf(this.getPotAmf());
		if (potAfNull)
			newObj.setNullPotAf();
		else
			newObj.setPotAf(this.getPotAf());
		if (eneAmfNull)
			newObj.setNullEneAmf();
		else
			newObj.setEneAmf(this.getEneAmf());
		if (eneAfNull)
			newObj.setNullEneAf();
		else
			newObj.setEneAf(this.getEneAf());
		if (potAtNull)
			newObj.setNullPotAt();
		else
			newObj.setPotAt(this.getPotAt());
		if (eneAtNull)
			newObj.setNullEneAt();
		else
			newObj.setEneAt(this.getEneAt());
		if (potAcNull)
			newObj.setNullPotAc();
		else
			newObj.setPotAc(this.getPotAc());
		if (eneAcNull)
			newObj.setNullEneAc();
		else
			newObj.setEneAc(this.getEneAc());
		if (potDesacoplarNull)
			newObj.setNullPotDesacoplar();
		else
			newObj.setPotDesacoplar(this.getPotDesacoplar());
		if (eneDesacoplarNull)
			newObj.setNullEneDesacoplar();
		else
			newObj.setEneDesacoplar(this.getEneDesacoplar());
		if (eneMtAmfNull)
			newObj.setNullEneMtAmf();
		else
			newObj.setEneMtAmf(this.getEneMtAmf());
		if (eneMtAfNull)
			newObj.setNullEneMtAf();
		else
			newObj.setEneMtAf(this.getEneMtAf());
		if (eneMtAtNull)
			newObj.setNullEneMtAt();
		else
			newObj.setEneMtAt(this.getEneMtAt());
		if (eneMtAcNull)
			newObj.setNullEneMtAc();
		else
			newObj.setEneMtAc(this.getEneMtAc());

		// The copy shares no state with this object except the Date reference handed to
		// setFecHorActExtended.
		return newObj;
	}

	/**
	 * Runs only after a successful insert, insertAll or update and at the end of loadResultSet;
	 * values and null flags are left as they are.
	 */
	protected void resetModifiedFlags()
	{
		idPafuCiclosEaModified = false;
		idPafuCiclosModified = false;
		idHoraModified = false;
		codUsuActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		potAmfModified = false;
		potAfModified = false;
		eneAmfModified = false;
		eneAfModified = false;
		potAtModified = false;
		eneAtModified = false;
		potAcModified = false;
		eneAcModified = false;
		potDesacoplarModified = false;
		eneDesacoplarModified = false;
		eneMtAmfModified = false;
		eneMtAfModified = false;
		eneMtAtModified = false;
		eneMtAcModified = false;
	}
	
	/**
	 * Called after a successful delete: every column becomes modified, so a following insert would
	 * write all columns, nulls included, rather than none.
	 */
	protected void setModifiedFlags()
	{
		idPafuCiclosEaModified = true;
		idPafuCiclosModified = true;
		idHoraModified = true;
		codUsuActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		potAmfModified = true;
		potAfModified = true;
		eneAmfModified = true;
		eneAfModified = true;
		potAtModified = true;
		eneAtModified = true;
		potAcModified = true;
		eneAcModified = true;
		potDesacoplarModified = true;
		eneDesacoplarModified = true;
		eneMtAmfModified = true;
		eneMtAfModified = true;
		eneMtAtModified = true;
		eneMtAcModified = true;
	}
	
	/**
	 * Builds a column list and a matching list of placeholders from the modified flags, then binds
	 * values in the same flag order, so columns never set are left to the database's defaults.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		// The numbers are initial capacities only; the buffers grow as needed.
		StringBuffer strColumns = new StringBuffer(248);
		StringBuffer strValues = new StringBuffer(60);
		// Holds the separator for the next piece: a space before the first column and a comma
		// afterwards. With only ID_PAFU_CICLOS_EA and POT_AMF modified the lists become '
		// "ID_PAFU_CICLOS_EA","POT_AMF","OPTIMIST_LOCK"' and ' ?,?,?'.
		char cFirstTime = ' ';

		if (idPafuCiclosEaModified)
		{
			strColumns.append(cFirstTime);
			// Column names are wrapped in double quotes, which makes them case-sensitive
			// identifiers in standard SQL; they are already upper case.
			strColumns.append('\"');
			strColumns.append("ID_PAFU_CICLOS_EA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idPafuCiclosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PAFU_CICLOS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idHoraModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_HORA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (codUsuActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USU_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (potAmfModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("POT_AMF");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (potAfModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("POT_AF");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (eneAmfModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ENE_AMF");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (eneAfModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ENE_AF");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (potAtModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("POT_AT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (eneAtModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ENE_AT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (potAcModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("POT_AC");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (eneAcModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ENE_AC");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (potDesacoplarModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("POT_DESACOPLAR");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (eneDesacoplarModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ENE_DESACOPLAR");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (eneMtAmfModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ENE_MT_AMF");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (eneMtAfModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ENE_MT_AF");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (eneMtAtModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ENE_MT_AT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (eneMtAcModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ENE_MT_AC");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is appended outside any flag check, so the statement always has at least
		// one column even for an object with nothing set.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// 45 is only a capacity estimate for the fixed text around the two lists.
		StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_CICLOS_EA(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// Placeholder index; each block below must test the same flags in the same order as the
		// column list above, or values would land in the wrong columns.
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(strSentence.toString());
		
			if (idPafuCiclosEaModified)
			{
				if (idPafuCiclosEaNull)
				{
					// A null key is sent as SQL NULL typed NUMERIC rather than as the 0 held in
					// the field.
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idPafuCiclosEa);
				}
			
				iIndex++;
			}
	
			if (idPafuCiclosModified)
			{
				if (idPafuCiclosNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idPafuCiclos);
				}
			
				iIndex++;
			}
	
			if (idHoraModified)
			{
				if (idHoraNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idHora);
				}
			
				iIndex++;
			}
	
			if (codUsuActModified)
			{
				if (codUsuActNull)
				{
					// setCodUsuAct(null) and setNullCodUsuAct both lead here, sending NULL typed
					// VARCHAR.
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codUsuAct);
				}
			
				iIndex++;
			}
	
			if (fecHorActModified)
			{
				if (fecHorActNull)
				{
					// A null date is typed DATE, while a present one is sent as a Timestamp built
					// from its milliseconds, so any time part held in fecHorAct reaches the
					// database.
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
			
				iIndex++;
			}
	
			if (potAmfModified)
			{
				if (potAmfNull)
				{
					// Null doubles are typed DOUBLE; present ones are bound as Java doubles.
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, potAmf);
				}
			
				iIndex++;
			}
	
			if (potAfModified)
			{
				if (potAfNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, potAf);
				}
			
				iIndex++;
			}
	
			if (eneAmfModified)
			{
				if (eneAmfNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, eneAmf);
				}
			
				iIndex++;
			}
	
			if (eneAfModified)
			{
				if (eneAfNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, eneAf);
				}
			
				iIndex++;
			}
	
			if (potAtModified)
			{
				if (potAtNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, potAt);
				}
			
				iIndex++;
			}
	
			if (eneAtModified)
			{
				if (eneAtNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, eneAt);
				}
			
				iIndex++;
			}
	
			if (potAcModified)
			{
				if (potAcNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, potAc);
				}
			
				iIndex++;
			}
	
			if (eneAcModified)
			{
				if (eneAcNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, eneAc);
				}
			
				iIndex++;
			}
	
			if (potDesacoplarModified)
			{
				if (potDesacoplarNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, potDesacoplar);
				}
			
				iIndex++;
			}
	
			if (eneDesacoplarModified)
			{
				if (eneDesacoplarNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, eneDesacoplar);
				}
			
				iIndex++;
			}
	
			if (eneMtAmfModified)
			{
				if (eneMtAmfNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, eneMtAmf);
				}
			
				iIndex++;
			}
	
			if (eneMtAfModified)
			{
				if (eneMtAfNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, eneMtAf);
				}
			
				iIndex++;
			}
	
			if (eneMtAtModified)
			{
				if (eneMtAtNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, eneMtAt);
				}
			
				iIndex++;
			}
	
			if (eneMtAcModified)
			{
				if (eneMtAcNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, eneMtAc);
				}
			
				iIndex++;
			}
	
			// The lock is always inserted as 1, whatever optimistLock held before, and the field
			// is set to match; this happens before the statement runs, so the field already reads
			// 1 if execution then fails.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
	
			// The affected row count is not checked here; a failed insert surfaces only as an
			// SQLException.
			ps.executeUpdate();
		} finally {
			// Closes the statement on both success and exception.
			if (ps != null)
				ps.close();
		}
		
		// Flags are cleared only after a successful execution, so a failed insert can be retried
		// with the same columns.
		this.resetModifiedFlags();
		// Always true when it returns; every failure is reported by exception instead.
		return true;
	}
	
	/**
	 * Writes every column regardless of modified flags, using the fixed twenty-column statement;
	 * fields never set are still null-flagged from construction and go in as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			// Index positions below follow SQL_INSERT_ALL column order exactly, from
			// ID_PAFU_CICLOS_EA at 1 to OPTIMIST_LOCK at 20.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
		
			if (idPafuCiclosEaNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idPafuCiclosEa);
			}
		
			iIndex++;
	
			if (idPafuCiclosNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idPafuCiclos);
			}
		
			iIndex++;
	
			if (idHoraNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idHora);
			}
		
			iIndex++;
	
			if (codUsuActNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codUsuAct);
			}
		
			iIndex++;
	
			if (fecHorActNull)
			{
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else
			{
				// As in insert, the date is sent with its time part via a Timestamp.
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
		
			iIndex++;
	
			if (potAmfNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, potAmf);
			}
		
			iIndex++;
	
			if (potAfNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, potAf);
			}
		
			iIndex++;
	
			if (eneAmfNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, eneAmf);
			}
		
			iIndex++;
	
			if (eneAfNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, eneAf);
			}
		
			iIndex++;
	
			if (potAtNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, potAt);
			}
		
			iIndex++;
	
			if (eneAtNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, eneAt);
			}
		
			iIndex++;
	
			if (potAcNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, potAc);
			}
		
			iIndex++;
	
			if (eneAcNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, eneAc);
			}
		
			iIndex++;
	
			if (potDesacoplarNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, potDesacoplar);
			}
		
			iIndex++;
	
			if (eneDesacoplarNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, eneDesacoplar);
			}
		
			iIndex++;
	
			if (eneMtAmfNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, eneMtAmf);
			}
		
			iIndex++;
	
			if (eneMtAfNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, eneMtAf);
			}
		
			iIndex++;
	
			if (eneMtAtNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, eneMtAt);
			}
		
			iIndex++;
	
			if (eneMtAcNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, eneMtAc);
			}
		
			iIndex++;
	
			// Position 20 is OPTIMIST_LOCK, always inserted as 1 like in insert.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
	
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		
		// Resetting leaves the object in the same state as one just loaded from the row it wrote.
		this.resetModifiedFlags();
		return true;
	}
	
	/**
	 * Sends only modified columns plus a new lock value, and only to the row whose key and lock
	 * both match this object; a mismatch raises GcgcCorruptedRegisterException instead of silently
	 * writing nothing.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(288);
		char cFirstTime = ' ';
		// Stays false unless some data column is modified; the always-added OPTIMIST_LOCK does not
		// count.
		boolean hasColumnToUpdate = false;
		// Initial 1 is overwritten before use once the statement is built.
		long lNextOptimistLock = 1;

		// Including the key in SET is possible, but the WHERE clause below binds the same field,
		// so it would look for the row under the new key.
		if (idPafuCiclosEaModified) 
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_CICLOS_EA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (idPafuCiclosModified) 
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_CICLOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (idHoraModified) 
		{
			strSet.append(cFirstTime);
			strSet.append("ID_HORA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (codUsuActModified) 
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USU_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fecHorActModified) 
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (potAmfModified) 
		{
			strSet.append(cFirstTime);
			strSet.append("POT_AMF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (potAfModified) 
		{
			strSet.append(cFirstTime);
			strSet.append("POT_AF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (eneAmfModified) 
		{
			strSet.append(cFirstTime);
			strSet.append("ENE_AMF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (eneAfModified) 
		{
			strSet.append(cFirstTime);
			strSet.append("ENE_AF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (potAtModified) 
		{
			strSet.append(cFirstTime);
			strSet.append("POT_AT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (eneAtModified) 
		{
			strSet.append(cFirstTime);
			strSet.append("ENE_AT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (potAcModified) 
		{
			strSet.append(cFirstTime);
			strSet.append("POT_AC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (eneAcModified) 
		{
			strSet.append(cFirstTime);
			strSet.append("ENE_AC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (potDesacoplarModified) 
		{
			strSet.append(cFirstTime);
			strSet.append("POT_DESACOPLAR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (eneDesacoplarModified) 
		{
			strSet.append(cFirstTime);
			strSet.append("ENE_DESACOPLAR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (eneMtAmfModified) 
		{
			strSet.append(cFirstTime);
			strSet.append("ENE_MT_AMF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (eneMtAfModified) 
		{
			strSet.append(cFirstTime);
			strSet.append("ENE_MT_AF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (eneMtAtModified) 
		{
			strSet.append(cFirstTime);
			strSet.append("ENE_MT_AT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (eneMtAcModified) 
		{
			strSet.append(cFirstTime);
			strSet.append("ENE_MT_AC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// OPTIMIST_LOCK is appended unconditionally as the last SET item; optimistLockModified is
		// never consulted here.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		
		// With no modified data columns no SQL is run and the method returns true, leaving the
		// lock and flags untouched.
		if (hasColumnToUpdate)
		{

			// 79 is only a capacity estimate for the fixed UPDATE and WHERE text.
			StringBuffer strSentence = new StringBuffer(79 + strSet.length());
			strSentence.append("UPDATE CENOPE_PAFU_CICLOS_EA SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PAFU_CICLOS_EA=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				// Binding follows the same flag order as the SET list built above; the two must
				// stay aligned.
				if (idPafuCiclosEaModified)
				{
					if (idPafuCiclosEaNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idPafuCiclosEa);
					}
				
					iIndex++;
				}
		
				if (idPafuCiclosModified)
				{
					if (idPafuCiclosNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idPafuCiclos);
					}
				
					iIndex++;
				}
		
				if (idHoraModified)
				{
					if (idHoraNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idHora);
					}
				
					iIndex++;
				}
		
				if (codUsuActModified)
				{
					if (codUsuActNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codUsuAct);
					}
				
					iIndex++;
				}
		
				if (fecHorActModified)
				{
					if (fecHorActNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else
					{
						// The date is written with its time part, as in insert.
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
				
					iIndex++;
				}
		
				if (potAmfModified)
				{
					if (potAmfNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, potAmf);
					}
				
					iIndex++;
				}
		
				if (potAfModified)
				{
					if (potAfNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, potAf);
					}
				
					iIndex++;
				}
		
				if (eneAmfModified)
				{
					if (eneAmfNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, eneAmf);
					}
				
					iIndex++;
				}
		
				if (eneAfModified)
				{
					if (eneAfNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, eneAf);
					}
				
					iIndex++;
				}
		
				if (potAtModified)
				{
					if (potAtNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, potAt);
					}
				
					iIndex++;
				}
		
				if (eneAtModified)
				{
					if (eneAtNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, eneAt);
					}
				
					iIndex++;
				}
		
				if (potAcModified)
				{
					if (potAcNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, potAc);
					}
				
					iIndex++;
				}
		
				if (eneAcModified)
				{
					if (eneAcNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, eneAc);
					}
				
					iIndex++;
				}
		
				if (potDesacoplarModified)
				{
					if (potDesacoplarNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, potDesacoplar);
					}
				
					iIndex++;
				}
		
				if (eneDesacoplarModified)
				{
					if (eneDesacoplarNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, eneDesacoplar);
					}
				
					iIndex++;
				}
		
				if (eneMtAmfModified)
				{
					if (eneMtAmfNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, eneMtAmf);
					}
				
					iIndex++;
				}
		
				if (eneMtAfModified)
				{
					if (eneMtAfNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, eneMtAf);
					}
				
					iIndex++;
				}
		
				if (eneMtAtModified)
				{
					if (eneMtAtNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, eneMtAt);
					}
				
					iIndex++;
				}
		
				if (eneMtAcModified)
				{
					if (eneMtAcNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, eneMtAc);
					}
				
					iIndex++;
				}
		
				// Advances the version and wraps it: 5 becomes 6, 98 becomes 99, 99 goes back to
				// 1, and a lock of 0 from a never-loaded object becomes 1.
				if (optimistLock < 99)
				{
					lNextOptimistLock = optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}
		
				// Parameter order is SET values, then new lock, then key, then old lock; with two
				// modified columns that is indexes 1 and 2, new lock at 3, key at 4, old lock at
				// 5.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// Binds the current field value, which is the new key if setIdPafuCiclosEa was
				// called since loading.
				psUpdate.setLong(iIndex, idPafuCiclosEa);
				iIndex++;
				// The lock held by this object, not the new one, so only an unchanged row version
				// matches.
				psUpdate.setLong(iIndex, optimistLock);

				// Zero rows means the key is absent or another update changed the lock first; the
				// exception skips the lines that advance the lock and clear flags, so the object
				// keeps its pending changes.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CICLOS_EA");
			} finally {
				// The statement is closed before the exception propagates.
				if (psUpdate != null)
					psUpdate.close();
			}

			// Stores the new version so that a following update or delete on this object matches
			// the row just written.
			this.setOptimistLock(lNextOptimistLock);
				
			this.resetModifiedFlags();
			return true;
		}
		else
			return true;
	}
	
	/**
	 * Removes the row only when both key and lock still match; zero affected rows raises
	 * GcgcCorruptedRegisterException.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			// Binds the key and lock fields as they are, so a changed key or stale lock leads to
			// the exception rather than deleting another version.
			ps.setLong(iIndex, idPafuCiclosEa);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CICLOS_EA");
		} finally {
			if (ps != null)
				ps.close();
		}

		// Field values stay in memory and every column is flagged modified, so the object can be
		// inserted again as a whole.
		this.setModifiedFlags();
		return true;
	}

	/**
	 * Looks up one row by key and returns null when none exists, so callers must check for null
	 * before use.
	 */
	public static CenopePafuCiclosEa read(Connection _connection, long _idPafuCiclosEa) throws SQLException 
	{
		CenopePafuCiclosEa refCenopePafuCiclosEa = new CenopePafuCiclosEa();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPafuCiclosEa);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		
		// Only the first row is loaded; the key is expected to select at most one.
		if (rs.next())
			refCenopePafuCiclosEa.loadResultSet(rs);
		else
			refCenopePafuCiclosEa = null;
		
		// Closing the statement also closes its result set under JDBC.
		ps.close();
		return refCenopePafuCiclosEa;

	}

	/**
	 * Copies the current row of a result set positioned by the caller into this object, reading
	 * every column by name; the caller is responsible for calling next beforehand.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		// wasNull refers only to the last value read, so each get must be followed directly by its
		// wasNull; getLong gives 0 for NULL, which is why the separate flag is needed.
		idPafuCiclosEa = _rs.getLong("ID_PAFU_CICLOS_EA");
		idPafuCiclosEaNull = _rs.wasNull();
		idPafuCiclos = _rs.getLong("ID_PAFU_CICLOS");
		idPafuCiclosNull = _rs.wasNull();
		idHora = _rs.getLong("ID_HORA");
		idHoraNull = _rs.wasNull();
		// A NULL column leaves codUsuAct null and raises the flag, matching what
		// setCodUsuAct(null) would do.
		codUsuAct = _rs.getString("COD_USU_ACT");
		codUsuActNull = _rs.wasNull();

		// getDate is called twice when the value is present; the wasNull below therefore reports
		// on the second call to the same column, and a new Date is built from its milliseconds.
		if ( _rs.getDate("FEC_HOR_ACT") != null ) 
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;

		fecHorActNull = _rs.wasNull();
		// The lock read here is what update and delete will compare against the row later.
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		// getDouble returns 0.0 for NULL, so nullness comes only from wasNull on the next line.
		potAmf = _rs.getDouble("POT_AMF");
		potAmfNull = _rs.wasNull();
		potAf = _rs.getDouble("POT_AF");
		potAfNull = _rs.wasNull();
		eneAmf = _rs.getDouble("ENE_AMF");
		eneAmfNull = _rs.wasNull();
		eneAf = _rs.getDouble("ENE_AF");
		eneAfNull = _rs.wasNull();
		potAt = _rs.getDouble("POT_AT");
		potAtNull = _rs.wasNull();
		eneAt = _rs.getDouble("ENE_AT");
		eneAtNull = _rs.wasNull();
		potAc = _rs.getDouble("POT_AC");
		potAcNull = _rs.wasNull();
		eneAc = _rs.getDouble("ENE_AC");
		eneAcNull = _rs.wasNull();
		potDesacoplar = _rs.getDouble("POT_DESACOPLAR");
		potDesacoplarNull = _rs.wasNull();
		eneDesacoplar = _rs.getDouble("ENE_DESACOPLAR");
		eneDesacoplarNull = _rs.wasNull();
		eneMtAmf = _rs.getDouble("ENE_MT_AMF");
		eneMtAmfNull = _rs.wasNull();
		eneMtAf = _rs.getDouble("ENE_MT_AF");
		eneMtAfNull = _rs.wasNull();
		eneMtAt = _rs.getDouble("ENE_MT_AT");
		eneMtAtNull = _rs.wasNull();
		eneMtAc = _rs.getDouble("ENE_MT_AC");
		eneMtAcNull = _rs.wasNull();

		// Clearing the flags means an update right after loading runs no SQL until a setter is
		// called.
		this.resetModifiedFlags();
	}

	/**
	 * Returns every row matching the optional WHERE and ORDER BY text, which is inserted as
	 * written; null or blank arguments omit the clause. For example _where "ID_HORA = 3" and _sort
	 * "POT_AMF" produce "SELECT * FROM CENOPE_PAFU_CICLOS_EA WHERE ID_HORA = 3  ORDER BY POT_AMF
	 * ".
	 */
	public static java.util.Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PAFU_CICLOS_EA ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		CenopePafuCiclosEa myCenopePafuCiclosEa;
		// Untyped Vector holding CenopePafuCiclosEa objects; empty when nothing matches.
		java.util.Vector myCenopePafuCiclosEaes = new java.util.Vector();

		while (ls_rs.next())
		{
			myCenopePafuCiclosEa = new CenopePafuCiclosEa();
			myCenopePafuCiclosEa.loadResultSet(ls_rs);
			myCenopePafuCiclosEaes.addElement(myCenopePafuCiclosEa);
		}
				
		// All rows are loaded before the statement is closed, so the returned objects need no open
		// resources.
		ls_rs.close();
		myStatement.close();
		return myCenopePafuCiclosEaes;
	}

	/**
	 * Same query text as search, but rows are loaded lazily; the returned iterator owns the open
	 * statement and result set, and the caller must call its close method.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PAFU_CICLOS_EA ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePafuCiclosEaes = new SQLIterator(ls_rs);
		return itCenopePafuCiclosEaes;
	}
	
	/**
	 * Read-ahead iterator: the cursor is always advanced one step beyond the last returned object,
	 * so hasNext is a flag check with no database call.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * True while the result set sits on a row not yet returned.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// The first advance happens here, so an empty result makes hasNext false from the
			// start.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * Loads the current row into a new object before advancing, since loadResultSet reads
		 * whichever row the cursor is on.
		 */
		public Object next() throws SQLException
		{
			CenopePafuCiclosEa myCenopePafuCiclosEa;

			if (hasNext())
			{
				myCenopePafuCiclosEa = new CenopePafuCiclosEa();
				myCenopePafuCiclosEa.loadResultSet(rs);
				ne = rs.next();
				return myCenopePafuCiclosEa;
			}
			// Thrown once all rows have been returned, matching the java.util.Iterator convention.
			throw new NoSuchElementException();
		}

		public void close() throws SQLException
		{
			// The statement is fetched before closing the result set, because JDBC methods on a
			// closed result set throw SQLException.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
	
	/**
	 * Counts rows matching the optional WHERE text; COUNT(*) always returns exactly one row, so
	 * the single next call is enough, and no match yields 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CICLOS_EA ";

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
	 * Runs SUM over the given column with optional WHERE text; when no row matches SUM yields NULL
	 * and getDouble turns it into 0.0, so an empty selection and a true total of zero both return
	 * 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) 
		throws java.sql.SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_CICLOS_EA ";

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
	 * Runs any single-argument aggregate over a column; both function and column names are spliced
	 * into the SQL text as given.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, 
		String _columnName, String _function) 
		throws java.sql.SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM " +
			"CENOPE_PAFU_CICLOS_EA ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
      
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// Without a row, or when the aggregate is NULL, the result is null.
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			
			// Normalises common driver types: BigDecimal becomes Double, and Timestamp becomes a
			// java.sql.Date with the same milliseconds; any other type is returned unchanged.
			if (obj_result instanceof java.math.BigDecimal) 
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else
				if (obj_result instanceof java.sql.Timestamp)
					obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	
	/**
	 * Returns Double for decimal columns, java.sql.Date for timestamp columns, or null for an
	 * empty selection, as produced by functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) 
		throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	/**
	 * Same conversion and null rules as maxByCriteria, with MIN as the aggregate.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) 
		throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	/**
	 * Obtains a key from the default generator for sequence CENOPE_SEQ_PAFU_CICLOS_EA on the given
	 * connection and stores it through the setter, so the key is flagged modified and included by
	 * the next insert.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		setIdPafuCiclosEa(SequenceGeneratorManager.getInstance().getDefaultGenerator().
			getSequence("CENOPE_SEQ_PAFU_CICLOS_EA", getClass().getName(), _connection));
	}
	
	/**
	 * Variant that borrows a connection from the shared pool instead of using the caller's, so the
	 * sequence call runs outside any transaction the caller holds.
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
            // The connection is returned to the pool even when obtaining the sequence value
            // throws.
            if (conn != null)
                refPool.freeConnection(conn);
        }
	}
	
}

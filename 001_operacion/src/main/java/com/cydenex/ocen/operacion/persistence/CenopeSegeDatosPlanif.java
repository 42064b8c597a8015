/*
 * Holds one row of the CENOPE_SEGE_DATOS_PLANIF table and moves it to and from the database over
 * JDBC. Each column has a field plus a bit in two masks: __flagsNul marks columns that hold SQL
 * NULL, and __flagsMod marks columns changed since the object was last loaded or saved. Setters
 * update both bits, insert and update write only the columns whose modified bit is on, and
 * loadResultSet, insert, insertAll and a successful update clear the modified bits. Optimistic
 * locking goes through OPTIMIST_LOCK: inserts start it at 1, update advances it, and update and
 * delete match the row only on the lock value last seen.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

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

public class CenopeSegeDatosPlanif
{
	/**
	 * Primary key; read, update and delete all find the row by this value, and newId fills it from
	 * a database sequence.
	 */
	private long idSegeDatosPlanif;
	private String codUsuarioAct;
	private Date fecHorAct;
	/**
	 * Version counter for optimistic locking; the modified-column scans in insert and update never
	 * test its bit, because they always write this column themselves.
	 */
	private long optimistLock;
	private long idSegePlanificacion;
	private Timestamp fecHorPlanificacionTs;
	private double numPotPlan;
	private double numEnergPlan;
	private double numRampa;

	/**
	 * A set bit means the column is SQL NULL. Starting at -1 sets every bit, so a new object
	 * reports each column as null until a setter or loadResultSet clears its bit. Bits: 0x1 id,
	 * 0x2 user code, 0x4 FecHorAct, 0x8 lock, 0x10 planning id, 0x20 planning timestamp, 0x40
	 * NumPotPlan, 0x80 NumEnergPlan, 0x100 NumRampa.
	 */
	private short __flagsNul = -1; /* No parametrizado*/
	/**
	 * A set bit means the column changed since the last load or save; insert and update use these
	 * bits, laid out like __flagsNul, to pick the columns that go into the statement.
	 */
	private short __flagsMod = 0; /* No parametrizado*/

	public long getIdSegeDatosPlanif() {
		return idSegeDatosPlanif;
	}
	/**
	 * Setters for primitive columns mark the column modified and clear its null bit. The long mask
	 * has every bit on except bit 0, and the compound &= narrows the result back to short, so only
	 * that one bit changes.
	 */
	public void setIdSegeDatosPlanif(long _idSegeDatosPlanif) {
		idSegeDatosPlanif = _idSegeDatosPlanif;
		__flagsMod |= 0X1;
		__flagsNul &= 0XFFFFFFFFFFFFFFFEL;
	}
	/**
	 * Null setters store zero only as a placeholder; insert and update read the null bit, not the
	 * zero, when they decide to bind SQL NULL.
	 */
	public void setNullIdSegeDatosPlanif() {
		idSegeDatosPlanif = 0;
		__flagsMod |= 0X1;
		__flagsNul |= 0X1;
	}
	/*
	 * Params:
	 * <UL>
	 * 	 <LI>_connection Conexin a la base de datos
	 * 	 <LI>_where Sentencia where vlida con JDBC  jEncapsulate use
	 * </UL>
	 */
	public static double sumIdSegeDatosPlanif(Connection _connection,String _where) throws SQLException {
		// Each sum helper passes a fixed column name to sumByCriteria; NULL handling is described
		// there.
		return sumByCriteria(_connection,_where,"ID_SEGE_DATOS_PLANIF");
	}
	public boolean isNullIdSegeDatosPlanif() {
		return (__flagsNul & 0X1) != 0;
	}
	public String getCodUsuarioAct() {
		// A null field and the literal text "null" both come back as an empty string, so this
		// getter can't tell them apart; isNullCodUsuarioAct reports the null bit instead.
		if (codUsuarioAct == null) return "";
		if (codUsuarioAct.equals("null")) return "";
		else return codUsuarioAct;
	}
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		__flagsMod |= 0X2;
		// For object columns the null bit follows the value passed in: null sets bit 0x2, anything
		// else clears it. The explicit short cast is needed because combining the short mask with
		// an int or long literal yields a wider type.
		__flagsNul = (short)((codUsuarioAct==null)?__flagsNul|0X2:__flagsNul&0XFFFFFFFFFFFFFFFDL);
	}
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		__flagsMod |= 0X2;
		__flagsNul |= 0X2;
	}
	public boolean isNullCodUsuarioAct() {
		return (__flagsNul & 0X2) != 0;
	}
	public Date getFecHorAct() {
		return fecHorAct;
	}

	/** Esta versin del set omite las horas de la fecha. */
	public void setFecHorAct(Date _fecHorAct) {
		// The date passes through SQLLanguageHelper.simpleDateWithoutTime, and the null bit is
		// taken from what that call returns, not from the argument.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod |= 0X4;
		__flagsNul = (short)((fecHorAct==null)?__flagsNul|0X4:__flagsNul&0XFFFFFFFFFFFFFFFBL);
	}

	/** Esta versin del set no omite la informacin de las horas de la fecha. */
	public void setFecHorActExtended(Date _fecHorAct) {
		// Stores the date as given, time of day included; copy uses this setter so that a copied
		// date keeps its time.
		fecHorAct = _fecHorAct;
		__flagsMod |= 0X4;
		__flagsNul = (short)((fecHorAct==null)?__flagsNul|0X4:__flagsNul&0XFFFFFFFFFFFFFFFBL);
	}
	public void setNullFecHorAct() {
		fecHorAct = null;
		__flagsMod |= 0X4;
		__flagsNul |= 0X4;
	}
	public boolean isNullFecHorAct() {
		return (__flagsNul & 0X4) != 0;
	}
	public long getOptimistLock() {
		return optimistLock;
	}
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		__flagsMod |= 0X8;
		__flagsNul &= 0XFFFFFFFFFFFFFFF7L;
	}
	public void setNullOptimistLock() {
		optimistLock = 0;
		__flagsMod |= 0X8;
		__flagsNul |= 0X8;
	}
	/*
	 * Params:
	 * <UL>
	 * 	 <LI>_connection Conexin a la base de datos
	 * 	 <LI>_where Sentencia where vlida con JDBC  jEncapsulate use
	 * </UL>
	 */
	public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
		return (__flagsNul & 0X8) != 0;
	}
	public long getIdSegePlanificacion() {
		return idSegePlanificacion;
	}
	public void setIdSegePlanificacion(long _idSegePlanificacion) {
		idSegePlanificacion = _idSegePlanificacion;
		__flagsMod |= 0X10;
		__flagsNul &= 0XFFFFFFFFFFFFFFEFL;
	}
	public void setNullIdSegePlanificacion() {
		idSegePlanificacion = 0;
		__flagsMod |= 0X10;
		__flagsNul |= 0X10;
	}
	/*
	 * Params:
	 * <UL>
	 * 	 <LI>_connection Conexin a la base de datos
	 * 	 <LI>_where Sentencia where vlida con JDBC  jEncapsulate use
	 * </UL>
	 */
	public static double sumIdSegePlanificacion(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_SEGE_PLANIFICACION");
	}
	public boolean isNullIdSegePlanificacion() {
		return (__flagsNul & 0X10) != 0;
	}
	public Timestamp getFecHorPlanificacionTs() {
		return fecHorPlanificacionTs;
	}
	public void setFecHorPlanificacionTs(Timestamp _fecHorPlanificacionTs) {
		fecHorPlanificacionTs = _fecHorPlanificacionTs;
		__flagsMod |= 0X20;
		__flagsNul = (short)((fecHorPlanificacionTs==null)?__flagsNul|0X20:__flagsNul&0XFFFFFFFFFFFFFFDFL);
	}
	public void setNullFecHorPlanificacionTs() {
		fecHorPlanificacionTs = null;
		__flagsMod |= 0X20;
		__flagsNul |= 0X20;
	}
	public boolean isNullFecHorPlanificacionTs() {
		return (__flagsNul & 0X20) != 0;
	}
	public double getNumPotPlan() {
		return numPotPlan;
	}
	public void setNumPotPlan(double _numPotPlan) {
		numPotPlan = _numPotPlan;
		__flagsMod |= 0X40;
		__flagsNul &= 0XFFFFFFFFFFFFFFBFL;
	}
	public void setNullNumPotPlan() {
		numPotPlan = 0;
		__flagsMod |= 0X40;
		__flagsNul |= 0X40;
	}
	/*
	 * Params:
	 * <UL>
	 * 	 <LI>_connection Conexin a la base de datos
	 * 	 <LI>_where Sentencia where vlida con JDBC  jEncapsulate use
	 * </UL>
	 */
	public static double sumNumPotPlan(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"NUM_POT_PLAN");
	}
	public boolean isNullNumPotPlan() {
		return (__flagsNul & 0X40) != 0;
	}
	public double getNumEnergPlan() {
		return numEnergPlan;
	}
	public void setNumEnergPlan(double _numEnergPlan) {
		numEnergPlan = _numEnergPlan;
		__flagsMod |= 0X80;
		__flagsNul &= 0XFFFFFFFFFFFFFF7FL;
	}
	public void setNullNumEnergPlan() {
		numEnergPlan = 0;
		__flagsMod |= 0X80;
		__flagsNul |= 0X80;
	}
	/*
	 * Params:
	 * <UL>
	 * 	 <LI>_connection Conexin a la base de datos
	 * 	 <LI>_where Sentencia where vlida con JDBC  jEncapsulate use
	 * </UL>
	 */
	public static double sumNumEnergPlan(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"NUM_ENERG_PLAN");
	}
	public boolean isNullNumEnergPlan() {
		return (__flagsNul & 0X80) != 0;
	}
	public double getNumRampa() {
		return numRampa;
	}
	public void setNumRampa(double _numRampa) {
		numRampa = _numRampa;
		__flagsMod |= 0X100;
		__flagsNul &= 0XFFFFFFFFFFFFFEFFL;
	}
	public void setNullNumRampa() {
		numRampa = 0;
		__flagsMod |= 0X100;
		__flagsNul |= 0X100;
	}
	/*
	 * Params:
	 * <UL>
	 * 	 <LI>_connection Conexin a la base de datos
	 * 	 <LI>_where Sentencia where vlida con JDBC  jEncapsulate use
	 * </UL>
	 */
	public static double sumNumRampa(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"NUM_RAMPA");
	}
	public boolean isNullNumRampa() {
		return (__flagsNul & 0X100) != 0;
	}
	/**
	 * Builds a new instance column by column. It calls the null setter when this object's null bit
	 * is on and the value setter otherwise. Every setter marks its column modified, so the copy
	 * has all nine modified bits on and an insert of it lists every column. The user code passes
	 * through getCodUsuarioAct, so a stored "null" text arrives in the copy as an empty string.
	 */
	public CenopeSegeDatosPlanif copy()
	{
		CenopeSegeDatosPlanif newObj = new CenopeSegeDatosPlanif();
		if ((__flagsNul & 0X1) != 0) newObj.setNullIdSegeDatosPlanif();
		else newObj.setIdSegeDatosPlanif(getIdSegeDatosPlanif());
		if ((__flagsNul & 0X2) != 0) newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(getCodUsuarioAct());
		if ((__flagsNul & 0X4) != 0) newObj.setNullFecHorAct();
		else newObj.setFecHorActExtended(getFecHorAct());
		if ((__flagsNul & 0X8) != 0) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());
		if ((__flagsNul & 0X10) != 0) newObj.setNullIdSegePlanificacion();
		else newObj.setIdSegePlanificacion(getIdSegePlanificacion());
		if ((__flagsNul & 0X20) != 0) newObj.setNullFecHorPlanificacionTs();
		else newObj.setFecHorPlanificacionTs(getFecHorPlanificacionTs());
		if ((__flagsNul & 0X40) != 0) newObj.setNullNumPotPlan();
		else newObj.setNumPotPlan(getNumPotPlan());
		if ((__flagsNul & 0X80) != 0) newObj.setNullNumEnergPlan();
		else newObj.setNumEnergPlan(getNumEnergPlan());
		if ((__flagsNul & 0X100) != 0) newObj.setNullNumRampa();
		else newObj.setNumRampa(getNumRampa());
		return newObj;
	}
	/**
	 * Clears bits 0x1 through 0x100 of __flagsMod one at a time; this runs after a load and after
	 * successful writes, so the next update sends only the changes made later.
	 */
	protected void resetModifiedFlags()
	{
		__flagsMod &= 0XFFFFFFFFFFFFFFFEL;
		__flagsMod &= 0XFFFFFFFFFFFFFFFDL;
		__flagsMod &= 0XFFFFFFFFFFFFFFFBL;
		__flagsMod &= 0XFFFFFFFFFFFFFFF7L;
		__flagsMod &= 0XFFFFFFFFFFFFFFEFL;
		__flagsMod &= 0XFFFFFFFFFFFFFFDFL;
		__flagsMod &= 0XFFFFFFFFFFFFFFBFL;
		__flagsMod &= 0XFFFFFFFFFFFFFF7FL;
		__flagsMod &= 0XFFFFFFFFFFFFFEFFL;
	}
	/**
	 * Sets all nine modified bits; delete calls it so that, once the row is gone, a later insert
	 * of this object writes it back in full.
	 */
	protected void setModifiedFlags()
	{
		__flagsMod |= 0X1;
		__flagsMod |= 0X2;
		__flagsMod |= 0X4;
		__flagsMod |= 0X8;
		__flagsMod |= 0X10;
		__flagsMod |= 0X20;
		__flagsMod |= 0X40;
		__flagsMod |= 0X80;
		__flagsMod |= 0X100;
	}
	/**
	 * Fixed column order used by insertAll; its nine parameters are bound in exactly this order,
	 * with OPTIMIST_LOCK last.
	 */
	private final static String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_SEGE_DATOS_PLANIF(ID_SEGE_DATOS_PLANIF,COD_USUARIO_ACT,FEC_HOR_ACT,ID_SEGE_PLANIFICACION,FEC_HOR_PLANIFICACION_TS,NUM_POT_PLAN,NUM_ENERG_PLAN,NUM_RAMPA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)"
		;
	/**
	 * Inserts a row holding only the columns whose modified bit is on, followed by OPTIMIST_LOCK,
	 * which is always written as 1. Column names are double-quoted and values are placeholders
	 * bound afterwards in the same order. Example: with only idSegeDatosPlanif and numRampa set,
	 * the statement is INSERT INTO CENOPE_SEGE_DATOS_PLANIF(
	 * "ID_SEGE_DATOS_PLANIF","NUM_RAMPA","OPTIMIST_LOCK") VALUES ( ?,?,?). Unmodified columns are
	 * left out of the statement, so the database supplies their values.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(166);
		StringBuffer strValues = new StringBuffer(27);
		// Separator written before the next item: a space for the first item and a comma after
		// that, so neither list starts with a comma.
		char cFirstTime = ' ';
		if ((__flagsMod & 0X1) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SEGE_DATOS_PLANIF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0X2) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0X4) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// Bit 0x8, the lock, is skipped in this sequence; it is appended unconditionally below, so
		// the lock column is present even when no other column was modified.
		if ((__flagsMod & 0X10) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SEGE_PLANIFICACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0X20) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_PLANIFICACION_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0X40) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_POT_PLAN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0X80) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_ENERG_PLAN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0X100) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_RAMPA");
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
		// 48 is exactly the fixed text: 37 characters of the INSERT prefix, 10 of ") VALUES (" and
		// the closing parenthesis.
		StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_SEGE_DATOS_PLANIF(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			// Binding must repeat the same tests in the same order as the column list; iIndex
			// advances only for included columns, which keeps each value on its placeholder.
			if ((__flagsMod & 0X1) != 0)
			{
				if ((__flagsNul & 0X1) != 0)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,idSegeDatosPlanif);
				++iIndex;
			}
			if ((__flagsMod & 0X2) != 0)
			{
				if ((__flagsNul & 0X2) != 0)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,codUsuarioAct);
				++iIndex;
			}
			if ((__flagsMod & 0X4) != 0)
			{
				if ((__flagsNul & 0X4) != 0)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				++iIndex;
			}
			if ((__flagsMod & 0X10) != 0)
			{
				if ((__flagsNul & 0X10) != 0)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,idSegePlanificacion);
				++iIndex;
			}
			if ((__flagsMod & 0X20) != 0)
			{
				if ((__flagsNul & 0X20) != 0)
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				else ps.setTimestamp(iIndex,fecHorPlanificacionTs);
				++iIndex;
			}
			if ((__flagsMod & 0X40) != 0)
			{
				if ((__flagsNul & 0X40) != 0)
					ps.setNull(iIndex,java.sql.Types.DOUBLE);
				else ps.setDouble(iIndex,numPotPlan);
				++iIndex;
			}
			if ((__flagsMod & 0X80) != 0)
			{
				if ((__flagsNul & 0X80) != 0)
					ps.setNull(iIndex,java.sql.Types.DOUBLE);
				else ps.setDouble(iIndex,numEnergPlan);
				++iIndex;
			}
			if ((__flagsMod & 0X100) != 0)
			{
				if ((__flagsNul & 0X100) != 0)
					ps.setNull(iIndex,java.sql.Types.DOUBLE);
				else ps.setDouble(iIndex,numRampa);
				++iIndex;
			}
			// The last placeholder is the lock, always 1 for a new row, and the in-memory lock is
			// set to match before the statement runs.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null) ps.close();
		}
		// Reached only when executeUpdate returned without an exception; only then are the
		// modified bits cleared.
		resetModifiedFlags();
		return true;
	}
	/**
	 * Writes all nine columns with the fixed statement and ignores the modified bits. Each column
	 * becomes NULL or its value according to __flagsNul alone, and the lock is again stored as 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null; 
		int iIndex = 1; 
		try 
		{ 
			ps = _connection.prepareStatement(SQL_INSERT_ALL); 
			if ((__flagsNul & 0X1) != 0) ps.setNull(iIndex++,java.sql.Types.NUMERIC); 
			else ps.setLong(iIndex++,idSegeDatosPlanif); 
			if ((__flagsNul & 0X2) != 0) ps.setNull(iIndex++,java.sql.Types.VARCHAR); 
			else ps.setString(iIndex++,codUsuarioAct); 
			// FecHorAct is sent as a Timestamp, so a time of day kept by setFecHorActExtended
			// reaches the column.
			if ((__flagsNul & 0X4) != 0) ps.setNull(iIndex++,java.sql.Types.DATE); 
			else ps.setTimestamp(iIndex++,new java.sql.Timestamp(fecHorAct.getTime())); 
			if ((__flagsNul & 0X10) != 0) ps.setNull(iIndex++,java.sql.Types.NUMERIC); 
			else ps.setLong(iIndex++,idSegePlanificacion); 
			if ((__flagsNul & 0X20) != 0) ps.setNull(iIndex++,java.sql.Types.TIMESTAMP); 
			else ps.setTimestamp(iIndex++,new java.sql.Timestamp(fecHorPlanificacionTs.getTime())); 
			if ((__flagsNul & 0X40) != 0) ps.setNull(iIndex++,java.sql.Types.DOUBLE); 
			else ps.setDouble(iIndex++,numPotPlan); 
			if ((__flagsNul & 0X80) != 0) ps.setNull(iIndex++,java.sql.Types.DOUBLE); 
			else ps.setDouble(iIndex++,numEnergPlan); 
			if ((__flagsNul & 0X100) != 0) ps.setNull(iIndex++,java.sql.Types.DOUBLE); 
			else ps.setDouble(iIndex++,numRampa); 
			ps.setLong(iIndex++,1); setOptimistLock(1); 
			ps.executeUpdate(); 
		} 
		finally 
		{ 
			if (ps != null) ps.close(); 
		} 
		resetModifiedFlags(); 
		return true; 
	}
	/**
	 * Updates the modified columns and a new lock value, matching the row on the primary key and
	 * the lock value last seen. If no column other than the lock is modified, nothing is sent and
	 * the method still returns true. When the statement changes no row, either the row is gone or
	 * its lock differs from this object's, and GcgcCorruptedRegisterException is thrown with the
	 * object's fields and flags unchanged.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(184);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Next lock value; it stays 1 unless it is computed below from the current lock.
		long lNextOptimistLock = 1;
		if ((__flagsMod & 0X1) != 0)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SEGE_DATOS_PLANIF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0X2) != 0)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0X4) != 0)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0X10) != 0)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SEGE_PLANIFICACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0X20) != 0)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_PLANIFICACION_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0X40) != 0)
		{
			strSet.append(cFirstTime);
			strSet.append("NUM_POT_PLAN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0X80) != 0)
		{
			strSet.append(cFirstTime);
			strSet.append("NUM_ENERG_PLAN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0X100) != 0)
		{
			strSet.append(cFirstTime);
			strSet.append("NUM_RAMPA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// Only the eight data bits set hasColumnToUpdate, so a change to the lock alone never
		// causes a write.
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(85 + strSet.length());
			strSentence.append("UPDATE CENOPE_SEGE_DATOS_PLANIF SET ");
			strSentence.append(strSet);
			// The WHERE clause adds two placeholders after the SET list: the id first, then the
			// old lock.
			strSentence.append(" WHERE ID_SEGE_DATOS_PLANIF=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((__flagsMod & 0X1) != 0)
				{
					if ((__flagsNul & 0X1) != 0)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,idSegeDatosPlanif);
					++iIndex;
				}
				if ((__flagsMod & 0X2) != 0)
				{
					if ((__flagsNul & 0X2) != 0)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,codUsuarioAct);
					++iIndex;
				}
				if ((__flagsMod & 0X4) != 0)
				{
					if ((__flagsNul & 0X4) != 0)
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
					++iIndex;
				}
				if ((__flagsMod & 0X10) != 0)
				{
					if ((__flagsNul & 0X10) != 0)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,idSegePlanificacion);
					++iIndex;
				}
				if ((__flagsMod & 0X20) != 0)
				{
					if ((__flagsNul & 0X20) != 0)
						psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
					else psUpdate.setTimestamp(iIndex,fecHorPlanificacionTs);
					++iIndex;
				}
				if ((__flagsMod & 0X40) != 0)
				{
					if ((__flagsNul & 0X40) != 0)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else psUpdate.setDouble(iIndex,numPotPlan);
					++iIndex;
				}
				if ((__flagsMod & 0X80) != 0)
				{
					if ((__flagsNul & 0X80) != 0)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else psUpdate.setDouble(iIndex,numEnergPlan);
					++iIndex;
				}
				if ((__flagsMod & 0X100) != 0)
				{
					if ((__flagsNul & 0X100) != 0)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else psUpdate.setDouble(iIndex,numRampa);
					++iIndex;
				}
				// The lock cycles from 1 to 99: 5 becomes 6, 98 becomes 99, and 99 wraps to 1.
				if (optimistLock < 99) lNextOptimistLock = optimistLock + 1;
				else lNextOptimistLock = 1;
				psUpdate.setLong(iIndex,lNextOptimistLock);
				++iIndex;
				// The id bound here is the field's current value, so after setIdSegeDatosPlanif
				// the statement looks for a row with the new id.
				psUpdate.setLong(iIndex,idSegeDatosPlanif);
				++iIndex;
				psUpdate.setLong(iIndex,optimistLock);
				// Zero affected rows means the pair of id and lock matched no row.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SEGE_DATOS_PLANIF");
			}
			finally
			{
				if (psUpdate != null) psUpdate.close();
			}
			// The object takes the new lock only after the write has succeeded, so the next update
			// or delete matches the row as it was just stored.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	/**
	 * Deletes the row that matches the id and the lock last seen, and throws
	 * GcgcCorruptedRegisterException when no row matches; the field values stay in the object.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		final String SQL_DELETE =
			"DELETE FROM CENOPE_SEGE_DATOS_PLANIF WHERE ID_SEGE_DATOS_PLANIF=? AND OPTIMIST_LOCK=?"
			;
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idSegeDatosPlanif);
			++iIndex;
			ps.setLong(iIndex,optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SEGE_DATOS_PLANIF");
		}
		finally
		{
			if (ps != null) ps.close();
		}
		// Marks every column modified so that inserting this object again writes all of its
		// values.
		setModifiedFlags();
		return true;
	}
	private final static String SQL_READ =
		"SELECT * FROM CENOPE_SEGE_DATOS_PLANIF WHERE ID_SEGE_DATOS_PLANIF=?"
		;
	/**
	 * Reads the row with the given primary key and returns null when there is none. Under JDBC,
	 * closing the statement also closes its result set.
	 */
	public static CenopeSegeDatosPlanif read(Connection _connection
		, long _idSegeDatosPlanif) throws SQLException
	{
		CenopeSegeDatosPlanif refCenopeSegeDatosPlanif = new CenopeSegeDatosPlanif();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idSegeDatosPlanif);
		++iIndex;
		rs = ps.executeQuery();
		// Only the first row returned is loaded into the object.
		if (rs.next()) refCenopeSegeDatosPlanif.loadResultSet(rs);
		else refCenopeSegeDatosPlanif = null;
		ps.close();
		return refCenopeSegeDatosPlanif;
	}
	/**
	 * Loads the result set's current row by column name and sets each null bit from wasNull right
	 * after reading that column. It then clears the modified bits, so a freshly loaded object
	 * counts as unchanged. The caller positions the cursor; this method never moves it.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idSegeDatosPlanif = _rs.getLong("ID_SEGE_DATOS_PLANIF");
		__flagsNul = (short)(_rs.wasNull()?__flagsNul | 0X1:__flagsNul & 0XFFFFFFFFFFFFFFFEL);
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = (short)(_rs.wasNull()?__flagsNul | 0X2:__flagsNul & 0XFFFFFFFFFFFFFFFDL);
		// For a non-null date, getDate is called a second time to build the copy, and wasNull
		// below refers to that last read; for a null column, the single read makes wasNull true
		// and sets bit 0x4.
		if (_rs.getDate("FEC_HOR_ACT") != null)
		{
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else fecHorAct = null;
		__flagsNul = (short)(_rs.wasNull()?__flagsNul | 0X4:__flagsNul & 0XFFFFFFFFFFFFFFFBL);
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (short)(_rs.wasNull()?__flagsNul | 0X8:__flagsNul & 0XFFFFFFFFFFFFFFF7L);
		idSegePlanificacion = _rs.getLong("ID_SEGE_PLANIFICACION");
		__flagsNul = (short)(_rs.wasNull()?__flagsNul | 0X10:__flagsNul & 0XFFFFFFFFFFFFFFEFL);
		if (_rs.getTimestamp("FEC_HOR_PLANIFICACION_TS") != null)
		{
			fecHorPlanificacionTs = _rs.getTimestamp("FEC_HOR_PLANIFICACION_TS");
		}
		else fecHorPlanificacionTs = null;
		__flagsNul = (short)(_rs.wasNull()?__flagsNul | 0X20:__flagsNul & 0XFFFFFFFFFFFFFFDFL);
		numPotPlan = _rs.getDouble("NUM_POT_PLAN");
		__flagsNul = (short)(_rs.wasNull()?__flagsNul | 0X40:__flagsNul & 0XFFFFFFFFFFFFFFBFL);
		numEnergPlan = _rs.getDouble("NUM_ENERG_PLAN");
		__flagsNul = (short)(_rs.wasNull()?__flagsNul | 0X80:__flagsNul & 0XFFFFFFFFFFFFFF7FL);
		numRampa = _rs.getDouble("NUM_RAMPA");
		__flagsNul = (short)(_rs.wasNull()?__flagsNul | 0X100:__flagsNul & 0XFFFFFFFFFFFFFEFFL);
		resetModifiedFlags();
	}
	/** search debera tener como valores por defecto (null,null)
	 * @param _connection Conexin a la base de datos
	 * @param _where Sentencia where vlida con JDBC  jEncapsulate use
	 * @param _sort Sentencia order by vlida con JDBC  jEncapsulate use
	 * @return Collection de CenopeSegeDatosPlanif DTO's o n-uplas
	 */
	public static Vector search(Connection _connection,String _where
		,String _sort) throws SQLException
	{
		// _where and _sort are pasted into the SQL as given, so they must be valid SQL fragments;
		// a null or blank one is left out, and its WHERE or ORDER BY keyword is left out with it.
		String query = "SELECT * FROM CENOPE_SEGE_DATOS_PLANIF ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Every matching row is loaded into memory before the method returns; searchIterator reads
		// rows one at a time instead.
		Vector myCenopeSegeDatosPlanifes = new Vector();
		while (ls_rs.next())
		{
			CenopeSegeDatosPlanif myCenopeSegeDatosPlanif = new CenopeSegeDatosPlanif();
			myCenopeSegeDatosPlanif.loadResultSet(ls_rs);
			myCenopeSegeDatosPlanifes.addElement(myCenopeSegeDatosPlanif);
		}
		ls_rs.close(); myStatement.close();
		return myCenopeSegeDatosPlanifes;
	}
	/** searchIterator debera tener como valores por defecto (null,null)
	 * @param _connection Conexin a la base de datos
	 * @param _where Sentencia where vlida con JDBC  jEncapsulate use
	 * @param _sort Sentencia order by vlida con JDBC  jEncapsulate use
	 * @return ISQLIterator de CenopeSegeDatosPlanif DTO's o n-uplas
	 */
	public static ISQLIterator searchIterator(Connection _connection,String _where
		,String _sort) throws SQLException
	{
		// Builds the same query as search but hands the open result set to an SQLIterator; the
		// caller must call close on the iterator to release the result set and its statement.
		String query = "SELECT * FROM CENOPE_SEGE_DATOS_PLANIF ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeSegeDatosPlanifes = new SQLIterator(ls_rs);
		return itCenopeSegeDatosPlanifes;
	}
	/**
	 * @param _connection Conexin a la base de datos
	 * @param _where Sentencia where vlida con JDBC  jEncapsulate use
	 * @return Entero largo con la cuenta de registros de CenopeSegeDatosPlanif
	 */
	public static long countByCriteria(Connection _connection,String _where) throws SQLException
	{
		// COUNT(*) always yields one row, so the single next() call needs no check; a blank _where
		// counts every row.
		long ll_recordCount;
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SEGE_DATOS_PLANIF ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close(); myStatement.close();
		return ll_recordCount;
	}
	/**
	 * @param _connection Conexin a la base de datos
	 * @param _where Sentencia where vlida con JDBC  jEncapsulate use
	 * @param _columnName Columna de la tabla destinada a la suma
	 * @return Valor con la suma de la columna en los registros de CenopeSegeDatosPlanif
	 */
	private static double sumByCriteria(Connection _connection,String _where
		,String _columnName) throws SQLException
	{
		// SUM over no rows, or over only NULLs, yields SQL NULL, which getDouble returns as 0, so
		// an empty match and a real zero sum look the same.
		double ld_sumatory;
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_SEGE_DATOS_PLANIF ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close(); myStatement.close();
		return ld_sumatory;
	}
	/**
	 * @param _connection Conexin a la base de datos
	 * @param _where Sentencia where vlida con JDBC  jEncapsulate use
	 * @param _columnName Columna de la tabla destinada a la funcion
	 * @param _function Funcion agregada
	 * @return Objeto con el resultado de la funcion agregada sobre CenopeSegeDatosPlanif
	 */
	private static Object functionByCriteria(Connection _connection,String _where
		,String _columnName, String _function) throws SQLException
	{
		// Runs the aggregate named by _function over _columnName, with both pasted into the SQL.
		// It returns null when no row comes back or the aggregate is NULL. A BigDecimal result
		// becomes a Double, and a Timestamp result becomes a java.sql.Date with the same
		// milliseconds.
		Object obj_result = null;
		String query = "SELECT " + _function + "(" + _columnName 
			+ ") AS CALCULATION FROM CENOPE_SEGE_DATOS_PLANIF ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// BigDecimal se devuelve como Double y Timestamp como java.sql.Date
			if (obj_result instanceof java.math.BigDecimal) 
			{
				BigDecimal bd = (BigDecimal)obj_result;
				obj_result = new Double(bd.doubleValue());
			}
			else if (obj_result instanceof java.sql.Timestamp) 
			{
				Timestamp ts = (Timestamp)obj_result;
				obj_result = new java.sql.Date(ts.getTime());
			}
		}
		ls_rs.close(); myStatement.close();
		return obj_result;
	}
	/**
	 * @param _connection Conexin a la base de datos
	 * @param _where Sentencia where vlida con JDBC  jEncapsulate use
	 * @param _columnName Columna de la tabla destinada a la funcion
	 * @return Objeto con el valor coincidente
	 */
	public static Object maxByCriteria(Connection _connection,String _where
		,String _columnName) throws SQLException
	{
		// MAX over the rows matching _where, with the result converted as in functionByCriteria.
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}
	/**
	 * @param _connection Conexin a la base de datos
	 * @param _where Sentencia where vlida con JDBC  jEncapsulate use
	 * @param _columnName Columna de la tabla destinada a la funcion
	 * @return Objeto con el valor coincidente
	 */
	public static Object minByCriteria(Connection _connection,String _where
		,String _columnName) throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}
	/**
	 * Streams rows as objects one at a time. The constructor reads one row ahead, ne records
	 * whether an unread row is waiting, and next loads that row and moves the cursor on before
	 * returning it. close releases both the result set and the statement that produced it.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * True while the cursor sits on a row that next has not yet returned.
		 */
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException
		{
			return ne;
		}
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopeSegeDatosPlanif myCenopeSegeDatosPlanif = new CenopeSegeDatosPlanif();
				myCenopeSegeDatosPlanif.loadResultSet(rs);
				ne = rs.next();
				return myCenopeSegeDatosPlanif;
			}
			// Once the rows are used up, next throws instead of returning null.
			throw new java.util.NoSuchElementException();
		}
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();st.close();
		}
	}
	/**
	 * Fills the primary key from the CENOPE_SEQ_SEGE_DATOS_PLANIF sequence through the default
	 * generator, on the caller's connection; the setter marks the id modified and not null, so the
	 * next insert includes it.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		setIdSegeDatosPlanif(
		SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
		"CENOPE_SEQ_SEGE_DATOS_PLANIF",getClass().getName(),_connection));
	}
	/**
	 * Same as newId(Connection), but it borrows a connection from the Pool and returns it in the
	 * finally block, even when the sequence call throws.
	 */
	public void newId() throws SQLException
	{
		Pool refPool;
		Connection conn = null;
		refPool = Pool.getInstance();
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {if (conn != null) refPool.freeConnection(conn);}
	}
}

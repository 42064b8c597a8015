/*
 * Maps one row of table CENOPE_CEI_GRA_CUR to an object and runs the JDBC statements that insert,
 * update, delete, read and query it. Each of the ten columns is kept as a value, a Null flag and a
 * Modified flag. Setters raise the Modified flag, and insert and update build their SQL only from
 * flagged columns. insert, insertAll, update and loadResultSet clear the flags when they finish.
 * OPTIMIST_LOCK is written on every insert and checked on update and delete, which fail with
 * GcgcCorruptedRegisterException when no row matches id and lock. Static helpers append
 * caller-supplied WHERE and ORDER BY text to fixed SELECTs for listing, iterating, counting and
 * aggregating rows.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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

public class CenopeCeiGraCur{

	/**
	 * Fixed ten-placeholder insert used by insertAll; the bind order in insertAll must follow this
	 * column order exactly.
	 */
	private static final String SQL_INSERT_ALL     = "INSERT INTO CENOPE_CEI_GRA_CUR(ID_GRA_CUR,ID_GRA_FAM_CON,FLG_GRA_CUR_ON,VAL_PAR_GRA_CUR,FEC_INI_VAL_TS,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the id and the lock value held in memory still match the stored row,
	 * so a row changed since it was read is left alone.
	 */
	private static final String SQL_DELETE        = "DELETE FROM CENOPE_CEI_GRA_CUR WHERE ID_GRA_CUR=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ          = "SELECT * FROM CENOPE_CEI_GRA_CUR WHERE ID_GRA_CUR=?";
	
	
	/**
	 * Each column uses the same three fields: the value, a Null flag (true until a value is set or
	 * loaded) and a Modified flag that decides whether insert and update include the column. For
	 * the primitive long columns, 0L stands for SQL NULL and the Null flag tells the two apart.
	 */
	private long idGraCur;
	private boolean idGraCurNull = true;
	private boolean idGraCurModified = false;

	private long idGraFamCon;
	private boolean idGraFamConNull = true;
	private boolean idGraFamConModified = false;

	private String flgGraCurOn;
	private boolean flgGraCurOnNull = true;
	private boolean flgGraCurOnModified = false;

	private String valParGraCur;
	private boolean valParGraCurNull = true;
	private boolean valParGraCurModified = false;

	private Timestamp fecIniValTs;
	private boolean fecIniValTsNull = true;
	private boolean fecIniValTsModified = false;

	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;


	public long getIdGraCur() {
		return idGraCur;
	}

	/**
	 * Any value, including 0, counts as non-null and marks the column for the next insert or
	 * update.
	 */
	public void setIdGraCur(long _idGraCur) {
		this.idGraCur = _idGraCur;
		this.idGraCurModified = true;
		this.idGraCurNull = false;
	}


	/**
	 * Marks the column for writing as SQL NULL; the field is set to 0L only because a primitive
	 * cannot hold null.
	 */
	public void setNullIdGraCur(){
		this.idGraCur = 0L;
		this.idGraCurModified = true;
		this.idGraCurNull = true;
	}

	/**
	 * Delegates to sumByCriteria with a fixed column name, so only _where comes from the caller;
	 * returns 0.0 when no row matches.
	 */
	public static double sumIdGraCur(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "ID_GRA_CUR");
	}


	public boolean isNullIdGraCur(){
		return this.idGraCurNull;
	}



	public long getIdGraFamCon() {
		return idGraFamCon;
	}

	public void setIdGraFamCon(long _idGraFamCon) {
		this.idGraFamCon = _idGraFamCon;
		this.idGraFamConModified = true;
		this.idGraFamConNull = false;
	}


	public void setNullIdGraFamCon(){
		this.idGraFamCon = 0L;
		this.idGraFamConModified = true;
		this.idGraFamConNull = true;
	}

	public static double sumIdGraFamCon(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "ID_GRA_FAM_CON");
	}


	public boolean isNullIdGraFamCon(){
		return this.idGraFamConNull;
	}



	/**
	 * Returns "" both for SQL NULL and for the literal text "null", so callers cannot tell these
	 * from an empty string; use isNullFlgGraCurOn to detect NULL.
	 */
	public String getFlgGraCurOn() {
		if(this.flgGraCurOn == null){ return "";}
		if(this.flgGraCurOn.equals("null")){ return "";}
		return this.flgGraCurOn;
	}

	public void setFlgGraCurOn(String _flgGraCurOn) {
		this.flgGraCurOn = _flgGraCurOn;
		this.flgGraCurOnModified = true;
		// The Null flag follows the argument, so passing null has the same effect as
		// setNullFlgGraCurOn.
		this.flgGraCurOnNull = this.flgGraCurOn == null;
	}


	public void setNullFlgGraCurOn(){
		this.flgGraCurOn = null;
		this.flgGraCurOnModified = true;
		this.flgGraCurOnNull = true;
	}



	public boolean isNullFlgGraCurOn(){
		return this.flgGraCurOnNull;
	}



	/**
	 * Same normalisation as the other string getters: null or the text "null" come back as "".
	 */
	public String getValParGraCur() {
		if(this.valParGraCur == null){ return "";}
		if(this.valParGraCur.equals("null")){ return "";}
		return this.valParGraCur;
	}

	public void setValParGraCur(String _valParGraCur) {
		this.valParGraCur = _valParGraCur;
		this.valParGraCurModified = true;
		this.valParGraCurNull = this.valParGraCur == null;
	}


	public void setNullValParGraCur(){
		this.valParGraCur = null;
		this.valParGraCurModified = true;
		this.valParGraCurNull = true;
	}



	public boolean isNullValParGraCur(){
		return this.valParGraCurNull;
	}



	/**
	 * Returns the stored reference, which is null when the column is NULL.
	 */
	public Timestamp getFecIniValTs() {
		return fecIniValTs;
	}

	public void setFecIniValTs(Timestamp _fecIniValTs) {
		this.fecIniValTs = _fecIniValTs;
		this.fecIniValTsModified = true;
		this.fecIniValTsNull = this.fecIniValTs == null;
	}


	public void setNullFecIniValTs(){
		this.fecIniValTs = null;
		this.fecIniValTsModified = true;
		this.fecIniValTsNull = true;
	}



	public boolean isNullFecIniValTs(){
		return this.fecIniValTsNull;
	}



	/**
	 * Returns the stored reference; a NULL column gives null.
	 */
	public Date getFecHorCreacion() {
		return fecHorCreacion;
	}

	/**
	 * Stores the date as given, with no call to SQLLanguageHelper, so it carries the same value as
	 * the Extended variant below.
	 */
	public void setFecHorCreacion(Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = this.fecHorCreacion == null;
	}

	/**
	 * Identical in effect to setFecHorCreacion.
	 */
	public void setFecHorCreacionExtended(Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = this.fecHorCreacion == null;
	}


	public void setNullFecHorCreacion(){
		this.fecHorCreacion = null;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = true;
	}



	public boolean isNullFecHorCreacion(){
		return this.fecHorCreacionNull;
	}



	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it; use
	 * setFecHorActExtended to store the value exactly as given.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = this.fecHorAct == null;
	}

	/**
	 * Stores the date untouched; copy uses this variant so the copied value is not passed through
	 * the helper a second time.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = this.fecHorAct == null;
	}


	public void setNullFecHorAct(){
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}



	public boolean isNullFecHorAct(){
		return this.fecHorActNull;
	}



	/**
	 * null or the literal "null" both come back as "".
	 */
	public String getCodUsuarioAct() {
		if(this.codUsuarioAct == null){ return "";}
		if(this.codUsuarioAct.equals("null")){ return "";}
		return this.codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = this.codUsuarioAct == null;
	}


	public void setNullCodUsuarioAct(){
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}



	public boolean isNullCodUsuarioAct(){
		return this.codUsuarioActNull;
	}



	/**
	 * null or the literal "null" both come back as "".
	 */
	public String getProgramaAct() {
		if(this.programaAct == null){ return "";}
		if(this.programaAct.equals("null")){ return "";}
		return this.programaAct;
	}

	public void setProgramaAct(String _programaAct) {
		this.programaAct = _programaAct;
		this.programaActModified = true;
		this.programaActNull = this.programaAct == null;
	}


	public void setNullProgramaAct(){
		this.programaAct = null;
		this.programaActModified = true;
		this.programaActNull = true;
	}



	public boolean isNullProgramaAct(){
		return this.programaActNull;
	}



	/**
	 * Holds the version number read from the row or set by insert/update; update and delete send
	 * it back to detect concurrent changes.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Normally set by insert, insertAll, update or loadResultSet rather than by callers, since a
	 * wrong value makes update and delete match no row.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}


	public void setNullOptimistLock(){
		this.optimistLock = 0L;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**
	 * Sums the lock column over matching rows through sumByCriteria; 0.0 when nothing matches.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}


	public boolean isNullOptimistLock(){
		return this.optimistLockNull;
	}



	/**
	 * Builds a new object by calling a setter for every column, so each column of the copy is
	 * flagged as modified and an insert of the copy writes all of them. String values go through
	 * the getters, so a stored "null" text arrives in the copy as "".
	 */
	public CenopeCeiGraCur copy(){
		CenopeCeiGraCur newObj = new CenopeCeiGraCur();
		
		if( this.idGraCurNull ){
			newObj.setNullIdGraCur();
		}else{
			newObj.setIdGraCur(this.getIdGraCur());
		}

		if( this.idGraFamConNull ){
			newObj.setNullIdGraFamCon();
		}else{
			newObj.setIdGraFamCon(this.getIdGraFamCon());
		}

		if( this.flgGraCurOnNull ){
			newObj.setNullFlgGraCurOn();
		}else{
			newObj.setFlgGraCurOn(this.getFlgGraCurOn());
		}

		if( this.valParGraCurNull ){
			newObj.setNullValParGraCur();
		}else{
			newObj.setValParGraCur(this.getValParGraCur());
		}

		if( this.fecIniValTsNull ){
			newObj.setNullFecIniValTs();
		}else{
			newObj.setFecIniValTs(this.getFecIniValTs());
		}

		if( this.fecHorCreacionNull ){
			newObj.setNullFecHorCreacion();
		}else{
			newObj.setFecHorCreacion(this.getFecHorCreacion());
		}

		if( this.fecHorActNull ){
			newObj.setNullFecHorAct();
		}else{
			// The Extended setter keeps the value exactly as it is held here.
			newObj.setFecHorActExtended(this.getFecHorAct());
		}

		if( this.codUsuarioActNull ){
			newObj.setNullCodUsuarioAct();
		}else{
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}

		if( this.programaActNull ){
			newObj.setNullProgramaAct();
		}else{
			newObj.setProgramaAct(this.getProgramaAct());
		}

		if( this.optimistLockNull ){
			newObj.setNullOptimistLock();
		}else{
			newObj.setOptimistLock(this.getOptimistLock());
		}

		return newObj;
	}



	/**
	 * Called after a successful write or a load so that only later setter calls are sent by the
	 * next update.
	 */
	protected void resetModifiedFlags(){
		this.idGraCurModified = false;
		this.idGraFamConModified = false;
		this.flgGraCurOnModified = false;
		this.valParGraCurModified = false;
		this.fecIniValTsModified = false;
		this.fecHorCreacionModified = false;
		this.fecHorActModified = false;
		this.codUsuarioActModified = false;
		this.programaActModified = false;
		this.optimistLockModified = false;
	}

	/**
	 * Used after delete so that every column is flagged again and a following insert would write
	 * the whole row.
	 */
	protected void setModifiedFlags(){
		this.idGraCurModified = true;
		this.idGraFamConModified = true;
		this.flgGraCurOnModified = true;
		this.valParGraCurModified = true;
		this.fecIniValTsModified = true;
		this.fecHorCreacionModified = true;
		this.fecHorActModified = true;
		this.codUsuarioActModified = true;
		this.programaActModified = true;
		this.optimistLockModified = true;
	}


	/**
	 * Builds an INSERT listing only modified columns plus OPTIMIST_LOCK, binds the values in the
	 * same order, and sets the lock to 1. Example: with only idGraCur and flgGraCurOn set, the
	 * creation date is defaulted, giving columns
	 * "ID_GRA_CUR","FLG_GRA_CUR_ON","FEC_HOR_CREACION","OPTIMIST_LOCK" and values ?,?,?,?.
	 */
	public boolean insert(Connection _connection) throws SQLException{
		PreparedStatement ps = null;
		StringBuffer strColumns = new StringBuffer(164);
		StringBuffer strValues = new StringBuffer(30);
		// Separator prefixed to each entry: a space before the first, a comma afterwards, so no
		// trailing comma ever needs removing.
		char cFirstTime = ' ';
		int iIndex = 1;

		// A creation date not set by the caller defaults to the current time; this happens before
		// the column list is built so the column is then included.
		if (!this.fecHorCreacionModified) {
			this.setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
		}


		if( this.idGraCurModified ){
			strColumns.append(cFirstTime);
			// Column names are wrapped in double quotes, making them quoted identifiers matched
			// exactly as written.
			strColumns.append('"');
			strColumns.append("ID_GRA_CUR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if( this.idGraFamConModified ){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_GRA_FAM_CON");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if( this.flgGraCurOnModified ){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FLG_GRA_CUR_ON");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if( this.valParGraCurModified ){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VAL_PAR_GRA_CUR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if( this.fecIniValTsModified ){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_INI_VAL_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if( this.fecHorCreacionModified ){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if( this.fecHorActModified ){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if( this.codUsuarioActModified ){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if( this.programaActModified ){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// The lock column is always appended last, so even an object with no modified column still
		// yields a valid statement.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// Initial capacity only; the buffer grows if the estimate is short.
		StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_CEI_GRA_CUR(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		
		try{
			ps = _connection.prepareStatement(strSentence.toString());
			// Binding must walk the columns in exactly the order they were appended above, with
			// iIndex counting only included columns, or values land in the wrong placeholders.
			if( this.idGraCurModified ){
				if( this.idGraCurNull ){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex, this.idGraCur);
				}
				iIndex ++;
			}

			if( this.idGraFamConModified ){
				if( this.idGraFamConNull ){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex, this.idGraFamCon);
				}
				iIndex ++;
			}

			if( this.flgGraCurOnModified ){
				if( this.flgGraCurOnNull ){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex, this.flgGraCurOn);
				}
				iIndex ++;
			}

			if( this.valParGraCurModified ){
				if( this.valParGraCurNull ){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex, this.valParGraCur);
				}
				iIndex ++;
			}

			if( this.fecIniValTsModified ){
				if( this.fecIniValTsNull ){
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}else{
					ps.setTimestamp(iIndex, this.fecIniValTs);
				}
				iIndex ++;
			}

			if( this.fecHorCreacionModified ){
				if( this.fecHorCreacionNull ){
					ps.setNull(iIndex, java.sql.Types.DATE);
				}else{
					// Bound as a Timestamp built from the millisecond value so the time of day is
					// sent along with the date.
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
				}
				iIndex ++;
			}

			if( this.fecHorActModified ){
				if( this.fecHorActNull ){
					ps.setNull(iIndex, java.sql.Types.DATE);
				}else{
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
				}
				iIndex ++;
			}

			if( this.codUsuarioActModified ){
				if( this.codUsuarioActNull ){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex ++;
			}

			if( this.programaActModified ){
				if( this.programaActNull ){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex, this.programaAct);
				}
				iIndex ++;
			}

			// The lock placeholder is always the last one; a new row starts at version 1 and the
			// object is updated to match.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);

			ps.executeUpdate();
			
    	}finally{
    		if (ps != null) {
				ps.close();
			}
    	}

		// Reached only when executeUpdate did not throw, so a failed insert leaves the Modified
		// flags in place for a retry.
		resetModifiedFlags();
		return true;
	}

	
	/**
	 * Writes all ten columns with the fixed statement regardless of Modified flags, sending NULL
	 * wherever the Null flag is set. Unlike insert, no creation date is defaulted here.
	 */
	public boolean insertAll(Connection _connection) throws SQLException{
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			
			if( this.idGraCurNull ){
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex, this.idGraCur);
			}
			iIndex ++;
			
			if( this.idGraFamConNull ){
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex, this.idGraFamCon);
			}
			iIndex ++;
			
			if( this.flgGraCurOnNull ){
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else{
				ps.setString(iIndex, this.flgGraCurOn);
			}
			iIndex ++;
			
			if( this.valParGraCurNull ){
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else{
				ps.setString(iIndex, this.valParGraCur);
			}
			iIndex ++;
			
			if( this.fecIniValTsNull ){
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}else{
				ps.setTimestamp(iIndex, new Timestamp(this.fecIniValTs.getTime()));
			}
			iIndex ++;
			
			if( this.fecHorCreacionNull ){
				ps.setNull(iIndex, java.sql.Types.DATE);
			}else{
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
			}
			iIndex ++;
			
			if( this.fecHorActNull ){
				ps.setNull(iIndex, java.sql.Types.DATE);
			}else{
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
			}
			iIndex ++;
			
			if( this.codUsuarioActNull ){
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else{
				ps.setString(iIndex, this.codUsuarioAct);
			}
			iIndex ++;
			
			if( this.programaActNull ){
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else{
				ps.setString(iIndex, this.programaAct);
			}
			iIndex ++;
			
			// As in insert, the new row's lock is fixed at 1.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			
			ps.executeUpdate();
			
    	}finally{
    		if (ps != null) {
				ps.close();
			}
    	}
		
		resetModifiedFlags();
		return true;
	}

	/**
	 * Sends an UPDATE of only the modified columns plus a new lock value, matched on id and the
	 * current lock. When no column is modified nothing is executed and true is returned with the
	 * lock unchanged. If no row matches, GcgcCorruptedRegisterException is thrown before the
	 * in-memory lock or flags change.
	 */
	public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException{
		PreparedStatement psUpdate = null;
		StringBuffer strSet = new StringBuffer(184);
		char cFirstTime = ' ';
		int iIndex = 1;
		boolean hasColumnToUpdate = false;
		// Next lock value; computed inside the try once the column values are bound.
		long lNextOptimistLock = 1;


		if( this.idGraCurModified ){
			strSet.append(cFirstTime);
			strSet.append("ID_GRA_CUR");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if( this.idGraFamConModified ){
			strSet.append(cFirstTime);
			strSet.append("ID_GRA_FAM_CON");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if( this.flgGraCurOnModified ){
			strSet.append(cFirstTime);
			strSet.append("FLG_GRA_CUR_ON");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if( this.valParGraCurModified ){
			strSet.append(cFirstTime);
			strSet.append("VAL_PAR_GRA_CUR");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if( this.fecIniValTsModified ){
			strSet.append(cFirstTime);
			strSet.append("FEC_INI_VAL_TS");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if( this.fecHorCreacionModified ){
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if( this.fecHorActModified ){
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if( this.codUsuarioActModified ){
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if( this.programaActModified ){
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// The lock assignment is added unconditionally, but the statement is only run when at
		// least one real column is modified.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(69 + strSet.length());
			strSentence.append("UPDATE CENOPE_CEI_GRA_CUR SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_GRA_CUR=? AND OPTIMIST_LOCK=?");
			
			try{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				// Bind order mirrors the SET clause built above; the lock value and the two WHERE
				// parameters follow the last column.
				if( this.idGraCurModified ){
					if( this.idGraCurNull ){
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex, this.idGraCur);						
					}
					iIndex ++;
				}

				if( this.idGraFamConModified ){
					if( this.idGraFamConNull ){
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex, this.idGraFamCon);						
					}
					iIndex ++;
				}

				if( this.flgGraCurOnModified ){
					if( this.flgGraCurOnNull ){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex, this.flgGraCurOn);						
					}
					iIndex ++;
				}

				if( this.valParGraCurModified ){
					if( this.valParGraCurNull ){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex, this.valParGraCur);						
					}
					iIndex ++;
				}

				if( this.fecIniValTsModified ){
					if( this.fecIniValTsNull ){
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}else{
						psUpdate.setTimestamp(iIndex, this.fecIniValTs);						
					}
					iIndex ++;
				}

				if( this.fecHorCreacionModified ){
					if( this.fecHorCreacionNull ){
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}else{
						psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));						
					}
					iIndex ++;
				}

				if( this.fecHorActModified ){
					if( this.fecHorActNull ){
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}else{
						psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));						
					}
					iIndex ++;
				}

				if( this.codUsuarioActModified ){
					if( this.codUsuarioActNull ){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex, this.codUsuarioAct);						
					}
					iIndex ++;
				}

				if( this.programaActModified ){
					if( this.programaActNull ){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex, this.programaAct);						
					}
					iIndex ++;
				}

				// The lock counts 1..99 and wraps: 5 becomes 6, 98 becomes 99, and 99 goes back to
				// 1.
				if (this.optimistLock < 99) {
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				
				// The WHERE binds the id and lock held in memory; if another writer has already
				// advanced the lock, no row matches.
				psUpdate.setLong(iIndex, this.idGraCur);
				iIndex++;
				
				psUpdate.setLong(iIndex, this.optimistLock);

				// Zero rows means the id is absent or the lock no longer matches, reported as a
				// corrupted register rather than a silent no-op.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_GRA_CUR");
				}
			}finally{
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			
			// Runs only after a successful update, so the object's lock now matches the stored row
			// for the next update or delete.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		
		return true;
	}


	/**
	 * Deletes by id and lock in memory; both are bound as plain longs, so a NULL id or lock is
	 * sent as 0. Zero affected rows throws GcgcCorruptedRegisterException.
	 */
	public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException{
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try{
			ps = _connection.prepareStatement(SQL_DELETE);
			
			ps.setLong(iIndex, this.idGraCur);
			iIndex ++;
			
			ps.setLong(iIndex, this.optimistLock);
			
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_GRA_CUR");
			}
			
    	}finally{
    		if (ps != null) {
				ps.close();
    		}
    	}
		
		// The object keeps its values, now all flagged as modified, so the row could be written
		// back with insert.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns the row with the given id as a loaded object, or null when no row exists.
	 */
	public static CenopeCeiGraCur read(Connection _connection, long _idGraCur) throws SQLException{
		CenopeCeiGraCur refCenopeCeiGraCur = new CenopeCeiGraCur();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;
		
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idGraCur);
		iIndex ++;

		rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeCeiGraCur.loadResultSet(rs);
		}else{
			refCenopeCeiGraCur = null;
		}
		// Closing the statement also releases its result set under JDBC rules.
		ps.close();
		
		return refCenopeCeiGraCur;
	}
	
	/**
	 * Copies every column of the current row into this object, setting each Null flag from
	 * wasNull, then clears the Modified flags so the object starts with no pending changes.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException{

		this.idGraCur = _rs.getLong("ID_GRA_CUR");
		// getLong returns 0 for SQL NULL, so wasNull is the only way to tell NULL from a stored
		// zero.
		this.idGraCurNull = _rs.wasNull();

		this.idGraFamCon = _rs.getLong("ID_GRA_FAM_CON");
		this.idGraFamConNull = _rs.wasNull();

		this.flgGraCurOn = _rs.getString("FLG_GRA_CUR_ON");
		this.flgGraCurOnNull = _rs.wasNull();

		this.valParGraCur = _rs.getString("VAL_PAR_GRA_CUR");
		this.valParGraCurNull = _rs.wasNull();

		// The column is read twice; wasNull below refers to the second read, or to the first when
		// the value was null.
		if( _rs.getTimestamp("FEC_INI_VAL_TS") != null ){
			this.fecIniValTs = _rs.getTimestamp("FEC_INI_VAL_TS");
		}else{ 
			this.fecIniValTs = null;
		}
		this.fecIniValTsNull = _rs.wasNull();

		if( _rs.getDate("FEC_HOR_CREACION") != null ){
			// A new java.sql.Date is built from the milliseconds of the value returned by getDate.
			this.fecHorCreacion = new Date((_rs.getDate("FEC_HOR_CREACION")).getTime());
		}else{ 
			this.fecHorCreacion = null;
		}
		this.fecHorCreacionNull = _rs.wasNull();

		if( _rs.getDate("FEC_HOR_ACT") != null ){
			this.fecHorAct = new Date((_rs.getDate("FEC_HOR_ACT")).getTime());
		}else{ 
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();

		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();

		this.programaAct = _rs.getString("PROGRAMA_ACT");
		this.programaActNull = _rs.wasNull();

		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();

		// Without this, an update right after loading would rewrite every column that had been set
		// earlier.
		resetModifiedFlags();
	}


	/**
	 * Reads all matching rows into a Vector at once. _where and _sort are appended to the SQL text
	 * as given, without the keywords; null or blank values are skipped, so search(conn, null,
	 * null) returns every row. Example: _where "ID_GRA_FAM_CON = 3" and _sort "ID_GRA_CUR" yield
	 * SELECT * FROM CENOPE_CEI_GRA_CUR WHERE ID_GRA_FAM_CON = 3  ORDER BY ID_GRA_CUR.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException{
		ResultSet ls_rs = null;
		String query = "SELECT * FROM CENOPE_CEI_GRA_CUR ";
		Statement myStatement = null;
		CenopeCeiGraCur myCenopeCeiGraCur = null;
		Vector myCenopeCeiGraCures = new Vector();
		
		if(_where != null && _where.trim().length() > 0){
			query += "WHERE " + _where + " ";
		}
		
		if(_sort != null && _sort.trim().length() > 0){
			query += " ORDER BY " + _sort + " ";
		}
		
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		
		while(ls_rs.next()){
			myCenopeCeiGraCur = new CenopeCeiGraCur();
			myCenopeCeiGraCur.loadResultSet(ls_rs);
			myCenopeCeiGraCures.addElement(myCenopeCeiGraCur);
		}
		ls_rs.close();
		myStatement.close();
		
		return myCenopeCeiGraCures;
	}


	/**
	 * Same query building as search, but rows are loaded lazily through SQLIterator. The statement
	 * and result set stay open, so the caller must call close on the returned iterator to release
	 * them.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException{
		ResultSet ls_rs;
		String query = "SELECT * FROM CENOPE_CEI_GRA_CUR ";
		Statement myStatement;
		ISQLIterator itCenopeCeiGraCures;

		if(_where != null && _where.trim().length() > 0){
			query += "WHERE " + _where + " ";
		}
		
		if(_sort != null && _sort.trim().length() > 0){
			query += " ORDER BY " + _sort + " ";
		}
		
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		itCenopeCeiGraCures = new SQLIterator(ls_rs);
		
		return itCenopeCeiGraCures;
	}


	/**
	 * COUNT(*) always returns exactly one row, so reading the first row without checking next is
	 * enough; an empty match gives 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException{
		ResultSet ls_rs;
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_GRA_CUR ";
		Statement myStatement;
		long ll_recordCount;
		
		if(_where != null && _where.trim().length() > 0){
			query += "WHERE " + _where + " ";
		}
		
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		
		ls_rs.close();
		myStatement.close();
		
		return ll_recordCount;
	}

	/**
	 * Runs SUM over one column with the optional filter. SUM over no rows is SQL NULL and
	 * getDouble turns that into 0.0, so an empty match and a true zero total both return 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		ResultSet ls_rs;
		String query = "SELECT SUM(" + _columnName + ")" + " AS SUMATORY FROM CENOPE_CEI_GRA_CUR ";
		Statement myStatement;
		double ld_sumatory;
		
		if(_where != null && _where.trim().length() > 0){
			query += "WHERE " + _where + " ";
		}
		
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		
		ls_rs.close();
		myStatement.close();
		
		return ld_sumatory;
	}

	/**
	 * Runs an aggregate such as MAX or MIN and normalises the result: BigDecimal becomes Double
	 * and Timestamp becomes java.sql.Date keeping its milliseconds; other types are returned as
	 * the driver gives them. Returns null when there is no row or the aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException{
		ResultSet ls_rs;
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_GRA_CUR ";
		Statement myStatement;
		Object obj_result = null;
		
		if(_where != null && _where.trim().length() > 0){
			query += "WHERE " + _where + " ";
		}
		
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		
		if( ls_rs.next() ){
			obj_result = ls_rs.getObject("CALCULATION");
			
			if( obj_result instanceof BigDecimal ){
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());	
			}else if( obj_result instanceof Timestamp ){
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		
		ls_rs.close();
		myStatement.close();
		
		return obj_result;
	}

	/**
	 * _columnName is placed in the SQL text unchanged, so it must be a valid column name of this
	 * table.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Fetches the next value of sequence CENOPE_SEQ_CEI_GRA_CUR through the Oracle NEXTVAL FROM
	 * DUAL form and stores it with setIdGraCur, marking the id for the next insert. If the query
	 * returns no row, the id is left as it was.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;

		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_GRA_CUR.NEXTVAL FROM DUAL");
			
		
			if( rs.next()){
				this.setIdGraCur(rs.getLong(1));
			}
			rs.close();
			
		}finally{
			if( st != null ){
				st.close();		
			}
		}
	}

	/**
	 * Borrows a connection from the Pool singleton for the sequence call and hands it back in
	 * finally, even when the query throws.
	 */
	public void newId() throws SQLException{
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try{
			conn = refPool.getConnection();
			newId(conn);
		}finally{
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Look-ahead iterator over a result set: ne records whether a current row is waiting to be
	 * loaded. The constructor advances to the first row, and each next loads that row and advances
	 * again.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs = null;
		boolean ne = false;
		
		public SQLIterator(ResultSet _rs) throws SQLException{
			this.rs = _rs;
			this.ne = rs.next();
		}
		
		public boolean hasNext() throws SQLException {
			return ne;
		}
		
		/**
		 * Throws NoSuchElementException when called after the last row instead of returning null.
		 */
		public Object next() throws SQLException {
			CenopeCeiGraCur myCenopeCeiGraCur = null;
			
			if(this.hasNext()){
				myCenopeCeiGraCur = new CenopeCeiGraCur();
				myCenopeCeiGraCur.loadResultSet(rs);
				this.ne = rs.next();
			}else{
				throw new NoSuchElementException();
			}
			return myCenopeCeiGraCur;
		}

		/**
		 * Gets the owning statement before closing the result set, since it cannot be asked for
		 * once closed, then closes both.
		 */
		public void close() throws SQLException {
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}

}

/*
 * Maps one row of table CENOPE_PTCC_OT to an object that keeps, for each column, a value field, a
 * Null flag and a Modified flag. Setters mark their column as modified and set or clear its null
 * flag. insert and update build SQL only from the modified columns and then clear the flags
 * through resetModifiedFlags, while insertAll writes every column. OPTIMIST_LOCK acts as a version
 * counter: inserts write 1, update raises it and matches the old value in its WHERE clause, and
 * delete matches it too, with zero affected rows raising GcgcCorruptedRegisterException. Static
 * read, search, searchIterator, count and aggregate helpers load rows through loadResultSet, and
 * newId draws ids from sequence CENOPE_SEQ_PTCC_OT.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

public class CenopePtccOt{

	/**
	 * Column order here must match the binding order in insertAll: ten placeholders, with
	 * OPTIMIST_LOCK bound last.
	 */
	private	static final String	SQL_INSERT_ALL	= 	"INSERT INTO CENOPE_PTCC_OT(ID_PTCC_OT,ID_PERM_TRABAJO,ID_OT,NUM_OT,COD_USU_ACT,FEC_HOR_ACT,OT_PRINCIPAL,OT_EXTERNA,NUM_OT_EXT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Removes the row only when both the id and the version held by the object still match; delete
	 * binds them in this order.
	 */
	private	static final String	SQL_DELETE	= 	"DELETE FROM CENOPE_PTCC_OT WHERE ID_PTCC_OT=? AND OPTIMIST_LOCK=?";

	/**
	 * Used by read; the single placeholder is the id being looked up.
	 */
	private	static final String	SQL_READ	= 	"SELECT * FROM CENOPE_PTCC_OT WHERE ID_PTCC_OT=?";



	/**
	 * Each column keeps three fields: the value, a Null flag that stays true until a setter or
	 * loadResultSet supplies a non-null value, and a Modified flag that insert and update use to
	 * choose the columns they write. Primitive values hold 0 or false while the column is null.
	 */
	private long	idPtccOt;
	private boolean	idPtccOtNull 	= true;
	private boolean	idPtccOtModified 	= false;

	private long	idPermTrabajo;
	private boolean	idPermTrabajoNull 	= true;
	private boolean	idPermTrabajoModified 	= false;

	private long	idOt;
	private boolean	idOtNull 	= true;
	private boolean	idOtModified 	= false;

	private long	numOt;
	private boolean	numOtNull 	= true;
	private boolean	numOtModified 	= false;

	private String	codUsuAct;
	private boolean	codUsuActNull 	= true;
	private boolean	codUsuActModified 	= false;

	/**
	 * Holds the date as stored; setFecHorAct passes it through a helper first, while
	 * setFecHorActExtended stores it unchanged.
	 */
	private java.sql.Date	fecHorAct;
	private boolean	fecHorActNull 	= true;
	private boolean	fecHorActModified 	= false;

	/**
	 * Version counter that update and delete compare against the row; insert and update always
	 * write this column, whatever its Modified flag says.
	 */
	private long	optimistLock;
	private boolean	optimistLockNull 	= true;
	private boolean	optimistLockModified 	= false;

	private boolean	otPrincipal;
	private boolean	otPrincipalNull 	= true;
	private boolean	otPrincipalModified 	= false;

	private boolean	otExterna;
	private boolean	otExternaNull 	= true;
	private boolean	otExternaModified 	= false;

	private String	numOtExt;
	private boolean	numOtExtNull 	= true;
	private boolean	numOtExtModified 	= false;

	public CenopePtccOt(){}

	public long getIdPtccOt(){
		return idPtccOt;
	}

	public void setIdPtccOt(long	_idPtccOt){
		idPtccOt 			= _idPtccOt;
		idPtccOtModified 	= true;
		idPtccOtNull 		= false;
	}

	/**
	 * The 0 is only a placeholder, because the null flag makes insert and update bind SQL NULL
	 * instead of the value.
	 */
	public void setNullIdPtccOt(){
		idPtccOt 			= 0;
		idPtccOtModified 	= true;
		idPtccOtNull 		= true;
	}

	/**
	 * Sums the column over the rows matching _where, which is appended as SQL text after WHERE; a
	 * null or blank _where sums the whole table.
	 */
	public static double sumIdPtccOt(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PTCC_OT");
	}

	public boolean isNullIdPtccOt(){
		return idPtccOtNull;
	}

	public long getIdPermTrabajo(){
		return idPermTrabajo;
	}

	public void setIdPermTrabajo(long	_idPermTrabajo){
		idPermTrabajo 			= _idPermTrabajo;
		idPermTrabajoModified 	= true;
		idPermTrabajoNull 		= false;
	}

	public void setNullIdPermTrabajo(){
		idPermTrabajo 			= 0;
		idPermTrabajoModified 	= true;
		idPermTrabajoNull 		= true;
	}

	public static double sumIdPermTrabajo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PERM_TRABAJO");
	}

	public boolean isNullIdPermTrabajo(){
		return idPermTrabajoNull;
	}

	public long getIdOt(){
		return idOt;
	}

	public void setIdOt(long	_idOt){
		idOt 			= _idOt;
		idOtModified 	= true;
		idOtNull 		= false;
	}

	public void setNullIdOt(){
		idOt 			= 0;
		idOtModified 	= true;
		idOtNull 		= true;
	}

	public static double sumIdOt(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_OT");
	}

	public boolean isNullIdOt(){
		return idOtNull;
	}

	public long getNumOt(){
		return numOt;
	}

	public void setNumOt(long	_numOt){
		numOt 			= _numOt;
		numOtModified 	= true;
		numOtNull 		= false;
	}

	public void setNullNumOt(){
		numOt 			= 0;
		numOtModified 	= true;
		numOtNull 		= true;
	}

	public static double sumNumOt(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "NUM_OT");
	}

	public boolean isNullNumOt(){
		return numOtNull;
	}

	/**
	 * Returns "" both for null and for the literal text "null", so callers never receive null; use
	 * isNullCodUsuAct to detect a real null.
	 */
	public String getCodUsuAct(){
		if(codUsuAct == null) return "";
		if(codUsuAct.equals("null")) return "";
		return codUsuAct;
	}

	/**
	 * The null flag follows the argument, so setCodUsuAct(null) has the same effect as
	 * setNullCodUsuAct.
	 */
	public void setCodUsuAct(String	_codUsuAct){
		codUsuAct 			= _codUsuAct;
		codUsuActModified 	= true;
		codUsuActNull 		= (codUsuAct == null);
	}

	public void setNullCodUsuAct(){
		codUsuAct 			= null;
		codUsuActModified 	= true;
		codUsuActNull 		= true;
	}

	public boolean isNullCodUsuAct(){
		return codUsuActNull;
	}

	public java.sql.Date getFecHorAct(){
		return fecHorAct;
	}

	public void setFecHorAct(java.sql.Date	_fecHorAct){
		// Takes the null flag from the value returned by SQLLanguageHelper.simpleDateWithoutTime,
		// not from the argument.
		fecHorAct 			= SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified 	= true;
		fecHorActNull 		= (fecHorAct == null);
	}

	/**
	 * Stores the date without passing it through the helper; copy uses this setter so the copied
	 * value is kept exactly as it was stored.
	 */
	public void setFecHorActExtended(java.sql.Date	_fecHorAct){
		fecHorAct 			= _fecHorAct;
		fecHorActModified 	= true;
		fecHorActNull 		= (fecHorAct == null);
	}


	public void setNullFecHorAct(){
		fecHorAct 			= null;
		fecHorActModified 	= true;
		fecHorActNull 		= true;
	}

	public boolean isNullFecHorAct(){
		return fecHorActNull;
	}

	public long getOptimistLock(){
		return optimistLock;
	}

	/**
	 * insert, insertAll and update call this after writing, so the object keeps track of the
	 * version stored in the row.
	 */
	public void setOptimistLock(long	_optimistLock){
		optimistLock 			= _optimistLock;
		optimistLockModified 	= true;
		optimistLockNull 		= false;
	}

	public void setNullOptimistLock(){
		optimistLock 			= 0;
		optimistLockModified 	= true;
		optimistLockNull 		= true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock(){
		return optimistLockNull;
	}

	/**
	 * Returns false when the column is null; isNullOtPrincipal distinguishes the two cases.
	 */
	public boolean getOtPrincipal(){
		return otPrincipal;
	}

	public void setOtPrincipal(boolean	_otPrincipal){
		otPrincipal 			= _otPrincipal;
		otPrincipalModified 	= true;
		otPrincipalNull 		= false;
	}

	public void setNullOtPrincipal(){
		otPrincipal 			= false;
		otPrincipalModified 	= true;
		otPrincipalNull 		= true;
	}

	/**
	 * This class writes the flag as 1 or 0, so on rows it wrote the sum equals the number of
	 * matching rows holding 1.
	 */
	public static double sumOtPrincipal(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OT_PRINCIPAL");
	}

	public boolean isNullOtPrincipal(){
		return otPrincipalNull;
	}

	public boolean getOtExterna(){
		return otExterna;
	}

	public void setOtExterna(boolean	_otExterna){
		otExterna 			= _otExterna;
		otExternaModified 	= true;
		otExternaNull 		= false;
	}

	public void setNullOtExterna(){
		otExterna 			= false;
		otExternaModified 	= true;
		otExternaNull 		= true;
	}

	public static double sumOtExterna(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OT_EXTERNA");
	}

	public boolean isNullOtExterna(){
		return otExternaNull;
	}

	/**
	 * Like getCodUsuAct, returns "" for null and for the text "null".
	 */
	public String getNumOtExt(){
		if(numOtExt == null) return "";
		if(numOtExt.equals("null")) return "";
		return numOtExt;
	}

	public void setNumOtExt(String	_numOtExt){
		numOtExt 			= _numOtExt;
		numOtExtModified 	= true;
		numOtExtNull 		= (numOtExt == null);
	}

	public void setNullNumOtExt(){
		numOtExt 			= null;
		numOtExtModified 	= true;
		numOtExtNull 		= true;
	}

	public boolean isNullNumOtExt(){
		return numOtExtNull;
	}

	/**
	 * Copies each field through the public setters, so every field of the new object is marked
	 * modified whatever the source's flags were, and an insert on the copy writes every column.
	 * Strings go through the getters, so a stored text "null" becomes a non-null "" in the copy.
	 * The date is stored as a reference, so both objects share the same java.sql.Date instance.
	 */
	public CenopePtccOt copy(){
		CenopePtccOt newObj = new CenopePtccOt();
		if(idPtccOtNull){
			newObj.setNullIdPtccOt();
		}else{
			newObj.setIdPtccOt(getIdPtccOt());
		}
		if(idPermTrabajoNull){
			newObj.setNullIdPermTrabajo();
		}else{
			newObj.setIdPermTrabajo(getIdPermTrabajo());
		}
		if(idOtNull){
			newObj.setNullIdOt();
		}else{
			newObj.setIdOt(getIdOt());
		}
		if(numOtNull){
			newObj.setNullNumOt();
		}else{
			newObj.setNumOt(getNumOt());
		}
		if(codUsuActNull){
			newObj.setNullCodUsuAct();
		}else{
			newObj.setCodUsuAct(getCodUsuAct());
		}
		if(fecHorActNull){
			newObj.setNullFecHorAct();
		}else{
			// Uses the Extended setter so the stored date is not passed through the helper a
			// second time.
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if(optimistLockNull){
			newObj.setNullOptimistLock();
		}else{
			newObj.setOptimistLock(getOptimistLock());
		}
		if(otPrincipalNull){
			newObj.setNullOtPrincipal();
		}else{
			newObj.setOtPrincipal(getOtPrincipal());
		}
		if(otExternaNull){
			newObj.setNullOtExterna();
		}else{
			newObj.setOtExterna(getOtExterna());
		}
		if(numOtExtNull){
			newObj.setNullNumOtExt();
		}else{
			newObj.setNumOtExt(getNumOtExt());
		}
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update and at the end of loadResultSet, so a
	 * later update writes only the columns changed after that point.
	 */
	protected void resetModifiedFlags(){
		idPtccOtModified 	= false;
		idPermTrabajoModified 	= false;
		idOtModified 	= false;
		numOtModified 	= false;
		codUsuActModified 	= false;
		fecHorActModified 	= false;
		optimistLockModified 	= false;
		otPrincipalModified 	= false;
		otExternaModified 	= false;
		numOtExtModified 	= false;
	}

	/**
	 * Called after delete, so a later insert of the same object writes every column again,
	 * including columns that are currently null.
	 */
	protected void setModifiedFlags(){
		idPtccOtModified 	= true;
		idPermTrabajoModified 	= true;
		idOtModified 	= true;
		numOtModified 	= true;
		codUsuActModified 	= true;
		fecHorActModified 	= true;
		optimistLockModified 	= true;
		otPrincipalModified 	= true;
		otExternaModified 	= true;
		numOtExtModified 	= true;
	}

	/**
	 * Builds the column list and the placeholder list in parallel from the modified flags. Each
	 * entry is prefixed with cFirstTime, a space for the first entry and a comma afterwards, so
	 * the list never starts with a comma. Example: with only idPtccOt and codUsuAct set, the
	 * statement is INSERT INTO CENOPE_PTCC_OT( "ID_PTCC_OT","COD_USU_ACT","OPTIMIST_LOCK") VALUES
	 * ( ?,?,?).
	 */
	public boolean insert(Connection _connection) throws SQLException {
		PreparedStatement	ps = null;
		int iIndex 			= 1;
		char cFirstTime		= ' ';

		// The initial capacities are sizing hints only; StringBuffer grows when they are exceeded.
		StringBuffer	strColumns 	= new StringBuffer(133);
		StringBuffer	strValues 	= new StringBuffer(30);
		// Column names are double-quoted in this statement, unlike the SET clause built by update.
		if(idPtccOtModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PTCC_OT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime 			= ',';
		}
		if(idPermTrabajoModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PERM_TRABAJO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime 			= ',';
		}
		if(idOtModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_OT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime 			= ',';
		}
		if(numOtModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_OT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime 			= ',';
		}
		if(codUsuActModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USU_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime 			= ',';
		}
		if(fecHorActModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime 			= ',';
		}
		if(otPrincipalModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OT_PRINCIPAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime 			= ',';
		}
		if(otExternaModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OT_EXTERNA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime 			= ',';
		}
		if(numOtExtModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_OT_EXT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime 			= ',';
		}
			// OPTIMIST_LOCK is appended unconditionally, so an object with no modified field still
			// inserts a row that sets only the version column.
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OPTIMIST_LOCK");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
		cFirstTime	= ',';

		// 38 is the length of the fixed text appended below: 27 for the opening, 10 for ") VALUES
		// (", and 1 for the closing parenthesis.
		StringBuffer	strSentence = new StringBuffer(38 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_OT(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		try {
			ps = _connection.prepareStatement(strSentence.toString());
            		// Bindings must follow the same flag checks and order as the column list
            		// above, because iIndex advances only for columns that were added; changing
            		// one order without the other binds values to the wrong columns.
            		if(idPtccOtModified){
				if (idPtccOtNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex, idPtccOt);
				}
				iIndex = iIndex + 1;
			}
            		if(idPermTrabajoModified){
				if (idPermTrabajoNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex, idPermTrabajo);
				}
				iIndex = iIndex + 1;
			}
            		if(idOtModified){
				if (idOtNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex, idOt);
				}
				iIndex = iIndex + 1;
			}
            		if(numOtModified){
				if (numOtNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex, numOt);
				}
				iIndex = iIndex + 1;
			}
            		if(codUsuActModified){
				if (codUsuActNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex, codUsuAct);
				}
				iIndex = iIndex + 1;
			}
            		if(fecHorActModified){
				if (fecHorActNull){
					ps.setNull(iIndex, Types.DATE);
				}else{
					// The date is bound as a Timestamp built from its millisecond value, so any
					// time part in the stored date reaches the column; the null case uses
					// Types.DATE.
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex = iIndex + 1;
			}
            		if(otPrincipalModified){
				if (otPrincipalNull){
					// Booleans are stored as the numbers 1 and 0.
					ps.setNull(iIndex, Types.NUMERIC);
				}else if(otPrincipal){
					ps.setInt(iIndex, 1);
				}else{
					ps.setInt(iIndex, 0);
				}
				iIndex = iIndex + 1;
			}
            		if(otExternaModified){
				if (otExternaNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else if(otExterna){
					ps.setInt(iIndex, 1);
				}else{
					ps.setInt(iIndex, 0);
				}
				iIndex = iIndex + 1;
			}
            		if(numOtExtModified){
				if (numOtExtNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex, numOtExt);
				}
				iIndex = iIndex + 1;
			}
         // The version placeholder is always last and always bound to 1; setOptimistLock also
         // marks the field modified, and resetModifiedFlags clears that only after executeUpdate
         // returns.
         ps.setLong(iIndex, 1);
         setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			// The statement is closed whether or not execution throws; resetModifiedFlags runs
			// only on success, so a failed insert leaves the flags in place.
			if (ps != null )ps.close();
		}
		resetModifiedFlags();
		// Always returns true; failures surface as SQLException.
		return true;
	}
	/**
	 * Binds all ten placeholders of SQL_INSERT_ALL in the constant's column order, ignoring the
	 * modified flags; each null flag chooses setNull over the value.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement	ps = null;
		int iIndex 			= 1;

		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
				if (idPtccOtNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex, idPtccOt);
				}
				iIndex = iIndex + 1;
				if (idPermTrabajoNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex, idPermTrabajo);
				}
				iIndex = iIndex + 1;
				if (idOtNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex, idOt);
				}
				iIndex = iIndex + 1;
				if (numOtNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex, numOt);
				}
				iIndex = iIndex + 1;
				if (codUsuActNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex, codUsuAct);
				}
				iIndex = iIndex + 1;
				if (fecHorActNull){
					ps.setNull(iIndex, Types.DATE);
				}else{
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex = iIndex + 1;
				if (otPrincipalNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					// Same 1 and 0 encoding as in insert.
					ps.setInt(iIndex, otPrincipal ? 1 : 0);
				}
				iIndex = iIndex + 1;
				if (otExternaNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setInt(iIndex, otExterna ? 1 : 0);
				}
				iIndex = iIndex + 1;
				if (numOtExtNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex, numOtExt);
				}
				iIndex = iIndex + 1;
         // The tenth placeholder, OPTIMIST_LOCK, always starts at 1 for a new row.
         ps.setLong(iIndex, 1);
         setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null )ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 * Builds the SET clause from the modified columns, with unquoted names, always appends
	 * OPTIMIST_LOCK=?, and selects the row by id and the version currently held.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement psUpdate = null;
		int iIndex 					= 1;
		boolean hasColumnToUpdate	= false;
		char cFirstTime				= ' ';
		// This starting value is replaced by the computed next version before it is bound.
		long lNextOptimistLock		= 1;
		StringBuffer	strSet = new StringBuffer(153);
		if(idPtccOtModified){
			strSet.append(cFirstTime);
			strSet.append("ID_PTCC_OT");
			strSet.append("=?");
			cFirstTime    	= ',';
			hasColumnToUpdate = true;
		}
		if(idPermTrabajoModified){
			strSet.append(cFirstTime);
			strSet.append("ID_PERM_TRABAJO");
			strSet.append("=?");
			cFirstTime    	= ',';
			hasColumnToUpdate = true;
		}
		if(idOtModified){
			strSet.append(cFirstTime);
			strSet.append("ID_OT");
			strSet.append("=?");
			cFirstTime    	= ',';
			hasColumnToUpdate = true;
		}
		if(numOtModified){
			strSet.append(cFirstTime);
			strSet.append("NUM_OT");
			strSet.append("=?");
			cFirstTime    	= ',';
			hasColumnToUpdate = true;
		}
		if(codUsuActModified){
			strSet.append(cFirstTime);
			strSet.append("COD_USU_ACT");
			strSet.append("=?");
			cFirstTime    	= ',';
			hasColumnToUpdate = true;
		}
		if(fecHorActModified){
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime    	= ',';
			hasColumnToUpdate = true;
		}
		if(otPrincipalModified){
			strSet.append(cFirstTime);
			strSet.append("OT_PRINCIPAL");
			strSet.append("=?");
			cFirstTime    	= ',';
			hasColumnToUpdate = true;
		}
		if(otExternaModified){
			strSet.append(cFirstTime);
			strSet.append("OT_EXTERNA");
			strSet.append("=?");
			cFirstTime    	= ',';
			hasColumnToUpdate = true;
		}
		if(numOtExtModified){
			strSet.append(cFirstTime);
			strSet.append("NUM_OT_EXT");
			strSet.append("=?");
			cFirstTime    	= ',';
			hasColumnToUpdate = true;
		}
			// OPTIMIST_LOCK=? is always appended but does not set hasColumnToUpdate, so when
			// nothing is modified no statement runs and the method returns true without changing
			// the version.
			strSet.append(cFirstTime);
			strSet.append("OPTIMIST_LOCK");
			strSet.append("=?");
		if (hasColumnToUpdate){
			// 65 is the length of the fixed text: 26 for the UPDATE prefix and 39 for the WHERE
			// clause.
			StringBuffer	strSentence = new StringBuffer(65 + strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_OT SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PTCC_OT=? AND OPTIMIST_LOCK=?");
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
            			// Bindings follow the same flag checks and order as the SET clause built
            			// above, because iIndex counts only the columns that were added.
            			if(idPtccOtModified){
					if (idPtccOtNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex, idPtccOt);
					}
					iIndex = iIndex + 1;
				}
            			if(idPermTrabajoModified){
					if (idPermTrabajoNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex, idPermTrabajo);
					}
					iIndex = iIndex + 1;
				}
            			if(idOtModified){
					if (idOtNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex, idOt);
					}
					iIndex = iIndex + 1;
				}
            			if(numOtModified){
					if (numOtNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex, numOt);
					}
					iIndex = iIndex + 1;
				}
            			if(codUsuActModified){
					if (codUsuActNull){
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex, codUsuAct);
					}
					iIndex = iIndex + 1;
				}
            			if(fecHorActModified){
					if (fecHorActNull){
						psUpdate.setNull(iIndex, Types.DATE);
					}else{
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					}
					iIndex = iIndex + 1;
				}
            			if(otPrincipalModified){
					if (otPrincipalNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}else if(otPrincipal){
						psUpdate.setInt(iIndex, 1);
					}else{
						psUpdate.setInt(iIndex, 0);
					}
					iIndex = iIndex + 1;
				}
            			if(otExternaModified){
					if (otExternaNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}else if(otExterna){
						psUpdate.setInt(iIndex, 1);
					}else{
						psUpdate.setInt(iIndex, 0);
					}
					iIndex = iIndex + 1;
				}
            			if(numOtExtModified){
					if (numOtExtNull){
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex, numOtExt);
					}
					iIndex = iIndex + 1;
				}
				// The version increases and wraps: 5 becomes 6, 98 becomes 99, and 99 or more
				// becomes 1; a null version, held as 0, becomes 1.
				if (optimistLock < 99){
					lNextOptimistLock = optimistLock + 1 ;
				}else{
					lNextOptimistLock = 1;
				}
				// Placeholder order after the SET columns: the new version, then the id and the
				// old version used by the WHERE clause.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex = iIndex + 1;
				psUpdate.setLong(iIndex, idPtccOt);
				iIndex = iIndex + 1;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this id with this version, either because the row is
				// gone or because its version differs. The exception then leaves the object's
				// version and flags unchanged.
				if (psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_OT");
			} finally {
				if (psUpdate != null )psUpdate.close();
			}
			// The object adopts the new version only after a successful update, so the next update
			// matches the row again.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Matches the row by id and version and throws when no row is removed. On success the object
	 * keeps its values and every flag is set, so it can be inserted again with all columns.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement	ps	= null;
		int iIndex 				= 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPtccOt);
			iIndex = iIndex + 1;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_OT");
		} finally {
			if (ps != null) ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the given id; otherwise returns a loaded object whose modified
	 * flags are clear.
	 */
	public static CenopePtccOt read(Connection _connection, long _idPtccOt) throws SQLException {
		CenopePtccOt refCenopePtccOt = new CenopePtccOt();
		PreparedStatement	ps = null;
		int iIndex 			= 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPtccOt);
		iIndex = iIndex + 1;
		ResultSet rs = ps.executeQuery();
		if(rs.next()){
			refCenopePtccOt.loadResultSet(rs);
		}else{
			refCenopePtccOt = null;
		}
		// Closing the statement also closes its result set, as JDBC specifies.
		ps.close();

		return refCenopePtccOt;
	}

	/**
	 * Reads the current row by column name; each wasNull call directly follows its getter, so it
	 * gives that column's null flag. getBoolean turns the 1 and 0 written by insert back into true
	 * and false. Clearing the flags at the end means a freshly loaded object updates nothing until
	 * a setter runs.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException{
		idPtccOt 	= _rs.getLong("ID_PTCC_OT");
		idPtccOtNull 	= _rs.wasNull();
		idPermTrabajo 	= _rs.getLong("ID_PERM_TRABAJO");
		idPermTrabajoNull 	= _rs.wasNull();
		idOt 	= _rs.getLong("ID_OT");
		idOtNull 	= _rs.wasNull();
		numOt 	= _rs.getLong("NUM_OT");
		numOtNull 	= _rs.wasNull();
		codUsuAct 	= _rs.getString("COD_USU_ACT");
		codUsuActNull 	= _rs.wasNull();
		if(_rs.getDate("FEC_HOR_ACT") != null){
			// A new java.sql.Date is built from the column's milliseconds.
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}else{
			fecHorAct = null;
		}
		fecHorActNull 	= _rs.wasNull();
		optimistLock 	= _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull 	= _rs.wasNull();
		otPrincipal 	= _rs.getBoolean("OT_PRINCIPAL");
		otPrincipalNull 	= _rs.wasNull();
		otExterna 	= _rs.getBoolean("OT_EXTERNA");
		otExternaNull 	= _rs.wasNull();
		numOtExt 	= _rs.getString("NUM_OT_EXT");
		numOtExtNull 	= _rs.wasNull();
		resetModifiedFlags();
    }

	/**
	 * Appends _where and _sort as SQL text, leaving out a clause when its argument is null or
	 * blank. Returns a Vector of loaded objects in result order, which is empty when no row
	 * matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PTCC_OT ";
		if (_where != null && _where.trim().length() > 0){
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0){
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccOtes = new Vector();
		while(ls_rs.next()){
			CenopePtccOt myCenopePtccOt = new CenopePtccOt();
			myCenopePtccOt.loadResultSet(ls_rs);
			myCenopePtccOtes.addElement(myCenopePtccOt);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccOtes;
	}

	/**
	 * Returns an iterator over a live result set whose rows are loaded one per call to next; the
	 * caller must call close on it to release the result set and the statement created here.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PTCC_OT ";
		if (_where != null && _where.trim().length() > 0){
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0){
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccOtes = new SQLIterator(ls_rs);
		return itCenopePtccOtes;
	}

	/**
	 * COUNT(*) always yields exactly one row, so next() is called without checking its result.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_OT ";
		if (_where != null && _where.trim().length() > 0){
			query = query + "WHERE " + _where + " ";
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
	 * SUM over no matching rows yields SQL NULL, which getDouble returns as 0.0; the column name
	 * is inserted into the query as text.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_OT ";
		if (_where != null && _where.trim().length() > 0){
			query = query + "WHERE " + _where + " ";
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
	 * _function and _columnName are inserted into the query as text. A BigDecimal result becomes a
	 * Double and a Timestamp becomes a java.sql.Date; other types are returned as the driver gives
	 * them. The result is null when the aggregate is null, for example MAX over no matching rows.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_OT ";
		if (_where != null && _where.trim().length() > 0){
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new java.sql.Date( ((Timestamp) obj_result ).getTime( ));
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Asks the default sequence generator for the next value of CENOPE_SEQ_PTCC_OT, passing this
	 * class's name, and stores it through setIdPtccOt so insert includes the id column.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdPtccOt(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_OT", this.getClass().getName(),_connection));
	}

	/**
	 * Borrows a pooled connection and returns it in finally, even when the sequence call throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			this.newId(conn);
		} finally {
			if (conn != null) refPool.freeConnection(conn);
		}
	}

 	/**
 	 * Reads one row ahead: the constructor moves to the first row, and ne records whether a
 	 * current, unread row exists.
 	 */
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

		/**
		 * Loads the current row, then advances so that hasNext reports whether another row
		 * follows; calling it past the end throws NoSuchElementException.
		 */
		public Object next() throws SQLException{
			if ( hasNext( ) ) {
				CenopePtccOt myCenopePtccOt = new CenopePtccOt();
				myCenopePtccOt.loadResultSet(rs);
				ne = rs.next();
				return	myCenopePtccOt;
				} else {
				throw new java.util.NoSuchElementException( );
			}
		}

		/**
		 * Closes both the result set and the statement that searchIterator created and left open.
		 */
		public void close() throws SQLException {
			// the statement must be fetched before the result set is closed
			Statement statement = rs.getStatement( );
			rs.close();
			statement.close();
		}
	}
}

/*
 * Represents one row of CENOPE_DEGE_REL_DEGE_CDM, keyed by ID_DEGE_DESCARGO plus ID_DEGE_CDM. Each
 * column is held as a value, a null flag and a modified flag. Setters raise the modified flag,
 * insert and update build SQL from the modified columns, and loadResultSet and successful writes
 * clear the flags again. OPTIMIST_LOCK works as a version counter: insert writes 1, update matches
 * the held value and writes the next, and delete matches it, so a zero-row result raises
 * GcgcCorruptedRegisterException. The static search, count, sum, max and min methods append
 * caller-supplied WHERE and sort text to a SELECT on the same table.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeDegeRelDegeCdm {

	/**
	 * Used only by insertAll; the placeholder order here is the order insertAll binds its
	 * parameters in.
	 */
	private static final String SQL_INSERT_ALL = 
		"INSERT INTO CENOPE_DEGE_REL_DEGE_CDM(ID_DEGE_DESCARGO,ID_DEGE_CDM,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?)";

	/**
	 * Matching on OPTIMIST_LOCK as well as both keys means a row whose lock moved on since this
	 * object read it is not deleted, and delete then throws.
	 */
	private static final String SQL_DELETE = 
		"DELETE FROM CENOPE_DEGE_REL_DEGE_CDM WHERE ID_DEGE_DESCARGO=? AND ID_DEGE_CDM=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ = 
		"SELECT * FROM CENOPE_DEGE_REL_DEGE_CDM WHERE ID_DEGE_DESCARGO=? AND ID_DEGE_CDM=?";


	/**
	 * Every column keeps value, null flag and modified flag together; the null flag starts true,
	 * so a fresh object reads as all-null, and the modified flag starts false, so insert sends
	 * only OPTIMIST_LOCK until setters are called.
	 */
	private long idDegeDescargo;
	private boolean idDegeDescargoNull = true;
	private boolean idDegeDescargoModified = false;
	private long idDegeCdm;
	private boolean idDegeCdmNull = true;
	private boolean idDegeCdmModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;


	public long getIdDegeDescargo() {
		return idDegeDescargo;
	}
	
	public void setIdDegeDescargo(long _idDegeDescargo) {
		idDegeDescargo = _idDegeDescargo;
		idDegeDescargoModified = true;
		idDegeDescargoNull = false;
	}
	
	/**
	 * The 0 is a placeholder; with the null flag set, insert and update bind SQL NULL, as long as
	 * the modified flag is also set.
	 */
	public void setNullIdDegeDescargo() {
		idDegeDescargo = 0L;
		idDegeDescargoModified = true;
		idDegeDescargoNull = true;
		
	}
	
	/**
	 * Delegates to sumByCriteria with a fixed column name; _where is WHERE text without the
	 * keyword.
	 */
	public static double sumIdDegeDescargo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_DEGE_DESCARGO");
	}
	
	public boolean isNullIdDegeDescargo() {
		return idDegeDescargoNull;
	}
	public long getIdDegeCdm() {
		return idDegeCdm;
	}
	
	public void setIdDegeCdm(long _idDegeCdm) {
		idDegeCdm = _idDegeCdm;
		idDegeCdmModified = true;
		idDegeCdmNull = false;
	}
	
	public void setNullIdDegeCdm() {
		idDegeCdm = 0L;
		idDegeCdmModified = true;
		idDegeCdmNull = true;
		
	}
	
	public static double sumIdDegeCdm(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_DEGE_CDM");
	}
	
	public boolean isNullIdDegeCdm() {
		return idDegeCdmNull;
	}
	/**
	 * Both a Java null and the literal text "null" come back as "", so only isNullCodUsuarioAct
	 * tells an empty value apart from a missing one.
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) return "";
		if (codUsuarioAct.equals("null")) return "";
		return codUsuarioAct;
	}
	
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		// The null flag follows the argument, so setCodUsuarioAct(null) acts like
		// setNullCodUsuarioAct.
		codUsuarioActNull = (codUsuarioAct == null);
	}
	
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
		
	}
	
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}
	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}
	
	/**
	 * The argument passes through SQLLanguageHelper.simpleDateWithoutTime before storage, and the
	 * null flag is taken from that result; setFecHorActExtended stores the value as given.
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct) {
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
		
	}
	
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}
	public long getOptimistLock() {
		return optimistLock;
	}
	
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	
	public void setNullOptimistLock() {
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
		
	}
	
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}
	
	/**
	 * Every field goes through a setter, so all modified flags on the copy are true and its insert
	 * sends every column. The user code is read through getCodUsuarioAct, so a stored "null" text
	 * arrives as "". The date uses setFecHorActExtended, which keeps the same Date reference
	 * without passing it through the helper.
	 */
	public CenopeDegeRelDegeCdm copy() {
		CenopeDegeRelDegeCdm newObj = new CenopeDegeRelDegeCdm();
		if ( idDegeDescargoNull) newObj.setNullIdDegeDescargo();
		else newObj.setIdDegeDescargo(getIdDegeDescargo());
		if ( idDegeCdmNull) newObj.setNullIdDegeCdm();
		else newObj.setIdDegeCdm(getIdDegeCdm());
		if ( codUsuarioActNull) newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(getCodUsuarioAct());
		if ( fecHorActNull) newObj.setNullFecHorAct();
		else newObj.setFecHorActExtended(getFecHorAct());
		if ( optimistLockNull) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());
		return newObj;
	}


	/**
	 * Called after a successful insert, insertAll, update or loadResultSet, so a following update
	 * sends only columns changed since then.
	 */
	protected void resetModifiedFlags() {
		idDegeDescargoModified = false;
		idDegeCdmModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
	}

	/**
	 * Used by delete, so that inserting the same object again sends every column.
	 */
	protected void setModifiedFlags() {
		idDegeDescargoModified = true;
		idDegeCdmModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
	}




	/**
	 * Inserts this CenopeDegeRelDegeCdm into database.
	 * @return true if the object has been inserted.
	 */
	public boolean insert (Connection _connection)
			throws SQLException {
		// The separator starts as a space and becomes a comma after the first column, so no
		// leading comma is emitted.
		StringBuffer strColumns = new StringBuffer(81);
		StringBuffer strValues = new StringBuffer(15);
		final char cFirstTime = ' ';
		char cComma = cFirstTime;
			
			if (idDegeDescargoModified) {
				strColumns.append(cComma).append('\"').append("ID_DEGE_DESCARGO").append('\"');
				strValues.append(cComma).append('?');
				cComma = ',';
			}
			
			if (idDegeCdmModified) {
				strColumns.append(cComma).append('\"').append("ID_DEGE_CDM").append('\"');
				strValues.append(cComma).append('?');
				cComma = ',';
			}
			
			if (codUsuarioActModified) {
				strColumns.append(cComma).append('\"').append("COD_USUARIO_ACT").append('\"');
				strValues.append(cComma).append('?');
				cComma = ',';
			}
			
			if (fecHorActModified) {
				strColumns.append(cComma).append('\"').append("FEC_HOR_ACT").append('\"');
				strValues.append(cComma).append('?');
				cComma = ',';
			}

			// OPTIMIST_LOCK is added whatever its modified flag, so the column list is never
			// empty.
			strColumns.append(cComma).append('\"').append("OPTIMIST_LOCK").append('\"');
			strValues.append(cComma).append('?');
			cComma = ',';

		// Example: with only both ids set, the text is INSERT INTO CENOPE_DEGE_REL_DEGE_CDM(
		// "ID_DEGE_DESCARGO","ID_DEGE_CDM","OPTIMIST_LOCK") VALUES ( ?,?,?), with quoted
		// identifiers.
		StringBuffer strSentence = new StringBuffer(48+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO ");
		strSentence.append("CENOPE_DEGE_REL_DEGE_CDM");
		strSentence.append("(").append(strColumns).append(") VALUES (").append(strValues).append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(strSentence.toString());
			
			// Binding must follow the exact column order of the text built above; iIndex advances
			// only for modified columns, so the lock always takes the last index.
			if (idDegeDescargoModified) {
				if (idDegeDescargoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, idDegeDescargo);
				iIndex++;
			}
			
			if (idDegeCdmModified) {
				if (idDegeCdmNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, idDegeCdm);
				iIndex++;
			}
			
			if (codUsuarioActModified) {
				if (codUsuarioActNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			
			if (fecHorActModified) {
				if (fecHorActNull) ps.setNull(iIndex, java.sql.Types.DATE);
				else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}

			// The inserted row and this object both get lock 1, so a following update matches the
			// new row.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);

			ps.executeUpdate();
		}finally{
			if (ps != null) ps.close();
		}

		// Flags are cleared only after executeUpdate returns; if it throws, they stay set and a
		// retry sends the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Inserts this CenopeDegeRelDegeCdm into database compulsorily.
	 * It doesn't matter if the modified flags are true or false.
	 * @return true if the object has been inserted.
	 */

	public boolean insertAll (Connection _connection)
			throws SQLException {
		

		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			// Every column is bound in SQL_INSERT_ALL order whatever the modified flags, with SQL
			// NULL where a null flag is set.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idDegeDescargoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, idDegeDescargo);
			iIndex++;
			if (idDegeCdmNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, idDegeCdm);
			iIndex++;
			if (codUsuarioActNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else ps.setString(iIndex, codUsuarioAct);
			iIndex++;
			if (fecHorActNull) ps.setNull(iIndex, java.sql.Types.DATE);
			else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}finally{
			if (ps != null) ps.close();
		}

		resetModifiedFlags();
		return true;
	}


	/**
	 * Updates this CenopeDegeRelDegeCdm in database.
	 * @return true if the object has been updated.
	 */
	public boolean update (Connection _connection)
			throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(91);
		final char cFirstTime = ' ';
		char cComma = cFirstTime;

		// Stays false when only the lock would be written; then no statement runs, the method
		// still returns true, and lock and flags are unchanged.
		boolean hasColumnToUpdate = false;
		
		long lNextOptimistLock = 1L;
		
			
			// The SET list is built in the same column order that the binding below follows.
			if (idDegeDescargoModified) {
				strSet.append(cComma).append("ID_DEGE_DESCARGO").append("=?");
				cComma = ',';
				hasColumnToUpdate = true;
			}
			
			if (idDegeCdmModified) {
				strSet.append(cComma).append("ID_DEGE_CDM").append("=?");
				cComma = ',';
				hasColumnToUpdate = true;
			}
			
			if (codUsuarioActModified) {
				strSet.append(cComma).append("COD_USUARIO_ACT").append("=?");
				cComma = ',';
				hasColumnToUpdate = true;
			}
			
			if (fecHorActModified) {
				strSet.append(cComma).append("FEC_HOR_ACT").append("=?");
				cComma = ',';
				hasColumnToUpdate = true;
			}

			strSet.append(cComma).append("OPTIMIST_LOCK").append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(99+strSet.length());
			strSentence.append("UPDATE ").append("CENOPE_DEGE_REL_DEGE_CDM").append(" SET ");
			// The three WHERE placeholders are bound last, after every SET value.
			strSentence.append(strSet).append(" WHERE ID_DEGE_DESCARGO=? AND ID_DEGE_CDM=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				
				if (idDegeDescargoModified) {
					if (idDegeDescargoNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, idDegeDescargo);
					iIndex++;
				}
				
				if (idDegeCdmModified) {
					if (idDegeCdmNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, idDegeCdm);
					iIndex++;
				}
				
				if (codUsuarioActModified) {
					if (codUsuarioActNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}
				
				if (fecHorActModified) {
					if (fecHorActNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					iIndex++;
				}

				// The lock counter wraps around after 99
				if (optimistLock < 99L) 
					lNextOptimistLock = optimistLock + 1L;
				else
					lNextOptimistLock = 1L;
				// Example: a held lock of 5 writes 6; a held lock of 99 writes 1.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

					
				// The WHERE binds the key fields as held now, so the row is looked up by the key
				// values currently in the object, including any just set.
				psUpdate.setLong(iIndex, idDegeDescargo);
				iIndex++;
					
				psUpdate.setLong(iIndex, idDegeCdm);
				iIndex++;
					
				psUpdate.setLong(iIndex, optimistLock);

				// Zero rows means no row with these keys and this lock; the exception leaves the
				// object's lock and flags as they were.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_REL_DEGE_CDM");
				}
			}finally{
				if (psUpdate != null) psUpdate.close();
			}
			// The object's lock only advances after the database accepted the new value, keeping
			// the two equal for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}


	/**
	 * Deletes this CenopeDegeRelDegeCdm in database.
	 * @return true if the object has been deleted.
	 */
	public boolean delete (Connection _connection)
			throws SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_DELETE);
			// Keys and lock are bound without checking their null flags; the lock must be the
			// value last read or written for a row to match.
			ps.setLong(iIndex, idDegeDescargo);
			iIndex++;
			ps.setLong(iIndex, idDegeCdm);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_REL_DEGE_CDM");
			}
		}finally{
			if (ps != null) ps.close();
		}
		// After a successful delete every flag is set, so insert would recreate the row with all
		// columns.
		setModifiedFlags();
		return true;
	}


	/**
	 * Returns null when no row has these keys; only the first row found is loaded.
	 */
	public static CenopeDegeRelDegeCdm read (Connection _connection, long _idDegeDescargo, long _idDegeCdm)
			throws SQLException {
		CenopeDegeRelDegeCdm refCenopeDegeRelDegeCdm = new CenopeDegeRelDegeCdm();
		
		PreparedStatement ps = null;
		int iIndex = 1;
		
		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idDegeDescargo);
		iIndex++;
		ps.setLong(iIndex, _idDegeCdm);
		iIndex++;

		ResultSet rs = ps.executeQuery();

		if (rs.next()) {
			refCenopeDegeRelDegeCdm.loadResultSet(rs);
		} else {
			refCenopeDegeRelDegeCdm = null;
		}
			
		ps.close();
		
		return refCenopeDegeRelDegeCdm;
	}

	/**
	 * Columns are fetched by name, and wasNull is called directly after each get because it
	 * reports only the last value read.
	 */
	public void loadResultSet (ResultSet _rs)
				throws SQLException {
		idDegeDescargo = _rs.getLong("ID_DEGE_DESCARGO"); idDegeDescargoNull = _rs.wasNull();
		idDegeCdm = _rs.getLong("ID_DEGE_CDM"); idDegeCdmNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT"); codUsuarioActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		// When the date is present, wasNull here refers to the second getDate call on the same
		// column, which gives the same answer.
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK"); optimistLockNull = _rs.wasNull();

		// A freshly loaded object has no modified flags, so calling update right away runs no
		// statement.
		resetModifiedFlags();
	}

	/**
	 * Executes a resultset searching by criteria using the constraint sentence and the sort order string.
	 * The sort order string doesn't contain ORDER BY clause
	 * @param _where Constraint string without "WHERE" clause
	 * @param _sort Sort order string without "ORDER BY" clause
	 * @return A Vector with all the resultset records.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) 
		throws SQLException {
		
		// _where and _sort are appended as raw SQL text; null or blank strings leave their clause
		// out.
		String query = "SELECT * FROM CENOPE_DEGE_REL_DEGE_CDM ";
		
		if ((_where != null) && (_where.trim().length() > 0) ) {
			query += ("WHERE " + _where + " ");
		}
		
		if ((_sort != null) && (_sort.trim().length() > 0) ) {
			query += (" ORDER BY " + _sort + " ");
		}
		
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		/**
		 * Creamos el Vector donde almacenaremos todos los objetos
		 */
		Vector myCenopeDegeRelDegeCdmes = new Vector();
		
		/**
		 * Bucle que recogerá todos los registros encontrados.
		 */
		while(ls_rs.next()) {
			// A new object per row; loadResultSet reads from the current cursor position.
			CenopeDegeRelDegeCdm myCenopeDegeRelDegeCdm = new CenopeDegeRelDegeCdm();
			
			myCenopeDegeRelDegeCdm.loadResultSet(ls_rs);

			/**
			 * Añadimos esta clase al vector.
			 */
			myCenopeDegeRelDegeCdmes.addElement(myCenopeDegeRelDegeCdm);
		}
		
		// The result set and statement are closed here only after every row has been copied into
		// the Vector.
		ls_rs.close();
		myStatement.close();
		
		return myCenopeDegeRelDegeCdmes;
	}

	/**
	 * Executes a resultset searching by criteria using the constraint sentence and the sort order string.
	 * The sort order string doesn't contain ORDER BY clause
	 * @param _where Constraint string without "WHERE" clause
	 * @param _sort Sort order string without "ORDER BY" clause
	 * @return An iterator over the resultset records.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) 
		throws SQLException {
		
		String query = "SELECT * FROM CENOPE_DEGE_REL_DEGE_CDM ";
		
		if ((_where != null) && (_where.trim().length() > 0) ) {
			query += ("WHERE " + _where + " ");
		}
		
		if ((_sort != null) && (_sort.trim().length() > 0) ) {
			query += (" ORDER BY " + _sort + " ");
		}
		
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		/**
		 * Creamos el iterador sobre los registros encontrados
		 */
		ISQLIterator itCenopeDegeRelDegeCdmes = new SQLIterator(ls_rs);

		return itCenopeDegeRelDegeCdmes;
	}

	/**
	 * Counts the CenopeDegeRelDegeCdm records in database.
	 * @param _where Constraint string without "WHERE" clause
	 * @return long with the record count.
	 */
	public static long countByCriteria(Connection _connection, String _where) 
		throws SQLException {
		
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_REL_DEGE_CDM ";
		
		if ((_where != null) && (_where.trim().length() > 0) ) {
			query += ("WHERE " + _where + " ");
		}
		
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		// COUNT(*) without GROUP BY always yields exactly one row, so the result of next is not
		// checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		
		ls_rs.close();
		myStatement.close();
		
		return ll_recordCount;
	}

	/**
	 * _columnName is spliced into the SQL; when no rows match, SUM yields NULL and getDouble turns
	 * it into 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEGE_REL_DEGE_CDM ";
		
		if ((_where != null) && (_where.trim().length() > 0) ) {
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
	
	/**
	 * _function and _columnName are spliced into the SQL text. BigDecimal results become Double
	 * and Timestamp results become java.sql.Date; any other type is returned as the driver gives
	 * it. The result is null when the aggregate is SQL NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) 
		throws SQLException {
		
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEGE_REL_DEGE_CDM ";
		
		if ((_where != null) && (_where.trim().length() > 0) ) {
			query += ("WHERE " + _where + " ");
		}
	
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			}
			else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		
		ls_rs.close();
		myStatement.close();
		
		return obj_result;
	}
	
	
	/**
	 * Delegates to functionByCriteria with MAX; see there for result types.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) 
		throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) 
		throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	/**
	 * The body is empty, so no key is assigned to this object.
	 */
	public void newId(Connection _connection) throws SQLException {

	}

	/**
	 * Borrows a connection from the Pool singleton and returns it in finally, even when
	 * newId(Connection) throws.
	 */
	public void newId()  throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	
	/**
	 * Creates a Iterator of a resultset for table CENOPE_DEGE_REL_DEGE_CDM.
	 * This Iterator allow lazy load of rows. All the rows are not in memory, only the current row.
	 * @param _rs ResultSet with the table where to create the Iterator.
	 */
	protected static class SQLIterator implements ISQLIterator {

		/**
		 * ne holds whether rs is positioned on a row that has not been returned yet.
		 */
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException{
			rs = _rs;
			// Reads one row ahead, so hasNext can answer without moving the cursor; an empty
			// result makes ne false at once.
			ne = rs.next();
		}

		/**
		 * Returns true if this iteration has more elements.
		 */
		public boolean hasNext() throws SQLException{
			return ne;
		}

		public Object next() throws SQLException{
			if(hasNext()){
				CenopeDegeRelDegeCdm myCenopeDegeRelDegeCdm = new CenopeDegeRelDegeCdm ();

				// The current row must be loaded before rs.next() moves the cursor, or that row
				// would be skipped.
				myCenopeDegeRelDegeCdm.loadResultSet(rs);

				ne = rs.next();
				return myCenopeDegeRelDegeCdm;
			}else{
				// there is no more rows
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException{
			// The statement is fetched before the result set is closed, because JDBC methods
			// called on a closed ResultSet throw SQLException.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

	
	
}

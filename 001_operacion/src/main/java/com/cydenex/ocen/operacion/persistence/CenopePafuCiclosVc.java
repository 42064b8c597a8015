/*
 * Maps rows of table CENOPE_PAFU_CICLOS_VC to objects and back over JDBC. Each of the seven
 * columns is held as a value, a null flag and a modified flag; setters and setNull methods raise
 * the modified flag, insert and update write only modified columns, and loadResultSet fills every
 * field and clears the modified flags. OPTIMIST_LOCK carries optimistic locking: inserts store 1,
 * update writes the next value and both update and delete match the old value in their WHERE
 * clause, throwing GcgcCorruptedRegisterException when no row matches. Static methods run
 * searches, counts and aggregates from caller-supplied WHERE and ORDER BY text, and newId draws
 * the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class CenopePafuCiclosVc {
	/**
	 * Each column uses three fields: the value, a Null flag that stays true until a setter or
	 * loadResultSet supplies a value, and a Modified flag that decides whether insert and update
	 * include the column. A primitive value is 0 while its Null flag is set.
	 */
	private long idPafuCiclosVc;
	private boolean idPafuCiclosVcNull = true;
	private boolean idPafuCiclosVcModified = false;
	private long idPafuCiclos;
	private boolean idPafuCiclosNull = true;
	private boolean idPafuCiclosModified = false;
	private String codUsuAct;
	private boolean codUsuActNull = true;
	private boolean codUsuActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private double vcASubir;
	private boolean vcASubirNull = true;
	private boolean vcASubirModified = false;
	private double vcABajar;
	private boolean vcABajarNull = true;
	private boolean vcABajarModified = false;

	/**
	 * Column order here must match the bind order in insertAll, with OPTIMIST_LOCK bound last.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_CICLOS_VC(ID_PAFU_CICLOS_VC,ID_PAFU_CICLOS,COD_USU_ACT,FEC_HOR_ACT,VC_A_SUBIR,VC_A_BAJAR,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	/**
	 * Matches a row only when both the key and the lock value still equal what this object holds.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_CICLOS_VC WHERE ID_PAFU_CICLOS_VC=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_CICLOS_VC WHERE ID_PAFU_CICLOS_VC=?";

	public long getIdPafuCiclosVc() {
		return idPafuCiclosVc;
	}
	public void setIdPafuCiclosVc(long _idPafuCiclosVc) {
		idPafuCiclosVc = _idPafuCiclosVc;
		idPafuCiclosVcModified = true;
		idPafuCiclosVcNull = false;
	}
	/**
	 * Marks the column modified so that insert or update writes SQL NULL rather than leaving it
	 * out.
	 */
	public void setNullIdPafuCiclosVc() {
		idPafuCiclosVc = 0;
		idPafuCiclosVcModified = true;
		idPafuCiclosVcNull = true;
	}
	/**
	 * Delegates to sumByCriteria; the caller's _where is used as the WHERE text.
	 */
	public static double sumIdPafuCiclosVc(
			final Connection _connection, 
			final String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAFU_CICLOS_VC");
	}
	public boolean isNullIdPafuCiclosVc() {
		return idPafuCiclosVcNull; 
	}
	public long getIdPafuCiclos() {
		return idPafuCiclos;
	}
	public void setIdPafuCiclos(long _idPafuCiclos) {
		idPafuCiclos = _idPafuCiclos;
		idPafuCiclosModified = true;
		idPafuCiclosNull = false;
	}
	public void setNullIdPafuCiclos() {
		idPafuCiclos = 0;
		idPafuCiclosModified = true;
		idPafuCiclosNull = true;
	}
	public static double sumIdPafuCiclos(
			final Connection _connection, 
			final String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAFU_CICLOS");
	}
	public boolean isNullIdPafuCiclos() {
		return idPafuCiclosNull; 
	}
	public String getCodUsuAct() {
		// Returns "" both for a Java null and for the literal text "null", so copy() hands "" to
		// the new object in that second case.
		if ( codUsuAct == null ) { return ""; }
		if ( codUsuAct.equals("null") ) { return ""; }
		return codUsuAct;
	}
	public void setCodUsuAct(String _codUsuAct) {
		codUsuAct = _codUsuAct;
		codUsuActModified = true;
		// The null flag follows the argument, so passing null has the same effect as
		// setNullCodUsuAct.
		codUsuActNull = ( codUsuAct == null );
	}
	public void setNullCodUsuAct() {
		codUsuAct = null;
		codUsuActModified = true;
		codUsuActNull = true;
	}
	public boolean isNullCodUsuAct() {
		return codUsuActNull; 
	}
	public Date getFecHorAct() {
		return fecHorAct;
	}
	public void setFecHorAct(Date _fecHorAct) {
		// The argument goes through SQLLanguageHelper.simpleDateWithoutTime, and the null flag
		// follows that helper's result; setFecHorActExtended stores the argument as given.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = ( fecHorAct == null );
	}
	public void setFecHorActExtended( Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = ( fecHorAct == null );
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
	/**
	 * insert, insertAll and update never consult optimistLockModified; they always write the lock
	 * column from their own computed value.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	public static double sumOptimistLock(
			final Connection _connection, 
			final String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
		return optimistLockNull; 
	}
	public double getVcASubir() {
		return vcASubir;
	}
	public void setVcASubir(double _vcASubir) {
		vcASubir = _vcASubir;
		vcASubirModified = true;
		vcASubirNull = false;
	}
	public void setNullVcASubir() {
		vcASubir = 0;
		vcASubirModified = true;
		vcASubirNull = true;
	}
	public static double sumVcASubir(
			final Connection _connection, 
			final String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "VC_A_SUBIR");
	}
	public boolean isNullVcASubir() {
		return vcASubirNull; 
	}
	public double getVcABajar() {
		return vcABajar;
	}
	public void setVcABajar(double _vcABajar) {
		vcABajar = _vcABajar;
		vcABajarModified = true;
		vcABajarNull = false;
	}
	public void setNullVcABajar() {
		vcABajar = 0;
		vcABajarModified = true;
		vcABajarNull = true;
	}
	public static double sumVcABajar(
			final Connection _connection, 
			final String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "VC_A_BAJAR");
	}
	public boolean isNullVcABajar() {
		return vcABajarNull; 
	}
	/**
	 * Every field of the copy goes through a setter or setNull method, so all of its modified
	 * flags are true and inserting the copy writes every column. The date is copied with the
	 * Extended setter so the value is carried over without passing through the helper.
	 */
	public CenopePafuCiclosVc copy() {
		final CenopePafuCiclosVc newObj = new CenopePafuCiclosVc();
		if ( idPafuCiclosVcNull ) {
			newObj.setNullIdPafuCiclosVc();
		}		else {
			newObj.setIdPafuCiclosVc(getIdPafuCiclosVc());
		}
		if ( idPafuCiclosNull ) {
			newObj.setNullIdPafuCiclos();
		}		else {
			newObj.setIdPafuCiclos(getIdPafuCiclos());
		}
		if ( codUsuActNull ) {
			newObj.setNullCodUsuAct();
		}		else {
			newObj.setCodUsuAct(getCodUsuAct());
		}
		if ( fecHorActNull ) {
			newObj.setNullFecHorAct();
		}		else {
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if ( optimistLockNull ) {
			newObj.setNullOptimistLock();
		}		else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if ( vcASubirNull ) {
			newObj.setNullVcASubir();
		}		else {
			newObj.setVcASubir(getVcASubir());
		}
		if ( vcABajarNull ) {
			newObj.setNullVcABajar();
		}		else {
			newObj.setVcABajar(getVcABajar());
		}
		return newObj;
	}
	/**
	 * Called after a successful write or a load, so that later writes send only columns changed
	 * since then.
	 */
	protected void resetModifiedFlags() {
		idPafuCiclosVcModified = false;
		idPafuCiclosModified = false;
		codUsuActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		vcASubirModified = false;
		vcABajarModified = false;
	}
	/**
	 * Called after delete, so a later insert of the same object writes every column.
	 */
	protected void setModifiedFlags() {
		idPafuCiclosVcModified = true;
		idPafuCiclosModified = true;
		codUsuActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		vcASubirModified = true;
		vcABajarModified = true;
	}
	/**
	 * Builds the column and value lists from modified fields only, each name in double quotes.
	 * cFirstTime is a space before the first entry and a comma afterwards; with only the key and
	 * VC_A_SUBIR modified, the lists become ' "ID_PAFU_CICLOS_VC","VC_A_SUBIR","OPTIMIST_LOCK"'
	 * and ' ?,?,?'.
	 */
	public boolean insert(
			final java.sql.Connection _connection) throws SQLException {
		final StringBuffer strColumns = new StringBuffer(107);
		final StringBuffer strValues = new StringBuffer(21);
		char cFirstTime = ' '; 		if ( idPafuCiclosVcModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_CICLOS_VC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( idPafuCiclosModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_CICLOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( codUsuActModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USU_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( fecHorActModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( vcASubirModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VC_A_SUBIR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( vcABajarModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VC_A_BAJAR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// The lock column is appended whatever the flags say, so an object with nothing modified
		// still inserts a row that holds only the lock value.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		final StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_CICLOS_VC(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		java.sql.PreparedStatement ps = null;
		// Parameters must be bound in the same order the columns were appended; iIndex advances
		// only for modified columns.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if( idPafuCiclosVcModified) { 
				if ( idPafuCiclosVcNull ) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPafuCiclosVc);
				}
				iIndex++; 
			}
			if( idPafuCiclosModified) { 
				if ( idPafuCiclosNull ) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPafuCiclos);
				}
				iIndex++; 
			}
			if( codUsuActModified) { 
				if ( codUsuActNull ) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuAct);
				}
				iIndex++; 
			}
			if( fecHorActModified) { 
				if ( fecHorActNull ) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// The date is bound as a Timestamp from its millisecond value, so any time of
					// day held in fecHorAct reaches the database.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++; 
			}
			if( vcASubirModified) { 
				if ( vcASubirNull ) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, vcASubir);
				}
				iIndex++; 
			}
			if( vcABajarModified) { 
				if ( vcABajarNull ) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, vcABajar);
				}
				iIndex++; 
			}
			// New rows always start with lock 1, and the object's own lock is set to 1 before the
			// statement runs.
			ps.setLong(iIndex, (long)1);
			setOptimistLock((long)1); 
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		// Reached only when executeUpdate returns; on an exception the modified flags stay set, so
		// calling insert again sends the same columns.
		resetModifiedFlags();
		return true;
	}
	/**
	 * Writes all seven columns regardless of modified flags, using the null flags to choose
	 * between NULL and the value.
	 */
	public boolean insertAll(
			final java.sql.Connection _connection) throws SQLException {
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ( idPafuCiclosVcNull ) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPafuCiclosVc);
			}
			iIndex++; 
			if ( idPafuCiclosNull ) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPafuCiclos);
			}
			iIndex++; 
			if ( codUsuActNull ) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuAct);
			}
			iIndex++; 
			if ( fecHorActNull ) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++; 
			if ( vcASubirNull ) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, vcASubir);
			}
			iIndex++; 
			if ( vcABajarNull ) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, vcABajar);
			}
			iIndex++; 
			ps.setLong(iIndex, (long)1);
			setOptimistLock((long)1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 * The SET clause lists modified columns followed by OPTIMIST_LOCK. When no data column is
	 * modified, hasColumnToUpdate stays false, no statement runs, and the method returns true with
	 * the lock and flags untouched.
	 */
	public boolean update(
			final java.sql.Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException {
		final StringBuffer strSet = new StringBuffer(121);
		char cFirstTime = ' ';
		long lNextOptimistLock = 1;
		boolean hasColumnToUpdate = false;
		if ( idPafuCiclosVcModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_CICLOS_VC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( idPafuCiclosModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_CICLOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( codUsuActModified ) {
			strSet.append(cFirstTime);
			strSet.append("COD_USU_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( fecHorActModified ) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( vcASubirModified ) {
			strSet.append(cFirstTime);
			strSet.append("VC_A_SUBIR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( vcABajarModified ) {
			strSet.append(cFirstTime);
			strSet.append("VC_A_BAJAR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
// With only VC_A_BAJAR modified the statement is "UPDATE CENOPE_PAFU_CICLOS_VC SET
// VC_A_BAJAR=?,OPTIMIST_LOCK=? WHERE ID_PAFU_CICLOS_VC=? AND OPTIMIST_LOCK=?".
if (hasColumnToUpdate) {
		final StringBuffer strSentence = new StringBuffer(79 + strSet.length());
		strSentence.append("UPDATE CENOPE_PAFU_CICLOS_VC SET ");
		strSentence.append(strSet);
		strSentence.append(" WHERE ID_PAFU_CICLOS_VC=? AND OPTIMIST_LOCK=?");
		java.sql.PreparedStatement psUpdate = null;
		int iIndex = 1;
		try {
			psUpdate = _connection.prepareStatement(strSentence.toString());
			if ( idPafuCiclosVcModified) { 
				if ( idPafuCiclosVcNull) { 
					psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex, idPafuCiclosVc);
				}
				iIndex++; 
			}
			if ( idPafuCiclosModified) { 
				if ( idPafuCiclosNull) { 
					psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex, idPafuCiclos);
				}
				iIndex++; 
			}
			if ( codUsuActModified) { 
				if ( codUsuActNull) { 
					psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					psUpdate.setString(iIndex, codUsuAct);
				}
				iIndex++; 
			}
			if ( fecHorActModified) { 
				if ( fecHorActNull) { 
					psUpdate.setNull(iIndex, java.sql.Types.DATE);
				} else {
					psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++; 
			}
			if ( vcASubirModified) { 
				if ( vcASubirNull) { 
					psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, vcASubir);
				}
				iIndex++; 
			}
			if ( vcABajarModified) { 
				if ( vcABajarNull) { 
					psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					psUpdate.setDouble(iIndex, vcABajar);
				}
				iIndex++; 
			}
			// The lock cycles through 1 to 99: 5 becomes 6, and 99 or any higher value becomes 1.
			// An object whose lock was never set holds 0 and moves to 1.
			if ( optimistLock < 99) { 
				lNextOptimistLock = optimistLock + 1;
			} else {
				lNextOptimistLock = 1;
			}
			psUpdate.setLong(iIndex, lNextOptimistLock); 
			iIndex++; 
			// The WHERE clause uses the key field's current value, so if the key was changed on
			// this object before update, the statement targets the row carrying the new key.
			psUpdate.setLong(iIndex, idPafuCiclosVc);
			iIndex++; 
			psUpdate.setLong(iIndex, optimistLock);
			// Zero rows means the row is absent or its lock changed since this object read it; the
			// exception leaves this object's lock and flags as they were.
			if(psUpdate.executeUpdate() == 0) {
				throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CICLOS_VC");
			}
		} finally {
			if (psUpdate != null)
				psUpdate.close();
		}
		// After a successful update the object's lock matches the stored row, so a further update
		// or delete on it can match.
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
}
		return true;
	}
	/**
	 * Deletes by key and current lock; zero affected rows throws the same exception and message
	 * that update uses.
	 */
	public boolean delete(
			final java.sql.Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException {
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPafuCiclosVc);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CICLOS_VC");
			}
		} finally {
			if (ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}
	/**
	 * Returns a fully loaded object when the key exists and null when it does not.
	 */
	public static CenopePafuCiclosVc read(
			final java.sql.Connection _connection,
			final long _idPafuCiclosVc) throws SQLException {
		CenopePafuCiclosVc refCenopePafuCiclosVc = new CenopePafuCiclosVc();
		java.sql.PreparedStatement ps = null;
		java.sql.ResultSet rs;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPafuCiclosVc);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePafuCiclosVc.loadResultSet(rs);
		} else {
			refCenopePafuCiclosVc = null;
		}
		ps.close();
		return refCenopePafuCiclosVc;
	}
	/**
	 * Reads by column name and calls wasNull right after each get to set the null flags. The date
	 * column is read twice, and wasNull then reports on the second read in either branch. All
	 * modified flags are cleared, so an object just loaded writes nothing on update until a setter
	 * is called.
	 */
	public void loadResultSet(
			final java.sql.ResultSet _rs) throws SQLException {
		idPafuCiclosVc = _rs.getLong("ID_PAFU_CICLOS_VC");
		idPafuCiclosVcNull = _rs.wasNull();
		idPafuCiclos = _rs.getLong("ID_PAFU_CICLOS");
		idPafuCiclosNull = _rs.wasNull();
		codUsuAct = _rs.getString("COD_USU_ACT");
		codUsuActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null ) { 
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		vcASubir = _rs.getDouble("VC_A_SUBIR");
		vcASubirNull = _rs.wasNull();
		vcABajar = _rs.getDouble("VC_A_BAJAR");
		vcABajarNull = _rs.wasNull();
		resetModifiedFlags();
	}
	/**
	 * _where and _sort are appended verbatim after "WHERE " and " ORDER BY ", and blank or null
	 * values leave the clause out. For example, "ID_PAFU_CICLOS=3" and "FEC_HOR_ACT DESC" give
	 * "SELECT * FROM CENOPE_PAFU_CICLOS_VC WHERE ID_PAFU_CICLOS=3  ORDER BY FEC_HOR_ACT DESC ".
	 * Every matching row is loaded into the returned Vector before the statement closes.
	 */
	public static Vector search(
			final Connection _connection, 
			final String _where, 
			final String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PAFU_CICLOS_VC ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		final Statement myStatement = _connection.createStatement();
		final ResultSet ls_rs = myStatement.executeQuery(query);
		CenopePafuCiclosVc myCenopePafuCiclosVc;
		final Vector myCenopePafuCiclosVces = new Vector();
		while (ls_rs.next()) {
			myCenopePafuCiclosVc = new CenopePafuCiclosVc();
			myCenopePafuCiclosVc.loadResultSet(ls_rs);
			myCenopePafuCiclosVces.addElement(myCenopePafuCiclosVc);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePafuCiclosVces;
	}
	/**
	 * Builds the same query as search but keeps the statement open; the caller reads rows through
	 * the iterator and must call its close to release the result set and statement.
	 */
	public static ISQLIterator searchIterator(
			final Connection _connection, 
			final String _where, 
			final String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PAFU_CICLOS_VC ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		final Statement myStatement = _connection.createStatement();
		final ResultSet ls_rs = myStatement.executeQuery(query);
		final ISQLIterator itCenopePafuCiclosVces = new SQLIterator(ls_rs);
		return itCenopePafuCiclosVces;
	}
	/**
	 * COUNT(*) always yields one row, so the single next() call is not checked.
	 */
	public static long countByCriteria(
			final Connection _connection, 
			final String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CICLOS_VC ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		final Statement myStatement = _connection.createStatement();
		final ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		final long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * _columnName is placed into the SQL text. When no rows match, SUM yields SQL NULL and
	 * getDouble returns 0, so an empty match gives the same result as a total of 0.
	 */
	private static double sumByCriteria(
			final Connection _connection, 
			final String _where,
			final String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_CICLOS_VC ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		final Statement myStatement = _connection.createStatement();
		final ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		final double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * Returns null when the aggregate is SQL NULL. A BigDecimal result becomes a Double and a
	 * Timestamp becomes a java.sql.Date with the same millisecond value; other types are returned
	 * as the driver supplies them.
	 */
	private static Object functionByCriteria(
			final Connection _connection, 
			final String _where,
			final String _columnName,
			final String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_CICLOS_VC ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		final Statement myStatement = _connection.createStatement();
		final ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if ( ls_rs.next() ) {
			obj_result = ls_rs.getObject("CALCULATION");
			if ( obj_result instanceof java.math.BigDecimal ) {
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}
			else {
				if ( obj_result instanceof java.sql.Timestamp ) {
					obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
				}
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	public static Object maxByCriteria(
			final Connection _connection, 
			final String _where,
			final String _columnName) throws SQLException {
		return functionByCriteria(
				_connection,
				_where,
				_columnName,
				"MAX");
	}
	public static Object minByCriteria(
			final Connection _connection, 
			final String _where,
			final String _columnName) throws SQLException {
		return functionByCriteria(
				_connection,
				_where,
				_columnName,
				"MIN");
	}
	/**
	 * Reads the next value of CENOPE_SEQ_PAFU_CICLOS_VC through a SELECT from DUAL and sets it as
	 * the key, marking the key modified so insert includes it. If the query yields no row the key
	 * is left unchanged.
	 */
	public void newId(
			final java.sql.Connection _connection) throws SQLException {
		java.sql.ResultSet rs = null;
		java.sql.Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_CICLOS_VC.NEXTVAL FROM DUAL");
			if ( rs.next() ) {
				setIdPafuCiclosVc(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null)
				st.close();
		}
	}
	/**
	 * Borrows a connection from the Pool singleton for the sequence query and returns it in the
	 * finally block, even when the query throws.
	 */
	public void newId() throws SQLException {
		final Pool refPool = Pool.getInstance();
		java.sql.Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Reads one row ahead: ne records whether the result set is positioned on an unread row. The
	 * constructor moves to the first row, and next loads the current row before advancing. Calling
	 * next after hasNext returns false throws NoSuchElementException.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
		public SQLIterator(final ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException {
			return ne;
		}
		public Object next() throws SQLException {
			if (hasNext()) {
				final CenopePafuCiclosVc myCenopePafuCiclosVc = new CenopePafuCiclosVc();
				myCenopePafuCiclosVc.loadResultSet(rs);
				ne = rs.next();
				return myCenopePafuCiclosVc;
			} else {
				throw new java.util.NoSuchElementException();
			}
		}
		/**
		 * The statement is fetched from the result set before the result set is closed, so both
		 * can be released.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}

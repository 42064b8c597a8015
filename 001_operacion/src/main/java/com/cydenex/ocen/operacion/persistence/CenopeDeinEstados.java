/*
 * Maps one row of the CENOPE_DEIN_ESTADOS table to an object and runs its JDBC reads and writes.
 * Each column has a field plus a bit in two masks: one records which columns are SQL NULL, the
 * other which columns were set since the last load or write. Setters update both masks; insert and
 * update turn the modified mask into the column list of the statement they build, then clear it.
 * An OPTIMIST_LOCK counter guards update and delete: their WHERE clause requires the lock value
 * last read, so a row changed elsewhere matches nothing. Static helpers search, count and
 * aggregate rows using SQL fragments the caller supplies.
 */
package com.cydenex.ocen.operacion.persistence;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeDeinEstados {

	/**
	 * Column order here is the binding order insertAll follows, so the two must change together.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEIN_ESTADOS(ID_DEIN_ESTADO,COD_USUARIO_ACT,FEC_HOR_ACT,DES_ESTADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?)";

	/**
	 * Matches only while the stored lock still equals this object's, so a delete after another
	 * writer's update affects no rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_DEIN_ESTADOS WHERE ID_DEIN_ESTADO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_DEIN_ESTADOS WHERE ID_DEIN_ESTADO=?";

	private long idDeinEstado;
	private String codUsuarioAct;
	private Date fecHorAct;
	private long optimistLock;
	private String desEstado;

	/**
	 * Both masks share one bit layout: 0x01 ID_DEIN_ESTADO, 0x02 COD_USUARIO_ACT, 0x04
	 * FEC_HOR_ACT, 0x08 OPTIMIST_LOCK, 0x10 DES_ESTADO; the three high bits belong to no column.
	 */
	private byte __flagsNul = (byte)0xFF; //Initially, all attributes are null.
	/**
	 * A set bit here puts that column into the next insert or update.
	 */
	private byte __flagsMod = (byte)0x00; //Initially, no attribute is modified.

	public long getIdDeinEstado() {
		return idDeinEstado;
	}

	public void setIdDeinEstado(long _idDeinEstado) {
		idDeinEstado = _idDeinEstado;
		__flagsMod |= 0x01;
		// Clears only null bit 0x01 and keeps the other columns' null state.
		__flagsNul &= (byte)0xfe;
	}

	public void setNullIdDeinEstado() {
		// Setting null also marks the column modified, so the next insert or update writes SQL
		// NULL for it.
		idDeinEstado = 0;
		__flagsMod |= 0x01;
		__flagsNul |= 0x01;
	}

	/**
	 * Aggregates over the rows matching _where, not over this object; see sumByCriteria.
	 */
	public static double sumIdDeinEstado(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_DEIN_ESTADO");
	}

	public boolean isNullIdDeinEstado() {
		return ((__flagsNul & 0x01) != 0);
	}

	public String getCodUsuarioAct() {
		// A Java null and the literal text "null" both read back as an empty string;
		// isNullCodUsuarioAct tells them apart from a stored value.
		if (codUsuarioAct == null) return "";
		if (codUsuarioAct.equals("null")) return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		__flagsMod |= 0x02;
		// Passing null has the same effect on the masks as setNullCodUsuarioAct and sets bit 0x02.
		__flagsNul = (codUsuarioAct == null) ? (byte)(__flagsNul | 0x02) : (byte)(__flagsNul & 0xfd);
	}

	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		__flagsMod |= 0x02;
		__flagsNul |= 0x02;
	}

	public boolean isNullCodUsuarioAct() { 
		return ((__flagsNul & 0x02) != 0);
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct) {
		// The value goes through the helper before it is stored, while setFecHorActExtended keeps
		// the Date exactly as given.
		fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod |= 0x04;
		__flagsNul = (fecHorAct == null) ? (byte)(__flagsNul | 0x04) : (byte)(__flagsNul & 0xfb);
	}

	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		__flagsMod |= 0x04;
		__flagsNul = (fecHorAct == null) ? (byte)(__flagsNul | 0x04) : (byte)(__flagsNul & 0xfb);
	}

	public void setNullFecHorAct() {
		fecHorAct = null;
		__flagsMod |= 0x04;
		__flagsNul |= 0x04;
	}

	public boolean isNullFecHorAct() { 
		return ((__flagsNul & 0x04) != 0);
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		__flagsMod |= 0x08;
		__flagsNul &= (byte)0xf7;
	}

	public void setNullOptimistLock() {
		optimistLock = 0;
		__flagsMod |= 0x08;
		__flagsNul |= 0x08;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return ((__flagsNul & 0x08) != 0);
	}

	public String getDesEstado() {
		if (desEstado == null) return "";
		if (desEstado.equals("null")) return "";
		return desEstado;
	}

	public void setDesEstado(String _desEstado) {
		desEstado = _desEstado;
		__flagsMod |= 0x10;
		__flagsNul = (desEstado == null) ? (byte)(__flagsNul | 0x10) : (byte)(__flagsNul & 0xef);
	}

	public void setNullDesEstado() {
		desEstado = null;
		__flagsMod |= 0x10;
		__flagsNul |= 0x10;
	}

	public boolean isNullDesEstado() { 
		return ((__flagsNul & 0x10) != 0);
	}

	public CenopeDeinEstados() {
	}

	/**
	 * Builds the new object by replaying each column through its setter, so the copy ends with
	 * every column marked modified, whatever the source's modified mask was. The date goes through
	 * setFecHorActExtended, so the helper conversion is not applied again; string columns pass
	 * through their getters, which turn the text "null" into "".
	 */
	public CenopeDeinEstados copy() {
		CenopeDeinEstados newObj = new CenopeDeinEstados();
		if ((__flagsNul & 0x01) != 0) newObj.setNullIdDeinEstado(); else newObj.setIdDeinEstado(getIdDeinEstado());
		if ((__flagsNul & 0x02) != 0) newObj.setNullCodUsuarioAct(); else newObj.setCodUsuarioAct(getCodUsuarioAct());
		if ((__flagsNul & 0x04) != 0) newObj.setNullFecHorAct(); else newObj.setFecHorActExtended(getFecHorAct());
		if ((__flagsNul & 0x08) != 0) newObj.setNullOptimistLock(); else newObj.setOptimistLock(getOptimistLock());
		if ((__flagsNul & 0x10) != 0) newObj.setNullDesEstado(); else newObj.setDesEstado(getDesEstado());
		return newObj;
	}

	/**
	 * Clears the five column bits one at a time; called after a successful write or a load, so the
	 * object then has no pending changes.
	 */
	protected void resetModifiedFlags() {
		__flagsMod &= (byte)0xfe;
		__flagsMod &= (byte)0xfd;
		__flagsMod &= (byte)0xfb;
		__flagsMod &= (byte)0xf7;
		__flagsMod &= (byte)0xef;
	}

	/**
	 * Marks every column modified; delete calls it so that a following insert writes all columns
	 * again.
	 */
	protected void setModifiedFlags() {
		__flagsMod |= 0x01;
		__flagsMod |= 0x02;
		__flagsMod |= 0x04;
		__flagsMod |= 0x08;
		__flagsMod |= 0x10;
	}

	/**
	 * Inserts only the columns marked modified, plus OPTIMIST_LOCK, which is always written as 1.
	 * ID_DEIN_ESTADO is sent only when it is marked, for example after newId.
	 */
	public boolean insert(Connection _connection) throws SQLException {

		StringBuffer strColumns = new StringBuffer(78);
		StringBuffer strValues = new StringBuffer(15);

		// Separator for the next column: a space before the first one, a comma after that. With
		// only COD_USUARIO_ACT modified, the parts become ' "COD_USUARIO_ACT","OPTIMIST_LOCK"' and
		// ' ?,?'.
		char cFirstTime = ' ';

		if ((__flagsMod & 0x01) != 0) {
			strColumns.append(cFirstTime);
			// '\042' is the double-quote character, so each name is sent as a quoted identifier.
			strColumns.append('\042'); strColumns.append("ID_DEIN_ESTADO"); strColumns.append('\042');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		if ((__flagsMod & 0x02) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('\042'); strColumns.append("COD_USUARIO_ACT"); strColumns.append('\042');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		if ((__flagsMod & 0x04) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('\042'); strColumns.append("FEC_HOR_ACT"); strColumns.append('\042');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		if ((__flagsMod & 0x10) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('\042'); strColumns.append("DES_ESTADO"); strColumns.append('\042');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is appended unconditionally, so the column list is never empty even when
		// no other column is marked.
		strColumns.append(cFirstTime);
		strColumns.append('\042'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('\042');
		strValues.append(cFirstTime); strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(43 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_DEIN_ESTADOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// Parameters must be bound in the same order and under the same conditions as the column
		// list above, or values land in the wrong columns.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if ((__flagsMod & 0x01) != 0) {
				if ((__flagsNul & 0x01) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, idDeinEstado);
				iIndex++;
			}

			if ((__flagsMod & 0x02) != 0) {
				if ((__flagsNul & 0x02) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}

			if ((__flagsMod & 0x04) != 0) {
				if ((__flagsNul & 0x04) != 0) ps.setNull(iIndex, java.sql.Types.DATE);
				else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}

			if ((__flagsMod & 0x10) != 0) {
				if ((__flagsNul & 0x10) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else ps.setString(iIndex, desEstado);
				iIndex++;
			}

			// A new row always starts at lock 1, and the in-memory lock is set to match.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}

		// Reached only after executeUpdate returns; if it throws, the modified mask is left as it
		// was, and a retry would send the same columns.
		resetModifiedFlags();
		return true;
	}

	// Con este está permitido meterle el id.
	public boolean insertAll(Connection _connection) throws SQLException {
		// Binds every column regardless of the modified mask, so a column never set goes in as SQL
		// NULL, because the null mask starts with all bits set. OPTIMIST_LOCK again starts at 1.
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if ((__flagsNul & 0x01) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, idDeinEstado);
			iIndex++;

			if ((__flagsNul & 0x02) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else ps.setString(iIndex, codUsuarioAct);
			iIndex++;

			if ((__flagsNul & 0x04) != 0) ps.setNull(iIndex, java.sql.Types.DATE);
			else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;

			if ((__flagsNul & 0x10) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else ps.setString(iIndex, desEstado);
			iIndex++;

			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}

		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes only the modified columns plus the next lock value, and matches the row by
	 * ID_DEIN_ESTADO and the lock currently held. When no column other than the lock is marked,
	 * nothing is sent and true is returned anyway. If no row is affected,
	 * GcgcCorruptedRegisterException is thrown; this covers both a missing row and a lock changed
	 * since this object was read.
	 */
	public boolean update(Connection _connection)
		throws SQLException, isf.persistence.GcgcCorruptedRegisterException {

		StringBuffer strSet = new StringBuffer(88);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if ((__flagsMod & 0x01) != 0) {
			strSet.append(cFirstTime);
			strSet.append("ID_DEIN_ESTADO"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & 0x02) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & 0x04) != 0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & 0x10) != 0) {
			strSet.append(cFirstTime);
			strSet.append("DES_ESTADO"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// The lock is always in SET but does not count toward hasColumnToUpdate; its 0x08 modified
		// bit is never checked here.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK"); strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(74 + strSet.length());
			strSentence.append("UPDATE CENOPE_DEIN_ESTADOS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_DEIN_ESTADO=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
						
				if ((__flagsMod & 0x01) != 0) {
					if ((__flagsNul & 0x01) != 0) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, idDeinEstado);
					iIndex++;
				}

				if ((__flagsMod & 0x02) != 0) {
					if ((__flagsNul & 0x02) != 0) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}

				if ((__flagsMod & 0x04) != 0) {
					if ((__flagsNul & 0x04) != 0) psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					iIndex++;
				}

				if ((__flagsMod & 0x10) != 0) {
					if ((__flagsNul & 0x10) != 0) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex, desEstado);
					iIndex++;
				}

				// The counter cycles through 1 to 99: a lock of 5 is written as 6, and a lock of
				// 99 wraps to 1.
				if (optimistLock < 99) lNextOptimistLock = optimistLock + 1;
				else lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE parameters follow the SET ones: first the id, then the lock value held
				// before this update.
				psUpdate.setLong(iIndex, idDeinEstado);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);

				if (psUpdate.executeUpdate() == 0)
					throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_ESTADOS");
			} finally {
				if (psUpdate != null) psUpdate.close();
			}
			// The in-memory lock advances only after the row has changed, so it stays equal to the
			// stored value for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes by id and current lock; if no row is affected, GcgcCorruptedRegisterException is
	 * thrown. Afterwards all columns are marked modified, so insert would write back the object's
	 * fields.
	 */
	public boolean delete(Connection _connection)
		throws SQLException, isf.persistence.GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idDeinEstado);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0)
				throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_ESTADOS");
		} finally {
			if (ps != null) ps.close();
		}

		setModifiedFlags();
		return true;
	}

	// Read from Resultset based on a PK.
	public static CenopeDeinEstados read(Connection _connection, long _idDeinEstado)
		throws SQLException {

		// Returns null when no row has the given id; otherwise the object comes back with no
		// columns marked modified.
		CenopeDeinEstados refCenopeDeinEstados = new CenopeDeinEstados();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idDeinEstado);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if (rs.next()) refCenopeDeinEstados.loadResultSet(rs);
		else refCenopeDeinEstados = null;

		ps.close();

		return refCenopeDeinEstados;
	}

	public void loadResultSet(ResultSet _rs) throws SQLException {

		idDeinEstado = _rs.getLong("ID_DEIN_ESTADO");
		// wasNull reports on the last column read, so it must follow its getter directly; a NULL
		// number arrives as 0 with bit 0x01 set.
		__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x01) : (byte)(__flagsNul & 0xfe);

		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x02) : (byte)(__flagsNul & 0xfd);

		// getDate is called a second time to build the copy, so the following wasNull refers to
		// that call.
		if ((_rs.getDate("FEC_HOR_ACT")) != null) fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else fecHorAct = null;
		__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x04) : (byte)(__flagsNul & 0xfb);

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x08) : (byte)(__flagsNul & 0xf7);

		desEstado = _rs.getString("DES_ESTADO");
		__flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 0x10) : (byte)(__flagsNul & 0xef);

		// A freshly loaded object starts with no pending changes.
		resetModifiedFlags();
	}

	// Basic searching.
	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException {
			
		// _where and _sort are appended as raw SQL text without their keywords. For example,
		// _where "DES_ESTADO='X'" and _sort "ID_DEIN_ESTADO" give SELECT * FROM
		// CENOPE_DEIN_ESTADOS WHERE DES_ESTADO='X'  ORDER BY ID_DEIN_ESTADO. A null or blank
		// argument drops its clause.
		String query = "SELECT * FROM CENOPE_DEIN_ESTADOS ";

		if (_where != null)
			if (_where.trim().length() > 0) query += "WHERE " + _where + " ";

		if (_sort != null)
			if (_sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// All matching rows are loaded at once; an empty result gives an empty Vector.
		Vector myCenopeDeinEstadoses = new Vector();
		while (ls_rs.next()) {
			CenopeDeinEstados myCenopeDeinEstados = new CenopeDeinEstados();
			myCenopeDeinEstados.loadResultSet(ls_rs);
			myCenopeDeinEstadoses.addElement(myCenopeDeinEstados);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeDeinEstadoses;
	}

	// Iterator searching.
	public static isf.persistence.ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws SQLException {
			
		String query = "SELECT * FROM CENOPE_DEIN_ESTADOS ";

		if (_where != null)
			if (_where.trim().length() > 0) query += "WHERE " + _where + " ";

		if (_sort != null)
			if (_sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		// The statement stays open here: the returned iterator owns it and the result set, and the
		// iterator's close releases both.
		ResultSet ls_rs = myStatement.executeQuery(query);

		isf.persistence.ISQLIterator itCenopeDeinEstadoses = new SQLIterator(ls_rs);
		return itCenopeDeinEstadoses;
	}

	// rid de la tabla.
	public void newId(Connection _connection)
		throws SQLException {
		// Asks the default generator for sequence CENOPE_SEQ_DEIN_ESTADOS, passing this class's
		// name; setIdDeinEstado marks the id modified, so the next insert includes it.
		setIdDeinEstado(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DEIN_ESTADOS", getClass().getName(), _connection));
	}

	public void newId()
		throws SQLException {
		// Borrows a pooled connection only for the sequence call and returns it in the finally
		// block, even when the call fails.
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if(conn != null)
				refPool.freeConnection(conn);
		}
	}

	// Basic counting.
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEIN_ESTADOS ";
		if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields one row, so the result of next() is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	// Basic sumatory.
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEIN_ESTADOS ";
		if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// SUM over no matching rows is SQL NULL, which getDouble returns as 0.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	// Basic function.
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEIN_ESTADOS ";
		if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results come back as Double and timestamps as java.sql.Date; other values
			// pass through as the driver returns them, and a NULL result stays null.
			if (obj_result instanceof java.math.BigDecimal) obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp) obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	// Max function.
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	// Min function.
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	// Iterator implementation.
	protected static class SQLIterator implements isf.persistence.ISQLIterator {

		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Reads one row ahead: ne tells whether a row is positioned and waiting to be loaded.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row and then advances, so hasNext reflects the row after the one
		 * returned; past the end, it throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeDeinEstados myCenopeDeinEstados = new CenopeDeinEstados();
				myCenopeDeinEstados.loadResultSet(rs);
				ne = rs.next();
				return myCenopeDeinEstados;
			} else throw new NoSuchElementException();
		}

		public void close() throws SQLException {
			// The statement is fetched through the result set, so it is taken before the result
			// set is closed.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}

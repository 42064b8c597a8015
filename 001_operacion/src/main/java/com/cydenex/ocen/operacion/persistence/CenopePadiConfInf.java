/*
 * Maps rows of table CENOPE_PADI_CONF_INF to objects and back through plain JDBC. Each of the six
 * columns is held in a value field plus a null flag and a modified flag. The setters raise these
 * flags, loadResultSet fills the fields from a row and clears the modified flags, and insert and
 * update send only the columns whose modified flag is set. OPTIMIST_LOCK works as an
 * optimistic-lock counter: insert writes 1, while update and delete match on the current value and
 * update advances it. Static methods run searches, counts, sums and MAX/MIN over the table from
 * caller-supplied WHERE and ORDER BY text, and newId draws the key from a named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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

public class CenopePadiConfInf {

	/**
	 * Placeholder order here must match the binding order in insertAll, with OPTIMIST_LOCK always
	 * last.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO " + "CENOPE_PADI_CONF_INF"
			+ "(ID_CONF_INF,DES_CONF_INF,COD_USUARIO_ACT,FEC_HOR_ACT,NOM_PLANTILLA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";

	/**
	 * Matching on both key and lock means a row whose lock was changed by another write since it
	 * was read is not deleted, and delete reports zero rows instead.
	 */
	private static final String SQL_DELETE = "DELETE FROM " + "CENOPE_PADI_CONF_INF"
			+ " WHERE ID_CONF_INF=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM " + "CENOPE_PADI_CONF_INF" + " WHERE ID_CONF_INF=?";

	/**
	 * Null flags start true and modified flags start false, so a fresh object counts as all-null
	 * and unchanged; while a numeric column is null its primitive field holds 0.
	 */
	private long idConfInf;
	private boolean idConfInfNull = true;
	private boolean idConfInfModified = false;

	private String desConfInf;
	private boolean desConfInfNull = true;
	private boolean desConfInfModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private String nomPlantilla;
	private boolean nomPlantillaNull = true;
	private boolean nomPlantillaModified = false;

	public long getIdConfInf() {
		return idConfInf;
	}

	public void setIdConfInf(long _idConfInf) {
		this.idConfInf = _idConfInf;
		idConfInfModified = true;
		idConfInfNull = false;
	}

	/**
	 * Setting the flag, not just the value, makes insert and update bind SQL NULL rather than 0.
	 */
	public void setNullIdConfInf() {
		this.idConfInf = 0;
		idConfInfModified = true;
		idConfInfNull = true;
	}

	/**
	 * Sums the key column over rows matching _where; see sumByCriteria for the no-row case.
	 */
	public static double sumIdConfInf(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_CONF_INF");
	}

	public boolean isNullIdConfInf() {
		return idConfInfNull;
	}

	/**
	 * Both a Java null and the literal text "null" come back as "", so only isNullDesConfInf tells
	 * an empty value from a missing one.
	 */
	public String getDesConfInf() {
		if (desConfInf == null)
			return "";

		if (desConfInf.equals("null"))
			return "";
		else
			return desConfInf;
	}

	public void setDesConfInf(String _desConfInf) {
		this.desConfInf = _desConfInf;
		desConfInfModified = true;
		// The null flag follows the argument, so setDesConfInf(null) has the same effect as
		// setNullDesConfInf.
		desConfInfNull = (this.desConfInf == null);
	}

	public void setNullDesConfInf() {
		this.desConfInf = null;
		desConfInfModified = true;
		desConfInfNull = true;
	}

	public boolean isNullDesConfInf() {
		return desConfInfNull;
	}

	public String getCodUsuarioAct() {
		if (codUsuarioAct == null)
			return "";

		if (codUsuarioAct.equals("null"))
			return "";
		else
			return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (this.codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Behaves exactly like setFecHorAct.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (this.fecHorAct == null);
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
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
	 * Normally set by loadResultSet or after a write; update and delete put this value in their
	 * WHERE clause, so overwriting it by hand changes which row version they match.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public String getNomPlantilla() {
		if (nomPlantilla == null)
			return "";

		if (nomPlantilla.equals("null"))
			return "";
		else
			return nomPlantilla;
	}

	public void setNomPlantilla(String _nomPlantilla) {
		this.nomPlantilla = _nomPlantilla;
		nomPlantillaModified = true;
		nomPlantillaNull = (this.nomPlantilla == null);
	}

	public void setNullNomPlantilla() {
		this.nomPlantilla = null;
		nomPlantillaModified = true;
		nomPlantillaNull = true;
	}

	public boolean isNullNomPlantilla() {
		return nomPlantillaNull;
	}

	/**
	 * Values pass through the getters and setters, so every modified flag is set on the copy, and
	 * a string holding the text "null" arrives in the copy as "".
	 */
	public CenopePadiConfInf copy() {
		CenopePadiConfInf newObj = new CenopePadiConfInf();
		if (idConfInfNull)
			newObj.setNullIdConfInf();
		else
			newObj.setIdConfInf(getIdConfInf());
		if (desConfInfNull)
			newObj.setNullDesConfInf();
		else
			newObj.setDesConfInf(getDesConfInf());
		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorAct(getFecHorAct());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (nomPlantillaNull)
			newObj.setNullNomPlantilla();
		else
			newObj.setNomPlantilla(getNomPlantilla());
		return newObj;
	}

	/**
	 * Called after a successful write or load, so a later update sends only columns changed after
	 * that point.
	 */
	protected void resetModifiedFlags() {
		idConfInfModified = false;
		desConfInfModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		nomPlantillaModified = false;
	}

	/**
	 * Used after delete so that a later insert of the same object writes every column again.
	 */
	protected void setModifiedFlags() {
		idConfInfModified = true;
		desConfInfModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		nomPlantillaModified = true;
	}

	/**
	 * Builds an INSERT listing only modified columns plus OPTIMIST_LOCK, binds them in the same
	 * order, and always returns true; failures surface as SQLException.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(93);
		StringBuffer strValues = new StringBuffer(18);

		// Separator for the lists: a space before the first entry, then a comma before each later
		// one.
		char cFirstTime = ' ';
		int iIndex = 1;
		// Stamps FEC_HOR_ACT with the current time unless the caller set it, including setting it
		// to null.
		if (fecHorActModified == false)
			setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		if (idConfInfModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CONF_INF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desConfInfModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_CONF_INF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (nomPlantillaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NOM_PLANTILLA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always listed last; for example, with only DES_CONF_INF modified (the
		// date is stamped above) the lists become "DES_CONF_INF","FEC_HOR_ACT","OPTIMIST_LOCK" and
		// ?,?,?.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO ");
		strSentence.append("CENOPE_PADI_CONF_INF");
		strSentence.append("(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// The bind order must repeat the column order built above exactly; iIndex counts
			// placeholders filled so far.
			if (idConfInfModified) {
				if (idConfInfNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idConfInf);
				iIndex++;
			}
			if (desConfInfModified) {
				if (desConfInfNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, desConfInf);
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			// The date is bound as a Timestamp built from getTime, so any time of day held in the
			// Date is kept; null is bound with type DATE.
			if (fecHorActModified) {
				if (fecHorActNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if (nomPlantillaModified) {
				if (nomPlantillaNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, nomPlantilla);
				iIndex++;
			}

			// The lock is always written as 1 whatever the field holds, and the field is set to
			// match so a later update looks for OPTIMIST_LOCK=1.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		// Reached only when executeUpdate did not throw; on failure the modified flags stay set
		// and the insert can be retried as is.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all six columns whatever the modified flags say; unlike insert it does not stamp
	 * FEC_HOR_ACT, so an unset date is written as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idConfInfNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idConfInf);
			iIndex++;
			if (desConfInfNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, desConfInf);
			iIndex++;
			if (codUsuarioActNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;
			if (fecHorActNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;
			if (nomPlantillaNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, nomPlantilla);
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Builds an UPDATE setting the modified columns and the next lock value, where the key and
	 * current lock match; it always returns true or throws.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(105);

		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		int iIndex = 1;
		long lNextOptimistLock = 1;
		// Since this call raises fecHorActModified, the FEC_HOR_ACT block below always runs and
		// hasColumnToUpdate always ends true.
		if (fecHorActModified == false)
			setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		if (idConfInfModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CONF_INF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desConfInfModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_CONF_INF");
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
		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (nomPlantillaModified) {
			strSet.append(cFirstTime);
			strSet.append("NOM_PLANTILLA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// The statement carries one placeholder per modified column, then OPTIMIST_LOCK in SET,
		// then the key and old lock in WHERE, so three more than the modified count.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(72 + strSet.length());
			strSentence.append("UPDATE ");
			strSentence.append("CENOPE_PADI_CONF_INF");
			strSentence.append(" SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ");
			strSentence.append("ID_CONF_INF");
			strSentence.append("=? AND ");
			strSentence.append("OPTIMIST_LOCK");
			strSentence.append("=?");

			PreparedStatement psUpdate = null;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idConfInfModified) {
					if (idConfInfNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idConfInf);
					iIndex++;
				}
				if (desConfInfModified) {
					if (desConfInfNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, desConfInf);
					iIndex++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if (nomPlantillaModified) {
					if (nomPlantillaNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, nomPlantilla);
					iIndex++;
				}

				// the lock counter wraps back to 1 after 99
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				// SET takes the next value while WHERE below takes the field's current one, for
				// example SET 6 WHERE 5, or SET 1 WHERE 99.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// WHERE uses the field's current value, so if setIdConfInf changed the key before
				// this call, the row searched for is the one with the new key.
				psUpdate.setLong(iIndex, idConfInf);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				int rowCount = psUpdate.executeUpdate();

				// Zero rows means either no row has this key or the lock no longer matches because
				// of another write; the exception is thrown before the field's lock advances.
				if (rowCount == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONF_INF");
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}

			// The field lock advances only after a successful write, so it stays equal to the
			// stored value for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row with this key and lock value and throws if none matched.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idConfInf);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			int rowCount = ps.executeUpdate();

			if (rowCount == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONF_INF");
		} finally {
			if (ps != null)
				ps.close();
		}
		// After a delete every column counts as modified, so insert would write them all back.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object, or null when no row has the given key.
	 */
	public static CenopePadiConfInf read(Connection _connection, long _idConfInf) throws SQLException {
		CenopePadiConfInf refCenopePadiConfInf = new CenopePadiConfInf();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idConfInf);
		iIndex++;

		ResultSet rs = ps.executeQuery();

		if (rs.next())
			refCenopePadiConfInf.loadResultSet(rs);
		else
			refCenopePadiConfInf = null;
		ps.close();

		return refCenopePadiConfInf;
	}

	/**
	 * Reads each column by name and takes its null flag from wasNull right after the read; numeric
	 * columns read as SQL NULL leave 0 in the field.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idConfInf = _rs.getLong("ID_CONF_INF");

		idConfInfNull = _rs.wasNull();

		desConfInf = _rs.getString("DES_CONF_INF");

		desConfInfNull = _rs.wasNull();

		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");

		codUsuarioActNull = _rs.wasNull();

		// The value is read again to copy its millisecond time into a new java.sql.Date owned by
		// this object.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;

		// wasNull reports on the most recent getDate call above, which is the same column.
		fecHorActNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");

		optimistLockNull = _rs.wasNull();

		nomPlantilla = _rs.getString("NOM_PLANTILLA");

		nomPlantillaNull = _rs.wasNull();

		resetModifiedFlags();

	}

	/**
	 * _where and _sort are put into the SQL text as given, and a null or blank value leaves that
	 * clause out; every matching row is loaded into the Vector before both JDBC objects are
	 * closed.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

		String query = "SELECT * FROM " + "CENOPE_PADI_CONF_INF" + " ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopePadiConfInfes = new Vector();
		while (ls_rs.next()) {
			CenopePadiConfInf myCenopePadiConfInf = new CenopePadiConfInf();
			myCenopePadiConfInf.loadResultSet(ls_rs);
			myCenopePadiConfInfes.addElement(myCenopePadiConfInf);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePadiConfInfes;
	}

	/**
	 * The statement and result set stay open and pass to the iterator; the caller must call close
	 * on it to release them.
	 */
	public static ISQLIterator searchIterator(Connection _connection,
			String _where, String _sort) throws SQLException {

		String query = "SELECT * FROM " + "CENOPE_PADI_CONF_INF" + " ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopePadiConfInfes = new CenopePadiConfInf.SQLIterator(
				ls_rs);
		return itCenopePadiConfInfes;
	}

	/**
	 * COUNT always yields a single row, so next is called without checking its result.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {

		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM " + "CENOPE_PADI_CONF_INF" + " ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * getDouble returns 0 for a SQL NULL, so a sum over no rows reads as 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM " + "CENOPE_PADI_CONF_INF" + " ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * _function and _columnName are placed into the SQL text as given; the result is null when no
	 * row comes back, BigDecimal becomes Double and Timestamp becomes java.sql.Date.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
			throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM " + "CENOPE_PADI_CONF_INF"
				+ " ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new java.sql.Date(((Timestamp) obj_result).getTime());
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
	 * Takes the next value of sequence CENOPE_SEQ_PADI_CONF_INF through the default generator and
	 * sets it through the setter, so the key counts as modified for the next insert.
	 */
	public void newId(java.sql.Connection currentConnection) throws java.sql.SQLException {
		this.setIdConfInf(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_CONF_INF", getClass().getName(), currentConnection));
	}

	/**
	 * Borrows a connection from the pool only for the sequence call and returns it in finally,
	 * even when the call throws.
	 */
	public void newId() throws java.sql.SQLException {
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
	 * Reads one row ahead: ne records whether rs is positioned on a row not yet handed out, so
	 * hasNext needs no database call.
	 */
	protected static class SQLIterator implements ISQLIterator {
		java.sql.ResultSet rs;
		boolean ne;

		public SQLIterator(java.sql.ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * The current row is loaded before rs advances, and the look-ahead result is kept for the
		 * next hasNext.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePadiConfInf myCenopePadiConfInf = new CenopePadiConfInf();
				myCenopePadiConfInf.loadResultSet(rs);
				ne = rs.next();
				return myCenopePadiConfInf;
			} else {
				throw new NoSuchElementException();
			}

		}

		/**
		 * The statement is fetched from the result set before closing it, so the Statement opened
		 * in searchIterator is closed here as well.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}
}

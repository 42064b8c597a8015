/*
 * Maps one row of table CENOPE_PADI_ENEL_CONF_ARRA_GEO to a mutable object and reads and writes it
 * over JDBC. Each column is held as a value, a null flag and a modified flag. Setters raise the
 * modified flag, while loadResultSet and successful writes clear it. insert and update build their
 * SQL only from modified columns and stamp FEC_HOR_ACT when the caller left it alone.
 * OPTIMIST_LOCK versions each row, cycling from 1 to 99, and update and delete only touch a row
 * whose lock still matches the in-memory value. Static search, count, sum, min and max helpers
 * append caller-supplied WHERE and ORDER BY text to their queries as given, and newId draws the
 * key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePadiEnelConfArraGeo {

	/**
	 * The six placeholders are bound in this column order by insertAll, so the two must change
	 * together.
	 */
	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_PADI_ENEL_CONF_ARRA_GEO(ID_CONF_ARRAN_GEO,ID_SECUENCIAL,PRODUCCION,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";

	/**
	 * Matching on both key and lock means a row whose lock moved on since it was read matches
	 * nothing, and delete then throws.
	 */
	private static final String SQL_DELETE =
		"DELETE FROM CENOPE_PADI_ENEL_CONF_ARRA_GEO WHERE ID_CONF_ARRAN_GEO=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ =
		"SELECT * FROM CENOPE_PADI_ENEL_CONF_ARRA_GEO WHERE ID_CONF_ARRAN_GEO=?";

	/**
	 * Every column uses the same three fields: the value; a null flag that stays true until a
	 * setter or loadResultSet clears it; and a modified flag that decides whether insert and
	 * update include the column.
	 */
	private long idConfArranGeo;
	private boolean idConfArranGeoNull = true;
	private boolean idConfArranGeoModified = false;

	private long idSecuencial;
	private boolean idSecuencialNull = true;
	private boolean idSecuencialModified = false;

	private long produccion;
	private boolean produccionNull = true;
	private boolean produccionModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;


	public long getIdConfArranGeo() {
		return idConfArranGeo;
	}

	public void setIdConfArranGeo(long _idConfArranGeo) {
		idConfArranGeo = _idConfArranGeo;
		idConfArranGeoModified = true;
		idConfArranGeoNull = false;
	}

	public void setNullIdConfArranGeo() {
		// The stored 0 only fills the primitive, so callers must ask isNullIdConfArranGeo to tell
		// NULL from a real zero.
		idConfArranGeo = 0;
		idConfArranGeoModified = true;
		idConfArranGeoNull = true;
	}

	/**
	 * Sums the column over rows matching the raw WHERE text; see sumByCriteria for the empty case.
	 */
	public static double sumIdConfArranGeo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_CONF_ARRAN_GEO");
	}

	public boolean isNullIdConfArranGeo() {
		return idConfArranGeoNull;
	}

	public long getIdSecuencial() {
		return idSecuencial;
	}

	public void setIdSecuencial(long _idSecuencial) {
		idSecuencial = _idSecuencial;
		idSecuencialModified = true;
		idSecuencialNull = false;
	}

	public void setNullIdSecuencial() {
		idSecuencial = 0;
		idSecuencialModified = true;
		idSecuencialNull = true;
	}

	public static double sumIdSecuencial(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL");
	}

	public boolean isNullIdSecuencial() {
		return idSecuencialNull;
	}

	public long getProduccion() {
		return produccion;
	}

	public void setProduccion(long _produccion) {
		produccion = _produccion;
		produccionModified = true;
		produccionNull = false;
	}

	public void setNullProduccion() {
		produccion = 0;
		produccionModified = true;
		produccionNull = true;
	}

	public static double sumProduccion(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "PRODUCCION");
	}

	public boolean isNullProduccion() {
		return produccionNull;
	}

	/**
	 * Both null and the literal text "null" come back as an empty string, while
	 * isNullCodUsuarioAct still reports the stored state.
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) {
			return "";
		}
		if (codUsuarioAct.equals("null")) {
			return "";
		}
		return codUsuarioAct;
	}

	/**
	 * The null flag follows the argument, so passing null has the same effect as
	 * setNullCodUsuarioAct.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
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

	public Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Has the same body as setFecHorAct.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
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
		optimistLock = 0;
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
	 * Every field goes through a setter, so all six modified flags in the copy are true whatever
	 * the source flags were, and inserting the copy writes every column. codUsuarioAct is read
	 * through its getter, so a stored "null" text becomes "". The Date object is shared, not
	 * cloned.
	 */
	public CenopePadiEnelConfArraGeo copy() {
		CenopePadiEnelConfArraGeo newObj = new CenopePadiEnelConfArraGeo();

		if (idConfArranGeoNull) {
			newObj.setNullIdConfArranGeo();
		} else {
			newObj.setIdConfArranGeo(this.getIdConfArranGeo());
		}

		if (idSecuencialNull) {
			newObj.setNullIdSecuencial();
		} else {
			newObj.setIdSecuencial(this.getIdSecuencial());
		}

		if (produccionNull) {
			newObj.setNullProduccion();
		} else {
			newObj.setProduccion(this.getProduccion());
		}

		if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}

		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct(this.getFecHorAct());
		}

		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}

		return newObj;
	}

	/**
	 * Called after a successful write or load, so the next update sends only the columns changed
	 * since then.
	 */
	protected void resetModifiedFlags() {
		idConfArranGeoModified = false;
		idSecuencialModified = false;
		produccionModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
	}

	/**
	 * Used after delete so that a following insert of the same object writes every column again.
	 */
	protected void setModifiedFlags() {
		idConfArranGeoModified = true;
		idSecuencialModified = true;
		produccionModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
	}

	/**
	 * Builds the column list and placeholder list from the modified flags. OPTIMIST_LOCK is always
	 * added with value 1. For example, with only the key and produccion set, the column list
	 * becomes "ID_CONF_ARRAN_GEO","PRODUCCION","FEC_HOR_ACT","OPTIMIST_LOCK" with four
	 * placeholders, because FEC_HOR_ACT is stamped first. Returns true or throws.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(97);
		StringBuffer strValues = new StringBuffer(18);
		// Holds a space before the first column and a comma before each later one, so neither list
		// starts with a separator.
		char cFirstTime = ' ';

		// Stamping goes through the setter, which also raises the modified flag, so FEC_HOR_ACT is
		// then always part of the statement.
		if (!fecHorActModified) {
			setFecHorAct(new Date(System.currentTimeMillis()));
		}

		if (idConfArranGeoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CONF_ARRAN_GEO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idSecuencialModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECUENCIAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (produccionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PRODUCCION");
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

		// The lock column is added unconditionally, so the statement is valid even when no other
		// column was modified.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PADI_ENEL_CONF_ARRA_GEO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			// Binding must repeat exactly the same checks, in the same order, as the column list
			// above, or the placeholder indexes shift onto the wrong columns.
			if (idConfArranGeoModified) {
				if (idConfArranGeoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idConfArranGeo);
				}
				iIndex++;
			}

			if (idSecuencialModified) {
				if (idSecuencialNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idSecuencial);
				}
				iIndex++;
			}

			if (produccionModified) {
				if (produccionNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, produccion);
				}
				iIndex++;
			}

			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}

			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					// Binding as a Timestamp passes the full millisecond value, including time of
					// day, rather than a date-only value.
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}

			// New rows always start at lock 1, and the object is set to match so that a later
			// update or delete finds the row.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();

		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		// Reached only when executeUpdate did not throw; on failure the modified flags stay set
		// and a retry sends the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all six columns whatever the modified flags say. Unlike insert, it does not stamp
	 * FEC_HOR_ACT, so a null date is written as NULL. The lock is again forced to 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idConfArranGeoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idConfArranGeo);
			}
			iIndex++;

			if (idSecuencialNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idSecuencial);
			}
			iIndex++;

			if (produccionNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, produccion);
			}
			iIndex++;

			if (codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;

			if (fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;

			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();

		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		resetModifiedFlags();
		return true;
	}

	/**
	 * Builds SET entries from the modified columns plus the next lock value, then matches on key
	 * and old lock. Because an unmodified fecHorAct is stamped first, FEC_HOR_ACT is always in the
	 * SET list and hasColumnToUpdate is true on every call. The WHERE clause uses the current
	 * idConfArranGeo field, so if the key itself was changed the row is looked up by the new
	 * value.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(109);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (!fecHorActModified) {
			setFecHorAct(new Date(System.currentTimeMillis()));
		}

		if (idConfArranGeoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CONF_ARRAN_GEO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (idSecuencialModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (produccionModified) {
			strSet.append(cFirstTime);
			strSet.append("PRODUCCION");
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

		// The lock entry is appended without setting hasColumnToUpdate, so it alone does not
		// trigger a statement.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(88 + strSet.length());
			strSentence.append("UPDATE CENOPE_PADI_ENEL_CONF_ARRA_GEO SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_CONF_ARRAN_GEO=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (idConfArranGeoModified) {
					if (idConfArranGeoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idConfArranGeo);
					}
					iIndex++;
				}

				if (idSecuencialModified) {
					if (idSecuencialNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idSecuencial);
					}
					iIndex++;
				}

				if (produccionModified) {
					if (produccionNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, produccion);
					}
					iIndex++;
				}

				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}

				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}

				// The lock cycles within 1..99: 5 becomes 6, 98 becomes 99, and 99 (or anything
				// higher) wraps to 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// The last two placeholders belong to the WHERE clause: key first, then the lock
				// value read or last written.
				psUpdate.setLong(iIndex, idConfArranGeo);
				iIndex++;

				psUpdate.setLong(iIndex, optimistLock);

				// Zero rows means either no row has this key or its lock no longer equals the
				// value held here. The object's lock and flags are left unchanged.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_ENEL_CONF_ARRA_GEO");
				}

			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The in-memory lock advances only after the row was written, so it keeps matching the
			// stored value for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	}

	/**
	 * Deletes the row matching both key and current lock, and throws
	 * GcgcCorruptedRegisterException when nothing matched.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idConfArranGeo);
			iIndex++;

			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_ENEL_CONF_ARRA_GEO");
			}

		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the key. Closing the statement also closes its ResultSet under
	 * JDBC rules.
	 */
	public static CenopePadiEnelConfArraGeo read(Connection _connection, long _idConfArranGeo) throws SQLException {
		CenopePadiEnelConfArraGeo refCenopePadiEnelConfArraGeo = new CenopePadiEnelConfArraGeo();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idConfArranGeo);
		iIndex++;

		ResultSet rs = ps.executeQuery();

		if (rs.next()) {
			refCenopePadiEnelConfArraGeo.loadResultSet(rs);
		} else {
			refCenopePadiEnelConfArraGeo = null;
		}

		ps.close();

		return refCenopePadiEnelConfArraGeo;
	}

	/**
	 * Reads columns by name and checks wasNull right after each getter, so the order of each
	 * get/wasNull pair matters. The modified flags are cleared, so a freshly loaded object updates
	 * nothing but the stamp and lock.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idConfArranGeo = _rs.getLong("ID_CONF_ARRAN_GEO");
		idConfArranGeoNull = _rs.wasNull();
		idSecuencial = _rs.getLong("ID_SECUENCIAL");
		idSecuencialNull = _rs.wasNull();
		produccion = _rs.getLong("PRODUCCION");
		produccionNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		// getDate is called twice for a non-null value; wasNull below reflects the second call,
		// which returns the same column.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Empty or blank where and sort text is dropped; otherwise each is appended verbatim. Every
	 * matching row is loaded into the Vector before returning, and no match gives an empty Vector.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PADI_ENEL_CONF_ARRA_GEO ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePadiEnelConfArraGeoes = new Vector();
		while (ls_rs.next()) {
			CenopePadiEnelConfArraGeo myCenopePadiEnelConfArraGeo = new CenopePadiEnelConfArraGeo();
			myCenopePadiEnelConfArraGeo.loadResultSet(ls_rs);
			myCenopePadiEnelConfArraGeoes.addElement(myCenopePadiEnelConfArraGeo);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePadiEnelConfArraGeoes;
	}

	/**
	 * The statement and result set stay open after return; the caller must call close on the
	 * iterator to release both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PADI_ENEL_CONF_ARRA_GEO ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePadiEnelConfArraGeoes = new SQLIterator(ls_rs);
		return itCenopePadiEnelConfArraGeoes;
	}

	/**
	 * COUNT(*) always yields one row, so reading it without checking next() returns 0 for no
	 * matches.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_ENEL_CONF_ARRA_GEO ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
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
	 * SUM over no matching rows is SQL NULL, and getDouble turns NULL into 0.0, so an empty match
	 * returns 0.0. The column name is spliced into the SQL as text.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_ENEL_CONF_ARRA_GEO ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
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
	 * Applies any aggregate named by _function to a column. BigDecimal results become Double and
	 * Timestamp results become java.sql.Date; other types are returned as the driver gave them. A
	 * NULL result or no row gives null.
	 */
	private static Object functionByCriteria(
			Connection _connection,
			String _where,
			String _columnName,
			String _function)
	throws SQLException {
		String query =
			"SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_ENEL_CONF_ARRA_GEO ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Works on any column name passed in, not just the ones with sum helpers.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Asks the default generator for the next value of this table's sequence, passing the class
	 * name along, and stores it through the setter so the key is marked modified.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdConfArranGeo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_ENEL_AR_GEO", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a pooled connection and always returns it in finally, even when the generator
	 * throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);

		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Reads one row ahead: the constructor moves to the first row, and ne records whether a row is
	 * waiting to be returned.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		@Override
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePadiEnelConfArraGeo myCenopePadiEnelConfArraGeo = new CenopePadiEnelConfArraGeo();
				myCenopePadiEnelConfArraGeo.loadResultSet(rs);
				ne = rs.next();
				return myCenopePadiEnelConfArraGeo;
			} else {
				throw new NoSuchElementException();
			}
		}

		@Override
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}

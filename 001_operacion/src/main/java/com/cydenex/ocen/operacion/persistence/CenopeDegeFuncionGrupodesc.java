/*
 * Maps one row of table CENOPE_DEGE_FUNCION_GRUPODESC to a mutable object whose six columns each
 * carry a value, a null flag and a modified flag. Setters raise the modified flag, and insert and
 * update build their SQL from the modified columns only, then clear the flags, as loadResultSet
 * does after filling the fields from a row. OPTIMIST_LOCK gives optimistic locking: insert writes
 * 1, update writes the next value and matches the old one, delete matches the current one, and a
 * statement that touches no row throws GcgcCorruptedRegisterException. Static methods search,
 * count, sum and take MIN or MAX, pasting caller-supplied WHERE, ORDER BY and column text into the
 * SQL. searchIterator hands its open result set to SQLIterator, and newId fills the key from a
 * database sequence.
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

/**
 * Instances hold no connection; every database method takes one from the caller, and no shown
 * method commits or closes that connection.
 */
public class CenopeDegeFuncionGrupodesc {
	//Constantes para query
	private static final String SQL_INSERT_ALL			 = "INSERT INTO CENOPE_DEGE_FUNCION_GRUPODESC(ID_DEGE_FUNCION_GRUPODESC,ID_DEGE_DESCARGO,COD_MODO_FUNCIONAM,FEC_HOR_ACT,COD_USUARIO_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
	/**
	 * Matching on OPTIMIST_LOCK as well as the key means a row rewritten since this object read it
	 * is not deleted.
	 */
	private static final String SQL_DELETE 				 = "DELETE FROM CENOPE_DEGE_FUNCION_GRUPODESC WHERE ID_DEGE_FUNCION_GRUPODESC=? AND OPTIMIST_LOCK=?";
	/**
	 * The key lookup behind read; read uses only the first row returned.
	 */
	private static final String SQL_READ 				 = "SELECT * FROM CENOPE_DEGE_FUNCION_GRUPODESC WHERE ID_DEGE_FUNCION_GRUPODESC=?";

	//Variables de la tabla
	private long idDegeFuncionGrupodesc;
	/**
	 * Each column has a value, a null flag that starts true and a modified flag that starts false,
	 * so a new object reports every column as null and unmodified. For long columns the value is 0
	 * while the null flag is true.
	 */
	private boolean idDegeFuncionGrupodescNull = true;
	/**
	 * Modified flags choose which columns insert and update write; insertAll ignores them.
	 */
	private boolean idDegeFuncionGrupodescModified = false;

	private long idDegeDescargo;
	private boolean idDegeDescargoNull = true;
	private boolean idDegeDescargoModified = false;

	private String codModoFuncionam;
	private boolean codModoFuncionamNull = true;
	private boolean codModoFuncionamModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;


	public long getIdDegeFuncionGrupodesc() {
		return idDegeFuncionGrupodesc;
	}

	/**
	 * Marks the column as modified and not null, so the next insert or update binds this value.
	 */
	public void setIdDegeFuncionGrupodesc(long _idDegeFuncionGrupodesc) {
		this.idDegeFuncionGrupodesc = _idDegeFuncionGrupodesc;
		this.idDegeFuncionGrupodescModified = true;
		this.idDegeFuncionGrupodescNull = false;
	}

	/**
	 * Marks the column as modified with its null flag up, so insert and update bind SQL NULL
	 * instead of leaving the column out.
	 */
	public void setNullIdDegeFuncionGrupodesc() {
		this.idDegeFuncionGrupodesc = 0L;
		this.idDegeFuncionGrupodescModified = true;
		this.idDegeFuncionGrupodescNull = true;
	}

	/**
	 * Performs sum applied to field ID_DEGE_FUNCION_GRUPODESC
	 *
	 * @param _connection Database connection
	 * @param _where Extra criteria
	 * @return Sum value
	 */
	public static double sumIdDegeFuncionGrupodesc(Connection _connection, String _where) throws SQLException {
		// The WHERE fragment goes into the SQL as given; a null or blank one sums the whole table.
		return sumByCriteria(_connection, _where, "ID_DEGE_FUNCION_GRUPODESC");
	}




	public boolean isNullIdDegeFuncionGrupodesc() {
		return this.idDegeFuncionGrupodescNull;
	}


	public long getIdDegeDescargo() {
		return idDegeDescargo;
	}

	public void setIdDegeDescargo(long _idDegeDescargo) {
		this.idDegeDescargo = _idDegeDescargo;
		this.idDegeDescargoModified = true;
		this.idDegeDescargoNull = false;
	}

	public void setNullIdDegeDescargo() {
		this.idDegeDescargo = 0L;
		this.idDegeDescargoModified = true;
		this.idDegeDescargoNull = true;
	}

	/**
	 * Performs sum applied to field ID_DEGE_DESCARGO
	 *
	 * @param _connection Database connection
	 * @param _where Extra criteria
	 * @return Sum value
	 */
	public static double sumIdDegeDescargo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_DEGE_DESCARGO");
	}




	public boolean isNullIdDegeDescargo() {
		return this.idDegeDescargoNull;
	}


	/**
	 * A Java null and the literal text "null" both come back as "", so only isNullCodModoFuncionam
	 * tells them apart. For example, a stored "null" reads as "" while the null flag stays false.
	 */
	public String getCodModoFuncionam() {
		if (this.codModoFuncionam == null) {
			return "";
		}
		if (this.codModoFuncionam.equals("null")) {
			return "";
		}
		return this.codModoFuncionam;
	}

	public void setCodModoFuncionam(String _codModoFuncionam) {
		this.codModoFuncionam = _codModoFuncionam;
		this.codModoFuncionamModified = true;
		// The null flag follows the argument, so passing null acts like setNullCodModoFuncionam.
		this.codModoFuncionamNull = (this.codModoFuncionam == null);
	}

	public void setNullCodModoFuncionam() {
		this.codModoFuncionam = null;
		this.codModoFuncionamModified = true;
		this.codModoFuncionamNull = true;
	}


	public boolean isNullCodModoFuncionam() {
		return this.codModoFuncionamNull;
	}


	public Date getFecHorAct() {
		return this.fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Alternative to setFecHorAct with the same behaviour.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}


	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}


	/**
	 * Same mapping as getCodModoFuncionam: null and the text "null" both read as "".
	 */
	public String getCodUsuarioAct() {
		if (this.codUsuarioAct == null) {
			return "";
		}
		if (this.codUsuarioAct.equals("null")) {
			return "";
		}
		return this.codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}


	public boolean isNullCodUsuarioAct() {
		return this.codUsuarioActNull;
	}


	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Changes the value that update and delete match against in their WHERE clause.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0L;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**
	 * Performs sum applied to field OPTIMIST_LOCK
	 *
	 * @param _connection Database connection
	 * @param _where Extra criteria
	 * @return Sum value
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}




	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}


	/**
	 * Every branch goes through a setter, so the copy has all six columns marked modified and an
	 * insert of it writes all of them. String columns pass through getters that turn the text
	 * "null" into "". The Date object itself is shared, not duplicated.
	 */
	public CenopeDegeFuncionGrupodesc copy() {
		CenopeDegeFuncionGrupodesc newObj = new CenopeDegeFuncionGrupodesc();


		if (this.idDegeFuncionGrupodescNull) {
			newObj.setNullIdDegeFuncionGrupodesc();
		} else {
			newObj.setIdDegeFuncionGrupodesc(this.getIdDegeFuncionGrupodesc());
		}

		if (this.idDegeDescargoNull) {
			newObj.setNullIdDegeDescargo();
		} else {
			newObj.setIdDegeDescargo(this.getIdDegeDescargo());
		}

		if (this.codModoFuncionamNull) {
			newObj.setNullCodModoFuncionam();
		} else {
			newObj.setCodModoFuncionam(this.getCodModoFuncionam());
		}

		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct(this.getFecHorAct());
		}

		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}

		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}


		return newObj;
	}


	/**
	 * Called after a successful write and after loading, so a later update writes only the columns
	 * set since then.
	 */
	protected void resetModifiedFlags() {
		this.idDegeFuncionGrupodescModified = false;
		this.idDegeDescargoModified = false;
		this.codModoFuncionamModified = false;
		this.fecHorActModified = false;
		this.codUsuarioActModified = false;
		this.optimistLockModified = false;
	}

	/**
	 * Used after delete so that inserting the object again writes every column.
	 */
	protected void setModifiedFlags() {
		this.idDegeFuncionGrupodescModified = true;
		this.idDegeDescargoModified = true;
		this.codModoFuncionamModified = true;
		this.fecHorActModified = true;
		this.codUsuarioActModified = true;
		this.optimistLockModified = true;
	}

	/**
	 * Writes only the modified columns plus OPTIMIST_LOCK, which is always bound as 1, and returns
	 * true or throws.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(116);
		StringBuffer strValues  = new StringBuffer(18);
		// Separator before the next entry: a space for the first column, a comma after it. With
		// only the key modified and no date set, the columns read
		// "ID_DEGE_FUNCION_GRUPODESC","FEC_HOR_ACT","OPTIMIST_LOCK" with three placeholders.
		char cFirstTime         = ' ';

		// Stamps the current time when the caller neither set nor nulled FEC_HOR_ACT, so that
		// column is written on every insert; setNullFecHorAct counts as modified and writes NULL
		// instead.
		if (!this.fecHorActModified) {
			setFecHorAct(new Date(System.currentTimeMillis()));
		}

		if (this.idDegeFuncionGrupodescModified) {
			strColumns.append(cFirstTime).append('\"').append("ID_DEGE_FUNCION_GRUPODESC").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (this.idDegeDescargoModified) {
			strColumns.append(cFirstTime).append('\"').append("ID_DEGE_DESCARGO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (this.codModoFuncionamModified) {
			strColumns.append(cFirstTime).append('\"').append("COD_MODO_FUNCIONAM").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (this.fecHorActModified) {
			strColumns.append(cFirstTime).append('\"').append("FEC_HOR_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime).append('\"').append("COD_USUARIO_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK").append('\"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';

		// 53 is the length of the fixed SQL text around the two lists and serves only as the
		// initial capacity.
		StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_DEGE_FUNCION_GRUPODESC(").append(strColumns).append(") VALUES (").append(strValues).append(")");

		PreparedStatement ps = null;
		// Parameters are bound in the same column order and under the same flags as the lists
		// above; the two must change together.
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if (this.idDegeFuncionGrupodescModified) {
				if (this.idDegeFuncionGrupodescNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idDegeFuncionGrupodesc);
				}
				iIndex++;
			}

			if (this.idDegeDescargoModified) {
				if (this.idDegeDescargoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idDegeDescargo);
				}
				iIndex++;
			}

			if (this.codModoFuncionamModified) {
				if (this.codModoFuncionamNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codModoFuncionam);
				}
				iIndex++;
			}

			if (this.fecHorActModified) {
				if (this.fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// Bound as a Timestamp so the time of day reaches the column, while a null is
					// bound with type DATE.
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}

			if (this.codUsuarioActModified) {
				if (this.codUsuarioActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}
			// The last placeholder is OPTIMIST_LOCK. The object's lock is set to 1 here, before
			// executeUpdate, so it matches what a later update or delete compares against.
			ps.setLong(iIndex, 1L);
			this.setOptimistLock(1L);

			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		// Flags are cleared only when executeUpdate returns; if it throws, they stay set and a
		// retry writes the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all six columns whatever the modified flags say and does not stamp FEC_HOR_ACT, so
	 * columns never set go in as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (this.idDegeFuncionGrupodescNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idDegeFuncionGrupodesc);
			}
			iIndex++;

			if (this.idDegeDescargoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idDegeDescargo);
			}
			iIndex++;

			if (this.codModoFuncionamNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codModoFuncionam);
			}
			iIndex++;

			if (this.fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;

			if (this.codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUsuarioAct);
			}
			iIndex++;
			ps.setLong(iIndex, 1L);
			this.setOptimistLock(1L);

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
	 * SETs the modified columns and the next lock value on the row whose key and current lock
	 * match this object.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(128);

		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;

		// Refreshes FEC_HOR_ACT on each update unless the caller set or nulled it.
		if (!this.fecHorActModified) {
			setFecHorAct(new Date(System.currentTimeMillis()));
		}

		// The WHERE clause binds this same field, so after the key is changed through its setter,
		// the row matched is the one holding the new key.
		if (this.idDegeFuncionGrupodescModified) {
			strSet.append(cFirstTime).append("ID_DEGE_FUNCION_GRUPODESC").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.idDegeDescargoModified) {
			strSet.append(cFirstTime).append("ID_DEGE_DESCARGO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.codModoFuncionamModified) {
			strSet.append(cFirstTime).append("COD_MODO_FUNCIONAM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.fecHorActModified) {
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Appended after the last separator, so OPTIMIST_LOCK is in every SET list.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(95 + strSet.length());
			strSentence.append("UPDATE CENOPE_DEGE_FUNCION_GRUPODESC SET ").append(strSet).append(" WHERE ID_DEGE_FUNCION_GRUPODESC=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (this.idDegeFuncionGrupodescModified) {
					if (this.idDegeFuncionGrupodescNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idDegeFuncionGrupodesc);
					}

					iIndex++;
				}

				if (this.idDegeDescargoModified) {
					if (this.idDegeDescargoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idDegeDescargo);
					}

					iIndex++;
				}

				if (this.codModoFuncionamModified) {
					if (this.codModoFuncionamNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codModoFuncionam);
					}

					iIndex++;
				}

				if (this.fecHorActModified) {
					if (this.fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
					}

					iIndex++;
				}

				if (this.codUsuarioActModified) {
					if (this.codUsuarioActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuarioAct);
					}

					iIndex++;
				}

				// the optimistic lock counter wraps back to 1 after 99
				if (this.optimistLock < 99) {
					// For example, a row read with lock 41 is written with 42 and matched on 41;
					// one read with 99 is written with 1 and matched on 99.
					lNextOptimistLock = this.optimistLock + 1L;
				} else {
					lNextOptimistLock = 1L;
				}

				// The last three parameters are the new lock in SET, then the key and the old lock
				// in WHERE.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idDegeFuncionGrupodesc);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);

				// No row matched: either the key is absent or another writer changed the lock
				// since this object read it. The object's lock and flags are then left as they
				// were.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_FUNCION_GRUPODESC");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}

			// The lock moves on only after success, so the object keeps matching the row for its
			// next update or delete.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	}

	/**
	 * Deletes the row only if both the key and the lock still match this object.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idDegeFuncionGrupodesc);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);

			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_FUNCION_GRUPODESC");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		// Marks every column as modified, so inserting this object again writes all of them.
		this.setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the key, otherwise a loaded object with no modified flags.
	 */
	public static CenopeDegeFuncionGrupodesc read(Connection _connection, long _idDegeFuncionGrupodesc) throws SQLException {
		CenopeDegeFuncionGrupodesc refCenopeDegeFuncionGrupodesc = new CenopeDegeFuncionGrupodesc();

		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idDegeFuncionGrupodesc);
		iIndex++;


		ResultSet rs = ps.executeQuery();

		if (rs.next()) {
			refCenopeDegeFuncionGrupodesc.loadResultSet(rs);
		} else {
			refCenopeDegeFuncionGrupodesc = null;
		}

		// Closing the statement also closes its result set under JDBC.
		ps.close();

		return refCenopeDegeFuncionGrupodesc;
	}

	/**
	 * Reads the current row by column name; wasNull after each getter sets that column's null
	 * flag, and numeric nulls arrive as 0.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idDegeFuncionGrupodesc = _rs.getLong("ID_DEGE_FUNCION_GRUPODESC");
		this.idDegeFuncionGrupodescNull = _rs.wasNull();

		this.idDegeDescargo = _rs.getLong("ID_DEGE_DESCARGO");
		this.idDegeDescargoNull = _rs.wasNull();

		this.codModoFuncionam = _rs.getString("COD_MODO_FUNCIONAM");
		this.codModoFuncionamNull = _rs.wasNull();

		// The column is read a second time to build the stored Date; wasNull below refers to that
		// last read of FEC_HOR_ACT.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();

		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();

		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();

		// Loaded values count as unmodified, so an update right after a load writes only
		// FEC_HOR_ACT and the lock.
		resetModifiedFlags();
	}

	/**
	 * Null or blank WHERE and ORDER BY texts are left out; the rest go into the SQL as given.
	 * Returns a Vector of loaded objects, empty when nothing matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_DEGE_FUNCION_GRUPODESC ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeDegeFuncionGrupodesces = new Vector();

		while (ls_rs.next()) {
			CenopeDegeFuncionGrupodesc myCenopeDegeFuncionGrupodesc = new CenopeDegeFuncionGrupodesc();
			myCenopeDegeFuncionGrupodesc.loadResultSet(ls_rs);
			myCenopeDegeFuncionGrupodesces.addElement(myCenopeDegeFuncionGrupodesc);
		}

		ls_rs.close();
		myStatement.close();
		return myCenopeDegeFuncionGrupodesces;
	}

	/**
	 * Leaves the statement and result set open; the caller reads rows through the iterator and
	 * must call its close to release both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_DEGE_FUNCION_GRUPODESC ";

		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}

		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeDegeFuncionGrupodesces = new SQLIterator(ls_rs);
		return itCenopeDegeFuncionGrupodesces;
	}

	/**
	 * COUNT(*) yields one row even when nothing matches, so the result is read without checking
	 * next().
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_FUNCION_GRUPODESC ";

		if (_where != null && _where.trim().length() > 0) {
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
	 * Generic sum function
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// The column name is pasted into the SQL. SUM over no rows gives SQL NULL, which getDouble
		// reports as 0.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEGE_FUNCION_GRUPODESC ";

		if (_where != null && _where.trim().length() > 0) {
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
	 * Perform a grouping function applied to the table fields
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		// Both the function name and the column are pasted into the SQL. Returns null when no row
		// comes back or the result is SQL NULL.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEGE_FUNCION_GRUPODESC ";

		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
              Object obj_result = null;

		if (ls_rs.next()) {
                    obj_result = ls_rs.getObject("CALCULATION");

                    // BigDecimal results become Double and Timestamp results become java.sql.Date;
                    // any other type, such as a String, is returned as the driver gave it.
                    if (obj_result instanceof BigDecimal) {
                    	obj_result = new Double(((BigDecimal)obj_result).doubleValue());
                    } else if (obj_result instanceof Timestamp) {
                    	obj_result = new Date( ((Timestamp)obj_result).getTime() );
                    }
           }

		ls_rs.close();
		myStatement.close();

              return obj_result;
	}

	/**
	 * Get the maximum value of a table field.
	 *
	 * @param _connection Database connection
	 * @param _where Searched criteria
	 * @param _columnName The table field
	 * @return The maximum value; numeric results are returned as Double and timestamps as Date.
	 * @throws java.sql.SQLException
	 *
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Same conversions as maxByCriteria, using MIN.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	public void newId(Connection _connection) throws SQLException {
		// Takes the next value of sequence CENOPE_SEQ_DEGE_FUNC_GRUPDESC from the default
		// generator, passing it this class name and the caller's connection, and sets it as the
		// key, which marks the key as modified.
		this.setIdDegeFuncionGrupodesc(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DEGE_FUNC_GRUPDESC", getClass().getName(), _connection));
	}

	/**
	 * Borrows a pooled connection for the sequence call and returns it in finally, even if the
	 * call throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try {
			conn = refPool.getConnection();
			this.newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Reads one row ahead: the constructor already calls next(), so ne records whether a row is
	 * waiting to be returned.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			this.ne = this.rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return this.ne;
		}

		/**
		 * Loads the waiting row into a new object and then advances; throws NoSuchElementException
		 * once the rows run out.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeDegeFuncionGrupodesc myCenopeDegeFuncionGrupodesc = new CenopeDegeFuncionGrupodesc();
				myCenopeDegeFuncionGrupodesc.loadResultSet(this.rs);
				this.ne = this.rs.next();
				return myCenopeDegeFuncionGrupodesc;
			} else {
				throw new NoSuchElementException();
			}
		}

		@Override
		public void close() throws SQLException {
			// The statement is fetched before the result set closes, because JDBC methods on a
			// closed result set throw.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}
}

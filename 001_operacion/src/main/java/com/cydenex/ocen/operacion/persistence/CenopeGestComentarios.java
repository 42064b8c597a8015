/*
 * Maps rows of table CENOPE_GEST_COMENTARIOS to objects and reads and writes them through JDBC.
 * Each column is held as a value plus a null flag and a modified flag. Setters raise the modified
 * flag, and insert and update send only the modified columns; a successful write or load clears
 * the flags again. The class manages OPTIMIST_LOCK itself: it sets it to 1 on insert, advances it
 * on update, and checks it in the WHERE clause of update and delete, so a row changed elsewhere
 * raises GcgcCorruptedRegisterException. Static methods run read, search, count and aggregate
 * queries and build instances through loadResultSet, and new keys come from newId.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Handler class representing a Persistent Database Entity.<br>
 * This class handles SQL access to the underlying database table.
 */
public class CenopeGestComentarios {

	// ========================= STATIC ========================================
	// Cached SQLs
	// => Basic Inserts
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_GEST_COMENTARIOS(ID_GEST_COMENTARIO,COD_USUARIO_ACT,FEC_HOR_ACT,ID_IND_INST,FEC_HOR_COMENTARIO_TS,COD_USUARIO_COMENTARIO,DES_COMENTARIO,OPTIMIST_LOCK) "
			+ "VALUES(?,?,?,?,?,?,?,?)";

	// => Basic Delete
	private static final String SQL_DELETE = "DELETE FROM CENOPE_GEST_COMENTARIOS WHERE ID_GEST_COMENTARIO=? AND OPTIMIST_LOCK=?";

	// => Basic Read
	private static final String SQL_READ = "SELECT * FROM CENOPE_GEST_COMENTARIOS WHERE ID_GEST_COMENTARIO=?";

	// ======================== END STATIC =====================================

	// ATRIBUTES
	private long idGestComentario;
	/**
	 * Every column keeps three fields: the value, a Null flag that means SQL NULL, and a Modified
	 * flag that tells insert and update whether to include the column. A new object starts with
	 * every column null and none modified.
	 */
	private boolean idGestComentarioNull = true;
	private boolean idGestComentarioModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idIndInst;
	private boolean idIndInstNull = true;
	private boolean idIndInstModified = false;
	private Timestamp fecHorComentarioTs;
	private boolean fecHorComentarioTsNull = true;
	private boolean fecHorComentarioTsModified = false;
	private String codUsuarioComentario;
	private boolean codUsuarioComentarioNull = true;
	private boolean codUsuarioComentarioModified = false;
	private String desComentario;
	private boolean desComentarioNull = true;
	private boolean desComentarioModified = false;

	// GETTERS & SETTERS
	public long getIdGestComentario() {
		return this.idGestComentario;
	}

	/**
	 * Marks the key as modified and non-null, so even 0 is written as the number 0 rather than
	 * NULL.
	 */
	public void setIdGestComentario(long _idGestComentario) {
		this.idGestComentario = _idGestComentario;
		this.idGestComentarioModified = true;
		this.idGestComentarioNull = false;
	}

	/**
	 * Keeps 0 in the field but sets the null flag, so insert and update bind SQL NULL here.
	 */
	public void setNullIdGestComentario() {
		this.idGestComentario = 0;
		this.idGestComentarioModified = true;
		this.idGestComentarioNull = true;
	}

	/**
	 * Delegates to sumByCriteria, which returns 0 when no rows match.
	 */
	public static double sumIdGestComentario(Connection _connection,
			String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_GEST_COMENTARIO");
	}

	public boolean isNullIdGestComentario() {
		return this.idGestComentarioNull;
	}

	/**
	 * Both Java null and the literal text "null" come back as "". For example, after
	 * setCodUsuarioAct("null") this returns "", yet isNullCodUsuarioAct stays false, because the
	 * setter only checks for Java null.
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

	/**
	 * Passing null here has the same effect as setNullCodUsuarioAct, because the null flag is
	 * derived from the stored value.
	 */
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

	public Date getFecHorAct() {
		return this.fecHorAct;
	}

	/**
	 * The value is stored after passing through SQLLanguageHelper.simpleDateWithoutTime, and the
	 * null flag is taken from that result. setFecHorActExtended stores the date unchanged instead.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/** Sets the date as given, keeping its time part. */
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

	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * update and delete put this value in their WHERE clause, so it must equal the row's current
	 * lock. insert and update overwrite it with the value they write.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	public long getIdIndInst() {
		return this.idIndInst;
	}

	public void setIdIndInst(long _idIndInst) {
		this.idIndInst = _idIndInst;
		this.idIndInstModified = true;
		this.idIndInstNull = false;
	}

	public void setNullIdIndInst() {
		this.idIndInst = 0;
		this.idIndInstModified = true;
		this.idIndInstNull = true;
	}

	public static double sumIdIndInst(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ID_IND_INST");
	}

	public boolean isNullIdIndInst() {
		return this.idIndInstNull;
	}

	public Timestamp getFecHorComentarioTs() {
		return this.fecHorComentarioTs;
	}

	public void setFecHorComentarioTs(Timestamp _fecHorComentarioTs) {
		this.fecHorComentarioTs = _fecHorComentarioTs;
		this.fecHorComentarioTsModified = true;
		this.fecHorComentarioTsNull = (this.fecHorComentarioTs == null);
	}

	public void setNullFecHorComentarioTs() {
		this.fecHorComentarioTs = null;
		this.fecHorComentarioTsModified = true;
		this.fecHorComentarioTsNull = true;
	}

	public boolean isNullFecHorComentarioTs() {
		return this.fecHorComentarioTsNull;
	}

	/**
	 * Follows the same empty-string rule as getCodUsuarioAct.
	 */
	public String getCodUsuarioComentario() {
		if (this.codUsuarioComentario == null) {
			return "";
		}
		if (this.codUsuarioComentario.equals("null")) {
			return "";
		}
		return this.codUsuarioComentario;
	}

	public void setCodUsuarioComentario(String _codUsuarioComentario) {
		this.codUsuarioComentario = _codUsuarioComentario;
		this.codUsuarioComentarioModified = true;
		this.codUsuarioComentarioNull = (this.codUsuarioComentario == null);
	}

	public void setNullCodUsuarioComentario() {
		this.codUsuarioComentario = null;
		this.codUsuarioComentarioModified = true;
		this.codUsuarioComentarioNull = true;
	}

	public boolean isNullCodUsuarioComentario() {
		return this.codUsuarioComentarioNull;
	}

	/**
	 * Follows the same empty-string rule as getCodUsuarioAct.
	 */
	public String getDesComentario() {
		if (this.desComentario == null) {
			return "";
		}
		if (this.desComentario.equals("null")) {
			return "";
		}
		return this.desComentario;
	}

	public void setDesComentario(String _desComentario) {
		this.desComentario = _desComentario;
		this.desComentarioModified = true;
		this.desComentarioNull = (this.desComentario == null);
	}

	public void setNullDesComentario() {
		this.desComentario = null;
		this.desComentarioModified = true;
		this.desComentarioNull = true;
	}

	public boolean isNullDesComentario() {
		return this.desComentarioNull;
	}

	/**
	 * Builds the copy through the public setters, so every column of the new object is marked
	 * modified whatever the source's flags were, and an insert of the copy writes every column.
	 * Strings pass through the getters, so a stored "null" text becomes "". The date goes through
	 * setFecHorActExtended to keep its time part. The Timestamp and Date references are shared
	 * with the source.
	 */
	public CenopeGestComentarios copy() {
		CenopeGestComentarios newObj = new CenopeGestComentarios();
		if (this.idGestComentarioNull) {
			newObj.setNullIdGestComentario();
		} else {
			newObj.setIdGestComentario(this.getIdGestComentario());
		}
		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorActExtended(this.getFecHorAct());
		}
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if (this.idIndInstNull) {
			newObj.setNullIdIndInst();
		} else {
			newObj.setIdIndInst(this.getIdIndInst());
		}
		if (this.fecHorComentarioTsNull) {
			newObj.setNullFecHorComentarioTs();
		} else {
			newObj.setFecHorComentarioTs(this.getFecHorComentarioTs());
		}
		if (this.codUsuarioComentarioNull) {
			newObj.setNullCodUsuarioComentario();
		} else {
			newObj.setCodUsuarioComentario(this.getCodUsuarioComentario());
		}
		if (this.desComentarioNull) {
			newObj.setNullDesComentario();
		} else {
			newObj.setDesComentario(this.getDesComentario());
		}
		return newObj;
	}

	// AUXILIAR METHODS
	protected void resetModifiedFlags() {
		this.idGestComentarioModified = false;
		this.codUsuarioActModified = false;
		this.fecHorActModified = false;
		this.optimistLockModified = false;
		this.idIndInstModified = false;
		this.fecHorComentarioTsModified = false;
		this.codUsuarioComentarioModified = false;
		this.desComentarioModified = false;
	}

	/**
	 * delete uses this so the same object can be inserted again with every column included.
	 */
	protected void setModifiedFlags() {
		this.idGestComentarioModified = true;
		this.codUsuarioActModified = true;
		this.fecHorActModified = true;
		this.optimistLockModified = true;
		this.idIndInstModified = true;
		this.fecHorComentarioTsModified = true;
		this.codUsuarioComentarioModified = true;
		this.desComentarioModified = true;
	}

	// SQL METHODS
	public boolean insert(Connection _connection) throws SQLException {
		// Builds the column list and the placeholder list side by side, one entry for each
		// modified column. OPTIMIST_LOCK is always added last.
		StringBuffer strColumns = new StringBuffer(149);
		StringBuffer strValues = new StringBuffer(24);
		// The separator starts as a space and becomes a comma after the first entry, so the lists
		// never start with a comma.
		char cFirstTime = ' ';
		if (this.idGestComentarioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_GEST_COMENTARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idIndInstModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_IND_INST");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecHorComentarioTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_COMENTARIO_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codUsuarioComentarioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_COMENTARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.desComentarioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_COMENTARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended whether or not anything was modified. For example, with only
		// desComentario set, the columns read ' "DES_COMENTARIO","OPTIMIST_LOCK"' and the values
		// read ' ?,?'.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// The 47 extra characters size the buffer for the fixed text: 36 for the INSERT prefix
		// with its opening parenthesis, 10 for ") VALUES (" and 1 for the closing parenthesis.
		StringBuffer strSentence = new StringBuffer(
				47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_GEST_COMENTARIOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			// Parameters must be bound in the same order in which the columns were appended above.
			// If the two orders differ, values land in the wrong columns.
			if (this.idGestComentarioModified) {
				if (this.idGestComentarioNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idGestComentario);
				}
				iIndex++;
			}
			if (this.codUsuarioActModified) {
				if (this.codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}
			if (this.fecHorActModified) {
				if (this.fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					// FEC_HOR_ACT is bound as a Timestamp built from the milliseconds, so any time
					// part kept by setFecHorActExtended reaches the database.
					ps.setTimestamp(iIndex,
							new Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (this.idIndInstModified) {
				if (this.idIndInstNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idIndInst);
				}
				iIndex++;
			}
			if (this.fecHorComentarioTsModified) {
				if (this.fecHorComentarioTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, this.fecHorComentarioTs);
				}
				iIndex++;
			}
			if (this.codUsuarioComentarioModified) {
				if (this.codUsuarioComentarioNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuarioComentario);
				}
				iIndex++;
			}
			if (this.desComentarioModified) {
				if (this.desComentarioNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.desComentario);
				}
				iIndex++;
			}
			// Manual insertion of optimistLock
			ps.setLong(iIndex, 1);
			// The lock held in memory is set to the 1 just bound, so a later update or delete
			// matches the new row.
			this.setOptimistLock(1);

			ps.executeUpdate();

		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// This line is reached only when executeUpdate returns normally; on an exception the
		// modified flags keep their values.
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column in the fixed order of SQL_INSERT_ALL and ignores the modified flags. A
	 * null flag becomes SQL NULL, and the lock is always 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (this.idGestComentarioNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idGestComentario);
			}
			iIndex++;
			if (this.codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUsuarioAct);
			}
			iIndex++;
			if (this.fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex,
						new Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;
			if (this.idIndInstNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idIndInst);
			}
			iIndex++;
			if (this.fecHorComentarioTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				// Rebuilding the Timestamp from getTime() keeps milliseconds but not finer
				// nanoseconds, whereas insert and update bind the Timestamp object itself.
				ps.setTimestamp(iIndex,
						new Timestamp(this.fecHorComentarioTs.getTime()));
			}
			iIndex++;
			if (this.codUsuarioComentarioNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUsuarioComentario);
			}
			iIndex++;
			if (this.desComentarioNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.desComentario);
			}
			iIndex++;
			// Manual insertion of optimistLock
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);

			ps.executeUpdate();

		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Sends only the modified columns plus the next lock value, and matches the row by key and
	 * current lock.
	 */
	public boolean update(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(165);
		char cFirstTime = ' ';
		// If no column is modified, no statement runs, the lock stays as it is, and the method
		// still returns true.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (this.idGestComentarioModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_GEST_COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idIndInstModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_IND_INST");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorComentarioTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_COMENTARIO_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioComentarioModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.desComentarioModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock assignment is appended in every case but does not set hasColumnToUpdate, so a
		// change to the lock alone never triggers an update.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			// The 82 extra characters cover the 35-character "UPDATE ... SET " prefix and the
			// 47-character WHERE clause.
			StringBuffer strSentence = new StringBuffer(82 + strSet.length());
			strSentence.append("UPDATE CENOPE_GEST_COMENTARIOS SET ");
			strSentence.append(strSet);
			strSentence
					.append(" WHERE ID_GEST_COMENTARIO=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (this.idGestComentarioModified) {
					if (this.idGestComentarioNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idGestComentario);
					}
					iIndex++;
				}
				if (this.codUsuarioActModified) {
					if (this.codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuarioAct);
					}
					iIndex++;
				}
				if (this.fecHorActModified) {
					if (this.fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex,
								new Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (this.idIndInstModified) {
					if (this.idIndInstNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idIndInst);
					}
					iIndex++;
				}
				if (this.fecHorComentarioTsModified) {
					if (this.fecHorComentarioTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, this.fecHorComentarioTs);
					}
					iIndex++;
				}
				if (this.codUsuarioComentarioModified) {
					if (this.codUsuarioComentarioNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuarioComentario);
					}
					iIndex++;
				}
				if (this.desComentarioModified) {
					if (this.desComentarioNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.desComentario);
					}
					iIndex++;
				}

				// Manual setting of optimistLock
				if (this.optimistLock < 99) {
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// WHERE
				psUpdate.setLong(iIndex, this.idGestComentario);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);

				int iRows = psUpdate.executeUpdate();

				// Zero rows means no row with this key still holds the expected lock. For example,
				// another writer already moved it from 5 to 6, or the row was deleted.
				if (iRows == 0) {
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENOPE_GEST_COMENTARIOS");
				}

			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// Updating modified flags
			this.setOptimistLock(lNextOptimistLock);

			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes by key and current lock, and throws if no row matched.
	 */
	public boolean delete(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, this.idGestComentario);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);

			int iRows = ps.executeUpdate();
			if (iRows == 0) {
				throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_GEST_COMENTARIOS");
			}

		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// After the row is gone, every column is marked modified, so calling insert on this object
		// writes all of its fields back.
		this.setModifiedFlags();

		return true;
	}

	// AUXILIAR STATIC BUILDERS
	public static CenopeGestComentarios read(Connection _connection,
			long _idGestComentario) throws SQLException {
		CenopeGestComentarios refCenopeGestComentarios = new CenopeGestComentarios();

		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idGestComentario);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeGestComentarios.loadResultSet(rs);
		} else {
			refCenopeGestComentarios = null;
		}
		ps.close();

		return refCenopeGestComentarios;
	}

	/**
	 * Reads the current row by column name and takes each null flag from wasNull right after its
	 * read. A NULL number is stored as 0 with its null flag true.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idGestComentario = _rs.getLong("ID_GEST_COMENTARIO");
		this.idGestComentarioNull = _rs.wasNull();

		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();

		// getDate is called a second time when the value is non-null, so the wasNull below refers
		// to the last read of this column in both branches.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT")
					.getTime());
		} else {
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();

		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();

		this.idIndInst = _rs.getLong("ID_IND_INST");
		this.idIndInstNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_COMENTARIO_TS") != null) {
			this.fecHorComentarioTs = _rs.getTimestamp("FEC_HOR_COMENTARIO_TS");
		} else {
			this.fecHorComentarioTs = null;
		}
		this.fecHorComentarioTsNull = _rs.wasNull();

		this.codUsuarioComentario = _rs.getString("COD_USUARIO_COMENTARIO");
		this.codUsuarioComentarioNull = _rs.wasNull();

		this.desComentario = _rs.getString("DES_COMENTARIO");
		this.desComentarioNull = _rs.wasNull();

		// Integrity
		this.resetModifiedFlags();
	}

	// SEARCH
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// _where and _sort are appended as raw SQL text, so they must be valid fragments for this
		// table. Null or blank text skips the clause. No matching rows gives an empty Vector.
		String query = "SELECT * FROM CENOPE_GEST_COMENTARIOS ";
		// where clause
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		// sort clause
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}

		// The whole result is loaded before the statement is closed, so the returned objects do
		// not depend on an open cursor.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopeGestComentarioses = new Vector();
		while (ls_rs.next()) {
			CenopeGestComentarios myCenopeGestComentarios = new CenopeGestComentarios();
			myCenopeGestComentarios.loadResultSet(ls_rs);
			myCenopeGestComentarioses.addElement(myCenopeGestComentarios);
		}
		ls_rs.close();
		myStatement.close();

		return myCenopeGestComentarioses;
	}

	/**
	 * The Statement and ResultSet stay open after this returns. The caller must call close on the
	 * returned iterator, which closes both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_GEST_COMENTARIOS ";
		// where clause
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		// sort clause
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Pointer close will be made by returned SQLIterator
		ISQLIterator itCenopeGestComentarioses = new SQLIterator(ls_rs);
		return itCenopeGestComentarioses;
	}

	/**
	 * COUNT always yields exactly one row, so the result of next() is not checked.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_GEST_COMENTARIOS ";
		// where clause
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
	 * SUM over no matching rows is SQL NULL, which getDouble returns as 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName
				+ ") AS SUMATORY FROM CENOPE_GEST_COMENTARIOS ";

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
	 * _function and _columnName are placed into the SQL as text. Over no matching rows the
	 * aggregate is NULL, and the method returns null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENOPE_GEST_COMENTARIOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results are turned into Double and timestamps into java.sql.Date. For
			// example, a BigDecimal of 12 becomes 12.0, and a Timestamp keeps its milliseconds as
			// a Date.
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(
						((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Applies MAX through functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Applies MIN through functionByCriteria.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of CENOPE_SEQ_GEST_COMENTARIOS from the default generator and stores it
	 * through the setter, so the key is marked modified for the next insert.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdGestComentario(SequenceGeneratorManager.getInstance()
				.getDefaultGenerator().getSequence("CENOPE_SEQ_GEST_COMENTARIOS",
						getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the shared Pool and returns it in the finally block, even when the
	 * sequence call throws.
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

	// END AUXILIAR STATIC BUILDERS

	protected static class SQLIterator implements ISQLIterator {
		/**
		 * The cursor is shared with the caller's query; this iterator advances it and closes it.
		 */
		ResultSet rs;
		/**
		 * True while the cursor sits on a row that next() has not yet returned.
		 */
		boolean ne;

		/**
		 * Moves to the first row at once, so an empty result makes hasNext false from the start.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			this.ne = this.rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row, then moves the cursor ahead before returning the object. Once the
		 * rows run out it throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (this.hasNext()) {
				CenopeGestComentarios myCenopeGestComentarios = new CenopeGestComentarios();
				myCenopeGestComentarios.loadResultSet(rs);
				this.ne = this.rs.next();
				return myCenopeGestComentarios;
			} else {
				throw new NoSuchElementException();
			}
		}

		/**
		 * The Statement is fetched before the ResultSet is closed, because JDBC methods on a
		 * closed ResultSet throw SQLException.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}

/*
 * Maps rows of the CENOPE_INTE_CONCEPTOS_VALORES table to objects and back over JDBC. Each column
 * is held as a value plus a null flag and a modified flag: setters raise the modified flag, while
 * loadResultSet and successful writes clear it, and insert and update use those flags to choose
 * which columns go into the SQL they build. Writes keep an OPTIMIST_LOCK counter: inserts start it
 * at 1, and update and delete match the row on its id and current counter, throwing
 * GcgcCorruptedRegisterException when no row matches. Static helpers read one row by id, run
 * WHERE/ORDER BY searches into a Vector or a lazy iterator, compute COUNT, SUM, MAX and MIN, and
 * newId draws the id from a named sequence.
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

public class CenopeInteConceptosValores {

	/**
	 * Fixed column list for insertAll; the bind order there must follow this list exactly, with
	 * COD_USUARIO_ACT as parameter 7 and OPTIMIST_LOCK as parameter 8.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INTE_CONCEPTOS_VALORES"
			+ "(ID_CONCEPTO_VALOR,ID_ININ_INCIDENCIA,ID_INTE_CONCEPTO,FECHA,VALOR,FEC_HOR_ACT,COD_USUARIO_ACT,OPTIMIST_LOCK) "
			+ "VALUES(?,?,?,?,?,?,?,?)";

	/**
	 * Matching the lock as well as the id means a row whose counter has moved on since this object
	 * read it is left alone, and delete then reports zero affected rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_INTE_CONCEPTOS_VALORES "
			+ "WHERE ID_CONCEPTO_VALOR=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ = "SELECT * FROM CENOPE_INTE_CONCEPTOS_VALORES WHERE ID_CONCEPTO_VALOR=?";

	/**
	 * Every column uses the same three fields: the value, a Null flag that starts true so a new
	 * object is all-null, and a Modified flag that starts false so a new object contributes
	 * nothing to insert or update until a setter runs.
	 */
	private long idConceptoValor;
	private boolean idConceptoValorNull = true;
	private boolean idConceptoValorModified = false;
	private long idIninIncidencia;
	private boolean idIninIncidenciaNull = true;
	private boolean idIninIncidenciaModified = false;
	private long idInteConcepto;
	private boolean idInteConceptoNull = true;
	private boolean idInteConceptoModified = false;
	private Date fecha;
	private boolean fechaNull = true;
	private boolean fechaModified = false;
	private double valor;
	private boolean valorNull = true;
	private boolean valorModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	public long getIdConceptoValor() {
		return this.idConceptoValor;
	}

	/**
	 * Any explicit set, even to 0, counts as non-null and marks the column for the next insert or
	 * update.
	 */
	public void setIdConceptoValor(long _idConceptoValor) {
		this.idConceptoValor = _idConceptoValor;
		this.idConceptoValorModified = true;
		this.idConceptoValorNull = false;
	}

	/**
	 * The primitive is zeroed only for tidiness; writers check the Null flag and bind SQL NULL, so
	 * the 0 is never sent.
	 */
	public void setNullIdConceptoValor() {
		this.idConceptoValor = 0;
		this.idConceptoValorModified = true;
		this.idConceptoValorNull = true;
	}

	/**
	 * The column name is a fixed literal, so only _where comes from the caller; the numeric sum
	 * comes back as a double.
	 */
	public static double sumIdConceptoValor(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_CONCEPTO_VALOR");
	}

	public boolean isNullIdConceptoValor() {
		return this.idConceptoValorNull;
	}

	public long getIdIninIncidencia() {
		return this.idIninIncidencia;
	}

	public void setIdIninIncidencia(long _idIninIncidencia) {
		this.idIninIncidencia = _idIninIncidencia;
		this.idIninIncidenciaModified = true;
		this.idIninIncidenciaNull = false;
	}

	public void setNullIdIninIncidencia() {
		this.idIninIncidencia = 0;
		this.idIninIncidenciaModified = true;
		this.idIninIncidenciaNull = true;
	}

	public static double sumIdIninIncidencia(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_ININ_INCIDENCIA");
	}

	public boolean isNullIdIninIncidencia() {
		return this.idIninIncidenciaNull;
	}

	public long getIdInteConcepto() {
		return this.idInteConcepto;
	}

	public void setIdInteConcepto(long _idInteConcepto) {
		this.idInteConcepto = _idInteConcepto;
		this.idInteConceptoModified = true;
		this.idInteConceptoNull = false;
	}

	public void setNullIdInteConcepto() {
		this.idInteConcepto = 0;
		this.idInteConceptoModified = true;
		this.idInteConceptoNull = true;
	}

	public static double sumIdInteConcepto(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INTE_CONCEPTO");
	}

	public boolean isNullIdInteConcepto() {
		return this.idInteConceptoNull;
	}

	public Date getFecha() {
		return this.fecha;
	}

	public void setFecha(Date _fecha) {
		// The value is passed through SQLLanguageHelper.simpleDateWithoutTime before storing, and
		// the null flag is derived from what was stored, so a null argument leaves the column
		// flagged null.
		this.fecha = SQLLanguageHelper.simpleDateWithoutTime(_fecha);
		this.fechaModified = true;
		this.fechaNull = (this.fecha == null);
	}

	/**
	 * Stores the given date unchanged; copy uses this variant so a copied date keeps exactly the
	 * stored value.
	 */
	public void setFechaExtended(Date _fecha) {
		this.fecha = _fecha;
		this.fechaModified = true;
		this.fechaNull = (this.fecha == null);
	}

	public void setNullFecha() {
		this.fecha = null;
		this.fechaModified = true;
		this.fechaNull = true;
	}

	public boolean isNullFecha() {
		return this.fechaNull;
	}

	public double getValor() {
		return this.valor;
	}

	public void setValor(double _valor) {
		this.valor = _valor;
		this.valorModified = true;
		this.valorNull = false;
	}

	public void setNullValor() {
		this.valor = 0;
		this.valorModified = true;
		this.valorNull = true;
	}

	public static double sumValor(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "VALOR");
	}

	public boolean isNullValor() {
		return this.valorNull;
	}

	public Date getFecHorAct() {
		return this.fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct) {
		// Same handling as setFecha: the stored value goes through simpleDateWithoutTime and the
		// null flag follows the stored result; use setFecHorActExtended to keep the value as
		// given.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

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
	 * Also called by insert, insertAll and update to record the counter they wrote, which is the
	 * value a later update or delete must match.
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

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	/**
	 * Callers never get null here: a missing value and the literal text "null" both come back as
	 * the empty string, while isNullCodUsuarioAct still reports the real null state.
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

	/**
	 * Builds a detached object field by field, going through the setters so every column of the
	 * copy is flagged modified; inserting the copy therefore writes all columns, including
	 * explicit NULLs.
	 */
	public CenopeInteConceptosValores copy() {
		CenopeInteConceptosValores newObj = new CenopeInteConceptosValores();
		if (this.idConceptoValorNull) {
			newObj.setNullIdConceptoValor();
		} else {
			newObj.setIdConceptoValor(getIdConceptoValor());
		}
		if (this.idIninIncidenciaNull) {
			newObj.setNullIdIninIncidencia();
		} else {
			newObj.setIdIninIncidencia(getIdIninIncidencia());
		}
		if (this.idInteConceptoNull) {
			newObj.setNullIdInteConcepto();
		} else {
			newObj.setIdInteConcepto(getIdInteConcepto());
		}
		if (this.fechaNull) {
			newObj.setNullFecha();
		} else {
			newObj.setFechaExtended(getFecha());
		}
		if (this.valorNull) {
			newObj.setNullValor();
		} else {
			newObj.setValor(getValor());
		}
		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		return newObj;
	}

	/**
	 * Called after successful writes and after loading, so the object then counts as matching the
	 * database row and a following update with no new set calls does nothing.
	 */
	protected void resetModifiedFlags() {
		this.idConceptoValorModified = false;
		this.idIninIncidenciaModified = false;
		this.idInteConceptoModified = false;
		this.fechaModified = false;
		this.valorModified = false;
		this.fecHorActModified = false;
		this.optimistLockModified = false;
		this.codUsuarioActModified = false;
	}

	/**
	 * Used after delete so that inserting the same object again writes every column.
	 */
	protected void setModifiedFlags() {
		this.idConceptoValorModified = true;
		this.idIninIncidenciaModified = true;
		this.idInteConceptoModified = true;
		this.fechaModified = true;
		this.valorModified = true;
		this.fecHorActModified = true;
		this.optimistLockModified = true;
		this.codUsuarioActModified = true;
	}

	/**
	 * Builds an INSERT naming only the modified columns plus OPTIMIST_LOCK, then binds the values
	 * in the same order; the two flag-checking passes must stay in step or values land in the
	 * wrong columns. Example: with only fecha and valor set, the columns are
	 * "FECHA","VALOR","OPTIMIST_LOCK", the values are ?,?,? and the binds are 1=fecha, 2=valor,
	 * 3=1. With no column modified, only OPTIMIST_LOCK is inserted.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// we insert the modified attributes and the optimist lock
		StringBuffer strColumns = new StringBuffer(124);
		StringBuffer strValues = new StringBuffer(24);
		// Holds the separator written before the next item: a space for the first and a comma
		// after that, so the lists need no trailing-comma cleanup.
		char cFirstTime = ' ';
		if (this.idConceptoValorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CONCEPTO_VALOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idIninIncidenciaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_ININ_INCIDENCIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idInteConceptoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INTE_CONCEPTO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fechaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.valorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VALOR");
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
		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always added, even if its flag is clear, so every inserted row starts
		// with a counter.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// The capacity is only a size hint for the buffer and does not limit the statement length.
		StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_INTE_CONCEPTOS_VALORES(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (this.idConceptoValorModified) {
				if (this.idConceptoValorNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idConceptoValor);
				}
				iIndex++;
			}
			if (this.idIninIncidenciaModified) {
				if (this.idIninIncidenciaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idIninIncidencia);
				}
				iIndex++;
			}
			if (this.idInteConceptoModified) {
				if (this.idInteConceptoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idInteConcepto);
				}
				iIndex++;
			}
			// Dates are bound as Timestamp built from the stored milliseconds, so any time of day
			// still in the value is sent as well.
			if (this.fechaModified) {
				if (this.fechaNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(this.fecha.getTime()));
				}
				iIndex++;
			}
			if (this.valorModified) {
				if (this.valorNull) {
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.valor);
				}
				iIndex++;
			}
			if (this.fecHorActModified) {
				if (this.fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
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
			ps.setLong(iIndex, 1);
			// The object's counter is set to 1 before the statement runs, so it already reads 1
			// even if executeUpdate throws; in that case the modified flags stay set.
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Flags are cleared only once the insert has succeeded, so a failed insert can be retried
		// with the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column from the fixed SQL_INSERT_ALL statement whether or not it was modified;
	 * columns never set go in as SQL NULL because their Null flags start true.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (this.idConceptoValorNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idConceptoValor);
			}
			iIndex++;
			if (this.idIninIncidenciaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idIninIncidencia);
			}
			iIndex++;
			if (this.idInteConceptoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idInteConcepto);
			}
			iIndex++;
			if (this.fechaNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(this.fecha.getTime()));
			}
			iIndex++;
			if (this.valorNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.valor);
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
	 * Builds "UPDATE ... SET <modified columns>, OPTIMIST_LOCK=? WHERE ID_CONCEPTO_VALOR=? AND
	 * OPTIMIST_LOCK=?" from the modified flags and binds the new values in that order, then the
	 * new counter, the id and the old counter. If nothing is modified, no statement runs, the
	 * flags are left as they are, and the method still returns true.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// we get the modified columns
		StringBuffer strSet = new StringBuffer(140);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Stays 1 unless the current counter is below 99, so the counter cycles 1 to 99 and back:
		// 5 becomes 6, 98 becomes 99, 99 becomes 1.
		long lNextOptimistLock = 1;
		if (this.idConceptoValorModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CONCEPTO_VALOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idIninIncidenciaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_ININ_INCIDENCIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idInteConceptoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INTE_CONCEPTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fechaModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.valorModified) {
			strSet.append(cFirstTime);
			strSet.append("VALOR");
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
		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// The counter's own modified flag is not checked, so a change made only through
		// setOptimistLock does not on its own trigger an update.
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(87 + strSet.length());
			strSentence.append("UPDATE CENOPE_INTE_CONCEPTOS_VALORES ");
			strSentence.append("SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_CONCEPTO_VALOR=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				// we set all the columns
				if (this.idConceptoValorModified) {
					if (this.idConceptoValorNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idConceptoValor);
					}
					iIndex++;
				}
				if (this.idIninIncidenciaModified) {
					if (this.idIninIncidenciaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idIninIncidencia);
					}
					iIndex++;
				}
				if (this.idInteConceptoModified) {
					if (this.idInteConceptoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idInteConcepto);
					}
					iIndex++;
				}
				if (this.fechaModified) {
					if (this.fechaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(this.fecha.getTime()));
					}
					iIndex++;
				}
				if (this.valorModified) {
					if (this.valorNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.valor);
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

				// the optimist lock
				if (this.optimistLock < 99) {
					lNextOptimistLock = (this.optimistLock + 1);
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idConceptoValor);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows means no row has this id with the counter held here, usually because
				// another write bumped it; the exception leaves this object's counter and flags
				// unchanged.
				if (psUpdate.executeUpdate() == 0) {
					// throw an exception if the register has changed.
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENOPE_INTE_CONCEPTOS_VALORES");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The in-memory counter moves forward only after the row was updated, keeping it equal
			// to the stored one for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			// we reset the flags
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes by id and current counter; if the row is gone or its counter has changed, no row
	 * matches and the exception is thrown.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idConceptoValor);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0) {
				// throw an exception if the register has changed.
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INTE_CONCEPTOS_VALORES");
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
	 * Returns null when no row has this id; otherwise a fully loaded object with all modified
	 * flags clear.
	 */
	public static CenopeInteConceptosValores read(Connection _connection, long _idConceptoValor) throws SQLException {
		CenopeInteConceptosValores refCenopeInteConceptosValores = new CenopeInteConceptosValores();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idConceptoValor);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			// we load it
			refCenopeInteConceptosValores.loadResultSet(rs);
		} else {
			refCenopeInteConceptosValores = null;
		}
		ps.close();
		return refCenopeInteConceptosValores;
	}

	/**
	 * Reads columns by name and records each null state through wasNull right after the matching
	 * get, so the get/wasNull pairs must stay adjacent and in order.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idConceptoValor = _rs.getLong("ID_CONCEPTO_VALOR");
		this.idConceptoValorNull = _rs.wasNull();
		this.idIninIncidencia = _rs.getLong("ID_ININ_INCIDENCIA");
		this.idIninIncidenciaNull = _rs.wasNull();
		this.idInteConcepto = _rs.getLong("ID_INTE_CONCEPTO");
		this.idInteConceptoNull = _rs.wasNull();
		// The date is read a second time to copy it into a java.sql.Date; the following wasNull
		// refers to that last read.
		if (_rs.getDate("FECHA") != null) {
			this.fecha = new Date(_rs.getDate("FECHA").getTime());
		} else {
			this.fecha = null;
		}
		this.fechaNull = _rs.wasNull();
		this.valor = _rs.getDouble("VALOR");
		this.valorNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		// we reset the flags
		resetModifiedFlags();
	}

	/**
	 * Loads every matching row eagerly into a Vector of CenopeInteConceptosValores; _where and
	 * _sort are inserted into the SQL text verbatim and skipped when null or blank, so callers
	 * pass ready-made SQL fragments.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_INTE_CONCEPTOS_VALORES ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeInteConceptosValoreses = new Vector();
		CenopeInteConceptosValores myCenopeInteConceptosValores;
		while (ls_rs.next()) {
			myCenopeInteConceptosValores = new CenopeInteConceptosValores();
			myCenopeInteConceptosValores.loadResultSet(ls_rs);
			myCenopeInteConceptosValoreses.addElement(myCenopeInteConceptosValores);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeInteConceptosValoreses;
	}

	/**
	 * Returns a lazy iterator over the same query as search; the statement and result set stay
	 * open until the caller calls close on the iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_INTE_CONCEPTOS_VALORES ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query = query + " ORDER BY " + _sort + " ";
		}
		// the statement stays open until the iterator is closed
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeInteConceptosValoreses;
		itCenopeInteConceptosValoreses = new SQLIterator(ls_rs);
		return itCenopeInteConceptosValoreses;
	}

	/**
	 * COUNT(*) always yields exactly one row, so the single next() call needs no check.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INTE_CONCEPTOS_VALORES ";
		if ((_where != null) && (_where.trim().length() > 0)) {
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
	 * SUM over no matching rows gives SQL NULL, which getDouble returns as 0.0, so an empty match
	 * and a true zero total look the same.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INTE_CONCEPTOS_VALORES ";
		if ((_where != null) && (_where.trim().length() > 0)) {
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
	 * Runs an aggregate named by _function on _columnName and unifies the result type: BigDecimal
	 * becomes Double and Timestamp becomes java.sql.Date, while other types pass through. It
	 * returns null when there is no row or the aggregate is NULL, as with MAX or MIN over an empty
	 * match.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
			String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INTE_CONCEPTOS_VALORES ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			// we must adjust the return type
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				// we convert to Double
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				// we convert to java.sql.Date
				obj_result = new Date(((Timestamp) obj_result).getTime());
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
	 * Draws the next value of the CENOPE_SEQ_INTE_CONC_VALOR sequence from the default generator,
	 * passing this class's name, and stores it through the setter so the id is flagged for the
	 * next insert.
	 */
	public void newId(Connection _connection) throws SQLException {
		this.setIdConceptoValor(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
				"CENOPE_SEQ_INTE_CONC_VALOR", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a pooled connection just for fetching the sequence value and returns it in finally,
	 * even if the fetch throws.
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
	 * Read-ahead iterator: ne records whether the cursor sits on a row not yet handed out, so
	 * hasNext never moves the cursor and repeated calls give the same answer.
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			// Advancing once here positions the cursor on the first row, or reports an empty
			// result at once.
			this.ne = this.rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return this.ne;
		}

		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeInteConceptosValores myCenopeInteConceptosValores;
				myCenopeInteConceptosValores = new CenopeInteConceptosValores();
				myCenopeInteConceptosValores.loadResultSet(this.rs);
				// The object is built from the current row before the cursor moves, and the next
				// row's presence is recorded for hasNext.
				this.ne = this.rs.next();
				return myCenopeInteConceptosValores;
			}
			throw new NoSuchElementException();
		}

		@Override
		public void close() throws SQLException {
			// The statement is fetched before the result set is closed because it cannot be
			// reached through the result set afterwards; closing both frees the statement opened
			// by searchIterator.
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}

}

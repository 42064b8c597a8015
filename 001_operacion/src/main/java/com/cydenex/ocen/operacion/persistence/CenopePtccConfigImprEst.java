/*
 * Maps rows of table CENOPE_PTCC_CONFIG_IMPR_EST to objects and writes them back through JDBC.
 * Each column has a value, a null flag and a modified flag. Setters raise the modified flag, and
 * insert and update build their SQL from the modified columns only. loadResultSet fills an object
 * from a row and clears the flags. OPTIMIST_LOCK is written as 1 on insert and cycled from 1 to 99
 * on update, and update and delete also match the current lock, so a stale object changes no row
 * and raises GcgcCorruptedRegisterException. Static helpers splice caller text into SELECT, COUNT,
 * SUM, MIN and MAX queries, and newId takes ids from a named sequence.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * An instance holds one row: eight columns, each kept as a value plus two flags. A null flag
 * starts true and a modified flag starts false, so a fresh object reads as all-null and unchanged.
 */
public class CenopePtccConfigImprEst {

	/**
	 * The eight placeholders follow the column order here, and insertAll binds parameters 1 to 8
	 * in exactly that order. Reordering either one shifts values into the wrong columns.
	 */
	private final static String SQL_INSERT_ALL = "INSERT INTO " + "CENOPE_PTCC_CONFIG_IMPR_EST"
			+ "(ID_PTCC_CONFIG_IMPR_EST,ID_PERFIL_NODO,ID_PTCC_ESTADO,BOTON,ACTIVADO,FEC_HOR_ACT,COD_USUARIO_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

	/**
	 * Matching OPTIMIST_LOCK as well as the id means an object whose lock no longer matches the
	 * stored row deletes nothing.
	 */
	private final static String SQL_DELETE = "DELETE FROM " + "CENOPE_PTCC_CONFIG_IMPR_EST"
			+ " WHERE ID_PTCC_CONFIG_IMPR_EST=? AND OPTIMIST_LOCK=?";

	private final static String SQL_READ = "SELECT * FROM " + "CENOPE_PTCC_CONFIG_IMPR_EST"
			+ " WHERE ID_PTCC_CONFIG_IMPR_EST=?";

	/** Field ID_PTCC_CONFIG_IMPR_EST */
	private long idPtccConfigImprEst;

	/** Flag field ID_PTCC_CONFIG_IMPR_EST is null */
	private boolean idPtccConfigImprEstNull = true;

	/** Flag field ID_PTCC_CONFIG_IMPR_EST was modified */
	private boolean idPtccConfigImprEstModified = false;

	/** Field ID_PERFIL_NODO */
	private long idPerfilNodo;

	/** Flag field ID_PERFIL_NODO is null */
	private boolean idPerfilNodoNull = true;

	/** Flag field ID_PERFIL_NODO was modified */
	private boolean idPerfilNodoModified = false;

	/** Field ID_PTCC_ESTADO */
	private long idPtccEstado;

	/** Flag field ID_PTCC_ESTADO is null */
	private boolean idPtccEstadoNull = true;

	/** Flag field ID_PTCC_ESTADO was modified */
	private boolean idPtccEstadoModified = false;

	/** Field BOTON */
	private String boton;

	/** Flag field BOTON is null */
	private boolean botonNull = true;

	/** Flag field BOTON was modified */
	private boolean botonModified = false;

	/** Field ACTIVADO */
	private long activado;

	/** Flag field ACTIVADO is null */
	private boolean activadoNull = true;

	/** Flag field ACTIVADO was modified */
	private boolean activadoModified = false;

	/** Field FEC_HOR_ACT */
	private Date fecHorAct;

	/** Flag field FEC_HOR_ACT is null */
	private boolean fecHorActNull = true;

	/** Flag field FEC_HOR_ACT was modified */
	private boolean fecHorActModified = false;

	/** Field COD_USUARIO_ACT */
	private String codUsuarioAct;

	/** Flag field COD_USUARIO_ACT is null */
	private boolean codUsuarioActNull = true;

	/** Flag field COD_USUARIO_ACT was modified */
	private boolean codUsuarioActModified = false;

	/** Field OPTIMIST_LOCK */
	private long optimistLock;

	/** Flag field OPTIMIST_LOCK is null */
	private boolean optimistLockNull = true;

	/** Flag field OPTIMIST_LOCK was modified */
	private boolean optimistLockModified = false;

	public long getIdPtccConfigImprEst() {
		return idPtccConfigImprEst;
	}

	/**
	 * Stores the value, clears the null flag and marks the column modified, so the next insert or
	 * update includes it.
	 */
	public void setIdPtccConfigImprEst(long _idPtccConfigImprEst) {
		idPtccConfigImprEst = _idPtccConfigImprEst;
		idPtccConfigImprEstModified = true;
		idPtccConfigImprEstNull = false;
	}

	/**
	 * The field is zeroed, but the null flag makes insert and update bind SQL NULL rather than 0
	 * for this column.
	 */
	public void setNullIdPtccConfigImprEst() {
		idPtccConfigImprEst = 0L;
		idPtccConfigImprEstModified = true;
		idPtccConfigImprEstNull = true;
	}

	/**
	 * Delegates to sumByCriteria. The where text is placed into the SQL as given, and a null or
	 * blank one sums over the whole table.
	 */
	public static double sumIdPtccConfigImprEst(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PTCC_CONFIG_IMPR_EST");
	}

	public boolean isNullIdPtccConfigImprEst() {
		return idPtccConfigImprEstNull;
	}

	public long getIdPerfilNodo() {
		return idPerfilNodo;
	}

	public void setIdPerfilNodo(long _idPerfilNodo) {
		idPerfilNodo = _idPerfilNodo;
		idPerfilNodoModified = true;
		idPerfilNodoNull = false;
	}

	public void setNullIdPerfilNodo() {
		idPerfilNodo = 0L;
		idPerfilNodoModified = true;
		idPerfilNodoNull = true;
	}

	public static double sumIdPerfilNodo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PERFIL_NODO");
	}

	public boolean isNullIdPerfilNodo() {
		return idPerfilNodoNull;
	}

	public long getIdPtccEstado() {
		return idPtccEstado;
	}

	public void setIdPtccEstado(long _idPtccEstado) {
		idPtccEstado = _idPtccEstado;
		idPtccEstadoModified = true;
		idPtccEstadoNull = false;
	}

	public void setNullIdPtccEstado() {
		idPtccEstado = 0L;
		idPtccEstadoModified = true;
		idPtccEstadoNull = true;
	}

	public static double sumIdPtccEstado(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PTCC_ESTADO");
	}

	public boolean isNullIdPtccEstado() {
		return idPtccEstadoNull;
	}

	/**
	 * Returns "" both for a null value and for the literal four-character text "null". isNullBoton
	 * reports only a real null, so the two can disagree.
	 */
	public String getBoton() {
		if (boton == null) {
			return "";
		} else if (boton.equals("null")) {
			return "";
		} else {
			return boton;
		}
	}

	/**
	 * The null flag comes from the argument, so setBoton(null) behaves like setNullBoton.
	 */
	public void setBoton(String _boton) {
		boton = _boton;
		botonModified = true;
		botonNull = (boton == null);
	}

	public void setNullBoton() {
		boton = null;
		botonModified = true;
		botonNull = true;
	}

	public boolean isNullBoton() {
		return botonNull;
	}

	public long getActivado() {
		return activado;
	}

	public void setActivado(long _activado) {
		activado = _activado;
		activadoModified = true;
		activadoNull = false;
	}

	public void setNullActivado() {
		activado = 0L;
		activadoModified = true;
		activadoNull = true;
	}

	public static double sumActivado(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ACTIVADO");
	}

	public boolean isNullActivado() {
		return activadoNull;
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * A null argument marks the column null, which later binds SQL NULL of type DATE.
	 */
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

	/**
	 * Same conversion as getBoton: null and the text "null" both come back as "".
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) {
			return "";
		} else if (codUsuarioAct.equals("null")) {
			return "";
		} else {
			return codUsuarioAct;
		}
	}

	/**
	 * Passing null sets the null flag, so the column binds as SQL NULL of type VARCHAR.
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

	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * insert and insertAll overwrite this with 1, and update replaces it with the next lock value.
	 * In between it is the value compared in the WHERE of update and delete.
	 */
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
	 * Builds a new object through its setters, so every column of the copy is marked modified and
	 * an insert of the copy writes all eight columns. String columns pass through their getters,
	 * so a stored "null" text arrives in the copy as "". The Date object is shared by reference,
	 * not cloned.
	 */
	public CenopePtccConfigImprEst copy() {
		CenopePtccConfigImprEst newObj = new CenopePtccConfigImprEst();
		if (idPtccConfigImprEstNull) {
			newObj.setNullIdPtccConfigImprEst();
		} else {
			newObj.setIdPtccConfigImprEst(getIdPtccConfigImprEst());
		}
		if (idPerfilNodoNull) {
			newObj.setNullIdPerfilNodo();
		} else {
			newObj.setIdPerfilNodo(getIdPerfilNodo());
		}
		if (idPtccEstadoNull) {
			newObj.setNullIdPtccEstado();
		} else {
			newObj.setIdPtccEstado(getIdPtccEstado());
		}
		if (botonNull) {
			newObj.setNullBoton();
		} else {
			newObj.setBoton(getBoton());
		}
		if (activadoNull) {
			newObj.setNullActivado();
		} else {
			newObj.setActivado(getActivado());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct(getFecHorAct());
		}
		if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update and after loadResultSet. This is why a
	 * later update sends only columns changed since then.
	 */
	protected void resetModifiedFlags() {
		idPtccConfigImprEstModified = false;
		idPerfilNodoModified = false;
		idPtccEstadoModified = false;
		botonModified = false;
		activadoModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		optimistLockModified = false;
	}

	/**
	 * Called after delete, so every column counts as changed and a following insert writes all of
	 * them, nulls included.
	 */
	protected void setModifiedFlags() {
		idPtccConfigImprEstModified = true;
		idPerfilNodoModified = true;
		idPtccEstadoModified = true;
		botonModified = true;
		activadoModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		optimistLockModified = true;
	}

	/**
	 * Builds the column list and placeholder list from the modified flags, then binds values in
	 * the same order. cFirstTime is a space before the first entry and a comma after it. Example:
	 * with only BOTON and ACTIVADO modified, the columns become '
	 * "BOTON","ACTIVADO","OPTIMIST_LOCK"' and the values ' ?,?,?'. Returns true on success, and
	 * any failure surfaces as SQLException.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(127);
		StringBuffer strValues = new StringBuffer(24);
		char cFirstTime = ' ';
		if (idPtccConfigImprEstModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PTCC_CONFIG_IMPR_EST");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idPerfilNodoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PERFIL_NODO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idPtccEstadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PTCC_ESTADO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (botonModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("BOTON");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (activadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ACTIVADO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always listed, whatever its modified flag, so at least one column is
		// always inserted.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// The size given is only an initial capacity for the buffer. The buffer grows if the text
		// is longer.
		StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_CONFIG_IMPR_EST(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// These checks must repeat the flags and order of the column loop above, because
			// iIndex advances only for included columns.
			if (idPtccConfigImprEstModified) {
				if (idPtccConfigImprEstNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPtccConfigImprEst);
				}
				iIndex++;
			}
			if (idPerfilNodoModified) {
				if (idPerfilNodoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPerfilNodo);
				}
				iIndex++;
			}
			if (idPtccEstadoModified) {
				if (idPtccEstadoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPtccEstado);
				}
				iIndex++;
			}
			if (botonModified) {
				if (botonNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, boton);
				}
				iIndex++;
			}
			if (activadoModified) {
				if (activadoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, activado);
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					// Binding as a Timestamp keeps the full millisecond value of the date,
					// including the time of day.
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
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
			// The new row always starts with lock 1. The object is set to 1 too, so a following
			// update or delete matches the stored row.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// This line is reached only if executeUpdate did not throw. After a failure the flags stay
		// set and a retry sends the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all eight columns using only the null flags, ignoring the modified flags. Unset
	 * columns go in as SQL NULL, and the lock is again forced to 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idPtccConfigImprEstNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPtccConfigImprEst);
			}
			iIndex++;
			if (idPerfilNodoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPerfilNodo);
			}
			iIndex++;
			if (idPtccEstadoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPtccEstado);
			}
			iIndex++;
			if (botonNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, boton);
			}
			iIndex++;
			if (activadoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, activado);
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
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
	 * SET entries come from the modified columns, plus OPTIMIST_LOCK. The WHERE matches both the
	 * id and the current lock. If nothing but the lock is modified, hasColumnToUpdate stays false,
	 * no statement runs, and the method returns true with lock and flags unchanged.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(143);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;
		if (idPtccConfigImprEstModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PTCC_CONFIG_IMPR_EST");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPerfilNodoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PERFIL_NODO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPtccEstadoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PTCC_ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (botonModified) {
			strSet.append(cFirstTime);
			strSet.append("BOTON");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (activadoModified) {
			strSet.append(cFirstTime);
			strSet.append("ACTIVADO");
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
		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always appended, but it does not set hasColumnToUpdate by itself.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(91 + strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_CONFIG_IMPR_EST SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PTCC_CONFIG_IMPR_EST=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idPtccConfigImprEstModified) {
					if (idPtccConfigImprEstNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPtccConfigImprEst);
					}
					iIndex++;
				}
				if (idPerfilNodoModified) {
					if (idPerfilNodoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPerfilNodo);
					}
					iIndex++;
				}
				if (idPtccEstadoModified) {
					if (idPtccEstadoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPtccEstado);
					}
					iIndex++;
				}
				if (botonModified) {
					if (botonNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, boton);
					}
					iIndex++;
				}
				if (activadoModified) {
					if (activadoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, activado);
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
				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				// The lock cycles within 1 to 99. For example 5 becomes 6, 98 becomes 99, 99 wraps
				// to 1, and 0 becomes 1.
				if (optimistLock < 99L) {
					lNextOptimistLock = optimistLock + 1L;
				} else {
					lNextOptimistLock = 1L;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE uses the id held in memory. If the id itself was set since loading,
				// this is the new value.
				psUpdate.setLong(iIndex, idPtccConfigImprEst);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row had this id with this lock, for instance after another
				// writer advanced the lock. The exception leaves this object's lock and flags as
				// they were.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CONFIG_IMPR_EST");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The object takes the new lock only after the row changed, so it keeps matching the
			// stored row for the next update.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes by id and current lock. Zero affected rows raises GcgcCorruptedRegisterException,
	 * and success always returns true.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPtccConfigImprEst);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CONFIG_IMPR_EST");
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
	 * Returns a loaded object with cleared modified flags, or null when no row has that id.
	 * Closing the statement also closes its result set under JDBC.
	 */
	public static CenopePtccConfigImprEst read(Connection _connection, long _idPtccConfigImprEst) throws SQLException {
		CenopePtccConfigImprEst refCenopePtccConfigImprEst = new CenopePtccConfigImprEst();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPtccConfigImprEst);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePtccConfigImprEst.loadResultSet(rs);
		} else {
			refCenopePtccConfigImprEst = null;
		}
		ps.close();
		return refCenopePtccConfigImprEst;
	}

	/**
	 * Reads by column name, so the column order of SELECT * does not matter. Each wasNull call
	 * directly follows its getter because it reports only the most recently read column.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idPtccConfigImprEst = _rs.getLong("ID_PTCC_CONFIG_IMPR_EST");
		idPtccConfigImprEstNull = _rs.wasNull();
		idPerfilNodo = _rs.getLong("ID_PERFIL_NODO");
		idPerfilNodoNull = _rs.wasNull();
		idPtccEstado = _rs.getLong("ID_PTCC_ESTADO");
		idPtccEstadoNull = _rs.wasNull();
		boton = _rs.getString("BOTON");
		botonNull = _rs.wasNull();
		activado = _rs.getLong("ACTIVADO");
		activadoNull = _rs.wasNull();
		// getDate is called twice here. The wasNull check below therefore reflects the second
		// call, and a non-null value is copied into a new Date.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		// Clearing the flags marks the object as matching the database, so an immediate update
		// sends nothing.
		resetModifiedFlags();
	}

	/**
	 * The where and sort texts are inserted into the SQL as given, and a null or blank one drops
	 * that clause. Example: where "ACTIVADO=1" and sort "BOTON" give SELECT * FROM
	 * CENOPE_PTCC_CONFIG_IMPR_EST WHERE ACTIVADO=1 ORDER BY BOTON. All matching rows are loaded
	 * into the Vector, which is empty when none match.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM " + "CENOPE_PTCC_CONFIG_IMPR_EST" + " ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccConfigImprEstes = new Vector();
		while (ls_rs.next()) {
			CenopePtccConfigImprEst myCenopePtccConfigImprEst = new CenopePtccConfigImprEst();
			myCenopePtccConfigImprEst.loadResultSet(ls_rs);
			myCenopePtccConfigImprEstes.addElement(myCenopePtccConfigImprEst);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccConfigImprEstes;
	}

	/**
	 * Builds the same query as search but returns rows lazily. The statement stays open, so the
	 * caller must call close on the iterator to release the result set and its statement.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
			throws SQLException {
		String query = "SELECT * FROM " + "CENOPE_PTCC_CONFIG_IMPR_EST" + " ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccConfigImprEstes = new SQLIterator(ls_rs);
		return itCenopePtccConfigImprEstes;
	}

	/**
	 * COUNT(*) always yields exactly one row, even with no matches, so the first next is not
	 * checked.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM " + "CENOPE_PTCC_CONFIG_IMPR_EST" + " ";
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
	 * The column name is spliced into the SQL. SUM over no matching rows gives SQL NULL, which
	 * getDouble returns as 0.0 under JDBC, so an empty match sums to 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM " + "CENOPE_PTCC_CONFIG_IMPR_EST" + " ";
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
	 * Both the function name and the column are spliced into the SQL. BigDecimal results become
	 * Double and Timestamp results become java.sql.Date. Other types are returned as the driver
	 * gives them, and the result is null when the value is SQL NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
			throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM " + "CENOPE_PTCC_CONFIG_IMPR_EST"
				+ " ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Works through functionByCriteria with "MAX", so the result type depends on the column, for
	 * example Double for numbers and Date for timestamps.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_PTCC_CONFIG_IMP_EST from the default generator
	 * and stores it through the setter. That marks the id modified, so a following insert includes
	 * it.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdPtccConfigImprEst(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
				"CENOPE_SEQ_PTCC_CONFIG_IMP_EST", getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the shared pool and returns it in the finally block, even when
	 * getting the sequence value fails.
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
	 * Reads one row ahead. ne records whether the result set is positioned on a row that next has
	 * not yet returned.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		/**
		 * Advancing to the first row here lets hasNext answer before any row is consumed.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row into a new object and then advances, refreshing ne. Once the rows
		 * run out, each call throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePtccConfigImprEst myCenopePtccConfigImprEst = new CenopePtccConfigImprEst();
				myCenopePtccConfigImprEst.loadResultSet(rs);
				ne = rs.next();
				return myCenopePtccConfigImprEst;
			} else {
				throw new NoSuchElementException();
			}
		}

		/**
		 * The statement is fetched before the result set is closed, because JDBC calls on a closed
		 * ResultSet throw SQLException.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}

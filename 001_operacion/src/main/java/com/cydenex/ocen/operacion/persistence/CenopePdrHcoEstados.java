/*
 * Maps one row of the CENOPE_PDR_HCO_ESTADOS table to an object and provides the JDBC reads and
 * writes for it. Each column is held as a value plus a null flag and a modified flag; setters
 * raise both flags, and insert and update build their SQL only from columns whose modified flag is
 * set. Writes then clear the flags. OPTIMIST_LOCK acts as a version number: insert writes 1,
 * update and delete match the current value in their WHERE clause, and update stores the next
 * value. Static helpers run searches, counts and aggregates, and draw new keys from a sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePdrHcoEstados {

	/**
	 * A new instance has every column flagged null and unmodified, so calling insert on it
	 * untouched writes only OPTIMIST_LOCK.
	 */
	public CenopePdrHcoEstados() {
		// Empty Constructor
	}

	//
	// Attributes
	//
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PDR_HCO_ESTADOS(ID_PDR_HCO_EST,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_PDR,ID_PDR_ESTADO,FEC_HOR_CAMBIO_TS,USUARIO_CAMBIO,COMENTARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Removes the row only when both the key and the version number still match, so a row changed
	 * by someone else since it was read is left in place.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PDR_HCO_ESTADOS WHERE ID_PDR_HCO_EST=? AND OPTIMIST_LOCK=?";
	/**
	 * Looks up a single row by its primary key; read binds the key and loads at most the first row
	 * returned.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PDR_HCO_ESTADOS WHERE ID_PDR_HCO_EST=?";
	/**
	 * Each column uses three fields: the value, a Null flag that starts true, and a Modified flag
	 * that starts false. The SQL builders consult the Modified flag to decide whether to include
	 * the column, and the Null flag to decide between setNull and the value.
	 */
	private long idPdrHcoEst;
	private boolean idPdrHcoEstNull = true;
	private boolean idPdrHcoEstModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;
	private Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;
	private long idPdr;
	private boolean idPdrNull = true;
	private boolean idPdrModified = false;
	private long idPdrEstado;
	private boolean idPdrEstadoNull = true;
	private boolean idPdrEstadoModified = false;
	private Timestamp fecHorCambioTs;
	private boolean fecHorCambioTsNull = true;
	private boolean fecHorCambioTsModified = false;
	private String usuarioCambio;
	private boolean usuarioCambioNull = true;
	private boolean usuarioCambioModified = false;
	private String comentario;
	private boolean comentarioNull = true;
	private boolean comentarioModified = false;
	/**
	 * Version counter for optimistic locking. Insert sets it to 1, a successful update moves it
	 * forward in the range 1 to 99, and both update and delete use it in their WHERE clause.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	//
	// Accesor methods
	//

	// ID_PDR_HCO_EST
	public long getIdPdrHcoEst() {
		return idPdrHcoEst;
	}

	/**
	 * Marks the column as modified and not null, so the next insert or update writes this value.
	 */
	public void setIdPdrHcoEst(long _idPdrHcoEst) {
		idPdrHcoEst = _idPdrHcoEst;
		idPdrHcoEstModified = true;
		idPdrHcoEstNull = false;
	}

	/**
	 * Stores 0 because a primitive long cannot hold null. Callers must check isNullIdPdrHcoEst to
	 * tell a null key apart from a real 0, and insert or update will bind SQL NULL here.
	 */
	public void setNullIdPdrHcoEst() {
		idPdrHcoEst = 0;
		idPdrHcoEstModified = true;
		idPdrHcoEstNull = true;
	}

	/**
	 * Returns SUM(ID_PDR_HCO_EST) over the rows matched by _where through sumByCriteria. _where is
	 * inserted as raw SQL text after WHERE, and a null or blank value sums the whole table.
	 */
	public static double sumIdPdrHcoEst(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PDR_HCO_EST");
	}

	public boolean isNullIdPdrHcoEst() {
		return idPdrHcoEstNull;
	}

	// UPDATE_PROGRAM
	public String getUpdateProgram() {
		// Both a Java null and the literal text "null" come back as an empty string. Use
		// isNullUpdateProgram to know whether the column is really NULL.
		if (updateProgram == null) {
			return "";
		} else if (updateProgram.equals("null")) {
			return "";
		} else {
			return updateProgram;

		}
	}

	/**
	 * Passing null here has the same effect as setNullUpdateProgram: the null flag follows the
	 * argument, and the column is still marked modified.
	 */
	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}

	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	// UPDATE_USER
	public String getUpdateUser() {
		if (updateUser == null) {
			return "";
		} else if (updateUser.equals("null")) {
			return "";
		} else {
			return updateUser;

		}
	}

	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}

	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	// CREATE_DATE_TS
	public Timestamp getCreateDateTs() {
		// Returns the stored Timestamp object itself, so changing it through this reference
		// changes the field without setting the modified flag.
		return createDateTs;
	}

	public void setCreateDateTs(Timestamp _createDateTs) {
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null);
	}

	public void setNullCreateDateTs() {
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}

	public boolean isNullCreateDateTs() {
		return createDateTsNull;
	}

	// UPDATE_DATE_TS
	public Timestamp getUpdateDateTs() {
		return updateDateTs;
	}

	public void setUpdateDateTs(Timestamp _updateDateTs) {
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs == null);
	}

	public void setNullUpdateDateTs() {
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}

	public boolean isNullUpdateDateTs() {
		return updateDateTsNull;
	}

	// ID_PDR
	public long getIdPdr() {
		return idPdr;
	}

	public void setIdPdr(long _idPdr) {
		idPdr = _idPdr;
		idPdrModified = true;
		idPdrNull = false;
	}

	public void setNullIdPdr() {
		idPdr = 0;
		idPdrModified = true;
		idPdrNull = true;
	}

	public static double sumIdPdr(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PDR");
	}

	public boolean isNullIdPdr() {
		return idPdrNull;
	}

	// ID_PDR_ESTADO
	public long getIdPdrEstado() {
		return idPdrEstado;
	}

	public void setIdPdrEstado(long _idPdrEstado) {
		idPdrEstado = _idPdrEstado;
		idPdrEstadoModified = true;
		idPdrEstadoNull = false;
	}

	public void setNullIdPdrEstado() {
		idPdrEstado = 0;
		idPdrEstadoModified = true;
		idPdrEstadoNull = true;
	}

	public static double sumIdPdrEstado(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PDR_ESTADO");
	}

	public boolean isNullIdPdrEstado() {
		return idPdrEstadoNull;
	}

	// FEC_HOR_CAMBIO_TS
	public Timestamp getFecHorCambioTs() {
		return fecHorCambioTs;
	}

	public void setFecHorCambioTs(Timestamp _fecHorCambioTs) {
		fecHorCambioTs = _fecHorCambioTs;
		fecHorCambioTsModified = true;
		fecHorCambioTsNull = (fecHorCambioTs == null);
	}

	public void setNullFecHorCambioTs() {
		fecHorCambioTs = null;
		fecHorCambioTsModified = true;
		fecHorCambioTsNull = true;
	}

	public boolean isNullFecHorCambioTs() {
		return fecHorCambioTsNull;
	}

	// USUARIO_CAMBIO
	public String getUsuarioCambio() {
		if (usuarioCambio == null) {
			return "";
		} else if (usuarioCambio.equals("null")) {
			return "";
		} else {
			return usuarioCambio;

		}
	}

	public void setUsuarioCambio(String _usuarioCambio) {
		usuarioCambio = _usuarioCambio;
		usuarioCambioModified = true;
		usuarioCambioNull = (usuarioCambio == null);
	}

	public void setNullUsuarioCambio() {
		usuarioCambio = null;
		usuarioCambioModified = true;
		usuarioCambioNull = true;
	}

	public boolean isNullUsuarioCambio() {
		return usuarioCambioNull;
	}

	// COMENTARIO
	public String getComentario() {
		if (comentario == null) {
			return "";
		} else if (comentario.equals("null")) {
			return "";
		} else {
			return comentario;

		}
	}

	public void setComentario(String _comentario) {
		comentario = _comentario;
		comentarioModified = true;
		comentarioNull = (comentario == null);
	}

	public void setNullComentario() {
		comentario = null;
		comentarioModified = true;
		comentarioNull = true;
	}

	public boolean isNullComentario() {
		return comentarioNull;
	}

	// OPTIMIST_LOCK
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

	public static double sumOptimistLock(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Builds the copy through the public setters. As a result, every column in the copy is flagged
	 * modified whatever its state in the source. String columns pass through their getters, so a
	 * stored "null" text arrives in the copy as an empty string with the null flag false.
	 */
	public CenopePdrHcoEstados copy() {
		CenopePdrHcoEstados newObj = new CenopePdrHcoEstados();
		if (idPdrHcoEstNull) {
			newObj.setNullIdPdrHcoEst();
		} else {
			newObj.setIdPdrHcoEst(getIdPdrHcoEst());
		}
		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if (updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(getUpdateUser());
		}
		if (createDateTsNull) {
			newObj.setNullCreateDateTs();
		} else {
			newObj.setCreateDateTs(getCreateDateTs());
		}
		if (updateDateTsNull) {
			newObj.setNullUpdateDateTs();
		} else {
			newObj.setUpdateDateTs(getUpdateDateTs());
		}
		if (idPdrNull) {
			newObj.setNullIdPdr();
		} else {
			newObj.setIdPdr(getIdPdr());
		}
		if (idPdrEstadoNull) {
			newObj.setNullIdPdrEstado();
		} else {
			newObj.setIdPdrEstado(getIdPdrEstado());
		}
		if (fecHorCambioTsNull) {
			newObj.setNullFecHorCambioTs();
		} else {
			newObj.setFecHorCambioTs(getFecHorCambioTs());
		}
		if (usuarioCambioNull) {
			newObj.setNullUsuarioCambio();
		} else {
			newObj.setUsuarioCambio(getUsuarioCambio());
		}
		if (comentarioNull) {
			newObj.setNullComentario();
		} else {
			newObj.setComentario(getComentario());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		// Because every column of the copy is flagged modified, calling insert on it writes all
		// eleven columns.
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update and after loadResultSet, so the object
	 * then counts as matching the database row.
	 */
	protected void resetModifiedFlags() {
		idPdrHcoEstModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		idPdrModified = false;
		idPdrEstadoModified = false;
		fecHorCambioTsModified = false;
		usuarioCambioModified = false;
		comentarioModified = false;
		optimistLockModified = false;
	}

	/**
	 * We set all modified flags for the attribute.
	 */
	protected void setModifiedFlags() {
		idPdrHcoEstModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		idPdrModified = true;
		idPdrEstadoModified = true;
		fecHorCambioTsModified = true;
		usuarioCambioModified = true;
		comentarioModified = true;
		optimistLockModified = true;
	}

	/**
	 * Insert only columns that have been modified.
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException {
		// The sizes passed to the buffers are only starting capacities; they grow as needed when
		// more columns are appended.
		StringBuffer strColumns = new StringBuffer(173);
		StringBuffer strValues = new StringBuffer(33);
		// The first column and placeholder are preceded by a space and every later one by a comma.
		// This produces valid lists such as " "ID_PDR","COMENTARIO"" without a trailing separator.
		char cFirstTime = ' ';
		if (idPdrHcoEstModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PDR_HCO_EST");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idPdrModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PDR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idPdrEstadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PDR_ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorCambioTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CAMBIO_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (usuarioCambioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("USUARIO_CAMBIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (comentarioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COMENTARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally, whatever optimistLockModified says, so the
		// column list is never empty. With no other modified column the statement inserts only the
		// version number.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// 46 is the length of the fixed text: "INSERT INTO CENOPE_PDR_HCO_ESTADOS(" is 35
		// characters, ") VALUES (" is 10 and ")" is 1.
		StringBuffer strSentence = new StringBuffer(46 + strColumns.length()
				+ strValues.length());
		strSentence
				.append("INSERT INTO CENOPE_PDR_HCO_ESTADOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// Parameters must be bound in exactly the same column order used to build strColumns.
			// iIndex advances only for included columns, so it stays aligned with the
			// placeholders; for example, with only ID_PDR and COMENTARIO modified they bind at 1
			// and 2 and the lock at 3.
			if (idPdrHcoEstModified) {
				if (idPdrHcoEstNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPdrHcoEst);
				}
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateProgram);
				}
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateUser);
				}
				iIndex++;
			}
			if (createDateTsModified) {
				if (createDateTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, createDateTs);
				}
				iIndex++;
			}
			if (updateDateTsModified) {
				if (updateDateTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, updateDateTs);
				}
				iIndex++;
			}
			if (idPdrModified) {
				if (idPdrNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPdr);
				}
				iIndex++;
			}
			if (idPdrEstadoModified) {
				if (idPdrEstadoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPdrEstado);
				}
				iIndex++;
			}
			if (fecHorCambioTsModified) {
				if (fecHorCambioTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorCambioTs);
				}
				iIndex++;
			}
			if (usuarioCambioModified) {
				if (usuarioCambioNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, usuarioCambio);
				}
				iIndex++;
			}
			if (comentarioModified) {
				if (comentarioNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, comentario);
				}
				iIndex++;
			}
			// The version number is always inserted as 1, and the field is set to match so that a
			// later update or delete on this object finds the row.
			ps.setLong(iIndex, 1);
			setOptimistLock(1); // optimistlock
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		// Flags are cleared only when executeUpdate returns normally. If an SQLException escapes,
		// the flags stay set and a retry sends the same columns.
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Insert all columns.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// Binds all eleven parameters in the column order of SQL_INSERT_ALL, regardless of the
			// modified flags; a null flag binds SQL NULL with the column's JDBC type.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idPdrHcoEstNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPdrHcoEst);
			}
			iIndex++;
			if (updateProgramNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;
			if (updateUserNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateUser);
			}
			iIndex++;
			if (createDateTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				// Binds a new Timestamp built from the millisecond value of the field instead of
				// passing the field object itself.
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDateTs
						.getTime()));
			}
			iIndex++;
			if (updateDateTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDateTs
						.getTime()));
			}
			iIndex++;
			if (idPdrNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPdr);
			}
			iIndex++;
			if (idPdrEstadoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPdrEstado);
			}
			iIndex++;
			if (fecHorCambioTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCambioTs
						.getTime()));
			}
			iIndex++;
			if (usuarioCambioNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, usuarioCambio);
			}
			iIndex++;
			if (comentarioNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, comentario);
			}
			iIndex++;
			// As in insert, the version column is written as 1 whatever optimistLock held before.
			ps.setLong(iIndex, 1);
			setOptimistLock(1); // optimistlock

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
	 * Update only columns that have been modified.
	 */
	public boolean update(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		// Builds "COL=?" pairs for modified columns only, then always adds OPTIMIST_LOCK=? for the
		// new version number.
		StringBuffer strSet = new StringBuffer(195);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Holds the version number to write. It is stored back into optimistLock only after the
		// row has been updated.
		long lNextOptimistLock = 1;
		if (idPdrHcoEstModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PDR_HCO_EST");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPdrModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PDR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPdrEstadoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PDR_ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorCambioTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CAMBIO_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (usuarioCambioModified) {
			strSet.append(cFirstTime);
			strSet.append("USUARIO_CAMBIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (comentarioModified) {
			strSet.append(cFirstTime);
			strSet.append("COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock entry does not set hasColumnToUpdate, so calling setOptimistLock alone never
		// triggers an UPDATE.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// With no modified data column, no statement is sent, nothing changes and the method still
		// returns true.
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(77 + strSet.length());
			strSentence
					.append("UPDATE CENOPE_PDR_HCO_ESTADOS SET ");
			strSentence.append(strSet);
			// The WHERE clause matches both the key and the version number read earlier; a
			// concurrent change to the row makes it match nothing.
			strSentence.append(" WHERE ID_PDR_HCO_EST=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idPdrHcoEstModified) {
					if (idPdrHcoEstNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPdrHcoEst);
					}
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex++;
				}
				if (createDateTsModified) {
					if (createDateTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, createDateTs);
					}
					iIndex++;
				}
				if (updateDateTsModified) {
					if (updateDateTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, updateDateTs);
					}
					iIndex++;
				}
				if (idPdrModified) {
					if (idPdrNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPdr);
					}
					iIndex++;
				}
				if (idPdrEstadoModified) {
					if (idPdrEstadoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPdrEstado);
					}
					iIndex++;
				}
				if (fecHorCambioTsModified) {
					if (fecHorCambioTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorCambioTs);
					}
					iIndex++;
				}
				if (usuarioCambioModified) {
					if (usuarioCambioNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, usuarioCambio);
					}
					iIndex++;
				}
				if (comentarioModified) {
					if (comentarioNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, comentario);
					}
					iIndex++;
				}
				// The version number moves forward and wraps around: 5 becomes 6, 98 becomes 99,
				// and 99, or any value at or above it such as 150, becomes 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// Where clause
				psUpdate.setLong(iIndex, idPdrHcoEst);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero affected rows means no row has this key with this version number. The
				// exception leaves optimistLock and the modified flags unchanged.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENOPE_PDR_HCO_ESTADOS");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// Update optimistlock after update is successful
			setOptimistLock(lNextOptimistLock);
			// Set all modified flags to false.
			this.resetModifiedFlags();
		}

		return true;
	}

	/**
	 * This deletes the object, checking the optimistic lock.
	 */
	public boolean delete(Connection _connection) throws java.sql.SQLException,
			GcgcCorruptedRegisterException {
		// Binds the key and the current version number into SQL_DELETE; both must match the stored
		// row.
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPdrHcoEst);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// No match, whether from a missing row or a changed version number, is reported as
			// GcgcCorruptedRegisterException instead of returning false.
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_PDR_HCO_ESTADOS");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// After the row is gone, every column is flagged modified, so a later insert writes the
		// object back in full.
		this.setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object for the given key, or null when no row has that key.
	 */
	public static CenopePdrHcoEstados read(Connection _connection,
			long _idPdrHcoEst) throws java.sql.SQLException {
		CenopePdrHcoEstados refCenopePdrHcoEstados = new CenopePdrHcoEstados();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPdrHcoEst);
		iIndex++;
		rs = ps.executeQuery();
		// Only the first row is read; the key is expected to identify a single row.
		if (rs.next()) {
			refCenopePdrHcoEstados.loadResultSet(rs);
		} else {
			refCenopePdrHcoEstados = null;
		}
		ps.close();
		return refCenopePdrHcoEstados;
	}

	/**
	 * This procedure loads data from a result set
	 * 
	 * @param _rs
	 *            java.sql.ResultSet
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {

		// Every getXxx is followed by wasNull, which reports whether that last read returned SQL
		// NULL. For numeric columns this is what separates NULL from a stored 0.
		idPdrHcoEst = _rs.getLong("ID_PDR_HCO_EST");
		idPdrHcoEstNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		// The timestamp is read once to test it and again to store it. wasNull then reflects the
		// most recent getTimestamp, which returned null exactly when the column is NULL.
		if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		} else {
			createDateTs = null;
		}
		createDateTsNull = _rs.wasNull();
		if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		} else {
			updateDateTs = null;
		}
		updateDateTsNull = _rs.wasNull();
		idPdr = _rs.getLong("ID_PDR");
		idPdrNull = _rs.wasNull();
		idPdrEstado = _rs.getLong("ID_PDR_ESTADO");
		idPdrEstadoNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_CAMBIO_TS") != null) {
			fecHorCambioTs = _rs.getTimestamp("FEC_HOR_CAMBIO_TS");
		} else {
			fecHorCambioTs = null;
		}
		fecHorCambioTsNull = _rs.wasNull();
		usuarioCambio = _rs.getString("USUARIO_CAMBIO");
		usuarioCambioNull = _rs.wasNull();
		comentario = _rs.getString("COMENTARIO");
		comentarioNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		// Loading counts as the saved state, so an update right after read or search sends nothing
		// until a setter is called.
		resetModifiedFlags();
	}

	/**
	 * This method searches for other CenopePdrHcoEstadoses of the same class
	 * based on a SQL like condition. The search result is returned in a vector.
	 */
	public static Vector search(Connection _connection,
			String _where, String _sort) throws java.sql.SQLException {
		// _where and _sort are appended verbatim after WHERE and ORDER BY; a null or blank value
		// omits that clause. For example, _where "ID_PDR=7" and _sort "FEC_HOR_CAMBIO_TS" give
		// "... WHERE ID_PDR=7  ORDER BY FEC_HOR_CAMBIO_TS ".
		String query = "SELECT * FROM CENOPE_PDR_HCO_ESTADOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		// Loads every matching row into memory in result-set order. The statement and result set
		// are closed before the list is returned, and an empty match yields an empty Vector.
		java.util.Vector myCenopePdrHcoEstadoses = new java.util.Vector();
		while (ls_rs.next()) {
			CenopePdrHcoEstados myCenopePdrHcoEstados = new CenopePdrHcoEstados();
			myCenopePdrHcoEstados.loadResultSet(ls_rs);
			myCenopePdrHcoEstadoses.addElement(myCenopePdrHcoEstados);
		} // end loop
		ls_rs.close();
		myStatement.close();
		return myCenopePdrHcoEstadoses;
	}

	/**
	 * This method searches for other CenopePdrHcoEstadoses of the same class
	 * based on a SQL like condition. The search result is returned in an
	 * iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection,
			String _where, String _sort) throws java.sql.SQLException {
		// Builds the same query as search but loads rows lazily. The returned iterator holds the
		// open result set and statement, and its close method releases both.
		String query = "SELECT * FROM CENOPE_PDR_HCO_ESTADOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePdrHcoEstadoses = new SQLIterator(ls_rs);
		return itCenopePdrHcoEstadoses;
	}

	/**
	 * This method counts the number of record within a specified search
	 * criteria.
	 */
	public static long countByCriteria(Connection _connection,
			String _where) throws java.sql.SQLException {
		java.sql.ResultSet ls_rs;
		// COUNT(*) always yields exactly one row, even when nothing matches, so the single next
		// call below always lands on a row.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDR_HCO_ESTADOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * This method returns the summatory for a paricular column within an
	 * specified condition
	 */
	private static double sumByCriteria(Connection _connection,
			String _where, String _columnName) throws java.sql.SQLException {
		java.sql.ResultSet ls_rs;
		// _columnName is spliced into the SQL text, so it must be a valid column expression of
		// this table.
		String query = "SELECT SUM(" + _columnName
				+ ") AS SUMATORY FROM CENOPE_PDR_HCO_ESTADOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		// SUM over no matching rows gives SQL NULL, and JDBC getDouble returns 0 for NULL, so an
		// empty match sums to 0.0.
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * This method returns any function for a paricular column within an
	 * specified condition. The function must be one or an agregate SQL functions
	 * (MIN, MAX, etc...) BigDecimal results are returned as Double and
	 * Timestamp results as java.sql.Date
	 */
	private static Object functionByCriteria(Connection _connection,
			String _where, String _columnName, String _function)
			throws java.sql.SQLException {
		java.sql.ResultSet ls_rs;
		// Both the function name and the column are inserted as text, producing for example
		// "SELECT MAX(ID_PDR) AS CALCULATION FROM CENOPE_PDR_HCO_ESTADOS ".
		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENOPE_PDR_HCO_ESTADOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// The result stays null when there is no row or when the aggregate itself is NULL, as
		// happens for MAX or MIN over no rows. Other result types are returned as the driver
		// supplies them.
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal) obj_result)
						.doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new java.sql.Date(
						((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * This method returns the MAXIMUM value for a paricular column within an
	 * specified condition.
	 */
	public static Object maxByCriteria(Connection _connection,
			String _where, String _columnName) throws java.sql.SQLException {
		// Returns the column's highest value through functionByCriteria, so numeric results arrive
		// as Double, timestamps as java.sql.Date, and an empty match as null.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * This method returns the MINIMUM value for a paricular column within an
	 * specified condition.
	 */
	public static Object minByCriteria(Connection _connection,
			String _where, String _columnName) throws java.sql.SQLException {
		// Same as maxByCriteria but with MIN, with the same type conversions and null result for
		// an empty match.
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	public void newId(Connection _connection) throws SQLException {
		// Takes the next value from the sequence CENOPE_SEQ_PDR_HCO_ESTADOS through the default
		// generator, passing this class name, and stores it as the key with its modified flag set.
		// Call this before insert when the key is not supplied.
		setIdPdrHcoEst(SequenceGeneratorManager.getInstance()
				.getDefaultGenerator().getSequence("CENOPE_SEQ_PDR_HCO_ESTADOS",
						this.getClass().getName(), _connection));

	}

	public void newId() throws SQLException {
		// Borrows a connection from the shared Pool for the sequence call and always returns it in
		// finally, even when getSequence throws.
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
	 * Wraps an open ResultSet over CENOPE_PDR_HCO_ESTADOS rows and turns each row into a loaded
	 * CenopePdrHcoEstados object on demand.
	 */
	protected static class SQLIterator implements ISQLIterator {

		java.sql.ResultSet rs;

		/**
		 * Whether the result set is positioned on a row that next has not returned yet.
		 */
		boolean ne;

		public SQLIterator(java.sql.ResultSet _rs) throws SQLException {
			rs = _rs;
			// Reads one row ahead at construction, so hasNext simply reports the stored flag
			// without moving the cursor.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePdrHcoEstados myCenopePdrHcoEstados = new CenopePdrHcoEstados();
				myCenopePdrHcoEstados.loadResultSet(rs);
				// The current row is loaded before the cursor advances; the following rs.next
				// decides what hasNext answers on the next call.
				ne = rs.next();
				return myCenopePdrHcoEstados;
			} else {
				throw new NoSuchElementException();
			}
		}

		/**
		 * Closes the owning Statement as well as the result set, since searchIterator leaves that
		 * statement open for the iterator's lifetime.
		 */
		public void close() throws SQLException {
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}

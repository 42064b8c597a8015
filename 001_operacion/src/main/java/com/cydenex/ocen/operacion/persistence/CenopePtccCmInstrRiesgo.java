/*
 * Maps one row of table CENOPE_PTCC_CM_INSTR_RIESGO to a mutable object that keeps, for each
 * column, a value, a null flag and a modified flag. Setters mark columns modified, and insert and
 * update build their SQL only from modified columns, clearing the flags after success;
 * loadResultSet fills the object from a row and also clears them. The OPTIMIST_LOCK column carries
 * an optimistic version: insert writes 1, update writes the next value while matching the old one,
 * and delete matches it too, so a stale object gets GcgcCorruptedRegisterException instead of
 * silently changing the row. Static helpers run searches, counts, sums and MIN/MAX, appending
 * caller-supplied WHERE and ORDER BY text to the query as given.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Proposito: Tabla Java para CENOPE_PTCC_CM_INSTR_RIESGO
 */
public class CenopePtccCmInstrRiesgo {

	/**
	 * Binds all eight columns in this exact order, whatever the modified flags say; used only by
	 * insertAll.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_CM_INSTR_RIESGO(ID_INSTR_RIESGO,ID_DOCUM,ID_CHECK_RIESGOS,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,COD_USUARIO_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
	
	/**
	 * Matching on both the key and the lock value means a row whose lock was advanced by another
	 * update since this object read it is not deleted, and executeUpdate returns 0.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_CM_INSTR_RIESGO WHERE ID_INSTR_RIESGO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_CM_INSTR_RIESGO WHERE ID_INSTR_RIESGO=?";
	
	/**
	 * Each column uses three fields: the value, a null flag that stays true until a setter or
	 * loadResultSet clears it, and a modified flag that decides whether insert and update include
	 * the column. Long columns hold 0 while null.
	 */
	private long idInstrRiesgo;
	private boolean idInstrRiesgoNull = true;
	private boolean idInstrRiesgoModified = false;
	private long idDocum;
	private boolean idDocumNull = true;
	private boolean idDocumModified = false;
	private long idCheckRiesgos;
	private boolean idCheckRiesgosNull = true;
	private boolean idCheckRiesgosModified = false;
	private java.sql.Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private java.sql.Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private java.lang.String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private java.lang.String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	public long getIdInstrRiesgo() {
		return idInstrRiesgo;
	}
	
	/**
	 * Marks the column as set and modified, so the next insert or update writes this value.
	 */
	public void setIdInstrRiesgo(long _idInstrRiesgo) {
		this.idInstrRiesgo = _idInstrRiesgo;
		this.idInstrRiesgoModified = true;
		this.idInstrRiesgoNull = false;
	}
	
	/**
	 * Resets the value to 0 but keeps it modified, so insert or update binds SQL NULL rather than
	 * skipping the column.
	 */
	public void setNullIdInstrRiesgo() {
		this.idInstrRiesgo = 0;
		this.idInstrRiesgoModified = true;
		this.idInstrRiesgoNull = true;
	}
	
	/**
	 * Delegates to sumByCriteria; when no row matches, SUM yields SQL NULL and getDouble turns
	 * that into 0.
	 */
	public static double sumIdInstrRiesgo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INSTR_RIESGO");
	}
	
	public boolean isNullIdInstrRiesgo() {
		return this.idInstrRiesgoNull;
	}
	
	public long getIdDocum() {
		return idDocum;
	}
	
	public void setIdDocum(long _idDocum) {
		this.idDocum = _idDocum;
		this.idDocumModified = true;
		this.idDocumNull = false;
	}
	
	public void setNullIdDocum() {
		this.idDocum = 0;
		this.idDocumModified = true;
		this.idDocumNull = true;
	}
	
	public static double sumIdDocum(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_DOCUM");
	}
	
	public boolean isNullIdDocum() {
		return this.idDocumNull;
	}
	
	public long getIdCheckRiesgos() {
		return idCheckRiesgos;
	}
	
	public void setIdCheckRiesgos(long _idCheckRiesgos) {
		this.idCheckRiesgos = _idCheckRiesgos;
		this.idCheckRiesgosModified = true;
		this.idCheckRiesgosNull = false;
	}
	
	public void setNullIdCheckRiesgos() {
		this.idCheckRiesgos = 0;
		this.idCheckRiesgosModified = true;
		this.idCheckRiesgosNull = true;
	}
	
	public static double sumIdCheckRiesgos(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_CHECK_RIESGOS");
	}
	
	public boolean isNullIdCheckRiesgos() {
		return this.idCheckRiesgosNull;
	}
	
	public java.sql.Date getCreateDate() {
		return createDate;
	}
	
	/**
	 * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument, and
	 * the null flag follows that stored result. setCreateDateExtended stores the argument
	 * unchanged.
	 */
	public void setCreateDate(java.sql.Date _createDate) {
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}
	
	public void setCreateDateExtended(java.sql.Date _createDate) {
		this.createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}
	
	public void setNullCreateDate() {
		this.createDate = null;
		this.createDateModified = true;
		this.createDateNull = true;
	}
	
	public boolean isNullCreateDate() {
		return this.createDateNull;
	}
	
	public java.sql.Date getUpdateDate() {
		return updateDate;
	}
	
	public void setUpdateDate(java.sql.Date _updateDate) {
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		this.updateDateModified = true;
		this.updateDateNull = (this.updateDate == null);
	}
	
	public void setUpdateDateExtended(java.sql.Date _updateDate) {
		this.updateDate = _updateDate;
		this.updateDateModified = true;
		this.updateDateNull = (this.updateDate == null);
	}
	
	public void setNullUpdateDate() {
		this.updateDate = null;
		this.updateDateModified = true;
		this.updateDateNull = true;
	}
	
	public boolean isNullUpdateDate() {
		return this.updateDateNull;
	}
	
	/**
	 * Both a real null and the literal text "null" come back as an empty string, while
	 * isNullUpdateProgram reports true only for a real null.
	 */
	public java.lang.String getUpdateProgram() {
		if (updateProgram == null) {
			return "";
		} else if (updateProgram.equals("null")) {
			return "";
		} else {
			return updateProgram;
		}
	}
	
	public void setUpdateProgram(java.lang.String _updateProgram) {
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = (this.updateProgram == null);
	}
	
	public void setNullUpdateProgram() {
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}
	
	public boolean isNullUpdateProgram() {
		return this.updateProgramNull;
	}
	
	/**
	 * Same mapping as getUpdateProgram: null and the text "null" both read as an empty string.
	 */
	public java.lang.String getCodUsuarioAct() {
		if (codUsuarioAct == null) {
			return "";
		} else if (codUsuarioAct.equals("null")) {
			return "";
		} else {
			return codUsuarioAct;
		}
	}
	
	public void setCodUsuarioAct(java.lang.String _codUsuarioAct) {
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
	 * update and delete bind this field in their WHERE clause, so it must hold the value last read
	 * or written for the row.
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
	 * Builds the copy through the setters, so every column in the copy ends up marked modified and
	 * a later insert writes all of them. Dates go through the Extended setters, so the stored Date
	 * object is reused as is. Strings go through the getters, so a stored "null" text becomes ""
	 * in the copy.
	 */
	public CenopePtccCmInstrRiesgo copy() {
		CenopePtccCmInstrRiesgo newObj = new CenopePtccCmInstrRiesgo();
		
		if (this.idInstrRiesgoNull) {
			newObj.setNullIdInstrRiesgo();
		} else {
			newObj.setIdInstrRiesgo(this.getIdInstrRiesgo());
		}
		if (this.idDocumNull) {
			newObj.setNullIdDocum();
		} else {
			newObj.setIdDocum(this.getIdDocum());
		}
		if (this.idCheckRiesgosNull) {
			newObj.setNullIdCheckRiesgos();
		} else {
			newObj.setIdCheckRiesgos(this.getIdCheckRiesgos());
		}
		if (this.createDateNull) {
			newObj.setNullCreateDate();
		} else {
			newObj.setCreateDateExtended(this.getCreateDate());
		}
		if (this.updateDateNull) {
			newObj.setNullUpdateDate();
		} else {
			newObj.setUpdateDateExtended(this.getUpdateDate());
		}
		if (this.updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(this.getUpdateProgram());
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
	 * Called only after a successful insert, insertAll or update, and after loadResultSet, so that
	 * later writes include only columns set afterwards.
	 */
	protected void resetModifiedFlags() {
		this.idInstrRiesgoModified = false;
		this.idDocumModified = false;
		this.idCheckRiesgosModified = false;
		this.createDateModified = false;
		this.updateDateModified = false;
		this.updateProgramModified = false;
		this.codUsuarioActModified = false;
		this.optimistLockModified = false;
	}

	/**
	 * Used after delete so that a following insert writes every column back.
	 */
	protected void setModifiedFlags() {
		this.idInstrRiesgoModified = true;
		this.idDocumModified = true;
		this.idCheckRiesgosModified = true;
		this.createDateModified = true;
		this.updateDateModified = true;
		this.updateProgramModified = true;
		this.codUsuarioActModified = true;
		this.optimistLockModified = true;
	}

	/**
	 * Appends each modified column with a quoted name and a matching '?'. cFirstTime is a space
	 * before the first entry and a comma after it. For example, with only idDocum and
	 * codUsuarioAct modified, the columns become ' "ID_DOCUM","COD_USUARIO_ACT","OPTIMIST_LOCK"'
	 * and the values ' ?,?,?'.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(127);
		StringBuffer strValues = new StringBuffer(24);
		char cFirstTime = ' ';
		if (idInstrRiesgoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INSTR_RIESGO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idDocumModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_DOCUM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idCheckRiesgosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CHECK_RIESGOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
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
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always appended, whatever its modified flag, because insert writes a
		// fresh lock value of 1.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// 51 is the length of the fixed text around the lists (40 + 10 + 1 characters), so the
		// buffer is sized without regrowing.
		StringBuffer strSentence = new StringBuffer(51+strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_CM_INSTR_RIESGO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// Parameters must be bound in the same order and under the same conditions as the columns
		// were appended, or values land in the wrong columns.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idInstrRiesgoModified) {
				if (idInstrRiesgoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idInstrRiesgo);
				}
				iIndex++;
			}
			if (idDocumModified) {
				if (idDocumNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idDocum);
				}
				iIndex++;
			}
			if (idCheckRiesgosModified) {
				if (idCheckRiesgosNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idCheckRiesgos);
				}
				iIndex++;
			}
			if (createDateModified) {
				if (createDateNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					// Bound as a Timestamp built from getTime, so any time part the stored Date
					// carries is sent as well.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
				}
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
				}
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.updateProgram);
				}
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}
			// The lock parameter is always 1, and the field is set to 1 before the statement runs.
			// If executeUpdate throws, the object already reads lock 1 and keeps its modified
			// flags.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Flags are cleared only after the row was written, so a failed insert can be retried with
		// the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column in the order of SQL_INSERT_ALL, binding NULL for columns whose null flag
	 * is set; the lock is again forced to 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idInstrRiesgoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idInstrRiesgo);
			}
			iIndex++;
			if (idDocumNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idDocum);
			}
			iIndex++;
			if (idCheckRiesgosNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idCheckRiesgos);
			}
			iIndex++;
			if (createDateNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
			}
			iIndex++;
			if (updateDateNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
			}
			iIndex++;
			if (updateProgramNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.updateProgram);
			}
			iIndex++;
			if (codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUsuarioAct);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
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
	 * Builds SET from modified columns only. If none of the seven data columns is modified, no
	 * statement runs, the lock is untouched and true is returned; a modified lock alone does not
	 * trigger a write.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(143);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// The next lock value cycles within 1..99: 5 becomes 6, 99 becomes 1, and 0 (a null lock)
		// becomes 1.
		long lNextOptimistLock = 1;
		if (idInstrRiesgoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INSTR_RIESGO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idDocumModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_DOCUM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idCheckRiesgosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CHECK_RIESGOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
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
		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always the last SET item, so its parameter follows all the data
		// columns.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			// 83 covers the fixed UPDATE prefix (39 characters) plus the WHERE suffix (44).
			StringBuffer strSentence = new StringBuffer(83+strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_CM_INSTR_RIESGO SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_INSTR_RIESGO=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idInstrRiesgoModified) {
					if (idInstrRiesgoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idInstrRiesgo);
					}
					iIndex++;
				}
				if (idDocumModified) {
					if (idDocumNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idDocum);
					}
					iIndex++;
				}
				if (idCheckRiesgosModified) {
					if (idCheckRiesgosNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idCheckRiesgos);
					}
					iIndex++;
				}
				if (createDateModified) {
					if (createDateNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
					}
					iIndex++;
				}
				if (updateDateModified) {
					if (updateDateNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
					}
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.updateProgram);
					}
					iIndex++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuarioAct);
					}
					iIndex++;
				}
				if (this.optimistLock < 99) {
					lNextOptimistLock = this.optimistLock+1;
				} else {
					lNextOptimistLock = 1;
				}
				// After the data columns come three more parameters: the new lock for SET, then
				// the current key and the current lock for WHERE.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idInstrRiesgo);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows means no row has this key with this lock value, either because it is
				// gone or because another update advanced the lock. The exception leaves the lock
				// field and modified flags unchanged.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CM_INSTR_RIESGO");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// Moves the field to the value just written, so the next update or delete matches the
			// row.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Succeeds only when the row still carries this object's lock value. Afterwards all columns
	 * are marked modified, so insert can write the object back in full.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idInstrRiesgo);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CM_INSTR_RIESGO");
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
	 * Returns null when no row has the given key. Closing the statement also closes its result
	 * set, as JDBC requires.
	 */
	public static CenopePtccCmInstrRiesgo read(Connection _connection, long _idInstrRiesgo) throws SQLException {
		CenopePtccCmInstrRiesgo refCenopePtccCmInstrRiesgo = new CenopePtccCmInstrRiesgo();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idInstrRiesgo);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePtccCmInstrRiesgo.loadResultSet(rs);
		} else {
			refCenopePtccCmInstrRiesgo = null;
		}
		ps.close();
		return refCenopePtccCmInstrRiesgo;
	}

	/**
	 * Reads columns by name and calls wasNull right after each get, because wasNull reports on the
	 * last value read. For the dates, getDate is called twice when the value exists, but when it
	 * is null the check itself is the last read, so the flag comes out right. Dates are copied
	 * into new java.sql.Date objects, and the modified flags are cleared so that a loaded object
	 * writes only what is later set.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idInstrRiesgo = _rs.getLong("ID_INSTR_RIESGO");
		this.idInstrRiesgoNull = _rs.wasNull();
		this.idDocum = _rs.getLong("ID_DOCUM");
		this.idDocumNull = _rs.wasNull();
		this.idCheckRiesgos = _rs.getLong("ID_CHECK_RIESGOS");
		this.idCheckRiesgosNull = _rs.wasNull();
		if (_rs.getDate("CREATE_DATE")!=null) {
			this.createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		} else {
			this.createDate = null;
		}
		this.createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE")!=null) {
			this.updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		} else {
			this.updateDate = null;
		}
		this.updateDateNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		resetModifiedFlags();
	}
	
	/**
	 * Any WHERE and sort text is appended exactly as given, and null or blank text is skipped.
	 * Returns a Vector of fully loaded objects, empty when no row matches, and closes the result
	 * set and statement before returning.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PTCC_CM_INSTR_RIESGO ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccCmInstrRiesgoes = new Vector();
		while (ls_rs.next()) {
			CenopePtccCmInstrRiesgo myCenopePtccCmInstrRiesgo = new CenopePtccCmInstrRiesgo();
			myCenopePtccCmInstrRiesgo.loadResultSet(ls_rs);
			myCenopePtccCmInstrRiesgoes.addElement(myCenopePtccCmInstrRiesgo);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccCmInstrRiesgoes;
	}

	/**
	 * Leaves the statement and result set open. The caller must call close on the returned
	 * iterator, which closes both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PTCC_CM_INSTR_RIESGO ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccCmInstrRiesgoes = new SQLIterator(ls_rs);
		return itCenopePtccCmInstrRiesgoes;
	}

	/**
	 * COUNT(*) always yields exactly one row, so reading the first row without checking is enough;
	 * the result is 0 when nothing matches.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_CM_INSTR_RIESGO ";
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
	 * The column name and WHERE text are concatenated into the query.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_CM_INSTR_RIESGO ";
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
	 * _function and _columnName are placed straight into the SELECT. A BigDecimal result is turned
	 * into a Double and a Timestamp into a java.sql.Date; other types pass through. The result is
	 * null when there is no row or the aggregate is SQL NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_CM_INSTR_RIESGO ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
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
	 * Takes the next value of sequence CENOPE_SEQ_PTCC_CM_INST_RIESG from the default generator on
	 * the given connection and stores it as the key, marking it modified so insert writes it.
	 */
	public void newId(Connection _connection) throws SQLException {
		this.setIdInstrRiesgo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_CM_INST_RIESG",getClass().getName(),_connection));
	}

	/**
	 * Borrows a pooled connection and returns it in finally, even when generating the sequence
	 * fails.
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
	 * Reads one row ahead: ne is true while the result set sits on a row that has not yet been
	 * returned. next loads that row into a new object, then advances, and throws
	 * NoSuchElementException once the rows are used up. close releases the result set and the
	 * statement that produced it.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException {
			return ne;
		}
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePtccCmInstrRiesgo myCenopePtccCmInstrRiesgo = new CenopePtccCmInstrRiesgo();
				myCenopePtccCmInstrRiesgo.loadResultSet(rs);
				ne = rs.next();
				return myCenopePtccCmInstrRiesgo;
			}
			throw new NoSuchElementException();
		}
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
	
}

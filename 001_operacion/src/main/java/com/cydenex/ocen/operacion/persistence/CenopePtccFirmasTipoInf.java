/*
 * Maps rows of the CENOPE_PTCC_FIRMAS_TIPO_INF table to objects and back, keeping a value, a null
 * flag and a modified flag for each column. Setters mark a column as modified. insert and update
 * build their SQL from the modified columns only, and a successful write clears the flags;
 * loadResultSet fills every field from the current row and also clears them. OPTIMIST_LOCK works
 * as a row version: an insert starts it at 1, update and delete only touch a row whose stored
 * version equals the field, and update moves it forward. Static methods read one row, search,
 * count and aggregate using caller-supplied WHERE text, and newId takes the key from a named
 * sequence.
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

public class CenopePtccFirmasTipoInf {
	
	/**
	 * The placeholder order here is the order insertAll binds in: id, the two dates, program,
	 * user, DESCRIPCION, COD_TIPO, and OPTIMIST_LOCK last.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_FIRMAS_TIPO_INF(ID_TIPO_INF,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,DESCRIPCION,COD_TIPO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

	/**
	 * Matching on both the key and the version makes delete remove nothing when the row's
	 * OPTIMIST_LOCK has moved on since this object was read; delete turns that zero count into an
	 * exception.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_FIRMAS_TIPO_INF WHERE ID_TIPO_INF=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_FIRMAS_TIPO_INF WHERE ID_TIPO_INF=?";

	/**
	 * Each column has three fields: the value, a Null flag that starts true so a new object reads
	 * as all-null, and a Modified flag that decides whether insert and update write the column.
	 * For primitive columns the Null flag is the only way to tell SQL NULL from 0 or false.
	 */
	private long idTipoInf;
	private boolean idTipoInfNull = true;
	private boolean idTipoInfModified = false;
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String descripcion;
	private boolean descripcionNull = true;
	private boolean descripcionModified = false;
	/**
	 * Held as a boolean in memory but written to the database as the number 1 or 0, and read back
	 * with getBoolean.
	 */
	private boolean codTipo;
	private boolean codTipoNull = true;
	private boolean codTipoModified = false;

	public long getIdTipoInf() {
		return idTipoInf;
	}

	public void setIdTipoInf(long _idTipoInf) {
		idTipoInf = _idTipoInf;
		idTipoInfModified = true;
		idTipoInfNull = false;
	}

	/**
	 * The value is reset to 0, but isNullIdTipoInf reports true, and the writers bind SQL NULL
	 * because they check the flag before the value.
	 */
	public void setNullIdTipoInf() {
		idTipoInf = 0;
		idTipoInfModified = true;
		idTipoInfNull = true;
	}

	/**
	 * Delegates to sumByCriteria with this column name. The result comes back as a double even
	 * though the column holds whole numbers.
	 */
	public static double sumIdTipoInf(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_TIPO_INF");
	}

	public boolean isNullIdTipoInf() {
		return this.idTipoInfNull;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date _createDate) {
		// Stores the result of SQLLanguageHelper.simpleDateWithoutTime. The null flag is computed
		// from that result, not from the argument, whereas setCreateDateExtended stores the
		// argument as given.
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}

	public void setCreateDateExtended(Date _createDate) {
		this.createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}

	public void setNullCreateDate() {
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate() {
		return this.createDateNull;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date _updateDate) {
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		this.updateDateModified = true;
		this.updateDateNull = (this.updateDate == null);
	}

	public void setUpdateDateExtended(Date _updateDate) {
		this.updateDate = _updateDate;
		this.updateDateModified = true;
		this.updateDateNull = (this.updateDate == null);
	}

	public void setNullUpdateDate() {
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	public boolean isNullUpdateDate() {
		return this.updateDateNull;
	}

	/**
	 * Returns an empty string both when the field is null and when it holds the literal text
	 * "null"; use isNullUpdateProgram to tell SQL NULL apart from an empty value.
	 */
	public String getUpdateProgram() {
		if(updateProgram == null) {
			return "";
		} else if(updateProgram.equals("null")) {
			return "";
		}
		return updateProgram;
	}

	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = (this.updateProgram == null);
	}

	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram() {
		return this.updateProgramNull;
	}

	public String getUpdateUser() {
		if(updateUser == null) {
			return "";
		} else if(updateUser.equals("null")) {
			return "";
		}
		return updateUser;
	}

	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (this.updateUser == null);
	}

	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return this.updateUserNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * After insert, insertAll or update, this field holds the version those methods wrote (1 after
	 * an insert), so the next update or delete matches the stored row.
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

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	/**
	 * As with the other string getters, null and the text "null" both come back as "".
	 */
	public String getDescripcion() {
		if(descripcion == null) {
			return "";
		} else if(descripcion.equals("null")) {
			return "";
		}
		return descripcion;
	}

	public void setDescripcion(String _descripcion) {
		this.descripcion = _descripcion;
		this.descripcionModified = true;
		this.descripcionNull = (this.descripcion == null);
	}

	public void setNullDescripcion() {
		descripcion = null;
		descripcionModified = true;
		descripcionNull = true;
	}

	public boolean isNullDescripcion() {
		return this.descripcionNull;
	}

	public boolean getCodTipo() {
		return codTipo;
	}

	public void setCodTipo(boolean _codTipo) {
		codTipo = _codTipo;
		codTipoModified = true;
		codTipoNull = false;
	}

	public void setNullCodTipo() {
		codTipo = false;
		codTipoModified = true;
		codTipoNull = true;
	}

	public static double sumCodTipo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COD_TIPO");
	}

	public boolean isNullCodTipo() {
		return this.codTipoNull;
	}

	/**
	 * Copies field by field through the setters, so every column of the copy is marked modified
	 * and an insert of the copy writes all columns. Dates go through the Extended setters, so no
	 * conversion is applied. Strings go through the getters, so a stored "null" text arrives in
	 * the copy as "" with its null flag false.
	 */
	public CenopePtccFirmasTipoInf copy() {
		CenopePtccFirmasTipoInf newObj = new CenopePtccFirmasTipoInf();
		if(this.idTipoInfNull) {
			newObj.setNullIdTipoInf();
		} else {
			newObj.setIdTipoInf(this.getIdTipoInf()); 
		}
		if(this.createDateNull) {
			newObj.setNullCreateDate();
		} else {
			newObj.setCreateDateExtended(this.getCreateDate()); 
		}
		if(this.updateDateNull) {
			newObj.setNullUpdateDate();
		} else {
			newObj.setUpdateDateExtended(this.getUpdateDate()); 
		}
		if(this.updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(this.getUpdateProgram()); 
		}
		if(this.updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(this.getUpdateUser()); 
		}
		if(this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock()); 
		}
		if(this.descripcionNull) {
			newObj.setNullDescripcion();
		} else {
			newObj.setDescripcion(this.getDescripcion()); 
		}
		if(this.codTipoNull) {
			newObj.setNullCodTipo();
		} else {
			newObj.setCodTipo(this.getCodTipo()); 
		}
		return newObj;
	}

	/**
	 * Called after a successful write or load, so that the next update sends only the columns
	 * changed since then.
	 */
	protected void resetModifiedFlags() {
		this.idTipoInfModified = false;
		this.createDateModified = false;
		this.updateDateModified = false;
		this.updateProgramModified = false;
		this.updateUserModified = false;
		this.optimistLockModified = false;
		this.descripcionModified = false;
		this.codTipoModified = false;
	}

	/**
	 * Used after delete, so that inserting the same object again writes every column, not just
	 * those changed since the last write.
	 */
	protected void setModifiedFlags() {
		this.idTipoInfModified = true;
		this.createDateModified = true;
		this.updateDateModified = true;
		this.updateProgramModified = true;
		this.updateUserModified = true;
		this.optimistLockModified = true;
		this.descripcionModified = true;
		this.codTipoModified = true;
	}

	/**
	 * Builds the column and placeholder lists in the same fixed order the bind loop below follows;
	 * a new column must be added to both in the same position. fc starts as a space and becomes a
	 * comma after the first column. For example, with only DESCRIPCION and COD_TIPO modified, the
	 * statement reads INSERT INTO CENOPE_PTCC_FIRMAS_TIPO_INF(
	 * "DESCRIPCION","COD_TIPO","OPTIMIST_LOCK") VALUES ( ?,?,?).
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(114);
		StringBuffer strValues = new StringBuffer(24);
		char fc = ' ';
		if(idTipoInfModified) {
			strColumns.append(fc);
			strColumns.append('"');
			strColumns.append("ID_TIPO_INF");
			strColumns.append('"');
			strValues.append(fc);
			strValues.append('?');
			fc = ',';
		}
		if(createDateModified) {
			strColumns.append(fc);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(fc);
			strValues.append('?');
			fc = ',';
		}
		if(updateDateModified) {
			strColumns.append(fc);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(fc);
			strValues.append('?');
			fc = ',';
		}
		if(updateProgramModified) {
			strColumns.append(fc);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(fc);
			strValues.append('?');
			fc = ',';
		}
		if(updateUserModified) {
			strColumns.append(fc);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(fc);
			strValues.append('?');
			fc = ',';
		}
		if(descripcionModified) {
			strColumns.append(fc);
			strColumns.append('"');
			strColumns.append("DESCRIPCION");
			strColumns.append('"');
			strValues.append(fc);
			strValues.append('?');
			fc = ',';
		}
		if(codTipoModified) {
			strColumns.append(fc);
			strColumns.append('"');
			strColumns.append("COD_TIPO");
			strColumns.append('"');
			strValues.append(fc);
			strValues.append('?');
			fc = ',';
		}
		// OPTIMIST_LOCK is always appended, whatever its modified flag, so every inserted row gets
		// a version even when no other column is modified.
		strColumns.append(fc);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(fc);
		strValues.append('?');
		fc = ',';
		StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO ");
		strSentence.append("CENOPE_PTCC_FIRMAS_TIPO_INF");
		strSentence.append("(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// iIndex moves forward only for columns that were appended above, which keeps each bound
		// value aligned with its placeholder.
		int iIndex = 1;
		try {                      
			ps = _connection.prepareStatement(strSentence.toString());
			if(idTipoInfModified) {
				if(idTipoInfNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idTipoInf);
				}
				iIndex++;
			}
			if(createDateModified) {
				if(createDateNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					// The date is sent as a Timestamp built from its millisecond time, so whatever
					// time part the Date holds is passed on unchanged.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				}
				iIndex++;
			}
			if(updateDateModified) {
				if(updateDateNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				}
				iIndex++;
			}
			if(updateProgramModified) {
				if(updateProgramNull) {
                                        ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateProgram);
				}
				iIndex++;
			}
			if(updateUserModified) {
				if(updateUserNull) {
                                        ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateUser);
				}
				iIndex++;
			}
			if(descripcionModified) {
				if(descripcionNull) {
                                        ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, descripcion);
				}
				iIndex++;
			}
			if(codTipoModified) {
				if(codTipoNull) {
    ps.setNull(iIndex, Types.NUMERIC);
				} else {
					// True is stored as 1 and false as 0.
					if(codTipo) ps.setInt(iIndex, 1);
else ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			// The new row's version is always 1, whatever optimistLock held. The field is set to
			// match, so a later update or delete finds the row.
			ps.setLong(iIndex, 1L );
			setOptimistLock(1L );
			ps.executeUpdate();
		} finally {
			if(ps != null)
				ps.close();
		}

		// Flags are cleared only after executeUpdate returns; if it throws, they stay set and a
		// retry writes the same columns.
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Binds all eight columns from the null flags and values, ignoring the modified flags, in the
	 * placeholder order of SQL_INSERT_ALL. OPTIMIST_LOCK is always 1, as in insert.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {                      
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if(idTipoInfNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idTipoInf);
			}
			iIndex++;
			if(createDateNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			}
			iIndex++;
			if(updateDateNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			}
			iIndex++;
			if(updateProgramNull) {
                                ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;
			if(updateUserNull) {
                                ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateUser);
			}
			iIndex++;
			if(descripcionNull) {
                                ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, descripcion);
			}
			iIndex++;
			if(codTipoNull) {
    ps.setNull(iIndex, Types.NUMERIC);
			} else {
				if(codTipo) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
			}
			iIndex++;
			ps.setLong(iIndex, 1L );
			setOptimistLock(1L );
			ps.executeUpdate();
		} finally {
			if(ps != null)
				ps.close();
		}

		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Sends only the modified columns plus a new version, and matches the row on ID_TIPO_INF and
	 * the current OPTIMIST_LOCK. If no column is modified, nothing runs and it still returns true.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement psUpdate = null;
		long lNextOptimistLock = 1;
		StringBuffer strSet = new StringBuffer(130);
		char fc = ' ';
		boolean hasColumnToUpdate = false;

		if(idTipoInfModified) {
			strSet.append(fc);
			strSet.append("ID_TIPO_INF");
			strSet.append("=?");
			fc = ',';
			hasColumnToUpdate = true;
		}
		if(createDateModified) {
			strSet.append(fc);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			fc = ',';
			hasColumnToUpdate = true;
		}
		if(updateDateModified) {
			strSet.append(fc);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			fc = ',';
			hasColumnToUpdate = true;
		}
		if(updateProgramModified) {
			strSet.append(fc);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			fc = ',';
			hasColumnToUpdate = true;
		}
		if(updateUserModified) {
			strSet.append(fc);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			fc = ',';
			hasColumnToUpdate = true;
		}
		if(descripcionModified) {
			strSet.append(fc);
			strSet.append("DESCRIPCION");
			strSet.append("=?");
			fc = ',';
			hasColumnToUpdate = true;
		}
		if(codTipoModified) {
			strSet.append(fc);
			strSet.append("COD_TIPO");
			strSet.append("=?");
			fc = ',';
			hasColumnToUpdate = true;
		}
		// The version column is appended after every modified column, so its value is bound after
		// theirs and before the two WHERE parameters.
		strSet.append(fc);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");


		// Only user columns set hasColumnToUpdate; the always-present OPTIMIST_LOCK does not
		// trigger an update by itself.
		if(hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(79 + strSet.length());
			strSentence.append("UPDATE ");
			strSentence.append("CENOPE_PTCC_FIRMAS_TIPO_INF");
			strSentence.append(" SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_TIPO_INF=? AND OPTIMIST_LOCK=?");
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if(idTipoInfModified) {
					if(idTipoInfNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idTipoInf);
					}
					iIndex++;
				}
				if(createDateModified) {
					if(createDateNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					}
					iIndex++;
				}
				if(updateDateModified) {
					if(updateDateNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					}
					iIndex++;
				}
				if(updateProgramModified) {
					if(updateProgramNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex++;
				}
				if(updateUserModified) {
					if(updateUserNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex++;
				}
				if(descripcionModified) {
					if(descripcionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, descripcion);
					}
					iIndex++;
				}
				if(codTipoModified) {
					if(codTipoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}  else {
						if(codTipo) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				// The version cycles from 1 to 99 and then wraps: 5 becomes 6, 98 becomes 99, and
				// 99 (or anything above it) becomes 1.
				if(optimistLock < 99L) {
					lNextOptimistLock = optimistLock + 1L;
				} else {
					lNextOptimistLock = 1L;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock );
				iIndex++;
				// The WHERE parameters come from the fields as they are now: the current
				// idTipoInf, then the old optimistLock, before the new version is stored in the
				// field.
				psUpdate.setLong(iIndex, idTipoInf);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this key with this version, for example because
				// another writer changed its version first; the exception leaves the field and the
				// flags as they were.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_FIRMAS_TIPO_INF");
			} finally {
				if(psUpdate != null) {
					psUpdate.close();
				}
			}
			// Stored only after a successful execute, so the object's version matches the row it
			// just wrote.
			setOptimistLock(lNextOptimistLock);

			this.resetModifiedFlags();
		}
		return true;
	}

	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {                      
			ps = _connection.prepareStatement(SQL_DELETE);                                                       
			ps.setLong(iIndex, idTipoInf);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// Zero rows, whether from a missing key or a changed version, is reported as an
			// exception instead of a false return.
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_FIRMAS_TIPO_INF");
		} finally {
			if(ps != null)
				ps.close();
		}
		this.setModifiedFlags();
		return true;
	}  

	/**
	 * Returns null when no row has the key, otherwise an object whose flags are all cleared. Only
	 * the first row is used. The ResultSet is not closed explicitly, only its statement.
	 */
	public static CenopePtccFirmasTipoInf read(Connection _connection, long _idTipoInf) throws SQLException {
		CenopePtccFirmasTipoInf refCenopePtccFirmasTipoInf = new CenopePtccFirmasTipoInf();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);                                                       
		ps.setLong(iIndex, _idTipoInf);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePtccFirmasTipoInf.loadResultSet(rs);
		} else {
			refCenopePtccFirmasTipoInf = null;
		}
		ps.close();
		return refCenopePtccFirmasTipoInf;
	}

	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idTipoInf = _rs.getLong("ID_TIPO_INF");
		this.idTipoInfNull = _rs.wasNull();
		// getDate is called twice; the wasNull on the following line refers to the second call,
		// which reads the same column. The value is rewrapped in a new Date.
		if (_rs.getDate("CREATE_DATE") != null)
			this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			this.createDate = null;
		this.createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null)
			this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			this.updateDate = null;
		this.updateDateNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.descripcion = _rs.getString("DESCRIPCION");
		this.descripcionNull = _rs.wasNull();
		// getBoolean turns the stored number into true or false, matching the 1 and 0 written by
		// the insert and update methods.
		this.codTipo = _rs.getBoolean("COD_TIPO");
		this.codTipoNull = _rs.wasNull();
		// A freshly loaded object has nothing pending, so an immediate update sends no SQL.
		this.resetModifiedFlags();
	}

	/** 
	 *	method for an unknown search. All search is allowed using parameter or not  
	*/
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// _where and _sort are appended as raw SQL text, without the WHERE or ORDER BY keywords,
		// which are added here. Null or blank values leave out the matching clause, so calling
		// with both blank returns every row.
		String query = "SELECT * FROM CENOPE_PTCC_FIRMAS_TIPO_INF ";
		if(_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if(_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccFirmasTipoInfes = new Vector();
		while(ls_rs.next()) {
			CenopePtccFirmasTipoInf myCenopePtccFirmasTipoInf = new CenopePtccFirmasTipoInf();
			myCenopePtccFirmasTipoInf.loadResultSet(ls_rs);
			myCenopePtccFirmasTipoInfes.addElement(myCenopePtccFirmasTipoInf);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccFirmasTipoInfes;
	}

	/** 
	 *	iterator search. All search is allowed using parameter or not  
	*/
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		// Unlike search, rows are loaded one at a time as the caller iterates. The statement stays
		// open until the returned iterator's close method is called.
		String query = "SELECT * FROM CENOPE_PTCC_FIRMAS_TIPO_INF ";
		if(_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if(_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccFirmasTipoInfes = new SQLIterator(ls_rs);
		return itCenopePtccFirmasTipoInfes;
	}

	/** 
	 *	a helper method for the search total rows
	*/
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		// COUNT(*) always yields exactly one row, so reading it without checking next() returns 0
		// when nothing matches.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_FIRMAS_TIPO_INF ";
		if(_where != null && _where.trim().length() > 0) {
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
	 *	a helper method for the search for an column sumatory
	*/
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// _columnName goes straight into the SQL. SUM over no rows gives SQL NULL, which getDouble
		// returns as 0.0, so an empty match and a true zero both come back as 0.0.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_FIRMAS_TIPO_INF ";
		if(_where != null && _where.trim().length() > 0) {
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
	 *	a helper method for the search for MAX or MIN flavors
	*/
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		// _function and _columnName form the select expression directly; maxByCriteria and
		// minByCriteria pass MAX and MIN. Numeric results arrive as BigDecimal and are turned into
		// a Double; a Timestamp becomes a java.sql.Date with the same milliseconds. Other types,
		// and null when nothing matches, are returned as they come.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_FIRMAS_TIPO_INF ";
		if(_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} else if(obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp)obj_result).getTime());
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
	*	Calling this method sets a unique ID into this object
	*/
	public void newId(Connection _connection) throws SQLException {
		// Takes the next value of the CENOPE_SEQ_PTCC_FIRMAS_TIP_INF sequence through the shared
		// default generator, passing this class's name, and sets it as the key, which marks the id
		// column modified for the next insert.
		this.setIdTipoInf( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_FIRMAS_TIP_INF", this.getClass().getName(), _connection) );
	}

	/**
	 * Borrows a connection from the Pool singleton only for the sequence call and returns it in
	 * finally, even when the call throws.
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
	 *	Implementation of ISQLIterator as a class
	*/
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			this.ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return this.ne;
		}

		/**
		 * Loads the current row into a new object, then advances the cursor, so hasNext already
		 * knows whether a further row exists; calling after the last row throws
		 * NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (this.hasNext()) {
				CenopePtccFirmasTipoInf myCenopePtccFirmasTipoInf = new CenopePtccFirmasTipoInf();
				myCenopePtccFirmasTipoInf.loadResultSet(this.rs);
				this.ne = this.rs.next();
				return myCenopePtccFirmasTipoInf;
			} else {
				throw new NoSuchElementException();
			}
		}

		/**
		 * Also closes the statement that produced the ResultSet, which searchIterator leaves open,
		 * so callers must call this once they finish iterating.
		 */
		public void close() throws SQLException {
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}

	}

}

/*
 * Maps one row of table CENOPE_RELA_EV_ACT_TIPOS to an object and moves it to and from the
 * database through JDBC. Each column is held as a value, a null flag and a modified flag. Setters
 * raise the modified flag, and insert and update build their column lists from those flags, then
 * clear them once the statement has run. OPTIMIST_LOCK is a row version: it is written as 1 on
 * insert, advanced on update, and matched in the WHERE of update and delete, so a call that
 * matches no row throws GcgcCorruptedRegisterException. Static finders build SELECT, COUNT, SUM,
 * MIN and MAX queries from caller-given where and sort text, and they fill objects through
 * loadResultSet.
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

public class CenopeRelaEvActTipos {

	/**
	 * The placeholder order here is the exact order insertAll binds its values in, with
	 * OPTIMIST_LOCK last; reordering the columns means reordering the binds as well.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_EV_ACT_TIPOS(ID_RELA_EV_ACT_TIPOS,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_RELA_EV_ACT,COD_RELA_TIPO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
	/**
	 * Matches both the key and the row version, so a row whose OPTIMIST_LOCK has moved on since it
	 * was read deletes nothing.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_EV_ACT_TIPOS WHERE ID_RELA_EV_ACT_TIPOS=? AND OPTIMIST_LOCK=?";
	/**
	 * Loads all columns by key for read; loadResultSet looks each column up by name, so column
	 * order in the result does not matter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_EV_ACT_TIPOS WHERE ID_RELA_EV_ACT_TIPOS=?";

	/**
	 * Each column has three fields: the value, a Null flag that tells SQL NULL apart from a real
	 * value (a primitive long cannot hold null), and a Modified flag that decides whether insert
	 * and update send the column. Every Null flag starts true and every Modified flag starts
	 * false.
	 */
	private long idRelaEvActTipos;
	private boolean idRelaEvActTiposNull = true;
	private boolean idRelaEvActTiposModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idRelaEvAct;
	private boolean idRelaEvActNull = true;
	private boolean idRelaEvActModified = false;
	private String codRelaTipo;
	private boolean codRelaTipoNull = true;
	private boolean codRelaTipoModified = false;

	/* -- getters & setters -- */
	public long getIdRelaEvActTipos() {
		return this.idRelaEvActTipos;
	}

	/**
	 * Marks the column as changed and not null. insert, update and the WHERE of update and delete
	 * all read this value.
	 */
	public void setIdRelaEvActTipos(long _idRelaEvActTipos) {
		this.idRelaEvActTipos = _idRelaEvActTipos;
		this.idRelaEvActTiposModified = true;
		this.idRelaEvActTiposNull = false;
	}

	/**
	 * The long field cannot hold null, so it is zeroed and the Null flag carries the meaning;
	 * insert and update then bind SQL NULL instead of 0.
	 */
	public void setNullIdRelaEvActTipos() {
		this.idRelaEvActTipos = 0;
		this.idRelaEvActTiposModified = true;
		this.idRelaEvActTiposNull = true;
	}

	/**
	 * Delegates to sumByCriteria over the key column; the result is a double, so very large long
	 * sums may lose precision.
	 */
	public static double sumIdRelaEvActTipos(Connection _connection, String _where) throws SQLException {
		return CenopeRelaEvActTipos.sumByCriteria(_connection, _where, "ID_RELA_EV_ACT_TIPOS");
	}

	public boolean isNullIdRelaEvActTipos() {
		return this.idRelaEvActTiposNull;
	}

	/**
	 * Returns an empty string both when the field is null and when it holds the literal text
	 * "null", so callers never get null back. The Null flag is left untouched and still reports
	 * the real state.
	 */
	public String getUpdateProgram() {
		if (this.updateProgram == null) {
			return "";
		}
		if (this.updateProgram.equals("null")) {
			return "";
		}
		return this.updateProgram;
	}

	/**
	 * Passing null here has the same effect as setNullUpdateProgram, because the Null flag is
	 * derived from the argument.
	 */
	public void setUpdateProgram(String _updateProgram) {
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
	 * Same empty-string rule as getUpdateProgram.
	 */
	public String getUpdateUser() {
		if (this.updateUser == null) {
			return "";
		}
		if (this.updateUser.equals("null")) {
			return "";
		}
		return this.updateUser;
	}

	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (this.updateUser == null);
	}

	public void setNullUpdateUser() {
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return this.updateUserNull;
	}

	public Date getCreateDate() {
		return this.createDate;
	}

	/**
	 * Stores the value after passing it through SQLLanguageHelper.simpleDateWithoutTime. The Null
	 * flag is taken from that result, not from the argument.
	 */
	public void setCreateDate(Date _createDate) {
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}

	/**
	 * Stores the date as given, without the helper step. copy uses this variant so the copy holds
	 * the same value as the source.
	 */
	public void setCreateDateExtended(Date _createDate) {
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

	public Date getUpdateDate() {
		return this.updateDate;
	}

	/**
	 * Same helper-based storing as setCreateDate, applied to UPDATE_DATE.
	 */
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
		this.updateDate = null;
		this.updateDateModified = true;
		this.updateDateNull = true;
	}

	public boolean isNullUpdateDate() {
		return this.updateDateNull;
	}

	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * Raises the modified flag like the other setters, but insert and update ignore that flag and
	 * always write OPTIMIST_LOCK themselves.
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
		return CenopeRelaEvActTipos.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	public long getIdRelaEvAct() {
		return this.idRelaEvAct;
	}

	/**
	 * Sets the ID_RELA_EV_ACT column that insert, insertAll and update bind as a NUMERIC value.
	 */
	public void setIdRelaEvAct(long _idRelaEvAct) {
		this.idRelaEvAct = _idRelaEvAct;
		this.idRelaEvActModified = true;
		this.idRelaEvActNull = false;
	}

	public void setNullIdRelaEvAct() {
		this.idRelaEvAct = 0;
		this.idRelaEvActModified = true;
		this.idRelaEvActNull = true;
	}

	public static double sumIdRelaEvAct(Connection _connection, String _where) throws SQLException {
		return CenopeRelaEvActTipos.sumByCriteria(_connection, _where, "ID_RELA_EV_ACT");
	}

	public boolean isNullIdRelaEvAct() {
		return this.idRelaEvActNull;
	}

	/**
	 * Same empty-string rule as getUpdateProgram.
	 */
	public String getCodRelaTipo() {
		if (this.codRelaTipo == null) {
			return "";
		}
		if (this.codRelaTipo.equals("null")) {
			return "";
		}
		return this.codRelaTipo;
	}

	public void setCodRelaTipo(String _codRelaTipo) {
		this.codRelaTipo = _codRelaTipo;
		this.codRelaTipoModified = true;
		this.codRelaTipoNull = (this.codRelaTipo == null);
	}

	public void setNullCodRelaTipo() {
		this.codRelaTipo = null;
		this.codRelaTipoModified = true;
		this.codRelaTipoNull = true;
	}

	public boolean isNullCodRelaTipo() {
		return this.codRelaTipoNull;
	}

	/* -- end getters & setters -- */

	/* -- copies this instance -- */
	public CenopeRelaEvActTipos copy() {
		// Builds a new object column by column through the setters. As a result, every column of
		// the copy, including null ones, is flagged as modified, so calling insert on the copy
		// writes all columns.
		CenopeRelaEvActTipos newObj = new CenopeRelaEvActTipos();
		if (this.idRelaEvActTiposNull) {
			newObj.setNullIdRelaEvActTipos();
		} else {
			newObj.setIdRelaEvActTipos(this.getIdRelaEvActTipos());
		}
		if (this.updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			// Goes through the getter, so a stored text "null" arrives in the copy as an empty
			// string; the same holds for updateUser and codRelaTipo.
			newObj.setUpdateProgram(this.getUpdateProgram());
		}
		if (this.updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(this.getUpdateUser());
		}
		if (this.createDateNull) {
			newObj.setNullCreateDate();
		} else {
			// Uses the Extended setter so the date is copied without passing through
			// simpleDateWithoutTime.
			newObj.setCreateDateExtended(this.getCreateDate());
		}
		if (this.updateDateNull) {
			newObj.setNullUpdateDate();
		} else {
			newObj.setUpdateDateExtended(this.getUpdateDate());
		}
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if (this.idRelaEvActNull) {
			newObj.setNullIdRelaEvAct();
		} else {
			newObj.setIdRelaEvAct(this.getIdRelaEvAct());
		}
		if (this.codRelaTipoNull) {
			newObj.setNullCodRelaTipo();
		} else {
			newObj.setCodRelaTipo(this.getCodRelaTipo());
		}
		return newObj;
	}

	/* -- end copies this instance -- */

	/* -- sets all columns modification flags to false -- */
	protected void resetModifiedFlags() {
		// Called after a successful insert, insertAll or update and at the end of loadResultSet,
		// so the object then counts as matching its row.
		this.idRelaEvActTiposModified = false;
		this.updateProgramModified = false;
		this.updateUserModified = false;
		this.createDateModified = false;
		this.updateDateModified = false;
		this.optimistLockModified = false;
		this.idRelaEvActModified = false;
		this.codRelaTipoModified = false;
	}

	/* -- ends sets all columns modification flags to false -- */

	/* -- sets all columns modification flags to true -- */
	protected void setModifiedFlags() {
		// Called by delete, so that a later insert writes every column of the deleted row back.
		this.idRelaEvActTiposModified = true;
		this.updateProgramModified = true;
		this.updateUserModified = true;
		this.createDateModified = true;
		this.updateDateModified = true;
		this.optimistLockModified = true;
		this.idRelaEvActModified = true;
		this.codRelaTipoModified = true;
	}

	/* -- ends sets all columns modification flags to true -- */

	/* -- inserts the modified columns of current instance -- */
	public boolean insert(Connection _connection) throws SQLException {
		// Builds a column list and a placeholder list that share the same order. The binding block
		// below walks the flags in that same order, and that is what keeps each value on the right
		// placeholder.
		StringBuffer strColumns = new StringBuffer(131);
		StringBuffer strValues = new StringBuffer(8 * 3);
		// Separator for the next entry: a space before the first column, then a comma. For
		// example, if only the key and COD_RELA_TIPO were set, the lists become
		// "ID_RELA_EV_ACT_TIPOS","COD_RELA_TIPO","OPTIMIST_LOCK" and ?,?,?.
		char cFirstTime = ' ';
		if (this.idRelaEvActTiposModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_RELA_EV_ACT_TIPOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.createDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idRelaEvActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_RELA_EV_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codRelaTipoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_RELA_TIPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always appended, whatever its flag says, so the statement never has an
		// empty column list, even when nothing was set.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// The capacity is only a sizing hint for the buffer; the statement text itself is built by
		// the appends below.
		StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_RELA_EV_ACT_TIPOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// iIndex advances only for columns that were added above, so these checks must mirror
			// the list-building checks in both order and condition.
			if (this.idRelaEvActTiposModified) {
				if (this.idRelaEvActTiposNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idRelaEvActTipos);
				}
				iIndex++;
			}
			if (this.updateProgramModified) {
				if (this.updateProgramNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.updateProgram);
				}
				iIndex++;
			}
			if (this.updateUserModified) {
				if (this.updateUserNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.updateUser);
				}
				iIndex++;
			}
			if (this.createDateModified) {
				if (this.createDateNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// The date is bound as a Timestamp built from its milliseconds, so any time of
					// day the Date carries is sent along.
					ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
				}
				iIndex++;
			}
			if (this.updateDateModified) {
				if (this.updateDateNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
				}
				iIndex++;
			}
			if (this.idRelaEvActModified) {
				if (this.idRelaEvActNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idRelaEvAct);
				}
				iIndex++;
			}
			if (this.codRelaTipoModified) {
				if (this.codRelaTipoNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codRelaTipo);
				}
				iIndex++;
			}
			// A new row always starts at version 1, and the field is set to match so that a
			// following update or delete finds the row.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		// Reached only when executeUpdate returns normally. If it throws, the modified flags stay
		// raised and the same insert can be retried.
		this.resetModifiedFlags();
		return true;
	}

	/* -- ends inserts the modified columns of current instance -- */

	/* -- inserts all columns of current instance -- */
	public boolean insertAll(Connection _connection) throws SQLException {
		// Writes every column whatever its modified flag, using the fixed SQL_INSERT_ALL. Columns
		// whose Null flag is set are sent as SQL NULL.
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(CenopeRelaEvActTipos.SQL_INSERT_ALL);
			if (this.idRelaEvActTiposNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idRelaEvActTipos);
			}
			iIndex++;
			if (this.updateProgramNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.updateProgram);
			}
			iIndex++;
			if (this.updateUserNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.updateUser);
			}
			iIndex++;
			if (this.createDateNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
			}
			iIndex++;
			if (this.updateDateNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
			}
			iIndex++;
			if (this.idRelaEvActNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idRelaEvAct);
			}
			iIndex++;
			if (this.codRelaTipoNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codRelaTipo);
			}
			iIndex++;
			// As in insert, the version is forced to 1 on both the row and the object.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		this.resetModifiedFlags();
		return true;
	}

	/* -- ends inserts all columns of current instance -- */

	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		// SET entries are built from the modified flags in the same order in which values are
		// bound below; unlike insert, the column names here are not quoted.
		StringBuffer strSet = new StringBuffer(147);
		char cFirstTime = ' ';
		// Only real data columns set this. OPTIMIST_LOCK alone does not count, so an object with
		// no changes issues no statement at all.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;

		if (this.idRelaEvActTiposModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_EV_ACT_TIPOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.createDateModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateDateModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idRelaEvActModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_EV_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codRelaTipoModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_RELA_TIPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// OPTIMIST_LOCK is always the last SET entry. When no data column changed, this appended
		// text is never used.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {

			// Generates SQL Sentence
			StringBuffer strSentence = new StringBuffer(85 + strSet.length());
			strSentence.append("UPDATE CENOPE_RELA_EV_ACT_TIPOS SET ");
			strSentence.append(strSet);
			// The two trailing placeholders are bound after all the SET values: first the key,
			// then the version the object was read with.
			strSentence.append(" WHERE ID_RELA_EV_ACT_TIPOS=? AND OPTIMIST_LOCK=?");

			// Executes SQL Update Sentence
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {

				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (this.idRelaEvActTiposModified) {
					if (this.idRelaEvActTiposNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idRelaEvActTipos);
					}
					iIndex++;
				}
				if (this.updateProgramModified) {
					if (this.updateProgramNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.updateProgram);
					}
					iIndex++;
				}
				if (this.updateUserModified) {
					if (this.updateUserNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.updateUser);
					}
					iIndex++;
				}
				if (this.createDateModified) {
					if (this.createDateNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
					}
					iIndex++;
				}
				if (this.updateDateModified) {
					if (this.updateDateNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
					}
					iIndex++;
				}
				if (this.idRelaEvActModified) {
					if (this.idRelaEvActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idRelaEvAct);
					}
					iIndex++;
				}
				if (this.codRelaTipoModified) {
					if (this.codRelaTipoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codRelaTipo);
					}
					iIndex++;
				}

				// The version runs from 1 to 99 and then wraps. For example, 5 becomes 6, and 99
				// becomes 1; the row must still hold the old value for the WHERE to match.
				if (this.optimistLock < 99) {
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The key comes from the current field value, so if the key itself was changed
				// through the setter, the WHERE looks for the new key.
				psUpdate.setLong(iIndex, this.idRelaEvActTipos);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows means the key is gone or another writer has advanced the version. The
				// exception leaves the object's version and flags unchanged.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_EV_ACT_TIPOS");
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// Sets new optimistLock
			this.setOptimistLock(lNextOptimistLock);
			// The object takes the new version only after the row was changed, so that its next
			// update or delete matches the row again.
			this.resetModifiedFlags();
		}

		// Returns true both when a row was updated and when there was nothing to update; failures
		// are reported only by exceptions.
		return true;
	}

	/**
	 * Deletes the row only if both the key and the version match the object's fields; otherwise it
	 * throws GcgcCorruptedRegisterException.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(CenopeRelaEvActTipos.SQL_DELETE);
			ps.setLong(iIndex, this.idRelaEvActTipos);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_EV_ACT_TIPOS");
		} finally {
			if (ps != null)
				ps.close();
		}
		// All flags are raised so that the object, which still holds its values, can be inserted
		// again as a complete row.
		this.setModifiedFlags();
		return true;
	}

	/**
	 * Returns a fully loaded object with all flags cleared, or null when no row has that key.
	 */
	public static CenopeRelaEvActTipos read(Connection _connection, long _idRelaEvActTipos) throws SQLException {

		CenopeRelaEvActTipos refCenopeRelaEvActTipos = new CenopeRelaEvActTipos();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(CenopeRelaEvActTipos.SQL_READ);
		ps.setLong(iIndex, _idRelaEvActTipos);
		iIndex++;
		// Only the first row is used; with the key condition, at most one row is expected.
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeRelaEvActTipos.loadResultSet(rs);
		} else {
			refCenopeRelaEvActTipos = null;
		}
		ps.close();
		return refCenopeRelaEvActTipos;
	}

	/**
	 * Copies the current row of an already positioned ResultSet into the fields. Each wasNull call
	 * must come right after the read of its own column, because it reports only the last column
	 * read.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idRelaEvActTipos = _rs.getLong("ID_RELA_EV_ACT_TIPOS");
		this.idRelaEvActTiposNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		// The column is read a second time inside the branch, and wasNull then reflects that
		// second read. The new Date gives the object its own instance instead of the driver's.
		if (_rs.getDate("CREATE_DATE") != null) {
			this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		} else {
			this.createDate = null;
		}
		this.createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null) {
			this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		} else {
			this.updateDate = null;
		}
		this.updateDateNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.idRelaEvAct = _rs.getLong("ID_RELA_EV_ACT");
		this.idRelaEvActNull = _rs.wasNull();
		this.codRelaTipo = _rs.getString("COD_RELA_TIPO");
		this.codRelaTipoNull = _rs.wasNull();
		// A freshly loaded object counts as unchanged, so update sends nothing until a setter
		// runs.
		this.resetModifiedFlags();
	}

	/* Finders Methods */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// The where and sort arguments are SQL fragments placed after WHERE and ORDER BY as
		// written; a null or blank argument leaves that clause out.
		String query = "SELECT * FROM CENOPE_RELA_EV_ACT_TIPOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeRelaEvActTiposes = new Vector();
		CenopeRelaEvActTipos myCenopeRelaEvActTipos;
		// Every matching row is read into memory before returning; an empty result gives an empty
		// Vector, never null.
		while (ls_rs.next()) {
			myCenopeRelaEvActTipos = new CenopeRelaEvActTipos();
			myCenopeRelaEvActTipos.loadResultSet(ls_rs);
			myCenopeRelaEvActTiposes.addElement(myCenopeRelaEvActTipos);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeRelaEvActTiposes;
	}

	/**
	 * Builds the same query as search but returns rows one at a time. The Statement stays open
	 * until the caller calls close on the iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
			throws SQLException {
		String query = "SELECT * FROM CENOPE_RELA_EV_ACT_TIPOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The constructor already moves to the first row, so hasNext is correct from the first
		// call.
		ISQLIterator itCenopeRelaEvActTiposes = new SQLIterator(ls_rs);
		return itCenopeRelaEvActTiposes;
	}

	/**
	 * COUNT always returns exactly one row, so the single next call is enough; it yields 0 when
	 * nothing matches.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_EV_ACT_TIPOS ";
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
	 * The column name is placed into the query as written. With no matching rows SUM gives SQL
	 * NULL, which getDouble reports as 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_EV_ACT_TIPOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// The alias SUMATORY must match the one in the query text above.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs any single-argument aggregate given as text. It returns null when there is no row or
	 * the result is SQL NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
			throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_EV_ACT_TIPOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results become Double and timestamps become java.sql.Date; any other type is
			// returned as the driver gave it.
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Thin wrapper that passes "MAX" as the aggregate to functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return CenopeRelaEvActTipos.functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return CenopeRelaEvActTipos.functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/* -- creates a new ID for this instance -- */
	public void newId(Connection _connection) throws SQLException {
		// Takes the next value of sequence CENOPE_SEQ_RELA_EV_ACT_TIPOS from the default generator
		// and stores it through the setter, so the key is flagged as modified and insert will send
		// it.
		this.setIdRelaEvActTipos(SequenceGeneratorManager.getInstance().getDefaultGenerator()
				.getSequence("CENOPE_SEQ_RELA_EV_ACT_TIPOS", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the shared Pool for the sequence call. The finally block returns
	 * it even when getting the id fails.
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

	/* -- iterator Class -- */
	protected static class SQLIterator implements ISQLIterator {
		/**
		 * rs is the open cursor and ne is a lookahead flag telling whether rs currently sits on an
		 * unread row.
		 */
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
		 * Loads the current row and then advances, so ne always describes the row the next call
		 * will return. Past the end it throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (this.hasNext()) {
				CenopeRelaEvActTipos myCenopeRelaEvActTipos = new CenopeRelaEvActTipos();
				myCenopeRelaEvActTipos.loadResultSet(rs);
				this.ne = this.rs.next();
				return myCenopeRelaEvActTipos;
			} else {
				throw new NoSuchElementException();
			}
		}

		@Override
		public void close() throws SQLException {
			// The Statement is fetched before rs is closed, so that both the cursor and the
			// Statement left open by searchIterator are released.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

	/* -- end iterator Class -- */
}

/*
 * Maps one row of table CENOPE_VERTI_INGE to an object with eight columns, and reads, writes,
 * deletes, searches and aggregates such rows over JDBC. Two byte masks hold state that every
 * method shares. In __flagsNul a set bit means the column is SQL NULL. In __flagsMod a set bit
 * means the column was set since the last load or write. Each column has one bit, in declaration
 * order, from 1 for ID_VERTI_INGE to 128 for OPTIMIST_LOCK. Setters set both bits, loadResultSet
 * fills the fields from a row and clears the modified mask, and insert and update build their
 * statements from the modified columns only. OPTIMIST_LOCK is a version counter: insert writes 1,
 * and update and delete match on both key and counter, throwing GcgcCorruptedRegisterException
 * when no row matches.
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
import java.util.Vector;

/**
 * A new instance has every column null and none modified, so it must be filled through setters,
 * newId or loadResultSet before a write does anything useful.
 */
public class CenopeVertiInge {
	/**
	 * The column order here is the bind order in insertAll, and there are eight placeholders for
	 * eight binds.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_VERTI_INGE(ID_VERTI_INGE,ID_VERTIDO,ID_INGE_INCIDENCIA,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
	/**
	 * Matches both the key and the counter held by the object, so a row whose counter has changed
	 * since it was read is not deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_VERTI_INGE WHERE ID_VERTI_INGE=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_VERTI_INGE WHERE ID_VERTI_INGE=?";
	private long idVertiInge;
	private long idVertido;
	private long idIngeIncidencia;
	private java.sql.Date createDate;
	private java.sql.Date updateDate;
	private String updateProgram;
	private String updateUser;
	private long optimistLock;
	/**
	 * Starts at 0xff, so every column reads as null until a setter or loadResultSet clears its
	 * bit.
	 */
	private byte __flagsNul = (byte) 0xff;
	/**
	 * Starts at 0, so a fresh instance has no column marked, and insert on it writes only
	 * OPTIMIST_LOCK.
	 */
	private byte __flagsMod = (byte) 0x0;

	public long getIdVertiInge() {
		return idVertiInge;
	}

	public void setIdVertiInge(long _idVertiInge) {
		idVertiInge = _idVertiInge;
		// Marks the column for the next insert or update and clears only its null bit, because
		// 0xfe keeps the other seven bits.
		__flagsMod |= 1L;
		__flagsNul &= (byte) 0xfe;
	}

	public void setNullIdVertiInge() {
		// A long column cannot hold null, so 0 is stored and the null bit is what insert, update
		// and copy actually test.
		idVertiInge = 0L;
		__flagsMod |= 1L;
		__flagsNul |= 1L;
	}

	public static double sumIdVertiInge(Connection _connection, String _where) throws java.sql.SQLException {
		// Sums the whole column over the rows matching _where; sumByCriteria describes the empty
		// case.
		return sumByCriteria(_connection, _where, "ID_VERTI_INGE");
	}

	public boolean isNullIdVertiInge() {
		return (__flagsNul & 1) != 0;
	}

	public long getIdVertido() {
		return idVertido;
	}

	public void setIdVertido(long _idVertido) {
		idVertido = _idVertido;
		__flagsMod |= 2L;
		__flagsNul &= (byte) 0xfd;
	}

	public void setNullIdVertido() {
		idVertido = 0L;
		__flagsMod |= 2L;
		__flagsNul |= 2L;
	}

	public static double sumIdVertido(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_VERTIDO");
	}

	public boolean isNullIdVertido() {
		return (__flagsNul & 2) != 0;
	}

	public long getIdIngeIncidencia() {
		return idIngeIncidencia;
	}

	public void setIdIngeIncidencia(long _idIngeIncidencia) {
		idIngeIncidencia = _idIngeIncidencia;
		__flagsMod |= 4L;
		__flagsNul &= (byte) 0xfb;
	}

	public void setNullIdIngeIncidencia() {
		idIngeIncidencia = 0L;
		__flagsMod |= 4L;
		__flagsNul |= 4L;
	}

	public static double sumIdIngeIncidencia(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_INGE_INCIDENCIA");
	}

	public boolean isNullIdIngeIncidencia() {
		return (__flagsNul & 4) != 0;
	}

	public java.sql.Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(java.sql.Date _createDate) {
		// The argument passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
		// and the null bit follows the stored result rather than the argument.
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		__flagsMod |= 8L;
		__flagsNul = createDate == null ? (byte) (__flagsNul | 8) : (byte) (__flagsNul & 0xf7);
	}

	public void setCreateDateExtended(java.sql.Date _createDate) {
		// Stores the date unchanged, which is why copy uses this form and not setCreateDate.
		createDate = _createDate;
		__flagsMod |= 8L;
		__flagsNul = createDate == null ? (byte) (__flagsNul | 8) : (byte) (__flagsNul & 0xf7);
	}

	public void setNullCreateDate() {
		createDate = null;
		__flagsMod |= 8L;
		__flagsNul |= 8L;
	}

	public boolean isNullCreateDate() {
		return (__flagsNul & 8) != 0;
	}

	public java.sql.Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(java.sql.Date _updateDate) {
		// Same rule as setCreateDate: the helper runs first, and the null bit follows what was
		// stored.
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		__flagsMod |= 16L;
		__flagsNul = updateDate == null ? (byte) (__flagsNul | 16) : (byte) (__flagsNul & 0xef);
	}

	public void setUpdateDateExtended(java.sql.Date _updateDate) {
		updateDate = _updateDate;
		__flagsMod |= 16L;
		__flagsNul = updateDate == null ? (byte) (__flagsNul | 16) : (byte) (__flagsNul & 0xef);
	}

	public void setNullUpdateDate() {
		updateDate = null;
		__flagsMod |= 16L;
		__flagsNul |= 16L;
	}

	public boolean isNullUpdateDate() {
		return (__flagsNul & 16) != 0;
	}

	public String getUpdateProgram() {
		// Returns "" for a null field and for the literal text "null", so callers cannot tell
		// these from an empty string; isNullUpdateProgram reads the flag instead.
		if (updateProgram == null) {
			return "";
		}
		if (updateProgram.equals("null")) {
			return "";
		}
		return updateProgram;
	}

	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		__flagsMod |= 32L;
		__flagsNul = updateProgram == null ? (byte) (__flagsNul | 32) : (byte) (__flagsNul & 0xdf);
	}

	public void setNullUpdateProgram() {
		updateProgram = null;
		__flagsMod |= 32L;
		__flagsNul |= 32L;
	}

	public boolean isNullUpdateProgram() {
		return (__flagsNul & 32) != 0;
	}

	public String getUpdateUser() {
		// Follows the same mapping as getUpdateProgram: null and "null" both give "".
		if (updateUser == null) {
			return "";
		}
		if (updateUser.equals("null")) {
			return "";
		}
		return updateUser;
	}

	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		__flagsMod |= 64L;
		__flagsNul = updateUser == null ? (byte) (__flagsNul | 64) : (byte) (__flagsNul & 0xbf);
	}

	public void setNullUpdateUser() {
		updateUser = null;
		__flagsMod |= 64L;
		__flagsNul |= 64L;
	}

	public boolean isNullUpdateUser() {
		return (__flagsNul & 64) != 0;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		// Compound assignment narrows back to byte, so setting bit 128 makes the byte negative.
		// Tests such as (__flagsMod & 128L) still see the bit, because sign extension keeps it:
		// -128 widened and masked with 128 gives 128.
		__flagsMod |= 128L;
		__flagsNul &= (byte) 0x7f;
	}

	public void setNullOptimistLock() {
		optimistLock = 0L;
		__flagsMod |= 128L;
		__flagsNul |= 128L;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return (__flagsNul & 128) != 0;
	}

	/**
	 * Builds the new instance only through setters, so every column of the copy is marked modified
	 * whatever this object's modified mask holds. An insert of the copy therefore lists all seven
	 * data columns.
	 */
	public CenopeVertiInge copy() {
		CenopeVertiInge newObj = new CenopeVertiInge();
		if ((__flagsNul & 1) != 0) {
			newObj.setNullIdVertiInge();
		} else {
			newObj.setIdVertiInge(getIdVertiInge());
		}
		if ((__flagsNul & 2) != 0) {
			newObj.setNullIdVertido();
		} else {
			newObj.setIdVertido(getIdVertido());
		}
		if ((__flagsNul & 4) != 0) {
			newObj.setNullIdIngeIncidencia();
		} else {
			newObj.setIdIngeIncidencia(getIdIngeIncidencia());
		}
		if ((__flagsNul & 8) != 0) {
			newObj.setNullCreateDate();
		} else {
			newObj.setCreateDateExtended(getCreateDate());
		}
		if ((__flagsNul & 16) != 0) {
			newObj.setNullUpdateDate();
		} else {
			newObj.setUpdateDateExtended(getUpdateDate());
		}
		if ((__flagsNul & 32) != 0) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if ((__flagsNul & 64) != 0) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(getUpdateUser());
		}
		if ((__flagsNul & 128) != 0) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		return newObj;
	}

	/**
	 * Clears all eight modified bits, one mask per column. After this, update writes nothing until
	 * a setter runs again.
	 */
	protected void resetModifiedFlags() {
		__flagsMod &= (byte) 0xfe;
		__flagsMod &= (byte) 0xfd;
		__flagsMod &= (byte) 0xfb;
		__flagsMod &= (byte) 0xf7;
		__flagsMod &= (byte) 0xef;
		__flagsMod &= (byte) 0xdf;
		__flagsMod &= (byte) 0xbf;
		__flagsMod &= (byte) 0x7f;
	}

	/**
	 * Marks all eight columns modified, so a following insert lists every data column.
	 */
	protected void setModifiedFlags() {
		__flagsMod |= 1L;
		__flagsMod |= 2L;
		__flagsMod |= 4L;
		__flagsMod |= 8L;
		__flagsMod |= 16L;
		__flagsMod |= 32L;
		__flagsMod |= 64L;
		__flagsMod |= 128L;
	}

	/**
	 * Lists only modified columns, with quoted names, then binds values in the same order, so the
	 * list and the binds must stay in step. Example: after setIdVertiInge and setIdVertido alone,
	 * the statement is INSERT INTO CENOPE_VERTI_INGE(
	 * "ID_VERTI_INGE","ID_VERTIDO","OPTIMIST_LOCK") VALUES ( ?,?,?).
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException {
		StringBuffer strColumns = new StringBuffer(125);
		StringBuffer strValues = new StringBuffer(24);
		// Holds a space before the first item and a comma after it, so neither list needs a
		// separator trimmed at the end.
		char cFirstTime = ' ';
		if ((__flagsMod & 1L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_VERTI_INGE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 2L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_VERTIDO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 4L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INGE_INCIDENCIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 8L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 16L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 32L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 64L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally, so the column list is never empty even when
		// no setter ran.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(41 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_VERTI_INGE(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// Advances only for columns that were added to the list, which keeps each placeholder
		// aligned with its bind.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if ((__flagsMod & 1L) != 0L) {
				if ((__flagsNul & 1L) != 0L) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idVertiInge);
				}
				iIndex++;
			}
			if ((__flagsMod & 2L) != 0L) {
				if ((__flagsNul & 2L) != 0L) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idVertido);
				}
				iIndex++;
			}
			if ((__flagsMod & 4L) != 0L) {
				if ((__flagsNul & 4L) != 0L) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idIngeIncidencia);
				}
				iIndex++;
			}
			if ((__flagsMod & 8L) != 0L) {
				if ((__flagsNul & 8L) != 0L) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// Binds a Timestamp built from getTime, so any time part held in the date is
					// sent as well.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				}
				iIndex++;
			}
			if ((__flagsMod & 16L) != 0L) {
				if ((__flagsNul & 16L) != 0L) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				}
				iIndex++;
			}
			if ((__flagsMod & 32L) != 0L) {
				if ((__flagsNul & 32L) != 0L) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateProgram);
				}
				iIndex++;
			}
			if ((__flagsMod & 64L) != 0L) {
				if ((__flagsNul & 64L) != 0L) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateUser);
				}
				iIndex++;
			}
			// primera vez que se escribe el registro
			ps.setLong(iIndex, 1);
			// The bound value and the field are both 1, so a following update or delete matches
			// the new row's counter. If executeUpdate throws, resetModifiedFlags below is skipped,
			// so the modified mask stays set while optimistLock already reads 1.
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
	 * Binds all eight columns in SQL_INSERT_ALL order, ignoring the modified mask and using only
	 * the null mask. OPTIMIST_LOCK is written as 1 even when the field holds another value.
	 */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ((__flagsNul & 1L) != 0L) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idVertiInge);
			}
			iIndex++;
			if ((__flagsNul & 2L) != 0L) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idVertido);
			}
			iIndex++;
			if ((__flagsNul & 4L) != 0L) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idIngeIncidencia);
			}
			iIndex++;
			if ((__flagsNul & 8L) != 0L) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				// Relies on the null bit agreeing with the field; the setters and loadResultSet
				// keep the two in step.
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			}
			iIndex++;
			if ((__flagsNul & 16L) != 0L) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			}
			iIndex++;
			if ((__flagsNul & 32L) != 0L) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;
			if ((__flagsNul & 64L) != 0L) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateUser);
			}
			iIndex++;
			// primera vez que se escribe el registro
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
	 * Builds SET from the modified data columns plus OPTIMIST_LOCK, and WHERE on the key and the
	 * current counter. Only the seven data columns set hasColumnToUpdate, so when none is modified
	 * no statement runs and the method still returns true.
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException,
			GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(141);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Receives the next counter value, which is written to the row and then kept by the object
		// after success.
		long lNextOptimistLock = 1;
		if ((__flagsMod & 1L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("ID_VERTI_INGE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 2L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("ID_VERTIDO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 4L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("ID_INGE_INCIDENCIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 8L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 16L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 32L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 64L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The counter column always closes the SET list, so its placeholder comes right after the
		// data binds.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(71 + strSet.length());
			strSentence.append("UPDATE CENOPE_VERTI_INGE SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_VERTI_INGE=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((__flagsMod & 1L) != 0L) {
					if ((__flagsNul & 1L) != 0L) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idVertiInge);
					}
					iIndex++;
				}
				if ((__flagsMod & 2L) != 0L) {
					if ((__flagsNul & 2L) != 0L) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idVertido);
					}
					iIndex++;
				}
				if ((__flagsMod & 4L) != 0L) {
					if ((__flagsNul & 4L) != 0L) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idIngeIncidencia);
					}
					iIndex++;
				}
				if ((__flagsMod & 8L) != 0L) {
					if ((__flagsNul & 8L) != 0L) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					}
					iIndex++;
				}
				if ((__flagsMod & 16L) != 0L) {
					if ((__flagsNul & 16L) != 0L) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					}
					iIndex++;
				}
				if ((__flagsMod & 32L) != 0L) {
					if ((__flagsNul & 32L) != 0L) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex++;
				}
				if ((__flagsMod & 64L) != 0L) {
					if ((__flagsNul & 64L) != 0L) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex++;
				}
				// The counter stays within 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or more
				// becomes 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The key bind uses the current idVertiInge field, and the last bind is the
				// counter held before this update, compared with the row.
				psUpdate.setLong(iIndex, idVertiInge);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this key with this counter, for example after another
				// writer bumped it. The exception leaves the counter and the modified mask of this
				// object unchanged.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENOPE_VERTI_INGE");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The field takes the new counter only after the row was written, and
			// resetModifiedFlags then clears the bit this setter just set.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes by key and counter; when no row matches, it throws before the modified mask is
	 * touched.
	 */
	public boolean delete(Connection _connection) throws java.sql.SQLException,
			GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idVertiInge);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VERTI_INGE");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// tras borrar, todos los campos quedan marcados como modificados
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded instance for the key, or null when no row matches. Closing the statement
	 * also closes its result set under JDBC.
	 */
	public static CenopeVertiInge read(Connection _connection, long _idVertiInge) throws java.sql.SQLException {
		CenopeVertiInge refCenopeVertiInge = new CenopeVertiInge();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idVertiInge);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeVertiInge.loadResultSet(rs);
		} else {
			refCenopeVertiInge = null;
		}
		ps.close();
		return refCenopeVertiInge;
	}

	/**
	 * Reads the row the cursor is on, by column name, and sets each null bit from wasNull right
	 * after the matching getter. Clearing the modified mask at the end means a loaded object
	 * updates nothing until a setter runs. The caller must have moved the cursor onto a row.
	 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
		idVertiInge = _rs.getLong("ID_VERTI_INGE");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 1) : (byte) (__flagsNul & 0xfe);
		idVertido = _rs.getLong("ID_VERTIDO");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 2) : (byte) (__flagsNul & 0xfd);
		idIngeIncidencia = _rs.getLong("ID_INGE_INCIDENCIA");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 4) : (byte) (__flagsNul & 0xfb);
		// A non-null date is read twice and copied into a new java.sql.Date, and wasNull below
		// reflects the last getDate call. For a NULL column the single call returns null and
		// wasNull is true.
		if (_rs.getDate("CREATE_DATE") != null) {
			createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		} else {
			createDate = null;
		}
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 8) : (byte) (__flagsNul & 0xf7);
		if (_rs.getDate("UPDATE_DATE") != null) {
			updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		} else {
			updateDate = null;
		}
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 16) : (byte) (__flagsNul & 0xef);
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 32) : (byte) (__flagsNul & 0xdf);
		updateUser = _rs.getString("UPDATE_USER");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 64) : (byte) (__flagsNul & 0xbf);
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 128) : (byte) (__flagsNul & 0x7f);
		resetModifiedFlags();
	}

	/**
	 * Appends _where after WHERE and _sort after ORDER BY as given, skipping either when null or
	 * blank. Example: "ID_VERTIDO=5" and "CREATE_DATE" give SELECT * FROM CENOPE_VERTI_INGE WHERE
	 * ID_VERTIDO=5  ORDER BY CREATE_DATE. Every row is loaded into the Vector before the statement
	 * is closed.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_VERTI_INGE ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopeVertiIngees = new Vector();
		CenopeVertiInge myCenopeVertiInge = null;

		while (ls_rs.next()) {
			myCenopeVertiInge = new CenopeVertiInge();
			myCenopeVertiInge.loadResultSet(ls_rs);
			myCenopeVertiIngees.addElement(myCenopeVertiInge);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeVertiIngees;
	}

	/**
	 * Builds the same query as search but leaves the Statement and ResultSet open. They are
	 * released only by close on the returned iterator, which the caller must call.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
			throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_VERTI_INGE ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopeVertiIngees = new SQLIterator(ls_rs);
		return itCenopeVertiIngees;
	}

	/**
	 * COUNT(*) always yields one row, so the result of next() is not checked, and an empty match
	 * gives 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_VERTI_INGE ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * The column name is concatenated into the SELECT. SUM is NULL when no row matches, and
	 * getDouble reads NULL as 0.0, so an empty match returns 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_VERTI_INGE ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies _function to _columnName and turns BigDecimal into Double and Timestamp into
	 * java.sql.Date. Any other type is returned as the driver gave it, and null is returned when
	 * the aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
			throws java.sql.SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_VERTI_INGE ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}

		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * The result type depends on the column, so callers cast it. A NUMERIC column arriving as
	 * BigDecimal comes back as Double.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_VERTI_INGE from the default generator and stores
	 * it through setIdVertiInge. This marks the key modified, so a following insert includes it.
	 */
	public void newId(Connection _connection) throws java.sql.SQLException {
		setIdVertiInge(SequenceGeneratorManager.getInstance().getDefaultGenerator()
				.getSequence("CENOPE_SEQ_VERTI_INGE", getClass().getName(), _connection));
	}

	/**
	 * Borrows a pooled connection for the sequence call and returns it in finally, even when the
	 * call throws.
	 */
	public void newId() throws java.sql.SQLException {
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
	 * Reads one row ahead: ne records whether rs sits on a row not yet returned. The constructor
	 * moves to the first row, so an empty result gives hasNext false at once.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
			rs = _rs;
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws java.sql.SQLException {
			return ne;
		}

		/**
		 * Loads the current row into a new instance and then advances. When called after the last
		 * row, it throws NoSuchElementException.
		 */
		public Object next() throws java.sql.SQLException {
			if (hasNext()) {
				CenopeVertiInge myCenopeVertiInge = null;
				myCenopeVertiInge = new CenopeVertiInge();
				myCenopeVertiInge.loadResultSet(rs);
				ne = rs.next();
				return myCenopeVertiInge;
			}
			throw new java.util.NoSuchElementException();
		}

		@Override
		public void close() throws java.sql.SQLException {
			// The statement is taken from the result set before closing it, so both objects opened
			// by searchIterator are released.
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}

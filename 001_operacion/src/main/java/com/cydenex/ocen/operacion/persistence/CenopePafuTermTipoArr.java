/*
 * Maps one row of table CENOPE_PAFU_TERM_TIPO_ARR to an object and back over JDBC. Each column is
 * kept as a value plus a null flag and a modified flag. Setters raise the modified flag, and
 * insert and update build their column list from those flags. loadResultSet, insert, insertAll and
 * a successful update clear them. Update and delete find the row by ID_PAFU_TIPO_ARR together with
 * OPTIMIST_LOCK, so the object must carry the lock value it was read with, and each write advances
 * that lock. Static helpers run free-form WHERE and ORDER BY text for search, counting, sums, MIN
 * and MAX, and newId draws a key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

/**
 * One instance stands for one row and holds no connection; each database method takes the
 * Connection to use, except the no-argument newId, which borrows one from Pool.
 */
public class CenopePafuTermTipoArr 
{

	/**
	 * Key column ID_PAFU_TIPO_ARR; update, delete and read all locate the row by it. Like every
	 * column below, it is paired with a Null flag that starts true and a Modified flag that starts
	 * false, so a new object counts as all-null and unchanged.
	 */
	private long idPafuTipoArr;
	private boolean idPafuTipoArrNull = true;
	private boolean idPafuTipoArrModified = false;

	private java.sql.Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;

	private java.sql.Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;

	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	/**
	 * Row version for optimistic locking: insert writes 1, and update checks the stored value and
	 * writes the next one in the range 1 to 99.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private String desTipoArr;
	private boolean desTipoArrNull = true;
	private boolean desTipoArrModified = false;

	private long idPafuTermicas;
	private boolean idPafuTermicasNull = true;
	private boolean idPafuTermicasModified = false;

	private long tipo;
	private boolean tipoNull = true;
	private boolean tipoModified = false;


	public long getIdPafuTipoArr() {
		return this.idPafuTipoArr;
	}

	/**
	 * Setting any value, including 0, clears the null flag and marks the column for the next
	 * insert or update.
	 */
	public void setIdPafuTipoArr(long ai_idPafuTipoArr) {
		this.idPafuTipoArr = ai_idPafuTipoArr;
		this.idPafuTipoArrModified = true;
		this.idPafuTipoArrNull = false;
	}

	/**
	 * Stores 0 as a placeholder; the null flag, not the value, decides whether NULL is written.
	 */
	public void setNullIdPafuTipoArr() {
		this.idPafuTipoArr = 0;
		this.idPafuTipoArrModified = true;
		this.idPafuTipoArrNull = true;
	}

	/**
	 * Sums the key column over rows matching the raw WHERE text; see sumByCriteria for what an
	 * empty match returns.
	 */
	public static double sumIdPafuTipoArr(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAFU_TIPO_ARR");
	}

	/**
	 * A long column reads 0 both when it is NULL and when it truly holds 0; only this flag tells
	 * them apart.
	 */
	public boolean isNullIdPafuTipoArr() {
		return this.idPafuTipoArrNull;
	}

	// add get method
	public java.sql.Timestamp getCreateDateTs() {
		return this.createDateTs;
	}

	// add set method
	public void setCreateDateTs(java.sql.Timestamp as_createDateTs) {
		this.createDateTs = as_createDateTs;

		this.createDateTsModified = true;
		// A null argument has the same effect as setNullCreateDateTs, so the null flag always
		// matches the stored reference.
		if (as_createDateTs == null) {
			this.createDateTsNull = true;
		} else {
			this.createDateTsNull = false;
		}
	}

	// add setNull method
	public void setNullCreateDateTs() {
		this.createDateTs = null;
		this.createDateTsModified = true;
		this.createDateTsNull = true;
	}

	// add isNull method
	public boolean isNullCreateDateTs() {
		return this.createDateTsNull;
	}

	// add get method
	public java.sql.Timestamp getUpdateDateTs() {
		return this.updateDateTs;
	}

	// add set method
	public void setUpdateDateTs(java.sql.Timestamp as_updateDateTs) {
		this.updateDateTs = as_updateDateTs;

		this.updateDateTsModified = true;
		if (as_updateDateTs == null) {
			this.updateDateTsNull = true;
		} else {
			this.updateDateTsNull = false;
		}
	}

	// add setNull method
	public void setNullUpdateDateTs() {
		this.updateDateTs = null;
		this.updateDateTsModified = true;
		this.updateDateTsNull = true;
	}

	// add isNull method
	public boolean isNullUpdateDateTs() {
		return this.updateDateTsNull;
	}

	// add get method
	public String getUpdateUser() {
		// Both a null reference and the literal text "null" come back as an empty string; use
		// isNullUpdateUser to tell a real NULL apart.
		if (this.updateUser == null) {
			return "";
		} else if (this.updateUser.equals("null")) {
			return "";
		}
		return this.updateUser;
	}

	// add set method
	public void setUpdateUser(String as_updateUser) {
		this.updateUser = as_updateUser;

		this.updateUserModified = true;
		if (as_updateUser == null) {
			this.updateUserNull = true;
		} else {
			this.updateUserNull = false;
		}
	}

	// add setNull method
	public void setNullUpdateUser() {
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}

	// add isNull method
	public boolean isNullUpdateUser() {
		return this.updateUserNull;
	}

	// add get method
	public String getUpdateProgram() {
		if (this.updateProgram == null) {
			return "";
		} else if (this.updateProgram.equals("null")) {
			return "";
		}
		return this.updateProgram;
	}

	// add set method
	public void setUpdateProgram(String as_updateProgram) {
		this.updateProgram = as_updateProgram;

		this.updateProgramModified = true;
		if (as_updateProgram == null) {
			this.updateProgramNull = true;
		} else {
			this.updateProgramNull = false;
		}
	}

	// add setNull method
	public void setNullUpdateProgram() {
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}

	// add isNull method
	public boolean isNullUpdateProgram() {
		return this.updateProgramNull;
	}

	// add get method
	public long getOptimistLock() {
		return this.optimistLock;
	}

	// add set method
	public void setOptimistLock(long al_optimistLock) {
		// Update and delete compare the row's OPTIMIST_LOCK with this value, so changing it by
		// hand makes them match no row unless the database holds the same number.
		this.optimistLock = al_optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	// add setNull method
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

	// add get method
	public String getDesTipoArr() {
		// Same mapping as getUpdateUser: a null reference and the text "null" both return an empty
		// string.
		if (this.desTipoArr == null) {
			return "";
		} else if (this.desTipoArr.equals("null")) {
			return "";
		}
		return this.desTipoArr;
	}

	// add set method
	public void setDesTipoArr(String as_desTipoArr) {
		this.desTipoArr = as_desTipoArr;

		this.desTipoArrModified = true;
		if (as_desTipoArr == null) {
			this.desTipoArrNull = true;
		} else {
			this.desTipoArrNull = false;
		}
	}

	// add setNull method
	public void setNullDesTipoArr() {
		this.desTipoArr = null;
		this.desTipoArrModified = true;
		this.desTipoArrNull = true;
	}

	// add isNull method
	public boolean isNullDesTipoArr() {
		return this.desTipoArrNull;
	}

	public long getIdPafuTermicas() {
		return this.idPafuTermicas;
	}

	public void setIdPafuTermicas(long ai_idPafuTermicas) {
		this.idPafuTermicas = ai_idPafuTermicas;
		this.idPafuTermicasModified = true;
		this.idPafuTermicasNull = false;
	}

	public void setNullIdPafuTermicas() {
		this.idPafuTermicas = 0;
		this.idPafuTermicasModified = true;
		this.idPafuTermicasNull = true;
	}

	public static double sumIdPafuTermicas(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAFU_TERMICAS");
	}

	public boolean isNullIdPafuTermicas() {
		return this.idPafuTermicasNull;
	}

	public long getTipo() {
		return this.tipo;
	}

	public void setTipo(long al_tipo) {
		this.tipo = al_tipo;
		this.tipoModified = true;
		this.tipoNull = false;
	}

	public void setNullTipo() {
		this.tipo = 0;
		this.tipoModified = true;
		this.tipoNull = true;
	}

	public static double sumTipo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "TIPO");
	}

	public boolean isNullTipo() {
		return this.tipoNull;
	}

	/**
	 * Builds the new object through the public setters, so every column of the copy is marked
	 * modified and an insert on it writes all of them. String fields pass through their getters,
	 * so a stored text "null" arrives as an empty string with its null flag false. Timestamp
	 * fields share the same objects as the source.
	 */
	public CenopePafuTermTipoArr copy() {
		CenopePafuTermTipoArr newObj = new CenopePafuTermTipoArr();
		if (idPafuTipoArrNull) {
			newObj.setNullIdPafuTipoArr();
		} else {
			newObj.setIdPafuTipoArr(getIdPafuTipoArr());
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

		if (updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(getUpdateUser());
		}

		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(getUpdateProgram());
		}

		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}

		if (desTipoArrNull) {
			newObj.setNullDesTipoArr();
		} else {
			newObj.setDesTipoArr(getDesTipoArr());
		}

		if (idPafuTermicasNull) {
			newObj.setNullIdPafuTermicas();
		} else {
			newObj.setIdPafuTermicas(getIdPafuTermicas());
		}

		if (tipoNull) {
			newObj.setNullTipo();
		} else {
			newObj.setTipo(getTipo());
		}

		return newObj;
	}

	/**
	 * Called after a successful write or a load, so that the next update sends only the columns
	 * changed since then.
	 */
	protected void resetModifiedFlags() {
		this.idPafuTipoArrModified = false;
		this.createDateTsModified = false;
		this.updateDateTsModified = false;
		this.updateUserModified = false;
		this.updateProgramModified = false;
		this.optimistLockModified = false;
		this.desTipoArrModified = false;
		this.idPafuTermicasModified = false;
		this.tipoModified = false;
	}

	/**
	 * Used by delete so that inserting the same object again writes every column, not only those
	 * changed since the last read.
	 */
	protected void setModifiedFlags() {
		this.idPafuTipoArrModified = true;
		this.createDateTsModified = true;
		this.updateDateTsModified = true;
		this.updateUserModified = true;
		this.updateProgramModified = true;
		this.optimistLockModified = true;
		this.desTipoArrModified = true;
		this.idPafuTermicasModified = true;
		this.tipoModified = true;
	}

	/**
	 * Fixed statement for insertAll; the placeholder order here, with OPTIMIST_LOCK last, must
	 * match the binding order there.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO " +
												 "CENOPE_PAFU_TERM_TIPO_ARR(" +
												 "ID_PAFU_TIPO_ARR," +
												 "CREATE_DATE_TS," +
												 "UPDATE_DATE_TS," +
												 "UPDATE_USER," +
												 "UPDATE_PROGRAM," +
												 "DES_TIPO_ARR," +
												 "ID_PAFU_TERMICAS," +
												 "TIPO," +
												 "OPTIMIST_LOCK" +
												 ") VALUES(?,?,?,?,?,?,?,?,?)";

	// add insert method
	public boolean insert(Connection _connection) throws SQLException {
		// Initial capacities only; StringBuffer grows if the text is longer.
		StringBuffer strColumns = new StringBuffer(141);
		StringBuffer strValues = new StringBuffer(27);

		// The first column appended is prefixed by a space and every later one by a comma. For
		// example, with only DES_TIPO_ARR and TIPO modified the lists become
		// "DES_TIPO_ARR","TIPO","OPTIMIST_LOCK" and ?,?,? (each with a leading space).
		char cFirstTime = ' ';
		if (idPafuTipoArrModified) {
			strColumns.append(cFirstTime).append('"').append("ID_PAFU_TIPO_ARR").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (createDateTsModified) {
			strColumns.append(cFirstTime).append('"').append("CREATE_DATE_TS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateDateTsModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_DATE_TS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (desTipoArrModified) {
			strColumns.append(cFirstTime).append('"').append("DES_TIPO_ARR").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idPafuTermicasModified) {
			strColumns.append(cFirstTime).append('"').append("ID_PAFU_TERMICAS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (tipoModified) {
			strColumns.append(cFirstTime).append('"').append("TIPO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always inserted
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');

		cFirstTime = ',';
		// Only columns whose modified flag is set appear in the statement; under SQL rules the
		// columns left out get their database default or NULL.
		StringBuffer strSentence = new StringBuffer(49+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_TERM_TIPO_ARR(").append(strColumns).append(") VALUES (").append(strValues).append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// Parameters must be bound in exactly the order the columns were appended above;
			// iIndex advances only for included columns, which keeps the two aligned.
			if (idPafuTipoArrModified) {
				if (this.idPafuTipoArrNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idPafuTipoArr);
				}
				iIndex++;
			}
			if (createDateTsModified) {
				if (this.createDateTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, this.createDateTs);
				}
				iIndex++;
			}
			if (updateDateTsModified) {
				if (this.updateDateTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, this.updateDateTs);
				}
				iIndex++;
			}
			if (updateUserModified) {
				if (this.updateUserNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.updateUser);
				}
				iIndex++;
			}
			if (updateProgramModified) {
				if (this.updateProgramNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.updateProgram);
				}
				iIndex++;
			}
			if (desTipoArrModified) {
				if (this.desTipoArrNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.desTipoArr);
				}
				iIndex++;
			}
			if (idPafuTermicasModified) {
				if (this.idPafuTermicasNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idPafuTermicas);
				}
				iIndex++;
			}
			if (tipoModified) {
				if (this.tipoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.tipo);
				}
				iIndex++;
			}
			// The lock is always bound as 1 in the last position, whatever optimistLockModified
			// says. The object's own value is set to match, so an immediate update finds the row.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		// Flags are cleared only after executeUpdate returns; if it throws they stay set, and a
		// retry sends the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column through SQL_INSERT_ALL, choosing NULL or a value from the null flags and
	 * ignoring the modified flags.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (this.idPafuTipoArrNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idPafuTipoArr);
			}
			iIndex++;
			if (this.createDateTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				// Passes a new Timestamp built from getTime(), so any precision below a
				// millisecond is dropped, unlike insert, which binds the field itself.
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDateTs.getTime()));
			}
			iIndex++;
			if (this.updateDateTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDateTs.getTime()));
			}
			iIndex++;
			if (this.updateUserNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.updateUser);
			}
			iIndex++;
			if (this.updateProgramNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.updateProgram);
			}
			iIndex++;
			if (this.desTipoArrNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.desTipoArr);
			}
			iIndex++;
			if (this.idPafuTermicasNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idPafuTermicas);
			}
			iIndex++;
			if (this.tipoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.tipo);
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

	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(159);
		char cFirstTime = ' ';
		// Only data columns set this flag; a change to optimistLock alone does not. An object with
		// nothing else modified therefore issues no SQL, and update still returns true.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idPafuTipoArrModified) {
			strSet.append(cFirstTime).append("ID_PAFU_TIPO_ARR").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateTsModified) {
			strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateTsModified) {
			strSet.append(cFirstTime).append("UPDATE_DATE_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified) {
			strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified) {
			strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desTipoArrModified) {
			strSet.append(cFirstTime).append("DES_TIPO_ARR").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPafuTermicasModified) {
			strSet.append(cFirstTime).append("ID_PAFU_TERMICAS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tipoModified) {
			strSet.append(cFirstTime).append("TIPO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always appended last in SET, so its placeholder follows every data
		// column.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(82 + strSet.length());
			// The WHERE clause binds the key and lock the object holds now, so the row is matched
			// by whatever ID_PAFU_TIPO_ARR value is in memory, including one just changed by
			// setIdPafuTipoArr.
			strSentence.append("UPDATE CENOPE_PAFU_TERM_TIPO_ARR SET ").append(strSet).append(" WHERE ID_PAFU_TIPO_ARR=?"+" AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idPafuTipoArrModified) {
					if (this.idPafuTipoArrNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idPafuTipoArr);
					}
					iIndex++;
				}
				if (createDateTsModified) {
					if (this.createDateTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, this.createDateTs);
					}
					iIndex++;
				}
				if (updateDateTsModified) {
					if (this.updateDateTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, this.updateDateTs);
					}
					iIndex++;
				}
				if (updateUserModified) {
					if (this.updateUserNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.updateUser);
					}
					iIndex++;
				}
				if (updateProgramModified) {
					if (this.updateProgramNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.updateProgram);
					}
					iIndex++;
				}
				if (desTipoArrModified) {
					if (this.desTipoArrNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.desTipoArr);
					}
					iIndex++;
				}
				if (idPafuTermicasModified) {
					if (this.idPafuTermicasNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idPafuTermicas);
					}
					iIndex++;
				}
				if (tipoModified) {
					if (this.tipoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.tipo);
					}
					iIndex++;
				}
				// The lock cycles through 1 to 99: 5 becomes 6, 98 becomes 99, 99 wraps to 1, and
				// any value above 99 also becomes 1.
				if (this.optimistLock < 99) {
					lNextOptimistLock = this.optimistLock+1;
				} else {
					lNextOptimistLock = 1;
				}

				// The last three parameters are the new lock for SET, then the key and the old
				// lock for WHERE.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idPafuTipoArr);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);

				// Zero rows means no row has this key with this lock, either because it is gone or
				// because another write advanced the lock after this object was loaded. The
				// exception skips the lines below, so the in-memory lock and flags stay unchanged.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_TERM_TIPO_ARR");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}

			// The new lock is taken only after the row was really updated, which keeps the object
			// in step with the database.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	// add delete method
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// Like update, this requires the lock to match; an object with an outdated lock
			// deletes nothing and raises GcgcCorruptedRegisterException.
			ps = _connection.prepareStatement("DELETE FROM CENOPE_PAFU_TERM_TIPO_ARR WHERE ID_PAFU_TIPO_ARR=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex, this.idPafuTipoArr);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);

			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_TERM_TIPO_ARR");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		// The object keeps its values after deletion; marking every column modified lets a later
		// insert recreate the whole row.
		setModifiedFlags();
		return true;
	}

	// public static read
	public static CenopePafuTermTipoArr read(Connection _connection, long _idPafuTipoArr) throws SQLException {
		CenopePafuTermTipoArr refCenopePafuTermTipoArr = new CenopePafuTermTipoArr();
		PreparedStatement ps = null;
		int iIndex = 1;
		// SELECT * works because loadResultSet reads each column by name, so the column order in
		// the table does not matter.
		ps = _connection.prepareStatement("SELECT * FROM CENOPE_PAFU_TERM_TIPO_ARR WHERE ID_PAFU_TIPO_ARR=?");
		ps.setLong(iIndex, _idPafuTipoArr);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		// Returns null when no row has the key; otherwise returns a loaded object whose modified
		// flags are all cleared.
		if (rs.next()) {
			refCenopePafuTermTipoArr.loadResultSet(rs);
		} else {
			refCenopePafuTermTipoArr = null;
		}
		ps.close();

		return refCenopePafuTermTipoArr;
	}

	// add loadResultSet method
	public void loadResultSet(ResultSet _rs) throws SQLException {
		// wasNull refers to the getter called just before it; for longs the getter returns 0 on
		// NULL, so the flag is the only way to tell.
		this.idPafuTipoArr = _rs.getLong("ID_PAFU_TIPO_ARR");
		this.idPafuTipoArrNull = _rs.wasNull();
		// Whichever branch runs, the last column read before wasNull is CREATE_DATE_TS, so the
		// null flag comes out right.
		if (_rs.getTimestamp("CREATE_DATE_TS")==null) {
			this.createDateTs = null;
		} else {
			this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		}
		this.createDateTsNull = _rs.wasNull();
		if (_rs.getTimestamp("UPDATE_DATE_TS")==null) {
			this.updateDateTs = null;
		} else {
			this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		}
		this.updateDateTsNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.desTipoArr = _rs.getString("DES_TIPO_ARR");
		this.desTipoArrNull = _rs.wasNull();
		this.idPafuTermicas = _rs.getLong("ID_PAFU_TERMICAS");
		this.idPafuTermicasNull = _rs.wasNull();
		this.tipo = _rs.getLong("TIPO");
		this.tipoNull = _rs.wasNull();

		// Cleared because the loaded values already match the database.
		resetModifiedFlags();
	}

	// add search method
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// _where and _sort are pasted into the SQL text as given, without their WHERE or ORDER BY
		// keyword. A null or blank string drops that clause.
		String query = "SELECT * FROM CENOPE_PAFU_TERM_TIPO_ARR ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// Loads every matching row into memory at once, and the Vector is empty when nothing
		// matches; searchIterator reads row by row instead.
		Vector myCenopePafuTermTipoArres = new Vector();
		while (ls_rs.next()) {
			CenopePafuTermTipoArr myCenopePafuTermTipoArr = new CenopePafuTermTipoArr();
			myCenopePafuTermTipoArr.loadResultSet(ls_rs);

			myCenopePafuTermTipoArres.addElement(myCenopePafuTermTipoArr);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopePafuTermTipoArres;
	}

	// add searchIterator method
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PAFU_TERM_TIPO_ARR ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// The statement and result set stay open inside the iterator; the caller must call its
		// close method to release both.
		ISQLIterator itCenopePafuTermTipoArres = new SQLIterator(ls_rs);

		return itCenopePafuTermTipoArres;
	}

	// add countByCriteria method
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_TERM_TIPO_ARR ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// COUNT(*) always returns exactly one row, so the result of next() is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	// add sumByCriteria method
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_TERM_TIPO_ARR ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// SUM returns one row, which is SQL NULL when nothing matches; getDouble reads that as 0,
		// so an empty match and a real zero sum look the same.
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	// add functionByCriteria method
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		// _columnName and _function are inserted into the SQL verbatim, so they must form a valid
		// aggregate over a column of this table.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_TERM_TIPO_ARR ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// A BigDecimal result is turned into a Double, and a Timestamp into a java.sql.Date
			// built from the same milliseconds. Any other type is returned as is, as is null when
			// there is no row or the aggregate is NULL.
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	// add maxByCriteria method
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	// add minByCriteria method
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	// add new id method
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			// Stores the sequence's next value as the key and marks it modified, so insert
			// includes it; if the query yields no row, the key is left as it was.
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_TERM_TIPO_ARR.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdPafuTipoArr(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}

	// add new id method
	public void newId() throws SQLException {
		// Borrows a connection from the shared Pool and returns it in finally, even when the query
		// throws.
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

	// add ISQLIterator implementation
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		/**
		 * Look-ahead flag: true while rs sits on a row that next() has not returned yet.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// The constructor already moves to the first row, so hasNext is correct before the
			// first call to next.
			ne = rs.next();
		}

		@Override
        public boolean hasNext() throws SQLException {
			return ne;
		}

        public Object next() throws SQLException {
			if (hasNext()) {
				CenopePafuTermTipoArr myCenopePafuTermTipoArr = new CenopePafuTermTipoArr();
				myCenopePafuTermTipoArr.loadResultSet(rs);
				// Advances after loading, so ne describes the following row.
				ne = rs.next();
				return myCenopePafuTermTipoArr;
			}

			// Past the last row, next throws instead of returning null.
			throw new java.util.NoSuchElementException();
		}

		@Override
        public void close() throws SQLException {
			// Gets the statement before closing the result set, then closes both, because
			// searchIterator leaves its statement open for the iterator to close.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}

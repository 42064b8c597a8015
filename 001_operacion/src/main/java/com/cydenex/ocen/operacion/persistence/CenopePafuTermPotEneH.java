/*
 * Maps one row of the CENOPE_PAFU_TERM_POT_ENE_H table to an object and moves it between memory
 * and the database over a caller-supplied JDBC connection. Each of the sixteen columns has a value
 * field, a null flag and a modified flag. Setters raise the modified flag, and insert and update
 * build their SQL from the flagged columns plus OPTIMIST_LOCK, then clear the flags. OPTIMIST_LOCK
 * acts as a row version: inserts write 1, while update and delete match the row on both key and
 * stored version, and update advances it. Static helpers run criteria queries from raw WHERE and
 * ORDER BY text and load rows through loadResultSet, either all at once into a Vector or one at a
 * time through the nested iterator.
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
 * Holds the state of a single row. A new instance has every column null and unmodified, so insert
 * writes a column only after its setter or setNull method has been called.
 */
public class CenopePafuTermPotEneH {
	/** Database instruction to insert all columns */
	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_PAFU_TERM_POT_ENE_H"+
		"("+
		"ID_PAFU_POT_ENE"+","+
		"UPDATE_USER"+","+
		"UPDATE_DATE_TS"+","+
		"CREATE_DATE_TS"+","+
		"UPDATE_PROGRAM"+","+
		"ID_PAFU_TERMICAS"+","+
		"HORA"+","+
		"POT_PC"+","+
		"ENE_PC"+","+
		"POT_MT"+","+
		"ENE_MT"+","+
		"POT_PC_REF"+","+
		"ENE_PC_REF"+","+
		"POT_MT_REF"+","+
		"ENE_MT_REF"+","+
		"OPTIMIST_LOCK"+
		") VALUES(" +
		"?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?"+
		")";

	/** Database instruction to delete a register */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_TERM_POT_ENE_H "+
		"WHERE ID_PAFU_POT_ENE=?"+" AND OPTIMIST_LOCK=?";
	
	/** Database instruction to load register data */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_TERM_POT_ENE_H "+
		"WHERE ID_PAFU_POT_ENE=?";

	/**
	 * Every column below uses the same triple. The first field is the value. The second flag is
	 * true while the column is SQL NULL, which includes a new object. The third flag records that
	 * the value was set since the last load, insert or update, and insert and update write only
	 * columns whose modified flag is set.
	 */
	private long idPafuPotEne;
	private boolean idPafuPotEneNull = true;
	private boolean idPafuPotEneModified = false;

	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	/**
	 * Row version used in the WHERE of update and delete; insert and insertAll always write 1 to
	 * this column, whatever this field holds.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;

	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;

	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	private long idPafuTermicas;
	private boolean idPafuTermicasNull = true;
	private boolean idPafuTermicasModified = false;

	private long hora;
	private boolean horaNull = true;
	private boolean horaModified = false;

	/**
	 * The measurement columns are held and bound as strings, so any numeric formatting or parsing
	 * is up to the caller.
	 */
	private String potPc;
	private boolean potPcNull = true;
	private boolean potPcModified = false;

	private String enePc;
	private boolean enePcNull = true;
	private boolean enePcModified = false;

	private String potMt;
	private boolean potMtNull = true;
	private boolean potMtModified = false;

	private String eneMt;
	private boolean eneMtNull = true;
	private boolean eneMtModified = false;

	/**
	 * The four columns whose names end in _REF are handled exactly like the four above them.
	 */
	private String potPcRef;
	private boolean potPcRefNull = true;
	private boolean potPcRefModified = false;

	private String enePcRef;
	private boolean enePcRefNull = true;
	private boolean enePcRefModified = false;

	private String potMtRef;
	private boolean potMtRefNull = true;
	private boolean potMtRefModified = false;

	private String eneMtRef;
	private boolean eneMtRefNull = true;
	private boolean eneMtRefModified = false;

	/** Gets the field id pafu pot ene */
	public long getIdPafuPotEne() {
		// Returns 0 when the column is NULL; isNullIdPafuPotEne is the only way to tell the two
		// apart.
		return idPafuPotEne;
	}
	/** Sets the field id pafu pot ene */
	public void setIdPafuPotEne(long _idPafuPotEne) {
		// A primitive setter always clears the null flag, so setNullIdPafuPotEne is the only way
		// back to NULL.
		idPafuPotEne = _idPafuPotEne;
		idPafuPotEneModified = true;
		idPafuPotEneNull = false;
	}
	/** Set field as null id pafu pot ene */
	public void setNullIdPafuPotEne() {
		// The zero is only a placeholder; the null flag is what makes insert and update bind SQL
		// NULL.
		idPafuPotEne = 0;
		idPafuPotEneModified = true;
		idPafuPotEneNull = true;
	}
	/**
	 * Calculates the sum of the column ID_PAFU_POT_ENE
	 */
	public static double sumIdPafuPotEne(Connection _connection, String _where) throws SQLException {
		// Delegates to sumByCriteria, which yields 0.0 when no row matches, because SUM over no
		// rows is NULL and getDouble maps NULL to zero.
		return sumByCriteria(_connection, _where, "ID_PAFU_POT_ENE");
	}
	/** Checks if the field id_pafu_pot_ene is null */
	public boolean isNullIdPafuPotEne() { return idPafuPotEneNull; }

	/** Gets the field update user */
	public String getUpdateUser() {
		// A Java null and the literal text "null" both come back as an empty string;
		// isNullUpdateUser reports only the Java null case.
		if(updateUser == null) return "";
		if(updateUser.equals("null")) return "";
		return updateUser;
	}
	/** Sets the field update user */
	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		// Passing null here has the same effect as setNullUpdateUser, and the column is still
		// marked modified.
		updateUserNull = (updateUser == null);
	}
	/** Set field as null update user */
	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}
	/** Checks if the field update_user is null */
	public boolean isNullUpdateUser() { return updateUserNull; }

	/** Gets the field optimist lock */
	public long getOptimistLock() {
		// Stays 0 on a new object until a load, insert or update sets it.
		return optimistLock;
	}
	/** Sets the field optimist lock */
	public void setOptimistLock(long _optimistLock) {
		// Changing this by hand changes which row version update and delete will match.
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	/** Set field as null optimist lock */
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	/**
	 * Calculates the sum of the column OPTIMIST_LOCK
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		// Uses the same zero-on-empty summing as the other sum methods.
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	/** Checks if the field optimist_lock is null */
	public boolean isNullOptimistLock() { return optimistLockNull; }

	/** Gets the field update date ts */
	public Timestamp getUpdateDateTs() {
		// Returns the stored reference itself, so changing the returned Timestamp alters this
		// object without raising the modified flag.
		return updateDateTs;
	}
	/** Sets the field update date ts */
	public void setUpdateDateTs(Timestamp _updateDateTs) {
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		// The null flag follows the argument, so null here behaves like setNullUpdateDateTs.
		updateDateTsNull = (updateDateTs == null);
	}
	/** Set field as null update date ts */
	public void setNullUpdateDateTs() {
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}
	/** Checks if the field update_date_ts is null */
	public boolean isNullUpdateDateTs() { return updateDateTsNull; }

	/** Gets the field create date ts */
	public Timestamp getCreateDateTs() {
		// Like getUpdateDateTs, returns the shared reference.
		return createDateTs;
	}
	/** Sets the field create date ts */
	public void setCreateDateTs(Timestamp _createDateTs) {
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null);
	}
	/** Set field as null create date ts */
	public void setNullCreateDateTs() {
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}
	/** Checks if the field create_date_ts is null */
	public boolean isNullCreateDateTs() { return createDateTsNull; }

	/** Gets the field update program */
	public String getUpdateProgram() {
		// Same empty-string mapping as getUpdateUser for null and the text "null".
		if(updateProgram == null) return "";
		if(updateProgram.equals("null")) return "";
		return updateProgram;
	}
	/** Sets the field update program */
	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}
	/** Set field as null update program */
	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}
	/** Checks if the field update_program is null */
	public boolean isNullUpdateProgram() { return updateProgramNull; }

	/** Gets the field id pafu termicas */
	public long getIdPafuTermicas() {
		return idPafuTermicas;
	}
	/** Sets the field id pafu termicas */
	public void setIdPafuTermicas(long _idPafuTermicas) {
		// The value is written like any other column, and no related row is looked up here.
		idPafuTermicas = _idPafuTermicas;
		idPafuTermicasModified = true;
		idPafuTermicasNull = false;
	}
	/** Set field as null id pafu termicas */
	public void setNullIdPafuTermicas() {
		idPafuTermicas = 0;
		idPafuTermicasModified = true;
		idPafuTermicasNull = true;
	}
	/**
	 * Calculates the sum of the column ID_PAFU_TERMICAS
	 */
	public static double sumIdPafuTermicas(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAFU_TERMICAS");
	}
	/** Checks if the field id_pafu_termicas is null */
	public boolean isNullIdPafuTermicas() { return idPafuTermicasNull; }

	/** Gets the field hora */
	public long getHora() {
		return hora;
	}
	/** Sets the field hora */
	public void setHora(long _hora) {
		// No range check is made; any long is accepted and bound as NUMERIC.
		hora = _hora;
		horaModified = true;
		horaNull = false;
	}
	/** Set field as null hora */
	public void setNullHora() {
		hora = 0;
		horaModified = true;
		horaNull = true;
	}
	/**
	 * Calculates the sum of the column HORA
	 */
	public static double sumHora(Connection _connection, String _where) throws SQLException {
		// Sums the HORA column over the matching rows, with the same 0.0 result when none match.
		return sumByCriteria(_connection, _where, "HORA");
	}
	/** Checks if the field hora is null */
	public boolean isNullHora() { return horaNull; }

	/** Gets the field pot pc */
	public String getPotPc() {
		// Maps null and the text "null" to an empty string; insert and update bind the raw field,
		// not this result.
		if(potPc == null) return "";
		if(potPc.equals("null")) return "";
		return potPc;
	}
	/** Sets the field pot pc */
	public void setPotPc(String _potPc) {
		// An empty string keeps the null flag false, so an empty string is bound rather than NULL.
		potPc = _potPc;
		potPcModified = true;
		potPcNull = (potPc == null);
	}
	/** Set field as null pot pc */
	public void setNullPotPc() {
		potPc = null;
		potPcModified = true;
		potPcNull = true;
	}
	/** Checks if the field pot_pc is null */
	public boolean isNullPotPc() { return potPcNull; }

	/** Gets the field ene pc */
	public String getEnePc() {
		// Same mapping as getPotPc.
		if(enePc == null) return "";
		if(enePc.equals("null")) return "";
		return enePc;
	}
	/** Sets the field ene pc */
	public void setEnePc(String _enePc) {
		enePc = _enePc;
		enePcModified = true;
		enePcNull = (enePc == null);
	}
	/** Set field as null ene pc */
	public void setNullEnePc() {
		enePc = null;
		enePcModified = true;
		enePcNull = true;
	}
	/** Checks if the field ene_pc is null */
	public boolean isNullEnePc() { return enePcNull; }

	/** Gets the field pot mt */
	public String getPotMt() {
		// Same mapping as getPotPc.
		if(potMt == null) return "";
		if(potMt.equals("null")) return "";
		return potMt;
	}
	/** Sets the field pot mt */
	public void setPotMt(String _potMt) {
		potMt = _potMt;
		potMtModified = true;
		potMtNull = (potMt == null);
	}
	/** Set field as null pot mt */
	public void setNullPotMt() {
		potMt = null;
		potMtModified = true;
		potMtNull = true;
	}
	/** Checks if the field pot_mt is null */
	public boolean isNullPotMt() { return potMtNull; }

	/** Gets the field ene mt */
	public String getEneMt() {
		if(eneMt == null) return "";
		if(eneMt.equals("null")) return "";
		return eneMt;
	}
	/** Sets the field ene mt */
	public void setEneMt(String _eneMt) {
		eneMt = _eneMt;
		eneMtModified = true;
		eneMtNull = (eneMt == null);
	}
	/** Set field as null ene mt */
	public void setNullEneMt() {
		eneMt = null;
		eneMtModified = true;
		eneMtNull = true;
	}
	/** Checks if the field ene_mt is null */
	public boolean isNullEneMt() { return eneMtNull; }

	/** Gets the field pot pc ref */
	public String getPotPcRef() {
		// Same mapping as getPotPc.
		if(potPcRef == null) return "";
		if(potPcRef.equals("null")) return "";
		return potPcRef;
	}
	/** Sets the field pot pc ref */
	public void setPotPcRef(String _potPcRef) {
		potPcRef = _potPcRef;
		potPcRefModified = true;
		potPcRefNull = (potPcRef == null);
	}
	/** Set field as null pot pc ref */
	public void setNullPotPcRef() {
		potPcRef = null;
		potPcRefModified = true;
		potPcRefNull = true;
	}
	/** Checks if the field pot_pc_ref is null */
	public boolean isNullPotPcRef() { return potPcRefNull; }

	/** Gets the field ene pc ref */
	public String getEnePcRef() {
		if(enePcRef == null) return "";
		if(enePcRef.equals("null")) return "";
		return enePcRef;
	}
	/** Sets the field ene pc ref */
	public void setEnePcRef(String _enePcRef) {
		enePcRef = _enePcRef;
		enePcRefModified = true;
		enePcRefNull = (enePcRef == null);
	}
	/** Set field as null ene pc ref */
	public void setNullEnePcRef() {
		enePcRef = null;
		enePcRefModified = true;
		enePcRefNull = true;
	}
	/** Checks if the field ene_pc_ref is null */
	public boolean isNullEnePcRef() { return enePcRefNull; }

	/** Gets the field pot mt ref */
	public String getPotMtRef() {
		if(potMtRef == null) return "";
		if(potMtRef.equals("null")) return "";
		return potMtRef;
	}
	/** Sets the field pot mt ref */
	public void setPotMtRef(String _potMtRef) {
		potMtRef = _potMtRef;
		potMtRefModified = true;
		potMtRefNull = (potMtRef == null);
	}
	/** Set field as null pot mt ref */
	public void setNullPotMtRef() {
		potMtRef = null;
		potMtRefModified = true;
		potMtRefNull = true;
	}
	/** Checks if the field pot_mt_ref is null */
	public boolean isNullPotMtRef() { return potMtRefNull; }

	/** Gets the field ene mt ref */
	public String getEneMtRef() {
		if(eneMtRef == null) return "";
		if(eneMtRef.equals("null")) return "";
		return eneMtRef;
	}
	/** Sets the field ene mt ref */
	public void setEneMtRef(String _eneMtRef) {
		eneMtRef = _eneMtRef;
		eneMtRefModified = true;
		eneMtRefNull = (eneMtRef == null);
	}
	/** Set field as null ene mt ref */
	public void setNullEneMtRef() {
		eneMtRef = null;
		eneMtRefModified = true;
		eneMtRefNull = true;
	}
	/** Checks if the field ene_mt_ref is null */
	public boolean isNullEneMtRef() { return eneMtRefNull; }

	/** Copy this object without reference object */
	public CenopePafuTermPotEneH copy() {
		// Builds the copy through the public setters, so every column of the copy is marked
		// modified, and an insert of the copy writes all columns.
		CenopePafuTermPotEneH newObj = new CenopePafuTermPotEneH();
	        if(idPafuPotEneNull) newObj.setNullIdPafuPotEne();
		else newObj.setIdPafuPotEne(getIdPafuPotEne());

		// String values pass through the getters, so a stored text "null" arrives in the copy as
		// an empty string with its null flag false.
		if(updateUserNull) newObj.setNullUpdateUser();
		else newObj.setUpdateUser(getUpdateUser());

		// The key and lock are carried over, so an update or delete issued through the copy
		// matches the same row version as the original.
		if(optimistLockNull) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());

		// The Timestamp reference is shared between the original and the copy, not duplicated.
		if(updateDateTsNull) newObj.setNullUpdateDateTs();
		else newObj.setUpdateDateTs(getUpdateDateTs());

		if(createDateTsNull) newObj.setNullCreateDateTs();
		else newObj.setCreateDateTs(getCreateDateTs());

		if(updateProgramNull) newObj.setNullUpdateProgram();
		else newObj.setUpdateProgram(getUpdateProgram());

		if(idPafuTermicasNull) newObj.setNullIdPafuTermicas();
		else newObj.setIdPafuTermicas(getIdPafuTermicas());

		if(horaNull) newObj.setNullHora();
		else newObj.setHora(getHora());

		if(potPcNull) newObj.setNullPotPc();
		else newObj.setPotPc(getPotPc());

		if(enePcNull) newObj.setNullEnePc();
		else newObj.setEnePc(getEnePc());

		if(potMtNull) newObj.setNullPotMt();
		else newObj.setPotMt(getPotMt());

		if(eneMtNull) newObj.setNullEneMt();
		else newObj.setEneMt(getEneMt());

		if(potPcRefNull) newObj.setNullPotPcRef();
		else newObj.setPotPcRef(getPotPcRef());

		if(enePcRefNull) newObj.setNullEnePcRef();
		else newObj.setEnePcRef(getEnePcRef());

		if(potMtRefNull) newObj.setNullPotMtRef();
		else newObj.setPotMtRef(getPotMtRef());

		if(eneMtRefNull) newObj.setNullEneMtRef();
		else newObj.setEneMtRef(getEneMtRef());

		return newObj;
	}

	/** Reset modified flags for update */
	protected void resetModifiedFlags() {
		// Runs after a successful insert, update or load, so later writes send only columns
		// changed afterwards. Values and null flags are kept.
		idPafuPotEneModified = false;

		updateUserModified = false;

		optimistLockModified = false;

		updateDateTsModified = false;

		createDateTsModified = false;

		updateProgramModified = false;

		idPafuTermicasModified = false;

		horaModified = false;

		potPcModified = false;

		enePcModified = false;

		potMtModified = false;

		eneMtModified = false;

		potPcRefModified = false;

		enePcRefModified = false;

		potMtRefModified = false;

		eneMtRefModified = false;

	}
	/** Marks all fields as modified */
	protected void setModifiedFlags() {
		// Used after delete so that a following insert of the same object writes every column
		// again, including nulls.
		idPafuPotEneModified = true;

		updateUserModified = true;

		optimistLockModified = true;

		updateDateTsModified = true;

		createDateTsModified = true;

		updateProgramModified = true;

		idPafuTermicasModified = true;

		horaModified = true;

		potPcModified = true;

		enePcModified = true;

		potMtModified = true;

		eneMtModified = true;

		potPcRefModified = true;

		enePcRefModified = true;

		potMtRefModified = true;

		eneMtRefModified = true;

	}

	/** Insertion for this object (only modified fields)*/
	public boolean insert(Connection _connection) throws SQLException {
		// Builds the column list and the placeholder list side by side. The bind block below
		// repeats the same sequence of modified checks, and both must stay in the same order.
		String myCenopePafuTermPotEneHSql = "INSERT INTO CENOPE_PAFU_TERM_POT_ENE_H(";
		// The initial capacities are sizing hints only, and the buffers grow as needed.
		StringBuffer strColumns = new StringBuffer(85+64);
		StringBuffer strValues = new StringBuffer(45+3);
		// The separator starts as a space and becomes a comma after the first column, so the list
		// never starts with a comma. With only HORA modified, the statement becomes INSERT INTO
		// CENOPE_PAFU_TERM_POT_ENE_H( "HORA","OPTIMIST_LOCK") VALUES ( ?,?).
		char cFirstTime = ' ';

		if(idPafuPotEneModified) {
			strColumns.append(cFirstTime);
			// Column names are written in double quotes, which makes them case-sensitive
			// identifiers in standard SQL, so the upper-case spelling must match the table.
			strColumns.append('"');
			strColumns.append("ID_PAFU_POT_ENE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(updateDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(createDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(idPafuTermicasModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_TERMICAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(horaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("HORA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(potPcModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_PC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(enePcModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ENE_PC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(potMtModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_MT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(eneMtModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ENE_MT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(potPcRefModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_PC_REF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(enePcRefModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ENE_PC_REF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(potMtRefModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_MT_REF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(eneMtRefModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ENE_MT_REF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is appended unconditionally and last, whatever its modified flag. Every
		// insert therefore names at least one column, and the final placeholder is always the
		// lock.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(myCenopePafuTermPotEneHSql.length()+strColumns.length()+strValues.length()+3);
		strSentence.append(myCenopePafuTermPotEneHSql);
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// JDBC placeholder positions start at 1 and advance only for columns included above, which
		// keeps each value on its own placeholder.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
	
			// The null flag decides between setNull with the column's SQL type and the typed
			// setter. The types used are NUMERIC for longs, VARCHAR for strings and TIMESTAMP for
			// dates.
			if(idPafuPotEneModified) {
				if(idPafuPotEneNull) 
					ps.setNull(iIndex,  Types.NUMERIC);
				else 
					ps.setLong(iIndex, idPafuPotEne);
				iIndex++;
			}
	
			if(updateUserModified) {
				if(updateUserNull) 
					ps.setNull(iIndex,  Types.VARCHAR);
				else 
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
	
			if(updateDateTsModified) {
				if(updateDateTsNull) 
					ps.setNull(iIndex,  Types.TIMESTAMP);
				else 
					ps.setTimestamp(iIndex, updateDateTs);
				iIndex++;
			}
	
			if(createDateTsModified) {
				if(createDateTsNull) 
					ps.setNull(iIndex,  Types.TIMESTAMP);
				else 
					ps.setTimestamp(iIndex, createDateTs);
				iIndex++;
			}
	
			if(updateProgramModified) {
				if(updateProgramNull) 
					ps.setNull(iIndex,  Types.VARCHAR);
				else 
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
	
			if(idPafuTermicasModified) {
				if(idPafuTermicasNull) 
					ps.setNull(iIndex,  Types.NUMERIC);
				else 
					ps.setLong(iIndex, idPafuTermicas);
				iIndex++;
			}
	
			if(horaModified) {
				if(horaNull) 
					ps.setNull(iIndex,  Types.NUMERIC);
				else 
					ps.setLong(iIndex, hora);
				iIndex++;
			}
	
			if(potPcModified) {
				if(potPcNull) 
					ps.setNull(iIndex,  Types.VARCHAR);
				else 
					ps.setString(iIndex, potPc);
				iIndex++;
			}
	
			if(enePcModified) {
				if(enePcNull) 
					ps.setNull(iIndex,  Types.VARCHAR);
				else 
					ps.setString(iIndex, enePc);
				iIndex++;
			}
	
			if(potMtModified) {
				if(potMtNull) 
					ps.setNull(iIndex,  Types.VARCHAR);
				else 
					ps.setString(iIndex, potMt);
				iIndex++;
			}
	
			if(eneMtModified) {
				if(eneMtNull) 
					ps.setNull(iIndex,  Types.VARCHAR);
				else 
					ps.setString(iIndex, eneMt);
				iIndex++;
			}
	
			if(potPcRefModified) {
				if(potPcRefNull) 
					ps.setNull(iIndex,  Types.VARCHAR);
				else 
					ps.setString(iIndex, potPcRef);
				iIndex++;
			}
	
			if(enePcRefModified) {
				if(enePcRefNull) 
					ps.setNull(iIndex,  Types.VARCHAR);
				else 
					ps.setString(iIndex, enePcRef);
				iIndex++;
			}
	
			if(potMtRefModified) {
				if(potMtRefNull) 
					ps.setNull(iIndex,  Types.VARCHAR);
				else 
					ps.setString(iIndex, potMtRef);
				iIndex++;
			}
	
			if(eneMtRefModified) {
				if(eneMtRefNull) 
					ps.setNull(iIndex,  Types.VARCHAR);
				else 
					ps.setString(iIndex, eneMtRef);
				iIndex++;
			}
	
			// The last placeholder is the lock column, always bound to 1 for a new row; in the
			// HORA-only example, position 1 gets the hour and position 2 gets 1.
			ps.setLong(iIndex, 1);

			// If executeUpdate throws, the lock field already reads 1 and the modified flags stay
			// set, because resetModifiedFlags is not reached.
			setOptimistLock(1);
	
			ps.executeUpdate();
		}
		finally {
			// The statement is closed in finally on both success and failure, and any SQLException
			// still reaches the caller.
			if(ps != null) ps.close();
		}
		// Reached only on success. Clearing the flags means a following update sends only later
		// changes.
		resetModifiedFlags();
		// Every normal exit returns true; failures surface only as exceptions.
		return true;
	}
	
	/**
	 * Writes all sixteen columns with the fixed SQL_INSERT_ALL statement and ignores the modified
	 * flags. The bind order below must follow that constant's column list, which ends with
	 * OPTIMIST_LOCK.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
	
			// Each column is bound in turn, as NULL when its null flag is set. The position
			// advances once per column and reaches 16 for the lock.
			if(idPafuPotEneNull) 
				ps.setNull(iIndex,  Types.NUMERIC);
			else 
				ps.setLong(iIndex, idPafuPotEne);
			iIndex++;
	
			if(updateUserNull) 
				ps.setNull(iIndex,  Types.VARCHAR);
			else 
				ps.setString(iIndex, updateUser);
			iIndex++;
	
			// Non-null timestamps are bound as new Timestamp objects built from getTime(), so only
			// millisecond precision is sent and the stored field is not handed to the driver.
			if(updateDateTsNull) 
				ps.setNull(iIndex,  Types.TIMESTAMP);
			else 
				ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
			iIndex++;
	
			if(createDateTsNull) 
				ps.setNull(iIndex,  Types.TIMESTAMP);
			else 
				ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
			iIndex++;
	
			if(updateProgramNull) 
				ps.setNull(iIndex,  Types.VARCHAR);
			else 
				ps.setString(iIndex, updateProgram);
			iIndex++;
	
			if(idPafuTermicasNull) 
				ps.setNull(iIndex,  Types.NUMERIC);
			else 
				ps.setLong(iIndex, idPafuTermicas);
			iIndex++;
	
			if(horaNull) 
				ps.setNull(iIndex,  Types.NUMERIC);
			else 
				ps.setLong(iIndex, hora);
			iIndex++;
	
			if(potPcNull) 
				ps.setNull(iIndex,  Types.VARCHAR);
			else 
				ps.setString(iIndex, potPc);
			iIndex++;
	
			if(enePcNull) 
				ps.setNull(iIndex,  Types.VARCHAR);
			else 
				ps.setString(iIndex, enePc);
			iIndex++;
	
			if(potMtNull) 
				ps.setNull(iIndex,  Types.VARCHAR);
			else 
				ps.setString(iIndex, potMt);
			iIndex++;
	
			if(eneMtNull) 
				ps.setNull(iIndex,  Types.VARCHAR);
			else 
				ps.setString(iIndex, eneMt);
			iIndex++;
	
			if(potPcRefNull) 
				ps.setNull(iIndex,  Types.VARCHAR);
			else 
				ps.setString(iIndex, potPcRef);
			iIndex++;
	
			if(enePcRefNull) 
				ps.setNull(iIndex,  Types.VARCHAR);
			else 
				ps.setString(iIndex, enePcRef);
			iIndex++;
	
			if(potMtRefNull) 
				ps.setNull(iIndex,  Types.VARCHAR);
			else 
				ps.setString(iIndex, potMtRef);
			iIndex++;
	
			if(eneMtRefNull) 
				ps.setNull(iIndex,  Types.VARCHAR);
			else 
				ps.setString(iIndex, eneMtRef);
			iIndex++;
	
			// The lock takes placeholder 16 and always gets 1, as in insert.
			ps.setLong(iIndex, 1);

			// As in insert, the lock field reads 1 even if the execute below fails.
			setOptimistLock(1);
	
			ps.executeUpdate();
		}
		finally {
			if(ps != null) ps.close();
		}
		// The flags are cleared only after a successful execute, as in insert.
		resetModifiedFlags();
		return true;
	}

	/** Updates this object (only modified fields)*/
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Builds SET from modified columns only, then matches the row by key and by the lock value
		// the object holds. A row whose version has changed since this object read it is left
		// untouched.
		String myCenopePafuTermPotEneHSql = "UPDATE CENOPE_PAFU_TERM_POT_ENE_H SET ";
		StringBuffer strSet = new StringBuffer(105+21*32);
		char cFirstTime = ' ';
		// Tracks whether any column other than the lock was modified; the lock alone does not
		// trigger a statement.
		boolean hasColumnToUpdate = false;
		// Starting value for the next lock, replaced below before it is bound.
		long lNextOptimistLock = 1;

		if(idPafuPotEneModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_POT_ENE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(updateDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(createDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(idPafuTermicasModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_TERMICAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(horaModified) {
			strSet.append(cFirstTime);
			strSet.append("HORA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(potPcModified) {
			strSet.append(cFirstTime);
			strSet.append("POT_PC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(enePcModified) {
			strSet.append(cFirstTime);
			strSet.append("ENE_PC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(potMtModified) {
			strSet.append(cFirstTime);
			strSet.append("POT_MT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(eneMtModified) {
			strSet.append(cFirstTime);
			strSet.append("ENE_MT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(potPcRefModified) {
			strSet.append(cFirstTime);
			strSet.append("POT_PC_REF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(enePcRefModified) {
			strSet.append(cFirstTime);
			strSet.append("ENE_PC_REF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(potMtRefModified) {
			strSet.append(cFirstTime);
			strSet.append("POT_MT_REF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(eneMtRefModified) {
			strSet.append(cFirstTime);
			strSet.append("ENE_MT_REF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// The lock assignment is always the last SET item, so its placeholder follows all column
		// placeholders.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
	
		// With nothing modified, the method returns true without touching the database and leaves
		// the lock and flags unchanged.
		if(! hasColumnToUpdate) 
			return true;
	
		StringBuffer strSentence = new StringBuffer(myCenopePafuTermPotEneHSql.length()+strSet.length()+49);
		strSentence.append(myCenopePafuTermPotEneHSql);
		strSentence.append(strSet);
		// WHERE placeholders follow all SET placeholders. With only HORA modified, the positions
		// are 1 for HORA, 2 for the new lock, 3 for the key and 4 for the old lock.
		strSentence.append(" WHERE ID_PAFU_POT_ENE=?");
		strSentence.append(" AND OPTIMIST_LOCK=?");
	
		PreparedStatement psUpdate = null;
		int iIndex = 1;
		try {
			psUpdate = _connection.prepareStatement(strSentence.toString());
	
			// Binding repeats the SET build order exactly, so a column added above must be added
			// here at the same place.
			if(idPafuPotEneModified) {
				if(idPafuPotEneNull) 
					psUpdate.setNull(iIndex,  Types.NUMERIC);
				else 
					psUpdate.setLong(iIndex, idPafuPotEne);
				iIndex++;
			}
	
			if(updateUserModified) {
				if(updateUserNull) 
					psUpdate.setNull(iIndex,  Types.VARCHAR);
				else 
					psUpdate.setString(iIndex, updateUser);
				iIndex++;
			}
	
			if(updateDateTsModified) {
				if(updateDateTsNull) 
					psUpdate.setNull(iIndex,  Types.TIMESTAMP);
				else 
					psUpdate.setTimestamp(iIndex, updateDateTs);
				iIndex++;
			}
	
			if(createDateTsModified) {
				if(createDateTsNull) 
					psUpdate.setNull(iIndex,  Types.TIMESTAMP);
				else 
					psUpdate.setTimestamp(iIndex, createDateTs);
				iIndex++;
			}
	
			if(updateProgramModified) {
				if(updateProgramNull) 
					psUpdate.setNull(iIndex,  Types.VARCHAR);
				else 
					psUpdate.setString(iIndex, updateProgram);
				iIndex++;
			}
	
			if(idPafuTermicasModified) {
				if(idPafuTermicasNull) 
					psUpdate.setNull(iIndex,  Types.NUMERIC);
				else 
					psUpdate.setLong(iIndex, idPafuTermicas);
				iIndex++;
			}
	
			if(horaModified) {
				if(horaNull) 
					psUpdate.setNull(iIndex,  Types.NUMERIC);
				else 
					psUpdate.setLong(iIndex, hora);
				iIndex++;
			}
	
			if(potPcModified) {
				if(potPcNull) 
					psUpdate.setNull(iIndex,  Types.VARCHAR);
				else 
					psUpdate.setString(iIndex, potPc);
				iIndex++;
			}
	
			if(enePcModified) {
				if(enePcNull) 
					psUpdate.setNull(iIndex,  Types.VARCHAR);
				else 
					psUpdate.setString(iIndex, enePc);
				iIndex++;
			}
	
			if(potMtModified) {
				if(potMtNull) 
					psUpdate.setNull(iIndex,  Types.VARCHAR);
				else 
					psUpdate.setString(iIndex, potMt);
				iIndex++;
			}
	
			if(eneMtModified) {
				if(eneMtNull) 
					psUpdate.setNull(iIndex,  Types.VARCHAR);
				else 
					psUpdate.setString(iIndex, eneMt);
				iIndex++;
			}
	
			if(potPcRefModified) {
				if(potPcRefNull) 
					psUpdate.setNull(iIndex,  Types.VARCHAR);
				else 
					psUpdate.setString(iIndex, potPcRef);
				iIndex++;
			}
	
			if(enePcRefModified) {
				if(enePcRefNull) 
					psUpdate.setNull(iIndex,  Types.VARCHAR);
				else 
					psUpdate.setString(iIndex, enePcRef);
				iIndex++;
			}
	
			if(potMtRefModified) {
				if(potMtRefNull) 
					psUpdate.setNull(iIndex,  Types.VARCHAR);
				else 
					psUpdate.setString(iIndex, potMtRef);
				iIndex++;
			}
	
			if(eneMtRefModified) {
				if(eneMtRefNull) 
					psUpdate.setNull(iIndex,  Types.VARCHAR);
				else 
					psUpdate.setString(iIndex, eneMtRef);
				iIndex++;
			}
	
			// The lock cycles from 1 to 99. A stored 5 becomes 6 and 98 becomes 99, while 99, or
			// any larger value, goes back to 1.
			if(optimistLock < 99) 
				lNextOptimistLock = optimistLock + 1;
			else 
				lNextOptimistLock = 1;

			// Binds the new lock to the SET placeholder that was appended last.
			psUpdate.setLong(iIndex, lNextOptimistLock);
			iIndex++;
	
			// The WHERE key is the current field value, so if the key itself was modified, the row
			// is looked up under the new key.
			psUpdate.setLong(iIndex, idPafuPotEne);
			iIndex++;
	
			// The old lock goes into WHERE, so the update succeeds only if the row still carries
			// the version this object holds.
			psUpdate.setLong(iIndex, optimistLock);

			// Zero affected rows means the key is absent or the lock no longer matches. The
			// exception skips the lines after finally, leaving the object's lock and flags
			// unchanged.
			if(psUpdate.executeUpdate() == 0) 
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_TERM_POT_ENE_H");
		}
		finally {
			if(psUpdate != null) psUpdate.close();
		}
		// Only after a successful update does the object adopt the new lock, which keeps it in
		// step with the row for the next update or delete.
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		return true;
	}

	/** Deletes this object from the database*/
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Removes the row only when both key and lock match, using the same versioning check as
		// update.
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_DELETE);

			// The key comes from the field, not a parameter; on an object never set or loaded,
			// both key and lock are bound as 0.
			ps.setLong(iIndex, idPafuPotEne);
			iIndex++;

			// The second placeholder is the lock the object currently holds.
			ps.setLong(iIndex, optimistLock);

			// A delete that removes no row raises the same exception type and message as a failed
			// update.
			if(ps.executeUpdate() == 0) 
			  throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_TERM_POT_ENE_H");
		}
		finally {
			if(ps != null)ps.close();
		}
		// Afterwards all columns are flagged modified, so an insert of this object recreates the
		// full row with the lock reset to 1.
		setModifiedFlags();
		return true;
	}

	/** Reads an object from the database by its primary key, or null if not found */
	public static CenopePafuTermPotEneH read(Connection _connection, long _idPafuPotEne) throws SQLException {
		// Starts with a fresh object and returns null instead when no row has the key.
		CenopePafuTermPotEneH refCenopePafuTermPotEneH = new CenopePafuTermPotEneH();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPafuPotEne);
		iIndex++;

		ResultSet rs = ps.executeQuery();

		// Only the first row is loaded, since the key is expected to identify at most one row.
		if(rs.next()) refCenopePafuTermPotEneH.loadResultSet(rs);
		else refCenopePafuTermPotEneH = null;

		// Under JDBC rules, closing the statement also closes its result set.
		ps.close();
		return (refCenopePafuTermPotEneH);
	}

	/** Loads a register from the current position in a result set */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		// Reads columns by name from the row under the cursor, so the caller must have positioned
		// the cursor with next() first.
		idPafuPotEne = _rs.getLong("ID_PAFU_POT_ENE");
		// wasNull must be checked right after each getter, because it reports only the last column
		// read. getLong gives 0 for NULL, so the flag is the only record of a NULL.
		idPafuPotEneNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		// When present, the timestamp is fetched twice. wasNull below still refers to this column
		// because it was the last one read.
		if(_rs.getTimestamp("UPDATE_DATE_TS") != null) {
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		}
		else {
			updateDateTs = null;
		}
		updateDateTsNull = _rs.wasNull();

		if(_rs.getTimestamp("CREATE_DATE_TS") != null) {
			createDateTs =_rs.getTimestamp("CREATE_DATE_TS");
		}
		else {
			createDateTs = null;
		}
		// The same pattern applies to the creation timestamp.
		createDateTsNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		idPafuTermicas = _rs.getLong("ID_PAFU_TERMICAS");
		idPafuTermicasNull = _rs.wasNull();
		hora = _rs.getLong("HORA");
		horaNull = _rs.wasNull();
		potPc = _rs.getString("POT_PC");
		potPcNull = _rs.wasNull();
		enePc = _rs.getString("ENE_PC");
		enePcNull = _rs.wasNull();
		potMt = _rs.getString("POT_MT");
		potMtNull = _rs.wasNull();
		eneMt = _rs.getString("ENE_MT");
		eneMtNull = _rs.wasNull();
		potPcRef = _rs.getString("POT_PC_REF");
		potPcRefNull = _rs.wasNull();
		enePcRef = _rs.getString("ENE_PC_REF");
		enePcRefNull = _rs.wasNull();
		potMtRef = _rs.getString("POT_MT_REF");
		potMtRefNull = _rs.wasNull();
		eneMtRef = _rs.getString("ENE_MT_REF");
		eneMtRefNull = _rs.wasNull();

		// Freshly loaded values count as unchanged, so an update right after loading sends
		// nothing.
		resetModifiedFlags();
	}

	/** Makes a criteria search for the specified object*/
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// The where and sort arguments are raw SQL text without the WHERE and ORDER BY keywords,
		// and a null or blank argument drops its clause.
		String query = "SELECT * FROM CENOPE_PAFU_TERM_POT_ENE_H ";

		// For example, a where of HORA > 12 and a sort of HORA give SELECT * FROM
		// CENOPE_PAFU_TERM_POT_ENE_H WHERE HORA > 12  ORDER BY HORA.
		if(_where != null && _where.trim().length() > 0) {
			query += "WHERE "+_where + " ";
		}

		if(_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY "+_sort + " ";
		}

		// A plain Statement is used because the criteria text is already part of the query string.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePafuTermPotEneHes = new Vector();

		// Every matching row is loaded into memory before returning, in the order the database
		// returns them; an empty Vector means no match.
		while(ls_rs.next()) {
			CenopePafuTermPotEneH myCenopePafuTermPotEneH = new CenopePafuTermPotEneH();
			myCenopePafuTermPotEneH.loadResultSet(ls_rs);
			myCenopePafuTermPotEneHes.addElement(myCenopePafuTermPotEneH);
		}

		ls_rs.close();
		myStatement.close();
		return myCenopePafuTermPotEneHes;
	}

	/** Makes a criteria search for the specified object returning an iterator*/
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		// Builds the query the same way as search, but the statement stays open and belongs to the
		// returned iterator, and the caller must call its close method.
		String query = "SELECT * FROM CENOPE_PAFU_TERM_POT_ENE_H ";

		if(_where != null && _where.trim().length() > 0) {
			query += "WHERE "+_where + " ";
		}

		if(_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY "+_sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The iterator reads the first row at construction, so hasNext is valid immediately.
		ISQLIterator itCenopePafuTermPotEneHes = new SQLIterator(ls_rs);

		return itCenopePafuTermPotEneHes;
	}

	/** Counts registers which fullfill the specified criteria*/
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		// COUNT(*) always returns exactly one row, so the single next call below is enough, and
		// the result is 0 when nothing matches.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_TERM_POT_ENE_H ";

		if(_where != null && _where.trim().length() > 0) {
			query += "WHERE "+_where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/** Calculates sumatory of the specified column over registers which fullfill the specified criteria*/
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// The column name is concatenated unquoted, so it must be a valid column expression; the
		// public sum methods pass fixed names.
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PAFU_TERM_POT_ENE_H ";
	
		if(_where != null && _where.trim().length() > 0) {
			query += "WHERE "+_where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
	
		double ld_sumatory;
	
		// SUM yields a single row, and a NULL sum, such as when no row matches, reads as 0.0
		// through getDouble.
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
	
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/** Perform a function on specified column over registers which fullfill the specified criteria*/
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		// The function name and column are concatenated into the SELECT, and maxByCriteria and
		// minByCriteria pass MAX and MIN.
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PAFU_TERM_POT_ENE_H ";
	
		if(_where != null && _where.trim().length() > 0) {
			query += "WHERE "+_where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
	
		Object obj_result = null;
	
		// The result is null when there is no row or the aggregate is NULL, for example MAX over
		// no matching rows.
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Decimal results become Double, and timestamps become java.sql.Date built from the
			// same milliseconds. Other types, such as strings, are returned as the driver gives
			// them.
			if(obj_result instanceof BigDecimal) 
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else if(obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp) obj_result).getTime());
		}
	
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/** Calculates maximun of the specified column over registers which fullfill the specified criteria*/
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// On a string column such as POT_PC, the database compares values as text, not
		// numerically, and the result comes back as a string.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/** Calculates minimun of the specified column over registers which fullfill the specified criteria*/
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// Applies the same conversions and null result as maxByCriteria.
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/** Assigns an new identifier for the primary key */
	public void newId(Connection _connection) throws SQLException {
		// Takes the next value of the CENOPE_SEQ_PAFU_TERM_POT_ENE_H sequence from the default
		// generator and sets it as the key, marking the key modified and not null. Call this
		// before insert.
		setIdPafuPotEne(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PAFU_TERM_POT_ENE_H", getClass().getName(), _connection));
	}
	/** Assigns an new identifier for the primary key */
	public void newId() throws SQLException {
		// Borrows a connection from the shared pool for the sequence call and returns it in
		// finally, even when the call throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if(conn != null) refPool.freeConnection(conn);
		}
	}

	/** SQL iterator class for objects of this type */
	protected static class SQLIterator implements ISQLIterator
	{
		/** RecordSet used as the iterators resource */
		ResultSet rs;
		/** Flag indicating if there are more records in the iterator */
		boolean ne;
		
		/** Creates the iterator positioned on the first record of the result set */
		public SQLIterator(ResultSet _rs) throws SQLException {
			// Takes ownership of the result set; close() later closes both it and the statement
			// that produced it.
			rs = _rs;
			// Reads one row ahead: ne holds whether a row is waiting, so hasNext needs no database
			// call.
			ne = rs.next();
		}
	
		/** Method to know if the iterator has elements left*/
		public boolean hasNext() throws SQLException {
			return ne;
		}
	
		/** Method to get next object in the iterator*/
		public Object next() throws SQLException {
			// Loads the row under the cursor, then advances so that ne reflects the following row.
			if(hasNext()) {
				CenopePafuTermPotEneH myCenopePafuTermPotEneH = new CenopePafuTermPotEneH();
				myCenopePafuTermPotEneH.loadResultSet(rs);
	
				ne = rs.next();
		
				return myCenopePafuTermPotEneH;
			}
			else {
				// Calling next past the last row throws NoSuchElementException rather than
				// returning null.
				throw new NoSuchElementException();
			}
		}
	
		/** Closes the internal resources of the iterator*/
		public void close() throws SQLException {
			// The statement is fetched before the result set is closed, because JDBC rejects
			// getStatement on a closed result set.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}

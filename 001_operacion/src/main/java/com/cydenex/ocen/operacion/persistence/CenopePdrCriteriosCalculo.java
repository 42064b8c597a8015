/*
 * Maps one row of CENOPE_PDR_CRITERIOS_CALCULO to an object in which each of the nine columns
 * carries a value, a null flag and a modified flag. Setters mark a column as modified, and insert
 * and update build their SQL from only the modified columns plus OPTIMIST_LOCK, bind them in one
 * fixed column order, and then clear the flags. OPTIMIST_LOCK acts as a version counter: insert
 * stores 1, update requires the stored value to match and then advances it, and delete also
 * requires a match; a zero row count raises GcgcCorruptedRegisterException. The static read,
 * search and iterator methods build instances through loadResultSet, which clears the modified
 * flags, and newId fills the key from a named sequence.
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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePdrCriteriosCalculo {
	/**
	 * Lists all nine columns with OPTIMIST_LOCK last. insertAll binds its parameters in exactly
	 * this order, so the two must change together.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PDR_CRITERIOS_CALCULO(ID_PDR_CRIT_CALC,UPDATE_DATE_TS,CREATE_DATE_TS,UPDATE_USER,UPDATE_PROGRAM,ANNOS_EXCLUIDOS,ANNO_INICIO,ANNO_FIN,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	/**
	 * Deletes a row only when both the key and the lock value held by the object match the stored
	 * row.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PDR_CRITERIOS_CALCULO WHERE ID_PDR_CRIT_CALC=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PDR_CRITERIOS_CALCULO WHERE ID_PDR_CRIT_CALC=?";

	/**
	 * Each column is held as a value, a Null flag that stays true until the column is set or
	 * loaded, and a Modified flag that decides whether insert or update writes it. A primitive
	 * long cannot hold null, so for the long columns the flag alone carries SQL NULL and the value
	 * is 0.
	 */
	private long    	idPdrCritCalc;
	private boolean  idPdrCritCalcNull = true;
	private boolean  idPdrCritCalcModified = false;
	private Timestamp  	updateDateTs;
	private boolean  updateDateTsNull = true;
	private boolean  updateDateTsModified = false;
	private Timestamp  	createDateTs;
	private boolean  createDateTsNull = true;
	private boolean  createDateTsModified = false;
	private String  	updateUser;
	private boolean  updateUserNull = true;
	private boolean  updateUserModified = false;
	private String  	updateProgram;
	private boolean  updateProgramNull = true;
	private boolean  updateProgramModified = false;
	private String  	annosExcluidos;
	private boolean  annosExcluidosNull = true;
	private boolean  annosExcluidosModified = false;
	private long    	optimistLock;
	private boolean  optimistLockNull = true;
	private boolean  optimistLockModified = false;
	private long    	annoInicio;
	private boolean  annoInicioNull = true;
	private boolean  annoInicioModified = false;
	private long    	annoFin;
	private boolean  annoFinNull = true;
	private boolean  annoFinModified = false;

	//SET / GET

	public long getIdPdrCritCalc() {
		return idPdrCritCalc;
	}

	/**
	 * Marks the column as modified and non-null, so the next insert or update writes this value.
	 * Call setNullIdPdrCritCalc to write SQL NULL instead.
	 */
	public void setIdPdrCritCalc(long _idPdrCritCalc) {
		idPdrCritCalc = _idPdrCritCalc;
		idPdrCritCalcModified = true;
		idPdrCritCalcNull = false;
	}

	/**
	 * Stores 0, but insert and update check the null flag, not the value, so they bind SQL NULL
	 * here.
	 */
	public void setNullIdPdrCritCalc() {
		idPdrCritCalc = 0;
		idPdrCritCalcModified = true;
		idPdrCritCalcNull = true;
	}

	/**
	 * Delegates to sumByCriteria. _where is appended as raw SQL text after WHERE. If SUM yields
	 * SQL NULL, for example when no rows match, JDBC getDouble returns 0.
	 */
	public static double sumIdPdrCritCalc(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PDR_CRIT_CALC");
	}

	public boolean isNullIdPdrCritCalc() {
		return idPdrCritCalcNull;
	}

	public Timestamp getUpdateDateTs() {
		return updateDateTs;
	}

	/**
	 * The null flag is derived from the argument, so passing null here has the same effect as
	 * setNullUpdateDateTs.
	 */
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

	public Timestamp getCreateDateTs() {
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

	/**
	 * Returns "" both for a null field and for the literal text "null", so callers cannot tell
	 * these apart from a real empty value. isNullUpdateUser reports the flag, and insert and
	 * update bind the raw field.
	 */
	public String getUpdateUser() {
		if (updateUser == null) return "";
		if (updateUser.equals("null")) return "";
		return updateUser;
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

	public String getUpdateProgram() {
		if (updateProgram == null) return "";
		if (updateProgram.equals("null")) return "";
		return updateProgram;
	}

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

	/**
	 * The same mapping applies: null or the text "null" reads as "", while the stored field keeps
	 * its raw value for binding.
	 */
	public String getAnnosExcluidos() {
		if (annosExcluidos == null) return "";
		if (annosExcluidos.equals("null")) return "";
		return annosExcluidos;
	}

	public void setAnnosExcluidos(String _annosExcluidos) {
		annosExcluidos = _annosExcluidos;
		annosExcluidosModified = true;
		annosExcluidosNull = (annosExcluidos == null);
	}

	public void setNullAnnosExcluidos() {
		annosExcluidos = null;
		annosExcluidosModified = true;
		annosExcluidosNull = true;
	}

	public boolean isNullAnnosExcluidos() {
		return annosExcluidosNull;
	}

	/**
	 * update and delete put this value in their WHERE clause, so it must equal the stored lock
	 * from the last read, insert or update.
	 */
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

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public long getAnnoInicio() {
		return annoInicio;
	}

	public void setAnnoInicio(long _annoInicio) {
		annoInicio = _annoInicio;
		annoInicioModified = true;
		annoInicioNull = false;
	}

	public void setNullAnnoInicio() {
		annoInicio = 0;
		annoInicioModified = true;
		annoInicioNull = true;
	}

	public static double sumAnnoInicio(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ANNO_INICIO");
	}

	public boolean isNullAnnoInicio() {
		return annoInicioNull;
	}

	public long getAnnoFin() {
		return annoFin;
	}

	public void setAnnoFin(long _annoFin) {
		annoFin = _annoFin;
		annoFinModified = true;
		annoFinNull = false;
	}

	public void setNullAnnoFin() {
		annoFin = 0;
		annoFinModified = true;
		annoFinNull = true;
	}

	public static double sumAnnoFin(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ANNO_FIN");
	}

	public boolean isNullAnnoFin() {
		return annoFinNull;
	}

	/**
	 * Every branch calls a setter, so the copy has every modified flag set, and an insert of the
	 * copy writes all nine columns. String columns pass through their getters, so a stored text
	 * "null" becomes "" in the copy. Timestamp references are shared, not duplicated.
	 */
	public CenopePdrCriteriosCalculo copy() {
		CenopePdrCriteriosCalculo newObj = new CenopePdrCriteriosCalculo();
		if (idPdrCritCalcNull) newObj.setNullIdPdrCritCalc();
		else newObj.setIdPdrCritCalc(this.getIdPdrCritCalc());
		if (updateDateTsNull) newObj.setNullUpdateDateTs();
		else newObj.setUpdateDateTs(this.getUpdateDateTs());
		if (createDateTsNull) newObj.setNullCreateDateTs();
		else newObj.setCreateDateTs(this.getCreateDateTs());
		if (updateUserNull) newObj.setNullUpdateUser();
		else newObj.setUpdateUser(this.getUpdateUser());
		if (updateProgramNull) newObj.setNullUpdateProgram();
		else newObj.setUpdateProgram(this.getUpdateProgram());
		if (annosExcluidosNull) newObj.setNullAnnosExcluidos();
		else newObj.setAnnosExcluidos(this.getAnnosExcluidos());
		if (optimistLockNull) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(this.getOptimistLock());
		if (annoInicioNull) newObj.setNullAnnoInicio();
		else newObj.setAnnoInicio(this.getAnnoInicio());
		if (annoFinNull) newObj.setNullAnnoFin();
		else newObj.setAnnoFin(this.getAnnoFin());
		return newObj;
	}

	/**
	 * Runs after a successful insert, update or load, so a later update writes only the changes
	 * made after that point.
	 */
	protected void resetModifiedFlags() {
		idPdrCritCalcModified = false;
		updateDateTsModified = false;
		createDateTsModified = false;
		updateUserModified = false;
		updateProgramModified = false;
		annosExcluidosModified = false;
		optimistLockModified = false;
		annoInicioModified = false;
		annoFinModified = false;
	}

	/**
	 * Runs after delete, so inserting the same object again writes every column.
	 */
	protected void setModifiedFlags() {
		idPdrCritCalcModified = true;
		updateDateTsModified = true;
		createDateTsModified = true;
		updateUserModified = true;
		updateProgramModified = true;
		annosExcluidosModified = true;
		optimistLockModified = true;
		annoInicioModified = true;
		annoFinModified = true;
	}

	/**
	 * Builds the column and placeholder lists from the modified columns. cFirstTime is a space
	 * before the first item and a comma after it. For example, with only ANNO_INICIO and ANNO_FIN
	 * modified, the lists become ' "ANNO_INICIO","ANNO_FIN","OPTIMIST_LOCK"' and ' ?,?,?'. Names
	 * are wrapped in double quotes as quoted identifiers.
	 */
	public boolean insert(Connection _connection) throws SQLException {

		StringBuffer strColumns = new StringBuffer(143);
		StringBuffer strValues = new StringBuffer(27);
		char cFirstTime = ' ';

		if (idPdrCritCalcModified) {
			strColumns.append(cFirstTime).append('"').append("ID_PDR_CRIT_CALC").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (updateDateTsModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_DATE_TS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (createDateTsModified) {
			strColumns.append(cFirstTime).append('"').append("CREATE_DATE_TS").append('"');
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

		if (annosExcluidosModified) {
			strColumns.append(cFirstTime).append('"').append("ANNOS_EXCLUIDOS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (annoInicioModified) {
			strColumns.append(cFirstTime).append('"').append("ANNO_INICIO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (annoFinModified) {
			strColumns.append(cFirstTime).append('"').append("ANNO_FIN").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is always added, so the statement has at least one column even when
		// nothing was modified.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';

		// The 52 only sizes the buffer; the text appended next defines the statement.
		StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length ());
		strSentence.append("INSERT INTO CENOPE_PDR_CRITERIOS_CALCULO(").append(strColumns).append(") VALUES (").append(strValues).append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		// The binds must repeat the same checks in the same order as the column list, with iIndex
		// counting placeholders. Any mismatch shifts values into the wrong columns.
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			//ID_PDR_CRIT_CALC
			if (idPdrCritCalcModified) {
				if (idPdrCritCalcNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, idPdrCritCalc);
				iIndex++;
			}

			//UPDATE_DATE_TS
			if (updateDateTsModified) {
				if (updateDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else ps.setTimestamp(iIndex, updateDateTs);
				iIndex++;
			}

			//CREATE_DATE_TS
			if (createDateTsModified) {
				if (createDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else ps.setTimestamp(iIndex, createDateTs);
				iIndex++;
			}

			//UPDATE_USER
			if (updateUserModified) {
				if (updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else ps.setString(iIndex, updateUser);
				iIndex++;
			}

			//UPDATE_PROGRAM
			if (updateProgramModified) {
				if (updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else ps.setString(iIndex, updateProgram);
				iIndex++;
			}

			//ANNOS_EXCLUIDOS
			if (annosExcluidosModified) {
				if (annosExcluidosNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else ps.setString(iIndex, annosExcluidos);
				iIndex++;
			}

			//ANNO_INICIO
			if (annoInicioModified) {
				if (annoInicioNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, annoInicio);
				iIndex++;
			}

			//ANNO_FIN
			if (annoFinModified) {
				if (annoFinNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, annoFin);
				iIndex++;
			}

			//OPTIMIST_LOCK
			ps.setLong(iIndex, 1);
			this.setOptimistLock (1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null) ps.close();
		}

		// Reached only after executeUpdate returns. On an exception the flags stay set, so a retry
		// writes the same columns.
		resetModifiedFlags();
		
		return true;
	}

	/**
	 * Ignores the modified flags and writes all nine columns, binding NULL wherever a null flag is
	 * set. Like insert, it always stores lock 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {


		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			//ID_PDR_CRIT_CALC
			if (idPdrCritCalcNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, idPdrCritCalc);
			iIndex++;

			//UPDATE_DATE_TS
			if (updateDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
			iIndex++;

			//CREATE_DATE_TS
			if (createDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
			iIndex++;

			//UPDATE_USER
			if (updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else ps.setString(iIndex, updateUser);
			iIndex++;

			//UPDATE_PROGRAM
			if (updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else ps.setString(iIndex, updateProgram);
			iIndex++;

			//ANNOS_EXCLUIDOS
			if (annosExcluidosNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else ps.setString(iIndex, annosExcluidos);
			iIndex++;

			//ANNO_INICIO
			if (annoInicioNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, annoInicio);
			iIndex++;

			//ANNO_FIN
			if (annoFinNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, annoFin);
			iIndex++;

			//OPTIMIST_LOCK
			ps.setLong(iIndex, 1);
			this.setOptimistLock (1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * The SET list holds the modified columns plus OPTIMIST_LOCK. The statement runs only when at
	 * least one non-lock column is modified; otherwise the method returns true without touching
	 * the database and without changing the lock.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		StringBuffer strSet = new StringBuffer(161);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (idPdrCritCalcModified) {
			strSet.append(cFirstTime).append("ID_PDR_CRIT_CALC").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateDateTsModified) {
			strSet.append(cFirstTime).append("UPDATE_DATE_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (createDateTsModified) {
			strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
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

		if (annosExcluidosModified) {
			strSet.append(cFirstTime).append("ANNOS_EXCLUIDOS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (annoInicioModified) {
			strSet.append(cFirstTime).append("ANNO_INICIO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (annoFinModified) {
			strSet.append(cFirstTime).append("ANNO_FIN").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

		
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(85 + strSet.length());
			strSentence.append("UPDATE CENOPE_PDR_CRITERIOS_CALCULO SET ").append(strSet).append(" WHERE ID_PDR_CRIT_CALC=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				//ID_PDR_CRIT_CALC
				if (idPdrCritCalcModified) {
					if (idPdrCritCalcNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, idPdrCritCalc);
					iIndex++;
				}

				//UPDATE_DATE_TS
				if (updateDateTsModified) {
					if (updateDateTsNull) psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					else psUpdate.setTimestamp(iIndex, updateDateTs);
					iIndex++;
				}

				//CREATE_DATE_TS
				if (createDateTsModified) {
					if (createDateTsNull) psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					else psUpdate.setTimestamp(iIndex, createDateTs);
					iIndex++;
				}

				//UPDATE_USER
				if (updateUserModified) {
					if (updateUserNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}

				//UPDATE_PROGRAM
				if (updateProgramModified) {
					if (updateProgramNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}

				//ANNOS_EXCLUIDOS
				if (annosExcluidosModified) {
					if (annosExcluidosNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex, annosExcluidos);
					iIndex++;
				}

				//ANNO_INICIO
				if (annoInicioModified) {
					if (annoInicioNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, annoInicio);
					iIndex++;
				}

				//ANNO_FIN
				if (annoFinModified) {
					if (annoFinNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, annoFin);
					iIndex++;
				}

				//OPTIMIST_LOCK
				if(optimistLock < 99){
					lNextOptimistLock = optimistLock + 1;
				}
				else{
					lNextOptimistLock = 1;
				}

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// The WHERE binds the object's current key and its old lock value, so the row
				// matches only if no other update has advanced the lock since this object last saw
				// it.
				psUpdate.setLong(iIndex, idPdrCritCalc);
				iIndex++;

				psUpdate.setLong(iIndex, optimistLock);
				
				// Zero rows means either no row has this key or the stored lock differs. The
				// exception is thrown before the object's lock or flags change, so its state is
				// left as it was.
				if (psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDR_CRITERIOS_CALCULO");
			}
			finally {
				if (psUpdate != null) psUpdate.close();
			}
			// Keeps the object in step with the stored lock so a following update or delete
			// matches. The flags are then cleared, since setOptimistLock also marks the lock
			// modified.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		
		return true;
	}

	/**
	 * Removes the row only when both the key and the lock match; zero rows raises the exception.
	 * After success, all flags are set so the object can be inserted again as a whole.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong (iIndex, idPdrCritCalc);
			iIndex++;
			ps.setLong (iIndex, optimistLock);
			if (ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDR_CRITERIOS_CALCULO");
		}
		finally {
			if (ps != null) ps.close();
		}

		setModifiedFlags();
		
		return true;
	}

	/**
	 * Returns null when no row has the key, and otherwise a loaded object with clean flags.
	 */
	static public CenopePdrCriteriosCalculo read(Connection _connection, long _idPdrCritCalc) throws SQLException {
		CenopePdrCriteriosCalculo refCenopePdrCriteriosCalculo = new CenopePdrCriteriosCalculo();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong (iIndex, _idPdrCritCalc);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) refCenopePdrCriteriosCalculo.loadResultSet(rs);
		else refCenopePdrCriteriosCalculo = null;
		ps.close();
		return refCenopePdrCriteriosCalculo;
	}

	/**
	 * Reads each column by name and sets its null flag from wasNull right after the read. Long
	 * columns come back as 0 when NULL. Clearing the modified flags at the end makes a loaded
	 * object write nothing on update until a setter is called.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idPdrCritCalc = _rs.getLong("ID_PDR_CRIT_CALC");
		idPdrCritCalcNull = _rs.wasNull();

		// The timestamp is read once to test it and again to store it. wasNull then refers to the
		// last read, which is the same column either way.
		if (_rs.getTimestamp("UPDATE_DATE_TS")!= null) updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		else updateDateTs = null;
		updateDateTsNull = _rs.wasNull();

		if (_rs.getTimestamp("CREATE_DATE_TS")!= null) createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		else createDateTs = null;
		createDateTsNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		annosExcluidos = _rs.getString("ANNOS_EXCLUIDOS");
		annosExcluidosNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		annoInicio = _rs.getLong("ANNO_INICIO");
		annoInicioNull = _rs.wasNull();
		annoFin = _rs.getLong("ANNO_FIN");
		annoFinNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * _where and _sort are appended verbatim as SQL text. Blank or null values drop the clause.
	 * The whole result is loaded into memory, and an empty Vector is returned when no rows match.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PDR_CRITERIOS_CALCULO ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePdrCriteriosCalculoes = new Vector();
		while (ls_rs.next()) {
			CenopePdrCriteriosCalculo myCenopePdrCriteriosCalculo = new CenopePdrCriteriosCalculo();
			myCenopePdrCriteriosCalculo.loadResultSet(ls_rs);
			myCenopePdrCriteriosCalculoes.addElement(myCenopePdrCriteriosCalculo);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePdrCriteriosCalculoes;
	}

	/**
	 * The Statement and ResultSet stay open and pass to the SQLIterator, so the caller must call
	 * close on the iterator to release both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PDR_CRITERIOS_CALCULO ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePdrCriteriosCalculoes = new SQLIterator(ls_rs);
		return itCenopePdrCriteriosCalculoes;
	}

	/**
	 * COUNT(*) always returns exactly one row, so the result of next() is not checked.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDR_CRITERIOS_CALCULO ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * _columnName and _where are both concatenated into the query text. A SUM over no rows is SQL
	 * NULL, which getDouble reads as 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PDR_CRITERIOS_CALCULO ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs any single-column aggregate named by _function. A BigDecimal result becomes a Double,
	 * and a Timestamp becomes a java.sql.Date carrying the same millisecond value; other types
	 * come back as the driver returns them. A SQL NULL result gives null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PDR_CRITERIOS_CALCULO ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp) obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * _columnName may name any column, so the result type depends on that column; see
	 * functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of the sequence CENOPE_SEQ_PDR_CRITERIOS_CALC, also passing this class
	 * name. The setter marks the key as modified, so a following insert includes it.
	 */
	public void newId(Connection _connection) throws SQLException {
		this.setIdPdrCritCalc(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PDR_CRITERIOS_CALC", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from Pool for the sequence call and returns it in finally, including
	 * when the call throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			this.newId(conn);
		}
		finally {
			if (conn != null) refPool.freeConnection(conn);
		}
	}

	/**
	 * Reads one row ahead: ne holds the result of the latest rs.next(), so hasNext never moves the
	 * cursor. next loads the current row and then advances.
	 */
	static protected class SQLIterator implements ISQLIterator {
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
			if (this.hasNext()) {
				CenopePdrCriteriosCalculo myCenopePdrCriteriosCalculo = new CenopePdrCriteriosCalculo();
				myCenopePdrCriteriosCalculo.loadResultSet(rs);
				ne = rs.next();
				return myCenopePdrCriteriosCalculo;
			}
			// Thrown once the row read ahead reports that no rows remain.
			throw new NoSuchElementException();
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

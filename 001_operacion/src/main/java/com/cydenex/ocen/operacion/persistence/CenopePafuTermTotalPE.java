/*
 * Maps rows of table CENOPE_PAFU_TERM_TOTAL_P_E to objects and moves them to and from the database
 * over a caller's JDBC connection. Each column is held as a value, a null flag and a modified
 * flag. Setters mark columns modified, and insert and update build their SQL from only those
 * columns, while insertAll writes every column. Every write carries an OPTIMIST_LOCK counter:
 * inserts start it at 1, and update and delete match the row on key plus counter. read, search,
 * searchIterator and loadResultSet fill objects from query rows and then clear the modified flags,
 * and static helpers count, sum or take MAX and MIN over a caller-supplied WHERE fragment.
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
import java.util.Vector;

/**
 * Instances are not tied to a connection; each persistence method takes one from the caller and
 * closes the statements it prepares, but never the connection itself.
 */
public class CenopePafuTermTotalPE{
	/* Constants related to this entity -----------------------------------------------------*/
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_TERM_TOTAL_P_E(ID_PAFU_TOTAL_P_E,CREATE_DATE_TS,UPDATE_DATE_TS,UPDATE_USER,UPDATE_PROGRAM,ID_PAFU_TIPO_ARR,TOTAL_ENERGIA,TOTAL_TIEMPO,TABLA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Both the key and the current lock value must match, so a row changed by someone else since
	 * it was read is not deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_TERM_TOTAL_P_E WHERE ID_PAFU_TOTAL_P_E=? AND OPTIMIST_LOCK=?";  
	/**
	 * Reads by primary key only; the columns are then picked out by name in loadResultSet, so the
	 * column order of SELECT * does not matter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_TERM_TOTAL_P_E WHERE ID_PAFU_TOTAL_P_E=?";

	/* Attributes corresponding to comulns in table ------------------------------------------*/
	/**
	 * Estructura para columna ID_PAFU_TOTAL_P_E
	 */
	private long idPafuTotalPE;
	/**
	 * Every null flag starts true and every modified flag starts false, so a fresh object reads as
	 * all-null and has nothing pending to write.
	 */
	private boolean idPafuTotalPENull = true;
	/**
	 * Modified flags decide which columns insert and update put into their SQL; loadResultSet and
	 * the successful writes clear them.
	 */
	private boolean idPafuTotalPEModified = false; 
	/**
	 * Estructura para columna CREATE_DATE_TS
	 */
	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false; 
	/**
	 * Estructura para columna UPDATE_DATE_TS
	 */
	private Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false; 
	/**
	 * Estructura para columna UPDATE_USER
	 */
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false; 
	/**
	 * Estructura para columna UPDATE_PROGRAM
	 */
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false; 
	/**
	 * Estructura para columna OPTIMIST_LOCK
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false; 
	/**
	 * Estructura para columna ID_PAFU_TIPO_ARR
	 */
	private long idPafuTipoArr;
	private boolean idPafuTipoArrNull = true;
	private boolean idPafuTipoArrModified = false; 
	/**
	 * Estructura para columna TOTAL_ENERGIA
	 */
	private String totalEnergia;
	private boolean totalEnergiaNull = true;
	private boolean totalEnergiaModified = false; 
	/**
	 * Estructura para columna TOTAL_TIEMPO
	 */
	private String totalTiempo;
	private boolean totalTiempoNull = true;
	private boolean totalTiempoModified = false; 
	/**
	 * Estructura para columna TABLA
	 */
	private String tabla;
	private boolean tablaNull = true;
	private boolean tablaModified = false; 


	/* Setters and Getters for entity attributes ------------------------------*/


	/**
	 * Accessors for column ID_PAFU_TOTAL_P_E defined in table CENOPE_PAFU_TERM_TOTAL_P_E 
	 */
	public long getIdPafuTotalPE(){
		return idPafuTotalPE;
	}
	/**
	 * Marks the column modified and non-null, so the next insert or update includes it even when
	 * the value is 0.
	 */
	public void setIdPafuTotalPE(long _idPafuTotalPE){
		idPafuTotalPE = _idPafuTotalPE;
		idPafuTotalPEModified = true;
		idPafuTotalPENull = false;
	}
	/**
	 * Keeps the column in the next write but binds SQL NULL; the getter then returns 0, so callers
	 * must test isNullIdPafuTotalPE to tell NULL from a real 0.
	 */
	public void setNullIdPafuTotalPE(){
		idPafuTotalPE = 0L;
		idPafuTotalPEModified = true;
		idPafuTotalPENull = true;
	}
	/**
	 * Sums the column over the rows matched by the WHERE fragment, through sumByCriteria.
	 */
	public static double sumIdPafuTotalPE(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "ID_PAFU_TOTAL_P_E");
	}
	public boolean isNullIdPafuTotalPE(){
		return idPafuTotalPENull;
	}

	/**
	 * Accessors for column CREATE_DATE_TS defined in table CENOPE_PAFU_TERM_TOTAL_P_E 
	 */
	public Timestamp getCreateDateTs(){
		return createDateTs;
	}
	public void setCreateDateTs(Timestamp _createDateTs){
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = createDateTs == null ;
	}
	public void setNullCreateDateTs(){
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}
	public boolean isNullCreateDateTs(){
		return createDateTsNull;
	}

	/**
	 * Accessors for column UPDATE_DATE_TS defined in table CENOPE_PAFU_TERM_TOTAL_P_E 
	 */
	public Timestamp getUpdateDateTs(){
		return updateDateTs;
	}
	public void setUpdateDateTs(Timestamp _updateDateTs){
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = updateDateTs == null ;
	}
	public void setNullUpdateDateTs(){
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}
	public boolean isNullUpdateDateTs(){
		return updateDateTsNull;
	}

	/**
	 * Accessors for column UPDATE_USER defined in table CENOPE_PAFU_TERM_TOTAL_P_E 
	 */
	public String getUpdateUser(){
		// A null value and the literal text "null" both come back as an empty string, so only
		// isNullUpdateUser tells a missing value apart.
		if (updateUser == null) return "";
		if (updateUser.equals("null")) return "";
		return updateUser;
	}
	public void setUpdateUser(String _updateUser){
		updateUser = _updateUser;
		updateUserModified = true;
		// The null flag follows the argument, so passing null here behaves like setNullUpdateUser.
		updateUserNull = updateUser == null ;
	}
	public void setNullUpdateUser(){
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}
	public boolean isNullUpdateUser(){
		return updateUserNull;
	}

	/**
	 * Accessors for column UPDATE_PROGRAM defined in table CENOPE_PAFU_TERM_TOTAL_P_E 
	 */
	public String getUpdateProgram(){
		if (updateProgram == null) return "";
		if (updateProgram.equals("null")) return "";
		return updateProgram;
	}
	public void setUpdateProgram(String _updateProgram){
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = updateProgram == null ;
	}
	public void setNullUpdateProgram(){
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}
	public boolean isNullUpdateProgram(){
		return updateProgramNull;
	}

	/**
	 * Accessors for column OPTIMIST_LOCK defined in table CENOPE_PAFU_TERM_TOTAL_P_E 
	 */
	public long getOptimistLock(){
		return optimistLock;
	}
	/**
	 * Callers seldom need this, because insert, insertAll and update set the counter themselves
	 * after writing.
	 */
	public void setOptimistLock(long _optimistLock){
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	public void setNullOptimistLock(){
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	/**
	 * Adds up the lock counters of the matched rows through sumByCriteria; the result is 0 when
	 * nothing matches.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock(){
		return optimistLockNull;
	}

	/**
	 * Accessors for column ID_PAFU_TIPO_ARR defined in table CENOPE_PAFU_TERM_TOTAL_P_E 
	 */
	public long getIdPafuTipoArr(){
		return idPafuTipoArr;
	}
	public void setIdPafuTipoArr(long _idPafuTipoArr){
		idPafuTipoArr = _idPafuTipoArr;
		idPafuTipoArrModified = true;
		idPafuTipoArrNull = false;
	}
	public void setNullIdPafuTipoArr(){
		idPafuTipoArr = 0L;
		idPafuTipoArrModified = true;
		idPafuTipoArrNull = true;
	}
	public static double sumIdPafuTipoArr(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "ID_PAFU_TIPO_ARR");
	}
	public boolean isNullIdPafuTipoArr(){
		return idPafuTipoArrNull;
	}

	/**
	 * Accessors for column TOTAL_ENERGIA defined in table CENOPE_PAFU_TERM_TOTAL_P_E 
	 */
	public String getTotalEnergia(){
		if (totalEnergia == null) return "";
		if (totalEnergia.equals("null")) return "";
		return totalEnergia;
	}
	public void setTotalEnergia(String _totalEnergia){
		totalEnergia = _totalEnergia;
		totalEnergiaModified = true;
		totalEnergiaNull = totalEnergia == null ;
	}
	public void setNullTotalEnergia(){
		totalEnergia = null;
		totalEnergiaModified = true;
		totalEnergiaNull = true;
	}
	public boolean isNullTotalEnergia(){
		return totalEnergiaNull;
	}

	/**
	 * Accessors for column TOTAL_TIEMPO defined in table CENOPE_PAFU_TERM_TOTAL_P_E 
	 */
	public String getTotalTiempo(){
		if (totalTiempo == null) return "";
		if (totalTiempo.equals("null")) return "";
		return totalTiempo;
	}
	public void setTotalTiempo(String _totalTiempo){
		totalTiempo = _totalTiempo;
		totalTiempoModified = true;
		totalTiempoNull = totalTiempo == null ;
	}
	public void setNullTotalTiempo(){
		totalTiempo = null;
		totalTiempoModified = true;
		totalTiempoNull = true;
	}
	public boolean isNullTotalTiempo(){
		return totalTiempoNull;
	}

	/**
	 * Accessors for column TABLA defined in table CENOPE_PAFU_TERM_TOTAL_P_E 
	 */
	public String getTabla(){
		if (tabla == null) return "";
		if (tabla.equals("null")) return "";
		return tabla;
	}
	public void setTabla(String _tabla){
		tabla = _tabla;
		tablaModified = true;
		tablaNull = tabla == null ;
	}
	public void setNullTabla(){
		tabla = null;
		tablaModified = true;
		tablaNull = true;
	}
	public boolean isNullTabla(){
		return tablaNull;
	}

	/**
	 * Creates and returns a clone copy of this object.
	 * @return Object A clone copy of this object.
	 */
	public CenopePafuTermTotalPE copy(){
		// Each field is copied through its setter, so every column in the copy is marked modified
		// and a later insert on the copy writes all ten. Text fields go through their getters, so
		// a stored text of "null" reaches the copy as an empty string.
		CenopePafuTermTotalPE newObj = new CenopePafuTermTotalPE();

		if(idPafuTotalPENull){
			newObj.setNullIdPafuTotalPE();
		}else{
			newObj.setIdPafuTotalPE(getIdPafuTotalPE());		
		}
		if(createDateTsNull){
			newObj.setNullCreateDateTs();
		}else{
			newObj.setCreateDateTs(getCreateDateTs());		
		}
		if(updateDateTsNull){
			newObj.setNullUpdateDateTs();
		}else{
			newObj.setUpdateDateTs(getUpdateDateTs());		
		}
		if(updateUserNull){
			newObj.setNullUpdateUser();
		}else{
			newObj.setUpdateUser(getUpdateUser());		
		}
		if(updateProgramNull){
			newObj.setNullUpdateProgram();
		}else{
			newObj.setUpdateProgram(getUpdateProgram());		
		}
		if(optimistLockNull){
			newObj.setNullOptimistLock();
		}else{
			newObj.setOptimistLock(getOptimistLock());		
		}
		if(idPafuTipoArrNull){
			newObj.setNullIdPafuTipoArr();
		}else{
			newObj.setIdPafuTipoArr(getIdPafuTipoArr());		
		}
		if(totalEnergiaNull){
			newObj.setNullTotalEnergia();
		}else{
			newObj.setTotalEnergia(getTotalEnergia());		
		}
		if(totalTiempoNull){
			newObj.setNullTotalTiempo();
		}else{
			newObj.setTotalTiempo(getTotalTiempo());		
		}
		if(tablaNull){
			newObj.setNullTabla();
		}else{
			newObj.setTabla(getTabla());		
		}

		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update and at the end of loadResultSet, so
	 * the object then matches the stored row.
	 */
	protected void resetModifiedFlags(){
		idPafuTotalPEModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		updateUserModified = false;
		updateProgramModified = false;
		optimistLockModified = false;
		idPafuTipoArrModified = false;
		totalEnergiaModified = false;
		totalTiempoModified = false;
		tablaModified = false;
	}

	/**
	 * Used after delete so that inserting the same object again writes every column, null ones as
	 * SQL NULL.
	 */
	protected void setModifiedFlags(){
		idPafuTotalPEModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		updateUserModified = true;
		updateProgramModified = true;
		optimistLockModified = true;
		idPafuTipoArrModified = true;
		totalEnergiaModified = true;
		totalTiempoModified = true;
		tablaModified = true;
	}

	public boolean insert(Connection _connection) throws SQLException{
		// The capacities are only starting sizes for the buffers; they grow as needed.
		StringBuffer strColumns = new StringBuffer(79 + 80);
		StringBuffer strValues = new StringBuffer(6 + 24);
		// Separator for the next column: a space before the first one, then a comma. With only
		// ID_PAFU_TOTAL_P_E and TABLA modified the lists become `
		// "ID_PAFU_TOTAL_P_E","TABLA","OPTIMIST_LOCK"` and ` ?,?,?`.
		char cFirstTime = ' ';

		// Column names are wrapped in double quotes, which makes them case-sensitive identifiers
		// in standard SQL.
		if (idPafuTotalPEModified) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("ID_PAFU_TOTAL_P_E");strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateTsModified) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("CREATE_DATE_TS");strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateTsModified) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("UPDATE_DATE_TS");strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("UPDATE_USER");strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("UPDATE_PROGRAM");strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (idPafuTipoArrModified) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("ID_PAFU_TIPO_ARR");strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (totalEnergiaModified) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("TOTAL_ENERGIA");strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (totalTiempoModified) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("TOTAL_TIEMPO");strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (tablaModified) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("TABLA");strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always added last, whatever its modified flag says, so every inserted
		// row starts with a lock value.
		strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
		strValues.append(cFirstTime); strValues.append('?');
		cFirstTime = ',';

		// With nothing modified the statement still inserts one row holding only OPTIMIST_LOCK,
		// and the other columns get their database defaults.
		StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());

		strSentence.append("INSERT INTO CENOPE_PAFU_TERM_TOTAL_P_E(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// The parameters are bound below in the same order and under the same flags as the column
		// list was built; changing one loop without the other shifts every placeholder.
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(strSentence.toString());

			// A modified column whose null flag is set is bound as SQL NULL of its column type
			// rather than skipped.
			if (idPafuTotalPEModified) {
				if (idPafuTotalPENull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex, idPafuTotalPE);
				}
				iIndex++;
			}
			if (createDateTsModified) {
				if (createDateTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}else{
					ps.setTimestamp(iIndex, createDateTs);
				}
				iIndex++;
			}
			if (updateDateTsModified) {
				if (updateDateTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}else{
					ps.setTimestamp(iIndex, updateDateTs);
				}
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex, updateUser);
				}
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex, updateProgram);
				}
				iIndex++;
			}
			if (idPafuTipoArrModified) {
				if (idPafuTipoArrNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex, idPafuTipoArr);
				}
				iIndex++;
			}
			if (totalEnergiaModified) {
				if (totalEnergiaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex, totalEnergia);
				}
				iIndex++;
			}
			if (totalTiempoModified) {
				if (totalTiempoNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex, totalTiempo);
				}
				iIndex++;
			}
			if (tablaModified) {
				if (tablaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex, tabla);
				}
				iIndex++;
			}
			// The last placeholder is always the lock column, and a new row always starts at 1.
			ps.setLong(iIndex, 1L);
			// This also marks the lock modified, but resetModifiedFlags clears that once the
			// statement succeeds.
			setOptimistLock(1L);

			ps.executeUpdate();

		}finally{
			if(ps!=null){
				ps.close();
			}
		}

		// Reached only if executeUpdate did not throw; on failure the flags stay set, so a retry
		// writes the same columns.
		resetModifiedFlags();

		return true;
	}

	/**
	 * Writes all ten columns whatever the modified flags say, binding SQL NULL wherever a null
	 * flag is set.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try{

			// The placeholder order here fixes the binding order of the steps below.
			ps = _connection.prepareStatement("INSERT INTO CENOPE_PAFU_TERM_TOTAL_P_E(ID_PAFU_TOTAL_P_E,CREATE_DATE_TS,UPDATE_DATE_TS,UPDATE_USER,UPDATE_PROGRAM,ID_PAFU_TIPO_ARR,TOTAL_ENERGIA,TOTAL_TIEMPO,TABLA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)");

			if (idPafuTotalPENull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex, idPafuTotalPE);
			}

			iIndex++;
			if (createDateTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}else{
				// Binds a new Timestamp built from the millisecond value, so precision below a
				// millisecond is not sent.
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDateTs.getTime()));
			}
			iIndex++;
			if (updateDateTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}else{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDateTs.getTime()));
			}
			iIndex++;
			if (updateUserNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else{
				ps.setString(iIndex, updateUser);
			}
			iIndex++;
			if (updateProgramNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else{
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;
			if (idPafuTipoArrNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex, idPafuTipoArr);
			}
			iIndex++;
			if (totalEnergiaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else{
				ps.setString(iIndex, totalEnergia);
			}
			iIndex++;
			if (totalTiempoNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else{
				ps.setString(iIndex, totalTiempo);
			}
			iIndex++;
			if (tablaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else{
				ps.setString(iIndex, tabla);
			}
			iIndex++;
			// As in insert, a new row always starts with lock value 1.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);

			ps.executeUpdate();

		}finally{
			if(ps!=null){
				ps.close();
			}
		}

		resetModifiedFlags();

		return true;

	}
	/**
	 * Writes only the modified columns and bumps the lock counter, matching the row by its
	 * in-memory key and current lock value. If the key itself was changed, the WHERE clause looks
	 * for a row under the new key.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		StringBuffer strSet = new StringBuffer(99 + 80);
		char cFirstTime = ' ';
		// Only changes to data columns count here; a change to the lock field alone does not start
		// an update.
		boolean hasColumnToUpdate = false;
		// The counter cycles through 1 to 99: a value of 98 becomes 99, while 99, or anything
		// larger, goes back to 1.
		long lNextOptimistLock = 1L;

		if (idPafuTotalPEModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_TOTAL_P_E");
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
		if (updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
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
		if (idPafuTipoArrModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_TIPO_ARR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (totalEnergiaModified) {
			strSet.append(cFirstTime);
			strSet.append("TOTAL_ENERGIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (totalTiempoModified) {
			strSet.append(cFirstTime);
			strSet.append("TOTAL_TIEMPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tablaModified) {
			strSet.append(cFirstTime);
			strSet.append("TABLA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock column closes the SET list, so its placeholder comes after all data columns and
		// before the two WHERE placeholders.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// When no data column is modified no SQL runs, and the method still returns true with the
		// flags and lock unchanged.
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(84 + strSet.length());

			strSentence.append("UPDATE CENOPE_PAFU_TERM_TOTAL_P_E SET ");
			strSentence.append(strSet);
			// The SET placeholders come first, then the key, then the lock value expected in the
			// row.
			strSentence.append(" WHERE ID_PAFU_TOTAL_P_E=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idPafuTotalPEModified) {
					if (idPafuTotalPENull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex, idPafuTotalPE);
					}
					iIndex++;
				}
				if (createDateTsModified) {
					if (createDateTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}else{
						psUpdate.setTimestamp(iIndex, createDateTs);
					}
					iIndex++;
				}
				if (updateDateTsModified) {
					if (updateDateTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}else{
						psUpdate.setTimestamp(iIndex, updateDateTs);
					}
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex++;
				}
				if (idPafuTipoArrModified) {
					if (idPafuTipoArrNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex, idPafuTipoArr);
					}
					iIndex++;
				}
				if (totalEnergiaModified) {
					if (totalEnergiaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex, totalEnergia);
					}
					iIndex++;
				}
				if (totalTiempoModified) {
					if (totalTiempoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex, totalTiempo);
					}
					iIndex++;
				}
				if (tablaModified) {
					if (tablaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex, tabla);
					}
					iIndex++;
				}
				// The new counter is derived from the value held in memory, which must be the one
				// last read or written, or no row will match.
				if (optimistLock < 99L) {
					lNextOptimistLock = optimistLock + 1L;
				}else{
					lNextOptimistLock = 1L;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The key and the old lock are bound after the new lock, in the order the WHERE
				// clause names them.
				psUpdate.setLong(iIndex, idPafuTotalPE);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);

				// Zero rows means no row has this key and lock, because the row is gone or its
				// counter moved on. The exception then leaves the local lock and the flags
				// untouched.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_TERM_TOTAL_P_E");
				}
			}finally{
				if(psUpdate!=null){
					psUpdate.close();
				}
			}

			// Runs only after a successful update, so the object keeps the counter now stored in
			// the row and can be updated again.
			setOptimistLock(lNextOptimistLock);

			resetModifiedFlags();
		}

		// The result is true for every path that does not throw, including the case where nothing
		// was written.
		return true;
	}

	/**
	 * Needs the key and the lock value last read or written; a stale lock makes the delete match
	 * no rows.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idPafuTotalPE);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			// A lock mismatch and a missing row both end here in the same exception.
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_TERM_TOTAL_P_E");
			}
		}finally{
			if(ps!=null){
				ps.close();
			}
		}

		// Marks every column modified, so a later insert on this object rebuilds the whole row.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a fully loaded object with clean flags, or null when no row has the key.
	 */
	public static CenopePafuTermTotalPE read(Connection _connection, long _idPafuTotalPE) throws SQLException{
		CenopePafuTermTotalPE refCenopePafuTermTotalPE = new CenopePafuTermTotalPE();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps =  _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex ,_idPafuTotalPE);
		iIndex++;

		ResultSet rs = ps.executeQuery();

		// The key is the primary key, so at most the first row is used.
		if(rs.next()){
			refCenopePafuTermTotalPE.loadResultSet(rs);
		}else{
			refCenopePafuTermTotalPE = null;
		}

		// Closing the statement also closes its result set under JDBC rules.
		ps.close();

		return refCenopePafuTermTotalPE;
	}

	/**
	 * Fills every field from the current row of a result set that must include all ten columns by
	 * name; the cursor is not moved. Each wasNull call reports on the read just before it, so the
	 * read-then-check order must stay paired.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException{

		this.idPafuTotalPE = _rs.getLong("ID_PAFU_TOTAL_P_E");
		// A SQL NULL key reads as 0 with the null flag set.
		this.idPafuTotalPENull = _rs.wasNull();
		// The timestamp is read a second time inside the branch, and the wasNull check that
		// follows refers to that last read.
		if(_rs.getTimestamp("CREATE_DATE_TS") != null){
			this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		}else{
			this.createDateTs = null;
		}
		this.createDateTsNull = _rs.wasNull();
		if(_rs.getTimestamp("UPDATE_DATE_TS") != null){
			this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		}else{
			this.updateDateTs = null;
		}
		this.updateDateTsNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.idPafuTipoArr = _rs.getLong("ID_PAFU_TIPO_ARR");
		this.idPafuTipoArrNull = _rs.wasNull();
		this.totalEnergia = _rs.getString("TOTAL_ENERGIA");
		this.totalEnergiaNull = _rs.wasNull();
		this.totalTiempo = _rs.getString("TOTAL_TIEMPO");
		this.totalTiempoNull = _rs.wasNull();
		this.tabla = _rs.getString("TABLA");
		this.tablaNull = _rs.wasNull();

		// A loaded object has nothing pending, so a following update writes only columns set after
		// this point.
		resetModifiedFlags();

	}

	/**
	 * Loads every matching row into memory at once. A blank or null WHERE or sort fragment is left
	 * out; otherwise it is pasted into the SQL as given, for example "ID_PAFU_TIPO_ARR=3" and
	 * "TOTAL_ENERGIA".
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException{
		String query = "SELECT * FROM CENOPE_PAFU_TERM_TOTAL_P_E ";

		// The fragment must be SQL text without the WHERE keyword, which is added here.
		if(_where != null){
			if(_where.trim().length() > 0){
				query = query + "WHERE " + _where + " ";
			}
		}

		if(_sort != null){
			if(_sort.trim().length() > 0){
				query = query + " ORDER BY " + _sort + " ";
			}
		}

		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// Each element is a CenopePafuTermTotalPE with clean modified flags; an empty Vector means
		// no rows matched.
		Vector myCenopePafuTermTotalPEes = new Vector();

		while(ls_rs.next()){
			CenopePafuTermTotalPE myCenopePafuTermTotalPE = new CenopePafuTermTotalPE();
			myCenopePafuTermTotalPE.loadResultSet(ls_rs);
			myCenopePafuTermTotalPEes.addElement(myCenopePafuTermTotalPE);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopePafuTermTotalPEes;
	}

	/**
	 * Builds the same query as search but returns rows one at a time. The caller must call close
	 * on the iterator, which also closes the statement created here.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException{
		String query = "SELECT * FROM CENOPE_PAFU_TERM_TOTAL_P_E ";

		if(_where != null){
			if(_where.trim().length() > 0){
				query = query + "WHERE " + _where + " ";
			}
		}

		if(_sort != null){
			if(_sort.trim().length() > 0){
				query = query + " ORDER BY " + _sort + " ";
			}
		}

		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// The iterator takes over the open result set and reads its first row at once.
		ISQLIterator itCenopePafuTermTotalPEes = new CenopePafuTermTotalPE.SQLIterator(ls_rs);

		return itCenopePafuTermTotalPEes;
	}

	/**
	 * Counts the rows matched by the optional WHERE fragment; a blank or null fragment counts the
	 * whole table.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_TERM_TOTAL_P_E ";

		if(_where != null){
			if(_where.trim().length() > 0){
				query = query + "WHERE " + _where + " ";
			}
		}

		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// COUNT(*) always returns exactly one row, so the cursor is moved without checking.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**
	 * Private core of the sum* accessors; the column name is pasted into SUM as given.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_TERM_TOTAL_P_E ";

		if(_where != null){
			if(_where.trim().length() > 0){
				query = query + "WHERE " + _where + " ";
			}
		}

		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		// SUM over no rows yields SQL NULL, which getDouble reads as 0.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/**
	 * Runs one aggregate function such as MAX or MIN over a column and converts the result for
	 * callers.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_TERM_TOTAL_P_E ";

		if(_where != null){
			if(_where.trim().length() > 0){
				query = query + "WHERE " + _where + " ";
			}
		}

		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		if(ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results arrive from many drivers as BigDecimal and are turned into a Double
			// here, so a MAX over ID_PAFU_TIPO_ARR comes back as Double.
			if(obj_result instanceof java.math.BigDecimal){
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}else if(obj_result instanceof java.sql.Timestamp){
				// A timestamp result comes back as java.sql.Date built from the same millisecond
				// value.
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();

		// Other result types are returned as the driver gave them, and a SQL NULL aggregate
		// returns null.
		return obj_result;
	}

	/**
	 * The column name is pasted into the query as given; the result type follows the conversions
	 * in functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Establece automaticamente la llave primaria para la entidad a partir de la
	 * secuencia CENOPE_SEQ_PAFU_TERM_TOTAL_P_E.
	 * @param _connection conexion usada para obtener la secuencia.
	 */

	public void newId(Connection _connection) throws SQLException {
		// Takes the next value of the named sequence through the default generator, passing the
		// class name, and stores it as the key, marking it modified so insert includes it.
		setIdPafuTotalPE(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PAFU_TERM_TOTAL_P_E",getClass().getName(),_connection));
	}

	/**
	 *	Este metodo establece automaticamente la llave primaria para la entidad (id),
	 *	usando una conexion obtenida del pool que se libera al terminar.
	 * 
	 */
	public void newId() throws SQLException {
		// Borrows a connection from the shared pool for the sequence call only.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try{
			conn = refPool.getConnection();
			newId( conn);
		}finally{
			if( conn != null){
				// Hands the connection back to the pool even when the sequence call throws.
				refPool.freeConnection(conn);
			}
		}
	} 

	/** Mediante este Iterator se puede ir navegando sin consumir tanta memoria como con un vector
	 */
	protected static class SQLIterator implements ISQLIterator {
		/**
		 * Result set owned by the iterator from construction until close.
		 */
		java.sql.ResultSet rs;
		/**
		 * Look-ahead flag: true while the cursor sits on a row that next has not yet returned.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException{
			rs = _rs;
			// Moves to the first row at once, so hasNext is known before the first call to next.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException{
			return ne;
		}

		/**
		 * Loads the current row into a new object, then advances the cursor and records whether
		 * another row follows.
		 */
		public Object next() throws SQLException{
			if(hasNext()){
				CenopePafuTermTotalPE myCenopePafuTermTotalPE = new CenopePafuTermTotalPE();
				myCenopePafuTermTotalPE.loadResultSet(rs);
				// The cursor advances only after the row is loaded, because loadResultSet reads
				// from the current position.
				ne = rs.next();
				return myCenopePafuTermTotalPE;
			}else{
				// Calling next after the last row throws this unchecked exception instead of
				// returning null.
				throw new java.util.NoSuchElementException();
			}
		}

		/**
		 * Closes the result set and then the statement that produced it, which was created in
		 * searchIterator and belongs to no other caller.
		 */
		public void close() throws SQLException{
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}

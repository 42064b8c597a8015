/*
 * Maps rows of table CENOPE_PAFU_PRESUP_CURVA_H to a mutable bean and runs the JDBC insert,
 * update, delete, read and query statements for it. Each column keeps a value, a null flag and a
 * modified flag. Setters raise the modified flag, insert and update build their SQL from the
 * flagged columns only, and a successful write clears the flags. Rows are guarded by an
 * OPTIMIST_LOCK counter: insert writes 1, update and delete match on the id plus the lock held in
 * the bean and throw GcgcCorruptedRegisterException when no row matches, and update advances the
 * counter. Static search, count, sum, max and min helpers append caller-supplied WHERE and ORDER
 * BY text to fixed SELECTs, and searchIterator streams beans through an inner iterator that the
 * caller must close.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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

/**
 * A bean starts with every column null and unmodified and is filled either by setters or by
 * loadResultSet. Every database method takes its Connection from the caller, apart from newId(),
 * which borrows one from the pool. None of the shown methods commits or rolls back, so transaction
 * handling stays with the caller.
 */
public class CenopePafuPresupCurvaH{

	/* construct SQL Sentences */
	private final static String SQL_INSERT_ALL=	"INSERT INTO CENOPE_PAFU_PRESUP_CURVA_H(" +
					"ID_PRESUP_CURVA_H," +
					"UPDATE_PROGRAM," +
					"UPDATE_USER," +
					"CREATE_DATE," +
					"ID_PAFU_PRESUPUESTO_H," +
					"DESCRIPCION," +
					"NUM_CURVA," +
					"COLUMNA_A," +
					"COLUMNA_B," +
					"COLUMNA_C," +
					"NUM_PESTANA," +
					"OPTIMIST_LOCK) " +
										"VALUES(" + 
										"?," + 
										"?," + 
										"?," + 
										"?," + 
										"?," + 
										"?," + 
										"?," + 
										"?," + 
										"?," + 
										"?," + 
										"?," + 
										"?)";
	/**
	 * Deletes only when both the id and the lock value held by the bean still match the row. A
	 * zero row count means the row is gone or its lock has moved on since the bean was loaded.
	 */
	private final static String SQL_DELETE= "DELETE FROM CENOPE_PAFU_PRESUP_CURVA_H WHERE ID_PRESUP_CURVA_H=? AND OPTIMIST_LOCK=?";
	/**
	 * Keyed read used by read(); only the first returned row is loaded into the bean.
	 */
	private final static String SQL_READ= "SELECT * FROM CENOPE_PAFU_PRESUP_CURVA_H WHERE ID_PRESUP_CURVA_H=?";

	/* declare class variables */
	private long idPresupCurvaH;
		/**
		 * Each column has a value field plus two flags. The Null flag starts true, so an unset
		 * primitive is bound as SQL NULL rather than 0. The Modified flag decides whether insert
		 * and update include the column.
		 */
		private boolean idPresupCurvaHNull = true;
		private boolean idPresupCurvaHModified = false;
	private String updateProgram;
		private boolean updateProgramNull = true;
		private boolean updateProgramModified = false;
	private String updateUser;
		private boolean updateUserNull = true;
		private boolean updateUserModified = false;
	private Date createDate;
		private boolean createDateNull = true;
		private boolean createDateModified = false;
	private long optimistLock;
		private boolean optimistLockNull = true;
		private boolean optimistLockModified = false;
	private long idPafuPresupuestoH;
		private boolean idPafuPresupuestoHNull = true;
		private boolean idPafuPresupuestoHModified = false;
	private String descripcion;
		private boolean descripcionNull = true;
		private boolean descripcionModified = false;
	private long numCurva;
		private boolean numCurvaNull = true;
		private boolean numCurvaModified = false;
	private double columnaA;
		private boolean columnaANull = true;
		private boolean columnaAModified = false;
	private double columnaB;
		private boolean columnaBNull = true;
		private boolean columnaBModified = false;
	private double columnaC;
		private boolean columnaCNull = true;
		private boolean columnaCModified = false;
	private long numPestana;
		private boolean numPestanaNull = true;
		private boolean numPestanaModified = false;

	/* set and get methods */

	public long getIdPresupCurvaH() {
		return idPresupCurvaH;
	}
	/**
	 * Every setter marks its column modified so the next insert or update writes it. For primitive
	 * columns the null flag is always cleared here.
	 */
	public void setIdPresupCurvaH(long _idPresupCurvaH) {
		idPresupCurvaH = _idPresupCurvaH;
		idPresupCurvaHModified=true;
		idPresupCurvaHNull=false;
	}
	public void setNullIdPresupCurvaH() {
		// Zeroes the value but still raises the modified flag, so insert and update bind SQL NULL
		// for this column instead of skipping it.
		idPresupCurvaH = 0;
		idPresupCurvaHModified=true;
		idPresupCurvaHNull=true;
	}
	/**
	 * Sums the column over the rows matching _where, which is raw SQL text placed after WHERE. The
	 * sum is returned as a double even though the column is held as a long.
	 */
	public static double sumIdPresupCurvaH(Connection _connection,String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"ID_PRESUP_CURVA_H");
	}
	public boolean isNullIdPresupCurvaH() {
		return idPresupCurvaHNull;
	}
	public String getUpdateProgram() {
		// Both a Java null and the literal text "null" come back as an empty string. Use
		// isNullUpdateProgram to tell a real NULL apart from an empty value.
		if (updateProgram == null)
			return "";

		if (updateProgram.equals("null"))
			return "";
			
		return updateProgram;
	}
	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified=true;
		// Passing null has the same effect as setNullUpdateProgram: the null flag follows the
		// argument, and the column still counts as modified.
		updateProgramNull= updateProgram==null;
	}
	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified=true;
		updateProgramNull=true;
	}
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}
	public String getUpdateUser() {
		if (updateUser == null)
			return "";

		if (updateUser.equals("null"))
			return "";
			
		return updateUser;
	}
	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified=true;
		updateUserNull= updateUser==null;
	}
	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified=true;
		updateUserNull=true;
	}
	public boolean isNullUpdateUser() {
		return updateUserNull;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date _createDate) {
		// Stores the result of SQLLanguageHelper.simpleDateWithoutTime, not the argument itself.
		// The null flag is taken from that result.
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified=true;
		createDateNull= createDate==null;
	}
	public void setCreateDateExtended(Date _createDate) {
		// Stores the given Date object as it is, skipping the helper used by setCreateDate. copy
		// uses this setter, so the copy gets the same Date reference that the source holds.
		createDate = _createDate;
		createDateModified=true;
		createDateNull= createDate==null;
	}
	public void setNullCreateDate() {
		createDate = null;
		createDateModified=true;
		createDateNull=true;
	}
	public boolean isNullCreateDate() {
		return createDateNull;
	}
	public long getOptimistLock() {
		return optimistLock;
	}
	/**
	 * insert, insertAll, update and loadResultSet all set this field. A value set by hand becomes
	 * the lock that update and delete match against, while insert ignores its modified flag and
	 * always writes 1.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified=true;
		optimistLockNull=false;
	}
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified=true;
		optimistLockNull=true;
	}
	public static double sumOptimistLock(Connection _connection,String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}
	public long getIdPafuPresupuestoH() {
		return idPafuPresupuestoH;
	}
	public void setIdPafuPresupuestoH(long _idPafuPresupuestoH) {
		idPafuPresupuestoH = _idPafuPresupuestoH;
		idPafuPresupuestoHModified=true;
		idPafuPresupuestoHNull=false;
	}
	public void setNullIdPafuPresupuestoH() {
		idPafuPresupuestoH = 0;
		idPafuPresupuestoHModified=true;
		idPafuPresupuestoHNull=true;
	}
	public static double sumIdPafuPresupuestoH(Connection _connection,String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"ID_PAFU_PRESUPUESTO_H");
	}
	public boolean isNullIdPafuPresupuestoH() {
		return idPafuPresupuestoHNull;
	}
	public String getDescripcion() {
		if (descripcion == null)
			return "";

		if (descripcion.equals("null"))
			return "";
			
		return descripcion;
	}
	public void setDescripcion(String _descripcion) {
		descripcion = _descripcion;
		descripcionModified=true;
		descripcionNull= descripcion==null;
	}
	public void setNullDescripcion() {
		descripcion = null;
		descripcionModified=true;
		descripcionNull=true;
	}
	public boolean isNullDescripcion() {
		return descripcionNull;
	}
	public long getNumCurva() {
		return numCurva;
	}
	public void setNumCurva(long _numCurva) {
		numCurva = _numCurva;
		numCurvaModified=true;
		numCurvaNull=false;
	}
	public void setNullNumCurva() {
		numCurva = 0;
		numCurvaModified=true;
		numCurvaNull=true;
	}
	public static double sumNumCurva(Connection _connection,String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"NUM_CURVA");
	}
	public boolean isNullNumCurva() {
		return numCurvaNull;
	}
	public double getColumnaA() {
		return columnaA;
	}
	public void setColumnaA(double _columnaA) {
		columnaA = _columnaA;
		columnaAModified=true;
		columnaANull=false;
	}
	public void setNullColumnaA() {
		columnaA = 0;
		columnaAModified=true;
		columnaANull=true;
	}
	public static double sumColumnaA(Connection _connection,String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"COLUMNA_A");
	}
	public boolean isNullColumnaA() {
		return columnaANull;
	}
	public double getColumnaB() {
		return columnaB;
	}
	public void setColumnaB(double _columnaB) {
		columnaB = _columnaB;
		columnaBModified=true;
		columnaBNull=false;
	}
	public void setNullColumnaB() {
		columnaB = 0;
		columnaBModified=true;
		columnaBNull=true;
	}
	public static double sumColumnaB(Connection _connection,String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"COLUMNA_B");
	}
	public boolean isNullColumnaB() {
		return columnaBNull;
	}
	public double getColumnaC() {
		return columnaC;
	}
	public void setColumnaC(double _columnaC) {
		columnaC = _columnaC;
		columnaCModified=true;
		columnaCNull=false;
	}
	public void setNullColumnaC() {
		columnaC = 0;
		columnaCModified=true;
		columnaCNull=true;
	}
	public static double sumColumnaC(Connection _connection,String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"COLUMNA_C");
	}
	public boolean isNullColumnaC() {
		return columnaCNull;
	}
	public long getNumPestana() {
		return numPestana;
	}
	public void setNumPestana(long _numPestana) {
		numPestana = _numPestana;
		numPestanaModified=true;
		numPestanaNull=false;
	}
	public void setNullNumPestana() {
		numPestana = 0;
		numPestanaModified=true;
		numPestanaNull=true;
	}
	public static double sumNumPestana(Connection _connection,String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"NUM_PESTANA");
	}
	public boolean isNullNumPestana() {
		return numPestanaNull;
	}
	
	/****** insert, update, delete, read and search methods ******/

	/**
	* Return an object with the same values.
	*/
	public CenopePafuPresupCurvaH copy() {
		// The copy is built through the public setters and setNull methods, so every column is
		// flagged modified in it, even when the source was freshly loaded. Inserting the copy
		// therefore writes all columns, including the id.
		CenopePafuPresupCurvaH newObj = new CenopePafuPresupCurvaH();
		if (idPresupCurvaHNull)
			newObj.setNullIdPresupCurvaH();
		else
			newObj.setIdPresupCurvaH(getIdPresupCurvaH());
		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		// The extended setter keeps the stored date as it is instead of passing it through the
		// helper a second time.
		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(getCreateDate());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (idPafuPresupuestoHNull)
			newObj.setNullIdPafuPresupuestoH();
		else
			newObj.setIdPafuPresupuestoH(getIdPafuPresupuestoH());
		if (descripcionNull)
			newObj.setNullDescripcion();
		else
			newObj.setDescripcion(getDescripcion());
		if (numCurvaNull)
			newObj.setNullNumCurva();
		else
			newObj.setNumCurva(getNumCurva());
		if (columnaANull)
			newObj.setNullColumnaA();
		else
			newObj.setColumnaA(getColumnaA());
		if (columnaBNull)
			newObj.setNullColumnaB();
		else
			newObj.setColumnaB(getColumnaB());
		if (columnaCNull)
			newObj.setNullColumnaC();
		else
			newObj.setColumnaC(getColumnaC());
		if (numPestanaNull)
			newObj.setNullNumPestana();
		else
			newObj.setNumPestana(getNumPestana());
		return newObj;
	}

	/**
	* Reset all modified flags to false.
	*/
	protected void resetModifiedFlags(){
		// Called after successful writes and after loading, so the flags describe only changes
		// made since the bean last matched the database.
		idPresupCurvaHModified=false;
		updateProgramModified=false;
		updateUserModified=false;
		createDateModified=false;
		optimistLockModified=false;
		idPafuPresupuestoHModified=false;
		descripcionModified=false;
		numCurvaModified=false;
		columnaAModified=false;
		columnaBModified=false;
		columnaCModified=false;
		numPestanaModified=false;
	}
	/**
	* Set all modified flags to true.
	*/
	protected void setModifiedFlags(){
		// Used after delete: with every column flagged, a later insert of the same bean writes all
		// columns again, each with its current null state.
		idPresupCurvaHModified=true;
		updateProgramModified=true;
		updateUserModified=true;
		createDateModified=true;
		optimistLockModified=true;
		idPafuPresupuestoHModified=true;
		descripcionModified=true;
		numCurvaModified=true;
		columnaAModified=true;
		columnaBModified=true;
		columnaCModified=true;
		numPestanaModified=true;
	}
	/**
	* Insert a new register in the database with the modified columns.
	* @return true when the insertion completed
	*/
	public boolean insert(Connection _connection) throws java.sql.SQLException{
		//construct SQL sentence
		StringBuffer strColumns = new StringBuffer(181);
		// Initial capacities are sizing hints only; StringBuffer grows past them when needed.
		StringBuffer strValues = new StringBuffer(36);
		// cFirstTime is a space before the first entry and a comma after it, so both lists start
		// with a blank and never end with a trailing comma.
		char cFirstTime = ' ';
		// Only modified columns enter the statement. Columns left out get the table's default or
		// NULL.
		if (idPresupCurvaHModified){
			strColumns.append(cFirstTime);
			// Insert writes the names as double-quoted identifiers, whereas update writes them
			// bare.
			strColumns.append('"');
			strColumns.append("ID_PRESUP_CURVA_H");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idPafuPresupuestoHModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_PRESUPUESTO_H");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (descripcionModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESCRIPCION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCurvaModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CURVA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (columnaAModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COLUMNA_A");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (columnaBModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COLUMNA_B");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (columnaCModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COLUMNA_C");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numPestanaModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_PESTANA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended last and unconditionally, whatever its modified flag. Example:
		// with only the id and DESCRIPCION modified, the column list holds the quoted names
		// ID_PRESUP_CURVA_H, DESCRIPCION and OPTIMIST_LOCK, and the value list holds three
		// placeholders.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// If no column was modified, the statement still inserts a row that sets only
		// OPTIMIST_LOCK.
		StringBuffer strSentence = new StringBuffer(50+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_CURVA_H(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		// Insert a new Register
		PreparedStatement ps = null;
		// Placeholders are positional, so iIndex must advance in exactly the same column order as
		// the lists built above. Every bound column moves it on by one.
		int iIndex=1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idPresupCurvaHModified){
				if (idPresupCurvaHNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,idPresupCurvaH);
				iIndex++;
			}
			if (updateProgramModified){
				if (updateProgramNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,updateProgram);
				iIndex++;
			}
			if (updateUserModified){
				if (updateUserNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,updateUser);
				iIndex++;
			}
			// CREATE_DATE is bound as a Timestamp built from the stored milliseconds, so whatever
			// time part createDate holds reaches the database. A null column binds SQL NULL of
			// type DATE.
			if (createDateModified){
				if (createDateNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp(iIndex,new Timestamp(createDate.getTime()));
				iIndex++;
			}
			if (idPafuPresupuestoHModified){
				if (idPafuPresupuestoHNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,idPafuPresupuestoH);
				iIndex++;
			}
			if (descripcionModified){
				if (descripcionNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,descripcion);
				iIndex++;
			}
			if (numCurvaModified){
				if (numCurvaNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,numCurva);
				iIndex++;
			}
			if (columnaAModified){
				if (columnaANull)
					ps.setNull(iIndex,Types.DOUBLE);
				else
					ps.setDouble(iIndex,columnaA);
				iIndex++;
			}
			if (columnaBModified){
				if (columnaBNull)
					ps.setNull(iIndex,Types.DOUBLE);
				else
					ps.setDouble(iIndex,columnaB);
				iIndex++;
			}
			if (columnaCModified){
				if (columnaCNull)
					ps.setNull(iIndex,Types.DOUBLE);
				else
					ps.setDouble(iIndex,columnaC);
				iIndex++;
			}
			if (numPestanaModified){
				if (numPestanaNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,numPestana);
				iIndex++;
			}
			// The last placeholder is the lock, always 1 for a new row. The bean's field is set to
			// match, so a following update or delete can find the row.
			ps.setLong(iIndex,1);
			// This runs before executeUpdate, so if the insert throws, the bean already holds lock
			// 1 while its modified flags stay raised.
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null)
				ps.close();
		}
		// Reached only when executeUpdate did not throw. The flags are cleared so a later update
		// sends only new changes. Failures surface as SQLException, never as a false result.
		resetModifiedFlags();
		return true;
	}

	/**
	* Inserts all the fields of the bean in a new database record.
	*/
	public boolean insertAll(Connection _connection) throws java.sql.SQLException{
		// Binds all eleven data columns in SQL_INSERT_ALL order, using each null flag but ignoring
		// the modified flags, then lock 1 in the twelfth placeholder. Columns never set are bound
		// as NULL, because their null flags start true.
		PreparedStatement ps = null;
		int iIndex=1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			// Each branch binds one placeholder and increments iIndex, keeping positions aligned
			// with the fixed column list.
			if (idPresupCurvaHNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,idPresupCurvaH);
			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,updateProgram);
			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,updateUser);
			iIndex++;
			if (createDateNull)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp(iIndex,new Timestamp(createDate.getTime()));
			iIndex++;
			if (idPafuPresupuestoHNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,idPafuPresupuestoH);
			iIndex++;
			if (descripcionNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,descripcion);
			iIndex++;
			if (numCurvaNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,numCurva);
			iIndex++;
			if (columnaANull)
				ps.setNull(iIndex,Types.DOUBLE);
			else
				ps.setDouble(iIndex,columnaA);
			iIndex++;
			if (columnaBNull)
				ps.setNull(iIndex,Types.DOUBLE);
			else
				ps.setDouble(iIndex,columnaB);
			iIndex++;
			if (columnaCNull)
				ps.setNull(iIndex,Types.DOUBLE);
			else
				ps.setDouble(iIndex,columnaC);
			iIndex++;
			if (numPestanaNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,numPestana);
			iIndex++;
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Update a given register.
	 * @return true when the updating completed or there was nothing to update
	 * @exception GcgcCorruptedRegisterException Exception thrown if the register has been corrupted by another transaction
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		//construct SQL sentence
		StringBuffer strSet = new StringBuffer(205);
		char cFirstTime = ' ';
		// hasColumnToUpdate stays false when no data column is flagged. In that case no statement
		// runs, the lock is not advanced, and true is still returned.
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;

		// The SET list follows the same field order as the binding loop below, which keeps the
		// positional parameters aligned.
		if (idPresupCurvaHModified){
			strSet.append(cFirstTime);
			strSet.append("ID_PRESUP_CURVA_H");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (updateProgramModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (updateUserModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (createDateModified){
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (idPafuPresupuestoHModified){
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_PRESUPUESTO_H");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (descripcionModified){
			strSet.append(cFirstTime);
			strSet.append("DESCRIPCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (numCurvaModified){
			strSet.append(cFirstTime);
			strSet.append("NUM_CURVA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (columnaAModified){
			strSet.append(cFirstTime);
			strSet.append("COLUMNA_A");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (columnaBModified){
			strSet.append(cFirstTime);
			strSet.append("COLUMNA_B");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (columnaCModified){
			strSet.append(cFirstTime);
			strSet.append("COLUMNA_C");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (numPestanaModified){
			strSet.append(cFirstTime);
			strSet.append("NUM_PESTANA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}

		// OPTIMIST_LOCK is always the last SET item. It is added before the emptiness check but
		// used only when a statement is actually built.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate == true){
			StringBuffer strSentence = new StringBuffer(84+strSet.length());
			strSentence.append("UPDATE CENOPE_PAFU_PRESUP_CURVA_H SET ");
			strSentence.append(strSet);
			// The WHERE clause binds the bean's current idPresupCurvaH and the lock value it held
			// before this call.
			strSentence.append(" WHERE ID_PRESUP_CURVA_H=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				//Update the current Register
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idPresupCurvaHModified){
					if (idPresupCurvaHNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,idPresupCurvaH);
					iIndex++;
				}
				if (updateProgramModified){
					if (updateProgramNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
						psUpdate.setString(iIndex,updateProgram);
					iIndex++;
				}
				if (updateUserModified){
					if (updateUserNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
						psUpdate.setString(iIndex,updateUser);
					iIndex++;
				}
				if (createDateModified){
					if (createDateNull)
						psUpdate.setNull(iIndex,Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,new Timestamp(createDate.getTime()));
					iIndex++;
				}
				if (idPafuPresupuestoHModified){
					if (idPafuPresupuestoHNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,idPafuPresupuestoH);
					iIndex++;
				}
				if (descripcionModified){
					if (descripcionNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
						psUpdate.setString(iIndex,descripcion);
					iIndex++;
				}
				if (numCurvaModified){
					if (numCurvaNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,numCurva);
					iIndex++;
				}
				if (columnaAModified){
					if (columnaANull)
						psUpdate.setNull(iIndex,Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,columnaA);
					iIndex++;
				}
				if (columnaBModified){
					if (columnaBNull)
						psUpdate.setNull(iIndex,Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,columnaB);
					iIndex++;
				}
				if (columnaCModified){
					if (columnaCNull)
						psUpdate.setNull(iIndex,Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,columnaC);
					iIndex++;
				}
				if (numPestanaModified){
					if (numPestanaNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,numPestana);
					iIndex++;
				}
				// The lock counts from 1 to 99 and wraps: a row at 5 is written with 6, and one at
				// 99 goes back to 1. The old value stays in the field for the WHERE match until
				// the update succeeds.
				if (optimistLock < 99)
					lNextOptimistLock=optimistLock+1;
				else
					lNextOptimistLock=1;
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex,idPresupCurvaH);
				iIndex++;
				psUpdate.setLong(iIndex,optimistLock);
				// Zero rows means no row had this id with this lock, for example because another
				// writer advanced the lock or deleted the row. The exception leaves the bean's
				// lock and flags untouched.
				if ( psUpdate.executeUpdate()==0){
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_CURVA_H");
				}
			}
			finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// The new lock is stored only after success, and before resetModifiedFlags, so its
			// modified flag ends cleared.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	}

	/**
	 * Delete the current register. 
	 * @return true when the deletion completed
	 * @exception GcgcCorruptedRegisterException Exception thrown if the register has been corrupted by another transaction
	 */
	public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		// Needs a bean whose id and lock match the row, as read or search supply. The bean's field
		// values are not cleared afterwards.
		PreparedStatement ps = null;
		int iIndex=1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idPresupCurvaH);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			// No matching id and lock means the row was already deleted or changed, reported the
			// same way as in update.
			if ( ps.executeUpdate()==0){
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_CURVA_H");
			}
		}
		finally {
			if (ps != null)
				ps.close();
		}
		// Every column is flagged so the bean can be written back in full by insert.
		setModifiedFlags();
		return true;
	}

	/**
	*  Method to read the register and returns a CenopePafuPresupCurvaH object
	*  @return CenopePafuPresupCurvaH, or null if no register has the given id
	*/
	public static CenopePafuPresupCurvaH read(Connection _connection,long _idPresupCurvaH) throws java.sql.SQLException {
		// Returns a filled bean, or null when no row has the given id. The statement is closed on
		// the normal path once the row is loaded.
		CenopePafuPresupCurvaH refCenopePafuPresupCurvaH = new CenopePafuPresupCurvaH();
		PreparedStatement ps = null;
		int iIndex=1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idPresupCurvaH);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		// Only the first row is loaded; any further rows are not read.
		if (rs.next()) {
			refCenopePafuPresupCurvaH.loadResultSet(rs);
		}else{
			refCenopePafuPresupCurvaH = null;
		}
		ps.close();
		return refCenopePafuPresupCurvaH;
	}

	/**
	 * Read a CenopePafuPresupCurvaH bean from the current rs element
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException{
		// wasNull reports only the last column read, so it must follow each getter immediately.
		// getLong and getDouble return 0 for NULL, so the flags are what tell NULL apart from
		// zero.
		idPresupCurvaH=_rs.getLong("ID_PRESUP_CURVA_H");
		idPresupCurvaHNull=_rs.wasNull();
		updateProgram=_rs.getString("UPDATE_PROGRAM");
		updateProgramNull=_rs.wasNull();
		updateUser=_rs.getString("UPDATE_USER");
		updateUserNull=_rs.wasNull();
		// CREATE_DATE is fetched twice. The second getDate is the last read, so the wasNull below
		// reflects it. The stored value is a new Date built from the returned milliseconds.
		if (_rs.getDate("CREATE_DATE") != null){
			createDate=new Date( _rs.getDate("CREATE_DATE").getTime());
		}else{
			createDate=null;
		}
		createDateNull=_rs.wasNull();
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		optimistLockNull=_rs.wasNull();
		idPafuPresupuestoH=_rs.getLong("ID_PAFU_PRESUPUESTO_H");
		idPafuPresupuestoHNull=_rs.wasNull();
		descripcion=_rs.getString("DESCRIPCION");
		descripcionNull=_rs.wasNull();
		numCurva=_rs.getLong("NUM_CURVA");
		numCurvaNull=_rs.wasNull();
		columnaA=_rs.getDouble("COLUMNA_A");
		columnaANull=_rs.wasNull();
		columnaB=_rs.getDouble("COLUMNA_B");
		columnaBNull=_rs.wasNull();
		columnaC=_rs.getDouble("COLUMNA_C");
		columnaCNull=_rs.wasNull();
		numPestana=_rs.getLong("NUM_PESTANA");
		numPestanaNull=_rs.wasNull();
		// Clears the flags so a bean fresh from the database has nothing pending for update.
		resetModifiedFlags();
	}

	/**
	* Searchs in the database for CenopePafuPresupCurvaH records with an optional where criteria
	* @param String where in standard SQL
	* @return Vector of CenopePafuPresupCurvaH
	*/
	public static Vector search(Connection _connection, String _where,String _sort) throws java.sql.SQLException{
		StringBuffer query = new StringBuffer(500);
		query.append("SELECT * FROM CENOPE_PAFU_PRESUP_CURVA_H ");
		// Blank or whitespace-only criteria are dropped; otherwise _where and _sort are appended
		// as raw SQL text. For example, where NUM_CURVA=2 with sort NUM_PESTANA gives SELECT *
		// FROM CENOPE_PAFU_PRESUP_CURVA_H WHERE NUM_CURVA=2 ORDER BY NUM_PESTANA.
		if ((_where!=null) && (_where.trim().length()>0)){
			query.append("WHERE ");
			query.append(_where);
			query.append(" ");
		}
		if ((_sort!=null) && (_sort.trim().length()>0)){
			query.append(" ORDER BY ");
			query.append(_sort);
			query.append(" ");
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query.toString());
	
		// A raw Vector of beans in result order; it is empty when nothing matches. Every row is
		// loaded into memory before returning.
		Vector myCenopePafuPresupCurvaHes = new Vector();
		while (ls_rs.next()) {
			CenopePafuPresupCurvaH myCenopePafuPresupCurvaH = new CenopePafuPresupCurvaH(); 
			myCenopePafuPresupCurvaH.loadResultSet(ls_rs);
			myCenopePafuPresupCurvaHes.addElement(myCenopePafuPresupCurvaH);
		}
		// Closed here only on the normal path; searchIterator leaves these open instead.
		ls_rs.close();
		myStatement.close();
		return myCenopePafuPresupCurvaHes;
	}

	/**
	 * Searchs in the database for data records with an optional where/sort criteria
	 * but returns an open iterator for massive data search.
	 * @param String where in standard SQL
	 * @return Iterator
	 * The caller is responsible for closing the iterator, which closes the
	 * result set and its statement.
	 * @throws SQLException on errors
	 */
	public static ISQLIterator searchIterator(Connection _connection,
											  String _where,
											  String _sort) throws SQLException{
		// Builds the same query as search. The statement and result set stay open after return,
		// and SQLIterator.close reaches the statement through the result set and closes both.
		StringBuffer query=new StringBuffer(500);
		query.append("SELECT * FROM CENOPE_PAFU_PRESUP_CURVA_H ");
		if ((_where != null) && (_where.trim().length() > 0)) {
			query.append("WHERE ");
			query.append(_where);
			query.append(" ");
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query.append(" ORDER BY ");
			query.append(_sort);
			query.append(" ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query.toString());
		// The iterator's constructor already fetches the first row, so an SQLException from that
		// step is thrown from here.
		ISQLIterator itCenopePafuPresupCurvaHes = new SQLIterator(ls_rs);
		return itCenopePafuPresupCurvaHes;
	}

	/**
	* Counts the CenopePafuPresupCurvaH records matching an optional where criteria
	* @param String where in standard SQL
	* @return long count
	*/
	public static long countByCriteria(Connection _connection, String _where)
		throws java.sql.SQLException{
		StringBuffer query=new StringBuffer(500);
		query.append("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_CURVA_H ");
		if ((_where != null) && (_where.trim().length() > 0)) {
			query.append("WHERE ");
			query.append(_where);
			query.append(" ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query.toString());
		// COUNT(*) without GROUP BY always yields exactly one row, so next() is not checked. No
		// matching rows gives a count of 0.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	* Calculate the sum of data column in the database for CenopePafuPresupCurvaH records
	* @param String where in standard SQL
	* @return double sum
	*/
	private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws java.sql.SQLException{
		StringBuffer query=new StringBuffer(500);
		query.append("SELECT SUM(");
		query.append(_columnName);
		query.append(") AS SUMATORY FROM CENOPE_PAFU_PRESUP_CURVA_H ");
		if ((_where!=null) && (_where.trim().length()>0)){
			query.append("WHERE ");
			query.append(_where);
			query.append(" ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query.toString());
		// SUM over no matching rows, or over only NULLs, yields NULL, which getDouble reports as
		// 0.0. Such cases cannot be told apart from a real total of zero.
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	* Calculate a function over a column
	* @param String where in standard SQL
	* @return Calculation result.
	*/
	private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws java.sql.SQLException{
		// _function and _columnName become part of the SQL text. For example, MAX and NUM_CURVA
		// give SELECT MAX(NUM_CURVA) AS CALCULATION FROM CENOPE_PAFU_PRESUP_CURVA_H.
		StringBuffer query=new StringBuffer(500);
		query.append("SELECT ");
		query.append(_function);
		query.append("(");
		query.append(_columnName);
		query.append(") AS CALCULATION FROM CENOPE_PAFU_PRESUP_CURVA_H ");
		if ((_where!=null) && (_where.trim().length()>0)){
			query.append("WHERE ");
			query.append(_where);
			query.append(" ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query.toString());
		Object obj_result=null;
		// The result is null when no row is returned, or when the aggregate is NULL, as MAX or MIN
		// over no rows gives.
		if (ls_rs.next()){
			obj_result=ls_rs.getObject("CALCULATION");
			// BigDecimal is converted to Double through doubleValue, and Timestamp to
			// java.sql.Date with the same milliseconds. Any other type is returned as the driver
			// gave it.
			if (obj_result instanceof BigDecimal)
				//returns classes better JAVA designed
				obj_result=new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				//returns classes better JAVA designed
				obj_result=new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	* Calculate the maximum of a data column in the database with an optional where criteria
	* @param String where in standard SQL
	* @return Object max
	*/
	public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws java.sql.SQLException{
		// The result type depends on the column: numbers arrive as Double and timestamps as Date
		// when the driver returns those classes.
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	/**
	* Calculate the minimum of a column in the database the records
	* @param String where in standard SQL
	* @return Object min
	*/
	public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws java.sql.SQLException{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	/**
	 * Set a new unique id taken from the database sequence through the given connection.
	 */
	public void newId(Connection _connection) throws java.sql.SQLException {
		// Draws the next value of sequence CENOPE_SEQ_PAFU_PRESUP_CURV_H with a single-row SELECT
		// from DUAL.
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_PRESUP_CURV_H.NEXTVAL FROM DUAL");
			// setIdPresupCurvaH flags the id modified, so the next insert includes it. If no row
			// comes back, the id is left unchanged.
			if (rs.next()) {
				setIdPresupCurvaH(rs.getLong(1));
			}
			rs.close();
		}
		finally {
			// The statement is closed even when the query throws.
			if (st != null)
				st.close();
		}
	}

	/** 
	* Set a new unique id using a connection from the pool
	*/
	public void newId() throws java.sql.SQLException {
		// Borrows a pooled connection for the sequence call and hands it back in finally, also
		// when newId(Connection) throws. The later insert can run on a different connection.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Iterator that loads CenopePafuPresupCurvaH beans from an open result set
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		/**
		 * ne tells whether rs is positioned on an unread row. It is kept one row ahead of what
		 * next() has returned.
		 */
		boolean ne;

		/**
		 * Constructor
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Reads ahead, fetching the first row now, so hasNext only returns the stored flag and
			// never touches the database. An empty result makes hasNext false at once.
			ne = rs.next();
		}

		/**
		 * Return true if the iterator have more elements
		 */
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Return the next element of the iterator
		 */
		public Object next() throws SQLException {
			// Loads the current row, then advances, so ne again tells whether another row is
			// waiting. On an exhausted iterator it throws NoSuchElementException.
			if (hasNext()) {
				CenopePafuPresupCurvaH myCenopePafuPresupCurvaH = new CenopePafuPresupCurvaH();
				myCenopePafuPresupCurvaH.loadResultSet(rs);
				ne = rs.next();
				return myCenopePafuPresupCurvaH;
			}
			else {
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException {
			// The statement is taken before rs is closed, because JDBC methods called on a closed
			// ResultSet throw SQLException.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
	
}

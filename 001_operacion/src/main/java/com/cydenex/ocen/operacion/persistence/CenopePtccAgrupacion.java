/*
 * Maps one row of table CENOPE_PTCC_AGRUPACION to a mutable object and moves it to and from the
 * database over JDBC. Each column is held as a value plus a null flag and a modified flag. Setters
 * raise both flags, loadResultSet fills the values and clears the modified flags, and insert and
 * update write only modified columns, binding parameters in the same fixed column order they used
 * to build the SQL. OPTIMIST_LOCK works as a row version: inserts write 1, update and delete match
 * on the current value, and update advances it. Static helpers read, search, count, sum or take
 * MAX and MIN over a caller-supplied WHERE text, and newId draws the key from a sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * One instance per table row. The field for a numeric or boolean column cannot hold SQL NULL, so
 * its separate Null flag is the only record of a NULL. Callers should test isNullX before trusting
 * a getter that returns 0 or false.
 */
public class CenopePtccAgrupacion {

	/**
	 * Lists all eleven columns in the order insertAll binds them. OPTIMIST_LOCK is last, so its
	 * placeholder is the eleventh.
	 */
	private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_PTCC_AGRUPACION(ID_PTCC_AGRUPACION,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_PERM_TRABAJO,ID_AGRUP,DES_AGRUPACION,ID_SECUENCIAL_ELEMENTOS,SELECCIONADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Deletes only when both the key and the row version still match. A row changed by someone
	 * else since it was read no longer matches and is left alone.
	 */
	private static final String SQL_DELETE="DELETE FROM CENOPE_PTCC_AGRUPACION WHERE ID_PTCC_AGRUPACION=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ="SELECT * FROM CENOPE_PTCC_AGRUPACION WHERE ID_PTCC_AGRUPACION=?";

	/**
	 * Every column follows the same triple: the value, a Null flag that starts true, and a
	 * Modified flag that starts false. Setters set Modified and clear or set Null. loadResultSet
	 * derives Null from wasNull and clears Modified. insert and update read Modified to choose
	 * columns and Null to choose between setNull and a real value.
	 */
	private long idPtccAgrupacion;

	private boolean idPtccAgrupacionNull=true;

	private boolean idPtccAgrupacionModified=false;

	private String  updateProgram;

	private boolean updateProgramNull=true;

	private boolean updateProgramModified=false;

	private String  updateUser;

	private boolean updateUserNull=true;

	private boolean updateUserModified=false;

	private Date createDate;

	private boolean createDateNull=true;

	private boolean createDateModified=false;

	private Date updateDate;

	private boolean updateDateNull=true;

	private boolean updateDateModified=false;

	private long optimistLock;

	private boolean optimistLockNull=true;

	private boolean optimistLockModified=false;

	private long idPermTrabajo;

	private boolean idPermTrabajoNull=true;

	private boolean idPermTrabajoModified=false;

	private long idAgrup;

	private boolean idAgrupNull=true;

	private boolean idAgrupModified=false;

	private String  desAgrupacion;

	private boolean desAgrupacionNull=true;

	private boolean desAgrupacionModified=false;

	private long idSecuencialElementos;

	private boolean idSecuencialElementosNull=true;

	private boolean idSecuencialElementosModified=false;

	/**
	 * Stored in the database as the number 1 or 0 rather than as a boolean type, so the same
	 * column can be summed by sumSeleccionado.
	 */
	private boolean seleccionado;

	private boolean seleccionadoNull=true;

	private boolean seleccionadoModified=false;

	public long getIdPtccAgrupacion(){
		return idPtccAgrupacion;
	}

	public void setIdPtccAgrupacion(long _idPtccAgrupacion){
		this.idPtccAgrupacion = _idPtccAgrupacion;
		idPtccAgrupacionModified = true;
		idPtccAgrupacionNull = false;
	}

	/**
	 * Zeroes the value and marks the column modified, so the next insert or update writes SQL NULL
	 * to the column instead of leaving it out.
	 */
	public void setNullIdPtccAgrupacion() {
		this.idPtccAgrupacion = 0;
		idPtccAgrupacionModified = true;
		idPtccAgrupacionNull = true;
	}

	/**
	 * Returns the SUM of the column over the rows that match _where. See sumByCriteria for the
	 * empty-set case.
	 */
	public static double sumIdPtccAgrupacion (Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PTCC_AGRUPACION");
	}

	public boolean isNullIdPtccAgrupacion() {
		return idPtccAgrupacionNull;
	}

	/**
	 * Both a Java null and the literal four-character text "null" come back as "". Use
	 * isNullUpdateProgram to tell a real NULL apart from an empty value.
	 */
	public String getUpdateProgram() {
		if (this.updateProgram == null) return "";
		if (this.updateProgram.equals("null")) return "";
		return updateProgram;
	}

	/**
	 * The Null flag follows the argument, so passing null here has the same effect as calling
	 * setNullUpdateProgram.
	 */
	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}

	public void setNullUpdateProgram() {
		this.updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	public String getUpdateUser() {
		if (this.updateUser == null) return "";
		if (this.updateUser.equals("null")) return "";
		return updateUser;
	}

	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}

	public void setNullUpdateUser() {
		this.updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * The argument goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
	 * the Null flag is taken from that result. setCreateDateExtended stores the value exactly as
	 * given.
	 */
	public void setCreateDate(Date _createDate) {
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/**
	 * Stores the date unchanged. copy uses this variant so the copy keeps the exact stored value.
	 */
	public void setCreateDateExtended(Date _createDate) {
		this.createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	public void setNullCreateDate() {
		this.createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate() {
		return createDateNull;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	/**
	 * Same handling as setCreateDate. The value passes through
	 * SQLLanguageHelper.simpleDateWithoutTime, while setUpdateDateExtended keeps it as given.
	 */
	public void setUpdateDate(Date _updateDate) {
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	public void setUpdateDateExtended(Date _updateDate) {
		this.updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	public void setNullUpdateDate() {
		this.updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	public boolean isNullUpdateDate() {
		return updateDateNull;
	}

	public long getOptimistLock(){
		return optimistLock;
	}

	/**
	 * insert and insertAll overwrite this field with 1, and update replaces it with the next
	 * version after a successful write. A value set here matters only as the version that update
	 * and delete match against.
	 */
	public void setOptimistLock(long _optimistLock){
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Sums the row version column over the rows that match _where.
	 */
	public static double sumOptimistLock (Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public long getIdPermTrabajo(){
		return idPermTrabajo;
	}

	public void setIdPermTrabajo(long _idPermTrabajo){
		this.idPermTrabajo = _idPermTrabajo;
		idPermTrabajoModified = true;
		idPermTrabajoNull = false;
	}

	public void setNullIdPermTrabajo() {
		this.idPermTrabajo = 0;
		idPermTrabajoModified = true;
		idPermTrabajoNull = true;
	}

	public static double sumIdPermTrabajo (Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PERM_TRABAJO");
	}

	public boolean isNullIdPermTrabajo() {
		return idPermTrabajoNull;
	}

	public long getIdAgrup(){
		return idAgrup;
	}

	public void setIdAgrup(long _idAgrup){
		this.idAgrup = _idAgrup;
		idAgrupModified = true;
		idAgrupNull = false;
	}

	public void setNullIdAgrup() {
		this.idAgrup = 0;
		idAgrupModified = true;
		idAgrupNull = true;
	}

	public static double sumIdAgrup (Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_AGRUP");
	}

	public boolean isNullIdAgrup() {
		return idAgrupNull;
	}

	public String getDesAgrupacion() {
		if (this.desAgrupacion == null) return "";
		if (this.desAgrupacion.equals("null")) return "";
		return desAgrupacion;
	}

	public void setDesAgrupacion(String _desAgrupacion) {
		this.desAgrupacion = _desAgrupacion;
		desAgrupacionModified = true;
		desAgrupacionNull = (desAgrupacion == null);
	}

	public void setNullDesAgrupacion() {
		this.desAgrupacion = null;
		desAgrupacionModified = true;
		desAgrupacionNull = true;
	}

	public boolean isNullDesAgrupacion() {
		return desAgrupacionNull;
	}

	public long getIdSecuencialElementos(){
		return idSecuencialElementos;
	}

	public void setIdSecuencialElementos(long _idSecuencialElementos){
		this.idSecuencialElementos = _idSecuencialElementos;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = false;
	}

	public void setNullIdSecuencialElementos() {
		this.idSecuencialElementos = 0;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = true;
	}

	public static double sumIdSecuencialElementos (Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}

	public boolean isNullIdSecuencialElementos() {
		return idSecuencialElementosNull;
	}

	public boolean getSeleccionado(){
		return seleccionado;
	}

	/**
	 * Changes only the in-memory flag. The row is written as 1 or 0 by the next insert or update.
	 */
	public void setSeleccionado(boolean _seleccionado){
		this.seleccionado = _seleccionado;
		seleccionadoModified = true;
		seleccionadoNull = false;
	}

	public void setNullSeleccionado() {
		this.seleccionado = false;
		seleccionadoModified = true;
		seleccionadoNull = true;
	}

	/**
	 * Because SELECCIONADO is written as 1 or 0, this sum equals the number of matching rows whose
	 * flag is set.
	 */
	public static double sumSeleccionado (Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "SELECCIONADO");
	}

	public boolean isNullSeleccionado() {
		return seleccionadoNull;
	}

	/**
	 * Builds a new object through the public setters. Every column in the copy, including ones
	 * that were not modified in the source, ends up marked modified, so a following insert on the
	 * copy writes them all. String columns are read through their getters, so a stored text "null"
	 * becomes "" in the copy.
	 */
	public CenopePtccAgrupacion copy() {
		CenopePtccAgrupacion newObj = new CenopePtccAgrupacion();
		if (idPtccAgrupacionNull) newObj.setNullIdPtccAgrupacion(); else newObj.setIdPtccAgrupacion(getIdPtccAgrupacion());
		if (updateProgramNull) newObj.setNullUpdateProgram(); else newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull) newObj.setNullUpdateUser(); else newObj.setUpdateUser(getUpdateUser());
		if (createDateNull) newObj.setNullCreateDate(); else newObj.setCreateDateExtended(getCreateDate());
		if (updateDateNull) newObj.setNullUpdateDate(); else newObj.setUpdateDateExtended(getUpdateDate());
		if (optimistLockNull) newObj.setNullOptimistLock(); else newObj.setOptimistLock(getOptimistLock());
		if (idPermTrabajoNull) newObj.setNullIdPermTrabajo(); else newObj.setIdPermTrabajo(getIdPermTrabajo());
		if (idAgrupNull) newObj.setNullIdAgrup(); else newObj.setIdAgrup(getIdAgrup());
		if (desAgrupacionNull) newObj.setNullDesAgrupacion(); else newObj.setDesAgrupacion(getDesAgrupacion());
		if (idSecuencialElementosNull) newObj.setNullIdSecuencialElementos(); else newObj.setIdSecuencialElementos(getIdSecuencialElementos());
		if (seleccionadoNull) newObj.setNullSeleccionado(); else newObj.setSeleccionado(getSeleccionado());
		return newObj;
	}

	/**
	 * Called after a successful write or a load, so that only later setter calls count as pending
	 * changes.
	 */
	protected void resetModifiedFlags(){
		idPtccAgrupacionModified=false;
		updateProgramModified=false;
		updateUserModified=false;
		createDateModified=false;
		updateDateModified=false;
		optimistLockModified=false;
		idPermTrabajoModified=false;
		idAgrupModified=false;
		desAgrupacionModified=false;
		idSecuencialElementosModified=false;
		seleccionadoModified=false;
	}

	/**
	 * Marks every column as pending. delete uses it so that inserting the same object again writes
	 * every column back.
	 */
	protected void setModifiedFlags(){
		idPtccAgrupacionModified=true;
		updateProgramModified=true;
		updateUserModified=true;
		createDateModified=true;
		updateDateModified=true;
		optimistLockModified=true;
		idPermTrabajoModified=true;
		idAgrupModified=true;
		desAgrupacionModified=true;
		idSecuencialElementosModified=true;
		seleccionadoModified=true;
	}

	/**
	 * Inserts only the columns whose Modified flag is set, plus OPTIMIST_LOCK, which is always
	 * written as 1. The column list and the binding code below must visit the columns in the same
	 * order, or values would land in the wrong placeholders.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(183);
		StringBuffer strValues = new StringBuffer(33);
		// Starts as a space and turns into a comma after the first column, so no leading comma
		// appears. For example, with only idAgrup and desAgrupacion modified the columns become '
		// "ID_AGRUP","DES_AGRUPACION","OPTIMIST_LOCK"' and the values ' ?,?,?'.
		char cFirstTime=0x20;
		if(idPtccAgrupacionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PTCC_AGRUPACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(createDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(updateDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(idPermTrabajoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PERM_TRABAJO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(idAgrupModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_AGRUP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(desAgrupacionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_AGRUPACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(idSecuencialElementosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(seleccionadoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("SELECCIONADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended whether or not it was modified, so the statement always has at
		// least one column even when no setter was called.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// The fixed capacity of 46 leaves room for the literal INSERT text around the two built
		// lists.
		StringBuffer strSentence =  new StringBuffer(46+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_AGRUPACION(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// JDBC parameter positions start at 1. The index advances only for columns that were added
		// to the SQL above.
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if(idPtccAgrupacionModified)
			{
				if(idPtccAgrupacionNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idPtccAgrupacion);
				iIndex++;
			}
			if(updateProgramModified)
			{
				if(updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if(updateUserModified)
			{
				if(updateUserNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
			if(createDateModified)
			{
				if(createDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
				iIndex++;
			}
			if(updateDateModified)
			{
				if(updateDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
				iIndex++;
			}
			if(idPermTrabajoModified)
			{
				if(idPermTrabajoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idPermTrabajo);
				iIndex++;
			}
			if(idAgrupModified)
			{
				if(idAgrupNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idAgrup);
				iIndex++;
			}
			if(desAgrupacionModified)
			{
				if(desAgrupacionNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, desAgrupacion);
				iIndex++;
			}
			if(idSecuencialElementosModified)
			{
				if(idSecuencialElementosNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idSecuencialElementos);
				iIndex++;
			}
			if(seleccionadoModified)
			{
				// A boolean is sent as the integer 1 or 0 to match how loadResultSet reads it back
				// with getBoolean.
				if(seleccionadoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else if(seleccionado)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			// The last placeholder is always OPTIMIST_LOCK, and every new row starts at version 1.
			// The in-memory field is set to match before the statement runs.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps!=null)	ps.close();
		}
		// Reached only if executeUpdate did not throw, so on failure the Modified flags stay set
		// and the insert can be retried as it was.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column, whatever the Modified flags say. A column whose Null flag is set is
	 * written as SQL NULL, which includes columns never assigned on a new object.
	 */
	public boolean insertAll(Connection _connection) throws SQLException{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if(idPtccAgrupacionNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idPtccAgrupacion);
			iIndex++;
			if(updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;
			if(updateUserNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			iIndex++;
			if(createDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
			iIndex++;
			if(updateDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
			iIndex++;
			if(idPermTrabajoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idPermTrabajo);
			iIndex++;
			if(idAgrupNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idAgrup);
			iIndex++;
			if(desAgrupacionNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, desAgrupacion);
			iIndex++;
			if(idSecuencialElementosNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idSecuencialElementos);
			iIndex++;
			if(seleccionadoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, seleccionado?1:0);
			iIndex++;
			// Position 11, the version column, is set to 1 just as in insert.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps!=null)	ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Builds SET entries only for modified columns. If none is modified, the method returns true
	 * without any database access and leaves the version unchanged. The WHERE clause matches both
	 * the key and the current version. When no row matches, GcgcCorruptedRegisterException is
	 * thrown and the in-memory version is not advanced.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(205);
		char cFirstTime = 0x20;
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if(idPtccAgrupacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PTCC_AGRUPACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(createDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(updateDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idPermTrabajoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PERM_TRABAJO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idAgrupModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_AGRUP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(desAgrupacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_AGRUPACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idSecuencialElementosModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL_ELEMENTOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(seleccionadoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("SELECCIONADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The version column is always the last SET entry. It is written with the next version
		// value, and the statement only runs if some other column was modified.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate)
		{
			// The fixed capacity of 81 covers the literal UPDATE and WHERE text around the SET
			// list.
			StringBuffer strSentence = new StringBuffer(81 + strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_AGRUPACION SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PTCC_AGRUPACION=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				// If the key itself is modified, the SET list writes the new key, but the WHERE
				// clause below binds the same field. The statement then looks for a row that
				// already carries the new key.
				if(idPtccAgrupacionModified)
				{
					if(idPtccAgrupacionNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPtccAgrupacion);
					iIndex++;
				}
				if(updateProgramModified)
				{
					if(updateProgramNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if(updateUserModified)
				{
					if(updateUserNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				if(createDateModified)
				{
					if(createDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
					iIndex++;
				}
				if(updateDateModified)
				{
					if(updateDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
					iIndex++;
				}
				if(idPermTrabajoModified)
				{
					if(idPermTrabajoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPermTrabajo);
					iIndex++;
				}
				if(idAgrupModified)
				{
					if(idAgrupNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idAgrup);
					iIndex++;
				}
				if(desAgrupacionModified)
				{
					if(desAgrupacionNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, desAgrupacion);
					iIndex++;
				}
				if(idSecuencialElementosModified)
				{
					if(idSecuencialElementosNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idSecuencialElementos);
					iIndex++;
				}
				if(seleccionadoModified)
				{
					if(seleccionadoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else if(seleccionado)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				// Versions cycle from 1 to 99 and then start over. For example, 42 becomes 43,
				// while 99 goes back to 1.
				if (optimistLock < 99) lNextOptimistLock = optimistLock + 1;
				else lNextOptimistLock = 1;
				// The bind order is the remaining SET entries, then the new version, then the key
				// and the old version for the WHERE clause.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idPtccAgrupacion);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				if (psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_AGRUPACION");
			}
			finally {
				if (psUpdate!=null) psUpdate.close();
			}
			// The field takes the new version only after a successful write, so a later update or
			// delete matches the row as it now stands.
			setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row only when its key and version both match. Zero affected rows means the row
	 * is gone or has a different version, and this raises GcgcCorruptedRegisterException.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPtccAgrupacion);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_AGRUPACION");
		}
		finally {
			if (ps!=null)	ps.close();
		}
		// After deletion the object still holds the row's values. Marking all of them modified
		// lets a following insert recreate the full row.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the given key. Otherwise it returns an object loaded from the
	 * first row, with no pending changes.
	 */
	public static CenopePtccAgrupacion read(Connection _connection, long _idPtccAgrupacion) throws SQLException{
		CenopePtccAgrupacion refCenopePtccAgrupacion = new CenopePtccAgrupacion();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPtccAgrupacion);
		iIndex++;
		rs = ps.executeQuery();
		if(rs.next())
			refCenopePtccAgrupacion.loadResultSet(rs);
		else
			refCenopePtccAgrupacion = null;
		ps.close();
		return refCenopePtccAgrupacion;
	}

	/**
	 * Reads every column by name. It takes each Null flag from wasNull right after that column's
	 * read, so each read must stay directly before its wasNull call.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException{
		idPtccAgrupacion = _rs.getLong("ID_PTCC_AGRUPACION");
		idPtccAgrupacionNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		// getDate is called twice, and the second call feeds a new java.sql.Date. wasNull on the
		// next line reflects the last of these reads.
		if(_rs.getDate("CREATE_DATE")!=null)
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else createDate = null;
		createDateNull = _rs.wasNull();
		if(_rs.getDate("UPDATE_DATE")!=null)
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		else updateDate = null;
		updateDateNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idPermTrabajo = _rs.getLong("ID_PERM_TRABAJO");
		idPermTrabajoNull = _rs.wasNull();
		idAgrup = _rs.getLong("ID_AGRUP");
		idAgrupNull = _rs.wasNull();
		desAgrupacion = _rs.getString("DES_AGRUPACION");
		desAgrupacionNull = _rs.wasNull();
		idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull = _rs.wasNull();
		// A stored 1 reads back as true and 0 as false, which mirrors the integers written by
		// insert and update.
		seleccionado = _rs.getBoolean("SELECCIONADO");
		seleccionadoNull = _rs.wasNull();
		// A freshly loaded object has no pending changes, so an immediate update does nothing.
		resetModifiedFlags();
	}

	/**
	 * _where and _sort are appended to the SQL text word for word. A null or blank value drops the
	 * WHERE or ORDER BY part, so both null returns every row. All matching rows are loaded into
	 * memory before the method returns.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException{
		String query="SELECT * FROM CENOPE_PTCC_AGRUPACION ";
		if (_where!=null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if (_sort!=null && _sort.trim().length() > 0) query+=" ORDER BY " + _sort+" ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccAgrupaciones = new Vector();
		while (ls_rs.next()){
			CenopePtccAgrupacion myCenopePtccAgrupacion = new CenopePtccAgrupacion();
			myCenopePtccAgrupacion.loadResultSet(ls_rs);
			myCenopePtccAgrupaciones.addElement(myCenopePtccAgrupacion);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccAgrupaciones;
	}

	/**
	 * Leaves the statement and result set open and hands them to an SQLIterator. The caller must
	 * call close on it to release both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException{
		String query="SELECT * FROM CENOPE_PTCC_AGRUPACION ";
		if (_where!=null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if (_sort!=null && _sort.trim().length() > 0) query+=" ORDER BY " + _sort+" ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccAgrupaciones = new SQLIterator(ls_rs);
		return itCenopePtccAgrupaciones;
	}

	/**
	 * COUNT always yields one row, so reading the first row without checking next is enough. An
	 * empty match returns 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException{
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_AGRUPACION ";
		if (_where!=null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Over no matching rows, SUM gives SQL NULL. getDouble returns 0 for NULL, so an empty match
	 * reads as 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		String query="SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_AGRUPACION ";
		if (_where!=null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs an aggregate function over one column. A BigDecimal result becomes a Double and a
	 * Timestamp becomes a java.sql.Date, and other types are returned as the driver gives them.
	 * MAX or MIN over no rows gives SQL NULL, so the method returns null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException{
		String query="SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_AGRUPACION ";
		if (_where!=null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp) obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * _columnName goes into the SQL text as given, so it must be a column of this table.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Reads one row ahead. The constructor moves to the first row, and ne records whether a
	 * current row is waiting to be turned into an object.
	 */
	protected static class SQLIterator implements ISQLIterator{
		ResultSet rs;
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException{
			return ne;
		}

		/**
		 * Builds the object from the current row and then advances. Calling this after the last
		 * row throws NoSuchElementException.
		 */
		public Object next() throws SQLException{
			if (hasNext()){
				CenopePtccAgrupacion myCenopePtccAgrupacion = new CenopePtccAgrupacion();
				myCenopePtccAgrupacion.loadResultSet(rs);
				ne=rs.next();
				return myCenopePtccAgrupacion;
			} else
				throw new NoSuchElementException();
		}

		/**
		 * Fetches the owning statement first, because it cannot be asked for once the result set
		 * is closed. Then it closes both.
		 */
		public void close() throws SQLException{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
	/**
	 * Takes the next value of sequence CENOPE_SEQ_PTCC_AGRUPACION from the default generator,
	 * passing this class's name. The value goes through setIdPtccAgrupacion, so the key counts as
	 * modified and is written by the next insert.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdPtccAgrupacion(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_AGRUPACION", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the Pool only to draw the key. The finally block returns it to the
	 * pool even if the sequence call throws.
	 */
	public void newId() throws SQLException{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try{
			conn =	refPool.getConnection();
			newId(conn);
		}finally{
			if (conn != null) refPool.freeConnection(conn);
		}
	}
}

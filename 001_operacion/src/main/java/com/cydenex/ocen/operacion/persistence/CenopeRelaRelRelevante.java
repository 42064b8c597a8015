/*
 * Maps one row of table CENOPE_RELA_REL_RELEVANTE to an object and moves it to and from the
 * database over JDBC. Each column is held as a value, a null flag and a modified flag. The setters
 * raise these flags, insert and update read them to decide which columns to write, and a
 * successful write or a load clears them again. OPTIMIST_LOCK works as a version counter: it
 * starts at 1 on insert, and update and delete both match on it. So an object must hold the lock
 * value it was loaded with, through read, search or loadResultSet, before it is updated or
 * deleted. The static search, count, sum and max/min helpers put the caller's WHERE and ORDER BY
 * text straight into the SQL.
 */
package com.cydenex.ocen.operacion.persistence;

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

public class CenopeRelaRelRelevante{
	/**
	 * insertAll binds its six placeholders in this column order, with OPTIMIST_LOCK last, so the
	 * bind sequence there must follow any change to this list.
	 */
	private static final String SQL_INSERT_ALL  = "INSERT INTO CENOPE_RELA_REL_RELEVANTE(ID_RELA_RELEVANTE,COD_USUARIO_ACT,FEC_HOR_ACT,ID_RELA_APUNTES,ESTADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
	/**
	 * Matching on both key and lock means a row whose lock changed since it was loaded is not
	 * deleted, and delete then sees zero rows affected.
	 */
	private static final String SQL_DELETE      = "DELETE FROM CENOPE_RELA_REL_RELEVANTE WHERE ID_RELA_RELEVANTE=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ        = "SELECT * FROM CENOPE_RELA_REL_RELEVANTE WHERE ID_RELA_RELEVANTE=?";
	/**
	 * Every column keeps three fields. The value, a Null flag that starts true so a new object
	 * reads as all-NULL, and a Modified flag that selects which columns insert and update write.
	 */
	private long idRelaRelevante;
	private boolean idRelaRelevanteNull = true;
	private boolean idRelaRelevanteModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idRelaApuntes;
	private boolean idRelaApuntesNull = true;
	private boolean idRelaApuntesModified = false;
	private boolean estado;
	private boolean estadoNull = true;
	private boolean estadoModified = false;
	/**
	* Get method for idRelaRelevante
	* @return long: idRelaRelevante
	*/
	public long getIdRelaRelevante() {
		return idRelaRelevante;
	}
	/**
	* Set method for idRelaRelevante
	* @return void
	*/
	public void setIdRelaRelevante(long _idRelaRelevante) {
		// Marks the column as written and non-NULL, so the next insert or update includes this
		// value.
		idRelaRelevante = _idRelaRelevante;
		idRelaRelevanteModified = true;
		idRelaRelevanteNull = false;
	}
	/**
	* Set null for idRelaRelevante
	* @return void
	*/
	public void setNullIdRelaRelevante() {
		// Stores 0 only as a placeholder. Insert and update look at the null flag and bind SQL
		// NULL, while the getter still returns 0.
		idRelaRelevante = 0;
		idRelaRelevanteModified = true;
		idRelaRelevanteNull = true;
	}
	/**
	* Sum for idRelaRelevante
	* @return double
	*/
	public static double sumIdRelaRelevante(Connection _connection,String _where)
					throws SQLException
	{
		// Like the other sum methods, this passes a fixed column name to sumByCriteria, which
		// applies the optional WHERE text.
		return sumByCriteria(_connection,_where,"ID_RELA_RELEVANTE");
	}
	/**
	* Verify if is null idRelaRelevante
	* @return boolean
	*/
	public boolean isNullIdRelaRelevante() {
		return idRelaRelevanteNull;
	}
	/**
	* Get method for codUsuarioAct
	* @return String: codUsuarioAct
	*/
	public String getCodUsuarioAct() {
		// Returns "" both for a Java null and for the literal text "null", so the getter cannot
		// tell these apart from an empty code. isNullCodUsuarioAct gives the real null state.
		if (codUsuarioAct == null) {
			return "";
		}
		if (codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}
	/**
	* Set method for codUsuarioAct
	* @return void
	*/
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		// Passing null here has the same effect as setNullCodUsuarioAct: the column is written as
		// VARCHAR NULL.
		codUsuarioActNull = (codUsuarioAct == null);
	}
	/**
	* Set null for codUsuarioAct
	* @return void
	*/
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}
	/**
	* Verify if is null codUsuarioAct
	* @return boolean
	*/
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}
	/**
	* Get method for fecHorAct
	* @return Date: fecHorAct
	*/
	public Date getFecHorAct() {
		return fecHorAct;
	}
	/**
	* Set method for fecHorAct
	* @return void
	*/
	public void setFecHorAct(Date _fecHorAct) {
		// The given date goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored.
		// The null flag follows the stored result, so a null argument becomes a NULL column.
		fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	/**
	* Set method for fecHorAct
	* @return void
	*/
	public void setFecHorActExtended(Date _fecHorAct) {
		// Stores the date as given, without the helper call in setFecHorAct. copy uses this setter
		// so the copied value is not processed again.
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	/**
	* Set null for fecHorAct
	* @return void
	*/
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}
	/**
	* Verify if is null fecHorAct
	* @return boolean
	*/
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}
	/**
	* Get method for optimistLock
	* @return long: optimistLock
	*/
	public long getOptimistLock() {
		return optimistLock;
	}
	/**
	* Set method for optimistLock
	* @return void
	*/
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	/**
	* Set null for optimistLock
	* @return void
	*/
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	/**
	* Sum for optimistLock
	* @return double
	*/
	public static double sumOptimistLock(Connection _connection,String _where)
					throws SQLException
	{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
	/**
	* Verify if is null optimistLock
	* @return boolean
	*/
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}
	/**
	* Get method for idRelaApuntes
	* @return long: idRelaApuntes
	*/
	public long getIdRelaApuntes() {
		return idRelaApuntes;
	}
	/**
	* Set method for idRelaApuntes
	* @return void
	*/
	public void setIdRelaApuntes(long _idRelaApuntes) {
		idRelaApuntes = _idRelaApuntes;
		idRelaApuntesModified = true;
		idRelaApuntesNull = false;
	}
	/**
	* Set null for idRelaApuntes
	* @return void
	*/
	public void setNullIdRelaApuntes() {
		idRelaApuntes = 0;
		idRelaApuntesModified = true;
		idRelaApuntesNull = true;
	}
	/**
	* Sum for idRelaApuntes
	* @return double
	*/
	public static double sumIdRelaApuntes(Connection _connection,String _where)
					throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_RELA_APUNTES");
	}
	/**
	* Verify if is null idRelaApuntes
	* @return boolean
	*/
	public boolean isNullIdRelaApuntes() {
		return idRelaApuntesNull;
	}
	/**
	* Get method for estado
	* @return boolean: estado
	*/
	public boolean getEstado() {
		return estado;
	}
	/**
	* Set method for estado
	* @return void
	*/
	public void setEstado(boolean _estado) {
		estado = _estado;
		estadoModified = true;
		estadoNull = false;
	}
	/**
	* Set null for estado
	* @return void
	*/
	public void setNullEstado() {
		// false is only a placeholder; estadoNull decides whether NULL is bound.
		estado = false;
		estadoModified = true;
		estadoNull = true;
	}
	/**
	* Sum for estado
	* @return double
	*/
	public static double sumEstado(Connection _connection,String _where)
					throws SQLException
	{
		return sumByCriteria(_connection,_where,"ESTADO");
	}
	/**
	* Verify if is null estado
	* @return boolean
	*/
	public boolean isNullEstado() {
		return estadoNull;
	}
	/**
	* Create a new CenopeRelaRelRelevante as a copy of this.
	*/
	public CenopeRelaRelRelevante copy() {
		CenopeRelaRelRelevante newObj = new CenopeRelaRelRelevante();
		// Copies each column through its setter or null-setter, so every column of the copy is
		// marked modified and an insert of the copy writes all of them. A code stored as the text
		// "null" comes across as "", because the getter is used.
		if (idRelaRelevanteNull) newObj.setNullIdRelaRelevante();
		else newObj.setIdRelaRelevante(getIdRelaRelevante());
		if (codUsuarioActNull) newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(getCodUsuarioAct());
		if (fecHorActNull) newObj.setNullFecHorAct();
		else newObj.setFecHorActExtended(getFecHorAct());
		if (optimistLockNull) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());
		if (idRelaApuntesNull) newObj.setNullIdRelaApuntes();
		else newObj.setIdRelaApuntes(getIdRelaApuntes());
		if (estadoNull) newObj.setNullEstado();
		else newObj.setEstado(getEstado());
		return newObj;
	}
	/**
	* Clean all modified flags of the class.
	*/
	protected void resetModifiedFlags() {
		// Called after a successful insert or update and after loadResultSet, so a clear flag
		// means the column matches the row as last written or read.
		idRelaRelevanteModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		idRelaApuntesModified = false;
		estadoModified = false;
	}
	/**
	* Set the flag change(modified) in all fields.
	*/
	protected void setModifiedFlags() {
		// Used after delete so that inserting the same object again writes every column, not just
		// the ones changed since the last write.
		idRelaRelevanteModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		idRelaApuntesModified = true;
		estadoModified = true;
	}
	public boolean insert(Connection _connection)
					 throws SQLException
	{
		// Builds the column list and the placeholder list in parallel from the modified flags.
		// cFirstTime starts as a space and becomes a comma after the first entry, which keeps a
		// comma off the front. For example, with only codUsuarioAct and estado modified, this
		// yields ` "COD_USUARIO_ACT","ESTADO","OPTIMIST_LOCK"` and ` ?,?,?`.
		StringBuffer strColumns = new StringBuffer(95);
		StringBuffer strValues = new StringBuffer(18);

		char cFirstTime = ' ';
		if (idRelaRelevanteModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_RELA_RELEVANTE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idRelaApuntesModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_RELA_APUNTES");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (estadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ESTADO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is added whatever its flag says. With no modified column the lists hold
		// only this column, because cFirstTime is still a space.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());

		strSentence.append("INSERT INTO CENOPE_RELA_REL_RELEVANTE(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps=null;
		int iIndex=1;

		try {
			// Parameters must be bound in the same order the columns were appended above. iIndex
			// moves on only for modified columns, so it ends on the OPTIMIST_LOCK position.
			ps=_connection.prepareStatement(strSentence.toString());
			if(idRelaRelevanteModified){
				if (idRelaRelevanteNull) ps.setNull(iIndex,Types.NUMERIC);
				else ps.setLong(iIndex, idRelaRelevante);
				iIndex++;
			}
			if(codUsuarioActModified){
				if (codUsuarioActNull) ps.setNull(iIndex,Types.VARCHAR);
				else ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			if(fecHorActModified){
				if(fecHorActNull)ps.setNull(iIndex,Types.DATE);
				else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if(idRelaApuntesModified){
				if (idRelaApuntesNull) ps.setNull(iIndex,Types.NUMERIC);
				else ps.setLong(iIndex, idRelaApuntes);
				iIndex++;
			}
			if(estadoModified){
				// ESTADO is written as the number 1 or 0, and as a NUMERIC NULL when estadoNull is
				// set.
				if (estadoNull) ps.setNull(iIndex,Types.NUMERIC);
				else if (estado) ps.setInt(iIndex, 1);
				else ps.setInt(iIndex, 0);
				iIndex++;
			}
			// The row always starts with lock 1, whatever value the object held. The object is set
			// to 1 as well, so a later update matches this row.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps!=null){
				ps.close();
			}
		}
		// Reached only if executeUpdate did not throw. After a failure the flags stay set, so a
		// retry writes the same columns.
		resetModifiedFlags();
		return true;
	}
	public boolean insertAll(Connection _connection)
					 throws SQLException
	{

		PreparedStatement ps=null;
		int iIndex=1;

		try {
			// Ignores the modified flags and writes all six columns, binding NULL wherever a null
			// flag is set.
			ps=_connection.prepareStatement(SQL_INSERT_ALL);
			if (idRelaRelevanteNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setLong(iIndex, idRelaRelevante);
			iIndex++;
			if (codUsuarioActNull) ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex, codUsuarioAct);
			iIndex++;
				if(fecHorActNull)ps.setNull(iIndex,Types.DATE);
				else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;
			if (idRelaApuntesNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setLong(iIndex, idRelaApuntes);
			iIndex++;
			if (estadoNull) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setInt(iIndex, estado?1:0);
			iIndex++;
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps!=null){
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}
	public boolean update(Connection _connection)
					 throws SQLException, GcgcCorruptedRegisterException
	{
		// Builds the SET list from the modified flags, using the same comma scheme as insert.
		// OPTIMIST_LOCK is always appended so that every update moves the version on.
		StringBuffer strSet = new StringBuffer(107);
		char cFirstTime = ' ';
		long lNextOptimistLock=1L;
		boolean hasColumnToUpdate=false;
		if (idRelaRelevanteModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_RELEVANTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (idRelaApuntesModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_APUNTES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (estadoModified) {
			strSet.append(cFirstTime);
			strSet.append("ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// With no data column modified, no statement runs and true is returned with the lock and
		// flags unchanged.
		if( hasColumnToUpdate ) {
			StringBuffer strSentence = new StringBuffer(83 + strSet.length());
			strSentence.append("UPDATE CENOPE_RELA_REL_RELEVANTE SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_RELA_RELEVANTE=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate=null;
			int iIndex=1;
			try {
				psUpdate= _connection.prepareStatement(strSentence.toString());
				if (idRelaRelevanteModified) {
					if (idRelaRelevanteNull) psUpdate.setNull(iIndex,Types.NUMERIC);
					else psUpdate.setLong(iIndex, idRelaRelevante);
					iIndex++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull) psUpdate.setNull(iIndex,Types.VARCHAR);
					else psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}
				if (fecHorActModified) {
					if(fecHorActNull)psUpdate.setNull(iIndex,Types.DATE);
					else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if (idRelaApuntesModified) {
					if (idRelaApuntesNull) psUpdate.setNull(iIndex,Types.NUMERIC);
					else psUpdate.setLong(iIndex, idRelaApuntes);
					iIndex++;
				}
				if (estadoModified) {
					if (estadoNull) psUpdate.setNull(iIndex,Types.NUMERIC);
					else if (estado) psUpdate.setInt(iIndex, 1);
					else psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				// The new lock is the old lock plus one while the old lock is below 99, and
				// otherwise stays at the initial 1. For example, 5 becomes 6 and 99 wraps to 1.
				// The WHERE clause still binds the old value.
				if(optimistLock<99){
					lNextOptimistLock=optimistLock+1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE clause binds the current key and lock fields of this object.
				psUpdate.setLong(iIndex,idRelaRelevante);
				iIndex++;
				psUpdate.setLong(iIndex,optimistLock);
				// Zero rows means no row has this key with this lock, for example because it was
				// deleted or changed since it was loaded. The exception leaves the object's lock
				// and flags as they were.
				if ((psUpdate.executeUpdate() == 0)){
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_REL_RELEVANTE");
				}
			} finally {
				if (psUpdate!=null){
					psUpdate.close();
				}
			}
			// The object takes the new lock only after the row was written, so it stays in step
			// with the database for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	public boolean delete(Connection _connection)
					throws SQLException, GcgcCorruptedRegisterException
	{
		// Prepare statement and initialize it.
		PreparedStatement ps=null;
		int iIndex=1;

		try {
			ps=_connection.prepareStatement(SQL_DELETE);
			// Binds the key and the lock held by this object. Both must match the stored row, or
			// the zero-row check below throws.
			ps.setLong(iIndex,idRelaRelevante);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if ((ps.executeUpdate() == 0)){
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_REL_RELEVANTE");
			}
		} finally {
			if (ps!=null){
				ps.close();
			}
		}
		// Marks every column modified so that a later insert of this object recreates the full
		// row.
		setModifiedFlags();
		return true;
	}
	/**
	 * Returns null when no row has this key. Otherwise it returns an object loaded through
	 * loadResultSet, with all modified flags clear.
	 */
	public static CenopeRelaRelRelevante read(Connection _connection, long _idRelaRelevante)
					throws SQLException
	{
		CenopeRelaRelRelevante refCenopeRelaRelRelevante = new CenopeRelaRelRelevante();
		PreparedStatement ps=null;
		int iIndex=1;

		ps=_connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idRelaRelevante);
		iIndex++;
		ResultSet rs=ps.executeQuery();
		if (rs.next()){
			refCenopeRelaRelRelevante.loadResultSet(rs);
		}
		else{
			refCenopeRelaRelRelevante=null;
		}
		ps.close();
		return refCenopeRelaRelRelevante;
	}
	public void loadResultSet(ResultSet _rs)
					throws SQLException
	{
		// Reads the current row by column name. Each wasNull call follows its own getter and so
		// sets that column's null flag.
		idRelaRelevante = _rs.getLong("ID_RELA_RELEVANTE");
		idRelaRelevanteNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		// FEC_HOR_ACT is read twice, and fecHorActNull comes from wasNull after the last read. The
		// value is rebuilt as a java.sql.Date from its millisecond time.
		if (_rs.getDate("FEC_HOR_ACT")!=null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idRelaApuntes = _rs.getLong("ID_RELA_APUNTES");
		idRelaApuntesNull = _rs.wasNull();
		// Reads ESTADO with getBoolean, matching the 1/0 numbers that insert and update write.
		estado = _rs.getBoolean("ESTADO");
		estadoNull = _rs.wasNull();
		resetModifiedFlags();
	}
	public static Vector search(Connection _connection, String _where, String _sort)
					throws SQLException
	{
		// WHERE and ORDER BY are appended only when non-null and not blank. The text is used as
		// given, so it must be valid SQL for this table.
		String query = "SELECT * FROM CENOPE_RELA_REL_RELEVANTE ";

		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}

		if ((_sort != null) && (_sort.trim().length() > 0))
		{
			query = query + " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// All matching rows are loaded into memory before the statement is closed. An empty result
		// gives an empty Vector.
		Vector myCenopeRelaRelRelevantees = new Vector();
		while (ls_rs.next())
		{
			CenopeRelaRelRelevante myCenopeRelaRelRelevante = new CenopeRelaRelRelevante();
			myCenopeRelaRelRelevante.loadResultSet(ls_rs);
			myCenopeRelaRelRelevantees.addElement(myCenopeRelaRelRelevante);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeRelaRelRelevantees;
	}
	/**
	 * Reads one row ahead: ne records whether the cursor currently sits on an unread row. next
	 * loads that row and then advances. close also closes the owning Statement, so the caller must
	 * call it to release the query.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs=_rs;
			ne=rs.next();
		}
		public boolean hasNext() throws SQLException {
			return ne;
		}
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeRelaRelRelevante myCenopeRelaRelRelevante = new CenopeRelaRelRelevante();
				myCenopeRelaRelRelevante.loadResultSet(rs);
				ne=rs.next();
				return myCenopeRelaRelRelevante;
			}
			throw new NoSuchElementException();
		}
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
	/**
	 * The Statement is left open here; the returned SQLIterator owns it until its close is called.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
					throws SQLException
	{
		String query = "SELECT * FROM CENOPE_RELA_REL_RELEVANTE ";

		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}

		if ((_sort != null) && (_sort.trim().length() > 0))
		{
			query = query + " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopeRelaRelRelevantees = new SQLIterator(ls_rs);
		return itCenopeRelaRelRelevantees;
	}
	public static long countByCriteria(Connection _connection, String _where)
					throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_REL_RELEVANTE ";

		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields one row, so the result of next is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * The column name and WHERE text go into the SQL as given. When no rows match, SUM gives SQL
	 * NULL and getDouble returns 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
					throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_REL_RELEVANTE ";

		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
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
	 * Applies the given aggregate (MAX or MIN here) to one column. BigDecimal results become
	 * Double and Timestamp results become java.sql.Date. Other types come back as the driver
	 * returns them, and null is returned when there is no row.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,String _function)
					throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_REL_RELEVANTE ";

		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal ) {
				obj_result=new Double(((BigDecimal)obj_result).doubleValue());
			}
			else if (obj_result instanceof Timestamp) {
				obj_result=new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
					throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
					throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}
	/**
	 * Takes the next value of sequence CENOPE_SEQ_RELA_REL_RELEVANTE through DUAL and sets it as
	 * the key, marking it modified for the next insert. If no row comes back, the key is left
	 * unchanged.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs=null;
		Statement st=null;

		try {
			st=_connection.createStatement();
			rs=st.executeQuery("SELECT CENOPE_SEQ_RELA_REL_RELEVANTE.NEXTVAL FROM DUAL");
			if(rs.next()){
				setIdRelaRelevante(rs.getLong(1));
			}
			rs.close();
		}
		finally {
			if (st!=null) st.close();
		}
	}
	/**
	 * Borrows a connection from isf.db.Pool and hands it back in the finally block, even when
	 * newId(Connection) throws.
	 */
	public void newId() throws SQLException {
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if (conn != null) refPool.freeConnection(conn);
		}
	}
}

/*
 * Maps rows of table CENOPE_PDP_HCO_ESTADOS to objects and runs every SQL operation on them
 * through JDBC. Each column has a value, a null flag and a modified flag; setters raise the
 * modified flag, and insert and update write only flagged columns before clearing the flags.
 * OPTIMIST_LOCK versions each row: inserts store 1, each update checks the current value in its
 * WHERE and advances it, and delete matches it too. Rows come back through read, search,
 * searchIterator and the inner iterator, which all fill objects with loadResultSet; the static
 * count, sum, max and min helpers run aggregates over an optional WHERE fragment.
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
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePdpHcoEstados {

	/**
	 * The column order here must match the binding order in insertAll, which binds OPTIMIST_LOCK
	 * last as the tenth parameter.
	 */
	private static final String SQL_INSERT_ALL ="INSERT INTO CENOPE_PDP_HCO_ESTADOS(ID_HCO_ESTADO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,ID_PDP_PRESUPUESTO,ID_PDP_ESTADO,FEC_HOR_CAMBIO_TS,USUARIO_CAMBIO,COMENTARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
    
	/**
	 * Deletes only when both the key and the version match, so a row changed by someone else since
	 * it was read is left alone.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PDP_HCO_ESTADOS WHERE ID_HCO_ESTADO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PDP_HCO_ESTADOS WHERE ID_HCO_ESTADO=?";

	//Atributes
	private long idHcoEstado;
	/**
	 * Null flags start true, so a new object counts every column as SQL NULL until a setter or
	 * loadResultSet says otherwise.
	 */
	private boolean idHcoEstadoNull = true;
	/**
	 * Modified flags decide which columns insert and update put in the generated SQL;
	 * loadResultSet and successful writes clear them.
	 */
	private boolean idHcoEstadoModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private java.sql.Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;
	/**
	 * Holds the row version; update uses it in the WHERE and then replaces it with the next value
	 * in the range 1 to 99.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idPdpPresupuesto;
	private boolean idPdpPresupuestoNull = true;
	private boolean idPdpPresupuestoModified = false;
	private long idPdpEstado;
	private boolean idPdpEstadoNull = true;
	private boolean idPdpEstadoModified = false;
	private java.sql.Timestamp fecHorCambioTs;
	private boolean fecHorCambioTsNull = true;
	private boolean fecHorCambioTsModified = false;
	private String usuarioCambio;
	private boolean usuarioCambioNull = true;
	private boolean usuarioCambioModified = false;
	private String comentario;
	private boolean comentarioNull = true;
	private boolean comentarioModified = false;

	//Getters y Setters de campo IdHcoEstado
	public long getIdHcoEstado(){
		return idHcoEstado;
	}
	/**
	 * Any setter clears the null flag and marks the column for the next insert or update, even if
	 * the value is unchanged.
	 */
	public void setIdHcoEstado(long _idHcoEstado){
		idHcoEstado = _idHcoEstado;
		idHcoEstadoModified = true;
		idHcoEstadoNull = false;
	}
	/**
	 * For long columns the null state is kept in the flag; the value is zeroed, so getIdHcoEstado
	 * returns 0 for a null key.
	 */
	public void setNullIdHcoEstado(){
		idHcoEstado = 0;
		idHcoEstadoModified = true;
		idHcoEstadoNull = true;
	}
	/**
	 * Sums the column over rows matching the WHERE fragment; see sumByCriteria for the
	 * empty-result case.
	 */
	public static double sumIdHcoEstado(Connection _connection, String _where) throws SQLException {
		return CenopePdpHcoEstados.sumByCriteria(_connection, _where, "ID_HCO_ESTADO");
	}
	public boolean isNullIdHcoEstado(){
		return idHcoEstadoNull;
	}

	//Getters y Setters de campo UpdateProgram
	public String getUpdateProgram(){
		// Returns an empty string both for a null value and for the literal text "null", so
		// callers never get null; isNullUpdateProgram tells these cases apart.
		if (updateProgram == null) {
			return "";
		}
		if (updateProgram.equals("null")) {
			return "";
		} else {
			return updateProgram;
		}
	}
	public void setUpdateProgram(String _updateProgram){
		updateProgram = _updateProgram;
		updateProgramModified = true;
		// Passing null here is the same as setNullUpdateProgram: the flag is derived from the
		// value.
		updateProgramNull = (updateProgram == null);
	}
	public void setNullUpdateProgram(){
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}
	public boolean isNullUpdateProgram(){
		return updateProgramNull;
	}

	//Getters y Setters de campo UpdateUser
	public String getUpdateUser(){
		if (updateUser == null) {
			return "";
		}
		if (updateUser.equals("null")) {
			return "";
		} else {
			return updateUser;
		}
	}
	public void setUpdateUser(String _updateUser){
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}
	public void setNullUpdateUser(){
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}
	public boolean isNullUpdateUser(){
		return updateUserNull;
	}

	//Getters y Setters de campo CreateDateTs
	public java.sql.Timestamp getCreateDateTs(){
		return createDateTs;
	}
	public void setCreateDateTs(java.sql.Timestamp _createDateTs){
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null);
	}
	public void setNullCreateDateTs(){
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}
	public boolean isNullCreateDateTs(){
		return createDateTsNull;
	}

	//Getters y Setters de campo OptimistLock
	public long getOptimistLock(){
		return optimistLock;
	}
	public void setOptimistLock(long _optimistLock){
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	public void setNullOptimistLock(){
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return CenopePdpHcoEstados.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock(){
		return optimistLockNull;
	}

	//Getters y Setters de campo IdPdpPresupuesto
	public long getIdPdpPresupuesto(){
		return idPdpPresupuesto;
	}
	public void setIdPdpPresupuesto(long _idPdpPresupuesto){
		idPdpPresupuesto = _idPdpPresupuesto;
		idPdpPresupuestoModified = true;
		idPdpPresupuestoNull = false;
	}
	public void setNullIdPdpPresupuesto(){
		idPdpPresupuesto = 0;
		idPdpPresupuestoModified = true;
		idPdpPresupuestoNull = true;
	}
	public static double sumIdPdpPresupuesto(Connection _connection, String _where) throws SQLException {
		return CenopePdpHcoEstados.sumByCriteria(_connection, _where, "ID_PDP_PRESUPUESTO");
	}
	public boolean isNullIdPdpPresupuesto(){
		return idPdpPresupuestoNull;
	}

	//Getters y Setters de campo IdPdpEstado
	public long getIdPdpEstado(){
		return idPdpEstado;
	}
	public void setIdPdpEstado(long _idPdpEstado){
		idPdpEstado = _idPdpEstado;
		idPdpEstadoModified = true;
		idPdpEstadoNull = false;
	}
	public void setNullIdPdpEstado(){
		idPdpEstado = 0;
		idPdpEstadoModified = true;
		idPdpEstadoNull = true;
	}
	public static double sumIdPdpEstado(Connection _connection, String _where) throws SQLException {
		return CenopePdpHcoEstados.sumByCriteria(_connection, _where, "ID_PDP_ESTADO");
	}
	public boolean isNullIdPdpEstado(){
		return idPdpEstadoNull;
	}

	//Getters y Setters de campo FecHorCambioTs
	public java.sql.Timestamp getFecHorCambioTs(){
		return fecHorCambioTs;
	}
	public void setFecHorCambioTs(java.sql.Timestamp _fecHorCambioTs){
		fecHorCambioTs = _fecHorCambioTs;
		fecHorCambioTsModified = true;
		fecHorCambioTsNull = (fecHorCambioTs == null);
	}
	public void setNullFecHorCambioTs(){
		fecHorCambioTs = null;
		fecHorCambioTsModified = true;
		fecHorCambioTsNull = true;
	}
	public boolean isNullFecHorCambioTs(){
		return fecHorCambioTsNull;
	}

	//Getters y Setters de campo UsuarioCambio
	public String getUsuarioCambio(){
		if (usuarioCambio == null) {
			return "";
		}
		if (usuarioCambio.equals("null")) {
			return "";
		} else {
			return usuarioCambio;
		}
	}
	public void setUsuarioCambio(String _usuarioCambio){
		usuarioCambio = _usuarioCambio;
		usuarioCambioModified = true;
		usuarioCambioNull = (usuarioCambio == null);
	}
	public void setNullUsuarioCambio(){
		usuarioCambio = null;
		usuarioCambioModified = true;
		usuarioCambioNull = true;
	}
	public boolean isNullUsuarioCambio(){
		return usuarioCambioNull;
	}

	//Getters y Setters de campo Comentario
	public String getComentario(){
		if (comentario == null) {
			return "";
		}
		if (comentario.equals("null")) {
			return "";
		} else {
			return comentario;
		}
	}
	public void setComentario(String _comentario){
		comentario = _comentario;
		comentarioModified = true;
		comentarioNull = (comentario == null);
	}
	public void setNullComentario(){
		comentario = null;
		comentarioModified = true;
		comentarioNull = true;
	}
	public boolean isNullComentario(){
		return comentarioNull;
	}

	//Devuelve una copia del objeto
	public CenopePdpHcoEstados copy(){
		CenopePdpHcoEstados newObj = new CenopePdpHcoEstados();
		if (idHcoEstadoNull) {
			newObj.setNullIdHcoEstado();
		} else {
			newObj.setIdHcoEstado(getIdHcoEstado());
		}
		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if (updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(getUpdateUser());
		}
		if (createDateTsNull) {
			newObj.setNullCreateDateTs();
		} else {
			newObj.setCreateDateTs(getCreateDateTs());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (idPdpPresupuestoNull) {
			newObj.setNullIdPdpPresupuesto();
		} else {
			newObj.setIdPdpPresupuesto(getIdPdpPresupuesto());
		}
		if (idPdpEstadoNull) {
			newObj.setNullIdPdpEstado();
		} else {
			newObj.setIdPdpEstado(getIdPdpEstado());
		}
		if (fecHorCambioTsNull) {
			newObj.setNullFecHorCambioTs();
		} else {
			newObj.setFecHorCambioTs(getFecHorCambioTs());
		}
		if (usuarioCambioNull) {
			newObj.setNullUsuarioCambio();
		} else {
			newObj.setUsuarioCambio(getUsuarioCambio());
		}
		if (comentarioNull) {
			newObj.setNullComentario();
		} else {
			newObj.setComentario(getComentario());
		}
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll, update and after loadResultSet, so the object
	 * then matches the database row and a new update writes nothing.
	 */
	protected void resetModifiedFlags(){
		idHcoEstadoModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		optimistLockModified = false;
		idPdpPresupuestoModified = false;
		idPdpEstadoModified = false;
		fecHorCambioTsModified = false;
		usuarioCambioModified = false;
		comentarioModified = false;
	}

	/**
	 * Used after delete so that inserting the same object again writes every column, not only
	 * those changed since the last write.
	 */
	protected void setModifiedFlags(){
		idHcoEstadoModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		optimistLockModified = true;
		idPdpPresupuestoModified = true;
		idPdpEstadoModified = true;
		fecHorCambioTsModified = true;
		usuarioCambioModified = true;
		comentarioModified = true;
	}

	/**
	 * Builds an INSERT naming only the modified columns plus OPTIMIST_LOCK, so unmodified columns
	 * get their database defaults. Parameters are bound in the same order the columns were
	 * appended; the two sequences must stay in step or values land in the wrong columns.
	 */
	public boolean insert(Connection _connection) throws SQLException{

		StringBuffer strColumns = new StringBuffer(167);
		StringBuffer strValues = new StringBuffer(30);
		// Separator trick: the first column is preceded by a space and every later one by a comma.
		// With only ID_HCO_ESTADO and COMENTARIO modified, the columns become `
		// "ID_HCO_ESTADO","COMENTARIO","OPTIMIST_LOCK"` and the values ` ?,?,?`.
		char cFirstTime = ' ';
		PreparedStatement ps = null;

		if (idHcoEstadoModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_HCO_ESTADO");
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

		if (createDateTsModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idPdpPresupuestoModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PDP_PRESUPUESTO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idPdpEstadoModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PDP_ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fecHorCambioTsModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CAMBIO_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (usuarioCambioModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("USUARIO_CAMBIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (comentarioModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COMENTARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is always added whatever its flag, so even an object with no modified
		// columns produces a valid one-column INSERT.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PDP_HCO_ESTADOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		try{
			ps = _connection.prepareStatement(strSentence.toString());
			int iIndex = 1;
			// A modified column whose null flag is set is bound as SQL NULL with the type matching
			// its Java field.
			if (idHcoEstadoModified)
			{
				if (idHcoEstadoNull) {
					ps.setNull(iIndex++, Types.NUMERIC);
				} else {
					ps.setLong(iIndex++, idHcoEstado);
				}
			}
			if (updateProgramModified)
			{
				if (updateProgramNull) {
					ps.setNull(iIndex++, Types.VARCHAR);
				} else {
					ps.setString(iIndex++, updateProgram);
				}
			}
			if (updateUserModified)
			{
				if (updateUserNull) {
					ps.setNull(iIndex++, Types.VARCHAR);
				} else {
					ps.setString(iIndex++, updateUser);
				}
			}
			if (createDateTsModified)
			{
				if (createDateTsNull) {
					ps.setNull(iIndex++, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex++, createDateTs);
				}
			}
			if (idPdpPresupuestoModified)
			{
				if (idPdpPresupuestoNull) {
					ps.setNull(iIndex++, Types.NUMERIC);
				} else {
					ps.setLong(iIndex++, idPdpPresupuesto);
				}
			}
			if (idPdpEstadoModified)
			{
				if (idPdpEstadoNull) {
					ps.setNull(iIndex++, Types.NUMERIC);
				} else {
					ps.setLong(iIndex++, idPdpEstado);
				}
			}
			if (fecHorCambioTsModified)
			{
				if (fecHorCambioTsNull) {
					ps.setNull(iIndex++, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex++, fecHorCambioTs);
				}
			}
			if (usuarioCambioModified)
			{
				if (usuarioCambioNull) {
					ps.setNull(iIndex++, Types.VARCHAR);
				} else {
					ps.setString(iIndex++, usuarioCambio);
				}
			}
			if (comentarioModified)
			{
				if (comentarioNull) {
					ps.setNull(iIndex++, Types.VARCHAR);
				} else {
					ps.setString(iIndex++, comentario);
				}
			}
			// New rows always start at version 1, and the object is set to 1 before execution so a
			// later update matches the stored row.
			ps.setLong(iIndex++, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally{
			if (ps != null){
				ps.close();
			}
		}
		// Flags are cleared only after executeUpdate returns; if it throws, they stay set and a
		// retry sends the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all ten columns with the fixed statement, ignoring modified flags; columns with the
	 * null flag set are stored as NULL rather than left to defaults.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idHcoEstadoNull) {
				ps.setNull(iIndex++, Types.NUMERIC);
			} else {
				ps.setLong(iIndex++, idHcoEstado);
			}
			if (updateProgramNull) {
				ps.setNull(iIndex++, Types.VARCHAR);
			} else {
				ps.setString(iIndex++, updateProgram);
			}
			if (updateUserNull) {
				ps.setNull(iIndex++, Types.VARCHAR);
			} else {
				ps.setString(iIndex++, updateUser);
			}
			if (createDateTsNull) {
				ps.setNull(iIndex++, Types.TIMESTAMP);
			} else {
				// Rebuilds the Timestamp from its millisecond value, so any precision finer than
				// milliseconds is not sent.
				ps.setTimestamp(iIndex++, new java.sql.Timestamp(createDateTs.getTime()));
			}
			if (idPdpPresupuestoNull) {
				ps.setNull(iIndex++, Types.NUMERIC);
			} else {
				ps.setLong(iIndex++, idPdpPresupuesto);
			}
			if (idPdpEstadoNull) {
				ps.setNull(iIndex++, Types.NUMERIC);
			} else {
				ps.setLong(iIndex++, idPdpEstado);
			}
			if (fecHorCambioTsNull) {
				ps.setNull(iIndex++, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorCambioTs.getTime()));
			}
			if (usuarioCambioNull) {
				ps.setNull(iIndex++, Types.VARCHAR);
			} else {
				ps.setString(iIndex++, usuarioCambio);
			}
			if (comentarioNull) {
				ps.setNull(iIndex++, Types.VARCHAR);
			} else {
				ps.setString(iIndex++, comentario);
			}
			ps.setLong(iIndex++, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally{
			if (ps != null){
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Builds an UPDATE of the modified columns that also sets a new version, matched on the key
	 * and the version held in memory. If nothing is modified, no SQL runs and the method still
	 * returns true.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{

		StringBuffer strSet = new StringBuffer(187);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// The next version wraps within 1 to 99: a held version of 5 writes 6, and 99 writes 1.
		long lNextOptimistLock = 1;

		if (idHcoEstadoModified){
			strSet.append(cFirstTime);
			strSet.append("ID_HCO_ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateProgramModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateUserModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (createDateTsModified){
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (idPdpPresupuestoModified){
			strSet.append(cFirstTime);
			strSet.append("ID_PDP_PRESUPUESTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (idPdpEstadoModified){
			strSet.append(cFirstTime);
			strSet.append("ID_PDP_ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fecHorCambioTsModified){
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CAMBIO_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (usuarioCambioModified){
			strSet.append(cFirstTime);
			strSet.append("USUARIO_CAMBIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (comentarioModified){
			strSet.append(cFirstTime);
			strSet.append("COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// The version column is appended after all data columns, so its parameter follows theirs,
		// and the two WHERE parameters come last.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// Only data columns count here; the version alone does not trigger an update.
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(76 + strSet.length());
			strSentence.append("UPDATE CENOPE_PDP_HCO_ESTADOS SET ");
			strSentence.append(strSet);
			// The key bound here is the current in-memory idHcoEstado, the same value bound in SET
			// when that column is modified.
			strSentence.append(" WHERE ID_HCO_ESTADO=?");
			strSentence.append(" AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idHcoEstadoModified)
				{
					if (idHcoEstadoNull){
						psUpdate.setNull(iIndex++, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex++, idHcoEstado);
					}
				}
				if (updateProgramModified)
				{
					if (updateProgramNull){
						psUpdate.setNull(iIndex++, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex++, updateProgram);
					}
				}
				if (updateUserModified)
				{
					if (updateUserNull){
						psUpdate.setNull(iIndex++, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex++, updateUser);
					}
				}
				if (createDateTsModified)
				{
					if (createDateTsNull){
						psUpdate.setNull(iIndex++, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex++, createDateTs);
					}
				}
				if (idPdpPresupuestoModified)
				{
					if (idPdpPresupuestoNull){
						psUpdate.setNull(iIndex++, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex++, idPdpPresupuesto);
					}
				}
				if (idPdpEstadoModified)
				{
					if (idPdpEstadoNull){
						psUpdate.setNull(iIndex++, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex++, idPdpEstado);
					}
				}
				if (fecHorCambioTsModified)
				{
					if (fecHorCambioTsNull){
						psUpdate.setNull(iIndex++, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex++, fecHorCambioTs);
					}
				}
				if (usuarioCambioModified)
				{
					if (usuarioCambioNull){
						psUpdate.setNull(iIndex++, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex++, usuarioCambio);
					}
				}
				if (comentarioModified)
				{
					if (comentarioNull){
						psUpdate.setNull(iIndex++, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex++, comentario);
					}
				}
				if (optimistLock < 99){
					lNextOptimistLock = optimistLock+1;
				}else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex++, lNextOptimistLock);
				psUpdate.setLong(iIndex++, idHcoEstado);
				psUpdate.setLong(iIndex++, optimistLock);
				// Zero rows means no row has this key with this version, either because it was
				// deleted or another writer advanced the version, and is reported as
				// GcgcCorruptedRegisterException.
				if (psUpdate.executeUpdate() == 0){
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_HCO_ESTADOS");
				}
			}
			finally{
				if (psUpdate != null){
					psUpdate.close();
				}
			}
			// The object takes the version just written, so another update from it matches the
			// stored row.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row matching the in-memory key and version; a missing row or a stale version
	 * throws GcgcCorruptedRegisterException instead of succeeding silently.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex++, idHcoEstado);
			ps.setLong(iIndex++, optimistLock);
			if (ps.executeUpdate() == 0){
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_HCO_ESTADOS");
			}
		}
		finally{
			if (ps != null){
				ps.close();
			}
		}
		// After deletion all columns are marked modified, so an insert of this object recreates
		// the full row.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the key; otherwise one object with all columns loaded and no
	 * modified flags.
	 */
	public static CenopePdpHcoEstados read(Connection _connection, long _idHcoEstado) throws SQLException {
		CenopePdpHcoEstados refCenopePdpHcoEstados = new CenopePdpHcoEstados();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex++, _idHcoEstado);
		rs = ps.executeQuery();
		if (rs.next()){
			refCenopePdpHcoEstados.loadResultSet(rs);
		}
		else{
			refCenopePdpHcoEstados = null;
		}
		ps.close();
		return refCenopePdpHcoEstados;
	}

	/**
	 * Reads columns by name from the row the ResultSet is on; the caller positions the cursor
	 * first. Each null flag comes from wasNull right after its own column read.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException{
		idHcoEstado = _rs.getLong("ID_HCO_ESTADO");
		idHcoEstadoNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		// The timestamp is read twice when not null; wasNull then reports on the second read of
		// the same column, so the flag stays correct.
		if (_rs.getTimestamp("CREATE_DATE_TS") != null)
		{
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		}
		else
		{
			createDateTs = null;
		}
		createDateTsNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idPdpPresupuesto = _rs.getLong("ID_PDP_PRESUPUESTO");
		idPdpPresupuestoNull = _rs.wasNull();
		idPdpEstado = _rs.getLong("ID_PDP_ESTADO");
		idPdpEstadoNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_CAMBIO_TS") != null)
		{
			fecHorCambioTs = _rs.getTimestamp("FEC_HOR_CAMBIO_TS");
		}
		else
		{
			fecHorCambioTs = null;
		}
		fecHorCambioTsNull = _rs.wasNull();
		usuarioCambio = _rs.getString("USUARIO_CAMBIO");
		usuarioCambioNull = _rs.wasNull();
		comentario = _rs.getString("COMENTARIO");
		comentarioNull = _rs.wasNull();
		// A freshly loaded object has no pending changes, so update does nothing until a setter is
		// called.
		resetModifiedFlags();
    }

	/**
	 * The where and sort strings are pasted into the SQL as given, so they must be valid SQL
	 * fragments in terms of column names; blank or null strings drop the clause. Returns an empty
	 * Vector when no row matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PDP_HCO_ESTADOS ";
		if (_where != null && _where.trim().length() > 0){
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0){
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePdpHcoEstadoses = new Vector();
		while (ls_rs.next()){
			CenopePdpHcoEstados myCenopePdpHcoEstados = new CenopePdpHcoEstados();
			myCenopePdpHcoEstados.loadResultSet(ls_rs);
			myCenopePdpHcoEstadoses.addElement(myCenopePdpHcoEstados);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePdpHcoEstadoses;
	}

	/**
	 * Unlike search, the Statement and ResultSet stay open after return; the caller must call
	 * close on the iterator to release both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PDP_HCO_ESTADOS ";
		if (_where != null && _where.trim().length() > 0){
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0){
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePdpHcoEstadoses = new SQLIterator(ls_rs);
		return itCenopePdpHcoEstadoses;
	}

	/**
	 * COUNT(*) always yields exactly one row, so reading it without checking next is sound, and an
	 * empty match gives 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDP_HCO_ESTADOS ";
		if (_where != null && _where.trim().length() > 0){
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
	 * SUM over no matching rows is SQL NULL, which getDouble returns as 0, so callers cannot tell
	 * "no rows" from a true zero.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PDP_HCO_ESTADOS ";
		if (_where != null && _where.trim().length() > 0){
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
	 * Runs an aggregate named by _function over the column and returns null when no row comes back
	 * or the aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PDP_HCO_ESTADOS ";
		if (_where != null && _where.trim().length() > 0){
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results come back as Double instead of BigDecimal.
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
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
	 * Takes the next value of sequence CENOPE_SEQ_PDP_HCO_ESTADOS from the default generator and
	 * stores it as the key, marking it modified so the next insert includes it.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdHcoEstado(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PDP_HCO_ESTADOS", getClass().getName(), _connection));
	}

	/**
	 * Same as the connection version, but borrows a connection from Pool and gives it back in
	 * finally even when the sequence call throws.
	 */
	public void newId() throws SQLException {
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
	 * Wraps an open ResultSet and creates one object per row on demand, so large results are not
	 * held in memory at once.
	 */
	protected static class SQLIterator implements ISQLIterator {
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Reads one row ahead: ne records whether the cursor is on a row that next has not yet
			// returned.
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException {
			return ne;
		}
		/**
		 * Loads the current row before advancing, then moves the cursor and records whether
		 * another row exists; calling it after the last row throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePdpHcoEstados myCenopePdpHcoEstados = new CenopePdpHcoEstados();
				myCenopePdpHcoEstados.loadResultSet(rs);
				ne = rs.next();
				return myCenopePdpHcoEstados;
			} else {
				throw new NoSuchElementException();
			}
		}
		/**
		 * Closes the Statement that produced the ResultSet as well, which is what searchIterator
		 * relies on to release it.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
		ResultSet rs;
		boolean ne;
	};
}

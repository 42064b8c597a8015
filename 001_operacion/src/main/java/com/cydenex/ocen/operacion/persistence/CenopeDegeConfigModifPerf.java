/*
 * Maps one row of table CENOPE_DEGE_CONFIG_MODIF_PERF, keyed by ID_DEGE_ESTADO plus ID_PERFIL,
 * onto an object that keeps a value, a null flag and a modified flag for each column. Setters mark
 * a column modified, insert and update build their SQL only from modified columns, and loading a
 * row or a successful write clears the flags again. OPTIMIST_LOCK works as a version counter:
 * insert writes 1, update matches the old value in its WHERE and writes the next one, and delete
 * only removes the row when the value still matches. Static helpers read single rows, lists, lazy
 * iterators, counts and aggregates, with WHERE and ORDER BY fragments given by the caller as SQL
 * text. The nested SQLIterator keeps its statement open until the caller closes it.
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

//--------------------------------------------------------------------------
public class CenopeDegeConfigModifPerf {
	//----------------------------------------------------------------------
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEGE_CONFIG_MODIF_PERF(ID_DEGE_ESTADO,ID_PERFIL,CAMPO_BASICO,CAMPO_ESTRUCTURAL,CAMPO_AUX_PROPIO,ENTIDAD_EXT,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	/**
	 * Matches the full key and the lock value held in memory, so a row whose lock was moved on by
	 * another update since it was read is not deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_DEGE_CONFIG_MODIF_PERF WHERE ID_DEGE_ESTADO=? AND ID_PERFIL=? AND OPTIMIST_LOCK=?";
	/**
	 * Reads by the two key columns only; the lock value plays no part in reading.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_DEGE_CONFIG_MODIF_PERF WHERE ID_DEGE_ESTADO=? AND ID_PERFIL=?";
	/**
	 * Every column has a triple of value, null flag and modified flag. A new object starts with
	 * all null flags true and all modified flags false, so it reads as an all-null row that insert
	 * would write with only OPTIMIST_LOCK.
	 */
	private long idDegeEstado;
	private boolean idDegeEstadoNull = true;
	private boolean idDegeEstadoModified = false;
	private long idPerfil;
	private boolean idPerfilNull = true;
	private boolean idPerfilModified = false;
	private boolean campoBasico;
	private boolean campoBasicoNull = true;
	private boolean campoBasicoModified = false;
	private boolean campoEstructural;
	private boolean campoEstructuralNull = true;
	private boolean campoEstructuralModified = false;
	private boolean campoAuxPropio;
	private boolean campoAuxPropioNull = true;
	private boolean campoAuxPropioModified = false;
	private boolean entidadExt;
	private boolean entidadExtNull = true;
	private boolean entidadExtModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	/**
	 * Held as a java.sql.Date but written to the database as a Timestamp built from its
	 * milliseconds.
	 */
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	/**
	 * Version counter checked by update and delete; it is always written as 1 on insert and then
	 * cycles from 1 to 99 on each successful update.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	//----------------------------------------------------------------------
	public long getIdDegeEstado() {
		return (this.idDegeEstado);
	} // End of getIdDegeEstado (long) method
	//----------------------------------------------------------------------
	public void setIdDegeEstado(long _idDegeEstado) {
		// Marking the column modified makes the next insert or update include it, and clearing the
		// null flag makes it bind this value instead of SQL NULL.
		this.idDegeEstado = _idDegeEstado;
		this.idDegeEstadoModified = true;
		this.idDegeEstadoNull = false;
	} // End of setIdDegeEstado (long) method
	//----------------------------------------------------------------------
	public void setNullIdDegeEstado() {
		// 0L only fills the primitive; when the null flag is set, every write path binds SQL NULL
		// and never reads this value.
		this.idDegeEstado = 0L;
		this.idDegeEstadoModified = true;
		this.idDegeEstadoNull = true;
	} // End of setNullIdDegeEstado () method
	//----------------------------------------------------------------------
	public static double sumIdDegeEstado(Connection _connection, String _where) throws SQLException {
		// Sums the column over the rows matched by _where, which is pasted into the SQL as raw
		// text; see sumByCriteria for what an empty match returns.
		return(CenopeDegeConfigModifPerf.sumByCriteria(_connection, _where, "ID_DEGE_ESTADO"));
	} // End of sumIdDegeEstado (Connection, String) method
	//----------------------------------------------------------------------
	public boolean isNullIdDegeEstado() {
		return(this.idDegeEstadoNull);
	} // End of isNullIdDegeEstado () method
	//----------------------------------------------------------------------
	public long getIdPerfil() {
		return (this.idPerfil);
	} // End of getIdPerfil (long) method
	//----------------------------------------------------------------------
	public void setIdPerfil(long _idPerfil) {
		this.idPerfil = _idPerfil;
		this.idPerfilModified = true;
		this.idPerfilNull = false;
	} // End of setIdPerfil (long) method
	//----------------------------------------------------------------------
	public void setNullIdPerfil() {
		// As with the other key column, the null flag decides what insert writes, but update and
		// delete bind the raw field, so a nulled key is matched as 0 there.
		this.idPerfil = 0L;
		this.idPerfilModified = true;
		this.idPerfilNull = true;
	} // End of setNullIdPerfil () method
	//----------------------------------------------------------------------
	public static double sumIdPerfil(Connection _connection, String _where) throws SQLException {
		return(CenopeDegeConfigModifPerf.sumByCriteria(_connection, _where, "ID_PERFIL"));
	} // End of sumIdPerfil (Connection, String) method
	//----------------------------------------------------------------------
	public boolean isNullIdPerfil() {
		return(this.idPerfilNull);
	} // End of isNullIdPerfil () method
	//----------------------------------------------------------------------
	public boolean getCampoBasico() {
		return (this.campoBasico);
	} // End of getCampoBasico (boolean) method
	//----------------------------------------------------------------------
	public void setCampoBasico(boolean _campoBasico) {
		this.campoBasico = _campoBasico;
		this.campoBasicoModified = true;
		this.campoBasicoNull = false;
	} // End of setCampoBasico (boolean) method
	//----------------------------------------------------------------------
	public void setNullCampoBasico() {
		// false is only a placeholder; the null flag decides whether SQL NULL is written.
		this.campoBasico = false;
		this.campoBasicoModified = true;
		this.campoBasicoNull = true;
	} // End of setNullCampoBasico () method
	//----------------------------------------------------------------------
	public static double sumCampoBasico(Connection _connection, String _where) throws SQLException {
		// The boolean columns are written as 1 and 0, so the sum counts the true rows, for example
		// rows holding 1, 0 and 1 give 2.0.
		return(CenopeDegeConfigModifPerf.sumByCriteria(_connection, _where, "CAMPO_BASICO"));
	} // End of sumCampoBasico (Connection, String) method
	//----------------------------------------------------------------------
	public boolean isNullCampoBasico() {
		return(this.campoBasicoNull);
	} // End of isNullCampoBasico () method
	//----------------------------------------------------------------------
	public boolean getCampoEstructural() {
		return (this.campoEstructural);
	} // End of getCampoEstructural (boolean) method
	//----------------------------------------------------------------------
	public void setCampoEstructural(boolean _campoEstructural) {
		this.campoEstructural = _campoEstructural;
		this.campoEstructuralModified = true;
		this.campoEstructuralNull = false;
	} // End of setCampoEstructural (boolean) method
	//----------------------------------------------------------------------
	public void setNullCampoEstructural() {
		this.campoEstructural = false;
		this.campoEstructuralModified = true;
		this.campoEstructuralNull = true;
	} // End of setNullCampoEstructural () method
	//----------------------------------------------------------------------
	public static double sumCampoEstructural(Connection _connection, String _where) throws SQLException {
		return(CenopeDegeConfigModifPerf.sumByCriteria(_connection, _where, "CAMPO_ESTRUCTURAL"));
	} // End of sumCampoEstructural (Connection, String) method
	//----------------------------------------------------------------------
	public boolean isNullCampoEstructural() {
		return(this.campoEstructuralNull);
	} // End of isNullCampoEstructural () method
	//----------------------------------------------------------------------
	public boolean getCampoAuxPropio() {
		return (this.campoAuxPropio);
	} // End of getCampoAuxPropio (boolean) method
	//----------------------------------------------------------------------
	public void setCampoAuxPropio(boolean _campoAuxPropio) {
		this.campoAuxPropio = _campoAuxPropio;
		this.campoAuxPropioModified = true;
		this.campoAuxPropioNull = false;
	} // End of setCampoAuxPropio (boolean) method
	//----------------------------------------------------------------------
	public void setNullCampoAuxPropio() {
		this.campoAuxPropio = false;
		this.campoAuxPropioModified = true;
		this.campoAuxPropioNull = true;
	} // End of setNullCampoAuxPropio () method
	//----------------------------------------------------------------------
	public static double sumCampoAuxPropio(Connection _connection, String _where) throws SQLException {
		return(CenopeDegeConfigModifPerf.sumByCriteria(_connection, _where, "CAMPO_AUX_PROPIO"));
	} // End of sumCampoAuxPropio (Connection, String) method
	//----------------------------------------------------------------------
	public boolean isNullCampoAuxPropio() {
		return(this.campoAuxPropioNull);
	} // End of isNullCampoAuxPropio () method
	//----------------------------------------------------------------------
	public boolean getEntidadExt() {
		return (this.entidadExt);
	} // End of getEntidadExt (boolean) method
	//----------------------------------------------------------------------
	public void setEntidadExt(boolean _entidadExt) {
		this.entidadExt = _entidadExt;
		this.entidadExtModified = true;
		this.entidadExtNull = false;
	} // End of setEntidadExt (boolean) method
	//----------------------------------------------------------------------
	public void setNullEntidadExt() {
		this.entidadExt = false;
		this.entidadExtModified = true;
		this.entidadExtNull = true;
	} // End of setNullEntidadExt () method
	//----------------------------------------------------------------------
	public static double sumEntidadExt(Connection _connection, String _where) throws SQLException {
		return(CenopeDegeConfigModifPerf.sumByCriteria(_connection, _where, "ENTIDAD_EXT"));
	} // End of sumEntidadExt (Connection, String) method
	//----------------------------------------------------------------------
	public boolean isNullEntidadExt() {
		return(this.entidadExtNull);
	} // End of isNullEntidadExt () method
	//----------------------------------------------------------------------
	public String getCodUsuarioAct() {
		// Turns both a Java null and the literal text "null" into an empty string, so callers
		// never get null here even when isNullCodUsuarioAct is true.
		if (this.codUsuarioAct == null) {
			return "";
		} // End if
		if (this.codUsuarioAct.equals("null")) {
			return "";
		} // End if
		return (codUsuarioAct);
	} // End of getCodUsuarioAct (String) method
	//----------------------------------------------------------------------
	public void setCodUsuarioAct(String _codUsuarioAct) {
		// Unlike the primitive setters, the null flag follows the argument, so passing null works
		// the same as setNullCodUsuarioAct.
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	} // End of setCodUsuarioAct (String) method
	//----------------------------------------------------------------------
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	} // End of setNullCodUsuarioAct () method
	//----------------------------------------------------------------------
	public boolean isNullCodUsuarioAct() {
		return(this.codUsuarioActNull);
	} // End of isNullCodUsuarioAct () method
	//----------------------------------------------------------------------
	public java.sql.Date getFecHorAct() {
		return (this.fecHorAct);
	} // End of getFecHorAct (java.sql.Date) method
	//----------------------------------------------------------------------
	public void setFecHorAct(java.sql.Date _fecHorAct) {
		// Stores what SQLLanguageHelper.simpleDateWithoutTime returns rather than the argument
		// itself, and takes the null flag from that result.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	} // End of setFecHorAct (java.sql.Date) method
	//----------------------------------------------------------------------
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		// Stores the argument unchanged, without the helper call made by setFecHorAct.
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	} // End of setFecHorActExtended (java.sql.Date) method
	//----------------------------------------------------------------------
	public void setNullFecHorAct() {
		// Clearing both the value and the flag keeps getFecHorAct consistent with isNullFecHorAct.
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	} // End of setNullFecHorAct () method
	//----------------------------------------------------------------------
	public boolean isNullFecHorAct() {
		return(this.fecHorActNull);
	} // End of isNullFecHorAct () method
	//----------------------------------------------------------------------
	public long getOptimistLock() {
		return (this.optimistLock);
	} // End of getOptimistLock (long) method
	//----------------------------------------------------------------------
	public void setOptimistLock(long _optimistLock) {
		// Setting this by hand changes which row version update and delete will match.
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	} // End of setOptimistLock (long) method
	//----------------------------------------------------------------------
	public void setNullOptimistLock() {
		this.optimistLock = 0L;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	} // End of setNullOptimistLock () method
	//----------------------------------------------------------------------
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return(CenopeDegeConfigModifPerf.sumByCriteria(_connection, _where, "OPTIMIST_LOCK"));
	} // End of sumOptimistLock (Connection, String) method
	//----------------------------------------------------------------------
	public boolean isNullOptimistLock() {
		return(this.optimistLockNull);
	} // End of isNullOptimistLock () method
	//----------------------------------------------------------------------
	public CenopeDegeConfigModifPerf copy() {
	    // Builds the copy through the public setters, so every column of the new object ends up
	    // marked modified, whatever the source flags were, and an insert of the copy writes all
	    // columns.
	    CenopeDegeConfigModifPerf newObj = new CenopeDegeConfigModifPerf();
		if (this.idDegeEstadoNull) {
			newObj.setNullIdDegeEstado();
		} else {
			newObj.setIdDegeEstado(this.getIdDegeEstado());
		} // End if
		if (this.idPerfilNull) {
			newObj.setNullIdPerfil();
		} else {
			newObj.setIdPerfil(this.getIdPerfil());
		} // End if
		if (this.campoBasicoNull) {
			newObj.setNullCampoBasico();
		} else {
			newObj.setCampoBasico(this.getCampoBasico());
		} // End if
		if (this.campoEstructuralNull) {
			newObj.setNullCampoEstructural();
		} else {
			newObj.setCampoEstructural(this.getCampoEstructural());
		} // End if
		if (this.campoAuxPropioNull) {
			newObj.setNullCampoAuxPropio();
		} else {
			newObj.setCampoAuxPropio(this.getCampoAuxPropio());
		} // End if
		if (this.entidadExtNull) {
			newObj.setNullEntidadExt();
		} else {
			newObj.setEntidadExt(this.getEntidadExt());
		} // End if
		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			// The getter returns an empty string for stored text equal to "null", so in that case
			// the copy holds an empty string rather than "null".
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		} // End if
		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			// Uses the Extended setter so the date is copied exactly as stored, without passing it
			// through the helper used by setFecHorAct.
			newObj.setFecHorActExtended(this.getFecHorAct());
		} // End if
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		} // End if
		return(newObj);
	} // End of copy () method
	//----------------------------------------------------------------------
	protected void resetModifiedFlags() {
		// Called after a successful insert, insertAll or update and after loadResultSet, so a
		// later update only writes columns changed after that point.
		this.idDegeEstadoModified = false;
		this.idPerfilModified = false;
		this.campoBasicoModified = false;
		this.campoEstructuralModified = false;
		this.campoAuxPropioModified = false;
		this.entidadExtModified = false;
		this.codUsuarioActModified = false;
		this.fecHorActModified = false;
		this.optimistLockModified = false;
	} // End of resetModifiedFlags () method
	//----------------------------------------------------------------------
	protected void setModifiedFlags() {
		// Called after delete, so inserting the same object again writes every column, null ones
		// included.
		this.idDegeEstadoModified = true;
		this.idPerfilModified = true;
		this.campoBasicoModified = true;
		this.campoEstructuralModified = true;
		this.campoAuxPropioModified = true;
		this.entidadExtModified = true;
		this.codUsuarioActModified = true;
		this.fecHorActModified = true;
		this.optimistLockModified = true;
	} // End of setModifiedFlags () method
	//----------------------------------------------------------------------
	public boolean insert(Connection _connection) throws SQLException {
		// Builds the column list and the matching placeholder list from the modified flags.
		// cFirstTime starts as a space and becomes a comma after the first column, so only the
		// first entry has no leading comma.
		StringBuffer strColumns = new StringBuffer(145);
		StringBuffer strValues = new StringBuffer(27);
		StringBuffer strSentence;
		PreparedStatement ps = null;
		char cFirstTime = ' ';
		int iIndex = 1;
		if (this.idDegeEstadoModified) {
			strColumns.append(cFirstTime);
			// Character 34 is a double quote, so each column name is quoted, for example
			// "ID_DEGE_ESTADO".
			strColumns.append((char) 34);
			strColumns.append("ID_DEGE_ESTADO");
			strColumns.append((char) 34);
			strValues.append(cFirstTime);
			// Character 63 is the question mark placeholder, one for each quoted column.
			strValues.append((char) 63);
			cFirstTime = ',';
		} // End if
		if (this.idPerfilModified) {
			strColumns.append(cFirstTime);
			strColumns.append((char) 34);
			strColumns.append("ID_PERFIL");
			strColumns.append((char) 34);
			strValues.append(cFirstTime);
			strValues.append((char) 63);
			cFirstTime = ',';
		} // End if
		if (this.campoBasicoModified) {
			strColumns.append(cFirstTime);
			strColumns.append((char) 34);
			strColumns.append("CAMPO_BASICO");
			strColumns.append((char) 34);
			strValues.append(cFirstTime);
			strValues.append((char) 63);
			cFirstTime = ',';
		} // End if
		if (this.campoEstructuralModified) {
			strColumns.append(cFirstTime);
			strColumns.append((char) 34);
			strColumns.append("CAMPO_ESTRUCTURAL");
			strColumns.append((char) 34);
			strValues.append(cFirstTime);
			strValues.append((char) 63);
			cFirstTime = ',';
		} // End if
		if (this.campoAuxPropioModified) {
			strColumns.append(cFirstTime);
			strColumns.append((char) 34);
			strColumns.append("CAMPO_AUX_PROPIO");
			strColumns.append((char) 34);
			strValues.append(cFirstTime);
			strValues.append((char) 63);
			cFirstTime = ',';
		} // End if
		if (this.entidadExtModified) {
			strColumns.append(cFirstTime);
			strColumns.append((char) 34);
			strColumns.append("ENTIDAD_EXT");
			strColumns.append((char) 34);
			strValues.append(cFirstTime);
			strValues.append((char) 63);
			cFirstTime = ',';
		} // End if
		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append((char) 34);
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append((char) 34);
			strValues.append(cFirstTime);
			strValues.append((char) 63);
			cFirstTime = ',';
		} // End if
		if (this.fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append((char) 34);
			strColumns.append("FEC_HOR_ACT");
			strColumns.append((char) 34);
			strValues.append(cFirstTime);
			strValues.append((char) 63);
			cFirstTime = ',';
		} // End if
		// OPTIMIST_LOCK is added whether or not it was modified, so the statement always has at
		// least one column. With only both keys modified the lists become
		// "ID_DEGE_ESTADO","ID_PERFIL","OPTIMIST_LOCK" and ?,?,?.
		strColumns.append(cFirstTime);
		strColumns.append((char) 34);
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append((char) 34);
		strValues.append(cFirstTime);
		strValues.append((char) 63);
		cFirstTime = ',';
		strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_DEGE_CONFIG_MODIF_PERF(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		try {
			// Values are bound below under the same flag checks and in the same order used to
			// build the column list; any change in one order must be made in the other, or values
			// land in the wrong columns.
			ps = _connection.prepareStatement(strSentence.toString());
			// iIndex moves forward only for bound columns, so it always points at the placeholder
			// of the next modified column.
			if (this.idDegeEstadoModified) {
				if (this.idDegeEstadoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idDegeEstado);
				} // End if
				iIndex++;
			} // End if
			if (this.idPerfilModified) {
				if (this.idPerfilNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idPerfil);
				} // End if
				iIndex++;
			} // End if
			if (this.campoBasicoModified) {
				if (this.campoBasicoNull) {
					// Booleans are stored as 1 or 0 and a null boolean is sent as a NUMERIC null.
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					if (this.campoBasico) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					} // End if
				} // End if
				iIndex++;
			} // End if
			if (this.campoEstructuralModified) {
				if (this.campoEstructuralNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					if (this.campoEstructural) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					} // End if
				} // End if
				iIndex++;
			} // End if
			if (this.campoAuxPropioModified) {
				if (this.campoAuxPropioNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					if (this.campoAuxPropio) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					} // End if
				} // End if
				iIndex++;
			} // End if
			if (this.entidadExtModified) {
				if (this.entidadExtNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					if (this.entidadExt) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					} // End if
				} // End if
				iIndex++;
			} // End if
			if (this.codUsuarioActModified) {
				if (this.codUsuarioActNull) {
					// The null flag, not the field, decides NULL here, so a string set through
					// setCodUsuarioAct(null) is also written as NULL.
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuarioAct);
				} // End if
				iIndex++;
			} // End if
			if (this.fecHorActModified) {
				if (this.fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					// The date is sent as a Timestamp from its milliseconds, so whatever time part
					// the Date holds reaches the column.
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
				} // End if
				iIndex++;
			} // End if
			// The lock is always written as 1 on insert, and the object takes the same value so
			// that an update straight after matches the new row.
			ps.setLong(iIndex, 1L);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			} // End if
		} // End finally
		// Runs only when executeUpdate returned normally; an exception leaves the modified flags
		// as they were.
		this.resetModifiedFlags();
		return(true);
	} // End of insert (Connection) method
	//----------------------------------------------------------------------
	public boolean insertAll(Connection _connection) throws SQLException {
		// Writes all nine columns in the order of SQL_INSERT_ALL, ignoring the modified flags;
		// each null flag decides whether NULL or the value is bound.
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(CenopeDegeConfigModifPerf.SQL_INSERT_ALL);
			if (this.idDegeEstadoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idDegeEstado);
			} // End if
			iIndex++;
			if (this.idPerfilNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idPerfil);
			} // End if
			iIndex++;
			if (this.campoBasicoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, (this.campoBasico?1:0));
			} // End if
			iIndex++;
			if (this.campoEstructuralNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, (this.campoEstructural?1:0));
			} // End if
			iIndex++;
			if (this.campoAuxPropioNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, (this.campoAuxPropio?1:0));
			} // End if
			iIndex++;
			if (this.entidadExtNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, (this.entidadExt?1:0));
			} // End if
			iIndex++;
			if (this.codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUsuarioAct);
			} // End if
			iIndex++;
			if (this.fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
			} // End if
			iIndex++;
			// The ninth placeholder is OPTIMIST_LOCK, always 1, as in insert.
			ps.setLong(iIndex, 1L);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			} // End if
		} // End finally
		this.resetModifiedFlags();
		return(true);
	} // End of insertAll (Connection) method
	//----------------------------------------------------------------------
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Builds a SET list from the modified columns plus OPTIMIST_LOCK, and hasColumnToUpdate
		// records whether any column other than the lock was modified.
		StringBuffer strSet = new StringBuffer(163);
		StringBuffer strSentence;
		PreparedStatement psUpdate = null;
		int iIndex = 1;
		char cFirstTime = ' ';
		long lNextOptimistLock = 1L;
		boolean hasColumnToUpdate = false;
		if (this.idDegeEstadoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_DEGE_ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		} // End if
		if (this.idPerfilModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PERFIL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		} // End if
		if (this.campoBasicoModified) {
			strSet.append(cFirstTime);
			strSet.append("CAMPO_BASICO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		} // End if
		if (this.campoEstructuralModified) {
			strSet.append(cFirstTime);
			strSet.append("CAMPO_ESTRUCTURAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		} // End if
		if (this.campoAuxPropioModified) {
			strSet.append(cFirstTime);
			strSet.append("CAMPO_AUX_PROPIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		} // End if
		if (this.entidadExtModified) {
			strSet.append(cFirstTime);
			strSet.append("ENTIDAD_EXT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		} // End if
		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		} // End if
		if (this.fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		} // End if
		// The lock is always added to the SET list, but the statement below is only built when
		// another column was modified too.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// With no modified column the method returns true without touching the database, and the
		// lock and flags stay as they were.
		if (hasColumnToUpdate) {
			strSentence = new StringBuffer(100 + strSet.length());
			strSentence.append("UPDATE CENOPE_DEGE_CONFIG_MODIF_PERF SET ");
			strSentence.append(strSet);
			// The WHERE matches the row on its key and on the lock value held in memory, which is
			// the optimistic concurrency check.
			strSentence.append(" WHERE ID_DEGE_ESTADO=? AND ID_PERFIL=? AND OPTIMIST_LOCK=?");
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				// Bind order must follow the order of the SET list above, column by column, for
				// the placeholders to line up.
				if (this.idDegeEstadoModified) {
					if (this.idDegeEstadoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idDegeEstado);
					} // End if
					iIndex++;
				} // End if
				if (this.idPerfilModified) {
					if (this.idPerfilNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idPerfil);
					} // End if
					iIndex++;
				} // End if
				if (this.campoBasicoModified) {
					if (this.campoBasicoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						if (this.campoBasico) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						} // End if
					} // End if
					iIndex++;
				} // End if
				if (this.campoEstructuralModified) {
					if (this.campoEstructuralNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						if (this.campoEstructural) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						} // End if
					} // End if
					iIndex++;
				} // End if
				if (this.campoAuxPropioModified) {
					if (this.campoAuxPropioNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						if (this.campoAuxPropio) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						} // End if
					} // End if
					iIndex++;
				} // End if
				if (this.entidadExtModified) {
					if (this.entidadExtNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						if (this.entidadExt) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						} // End if
					} // End if
					iIndex++;
				} // End if
				if (this.codUsuarioActModified) {
					if (this.codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuarioAct);
					} // End if
					iIndex++;
				} // End if
				if (this.fecHorActModified) {
					if (this.fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
					} // End if
					iIndex++;
				} // End if
				// Works out the next lock value: below 99 it goes up by one, otherwise it wraps to
				// 1, so 5 becomes 6 and 99 becomes 1.
				if (this.optimistLock < 99L) {
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					lNextOptimistLock = 1L;
				} // End if
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The key is bound from the current fields, so after a key setter the WHERE looks
				// for the row under the new key value, and a null key is bound as 0.
				psUpdate.setLong(iIndex, this.idDegeEstado);
				iIndex++;
				psUpdate.setLong(iIndex, this.idPerfil);
				iIndex++;
				// The old lock value goes into the WHERE while the new one was bound in the SET
				// list.
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows means the key was not found or the lock no longer matches. The
				// exception skips the lines after the finally block, so the object keeps its old
				// lock and flags.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_CONFIG_MODIF_PERF");
				} // End if
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				} // End if
			} // End finally
			// The object takes the new lock only after the database accepted it, keeping memory
			// and row in step for the next update or delete.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		} // End if
		return(true);
	} // End of update (Connection) method
	//----------------------------------------------------------------------
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Deletes only the row whose key and lock match the fields; the modified flags play no
		// part.
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(CenopeDegeConfigModifPerf.SQL_DELETE);
			ps.setLong(iIndex, this.idDegeEstado);
			iIndex++;
			ps.setLong(iIndex, this.idPerfil);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			// As in update, zero rows means a missing row or a lock changed by another update, and
			// this is reported as an exception, not as false.
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_CONFIG_MODIF_PERF");
			} // End if
		} finally {
			if (ps != null) {
				ps.close();
			} // End if
		} // End finally
		// Marks every column modified so a later insert of this object writes all of them again.
		this.setModifiedFlags();
		return true;
	} // End of delete (Connection) method
	//----------------------------------------------------------------------
	public static CenopeDegeConfigModifPerf read(Connection _connection, long _idDegeEstado, long _idPerfil) throws SQLException {
		// Returns a loaded object when a row matches and null when none does; only the first row
		// of the result is read.
		CenopeDegeConfigModifPerf refCenopeDegeConfigModifPerf = new CenopeDegeConfigModifPerf();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(CenopeDegeConfigModifPerf.SQL_READ);
		ps.setLong(iIndex, _idDegeEstado);
		iIndex++;
		ps.setLong(iIndex, _idPerfil);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next() == true) {
			refCenopeDegeConfigModifPerf.loadResultSet(rs);
		} else {
			refCenopeDegeConfigModifPerf = null;
		} // End if
		// Closing the statement also closes its result set, as JDBC does for a statement's current
		// result set.
		ps.close();
		return(refCenopeDegeConfigModifPerf);
	} // End of read (Connection, long, long) method
	//----------------------------------------------------------------------
	public void loadResultSet(ResultSet _rs) throws SQLException {
		// Each getter is followed at once by wasNull, which reports on the last column read, so
		// the pairs must stay together and in this order.
		this.idDegeEstado = _rs.getLong("ID_DEGE_ESTADO");
		this.idDegeEstadoNull = _rs.wasNull();
		this.idPerfil = _rs.getLong("ID_PERFIL");
		this.idPerfilNull = _rs.wasNull();
		// getBoolean reads the 1 and 0 written by insert and update as true and false.
		this.campoBasico = _rs.getBoolean("CAMPO_BASICO");
		this.campoBasicoNull = _rs.wasNull();
		this.campoEstructural = _rs.getBoolean("CAMPO_ESTRUCTURAL");
		this.campoEstructuralNull = _rs.wasNull();
		this.campoAuxPropio = _rs.getBoolean("CAMPO_AUX_PROPIO");
		this.campoAuxPropioNull = _rs.wasNull();
		this.entidadExt = _rs.getBoolean("ENTIDAD_EXT");
		this.entidadExtNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		// getDate is read once for the check and again for the value. Either way the last call was
		// on FEC_HOR_ACT, so wasNull on the line after the branch refers to this column.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			// Wraps the milliseconds in a new Date, so the object does not hold the instance
			// returned by the result set.
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			this.fecHorAct = null;
		} // End if
		this.fecHorActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		// A freshly loaded object counts as unchanged, so an update right after loading writes
		// nothing until a setter is called.
		this.resetModifiedFlags();
	} // End of loadResultSet (ResultSet) method
	//----------------------------------------------------------------------
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// The where and sort texts are appended as raw SQL; a null or blank text leaves its clause
		// out, so both blank returns every row in the order the database picks.
		String query = "SELECT * FROM CENOPE_DEGE_CONFIG_MODIF_PERF ";
		// We add the filter condition
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		} // End if
		// We add the sorting condition
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		} // End if
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Loads every matching row into memory at once; with no match the Vector is empty, never
		// null.
		Vector myCenopeDegeConfigModifPerfes = new Vector();
		while (ls_rs.next()) {
			CenopeDegeConfigModifPerf myCenopeDegeConfigModifPerf = new CenopeDegeConfigModifPerf();
			myCenopeDegeConfigModifPerf.loadResultSet(ls_rs);
			myCenopeDegeConfigModifPerfes.addElement(myCenopeDegeConfigModifPerf);
		} // End while
		// Closing both here means the returned objects do not depend on the database cursor.
		ls_rs.close();
		myStatement.close();
        return(myCenopeDegeConfigModifPerfes);
	} // End of search (Connection, String, String) method
	//----------------------------------------------------------------------
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		// Builds the same query as search but hands the open result set to an iterator instead of
		// loading it.
		String query = "SELECT * FROM CENOPE_DEGE_CONFIG_MODIF_PERF ";
		// We add the filter condition
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		} // End if
		// We add the sorting condition
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		} // End if
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The statement and result set stay open after this returns; the caller must call close on
		// the iterator to release them.
		ISQLIterator itCenopeDegeConfigModifPerfes = new SQLIterator(ls_rs);
        return(itCenopeDegeConfigModifPerfes);
	} // End of searchIterator (Connection, String, String) method
	//----------------------------------------------------------------------
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		// COUNT(*) always returns exactly one row, even for an empty match, so the single next
		// call below is enough.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_CONFIG_MODIF_PERF ";
		// We add the filter condition
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		} // End if
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return(ll_recordCount);
	} // End of countByCriteria (Connection, String) method
	//----------------------------------------------------------------------
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// The column name is pasted into the SQL, so it must be a real column of this table.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEGE_CONFIG_MODIF_PERF ";
		// We add the filter condition
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		} // End if
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// SUM over no matching rows is SQL NULL, and getDouble turns that into 0.0, so an empty
		// match cannot be told apart from a true sum of zero.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return(ld_sumatory);
	} // End of sumByCriteria (Connection, String, String) method
	//----------------------------------------------------------------------
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		// Both the function and the column names are pasted into the SQL as given; maxByCriteria
		// and minByCriteria pass MAX and MIN.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEGE_CONFIG_MODIF_PERF ";
		// We add the filter condition
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		} // End if
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Stays null when there is no row or the aggregate itself is SQL NULL, for example MAX
		// over an empty match.
		Object obj_result = null;
		if (ls_rs.next()) {
        	obj_result = ls_rs.getObject("CALCULATION");
            // Numeric results come back as BigDecimal and are turned into Double, so callers get a
            // Double for numeric columns.
            if (obj_result instanceof java.math.BigDecimal) {
            	obj_result = Double.valueOf(((java.math.BigDecimal) obj_result).doubleValue());
            } else {
	            // Timestamp results are turned into java.sql.Date with the same milliseconds; any
	            // other type is returned as the driver gave it.
	            if (obj_result instanceof java.sql.Timestamp) {
	            	obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
	            } // End if
            } // End if
		} // End if
		ls_rs.close();
		myStatement.close();
		return(obj_result);
	} // End of functionByCriteria (Connection, String, String, String) method
	//----------------------------------------------------------------------
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return(functionByCriteria(_connection, _where, _columnName, "MAX"));
	} // End of maxByCriteria (Connection, String, String) method
	//----------------------------------------------------------------------
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return(functionByCriteria(_connection, _where, _columnName, "MIN"));
	} // End of minByCriteria (Connection, String, String) method
	//----------------------------------------------------------------------
	public void newId(Connection _connection) throws SQLException {
	} // End of newId (Connection) method
	//----------------------------------------------------------------------
	public void newId() throws SQLException {
		// Borrows a connection from the shared pool for newId(Connection) and always gives it back
		// in the finally block, even when that call throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			} // end if
		} // End finally
	} // End of newId () method
	//----------------------------------------------------------------------
	static protected class SQLIterator implements ISQLIterator {
        /**
         * The iterator owns this result set and its statement until close is called.
         */
        ResultSet rs;
        /**
         * True while a row is positioned under the cursor that next has not yet returned.
         */
        boolean ne;
        //------------------------------------------------------------------
        public SQLIterator(ResultSet _rs) throws SQLException {
                rs = _rs;
                // Reads ahead one row at construction so hasNext can answer without moving the
                // cursor; an empty result makes hasNext false at once.
                ne = rs.next();
        } // End of SQLIterator (ResultSet) constructor
        //------------------------------------------------------------------
        public boolean hasNext() throws SQLException {
                return(ne);
        } // End of hasNext () method
        //------------------------------------------------------------------
        public Object next() throws SQLException {
                if (!hasNext()) {
                        // Follows the usual Iterator contract when next is called past the last
                        // row.
                        throw new NoSuchElementException();
                } // End if
                CenopeDegeConfigModifPerf myCenopeDegeConfigModifPerf = new CenopeDegeConfigModifPerf();
                // The current row is loaded before the cursor moves, then the look-ahead advances
                // for the following hasNext.
                myCenopeDegeConfigModifPerf.loadResultSet(rs);
                ne = rs.next();
                return(myCenopeDegeConfigModifPerf);
        } // End of next () method
        //------------------------------------------------------------------
        public void close() throws SQLException {
                // The statement is fetched before the result set is closed, because JDBC does not
                // allow getStatement on a closed result set; closing it releases what
                // searchIterator left open.
                Statement st = rs.getStatement();
                rs.close();
                st.close();
        } // End of close () method
        //------------------------------------------------------------------
	} // End class SQLIterator
	//----------------------------------------------------------------------
} // End class CenopeDegeConfigModifPerf
//--------------------------------------------------------------------------

/*
 * Maps one row of the CENOPE_ALAR_ALARMAS table onto an object that holds every column as a value,
 * a null flag and a modified flag. Setters raise the modified flag, and insert and update build
 * their SQL from those flags so that only touched columns are written; insertAll writes every
 * column regardless. OPTIMIST_LOCK acts as a row version: both inserts write 1, update and delete
 * match on the value the object holds, and update stores the next value back on the object. read,
 * search, searchIterator and loadResultSet fill objects from query rows and clear the modified
 * flags. Static helpers run COUNT, SUM, MAX and MIN over caller-supplied WHERE text.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Instances hold no connection: every database method except the no-argument newId receives its
 * Connection from the caller, and the caller keeps ownership of it.
 */
public class CenopeAlarAlarmas {
	
	/**
	 * Column list and placeholders for insertAll, which binds parameters by position in exactly
	 * this order: 23 columns, 23 placeholders, OPTIMIST_LOCK last. Adding or reordering a column
	 * here needs the same change in the binding sequence of insertAll.
	 */
	private static final String SQL_INSERT_ALL = "" +
		"INSERT INTO CENOPE_ALAR_ALARMAS(" +
		"ID_ALARMA," +
		"UPDATE_PROGRAM," +
		"UPDATE_USER," +
		"CREATE_DATE," +
		"UPDATE_DATE," +
		"DES_ALARMA," +
		"ID_NODO_INSTAL," +
		"ID_NODO_GRUPO," +
		"TIPO_INSTALACION," +
		"FEC_HOR_ALARMA_TS," +
		"ID_INDISP," +
		"FEC_HOR_FIN_ALAR_TS," +
		"IND_IAE," +
		"COD_TIPO_ALARMA," +
		"VALOR_INICIO_ALARMA," +
		"VALOR_FIN_ALARMA," +
		"COD_SUBTIPO_ALARMA," +
		"INDISP_PRINCIPAL," +
		"ALARMA_PULSO," +
		"IND_DOCE," +
		"ALARMA_COM," +
		"PRIORIDAD," +
		"OPTIMIST_LOCK" +
		") VALUES(" +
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
		"?" +
		")";
	
	/**
	 * Used by delete: the row is removed only when both the key and the row version still equal
	 * the values this object holds, so a row whose version has moved on since it was loaded is
	 * left in place and delete reports the mismatch.
	 */
	private static final String SQL_DELETE = "" +
		"DELETE FROM CENOPE_ALAR_ALARMAS " +
		"WHERE ID_ALARMA=? " +
		"AND OPTIMIST_LOCK=?";
	
	/**
	 * SELECT * is enough for read because loadResultSet fetches each column by name, not by
	 * position.
	 */
	private static final String SQL_READ = "" +
		"SELECT * FROM CENOPE_ALAR_ALARMAS " +
		"WHERE ID_ALARMA=?";

// CenopeAlarAlarmas fields
	private long	 idAlarma;
	/**
	 * A fresh object starts with every column null and unmodified. Primitive columns cannot hold
	 * SQL NULL, so for them the null flag is the only way to tell NULL from 0 or false. The
	 * modified flags decide which columns insert and update send.
	 */
	private boolean idAlarmaNull = true;
	private boolean idAlarmaModified = false;
	private String	 updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String	 updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private java.sql.Date	 createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private java.sql.Date	 updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	/**
	 * Row version read from OPTIMIST_LOCK. Its modified flag is never used to decide what gets
	 * written: insert always sends 1 and update always sends the next value computed from this
	 * field, so setting it by hand only changes the version that update and delete expect.
	 */
	private long	 optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String	 desAlarma;
	private boolean desAlarmaNull = true;
	private boolean desAlarmaModified = false;
	private long	 idNodoInstal;
	private boolean idNodoInstalNull = true;
	private boolean idNodoInstalModified = false;
	private long	 idNodoGrupo;
	private boolean idNodoGrupoNull = true;
	private boolean idNodoGrupoModified = false;
	private String	 tipoInstalacion;
	private boolean tipoInstalacionNull = true;
	private boolean tipoInstalacionModified = false;
	private java.sql.Timestamp	 fecHorAlarmaTs;
	private boolean fecHorAlarmaTsNull = true;
	private boolean fecHorAlarmaTsModified = false;
	private long	 idIndisp;
	private boolean idIndispNull = true;
	private boolean idIndispModified = false;
	private java.sql.Timestamp	 fecHorFinAlarTs;
	private boolean fecHorFinAlarTsNull = true;
	private boolean fecHorFinAlarTsModified = false;
	/**
	 * IND_IAE and the other boolean columns (INDISP_PRINCIPAL, ALARMA_PULSO, IND_DOCE, ALARMA_COM)
	 * are bound as the integers 1 and 0 on write and read back with getBoolean.
	 */
	private boolean	 indIae;
	private boolean indIaeNull = true;
	private boolean indIaeModified = false;
	private String	 codTipoAlarma;
	private boolean codTipoAlarmaNull = true;
	private boolean codTipoAlarmaModified = false;
	private String	 valorInicioAlarma;
	private boolean valorInicioAlarmaNull = true;
	private boolean valorInicioAlarmaModified = false;
	private String	 valorFinAlarma;
	private boolean valorFinAlarmaNull = true;
	private boolean valorFinAlarmaModified = false;
	private String	 codSubtipoAlarma;
	private boolean codSubtipoAlarmaNull = true;
	private boolean codSubtipoAlarmaModified = false;
	private boolean	 indispPrincipal;
	private boolean indispPrincipalNull = true;
	private boolean indispPrincipalModified = false;
	private boolean	 alarmaPulso;
	private boolean alarmaPulsoNull = true;
	private boolean alarmaPulsoModified = false;
	private boolean	 indDoce;
	private boolean indDoceNull = true;
	private boolean indDoceModified = false;
	private boolean	 alarmaCom;
	private boolean alarmaComNull = true;
	private boolean alarmaComModified = false;
	private long	 prioridad;
	private boolean prioridadNull = true;
	private boolean prioridadModified = false;

	/**
	 * get the column value.
	 * @return long
	 */
	public long getIdAlarma(){
		return idAlarma;
	}

	/**
	 * set the column value.
	 * @param _idAlarma	 new column value
	 */
	public void setIdAlarma(long _idAlarma){
		// The column is marked modified even when the new value equals the current one, so the
		// next insert or update includes it.
		this.idAlarma = _idAlarma;
		this.idAlarmaModified = true;
		this.idAlarmaNull = false;
	}

	/**
	 * set the column null.
	 */
	public void setNullIdAlarma(){
		// The value is reset to 0 as well, so getIdAlarma returns 0 for a null key; callers must
		// consult isNullIdAlarma to tell NULL from a genuine 0. The modified flag makes the next
		// insert or update write SQL NULL.
		this.idAlarma = 0;
		this.idAlarmaModified = true;
		this.idAlarmaNull = true;
	}

	/**
	 * Returns SUM(ID_ALARMA) over the rows matching the WHERE text; see sumByCriteria for the
	 * no-match case. Sum methods exist for each long and boolean column and for no String, date or
	 * timestamp column.
	 */
	public static double sumIdAlarma(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_ALARMA");
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullIdAlarma() {
		// Reflects the last setter, setNull call or loadResultSet; insert, update and delete leave
		// it unchanged.
		return this.idAlarmaNull;
	}
	/**
	 * get the column value.
	 * @return String
	 */
	public String getUpdateProgram(){
		// Both a Java null and the stored text null come back as an empty string, so this getter
		// never returns null. A field holding "null" reads as "" while isNullUpdateProgram stays
		// false, so the null flag, not this result, tells SQL NULL apart.
		if (updateProgram == null) return "";
		if (updateProgram.equals("null")) return "";
		return updateProgram;
	}

	/**
	 * set the column value.
	 * @param _updateProgram	 new column value
	 */
	public void setUpdateProgram(String _updateProgram){
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		// The null flag follows the argument, so passing null has the same effect as
		// setNullUpdateProgram, while an empty string is kept as a non-null value.
		this.updateProgramNull = (updateProgram==null);
	}

	/**
	 * set the column null.
	 */
	public void setNullUpdateProgram(){
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullUpdateProgram() {
		return this.updateProgramNull;
	}
	/**
	 * get the column value.
	 * @return String
	 */
	public String getUpdateUser(){
		if (updateUser == null) return "";
		if (updateUser.equals("null")) return "";
		return updateUser;
	}

	/**
	 * set the column value.
	 * @param _updateUser	 new column value
	 */
	public void setUpdateUser(String _updateUser){
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (updateUser==null);
	}

	/**
	 * set the column null.
	 */
	public void setNullUpdateUser(){
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullUpdateUser() {
		return this.updateUserNull;
	}
	/**
	 * get the column value.
	 * @return java.sql.Date
	 */
	public java.sql.Date getCreateDate(){
		// Returns the stored reference itself, or null when the column is null; unlike the String
		// getters there is no empty-value substitute.
		return createDate;
	}

	/**
	 * set the column value.
	 * @param _createDate	 new column value
	 */
	public void setCreateDate(java.sql.Date _createDate){
		// The argument passes through SQLLanguageHelper.simpleDateWithoutTime, and the null flag
		// comes from that helper's result rather than from the argument; setCreateDateExtended
		// stores the argument as given.
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		this.createDateModified = true;
		this.createDateNull = (createDate==null);
	}
	/**
	 * set the column value.
	 * @param _createDate	 new column value
	 */
	public void setCreateDateExtended(java.sql.Date _createDate){
		// Stores the given Date reference directly; copy uses this variant, so a copy refers to
		// the same Date instance as its source and changes to that instance show in both.
		this.createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = (createDate==null);
	}

	/**
	 * set the column null.
	 */
	public void setNullCreateDate(){
		this.createDate = null;
		this.createDateModified = true;
		this.createDateNull = true;
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullCreateDate() {
		return this.createDateNull;
	}
	/**
	 * get the column value.
	 * @return java.sql.Date
	 */
	public java.sql.Date getUpdateDate(){
		return updateDate;
	}

	/**
	 * set the column value.
	 * @param _updateDate	 new column value
	 */
	public void setUpdateDate(java.sql.Date _updateDate){
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		this.updateDateModified = true;
		this.updateDateNull = (updateDate==null);
	}
	/**
	 * set the column value.
	 * @param _updateDate	 new column value
	 */
	public void setUpdateDateExtended(java.sql.Date _updateDate){
		this.updateDate = _updateDate;
		this.updateDateModified = true;
		this.updateDateNull = (updateDate==null);
	}

	/**
	 * set the column null.
	 */
	public void setNullUpdateDate(){
		this.updateDate = null;
		this.updateDateModified = true;
		this.updateDateNull = true;
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullUpdateDate() {
		return this.updateDateNull;
	}
	/**
	 * get the column value.
	 * @return long
	 */
	public long getOptimistLock(){
		// After a successful insert or insertAll this is 1, and after update it is the value just
		// written; update and delete send it as the expected row version.
		return optimistLock;
	}

	/**
	 * set the column value.
	 * @param _optimistLock	 new column value
	 */
	public void setOptimistLock(long _optimistLock){
		// insert, insertAll and update call this themselves to record the version they wrote;
		// calling it by hand changes which version update and delete will match in their WHERE
		// clause.
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * set the column null.
	 */
	public void setNullOptimistLock(){
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}
	/**
	 * get the column value.
	 * @return String
	 */
	public String getDesAlarma(){
		if (desAlarma == null) return "";
		if (desAlarma.equals("null")) return "";
		return desAlarma;
	}

	/**
	 * set the column value.
	 * @param _desAlarma	 new column value
	 */
	public void setDesAlarma(String _desAlarma){
		this.desAlarma = _desAlarma;
		this.desAlarmaModified = true;
		this.desAlarmaNull = (desAlarma==null);
	}

	/**
	 * set the column null.
	 */
	public void setNullDesAlarma(){
		this.desAlarma = null;
		this.desAlarmaModified = true;
		this.desAlarmaNull = true;
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullDesAlarma() {
		return this.desAlarmaNull;
	}
	/**
	 * get the column value.
	 * @return long
	 */
	public long getIdNodoInstal(){
		return idNodoInstal;
	}

	/**
	 * set the column value.
	 * @param _idNodoInstal	 new column value
	 */
	public void setIdNodoInstal(long _idNodoInstal){
		this.idNodoInstal = _idNodoInstal;
		this.idNodoInstalModified = true;
		this.idNodoInstalNull = false;
	}

	/**
	 * set the column null.
	 */
	public void setNullIdNodoInstal(){
		this.idNodoInstal = 0;
		this.idNodoInstalModified = true;
		this.idNodoInstalNull = true;
	}

	public static double sumIdNodoInstal(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_NODO_INSTAL");
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullIdNodoInstal() {
		return this.idNodoInstalNull;
	}
	/**
	 * get the column value.
	 * @return long
	 */
	public long getIdNodoGrupo(){
		return idNodoGrupo;
	}

	/**
	 * set the column value.
	 * @param _idNodoGrupo	 new column value
	 */
	public void setIdNodoGrupo(long _idNodoGrupo){
		this.idNodoGrupo = _idNodoGrupo;
		this.idNodoGrupoModified = true;
		this.idNodoGrupoNull = false;
	}

	/**
	 * set the column null.
	 */
	public void setNullIdNodoGrupo(){
		this.idNodoGrupo = 0;
		this.idNodoGrupoModified = true;
		this.idNodoGrupoNull = true;
	}

	public static double sumIdNodoGrupo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_NODO_GRUPO");
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullIdNodoGrupo() {
		return this.idNodoGrupoNull;
	}
	/**
	 * get the column value.
	 * @return String
	 */
	public String getTipoInstalacion(){
		if (tipoInstalacion == null) return "";
		if (tipoInstalacion.equals("null")) return "";
		return tipoInstalacion;
	}

	/**
	 * set the column value.
	 * @param _tipoInstalacion	 new column value
	 */
	public void setTipoInstalacion(String _tipoInstalacion){
		this.tipoInstalacion = _tipoInstalacion;
		this.tipoInstalacionModified = true;
		this.tipoInstalacionNull = (tipoInstalacion==null);
	}

	/**
	 * set the column null.
	 */
	public void setNullTipoInstalacion(){
		this.tipoInstalacion = null;
		this.tipoInstalacionModified = true;
		this.tipoInstalacionNull = true;
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullTipoInstalacion() {
		return this.tipoInstalacionNull;
	}
	/**
	 * get the column value.
	 * @return java.sql.Timestamp
	 */
	public java.sql.Timestamp getFecHorAlarmaTs(){
		return fecHorAlarmaTs;
	}

	/**
	 * set the column value.
	 * @param _fecHorAlarmaTs	 new column value
	 */
	public void setFecHorAlarmaTs(java.sql.Timestamp _fecHorAlarmaTs){
		// Stored as given; insert and update bind this same Timestamp, while insertAll rebuilds it
		// from getTime(), which keeps only millisecond precision.
		this.fecHorAlarmaTs = _fecHorAlarmaTs;
		this.fecHorAlarmaTsModified = true;
		this.fecHorAlarmaTsNull = (fecHorAlarmaTs==null);
	}

	/**
	 * set the column null.
	 */
	public void setNullFecHorAlarmaTs(){
		this.fecHorAlarmaTs = null;
		this.fecHorAlarmaTsModified = true;
		this.fecHorAlarmaTsNull = true;
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullFecHorAlarmaTs() {
		return this.fecHorAlarmaTsNull;
	}
	/**
	 * get the column value.
	 * @return long
	 */
	public long getIdIndisp(){
		return idIndisp;
	}

	/**
	 * set the column value.
	 * @param _idIndisp	 new column value
	 */
	public void setIdIndisp(long _idIndisp){
		this.idIndisp = _idIndisp;
		this.idIndispModified = true;
		this.idIndispNull = false;
	}

	/**
	 * set the column null.
	 */
	public void setNullIdIndisp(){
		this.idIndisp = 0;
		this.idIndispModified = true;
		this.idIndispNull = true;
	}

	public static double sumIdIndisp(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INDISP");
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullIdIndisp() {
		return this.idIndispNull;
	}
	/**
	 * get the column value.
	 * @return java.sql.Timestamp
	 */
	public java.sql.Timestamp getFecHorFinAlarTs(){
		return fecHorFinAlarTs;
	}

	/**
	 * set the column value.
	 * @param _fecHorFinAlarTs	 new column value
	 */
	public void setFecHorFinAlarTs(java.sql.Timestamp _fecHorFinAlarTs){
		// Passing null here marks FEC_HOR_FIN_ALAR_TS for SQL NULL, exactly like
		// setNullFecHorFinAlarTs.
		this.fecHorFinAlarTs = _fecHorFinAlarTs;
		this.fecHorFinAlarTsModified = true;
		this.fecHorFinAlarTsNull = (fecHorFinAlarTs==null);
	}

	/**
	 * set the column null.
	 */
	public void setNullFecHorFinAlarTs(){
		this.fecHorFinAlarTs = null;
		this.fecHorFinAlarTsModified = true;
		this.fecHorFinAlarTsNull = true;
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullFecHorFinAlarTs() {
		return this.fecHorFinAlarTsNull;
	}

	/**
	 * get the column value.
	 * @return boolean
	 */
	public boolean getIndIae(){
		return indIae;
	}

	/**
	 * set the column value.
	 * @param _indIae	 new column value
	 */
	public void setIndIae(boolean _indIae){
		this.indIae = _indIae;
		this.indIaeModified = true;
		this.indIaeNull = false;
	}

	/**
	 * set the column null.
	 */
	public void setNullIndIae(){
		// A null boolean column reads as false through getIndIae; only isNullIndIae tells NULL
		// apart from a stored 0.
		this.indIae = false;
		this.indIaeModified = true;
		this.indIaeNull = true;
	}

	/**
	 * Because IND_IAE is written as 1 or 0, the sum counts matching rows where it is true: rows
	 * holding 1, 0 and 1 give 2.0, and NULL rows add nothing.
	 */
	public static double sumIndIae(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_IAE");
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullIndIae() {
		return this.indIaeNull;
	}
	/**
	 * get the column value.
	 * @return String
	 */
	public String getCodTipoAlarma(){
		if (codTipoAlarma == null) return "";
		if (codTipoAlarma.equals("null")) return "";
		return codTipoAlarma;
	}

	/**
	 * set the column value.
	 * @param _codTipoAlarma	 new column value
	 */
	public void setCodTipoAlarma(String _codTipoAlarma){
		this.codTipoAlarma = _codTipoAlarma;
		this.codTipoAlarmaModified = true;
		this.codTipoAlarmaNull = (codTipoAlarma==null);
	}

	/**
	 * set the column null.
	 */
	public void setNullCodTipoAlarma(){
		this.codTipoAlarma = null;
		this.codTipoAlarmaModified = true;
		this.codTipoAlarmaNull = true;
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullCodTipoAlarma() {
		return this.codTipoAlarmaNull;
	}
	/**
	 * get the column value.
	 * @return String
	 */
	public String getValorInicioAlarma(){
		if (valorInicioAlarma == null) return "";
		if (valorInicioAlarma.equals("null")) return "";
		return valorInicioAlarma;
	}

	/**
	 * set the column value.
	 * @param _valorInicioAlarma	 new column value
	 */
	public void setValorInicioAlarma(String _valorInicioAlarma){
		this.valorInicioAlarma = _valorInicioAlarma;
		this.valorInicioAlarmaModified = true;
		this.valorInicioAlarmaNull = (valorInicioAlarma==null);
	}

	/**
	 * set the column null.
	 */
	public void setNullValorInicioAlarma(){
		this.valorInicioAlarma = null;
		this.valorInicioAlarmaModified = true;
		this.valorInicioAlarmaNull = true;
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullValorInicioAlarma() {
		return this.valorInicioAlarmaNull;
	}
	/**
	 * get the column value.
	 * @return String
	 */
	public String getValorFinAlarma(){
		if (valorFinAlarma == null) return "";
		if (valorFinAlarma.equals("null")) return "";
		return valorFinAlarma;
	}

	/**
	 * set the column value.
	 * @param _valorFinAlarma	 new column value
	 */
	public void setValorFinAlarma(String _valorFinAlarma){
		this.valorFinAlarma = _valorFinAlarma;
		this.valorFinAlarmaModified = true;
		this.valorFinAlarmaNull = (valorFinAlarma==null);
	}

	/**
	 * set the column null.
	 */
	public void setNullValorFinAlarma(){
		this.valorFinAlarma = null;
		this.valorFinAlarmaModified = true;
		this.valorFinAlarmaNull = true;
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullValorFinAlarma() {
		return this.valorFinAlarmaNull;
	}
	/**
	 * get the column value.
	 * @return String
	 */
	public String getCodSubtipoAlarma(){
		if (codSubtipoAlarma == null) return "";
		if (codSubtipoAlarma.equals("null")) return "";
		return codSubtipoAlarma;
	}

	/**
	 * set the column value.
	 * @param _codSubtipoAlarma	 new column value
	 */
	public void setCodSubtipoAlarma(String _codSubtipoAlarma){
		this.codSubtipoAlarma = _codSubtipoAlarma;
		this.codSubtipoAlarmaModified = true;
		this.codSubtipoAlarmaNull = (codSubtipoAlarma==null);
	}

	/**
	 * set the column null.
	 */
	public void setNullCodSubtipoAlarma(){
		this.codSubtipoAlarma = null;
		this.codSubtipoAlarmaModified = true;
		this.codSubtipoAlarmaNull = true;
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullCodSubtipoAlarma() {
		return this.codSubtipoAlarmaNull;
	}

	/**
	 * get the column value.
	 * @return boolean
	 */
	public boolean getIndispPrincipal(){
		return indispPrincipal;
	}

	/**
	 * set the column value.
	 * @param _indispPrincipal	 new column value
	 */
	public void setIndispPrincipal(boolean _indispPrincipal){
		this.indispPrincipal = _indispPrincipal;
		this.indispPrincipalModified = true;
		this.indispPrincipalNull = false;
	}

	/**
	 * set the column null.
	 */
	public void setNullIndispPrincipal(){
		this.indispPrincipal = false;
		this.indispPrincipalModified = true;
		this.indispPrincipalNull = true;
	}

	public static double sumIndispPrincipal(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "INDISP_PRINCIPAL");
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullIndispPrincipal() {
		return this.indispPrincipalNull;
	}

	/**
	 * get the column value.
	 * @return boolean
	 */
	public boolean getAlarmaPulso(){
		return alarmaPulso;
	}

	/**
	 * set the column value.
	 * @param _alarmaPulso	 new column value
	 */
	public void setAlarmaPulso(boolean _alarmaPulso){
		this.alarmaPulso = _alarmaPulso;
		this.alarmaPulsoModified = true;
		this.alarmaPulsoNull = false;
	}

	/**
	 * set the column null.
	 */
	public void setNullAlarmaPulso(){
		this.alarmaPulso = false;
		this.alarmaPulsoModified = true;
		this.alarmaPulsoNull = true;
	}

	public static double sumAlarmaPulso(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ALARMA_PULSO");
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullAlarmaPulso() {
		return this.alarmaPulsoNull;
	}

	/**
	 * get the column value.
	 * @return boolean
	 */
	public boolean getIndDoce(){
		return indDoce;
	}

	/**
	 * set the column value.
	 * @param _indDoce	 new column value
	 */
	public void setIndDoce(boolean _indDoce){
		this.indDoce = _indDoce;
		this.indDoceModified = true;
		this.indDoceNull = false;
	}

	/**
	 * set the column null.
	 */
	public void setNullIndDoce(){
		this.indDoce = false;
		this.indDoceModified = true;
		this.indDoceNull = true;
	}

	public static double sumIndDoce(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_DOCE");
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullIndDoce() {
		return this.indDoceNull;
	}

	/**
	 * get the column value.
	 * @return boolean
	 */
	public boolean getAlarmaCom(){
		return alarmaCom;
	}

	/**
	 * set the column value.
	 * @param _alarmaCom	 new column value
	 */
	public void setAlarmaCom(boolean _alarmaCom){
		this.alarmaCom = _alarmaCom;
		this.alarmaComModified = true;
		this.alarmaComNull = false;
	}

	/**
	 * set the column null.
	 */
	public void setNullAlarmaCom(){
		this.alarmaCom = false;
		this.alarmaComModified = true;
		this.alarmaComNull = true;
	}

	public static double sumAlarmaCom(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ALARMA_COM");
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullAlarmaCom() {
		return this.alarmaComNull;
	}
	/**
	 * get the column value.
	 * @return long
	 */
	public long getPrioridad(){
		return prioridad;
	}

	/**
	 * set the column value.
	 * @param _prioridad	 new column value
	 */
	public void setPrioridad(long _prioridad){
		this.prioridad = _prioridad;
		this.prioridadModified = true;
		this.prioridadNull = false;
	}

	/**
	 * set the column null.
	 */
	public void setNullPrioridad(){
		this.prioridad = 0;
		this.prioridadModified = true;
		this.prioridadNull = true;
	}

	public static double sumPrioridad(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "PRIORIDAD");
	}

	/**
	 * check whether the column value is null.
	 */
	public boolean isNullPrioridad() {
		return this.prioridadNull;
	}


	/**
	 * copy the object and return a target copy.
	 * @return the target copy
	 */
	public CenopeAlarAlarmas copy(){
		// Builds the duplicate column by column through the public setters, so every column of the
		// copy ends up marked modified whatever the source's flags were. String columns travel
		// through their getters, so a non-null field holding the text null arrives in the copy as
		// an empty string.
		CenopeAlarAlarmas newObj = new CenopeAlarAlarmas();
		if (idAlarmaNull){
			newObj.setNullIdAlarma();
		}
		else{
			// Numeric and boolean values are copied by value; the copy's modified flags come from
			// these setter calls, not from the source.
			newObj.setIdAlarma(getIdAlarma());
		}
		if (updateProgramNull){
			newObj.setNullUpdateProgram();
		}
		else{
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if (updateUserNull){
			newObj.setNullUpdateUser();
		}
		else{
			newObj.setUpdateUser(getUpdateUser());
		}
		if (createDateNull){
			newObj.setNullCreateDate();
		}
		else{
			// The Extended setter hands the date over unchanged instead of passing it through
			// simpleDateWithoutTime.
			newObj.setCreateDateExtended(getCreateDate());
		}
		if (updateDateNull){
			newObj.setNullUpdateDate();
		}
		else{
			newObj.setUpdateDateExtended(getUpdateDate());
		}
		if (optimistLockNull){
			newObj.setNullOptimistLock();
		}
		else{
			newObj.setOptimistLock(getOptimistLock());
		}
		if (desAlarmaNull){
			newObj.setNullDesAlarma();
		}
		else{
			newObj.setDesAlarma(getDesAlarma());
		}
		if (idNodoInstalNull){
			newObj.setNullIdNodoInstal();
		}
		else{
			newObj.setIdNodoInstal(getIdNodoInstal());
		}
		if (idNodoGrupoNull){
			newObj.setNullIdNodoGrupo();
		}
		else{
			newObj.setIdNodoGrupo(getIdNodoGrupo());
		}
		if (tipoInstalacionNull){
			newObj.setNullTipoInstalacion();
		}
		else{
			newObj.setTipoInstalacion(getTipoInstalacion());
		}
		if (fecHorAlarmaTsNull){
			newObj.setNullFecHorAlarmaTs();
		}
		else{
			// Timestamps are passed by reference, so source and copy share the same Timestamp
			// instance.
			newObj.setFecHorAlarmaTs(getFecHorAlarmaTs());
		}
		if (idIndispNull){
			newObj.setNullIdIndisp();
		}
		else{
			newObj.setIdIndisp(getIdIndisp());
		}
		if (fecHorFinAlarTsNull){
			newObj.setNullFecHorFinAlarTs();
		}
		else{
			newObj.setFecHorFinAlarTs(getFecHorFinAlarTs());
		}
		if (indIaeNull){
			newObj.setNullIndIae();
		}
		else{
			newObj.setIndIae(getIndIae());
		}
		if (codTipoAlarmaNull){
			newObj.setNullCodTipoAlarma();
		}
		else{
			newObj.setCodTipoAlarma(getCodTipoAlarma());
		}
		if (valorInicioAlarmaNull){
			newObj.setNullValorInicioAlarma();
		}
		else{
			newObj.setValorInicioAlarma(getValorInicioAlarma());
		}
		if (valorFinAlarmaNull){
			newObj.setNullValorFinAlarma();
		}
		else{
			newObj.setValorFinAlarma(getValorFinAlarma());
		}
		if (codSubtipoAlarmaNull){
			newObj.setNullCodSubtipoAlarma();
		}
		else{
			newObj.setCodSubtipoAlarma(getCodSubtipoAlarma());
		}
		if (indispPrincipalNull){
			newObj.setNullIndispPrincipal();
		}
		else{
			newObj.setIndispPrincipal(getIndispPrincipal());
		}
		if (alarmaPulsoNull){
			newObj.setNullAlarmaPulso();
		}
		else{
			newObj.setAlarmaPulso(getAlarmaPulso());
		}
		if (indDoceNull){
			newObj.setNullIndDoce();
		}
		else{
			newObj.setIndDoce(getIndDoce());
		}
		if (alarmaComNull){
			newObj.setNullAlarmaCom();
		}
		else{
			newObj.setAlarmaCom(getAlarmaCom());
		}
		if (prioridadNull){
			newObj.setNullPrioridad();
		}
		else{
			newObj.setPrioridad(getPrioridad());
		}
		// Because all flags are set, running insert or update on the returned object sends every
		// column.
		return newObj;
	}
	/**
	 * Called after a successful insert, insertAll or update and at the end of loadResultSet, so
	 * the object then matches the stored row and a following update sends only columns changed
	 * afterwards. Values and null flags are left as they are.
	 */
	protected void resetModifiedFlags() {
		idAlarmaModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateModified = false;
		updateDateModified = false;
		optimistLockModified = false;
		desAlarmaModified = false;
		idNodoInstalModified = false;
		idNodoGrupoModified = false;
		tipoInstalacionModified = false;
		fecHorAlarmaTsModified = false;
		idIndispModified = false;
		fecHorFinAlarTsModified = false;
		indIaeModified = false;
		codTipoAlarmaModified = false;
		valorInicioAlarmaModified = false;
		valorFinAlarmaModified = false;
		codSubtipoAlarmaModified = false;
		indispPrincipalModified = false;
		alarmaPulsoModified = false;
		indDoceModified = false;
		alarmaComModified = false;
		prioridadModified = false;
	}
	
	/**
	 * Used by delete so that, once the row is gone, a later insert of this object writes every
	 * column again rather than only those changed since the last load.
	 */
	protected void setModifiedFlags() {
		idAlarmaModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateModified = true;
		updateDateModified = true;
		optimistLockModified = true;
		desAlarmaModified = true;
		idNodoInstalModified = true;
		idNodoGrupoModified = true;
		tipoInstalacionModified = true;
		fecHorAlarmaTsModified = true;
		idIndispModified = true;
		fecHorFinAlarTsModified = true;
		indIaeModified = true;
		codTipoAlarmaModified = true;
		valorInicioAlarmaModified = true;
		valorFinAlarmaModified = true;
		codSubtipoAlarmaModified = true;
		indispPrincipalModified = true;
		alarmaPulsoModified = true;
		indDoceModified = true;
		alarmaComModified = true;
		prioridadModified = true;
	}
	
	/**
	 * Inserts a row made of the modified columns only, plus OPTIMIST_LOCK, which is always written
	 * as 1; omitted columns get whatever the table supplies for them. Columns are appended in one
	 * pass and bound in a second pass in the same fixed order, so the i-th name always gets the
	 * i-th value. Returns true on success; a database error propagates as SQLException with the
	 * modified flags still set.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// The initial capacities are sizing hints only; both buffers grow as needed.
		StringBuffer strColumns = new StringBuffer (366);
		StringBuffer strValues = new StringBuffer (69);
		// cFirstTime is a blank before the first entry and a comma afterwards, so neither list
		// gets a stray comma. With only ID_ALARMA and DES_ALARMA modified the lists become '
		// "ID_ALARMA","DES_ALARMA","OPTIMIST_LOCK"' and ' ?,?,?', each column name wrapped in
		// double quotes.
		char cFirstTime = ' ';
		if (idAlarmaModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("ID_ALARMA");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (updateProgramModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (updateUserModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (createDateModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (updateDateModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (desAlarmaModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("DES_ALARMA");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (idNodoInstalModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("ID_NODO_INSTAL");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (idNodoGrupoModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("ID_NODO_GRUPO");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (tipoInstalacionModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("TIPO_INSTALACION");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (fecHorAlarmaTsModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("FEC_HOR_ALARMA_TS");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (idIndispModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("ID_INDISP");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (fecHorFinAlarTsModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("FEC_HOR_FIN_ALAR_TS");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (indIaeModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("IND_IAE");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (codTipoAlarmaModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("COD_TIPO_ALARMA");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (valorInicioAlarmaModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("VALOR_INICIO_ALARMA");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (valorFinAlarmaModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("VALOR_FIN_ALARMA");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (codSubtipoAlarmaModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("COD_SUBTIPO_ALARMA");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (indispPrincipalModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("INDISP_PRINCIPAL");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (alarmaPulsoModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("ALARMA_PULSO");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (indDoceModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("IND_DOCE");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (alarmaComModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("ALARMA_COM");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		if (prioridadModified) {
			strColumns.append(cFirstTime); 
			strColumns.append('"');
			strColumns.append("PRIORIDAD");
			strColumns.append('"');
			strValues.append(cFirstTime); 
			strValues.append('?');
			cFirstTime = ',';
		};
		// OPTIMIST_LOCK is appended unconditionally, so an object with no modified column still
		// produces a valid one-column INSERT, and its placeholder is always the last.
		strColumns.append(cFirstTime); 
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime); 
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer (43+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_ALAR_ALARMAS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// iIndex advances only for columns appended above, which keeps each value on the
		// placeholder of its own column.
		int iIndex = 1;
		try {
			// The SQL text depends on which columns are modified, so the statement is prepared
			// anew on each call.
			ps = _connection.prepareStatement(strSentence.toString());
			if (idAlarmaModified) {
				if (idAlarmaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex, idAlarma);
				}
				iIndex = iIndex + 1;
			};
			if (updateProgramModified) {
				if (updateProgramNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else{
					ps.setString(iIndex, updateProgram);
				}
				iIndex = iIndex + 1;
			};
			if (updateUserModified) {
				if (updateUserNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else{
					ps.setString(iIndex, updateUser);
				}
				iIndex = iIndex + 1;
			};
			if (createDateModified) {
				if (createDateNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else{
						// Dates are bound as Timestamps built from the Date's milliseconds, so any
						// time-of-day part held in the object reaches the column; a null date is
						// bound as SQL NULL of type DATE.
						ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				}
				iIndex = iIndex + 1;
			};
			if (updateDateModified) {
				if (updateDateNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else{
						ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				}
				iIndex = iIndex + 1;
			};
			if (desAlarmaModified) {
				if (desAlarmaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else{
					ps.setString(iIndex, desAlarma);
				}
				iIndex = iIndex + 1;
			};
			if (idNodoInstalModified) {
				if (idNodoInstalNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex, idNodoInstal);
				}
				iIndex = iIndex + 1;
			};
			if (idNodoGrupoModified) {
				if (idNodoGrupoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex, idNodoGrupo);
				}
				iIndex = iIndex + 1;
			};
			if (tipoInstalacionModified) {
				if (tipoInstalacionNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else{
					ps.setString(iIndex, tipoInstalacion);
				}
				iIndex = iIndex + 1;
			};
			if (fecHorAlarmaTsModified) {
				if (fecHorAlarmaTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
				else{
					ps.setTimestamp(iIndex, fecHorAlarmaTs);
				}
				iIndex = iIndex + 1;
			};
			if (idIndispModified) {
				if (idIndispNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex, idIndisp);
				}
				iIndex = iIndex + 1;
			};
			if (fecHorFinAlarTsModified) {
				if (fecHorFinAlarTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
				else{
					ps.setTimestamp(iIndex, fecHorFinAlarTs);
				}
				iIndex = iIndex + 1;
			};
			if (indIaeModified) {
				if (indIaeNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else{
					// Booleans are stored as the numbers 1 and 0.
					if (indIae) {
						ps.setInt(iIndex, 1);
					}
					else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex = iIndex + 1;
			};
			if (codTipoAlarmaModified) {
				if (codTipoAlarmaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else{
					ps.setString(iIndex, codTipoAlarma);
				}
				iIndex = iIndex + 1;
			};
			if (valorInicioAlarmaModified) {
				if (valorInicioAlarmaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else{
					ps.setString(iIndex, valorInicioAlarma);
				}
				iIndex = iIndex + 1;
			};
			if (valorFinAlarmaModified) {
				if (valorFinAlarmaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else{
					ps.setString(iIndex, valorFinAlarma);
				}
				iIndex = iIndex + 1;
			};
			if (codSubtipoAlarmaModified) {
				if (codSubtipoAlarmaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else{
					ps.setString(iIndex, codSubtipoAlarma);
				}
				iIndex = iIndex + 1;
			};
			if (indispPrincipalModified) {
				if (indispPrincipalNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else{
					if (indispPrincipal) {
						ps.setInt(iIndex, 1);
					}
					else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex = iIndex + 1;
			};
			if (alarmaPulsoModified) {
				if (alarmaPulsoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else{
					if (alarmaPulso) {
						ps.setInt(iIndex, 1);
					}
					else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex = iIndex + 1;
			};
			if (indDoceModified) {
				if (indDoceNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else{
					if (indDoce) {
						ps.setInt(iIndex, 1);
					}
					else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex = iIndex + 1;
			};
			if (alarmaComModified) {
				if (alarmaComNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else{
					if (alarmaCom) {
						ps.setInt(iIndex, 1);
					}
					else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex = iIndex + 1;
			};
			if (prioridadModified) {
				if (prioridadNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex, prioridad);
				}
				iIndex = iIndex + 1;
			};
			// The final placeholder is OPTIMIST_LOCK, always 1 for a new row. The object takes
			// lock 1 before the statement runs, so if execution fails the object already holds 1
			// while its modified flags, cleared only after success, stay set.
			ps.setLong(iIndex, (long)1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Reached only when executeUpdate did not throw; the finally block closes the statement on
		// both paths.
		resetModifiedFlags();
		return true;
	}
	
	/**
	 * Writes every column regardless of the modified flags, binding SQL NULL wherever a null flag
	 * is set; a fresh object therefore inserts a row of NULLs apart from OPTIMIST_LOCK = 1.
	 * Parameters follow SQL_INSERT_ALL position by position, so this sequence must match that
	 * column list.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			// Here the null flags alone choose between NULL and a value; modified flags play no
			// part.
			if (idAlarmaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else{
				ps.setLong(iIndex, idAlarma);
			}
			iIndex = iIndex + 1;
			if (updateProgramNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else{
				ps.setString(iIndex, updateProgram);
			}
			iIndex = iIndex + 1;
			if (updateUserNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else{
				ps.setString(iIndex, updateUser);
			}
			iIndex = iIndex + 1;
			if (createDateNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else{
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			}
			iIndex = iIndex + 1;
			if (updateDateNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else{
					ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			}
			iIndex = iIndex + 1;
			if (desAlarmaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else{
				ps.setString(iIndex, desAlarma);
			}
			iIndex = iIndex + 1;
			if (idNodoInstalNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else{
				ps.setLong(iIndex, idNodoInstal);
			}
			iIndex = iIndex + 1;
			if (idNodoGrupoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else{
				ps.setLong(iIndex, idNodoGrupo);
			}
			iIndex = iIndex + 1;
			if (tipoInstalacionNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else{
				ps.setString(iIndex, tipoInstalacion);
			}
			iIndex = iIndex + 1;
			if (fecHorAlarmaTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}
			else{
				// Rebuilding the Timestamp from getTime() keeps millisecond precision only,
				// whereas insert and update bind the stored Timestamp itself.
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAlarmaTs.getTime()));
			}
			iIndex = iIndex + 1;
			if (idIndispNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else{
				ps.setLong(iIndex, idIndisp);
			}
			iIndex = iIndex + 1;
			if (fecHorFinAlarTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}
			else{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorFinAlarTs.getTime()));
			}
			iIndex = iIndex + 1;
			if (indIaeNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else{
				// Same 1 or 0 encoding for booleans as in insert.
				ps.setInt(iIndex, indIae?1:0);
			}
			iIndex = iIndex + 1;
			if (codTipoAlarmaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else{
				ps.setString(iIndex, codTipoAlarma);
			}
			iIndex = iIndex + 1;
			if (valorInicioAlarmaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else{
				ps.setString(iIndex, valorInicioAlarma);
			}
			iIndex = iIndex + 1;
			if (valorFinAlarmaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else{
				ps.setString(iIndex, valorFinAlarma);
			}
			iIndex = iIndex + 1;
			if (codSubtipoAlarmaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else{
				ps.setString(iIndex, codSubtipoAlarma);
			}
			iIndex = iIndex + 1;
			if (indispPrincipalNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else{
				ps.setInt(iIndex, indispPrincipal?1:0);
			}
			iIndex = iIndex + 1;
			if (alarmaPulsoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else{
				ps.setInt(iIndex, alarmaPulso?1:0);
			}
			iIndex = iIndex + 1;
			if (indDoceNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else{
				ps.setInt(iIndex, indDoce?1:0);
			}
			iIndex = iIndex + 1;
			if (alarmaComNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else{
				ps.setInt(iIndex, alarmaCom?1:0);
			}
			iIndex = iIndex + 1;
			if (prioridadNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else{
				ps.setLong(iIndex, prioridad);
			}
			iIndex = iIndex + 1;
			// Parameter 23, the last, is OPTIMIST_LOCK, set to 1 exactly as in insert.
			ps.setLong(iIndex, (long)1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}
	
	/**
	 * Writes the modified columns to the row identified by idAlarma, but only while that row still
	 * holds the OPTIMIST_LOCK value this object carries, advancing the lock in the same statement.
	 * With no modified column it runs no SQL and still returns true. When no row matches, because
	 * the key is absent or the stored version differs, it throws GcgcCorruptedRegisterException
	 * and the object keeps its old lock and flags.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer (412);
		char cFirstTime = ' ';
		// True only when some data column is modified; optimistLockModified is never consulted, so
		// a modified lock alone does not trigger a write.
		boolean hasColumnToUpdate=false;
		long	lNextOptimistLock = 1;
		if (idAlarmaModified) {
			strSet.append(cFirstTime); 
			strSet.append("ID_ALARMA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (updateProgramModified) {
			strSet.append(cFirstTime); 
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (updateUserModified) {
			strSet.append(cFirstTime); 
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (createDateModified) {
			strSet.append(cFirstTime); 
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (updateDateModified) {
			strSet.append(cFirstTime); 
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (desAlarmaModified) {
			strSet.append(cFirstTime); 
			strSet.append("DES_ALARMA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (idNodoInstalModified) {
			strSet.append(cFirstTime); 
			strSet.append("ID_NODO_INSTAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (idNodoGrupoModified) {
			strSet.append(cFirstTime); 
			strSet.append("ID_NODO_GRUPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (tipoInstalacionModified) {
			strSet.append(cFirstTime); 
			strSet.append("TIPO_INSTALACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (fecHorAlarmaTsModified) {
			strSet.append(cFirstTime); 
			strSet.append("FEC_HOR_ALARMA_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (idIndispModified) {
			strSet.append(cFirstTime); 
			strSet.append("ID_INDISP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (fecHorFinAlarTsModified) {
			strSet.append(cFirstTime); 
			strSet.append("FEC_HOR_FIN_ALAR_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (indIaeModified) {
			strSet.append(cFirstTime); 
			strSet.append("IND_IAE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (codTipoAlarmaModified) {
			strSet.append(cFirstTime); 
			strSet.append("COD_TIPO_ALARMA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (valorInicioAlarmaModified) {
			strSet.append(cFirstTime); 
			strSet.append("VALOR_INICIO_ALARMA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (valorFinAlarmaModified) {
			strSet.append(cFirstTime); 
			strSet.append("VALOR_FIN_ALARMA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (codSubtipoAlarmaModified) {
			strSet.append(cFirstTime); 
			strSet.append("COD_SUBTIPO_ALARMA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (indispPrincipalModified) {
			strSet.append(cFirstTime); 
			strSet.append("INDISP_PRINCIPAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (alarmaPulsoModified) {
			strSet.append(cFirstTime); 
			strSet.append("ALARMA_PULSO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (indDoceModified) {
			strSet.append(cFirstTime); 
			strSet.append("IND_DOCE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (alarmaComModified) {
			strSet.append(cFirstTime); 
			strSet.append("ALARMA_COM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		if (prioridadModified) {
			strSet.append(cFirstTime); 
			strSet.append("PRIORIDAD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		};
		// OPTIMIST_LOCK=? is always the last SET item. With only prioridad modified the statement
		// is 'UPDATE CENOPE_ALAR_ALARMAS SET  PRIORIDAD=?,OPTIMIST_LOCK=? WHERE ID_ALARMA=? AND
		// OPTIMIST_LOCK=?', bound with prioridad, the next lock, idAlarma and the current lock.
		strSet.append(cFirstTime); 
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// With nothing modified the SET text built above is discarded and no statement is
		// prepared.
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer (69+strSet.length());
			strSentence.append("UPDATE CENOPE_ALAR_ALARMAS SET ");
			strSentence.append(strSet);
			// The key and the expected version are the last two parameters, after all SET
			// parameters.
			strSentence.append(" WHERE ID_ALARMA=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				// This binding pass repeats the column order of the SET-building pass; a column
				// added to one must be added to the other at the same position.
				if (idAlarmaModified) {
					if (idAlarmaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else{
						psUpdate.setLong(iIndex, idAlarma);
					}
					iIndex = iIndex + 1;
				};
				if (updateProgramModified) {
					if (updateProgramNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else{
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex = iIndex + 1;
				};
				if (updateUserModified) {
					if (updateUserNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else{
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex = iIndex + 1;
				};
				if (createDateModified) {
					if (createDateNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else{
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					}
					iIndex = iIndex + 1;
				};
				if (updateDateModified) {
					if (updateDateNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else{
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					}
					iIndex = iIndex + 1;
				};
				if (desAlarmaModified) {
					if (desAlarmaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else{
						psUpdate.setString(iIndex, desAlarma);
					}
					iIndex = iIndex + 1;
				};
				if (idNodoInstalModified) {
					if (idNodoInstalNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else{
						psUpdate.setLong(iIndex, idNodoInstal);
					}
					iIndex = iIndex + 1;
				};
				if (idNodoGrupoModified) {
					if (idNodoGrupoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else{
						psUpdate.setLong(iIndex, idNodoGrupo);
					}
					iIndex = iIndex + 1;
				};
				if (tipoInstalacionModified) {
					if (tipoInstalacionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else{
						psUpdate.setString(iIndex, tipoInstalacion);
					}
					iIndex = iIndex + 1;
				};
				if (fecHorAlarmaTsModified) {
					if (fecHorAlarmaTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
					else{
						psUpdate.setTimestamp(iIndex, fecHorAlarmaTs);
					}
					iIndex = iIndex + 1;
				};
				if (idIndispModified) {
					if (idIndispNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else{
						psUpdate.setLong(iIndex, idIndisp);
					}
					iIndex = iIndex + 1;
				};
				if (fecHorFinAlarTsModified) {
					if (fecHorFinAlarTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
					else{
						psUpdate.setTimestamp(iIndex, fecHorFinAlarTs);
					}
					iIndex = iIndex + 1;
				};
				if (indIaeModified) {
					if (indIaeNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else{
						if (indIae) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex = iIndex + 1;
				};
				if (codTipoAlarmaModified) {
					if (codTipoAlarmaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else{
						psUpdate.setString(iIndex, codTipoAlarma);
					}
					iIndex = iIndex + 1;
				};
				if (valorInicioAlarmaModified) {
					if (valorInicioAlarmaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else{
						psUpdate.setString(iIndex, valorInicioAlarma);
					}
					iIndex = iIndex + 1;
				};
				if (valorFinAlarmaModified) {
					if (valorFinAlarmaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else{
						psUpdate.setString(iIndex, valorFinAlarma);
					}
					iIndex = iIndex + 1;
				};
				if (codSubtipoAlarmaModified) {
					if (codSubtipoAlarmaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else{
						psUpdate.setString(iIndex, codSubtipoAlarma);
					}
					iIndex = iIndex + 1;
				};
				if (indispPrincipalModified) {
					if (indispPrincipalNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else{
						if (indispPrincipal) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex = iIndex + 1;
				};
				if (alarmaPulsoModified) {
					if (alarmaPulsoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else{
						if (alarmaPulso) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex = iIndex + 1;
				};
				if (indDoceModified) {
					if (indDoceNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else{
						if (indDoce) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex = iIndex + 1;
				};
				if (alarmaComModified) {
					if (alarmaComNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else{
						if (alarmaCom) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex = iIndex + 1;
				};
				if (prioridadModified) {
					if (prioridadNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else{
						psUpdate.setLong(iIndex, prioridad);
					}
					iIndex = iIndex + 1;
				};
				// The next version stays within 1..99: a lock of 5 becomes 6, while 99 or anything
				// larger becomes 1, and a null lock, held as 0, also becomes 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				}
				else{
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex = iIndex + 1;
				// The WHERE binds the current idAlarma field, the same value any SET ID_ALARMA
				// writes, so the row is looked up by the key the object holds now.
				psUpdate.setLong(iIndex, idAlarma);
				iIndex = iIndex + 1;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero affected rows means that either the key or the expected version did not
				// match.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ALAR_ALARMAS");
				}
			}
			finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The object takes the new lock only after success, so a following update or delete
			// matches the version now stored.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	
	/**
	 * Removes the row matching both idAlarma and the current optimistLock, throwing
	 * GcgcCorruptedRegisterException when none matches. Field values stay on the object, and
	 * afterwards every column is flagged modified.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			// Parameter 1 is the key and parameter 2 the expected version, matching SQL_DELETE.
			ps.setLong(iIndex, idAlarma);
			iIndex = iIndex + 1;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ALAR_ALARMAS");
			}
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		this.setModifiedFlags();
		return true;
	}
	
	/**
	 * Loads the row with the given key into a new object, or returns null when no row has that
	 * key; only the first row is used. Closing the statement before returning also closes its
	 * result set under JDBC rules.
	 */
	public static CenopeAlarAlarmas read(Connection _connection, long	 _idAlarma) throws SQLException {
		CenopeAlarAlarmas refCenopeAlarAlarmas = new CenopeAlarAlarmas();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idAlarma);
		iIndex = iIndex + 1;
		java.sql.ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeAlarAlarmas.loadResultSet(rs);
		}
		else{
			refCenopeAlarAlarmas = null;
		}
		ps.close();
		return refCenopeAlarAlarmas;
	}
	
	/**
	 * Copies every column of the cursor's current row, fetched by name, into this object and then
	 * clears the modified flags. The caller positions the cursor; this method never moves it.
	 * wasNull refers to the most recent getter call, so each null flag has to be read right after
	 * its own column.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		//SQLInteger Field
		idAlarma = _rs.getLong("ID_ALARMA");
		// For SQL NULL getLong yields 0, so the null flag, not the value, records NULL.
		idAlarmaNull = _rs.wasNull();
		//CharString Field
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		//CharString Field
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		//DateField Field
		if (_rs.getDate("CREATE_DATE") != null) {
			createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		}
		else{
			createDate = null;
		}
		createDateNull = _rs.wasNull();
		//DateField Field
		if (_rs.getDate("UPDATE_DATE") != null) {
			updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		}
		else{
			updateDate = null;
		}
		updateDateNull = _rs.wasNull();
		//SQLInteger Field
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		//CharString Field
		desAlarma = _rs.getString("DES_ALARMA");
		desAlarmaNull = _rs.wasNull();
		//SQLInteger Field
		idNodoInstal = _rs.getLong("ID_NODO_INSTAL");
		idNodoInstalNull = _rs.wasNull();
		//SQLInteger Field
		idNodoGrupo = _rs.getLong("ID_NODO_GRUPO");
		idNodoGrupoNull = _rs.wasNull();
		//CharString Field
		tipoInstalacion = _rs.getString("TIPO_INSTALACION");
		tipoInstalacionNull = _rs.wasNull();
		//Timestamp Field
		if (_rs.getTimestamp("FEC_HOR_ALARMA_TS") != null) {
			fecHorAlarmaTs = _rs.getTimestamp("FEC_HOR_ALARMA_TS");
		}
		else{
			fecHorAlarmaTs = null;
		}
		fecHorAlarmaTsNull = _rs.wasNull();
		//SQLInteger Field
		idIndisp = _rs.getLong("ID_INDISP");
		idIndispNull = _rs.wasNull();
		//Timestamp Field
		if (_rs.getTimestamp("FEC_HOR_FIN_ALAR_TS") != null) {
			fecHorFinAlarTs = _rs.getTimestamp("FEC_HOR_FIN_ALAR_TS");
		}
		else{
			fecHorFinAlarTs = null;
		}
		fecHorFinAlarTsNull = _rs.wasNull();
		//SqlBoolean Field
		indIae = _rs.getBoolean("IND_IAE");
		indIaeNull = _rs.wasNull();
		//CharString Field
		codTipoAlarma = _rs.getString("COD_TIPO_ALARMA");
		codTipoAlarmaNull = _rs.wasNull();
		//CharString Field
		valorInicioAlarma = _rs.getString("VALOR_INICIO_ALARMA");
		valorInicioAlarmaNull = _rs.wasNull();
		//CharString Field
		valorFinAlarma = _rs.getString("VALOR_FIN_ALARMA");
		valorFinAlarmaNull = _rs.wasNull();
		//CharString Field
		codSubtipoAlarma = _rs.getString("COD_SUBTIPO_ALARMA");
		codSubtipoAlarmaNull = _rs.wasNull();
		//SqlBoolean Field
		indispPrincipal = _rs.getBoolean("INDISP_PRINCIPAL");
		indispPrincipalNull = _rs.wasNull();
		//SqlBoolean Field
		alarmaPulso = _rs.getBoolean("ALARMA_PULSO");
		alarmaPulsoNull = _rs.wasNull();
		//SqlBoolean Field
		indDoce = _rs.getBoolean("IND_DOCE");
		indDoceNull = _rs.wasNull();
		//SqlBoolean Field
		alarmaCom = _rs.getBoolean("ALARMA_COM");
		alarmaComNull = _rs.wasNull();
		//SQLInteger Field
		prioridad = _rs.getLong("PRIORIDAD");
		prioridadNull = _rs.wasNull();
		// With the flags cleared the object matches the row, so an immediate update runs no SQL
		// and later setters mark just the columns they touch.
		resetModifiedFlags();
	}
	
	/**
	 * Runs SELECT * with the caller's WHERE and ORDER BY text inserted verbatim, so both must be
	 * SQL fragments valid for this table; null or blank text omits its clause. All matching rows
	 * are loaded into a Vector of CenopeAlarAlarmas, empty when nothing matches, before the
	 * statement is closed.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_ALAR_ALARMAS "; 
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			// For _where 'PRIORIDAD > 2' and _sort 'FEC_HOR_ALARMA_TS' the query becomes 'SELECT *
			// FROM CENOPE_ALAR_ALARMAS WHERE PRIORIDAD > 2  ORDER BY FEC_HOR_ALARMA_TS '.
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeAlarAlarmases = new Vector();
		// The same ResultSet feeds each new object through loadResultSet, which reads whichever
		// row the cursor is on.
		while (ls_rs.next()) {
			CenopeAlarAlarmas myCenopeAlarAlarmas = new CenopeAlarAlarmas();
			myCenopeAlarAlarmas.loadResultSet(ls_rs);
			myCenopeAlarAlarmases.addElement(myCenopeAlarAlarmas);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeAlarAlarmases;
	}
	
	/**
	 * Builds the query as search does, but turns rows into objects one at a time as the caller
	 * iterates. The Statement and ResultSet stay open after this returns; the caller must call
	 * close() on the iterator to release both.
	 */
	public static ISQLIterator  searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_ALAR_ALARMAS "; 
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeAlarAlarmases = new SQLIterator(ls_rs);
		return itCenopeAlarAlarmases;
	}
	
	/**
	 * COUNT(*) without GROUP BY always yields exactly one row, so the result of next() is not
	 * checked; no matching rows give 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ALAR_ALARMAS "; 
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount;
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	
	/**
	 * _columnName is spliced into the SQL text, and the only callers are the public sum methods
	 * with their fixed column names. SUM over no rows or only NULLs yields SQL NULL, which
	 * getDouble returns as 0.0, so an empty match and a real zero sum look the same.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ALAR_ALARMAS "; 
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory;
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	
	/**
	 * Applies the aggregate named by _function to _columnName, both placed in the SQL text as
	 * given, and converts the result: BigDecimal becomes Double, Timestamp becomes java.sql.Date
	 * with the same milliseconds, other types are returned unchanged. The result is null when the
	 * aggregate is SQL NULL, as MAX or MIN over no matching rows is.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ALAR_ALARMAS "; 
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}
			else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	
	/**
	 * _columnName comes straight from the caller into the SQL text, so it must name a column of
	 * this table; result types follow functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	
	/**
	 * Wraps an open ResultSet with one row of lookahead: ne says whether the cursor sits on a row
	 * not yet handed out, so hasNext never moves the cursor and may be called any number of times.
	 */
	protected static class SQLIterator implements ISQLIterator {

		java.sql.ResultSet rs;
		boolean ne;

		public SQLIterator(java.sql.ResultSet _rs) throws SQLException {
			rs = _rs;
			// Moving to the first row here lets hasNext answer before any call to next; an empty
			// result makes hasNext false at once.
			ne = rs.next();
		}
		 
		/* (non-Javadoc)
		 * @see isf.persistence.ISQLIterator#hasNext()
		 */
		public boolean hasNext() throws SQLException {
			return ne;
		}
		
		/* (non-Javadoc)
		 * @see isf.persistence.ISQLIterator#next()
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeAlarAlarmas myCenopeAlarAlarmas = new CenopeAlarAlarmas();
				// The current row is loaded before the cursor advances, and ne is refreshed from
				// that advance for the next hasNext.
				myCenopeAlarAlarmas.loadResultSet(rs);
				ne = rs.next();
				return myCenopeAlarAlarmas;
			}
			// Calling next after the last row throws the unchecked NoSuchElementException rather
			// than returning null.
			throw new java.util.NoSuchElementException();
		}
		
		/* (non-Javadoc)
		 * @see isf.persistence.ISQLIterator#close()
		 */
		public void close() throws SQLException {
			// The Statement is fetched before the ResultSet is closed, because JDBC methods on a
			// closed ResultSet throw SQLException; closing it releases the statement
			// searchIterator left open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}
	
	/**
	 * Draws the next key from the sequence CENOPE_SEQ_ALAR_ALARMAS through the default generator
	 * on the given connection and stores it with setIdAlarma, so ID_ALARMA is marked modified and
	 * included by the next insert.
	 */
	public void newId(Connection _connection) throws SQLException {
		this.setIdAlarma(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_ALAR_ALARMAS", getClass().getName(), _connection));
	}
	
	/**
	 * Borrows a connection from the Pool singleton for the sequence call and hands it back in
	 * finally, also when the call throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

}

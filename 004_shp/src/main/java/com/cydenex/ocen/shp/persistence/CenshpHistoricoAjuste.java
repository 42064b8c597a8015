/*
 * Maps one row of table CENSHP_HISTORICO_AJUSTE to an object and runs its SQL over JDBC. Each
 * column is held as a value plus a Null flag and a Modified flag: setters raise both,
 * loadResultSet fills them from a query row and clears the Modified flags, and insert and update
 * build their column lists from the Modified ones plus OPTIMIST_LOCK. OPTIMIST_LOCK holds a row
 * version. insert starts it at 1, update matches the old value in its WHERE and writes the next
 * one, and delete matches it too. An object should therefore be read or inserted before it is
 * updated or deleted. Static helpers search, count and aggregate rows from caller-supplied WHERE
 * text.
 */
package com.cydenex.ocen.shp.persistence;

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

public class CenshpHistoricoAjuste {
	
	/**
	 * insertAll binds its 13 parameters in exactly this column order, with OPTIMIST_LOCK as the
	 * 13th. Reordering the list means reordering the binding steps in insertAll.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_HISTORICO_AJUSTE(ID_HISTORICO,ID_PROCESO,ESTADO,F_LD,FEC_HOR_ACT,COD_USUARIO_ACT,CAMPO,VALOR_ANTERIOR,VALOR_NUEVO,COD_AJUSTE,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Matching on OPTIMIST_LOCK as well as the key makes the delete affect no row when the stored
	 * version differs from the one this object holds.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSHP_HISTORICO_AJUSTE WHERE ID_HISTORICO=? AND OPTIMIST_LOCK=?";

	/**
	 * Also used by search and searchIterator, which keep only the text before "WHERE", giving
	 * "SELECT * FROM CENSHP_HISTORICO_AJUSTE ".
	 */
	private static final String SQL_READ = "SELECT * FROM CENSHP_HISTORICO_AJUSTE WHERE ID_HISTORICO=?";

	// Fields declaration
	private long idHistorico;
	/**
	 * Each column has a value, a Null flag and a Modified flag. The Null flags start true, so a
	 * fresh object stands for an all-NULL row. The Modified flags start false, so nothing is
	 * written until a setter runs.
	 */
	private boolean idHistoricoNull = true;
	/**
	 * Read by insert and update to decide whether ID_HISTORICO goes into the generated SQL. A
	 * column whose flag is false is left out entirely rather than written as NULL.
	 */
	private boolean idHistoricoModified = false;

	private long idProceso;
	private boolean idProcesoNull = true;
	private boolean idProcesoModified = false;

	private long estado;
	private boolean estadoNull = true;
	private boolean estadoModified = false;

	private String fLd;
	private boolean fLdNull = true;
	private boolean fLdModified = false;

	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private String campo;
	private boolean campoNull = true;
	private boolean campoModified = false;

	private double valorAnterior;
	private boolean valorAnteriorNull = true;
	private boolean valorAnteriorModified = false;

	private double valorNuevo;
	private boolean valorNuevoNull = true;
	private boolean valorNuevoModified = false;

	private long codAjuste;
	private boolean codAjusteNull = true;
	private boolean codAjusteModified = false;

	private java.sql.Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;

	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;


	/*
	* Accessor methods
	* @python:
	* Accessor Method
	* @:
	* @jp アクセスメソッド
	* @cn 访问方法
	*/
	public long getIdHistorico() {
		return idHistorico;
	}

	/*
	* Modifier methods
	* @python:
	* Alteration Method
	* @:
	* @jp 修正メソッド
	* @cn 修改方法
	*/
	public void setIdHistorico(long _idHistorico) {
		// Setting any value marks it modified and non-null, so the next insert or update writes it
		// even if it equals the stored value.
		this.idHistorico = _idHistorico;
		this.idHistoricoModified = true;
		this.idHistoricoNull = false;
	}

	/**
	 * The 0 is only a placeholder. Because Modified becomes true while Null stays true, insert and
	 * update bind SQL NULL for this column instead of 0.
	 */
	public void setNullIdHistorico() {
		this.idHistorico = 0;
		this.idHistoricoModified = true;
		this.idHistoricoNull = true;
	}

	/*
	 * Sums a column of type IDHISTORICO based on a conditional style.
	 * @param Conecction _connection
	 * @param String _where
	 * @return double
	 * the SUM column IDHISTORICO with style specify.
	 * @python:
	 * Sums a column of type IDHISTORICO based on a conditional style.
	 * @:
	 * @jp タイプIDHISTORICOの列が条件別に集計されました。
	 * @cn 基于条件风格对一列IDHISTORICO类型求和。
	 */
	public static double sumIdHistorico(Connection _connection, String _where)
			throws SQLException {
		// The sum goes through sumByCriteria, so with no matching rows or only NULLs the SQL SUM
		// is NULL and the returned value is 0.
		return sumByCriteria(_connection, _where, "ID_HISTORICO");
	}

	public boolean isNullIdHistorico() {
		return idHistoricoNull;
	}

	public long getIdProceso() {
		return idProceso;
	}

	/*
	* Modifier methods
	* @python:
	* Alteration Method
	* @:
	* @jp 修正メソッド
	* @cn 修改方法
	*/
	public void setIdProceso(long _idProceso) {
		this.idProceso = _idProceso;
		this.idProcesoModified = true;
		this.idProcesoNull = false;
	}

	public void setNullIdProceso() {
		// Same pattern as setNullIdHistorico: the stored 0 is never sent, because the Null flag
		// makes insert and update bind NULL.
		this.idProceso = 0;
		this.idProcesoModified = true;
		this.idProcesoNull = true;
	}

	/*
	 * Sums a column of type IDPROCESO based on a conditional style.
	 * @param Conecction _connection
	 * @param String _where
	 * @return double
	 * the SUM column IDPROCESO with style specify.
	 * @python:
	 * Sums a column of type IDPROCESO based on a conditional style.
	 * @:
	 * @jp タイプIDPROCESOの列が条件別に集計されました。
	 * @cn 基于条件风格对一列IDPROCESO类型求和。
	 */
	public static double sumIdProceso(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PROCESO");
	}

	public boolean isNullIdProceso() {
		return idProcesoNull;
	}

	public long getEstado() {
		return estado;
	}

	/*
	* Modifier methods
	* @python:
	* Alteration Method
	* @:
	* @jp 修正メソッド
	* @cn 修改方法
	*/
	public void setEstado(long _estado) {
		this.estado = _estado;
		this.estadoModified = true;
		this.estadoNull = false;
	}

	public void setNullEstado() {
		this.estado = 0;
		this.estadoModified = true;
		this.estadoNull = true;
	}

	/*
	 * Sums a column of type ESTADO based on a conditional style.
	 * @param Conecction _connection
	 * @param String _where
	 * @return double
	 * the SUM column ESTADO with style specify.
	 * @python:
	 * Sums a column of type ESTADO based on a conditional style.
	 * @:
	 * @jp タイプESTADOの列が条件別に集計されました。
	 * @cn 基于条件风格对一列ESTADO类型求和。
	 */
	public static double sumEstado(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ESTADO");
	}

	public boolean isNullEstado() {
		return estadoNull;
	}

	public String getFLd() {
		// Both a Java null and the literal text "null" come back as "", so callers cannot tell
		// them apart from an empty string. isNullFLd reports only the Java null case.
		if (fLd == null) {
			return "";
		}
		if (fLd.equals("null")) {
			return "";
		}
		return fLd;
	}

	/*
	* Modifier methods
	* @python:
	* Alteration Method
	* @:
	* @jp 修正メソッド
	* @cn 修改方法
	*/
	public void setFLd(String _fLd) {
		this.fLd = _fLd;
		this.fLdModified = true;
		// Passing null here behaves like setNullFLd: the column is marked modified and bound as
		// VARCHAR NULL.
		this.fLdNull = (this.fLd == null);
	}

	public void setNullFLd() {
		this.fLd = null;
		this.fLdModified = true;
		this.fLdNull = true;
	}

	public boolean isNullFLd() {
		return fLdNull;
	}

	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(java.sql.Date _fecHorAct) {
		// No transformation is applied. The full millisecond value, including time of day, is
		// later sent as a Timestamp by insert and update.
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Performs the same steps as setFecHorAct. Unlike the FecHorCreacion pair, neither variant
	 * alters the value before storing it.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	public String getCodUsuarioAct() {
		// A null value and the text "null" both read as "", in the same way as getFLd.
		if (codUsuarioAct == null) {
			return "";
		}
		if (codUsuarioAct.equals("null")) {
			return "";
		}
		return codUsuarioAct;
	}

	/*
	* Modifier methods
	* @python:
	* Alteration Method
	* @:
	* @jp 修正メソッド
	* @cn 修改方法
	*/
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	/*
	* Modifier methods
	* @python:
	* Alteration Method
	* @:
	* @jp 修正メソッド
	* @cn 修改方法
	*/
	public void setOptimistLock(long _optimistLock) {
		// insert and update also call this internally, so after a successful write the field
		// mirrors the version stored in OPTIMIST_LOCK.
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * A null version is held as 0. update still increments it, so a null lock leads to writing 1
	 * and matching OPTIMIST_LOCK=0 in its WHERE.
	 */
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/*
	 * Sums a column of type OPTIMISTLOCK based on a conditional style.
	 * @param Conecction _connection
	 * @param String _where
	 * @return double
	 * the SUM column OPTIMISTLOCK with style specify.
	 * @python:
	 * Sums a column of type OPTIMISTLOCK based on a conditional style.
	 * @:
	 * @jp タイプOPTIMISTLOCKの列が条件別に集計されました。
	 * @cn 基于条件风格对一列OPTIMISTLOCK类型求和。
	 */
	public static double sumOptimistLock(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public String getCampo() {
		// Null and the text "null" map to "", matching the other string getters.
		if (campo == null) {
			return "";
		}
		if (campo.equals("null")) {
			return "";
		}
		return campo;
	}

	/*
	* Modifier methods
	* @python:
	* Alteration Method
	* @:
	* @jp 修正メソッド
	* @cn 修改方法
	*/
	public void setCampo(String _campo) {
		this.campo = _campo;
		this.campoModified = true;
		this.campoNull = (this.campo == null);
	}

	public void setNullCampo() {
		this.campo = null;
		this.campoModified = true;
		this.campoNull = true;
	}

	public boolean isNullCampo() {
		return campoNull;
	}

	public double getValorAnterior() {
		return valorAnterior;
	}

	/*
	* Modifier methods
	* @python:
	* Alteration Method
	* @:
	* @jp 修正メソッド
	* @cn 修改方法
	*/
	public void setValorAnterior(double _valorAnterior) {
		// Stored as double and bound with setDouble, so a value such as 0.1 is written with binary
		// floating-point precision.
		this.valorAnterior = _valorAnterior;
		this.valorAnteriorModified = true;
		this.valorAnteriorNull = false;
	}

	public void setNullValorAnterior() {
		// The 0.0 is not written; the Null flag makes insert and update bind a DOUBLE NULL.
		this.valorAnterior = 0.0;
		this.valorAnteriorModified = true;
		this.valorAnteriorNull = true;
	}

	/*
	 * Sums a column of type VALORANTERIOR based on a conditional style.
	 * @param Conecction _connection
	 * @param String _where
	 * @return double
	 * the SUM column VALORANTERIOR with style specify.
	 * @python:
	 * Sums a column of type VALORANTERIOR based on a conditional style.
	 * @:
	 * @jp タイプVALORANTERIORの列が条件別に集計されました。
	 * @cn 基于条件风格对一列VALORANTERIOR类型求和。
	 */
	public static double sumValorAnterior(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "VALOR_ANTERIOR");
	}

	public boolean isNullValorAnterior() {
		return valorAnteriorNull;
	}

	public double getValorNuevo() {
		return valorNuevo;
	}

	/*
	* Modifier methods
	* @python:
	* Alteration Method
	* @:
	* @jp 修正メソッド
	* @cn 修改方法
	*/
	public void setValorNuevo(double _valorNuevo) {
		// Same handling as setValorAnterior: value, Modified set, Null cleared.
		this.valorNuevo = _valorNuevo;
		this.valorNuevoModified = true;
		this.valorNuevoNull = false;
	}

	public void setNullValorNuevo() {
		this.valorNuevo = 0.0;
		this.valorNuevoModified = true;
		this.valorNuevoNull = true;
	}

	/*
	 * Sums a column of type VALORNUEVO based on a conditional style.
	 * @param Conecction _connection
	 * @param String _where
	 * @return double
	 * the SUM column VALORNUEVO with style specify.
	 * @python:
	 * Sums a column of type VALORNUEVO based on a conditional style.
	 * @:
	 * @jp タイプVALORNUEVOの列が条件別に集計されました。
	 * @cn 基于条件风格对一列VALORNUEVO类型求和。
	 */
	public static double sumValorNuevo(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "VALOR_NUEVO");
	}

	public boolean isNullValorNuevo() {
		return valorNuevoNull;
	}

	public long getCodAjuste() {
		return codAjuste;
	}

	/*
	* Modifier methods
	* @python:
	* Alteration Method
	* @:
	* @jp 修正メソッド
	* @cn 修改方法
	*/
	public void setCodAjuste(long _codAjuste) {
		// Bound as NUMERIC through setLong by insert, insertAll and update.
		this.codAjuste = _codAjuste;
		this.codAjusteModified = true;
		this.codAjusteNull = false;
	}

	public void setNullCodAjuste() {
		this.codAjuste = 0;
		this.codAjusteModified = true;
		this.codAjusteNull = true;
	}

	/*
	 * Sums a column of type CODAJUSTE based on a conditional style.
	 * @param Conecction _connection
	 * @param String _where
	 * @return double
	 * the SUM column CODAJUSTE with style specify.
	 * @python:
	 * Sums a column of type CODAJUSTE based on a conditional style.
	 * @:
	 * @jp タイプCODAJUSTEの列が条件別に集計されました。
	 * @cn 基于条件风格对一列CODAJUSTE类型求和。
	 */
	public static double sumCodAjuste(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "COD_AJUSTE");
	}

	public boolean isNullCodAjuste() {
		return codAjusteNull;
	}

	public java.sql.Date getFecHorCreacion() {
		return fecHorCreacion;
	}

	/*
	* Modifier methods
	* @python:
	* Alteration Method
	* @:
	* @jp 修正メソッド
	* @cn 修改方法
	*/
	public void setFecHorCreacion(java.sql.Date _fecHorCreacion) {
		// The value first passes through SQLLanguageHelper.simpleDateWithoutTime. The Null flag is
		// then computed from that result, not from the argument.
		this.fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = (this.fecHorCreacion == null);
	}

	public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion) {
		// Stores the argument exactly as given, bypassing SQLLanguageHelper; copy uses this
		// variant so the copied value is not passed through it a second time.
		this.fecHorCreacion = _fecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = (this.fecHorCreacion == null);
	}

	public void setNullFecHorCreacion() {
		this.fecHorCreacion = null;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = true;
	}

	public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
	}

	public String getProgramaAct() {
		// Null and the text "null" map to "", as in the other string getters.
		if (programaAct == null) {
			return "";
		}
		if (programaAct.equals("null")) {
			return "";
		}
		return programaAct;
	}

	/*
	* Modifier methods
	* @python:
	* Alteration Method
	* @:
	* @jp 修正メソッド
	* @cn 修改方法
	*/
	public void setProgramaAct(String _programaAct) {
		this.programaAct = _programaAct;
		this.programaActModified = true;
		this.programaActNull = (this.programaAct == null);
	}

	public void setNullProgramaAct() {
		this.programaAct = null;
		this.programaActModified = true;
		this.programaActNull = true;
	}

	public boolean isNullProgramaAct() {
		return programaActNull;
	}


	public CenshpHistoricoAjuste copy() {

		// Every column is copied through a public setter, and each setter marks its column
		// modified. The copy therefore has all 13 Modified flags set and an insert of it would
		// write every column.
		CenshpHistoricoAjuste newObj = new CenshpHistoricoAjuste();

		if (this.idHistoricoNull) {
			newObj.setNullIdHistorico();
		}
		else {
			newObj.setIdHistorico(this.getIdHistorico());
		}

		if (this.idProcesoNull) {
			newObj.setNullIdProceso();
		}
		else {
			newObj.setIdProceso(this.getIdProceso());
		}

		if (this.estadoNull) {
			newObj.setNullEstado();
		}
		else {
			newObj.setEstado(this.getEstado());
		}

		// Non-null strings are copied through their getters, so a stored text "null" becomes "" in
		// the copy; the same holds for the other three string columns.
		if (this.fLdNull) {
			newObj.setNullFLd();
		}
		else {
			newObj.setFLd(this.getFLd());
		}

		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		}
		else {
			newObj.setFecHorAct(this.getFecHorAct());
		}

		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		}
		else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}

		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		}
		else {
			newObj.setOptimistLock(this.getOptimistLock());
		}

		if (this.campoNull) {
			newObj.setNullCampo();
		}
		else {
			newObj.setCampo(this.getCampo());
		}

		if (this.valorAnteriorNull) {
			newObj.setNullValorAnterior();
		}
		else {
			newObj.setValorAnterior(this.getValorAnterior());
		}

		if (this.valorNuevoNull) {
			newObj.setNullValorNuevo();
		}
		else {
			newObj.setValorNuevo(this.getValorNuevo());
		}

		if (this.codAjusteNull) {
			newObj.setNullCodAjuste();
		}
		else {
			newObj.setCodAjuste(this.getCodAjuste());
		}

		if (this.fecHorCreacionNull) {
			newObj.setNullFecHorCreacion();
		}
		else {
			// The Extended setter keeps the creation date as held, instead of passing it again
			// through SQLLanguageHelper.
			newObj.setFecHorCreacionExtended(this.getFecHorCreacion());
		}

		if (this.programaActNull) {
			newObj.setNullProgramaAct();
		}
		else {
			newObj.setProgramaAct(this.getProgramaAct());
		}

		return newObj;
	}

	/**
	 * Called after each successful insert, insertAll and update and at the end of loadResultSet.
	 * After it, only setters called later are picked up by the next update.
	 */
	protected void resetModifiedFlags() {
		idHistoricoModified = false;
		idProcesoModified = false;
		estadoModified = false;
		fLdModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		optimistLockModified = false;
		campoModified = false;
		valorAnteriorModified = false;
		valorNuevoModified = false;
		codAjusteModified = false;
		fecHorCreacionModified = false;
		programaActModified = false;
	}

	/**
	 * Used after delete, so that a later insert of the same object lists every column rather than
	 * only those changed since the last load.
	 */
	protected void setModifiedFlags() {
		idHistoricoModified = true;
		idProcesoModified = true;
		estadoModified = true;
		fLdModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		optimistLockModified = true;
		campoModified = true;
		valorAnteriorModified = true;
		valorNuevoModified = true;
		codAjusteModified = true;
		fecHorCreacionModified = true;
		programaActModified = true;
	}

	public boolean insert(Connection _connection) throws SQLException {

		StringBuffer strColumns = new StringBuffer(178);
		StringBuffer strValues = new StringBuffer(39);
		// The separator starts as a space and becomes a comma after the first column, so neither
		// list starts with a comma. The same variable drives both lists to keep them the same
		// length.
		char cFirstTime = ' ';

		// An untouched FEC_HOR_ACT is stamped with the current time, so every insert carries it. A
		// caller who called setNullFecHorAct keeps NULL, because that call also sets the Modified
		// flag.
		if (!fecHorActModified) {
			setFecHorAct(new Date(System.currentTimeMillis()));
		}

		if (idHistoricoModified) {
			// Column names are wrapped in double quotes, making them case-sensitive identifiers in
			// the generated SQL.
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_HISTORICO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idProcesoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PROCESO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (estadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fLdModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("F_LD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (campoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CAMPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (valorAnteriorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VALOR_ANTERIOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (valorNuevoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VALOR_NUEVO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (codAjusteModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_AJUSTE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fecHorCreacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (programaActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is appended unconditionally and last, so the column and value lists are
		// never empty. For example, with only setIdProceso and setCampo called, the columns become
		// ID_PROCESO, FEC_HOR_ACT, CAMPO and OPTIMIST_LOCK, with four placeholders.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// The numbers passed to the StringBuffer constructors are only starting capacities; each
		// buffer grows as text is appended.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENSHP_HISTORICO_AJUSTE(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(strSentence.toString());

			// Parameters must be bound in the same order and under the same Modified checks used
			// to build the column list. Any mismatch shifts every later index onto the wrong
			// column.
			if (idHistoricoModified) {
				if (idHistoricoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, idHistorico);;
				}
				iIndex++;
			}

			if (idProcesoModified) {
				if (idProcesoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, idProceso);;
				}
				iIndex++;
			}

			if (estadoModified) {
				if (estadoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, estado);;
				}
				iIndex++;
			}

			if (fLdModified) {
				if (fLdNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, fLd);;
				}
				iIndex++;
			}

			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				}
				else {
					// The java.sql.Date is sent as a Timestamp built from its milliseconds, so the
					// time of day it holds is sent instead of a date-only value.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));;
				}
				iIndex++;
			}

			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, codUsuarioAct);;
				}
				iIndex++;
			}

			if (campoModified) {
				if (campoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, campo);;
				}
				iIndex++;
			}

			if (valorAnteriorModified) {
				if (valorAnteriorNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				}
				else {
					ps.setDouble(iIndex, valorAnterior);;
				}
				iIndex++;
			}

			if (valorNuevoModified) {
				if (valorNuevoNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				}
				else {
					ps.setDouble(iIndex, valorNuevo);;
				}
				iIndex++;
			}

			if (codAjusteModified) {
				if (codAjusteNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, codAjuste);;
				}
				iIndex++;
			}

			if (fecHorCreacionModified) {
				if (fecHorCreacionNull) {
					ps.setNull(iIndex, Types.DATE);
				}
				else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));;
				}
				iIndex++;
			}

			if (programaActModified) {
				if (programaActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, programaAct);;
				}
				iIndex++;
			}

			// The last placeholder is always OPTIMIST_LOCK, and a new row always starts at version
			// 1; the object is set to match. In the four-column example above it is parameter 4.
			ps.setLong(iIndex, 1);;
			this.setOptimistLock(1);

			ps.executeUpdate();
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Flags are cleared only after executeUpdate returns. If the insert throws, they stay set
		// and a retry writes the same columns.
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all 13 columns from the Null flags regardless of the Modified flags. Unlike insert,
	 * it does not stamp FEC_HOR_ACT, so an untouched timestamp is written as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idHistoricoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, idHistorico);
			}
			iIndex++;

			if (idProcesoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, idProceso);
			}
			iIndex++;

			if (estadoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, estado);
			}
			iIndex++;

			if (fLdNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, fLd);
			}
			iIndex++;

			if (fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));;
			}
			iIndex++;

			if (codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;

			if (campoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, campo);
			}
			iIndex++;

			if (valorAnteriorNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			}
			else {
				ps.setDouble(iIndex, valorAnterior);
			}
			iIndex++;

			if (valorNuevoNull) {
				ps.setNull(iIndex, Types.DOUBLE);
			}
			else {
				ps.setDouble(iIndex, valorNuevo);
			}
			iIndex++;

			if (codAjusteNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, codAjuste);
			}
			iIndex++;

			if (fecHorCreacionNull) {
				ps.setNull(iIndex, Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));;
			}
			iIndex++;

			if (programaActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, programaAct);
			}
			iIndex++;

			// OPTIMIST_LOCK is the 13th parameter and, as in insert, always starts at 1.
			ps.setLong(iIndex, 1);;
			this.setOptimistLock(1);

			ps.executeUpdate();
		}
		finally {

			if (ps != null) {
				ps.close();
			}
		}
		this.resetModifiedFlags();
		return true;
	}

	public boolean update(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(204);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Holds the version written by this update. It is computed just before binding from the
		// current optimistLock.
		long lNextOptimistLock = 1;

		// Stamps FEC_HOR_ACT with the current time when the caller has not set it. Because this
		// leaves fecHorActModified true, at least one column is always listed.
		if (!fecHorActModified) {
			setFecHorAct(new Date(System.currentTimeMillis()));
		}

		if (idHistoricoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_HISTORICO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (idProcesoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PROCESO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (estadoModified) {
			strSet.append(cFirstTime);
			strSet.append("ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fLdModified) {
			strSet.append(cFirstTime);
			strSet.append("F_LD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (campoModified) {
			strSet.append(cFirstTime);
			strSet.append("CAMPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (valorAnteriorModified) {
			strSet.append(cFirstTime);
			strSet.append("VALOR_ANTERIOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (valorNuevoModified) {
			strSet.append(cFirstTime);
			strSet.append("VALOR_NUEVO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (codAjusteModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_AJUSTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fecHorCreacionModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (programaActModified) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// OPTIMIST_LOCK is always in the SET list, after all changed columns, so the row version
		// changes on every update.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// Given the FEC_HOR_ACT stamping above, this condition holds on every call.
		if (hasColumnToUpdate) {

			StringBuffer strSentence = new StringBuffer(76 + strSet.length());
			strSentence.append("UPDATE CENSHP_HISTORICO_AJUSTE SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ");
			// The row is matched by key and by the version this object last saw, which is the old
			// optimistLock, not the new one.
			strSentence.append("ID_HISTORICO=?");
			strSentence.append(" AND ");
			strSentence.append("OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idHistoricoModified) {
					if (idHistoricoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, idHistorico);
					}
					iIndex++;
				}

				if (idProcesoModified) {
					if (idProcesoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, idProceso);
					}
					iIndex++;
				}

				if (estadoModified) {
					if (estadoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, estado);
					}
					iIndex++;
				}

				if (fLdModified) {
					if (fLdNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, fLd);
					}
					iIndex++;
				}

				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));;
					}
					iIndex++;
				}

				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}

				if (campoModified) {
					if (campoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, campo);
					}
					iIndex++;
				}

				if (valorAnteriorModified) {
					if (valorAnteriorNull) {
						psUpdate.setNull(iIndex, Types.DOUBLE);
					}
					else {
						psUpdate.setDouble(iIndex, valorAnterior);
					}
					iIndex++;
				}

				if (valorNuevoModified) {
					if (valorNuevoNull) {
						psUpdate.setNull(iIndex, Types.DOUBLE);
					}
					else {
						psUpdate.setDouble(iIndex, valorNuevo);
					}
					iIndex++;
				}

				if (codAjusteModified) {
					if (codAjusteNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, codAjuste);
					}
					iIndex++;
				}

				if (fecHorCreacionModified) {
					if (fecHorCreacionNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));;
					}
					iIndex++;
				}

				if (programaActModified) {
					if (programaActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, programaAct);
					}
					iIndex++;
				}

				// The version cycles through 1 to 99: 5 becomes 6, 98 becomes 99, and 99 wraps to
				// 1. A null lock held as 0 becomes 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				}
				else {
					lNextOptimistLock = 1;
				}

				// The new version goes right after the last changed column, before the two WHERE
				// parameters.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				//where values
				psUpdate.setLong(iIndex, idHistorico);
				// The WHERE key is bound from the current idHistorico field, whether or not
				// setIdHistorico was called since the row was loaded.
				iIndex++;
				// Binding the old version means the update matches only if OPTIMIST_LOCK in the
				// row still equals what this object holds.
				psUpdate.setLong(iIndex, optimistLock);

				// Zero rows means the key is absent or the stored version differs from
				// optimistLock. The exception leaves the object's version and flags untouched, so
				// the caller can reload with read.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENSHP_HISTORICO_AJUSTE");
				}

			}
			finally {
				if (psUpdate != null) {
					psUpdate.close();
				}

			}

			// Only after a successful update does the object adopt the new version, keeping it in
			// step with the row for the next update or delete.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();

		}

		return true;
	}

	/**
	 * Deletes by key and current version, so the object must hold the version stored in the row,
	 * as it does after read, insert or update.
	 */
	public boolean delete(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idHistorico);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// No matching row, because it is gone or its version differs, raises the exception
			// instead of returning false.
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENSHP_HISTORICO_AJUSTE");
			}
		}
		finally {

			if (ps != null) {
				ps.close();
			}
		}
		// All columns are marked modified so that inserting the same object again writes every
		// column.
		this.setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the key, or a freshly loaded object with clean Modified flags
	 * when one exists.
	 */
	public static CenshpHistoricoAjuste read(Connection _connection, long _idHistorico)
			throws SQLException {
		CenshpHistoricoAjuste refCenshpHistoricoAjuste = new CenshpHistoricoAjuste();
		PreparedStatement ps = null;
		int iIndex = 1;
		// Only the key is bound; SQL_READ selects every column, which loadResultSet then reads by
		// name.
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idHistorico);
		iIndex++;

		ResultSet rs = ps.executeQuery();

		if (rs.next()) {
			refCenshpHistoricoAjuste.loadResultSet(rs);
		}
		else {
			refCenshpHistoricoAjuste = null;
		}

		ps.close();

		return refCenshpHistoricoAjuste;

	}

	/**
	 * Reads each column by name from the current row of _rs without moving the cursor, so the
	 * caller positions it with next() first.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {

		this.idHistorico = _rs.getLong("ID_HISTORICO");
		// wasNull reports on the most recent get call, so each check must come directly after the
		// read of its own column.
		this.idHistoricoNull = _rs.wasNull();

		this.idProceso = _rs.getLong("ID_PROCESO");
		this.idProcesoNull = _rs.wasNull();

		this.estado = _rs.getLong("ESTADO");
		this.estadoNull = _rs.wasNull();

		this.fLd = _rs.getString("F_LD");
		this.fLdNull = _rs.wasNull();

		// The date is fetched a second time to copy its milliseconds into a new java.sql.Date. The
		// wasNull below then refers to that second fetch.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			this.fecHorAct = new java.sql.Date((_rs.getDate("FEC_HOR_ACT"))
					.getTime());
		}
		else {
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();

		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();

		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();

		this.campo = _rs.getString("CAMPO");
		this.campoNull = _rs.wasNull();

		this.valorAnterior = _rs.getDouble("VALOR_ANTERIOR");
		this.valorAnteriorNull = _rs.wasNull();

		this.valorNuevo = _rs.getDouble("VALOR_NUEVO");
		this.valorNuevoNull = _rs.wasNull();

		this.codAjuste = _rs.getLong("COD_AJUSTE");
		this.codAjusteNull = _rs.wasNull();

		if (_rs.getDate("FEC_HOR_CREACION") != null) {
			this.fecHorCreacion = new java.sql.Date((_rs
					.getDate("FEC_HOR_CREACION")).getTime());
		}
		else {
			this.fecHorCreacion = null;
		}
		this.fecHorCreacionNull = _rs.wasNull();

		this.programaAct = _rs.getString("PROGRAMA_ACT");
		this.programaActNull = _rs.wasNull();
		// Clearing the flags last means a loaded object writes nothing but FEC_HOR_ACT and
		// OPTIMIST_LOCK on update until setters are called.
		this.resetModifiedFlags();

	}

	/**
	 * Returns a Vector of loaded objects, empty when nothing matches. _where and _sort are
	 * appended as SQL text without parameters, and a null or blank value omits that clause.
	 */
	public static Vector search(Connection _connection, String _where,
			String _sort) throws SQLException {

		String query = SQL_READ.substring(0, SQL_READ.indexOf("WHERE"));
		
		if (_where != null && _where.trim().length() > 0) {
			// For example, _where "ESTADO=1" and _sort "FEC_HOR_ACT DESC" give "SELECT * FROM
			// CENSHP_HISTORICO_AJUSTE WHERE ESTADO=1  ORDER BY FEC_HOR_ACT DESC ".
			query += "WHERE " + _where + " ";
		}

		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenshpHistoricoAjustees = new Vector();
		CenshpHistoricoAjuste myCenshpHistoricoAjuste;

		// Each row gets a new object, so the returned elements share no state.
		while (ls_rs.next()) {
			myCenshpHistoricoAjuste = new CenshpHistoricoAjuste();
			myCenshpHistoricoAjuste.loadResultSet(ls_rs);
			myCenshpHistoricoAjustees.addElement(myCenshpHistoricoAjuste);
		}

		// The whole result is read into memory before the result set and statement are closed.
		ls_rs.close();
		myStatement.close();

		return myCenshpHistoricoAjustees;
	}

	/*
	 * Retrieves an iterator for a search.
	 * @param Conecction _connection
	 * @param String _where
	 * @param String _sort
	 * @return ISQLIterator
	 * an iterator for a search.  You should call hasNext() and next() methods to determine when iteration should stop and to do something within iteration loop.
	 * @python:
	 * Retrieves an iterator for a search.
	 * @:
	 * @jp 検索のためのイテレータを取得
	 * @cn为搜索检索一个迭代器。
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where,
			String _sort) throws SQLException {

		// The query is built exactly as in search.
		String query = SQL_READ.substring(0, SQL_READ.indexOf("WHERE"));
		
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);
		// The Statement and ResultSet stay open and pass to the iterator. The caller must call its
		// close method, which closes both.
		ISQLIterator itCenshpHistoricoAjustees = new SQLIterator(ls_rs);
		
		return itCenshpHistoricoAjustees;
	}

	public static long countByCriteria(Connection _connection, String _where)
			throws SQLException {

		// COUNT(*) always yields exactly one row, even when nothing matches, so the single next()
		// below always lands on it.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_HISTORICO_AJUSTE ";

		if (_where != null && _where.trim().length() > 0) {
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
	 * Backs every sumXxx method. _columnName is placed directly into SUM(...), and a blank or null
	 * _where sums over the whole table.
	 */
	private static double sumByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {

		String query = "SELECT SUM(" + _columnName
				+ ") AS SUMATORY FROM CENSHP_HISTORICO_AJUSTE ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();

		// With no matching rows SUM returns SQL NULL, and getDouble reports that as 0.0.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/**
	 * _function and _columnName are inserted as SQL text, so any aggregate and column the database
	 * accepts can be used; max and min pass "MAX" and "MIN".
	 */
	private static Object functionByCriteria(Connection _connection, String _where,
			String _columnName, String _function) throws SQLException {

		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENSHP_HISTORICO_AJUSTE ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;

		// An aggregate without GROUP BY yields one row. The value is null when no rows match,
		// because getObject returns null for SQL NULL.
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results returned as BigDecimal become Double, and Timestamp results become
			// java.sql.Date; any other type is returned as the driver gives it.
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(
						((BigDecimal) obj_result).doubleValue());
			}
			else if (obj_result instanceof Timestamp) {
				obj_result = new java.sql.Date(
						((Timestamp) obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * For example, maxByCriteria(conn, "ID_PROCESO=7", "FEC_HOR_ACT") returns a java.sql.Date when
	 * the driver reports the maximum as a Timestamp, or null when no row has ID_PROCESO 7.
	 */
	public static Object maxByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {

		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {

		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENSHP_SEQ_HISTORICO_AJUSTE and stores it through
	 * setIdHistorico, which marks the key as modified for the next insert.
	 */
	public void newId(Connection _connection) throws SQLException {

		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENSHP_SEQ_HISTORICO_AJUSTE.NEXTVAL FROM DUAL");

			// If the query returns no row, idHistorico keeps its previous value and Null flag.
			if (rs.next()) {
				setIdHistorico(rs.getLong(1));
			}

			rs.close();
		}
		finally {
			// Closing the statement in finally also releases its result set when the query or
			// next() throws before rs.close runs.
			if (st != null) {
				st.close();
			}
		}

	}

	/**
	 * Uses a connection from the shared Pool only for the sequence read. It returns the connection
	 * with freeConnection in finally, even when the query throws.
	 */
	public void newId() throws SQLException {

		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			this.newId(conn);
		}
		finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}

	}

	/**
	 * Internal class SQLIterator, implement ISQLIterator interface.
	 */
	protected static class SQLIterator implements ISQLIterator {

		/**
		 * Owned by the iterator from construction until close, which releases both this result set
		 * and the Statement that produced it.
		 */
		ResultSet rs;
		/**
		 * Holds whether rs is on a row not yet returned. It is computed one step ahead, so hasNext
		 * never moves the cursor.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			// Advancing once here places the cursor on the first row. With an empty result, ne is
			// false and the first next() throws.
			this.ne = this.rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row, then advances. With two rows, the first call returns row 1 with
		 * ne still true, the second returns row 2 with ne false, and a third call throws
		 * NoSuchElementException.
		 */
		public Object next() throws SQLException {

			if (hasNext()) {
				CenshpHistoricoAjuste myCenshpHistoricoAjuste = new CenshpHistoricoAjuste();
				myCenshpHistoricoAjuste.loadResultSet(rs);
				ne = rs.next();
				return myCenshpHistoricoAjuste;
			}
			else {
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException {
			// The Statement is obtained before the result set is closed, so both can be released;
			// searchIterator leaves them open for this method.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}

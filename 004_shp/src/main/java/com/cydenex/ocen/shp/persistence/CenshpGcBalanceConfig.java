/*
 * Maps one row of table CENSHP_GC_BALANCE_CONFIG to a mutable Java object and moves it to and from
 * the database through JDBC. Each column is held as a value, a null flag and a modified flag.
 * Setters raise the modified flag, while loadResultSet and successful writes clear it. insert and
 * update build their SQL from only the modified columns and bind parameters in that same column
 * order. Writes carry an OPTIMIST_LOCK counter: insert starts it at 1, and update and delete match
 * on the lock held in memory, so a row written by someone else since it was loaded makes them
 * throw. Static helpers run searches, counts, sums and MIN/MAX over the table from a
 * caller-supplied WHERE fragment, and SQLIterator streams search results row by row.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance starts with every column null and unmodified. Instances from read, search and the
 * iterator come back with their modified flags cleared by loadResultSet, so they write only what
 * is set on them afterwards.
 */
public class CenshpGcBalanceConfig {
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_GC_BALANCE_CONFIG(ID_GC_BALANCE_CONFIG,COD_USUARIO_ACT,DESCRIPCION,COD_TIPO_BALANCE,COD_FORMULA,POSICION_BALANCE,VISIBLE,FEC_HOR_ACT,FEC_HOR_CREACCION,PROGRAMA_ACT,TOTAL,NIVEL_DEPENDENCIA,MASCARA,DECIMALES,POR_CONTRATO,DESGLOSE,INFRAESTRUCTURA,PUNTO_CONEX,IND_BLOQUEO,IND_INVOKE_MODE_FUNCTION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENSHP_GC_BALANCE_CONFIG WHERE ID_GC_BALANCE_CONFIG=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENSHP_GC_BALANCE_CONFIG WHERE ID_GC_BALANCE_CONFIG=?";

	/**
	 * Each column uses three fields: the raw value, a Null flag that starts true, and a Modified
	 * flag that starts false. A primitive alone cannot express SQL NULL, so the Null flag decides
	 * whether writes bind NULL. The Modified flag decides whether insert and update include the
	 * column at all.
	 */
	private long idGcBalanceConfig;
	private boolean idGcBalanceConfigNull = true;
	private boolean idGcBalanceConfigModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	/**
	 * Version counter for optimistic locking. Unlike the other columns, insert and update always
	 * write it, whatever its Modified flag. update and delete put the value held here in their
	 * WHERE clause, so it must be the value last read or written for the row.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private String descripcion;
	private boolean descripcionNull = true;
	private boolean descripcionModified = false;

	private String codTipoBalance;
	private boolean codTipoBalanceNull = true;
	private boolean codTipoBalanceModified = false;

	private String codFormula;
	private boolean codFormulaNull = true;
	private boolean codFormulaModified = false;

	private long posicionBalance;
	private boolean posicionBalanceNull = true;
	private boolean posicionBalanceModified = false;

	private long visible;
	private boolean visibleNull = true;
	private boolean visibleModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private Date fecHorCreaccion;
	private boolean fecHorCreaccionNull = true;
	private boolean fecHorCreaccionModified = false;

	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;

	private long total;
	private boolean totalNull = true;
	private boolean totalModified = false;

	private long nivelDependencia;
	private boolean nivelDependenciaNull = true;
	private boolean nivelDependenciaModified = false;

	private String mascara;
	private boolean mascaraNull = true;
	private boolean mascaraModified = false;

	private long decimales;
	private boolean decimalesNull = true;
	private boolean decimalesModified = false;

	private long porContrato;
	private boolean porContratoNull = true;
	private boolean porContratoModified = false;

	private long desglose;
	private boolean desgloseNull = true;
	private boolean desgloseModified = false;

	private long infraestructura;
	private boolean infraestructuraNull = true;
	private boolean infraestructuraModified = false;

	private long puntoConex;
	private boolean puntoConexNull = true;
	private boolean puntoConexModified = false;

	/**
	 * Stored in the database as a number: writes bind 1 for true and 0 for false, and
	 * loadResultSet reads it back through getBoolean.
	 */
	private boolean indBloqueo;
	private boolean indBloqueoNull = true;
	private boolean indBloqueoModified = false;

	private boolean indInvokeModeFunction;
	private boolean indInvokeModeFunctionNull = true;
	private boolean indInvokeModeFunctionModified = false;

	public long getIdGcBalanceConfig() {
		return this.idGcBalanceConfig;
	}

	/**
	 * Each setter for a primitive column marks it modified and non-null, so the next insert or
	 * update includes it. Any long is accepted, including 0, and the value is stored as given.
	 */
	public void setIdGcBalanceConfig(long _idGcBalanceConfig) {
		this.idGcBalanceConfig = _idGcBalanceConfig;
		this.idGcBalanceConfigModified = true;
		this.idGcBalanceConfigNull = false;
	}

	/**
	 * Zeroes the value and marks the column null and modified, so the next write binds SQL NULL
	 * rather than 0.
	 */
	public void setNullIdGcBalanceConfig() {
		this.idGcBalanceConfig = 0L;
		this.idGcBalanceConfigModified = true;
		this.idGcBalanceConfigNull = true;
	}

	/**
	 * Delegates to sumByCriteria with this column's name; the other sum methods work the same way
	 * for their own columns.
	 */
	public static double sumIdGcBalanceConfig(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_GC_BALANCE_CONFIG");
	}

	public boolean isNullIdGcBalanceConfig() {
		return this.idGcBalanceConfigNull;
	}

	/**
	 * String getters turn both Java null and the literal text "null" into an empty string. A
	 * caller therefore cannot tell these from a real empty value; isNullCodUsuarioAct is the test
	 * for SQL NULL.
	 */
	public String getCodUsuarioAct() {
		if (this.codUsuarioAct == null) {
			return "";
		}
		if (this.codUsuarioAct.equals("null")) {
			return "";
		}
		return this.codUsuarioAct;
	}

	/**
	 * The null flag follows the argument, so passing null acts like setNullCodUsuarioAct. Passing
	 * the text "null" leaves the flag false and writes that text to the database, even though the
	 * getter then returns "".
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
		return this.codUsuarioActNull;
	}

	/**
	 * Holds the value last read or written: 1 after insert, and the next value computed there
	 * after update.
	 */
	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * Overwriting the lock by hand changes what the next update or delete matches on. insert
	 * ignores it and always writes 1.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0L;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	public String getDescripcion() {
		if (this.descripcion == null) {
			return "";
		}
		if (this.descripcion.equals("null")) {
			return "";
		}
		return this.descripcion;
	}

	public void setDescripcion(String _descripcion) {
		this.descripcion = _descripcion;
		this.descripcionModified = true;
		this.descripcionNull = (this.descripcion == null);
	}

	public void setNullDescripcion() {
		this.descripcion = null;
		this.descripcionModified = true;
		this.descripcionNull = true;
	}

	public boolean isNullDescripcion() {
		return this.descripcionNull;
	}

	public String getCodTipoBalance() {
		if (this.codTipoBalance == null) {
			return "";
		}
		if (this.codTipoBalance.equals("null")) {
			return "";
		}
		return this.codTipoBalance;
	}

	public void setCodTipoBalance(String _codTipoBalance) {
		this.codTipoBalance = _codTipoBalance;
		this.codTipoBalanceModified = true;
		this.codTipoBalanceNull = (this.codTipoBalance == null);
	}

	public void setNullCodTipoBalance() {
		this.codTipoBalance = null;
		this.codTipoBalanceModified = true;
		this.codTipoBalanceNull = true;
	}

	public boolean isNullCodTipoBalance() {
		return this.codTipoBalanceNull;
	}

	public String getCodFormula() {
		if (this.codFormula == null) {
			return "";
		}
		if (this.codFormula.equals("null")) {
			return "";
		}
		return this.codFormula;
	}

	public void setCodFormula(String _codFormula) {
		this.codFormula = _codFormula;
		this.codFormulaModified = true;
		this.codFormulaNull = (this.codFormula == null);
	}

	public void setNullCodFormula() {
		this.codFormula = null;
		this.codFormulaModified = true;
		this.codFormulaNull = true;
	}

	public boolean isNullCodFormula() {
		return this.codFormulaNull;
	}

	/**
	 * For a null column this returns 0, both after setNullPosicionBalance and after loading a
	 * NULL, because getLong yields 0. Only isNullPosicionBalance tells NULL from a stored 0; the
	 * other long getters behave the same.
	 */
	public long getPosicionBalance() {
		return this.posicionBalance;
	}

	public void setPosicionBalance(long _posicionBalance) {
		this.posicionBalance = _posicionBalance;
		this.posicionBalanceModified = true;
		this.posicionBalanceNull = false;
	}

	public void setNullPosicionBalance() {
		this.posicionBalance = 0L;
		this.posicionBalanceModified = true;
		this.posicionBalanceNull = true;
	}

	public static double sumPosicionBalance(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "POSICION_BALANCE");
	}

	public boolean isNullPosicionBalance() {
		return this.posicionBalanceNull;
	}

	public long getVisible() {
		return this.visible;
	}

	public void setVisible(long _visible) {
		this.visible = _visible;
		this.visibleModified = true;
		this.visibleNull = false;
	}

	public void setNullVisible() {
		this.visible = 0L;
		this.visibleModified = true;
		this.visibleNull = true;
	}

	public static double sumVisible(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "VISIBLE");
	}

	public boolean isNullVisible() {
		return this.visibleNull;
	}

	/**
	 * Returns the held Date instance itself, so changing it through the caller also changes the
	 * value this object will write.
	 */
	public Date getFecHorAct() {
		return this.fecHorAct;
	}

	/**
	 * Stores the argument unchanged, exactly as setFecHorActExtended does. insert and update fill
	 * this column with the current time whenever no setter has marked it modified since the last
	 * load or write.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	public void setFecHorActExtended(Date _fecHorAct) {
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
		return this.fecHorActNull;
	}

	public Date getFecHorCreaccion() {
		return this.fecHorCreaccion;
	}

	/**
	 * Unlike the other date setters, this passes the value through
	 * SQLLanguageHelper.simpleDateWithoutTime before storing it. The null flag is then taken from
	 * that call's result rather than from the argument.
	 */
	public void setFecHorCreaccion(Date _fecHorCreaccion) {
		this.fecHorCreaccion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreaccion);
		this.fecHorCreaccionModified = true;
		this.fecHorCreaccionNull = (this.fecHorCreaccion == null);
	}

	/**
	 * Stores the argument unchanged. copy uses this form so the copy keeps the exact value already
	 * held instead of passing it through the helper a second time.
	 */
	public void setFecHorCreaccionExtended(Date _fecHorCreaccion) {
		this.fecHorCreaccion = _fecHorCreaccion;
		this.fecHorCreaccionModified = true;
		this.fecHorCreaccionNull = (this.fecHorCreaccion == null);
	}

	public void setNullFecHorCreaccion() {
		this.fecHorCreaccion = null;
		this.fecHorCreaccionModified = true;
		this.fecHorCreaccionNull = true;
	}

	public boolean isNullFecHorCreaccion() {
		return this.fecHorCreaccionNull;
	}

	public String getProgramaAct() {
		if (this.programaAct == null) {
			return "";
		}
		if (this.programaAct.equals("null")) {
			return "";
		}
		return this.programaAct;
	}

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
		return this.programaActNull;
	}

	public long getTotal() {
		return this.total;
	}

	public void setTotal(long _total) {
		this.total = _total;
		this.totalModified = true;
		this.totalNull = false;
	}

	public void setNullTotal() {
		this.total = 0L;
		this.totalModified = true;
		this.totalNull = true;
	}

	public static double sumTotal(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "TOTAL");
	}

	public boolean isNullTotal() {
		return this.totalNull;
	}

	public long getNivelDependencia() {
		return this.nivelDependencia;
	}

	public void setNivelDependencia(long _nivelDependencia) {
		this.nivelDependencia = _nivelDependencia;
		this.nivelDependenciaModified = true;
		this.nivelDependenciaNull = false;
	}

	public void setNullNivelDependencia() {
		this.nivelDependencia = 0L;
		this.nivelDependenciaModified = true;
		this.nivelDependenciaNull = true;
	}

	public static double sumNivelDependencia(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "NIVEL_DEPENDENCIA");
	}

	public boolean isNullNivelDependencia() {
		return this.nivelDependenciaNull;
	}

	public String getMascara() {
		if (this.mascara == null) {
			return "";
		}
		if (this.mascara.equals("null")) {
			return "";
		}
		return this.mascara;
	}

	public void setMascara(String _mascara) {
		this.mascara = _mascara;
		this.mascaraModified = true;
		this.mascaraNull = (this.mascara == null);
	}

	public void setNullMascara() {
		this.mascara = null;
		this.mascaraModified = true;
		this.mascaraNull = true;
	}

	public boolean isNullMascara() {
		return this.mascaraNull;
	}

	public long getDecimales() {
		return this.decimales;
	}

	public void setDecimales(long _decimales) {
		this.decimales = _decimales;
		this.decimalesModified = true;
		this.decimalesNull = false;
	}

	public void setNullDecimales() {
		this.decimales = 0L;
		this.decimalesModified = true;
		this.decimalesNull = true;
	}

	public static double sumDecimales(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "DECIMALES");
	}

	public boolean isNullDecimales() {
		return this.decimalesNull;
	}

	public long getPorContrato() {
		return this.porContrato;
	}

	public void setPorContrato(long _porContrato) {
		this.porContrato = _porContrato;
		this.porContratoModified = true;
		this.porContratoNull = false;
	}

	public void setNullPorContrato() {
		this.porContrato = 0L;
		this.porContratoModified = true;
		this.porContratoNull = true;
	}

	public static double sumPorContrato(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "POR_CONTRATO");
	}

	public boolean isNullPorContrato() {
		return this.porContratoNull;
	}

	public long getDesglose() {
		return this.desglose;
	}

	public void setDesglose(long _desglose) {
		this.desglose = _desglose;
		this.desgloseModified = true;
		this.desgloseNull = false;
	}

	public void setNullDesglose() {
		this.desglose = 0L;
		this.desgloseModified = true;
		this.desgloseNull = true;
	}

	public static double sumDesglose(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "DESGLOSE");
	}

	public boolean isNullDesglose() {
		return this.desgloseNull;
	}

	public long getInfraestructura() {
		return this.infraestructura;
	}

	public void setInfraestructura(long _infraestructura) {
		this.infraestructura = _infraestructura;
		this.infraestructuraModified = true;
		this.infraestructuraNull = false;
	}

	public void setNullInfraestructura() {
		this.infraestructura = 0L;
		this.infraestructuraModified = true;
		this.infraestructuraNull = true;
	}

	public static double sumInfraestructura(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "INFRAESTRUCTURA");
	}

	public boolean isNullInfraestructura() {
		return this.infraestructuraNull;
	}

	public long getPuntoConex() {
		return this.puntoConex;
	}

	public void setPuntoConex(long _puntoConex) {
		this.puntoConex = _puntoConex;
		this.puntoConexModified = true;
		this.puntoConexNull = false;
	}

	public void setNullPuntoConex() {
		this.puntoConex = 0L;
		this.puntoConexModified = true;
		this.puntoConexNull = true;
	}

	public static double sumPuntoConex(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "PUNTO_CONEX");
	}

	public boolean isNullPuntoConex() {
		return this.puntoConexNull;
	}

	/**
	 * Returns false for a null flag as well, so isNullIndBloqueo is needed to tell NULL from a
	 * stored 0.
	 */
	public boolean getIndBloqueo() {
		return this.indBloqueo;
	}

	public void setIndBloqueo(boolean _indBloqueo) {
		this.indBloqueo = _indBloqueo;
		this.indBloqueoModified = true;
		this.indBloqueoNull = false;
	}

	/**
	 * Resets the value to false with the null flag set: getIndBloqueo then reads false, while
	 * writes bind NULL.
	 */
	public void setNullIndBloqueo() {
		this.indBloqueo = false;
		this.indBloqueoModified = true;
		this.indBloqueoNull = true;
	}

	/**
	 * Writes store this flag as 1 or 0, so over rows holding only those values the sum counts the
	 * true ones. For stored values 1, 0 and 1 the result is 2.0.
	 */
	public static double sumIndBloqueo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_BLOQUEO");
	}

	public boolean isNullIndBloqueo() {
		return this.indBloqueoNull;
	}

	public boolean getIndInvokeModeFunction() {
		return this.indInvokeModeFunction;
	}

	public void setIndInvokeModeFunction(boolean _indInvokeModeFunction) {
		this.indInvokeModeFunction = _indInvokeModeFunction;
		this.indInvokeModeFunctionModified = true;
		this.indInvokeModeFunctionNull = false;
	}

	public void setNullIndInvokeModeFunction() {
		this.indInvokeModeFunction = false;
		this.indInvokeModeFunctionModified = true;
		this.indInvokeModeFunctionNull = true;
	}

	public static double sumIndInvokeModeFunction(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_INVOKE_MODE_FUNCTION");
	}

	public boolean isNullIndInvokeModeFunction() {
		return this.indInvokeModeFunctionNull;
	}

	/**
	 * Builds the new instance through the public setters, so every column of the copy is marked
	 * modified and inserting the copy writes all of them. Null columns stay null through the
	 * setNull methods. String columns pass through the getters, so a held literal "null" reaches
	 * the copy as "" and is flagged non-null. The id and lock are copied too, so an update on the
	 * copy matches the same row version.
	 */
	public CenshpGcBalanceConfig copy() {
		CenshpGcBalanceConfig newObj = new CenshpGcBalanceConfig();
		if (this.idGcBalanceConfigNull) {
			newObj.setNullIdGcBalanceConfig();
		} else {
			newObj.setIdGcBalanceConfig(getIdGcBalanceConfig());
		}
		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (this.descripcionNull) {
			newObj.setNullDescripcion();
		} else {
			newObj.setDescripcion(getDescripcion());
		}
		if (this.codTipoBalanceNull) {
			newObj.setNullCodTipoBalance();
		} else {
			newObj.setCodTipoBalance(getCodTipoBalance());
		}
		if (this.codFormulaNull) {
			newObj.setNullCodFormula();
		} else {
			newObj.setCodFormula(getCodFormula());
		}
		if (this.posicionBalanceNull) {
			newObj.setNullPosicionBalance();
		} else {
			newObj.setPosicionBalance(getPosicionBalance());
		}
		if (this.visibleNull) {
			newObj.setNullVisible();
		} else {
			newObj.setVisible(getVisible());
		}
		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct(getFecHorAct());
		}
		if (this.fecHorCreaccionNull) {
			newObj.setNullFecHorCreaccion();
		} else {
			newObj.setFecHorCreaccionExtended(getFecHorCreaccion());
		}
		if (this.programaActNull) {
			newObj.setNullProgramaAct();
		} else {
			newObj.setProgramaAct(getProgramaAct());
		}
		if (this.totalNull) {
			newObj.setNullTotal();
		} else {
			newObj.setTotal(getTotal());
		}
		if (this.nivelDependenciaNull) {
			newObj.setNullNivelDependencia();
		} else {
			newObj.setNivelDependencia(getNivelDependencia());
		}
		if (this.mascaraNull) {
			newObj.setNullMascara();
		} else {
			newObj.setMascara(getMascara());
		}
		if (this.decimalesNull) {
			newObj.setNullDecimales();
		} else {
			newObj.setDecimales(getDecimales());
		}
		if (this.porContratoNull) {
			newObj.setNullPorContrato();
		} else {
			newObj.setPorContrato(getPorContrato());
		}
		if (this.desgloseNull) {
			newObj.setNullDesglose();
		} else {
			newObj.setDesglose(getDesglose());
		}
		if (this.infraestructuraNull) {
			newObj.setNullInfraestructura();
		} else {
			newObj.setInfraestructura(getInfraestructura());
		}
		if (this.puntoConexNull) {
			newObj.setNullPuntoConex();
		} else {
			newObj.setPuntoConex(getPuntoConex());
		}
		if (this.indBloqueoNull) {
			newObj.setNullIndBloqueo();
		} else {
			newObj.setIndBloqueo(getIndBloqueo());
		}
		if (this.indInvokeModeFunctionNull) {
			newObj.setNullIndInvokeModeFunction();
		} else {
			newObj.setIndInvokeModeFunction(getIndInvokeModeFunction());
		}
		return newObj;
	}

	/**
	 * Called after a load and after each successful insert or update, so the next write sends only
	 * the columns changed after that point.
	 */
	protected void resetModifiedFlags() {
		this.idGcBalanceConfigModified = false;
		this.codUsuarioActModified = false;
		this.optimistLockModified = false;
		this.descripcionModified = false;
		this.codTipoBalanceModified = false;
		this.codFormulaModified = false;
		this.posicionBalanceModified = false;
		this.visibleModified = false;
		this.fecHorActModified = false;
		this.fecHorCreaccionModified = false;
		this.programaActModified = false;
		this.totalModified = false;
		this.nivelDependenciaModified = false;
		this.mascaraModified = false;
		this.decimalesModified = false;
		this.porContratoModified = false;
		this.desgloseModified = false;
		this.infraestructuraModified = false;
		this.puntoConexModified = false;
		this.indBloqueoModified = false;
		this.indInvokeModeFunctionModified = false;
	}

	/**
	 * Used after delete so that every column is flagged again. A later insert of the same object
	 * then writes all of its columns back.
	 */
	protected void setModifiedFlags() {
		this.idGcBalanceConfigModified = true;
		this.codUsuarioActModified = true;
		this.optimistLockModified = true;
		this.descripcionModified = true;
		this.codTipoBalanceModified = true;
		this.codFormulaModified = true;
		this.posicionBalanceModified = true;
		this.visibleModified = true;
		this.fecHorActModified = true;
		this.fecHorCreaccionModified = true;
		this.programaActModified = true;
		this.totalModified = true;
		this.nivelDependenciaModified = true;
		this.mascaraModified = true;
		this.decimalesModified = true;
		this.porContratoModified = true;
		this.desgloseModified = true;
		this.infraestructuraModified = true;
		this.puntoConexModified = true;
		this.indBloqueoModified = true;
		this.indInvokeModeFunctionModified = true;
	}

	/**
	 * Builds an INSERT that names only the modified columns plus OPTIMIST_LOCK, binds their values
	 * and returns true; failures surface as SQLException. For a new object after
	 * setIdGcBalanceConfig(7) and setDescripcion("A"), FEC_HOR_ACT is stamped too. The text is
	 * then INSERT INTO CENSHP_GC_BALANCE_CONFIG(
	 * "ID_GC_BALANCE_CONFIG","DESCRIPCION","FEC_HOR_ACT","OPTIMIST_LOCK") VALUES ( ?,?,?,?), bound
	 * with 7, "A", the current time and 1.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// These are only initial capacities: StringBuffer grows as needed, so they do not limit
		// how many columns fit.
		StringBuffer strColumns = new StringBuffer("".length() + 311 + 20);
		StringBuffer strValues = new StringBuffer("".length() + 57 + 6);
		// Separator written before each column: a space for the first and a comma for every later
		// one, so neither list starts with a comma.
		char cFirstTime = ' ';
		// Stamps the update time when the caller set none. This always leaves FEC_HOR_ACT
		// modified, so at least one column precedes OPTIMIST_LOCK and the lock is always preceded
		// by a comma.
		if (!this.fecHorActModified) {
			setFecHorAct(new Date(System.currentTimeMillis()));
		}
		// Column names are double-quoted here, unlike in update. Each of these tests must match
		// the binding block below in the same order, or values land in the wrong columns.
		if (this.idGcBalanceConfigModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_GC_BALANCE_CONFIG");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.descripcionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESCRIPCION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codTipoBalanceModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_TIPO_BALANCE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codFormulaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_FORMULA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.posicionBalanceModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POSICION_BALANCE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.visibleModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VISIBLE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecHorCreaccionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACCION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.programaActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.totalModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TOTAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.nivelDependenciaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NIVEL_DEPENDENCIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.mascaraModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("MASCARA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.decimalesModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DECIMALES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.porContratoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POR_CONTRATO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.desgloseModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESGLOSE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.infraestructuraModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("INFRAESTRUCTURA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.puntoConexModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PUNTO_CONEX");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.indBloqueoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_BLOQUEO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.indInvokeModeFunctionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_INVOKE_MODE_FUNCTION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally and last, so its placeholder is the final
		// parameter bound below.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer("".length() + "INSERT INTO CENSHP_GC_BALANCE_CONFIG(".length() + strColumns.length() + ") VALUES (".length() + strValues.length() + ")".length());
		strSentence.append("INSERT INTO CENSHP_GC_BALANCE_CONFIG(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// Shared parameter position. It advances only for columns included above, keeping each
		// bound value in step with its placeholder.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (this.idGcBalanceConfigModified) {
				if (this.idGcBalanceConfigNull) {
					// Nulls are bound with an SQL type per column kind: NUMERIC for long and flag
					// columns, VARCHAR for text and DATE for dates.
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idGcBalanceConfig);
				}
				iIndex++;
			}
			if (this.codUsuarioActModified) {
				if (this.codUsuarioActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}
			if (this.descripcionModified) {
				if (this.descripcionNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.descripcion);
				}
				iIndex++;
			}
			if (this.codTipoBalanceModified) {
				if (this.codTipoBalanceNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codTipoBalance);
				}
				iIndex++;
			}
			if (this.codFormulaModified) {
				if (this.codFormulaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codFormula);
				}
				iIndex++;
			}
			if (this.posicionBalanceModified) {
				if (this.posicionBalanceNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.posicionBalance);
				}
				iIndex++;
			}
			if (this.visibleModified) {
				if (this.visibleNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.visible);
				}
				iIndex++;
			}
			if (this.fecHorActModified) {
				if (this.fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// Dates are bound as a Timestamp built from the millisecond value, so any time
					// of day held in the Date is sent as well.
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (this.fecHorCreaccionModified) {
				if (this.fecHorCreaccionNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorCreaccion.getTime()));
				}
				iIndex++;
			}
			if (this.programaActModified) {
				if (this.programaActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.programaAct);
				}
				iIndex++;
			}
			if (this.totalModified) {
				if (this.totalNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.total);
				}
				iIndex++;
			}
			if (this.nivelDependenciaModified) {
				if (this.nivelDependenciaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.nivelDependencia);
				}
				iIndex++;
			}
			if (this.mascaraModified) {
				if (this.mascaraNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.mascara);
				}
				iIndex++;
			}
			if (this.decimalesModified) {
				if (this.decimalesNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.decimales);
				}
				iIndex++;
			}
			if (this.porContratoModified) {
				if (this.porContratoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.porContrato);
				}
				iIndex++;
			}
			if (this.desgloseModified) {
				if (this.desgloseNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.desglose);
				}
				iIndex++;
			}
			if (this.infraestructuraModified) {
				if (this.infraestructuraNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.infraestructura);
				}
				iIndex++;
			}
			if (this.puntoConexModified) {
				if (this.puntoConexNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.puntoConex);
				}
				iIndex++;
			}
			if (this.indBloqueoModified) {
				if (this.indBloqueoNull) {
					// Flag columns are written as the numbers 1 or 0, matching how loadResultSet
					// reads them back.
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else if (this.indBloqueo) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (this.indInvokeModeFunctionModified) {
				if (this.indInvokeModeFunctionNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else if (this.indInvokeModeFunction) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			// New rows always start with lock 1, whatever value was set before. The field is
			// updated before execution, so it already holds 1 even if executeUpdate then throws.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		// Reached only after the statement succeeded; this is the only point where insert clears
		// the flags.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all 21 columns regardless of modified flags, binding NULL for each column whose null
	 * flag is set. Unlike insert, it does not stamp FEC_HOR_ACT. A fresh object with no setter
	 * called therefore inserts NULL in every column except OPTIMIST_LOCK, which gets 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// The blocks below bind positions in exactly the column order of this statement, one
			// position per column.
			ps = _connection.prepareStatement("INSERT INTO CENSHP_GC_BALANCE_CONFIG(ID_GC_BALANCE_CONFIG,COD_USUARIO_ACT,DESCRIPCION,COD_TIPO_BALANCE,COD_FORMULA,POSICION_BALANCE,VISIBLE,FEC_HOR_ACT,FEC_HOR_CREACCION,PROGRAMA_ACT,TOTAL,NIVEL_DEPENDENCIA,MASCARA,DECIMALES,POR_CONTRATO,DESGLOSE,INFRAESTRUCTURA,PUNTO_CONEX,IND_BLOQUEO,IND_INVOKE_MODE_FUNCTION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			if (this.idGcBalanceConfigNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idGcBalanceConfig);
			}
			iIndex++;
			if (this.codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUsuarioAct);
			}
			iIndex++;
			if (this.descripcionNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.descripcion);
			}
			iIndex++;
			if (this.codTipoBalanceNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codTipoBalance);
			}
			iIndex++;
			if (this.codFormulaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codFormula);
			}
			iIndex++;
			if (this.posicionBalanceNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.posicionBalance);
			}
			iIndex++;
			if (this.visibleNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.visible);
			}
			iIndex++;
			if (this.fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;
			if (this.fecHorCreaccionNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorCreaccion.getTime()));
			}
			iIndex++;
			if (this.programaActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.programaAct);
			}
			iIndex++;
			if (this.totalNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.total);
			}
			iIndex++;
			if (this.nivelDependenciaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.nivelDependencia);
			}
			iIndex++;
			if (this.mascaraNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.mascara);
			}
			iIndex++;
			if (this.decimalesNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.decimales);
			}
			iIndex++;
			if (this.porContratoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.porContrato);
			}
			iIndex++;
			if (this.desgloseNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.desglose);
			}
			iIndex++;
			if (this.infraestructuraNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.infraestructura);
			}
			iIndex++;
			if (this.puntoConexNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.puntoConex);
			}
			iIndex++;
			if (this.indBloqueoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, this.indBloqueo ? 1 : 0);
			}
			iIndex++;
			if (this.indInvokeModeFunctionNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, this.indInvokeModeFunction ? 1 : 0);
			}
			iIndex++;
			// The twenty-first placeholder is the lock, always 1 for a new row, with the field set
			// to match.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Builds an UPDATE that sets the modified columns plus the next lock value, matched on
	 * ID_GC_BALANCE_CONFIG and the lock held in memory. If no row matches, because the id is
	 * absent or the stored lock differs after another write, it throws
	 * GcgcCorruptedRegisterException. In that case the lock and flags stay unchanged. Otherwise it
	 * returns true.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer("".length() + 326 + 47);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Only a default; it is replaced from the current lock just before binding.
		long lNextOptimistLock = 1L;
		// Same stamping as in insert. Because this always leaves FEC_HOR_ACT modified,
		// hasColumnToUpdate ends true and the statement always runs.
		if (!this.fecHorActModified) {
			setFecHorAct(new Date(System.currentTimeMillis()));
		}
		// The SET entries follow the same order as the binding blocks below and, unlike insert,
		// leave names unquoted.
		if (this.idGcBalanceConfigModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_GC_BALANCE_CONFIG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.descripcionModified) {
			strSet.append(cFirstTime);
			strSet.append("DESCRIPCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codTipoBalanceModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_BALANCE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codFormulaModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_FORMULA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.posicionBalanceModified) {
			strSet.append(cFirstTime);
			strSet.append("POSICION_BALANCE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.visibleModified) {
			strSet.append(cFirstTime);
			strSet.append("VISIBLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorCreaccionModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.programaActModified) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.totalModified) {
			strSet.append(cFirstTime);
			strSet.append("TOTAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.nivelDependenciaModified) {
			strSet.append(cFirstTime);
			strSet.append("NIVEL_DEPENDENCIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.mascaraModified) {
			strSet.append(cFirstTime);
			strSet.append("MASCARA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.decimalesModified) {
			strSet.append(cFirstTime);
			strSet.append("DECIMALES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.porContratoModified) {
			strSet.append(cFirstTime);
			strSet.append("POR_CONTRATO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.desgloseModified) {
			strSet.append(cFirstTime);
			strSet.append("DESGLOSE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.infraestructuraModified) {
			strSet.append(cFirstTime);
			strSet.append("INFRAESTRUCTURA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.puntoConexModified) {
			strSet.append(cFirstTime);
			strSet.append("PUNTO_CONEX");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.indBloqueoModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_BLOQUEO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.indInvokeModeFunctionModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_INVOKE_MODE_FUNCTION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock is the last SET entry, so its placeholder follows the modified columns and
		// comes before the two WHERE placeholders.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer("".length() + "UPDATE CENSHP_GC_BALANCE_CONFIG SET ".length() + strSet.length() + " WHERE ID_GC_BALANCE_CONFIG=? AND OPTIMIST_LOCK=?".length());
			strSentence.append("UPDATE CENSHP_GC_BALANCE_CONFIG SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_GC_BALANCE_CONFIG=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idGcBalanceConfigModified) {
					if (this.idGcBalanceConfigNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idGcBalanceConfig);
					}
					iIndex++;
				}
				if (this.codUsuarioActModified) {
					if (this.codUsuarioActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuarioAct);
					}
					iIndex++;
				}
				if (this.descripcionModified) {
					if (this.descripcionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.descripcion);
					}
					iIndex++;
				}
				if (this.codTipoBalanceModified) {
					if (this.codTipoBalanceNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codTipoBalance);
					}
					iIndex++;
				}
				if (this.codFormulaModified) {
					if (this.codFormulaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codFormula);
					}
					iIndex++;
				}
				if (this.posicionBalanceModified) {
					if (this.posicionBalanceNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.posicionBalance);
					}
					iIndex++;
				}
				if (this.visibleModified) {
					if (this.visibleNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.visible);
					}
					iIndex++;
				}
				if (this.fecHorActModified) {
					if (this.fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (this.fecHorCreaccionModified) {
					if (this.fecHorCreaccionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorCreaccion.getTime()));
					}
					iIndex++;
				}
				if (this.programaActModified) {
					if (this.programaActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.programaAct);
					}
					iIndex++;
				}
				if (this.totalModified) {
					if (this.totalNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.total);
					}
					iIndex++;
				}
				if (this.nivelDependenciaModified) {
					if (this.nivelDependenciaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.nivelDependencia);
					}
					iIndex++;
				}
				if (this.mascaraModified) {
					if (this.mascaraNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.mascara);
					}
					iIndex++;
				}
				if (this.decimalesModified) {
					if (this.decimalesNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.decimales);
					}
					iIndex++;
				}
				if (this.porContratoModified) {
					if (this.porContratoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.porContrato);
					}
					iIndex++;
				}
				if (this.desgloseModified) {
					if (this.desgloseNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.desglose);
					}
					iIndex++;
				}
				if (this.infraestructuraModified) {
					if (this.infraestructuraNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.infraestructura);
					}
					iIndex++;
				}
				if (this.puntoConexModified) {
					if (this.puntoConexNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.puntoConex);
					}
					iIndex++;
				}
				if (this.indBloqueoModified) {
					if (this.indBloqueoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else if (this.indBloqueo) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (this.indInvokeModeFunctionModified) {
					if (this.indInvokeModeFunctionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else if (this.indInvokeModeFunction) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				// The lock cycles within 1 to 99. For example, 5 becomes 6 and 98 becomes 99,
				// while 99 or any larger value wraps to 1.
				if (this.optimistLock < 99L) {
					lNextOptimistLock = this.optimistLock + 1L;
				} else {
					lNextOptimistLock = 1L;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE parameters are the held id, then the lock as it was before this
				// update, not the new value.
				psUpdate.setLong(iIndex, this.idGcBalanceConfig);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows means the row is gone or its lock no longer equals the held one. The
				// exception leaves after finally closes the statement, so the object keeps its old
				// lock and flags.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_BALANCE_CONFIG");
				}
			} finally {
				if (psUpdate != null) psUpdate.close();
			}
			// The object takes the new lock only after a matched update, which lets a later update
			// or delete match the row again.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes the row matching both the held id and the held lock; zero affected rows throws
	 * GcgcCorruptedRegisterException. The object keeps its values, and all its modified flags are
	 * raised so it can be inserted again whole.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement("DELETE FROM CENSHP_GC_BALANCE_CONFIG WHERE ID_GC_BALANCE_CONFIG=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex, this.idGcBalanceConfig);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_BALANCE_CONFIG");
			}
		} finally {
			if (ps != null) ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded instance with its modified flags cleared, or null when no row has the id.
	 */
	public static CenshpGcBalanceConfig read(Connection _connection, long _idGcBalanceConfig) throws SQLException {
		CenshpGcBalanceConfig refCenshpGcBalanceConfig = new CenshpGcBalanceConfig();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement("SELECT * FROM CENSHP_GC_BALANCE_CONFIG WHERE ID_GC_BALANCE_CONFIG=?");
		ps.setLong(iIndex, _idGcBalanceConfig);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		// Only the first matching row is loaded.
		if (rs.next()) {
			refCenshpGcBalanceConfig.loadResultSet(rs);
		} else {
			refCenshpGcBalanceConfig = null;
		}
		// Under JDBC, closing the statement also closes its result set.
		ps.close();
		return refCenshpGcBalanceConfig;
	}

	/**
	 * Reads the current row by column name, so the cursor must already be on a row. Each wasNull
	 * call reports the read just before it, so every get/wasNull pair must stay together in this
	 * order. Clearing the flags at the end means a loaded object's next update writes only the
	 * stamped update time and the lock until something else is set.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idGcBalanceConfig = _rs.getLong("ID_GC_BALANCE_CONFIG");
		this.idGcBalanceConfigNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.descripcion = _rs.getString("DESCRIPCION");
		this.descripcionNull = _rs.wasNull();
		this.codTipoBalance = _rs.getString("COD_TIPO_BALANCE");
		this.codTipoBalanceNull = _rs.wasNull();
		this.codFormula = _rs.getString("COD_FORMULA");
		this.codFormulaNull = _rs.wasNull();
		this.posicionBalance = _rs.getLong("POSICION_BALANCE");
		this.posicionBalanceNull = _rs.wasNull();
		this.visible = _rs.getLong("VISIBLE");
		this.visibleNull = _rs.wasNull();
		// When non-null, the column is read twice, and wasNull below reflects the second read,
		// which returns the same value. The result is rewrapped in a new Date built from its
		// millisecond value.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_CREACCION") != null) {
			this.fecHorCreaccion = new Date(_rs.getDate("FEC_HOR_CREACCION").getTime());
		} else {
			this.fecHorCreaccion = null;
		}
		this.fecHorCreaccionNull = _rs.wasNull();
		this.programaAct = _rs.getString("PROGRAMA_ACT");
		this.programaActNull = _rs.wasNull();
		this.total = _rs.getLong("TOTAL");
		this.totalNull = _rs.wasNull();
		this.nivelDependencia = _rs.getLong("NIVEL_DEPENDENCIA");
		this.nivelDependenciaNull = _rs.wasNull();
		this.mascara = _rs.getString("MASCARA");
		this.mascaraNull = _rs.wasNull();
		this.decimales = _rs.getLong("DECIMALES");
		this.decimalesNull = _rs.wasNull();
		this.porContrato = _rs.getLong("POR_CONTRATO");
		this.porContratoNull = _rs.wasNull();
		this.desglose = _rs.getLong("DESGLOSE");
		this.desgloseNull = _rs.wasNull();
		this.infraestructura = _rs.getLong("INFRAESTRUCTURA");
		this.infraestructuraNull = _rs.wasNull();
		this.puntoConex = _rs.getLong("PUNTO_CONEX");
		this.puntoConexNull = _rs.wasNull();
		// For numeric columns, JDBC getBoolean maps 1 to true and 0 to false, mirroring the 1/0
		// written by insert and update.
		this.indBloqueo = _rs.getBoolean("IND_BLOQUEO");
		this.indBloqueoNull = _rs.wasNull();
		this.indInvokeModeFunction = _rs.getBoolean("IND_INVOKE_MODE_FUNCTION");
		this.indInvokeModeFunctionNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Runs SELECT * with _where placed after WHERE and _sort after ORDER BY, each used as given; a
	 * null or blank argument drops its clause. For example, "VISIBLE=1" and "POSICION_BALANCE"
	 * give ... WHERE VISIBLE=1  ORDER BY POSICION_BALANCE. Every row is loaded into the returned
	 * Vector before the result is closed, and no matches give an empty Vector.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENSHP_GC_BALANCE_CONFIG ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenshpGcBalanceConfiges = new Vector();
		while (ls_rs.next()) {
			CenshpGcBalanceConfig myCenshpGcBalanceConfig = new CenshpGcBalanceConfig();
			myCenshpGcBalanceConfig.loadResultSet(ls_rs);
			myCenshpGcBalanceConfiges.addElement(myCenshpGcBalanceConfig);
		}
		ls_rs.close();
		myStatement.close();
		return myCenshpGcBalanceConfiges;
	}

	/**
	 * Builds the query exactly as search does, but leaves the statement and result set open inside
	 * the returned SQLIterator. The caller must call close on it to release both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENSHP_GC_BALANCE_CONFIG ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The iterator holds the only reference to the open result set and, through it, to the
		// statement.
		ISQLIterator itCenshpGcBalanceConfiges = new SQLIterator(ls_rs);
		return itCenshpGcBalanceConfiges;
	}

	/**
	 * COUNT(*) always yields exactly one row, so next() is called without checking; no matches
	 * give 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_BALANCE_CONFIG ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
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
	 * The column name is placed into the SQL as given. SUM over no rows, or over only NULLs,
	 * yields SQL NULL, which getDouble returns as 0.0, so an empty match looks the same as a true
	 * zero sum.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_GC_BALANCE_CONFIG ";
		if (_where != null && _where.trim().length() > 0) {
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
	 * Applies the named SQL aggregate to the column over the rows matching _where. It returns null
	 * when the aggregate is NULL, as MAX and MIN are over no rows, or when no row comes back.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_GC_BALANCE_CONFIG ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results arriving as BigDecimal become Double, and Timestamp results become
			// java.sql.Date; any other type is returned as the driver gives it.
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * For example, maxByCriteria(conn, null, "POSICION_BALANCE") runs SELECT MAX(POSICION_BALANCE)
	 * AS CALCULATION over the whole table.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENSHP_SEQ_GC_BALANCE_CONFIG from the default generator,
	 * passing this class's name and the given connection. The value is stored as the id and marked
	 * modified, so the next insert writes it.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdGcBalanceConfig(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSHP_SEQ_GC_BALANCE_CONFIG", getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from Pool for the sequence call and returns it in finally, even when
	 * the call throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) refPool.freeConnection(conn);
		}
	}

	/**
	 * Reads one row ahead: the constructor moves to the first row, and ne records whether a
	 * current row exists. For an empty result, hasNext is false from the start.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			this.ne = this.rs.next();
		}

		public boolean hasNext() throws SQLException {
			return this.ne;
		}

		/**
		 * Loads the current row into a new instance, then advances so hasNext tells whether
		 * another row follows. Once the rows are exhausted it throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenshpGcBalanceConfig myCenshpGcBalanceConfig = new CenshpGcBalanceConfig();
				myCenshpGcBalanceConfig.loadResultSet(this.rs);
				this.ne = this.rs.next();
				return myCenshpGcBalanceConfig;
			}
			throw new NoSuchElementException();
		}

		/**
		 * Takes the statement from the result set before closing it, then closes the statement
		 * too, because search left both open.
		 */
		public void close() throws SQLException {
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}
}

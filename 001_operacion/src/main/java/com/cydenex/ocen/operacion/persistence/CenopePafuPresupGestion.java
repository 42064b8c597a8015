/*
 * Maps rows of CENOPE_PAFU_PRESUP_GESTION, keyed by ID_PAFU_PRESUPUESTO, onto objects with 25
 * column fields, and runs the JDBC statements that read, insert, update, delete, search and
 * aggregate them. Each column keeps a value, a Null flag standing for SQL NULL and a Modified
 * flag; setters raise Modified, insert and update write only flagged columns, insertAll writes
 * every column, and each clears the flags on success. OPTIMIST_LOCK works as a version counter:
 * inserts start it at 1, update and delete must match the held value, and a match on no row raises
 * GcgcCorruptedRegisterException. Static search, count, sum, min and max methods paste caller SQL
 * text in as the WHERE clause.
 */
package com.cydenex.ocen.operacion.persistence;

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
import java.sql.Types;

/**
 * An instance holds no connection of its own; every database method except the no-argument newId
 * takes the Connection from the caller and neither commits nor closes it, so transaction
 * boundaries and connection lifetime stay with the caller.
 */
public class CenopePafuPresupGestion {

  /**
   * Column order here must match the bind order in insertAll: 25 columns against 25 placeholders,
   * with OPTIMIST_LOCK last. Adding a column means editing this list and the binds at the same
   * position, or values land in the wrong columns.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_PRESUP_GESTION(" +
      "ID_PAFU_PRESUPUESTO,UPDATE_PROGRAM,UPDATE_USER," +
      "CREATE_DATE,UPDATE_DATE,COD_NODO_ASOCIADO," +
      "ANIO,VALIDADO,MIN_TECNICO," +
      "PLENA_CARGA,POT_MAXIMA,MIN_PARADA," +
      "POT_CONTADOR,PROMEDIO_PROX,PROMEDIO_ARR," +
      "INICIO_ARRANQUE,PROMEDIO_PCS,POLINOMIO," +
      "TABLA,MULTIPLICA,DIVIDE," +
      "COMPRESOR,GAS_PCS,ENERGIA_NETA," +
      "OPTIMIST_LOCK) VALUES(" +
      "?,?,?," +
      "?,?,?," +
      "?,?,?," +
      "?,?,?," +
      "?,?,?," +
      "?,?,?," +
      "?,?,?," +
      "?,?,?," +
      "?)";
  /**
   * Matching on both key and OPTIMIST_LOCK means a row whose lock was bumped by another update
   * after this object was loaded is left alone; delete then sees zero affected rows and throws.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_PRESUP_GESTION " +
      "WHERE ID_PAFU_PRESUPUESTO=? AND OPTIMIST_LOCK=?";
  /**
   * Selects every column because loadResultSet reads each one by name; read uses at most the first
   * row returned.
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_PRESUP_GESTION " +
      "WHERE ID_PAFU_PRESUPUESTO=?";

  /**
   * Each column is held as three fields: the value, a Null flag saying the value stands for SQL
   * NULL, and a Modified flag telling insert and update to include the column. Primitives cannot
   * be null, so the Null flag alone carries NULL; a new object starts with every Null flag true
   * and every Modified flag false.
   */
  private long idPafuPresupuesto;
  private boolean idPafuPresupuestoNull = true;
  private boolean idPafuPresupuestoModified = false;
  private String updateProgram;
  private boolean updateProgramNull = true;
  private boolean updateProgramModified = false;
  private String updateUser;
  private boolean updateUserNull = true;
  private boolean updateUserModified = false;
  private Date createDate;
  private boolean createDateNull = true;
  private boolean createDateModified = false;
  private Date updateDate;
  private boolean updateDateNull = true;
  private boolean updateDateModified = false;
  /**
   * Insert and update write OPTIMIST_LOCK whatever its Modified flag says: insert binds 1 and
   * update binds the next counter value, so this flag never decides whether the lock column
   * appears.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private long codNodoAsociado;
  private boolean codNodoAsociadoNull = true;
  private boolean codNodoAsociadoModified = false;
  private long anio;
  private boolean anioNull = true;
  private boolean anioModified = false;
  private boolean validado;
  private boolean validadoNull = true;
  private boolean validadoModified = false;
  private double minTecnico;
  private boolean minTecnicoNull = true;
  private boolean minTecnicoModified = false;
  private double plenaCarga;
  private boolean plenaCargaNull = true;
  private boolean plenaCargaModified = false;
  private double potMaxima;
  private boolean potMaximaNull = true;
  private boolean potMaximaModified = false;
  private double minParada;
  private boolean minParadaNull = true;
  private boolean minParadaModified = false;
  private double potContador;
  private boolean potContadorNull = true;
  private boolean potContadorModified = false;
  private double promedioProx;
  private boolean promedioProxNull = true;
  private boolean promedioProxModified = false;
  private double promedioArr;
  private boolean promedioArrNull = true;
  private boolean promedioArrModified = false;
  private double inicioArranque;
  private boolean inicioArranqueNull = true;
  private boolean inicioArranqueModified = false;
  private double promedioPcs;
  private boolean promedioPcsNull = true;
  private boolean promedioPcsModified = false;
  private boolean polinomio;
  private boolean polinomioNull = true;
  private boolean polinomioModified = false;
  private boolean tabla;
  private boolean tablaNull = true;
  private boolean tablaModified = false;
  private boolean multiplica;
  private boolean multiplicaNull = true;
  private boolean multiplicaModified = false;
  private boolean divide;
  private boolean divideNull = true;
  private boolean divideModified = false;
  private boolean compresor;
  private boolean compresorNull = true;
  private boolean compresorModified = false;
  private double gasPcs;
  private boolean gasPcsNull = true;
  private boolean gasPcsModified = false;
  private double energiaNeta;
  private boolean energiaNetaNull = true;
  private boolean energiaNetaModified = false;

  public long getIdPafuPresupuesto() {
    return this.idPafuPresupuesto;
  }

  /**
   * Raises the Modified flag, so a following insert or update writes the key; newId stores the
   * sequence value through this setter for the same reason.
   */
  public void setIdPafuPresupuesto(long _idPafuPresupuesto) {
    this.idPafuPresupuesto = _idPafuPresupuesto;
    this.idPafuPresupuestoModified = true;
    this.idPafuPresupuestoNull = false;
  }

  /**
   * The stored 0 is only a placeholder; insert, insertAll and update bind NULL instead whenever
   * the Null flag is set.
   */
  public void setNullIdPafuPresupuesto() {
    this.idPafuPresupuesto = (long) 0;
    this.idPafuPresupuestoModified = true;
    this.idPafuPresupuestoNull = true;
  }

  /**
   * Each per-column sum method hands its column name to sumByCriteria and returns the SQL SUM as a
   * double; a key sum is seldom meaningful but follows the same path.
   */
  public static double sumIdPafuPresupuesto(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "ID_PAFU_PRESUPUESTO");
  }

  public boolean isNullIdPafuPresupuesto() {
    return this.idPafuPresupuestoNull;
  }

  /**
   * Returns "" both for a null field and for the four-letter text null, so callers cannot tell
   * those apart through this getter; isNullUpdateProgram reports only the first case.
   */
  public String getUpdateProgram() {
    if (this.updateProgram == null) {
      return "";
    }
    if (this.updateProgram.equals("null")) {
      return "";
    }
    return this.updateProgram;
  }

  /**
   * Passing null here acts like setNullUpdateProgram, because the Null flag follows the stored
   * argument, so insert and update then bind VARCHAR NULL.
   */
  public void setUpdateProgram(String _updateProgram) {
    this.updateProgram = _updateProgram;
    this.updateProgramModified = true;
    this.updateProgramNull = (this.updateProgram == null);
  }

  public void setNullUpdateProgram() {
    this.updateProgram = null;
    this.updateProgramModified = true;
    this.updateProgramNull = true;
  }

  public boolean isNullUpdateProgram() {
    return this.updateProgramNull;
  }

  /**
   * Same mapping as getUpdateProgram: null or the literal text null both come back as "", while
   * isNullUpdateUser still reports the true state.
   */
  public String getUpdateUser() {
    if (this.updateUser == null) {
      return "";
    }
    if (this.updateUser.equals("null")) {
      return "";
    }
    return this.updateUser;
  }

  public void setUpdateUser(String _updateUser) {
    this.updateUser = _updateUser;
    this.updateUserModified = true;
    this.updateUserNull = (this.updateUser == null);
  }

  public void setNullUpdateUser() {
    this.updateUser = null;
    this.updateUserModified = true;
    this.updateUserNull = true;
  }

  public boolean isNullUpdateUser() {
    return this.updateUserNull;
  }

  /**
   * Returns the stored object itself, or null when the Null flag is set; there is no "" style
   * substitute as for the text columns.
   */
  public Date getCreateDate() {
    return this.createDate;
  }

  /**
   * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument, and
   * takes the Null flag from that stored result. setCreateDateExtended stores the argument
   * unchanged, which is why copy uses the extended form.
   */
  public void setCreateDate(Date _createDate) {
    this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
    this.createDateModified = true;
    this.createDateNull = (this.createDate == null);
  }

  public void setCreateDateExtended(Date _createDate) {
    this.createDate = _createDate;
    this.createDateModified = true;
    this.createDateNull = (this.createDate == null);
  }

  /**
   * Clears both the value and the flag together; leaving a stale Date while the flag is set would
   * still bind NULL, since every writer checks the flag first.
   */
  public void setNullCreateDate() {
    this.createDate = null;
    this.createDateModified = true;
    this.createDateNull = true;
  }

  public boolean isNullCreateDate() {
    return this.createDateNull;
  }

  public Date getUpdateDate() {
    return this.updateDate;
  }

  /**
   * Same processing as setCreateDate, applied to UPDATE_DATE; use setUpdateDateExtended to keep
   * the date exactly as given.
   */
  public void setUpdateDate(Date _updateDate) {
    this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
    this.updateDateModified = true;
    this.updateDateNull = (this.updateDate == null);
  }

  public void setUpdateDateExtended(Date _updateDate) {
    this.updateDate = _updateDate;
    this.updateDateModified = true;
    this.updateDateNull = (this.updateDate == null);
  }

  public void setNullUpdateDate() {
    this.updateDate = null;
    this.updateDateModified = true;
    this.updateDateNull = true;
  }

  public boolean isNullUpdateDate() {
    return this.updateDateNull;
  }

  /**
   * Holds the version last read, inserted or written by update; update and delete send this value
   * in their WHERE clause, so whatever it holds is the version they expect to find in the row.
   */
  public long getOptimistLock() {
    return this.optimistLock;
  }

  /**
   * insert, insertAll and update call this themselves to record the version they wrote, which also
   * raises the lock's Modified flag.
   */
  public void setOptimistLock(long _optimistLock) {
    this.optimistLock = _optimistLock;
    this.optimistLockModified = true;
    this.optimistLockNull = false;
  }

  public void setNullOptimistLock() {
    this.optimistLock = (long) 0;
    this.optimistLockModified = true;
    this.optimistLockNull = true;
  }

  /**
   * Summing the version counter gives the total of 1 to 99 values across matching rows, 0.0 when
   * none match.
   */
  public static double sumOptimistLock(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return this.optimistLockNull;
  }

  public long getCodNodoAsociado() {
    return this.codNodoAsociado;
  }

  public void setCodNodoAsociado(long _codNodoAsociado) {
    this.codNodoAsociado = _codNodoAsociado;
    this.codNodoAsociadoModified = true;
    this.codNodoAsociadoNull = false;
  }

  public void setNullCodNodoAsociado() {
    this.codNodoAsociado = (long) 0;
    this.codNodoAsociadoModified = true;
    this.codNodoAsociadoNull = true;
  }

  public static double sumCodNodoAsociado(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "COD_NODO_ASOCIADO");
  }

  public boolean isNullCodNodoAsociado() {
    return this.codNodoAsociadoNull;
  }

  /**
   * Returns 0 when ANIO is NULL; isNullAnio is the only way to tell a NULL year from 0.
   */
  public long getAnio() {
    return this.anio;
  }

  public void setAnio(long _anio) {
    this.anio = _anio;
    this.anioModified = true;
    this.anioNull = false;
  }

  public void setNullAnio() {
    this.anio = (long) 0;
    this.anioModified = true;
    this.anioNull = true;
  }

  public static double sumAnio(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "ANIO");
  }

  public boolean isNullAnio() {
    return this.anioNull;
  }

  /**
   * A NULL column reads as false here; isNullValidado tells NULL apart from a stored false.
   */
  public boolean getValidado() {
    return this.validado;
  }

  public void setValidado(boolean _validado) {
    this.validado = _validado;
    this.validadoModified = true;
    this.validadoNull = false;
  }

  public void setNullValidado() {
    this.validado = false;
    this.validadoModified = true;
    this.validadoNull = true;
  }

  /**
   * The flag is stored as 1 or 0, so this sum counts rows with it set; for example three matching
   * rows holding 1, 0 and 1 give 2.0.
   */
  public static double sumValidado(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "VALIDADO");
  }

  public boolean isNullValidado() {
    return this.validadoNull;
  }

  /**
   * Returns 0.0 for a NULL column; callers that must distinguish NULL from zero check
   * isNullMinTecnico first, and the same holds for every double getter below.
   */
  public double getMinTecnico() {
    return this.minTecnico;
  }

  public void setMinTecnico(double _minTecnico) {
    this.minTecnico = _minTecnico;
    this.minTecnicoModified = true;
    this.minTecnicoNull = false;
  }

  /**
   * Sets value 0.0 and the Null flag together; insert and update then bind Types.DOUBLE NULL
   * instead of the zero.
   */
  public void setNullMinTecnico() {
    this.minTecnico = (double) 0;
    this.minTecnicoModified = true;
    this.minTecnicoNull = true;
  }

  public static double sumMinTecnico(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "MIN_TECNICO");
  }

  public boolean isNullMinTecnico() {
    return this.minTecnicoNull;
  }

  public double getPlenaCarga() {
    return this.plenaCarga;
  }

  public void setPlenaCarga(double _plenaCarga) {
    this.plenaCarga = _plenaCarga;
    this.plenaCargaModified = true;
    this.plenaCargaNull = false;
  }

  public void setNullPlenaCarga() {
    this.plenaCarga = (double) 0;
    this.plenaCargaModified = true;
    this.plenaCargaNull = true;
  }

  public static double sumPlenaCarga(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "PLENA_CARGA");
  }

  public boolean isNullPlenaCarga() {
    return this.plenaCargaNull;
  }

  public double getPotMaxima() {
    return this.potMaxima;
  }

  public void setPotMaxima(double _potMaxima) {
    this.potMaxima = _potMaxima;
    this.potMaximaModified = true;
    this.potMaximaNull = false;
  }

  public void setNullPotMaxima() {
    this.potMaxima = (double) 0;
    this.potMaximaModified = true;
    this.potMaximaNull = true;
  }

  public static double sumPotMaxima(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "POT_MAXIMA");
  }

  public boolean isNullPotMaxima() {
    return this.potMaximaNull;
  }

  public double getMinParada() {
    return this.minParada;
  }

  public void setMinParada(double _minParada) {
    this.minParada = _minParada;
    this.minParadaModified = true;
    this.minParadaNull = false;
  }

  public void setNullMinParada() {
    this.minParada = (double) 0;
    this.minParadaModified = true;
    this.minParadaNull = true;
  }

  public static double sumMinParada(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "MIN_PARADA");
  }

  public boolean isNullMinParada() {
    return this.minParadaNull;
  }

  public double getPotContador() {
    return this.potContador;
  }

  public void setPotContador(double _potContador) {
    this.potContador = _potContador;
    this.potContadorModified = true;
    this.potContadorNull = false;
  }

  public void setNullPotContador() {
    this.potContador = (double) 0;
    this.potContadorModified = true;
    this.potContadorNull = true;
  }

  public static double sumPotContador(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "POT_CONTADOR");
  }

  public boolean isNullPotContador() {
    return this.potContadorNull;
  }

  public double getPromedioProx() {
    return this.promedioProx;
  }

  public void setPromedioProx(double _promedioProx) {
    this.promedioProx = _promedioProx;
    this.promedioProxModified = true;
    this.promedioProxNull = false;
  }

  public void setNullPromedioProx() {
    this.promedioProx = (double) 0;
    this.promedioProxModified = true;
    this.promedioProxNull = true;
  }

  public static double sumPromedioProx(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "PROMEDIO_PROX");
  }

  public boolean isNullPromedioProx() {
    return this.promedioProxNull;
  }

  public double getPromedioArr() {
    return this.promedioArr;
  }

  public void setPromedioArr(double _promedioArr) {
    this.promedioArr = _promedioArr;
    this.promedioArrModified = true;
    this.promedioArrNull = false;
  }

  public void setNullPromedioArr() {
    this.promedioArr = (double) 0;
    this.promedioArrModified = true;
    this.promedioArrNull = true;
  }

  public static double sumPromedioArr(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "PROMEDIO_ARR");
  }

  public boolean isNullPromedioArr() {
    return this.promedioArrNull;
  }

  public double getInicioArranque() {
    return this.inicioArranque;
  }

  public void setInicioArranque(double _inicioArranque) {
    this.inicioArranque = _inicioArranque;
    this.inicioArranqueModified = true;
    this.inicioArranqueNull = false;
  }

  public void setNullInicioArranque() {
    this.inicioArranque = (double) 0;
    this.inicioArranqueModified = true;
    this.inicioArranqueNull = true;
  }

  public static double sumInicioArranque(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "INICIO_ARRANQUE");
  }

  public boolean isNullInicioArranque() {
    return this.inicioArranqueNull;
  }

  public double getPromedioPcs() {
    return this.promedioPcs;
  }

  public void setPromedioPcs(double _promedioPcs) {
    this.promedioPcs = _promedioPcs;
    this.promedioPcsModified = true;
    this.promedioPcsNull = false;
  }

  public void setNullPromedioPcs() {
    this.promedioPcs = (double) 0;
    this.promedioPcsModified = true;
    this.promedioPcsNull = true;
  }

  public static double sumPromedioPcs(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "PROMEDIO_PCS");
  }

  public boolean isNullPromedioPcs() {
    return this.promedioPcsNull;
  }

  /**
   * Like the other flag columns, POLINOMIO is written as 1 or 0 and read back with getBoolean, so
   * false also stands for NULL unless isNullPolinomio says otherwise.
   */
  public boolean getPolinomio() {
    return this.polinomio;
  }

  public void setPolinomio(boolean _polinomio) {
    this.polinomio = _polinomio;
    this.polinomioModified = true;
    this.polinomioNull = false;
  }

  public void setNullPolinomio() {
    this.polinomio = false;
    this.polinomioModified = true;
    this.polinomioNull = true;
  }

  /**
   * Counts rows with POLINOMIO set, since stored values are only 1, 0 or NULL and SUM skips NULL.
   */
  public static double sumPolinomio(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "POLINOMIO");
  }

  public boolean isNullPolinomio() {
    return this.polinomioNull;
  }

  public boolean getTabla() {
    return this.tabla;
  }

  public void setTabla(boolean _tabla) {
    this.tabla = _tabla;
    this.tablaModified = true;
    this.tablaNull = false;
  }

  public void setNullTabla() {
    this.tabla = false;
    this.tablaModified = true;
    this.tablaNull = true;
  }

  public static double sumTabla(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "TABLA");
  }

  public boolean isNullTabla() {
    return this.tablaNull;
  }

  public boolean getMultiplica() {
    return this.multiplica;
  }

  public void setMultiplica(boolean _multiplica) {
    this.multiplica = _multiplica;
    this.multiplicaModified = true;
    this.multiplicaNull = false;
  }

  public void setNullMultiplica() {
    this.multiplica = false;
    this.multiplicaModified = true;
    this.multiplicaNull = true;
  }

  public static double sumMultiplica(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "MULTIPLICA");
  }

  public boolean isNullMultiplica() {
    return this.multiplicaNull;
  }

  public boolean getDivide() {
    return this.divide;
  }

  public void setDivide(boolean _divide) {
    this.divide = _divide;
    this.divideModified = true;
    this.divideNull = false;
  }

  public void setNullDivide() {
    this.divide = false;
    this.divideModified = true;
    this.divideNull = true;
  }

  /**
   * Counts rows with DIVIDE set in the same way as the other flag sums.
   */
  public static double sumDivide(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "DIVIDE");
  }

  public boolean isNullDivide() {
    return this.divideNull;
  }

  public boolean getCompresor() {
    return this.compresor;
  }

  public void setCompresor(boolean _compresor) {
    this.compresor = _compresor;
    this.compresorModified = true;
    this.compresorNull = false;
  }

  public void setNullCompresor() {
    this.compresor = false;
    this.compresorModified = true;
    this.compresorNull = true;
  }

  public static double sumCompresor(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "COMPRESOR");
  }

  public boolean isNullCompresor() {
    return this.compresorNull;
  }

  public double getGasPcs() {
    return this.gasPcs;
  }

  public void setGasPcs(double _gasPcs) {
    this.gasPcs = _gasPcs;
    this.gasPcsModified = true;
    this.gasPcsNull = false;
  }

  public void setNullGasPcs() {
    this.gasPcs = (double) 0;
    this.gasPcsModified = true;
    this.gasPcsNull = true;
  }

  public static double sumGasPcs(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "GAS_PCS");
  }

  public boolean isNullGasPcs() {
    return this.gasPcsNull;
  }

  public double getEnergiaNeta() {
    return this.energiaNeta;
  }

  public void setEnergiaNeta(double _energiaNeta) {
    this.energiaNeta = _energiaNeta;
    this.energiaNetaModified = true;
    this.energiaNetaNull = false;
  }

  public void setNullEnergiaNeta() {
    this.energiaNeta = (double) 0;
    this.energiaNetaModified = true;
    this.energiaNetaNull = true;
  }

  public static double sumEnergiaNeta(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "ENERGIA_NETA");
  }

  public boolean isNullEnergiaNeta() {
    return this.energiaNetaNull;
  }

  /**
   * Builds the copy through the public setters, so every field in the copy, null or not, ends up
   * with its Modified flag raised; an insert of the copy therefore writes all 25 columns. The lock
   * value is copied too, though insert replaces it with 1.
   */
  public CenopePafuPresupGestion copy() {
    CenopePafuPresupGestion newObj = new CenopePafuPresupGestion();
    if (this.idPafuPresupuestoNull) {
      newObj.setNullIdPafuPresupuesto();
    } else {
      newObj.setIdPafuPresupuesto(getIdPafuPresupuesto());
    }
    if (this.updateProgramNull) {
      newObj.setNullUpdateProgram();
    } else {
      // The text is taken through the getter, so a source holding the literal text null yields ""
      // in the copy rather than null.
      newObj.setUpdateProgram(getUpdateProgram());
    }
    if (this.updateUserNull) {
      newObj.setNullUpdateUser();
    } else {
      newObj.setUpdateUser(getUpdateUser());
    }
    if (this.createDateNull) {
      newObj.setNullCreateDate();
    } else {
      // The extended setter keeps the date exactly as held instead of passing it through
      // SQLLanguageHelper a second time.
      newObj.setCreateDateExtended(getCreateDate());
    }
    if (this.updateDateNull) {
      newObj.setNullUpdateDate();
    } else {
      newObj.setUpdateDateExtended(getUpdateDate());
    }
    if (this.optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      // The copy carries the same version, so update or delete on the copy matches the same stored
      // row the source would.
      newObj.setOptimistLock(getOptimistLock());
    }
    if (this.codNodoAsociadoNull) {
      newObj.setNullCodNodoAsociado();
    } else {
      newObj.setCodNodoAsociado(getCodNodoAsociado());
    }
    if (this.anioNull) {
      newObj.setNullAnio();
    } else {
      newObj.setAnio(getAnio());
    }
    if (this.validadoNull) {
      newObj.setNullValidado();
    } else {
      newObj.setValidado(getValidado());
    }
    if (this.minTecnicoNull) {
      newObj.setNullMinTecnico();
    } else {
      newObj.setMinTecnico(getMinTecnico());
    }
    if (this.plenaCargaNull) {
      newObj.setNullPlenaCarga();
    } else {
      newObj.setPlenaCarga(getPlenaCarga());
    }
    if (this.potMaximaNull) {
      newObj.setNullPotMaxima();
    } else {
      newObj.setPotMaxima(getPotMaxima());
    }
    if (this.minParadaNull) {
      newObj.setNullMinParada();
    } else {
      newObj.setMinParada(getMinParada());
    }
    if (this.potContadorNull) {
      newObj.setNullPotContador();
    } else {
      newObj.setPotContador(getPotContador());
    }
    if (this.promedioProxNull) {
      newObj.setNullPromedioProx();
    } else {
      newObj.setPromedioProx(getPromedioProx());
    }
    if (this.promedioArrNull) {
      newObj.setNullPromedioArr();
    } else {
      newObj.setPromedioArr(getPromedioArr());
    }
    if (this.inicioArranqueNull) {
      newObj.setNullInicioArranque();
    } else {
      newObj.setInicioArranque(getInicioArranque());
    }
    if (this.promedioPcsNull) {
      newObj.setNullPromedioPcs();
    } else {
      newObj.setPromedioPcs(getPromedioPcs());
    }
    if (this.polinomioNull) {
      newObj.setNullPolinomio();
    } else {
      newObj.setPolinomio(getPolinomio());
    }
    if (this.tablaNull) {
      newObj.setNullTabla();
    } else {
      newObj.setTabla(getTabla());
    }
    if (this.multiplicaNull) {
      newObj.setNullMultiplica();
    } else {
      newObj.setMultiplica(getMultiplica());
    }
    if (this.divideNull) {
      newObj.setNullDivide();
    } else {
      newObj.setDivide(getDivide());
    }
    if (this.compresorNull) {
      newObj.setNullCompresor();
    } else {
      newObj.setCompresor(getCompresor());
    }
    if (this.gasPcsNull) {
      newObj.setNullGasPcs();
    } else {
      newObj.setGasPcs(getGasPcs());
    }
    if (this.energiaNetaNull) {
      newObj.setNullEnergiaNeta();
    } else {
      newObj.setEnergiaNeta(getEnergiaNeta());
    }
    return newObj;
  }

  /**
   * Called after a successful insert, insertAll or update and at the end of loadResultSet;
   * afterwards the object counts as matching the stored row, and update sends nothing until a
   * setter runs again.
   */
  protected void resetModifiedFlags() {
    this.idPafuPresupuestoModified = false;
    this.updateProgramModified = false;
    this.updateUserModified = false;
    this.createDateModified = false;
    this.updateDateModified = false;
    this.optimistLockModified = false;
    this.codNodoAsociadoModified = false;
    this.anioModified = false;
    this.validadoModified = false;
    this.minTecnicoModified = false;
    this.plenaCargaModified = false;
    this.potMaximaModified = false;
    this.minParadaModified = false;
    this.potContadorModified = false;
    this.promedioProxModified = false;
    this.promedioArrModified = false;
    this.inicioArranqueModified = false;
    this.promedioPcsModified = false;
    this.polinomioModified = false;
    this.tablaModified = false;
    this.multiplicaModified = false;
    this.divideModified = false;
    this.compresorModified = false;
    this.gasPcsModified = false;
    this.energiaNetaModified = false;
  }

  /**
   * Called after delete so every column is pending again; an insert of the same object then writes
   * all columns instead of none.
   */
  protected void setModifiedFlags() {
    this.idPafuPresupuestoModified = true;
    this.updateProgramModified = true;
    this.updateUserModified = true;
    this.createDateModified = true;
    this.updateDateModified = true;
    this.optimistLockModified = true;
    this.codNodoAsociadoModified = true;
    this.anioModified = true;
    this.validadoModified = true;
    this.minTecnicoModified = true;
    this.plenaCargaModified = true;
    this.potMaximaModified = true;
    this.minParadaModified = true;
    this.potContadorModified = true;
    this.promedioProxModified = true;
    this.promedioArrModified = true;
    this.inicioArranqueModified = true;
    this.promedioPcsModified = true;
    this.polinomioModified = true;
    this.tablaModified = true;
    this.multiplicaModified = true;
    this.divideModified = true;
    this.compresorModified = true;
    this.gasPcsModified = true;
    this.energiaNetaModified = true;
  }

  /**
   * Builds an INSERT naming only the columns whose Modified flag is set, always followed by
   * OPTIMIST_LOCK, then binds values in that same order. Returns true whenever no exception
   * occurs; failures surface as SQLException, and the Modified flags are cleared only after the
   * statement ran.
   */
  public boolean insert(Connection _connection)
      throws SQLException {
    // The capacities are sizing hints only; StringBuffer grows as needed.
    StringBuffer strColumns = new StringBuffer(347);
    StringBuffer strValues = new StringBuffer(75);
    // Separator placed before each item: a space before the first and a comma after that, so the
    // lists never start with a comma. With only the key and ANIO modified the columns read
    // "ID_PAFU_PRESUPUESTO","ANIO","OPTIMIST_LOCK" and the values ?,?,?.
    char cFirstTime = ' ';
    if (this.idPafuPresupuestoModified) {
      strColumns.append(cFirstTime);
      // Column names are written as double-quoted identifiers here, whereas update writes them
      // bare.
      strColumns.append('"');
      strColumns.append("ID_PAFU_PRESUPUESTO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.updateProgramModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.updateUserModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_USER");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.createDateModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("CREATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.updateDateModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.codNodoAsociadoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_NODO_ASOCIADO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.anioModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ANIO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.validadoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VALIDADO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.minTecnicoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("MIN_TECNICO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.plenaCargaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("PLENA_CARGA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.potMaximaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("POT_MAXIMA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.minParadaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("MIN_PARADA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.potContadorModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("POT_CONTADOR");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.promedioProxModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("PROMEDIO_PROX");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.promedioArrModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("PROMEDIO_ARR");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.inicioArranqueModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("INICIO_ARRANQUE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.promedioPcsModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("PROMEDIO_PCS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.polinomioModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("POLINOMIO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.tablaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("TABLA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.multiplicaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("MULTIPLICA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.divideModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("DIVIDE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.compresorModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COMPRESOR");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.gasPcsModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("GAS_PCS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.energiaNetaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ENERGIA_NETA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is appended unconditionally and last, so its placeholder is always the final
    // one; if no data column is modified the statement names OPTIMIST_LOCK alone.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
    StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_GESTION(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    // JDBC parameters start at 1. iIndex advances only for columns that were added to the text,
    // keeping each bind on its placeholder; in the key and ANIO example the key binds at 1, ANIO
    // at 2 and the lock at 3.
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      // These checks must follow the same column order as the text-building block above; a column
      // tested in a different order would shift every later bind.
      if (this.idPafuPresupuestoModified) {
        if (this.idPafuPresupuestoNull) {
          // NULL binds name a JDBC type matching the column kind: NUMERIC for integers and flags,
          // VARCHAR for text, DATE for dates and DOUBLE for decimals.
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, this.idPafuPresupuesto);
        }
        iIndex++;
      }
      if (this.updateProgramModified) {
        if (this.updateProgramNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, this.updateProgram);
        }
        iIndex++;
      }
      if (this.updateUserModified) {
        if (this.updateUserNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, this.updateUser);
        }
        iIndex++;
      }
      if (this.createDateModified) {
        if (this.createDateNull) {
          ps.setNull(iIndex, Types.DATE);
        } else {
          // Dates are bound as a Timestamp built from the millisecond value, so any time of day
          // the Date holds is sent with it.
          ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
        }
        iIndex++;
      }
      if (this.updateDateModified) {
        if (this.updateDateNull) {
          ps.setNull(iIndex, Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
        }
        iIndex++;
      }
      if (this.codNodoAsociadoModified) {
        if (this.codNodoAsociadoNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, this.codNodoAsociado);
        }
        iIndex++;
      }
      if (this.anioModified) {
        if (this.anioNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, this.anio);
        }
        iIndex++;
      }
      if (this.validadoModified) {
        if (this.validadoNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          // Flags are stored as 1 or 0; loadResultSet turns them back into booleans with
          // getBoolean.
          if (this.validado) {
            ps.setInt(iIndex, 1);
          } else {
            ps.setInt(iIndex, 0);
          }
        }
        iIndex++;
      }
      if (this.minTecnicoModified) {
        if (this.minTecnicoNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, this.minTecnico);
        }
        iIndex++;
      }
      if (this.plenaCargaModified) {
        if (this.plenaCargaNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, this.plenaCarga);
        }
        iIndex++;
      }
      if (this.potMaximaModified) {
        if (this.potMaximaNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, this.potMaxima);
        }
        iIndex++;
      }
      if (this.minParadaModified) {
        if (this.minParadaNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, this.minParada);
        }
        iIndex++;
      }
      if (this.potContadorModified) {
        if (this.potContadorNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, this.potContador);
        }
        iIndex++;
      }
      if (this.promedioProxModified) {
        if (this.promedioProxNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, this.promedioProx);
        }
        iIndex++;
      }
      if (this.promedioArrModified) {
        if (this.promedioArrNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, this.promedioArr);
        }
        iIndex++;
      }
      if (this.inicioArranqueModified) {
        if (this.inicioArranqueNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, this.inicioArranque);
        }
        iIndex++;
      }
      if (this.promedioPcsModified) {
        if (this.promedioPcsNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, this.promedioPcs);
        }
        iIndex++;
      }
      if (this.polinomioModified) {
        if (this.polinomioNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          if (this.polinomio) {
            ps.setInt(iIndex, 1);
          } else {
            ps.setInt(iIndex, 0);
          }
        }
        iIndex++;
      }
      if (this.tablaModified) {
        if (this.tablaNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          if (this.tabla) {
            ps.setInt(iIndex, 1);
          } else {
            ps.setInt(iIndex, 0);
          }
        }
        iIndex++;
      }
      if (this.multiplicaModified) {
        if (this.multiplicaNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          if (this.multiplica) {
            ps.setInt(iIndex, 1);
          } else {
            ps.setInt(iIndex, 0);
          }
        }
        iIndex++;
      }
      if (this.divideModified) {
        if (this.divideNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          if (this.divide) {
            ps.setInt(iIndex, 1);
          } else {
            ps.setInt(iIndex, 0);
          }
        }
        iIndex++;
      }
      if (this.compresorModified) {
        if (this.compresorNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          if (this.compresor) {
            ps.setInt(iIndex, 1);
          } else {
            ps.setInt(iIndex, 0);
          }
        }
        iIndex++;
      }
      if (this.gasPcsModified) {
        if (this.gasPcsNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, this.gasPcs);
        }
        iIndex++;
      }
      if (this.energiaNetaModified) {
        if (this.energiaNetaNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, this.energiaNeta);
        }
        iIndex++;
      }
      // A new row always starts at version 1, whatever optimistLock held before.
      ps.setLong(iIndex, 1);
      // The field becomes 1 before executeUpdate runs, so it reads 1 even when the insert then
      // throws; the Modified flags, by contrast, stay raised because the exception skips the reset
      // below.
      this.setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      // The finally block closes the statement whether executeUpdate succeeds or throws.
      if (ps != null) ps.close();
    }
    this.resetModifiedFlags();
    return true;
  }

  /**
   * Writes all 25 columns with the fixed SQL_INSERT_ALL text and ignores Modified flags; fields
   * whose Null flag is set are bound as NULL, so a fresh object with nothing set sends a row of
   * NULLs with lock 1.
   */
  public boolean insertAll(Connection _connection)
      throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      // Bind order follows the column list of SQL_INSERT_ALL exactly; iIndex advances after every
      // column and reaches 25 for OPTIMIST_LOCK.
      if (this.idPafuPresupuestoNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, this.idPafuPresupuesto);
      }
      iIndex++;
      if (this.updateProgramNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, this.updateProgram);
      }
      iIndex++;
      if (this.updateUserNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, this.updateUser);
      }
      iIndex++;
      if (this.createDateNull) {
        ps.setNull(iIndex, Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
      }
      iIndex++;
      if (this.updateDateNull) {
        ps.setNull(iIndex, Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
      }
      iIndex++;
      if (this.codNodoAsociadoNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, this.codNodoAsociado);
      }
      iIndex++;
      if (this.anioNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, this.anio);
      }
      iIndex++;
      if (this.validadoNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        // Same 1 or 0 encoding as insert, written as a conditional expression.
        ps.setInt(iIndex, this.validado ? 1 : 0);
      }
      iIndex++;
      if (this.minTecnicoNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, this.minTecnico);
      }
      iIndex++;
      if (this.plenaCargaNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, this.plenaCarga);
      }
      iIndex++;
      if (this.potMaximaNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, this.potMaxima);
      }
      iIndex++;
      if (this.minParadaNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, this.minParada);
      }
      iIndex++;
      if (this.potContadorNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, this.potContador);
      }
      iIndex++;
      if (this.promedioProxNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, this.promedioProx);
      }
      iIndex++;
      if (this.promedioArrNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, this.promedioArr);
      }
      iIndex++;
      if (this.inicioArranqueNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, this.inicioArranque);
      }
      iIndex++;
      if (this.promedioPcsNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, this.promedioPcs);
      }
      iIndex++;
      if (this.polinomioNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setInt(iIndex, this.polinomio ? 1 : 0);
      }
      iIndex++;
      if (this.tablaNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setInt(iIndex, this.tabla ? 1 : 0);
      }
      iIndex++;
      if (this.multiplicaNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setInt(iIndex, this.multiplica ? 1 : 0);
      }
      iIndex++;
      if (this.divideNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setInt(iIndex, this.divide ? 1 : 0);
      }
      iIndex++;
      if (this.compresorNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setInt(iIndex, this.compresor ? 1 : 0);
      }
      iIndex++;
      if (this.gasPcsNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, this.gasPcs);
      }
      iIndex++;
      if (this.energiaNetaNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, this.energiaNeta);
      }
      iIndex++;
      ps.setLong(iIndex, 1);
      this.setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps != null) ps.close();
    }
    this.resetModifiedFlags();
    return true;
  }

  /**
   * Builds a SET list from modified columns plus OPTIMIST_LOCK, guarded by WHERE on the key and
   * the held lock. With nothing modified it sends no statement and still returns true. Zero
   * affected rows raises GcgcCorruptedRegisterException and leaves the object's lock and flags
   * unchanged.
   */
  public boolean update(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(397);
    char cFirstTime = ' ';
    // Becomes true once any data column joins the SET list; the lock column does not count, so an
    // object whose only change is optimistLock is not written.
    boolean hasColumnToUpdate = false;
    // The starting 1 is always replaced inside the try block before it is bound or stored.
    long lNextOptimistLock = 1;
    if (this.idPafuPresupuestoModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PAFU_PRESUPUESTO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.updateProgramModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_PROGRAM");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.updateUserModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.createDateModified) {
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.updateDateModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.codNodoAsociadoModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_NODO_ASOCIADO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.anioModified) {
      strSet.append(cFirstTime);
      strSet.append("ANIO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.validadoModified) {
      strSet.append(cFirstTime);
      strSet.append("VALIDADO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.minTecnicoModified) {
      strSet.append(cFirstTime);
      strSet.append("MIN_TECNICO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.plenaCargaModified) {
      strSet.append(cFirstTime);
      strSet.append("PLENA_CARGA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.potMaximaModified) {
      strSet.append(cFirstTime);
      strSet.append("POT_MAXIMA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.minParadaModified) {
      strSet.append(cFirstTime);
      strSet.append("MIN_PARADA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.potContadorModified) {
      strSet.append(cFirstTime);
      strSet.append("POT_CONTADOR");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.promedioProxModified) {
      strSet.append(cFirstTime);
      strSet.append("PROMEDIO_PROX");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.promedioArrModified) {
      strSet.append(cFirstTime);
      strSet.append("PROMEDIO_ARR");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.inicioArranqueModified) {
      strSet.append(cFirstTime);
      strSet.append("INICIO_ARRANQUE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.promedioPcsModified) {
      strSet.append(cFirstTime);
      strSet.append("PROMEDIO_PCS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.polinomioModified) {
      strSet.append(cFirstTime);
      strSet.append("POLINOMIO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.tablaModified) {
      strSet.append(cFirstTime);
      strSet.append("TABLA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.multiplicaModified) {
      strSet.append(cFirstTime);
      strSet.append("MULTIPLICA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.divideModified) {
      strSet.append(cFirstTime);
      strSet.append("DIVIDE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.compresorModified) {
      strSet.append(cFirstTime);
      strSet.append("COMPRESOR");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.gasPcsModified) {
      strSet.append(cFirstTime);
      strSet.append("GAS_PCS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.energiaNetaModified) {
      strSet.append(cFirstTime);
      strSet.append("ENERGIA_NETA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // The lock is always the last SET item; with only ANIO modified the list reads
    // ANIO=?,OPTIMIST_LOCK=?, and the WHERE adds two more placeholders, four binds in all.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    // Without a modified data column the whole block is skipped, including the lock bump and the
    // flag reset.
    if(hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer(86 + strSet.length());
      strSentence.append("UPDATE CENOPE_PAFU_PRESUP_GESTION SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_PAFU_PRESUPUESTO=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        // Binds visit the columns in the same order as the SET list above; each branch advances
        // iIndex only for a column it included.
        if (this.idPafuPresupuestoModified) {
          if (this.idPafuPresupuestoNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, this.idPafuPresupuesto);
          }
          iIndex++;
        }
        if (this.updateProgramModified) {
          if (this.updateProgramNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, this.updateProgram);
          }
          iIndex++;
        }
        if (this.updateUserModified) {
          if (this.updateUserNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, this.updateUser);
          }
          iIndex++;
        }
        if (this.createDateModified) {
          if (this.createDateNull) {
            psUpdate.setNull(iIndex, Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
          }
          iIndex++;
        }
        if (this.updateDateModified) {
          if (this.updateDateNull) {
            psUpdate.setNull(iIndex, Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
          }
          iIndex++;
        }
        if (this.codNodoAsociadoModified) {
          if (this.codNodoAsociadoNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, this.codNodoAsociado);
          }
          iIndex++;
        }
        if (this.anioModified) {
          if (this.anioNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, this.anio);
          }
          iIndex++;
        }
        // Flags are written as 1 or 0, matching insert and insertAll.
        if (this.validadoModified) {
          if (this.validadoNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            if (this.validado) {
              psUpdate.setInt(iIndex, 1);
            } else {
              psUpdate.setInt(iIndex, 0);
            }
          }
          iIndex++;
        }
        if (this.minTecnicoModified) {
          if (this.minTecnicoNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.minTecnico);
          }
          iIndex++;
        }
        if (this.plenaCargaModified) {
          if (this.plenaCargaNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.plenaCarga);
          }
          iIndex++;
        }
        if (this.potMaximaModified) {
          if (this.potMaximaNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.potMaxima);
          }
          iIndex++;
        }
        if (this.minParadaModified) {
          if (this.minParadaNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.minParada);
          }
          iIndex++;
        }
        if (this.potContadorModified) {
          if (this.potContadorNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.potContador);
          }
          iIndex++;
        }
        if (this.promedioProxModified) {
          if (this.promedioProxNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.promedioProx);
          }
          iIndex++;
        }
        if (this.promedioArrModified) {
          if (this.promedioArrNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.promedioArr);
          }
          iIndex++;
        }
        if (this.inicioArranqueModified) {
          if (this.inicioArranqueNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.inicioArranque);
          }
          iIndex++;
        }
        if (this.promedioPcsModified) {
          if (this.promedioPcsNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.promedioPcs);
          }
          iIndex++;
        }
        if (this.polinomioModified) {
          if (this.polinomioNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            if (this.polinomio) {
              psUpdate.setInt(iIndex, 1);
            } else {
              psUpdate.setInt(iIndex, 0);
            }
          }
          iIndex++;
        }
        if (this.tablaModified) {
          if (this.tablaNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            if (this.tabla) {
              psUpdate.setInt(iIndex, 1);
            } else {
              psUpdate.setInt(iIndex, 0);
            }
          }
          iIndex++;
        }
        if (this.multiplicaModified) {
          if (this.multiplicaNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            if (this.multiplica) {
              psUpdate.setInt(iIndex, 1);
            } else {
              psUpdate.setInt(iIndex, 0);
            }
          }
          iIndex++;
        }
        if (this.divideModified) {
          if (this.divideNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            if (this.divide) {
              psUpdate.setInt(iIndex, 1);
            } else {
              psUpdate.setInt(iIndex, 0);
            }
          }
          iIndex++;
        }
        if (this.compresorModified) {
          if (this.compresorNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            if (this.compresor) {
              psUpdate.setInt(iIndex, 1);
            } else {
              psUpdate.setInt(iIndex, 0);
            }
          }
          iIndex++;
        }
        if (this.gasPcsModified) {
          if (this.gasPcsNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.gasPcs);
          }
          iIndex++;
        }
        if (this.energiaNetaModified) {
          if (this.energiaNetaNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.energiaNeta);
          }
          iIndex++;
        }
        // The lock counter wraps back to 1 after 99
        if (this.optimistLock < 99) {
          // For example a held lock of 7 binds 8 as the new value and 7 in the WHERE, while a held
          // lock of 99 binds 1.
          lNextOptimistLock = this.optimistLock + 1;
        } else {
          lNextOptimistLock = 1;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // WHERE placeholders follow all SET placeholders: the key first, then the lock as held
        // before this call.
        psUpdate.setLong(iIndex, this.idPafuPresupuesto);
        iIndex++;
        psUpdate.setLong(iIndex, this.optimistLock);
        // Zero rows means no row with this key still carries the held lock, for instance because
        // another update already bumped it or the row was deleted.
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_GESTION");
        }
      } finally {
        if (psUpdate != null)
          psUpdate.close();
      }
      // The object adopts the new lock only after the statement succeeded, so a following update
      // matches the row it just wrote.
      this.setOptimistLock(lNextOptimistLock);
      this.resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes by key and held lock; zero affected rows raises GcgcCorruptedRegisterException. The
   * object keeps its values and afterwards has every Modified flag raised, so insert would write
   * it back as a whole.
   */
  public boolean delete(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, this.idPafuPresupuesto);
      iIndex++;
      ps.setLong(iIndex, this.optimistLock);
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_GESTION");
      }
    } finally {
      if (ps != null) ps.close();
    }
    // Runs only after a row was removed, since the exception above skips it.
    this.setModifiedFlags();
    return true;
  }

  /**
   * Returns the row with the given key loaded into a new object, or null when no row matches, so
   * callers must check for null. Closing the PreparedStatement also closes its ResultSet under
   * JDBC rules.
   */
  public static CenopePafuPresupGestion read(Connection _connection, long _idPafuPresupuesto)
      throws SQLException {
    CenopePafuPresupGestion refCenopePafuPresupGestion = new CenopePafuPresupGestion();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idPafuPresupuesto);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    // Only the first row is loaded; the key is expected to identify one row.
    if (rs.next()) {
      refCenopePafuPresupGestion.loadResultSet(rs);
    } else {
      refCenopePafuPresupGestion = null;
    }
    ps.close();
    return refCenopePafuPresupGestion;
  }

  /**
   * Reads the current row of the caller's ResultSet by column name, taking each Null flag from
   * wasNull right after the matching getter, then clears the Modified flags. The caller positions
   * the cursor; this method never calls next.
   */
  public void loadResultSet(ResultSet _rs)
      throws SQLException {
    this.idPafuPresupuesto = _rs.getLong("ID_PAFU_PRESUPUESTO");
    this.idPafuPresupuestoNull = _rs.wasNull();
    this.updateProgram = _rs.getString("UPDATE_PROGRAM");
    this.updateProgramNull = _rs.wasNull();
    this.updateUser = _rs.getString("UPDATE_USER");
    this.updateUserNull = _rs.wasNull();
    // When the date is present getDate runs twice; wasNull below reflects the last call, which
    // read the same column, so the flag still matches. The value is rebuilt from its millisecond
    // count into a new Date.
    if (_rs.getDate("CREATE_DATE") != null) {
      this.createDate = new Date((_rs.getDate("CREATE_DATE")).getTime());
    } else {
      this.createDate = null;
    }
    this.createDateNull = _rs.wasNull();
    if (_rs.getDate("UPDATE_DATE") != null) {
      this.updateDate = new Date((_rs.getDate("UPDATE_DATE")).getTime());
    } else {
      this.updateDate = null;
    }
    this.updateDateNull = _rs.wasNull();
    // The lock is read like any other column; update and delete later send this value back in
    // their WHERE clause.
    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    this.optimistLockNull = _rs.wasNull();
    this.codNodoAsociado = _rs.getLong("COD_NODO_ASOCIADO");
    this.codNodoAsociadoNull = _rs.wasNull();
    this.anio = _rs.getLong("ANIO");
    this.anioNull = _rs.wasNull();
    // getBoolean maps the stored 1 or 0 to true or false; a NULL column yields false with the Null
    // flag set.
    this.validado = _rs.getBoolean("VALIDADO");
    this.validadoNull = _rs.wasNull();
    this.minTecnico = _rs.getDouble("MIN_TECNICO");
    this.minTecnicoNull = _rs.wasNull();
    this.plenaCarga = _rs.getDouble("PLENA_CARGA");
    this.plenaCargaNull = _rs.wasNull();
    this.potMaxima = _rs.getDouble("POT_MAXIMA");
    this.potMaximaNull = _rs.wasNull();
    this.minParada = _rs.getDouble("MIN_PARADA");
    this.minParadaNull = _rs.wasNull();
    this.potContador = _rs.getDouble("POT_CONTADOR");
    this.potContadorNull = _rs.wasNull();
    this.promedioProx = _rs.getDouble("PROMEDIO_PROX");
    this.promedioProxNull = _rs.wasNull();
    this.promedioArr = _rs.getDouble("PROMEDIO_ARR");
    this.promedioArrNull = _rs.wasNull();
    this.inicioArranque = _rs.getDouble("INICIO_ARRANQUE");
    this.inicioArranqueNull = _rs.wasNull();
    this.promedioPcs = _rs.getDouble("PROMEDIO_PCS");
    this.promedioPcsNull = _rs.wasNull();
    this.polinomio = _rs.getBoolean("POLINOMIO");
    this.polinomioNull = _rs.wasNull();
    this.tabla = _rs.getBoolean("TABLA");
    this.tablaNull = _rs.wasNull();
    this.multiplica = _rs.getBoolean("MULTIPLICA");
    this.multiplicaNull = _rs.wasNull();
    this.divide = _rs.getBoolean("DIVIDE");
    this.divideNull = _rs.wasNull();
    this.compresor = _rs.getBoolean("COMPRESOR");
    this.compresorNull = _rs.wasNull();
    this.gasPcs = _rs.getDouble("GAS_PCS");
    this.gasPcsNull = _rs.wasNull();
    this.energiaNeta = _rs.getDouble("ENERGIA_NETA");
    this.energiaNetaNull = _rs.wasNull();
    // The fields above were assigned directly, not through setters, so this reset is what clears
    // flags left from earlier changes when the object is reused.
    this.resetModifiedFlags();
  }

  /**
   * Returns a raw Vector of CenopePafuPresupGestion, empty when nothing matches. _where and _sort
   * are pasted into the SQL as given, without their keywords; null or blank text drops the clause.
   * For example ANIO = 5 and ID_PAFU_PRESUPUESTO give SELECT * FROM CENOPE_PAFU_PRESUP_GESTION
   * WHERE ANIO = 5 ORDER BY ID_PAFU_PRESUPUESTO.
   */
  public static java.util.Vector search(Connection _connection, String _where, String _sort)
      throws SQLException {
    // The trailing spaces keep the table name, WHERE and ORDER BY from running together as the
    // pieces are appended.
    String query = "SELECT * FROM CENOPE_PAFU_PRESUP_GESTION ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0) {
      query += " ORDER BY " + _sort + " ";
    }
    CenopePafuPresupGestion myCenopePafuPresupGestion;
    // A plain Statement is used because the text is assembled at run time with no placeholders.
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    java.util.Vector myCenopePafuPresupGestiones = new java.util.Vector();
    // Every matching row becomes a loaded object before the method returns; searchIterator instead
    // loads one row per next call.
    while (ls_rs.next()) {
      myCenopePafuPresupGestion = new CenopePafuPresupGestion();
      myCenopePafuPresupGestion.loadResultSet(ls_rs);
      myCenopePafuPresupGestiones.addElement(myCenopePafuPresupGestion);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopePafuPresupGestiones;
  }

  /**
   * Runs the same query as search but returns an iterator over the still-open ResultSet; the
   * Statement stays open until the caller calls close on the iterator, which closes both. The
   * first row is fetched while the iterator is built.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
      throws SQLException {
    String query = "SELECT * FROM CENOPE_PAFU_PRESUP_GESTION ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0) {
      query += " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopePafuPresupGestiones = new SQLIterator(ls_rs);
    return itCenopePafuPresupGestiones;
  }

  /**
   * COUNT(*) returns exactly one row even when nothing matches, so the unchecked next lands on a
   * row and an empty match gives 0.
   */
  public static long countByCriteria(Connection _connection, String _where)
      throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_GESTION ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    long ll_recordCount;
    ls_rs.next();
    ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * _columnName is pasted into SUM(...). SUM over no rows is SQL NULL, and getDouble turns NULL
   * into 0.0, so no match and an all-NULL column both give 0.0.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_PRESUP_GESTION ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    double ld_sumatory;
    ls_rs.next();
    ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Runs the aggregate named by _function over _columnName and normalises the result: BigDecimal
   * becomes Double, Timestamp becomes java.sql.Date, and any other type is returned as the driver
   * gave it. Returns null when no row comes back or the aggregate itself is NULL.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
      throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_PRESUP_GESTION ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof java.math.BigDecimal) {
        obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
      } else if (obj_result instanceof Timestamp) {
        // Date here is java.sql.Date from the imports, and the whole millisecond value is kept.
        obj_result = new Date(((Timestamp) obj_result).getTime());
      }

    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * The returned Object's class depends on the column and the driver, after the conversions in
   * functionByCriteria; for a numeric column returned as BigDecimal it is a Double.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Fetches the next value of sequence CENOPE_SEQ_PAFU_PRESUP_GEST and stores it through
   * setIdPafuPresupuesto, which also marks the key modified for insert. If the query returns no
   * row the key stays as it was.
   */
  public void newId(Connection _connection)
      throws SQLException {
    ResultSet rs = null;
    Statement st = null;
    try {
      st = _connection.createStatement();
      // NEXTVAL hands out a new value on each call, so calling newId twice skips one value.
      rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_PRESUP_GEST.NEXTVAL FROM DUAL");
      if (rs.next()) {
        setIdPafuPresupuesto(rs.getLong(1));
      }
      rs.close();
    } finally {
      if (st != null)
        st.close();
    }
  }

  /**
   * Borrows a connection from isf.db.Pool, runs newId on it, and returns it in the finally block
   * even when the query throws. The sequence is read on this borrowed connection, separate from
   * whatever connection later runs the insert.
   */
  public void newId()
      throws SQLException {
    isf.db.Pool refPool = isf.db.Pool.getInstance();
    java.sql.Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if (conn != null)
        refPool.freeConnection(conn);
    }
  }

  /**
   * Wraps an open ResultSet and reads one row ahead: the constructor advances to the first row,
   * and each next loads the current row and then advances, so hasNext only returns the stored
   * flag.
   */
  protected static class SQLIterator implements ISQLIterator {
    public SQLIterator(ResultSet _rs)
        throws SQLException {
      this.rs = _rs;
      this.ne = rs.next();
    }

    public boolean hasNext()
        throws SQLException {
      return this.ne;
    }

    /**
     * With two rows, hasNext is true, next returns row 1, next returns row 2 and stores false, and
     * a third next throws NoSuchElementException.
     */
    public Object next()
        throws SQLException {
      if (hasNext()) {
        CenopePafuPresupGestion myCenopePafuPresupGestion = new CenopePafuPresupGestion();
        myCenopePafuPresupGestion.loadResultSet(this.rs);
        this.ne = this.rs.next();
        return myCenopePafuPresupGestion;
      } else {
        throw new java.util.NoSuchElementException();
      }
    }

    /**
     * getStatement is called first, while the ResultSet is still open, then both are closed; this
     * is how searchIterator's Statement is released.
     */
    public void close()
        throws SQLException {
      Statement st = this.rs.getStatement();
      this.rs.close();
      st.close();
    }

    /**
     * rs is the open cursor shared by every call; ne records whether rs sits on a row not yet
     * returned by next.
     */
    ResultSet rs;
    boolean ne;
  }

}

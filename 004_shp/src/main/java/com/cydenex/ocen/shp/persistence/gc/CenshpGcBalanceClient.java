/*
 * Maps one row of table CENSHP_GC_BALANCE_CLIENT to an object and moves it to and from the
 * database over JDBC. Every column is held as a value plus two flags. The null flag decides
 * whether SQL NULL is written. The modified flag decides whether insert or update includes the
 * column at all. loadResultSet fills the fields and clears the modified flags, setters raise them,
 * and insert, update and delete clear or raise them again after success, so an object that is read
 * and then changed writes only its changed columns. Insert, update and delete all work with the
 * OPTIMIST_LOCK version column, and update and delete throw GcgcCorruptedRegisterException when no
 * row matched. Static helpers run searches, counts and aggregates over the table, and the nested
 * iterator builds objects from matching rows one at a time.
 */
package com.cydenex.ocen.shp.persistence.gc;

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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Instances hold no connection. Every persistence method takes the Connection to use, except the
 * no-argument newId, which borrows one from the Pool. Nothing here commits or rolls back, so
 * transaction boundaries belong to the caller.
 */
public class CenshpGcBalanceClient {


  /**
   * Lists all 30 columns in the exact order insertAll binds its parameters, with OPTIMIST_LOCK
   * last. Adding or reordering a column means changing this list and insertAll's binding sequence
   * together.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_GC_BALANCE_CLIENT(ID_GC_BALANCE_CLIENT,ID_CLIENTE,FEC_HOR_ACT,COD_USUARIO_ACT,ENERGIA_EXIS_INI,VOLUMEN_EXIS_INI,ENERGIA_EXIST_FIN,VOLUMEN_EXIST_FIN,ENERGIA_REGASIF,VOLUMEN_REGASIF,ENERGIA_AUTOCON,VOLUMEN_AUTOCON,ENERGIA_DESCARGA_BUQUES,VOLUMEN_DESCARGA_BUQUES,ENERGIA_CARGA_CISTERNAS,VOLUMEN_CARGA_CISTERNAS,ENERGIA_CARGA_BUQUES,VOLUMEN_CARGA_BUQUES,ENERGIA_COMPRAS,VOLUMEN_COMPRAS,ENERGIA_VENTAS,VOLUMEN_VENTAS,ENERGIA_MERMAS,VOLUMEN_MERMAS,FECHA,FEC_HOR_CREACION,PROGRAMA_ACT,ENERGIA_EXIST_FIN_DISPONIBLES,VOLUMEN_EXIST_FIN_DISPONIBLES,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  /**
   * Removes the row only while both the key and the version still match. Zero affected rows means
   * the row is missing or its OPTIMIST_LOCK has moved on since this object last saw it.
   */
  private static final String SQL_DELETE = "DELETE FROM CENSHP_GC_BALANCE_CLIENT WHERE ID_GC_BALANCE_CLIENT=? AND OPTIMIST_LOCK=?";
  /**
   * Selects every column by key. loadResultSet reads the columns by name, so the order in which
   * the database returns them does not matter.
   */
  private static final String SQL_READ = "SELECT * FROM CENSHP_GC_BALANCE_CLIENT WHERE ID_GC_BALANCE_CLIENT=?";
  /**
   * Primary key. Update and delete also bind it in their WHERE clause, using whatever value the
   * field holds at the moment of the call.
   */
  private long idGcBalanceClient;
  /**
   * Every column follows this trio of fields. The null flag starts true, so a fresh object reads
   * as all-NULL. The modified flag starts false, so insert and update leave the column out until a
   * setter or setNull call marks it.
   */
  private boolean idGcBalanceClientNull = true;
  private boolean idGcBalanceClientModified = false;
  private long idCliente;
  private boolean idClienteNull = true;
  private boolean idClienteModified = false;
  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;
  /**
   * Row version. Insert and insertAll always write 1. Update writes the next value in a cycle from
   * 1 to 99 and matches on the current one, and delete matches on it too. None of them checks
   * optimistLockModified, because they write or match OPTIMIST_LOCK on their own.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  /**
   * Measures are plain doubles. After setNull the stored 0 is only a placeholder, and the null
   * flag alone decides whether a number or NULL is written.
   */
  private double energiaExisIni;
  private boolean energiaExisIniNull = true;
  private boolean energiaExisIniModified = false;
  private double volumenExisIni;
  private boolean volumenExisIniNull = true;
  private boolean volumenExisIniModified = false;
  private double energiaExistFin;
  private boolean energiaExistFinNull = true;
  private boolean energiaExistFinModified = false;
  private double volumenExistFin;
  private boolean volumenExistFinNull = true;
  private boolean volumenExistFinModified = false;
  private double energiaRegasif;
  private boolean energiaRegasifNull = true;
  private boolean energiaRegasifModified = false;
  private double volumenRegasif;
  private boolean volumenRegasifNull = true;
  private boolean volumenRegasifModified = false;
  private double energiaAutocon;
  private boolean energiaAutoconNull = true;
  private boolean energiaAutoconModified = false;
  private double volumenAutocon;
  private boolean volumenAutoconNull = true;
  private boolean volumenAutoconModified = false;
  private double energiaDescargaBuques;
  private boolean energiaDescargaBuquesNull = true;
  private boolean energiaDescargaBuquesModified = false;
  private double volumenDescargaBuques;
  private boolean volumenDescargaBuquesNull = true;
  private boolean volumenDescargaBuquesModified = false;
  private double energiaCargaCisternas;
  private boolean energiaCargaCisternasNull = true;
  private boolean energiaCargaCisternasModified = false;
  private double volumenCargaCisternas;
  private boolean volumenCargaCisternasNull = true;
  private boolean volumenCargaCisternasModified = false;
  private double energiaCargaBuques;
  private boolean energiaCargaBuquesNull = true;
  private boolean energiaCargaBuquesModified = false;
  private double volumenCargaBuques;
  private boolean volumenCargaBuquesNull = true;
  private boolean volumenCargaBuquesModified = false;
  private double energiaCompras;
  private boolean energiaComprasNull = true;
  private boolean energiaComprasModified = false;
  private double volumenCompras;
  private boolean volumenComprasNull = true;
  private boolean volumenComprasModified = false;
  private double energiaVentas;
  private boolean energiaVentasNull = true;
  private boolean energiaVentasModified = false;
  private double volumenVentas;
  private boolean volumenVentasNull = true;
  private boolean volumenVentasModified = false;
  private double energiaMermas;
  private boolean energiaMermasNull = true;
  private boolean energiaMermasModified = false;
  private double volumenMermas;
  private boolean volumenMermasNull = true;
  private boolean volumenMermasModified = false;
  /**
   * FECHA is the only date whose normal setter sends the value through
   * SQLLanguageHelper.simpleDateWithoutTime. The other dates are stored exactly as given.
   */
  private Date fecha;
  private boolean fechaNull = true;
  private boolean fechaModified = false;
  private Date fecHorCreacion;
  private boolean fecHorCreacionNull = true;
  private boolean fecHorCreacionModified = false;
  private String programaAct;
  private boolean programaActNull = true;
  private boolean programaActModified = false;
  private double energiaExistFinDisponibles;
  private boolean energiaExistFinDisponiblesNull = true;
  private boolean energiaExistFinDisponiblesModified = false;
  private double volumenExistFinDisponibles;
  private boolean volumenExistFinDisponiblesNull = true;
  private boolean volumenExistFinDisponiblesModified = false;

  public long getIdGcBalanceClient() {
    return idGcBalanceClient;
  }

  /**
   * Setting the key marks it non-null and modified, so insert will include ID_GC_BALANCE_CLIENT.
   * newId assigns generated keys through this setter.
   */
  public void setIdGcBalanceClient(long _idGcBalanceClient) {
    idGcBalanceClient = _idGcBalanceClient;
    idGcBalanceClientModified = true;
    idGcBalanceClientNull = false;
  }

  /**
   * Stores 0 but flags NULL. If the object is then inserted, the key column receives SQL NULL, not
   * 0.
   */
  public void setNullIdGcBalanceClient() {
    idGcBalanceClient = 0;
    idGcBalanceClientModified = true;
    idGcBalanceClientNull = true;
  }

  /**
   * Static and independent of any instance: sums the column over the rows matching _where through
   * sumByCriteria. For example, a _where of ID_CLIENTE=7 restricts the total to that client's
   * rows.
   */
  public static double sumIdGcBalanceClient(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_GC_BALANCE_CLIENT");
  }

  public boolean isNullIdGcBalanceClient() {
    return idGcBalanceClientNull;
  }

  public long getIdCliente() {
    return idCliente;
  }

  /**
   * Like every primitive setter, this marks the column non-null for any value passed, including 0.
   * Only setNullIdCliente produces NULL.
   */
  public void setIdCliente(long _idCliente) {
    idCliente = _idCliente;
    idClienteModified = true;
    idClienteNull = false;
  }

  public void setNullIdCliente() {
    idCliente = 0;
    idClienteModified = true;
    idClienteNull = true;
  }

  public static double sumIdCliente(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_CLIENTE");
  }

  public boolean isNullIdCliente() {
    return idClienteNull;
  }

  public Date getFecHorAct() {
    return fecHorAct;
  }

  /**
   * A null argument is accepted and flags the column NULL, whereas the primitive setters always
   * mark their column non-null.
   */
  public void setFecHorAct(Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }

  /**
   * Same body as setFecHorAct: the reference is stored as given and marked modified.
   */
  public void setFecHorActExtended(Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }

  /**
   * Marking the column modified with NULL also stops insert and update from stamping the current
   * time into FEC_HOR_ACT, so NULL is what gets written.
   */
  public void setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }

  /**
   * Never returns null. A missing value and the literal text "null" both come back as an empty
   * string, so isNullCodUsuarioAct is the way to read the flag itself.
   */
  public String getCodUsuarioAct() {
    if(codUsuarioAct == null)
      return "";

    if(codUsuarioAct.equals("null"))
      return "";

    return codUsuarioAct;
  }

  /**
   * Stores the reference unchanged and flags NULL only for a real null. The text "null" is stored
   * and written as text, even though the getter hides it.
   */
  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = (codUsuarioAct == null);
  }

  public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
  }

  /**
   * Holds the version last read, inserted or updated. Update and delete succeed only while this
   * equals the value stored in the row.
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Insert, update and loadResultSet maintain this value themselves. Setting it by hand changes
   * which version update and delete will try to match.
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  public void setNullOptimistLock() {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  /**
   * Returns 0 both for a stored zero and for NULL. isNullEnergiaExisIni tells the two apart, and
   * copy relies on exactly that check.
   */
  public double getEnergiaExisIni() {
    return energiaExisIni;
  }

  public void setEnergiaExisIni(double _energiaExisIni) {
    energiaExisIni = _energiaExisIni;
    energiaExisIniModified = true;
    energiaExisIniNull = false;
  }

  /**
   * After this call the getter still returns 0, but insert and update bind NULL for the column.
   */
  public void setNullEnergiaExisIni() {
    energiaExisIni = 0;
    energiaExisIniModified = true;
    energiaExisIniNull = true;
  }

  public static double sumEnergiaExisIni(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ENERGIA_EXIS_INI");
  }

  public boolean isNullEnergiaExisIni() {
    return energiaExisIniNull;
  }

  public double getVolumenExisIni() {
    return volumenExisIni;
  }

  public void setVolumenExisIni(double _volumenExisIni) {
    volumenExisIni = _volumenExisIni;
    volumenExisIniModified = true;
    volumenExisIniNull = false;
  }

  public void setNullVolumenExisIni() {
    volumenExisIni = 0;
    volumenExisIniModified = true;
    volumenExisIniNull = true;
  }

  public static double sumVolumenExisIni(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "VOLUMEN_EXIS_INI");
  }

  public boolean isNullVolumenExisIni() {
    return volumenExisIniNull;
  }

  /**
   * Same value, null-flag and modified-flag pattern as every other measure. None of the setters
   * validates sign or range, so any double is accepted.
   */
  public double getEnergiaExistFin() {
    return energiaExistFin;
  }

  public void setEnergiaExistFin(double _energiaExistFin) {
    energiaExistFin = _energiaExistFin;
    energiaExistFinModified = true;
    energiaExistFinNull = false;
  }

  public void setNullEnergiaExistFin() {
    energiaExistFin = 0;
    energiaExistFinModified = true;
    energiaExistFinNull = true;
  }

  public static double sumEnergiaExistFin(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ENERGIA_EXIST_FIN");
  }

  public boolean isNullEnergiaExistFin() {
    return energiaExistFinNull;
  }

  public double getVolumenExistFin() {
    return volumenExistFin;
  }

  public void setVolumenExistFin(double _volumenExistFin) {
    volumenExistFin = _volumenExistFin;
    volumenExistFinModified = true;
    volumenExistFinNull = false;
  }

  public void setNullVolumenExistFin() {
    volumenExistFin = 0;
    volumenExistFinModified = true;
    volumenExistFinNull = true;
  }

  public static double sumVolumenExistFin(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "VOLUMEN_EXIST_FIN");
  }

  public boolean isNullVolumenExistFin() {
    return volumenExistFinNull;
  }

  public double getEnergiaRegasif() {
    return energiaRegasif;
  }

  public void setEnergiaRegasif(double _energiaRegasif) {
    energiaRegasif = _energiaRegasif;
    energiaRegasifModified = true;
    energiaRegasifNull = false;
  }

  public void setNullEnergiaRegasif() {
    energiaRegasif = 0;
    energiaRegasifModified = true;
    energiaRegasifNull = true;
  }

  public static double sumEnergiaRegasif(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ENERGIA_REGASIF");
  }

  public boolean isNullEnergiaRegasif() {
    return energiaRegasifNull;
  }

  public double getVolumenRegasif() {
    return volumenRegasif;
  }

  public void setVolumenRegasif(double _volumenRegasif) {
    volumenRegasif = _volumenRegasif;
    volumenRegasifModified = true;
    volumenRegasifNull = false;
  }

  public void setNullVolumenRegasif() {
    volumenRegasif = 0;
    volumenRegasifModified = true;
    volumenRegasifNull = true;
  }

  public static double sumVolumenRegasif(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "VOLUMEN_REGASIF");
  }

  public boolean isNullVolumenRegasif() {
    return volumenRegasifNull;
  }

  public double getEnergiaAutocon() {
    return energiaAutocon;
  }

  public void setEnergiaAutocon(double _energiaAutocon) {
    energiaAutocon = _energiaAutocon;
    energiaAutoconModified = true;
    energiaAutoconNull = false;
  }

  public void setNullEnergiaAutocon() {
    energiaAutocon = 0;
    energiaAutoconModified = true;
    energiaAutoconNull = true;
  }

  public static double sumEnergiaAutocon(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ENERGIA_AUTOCON");
  }

  public boolean isNullEnergiaAutocon() {
    return energiaAutoconNull;
  }

  public double getVolumenAutocon() {
    return volumenAutocon;
  }

  public void setVolumenAutocon(double _volumenAutocon) {
    volumenAutocon = _volumenAutocon;
    volumenAutoconModified = true;
    volumenAutoconNull = false;
  }

  public void setNullVolumenAutocon() {
    volumenAutocon = 0;
    volumenAutoconModified = true;
    volumenAutoconNull = true;
  }

  public static double sumVolumenAutocon(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "VOLUMEN_AUTOCON");
  }

  public boolean isNullVolumenAutocon() {
    return volumenAutoconNull;
  }

  public double getEnergiaDescargaBuques() {
    return energiaDescargaBuques;
  }

  public void setEnergiaDescargaBuques(double _energiaDescargaBuques) {
    energiaDescargaBuques = _energiaDescargaBuques;
    energiaDescargaBuquesModified = true;
    energiaDescargaBuquesNull = false;
  }

  public void setNullEnergiaDescargaBuques() {
    energiaDescargaBuques = 0;
    energiaDescargaBuquesModified = true;
    energiaDescargaBuquesNull = true;
  }

  public static double sumEnergiaDescargaBuques(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ENERGIA_DESCARGA_BUQUES");
  }

  public boolean isNullEnergiaDescargaBuques() {
    return energiaDescargaBuquesNull;
  }

  public double getVolumenDescargaBuques() {
    return volumenDescargaBuques;
  }

  public void setVolumenDescargaBuques(double _volumenDescargaBuques) {
    volumenDescargaBuques = _volumenDescargaBuques;
    volumenDescargaBuquesModified = true;
    volumenDescargaBuquesNull = false;
  }

  public void setNullVolumenDescargaBuques() {
    volumenDescargaBuques = 0;
    volumenDescargaBuquesModified = true;
    volumenDescargaBuquesNull = true;
  }

  public static double sumVolumenDescargaBuques(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "VOLUMEN_DESCARGA_BUQUES");
  }

  public boolean isNullVolumenDescargaBuques() {
    return volumenDescargaBuquesNull;
  }

  public double getEnergiaCargaCisternas() {
    return energiaCargaCisternas;
  }

  public void setEnergiaCargaCisternas(double _energiaCargaCisternas) {
    energiaCargaCisternas = _energiaCargaCisternas;
    energiaCargaCisternasModified = true;
    energiaCargaCisternasNull = false;
  }

  public void setNullEnergiaCargaCisternas() {
    energiaCargaCisternas = 0;
    energiaCargaCisternasModified = true;
    energiaCargaCisternasNull = true;
  }

  public static double sumEnergiaCargaCisternas(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ENERGIA_CARGA_CISTERNAS");
  }

  public boolean isNullEnergiaCargaCisternas() {
    return energiaCargaCisternasNull;
  }

  public double getVolumenCargaCisternas() {
    return volumenCargaCisternas;
  }

  public void setVolumenCargaCisternas(double _volumenCargaCisternas) {
    volumenCargaCisternas = _volumenCargaCisternas;
    volumenCargaCisternasModified = true;
    volumenCargaCisternasNull = false;
  }

  public void setNullVolumenCargaCisternas() {
    volumenCargaCisternas = 0;
    volumenCargaCisternasModified = true;
    volumenCargaCisternasNull = true;
  }

  public static double sumVolumenCargaCisternas(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "VOLUMEN_CARGA_CISTERNAS");
  }

  public boolean isNullVolumenCargaCisternas() {
    return volumenCargaCisternasNull;
  }

  public double getEnergiaCargaBuques() {
    return energiaCargaBuques;
  }

  public void setEnergiaCargaBuques(double _energiaCargaBuques) {
    energiaCargaBuques = _energiaCargaBuques;
    energiaCargaBuquesModified = true;
    energiaCargaBuquesNull = false;
  }

  public void setNullEnergiaCargaBuques() {
    energiaCargaBuques = 0;
    energiaCargaBuquesModified = true;
    energiaCargaBuquesNull = true;
  }

  public static double sumEnergiaCargaBuques(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ENERGIA_CARGA_BUQUES");
  }

  public boolean isNullEnergiaCargaBuques() {
    return energiaCargaBuquesNull;
  }

  public double getVolumenCargaBuques() {
    return volumenCargaBuques;
  }

  public void setVolumenCargaBuques(double _volumenCargaBuques) {
    volumenCargaBuques = _volumenCargaBuques;
    volumenCargaBuquesModified = true;
    volumenCargaBuquesNull = false;
  }

  public void setNullVolumenCargaBuques() {
    volumenCargaBuques = 0;
    volumenCargaBuquesModified = true;
    volumenCargaBuquesNull = true;
  }

  public static double sumVolumenCargaBuques(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "VOLUMEN_CARGA_BUQUES");
  }

  public boolean isNullVolumenCargaBuques() {
    return volumenCargaBuquesNull;
  }

  public double getEnergiaCompras() {
    return energiaCompras;
  }

  public void setEnergiaCompras(double _energiaCompras) {
    energiaCompras = _energiaCompras;
    energiaComprasModified = true;
    energiaComprasNull = false;
  }

  public void setNullEnergiaCompras() {
    energiaCompras = 0;
    energiaComprasModified = true;
    energiaComprasNull = true;
  }

  public static double sumEnergiaCompras(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ENERGIA_COMPRAS");
  }

  public boolean isNullEnergiaCompras() {
    return energiaComprasNull;
  }

  public double getVolumenCompras() {
    return volumenCompras;
  }

  public void setVolumenCompras(double _volumenCompras) {
    volumenCompras = _volumenCompras;
    volumenComprasModified = true;
    volumenComprasNull = false;
  }

  public void setNullVolumenCompras() {
    volumenCompras = 0;
    volumenComprasModified = true;
    volumenComprasNull = true;
  }

  public static double sumVolumenCompras(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "VOLUMEN_COMPRAS");
  }

  public boolean isNullVolumenCompras() {
    return volumenComprasNull;
  }

  public double getEnergiaVentas() {
    return energiaVentas;
  }

  public void setEnergiaVentas(double _energiaVentas) {
    energiaVentas = _energiaVentas;
    energiaVentasModified = true;
    energiaVentasNull = false;
  }

  public void setNullEnergiaVentas() {
    energiaVentas = 0;
    energiaVentasModified = true;
    energiaVentasNull = true;
  }

  public static double sumEnergiaVentas(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ENERGIA_VENTAS");
  }

  public boolean isNullEnergiaVentas() {
    return energiaVentasNull;
  }

  public double getVolumenVentas() {
    return volumenVentas;
  }

  public void setVolumenVentas(double _volumenVentas) {
    volumenVentas = _volumenVentas;
    volumenVentasModified = true;
    volumenVentasNull = false;
  }

  public void setNullVolumenVentas() {
    volumenVentas = 0;
    volumenVentasModified = true;
    volumenVentasNull = true;
  }

  public static double sumVolumenVentas(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "VOLUMEN_VENTAS");
  }

  public boolean isNullVolumenVentas() {
    return volumenVentasNull;
  }

  public double getEnergiaMermas() {
    return energiaMermas;
  }

  public void setEnergiaMermas(double _energiaMermas) {
    energiaMermas = _energiaMermas;
    energiaMermasModified = true;
    energiaMermasNull = false;
  }

  public void setNullEnergiaMermas() {
    energiaMermas = 0;
    energiaMermasModified = true;
    energiaMermasNull = true;
  }

  public static double sumEnergiaMermas(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ENERGIA_MERMAS");
  }

  public boolean isNullEnergiaMermas() {
    return energiaMermasNull;
  }

  public double getVolumenMermas() {
    return volumenMermas;
  }

  public void setVolumenMermas(double _volumenMermas) {
    volumenMermas = _volumenMermas;
    volumenMermasModified = true;
    volumenMermasNull = false;
  }

  public void setNullVolumenMermas() {
    volumenMermas = 0;
    // Resetting the value to 0 keeps the field predictable, but it is never sent, because the null
    // flag takes precedence when binding.
    volumenMermasModified = true;
    volumenMermasNull = true;
  }

  public static double sumVolumenMermas(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "VOLUMEN_MERMAS");
  }

  public boolean isNullVolumenMermas() {
    return volumenMermasNull;
  }

  public Date getFecha() {
    return fecha;
  }

  /**
   * Normalises the value through SQLLanguageHelper.simpleDateWithoutTime before storing it. The
   * null flag is computed from the stored result, so whatever that helper returns for a null
   * argument decides the flag.
   */
  public void setFecha(Date _fecha) {
    fecha = SQLLanguageHelper.simpleDateWithoutTime( _fecha );
    fechaModified = true;
    fechaNull = (fecha == null);
  }

  /**
   * Stores the date unchanged, without the normalisation setFecha applies. copy uses this setter
   * so the duplicate keeps exactly the same value.
   */
  public void setFechaExtended(Date _fecha) {
    fecha = _fecha;
    fechaModified = true;
    fechaNull = (fecha == null);
  }

  public void setNullFecha() {
    fecha = null;
    fechaModified = true;
    fechaNull = true;
  }

  public boolean isNullFecha() {
    return fechaNull;
  }

  public Date getFecHorCreacion() {
    return fecHorCreacion;
  }

  /**
   * Marking this field modified, even with null, stops insert from stamping the current time into
   * FEC_HOR_CREACION.
   */
  public void setFecHorCreacion(Date _fecHorCreacion) {
    fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true;
    fecHorCreacionNull = (fecHorCreacion == null);
  }

  /**
   * Identical to setFecHorCreacion; both keep the given reference.
   */
  public void setFecHorCreacionExtended(Date _fecHorCreacion) {
    fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true;
    fecHorCreacionNull = (fecHorCreacion == null);
  }

  public void setNullFecHorCreacion() {
    fecHorCreacion = null;
    fecHorCreacionModified = true;
    fecHorCreacionNull = true;
  }

  public boolean isNullFecHorCreacion() {
    return fecHorCreacionNull;
  }

  /**
   * Applies the same mapping as getCodUsuarioAct: null or the text "null" both become an empty
   * string.
   */
  public String getProgramaAct() {
    if(programaAct == null)
      return "";

    if(programaAct.equals("null"))
      return "";

    return programaAct;
  }

  /**
   * The stored text is written exactly as given, so only a real null becomes SQL NULL.
   */
  public void setProgramaAct(String _programaAct) {
    programaAct = _programaAct;
    programaActModified = true;
    programaActNull = (programaAct == null);
  }

  public void setNullProgramaAct() {
    programaAct = null;
    programaActModified = true;
    programaActNull = true;
  }

  public boolean isNullProgramaAct() {
    return programaActNull;
  }

  public double getEnergiaExistFinDisponibles() {
    return energiaExistFinDisponibles;
  }

  public void setEnergiaExistFinDisponibles(double _energiaExistFinDisponibles) {
    energiaExistFinDisponibles = _energiaExistFinDisponibles;
    energiaExistFinDisponiblesModified = true;
    energiaExistFinDisponiblesNull = false;
  }

  public void setNullEnergiaExistFinDisponibles() {
    energiaExistFinDisponibles = 0;
    energiaExistFinDisponiblesModified = true;
    energiaExistFinDisponiblesNull = true;
  }

  /**
   * Like the other sum helpers, this delegates to sumByCriteria with a fixed column name, so no
   * caller-supplied column text reaches the SQL here.
   */
  public static double sumEnergiaExistFinDisponibles(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ENERGIA_EXIST_FIN_DISPONIBLES");
  }

  public boolean isNullEnergiaExistFinDisponibles() {
    return energiaExistFinDisponiblesNull;
  }

  public double getVolumenExistFinDisponibles() {
    return volumenExistFinDisponibles;
  }

  public void setVolumenExistFinDisponibles(double _volumenExistFinDisponibles) {
    volumenExistFinDisponibles = _volumenExistFinDisponibles;
    volumenExistFinDisponiblesModified = true;
    volumenExistFinDisponiblesNull = false;
  }

  public void setNullVolumenExistFinDisponibles() {
    volumenExistFinDisponibles = 0;
    volumenExistFinDisponiblesModified = true;
    volumenExistFinDisponiblesNull = true;
  }

  public static double sumVolumenExistFinDisponibles(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "VOLUMEN_EXIST_FIN_DISPONIBLES");
  }

  public boolean isNullVolumenExistFinDisponibles() {
    return volumenExistFinDisponiblesNull;
  }

  /**
   * Builds a separate object through the public setters, so every column of the copy is marked
   * modified whatever this object's flags are. Inserting the copy therefore writes all columns,
   * with NULL wherever the source was null. The Date objects are shared by reference rather than
   * cloned, so changing one in place affects both objects.
   */
  public CenshpGcBalanceClient copy() {
    CenshpGcBalanceClient newObj = new CenshpGcBalanceClient();

    // Each column checks the source's null flag first. The primitive getters return 0 for NULL, so
    // passing that through the value setter would turn a NULL into a real 0.
    if(idGcBalanceClientNull)
      newObj.setNullIdGcBalanceClient();
    else
      newObj.setIdGcBalanceClient(this.getIdGcBalanceClient());

    if(idClienteNull)
      newObj.setNullIdCliente();
    else
      newObj.setIdCliente(this.getIdCliente());

    if(fecHorActNull)
      newObj.setNullFecHorAct();
    else
      newObj.setFecHorAct(this.getFecHorAct());

    // The text is read through getCodUsuarioAct, so its empty-string mapping applies to the value
    // the copy receives.
    if(codUsuarioActNull)
      newObj.setNullCodUsuarioAct();
    else
      newObj.setCodUsuarioAct(this.getCodUsuarioAct());

    // The version is copied too, so the copy can update or delete the same row as long as that row
    // has not changed in between.
    if(optimistLockNull)
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(this.getOptimistLock());

    if(energiaExisIniNull)
      newObj.setNullEnergiaExisIni();
    else
      newObj.setEnergiaExisIni(this.getEnergiaExisIni());

    if(volumenExisIniNull)
      newObj.setNullVolumenExisIni();
    else
      newObj.setVolumenExisIni(this.getVolumenExisIni());

    if(energiaExistFinNull)
      newObj.setNullEnergiaExistFin();
    else
      newObj.setEnergiaExistFin(this.getEnergiaExistFin());

    if(volumenExistFinNull)
      newObj.setNullVolumenExistFin();
    else
      newObj.setVolumenExistFin(this.getVolumenExistFin());

    if(energiaRegasifNull)
      newObj.setNullEnergiaRegasif();
    else
      newObj.setEnergiaRegasif(this.getEnergiaRegasif());

    if(volumenRegasifNull)
      newObj.setNullVolumenRegasif();
    else
      newObj.setVolumenRegasif(this.getVolumenRegasif());

    if(energiaAutoconNull)
      newObj.setNullEnergiaAutocon();
    else
      newObj.setEnergiaAutocon(this.getEnergiaAutocon());

    if(volumenAutoconNull)
      newObj.setNullVolumenAutocon();
    else
      newObj.setVolumenAutocon(this.getVolumenAutocon());

    if(energiaDescargaBuquesNull)
      newObj.setNullEnergiaDescargaBuques();
    else
      newObj.setEnergiaDescargaBuques(this.getEnergiaDescargaBuques());

    if(volumenDescargaBuquesNull)
      newObj.setNullVolumenDescargaBuques();
    else
      newObj.setVolumenDescargaBuques(this.getVolumenDescargaBuques());

    if(energiaCargaCisternasNull)
      newObj.setNullEnergiaCargaCisternas();
    else
      newObj.setEnergiaCargaCisternas(this.getEnergiaCargaCisternas());

    if(volumenCargaCisternasNull)
      newObj.setNullVolumenCargaCisternas();
    else
      newObj.setVolumenCargaCisternas(this.getVolumenCargaCisternas());

    if(energiaCargaBuquesNull)
      newObj.setNullEnergiaCargaBuques();
    else
      newObj.setEnergiaCargaBuques(this.getEnergiaCargaBuques());

    if(volumenCargaBuquesNull)
      newObj.setNullVolumenCargaBuques();
    else
      newObj.setVolumenCargaBuques(this.getVolumenCargaBuques());

    if(energiaComprasNull)
      newObj.setNullEnergiaCompras();
    else
      newObj.setEnergiaCompras(this.getEnergiaCompras());

    if(volumenComprasNull)
      newObj.setNullVolumenCompras();
    else
      newObj.setVolumenCompras(this.getVolumenCompras());

    if(energiaVentasNull)
      newObj.setNullEnergiaVentas();
    else
      newObj.setEnergiaVentas(this.getEnergiaVentas());

    if(volumenVentasNull)
      newObj.setNullVolumenVentas();
    else
      newObj.setVolumenVentas(this.getVolumenVentas());

    if(energiaMermasNull)
      newObj.setNullEnergiaMermas();
    else
      newObj.setEnergiaMermas(this.getEnergiaMermas());

    if(volumenMermasNull)
      newObj.setNullVolumenMermas();
    else
      newObj.setVolumenMermas(this.getVolumenMermas());

    // Uses setFechaExtended so the stored date reaches the copy without passing through the
    // normalisation again.
    if(fechaNull)
      newObj.setNullFecha();
    else
      newObj.setFechaExtended(this.getFecha());

    if(fecHorCreacionNull)
      newObj.setNullFecHorCreacion();
    else
      newObj.setFecHorCreacion(this.getFecHorCreacion());

    // Like the user code, this goes through the getter and gets the same empty-string mapping.
    if(programaActNull)
      newObj.setNullProgramaAct();
    else
      newObj.setProgramaAct(this.getProgramaAct());

    if(energiaExistFinDisponiblesNull)
      newObj.setNullEnergiaExistFinDisponibles();
    else
      newObj.setEnergiaExistFinDisponibles(this.getEnergiaExistFinDisponibles());

    if(volumenExistFinDisponiblesNull)
      newObj.setNullVolumenExistFinDisponibles();
    else
      newObj.setVolumenExistFinDisponibles(this.getVolumenExistFinDisponibles());

    return newObj;
  }

  /**
   * Called after a successful insert, insertAll or update, and at the end of loadResultSet. The
   * object then describes the row as stored, and a following update sends only changes made
   * afterwards.
   */
  protected void resetModifiedFlags() {
    idGcBalanceClientModified = false;
    idClienteModified = false;
    fecHorActModified = false;
    codUsuarioActModified = false;
    optimistLockModified = false;
    energiaExisIniModified = false;
    volumenExisIniModified = false;
    energiaExistFinModified = false;
    volumenExistFinModified = false;
    energiaRegasifModified = false;
    volumenRegasifModified = false;
    energiaAutoconModified = false;
    volumenAutoconModified = false;
    energiaDescargaBuquesModified = false;
    volumenDescargaBuquesModified = false;
    energiaCargaCisternasModified = false;
    volumenCargaCisternasModified = false;
    energiaCargaBuquesModified = false;
    volumenCargaBuquesModified = false;
    energiaComprasModified = false;
    volumenComprasModified = false;
    energiaVentasModified = false;
    volumenVentasModified = false;
    energiaMermasModified = false;
    volumenMermasModified = false;
    fechaModified = false;
    fecHorCreacionModified = false;
    programaActModified = false;
    energiaExistFinDisponiblesModified = false;
    volumenExistFinDisponiblesModified = false;
  }

  /**
   * Called by delete. Once the row is gone every column counts as unsaved, so a later insert on
   * this object writes all columns again.
   */
  protected void setModifiedFlags() {
    idGcBalanceClientModified = true;
    idClienteModified = true;
    fecHorActModified = true;
    codUsuarioActModified = true;
    optimistLockModified = true;
    energiaExisIniModified = true;
    volumenExisIniModified = true;
    energiaExistFinModified = true;
    volumenExistFinModified = true;
    energiaRegasifModified = true;
    volumenRegasifModified = true;
    energiaAutoconModified = true;
    volumenAutoconModified = true;
    energiaDescargaBuquesModified = true;
    volumenDescargaBuquesModified = true;
    energiaCargaCisternasModified = true;
    volumenCargaCisternasModified = true;
    energiaCargaBuquesModified = true;
    volumenCargaBuquesModified = true;
    energiaComprasModified = true;
    volumenComprasModified = true;
    energiaVentasModified = true;
    volumenVentasModified = true;
    energiaMermasModified = true;
    volumenMermasModified = true;
    fechaModified = true;
    fecHorCreacionModified = true;
    programaActModified = true;
    energiaExistFinDisponiblesModified = true;
    volumenExistFinDisponiblesModified = true;
  }

  /**
   * Builds an INSERT that names only the modified columns plus OPTIMIST_LOCK, binds their values
   * in the same order, executes it and clears the modified flags. It returns true on every normal
   * exit; failures surface only as SQLException.
   */
  public boolean insert(Connection _connection)
                 throws SQLException {
    // strColumns and strValues grow in step: each included column adds a quoted name to one and a
    // ? placeholder to the other, so names and placeholders stay aligned one to one.
    StringBuffer strColumns = new StringBuffer(594);
    StringBuffer strValues = new StringBuffer(90);
    // Separator written before each entry: a space before the first and a comma before every later
    // one, so no leading comma appears. Example: a new object with only setIdGcBalanceClient(5)
    // and setIdCliente(7) called gets the columns ID_GC_BALANCE_CLIENT, ID_CLIENTE, FEC_HOR_ACT,
    // FEC_HOR_CREACION, OPTIMIST_LOCK and five placeholders.
    char cFirstTime = ' ';
    // Stamps FEC_HOR_ACT with the current clock only when the caller left it untouched. An
    // explicit value, or setNullFecHorAct, counts as a change and is written as given.
    if(fecHorActModified == false){
      setFecHorAct(new Date(System.currentTimeMillis()));
    }
    // The creation time gets the same treatment. Both stamps go through the setters, so they also
    // become modified and are added to the column list below.
    if(fecHorCreacionModified == false){
      setFecHorCreacion(new Date(System.currentTimeMillis()));
    }
    // These blocks must stay in the same order as the binding blocks inside the try, because
    // parameters are bound by position through iIndex.
    if(idGcBalanceClientModified) {
      strColumns.append(cFirstTime);
      // Names are wrapped in double quotes, which makes them quoted identifiers; the update
      // statement writes them unquoted.
      strColumns.append('"');
      strColumns.append("ID_GC_BALANCE_CLIENT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(idClienteModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_CLIENTE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(fecHorActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(codUsuarioActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // From here on, each measure adds its column in table order. An unmodified measure is left out
    // entirely, so the database applies whatever it does for an omitted column instead of writing
    // NULL.
    if(energiaExisIniModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ENERGIA_EXIS_INI");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(volumenExisIniModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VOLUMEN_EXIS_INI");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(energiaExistFinModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ENERGIA_EXIST_FIN");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(volumenExistFinModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VOLUMEN_EXIST_FIN");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(energiaRegasifModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ENERGIA_REGASIF");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(volumenRegasifModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VOLUMEN_REGASIF");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(energiaAutoconModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ENERGIA_AUTOCON");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(volumenAutoconModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VOLUMEN_AUTOCON");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(energiaDescargaBuquesModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ENERGIA_DESCARGA_BUQUES");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(volumenDescargaBuquesModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VOLUMEN_DESCARGA_BUQUES");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(energiaCargaCisternasModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ENERGIA_CARGA_CISTERNAS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(volumenCargaCisternasModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VOLUMEN_CARGA_CISTERNAS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(energiaCargaBuquesModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ENERGIA_CARGA_BUQUES");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(volumenCargaBuquesModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VOLUMEN_CARGA_BUQUES");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(energiaComprasModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ENERGIA_COMPRAS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(volumenComprasModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VOLUMEN_COMPRAS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(energiaVentasModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ENERGIA_VENTAS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(volumenVentasModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VOLUMEN_VENTAS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(energiaMermasModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ENERGIA_MERMAS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(volumenMermasModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VOLUMEN_MERMAS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // FECHA is included only if the caller set it. Unlike the two timestamps above, insert never
    // fills it in.
    if(fechaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FECHA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(fecHorCreacionModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_CREACION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(programaActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("PROGRAMA_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(energiaExistFinDisponiblesModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ENERGIA_EXIST_FIN_DISPONIBLES");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(volumenExistFinDisponiblesModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VOLUMEN_EXIST_FIN_DISPONIBLES");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    // OPTIMIST_LOCK is appended unconditionally. FEC_HOR_ACT has always been added by this point,
    // so cFirstTime is already a comma.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';

    // Assembles INSERT INTO CENSHP_GC_BALANCE_CLIENT(columns) VALUES (placeholders). The initial
    // capacity is only a sizing hint, since StringBuffer grows as needed.
    StringBuffer strSentence = new StringBuffer(48+strColumns.length()+strValues.length());
    strSentence.append("INSERT INTO CENSHP_GC_BALANCE_CLIENT(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    // iIndex starts at 1 because JDBC parameter indexes are 1-based. Each bound column advances it
    // by exactly one, in the same order the columns were listed.
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
	    // Prepares the sentence
	    ps = _connection.prepareStatement(strSentence.toString());
	    // Fills the parameters
  if(idGcBalanceClientModified) {
    // The null flag chooses between setNull with a type hint and the real value, so the
    // placeholder 0 of a nulled primitive is never sent.
    if (idGcBalanceClientNull)
      ps.setNull( iIndex++, java.sql.Types.NUMERIC);
    else
      ps.setLong( iIndex++, idGcBalanceClient );
  }
  if(idClienteModified) {
    if (idClienteNull)
      ps.setNull( iIndex++, java.sql.Types.NUMERIC);
    else
      ps.setLong( iIndex++, idCliente );
  }
  // Dates are sent as a Timestamp built from getTime, which keeps the time of day. NULL is bound
  // with the DATE type.
  if(fecHorActModified) {
    if (fecHorActNull)
      ps.setNull( iIndex++, java.sql.Types.DATE);
    else
      ps.setTimestamp( iIndex++, new Timestamp( fecHorAct.getTime() ));
  }
  // Text goes through setString unchanged, so the literal "null" reaches the database as text.
  if(codUsuarioActModified) {
    if (codUsuarioActNull)
      ps.setNull( iIndex++, java.sql.Types.VARCHAR);
    else
      ps.setString( iIndex++, codUsuarioAct );
  }
  if(energiaExisIniModified) {
    if (energiaExisIniNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaExisIni );
  }
  if(volumenExisIniModified) {
    if (volumenExisIniNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenExisIni );
  }
  if(energiaExistFinModified) {
    if (energiaExistFinNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaExistFin );
  }
  if(volumenExistFinModified) {
    if (volumenExistFinNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenExistFin );
  }
  if(energiaRegasifModified) {
    if (energiaRegasifNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaRegasif );
  }
  if(volumenRegasifModified) {
    if (volumenRegasifNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenRegasif );
  }
  if(energiaAutoconModified) {
    if (energiaAutoconNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaAutocon );
  }
  if(volumenAutoconModified) {
    if (volumenAutoconNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenAutocon );
  }
  if(energiaDescargaBuquesModified) {
    if (energiaDescargaBuquesNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaDescargaBuques );
  }
  if(volumenDescargaBuquesModified) {
    if (volumenDescargaBuquesNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenDescargaBuques );
  }
  if(energiaCargaCisternasModified) {
    if (energiaCargaCisternasNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaCargaCisternas );
  }
  if(volumenCargaCisternasModified) {
    if (volumenCargaCisternasNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenCargaCisternas );
  }
  if(energiaCargaBuquesModified) {
    if (energiaCargaBuquesNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaCargaBuques );
  }
  if(volumenCargaBuquesModified) {
    if (volumenCargaBuquesNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenCargaBuques );
  }
  if(energiaComprasModified) {
    if (energiaComprasNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaCompras );
  }
  if(volumenComprasModified) {
    if (volumenComprasNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenCompras );
  }
  if(energiaVentasModified) {
    if (energiaVentasNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaVentas );
  }
  if(volumenVentasModified) {
    if (volumenVentasNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenVentas );
  }
  if(energiaMermasModified) {
    if (energiaMermasNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaMermas );
  }
  if(volumenMermasModified) {
    if (volumenMermasNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenMermas );
  }
  // FECHA also goes out as a Timestamp, carrying whatever time portion the stored Date has.
  if(fechaModified) {
    if (fechaNull)
      ps.setNull( iIndex++, java.sql.Types.DATE);
    else
      ps.setTimestamp( iIndex++, new Timestamp( fecha.getTime() ));
  }
  if(fecHorCreacionModified) {
    if (fecHorCreacionNull)
      ps.setNull( iIndex++, java.sql.Types.DATE);
    else
      ps.setTimestamp( iIndex++, new Timestamp( fecHorCreacion.getTime() ));
  }
  if(programaActModified) {
    if (programaActNull)
      ps.setNull( iIndex++, java.sql.Types.VARCHAR);
    else
      ps.setString( iIndex++, programaAct );
  }
  if(energiaExistFinDisponiblesModified) {
    if (energiaExistFinDisponiblesNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaExistFinDisponibles );
  }
  if(volumenExistFinDisponiblesModified) {
    if (volumenExistFinDisponiblesNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenExistFinDisponibles );
  }

  // Fills the last placeholder, OPTIMIST_LOCK, with 1, so every newly inserted row starts at
  // version 1. The object records the same value, so a following update matches the row.
  ps.setLong(iIndex++,1);
  setOptimistLock(1);
	    // Executes the sentence
            ps.executeUpdate();

    }
    finally {
      // The statement is closed even when preparing or executing fails. The exception then
      // propagates and the reset below is skipped, so the modified flags still describe the
      // unsaved columns.
      if(ps != null)
		ps.close();
    }
    // Resets the modified flags
    resetModifiedFlags();
    return true;
  }

  /**
   * Inserts every column through SQL_INSERT_ALL, whatever the modified flags say. Unlike insert,
   * it does not stamp FEC_HOR_ACT or FEC_HOR_CREACION, so dates that were never set are written as
   * NULL. On success the version is 1 and the flags are cleared.
   */
  public boolean insertAll(Connection _connection)
                    throws SQLException{
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
     // Prepares the sentence
    ps = _connection.prepareStatement(SQL_INSERT_ALL);

    // Fills the parameters
    if(idGcBalanceClientNull)
      ps.setNull( iIndex++, java.sql.Types.NUMERIC);
    else
      ps.setLong( iIndex++, idGcBalanceClient );

    // The binding order follows SQL_INSERT_ALL exactly: key, client, update stamp, user code, the
    // twenty measures, FECHA, FEC_HOR_CREACION, PROGRAMA_ACT, the two _DISPONIBLES measures and
    // finally the version.
    if(idClienteNull)
      ps.setNull( iIndex++, java.sql.Types.NUMERIC);
    else
      ps.setLong( iIndex++, idCliente );

    // Same conversions as in insert: a Timestamp for a set date, and NULL bound with the DATE type
    // otherwise.
    if(fecHorActNull)
      ps.setNull( iIndex++, java.sql.Types.DATE);
    else
      ps.setTimestamp( iIndex++, new Timestamp( fecHorAct.getTime() ));

    if(codUsuarioActNull)
      ps.setNull( iIndex++, java.sql.Types.VARCHAR);
    else
      ps.setString( iIndex++, codUsuarioAct );

    if(energiaExisIniNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaExisIni );

    if(volumenExisIniNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenExisIni );

    if(energiaExistFinNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaExistFin );

    if(volumenExistFinNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenExistFin );

    if(energiaRegasifNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaRegasif );

    if(volumenRegasifNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenRegasif );

    if(energiaAutoconNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaAutocon );

    if(volumenAutoconNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenAutocon );

    if(energiaDescargaBuquesNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaDescargaBuques );

    if(volumenDescargaBuquesNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenDescargaBuques );

    if(energiaCargaCisternasNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaCargaCisternas );

    if(volumenCargaCisternasNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenCargaCisternas );

    if(energiaCargaBuquesNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaCargaBuques );

    if(volumenCargaBuquesNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenCargaBuques );

    if(energiaComprasNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaCompras );

    if(volumenComprasNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenCompras );

    if(energiaVentasNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaVentas );

    if(volumenVentasNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenVentas );

    if(energiaMermasNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaMermas );

    if(volumenMermasNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenMermas );

    if(fechaNull)
      ps.setNull( iIndex++, java.sql.Types.DATE);
    else
      ps.setTimestamp( iIndex++, new Timestamp( fecha.getTime() ));

    if(fecHorCreacionNull)
      ps.setNull( iIndex++, java.sql.Types.DATE);
    else
      ps.setTimestamp( iIndex++, new Timestamp( fecHorCreacion.getTime() ));

    if(programaActNull)
      ps.setNull( iIndex++, java.sql.Types.VARCHAR);
    else
      ps.setString( iIndex++, programaAct );

    if(energiaExistFinDisponiblesNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, energiaExistFinDisponibles );

    if(volumenExistFinDisponiblesNull)
      ps.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      ps.setDouble( iIndex++, volumenExistFinDisponibles );

  // The 30th parameter, OPTIMIST_LOCK, always gets 1, as it does in insert, and the object records
  // that value.
  ps.setLong( iIndex++,1);
  setOptimistLock(1);

    // Executes the sentence
    ps.executeUpdate();
    }
    finally {
      // Closed in finally. On failure the exception propagates and the modified flags are left as
      // they were.
      if(ps != null)
		ps.close();
    }
    // Resets the modified flags
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes the modified columns, always including FEC_HOR_ACT and a new version, to the row
   * matching the current key and version. On success it stores the new version and clears the
   * flags. If no row matched it throws GcgcCorruptedRegisterException, and the object's version
   * and flags stay unchanged.
   */
  public boolean update(Connection _connection)
                 throws SQLException, GcgcCorruptedRegisterException {
    // Generates the statement
    StringBuffer strSet = new StringBuffer(654);
    // Same separator scheme as insert: a space before the first clause and a comma before each
    // later one.
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // Starting value only; it is recomputed from optimistLock just before binding.
    long lNextOptimistLock = 1;
    // Only the update stamp is refreshed here, while FEC_HOR_CREACION is sent only if the caller
    // changed it. Because this always marks FEC_HOR_ACT modified, the SET list is never empty.
    if(fecHorActModified == false){
      setFecHorAct(new Date(System.currentTimeMillis()));
    }
    // Each block adds COLUMN=?, in the same order as the bindings inside the try. If the key
    // itself was changed, its new value is written here and is also the value matched in the WHERE
    // clause below.
    if(idGcBalanceClientModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_GC_BALANCE_CLIENT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(idClienteModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_CLIENTE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(fecHorActModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(codUsuarioActModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(energiaExisIniModified) {
      strSet.append(cFirstTime);
      strSet.append("ENERGIA_EXIS_INI");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(volumenExisIniModified) {
      strSet.append(cFirstTime);
      strSet.append("VOLUMEN_EXIS_INI");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(energiaExistFinModified) {
      strSet.append(cFirstTime);
      strSet.append("ENERGIA_EXIST_FIN");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(volumenExistFinModified) {
      strSet.append(cFirstTime);
      strSet.append("VOLUMEN_EXIST_FIN");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(energiaRegasifModified) {
      strSet.append(cFirstTime);
      strSet.append("ENERGIA_REGASIF");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(volumenRegasifModified) {
      strSet.append(cFirstTime);
      strSet.append("VOLUMEN_REGASIF");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(energiaAutoconModified) {
      strSet.append(cFirstTime);
      strSet.append("ENERGIA_AUTOCON");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(volumenAutoconModified) {
      strSet.append(cFirstTime);
      strSet.append("VOLUMEN_AUTOCON");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(energiaDescargaBuquesModified) {
      strSet.append(cFirstTime);
      strSet.append("ENERGIA_DESCARGA_BUQUES");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(volumenDescargaBuquesModified) {
      strSet.append(cFirstTime);
      strSet.append("VOLUMEN_DESCARGA_BUQUES");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(energiaCargaCisternasModified) {
      strSet.append(cFirstTime);
      strSet.append("ENERGIA_CARGA_CISTERNAS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(volumenCargaCisternasModified) {
      strSet.append(cFirstTime);
      strSet.append("VOLUMEN_CARGA_CISTERNAS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(energiaCargaBuquesModified) {
      strSet.append(cFirstTime);
      strSet.append("ENERGIA_CARGA_BUQUES");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(volumenCargaBuquesModified) {
      strSet.append(cFirstTime);
      strSet.append("VOLUMEN_CARGA_BUQUES");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(energiaComprasModified) {
      strSet.append(cFirstTime);
      strSet.append("ENERGIA_COMPRAS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(volumenComprasModified) {
      strSet.append(cFirstTime);
      strSet.append("VOLUMEN_COMPRAS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(energiaVentasModified) {
      strSet.append(cFirstTime);
      strSet.append("ENERGIA_VENTAS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(volumenVentasModified) {
      strSet.append(cFirstTime);
      strSet.append("VOLUMEN_VENTAS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(energiaMermasModified) {
      strSet.append(cFirstTime);
      strSet.append("ENERGIA_MERMAS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(volumenMermasModified) {
      strSet.append(cFirstTime);
      strSet.append("VOLUMEN_MERMAS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(fechaModified) {
      strSet.append(cFirstTime);
      strSet.append("FECHA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // FEC_HOR_CREACION is never stamped on update, so a loaded row keeps its creation time unless
    // a setter changed it.
    if(fecHorCreacionModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_CREACION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(programaActModified) {
      strSet.append(cFirstTime);
      strSet.append("PROGRAMA_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(energiaExistFinDisponiblesModified) {
      strSet.append(cFirstTime);
      strSet.append("ENERGIA_EXIST_FIN_DISPONIBLES");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(volumenExistFinDisponiblesModified) {
      strSet.append(cFirstTime);
      strSet.append("VOLUMEN_EXIST_FIN_DISPONIBLES");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    // The version assignment always closes the SET list. It follows a comma, because FEC_HOR_ACT
    // is always present.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    // Runs the statement only when at least one column was added. With FEC_HOR_ACT marked above,
    // this holds on every call.
    if( hasColumnToUpdate ){
      StringBuffer strSentence = new StringBuffer(85+strSet.length());
      strSentence.append("UPDATE CENSHP_GC_BALANCE_CLIENT SET ");
      strSentence.append(strSet);
      // Example: with version 3 and only energiaCompras changed, the statement is SET
      // FEC_HOR_ACT=?,ENERGIA_COMPRAS=?,OPTIMIST_LOCK=? WHERE ID_GC_BALANCE_CLIENT=? AND
      // OPTIMIST_LOCK=?, bound as timestamp, value, 4, key, 3.
      strSentence.append(" WHERE ID_GC_BALANCE_CLIENT=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
	      // Prepares the sentence
	      psUpdate = _connection.prepareStatement(strSentence.toString());
      // Fills the parameters

  if(idGcBalanceClientModified) {
    // The bindings mirror insert: the null flag picks setNull or the value, and the positions
    // follow the SET clauses built above.
    if (idGcBalanceClientNull)
      psUpdate.setNull( iIndex++, java.sql.Types.NUMERIC);
    else
      psUpdate.setLong( iIndex++, idGcBalanceClient );
  }
  if(idClienteModified) {
    if (idClienteNull)
      psUpdate.setNull( iIndex++, java.sql.Types.NUMERIC);
    else
      psUpdate.setLong( iIndex++, idCliente );
  }
  if(fecHorActModified) {
    if (fecHorActNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DATE);
    else
      psUpdate.setTimestamp( iIndex++, new Timestamp( fecHorAct.getTime() ));
  }
  if(codUsuarioActModified) {
    if (codUsuarioActNull)
      psUpdate.setNull( iIndex++, java.sql.Types.VARCHAR);
    else
      psUpdate.setString( iIndex++, codUsuarioAct );
  }
  if(energiaExisIniModified) {
    if (energiaExisIniNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, energiaExisIni );
  }
  if(volumenExisIniModified) {
    if (volumenExisIniNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, volumenExisIni );
  }
  if(energiaExistFinModified) {
    if (energiaExistFinNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, energiaExistFin );
  }
  if(volumenExistFinModified) {
    if (volumenExistFinNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, volumenExistFin );
  }
  if(energiaRegasifModified) {
    if (energiaRegasifNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, energiaRegasif );
  }
  if(volumenRegasifModified) {
    if (volumenRegasifNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, volumenRegasif );
  }
  if(energiaAutoconModified) {
    if (energiaAutoconNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, energiaAutocon );
  }
  if(volumenAutoconModified) {
    if (volumenAutoconNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, volumenAutocon );
  }
  if(energiaDescargaBuquesModified) {
    if (energiaDescargaBuquesNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, energiaDescargaBuques );
  }
  if(volumenDescargaBuquesModified) {
    if (volumenDescargaBuquesNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, volumenDescargaBuques );
  }
  if(energiaCargaCisternasModified) {
    if (energiaCargaCisternasNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, energiaCargaCisternas );
  }
  if(volumenCargaCisternasModified) {
    if (volumenCargaCisternasNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, volumenCargaCisternas );
  }
  if(energiaCargaBuquesModified) {
    if (energiaCargaBuquesNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, energiaCargaBuques );
  }
  if(volumenCargaBuquesModified) {
    if (volumenCargaBuquesNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, volumenCargaBuques );
  }
  if(energiaComprasModified) {
    if (energiaComprasNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, energiaCompras );
  }
  if(volumenComprasModified) {
    if (volumenComprasNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, volumenCompras );
  }
  if(energiaVentasModified) {
    if (energiaVentasNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, energiaVentas );
  }
  if(volumenVentasModified) {
    if (volumenVentasNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, volumenVentas );
  }
  if(energiaMermasModified) {
    if (energiaMermasNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, energiaMermas );
  }
  if(volumenMermasModified) {
    if (volumenMermasNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, volumenMermas );
  }
  if(fechaModified) {
    if (fechaNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DATE);
    else
      psUpdate.setTimestamp( iIndex++, new Timestamp( fecha.getTime() ));
  }
  if(fecHorCreacionModified) {
    if (fecHorCreacionNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DATE);
    else
      psUpdate.setTimestamp( iIndex++, new Timestamp( fecHorCreacion.getTime() ));
  }
  if(programaActModified) {
    if (programaActNull)
      psUpdate.setNull( iIndex++, java.sql.Types.VARCHAR);
    else
      psUpdate.setString( iIndex++, programaAct );
  }
  if(energiaExistFinDisponiblesModified) {
    if (energiaExistFinDisponiblesNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, energiaExistFinDisponibles );
  }
  if(volumenExistFinDisponiblesModified) {
    if (volumenExistFinDisponiblesNull)
      psUpdate.setNull( iIndex++, java.sql.Types.DOUBLE);
    else
      psUpdate.setDouble( iIndex++, volumenExistFinDisponibles );
  }
   
      // The version cycles within 1..99: 3 becomes 4, 98 becomes 99, and 99 wraps back to 1. Any
      // value of 99 or more restarts at 1, and any value below 99, including 0, is simply
      // incremented.
      if (optimistLock<99)
         lNextOptimistLock = optimistLock+1;
      else
         lNextOptimistLock = 1;

      // The last three parameters are the new version for SET, then the key and the old version
      // for WHERE, matching the clause order in strSentence.
      psUpdate.setLong( iIndex++,lNextOptimistLock);
      psUpdate.setLong( iIndex++, idGcBalanceClient );
      psUpdate.setLong( iIndex++, optimistLock );
		
      // Executes the sentence
      if ( psUpdate.executeUpdate() == 0 )
        throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_BALANCE_CLIENT");
      }
      finally {
        if(psUpdate != null)
		 psUpdate.close();
      }
      // Reached only after a row was updated. The object adopts the version it just wrote, so the
      // next update or delete matches the row.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes the row matching the current key and version, and throws
   * GcgcCorruptedRegisterException when none matched. Success raises every modified flag without
   * touching any value, so the object can be inserted again as a complete row.
   */
  public boolean delete(Connection _connection)
                 throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
     // Prepares the sentence
    ps = _connection.prepareStatement(SQL_DELETE);
    // Fills the parameters
    ps.setLong( iIndex++, idGcBalanceClient );
    // The version must equal the stored one. An object whose row was updated through another
    // object since it was loaded fails here.
    ps.setLong( iIndex++, optimistLock );
    // Executes the sentence
    if (ps.executeUpdate() == 0)
      throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_BALANCE_CLIENT");
    }
    finally {
      // Closed in finally. When the call throws, the flags are left as they were.
      if(ps != null)
		ps.close();
    }
    // Marks all fields as modified
    setModifiedFlags();
    return true;
  }

  /**
   * Loads the row with the given key into a new object, or returns null when no such row exists,
   * so callers must check for null. The returned object has all its modified flags cleared.
   */
  public static CenshpGcBalanceClient read(Connection _connection, long _idGcBalanceClient)
                 throws SQLException {
    CenshpGcBalanceClient refCenshpGcBalanceClient = new CenshpGcBalanceClient();
    PreparedStatement ps = null;
    // Only the key parameter is bound; SQL_READ has no other placeholder.
    int iIndex = 1;
    // Prepares the sentence
    ps = _connection.prepareStatement(SQL_READ);
    // Fills the parameters
    ps.setLong( iIndex++, _idGcBalanceClient );
    // Executes the query
    ResultSet rs = ps.executeQuery();
    // If there is data, it is loaded into the object
    if (rs.next())
      refCenshpGcBalanceClient.loadResultSet(rs);
    else
      refCenshpGcBalanceClient = null;
    // Under JDBC rules, closing the statement also closes the result set it produced.
    ps.close();
    return( refCenshpGcBalanceClient );
  }

  /**
   * Copies the current row of _rs into the fields by column name, without moving the cursor; the
   * caller positions it with next. Each value is read and then checked with wasNull straight away,
   * because wasNull reports only on the last column read.
   */
  public void loadResultSet(ResultSet _rs)
                     throws SQLException {
    // A NULL ID_CLIENTE, for instance, gives getLong 0 and wasNull true, so the field holds 0 with
    // its null flag set.
    idGcBalanceClient = _rs.getLong("ID_GC_BALANCE_CLIENT");
    idGcBalanceClientNull = _rs.wasNull();
    idCliente = _rs.getLong("ID_CLIENTE");
    idClienteNull = _rs.wasNull();
    // getDate runs twice when a value exists, and the wasNull below then reports on the second
    // call, which reads the same column. The value is wrapped in a new Date, so the object does
    // not hold the driver's own instance.
    if(_rs.getDate("FEC_HOR_ACT")!=null)
      fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    else
      fecHorAct = null;
    fecHorActNull = _rs.wasNull();
    // Strings are stored as returned, so a NULL column leaves the field null and the getter maps
    // it to an empty string.
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    // The version is loaded like any other column; update and delete later match against it.
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    energiaExisIni = _rs.getDouble("ENERGIA_EXIS_INI");
    energiaExisIniNull = _rs.wasNull();
    volumenExisIni = _rs.getDouble("VOLUMEN_EXIS_INI");
    volumenExisIniNull = _rs.wasNull();
    energiaExistFin = _rs.getDouble("ENERGIA_EXIST_FIN");
    energiaExistFinNull = _rs.wasNull();
    volumenExistFin = _rs.getDouble("VOLUMEN_EXIST_FIN");
    volumenExistFinNull = _rs.wasNull();
    energiaRegasif = _rs.getDouble("ENERGIA_REGASIF");
    energiaRegasifNull = _rs.wasNull();
    volumenRegasif = _rs.getDouble("VOLUMEN_REGASIF");
    volumenRegasifNull = _rs.wasNull();
    energiaAutocon = _rs.getDouble("ENERGIA_AUTOCON");
    energiaAutoconNull = _rs.wasNull();
    volumenAutocon = _rs.getDouble("VOLUMEN_AUTOCON");
    volumenAutoconNull = _rs.wasNull();
    energiaDescargaBuques = _rs.getDouble("ENERGIA_DESCARGA_BUQUES");
    energiaDescargaBuquesNull = _rs.wasNull();
    volumenDescargaBuques = _rs.getDouble("VOLUMEN_DESCARGA_BUQUES");
    volumenDescargaBuquesNull = _rs.wasNull();
    energiaCargaCisternas = _rs.getDouble("ENERGIA_CARGA_CISTERNAS");
    energiaCargaCisternasNull = _rs.wasNull();
    volumenCargaCisternas = _rs.getDouble("VOLUMEN_CARGA_CISTERNAS");
    volumenCargaCisternasNull = _rs.wasNull();
    energiaCargaBuques = _rs.getDouble("ENERGIA_CARGA_BUQUES");
    energiaCargaBuquesNull = _rs.wasNull();
    volumenCargaBuques = _rs.getDouble("VOLUMEN_CARGA_BUQUES");
    volumenCargaBuquesNull = _rs.wasNull();
    energiaCompras = _rs.getDouble("ENERGIA_COMPRAS");
    energiaComprasNull = _rs.wasNull();
    volumenCompras = _rs.getDouble("VOLUMEN_COMPRAS");
    volumenComprasNull = _rs.wasNull();
    energiaVentas = _rs.getDouble("ENERGIA_VENTAS");
    energiaVentasNull = _rs.wasNull();
    volumenVentas = _rs.getDouble("VOLUMEN_VENTAS");
    volumenVentasNull = _rs.wasNull();
    energiaMermas = _rs.getDouble("ENERGIA_MERMAS");
    energiaMermasNull = _rs.wasNull();
    volumenMermas = _rs.getDouble("VOLUMEN_MERMAS");
    volumenMermasNull = _rs.wasNull();
    // FECHA is loaded without the normalisation that setFecha applies.
    if(_rs.getDate("FECHA")!=null)
      fecha = new Date(_rs.getDate("FECHA").getTime());
    else
      fecha = null;
    fechaNull = _rs.wasNull();
    if(_rs.getDate("FEC_HOR_CREACION")!=null)
      fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
    else
      fecHorCreacion = null;
    fecHorCreacionNull = _rs.wasNull();
    programaAct = _rs.getString("PROGRAMA_ACT");
    programaActNull = _rs.wasNull();
    energiaExistFinDisponibles = _rs.getDouble("ENERGIA_EXIST_FIN_DISPONIBLES");
    energiaExistFinDisponiblesNull = _rs.wasNull();
    volumenExistFinDisponibles = _rs.getDouble("VOLUMEN_EXIST_FIN_DISPONIBLES");
    volumenExistFinDisponiblesNull = _rs.wasNull();

    // Clearing the flags last marks the freshly loaded state as unmodified, so a later update
    // sends only what changes afterwards.
    resetModifiedFlags();
  }

  /**
   * Given a search criteria, this method returns a Vector of objects matching it.
   * @param _connection Database connection.
   * @param _where search criteria
   * @param _sort Order by sentence
   * @return Vector containing the result.
   */
  public static Vector search(
                         Connection _connection,
                         String _where,
                         String _sort)
                  throws SQLException {
    // _where and _sort are appended as raw SQL text without the WHERE and ORDER BY keywords, which
    // are added here. Null, empty or blank values are left out after trimming.
    String query = "SELECT * FROM CENSHP_GC_BALANCE_CLIENT ";

    if( ( _where != null ) && ( _where.trim().length() > 0 ) )
      query += "WHERE " + _where + " ";

    if( ( _sort != null ) && ( _sort.trim().length() > 0 ) )
      query += " ORDER BY " + _sort + " ";

    // A plain Statement is used because the SQL is assembled from text. The result set and the
    // statement are closed once all rows have been read.
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenshpGcBalanceClientes = new Vector();

    // Each row becomes a new object with cleared flags, and the Vector keeps the query order. For
    // example, a _sort of FECHA DESC puts the latest dates first.
    while(ls_rs.next()) {
      CenshpGcBalanceClient myCenshpGcBalanceClient = new CenshpGcBalanceClient();
      myCenshpGcBalanceClient.loadResultSet(ls_rs);
      myCenshpGcBalanceClientes.addElement(myCenshpGcBalanceClient);
    }

    ls_rs.close();
    myStatement.close();
    return myCenshpGcBalanceClientes;
  }

  /**
   * Given a search criteria, this method returns a ISQLIterator for traversing the objects matching it.
   * @param _connection Database connection.
   * @param _where search criteria
   * @param _sort Order by sentence
   * @return ISQLIterator for traversing the result.
   */
  public static ISQLIterator searchIterator(
                         Connection _connection,
                         String _where,
                         String _sort)
                  throws SQLException {
    // Builds the same query text as search, with the same handling of null or blank criteria.
    String query = "SELECT * FROM CENSHP_GC_BALANCE_CLIENT ";

    if( ( _where != null ) && ( _where.trim().length() > 0 ) )
      query += "WHERE " + _where + " ";

    if( ( _sort != null ) && ( _sort.trim().length() > 0 ) )
      query += " ORDER BY " + _sort + " ";

    // The statement and result set stay open and are handed to the SQLIterator. The caller owns
    // them and must call close on the iterator when done.
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenshpGcBalanceClientes = new CenshpGcBalanceClient.SQLIterator(ls_rs);
    return itCenshpGcBalanceClientes;
  }

  /**
   * Given a search criteria, this method returns the number of records matching it.
   * @param _connection Database connection.
   * @param _where search criteria
   * @return number of records
   */
  public static long countByCriteria(
                         Connection _connection,
                         String _where)
                  throws SQLException {
    // COUNT(*) returns exactly one row even when nothing matches, so next is called without
    // checking its result, and zero matches gives 0.
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_BALANCE_CLIENT ";

    if( ( _where != null ) && ( _where.trim().length() > 0 ) )
      query += "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();

    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * Given a search criteria, this method sums a column's values over the records matching it.
   * @param _connection Database connection.
   * @param _where search criteria
   * @param _columnName Column name to be totalized
   * @return sum of the column values
   */
  private static double sumByCriteria(
                         Connection _connection,
                         String _where,
                         String _columnName)
                  throws SQLException {
    // _columnName is inserted into the SQL exactly as given, so it must name a real column of this
    // table. The public sum methods pass fixed names.
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_GC_BALANCE_CLIENT ";

    if( ( _where != null ) && ( _where.trim().length() > 0 ) )
      query += "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // An aggregate without GROUP BY returns one row. When no row matches, SUM is SQL NULL, and
    // getDouble turns that into 0.0.
    ls_rs.next();

    double ld_sumatory = ls_rs.getDouble("SUMATORY");

    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  private static Object functionByCriteria(
                          Connection _connection,
                          String _where,
                          String _columnName,
                          String _function)
                    throws SQLException {
    // _function is inserted as SQL text too. The callers shown here pass only MAX and MIN.
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_GC_BALANCE_CLIENT ";

    if( ( _where != null ) && ( _where.trim().length() > 0 ) )
      query += "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    Object obj_result = null;
    // If a row comes back, getObject returns the value in the driver's Java type. An empty match
    // gives a NULL aggregate, and therefore null.
    if (ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
      // Numeric results that arrive as BigDecimal become Double, so 12.50 becomes 12.5. A
      // Timestamp becomes a java.sql.Date built from the same millisecond value. Any other type,
      // such as String, is returned unchanged.
      if(obj_result instanceof BigDecimal)
         obj_result = new Double (((BigDecimal)obj_result).doubleValue()); // Returns DOUBLE
      else if (obj_result instanceof Timestamp)
         obj_result = new Date(((Timestamp)obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Given a search criteria, this method returns the maximum value of a column over the records matching it.
   * @param _connection Database connection.
   * @param _where search criteria
   * @param _columnName Column name
   * @return maximum value
   */
    public static Object maxByCriteria(
                         Connection _connection,
                         String _where,
                         String _columnName)
                  throws SQLException {
      // The result type depends on the column: Double for numbers the driver returns as
      // BigDecimal, Date for timestamps, and null when nothing matches.
      return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Given a search criteria, this method returns the minimum value of a column over the records matching it.
   * @param _connection Database connection.
   * @param _where search criteria
   * @param _columnName Column name
   * @return minimum value
   */
    public static Object minByCriteria(
                         Connection _connection,
                         String _where,
                         String _columnName)
                  throws SQLException {
      // Converts its result the same way as maxByCriteria, through functionByCriteria.
      return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
  *Gens a new Primary Key, getting the next value of the sequence CENSHP_SEQ_GC_BALANCE_CLIENT
  */
  public void newId(Connection _connection) throws SQLException {
    java.sql.ResultSet rs = null;
    Statement st = null;

    try {
      st = _connection.createStatement();
      // Fetches the next value of sequence CENSHP_SEQ_GC_BALANCE_CLIENT using Oracle's NEXTVAL
      // FROM DUAL form. Each call draws a new value whether or not the object is ever saved.
      rs = st.executeQuery("SELECT CENSHP_SEQ_GC_BALANCE_CLIENT.NEXTVAL FROM DUAL");
      // Assigned through the setter, so the key is marked non-null and modified and insert will
      // include it. If no row comes back, the key is left as it was.
      if (rs.next())
        this.setIdGcBalanceClient(rs.getLong(1));
      rs.close();
    }
    finally {
      // Closing the statement in finally releases it even when the query throws.
      if( st != null )
        st.close();
    }
  }

  /**
  *Gens a new Primary Key, getting the next value of the sequence CENSHP_SEQ_GC_BALANCE_CLIENT
  */
  public void newId() throws SQLException {
    // Borrows a connection from the Pool singleton for this one query, so the caller need not
    // supply one. The query runs on that pooled connection, not on any connection the caller is
    // holding.
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    }
    finally {
      // Gives the connection back to the pool
      if (conn != null) {
        // The connection is freed only if one was obtained, so a failure inside getConnection
        // leaves nothing to return.
        refPool.freeConnection(conn);
      }
    }
  }

  /**
   * Wraps an open result set and builds one object per row as it is requested, instead of loading
   * every row up front. It owns the result set and the statement behind it, and close releases
   * both.
   */
  protected static class SQLIterator implements ISQLIterator{
    ResultSet rs;
    /**
     * ne records whether the cursor is on a row not yet handed out. It is computed ahead of time:
     * once in the constructor and again after each row is returned.
     */
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException{
      rs = _rs;
      // Moves to the first row at once, so an empty result makes hasNext false from the start.
      ne = rs.next();
    }

    public boolean hasNext() throws SQLException{
      return ne;
    }
    public Object next() throws SQLException{
      // Loads the current row before advancing, so the returned object is complete before the
      // cursor moves. Two rows give hasNext true, row one, true, row two, false, and a further
      // next throws NoSuchElementException.
      if (hasNext()){
        CenshpGcBalanceClient myCenshpGcBalanceClient = new CenshpGcBalanceClient();
        myCenshpGcBalanceClient.loadResultSet(rs);
        ne = rs.next();
        return myCenshpGcBalanceClient;
      }else
        throw new NoSuchElementException();
    }

    public void close() throws SQLException{
      // The statement is fetched before the result set is closed, because JDBC methods on a closed
      // result set throw. Both are then closed, which releases the statement created by
      // searchIterator.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}

/*
 * Maps one row of the CENOPE_PTCC_DESC_TIP_ACCIONES table to an object and moves it to and from
 * the database over plain JDBC. Each of the 39 columns is held as a value plus a null flag and a
 * modified flag. Setters raise the modified flag, and insert() and update() build their SQL from
 * the flagged columns only, binding parameters in the same field order used to build the column
 * text. An OPTIMIST_LOCK counter guards writes: inserts store 1, update and delete match the row
 * on key plus counter, and update advances it. Static helpers read by key, search with
 * caller-supplied SQL fragments, count and aggregate, and a nested iterator loads rows lazily.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Instances share no state with one another. The persistence methods work on a Connection supplied
 * by the caller and neither commit nor close it, so transaction boundaries stay with the caller;
 * newId() without arguments is the one method that obtains and releases its own pooled connection.
 * A typical creation path is construct, newId() or setIdPtccDtAccion, other setters, then
 * insert(). A change path is read() or search(), setters, then update().
 */
public class CenopePtccDescTipAcciones {

  /**
   * Fixed statement used by insertAll(), naming all 39 columns with 39 placeholders in three rows
   * of ten and one of nine. insertAll() binds by position, so the column order here and the bind
   * order there must stay identical. Adding a column means adding its name, one more '?' and a
   * bind at the matching position; otherwise values land in the wrong columns or the statement
   * fails.
   */
  private static final String SQL_INSERT_ALL
    = "INSERT INTO "
    + "CENOPE_PTCC_DESC_TIP_ACCIONES(" 
    + "ID_PTCC_DT_ACCION" 
    + ",ID_PTCC_HCO_DESC_TIP" 
    + ",IND_ACCION_TARJETA" 
    + ",ORDEN_EJEC" 
    + ",ORDEN_LEV" 
    + ",NUM_TARJETA" 
    + ",KKS" 
    + ",OBSERVACIONES" 
    + ",OTROS_EJEC" 
    + ",OTROS_LEV" 
    + ",ID_SECUENCIAL_ELEMENTOS" 
    + ",NOM_FUNCIONAL" 
    + ",SEC_EJEC_VALV_AB" 
    + ",SEC_EJEC_VALV_CE" 
    + ",SEC_EJEC_VALV_BL" 
    + ",SEC_EJEC_INT_AB" 
    + ",SEC_EJEC_INT_CE" 
    + ",SEC_EJEC_INT_EX" 
    + ",SEC_EJEC_INT_PT" 
    + ",SEC_EJEC_INT_BL" 
    + ",SEC_LEV_VALV_AB" 
    + ",SEC_LEV_VALV_CE" 
    + ",SEC_LEV_VALV_BL" 
    + ",SEC_LEV_INT_AB" 
    + ",SEC_LEV_INT_CE" 
    + ",SEC_LEV_INT_EX" 
    + ",SEC_LEV_INT_PT" 
    + ",SEC_LEV_INT_BL" 
    + ",CREATE_DATE" 
    + ",UPDATE_DATE" 
    + ",UPDATE_USER" 
    + ",UPDATE_PROGRAM" 
    + ",FRONTERA" 
    + ",LOCATION" 
    + ",SEC_EJEC_INT_TAG" 
    + ",SEC_EJEC_VALV_TAG" 
    + ",SEC_LEV_INT_TAG" 
    + ",SEC_LEV_VALV_TAG" 
    + ",OPTIMIST_LOCK" 
    + ") VALUES("
    + "?,?,?,?,?,?,?,?,?,?,"
    + "?,?,?,?,?,?,?,?,?,?,"
    + "?,?,?,?,?,?,?,?,?,?,"
    + "?,?,?,?,?,?,?,?,?)";

  /**
   * Deletes by primary key only when the stored counter still equals the one this object holds.
   * delete() turns a zero row count into GcgcCorruptedRegisterException, which covers both a
   * missing row and a row whose counter has moved on since it was read.
   */
  private static final String SQL_DELETE = "DELETE FROM "
    + "CENOPE_PTCC_DESC_TIP_ACCIONES "
    + "WHERE ID_PTCC_DT_ACCION=? "
    + "AND OPTIMIST_LOCK=?";
  /**
   * Selects every column of one row by key. loadResultSet() reads by column name rather than
   * position, so the table's column order does not matter here. However, every name that
   * loadResultSet() asks for must exist in the table, or the read throws SQLException.
   */
  private static final String SQL_READ = "SELECT * FROM "
    + "CENOPE_PTCC_DESC_TIP_ACCIONES "
    + "WHERE ID_PTCC_DT_ACCION=?";

  /**
   * Each column is held as three fields: the value, a Null flag and a Modified flag. Null starts
   * true and Modified false, so a new object represents a row with every column null and nothing
   * to write. Setters set Modified, and the Null flag, not the value, decides whether NULL is
   * bound. insert() and update() read the Modified flags to choose their columns.
   */
  private long idPtccDtAccion;
  private boolean idPtccDtAccionNull=true;
  private boolean idPtccDtAccionModified=false;
  private long idPtccHcoDescTip;
  private boolean idPtccHcoDescTipNull=true;
  private boolean idPtccHcoDescTipModified=false;
  private String indAccionTarjeta;
  private boolean indAccionTarjetaNull=true;
  private boolean indAccionTarjetaModified=false;
  private long ordenEjec;
  private boolean ordenEjecNull=true;
  private boolean ordenEjecModified=false;
  private long ordenLev;
  private boolean ordenLevNull=true;
  private boolean ordenLevModified=false;
  private long numTarjeta;
  private boolean numTarjetaNull=true;
  private boolean numTarjetaModified=false;
  private String kks;
  private boolean kksNull=true;
  private boolean kksModified=false;
  private String observaciones;
  private boolean observacionesNull=true;
  private boolean observacionesModified=false;
  private String otrosEjec;
  private boolean otrosEjecNull=true;
  private boolean otrosEjecModified=false;
  private String otrosLev;
  private boolean otrosLevNull=true;
  private boolean otrosLevModified=false;
  private long idSecuencialElementos;
  private boolean idSecuencialElementosNull=true;
  private boolean idSecuencialElementosModified=false;
  private String nomFuncional;
  private boolean nomFuncionalNull=true;
  private boolean nomFuncionalModified=false;
  /**
   * Boolean columns go to the database as NUMERIC 1 or 0 and come back through
   * ResultSet.getBoolean, which reads 1 as true and 0 as false. A NULL column reads as false with
   * its Null flag set, so check isNull first when the difference matters.
   */
  private boolean secEjecValvAb;
  private boolean secEjecValvAbNull=true;
  private boolean secEjecValvAbModified=false;
  private boolean secEjecValvCe;
  private boolean secEjecValvCeNull=true;
  private boolean secEjecValvCeModified=false;
  private boolean secEjecValvBl;
  private boolean secEjecValvBlNull=true;
  private boolean secEjecValvBlModified=false;
  private boolean secEjecIntAb;
  private boolean secEjecIntAbNull=true;
  private boolean secEjecIntAbModified=false;
  private boolean secEjecIntCe;
  private boolean secEjecIntCeNull=true;
  private boolean secEjecIntCeModified=false;
  private boolean secEjecIntEx;
  private boolean secEjecIntExNull=true;
  private boolean secEjecIntExModified=false;
  private boolean secEjecIntPt;
  private boolean secEjecIntPtNull=true;
  private boolean secEjecIntPtModified=false;
  private boolean secEjecIntBl;
  private boolean secEjecIntBlNull=true;
  private boolean secEjecIntBlModified=false;
  private boolean secLevValvAb;
  private boolean secLevValvAbNull=true;
  private boolean secLevValvAbModified=false;
  private boolean secLevValvCe;
  private boolean secLevValvCeNull=true;
  private boolean secLevValvCeModified=false;
  private boolean secLevValvBl;
  private boolean secLevValvBlNull=true;
  private boolean secLevValvBlModified=false;
  private boolean secLevIntAb;
  private boolean secLevIntAbNull=true;
  private boolean secLevIntAbModified=false;
  private boolean secLevIntCe;
  private boolean secLevIntCeNull=true;
  private boolean secLevIntCeModified=false;
  private boolean secLevIntEx;
  private boolean secLevIntExNull=true;
  private boolean secLevIntExModified=false;
  private boolean secLevIntPt;
  private boolean secLevIntPtNull=true;
  private boolean secLevIntPtModified=false;
  private boolean secLevIntBl;
  private boolean secLevIntBlNull=true;
  private boolean secLevIntBlModified=false;
  /**
   * Version counter for optimistic locking. insert() and insertAll() store 1. update() writes the
   * next value in the range 1 to 99 and uses the current one in its WHERE clause, and delete()
   * matches on it too. It must therefore hold the value last read or written, or those calls find
   * no row.
   */
  private long optimistLock;
  private boolean optimistLockNull=true;
  private boolean optimistLockModified=false;
  /**
   * Date columns are held as java.sql.Date but written through setTimestamp. Any time of day
   * carried in the value's milliseconds therefore reaches the database, and whether it is kept
   * depends on the column type.
   */
  private java.sql.Date createDate;
  private boolean createDateNull=true;
  private boolean createDateModified=false;
  private java.sql.Date updateDate;
  private boolean updateDateNull=true;
  private boolean updateDateModified=false;
  private String updateUser;
  private boolean updateUserNull=true;
  private boolean updateUserModified=false;
  private String updateProgram;
  private boolean updateProgramNull=true;
  private boolean updateProgramModified=false;
  private boolean frontera;
  private boolean fronteraNull=true;
  private boolean fronteraModified=false;
  private String location;
  private boolean locationNull=true;
  private boolean locationModified=false;
  private boolean secEjecIntTag;
  private boolean secEjecIntTagNull=true;
  private boolean secEjecIntTagModified=false;
  private boolean secEjecValvTag;
  private boolean secEjecValvTagNull=true;
  private boolean secEjecValvTagModified=false;
  private boolean secLevIntTag;
  private boolean secLevIntTagNull=true;
  private boolean secLevIntTagModified=false;
  private boolean secLevValvTag;
  private boolean secLevValvTagNull=true;
  private boolean secLevValvTagModified=false;


  public CenopePtccDescTipAcciones() {
  }


  public long getIdPtccDtAccion() {
    return idPtccDtAccion;
  }

  /**
   * Setters for number and boolean columns store the value, mark the column for the next insert()
   * or update() and clear its Null flag. A value of 0 or false set here is written as that value,
   * not as NULL.
   */
  public void setIdPtccDtAccion(long _idPtccDtAccion) {
    this.idPtccDtAccion = _idPtccDtAccion;
    idPtccDtAccionModified=true;
    idPtccDtAccionNull=false;
  }

  /**
   * Clears the column: the value becomes 0 and the Null flag is set, while the column stays marked
   * modified, so the next insert() or update() writes an explicit NULL. The getter then returns 0,
   * which looks the same as a real 0; isNullIdPtccDtAccion() tells them apart.
   */
  public void setNullIdPtccDtAccion() {
    idPtccDtAccion = (long)0;
    idPtccDtAccionModified=true;
    idPtccDtAccionNull=true;
  }

  /**
   * Sums the column over rows matching _where, a raw SQL condition without the WHERE keyword, or
   * over the whole table when _where is null or blank. See sumByCriteria for how an empty match
   * comes back as 0.
   */
  public static double sumIdPtccDtAccion(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_PTCC_DT_ACCION");
  }

  public boolean isNullIdPtccDtAccion() {
    return idPtccDtAccionNull;
  }

  public long getIdPtccHcoDescTip() {
    return idPtccHcoDescTip;
  }

  public void setIdPtccHcoDescTip(long _idPtccHcoDescTip) {
    this.idPtccHcoDescTip = _idPtccHcoDescTip;
    idPtccHcoDescTipModified=true;
    idPtccHcoDescTipNull=false;
  }

  public void setNullIdPtccHcoDescTip() {
    idPtccHcoDescTip = (long)0;
    idPtccHcoDescTipModified=true;
    idPtccHcoDescTipNull=true;
  }

  public static double sumIdPtccHcoDescTip(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_PTCC_HCO_DESC_TIP");
  }

  public boolean isNullIdPtccHcoDescTip() {
    return idPtccHcoDescTipNull;
  }

  /**
   * String getters turn both a null field and the four-letter text null into the empty string, so
   * callers never receive null from them. The stored field is left unchanged. insert() and
   * update() bind the field itself, so the text "null" set through the setter is written as that
   * text, and only isNullIndAccionTarjeta() says whether the column is really NULL.
   */
  public String getIndAccionTarjeta() {
    if (indAccionTarjeta==null) return "";
    if (indAccionTarjeta.equals("null")) return "";
    return indAccionTarjeta;
  }

  /**
   * Passing null behaves like setNullIndAccionTarjeta(): the Null flag is derived from the
   * argument, and the column is marked modified either way, so the next write sends NULL. An empty
   * string is stored as a non-null value.
   */
  public void setIndAccionTarjeta(String _indAccionTarjeta) {
    this.indAccionTarjeta = _indAccionTarjeta;
    indAccionTarjetaModified=true;
    indAccionTarjetaNull=(indAccionTarjeta==null);
  }

  public void setNullIndAccionTarjeta() {
    indAccionTarjeta = null;
    indAccionTarjetaModified=true;
    indAccionTarjetaNull=true;
  }

  public boolean isNullIndAccionTarjeta() {
    return indAccionTarjetaNull;
  }

  public long getOrdenEjec() {
    return ordenEjec;
  }

  public void setOrdenEjec(long _ordenEjec) {
    this.ordenEjec = _ordenEjec;
    ordenEjecModified=true;
    ordenEjecNull=false;
  }

  public void setNullOrdenEjec() {
    ordenEjec = (long)0;
    ordenEjecModified=true;
    ordenEjecNull=true;
  }

  public static double sumOrdenEjec(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ORDEN_EJEC");
  }

  public boolean isNullOrdenEjec() {
    return ordenEjecNull;
  }

  public long getOrdenLev() {
    return ordenLev;
  }

  public void setOrdenLev(long _ordenLev) {
    this.ordenLev = _ordenLev;
    ordenLevModified=true;
    ordenLevNull=false;
  }

  public void setNullOrdenLev() {
    ordenLev = (long)0;
    ordenLevModified=true;
    ordenLevNull=true;
  }

  public static double sumOrdenLev(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ORDEN_LEV");
  }

  public boolean isNullOrdenLev() {
    return ordenLevNull;
  }

  public long getNumTarjeta() {
    return numTarjeta;
  }

  public void setNumTarjeta(long _numTarjeta) {
    this.numTarjeta = _numTarjeta;
    numTarjetaModified=true;
    numTarjetaNull=false;
  }

  public void setNullNumTarjeta() {
    numTarjeta = (long)0;
    numTarjetaModified=true;
    numTarjetaNull=true;
  }

  public static double sumNumTarjeta(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "NUM_TARJETA");
  }

  public boolean isNullNumTarjeta() {
    return numTarjetaNull;
  }

  public String getKks() {
    if (kks==null) return "";
    if (kks.equals("null")) return "";
    return kks;
  }

  public void setKks(String _kks) {
    this.kks = _kks;
    kksModified=true;
    kksNull=(kks==null);
  }

  public void setNullKks() {
    kks = null;
    kksModified=true;
    kksNull=true;
  }

  public boolean isNullKks() {
    return kksNull;
  }

  public String getObservaciones() {
    if (observaciones==null) return "";
    if (observaciones.equals("null")) return "";
    return observaciones;
  }

  public void setObservaciones(String _observaciones) {
    this.observaciones = _observaciones;
    observacionesModified=true;
    observacionesNull=(observaciones==null);
  }

  public void setNullObservaciones() {
    observaciones = null;
    observacionesModified=true;
    observacionesNull=true;
  }

  public boolean isNullObservaciones() {
    return observacionesNull;
  }

  public String getOtrosEjec() {
    if (otrosEjec==null) return "";
    if (otrosEjec.equals("null")) return "";
    return otrosEjec;
  }

  public void setOtrosEjec(String _otrosEjec) {
    this.otrosEjec = _otrosEjec;
    otrosEjecModified=true;
    otrosEjecNull=(otrosEjec==null);
  }

  public void setNullOtrosEjec() {
    otrosEjec = null;
    otrosEjecModified=true;
    otrosEjecNull=true;
  }

  public boolean isNullOtrosEjec() {
    return otrosEjecNull;
  }

  public String getOtrosLev() {
    if (otrosLev==null) return "";
    if (otrosLev.equals("null")) return "";
    return otrosLev;
  }

  public void setOtrosLev(String _otrosLev) {
    this.otrosLev = _otrosLev;
    otrosLevModified=true;
    otrosLevNull=(otrosLev==null);
  }

  public void setNullOtrosLev() {
    otrosLev = null;
    otrosLevModified=true;
    otrosLevNull=true;
  }

  public boolean isNullOtrosLev() {
    return otrosLevNull;
  }

  public long getIdSecuencialElementos() {
    return idSecuencialElementos;
  }

  public void setIdSecuencialElementos(long _idSecuencialElementos) {
    this.idSecuencialElementos = _idSecuencialElementos;
    idSecuencialElementosModified=true;
    idSecuencialElementosNull=false;
  }

  public void setNullIdSecuencialElementos() {
    idSecuencialElementos = (long)0;
    idSecuencialElementosModified=true;
    idSecuencialElementosNull=true;
  }

  public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
  }

  public boolean isNullIdSecuencialElementos() {
    return idSecuencialElementosNull;
  }

  public String getNomFuncional() {
    if (nomFuncional==null) return "";
    if (nomFuncional.equals("null")) return "";
    return nomFuncional;
  }

  public void setNomFuncional(String _nomFuncional) {
    this.nomFuncional = _nomFuncional;
    nomFuncionalModified=true;
    nomFuncionalNull=(nomFuncional==null);
  }

  public void setNullNomFuncional() {
    nomFuncional = null;
    nomFuncionalModified=true;
    nomFuncionalNull=true;
  }

  public boolean isNullNomFuncional() {
    return nomFuncionalNull;
  }

  public boolean getSecEjecValvAb() {
    return secEjecValvAb;
  }

  public void setSecEjecValvAb(boolean _secEjecValvAb) {
    this.secEjecValvAb = _secEjecValvAb;
    secEjecValvAbModified=true;
    secEjecValvAbNull=false;
  }

  public void setNullSecEjecValvAb() {
    secEjecValvAb = false;
    secEjecValvAbModified=true;
    secEjecValvAbNull=true;
  }

  /**
   * For these 1/0 boolean columns the SQL SUM counts the rows stored as 1. For example, three
   * matching rows holding 1, 0 and 1 give 2.0, and NULLs add nothing.
   */
  public static double sumSecEjecValvAb(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_EJEC_VALV_AB");
  }

  public boolean isNullSecEjecValvAb() {
    return secEjecValvAbNull;
  }

  public boolean getSecEjecValvCe() {
    return secEjecValvCe;
  }

  public void setSecEjecValvCe(boolean _secEjecValvCe) {
    this.secEjecValvCe = _secEjecValvCe;
    secEjecValvCeModified=true;
    secEjecValvCeNull=false;
  }

  public void setNullSecEjecValvCe() {
    secEjecValvCe = false;
    secEjecValvCeModified=true;
    secEjecValvCeNull=true;
  }

  public static double sumSecEjecValvCe(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_EJEC_VALV_CE");
  }

  public boolean isNullSecEjecValvCe() {
    return secEjecValvCeNull;
  }

  public boolean getSecEjecValvBl() {
    return secEjecValvBl;
  }

  public void setSecEjecValvBl(boolean _secEjecValvBl) {
    this.secEjecValvBl = _secEjecValvBl;
    secEjecValvBlModified=true;
    secEjecValvBlNull=false;
  }

  public void setNullSecEjecValvBl() {
    secEjecValvBl = false;
    secEjecValvBlModified=true;
    secEjecValvBlNull=true;
  }

  public static double sumSecEjecValvBl(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_EJEC_VALV_BL");
  }

  public boolean isNullSecEjecValvBl() {
    return secEjecValvBlNull;
  }

  public boolean getSecEjecIntAb() {
    return secEjecIntAb;
  }

  public void setSecEjecIntAb(boolean _secEjecIntAb) {
    this.secEjecIntAb = _secEjecIntAb;
    secEjecIntAbModified=true;
    secEjecIntAbNull=false;
  }

  public void setNullSecEjecIntAb() {
    secEjecIntAb = false;
    secEjecIntAbModified=true;
    secEjecIntAbNull=true;
  }

  public static double sumSecEjecIntAb(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_EJEC_INT_AB");
  }

  public boolean isNullSecEjecIntAb() {
    return secEjecIntAbNull;
  }

  public boolean getSecEjecIntCe() {
    return secEjecIntCe;
  }

  public void setSecEjecIntCe(boolean _secEjecIntCe) {
    this.secEjecIntCe = _secEjecIntCe;
    secEjecIntCeModified=true;
    secEjecIntCeNull=false;
  }

  public void setNullSecEjecIntCe() {
    secEjecIntCe = false;
    secEjecIntCeModified=true;
    secEjecIntCeNull=true;
  }

  public static double sumSecEjecIntCe(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_EJEC_INT_CE");
  }

  public boolean isNullSecEjecIntCe() {
    return secEjecIntCeNull;
  }

  public boolean getSecEjecIntEx() {
    return secEjecIntEx;
  }

  public void setSecEjecIntEx(boolean _secEjecIntEx) {
    this.secEjecIntEx = _secEjecIntEx;
    secEjecIntExModified=true;
    secEjecIntExNull=false;
  }

  public void setNullSecEjecIntEx() {
    secEjecIntEx = false;
    secEjecIntExModified=true;
    secEjecIntExNull=true;
  }

  public static double sumSecEjecIntEx(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_EJEC_INT_EX");
  }

  public boolean isNullSecEjecIntEx() {
    return secEjecIntExNull;
  }

  public boolean getSecEjecIntPt() {
    return secEjecIntPt;
  }

  public void setSecEjecIntPt(boolean _secEjecIntPt) {
    this.secEjecIntPt = _secEjecIntPt;
    secEjecIntPtModified=true;
    secEjecIntPtNull=false;
  }

  public void setNullSecEjecIntPt() {
    secEjecIntPt = false;
    secEjecIntPtModified=true;
    secEjecIntPtNull=true;
  }

  public static double sumSecEjecIntPt(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_EJEC_INT_PT");
  }

  public boolean isNullSecEjecIntPt() {
    return secEjecIntPtNull;
  }

  public boolean getSecEjecIntBl() {
    return secEjecIntBl;
  }

  public void setSecEjecIntBl(boolean _secEjecIntBl) {
    this.secEjecIntBl = _secEjecIntBl;
    secEjecIntBlModified=true;
    secEjecIntBlNull=false;
  }

  public void setNullSecEjecIntBl() {
    secEjecIntBl = false;
    secEjecIntBlModified=true;
    secEjecIntBlNull=true;
  }

  public static double sumSecEjecIntBl(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_EJEC_INT_BL");
  }

  public boolean isNullSecEjecIntBl() {
    return secEjecIntBlNull;
  }

  public boolean getSecLevValvAb() {
    return secLevValvAb;
  }

  public void setSecLevValvAb(boolean _secLevValvAb) {
    this.secLevValvAb = _secLevValvAb;
    secLevValvAbModified=true;
    secLevValvAbNull=false;
  }

  public void setNullSecLevValvAb() {
    secLevValvAb = false;
    secLevValvAbModified=true;
    secLevValvAbNull=true;
  }

  public static double sumSecLevValvAb(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_LEV_VALV_AB");
  }

  public boolean isNullSecLevValvAb() {
    return secLevValvAbNull;
  }

  public boolean getSecLevValvCe() {
    return secLevValvCe;
  }

  public void setSecLevValvCe(boolean _secLevValvCe) {
    this.secLevValvCe = _secLevValvCe;
    secLevValvCeModified=true;
    secLevValvCeNull=false;
  }

  public void setNullSecLevValvCe() {
    secLevValvCe = false;
    secLevValvCeModified=true;
    secLevValvCeNull=true;
  }

  public static double sumSecLevValvCe(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_LEV_VALV_CE");
  }

  public boolean isNullSecLevValvCe() {
    return secLevValvCeNull;
  }

  public boolean getSecLevValvBl() {
    return secLevValvBl;
  }

  public void setSecLevValvBl(boolean _secLevValvBl) {
    this.secLevValvBl = _secLevValvBl;
    secLevValvBlModified=true;
    secLevValvBlNull=false;
  }

  public void setNullSecLevValvBl() {
    secLevValvBl = false;
    secLevValvBlModified=true;
    secLevValvBlNull=true;
  }

  public static double sumSecLevValvBl(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_LEV_VALV_BL");
  }

  public boolean isNullSecLevValvBl() {
    return secLevValvBlNull;
  }

  public boolean getSecLevIntAb() {
    return secLevIntAb;
  }

  public void setSecLevIntAb(boolean _secLevIntAb) {
    this.secLevIntAb = _secLevIntAb;
    secLevIntAbModified=true;
    secLevIntAbNull=false;
  }

  public void setNullSecLevIntAb() {
    secLevIntAb = false;
    secLevIntAbModified=true;
    secLevIntAbNull=true;
  }

  public static double sumSecLevIntAb(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_LEV_INT_AB");
  }

  public boolean isNullSecLevIntAb() {
    return secLevIntAbNull;
  }

  public boolean getSecLevIntCe() {
    return secLevIntCe;
  }

  public void setSecLevIntCe(boolean _secLevIntCe) {
    this.secLevIntCe = _secLevIntCe;
    secLevIntCeModified=true;
    secLevIntCeNull=false;
  }

  public void setNullSecLevIntCe() {
    secLevIntCe = false;
    secLevIntCeModified=true;
    secLevIntCeNull=true;
  }

  public static double sumSecLevIntCe(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_LEV_INT_CE");
  }

  public boolean isNullSecLevIntCe() {
    return secLevIntCeNull;
  }

  public boolean getSecLevIntEx() {
    return secLevIntEx;
  }

  public void setSecLevIntEx(boolean _secLevIntEx) {
    this.secLevIntEx = _secLevIntEx;
    secLevIntExModified=true;
    secLevIntExNull=false;
  }

  public void setNullSecLevIntEx() {
    secLevIntEx = false;
    secLevIntExModified=true;
    secLevIntExNull=true;
  }

  public static double sumSecLevIntEx(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_LEV_INT_EX");
  }

  public boolean isNullSecLevIntEx() {
    return secLevIntExNull;
  }

  public boolean getSecLevIntPt() {
    return secLevIntPt;
  }

  public void setSecLevIntPt(boolean _secLevIntPt) {
    this.secLevIntPt = _secLevIntPt;
    secLevIntPtModified=true;
    secLevIntPtNull=false;
  }

  public void setNullSecLevIntPt() {
    secLevIntPt = false;
    secLevIntPtModified=true;
    secLevIntPtNull=true;
  }

  public static double sumSecLevIntPt(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_LEV_INT_PT");
  }

  public boolean isNullSecLevIntPt() {
    return secLevIntPtNull;
  }

  public boolean getSecLevIntBl() {
    return secLevIntBl;
  }

  public void setSecLevIntBl(boolean _secLevIntBl) {
    this.secLevIntBl = _secLevIntBl;
    secLevIntBlModified=true;
    secLevIntBlNull=false;
  }

  public void setNullSecLevIntBl() {
    secLevIntBl = false;
    secLevIntBlModified=true;
    secLevIntBlNull=true;
  }

  public static double sumSecLevIntBl(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_LEV_INT_BL");
  }

  public boolean isNullSecLevIntBl() {
    return secLevIntBlNull;
  }

  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Setting the counter by hand changes what update() and delete() expect to find in the row. The
   * insert paths call this with 1 and update() calls it with the next value, and both then clear
   * the Modified flag it raises.
   */
  public void setOptimistLock(long _optimistLock) {
    this.optimistLock = _optimistLock;
    optimistLockModified=true;
    optimistLockNull=false;
  }

  public void setNullOptimistLock() {
    optimistLock = (long)0;
    optimistLockModified=true;
    optimistLockNull=true;
  }

  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  public java.sql.Date getCreateDate() {
    return createDate;
  }

  public void setCreateDate(java.sql.Date _createDate) {
    // Passes the incoming date through SQLLanguageHelper.simpleDateWithoutTime before storing it,
    // and sets the Null flag from the stored result rather than from the argument. Use
    // setCreateDateExtended to keep a value exactly as given.
    this.createDate = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_createDate);
    createDateModified=true;
    createDateNull=(createDate==null);
  }

  /**
   * Stores the date as given, with no helper call. copy() uses this form so the copied object
   * holds the same Date value as the source.
   */
  public void setCreateDateExtended(java.sql.Date _createDate) {
    this.createDate = _createDate;
    createDateModified=true;
    createDateNull=(createDate==null);
  }

  public void setNullCreateDate() {
    createDate = null;
    createDateModified=true;
    createDateNull=true;
  }

  public boolean isNullCreateDate() {
    return createDateNull;
  }

  public java.sql.Date getUpdateDate() {
    return updateDate;
  }

  /**
   * Same split as for CREATE_DATE: this form goes through the date helper, and
   * setUpdateDateExtended stores the argument unchanged.
   */
  public void setUpdateDate(java.sql.Date _updateDate) {
    this.updateDate = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
    updateDateModified=true;
    updateDateNull=(updateDate==null);
  }

  public void setUpdateDateExtended(java.sql.Date _updateDate) {
    this.updateDate = _updateDate;
    updateDateModified=true;
    updateDateNull=(updateDate==null);
  }

  public void setNullUpdateDate() {
    updateDate = null;
    updateDateModified=true;
    updateDateNull=true;
  }

  public boolean isNullUpdateDate() {
    return updateDateNull;
  }

  public String getUpdateUser() {
    if (updateUser==null) return "";
    if (updateUser.equals("null")) return "";
    return updateUser;
  }

  public void setUpdateUser(String _updateUser) {
    this.updateUser = _updateUser;
    updateUserModified=true;
    updateUserNull=(updateUser==null);
  }

  public void setNullUpdateUser() {
    updateUser = null;
    updateUserModified=true;
    updateUserNull=true;
  }

  public boolean isNullUpdateUser() {
    return updateUserNull;
  }

  public String getUpdateProgram() {
    if (updateProgram==null) return "";
    if (updateProgram.equals("null")) return "";
    return updateProgram;
  }

  public void setUpdateProgram(String _updateProgram) {
    this.updateProgram = _updateProgram;
    updateProgramModified=true;
    updateProgramNull=(updateProgram==null);
  }

  public void setNullUpdateProgram() {
    updateProgram = null;
    updateProgramModified=true;
    updateProgramNull=true;
  }

  public boolean isNullUpdateProgram() {
    return updateProgramNull;
  }

  public boolean getFrontera() {
    return frontera;
  }

  public void setFrontera(boolean _frontera) {
    this.frontera = _frontera;
    fronteraModified=true;
    fronteraNull=false;
  }

  public void setNullFrontera() {
    frontera = false;
    fronteraModified=true;
    fronteraNull=true;
  }

  public static double sumFrontera(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "FRONTERA");
  }

  public boolean isNullFrontera() {
    return fronteraNull;
  }

  public String getLocation() {
    if (location==null) return "";
    if (location.equals("null")) return "";
    return location;
  }

  public void setLocation(String _location) {
    this.location = _location;
    locationModified=true;
    locationNull=(location==null);
  }

  public void setNullLocation() {
    location = null;
    locationModified=true;
    locationNull=true;
  }

  public boolean isNullLocation() {
    return locationNull;
  }

  public boolean getSecEjecIntTag() {
    return secEjecIntTag;
  }

  public void setSecEjecIntTag(boolean _secEjecIntTag) {
    this.secEjecIntTag = _secEjecIntTag;
    secEjecIntTagModified=true;
    secEjecIntTagNull=false;
  }

  public void setNullSecEjecIntTag() {
    secEjecIntTag = false;
    secEjecIntTagModified=true;
    secEjecIntTagNull=true;
  }

  public static double sumSecEjecIntTag(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_EJEC_INT_TAG");
  }

  public boolean isNullSecEjecIntTag() {
    return secEjecIntTagNull;
  }

  public boolean getSecEjecValvTag() {
    return secEjecValvTag;
  }

  public void setSecEjecValvTag(boolean _secEjecValvTag) {
    this.secEjecValvTag = _secEjecValvTag;
    secEjecValvTagModified=true;
    secEjecValvTagNull=false;
  }

  public void setNullSecEjecValvTag() {
    secEjecValvTag = false;
    secEjecValvTagModified=true;
    secEjecValvTagNull=true;
  }

  public static double sumSecEjecValvTag(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_EJEC_VALV_TAG");
  }

  public boolean isNullSecEjecValvTag() {
    return secEjecValvTagNull;
  }

  public boolean getSecLevIntTag() {
    return secLevIntTag;
  }

  public void setSecLevIntTag(boolean _secLevIntTag) {
    this.secLevIntTag = _secLevIntTag;
    secLevIntTagModified=true;
    secLevIntTagNull=false;
  }

  public void setNullSecLevIntTag() {
    secLevIntTag = false;
    secLevIntTagModified=true;
    secLevIntTagNull=true;
  }

  public static double sumSecLevIntTag(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_LEV_INT_TAG");
  }

  public boolean isNullSecLevIntTag() {
    return secLevIntTagNull;
  }

  public boolean getSecLevValvTag() {
    return secLevValvTag;
  }

  public void setSecLevValvTag(boolean _secLevValvTag) {
    this.secLevValvTag = _secLevValvTag;
    secLevValvTagModified=true;
    secLevValvTagNull=false;
  }

  public void setNullSecLevValvTag() {
    secLevValvTag = false;
    secLevValvTagModified=true;
    secLevValvTagNull=true;
  }

  public static double sumSecLevValvTag(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEC_LEV_VALV_TAG");
  }

  public boolean isNullSecLevValvTag() {
    return secLevValvTagNull;
  }


  /**
   * Builds a detached copy column by column, reproducing each Null flag through the setNull
   * methods and each value through the setters. Every setter and setNull call marks its column
   * modified, so a fresh copy reports all 39 columns as changed and its insert() lists them all.
   * The copy also keeps the source's counter rather than starting a new one.
   */
  public CenopePtccDescTipAcciones copy() {
    CenopePtccDescTipAcciones newObj = new CenopePtccDescTipAcciones();
    if (this.idPtccDtAccionNull) newObj.setNullIdPtccDtAccion(); else newObj.setIdPtccDtAccion(getIdPtccDtAccion());
    if (this.idPtccHcoDescTipNull) newObj.setNullIdPtccHcoDescTip(); else newObj.setIdPtccHcoDescTip(getIdPtccHcoDescTip());
    // String columns are read back through their getters. A non-null field holding the text "null"
    // therefore arrives in the copy as the empty string rather than as "null".
    if (this.indAccionTarjetaNull) newObj.setNullIndAccionTarjeta(); else newObj.setIndAccionTarjeta(getIndAccionTarjeta());
    if (this.ordenEjecNull) newObj.setNullOrdenEjec(); else newObj.setOrdenEjec(getOrdenEjec());
    if (this.ordenLevNull) newObj.setNullOrdenLev(); else newObj.setOrdenLev(getOrdenLev());
    if (this.numTarjetaNull) newObj.setNullNumTarjeta(); else newObj.setNumTarjeta(getNumTarjeta());
    if (this.kksNull) newObj.setNullKks(); else newObj.setKks(getKks());
    if (this.observacionesNull) newObj.setNullObservaciones(); else newObj.setObservaciones(getObservaciones());
    if (this.otrosEjecNull) newObj.setNullOtrosEjec(); else newObj.setOtrosEjec(getOtrosEjec());
    if (this.otrosLevNull) newObj.setNullOtrosLev(); else newObj.setOtrosLev(getOtrosLev());
    if (this.idSecuencialElementosNull) newObj.setNullIdSecuencialElementos(); else newObj.setIdSecuencialElementos(getIdSecuencialElementos());
    if (this.nomFuncionalNull) newObj.setNullNomFuncional(); else newObj.setNomFuncional(getNomFuncional());
    if (this.secEjecValvAbNull) newObj.setNullSecEjecValvAb(); else newObj.setSecEjecValvAb(getSecEjecValvAb());
    if (this.secEjecValvCeNull) newObj.setNullSecEjecValvCe(); else newObj.setSecEjecValvCe(getSecEjecValvCe());
    if (this.secEjecValvBlNull) newObj.setNullSecEjecValvBl(); else newObj.setSecEjecValvBl(getSecEjecValvBl());
    if (this.secEjecIntAbNull) newObj.setNullSecEjecIntAb(); else newObj.setSecEjecIntAb(getSecEjecIntAb());
    if (this.secEjecIntCeNull) newObj.setNullSecEjecIntCe(); else newObj.setSecEjecIntCe(getSecEjecIntCe());
    if (this.secEjecIntExNull) newObj.setNullSecEjecIntEx(); else newObj.setSecEjecIntEx(getSecEjecIntEx());
    if (this.secEjecIntPtNull) newObj.setNullSecEjecIntPt(); else newObj.setSecEjecIntPt(getSecEjecIntPt());
    if (this.secEjecIntBlNull) newObj.setNullSecEjecIntBl(); else newObj.setSecEjecIntBl(getSecEjecIntBl());
    if (this.secLevValvAbNull) newObj.setNullSecLevValvAb(); else newObj.setSecLevValvAb(getSecLevValvAb());
    if (this.secLevValvCeNull) newObj.setNullSecLevValvCe(); else newObj.setSecLevValvCe(getSecLevValvCe());
    if (this.secLevValvBlNull) newObj.setNullSecLevValvBl(); else newObj.setSecLevValvBl(getSecLevValvBl());
    if (this.secLevIntAbNull) newObj.setNullSecLevIntAb(); else newObj.setSecLevIntAb(getSecLevIntAb());
    if (this.secLevIntCeNull) newObj.setNullSecLevIntCe(); else newObj.setSecLevIntCe(getSecLevIntCe());
    if (this.secLevIntExNull) newObj.setNullSecLevIntEx(); else newObj.setSecLevIntEx(getSecLevIntEx());
    if (this.secLevIntPtNull) newObj.setNullSecLevIntPt(); else newObj.setSecLevIntPt(getSecLevIntPt());
    if (this.secLevIntBlNull) newObj.setNullSecLevIntBl(); else newObj.setSecLevIntBl(getSecLevIntBl());
    if (this.optimistLockNull) newObj.setNullOptimistLock(); else newObj.setOptimistLock(getOptimistLock());
    // Dates go through the Extended setters, so the value is not passed through the date helper a
    // second time.
    if (this.createDateNull) newObj.setNullCreateDate(); else newObj.setCreateDateExtended(getCreateDate());
    if (this.updateDateNull) newObj.setNullUpdateDate(); else newObj.setUpdateDateExtended(getUpdateDate());
    if (this.updateUserNull) newObj.setNullUpdateUser(); else newObj.setUpdateUser(getUpdateUser());
    if (this.updateProgramNull) newObj.setNullUpdateProgram(); else newObj.setUpdateProgram(getUpdateProgram());
    if (this.fronteraNull) newObj.setNullFrontera(); else newObj.setFrontera(getFrontera());
    if (this.locationNull) newObj.setNullLocation(); else newObj.setLocation(getLocation());
    if (this.secEjecIntTagNull) newObj.setNullSecEjecIntTag(); else newObj.setSecEjecIntTag(getSecEjecIntTag());
    if (this.secEjecValvTagNull) newObj.setNullSecEjecValvTag(); else newObj.setSecEjecValvTag(getSecEjecValvTag());
    if (this.secLevIntTagNull) newObj.setNullSecLevIntTag(); else newObj.setSecLevIntTag(getSecLevIntTag());
    if (this.secLevValvTagNull) newObj.setNullSecLevValvTag(); else newObj.setSecLevValvTag(getSecLevValvTag());
    return newObj;
  }


  /**
   * This method reset all modified flags of the attributes.
   */
  protected void resetModifiedFlags() {
    // Runs after a successful insert(), insertAll() or update() and at the end of loadResultSet().
    // An object just read or just written therefore reports no pending changes, and update() on it
    // does nothing until a setter is called. OPTIMIST_LOCK is cleared here as well, although
    // insert() and update() handle that column on their own.
    idPtccDtAccionModified=false;
    idPtccHcoDescTipModified=false;
    indAccionTarjetaModified=false;
    ordenEjecModified=false;
    ordenLevModified=false;
    numTarjetaModified=false;
    kksModified=false;
    observacionesModified=false;
    otrosEjecModified=false;
    otrosLevModified=false;
    idSecuencialElementosModified=false;
    nomFuncionalModified=false;
    secEjecValvAbModified=false;
    secEjecValvCeModified=false;
    secEjecValvBlModified=false;
    secEjecIntAbModified=false;
    secEjecIntCeModified=false;
    secEjecIntExModified=false;
    secEjecIntPtModified=false;
    secEjecIntBlModified=false;
    secLevValvAbModified=false;
    secLevValvCeModified=false;
    secLevValvBlModified=false;
    secLevIntAbModified=false;
    secLevIntCeModified=false;
    secLevIntExModified=false;
    secLevIntPtModified=false;
    secLevIntBlModified=false;
    optimistLockModified=false;
    createDateModified=false;
    updateDateModified=false;
    updateUserModified=false;
    updateProgramModified=false;
    fronteraModified=false;
    locationModified=false;
    secEjecIntTagModified=false;
    secEjecValvTagModified=false;
    secLevIntTagModified=false;
    secLevValvTagModified=false;
  }


  /**
   * This method set all modified flags of the attributes to the 'true' state.
   */
  protected void setModifiedFlags() {
    // Used by delete() after the row is removed, so a later insert() on the same object lists
    // every column again, not only those changed since the last read.
    idPtccDtAccionModified=true;
    idPtccHcoDescTipModified=true;
    indAccionTarjetaModified=true;
    ordenEjecModified=true;
    ordenLevModified=true;
    numTarjetaModified=true;
    kksModified=true;
    observacionesModified=true;
    otrosEjecModified=true;
    otrosLevModified=true;
    idSecuencialElementosModified=true;
    nomFuncionalModified=true;
    secEjecValvAbModified=true;
    secEjecValvCeModified=true;
    secEjecValvBlModified=true;
    secEjecIntAbModified=true;
    secEjecIntCeModified=true;
    secEjecIntExModified=true;
    secEjecIntPtModified=true;
    secEjecIntBlModified=true;
    secLevValvAbModified=true;
    secLevValvCeModified=true;
    secLevValvBlModified=true;
    secLevIntAbModified=true;
    secLevIntCeModified=true;
    secLevIntExModified=true;
    secLevIntPtModified=true;
    secLevIntBlModified=true;
    optimistLockModified=true;
    createDateModified=true;
    updateDateModified=true;
    updateUserModified=true;
    updateProgramModified=true;
    fronteraModified=true;
    locationModified=true;
    secEjecIntTagModified=true;
    secEjecValvTagModified=true;
    secLevIntTagModified=true;
    secLevValvTagModified=true;
  }


  /**
   * Inserts only the columns whose Modified flag is set, leaving the rest to the table's defaults,
   * plus OPTIMIST_LOCK, which is written as 1 whatever its flag says. The column text and the bind
   * loop walk the fields in the same order under the same conditions, which keeps each '?' paired
   * with its column. Returns true on success; database errors surface as SQLException.
   */
  public boolean insert(Connection _connection)
    throws SQLException 
  {
    // These are initial capacities only. A StringBuffer grows when the text runs past them, so
    // they affect speed, not correctness.
    StringBuffer strColumns= new StringBuffer(651);
    StringBuffer strValues= new StringBuffer(117);
    // Separator for the next item: a space before the first column and a comma after that. This
    // avoids a leading comma without a separate first-item check.
    char cFirstTime=' ';
    // Each block adds a quoted column name and one '?' in step. Quoted names are matched
    // case-sensitively in standard SQL, so these upper-case spellings must match the stored names
    // exactly. Keep this sequence of fields identical to the bind sequence below.
    if (idPtccDtAccionModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PTCC_DT_ACCION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (idPtccHcoDescTipModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PTCC_HCO_DESC_TIP");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (indAccionTarjetaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("IND_ACCION_TARJETA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (ordenEjecModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ORDEN_EJEC");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (ordenLevModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ORDEN_LEV");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (numTarjetaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("NUM_TARJETA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (kksModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("KKS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (observacionesModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OBSERVACIONES");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (otrosEjecModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OTROS_EJEC");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (otrosLevModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OTROS_LEV");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (idSecuencialElementosModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_SECUENCIAL_ELEMENTOS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (nomFuncionalModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("NOM_FUNCIONAL");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secEjecValvAbModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_EJEC_VALV_AB");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secEjecValvCeModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_EJEC_VALV_CE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secEjecValvBlModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_EJEC_VALV_BL");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secEjecIntAbModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_EJEC_INT_AB");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secEjecIntCeModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_EJEC_INT_CE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secEjecIntExModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_EJEC_INT_EX");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secEjecIntPtModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_EJEC_INT_PT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secEjecIntBlModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_EJEC_INT_BL");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secLevValvAbModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_LEV_VALV_AB");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secLevValvCeModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_LEV_VALV_CE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secLevValvBlModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_LEV_VALV_BL");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secLevIntAbModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_LEV_INT_AB");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secLevIntCeModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_LEV_INT_CE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secLevIntExModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_LEV_INT_EX");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secLevIntPtModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_LEV_INT_PT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secLevIntBlModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_LEV_INT_BL");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (createDateModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("CREATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (updateDateModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (updateUserModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_USER");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (updateProgramModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (fronteraModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FRONTERA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (locationModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("LOCATION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secEjecIntTagModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_EJEC_INT_TAG");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secEjecValvTagModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_EJEC_VALV_TAG");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secLevIntTagModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_LEV_INT_TAG");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (secLevValvTagModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEC_LEV_VALV_TAG");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    // OPTIMIST_LOCK is appended unconditionally. With only the id and KKS modified, the columns
    // become ' "ID_PTCC_DT_ACCION","KKS","OPTIMIST_LOCK"' and the values ' ?,?,?'. With nothing
    // modified, the statement still inserts a row holding just the counter.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime=',';
    // The statement buffer is sized from the two parts so it need not grow. The result reads
    // INSERT INTO CENOPE_PTCC_DESC_TIP_ACCIONES( columns) VALUES ( values).
    StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO ");
    strSentence.append("CENOPE_PTCC_DESC_TIP_ACCIONES");
    strSentence.append("(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps=null;
    // JDBC parameters are 1-based. iIndex moves forward only when a block binds, so it counts
    // exactly the '?' placed for the columns included above.
    int iIndex=1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());

      // A modified but null column binds NULL with a NUMERIC, VARCHAR or DATE type hint, and a
      // modified column with a value binds that value. Unmodified columns bind nothing, matching
      // their absence from the column text.
      if (idPtccDtAccionModified) {
        if (idPtccDtAccionNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else ps.setLong(iIndex, idPtccDtAccion);
        iIndex++;
      }
      if (idPtccHcoDescTipModified) {
        if (idPtccHcoDescTipNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else ps.setLong(iIndex, idPtccHcoDescTip);
        iIndex++;
      }
      if (indAccionTarjetaModified) {
        if (indAccionTarjetaNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else ps.setString(iIndex, indAccionTarjeta);
        iIndex++;
      }
      if (ordenEjecModified) {
        if (ordenEjecNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else ps.setLong(iIndex, ordenEjec);
        iIndex++;
      }
      if (ordenLevModified) {
        if (ordenLevNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else ps.setLong(iIndex, ordenLev);
        iIndex++;
      }
      if (numTarjetaModified) {
        if (numTarjetaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else ps.setLong(iIndex, numTarjeta);
        iIndex++;
      }
      if (kksModified) {
        if (kksNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else ps.setString(iIndex, kks);
        iIndex++;
      }
      if (observacionesModified) {
        if (observacionesNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else ps.setString(iIndex, observaciones);
        iIndex++;
      }
      if (otrosEjecModified) {
        if (otrosEjecNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else ps.setString(iIndex, otrosEjec);
        iIndex++;
      }
      if (otrosLevModified) {
        if (otrosLevNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else ps.setString(iIndex, otrosLev);
        iIndex++;
      }
      if (idSecuencialElementosModified) {
        if (idSecuencialElementosNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else ps.setLong(iIndex, idSecuencialElementos);
        iIndex++;
      }
      if (nomFuncionalModified) {
        if (nomFuncionalNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else ps.setString(iIndex, nomFuncional);
        iIndex++;
      }
      // Booleans bind as the integers 1 and 0 into NUMERIC columns, the form loadResultSet() reads
      // back with getBoolean().
      if (secEjecValvAbModified) {
        if (secEjecValvAbNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secEjecValvAb) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (secEjecValvCeModified) {
        if (secEjecValvCeNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secEjecValvCe) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (secEjecValvBlModified) {
        if (secEjecValvBlNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secEjecValvBl) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (secEjecIntAbModified) {
        if (secEjecIntAbNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secEjecIntAb) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (secEjecIntCeModified) {
        if (secEjecIntCeNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secEjecIntCe) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (secEjecIntExModified) {
        if (secEjecIntExNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secEjecIntEx) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (secEjecIntPtModified) {
        if (secEjecIntPtNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secEjecIntPt) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (secEjecIntBlModified) {
        if (secEjecIntBlNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secEjecIntBl) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (secLevValvAbModified) {
        if (secLevValvAbNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secLevValvAb) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (secLevValvCeModified) {
        if (secLevValvCeNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secLevValvCe) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (secLevValvBlModified) {
        if (secLevValvBlNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secLevValvBl) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (secLevIntAbModified) {
        if (secLevIntAbNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secLevIntAb) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (secLevIntCeModified) {
        if (secLevIntCeNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secLevIntCe) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (secLevIntExModified) {
        if (secLevIntExNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secLevIntEx) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (secLevIntPtModified) {
        if (secLevIntPtNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secLevIntPt) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (secLevIntBlModified) {
        if (secLevIntBlNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secLevIntBl) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      // Dates bind as Timestamps built from the Date's milliseconds; a null date binds NULL typed
      // as DATE.
      if (createDateModified) {
        if (createDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
        else ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
        iIndex++;
      }
      if (updateDateModified) {
        if (updateDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
        else ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
        iIndex++;
      }
      if (updateUserModified) {
        if (updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else ps.setString(iIndex, updateUser);
        iIndex++;
      }
      if (updateProgramModified) {
        if (updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else ps.setString(iIndex, updateProgram);
        iIndex++;
      }
      if (fronteraModified) {
        if (fronteraNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (frontera) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (locationModified) {
        if (locationNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else ps.setString(iIndex, location);
        iIndex++;
      }
      if (secEjecIntTagModified) {
        if (secEjecIntTagNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secEjecIntTag) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (secEjecValvTagModified) {
        if (secEjecValvTagNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secEjecValvTag) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (secLevIntTagModified) {
        if (secLevIntTagNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secLevIntTag) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      if (secLevValvTagModified) {
        if (secLevValvTagNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else if (secLevValvTag) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      // The last '?' is OPTIMIST_LOCK, bound to 1. The field is set to 1 before executeUpdate. If
      // the insert then fails, the object already holds 1 while its other Modified flags remain
      // set, because the exception skips the reset below.
      ps.setLong(iIndex,(long)1);
      setOptimistLock(1);

      // Any SQLException from the driver, such as a constraint violation, propagates after the
      // finally block has closed the statement.
      ps.executeUpdate();

    } finally {
      // Closes the statement whether or not the insert succeeded; the Connection stays open for
      // the caller.
      if (ps != null) ps.close();
    }
    // Reached only after success, so a failed insert keeps its pending changes for another
    // attempt.
    resetModifiedFlags();
    return true;
  }


  /**
   * Inserts a row with all 39 columns, ignoring the Modified flags. Columns never set go in as
   * NULL rather than as table defaults, because every Null flag starts true. OPTIMIST_LOCK is
   * written as 1, as in insert().
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps=null;
    int iIndex=1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);

      // Binding order follows SQL_INSERT_ALL exactly; iIndex runs from 1 to 39, with the counter
      // last.
      if (idPtccDtAccionNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setLong(iIndex, idPtccDtAccion);
      iIndex++;
      if (idPtccHcoDescTipNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setLong(iIndex, idPtccHcoDescTip);
      iIndex++;
      if (indAccionTarjetaNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else ps.setString(iIndex, indAccionTarjeta);
      iIndex++;
      if (ordenEjecNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setLong(iIndex, ordenEjec);
      iIndex++;
      if (ordenLevNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setLong(iIndex, ordenLev);
      iIndex++;
      if (numTarjetaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setLong(iIndex, numTarjeta);
      iIndex++;
      if (kksNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else ps.setString(iIndex, kks);
      iIndex++;
      if (observacionesNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else ps.setString(iIndex, observaciones);
      iIndex++;
      if (otrosEjecNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else ps.setString(iIndex, otrosEjec);
      iIndex++;
      if (otrosLevNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else ps.setString(iIndex, otrosLev);
      iIndex++;
      if (idSecuencialElementosNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setLong(iIndex, idSecuencialElementos);
      iIndex++;
      if (nomFuncionalNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else ps.setString(iIndex, nomFuncional);
      iIndex++;
      // Same 1/0 encoding as insert(), written as a conditional expression.
      if (secEjecValvAbNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secEjecValvAb?1:0));
      iIndex++;
      if (secEjecValvCeNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secEjecValvCe?1:0));
      iIndex++;
      if (secEjecValvBlNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secEjecValvBl?1:0));
      iIndex++;
      if (secEjecIntAbNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secEjecIntAb?1:0));
      iIndex++;
      if (secEjecIntCeNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secEjecIntCe?1:0));
      iIndex++;
      if (secEjecIntExNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secEjecIntEx?1:0));
      iIndex++;
      if (secEjecIntPtNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secEjecIntPt?1:0));
      iIndex++;
      if (secEjecIntBlNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secEjecIntBl?1:0));
      iIndex++;
      if (secLevValvAbNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secLevValvAb?1:0));
      iIndex++;
      if (secLevValvCeNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secLevValvCe?1:0));
      iIndex++;
      if (secLevValvBlNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secLevValvBl?1:0));
      iIndex++;
      if (secLevIntAbNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secLevIntAb?1:0));
      iIndex++;
      if (secLevIntCeNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secLevIntCe?1:0));
      iIndex++;
      if (secLevIntExNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secLevIntEx?1:0));
      iIndex++;
      if (secLevIntPtNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secLevIntPt?1:0));
      iIndex++;
      if (secLevIntBlNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secLevIntBl?1:0));
      iIndex++;
      if (createDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
      else ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
      iIndex++;
      if (updateDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
      else ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
      iIndex++;
      if (updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else ps.setString(iIndex, updateUser);
      iIndex++;
      if (updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else ps.setString(iIndex, updateProgram);
      iIndex++;
      if (fronteraNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (frontera?1:0));
      iIndex++;
      if (locationNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else ps.setString(iIndex, location);
      iIndex++;
      if (secEjecIntTagNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secEjecIntTag?1:0));
      iIndex++;
      if (secEjecValvTagNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secEjecValvTag?1:0));
      iIndex++;
      if (secLevIntTagNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secLevIntTag?1:0));
      iIndex++;
      if (secLevValvTagNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else ps.setInt(iIndex, (secLevValvTag?1:0));
      iIndex++;
      // Parameter 39 is OPTIMIST_LOCK, set to 1 both in the row and in this object.
      ps.setLong(iIndex,(long)1);
      setOptimistLock(1);

      ps.executeUpdate();

    } finally {
      if (ps != null) ps.close();
    }
    // Clears all pending changes after success, including those of columns that insertAll() wrote
    // regardless of their flags.
    resetModifiedFlags();
    return true;
  }


  /**
   * Writes only the modified columns to the row whose key and counter match this object, and
   * advances the counter. With no modified column, no statement runs and the result is true. If
   * the row is gone or its counter has moved on, GcgcCorruptedRegisterException is raised and this
   * object's counter and flags stay as they were.
   */
  public boolean update(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet=new StringBuffer(729);
    char cFirstTime=' ';
    // Tracks whether any ordinary column was added. The OPTIMIST_LOCK assignment appended after
    // the loop does not count, so an object with no changes skips the database entirely.
    boolean hasColumnToUpdate=false;
    // Holds the counter value written to the row; it is computed from optimistLock just before
    // binding.
    long lNextOptimistLock=1;
    // Column blocks follow the same order as the bind blocks further down. Names here are
    // unquoted, unlike in insert(). When the key itself is marked modified, it joins the SET list
    // with the rest.
    if (idPtccDtAccionModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PTCC_DT_ACCION");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (idPtccHcoDescTipModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PTCC_HCO_DESC_TIP");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (indAccionTarjetaModified) {
      strSet.append(cFirstTime);
      strSet.append("IND_ACCION_TARJETA");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (ordenEjecModified) {
      strSet.append(cFirstTime);
      strSet.append("ORDEN_EJEC");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (ordenLevModified) {
      strSet.append(cFirstTime);
      strSet.append("ORDEN_LEV");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (numTarjetaModified) {
      strSet.append(cFirstTime);
      strSet.append("NUM_TARJETA");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (kksModified) {
      strSet.append(cFirstTime);
      strSet.append("KKS");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (observacionesModified) {
      strSet.append(cFirstTime);
      strSet.append("OBSERVACIONES");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (otrosEjecModified) {
      strSet.append(cFirstTime);
      strSet.append("OTROS_EJEC");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (otrosLevModified) {
      strSet.append(cFirstTime);
      strSet.append("OTROS_LEV");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (idSecuencialElementosModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_SECUENCIAL_ELEMENTOS");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (nomFuncionalModified) {
      strSet.append(cFirstTime);
      strSet.append("NOM_FUNCIONAL");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secEjecValvAbModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_EJEC_VALV_AB");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secEjecValvCeModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_EJEC_VALV_CE");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secEjecValvBlModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_EJEC_VALV_BL");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secEjecIntAbModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_EJEC_INT_AB");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secEjecIntCeModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_EJEC_INT_CE");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secEjecIntExModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_EJEC_INT_EX");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secEjecIntPtModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_EJEC_INT_PT");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secEjecIntBlModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_EJEC_INT_BL");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secLevValvAbModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_LEV_VALV_AB");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secLevValvCeModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_LEV_VALV_CE");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secLevValvBlModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_LEV_VALV_BL");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secLevIntAbModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_LEV_INT_AB");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secLevIntCeModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_LEV_INT_CE");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secLevIntExModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_LEV_INT_EX");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secLevIntPtModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_LEV_INT_PT");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secLevIntBlModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_LEV_INT_BL");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (createDateModified) {
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (updateDateModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_DATE");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (updateUserModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (updateProgramModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_PROGRAM");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (fronteraModified) {
      strSet.append(cFirstTime);
      strSet.append("FRONTERA");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (locationModified) {
      strSet.append(cFirstTime);
      strSet.append("LOCATION");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secEjecIntTagModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_EJEC_INT_TAG");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secEjecValvTagModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_EJEC_VALV_TAG");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secLevIntTagModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_LEV_INT_TAG");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (secLevValvTagModified) {
      strSet.append(cFirstTime);
      strSet.append("SEC_LEV_VALV_TAG");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    // The SET list ends with OPTIMIST_LOCK=?, so with only KKS changed it reads '
    // KKS=?,OPTIMIST_LOCK=?'.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    if (hasColumnToUpdate) {
      // Final form: UPDATE CENOPE_PTCC_DESC_TIP_ACCIONES SET ... WHERE ID_PTCC_DT_ACCION=? AND
      // OPTIMIST_LOCK=?. The last three parameters are the new counter, the key and the current
      // counter, in that order.
      StringBuffer strSentence= new StringBuffer(87 +  strSet.length());
      strSentence.append("UPDATE ");
      strSentence.append("CENOPE_PTCC_DESC_TIP_ACCIONES");
      strSentence.append(" SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ");
      strSentence.append("ID_PTCC_DT_ACCION");
      strSentence.append("=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate=null;
      int iIndex=1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());

        // Binds the SET values in the field order used to build strSet, with the same NULL, 1/0
        // and Timestamp encodings as insert().
        if (idPtccDtAccionModified) {
          if (idPtccDtAccionNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex, idPtccDtAccion);
          iIndex++;
        }
        if (idPtccHcoDescTipModified) {
          if (idPtccHcoDescTipNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex, idPtccHcoDescTip);
          iIndex++;
        }
        if (indAccionTarjetaModified) {
          if (indAccionTarjetaNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex, indAccionTarjeta);
          iIndex++;
        }
        if (ordenEjecModified) {
          if (ordenEjecNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex, ordenEjec);
          iIndex++;
        }
        if (ordenLevModified) {
          if (ordenLevNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex, ordenLev);
          iIndex++;
        }
        if (numTarjetaModified) {
          if (numTarjetaNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex, numTarjeta);
          iIndex++;
        }
        if (kksModified) {
          if (kksNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex, kks);
          iIndex++;
        }
        if (observacionesModified) {
          if (observacionesNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex, observaciones);
          iIndex++;
        }
        if (otrosEjecModified) {
          if (otrosEjecNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex, otrosEjec);
          iIndex++;
        }
        if (otrosLevModified) {
          if (otrosLevNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex, otrosLev);
          iIndex++;
        }
        if (idSecuencialElementosModified) {
          if (idSecuencialElementosNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex, idSecuencialElementos);
          iIndex++;
        }
        if (nomFuncionalModified) {
          if (nomFuncionalNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex, nomFuncional);
          iIndex++;
        }
        if (secEjecValvAbModified) {
          if (secEjecValvAbNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secEjecValvAb) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (secEjecValvCeModified) {
          if (secEjecValvCeNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secEjecValvCe) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (secEjecValvBlModified) {
          if (secEjecValvBlNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secEjecValvBl) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (secEjecIntAbModified) {
          if (secEjecIntAbNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secEjecIntAb) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (secEjecIntCeModified) {
          if (secEjecIntCeNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secEjecIntCe) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (secEjecIntExModified) {
          if (secEjecIntExNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secEjecIntEx) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (secEjecIntPtModified) {
          if (secEjecIntPtNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secEjecIntPt) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (secEjecIntBlModified) {
          if (secEjecIntBlNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secEjecIntBl) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (secLevValvAbModified) {
          if (secLevValvAbNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secLevValvAb) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (secLevValvCeModified) {
          if (secLevValvCeNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secLevValvCe) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (secLevValvBlModified) {
          if (secLevValvBlNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secLevValvBl) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (secLevIntAbModified) {
          if (secLevIntAbNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secLevIntAb) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (secLevIntCeModified) {
          if (secLevIntCeNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secLevIntCe) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (secLevIntExModified) {
          if (secLevIntExNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secLevIntEx) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (secLevIntPtModified) {
          if (secLevIntPtNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secLevIntPt) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (secLevIntBlModified) {
          if (secLevIntBlNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secLevIntBl) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (createDateModified) {
          if (createDateNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
          else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
          iIndex++;
        }
        if (updateDateModified) {
          if (updateDateNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
          else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
          iIndex++;
        }
        if (updateUserModified) {
          if (updateUserNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex, updateUser);
          iIndex++;
        }
        if (updateProgramModified) {
          if (updateProgramNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex, updateProgram);
          iIndex++;
        }
        if (fronteraModified) {
          if (fronteraNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (frontera) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (locationModified) {
          if (locationNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex, location);
          iIndex++;
        }
        if (secEjecIntTagModified) {
          if (secEjecIntTagNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secEjecIntTag) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (secEjecValvTagModified) {
          if (secEjecValvTagNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secEjecValvTag) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (secLevIntTagModified) {
          if (secLevIntTagNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secLevIntTag) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        if (secLevValvTagModified) {
          if (secLevValvTagNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else if (secLevValvTag) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        // The counter cycles within 1 to 99: 5 goes to 6, 98 to 99, and 99 wraps to 1. A counter
        // of 0, as held after setNullOptimistLock(), becomes 1.
        if (optimistLock < 99) lNextOptimistLock = optimistLock+1;
        else lNextOptimistLock = 1;
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // The key and the current counter select the row; the new counter was bound just before
        // them as the last SET value.
        psUpdate.setLong(iIndex, idPtccDtAccion);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);

        // executeUpdate returns the matched row count, and zero means no row had this key with
        // this counter. For example, an object read with counter 5 fails here once another update
        // has moved the row to 6. The exception is thrown before setOptimistLock, so the object
        // keeps 5 and its pending changes.
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_DESC_TIP_ACCIONES");
        }
      } finally {
        if (psUpdate != null) psUpdate.close();
      }
      // Only after a successful update does the object take the new counter and drop its Modified
      // flags. This keeps it in step with the row for the next update() or delete().
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }


  /**
   * Removes the row whose key and counter match this object. The fields are not cleared, so the
   * object still holds the deleted row's values afterwards.
   */
  public boolean delete(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException 
  {
    PreparedStatement ps=null;
    int iIndex=1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);

      // Binds the key, then the counter: the two parameters of SQL_DELETE, in order.
      ps.setLong(iIndex, idPtccDtAccion);
      iIndex++;
      ps.setLong(iIndex, optimistLock);

      // Zero rows deleted means the key is absent or the counter differs. The exception reuses the
      // message text that update() uses.
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_DESC_TIP_ACCIONES");
      }
    } finally {
      if (ps != null) ps.close();
    }
    // Marks every column modified, so a later insert() of this object recreates the row with all
    // of its columns.
    setModifiedFlags();
    return true;
  }


  /**
   * Loads one row by key into a new object, or returns null when no row has that key. The returned
   * object has no pending changes, because loadResultSet() clears the Modified flags.
   */
  public static CenopePtccDescTipAcciones read(Connection _connection, long _idPtccDtAccion) throws SQLException {
    CenopePtccDescTipAcciones refCenopePtccDescTipAcciones = new CenopePtccDescTipAcciones();
    PreparedStatement ps=null;
    ResultSet rs=null;
    int iIndex=1;
    ps = _connection.prepareStatement(SQL_READ);

    ps.setLong(iIndex, _idPtccDtAccion);
    iIndex++;
    rs = ps.executeQuery();
    // Only the first row returned is loaded.
    if(rs.next()) refCenopePtccDescTipAcciones.loadResultSet(rs);
    else refCenopePtccDescTipAcciones=null;
    // Under JDBC rules, closing the statement also closes its ResultSet, so the loaded object
    // holds no database resources.
    ps.close();
    return refCenopePtccDescTipAcciones;
  }


  /**
   * Copies the current row of a positioned ResultSet into this object by column name, so any query
   * that selects all 39 of these column names can feed it. The cursor is not moved; callers call
   * next() themselves. All Modified flags are cleared at the end.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    idPtccDtAccion=_rs.getLong("ID_PTCC_DT_ACCION");
    // wasNull() reports on the most recent get call, so each Null flag must be read right after
    // its own column. Another read placed between the two would set the flag from the wrong
    // column.
    idPtccDtAccionNull=_rs.wasNull();
    idPtccHcoDescTip=_rs.getLong("ID_PTCC_HCO_DESC_TIP");
    idPtccHcoDescTipNull=_rs.wasNull();
    indAccionTarjeta=_rs.getString("IND_ACCION_TARJETA");
    indAccionTarjetaNull=_rs.wasNull();
    ordenEjec=_rs.getLong("ORDEN_EJEC");
    ordenEjecNull=_rs.wasNull();
    ordenLev=_rs.getLong("ORDEN_LEV");
    ordenLevNull=_rs.wasNull();
    numTarjeta=_rs.getLong("NUM_TARJETA");
    numTarjetaNull=_rs.wasNull();
    kks=_rs.getString("KKS");
    kksNull=_rs.wasNull();
    observaciones=_rs.getString("OBSERVACIONES");
    observacionesNull=_rs.wasNull();
    otrosEjec=_rs.getString("OTROS_EJEC");
    otrosEjecNull=_rs.wasNull();
    otrosLev=_rs.getString("OTROS_LEV");
    otrosLevNull=_rs.wasNull();
    idSecuencialElementos=_rs.getLong("ID_SECUENCIAL_ELEMENTOS");
    idSecuencialElementosNull=_rs.wasNull();
    nomFuncional=_rs.getString("NOM_FUNCIONAL");
    nomFuncionalNull=_rs.wasNull();
    // Numeric 1/0 columns come back through getBoolean; a NULL reads as false with its Null flag
    // set.
    secEjecValvAb=_rs.getBoolean("SEC_EJEC_VALV_AB");
    secEjecValvAbNull=_rs.wasNull();
    secEjecValvCe=_rs.getBoolean("SEC_EJEC_VALV_CE");
    secEjecValvCeNull=_rs.wasNull();
    secEjecValvBl=_rs.getBoolean("SEC_EJEC_VALV_BL");
    secEjecValvBlNull=_rs.wasNull();
    secEjecIntAb=_rs.getBoolean("SEC_EJEC_INT_AB");
    secEjecIntAbNull=_rs.wasNull();
    secEjecIntCe=_rs.getBoolean("SEC_EJEC_INT_CE");
    secEjecIntCeNull=_rs.wasNull();
    secEjecIntEx=_rs.getBoolean("SEC_EJEC_INT_EX");
    secEjecIntExNull=_rs.wasNull();
    secEjecIntPt=_rs.getBoolean("SEC_EJEC_INT_PT");
    secEjecIntPtNull=_rs.wasNull();
    secEjecIntBl=_rs.getBoolean("SEC_EJEC_INT_BL");
    secEjecIntBlNull=_rs.wasNull();
    secLevValvAb=_rs.getBoolean("SEC_LEV_VALV_AB");
    secLevValvAbNull=_rs.wasNull();
    secLevValvCe=_rs.getBoolean("SEC_LEV_VALV_CE");
    secLevValvCeNull=_rs.wasNull();
    secLevValvBl=_rs.getBoolean("SEC_LEV_VALV_BL");
    secLevValvBlNull=_rs.wasNull();
    secLevIntAb=_rs.getBoolean("SEC_LEV_INT_AB");
    secLevIntAbNull=_rs.wasNull();
    secLevIntCe=_rs.getBoolean("SEC_LEV_INT_CE");
    secLevIntCeNull=_rs.wasNull();
    secLevIntEx=_rs.getBoolean("SEC_LEV_INT_EX");
    secLevIntExNull=_rs.wasNull();
    secLevIntPt=_rs.getBoolean("SEC_LEV_INT_PT");
    secLevIntPtNull=_rs.wasNull();
    secLevIntBl=_rs.getBoolean("SEC_LEV_INT_BL");
    secLevIntBlNull=_rs.wasNull();
    optimistLock=_rs.getLong("OPTIMIST_LOCK");
    optimistLockNull=_rs.wasNull();
    // When the date is present it is read twice: once to test it and once to copy its milliseconds
    // into a new java.sql.Date. When absent, it is read once and the field is set to null.
    if (_rs.getDate("CREATE_DATE")!=null) {
      createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
    } else {
      createDate = null;
    }
    // Both branches end with CREATE_DATE as the last column read, so wasNull() here describes that
    // column.
    createDateNull=_rs.wasNull();
    if (_rs.getDate("UPDATE_DATE")!=null) {
      updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
    } else {
      updateDate = null;
    }
    updateDateNull=_rs.wasNull();
    updateUser=_rs.getString("UPDATE_USER");
    updateUserNull=_rs.wasNull();
    updateProgram=_rs.getString("UPDATE_PROGRAM");
    updateProgramNull=_rs.wasNull();
    frontera=_rs.getBoolean("FRONTERA");
    fronteraNull=_rs.wasNull();
    location=_rs.getString("LOCATION");
    locationNull=_rs.wasNull();
    secEjecIntTag=_rs.getBoolean("SEC_EJEC_INT_TAG");
    secEjecIntTagNull=_rs.wasNull();
    secEjecValvTag=_rs.getBoolean("SEC_EJEC_VALV_TAG");
    secEjecValvTagNull=_rs.wasNull();
    secLevIntTag=_rs.getBoolean("SEC_LEV_INT_TAG");
    secLevIntTagNull=_rs.wasNull();
    secLevValvTag=_rs.getBoolean("SEC_LEV_VALV_TAG");
    secLevValvTagNull=_rs.wasNull();
    resetModifiedFlags();
  }


  /**
   * Returns the rows matching _where, ordered by _sort, as a Vector of loaded objects; an empty
   * result gives an empty Vector. Both arguments are pasted into the statement text as given. They
   * must therefore be valid SQL fragments using column names, such as ORDEN_EJEC > 3 and
   * ORDEN_EJEC DESC.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_PTCC_DESC_TIP_ACCIONES ";
    // A null or whitespace-only argument leaves its clause out; with both left out, the statement
    // reads the whole table.
    if (_where != null && _where.trim().length() > 0) query += "WHERE "+_where+" ";
    if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY "+_sort+" ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopePtccDescTipAccioneses = new Vector();
    // Each row goes into a new object through loadResultSet(), so the returned objects have no
    // pending changes.
    while (ls_rs.next()) {
      CenopePtccDescTipAcciones myCenopePtccDescTipAcciones = new CenopePtccDescTipAcciones();
      myCenopePtccDescTipAcciones.loadResultSet(ls_rs);
      myCenopePtccDescTipAccioneses.addElement(myCenopePtccDescTipAcciones);
    }
    // The ResultSet and Statement are closed after the loop; the Connection is left open.
    ls_rs.close();
    myStatement.close();
    return myCenopePtccDescTipAccioneses;
  }


  /**
   * Runs the same query as search() but returns a SQLIterator that loads rows one at a time. The
   * iterator keeps the Statement and ResultSet open, so the caller must call close() on it when
   * done. Rows are read from the open cursor, so the Connection must stay open until then.
   */
  public static isf.persistence.ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_PTCC_DESC_TIP_ACCIONES ";
    if (_where != null && _where.trim().length() > 0) query += "WHERE "+_where+" ";
    if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY "+_sort+" ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    isf.persistence.ISQLIterator itCenopePtccDescTipAccioneses = new SQLIterator(ls_rs);
    return itCenopePtccDescTipAccioneses;
  }


  /**
   * Counts the rows matching _where, or all rows when _where is null or blank; _where is raw SQL
   * without the WHERE keyword.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_DESC_TIP_ACCIONES ";
    if (_where != null && _where.trim().length() > 0) query += "WHERE "+_where+" ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // COUNT(*) without GROUP BY yields one row even for an empty table. next() is therefore called
    // without checking, and an empty match gives 0.
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }


  /**
   * Backs the sum* methods: SUM over one column for the rows matching _where. The column name is
   * pasted into the statement text; the callers in this class pass fixed column names.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PTCC_DESC_TIP_ACCIONES ";
    if (_where != null && _where.trim().length() > 0) query += "WHERE "+_where+" ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    // SUM over no rows is SQL NULL, and getDouble returns 0 for NULL. An empty match therefore
    // comes back as 0.0, the same as a real total of zero.
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }


  /**
   * Applies an aggregate named by _function, such as MAX or MIN, to one column over the matching
   * rows and returns the result as an Object. It returns null when no row comes back or the
   * aggregate is SQL NULL, as MAX over no rows is.
   */
  private static Object functionByCriteria(
    Connection _connection,
    String _where,
    String _columnName,
    String _function
  )
    throws SQLException 
  {
    String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PTCC_DESC_TIP_ACCIONES ";
    if (_where != null && _where.trim().length() > 0) query += "WHERE "+_where+" ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      // Normalises driver types: BigDecimal becomes Double, so a MAX of 7 returned as BigDecimal 7
      // becomes 7.0, and Timestamp becomes java.sql.Date with the same milliseconds. Other types,
      // such as String, pass through unchanged.
      if (obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      else if (obj_result instanceof java.sql.Timestamp) obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }


  /**
   * Returns the largest value of _columnName over the matching rows, typed as described in
   * functionByCriteria. _columnName is pasted into the SQL, so pass a real column name.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException 
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }


  /**
   * Returns the smallest value, with the same typing and null rules as maxByCriteria.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException 
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }


  /**
   * Asks the default sequence generator for the next value of CENOPE_SEQ_PTCC_DESC_TIP_ACC on the
   * given connection, passing this class's name. The value is stored as the key through the
   * setter, so the key is marked modified and insert() will include it.
   */
  public void newId(Connection _connection) throws SQLException {
    this.setIdPtccDtAccion(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_DESC_TIP_ACC",this.getClass().getName(), _connection));
  }


  /**
   * Works like newId(Connection) but borrows a connection from isf.db.Pool. The sequence call
   * therefore runs on a different connection from any the caller holds open.
   */
  public void newId() throws SQLException {
    isf.db.Pool refPool = isf.db.Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if (conn != null) {
        // The connection goes back to the pool in the finally block, so a failure in the generator
        // does not keep it.
        refPool.freeConnection(conn);
      }
    }
  }


  /**
   * Lazy iterator over an open ResultSet that keeps one row of lookahead; ne says whether the
   * cursor currently stands on an unread row. Rows from searchIterator() are loaded only as next()
   * is called.
   */
  protected static class SQLIterator implements isf.persistence.ISQLIterator {
    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException {
      this.rs = _rs;
      // Moves to the first row at once, so hasNext() is answered without touching the database.
      // With two rows: ne is true on row 1; next() returns row 1 and moves to row 2; next()
      // returns row 2 and sets ne false; a third next() throws NoSuchElementException.
      this.ne = rs.next();
    }

    public boolean hasNext() throws SQLException {
      return this.ne;
    }

    public Object next()
      throws SQLException 
    {
      if (this.hasNext()) {
        CenopePtccDescTipAcciones myCenopePtccDescTipAcciones = new CenopePtccDescTipAcciones();
        myCenopePtccDescTipAcciones.loadResultSet(this.rs);
        // The cursor advances only after the current row is copied, because loadResultSet() reads
        // whatever row the cursor stands on.
        ne = this.rs.next();
        return myCenopePtccDescTipAcciones;
      } else {
        throw new java.util.NoSuchElementException();
      }
    }

    /**
     * The Statement is fetched before the ResultSet is closed, because JDBC methods on a closed
     * ResultSet throw SQLException. Closing both releases what searchIterator() opened.
     */
    public void close() throws SQLException {
      Statement st = this.rs.getStatement();
      this.rs.close();
      st.close();
    }
  }
}

/*
 * Maps one row of table CENOPE_PDR_CALCULO to a mutable object with 34 columns, and holds the JDBC
 * code to insert, update, delete, read and query such rows. Each column is kept as three fields: a
 * value, a modified flag and a null flag. Setters raise the modified flag. insert and update write
 * only flagged columns plus OPTIMIST_LOCK, while insertAll writes every column. Loading a row or a
 * successful insert, insertAll or update clears all modified flags, and delete raises them all.
 * update and delete find the row by ID_PDR together with OPTIMIST_LOCK, whose value cycles from 1
 * to 99, so an object holding an older lock value matches nothing and gets an exception.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * No constructor is declared, so a new instance starts with every column null and unmodified. An
 * insert right after construction therefore writes a row that carries only OPTIMIST_LOCK, with the
 * value 1.
 */
public class CenopePdrCalculo {
  /**
   * Key column. update and delete put this value in their WHERE clause, and newId fills it from a
   * sequence. While the column is null the field holds 0.
   */
  private long idPdr;
  /**
   * True when insert or update must write this column. Both setters raise it. resetModifiedFlags
   * clears it after a load or a successful write, and delete raises it again for every column.
   * Every column below repeats this value, modified and null triple.
   */
  private boolean idPdrModified = false;
  private boolean idPdrNull = true; // Si el campo es null en la tabla

  /**
   * Returns the raw primitive, which is 0 when the column is null. Callers must ask isNullIdPdr to
   * tell a stored NULL from a real 0.
   */
  public long getIdPdr() {
    return idPdr;
  }

  /**
   * Any value passed here, 0 included, counts as non-null. Only setNullIdPdr leads insert and
   * update to send SQL NULL.
   */
  public void setIdPdr(long _idPdr) {
    this.idPdr = _idPdr;
    this.idPdrModified = true;
    this.idPdrNull = false;
  }

  /**
   * The 0 is only a placeholder. The write methods test the null flag, not the value, so they bind
   * NULL with type NUMERIC.
   */
  public void setNullIdPdr() {
    this.idPdr = 0;
    this.idPdrModified = true;
    this.idPdrNull = true;
  }

  /**
   * Returns SUM(ID_PDR) over the rows matching _where, as a double. Every long, double and boolean
   * column has a helper like this one; the text and timestamp columns have none. sumByCriteria
   * explains how an empty match turns into 0.
   */
  public static double sumIdPdr(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "ID_PDR");
  }

  public boolean isNullIdPdr() {
    return this.idPdrNull;
  }

  /**
   * Kept exactly as it was set or loaded, null included. Only the getter hides null.
   */
  private String updateProgram;
  private boolean updateProgramModified = false;
  private boolean updateProgramNull = true; // Si el campo es null en la tabla

  /**
   * Returns an empty string both for a Java null and for the stored text null. Through this
   * getter, then, neither can be told from an empty value; isNullUpdateProgram or the write path
   * sees the difference. Every text getter in this class follows the same rule.
   */
  public String getUpdateProgram() {
    if (this.updateProgram == null)
      return "";

    // The literal text null counts as absent here only. insert and update bind the field itself
    // with setString, so that text is still written to the column unchanged.
    if (this.updateProgram.equals("null"))
      return "";

    return this.updateProgram;
  }

  /**
   * Unlike the primitive setters, this one accepts null, and doing so has the same effect as
   * setNullUpdateProgram.
   */
  public void setUpdateProgram(String _updateProgram) {
    this.updateProgram = _updateProgram;
    this.updateProgramModified = true;
    // The null flag follows the argument alone. An empty string therefore stays non-null and is
    // bound with setString rather than setNull.
    this.updateProgramNull = (_updateProgram == null);
  }

  public void setNullUpdateProgram() {
    this.updateProgram = null;
    this.updateProgramModified = true;
    this.updateProgramNull = true;
  }

  public boolean isNullUpdateProgram() {
    return this.updateProgramNull;
  }

  private String updateUser;
  private boolean updateUserModified = false;
  private boolean updateUserNull = true; // Si el campo es null en la tabla

  /**
   * Uses the same mapping as the other text getters: null and the text null both read back as an
   * empty string.
   */
  public String getUpdateUser() {
    if (this.updateUser == null)
      return "";

    if (this.updateUser.equals("null"))
      return "";

    return this.updateUser;
  }

  public void setUpdateUser(String _updateUser) {
    this.updateUser = _updateUser;
    this.updateUserModified = true;
    this.updateUserNull = (_updateUser == null);
  }

  public void setNullUpdateUser() {
    this.updateUser = null;
    this.updateUserModified = true;
    this.updateUserNull = true;
  }

  public boolean isNullUpdateUser() {
    return this.updateUserNull;
  }

  private java.sql.Timestamp createDateTs;
  private boolean createDateTsModified = false;
  private boolean createDateTsNull = true; // Si el campo es null en la tabla

  /**
   * Timestamp getters apply no null-to-empty mapping. They return the stored reference, or null
   * when the column is null.
   */
  public java.sql.Timestamp getCreateDateTs() {
    return this.createDateTs;
  }

  /**
   * Only the reference is stored, and Timestamp is mutable. Later changes to the passed object
   * therefore show up here and in the next insert or update.
   */
  public void setCreateDateTs(java.sql.Timestamp _createDateTs) {
    this.createDateTs = _createDateTs;
    this.createDateTsModified = true;
    this.createDateTsNull = (_createDateTs == null);
  }

  public void setNullCreateDateTs() {
    this.createDateTs = null;
    this.createDateTsModified = true;
    this.createDateTsNull = true;
  }

  public boolean isNullCreateDateTs() {
    return this.createDateTsNull;
  }

  private java.sql.Timestamp updateDateTs;
  private boolean updateDateTsModified = false;
  private boolean updateDateTsNull = true; // Si el campo es null en la tabla

  public java.sql.Timestamp getUpdateDateTs() {
    return this.updateDateTs;
  }

  public void setUpdateDateTs(java.sql.Timestamp _updateDateTs) {
    this.updateDateTs = _updateDateTs;
    this.updateDateTsModified = true;
    this.updateDateTsNull = (_updateDateTs == null);
  }

  public void setNullUpdateDateTs() {
    this.updateDateTs = null;
    this.updateDateTsModified = true;
    this.updateDateTsNull = true;
  }

  public boolean isNullUpdateDateTs() {
    return this.updateDateTsNull;
  }

  /**
   * Lock counter. insert and insertAll always write 1. update writes the next value in the range 1
   * to 99 and sends the held value in its WHERE clause, and delete sends the held value too. This
   * column never joins the modified-column lists; both insert and update append it
   * unconditionally.
   */
  private long optimistLock;
  private boolean optimistLockModified = false;
  private boolean optimistLockNull = true; // Si el campo es null en la tabla

  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Changing this changes which row version a later update or delete will match. insert, insertAll
   * and update call it themselves to record the lock value they wrote.
   */
  public void setOptimistLock(long _optimistLock) {
    this.optimistLock = _optimistLock;
    this.optimistLockModified = true;
    this.optimistLockNull = false;
  }

  public void setNullOptimistLock() {
    this.optimistLock = 0;
    this.optimistLockModified = true;
    this.optimistLockNull = true;
  }

  /**
   * Sums the lock counters of matching rows. Each counter lies between 1 and 99 when written by
   * this class.
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return this.optimistLockNull;
  }

  private long idPdrCritCalc;
  private boolean idPdrCritCalcModified = false;
  private boolean idPdrCritCalcNull = true; // Si el campo es null en la tabla

  public long getIdPdrCritCalc() {
    return idPdrCritCalc;
  }

  public void setIdPdrCritCalc(long _idPdrCritCalc) {
    this.idPdrCritCalc = _idPdrCritCalc;
    this.idPdrCritCalcModified = true;
    this.idPdrCritCalcNull = false;
  }

  public void setNullIdPdrCritCalc() {
    this.idPdrCritCalc = 0;
    this.idPdrCritCalcModified = true;
    this.idPdrCritCalcNull = true;
  }

  public static double sumIdPdrCritCalc(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "ID_PDR_CRIT_CALC");
  }

  public boolean isNullIdPdrCritCalc() {
    return this.idPdrCritCalcNull;
  }

  private String codigoPdr;
  private boolean codigoPdrModified = false;
  private boolean codigoPdrNull = true; // Si el campo es null en la tabla

  public String getCodigoPdr() {
    if (this.codigoPdr == null)
      return "";

    if (this.codigoPdr.equals("null"))
      return "";

    return this.codigoPdr;
  }

  public void setCodigoPdr(String _codigoPdr) {
    this.codigoPdr = _codigoPdr;
    this.codigoPdrModified = true;
    this.codigoPdrNull = (_codigoPdr == null);
  }

  public void setNullCodigoPdr() {
    this.codigoPdr = null;
    this.codigoPdrModified = true;
    this.codigoPdrNull = true;
  }

  public boolean isNullCodigoPdr() {
    return this.codigoPdrNull;
  }

  private long idSecuencialElementos;
  private boolean idSecuencialElementosModified = false;
  private boolean idSecuencialElementosNull = true; // Si el campo es null en la tabla

  public long getIdSecuencialElementos() {
    return idSecuencialElementos;
  }

  public void setIdSecuencialElementos(long _idSecuencialElementos) {
    this.idSecuencialElementos = _idSecuencialElementos;
    this.idSecuencialElementosModified = true;
    this.idSecuencialElementosNull = false;
  }

  public void setNullIdSecuencialElementos() {
    this.idSecuencialElementos = 0;
    this.idSecuencialElementosModified = true;
    this.idSecuencialElementosNull = true;
  }

  public static double sumIdSecuencialElementos(Connection _connection, String _where)
      throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
  }

  public boolean isNullIdSecuencialElementos() {
    return this.idSecuencialElementosNull;
  }

  private long idPdrPercentil;
  private boolean idPdrPercentilModified = false;
  private boolean idPdrPercentilNull = true; // Si el campo es null en la tabla

  public long getIdPdrPercentil() {
    return idPdrPercentil;
  }

  public void setIdPdrPercentil(long _idPdrPercentil) {
    this.idPdrPercentil = _idPdrPercentil;
    this.idPdrPercentilModified = true;
    this.idPdrPercentilNull = false;
  }

  public void setNullIdPdrPercentil() {
    this.idPdrPercentil = 0;
    this.idPdrPercentilModified = true;
    this.idPdrPercentilNull = true;
  }

  public static double sumIdPdrPercentil(Connection _connection, String _where)
      throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "ID_PDR_PERCENTIL");
  }

  public boolean isNullIdPdrPercentil() {
    return this.idPdrPercentilNull;
  }

  private String percPersonalizado;
  private boolean percPersonalizadoModified = false;
  private boolean percPersonalizadoNull = true; // Si el campo es null en la tabla

  public String getPercPersonalizado() {
    if (this.percPersonalizado == null)
      return "";

    if (this.percPersonalizado.equals("null"))
      return "";

    return this.percPersonalizado;
  }

  public void setPercPersonalizado(String _percPersonalizado) {
    this.percPersonalizado = _percPersonalizado;
    this.percPersonalizadoModified = true;
    this.percPersonalizadoNull = (_percPersonalizado == null);
  }

  public void setNullPercPersonalizado() {
    this.percPersonalizado = null;
    this.percPersonalizadoModified = true;
    this.percPersonalizadoNull = true;
  }

  public boolean isNullPercPersonalizado() {
    return this.percPersonalizadoNull;
  }

  /**
   * Boolean column stored as a number. Writes bind the integer 1 or 0, loads use getBoolean, and
   * setNullManual leaves false behind the null flag.
   */
  private boolean manual;
  private boolean manualModified = false;
  private boolean manualNull = true; // Si el campo es null en la tabla

  public boolean getManual() {
    return manual;
  }

  public void setManual(boolean _manual) {
    this.manual = _manual;
    this.manualModified = true;
    this.manualNull = false;
  }

  public void setNullManual() {
    this.manual = false;
    this.manualModified = true;
    this.manualNull = true;
  }

  /**
   * Writes store true as 1 and false as 0. For rows written through this class, the sum therefore
   * equals the number of matching rows with MANUAL true: rows holding 1, 0 and 1 sum to 2.0.
   */
  public static double sumManual(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "MANUAL");
  }

  public boolean isNullManual() {
    return this.manualNull;
  }

  /**
   * An ordinary data column, written only when modified. It takes no part in the row-version
   * check, which relies on OPTIMIST_LOCK alone.
   */
  private long version;
  private boolean versionModified = false;
  private boolean versionNull = true; // Si el campo es null en la tabla

  public long getVersion() {
    return version;
  }

  public void setVersion(long _version) {
    this.version = _version;
    this.versionModified = true;
    this.versionNull = false;
  }

  public void setNullVersion() {
    this.version = 0;
    this.versionModified = true;
    this.versionNull = true;
  }

  public static double sumVersion(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "VERSION");
  }

  public boolean isNullVersion() {
    return this.versionNull;
  }

  private long idPdrUnidad;
  private boolean idPdrUnidadModified = false;
  private boolean idPdrUnidadNull = true; // Si el campo es null en la tabla

  public long getIdPdrUnidad() {
    return idPdrUnidad;
  }

  public void setIdPdrUnidad(long _idPdrUnidad) {
    this.idPdrUnidad = _idPdrUnidad;
    this.idPdrUnidadModified = true;
    this.idPdrUnidadNull = false;
  }

  public void setNullIdPdrUnidad() {
    this.idPdrUnidad = 0;
    this.idPdrUnidadModified = true;
    this.idPdrUnidadNull = true;
  }

  public static double sumIdPdrUnidad(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "ID_PDR_UNIDAD");
  }

  public boolean isNullIdPdrUnidad() {
    return this.idPdrUnidadNull;
  }

  private long idPdrEstado;
  private boolean idPdrEstadoModified = false;
  private boolean idPdrEstadoNull = true; // Si el campo es null en la tabla

  public long getIdPdrEstado() {
    return idPdrEstado;
  }

  public void setIdPdrEstado(long _idPdrEstado) {
    this.idPdrEstado = _idPdrEstado;
    this.idPdrEstadoModified = true;
    this.idPdrEstadoNull = false;
  }

  public void setNullIdPdrEstado() {
    this.idPdrEstado = 0;
    this.idPdrEstadoModified = true;
    this.idPdrEstadoNull = true;
  }

  public static double sumIdPdrEstado(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "ID_PDR_ESTADO");
  }

  public boolean isNullIdPdrEstado() {
    return this.idPdrEstadoNull;
  }

  private long anno;
  private boolean annoModified = false;
  private boolean annoNull = true; // Si el campo es null en la tabla

  public long getAnno() {
    return anno;
  }

  public void setAnno(long _anno) {
    this.anno = _anno;
    this.annoModified = true;
    this.annoNull = false;
  }

  public void setNullAnno() {
    this.anno = 0;
    this.annoModified = true;
    this.annoNull = true;
  }

  public static double sumAnno(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "ANNO");
  }

  public boolean isNullAnno() {
    return this.annoNull;
  }

  /**
   * The double columns follow the long pattern: setNull stores 0 and relies on the null flag. When
   * they are not null, they are bound with setDouble.
   */
  private double valorAnual;
  private boolean valorAnualModified = false;
  private boolean valorAnualNull = true; // Si el campo es null en la tabla

  public double getValorAnual() {
    return valorAnual;
  }

  public void setValorAnual(double _valorAnual) {
    this.valorAnual = _valorAnual;
    this.valorAnualModified = true;
    this.valorAnualNull = false;
  }

  public void setNullValorAnual() {
    this.valorAnual = 0;
    this.valorAnualModified = true;
    this.valorAnualNull = true;
  }

  public static double sumValorAnual(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "VALOR_ANUAL");
  }

  public boolean isNullValorAnual() {
    return this.valorAnualNull;
  }

  /**
   * The twelve monthly columns, VALOR_ENERO to VALOR_DICIEMBRE, are independent fields. No code in
   * this class derives VALOR_ANUAL from them or checks them against it.
   */
  private double valorEnero;
  private boolean valorEneroModified = false;
  private boolean valorEneroNull = true; // Si el campo es null en la tabla

  public double getValorEnero() {
    return valorEnero;
  }

  public void setValorEnero(double _valorEnero) {
    this.valorEnero = _valorEnero;
    this.valorEneroModified = true;
    this.valorEneroNull = false;
  }

  public void setNullValorEnero() {
    this.valorEnero = 0;
    this.valorEneroModified = true;
    this.valorEneroNull = true;
  }

  public static double sumValorEnero(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "VALOR_ENERO");
  }

  public boolean isNullValorEnero() {
    return this.valorEneroNull;
  }

  private double valorFebrero;
  private boolean valorFebreroModified = false;
  private boolean valorFebreroNull = true; // Si el campo es null en la tabla

  public double getValorFebrero() {
    return valorFebrero;
  }

  public void setValorFebrero(double _valorFebrero) {
    this.valorFebrero = _valorFebrero;
    this.valorFebreroModified = true;
    this.valorFebreroNull = false;
  }

  public void setNullValorFebrero() {
    this.valorFebrero = 0;
    this.valorFebreroModified = true;
    this.valorFebreroNull = true;
  }

  public static double sumValorFebrero(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "VALOR_FEBRERO");
  }

  public boolean isNullValorFebrero() {
    return this.valorFebreroNull;
  }

  private double valorMarzo;
  private boolean valorMarzoModified = false;
  private boolean valorMarzoNull = true; // Si el campo es null en la tabla

  public double getValorMarzo() {
    return valorMarzo;
  }

  public void setValorMarzo(double _valorMarzo) {
    this.valorMarzo = _valorMarzo;
    this.valorMarzoModified = true;
    this.valorMarzoNull = false;
  }

  public void setNullValorMarzo() {
    this.valorMarzo = 0;
    this.valorMarzoModified = true;
    this.valorMarzoNull = true;
  }

  public static double sumValorMarzo(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "VALOR_MARZO");
  }

  public boolean isNullValorMarzo() {
    return this.valorMarzoNull;
  }

  private double valorAbril;
  private boolean valorAbrilModified = false;
  private boolean valorAbrilNull = true; // Si el campo es null en la tabla

  public double getValorAbril() {
    return valorAbril;
  }

  public void setValorAbril(double _valorAbril) {
    this.valorAbril = _valorAbril;
    this.valorAbrilModified = true;
    this.valorAbrilNull = false;
  }

  public void setNullValorAbril() {
    this.valorAbril = 0;
    this.valorAbrilModified = true;
    this.valorAbrilNull = true;
  }

  public static double sumValorAbril(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "VALOR_ABRIL");
  }

  public boolean isNullValorAbril() {
    return this.valorAbrilNull;
  }

  private double valorMayo;
  private boolean valorMayoModified = false;
  private boolean valorMayoNull = true; // Si el campo es null en la tabla

  public double getValorMayo() {
    return valorMayo;
  }

  public void setValorMayo(double _valorMayo) {
    this.valorMayo = _valorMayo;
    this.valorMayoModified = true;
    this.valorMayoNull = false;
  }

  public void setNullValorMayo() {
    this.valorMayo = 0;
    this.valorMayoModified = true;
    this.valorMayoNull = true;
  }

  public static double sumValorMayo(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "VALOR_MAYO");
  }

  public boolean isNullValorMayo() {
    return this.valorMayoNull;
  }

  private double valorJunio;
  private boolean valorJunioModified = false;
  private boolean valorJunioNull = true; // Si el campo es null en la tabla

  public double getValorJunio() {
    return valorJunio;
  }

  public void setValorJunio(double _valorJunio) {
    this.valorJunio = _valorJunio;
    this.valorJunioModified = true;
    this.valorJunioNull = false;
  }

  public void setNullValorJunio() {
    this.valorJunio = 0;
    this.valorJunioModified = true;
    this.valorJunioNull = true;
  }

  public static double sumValorJunio(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "VALOR_JUNIO");
  }

  public boolean isNullValorJunio() {
    return this.valorJunioNull;
  }

  private double valorJulio;
  private boolean valorJulioModified = false;
  private boolean valorJulioNull = true; // Si el campo es null en la tabla

  public double getValorJulio() {
    return valorJulio;
  }

  public void setValorJulio(double _valorJulio) {
    this.valorJulio = _valorJulio;
    this.valorJulioModified = true;
    this.valorJulioNull = false;
  }

  public void setNullValorJulio() {
    this.valorJulio = 0;
    this.valorJulioModified = true;
    this.valorJulioNull = true;
  }

  public static double sumValorJulio(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "VALOR_JULIO");
  }

  public boolean isNullValorJulio() {
    return this.valorJulioNull;
  }

  private double valorAgosto;
  private boolean valorAgostoModified = false;
  private boolean valorAgostoNull = true; // Si el campo es null en la tabla

  public double getValorAgosto() {
    return valorAgosto;
  }

  public void setValorAgosto(double _valorAgosto) {
    this.valorAgosto = _valorAgosto;
    this.valorAgostoModified = true;
    this.valorAgostoNull = false;
  }

  public void setNullValorAgosto() {
    this.valorAgosto = 0;
    this.valorAgostoModified = true;
    this.valorAgostoNull = true;
  }

  public static double sumValorAgosto(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "VALOR_AGOSTO");
  }

  public boolean isNullValorAgosto() {
    return this.valorAgostoNull;
  }

  private double valorSeptiembre;
  private boolean valorSeptiembreModified = false;
  private boolean valorSeptiembreNull = true; // Si el campo es null en la tabla

  public double getValorSeptiembre() {
    return valorSeptiembre;
  }

  public void setValorSeptiembre(double _valorSeptiembre) {
    this.valorSeptiembre = _valorSeptiembre;
    this.valorSeptiembreModified = true;
    this.valorSeptiembreNull = false;
  }

  public void setNullValorSeptiembre() {
    this.valorSeptiembre = 0;
    this.valorSeptiembreModified = true;
    this.valorSeptiembreNull = true;
  }

  public static double sumValorSeptiembre(Connection _connection, String _where)
      throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "VALOR_SEPTIEMBRE");
  }

  public boolean isNullValorSeptiembre() {
    return this.valorSeptiembreNull;
  }

  private double valorOctubre;
  private boolean valorOctubreModified = false;
  private boolean valorOctubreNull = true; // Si el campo es null en la tabla

  public double getValorOctubre() {
    return valorOctubre;
  }

  public void setValorOctubre(double _valorOctubre) {
    this.valorOctubre = _valorOctubre;
    this.valorOctubreModified = true;
    this.valorOctubreNull = false;
  }

  public void setNullValorOctubre() {
    this.valorOctubre = 0;
    this.valorOctubreModified = true;
    this.valorOctubreNull = true;
  }

  public static double sumValorOctubre(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "VALOR_OCTUBRE");
  }

  public boolean isNullValorOctubre() {
    return this.valorOctubreNull;
  }

  private double valorNoviembre;
  private boolean valorNoviembreModified = false;
  private boolean valorNoviembreNull = true; // Si el campo es null en la tabla

  public double getValorNoviembre() {
    return valorNoviembre;
  }

  public void setValorNoviembre(double _valorNoviembre) {
    this.valorNoviembre = _valorNoviembre;
    this.valorNoviembreModified = true;
    this.valorNoviembreNull = false;
  }

  public void setNullValorNoviembre() {
    this.valorNoviembre = 0;
    this.valorNoviembreModified = true;
    this.valorNoviembreNull = true;
  }

  public static double sumValorNoviembre(Connection _connection, String _where)
      throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "VALOR_NOVIEMBRE");
  }

  public boolean isNullValorNoviembre() {
    return this.valorNoviembreNull;
  }

  private double valorDiciembre;
  private boolean valorDiciembreModified = false;
  private boolean valorDiciembreNull = true; // Si el campo es null en la tabla

  public double getValorDiciembre() {
    return valorDiciembre;
  }

  public void setValorDiciembre(double _valorDiciembre) {
    this.valorDiciembre = _valorDiciembre;
    this.valorDiciembreModified = true;
    this.valorDiciembreNull = false;
  }

  public void setNullValorDiciembre() {
    this.valorDiciembre = 0;
    this.valorDiciembreModified = true;
    this.valorDiciembreNull = true;
  }

  public static double sumValorDiciembre(Connection _connection, String _where)
      throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "VALOR_DICIEMBRE");
  }

  public boolean isNullValorDiciembre() {
    return this.valorDiciembreNull;
  }

  private double valorDesvEst;
  private boolean valorDesvEstModified = false;
  private boolean valorDesvEstNull = true; // Si el campo es null en la tabla

  public double getValorDesvEst() {
    return valorDesvEst;
  }

  public void setValorDesvEst(double _valorDesvEst) {
    this.valorDesvEst = _valorDesvEst;
    this.valorDesvEstModified = true;
    this.valorDesvEstNull = false;
  }

  public void setNullValorDesvEst() {
    this.valorDesvEst = 0;
    this.valorDesvEstModified = true;
    this.valorDesvEstNull = true;
  }

  public static double sumValorDesvEst(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "VALOR_DESV_EST");
  }

  public boolean isNullValorDesvEst() {
    return this.valorDesvEstNull;
  }

  /**
   * Unlike the VALOR_ columns around it, this one is text. It is bound with setString, read with
   * getString and has no sum helper, and its getter maps null to an empty string.
   */
  private String valorVarianza;
  private boolean valorVarianzaModified = false;
  private boolean valorVarianzaNull = true; // Si el campo es null en la tabla

  public String getValorVarianza() {
    if (this.valorVarianza == null)
      return "";

    if (this.valorVarianza.equals("null"))
      return "";

    return this.valorVarianza;
  }

  public void setValorVarianza(String _valorVarianza) {
    this.valorVarianza = _valorVarianza;
    this.valorVarianzaModified = true;
    this.valorVarianzaNull = (_valorVarianza == null);
  }

  public void setNullValorVarianza() {
    this.valorVarianza = null;
    this.valorVarianzaModified = true;
    this.valorVarianzaNull = true;
  }

  public boolean isNullValorVarianza() {
    return this.valorVarianzaNull;
  }

  private double valorDevEstRelat;
  private boolean valorDevEstRelatModified = false;
  private boolean valorDevEstRelatNull = true; // Si el campo es null en la tabla

  public double getValorDevEstRelat() {
    return valorDevEstRelat;
  }

  public void setValorDevEstRelat(double _valorDevEstRelat) {
    this.valorDevEstRelat = _valorDevEstRelat;
    this.valorDevEstRelatModified = true;
    this.valorDevEstRelatNull = false;
  }

  public void setNullValorDevEstRelat() {
    this.valorDevEstRelat = 0;
    this.valorDevEstRelatModified = true;
    this.valorDevEstRelatNull = true;
  }

  public static double sumValorDevEstRelat(Connection _connection, String _where)
      throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "VALOR_DEV_EST_RELAT");
  }

  public boolean isNullValorDevEstRelat() {
    return this.valorDevEstRelatNull;
  }

  /**
   * Stored as 1 or 0, like MANUAL. search, searchIterator and the aggregates do not filter on this
   * column, so rows with BORRADO true are included unless _where excludes them.
   */
  private boolean borrado;
  private boolean borradoModified = false;
  private boolean borradoNull = true; // Si el campo es null en la tabla

  public boolean getBorrado() {
    return borrado;
  }

  public void setBorrado(boolean _borrado) {
    this.borrado = _borrado;
    this.borradoModified = true;
    this.borradoNull = false;
  }

  public void setNullBorrado() {
    this.borrado = false;
    this.borradoModified = true;
    this.borradoNull = true;
  }

  /**
   * For rows written here, this counts the matching rows with BORRADO true, because true is stored
   * as 1 and false as 0.
   */
  public static double sumBorrado(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "BORRADO");
  }

  public boolean isNullBorrado() {
    return this.borradoNull;
  }

  private boolean completo;
  private boolean completoModified = false;
  private boolean completoNull = true; // Si el campo es null en la tabla

  public boolean getCompleto() {
    return completo;
  }

  public void setCompleto(boolean _completo) {
    this.completo = _completo;
    this.completoModified = true;
    this.completoNull = false;
  }

  public void setNullCompleto() {
    this.completo = false;
    this.completoModified = true;
    this.completoNull = true;
  }

  /**
   * Counts the matching rows with COMPLETO true, in the same way sumBorrado counts BORRADO.
   */
  public static double sumCompleto(Connection _connection, String _where) throws SQLException {
    return CenopePdrCalculo.sumByCriteria(_connection, _where, "COMPLETO");
  }

  public boolean isNullCompleto() {
    return this.completoNull;
  }

  /**
   * Builds a detached object by replaying each column through its setter or setNull method. The
   * copy has the same null flags, but every modified flag is raised, even for columns that were
   * clean here. An insert or update of the copy therefore writes every column. Timestamps are
   * shared by reference, not cloned.
   */
  public CenopePdrCalculo copy() {
    CenopePdrCalculo newObj = new CenopePdrCalculo();
    if (this.idPdrNull)
      newObj.setNullIdPdr();
    else
      newObj.setIdPdr(this.getIdPdr());
    // Text columns pass through their getters. A stored text null, or a non-null column holding
    // that text, therefore arrives in the copy as a non-null empty string.
    if (this.updateProgramNull)
      newObj.setNullUpdateProgram();
    else
      newObj.setUpdateProgram(this.getUpdateProgram());
    if (this.updateUserNull)
      newObj.setNullUpdateUser();
    else
      newObj.setUpdateUser(this.getUpdateUser());
    if (this.createDateTsNull)
      newObj.setNullCreateDateTs();
    else
      newObj.setCreateDateTs(this.getCreateDateTs());
    if (this.updateDateTsNull)
      newObj.setNullUpdateDateTs();
    else
      newObj.setUpdateDateTs(this.getUpdateDateTs());
    // The lock value is copied too, so an update or delete issued through the copy checks against
    // the same row version as this object.
    if (this.optimistLockNull)
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(this.getOptimistLock());
    if (this.idPdrCritCalcNull)
      newObj.setNullIdPdrCritCalc();
    else
      newObj.setIdPdrCritCalc(this.getIdPdrCritCalc());
    if (this.codigoPdrNull)
      newObj.setNullCodigoPdr();
    else
      newObj.setCodigoPdr(this.getCodigoPdr());
    if (this.idSecuencialElementosNull)
      newObj.setNullIdSecuencialElementos();
    else
      newObj.setIdSecuencialElementos(this.getIdSecuencialElementos());
    if (this.idPdrPercentilNull)
      newObj.setNullIdPdrPercentil();
    else
      newObj.setIdPdrPercentil(this.getIdPdrPercentil());
    if (this.percPersonalizadoNull)
      newObj.setNullPercPersonalizado();
    else
      newObj.setPercPersonalizado(this.getPercPersonalizado());
    if (this.manualNull)
      newObj.setNullManual();
    else
      newObj.setManual(this.getManual());
    if (this.versionNull)
      newObj.setNullVersion();
    else
      newObj.setVersion(this.getVersion());
    if (this.idPdrUnidadNull)
      newObj.setNullIdPdrUnidad();
    else
      newObj.setIdPdrUnidad(this.getIdPdrUnidad());
    if (this.idPdrEstadoNull)
      newObj.setNullIdPdrEstado();
    else
      newObj.setIdPdrEstado(this.getIdPdrEstado());
    if (this.annoNull)
      newObj.setNullAnno();
    else
      newObj.setAnno(this.getAnno());
    if (this.valorAnualNull)
      newObj.setNullValorAnual();
    else
      newObj.setValorAnual(this.getValorAnual());
    if (this.valorEneroNull)
      newObj.setNullValorEnero();
    else
      newObj.setValorEnero(this.getValorEnero());
    if (this.valorFebreroNull)
      newObj.setNullValorFebrero();
    else
      newObj.setValorFebrero(this.getValorFebrero());
    if (this.valorMarzoNull)
      newObj.setNullValorMarzo();
    else
      newObj.setValorMarzo(this.getValorMarzo());
    if (this.valorAbrilNull)
      newObj.setNullValorAbril();
    else
      newObj.setValorAbril(this.getValorAbril());
    if (this.valorMayoNull)
      newObj.setNullValorMayo();
    else
      newObj.setValorMayo(this.getValorMayo());
    if (this.valorJunioNull)
      newObj.setNullValorJunio();
    else
      newObj.setValorJunio(this.getValorJunio());
    if (this.valorJulioNull)
      newObj.setNullValorJulio();
    else
      newObj.setValorJulio(this.getValorJulio());
    if (this.valorAgostoNull)
      newObj.setNullValorAgosto();
    else
      newObj.setValorAgosto(this.getValorAgosto());
    if (this.valorSeptiembreNull)
      newObj.setNullValorSeptiembre();
    else
      newObj.setValorSeptiembre(this.getValorSeptiembre());
    if (this.valorOctubreNull)
      newObj.setNullValorOctubre();
    else
      newObj.setValorOctubre(this.getValorOctubre());
    if (this.valorNoviembreNull)
      newObj.setNullValorNoviembre();
    else
      newObj.setValorNoviembre(this.getValorNoviembre());
    if (this.valorDiciembreNull)
      newObj.setNullValorDiciembre();
    else
      newObj.setValorDiciembre(this.getValorDiciembre());
    if (this.valorDesvEstNull)
      newObj.setNullValorDesvEst();
    else
      newObj.setValorDesvEst(this.getValorDesvEst());
    if (this.valorVarianzaNull)
      newObj.setNullValorVarianza();
    else
      newObj.setValorVarianza(this.getValorVarianza());
    if (this.valorDevEstRelatNull)
      newObj.setNullValorDevEstRelat();
    else
      newObj.setValorDevEstRelat(this.getValorDevEstRelat());
    if (this.borradoNull)
      newObj.setNullBorrado();
    else
      newObj.setBorrado(this.getBorrado());
    if (this.completoNull)
      newObj.setNullCompleto();
    else
      newObj.setCompleto(this.getCompleto());
    return newObj;
  }

  /**
   * Marks every column clean, OPTIMIST_LOCK included, so the next insert or update writes only
   * columns set after this call. Values and null flags are left untouched. It runs after a
   * successful insert, insertAll or update and at the end of loadResultSet.
   */
  protected void resetModifiedFlags() {
    this.idPdrModified = false;
    this.updateProgramModified = false;
    this.updateUserModified = false;
    this.createDateTsModified = false;
    this.updateDateTsModified = false;
    this.optimistLockModified = false;
    this.idPdrCritCalcModified = false;
    this.codigoPdrModified = false;
    this.idSecuencialElementosModified = false;
    this.idPdrPercentilModified = false;
    this.percPersonalizadoModified = false;
    this.manualModified = false;
    this.versionModified = false;
    this.idPdrUnidadModified = false;
    this.idPdrEstadoModified = false;
    this.annoModified = false;
    this.valorAnualModified = false;
    this.valorEneroModified = false;
    this.valorFebreroModified = false;
    this.valorMarzoModified = false;
    this.valorAbrilModified = false;
    this.valorMayoModified = false;
    this.valorJunioModified = false;
    this.valorJulioModified = false;
    this.valorAgostoModified = false;
    this.valorSeptiembreModified = false;
    this.valorOctubreModified = false;
    this.valorNoviembreModified = false;
    this.valorDiciembreModified = false;
    this.valorDesvEstModified = false;
    this.valorVarianzaModified = false;
    this.valorDevEstRelatModified = false;
    this.borradoModified = false;
    this.completoModified = false;
  }

  /**
   * Marks all 34 columns dirty and leaves values and null flags as they were. delete calls it
   * after removing the row, so a later insert on this object would write every column.
   */
  protected void setModifiedFlags() {
    this.idPdrModified = true;
    this.updateProgramModified = true;
    this.updateUserModified = true;
    this.createDateTsModified = true;
    this.updateDateTsModified = true;
    this.optimistLockModified = true;
    this.idPdrCritCalcModified = true;
    this.codigoPdrModified = true;
    this.idSecuencialElementosModified = true;
    this.idPdrPercentilModified = true;
    this.percPersonalizadoModified = true;
    this.manualModified = true;
    this.versionModified = true;
    this.idPdrUnidadModified = true;
    this.idPdrEstadoModified = true;
    this.annoModified = true;
    this.valorAnualModified = true;
    this.valorEneroModified = true;
    this.valorFebreroModified = true;
    this.valorMarzoModified = true;
    this.valorAbrilModified = true;
    this.valorMayoModified = true;
    this.valorJunioModified = true;
    this.valorJulioModified = true;
    this.valorAgostoModified = true;
    this.valorSeptiembreModified = true;
    this.valorOctubreModified = true;
    this.valorNoviembreModified = true;
    this.valorDiciembreModified = true;
    this.valorDesvEstModified = true;
    this.valorVarianzaModified = true;
    this.valorDevEstRelatModified = true;
    this.borradoModified = true;
    this.completoModified = true;
  }

  /**
   * Inserts a new row that holds the modified columns plus OPTIMIST_LOCK fixed at 1. Returns true
   * on success; any failure arrives as SQLException before the modified flags are cleared.
   */
  public boolean insert(Connection _connection) throws java.sql.SQLException {
    // These numbers are only starting capacities, and StringBuffer grows past them when needed.
    StringBuffer strColumns = new StringBuffer(522);
    StringBuffer strValues = new StringBuffer(102);
    // Holds the separator for the next item: a space before the first column and a comma after it.
    // For example, with only ID_PDR and ANNO modified, the lists become '
    // "ID_PDR","ANNO","OPTIMIST_LOCK"' and ' ?,?,?'.
    char cFirstTime = ' ';

    // Here the column names are wrapped in double quotes as quoted identifiers. update, insertAll
    // and the query methods write the same names bare.
    if (idPdrModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PDR");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (updateProgramModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (updateUserModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_USER");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (createDateTsModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("CREATE_DATE_TS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (updateDateTsModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_DATE_TS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    // OPTIMIST_LOCK has no conditional block here, although it sits between the timestamps and
    // ID_PDR_CRIT_CALC in field order. It is appended once at the end, so a value set through
    // setOptimistLock before an insert is not what gets written.
    if (idPdrCritCalcModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PDR_CRIT_CALC");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (codigoPdrModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("CODIGO_PDR");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (idSecuencialElementosModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_SECUENCIAL_ELEMENTOS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (idPdrPercentilModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PDR_PERCENTIL");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (percPersonalizadoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("PERC_PERSONALIZADO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (manualModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("MANUAL");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (versionModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VERSION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (idPdrUnidadModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PDR_UNIDAD");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (idPdrEstadoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PDR_ESTADO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (annoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ANNO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (valorAnualModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VALOR_ANUAL");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (valorEneroModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VALOR_ENERO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (valorFebreroModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VALOR_FEBRERO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (valorMarzoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VALOR_MARZO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (valorAbrilModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VALOR_ABRIL");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (valorMayoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VALOR_MAYO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (valorJunioModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VALOR_JUNIO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (valorJulioModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VALOR_JULIO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (valorAgostoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VALOR_AGOSTO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (valorSeptiembreModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VALOR_SEPTIEMBRE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (valorOctubreModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VALOR_OCTUBRE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (valorNoviembreModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VALOR_NOVIEMBRE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (valorDiciembreModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VALOR_DICIEMBRE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (valorDesvEstModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VALOR_DESV_EST");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (valorVarianzaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VALOR_VARIANZA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (valorDevEstRelatModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("VALOR_DEV_EST_RELAT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (borradoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("BORRADO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (completoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COMPLETO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    // Appended whatever else was modified. If nothing was modified, the separator is still a
    // space, and the statement inserts OPTIMIST_LOCK alone.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';

    // 42 is exactly the length of the fixed text: 31 characters of 'INSERT INTO
    // CENOPE_PDR_CALCULO(', 10 of ') VALUES (' and 1 for the closing parenthesis.
    StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PDR_CALCULO(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    // Parameter indexes must advance in exactly the order the columns were appended above. Each
    // block below mirrors one block of the column list under the same condition, and any mismatch
    // would bind values to the wrong columns.
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(strSentence.toString());

      // Null columns are bound with an explicit SQL type: NUMERIC for longs and booleans, VARCHAR
      // for text, TIMESTAMP for dates and DOUBLE for doubles.
      if (idPdrModified) {
        if (idPdrNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idPdr);
        iIndex++;
      }

      // The field is bound directly rather than through the getter, so text is written exactly as
      // stored.
      if (updateProgramModified) {
        if (updateProgramNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, updateProgram);
        iIndex++;
      }

      if (updateUserModified) {
        if (updateUserNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, updateUser);
        iIndex++;
      }

      if (createDateTsModified) {
        if (createDateTsNull)
          ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        else
          ps.setTimestamp(iIndex, createDateTs);
        iIndex++;
      }

      if (updateDateTsModified) {
        if (updateDateTsNull)
          ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        else
          ps.setTimestamp(iIndex, updateDateTs);
        iIndex++;
      }

      if (idPdrCritCalcModified) {
        if (idPdrCritCalcNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idPdrCritCalc);
        iIndex++;
      }

      if (codigoPdrModified) {
        if (codigoPdrNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codigoPdr);
        iIndex++;
      }

      if (idSecuencialElementosModified) {
        if (idSecuencialElementosNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idSecuencialElementos);
        iIndex++;
      }

      if (idPdrPercentilModified) {
        if (idPdrPercentilNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idPdrPercentil);
        iIndex++;
      }

      if (percPersonalizadoModified) {
        if (percPersonalizadoNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, percPersonalizado);
        iIndex++;
      }

      // Booleans are written as the integers 1 and 0, which is what the boolean sum helpers rely
      // on.
      if (manualModified) {
        if (manualNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setInt(iIndex, manual == true ? 1 : 0);
        iIndex++;
      }

      if (versionModified) {
        if (versionNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, version);
        iIndex++;
      }

      if (idPdrUnidadModified) {
        if (idPdrUnidadNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idPdrUnidad);
        iIndex++;
      }

      if (idPdrEstadoModified) {
        if (idPdrEstadoNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idPdrEstado);
        iIndex++;
      }

      if (annoModified) {
        if (annoNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, anno);
        iIndex++;
      }

      if (valorAnualModified) {
        if (valorAnualNull)
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, valorAnual);
        iIndex++;
      }

      if (valorEneroModified) {
        if (valorEneroNull)
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, valorEnero);
        iIndex++;
      }

      if (valorFebreroModified) {
        if (valorFebreroNull)
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, valorFebrero);
        iIndex++;
      }

      if (valorMarzoModified) {
        if (valorMarzoNull)
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, valorMarzo);
        iIndex++;
      }

      if (valorAbrilModified) {
        if (valorAbrilNull)
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, valorAbril);
        iIndex++;
      }

      if (valorMayoModified) {
        if (valorMayoNull)
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, valorMayo);
        iIndex++;
      }

      if (valorJunioModified) {
        if (valorJunioNull)
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, valorJunio);
        iIndex++;
      }

      if (valorJulioModified) {
        if (valorJulioNull)
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, valorJulio);
        iIndex++;
      }

      if (valorAgostoModified) {
        if (valorAgostoNull)
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, valorAgosto);
        iIndex++;
      }

      if (valorSeptiembreModified) {
        if (valorSeptiembreNull)
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, valorSeptiembre);
        iIndex++;
      }

      if (valorOctubreModified) {
        if (valorOctubreNull)
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, valorOctubre);
        iIndex++;
      }

      if (valorNoviembreModified) {
        if (valorNoviembreNull)
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, valorNoviembre);
        iIndex++;
      }

      if (valorDiciembreModified) {
        if (valorDiciembreNull)
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, valorDiciembre);
        iIndex++;
      }

      if (valorDesvEstModified) {
        if (valorDesvEstNull)
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, valorDesvEst);
        iIndex++;
      }

      if (valorVarianzaModified) {
        if (valorVarianzaNull)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, valorVarianza);
        iIndex++;
      }

      if (valorDevEstRelatModified) {
        if (valorDevEstRelatNull)
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          ps.setDouble(iIndex, valorDevEstRelat);
        iIndex++;
      }

      if (borradoModified) {
        if (borradoNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setInt(iIndex, borrado == true ? 1 : 0);
        iIndex++;
      }

      if (completoModified) {
        if (completoNull)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setInt(iIndex, completo == true ? 1 : 0);
        iIndex++;
      }

      // Fills the final OPTIMIST_LOCK placeholder with 1 and records it in the field before
      // executing. The field already reads 1 even if executeUpdate throws. On success,
      // resetModifiedFlags clears the flag that setOptimistLock raised.
      ps.setLong(iIndex, 1);
      this.setOptimistLock(1);

      ps.executeUpdate();
    } finally {
      // The statement is closed in finally whether execution succeeds or throws.
      if (ps != null)
        ps.close();
    }

    // Reached only after executeUpdate returns. A failed insert therefore keeps all its modified
    // flags and, apart from the lock field, its state.
    this.resetModifiedFlags();

    return true;
  }

  /**
   * Writes every column and ignores the modified flags. The null flags still choose between
   * setNull and a value, and OPTIMIST_LOCK is forced to 1 as in insert.
   */
  public boolean insertAll(Connection _connection) throws java.sql.SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      // The groups of ten, ten, ten and four give 34 placeholders for the 34 listed columns.
      // Adding a column needs a name here, one more placeholder and one more bind step in the same
      // position.
      ps = _connection.prepareStatement(
          "INSERT INTO " + "CENOPE_PDR_CALCULO" + "(" + "ID_PDR" + ',' + "UPDATE_PROGRAM" + ','
              + "UPDATE_USER" + ',' + "CREATE_DATE_TS" + ',' + "UPDATE_DATE_TS" + ','
              + "ID_PDR_CRIT_CALC" + ',' + "CODIGO_PDR" + ',' + "ID_SECUENCIAL_ELEMENTOS" + ','
              + "ID_PDR_PERCENTIL" + ',' + "PERC_PERSONALIZADO" + ',' + "MANUAL" + ',' + "VERSION"
              + ',' + "ID_PDR_UNIDAD" + ',' + "ID_PDR_ESTADO" + ',' + "ANNO" + ',' + "VALOR_ANUAL"
              + ',' + "VALOR_ENERO" + ',' + "VALOR_FEBRERO" + ',' + "VALOR_MARZO" + ','
              + "VALOR_ABRIL" + ',' + "VALOR_MAYO" + ',' + "VALOR_JUNIO" + ',' + "VALOR_JULIO" + ','
              + "VALOR_AGOSTO" + ',' + "VALOR_SEPTIEMBRE" + ',' + "VALOR_OCTUBRE" + ','
              + "VALOR_NOVIEMBRE" + ',' + "VALOR_DICIEMBRE" + ',' + "VALOR_DESV_EST" + ','
              + "VALOR_VARIANZA" + ',' + "VALOR_DEV_EST_RELAT" + ',' + "BORRADO" + ',' + "COMPLETO"
              + ',' + "OPTIMIST_LOCK" + ") VALUES("
              + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?,"
              + "?,?,?,?" + ')');

      if (idPdrNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, idPdr);
      iIndex++;

      if (updateProgramNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, updateProgram);
      iIndex++;

      if (updateUserNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, updateUser);
      iIndex++;

      // Binds a new Timestamp built from getTime(). That keeps whole milliseconds but drops any
      // finer nanosecond part held by the field; insert and update bind the field itself instead.
      if (createDateTsNull)
        ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new java.sql.Timestamp(createDateTs.getTime()));
      iIndex++;

      if (updateDateTsNull)
        ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDateTs.getTime()));
      iIndex++;

      if (idPdrCritCalcNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, idPdrCritCalc);
      iIndex++;

      if (codigoPdrNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, codigoPdr);
      iIndex++;

      if (idSecuencialElementosNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, idSecuencialElementos);
      iIndex++;

      if (idPdrPercentilNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, idPdrPercentil);
      iIndex++;

      if (percPersonalizadoNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, percPersonalizado);
      iIndex++;

      if (manualNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setInt(iIndex, manual == true ? 1 : 0);
      iIndex++;

      if (versionNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, version);
      iIndex++;

      if (idPdrUnidadNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, idPdrUnidad);
      iIndex++;

      if (idPdrEstadoNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, idPdrEstado);
      iIndex++;

      if (annoNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, anno);
      iIndex++;

      if (valorAnualNull)
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, valorAnual);
      iIndex++;

      if (valorEneroNull)
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, valorEnero);
      iIndex++;

      if (valorFebreroNull)
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, valorFebrero);
      iIndex++;

      if (valorMarzoNull)
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, valorMarzo);
      iIndex++;

      if (valorAbrilNull)
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, valorAbril);
      iIndex++;

      if (valorMayoNull)
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, valorMayo);
      iIndex++;

      if (valorJunioNull)
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, valorJunio);
      iIndex++;

      if (valorJulioNull)
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, valorJulio);
      iIndex++;

      if (valorAgostoNull)
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, valorAgosto);
      iIndex++;

      if (valorSeptiembreNull)
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, valorSeptiembre);
      iIndex++;

      if (valorOctubreNull)
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, valorOctubre);
      iIndex++;

      if (valorNoviembreNull)
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, valorNoviembre);
      iIndex++;

      if (valorDiciembreNull)
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, valorDiciembre);
      iIndex++;

      if (valorDesvEstNull)
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, valorDesvEst);
      iIndex++;

      if (valorVarianzaNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, valorVarianza);
      iIndex++;

      if (valorDevEstRelatNull)
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, valorDevEstRelat);
      iIndex++;

      if (borradoNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setInt(iIndex, borrado == true ? 1 : 0);
      iIndex++;

      if (completoNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setInt(iIndex, completo == true ? 1 : 0);
      iIndex++;

      // OPTIMIST_LOCK is always the 34th parameter and always receives 1, whatever value the field
      // held before.
      ps.setLong(iIndex, 1);
      this.setOptimistLock(1);

      ps.executeUpdate();
    } finally {
      if (ps != null)
        ps.close();
    }

    this.resetModifiedFlags();

    return true;
  }

  /**
   * Writes the modified columns to the row whose ID_PDR and OPTIMIST_LOCK equal this object's
   * values, advancing the lock in the same statement. With nothing modified it returns true and
   * does not touch the database. If no row is affected, it throws GcgcCorruptedRegisterException:
   * either the row is gone or its lock no longer equals the value held here.
   */
  public boolean update(Connection _connection)
      throws java.sql.SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(590);
    char cFirstTime = ' ';

    // Records whether any data column was modified. OPTIMIST_LOCK alone does not count toward it.
    boolean hasColumnToUpdate = false;
    // The starting value of 1 is replaced before use by the value computed from the current lock.
    long lNextOptimistLock = 1;

    // Each block adds 'COLUMN=?' for one modified column. For example, with only ANNO and
    // VALOR_ENERO modified, the SET text becomes ' ANNO=?,VALOR_ENERO=?,OPTIMIST_LOCK=?'. The bind
    // blocks after prepareStatement must follow the same order and conditions.
    if (idPdrModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PDR");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (updateProgramModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_PROGRAM");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (updateUserModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (createDateTsModified) {
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE_TS");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (updateDateTsModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_DATE_TS");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (idPdrCritCalcModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PDR_CRIT_CALC");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (codigoPdrModified) {
      strSet.append(cFirstTime);
      strSet.append("CODIGO_PDR");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (idSecuencialElementosModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_SECUENCIAL_ELEMENTOS");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (idPdrPercentilModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PDR_PERCENTIL");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (percPersonalizadoModified) {
      strSet.append(cFirstTime);
      strSet.append("PERC_PERSONALIZADO");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (manualModified) {
      strSet.append(cFirstTime);
      strSet.append("MANUAL");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (versionModified) {
      strSet.append(cFirstTime);
      strSet.append("VERSION");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (idPdrUnidadModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PDR_UNIDAD");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (idPdrEstadoModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PDR_ESTADO");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (annoModified) {
      strSet.append(cFirstTime);
      strSet.append("ANNO");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (valorAnualModified) {
      strSet.append(cFirstTime);
      strSet.append("VALOR_ANUAL");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (valorEneroModified) {
      strSet.append(cFirstTime);
      strSet.append("VALOR_ENERO");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (valorFebreroModified) {
      strSet.append(cFirstTime);
      strSet.append("VALOR_FEBRERO");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (valorMarzoModified) {
      strSet.append(cFirstTime);
      strSet.append("VALOR_MARZO");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (valorAbrilModified) {
      strSet.append(cFirstTime);
      strSet.append("VALOR_ABRIL");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (valorMayoModified) {
      strSet.append(cFirstTime);
      strSet.append("VALOR_MAYO");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (valorJunioModified) {
      strSet.append(cFirstTime);
      strSet.append("VALOR_JUNIO");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (valorJulioModified) {
      strSet.append(cFirstTime);
      strSet.append("VALOR_JULIO");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (valorAgostoModified) {
      strSet.append(cFirstTime);
      strSet.append("VALOR_AGOSTO");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (valorSeptiembreModified) {
      strSet.append(cFirstTime);
      strSet.append("VALOR_SEPTIEMBRE");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (valorOctubreModified) {
      strSet.append(cFirstTime);
      strSet.append("VALOR_OCTUBRE");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (valorNoviembreModified) {
      strSet.append(cFirstTime);
      strSet.append("VALOR_NOVIEMBRE");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (valorDiciembreModified) {
      strSet.append(cFirstTime);
      strSet.append("VALOR_DICIEMBRE");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (valorDesvEstModified) {
      strSet.append(cFirstTime);
      strSet.append("VALOR_DESV_EST");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (valorVarianzaModified) {
      strSet.append(cFirstTime);
      strSet.append("VALOR_VARIANZA");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (valorDevEstRelatModified) {
      strSet.append(cFirstTime);
      strSet.append("VALOR_DEV_EST_RELAT");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (borradoModified) {
      strSet.append(cFirstTime);
      strSet.append("BORRADO");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    if (completoModified) {
      strSet.append(cFirstTime);
      strSet.append("COMPLETO");
      strSet.append("=?");
      cFirstTime = ',';

      hasColumnToUpdate = true;
    }

    // The lock assignment is appended before the early return, so the SET text always ends with
    // OPTIMIST_LOCK=?. The check below only decides whether the statement runs at all.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    // No modified column means no statement and no lock change, so the object's lock and flags
    // stay as they are.
    if (hasColumnToUpdate != true)
      return true;

    // 65 is exactly the fixed text: 30 characters of 'UPDATE CENOPE_PDR_CALCULO SET ' plus 35 of
    // the WHERE clause.
    StringBuffer strSentence = new StringBuffer(65 + strSet.length());
    strSentence.append("UPDATE CENOPE_PDR_CALCULO SET ");
    strSentence.append(strSet);
    strSentence.append(" WHERE ID_PDR=? AND OPTIMIST_LOCK=?");

    PreparedStatement psUpdate = null;
    int iIndex = 1;
    try {
      // Parameter order is the modified values in SET order, then the new lock, then ID_PDR and
      // the held lock for the WHERE clause. With two modified columns, for example, indexes 1 and
      // 2 carry the values, 3 the new lock, 4 ID_PDR and 5 the held lock.
      psUpdate = _connection.prepareStatement(strSentence.toString());

      if (idPdrModified) {
        if (idPdrNull)
          psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          psUpdate.setLong(iIndex, idPdr);
        iIndex++;
      }

      if (updateProgramModified) {
        if (updateProgramNull)
          psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          psUpdate.setString(iIndex, updateProgram);
        iIndex++;
      }

      if (updateUserModified) {
        if (updateUserNull)
          psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          psUpdate.setString(iIndex, updateUser);
        iIndex++;
      }

      if (createDateTsModified) {
        if (createDateTsNull)
          psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
        else
          psUpdate.setTimestamp(iIndex, createDateTs);
        iIndex++;
      }

      if (updateDateTsModified) {
        if (updateDateTsNull)
          psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
        else
          psUpdate.setTimestamp(iIndex, updateDateTs);
        iIndex++;
      }

      if (idPdrCritCalcModified) {
        if (idPdrCritCalcNull)
          psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          psUpdate.setLong(iIndex, idPdrCritCalc);
        iIndex++;
      }

      if (codigoPdrModified) {
        if (codigoPdrNull)
          psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          psUpdate.setString(iIndex, codigoPdr);
        iIndex++;
      }

      if (idSecuencialElementosModified) {
        if (idSecuencialElementosNull)
          psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          psUpdate.setLong(iIndex, idSecuencialElementos);
        iIndex++;
      }

      if (idPdrPercentilModified) {
        if (idPdrPercentilNull)
          psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          psUpdate.setLong(iIndex, idPdrPercentil);
        iIndex++;
      }

      if (percPersonalizadoModified) {
        if (percPersonalizadoNull)
          psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          psUpdate.setString(iIndex, percPersonalizado);
        iIndex++;
      }

      // Booleans go out as 1 or 0, the same encoding insert uses.
      if (manualModified) {
        if (manualNull)
          psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          psUpdate.setInt(iIndex, manual == true ? 1 : 0);
        iIndex++;
      }

      if (versionModified) {
        if (versionNull)
          psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          psUpdate.setLong(iIndex, version);
        iIndex++;
      }

      if (idPdrUnidadModified) {
        if (idPdrUnidadNull)
          psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          psUpdate.setLong(iIndex, idPdrUnidad);
        iIndex++;
      }

      if (idPdrEstadoModified) {
        if (idPdrEstadoNull)
          psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          psUpdate.setLong(iIndex, idPdrEstado);
        iIndex++;
      }

      if (annoModified) {
        if (annoNull)
          psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          psUpdate.setLong(iIndex, anno);
        iIndex++;
      }

      if (valorAnualModified) {
        if (valorAnualNull)
          psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          psUpdate.setDouble(iIndex, valorAnual);
        iIndex++;
      }

      if (valorEneroModified) {
        if (valorEneroNull)
          psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          psUpdate.setDouble(iIndex, valorEnero);
        iIndex++;
      }

      if (valorFebreroModified) {
        if (valorFebreroNull)
          psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          psUpdate.setDouble(iIndex, valorFebrero);
        iIndex++;
      }

      if (valorMarzoModified) {
        if (valorMarzoNull)
          psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          psUpdate.setDouble(iIndex, valorMarzo);
        iIndex++;
      }

      if (valorAbrilModified) {
        if (valorAbrilNull)
          psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          psUpdate.setDouble(iIndex, valorAbril);
        iIndex++;
      }

      if (valorMayoModified) {
        if (valorMayoNull)
          psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          psUpdate.setDouble(iIndex, valorMayo);
        iIndex++;
      }

      if (valorJunioModified) {
        if (valorJunioNull)
          psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          psUpdate.setDouble(iIndex, valorJunio);
        iIndex++;
      }

      if (valorJulioModified) {
        if (valorJulioNull)
          psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          psUpdate.setDouble(iIndex, valorJulio);
        iIndex++;
      }

      if (valorAgostoModified) {
        if (valorAgostoNull)
          psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          psUpdate.setDouble(iIndex, valorAgosto);
        iIndex++;
      }

      if (valorSeptiembreModified) {
        if (valorSeptiembreNull)
          psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          psUpdate.setDouble(iIndex, valorSeptiembre);
        iIndex++;
      }

      if (valorOctubreModified) {
        if (valorOctubreNull)
          psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          psUpdate.setDouble(iIndex, valorOctubre);
        iIndex++;
      }

      if (valorNoviembreModified) {
        if (valorNoviembreNull)
          psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          psUpdate.setDouble(iIndex, valorNoviembre);
        iIndex++;
      }

      if (valorDiciembreModified) {
        if (valorDiciembreNull)
          psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          psUpdate.setDouble(iIndex, valorDiciembre);
        iIndex++;
      }

      if (valorDesvEstModified) {
        if (valorDesvEstNull)
          psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          psUpdate.setDouble(iIndex, valorDesvEst);
        iIndex++;
      }

      if (valorVarianzaModified) {
        if (valorVarianzaNull)
          psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          psUpdate.setString(iIndex, valorVarianza);
        iIndex++;
      }

      if (valorDevEstRelatModified) {
        if (valorDevEstRelatNull)
          psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
        else
          psUpdate.setDouble(iIndex, valorDevEstRelat);
        iIndex++;
      }

      if (borradoModified) {
        if (borradoNull)
          psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          psUpdate.setInt(iIndex, borrado == true ? 1 : 0);
        iIndex++;
      }

      if (completoModified) {
        if (completoNull)
          psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          psUpdate.setInt(iIndex, completo == true ? 1 : 0);
        iIndex++;
      }

      // El bloqueo optimista cicla entre 1 y 99
      if (optimistLock < 99)
        lNextOptimistLock = optimistLock + 1;
      else
        lNextOptimistLock = 1;

      // Binds the value computed just above. A held 5 writes 6, 98 writes 99, 99 wraps to 1, and a
      // held 0, as left by setNullOptimistLock, writes 1.
      psUpdate.setLong(iIndex, lNextOptimistLock);
      iIndex++;
      // The key bound here is the current value of the field. The row must already carry that
      // ID_PDR for the statement to match it.
      psUpdate.setLong(iIndex, this.idPdr);
      iIndex++;
      // The held lock is bound last. If another update has already moved the row's lock, this
      // condition matches zero rows.
      psUpdate.setLong(iIndex, this.optimistLock);

      // A count of zero ends in the exception before the field is advanced, so the object keeps
      // its old lock and all its modified flags.
      if (psUpdate.executeUpdate() == 0)
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDR_CALCULO");
    } finally {
      if (psUpdate != null)
        psUpdate.close();
    }

    // The field moves to the written lock only after success, so the next update or delete on this
    // object matches the row as it now stands. resetModifiedFlags also clears the flag this setter
    // raised.
    this.setOptimistLock(lNextOptimistLock);
    this.resetModifiedFlags();

    return true;
  }

  /**
   * Removes the row matching both this idPdr and this optimistLock. A mismatch on either means
   * zero rows are affected, and GcgcCorruptedRegisterException is thrown.
   */
  public boolean delete(Connection _connection)
      throws java.sql.SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement("DELETE FROM " + "CENOPE_PDR_CALCULO"
          + " WHERE ID_PDR=? AND OPTIMIST_LOCK=?");
      ps.setLong(iIndex, this.idPdr);
      iIndex++;
      ps.setLong(iIndex, this.optimistLock);

      if (ps.executeUpdate() == 0)
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDR_CALCULO");
    } finally {
      if (ps != null)
        ps.close();
    }

    // After a successful delete every column is marked modified, while values, null flags and the
    // lock value are kept.
    this.setModifiedFlags();
    return true;
  }

  /**
   * Loads the row whose ID_PDR equals _idPdr, or returns null when there is none. Closing the
   * statement at the end also closes its result set, under JDBC rules.
   */
  public static CenopePdrCalculo read(Connection _connection, long _idPdr) throws SQLException {
    CenopePdrCalculo refCenopePdrCalculo = new CenopePdrCalculo();

    PreparedStatement ps = null;
    ResultSet rs;
    int iIndex = 1;

    ps = _connection.prepareStatement("SELECT * FROM " + "CENOPE_PDR_CALCULO"
        + " WHERE " + "ID_PDR" + "=?");
    ps.setLong(iIndex, _idPdr);
    iIndex++;

    rs = ps.executeQuery();

    // Only the first returned row is loaded. Any further row with the same ID_PDR is ignored.
    if (rs.next())
      refCenopePdrCalculo.loadResultSet(rs);
    else
      refCenopePdrCalculo = null;

    ps.close();

    return refCenopePdrCalculo;
  }

  /**
   * Copies the current row of _rs into this object by column name, so the result set can come from
   * any query whose row includes these 34 names, such as SELECT *. Each null flag is taken from
   * wasNull right after its own get call; putting another read between the two would give the
   * wrong flag.
   */
  public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
    idPdr = _rs.getLong("ID_PDR");
    idPdrNull = _rs.wasNull();

    updateProgram = _rs.getString("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull();

    updateUser = _rs.getString("UPDATE_USER");
    updateUserNull = _rs.wasNull();

    // getTimestamp is called twice when the value is present, and wasNull then refers to the
    // second call. When the first call returns null, the field is set to null and wasNull reports
    // true, so the flag is correct in both cases.
    if (_rs.getTimestamp("CREATE_DATE_TS") != null)
      createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
    else
      createDateTs = null;
    createDateTsNull = _rs.wasNull();

    if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
      updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
    else
      updateDateTs = null;
    updateDateTsNull = _rs.wasNull();

    // The lock is loaded like any other column, and update and delete later send it back in their
    // WHERE clause.
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();

    idPdrCritCalc = _rs.getLong("ID_PDR_CRIT_CALC");
    idPdrCritCalcNull = _rs.wasNull();

    codigoPdr = _rs.getString("CODIGO_PDR");
    codigoPdrNull = _rs.wasNull();

    idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
    idSecuencialElementosNull = _rs.wasNull();

    idPdrPercentil = _rs.getLong("ID_PDR_PERCENTIL");
    idPdrPercentilNull = _rs.wasNull();

    percPersonalizado = _rs.getString("PERC_PERSONALIZADO");
    percPersonalizadoNull = _rs.wasNull();

    // getBoolean turns the stored number into true or false. For a NULL column it yields false,
    // and wasNull sets the null flag.
    manual = _rs.getBoolean("MANUAL");
    manualNull = _rs.wasNull();

    version = _rs.getLong("VERSION");
    versionNull = _rs.wasNull();

    idPdrUnidad = _rs.getLong("ID_PDR_UNIDAD");
    idPdrUnidadNull = _rs.wasNull();

    idPdrEstado = _rs.getLong("ID_PDR_ESTADO");
    idPdrEstadoNull = _rs.wasNull();

    anno = _rs.getLong("ANNO");
    annoNull = _rs.wasNull();

    valorAnual = _rs.getDouble("VALOR_ANUAL");
    valorAnualNull = _rs.wasNull();

    valorEnero = _rs.getDouble("VALOR_ENERO");
    valorEneroNull = _rs.wasNull();

    valorFebrero = _rs.getDouble("VALOR_FEBRERO");
    valorFebreroNull = _rs.wasNull();

    valorMarzo = _rs.getDouble("VALOR_MARZO");
    valorMarzoNull = _rs.wasNull();

    valorAbril = _rs.getDouble("VALOR_ABRIL");
    valorAbrilNull = _rs.wasNull();

    valorMayo = _rs.getDouble("VALOR_MAYO");
    valorMayoNull = _rs.wasNull();

    valorJunio = _rs.getDouble("VALOR_JUNIO");
    valorJunioNull = _rs.wasNull();

    valorJulio = _rs.getDouble("VALOR_JULIO");
    valorJulioNull = _rs.wasNull();

    valorAgosto = _rs.getDouble("VALOR_AGOSTO");
    valorAgostoNull = _rs.wasNull();

    valorSeptiembre = _rs.getDouble("VALOR_SEPTIEMBRE");
    valorSeptiembreNull = _rs.wasNull();

    valorOctubre = _rs.getDouble("VALOR_OCTUBRE");
    valorOctubreNull = _rs.wasNull();

    valorNoviembre = _rs.getDouble("VALOR_NOVIEMBRE");
    valorNoviembreNull = _rs.wasNull();

    valorDiciembre = _rs.getDouble("VALOR_DICIEMBRE");
    valorDiciembreNull = _rs.wasNull();

    valorDesvEst = _rs.getDouble("VALOR_DESV_EST");
    valorDesvEstNull = _rs.wasNull();

    valorVarianza = _rs.getString("VALOR_VARIANZA");
    valorVarianzaNull = _rs.wasNull();

    valorDevEstRelat = _rs.getDouble("VALOR_DEV_EST_RELAT");
    valorDevEstRelatNull = _rs.wasNull();

    borrado = _rs.getBoolean("BORRADO");
    borradoNull = _rs.wasNull();

    completo = _rs.getBoolean("COMPLETO");
    completoNull = _rs.wasNull();

    // Loaded values count as clean, so an update right after loading writes only the columns
    // changed afterwards.
    this.resetModifiedFlags();
  }

  /**
   * Walks a result set one object at a time instead of building a list, reading one row ahead of
   * the caller.
   */
  protected static class SQLIterator implements ISQLIterator {
    /**
     * The open result set being walked. close releases it together with its statement.
     */
    ResultSet rs;
    /**
     * Holds the result of the last rs.next() call, so it is true exactly when a row is loaded and
     * waiting.
     */
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      // The constructor already advances to the first row, so an empty result set reports hasNext
      // false from the start.
      ne = rs.next();
    }

    public boolean hasNext() throws SQLException {
      return ne;
    }

    /**
     * Loads the waiting row and then advances, so hasNext describes the following row. Calling
     * this when no row is waiting throws NoSuchElementException.
     */
    public Object next() throws SQLException {
      if (this.hasNext()) {
        CenopePdrCalculo myCenopePdrCalculo = new CenopePdrCalculo();
        myCenopePdrCalculo.loadResultSet(rs);
        ne = rs.next();
        return myCenopePdrCalculo;
      } else {
        throw new NoSuchElementException();
      }
    }

    /**
     * Closes the result set and the statement that produced it; searchIterator leaves both open.
     * In this class only this method closes them, so the caller must call it when done.
     */
    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

  /**
   * Runs SELECT * with optional WHERE and ORDER BY text and returns each row as a CenopePdrCalculo
   * in a Vector, which is empty when nothing matches. _where and _sort are appended as raw SQL
   * text, not bound parameters, and a null or blank value omits its clause. For example, _where
   * 'ID_PDR_ESTADO = 3' and _sort 'ID_PDR' produce SELECT * FROM CENOPE_PDR_CALCULO WHERE
   * ID_PDR_ESTADO = 3  ORDER BY ID_PDR.
   */
  public static Vector search(Connection _connection, String _where, String _sort)
      throws SQLException {
    String query = "SELECT * FROM CENOPE_PDR_CALCULO ";
    if ((_where != null) && (_where.trim().length() > 0))
      query += "WHERE " + _where + " ";
    if ((_sort != null) && (_sort.trim().length() > 0))
      query += " ORDER BY " + _sort + " ";
    // Every matching row is loaded into memory before the result set and statement are closed.
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    Vector myCenopePdrCalculoes = new Vector();

    while (ls_rs.next()) {
      CenopePdrCalculo myCenopePdrCalculo = new CenopePdrCalculo();
      myCenopePdrCalculo.loadResultSet(ls_rs);
      myCenopePdrCalculoes.addElement(myCenopePdrCalculo);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopePdrCalculoes;
  }

  /**
   * Builds the same query as search but returns an iterator over the open result set instead of a
   * list. The statement stays open until the iterator's close is called.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
      throws SQLException {
    String query = "SELECT * FROM CENOPE_PDR_CALCULO ";
    if ((_where != null) && (_where.trim().length() > 0))
      query += "WHERE " + _where + " ";
    if ((_sort != null) && (_sort.trim().length() > 0))
      query += " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    ISQLIterator itCenopePdrCalculoes = new SQLIterator(ls_rs);
    return itCenopePdrCalculoes;
  }

  /**
   * COUNT(*) always returns one row, so next is called without a check, and zero matches give 0.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDR_CALCULO ";
    if ((_where != null) && (_where.trim().length() > 0))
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
   * Puts _columnName inside SUM(...) as SQL text. When no row matches, or every value is NULL, SUM
   * returns NULL and getDouble reads it as 0. A result of 0.0 therefore covers both an empty match
   * and a true zero total.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PDR_CALCULO ";
    if ((_where != null) && (_where.trim().length() > 0))
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Applies _function, such as MAX or MIN, to _columnName over the matching rows. The result comes
   * back as an Object, with two conversions applied; any other type is returned as the driver
   * gives it. An empty match yields null, because the single aggregate row holds NULL.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
      String _function) throws SQLException {
    String query =
        "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PDR_CALCULO ";
    if ((_where != null) && (_where.trim().length() > 0))
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      // A BigDecimal becomes a Double, so a driver value of BigDecimal 7 reaches the caller as the
      // Double 7.0. A Timestamp becomes a java.sql.Date built from the same milliseconds.
      if (obj_result instanceof java.math.BigDecimal)
        obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
      else if (obj_result instanceof java.sql.Timestamp)
        obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * The caller must cast the result according to the column: Double where the driver returns
   * BigDecimal, java.sql.Date for timestamps, and null when nothing matches.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException {
    return CenopePdrCalculo.functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException {
    return CenopePdrCalculo.functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Asks the default generator of SequenceGeneratorManager for a value of CENOPE_SEQ_PDR_CALCULO,
   * passing this class's name and the given connection. The value is stored through setIdPdr,
   * which marks ID_PDR modified and non-null for the next insert.
   */
  public void newId(Connection _connection) throws SQLException {
    this.setIdPdr(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
        "CENOPE_SEQ_PDR_CALCULO", this.getClass().getName(), _connection));
  }

  /**
   * Borrows a connection from Pool.getInstance() for the single sequence call and hands it back in
   * finally, even if the call throws.
   */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if (conn != null)
        refPool.freeConnection(conn);
    }
  }
}

/*
 * Maps one row of table CENOPE_PAFU_CC_CONSUMOS onto an object and back, keyed by
 * ID_PAFU_CC_CONSUMOS and guarded by a version number in OPTIMIST_LOCK. Each column has a value
 * field, a Null flag and a Modified flag. Setters raise Modified, and loadResultSet fills values
 * and Null flags from a query row and then clears every Modified flag. insert and update send only
 * the columns whose Modified flag is up. insertAll sends every column. update and delete match the
 * row on both the id and the lock value the object holds. The static search, count, sum and
 * aggregate helpers paste caller-supplied WHERE and ORDER BY text into their SQL, and newId takes
 * the next id from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

/**
 * A typical new row comes from newId followed by setters and insert. A typical change comes from
 * read or search, then setters, then update. Both paths rely on the object holding the
 * OPTIMIST_LOCK value last read or written.
 */
public class CenopePafuCcConsumos {


 
  /**
   * The fifteen placeholders are in this column order, and insertAll binds its values in the same
   * order. OPTIMIST_LOCK is last here even though its field is declared fourth, so a new column
   * must be added at the same position in both places.
   */
  private static final String	SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_CC_CONSUMOS(ID_PAFU_CC_CONSUMOS,COD_USUARIO_ACT,FEC_HOR_ACT,ID_PAFU_TIPOS_INFORME,COD_CENTRAL,COD_GRUPO,FEC_HOR_APLICACION_TS,FEC_EDICION,NUM_REVISION,COD_USU_RESPONSABLE,IND_DESACTUALIZADO,OBSERVACIONES,ID_PAFU_UNIDADES_TIEMPO,ID_PAFU_UNIDADES_CONSUMO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  /**
   * Matching on OPTIMIST_LOCK as well as the id means the delete touches nothing if the stored
   * lock no longer equals the one this object holds.
   */
  private static final String	SQL_DELETE = "DELETE FROM CENOPE_PAFU_CC_CONSUMOS WHERE ID_PAFU_CC_CONSUMOS=? AND OPTIMIST_LOCK=?";
  /**
   * Fetches every column so that loadResultSet can find each column by name.
   */
  private static final String	SQL_READ = "SELECT * FROM CENOPE_PAFU_CC_CONSUMOS WHERE ID_PAFU_CC_CONSUMOS=?";
  /**
   * Holds 0 while the Null flag is up, so callers must use isNullIdPafuCcConsumos to tell a real 0
   * from no value.
   */
  private long  idPafuCcConsumos; 
  /**
   * Every Null flag starts true and every Modified flag starts false. A freshly built object
   * therefore reports each column as null, and insert on it writes only OPTIMIST_LOCK.
   */
  private boolean  idPafuCcConsumosNull=true;
  private boolean  idPafuCcConsumosModified=false;
  private String  codUsuarioAct; 
  private boolean  codUsuarioActNull=true;
  private boolean  codUsuarioActModified=false;
  private Date  fecHorAct; 
  private boolean  fecHorActNull=true;
  private boolean  fecHorActModified=false;
  /**
   * Version counter for the row. insert and insertAll set it to 1, update advances it after a
   * successful write, and update and delete put its current value in their WHERE clause.
   */
  private long  optimistLock; 
  private boolean  optimistLockNull=true;
  private boolean  optimistLockModified=false;

  private long  idPafuTiposInforme; 
  private boolean  idPafuTiposInformeNull=true;
  private boolean  idPafuTiposInformeModified=false;
  private String  codCentral; 
  private boolean  codCentralNull=true;
  private boolean  codCentralModified=false;
  private String  codGrupo; 
  private boolean  codGrupoNull=true;
  private boolean  codGrupoModified=false;
  private Timestamp  fecHorAplicacionTs; 
  private boolean  fecHorAplicacionTsNull=true;
  private boolean  fecHorAplicacionTsModified=false;
  private Date  fecEdicion; 
  private boolean  fecEdicionNull=true;
  private boolean  fecEdicionModified=false;
  private long  numRevision; 
  private boolean  numRevisionNull=true;
  private boolean  numRevisionModified=false;
  private String  codUsuResponsable; 
  private boolean  codUsuResponsableNull=true;
  private boolean  codUsuResponsableModified=false;
  /**
   * Stored in the table as a number: insert, insertAll and update bind 1 for true and 0 for false.
   */
  private boolean  indDesactualizado;
  private boolean  indDesactualizadoNull=true;
  private boolean  indDesactualizadoModified=false;
  private String  observaciones; 
  private boolean  observacionesNull=true;
  private boolean  observacionesModified=false;
  private long  idPafuUnidadesTiempo; 
  private boolean  idPafuUnidadesTiempoNull=true;
  private boolean  idPafuUnidadesTiempoModified=false;
  private long  idPafuUnidadesConsumo; 
  private boolean  idPafuUnidadesConsumoNull=true;
  private boolean  idPafuUnidadesConsumoModified=false;
  /**
   * Returns 0 when the column is null; only isNullIdPafuCcConsumos can tell the two apart.
   */
  public long  getIdPafuCcConsumos() {
    return idPafuCcConsumos;
  }
  /**
   * Raising Modified puts the id into the next insert or update SET list. Clearing Null makes it
   * bind as a number rather than SQL NULL.
   */
  public void  setIdPafuCcConsumos(long _idPafuCcConsumos) {
    idPafuCcConsumos = _idPafuCcConsumos;
    idPafuCcConsumosModified = true;
    idPafuCcConsumosNull = false;
  }
  /**
   * The field is zeroed but flagged null, so the next insert or update binds SQL NULL for this
   * column instead of 0.
   */
  public void  setNullIdPafuCcConsumos() {
    idPafuCcConsumos = 0L;
    idPafuCcConsumosModified = true;
    idPafuCcConsumosNull = true;
  }
  /**
   * Sums the column over the rows matching _where. Through getDouble, a SUM of SQL NULL, including
   * the case where no row matches, comes back as 0.0.
   */
  public static double  sumIdPafuCcConsumos(Connection _connection, String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "ID_PAFU_CC_CONSUMOS");
  }
  public boolean  isNullIdPafuCcConsumos() {
    return idPafuCcConsumosNull;
  }
  /**
   * Both a null field and the four-letter text "null" read back as an empty string, while the
   * field itself keeps the raw value. For example, after setCodUsuarioAct("null") the getter
   * returns "" but isNullCodUsuarioAct stays false and insert writes the text "null".
   */
  public String  getCodUsuarioAct() {
    if(codUsuarioAct==null)
      return "";
    if(codUsuarioAct.equals("null"))
      return "";
    return codUsuarioAct;
  }
  /**
   * Passing null is the same as setNullCodUsuarioAct: the Null flag follows the argument.
   */
  public void  setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = (codUsuarioAct==null);
  }
  public void  setNullCodUsuarioAct() {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }
  public boolean  isNullCodUsuarioAct() {
    return codUsuarioActNull;
  }
  public Date  getFecHorAct() {
    return fecHorAct;
  }
  /**
   * Stores the value as returned by SQLLanguageHelper.simpleDateWithoutTime. setFecHorActExtended
   * stores the argument unchanged, and copy uses that form so the copy holds exactly the stored
   * value.
   */
  public void  setFecHorAct(Date _fecHorAct) {
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = (fecHorAct==null);
  }
  /**
   * Keeps the Date exactly as given, without going through SQLLanguageHelper.
   */
  public void  setFecHorActExtended(Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct==null);
  }
  public void  setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }
  public boolean  isNullFecHorAct() {
    return fecHorActNull;
  }
  /**
   * Returns the version the object last read or wrote. update and delete use it to find the row.
   */
  public long  getOptimistLock() {
    return optimistLock;
  }
  /**
   * Changing this by hand changes which stored version update and delete will match. A value that
   * differs from the row's makes both throw GcgcCorruptedRegisterException.
   */
  public void  setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }
  public void  setNullOptimistLock() {
    optimistLock = 0L;
    optimistLockModified = true;
    optimistLockNull = true;
  }
  /**
   * Sums the version counters of matching rows, with 0.0 when the SUM is SQL NULL.
   */
  public static double  sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }
  public boolean  isNullOptimistLock() {
    return optimistLockNull;
  }

  /**
   * Returns 0 when the column is null; check isNullIdPafuTiposInforme to tell the cases apart.
   */
  public long  getIdPafuTiposInforme() {
    return idPafuTiposInforme;
  }
  public void  setIdPafuTiposInforme(long _idPafuTiposInforme) {
    idPafuTiposInforme = _idPafuTiposInforme;
    idPafuTiposInformeModified = true;
    idPafuTiposInformeNull = false;
  }
  public void  setNullIdPafuTiposInforme() {
    idPafuTiposInforme = 0L;
    idPafuTiposInformeModified = true;
    idPafuTiposInformeNull = true;
  }
  /**
   * Sums ID_PAFU_TIPOS_INFORME over the rows matching _where through sumByCriteria.
   */
  public static double  sumIdPafuTiposInforme(Connection _connection, String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "ID_PAFU_TIPOS_INFORME");
  }
  public boolean  isNullIdPafuTiposInforme() {
    return idPafuTiposInformeNull;
  }
  /**
   * Maps both null and the text "null" to an empty string; the field keeps the raw value.
   */
  public String  getCodCentral() {
    if(codCentral==null)
      return "";
    if(codCentral.equals("null"))
      return "";
    return codCentral;
  }
  /**
   * The Null flag follows the argument, so passing null behaves like setNullCodCentral.
   */
  public void  setCodCentral(String _codCentral) {
    codCentral = _codCentral;
    codCentralModified = true;
    codCentralNull = (codCentral==null);
  }
  public void  setNullCodCentral() {
    codCentral = null;
    codCentralModified = true;
    codCentralNull = true;
  }

  
  public boolean  isNullCodCentral() {
    return codCentralNull;
  }
  /**
   * Maps both null and the text "null" to an empty string without changing the field.
   */
  public String  getCodGrupo() {
    if(codGrupo==null)
      return "";
    if(codGrupo.equals("null"))
      return "";
    return codGrupo;
  }
  public void  setCodGrupo(String _codGrupo) {
    codGrupo = _codGrupo;
    codGrupoModified = true;
    codGrupoNull = (codGrupo==null);
  }
  public void  setNullCodGrupo() {
    codGrupo = null;
    codGrupoModified = true;
    codGrupoNull = true;
  }
  public boolean  isNullCodGrupo() {
    return codGrupoNull;
  }
  /**
   * Unlike the two Date fields, this Timestamp passes through its setter unchanged, and insert and
   * update bind the same object.
   */
  public Timestamp  getFecHorAplicacionTs() {
    return fecHorAplicacionTs;
  }
  public void  setFecHorAplicacionTs(Timestamp _fecHorAplicacionTs) {
    fecHorAplicacionTs = _fecHorAplicacionTs;
    fecHorAplicacionTsModified = true;
    fecHorAplicacionTsNull = (fecHorAplicacionTs==null);
  }
  public void  setNullFecHorAplicacionTs() {
    fecHorAplicacionTs = null;
    fecHorAplicacionTsModified = true;
    fecHorAplicacionTsNull = true;
  }
  public boolean  isNullFecHorAplicacionTs() {
    return fecHorAplicacionTsNull;
  }
  public Date  getFecEdicion() {
    return fecEdicion;
  }
  /**
   * Stores the value as returned by SQLLanguageHelper.simpleDateWithoutTime. setFecEdicionExtended
   * keeps the argument as given.
   */
  public void  setFecEdicion(Date _fecEdicion) {
    fecEdicion = SQLLanguageHelper.simpleDateWithoutTime(_fecEdicion);
    fecEdicionModified = true;
    fecEdicionNull = (fecEdicion==null);
  }
  public void  setFecEdicionExtended(Date _fecEdicion) {
    fecEdicion = _fecEdicion;
    fecEdicionModified = true;
    fecEdicionNull = (fecEdicion==null);
  }
  public void  setNullFecEdicion() {
    fecEdicion = null;
    fecEdicionModified = true;
    fecEdicionNull = true;
  }
  public boolean  isNullFecEdicion() {
    return fecEdicionNull;
  }
  /**
   * Returns 0 when the column is null; isNullNumRevision distinguishes the cases.
   */
  public long  getNumRevision() {
    return numRevision;
  }
  public void  setNumRevision(long _numRevision) {
    numRevision = _numRevision;
    numRevisionModified = true;
    numRevisionNull = false;
  }
  public void  setNullNumRevision() {
    numRevision = 0L;
    numRevisionModified = true;
    numRevisionNull = true;
  }
  /**
   * Sums NUM_REVISION over matching rows, giving 0.0 when the SUM is SQL NULL.
   */
  public static double  sumNumRevision(Connection _connection, String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "NUM_REVISION");
  }
  public boolean  isNullNumRevision() {
    return numRevisionNull;
  }
  /**
   * Maps both null and the text "null" to an empty string.
   */
  public String  getCodUsuResponsable() {
    if(codUsuResponsable==null)
      return "";
    if(codUsuResponsable.equals("null"))
      return "";
    return codUsuResponsable;
  }
  public void  setCodUsuResponsable(String _codUsuResponsable) {
    codUsuResponsable = _codUsuResponsable;
    codUsuResponsableModified = true;
    codUsuResponsableNull = (codUsuResponsable==null);
  }
  public void  setNullCodUsuResponsable() {
    codUsuResponsable = null;
    codUsuResponsableModified = true;
    codUsuResponsableNull = true;
  }
  public boolean  isNullCodUsuResponsable() {
    return codUsuResponsableNull;
  }

  /**
   * Returns false both for a stored 0 and for a null column; isNullIndDesactualizado tells them
   * apart.
   */
  public boolean  getIndDesactualizado() {
    return indDesactualizado;
  }
  public void  setIndDesactualizado(boolean _indDesactualizado) {
    indDesactualizado = _indDesactualizado;
    indDesactualizadoModified = true;
    indDesactualizadoNull = false;
  }
  public void  setNullIndDesactualizado() {
    indDesactualizado = false;
    indDesactualizadoModified = true;
    indDesactualizadoNull = true;
  }
  /**
   * For rows written by this class, which stores true as 1 and false as 0, the sum equals the
   * number of matching rows flagged true.
   */
  public static double  sumIndDesactualizado(Connection _connection, String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "IND_DESACTUALIZADO");
  }
  public boolean  isNullIndDesactualizado() {
    return indDesactualizadoNull;
  }


  /**
   * Maps both null and the text "null" to an empty string.
   */
  public String  getObservaciones() {
    if(observaciones==null)
      return "";
    if(observaciones.equals("null"))
      return "";
    return observaciones;
  }
  public void  setObservaciones(String _observaciones) {
    observaciones = _observaciones;
    observacionesModified = true;
    observacionesNull = (observaciones==null);
  }
  public void  setNullObservaciones() {
    observaciones = null;
    observacionesModified = true;
    observacionesNull = true;
  }
  public boolean  isNullObservaciones() {
    return observacionesNull;
  }
  /**
   * Returns 0 when the column is null; isNullIdPafuUnidadesTiempo distinguishes the cases.
   */
  public long  getIdPafuUnidadesTiempo() {
    return idPafuUnidadesTiempo;
  }
  public void  setIdPafuUnidadesTiempo(long _idPafuUnidadesTiempo) {
    idPafuUnidadesTiempo = _idPafuUnidadesTiempo;
    idPafuUnidadesTiempoModified = true;
    idPafuUnidadesTiempoNull = false;
  }
  public void  setNullIdPafuUnidadesTiempo() {
    idPafuUnidadesTiempo = 0L;
    idPafuUnidadesTiempoModified = true;
    idPafuUnidadesTiempoNull = true;
  }
  /**
   * Sums ID_PAFU_UNIDADES_TIEMPO over matching rows through sumByCriteria.
   */
  public static double  sumIdPafuUnidadesTiempo(Connection _connection, String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "ID_PAFU_UNIDADES_TIEMPO");
  }
  public boolean  isNullIdPafuUnidadesTiempo() {
    return idPafuUnidadesTiempoNull;
  }
  /**
   * Returns 0 when the column is null; isNullIdPafuUnidadesConsumo distinguishes the cases.
   */
  public long  getIdPafuUnidadesConsumo() {
    return idPafuUnidadesConsumo;
  }
  public void  setIdPafuUnidadesConsumo(long _idPafuUnidadesConsumo) {
    idPafuUnidadesConsumo = _idPafuUnidadesConsumo;
    idPafuUnidadesConsumoModified = true;
    idPafuUnidadesConsumoNull = false;
  }
  public void  setNullIdPafuUnidadesConsumo() {
    idPafuUnidadesConsumo = 0L;
    idPafuUnidadesConsumoModified = true;
    idPafuUnidadesConsumoNull = true;
  }
  /**
   * Sums ID_PAFU_UNIDADES_CONSUMO over matching rows through sumByCriteria.
   */
  public static double  sumIdPafuUnidadesConsumo(Connection _connection, String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "ID_PAFU_UNIDADES_CONSUMO");
  }
  public boolean  isNullIdPafuUnidadesConsumo() {
    return idPafuUnidadesConsumoNull;
  }
  /**
   * Every column goes through a setter, so every Modified flag on the copy is up and insert on the
   * copy writes all fifteen columns, id and lock included. The String columns are read through
   * their getters, so a stored text "null" becomes "" in the copy.
   */
  public CenopePafuCcConsumos copy() {
    CenopePafuCcConsumos newObj = new CenopePafuCcConsumos();
    if (idPafuCcConsumosNull) newObj.setNullIdPafuCcConsumos();
    else newObj.setIdPafuCcConsumos(getIdPafuCcConsumos());
    if (codUsuarioActNull) newObj.setNullCodUsuarioAct();
    else newObj.setCodUsuarioAct(getCodUsuarioAct());
    if (fecHorActNull) newObj.setNullFecHorAct();
    else newObj.setFecHorActExtended(getFecHorAct());
    if (optimistLockNull) newObj.setNullOptimistLock();
    else newObj.setOptimistLock(getOptimistLock());
    if (idPafuTiposInformeNull) newObj.setNullIdPafuTiposInforme();
    else newObj.setIdPafuTiposInforme(getIdPafuTiposInforme());
    if (codCentralNull) newObj.setNullCodCentral();
    else newObj.setCodCentral(getCodCentral());
    if (codGrupoNull) newObj.setNullCodGrupo();
    else newObj.setCodGrupo(getCodGrupo());
    if (fecHorAplicacionTsNull) newObj.setNullFecHorAplicacionTs();
    else newObj.setFecHorAplicacionTs(getFecHorAplicacionTs());
    if (fecEdicionNull) newObj.setNullFecEdicion();
    else newObj.setFecEdicionExtended(getFecEdicion());
    if (numRevisionNull) newObj.setNullNumRevision();
    else newObj.setNumRevision(getNumRevision());
    if (codUsuResponsableNull) newObj.setNullCodUsuResponsable();
    else newObj.setCodUsuResponsable(getCodUsuResponsable());
    if (indDesactualizadoNull) newObj.setNullIndDesactualizado();
    else newObj.setIndDesactualizado(getIndDesactualizado());
    if (observacionesNull) newObj.setNullObservaciones();
    else newObj.setObservaciones(getObservaciones());
    if (idPafuUnidadesTiempoNull) newObj.setNullIdPafuUnidadesTiempo();
    else newObj.setIdPafuUnidadesTiempo(getIdPafuUnidadesTiempo());
    if (idPafuUnidadesConsumoNull) newObj.setNullIdPafuUnidadesConsumo();
    else newObj.setIdPafuUnidadesConsumo(getIdPafuUnidadesConsumo());
    return newObj;
  }
  /**
   * Called after a successful write or a load. From then on, only columns set afterwards are sent
   * by insert or update.
   */
  protected void  resetModifiedFlags() {
    idPafuCcConsumosModified = false;
    codUsuarioActModified = false;
    fecHorActModified = false;
    optimistLockModified = false;    

    idPafuTiposInformeModified = false;
    codCentralModified = false;
    codGrupoModified = false;
    fecHorAplicacionTsModified = false;
    fecEdicionModified = false;
    numRevisionModified = false;
    codUsuResponsableModified = false;
    indDesactualizadoModified = false;
    observacionesModified = false;
    idPafuUnidadesTiempoModified = false;
    idPafuUnidadesConsumoModified = false;
  }
  /**
   * Used after delete so that inserting the same object again writes every column, not just the
   * ones changed since the last load.
   */
  protected void  setModifiedFlags() {
    idPafuCcConsumosModified = true;
    codUsuarioActModified = true;
    fecHorActModified = true;
    optimistLockModified = true;    

    idPafuTiposInformeModified = true;
    codCentralModified = true;
    codGrupoModified = true;
    fecHorAplicacionTsModified = true;
    fecEdicionModified = true;
    numRevisionModified = true;
    codUsuResponsableModified = true;
    indDesactualizadoModified = true;
    observacionesModified = true;
    idPafuUnidadesTiempoModified = true;
    idPafuUnidadesConsumoModified = true;
  }
  /**
   * Builds the column and placeholder lists from the Modified flags, then always adds
   * OPTIMIST_LOCK bound to 1. For example, with only the id and COD_CENTRAL set, the SQL becomes
   * INSERT INTO CENOPE_PAFU_CC_CONSUMOS( "ID_PAFU_CC_CONSUMOS","COD_CENTRAL","OPTIMIST_LOCK")
   * VALUES ( ?,?,?). It returns true on success, and a database failure surfaces as SQLException.
   */
  public boolean  insert(Connection _connection) throws java.sql.SQLException {
    // These sizes are only starting capacities; the buffers grow if the lists get longer.
    StringBuffer strColumns  =  new StringBuffer(285);
    StringBuffer strValues   =  new StringBuffer(45);
    // The separator is a space before the first column and a comma before each later one, so the
    // lists never start with a comma.
    char cFirstTime=' ';
    if(idPafuCcConsumosModified) {
      // Column names are wrapped in double quotes here, which makes them case-sensitive
      // identifiers in the generated SQL, unlike the unquoted names in update.
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_PAFU_CC_CONSUMOS");    strColumns.append('"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
    }
    if(codUsuarioActModified) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_USUARIO_ACT");    strColumns.append('"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
    }
    if(fecHorActModified) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_ACT");    strColumns.append('"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
    }
    if(idPafuTiposInformeModified) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_PAFU_TIPOS_INFORME");    strColumns.append('"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
    }
    if(codCentralModified) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_CENTRAL");    strColumns.append('"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
    }
    if(codGrupoModified) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_GRUPO");    strColumns.append('"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
    }
    if(fecHorAplicacionTsModified) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_APLICACION_TS");    strColumns.append('"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
    }
    if(fecEdicionModified) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_EDICION");    strColumns.append('"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
    }
    if(numRevisionModified) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("NUM_REVISION");    strColumns.append('"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
    }
    if(codUsuResponsableModified) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_USU_RESPONSABLE");    strColumns.append('"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
    }
    if(indDesactualizadoModified) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("IND_DESACTUALIZADO");    strColumns.append('"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
    }
    if(observacionesModified) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("OBSERVACIONES");    strColumns.append('"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
    }
    if(idPafuUnidadesTiempoModified) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_PAFU_UNIDADES_TIEMPO");    strColumns.append('"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
    }
    if(idPafuUnidadesConsumoModified) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_PAFU_UNIDADES_CONSUMO");    strColumns.append('"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
    }
    // OPTIMIST_LOCK is appended whatever its flags say, so the column list is never empty even
    // when nothing else was set.
    strColumns.append(cFirstTime);
    strColumns.append('"'); strColumns.append("OPTIMIST_LOCK");    strColumns.append('"');
    strValues.append(cFirstTime); strValues.append('?');
    cFirstTime = ',';
    // 47 is a starting capacity for the fixed INSERT text plus both lists.
    StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PAFU_CC_CONSUMOS("); strSentence.append(strColumns); strSentence.append(") VALUES ("); strSentence.append(strValues); strSentence.append(")");
    PreparedStatement ps = null;
    // Placeholders are numbered in the order the columns were appended. Each binding block below
    // must therefore test the same flag in the same position as the block that appended its
    // column.
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      if(idPafuCcConsumosModified)  {
        if (idPafuCcConsumosNull) ps.setNull(iIndex,Types.NUMERIC);  else ps.setLong(iIndex,idPafuCcConsumos);  iIndex++;
      }
      if(codUsuarioActModified)  {
        if (codUsuarioActNull) ps.setNull(iIndex,Types.VARCHAR);  else ps.setString(iIndex,codUsuarioAct);  iIndex++;
      }
      if(fecHorActModified)  {
        // The Date is bound as a Timestamp built from its milliseconds, so any time part it
        // carries is sent. A null value is typed as DATE.
        if (fecHorActNull) ps.setNull(iIndex,Types.DATE);  else ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));  iIndex++;
      }
      if(idPafuTiposInformeModified)  {
        if (idPafuTiposInformeNull) ps.setNull(iIndex,Types.NUMERIC);  else ps.setLong(iIndex,idPafuTiposInforme);  iIndex++;
      }

      if(codCentralModified)  {
        if (codCentralNull) ps.setNull(iIndex,Types.VARCHAR);  else ps.setString(iIndex,codCentral);  iIndex++;
      } 
      if(codGrupoModified)  {
        if (codGrupoNull) ps.setNull(iIndex,Types.VARCHAR);  else ps.setString(iIndex,codGrupo);  iIndex++;
      } 
      if(fecHorAplicacionTsModified)  {
        if (fecHorAplicacionTsNull) ps.setNull(iIndex,Types.TIMESTAMP);  else ps.setTimestamp(iIndex,fecHorAplicacionTs);  iIndex++;
      }      
      if(fecEdicionModified)  {
        if (fecEdicionNull) ps.setNull(iIndex,Types.DATE);  else ps.setTimestamp(iIndex,new Timestamp(fecEdicion.getTime()));  iIndex++;
      }
      if(numRevisionModified)  {
        if (numRevisionNull) ps.setNull(iIndex,Types.NUMERIC);  else ps.setLong(iIndex,numRevision);  iIndex++;
      }
      if(codUsuResponsableModified)  {
        if (codUsuResponsableNull) ps.setNull(iIndex,Types.VARCHAR);  else ps.setString(iIndex,codUsuResponsable);  iIndex++;
      }
      if(indDesactualizadoModified)  {
        // true binds 1 and false binds 0, matching the numeric storage read back by getBoolean in
        // loadResultSet.
        if (indDesactualizadoNull) ps.setNull(iIndex,Types.NUMERIC);  else if (indDesactualizado) ps.setInt(iIndex,(1==1) ? 1:0);  else ps.setInt(iIndex,0);  iIndex++;
      }
      if(observacionesModified)  {
        if (observacionesNull) ps.setNull(iIndex,Types.VARCHAR);  else ps.setString(iIndex,observaciones);  iIndex++;
      }
      if(idPafuUnidadesTiempoModified)  {
        if (idPafuUnidadesTiempoNull) ps.setNull(iIndex,Types.NUMERIC);  else ps.setLong(iIndex,idPafuUnidadesTiempo);  iIndex++;
      }
      if(idPafuUnidadesConsumoModified)  {
        if (idPafuUnidadesConsumoNull) ps.setNull(iIndex,Types.NUMERIC);  else ps.setLong(iIndex,idPafuUnidadesConsumo);  iIndex++;
      }
      // The in-memory lock becomes 1 before the statement runs. If executeUpdate throws, the
      // object already reports version 1 with optimistLockModified up.
      ps.setLong(iIndex,1L);  setOptimistLock(1L);
      ps.executeUpdate();
    } finally {
      if (ps != null) { ps.close(); }
    }
    // Flags are cleared only after executeUpdate returns. On an exception they stay up, so a retry
    // sends the same columns.
    resetModifiedFlags();
    return true;
  }
  /**
   * Ignores the Modified flags and writes all fifteen columns in SQL_INSERT_ALL order, using only
   * the Null flags to choose SQL NULL. On a fresh object this inserts a row where every column is
   * NULL except OPTIMIST_LOCK, which is 1.
   */
  public boolean  insertAll(Connection _connection) throws java.sql.SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (idPafuCcConsumosNull) ps.setNull(iIndex,Types.NUMERIC);else ps.setLong(iIndex,idPafuCcConsumos);
      iIndex++;
      if (codUsuarioActNull) ps.setNull(iIndex,Types.VARCHAR);else ps.setString(iIndex,codUsuarioAct);
      iIndex++;
      if (fecHorActNull) ps.setNull(iIndex,Types.DATE);else ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
      iIndex++;
      if (idPafuTiposInformeNull) ps.setNull(iIndex,Types.NUMERIC);else ps.setLong(iIndex,idPafuTiposInforme);
      iIndex++;
      if (codCentralNull) ps.setNull(iIndex,Types.VARCHAR);else ps.setString(iIndex,codCentral);
      iIndex++;
      if (codGrupoNull) ps.setNull(iIndex,Types.VARCHAR);else ps.setString(iIndex,codGrupo);
      iIndex++;
      // Here the Timestamp is rebuilt from getTime, so only millisecond precision reaches the
      // database. insert and update bind the stored object directly.
      if (fecHorAplicacionTsNull) ps.setNull(iIndex,Types.TIMESTAMP);else ps.setTimestamp(iIndex,new Timestamp(fecHorAplicacionTs.getTime()));
      iIndex++;
      if (fecEdicionNull) ps.setNull(iIndex,Types.DATE);else ps.setTimestamp(iIndex,new Timestamp(fecEdicion.getTime()));
      iIndex++;
      if (numRevisionNull) ps.setNull(iIndex,Types.NUMERIC);else ps.setLong(iIndex,numRevision);
      iIndex++;
      if (codUsuResponsableNull) ps.setNull(iIndex,Types.VARCHAR);else ps.setString(iIndex,codUsuResponsable);
      iIndex++;
      if (indDesactualizadoNull) ps.setNull(iIndex,Types.NUMERIC);else ps.setInt(iIndex,(indDesactualizado) ? 1:0);
      iIndex++;
      if (observacionesNull) ps.setNull(iIndex,Types.VARCHAR);else ps.setString(iIndex,observaciones);
      iIndex++;
      if (idPafuUnidadesTiempoNull) ps.setNull(iIndex,Types.NUMERIC);else ps.setLong(iIndex,idPafuUnidadesTiempo);
      iIndex++;
      if (idPafuUnidadesConsumoNull) ps.setNull(iIndex,Types.NUMERIC);else ps.setLong(iIndex,idPafuUnidadesConsumo);
      iIndex++;
      // As in insert, the lock is bound and set to 1 in memory before the statement executes.
      ps.setLong(iIndex,1L);  setOptimistLock(1L);
      ps.executeUpdate();
    } finally {
      if (ps != null) { ps.close(); }
    }
    resetModifiedFlags();
    return true;
  }
  /**
   * Builds a SET list of the modified columns plus OPTIMIST_LOCK and limits the write with WHERE
   * ID_PAFU_CC_CONSUMOS=? AND OPTIMIST_LOCK=?. When no column is modified, nothing is sent, the
   * lock is not advanced and it still returns true. When no row matches, it throws
   * GcgcCorruptedRegisterException and leaves the object's lock and flags unchanged.
   */
  public boolean  update(Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(315);
    char cFirstTime=' ';
    boolean hasColumnToUpdate=false;
    // Next version to write. It is only computed inside the try, once the statement is prepared.
    long lNextOptimistLock=1L;
    if(idPafuCcConsumosModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PAFU_CC_CONSUMOS");    strSet.append("=?");
      cFirstTime = ','; hasColumnToUpdate = true;
    }
    if(codUsuarioActModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");    strSet.append("=?");
      cFirstTime = ','; hasColumnToUpdate = true;
    }
    if(fecHorActModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");    strSet.append("=?");
      cFirstTime = ','; hasColumnToUpdate = true;
    }
    if(idPafuTiposInformeModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PAFU_TIPOS_INFORME");    strSet.append("=?");
      cFirstTime = ','; hasColumnToUpdate = true;
    }
    if(codCentralModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_CENTRAL");    strSet.append("=?");
      cFirstTime = ','; hasColumnToUpdate = true;
    }
    if(codGrupoModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_GRUPO");    strSet.append("=?");
      cFirstTime = ','; hasColumnToUpdate = true;
    }
    if(fecHorAplicacionTsModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_APLICACION_TS");    strSet.append("=?");
      cFirstTime = ','; hasColumnToUpdate = true;
    }
    if(fecEdicionModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_EDICION");    strSet.append("=?");
      cFirstTime = ','; hasColumnToUpdate = true;
    }
    if(numRevisionModified) {
      strSet.append(cFirstTime);
      strSet.append("NUM_REVISION");    strSet.append("=?");
      cFirstTime = ','; hasColumnToUpdate = true;
    }
    if(codUsuResponsableModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_USU_RESPONSABLE");    strSet.append("=?");
      cFirstTime = ','; hasColumnToUpdate = true;
    }
    if(indDesactualizadoModified) {
      strSet.append(cFirstTime);
      strSet.append("IND_DESACTUALIZADO");    strSet.append("=?");
      cFirstTime = ','; hasColumnToUpdate = true;
    }
    if(observacionesModified) {
      strSet.append(cFirstTime);
      strSet.append("OBSERVACIONES");    strSet.append("=?");
      cFirstTime = ','; hasColumnToUpdate = true;
    }
    if(idPafuUnidadesTiempoModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PAFU_UNIDADES_TIEMPO");    strSet.append("=?");
      cFirstTime = ','; hasColumnToUpdate = true;
    }
    if(idPafuUnidadesConsumoModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PAFU_UNIDADES_CONSUMO");    strSet.append("=?");
      cFirstTime = ','; hasColumnToUpdate = true;
    }
    // OPTIMIST_LOCK is always the last SET item. It does not count toward hasColumnToUpdate, so a
    // change to the lock alone sends nothing.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");    strSet.append("=?");
    if (hasColumnToUpdate) {
      // 83 is a starting capacity for the fixed UPDATE and WHERE text plus the SET list.
      StringBuffer strSentence = new StringBuffer(83 + strSet.length());

      strSentence.append("UPDATE CENOPE_PAFU_CC_CONSUMOS SET "); strSentence.append(strSet);
      strSentence.append(" WHERE ");
      // Both WHERE values come from the current fields. After setIdPafuCcConsumos, the statement
      // looks for a row carrying the new id, and the lock must equal the version this object last
      // read or wrote.
      strSentence.append("ID_PAFU_CC_CONSUMOS=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate=null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if(idPafuCcConsumosModified)  {
          if (idPafuCcConsumosNull) psUpdate.setNull(iIndex,Types.NUMERIC);  else psUpdate.setLong(iIndex,idPafuCcConsumos);  iIndex++;
        }
        if(codUsuarioActModified)  {
          if (codUsuarioActNull) psUpdate.setNull(iIndex,Types.VARCHAR);  else psUpdate.setString(iIndex,codUsuarioAct);  iIndex++;
        }
        if(fecHorActModified)  {
          if (fecHorActNull) psUpdate.setNull(iIndex,Types.DATE);  else psUpdate.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));  iIndex++;
        }
        if(idPafuTiposInformeModified)  {
          if (idPafuTiposInformeNull) psUpdate.setNull(iIndex,Types.NUMERIC);  else psUpdate.setLong(iIndex,idPafuTiposInforme);  iIndex++;
        }
	     if(codCentralModified)  {
	          if (codCentralNull) psUpdate.setNull(iIndex,Types.VARCHAR);  else psUpdate.setString(iIndex,codCentral);  iIndex++;
	        }
	    if(codGrupoModified)  {
	          if (codGrupoNull) psUpdate.setNull(iIndex,Types.VARCHAR);  else psUpdate.setString(iIndex,codGrupo);  iIndex++;
	        }
	    if(fecHorAplicacionTsModified)  {
	          if (fecHorAplicacionTsNull) psUpdate.setNull(iIndex,Types.TIMESTAMP);  else psUpdate.setTimestamp(iIndex,fecHorAplicacionTs);  iIndex++;
	        }
        if(fecEdicionModified)  {
          if (fecEdicionNull) psUpdate.setNull(iIndex,Types.DATE);  else psUpdate.setTimestamp(iIndex,new Timestamp(fecEdicion.getTime()));  iIndex++;
        }
        if(numRevisionModified)  {
          if (numRevisionNull) psUpdate.setNull(iIndex,Types.NUMERIC);  else psUpdate.setLong(iIndex,numRevision);  iIndex++;
        }
        if(codUsuResponsableModified)  {
          if (codUsuResponsableNull) psUpdate.setNull(iIndex,Types.VARCHAR);  else psUpdate.setString(iIndex,codUsuResponsable);  iIndex++;
        }
        if(indDesactualizadoModified)  {
          if (indDesactualizadoNull) psUpdate.setNull(iIndex,Types.NUMERIC);  else if (indDesactualizado) psUpdate.setInt(iIndex,(1==1) ? 1:0);  else psUpdate.setInt(iIndex,0);  iIndex++;
        }
        if(observacionesModified)  {
          if (observacionesNull) psUpdate.setNull(iIndex,Types.VARCHAR);  else psUpdate.setString(iIndex,observaciones);  iIndex++;
        }
        if(idPafuUnidadesTiempoModified)  {
          if (idPafuUnidadesTiempoNull) psUpdate.setNull(iIndex,Types.NUMERIC);  else psUpdate.setLong(iIndex,idPafuUnidadesTiempo);  iIndex++;
        }
        if(idPafuUnidadesConsumoModified)  {
          if (idPafuUnidadesConsumoNull) psUpdate.setNull(iIndex,Types.NUMERIC);  else psUpdate.setLong(iIndex,idPafuUnidadesConsumo);  iIndex++;
        }
        // the optimistic lock counter wraps back to 1 after 99
        if (optimistLock < 99L) {
          // For example, a stored lock of 5 is written as 6, and one of 98 as 99. A stored 99
          // takes the else branch below and is written as 1.
          lNextOptimistLock=optimistLock+1L;
        } else {
          lNextOptimistLock=1L;
        }
        // The bind order after the SET values is the new lock, then the id for the WHERE, then the
        // old lock for the WHERE.
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        psUpdate.setLong(iIndex, idPafuCcConsumos);
        iIndex++;
        psUpdate.setLong(iIndex,optimistLock);
        // Zero rows means either no row has this id or its OPTIMIST_LOCK no longer equals the
        // value this object holds.
        if (psUpdate.executeUpdate()==0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CC_CONSUMOS");
      } finally {
        if (psUpdate != null) psUpdate.close();
      }
      // The new version is kept in memory only after the database accepted it, so a second update
      // from the same object matches the row it just wrote.
      setOptimistLock(lNextOptimistLock); resetModifiedFlags();
    }
    return true;
  }
  /**
   * Deletes by id and current lock without looking at the Modified flags. On success it raises
   * every Modified flag so the object can be inserted again in full. When no row matches, it
   * throws GcgcCorruptedRegisterException and leaves the flags untouched.
   */
  public  boolean  delete(Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex,idPafuCcConsumos);
      iIndex++;
      ps.setLong(iIndex,optimistLock);
      if (ps.executeUpdate()==0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CC_CONSUMOS");
    } finally {
      if (ps != null) { ps.close(); }
    }
    setModifiedFlags();
    return true;
  }
  /**
   * Returns a loaded object with every Modified flag cleared, or null when no row has the given
   * id. Only the first row of the result is used.
   */
  public static CenopePafuCcConsumos  read(Connection _connection, long _idPafuCcConsumos) throws java.sql.SQLException {
    CenopePafuCcConsumos refCenopePafuCcConsumos= new CenopePafuCcConsumos();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex,_idPafuCcConsumos);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if(rs.next()) {
      refCenopePafuCcConsumos.loadResultSet(rs);
    } else
      refCenopePafuCcConsumos = null;
    // Closing the statement also closes its result set under JDBC rules.
    ps.close();
    return refCenopePafuCcConsumos;
  }
  /**
   * Reads every column by name, so the ResultSet must contain all fifteen, as SELECT * does. Each
   * wasNull call must follow the get for its own column, because wasNull reports only on the last
   * value read.
   */
  public void  loadResultSet(ResultSet _rs) throws java.sql.SQLException {
    idPafuCcConsumos=_rs.getLong("ID_PAFU_CC_CONSUMOS"); idPafuCcConsumosNull=_rs.wasNull();

    codUsuarioAct=_rs.getString("COD_USUARIO_ACT"); codUsuarioActNull=_rs.wasNull();
    // getDate is called a second time when the value is not null, so wasNull refers to that second
    // call. The value is copied into a new java.sql.Date with the same milliseconds.
    if (_rs.getDate("FEC_HOR_ACT")!=null) fecHorAct=new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime()); else fecHorAct=null; fecHorActNull=_rs.wasNull();
    optimistLock=_rs.getLong("OPTIMIST_LOCK"); optimistLockNull=_rs.wasNull();
    idPafuTiposInforme=_rs.getLong("ID_PAFU_TIPOS_INFORME"); idPafuTiposInformeNull=_rs.wasNull();
    codCentral=_rs.getString("COD_CENTRAL"); codCentralNull=_rs.wasNull();
    codGrupo=_rs.getString("COD_GRUPO"); codGrupoNull=_rs.wasNull();
    // Kept as the driver's Timestamp, with no conversion to Date.
    if (_rs.getTimestamp("FEC_HOR_APLICACION_TS")!=null) fecHorAplicacionTs=_rs.getTimestamp("FEC_HOR_APLICACION_TS"); else fecHorAplicacionTs=null; fecHorAplicacionTsNull=_rs.wasNull();
    if (_rs.getDate("FEC_EDICION")!=null) fecEdicion=new java.sql.Date(_rs.getDate("FEC_EDICION").getTime()); else fecEdicion=null; fecEdicionNull=_rs.wasNull();
    numRevision=_rs.getLong("NUM_REVISION"); numRevisionNull=_rs.wasNull();
    codUsuResponsable=_rs.getString("COD_USU_RESPONSABLE"); codUsuResponsableNull=_rs.wasNull();
    // Reads the numeric column as a boolean, where 0 gives false and 1 gives true, matching how
    // insert and update write it.
    indDesactualizado=_rs.getBoolean("IND_DESACTUALIZADO"); indDesactualizadoNull=_rs.wasNull();
    observaciones=_rs.getString("OBSERVACIONES"); observacionesNull=_rs.wasNull();
    idPafuUnidadesTiempo=_rs.getLong("ID_PAFU_UNIDADES_TIEMPO"); idPafuUnidadesTiempoNull=_rs.wasNull();
    idPafuUnidadesConsumo=_rs.getLong("ID_PAFU_UNIDADES_CONSUMO"); idPafuUnidadesConsumoNull=_rs.wasNull();
    // Clears Modified last so that a freshly loaded object sends nothing on update until a setter
    // is called.
    resetModifiedFlags();
  }
  /**
   * _where and _sort are pasted into the SQL as given, and null or blank values drop their clause.
   * For example, _where "COD_CENTRAL='A'" with a null _sort runs SELECT * FROM
   * CENOPE_PAFU_CC_CONSUMOS WHERE COD_CENTRAL='A' . Every matching row is loaded into the Vector
   * at once, which is empty when nothing matches.
   */
  public static Vector search(Connection _connection, String _where, String _sort)
      throws java.sql.SQLException {
    String query = "SELECT * FROM CENOPE_PAFU_CC_CONSUMOS ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopePafuCcConsumoses = new Vector();
    while (ls_rs.next()) {
      CenopePafuCcConsumos myCenopePafuCcConsumos = new CenopePafuCcConsumos();
      myCenopePafuCcConsumos.loadResultSet(ls_rs);
      myCenopePafuCcConsumoses.addElement(myCenopePafuCcConsumos);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopePafuCcConsumoses;
  }
  /**
   * Builds the same SQL as search but returns rows lazily. The statement and result set stay open
   * until the caller calls close on the returned iterator.
   */
  public static isf.persistence.ISQLIterator  searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
    String query = "SELECT * FROM CENOPE_PAFU_CC_CONSUMOS ";
    if (_where != null && _where.trim().length()>0) query += "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length()>0) query += " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    isf.persistence.ISQLIterator itCenopePafuCcConsumoses = new SQLIterator(ls_rs);
    return itCenopePafuCcConsumoses;
  }
  /**
   * COUNT(*) always yields exactly one row, so the single next call needs no check.
   */
  public static long  countByCriteria(Connection _connection, String _where) throws java.sql.SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CC_CONSUMOS ";
    if(_where!=null && _where.trim().length()>0)query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }
  /**
   * _columnName is pasted into the SQL text as given. The aggregate always returns one row, and
   * getDouble turns a NULL sum into 0.0.
   */
  private static double  sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
    String query = "SELECT SUM(" +_columnName + ") AS SUMATORY FROM CENOPE_PAFU_CC_CONSUMOS ";
    if(_where!=null && _where.trim().length()>0)query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }
  /**
   * Runs _function over _columnName, both pasted as given. A BigDecimal result becomes a Double
   * and a Timestamp becomes a java.sql.Date with the same milliseconds. Other types are returned
   * as the driver gives them, and an SQL NULL comes back as null.
   */
  private static Object  functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
    String query = "SELECT " + _function + "(" +_columnName + ") AS CALCULATION FROM CENOPE_PAFU_CC_CONSUMOS ";
    if(_where!=null && _where.trim().length()>0)query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if(ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if(obj_result instanceof BigDecimal)
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      else if(obj_result instanceof Timestamp)
        obj_result = new Date(((Timestamp)obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }
  /**
   * For example, maxByCriteria(conn, null, "NUM_REVISION") returns the highest revision in the
   * table as a Double when the driver reports it as a BigDecimal.
   */
  public static Object  maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }
  /**
   * Same as maxByCriteria but with MIN, so it also returns null when no row matches or all values
   * are NULL.
   */
  public static Object  minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
    }
  /**
   * Reads one row ahead: the constructor moves to the first row, and ne records whether a current
   * row is waiting to be loaded.
   */
  protected static class SQLIterator implements ISQLIterator  {
    ResultSet rs;
    /**
     * True while rs is positioned on a row that next has not yet returned.
     */
    boolean ne;
    public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
      rs = _rs;
      ne = rs.next();
    }
    public boolean  hasNext() throws java.sql.SQLException {
      return ne;
    }
    /**
     * Loads the current row into a new object, then advances so hasNext reflects the following
     * row. It throws NoSuchElementException once the rows run out.
     */
    public Object  next() throws java.sql.SQLException {
      if(hasNext()) {
        CenopePafuCcConsumos myCenopePafuCcConsumos = new CenopePafuCcConsumos();
        myCenopePafuCcConsumos.loadResultSet(rs);
        ne = rs.next();
        return myCenopePafuCcConsumos;
      } else {
        throw new java.util.NoSuchElementException();
      }
    }
    /**
     * Closes the result set and the statement that produced it, which searchIterator leaves open
     * for this purpose.
     */
    public void  close() throws java.sql.SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
  /**
   * Takes CENOPE_SEQ_PAFU_CC_CONSUMOS.NEXTVAL from DUAL and stores it through the setter, so the
   * id is marked modified and included by insert. If the query returns no row, the id is left as
   * it was.
   */
  public void newId(Connection _connection) throws java.sql.SQLException {
    ResultSet rs = null;
    Statement st = null;

      try {
        st = _connection.createStatement();
        rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_CC_CONSUMOS.NEXTVAL FROM DUAL");
        if (rs.next()) setIdPafuCcConsumos(rs.getLong(1));
        // The result set is closed inside the try; the statement is closed in finally even when
        // the query fails.
        rs.close();
      } finally {
        if (st != null) st.close();
      }
    }
  /**
   * Borrows a connection from the Pool singleton just for the sequence query and hands it back in
   * finally, also when newId fails.
   */
  public void newId() throws java.sql.SQLException {
      Pool refPool = Pool.getInstance();
      Connection conn=null;
      try {
        conn = refPool.getConnection();
        newId(conn);
      } finally {
        if (conn != null) refPool.freeConnection(conn);
      }
  }
}

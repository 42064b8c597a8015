/*
 * Maps one row of the CENOPE_PTCC_HCO_DESC_TIPIF table to an object and runs the SQL that inserts,
 * updates, deletes, reads and queries such rows through a JDBC Connection the caller supplies.
 * Each column is stored as a value with a null flag and a modified flag. Setters raise both flags,
 * loadResultSet fills all three from a row and clears the modified flags, and insert and update
 * build their column lists only from the flagged columns. OPTIMIST_LOCK works as a row version:
 * inserts store 1, each update moves it on and matches the old value in its WHERE, and delete also
 * matches it, so an object with an outdated lock value gets GcgcCorruptedRegisterException. Static
 * helpers run WHERE and ORDER BY fragments given as text for lists, lazy iteration, counts, sums
 * and MAX/MIN, and newId fills the key from a named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

/**
 * An instance holds no connection of its own; each persistence method takes the Connection to use,
 * and none of them commits or closes it.
 */
public class CenopePtccHcoDescTipif {
  /**
   * Lists all sixteen columns in the same order in which insertAll binds its sixteen parameters,
   * with OPTIMIST_LOCK last; a new column has to be added to this text and to insertAll's binding
   * sequence together.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_HCO_DESC_TIPIF"
      + "(ID_PTCC_HCO_DESC_TIP,"+"ID_PTCC_TIPO_DESC,"+"NUM_VERSION,"+"NUM_TARJETAS,"+"USUARIO,"
      +"CREATE_DATE,"+"UPDATE_DATE,"+"UPDATE_USER,"+"UPDATE_PROGRAM,"+"DES_TIPO_DESC,"
      +"COD_TIPO_DESC,"+"COD_INSTALACION,"+"COD_ELEMENTO,"+"ESTADO,"+"OBSERVACIONES,"+"OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

  /**
   * Matches both the key and the lock value, so a row whose lock has changed since this object
   * last saw it is not deleted, and delete then sees zero affected rows.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_HCO_DESC_TIPIF WHERE "
      + "ID_PTCC_HCO_DESC_TIP=? AND " + "OPTIMIST_LOCK=?";

  /**
   * Selects every column so that loadResultSet can read each of them by name.
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_HCO_DESC_TIPIF WHERE "
      + "ID_PTCC_HCO_DESC_TIP=?";

  /**
   * Each column is kept as a value plus two flags: the Null flag records SQL NULL, while the
   * numeric value reads 0, and the Modified flag selects the column for the next insert or update.
   * A new object therefore starts with every column null and none modified.
   */
  private long idPtccHcoDescTip;
  private boolean idPtccHcoDescTipNull=true;
  private boolean idPtccHcoDescTipModified=false;
  private long idPtccTipoDesc;
  private boolean idPtccTipoDescNull=true;
  private boolean idPtccTipoDescModified=false;
  private long numVersion;
  private boolean numVersionNull=true;
  private boolean numVersionModified=false;
  private long numTarjetas;
  private boolean numTarjetasNull=true;
  private boolean numTarjetasModified=false;
  private long usuario;
  private boolean usuarioNull=true;
  private boolean usuarioModified=false;
  /**
   * Row version used by update and delete; insert and insertAll always write 1 whatever this
   * holds, and update writes the next value in a cycle that returns to 1 after 99.
   */
  private long optimistLock;
  private boolean optimistLockNull=true;
  private boolean optimistLockModified=false;
  /**
   * Date columns use a null reference and the Null flag together; the setters keep the two
   * consistent by deriving the flag from the stored reference.
   */
  private Date createDate;
  private boolean createDateNull=true;
  private boolean createDateModified=false;
  private Date updateDate;
  private boolean updateDateNull=true;
  private boolean updateDateModified=false;
  /**
   * String columns keep the raw value, including a literal text "null"; only the getters map null
   * and "null" to an empty string, and the isNull methods report the flag alone.
   */
  private String updateUser;
  private boolean updateUserNull=true;
  private boolean updateUserModified=false;
  private String updateProgram;
  private boolean updateProgramNull=true;
  private boolean updateProgramModified=false;
  private String desTipoDesc;
  private boolean desTipoDescNull=true;
  private boolean desTipoDescModified=false;
  private String codTipoDesc;
  private boolean codTipoDescNull=true;
  private boolean codTipoDescModified=false;
  private long codInstalacion;
  private boolean codInstalacionNull=true;
  private boolean codInstalacionModified=false;
  private long codElemento;
  private boolean codElementoNull=true;
  private boolean codElementoModified=false;
  private long estado;
  private boolean estadoNull=true;
  private boolean estadoModified=false;
  private String observaciones;
  private boolean observacionesNull=true;
  private boolean observacionesModified=false;

  public long getIdPtccHcoDescTip() {
    return idPtccHcoDescTip;
  }

  /**
   * Every value setter marks its column modified and non-null, so the next insert or update writes
   * it.
   */
  public void setIdPtccHcoDescTip(long _idPtccHcoDescTip) {
    idPtccHcoDescTip = _idPtccHcoDescTip;
    idPtccHcoDescTipModified = true;
    idPtccHcoDescTipNull = false;
  }

  /**
   * Zeroes the value and still marks the column modified, so insert or update binds SQL NULL for
   * it rather than leaving it out.
   */
  public void setNullIdPtccHcoDescTip() {
    idPtccHcoDescTip = 0;
    idPtccHcoDescTipModified = true;
    idPtccHcoDescTipNull = true;
  }

  /**
   * Sums this column over the rows that match the WHERE fragment given as text; sumByCriteria
   * describes the result when nothing matches.
   */
  public static double sumIdPtccHcoDescTip(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"ID_PTCC_HCO_DESC_TIP");
  }
  
  /**
   * Needed to tell a stored 0 from NULL, because getIdPtccHcoDescTip returns 0 in both cases.
   */
  public boolean isNullIdPtccHcoDescTip() {
    return idPtccHcoDescTipNull;
  }

  public long getIdPtccTipoDesc() {
    return idPtccTipoDesc;
  }

  public void setIdPtccTipoDesc(long _idPtccTipoDesc) {
    idPtccTipoDesc = _idPtccTipoDesc;
    idPtccTipoDescModified = true;
    idPtccTipoDescNull = false;
  }

  public void setNullIdPtccTipoDesc() {
    idPtccTipoDesc = 0;
    idPtccTipoDescModified = true;
    idPtccTipoDescNull = true;
  }

  public static double sumIdPtccTipoDesc(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"ID_PTCC_TIPO_DESC");
  }
  
  public boolean isNullIdPtccTipoDesc() {
    return idPtccTipoDescNull;
  }

  public long getNumVersion() {
    return numVersion;
  }

  public void setNumVersion(long _numVersion) {
    numVersion = _numVersion;
    numVersionModified = true;
    numVersionNull = false;
  }

  public void setNullNumVersion() {
    numVersion = 0;
    numVersionModified = true;
    numVersionNull = true;
  }

  public static double sumNumVersion(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"NUM_VERSION");
  }
  
  public boolean isNullNumVersion() {
    return numVersionNull;
  }

  public long getNumTarjetas() {
    return numTarjetas;
  }

  public void setNumTarjetas(long _numTarjetas) {
    numTarjetas = _numTarjetas;
    numTarjetasModified = true;
    numTarjetasNull = false;
  }

  public void setNullNumTarjetas() {
    numTarjetas = 0;
    numTarjetasModified = true;
    numTarjetasNull = true;
  }

  public static double sumNumTarjetas(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"NUM_TARJETAS");
  }
  
  public boolean isNullNumTarjetas() {
    return numTarjetasNull;
  }

  public long getUsuario() {
    return usuario;
  }

  public void setUsuario(long _usuario) {
    usuario = _usuario;
    usuarioModified = true;
    usuarioNull = false;
  }

  public void setNullUsuario() {
    usuario = 0;
    usuarioModified = true;
    usuarioNull = true;
  }

  public static double sumUsuario(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"USUARIO");
  }
  
  public boolean isNullUsuario() {
    return usuarioNull;
  }

  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Raising optimistLockModified here does not change the SQL that is built: insert and update add
   * OPTIMIST_LOCK unconditionally and never test this flag.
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
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
  }
  
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  public Date getCreateDate() {
    return createDate;
  }

  /**
   * Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns for the argument, and the Null
   * flag follows that returned value rather than the argument itself.
   */
  public void setCreateDate(Date _createDate) {
    createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
    createDateModified = true;
    createDateNull = createDate==null;
  }

  /**
   * Stores the given Date object as it is, without the helper; copy uses this form so the copy
   * keeps the source value unchanged.
   */
  public void setCreateDateExtended(Date _createDate) {
    createDate = _createDate;
    createDateModified = true;
    createDateNull = createDate==null;
  }

  public void setNullCreateDate() {
    createDate = null;
    createDateModified = true;
    createDateNull = true;
  }

  public boolean isNullCreateDate() {
    return createDateNull;
  }

  public Date getUpdateDate() {
    return updateDate;
  }

  /**
   * Treated like setCreateDate: the value goes through the same helper, and the flag is taken from
   * its result.
   */
  public void setUpdateDate(Date _updateDate) {
    updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
    updateDateModified = true;
    updateDateNull = updateDate==null;
  }

  public void setUpdateDateExtended(Date _updateDate) {
    updateDate = _updateDate;
    updateDateModified = true;
    updateDateNull = updateDate==null;
  }

  public void setNullUpdateDate() {
    updateDate = null;
    updateDateModified = true;
    updateDateNull = true;
  }

  public boolean isNullUpdateDate() {
    return updateDateNull;
  }

  /**
   * Returns "" both for SQL NULL and for the stored text "null". In the second case
   * isNullUpdateUser still reports false, so only the flag can tell the two apart.
   */
  public String getUpdateUser() {
    if(updateUser==null) {
      return "";
    }
    if(updateUser.equals("null")) {
      return "";
    }
    return updateUser;
  }

  /**
   * Passing null acts like setNullUpdateUser, since the Null flag is derived from the argument.
   */
  public void setUpdateUser(String _updateUser) {
    updateUser = _updateUser;
    updateUserModified = true;
    updateUserNull = updateUser==null;
  }

  public void setNullUpdateUser() {
    updateUser = null;
    updateUserModified = true;
    updateUserNull = true;
  }

  public boolean isNullUpdateUser() {
    return updateUserNull;
  }

  public String getUpdateProgram() {
    if(updateProgram==null) {
      return "";
    }
    if(updateProgram.equals("null")) {
      return "";
    }
    return updateProgram;
  }

  public void setUpdateProgram(String _updateProgram) {
    updateProgram = _updateProgram;
    updateProgramModified = true;
    updateProgramNull = updateProgram==null;
  }

  public void setNullUpdateProgram() {
    updateProgram = null;
    updateProgramModified = true;
    updateProgramNull = true;
  }

  public boolean isNullUpdateProgram() {
    return updateProgramNull;
  }

  public String getDesTipoDesc() {
    if(desTipoDesc==null) {
      return "";
    }
    if(desTipoDesc.equals("null")) {
      return "";
    }
    return desTipoDesc;
  }

  public void setDesTipoDesc(String _desTipoDesc) {
    desTipoDesc = _desTipoDesc;
    desTipoDescModified = true;
    desTipoDescNull = desTipoDesc==null;
  }

  public void setNullDesTipoDesc() {
    desTipoDesc = null;
    desTipoDescModified = true;
    desTipoDescNull = true;
  }

  public boolean isNullDesTipoDesc() {
    return desTipoDescNull;
  }

  public String getCodTipoDesc() {
    if(codTipoDesc==null) {
      return "";
    }
    if(codTipoDesc.equals("null")) {
      return "";
    }
    return codTipoDesc;
  }

  public void setCodTipoDesc(String _codTipoDesc) {
    codTipoDesc = _codTipoDesc;
    codTipoDescModified = true;
    codTipoDescNull = codTipoDesc==null;
  }

  public void setNullCodTipoDesc() {
    codTipoDesc = null;
    codTipoDescModified = true;
    codTipoDescNull = true;
  }

  public boolean isNullCodTipoDesc() {
    return codTipoDescNull;
  }

  public long getCodInstalacion() {
    return codInstalacion;
  }

  public void setCodInstalacion(long _codInstalacion) {
    codInstalacion = _codInstalacion;
    codInstalacionModified = true;
    codInstalacionNull = false;
  }

  public void setNullCodInstalacion() {
    codInstalacion = 0;
    codInstalacionModified = true;
    codInstalacionNull = true;
  }

  public static double sumCodInstalacion(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"COD_INSTALACION");
  }
  
  public boolean isNullCodInstalacion() {
    return codInstalacionNull;
  }

  public long getCodElemento() {
    return codElemento;
  }

  public void setCodElemento(long _codElemento) {
    codElemento = _codElemento;
    codElementoModified = true;
    codElementoNull = false;
  }

  public void setNullCodElemento() {
    codElemento = 0;
    codElementoModified = true;
    codElementoNull = true;
  }

  public static double sumCodElemento(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"COD_ELEMENTO");
  }
  
  public boolean isNullCodElemento() {
    return codElementoNull;
  }

  public long getEstado() {
    return estado;
  }

  public void setEstado(long _estado) {
    estado = _estado;
    estadoModified = true;
    estadoNull = false;
  }

  public void setNullEstado() {
    estado = 0;
    estadoModified = true;
    estadoNull = true;
  }

  public static double sumEstado(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"ESTADO");
  }
  
  public boolean isNullEstado() {
    return estadoNull;
  }

  public String getObservaciones() {
    if(observaciones==null) {
      return "";
    }
    if(observaciones.equals("null")) {
      return "";
    }
    return observaciones;
  }

  public void setObservaciones(String _observaciones) {
    observaciones = _observaciones;
    observacionesModified = true;
    observacionesNull = observaciones==null;
  }

  public void setNullObservaciones() {
    observaciones = null;
    observacionesModified = true;
    observacionesNull = true;
  }

  public boolean isNullObservaciones() {
    return observacionesNull;
  }

  /**
   * Builds the copy through the public setters, so every column of the copy is flagged modified
   * whatever the source flags were, and inserting the copy writes every column. String values pass
   * through the getters, so a stored text "null" reaches the copy as "". Dates go through the
   * Extended setters, so the copy refers to the same Date objects as the source.
   */
  public CenopePtccHcoDescTipif copy() {
   CenopePtccHcoDescTipif newObj = new CenopePtccHcoDescTipif();
   if(idPtccHcoDescTipNull==true) {
     newObj.setNullIdPtccHcoDescTip();
    } else {
      newObj.setIdPtccHcoDescTip(getIdPtccHcoDescTip());
    }
   if(idPtccTipoDescNull==true) {
     newObj.setNullIdPtccTipoDesc();
    } else {
      newObj.setIdPtccTipoDesc(getIdPtccTipoDesc());
    }
   if(numVersionNull==true) {
     newObj.setNullNumVersion();
    } else {
      newObj.setNumVersion(getNumVersion());
    }
   if(numTarjetasNull==true) {
     newObj.setNullNumTarjetas();
    } else {
      newObj.setNumTarjetas(getNumTarjetas());
    }
   if(usuarioNull==true) {
     newObj.setNullUsuario();
    } else {
      newObj.setUsuario(getUsuario());
    }
   if(optimistLockNull==true) {
     newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }
   if(createDateNull==true) {
     newObj.setNullCreateDate();
    } else {
      newObj.setCreateDateExtended(getCreateDate());
    }
   if(updateDateNull==true) {
     newObj.setNullUpdateDate();
    } else {
      newObj.setUpdateDateExtended(getUpdateDate());
    }
   if(updateUserNull==true) {
     newObj.setNullUpdateUser();
    } else {
      newObj.setUpdateUser(getUpdateUser());
    }
   if(updateProgramNull==true) {
     newObj.setNullUpdateProgram();
    } else {
      newObj.setUpdateProgram(getUpdateProgram());
    }
   if(desTipoDescNull==true) {
     newObj.setNullDesTipoDesc();
    } else {
      newObj.setDesTipoDesc(getDesTipoDesc());
    }
   if(codTipoDescNull==true) {
     newObj.setNullCodTipoDesc();
    } else {
      newObj.setCodTipoDesc(getCodTipoDesc());
    }
   if(codInstalacionNull==true) {
     newObj.setNullCodInstalacion();
    } else {
      newObj.setCodInstalacion(getCodInstalacion());
    }
   if(codElementoNull==true) {
     newObj.setNullCodElemento();
    } else {
      newObj.setCodElemento(getCodElemento());
    }
   if(estadoNull==true) {
     newObj.setNullEstado();
    } else {
      newObj.setEstado(getEstado());
    }
   if(observacionesNull==true) {
     newObj.setNullObservaciones();
    } else {
      newObj.setObservaciones(getObservaciones());
    }
   return newObj;
  }

  /**
   * Runs after a successful insert, insertAll or update and at the end of loadResultSet, so the
   * object then counts as matching its row and a later update sends only the columns changed after
   * that point.
   */
  protected void resetModifiedFlags() {
    idPtccHcoDescTipModified = false;
    idPtccTipoDescModified = false;
    numVersionModified = false;
    numTarjetasModified = false;
    usuarioModified = false;
    optimistLockModified = false;
    createDateModified = false;
    updateDateModified = false;
    updateUserModified = false;
    updateProgramModified = false;
    desTipoDescModified = false;
    codTipoDescModified = false;
    codInstalacionModified = false;
    codElementoModified = false;
    estadoModified = false;
    observacionesModified = false;
  }

  /**
   * Used after delete, so inserting the same object again writes every column, including those
   * holding NULL.
   */
  protected void setModifiedFlags() {
    idPtccHcoDescTipModified = true;
    idPtccTipoDescModified = true;
    numVersionModified = true;
    numTarjetasModified = true;
    usuarioModified = true;
    optimistLockModified = true;
    createDateModified = true;
    updateDateModified = true;
    updateUserModified = true;
    updateProgramModified = true;
    desTipoDescModified = true;
    codTipoDescModified = true;
    codInstalacionModified = true;
    codElementoModified = true;
    estadoModified = true;
    observacionesModified = true;
  }

  /**
   * Builds an INSERT that names only the modified columns, in declaration order, and then binds
   * values in exactly that order. The two sequences of if-blocks must stay in step, or values land
   * in the wrong columns. Columns that are not named are left for the database to fill.
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns = new StringBuffer(247);
    StringBuffer strValues = new StringBuffer(48);
    // Separator written before the next item: a space before the first, a comma after that. With
    // only idPtccHcoDescTip and estado modified, the columns become
    // "ID_PTCC_HCO_DESC_TIP","ESTADO","OPTIMIST_LOCK" and the values become ?,?,? .
    char cFirstTime = ' ';
    if (idPtccHcoDescTipModified) {
      strColumns.append(cFirstTime);
      // In standard SQL, double-quoted identifiers are matched exactly as spelled, so these names
      // must keep their upper-case form.
      strColumns.append('"');
      strColumns.append("ID_PTCC_HCO_DESC_TIP");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idPtccTipoDescModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PTCC_TIPO_DESC");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (numVersionModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("NUM_VERSION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (numTarjetasModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("NUM_TARJETAS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (usuarioModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("USUARIO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (createDateModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("CREATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (updateDateModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_DATE");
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
    if (updateProgramModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (desTipoDescModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("DES_TIPO_DESC");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codTipoDescModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_TIPO_DESC");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codInstalacionModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_INSTALACION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codElementoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_ELEMENTO");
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
    if (observacionesModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OBSERVACIONES");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is always appended last whatever the flags say, so even an object with nothing
    // modified inserts a row that holds only the lock value.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';

    StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PTCC_HCO_DESC_TIPIF(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    // JDBC parameter positions start at 1 and advance once for each bound column, following the
    // column list built above.
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      if (idPtccHcoDescTipModified) {
        // A modified column whose Null flag is set is bound as a typed NULL, so the column is
        // still written.
        if(idPtccHcoDescTipNull==true) {
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex,idPtccHcoDescTip);
        }
        ++iIndex;
      }
      if (idPtccTipoDescModified) {
        if(idPtccTipoDescNull==true) {
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex,idPtccTipoDesc);
        }
        ++iIndex;
      }
      if (numVersionModified) {
        if(numVersionNull==true) {
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex,numVersion);
        }
        ++iIndex;
      }
      if (numTarjetasModified) {
        if(numTarjetasNull==true) {
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex,numTarjetas);
        }
        ++iIndex;
      }
      if (usuarioModified) {
        if(usuarioNull==true) {
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex,usuario);
        }
        ++iIndex;
      }
      if (createDateModified) {
        if(createDateNull==true) {
          ps.setNull(iIndex,Types.DATE);
        } else {
          // Dates are sent as Timestamps built from the Date's millisecond value, so any time of
          // day it carries is passed to the driver as well.
          ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
        }
        ++iIndex;
      }
      if (updateDateModified) {
        if(updateDateNull==true) {
          ps.setNull(iIndex,Types.DATE);
        } else {
          ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
        }
        ++iIndex;
      }
      if (updateUserModified) {
        if(updateUserNull==true) {
          ps.setNull(iIndex,Types.VARCHAR);
        } else {
          ps.setString(iIndex,updateUser);
        }
        ++iIndex;
      }
      if (updateProgramModified) {
        if(updateProgramNull==true) {
          ps.setNull(iIndex,Types.VARCHAR);
        } else {
          ps.setString(iIndex,updateProgram);
        }
        ++iIndex;
      }
      if (desTipoDescModified) {
        if(desTipoDescNull==true) {
          ps.setNull(iIndex,Types.VARCHAR);
        } else {
          ps.setString(iIndex,desTipoDesc);
        }
        ++iIndex;
      }
      if (codTipoDescModified) {
        if(codTipoDescNull==true) {
          ps.setNull(iIndex,Types.VARCHAR);
        } else {
          ps.setString(iIndex,codTipoDesc);
        }
        ++iIndex;
      }
      if (codInstalacionModified) {
        if(codInstalacionNull==true) {
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex,codInstalacion);
        }
        ++iIndex;
      }
      if (codElementoModified) {
        if(codElementoNull==true) {
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex,codElemento);
        }
        ++iIndex;
      }
      if (estadoModified) {
        if(estadoNull==true) {
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex,estado);
        }
        ++iIndex;
      }
      if (observacionesModified) {
        if(observacionesNull==true) {
          ps.setNull(iIndex,Types.VARCHAR);
        } else {
          ps.setString(iIndex,observaciones);
        }
        ++iIndex;
      }
      // The last placeholder is OPTIMIST_LOCK, which is always 1 for a new row.
      ps.setLong(iIndex,1);
      // The field is set to 1 before executeUpdate runs, so it reads 1 even when the insert then
      // throws, while the modified flags are cleared only after success.
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    resetModifiedFlags();
    // Every path that reaches here returns true; a failure shows up as an SQLException instead.
    return true;
  }

  /**
   * Writes every column using the fixed SQL_INSERT_ALL statement, binding NULL for null columns.
   * Unlike insert, it ignores the modified flags, so it also stores columns that were never set.
   * The bindings below follow the column order of SQL_INSERT_ALL, which places OPTIMIST_LOCK last,
   * not the order of the field declarations.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if(idPtccHcoDescTipNull==true) {
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex,idPtccHcoDescTip);
      }
      ++iIndex;
      if(idPtccTipoDescNull==true) {
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex,idPtccTipoDesc);
      }
      ++iIndex;
      if(numVersionNull==true) {
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex,numVersion);
      }
      ++iIndex;
      if(numTarjetasNull==true) {
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex,numTarjetas);
      }
      ++iIndex;
      if(usuarioNull==true) {
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex,usuario);
      }
      ++iIndex;
      if(createDateNull==true) {
        ps.setNull(iIndex,Types.DATE);
      } else {
        ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
      }
      ++iIndex;
      if(updateDateNull==true) {
        ps.setNull(iIndex,Types.DATE);
      } else {
        ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
      }
      ++iIndex;
      if(updateUserNull==true) {
        ps.setNull(iIndex,Types.VARCHAR);
      } else {
        ps.setString(iIndex,updateUser);
      }
      ++iIndex;
      if(updateProgramNull==true) {
        ps.setNull(iIndex,Types.VARCHAR);
      } else {
        ps.setString(iIndex,updateProgram);
      }
      ++iIndex;
      if(desTipoDescNull==true) {
        ps.setNull(iIndex,Types.VARCHAR);
      } else {
        ps.setString(iIndex,desTipoDesc);
      }
      ++iIndex;
      if(codTipoDescNull==true) {
        ps.setNull(iIndex,Types.VARCHAR);
      } else {
        ps.setString(iIndex,codTipoDesc);
      }
      ++iIndex;
      if(codInstalacionNull==true) {
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex,codInstalacion);
      }
      ++iIndex;
      if(codElementoNull==true) {
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex,codElemento);
      }
      ++iIndex;
      if(estadoNull==true) {
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex,estado);
      }
      ++iIndex;
      if(observacionesNull==true) {
        ps.setNull(iIndex,Types.VARCHAR);
      } else {
        ps.setString(iIndex,observaciones);
      }
      ++iIndex;
      // Position sixteen, OPTIMIST_LOCK, gets 1, as in insert.
      ps.setLong(iIndex,1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Sends an UPDATE of only the modified columns plus a new lock value, finding the row by id and
   * by the lock value this object last held. If nothing is modified it runs no SQL and returns
   * true, and the lock stays as it was.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(279);
    char cFirstTime = ' ';
    // Becomes true only when some data column is modified; OPTIMIST_LOCK is added in every case
    // and does not count.
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;
    // Each modified column adds name=? to the SET list in declaration order; the binding blocks
    // further down repeat the same tests in the same order so that the parameter positions match.
    if (idPtccHcoDescTipModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PTCC_HCO_DESC_TIP");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idPtccTipoDescModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PTCC_TIPO_DESC");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (numVersionModified) {
      strSet.append(cFirstTime);
      strSet.append("NUM_VERSION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (numTarjetasModified) {
      strSet.append(cFirstTime);
      strSet.append("NUM_TARJETAS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (usuarioModified) {
      strSet.append(cFirstTime);
      strSet.append("USUARIO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (createDateModified) {
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateDateModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_DATE");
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
    if (updateProgramModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_PROGRAM");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (desTipoDescModified) {
      strSet.append(cFirstTime);
      strSet.append("DES_TIPO_DESC");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codTipoDescModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_TIPO_DESC");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codInstalacionModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_INSTALACION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codElementoModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_ELEMENTO");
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
    if (observacionesModified) {
      strSet.append(cFirstTime);
      strSet.append("OBSERVACIONES");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // Appended even when hasColumnToUpdate stays false, in which case the text is discarded. With
    // only estado modified, the statement reads SET ESTADO=?,OPTIMIST_LOCK=? WHERE
    // ID_PTCC_HCO_DESC_TIP=? AND OPTIMIST_LOCK=?, bound in turn with estado, the next lock, the id
    // and the old lock.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    if (hasColumnToUpdate) {

      StringBuffer strSentence =  new StringBuffer(87 + strSet.length());
      strSentence.append("UPDATE CENOPE_PTCC_HCO_DESC_TIPIF SET ");
      strSentence.append(strSet);
      // The WHERE binds the id and lock held in memory at call time; if idPtccHcoDescTip itself
      // was changed, the row is looked up by the new id value.
      strSentence.append(" WHERE ID_PTCC_HCO_DESC_TIP=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idPtccHcoDescTipModified) {
          if(idPtccHcoDescTipNull==true) {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex,idPtccHcoDescTip);
          }
          ++iIndex;
        }
        if (idPtccTipoDescModified) {
          if(idPtccTipoDescNull==true) {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex,idPtccTipoDesc);
          }
          ++iIndex;
        }
        if (numVersionModified) {
          if(numVersionNull==true) {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex,numVersion);
          }
          ++iIndex;
        }
        if (numTarjetasModified) {
          if(numTarjetasNull==true) {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex,numTarjetas);
          }
          ++iIndex;
        }
        if (usuarioModified) {
          if(usuarioNull==true) {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex,usuario);
          }
          ++iIndex;
        }
        if (createDateModified) {
          if(createDateNull==true) {
            psUpdate.setNull(iIndex,Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
          }
          ++iIndex;
        }
        if (updateDateModified) {
          if(updateDateNull==true) {
            psUpdate.setNull(iIndex,Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
          }
          ++iIndex;
        }
        if (updateUserModified) {
          if(updateUserNull==true) {
            psUpdate.setNull(iIndex,Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,updateUser);
          }
          ++iIndex;
        }
        if (updateProgramModified) {
          if(updateProgramNull==true) {
            psUpdate.setNull(iIndex,Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,updateProgram);
          }
          ++iIndex;
        }
        if (desTipoDescModified) {
          if(desTipoDescNull==true) {
            psUpdate.setNull(iIndex,Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,desTipoDesc);
          }
          ++iIndex;
        }
        if (codTipoDescModified) {
          if(codTipoDescNull==true) {
            psUpdate.setNull(iIndex,Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,codTipoDesc);
          }
          ++iIndex;
        }
        if (codInstalacionModified) {
          if(codInstalacionNull==true) {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex,codInstalacion);
          }
          ++iIndex;
        }
        if (codElementoModified) {
          if(codElementoNull==true) {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex,codElemento);
          }
          ++iIndex;
        }
        if (estadoModified) {
          if(estadoNull==true) {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex,estado);
          }
          ++iIndex;
        }
        if (observacionesModified) {
          if(observacionesNull==true) {
            psUpdate.setNull(iIndex,Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,observaciones);
          }
          ++iIndex;
        }
        // The lock counter wraps around after 99
        if(optimistLock < 99){
          // For example, an optimistLock of 7 gives 8, while 99 or any larger value gives 1.
          lNextOptimistLock=optimistLock+1;
        } else {
          lNextOptimistLock = 1;
        }
        psUpdate.setLong(iIndex,lNextOptimistLock);
        ++iIndex;
        // The id and the old lock fill the two WHERE placeholders after all the SET values.
        psUpdate.setLong(iIndex,idPtccHcoDescTip);
        ++iIndex;
        psUpdate.setLong(iIndex,optimistLock);
        // Zero affected rows means no row has this id with this lock value, for example because
        // the lock has moved on since this object last saw it, or the row is gone. The throw
        // leaves this object's lock and flags as they were.
        if(psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_DESC_TIPIF");
        }
      } finally {
        if(psUpdate != null) {
          psUpdate.close();
        }
      }
      // The object takes the new lock only after success, so a second update from it matches the
      // stored row.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes the row that matches the id and lock held in memory and throws
   * GcgcCorruptedRegisterException when none matches. The object keeps its values afterwards, and
   * setModifiedFlags then marks every column modified.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(CenopePtccHcoDescTipif.SQL_DELETE);
      ps.setLong(iIndex,idPtccHcoDescTip);
      ++iIndex;
      ps.setLong(iIndex,optimistLock);
      if(ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_DESC_TIPIF");
      }
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    setModifiedFlags();
    return true;
  }

  /**
   * Returns null when no row has the given id. The returned object has every modified flag
   * cleared, so an immediate update runs no SQL.
   */
  public static CenopePtccHcoDescTipif read(Connection _connection, long _idPtccHcoDescTip) throws SQLException {
    CenopePtccHcoDescTipif refCenopePtccHcoDescTipif = new CenopePtccHcoDescTipif();
    PreparedStatement ps = null;
    ResultSet rs = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(CenopePtccHcoDescTipif.SQL_READ);
    ps.setLong(iIndex,_idPtccHcoDescTip);
    ++iIndex;
    rs = ps.executeQuery();
    // Only the first row returned is loaded.
    if (rs.next()) {
      refCenopePtccHcoDescTipif.loadResultSet(rs);
    } else {
      refCenopePtccHcoDescTipif = null;
    }
    // Under JDBC, closing the statement also closes the ResultSet it produced.
    ps.close();
    return refCenopePtccHcoDescTipif;
  }

  /**
   * Reads the current row of the caller's ResultSet by column name, so the row must carry every
   * column of the table. Each Null flag comes from wasNull, called right after the get for the
   * same column.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    idPtccHcoDescTip = _rs.getLong("ID_PTCC_HCO_DESC_TIP");
    idPtccHcoDescTipNull = _rs.wasNull();
    idPtccTipoDesc = _rs.getLong("ID_PTCC_TIPO_DESC");
    idPtccTipoDescNull = _rs.wasNull();
    numVersion = _rs.getLong("NUM_VERSION");
    numVersionNull = _rs.wasNull();
    numTarjetas = _rs.getLong("NUM_TARJETAS");
    numTarjetasNull = _rs.wasNull();
    usuario = _rs.getLong("USUARIO");
    usuarioNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    // wasNull reports on the last get call, which here is the second getDate, so each date's Null
    // flag still matches its own column. The value is rebuilt as a new java.sql.Date from the
    // driver's milliseconds.
    if (_rs.getDate("CREATE_DATE") != null) {
      this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
    } else {
      createDate = null;
    }
    createDateNull = _rs.wasNull();
    if (_rs.getDate("UPDATE_DATE") != null) {
      this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
    } else {
      updateDate = null;
    }
    updateDateNull = _rs.wasNull();
    // Strings are stored as returned, with no mapping of the text "null"; that mapping happens
    // only in the getters.
    updateUser = _rs.getString("UPDATE_USER");
    updateUserNull = _rs.wasNull();
    updateProgram = _rs.getString("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull();
    desTipoDesc = _rs.getString("DES_TIPO_DESC");
    desTipoDescNull = _rs.wasNull();
    codTipoDesc = _rs.getString("COD_TIPO_DESC");
    codTipoDescNull = _rs.wasNull();
    codInstalacion = _rs.getLong("COD_INSTALACION");
    codInstalacionNull = _rs.wasNull();
    codElemento = _rs.getLong("COD_ELEMENTO");
    codElementoNull = _rs.wasNull();
    estado = _rs.getLong("ESTADO");
    estadoNull = _rs.wasNull();
    observaciones = _rs.getString("OBSERVACIONES");
    observacionesNull = _rs.wasNull();
    // Clearing the flags last makes the freshly loaded object count as unchanged.
    resetModifiedFlags();
  }

  /**
   * Loads every matching row at once into a Vector of objects, which is empty when nothing
   * matches. _where and _sort go into the SQL text as given, without their keywords, and a null or
   * blank value leaves that clause out. For example, "ESTADO=1" and "NUM_VERSION DESC" give SELECT
   * * FROM CENOPE_PTCC_HCO_DESC_TIPIF WHERE ESTADO=1  ORDER BY NUM_VERSION DESC.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_PTCC_HCO_DESC_TIPIF ";
    if(_where!=null && _where.trim().length() > 0) {
      query+="WHERE "+_where+" ";
    }
    if(_sort!=null && _sort.trim().length() > 0) {
      query+=" ORDER BY "+_sort+" ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopePtccHcoDescTipifes = new Vector();
    while (ls_rs.next()) {
      CenopePtccHcoDescTipif myCenopePtccHcoDescTipif = new CenopePtccHcoDescTipif();
      myCenopePtccHcoDescTipif.loadResultSet(ls_rs);
      myCenopePtccHcoDescTipifes.addElement(myCenopePtccHcoDescTipif);
    }
    // The ResultSet and Statement are closed on normal return; the objects in the Vector no longer
    // depend on them.
    ls_rs.close();
    myStatement.close();
    return myCenopePtccHcoDescTipifes;
  }

  /**
   * Builds the same query as search, but returns an SQLIterator over the open ResultSet that loads
   * one row per next call. The Statement stays open until the caller calls close on the iterator.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_PTCC_HCO_DESC_TIPIF ";
    if(_where!=null && _where.trim().length() > 0) {
      query+="WHERE "+_where+" ";
    }
    if(_sort!=null && _sort.trim().length() > 0) {
      query+=" ORDER BY "+_sort+" ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopePtccHcoDescTipifes = new CenopePtccHcoDescTipif.SQLIterator(ls_rs);
    return itCenopePtccHcoDescTipifes;
  }

  /**
   * COUNT(*) yields exactly one row even when nothing matches, so the unchecked next() lands on
   * it, and a WHERE that matches nothing returns 0.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_HCO_DESC_TIPIF ";
    if(_where!=null && _where.trim().length() > 0) {
      query+="WHERE "+_where+" ";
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
   * _columnName is placed inside SUM(...) as text, and every public sum method passes a fixed
   * column name. When no row matches, or all values are NULL, SUM gives SQL NULL, and getDouble
   * turns that into 0, so callers get 0.0 in that case too.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PTCC_HCO_DESC_TIPIF ";
    if(_where!=null && _where.trim().length() > 0) {
      query+="WHERE "+_where+" ";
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
   * Runs the given aggregate over one column and converts the JDBC object it gets back: a
   * BigDecimal becomes a Double, and a Timestamp becomes a java.sql.Date. Other types pass through
   * unchanged, and SQL NULL comes back as null. If the query yields no row at all, the result is
   * also null.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PTCC_HCO_DESC_TIPIF ";
    if(_where!=null && _where.trim().length() > 0) {
      query+="WHERE "+_where+" ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if(ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if(obj_result instanceof java.math.BigDecimal) {
        obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
      } else if(obj_result instanceof java.sql.Timestamp) {
        obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * For example, maxByCriteria(conn, "ESTADO=1", "NUM_VERSION") runs SELECT MAX(NUM_VERSION) AS
   * CALCULATION over the matching rows, and a numeric result that the driver returns as BigDecimal
   * comes back as a Double.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection,_where,_columnName,"MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection,_where,_columnName,"MIN");
  }

  /**
   * Takes the next value of the CENOPE_SEQ_PTCC_HCO_DESC_TIPIF sequence from the default
   * generator, passing this class name and the caller's connection. It stores the value through
   * the setter, so the key is flagged modified and written by the next insert.
   */
  public void newId(Connection _connection) throws SQLException {
    setIdPtccHcoDescTip(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_HCO_DESC_TIPIF",this.getClass().getName(),_connection));
  }

  /**
   * Does the same as newId(Connection) on a connection borrowed from the Pool singleton, and hands
   * it back in finally, also when the sequence call throws.
   */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if(conn != null) {
        refPool.freeConnection(conn);
      }
    }
  }

  /**
   * Reads one row ahead: ne says whether the ResultSet is positioned on a row that has not yet
   * been returned.
   */
  protected static class SQLIterator implements ISQLIterator {

    ResultSet rs;
    boolean ne;

    /**
     * The constructor moves to the first row, so hasNext is correct before any call to next, and
     * an empty result gives false at once.
     */
    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      ne = rs.next();
    }

    public boolean hasNext() throws SQLException {
      return ne;
    }

    /**
     * Loads the current row and then advances, so ne describes the following row; once the rows
     * run out, it throws NoSuchElementException.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopePtccHcoDescTipif myCenopePtccHcoDescTipif = new CenopePtccHcoDescTipif();
        myCenopePtccHcoDescTipif.loadResultSet(rs);
        ne = rs.next();
        return myCenopePtccHcoDescTipif;
      }

      throw new java.util.NoSuchElementException();
    }

    /**
     * Closes the ResultSet and then the Statement that searchIterator left open; it should be
     * called once iteration ends, whether or not every row was read.
     */
    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

}

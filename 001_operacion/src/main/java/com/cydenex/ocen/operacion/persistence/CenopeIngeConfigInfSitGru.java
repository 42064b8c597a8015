/*
 * Maps rows of table CENOPE_INGE_CONFIG_INF_SIT_GRU to objects and reads and writes them through
 * JDBC. Each column is held as a value, a null flag and a modified flag. Setters raise the
 * modified flag, and insert and update write only flagged columns; loading or writing clears the
 * flags again. OPTIMIST_LOCK works as a row version: insert writes 1, update advances it, and both
 * update and delete match the row by id and current lock, throwing GcgcCorruptedRegisterException
 * when no row matches. Static search, count, sum, min and max methods build their SQL from
 * caller-supplied WHERE and ORDER BY text.
 */
package com.cydenex.ocen.operacion.persistence;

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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeIngeConfigInfSitGru {

  /**
   * The columns are listed in the order in which insertAll binds its fourteen parameters, with
   * OPTIMIST_LOCK last. If either side is reordered alone, every later value lands in the wrong
   * column.
   */
  private static final String SQL_INSERT_ALL =
      "INSERT INTO CENOPE_INGE_CONFIG_INF_SIT_GRU"
          + "(ID_INGE_CONFIG_INF_SIT_GRU,ID_SECUENCIAL_ELEMENTOS,ID_TIPO_RESTO_CTPB,ID_TIPO_RESTO_CTPN,COD_MEDIDA_PE,"
          + "CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,ID_CAUSA_VAPOR_PLANIF,ID_CAUSA_VAPOR_NO_PLANIF,ID_SECUENCIAL_ELEMENTOS_DERIV,COD_MEDIDA_PIH,OPTIMIST_LOCK)"
          + " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

  /**
   * The row is matched on both the id and the lock value held by this object, so a row whose lock
   * has moved on since it was read is left in place.
   */
  private static final String SQL_DELETE =
      "DELETE FROM CENOPE_INGE_CONFIG_INF_SIT_GRU WHERE ID_INGE_CONFIG_INF_SIT_GRU=? AND OPTIMIST_LOCK=?";

  /**
   * Selects every column because loadResultSet reads each one by name and fails if any is absent.
   */
  private static final String SQL_READ =
      "SELECT * FROM CENOPE_INGE_CONFIG_INF_SIT_GRU WHERE ID_INGE_CONFIG_INF_SIT_GRU=?";

  /**
   * Every column uses the same three fields. The value holds the data. The null flag starts true,
   * so a column never set counts as SQL NULL. The modified flag starts false and decides whether
   * insert and update write the column. Numeric values are 0 whenever the null flag is true, since
   * setNull, a fresh object and JDBC's getLong on NULL all give 0.
   */
  private long idIngeConfigInfSitGru;
  private boolean idIngeConfigInfSitGruNull = true;
  private boolean idIngeConfigInfSitGruModified = false;

  private long idSecuencialElementos;
  private boolean idSecuencialElementosNull = true;
  private boolean idSecuencialElementosModified = false;

  private long idTipoRestoCtpb;
  private boolean idTipoRestoCtpbNull = true;
  private boolean idTipoRestoCtpbModified = false;

  private long idTipoRestoCtpn;
  private boolean idTipoRestoCtpnNull = true;
  private boolean idTipoRestoCtpnModified = false;

  private long codMedidaPe;
  private boolean codMedidaPeNull = true;
  private boolean codMedidaPeModified = false;

  private Date createDate;
  private boolean createDateNull = true;
  private boolean createDateModified = false;

  private Date updateDate;
  private boolean updateDateNull = true;
  private boolean updateDateModified = false;

  private String updateProgram;
  private boolean updateProgramNull = true;
  private boolean updateProgramModified = false;

  private String updateUser;
  private boolean updateUserNull = true;
  private boolean updateUserModified = false;

  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  private long idCausaVaporPlanif;
  private boolean idCausaVaporPlanifNull = true;
  private boolean idCausaVaporPlanifModified = false;

  private long idCausaVaporNoPlanif;
  private boolean idCausaVaporNoPlanifNull = true;
  private boolean idCausaVaporNoPlanifModified = false;

  private long idSecuencialElementosDeriv;
  private boolean idSecuencialElementosDerivNull = true;
  private boolean idSecuencialElementosDerivModified = false;

  private long codMedidaPih;
  private boolean codMedidaPihNull = true;
  private boolean codMedidaPihModified = false;

  public CenopeIngeConfigInfSitGru() {}

  public long getIdIngeConfigInfSitGru() {
    return idIngeConfigInfSitGru;
  }

  /**
   * Setting any value, 0 included, clears the null flag. A stored 0 and SQL NULL are told apart
   * only by that flag.
   */
  public void setIdIngeConfigInfSitGru(long newValue) {
    this.idIngeConfigInfSitGru = newValue;
    this.idIngeConfigInfSitGruModified = true;
    this.idIngeConfigInfSitGruNull = false;
  }

  /**
   * Marks the column as modified, so the next insert or update writes an explicit NULL instead of
   * leaving the column out.
   */
  public void setNullIdIngeConfigInfSitGru() {
    this.idIngeConfigInfSitGru = 0;
    this.idIngeConfigInfSitGruModified = true;
    this.idIngeConfigInfSitGruNull = true;
  }

  /**
   * Sums this column over the rows matching _where, through sumByCriteria. The same one-line
   * pattern serves every numeric column below.
   */
  public static double sumIdIngeConfigInfSitGru(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "ID_INGE_CONFIG_INF_SIT_GRU");
  }

  /**
   * Callers need this flag, because the getter returns 0 both for a NULL column and for a stored
   * 0.
   */
  public boolean isNullIdIngeConfigInfSitGru() {
    return idIngeConfigInfSitGruNull;
  }

  public long getIdSecuencialElementos() {
    return idSecuencialElementos;
  }

  public void setIdSecuencialElementos(long newValue) {
    this.idSecuencialElementos = newValue;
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
    return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
  }

  public boolean isNullIdSecuencialElementos() {
    return idSecuencialElementosNull;
  }

  public long getIdTipoRestoCtpb() {
    return idTipoRestoCtpb;
  }

  public void setIdTipoRestoCtpb(long newValue) {
    this.idTipoRestoCtpb = newValue;
    this.idTipoRestoCtpbModified = true;
    this.idTipoRestoCtpbNull = false;
  }

  public void setNullIdTipoRestoCtpb() {
    this.idTipoRestoCtpb = 0;
    this.idTipoRestoCtpbModified = true;
    this.idTipoRestoCtpbNull = true;
  }

  public static double sumIdTipoRestoCtpb(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "ID_TIPO_RESTO_CTPB");
  }

  public boolean isNullIdTipoRestoCtpb() {
    return idTipoRestoCtpbNull;
  }

  public long getIdTipoRestoCtpn() {
    return idTipoRestoCtpn;
  }

  public void setIdTipoRestoCtpn(long newValue) {
    this.idTipoRestoCtpn = newValue;
    this.idTipoRestoCtpnModified = true;
    this.idTipoRestoCtpnNull = false;
  }

  public void setNullIdTipoRestoCtpn() {
    this.idTipoRestoCtpn = 0;
    this.idTipoRestoCtpnModified = true;
    this.idTipoRestoCtpnNull = true;
  }

  public static double sumIdTipoRestoCtpn(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "ID_TIPO_RESTO_CTPN");
  }

  public boolean isNullIdTipoRestoCtpn() {
    return idTipoRestoCtpnNull;
  }

  public long getCodMedidaPe() {
    return codMedidaPe;
  }

  public void setCodMedidaPe(long newValue) {
    this.codMedidaPe = newValue;
    this.codMedidaPeModified = true;
    this.codMedidaPeNull = false;
  }

  public void setNullCodMedidaPe() {
    this.codMedidaPe = 0;
    this.codMedidaPeModified = true;
    this.codMedidaPeNull = true;
  }

  public static double sumCodMedidaPe(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "COD_MEDIDA_PE");
  }

  public boolean isNullCodMedidaPe() {
    return codMedidaPeNull;
  }

  public Date getCreateDate() {
    return createDate;
  }

  /**
   * Stores the given date with its time part removed.
   */
  public void setCreateDate(Date newValue) {
    this.createDate = SQLLanguageHelper.simpleDateWithoutTime(newValue);
    this.createDateModified = true;
    // The null flag follows what the helper returned rather than the argument itself.
    this.createDateNull = (this.createDate == null);
  }

  /**
   * Stores the given date as is, keeping its time part.
   */
  public void setCreateDateExtended(Date newValue) {
    this.createDate = newValue;
    this.createDateModified = true;
    this.createDateNull = (this.createDate == null);
  }

  public void setNullCreateDate() {
    this.createDate = null;
    this.createDateModified = true;
    this.createDateNull = true;
  }

  public boolean isNullCreateDate() {
    return createDateNull;
  }

  public Date getUpdateDate() {
    return updateDate;
  }

  /**
   * Keeps the time part, so it behaves the same as setUpdateDateExtended. Insert and update call
   * it with the current time when the caller has set no date.
   */
  public void setUpdateDate(Date newValue) {
    this.updateDate = newValue;
    this.updateDateModified = true;
    this.updateDateNull = (this.updateDate == null);
  }

  public void setUpdateDateExtended(Date newValue) {
    this.updateDate = newValue;
    this.updateDateModified = true;
    this.updateDateNull = (this.updateDate == null);
  }

  public void setNullUpdateDate() {
    this.updateDate = null;
    this.updateDateModified = true;
    this.updateDateNull = true;
  }

  public boolean isNullUpdateDate() {
    return updateDateNull;
  }

  /**
   * A null value and the literal text "null" both come back as an empty string. Use
   * isNullUpdateProgram to tell a NULL column from an empty one.
   */
  public String getUpdateProgram() {
    if (updateProgram == null)
      return "";
    if (updateProgram.equals("null"))
      return "";
    return updateProgram;
  }

  public void setUpdateProgram(String newValue) {
    this.updateProgram = newValue;
    this.updateProgramModified = true;
    this.updateProgramNull = (this.updateProgram == null);
  }

  public void setNullUpdateProgram() {
    this.updateProgram = null;
    this.updateProgramModified = true;
    this.updateProgramNull = true;
  }

  public boolean isNullUpdateProgram() {
    return updateProgramNull;
  }

  /**
   * Same rule as getUpdateProgram: a null value and the text "null" both read as an empty string.
   */
  public String getUpdateUser() {
    if (updateUser == null)
      return "";
    if (updateUser.equals("null"))
      return "";
    return updateUser;
  }

  public void setUpdateUser(String newValue) {
    this.updateUser = newValue;
    this.updateUserModified = true;
    this.updateUserNull = (this.updateUser == null);
  }

  public void setNullUpdateUser() {
    this.updateUser = null;
    this.updateUserModified = true;
    this.updateUserNull = true;
  }

  public boolean isNullUpdateUser() {
    return updateUserNull;
  }

  /**
   * Holds the version the row had when it was loaded or last written by this object. Update and
   * delete put this value in their WHERE clause.
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Setting the lock by hand changes which row version the next update or delete will match.
   */
  public void setOptimistLock(long newValue) {
    this.optimistLock = newValue;
    this.optimistLockModified = true;
    this.optimistLockNull = false;
  }

  public void setNullOptimistLock() {
    this.optimistLock = 0;
    this.optimistLockModified = true;
    this.optimistLockNull = true;
  }

  /**
   * Sums the lock column itself; the result follows the same rules as sumByCriteria.
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  public long getIdCausaVaporPlanif() {
    return idCausaVaporPlanif;
  }

  public void setIdCausaVaporPlanif(long newValue) {
    this.idCausaVaporPlanif = newValue;
    this.idCausaVaporPlanifModified = true;
    this.idCausaVaporPlanifNull = false;
  }

  public void setNullIdCausaVaporPlanif() {
    this.idCausaVaporPlanif = 0;
    this.idCausaVaporPlanifModified = true;
    this.idCausaVaporPlanifNull = true;
  }

  public static double sumIdCausaVaporPlanif(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "ID_CAUSA_VAPOR_PLANIF");
  }

  public boolean isNullIdCausaVaporPlanif() {
    return idCausaVaporPlanifNull;
  }

  public long getIdCausaVaporNoPlanif() {
    return idCausaVaporNoPlanif;
  }

  public void setIdCausaVaporNoPlanif(long newValue) {
    this.idCausaVaporNoPlanif = newValue;
    this.idCausaVaporNoPlanifModified = true;
    this.idCausaVaporNoPlanifNull = false;
  }

  public void setNullIdCausaVaporNoPlanif() {
    this.idCausaVaporNoPlanif = 0;
    this.idCausaVaporNoPlanifModified = true;
    this.idCausaVaporNoPlanifNull = true;
  }

  public static double sumIdCausaVaporNoPlanif(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "ID_CAUSA_VAPOR_NO_PLANIF");
  }

  public boolean isNullIdCausaVaporNoPlanif() {
    return idCausaVaporNoPlanifNull;
  }

  public long getIdSecuencialElementosDeriv() {
    return idSecuencialElementosDeriv;
  }

  public void setIdSecuencialElementosDeriv(long newValue) {
    this.idSecuencialElementosDeriv = newValue;
    this.idSecuencialElementosDerivModified = true;
    this.idSecuencialElementosDerivNull = false;
  }

  public void setNullIdSecuencialElementosDeriv() {
    this.idSecuencialElementosDeriv = 0;
    this.idSecuencialElementosDerivModified = true;
    this.idSecuencialElementosDerivNull = true;
  }

  public static double sumIdSecuencialElementosDeriv(Connection _connection, String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS_DERIV");
  }

  public boolean isNullIdSecuencialElementosDeriv() {
    return idSecuencialElementosDerivNull;
  }

  public long getCodMedidaPih() {
    return codMedidaPih;
  }

  public void setCodMedidaPih(long newValue) {
    this.codMedidaPih = newValue;
    this.codMedidaPihModified = true;
    this.codMedidaPihNull = false;
  }

  public void setNullCodMedidaPih() {
    this.codMedidaPih = 0;
    this.codMedidaPihModified = true;
    this.codMedidaPihNull = true;
  }

  public static double sumCodMedidaPih(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "COD_MEDIDA_PIH");
  }

  public boolean isNullCodMedidaPih() {
    return codMedidaPihNull;
  }

  /**
   * Builds the copy through the public setters, so every column of the copy is marked modified.
   * For example, a freshly loaded object with all flags reset gives a copy with all fourteen
   * modified flags set, and inserting that copy writes every column.
   */
  public CenopeIngeConfigInfSitGru copy() {
    CenopeIngeConfigInfSitGru newObj = new CenopeIngeConfigInfSitGru();
    if (idIngeConfigInfSitGruNull) {
      newObj.setNullIdIngeConfigInfSitGru();
    } else {
      newObj.setIdIngeConfigInfSitGru(getIdIngeConfigInfSitGru());
    }

    if (idSecuencialElementosNull) {
      newObj.setNullIdSecuencialElementos();
    } else {
      newObj.setIdSecuencialElementos(getIdSecuencialElementos());
    }

    if (idTipoRestoCtpbNull) {
      newObj.setNullIdTipoRestoCtpb();
    } else {
      newObj.setIdTipoRestoCtpb(getIdTipoRestoCtpb());
    }

    if (idTipoRestoCtpnNull) {
      newObj.setNullIdTipoRestoCtpn();
    } else {
      newObj.setIdTipoRestoCtpn(getIdTipoRestoCtpn());
    }

    if (codMedidaPeNull) {
      newObj.setNullCodMedidaPe();
    } else {
      newObj.setCodMedidaPe(getCodMedidaPe());
    }

    if (createDateNull) {
      newObj.setNullCreateDate();
    } else {
      // Uses the Extended setter so the copy keeps the time part that setCreateDate would strip.
      newObj.setCreateDateExtended(getCreateDate());
    }

    if (updateDateNull) {
      newObj.setNullUpdateDate();
    } else {
      newObj.setUpdateDate(getUpdateDate());
    }

    if (updateProgramNull) {
      newObj.setNullUpdateProgram();
    } else {
      // Reads through the getter, so a stored text "null" becomes an empty, non-null string in the
      // copy.
      newObj.setUpdateProgram(getUpdateProgram());
    }

    if (updateUserNull) {
      newObj.setNullUpdateUser();
    } else {
      newObj.setUpdateUser(getUpdateUser());
    }

    if (optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }

    if (idCausaVaporPlanifNull) {
      newObj.setNullIdCausaVaporPlanif();
    } else {
      newObj.setIdCausaVaporPlanif(getIdCausaVaporPlanif());
    }

    if (idCausaVaporNoPlanifNull) {
      newObj.setNullIdCausaVaporNoPlanif();
    } else {
      newObj.setIdCausaVaporNoPlanif(getIdCausaVaporNoPlanif());
    }

    if (idSecuencialElementosDerivNull) {
      newObj.setNullIdSecuencialElementosDeriv();
    } else {
      newObj.setIdSecuencialElementosDeriv(getIdSecuencialElementosDeriv());
    }

    if (codMedidaPihNull) {
      newObj.setNullCodMedidaPih();
    } else {
      newObj.setCodMedidaPih(getCodMedidaPih());
    }

    return newObj;
  }

  /**
   * Called after a successful insert, insertAll or update and at the end of loadResultSet. Later
   * writes then send only the columns changed after that point.
   */
  protected void resetModifiedFlags() {
    this.idIngeConfigInfSitGruModified = false;
    this.idSecuencialElementosModified = false;
    this.idTipoRestoCtpbModified = false;
    this.idTipoRestoCtpnModified = false;
    this.codMedidaPeModified = false;
    this.createDateModified = false;
    this.updateDateModified = false;
    this.updateProgramModified = false;
    this.updateUserModified = false;
    this.optimistLockModified = false;
    this.idCausaVaporPlanifModified = false;
    this.idCausaVaporNoPlanifModified = false;
    this.idSecuencialElementosDerivModified = false;
    this.codMedidaPihModified = false;
  }

  /**
   * Called after delete. Inserting the same object again then writes every column, with columns
   * never set going out as NULL.
   */
  protected void setModifiedFlags() {
    this.idIngeConfigInfSitGruModified = true;
    this.idSecuencialElementosModified = true;
    this.idTipoRestoCtpbModified = true;
    this.idTipoRestoCtpnModified = true;
    this.codMedidaPeModified = true;
    this.createDateModified = true;
    this.updateDateModified = true;
    this.updateProgramModified = true;
    this.updateUserModified = true;
    this.optimistLockModified = true;
    this.idCausaVaporPlanifModified = true;
    this.idCausaVaporNoPlanifModified = true;
    this.idSecuencialElementosDerivModified = true;
    this.codMedidaPihModified = true;
  }

  /**
   * Inserts only the modified columns, plus the optimistic lock set to 1.
   */
  public boolean insert(Connection _connection) throws SQLException {
    // These are initial capacities only; the buffers grow as needed.
    StringBuffer strColumns = new StringBuffer(18 * 16);
    StringBuffer strValues = new StringBuffer(3 * 14);
    // Separator prefix: a space before the first column and a comma before each later one, so the
    // lists never end in a trailing comma.
    char cFirstTime = ' ';
    // Forcing an update date here also guarantees that at least one column comes before
    // OPTIMIST_LOCK.
    if (!updateDateModified) {
      setUpdateDate(new Date(System.currentTimeMillis()));
    }

    if (this.idIngeConfigInfSitGruModified) {
      strColumns.append(cFirstTime);
      // Column names are double-quoted. Standard SQL treats quoted identifiers as case-sensitive,
      // and these names are already upper case.
      strColumns.append('\"');
      strColumns.append("ID_INGE_CONFIG_INF_SIT_GRU");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.idSecuencialElementosModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_SECUENCIAL_ELEMENTOS");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.idTipoRestoCtpbModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_TIPO_RESTO_CTPB");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.idTipoRestoCtpnModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_TIPO_RESTO_CTPN");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.codMedidaPeModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COD_MEDIDA_PE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.createDateModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("CREATE_DATE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.updateDateModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_DATE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.updateProgramModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.updateUserModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_USER");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.idCausaVaporPlanifModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_CAUSA_VAPOR_PLANIF");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.idCausaVaporNoPlanifModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_CAUSA_VAPOR_NO_PLANIF");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.idSecuencialElementosDerivModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_SECUENCIAL_ELEMENTOS_DERIV");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.codMedidaPihModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COD_MEDIDA_PIH");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is always added, whatever its modified flag. Example: if only the id was set
    // by hand, the columns become "ID_INGE_CONFIG_INF_SIT_GRU","UPDATE_DATE","OPTIMIST_LOCK" and
    // the values ?,?,?.
    strColumns.append(cFirstTime);
    strColumns.append('\"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('\"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';

    // The fixed part of the size covers the INSERT and VALUES text; like the other capacities it
    // is only a starting size.
    StringBuffer strSentence = new StringBuffer(30 + 24 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_INGE_CONFIG_INF_SIT_GRU(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      // Parameters are bound in the same column order, and under the same modified tests, as the
      // lists built above. iIndex advances only for columns that are written, so both sequences
      // must always change together.
      ps = _connection.prepareStatement(strSentence.toString());
      if (this.idIngeConfigInfSitGruModified) {
        if (this.idIngeConfigInfSitGruNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idIngeConfigInfSitGru);
        }
        iIndex++;
      }
      if (this.idSecuencialElementosModified) {
        if (this.idSecuencialElementosNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idSecuencialElementos);
        }
        iIndex++;
      }
      if (this.idTipoRestoCtpbModified) {
        if (this.idTipoRestoCtpbNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idTipoRestoCtpb);
        }
        iIndex++;
      }
      if (this.idTipoRestoCtpnModified) {
        if (this.idTipoRestoCtpnNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idTipoRestoCtpn);
        }
        iIndex++;
      }
      if (this.codMedidaPeModified) {
        if (this.codMedidaPeNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, codMedidaPe);
        }
        iIndex++;
      }
      if (this.createDateModified) {
        if (this.createDateNull) {
          // NULL dates are sent as Types.DATE, while non-null dates go as a Timestamp so that the
          // time part reaches the database.
          ps.setNull(iIndex, Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
        }
        iIndex++;
      }
      if (this.updateDateModified) {
        if (this.updateDateNull) {
          ps.setNull(iIndex, Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
        }
        iIndex++;
      }
      if (this.updateProgramModified) {
        if (this.updateProgramNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, updateProgram);
        }
        iIndex++;
      }
      if (this.updateUserModified) {
        if (this.updateUserNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, updateUser);
        }
        iIndex++;
      }
      if (this.idCausaVaporPlanifModified) {
        if (this.idCausaVaporPlanifNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idCausaVaporPlanif);
        }
        iIndex++;
      }
      if (this.idCausaVaporNoPlanifModified) {
        if (this.idCausaVaporNoPlanifNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idCausaVaporNoPlanif);
        }
        iIndex++;
      }
      if (this.idSecuencialElementosDerivModified) {
        if (this.idSecuencialElementosDerivNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idSecuencialElementosDeriv);
        }
        iIndex++;
      }
      if (this.codMedidaPihModified) {
        if (this.codMedidaPihNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, codMedidaPih);
        }
        iIndex++;
      }

      // The last placeholder is the lock: a new row always starts at version 1, and the field is
      // set to match. The field is set before executeUpdate runs, so if the statement throws, the
      // object already holds 1 while its modified flags stay set.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);

      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }

    }
    // Reached only when executeUpdate did not throw; the affected row count is not examined.
    this.resetModifiedFlags();
    return true;
  }

  /**
   * Inserts every column, whether modified or not.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      // Binds all fourteen placeholders of SQL_INSERT_ALL in order, whatever the modified flags
      // say. Columns never set are written as NULL, and unlike insert, no update date is filled
      // in.
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (this.idIngeConfigInfSitGruNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idIngeConfigInfSitGru);
      }
      iIndex++;
      if (this.idSecuencialElementosNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idSecuencialElementos);
      }
      iIndex++;
      if (this.idTipoRestoCtpbNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idTipoRestoCtpb);
      }
      iIndex++;
      if (this.idTipoRestoCtpnNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idTipoRestoCtpn);
      }
      iIndex++;
      if (this.codMedidaPeNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, codMedidaPe);
      }
      iIndex++;
      if (this.createDateNull) {
        ps.setNull(iIndex, Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
      }
      iIndex++;
      if (this.updateDateNull) {
        ps.setNull(iIndex, Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
      }
      iIndex++;
      if (this.updateProgramNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, updateProgram);
      }
      iIndex++;
      if (this.updateUserNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, updateUser);
      }
      iIndex++;
      if (this.idCausaVaporPlanifNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idCausaVaporPlanif);
      }
      iIndex++;
      if (this.idCausaVaporNoPlanifNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idCausaVaporNoPlanif);
      }
      iIndex++;
      if (this.idSecuencialElementosDerivNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idSecuencialElementosDeriv);
      }
      iIndex++;
      if (this.codMedidaPihNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, codMedidaPih);
      }
      iIndex++;

      // OPTIMIST_LOCK is the fourteenth placeholder. Whatever the field held before, 1 is written
      // and then stored in the field.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);

      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }

    }
    this.resetModifiedFlags();
    return true;
  }

  /**
   * Updates the modified columns of the row matching the current id and optimistic lock.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    // Initial capacity only, large enough for every SET entry without growing.
    StringBuffer strSet = new StringBuffer(316);
    char cFirstTime = ' ';
    // Records whether any column other than the lock entered the SET list. The statement is built
    // and run only in that case.
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;
    // As in insert, an update date the caller did not set becomes the current time, so it is
    // always part of the SET list.
    if (!updateDateModified) {
      setUpdateDate(new Date(System.currentTimeMillis()));
    }

    if (this.idIngeConfigInfSitGruModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_INGE_CONFIG_INF_SIT_GRU");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.idSecuencialElementosModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_SECUENCIAL_ELEMENTOS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.idTipoRestoCtpbModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_TIPO_RESTO_CTPB");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.idTipoRestoCtpnModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_TIPO_RESTO_CTPN");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.codMedidaPeModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_MEDIDA_PE");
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
    if (this.idCausaVaporPlanifModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_CAUSA_VAPOR_PLANIF");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.idCausaVaporNoPlanifModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_CAUSA_VAPOR_NO_PLANIF");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.idSecuencialElementosDerivModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_SECUENCIAL_ELEMENTOS_DERIV");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.codMedidaPihModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_MEDIDA_PIH");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // The lock column always closes the SET list, and after it come the WHERE placeholders for the
    // id and the old lock.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    if (hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer(65 + 32 + strSet.length());
      strSentence.append("UPDATE CENOPE_INGE_CONFIG_INF_SIT_GRU SET ");
      strSentence.append(strSet);
      // Example: after a load followed by setUpdateUser, the text is UPDATE
      // CENOPE_INGE_CONFIG_INF_SIT_GRU SET  UPDATE_DATE=?,UPDATE_USER=?,OPTIMIST_LOCK=? WHERE
      // ID_INGE_CONFIG_INF_SIT_GRU=? AND OPTIMIST_LOCK=?, with five parameters.
      strSentence.append(" WHERE ID_INGE_CONFIG_INF_SIT_GRU=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      int iIndex = 1;

      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        // Binding follows the SET list's order and skip rules exactly; any mismatch sends later
        // values to the wrong columns.
        if (idIngeConfigInfSitGruModified) {
          if (this.idIngeConfigInfSitGruNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idIngeConfigInfSitGru);
          }

          iIndex++;
        }
        if (idSecuencialElementosModified) {
          if (this.idSecuencialElementosNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idSecuencialElementos);
          }

          iIndex++;
        }
        if (idTipoRestoCtpbModified) {
          if (this.idTipoRestoCtpbNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idTipoRestoCtpb);
          }

          iIndex++;
        }
        if (idTipoRestoCtpnModified) {
          if (this.idTipoRestoCtpnNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idTipoRestoCtpn);
          }

          iIndex++;
        }
        if (codMedidaPeModified) {
          if (this.codMedidaPeNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, codMedidaPe);
          }

          iIndex++;
        }
        if (createDateModified) {
          if (this.createDateNull) {
            psUpdate.setNull(iIndex, Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
          }

          iIndex++;
        }
        if (updateDateModified) {
          if (this.updateDateNull) {
            psUpdate.setNull(iIndex, Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
          }

          iIndex++;
        }
        if (updateProgramModified) {
          if (this.updateProgramNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, updateProgram);
          }

          iIndex++;
        }
        if (updateUserModified) {
          if (this.updateUserNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, updateUser);
          }

          iIndex++;
        }
        if (idCausaVaporPlanifModified) {
          if (this.idCausaVaporPlanifNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idCausaVaporPlanif);
          }

          iIndex++;
        }
        if (idCausaVaporNoPlanifModified) {
          if (this.idCausaVaporNoPlanifNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idCausaVaporNoPlanif);
          }

          iIndex++;
        }
        if (idSecuencialElementosDerivModified) {
          if (this.idSecuencialElementosDerivNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idSecuencialElementosDeriv);
          }

          iIndex++;
        }
        if (codMedidaPihModified) {
          if (this.codMedidaPihNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, codMedidaPih);
          }

          iIndex++;
        }

        // The lock version cycles from 1 to 99
        if (optimistLock < 99) {
          // Example: lock 98 gives 99, and lock 99 gives 1. A lock of 0, as held when the column
          // was NULL or never loaded, gives 1.
          lNextOptimistLock = optimistLock + 1;
        } else {
          lNextOptimistLock = 1;
        }

        // The new lock fills the last SET placeholder, and the two WHERE placeholders follow it.
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // The WHERE clause uses the id field's current value. If the id was changed before this
        // call, the statement looks for a row that already carries the new id.
        psUpdate.setLong(iIndex, idIngeConfigInfSitGru);
        iIndex++;
        // The old lock goes in the WHERE clause. A row whose lock was advanced by another update
        // since this object read it no longer matches.
        psUpdate.setLong(iIndex, optimistLock);

        // Zero affected rows means no row has this id together with this lock value.
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException(
              "No rows updated in table CENOPE_INGE_CONFIG_INF_SIT_GRU");
        }
      } finally {
        if (psUpdate != null) {
          psUpdate.close();
        }

      }

      // The lock field advances only after success. After an exception, the object keeps its old
      // lock and its modified flags.
      this.setOptimistLock(lNextOptimistLock);
      this.resetModifiedFlags();
    }
    // Returns true whenever no exception was thrown, including when no statement ran.
    return true;
  }

  /**
   * Deletes the row matching the held id and lock, and throws GcgcCorruptedRegisterException when
   * no row has both.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idIngeConfigInfSitGru);
      iIndex++;
      ps.setLong(iIndex, optimistLock);

      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException(
            "No rows updated in table CENOPE_INGE_CONFIG_INF_SIT_GRU");
      }
    } finally {
      if (ps != null) {
        ps.close();
      }

    }
    // Field values stay in place. Every column is marked modified, so a later insert would write
    // the row out in full.
    setModifiedFlags();
    return true;
  }

  /**
   * Returns the row with the given id, or null if there is none.
   */
  public static CenopeIngeConfigInfSitGru read(Connection _connection, long _idIngeConfigInfSitGru)
      throws SQLException {
    // The object is created before the query and replaced by null when no row comes back.
    CenopeIngeConfigInfSitGru refCenopeIngeConfigInfSitGru = new CenopeIngeConfigInfSitGru();
    PreparedStatement ps = null;
    int iIndex = 1;

    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idIngeConfigInfSitGru);
    iIndex++;

    ResultSet rs = ps.executeQuery();

    // Only the first returned row is loaded into the object.
    if (rs.next()) {
      refCenopeIngeConfigInfSitGru.loadResultSet(rs);
    } else {
      refCenopeIngeConfigInfSitGru = null;
    }

    // Closing the statement also closes its result set, as JDBC specifies.
    ps.close();
    return refCenopeIngeConfigInfSitGru;
  }

  /**
   * Reads every column by name from the result set's current row. The result set must already be
   * positioned on a row, as it is in read, search and SQLIterator.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    idIngeConfigInfSitGru = _rs.getLong("ID_INGE_CONFIG_INF_SIT_GRU");
    // wasNull reports on the most recent getter call, so each null flag must be taken straight
    // after its value.
    idIngeConfigInfSitGruNull = _rs.wasNull();
    idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
    idSecuencialElementosNull = _rs.wasNull();
    idTipoRestoCtpb = _rs.getLong("ID_TIPO_RESTO_CTPB");
    idTipoRestoCtpbNull = _rs.wasNull();
    idTipoRestoCtpn = _rs.getLong("ID_TIPO_RESTO_CTPN");
    idTipoRestoCtpnNull = _rs.wasNull();
    codMedidaPe = _rs.getLong("COD_MEDIDA_PE");
    codMedidaPeNull = _rs.wasNull();
    // getDate is called twice when a value is present. The wasNull below then reports on the last
    // call, which still concerns CREATE_DATE. The value is copied into a new Date from its
    // millisecond count.
    if (_rs.getDate("CREATE_DATE") != null)
      createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
    else
      createDate = null;
    createDateNull = _rs.wasNull();
    if (_rs.getDate("UPDATE_DATE") != null)
      updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
    else
      updateDate = null;
    updateDateNull = _rs.wasNull();
    updateProgram = _rs.getString("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull();
    updateUser = _rs.getString("UPDATE_USER");
    updateUserNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    idCausaVaporPlanif = _rs.getLong("ID_CAUSA_VAPOR_PLANIF");
    idCausaVaporPlanifNull = _rs.wasNull();
    idCausaVaporNoPlanif = _rs.getLong("ID_CAUSA_VAPOR_NO_PLANIF");
    idCausaVaporNoPlanifNull = _rs.wasNull();
    idSecuencialElementosDeriv = _rs.getLong("ID_SECUENCIAL_ELEMENTOS_DERIV");
    idSecuencialElementosDerivNull = _rs.wasNull();
    codMedidaPih = _rs.getLong("COD_MEDIDA_PIH");
    codMedidaPihNull = _rs.wasNull();

    // Marks the loaded object as unchanged, so a following update sends only the columns set
    // afterwards, plus the update date and the lock.
    resetModifiedFlags();
  }

  /**
   * @return <CODE>Vector</CODE> of
   *         com.cydenex.ocen.operacion.persistence.CenopeIngeConfigInfSitGru
   */
  public static Vector search(Connection _connection, String _where, String _sort)
      throws SQLException {
    // The _where and _sort texts are inserted as given, and null or blank text drops the clause.
    // Example: _where "ID_SECUENCIAL_ELEMENTOS=5" with _sort "CREATE_DATE" gives SELECT * FROM
    // CENOPE_INGE_CONFIG_INF_SIT_GRU WHERE ID_SECUENCIAL_ELEMENTOS=5 ORDER BY CREATE_DATE, with
    // extra spaces.
    String query = "SELECT * FROM CENOPE_INGE_CONFIG_INF_SIT_GRU ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    if (_sort != null && _sort.trim().length() > 0) {
      query += " ORDER BY " + _sort + " ";
    }

    // A plain Statement is used because the SQL text changes with each call and has no
    // placeholders.
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopeIngeConfigInfSitGrues = new Vector();

    // Loads every matching row into memory before returning. When nothing matches, the result is
    // an empty Vector, not null.
    while (ls_rs.next()) {
      CenopeIngeConfigInfSitGru myCenopeIngeConfigInfSitGru = new CenopeIngeConfigInfSitGru();
      myCenopeIngeConfigInfSitGru.loadResultSet(ls_rs);
      myCenopeIngeConfigInfSitGrues.addElement(myCenopeIngeConfigInfSitGru);
    }

    ls_rs.close();
    myStatement.close();
    return myCenopeIngeConfigInfSitGrues;
  }

  /**
   * @return iterator over com.cydenex.ocen.operacion.persistence.CenopeIngeConfigInfSitGru;
   *         closing it also closes the statement
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
      throws SQLException {
    // Builds the same query text as search, under the same rules for blank or null arguments.
    String query = "SELECT * FROM CENOPE_INGE_CONFIG_INF_SIT_GRU ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    if (_sort != null && _sort.trim().length() > 0) {
      query += " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // The statement stays open after return, and rows are turned into objects one at a time as the
    // iterator advances. The caller must close the iterator to release the statement and its
    // result set.
    ISQLIterator itCenopeIngeConfigInfSitGrues = new SQLIterator(ls_rs);
    return itCenopeIngeConfigInfSitGrues;
  }

  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_CONFIG_INF_SIT_GRU ";

    // Text holding only spaces counts as absent, because of the trim.
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // COUNT(*) always returns exactly one row, so the result of next() is not tested.
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException {
    // _columnName is joined into the SQL text; the public sum methods pass only fixed column
    // names.
    String query =
        "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_CONFIG_INF_SIT_GRU ";

    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    // SUM over no rows, or over only NULL values, is SQL NULL, which getDouble returns as 0.0. An
    // empty match and a zero total therefore look the same.
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  private static Object functionByCriteria(Connection _connection, String _where,
      String _columnName, String _function) throws SQLException {
    // Both the function name and the column name are joined into the SQL text; maxByCriteria and
    // minByCriteria supply the function.
    String query = "SELECT " + _function + "(" + _columnName
        + ") AS CALCULATION FROM CENOPE_INGE_CONFIG_INF_SIT_GRU ";

    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;

    // The result stays null when no row comes back or the aggregate is SQL NULL, for example MAX
    // over no matching rows.
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");

      // BigDecimal results become Double, and Timestamp results become java.sql.Date built from
      // the same milliseconds, so the time is kept. Any other type is returned as the driver gave
      // it.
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
   * The column name comes from the caller, unlike the sum methods. The result type depends on the
   * column, after the conversions in functionByCriteria.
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
   * Takes the next value of the CENOPE_SEQ_INGE_CONFIG_INF_SIT sequence from the default
   * generator, passing this class's name, and stores it through the setter. The id is then marked
   * modified, so insert includes it.
   */
  public void newId(Connection _connection) throws SQLException {
    setIdIngeConfigInfSitGru(SequenceGeneratorManager.getInstance().getDefaultGenerator()
        .getSequence("CENOPE_SEQ_INGE_CONFIG_INF_SIT", getClass().getName(), _connection));
  }

  /**
   * Same as newId(Connection), using a connection taken from the pool.
   */
  public void newId() throws SQLException {
    // The pooled connection is handed back in the finally block, even when the sequence call
    // throws.
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      this.newId(conn);
    } finally {
      if (conn != null) {
        refPool.freeConnection(conn);
      }
    }
  }

  /**
   * Wraps the open result set from searchIterator and builds an object from each row on demand.
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      // Reads one row ahead, so hasNext answers from the flag without moving the cursor. An empty
      // result set makes hasNext false at once.
      ne = rs.next();
    }

    @Override
    public boolean hasNext() throws SQLException {
      return ne;
    }

    public Object next() throws SQLException {
      if (hasNext()) {
        CenopeIngeConfigInfSitGru myCenopeIngeConfigInfSitGru = new CenopeIngeConfigInfSitGru();
        // Loads the current row before advancing, so the returned object holds the row that
        // hasNext last reported.
        myCenopeIngeConfigInfSitGru.loadResultSet(rs);
        ne = rs.next();
        return myCenopeIngeConfigInfSitGru;
      }
      // Calling next after the last row throws NoSuchElementException instead of returning null.
      throw new NoSuchElementException();
    }

    @Override
    public void close() throws SQLException {
      // The statement is fetched before the result set is closed, because JDBC methods on a closed
      // result set throw SQLException.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

}

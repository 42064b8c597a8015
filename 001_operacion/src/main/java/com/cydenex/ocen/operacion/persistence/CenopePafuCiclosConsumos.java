/*
 * Maps one row of the CENOPE_PAFU_CICLOS_CONSUMOS table to an object with one field per column,
 * and reads and writes that row over JDBC. Each column keeps its value, a null flag and a modified
 * flag, and insert and update build their SQL from the modified flags, so only columns touched
 * since the last load or save are written. An OPTIMIST_LOCK counter is set to 1 on insert,
 * advanced on each update, and checked in the WHERE clause of update and delete, so a stale object
 * gets GcgcCorruptedRegisterException instead of overwriting. Static helpers run searches, counts,
 * sums and MIN/MAX over the table with a caller-supplied WHERE fragment, and newId takes the key
 * from a sequence.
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

/**
 * There is no declared constructor, so a new instance starts with every column null and
 * unmodified; read, search, searchIterator and copy are the shown ways to get filled instances.
 */
public class CenopePafuCiclosConsumos
{
  // Sentencia para insertar todos los campos.
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_CICLOS_CONSUMOS" +
  "(ID_PAFU_CONSUMO,UPDATE_USER,UPDATE_DATE,CREATE_DATE,UPDATE_PROGRAM," +
  "ID_PAFU_TIPO_ARRANQUE,CONS_GAS_PC,CONS_GAS_MT,CONS_ELECT,TIEMPO_A1,ENERGIA_A1," +
  "TIEMPO_A2,ENERGIA_A2,OPTIMIST_LOCK) VALUES" +
  "(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  // Sentencia para borrar una sola fila.
  private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_CICLOS_CONSUMOS WHERE " +
  "ID_PAFU_CONSUMO=? AND OPTIMIST_LOCK=?";
  // Sentencia para obtener una fila concreta.
  private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_CICLOS_CONSUMOS WHERE " +
  "ID_PAFU_CONSUMO=?";

  /**
   * Each column is held as three fields: the value, a Null flag and a Modified flag, and every
   * setter, null-setter and loadResultSet keeps all three in step.
   */
  private long idPafuConsumo;
  /**
   * Null flags start true, so a column never set or loaded is treated as SQL NULL by insertAll and
   * by copy.
   */
  private boolean idPafuConsumoNull = true;
  /**
   * Modified flags decide which columns insert and update put in their SQL; they start false and
   * are cleared again by resetModifiedFlags after each load or successful save.
   */
  private boolean idPafuConsumoModified = false;
  private String updateUser;
  private boolean updateUserNull = true;
  private boolean updateUserModified = false;
  /**
   * Version counter for optimistic locking; insert sets it to 1, update moves it forward and
   * delete and update compare the database value against it.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private Date updateDate;
  private boolean updateDateNull = true;
  private boolean updateDateModified = false;
  private Date createDate;
  private boolean createDateNull = true;
  private boolean createDateModified = false;
  private String updateProgram;
  private boolean updateProgramNull = true;
  private boolean updateProgramModified = false;
  private long idPafuTipoArranque;
  private boolean idPafuTipoArranqueNull = true;
  private boolean idPafuTipoArranqueModified = false;
  private double consGasPc;
  private boolean consGasPcNull = true;
  private boolean consGasPcModified = false;
  private double consGasMt;
  private boolean consGasMtNull = true;
  private boolean consGasMtModified = false;
  private double consElect;
  private boolean consElectNull = true;
  private boolean consElectModified = false;
  private double tiempoA1;
  private boolean tiempoA1Null = true;
  private boolean tiempoA1Modified = false;
  private double energiaA1;
  private boolean energiaA1Null = true;
  private boolean energiaA1Modified = false;
  private double tiempoA2;
  private boolean tiempoA2Null = true;
  private boolean tiempoA2Modified = false;
  private double energiaA2;
  private boolean energiaA2Null = true;
  private boolean energiaA2Modified = false;

  /**
   * Returns 0 both for a stored 0 and for a null key, so isNullIdPafuConsumo is the way to tell
   * them apart.
   */
  public long getIdPafuConsumo()
  { return idPafuConsumo; }


  /**
   * Marks the column as modified and non-null, so the next insert or update writes this value.
   */
  public void setIdPafuConsumo(long _idPafuConsumo)
  {
    idPafuConsumo = _idPafuConsumo;
    idPafuConsumoModified = true;
    idPafuConsumoNull = false;
  }


  /**
   * Stores 0 in the primitive but sets the Null flag, so insert and update bind SQL NULL rather
   * than 0.
   */
  public void setNullIdPafuConsumo()
  {
    idPafuConsumo = 0;
    idPafuConsumoModified = true;
    idPafuConsumoNull = true;
  }


  /**
   * Delegates to sumByCriteria; the result is 0 when no row matches, because getDouble returns 0
   * for the SQL NULL that SUM gives over an empty set.
   */
  public static double sumIdPafuConsumo(Connection _connection, String _where) throws SQLException
  { return sumByCriteria(_connection, _where, "ID_PAFU_CONSUMO"); }


  public boolean isNullIdPafuConsumo()
  { return idPafuConsumoNull; }


  /**
   * Never returns null: both a null field and the literal text "null" come back as an empty
   * string, so isNullUpdateUser is needed to know whether the column is really null.
   */
  public String getUpdateUser()
  {
    if(updateUser == null) {
      return "";
    }
    if(updateUser.equals("null")) {
      return "";
    }
    return updateUser;
  }


  /**
   * A null argument is accepted and sets the Null flag, the same as setNullUpdateUser.
   */
  public void setUpdateUser(String _updateUser)
  {
    updateUser = _updateUser;
    updateUserModified = true;
    updateUserNull = updateUser == null;
  }


  public void setNullUpdateUser()
  {
    updateUser = null;
    updateUserModified = true;
    updateUserNull = true;
  }


  public boolean isNullUpdateUser()
  { return updateUserNull; }


  public long getOptimistLock()
  { return optimistLock; }


  /**
   * Called by insert, insertAll and update to record the lock value now in the database; setting
   * it by hand marks the column modified but does not by itself make update issue a statement.
   */
  public void setOptimistLock(long _optimistLock)
  {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }


  public void setNullOptimistLock()
  {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }


  /**
   * Sums the lock counters of the matching rows; like the other sum methods it gives 0 when
   * nothing matches.
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
  { return sumByCriteria(_connection, _where, "OPTIMIST_LOCK"); }


  public boolean isNullOptimistLock()
  { return optimistLockNull; }


  /**
   * Returns the stored Date object itself, or null when the column is null.
   */
  public Date getUpdateDate()
  { return updateDate; }


  /**
   * The value passes through SQLLanguageHelper.simpleDateWithoutTime before storing, and the Null
   * flag follows that helper's result rather than the argument.
   */
  public void setUpdateDate(Date _updateDate)
  {
    updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
    updateDateModified = true;
    updateDateNull = updateDate == null;
  }


  /**
   * Stores the given Date as is, without the helper used by setUpdateDate; copy uses this variant
   * so the copied value is kept unchanged.
   */
  public void setUpdateDateExtended(Date _updateDate)
  {
    updateDate = _updateDate;
    updateDateModified = true;
    updateDateNull = updateDate == null;
  }


  public void setNullUpdateDate()
  {
    updateDate = null;
    updateDateModified = true;
    updateDateNull = true;
  }


  public boolean isNullUpdateDate()
  { return updateDateNull; }


  public Date getCreateDate()
  { return createDate; }


  /**
   * Same pattern as setUpdateDate: the helper's result is stored and decides the Null flag.
   */
  public void setCreateDate(Date _createDate)
  {
    createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
    createDateModified = true;
    createDateNull = createDate == null;
  }


  /**
   * Stores the Date unchanged; used by copy.
   */
  public void setCreateDateExtended(Date _createDate)
  {
    createDate = _createDate;
    createDateModified = true;
    createDateNull = createDate == null;
  }


  public void setNullCreateDate()
  {
    createDate = null;
    createDateModified = true;
    createDateNull = true;
  }


  public boolean isNullCreateDate()
  { return createDateNull; }


  /**
   * Like getUpdateUser, maps null and the literal text "null" to an empty string.
   */
  public String getUpdateProgram()
  {
    if(updateProgram == null) {
      return "";
    }
    if(updateProgram.equals("null")) {
      return "";
    }
    return updateProgram;
  }


  public void setUpdateProgram(String _updateProgram)
  {
    updateProgram = _updateProgram;
    updateProgramModified = true;
    updateProgramNull = updateProgram == null;
  }


  public void setNullUpdateProgram()
  {
    updateProgram = null;
    updateProgramModified = true;
    updateProgramNull = true;
  }


  public boolean isNullUpdateProgram()
  { return updateProgramNull; }


  /**
   * Returns 0 when the column is null; check isNullIdPafuTipoArranque to tell the cases apart.
   */
  public long getIdPafuTipoArranque()
  { return idPafuTipoArranque; }


  public void setIdPafuTipoArranque(long _idPafuTipoArranque)
  {
    idPafuTipoArranque = _idPafuTipoArranque;
    idPafuTipoArranqueModified = true;
    idPafuTipoArranqueNull = false;
  }


  public void setNullIdPafuTipoArranque()
  {
    idPafuTipoArranque = 0;
    idPafuTipoArranqueModified = true;
    idPafuTipoArranqueNull = true;
  }


  public static double sumIdPafuTipoArranque(Connection _connection, String _where) throws SQLException
  { return sumByCriteria(_connection, _where, "ID_PAFU_TIPO_ARRANQUE"); }


  public boolean isNullIdPafuTipoArranque()
  { return idPafuTipoArranqueNull; }


  /**
   * Each double getter returns 0 when its column is null, since the null-setters and loadResultSet
   * leave 0 in the primitive.
   */
  public double getConsGasPc()
  { return consGasPc; }


  public void setConsGasPc(double _consGasPc)
  {
    consGasPc = _consGasPc;
    consGasPcModified = true;
    consGasPcNull = false;
  }


  public void setNullConsGasPc()
  {
    consGasPc = 0;
    consGasPcModified = true;
    consGasPcNull = true;
  }


  /**
   * Sum over the matching rows; SQL NULL values are left out by SUM and an empty match gives 0.
   */
  public static double sumConsGasPc(Connection _connection, String _where) throws SQLException
  { return sumByCriteria(_connection, _where, "CONS_GAS_PC"); }


  public boolean isNullConsGasPc()
  { return consGasPcNull; }


  public double getConsGasMt()
  { return consGasMt; }


  public void setConsGasMt(double _consGasMt)
  {
    consGasMt = _consGasMt;
    consGasMtModified = true;
    consGasMtNull = false;
  }


  public void setNullConsGasMt()
  {
    consGasMt = 0;
    consGasMtModified = true;
    consGasMtNull = true;
  }


  public static double sumConsGasMt(Connection _connection, String _where) throws SQLException
  { return sumByCriteria(_connection, _where, "CONS_GAS_MT"); }


  public boolean isNullConsGasMt()
  { return consGasMtNull; }


  public double getConsElect()
  { return consElect; }


  public void setConsElect(double _consElect)
  {
    consElect = _consElect;
    consElectModified = true;
    consElectNull = false;
  }


  public void setNullConsElect()
  {
    consElect = 0;
    consElectModified = true;
    consElectNull = true;
  }


  public static double sumConsElect(Connection _connection, String _where) throws SQLException
  { return sumByCriteria(_connection, _where, "CONS_ELECT"); }


  public boolean isNullConsElect()
  { return consElectNull; }


  public double getTiempoA1()
  { return tiempoA1; }


  public void setTiempoA1(double _tiempoA1)
  {
    tiempoA1 = _tiempoA1;
    tiempoA1Modified = true;
    tiempoA1Null = false;
  }


  public void setNullTiempoA1()
  {
    tiempoA1 = 0;
    tiempoA1Modified = true;
    tiempoA1Null = true;
  }


  public static double sumTiempoA1(Connection _connection, String _where) throws SQLException
  { return sumByCriteria(_connection, _where, "TIEMPO_A1"); }


  public boolean isNullTiempoA1()
  { return tiempoA1Null; }


  public double getEnergiaA1()
  { return energiaA1; }


  public void setEnergiaA1(double _energiaA1)
  {
    energiaA1 = _energiaA1;
    energiaA1Modified = true;
    energiaA1Null = false;
  }


  public void setNullEnergiaA1()
  {
    energiaA1 = 0;
    energiaA1Modified = true;
    energiaA1Null = true;
  }


  public static double sumEnergiaA1(Connection _connection, String _where) throws SQLException
  { return sumByCriteria(_connection, _where, "ENERGIA_A1"); }


  public boolean isNullEnergiaA1()
  { return energiaA1Null; }


  public double getTiempoA2()
  { return tiempoA2; }


  public void setTiempoA2(double _tiempoA2)
  {
    tiempoA2 = _tiempoA2;
    tiempoA2Modified = true;
    tiempoA2Null = false;
  }


  public void setNullTiempoA2()
  {
    tiempoA2 = 0;
    tiempoA2Modified = true;
    tiempoA2Null = true;
  }


  public static double sumTiempoA2(Connection _connection, String _where) throws SQLException
  { return sumByCriteria(_connection, _where, "TIEMPO_A2"); }


  public boolean isNullTiempoA2()
  { return tiempoA2Null; }


  public double getEnergiaA2()
  { return energiaA2; }


  public void setEnergiaA2(double _energiaA2)
  {
    energiaA2 = _energiaA2;
    energiaA2Modified = true;
    energiaA2Null = false;
  }


  public void setNullEnergiaA2()
  {
    energiaA2 = 0;
    energiaA2Modified = true;
    energiaA2Null = true;
  }


  public static double sumEnergiaA2(Connection _connection, String _where) throws SQLException
  { return sumByCriteria(_connection, _where, "ENERGIA_A2"); }


  public boolean isNullEnergiaA2()
  { return energiaA2Null; }


  /**
   * Builds a new object column by column through the public setters, so every Modified flag in the
   * copy ends up true and an insert of the copy writes all columns, including nulls.
   */
  public CenopePafuCiclosConsumos copy()
  {
    CenopePafuCiclosConsumos newObj = new CenopePafuCiclosConsumos();
    
    if(idPafuConsumoNull)
      newObj.setNullIdPafuConsumo();
    else
      newObj.setIdPafuConsumo(getIdPafuConsumo());
    // getUpdateUser is used here, so a stored text "null" reaches the copy as an empty string, not
    // as "null".
    if(updateUserNull)
      newObj.setNullUpdateUser();
    else
      newObj.setUpdateUser(getUpdateUser());
    if(optimistLockNull)
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(getOptimistLock());
    // Date objects are passed by reference, so the copy and this object share the same Date
    // instances.
    if(updateDateNull)
      newObj.setNullUpdateDate();
    else
      newObj.setUpdateDateExtended(getUpdateDate());
    if(createDateNull)
      newObj.setNullCreateDate();
    else
      newObj.setCreateDateExtended(getCreateDate());
    if(updateProgramNull)
      newObj.setNullUpdateProgram();
    else
      newObj.setUpdateProgram(getUpdateProgram());
    if(idPafuTipoArranqueNull)
      newObj.setNullIdPafuTipoArranque();
    else
      newObj.setIdPafuTipoArranque(getIdPafuTipoArranque());
    if(consGasPcNull)
      newObj.setNullConsGasPc();
    else
      newObj.setConsGasPc(getConsGasPc());
    if(consGasMtNull)
      newObj.setNullConsGasMt();
    else
      newObj.setConsGasMt(getConsGasMt());
    if(consElectNull)
      newObj.setNullConsElect();
    else
      newObj.setConsElect(getConsElect());
    if(tiempoA1Null)
      newObj.setNullTiempoA1();
    else
      newObj.setTiempoA1(getTiempoA1());
    if(energiaA1Null)
      newObj.setNullEnergiaA1();
    else
      newObj.setEnergiaA1(getEnergiaA1());
    if(tiempoA2Null)
      newObj.setNullTiempoA2();
    else
      newObj.setTiempoA2(getTiempoA2());
    if(energiaA2Null)
      newObj.setNullEnergiaA2();
    else
      newObj.setEnergiaA2(getEnergiaA2());
    return newObj;
  }


  /**
   * Called after a successful insert, insertAll and update and at the end of loadResultSet, so the
   * object then counts as matching the database row.
   */
  protected void resetModifiedFlags()
  {
    idPafuConsumoModified = false;
    updateUserModified = false;
    optimistLockModified = false;
    updateDateModified = false;
    createDateModified = false;
    updateProgramModified = false;
    idPafuTipoArranqueModified = false;
    consGasPcModified = false;
    consGasMtModified = false;
    consElectModified = false;
    tiempoA1Modified = false;
    energiaA1Modified = false;
    tiempoA2Modified = false;
    energiaA2Modified = false;
  }


  /**
   * Called after a successful delete, marking every column modified so that a later insert writes
   * the whole row again.
   */
  protected void setModifiedFlags()
  {
    idPafuConsumoModified = true;
    updateUserModified = true;
    optimistLockModified = true;
    updateDateModified = true;
    createDateModified = true;
    updateProgramModified = true;
    idPafuTipoArranqueModified = true;
    consGasPcModified = true;
    consGasMtModified = true;
    consElectModified = true;
    tiempoA1Modified = true;
    energiaA1Modified = true;
    tiempoA2Modified = true;
    energiaA2Modified = true;
  }


  /**
   * Builds an INSERT naming only the modified columns plus OPTIMIST_LOCK, binds their values in
   * the same order and always returns true; errors come out as SQLException.
   */
  public boolean insert(Connection _connection) throws SQLException
  {
    StringBuffer strColumns = new StringBuffer(208);
    StringBuffer strValues = new StringBuffer(42);
    // Separator placed before each column: a space before the first one, then a comma, so the
    // lists never start with a comma.
    char cFirstTime = ' ';

    // For example, with only idPafuConsumo and consElect modified, the lists become
    // "ID_PAFU_CONSUMO","CONS_ELECT","OPTIMIST_LOCK" and ?,?,?, and the values are bound at
    // indexes 1, 2 and 3.
    if(idPafuConsumoModified) {
      strColumns.append(cFirstTime).append('"').append("ID_PAFU_CONSUMO").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(updateUserModified) {
      strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(updateDateModified) {
      strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(createDateModified) {
      strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(updateProgramModified) {
      strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(idPafuTipoArranqueModified) {
      strColumns.append(cFirstTime).append('"').append("ID_PAFU_TIPO_ARRANQUE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(consGasPcModified) {
      strColumns.append(cFirstTime).append('"').append("CONS_GAS_PC").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(consGasMtModified) {
      strColumns.append(cFirstTime).append('"').append("CONS_GAS_MT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(consElectModified) {
      strColumns.append(cFirstTime).append('"').append("CONS_ELECT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(tiempoA1Modified) {
      strColumns.append(cFirstTime).append('"').append("TIEMPO_A1").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(energiaA1Modified) {
      strColumns.append(cFirstTime).append('"').append("ENERGIA_A1").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(tiempoA2Modified) {
      strColumns.append(cFirstTime).append('"').append("TIEMPO_A2").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(energiaA2Modified) {
      strColumns.append(cFirstTime).append('"').append("ENERGIA_A2").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is always inserted, whatever its Modified flag, so even an object with nothing
    // modified produces a valid one-column INSERT.
    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime = ',';
    // The number only sets the starting capacity of the buffer; StringBuffer grows as needed.
    StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PAFU_CICLOS_CONSUMOS").append("(").append(strColumns).
      append(") VALUES (").append(strValues).append(")");

    PreparedStatement ps = null;
    // The binding blocks below must check the same Modified flags in the same order as the list
    // building above, or parameters land in the wrong columns.
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      if(idPafuConsumoModified) {
        if(idPafuConsumoNull)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, idPafuConsumo);
        iIndex++;
      }
      if(updateUserModified) {
        if(updateUserNull)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, updateUser);
        iIndex++;
      }
      if(updateDateModified) {
        // The Date is bound as a Timestamp built from its milliseconds, so any time part it holds
        // is sent along.
        if(updateDateNull)
          ps.setNull(iIndex, Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
        iIndex++;
      }
      if(createDateModified) {
        if(createDateNull)
          ps.setNull(iIndex, Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
        iIndex++;
      }
      if(updateProgramModified) {
        if(updateProgramNull)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, updateProgram);
        iIndex++;
      }
      if(idPafuTipoArranqueModified) {
        if(idPafuTipoArranqueNull)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, idPafuTipoArranque);
        iIndex++;
      }
      if(consGasPcModified) {
        if(consGasPcNull)
          ps.setNull(iIndex, Types.DOUBLE);
        else
          ps.setDouble(iIndex, consGasPc);
        iIndex++;
      }
      if(consGasMtModified) {
        if(consGasMtNull)
          ps.setNull(iIndex, Types.DOUBLE);
        else
          ps.setDouble(iIndex, consGasMt);
        iIndex++;
      }
      if(consElectModified) {
        if(consElectNull)
          ps.setNull(iIndex, Types.DOUBLE);
        else
          ps.setDouble(iIndex, consElect);
        iIndex++;
      }
      if(tiempoA1Modified) {
        if(tiempoA1Null)
          ps.setNull(iIndex, Types.DOUBLE);
        else
          ps.setDouble(iIndex, tiempoA1);
        iIndex++;
      }
      if(energiaA1Modified) {
        if(energiaA1Null)
          ps.setNull(iIndex, Types.DOUBLE);
        else
          ps.setDouble(iIndex, energiaA1);
        iIndex++;
      }
      if(tiempoA2Modified) {
        if(tiempoA2Null)
          ps.setNull(iIndex, Types.DOUBLE);
        else
          ps.setDouble(iIndex, tiempoA2);
        iIndex++;
      }
      if(energiaA2Modified) {
        if(energiaA2Null)
          ps.setNull(iIndex, Types.DOUBLE);
        else
          ps.setDouble(iIndex, energiaA2);
        iIndex++;
      }
      // The last placeholder is always OPTIMIST_LOCK, and a new row always starts with lock value
      // 1.
      ps.setLong(iIndex, 1);
      // The object's lock is set before executeUpdate, so if the insert fails the object already
      // holds 1 with its lock marked modified, while the other flags stay as they were.
      setOptimistLock(1);
      ps.executeUpdate();
    }
    finally {
      if(ps != null)
        ps.close();
    }
    // Reached only when executeUpdate did not throw, so the Modified flags are cleared only after
    // a successful insert.
    resetModifiedFlags();
    return true;
  }


  /**
   * Writes every column with the fixed SQL_INSERT_ALL statement, ignoring the Modified flags, and
   * returns true.
   */
  public boolean insertAll(Connection _connection) throws SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      // Here the Null flag alone decides: any column never set is inserted as SQL NULL.
      if(idPafuConsumoNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, idPafuConsumo);
      iIndex++;
      if(updateUserNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, updateUser);
      iIndex++;
      if(updateDateNull)
        ps.setNull(iIndex, Types.DATE);
      else
        ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
      iIndex++;
      if(createDateNull)
        ps.setNull(iIndex, Types.DATE);
      else
        ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
      iIndex++;
      if(updateProgramNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, updateProgram);
      iIndex++;
      if(idPafuTipoArranqueNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, idPafuTipoArranque);
      iIndex++;
      if(consGasPcNull)
        ps.setNull(iIndex, Types.DOUBLE);
      else
        ps.setDouble(iIndex, consGasPc);
      iIndex++;
      if(consGasMtNull)
        ps.setNull(iIndex, Types.DOUBLE);
      else
        ps.setDouble(iIndex, consGasMt);
      iIndex++;
      if(consElectNull)
        ps.setNull(iIndex, Types.DOUBLE);
      else
        ps.setDouble(iIndex, consElect);
      iIndex++;
      if(tiempoA1Null)
        ps.setNull(iIndex, Types.DOUBLE);
      else
        ps.setDouble(iIndex, tiempoA1);
      iIndex++;
      if(energiaA1Null)
        ps.setNull(iIndex, Types.DOUBLE);
      else
        ps.setDouble(iIndex, energiaA1);
      iIndex++;
      if(tiempoA2Null)
        ps.setNull(iIndex, Types.DOUBLE);
      else
        ps.setDouble(iIndex, tiempoA2);
      iIndex++;
      if(energiaA2Null)
        ps.setNull(iIndex, Types.DOUBLE);
      else
        ps.setDouble(iIndex, energiaA2);
      iIndex++;
      // As in insert, the new row's lock is always 1, bound to the fourteenth placeholder.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();
    }
    finally {
      if(ps != null)
        ps.close();
    }
    resetModifiedFlags();
    return true;
  }


  /**
   * Builds an UPDATE with one SET entry per modified column plus OPTIMIST_LOCK, guarded by the key
   * and the current lock value; returns true, including when nothing was modified and no statement
   * ran.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(236);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // Holds the lock value written by this update; it is computed just before binding from the
    // current optimistLock.
    long lNextOptimistLock = 1;

    // For example, with optimistLock 5 and only consGasPc modified, the statement is SET
    // CONS_GAS_PC=?,OPTIMIST_LOCK=? WHERE ID_PAFU_CONSUMO=? AND OPTIMIST_LOCK=?, bound as
    // consGasPc, 6, the key and 5.
    if(idPafuConsumoModified) {
      strSet.append(cFirstTime)
        .append("ID_PAFU_CONSUMO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(updateUserModified) {
      strSet.append(cFirstTime)
        .append("UPDATE_USER").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(updateDateModified) {
      strSet.append(cFirstTime)
        .append("UPDATE_DATE").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(createDateModified) {
      strSet.append(cFirstTime)
        .append("CREATE_DATE").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(updateProgramModified) {
      strSet.append(cFirstTime)
        .append("UPDATE_PROGRAM").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(idPafuTipoArranqueModified) {
      strSet.append(cFirstTime)
        .append("ID_PAFU_TIPO_ARRANQUE").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(consGasPcModified) {
      strSet.append(cFirstTime)
        .append("CONS_GAS_PC").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(consGasMtModified) {
      strSet.append(cFirstTime)
        .append("CONS_GAS_MT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(consElectModified) {
      strSet.append(cFirstTime)
        .append("CONS_ELECT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(tiempoA1Modified) {
      strSet.append(cFirstTime)
        .append("TIEMPO_A1").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(energiaA1Modified) {
      strSet.append(cFirstTime)
        .append("ENERGIA_A1").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(tiempoA2Modified) {
      strSet.append(cFirstTime)
        .append("TIEMPO_A2").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(energiaA2Modified) {
      strSet.append(cFirstTime)
        .append("ENERGIA_A2").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // The lock entry is always appended; when any column was modified the separator is already a
    // comma, and when none was the statement is never built.
    strSet.append(cFirstTime)
      .append("OPTIMIST_LOCK").append("=?");

    // hasColumnToUpdate ignores optimistLockModified, so an object whose only change is its lock
    // sends nothing to the database and keeps its flags.
    if(hasColumnToUpdate) {
      // The number only sets the starting capacity of the buffer.
      StringBuffer strSentence = new StringBuffer(83 + strSet.length());
      strSentence.append("UPDATE CENOPE_PAFU_CICLOS_CONSUMOS SET ").append(strSet).
        append(" WHERE ") .append("ID_PAFU_CONSUMO=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if(idPafuConsumoModified) {
          if(idPafuConsumoNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, idPafuConsumo);
          iIndex++;
        }
        if(updateUserModified) {
          if(updateUserNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, updateUser);
          iIndex++;
        }
        if(updateDateModified) {
          if(updateDateNull)
            psUpdate.setNull(iIndex, Types.DATE);
          else
            psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
          iIndex++;
        }
        if(createDateModified) {
          if(createDateNull)
            psUpdate.setNull(iIndex, Types.DATE);
          else
            psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
          iIndex++;
        }
        if(updateProgramModified) {
          if(updateProgramNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, updateProgram);
          iIndex++;
        }
        if(idPafuTipoArranqueModified) {
          if(idPafuTipoArranqueNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, idPafuTipoArranque);
          iIndex++;
        }
        if(consGasPcModified) {
          if(consGasPcNull)
            psUpdate.setNull(iIndex, Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex, consGasPc);
          iIndex++;
        }
        if(consGasMtModified) {
          if(consGasMtNull)
            psUpdate.setNull(iIndex, Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex, consGasMt);
          iIndex++;
        }
        if(consElectModified) {
          if(consElectNull)
            psUpdate.setNull(iIndex, Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex, consElect);
          iIndex++;
        }
        if(tiempoA1Modified) {
          if(tiempoA1Null)
            psUpdate.setNull(iIndex, Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex, tiempoA1);
          iIndex++;
        }
        if(energiaA1Modified) {
          if(energiaA1Null)
            psUpdate.setNull(iIndex, Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex, energiaA1);
          iIndex++;
        }
        if(tiempoA2Modified) {
          if(tiempoA2Null)
            psUpdate.setNull(iIndex, Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex, tiempoA2);
          iIndex++;
        }
        if(energiaA2Modified) {
          if(energiaA2Null)
            psUpdate.setNull(iIndex, Types.DOUBLE);
          else
            psUpdate.setDouble(iIndex, energiaA2);
          iIndex++;
        }
        
        // El bloqueo optimista cicla entre 1 y 99.
        if(optimistLock < 99)
          lNextOptimistLock = optimistLock + 1;
        else
          lNextOptimistLock = 1;
        // New lock value, following the cycle in the comment above: 98 becomes 99, 99 becomes 1,
        // and an unset lock of 0 becomes 1.
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // The WHERE parameters come last: the key from the field, then the lock value this object
        // read or last wrote.
        psUpdate.setLong(iIndex, idPafuConsumo);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        // Zero rows means no row has this key with this lock value, for instance because another
        // writer advanced the lock; the exception leaves this object's lock and flags as they
        // were.
        if(psUpdate.executeUpdate() == 0)
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CICLOS_CONSUMOS");
      }
      finally {
        if(psUpdate != null)
          psUpdate.close();
      }
      // Only after a row was updated does the object take the new lock value, keeping it equal to
      // the database so the next update or delete matches.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }


  /**
   * Deletes the row by key and lock value, using only those two fields, and returns true.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps  = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idPafuConsumo);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      // No deleted row, because the key is absent or the lock no longer matches, raises
      // GcgcCorruptedRegisterException; the object is left unchanged.
      if(ps.executeUpdate() == 0)
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CICLOS_CONSUMOS");
    }
    finally {
      if(ps != null)
        ps.close();
    }
    // The object still holds the row's values, now all marked modified, so calling insert
    // afterwards would recreate the full row.
    setModifiedFlags();
    return true;
  }


  /**
   * Looks the row up by key and returns a loaded object with clean Modified flags, or null when no
   * row has that key.
   */
  public static CenopePafuCiclosConsumos read(Connection _connection, long _idPafuConsumo) throws SQLException
  {
    CenopePafuCiclosConsumos refCenopePafuCiclosConsumos = new CenopePafuCiclosConsumos();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idPafuConsumo);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    // Only the first row is read; the key is expected to match at most one row.
    if(rs.next())
      refCenopePafuCiclosConsumos.loadResultSet(rs);
    else
      refCenopePafuCiclosConsumos = null;
    ps.close();
    return refCenopePafuCiclosConsumos;
  }


  /**
   * Copies every column of the result set's current row into the fields by column name, sets each
   * Null flag from wasNull, then clears all Modified flags.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException
  {
    idPafuConsumo = _rs.getLong("ID_PAFU_CONSUMO");
    idPafuConsumoNull = _rs.wasNull();
    updateUser = _rs.getString("UPDATE_USER");
    updateUserNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    // getDate is called twice when the value is present; the second result is wrapped in a new
    // java.sql.Date built from its milliseconds.
    if(_rs.getDate("UPDATE_DATE") != null)
      updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
    else
      updateDate = null;
    // wasNull refers to the last getDate call above, which reads the same column, so the flag
    // matches that column.
    updateDateNull = _rs.wasNull();
    if(_rs.getDate("CREATE_DATE") != null)
      createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
    else
      createDate = null;
    createDateNull = _rs.wasNull();
    updateProgram = _rs.getString("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull();
    idPafuTipoArranque = _rs.getLong("ID_PAFU_TIPO_ARRANQUE");
    idPafuTipoArranqueNull = _rs.wasNull();
    consGasPc = _rs.getDouble("CONS_GAS_PC");
    consGasPcNull = _rs.wasNull();
    consGasMt = _rs.getDouble("CONS_GAS_MT");
    consGasMtNull = _rs.wasNull();
    consElect = _rs.getDouble("CONS_ELECT");
    consElectNull = _rs.wasNull();
    tiempoA1 = _rs.getDouble("TIEMPO_A1");
    tiempoA1Null = _rs.wasNull();
    energiaA1 = _rs.getDouble("ENERGIA_A1");
    energiaA1Null = _rs.wasNull();
    tiempoA2 = _rs.getDouble("TIEMPO_A2");
    tiempoA2Null = _rs.wasNull();
    energiaA2 = _rs.getDouble("ENERGIA_A2");
    energiaA2Null = _rs.wasNull();
    // The loaded object now counts as unchanged, so an update right after loading sends nothing.
    resetModifiedFlags();
  }


  /**
   * Runs SELECT * with the given WHERE and ORDER BY fragments, each inserted into the SQL text
   * exactly as given, and loads every row into its own object.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
  {
    String query = "SELECT * FROM CENOPE_PAFU_CICLOS_CONSUMOS ";
    // Blank or null fragments are skipped, so search(conn, null, null) returns the whole table in
    // database order.
    if((_where != null) && (_where.trim().length() > 0))
      query += "WHERE " + _where + " ";
    if((_sort != null) && (_sort.trim().length() > 0))
      query += " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // The Vector is empty, not null, when no row matches; the result set and statement are closed
    // before returning.
    Vector myCenopePafuCiclosConsumoses = new Vector();
    while (ls_rs.next()) {
      CenopePafuCiclosConsumos myCenopePafuCiclosConsumos = new CenopePafuCiclosConsumos();
      myCenopePafuCiclosConsumos.loadResultSet(ls_rs);
      myCenopePafuCiclosConsumoses.addElement(myCenopePafuCiclosConsumos);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopePafuCiclosConsumoses;
  }


  /**
   * Same query building as search, but rows are loaded lazily; the statement stays open until the
   * caller calls close on the returned iterator.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
  {
    String query = "SELECT * FROM CENOPE_PAFU_CICLOS_CONSUMOS ";
    if((_where != null) && (_where.trim().length() > 0))
      query += "WHERE " + _where + " ";
    if((_sort != null) && (_sort.trim().length() > 0))
      query += " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopePafuCiclosConsumoses = new SQLIterator(ls_rs);
    return itCenopePafuCiclosConsumoses;
  }


  /**
   * Reads one row ahead so that hasNext can answer without touching the result set.
   */
  protected static class SQLIterator implements ISQLIterator
  {
    ResultSet rs;
    /**
     * True while the result set sits on a row not yet handed out by next.
     */
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException
    {
      rs = _rs;
      // The first row is fetched in the constructor, so an empty result gives hasNext false at
      // once.
      ne = rs.next();
    }

    public boolean hasNext() throws SQLException
    { return ne; }

    /**
     * Loads the current row into a new object and only then advances, so each row is returned
     * exactly once; calling past the end throws NoSuchElementException.
     */
    public Object next() throws SQLException
    {
      if(hasNext()) {
        CenopePafuCiclosConsumos myCenopePafuCiclosConsumos = new CenopePafuCiclosConsumos();
        myCenopePafuCiclosConsumos.loadResultSet(rs);
        ne = rs.next();
        return myCenopePafuCiclosConsumos;
      }
      else {
        throw new NoSuchElementException();
      }
    }

    /**
     * Takes the statement from the result set before closing it, then closes both, which releases
     * what searchIterator left open.
     */
    public void close() throws SQLException
    {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }


  /**
   * COUNT(*) always yields one row, so the single next call is enough; the WHERE fragment is used
   * as given and a blank one counts the whole table.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CICLOS_CONSUMOS ";
    if((_where != null) && (_where.trim().length() > 0))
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
   * Shared by the sum methods; the column name is placed into the SQL text as given.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_CICLOS_CONSUMOS ";
    if((_where != null) && (_where.trim().length() > 0))
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    // SUM over no rows or only null values gives SQL NULL, which getDouble turns into 0.
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }


  /**
   * Runs the named aggregate over one column and returns its value, or null when there is no row
   * or the aggregate is null.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
  {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_CICLOS_CONSUMOS ";
    if((_where != null) && (_where.trim().length() > 0))
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    
    if(ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      // BigDecimal results become Double and Timestamp results become java.sql.Date; any other
      // type is returned as the driver gave it.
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
   * For example, maxByCriteria(conn, null, "CONS_ELECT") runs SELECT MAX(CONS_ELECT) AS
   * CALCULATION over the whole table.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  { return functionByCriteria(_connection, _where, _columnName, "MAX"); }


  /**
   * Same as maxByCriteria with MIN; the column name is any column of this table, passed as text.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  { return functionByCriteria(_connection, _where, _columnName, "MIN"); }
  
  
  /**
   * Asks the default sequence generator for a value of the cenope_seq_pafu_ciclos_consumo sequence
   * on the given connection and stores it with setIdPafuConsumo, so the key is marked modified and
   * non-null before insert.
   */
  public void newId(Connection _connection) throws SQLException
  {
    setIdPafuConsumo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("cenope_seq_pafu_ciclos_consumo", getClass().getName(), _connection));
  }
  
  
  /**
   * Variant without a connection: borrows one from the Pool singleton for the sequence call.
   */
  public void newId() throws SQLException
  {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    }
    finally {
      // The connection goes back to the pool in finally, also when the sequence call throws; if
      // getConnection itself fails, conn stays null and nothing is freed.
      if(conn != null)
        refPool.freeConnection(conn);
    }
  }


}

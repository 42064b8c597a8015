/*
 * Maps one row of the CENOPE_DELI_EQUIPO_ZT table to an object and runs the SQL that reads, writes
 * and aggregates it over a JDBC connection the caller supplies. Each column is held as a value
 * plus a Null flag and a Modified flag. Setters raise the Modified flag, and insert and update
 * build their column lists from those flags in one fixed column order that the binding code must
 * repeat. OPTIMIST_LOCK acts as a row version: insert stores 1, update advances it, and both
 * update and delete match on it, throwing GcgcCorruptedRegisterException when no row matched.
 * Loading from a ResultSet clears the Modified flags, delete raises them all, and the static
 * search, count, sum, min and max helpers paste the caller's WHERE and ORDER BY text into the
 * query.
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
 * A new instance starts with every column null and unmodified, so calling insert on it at once
 * writes only OPTIMIST_LOCK.
 */
public class CenopeDeliEquipoZt
{
  /**
   * The column order here must match the bind order in insertAll; OPTIMIST_LOCK is last, so it
   * takes the eleventh placeholder.
   */
  private static final String SQL_INSERT_ALL ="INSERT INTO CENOPE_DELI_EQUIPO_ZT(ID_DELI_EQUIPO_ZT,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_DELI_DESCARGOS,NUMERO,NOMBRE,EMPRESA,TELEFONO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
  /**
   * Both the key and the version the object last saw must match, so a row that another writer
   * changed since it was read is not deleted.
   */
  private static final String SQL_DELETE ="DELETE FROM CENOPE_DELI_EQUIPO_ZT WHERE ID_DELI_EQUIPO_ZT=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ   = "SELECT * FROM CENOPE_DELI_EQUIPO_ZT WHERE ID_DELI_EQUIPO_ZT=?";

  /**
   * Every column follows the same triple: the value, a Null flag telling whether the column is SQL
   * NULL, and a Modified flag telling insert and update to include it.
   */
  private long idDeliEquipoZt;
  /**
   * Starts true, so a fresh object reports the key as null until a setter, loadResultSet or newId
   * fills it.
   */
  private boolean idDeliEquipoZtNull = true;
  private boolean idDeliEquipoZtModified = false;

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
   * Row version kept in step with OPTIMIST_LOCK; update and delete send it in the WHERE clause,
   * and update cycles it through 1 to 99.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  private long idDeliDescargos;
  private boolean idDeliDescargosNull = true;
  private boolean idDeliDescargosModified = false;

  private long numero;
  private boolean numeroNull = true;
  private boolean numeroModified = false;

  private String nombre;
  private boolean nombreNull = true;
  private boolean nombreModified = false;

  private String empresa;
  private boolean empresaNull = true;
  private boolean empresaModified = false;

  private String telefono;
  private boolean telefonoNull = true;
  private boolean telefonoModified = false;

  public long getIdDeliEquipoZt()
  {
    return idDeliEquipoZt;

  }
  /**
   * Any value, 0 included, counts as non-null; only setNullIdDeliEquipoZt makes the column NULL.
   */
  public void setIdDeliEquipoZt(long _idDeliEquipoZt)
  {
    idDeliEquipoZt = _idDeliEquipoZt;
    idDeliEquipoZtModified = true;
    idDeliEquipoZtNull = false;
  }
  /**
   * Zeroes the value as well as flagging NULL, so getIdDeliEquipoZt returns 0 for a null key.
   */
  public void setNullIdDeliEquipoZt()
  {
    idDeliEquipoZt = 0;
    idDeliEquipoZtModified = true;
    idDeliEquipoZtNull = true;
  }
  /**
   * Sums the column over the rows matching _where; see sumByCriteria for what an empty match
   * returns.
   */
  public static double sumIdDeliEquipoZt(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_DELI_EQUIPO_ZT");
  }
  public boolean isNullIdDeliEquipoZt()
  {
    return idDeliEquipoZtNull;
  }

  /**
   * Hides both a Java null and the literal text "null" behind an empty string; use
   * isNullUpdateProgram to tell a real NULL apart.
   */
  public String getUpdateProgram()
  {
    if(updateProgram==null)
      return "";
    else if(updateProgram.equals("null"))
      return "";
    else
      return updateProgram;
  }
  /**
   * Passing null has the same effect as setNullUpdateProgram, because the Null flag follows the
   * argument.
   */
  public void setUpdateProgram(String _updateProgram)
  {
    updateProgram = _updateProgram;
  updateProgramModified = true;
  updateProgramNull = (updateProgram == null);
  }
  public void setNullUpdateProgram()
  {
    updateProgram = null;
    updateProgramModified = true;
    updateProgramNull = true;
  }
  public boolean isNullUpdateProgram()
  {
    return updateProgramNull;
  }

  public String getUpdateUser()
  {
    if(updateUser==null)
      return "";
    else if(updateUser.equals("null"))
      return "";
    else
      return updateUser;
  }
  public void setUpdateUser(String _updateUser)
  {
    updateUser = _updateUser;
  updateUserModified = true;
  updateUserNull = (updateUser == null);
  }
  public void setNullUpdateUser()
  {
    updateUser = null;
    updateUserModified = true;
    updateUserNull = true;
  }
  public boolean isNullUpdateUser()
  {
    return updateUserNull;
  }

  public Date getCreateDate()
  {
    return createDate;
  }
  /**
   * The value goes through SQLLanguageHelper.simpleDateWithoutTime, while setCreateDateExtended
   * stores the argument as given; copy uses the extended form.
   */
  public void setCreateDate(Date _createDate)
  {
    createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
  createDateModified = true;
  createDateNull = (createDate == null);
  }
  /**
   * Keeps the reference passed in, so later changes made to that Date object show up in this field
   * too.
   */
  public void setCreateDateExtended(Date _createDate)
  {
    createDate = _createDate;
  createDateModified = true;
  createDateNull = (createDate == null);
  }
  public void setNullCreateDate()
  {
    createDate = null;
    createDateModified = true;
    createDateNull = true;
  }
  public boolean isNullCreateDate()
  {
    return createDateNull;
  }

  public Date getUpdateDate()
  {
    return updateDate;
  }
  public void setUpdateDate(Date _updateDate)
  {
    updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
  updateDateModified = true;
  updateDateNull = (updateDate == null);
  }
  public void setUpdateDateExtended(Date _updateDate)
  {
    updateDate = _updateDate;
  updateDateModified = true;
  updateDateNull = (updateDate == null);
  }
  public void setNullUpdateDate()
  {
    updateDate = null;
    updateDateModified = true;
    updateDateNull = true;
  }
  public boolean isNullUpdateDate()
  {
    return updateDateNull;
  }

  public long getOptimistLock()
  {
    return optimistLock;

  }
  /**
   * Insert, update and loadResultSet set this themselves; a value set by hand becomes the version
   * matched by the next update or delete.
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
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }
  public boolean isNullOptimistLock()
  {
    return optimistLockNull;
  }

  public long getIdDeliDescargos()
  {
    return idDeliDescargos;

  }
  public void setIdDeliDescargos(long _idDeliDescargos)
  {
    idDeliDescargos = _idDeliDescargos;
    idDeliDescargosModified = true;
    idDeliDescargosNull = false;
  }
  public void setNullIdDeliDescargos()
  {
    idDeliDescargos = 0;
    idDeliDescargosModified = true;
    idDeliDescargosNull = true;
  }
  public static double sumIdDeliDescargos(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_DELI_DESCARGOS");
  }
  public boolean isNullIdDeliDescargos()
  {
    return idDeliDescargosNull;
  }

  public long getNumero()
  {
    return numero;

  }
  public void setNumero(long _numero)
  {
    numero = _numero;
    numeroModified = true;
    numeroNull = false;
  }
  public void setNullNumero()
  {
    numero = 0;
    numeroModified = true;
    numeroNull = true;
  }
  public static double sumNumero(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "NUMERO");
  }
  public boolean isNullNumero()
  {
    return numeroNull;
  }

  public String getNombre()
  {
    if(nombre==null)
      return "";
    else if(nombre.equals("null"))
      return "";
    else
      return nombre;
  }
  public void setNombre(String _nombre)
  {
    nombre = _nombre;
  nombreModified = true;
  nombreNull = (nombre == null);
  }
  public void setNullNombre()
  {
    nombre = null;
    nombreModified = true;
    nombreNull = true;
  }
  public boolean isNullNombre()
  {
    return nombreNull;
  }

  public String getEmpresa()
  {
    if(empresa==null)
      return "";
    else if(empresa.equals("null"))
      return "";
    else
      return empresa;
  }
  public void setEmpresa(String _empresa)
  {
    empresa = _empresa;
  empresaModified = true;
  empresaNull = (empresa == null);
  }
  public void setNullEmpresa()
  {
    empresa = null;
    empresaModified = true;
    empresaNull = true;
  }
  public boolean isNullEmpresa()
  {
    return empresaNull;
  }

  public String getTelefono()
  {
    if(telefono==null)
      return "";
    else if(telefono.equals("null"))
      return "";
    else
      return telefono;
  }
  public void setTelefono(String _telefono)
  {
    telefono = _telefono;
  telefonoModified = true;
  telefonoNull = (telefono == null);
  }
  public void setNullTelefono()
  {
    telefono = null;
    telefonoModified = true;
    telefonoNull = true;
  }
  public boolean isNullTelefono()
  {
    return telefonoNull;
  }

  /**
   * Builds the duplicate through the public setters, so every Modified flag in the new object is
   * true and inserting it writes all columns. String values pass through the getters, so a stored
   * text "null" arrives as an empty string with its Null flag false. Dates go through the Extended
   * setters, which skip simpleDateWithoutTime, and the same Date instances are shared by both
   * objects.
   */
  public CenopeDeliEquipoZt copy()
  {
    CenopeDeliEquipoZt newObj = new CenopeDeliEquipoZt();
    if (idDeliEquipoZtNull)
      newObj.setNullIdDeliEquipoZt();
    else
      newObj.setIdDeliEquipoZt(getIdDeliEquipoZt());
    if (updateProgramNull)
      newObj.setNullUpdateProgram();
    else
      newObj.setUpdateProgram(getUpdateProgram());
    if (updateUserNull)
      newObj.setNullUpdateUser();
    else
      newObj.setUpdateUser(getUpdateUser());
    if (createDateNull)
      newObj.setNullCreateDate();
    else
      newObj.setCreateDateExtended(getCreateDate());
    if (updateDateNull)
      newObj.setNullUpdateDate();
    else
      newObj.setUpdateDateExtended(getUpdateDate());
    if (optimistLockNull)
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(getOptimistLock());
    if (idDeliDescargosNull)
      newObj.setNullIdDeliDescargos();
    else
      newObj.setIdDeliDescargos(getIdDeliDescargos());
    if (numeroNull)
      newObj.setNullNumero();
    else
      newObj.setNumero(getNumero());
    if (nombreNull)
      newObj.setNullNombre();
    else
      newObj.setNombre(getNombre());
    if (empresaNull)
      newObj.setNullEmpresa();
    else
      newObj.setEmpresa(getEmpresa());
    if (telefonoNull)
      newObj.setNullTelefono();
    else
      newObj.setTelefono(getTelefono());
    return newObj;
  }

  /**
   * Called after a successful write or a load, so that the next update sends only the columns
   * changed since then.
   */
  protected void resetModifiedFlags()
  {
    idDeliEquipoZtModified = false;
    updateProgramModified = false;
    updateUserModified = false;
    createDateModified = false;
    updateDateModified = false;
    optimistLockModified = false;
    idDeliDescargosModified = false;
    numeroModified = false;
    nombreModified = false;
    empresaModified = false;
    telefonoModified = false;
    }

  /**
   * Used by delete, so that inserting the same object again sends every column and not just those
   * changed after the delete.
   */
  protected void setModifiedFlags()
  {
    idDeliEquipoZtModified = true;
    updateProgramModified = true;
    updateUserModified = true;
    createDateModified = true;
    updateDateModified = true;
    optimistLockModified = true;
    idDeliDescargosModified = true;
    numeroModified = true;
    nombreModified = true;
    empresaModified = true;
    telefonoModified = true;
    }

  /**
   * Builds a column list of only the modified columns, then binds them in the same order;
   * unmodified columns are left out of the statement. For example, after setNombre alone the
   * statement is INSERT INTO CENOPE_DELI_EQUIPO_ZT( "NOMBRE","OPTIMIST_LOCK") VALUES ( ?,?).
   */
  public boolean insert(Connection _connection) throws SQLException
  {
    // The initial capacities are only sizing hints; the buffers grow as needed.
    StringBuffer strColumns = new StringBuffer(154);
    StringBuffer strValues = new StringBuffer(33);

    // Holds a space before the first column and a comma after it, so neither list ever starts with
    // a comma.
    char cFirstTime = ' ';

    if(idDeliEquipoZtModified)
    {
      strColumns.append(cFirstTime).append('"').append("ID_DELI_EQUIPO_ZT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(updateProgramModified)
    {
      strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(updateUserModified)
    {
      strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(createDateModified)
    {
      strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(updateDateModified)
    {
      strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(idDeliDescargosModified)
    {
      strColumns.append(cFirstTime).append('"').append("ID_DELI_DESCARGOS").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(numeroModified)
    {
      strColumns.append(cFirstTime).append('"').append("NUMERO").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(nombreModified)
    {
      strColumns.append(cFirstTime).append('"').append("NOMBRE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(empresaModified)
    {
      strColumns.append(cFirstTime).append('"').append("EMPRESA").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(telefonoModified)
    {
      strColumns.append(cFirstTime).append('"').append("TELEFONO").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is always added, whatever its Modified flag says, so an object with no
    // modified columns still inserts a row.
    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime = ',';

    StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_DELI_EQUIPO_ZT(").append(strColumns).append(") VALUES (").append(strValues).append(")");

    PreparedStatement ps = null;

    int iIndex = 1;

    try
    {
      ps = _connection.prepareStatement(strSentence.toString());

      // The bind order must repeat the append order above exactly, because iIndex counts only the
      // columns that were appended.
      if(idDeliEquipoZtModified)
      {
        if(idDeliEquipoZtNull)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, idDeliEquipoZt);
        iIndex += 1;
      }
      if(updateProgramModified)
      {
        if(updateProgramNull)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, updateProgram);
        iIndex += 1;
      }
      if(updateUserModified)
      {
        if(updateUserNull)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, updateUser);
        iIndex += 1;
      }
      // Dates are sent as a Timestamp built from their milliseconds, so any time of day the Date
      // carries reaches the database.
      if(createDateModified)
      {
        if(createDateNull)
          ps.setNull(iIndex, Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
        iIndex += 1;
      }
      if(updateDateModified)
      {
        if(updateDateNull)
          ps.setNull(iIndex, Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
        iIndex += 1;
      }
      if(idDeliDescargosModified)
      {
        if(idDeliDescargosNull)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, idDeliDescargos);
        iIndex += 1;
      }
      if(numeroModified)
      {
        if(numeroNull)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, numero);
        iIndex += 1;
      }
      if(nombreModified)
      {
        if(nombreNull)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, nombre);
        iIndex += 1;
      }
      if(empresaModified)
      {
        if(empresaNull)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, empresa);
        iIndex += 1;
      }
      if(telefonoModified)
      {
        if(telefonoNull)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, telefono);
        iIndex += 1;
      }
      // The new row always starts at version 1, and the object's own lock is set to match it.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);

      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
        ps.close();
    }
    // Reached only after executeUpdate returned, so an insert that throws keeps its Modified flags
    // and can be repeated as is.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes every column, modified or not, using the fixed SQL_INSERT_ALL; columns never set go in
   * as NULL because a fresh object's Null flags start true.
   */
  public boolean insertAll(Connection _connection) throws SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;

    try
    {
      ps = _connection.prepareStatement(CenopeDeliEquipoZt.SQL_INSERT_ALL);
      if(idDeliEquipoZtNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, idDeliEquipoZt);
      iIndex += 1;
      if(updateProgramNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, updateProgram);
      iIndex += 1;
      if(updateUserNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, updateUser);
      iIndex += 1;
      if(createDateNull)
        ps.setNull(iIndex, Types.DATE);
      else
        ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
      iIndex += 1;
      if(updateDateNull)
        ps.setNull(iIndex, Types.DATE);
      else
        ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
      iIndex += 1;
      if(idDeliDescargosNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, idDeliDescargos);
      iIndex += 1;
      if(numeroNull)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, numero);
      iIndex += 1;
      if(nombreNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, nombre);
      iIndex += 1;
      if(empresaNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, empresa);
      iIndex += 1;
      if(telefonoNull)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, telefono);
      iIndex += 1;
      // The eleventh placeholder, OPTIMIST_LOCK, is fixed at 1, as in insert.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);

      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
        ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Sends only the modified columns and advances the row version in the same statement. The WHERE
   * clause needs both the key and the version this object holds, so an update that competes with
   * another writer fails instead of overwriting its change. Returns true without touching the
   * database when nothing but OPTIMIST_LOCK is flagged.
   */
  public boolean update(Connection _connection) throws SQLException
                                                     ,GcgcCorruptedRegisterException
   {
    StringBuffer strSet = new StringBuffer(176);
    char cFirstTime = ' ';
    // Stays false when only OPTIMIST_LOCK or nothing at all was changed, and the method then does
    // nothing.
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;
    
    if(idDeliEquipoZtModified)
    {
      strSet.append(cFirstTime).append("ID_DELI_EQUIPO_ZT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(updateProgramModified)
    {
      strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(updateUserModified)
    {
      strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(createDateModified)
    {
      strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(updateDateModified)
    {
      strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(idDeliDescargosModified)
    {
      strSet.append(cFirstTime).append("ID_DELI_DESCARGOS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(numeroModified)
    {
      strSet.append(cFirstTime).append("NUMERO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(nombreModified)
    {
      strSet.append(cFirstTime).append("NOMBRE").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(empresaModified)
    {
      strSet.append(cFirstTime).append("EMPRESA").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(telefonoModified)
    {
      strSet.append(cFirstTime).append("TELEFONO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    // The version column is always set, but on its own it does not count as a change.
    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
    
    if (hasColumnToUpdate)
    {
      StringBuffer strSentence = new StringBuffer(79 + strSet.length());
      strSentence.append("UPDATE CENOPE_DELI_EQUIPO_ZT SET ").append(strSet).append(" WHERE ID_DELI_EQUIPO_ZT=? AND OPTIMIST_LOCK=?");
  	
      PreparedStatement psUpdate = null;

      int iIndex = 1;

      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if(idDeliEquipoZtModified)
        {
          if(idDeliEquipoZtNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, idDeliEquipoZt);
          iIndex += 1;
        }
        if(updateProgramModified)
        {
          if(updateProgramNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, updateProgram);
          iIndex += 1;
        }
        if(updateUserModified)
        {
          if(updateUserNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, updateUser);
          iIndex += 1;
        }
        if(createDateModified)
        {
          if(createDateNull)
            psUpdate.setNull(iIndex, Types.DATE);
          else
            psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
          iIndex += 1;
        }
        if(updateDateModified)
        {
          if(updateDateNull)
            psUpdate.setNull(iIndex, Types.DATE);
          else
            psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
          iIndex += 1;
        }
        if(idDeliDescargosModified)
        {
          if(idDeliDescargosNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, idDeliDescargos);
          iIndex += 1;
        }
        if(numeroModified)
        {
          if(numeroNull)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, numero);
          iIndex += 1;
        }
        if(nombreModified)
        {
          if(nombreNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, nombre);
          iIndex += 1;
        }
        if(empresaModified)
        {
          if(empresaNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, empresa);
          iIndex += 1;
        }
        if(telefonoModified)
        {
          if(telefonoNull)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, telefono);
          iIndex += 1;
        }
        // The version cycles through 1 to 99: a row at 98 becomes 99, and a row at 99 wraps back
        // to 1.
        if (optimistLock < 99)
          lNextOptimistLock = optimistLock + 1;
        else
          lNextOptimistLock = 1;
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex += 1;

        // The two WHERE parameters come after every SET value: first the key, then the version
        // held before this update.
        psUpdate.setLong(iIndex, idDeliEquipoZt);
        iIndex += 1;
    
        psUpdate.setLong(iIndex, optimistLock);
  
        // Zero rows means the key is missing or another writer has already moved the version past
        // the one held here.
        if(psUpdate.executeUpdate()==0)
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_EQUIPO_ZT");
      }
      finally
      {
        if (psUpdate != null)
          psUpdate.close();
      }
      // The in-memory version advances only after the row was updated, so the next update matches
      // the new value.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Removes the row only if its version still equals optimistLock, and throws
   * GcgcCorruptedRegisterException when nothing matched. Afterwards every Modified flag is set, so
   * calling insert on the same object recreates the row with all columns and version 1.
   */
  public boolean delete(Connection _connection) throws SQLException
                                                      ,GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(CenopeDeliEquipoZt.SQL_DELETE);
      ps.setLong(iIndex, idDeliEquipoZt);
      iIndex += 1;
      ps.setLong(iIndex, optimistLock);
      if(ps.executeUpdate() ==0)
        throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_DELI_EQUIPO_ZT");
    }
    finally
    {
      if (ps != null)
        ps.close();
    }
    setModifiedFlags();
    return true;
  }

  /**
   * Returns null when no row has the given key; otherwise it returns a loaded object whose
   * Modified flags are all clear.
   */
  public static CenopeDeliEquipoZt read(Connection _connection
                                              ,long _idDeliEquipoZt
                                    )  throws SQLException
  {
    CenopeDeliEquipoZt refCenopeDeliEquipoZt = new CenopeDeliEquipoZt();
    PreparedStatement ps = null;

    int iIndex = 1;
    ps = _connection.prepareStatement(CenopeDeliEquipoZt.SQL_READ);
    ps.setLong(iIndex, _idDeliEquipoZt);
    iIndex += 1;
    ResultSet rs = ps.executeQuery();
    if (rs.next())
      refCenopeDeliEquipoZt.loadResultSet(rs);
    else
      refCenopeDeliEquipoZt = null;
    // Closing the statement also closes its result set, as JDBC requires.
    ps.close();
    return refCenopeDeliEquipoZt;
  }

  /**
   * Reads each column by name and takes its Null flag from wasNull right after the matching
   * getter, so the calls must stay in those pairs. All Modified flags are cleared at the end, so a
   * freshly loaded object updates nothing until a setter runs.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException
  {
    idDeliEquipoZt = _rs.getLong("ID_DELI_EQUIPO_ZT");
    idDeliEquipoZtNull = _rs.wasNull();
    updateProgram = _rs.getString("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull();
    updateUser = _rs.getString("UPDATE_USER");
    updateUserNull = _rs.wasNull();
    // getDate is called twice; the wasNull below reports on the second call, and the value is
    // copied into a new java.sql.Date.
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
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    idDeliDescargos = _rs.getLong("ID_DELI_DESCARGOS");
    idDeliDescargosNull = _rs.wasNull();
    numero = _rs.getLong("NUMERO");
    numeroNull = _rs.wasNull();
    nombre = _rs.getString("NOMBRE");
    nombreNull = _rs.wasNull();
    empresa = _rs.getString("EMPRESA");
    empresaNull = _rs.wasNull();
    telefono = _rs.getString("TELEFONO");
    telefonoNull = _rs.wasNull();
    resetModifiedFlags();
  }

  /**
   * _where and _sort are SQL fragments placed after WHERE and ORDER BY as written, and null or
   * blank ones are left out. Every matching row is loaded into memory before the Vector is
   * returned.
   */
  public static Vector search(Connection _connection
                             ,String _where
                             ,String _sort
                             ) throws SQLException
  {
    String query ="SELECT * FROM CENOPE_DELI_EQUIPO_ZT ";

    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    Vector myCenopeDeliEquipoZtes = new Vector();
    while(ls_rs.next())
    {
      CenopeDeliEquipoZt myCenopeDeliEquipoZt = new CenopeDeliEquipoZt();
      myCenopeDeliEquipoZt.loadResultSet(ls_rs);
      myCenopeDeliEquipoZtes.addElement(myCenopeDeliEquipoZt);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeDeliEquipoZtes;
  }

  /**
   * Unlike search, rows are loaded one at a time as the iterator advances; the caller must call
   * close on the iterator to release the result set and its statement.
   */
  public static ISQLIterator searchIterator(Connection _connection
                                           ,String _where
                                           ,String _sort
                                           ) throws SQLException
  {
    String query ="SELECT * FROM CENOPE_DELI_EQUIPO_ZT ";

    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeDeliEquipoZtes = new SQLIterator (ls_rs);
    return itCenopeDeliEquipoZtes;
  }

  /**
   * COUNT(*) always yields exactly one row, so a single next call is enough, and an empty match
   * gives 0.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException
  {
    String query ="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DELI_EQUIPO_ZT ";

    if (_where != null && _where.trim().length() > 0)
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
   * SUM over no matching rows gives SQL NULL, which getDouble turns into 0, so an empty match and
   * a true zero sum look the same.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    // _columnName is inserted as SQL text; the public sum methods pass fixed numeric column names.
    String query ="SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DELI_EQUIPO_ZT ";

    if (_where != null && _where.trim().length() > 0)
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
   * Applies the aggregate named by _function to one column. Numeric results come back as Double
   * and timestamps as java.sql.Date; other types pass through as getObject returns them, and SQL
   * NULL comes back as null.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
  {
    String query ="SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DELI_EQUIPO_ZT ";

    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if(ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal)
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      else if (obj_result instanceof Timestamp)
        obj_result = new Date (((Timestamp)obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Returns null when no row matches, because MAX over an empty set is NULL.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Takes the next value of the CENOPE_SEQ_DELI_EQUIPO_ZT sequence from the default generator,
   * passing this class's name, and stores it through setIdDeliEquipoZt, which marks the key
   * modified so that insert includes it.
   */
  public void newId(Connection _connection) throws SQLException
  {
    // Use SequenceGeneratorManager to generate a sequence
    setIdDeliEquipoZt(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DELI_EQUIPO_ZT", this.getClass().getName(),_connection));
  }

  /**
   * Borrows a connection from the shared Pool only to fetch the id, and hands it back in finally
   * even when the sequence call throws.
   */
  public void newId() throws SQLException
  {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try
    {
      conn = refPool.getConnection();
      newId(conn);
    }
    finally {if (conn != null) refPool.freeConnection(conn);}
  }

  /**
   * Keeps one row of look-ahead: ne says whether the result set is positioned on a row that has
   * not been read yet.
   */
  protected static class SQLIterator implements ISQLIterator
  {
    ResultSet rs = null;
    boolean ne = false;
    /**
     * Moves to the first row when it is built, so hasNext works before any call to next and an
     * empty result reports false at once.
     */
    public SQLIterator(ResultSet _rs) throws SQLException
    {
      rs = _rs;
      ne = rs.next();
    }
    public boolean hasNext() throws SQLException
    {
      return ne;
    }
    /**
     * Loads the current row into a new object and then moves the cursor on; a call past the end
     * throws NoSuchElementException.
     */
    public Object next() throws SQLException
    {
      if(hasNext())
      {
        CenopeDeliEquipoZt myCenopeDeliEquipoZt = new CenopeDeliEquipoZt();
        myCenopeDeliEquipoZt.loadResultSet(rs);
        ne = rs.next();
        return myCenopeDeliEquipoZt;
      }
      else
        throw new NoSuchElementException();
    }
    /**
     * The statement is fetched before the result set is closed, because it is reached through the
     * result set; closing both ends the query started in searchIterator.
     */
    public void close() throws SQLException
    {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}

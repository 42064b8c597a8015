package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 * This class groups calculate functions and access to database SELECT (READ),
 * INSERT, UPDATE, DELETE methods based on the table CENOPE_PDR_REL_ESTADOS.
 *
 */
public class CenopePdrRelEstados
{

  /**
   * SQL sentence to execute INSERT for inserting all the row.
   */
  private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_PDR_REL_ESTADOS(ID_PDR_REL_ESTADOS,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_PDR_ESTADO_ORIGEN,ID_PDR_ESTADO_DESTINO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

  /**
   * SQL sentence to execute delete for deleting the row.
   */
  private final static String SQL_DELETE = "DELETE FROM CENOPE_PDR_REL_ESTADOS WHERE ID_PDR_REL_ESTADOS=? AND OPTIMIST_LOCK=?";

  /**
   * SQL sentence to execute read for reading the row.
   */
  private final static String SQL_READ = "SELECT * FROM CENOPE_PDR_REL_ESTADOS WHERE ID_PDR_REL_ESTADOS=?";

  /**
   * This attribute maps the column ID_PDR_REL_ESTADOS of the table CENOPE_PDR_REL_ESTADOS.
   */
  private long idPdrRelEstados;

  /**
   * Determines if <code>idPdrRelEstados</code> is null (maps null in the database). 
   */
  private boolean idPdrRelEstadosNull = true;

  /**
   * Determines if <code>idPdrRelEstados</code> was modified. 
   */
  private boolean idPdrRelEstadosModified = false;

  /**
   * This attribute maps the column UPDATE_PROGRAM of the table CENOPE_PDR_REL_ESTADOS.
   */
  private String updateProgram;

  /**
   * Determines if <code>updateProgram</code> is null (maps null in the database). 
   */
  private boolean updateProgramNull = true;

  /**
   * Determines if <code>updateProgram</code> was modified. 
   */
  private boolean updateProgramModified = false;

  /**
   * This attribute maps the column UPDATE_USER of the table CENOPE_PDR_REL_ESTADOS.
   */
  private String updateUser;

  /**
   * Determines if <code>updateUser</code> is null (maps null in the database). 
   */
  private boolean updateUserNull = true;

  /**
   * Determines if <code>updateUser</code> was modified. 
   */
  private boolean updateUserModified = false;

  /**
   * This attribute maps the column CREATE_DATE_TS of the table CENOPE_PDR_REL_ESTADOS.
   */
  private Timestamp createDateTs;

  /**
   * Determines if <code>createDateTs</code> is null (maps null in the database). 
   */
  private boolean createDateTsNull = true;

  /**
   * Determines if <code>createDateTs</code> was modified. 
   */
  private boolean createDateTsModified = false;

  /**
   * This attribute maps the column UPDATE_DATE_TS of the table CENOPE_PDR_REL_ESTADOS.
   */
  private Timestamp updateDateTs;

  /**
   * Determines if <code>updateDateTs</code> is null (maps null in the database). 
   */
  private boolean updateDateTsNull = true;

  /**
   * Determines if <code>updateDateTs</code> was modified. 
   */
  private boolean updateDateTsModified = false;

  /**
   * This attribute maps the column ID_PDR_ESTADO_ORIGEN of the table CENOPE_PDR_REL_ESTADOS.
   */
  private long idPdrEstadoOrigen;

  /**
   * Determines if <code>idPdrEstadoOrigen</code> is null (maps null in the database). 
   */
  private boolean idPdrEstadoOrigenNull = true;

  /**
   * Determines if <code>idPdrEstadoOrigen</code> was modified. 
   */
  private boolean idPdrEstadoOrigenModified = false;

  /**
   * This attribute maps the column ID_PDR_ESTADO_DESTINO of the table CENOPE_PDR_REL_ESTADOS.
   */
  private long idPdrEstadoDestino;

  /**
   * Determines if <code>idPdrEstadoDestino</code> is null (maps null in the database). 
   */
  private boolean idPdrEstadoDestinoNull = true;

  /**
   * Determines if <code>idPdrEstadoDestino</code> was modified. 
   */
  private boolean idPdrEstadoDestinoModified = false;

  /**
   * This attribute maps the column OPTIMIST_LOCK of the table CENOPE_PDR_REL_ESTADOS.
   */
  private long optimistLock;

  /**
   * Determines if <code>optimistLock</code> is null (maps null in the database). 
   */
  private boolean optimistLockNull = true;

  /**
   * Determines if <code>optimistLock</code> was modified. 
   */
  private boolean optimistLockModified = false;

  /**
   * Access method for the column ID_PDR_REL_ESTADOS
   *
   * @return   the contents of the column ID_PDR_REL_ESTADOS
   */
  public long getIdPdrRelEstados()
  {
    return this.idPdrRelEstados;
  }

  /**
   * Setting method for a column of type numeric/long.
   * <br>Maps the column ID_PDR_REL_ESTADOS (required columns).
   *
   * @param  _idPdrRelEstados      the column value.
   */
  public void setIdPdrRelEstados(long _idPdrRelEstados)
  {
    this.idPdrRelEstados = _idPdrRelEstados;
    idPdrRelEstadosModified = true;
    idPdrRelEstadosNull = false;
  }

  /**
   * Sets column ID_PDR_REL_ESTADOS to null value (maps null in the database)
   */
  public void setNullIdPdrRelEstados()
  {
    this.idPdrRelEstados = 0L;
    idPdrRelEstadosModified = true;
    idPdrRelEstadosNull = true;
  }

  /**
   * Returns the sum of idPdrRelEstados columns
   *
   * @param  _where                 the SQL where clause (optional)
   * @param  _connection            database connection
   *
   * @return                        the sum of idPdrRelEstados columns
   * @throws  SQLException          if any error ocurrs
   */
  public static double sumIdPdrRelEstados(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_PDR_REL_ESTADOS");
  }

  /**
   * Checks if is null-value column ID_PDR_REL_ESTADOS (maps null in the database)
   *
   * @return true if value column ID_PDR_REL_ESTADOS is null; false in other cases
   */
  public boolean isNullIdPdrRelEstados()
  {
    return idPdrRelEstadosNull;
  }

  /**
   * Access method for the column UPDATE_PROGRAM
   *
   * @return   the contents of the column UPDATE_PROGRAM
   */
  public String getUpdateProgram()
  {
    if (this.updateProgram == null)
    {
      return "";
    }
    if (this.updateProgram.equals( "null"))
    {
      return "";
    }
    return this.updateProgram;
  }

  /**
   * Setting method for a column of type string.
   * <br>Maps the column UPDATE_PROGRAM (required columns).
   *
   * @param  _updateProgram      the column value.
   */
  public void setUpdateProgram(String _updateProgram)
  {
    this.updateProgram = _updateProgram;
    updateProgramModified = true;
    updateProgramNull = (this.updateProgram == null);
  }

  /**
   * Sets column UPDATE_PROGRAM to null value (maps null in the database)
   */
  public void setNullUpdateProgram()
  {
    this.updateProgram = null;
    updateProgramModified = true;
    updateProgramNull = true;
  }

  /**
   * Checks if is null-value column UPDATE_PROGRAM (maps null in the database)
   *
   * @return true if value column UPDATE_PROGRAM is null; false in other cases
   */
  public boolean isNullUpdateProgram()
  {
    return updateProgramNull;
  }

  /**
   * Access method for the column UPDATE_USER
   *
   * @return   the contents of the column UPDATE_USER
   */
  public String getUpdateUser()
  {
    if (this.updateUser == null)
    {
      return "";
    }
    if (this.updateUser.equals( "null"))
    {
      return "";
    }
    return this.updateUser;
  }

  /**
   * Setting method for a column of type string.
   * <br>Maps the column UPDATE_USER (required columns).
   *
   * @param  _updateUser      the column value.
   */
  public void setUpdateUser(String _updateUser)
  {
    this.updateUser = _updateUser;
    updateUserModified = true;
    updateUserNull = (this.updateUser == null);
  }

  /**
   * Sets column UPDATE_USER to null value (maps null in the database)
   */
  public void setNullUpdateUser()
  {
    this.updateUser = null;
    updateUserModified = true;
    updateUserNull = true;
  }

  /**
   * Checks if is null-value column UPDATE_USER (maps null in the database)
   *
   * @return true if value column UPDATE_USER is null; false in other cases
   */
  public boolean isNullUpdateUser()
  {
    return updateUserNull;
  }

  /**
   * Access method for the column CREATE_DATE_TS
   *
   * @return   the contents of the column CREATE_DATE_TS
   */
  public Timestamp getCreateDateTs()
  {
    return this.createDateTs;
  }

  /**
   * Setting method for a column of type timestamp.
   * <br>Maps the column CREATE_DATE_TS (required columns).
   *
   * @param  _createDateTs      the column value.
   */
  public void setCreateDateTs(Timestamp _createDateTs)
  {
    this.createDateTs = _createDateTs;
    createDateTsModified = true;
    createDateTsNull = (this.createDateTs == null);
  }

  /**
   * Sets column CREATE_DATE_TS to null value (maps null in the database)
   */
  public void setNullCreateDateTs()
  {
    this.createDateTs = null;
    createDateTsModified = true;
    createDateTsNull = true;
  }

  /**
   * Checks if is null-value column CREATE_DATE_TS (maps null in the database)
   *
   * @return true if value column CREATE_DATE_TS is null; false in other cases
   */
  public boolean isNullCreateDateTs()
  {
    return createDateTsNull;
  }

  /**
   * Access method for the column UPDATE_DATE_TS
   *
   * @return   the contents of the column UPDATE_DATE_TS
   */
  public Timestamp getUpdateDateTs()
  {
    return this.updateDateTs;
  }

  /**
   * Setting method for a column of type timestamp.
   * <br>Maps the column UPDATE_DATE_TS (required columns).
   *
   * @param  _updateDateTs      the column value.
   */
  public void setUpdateDateTs(Timestamp _updateDateTs)
  {
    this.updateDateTs = _updateDateTs;
    updateDateTsModified = true;
    updateDateTsNull = (this.updateDateTs == null);
  }

  /**
   * Sets column UPDATE_DATE_TS to null value (maps null in the database)
   */
  public void setNullUpdateDateTs()
  {
    this.updateDateTs = null;
    updateDateTsModified = true;
    updateDateTsNull = true;
  }

  /**
   * Checks if is null-value column UPDATE_DATE_TS (maps null in the database)
   *
   * @return true if value column UPDATE_DATE_TS is null; false in other cases
   */
  public boolean isNullUpdateDateTs()
  {
    return updateDateTsNull;
  }

  /**
   * Access method for the column ID_PDR_ESTADO_ORIGEN
   *
   * @return   the contents of the column ID_PDR_ESTADO_ORIGEN
   */
  public long getIdPdrEstadoOrigen()
  {
    return this.idPdrEstadoOrigen;
  }

  /**
   * Setting method for a column of type numeric/long.
   * <br>Maps the column ID_PDR_ESTADO_ORIGEN (required columns).
   *
   * @param  _idPdrEstadoOrigen      the column value.
   */
  public void setIdPdrEstadoOrigen(long _idPdrEstadoOrigen)
  {
    this.idPdrEstadoOrigen = _idPdrEstadoOrigen;
    idPdrEstadoOrigenModified = true;
    idPdrEstadoOrigenNull = false;
  }

  /**
   * Sets column ID_PDR_ESTADO_ORIGEN to null value (maps null in the database)
   */
  public void setNullIdPdrEstadoOrigen()
  {
    this.idPdrEstadoOrigen = 0L;
    idPdrEstadoOrigenModified = true;
    idPdrEstadoOrigenNull = true;
  }

  /**
   * Returns the sum of idPdrEstadoOrigen columns
   *
   * @param  _where                 the SQL where clause (optional)
   * @param  _connection            database connection
   *
   * @return                        the sum of idPdrEstadoOrigen columns
   * @throws  SQLException          if any error ocurrs
   */
  public static double sumIdPdrEstadoOrigen(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_PDR_ESTADO_ORIGEN");
  }

  /**
   * Checks if is null-value column ID_PDR_ESTADO_ORIGEN (maps null in the database)
   *
   * @return true if value column ID_PDR_ESTADO_ORIGEN is null; false in other cases
   */
  public boolean isNullIdPdrEstadoOrigen()
  {
    return idPdrEstadoOrigenNull;
  }

  /**
   * Access method for the column ID_PDR_ESTADO_DESTINO
   *
   * @return   the contents of the column ID_PDR_ESTADO_DESTINO
   */
  public long getIdPdrEstadoDestino()
  {
    return this.idPdrEstadoDestino;
  }

  /**
   * Setting method for a column of type numeric/long.
   * <br>Maps the column ID_PDR_ESTADO_DESTINO (required columns).
   *
   * @param  _idPdrEstadoDestino      the column value.
   */
  public void setIdPdrEstadoDestino(long _idPdrEstadoDestino)
  {
    this.idPdrEstadoDestino = _idPdrEstadoDestino;
    idPdrEstadoDestinoModified = true;
    idPdrEstadoDestinoNull = false;
  }

  /**
   * Sets column ID_PDR_ESTADO_DESTINO to null value (maps null in the database)
   */
  public void setNullIdPdrEstadoDestino()
  {
    this.idPdrEstadoDestino = 0L;
    idPdrEstadoDestinoModified = true;
    idPdrEstadoDestinoNull = true;
  }

  /**
   * Returns the sum of idPdrEstadoDestino columns
   *
   * @param  _where                 the SQL where clause (optional)
   * @param  _connection            database connection
   *
   * @return                        the sum of idPdrEstadoDestino columns
   * @throws  SQLException          if any error ocurrs
   */
  public static double sumIdPdrEstadoDestino(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_PDR_ESTADO_DESTINO");
  }

  /**
   * Checks if is null-value column ID_PDR_ESTADO_DESTINO (maps null in the database)
   *
   * @return true if value column ID_PDR_ESTADO_DESTINO is null; false in other cases
   */
  public boolean isNullIdPdrEstadoDestino()
  {
    return idPdrEstadoDestinoNull;
  }

  /**
   * Access method for the column OPTIMIST_LOCK
   *
   * @return   the contents of the column OPTIMIST_LOCK
   */
  public long getOptimistLock()
  {
    return this.optimistLock;
  }

  /**
   * Setting method for a column of type numeric/long.
   * <br>Maps the column OPTIMIST_LOCK (required columns).
   *
   * @param  _optimistLock      the column value.
   */
  public void setOptimistLock(long _optimistLock)
  {
    this.optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * Sets column OPTIMIST_LOCK to null value (maps null in the database)
   */
  public void setNullOptimistLock()
  {
    this.optimistLock = 0L;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * Returns the sum of optimistLock columns
   *
   * @param  _where                 the SQL where clause (optional)
   * @param  _connection            database connection
   *
   * @return                        the sum of optimistLock columns
   * @throws  SQLException          if any error ocurrs
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  /**
   * Checks if is null-value column OPTIMIST_LOCK (maps null in the database)
   *
   * @return true if value column OPTIMIST_LOCK is null; false in other cases
   */
  public boolean isNullOptimistLock()
  {
    return optimistLockNull;
  }

  /**
   * Returns a new CenopePdrRelEstados object with the field data.
   *
   * @return    new CenopePdrRelEstados object which fields are populated with the same values.
   */
  public CenopePdrRelEstados copy()
  {
    CenopePdrRelEstados newObj = new CenopePdrRelEstados();

    if (idPdrRelEstadosNull)
    {
      newObj.setNullIdPdrRelEstados();
    }
    else
    {
      newObj.setIdPdrRelEstados(getIdPdrRelEstados());
    }
    if (updateProgramNull)
    {
      newObj.setNullUpdateProgram();
    }
    else
    {
      newObj.setUpdateProgram(getUpdateProgram());
    }
    if (updateUserNull)
    {
      newObj.setNullUpdateUser();
    }
    else
    {
      newObj.setUpdateUser(getUpdateUser());
    }
    if (createDateTsNull)
    {
      newObj.setNullCreateDateTs();
    }
    else
    {
      newObj.setCreateDateTs(getCreateDateTs());
    }
    if (updateDateTsNull)
    {
      newObj.setNullUpdateDateTs();
    }
    else
    {
      newObj.setUpdateDateTs(getUpdateDateTs());
    }
    if (idPdrEstadoOrigenNull)
    {
      newObj.setNullIdPdrEstadoOrigen();
    }
    else
    {
      newObj.setIdPdrEstadoOrigen(getIdPdrEstadoOrigen());
    }
    if (idPdrEstadoDestinoNull)
    {
      newObj.setNullIdPdrEstadoDestino();
    }
    else
    {
      newObj.setIdPdrEstadoDestino(getIdPdrEstadoDestino());
    }
    if (optimistLockNull)
    {
      newObj.setNullOptimistLock();
    }
    else
    {
      newObj.setOptimistLock(getOptimistLock());
    }

    return newObj;
  }

  /**
   * Set modified flags to false. Used after insert or update data in the database.
   */
  protected void resetModifiedFlags()
  {
    idPdrRelEstadosModified = false;
    updateProgramModified = false;
    updateUserModified = false;
    createDateTsModified = false;
    updateDateTsModified = false;
    idPdrEstadoOrigenModified = false;
    idPdrEstadoDestinoModified = false;
    optimistLockModified = false;
  }

  /**
   * Set modified flags (or reverse them). Used in delete database operations.
   */
  protected void setModifiedFlags()
  {
    idPdrRelEstadosModified = true;
    updateProgramModified = true;
    updateUserModified = true;
    createDateTsModified = true;
    updateDateTsModified = true;
    idPdrEstadoOrigenModified = true;
    idPdrEstadoDestinoModified = true;
    optimistLockModified = true;
  }

  /**
   * Inserts a CenopePdrRelEstados object into the database.
   * <br>Stores in the database all the fields that have been modified.
   * <br>Note: this method could be overloaded.
   *
   * @param _connection             database connection
   * @return                        <code>true</code> if the operation was OK.
   * @throws SQLException           if an error occurs
   */
  public boolean insert(Connection _connection) throws SQLException
  {
    StringBuffer strColumns = new StringBuffer(149);
    StringBuffer strValues = new StringBuffer(24);
    char cFirstTime = ' ';

    if (idPdrRelEstadosModified)
    {
      strColumns.append(cFirstTime).append('"').append("ID_PDR_REL_ESTADOS").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (updateProgramModified)
    {
      strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (updateUserModified)
    {
      strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (createDateTsModified)
    {
      strColumns.append(cFirstTime).append('"').append("CREATE_DATE_TS").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (updateDateTsModified)
    {
      strColumns.append(cFirstTime).append('"').append("UPDATE_DATE_TS").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (idPdrEstadoOrigenModified)
    {
      strColumns.append(cFirstTime).append('"').append("ID_PDR_ESTADO_ORIGEN").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (idPdrEstadoDestinoModified)
    {
      strColumns.append(cFirstTime).append('"').append("ID_PDR_ESTADO_DESTINO").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }

    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime = ',';

    StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PDR_REL_ESTADOS(");
    strSentence.append(strColumns).append(") VALUES (");
    strSentence.append(strValues).append(")");
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(strSentence.toString());

      if (idPdrRelEstadosModified)
      {
        if (idPdrRelEstadosNull)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, idPdrRelEstados);
        }
        iIndex++;
      }
      if (updateProgramModified)
      {
        if (updateProgramNull)
        {
          ps.setNull(iIndex, Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, updateProgram);
        }
        iIndex++;
      }
      if (updateUserModified)
      {
        if (updateUserNull)
        {
          ps.setNull(iIndex, Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, updateUser);
        }
        iIndex++;
      }
      if (createDateTsModified)
      {
        if (createDateTsNull)
        {
          ps.setNull(iIndex, Types.TIMESTAMP);
        }
        else
        {
          ps.setTimestamp(iIndex, createDateTs);
        }
        iIndex++;
      }
      if (updateDateTsModified)
      {
        if (updateDateTsNull)
        {
          ps.setNull(iIndex, Types.TIMESTAMP);
        }
        else
        {
          ps.setTimestamp(iIndex, updateDateTs);
        }
        iIndex++;
      }
      if (idPdrEstadoOrigenModified)
      {
        if (idPdrEstadoOrigenNull)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, idPdrEstadoOrigen);
        }
        iIndex++;
      }
      if (idPdrEstadoDestinoModified)
      {
        if (idPdrEstadoDestinoNull)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, idPdrEstadoDestino);
        }
        iIndex++;
      }
      ps.setLong(iIndex, 1);
      setOptimistLock(1);

      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
      {
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Inserts all the fields of the CenopePdrRelEstados object into the database.
   * <br>Note: this method could be overloaded.
   *
   * @param _connection             database connection
   * @return                        <code>true</code> if the operation was OK.
   * @throws SQLException           if an error occurs
   */
  public boolean insertAll(Connection _connection) throws SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);

      if (idPdrRelEstadosNull)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, idPdrRelEstados);
      }
      iIndex++;
      if (updateProgramNull)
      {
        ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, updateProgram);
      }
      iIndex++;
      if (updateUserNull)
      {
        ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, updateUser);
      }
      iIndex++;
      if (createDateTsNull)
      {
        ps.setNull(iIndex, Types.TIMESTAMP);
      }
      else
      {
        ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
      }
      iIndex++;
      if (updateDateTsNull)
      {
        ps.setNull(iIndex, Types.TIMESTAMP);
      }
      else
      {
        ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
      }
      iIndex++;
      if (idPdrEstadoOrigenNull)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, idPdrEstadoOrigen);
      }
      iIndex++;
      if (idPdrEstadoDestinoNull)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, idPdrEstadoDestino);
      }
      iIndex++;
      ps.setLong(iIndex, 1);
      setOptimistLock(1);

      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
      {
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Updates the database with the CenopePdrRelEstados object.
   * <br>Updates all modified columns in the database.
   * <br>If no column was modified, the database is not modified.
   * <br>Note: this method could be overloaded.
   *
   * @param _connection               database connection
   * @return                          <code>true</code> if the operation was OK.
   * @throws SQLException             if an error occurs
   * @throws GcgcCorruptedRegisterException when the register is corrupted
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(165);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;

    if (idPdrRelEstadosModified)
    {
      strSet.append(cFirstTime).append("ID_PDR_REL_ESTADOS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateProgramModified)
    {
      strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateUserModified)
    {
      strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (createDateTsModified)
    {
      strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateDateTsModified)
    {
      strSet.append(cFirstTime).append("UPDATE_DATE_TS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idPdrEstadoOrigenModified)
    {
      strSet.append(cFirstTime).append("ID_PDR_ESTADO_ORIGEN").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idPdrEstadoDestinoModified)
    {
      strSet.append(cFirstTime).append("ID_PDR_ESTADO_DESTINO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");


    if (hasColumnToUpdate)
    {
      StringBuffer strSentence = new StringBuffer(81 + strSet.length());
      strSentence.append("UPDATE CENOPE_PDR_REL_ESTADOS SET ");
      strSentence.append(strSet).append(" WHERE ID_PDR_REL_ESTADOS=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());

        if (idPdrRelEstadosModified)
        {
          if (idPdrRelEstadosNull)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, idPdrRelEstados);
          }
          iIndex++;
        }
        if (updateProgramModified)
        {
          if (updateProgramNull)
          {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, updateProgram);
          }
          iIndex++;
        }
        if (updateUserModified)
        {
          if (updateUserNull)
          {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, updateUser);
          }
          iIndex++;
        }
        if (createDateTsModified)
        {
          if (createDateTsNull)
          {
            psUpdate.setNull(iIndex, Types.TIMESTAMP);
          }
          else
          {
            psUpdate.setTimestamp(iIndex, createDateTs);
          }
          iIndex++;
        }
        if (updateDateTsModified)
        {
          if (updateDateTsNull)
          {
            psUpdate.setNull(iIndex, Types.TIMESTAMP);
          }
          else
          {
            psUpdate.setTimestamp(iIndex, updateDateTs);
          }
          iIndex++;
        }
        if (idPdrEstadoOrigenModified)
        {
          if (idPdrEstadoOrigenNull)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, idPdrEstadoOrigen);
          }
          iIndex++;
        }
        if (idPdrEstadoDestinoModified)
        {
          if (idPdrEstadoDestinoNull)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, idPdrEstadoDestino);
          }
          iIndex++;
        }
        if (optimistLock < 99)
        {
          lNextOptimistLock = optimistLock + 1;
        }
        else
        {
          lNextOptimistLock = 1;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;

        psUpdate.setLong(iIndex, idPdrRelEstados);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        if (psUpdate.executeUpdate() == 0)
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDR_REL_ESTADOS");
      }
      finally
      {
        if (psUpdate != null)
        {
          psUpdate.close();
        }
      }
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes a CenopePdrRelEstados object from the database.
   * <br>Note: this method could be overloaded.
   *
   * @param _connection             database connection
   * @return                        <code>true</code> if the operation was OK.
   * @throws SQLException           if an error occurs
   * @throws GcgcCorruptedRegisterException when the register is corrupted
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_DELETE);

      ps.setLong(iIndex, idPdrRelEstados);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0)
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDR_REL_ESTADOS");
    }
    finally
    {
      if (ps != null)
      {
        ps.close();
      }
    }
    setModifiedFlags();
    return true;
  }

  /**
   * Reads a object CenopePdrRelEstados from the database according to key 
   * <br>If the read operation is not OK, returns null value
   * <br>Opening and closing the database connection must be done outside this method
   * <br>Note: this method could be overloaded
   * @param _connection             database connection
   * @param _idPdrRelEstados        the primary key value
   * @return                        new object CenopePdrRelEstados
   * @throws SQLException           if an error occurs
   */
  public static CenopePdrRelEstados read(Connection _connection, long _idPdrRelEstados) throws SQLException
  {
    CenopePdrRelEstados refCenopePdrRelEstados = new CenopePdrRelEstados();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idPdrRelEstados);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next())
    {
      refCenopePdrRelEstados.loadResultSet(rs);
    }
    else
    {
      refCenopePdrRelEstados = null;
    }
    ps.close();
    return refCenopePdrRelEstados;
  }

  /**
   * Fills in the data fields of the current object with the data that came
   * in the ResultSet.
   * <br>Note: this method could be overloaded.
   *
   * @param _rs           source ResultSet.
   * @throws SQLException if a database access error occurs.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException
  {
    idPdrRelEstados = _rs.getLong("ID_PDR_REL_ESTADOS");
    idPdrRelEstadosNull = _rs.wasNull();
    updateProgram = _rs.getString("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull();
    updateUser = _rs.getString("UPDATE_USER");
    updateUserNull = _rs.wasNull();
    if (_rs.getTimestamp("CREATE_DATE_TS") != null)
    {
      createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
    }
    else
    {
      createDateTs = null;
    }
    createDateTsNull = _rs.wasNull();
    if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
    {
      updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
    }
    else
    {
      updateDateTs = null;
    }
    updateDateTsNull = _rs.wasNull();
    idPdrEstadoOrigen = _rs.getLong("ID_PDR_ESTADO_ORIGEN");
    idPdrEstadoOrigenNull = _rs.wasNull();
    idPdrEstadoDestino = _rs.getLong("ID_PDR_ESTADO_DESTINO");
    idPdrEstadoDestinoNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();

    resetModifiedFlags();
  }

  /**
   * Searches in the database for all the CenopePdrRelEstados rows that accomplish
   * the where clause expression.
   *
   * @param _where                the SQL where clause (optional).
   * @param _sort                 the SQL sorting clause (optional)
   * @param _connection           database connection
   * @return                      the result in a Vector.
   * @throws SQLException         if an error occurs.
   */
  public static Vector search(Connection _connection, String _where,
    String _sort) throws SQLException
  {
    String query = "SELECT * FROM CENOPE_PDR_REL_ESTADOS ";

    if (_where != null && _where.trim().length() > 0)
    {
      query = query + "WHERE " + _where + " ";
    }

    if (_sort != null && _sort.trim().length() > 0)
    {
      query = query + " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopePdrRelEstadoses = new Vector();
    while (ls_rs.next())
    {
      CenopePdrRelEstados myCenopePdrRelEstados = new CenopePdrRelEstados();

      myCenopePdrRelEstados.loadResultSet(ls_rs);
      myCenopePdrRelEstadoses.addElement(myCenopePdrRelEstados);
    }

    ls_rs.close();
    myStatement.close();

    return myCenopePdrRelEstadoses;
  }

  /**
   * Searches in the database for all the CenopePdrRelEstados rows that accomplish
   * the where clause expression.
   *
   * @param _where                the SQL where clause (optional).
   * @param _sort                 the SQL sorting clause (optional)
   * @param _connection           database connection
   * @return                      the ISQLIterator object.
   * @throws SQLException         if an error occurs.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where,
    String _sort) throws SQLException
  {
    String query = "SELECT * FROM CENOPE_PDR_REL_ESTADOS ";

    if (_where != null && _where.trim().length() > 0)
    {
      query = query + "WHERE " + _where + " ";
    }

    if (_sort != null && _sort.trim().length() > 0)
    {
      query = query + " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopePdrRelEstadoses = new SQLIterator(ls_rs);

    return itCenopePdrRelEstadoses;
  }

  /**
   * Counts in the database the CenopePdrRelEstados rows that accomplish
   * the where clause expression.
   *
   * @param _connection           database connection
   * @param _where                the SQL where clause (optional).
   * @return                      the amount of found elements
   * @throws SQLException         if an error occurs.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDR_REL_ESTADOS ";

    if (_where != null && _where.trim().length() > 0)
    {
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
   * Searches in the database for the sum of a column of the CenopePdrRelEstados rows that accomplish
   * the where clause expression.
   *
   * @param _connection           database connection
   * @param _where                the SQL where clause (optional).
   * @param _columnName           the SQL column name.
   * @return                      the sum of the column
   * @throws SQLException         if an error occurs.
   */
  private static double sumByCriteria(Connection _connection, String _where,
    String _columnName) throws SQLException
  {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PDR_REL_ESTADOS ";
 
    if (_where != null && _where.trim().length() > 0)
    {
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
   * Searches in the database for the function of a column of the CenopePdrRelEstados rows that accomplish
   * the where clause expression.
   *
   * @param _connection           database connection
   * @param _where                the SQL where clause (optional).
   * @param _columnName           the SQL column name.
   * @param _function             the SQL function name.
   * @return                      the calculation result
   * @throws SQLException         if an error occurs.
   */
  private static Object functionByCriteria(Connection _connection, String _where,
    String _columnName, String _function) throws SQLException
  {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PDR_REL_ESTADOS ";
 
    if (_where != null && _where.trim().length() > 0)
    {
      query = query + "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal)
      {
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      }
      else if (obj_result instanceof Timestamp)
      {
        obj_result = new Date(((Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();

    return obj_result;
  }

  /**
   * Searches in the database for the max of a column of the CenopePdrRelEstados rows that accomplish
   * the where clause expression.
   *
   * @param _connection           database connection
   * @param _where                the SQL where clause (optional).
   * @param _columnName           the SQL column name.
   * @return                      the maximun value of the column
   * @throws SQLException         if an error occurs.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Searches in the database for the min of a column of the CenopePdrRelEstados rows that accomplish
   * the where clause expression.
   *
   * @param _connection           database connection
   * @param _where                the SQL where clause (optional).
   * @param _columnName           the SQL column name.
   * @return                      the minimun value of the column
   * @throws SQLException         if an error occurs.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Assigns a new value in the primary key column, taken from the sequence
   * CENOPE_SEQ_PDR_REL_ESTADOS of the default sequence generator.
   *
   * @param _connection           database connection.
   * @throws SQLException         if an error occurs.
   */
  public void newId(Connection _connection) throws SQLException
  {
    setIdPdrRelEstados(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PDR_REL_ESTADOS", getClass().getName(), _connection));
  }

  /**
   * Assigns a new value in the primary key column, using a connection
   * taken from the pool.
   *
   * @throws SQLException         if an error occurs.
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
    finally
    {
      if (conn != null)
      {
        refPool.freeConnection(conn);
      }
    }
  }

  /**
   * Iterator for sequential access to a set of CenopePdrRelEstados objects
   */
  protected static class SQLIterator implements ISQLIterator
  {
    java.sql.ResultSet rs;
    boolean ne;

    public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException
    {
      rs = _rs;
      ne = rs.next();
    }

    public boolean hasNext() throws java.sql.SQLException
    {
      return ne;
    }

    public Object next() throws java.sql.SQLException
    {
      if (hasNext())
      {
        CenopePdrRelEstados myCenopePdrRelEstados = new CenopePdrRelEstados();
        myCenopePdrRelEstados.loadResultSet(rs);

        ne = rs.next();

        return myCenopePdrRelEstados;
      }
      else
        throw new NoSuchElementException();
    }

    public void close() throws java.sql.SQLException
    {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}

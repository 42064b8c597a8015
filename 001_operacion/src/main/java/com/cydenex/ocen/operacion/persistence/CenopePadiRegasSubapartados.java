/*
 * Maps one row of the CENOPE_PADI_REGAS_SUBAPARTADOS table to an object and runs its SQL over
 * JDBC, keyed by ID_SUBAPARTADO and guarded by an OPTIMIST_LOCK counter. Each column is held as a
 * value plus a null flag and a modified flag: setters raise the modified flag, insert() and
 * update() build statements from only the flagged columns, and loadResultSet() and a successful
 * write clear the flags again. Static methods run reads, searches, counts and aggregates with
 * caller-supplied WHERE and ORDER BY text, and newId() draws the key from a named sequence. The
 * usual order is read() or search(), then setters, then update(); or new object, newId(), setters,
 * then insert().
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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePadiRegasSubapartados
{
  /**
   * Column order here is the order insertAll() binds its eight parameters in, with OPTIMIST_LOCK
   * as the eighth.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_REGAS_SUBAPARTADOS(ID_APARTADO,ID_SUBAPARTADO,DESCRIPCION,UNIDAD,FEC_HOR_ACT,COD_USU_ACT,COD_MAGNITUD,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
  /**
   * Matches both the key and the lock value held in memory, so a row whose lock was moved on by
   * another writer is not deleted.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_REGAS_SUBAPARTADOS WHERE ID_SUBAPARTADO=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_REGAS_SUBAPARTADOS WHERE ID_SUBAPARTADO=?";

  /**
   * Each column has three fields: the value, a flag saying the column is SQL NULL, and a flag
   * saying the column goes into the next insert() or update().
   */
  private long idApartado;
  private boolean idApartadoNull;
  private boolean idApartadoModified;

  private long idSubapartado;
  private boolean idSubapartadoNull;
  private boolean idSubapartadoModified;

  private String descripcion;
  private boolean descripcionNull;
  private boolean descripcionModified;

  private String unidad;
  private boolean unidadNull;
  private boolean unidadModified;

  private long optimistLock;
  private boolean optimistLockNull;
  private boolean optimistLockModified;

  private Date fecHorAct;
  private boolean fecHorActNull;
  private boolean fecHorActModified;

  private String codUsuAct;
  private boolean codUsuActNull;
  private boolean codUsuActModified;

  private long codMagnitud;
  private boolean codMagnitudNull;
  private boolean codMagnitudModified;


  /**
   * A new object starts with every column null and none modified, so insert() on it without any
   * setter writes only OPTIMIST_LOCK.
   */
  public CenopePadiRegasSubapartados()
  {
    idApartadoNull = true;
    idApartadoModified = false;
    idSubapartadoNull = true;
    idSubapartadoModified = false;
    descripcionNull = true;
    descripcionModified = false;
    unidadNull = true;
    unidadModified = false;
    optimistLockNull = true;
    optimistLockModified = false;
    fecHorActNull = true;
    fecHorActModified = false;
    codUsuActNull = true;
    codUsuActModified = false;
    codMagnitudNull = true;
    codMagnitudModified = false;
  }

  public long getIdApartado()
  {
    return (idApartado);
  }
  public void setIdApartado(long _idApartado)
  {
    idApartado = _idApartado;
    idApartadoModified = true;
    idApartadoNull = false;
  }
  /**
   * Sets the value to 0 as well, so getIdApartado() returns 0 for a null column;
   * isNullIdApartado() is the only way to tell the two apart.
   */
  public void setNullIdApartado()
  {
    idApartado = 0;
    idApartadoModified = true;
    idApartadoNull = true;
  }
  /**
   * Adds up ID_APARTADO over the rows matched by the WHERE text; see sumByCriteria for the empty
   * and null cases.
   */
  public static double sumIdApartado(Connection _connection,String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_APARTADO");
  }
  public boolean isNullIdApartado()
  {
    return (idApartadoNull);
  }
  public long getIdSubapartado()
  {
    return (idSubapartado);
  }
  public void setIdSubapartado(long _idSubapartado)
  {
    idSubapartado = _idSubapartado;
    idSubapartadoModified = true;
    idSubapartadoNull = false;
  }
  public void setNullIdSubapartado()
  {
    idSubapartado = 0;
    idSubapartadoModified = true;
    idSubapartadoNull = true;
  }
  public static double sumIdSubapartado(Connection _connection,String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_SUBAPARTADO");
  }
  public boolean isNullIdSubapartado()
  {
    return (idSubapartadoNull);
  }
  /**
   * Returns "" both for a null field and for the literal text "null", so callers never receive
   * null; isNullDescripcion() reports the SQL NULL state.
   */
  public String getDescripcion()
  {
    if (descripcion==null)
      return "";

    if (descripcion.equals("null"))
      return "";

    return (descripcion);
  }
  public void setDescripcion(String _descripcion)
  {
    descripcion = _descripcion;
    descripcionModified = true;
    // Passing null here counts the same as setNullDescripcion(): the column is flagged modified
    // and written as NULL.
    descripcionNull = (descripcion==null);  
  }
  public void setNullDescripcion()
  {
    descripcion = null;
    descripcionModified = true;
    descripcionNull = true;
  }
  public boolean isNullDescripcion()
  {
    return (descripcionNull);
  }
  public String getUnidad()
  {
    if (unidad==null)
      return "";

    if (unidad.equals("null"))
      return "";

    return (unidad);
  }
  public void setUnidad(String _unidad)
  {
    unidad = _unidad;
    unidadModified = true;
    unidadNull = (unidad==null);  
  }
  public void setNullUnidad()
  {
    unidad = null;
    unidadModified = true;
    unidadNull = true;
  }
  public boolean isNullUnidad()
  {
    return (unidadNull);
  }
  public long getOptimistLock()
  {
    return (optimistLock);
  }
  /**
   * Any value set here only affects the WHERE condition of update() and delete(); insert() and
   * insertAll() overwrite it with 1.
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
  public static double sumOptimistLock(Connection _connection,String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }
  public boolean isNullOptimistLock()
  {
    return (optimistLockNull);
  }
  public Date getFecHorAct()
  {
    return (fecHorAct);
  }
  /**
   * The date goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, whereas
   * setFecHorActExtended stores the Date as given.
   */
  public void setFecHorAct(Date _fecHorAct)
  {
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = (fecHorAct==null);  
  }
  /**
   * copy() uses this setter so the stored value is carried over unchanged instead of going through
   * the helper a second time.
   */
  public void setFecHorActExtended(Date _fecHorAct)
  {
    fecHorAct = _fecHorAct;
    // need set true always
    fecHorActModified = true;
    fecHorActNull = (fecHorAct==null);  
  }
  public void setNullFecHorAct()
  {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }
  public boolean isNullFecHorAct()
  {
    return (fecHorActNull);
  }
  public String getCodUsuAct()
  {
    if (codUsuAct==null)
      return "";

    if (codUsuAct.equals("null"))
      return "";

    return (codUsuAct);
  }
  public void setCodUsuAct(String _codUsuAct)
  {
    codUsuAct = _codUsuAct;
    codUsuActModified = true;
    codUsuActNull = (codUsuAct==null);  
  }
  public void setNullCodUsuAct()
  {
    codUsuAct = null;
    codUsuActModified = true;
    codUsuActNull = true;
  }
  public boolean isNullCodUsuAct()
  {
    return (codUsuActNull);
  }
  public long getCodMagnitud()
  {
    return (codMagnitud);
  }
  public void setCodMagnitud(long _codMagnitud)
  {
    codMagnitud = _codMagnitud;
    codMagnitudModified = true;
    codMagnitudNull = false;
  }
  public void setNullCodMagnitud()
  {
    codMagnitud = 0;
    codMagnitudModified = true;
    codMagnitudNull = true;
  }
  public static double sumCodMagnitud(Connection _connection,String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "COD_MAGNITUD");
  }
  public boolean isNullCodMagnitud()
  {
    return (codMagnitudNull);
  }

  /**
   * Builds a separate object with the same null state and values; every column of the copy ends up
   * flagged modified because it is filled through the setters, so insert() on it writes all
   * columns.
   */
  public CenopePadiRegasSubapartados copy()
  {
    CenopePadiRegasSubapartados newObj = new CenopePadiRegasSubapartados();

    if (idApartadoNull)
    {
      newObj.setNullIdApartado();
    }
    else
    {
      newObj.setIdApartado(getIdApartado());
    }
    if (idSubapartadoNull)
    {
      newObj.setNullIdSubapartado();
    }
    else
    {
      newObj.setIdSubapartado(getIdSubapartado());
    }
    if (descripcionNull)
    {
      newObj.setNullDescripcion();
    }
    else
    {
      // Strings arrive through their getters, so a stored text of "null" is copied as "".
      newObj.setDescripcion(getDescripcion());
    }
    if (unidadNull)
    {
      newObj.setNullUnidad();
    }
    else
    {
      newObj.setUnidad(getUnidad());
    }
    if (optimistLockNull)
    {
      newObj.setNullOptimistLock();
    }
    else
    {
      newObj.setOptimistLock(getOptimistLock());
    }
    if (fecHorActNull)
    {
      newObj.setNullFecHorAct();
    }
    else
    {
      newObj.setFecHorActExtended(getFecHorAct());
    }
    if (codUsuActNull)
    {
      newObj.setNullCodUsuAct();
    }
    else
    {
      newObj.setCodUsuAct(getCodUsuAct());
    }
    if (codMagnitudNull)
    {
      newObj.setNullCodMagnitud();
    }
    else
    {
      newObj.setCodMagnitud(getCodMagnitud());
    }

    return newObj;
  }

  /**
   * Called after each successful insert, update and load, so the next update() only sends columns
   * changed since then.
   */
  protected void resetModifiedFlags()
  {
    idApartadoModified = false;
    idSubapartadoModified = false;
    descripcionModified = false;
    unidadModified = false;
    optimistLockModified = false;
    fecHorActModified = false;
    codUsuActModified = false;
    codMagnitudModified = false;
  }

  /**
   * Used after delete(), so a later insert() of the same object writes every column back.
   */
  protected void setModifiedFlags()
  {
    idApartadoModified = true;
    idSubapartadoModified = true;
    descripcionModified = true;
    unidadModified = true;
    optimistLockModified = true;
    fecHorActModified = true;
    codUsuActModified = true;
    codMagnitudModified = true;
  }

  /**
   * Builds the column list and the placeholder list from the modified flags, then binds values in
   * exactly the same order. For example, with only ID_SUBAPARTADO and DESCRIPCION set the
   * statement is INSERT INTO ...( "ID_SUBAPARTADO","DESCRIPCION","OPTIMIST_LOCK") VALUES ( ?,?,?).
   */
  public boolean insert(Connection _connection)
    throws SQLException
  {
    StringBuffer strColumns = new StringBuffer(113);
    StringBuffer strValues = new StringBuffer(24);
    // The separator starts as a space and becomes a comma after the first column, so no leading
    // comma ever appears in either list.
    char cFirstTime = ' ';

    if (idApartadoModified)
    { 
      strColumns.append(cFirstTime);
      // Column names are written in double quotes, which SQL treats as exact, case-sensitive
      // identifiers.
      strColumns.append('\"');
      strColumns.append("ID_APARTADO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idSubapartadoModified)
    { 
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_SUBAPARTADO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (descripcionModified)
    { 
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("DESCRIPCION");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (unidadModified)
    { 
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UNIDAD");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorActModified)
    { 
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codUsuActModified)
    { 
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COD_USU_ACT");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codMagnitudModified)
    { 
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COD_MAGNITUD");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    // optimist lock fields is always inserted , because is an integrity fields
    strColumns.append(cFirstTime);
    strColumns.append('\"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('\"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';

    // The statement is built from the columns actually chosen, so its parameter count varies with
    // the modified flags and the binding loop below must test the same flags in the same order.
    StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PADI_REGAS_SUBAPARTADOS(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    try
    {
      int iIndex = 1;
      ps = _connection.prepareStatement(strSentence.toString());
      if (idApartadoModified)
      {
        if (idApartadoNull)
        {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, idApartado);
        }
        iIndex++;
      }
      if (idSubapartadoModified)
      {
        if (idSubapartadoNull)
        {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, idSubapartado);
        }
        iIndex++;
      }
      if (descripcionModified)
      {
        if (descripcionNull)
        {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, descripcion);
        }
        iIndex++;
      }
      if (unidadModified)
      {
        if (unidadNull)
        {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, unidad);
        }
        iIndex++;
      }
      if (fecHorActModified)
      {
        if (fecHorActNull)
        {
          ps.setNull(iIndex, java.sql.Types.DATE);
        }
        else
        {
          // The Date's milliseconds are sent as a Timestamp, while a null date is bound with the
          // DATE type.
          ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }
      if (codUsuActModified)
      {
        if (codUsuActNull)
        {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, codUsuAct);
        }
        iIndex++;
      }
      if (codMagnitudModified)
      {
        if (codMagnitudNull)
        {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, codMagnitud);
        }
        iIndex++;
      }
      // optimist lock fields is always inserted , because is an integrity fields
      ps.setLong(iIndex, 1);
      // The object's own lock becomes 1 to match the row just written, so an immediate update() or
      // delete() finds it.
      setOptimistLock(1);
      iIndex++;

      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
        ps.close();
      ps = null;
    }

    // Flags are cleared only after executeUpdate succeeds; if it throws, the flags stay set and
    // the same insert can be retried.
    resetModifiedFlags();

    return true;
  }

  /**
   * Writes all eight columns whatever the modified flags say, with SQL NULL for every column whose
   * null flag is set.
   */
  public boolean insertAll(Connection _connection)
    throws SQLException
  {
    PreparedStatement ps = null;
    try
    {
      int iIndex = 1;
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (idApartadoNull)
      {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, idApartado);
      }
      iIndex++;
      if (idSubapartadoNull)
      {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, idSubapartado);
      }
      iIndex++;
      if (descripcionNull)
      {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, descripcion);
      }
      iIndex++;
      if (unidadNull)
      {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, unidad);
      }
      iIndex++;
      if (fecHorActNull)
      {
        ps.setNull(iIndex, java.sql.Types.DATE);
      }
      else
      {
        ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
      if (codUsuActNull)
      {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, codUsuAct);
      }
      iIndex++;
      if (codMagnitudNull)
      {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, codMagnitud);
      }
      iIndex++;
      // optimist lock fields is always inserted , because is an integrity fields
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      iIndex++;

      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
        ps.close();
      ps = null;
    }

    resetModifiedFlags();

    return true;
  }

  /**
   * Builds SET entries for the modified columns, always adds OPTIMIST_LOCK, and binds the new lock
   * value followed by the key and the current lock for the WHERE clause. If no column is modified
   * nothing is sent and the method still returns true.
   */
  public boolean update(Connection _connection)
    throws SQLException , GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(129);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;

    // UPDATE STATEMENT
    long lNextOptimistLock = 1;

    if (idApartadoModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_APARTADO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idSubapartadoModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_SUBAPARTADO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (descripcionModified)
    {
      strSet.append(cFirstTime);
      strSet.append("DESCRIPCION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (unidadModified)
    {
      strSet.append(cFirstTime);
      strSet.append("UNIDAD");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecHorActModified)
    {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codUsuActModified)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_USU_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codMagnitudModified)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_MAGNITUD");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    // optimist lock fields is always updated, because is an integrity fields
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    cFirstTime = ',';  // unused

    // OPTIMIST_LOCK alone does not count as a change, so an object with no modified columns causes
    // no database round trip.
    if (hasColumnToUpdate)
    {
      StringBuffer strSentence = new StringBuffer(85 + strSet.length());
      strSentence.append("UPDATE CENOPE_PADI_REGAS_SUBAPARTADOS SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_SUBAPARTADO=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        int iIndex = 1;

        if (idApartadoModified)
        {
          if (idApartadoNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, idApartado);
          }
          iIndex++;
        }
        if (idSubapartadoModified)
        {
          if (idSubapartadoNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, idSubapartado);
          }
          iIndex++;
        }
        if (descripcionModified)
        {
          if (descripcionNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, descripcion);
          }
          iIndex++;
        }
        if (unidadModified)
        {
          if (unidadNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, unidad);
          }
          iIndex++;
        }
        if (fecHorActModified)
        {
          if (fecHorActNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          }
          else
          {
            psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
          }
          iIndex++;
        }
        if (codUsuActModified)
        {
          if (codUsuActNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, codUsuAct);
          }
          iIndex++;
        }
        if (codMagnitudModified)
        {
          if (codMagnitudNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, codMagnitud);
          }
          iIndex++;
        }
        // optimist lock fields is always updated, because is an integrity fields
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

        // set keys for update
        psUpdate.setLong(iIndex, idSubapartado);
        iIndex++;

        // set optimist lock condition
        psUpdate.setLong(iIndex, optimistLock);

        // Zero rows means either no row has this key or its lock no longer equals the one held
        // here, and both cases raise the exception without changing the object.
        if (psUpdate.executeUpdate() == 0)
        {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_REGAS_SUBAPARTADOS");
        }
      }
      finally
      {
        if (psUpdate != null)
          psUpdate.close();
        psUpdate = null;
      }
      // The object keeps the new lock value so a second update() matches the row it just wrote.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }

    return true;
  }

  /**
   * Deletes by key and current lock; zero affected rows raises GcgcCorruptedRegisterException, as
   * in update().
   */
  public boolean delete(Connection _connection)
    throws SQLException , GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    try
    {
      int iIndex = 1;
      ps = _connection.prepareStatement(SQL_DELETE);

      // set keys for delete
      ps.setLong(iIndex, idSubapartado);
      iIndex++;

      // set optimist lock condition
      ps.setLong(iIndex, optimistLock);

      if (ps.executeUpdate() == 0)
      {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_REGAS_SUBAPARTADOS");
      }
    }
    finally
    {
      if (ps != null)
        ps.close();
      ps = null;
    }

    setModifiedFlags();

    return true;
  }

  /**
   * Returns null when no row has the key; otherwise only the first row of the result is loaded.
   */
  public static CenopePadiRegasSubapartados read(Connection _connection,long _idSubapartado)
    throws SQLException
  {
    CenopePadiRegasSubapartados refCenopePadiRegasSubapartados = new CenopePadiRegasSubapartados();
    PreparedStatement ps = null;

    int iIndex = 1;

    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idSubapartado);
    iIndex++;

    ResultSet rs = ps.executeQuery();

    if (rs.next())
    {
      refCenopePadiRegasSubapartados.loadResultSet(rs);
    }
    else
    {
      refCenopePadiRegasSubapartados = null;
    }
    ps.close();
    return refCenopePadiRegasSubapartados;
  }

  /**
   * wasNull() is read after each getter because getLong returns 0 and getString returns null for
   * SQL NULL, so only wasNull() sets the null flags correctly.
   */
  public void loadResultSet(ResultSet _rs)
    throws SQLException
  {
    idApartado = _rs.getLong("ID_APARTADO");
    idApartadoNull = _rs.wasNull();
    idSubapartado = _rs.getLong("ID_SUBAPARTADO");
    idSubapartadoNull = _rs.wasNull();
    descripcion = _rs.getString("DESCRIPCION");
    descripcionNull = _rs.wasNull();
    unidad = _rs.getString("UNIDAD");
    unidadNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    // getDate is called a second time when the value is present, so the wasNull() call below
    // always refers to a getDate on this column in either branch.
    if (_rs.getDate("FEC_HOR_ACT")!=null)
    {
      fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    }
    else
    {
      fecHorAct = null;
    }
    fecHorActNull = _rs.wasNull();
    codUsuAct = _rs.getString("COD_USU_ACT");
    codUsuActNull = _rs.wasNull();
    codMagnitud = _rs.getLong("COD_MAGNITUD");
    codMagnitudNull = _rs.wasNull();

    // A freshly loaded object has no modified columns, so update() straight after it touches
    // nothing.
    resetModifiedFlags();    
  }

    /**
     * The WHERE and ORDER BY texts are placed verbatim after their keywords and skipped when null
     * or blank; every matching row is loaded into memory before the result set and statement are
     * closed.
     */
    public static Vector search(Connection _connection,String _where ,String _sort)
      throws SQLException
    {
      String query = "SELECT * FROM CENOPE_PADI_REGAS_SUBAPARTADOS ";

      if (_where != null && _where.trim().length() > 0)
      {
        query += "WHERE " + _where + ' ';
      }
      if (_sort != null && _sort.trim().length() > 0)
      {
        query += " ORDER BY " + _sort + ' ';
      }

      Statement stmCenopePadiRegasSubapartados = _connection.createStatement();
      ResultSet ls_rs = stmCenopePadiRegasSubapartados.executeQuery(query);
      Vector vlCenopePadiRegasSubapartados = new Vector();
      while (ls_rs.next())
      {
        CenopePadiRegasSubapartados elemCenopePadiRegasSubapartados = new CenopePadiRegasSubapartados();
        elemCenopePadiRegasSubapartados.loadResultSet(ls_rs);

        vlCenopePadiRegasSubapartados.addElement(elemCenopePadiRegasSubapartados);
      }
      ls_rs.close();
      stmCenopePadiRegasSubapartados.close();
      return vlCenopePadiRegasSubapartados;
    }

    /**
     * Unlike search(), the statement and result set stay open and rows are loaded one at a time;
     * the caller must call close() on the returned iterator to release them.
     */
    public static ISQLIterator searchIterator(Connection _connection,String _where ,String _sort)
      throws SQLException
    {
      String query = "SELECT * FROM CENOPE_PADI_REGAS_SUBAPARTADOS ";

      if (_where != null && _where.trim().length() > 0)
      {
        query += "WHERE " + _where + ' ';
      }
      if (_sort != null && _sort.trim().length() > 0)
      {
        query += " ORDER BY " + _sort + ' ';
      }

      Statement stmCenopePadiRegasSubapartadoses = _connection.createStatement();
      ResultSet ls_rs = stmCenopePadiRegasSubapartadoses.executeQuery(query);
      ISQLIterator itCenopePadiRegasSubapartadoses = new SQLIterator(ls_rs);
      return itCenopePadiRegasSubapartadoses;
    }

    /**
     * COUNT(*) always returns exactly one row, so the single next() call is enough; a blank WHERE
     * counts the whole table.
     */
    public static long countByCriteria(Connection _connection,String _where)
      throws SQLException
    {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_REGAS_SUBAPARTADOS ";

      if (_where != null && _where.trim().length() > 0)
      {
        query += "WHERE " + _where + ' ';
      }

      Statement stmCenopePadiRegasSubapartados = _connection.createStatement();
      ResultSet ls_rs = stmCenopePadiRegasSubapartados.executeQuery(query);
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      stmCenopePadiRegasSubapartados.close();
      return ll_recordCount;
    }

    /**
     * getDouble returns 0 when SUM yields NULL, so no matching rows and a column that is NULL in
     * every matching row both give 0.
     */
    private static double sumByCriteria(Connection _connection,String _where, String _columnName)
      throws SQLException
    {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_REGAS_SUBAPARTADOS ";

      if (_where != null && _where.trim().length() > 0)
      {
        query += "WHERE " + _where + ' ';
      }

      Statement stmCenopePadiRegasSubapartados = _connection.createStatement();
      ResultSet ls_rs = stmCenopePadiRegasSubapartados.executeQuery(query);
      ls_rs.next();
      double ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      stmCenopePadiRegasSubapartados.close();
      return ld_sumatory;
    }

    /**
     * Runs one aggregate function on one column and returns null when the result is SQL NULL, for
     * example MAX over no rows. BigDecimal results are turned into Double and Timestamp results
     * into java.sql.Date; other types are returned as the driver gives them.
     */
    private static Object functionByCriteria(Connection _connection,String _where, String _columnName, String _function)
      throws SQLException
    {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_REGAS_SUBAPARTADOS ";

      if (_where != null && _where.trim().length() > 0)
      {
        query += "WHERE " + _where + ' ';
      }

      Statement stm = _connection.createStatement();
      ResultSet ls_rs = stm.executeQuery(query);
      Object obj_result = null;

      if (ls_rs.next())
      {
        obj_result = ls_rs.getObject("CALCULATION");
        if (obj_result instanceof BigDecimal)
          obj_result = new Double(((BigDecimal)obj_result).doubleValue());
        else if (obj_result instanceof Timestamp)
          obj_result = new Date(((Timestamp)obj_result).getTime());
      }

      ls_rs.close();
      stm.close();
      return obj_result;
    }

    public static Object maxByCriteria(Connection _connection,String _where,String _columnName)
      throws SQLException
    {
      return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection,String _where,String _columnName)
      throws SQLException
    {
      return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Keeps one row of lookahead: ne is true while the result set is positioned on a row that
     * next() has not yet returned.
     */
    protected static class SQLIterator
        implements ISQLIterator
    {
      ResultSet rs;
      boolean ne;

      public SQLIterator(ResultSet _rs)
          throws SQLException
      {
        rs = _rs;
        // The constructor already moves to the first row, so hasNext() is correct before the first
        // next() and an empty result reports false at once.
        ne = rs.next();
      }

      public boolean hasNext()
        throws SQLException
      {
        return ne;
      }

      /**
       * Loads the current row and only then advances, so the object returned is independent of the
       * cursor's next position; past the end it throws NoSuchElementException.
       */
      public Object next()
          throws SQLException
      {
        if (hasNext())
        {
          CenopePadiRegasSubapartados myCenopePadiRegasSubapartados = new CenopePadiRegasSubapartados();

          myCenopePadiRegasSubapartados.loadResultSet(rs);
          ne = rs.next();
          return myCenopePadiRegasSubapartados;
        }
        else
        {
          throw new NoSuchElementException();
        }
      }

      /**
       * Closes the statement that produced the result set as well, which is the only place
       * searchIterator()'s statement is closed.
       */
      public void close()
        throws SQLException
      {
        Statement st = rs.getStatement();
        rs.close();
        st.close();
      }
    }

    /**
     * Takes the next value of the CENOPE_SEQ_PADI_REGAS_SUBAPART sequence through the default
     * generator and stores it as the key, which also flags ID_SUBAPARTADO for the next insert().
     */
    public void newId(Connection _connection)
      throws SQLException
    {
      setIdSubapartado(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_REGAS_SUBAPART", getClass().getName(), _connection));
    }

    /**
     * Borrows a pooled connection just for the sequence call and always hands it back in finally,
     * even when the generator throws.
     */
    public void newId()
      throws SQLException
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
          refPool.freeConnection(conn);
      }
    }
}

/*
 * Maps one row of the CENOPE_PETR_ACCION table to an object and runs the JDBC statements that read
 * and write it. Each column is held as a value, a null flag and a modified flag. Setters raise
 * those flags, insert and update build their SQL only from the modified columns and bind
 * parameters in that same order, and a successful write or a row load clears the modified flags
 * again. OPTIMIST_LOCK holds a version number: insert writes 1, update matches the old value in
 * its WHERE and writes the next one, and delete also matches it, throwing
 * GcgcCorruptedRegisterException when no row is hit. Static methods read one row by id, search or
 * iterate rows using caller-given WHERE and ORDER BY text, compute counts, sums, maxima and
 * minima, and newId draws the next id from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

/**
 * One instance stands for one row and keeps state between calls: update and delete rely on the
 * idAccion and optimistLock it holds, so it should be the object that last read or wrote that row.
 */
public class CenopePetrAccion
{

  // ============  SENTENCIAS SQL  =======================================================================
  private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_PETR_ACCION(ID_ACCION,ID_TIPO_ACC,FEC_HOR_ACT,COD_USUARIO_ACT,DES_ACCION,FEC_HOR_CREACION,PROGRAMA_ACT,ID_AISLA_GEN,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
  /**
   * Deletes only when both the id and the version still match, so a row changed elsewhere since it
   * was loaded is left alone and the call sees zero rows.
   */
  private static final String SQL_DELETE="DELETE FROM CENOPE_PETR_ACCION WHERE ID_ACCION=? AND OPTIMIST_LOCK=?";
  /**
   * Selects every column; loadResultSet looks columns up by name, so the column order the database
   * returns does not matter.
   */
  private static final String SQL_READ="SELECT * FROM CENOPE_PETR_ACCION WHERE ID_ACCION=?";
  // =====================================================================================================

  // ============  ATRIBUTOS  ============================================================================
  private long idAccion;
  /**
   * Each column has three fields: the value, a flag for SQL NULL, and a flag for whether it has
   * been set since the last load or write. Numbers start at 0 with the null flag true, so a new
   * object reads as all NULL until setters run.
   */
  private boolean idAccionNull=true;
  /**
   * Modified flags decide which columns insert and update put in their SQL; they start false, so a
   * fresh object's insert writes only the columns that were set, plus the two defaulted dates and
   * OPTIMIST_LOCK.
   */
  private boolean idAccionModified=false;
  private long idTipoAcc;
  private boolean idTipoAccNull=true;
  private boolean idTipoAccModified=false;
  private Date fecHorAct;
  private boolean fecHorActNull=true;
  private boolean fecHorActModified=false;
  private String codUsuarioAct;
  private boolean codUsuarioActNull=true;
  private boolean codUsuarioActModified=false;
  /**
   * Version counter for optimistic concurrency; insert sets it to 1 and update advances it,
   * wrapping from 99 back to 1.
   */
  private long optimistLock;
  private boolean optimistLockNull=true;
  private boolean optimistLockModified=false;
  private String desAccion;
  private boolean desAccionNull=true;
  private boolean desAccionModified=false;
  private Date fecHorCreacion;
  private boolean fecHorCreacionNull=true;
  private boolean fecHorCreacionModified=false;
  private String programaAct;
  private boolean programaActNull=true;
  private boolean programaActModified=false;
  private long idAislaGen;
  private boolean idAislaGenNull=true;
  private boolean idAislaGenModified=false;

  // =====================================================================================================

  // ============  IDACCION  =============================================================================
  public long getIdAccion()
  {
    // Returns 0 when the column is NULL; isNullIdAccion tells NULL apart from a real 0.
    return idAccion;
  }

  /**
   * Any value, 0 included, marks the column non-null and modified, so the next insert or update
   * writes it.
   */
  public void setIdAccion(long _idAccion)
  {
    idAccion=_idAccion;
    idAccionModified=true;
    idAccionNull=false;
  }

  /**
   * Stores 0 but keeps the column modified, so the next insert or update sends an explicit NULL
   * instead of leaving the column out.
   */
  public void setNullIdAccion()
  {
    idAccion=0;
    idAccionModified=true;
    idAccionNull=true;
  }

  /**
   * Sums ID_ACCION over the rows matching the WHERE text through sumByCriteria; when nothing
   * matches the result is 0.0.
   */
  public static double sumIdAccion(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection,_where,"ID_ACCION");
  }

  public boolean isNullIdAccion()
  {
    return idAccionNull;
  }
  // =====================================================================================================

  // ============  IDTIPOACC  ============================================================================
  public long getIdTipoAcc()
  {
    return idTipoAcc;
  }

  /**
   * Same flag handling as setIdAccion: the value is marked non-null and modified.
   */
  public void setIdTipoAcc(long _idTipoAcc)
  {
    idTipoAcc=_idTipoAcc;
    idTipoAccModified=true;
    idTipoAccNull=false;
  }

  /**
   * Marks ID_TIPO_ACC for an explicit NULL on the next write.
   */
  public void setNullIdTipoAcc()
  {
    idTipoAcc=0;
    idTipoAccModified=true;
    idTipoAccNull=true;
  }

  /**
   * Sum of ID_TIPO_ACC over matching rows, 0.0 when none match.
   */
  public static double sumIdTipoAcc(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection,_where,"ID_TIPO_ACC");
  }

  public boolean isNullIdTipoAcc()
  {
    return idTipoAccNull;
  }
  // =====================================================================================================

  // ============  FECHORACT  ============================================================================
  public Date getFecHorAct()
  {
    // Returns the stored Date itself, or null when the column is NULL.
    return fecHorAct;
  }

  /**
   * A null argument is allowed and acts like setNullFecHorAct: the null flag follows the argument
   * and the column is still marked modified, which also stops insert and update from stamping the
   * current time.
   */
  public void setFecHorAct(Date _fecHorAct)
  {
    fecHorAct=_fecHorAct;
    fecHorActModified=true;
    fecHorActNull=(fecHorAct==null);
  }

  /**
   * Has the same effect as setFecHorAct.
   */
  public void setFecHorActExtended(Date _fecHorAct)
  {
    fecHorAct=_fecHorAct;
    fecHorActModified=true;
    fecHorActNull=(fecHorAct==null);
  }

  public void setNullFecHorAct()
  {
    fecHorAct=null;
    fecHorActModified=true;
    fecHorActNull=true;
  }

  public boolean isNullFecHorAct()
  {
    return fecHorActNull;
  }
  // =====================================================================================================

  // ============  CODUSUARIOACT  ========================================================================
  public String getCodUsuarioAct()
  {
                  // Both a Java null and the literal text "null" come back as an empty string, so
                  // callers never get null here; isNullCodUsuarioAct is the way to detect SQL
                  // NULL.
                  if (codUsuarioAct==null)
                                  return "";
                  else if (codUsuarioAct.equals("null"))
                                  return "";
                  else
                                  return codUsuarioAct;
  }

  /**
   * A null argument marks the column NULL; the text "null" is kept as a non-null value and written
   * as that text.
   */
  public void setCodUsuarioAct(String _codUsuarioAct)
  {
    codUsuarioAct=_codUsuarioAct;
    codUsuarioActModified=true;
    codUsuarioActNull=(codUsuarioAct==null);
  }

  public void setNullCodUsuarioAct()
  {
    codUsuarioAct=null;
    codUsuarioActModified=true;
    codUsuarioActNull=true;
  }

  public boolean isNullCodUsuarioAct()
  {
    return codUsuarioActNull;
  }
  // =====================================================================================================

  // ============  OPTIMISTLOCK  =========================================================================
  public long getOptimistLock()
  {
    // update and delete put this value in their WHERE, so it must be the version last read or
    // written for the row.
    return optimistLock;
  }

  /**
   * Changing this by hand changes which row version update and delete will match.
   */
  public void setOptimistLock(long _optimistLock)
  {
    optimistLock=_optimistLock;
    optimistLockModified=true;
    optimistLockNull=false;
  }

  public void setNullOptimistLock()
  {
    optimistLock=0;
    optimistLockModified=true;
    optimistLockNull=true;
  }

  /**
   * Sum of OPTIMIST_LOCK over matching rows, 0.0 when none match.
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock()
  {
    return optimistLockNull;
  }
  // =====================================================================================================

  // ============  DESACCION  ============================================================================
  public String getDesAccion()
  {
                  // Same empty-string rule as getCodUsuarioAct: null and the text "null" both give
                  // "".
                  if (desAccion==null)
                                  return "";
                  else if (desAccion.equals("null"))
                                  return "";
                  else
                                  return desAccion;
  }

  /**
   * A null argument marks DES_ACCION as NULL; any other text, empty included, is written as given.
   */
  public void setDesAccion(String _desAccion)
  {
    desAccion=_desAccion;
    desAccionModified=true;
    desAccionNull=(desAccion==null);
  }

  public void setNullDesAccion()
  {
    desAccion=null;
    desAccionModified=true;
    desAccionNull=true;
  }

  public boolean isNullDesAccion()
  {
    return desAccionNull;
  }
  // =====================================================================================================

  // ============  FECHORCREACION  =======================================================================
  public Date getFecHorCreacion()
  {
    // Returns the stored Date itself, or null when the column is NULL.
    return fecHorCreacion;
  }

  public void setFecHorCreacion(Date _fecHorCreacion)
  {
    fecHorCreacion=_fecHorCreacion;
    fecHorCreacionModified=true;
    fecHorCreacionNull=(fecHorCreacion==null);
  }

  /**
   * Has the same effect as setFecHorCreacion.
   */
  public void setFecHorCreacionExtended(Date _fecHorCreacion)
  {
    fecHorCreacion=_fecHorCreacion;
    fecHorCreacionModified=true;
    fecHorCreacionNull=(fecHorCreacion==null);
  }

  public void setNullFecHorCreacion()
  {
    fecHorCreacion=null;
    fecHorCreacionModified=true;
    fecHorCreacionNull=true;
  }

  public boolean isNullFecHorCreacion()
  {
    return fecHorCreacionNull;
  }
  // =====================================================================================================

  // ============  PROGRAMAACT  ==========================================================================
  public String getProgramaAct()
  {
                  // Same empty-string rule as the other text getters.
                  if (programaAct==null)
                                  return "";
                  else if (programaAct.equals("null"))
                                  return "";
                  else
                                  return programaAct;
  }

  /**
   * A null argument marks PROGRAMA_ACT as NULL and modified.
   */
  public void setProgramaAct(String _programaAct)
  {
    programaAct=_programaAct;
    programaActModified=true;
    programaActNull=(programaAct==null);
  }

  public void setNullProgramaAct()
  {
    programaAct=null;
    programaActModified=true;
    programaActNull=true;
  }

  public boolean isNullProgramaAct()
  {
    return programaActNull;
  }
  // =====================================================================================================

  // ============  IDAISLAGEN  ===========================================================================
  public long getIdAislaGen()
  {
    return idAislaGen;
  }

  public void setIdAislaGen(long _idAislaGen)
  {
    // Marks ID_AISLA_GEN as non-null and modified, whatever the value.
    idAislaGen=_idAislaGen;
    idAislaGenModified=true;
    idAislaGenNull=false;
  }

  public void setNullIdAislaGen()
  {
    // Stores 0 and leaves the column modified, so NULL is written next time.
    idAislaGen=0;
    idAislaGenModified=true;
    idAislaGenNull=true;
  }

  /**
   * Sum of ID_AISLA_GEN over matching rows, 0.0 when none match.
   */
  public static double sumIdAislaGen(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection,_where,"ID_AISLA_GEN");
  }

  public boolean isNullIdAislaGen()
  {
    return idAislaGenNull;
  }
  // =====================================================================================================

  // ============  COPY  =================================================================================
  public CenopePetrAccion copy()
  {
    // Builds a separate object through the public setters, so every column of the copy is marked
    // modified whatever it was here; inserting the copy therefore writes all columns, with insert
    // resetting OPTIMIST_LOCK to 1.
    CenopePetrAccion newObj=new CenopePetrAccion();

    if (idAccionNull)
    {
      newObj.setNullIdAccion();
    }
    else
    {
      newObj.setIdAccion(getIdAccion());
    }

    if (idTipoAccNull)
    {
      newObj.setNullIdTipoAcc();
    }
    else
    {
      newObj.setIdTipoAcc(getIdTipoAcc());
    }

    if (fecHorActNull)
    {
      newObj.setNullFecHorAct();
    }
    else
    {
      // The copy is given the same Date instance, not a new one, so changing that Date through
      // either object shows in both.
      newObj.setFecHorAct(getFecHorAct());
    }

    if (codUsuarioActNull)
    {
      newObj.setNullCodUsuarioAct();
    }
    else
    {
      // Goes through getCodUsuarioAct, so a stored text "null" arrives in the copy as an empty
      // string; other values are copied unchanged.
      newObj.setCodUsuarioAct(getCodUsuarioAct());
    }

    if (optimistLockNull)
    {
      newObj.setNullOptimistLock();
    }
    else
    {
      // The version is copied too, so the copy can update or delete the same row version as this
      // object.
      newObj.setOptimistLock(getOptimistLock());
    }

    if (desAccionNull)
    {
      newObj.setNullDesAccion();
    }
    else
    {
      newObj.setDesAccion(getDesAccion());
    }

    if (fecHorCreacionNull)
    {
      newObj.setNullFecHorCreacion();
    }
    else
    {
      newObj.setFecHorCreacion(getFecHorCreacion());
    }

    if (programaActNull)
    {
      newObj.setNullProgramaAct();
    }
    else
    {
      newObj.setProgramaAct(getProgramaAct());
    }

    if (idAislaGenNull)
    {
      newObj.setNullIdAislaGen();
    }
    else
    {
      newObj.setIdAislaGen(getIdAislaGen());
    }

    return newObj;
  }
  // =====================================================================================================


  protected void resetModifiedFlags()
  {
    // Called after a successful insert, insertAll or update and at the end of loadResultSet, so
    // that only later setter calls are sent by the next update. Values and null flags are left as
    // they are.
    idAccionModified=false;
    idTipoAccModified=false;
    fecHorActModified=false;
    codUsuarioActModified=false;
    optimistLockModified=false;
    desAccionModified=false;
    fecHorCreacionModified=false;
    programaActModified=false;
    idAislaGenModified=false;
  }

  protected void setModifiedFlags()
  {
    // Called after delete so that a following insert sends every column, each with its current
    // value or NULL.
    idAccionModified=true;
    idTipoAccModified=true;
    fecHorActModified=true;
    codUsuarioActModified=true;
    optimistLockModified=true;
    desAccionModified=true;
    fecHorCreacionModified=true;
    programaActModified=true;
    idAislaGenModified=true;
  }

  // ============  INSERT  ===============================================================================
  public boolean insert(Connection _connection) throws SQLException
  {
    // Column names are double-quoted and all values are ? placeholders; the capacities given are
    // only starting sizes and the buffers grow as needed.
    StringBuffer strColumns=new StringBuffer(136);
    StringBuffer strValues=new StringBuffer(27);
    // Separator holding a space before the first item and a comma after it, so no leading comma
    // appears. Example: with ID_ACCION and the two dates set, the columns become '
    // "ID_ACCION","FEC_HOR_ACT","FEC_HOR_CREACION","OPTIMIST_LOCK"' and the values ' ?,?,?,?'.
    char cFirstTime=' ';

    // Unless the caller set it, even to null, FEC_HOR_ACT gets the current time; using the setter
    // marks it modified so the column is included below.
    if (!fecHorActModified)
    {
      setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
    }
    
    // FEC_HOR_CREACION gets the same default here; update never stamps it.
    if (!fecHorCreacionModified)
    {
      setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
    }

    /////////////////ID_ACCION   ///////////////////////////////////////
    if (idAccionModified)
    {
      // The column blocks must stay in the same order as the binding blocks in the try below,
      // because parameters are numbered by position.
      strColumns.append(cFirstTime).append('"').append("ID_ACCION").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }

    /////////////////ID_TIPO_ACC   ///////////////////////////////////////
    if (idTipoAccModified)
    {
      strColumns.append(cFirstTime).append('"').append("ID_TIPO_ACC").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }

    /////////////////FEC_HOR_ACT   ///////////////////////////////////////
    if (fecHorActModified)
    {
      strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }

    /////////////////COD_USUARIO_ACT   ///////////////////////////////////////
    if (codUsuarioActModified)
    {
      strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }

    /////////////////DES_ACCION   ///////////////////////////////////////
    if (desAccionModified)
    {
      strColumns.append(cFirstTime).append('"').append("DES_ACCION").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }

    /////////////////FEC_HOR_CREACION   ///////////////////////////////////////
    if (fecHorCreacionModified)
    {
      strColumns.append(cFirstTime).append('"').append("FEC_HOR_CREACION").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }

    /////////////////PROGRAMA_ACT   ///////////////////////////////////////
    if (programaActModified)
    {
      strColumns.append(cFirstTime).append('"').append("PROGRAMA_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }

    /////////////////ID_AISLA_GEN   ///////////////////////////////////////
    if (idAislaGenModified)
    {
      strColumns.append(cFirstTime).append('"').append("ID_AISLA_GEN").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';
    }

    /////////////////OPTIMIST_LOCK   ///////////////////////////////////////
    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
    // The OPTIMIST_LOCK column and placeholder are added without a flag check, so every insert
    // writes it and the statement always has at least one column.
    strValues.append(cFirstTime).append('?');
    cFirstTime=',';
    // =============================================================================

    StringBuffer strSentence=new StringBuffer(42+strColumns.length()+strValues.length());
    // The 42 in the capacity is the length of the fixed text: 31 characters for "INSERT INTO
    // CENOPE_PETR_ACCION(", 10 for ") VALUES (" and 1 for ")".
    strSentence.append("INSERT INTO CENOPE_PETR_ACCION(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps=null;
    // Parameter position; each bound column advances it by one, and it ends on the OPTIMIST_LOCK
    // placeholder.
    int iIndex=1;

    //  Realizo el intento de acceso a la base de Datos
    try
    {
      ps=_connection.prepareStatement(strSentence.toString());

        ///////////////ID_ACCION   ///////////////////////////////////////
      if (idAccionModified)
      {
        // A modified NULL column is bound with setNull and its SQL type: NUMERIC for numbers, DATE
        // for dates, VARCHAR for text.
        if (idAccionNull)
          ps.setNull(iIndex,Types.NUMERIC);
        else
          ps.setLong(iIndex,idAccion);
        iIndex++;
      }

        ///////////////ID_TIPO_ACC   ///////////////////////////////////////
      if (idTipoAccModified)
      {
        if (idTipoAccNull)
          ps.setNull(iIndex,Types.NUMERIC);
        else
          ps.setLong(iIndex,idTipoAcc);
        iIndex++;
      }

        ///////////////FEC_HOR_ACT   ///////////////////////////////////////
      if (fecHorActModified)
      {
        // Dates are bound as a Timestamp built from getTime, so the time of day held in the Date
        // is sent along with the day.
        if (fecHorActNull)
          ps.setNull(iIndex,Types.DATE);
        else
          ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
        iIndex++;
      }

        ///////////////COD_USUARIO_ACT   ///////////////////////////////////////
      if (codUsuarioActModified)
      {
        if (codUsuarioActNull)
          ps.setNull(iIndex,Types.VARCHAR);
        else
          ps.setString(iIndex,codUsuarioAct);
        iIndex++;
      }

        ///////////////DES_ACCION   ///////////////////////////////////////
      if (desAccionModified)
      {
        if (desAccionNull)
          ps.setNull(iIndex,Types.VARCHAR);
        else
          ps.setString(iIndex,desAccion);
        iIndex++;
      }

        ///////////////FEC_HOR_CREACION   ///////////////////////////////////////
      if (fecHorCreacionModified)
      {
        if (fecHorCreacionNull)
          ps.setNull(iIndex,Types.DATE);
        else
          ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
        iIndex++;
      }

        ///////////////PROGRAMA_ACT   ///////////////////////////////////////
      if (programaActModified)
      {
        if (programaActNull)
          ps.setNull(iIndex,Types.VARCHAR);
        else
          ps.setString(iIndex,programaAct);
        iIndex++;
      }

        ///////////////ID_AISLA_GEN   ///////////////////////////////////////
      if (idAislaGenModified)
      {
        if (idAislaGenNull)
          ps.setNull(iIndex,Types.NUMERIC);
        else
          ps.setLong(iIndex,idAislaGen);
        iIndex++;
      }

        ///////////////OPTIMIST_LOCK   ///////////////////////////////////////
      ps.setLong(iIndex,1);
      // Insert always writes version 1, whatever the field held, and the object takes that value
      // so a following update or delete matches the new row.
      setOptimistLock(1);

      ps.executeUpdate();
    }
    finally
    {
      // The statement is closed whether or not executeUpdate throws; on failure the exception
      // propagates before the flags are reset, so a retry sends the same columns.
      if (ps!=null)
      {
        ps.close();
      }
    }

    // Si ha insertado con exito reseteo los flags de modificado
    resetModifiedFlags();
    // Returns true on every normal path; failures reach the caller only as SQLException.
    return true;
  }
  // =====================================================================================================

  // =========  INSERT_ALL  ===============================================================================
  public boolean insertAll(Connection _connection) throws SQLException
  {
    // Unlike insert, binds all nine columns of SQL_INSERT_ALL regardless of the modified flags and
    // does not default the two dates, so a NULL date stays NULL.
    PreparedStatement ps=null;
    //  Realizo el intento de acceso a la base de Datos
    int iIndex=1;

    try
    {
      // Binding order must match the column list of SQL_INSERT_ALL: ID_ACCION, ID_TIPO_ACC,
      // FEC_HOR_ACT, COD_USUARIO_ACT, DES_ACCION, FEC_HOR_CREACION, PROGRAMA_ACT, ID_AISLA_GEN,
      // then OPTIMIST_LOCK.
      ps=_connection.prepareStatement(SQL_INSERT_ALL);

      ///////////////ID_ACCION   ///////////////////////////////////////
      if (idAccionNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex,idAccion);
      iIndex++;

      ///////////////ID_TIPO_ACC   ///////////////////////////////////////
      if (idTipoAccNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex,idTipoAcc);
      iIndex++;

      ///////////////FEC_HOR_ACT   ///////////////////////////////////////
      if (fecHorActNull)
        ps.setNull(iIndex,Types.DATE);
      else
        ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
      iIndex++;

      ///////////////COD_USUARIO_ACT   ///////////////////////////////////////
      if (codUsuarioActNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,codUsuarioAct);
      iIndex++;

      ///////////////DES_ACCION   ///////////////////////////////////////
      if (desAccionNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,desAccion);
      iIndex++;

      ///////////////FEC_HOR_CREACION   ///////////////////////////////////////
      if (fecHorCreacionNull)
        ps.setNull(iIndex,Types.DATE);
      else
        ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
      iIndex++;

      ///////////////PROGRAMA_ACT   ///////////////////////////////////////
      if (programaActNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,programaAct);
      iIndex++;

      ///////////////ID_AISLA_GEN   ///////////////////////////////////////
      if (idAislaGenNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex,idAislaGen);
      iIndex++;

      ///////////////OPTIMIST_LOCK   ///////////////////////////////////////
      ps.setLong(iIndex,1);
      // As in insert, version 1 is written and mirrored in the object.
      setOptimistLock(1);

      ps.executeUpdate();
    }
    finally
    {
      if (ps!=null)
      {
        ps.close();
      }
    }

    // Si ha insertado con exito reseteo los flags de modificado
    resetModifiedFlags();
    return true;
  }
  // =====================================================================================================

  // =========  UPDATE  ==================================================================================
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    // SET list built from the modified columns, with OPTIMIST_LOCK always appended last.
    StringBuffer strSet=new StringBuffer(154);
    char cFirstTime=' ';
    boolean hasColumnToUpdate=false;
    // Next version number, computed just before it is bound.
    long lNextOptimistLock=1;

    // FEC_HOR_ACT is stamped with the current time unless the caller set it, so each update
    // records when it ran.
    if (!fecHorActModified)
    {
      setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
    }

    /////////////////ID_ACCION   ///////////////////////////////////////
    if (idAccionModified)
    {
      // Same ordering rule as insert: the SET items and the bound parameters must appear in the
      // same sequence.
      strSet.append(cFirstTime).append("ID_ACCION").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }

    /////////////////ID_TIPO_ACC   ///////////////////////////////////////
    if (idTipoAccModified)
    {
      strSet.append(cFirstTime).append("ID_TIPO_ACC").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }

    /////////////////FEC_HOR_ACT   ///////////////////////////////////////
    if (fecHorActModified)
    {
      strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }

    /////////////////COD_USUARIO_ACT   ///////////////////////////////////////
    if (codUsuarioActModified)
    {
      strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }

    /////////////////DES_ACCION   ///////////////////////////////////////
    if (desAccionModified)
    {
      strSet.append(cFirstTime).append("DES_ACCION").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }

    /////////////////FEC_HOR_CREACION   ///////////////////////////////////////
    if (fecHorCreacionModified)
    {
      strSet.append(cFirstTime).append("FEC_HOR_CREACION").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }

    /////////////////PROGRAMA_ACT   ///////////////////////////////////////
    if (programaActModified)
    {
      strSet.append(cFirstTime).append("PROGRAMA_ACT").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }

    /////////////////ID_AISLA_GEN   ///////////////////////////////////////
    if (idAislaGenModified)
    {
      strSet.append(cFirstTime).append("ID_AISLA_GEN").append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }

    /////////////////OPTIMIST_LOCK   ///////////////////////////////////////
    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
    // =============================================================================

    if (hasColumnToUpdate)
    {
      // The 68 is the length of the fixed text: 30 characters for "UPDATE CENOPE_PETR_ACCION SET "
      // and 38 for the WHERE clause.
      StringBuffer strSentence=new StringBuffer(68+strSet.length());
      strSentence.append("UPDATE CENOPE_PETR_ACCION SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_ACCION=? AND OPTIMIST_LOCK=?");

      // Intento la actualizacion de la base de datos
      PreparedStatement psUpdate=null;
      int iIndex=1;
      try
      {
        psUpdate=_connection.prepareStatement(strSentence.toString());

        ///////////////ID_ACCION   ///////////////////////////////////////
        if (idAccionModified)
        {
          if (idAccionNull)
            psUpdate.setNull(iIndex,Types.NUMERIC);
          else
            psUpdate.setLong(iIndex,idAccion);
          iIndex++;
        }

        ///////////////ID_TIPO_ACC   ///////////////////////////////////////
        if (idTipoAccModified)
        {
          if (idTipoAccNull)
            psUpdate.setNull(iIndex,Types.NUMERIC);
          else
            psUpdate.setLong(iIndex,idTipoAcc);
          iIndex++;
        }

        ///////////////FEC_HOR_ACT   ///////////////////////////////////////
        if (fecHorActModified)
        {
          if (fecHorActNull)
            psUpdate.setNull(iIndex,Types.DATE);
          else
            psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
          iIndex++;
        }

        ///////////////COD_USUARIO_ACT   ///////////////////////////////////////
        if (codUsuarioActModified)
        {
          if (codUsuarioActNull)
            psUpdate.setNull(iIndex,Types.VARCHAR);
          else
            psUpdate.setString(iIndex,codUsuarioAct);
          iIndex++;
        }

        ///////////////DES_ACCION   ///////////////////////////////////////
        if (desAccionModified)
        {
          if (desAccionNull)
            psUpdate.setNull(iIndex,Types.VARCHAR);
          else
            psUpdate.setString(iIndex,desAccion);
          iIndex++;
        }

        ///////////////FEC_HOR_CREACION   ///////////////////////////////////////
        if (fecHorCreacionModified)
        {
          if (fecHorCreacionNull)
            psUpdate.setNull(iIndex,Types.DATE);
          else
            psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
          iIndex++;
        }

        ///////////////PROGRAMA_ACT   ///////////////////////////////////////
        if (programaActModified)
        {
          if (programaActNull)
            psUpdate.setNull(iIndex,Types.VARCHAR);
          else
            psUpdate.setString(iIndex,programaAct);
          iIndex++;
        }

        ///////////////ID_AISLA_GEN   ///////////////////////////////////////
        if (idAislaGenModified)
        {
          if (idAislaGenNull)
            psUpdate.setNull(iIndex,Types.NUMERIC);
          else
            psUpdate.setLong(iIndex,idAislaGen);
          iIndex++;
        }

        /////////////////OPTIMIST_LOCK   ///////////////////////////////////////
        if (optimistLock<99)
        {
          // The version goes up by one below 99 and otherwise wraps to 1: 7 becomes 8, 98 becomes
          // 99, and 99 becomes 1. The new value goes into the SET list while the old one stays in
          // the field for the WHERE.
          lNextOptimistLock=optimistLock+1;
        }
        else
        {
          lNextOptimistLock=1;
        }

        // After the SET items come the new version, then ID_ACCION and the current version for the
        // WHERE. Example: holding version 7, the row is changed only if it still has 7, and
        // afterwards it has 8.
        psUpdate.setLong(iIndex,lNextOptimistLock);
        iIndex++;

        ///////////////CONDITION//////////////////////

        //////////////// idAccion /////////////////////////
        psUpdate.setLong(iIndex,idAccion);
        iIndex++;

        //////////////// OPTIMIST_LOCK /////////////////////////
        psUpdate.setLong(iIndex,optimistLock);

        // Zero rows means the id no longer exists or the row's version changed since this object
        // last read or wrote it. The exception is raised before the version and flags are touched,
        // so the object keeps its old state.
        if (psUpdate.executeUpdate()==0)
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_ACCION");
      }
      finally
      {
        if (psUpdate!=null)
        {
          psUpdate.close();
        }
      }

      // Only after a successful update does the object take the new version and clear its modified
      // flags.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }
  // =====================================================================================================

  // =========  DELETE  ===================================================================================
  public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException
  {
    PreparedStatement ps=null;
    //  Realizo el intento de acceso a la base de Datos
    int iIndex=1;

    try
    {
      // Binds idAccion and then optimistLock, in the order of the placeholders in SQL_DELETE.
      ps=_connection.prepareStatement(SQL_DELETE);
      //  Establecer los parametros segun corresponda al Where

      ps.setLong(iIndex,idAccion);
      iIndex++;

      // The version bound here must be the one the row holds now; otherwise nothing is deleted and
      // the exception below is thrown.
      ps.setLong(iIndex,optimistLock);
      //  Intento la borrada en la base de datos
      if (ps.executeUpdate()==0)
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_ACCION");
    }
    finally
    {
      if (ps!=null)
      {
        ps.close();
      }
    }

    // Marca todas las columnas como modificadas para que una nueva insercion las incluya todas
    setModifiedFlags();
    return true;
  }
  // =====================================================================================================

  // ========  READ  =====================================================================================
  public static CenopePetrAccion read(Connection _connection, long _idAccion) throws SQLException
  {
    // Static lookup by key: returns a newly loaded object, or null when no row has that id.
    CenopePetrAccion refCenopePetrAccion=new CenopePetrAccion();
    PreparedStatement ps=null;
    int iIndex=1;
    
    ps=_connection.prepareStatement(SQL_READ);
 
    //  Establezco los parametros del Where

    ps.setLong(iIndex,_idAccion);
    iIndex++;

    //  Intento la lectura en la base de datos
    java.sql.ResultSet rs=ps.executeQuery();

    // Only the first row is loaded; ID_ACCION is used as the row's key.
    if (rs.next())
    {
      refCenopePetrAccion.loadResultSet(rs);
    }
    else
    {
      refCenopePetrAccion=null;
    }

    // Under JDBC, closing the statement also closes its current result set.
    ps.close();
    return refCenopePetrAccion;
  }
  // =====================================================================================================

  // ============  LOAD_RESULTSET  =======================================================================
  public void loadResultSet(java.sql.ResultSet _rs) throws SQLException
  {
    /////////////////ID_ACCION   ///////////////////////////////////////
    idAccion=_rs.getLong("ID_ACCION");
    // wasNull reports on the most recent get call, so each null check must follow the read of its
    // own column directly. The caller positions the cursor before calling this method.
    idAccionNull=_rs.wasNull();

    /////////////////ID_TIPO_ACC   ///////////////////////////////////////
    idTipoAcc=_rs.getLong("ID_TIPO_ACC");
    idTipoAccNull=_rs.wasNull();

    /////////////////FEC_HOR_ACT   ///////////////////////////////////////
    if (_rs.getDate("FEC_HOR_ACT")!=null)
    {
      // getDate is called once in the test and again here; either way the wasNull below reflects a
      // getDate of this column.
      fecHorAct=new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
    }
    else
    {
      fecHorAct=null;
    }
    fecHorActNull=_rs.wasNull();

    /////////////////COD_USUARIO_ACT   ///////////////////////////////////////
    codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull=_rs.wasNull();

    /////////////////OPTIMIST_LOCK   ///////////////////////////////////////
    optimistLock=_rs.getLong("OPTIMIST_LOCK");
    optimistLockNull=_rs.wasNull();

    /////////////////DES_ACCION   ///////////////////////////////////////
    desAccion=_rs.getString("DES_ACCION");
    desAccionNull=_rs.wasNull();

    /////////////////FEC_HOR_CREACION   ///////////////////////////////////////
    if (_rs.getDate("FEC_HOR_CREACION")!=null)
    {
      fecHorCreacion=new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
    }
    else
    {
      fecHorCreacion=null;
    }
    fecHorCreacionNull=_rs.wasNull();

    /////////////////PROGRAMA_ACT   ///////////////////////////////////////
    programaAct=_rs.getString("PROGRAMA_ACT");
    programaActNull=_rs.wasNull();

    /////////////////ID_AISLA_GEN   ///////////////////////////////////////
    idAislaGen=_rs.getLong("ID_AISLA_GEN");
    idAislaGenNull=_rs.wasNull();

    // Loading clears the modified flags, so a following update sends only the columns changed
    // afterwards, plus FEC_HOR_ACT and OPTIMIST_LOCK.
    resetModifiedFlags();
  }
  // =====================================================================================================

  // ============  SEARCH  ===============================================================================
  // Recibe el where ha usar en la construccion del sql y donde clause
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
  {
    // The WHERE and ORDER BY texts are pasted into the SQL as given, and null or blank text leaves
    // the clause out. Example: _where "ID_TIPO_ACC=3" and _sort "ID_ACCION" produce SELECT * FROM
    // CENOPE_PETR_ACCION WHERE ID_TIPO_ACC=3 ORDER BY ID_ACCION.
    String query="SELECT * FROM CENOPE_PETR_ACCION ";
    if (_where!=null && _where.trim().length()>0)
      query+="WHERE "+_where+" ";

    if (_sort!=null && _sort.trim().length()>0)
      query+=" ORDER BY "+_sort+" ";

    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

    // Every row is loaded into its own object before returning; with no matches the Vector is
    // empty, not null.
    Vector myCenopePetrAcciones = new Vector();
    while(ls_rs.next())
    {
      CenopePetrAccion myCenopePetrAccion = new CenopePetrAccion();
      myCenopePetrAccion.loadResultSet(ls_rs);
      myCenopePetrAcciones.addElement(myCenopePetrAccion);
    }
    // The result set and statement are closed once all rows have been copied into objects.
    ls_rs.close();
    myStatement.close();
    return myCenopePetrAcciones;
  }
  // =====================================================================================================

  // ============  SEARCH ITERATOR  ======================================================================
  // Recibe el where ha usar en al construccion del sql y donde clause
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
  {
    // Builds the same query as search but hands the open result set to an SQLIterator instead of
    // loading every row, so the statement stays open until the iterator's close is called.
    String query="SELECT * FROM CENOPE_PETR_ACCION ";
    if (_where!=null && _where.trim().length()>0)
      query+="WHERE "+_where+" ";

    if (_sort!=null && _sort.trim().length()>0)
      query+=" ORDER BY "+_sort+" ";

    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

    // The iterator's constructor already moves to the first row.
    ISQLIterator itCenopePetrAcciones=new SQLIterator(ls_rs);
    return itCenopePetrAcciones;
  }
  // =====================================================================================================

  // ============  COUNT BY CRITERIA  ====================================================================
  // Devuelve el numero de objetos(registors) que cumplen el String _where pasado como parametro
  public static long countByCriteria(Connection _connection, String _where) throws SQLException
  {
    // COUNT(*) always yields exactly one row, so the single next() below is enough; with no
    // matching rows the count is 0.
    String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PETR_ACCION ";
    if (_where!=null && _where.trim().length()>0)
    {
      query+="WHERE "+_where+" ";
    }

    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();

    return ll_recordCount;
  }
  // =====================================================================================================

  // ========  SUM BY CRITERIA  ==========================================================================
  // Suma la columna pasada como parametro
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    // SUM over no rows is SQL NULL, which getDouble returns as 0, so an empty match gives 0.0. The
    // column name is placed into the SQL as given.
    String query="SELECT SUM("+ _columnName +") AS SUMATORY FROM CENOPE_PETR_ACCION ";
    if (_where!=null && _where.trim().length()>0)
    {
      query+="WHERE "+ _where +" ";
    }

    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory=ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }
  // =====================================================================================================


  // ============  FUNCTION_BY_CRITERIA  =================================================================
  // Aplica una función sobre una columna
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
  {
    // The function and column names are pasted into the SQL; for example MAX and ID_ACCION give
    // SELECT MAX(ID_ACCION) AS CALCULATION FROM CENOPE_PETR_ACCION.
    String query="SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PETR_ACCION ";
    if (_where!=null && _where.trim().length()>0)
      query+="WHERE "+ _where +" ";

    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result=null;
    if (ls_rs.next())
    {
      obj_result=ls_rs.getObject("CALCULATION");
      // A BigDecimal result is turned into a Double and a Timestamp into a java.sql.Date; any
      // other type is returned as the driver gives it, and null stands for no row or an SQL NULL
      // result.
      if (obj_result instanceof java.math.BigDecimal)
        obj_result=new Double(((java.math.BigDecimal) obj_result).doubleValue());
      else if (obj_result instanceof java.sql.Timestamp)
        obj_result=new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
    }

    ls_rs.close();
    myStatement.close();
    return obj_result;
  }
  // =====================================================================================================

  // ============  MAX BY CRITERIA  ======================================================================
  // Obtiene el valor de la columna maxima
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    // Returns null when nothing matches, since MAX over no rows is NULL.
    return functionByCriteria(_connection,_where,_columnName,"MAX");
  }
  // =====================================================================================================

  // ============  MIN BY CRITERIA  ======================================================================
  // Obtiene el valor de la columna minima
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    // Returns null when nothing matches, since MIN over no rows is NULL.
    return functionByCriteria(_connection,_where,_columnName,"MIN");
  }
  // =====================================================================================================

  // ============  ORACLE  SEQ COLUMN  ===================================================================
  public void newId(Connection _connection) throws SQLException
  {
    // Reads the next value of the sequence CENOPE_SEQ_PETR_ACCION and stores it through
    // setIdAccion, so the id is marked modified and sent by the next insert. If the query returns
    // no row, the id is left unchanged.
    java.sql.ResultSet rs=null;
    java.sql.Statement st=null;

    try
    {
      st = _connection.createStatement();
      rs = st.executeQuery("SELECT CENOPE_SEQ_PETR_ACCION.NEXTVAL FROM DUAL");
 
      if (rs.next())
      {
        setIdAccion(rs.getLong(1));
      }
      rs.close();
    }
    finally
    {
      if (st!=null)
      {
        // The statement is closed in finally, and under JDBC its result set is closed with it.
        st.close();
      }
    }
  }


  public void newId() throws SQLException
  {
    // Borrows a connection from the shared Pool for the sequence query and returns it with
    // freeConnection in finally, also when the query throws.
    Pool refPool=Pool.getInstance();
    Connection conn=null;
    try
    {
      conn=refPool.getConnection();
      newId(conn);
    }
    finally
    {
      if (conn!=null)
      {
        refPool.freeConnection(conn);
      }
    }
  }
  // =====================================================================================================

  // ===================  INTERFAZ SQL ITERATOR  =========================================================
  // Iterador que lee por adelantado la siguiente fila del cursor para saber si quedan elementos:
  // el constructor hace el primer next() y cada llamada a next() avanza el cursor tras cargar la fila actual

  protected static class SQLIterator implements ISQLIterator
  {
    /**
     * Cursor produced by searchIterator; close releases it together with its statement.
     */
    ResultSet rs;
    /**
     * True while rs sits on a row that next() has not yet returned.
     */
    boolean ne;

    public SQLIterator(java.sql.ResultSet _rs) throws SQLException
    {
      rs=_rs;
      ne=rs.next(); // first 'next()'
    }

    public boolean hasNext() throws SQLException
    {
      return ne;
    }

    public Object next() throws SQLException
    {
      // Loads the current row before moving on, because loadResultSet reads the row under the
      // cursor. Calling next() after the last row throws NoSuchElementException.
      if (hasNext())
      {
        CenopePetrAccion myCenopePetrAccion = new CenopePetrAccion();
        myCenopePetrAccion.loadResultSet(rs);
        ne=rs.next();
        return myCenopePetrAccion;
      }
      else
        throw new java.util.NoSuchElementException();
    }

    public void close() throws SQLException
    {
      // The statement is fetched before rs is closed because it is still needed afterwards;
      // closing it releases what searchIterator left open.
      java.sql.Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

  // =====================================================================================================

}

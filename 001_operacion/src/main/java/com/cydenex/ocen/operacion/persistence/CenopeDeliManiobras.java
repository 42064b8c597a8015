/*
 * Maps one row of table CENOPE_DELI_MANIOBRAS to an object and moves it to and from the database
 * through JDBC. Each column is held as a value plus a null flag and a modified flag. Setters raise
 * the modified flag, loadResultSet fills the values from a row and clears the modified flags, and
 * insert and update build their SQL only from columns whose modified flag is set. OPTIMIST_LOCK
 * acts as a row version: inserts write 1, while update and delete match on the current value and
 * throw GcgcCorruptedRegisterException when no row matches. Static helpers append caller-supplied
 * WHERE and ORDER BY text to search, count, sum and max/min queries.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance has every column flagged null and unmodified, so an insert right after
 * construction writes only CREATE_DATE (defaulted to now) and OPTIMIST_LOCK.
 */
public class CenopeDeliManiobras 
{
  /**
   * The column order here must match the parameter order in insertAll, which binds all ten
   * placeholders with OPTIMIST_LOCK last, at index 10.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DELI_MANIOBRAS(ID_DELI_MANIOBRAS,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_DELI_DESCARGOS,ORDEN,RESPONSABLE,ACTUACION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
  /**
   * Matching on both the key and OPTIMIST_LOCK makes the delete affect zero rows when another
   * writer has changed the lock since this object was read.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_DELI_MANIOBRAS WHERE ID_DELI_MANIOBRAS=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ = "SELECT * FROM CENOPE_DELI_MANIOBRAS WHERE ID_DELI_MANIOBRAS=?";

  /**
   * Every column uses the same three fields: the value, a flag saying the column is SQL NULL, and
   * a flag saying the value must be written on the next insert or update.
   */
  private long idDeliManiobras;
  /**
   * Null flags start true so an unset column is bound as SQL NULL if it is marked modified.
   */
  private boolean idDeliManiobrasNull=true; 
  private boolean idDeliManiobrasModified=false;
  private String updateProgram;
  private boolean updateProgramNull=true; 
  private boolean updateProgramModified=false;
  private String updateUser;
  private boolean updateUserNull=true; 
  private boolean updateUserModified=false;
  private java.sql.Date createDate;
  private boolean createDateNull=true; 
  private boolean createDateModified=false;
  private java.sql.Date updateDate;
  private boolean updateDateNull=true; 
  private boolean updateDateModified=false;
  private long optimistLock;
  private boolean optimistLockNull=true; 
  private boolean optimistLockModified=false;
  private long idDeliDescargos;
  private boolean idDeliDescargosNull=true; 
  private boolean idDeliDescargosModified=false;
  private long orden;
  private boolean ordenNull=true; 
  private boolean ordenModified=false;
  private String responsable;
  private boolean responsableNull=true; 
  private boolean responsableModified=false;
  private String actuacion;
  private boolean actuacionNull=true; 
  private boolean actuacionModified=false;

  /** Get column ID_DELI_MANIOBRAS*/
  public long getIdDeliManiobras()
  {
    return idDeliManiobras;
  }

  /** Set column ID_DELI_MANIOBRAS<BR>*/
  public void setIdDeliManiobras(long _idDeliManiobras)
  {
    idDeliManiobras=_idDeliManiobras;
    // Setting the modified flag puts this column into the column list of the next insert or the
    // SET list of the next update.
    idDeliManiobrasModified=true;
    idDeliManiobrasNull=false;
  }

  /** Set null column ID_DELI_MANIOBRAS*/
  public void setNullIdDeliManiobras()
  {
    // A null numeric column still holds 0 here, so getIdDeliManiobras returns 0 for both a real 0
    // and NULL; isNullIdDeliManiobras tells them apart.
    idDeliManiobras=0;
    idDeliManiobrasModified=true;
    idDeliManiobrasNull=true;
  }

  /** Get a summation of column ID_DELI_MANIOBRAS*/
  public static double sumIdDeliManiobras(Connection _connection,String _where) 
    throws SQLException
  {
    // Delegates to sumByCriteria with the column name fixed; the where text is appended without
    // change.
    return sumByCriteria(_connection,_where,"ID_DELI_MANIOBRAS");
  }
  

  /** Is null column ID_DELI_MANIOBRAS*/
  public boolean isNullIdDeliManiobras()
  {
    return idDeliManiobrasNull;
  }

  /** Get column UPDATE_PROGRAM*/
  public String getUpdateProgram()
  {
    // The getter hides nulls: a field holding null or the four-letter text "null" both come back
    // as "", while isNullUpdateProgram still reports the stored state, for example true for null
    // and false for "null".
    if (updateProgram==null)
    {
      return "";
    }
    else if (updateProgram.equals("null"))
    {
      return "";
    }
    else 
    {
      return updateProgram;
    }
  }

  /** Set column UPDATE_PROGRAM<BR>*/
  public void setUpdateProgram(String _updateProgram)
  {
    updateProgram=_updateProgram;
    updateProgramModified=true;
    // The null flag is derived from the argument, so setUpdateProgram(null) has the same effect as
    // setNullUpdateProgram.
    updateProgramNull=(updateProgram==null);
  }

  /** Set null column UPDATE_PROGRAM*/
  public void setNullUpdateProgram()
  {
    updateProgram=null;
    updateProgramModified=true;
    updateProgramNull=true;
  }

  /** Is null column UPDATE_PROGRAM*/
  public boolean isNullUpdateProgram()
  {
    return updateProgramNull;
  }

  /** Get column UPDATE_USER*/
  public String getUpdateUser()
  {
    if (updateUser==null)
    {
      return "";
    }
    else if (updateUser.equals("null"))
    {
      return "";
    }
    else 
    {
      return updateUser;
    }
  }

  /** Set column UPDATE_USER<BR>*/
  public void setUpdateUser(String _updateUser)
  {
    updateUser=_updateUser;
    updateUserModified=true;
    updateUserNull=(updateUser==null);
  }

  /** Set null column UPDATE_USER*/
  public void setNullUpdateUser()
  {
    updateUser=null;
    updateUserModified=true;
    updateUserNull=true;
  }

  /** Is null column UPDATE_USER*/
  public boolean isNullUpdateUser()
  {
    return updateUserNull;
  }

  /** Get column CREATE_DATE DATE*/
  public java.sql.Date getCreateDate()
  {
    return createDate;
  }

  /** Set column CREATE_DATE DATE<BR>*/
  public void setCreateDate(java.sql.Date _createDate)
  {
    // Unlike setUpdateDate, the date is stored as given, so any time part is kept;
    // setCreateDateExtended below behaves the same way.
    createDate=_createDate;
    createDateModified=true;
    createDateNull=(createDate==null);
  }

  /** Set column without clearing time CREATE_DATE DATE<BR>*/
  public void setCreateDateExtended(java.sql.Date _createDate)
  {
    createDate=_createDate;
    createDateModified=true;
    createDateNull=(createDate==null);
  }

  /** Set null column CREATE_DATE*/
  public void setNullCreateDate()
  {
    createDate=null;
    createDateModified=true;
    createDateNull=true;
  }

  /** Is null column CREATE_DATE*/
  public boolean isNullCreateDate()
  {
    return createDateNull;
  }

  /** Get column UPDATE_DATE DATE*/
  public java.sql.Date getUpdateDate()
  {
    return updateDate;
  }

  /** Set column UPDATE_DATE DATE<BR>*/
  public void setUpdateDate(java.sql.Date _updateDate)
  {
    // The value passes through simpleDateWithoutTime before storage, and the null flag is computed
    // from that result rather than from the argument.
    updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
    updateDateModified=true;
    updateDateNull=(updateDate==null);
  }

  /** Set column without clearing time UPDATE_DATE DATE<BR>*/
  public void setUpdateDateExtended(java.sql.Date _updateDate)
  {
    updateDate=_updateDate;
    updateDateModified=true;
    updateDateNull=(updateDate==null);
  }

  /** Set null column UPDATE_DATE*/
  public void setNullUpdateDate()
  {
    updateDate=null;
    updateDateModified=true;
    updateDateNull=true;
  }

  /** Is null column UPDATE_DATE*/
  public boolean isNullUpdateDate()
  {
    return updateDateNull;
  }

  /** Get column OPTIMIST_LOCK*/
  public long getOptimistLock()
  {
    return optimistLock;
  }

  /** Set column OPTIMIST_LOCK<BR>*/
  public void setOptimistLock(long _optimistLock)
  {
    // insert, insertAll and update overwrite this value themselves, so it mainly matters as the
    // value matched by the WHERE clauses of update and delete.
    optimistLock=_optimistLock;
    optimistLockModified=true;
    optimistLockNull=false;
  }

  /** Set null column OPTIMIST_LOCK*/
  public void setNullOptimistLock()
  {
    optimistLock=0;
    optimistLockModified=true;
    optimistLockNull=true;
  }

  /** Get a summation of column OPTIMIST_LOCK*/
  public static double sumOptimistLock(Connection _connection,String _where) 
    throws SQLException
  {
    // Summing OPTIMIST_LOCK goes through the same sumByCriteria query as the other numeric
    // columns.
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
  }
  

  /** Is null column OPTIMIST_LOCK*/
  public boolean isNullOptimistLock()
  {
    return optimistLockNull;
  }

  /** Get column ID_DELI_DESCARGOS*/
  public long getIdDeliDescargos()
  {
    return idDeliDescargos;
  }

  /** Set column ID_DELI_DESCARGOS<BR>*/
  public void setIdDeliDescargos(long _idDeliDescargos)
  {
    idDeliDescargos=_idDeliDescargos;
    idDeliDescargosModified=true;
    idDeliDescargosNull=false;
  }

  /** Set null column ID_DELI_DESCARGOS*/
  public void setNullIdDeliDescargos()
  {
    idDeliDescargos=0;
    idDeliDescargosModified=true;
    idDeliDescargosNull=true;
  }

  /** Get a summation of column ID_DELI_DESCARGOS*/
  public static double sumIdDeliDescargos(Connection _connection,String _where) 
    throws SQLException
  {
    return sumByCriteria(_connection,_where,"ID_DELI_DESCARGOS");
  }
  

  /** Is null column ID_DELI_DESCARGOS*/
  public boolean isNullIdDeliDescargos()
  {
    return idDeliDescargosNull;
  }

  /** Get column ORDEN*/
  public long getOrden()
  {
    return orden;
  }

  /** Set column ORDEN<BR>*/
  public void setOrden(long _orden)
  {
    orden=_orden;
    ordenModified=true;
    ordenNull=false;
  }

  /** Set null column ORDEN*/
  public void setNullOrden()
  {
    orden=0;
    ordenModified=true;
    ordenNull=true;
  }

  /** Get a summation of column ORDEN*/
  public static double sumOrden(Connection _connection,String _where) 
    throws SQLException
  {
    // As with the other sum helpers, the total is computed by the database over the rows selected
    // by the where text.
    return sumByCriteria(_connection,_where,"ORDEN");
  }
  

  /** Is null column ORDEN*/
  public boolean isNullOrden()
  {
    return ordenNull;
  }

  /** Get column RESPONSABLE*/
  public String getResponsable()
  {
    if (responsable==null)
    {
      return "";
    }
    else if (responsable.equals("null"))
    {
      return "";
    }
    else 
    {
      return responsable;
    }
  }

  /** Set column RESPONSABLE<BR>*/
  public void setResponsable(String _responsable)
  {
    responsable=_responsable;
    responsableModified=true;
    responsableNull=(responsable==null);
  }

  /** Set null column RESPONSABLE*/
  public void setNullResponsable()
  {
    responsable=null;
    responsableModified=true;
    responsableNull=true;
  }

  /** Is null column RESPONSABLE*/
  public boolean isNullResponsable()
  {
    return responsableNull;
  }

  /** Get column ACTUACION*/
  public String getActuacion()
  {
    if (actuacion==null)
    {
      return "";
    }
    else if (actuacion.equals("null"))
    {
      return "";
    }
    else 
    {
      return actuacion;
    }
  }

  /** Set column ACTUACION<BR>*/
  public void setActuacion(String _actuacion)
  {
    actuacion=_actuacion;
    actuacionModified=true;
    actuacionNull=(actuacion==null);
  }

  /** Set null column ACTUACION*/
  public void setNullActuacion()
  {
    actuacion=null;
    actuacionModified=true;
    actuacionNull=true;
  }

  /** Is null column ACTUACION*/
  public boolean isNullActuacion()
  {
    return actuacionNull;
  }

  /** Copy this instance to a new one. */
  public CenopeDeliManiobras copy()
  {
    // Every branch calls a setter, so the copy has all ten modified flags raised and an insert of
    // the copy writes every column. String columns are copied through their getters, so a stored
    // "null" text arrives in the copy as "". UPDATE_DATE uses the Extended setter so its time part
    // is not cleared.
    CenopeDeliManiobras newObj=new CenopeDeliManiobras();
    if (idDeliManiobrasNull) newObj.setNullIdDeliManiobras();
    else newObj.setIdDeliManiobras(getIdDeliManiobras());
    if (updateProgramNull) newObj.setNullUpdateProgram();
    else newObj.setUpdateProgram(getUpdateProgram());
    if (updateUserNull) newObj.setNullUpdateUser();
    else newObj.setUpdateUser(getUpdateUser());
    if (createDateNull) newObj.setNullCreateDate();
    else newObj.setCreateDate(getCreateDate());
    if (updateDateNull) newObj.setNullUpdateDate();
    else newObj.setUpdateDateExtended(getUpdateDate());
    if (optimistLockNull) newObj.setNullOptimistLock();
    else newObj.setOptimistLock(getOptimistLock());
    if (idDeliDescargosNull) newObj.setNullIdDeliDescargos();
    else newObj.setIdDeliDescargos(getIdDeliDescargos());
    if (ordenNull) newObj.setNullOrden();
    else newObj.setOrden(getOrden());
    if (responsableNull) newObj.setNullResponsable();
    else newObj.setResponsable(getResponsable());
    if (actuacionNull) newObj.setNullActuacion();
    else newObj.setActuacion(getActuacion());
    return newObj;
  }

  /** To reset the modified flags of the attributes. */
  protected void resetModifiedFlags()
  {
    // Called after a successful insert, insertAll or update and at the end of loadResultSet, so
    // the object then holds no pending changes.
    idDeliManiobrasModified=false;
    updateProgramModified=false;
    updateUserModified=false;
    createDateModified=false;
    updateDateModified=false;
    optimistLockModified=false;
    idDeliDescargosModified=false;
    ordenModified=false;
    responsableModified=false;
    actuacionModified=false;
  }

  /**
   * Used after delete so that a later insert of the same object writes every column again.
   */
  protected void setModifiedFlags()
  {
    idDeliManiobrasModified=true;
    updateProgramModified=true;
    updateUserModified=true;
    createDateModified=true;
    updateDateModified=true;
    optimistLockModified=true;
    idDeliDescargosModified=true;
    ordenModified=true;
    responsableModified=true;
    actuacionModified=true;
  }

  /** Get a new identifier for idDeliManiobras.*/
  public void newId(Connection _connection)
    throws SQLException
  {
    // The new key comes from the sequence CENOPE_SEQ_DELI_MANIOBRAS through the default generator,
    // and is applied with setIdDeliManiobras so the key is marked modified and is included in the
    // next insert.
    setIdDeliManiobras(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DELI_MANIOBRAS",getClass().getName(),_connection));
  }

  /** Get a new identifier for idDeliManiobras.*/
  public void newId()
    throws SQLException
  {
    // This overload borrows a pooled connection for the sequence call only.
    isf.db.Pool refPool=isf.db.Pool.getInstance();
    Connection conn=null;
    try
    {
      conn=refPool.getConnection();
      newId(conn);
    }
    finally
    {
      // The connection goes back to the pool in finally, so it is freed even when the sequence
      // call throws.
      if (conn!=null) refPool.freeConnection(conn);
    }
  }

  /** Insert this instance into the database.<BR>
      Only the attributes modified are used in the insert. */
  public boolean insert(Connection _connection)
    throws SQLException
  {
    // Column and placeholder lists are built in parallel so that the nth quoted column name lines
    // up with the nth question mark.
    StringBuffer strColumns=new StringBuffer(149);
    StringBuffer strValues=new StringBuffer(30);
    PreparedStatement ps=null;
    int iIndex=1;
    // Starts as a space and becomes a comma after the first column, so the list needs no
    // trailing-comma cleanup.
    char cFirstTime=' ';
    // A new row always gets CREATE_DATE unless the caller set it or explicitly nulled it, because
    // setNullCreateDate also raises the modified flag.
    if (!createDateModified) setCreateDate(new java.sql.Date(System.currentTimeMillis()));
    if (idDeliManiobrasModified)
    {
      strColumns.append(cFirstTime);
      // Column names are wrapped in double quotes, which makes them case-sensitive identifiers in
      // standard SQL.
      strColumns.append('"');
      strColumns.append("ID_DELI_MANIOBRAS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (updateProgramModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (updateUserModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_USER");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (createDateModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("CREATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (updateDateModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (idDeliDescargosModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_DELI_DESCARGOS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (ordenModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ORDEN");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (responsableModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("RESPONSABLE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if (actuacionModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ACTUACION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    // OPTIMIST_LOCK is appended unconditionally and last, with no separator after it, so the
    // statement always has at least one column.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    // Example: with only ORDEN and ACTUACION set, and CREATE_DATE defaulted, the text is INSERT
    // INTO CENOPE_DELI_MANIOBRAS( "CREATE_DATE","ORDEN","ACTUACION","OPTIMIST_LOCK") VALUES (
    // ?,?,?,?).
    StringBuffer strSentence=new StringBuffer(45+strColumns.length()+strValues.length());
    strSentence.append("INSERT INTO CENOPE_DELI_MANIOBRAS(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    try
    {
      ps=_connection.prepareStatement(strSentence.toString());
      // Parameters are bound in the same sequence and under the same conditions as the columns
      // were appended; changing one list without the other would shift every later value.
      if (idDeliManiobrasModified)
      {
        if (idDeliManiobrasNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,idDeliManiobras);
        iIndex++;
      }
      if (updateProgramModified)
      {
        if (updateProgramNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
        else ps.setString(iIndex,updateProgram);
        iIndex++;
      }
      if (updateUserModified)
      {
        if (updateUserNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
        else ps.setString(iIndex,updateUser);
        iIndex++;
      }
      if (createDateModified)
      {
        if (createDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
        else ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
        iIndex++;
      }
      if (updateDateModified)
      {
        if (updateDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
        else ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
        iIndex++;
      }
      if (idDeliDescargosModified)
      {
        if (idDeliDescargosNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,idDeliDescargos);
        iIndex++;
      }
      if (ordenModified)
      {
        if (ordenNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,orden);
        iIndex++;
      }
      if (responsableModified)
      {
        if (responsableNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
        else ps.setString(iIndex,responsable);
        iIndex++;
      }
      if (actuacionModified)
      {
        if (actuacionNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
        else ps.setString(iIndex,actuacion);
        iIndex++;
      }
      // The lock parameter is the last index, one past the modified columns, and a new row always
      // starts at version 1.
      ps.setLong(iIndex,1);
      // The in-memory lock is set to 1 before executeUpdate runs, so it reads 1 even if the
      // statement throws.
      setOptimistLock(1);
      ps.executeUpdate();
    }
    finally
    {
      if (ps!=null) ps.close();
    }
    // Flags are cleared only after the statement succeeds; if it throws, the modified flags remain
    // set and a repeated call builds the same column list.
    resetModifiedFlags();
    return true;
  }

  /** Insert this instance into the database.<BR>
      Includes all the columns and the primary key. */
  public boolean insertAll(Connection _connection)
    throws SQLException
  {
    // Unlike insert, every column is bound whatever its modified flag, unset columns go in as SQL
    // NULL, and CREATE_DATE gets no default.
    PreparedStatement ps=null;
    int iIndex=1;
    try
    {
      ps=_connection.prepareStatement(SQL_INSERT_ALL);
      if (idDeliManiobrasNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
      else ps.setLong(iIndex,idDeliManiobras);
      iIndex++;
      if (updateProgramNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
      else ps.setString(iIndex,updateProgram);
      iIndex++;
      if (updateUserNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
      else ps.setString(iIndex,updateUser);
      iIndex++;
      if (createDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
      else ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
      iIndex++;
      if (updateDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
      else ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
      iIndex++;
      if (idDeliDescargosNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
      else ps.setLong(iIndex,idDeliDescargos);
      iIndex++;
      if (ordenNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
      else ps.setLong(iIndex,orden);
      iIndex++;
      if (responsableNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
      else ps.setString(iIndex,responsable);
      iIndex++;
      if (actuacionNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
      else ps.setString(iIndex,actuacion);
      iIndex++;
      // Index 10 here, matching the last placeholder of SQL_INSERT_ALL.
      ps.setLong(iIndex,1);
      setOptimistLock(1);
      ps.executeUpdate();
    }
    finally
    {
      if (ps!=null) ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  /** Update this instance into the database.<BR>
      Only the attributes modified are used in the update. */
  public boolean update(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
  {
    // SET entries are built in the same fixed column order that the binding section below follows.
    StringBuffer strSet=new StringBuffer(169);
    PreparedStatement psUpdate=null;
    int iIndex=1;
    char cFirstTime=' ';
    boolean hasColumnToUpdate=false;
    // Holds the version that the row will carry after the update; it is written to the row and
    // copied into the object only on success.
    long lNextOptimistLock=1;
    // CREATE_DATE is defaulted only when it is both unmodified and null. Doing so raises its
    // modified flag, so an object loaded with a null CREATE_DATE is always written even if nothing
    // else changed.
    if (!createDateModified && createDateNull) setCreateDate(new java.sql.Date(System.currentTimeMillis()));
    if (idDeliManiobrasModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_DELI_MANIOBRAS");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (updateProgramModified)
    {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_PROGRAM");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (updateUserModified)
    {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (createDateModified)
    {
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (updateDateModified)
    {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_DATE");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (idDeliDescargosModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_DELI_DESCARGOS");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (ordenModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ORDEN");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (responsableModified)
    {
      strSet.append(cFirstTime);
      strSet.append("RESPONSABLE");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (actuacionModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ACTUACION");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    // OPTIMIST_LOCK always closes the SET list, but it does not count toward hasColumnToUpdate, so
    // a version bump alone never triggers a statement.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    // With no modified column, no SQL is run, the lock is unchanged, and the method still returns
    // true.
    if (hasColumnToUpdate)
    {
      StringBuffer strSentence=new StringBuffer(79+strSet.length());
      strSentence.append("UPDATE CENOPE_DELI_MANIOBRAS SET ");
      strSentence.append(strSet);
      // The WHERE clause reads the same idDeliManiobras field that the SET list may have changed,
      // so after setIdDeliManiobras the row is looked up by the new key value.
      strSentence.append(" WHERE ID_DELI_MANIOBRAS=? AND OPTIMIST_LOCK=?");
      try
      {
        psUpdate=_connection.prepareStatement(strSentence.toString());
        if (idDeliManiobrasModified)
        {
          if (idDeliManiobrasNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex,idDeliManiobras);
          iIndex++;
        }
        if (updateProgramModified)
        {
          if (updateProgramNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex,updateProgram);
          iIndex++;
        }
        if (updateUserModified)
        {
          if (updateUserNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex,updateUser);
          iIndex++;
        }
        if (createDateModified)
        {
          if (createDateNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
          else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
          iIndex++;
        }
        if (updateDateModified)
        {
          if (updateDateNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
          else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
          iIndex++;
        }
        if (idDeliDescargosModified)
        {
          if (idDeliDescargosNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex,idDeliDescargos);
          iIndex++;
        }
        if (ordenModified)
        {
          if (ordenNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          else psUpdate.setLong(iIndex,orden);
          iIndex++;
        }
        if (responsableModified)
        {
          if (responsableNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex,responsable);
          iIndex++;
        }
        if (actuacionModified)
        {
          if (actuacionNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          else psUpdate.setString(iIndex,actuacion);
          iIndex++;
        }
        // The version cycles from 1 to 99 and then wraps: a lock of 5 becomes 6, 98 becomes 99,
        // and 99 becomes 1.
        if (optimistLock<99) lNextOptimistLock=optimistLock+1;
        else lNextOptimistLock=1;
        // After the modified columns come three fixed parameters: the new lock, the key and the
        // current lock, in that order.
        psUpdate.setLong(iIndex,lNextOptimistLock);
        iIndex++;
        psUpdate.setLong(iIndex,idDeliManiobras);
        iIndex++;
        psUpdate.setLong(iIndex,optimistLock);
        // Zero affected rows means the key is absent or the stored lock differs from this
        // object's. The exception leaves the in-memory lock and modified flags as they were.
        if (psUpdate.executeUpdate()==0)
        {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_MANIOBRAS");
        }
      }
      finally
      {
        if (psUpdate!=null) psUpdate.close();
      }
      // Copying the new version into the object lets the next update or delete match the row that
      // was just written.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /** Delete this instance from the database.<BR> */
  public boolean delete(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps=null;
    int iIndex=1;
    try
    {
      // The delete matches both the key and the current lock, so a concurrent change since the
      // last read makes it affect zero rows and throw.
      ps=_connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex,idDeliManiobras);
      iIndex++;
      ps.setLong(iIndex,optimistLock);
      if (ps.executeUpdate()==0)
      {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_MANIOBRAS");
      }
    }
    finally
    {
      if (ps!=null) ps.close();
    }
    // Raising every modified flag prepares the object to be inserted again with all its columns.
    setModifiedFlags();
    return true;
  }

  /** Read method implementation. */
  public static CenopeDeliManiobras read(Connection _connection,long _idDeliManiobras)
  throws SQLException
  {
    // Looks up a single row by primary key and returns a freshly loaded instance, or null when no
    // row has that key.
    CenopeDeliManiobras refCenopeDeliManiobras=new CenopeDeliManiobras();
    PreparedStatement ps=null;
    int iIndex=1;
    ps=_connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex,_idDeliManiobras);
    iIndex++;
    ResultSet rs=ps.executeQuery();
    if (rs.next())
    {
      refCenopeDeliManiobras.loadResultSet(rs);
    }
    else
    {
      // Null is the only not-found signal; no exception is thrown for a missing key.
      refCenopeDeliManiobras=null;
    }
    ps.close();
    return refCenopeDeliManiobras;
  }

  /** To load all the attributes from a resultset.<BR>
      It does not move the pointer to the next row, so the calling method must do it. */
  public void loadResultSet(ResultSet _rs)
    throws SQLException
  {
    // Each getter is followed by wasNull, because getLong returns 0 and getString returns null for
    // SQL NULL, and only wasNull distinguishes a stored 0.
    idDeliManiobras=_rs.getLong("ID_DELI_MANIOBRAS");
    idDeliManiobrasNull=_rs.wasNull();
    updateProgram=_rs.getString("UPDATE_PROGRAM");
    updateProgramNull=_rs.wasNull();
    updateUser=_rs.getString("UPDATE_USER");
    updateUserNull=_rs.wasNull();
    // getDate is called a second time to copy the value into a new java.sql.Date; when the first
    // call returns null the else branch runs and wasNull then refers to that first call.
    if (_rs.getDate("CREATE_DATE")!=null)
      createDate=new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
    else
      createDate=null;
    // wasNull reports the most recent getDate call, which read the same column, so the null flag
    // matches the stored value.
    createDateNull=_rs.wasNull();
    if (_rs.getDate("UPDATE_DATE")!=null)
      updateDate=new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
    else
      updateDate=null;
    updateDateNull=_rs.wasNull();
    optimistLock=_rs.getLong("OPTIMIST_LOCK");
    optimistLockNull=_rs.wasNull();
    idDeliDescargos=_rs.getLong("ID_DELI_DESCARGOS");
    idDeliDescargosNull=_rs.wasNull();
    orden=_rs.getLong("ORDEN");
    ordenNull=_rs.wasNull();
    responsable=_rs.getString("RESPONSABLE");
    responsableNull=_rs.wasNull();
    actuacion=_rs.getString("ACTUACION");
    actuacionNull=_rs.wasNull();
    // Clearing the modified flags means a loaded object only writes columns that are changed
    // afterwards.
    resetModifiedFlags();
  }

  /** Searching method.<BR>
      You can add an empty String ("") on both parameters to avoid the pattern usage.<BR>
      Your string can be, = < > la, AND, OR, etc. */
  public static Vector search(Connection _connection,String _where,String _sort)
    throws SQLException
  {
    // The where and sort texts are appended exactly as given; null or blank text omits the clause,
    // and any other text must be valid SQL for this table.
    String query="SELECT * FROM CENOPE_DELI_MANIOBRAS ";
    if (_where!=null&&_where.trim().length()>0)
    {
      query+="WHERE "+_where+" ";
    }
    if (_sort!=null&&_sort.trim().length()>0)
    {
      query+=" ORDER BY "+_sort+" ";
    }
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    // Each row becomes a new instance loaded through loadResultSet, kept in result-set order; an
    // empty result gives an empty Vector.
    Vector myCenopeDeliManiobrases=new Vector();
    while(ls_rs.next())
    {
      CenopeDeliManiobras myCenopeDeliManiobras=new CenopeDeliManiobras();
      myCenopeDeliManiobras.loadResultSet(ls_rs);
      myCenopeDeliManiobrases.addElement(myCenopeDeliManiobras);
    }
    // The result set and statement are closed only on the normal path, after all rows have been
    // read.
    ls_rs.close();
    myStatement.close();
    return myCenopeDeliManiobrases;
  }

  /** Iterator searching method.<BR>
      You can add an empty String ("") on both parameters to avoid the pattern usage.<BR>
      Your string can be, = < > la, AND, OR, etc.<BR>
      The resultset and its statement are closed when the iterator is closed. */
  public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort)
    throws SQLException
  {
    // Builds the same query as search, but rows are loaded one at a time as the iterator advances
    // instead of all at once.
    String query="SELECT * FROM CENOPE_DELI_MANIOBRAS ";
    if (_where!=null&&_where.trim().length()>0)
    {
      query+="WHERE "+_where+" ";
    }
    if (_sort!=null&&_sort.trim().length()>0)
    {
      query+=" ORDER BY "+_sort+" ";
    }
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    // The statement stays open inside the iterator; the caller must call close on the iterator to
    // release both it and the result set.
    ISQLIterator itCenopeDeliManiobrases=new SQLIterator(ls_rs);
    return itCenopeDeliManiobrases;
  }

  /** Get the number of rows retrieved by the where criterion.<BR>
      You can add an empty String ("") as the where criterion to avoid the pattern usage. */
  public static long countByCriteria(Connection _connection,String _where)
    throws SQLException
  {
    String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DELI_MANIOBRAS ";
    if (_where!=null&&_where.trim().length()>0)
    {
      query+="WHERE "+_where+" ";
    }
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    // COUNT(*) without GROUP BY always yields exactly one row, so the single next() call is
    // enough.
    ls_rs.next();
    long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /** Get the summation of the rows of a column filtered by the where criterion.<BR>
      You can add an empty String ("") as the where criterion to avoid the pattern usage. */
  private static double sumByCriteria(Connection _connection,String _where,String _columnName)
    throws SQLException
  {
    // The column name is placed directly in the SQL text; sum helpers above pass only fixed column
    // names.
    String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_DELI_MANIOBRAS ";
    if (_where!=null&&_where.trim().length()>0)
    {
      query+="WHERE "+_where+" ";
    }
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ls_rs.next();
    // For no matching rows SUM gives SQL NULL, which getDouble returns as 0.0, so an empty
    // selection and a true total of zero look the same.
    double ld_sumatory=ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /** Get the maximum or minimum of a column filtered by the where criterion.<BR>
      You can add an empty String ("") as the where criterion to avoid the pattern usage. */
  private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function)
    throws SQLException
  {
    // Both the aggregate name and the column name are placed directly into the SQL text, as MAX or
    // MIN from the two public wrappers below.
    String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_DELI_MANIOBRAS ";
    if (_where!=null&&_where.trim().length()>0)
    {
      query+="WHERE "+_where+" ";
    }
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    Object obj_result=null;
    // The result stays null when no row comes back, and also when the aggregate itself is SQL NULL
    // because no rows matched.
    if (ls_rs.next())
    {
      obj_result=ls_rs.getObject("CALCULATION");
      // Numeric results arriving as BigDecimal become Double and Timestamp results become
      // java.sql.Date; any other type is returned as the driver gave it.
      if (obj_result instanceof java.math.BigDecimal)
        obj_result=new Double(((java.math.BigDecimal)obj_result).doubleValue());
      else if (obj_result instanceof java.sql.Timestamp)
        obj_result=new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /** Get the maximum of a column filtered by the where criterion.<BR>
      You can add an empty String ("") as the where criterion to avoid the pattern usage. */
  public static Object maxByCriteria(Connection _connection,String _where,String _columnName)
    throws SQLException
  {
    // Any column of the table can be named; the return type depends on that column, for example a
    // Double for ORDEN or a java.sql.Date for UPDATE_DATE.
    return functionByCriteria(_connection,_where,_columnName,"MAX");
  }

  /** Get the minimum of a column filtered by the where criterion.<BR>
      You can add an empty String ("") as the where criterion to avoid the pattern usage. */
  public static Object minByCriteria(Connection _connection,String _where,String _columnName)
    throws SQLException
  {
    // Same query shape as maxByCriteria with MIN; a result of null means no value was found.
    return functionByCriteria(_connection,_where,_columnName,"MIN");
  }

  /** Iterator for searching. */
  protected static class SQLIterator
    implements ISQLIterator
  {
    /**
     * The iterator reads ahead by one row: the result set is always positioned on the next row to
     * return, and ne records whether such a row exists.
     */
    ResultSet rs;
    boolean ne;
    public SQLIterator(ResultSet _rs)
      throws SQLException
    {
      rs=_rs;
      // Advancing once in the constructor makes hasNext correct before the first next() call,
      // including for an empty result, where ne starts false.
      ne=rs.next();
    }

    public boolean hasNext()
      throws SQLException
    {
      return ne;
    }

    public Object next()
      throws SQLException
    {
      // The current row is loaded first and only then is the cursor moved, so the returned object
      // is never built from the following row.
      if (hasNext())
      {
        CenopeDeliManiobras myCenopeDeliManiobras=new CenopeDeliManiobras();
        myCenopeDeliManiobras.loadResultSet(rs);
        ne=rs.next();
        return myCenopeDeliManiobras;
      }
      else
      {
        // Calling next() after the last row throws NoSuchElementException rather than returning
        // null.
        throw new NoSuchElementException();
      }
    }

    public void close()
      throws SQLException
    {
      // The statement is fetched before the result set is closed, so both the statement and the
      // result set opened in searchIterator are released here.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }

  }

}

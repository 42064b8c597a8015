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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * This class is the PDP data manager for the table CENOPE_PDP_PERDIDA_ESTADISTICA.
 *
 */
public class CenopePdpPerdidaEstadistica {

  // STATICS

  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PDP_PERDIDA_ESTADISTICA"+
      		"(ID_PERDIDA_ESTADISTICA,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,ID_SECUENCIAL_ELEMENTOS,NUM_VERSION,ANIO,OPTIMIST_LOCK)"+
      		" VALUES(?,?,?,?,?,?,?,?)";
  private static final String SQL_DELETE = "DELETE FROM CENOPE_PDP_PERDIDA_ESTADISTICA WHERE"+
      		" ID_PERDIDA_ESTADISTICA=?"+
      		" AND OPTIMIST_LOCK=?";
  private static final String SQL_READ = "SELECT * FROM CENOPE_PDP_PERDIDA_ESTADISTICA WHERE"+
      		" ID_PERDIDA_ESTADISTICA=?";

  // FIELDS

  /** ID_PERDIDA_ESTADISTICA column. */
  private long idPerdidaEstadistica;
  /** ID_PERDIDA_ESTADISTICA column. */
  private boolean idPerdidaEstadisticaNull = true;
  /** ID_PERDIDA_ESTADISTICA column. */
  private boolean idPerdidaEstadisticaModified = false;
  /** UPDATE_PROGRAM column. */
  private String updateProgram;
  /** UPDATE_PROGRAM column. */
  private boolean updateProgramNull = true;
  /** UPDATE_PROGRAM column. */
  private boolean updateProgramModified = false;
  /** UPDATE_USER column. */
  private String updateUser;
  /** UPDATE_USER column. */
  private boolean updateUserNull = true;
  /** UPDATE_USER column. */
  private boolean updateUserModified = false;
  /** CREATE_DATE_TS column. */
  private Timestamp createDateTs;
  /** CREATE_DATE_TS column. */
  private boolean createDateTsNull = true;
  /** CREATE_DATE_TS column. */
  private boolean createDateTsModified = false;
  /** OPTIMIST_LOCK column. */
  private long optimistLock;
  /** OPTIMIST_LOCK column. */
  private boolean optimistLockNull = true;
  /** OPTIMIST_LOCK column. */
  private boolean optimistLockModified = false;
  /** ID_SECUENCIAL_ELEMENTOS column. */
  private long idSecuencialElementos;
  /** ID_SECUENCIAL_ELEMENTOS column. */
  private boolean idSecuencialElementosNull = true;
  /** ID_SECUENCIAL_ELEMENTOS column. */
  private boolean idSecuencialElementosModified = false;
  /** NUM_VERSION column. */
  private long numVersion;
  /** NUM_VERSION column. */
  private boolean numVersionNull = true;
  /** NUM_VERSION column. */
  private boolean numVersionModified = false;
  /** ANIO column. */
  private long anio;
  /** ANIO column. */
  private boolean anioNull = true;
  /** ANIO column. */
  private boolean anioModified = false;

  // GETTERS & SETTERS

  /**
   * Getter for idPerdidaEstadistica
   * @return The idPerdidaEstadistica property.
   */
  public long getIdPerdidaEstadistica(){
    return idPerdidaEstadistica;
  }

  /**
   * Setter for idPerdidaEstadistica
   * @param _idPerdidaEstadistica The idPerdidaEstadistica property.
   */
  public void setIdPerdidaEstadistica(long _idPerdidaEstadistica){
    idPerdidaEstadistica = _idPerdidaEstadistica;
    idPerdidaEstadisticaModified = true;
    idPerdidaEstadisticaNull = false;
  }

  /**
   * Set the idPerdidaEstadistica index to null.
   */
  public void setNullIdPerdidaEstadistica(){
    idPerdidaEstadistica = 0;
    idPerdidaEstadisticaModified = true;
    idPerdidaEstadisticaNull = true;
  }

  /**
   * Sumatory method for idPerdidaEstadistica.
   * @return The last SUMATORY for idPerdidaEstadistica.
   */
  public static double sumIdPerdidaEstadistica(Connection _connection,String _where) throws java.sql.SQLException{
    return sumByCriteria(_connection,_where,"ID_PERDIDA_ESTADISTICA");
  }

  /** Checks if the column value is SQL database NULL.
   * @return True if the column value is SQL database NULL,
   * false instead.
   */
  public boolean isNullIdPerdidaEstadistica(){
    return idPerdidaEstadisticaNull;
  }

  /**
   * Getter for updateProgram
   * @return The updateProgram property.
   */
  public String getUpdateProgram(){
    if (updateProgram == null){
      return "";
    }
    if (updateProgram.equals("null")){
      return "";
    }
    return updateProgram;
  }

  /**
   * Setter for updateProgram
   * @param _updateProgram The updateProgram property.
   */
  public void setUpdateProgram(String _updateProgram){
    updateProgram = _updateProgram;
    updateProgramModified = true;
    updateProgramNull = ( updateProgram == null );
  }

  /**
   * Set the updateProgram index to null.
   */
  public void setNullUpdateProgram(){
    updateProgram = null;
    updateProgramModified = true;
    updateProgramNull = true;
  }

  /** Checks if the column value is SQL database NULL.
   * @return True if the column value is SQL database NULL,
   * false instead.
   */
  public boolean isNullUpdateProgram(){
    return updateProgramNull;
  }

  /**
   * Getter for updateUser
   * @return The updateUser property.
   */
  public String getUpdateUser(){
    if (updateUser == null){
      return "";
    }
    if (updateUser.equals("null")){
      return "";
    }
    return updateUser;
  }

  /**
   * Setter for updateUser
   * @param _updateUser The updateUser property.
   */
  public void setUpdateUser(String _updateUser){
    updateUser = _updateUser;
    updateUserModified = true;
    updateUserNull = ( updateUser == null );
  }

  /**
   * Set the updateUser index to null.
   */
  public void setNullUpdateUser(){
    updateUser = null;
    updateUserModified = true;
    updateUserNull = true;
  }

  /** Checks if the column value is SQL database NULL.
   * @return True if the column value is SQL database NULL,
   * false instead.
   */
  public boolean isNullUpdateUser(){
    return updateUserNull;
  }

  /**
   * Getter for createDateTs
   * @return The createDateTs property.
   */
  public Timestamp getCreateDateTs(){
    return createDateTs;
  }

  /**
   * Setter for createDateTs
   * @param _createDateTs The createDateTs property.
   */
  public void setCreateDateTs(Timestamp _createDateTs){
    createDateTs = _createDateTs;
    createDateTsModified = true;
    createDateTsNull = ( createDateTs == null );
  }

  /**
   * Set the createDateTs index to null.
   */
  public void setNullCreateDateTs(){
    createDateTs = null;
    createDateTsModified = true;
    createDateTsNull = true;
  }

  /** Checks if the column value is SQL database NULL.
   * @return True if the column value is SQL database NULL,
   * false instead.
   */
  public boolean isNullCreateDateTs(){
    return createDateTsNull;
  }

  /**
   * Getter for optimistLock
   * @return The optimistLock property.
   */
  public long getOptimistLock(){
    return optimistLock;
  }

  /**
   * Setter for optimistLock
   * @param _optimistLock The optimistLock property.
   */
  public void setOptimistLock(long _optimistLock){
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * Set the optimistLock index to null.
   */
  public void setNullOptimistLock(){
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * Sumatory method for optimistLock.
   * @return The last SUMATORY for optimistLock.
   */
  public static double sumOptimistLock(Connection _connection,String _where) throws java.sql.SQLException{
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
  }

  /** Checks if the column value is SQL database NULL.
   * @return True if the column value is SQL database NULL,
   * false instead.
   */
  public boolean isNullOptimistLock(){
    return optimistLockNull;
  }

  /**
   * Getter for idSecuencialElementos
   * @return The idSecuencialElementos property.
   */
  public long getIdSecuencialElementos(){
    return idSecuencialElementos;
  }

  /**
   * Setter for idSecuencialElementos
   * @param _idSecuencialElementos The idSecuencialElementos property.
   */
  public void setIdSecuencialElementos(long _idSecuencialElementos){
    idSecuencialElementos = _idSecuencialElementos;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = false;
  }

  /**
   * Set the idSecuencialElementos index to null.
   */
  public void setNullIdSecuencialElementos(){
    idSecuencialElementos = 0;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = true;
  }

  /**
   * Sumatory method for idSecuencialElementos.
   * @return The last SUMATORY for idSecuencialElementos.
   */
  public static double sumIdSecuencialElementos(Connection _connection,String _where) throws java.sql.SQLException{
    return sumByCriteria(_connection,_where,"ID_SECUENCIAL_ELEMENTOS");
  }

  /** Checks if the column value is SQL database NULL.
   * @return True if the column value is SQL database NULL,
   * false instead.
   */
  public boolean isNullIdSecuencialElementos(){
    return idSecuencialElementosNull;
  }

  /**
   * Getter for numVersion
   * @return The numVersion property.
   */
  public long getNumVersion(){
    return numVersion;
  }

  /**
   * Setter for numVersion
   * @param _numVersion The numVersion property.
   */
  public void setNumVersion(long _numVersion){
    numVersion = _numVersion;
    numVersionModified = true;
    numVersionNull = false;
  }

  /**
   * Set the numVersion index to null.
   */
  public void setNullNumVersion(){
    numVersion = 0;
    numVersionModified = true;
    numVersionNull = true;
  }

  /**
   * Sumatory method for numVersion.
   * @return The last SUMATORY for numVersion.
   */
  public static double sumNumVersion(Connection _connection,String _where) throws java.sql.SQLException{
    return sumByCriteria(_connection,_where,"NUM_VERSION");
  }

  /** Checks if the column value is SQL database NULL.
   * @return True if the column value is SQL database NULL,
   * false instead.
   */
  public boolean isNullNumVersion(){
    return numVersionNull;
  }

  /**
   * Getter for anio
   * @return The anio property.
   */
  public long getAnio(){
    return anio;
  }

  /**
   * Setter for anio
   * @param _anio The anio property.
   */
  public void setAnio(long _anio){
    anio = _anio;
    anioModified = true;
    anioNull = false;
  }

  /**
   * Set the anio index to null.
   */
  public void setNullAnio(){
    anio = 0;
    anioModified = true;
    anioNull = true;
  }

  /**
   * Sumatory method for anio.
   * @return The last SUMATORY for anio.
   */
  public static double sumAnio(Connection _connection,String _where) throws java.sql.SQLException{
    return sumByCriteria(_connection,_where,"ANIO");
  }

  /** Checks if the column value is SQL database NULL.
   * @return True if the column value is SQL database NULL,
   * false instead.
   */
  public boolean isNullAnio(){
    return anioNull;
  }

  // METHODS

  /**
   * Returns a copy of current object.
   * @return A copy of current object.
   */
  public CenopePdpPerdidaEstadistica copy(){
    CenopePdpPerdidaEstadistica newObj = new CenopePdpPerdidaEstadistica();
    if (idPerdidaEstadisticaNull){
      newObj.setNullIdPerdidaEstadistica();
    } else {
      newObj.setIdPerdidaEstadistica(getIdPerdidaEstadistica());
    }
    if (updateProgramNull){
      newObj.setNullUpdateProgram();
    } else {
      newObj.setUpdateProgram(getUpdateProgram());
    }
    if (updateUserNull){
      newObj.setNullUpdateUser();
    } else {
      newObj.setUpdateUser(getUpdateUser());
    }
    if (createDateTsNull){
      newObj.setNullCreateDateTs();
    } else {
      newObj.setCreateDateTs(getCreateDateTs());
    }
    if (optimistLockNull){
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }
    if (idSecuencialElementosNull){
      newObj.setNullIdSecuencialElementos();
    } else {
      newObj.setIdSecuencialElementos(getIdSecuencialElementos());
    }
    if (numVersionNull){
      newObj.setNullNumVersion();
    } else {
      newObj.setNumVersion(getNumVersion());
    }
    if (anioNull){
      newObj.setNullAnio();
    } else {
      newObj.setAnio(getAnio());
    }
    return newObj;
  }

  /**
   * Clears the modified flag of every column.
   */
  protected void resetModifiedFlags(){
    idPerdidaEstadisticaModified = false;
    updateProgramModified = false;
    updateUserModified = false;
    createDateTsModified = false;
    optimistLockModified = false;
    idSecuencialElementosModified = false;
    numVersionModified = false;
    anioModified = false;
  }

  /**
   * Marks every column as modified.
   */
  protected void setModifiedFlags(){
    idPerdidaEstadisticaModified = true;
    updateProgramModified = true;
    updateUserModified = true;
    createDateTsModified = true;
    optimistLockModified = true;
    idSecuencialElementosModified = true;
    numVersionModified = true;
    anioModified = true;
  }

  /**
   * Inserts current object into database, using only the modified columns.
   * @param _connection The current JDBC connection.
   * @return Always returns true.
   * @exception SQLException Bad programming while operating
   * with database.
   */
  public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException{
    StringBuffer strColumns = new StringBuffer(136);
    StringBuffer strValues = new StringBuffer(24);
    char cFirstTime = ' ';
    if (idPerdidaEstadisticaModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PERDIDA_ESTADISTICA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (updateProgramModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (updateUserModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_USER");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (createDateTsModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("CREATE_DATE_TS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idSecuencialElementosModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_SECUENCIAL_ELEMENTOS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (numVersionModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("NUM_VERSION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (anioModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ANIO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
    StringBuffer strSentence = new StringBuffer(54+strColumns.length()+strValues.length());
    strSentence.append("INSERT INTO CENOPE_PDP_PERDIDA_ESTADISTICA(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    int iIndex = 1;
    try{
      ps = _connection.prepareStatement(strSentence.toString());
      if (idPerdidaEstadisticaModified){
        if (idPerdidaEstadisticaNull){
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex,idPerdidaEstadistica);
        }
        iIndex++;
      }
      if (updateProgramModified){
        if (updateProgramNull){
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex,updateProgram);
        }
        iIndex++;
      }
      if (updateUserModified){
        if (updateUserNull){
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex,updateUser);
        }
        iIndex++;
      }
      if (createDateTsModified){
        if (createDateTsNull){
          ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
        } else {
          ps.setTimestamp(iIndex,createDateTs);
        }
        iIndex++;
      }
      if (idSecuencialElementosModified){
        if (idSecuencialElementosNull){
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex,idSecuencialElementos);
        }
        iIndex++;
      }
      if (numVersionModified){
        if (numVersionNull){
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex,numVersion);
        }
        iIndex++;
      }
      if (anioModified){
        if (anioNull){
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex,anio);
        }
        iIndex++;
      }
      ps.setLong(iIndex,1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally{
      if (ps != null) ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Inserts current object into database, using all the columns.
   * @param _connection The current JDBC connection.
   * @return Always returns true.
   * @exception SQLException Bad programming while operating
   * with database.
   */
  public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException{
    PreparedStatement ps = null;
    int iIndex = 1;
    try{
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (idPerdidaEstadisticaNull){
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex,idPerdidaEstadistica);
      }
      iIndex++;
      if (updateProgramNull){
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex,updateProgram);
      }
      iIndex++;
      if (updateUserNull){
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex,updateUser);
      }
      iIndex++;
      if (createDateTsNull){
        ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
      } else {
        ps.setTimestamp(iIndex,new Timestamp(createDateTs.getTime()));
      }
      iIndex++;
      if (idSecuencialElementosNull){
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex,idSecuencialElementos);
      }
      iIndex++;
      if (numVersionNull){
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex,numVersion);
      }
      iIndex++;
      if (anioNull){
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex,anio);
      }
      iIndex++;
      ps.setLong(iIndex,1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally{
      if (ps != null) ps.close();
    }
    resetModifiedFlags();
    return true;
  }


  /**
   * Updates current object in the database.
   * @param _connection The current JDBC connection.
   * @return Always returns true.
   * @exception SQLException Bad programming while operating
   * database.
   * @exception GcgcCorruptedRegisterException The PDP data has been
   * corrupted by another process.
   */
  public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException{
    StringBuffer strSet = new StringBuffer(152);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;
    if (idPerdidaEstadisticaModified){
      strSet.append(cFirstTime);
      strSet.append("ID_PERDIDA_ESTADISTICA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateProgramModified){
      strSet.append(cFirstTime);
      strSet.append("UPDATE_PROGRAM");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateUserModified){
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (createDateTsModified){
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE_TS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idSecuencialElementosModified){
      strSet.append(cFirstTime);
      strSet.append("ID_SECUENCIAL_ELEMENTOS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (numVersionModified){
      strSet.append(cFirstTime);
      strSet.append("NUM_VERSION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (anioModified){
      strSet.append(cFirstTime);
      strSet.append("ANIO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    if (hasColumnToUpdate){
      StringBuffer strSentence = new StringBuffer(93+strSet.length());
      strSentence.append("UPDATE CENOPE_PDP_PERDIDA_ESTADISTICA SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_PERDIDA_ESTADISTICA=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try{
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idPerdidaEstadisticaModified){
          if (idPerdidaEstadisticaNull){
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex,idPerdidaEstadistica);
          }
          iIndex++;
        }
        if (updateProgramModified){
          if (updateProgramNull){
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,updateProgram);
          }
          iIndex++;
        }
        if (updateUserModified){
          if (updateUserNull){
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,updateUser);
          }
          iIndex++;
        }
        if (createDateTsModified){
          if (createDateTsNull){
            psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
          } else {
            psUpdate.setTimestamp(iIndex,createDateTs);
          }
          iIndex++;
        }
        if (idSecuencialElementosModified){
          if (idSecuencialElementosNull){
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex,idSecuencialElementos);
          }
          iIndex++;
        }
        if (numVersionModified){
          if (numVersionNull){
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex,numVersion);
          }
          iIndex++;
        }
        if (anioModified){
          if (anioNull){
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex,anio);
          }
          iIndex++;
        }
        if (optimistLock < 99){
          lNextOptimistLock = optimistLock+1;
        } else {
          lNextOptimistLock = 1;
        }
        psUpdate.setLong(iIndex,lNextOptimistLock);
        iIndex++;
        psUpdate.setLong(iIndex,idPerdidaEstadistica);
        iIndex++;
        psUpdate.setLong(iIndex,optimistLock);
        if (psUpdate.executeUpdate() == 0){
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_PERDIDA_ESTADISTICA");
        } 
      } finally{
        if (psUpdate != null) psUpdate.close();
      }
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes a register from database using current ID.
   * @param _connection The current JDBC connection.
   * @return Always returns true.
   * @exception SQLException Bad programming while operating
   * with database.
   * @exception GcgcCorruptedRegisterException The PDP data has been
   * corrupted by another process.
   */
  public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException{
    PreparedStatement ps = null;
    int iIndex = 1;
    try{
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex,idPerdidaEstadistica);
      iIndex++;
      ps.setLong(iIndex,optimistLock);
      if (ps.executeUpdate() == 0){
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_PERDIDA_ESTADISTICA");
      } 
    } finally{
      if (ps != null) ps.close();
    }
    setModifiedFlags();
    return true;
  }

  /**
   * Reads a register from database by its ID.
   * @param _connection The current JDBC connection.
   * @param _idPerdidaEstadistica ID_PERDIDA_ESTADISTICA column.
   * @return A new CenopePdpPerdidaEstadistica object loaded from database; or
   * null when no CenopePdpPerdidaEstadistica could be found with the given ID.
   * @exception SQLException Bad programming while operating
   * with database.
   */
  public static CenopePdpPerdidaEstadistica read(Connection _connection,long _idPerdidaEstadistica) throws java.sql.SQLException{
    CenopePdpPerdidaEstadistica refCenopePdpPerdidaEstadistica = new CenopePdpPerdidaEstadistica();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex,_idPerdidaEstadistica);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next()){
      refCenopePdpPerdidaEstadistica.loadResultSet(rs);
    } else {
      refCenopePdpPerdidaEstadistica = null;
    }
    ps.close();
    return refCenopePdpPerdidaEstadistica;
  }

  /**
   * Load the ResultSet from CenopePdpPerdidaEstadistica.
   * @param _rs The ResultSet from CenopePdpPerdidaEstadistica.
   * @exception SQLException Bad programming, or bad formatting
   * of ResultSet.
   */
  public void loadResultSet(ResultSet _rs) throws java.sql.SQLException{
    idPerdidaEstadistica = _rs.getLong("ID_PERDIDA_ESTADISTICA");
    idPerdidaEstadisticaNull = _rs.wasNull();
    updateProgram = _rs.getString("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull();
    updateUser = _rs.getString("UPDATE_USER");
    updateUserNull = _rs.wasNull();
    if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
      createDateTs = _rs.getTimestamp("CREATE_DATE_TS"); 
    } else {
      createDateTs = null;
    }
    createDateTsNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
    idSecuencialElementosNull = _rs.wasNull();
    numVersion = _rs.getLong("NUM_VERSION");
    numVersionNull = _rs.wasNull();
    anio = _rs.getLong("ANIO");
    anioNull = _rs.wasNull();
    resetModifiedFlags();
  }

  /**
   * Returns a vector of CenopePdpPerdidaEstadistica objects.
   * @param _connection The current JDBC connection.
   * @param _where WHERE statement (without WHERE)
   * @param _sort ORDER BY statement (without ORDER BY)
   * @return Vector of PDP objects of CenopePdpPerdidaEstadistica.
   * @exception SQLException Bad programming while operating
   * with database.
   */
  public static Vector search(java.sql.Connection _connection,String _where,
      String _sort) throws java.sql.SQLException{
    String query = "SELECT * FROM CENOPE_PDP_PERDIDA_ESTADISTICA ";
    if (_where != null && _where.trim().length() > 0){
      query = query+"WHERE "+_where+" ";
    }
    if (_sort != null && _sort.trim().length() > 0){
      query = query+" ORDER BY "+_sort+" ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopePdpPerdidaEstadisticaes = new Vector();
    while(ls_rs.next()){
      CenopePdpPerdidaEstadistica myCenopePdpPerdidaEstadistica = new CenopePdpPerdidaEstadistica();
      myCenopePdpPerdidaEstadistica.loadResultSet(ls_rs);
      myCenopePdpPerdidaEstadisticaes.addElement(myCenopePdpPerdidaEstadistica);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopePdpPerdidaEstadisticaes;
  }

  /**
   * Returns a SQLIterator for CenopePdpPerdidaEstadistica.
   * Closing the iterator will close the Statement and ResultSet.
   * You must not depend on the ResultSet position.
   * @param _connection The current JDBC connection.
   * @param _where WHERE statement (without WHERE)
   * @param _sort ORDER BY statement (without ORDER BY)
   * @return A SQLIterator for CenopePdpPerdidaEstadistica.
   * @see ISQLIterator
   */
  public static ISQLIterator searchIterator(Connection _connection,String _where,
      String _sort) throws java.sql.SQLException{
    String query = "SELECT * FROM CENOPE_PDP_PERDIDA_ESTADISTICA ";
    if (_where != null && _where.trim().length() > 0){
      query = query+"WHERE "+_where+" ";
    }
    if (_sort != null && _sort.trim().length() > 0){
      query = query+" ORDER BY "+_sort+" ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopePdpPerdidaEstadisticaes = new SQLIterator(ls_rs);
    return itCenopePdpPerdidaEstadisticaes;
  }

  /**
   * Returns the number of CenopePdpPerdidaEstadistica objects
   * according to the search criteria.
   * @param _connection The current JDBC connection.
   * @param _where WHERE statement (without WHERE)
   * @return The number of CenopePdpPerdidaEstadistica objects
   * according to the search criteria.
   * @exception SQLException Bad programming while operating
   * with database.
   */
  public static long countByCriteria(Connection _connection,String _where) throws java.sql.SQLException{
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDP_PERDIDA_ESTADISTICA ";
    if (_where != null && _where.trim().length() > 0){
      query = query+"WHERE "+_where+" ";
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
   * Returns the sumatory of Number Objects columns values
   * according to the search criteria.
   * @param _connection The current JDBC connection.
   * @param _where WHERE statement (without WHERE)
   * @param _columnName Column to make sumatory.
   * @return The sumatory of the column given by _columnName,
   * according to the search criteria.
   * @exception SQLException Bad programming while operating
   * with database.
   */
  private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws java.sql.SQLException{
    String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PDP_PERDIDA_ESTADISTICA ";
    if (_where != null && _where.trim().length() > 0){
      query = query+"WHERE "+_where+" ";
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
   * Returns the result of an aggregate function over a column
   * according to the search criteria.
   * @param _connection The current JDBC connection.
   * @param _where WHERE statement (without WHERE)
   * @param _columnName Column to apply the function to.
   * @param _function Function to execute.
   * @return The result of the function over the column given by _columnName,
   * with BigDecimal turned into Double and Timestamp into java.sql.Date;
   * null when there is no row.
   * @exception SQLException Bad programming while operating
   * with database.
   */
  private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws java.sql.SQLException{
    String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PDP_PERDIDA_ESTADISTICA ";
    if (_where != null && _where.trim().length() > 0){
      query = query+"WHERE "+_where+" ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()){
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal){
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      } else if (obj_result instanceof Timestamp){
        obj_result = new Date(((Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Returns the biggest Object columns value
   * according to the search criteria.
   * @param _connection The current JDBC connection.
   * @param _where WHERE statement (without WHERE)
   * @param _columnName Column to make biggest.
   * @return The biggest value of the column given by _columnName.
   * @exception SQLException Bad programming while operating
   * with database.
   */
  public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws java.sql.SQLException{
    return functionByCriteria(_connection,_where,_columnName,"MAX");
  }

  /**
   * Returns the smallest Object columns value
   * according to the search criteria.
   * @param _connection The current JDBC connection.
   * @param _where WHERE statement (without WHERE)
   * @param _columnName Column to make smallest.
   * @return The smallest value of the column given by _columnName.
   * @exception SQLException Bad programming while operating
   * with database.
   */
  public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws java.sql.SQLException{
    return functionByCriteria(_connection,_where,_columnName,"MIN");
  }

  /**
   * Assigns a new ID taken from the database sequence.
   * @param _connection The current connection to data base.
   * @exception SQLException Bad programming while operating
   * with database.
   */
  public void newId(java.sql.Connection _connection) throws java.sql.SQLException{
    setIdPerdidaEstadistica(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PDP_PERDIDA_EST",getClass().getName(),_connection));
  }

  /**
   * Assigns a new ID taken from the database sequence.
   * Takes a connection from the pool itself.
   * @exception SQLException Bad programming while operating
   * with database.
   */
  public void newId() throws java.sql.SQLException{
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try{
      conn = refPool.getConnection();
      newId(conn);
    } finally{
      if (conn != null) refPool.freeConnection(conn);
    }
  }

  // NESTED CLASSES

  protected static class SQLIterator implements ISQLIterator{

    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws java.sql.SQLException{
      rs = _rs;
      ne = rs.next();
    }

    @Override
    public boolean hasNext() throws java.sql.SQLException{
      return ne;
    }

    public Object next() throws java.sql.SQLException{
      if (hasNext()){
        CenopePdpPerdidaEstadistica myCenopePdpPerdidaEstadistica = new CenopePdpPerdidaEstadistica();
        myCenopePdpPerdidaEstadistica.loadResultSet(rs);
        ne = rs.next();
        return myCenopePdpPerdidaEstadistica;
      } else {
        throw new NoSuchElementException();
      }
    }

    @Override
    public void close() throws java.sql.SQLException{
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}

package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
 * Persistent class for CenopeCeiParOutVal
 */
public class CenopeCeiParOutVal
{

  /**
   * SQL for INSERT ALL columns INTO
   */
  private static final String SQL_INSERT_ALL=

    "INSERT INTO CENOPE_CEI_PAR_OUT_VAL(ID_PAR_OUT_VAL,ID_PAR_OUT,ID_GRU_EVE,VAL_PAR_OUT_DECOD,VAL_PAR_OUT_COS,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

  /**
   * SQL for DELETE
   */
  private static final String SQL_DELETE =
    "DELETE FROM " + "CENOPE_CEI_PAR_OUT_VAL" +
    " WHERE " +
      "ID_PAR_OUT_VAL" + "=?"      + " AND " +
    "OPTIMIST_LOCK" + "=?"
    ;

  /**
   * SQL for SELECT
   */
  private static final String SQL_READ =
    "SELECT * FROM " + "CENOPE_CEI_PAR_OUT_VAL" +
    " WHERE " +
      "ID_PAR_OUT_VAL" + "=?"
    ;

  // Attributes

  /**
   * Attribute matching database column CenopeCeiParOutVal.ID_PAR_OUT_VAL[long]:null:no default
   */
  private long idParOutVal;
  private boolean idParOutValNull=true;
  private boolean idParOutValModified=false;

  /**
   * Attribute matching database column CenopeCeiParOutVal.ID_PAR_OUT[long]:null:no default
   */
  private long idParOut;
  private boolean idParOutNull=true;
  private boolean idParOutModified=false;

  /**
   * Attribute matching database column CenopeCeiParOutVal.ID_GRU_EVE[long]:null:no default
   */
  private long idGruEve;
  private boolean idGruEveNull=true;
  private boolean idGruEveModified=false;

  /**
   * Attribute matching database column CenopeCeiParOutVal.VAL_PAR_OUT_DECOD[String]:null:no default
   */
  private String valParOutDecod;
  private boolean valParOutDecodNull=true;
  private boolean valParOutDecodModified=false;

  /**
   * Attribute matching database column CenopeCeiParOutVal.VAL_PAR_OUT_COS[double]:null:no default
   */
  private double valParOutCos;
  private boolean valParOutCosNull=true;
  private boolean valParOutCosModified=false;

  /**
   * Attribute matching database column CenopeCeiParOutVal.FEC_HOR_CREACION[Date]:null:no default
   */
  private Date fecHorCreacion;
  private boolean fecHorCreacionNull=true;
  private boolean fecHorCreacionModified=false;

  /**
   * Attribute matching database column CenopeCeiParOutVal.FEC_HOR_ACT[Date]:null:no default
   */
  private Date fecHorAct;
  private boolean fecHorActNull=true;
  private boolean fecHorActModified=false;

  /**
   * Attribute matching database column CenopeCeiParOutVal.COD_USUARIO_ACT[String]:null:no default
   */
  private String codUsuarioAct;
  private boolean codUsuarioActNull=true;
  private boolean codUsuarioActModified=false;

  /**
   * Attribute matching database column CenopeCeiParOutVal.PROGRAMA_ACT[String]:null:no default
   */
  private String programaAct;
  private boolean programaActNull=true;
  private boolean programaActModified=false;

  /**
   * Attribute matching database column CenopeCeiParOutVal.OPTIMIST_LOCK[long]:null:no default
   */
  private long optimistLock;
  private boolean optimistLockNull=true;
  private boolean optimistLockModified=false;

  /**
   * Default Constructor
   */
  public CenopeCeiParOutVal()
  {
  }

  /**
   * Gets the value of idParOutVal attribute
   * {@table
   * Column: "ID_PAR_OUT_VAL"
   * Type: long
   * Null: NO
   * Default: none
   * }
   */
  public long getIdParOutVal()
  {
    return idParOutVal;
  }

  /**
   * Sets a value in the idParOutVal attribute
   * {@table
   * Column: "ID_PAR_OUT_VAL"
   * Type: long
   * Null: NO
   * Default: none
   * }
   */
  public void setIdParOutVal(long _idParOutVal)
  {
    idParOutVal = _idParOutVal;
    idParOutValModified = true;
    idParOutValNull = false;
  }

  /**
   * Sets the idParOutVal attribute to null
   * {@table
   * Column: "ID_PAR_OUT_VAL"
   * Type: long
   * Null: NO
   * Default: none
   * }
   */
  public void setNullIdParOutVal()
  {
    idParOutVal = 0;
    idParOutValModified = true;
    idParOutValNull = true;
  }

  /**
   * Sums of the column ID_PAR_OUT_VAL, filtered by a WHERE statemen
   * {@table
   * Column: "ID_PAR_OUT_VAL"
   * Type: long
   * Null: false
   * Default: none
   * }
   */
  public static double sumIdParOutVal(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where,"ID_PAR_OUT_VAL");
  }

  /**
   * Indicates if the attribute idParOutVal is null
   * {@table
   * Column: "ID_PAR_OUT_VAL"
   * Type: long
   * Null: NO
   * Default: none
   * }
   */
  public boolean isNullIdParOutVal()
  {
    return idParOutValNull;
  }

  /**
   * Gets the value of idParOut attribute
   * {@table
   * Column: "ID_PAR_OUT"
   * Type: long
   * Null: NO
   * Default: none
   * }
   */
  public long getIdParOut()
  {
    return idParOut;
  }

  /**
   * Sets a value in the idParOut attribute
   * {@table
   * Column: "ID_PAR_OUT"
   * Type: long
   * Null: NO
   * Default: none
   * }
   */
  public void setIdParOut(long _idParOut)
  {
    idParOut = _idParOut;
    idParOutModified = true;
    idParOutNull = false;
  }

  /**
   * Sets the idParOut attribute to null
   * {@table
   * Column: "ID_PAR_OUT"
   * Type: long
   * Null: NO
   * Default: none
   * }
   */
  public void setNullIdParOut()
  {
    idParOut = 0;
    idParOutModified = true;
    idParOutNull = true;
  }

  /**
   * Sums of the column ID_PAR_OUT, filtered by a WHERE statemen
   * {@table
   * Column: "ID_PAR_OUT"
   * Type: long
   * Null: false
   * Default: none
   * }
   */
  public static double sumIdParOut(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where,"ID_PAR_OUT");
  }

  /**
   * Indicates if the attribute idParOut is null
   * {@table
   * Column: "ID_PAR_OUT"
   * Type: long
   * Null: NO
   * Default: none
   * }
   */
  public boolean isNullIdParOut()
  {
    return idParOutNull;
  }

  /**
   * Gets the value of idGruEve attribute
   * {@table
   * Column: "ID_GRU_EVE"
   * Type: long
   * Null: NO
   * Default: none
   * }
   */
  public long getIdGruEve()
  {
    return idGruEve;
  }

  /**
   * Sets a value in the idGruEve attribute
   * {@table
   * Column: "ID_GRU_EVE"
   * Type: long
   * Null: NO
   * Default: none
   * }
   */
  public void setIdGruEve(long _idGruEve)
  {
    idGruEve = _idGruEve;
    idGruEveModified = true;
    idGruEveNull = false;
  }

  /**
   * Sets the idGruEve attribute to null
   * {@table
   * Column: "ID_GRU_EVE"
   * Type: long
   * Null: NO
   * Default: none
   * }
   */
  public void setNullIdGruEve()
  {
    idGruEve = 0;
    idGruEveModified = true;
    idGruEveNull = true;
  }

  /**
   * Sums of the column ID_GRU_EVE, filtered by a WHERE statemen
   * {@table
   * Column: "ID_GRU_EVE"
   * Type: long
   * Null: false
   * Default: none
   * }
   */
  public static double sumIdGruEve(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where,"ID_GRU_EVE");
  }

  /**
   * Indicates if the attribute idGruEve is null
   * {@table
   * Column: "ID_GRU_EVE"
   * Type: long
   * Null: NO
   * Default: none
   * }
   */
  public boolean isNullIdGruEve()
  {
    return idGruEveNull;
  }

  /**
   * Gets the value of valParOutDecod attribute
   * {@table
   * Column: "VAL_PAR_OUT_DECOD"
   * Type: String
   * Null: YES
   * Default: none
   * }
   */
  public String getValParOutDecod()
  {
    if( valParOutDecod == null )
      return "";
    else if( valParOutDecod .equals( "null" ))
      return "";
    else
      return valParOutDecod;
  }

  /**
   * Sets a value in the valParOutDecod attribute
   * {@table
   * Column: "VAL_PAR_OUT_DECOD"
   * Type: String
   * Null: YES
   * Default: none
   * }
   */
  public void setValParOutDecod(String _valParOutDecod)
  {
    valParOutDecod = _valParOutDecod;
    valParOutDecodModified = true;
    valParOutDecodNull = valParOutDecod == null;
  }

  /**
   * Sets the valParOutDecod attribute to null
   * {@table
   * Column: "VAL_PAR_OUT_DECOD"
   * Type: String
   * Null: YES
   * Default: none
   * }
   */
  public void setNullValParOutDecod()
  {
    valParOutDecod = null;
    valParOutDecodModified = true;
    valParOutDecodNull = true;
  }

  /**
   * Indicates if the attribute valParOutDecod is null
   * {@table
   * Column: "VAL_PAR_OUT_DECOD"
   * Type: String
   * Null: YES
   * Default: none
   * }
   */
  public boolean isNullValParOutDecod()
  {
    return valParOutDecodNull;
  }

  /**
   * Gets the value of valParOutCos attribute
   * {@table
   * Column: "VAL_PAR_OUT_COS"
   * Type: double
   * Null: YES
   * Default: none
   * }
   */
  public double getValParOutCos()
  {
    return valParOutCos;
  }

  /**
   * Sets a value in the valParOutCos attribute
   * {@table
   * Column: "VAL_PAR_OUT_COS"
   * Type: double
   * Null: YES
   * Default: none
   * }
   */
  public void setValParOutCos(double _valParOutCos)
  {
    valParOutCos = _valParOutCos;
    valParOutCosModified = true;
    valParOutCosNull = false;
  }

  /**
   * Sets the valParOutCos attribute to null
   * {@table
   * Column: "VAL_PAR_OUT_COS"
   * Type: double
   * Null: YES
   * Default: none
   * }
   */
  public void setNullValParOutCos()
  {
    valParOutCos = 0;
    valParOutCosModified = true;
    valParOutCosNull = true;
  }

  /**
   * Sums of the column VAL_PAR_OUT_COS, filtered by a WHERE statemen
   * {@table
   * Column: "VAL_PAR_OUT_COS"
   * Type: double
   * Null: false
   * Default: none
   * }
   */
  public static double sumValParOutCos(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where,"VAL_PAR_OUT_COS");
  }

  /**
   * Indicates if the attribute valParOutCos is null
   * {@table
   * Column: "VAL_PAR_OUT_COS"
   * Type: double
   * Null: YES
   * Default: none
   * }
   */
  public boolean isNullValParOutCos()
  {
    return valParOutCosNull;
  }

  /**
   * Gets the value of fecHorCreacion attribute
   * {@table
   * Column: "FEC_HOR_CREACION"
   * Type: Date
   * Null: YES
   * Default: none
   * }
   */
  public Date getFecHorCreacion()
  {
    return fecHorCreacion;
  }

  /**
   * Sets a value in the fecHorCreacion attribute
   * {@table
   * Column: "FEC_HOR_CREACION"
   * Type: Date
   * Null: YES
   * Default: none
   * }
   */
  public void setFecHorCreacion(Date _fecHorCreacion)
  {
    fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true;
    fecHorCreacionNull = fecHorCreacion == null;
  }

  /**
   * Sets a value in the fecHorCreacion attribute.
   * {@table
   * Column: "FEC_HOR_CREACION"
   * }
   */
  public void setFecHorCreacionExtended(Date _fecHorCreacion)
  {
    fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true;
    fecHorCreacionNull = fecHorCreacion == null;
  }
  /**
   * Sets the fecHorCreacion attribute to null
   * {@table
   * Column: "FEC_HOR_CREACION"
   * Type: Date
   * Null: YES
   * Default: none
   * }
   */
  public void setNullFecHorCreacion()
  {
    fecHorCreacion = null;
    fecHorCreacionModified = true;
    fecHorCreacionNull = true;
  }

  /**
   * Indicates if the attribute fecHorCreacion is null
   * {@table
   * Column: "FEC_HOR_CREACION"
   * Type: Date
   * Null: YES
   * Default: none
   * }
   */
  public boolean isNullFecHorCreacion()
  {
    return fecHorCreacionNull;
  }

  /**
   * Gets the value of fecHorAct attribute
   * {@table
   * Column: "FEC_HOR_ACT"
   * Type: Date
   * Null: YES
   * Default: none
   * }
   */
  public Date getFecHorAct()
  {
    return fecHorAct;
  }

  /**
   * Sets a value in the fecHorAct attribute
   * {@table
   * Column: "FEC_HOR_ACT"
   * Type: Date
   * Null: YES
   * Default: none
   * NOTE: This method cropes the time part of the input Date. To avoid this cropping use the
   * setFecHorActExtended() method.
   * }
   */
  public void setFecHorAct(Date _fecHorAct)
  {
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime( _fecHorAct );
    fecHorActModified = true;
    fecHorActNull = fecHorAct == null;
  }

  /**
   * Sets a value in the fecHorAct attribute.
   * {@table
   * Column: "FEC_HOR_ACT"
   * }
   */
  public void setFecHorActExtended(Date _fecHorAct)
  {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = fecHorAct == null;
  }
  /**
   * Sets the fecHorAct attribute to null
   * {@table
   * Column: "FEC_HOR_ACT"
   * Type: Date
   * Null: YES
   * Default: none
   * }
   */
  public void setNullFecHorAct()
  {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  /**
   * Indicates if the attribute fecHorAct is null
   * {@table
   * Column: "FEC_HOR_ACT"
   * Type: Date
   * Null: YES
   * Default: none
   * }
   */
  public boolean isNullFecHorAct()
  {
    return fecHorActNull;
  }

  /**
   * Gets the value of codUsuarioAct attribute
   * {@table
   * Column: "COD_USUARIO_ACT"
   * Type: String
   * Null: YES
   * Default: none
   * }
   */
  public String getCodUsuarioAct()
  {
    if( codUsuarioAct == null )
      return "";
    else if( codUsuarioAct .equals( "null" ))
      return "";
    else
      return codUsuarioAct;
  }

  /**
   * Sets a value in the codUsuarioAct attribute
   * {@table
   * Column: "COD_USUARIO_ACT"
   * Type: String
   * Null: YES
   * Default: none
   * }
   */
  public void setCodUsuarioAct(String _codUsuarioAct)
  {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = codUsuarioAct == null;
  }

  /**
   * Sets the codUsuarioAct attribute to null
   * {@table
   * Column: "COD_USUARIO_ACT"
   * Type: String
   * Null: YES
   * Default: none
   * }
   */
  public void setNullCodUsuarioAct()
  {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  /**
   * Indicates if the attribute codUsuarioAct is null
   * {@table
   * Column: "COD_USUARIO_ACT"
   * Type: String
   * Null: YES
   * Default: none
   * }
   */
  public boolean isNullCodUsuarioAct()
  {
    return codUsuarioActNull;
  }

  /**
   * Gets the value of programaAct attribute
   * {@table
   * Column: "PROGRAMA_ACT"
   * Type: String
   * Null: YES
   * Default: none
   * }
   */
  public String getProgramaAct()
  {
    if( programaAct == null )
      return "";
    else if( programaAct .equals( "null" ))
      return "";
    else
      return programaAct;
  }

  /**
   * Sets a value in the programaAct attribute
   * {@table
   * Column: "PROGRAMA_ACT"
   * Type: String
   * Null: YES
   * Default: none
   * }
   */
  public void setProgramaAct(String _programaAct)
  {
    programaAct = _programaAct;
    programaActModified = true;
    programaActNull = programaAct == null;
  }

  /**
   * Sets the programaAct attribute to null
   * {@table
   * Column: "PROGRAMA_ACT"
   * Type: String
   * Null: YES
   * Default: none
   * }
   */
  public void setNullProgramaAct()
  {
    programaAct = null;
    programaActModified = true;
    programaActNull = true;
  }

  /**
   * Indicates if the attribute programaAct is null
   * {@table
   * Column: "PROGRAMA_ACT"
   * Type: String
   * Null: YES
   * Default: none
   * }
   */
  public boolean isNullProgramaAct()
  {
    return programaActNull;
  }

  /**
   * Gets the value of optimistLock attribute
   * {@table
   * Column: "OPTIMIST_LOCK"
   * Type: long
   * Null: NO
   * Default: none
   * }
   */
  public long getOptimistLock()
  {
    return optimistLock;
  }

  /**
   * Sets a value in the optimistLock attribute
   * {@table
   * Column: "OPTIMIST_LOCK"
   * Type: long
   * Null: NO
   * Default: none
   * }
   */
  public void setOptimistLock(long _optimistLock)
  {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * Sets the optimistLock attribute to null
   * {@table
   * Column: "OPTIMIST_LOCK"
   * Type: long
   * Null: NO
   * Default: none
   * }
   */
  public void setNullOptimistLock()
  {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * Sums of the column OPTIMIST_LOCK, filtered by a WHERE statemen
   * {@table
   * Column: "OPTIMIST_LOCK"
   * Type: long
   * Null: false
   * Default: none
   * }
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where,"OPTIMIST_LOCK");
  }

  /**
   * Indicates if the attribute optimistLock is null
   * {@table
   * Column: "OPTIMIST_LOCK"
   * Type: long
   * Null: NO
   * Default: none
   * }
   */
  public boolean isNullOptimistLock()
  {
    return optimistLockNull;
  }

  /**
   * Returns a copy of this object
   */
  public CenopeCeiParOutVal copy()
  {
    CenopeCeiParOutVal newObj = new CenopeCeiParOutVal();

    if( idParOutValNull )
      newObj.setNullIdParOutVal();
    else
      newObj.setIdParOutVal( getIdParOutVal() );
    if( idParOutNull )
      newObj.setNullIdParOut();
    else
      newObj.setIdParOut( getIdParOut() );
    if( idGruEveNull )
      newObj.setNullIdGruEve();
    else
      newObj.setIdGruEve( getIdGruEve() );
    if( valParOutDecodNull )
      newObj.setNullValParOutDecod();
    else
      newObj.setValParOutDecod( getValParOutDecod() );
    if( valParOutCosNull )
      newObj.setNullValParOutCos();
    else
      newObj.setValParOutCos( getValParOutCos() );
    if( fecHorCreacionNull )
      newObj.setNullFecHorCreacion();
    else
      newObj.setFecHorCreacion( getFecHorCreacion() );
    if( fecHorActNull )
      newObj.setNullFecHorAct();
    else
      newObj.setFecHorActExtended( getFecHorAct() );
    if( codUsuarioActNull )
      newObj.setNullCodUsuarioAct();
    else
      newObj.setCodUsuarioAct( getCodUsuarioAct() );
    if( programaActNull )
      newObj.setNullProgramaAct();
    else
      newObj.setProgramaAct( getProgramaAct() );
    if( optimistLockNull )
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock( getOptimistLock() );
    return newObj;
  }

  /**
   * Resets the UPDATED and INSERTED flags and their information
   */
  protected void resetModifiedFlags()
  {
    idParOutValModified = false;
    idParOutModified = false;
    idGruEveModified = false;
    valParOutDecodModified = false;
    valParOutCosModified = false;
    fecHorCreacionModified = false;
    fecHorActModified = false;
    codUsuarioActModified = false;
    programaActModified = false;
    optimistLockModified = false;
  }

  /**
   * Sets the UPDATED and INSERTED flags, making this class to act like if it
   * was just created (like a new CenopeCeiParOutVal() just called). Use with caution
   */
  protected void setModifiedFlags()
  {
    idParOutValModified = true;
    idParOutModified = true;
    idGruEveModified = true;
    valParOutDecodModified = true;
    valParOutCosModified = true;
    fecHorCreacionModified = true;
    fecHorActModified = true;
    codUsuarioActModified = true;
    programaActModified = true;
    optimistLockModified = true;
  }

  /**
   * Insert method only inserts the modified columns
   */
  public boolean insert(Connection _connection)
    throws SQLException
  {
    StringBuffer strColumns = new StringBuffer( 163 );
    StringBuffer strValues = new StringBuffer( 30 );
    char cFirstTime = ' ';

    if(!fecHorCreacionModified)
    {
      setFecHorCreacion(new Date(System.currentTimeMillis()));
    }

    if (idParOutValModified)
    {
      strColumns.append(cFirstTime).append('"').append("ID_PAR_OUT_VAL").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (idParOutModified)
    {
      strColumns.append(cFirstTime).append('"').append("ID_PAR_OUT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (idGruEveModified)
    {
      strColumns.append(cFirstTime).append('"').append("ID_GRU_EVE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (valParOutDecodModified)
    {
      strColumns.append(cFirstTime).append('"').append("VAL_PAR_OUT_DECOD").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (valParOutCosModified)
    {
      strColumns.append(cFirstTime).append('"').append("VAL_PAR_OUT_COS").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (fecHorCreacionModified)
    {
      strColumns.append(cFirstTime).append('"').append("FEC_HOR_CREACION").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (fecHorActModified)
    {
      strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (codUsuarioActModified)
    {
      strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (programaActModified)
    {
      strColumns.append(cFirstTime).append('"').append("PROGRAMA_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime = ',';


    StringBuffer strSentence = new StringBuffer( 46+strColumns.length()+strValues.length() );

    strSentence.append("INSERT INTO ");
    strSentence.append("CENOPE_CEI_PAR_OUT_VAL");
    strSentence.append("(").append(strColumns).append(")");
    strSentence.append(" VALUES ");
    strSentence.append("(").append(strValues).append(")");
    PreparedStatement ps = null;

    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement( strSentence.toString() );
      if (idParOutValModified)
      {
        if (idParOutValNull) ps.setNull(iIndex,Types.NUMERIC);
        else ps.setLong(iIndex,idParOutVal);
        iIndex++;
      }
      if (idParOutModified)
      {
        if (idParOutNull) ps.setNull(iIndex,Types.NUMERIC);
        else ps.setLong(iIndex,idParOut);
        iIndex++;
      }
      if (idGruEveModified)
      {
        if (idGruEveNull) ps.setNull(iIndex,Types.NUMERIC);
        else ps.setLong(iIndex,idGruEve);
        iIndex++;
      }
      if (valParOutDecodModified)
      {
        if (valParOutDecodNull) ps.setNull(iIndex,Types.VARCHAR);
        else ps.setString(iIndex,valParOutDecod);
        iIndex++;
      }
      if (valParOutCosModified)
      {
        if (valParOutCosNull) ps.setNull(iIndex,Types.DOUBLE);
        else ps.setDouble(iIndex,valParOutCos);
        iIndex++;
      }
      if (fecHorCreacionModified)
      {
        if (fecHorCreacionNull) ps.setNull(iIndex,Types.DATE);
        else ps.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
        iIndex++;
      }
      if (fecHorActModified)
      {
        if (fecHorActNull) ps.setNull(iIndex,Types.DATE);
        else ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
        iIndex++;
      }
      if (codUsuarioActModified)
      {
        if (codUsuarioActNull) ps.setNull(iIndex,Types.VARCHAR);
        else ps.setString(iIndex,codUsuarioAct);
        iIndex++;
      }
      if (programaActModified)
      {
        if (programaActNull) ps.setNull(iIndex,Types.VARCHAR);
        else ps.setString(iIndex,programaAct);
        iIndex++;
      }

      ps.setLong(iIndex,1);
      setOptimistLock(1);
      iIndex++;


      ps.executeUpdate();

    }
    finally
    {
      if(ps!=null) ps.close();
    }

    resetModifiedFlags();
    return true;
  }

  /**
   * Insert method inserts ALL table columns
   */
  
  public boolean insertAll(Connection _connection)
    throws SQLException
  {
    PreparedStatement ps = null;

    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement( SQL_INSERT_ALL );
      if (idParOutValNull) ps.setNull(iIndex,Types.NUMERIC);
      else ps.setLong(iIndex,idParOutVal);
      iIndex++;
      if (idParOutNull) ps.setNull(iIndex,Types.NUMERIC);
      else ps.setLong(iIndex,idParOut);
      iIndex++;
      if (idGruEveNull) ps.setNull(iIndex,Types.NUMERIC);
      else ps.setLong(iIndex,idGruEve);
      iIndex++;
      if (valParOutDecodNull) ps.setNull(iIndex,Types.VARCHAR);
      else ps.setString(iIndex,valParOutDecod);
      iIndex++;
      if (valParOutCosNull) ps.setNull(iIndex,Types.DOUBLE);
      else ps.setDouble(iIndex,valParOutCos);
      iIndex++;
      if (fecHorCreacionNull) ps.setNull(iIndex,Types.DATE);
      else ps.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
      iIndex++;
      if (fecHorActNull) ps.setNull(iIndex,Types.DATE);
      else ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
      iIndex++;
      if (codUsuarioActNull) ps.setNull(iIndex,Types.VARCHAR);
      else ps.setString(iIndex,codUsuarioAct);
      iIndex++;
      if (programaActNull) ps.setNull(iIndex,Types.VARCHAR);
      else ps.setString(iIndex,programaAct);
      iIndex++;

      ps.setLong(iIndex,1);
      setOptimistLock(1);
      iIndex++;

      ps.executeUpdate();

    }
    finally
    {
      if(ps!=null) ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Update method updates ALL MODIFIED columns. It creates a prepared
   * statement that sets only the modified columns and the optimistic lock
   */
  public boolean update(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer( 183 );
    char cFirstTime = ' ';
    boolean hasColumnToUpdate=false;
    long lNextOptimistLock = 1;

    if (idParOutValModified)
    {
      strSet.append(cFirstTime).append("ID_PAR_OUT_VAL").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idParOutModified)
    {
      strSet.append(cFirstTime).append("ID_PAR_OUT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idGruEveModified)
    {
      strSet.append(cFirstTime).append("ID_GRU_EVE").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (valParOutDecodModified)
    {
      strSet.append(cFirstTime).append("VAL_PAR_OUT_DECOD").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (valParOutCosModified)
    {
      strSet.append(cFirstTime).append("VAL_PAR_OUT_COS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecHorCreacionModified)
    {
      strSet.append(cFirstTime).append("FEC_HOR_CREACION").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecHorActModified)
    {
      strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codUsuarioActModified)
    {
      strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (programaActModified)
    {
      strSet.append(cFirstTime).append("PROGRAMA_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

    if( hasColumnToUpdate )
    {
      StringBuffer strSentence = new StringBuffer( 77+strSet.length() );

      strSentence.append("UPDATE ");
      strSentence.append("CENOPE_CEI_PAR_OUT_VAL");
      strSentence.append(" SET ").append(strSet);
      strSentence.append(" WHERE ");
      strSentence.append("ID_PAR_OUT_VAL").append("=?");
      strSentence.append(" AND ");
      strSentence.append("OPTIMIST_LOCK").append("=?");

      PreparedStatement psUpdate = null;

      int iIndex = 1;
      try
      {
        psUpdate = _connection.prepareStatement( strSentence.toString() );
        if (idParOutValModified)
        {
          if (idParOutValNull) psUpdate.setNull(iIndex,Types.NUMERIC);
          else psUpdate.setLong(iIndex,idParOutVal);
          iIndex++;
        }
        if (idParOutModified)
        {
          if (idParOutNull) psUpdate.setNull(iIndex,Types.NUMERIC);
          else psUpdate.setLong(iIndex,idParOut);
          iIndex++;
        }
        if (idGruEveModified)
        {
          if (idGruEveNull) psUpdate.setNull(iIndex,Types.NUMERIC);
          else psUpdate.setLong(iIndex,idGruEve);
          iIndex++;
        }
        if (valParOutDecodModified)
        {
          if (valParOutDecodNull) psUpdate.setNull(iIndex,Types.VARCHAR);
          else psUpdate.setString(iIndex,valParOutDecod);
          iIndex++;
        }
        if (valParOutCosModified)
        {
          if (valParOutCosNull) psUpdate.setNull(iIndex,Types.DOUBLE);
          else psUpdate.setDouble(iIndex,valParOutCos);
          iIndex++;
        }
        if (fecHorCreacionModified)
        {
          if (fecHorCreacionNull) psUpdate.setNull(iIndex,Types.DATE);
          else psUpdate.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
          iIndex++;
        }
        if (fecHorActModified)
        {
          if (fecHorActNull) psUpdate.setNull(iIndex,Types.DATE);
          else psUpdate.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
          iIndex++;
        }
        if (codUsuarioActModified)
        {
          if (codUsuarioActNull) psUpdate.setNull(iIndex,Types.VARCHAR);
          else psUpdate.setString(iIndex,codUsuarioAct);
          iIndex++;
        }
        if (programaActModified)
        {
          if (programaActNull) psUpdate.setNull(iIndex,Types.VARCHAR);
          else psUpdate.setString(iIndex,programaAct);
          iIndex++;
        }
        if (optimistLock < 99)
          lNextOptimistLock = optimistLock+1;
        else
          lNextOptimistLock = 1;

        psUpdate.setLong(iIndex,lNextOptimistLock);
        iIndex++;

        psUpdate.setLong(iIndex,idParOutVal);
        iIndex++;
        psUpdate.setLong(iIndex,optimistLock);
        int iUpdate = psUpdate.executeUpdate();
        if ( iUpdate == 0 )
          throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_CEI_PAR_OUT_VAL");
      }
      finally
      {
        if(psUpdate!=null) psUpdate.close();
      }
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }

    return true;
  }

  /**
   * Delete method deletes the database record based on the primary key
   */
  public boolean delete(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;

    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement( SQL_DELETE );
      ps.setLong(iIndex,idParOutVal);
      iIndex++;
      ps.setLong(iIndex,optimistLock);
      int iDelete = ps.executeUpdate();
      if ( iDelete == 0 )
        throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_CEI_PAR_OUT_VAL");
    }
    finally
    {
      if(ps!=null) ps.close();
    }
    setModifiedFlags();
    return true;
  }

  /**
   * Read method retrieves a CenopeCeiParOutVal from ID_PAR_OUT_VAL
   * @returns CenopeCeiParOutVal if the object was found, null otherwise
   */
  public static CenopeCeiParOutVal read(Connection _connection, long _idParOutVal)
    throws SQLException
  {
    CenopeCeiParOutVal refCenopeCeiParOutVal = new CenopeCeiParOutVal();
    PreparedStatement ps = null;

    int iIndex = 1;
    ps = _connection.prepareStatement( SQL_READ );
    ps.setLong(iIndex,_idParOutVal);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next())
    {
      refCenopeCeiParOutVal.loadResultSet(rs);
    }
    else
    {
      refCenopeCeiParOutVal = null;
    }
    ps.close();
    return refCenopeCeiParOutVal;
  }

  public void loadResultSet(ResultSet _rs)
    throws SQLException
  {
    idParOutVal = _rs.getLong("ID_PAR_OUT_VAL");
    idParOutValNull = _rs.wasNull();
    idParOut = _rs.getLong("ID_PAR_OUT");
    idParOutNull = _rs.wasNull();
    idGruEve = _rs.getLong("ID_GRU_EVE");
    idGruEveNull = _rs.wasNull();
    valParOutDecod = _rs.getString("VAL_PAR_OUT_DECOD");
    valParOutDecodNull = _rs.wasNull();
    valParOutCos = _rs.getDouble("VAL_PAR_OUT_COS");
    valParOutCosNull = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_CREACION") != null)
      fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
    else
      fecHorCreacion = null;
    fecHorCreacionNull = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_ACT") != null)
      fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    else
      fecHorAct = null;
    fecHorActNull = _rs.wasNull();
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    programaAct = _rs.getString("PROGRAMA_ACT");
    programaActNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    resetModifiedFlags();
  }

  /**
   * Searches for an arbitrary set of CenopeCeiParOutVales objects
   */
  public static Vector search(Connection _connection, String  _where, String  _sort
)
    throws SQLException
  {

    String query = "SELECT * FROM " + "CENOPE_CEI_PAR_OUT_VAL" + " ";

    if ((_where !=null) && (_where .trim().length() > 0))
      query += "WHERE " + _where  + " ";

    if ((_sort  !=null) && (_sort  .trim().length() > 0))
      query += " ORDER BY " + _sort  + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query);

    Vector myCenopeCeiParOutVales = new Vector();
    while(ls_rs.next())
    {
      CenopeCeiParOutVal myCenopeCeiParOutVal = new CenopeCeiParOutVal();
      myCenopeCeiParOutVal.loadResultSet(ls_rs);
      myCenopeCeiParOutVales.addElement(myCenopeCeiParOutVal);
    }
    ls_rs.close();
    myStatement.close();

    return myCenopeCeiParOutVales;
  }

  /**
   * Searches for an arbitrary set of CenopeCeiParOutVales objects, and returns an iterator
   */
  public static ISQLIterator searchIterator(Connection _connection, String  _where, String  _sort
)
    throws SQLException
  {

    String query = "SELECT * FROM " + "CENOPE_CEI_PAR_OUT_VAL" + " ";

    if ((_where !=null) && (_where .trim().length() > 0))
      query += "WHERE " + _where  + " ";

    if ((_sort  !=null) && (_sort  .trim().length() > 0))
      query += " ORDER BY " + _sort  + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query);

    ISQLIterator itCenopeCeiParOutVales;

    itCenopeCeiParOutVales = new SQLIterator(ls_rs);
    return itCenopeCeiParOutVales;
  }

  /**
   * Instances for this iterator are returned by the searchIterator method
   * The client must call the close() method at the end of the iteration to free up the db resources
   */
  protected static class SQLIterator implements ISQLIterator
  {
    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs)
      throws SQLException
    {
      rs = _rs;
      ne = rs.next();
    }

    @Override
    public boolean hasNext() throws SQLException
    {
      return ne;
    }

    public Object next() throws SQLException
    {
      if (hasNext())
      {
        CenopeCeiParOutVal myCenopeCeiParOutVal = new CenopeCeiParOutVal();
        myCenopeCeiParOutVal.loadResultSet(rs);
        ne = rs.next();
        return myCenopeCeiParOutVal;
      }
      else
      {
        throw new NoSuchElementException();
      }
    }

    @Override
    public void close()
      throws SQLException
    {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

  /**
   * Counts the CenopeCeiParOutVales records, filtered by a WHERE clause
   */
  public static long countByCriteria(Connection _connection, String  _where
)
    throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM " + "CENOPE_CEI_PAR_OUT_VAL" + " ";

    if ((_where !=null) && (_where .trim().length() > 0))
      query += "WHERE " + _where  + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query);

    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * Gets the SUM for a column, filtered by a WHERE clause
   */
  private static double sumByCriteria(Connection _connection, String  _where,String _columnName
)
    throws SQLException
  {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM " + "CENOPE_CEI_PAR_OUT_VAL" + " ";

    if ((_where !=null) && (_where .trim().length() > 0))
      query += "WHERE " + _where  + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query);

    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Gets the result of an arbitrary SQL Function for a column, filtered by a WHERE clause
   */
  private static Object functionByCriteria(Connection _connection, String  _where,String _columnName,String _function
)
    throws SQLException
  {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM " + "CENOPE_CEI_PAR_OUT_VAL" + " ";

    if ((_where !=null) && (_where .trim().length() > 0))
      query += "WHERE " + _where  + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query);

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
    myStatement.close();
    return obj_result;
  }

  /**
   * Gets the MAX for a column, filtered by a WHERE clause
   */
  public static Object maxByCriteria(Connection _connection, String  _where,String _columnName
)
    throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Gets the MIN for a column, filtered by a WHERE clause
   */
  public static Object minByCriteria(Connection _connection, String  _where,String _columnName
)
    throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Sets this object a new id from the sequence
   */
  public void newId(Connection _connection)
    throws SQLException
  {
    ResultSet rs = null;
    Statement st = null;

    try 
    {
      st = _connection.createStatement();
      rs = st.executeQuery( "SELECT CENOPE_SEQ_CEI_PAR_OUT_VAL.NEXTVAL FROM DUAL");
      if (rs.next())
        setIdParOutVal(rs.getLong(1));
      rs.close();
    }
    finally
    {
      if (st != null) st.close();
    }
  }

  /**
 * Sets this object a new id from the sequence
 */
public void newId()
    throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

  }

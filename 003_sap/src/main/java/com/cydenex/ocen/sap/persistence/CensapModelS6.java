package com.cydenex.ocen.sap.persistence;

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
 * Implementation of the CENSAP_MODEL_S6 table class.
 */
public class CensapModelS6
{
  // SQL queries
  
  private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_MODEL_S6(ID_MODEL,ID_NODE,REPORT_TYPE,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,NOTE,USER_REPORT,ID_CONF,GENERATE,ORIGIN,STATE,BLOCK,LOGO,FEC_HOR_CRE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  private static final String SQL_DELETE = "DELETE FROM CENSAP_MODEL_S6 WHERE ID_MODEL=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ = "SELECT * FROM CENSAP_MODEL_S6 WHERE ID_MODEL=?";
  
  private long idModel;
  private boolean idModelNull = true;
  private boolean idModelModified = false;
  private long idNode;
  private boolean idNodeNull = true;
  private boolean idNodeModified = false;
  private String reportType;
  private boolean reportTypeNull = true;
  private boolean reportTypeModified = false;
  private java.sql.Date createDate;
  private boolean createDateNull = true;
  private boolean createDateModified = false;
  private java.sql.Date updateDate;
  private boolean updateDateNull = true;
  private boolean updateDateModified = false;
  private String updateUser;
  private boolean updateUserNull = true;
  private boolean updateUserModified = false;
  private String updateProgram;
  private boolean updateProgramNull = true;
  private boolean updateProgramModified = false;
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private String note;
  private boolean noteNull = true;
  private boolean noteModified = false;
  private String userReport;
  private boolean userReportNull = true;
  private boolean userReportModified = false;
  private long idConf;
  private boolean idConfNull = true;
  private boolean idConfModified = false;
  private boolean generate;
  private boolean generateNull = true;
  private boolean generateModified = false;
  private String origin;
  private boolean originNull = true;
  private boolean originModified = false;
  private String state;
  private boolean stateNull = true;
  private boolean stateModified = false;
  private String block;
  private boolean blockNull = true;
  private boolean blockModified = false;
  private long logo;
  private boolean logoNull = true;
  private boolean logoModified = false;
  private java.sql.Date fecHorCre;
  private boolean fecHorCreNull = true;
  private boolean fecHorCreModified = false;
  
  
  /**
   * Getter ID_MODEL of type java.lang.Long
   *
   * @return java.lang.Long
   */
  public long getIdModel()
  {
    return idModel;
  }
  
  
  /**
   * Setter ID_MODEL of type java.lang.Long
   *
   * @param _idModel java.lang.Long
   */
  public void setIdModel( long _idModel )
  {
    idModel = _idModel;
    idModelModified = true;
    idModelNull = false;
  }
  
  
  /**
   * Null setter ID_MODEL
   */
  public void setNullIdModel()
  {
    idModel = 0; // even if is null using 0 to avoid problems in other methods
    idModelModified = true;
    idModelNull = true;
  }
  
  
  /**
   * <p>Calculates the summatory of all DB register in the column ID_MODEL using the where character chain.</p>
   *
   * @param _connection java.sql.Connection
   * @param _where String
   * @throws java.sql.SQLException
   * @return double
   */
  public static double sumIdModel( Connection _connection, String _where )
          throws SQLException
  {
    return sumByCriteria( _connection, _where, "ID_MODEL" );
  }
  
  
  /**
   * Null checker ID_MODEL
   *
   * @return java.lang.Boolean
   */
  public boolean isNullIdModel()
  {
    return idModelNull;
  }
  
  
  /**
   * Getter ID_NODE of type java.lang.Long
   *
   * @return java.lang.Long
   */
  public long getIdNode()
  {
    return idNode;
  }
  
  
  /**
   * Setter ID_NODE of type java.lang.Long
   *
   * @param _idNode java.lang.Long
   */
  public void setIdNode( long _idNode )
  {
    idNode = _idNode;
    idNodeModified = true;
    idNodeNull = false;
  }
  
  
  /**
   * Null setter ID_NODE
   */
  public void setNullIdNode()
  {
    idNode = 0; // even if is null using 0 to avoid problems in other methods
    idNodeModified = true;
    idNodeNull = true;
  }
  
  
  /**
   * <p>Calculates the summatory of all DB register in the column ID_NODE using the where character chain.</p>
   *
   * @param _connection java.sql.Connection
   * @param _where String
   * @throws java.sql.SQLException
   * @return double
   */
  public static double sumIdNode( Connection _connection, String _where )
          throws SQLException
  {
    return sumByCriteria( _connection, _where, "ID_NODE" );
  }
  
  
  /**
   * Null checker ID_NODE
   *
   * @return java.lang.Boolean
   */
  public boolean isNullIdNode()
  {
    return idNodeNull;
  }
  
  
  /**
   * Getter REPORT_TYPE of type java.lang.String
   *
   * @return java.lang.String
   */
  public String getReportType()
  {
    if ( reportType == null )
    {
      return "";
    }
    
    else if ( reportType.equals( "null" ))
    {
      return "";
    }
    
    else
    {
      return reportType;
    }
  }
  
  
  /**
   * Setter REPORT_TYPE of type java.lang.String
   *
   * @param _reportType java.lang.String
   */
  public void setReportType( String _reportType )
  {
    reportType = _reportType;
    reportTypeModified = true;
    reportTypeNull = ( reportType == null );
  }
  
  
  /**
   * Null setter REPORT_TYPE
   */
  public void setNullReportType()
  {
    reportType = null;
    reportTypeModified = true;
    reportTypeNull = true;
  }
  
  
  /**
   * Null checker REPORT_TYPE
   *
   * @return java.lang.Boolean
   */
  public boolean isNullReportType()
  {
    return reportTypeNull;
  }
  
  
  /**
   * Getter CREATE_DATE of type java.sql.Date
   *
   * @return java.sql.Date
   */
  public java.sql.Date getCreateDate()
  {
    return createDate;
  }
  
  
  /**
   * Setter CREATE_DATE of type java.sql.Date
   *
   * @param _createDate java.sql.Date
   */
  public void setCreateDate( java.sql.Date _createDate )
  {
    createDate = SQLLanguageHelper.simpleDateWithoutTime( _createDate );
    createDateModified = true;
    createDateNull = ( createDate == null );
  }
  
  
  /**
   * Setter CREATE_DATE of type java.sql.Date that does not strip time from the date
   *
   * @param _createDate java.sql.Date
   */
  public void setCreateDateExtended( java.sql.Date _createDate )
  {
    createDate = _createDate;
    createDateModified = true;
    createDateNull = ( createDate == null );
  }
  
  
  /**
   * Null setter CREATE_DATE
   */
  public void setNullCreateDate()
  {
    createDate = null;
    createDateModified = true;
    createDateNull = true;
  }
  
  
  /**
   * Null checker CREATE_DATE
   *
   * @return java.lang.Boolean
   */
  public boolean isNullCreateDate()
  {
    return createDateNull;
  }
  
  
  /**
   * Getter UPDATE_DATE of type java.sql.Date
   *
   * @return java.sql.Date
   */
  public java.sql.Date getUpdateDate()
  {
    return updateDate;
  }
  
  
  /**
   * Setter UPDATE_DATE of type java.sql.Date
   *
   * @param _updateDate java.sql.Date
   */
  public void setUpdateDate( java.sql.Date _updateDate )
  {
    updateDate = _updateDate;
    updateDateModified = true;
    updateDateNull = ( updateDate == null );
  }
  
  
  /**
   * Setter UPDATE_DATE of type java.sql.Date that does not strip time from the date
   *
   * @param _updateDate java.sql.Date
   */
  public void setUpdateDateExtended( java.sql.Date _updateDate )
  {
    updateDate = _updateDate;
    updateDateModified = true;
    updateDateNull = ( updateDate == null );
  }
  
  
  /**
   * Null setter UPDATE_DATE
   */
  public void setNullUpdateDate()
  {
    updateDate = null;
    updateDateModified = true;
    updateDateNull = true;
  }
  
  
  /**
   * Null checker UPDATE_DATE
   *
   * @return java.lang.Boolean
   */
  public boolean isNullUpdateDate()
  {
    return updateDateNull;
  }
  
  
  /**
   * Getter UPDATE_USER of type java.lang.String
   *
   * @return java.lang.String
   */
  public String getUpdateUser()
  {
    if ( updateUser == null )
    {
      return "";
    }
    
    else if ( updateUser.equals( "null" ))
    {
      return "";
    }
    
    else
    {
      return updateUser;
    }
  }
  
  
  /**
   * Setter UPDATE_USER of type java.lang.String
   *
   * @param _updateUser java.lang.String
   */
  public void setUpdateUser( String _updateUser )
  {
    updateUser = _updateUser;
    updateUserModified = true;
    updateUserNull = ( updateUser == null );
  }
  
  
  /**
   * Null setter UPDATE_USER
   */
  public void setNullUpdateUser()
  {
    updateUser = null;
    updateUserModified = true;
    updateUserNull = true;
  }
  
  
  /**
   * Null checker UPDATE_USER
   *
   * @return java.lang.Boolean
   */
  public boolean isNullUpdateUser()
  {
    return updateUserNull;
  }
  
  
  /**
   * Getter UPDATE_PROGRAM of type java.lang.String
   *
   * @return java.lang.String
   */
  public String getUpdateProgram()
  {
    if ( updateProgram == null )
    {
      return "";
    }
    
    else if ( updateProgram.equals( "null" ))
    {
      return "";
    }
    
    else
    {
      return updateProgram;
    }
  }
  
  
  /**
   * Setter UPDATE_PROGRAM of type java.lang.String
   *
   * @param _updateProgram java.lang.String
   */
  public void setUpdateProgram( String _updateProgram )
  {
    updateProgram = _updateProgram;
    updateProgramModified = true;
    updateProgramNull = ( updateProgram == null );
  }
  
  
  /**
   * Null setter UPDATE_PROGRAM
   */
  public void setNullUpdateProgram()
  {
    updateProgram = null;
    updateProgramModified = true;
    updateProgramNull = true;
  }
  
  
  /**
   * Null checker UPDATE_PROGRAM
   *
   * @return java.lang.Boolean
   */
  public boolean isNullUpdateProgram()
  {
    return updateProgramNull;
  }
  
  
  /**
   * Getter OPTIMIST_LOCK of type java.lang.Long
   *
   * @return java.lang.Long
   */
  public long getOptimistLock()
  {
    return optimistLock;
  }
  
  
  /**
   * Setter OPTIMIST_LOCK of type java.lang.Long
   *
   * @param _optimistLock java.lang.Long
   */
  public void setOptimistLock( long _optimistLock )
  {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }
  
  
  /**
   * Null setter OPTIMIST_LOCK
   */
  public void setNullOptimistLock()
  {
    optimistLock = 0; // even if is null using 0 to avoid problems in other methods
    optimistLockModified = true;
    optimistLockNull = true;
  }
  
  
  /**
   * <p>Calculates the summatory of all DB register in the column OPTIMIST_LOCK using the where character chain.</p>
   *
   * @param _connection java.sql.Connection
   * @param _where String
   * @throws java.sql.SQLException
   * @return double
   */
  public static double sumOptimistLock( Connection _connection, String _where )
          throws SQLException
  {
    return sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );
  }
  
  
  /**
   * Null checker OPTIMIST_LOCK
   *
   * @return java.lang.Boolean
   */
  public boolean isNullOptimistLock()
  {
    return optimistLockNull;
  }
  
  
  /**
   * Getter NOTE of type java.lang.String
   *
   * @return java.lang.String
   */
  public String getNote()
  {
    if ( note == null )
    {
      return "";
    }
    
    else if ( note.equals( "null" ))
    {
      return "";
    }
    
    else
    {
      return note;
    }
  }
  
  
  /**
   * Setter NOTE of type java.lang.String
   *
   * @param _note java.lang.String
   */
  public void setNote( String _note )
  {
    note = _note;
    noteModified = true;
    noteNull = ( note == null );
  }
  
  
  /**
   * Null setter NOTE
   */
  public void setNullNote()
  {
    note = null;
    noteModified = true;
    noteNull = true;
  }
  
  
  /**
   * Null checker NOTE
   *
   * @return java.lang.Boolean
   */
  public boolean isNullNote()
  {
    return noteNull;
  }
  
  
  /**
   * Getter USER_REPORT of type java.lang.String
   *
   * @return java.lang.String
   */
  public String getUserReport()
  {
    if ( userReport == null )
    {
      return "";
    }
    
    else if ( userReport.equals( "null" ))
    {
      return "";
    }
    
    else
    {
      return userReport;
    }
  }
  
  
  /**
   * Setter USER_REPORT of type java.lang.String
   *
   * @param _userReport java.lang.String
   */
  public void setUserReport( String _userReport )
  {
    userReport = _userReport;
    userReportModified = true;
    userReportNull = ( userReport == null );
  }
  
  
  /**
   * Null setter USER_REPORT
   */
  public void setNullUserReport()
  {
    userReport = null;
    userReportModified = true;
    userReportNull = true;
  }
  
  
  /**
   * Null checker USER_REPORT
   *
   * @return java.lang.Boolean
   */
  public boolean isNullUserReport()
  {
    return userReportNull;
  }
  
  
  /**
   * Getter ID_CONF of type java.lang.Long
   *
   * @return java.lang.Long
   */
  public long getIdConf()
  {
    return idConf;
  }
  
  
  /**
   * Setter ID_CONF of type java.lang.Long
   *
   * @param _idConf java.lang.Long
   */
  public void setIdConf( long _idConf )
  {
    idConf = _idConf;
    idConfModified = true;
    idConfNull = false;
  }
  
  
  /**
   * Null setter ID_CONF
   */
  public void setNullIdConf()
  {
    idConf = 0; // even if is null using 0 to avoid problems in other methods
    idConfModified = true;
    idConfNull = true;
  }
  
  
  /**
   * <p>Calculates the summatory of all DB register in the column ID_CONF using the where character chain.</p>
   *
   * @param _connection java.sql.Connection
   * @param _where String
   * @throws java.sql.SQLException
   * @return double
   */
  public static double sumIdConf( Connection _connection, String _where )
          throws SQLException
  {
    return sumByCriteria( _connection, _where, "ID_CONF" );
  }
  
  
  /**
   * Null checker ID_CONF
   *
   * @return java.lang.Boolean
   */
  public boolean isNullIdConf()
  {
    return idConfNull;
  }
  
  
  /**
   * Getter GENERATE of type java.lang.Boolean
   *
   * @return java.lang.Boolean
   */
  public boolean getGenerate()
  {
    return generate;
  }
  
  
  /**
   * Setter GENERATE of type java.lang.Boolean
   *
   * @param _generate java.lang.Boolean
   */
  public void setGenerate( boolean _generate )
  {
    generate = _generate;
    generateModified = true;
    generateNull = false;
  }
  
  
  /**
   * Null setter GENERATE
   */
  public void setNullGenerate()
  {
    generate = false; // even if is null using 0 (false) to avoid problems in other methods
    generateModified = true;
    generateNull = true;
  }
  
  
  /**
   * <p>Calculates the summatory of all DB register in the column GENERATE using the where character chain.</p>
   *
   * @param _connection java.sql.Connection
   * @param _where String
   * @throws java.sql.SQLException
   * @return double
   */
  public static double sumGenerate( Connection _connection, String _where )
          throws SQLException
  {
    return sumByCriteria( _connection, _where, "GENERATE" );
  }
  
  
  /**
   * Null checker GENERATE
   *
   * @return java.lang.Boolean
   */
  public boolean isNullGenerate()
  {
    return generateNull;
  }
  
  
  /**
   * Getter ORIGIN of type java.lang.String
   *
   * @return java.lang.String
   */
  public String getOrigin()
  {
    if ( origin == null )
    {
      return "";
    }
    
    else if ( origin.equals( "null" ))
    {
      return "";
    }
    
    else
    {
      return origin;
    }
  }
  
  
  /**
   * Setter ORIGIN of type java.lang.String
   *
   * @param _origin java.lang.String
   */
  public void setOrigin( String _origin )
  {
    origin = _origin;
    originModified = true;
    originNull = ( origin == null );
  }
  
  
  /**
   * Null setter ORIGIN
   */
  public void setNullOrigin()
  {
    origin = null;
    originModified = true;
    originNull = true;
  }
  
  
  /**
   * Null checker ORIGIN
   *
   * @return java.lang.Boolean
   */
  public boolean isNullOrigin()
  {
    return originNull;
  }
  
  
  /**
   * Getter STATE of type java.lang.String
   *
   * @return java.lang.String
   */
  public String getState()
  {
    if ( state == null )
    {
      return "";
    }
    
    else if ( state.equals( "null" ))
    {
      return "";
    }
    
    else
    {
      return state;
    }
  }
  
  
  /**
   * Setter STATE of type java.lang.String
   *
   * @param _state java.lang.String
   */
  public void setState( String _state )
  {
    state = _state;
    stateModified = true;
    stateNull = ( state == null );
  }
  
  
  /**
   * Null setter STATE
   */
  public void setNullState()
  {
    state = null;
    stateModified = true;
    stateNull = true;
  }
  
  
  /**
   * Null checker STATE
   *
   * @return java.lang.Boolean
   */
  public boolean isNullState()
  {
    return stateNull;
  }
  
  
  /**
   * Getter BLOCK of type java.lang.String
   *
   * @return java.lang.String
   */
  public String getBlock()
  {
    if ( block == null )
    {
      return "";
    }
    
    else if ( block.equals( "null" ))
    {
      return "";
    }
    
    else
    {
      return block;
    }
  }
  
  
  /**
   * Setter BLOCK of type java.lang.String
   *
   * @param _block java.lang.String
   */
  public void setBlock( String _block )
  {
    block = _block;
    blockModified = true;
    blockNull = ( block == null );
  }
  
  
  /**
   * Null setter BLOCK
   */
  public void setNullBlock()
  {
    block = null;
    blockModified = true;
    blockNull = true;
  }
  
  
  /**
   * Null checker BLOCK
   *
   * @return java.lang.Boolean
   */
  public boolean isNullBlock()
  {
    return blockNull;
  }
  
  
  /**
   * Getter LOGO of type java.lang.Long
   *
   * @return java.lang.Long
   */
  public long getLogo()
  {
    return logo;
  }
  
  
  /**
   * Setter LOGO of type java.lang.Long
   *
   * @param _logo java.lang.Long
   */
  public void setLogo( long _logo )
  {
    logo = _logo;
    logoModified = true;
    logoNull = false;
  }
  
  
  /**
   * Null setter LOGO
   */
  public void setNullLogo()
  {
    logo = 0; // even if is null using 0 to avoid problems in other methods
    logoModified = true;
    logoNull = true;
  }
  
  
  /**
   * <p>Calculates the summatory of all DB register in the column LOGO using the where character chain.</p>
   *
   * @param _connection java.sql.Connection
   * @param _where String
   * @throws java.sql.SQLException
   * @return double
   */
  public static double sumLogo( Connection _connection, String _where )
          throws SQLException
  {
    return sumByCriteria( _connection, _where, "LOGO" );
  }
  
  
  /**
   * Null checker LOGO
   *
   * @return java.lang.Boolean
   */
  public boolean isNullLogo()
  {
    return logoNull;
  }
  
  
  /**
   * Getter FEC_HOR_CRE of type java.sql.Date
   *
   * @return java.sql.Date
   */
  public java.sql.Date getFecHorCre()
  {
    return fecHorCre;
  }
  
  
  /**
   * Setter FEC_HOR_CRE of type java.sql.Date
   *
   * @param _fecHorCre java.sql.Date
   */
  public void setFecHorCre( java.sql.Date _fecHorCre )
  {
    fecHorCre = SQLLanguageHelper.simpleDateWithoutTime( _fecHorCre );
    fecHorCreModified = true;
    fecHorCreNull = ( fecHorCre == null );
  }
  
  
  /**
   * Setter FEC_HOR_CRE of type java.sql.Date that does not strip time from the date
   *
   * @param _fecHorCre java.sql.Date
   */
  public void setFecHorCreExtended( java.sql.Date _fecHorCre )
  {
    fecHorCre = _fecHorCre;
    fecHorCreModified = true;
    fecHorCreNull = ( fecHorCre == null );
  }
  
  
  /**
   * Null setter FEC_HOR_CRE
   */
  public void setNullFecHorCre()
  {
    fecHorCre = null;
    fecHorCreModified = true;
    fecHorCreNull = true;
  }
  
  
  /**
   * Null checker FEC_HOR_CRE
   *
   * @return java.lang.Boolean
   */
  public boolean isNullFecHorCre()
  {
    return fecHorCreNull;
  }
  
  
  /**
   * Copies the CensapModelS6 object
   *
   * @return CensapModelS6
   */
  public CensapModelS6 copy()
  {
    CensapModelS6 newObj = new CensapModelS6();
    
    if ( idModelNull )
      newObj.setNullIdModel();
    else
      newObj.setIdModel( getIdModel() );
    
    if ( idNodeNull )
      newObj.setNullIdNode();
    else
      newObj.setIdNode( getIdNode() );
    
    if ( reportTypeNull )
      newObj.setNullReportType();
    else
      newObj.setReportType( getReportType() );
    
    if ( createDateNull )
      newObj.setNullCreateDate();
    else
      newObj.setCreateDateExtended( getCreateDate() );
    
    if ( updateDateNull )
      newObj.setNullUpdateDate();
    else
      newObj.setUpdateDate( getUpdateDate() );
    
    if ( updateUserNull )
      newObj.setNullUpdateUser();
    else
      newObj.setUpdateUser( getUpdateUser() );
    
    if ( updateProgramNull )
      newObj.setNullUpdateProgram();
    else
      newObj.setUpdateProgram( getUpdateProgram() );
    
    if ( optimistLockNull )
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock( getOptimistLock() );
    
    if ( noteNull )
      newObj.setNullNote();
    else
      newObj.setNote( getNote() );
    
    if ( userReportNull )
      newObj.setNullUserReport();
    else
      newObj.setUserReport( getUserReport() );
    
    if ( idConfNull )
      newObj.setNullIdConf();
    else
      newObj.setIdConf( getIdConf() );
    
    if ( generateNull )
      newObj.setNullGenerate();
    else
      newObj.setGenerate( getGenerate() );
    
    if ( originNull )
      newObj.setNullOrigin();
    else
      newObj.setOrigin( getOrigin() );
    
    if ( stateNull )
      newObj.setNullState();
    else
      newObj.setState( getState() );
    
    if ( blockNull )
      newObj.setNullBlock();
    else
      newObj.setBlock( getBlock() );
    
    if ( logoNull )
      newObj.setNullLogo();
    else
      newObj.setLogo( getLogo() );
    
    if ( fecHorCreNull )
      newObj.setNullFecHorCre();
    else
      newObj.setFecHorCreExtended( getFecHorCre() );
    
    return newObj;
  }
  
  
  /**
   * Resets the modify flags
   *
   */
  protected void resetModifiedFlags()
  {
    idModelModified = false;
    idNodeModified = false;
    reportTypeModified = false;
    createDateModified = false;
    updateDateModified = false;
    updateUserModified = false;
    updateProgramModified = false;
    optimistLockModified = false;
    noteModified = false;
    userReportModified = false;
    idConfModified = false;
    generateModified = false;
    originModified = false;
    stateModified = false;
    blockModified = false;
    logoModified = false;
    fecHorCreModified = false;
  }
  
  
  /**
   * Sets all the modify flags (insert + delete) - force
   *
   */
  protected void setModifiedFlags()
  {
    idModelModified = true;
    idNodeModified = true;
    reportTypeModified = true;
    createDateModified = true;
    updateDateModified = true;
    updateUserModified = true;
    updateProgramModified = true;
    optimistLockModified = true;
    noteModified = true;
    userReportModified = true;
    idConfModified = true;
    generateModified = true;
    originModified = true;
    stateModified = true;
    blockModified = true;
    logoModified = true;
    fecHorCreModified = true;
  }
  
  
  /**
   * Insert row on database using dynamic SQL - OPTIMIST_LOCK will always be 1
   *
   * @param _connection Connection to the database
   * @throws SQLException
   * @return boolean
   */
  public boolean insert( Connection _connection )
          throws SQLException
  {
    StringBuffer strColumns = new StringBuffer( 198 );
    StringBuffer strValues = new StringBuffer( 51 );
    char cFirstTime;
    cFirstTime = ' ';
    
    if ( idModelModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "ID_MODEL" );
      strColumns.append( '\"' );
      
      strValues.append( cFirstTime );
      strValues.append( '?' );
      
      cFirstTime = ',';
    }
    
    if ( idNodeModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "ID_NODE" );
      strColumns.append( '\"' );
      
      strValues.append( cFirstTime );
      strValues.append( '?' );
      
      cFirstTime = ',';
    }
    
    if ( reportTypeModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "REPORT_TYPE" );
      strColumns.append( '\"' );
      
      strValues.append( cFirstTime );
      strValues.append( '?' );
      
      cFirstTime = ',';
    }
    
    if ( createDateModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "CREATE_DATE" );
      strColumns.append( '\"' );
      
      strValues.append( cFirstTime );
      strValues.append( '?' );
      
      cFirstTime = ',';
    }
    
    if ( updateDateModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "UPDATE_DATE" );
      strColumns.append( '\"' );
      
      strValues.append( cFirstTime );
      strValues.append( '?' );
      
      cFirstTime = ',';
    }
    
    if ( updateUserModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "UPDATE_USER" );
      strColumns.append( '\"' );
      
      strValues.append( cFirstTime );
      strValues.append( '?' );
      
      cFirstTime = ',';
    }
    
    if ( updateProgramModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "UPDATE_PROGRAM" );
      strColumns.append( '\"' );
      
      strValues.append( cFirstTime );
      strValues.append( '?' );
      
      cFirstTime = ',';
    }
    
    if ( noteModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "NOTE" );
      strColumns.append( '\"' );
      
      strValues.append( cFirstTime );
      strValues.append( '?' );
      
      cFirstTime = ',';
    }
    
    if ( userReportModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "USER_REPORT" );
      strColumns.append( '\"' );
      
      strValues.append( cFirstTime );
      strValues.append( '?' );
      
      cFirstTime = ',';
    }
    
    if ( idConfModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "ID_CONF" );
      strColumns.append( '\"' );
      
      strValues.append( cFirstTime );
      strValues.append( '?' );
      
      cFirstTime = ',';
    }
    
    if ( generateModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "GENERATE" );
      strColumns.append( '\"' );
      
      strValues.append( cFirstTime );
      strValues.append( '?' );
      
      cFirstTime = ',';
    }
    
    if ( originModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "ORIGIN" );
      strColumns.append( '\"' );
      
      strValues.append( cFirstTime );
      strValues.append( '?' );
      
      cFirstTime = ',';
    }
    
    if ( stateModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "STATE" );
      strColumns.append( '\"' );
      
      strValues.append( cFirstTime );
      strValues.append( '?' );
      
      cFirstTime = ',';
    }
    
    if ( blockModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "BLOCK" );
      strColumns.append( '\"' );
      
      strValues.append( cFirstTime );
      strValues.append( '?' );
      
      cFirstTime = ',';
    }
    
    if ( logoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "LOGO" );
      strColumns.append( '\"' );
      
      strValues.append( cFirstTime );
      strValues.append( '?' );
      
      cFirstTime = ',';
    }
    
    if ( fecHorCreModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "FEC_HOR_CRE" );
      strColumns.append( '\"' );
      
      strValues.append( cFirstTime );
      strValues.append( '?' );
      
      cFirstTime = ',';
    }
    
    /* Add optimistic lock to the insert query */
    
    strColumns.append( cFirstTime );
    strColumns.append( '\"' );
    strColumns.append( "OPTIMIST_LOCK" );
    strColumns.append( '\"' );
    
    strValues.append( cFirstTime );
    strValues.append( '?' );
    
    cFirstTime = ',';
    
    StringBuffer strSentence = new StringBuffer( 39 + strColumns.length() + strValues.length() );
    strSentence.append( "INSERT INTO CENSAP_MODEL_S6(" );
    strSentence.append( strColumns );
    strSentence.append( ") VALUES (" );
    strSentence.append( strValues );
    strSentence.append( ")" );
    
    PreparedStatement ps = null;
    int iIndex = 1;
    
    try
    {
      ps = _connection.prepareStatement( strSentence.toString());
      
      if ( idModelModified )
      {
        if ( idModelNull )
        {
          ps.setNull( iIndex, Types.NUMERIC );
        }
        
        else
        {
          ps.setLong( iIndex, idModel );
        }
        
        iIndex++;
      }
      
      if ( idNodeModified )
      {
        if ( idNodeNull )
        {
          ps.setNull( iIndex, Types.NUMERIC );
        }
        
        else
        {
          ps.setLong( iIndex, idNode );
        }
        
        iIndex++;
      }
      
      if ( reportTypeModified )
      {
        if ( reportTypeNull )
        {
          ps.setNull( iIndex, Types.VARCHAR );
        }
        
        else
        {
          ps.setString( iIndex, reportType );
        }
        
        iIndex++;
      }
      
      if ( createDateModified )
      {
        if ( createDateNull )
        {
          ps.setNull( iIndex, Types.DATE );
        }
        
        else
        {
          ps.setTimestamp( iIndex, new Timestamp( createDate.getTime()));
        }
        
        iIndex++;
      }
      
      if ( updateDateModified )
      {
        if ( updateDateNull )
        {
          ps.setNull( iIndex, Types.DATE );
        }
        
        else
        {
          ps.setTimestamp( iIndex, new Timestamp( updateDate.getTime()));
        }
        
        iIndex++;
      }
      
      if ( updateUserModified )
      {
        if ( updateUserNull )
        {
          ps.setNull( iIndex, Types.VARCHAR );
        }
        
        else
        {
          ps.setString( iIndex, updateUser );
        }
        
        iIndex++;
      }
      
      if ( updateProgramModified )
      {
        if ( updateProgramNull )
        {
          ps.setNull( iIndex, Types.VARCHAR );
        }
        
        else
        {
          ps.setString( iIndex, updateProgram );
        }
        
        iIndex++;
      }
      
      if ( noteModified )
      {
        if ( noteNull )
        {
          ps.setNull( iIndex, Types.VARCHAR );
        }
        
        else
        {
          ps.setString( iIndex, note );
        }
        
        iIndex++;
      }
      
      if ( userReportModified )
      {
        if ( userReportNull )
        {
          ps.setNull( iIndex, Types.VARCHAR );
        }
        
        else
        {
          ps.setString( iIndex, userReport );
        }
        
        iIndex++;
      }
      
      if ( idConfModified )
      {
        if ( idConfNull )
        {
          ps.setNull( iIndex, Types.NUMERIC );
        }
        
        else
        {
          ps.setLong( iIndex, idConf );
        }
        
        iIndex++;
      }
      
      if ( generateModified )
      {
        if ( generateNull )
        {
          ps.setNull( iIndex, Types.NUMERIC );
        }
        
        else
        {
          if ( generate )
          {
            ps.setInt( iIndex, 1 );
          }
          
          else
          {
            ps.setInt( iIndex, 0 );
          }
        }
        
        iIndex++;
      }
      
      if ( originModified )
      {
        if ( originNull )
        {
          ps.setNull( iIndex, Types.VARCHAR );
        }
        
        else
        {
          ps.setString( iIndex, origin );
        }
        
        iIndex++;
      }
      
      if ( stateModified )
      {
        if ( stateNull )
        {
          ps.setNull( iIndex, Types.VARCHAR );
        }
        
        else
        {
          ps.setString( iIndex, state );
        }
        
        iIndex++;
      }
      
      if ( blockModified )
      {
        if ( blockNull )
        {
          ps.setNull( iIndex, Types.VARCHAR );
        }
        
        else
        {
          ps.setString( iIndex, block );
        }
        
        iIndex++;
      }
      
      if ( logoModified )
      {
        if ( logoNull )
        {
          ps.setNull( iIndex, Types.NUMERIC );
        }
        
        else
        {
          ps.setLong( iIndex, logo );
        }
        
        iIndex++;
      }
      
      if ( fecHorCreModified )
      {
        if ( fecHorCreNull )
        {
          ps.setNull( iIndex, Types.DATE );
        }
        
        else
        {
          ps.setTimestamp( iIndex, new Timestamp( fecHorCre.getTime()));
        }
        
        iIndex++;
      }
      
      /* Add optimistic lock. OPTIMIST_LOCK will always be 1 using this method */
      
      ps.setLong( iIndex, 1 );
      setOptimistLock( 1 ); // Set the new value in the bean
      
      /* Execute the query */
      
      ps.executeUpdate();
    }
    
    finally
    {
      if ( ps != null )
      {
        ps.close();
      }
    }
    
    // Reset the modify flags of all the fields
    resetModifiedFlags();
    return true;
  }
  
  
  /**
   * Insert row on database using static SQL with all the columns - OPTIMIST_LOCK will always be 1
   *
   * @param _connection Connection
   * @throws SQLException
   * @return boolean
   */
  public boolean insertAll( Connection _connection )
          throws SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    
    try
    {
      ps = _connection.prepareStatement( SQL_INSERT_ALL );
      
      // Always inserting every column value in the database
      if ( idModelNull )
      {
        ps.setNull( iIndex, Types.NUMERIC );
      }
      
      else
      {
        ps.setLong( iIndex, idModel );
      }
      
      iIndex++;
      
      if ( idNodeNull )
      {
        ps.setNull( iIndex, Types.NUMERIC );
      }
      
      else
      {
        ps.setLong( iIndex, idNode );
      }
      
      iIndex++;
      
      if ( reportTypeNull )
      {
        ps.setNull( iIndex, Types.VARCHAR );
      }
      
      else
      {
        ps.setString( iIndex, reportType );
      }
      
      iIndex++;
      
      if ( createDateNull )
      {
        ps.setNull( iIndex, Types.DATE );
      }
      
      else
      {
        ps.setTimestamp( iIndex, new Timestamp( createDate.getTime()));
      }
      
      iIndex++;
      
      if ( updateDateNull )
      {
        ps.setNull( iIndex, Types.DATE );
      }
      
      else
      {
        ps.setTimestamp( iIndex, new Timestamp( updateDate.getTime()));
      }
      
      iIndex++;
      
      if ( updateUserNull )
      {
        ps.setNull( iIndex, Types.VARCHAR );
      }
      
      else
      {
        ps.setString( iIndex, updateUser );
      }
      
      iIndex++;
      
      if ( updateProgramNull )
      {
        ps.setNull( iIndex, Types.VARCHAR );
      }
      
      else
      {
        ps.setString( iIndex, updateProgram );
      }
      
      iIndex++;
      
      if ( noteNull )
      {
        ps.setNull( iIndex, Types.VARCHAR );
      }
      
      else
      {
        ps.setString( iIndex, note );
      }
      
      iIndex++;
      
      if ( userReportNull )
      {
        ps.setNull( iIndex, Types.VARCHAR );
      }
      
      else
      {
        ps.setString( iIndex, userReport );
      }
      
      iIndex++;
      
      if ( idConfNull )
      {
        ps.setNull( iIndex, Types.NUMERIC );
      }
      
      else
      {
        ps.setLong( iIndex, idConf );
      }
      
      iIndex++;
      
      if ( generateNull )
      {
        ps.setNull( iIndex, Types.NUMERIC );
      }
      
      else
      {
        if ( generate )
        {
          ps.setInt( iIndex, 1 );
        }
        
        else
        {
          ps.setInt( iIndex, 0 );
        }
      }
      
      iIndex++;
      
      if ( originNull )
      {
        ps.setNull( iIndex, Types.VARCHAR );
      }
      
      else
      {
        ps.setString( iIndex, origin );
      }
      
      iIndex++;
      
      if ( stateNull )
      {
        ps.setNull( iIndex, Types.VARCHAR );
      }
      
      else
      {
        ps.setString( iIndex, state );
      }
      
      iIndex++;
      
      if ( blockNull )
      {
        ps.setNull( iIndex, Types.VARCHAR );
      }
      
      else
      {
        ps.setString( iIndex, block );
      }
      
      iIndex++;
      
      if ( logoNull )
      {
        ps.setNull( iIndex, Types.NUMERIC );
      }
      
      else
      {
        ps.setLong( iIndex, logo );
      }
      
      iIndex++;
      
      if ( fecHorCreNull )
      {
        ps.setNull( iIndex, Types.DATE );
      }
      
      else
      {
        ps.setTimestamp( iIndex, new Timestamp( fecHorCre.getTime()));
      }
      
      iIndex++;
      
      // Set the default value for the optimistic lock
      ps.setLong( iIndex, 1 );
      setOptimistLock( 1 ); // Set the new value in the bean
      
      ps.executeUpdate();
    }
    
    finally
    {
      if ( ps != null )
      {
        ps.close();
      }
    }
    
    // Reset the modify flags of all the fields
    resetModifiedFlags();
    return true;
  }
  
  
  /**
   * Update row on database using dynamic SQL WITHOUT search condition - standard access
   *
   * @param _connection Connection to the database.
   * @throws SQLException
   * @throws isf.persistence.GcgcCorruptedRegisterException
   * @return boolean
   */
  public boolean update( Connection _connection )
          throws SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer( 232 );
    char cFirstTime;
    cFirstTime = ' ';
    long lNextOptimistLock = 1;
    boolean hasColumnToUpdate = false;
    
    if ( idModelModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "ID_MODEL" );
      strSet.append( "=?" );
      
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if ( idNodeModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "ID_NODE" );
      strSet.append( "=?" );
      
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if ( reportTypeModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "REPORT_TYPE" );
      strSet.append( "=?" );
      
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if ( createDateModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "CREATE_DATE" );
      strSet.append( "=?" );
      
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if ( updateDateModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "UPDATE_DATE" );
      strSet.append( "=?" );
      
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if ( updateUserModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "UPDATE_USER" );
      strSet.append( "=?" );
      
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if ( updateProgramModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "UPDATE_PROGRAM" );
      strSet.append( "=?" );
      
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if ( noteModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "NOTE" );
      strSet.append( "=?" );
      
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if ( userReportModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "USER_REPORT" );
      strSet.append( "=?" );
      
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if ( idConfModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "ID_CONF" );
      strSet.append( "=?" );
      
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if ( generateModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "GENERATE" );
      strSet.append( "=?" );
      
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if ( originModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "ORIGIN" );
      strSet.append( "=?" );
      
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if ( stateModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "STATE" );
      strSet.append( "=?" );
      
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if ( blockModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "BLOCK" );
      strSet.append( "=?" );
      
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if ( logoModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "LOGO" );
      strSet.append( "=?" );
      
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if ( fecHorCreModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "FEC_HOR_CRE" );
      strSet.append( "=?" );
      
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    /* Add optimistic lock to the update query */
    
    strSet.append( cFirstTime );
    strSet.append( "OPTIMIST_LOCK" );
    strSet.append( "=?" );
    
    if ( hasColumnToUpdate )
    {
      StringBuffer strSentence = new StringBuffer( 64 + strSet.length());
      strSentence.append( "UPDATE CENSAP_MODEL_S6 SET " );
      strSentence.append( strSet );
      strSentence.append( " WHERE ID_MODEL=? AND OPTIMIST_LOCK=?" );
      
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      
      try
      {
        psUpdate = _connection.prepareStatement( strSentence.toString());
        
        if ( idModelModified )
        {
          if ( idModelNull )
          {
            psUpdate.setNull( iIndex, Types.NUMERIC );
          }
          
          else
          {
            psUpdate.setLong( iIndex, idModel );
          }
          
          iIndex++;
        }
        
        if ( idNodeModified )
        {
          if ( idNodeNull )
          {
            psUpdate.setNull( iIndex, Types.NUMERIC );
          }
          
          else
          {
            psUpdate.setLong( iIndex, idNode );
          }
          
          iIndex++;
        }
        
        if ( reportTypeModified )
        {
          if ( reportTypeNull )
          {
            psUpdate.setNull( iIndex, Types.VARCHAR );
          }
          
          else
          {
            psUpdate.setString( iIndex, reportType );
          }
          
          iIndex++;
        }
        
        if ( createDateModified )
        {
          if ( createDateNull )
          {
            psUpdate.setNull( iIndex, Types.DATE );
          }
          
          else
          {
            psUpdate.setTimestamp( iIndex, new Timestamp( createDate.getTime()));
          }
          
          iIndex++;
        }
        
        if ( updateDateModified )
        {
          if ( updateDateNull )
          {
            psUpdate.setNull( iIndex, Types.DATE );
          }
          
          else
          {
            psUpdate.setTimestamp( iIndex, new Timestamp( updateDate.getTime()));
          }
          
          iIndex++;
        }
        
        if ( updateUserModified )
        {
          if ( updateUserNull )
          {
            psUpdate.setNull( iIndex, Types.VARCHAR );
          }
          
          else
          {
            psUpdate.setString( iIndex, updateUser );
          }
          
          iIndex++;
        }
        
        if ( updateProgramModified )
        {
          if ( updateProgramNull )
          {
            psUpdate.setNull( iIndex, Types.VARCHAR );
          }
          
          else
          {
            psUpdate.setString( iIndex, updateProgram );
          }
          
          iIndex++;
        }
        
        if ( noteModified )
        {
          if ( noteNull )
          {
            psUpdate.setNull( iIndex, Types.VARCHAR );
          }
          
          else
          {
            psUpdate.setString( iIndex, note );
          }
          
          iIndex++;
        }
        
        if ( userReportModified )
        {
          if ( userReportNull )
          {
            psUpdate.setNull( iIndex, Types.VARCHAR );
          }
          
          else
          {
            psUpdate.setString( iIndex, userReport );
          }
          
          iIndex++;
        }
        
        if ( idConfModified )
        {
          if ( idConfNull )
          {
            psUpdate.setNull( iIndex, Types.NUMERIC );
          }
          
          else
          {
            psUpdate.setLong( iIndex, idConf );
          }
          
          iIndex++;
        }
        
        if ( generateModified )
        {
          if ( generateNull )
          {
            psUpdate.setNull( iIndex, Types.NUMERIC );
          }
          
          else
          {
            if ( generate )
            {
              psUpdate.setInt( iIndex, 1 );
            }
            
            else
            {
              psUpdate.setInt( iIndex, 0 );
            }
          }
          
          iIndex++;
        }
        
        if ( originModified )
        {
          if ( originNull )
          {
            psUpdate.setNull( iIndex, Types.VARCHAR );
          }
          
          else
          {
            psUpdate.setString( iIndex, origin );
          }
          
          iIndex++;
        }
        
        if ( stateModified )
        {
          if ( stateNull )
          {
            psUpdate.setNull( iIndex, Types.VARCHAR );
          }
          
          else
          {
            psUpdate.setString( iIndex, state );
          }
          
          iIndex++;
        }
        
        if ( blockModified )
        {
          if ( blockNull )
          {
            psUpdate.setNull( iIndex, Types.VARCHAR );
          }
          
          else
          {
            psUpdate.setString( iIndex, block );
          }
          
          iIndex++;
        }
        
        if ( logoModified )
        {
          if ( logoNull )
          {
            psUpdate.setNull( iIndex, Types.NUMERIC );
          }
          
          else
          {
            psUpdate.setLong( iIndex, logo );
          }
          
          iIndex++;
        }
        
        if ( fecHorCreModified )
        {
          if ( fecHorCreNull )
          {
            psUpdate.setNull( iIndex, Types.DATE );
          }
          
          else
          {
            psUpdate.setTimestamp( iIndex, new Timestamp( fecHorCre.getTime()));
          }
          
          iIndex++;
        }
        
        /* Update the optimistic lock */
        
        if ( optimistLock < 99 )
        {
          lNextOptimistLock = optimistLock + 1;
        }
        
        else
        {
          lNextOptimistLock = 1;
        }
        
        psUpdate.setLong( iIndex, lNextOptimistLock );
        iIndex++;
        
        /* Set the filter of the current record by PKs */
        
        psUpdate.setLong( iIndex, idModel );
        iIndex++;
        
        /* Set the optimistic lock value to check if no other transaction updated the record in the meantime */
        
        psUpdate.setLong( iIndex, optimistLock );
        
        /* Execute the query */
        
        if ( psUpdate.executeUpdate() == 0 )
        {
          throw new GcgcCorruptedRegisterException( "No rows updated in table CENSAP_MODEL_S6" );
        }
      }
      
      finally
      {
        if ( psUpdate != null )
        {
          psUpdate.close();
        }
      }
      
      setOptimistLock( lNextOptimistLock ); // Set back the new value in the bean
      resetModifiedFlags(); // Reset the modify flags of all the fields value
    }
    
    return true;
  }
  
  
  /**
   * delete row from database using static SQL - with optimist lock
   *
   * @param _connection Connection to the database.
   * @throws SQLException
   * @throws isf.persistence.GcgcCorruptedRegisterException
   * @return boolean
   */
  public boolean delete( Connection _connection )
          throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    
    try
    {
      ps = _connection.prepareStatement( SQL_DELETE );
      
      /* Set the filter of the current record by PKs */
      
      ps.setLong( iIndex, idModel );
      iIndex++;
      
      /* Set the optimistic lock value to check if no other transaction updated the record in the meantime */
      
      ps.setLong( iIndex, optimistLock );
      
      if ( ps.executeUpdate() == 0 )
      {
        throw new GcgcCorruptedRegisterException( "No rows updated in table CENSAP_MODEL_S6" );
      }
    }
    
    finally
    {
      if ( ps != null )
      {
        ps.close();
      }
    }
    
    // Set the modify flags of all the fields on true.
    setModifiedFlags();
    return true;
  }
  
  
  /**
   * read a row from database using static SQL
   *
   * @param _connection Connection to the database.
   * @param _idModel PK
   * @throws SQLException
   * @return com.cydenex.ocen.sap.persistence.CensapModelS6
   */
  public static CensapModelS6 read( Connection _connection, long _idModel )
          throws SQLException
  {
    CensapModelS6 refCensapModelS6 = new CensapModelS6();
    PreparedStatement ps = null;
    int iIndex = 1;
    
    ps = _connection.prepareStatement( SQL_READ );
    
    /* Set the filter of the current record by PKs - Note: Only one PK is set */
    
    ps.setLong( iIndex, _idModel );
    iIndex++;
    
    /* Execute the query */
    
    ResultSet rs = ps.executeQuery();
    
    if ( rs.next())
    {
      refCensapModelS6.loadResultSet( rs );
    }
    
    else // clean up
    {
      refCensapModelS6 = null;
    }
    
    ps.close();
    return refCensapModelS6;
  }
  
  
  /**
   * loads the information of the actual row in the ResultSet object
   *
   * @param _rs ResultSet object (actual)
   * @throws SQLException
   */
  public void loadResultSet( ResultSet _rs )
          throws SQLException
  {
    idModel = _rs.getLong( "ID_MODEL" );
    idModelNull = _rs.wasNull();
    
    idNode = _rs.getLong( "ID_NODE" );
    idNodeNull = _rs.wasNull();
    
    reportType = _rs.getString( "REPORT_TYPE" );
    reportTypeNull = _rs.wasNull();
    
    if ( _rs.getDate( "CREATE_DATE" ) != null )
    {
      createDate = new java.sql.Date( _rs.getTimestamp( "CREATE_DATE" ).getTime());
    }
    
    else
    {
      createDate = null;
    }
    
    createDateNull = _rs.wasNull();
    
    if ( _rs.getDate( "UPDATE_DATE" ) != null )
    {
      updateDate = new java.sql.Date( _rs.getTimestamp( "UPDATE_DATE" ).getTime());
    }
    
    else
    {
      updateDate = null;
    }
    
    updateDateNull = _rs.wasNull();
    
    updateUser = _rs.getString( "UPDATE_USER" );
    updateUserNull = _rs.wasNull();
    
    updateProgram = _rs.getString( "UPDATE_PROGRAM" );
    updateProgramNull = _rs.wasNull();
    
    optimistLock = _rs.getLong( "OPTIMIST_LOCK" );
    optimistLockNull = _rs.wasNull();
    
    note = _rs.getString( "NOTE" );
    noteNull = _rs.wasNull();
    
    userReport = _rs.getString( "USER_REPORT" );
    userReportNull = _rs.wasNull();
    
    idConf = _rs.getLong( "ID_CONF" );
    idConfNull = _rs.wasNull();
    
    generate = _rs.getBoolean( "GENERATE" );
    generateNull = _rs.wasNull();
    
    origin = _rs.getString( "ORIGIN" );
    originNull = _rs.wasNull();
    
    state = _rs.getString( "STATE" );
    stateNull = _rs.wasNull();
    
    block = _rs.getString( "BLOCK" );
    blockNull = _rs.wasNull();
    
    logo = _rs.getLong( "LOGO" );
    logoNull = _rs.wasNull();
    
    if ( _rs.getDate( "FEC_HOR_CRE" ) != null )
    {
      fecHorCre = new java.sql.Date( _rs.getTimestamp( "FEC_HOR_CRE" ).getTime());
    }
    
    else
    {
      fecHorCre = null;
    }
    
    fecHorCreNull = _rs.wasNull();
    
    // Set the modify flags of all the fields on false.
    resetModifiedFlags();
  }
  
  
  /**
   * Full parametrized search
   *
   * @param _connection java.sql.Connection
   * @param _where String
   * @param _sort String
   * @throws java.sql.SQLException
   * @return Vector
   */
  public static Vector search( Connection _connection, String _where, String _sort )
          throws SQLException
  {
    String query = "SELECT * FROM CENSAP_MODEL_S6 ";
    
    if (( _where != null ) && ( _where.trim().length() > 0 ))
    {
      query = query + "WHERE " + _where + " ";
    }
    
    if (( _sort != null ) && ( _sort.trim().length() > 0 ))
    {
      query = query + " ORDER BY " + _sort + " ";
    }
    
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query );
    Vector myCensapModelS6es = new Vector();
    
    while ( ls_rs.next())
    {
      CensapModelS6 myCensapModelS6 = new CensapModelS6();
      myCensapModelS6.loadResultSet( ls_rs );
      myCensapModelS6es.addElement( myCensapModelS6 );
    }
    
    ls_rs.close();
    myStatement.close();
    return myCensapModelS6es;
  }
  
  
  /**
   * Full parametrized search with iterator
   *
   * @param _connection java.sql.Connection
   * @param _where String
   * @param _sort String
   * @throws java.sql.SQLException
   * @return ISQLIterator
   */
  public static ISQLIterator searchIterator(
          Connection _connection, String _where, String _sort )
          throws SQLException
  {
    String query = "SELECT * FROM CENSAP_MODEL_S6 ";
    
    if (( _where != null ) && ( _where.trim().length() > 0 ))
    {
      query = query + "WHERE " + _where + " ";
    }
    if (( _sort != null ) && ( _sort.trim().length() > 0 ))
    {
      query = query + " ORDER BY " + _sort + " ";
    }
    
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query );
    ISQLIterator itCensapModelS6es = new SQLIterator( ls_rs );
    return itCensapModelS6es;
  }
  
  
  /**
   * <p>Counts the number of DB register for the where character chain.</p>
   *
   * @param _connection java.sql.Connection
   * @param _where String
   * @throws java.sql.SQLException
   * @return long
   */
  public static long countByCriteria( Connection _connection, String _where )
          throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_MODEL_S6 ";
    
    if (( _where != null ) && ( _where.trim().length() > 0 ))
    {
      query = query + "WHERE " + _where + " ";
    }
    
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query );
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }
  
  
  /**
   * <p>Calculates the summatory of all DB register in a column using the where character chain.</p>
   *
   * @param _connection java.sql.Connection
   * @param _where String
   * @param _columnName String
   * @throws java.sql.SQLException
   * @return double
   */
  private static double sumByCriteria( Connection _connection, String _where, String _columnName )
          throws SQLException
  {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_MODEL_S6 ";
    
    if (( _where != null ) && ( _where.trim().length() > 0 ))
    {
      query = query + "WHERE " + _where + " ";
    }
    
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query );
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble( "SUMATORY" );
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }
  
  
  /**
   * <p>Calculates a function in a column using the where character chain.</p>
   *
   * @param _where String
   * @param _columnName String
   * @param _function String
   * @param _connection java.sql.Connection
   * @throws java.sql.SQLException
   * @return Object
   */
  private static Object functionByCriteria(
          Connection _connection, String _where, String _columnName, String _function )
          throws SQLException
  {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_MODEL_S6 ";
    
    if (( _where != null ) && ( _where.trim().length() > 0 ))
    {
      query = query + "WHERE " + _where + " ";
    }
    
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query );
    Object obj_result = null;
    
    if ( ls_rs.next())
    {
      obj_result = ls_rs.getObject( "CALCULATION" );
      
      if ( obj_result instanceof java.math.BigDecimal )
      {
        obj_result = new Double((( java.math.BigDecimal )obj_result ).doubleValue());
      }
      
      else if ( obj_result instanceof java.sql.Timestamp )
      {
        obj_result = new java.sql.Date((( java.sql.Timestamp )obj_result ).getTime());
      }
    }
    
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }
  
  
  /**
   * <p>Gets the maximum value of a column using the where character chain.</p>
   *
   * @param _where String
   * @param _connection java.sql.Connection
   * @param _columnName String
   * @throws java.sql.SQLException
   * @return Object
   */
  public static Object maxByCriteria( Connection _connection, String _where, String _columnName )
          throws SQLException
  {
    return functionByCriteria( _connection, _where, _columnName, "MAX" );
  }
  
  
  /**
   * <p>Gets the minimum value of a column using the where character chain.</p>
   *
   * @param _where String
   * @param _connection java.sql.Connection
   * @param _columnName String
   * @throws java.sql.SQLException
   * @return Object
   */
  public static Object minByCriteria( Connection _connection, String _where, String _columnName )
          throws SQLException
  {
    return functionByCriteria( _connection, _where, _columnName, "MIN" );
  }
  
  
  /**
   * Generates new primary key for this row in an implicit transaction using the specified connection
   *
   * @param _connection Connection
   * @throws SQLException
   */
  public void newId( Connection _connection )
          throws SQLException
  {
    setIdModel( SequenceGeneratorManager.getInstance().getDefaultGenerator().
            getSequence( "CENSAP_SEQ_MODEL_S6", getClass().getName(), _connection ));
  }
  
  
  /**
   * Generates new primary key for this row in an implicit transaction using a new connection from the pool.
   *
   * @throws SQLException
   */
  public void newId()
          throws SQLException
  {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    
    try
    {
      conn = refPool.getConnection();
      newId( conn );
    }
    
    finally
    {
      if ( conn != null )
      {
        refPool.freeConnection( conn );
      }
    }
  }
  
  
  /**
   * search iterator loaded
   *
   */
  protected static class SQLIterator
          implements ISQLIterator
  {
    ResultSet rs;
    boolean ne;
    
    public SQLIterator( ResultSet _rs ) throws SQLException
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
      if ( hasNext())
      {
        CensapModelS6 myCensapModelS6 = new CensapModelS6();
        myCensapModelS6.loadResultSet( rs );
        ne = rs.next();
        return myCensapModelS6;
      }
      else
      {
        throw new NoSuchElementException();
      }
    }
    
    public void close() throws java.sql.SQLException
    {
      // The statement is taken before closing the result set, which may not be queried once closed
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}

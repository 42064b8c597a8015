package com.cydenex.ocen.sap.persistence;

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
 * CENSAP_REPORT_GENERATE
 *
 */
public class CensapReportGenerate {

  private static final String SQL_INSERT_ALL =
    "INSERT INTO CENSAP_REPORT_GENERATE(ID_REPORT_GENERATE,ID_TEMPLATE,GENERATION_DATE_TS,FEC_HOR_ACT,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
  private static final String SQL_DELETE =
    "DELETE FROM CENSAP_REPORT_GENERATE WHERE ID_REPORT_GENERATE=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ =
    "SELECT * FROM CENSAP_REPORT_GENERATE WHERE ID_REPORT_GENERATE=?";

  private long idReportGenerate;
  private boolean idReportGenerateNull = true;
  private boolean idReportGenerateModified = false;
  private long idTemplate;
  private boolean idTemplateNull = true;
  private boolean idTemplateModified = false;
  private Timestamp generationDateTs;
  private boolean generationDateTsNull = true;
  private boolean generationDateTsModified = false;
  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  private String updateUser;
  private boolean updateUserNull = true;
  private boolean updateUserModified = false;
  private String updateProgram;
  private boolean updateProgramNull = true;
  private boolean updateProgramModified = false;
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  /**
   * Gets field IdReportGenerate
   */

  public long getIdReportGenerate() {
    return idReportGenerate;
  }

  /**
   * Sets field IdReportGenerate
   */


  public void setIdReportGenerate( long _idReportGenerate ) {
    idReportGenerate = _idReportGenerate;
    idReportGenerateModified = true;
    idReportGenerateNull = false;
  }

  /**
   * Sets field IdReportGenerate to null
   */


  public void setNullIdReportGenerate() {
    idReportGenerate = 0;
    idReportGenerateModified = true;
    idReportGenerateNull = true;
  }

  public static double sumIdReportGenerate(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "ID_REPORT_GENERATE");
  }

  public boolean isNullIdReportGenerate() {
    return idReportGenerateNull;
  }

  /**
   * Gets field IdTemplate
   */

  public long getIdTemplate() {
    return idTemplate;
  }

  /**
   * Sets field IdTemplate
   */


  public void setIdTemplate( long _idTemplate ) {
    idTemplate = _idTemplate;
    idTemplateModified = true;
    idTemplateNull = false;
  }

  /**
   * Sets field IdTemplate to null
   */


  public void setNullIdTemplate() {
    idTemplate = 0;
    idTemplateModified = true;
    idTemplateNull = true;
  }

  public static double sumIdTemplate(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "ID_TEMPLATE");
  }

  public boolean isNullIdTemplate() {
    return idTemplateNull;
  }

  /**
   * Gets field GenerationDateTs
   */

  public Timestamp getGenerationDateTs() {
    return generationDateTs;
  }

  /**
   * Sets field GenerationDateTs
   */


  public void setGenerationDateTs( Timestamp _generationDateTs ) {
    generationDateTs = _generationDateTs;
    generationDateTsModified = true;
    generationDateTsNull = generationDateTs == null;
  }

  /**
   * Sets field GenerationDateTs to null
   */


  public void setNullGenerationDateTs() {
    generationDateTs = null;
    generationDateTsModified = true;
    generationDateTsNull = true;
  }

  public boolean isNullGenerationDateTs() {
    return generationDateTsNull;
  }

  /**
   * Gets field FecHorAct
   */

  public Date getFecHorAct() {
    return fecHorAct;
  }

  /**
   * Sets field FecHorAct
   */


  public void setFecHorAct( Date _fecHorAct ) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = fecHorAct == null;
  }

  /**
   * Sets field FecHorAct
   */


  public void setFecHorActExtended( Date _fecHorAct ) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = fecHorAct == null;
  }

  /**
   * Sets field FecHorAct to null
   */


  public void setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }

  /**
   * Gets field UpdateUser
   */

  public String getUpdateUser() {
    if (updateUser == null){
      return "";
    }else if (updateUser.equals("null")){
      return "";
    }
    return updateUser;
  }

  /**
   * Sets field UpdateUser
   */


  public void setUpdateUser( String _updateUser ) {
    updateUser = _updateUser;
    updateUserModified = true;
    updateUserNull = updateUser == null;
  }

  /**
   * Sets field UpdateUser to null
   */


  public void setNullUpdateUser() {
    updateUser = null;
    updateUserModified = true;
    updateUserNull = true;
  }

  public boolean isNullUpdateUser() {
    return updateUserNull;
  }

  /**
   * Gets field UpdateProgram
   */

  public String getUpdateProgram() {
    if (updateProgram == null){
      return "";
    }else if (updateProgram.equals("null")) {
      return "";
    }
    return updateProgram;
  }

  /**
   * Sets field UpdateProgram
   */


  public void setUpdateProgram( String _updateProgram ) {
    updateProgram = _updateProgram;
    updateProgramModified = true;
    updateProgramNull = updateProgram == null;
  }

  /**
   * Sets field UpdateProgram to null
   */


  public void setNullUpdateProgram() {
    updateProgram = null;
    updateProgramModified = true;
    updateProgramNull = true;
  }

  public boolean isNullUpdateProgram() {
    return updateProgramNull;
  }

  /**
   * Gets field OptimistLock
   */

  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Sets field OptimistLock
   */


  public void setOptimistLock( long _optimistLock ) {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * Sets field OptimistLock to null
   */


  public void setNullOptimistLock() {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  public CensapReportGenerate copy(){
    CensapReportGenerate newObj = new CensapReportGenerate();

    if (this.idReportGenerateNull) {
      newObj.setNullIdReportGenerate();
    } else {
      newObj.setIdReportGenerate(this.getIdReportGenerate());
    }
    if (this.idTemplateNull) {
      newObj.setNullIdTemplate();
    } else {
      newObj.setIdTemplate(this.getIdTemplate());
    }
    if (this.generationDateTsNull) {
      newObj.setNullGenerationDateTs();
    } else {
      newObj.setGenerationDateTs(this.getGenerationDateTs());
    }
    if (this.fecHorActNull) {
      newObj.setNullFecHorAct();
    } else {
      newObj.setFecHorAct(this.getFecHorAct());
    }
    if (this.updateUserNull) {
      newObj.setNullUpdateUser();
    } else {
      newObj.setUpdateUser(this.getUpdateUser());
    }
    if (this.updateProgramNull) {
      newObj.setNullUpdateProgram();
    } else {
      newObj.setUpdateProgram(this.getUpdateProgram());
    }
    if (this.optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(this.getOptimistLock());
    }

    return newObj;
  }

  protected void resetModifiedFlags(){
    idReportGenerateModified  = false;
    idTemplateModified  = false;
    generationDateTsModified  = false;
    fecHorActModified  = false;
    updateUserModified  = false;
    updateProgramModified  = false;
    optimistLockModified  = false;
  }

  protected void setModifiedFlags(){
    idReportGenerateModified  = true;
    idTemplateModified  = true;
    generationDateTsModified  = true;
    fecHorActModified  = true;
    updateUserModified  = true;
    updateProgramModified  = true;
    optimistLockModified  = true;
  }

  /**
   * Inserts the object data in the database
   * @param _connection A valid connection to the database
   * @throws SQLException If there is a database error
   * @return true
   */
  public boolean insert(Connection _connection) throws SQLException{
    StringBuffer strColumns = new StringBuffer(117);
    StringBuffer strValues = new StringBuffer(21);
    char cFirstTime = ' ';

    if (!fecHorActModified){
      // Auto-set, the update date to now
      setFecHorAct(new Date(System.currentTimeMillis()));
    }
    if (idReportGenerateModified){
      strColumns.append(cFirstTime).append('"').append("ID_REPORT_GENERATE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (idTemplateModified){
      strColumns.append(cFirstTime).append('"').append("ID_TEMPLATE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (generationDateTsModified){
      strColumns.append(cFirstTime).append('"').append("GENERATION_DATE_TS").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (fecHorActModified){
      strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (updateUserModified){
      strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (updateProgramModified){
      strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime = ',';

    StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENSAP_REPORT_GENERATE(").append(strColumns).append(") VALUES (").append(strValues).append(")");
    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(strSentence.toString());
      if (idReportGenerateModified){
        if (idReportGenerateNull){
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex,idReportGenerate);
        }
        ++iIndex;
      }
      if (idTemplateModified){
        if (idTemplateNull){
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex,idTemplate);
        }
        ++iIndex;
      }
      if (generationDateTsModified){
        if (generationDateTsNull){
          ps.setNull(iIndex,Types.TIMESTAMP);
        } else {
          ps.setTimestamp(iIndex,generationDateTs);
        }
        ++iIndex;
      }
      if (fecHorActModified){
        if (fecHorActNull){
          ps.setNull(iIndex,Types.DATE);
        } else {
          ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
        }
        ++iIndex;
      }
      if (updateUserModified){
        if (updateUserNull){
          ps.setNull(iIndex,Types.VARCHAR);
        } else {
          ps.setString(iIndex,updateUser);
        }
        ++iIndex;
      }
      if (updateProgramModified){
        if (updateProgramNull){
          ps.setNull(iIndex,Types.VARCHAR);
        } else {
          ps.setString(iIndex,updateProgram);
        }
        ++iIndex;
      }
      ps.setLong(iIndex,1);
      setOptimistLock(1);
      ps.executeUpdate();
    }finally{
      if (ps != null){
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Inserts the object data in the database, even when null
   * @param _connection A valid connection to the database
   * @throws SQLException If there is a database error
   * @return true
   */
  public boolean insertAll(Connection _connection) throws SQLException{

    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (idReportGenerateNull){
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex,idReportGenerate);
      }
      ++iIndex;
      if (idTemplateNull){
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex,idTemplate);
      }
      ++iIndex;
      if (generationDateTsNull){
        ps.setNull(iIndex,Types.TIMESTAMP);
      } else {
        ps.setTimestamp(iIndex,new Timestamp(generationDateTs.getTime()));
      }
      ++iIndex;
      if (fecHorActNull){
        ps.setNull(iIndex,Types.DATE);
      } else {
        ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
      }
      ++iIndex;
      if (updateUserNull){
        ps.setNull(iIndex,Types.VARCHAR);
      } else {
        ps.setString(iIndex,updateUser);
      }
      ++iIndex;
      if (updateProgramNull){
        ps.setNull(iIndex,Types.VARCHAR);
      } else {
        ps.setString(iIndex,updateProgram);
      }
      ++iIndex;
      ps.setLong(iIndex,1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps != null){
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Updates the object data in the database
   * @param _connection A valid connection to the database
   * @throws SQLException If there is a database error
   * @throws GcgcCorruptedRegisterException If there has
   * been another update since this object was retrieved
   * @return true
   */
  public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException{
    StringBuffer strSet = new StringBuffer(131);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;

    if (!fecHorActModified){
      // Auto-set, the update date to now
      setFecHorAct(new Date(System.currentTimeMillis()));
    }
    if (idReportGenerateModified){
      strSet.append(cFirstTime).append("ID_REPORT_GENERATE").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idTemplateModified){
      strSet.append(cFirstTime).append("ID_TEMPLATE").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (generationDateTsModified){
      strSet.append(cFirstTime).append("GENERATION_DATE_TS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecHorActModified){
      strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateUserModified){
      strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateProgramModified){
      strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
    if (hasColumnToUpdate){
      StringBuffer strSentence = new StringBuffer(81+strSet.length());
      strSentence.append("UPDATE CENSAP_REPORT_GENERATE SET ").append(strSet).append(" WHERE ID_REPORT_GENERATE=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;

      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idReportGenerateModified){
          if (idReportGenerateNull){
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex,idReportGenerate);
          }
          ++iIndex;
        }
        if (idTemplateModified){
          if (idTemplateNull){
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex,idTemplate);
          }
          ++iIndex;
        }
        if (generationDateTsModified){
          if (generationDateTsNull){
            psUpdate.setNull(iIndex,Types.TIMESTAMP);
          } else {
            psUpdate.setTimestamp(iIndex,generationDateTs);
          }
          ++iIndex;
        }
        if (fecHorActModified){
          if (fecHorActNull){
            psUpdate.setNull(iIndex,Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
          }
          ++iIndex;
        }
        if (updateUserModified){
          if (updateUserNull){
            psUpdate.setNull(iIndex,Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,updateUser);
          }
          ++iIndex;
        }
        if (updateProgramModified){
          if (updateProgramNull){
            psUpdate.setNull(iIndex,Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,updateProgram);
          }
          ++iIndex;
        }
        if (optimistLock < 99){
          lNextOptimistLock = optimistLock+1;
        } else {
          lNextOptimistLock = 1;
        }
        psUpdate.setLong(iIndex,lNextOptimistLock);
        ++iIndex;
        psUpdate.setLong(iIndex,idReportGenerate);
        ++iIndex;
        psUpdate.setLong(iIndex,optimistLock);
        if (psUpdate.executeUpdate() == 0){
          throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_REPORT_GENERATE");
        }

      } finally {
        if (psUpdate != null){
          psUpdate.close();
        }
      }
      this.setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes the object from the database
   * @param _connection A valid connection to the database
   * @throws SQLException If there is a database error
   * @throws GcgcCorruptedRegisterException If there has
   * been another update since this object was retrieved
   * @return true if the register was deleted
   */
  public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException{
    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex,idReportGenerate);
      ++iIndex;
      ps.setLong(iIndex,optimistLock);
      if (ps.executeUpdate() == 0){
        throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_REPORT_GENERATE");
      }
    } finally {
      if (ps != null){
        ps.close();
      }
    }
    setModifiedFlags();
    return true;
  }

  /**
   * Reads the data from the database, based on the table PK
   * @param _connection A valid connection to the database
   * @throws SQLException If there is a database error
   * @return The object or null if there was no such register in the database
   */
  public static CensapReportGenerate read(Connection _connection,long _idReportGenerate) throws SQLException{
    CensapReportGenerate refCensapReportGenerate = new CensapReportGenerate();
    PreparedStatement ps = null;
    int iIndex = 1;

    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex,_idReportGenerate);
    ++iIndex;
    ResultSet rs = ps.executeQuery();

    if (rs.next()){
      refCensapReportGenerate.loadResultSet(rs);
    } else {
      refCensapReportGenerate = null;
    }
    ps.close();
    return refCensapReportGenerate;
  }

  /**
   * Loads the current register of the provided ResultSet into this object
   * @param _rs The ResultSet that contains the data
   * @throws SQLException If there is a database error
   */
  public void loadResultSet(ResultSet _rs) throws SQLException{
    idReportGenerate = _rs.getLong("ID_REPORT_GENERATE");
    idReportGenerateNull = _rs.wasNull();
    idTemplate = _rs.getLong("ID_TEMPLATE");
    idTemplateNull = _rs.wasNull();
    if (_rs.getTimestamp("GENERATION_DATE_TS") != null){
      generationDateTs = _rs.getTimestamp("GENERATION_DATE_TS");
    } else {
      generationDateTs = null;
    }
    generationDateTsNull = _rs.wasNull();

    if (_rs.getDate("FEC_HOR_ACT") != null) {fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());} else { fecHorAct = null; }fecHorActNull = _rs.wasNull();
    updateUser = _rs.getString("UPDATE_USER");
    updateUserNull = _rs.wasNull();
    updateProgram = _rs.getString("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull();


    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    resetModifiedFlags();
  }

  /**
   * Searches the database applying the specified criteria
   * @param _connection A valid connection to the database
   * @param _where An optional WHERE clause (pass an empty string if not required)
   * @param _sort An optional ORDER BY clause (pass an empty string if not required)
   * @throws SQLException If there is a database error
   * @return A (possibly empty) vector of CensapReportGenerate objects
   */
  public static Vector search(Connection _connection,String _where,String _sort) throws SQLException{
    String query = "SELECT * FROM CENSAP_REPORT_GENERATE ";
    if (_where != null && _where.trim().length() > 0){
      query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0){
      query += " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCensapReportGeneratees = new Vector();
    while (ls_rs.next()){
      CensapReportGenerate myCensapReportGenerate = new CensapReportGenerate();
      myCensapReportGenerate.loadResultSet(ls_rs);
      myCensapReportGeneratees.addElement(myCensapReportGenerate);
    }
    ls_rs.close();
    myStatement.close();
    return myCensapReportGeneratees;
  }

  /**
   * Searches the database applying the specified criteria
   * @param _connection A valid connection to the database
   * @param _where An optional WHERE clause (pass an empty string if not required)
   * @param _sort An optional ORDER BY clause (pass an empty string if not required)
   * @throws SQLException If there is a database error
   * @return A iterator
   */
  public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws SQLException{
    String query = "SELECT * FROM CENSAP_REPORT_GENERATE ";
    if (_where != null && _where.trim().length() > 0){
      query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0){
      query += " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCensapReportGeneratees = new SQLIterator(ls_rs);
    return itCensapReportGeneratees;
  }

  /**
   * Counts the records that fulfill the criteria
   * @param _connection A valid connection to the database
   * @param _where An optional WHERE clause (pass an empty string if not required)
   * @throws SQLException If there is a database error
   * @return How many records satisfy the conditions
   */
  public static long countByCriteria(Connection _connection,String _where) throws SQLException{
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_REPORT_GENERATE ";
    if (_where != null && _where.trim().length() > 0){
      query += "WHERE " + _where + " ";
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
   * Calculates the sum for a column that fulfill the criteria
   * @param _connection A valid connection to the database
   * @param _where An optional WHERE clause (pass an empty string if not required)
   * @param _columnName Column to be summed
   * @throws SQLException If there is a database error
   * @return the result
   */
  private static double sumByCriteria(Connection _connection,String _where, String _columnName) throws SQLException{
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_REPORT_GENERATE ";
    if (_where != null && _where.trim().length() > 0){
      query += "WHERE " + _where + " ";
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
   * Executes a function for a column that fulfill the criteria
   * @param _connection A valid connection to the database
   * @param _where An optional WHERE clause (pass an empty string if not required)
   * @param _columnName Column the function is applied to
   * @param _function Function to be executed
   * @throws SQLException If there is a database error
   * @return the result
   */
  private static Object functionByCriteria(Connection _connection,String _where, String _columnName, String _function) throws SQLException{
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_REPORT_GENERATE ";
    if (_where != null && _where.trim().length() > 0){
      query += "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()){
      obj_result = ls_rs.getObject("CALCULATION");
      if(obj_result instanceof BigDecimal) {
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      }
      else if(obj_result instanceof java.sql.Timestamp) {
        obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();

    return obj_result;
  }

  /**
   * Executes the MAX function on a column that fulfill the criteria
   * @param _connection A valid connection to the database
   * @param _where An optional WHERE clause (pass an empty string if not required)
   * @param _columnName Column the function is applied to
   * @throws SQLException If there is a database error
   * @return the result
   */
  public static Object maxByCriteria(Connection _connection,String _where, String _columnName) throws SQLException{
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Executes the MIN function on a column that fulfill the criteria
   * @param _connection A valid connection to the database
   * @param _where An optional WHERE clause (pass an empty string if not required)
   * @param _columnName Column the function is applied to
   * @throws SQLException If there is a database error
   * @return the result
   */
  public static Object minByCriteria(Connection _connection,String _where, String _columnName) throws SQLException{
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Generates a new ID from the sequence generator for the primary key
   * @param _connection A valid connection to the database
   * @throws SQLException If there is a database error
   */
  public void newId(Connection _connection) throws SQLException{
    setIdReportGenerate(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_REPORT_GENERATE",getClass().getName(),_connection));
  }

  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try{
      conn = refPool.getConnection();
      newId(conn);
    } finally{
      if (conn != null){
        refPool.freeConnection(conn);
      }
    }
  }

  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      ne = rs.next();
    }

    public boolean hasNext() throws SQLException {
      return ne;
    }

    public Object next() throws SQLException{
      if(hasNext()) {
        CensapReportGenerate myCensapReportGenerate = new CensapReportGenerate();
        myCensapReportGenerate.loadResultSet(rs);
        ne = rs.next();
        return myCensapReportGenerate;
      }
      throw new NoSuchElementException();
    }

    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}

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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 *  Class CensapAnnotations
 */

public class CensapAnnotations {

  /**
   * SQL sentence for insert all the fields.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_ANNOTATIONS(ID_ANNOTATION,DATE_ANNOTATION,ANNOTATION,FLG_REPORT_DIAG,FLG_REPORT_BOL,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_SECUENCIAL_ELEMENTOS,COMPILER,COMPILER_INSERT,FLG_REPORT_DIAG_EVT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

  /**
   * SQL sentence to delete a record
   */
  private static final String SQL_DELETE = "DELETE FROM CENSAP_ANNOTATIONS WHERE ID_ANNOTATION=? AND OPTIMIST_LOCK=?";

  /**
   * SQL sentence to read a record
   */
  private static final String SQL_READ = "SELECT * FROM CENSAP_ANNOTATIONS WHERE ID_ANNOTATION=?";

  /**
   * Data field ID_ANNOTATION
   */
  private long idAnnotation;
  private boolean idAnnotationNull = true;
  private boolean idAnnotationModified = false;

  /**
   * Data field DATE_ANNOTATION
   */
  private Date dateAnnotation;
  private boolean dateAnnotationNull = true;
  private boolean dateAnnotationModified = false;

  /**
   * Data field ANNOTATION
   */
  private String annotation;
  private boolean annotationNull = true;
  private boolean annotationModified = false;

  /**
   * Data field FLG_REPORT_DIAG
   */
  private boolean flgReportDiag;
  private boolean flgReportDiagNull = true;
  private boolean flgReportDiagModified = false;

  /**
   * Data field FLG_REPORT_BOL
   */
  private boolean flgReportBol;
  private boolean flgReportBolNull = true;
  private boolean flgReportBolModified = false;

  /**
   * Data field OPTIMIST_LOCK
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  /**
   * Data field UPDATE_PROGRAM
   */
  private String updateProgram;
  private boolean updateProgramNull = true;
  private boolean updateProgramModified = false;

  /**
   * Data field UPDATE_USER
   */
  private String updateUser;
  private boolean updateUserNull = true;
  private boolean updateUserModified = false;

  /**
   * Data field CREATE_DATE
   */
  private Date createDate;
  private boolean createDateNull = true;
  private boolean createDateModified = false;

  /**
   * Data field UPDATE_DATE
   */
  private Date updateDate;
  private boolean updateDateNull = true;
  private boolean updateDateModified = false;

  /**
   * Data field ID_SECUENCIAL_ELEMENTOS
   */
  private long idSecuencialElementos;
  private boolean idSecuencialElementosNull = true;
  private boolean idSecuencialElementosModified = false;

  /**
   * Data field COMPILER
   */
  private String compiler;
  private boolean compilerNull = true;
  private boolean compilerModified = false;

  /**
   * Data field COMPILER_INSERT
   */
  private String compilerInsert;
  private boolean compilerInsertNull = true;
  private boolean compilerInsertModified = false;

  /**
   * Data field FLG_REPORT_DIAG_EVT
   */
  private boolean flgReportDiagEvt;
  private boolean flgReportDiagEvtNull = true;
  private boolean flgReportDiagEvtModified = false;

  /**
   * Creates an instance of the object CensapAnnotations
   */
  public CensapAnnotations() {
  }

  /**
   * Access to the field idAnnotation
   * @return long
   */
  public long getIdAnnotation() {
    return idAnnotation;
  }

  /**
   * Set the value of the field idAnnotation
   * @param _idAnnotation it's the value to be set.
   */
  public void setIdAnnotation(long _idAnnotation) {
    idAnnotation = _idAnnotation;
    idAnnotationModified = true;
    idAnnotationNull = false;
  }

  /**
   * Set the field idAnnotation to null.
   */
  public void setNullIdAnnotation() {
    idAnnotation = 0L;
    idAnnotationModified = true;
    idAnnotationNull = true;
  }

  /**
   * Sum the fields idAnnotation of the records which matches the criteria.
   * @param _connection is the conection to the database.
   * @param _where is the condition to apply.
   * @return the sum of all the idAnnotations accomplishing the criteria.
   */
  public static double sumIdAnnotation(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_ANNOTATION");
  }

  /**
   * Return true if the field is null.
   * @return true if the field is null.
   */
  public boolean isNullIdAnnotation() {
    return idAnnotationNull;
  }

  /**
   * Access to the field dateAnnotation
   * @return Date
   */
  public Date getDateAnnotation() {
    return dateAnnotation;
  }

  /**
   * Set the value of the field dateAnnotation
   * @param _dateAnnotation it's the value to be set.
   */
  public void setDateAnnotation(Date _dateAnnotation) {
    dateAnnotation = SQLLanguageHelper.simpleDateWithoutTime(_dateAnnotation);
    dateAnnotationModified = true;
    dateAnnotationNull = dateAnnotation == null;
  }

  /**
   * Set the value of the field dateAnnotation including the hours, minutes, seconds and mills-seconds of the date.
   * @param _dateAnnotation it's the value to be set.
   */
  public void setDateAnnotationExtended(Date _dateAnnotation) {
    dateAnnotation = _dateAnnotation;
    dateAnnotationModified = true;
    dateAnnotationNull = dateAnnotation == null;
  }

  /**
   * Set the field dateAnnotation to null.
   */
  public void setNullDateAnnotation() {
    dateAnnotation = null;
    dateAnnotationModified = true;
    dateAnnotationNull = true;
  }

  /**
   * Return true if the field is null.
   * @return true if the field is null.
   */
  public boolean isNullDateAnnotation() {
    return dateAnnotationNull;
  }

  /**
   * Access to the field annotation
   * @return String
   */
  public String getAnnotation() {

    if (annotation==null) { return ""; }
    if (annotation.equals("null")) { return ""; }
    return annotation;
  }

  /**
   * Set the value of the field annotation
   * @param _annotation it's the value to be set.
   */
  public void setAnnotation(String _annotation) {
    annotation = _annotation;
    annotationModified = true;
    annotationNull = annotation == null;
  }

  /**
   * Set the field annotation to null.
   */
  public void setNullAnnotation() {
    annotation = null;
    annotationModified = true;
    annotationNull = true;
  }

  /**
   * Return true if the field is null.
   * @return true if the field is null.
   */
  public boolean isNullAnnotation() {
    return annotationNull;
  }

  /**
   * Access to the field flgReportDiag
   * @return boolean
   */
  public boolean getFlgReportDiag() {
    return flgReportDiag;
  }

  /**
   * Set the value of the field flgReportDiag
   * @param _flgReportDiag it's the value to be set.
   */
  public void setFlgReportDiag(boolean _flgReportDiag) {
    flgReportDiag = _flgReportDiag;
    flgReportDiagModified = true;
    flgReportDiagNull = false;
  }

  /**
   * Set the field flgReportDiag to null.
   */
  public void setNullFlgReportDiag() {
    flgReportDiag = false;
    flgReportDiagModified = true;
    flgReportDiagNull = true;
  }

  /**
   * Sum the fields flgReportDiag of the records which matches the criteria.
   * @param _connection is the conection to the database.
   * @param _where is the condition to apply.
   * @return the sum of all the flgReportDiags accomplishing the criteria.
   */
  public static double sumFlgReportDiag(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "FLG_REPORT_DIAG");
  }

  /**
   * Return true if the field is null.
   * @return true if the field is null.
   */
  public boolean isNullFlgReportDiag() {
    return flgReportDiagNull;
  }

  /**
   * Access to the field flgReportBol
   * @return boolean
   */
  public boolean getFlgReportBol() {
    return flgReportBol;
  }

  /**
   * Set the value of the field flgReportBol
   * @param _flgReportBol it's the value to be set.
   */
  public void setFlgReportBol(boolean _flgReportBol) {
    flgReportBol = _flgReportBol;
    flgReportBolModified = true;
    flgReportBolNull = false;
  }

  /**
   * Set the field flgReportBol to null.
   */
  public void setNullFlgReportBol() {
    flgReportBol = false;
    flgReportBolModified = true;
    flgReportBolNull = true;
  }

  /**
   * Sum the fields flgReportBol of the records which matches the criteria.
   * @param _connection is the conection to the database.
   * @param _where is the condition to apply.
   * @return the sum of all the flgReportBols accomplishing the criteria.
   */
  public static double sumFlgReportBol(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "FLG_REPORT_BOL");
  }

  /**
   * Return true if the field is null.
   * @return true if the field is null.
   */
  public boolean isNullFlgReportBol() {
    return flgReportBolNull;
  }

  /**
   * Access to the field optimistLock
   * @return long
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Set the value of the field optimistLock
   * @param _optimistLock it's the value to be set.
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * Set the field optimistLock to null.
   */
  public void setNullOptimistLock() {
    optimistLock = 0L;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * Sum the fields optimistLock of the records which matches the criteria.
   * @param _connection is the conection to the database.
   * @param _where is the condition to apply.
   * @return the sum of all the optimistLocks accomplishing the criteria.
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  /**
   * Return true if the field is null.
   * @return true if the field is null.
   */
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  /**
   * Access to the field updateProgram
   * @return String
   */
  public String getUpdateProgram() {

    if (updateProgram==null) { return ""; }
    if (updateProgram.equals("null")) { return ""; }
    return updateProgram;
  }

  /**
   * Set the value of the field updateProgram
   * @param _updateProgram it's the value to be set.
   */
  public void setUpdateProgram(String _updateProgram) {
    updateProgram = _updateProgram;
    updateProgramModified = true;
    updateProgramNull = updateProgram == null;
  }

  /**
   * Set the field updateProgram to null.
   */
  public void setNullUpdateProgram() {
    updateProgram = null;
    updateProgramModified = true;
    updateProgramNull = true;
  }

  /**
   * Return true if the field is null.
   * @return true if the field is null.
   */
  public boolean isNullUpdateProgram() {
    return updateProgramNull;
  }

  /**
   * Access to the field updateUser
   * @return String
   */
  public String getUpdateUser() {

    if (updateUser==null) { return ""; }
    if (updateUser.equals("null")) { return ""; }
    return updateUser;
  }

  /**
   * Set the value of the field updateUser
   * @param _updateUser it's the value to be set.
   */
  public void setUpdateUser(String _updateUser) {
    updateUser = _updateUser;
    updateUserModified = true;
    updateUserNull = updateUser == null;
  }

  /**
   * Set the field updateUser to null.
   */
  public void setNullUpdateUser() {
    updateUser = null;
    updateUserModified = true;
    updateUserNull = true;
  }

  /**
   * Return true if the field is null.
   * @return true if the field is null.
   */
  public boolean isNullUpdateUser() {
    return updateUserNull;
  }

  /**
   * Access to the field createDate
   * @return Date
   */
  public Date getCreateDate() {
    return createDate;
  }

  /**
   * Set the value of the field createDate
   * @param _createDate it's the value to be set.
   */
  public void setCreateDate(Date _createDate) {
    createDate = _createDate;
    createDateModified = true;
    createDateNull = createDate == null;
  }

  /**
   * Set the value of the field createDate including the hours, minutes, seconds and mills-seconds of the date.
   * @param _createDate it's the value to be set.
   */
  public void setCreateDateExtended(Date _createDate) {
    createDate = _createDate;
    createDateModified = true;
    createDateNull = createDate == null;
  }

  /**
   * Set the field createDate to null.
   */
  public void setNullCreateDate() {
    createDate = null;
    createDateModified = true;
    createDateNull = true;
  }

  /**
   * Return true if the field is null.
   * @return true if the field is null.
   */
  public boolean isNullCreateDate() {
    return createDateNull;
  }

  /**
   * Access to the field updateDate
   * @return Date
   */
  public Date getUpdateDate() {
    return updateDate;
  }

  /**
   * Set the value of the field updateDate
   * @param _updateDate it's the value to be set.
   */
  public void setUpdateDate(Date _updateDate) {
    updateDate = _updateDate;
    updateDateModified = true;
    updateDateNull = updateDate == null;
  }

  /**
   * Set the value of the field updateDate including the hours, minutes, seconds and mills-seconds of the date.
   * @param _updateDate it's the value to be set.
   */
  public void setUpdateDateExtended(Date _updateDate) {
    updateDate = _updateDate;
    updateDateModified = true;
    updateDateNull = updateDate == null;
  }

  /**
   * Set the field updateDate to null.
   */
  public void setNullUpdateDate() {
    updateDate = null;
    updateDateModified = true;
    updateDateNull = true;
  }

  /**
   * Return true if the field is null.
   * @return true if the field is null.
   */
  public boolean isNullUpdateDate() {
    return updateDateNull;
  }

  /**
   * Access to the field idSecuencialElementos
   * @return long
   */
  public long getIdSecuencialElementos() {
    return idSecuencialElementos;
  }

  /**
   * Set the value of the field idSecuencialElementos
   * @param _idSecuencialElementos it's the value to be set.
   */
  public void setIdSecuencialElementos(long _idSecuencialElementos) {
    idSecuencialElementos = _idSecuencialElementos;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = false;
  }

  /**
   * Set the field idSecuencialElementos to null.
   */
  public void setNullIdSecuencialElementos() {
    idSecuencialElementos = 0L;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = true;
  }

  /**
   * Sum the fields idSecuencialElementos of the records which matches the criteria.
   * @param _connection is the conection to the database.
   * @param _where is the condition to apply.
   * @return the sum of all the idSecuencialElementoss accomplishing the criteria.
   */
  public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
  }

  /**
   * Return true if the field is null.
   * @return true if the field is null.
   */
  public boolean isNullIdSecuencialElementos() {
    return idSecuencialElementosNull;
  }

  /**
   * Access to the field compiler
   * @return String
   */
  public String getCompiler() {

    if (compiler==null) { return ""; }
    if (compiler.equals("null")) { return ""; }
    return compiler;
  }

  /**
   * Set the value of the field compiler
   * @param _compiler it's the value to be set.
   */
  public void setCompiler(String _compiler) {
    compiler = _compiler;
    compilerModified = true;
    compilerNull = compiler == null;
  }

  /**
   * Set the field compiler to null.
   */
  public void setNullCompiler() {
    compiler = null;
    compilerModified = true;
    compilerNull = true;
  }

  /**
   * Return true if the field is null.
   * @return true if the field is null.
   */
  public boolean isNullCompiler() {
    return compilerNull;
  }

  /**
   * Access to the field compilerInsert
   * @return String
   */
  public String getCompilerInsert() {

    if (compilerInsert==null) { return ""; }
    if (compilerInsert.equals("null")) { return ""; }
    return compilerInsert;
  }

  /**
   * Set the value of the field compilerInsert
   * @param _compilerInsert it's the value to be set.
   */
  public void setCompilerInsert(String _compilerInsert) {
    compilerInsert = _compilerInsert;
    compilerInsertModified = true;
    compilerInsertNull = compilerInsert == null;
  }

  /**
   * Set the field compilerInsert to null.
   */
  public void setNullCompilerInsert() {
    compilerInsert = null;
    compilerInsertModified = true;
    compilerInsertNull = true;
  }

  /**
   * Return true if the field is null.
   * @return true if the field is null.
   */
  public boolean isNullCompilerInsert() {
    return compilerInsertNull;
  }

  /**
   * Access to the field flgReportDiagEvt
   * @return boolean
   */
  public boolean getFlgReportDiagEvt() {
    return flgReportDiagEvt;
  }

  /**
   * Set the value of the field flgReportDiagEvt
   * @param _flgReportDiagEvt it's the value to be set.
   */
  public void setFlgReportDiagEvt(boolean _flgReportDiagEvt) {
    flgReportDiagEvt = _flgReportDiagEvt;
    flgReportDiagEvtModified = true;
    flgReportDiagEvtNull = false;
  }

  /**
   * Set the field flgReportDiagEvt to null.
   */
  public void setNullFlgReportDiagEvt() {
    flgReportDiagEvt = false;
    flgReportDiagEvtModified = true;
    flgReportDiagEvtNull = true;
  }

  /**
   * Sum the fields flgReportDiagEvt of the records which matches the criteria.
   * @param _connection is the conection to the database.
   * @param _where is the condition to apply.
   * @return the sum of all the flgReportDiagEvts accomplishing the criteria.
   */
  public static double sumFlgReportDiagEvt(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "FLG_REPORT_DIAG_EVT");
  }

  /**
   * Return true if the field is null.
   * @return true if the field is null.
   */
  public boolean isNullFlgReportDiagEvt() {
    return flgReportDiagEvtNull;
  }

  /**
   * Create a copy of the object CensapAnnotations.
   * @return one copy of the instance CensapAnnotations.
   */
  public CensapAnnotations copy() {
    CensapAnnotations newObj = new CensapAnnotations();
    if (idAnnotationNull) { newObj.setNullIdAnnotation(); } else { newObj.setIdAnnotation(getIdAnnotation()); }
    if (dateAnnotationNull) { newObj.setNullDateAnnotation(); } else { newObj.setDateAnnotationExtended(getDateAnnotation()); }
    if (annotationNull) { newObj.setNullAnnotation(); } else { newObj.setAnnotation(getAnnotation()); }
    if (flgReportDiagNull) { newObj.setNullFlgReportDiag(); } else { newObj.setFlgReportDiag(getFlgReportDiag()); }
    if (flgReportBolNull) { newObj.setNullFlgReportBol(); } else { newObj.setFlgReportBol(getFlgReportBol()); }
    if (optimistLockNull) { newObj.setNullOptimistLock(); } else { newObj.setOptimistLock(getOptimistLock()); }
    if (updateProgramNull) { newObj.setNullUpdateProgram(); } else { newObj.setUpdateProgram(getUpdateProgram()); }
    if (updateUserNull) { newObj.setNullUpdateUser(); } else { newObj.setUpdateUser(getUpdateUser()); }
    if (createDateNull) { newObj.setNullCreateDate(); } else { newObj.setCreateDate(getCreateDate()); }
    if (updateDateNull) { newObj.setNullUpdateDate(); } else { newObj.setUpdateDate(getUpdateDate()); }
    if (idSecuencialElementosNull) { newObj.setNullIdSecuencialElementos(); } else { newObj.setIdSecuencialElementos(getIdSecuencialElementos()); }
    if (compilerNull) { newObj.setNullCompiler(); } else { newObj.setCompiler(getCompiler()); }
    if (compilerInsertNull) { newObj.setNullCompilerInsert(); } else { newObj.setCompilerInsert(getCompilerInsert()); }
    if (flgReportDiagEvtNull) { newObj.setNullFlgReportDiagEvt(); } else { newObj.setFlgReportDiagEvt(getFlgReportDiagEvt()); }
    return newObj;
  }

  /**
   * This method establishes that all the flags of modification are false.
   */
  protected void resetModifiedFlags() {
    idAnnotationModified = false;
    dateAnnotationModified = false;
    annotationModified = false;
    flgReportDiagModified = false;
    flgReportBolModified = false;
    optimistLockModified = false;
    updateProgramModified = false;
    updateUserModified = false;
    createDateModified = false;
    updateDateModified = false;
    idSecuencialElementosModified = false;
    compilerModified = false;
    compilerInsertModified = false;
    flgReportDiagEvtModified = false;
  }

  /**
   * This method establishes that all the flags of modification are true.
   */
  protected void setModifiedFlags() {
    idAnnotationModified = true;
    dateAnnotationModified = true;
    annotationModified = true;
    flgReportDiagModified = true;
    flgReportBolModified = true;
    optimistLockModified = true;
    updateProgramModified = true;
    updateUserModified = true;
    createDateModified = true;
    updateDateModified = true;
    idSecuencialElementosModified = true;
    compilerModified = true;
    compilerInsertModified = true;
    flgReportDiagEvtModified = true;
  }

  /**
   * This method insert the current instance into the database but only with the modified fields.
   * This is prepared to use the transactional mode, with the conection.
   * @param _connection is the conection to the database.
   * @return true if the insertion has been made successfully.
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strSentence;
    StringBuffer strColumns = new StringBuffer(234);
    StringBuffer strValues = new StringBuffer(42);
    char cFirstTime = ' ';
    if (!createDateModified) { setCreateDate(new Date(System.currentTimeMillis())); }
    if (!updateDateModified) { setUpdateDate(new Date(System.currentTimeMillis())); }
    if (idAnnotationModified) { strColumns.append(cFirstTime).append('"').append("ID_ANNOTATION").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}
    if (dateAnnotationModified) { strColumns.append(cFirstTime).append('"').append("DATE_ANNOTATION").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}
    if (annotationModified) { strColumns.append(cFirstTime).append('"').append("ANNOTATION").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}
    if (flgReportDiagModified) { strColumns.append(cFirstTime).append('"').append("FLG_REPORT_DIAG").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}
    if (flgReportBolModified) { strColumns.append(cFirstTime).append('"').append("FLG_REPORT_BOL").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}
    if (updateProgramModified) { strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}
    if (updateUserModified) { strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}
    if (createDateModified) { strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}
    if (updateDateModified) { strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}
    if (idSecuencialElementosModified) { strColumns.append(cFirstTime).append('"').append("ID_SECUENCIAL_ELEMENTOS").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}
    if (compilerModified) { strColumns.append(cFirstTime).append('"').append("COMPILER").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}
    if (compilerInsertModified) { strColumns.append(cFirstTime).append('"').append("COMPILER_INSERT").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}
    if (flgReportDiagEvtModified) { strColumns.append(cFirstTime).append('"').append("FLG_REPORT_DIAG_EVT").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}
    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';
    strSentence = new StringBuffer(42 +strColumns.length()+strValues.length());
    strSentence.append("INSERT INTO CENSAP_ANNOTATIONS(").append(strColumns).append(") VALUES (").append(strValues).append(")");
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      if (idAnnotationModified) { if (idAnnotationNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); } else { ps.setLong(iIndex, idAnnotation); } iIndex++; }
      if (dateAnnotationModified) { if (dateAnnotationNull) { ps.setNull(iIndex, java.sql.Types.DATE); } else { ps.setTimestamp(iIndex, new java.sql.Timestamp(dateAnnotation.getTime())); } iIndex++; }
      if (annotationModified) { if (annotationNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR); } else { ps.setString(iIndex, annotation); } iIndex++; }
      if (flgReportDiagModified) { if (flgReportDiagNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); } else { if (flgReportDiag) { ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); } } iIndex++; }
      if (flgReportBolModified) { if (flgReportBolNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); } else { if (flgReportBol) { ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); } } iIndex++; }
      if (updateProgramModified) { if (updateProgramNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR); } else { ps.setString(iIndex, updateProgram); } iIndex++; }
      if (updateUserModified) { if (updateUserNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR); } else { ps.setString(iIndex, updateUser); } iIndex++; }
      if (createDateModified) { if (createDateNull) { ps.setNull(iIndex, java.sql.Types.DATE); } else { ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime())); } iIndex++; }
      if (updateDateModified) { if (updateDateNull) { ps.setNull(iIndex, java.sql.Types.DATE); } else { ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime())); } iIndex++; }
      if (idSecuencialElementosModified) { if (idSecuencialElementosNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); } else { ps.setLong(iIndex, idSecuencialElementos); } iIndex++; }
      if (compilerModified) { if (compilerNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR); } else { ps.setString(iIndex, compiler); } iIndex++; }
      if (compilerInsertModified) { if (compilerInsertNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR); } else { ps.setString(iIndex, compilerInsert); } iIndex++; }
      if (flgReportDiagEvtModified) { if (flgReportDiagEvtNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); } else { if (flgReportDiagEvt) { ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); } } iIndex++; }
      ps.setLong(iIndex, 1L); setOptimistLock(1L);
      ps.executeUpdate();
    } finally { if (ps != null) ps.close();}
    resetModifiedFlags();
    return true;
  }

  /**
   * This method insert the current object into the database.
   * All the fields will be inserted with the current object.
   * @param _connection is the conection to the database.
   * @return true if the insertion has been made successfully.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    int iIndex = 1;
    PreparedStatement ps = null;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (idAnnotationNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); } else { ps.setLong(iIndex, idAnnotation); } iIndex++;
      if (dateAnnotationNull) { ps.setNull(iIndex, java.sql.Types.DATE); } else { ps.setTimestamp(iIndex, new java.sql.Timestamp(dateAnnotation.getTime())); } iIndex++;
      if (annotationNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR); } else { ps.setString(iIndex, annotation); } iIndex++;
      if (flgReportDiagNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); } else { ps.setInt(iIndex, (flgReportDiag?1:0)); } iIndex++;
      if (flgReportBolNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); } else { ps.setInt(iIndex, (flgReportBol?1:0)); } iIndex++;
      if (updateProgramNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR); } else { ps.setString(iIndex, updateProgram); } iIndex++;
      if (updateUserNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR); } else { ps.setString(iIndex, updateUser); } iIndex++;
      if (createDateNull) { ps.setNull(iIndex, java.sql.Types.DATE); } else { ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime())); } iIndex++;
      if (updateDateNull) { ps.setNull(iIndex, java.sql.Types.DATE); } else { ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime())); } iIndex++;
      if (idSecuencialElementosNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); } else { ps.setLong(iIndex, idSecuencialElementos); } iIndex++;
      if (compilerNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR); } else { ps.setString(iIndex, compiler); } iIndex++;
      if (compilerInsertNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR); } else { ps.setString(iIndex, compilerInsert); } iIndex++;
      if (flgReportDiagEvtNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); } else { ps.setInt(iIndex, (flgReportDiagEvt?1:0)); } iIndex++;
      ps.setLong(iIndex, 1L); setOptimistLock(1L);
      ps.executeUpdate();
    } finally { if (ps != null) ps.close();}
    resetModifiedFlags();
    return true;
  }

  /**
   * This method update the current object into the database but only with the
   * modified fields. This is prepared to use the transactional mode, with the
   * conection.
   * @param _connection is the conection to the database.
   * @return true if the update has been made successfully.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSentence;
    StringBuffer strSet = new StringBuffer(262);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1L;
    if (!updateDateModified) { setUpdateDate(new Date(System.currentTimeMillis())); }
    if (idAnnotationModified) { strSet.append(cFirstTime).append("ID_ANNOTATION").append("=?"); cFirstTime = ',';hasColumnToUpdate = true; }
    if (dateAnnotationModified) { strSet.append(cFirstTime).append("DATE_ANNOTATION").append("=?"); cFirstTime = ',';hasColumnToUpdate = true; }
    if (annotationModified) { strSet.append(cFirstTime).append("ANNOTATION").append("=?"); cFirstTime = ',';hasColumnToUpdate = true; }
    if (flgReportDiagModified) { strSet.append(cFirstTime).append("FLG_REPORT_DIAG").append("=?"); cFirstTime = ',';hasColumnToUpdate = true; }
    if (flgReportBolModified) { strSet.append(cFirstTime).append("FLG_REPORT_BOL").append("=?"); cFirstTime = ',';hasColumnToUpdate = true; }
    if (updateProgramModified) { strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?"); cFirstTime = ',';hasColumnToUpdate = true; }
    if (updateUserModified) { strSet.append(cFirstTime).append("UPDATE_USER").append("=?"); cFirstTime = ',';hasColumnToUpdate = true; }
    if (createDateModified) { strSet.append(cFirstTime).append("CREATE_DATE").append("=?"); cFirstTime = ',';hasColumnToUpdate = true; }
    if (updateDateModified) { strSet.append(cFirstTime).append("UPDATE_DATE").append("=?"); cFirstTime = ',';hasColumnToUpdate = true; }
    if (idSecuencialElementosModified) { strSet.append(cFirstTime).append("ID_SECUENCIAL_ELEMENTOS").append("=?"); cFirstTime = ',';hasColumnToUpdate = true; }
    if (compilerModified) { strSet.append(cFirstTime).append("COMPILER").append("=?"); cFirstTime = ',';hasColumnToUpdate = true; }
    if (compilerInsertModified) { strSet.append(cFirstTime).append("COMPILER_INSERT").append("=?"); cFirstTime = ',';hasColumnToUpdate = true; }
    if (flgReportDiagEvtModified) { strSet.append(cFirstTime).append("FLG_REPORT_DIAG_EVT").append("=?"); cFirstTime = ',';hasColumnToUpdate = true; }
    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
    if(hasColumnToUpdate) {
      strSentence = new StringBuffer(72+strSet.length());
      strSentence.append("UPDATE CENSAP_ANNOTATIONS SET ").append(strSet).append(" WHERE ID_ANNOTATION=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idAnnotationModified) { if (idAnnotationNull) { psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); } else { psUpdate.setLong(iIndex, idAnnotation); } iIndex++; }
        if (dateAnnotationModified) { if (dateAnnotationNull) { psUpdate.setNull(iIndex, java.sql.Types.DATE); } else { psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(dateAnnotation.getTime())); } iIndex++; }
        if (annotationModified) { if (annotationNull) { psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); } else { psUpdate.setString(iIndex, annotation); } iIndex++; }
        if (flgReportDiagModified) { if (flgReportDiagNull) { psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); } else { if (flgReportDiag) { psUpdate.setInt(iIndex, 1); } else { psUpdate.setInt(iIndex, 0); } } iIndex++; }
        if (flgReportBolModified) { if (flgReportBolNull) { psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); } else { if (flgReportBol) { psUpdate.setInt(iIndex, 1); } else { psUpdate.setInt(iIndex, 0); } } iIndex++; }
        if (updateProgramModified) { if (updateProgramNull) { psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); } else { psUpdate.setString(iIndex, updateProgram); } iIndex++; }
        if (updateUserModified) { if (updateUserNull) { psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); } else { psUpdate.setString(iIndex, updateUser); } iIndex++; }
        if (createDateModified) { if (createDateNull) { psUpdate.setNull(iIndex, java.sql.Types.DATE); } else { psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime())); } iIndex++; }
        if (updateDateModified) { if (updateDateNull) { psUpdate.setNull(iIndex, java.sql.Types.DATE); } else { psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime())); } iIndex++; }
        if (idSecuencialElementosModified) { if (idSecuencialElementosNull) { psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); } else { psUpdate.setLong(iIndex, idSecuencialElementos); } iIndex++; }
        if (compilerModified) { if (compilerNull) { psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); } else { psUpdate.setString(iIndex, compiler); } iIndex++; }
        if (compilerInsertModified) { if (compilerInsertNull) { psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); } else { psUpdate.setString(iIndex, compilerInsert); } iIndex++; }
        if (flgReportDiagEvtModified) { if (flgReportDiagEvtNull) { psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); } else { if (flgReportDiagEvt) { psUpdate.setInt(iIndex, 1); } else { psUpdate.setInt(iIndex, 0); } } iIndex++; }
        if (optimistLock < 99L) {lNextOptimistLock=optimistLock + 1L;} else {lNextOptimistLock=1L;}
        psUpdate.setLong(iIndex, lNextOptimistLock); iIndex++;
        psUpdate.setLong(iIndex, idAnnotation); iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        if (psUpdate.executeUpdate() == 0) { throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_ANNOTATIONS"); }
      } finally {if (psUpdate != null) psUpdate.close();}
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * This method delete the current object in the database.
   * @param _connection is the conection to the database.
   * @return true if the deletion has been made successfully.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idAnnotation); iIndex++;
      ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0) { throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_ANNOTATIONS"); }
    } finally { if (ps != null) ps.close();}
    setModifiedFlags();
    return true;
  }

  /**
   * This method it's used to read the fields from an stored object
   * with determined id key(s)
   */
  public static CensapAnnotations read(Connection _connection, long _idAnnotation) throws SQLException {
    CensapAnnotations refCensapAnnotations = new CensapAnnotations();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idAnnotation); iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      refCensapAnnotations.loadResultSet(rs);
    } else {
      refCensapAnnotations = null;
    }
    ps.close();
    return refCensapAnnotations;
  }

  /**
   * The selected fields are load into the object.
   * @param _rs is the ResultSet with the fields already selected.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    idAnnotation = _rs.getLong("ID_ANNOTATION");
    idAnnotationNull = _rs.wasNull();
    if (_rs.getDate("DATE_ANNOTATION")!=null) { dateAnnotation = new Date(_rs.getDate("DATE_ANNOTATION").getTime()); } else { dateAnnotation = null; }
    dateAnnotationNull = _rs.wasNull();
    annotation = _rs.getString("ANNOTATION");
    annotationNull = _rs.wasNull();
    flgReportDiag = _rs.getBoolean("FLG_REPORT_DIAG");
    flgReportDiagNull = _rs.wasNull();
    flgReportBol = _rs.getBoolean("FLG_REPORT_BOL");
    flgReportBolNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    updateProgram = _rs.getString("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull();
    updateUser = _rs.getString("UPDATE_USER");
    updateUserNull = _rs.wasNull();
    if (_rs.getDate("CREATE_DATE")!=null) { createDate = new Date(_rs.getDate("CREATE_DATE").getTime()); } else { createDate = null; }
    createDateNull = _rs.wasNull();
    if (_rs.getDate("UPDATE_DATE")!=null) { updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime()); } else { updateDate = null; }
    updateDateNull = _rs.wasNull();
    idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
    idSecuencialElementosNull = _rs.wasNull();
    compiler = _rs.getString("COMPILER");
    compilerNull = _rs.wasNull();
    compilerInsert = _rs.getString("COMPILER_INSERT");
    compilerInsertNull = _rs.wasNull();
    flgReportDiagEvt = _rs.getBoolean("FLG_REPORT_DIAG_EVT");
    flgReportDiagEvtNull = _rs.wasNull();
    resetModifiedFlags();
  }

  /**
   * Do a search and return a vector with all the records.
   * @param _connection is the connection to the database.
   * @param _where is the condition to perform the search.
   * @param _sort is the condition to perform the ordenation.
   * @return an array with all the records.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENSAP_ANNOTATIONS ";
    if ((_where != null) && (_where.trim().length() > 0))
      query = query + "WHERE " + _where + " ";
    if ((_sort != null) && (_sort.trim().length() > 0))
      query = query + " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCensapAnnotationses = new Vector();
    while (ls_rs.next()) {
      CensapAnnotations myCensapAnnotations = new CensapAnnotations();
      myCensapAnnotations.loadResultSet(ls_rs);
      myCensapAnnotationses.addElement(myCensapAnnotations);
    }
    ls_rs.close();
    myStatement.close();
    return myCensapAnnotationses;
  }

  /**
   * Do a search and return an iterator over the records.
   * @param _connection is the connection to the database.
   * @param _where is the condition to perform the search.
   * @param _sort is the condition to perform the ordenation.
   * @return an iterator over the records found.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENSAP_ANNOTATIONS ";
    if ((_where != null) && (_where.trim().length() > 0))
      query = query + "WHERE " + _where + " ";
    if ((_sort != null) && (_sort.trim().length() > 0))
      query = query + " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCensapAnnotationses = new SQLIterator(ls_rs);
    return itCensapAnnotationses;
  }

  /**
   * Get the number of records which matches the criteria.
   * @param _connection is the conection to the database.
   * @param _where is the condition to apply.
   * @return the number of records which accomplish the criteria.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_ANNOTATIONS ";
    if ((_where != null) && (_where.trim().length() > 0))
      query = query + "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * Sum the fields of the records which matches the criteria.
   * @param _connection is the conection to the database.
   * @param _where is the condition to apply.
   * @param _columnName is the name of the field to the sum.
   * @return the sum of all the fields accomplishing the criteria.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_ANNOTATIONS ";
    if ((_where != null) && (_where.trim().length() > 0))
      query = query + "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Calculate a function of the records which matches the criteria.
   * @param _connection is the conection to the database.
   * @param _where is the condition to apply.
   * @param _columnName is the name of the field to calculate.
   * @param _function is the sql function.
   * @return the result of the function over the fields accomplishing the criteria.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_ANNOTATIONS ";
    if ((_where != null) && (_where.trim().length() > 0))
      query = query + "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal) { obj_result = new java.lang.Double(((BigDecimal)obj_result).doubleValue()); } else
        if (obj_result instanceof Timestamp) { obj_result = new Date(((Timestamp)obj_result).getTime()); } }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Calculate the maximum of the records which matches the criteria.
   * @param _connection is the conection to the database.
   * @param _where is the condition to apply.
   * @param _columnName is the name of the field to calculate.
   * @return the maximum of all the fields accomplishing the criteria.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Calculate the minimum of the records which matches the criteria.
   * @param _connection is the conection to the database.
   * @param _where is the condition to apply.
   * @param _columnName is the name of the field to calculate.
   * @return the minimum of all the fields accomplishing the criteria.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Generate a new id using the default sequence database generator and assign
   * to the idAnnotation attribute. Use this method when the connection to the
   * database is controlled by another class.
   * @param _connection is the conection to the database.
   */
  public void newId(Connection _connection) throws SQLException {
    this.setIdAnnotation(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_ANNOTATIONS", this.getClass().getName(), _connection));
  }

  /**
   * Generate a new id using the default sequence database generator and assign
   * to the idAnnotation attribute.
   */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      this.newId(conn);
    } finally {
      if (conn != null) refPool.freeConnection(conn);
    }
  }

  /**
	 * Implementation of the class to use the pattern Iterator and resolve the problem 
	 * about the amount of memory needed when the results are big.
	 */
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
		public Object next() throws SQLException {
			if (hasNext()) {
				CensapAnnotations myCensapAnnotations = new CensapAnnotations();
				myCensapAnnotations.loadResultSet(rs);
				ne = rs.next();
				return myCensapAnnotations;
			} else {
				throw new NoSuchElementException();
			}
		}
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}}
}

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

public class CenopeDesvDesviosSubquarter {
  
  //COLUMNS
  /** Column ID_DESVIOS_SUB - Primary Key */
  private long idDesviosSub;
  /** idDesviosSub has null value */
  private boolean idDesviosSubNull = true;
  /** idDesviosSub has been modified */
  private boolean idDesviosSubModified = false;
  /** Column ID_DESVIOS */
  private long idDesvios;
  /** idDesvios has null value */
  private boolean idDesviosNull = true;
  /** idDesvios has been modified */
  private boolean idDesviosModified = false;
  /** Column SBIL */
  private double sbil;
  /** sbil has null value */
  private boolean sbilNull = true;
  /** sbil has been modified */
  private boolean sbilModified = false;
  /** Column ID_CAUSA */
  private long idCausa;
  /** idCausa has null value */
  private boolean idCausaNull = true;
  /** idCausa has been modified */
  private boolean idCausaModified = false;
  /** Column ID_CAUSA_TECNICA */
  private long idCausaTecnica;
  /** idCausaTecnica has null value */
  private boolean idCausaTecnicaNull = true;
  /** idCausaTecnica has been modified */
  private boolean idCausaTecnicaModified = false;
  /** Column ID_CAUSA_PROPUESTA */
  private long idCausaPropuesta;
  /** idCausaPropuesta has null value */
  private boolean idCausaPropuestaNull = true;
  /** idCausaPropuesta has been modified */
  private boolean idCausaPropuestaModified = false;
  /** Column SEGN */
  private boolean segn;
  /** segn has null value */
  private boolean segnNull = true;
  /** segn has been modified */
  private boolean segnModified = false;
  /** Column ID_CAUSA_SEGN */
  private long idCausaSegn;
  /** idCausaSegn has null value */
  private boolean idCausaSegnNull = true;
  /** idCausaSegn has been modified */
  private boolean idCausaSegnModified = false;
  /** Column COD_USU_ACT */
  private String codUsuAct;
  /** codUsuAct has null value */
  private boolean codUsuActNull = true;
  /** codUsuAct has been modified */
  private boolean codUsuActModified = false;
  /** Column FEC_HOR_ACT */
  private Date fecHorAct;
  /** fecHorAct has null value */
  private boolean fecHorActNull = true;
  /** fecHorAct has been modified */
  private boolean fecHorActModified = false;
  /** Column OPTIMIST_LOCK */
  private long optimistLock;
  /** optimistLock has null value */
  private boolean optimistLockNull = true;
  /** optimistLock has been modified */
  private boolean optimistLockModified = false;
  /** Column NOTA */
  private String nota;
  /** nota has null value */
  private boolean notaNull = true;
  /** nota has been modified */
  private boolean notaModified = false;
  /** Column ID_CAUSA_PL */
  private long idCausaPl;
  /** idCausaPl has null value */
  private boolean idCausaPlNull = true;
  /** idCausaPl has been modified */
  private boolean idCausaPlModified = false;

  //QUERIES
  /** Insert table query  */
  private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_DESV_DESVIOS_SUBQUARTER(ID_DESVIOS_SUB,ID_DESVIOS,SBIL,ID_CAUSA,ID_CAUSA_TECNICA,ID_CAUSA_PROPUESTA,SEGN,ID_CAUSA_SEGN,COD_USU_ACT,FEC_HOR_ACT,NOTA,ID_CAUSA_PL,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
  /** Delete table query  */
  private static final String SQL_DELETE="DELETE FROM CENOPE_DESV_DESVIOS_SUBQUARTER WHERE ID_DESVIOS_SUB=? AND OPTIMIST_LOCK=?";
  /** Read table query  */
  private static final String SQL_READ="SELECT * FROM CENOPE_DESV_DESVIOS_SUBQUARTER WHERE ID_DESVIOS_SUB=?";

  /**
   * Get column idDesviosSub
   * @return long
   */
  public long getIdDesviosSub() {
    return idDesviosSub;
  }

  /**
   * Set column idDesviosSub 
   * @param _idDesviosSub Field to set
   */
  public void setIdDesviosSub(long _idDesviosSub) {
    idDesviosSub=_idDesviosSub;
    idDesviosSubModified=true;
    idDesviosSubNull=false;
  }

  /**
   * Set column idDesviosSub to null
   */
  public void setNullIdDesviosSub() {
    idDesviosSub=0;
    idDesviosSubModified=true;
    idDesviosSubNull=true;
  }

  /**
   * Sum a criteria by sum function
   * @param _connection Database connection to be used
   * @param _where The condition to filter the results
   * @return A double with the result of the sum function
   */
  public static double sumIdDesviosSub(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_DESVIOS_SUB");
  }

  /**
   * idDesviosSub has null value
   * @return boolean
   */
  public boolean isNullIdDesviosSub() {
    return idDesviosSubNull;
  }

  /**
   * Get column idDesvios
   * @return long
   */
  public long getIdDesvios() {
    return idDesvios;
  }

  /**
   * Set column idDesvios 
   * @param _idDesvios Field to set
   */
  public void setIdDesvios(long _idDesvios) {
    idDesvios=_idDesvios;
    idDesviosModified=true;
    idDesviosNull=false;
  }

  /**
   * Set column idDesvios to null
   */
  public void setNullIdDesvios() {
    idDesvios=0;
    idDesviosModified=true;
    idDesviosNull=true;
  }

  /**
   * Sum a criteria by sum function
   * @param _connection Database connection to be used
   * @param _where The condition to filter the results
   * @return A double with the result of the sum function
   */
  public static double sumIdDesvios(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_DESVIOS");
  }

  /**
   * idDesvios has null value
   * @return boolean
   */
  public boolean isNullIdDesvios() {
    return idDesviosNull;
  }

  /**
   * Get column sbil
   * @return double
   */
  public double getSbil() {
    return sbil;
  }

  /**
   * Set column sbil 
   * @param _sbil Field to set
   */
  public void setSbil(double _sbil) {
    sbil=_sbil;
    sbilModified=true;
    sbilNull=false;
  }

  /**
   * Set column sbil to null
   */
  public void setNullSbil() {
    sbil=0;
    sbilModified=true;
    sbilNull=true;
  }

  /**
   * Sum a criteria by sum function
   * @param _connection Database connection to be used
   * @param _where The condition to filter the results
   * @return A double with the result of the sum function
   */
  public static double sumSbil(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SBIL");
  }

  /**
   * sbil has null value
   * @return boolean
   */
  public boolean isNullSbil() {
    return sbilNull;
  }

  /**
   * Get column idCausa
   * @return long
   */
  public long getIdCausa() {
    return idCausa;
  }

  /**
   * Set column idCausa 
   * @param _idCausa Field to set
   */
  public void setIdCausa(long _idCausa) {
    idCausa=_idCausa;
    idCausaModified=true;
    idCausaNull=false;
  }

  /**
   * Set column idCausa to null
   */
  public void setNullIdCausa() {
    idCausa=0;
    idCausaModified=true;
    idCausaNull=true;
  }

  /**
   * Sum a criteria by sum function
   * @param _connection Database connection to be used
   * @param _where The condition to filter the results
   * @return A double with the result of the sum function
   */
  public static double sumIdCausa(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_CAUSA");
  }

  /**
   * idCausa has null value
   * @return boolean
   */
  public boolean isNullIdCausa() {
    return idCausaNull;
  }

  /**
   * Get column idCausaTecnica
   * @return long
   */
  public long getIdCausaTecnica() {
    return idCausaTecnica;
  }

  /**
   * Set column idCausaTecnica 
   * @param _idCausaTecnica Field to set
   */
  public void setIdCausaTecnica(long _idCausaTecnica) {
    idCausaTecnica=_idCausaTecnica;
    idCausaTecnicaModified=true;
    idCausaTecnicaNull=false;
  }

  /**
   * Set column idCausaTecnica to null
   */
  public void setNullIdCausaTecnica() {
    idCausaTecnica=0;
    idCausaTecnicaModified=true;
    idCausaTecnicaNull=true;
  }

  /**
   * Sum a criteria by sum function
   * @param _connection Database connection to be used
   * @param _where The condition to filter the results
   * @return A double with the result of the sum function
   */
  public static double sumIdCausaTecnica(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_CAUSA_TECNICA");
  }

  /**
   * idCausaTecnica has null value
   * @return boolean
   */
  public boolean isNullIdCausaTecnica() {
    return idCausaTecnicaNull;
  }

  /**
   * Get column idCausaPropuesta
   * @return long
   */
  public long getIdCausaPropuesta() {
    return idCausaPropuesta;
  }

  /**
   * Set column idCausaPropuesta 
   * @param _idCausaPropuesta Field to set
   */
  public void setIdCausaPropuesta(long _idCausaPropuesta) {
    idCausaPropuesta=_idCausaPropuesta;
    idCausaPropuestaModified=true;
    idCausaPropuestaNull=false;
  }

  /**
   * Set column idCausaPropuesta to null
   */
  public void setNullIdCausaPropuesta() {
    idCausaPropuesta=0;
    idCausaPropuestaModified=true;
    idCausaPropuestaNull=true;
  }

  /**
   * Sum a criteria by sum function
   * @param _connection Database connection to be used
   * @param _where The condition to filter the results
   * @return A double with the result of the sum function
   */
  public static double sumIdCausaPropuesta(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_CAUSA_PROPUESTA");
  }

  /**
   * idCausaPropuesta has null value
   * @return boolean
   */
  public boolean isNullIdCausaPropuesta() {
    return idCausaPropuestaNull;
  }

  /**
   * Get column segn
   * @return boolean
   */
  public boolean getSegn() {
    return segn;
  }

  /**
   * Set column segn 
   * @param _segn Field to set
   */
  public void setSegn(boolean _segn) {
    segn=_segn;
    segnModified=true;
    segnNull=false;
  }

  /**
   * Set column segn to null
   */
  public void setNullSegn() {
    segn=false;
    segnModified=true;
    segnNull=true;
  }

  /**
   * Sum a criteria by sum function
   * @param _connection Database connection to be used
   * @param _where The condition to filter the results
   * @return A double with the result of the sum function
   */
  public static double sumSegn(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "SEGN");
  }

  /**
   * segn has null value
   * @return boolean
   */
  public boolean isNullSegn() {
    return segnNull;
  }

  /**
   * Get column idCausaSegn
   * @return long
   */
  public long getIdCausaSegn() {
    return idCausaSegn;
  }

  /**
   * Set column idCausaSegn 
   * @param _idCausaSegn Field to set
   */
  public void setIdCausaSegn(long _idCausaSegn) {
    idCausaSegn=_idCausaSegn;
    idCausaSegnModified=true;
    idCausaSegnNull=false;
  }

  /**
   * Set column idCausaSegn to null
   */
  public void setNullIdCausaSegn() {
    idCausaSegn=0;
    idCausaSegnModified=true;
    idCausaSegnNull=true;
  }

  /**
   * Sum a criteria by sum function
   * @param _connection Database connection to be used
   * @param _where The condition to filter the results
   * @return A double with the result of the sum function
   */
  public static double sumIdCausaSegn(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_CAUSA_SEGN");
  }

  /**
   * idCausaSegn has null value
   * @return boolean
   */
  public boolean isNullIdCausaSegn() {
    return idCausaSegnNull;
  }

  /**
   * Get column codUsuAct
   * @return String
   */
  public String getCodUsuAct() {
	if (codUsuAct==null) return "";
	if (codUsuAct.equals("null")) return "";
    return codUsuAct;
  }

  /**
   * Set column codUsuAct 
   * @param _codUsuAct Field to set
   */
  public void setCodUsuAct(String _codUsuAct) {
    codUsuAct=_codUsuAct;
    codUsuActModified=true;
    codUsuActNull=codUsuAct==null;
  }

  /**
   * Set column codUsuAct to null
   */
  public void setNullCodUsuAct() {
    codUsuAct=null;
    codUsuActModified=true;
    codUsuActNull=true;
  }

  /**
   * codUsuAct has null value
   * @return boolean
   */
  public boolean isNullCodUsuAct() {
    return codUsuActNull;
  }

  /**
   * Get column fecHorAct
   * @return Date
   */
  public Date getFecHorAct() {
    return fecHorAct;
  }

  /**
   * Set column fecHorAct 
   * @param _fecHorAct Field to set
   */
  public void setFecHorAct(Date _fecHorAct) {
    fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified=true;
    fecHorActNull=fecHorAct==null;
  }

  /**
   * Set column fecHorAct 
   * @param _fecHorAct Field to set
   */
  public void setFecHorActExtended(Date _fecHorAct) {
    fecHorAct=_fecHorAct;
    fecHorActModified=true;
    fecHorActNull=fecHorAct==null;
  }

  /**
   * Set column fecHorAct to null
   */
  public void setNullFecHorAct() {
    fecHorAct=null;
    fecHorActModified=true;
    fecHorActNull=true;
  }

  /**
   * fecHorAct has null value
   * @return boolean
   */
  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }

  /**
   * Get column optimistLock
   * @return long
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Set column optimistLock 
   * @param _optimistLock Field to set
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock=_optimistLock;
    optimistLockModified=true;
    optimistLockNull=false;
  }

  /**
   * Set column optimistLock to null
   */
  public void setNullOptimistLock() {
    optimistLock=0;
    optimistLockModified=true;
    optimistLockNull=true;
  }

  /**
   * Sum a criteria by sum function
   * @param _connection Database connection to be used
   * @param _where The condition to filter the results
   * @return A double with the result of the sum function
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  /**
   * optimistLock has null value
   * @return boolean
   */
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  /**
   * Get column nota
   * @return String
   */
  public String getNota() {
	if (nota==null) return "";
	if (nota.equals("null")) return "";
    return nota;
  }

  /**
   * Set column nota 
   * @param _nota Field to set
   */
  public void setNota(String _nota) {
    nota=_nota;
    notaModified=true;
    notaNull=nota==null;
  }

  /**
   * Set column nota to null
   */
  public void setNullNota() {
    nota=null;
    notaModified=true;
    notaNull=true;
  }

  /**
   * nota has null value
   * @return boolean
   */
  public boolean isNullNota() {
    return notaNull;
  }

  /**
   * Get column idCausaPl
   * @return long
   */
  public long getIdCausaPl() {
    return idCausaPl;
  }

  /**
   * Set column idCausaPl 
   * @param _idCausaPl Field to set
   */
  public void setIdCausaPl(long _idCausaPl) {
    idCausaPl=_idCausaPl;
    idCausaPlModified=true;
    idCausaPlNull=false;
  }

  /**
   * Set column idCausaPl to null
   */
  public void setNullIdCausaPl() {
    idCausaPl=0;
    idCausaPlModified=true;
    idCausaPlNull=true;
  }

  /**
   * Sum a criteria by sum function
   * @param _connection Database connection to be used
   * @param _where The condition to filter the results
   * @return A double with the result of the sum function
   */
  public static double sumIdCausaPl(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_CAUSA_PL");
  }

  /**
   * idCausaPl has null value
   * @return boolean
   */
  public boolean isNullIdCausaPl() {
    return idCausaPlNull;
  }

  /**
   * Returns a copy of class
   * @return CenopeDesvDesviosSubquarter The copy of the class
   */
  public CenopeDesvDesviosSubquarter copy() {
    CenopeDesvDesviosSubquarter newObj=new CenopeDesvDesviosSubquarter();
    if(idDesviosSubNull){
      newObj.setNullIdDesviosSub();
    }
    else {
      newObj.setIdDesviosSub(getIdDesviosSub());
    }
    if(idDesviosNull){
      newObj.setNullIdDesvios();
    }
    else {
      newObj.setIdDesvios(getIdDesvios());
    }
    if(sbilNull){
      newObj.setNullSbil();
    }
    else {
      newObj.setSbil(getSbil());
    }
    if(idCausaNull){
      newObj.setNullIdCausa();
    }
    else {
      newObj.setIdCausa(getIdCausa());
    }
    if(idCausaTecnicaNull){
      newObj.setNullIdCausaTecnica();
    }
    else {
      newObj.setIdCausaTecnica(getIdCausaTecnica());
    }
    if(idCausaPropuestaNull){
      newObj.setNullIdCausaPropuesta();
    }
    else {
      newObj.setIdCausaPropuesta(getIdCausaPropuesta());
    }
    if(segnNull){
      newObj.setNullSegn();
    }
    else {
      newObj.setSegn(getSegn());
    }
    if(idCausaSegnNull){
      newObj.setNullIdCausaSegn();
    }
    else {
      newObj.setIdCausaSegn(getIdCausaSegn());
    }
    if(codUsuActNull){
      newObj.setNullCodUsuAct();
    }
    else {
      newObj.setCodUsuAct(getCodUsuAct());
    }
    if(fecHorActNull){
      newObj.setNullFecHorAct();
    }
    else {
      newObj.setFecHorActExtended(getFecHorAct());
    }
    if(optimistLockNull){
      newObj.setNullOptimistLock();
    }
    else {
      newObj.setOptimistLock(getOptimistLock());
    }
    if(notaNull){
      newObj.setNullNota();
    }
    else {
      newObj.setNota(getNota());
    }
    if(idCausaPlNull){
      newObj.setNullIdCausaPl();
    }
    else {
      newObj.setIdCausaPl(getIdCausaPl());
    }
    return newObj;
  }

  /**
   * Reset all the modified flags to false
   */
  protected void resetModifiedFlags(){
    idDesviosSubModified=false;
    idDesviosModified=false;
    sbilModified=false;
    idCausaModified=false;
    idCausaTecnicaModified=false;
    idCausaPropuestaModified=false;
    segnModified=false;
    idCausaSegnModified=false;
    codUsuActModified=false;
    fecHorActModified=false;
    optimistLockModified=false;
    notaModified=false;
    idCausaPlModified=false;
  }

  /**
   * Set all the modified flags to true
   */
  protected void setModifiedFlags(){
    idDesviosSubModified=true;
    idDesviosModified=true;
    sbilModified=true;
    idCausaModified=true;
    idCausaTecnicaModified=true;
    idCausaPropuestaModified=true;
    segnModified=true;
    idCausaSegnModified=true;
    codUsuActModified=true;
    fecHorActModified=true;
    optimistLockModified=true;
    notaModified=true;
    idCausaPlModified=true;
  }

  /**
   * Insert the object to database
   * @param _connection Database connection to be used
   * @return boolean <B>true</B> registration inserted correctly
   * @throws SQLException when a database access error has occurred
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns=new StringBuffer(176);
    StringBuffer strValues=new StringBuffer(39);
    char cFirstTime=' ';
    if(idDesviosSubModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_DESVIOS_SUB");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(idDesviosModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_DESVIOS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(sbilModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SBIL");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(idCausaModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_CAUSA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(idCausaTecnicaModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_CAUSA_TECNICA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(idCausaPropuestaModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_CAUSA_PROPUESTA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(segnModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SEGN");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(idCausaSegnModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_CAUSA_SEGN");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(codUsuActModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USU_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(fecHorActModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(notaModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("NOTA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(idCausaPlModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_CAUSA_PL");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime=',';
    StringBuffer strSentence=new StringBuffer(54+strColumns.length()+strValues.length());
    strSentence.append("INSERT INTO CENOPE_DESV_DESVIOS_SUBQUARTER(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps=null;
    int iIndex=1;
    try {
      ps=_connection.prepareStatement(strSentence.toString());
      if(idDesviosSubModified){
        if(idDesviosSubNull){
          ps.setNull(iIndex,Types.NUMERIC);
        }
        else{
          ps.setLong(iIndex,idDesviosSub);
        }
        iIndex++;
      }
      if(idDesviosModified){
        if(idDesviosNull){
          ps.setNull(iIndex,Types.NUMERIC);
        }
        else{
          ps.setLong(iIndex,idDesvios);
        }
        iIndex++;
      }
      if(sbilModified){
        if(sbilNull){
          ps.setNull(iIndex,Types.DOUBLE);
        }
        else{
          ps.setDouble(iIndex,sbil);
        }
        iIndex++;
      }
      if(idCausaModified){
        if(idCausaNull){
          ps.setNull(iIndex,Types.NUMERIC);
        }
        else{
          ps.setLong(iIndex,idCausa);
        }
        iIndex++;
      }
      if(idCausaTecnicaModified){
        if(idCausaTecnicaNull){
          ps.setNull(iIndex,Types.NUMERIC);
        }
        else{
          ps.setLong(iIndex,idCausaTecnica);
        }
        iIndex++;
      }
      if(idCausaPropuestaModified){
        if(idCausaPropuestaNull){
          ps.setNull(iIndex,Types.NUMERIC);
        }
        else{
          ps.setLong(iIndex,idCausaPropuesta);
        }
        iIndex++;
      }
      if(segnModified){
        if(segnNull){
          ps.setNull(iIndex,Types.NUMERIC);
        }
        else if(segn){
          ps.setInt(iIndex,1);
        }
        else{
          ps.setInt(iIndex,0);
        }
        iIndex++;
      }
      if(idCausaSegnModified){
        if(idCausaSegnNull){
          ps.setNull(iIndex,Types.NUMERIC);
        }
        else{
          ps.setLong(iIndex,idCausaSegn);
        }
        iIndex++;
      }
      if(codUsuActModified){
        if(codUsuActNull){
          ps.setNull(iIndex,Types.VARCHAR);
        }
        else{
          ps.setString(iIndex,codUsuAct);
        }
        iIndex++;
      }
      if(fecHorActModified){
        if(fecHorActNull){
          ps.setNull(iIndex,Types.DATE);
        }
        else{
          ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }
      if(notaModified){
        if(notaNull){
          ps.setNull(iIndex,Types.VARCHAR);
        }
        else{
          ps.setString(iIndex,nota);
        }
        iIndex++;
      }
      if(idCausaPlModified){
        if(idCausaPlNull){
          ps.setNull(iIndex,Types.NUMERIC);
        }
        else{
          ps.setLong(iIndex,idCausaPl);
        }
        iIndex++;
      }
      ps.setLong(iIndex,1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if(ps!=null)ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Insert all the columns of the object to database
   * @param _connection Database connection to be used
   * @return boolean <B>true</B> registration inserted correctly
   * @throws SQLException when a database access error has occurred
   */
  public boolean insertAll(Connection _connection) throws SQLException{
    PreparedStatement ps=null;
    int iIndex=1;
    try {
      ps=_connection.prepareStatement(SQL_INSERT_ALL);
      if(idDesviosSubNull){
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else{
        ps.setLong(iIndex,idDesviosSub);
      }
      iIndex++;
      if(idDesviosNull){
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else{
        ps.setLong(iIndex,idDesvios);
      }
      iIndex++;
      if(sbilNull){
        ps.setNull(iIndex,Types.DOUBLE);
      }
      else{
        ps.setDouble(iIndex,sbil);
      }
      iIndex++;
      if(idCausaNull){
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else{
        ps.setLong(iIndex,idCausa);
      }
      iIndex++;
      if(idCausaTecnicaNull){
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else{
        ps.setLong(iIndex,idCausaTecnica);
      }
      iIndex++;
      if(idCausaPropuestaNull){
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else{
        ps.setLong(iIndex,idCausaPropuesta);
      }
      iIndex++;
      if(segnNull){
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else{
        ps.setInt(iIndex,segn?1:0);
      }
      iIndex++;
      if(idCausaSegnNull){
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else{
        ps.setLong(iIndex,idCausaSegn);
      }
      iIndex++;
      if(codUsuActNull){
        ps.setNull(iIndex,Types.VARCHAR);
      }
      else{
        ps.setString(iIndex,codUsuAct);
      }
      iIndex++;
      if(fecHorActNull){
        ps.setNull(iIndex,Types.DATE);
      }
      else{
        ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
      if(notaNull){
        ps.setNull(iIndex,Types.VARCHAR);
      }
      else{
        ps.setString(iIndex,nota);
      }
      iIndex++;
      if(idCausaPlNull){
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else{
        ps.setLong(iIndex,idCausaPl);
      }
      iIndex++;
      ps.setLong(iIndex,1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if(ps!=null)ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Update the object in database. Only modified columns are going to be changed.
   * @param _connection Database connection to be used
   * @return boolean <B>true</B> registration updated correctly or nothing to update
   * @throws SQLException when a database access error has occurred
   * @throws GcgcCorruptedRegisterException when there is no result in the update because the optimistic locking failed.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet=new StringBuffer(202);
    char cFirstTime=' ';
    boolean hasColumnToUpdate=false;
    long lNextOptimistLock=1;
    if(idDesviosSubModified){
      strSet.append(cFirstTime);
      strSet.append("ID_DESVIOS_SUB");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if(idDesviosModified){
      strSet.append(cFirstTime);
      strSet.append("ID_DESVIOS");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if(sbilModified){
      strSet.append(cFirstTime);
      strSet.append("SBIL");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if(idCausaModified){
      strSet.append(cFirstTime);
      strSet.append("ID_CAUSA");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if(idCausaTecnicaModified){
      strSet.append(cFirstTime);
      strSet.append("ID_CAUSA_TECNICA");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if(idCausaPropuestaModified){
      strSet.append(cFirstTime);
      strSet.append("ID_CAUSA_PROPUESTA");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if(segnModified){
      strSet.append(cFirstTime);
      strSet.append("SEGN");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if(idCausaSegnModified){
      strSet.append(cFirstTime);
      strSet.append("ID_CAUSA_SEGN");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if(codUsuActModified){
      strSet.append(cFirstTime);
      strSet.append("COD_USU_ACT");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if(fecHorActModified){
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if(notaModified){
      strSet.append(cFirstTime);
      strSet.append("NOTA");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if(idCausaPlModified){
      strSet.append(cFirstTime);
      strSet.append("ID_CAUSA_PL");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    if(hasColumnToUpdate){
      StringBuffer strSentence=new StringBuffer(85+strSet.length());
      strSentence.append("UPDATE CENOPE_DESV_DESVIOS_SUBQUARTER SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_DESVIOS_SUB=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate=null;
      int iIndex=1;
      try {
        psUpdate=_connection.prepareStatement(strSentence.toString());
        if(idDesviosSubModified){
          if(idDesviosSubNull){
            psUpdate.setNull(iIndex,Types.NUMERIC);
          }
          else{
            psUpdate.setLong(iIndex,idDesviosSub);
          }
          iIndex++;
        }
        if(idDesviosModified){
          if(idDesviosNull){
            psUpdate.setNull(iIndex,Types.NUMERIC);
          }
          else{
            psUpdate.setLong(iIndex,idDesvios);
          }
          iIndex++;
        }
        if(sbilModified){
          if(sbilNull){
            psUpdate.setNull(iIndex,Types.DOUBLE);
          }
          else{
            psUpdate.setDouble(iIndex,sbil);
          }
          iIndex++;
        }
        if(idCausaModified){
          if(idCausaNull){
            psUpdate.setNull(iIndex,Types.NUMERIC);
          }
          else{
            psUpdate.setLong(iIndex,idCausa);
          }
          iIndex++;
        }
        if(idCausaTecnicaModified){
          if(idCausaTecnicaNull){
            psUpdate.setNull(iIndex,Types.NUMERIC);
          }
          else{
            psUpdate.setLong(iIndex,idCausaTecnica);
          }
          iIndex++;
        }
        if(idCausaPropuestaModified){
          if(idCausaPropuestaNull){
            psUpdate.setNull(iIndex,Types.NUMERIC);
          }
          else{
            psUpdate.setLong(iIndex,idCausaPropuesta);
          }
          iIndex++;
        }
        if(segnModified){
          if(segnNull){
            psUpdate.setNull(iIndex,Types.NUMERIC);
          }
          else if(segn){
            psUpdate.setInt(iIndex,1);
          }
          else{
            psUpdate.setInt(iIndex,0);
          }
          iIndex++;
        }
        if(idCausaSegnModified){
          if(idCausaSegnNull){
            psUpdate.setNull(iIndex,Types.NUMERIC);
          }
          else{
            psUpdate.setLong(iIndex,idCausaSegn);
          }
          iIndex++;
        }
        if(codUsuActModified){
          if(codUsuActNull){
            psUpdate.setNull(iIndex,Types.VARCHAR);
          }
          else{
            psUpdate.setString(iIndex,codUsuAct);
          }
          iIndex++;
        }
        if(fecHorActModified){
          if(fecHorActNull){
            psUpdate.setNull(iIndex,Types.DATE);
          }
          else{
            psUpdate.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
          }
          iIndex++;
        }
        if(notaModified){
          if(notaNull){
            psUpdate.setNull(iIndex,Types.VARCHAR);
          }
          else{
            psUpdate.setString(iIndex,nota);
          }
          iIndex++;
        }
        if(idCausaPlModified){
          if(idCausaPlNull){
            psUpdate.setNull(iIndex,Types.NUMERIC);
          }
          else{
            psUpdate.setLong(iIndex,idCausaPl);
          }
          iIndex++;
        }
        if(optimistLock<99){
          lNextOptimistLock=optimistLock+1;
        }
        else{
          lNextOptimistLock=1;
        }
        psUpdate.setLong(iIndex,lNextOptimistLock);
        iIndex++;
        psUpdate.setLong(iIndex,idDesviosSub);
        iIndex++;
        psUpdate.setLong(iIndex,optimistLock);
        if(psUpdate.executeUpdate()==0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DESV_DESVIOS_SUBQUARTER");
        }
      } finally {
        if(psUpdate!=null)psUpdate.close();
      }
      //RESET optimistLock and flags
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Delete the object from database
   * @param _connection Database connection to be used
   * @return boolean <B>true</B> registration deleted correctly
   * @throws SQLException when a database access error has occurred
   * @throws GcgcCorruptedRegisterException when there is no result in the delete because the optimistic locking failed.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps=null;
    int iIndex=1;
    try {
      ps=_connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex,idDesviosSub);
      iIndex++;
      ps.setLong(iIndex,optimistLock);
      if(ps.executeUpdate()==0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DESV_DESVIOS_SUBQUARTER");
      }
    } finally {
      if(ps!=null)ps.close();
    }
    setModifiedFlags();
    return true;
  }

  /**
   * Read the object from database.
   * @param _connection Database connection to be used
   * @param _idDesviosSub Primary key Field to read a CenopeDesvDesviosSubquarter from database
   * @return CenopeDesvDesviosSubquarter Object definded by the input key. If the object not exists, then the result will be a null value
   * @throws SQLException when a database access error has occurred
   */
  public static CenopeDesvDesviosSubquarter read(Connection _connection, long _idDesviosSub) throws SQLException {
    CenopeDesvDesviosSubquarter refCenopeDesvDesviosSubquarter = new CenopeDesvDesviosSubquarter();
    PreparedStatement ps=null;
    int iIndex=1;
    ps=_connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex,_idDesviosSub);
    iIndex++;
    ResultSet rs=ps.executeQuery();
    if (rs.next()){
      refCenopeDesvDesviosSubquarter.loadResultSet(rs);
    }
    else {
      refCenopeDesvDesviosSubquarter=null;
    }
    ps.close();
    return refCenopeDesvDesviosSubquarter;
  }

  /**
   * @param _rs Load into the objects all the information from resultset.
   * @throws SQLException when a database access error has occurred
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    idDesviosSub=_rs.getLong("ID_DESVIOS_SUB");
    idDesviosSubNull=_rs.wasNull();
    idDesvios=_rs.getLong("ID_DESVIOS");
    idDesviosNull=_rs.wasNull();
    sbil=_rs.getDouble("SBIL");
    sbilNull=_rs.wasNull();
    idCausa=_rs.getLong("ID_CAUSA");
    idCausaNull=_rs.wasNull();
    idCausaTecnica=_rs.getLong("ID_CAUSA_TECNICA");
    idCausaTecnicaNull=_rs.wasNull();
    idCausaPropuesta=_rs.getLong("ID_CAUSA_PROPUESTA");
    idCausaPropuestaNull=_rs.wasNull();
    segn=_rs.getBoolean("SEGN");
    segnNull=_rs.wasNull();
    idCausaSegn=_rs.getLong("ID_CAUSA_SEGN");
    idCausaSegnNull=_rs.wasNull();
    codUsuAct=_rs.getString("COD_USU_ACT");
    codUsuActNull=_rs.wasNull();
    if(_rs.getDate("FEC_HOR_ACT")!=null) {
      fecHorAct=new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    }
    else {
      fecHorAct=null;
    }
    fecHorActNull=_rs.wasNull();
    optimistLock=_rs.getLong("OPTIMIST_LOCK");
    optimistLockNull=_rs.wasNull();
    nota=_rs.getString("NOTA");
    notaNull=_rs.wasNull();
    idCausaPl=_rs.getLong("ID_CAUSA_PL");
    idCausaPlNull=_rs.wasNull();
    resetModifiedFlags();
  }

  /**
   * Search for objects in database. The result is a vector with all the objects found. If there is no object, the vector will be empty.
   * @param _connection Database connection to be used
   * @param _where The condition of the iteration
   * @param _sort The sort of the iteration
   * @return Vector All CenopeDesvDesviosSubquarteres found with the properties defined in the iteration or a empty vector if there
   are no objects
   * @throws SQLException when a database access error has occurred
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query="SELECT * FROM CENOPE_DESV_DESVIOS_SUBQUARTER ";
    if(_where!=null && _where.trim().length()>0)query=query+"WHERE "+_where+" ";
    if(_sort!=null && _sort.trim().length()>0)query=query+" ORDER BY "+_sort+" ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    Vector myCenopeDesvDesviosSubquarteres=new Vector();
    while (ls_rs.next()){
      CenopeDesvDesviosSubquarter myCenopeDesvDesviosSubquarter=new CenopeDesvDesviosSubquarter();
      myCenopeDesvDesviosSubquarter.loadResultSet(ls_rs);
      myCenopeDesvDesviosSubquarteres.addElement(myCenopeDesvDesviosSubquarter);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeDesvDesviosSubquarteres;
  }

  /**
   * Search for objects in database. The result is an iterator with all the objects found. If there is no object, the iterator will be empty.
   * @param _connection Database connection to be used
   * @param _where The condition of the iteration
   * @param _sort The order of the iteration
   * @return ISQLIterator All CenopeDesvDesviosSubquarteres found with the properties defined in the iteration or an empty iterator if there are no objects
   * @throws SQLException when a database access error has occurred
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query="SELECT * FROM CENOPE_DESV_DESVIOS_SUBQUARTER ";
    if(_where!=null && _where.trim().length()>0)query=query+"WHERE "+_where+" ";
    if(_sort!=null && _sort.trim().length()>0)query=query+" ORDER BY "+_sort+" ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ISQLIterator itCenopeDesvDesviosSubquarteres=new SQLIterator(ls_rs);
    return itCenopeDesvDesviosSubquarteres;
  }

  /**
   * Count the objects in database. The result is a long value containing the number of results.
   * @param _connection Database connection to be used
   * @param _where The condition of the iteration
   * @return long The result of the count
   * @throws SQLException when a database access error has occurred
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DESV_DESVIOS_SUBQUARTER ";
    if(_where!=null && _where.trim().length()>0)query=query+"WHERE "+_where+" ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * Sum a criteria by sum function. The result is a double value containing the sum of results.
   * @param _connection Database connection to be used
   * @param _where The condition of the iteration
   * @param _columnName The column name to apply the sum function
   * @return A double with the result of the sum function
   * @throws SQLException when a database access error has occurred
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_DESV_DESVIOS_SUBQUARTER ";
    if(_where!=null && _where.trim().length()>0)query=query+"WHERE "+_where+" ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory=ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Apply a SQL function by a criteria. The result is the value returned by the function.
   * @param _connection Database connection to be used
   * @param _where The condition of the iteration
   * @param _columnName The column name to apply the function
   * @param _function The name of the function to apply
   * @return Object The result of the function (a Date or Double object generally)
   * @throws SQLException when a database access error has occurred
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_DESV_DESVIOS_SUBQUARTER ";
    if(_where!=null && _where.trim().length()>0)query=query+"WHERE "+_where+" ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    Object obj_result=null;
    if (ls_rs.next()){
      obj_result=ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal) obj_result=new Double(((BigDecimal)obj_result).doubleValue());
      else if (obj_result instanceof Timestamp) obj_result=new Date(((Timestamp)obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Apply the max function by a criteria. The result is the max value from columnName Column.
   * @param _connection Database connection to be used
   * @param _where The condition of the iteration
   * @param _columnName The column name to apply the max function
   * @return Object The result of the max function (a Date or Double object generally)
   * @throws SQLException when a database access error has occurred
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Apply the min function by a criteria. The result is the min value from columnName Column.
   * @param _connection Database connection to be used
   * @param _where The condition of the iteration
   * @param _columnName The column name to apply the min function
   * @return Object The result of the min function (a Date or Double object generally)
   * @throws SQLException when a database access error has occurred
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Create a new correlative for idDesviosSub Column
   * @param _connection Database connection to be used
   * @throws SQLException when a database access error has occurred
   */
  public void newId(Connection _connection) throws SQLException{
    ResultSet rs=null;
    Statement st=null;
    try {
      st = _connection.createStatement();
      rs=st.executeQuery("SELECT CENOPE_SEQ_DESV_DESVIOS_SUB.NEXTVAL FROM DUAL");
      if (rs.next()) {
        setIdDesviosSub(rs.getLong(1));
      }
      rs.close();
    }
    finally {
      if (st!=null)st.close();
    }
  }

  /**
   * Create a new correlative for idDesviosSub Column
   * @throws SQLException when a database access error has occurred
   */
  public void newId() throws SQLException{
    Pool refPool=Pool.getInstance();
    Connection conn=null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    }
    finally{
      if(conn!=null)refPool.freeConnection(conn);
    }
  }

  /**
   * Iterator class to navigate in search resultset
   */
  protected static class SQLIterator implements ISQLIterator{
    ResultSet rs;
    boolean ne;
    public SQLIterator(ResultSet _rs) throws SQLException {
      rs=_rs;
      ne=rs.next();
    }
    public boolean hasNext() throws SQLException {
      return this.ne;
    }
    public Object next() throws SQLException {
      if(hasNext()){
        CenopeDesvDesviosSubquarter myCenopeDesvDesviosSubquarter=new CenopeDesvDesviosSubquarter();
        myCenopeDesvDesviosSubquarter.loadResultSet(rs);
        ne=rs.next();
        return myCenopeDesvDesviosSubquarter;
      }
      else {
        throw new NoSuchElementException();
      }
    }
    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

}

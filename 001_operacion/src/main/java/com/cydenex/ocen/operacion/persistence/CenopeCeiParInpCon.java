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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Class that models the table CENOPE_CEI_PAR_INP_CON. This class permits to insert, delete, modify, search and view the parameters for the table.
 */
public class CenopeCeiParInpCon {
  private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_CEI_PAR_INP_CON(ID_PAR_INP_CON,ID_PAR_INP,ORD_PAR_INP_CON,ID_PAR_INP_TIP_CON_ADQ,ID_PAR,COD_OPE,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
  private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_PAR_INP_CON WHERE ID_PAR_INP_CON=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_PAR_INP_CON WHERE ID_PAR_INP_CON=?";

  /**
   * Field: ID_PAR_INP_CON (primary key)
   */
  private long idParInpCon;
  private boolean idParInpConNull=true;
  private boolean idParInpConModified=false;

  /**
   * Field: ID_PAR_INP
   */
  private long idParInp;
  private boolean idParInpNull=true;
  private boolean idParInpModified=false;

  /**
   * Field: ORD_PAR_INP_CON
   */
  private long ordParInpCon;
  private boolean ordParInpConNull=true;
  private boolean ordParInpConModified=false;

  /**
   * Field: ID_PAR_INP_TIP_CON_ADQ
   */
  private long idParInpTipConAdq;
  private boolean idParInpTipConAdqNull=true;
  private boolean idParInpTipConAdqModified=false;

  /**
   * Field: ID_PAR
   */
  private long idPar;
  private boolean idParNull=true;
  private boolean idParModified=false;

  /**
   * Field: COD_OPE
   */
  private String codOpe;
  private boolean codOpeNull=true;
  private boolean codOpeModified=false;

  /**
   * Field: FEC_HOR_CREACION
   */
  private Date fecHorCreacion;
  private boolean fecHorCreacionNull=true;
  private boolean fecHorCreacionModified=false;

  /**
   * Field: FEC_HOR_ACT
   */
  private Date fecHorAct;
  private boolean fecHorActNull=true;
  private boolean fecHorActModified=false;

  /**
   * Field: COD_USUARIO_ACT
   */
  private String codUsuarioAct;
  private boolean codUsuarioActNull=true;
  private boolean codUsuarioActModified=false;

  /**
   * Field: PROGRAMA_ACT
   */
  private String programaAct;
  private boolean programaActNull=true;
  private boolean programaActModified=false;

  /**
   * Field: OPTIMIST_LOCK
   * Description: Optimistic lock for data concurrency.
   */
  private long optimistLock;
  private boolean optimistLockNull=true;
  private boolean optimistLockModified=false;

  /**
   * Getter for ID_PAR_INP_CON.
   */
  public long getIdParInpCon() {
    return this.idParInpCon;
  }

  /**
   * Setter for ID_PAR_INP_CON.
   */
  public void setIdParInpCon( long _idParInpCon ) {
    this.idParInpCon = _idParInpCon;
    this.idParInpConModified=true;
    this.idParInpConNull=false;
  }

  /**
   * Sets the <code>ID_PAR_INP_CON</code> field to <i>null</i>
   */
  public void setNullIdParInpCon() {
    this.idParInpCon = 0;
    this.idParInpConModified=true;
    this.idParInpConNull=true;
  }

  /**
   * Permits to search the sum of <code>ID_PAR_INP_CON</code> field.<br /> The return value is a <code>double</code>
   *
   * @param _connection The connection to the database.
   * @param _where The query filter.
   * @throws SQLException If an SQL error occurs.
   */
  public static double sumIdParInpCon(Connection _connection,String _where)
    throws SQLException
  {
    return sumByCriteria(_connection,_where,"ID_PAR_INP_CON");
  }

  /**
   * Use this method to check if the <code>ID_PAR_INP_CON</code> contains null.
   * @return <code>true</code> if the <code>ID_PAR_INP_CON</code> field is null.
   */
  public boolean isNullIdParInpCon( ) {
    return idParInpConNull;
  }

  /**
   * Getter for ID_PAR_INP.
   */
  public long getIdParInp() {
    return this.idParInp;
  }

  /**
   * Setter for ID_PAR_INP.
   */
  public void setIdParInp( long _idParInp ) {
    this.idParInp = _idParInp;
    this.idParInpModified=true;
    this.idParInpNull=false;
  }

  /**
   * Sets the <code>ID_PAR_INP</code> field to <i>null</i>
   */
  public void setNullIdParInp() {
    this.idParInp = 0;
    this.idParInpModified=true;
    this.idParInpNull=true;
  }

  /**
   * Permits to search the sum of <code>ID_PAR_INP</code> field.<br /> The return value is a <code>double</code>
   *
   * @param _connection The connection to the database.
   * @param _where The query filter.
   * @throws SQLException If an SQL error occurs.
   */
  public static double sumIdParInp(Connection _connection,String _where)
    throws SQLException
  {
    return sumByCriteria(_connection,_where,"ID_PAR_INP");
  }

  /**
   * Use this method to check if the <code>ID_PAR_INP</code> contains null.
   * @return <code>true</code> if the <code>ID_PAR_INP</code> field is null.
   */
  public boolean isNullIdParInp( ) {
    return idParInpNull;
  }

  /**
   * Getter for ORD_PAR_INP_CON.
   */
  public long getOrdParInpCon() {
    return this.ordParInpCon;
  }

  /**
   * Setter for ORD_PAR_INP_CON.
   */
  public void setOrdParInpCon( long _ordParInpCon ) {
    this.ordParInpCon = _ordParInpCon;
    this.ordParInpConModified=true;
    this.ordParInpConNull=false;
  }

  /**
   * Sets the <code>ORD_PAR_INP_CON</code> field to <i>null</i>
   */
  public void setNullOrdParInpCon() {
    this.ordParInpCon = 0;
    this.ordParInpConModified=true;
    this.ordParInpConNull=true;
  }

  /**
   * Permits to search the sum of <code>ORD_PAR_INP_CON</code> field.<br /> The return value is a <code>double</code>
   *
   * @param _connection The connection to the database.
   * @param _where The query filter.
   * @throws SQLException If an SQL error occurs.
   */
  public static double sumOrdParInpCon(Connection _connection,String _where)
    throws SQLException
  {
    return sumByCriteria(_connection,_where,"ORD_PAR_INP_CON");
  }

  /**
   * Use this method to check if the <code>ORD_PAR_INP_CON</code> contains null.
   * @return <code>true</code> if the <code>ORD_PAR_INP_CON</code> field is null.
   */
  public boolean isNullOrdParInpCon( ) {
    return ordParInpConNull;
  }

  /**
   * Getter for ID_PAR_INP_TIP_CON_ADQ.
   */
  public long getIdParInpTipConAdq() {
    return this.idParInpTipConAdq;
  }

  /**
   * Setter for ID_PAR_INP_TIP_CON_ADQ.
   */
  public void setIdParInpTipConAdq( long _idParInpTipConAdq ) {
    this.idParInpTipConAdq = _idParInpTipConAdq;
    this.idParInpTipConAdqModified=true;
    this.idParInpTipConAdqNull=false;
  }

  /**
   * Sets the <code>ID_PAR_INP_TIP_CON_ADQ</code> field to <i>null</i>
   */
  public void setNullIdParInpTipConAdq() {
    this.idParInpTipConAdq = 0;
    this.idParInpTipConAdqModified=true;
    this.idParInpTipConAdqNull=true;
  }

  /**
   * Permits to search the sum of <code>ID_PAR_INP_TIP_CON_ADQ</code> field.<br /> The return value is a <code>double</code>
   *
   * @param _connection The connection to the database.
   * @param _where The query filter.
   * @throws SQLException If an SQL error occurs.
   */
  public static double sumIdParInpTipConAdq(Connection _connection,String _where)
    throws SQLException
  {
    return sumByCriteria(_connection,_where,"ID_PAR_INP_TIP_CON_ADQ");
  }

  /**
   * Use this method to check if the <code>ID_PAR_INP_TIP_CON_ADQ</code> contains null.
   * @return <code>true</code> if the <code>ID_PAR_INP_TIP_CON_ADQ</code> field is null.
   */
  public boolean isNullIdParInpTipConAdq( ) {
    return idParInpTipConAdqNull;
  }

  /**
   * Getter for ID_PAR.
   */
  public long getIdPar() {
    return this.idPar;
  }

  /**
   * Setter for ID_PAR.
   */
  public void setIdPar( long _idPar ) {
    this.idPar = _idPar;
    this.idParModified=true;
    this.idParNull=false;
  }

  /**
   * Sets the <code>ID_PAR</code> field to <i>null</i>
   */
  public void setNullIdPar() {
    this.idPar = 0;
    this.idParModified=true;
    this.idParNull=true;
  }

  /**
   * Permits to search the sum of <code>ID_PAR</code> field.<br /> The return value is a <code>double</code>
   *
   * @param _connection The connection to the database.
   * @param _where The query filter.
   * @throws SQLException If an SQL error occurs.
   */
  public static double sumIdPar(Connection _connection,String _where)
    throws SQLException
  {
    return sumByCriteria(_connection,_where,"ID_PAR");
  }

  /**
   * Use this method to check if the <code>ID_PAR</code> contains null.
   * @return <code>true</code> if the <code>ID_PAR</code> field is null.
   */
  public boolean isNullIdPar( ) {
    return idParNull;
  }

  /**
   * Getter for COD_OPE.
   */
  public String getCodOpe() {
    if (codOpe == null) {
      return "";
    }
    if (codOpe.equals("null")) {
      return "";
    }

    return this.codOpe;
  }

  /**
   * Setter for COD_OPE.
   */
  public void setCodOpe( String _codOpe ) {
    this.codOpe = _codOpe;
    this.codOpeModified=true;
    this.codOpeNull=(this.codOpe==null);
  }

  /**
   * Sets the <code>COD_OPE</code> field to <i>null</i>
   */
  public void setNullCodOpe() {
    this.codOpe = null;
    this.codOpeModified=true;
    this.codOpeNull=true;
  }

  /**
   * Use this method to check if the <code>COD_OPE</code> contains null.
   * @return <code>true</code> if the <code>COD_OPE</code> field is null.
   */
  public boolean isNullCodOpe( ) {
    return codOpeNull;
  }

  /**
   * Getter for FEC_HOR_CREACION.
   */
  public java.sql.Date getFecHorCreacion() {
    return this.fecHorCreacion;
  }

  /**
   * Setter for FEC_HOR_CREACION.
   */
  public void setFecHorCreacion( Date _fecHorCreacion ) {
    this.fecHorCreacion = _fecHorCreacion;
    this.fecHorCreacionModified=true;
    this.fecHorCreacionNull=(this.fecHorCreacion==null);
  }

  /**
   * Extended setter for FEC_HOR_CREACION.
   * This method sets the field assuming that you are using an SQL data type.
   */
  public void setFecHorCreacionExtended( Date _fecHorCreacion ) {
    this.fecHorCreacion = _fecHorCreacion;

    this.fecHorCreacionModified=true;
    this.fecHorCreacionNull=(this.fecHorCreacion==null);
  }

  /**
   * Sets the <code>FEC_HOR_CREACION</code> field to <i>null</i>
   */
  public void setNullFecHorCreacion() {
    this.fecHorCreacion = null;
    this.fecHorCreacionModified=true;
    this.fecHorCreacionNull=true;
  }

  /**
   * Use this method to check if the <code>FEC_HOR_CREACION</code> contains null.
   * @return <code>true</code> if the <code>FEC_HOR_CREACION</code> field is null.
   */
  public boolean isNullFecHorCreacion( ) {
    return fecHorCreacionNull;
  }

  /**
   * Getter for FEC_HOR_ACT.
   */
  public java.sql.Date getFecHorAct() {
    return this.fecHorAct;
  }

  /**
   * Setter for FEC_HOR_ACT. The time part of the date is discarded.
   */
  public void setFecHorAct( Date _fecHorAct ) {
    this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    this.fecHorActModified=true;
    this.fecHorActNull=(this.fecHorAct==null);
  }

  /**
   * Extended setter for FEC_HOR_ACT.
   * This method sets the field assuming that you are using an SQL data type.
   */
  public void setFecHorActExtended( Date _fecHorAct ) {
    this.fecHorAct = _fecHorAct;

    this.fecHorActModified=true;
    this.fecHorActNull=(this.fecHorAct==null);
  }

  /**
   * Sets the <code>FEC_HOR_ACT</code> field to <i>null</i>
   */
  public void setNullFecHorAct() {
    this.fecHorAct = null;
    this.fecHorActModified=true;
    this.fecHorActNull=true;
  }

  /**
   * Use this method to check if the <code>FEC_HOR_ACT</code> contains null.
   * @return <code>true</code> if the <code>FEC_HOR_ACT</code> field is null.
   */
  public boolean isNullFecHorAct( ) {
    return fecHorActNull;
  }

  /**
   * Getter for COD_USUARIO_ACT.
   */
  public String getCodUsuarioAct() {
    if (codUsuarioAct == null) {
      return "";
    }
    if (codUsuarioAct.equals("null")) {
      return "";
    }

    return this.codUsuarioAct;
  }

  /**
   * Setter for COD_USUARIO_ACT.
   */
  public void setCodUsuarioAct( String _codUsuarioAct ) {
    this.codUsuarioAct = _codUsuarioAct;
    this.codUsuarioActModified=true;
    this.codUsuarioActNull=(this.codUsuarioAct==null);
  }

  /**
   * Sets the <code>COD_USUARIO_ACT</code> field to <i>null</i>
   */
  public void setNullCodUsuarioAct() {
    this.codUsuarioAct = null;
    this.codUsuarioActModified=true;
    this.codUsuarioActNull=true;
  }

  /**
   * Use this method to check if the <code>COD_USUARIO_ACT</code> contains null.
   * @return <code>true</code> if the <code>COD_USUARIO_ACT</code> field is null.
   */
  public boolean isNullCodUsuarioAct( ) {
    return codUsuarioActNull;
  }

  /**
   * Getter for PROGRAMA_ACT.
   */
  public String getProgramaAct() {
    if (programaAct == null) {
      return "";
    }
    if (programaAct.equals("null")) {
      return "";
    }

    return this.programaAct;
  }

  /**
   * Setter for PROGRAMA_ACT.
   */
  public void setProgramaAct( String _programaAct ) {
    this.programaAct = _programaAct;
    this.programaActModified=true;
    this.programaActNull=(this.programaAct==null);
  }

  /**
   * Sets the <code>PROGRAMA_ACT</code> field to <i>null</i>
   */
  public void setNullProgramaAct() {
    this.programaAct = null;
    this.programaActModified=true;
    this.programaActNull=true;
  }

  /**
   * Use this method to check if the <code>PROGRAMA_ACT</code> contains null.
   * @return <code>true</code> if the <code>PROGRAMA_ACT</code> field is null.
   */
  public boolean isNullProgramaAct( ) {
    return programaActNull;
  }

  /**
   * Getter for OPTIMIST_LOCK: Optimistic lock for data concurrency.
   */
  public long getOptimistLock() {
    return this.optimistLock;
  }

  /**
   * Setter for OPTIMIST_LOCK: Optimistic lock for data concurrency.
   */
  public void setOptimistLock( long _optimistLock ) {
    this.optimistLock = _optimistLock;
    this.optimistLockModified=true;
    this.optimistLockNull=false;
  }

  /**
   * Sets the <code>OPTIMIST_LOCK</code> field to <i>null</i>
   */
  public void setNullOptimistLock() {
    this.optimistLock = 0;
    this.optimistLockModified=true;
    this.optimistLockNull=true;
  }

  /**
   * Permits to search the sum of <code>OPTIMIST_LOCK</code> field.<br /> The return value is a <code>double</code>
   *
   * @param _connection The connection to the database.
   * @param _where The query filter.
   * @throws SQLException If an SQL error occurs.
   */
  public static double sumOptimistLock(Connection _connection,String _where)
    throws SQLException
  {
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
  }

  /**
   * Use this method to check if the <code>OPTIMIST_LOCK</code> contains null.
   * @return <code>true</code> if the <code>OPTIMIST_LOCK</code> field is null.
   */
  public boolean isNullOptimistLock( ) {
    return optimistLockNull;
  }

  /**
   * Makes a copy of this CenopeCeiParInpCon.
   * @return CenopeCeiParInpCon The new CenopeCeiParInpCon.
   */
  public CenopeCeiParInpCon copy(){
    CenopeCeiParInpCon newObj=new CenopeCeiParInpCon();
    if(this.idParInpConNull){
      newObj.setNullIdParInpCon();
    }else{
      newObj.setIdParInpCon(this.getIdParInpCon());
    }
    if(this.idParInpNull){
      newObj.setNullIdParInp();
    }else{
      newObj.setIdParInp(this.getIdParInp());
    }
    if(this.ordParInpConNull){
      newObj.setNullOrdParInpCon();
    }else{
      newObj.setOrdParInpCon(this.getOrdParInpCon());
    }
    if(this.idParInpTipConAdqNull){
      newObj.setNullIdParInpTipConAdq();
    }else{
      newObj.setIdParInpTipConAdq(this.getIdParInpTipConAdq());
    }
    if(this.idParNull){
      newObj.setNullIdPar();
    }else{
      newObj.setIdPar(this.getIdPar());
    }
    if(this.codOpeNull){
      newObj.setNullCodOpe();
    }else{
      newObj.setCodOpe(this.getCodOpe());
    }
    if(this.fecHorCreacionNull){
      newObj.setNullFecHorCreacion();
    }else{
      newObj.setFecHorCreacion(this.getFecHorCreacion());
    }
    if(this.fecHorActNull){
      newObj.setNullFecHorAct();
    }else{
      newObj.setFecHorActExtended(this.getFecHorAct());
    }
    if(this.codUsuarioActNull){
      newObj.setNullCodUsuarioAct();
    }else{
      newObj.setCodUsuarioAct(this.getCodUsuarioAct());
    }
    if(this.programaActNull){
      newObj.setNullProgramaAct();
    }else{
      newObj.setProgramaAct(this.getProgramaAct());
    }
    if(this.optimistLockNull){
      newObj.setNullOptimistLock();
    }else{
      newObj.setOptimistLock(this.getOptimistLock());
    }
    return newObj;
  }

  /**
   * Resets the modified flags.
   */
  protected void resetModifiedFlags(){
    this.idParInpConModified=false;
    this.idParInpModified=false;
    this.ordParInpConModified=false;
    this.idParInpTipConAdqModified=false;
    this.idParModified=false;
    this.codOpeModified=false;
    this.fecHorCreacionModified=false;
    this.fecHorActModified=false;
    this.codUsuarioActModified=false;
    this.programaActModified=false;
    this.optimistLockModified=false;
  }

  /**
   * Sets the modified flags.
   */
  protected void setModifiedFlags(){
    this.idParInpConModified=true;
    this.idParInpModified=true;
    this.ordParInpConModified=true;
    this.idParInpTipConAdqModified=true;
    this.idParModified=true;
    this.codOpeModified=true;
    this.fecHorCreacionModified=true;
    this.fecHorActModified=true;
    this.codUsuarioActModified=true;
    this.programaActModified=true;
    this.optimistLockModified=true;
  }

  /**
   * Permits to insert a CenopeCeiParInpCon.
   * @param _connection The connection to be used.
   * @return true Upon successfully insert.
   * @throws SQLException In case of an insert error.
   */
  public boolean insert(Connection _connection)
    throws SQLException
  {
    StringBuffer strColumns = new StringBuffer(174);
    StringBuffer strValues = new StringBuffer(33);
    PreparedStatement ps=null;
    char cFirstTime=' ';
    int iIndex=1;

    if(!this.fecHorCreacionModified) {
      this.setFecHorCreacion(new Date(System.currentTimeMillis()));
    }

    if(this.idParInpConModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PAR_INP_CON");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(this.idParInpModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PAR_INP");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(this.ordParInpConModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ORD_PAR_INP_CON");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(this.idParInpTipConAdqModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PAR_INP_TIP_CON_ADQ");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(this.idParModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PAR");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(this.codOpeModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_OPE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(this.fecHorCreacionModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_CREACION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(this.fecHorActModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(this.codUsuarioActModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    }
    if(this.programaActModified){
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("PROGRAMA_ACT");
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

    StringBuffer strSentence = new StringBuffer(46+strColumns.length()+strValues.length());
    strSentence.append("INSERT INTO CENOPE_CEI_PAR_INP_CON(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    try{
      ps=_connection.prepareStatement(strSentence.toString());
      if(this.idParInpConModified){
        if( this.idParInpConNull ) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        }else{
          ps.setLong(iIndex,this.idParInpCon);
        }
        iIndex++;
      }
      if(this.idParInpModified){
        if( this.idParInpNull ) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        }else{
          ps.setLong(iIndex,this.idParInp);
        }
        iIndex++;
      }
      if(this.ordParInpConModified){
        if( this.ordParInpConNull ) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        }else{
          ps.setLong(iIndex,this.ordParInpCon);
        }
        iIndex++;
      }
      if(this.idParInpTipConAdqModified){
        if( this.idParInpTipConAdqNull ) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        }else{
          ps.setLong(iIndex,this.idParInpTipConAdq);
        }
        iIndex++;
      }
      if(this.idParModified){
        if( this.idParNull ) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        }else{
          ps.setLong(iIndex,this.idPar);
        }
        iIndex++;
      }
      if(this.codOpeModified){
        if( this.codOpeNull ) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        }else{
          ps.setString(iIndex,this.codOpe);
        }
        iIndex++;
      }
      if(this.fecHorCreacionModified){
        if( this.fecHorCreacionNull ) {
          ps.setNull(iIndex,java.sql.Types.DATE);
        }else{
          ps.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
        }
        iIndex++;
      }
      if(this.fecHorActModified){
        if( this.fecHorActNull ) {
          ps.setNull(iIndex,java.sql.Types.DATE);
        }else{
          ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
        }
        iIndex++;
      }
      if(this.codUsuarioActModified){
        if( this.codUsuarioActNull ) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        }else{
          ps.setString(iIndex,this.codUsuarioAct);
        }
        iIndex++;
      }
      if(this.programaActModified){
        if( this.programaActNull ) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        }else{
          ps.setString(iIndex,this.programaAct);
        }
        iIndex++;
      }
      ps.setLong(iIndex,1);
      setOptimistLock(1);

      ps.executeUpdate();
    }finally{
      if(ps!=null){
        ps.close();
      }
    }
    this.resetModifiedFlags();
    return true;
  }

  /**
   * Permits to insert every field of the table. Uses the SQL_INSERT_ALL sentence.
   * @param _connection The connection to be used.
   * @return true Upon successfully insert.
   * @throws SQLException In case of an insert error.
  	 * @see SQL_INSERT_ALL
   */
  public boolean insertAll(Connection _connection)
    throws SQLException
  {
    PreparedStatement ps=null;
    int iIndex=1;
    try{
      ps=_connection.prepareStatement(SQL_INSERT_ALL);
      if( this.idParInpConNull ) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      }else{
        ps.setLong(iIndex,this.idParInpCon);
      }
      iIndex++;
      if( this.idParInpNull ) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      }else{
        ps.setLong(iIndex,this.idParInp);
      }
      iIndex++;
      if( this.ordParInpConNull ) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      }else{
        ps.setLong(iIndex,this.ordParInpCon);
      }
      iIndex++;
      if( this.idParInpTipConAdqNull ) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      }else{
        ps.setLong(iIndex,this.idParInpTipConAdq);
      }
      iIndex++;
      if( this.idParNull ) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      }else{
        ps.setLong(iIndex,this.idPar);
      }
      iIndex++;
      if( this.codOpeNull ) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      }else{
        ps.setString(iIndex,this.codOpe);
      }
      iIndex++;
      if( this.fecHorCreacionNull ) {
        ps.setNull(iIndex,java.sql.Types.DATE);
      }else{
        ps.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
      }
      iIndex++;
      if( this.fecHorActNull ) {
        ps.setNull(iIndex,java.sql.Types.DATE);
      }else{
        ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
      }
      iIndex++;
      if( this.codUsuarioActNull ) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      }else{
        ps.setString(iIndex,this.codUsuarioAct);
      }
      iIndex++;
      if( this.programaActNull ) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      }else{
        ps.setString(iIndex,this.programaAct);
      }
      iIndex++;
      ps.setLong(iIndex,1);
      setOptimistLock(1);

      ps.executeUpdate();
    }finally{
      if(ps!=null){
        ps.close();
      }
    }
    this.resetModifiedFlags();
    return true;
  }

  /**
   * Permits to update a CenopeCeiParInpCon.
   * @param _connection The connection to be used.
   * @return true Upon successfully update.
   * @exception GcgcCorruptedRegisterException If no row matched the key and optimistic lock.
   * @throws SQLException in case of an update error.
   */
  public boolean update(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(196);
    String strSentence = "";
    PreparedStatement psUpdate = null;
    char cFirstTime=' ';
    boolean hasColumnToUpdate=false;
    int iIndex=1;
    long lNextOptimistLock=1;

    if (this.idParInpConModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PAR_INP_CON");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (this.idParInpModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PAR_INP");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (this.ordParInpConModified) {
      strSet.append(cFirstTime);
      strSet.append("ORD_PAR_INP_CON");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (this.idParInpTipConAdqModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PAR_INP_TIP_CON_ADQ");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (this.idParModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PAR");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (this.codOpeModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_OPE");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (this.fecHorCreacionModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_CREACION");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (this.fecHorActModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (this.codUsuarioActModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    if (this.programaActModified) {
      strSet.append(cFirstTime);
      strSet.append("PROGRAMA_ACT");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    }
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    if (hasColumnToUpdate) {
      strSentence = "UPDATE CENOPE_CEI_PAR_INP_CON SET "+strSet+" WHERE ID_PAR_INP_CON=? AND OPTIMIST_LOCK=?";
      try{
        psUpdate = _connection.prepareStatement(strSentence);
        if (this.idParInpConModified) {
          if( this.idParInpConNull ) {
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          }else{
            psUpdate.setLong(iIndex,this.idParInpCon);
          }
          iIndex++;
        }
        if (this.idParInpModified) {
          if( this.idParInpNull ) {
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          }else{
            psUpdate.setLong(iIndex,this.idParInp);
          }
          iIndex++;
        }
        if (this.ordParInpConModified) {
          if( this.ordParInpConNull ) {
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          }else{
            psUpdate.setLong(iIndex,this.ordParInpCon);
          }
          iIndex++;
        }
        if (this.idParInpTipConAdqModified) {
          if( this.idParInpTipConAdqNull ) {
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          }else{
            psUpdate.setLong(iIndex,this.idParInpTipConAdq);
          }
          iIndex++;
        }
        if (this.idParModified) {
          if( this.idParNull ) {
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          }else{
            psUpdate.setLong(iIndex,this.idPar);
          }
          iIndex++;
        }
        if (this.codOpeModified) {
          if( this.codOpeNull ) {
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          }else{
            psUpdate.setString(iIndex,this.codOpe);
          }
          iIndex++;
        }
        if (this.fecHorCreacionModified) {
          if( this.fecHorCreacionNull ) {
            psUpdate.setNull(iIndex,java.sql.Types.DATE);
          }else{
            psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
          }
          iIndex++;
        }
        if (this.fecHorActModified) {
          if( this.fecHorActNull ) {
            psUpdate.setNull(iIndex,java.sql.Types.DATE);
          }else{
            psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
          }
          iIndex++;
        }
        if (this.codUsuarioActModified) {
          if( this.codUsuarioActNull ) {
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          }else{
            psUpdate.setString(iIndex,this.codUsuarioAct);
          }
          iIndex++;
        }
        if (this.programaActModified) {
          if( this.programaActNull ) {
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          }else{
            psUpdate.setString(iIndex,this.programaAct);
          }
          iIndex++;
        }
        // The optimistic lock cycles through 1..99
        if (this.optimistLock < 99) {
          lNextOptimistLock=this.optimistLock + 1;
        }else{
          lNextOptimistLock=1;
        }
        psUpdate.setLong(iIndex,lNextOptimistLock);
        iIndex++;
        psUpdate.setLong(iIndex,this.idParInpCon);
        iIndex++;
        psUpdate.setLong(iIndex,this.optimistLock);
        if(psUpdate.executeUpdate()==0)
        	throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_INP_CON");
      } finally {
        if (psUpdate != null) {
          psUpdate.close();
        }
      }
      this.setOptimistLock(lNextOptimistLock);
      this.resetModifiedFlags();
    }
    return true;
  }

  /**
   * Permits to delete a CenopeCeiParInpCon.
   * @param _connection The connection to be used.
   * @return true Upon successfully delete.
   * @throws SQLException In case of a delete error.
   * @exception GcgcCorruptedRegisterException If no row matched the key and optimistic lock.
   */
  public boolean delete(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps=null;
    int iIndex=1;
    try{
      ps=_connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex,this.idParInpCon);
      iIndex++;
      ps.setLong(iIndex,this.optimistLock);

      if(ps.executeUpdate()==0)
      	throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_INP_CON");
    }finally{
      if(ps!=null){
        ps.close();
      }
    }
    this.setModifiedFlags();
    return true;
  }

  /**
   * Permits to read a CenopeCeiParInpCon.
   * The parameter must be a valid key.
   * @param _connection The connection to be used.
   * @return CenopeCeiParInpCon The loaded class, or null if no row was found.
   * @throws SQLException In case of a search error.
   */
  public static CenopeCeiParInpCon read(Connection _connection,long _idParInpCon)
    throws SQLException
  {
    CenopeCeiParInpCon refCenopeCeiParInpCon=new CenopeCeiParInpCon();
    PreparedStatement ps=null;
    int iIndex=1;
    ps=_connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex,_idParInpCon);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if(rs.next()){
      refCenopeCeiParInpCon.loadResultSet(rs);
    }else{
      refCenopeCeiParInpCon=null;
    }
    ps.close();
    return refCenopeCeiParInpCon;
  }

  /**
   * Permits to load the class from a valid ResultSet.
   * Uses data from the current row.
   * @param _rs The ResultSet to use.
   */
  public void loadResultSet(ResultSet _rs)
    throws SQLException
  {
    this.idParInpCon = _rs.getLong("ID_PAR_INP_CON");
    this.idParInpConNull = _rs.wasNull();
    this.idParInp = _rs.getLong("ID_PAR_INP");
    this.idParInpNull = _rs.wasNull();
    this.ordParInpCon = _rs.getLong("ORD_PAR_INP_CON");
    this.ordParInpConNull = _rs.wasNull();
    this.idParInpTipConAdq = _rs.getLong("ID_PAR_INP_TIP_CON_ADQ");
    this.idParInpTipConAdqNull = _rs.wasNull();
    this.idPar = _rs.getLong("ID_PAR");
    this.idParNull = _rs.wasNull();
    this.codOpe = _rs.getString("COD_OPE");
    this.codOpeNull = _rs.wasNull();
    if(_rs.getDate("FEC_HOR_CREACION")!=null){
      this.fecHorCreacion = new Date((_rs.getDate("FEC_HOR_CREACION")).getTime());
    }else{
      this.fecHorCreacion=null;
    }
    this.fecHorCreacionNull = _rs.wasNull();
    if(_rs.getDate("FEC_HOR_ACT")!=null){
      this.fecHorAct = new Date((_rs.getDate("FEC_HOR_ACT")).getTime());
    }else{
      this.fecHorAct=null;
    }
    this.fecHorActNull = _rs.wasNull();
    this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    this.codUsuarioActNull = _rs.wasNull();
    this.programaAct = _rs.getString("PROGRAMA_ACT");
    this.programaActNull = _rs.wasNull();
    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    this.optimistLockNull = _rs.wasNull();
    this.resetModifiedFlags();
  }

  /**
   * Permits to search CenopeCeiParInpCones.
   * Uses the where and sort parameters.
   * @param _connection The connection to be used.
   * @param _where The "where" section of the SQL sentence.
   * @param _sort The "ordering" section of the SQL sentence.
   * @return Vector A vector that contains the loaded CenopeCeiParInpCones.
   * @throws SQLException In case of a search error.
   */
  public static Vector search(Connection _connection,String _where,String _sort)
    throws SQLException
  {
    String query = "SELECT * FROM CENOPE_CEI_PAR_INP_CON ";
    if((_where!=null)&&(_where.trim().length()>0)){
      query = query + "WHERE "+_where+" ";
    }
    if((_sort!=null)&&(_sort.trim().length()>0)){
      query = query + " ORDER BY "+_sort+" ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopeCeiParInpCones=new Vector();
    while (ls_rs.next()) {
      CenopeCeiParInpCon myCenopeCeiParInpCon = new CenopeCeiParInpCon();
      myCenopeCeiParInpCon.loadResultSet(ls_rs);
      myCenopeCeiParInpCones.addElement(myCenopeCeiParInpCon);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeCeiParInpCones;
  }

  /**
   * Permits to search CenopeCeiParInpCones.
   * Uses the where and sort parameters.
   * @param _connection The connection to be used.
   * @param _where The "where" section of the SQL sentence.
   * @param _sort The "ordering" section of the SQL sentence.
   * @return ISQLIterator An iterator for CenopeCeiParInpCones.
   * @throws SQLException In case of a search error.
   */
  public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort)
    throws SQLException
  {
    String query = "SELECT * FROM CENOPE_CEI_PAR_INP_CON ";
    if((_where!=null)&&(_where.trim().length()>0)){
      query = query + "WHERE "+_where+" ";
    }
    if((_sort!=null)&&(_sort.trim().length()>0)){
      query = query + " ORDER BY "+_sort+" ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeCeiParInpCones=new SQLIterator(ls_rs);
    return itCenopeCeiParInpCones;
  }

  /**
   * Permits to get the count of CenopeCeiParInpCones.
   * @param _where The "where" section of the SQL sentence.
   * @param _connection The connection to be used.
   * @return long The count of CenopeCeiParInpCones.
   * @throws SQLException In case of a search error.
   */
  public static long countByCriteria(Connection _connection,String _where)
    throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_INP_CON ";
    if((_where!=null)&&(_where.trim().length()>0)){
      query = query + "WHERE "+_where+" ";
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
   * Permits to get a sum from CenopeCeiParInpCones.
   * @param _where The "where" section of the SQL sentence.
   * @param _connection The connection to be used.
   * @param _columnName The name of the field to sum.
   * @return double The sum.
   * @throws SQLException In case of a search error.
   */
  private static double sumByCriteria(Connection _connection,String _where,String _columnName)
    throws SQLException
  {
    String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_CEI_PAR_INP_CON ";
    if((_where!=null)&&(_where.trim().length()>0)){
      query = query + "WHERE "+_where+" ";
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
   * Permits to perform a function from CenopeCeiParInpCones.
   * @param _connection The connection to be used.
   * @param _where The "where" section of the SQL sentence.
   * @param _columnName The name of the field to apply the function to.
   * @param _function The group function to apply.
   * @return Object The result of the function.
   * @throws SQLException In case of a search error.
   */
  private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function)
    throws SQLException
  {
    String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_CEI_PAR_INP_CON ";
    if((_where!=null)&&(_where.trim().length()>0)){
      query = query + "WHERE "+_where+" ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if(ls_rs.next()){
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal){
        obj_result=new Double(((BigDecimal)obj_result).doubleValue());
      } else {
        if (obj_result instanceof Timestamp){
          obj_result=new Date(((Timestamp)obj_result).getTime());
        }
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Permits to get the MAX from a field.<br />
   * Uses the functionByCriteria method.
   * <br />The return object must be cast appropriately.
   * @param _connection The connection to be used.
   * @param _where The "where" section of the SQL sentence.
   * @param _columnName The name of the field to get the max from.
   * @return Object The MAX.
   * @throws SQLException In case of a search error.
   */
  public static Object maxByCriteria(Connection _connection,String _where,String _columnName)
    throws SQLException
  {
    return functionByCriteria(_connection,_where,_columnName,"MAX");
  }

  /**
   * Permits to get the minimal value from a field.<br />
   * Uses the functionByCriteria method.
   * <br />The return object must be cast appropriately.
   * @param _connection The connection to be used.
   * @param _where The "where" section of the SQL sentence.
   * @param _columnName The name of the field to get the min from.
   * @return Object The minimal value.
   * @throws SQLException In case of a search error.
   */
  public static Object minByCriteria(Connection _connection,String _where,String _columnName)
    throws SQLException
  {
    return functionByCriteria(_connection,_where,_columnName,"MIN");
  }

  /**
    * Permits to get a new value for a primary key field using a sequence from the database.
    * It does not return the new value to the programer. Instead, the new value is stored
    * in the field idParInpCon.
    * @param _connection The connection to be used.
    * @throws SQLException In case of a database error.
    */
  public void newId(Connection _connection) throws SQLException {
    ResultSet rs = null;
    Statement st = null;
    try {
      st = _connection.createStatement();
      rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_PAR_INP_CON.NEXTVAL FROM DUAL");
      if(rs.next()) {
        setIdParInpCon(rs.getLong(1));
      }
      rs.close();
    }finally{
      if(st!=null)
        st.close();
    }
  }

  /**
    * Permits to get a new value for a primary key field using a sequence from the database.
    * It does not return the new value to the programer. Instead, the new value is stored
    * in the field idParInpCon.
    * This method gets a connection from the pool.
    * @throws SQLException In case of a database error.
    */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if(conn!=null)
        refPool.freeConnection(conn);
    }
  }

  /**Class that manages the iteration over a cursor from SQL.
    */
  protected static class SQLIterator implements ISQLIterator {
    /** The cursor */
    ResultSet rs;
    boolean ne;

    /** Constructor */
    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      ne = rs.next();
    }

    /** Use to know if there are more results in the cursor from SQL */
    @Override
    public boolean hasNext()  throws SQLException {
      return ne;
    }

    /**
      * Gets the next item from the cursor.
      * Must check if there are more elements doing:
      * <code> while (hasNext()) { itCenopeCeiParInpCon.next();
      * <br>  ...
      * <br> } </code>
      */
    public Object next() throws SQLException {
      if(hasNext()) {
        CenopeCeiParInpCon myCenopeCeiParInpCon=new CenopeCeiParInpCon();
        myCenopeCeiParInpCon.loadResultSet(rs);
        ne = rs.next();
        return myCenopeCeiParInpCon;
      }
      throw new NoSuchElementException();
    }

    /**Closes the iteration over the SQL cursor releasing the resources */
    @Override
    public void close()  throws SQLException {
      Statement st = this.rs.getStatement();
      this.rs.close();
      st.close();
    }
  }
}

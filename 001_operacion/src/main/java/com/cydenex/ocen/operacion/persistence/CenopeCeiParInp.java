package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

/**
 * @generated Class CenopeCeiParInp.
 */
public class CenopeCeiParInp {

  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_PAR_INP("
      + "ID_PAR_INP,ID_PAR_GEN,ID_SECUENCIAL_ELEMENTOS,COD_UNIDAD,ID_PAR_TIP_MAS,ID_PAR_LOC,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,"
      + "COD_FOR_MED_DIA,COD_MED_DIA,OPTIMIST_LOCK"
      + ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
  private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP=?";

  private long idParInp ;
  private boolean idParInpNull = true;
  private boolean idParInpModified = false;
  private long idParGen ;
  private boolean idParGenNull = true;
  private boolean idParGenModified = false;
  private long idSecuencialElementos ;
  private boolean idSecuencialElementosNull = true;
  private boolean idSecuencialElementosModified = false;
  private long codUnidad ;
  private boolean codUnidadNull = true;
  private boolean codUnidadModified = false;
  private long idParTipMas ;
  private boolean idParTipMasNull = true;
  private boolean idParTipMasModified = false;
  private long idParLoc ;
  private boolean idParLocNull = true;
  private boolean idParLocModified = false;
  private Date fecHorCreacion ;
  private boolean fecHorCreacionNull = true;
  private boolean fecHorCreacionModified = false;
  private Date fecHorAct ;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  private String codUsuarioAct  ;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;
  private String programaAct  ;
  private boolean programaActNull = true;
  private boolean programaActModified = false;
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private long codForMedDia ;
  private boolean codForMedDiaNull = true;
  private boolean codForMedDiaModified = false;
  private long codMedDia ;
  private boolean codMedDiaNull = true;
  private boolean codMedDiaModified = false;

  /**
   * @generated Gets method to primary key field idParInp.
   * @return The Id Par Inp.
   */
  public long getIdParInp(){
    return idParInp;
  }
  /**
   * @generated Sets value in the field idParInp.
   * @param _idParInp the Id Par Inp.
   */
  public void setIdParInp(long _idParInp){
    idParInp = _idParInp;
    idParInpModified = true;
    idParInpNull = false;
  }
  /**
   * @generated Sets the idParInp field to null.
   */
  public void setNullIdParInp(){
    idParInp = 0L;
    idParInpModified = true;
    idParInpNull = true;
  }
  /**
   * @generated Sumatory of the field idParInp in the whole table.
   * @param _connection Database connection.
   * @param _where Statement to filter the sumatory.
   * @return The sumatory of the field idParInp in the whole table.
   * @throws SQLException
   */
  public static double sumIdParInp(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_PAR_INP");
  }
  /**
   * @generated Says if idParInp field is null.
   * @return True if the field idParInp is null; false if has value.
   */
  public boolean isNullIdParInp(){
    return idParInpNull;
  }
  /**
   * @generated Gets method to field idParGen.
   * @return The Id Par Gen.
   */
  public long getIdParGen(){
    return idParGen;
  }
  /**
   * @generated Sets value in the field idParGen.
   * @param _idParGen the Id Par Gen.
   */
  public void setIdParGen(long _idParGen){
    idParGen = _idParGen;
    idParGenModified = true;
    idParGenNull = false;
  }
  /**
   * @generated Sets the idParGen field to null.
   */
  public void setNullIdParGen(){
    idParGen = 0L;
    idParGenModified = true;
    idParGenNull = true;
  }
  /**
   * @generated Sumatory of the field idParGen in the whole table.
   * @param _connection Database connection.
   * @param _where Statement to filter the sumatory.
   * @return The sumatory of the field idParGen in the whole table.
   * @throws SQLException
   */
  public static double sumIdParGen(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_PAR_GEN");
  }
  /**
   * @generated Says if idParGen field is null.
   * @return True if the field idParGen is null; false if has value.
   */
  public boolean isNullIdParGen(){
    return idParGenNull;
  }
  /**
   * @generated Gets method to field idSecuencialElementos.
   * @return The Id Secuencial Elementos.
   */
  public long getIdSecuencialElementos(){
    return idSecuencialElementos;
  }
  /**
   * @generated Sets value in the field idSecuencialElementos.
   * @param _idSecuencialElementos the Id Secuencial Elementos.
   */
  public void setIdSecuencialElementos(long _idSecuencialElementos){
    idSecuencialElementos = _idSecuencialElementos;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = false;
  }
  /**
   * @generated Sets the idSecuencialElementos field to null.
   */
  public void setNullIdSecuencialElementos(){
    idSecuencialElementos = 0L;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = true;
  }
  /**
   * @generated Sumatory of the field idSecuencialElementos in the whole table.
   * @param _connection Database connection.
   * @param _where Statement to filter the sumatory.
   * @return The sumatory of the field idSecuencialElementos in the whole table.
   * @throws SQLException
   */
  public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
  }
  /**
   * @generated Says if idSecuencialElementos field is null.
   * @return True if the field idSecuencialElementos is null; false if has value.
   */
  public boolean isNullIdSecuencialElementos(){
    return idSecuencialElementosNull;
  }
  /**
   * @generated Gets method to field codUnidad.
   * @return The Cod Unidad.
   */
  public long getCodUnidad(){
    return codUnidad;
  }
  /**
   * @generated Sets value in the field codUnidad.
   * @param _codUnidad the Cod Unidad.
   */
  public void setCodUnidad(long _codUnidad){
    codUnidad = _codUnidad;
    codUnidadModified = true;
    codUnidadNull = false;
  }
  /**
   * @generated Sets the codUnidad field to null.
   */
  public void setNullCodUnidad(){
    codUnidad = 0L;
    codUnidadModified = true;
    codUnidadNull = true;
  }
  /**
   * @generated Sumatory of the field codUnidad in the whole table.
   * @param _connection Database connection.
   * @param _where Statement to filter the sumatory.
   * @return The sumatory of the field codUnidad in the whole table.
   * @throws SQLException
   */
  public static double sumCodUnidad(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "COD_UNIDAD");
  }
  /**
   * @generated Says if codUnidad field is null.
   * @return True if the field codUnidad is null; false if has value.
   */
  public boolean isNullCodUnidad(){
    return codUnidadNull;
  }
  /**
   * @generated Gets method to field idParTipMas.
   * @return The Id Par Tip Mas.
   */
  public long getIdParTipMas(){
    return idParTipMas;
  }
  /**
   * @generated Sets value in the field idParTipMas.
   * @param _idParTipMas the Id Par Tip Mas.
   */
  public void setIdParTipMas(long _idParTipMas){
    idParTipMas = _idParTipMas;
    idParTipMasModified = true;
    idParTipMasNull = false;
  }
  /**
   * @generated Sets the idParTipMas field to null.
   */
  public void setNullIdParTipMas(){
    idParTipMas = 0L;
    idParTipMasModified = true;
    idParTipMasNull = true;
  }
  /**
   * @generated Sumatory of the field idParTipMas in the whole table.
   * @param _connection Database connection.
   * @param _where Statement to filter the sumatory.
   * @return The sumatory of the field idParTipMas in the whole table.
   * @throws SQLException
   */
  public static double sumIdParTipMas(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_PAR_TIP_MAS");
  }
  /**
   * @generated Says if idParTipMas field is null.
   * @return True if the field idParTipMas is null; false if has value.
   */
  public boolean isNullIdParTipMas(){
    return idParTipMasNull;
  }
  /**
   * @generated Gets method to field idParLoc.
   * @return The Id Par Loc.
   */
  public long getIdParLoc(){
    return idParLoc;
  }
  /**
   * @generated Sets value in the field idParLoc.
   * @param _idParLoc the Id Par Loc.
   */
  public void setIdParLoc(long _idParLoc){
    idParLoc = _idParLoc;
    idParLocModified = true;
    idParLocNull = false;
  }
  /**
   * @generated Sets the idParLoc field to null.
   */
  public void setNullIdParLoc(){
    idParLoc = 0L;
    idParLocModified = true;
    idParLocNull = true;
  }
  /**
   * @generated Sumatory of the field idParLoc in the whole table.
   * @param _connection Database connection.
   * @param _where Statement to filter the sumatory.
   * @return The sumatory of the field idParLoc in the whole table.
   * @throws SQLException
   */
  public static double sumIdParLoc(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_PAR_LOC");
  }
  /**
   * @generated Says if idParLoc field is null.
   * @return True if the field idParLoc is null; false if has value.
   */
  public boolean isNullIdParLoc(){
    return idParLocNull;
  }
  /**
   * @generated Gets method to DATE field fecHorCreacion.
   * @return The Fec Hor Creacion.
   */
  public Date getFecHorCreacion(){
    return fecHorCreacion;
  }
  /**
   * @generated Sets value in the DATE field fecHorCreacion.
   * The time for this date will be 00:00:00
   * @param _fecHorCreacion the Fec Hor Creacion.
   */
  public void setFecHorCreacion(Date _fecHorCreacion){
    fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
    fecHorCreacionModified = true;
    fecHorCreacionNull = (fecHorCreacion == null);
  }
  /**
   * @generated Sets value in the field fecHorCreacion, keeping its time.
   * @param _fecHorCreacion the Fec Hor Creacion.
   */
  public void setFecHorCreacionExtended(Date _fecHorCreacion){
    fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true;
    fecHorCreacionNull = (fecHorCreacion == null);
  }
  /**
   * @generated Sets the fecHorCreacion field to null.
   */
  public void setNullFecHorCreacion(){
    fecHorCreacion = null;
    fecHorCreacionModified = true;
    fecHorCreacionNull = true;
  }
  /**
   * @generated Says if fecHorCreacion field is null.
   * @return True if the field fecHorCreacion is null; false if has value.
   */
  public boolean isNullFecHorCreacion(){
    return fecHorCreacionNull;
  }
  /**
   * @generated Gets method to DATE field fecHorAct.
   * @return The Fec Hor Act.
   */
  public Date getFecHorAct(){
    return fecHorAct;
  }
  /**
   * @generated Sets value in the DATE field fecHorAct.
   * @param _fecHorAct the Fec Hor Act.
   */
  public void setFecHorAct(Date _fecHorAct){
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }
  /**
   * @generated Sets value in the field fecHorAct.
   * @param _fecHorAct the Fec Hor Act.
   */
  public void setFecHorActExtended(Date _fecHorAct){
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }
  /**
   * @generated Sets the fecHorAct field to null.
   */
  public void setNullFecHorAct(){
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }
  /**
   * @generated Says if fecHorAct field is null.
   * @return True if the field fecHorAct is null; false if has value.
   */
  public boolean isNullFecHorAct(){
    return fecHorActNull;
  }
  /**
   * @generated Gets method to VARCHAR field codUsuarioAct.
   * @return The Cod Usuario Act.
   */
  public String getCodUsuarioAct(){
    if (codUsuarioAct == null) return "";
    if (codUsuarioAct.equals("null")) return "";
    return codUsuarioAct;
  }
  /**
   * @generated Sets value in the VARCHAR field codUsuarioAct.
   * @param _codUsuarioAct the Cod Usuario Act.
   */
  public void setCodUsuarioAct(String _codUsuarioAct){
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = (codUsuarioAct == null);
  }
  /**
   * @generated Sets the codUsuarioAct field to null.
   */
  public void setNullCodUsuarioAct(){
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }
  /**
   * @generated Says if codUsuarioAct field is null.
   * @return True if the field codUsuarioAct is null; false if has value.
   */
  public boolean isNullCodUsuarioAct(){
    return codUsuarioActNull;
  }
  /**
   * @generated Gets method to VARCHAR field programaAct.
   * @return The Programa Act.
   */
  public String getProgramaAct(){
    if (programaAct == null) return "";
    if (programaAct.equals("null")) return "";
    return programaAct;
  }
  /**
   * @generated Sets value in the VARCHAR field programaAct.
   * @param _programaAct the Programa Act.
   */
  public void setProgramaAct(String _programaAct){
    programaAct = _programaAct;
    programaActModified = true;
    programaActNull = (programaAct == null);
  }
  /**
   * @generated Sets the programaAct field to null.
   */
  public void setNullProgramaAct(){
    programaAct = null;
    programaActModified = true;
    programaActNull = true;
  }
  /**
   * @generated Says if programaAct field is null.
   * @return True if the field programaAct is null; false if has value.
   */
  public boolean isNullProgramaAct(){
    return programaActNull;
  }
  /**
   * @generated Gets method to OPTIMIST_LOCK field.
   * @return The Optimist Lock.
   */
  public long getOptimistLock(){
    return optimistLock;
  }
  /**
   * @generated Sets value in the OPTIMIST_LOCK field.
   * @param _optimistLock the Optimist Lock.
   */
  public void setOptimistLock(long _optimistLock){
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }
  /**
   * @generated Sets the optimistLock field to null.
   */
  public void setNullOptimistLock(){
    optimistLock = 0L;
    optimistLockModified = true;
    optimistLockNull = true;
  }
  /**
   * @generated Sumatory of the field optimistLock in the whole table.
   * @param _connection Database connection.
   * @param _where Statement to filter the sumatory.
   * @return The sumatory of the field optimistLock in the whole table.
   * @throws SQLException
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }
  /**
   * @generated Says if optimistLock field is null.
   * @return True if the field optimistLock is null; false if has value.
   */
  public boolean isNullOptimistLock(){
    return optimistLockNull;
  }
  /**
   * @generated Gets method to field codForMedDia.
   * @return The Cod For Med Dia.
   */
  public long getCodForMedDia(){
    return codForMedDia;
  }
  /**
   * @generated Sets value in the field codForMedDia.
   * @param _codForMedDia the Cod For Med Dia.
   */
  public void setCodForMedDia(long _codForMedDia){
    codForMedDia = _codForMedDia;
    codForMedDiaModified = true;
    codForMedDiaNull = false;
  }
  /**
   * @generated Sets the codForMedDia field to null.
   */
  public void setNullCodForMedDia(){
    codForMedDia = 0L;
    codForMedDiaModified = true;
    codForMedDiaNull = true;
  }
  /**
   * @generated Sumatory of the field codForMedDia in the whole table.
   * @param _connection Database connection.
   * @param _where Statement to filter the sumatory.
   * @return The sumatory of the field codForMedDia in the whole table.
   * @throws SQLException
   */
  public static double sumCodForMedDia(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "COD_FOR_MED_DIA");
  }
  /**
   * @generated Says if codForMedDia field is null.
   * @return True if the field codForMedDia is null; false if has value.
   */
  public boolean isNullCodForMedDia(){
    return codForMedDiaNull;
  }
  /**
   * @generated Gets method to field codMedDia.
   * @return The Cod Med Dia.
   */
  public long getCodMedDia(){
    return codMedDia;
  }
  /**
   * @generated Sets value in the field codMedDia.
   * @param _codMedDia the Cod Med Dia.
   */
  public void setCodMedDia(long _codMedDia){
    codMedDia = _codMedDia;
    codMedDiaModified = true;
    codMedDiaNull = false;
  }
  /**
   * @generated Sets the codMedDia field to null.
   */
  public void setNullCodMedDia(){
    codMedDia = 0L;
    codMedDiaModified = true;
    codMedDiaNull = true;
  }
  /**
   * @generated Sumatory of the field codMedDia in the whole table.
   * @param _connection Database connection.
   * @param _where Statement to filter the sumatory.
   * @return The sumatory of the field codMedDia in the whole table.
   * @throws SQLException
   */
  public static double sumCodMedDia(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "COD_MED_DIA");
  }
  /**
   * @generated Says if codMedDia field is null.
   * @return True if the field codMedDia is null; false if has value.
   */
  public boolean isNullCodMedDia(){
    return codMedDiaNull;
  }

  /**
   * @generated Makes a copy of the object.
   * @return The copy of this object.
   */
  public CenopeCeiParInp copy(){
    CenopeCeiParInp newObj = new CenopeCeiParInp();
    if (idParInpNull) {
      newObj.setNullIdParInp();
    } else {
      newObj.setIdParInp(getIdParInp());
    }
    if (idParGenNull) {
      newObj.setNullIdParGen();
    } else {
      newObj.setIdParGen(getIdParGen());
    }
    if (idSecuencialElementosNull) {
      newObj.setNullIdSecuencialElementos();
    } else {
      newObj.setIdSecuencialElementos(getIdSecuencialElementos());
    }
    if (codUnidadNull) {
      newObj.setNullCodUnidad();
    } else {
      newObj.setCodUnidad(getCodUnidad());
    }
    if (idParTipMasNull) {
      newObj.setNullIdParTipMas();
    } else {
      newObj.setIdParTipMas(getIdParTipMas());
    }
    if (idParLocNull) {
      newObj.setNullIdParLoc();
    } else {
      newObj.setIdParLoc(getIdParLoc());
    }
    if (fecHorCreacionNull) {
      newObj.setNullFecHorCreacion();
    } else {
      newObj.setFecHorCreacionExtended(getFecHorCreacion());
    }
    if (fecHorActNull) {
      newObj.setNullFecHorAct();
    } else {
      newObj.setFecHorAct(getFecHorAct());
    }
    if (codUsuarioActNull) {
      newObj.setNullCodUsuarioAct();
    } else {
      newObj.setCodUsuarioAct(getCodUsuarioAct());
    }
    if (programaActNull) {
      newObj.setNullProgramaAct();
    } else {
      newObj.setProgramaAct(getProgramaAct());
    }
    if (optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }
    if (codForMedDiaNull) {
      newObj.setNullCodForMedDia();
    } else {
      newObj.setCodForMedDia(getCodForMedDia());
    }
    if (codMedDiaNull) {
      newObj.setNullCodMedDia();
    } else {
      newObj.setCodMedDia(getCodMedDia());
    }
    return newObj;
  }
  /**
   * @generated Reset the modified variables.
   */
  protected void resetModifiedFlags(){
    idParInpModified = false;
    idParGenModified = false;
    idSecuencialElementosModified = false;
    codUnidadModified = false;
    idParTipMasModified = false;
    idParLocModified = false;
    fecHorCreacionModified = false;
    fecHorActModified = false;
    codUsuarioActModified = false;
    programaActModified = false;
    optimistLockModified = false;
    codForMedDiaModified = false;
    codMedDiaModified = false;
  }

  /**
   * @generated Make the table._modified flags to true.
   */
  protected void setModifiedFlags(){
    idParInpModified = true;
    idParGenModified = true;
    idSecuencialElementosModified = true;
    codUnidadModified = true;
    idParTipMasModified = true;
    idParLocModified = true;
    fecHorCreacionModified = true;
    fecHorActModified = true;
    codUsuarioActModified = true;
    programaActModified = true;
    optimistLockModified = true;
    codForMedDiaModified = true;
    codMedDiaModified = true;
  }

  /**
   * @generated Insert a new CenopeCeiParInp in database.
   * @param _connection Database connection.
   * @return True if the insertion was OK.
   * @throws SQLException
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns = new StringBuffer(209);
    StringBuffer strValues = new StringBuffer(39);
    char cFirstTime = ' ';
    if (!fecHorActModified) {
      // Defaults to the current time
      setFecHorAct(new Date(System.currentTimeMillis()));
    }
    if (idParInpModified){
      strColumns.append(cFirstTime).append('"').append("ID_PAR_INP").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (idParGenModified){
      strColumns.append(cFirstTime).append('"').append("ID_PAR_GEN").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (idSecuencialElementosModified){
      strColumns.append(cFirstTime).append('"').append("ID_SECUENCIAL_ELEMENTOS").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (codUnidadModified){
      strColumns.append(cFirstTime).append('"').append("COD_UNIDAD").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (idParTipMasModified){
      strColumns.append(cFirstTime).append('"').append("ID_PAR_TIP_MAS").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (idParLocModified){
      strColumns.append(cFirstTime).append('"').append("ID_PAR_LOC").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (fecHorCreacionModified){
      strColumns.append(cFirstTime).append('"').append("FEC_HOR_CREACION").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (fecHorActModified){
      strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (codUsuarioActModified){
      strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (programaActModified){
      strColumns.append(cFirstTime).append('"').append("PROGRAMA_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (codForMedDiaModified){
      strColumns.append(cFirstTime).append('"').append("COD_FOR_MED_DIA").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (codMedDiaModified){
      strColumns.append(cFirstTime).append('"').append("COD_MED_DIA").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime = ',';
    StringBuffer strSentence = new StringBuffer(42+strColumns.length()+strValues.length());
    strSentence.append("INSERT INTO CENOPE_CEI_PAR_INP(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      if (idParInpModified){
        if (idParInpNull) {
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idParInp);
        }
        iIndex++;
      }
      if (idParGenModified){
        if (idParGenNull) {
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idParGen);
        }
        iIndex++;
      }
      if (idSecuencialElementosModified){
        if (idSecuencialElementosNull) {
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idSecuencialElementos);
        }
        iIndex++;
      }
      if (codUnidadModified){
        if (codUnidadNull) {
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex, codUnidad);
        }
        iIndex++;
      }
      if (idParTipMasModified){
        if (idParTipMasNull) {
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idParTipMas);
        }
        iIndex++;
      }
      if (idParLocModified){
        if (idParLocNull) {
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idParLoc);
        }
        iIndex++;
      }
      if (fecHorCreacionModified){
        if (fecHorCreacionNull) {
          ps.setNull(iIndex,Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
        }
        iIndex++;
      }
      if (fecHorActModified){
        if (fecHorActNull) {
          ps.setNull(iIndex,Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }
      if (codUsuarioActModified){
        if (codUsuarioActNull) {
          ps.setNull(iIndex,Types.VARCHAR);
        } else {
          ps.setString(iIndex, codUsuarioAct);
        }
        iIndex++;
      }
      if (programaActModified){
        if (programaActNull) {
          ps.setNull(iIndex,Types.VARCHAR);
        } else {
          ps.setString(iIndex, programaAct);
        }
        iIndex++;
      }
      if (codForMedDiaModified){
        if (codForMedDiaNull) {
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex, codForMedDia);
        }
        iIndex++;
      }
      if (codMedDiaModified){
        if (codMedDiaNull) {
          ps.setNull(iIndex,Types.NUMERIC);
        } else {
          ps.setLong(iIndex, codMedDia);
        }
        iIndex++;
      }
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      ps.executeUpdate();
    } finally {
      if(ps != null) {
        ps.close();
      }
    }
    // Reset all the modified flags
    resetModifiedFlags();
    return true;
  }
  /**
   * @generated Inserts all the fields to a new CenopeCeiParInp in database.
   * @param _connection Database connection.
   * @return True if the insertion was OK.
   * @throws SQLException
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (idParInpNull) {
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idParInp);
      }
      iIndex++;
      if (idParGenNull) {
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idParGen);
      }
      iIndex++;
      if (idSecuencialElementosNull) {
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idSecuencialElementos);
      }
      iIndex++;
      if (codUnidadNull) {
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex, codUnidad);
      }
      iIndex++;
      if (idParTipMasNull) {
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idParTipMas);
      }
      iIndex++;
      if (idParLocNull) {
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idParLoc);
      }
      iIndex++;
      if (fecHorCreacionNull) {
        ps.setNull(iIndex,Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
      }
      iIndex++;
      if (fecHorActNull) {
        ps.setNull(iIndex,Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
      if (codUsuarioActNull) {
        ps.setNull(iIndex,Types.VARCHAR);
      } else {
        ps.setString(iIndex, codUsuarioAct);
      }
      iIndex++;
      if (programaActNull) {
        ps.setNull(iIndex,Types.VARCHAR);
      } else {
        ps.setString(iIndex, programaAct);
      }
      iIndex++;
      if (codForMedDiaNull) {
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex, codForMedDia);
      }
      iIndex++;
      if (codMedDiaNull) {
        ps.setNull(iIndex,Types.NUMERIC);
      } else {
        ps.setLong(iIndex, codMedDia);
      }
      iIndex++;
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      ps.executeUpdate();
    } finally {
      if(ps != null) {
        ps.close();
      }
    }
    // Reset all the modified flags
    resetModifiedFlags();
    return true;
  }

  /**
   * @generated Updates a CenopeCeiParInp in database.
   * @param _connection Database connection.
   * @return True if the update was OK.
   * @throws SQLException
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(235);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1L;
    if (!fecHorActModified) {
      // Defaults to the current time
      setFecHorAct(new Date(System.currentTimeMillis()));
    }
    if (idParInpModified){
      strSet.append(cFirstTime).append("ID_PAR_INP").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idParGenModified){
      strSet.append(cFirstTime).append("ID_PAR_GEN").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idSecuencialElementosModified){
      strSet.append(cFirstTime).append("ID_SECUENCIAL_ELEMENTOS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codUnidadModified){
      strSet.append(cFirstTime).append("COD_UNIDAD").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idParTipMasModified){
      strSet.append(cFirstTime).append("ID_PAR_TIP_MAS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idParLocModified){
      strSet.append(cFirstTime).append("ID_PAR_LOC").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecHorCreacionModified){
      strSet.append(cFirstTime).append("FEC_HOR_CREACION").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecHorActModified){
      strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codUsuarioActModified){
      strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (programaActModified){
      strSet.append(cFirstTime).append("PROGRAMA_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codForMedDiaModified){
      strSet.append(cFirstTime).append("COD_FOR_MED_DIA").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codMedDiaModified){
      strSet.append(cFirstTime).append("COD_MED_DIA").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
    if (hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer(69+strSet.length());
      strSentence.append("UPDATE CENOPE_CEI_PAR_INP SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_PAR_INP=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate  = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idParInpModified){
          if (idParInpNull) {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idParInp);
          }
          iIndex++;
        }
        if (idParGenModified){
          if (idParGenNull) {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idParGen);
          }
          iIndex++;
        }
        if (idSecuencialElementosModified){
          if (idSecuencialElementosNull) {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idSecuencialElementos);
          }
          iIndex++;
        }
        if (codUnidadModified){
          if (codUnidadNull) {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, codUnidad);
          }
          iIndex++;
        }
        if (idParTipMasModified){
          if (idParTipMasNull) {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idParTipMas);
          }
          iIndex++;
        }
        if (idParLocModified){
          if (idParLocNull) {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idParLoc);
          }
          iIndex++;
        }
        if (fecHorCreacionModified){
          if (fecHorCreacionNull) {
            psUpdate.setNull(iIndex,Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
          }
          iIndex++;
        }
        if (fecHorActModified){
          if (fecHorActNull) {
            psUpdate.setNull(iIndex,Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
          }
          iIndex++;
        }
        if (codUsuarioActModified){
          if (codUsuarioActNull) {
            psUpdate.setNull(iIndex,Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codUsuarioAct);
          }
          iIndex++;
        }
        if (programaActModified){
          if (programaActNull) {
            psUpdate.setNull(iIndex,Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, programaAct);
          }
          iIndex++;
        }
        if (codForMedDiaModified){
          if (codForMedDiaNull) {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, codForMedDia);
          }
          iIndex++;
        }
        if (codMedDiaModified){
          if (codMedDiaNull) {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, codMedDia);
          }
          iIndex++;
        }
        if (optimistLock < 99) {
          lNextOptimistLock = optimistLock+1;
        } else {
          lNextOptimistLock = 1;
        }
        psUpdate.setLong(iIndex,lNextOptimistLock);
        iIndex++;
        psUpdate.setLong(iIndex,idParInp);
        iIndex++;
        psUpdate.setLong(iIndex,optimistLock);
        if(psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_INP");
        }
      } finally {
        if(psUpdate != null) {
          psUpdate.close();
        }
      }
      setOptimistLock(lNextOptimistLock);
      // Reset all the modified flags
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * @generated Deletes a CenopeCeiParInp in database.
   * @param _connection Database connection.
   * @return True if the deletion was OK.
   * @throws SQLException
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex,idParInp);
      iIndex++;
      ps.setLong(iIndex,optimistLock);
      if(ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_INP");
      }
    } finally {
      if(ps != null) {
        ps.close();
      }
    }
    setModifiedFlags();
    return true;
  }
  /**
   * @generated Reads a CenopeCeiParInp from database.
   * @param _connection Database connection.
   * @param _idParInp _idParInp
   * @return The CenopeCeiParInp loaded from database.
   * @throws SQLException
   */
  public static CenopeCeiParInp read(Connection _connection,long _idParInp) throws SQLException {
    CenopeCeiParInp refCenopeCeiParInp = new CenopeCeiParInp();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idParInp);
    iIndex++;
    ResultSet rs  = ps.executeQuery();
    if (rs.next()) {
      refCenopeCeiParInp.loadResultSet(rs);
    } else {
      refCenopeCeiParInp = null;
    }
    ps.close();
    return refCenopeCeiParInp;
  }
  /**
   * @generated Method to load the fields from resultset.
   * @param _rs the Result set.
   * @throws SQLException
   */
  public void loadResultSet(ResultSet _rs) throws SQLException  {
    idParInp = _rs.getLong("ID_PAR_INP");
    idParInpNull = _rs.wasNull();
    idParGen = _rs.getLong("ID_PAR_GEN");
    idParGenNull = _rs.wasNull();
    idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
    idSecuencialElementosNull = _rs.wasNull();
    codUnidad = _rs.getLong("COD_UNIDAD");
    codUnidadNull = _rs.wasNull();
    idParTipMas = _rs.getLong("ID_PAR_TIP_MAS");
    idParTipMasNull = _rs.wasNull();
    idParLoc = _rs.getLong("ID_PAR_LOC");
    idParLocNull = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_CREACION") != null) {
      fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
    } else {
      fecHorCreacion = null;
    }
    fecHorCreacionNull = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_ACT") != null) {
      fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    } else {
      fecHorAct = null;
    }
    fecHorActNull = _rs.wasNull();
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    programaAct = _rs.getString("PROGRAMA_ACT");
    programaActNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    codForMedDia = _rs.getLong("COD_FOR_MED_DIA");
    codForMedDiaNull = _rs.wasNull();
    codMedDia = _rs.getLong("COD_MED_DIA");
    codMedDiaNull = _rs.wasNull();
    // Reset all the modified flags
    resetModifiedFlags();
  }
  /**
   * @generated Make a search of CenopeCeiParInp within the where statement orderBy.
   * @param _connection Database connection.
   * @param _where Statement to filter the resultset.
   * @param _sort Statement to sort the resultset.
   * @return Collection of CenopeCeiParInp matching the search criteria.
   * @throws SQLException
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_CEI_PAR_INP ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query = query + "WHERE " + _where + " ";
    }
    if ((_sort != null) && (_sort.trim().length() > 0)) {
      query = query + " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopeCeiParInpes = new Vector();
    CenopeCeiParInp myCenopeCeiParInp;
    while (ls_rs.next()) {
      myCenopeCeiParInp = new CenopeCeiParInp();
      myCenopeCeiParInp.loadResultSet(ls_rs);
      myCenopeCeiParInpes.addElement(myCenopeCeiParInp);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeCeiParInpes;
  }

  /**
   * @generated Make a search of CenopeCeiParInp within the where statement orderBy.
   * @param _connection Database connection.
   * @param _where Statement to filter the resultset.
   * @param _sort Statement to sort the resultset.
   * @return Iterator to iterate the CenopeCeiParInp matching the search criteria.
   * @throws SQLException
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_CEI_PAR_INP ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query = query + "WHERE " + _where + " ";
    }
    if ((_sort != null) && (_sort.trim().length() > 0)) {
      query = query + " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeCeiParInpes = new SQLIterator(ls_rs);
    return itCenopeCeiParInpes;
  }

  /**
   * @generated Count all the register attending to the criteria of the where statement.
   * @param _connection Database connection.
   * @param _where Statement to filter the resultset.
   * @return Number of registers matching the search criteria.
   * @throws SQLException
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_INP ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query = query + "WHERE " + _where + " ";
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
   * @generated Returns the sumatory of the field attending to the criteria of the where statement.
   * @param _connection Database connection.
   * @param _where Statement to filter the resultset.
   * @param _columnName The column to make the sumatory.
   * @return Sumatory of the field matching the search criteria.
   * @throws SQLException
   */
  private static double sumByCriteria(Connection _connection, String _where,String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_PAR_INP ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query = query + "WHERE " + _where + " ";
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
   * @generated Returns the aggregate function of the field attending to the criteria of the where statement.
   * @param _connection Database connection.
   * @param _where Statement to filter the resultset.
   * @param _columnName The column to calculate the function.
   * @param _function Function to calculate (MAX,MIN)
   * @return Max or Min of the field matching the search criteria.
   * @throws SQLException
   */
  private static Object functionByCriteria(Connection _connection, String _where,String _columnName, String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_PAR_INP ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query = query + "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof java.math.BigDecimal) {
        obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
      } else if (obj_result instanceof java.sql.Timestamp) {
        obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * @generated Returns the maximum value of the field attending to the criteria of the where statement.
   * @param _connection Database connection.
   * @param _where Statement to filter the resultset.
   * @param _columnName The column to calculate the function.
   * @return the maximum value of the field matching the search criteria.
   * @throws SQLException
   */
  public static Object maxByCriteria(Connection _connection, String _where,String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * @generated Returns the minimum value of the field attending to the criteria of the where statement.
   * @param _connection Database connection.
   * @param _where Statement to filter the resultset.
   * @param _columnName The column to calculate the function.
   * @return the minimum value of the field matching the search criteria.
   * @throws SQLException
   */
  public static Object minByCriteria(Connection _connection, String _where,String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * @generated SQLIterator to iterate the result set of the objects CenopeCeiParInp.
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;
    public SQLIterator(ResultSet _rs) throws SQLException {
      this.rs = _rs;
      ne = rs.next();
    }
    @Override
    public boolean hasNext() throws SQLException {
      return ne;
    }
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopeCeiParInp myCenopeCeiParInp;
        myCenopeCeiParInp = new CenopeCeiParInp();
        myCenopeCeiParInp.loadResultSet(rs);
        ne = rs.next();
        return myCenopeCeiParInp;
      } else {
        throw new java.util.NoSuchElementException();
      }
    }
    @Override
    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

  public void newId(Connection _connection) throws SQLException {
    setIdParInp((SequenceGeneratorManager.getInstance().getDefaultGenerator())
      .getSequence("CENOPE_SEQ_CEI_PAR_INP",this.getClass().getName(), _connection));
  }
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      this.newId(conn);
    } finally {
      if (conn != null) {
        refPool.freeConnection(conn);
      }
    }
  }

}

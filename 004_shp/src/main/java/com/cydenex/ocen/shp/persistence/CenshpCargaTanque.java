package com.cydenex.ocen.shp.persistence;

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
 * It is the persistence object for the CENSHP_CARGA_TANQUE table.
 * Table {CENSHP_CARGA_TANQUE}
 */
public class CenshpCargaTanque {

  // CENSHP_CARGA_TANQUE SQL statements
  private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_CARGA_TANQUE(ID_TANQUE,PRES_VAPOR,"+
                             "F_AD,MEDIA_TEMP_VAPOR,MEDIA_TEMP_LIQUIDO,MEDIA_NIVEL,DENSIDAD_C,CONTRACCION_C,"+
                             "ASIENTO_C,ESCORA_C,NIVEL_CORREGIDO,VOLUMEN,CONTRACCION_SELFSUP_C,VOLUMEN_FINAL,"+
                             "COD_USUARIO_ACT,FEC_HOR_ACT,FEC_HOR_CREACION,PROGRAMA_ACT,DIF_VOLUMEN_AD,"+
                             "ID_CARGA_TANQUE,ID_CARGA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"+
                             "?,?,?)";
  private static final String SQL_DELETE = "DELETE FROM CENSHP_CARGA_TANQUE WHERE ID_CARGA_TANQUE=? AND "+
                             "OPTIMIST_LOCK=?";
  private static final String SQL_READ = "SELECT * FROM CENSHP_CARGA_TANQUE WHERE "+
                             "ID_CARGA_TANQUE=?";
  
  // CENSHP_CARGA_TANQUE attributes
  private long idTanque;
  private boolean idTanqueNull = true;
  private boolean idTanqueModified = false;
  private double presVapor;
  private boolean presVaporNull = true;
  private boolean presVaporModified = false;
  private String fAd;
  private boolean fAdNull = true;
  private boolean fAdModified = false;
  private double mediaTempVapor;
  private boolean mediaTempVaporNull = true;
  private boolean mediaTempVaporModified = false;
  private double mediaTempLiquido;
  private boolean mediaTempLiquidoNull = true;
  private boolean mediaTempLiquidoModified = false;
  private double mediaNivel;
  private boolean mediaNivelNull = true;
  private boolean mediaNivelModified = false;
  private double densidadC;
  private boolean densidadCNull = true;
  private boolean densidadCModified = false;
  private double contraccionC;
  private boolean contraccionCNull = true;
  private boolean contraccionCModified = false;
  private double asientoC;
  private boolean asientoCNull = true;
  private boolean asientoCModified = false;
  private double escoraC;
  private boolean escoraCNull = true;
  private boolean escoraCModified = false;
  private double nivelCorregido;
  private boolean nivelCorregidoNull = true;
  private boolean nivelCorregidoModified = false;
  private double volumen;
  private boolean volumenNull = true;
  private boolean volumenModified = false;
  private double contraccionSelfsupC;
  private boolean contraccionSelfsupCNull = true;
  private boolean contraccionSelfsupCModified = false;
  private double volumenFinal;
  private boolean volumenFinalNull = true;
  private boolean volumenFinalModified = false;
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;
  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  private Date fecHorCreacion;
  private boolean fecHorCreacionNull = true;
  private boolean fecHorCreacionModified = false;
  private String programaAct;
  private boolean programaActNull = true;
  private boolean programaActModified = false;
  private double difVolumenAd;
  private boolean difVolumenAdNull = true;
  private boolean difVolumenAdModified = false;
  private long idCargaTanque;
  private boolean idCargaTanqueNull = true;
  private boolean idCargaTanqueModified = false;
  private long idCarga;
  private boolean idCargaNull = true;
  private boolean idCargaModified = false;

  /**
   * Get the IdTanque column value.
   * @return The IdTanque column value.
   */
  public long getIdTanque() {
    return idTanque;
  }

  /**
   * Set the IdTanque column value.
   * @param _idTanque The IdTanque column value.
   */
  public void setIdTanque(long _idTanque) {
    this.idTanque = _idTanque;
    idTanqueModified = true;
    idTanqueNull = false;
  }

  /**
   * Set the IdTanque column value to null.
   */
  public void setNullIdTanque() {
    this.idTanque = 0L;
    idTanqueModified = true;
    idTanqueNull = true;
  }

  /**
   * Get the IdTanque column sumatory.
   * @param _connection A live connection.
   * @param _where Criteria for the sumatory.
   * @return The sumatory of the column.
   * @throws SQLException
   */
  public static double sumIdTanque(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_TANQUE");
  }

  /**
   * Check if the IdTanque column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullIdTanque() {
    return idTanqueNull;
  }

  /**
   * Get the PresVapor column value.
   * @return The PresVapor column value.
   */
  public double getPresVapor() {
    return presVapor;
  }

  /**
   * Set the PresVapor column value.
   * @param _presVapor The PresVapor column value.
   */
  public void setPresVapor(double _presVapor) {
    this.presVapor = _presVapor;
    presVaporModified = true;
    presVaporNull = false;
  }

  /**
   * Set the PresVapor column value to null.
   */
  public void setNullPresVapor() {
    this.presVapor = 0.0;
    presVaporModified = true;
    presVaporNull = true;
  }

  /**
   * Get the PresVapor column sumatory.
   * @param _connection A live connection.
   * @param _where Criteria for the sumatory.
   * @return The sumatory of the column.
   * @throws SQLException
   */
  public static double sumPresVapor(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "PRES_VAPOR");
  }

  /**
   * Check if the PresVapor column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullPresVapor() {
    return presVaporNull;
  }

  /**
   * Get the FAd column value.
   * @return The FAd column value.
   */
  public String getFAd() {
    if (fAd == null) {
      return "";
    }
    if (fAd.equals("null")) {
      return "";
    }
    return fAd;
  }

  /**
   * Set the FAd column value.
   * @param _fAd The FAd column value.
   */
  public void setFAd(String _fAd) {
    this.fAd = _fAd;
    fAdModified = true;
    fAdNull = (fAd == null);
  }

  /**
   * Set the FAd column value to null.
   */
  public void setNullFAd() {
    this.fAd = null;
    fAdModified = true;
    fAdNull = true;
  }

  /**
   * Check if the FAd column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullFAd() {
    return fAdNull;
  }

  /**
   * Get the MediaTempVapor column value.
   * @return The MediaTempVapor column value.
   */
  public double getMediaTempVapor() {
    return mediaTempVapor;
  }

  /**
   * Set the MediaTempVapor column value.
   * @param _mediaTempVapor The MediaTempVapor column value.
   */
  public void setMediaTempVapor(double _mediaTempVapor) {
    this.mediaTempVapor = _mediaTempVapor;
    mediaTempVaporModified = true;
    mediaTempVaporNull = false;
  }

  /**
   * Set the MediaTempVapor column value to null.
   */
  public void setNullMediaTempVapor() {
    this.mediaTempVapor = 0.0;
    mediaTempVaporModified = true;
    mediaTempVaporNull = true;
  }

  /**
   * Get the MediaTempVapor column sumatory.
   * @param _connection A live connection.
   * @param _where Criteria for the sumatory.
   * @return The sumatory of the column.
   * @throws SQLException
   */
  public static double sumMediaTempVapor(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "MEDIA_TEMP_VAPOR");
  }

  /**
   * Check if the MediaTempVapor column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullMediaTempVapor() {
    return mediaTempVaporNull;
  }

  /**
   * Get the MediaTempLiquido column value.
   * @return The MediaTempLiquido column value.
   */
  public double getMediaTempLiquido() {
    return mediaTempLiquido;
  }

  /**
   * Set the MediaTempLiquido column value.
   * @param _mediaTempLiquido The MediaTempLiquido column value.
   */
  public void setMediaTempLiquido(double _mediaTempLiquido) {
    this.mediaTempLiquido = _mediaTempLiquido;
    mediaTempLiquidoModified = true;
    mediaTempLiquidoNull = false;
  }

  /**
   * Set the MediaTempLiquido column value to null.
   */
  public void setNullMediaTempLiquido() {
    this.mediaTempLiquido = 0.0;
    mediaTempLiquidoModified = true;
    mediaTempLiquidoNull = true;
  }

  /**
   * Get the MediaTempLiquido column sumatory.
   * @param _connection A live connection.
   * @param _where Criteria for the sumatory.
   * @return The sumatory of the column.
   * @throws SQLException
   */
  public static double sumMediaTempLiquido(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "MEDIA_TEMP_LIQUIDO");
  }

  /**
   * Check if the MediaTempLiquido column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullMediaTempLiquido() {
    return mediaTempLiquidoNull;
  }

  /**
   * Get the MediaNivel column value.
   * @return The MediaNivel column value.
   */
  public double getMediaNivel() {
    return mediaNivel;
  }

  /**
   * Set the MediaNivel column value.
   * @param _mediaNivel The MediaNivel column value.
   */
  public void setMediaNivel(double _mediaNivel) {
    this.mediaNivel = _mediaNivel;
    mediaNivelModified = true;
    mediaNivelNull = false;
  }

  /**
   * Set the MediaNivel column value to null.
   */
  public void setNullMediaNivel() {
    this.mediaNivel = 0.0;
    mediaNivelModified = true;
    mediaNivelNull = true;
  }

  /**
   * Get the MediaNivel column sumatory.
   * @param _connection A live connection.
   * @param _where Criteria for the sumatory.
   * @return The sumatory of the column.
   * @throws SQLException
   */
  public static double sumMediaNivel(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "MEDIA_NIVEL");
  }

  /**
   * Check if the MediaNivel column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullMediaNivel() {
    return mediaNivelNull;
  }

  /**
   * Get the DensidadC column value.
   * @return The DensidadC column value.
   */
  public double getDensidadC() {
    return densidadC;
  }

  /**
   * Set the DensidadC column value.
   * @param _densidadC The DensidadC column value.
   */
  public void setDensidadC(double _densidadC) {
    this.densidadC = _densidadC;
    densidadCModified = true;
    densidadCNull = false;
  }

  /**
   * Set the DensidadC column value to null.
   */
  public void setNullDensidadC() {
    this.densidadC = 0.0;
    densidadCModified = true;
    densidadCNull = true;
  }

  /**
   * Get the DensidadC column sumatory.
   * @param _connection A live connection.
   * @param _where Criteria for the sumatory.
   * @return The sumatory of the column.
   * @throws SQLException
   */
  public static double sumDensidadC(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "DENSIDAD_C");
  }

  /**
   * Check if the DensidadC column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullDensidadC() {
    return densidadCNull;
  }

  /**
   * Get the ContraccionC column value.
   * @return The ContraccionC column value.
   */
  public double getContraccionC() {
    return contraccionC;
  }

  /**
   * Set the ContraccionC column value.
   * @param _contraccionC The ContraccionC column value.
   */
  public void setContraccionC(double _contraccionC) {
    this.contraccionC = _contraccionC;
    contraccionCModified = true;
    contraccionCNull = false;
  }

  /**
   * Set the ContraccionC column value to null.
   */
  public void setNullContraccionC() {
    this.contraccionC = 0.0;
    contraccionCModified = true;
    contraccionCNull = true;
  }

  /**
   * Get the ContraccionC column sumatory.
   * @param _connection A live connection.
   * @param _where Criteria for the sumatory.
   * @return The sumatory of the column.
   * @throws SQLException
   */
  public static double sumContraccionC(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "CONTRACCION_C");
  }

  /**
   * Check if the ContraccionC column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullContraccionC() {
    return contraccionCNull;
  }

  /**
   * Get the AsientoC column value.
   * @return The AsientoC column value.
   */
  public double getAsientoC() {
    return asientoC;
  }

  /**
   * Set the AsientoC column value.
   * @param _asientoC The AsientoC column value.
   */
  public void setAsientoC(double _asientoC) {
    this.asientoC = _asientoC;
    asientoCModified = true;
    asientoCNull = false;
  }

  /**
   * Set the AsientoC column value to null.
   */
  public void setNullAsientoC() {
    this.asientoC = 0.0;
    asientoCModified = true;
    asientoCNull = true;
  }

  /**
   * Get the AsientoC column sumatory.
   * @param _connection A live connection.
   * @param _where Criteria for the sumatory.
   * @return The sumatory of the column.
   * @throws SQLException
   */
  public static double sumAsientoC(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ASIENTO_C");
  }

  /**
   * Check if the AsientoC column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullAsientoC() {
    return asientoCNull;
  }

  /**
   * Get the EscoraC column value.
   * @return The EscoraC column value.
   */
  public double getEscoraC() {
    return escoraC;
  }

  /**
   * Set the EscoraC column value.
   * @param _escoraC The EscoraC column value.
   */
  public void setEscoraC(double _escoraC) {
    this.escoraC = _escoraC;
    escoraCModified = true;
    escoraCNull = false;
  }

  /**
   * Set the EscoraC column value to null.
   */
  public void setNullEscoraC() {
    this.escoraC = 0.0;
    escoraCModified = true;
    escoraCNull = true;
  }

  /**
   * Get the EscoraC column sumatory.
   * @param _connection A live connection.
   * @param _where Criteria for the sumatory.
   * @return The sumatory of the column.
   * @throws SQLException
   */
  public static double sumEscoraC(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ESCORA_C");
  }

  /**
   * Check if the EscoraC column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullEscoraC() {
    return escoraCNull;
  }

  /**
   * Get the NivelCorregido column value.
   * @return The NivelCorregido column value.
   */
  public double getNivelCorregido() {
    return nivelCorregido;
  }

  /**
   * Set the NivelCorregido column value.
   * @param _nivelCorregido The NivelCorregido column value.
   */
  public void setNivelCorregido(double _nivelCorregido) {
    this.nivelCorregido = _nivelCorregido;
    nivelCorregidoModified = true;
    nivelCorregidoNull = false;
  }

  /**
   * Set the NivelCorregido column value to null.
   */
  public void setNullNivelCorregido() {
    this.nivelCorregido = 0.0;
    nivelCorregidoModified = true;
    nivelCorregidoNull = true;
  }

  /**
   * Get the NivelCorregido column sumatory.
   * @param _connection A live connection.
   * @param _where Criteria for the sumatory.
   * @return The sumatory of the column.
   * @throws SQLException
   */
  public static double sumNivelCorregido(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "NIVEL_CORREGIDO");
  }

  /**
   * Check if the NivelCorregido column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullNivelCorregido() {
    return nivelCorregidoNull;
  }

  /**
   * Get the Volumen column value.
   * @return The Volumen column value.
   */
  public double getVolumen() {
    return volumen;
  }

  /**
   * Set the Volumen column value.
   * @param _volumen The Volumen column value.
   */
  public void setVolumen(double _volumen) {
    this.volumen = _volumen;
    volumenModified = true;
    volumenNull = false;
  }

  /**
   * Set the Volumen column value to null.
   */
  public void setNullVolumen() {
    this.volumen = 0.0;
    volumenModified = true;
    volumenNull = true;
  }

  /**
   * Get the Volumen column sumatory.
   * @param _connection A live connection.
   * @param _where Criteria for the sumatory.
   * @return The sumatory of the column.
   * @throws SQLException
   */
  public static double sumVolumen(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "VOLUMEN");
  }

  /**
   * Check if the Volumen column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullVolumen() {
    return volumenNull;
  }

  /**
   * Get the ContraccionSelfsupC column value.
   * @return The ContraccionSelfsupC column value.
   */
  public double getContraccionSelfsupC() {
    return contraccionSelfsupC;
  }

  /**
   * Set the ContraccionSelfsupC column value.
   * @param _contraccionSelfsupC The ContraccionSelfsupC column value.
   */
  public void setContraccionSelfsupC(double _contraccionSelfsupC) {
    this.contraccionSelfsupC = _contraccionSelfsupC;
    contraccionSelfsupCModified = true;
    contraccionSelfsupCNull = false;
  }

  /**
   * Set the ContraccionSelfsupC column value to null.
   */
  public void setNullContraccionSelfsupC() {
    this.contraccionSelfsupC = 0.0;
    contraccionSelfsupCModified = true;
    contraccionSelfsupCNull = true;
  }

  /**
   * Get the ContraccionSelfsupC column sumatory.
   * @param _connection A live connection.
   * @param _where Criteria for the sumatory.
   * @return The sumatory of the column.
   * @throws SQLException
   */
  public static double sumContraccionSelfsupC(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "CONTRACCION_SELFSUP_C");
  }

  /**
   * Check if the ContraccionSelfsupC column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullContraccionSelfsupC() {
    return contraccionSelfsupCNull;
  }

  /**
   * Get the VolumenFinal column value.
   * @return The VolumenFinal column value.
   */
  public double getVolumenFinal() {
    return volumenFinal;
  }

  /**
   * Set the VolumenFinal column value.
   * @param _volumenFinal The VolumenFinal column value.
   */
  public void setVolumenFinal(double _volumenFinal) {
    this.volumenFinal = _volumenFinal;
    volumenFinalModified = true;
    volumenFinalNull = false;
  }

  /**
   * Set the VolumenFinal column value to null.
   */
  public void setNullVolumenFinal() {
    this.volumenFinal = 0.0;
    volumenFinalModified = true;
    volumenFinalNull = true;
  }

  /**
   * Get the VolumenFinal column sumatory.
   * @param _connection A live connection.
   * @param _where Criteria for the sumatory.
   * @return The sumatory of the column.
   * @throws SQLException
   */
  public static double sumVolumenFinal(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "VOLUMEN_FINAL");
  }

  /**
   * Check if the VolumenFinal column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullVolumenFinal() {
    return volumenFinalNull;
  }

  /**
   * Get the OptimistLock column value.
   * @return The OptimistLock column value.
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Set the OptimistLock column value.
   * @param _optimistLock The OptimistLock column value.
   */
  public void setOptimistLock(long _optimistLock) {
    this.optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * Set the OptimistLock column value to null.
   */
  public void setNullOptimistLock() {
    this.optimistLock = 0L;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * Get the OptimistLock column sumatory.
   * @param _connection A live connection.
   * @param _where Criteria for the sumatory.
   * @return The sumatory of the column.
   * @throws SQLException
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  /**
   * Check if the OptimistLock column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  /**
   * Get the CodUsuarioAct column value.
   * @return The CodUsuarioAct column value.
   */
  public String getCodUsuarioAct() {
    if (codUsuarioAct == null) {
      return "";
    }
    if (codUsuarioAct.equals("null")) {
      return "";
    }
    return codUsuarioAct;
  }

  /**
   * Set the CodUsuarioAct column value.
   * @param _codUsuarioAct The CodUsuarioAct column value.
   */
  public void setCodUsuarioAct(String _codUsuarioAct) {
    this.codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = (codUsuarioAct == null);
  }

  /**
   * Set the CodUsuarioAct column value to null.
   */
  public void setNullCodUsuarioAct() {
    this.codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  /**
   * Check if the CodUsuarioAct column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
  }

  /**
   * Get the FecHorAct column value.
   * @return The FecHorAct column value.
   */
  public Date getFecHorAct() {
    return fecHorAct;
  }

  /**
   * Set the FecHorAct column value.
   * @param _fecHorAct The FecHorAct column value.
   */
  public void setFecHorAct(Date _fecHorAct) {
    this.fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }

  /**
   * Set the FecHorAct column value. In this method the time is not stripped.
   * @param _fecHorAct The FecHorAct column value.
   */
  public void setFecHorActExtended(Date _fecHorAct) {
    this.fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }

  /**
   * Set the FecHorAct column value to null.
   */
  public void setNullFecHorAct() {
    this.fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  /**
   * Check if the FecHorAct column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }

  /**
   * Get the FecHorCreacion column value.
   * @return The FecHorCreacion column value.
   */
  public Date getFecHorCreacion() {
    return fecHorCreacion;
  }

  /**
   * Set the FecHorCreacion column value.
   * @param _fecHorCreacion The FecHorCreacion column value.
   */
  public void setFecHorCreacion(Date _fecHorCreacion) {
    this.fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
    fecHorCreacionModified = true;
    fecHorCreacionNull = (fecHorCreacion == null);
  }

  /**
   * Set the FecHorCreacion column value. In this method the time is not stripped.
   * @param _fecHorCreacion The FecHorCreacion column value.
   */
  public void setFecHorCreacionExtended(Date _fecHorCreacion) {
    this.fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true;
    fecHorCreacionNull = (fecHorCreacion == null);
  }

  /**
   * Set the FecHorCreacion column value to null.
   */
  public void setNullFecHorCreacion() {
    this.fecHorCreacion = null;
    fecHorCreacionModified = true;
    fecHorCreacionNull = true;
  }

  /**
   * Check if the FecHorCreacion column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullFecHorCreacion() {
    return fecHorCreacionNull;
  }

  /**
   * Get the ProgramaAct column value.
   * @return The ProgramaAct column value.
   */
  public String getProgramaAct() {
    if (programaAct == null) {
      return "";
    }
    if (programaAct.equals("null")) {
      return "";
    }
    return programaAct;
  }

  /**
   * Set the ProgramaAct column value.
   * @param _programaAct The ProgramaAct column value.
   */
  public void setProgramaAct(String _programaAct) {
    this.programaAct = _programaAct;
    programaActModified = true;
    programaActNull = (programaAct == null);
  }

  /**
   * Set the ProgramaAct column value to null.
   */
  public void setNullProgramaAct() {
    this.programaAct = null;
    programaActModified = true;
    programaActNull = true;
  }

  /**
   * Check if the ProgramaAct column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullProgramaAct() {
    return programaActNull;
  }

  /**
   * Get the DifVolumenAd column value.
   * @return The DifVolumenAd column value.
   */
  public double getDifVolumenAd() {
    return difVolumenAd;
  }

  /**
   * Set the DifVolumenAd column value.
   * @param _difVolumenAd The DifVolumenAd column value.
   */
  public void setDifVolumenAd(double _difVolumenAd) {
    this.difVolumenAd = _difVolumenAd;
    difVolumenAdModified = true;
    difVolumenAdNull = false;
  }

  /**
   * Set the DifVolumenAd column value to null.
   */
  public void setNullDifVolumenAd() {
    this.difVolumenAd = 0.0;
    difVolumenAdModified = true;
    difVolumenAdNull = true;
  }

  /**
   * Get the DifVolumenAd column sumatory.
   * @param _connection A live connection.
   * @param _where Criteria for the sumatory.
   * @return The sumatory of the column.
   * @throws SQLException
   */
  public static double sumDifVolumenAd(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "DIF_VOLUMEN_AD");
  }

  /**
   * Check if the DifVolumenAd column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullDifVolumenAd() {
    return difVolumenAdNull;
  }

  /**
   * Get the IdCargaTanque column value.
   * @return The IdCargaTanque column value.
   */
  public long getIdCargaTanque() {
    return idCargaTanque;
  }

  /**
   * Set the IdCargaTanque column value.
   * @param _idCargaTanque The IdCargaTanque column value.
   */
  public void setIdCargaTanque(long _idCargaTanque) {
    this.idCargaTanque = _idCargaTanque;
    idCargaTanqueModified = true;
    idCargaTanqueNull = false;
  }

  /**
   * Set the IdCargaTanque column value to null.
   */
  public void setNullIdCargaTanque() {
    this.idCargaTanque = 0L;
    idCargaTanqueModified = true;
    idCargaTanqueNull = true;
  }

  /**
   * Get the IdCargaTanque column sumatory.
   * @param _connection A live connection.
   * @param _where Criteria for the sumatory.
   * @return The sumatory of the column.
   * @throws SQLException
   */
  public static double sumIdCargaTanque(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_CARGA_TANQUE");
  }

  /**
   * Check if the IdCargaTanque column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullIdCargaTanque() {
    return idCargaTanqueNull;
  }

  /**
   * Get the IdCarga column value.
   * @return The IdCarga column value.
   */
  public long getIdCarga() {
    return idCarga;
  }

  /**
   * Set the IdCarga column value.
   * @param _idCarga The IdCarga column value.
   */
  public void setIdCarga(long _idCarga) {
    this.idCarga = _idCarga;
    idCargaModified = true;
    idCargaNull = false;
  }

  /**
   * Set the IdCarga column value to null.
   */
  public void setNullIdCarga() {
    this.idCarga = 0L;
    idCargaModified = true;
    idCargaNull = true;
  }

  /**
   * Get the IdCarga column sumatory.
   * @param _connection A live connection.
   * @param _where Criteria for the sumatory.
   * @return The sumatory of the column.
   * @throws SQLException
   */
  public static double sumIdCarga(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_CARGA");
  }

  /**
   * Check if the IdCarga column is null.
   * @return true if the column was not read or is really null.
   */
  public boolean isNullIdCarga() {
    return idCargaNull;
  }

  /**
   * Gets a copy of the original row.
   * @return A copy of this object.
   */
  public CenshpCargaTanque copy() {
    CenshpCargaTanque newObj = new CenshpCargaTanque();
    if (idTanqueNull) {
      newObj.setNullIdTanque();
    } else {
      newObj.setIdTanque(getIdTanque());
    }
    if (presVaporNull) {
      newObj.setNullPresVapor();
    } else {
      newObj.setPresVapor(getPresVapor());
    }
    if (fAdNull) {
      newObj.setNullFAd();
    } else {
      newObj.setFAd(getFAd());
    }
    if (mediaTempVaporNull) {
      newObj.setNullMediaTempVapor();
    } else {
      newObj.setMediaTempVapor(getMediaTempVapor());
    }
    if (mediaTempLiquidoNull) {
      newObj.setNullMediaTempLiquido();
    } else {
      newObj.setMediaTempLiquido(getMediaTempLiquido());
    }
    if (mediaNivelNull) {
      newObj.setNullMediaNivel();
    } else {
      newObj.setMediaNivel(getMediaNivel());
    }
    if (densidadCNull) {
      newObj.setNullDensidadC();
    } else {
      newObj.setDensidadC(getDensidadC());
    }
    if (contraccionCNull) {
      newObj.setNullContraccionC();
    } else {
      newObj.setContraccionC(getContraccionC());
    }
    if (asientoCNull) {
      newObj.setNullAsientoC();
    } else {
      newObj.setAsientoC(getAsientoC());
    }
    if (escoraCNull) {
      newObj.setNullEscoraC();
    } else {
      newObj.setEscoraC(getEscoraC());
    }
    if (nivelCorregidoNull) {
      newObj.setNullNivelCorregido();
    } else {
      newObj.setNivelCorregido(getNivelCorregido());
    }
    if (volumenNull) {
      newObj.setNullVolumen();
    } else {
      newObj.setVolumen(getVolumen());
    }
    if (contraccionSelfsupCNull) {
      newObj.setNullContraccionSelfsupC();
    } else {
      newObj.setContraccionSelfsupC(getContraccionSelfsupC());
    }
    if (volumenFinalNull) {
      newObj.setNullVolumenFinal();
    } else {
      newObj.setVolumenFinal(getVolumenFinal());
    }
    if (optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }
    if (codUsuarioActNull) {
      newObj.setNullCodUsuarioAct();
    } else {
      newObj.setCodUsuarioAct(getCodUsuarioAct());
    }
    if (fecHorActNull) {
      newObj.setNullFecHorAct();
    } else {
      newObj.setFecHorAct(getFecHorAct());
    }
    if (fecHorCreacionNull) {
      newObj.setNullFecHorCreacion();
    } else {
      newObj.setFecHorCreacionExtended(getFecHorCreacion());
    }
    if (programaActNull) {
      newObj.setNullProgramaAct();
    } else {
      newObj.setProgramaAct(getProgramaAct());
    }
    if (difVolumenAdNull) {
      newObj.setNullDifVolumenAd();
    } else {
      newObj.setDifVolumenAd(getDifVolumenAd());
    }
    if (idCargaTanqueNull) {
      newObj.setNullIdCargaTanque();
    } else {
      newObj.setIdCargaTanque(getIdCargaTanque());
    }
    if (idCargaNull) {
      newObj.setNullIdCarga();
    } else {
      newObj.setIdCarga(getIdCarga());
    }
    return newObj;
  }

  /**
   * Reset all the modified flags.
   */
  protected void resetModifiedFlags() {
    idTanqueModified = false;
    presVaporModified = false;
    fAdModified = false;
    mediaTempVaporModified = false;
    mediaTempLiquidoModified = false;
    mediaNivelModified = false;
    densidadCModified = false;
    contraccionCModified = false;
    asientoCModified = false;
    escoraCModified = false;
    nivelCorregidoModified = false;
    volumenModified = false;
    contraccionSelfsupCModified = false;
    volumenFinalModified = false;
    optimistLockModified = false;
    codUsuarioActModified = false;
    fecHorActModified = false;
    fecHorCreacionModified = false;
    programaActModified = false;
    difVolumenAdModified = false;
    idCargaTanqueModified = false;
    idCargaModified = false;
  }

  /**
   * Set all the modified flags.
   */
  protected void setModifiedFlags() {
    idTanqueModified = true;
    presVaporModified = true;
    fAdModified = true;
    mediaTempVaporModified = true;
    mediaTempLiquidoModified = true;
    mediaNivelModified = true;
    densidadCModified = true;
    contraccionCModified = true;
    asientoCModified = true;
    escoraCModified = true;
    nivelCorregidoModified = true;
    volumenModified = true;
    contraccionSelfsupCModified = true;
    volumenFinalModified = true;
    optimistLockModified = true;
    codUsuarioActModified = true;
    fecHorActModified = true;
    fecHorCreacionModified = true;
    programaActModified = true;
    difVolumenAdModified = true;
    idCargaTanqueModified = true;
    idCargaModified = true;
  }

  /**
   * Insert this object into the database.
   * @param _connection A live connection with auto-commit set to off.
   * @return True if the object was successfully inserted.
   * @throws SQLException
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns = new StringBuffer(334);
    StringBuffer strValues = new StringBuffer(66);
    char cFirstTime = ' ';
    if (!fecHorActModified) {
      setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
    }
    if (idTanqueModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_TANQUE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (presVaporModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("PRES_VAPOR");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fAdModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("F_AD");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (mediaTempVaporModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("MEDIA_TEMP_VAPOR");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (mediaTempLiquidoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("MEDIA_TEMP_LIQUIDO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (mediaNivelModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("MEDIA_NIVEL");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (densidadCModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("DENSIDAD_C");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (contraccionCModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("CONTRACCION_C");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (asientoCModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ASIENTO_C");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (escoraCModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ESCORA_C");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (nivelCorregidoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("NIVEL_CORREGIDO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (volumenModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("VOLUMEN");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (contraccionSelfsupCModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("CONTRACCION_SELFSUP_C");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (volumenFinalModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("VOLUMEN_FINAL");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codUsuarioActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorCreacionModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("FEC_HOR_CREACION");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (programaActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("PROGRAMA_ACT");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (difVolumenAdModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("DIF_VOLUMEN_AD");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idCargaTanqueModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_CARGA_TANQUE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idCargaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_CARGA");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    strColumns.append(cFirstTime);
    strColumns.append('\"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('\"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
    StringBuffer strSentence = new StringBuffer(43 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENSHP_CARGA_TANQUE(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      if (idTanqueModified) {
        if (idTanqueNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idTanque);
        }
        iIndex++;
      }
      if (presVaporModified) {
        if (presVaporNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, presVapor);
        }
        iIndex++;
      }
      if (fAdModified) {
        if (fAdNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, fAd);
        }
        iIndex++;
      }
      if (mediaTempVaporModified) {
        if (mediaTempVaporNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, mediaTempVapor);
        }
        iIndex++;
      }
      if (mediaTempLiquidoModified) {
        if (mediaTempLiquidoNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, mediaTempLiquido);
        }
        iIndex++;
      }
      if (mediaNivelModified) {
        if (mediaNivelNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, mediaNivel);
        }
        iIndex++;
      }
      if (densidadCModified) {
        if (densidadCNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, densidadC);
        }
        iIndex++;
      }
      if (contraccionCModified) {
        if (contraccionCNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, contraccionC);
        }
        iIndex++;
      }
      if (asientoCModified) {
        if (asientoCNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, asientoC);
        }
        iIndex++;
      }
      if (escoraCModified) {
        if (escoraCNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, escoraC);
        }
        iIndex++;
      }
      if (nivelCorregidoModified) {
        if (nivelCorregidoNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, nivelCorregido);
        }
        iIndex++;
      }
      if (volumenModified) {
        if (volumenNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, volumen);
        }
        iIndex++;
      }
      if (contraccionSelfsupCModified) {
        if (contraccionSelfsupCNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, contraccionSelfsupC);
        }
        iIndex++;
      }
      if (volumenFinalModified) {
        if (volumenFinalNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, volumenFinal);
        }
        iIndex++;
      }
      if (codUsuarioActModified) {
        if (codUsuarioActNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, codUsuarioAct);
        }
        iIndex++;
      }
      if (fecHorActModified) {
        if (fecHorActNull) {
          ps.setNull(iIndex, Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }
      if (fecHorCreacionModified) {
        if (fecHorCreacionNull) {
          ps.setNull(iIndex, Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
        }
        iIndex++;
      }
      if (programaActModified) {
        if (programaActNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, programaAct);
        }
        iIndex++;
      }
      if (difVolumenAdModified) {
        if (difVolumenAdNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, difVolumenAd);
        }
        iIndex++;
      }
      if (idCargaTanqueModified) {
        if (idCargaTanqueNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idCargaTanque);
        }
        iIndex++;
      }
      if (idCargaModified) {
        if (idCargaNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idCarga);
        }
        iIndex++;
      }
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Insert all fields into the database, even if they were not set
   * at first.
   * @param _connection A live connection with auto-commit set to off.
   * @return True if the object was successfully inserted.
   * @throws SQLException
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (idTanqueNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idTanque);
      }
      iIndex++;
      if (presVaporNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, presVapor);
      }
      iIndex++;
      if (fAdNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, fAd);
      }
      iIndex++;
      if (mediaTempVaporNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, mediaTempVapor);
      }
      iIndex++;
      if (mediaTempLiquidoNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, mediaTempLiquido);
      }
      iIndex++;
      if (mediaNivelNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, mediaNivel);
      }
      iIndex++;
      if (densidadCNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, densidadC);
      }
      iIndex++;
      if (contraccionCNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, contraccionC);
      }
      iIndex++;
      if (asientoCNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, asientoC);
      }
      iIndex++;
      if (escoraCNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, escoraC);
      }
      iIndex++;
      if (nivelCorregidoNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, nivelCorregido);
      }
      iIndex++;
      if (volumenNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, volumen);
      }
      iIndex++;
      if (contraccionSelfsupCNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, contraccionSelfsupC);
      }
      iIndex++;
      if (volumenFinalNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, volumenFinal);
      }
      iIndex++;
      if (codUsuarioActNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, codUsuarioAct);
      }
      iIndex++;
      if (fecHorActNull) {
        ps.setNull(iIndex, Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
      if (fecHorCreacionNull) {
        ps.setNull(iIndex, Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
      }
      iIndex++;
      if (programaActNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, programaAct);
      }
      iIndex++;
      if (difVolumenAdNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, difVolumenAd);
      }
      iIndex++;
      if (idCargaTanqueNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idCargaTanque);
      }
      iIndex++;
      if (idCargaNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idCarga);
      }
      iIndex++;
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Update changes back to the database.
   * @param _connection A live connection with auto-commit set to off.
   * @return True if the object was successfully updated.
   * @throws SQLException
   * @throws GcgcCorruptedRegisterException
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(378);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1L;
    if (!fecHorActModified) {
      setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
    }
    if (idTanqueModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_TANQUE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (presVaporModified) {
      strSet.append(cFirstTime);
      strSet.append("PRES_VAPOR");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fAdModified) {
      strSet.append(cFirstTime);
      strSet.append("F_AD");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (mediaTempVaporModified) {
      strSet.append(cFirstTime);
      strSet.append("MEDIA_TEMP_VAPOR");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (mediaTempLiquidoModified) {
      strSet.append(cFirstTime);
      strSet.append("MEDIA_TEMP_LIQUIDO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (mediaNivelModified) {
      strSet.append(cFirstTime);
      strSet.append("MEDIA_NIVEL");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (densidadCModified) {
      strSet.append(cFirstTime);
      strSet.append("DENSIDAD_C");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (contraccionCModified) {
      strSet.append(cFirstTime);
      strSet.append("CONTRACCION_C");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (asientoCModified) {
      strSet.append(cFirstTime);
      strSet.append("ASIENTO_C");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (escoraCModified) {
      strSet.append(cFirstTime);
      strSet.append("ESCORA_C");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (nivelCorregidoModified) {
      strSet.append(cFirstTime);
      strSet.append("NIVEL_CORREGIDO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (volumenModified) {
      strSet.append(cFirstTime);
      strSet.append("VOLUMEN");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (contraccionSelfsupCModified) {
      strSet.append(cFirstTime);
      strSet.append("CONTRACCION_SELFSUP_C");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (volumenFinalModified) {
      strSet.append(cFirstTime);
      strSet.append("VOLUMEN_FINAL");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codUsuarioActModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecHorActModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecHorCreacionModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_CREACION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (programaActModified) {
      strSet.append(cFirstTime);
      strSet.append("PROGRAMA_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (difVolumenAdModified) {
      strSet.append(cFirstTime);
      strSet.append("DIF_VOLUMEN_AD");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idCargaTanqueModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_CARGA_TANQUE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idCargaModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_CARGA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    if (hasColumnToUpdate) {
      StringBuffer strSentence2 = new StringBuffer(75 + strSet.length());
      strSentence2.append("UPDATE CENSHP_CARGA_TANQUE SET ");
      strSentence2.append(strSet);
      strSentence2.append(" WHERE ID_CARGA_TANQUE=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence2.toString());
        if (idTanqueModified) {
          if (idTanqueNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idTanque);
          }
          iIndex++;
        }
        if (presVaporModified) {
          if (presVaporNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, presVapor);
          }
          iIndex++;
        }
        if (fAdModified) {
          if (fAdNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, fAd);
          }
          iIndex++;
        }
        if (mediaTempVaporModified) {
          if (mediaTempVaporNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, mediaTempVapor);
          }
          iIndex++;
        }
        if (mediaTempLiquidoModified) {
          if (mediaTempLiquidoNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, mediaTempLiquido);
          }
          iIndex++;
        }
        if (mediaNivelModified) {
          if (mediaNivelNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, mediaNivel);
          }
          iIndex++;
        }
        if (densidadCModified) {
          if (densidadCNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, densidadC);
          }
          iIndex++;
        }
        if (contraccionCModified) {
          if (contraccionCNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, contraccionC);
          }
          iIndex++;
        }
        if (asientoCModified) {
          if (asientoCNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, asientoC);
          }
          iIndex++;
        }
        if (escoraCModified) {
          if (escoraCNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, escoraC);
          }
          iIndex++;
        }
        if (nivelCorregidoModified) {
          if (nivelCorregidoNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, nivelCorregido);
          }
          iIndex++;
        }
        if (volumenModified) {
          if (volumenNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, volumen);
          }
          iIndex++;
        }
        if (contraccionSelfsupCModified) {
          if (contraccionSelfsupCNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, contraccionSelfsupC);
          }
          iIndex++;
        }
        if (volumenFinalModified) {
          if (volumenFinalNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, volumenFinal);
          }
          iIndex++;
        }
        if (codUsuarioActModified) {
          if (codUsuarioActNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codUsuarioAct);
          }
          iIndex++;
        }
        if (fecHorActModified) {
          if (fecHorActNull) {
            psUpdate.setNull(iIndex, Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
          }
          iIndex++;
        }
        if (fecHorCreacionModified) {
          if (fecHorCreacionNull) {
            psUpdate.setNull(iIndex, Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
          }
          iIndex++;
        }
        if (programaActModified) {
          if (programaActNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, programaAct);
          }
          iIndex++;
        }
        if (difVolumenAdModified) {
          if (difVolumenAdNull) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, difVolumenAd);
          }
          iIndex++;
        }
        if (idCargaTanqueModified) {
          if (idCargaTanqueNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idCargaTanque);
          }
          iIndex++;
        }
        if (idCargaModified) {
          if (idCargaNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idCarga);
          }
          iIndex++;
        }
        if (optimistLock < 99L) {
          lNextOptimistLock = optimistLock + 1L;
        } else {
          lNextOptimistLock = 1L;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        psUpdate.setLong(iIndex, idCargaTanque);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException(
              "No rows updated in table CENSHP_CARGA_TANQUE");
        }
      } finally {
        if (psUpdate != null) {
          psUpdate.close();
        }
      }
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Delete this object from the database.
   * @param _connection A live connection with auto-commit set to off.
   * @return True if the object was successfully deleted.
   * @throws SQLException
   * @throws GcgcCorruptedRegisterException If the optimist locking fails.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idCargaTanque);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException(
            "No rows updated in table CENSHP_CARGA_TANQUE");
      }
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    setModifiedFlags();
    return true;
  }

  /**
   * Read an object from the database.
   * @param _connection A live connection with auto-commit set to off.
   * @throws SQLException
   */
  public static CenshpCargaTanque read(Connection _connection, long _idCargaTanque) throws SQLException {
    CenshpCargaTanque refCenshpCargaTanque = new CenshpCargaTanque();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idCargaTanque);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      refCenshpCargaTanque.loadResultSet(rs);
    } else {
      refCenshpCargaTanque = null;
    }
    ps.close();
    return refCenshpCargaTanque;
  }

  /**
   * Load the fields of this object from a ResultSet.
   * This method loads all the columns from the _rs record.
   * @param _rs The ResultSet pointing to the record to load.
   * @throws SQLException
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    idTanque = _rs.getLong("ID_TANQUE");
    idTanqueNull = _rs.wasNull();
    presVapor = _rs.getDouble("PRES_VAPOR");
    presVaporNull = _rs.wasNull();
    fAd = _rs.getString("F_AD");
    fAdNull = _rs.wasNull();
    mediaTempVapor = _rs.getDouble("MEDIA_TEMP_VAPOR");
    mediaTempVaporNull = _rs.wasNull();
    mediaTempLiquido = _rs.getDouble("MEDIA_TEMP_LIQUIDO");
    mediaTempLiquidoNull = _rs.wasNull();
    mediaNivel = _rs.getDouble("MEDIA_NIVEL");
    mediaNivelNull = _rs.wasNull();
    densidadC = _rs.getDouble("DENSIDAD_C");
    densidadCNull = _rs.wasNull();
    contraccionC = _rs.getDouble("CONTRACCION_C");
    contraccionCNull = _rs.wasNull();
    asientoC = _rs.getDouble("ASIENTO_C");
    asientoCNull = _rs.wasNull();
    escoraC = _rs.getDouble("ESCORA_C");
    escoraCNull = _rs.wasNull();
    nivelCorregido = _rs.getDouble("NIVEL_CORREGIDO");
    nivelCorregidoNull = _rs.wasNull();
    volumen = _rs.getDouble("VOLUMEN");
    volumenNull = _rs.wasNull();
    contraccionSelfsupC = _rs.getDouble("CONTRACCION_SELFSUP_C");
    contraccionSelfsupCNull = _rs.wasNull();
    volumenFinal = _rs.getDouble("VOLUMEN_FINAL");
    volumenFinalNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_ACT") != null) {
      fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    } else {
      fecHorAct = null;
    }
    fecHorActNull = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_CREACION") != null) {
      fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
    } else {
      fecHorCreacion = null;
    }
    fecHorCreacionNull = _rs.wasNull();
    programaAct = _rs.getString("PROGRAMA_ACT");
    programaActNull = _rs.wasNull();
    difVolumenAd = _rs.getDouble("DIF_VOLUMEN_AD");
    difVolumenAdNull = _rs.wasNull();
    idCargaTanque = _rs.getLong("ID_CARGA_TANQUE");
    idCargaTanqueNull = _rs.wasNull();
    idCarga = _rs.getLong("ID_CARGA");
    idCargaNull = _rs.wasNull();
    resetModifiedFlags();
  }

  /**
   * Search objects in the database that satisfy some criteria.
   * @param _connection A live connection with auto-commit set
   * to off.
   * @param _where The WHERE SQL clause or null/empty string.
   * @param _sort The SQL ORDER BY clause or null/empty string.
   * @return All the objects that satisfy the criteria.
   * @throws SQLException
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENSHP_CARGA_TANQUE ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query = query + "WHERE " + _where + " ";
    }
    if ((_sort != null) && (_sort.trim().length() > 0)) {
      query = query + " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenshpCargaTanquees = new Vector();
    while (ls_rs.next()) {
      CenshpCargaTanque myCenshpCargaTanque = new CenshpCargaTanque();
      myCenshpCargaTanque.loadResultSet(ls_rs);
      myCenshpCargaTanquees.addElement(myCenshpCargaTanque);
    }
    ls_rs.close();
    myStatement.close();
    return myCenshpCargaTanquees;
  }

  /**
   * Search objects in the database that satisfy some criteria.
   * @param _connection A live connection with auto-commit set
   * to off.
   * @param _where The WHERE SQL clause or null/empty string.
   * @param _sort The SQL ORDER BY clause or null/empty string.
   * @return An iterator over the objects that satisfy the criteria.
   * @throws SQLException
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENSHP_CARGA_TANQUE ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query = query + "WHERE " + _where + " ";
    }
    if ((_sort != null) && (_sort.trim().length() > 0)) {
      query = query + " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenshpCargaTanquees = new SQLIterator(ls_rs);
    return itCenshpCargaTanquees;
  }

  /**
   * Count the records of CenshpCargaTanque that satisfy a criteria.
   * @param _connection A live connection with auto-commit set
   * to off.
   * @param _where The criteria in normal SQL code.
   * @return The number of records that satisfy the criteria.
   * @throws SQLException
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_CARGA_TANQUE ";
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
   * Sumarize a column of CenshpCargaTanque.
   * @param _connection A live connection with auto-commit set
   * to off.
   * @param _where The criteria in normal SQL code.
   * @param _columnName The name of the column to sum, in text format.
   * @return The summatory of the column.
   * @throws SQLException
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_CARGA_TANQUE ";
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

  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_CARGA_TANQUE ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query = query + "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal) {
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      } else if (obj_result instanceof java.sql.Timestamp) {
        obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Assign a new unique ID to the IdCargaTanque primary key
   * column.
   * Call this method before inserting the object for the first time.
   * @param _connection A live connection with auto-commit set
   * to off.
   * @throws SQLException
   */
  public void newId(Connection _connection) throws SQLException {
    ResultSet rs = null;
    Statement st = null;
    try {
      st = _connection.createStatement();
      rs = st.executeQuery("SELECT CENSHP_SEQ_CARGA_TANQUE.NEXTVAL FROM DUAL");
      if (rs.next()) {
        setIdCargaTanque(rs.getLong(1));
      }
      rs.close();
    } finally {
      if (st != null) {
        st.close();
      }
    }
  }

  public void newId() throws SQLException {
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

  /**
   * This is the ResultSet based iterator of this object. It just iterates
   * over a ResultSet without storing whatsoever. It is designed to minimize
   * the impact of large datasets that do not fit in memory.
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
        CenshpCargaTanque myCenshpCargaTanque = new CenshpCargaTanque();
        myCenshpCargaTanque.loadResultSet(rs);
        ne = rs.next();
        return myCenshpCargaTanque;
      } else {
        throw new NoSuchElementException();
      }
    }

    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }

  } // Class CenshpCargaTanque.SQLIterator

}

package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class CenshpBuque {
  /**
   * Constant with the SQL sentence to be used in insertAll method.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_BUQUE(ID_INV_BUQUE,NOMBRE,FEC_HOR_ACT,COD_USUARIO_ACT,VOLUMEN,N_TANQUES,LIBRO,F_SELFSUPPORT,CLIENTE,FEC_ULTIMA_CERTIFICACION,COMENTARIOS,DIF_TEMP_MIN,FEC_HOR_CREACION,PROGRAMA_ACT,VOL_MIN_TANQUE,EMPRESA_CERTIFIC,TIPO_BUQUE,BANDERA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

  /**
   * Constant with the SQL sentence to be used in delete method.
   */
  private static final String SQL_DELETE = "DELETE FROM CENSHP_BUQUE WHERE ID_INV_BUQUE=? AND OPTIMIST_LOCK=?";

  /**
   * Constant with the SQL sentence to be used in read method.
   */
  private static final String SQL_READ = "SELECT * FROM CENSHP_BUQUE WHERE ID_INV_BUQUE=?";

  /**
   * Field that corresponds to ID_INV_BUQUE column.
   */
  private long idInvBuque;

  /**
   * Control boolean value of idInvBuque field. Indicates if the current value of this field is null.
   */
  private boolean idInvBuqueNull = true;

  /**
   * Control boolean value of idInvBuque field. Indicates if idInvBuque field was modified.
   */
  private boolean idInvBuqueModified = false;

  /**
   * Field that corresponds to NOMBRE column.
   */
  private String nombre;

  /**
   * Control boolean value of nombre field. Indicates if the current value of this field is null.
   */
  private boolean nombreNull = true;

  /**
   * Control boolean value of nombre field. Indicates if nombre field was modified.
   */
  private boolean nombreModified = false;

  /**
   * Field that corresponds to FEC_HOR_ACT column.
   */
  private Date fecHorAct;

  /**
   * Control boolean value of fecHorAct field. Indicates if the current value of this field is null.
   */
  private boolean fecHorActNull = true;

  /**
   * Control boolean value of fecHorAct field. Indicates if fecHorAct field was modified.
   */
  private boolean fecHorActModified = false;

  /**
   * Field that corresponds to COD_USUARIO_ACT column.
   */
  private String codUsuarioAct;

  /**
   * Control boolean value of codUsuarioAct field. Indicates if the current value of this field is null.
   */
  private boolean codUsuarioActNull = true;

  /**
   * Control boolean value of codUsuarioAct field. Indicates if codUsuarioAct field was modified.
   */
  private boolean codUsuarioActModified = false;

  /**
   * Field that corresponds to OPTIMIST_LOCK column.
   */
  private long optimistLock;

  /**
   * Control boolean value of optimistLock field. Indicates if the current value of this field is null.
   */
  private boolean optimistLockNull = true;

  /**
   * Control boolean value of optimistLock field. Indicates if optimistLock field was modified.
   */
  private boolean optimistLockModified = false;

  /**
   * Field that corresponds to VOLUMEN column.
   */
  private double volumen;

  /**
   * Control boolean value of volumen field. Indicates if the current value of this field is null.
   */
  private boolean volumenNull = true;

  /**
   * Control boolean value of volumen field. Indicates if volumen field was modified.
   */
  private boolean volumenModified = false;

  /**
   * Field that corresponds to N_TANQUES column.
   */
  private long nTanques;

  /**
   * Control boolean value of nTanques field. Indicates if the current value of this field is null.
   */
  private boolean nTanquesNull = true;

  /**
   * Control boolean value of nTanques field. Indicates if nTanques field was modified.
   */
  private boolean nTanquesModified = false;

  /**
   * Field that corresponds to LIBRO column.
   */
  private String libro;

  /**
   * Control boolean value of libro field. Indicates if the current value of this field is null.
   */
  private boolean libroNull = true;

  /**
   * Control boolean value of libro field. Indicates if libro field was modified.
   */
  private boolean libroModified = false;

  /**
   * Field that corresponds to F_SELFSUPPORT column.
   */
  private String fSelfsupport;

  /**
   * Control boolean value of fSelfsupport field. Indicates if the current value of this field is null.
   */
  private boolean fSelfsupportNull = true;

  /**
   * Control boolean value of fSelfsupport field. Indicates if fSelfsupport field was modified.
   */
  private boolean fSelfsupportModified = false;

  /**
   * Field that corresponds to CLIENTE column.
   */
  private long cliente;

  /**
   * Control boolean value of cliente field. Indicates if the current value of this field is null.
   */
  private boolean clienteNull = true;

  /**
   * Control boolean value of cliente field. Indicates if cliente field was modified.
   */
  private boolean clienteModified = false;

  /**
   * Field that corresponds to FEC_ULTIMA_CERTIFICACION column.
   */
  private Date fecUltimaCertificacion;

  /**
   * Control boolean value of fecUltimaCertificacion field. Indicates if the current value of this field is null.
   */
  private boolean fecUltimaCertificacionNull = true;

  /**
   * Control boolean value of fecUltimaCertificacion field. Indicates if fecUltimaCertificacion field was modified.
   */
  private boolean fecUltimaCertificacionModified = false;

  /**
   * Field that corresponds to COMENTARIOS column.
   */
  private String comentarios;

  /**
   * Control boolean value of comentarios field. Indicates if the current value of this field is null.
   */
  private boolean comentariosNull = true;

  /**
   * Control boolean value of comentarios field. Indicates if comentarios field was modified.
   */
  private boolean comentariosModified = false;

  /**
   * Field that corresponds to DIF_TEMP_MIN column.
   */
  private double difTempMin;

  /**
   * Control boolean value of difTempMin field. Indicates if the current value of this field is null.
   */
  private boolean difTempMinNull = true;

  /**
   * Control boolean value of difTempMin field. Indicates if difTempMin field was modified.
   */
  private boolean difTempMinModified = false;

  /**
   * Field that corresponds to FEC_HOR_CREACION column.
   */
  private Date fecHorCreacion;

  /**
   * Control boolean value of fecHorCreacion field. Indicates if the current value of this field is null.
   */
  private boolean fecHorCreacionNull = true;

  /**
   * Control boolean value of fecHorCreacion field. Indicates if fecHorCreacion field was modified.
   */
  private boolean fecHorCreacionModified = false;

  /**
   * Field that corresponds to PROGRAMA_ACT column.
   */
  private String programaAct;

  /**
   * Control boolean value of programaAct field. Indicates if the current value of this field is null.
   */
  private boolean programaActNull = true;

  /**
   * Control boolean value of programaAct field. Indicates if programaAct field was modified.
   */
  private boolean programaActModified = false;

  /**
   * Field that corresponds to VOL_MIN_TANQUE column.
   */
  private double volMinTanque;

  /**
   * Control boolean value of volMinTanque field. Indicates if the current value of this field is null.
   */
  private boolean volMinTanqueNull = true;

  /**
   * Control boolean value of volMinTanque field. Indicates if volMinTanque field was modified.
   */
  private boolean volMinTanqueModified = false;

  /**
   * Field that corresponds to EMPRESA_CERTIFIC column.
   */
  private long empresaCertific;

  /**
   * Control boolean value of empresaCertific field. Indicates if the current value of this field is null.
   */
  private boolean empresaCertificNull = true;

  /**
   * Control boolean value of empresaCertific field. Indicates if empresaCertific field was modified.
   */
  private boolean empresaCertificModified = false;

  /**
   * Field that corresponds to TIPO_BUQUE column.
   */
  private String tipoBuque;

  /**
   * Control boolean value of tipoBuque field. Indicates if the current value of this field is null.
   */
  private boolean tipoBuqueNull = true;

  /**
   * Control boolean value of tipoBuque field. Indicates if tipoBuque field was modified.
   */
  private boolean tipoBuqueModified = false;

  /**
   * Field that corresponds to BANDERA column.
   */
  private String bandera;

  /**
   * Control boolean value of bandera field. Indicates if the current value of this field is null.
   */
  private boolean banderaNull = true;

  /**
   * Control boolean value of bandera field. Indicates if bandera field was modified.
   */
  private boolean banderaModified = false;


  /**
   * Returns the IDINVBUQUE field.
   * @return long idInvBuque field.
   */
  public long getIdInvBuque() {
    return idInvBuque;
  }

  /**
   * Sets a new value to ID_INV_BUQUE column.
   * @param _idInvBuque field to be assigned.
   */
  public void setIdInvBuque(long _idInvBuque) {
    idInvBuque = _idInvBuque;
    idInvBuqueModified = true;
    idInvBuqueNull = false;
  }

  /**
   * Sets NULL to ID_INV_BUQUE column.
   */
  public void setNullIdInvBuque() {
    idInvBuque = 0;
    idInvBuqueModified = true;
    idInvBuqueNull = true;
  }

  /**
   * Returns the summatory of ID_INV_BUQUE column.
   * @param _connection Database connection.
   * @param _where Condition (without the WHERE literal).
   * @return double summatory.
   * @exception SQLException if the summatory operation fails.
   */
  public static double sumIdInvBuque(Connection _connection, String _where)
                                         throws SQLException {
    return sumByCriteria(_connection, _where, "ID_INV_BUQUE");
  }

  /**
   * Checks if ID_INV_BUQUE column content is null.
   * @return boolean idInvBuque isNull field value.
   */
  public boolean isNullIdInvBuque() {
    return idInvBuqueNull;
  }


  /**
   * Returns the NOMBRE field.
   * @return String nombre field.
   */
  public String getNombre() {
    if (nombre == null)
      return "";
    if (nombre.equals("null"))
      return "";

    return nombre;
  }

  /**
   * Sets a new value to NOMBRE column.
   * @param _nombre field to be assigned.
   */
  public void setNombre(String _nombre) {
    nombre = _nombre;
    nombreModified = true;
    nombreNull = nombre == null;
  }

  /**
   * Sets NULL to NOMBRE column.
   */
  public void setNullNombre() {
    nombre = null;
    nombreModified = true;
    nombreNull = true;
  }

  /**
   * Checks if NOMBRE column content is null.
   * @return boolean nombre isNull field value.
   */
  public boolean isNullNombre() {
    return nombreNull;
  }


  /**
   * Returns the FECHORACT field.
   * @return Date fecHorAct field.
   */
  public Date getFecHorAct() {
    return fecHorAct;
  }

  /**
   * Sets a new value to FEC_HOR_ACT column.
   * @param _fecHorAct field to be assigned.
   */
  public void setFecHorAct(Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = fecHorAct == null;
  }

  /**
   * Sets a new value to FEC_HOR_ACT column.
   * @param _fecHorAct field to be assigned.
   */
  public void setFecHorActExtended(Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = fecHorAct == null;
  }

  /**
   * Sets NULL to FEC_HOR_ACT column.
   */
  public void setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  /**
   * Checks if FEC_HOR_ACT column content is null.
   * @return boolean fecHorAct isNull field value.
   */
  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }


  /**
   * Returns the CODUSUARIOACT field.
   * @return String codUsuarioAct field.
   */
  public String getCodUsuarioAct() {
    if (codUsuarioAct == null)
      return "";
    if (codUsuarioAct.equals("null"))
      return "";

    return codUsuarioAct;
  }

  /**
   * Sets a new value to COD_USUARIO_ACT column.
   * @param _codUsuarioAct field to be assigned.
   */
  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = codUsuarioAct == null;
  }

  /**
   * Sets NULL to COD_USUARIO_ACT column.
   */
  public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  /**
   * Checks if COD_USUARIO_ACT column content is null.
   * @return boolean codUsuarioAct isNull field value.
   */
  public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
  }


  /**
   * Returns the OPTIMISTLOCK field.
   * @return long optimistLock field.
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Sets a new value to OPTIMIST_LOCK column.
   * @param _optimistLock field to be assigned.
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * Sets NULL to OPTIMIST_LOCK column.
   */
  public void setNullOptimistLock() {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * Returns the summatory of OPTIMIST_LOCK column.
   * @param _connection Database connection.
   * @param _where Condition (without the WHERE literal).
   * @return double summatory.
   * @exception SQLException if the summatory operation fails.
   */
  public static double sumOptimistLock(Connection _connection, String _where)
                                         throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  /**
   * Checks if OPTIMIST_LOCK column content is null.
   * @return boolean optimistLock isNull field value.
   */
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }


  /**
   * Returns the VOLUMEN field.
   * @return double volumen field.
   */
  public double getVolumen() {
    return volumen;
  }

  /**
   * Sets a new value to VOLUMEN column.
   * @param _volumen field to be assigned.
   */
  public void setVolumen(double _volumen) {
    volumen = _volumen;
    volumenModified = true;
    volumenNull = false;
  }

  /**
   * Sets NULL to VOLUMEN column.
   */
  public void setNullVolumen() {
    volumen = 0;
    volumenModified = true;
    volumenNull = true;
  }

  /**
   * Returns the summatory of VOLUMEN column.
   * @param _connection Database connection.
   * @param _where Condition (without the WHERE literal).
   * @return double summatory.
   * @exception SQLException if the summatory operation fails.
   */
  public static double sumVolumen(Connection _connection, String _where)
                                         throws SQLException {
    return sumByCriteria(_connection, _where, "VOLUMEN");
  }

  /**
   * Checks if VOLUMEN column content is null.
   * @return boolean volumen isNull field value.
   */
  public boolean isNullVolumen() {
    return volumenNull;
  }


  /**
   * Returns the NTANQUES field.
   * @return long nTanques field.
   */
  public long getNTanques() {
    return nTanques;
  }

  /**
   * Sets a new value to N_TANQUES column.
   * @param _nTanques field to be assigned.
   */
  public void setNTanques(long _nTanques) {
    nTanques = _nTanques;
    nTanquesModified = true;
    nTanquesNull = false;
  }

  /**
   * Sets NULL to N_TANQUES column.
   */
  public void setNullNTanques() {
    nTanques = 0;
    nTanquesModified = true;
    nTanquesNull = true;
  }

  /**
   * Returns the summatory of N_TANQUES column.
   * @param _connection Database connection.
   * @param _where Condition (without the WHERE literal).
   * @return double summatory.
   * @exception SQLException if the summatory operation fails.
   */
  public static double sumNTanques(Connection _connection, String _where)
                                         throws SQLException {
    return sumByCriteria(_connection, _where, "N_TANQUES");
  }

  /**
   * Checks if N_TANQUES column content is null.
   * @return boolean nTanques isNull field value.
   */
  public boolean isNullNTanques() {
    return nTanquesNull;
  }


  /**
   * Returns the LIBRO field.
   * @return String libro field.
   */
  public String getLibro() {
    if (libro == null)
      return "";
    if (libro.equals("null"))
      return "";

    return libro;
  }

  /**
   * Sets a new value to LIBRO column.
   * @param _libro field to be assigned.
   */
  public void setLibro(String _libro) {
    libro = _libro;
    libroModified = true;
    libroNull = libro == null;
  }

  /**
   * Sets NULL to LIBRO column.
   */
  public void setNullLibro() {
    libro = null;
    libroModified = true;
    libroNull = true;
  }

  /**
   * Checks if LIBRO column content is null.
   * @return boolean libro isNull field value.
   */
  public boolean isNullLibro() {
    return libroNull;
  }


  /**
   * Returns the FSELFSUPPORT field.
   * @return String fSelfsupport field.
   */
  public String getFSelfsupport() {
    if (fSelfsupport == null)
      return "";
    if (fSelfsupport.equals("null"))
      return "";

    return fSelfsupport;
  }

  /**
   * Sets a new value to F_SELFSUPPORT column.
   * @param _fSelfsupport field to be assigned.
   */
  public void setFSelfsupport(String _fSelfsupport) {
    fSelfsupport = _fSelfsupport;
    fSelfsupportModified = true;
    fSelfsupportNull = fSelfsupport == null;
  }

  /**
   * Sets NULL to F_SELFSUPPORT column.
   */
  public void setNullFSelfsupport() {
    fSelfsupport = null;
    fSelfsupportModified = true;
    fSelfsupportNull = true;
  }

  /**
   * Checks if F_SELFSUPPORT column content is null.
   * @return boolean fSelfsupport isNull field value.
   */
  public boolean isNullFSelfsupport() {
    return fSelfsupportNull;
  }


  /**
   * Returns the CLIENTE field.
   * @return long cliente field.
   */
  public long getCliente() {
    return cliente;
  }

  /**
   * Sets a new value to CLIENTE column.
   * @param _cliente field to be assigned.
   */
  public void setCliente(long _cliente) {
    cliente = _cliente;
    clienteModified = true;
    clienteNull = false;
  }

  /**
   * Sets NULL to CLIENTE column.
   */
  public void setNullCliente() {
    cliente = 0;
    clienteModified = true;
    clienteNull = true;
  }

  /**
   * Returns the summatory of CLIENTE column.
   * @param _connection Database connection.
   * @param _where Condition (without the WHERE literal).
   * @return double summatory.
   * @exception SQLException if the summatory operation fails.
   */
  public static double sumCliente(Connection _connection, String _where)
                                         throws SQLException {
    return sumByCriteria(_connection, _where, "CLIENTE");
  }

  /**
   * Checks if CLIENTE column content is null.
   * @return boolean cliente isNull field value.
   */
  public boolean isNullCliente() {
    return clienteNull;
  }


  /**
   * Returns the FECULTIMACERTIFICACION field.
   * @return Date fecUltimaCertificacion field.
   */
  public Date getFecUltimaCertificacion() {
    return fecUltimaCertificacion;
  }

  /**
   * Sets a new value to FEC_ULTIMA_CERTIFICACION column.
   * @param _fecUltimaCertificacion field to be assigned.
   */
  public void setFecUltimaCertificacion(Date _fecUltimaCertificacion) {
    fecUltimaCertificacion = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecUltimaCertificacion);
    fecUltimaCertificacionModified = true;
    fecUltimaCertificacionNull = fecUltimaCertificacion == null;
  }

  /**
   * Sets a new value to FEC_ULTIMA_CERTIFICACION column.
   * @param _fecUltimaCertificacion field to be assigned.
   */
  public void setFecUltimaCertificacionExtended(Date _fecUltimaCertificacion) {
    fecUltimaCertificacion = _fecUltimaCertificacion;
    fecUltimaCertificacionModified = true;
    fecUltimaCertificacionNull = fecUltimaCertificacion == null;
  }

  /**
   * Sets NULL to FEC_ULTIMA_CERTIFICACION column.
   */
  public void setNullFecUltimaCertificacion() {
    fecUltimaCertificacion = null;
    fecUltimaCertificacionModified = true;
    fecUltimaCertificacionNull = true;
  }

  /**
   * Checks if FEC_ULTIMA_CERTIFICACION column content is null.
   * @return boolean fecUltimaCertificacion isNull field value.
   */
  public boolean isNullFecUltimaCertificacion() {
    return fecUltimaCertificacionNull;
  }


  /**
   * Returns the COMENTARIOS field.
   * @return String comentarios field.
   */
  public String getComentarios() {
    if (comentarios == null)
      return "";
    if (comentarios.equals("null"))
      return "";

    return comentarios;
  }

  /**
   * Sets a new value to COMENTARIOS column.
   * @param _comentarios field to be assigned.
   */
  public void setComentarios(String _comentarios) {
    comentarios = _comentarios;
    comentariosModified = true;
    comentariosNull = comentarios == null;
  }

  /**
   * Sets NULL to COMENTARIOS column.
   */
  public void setNullComentarios() {
    comentarios = null;
    comentariosModified = true;
    comentariosNull = true;
  }

  /**
   * Checks if COMENTARIOS column content is null.
   * @return boolean comentarios isNull field value.
   */
  public boolean isNullComentarios() {
    return comentariosNull;
  }


  /**
   * Returns the DIFTEMPMIN field.
   * @return double difTempMin field.
   */
  public double getDifTempMin() {
    return difTempMin;
  }

  /**
   * Sets a new value to DIF_TEMP_MIN column.
   * @param _difTempMin field to be assigned.
   */
  public void setDifTempMin(double _difTempMin) {
    difTempMin = _difTempMin;
    difTempMinModified = true;
    difTempMinNull = false;
  }

  /**
   * Sets NULL to DIF_TEMP_MIN column.
   */
  public void setNullDifTempMin() {
    difTempMin = 0;
    difTempMinModified = true;
    difTempMinNull = true;
  }

  /**
   * Returns the summatory of DIF_TEMP_MIN column.
   * @param _connection Database connection.
   * @param _where Condition (without the WHERE literal).
   * @return double summatory.
   * @exception SQLException if the summatory operation fails.
   */
  public static double sumDifTempMin(Connection _connection, String _where)
                                         throws SQLException {
    return sumByCriteria(_connection, _where, "DIF_TEMP_MIN");
  }

  /**
   * Checks if DIF_TEMP_MIN column content is null.
   * @return boolean difTempMin isNull field value.
   */
  public boolean isNullDifTempMin() {
    return difTempMinNull;
  }


  /**
   * Returns the FECHORCREACION field.
   * @return Date fecHorCreacion field.
   */
  public Date getFecHorCreacion() {
    return fecHorCreacion;
  }

  /**
   * Sets a new value to FEC_HOR_CREACION column.
   * @param _fecHorCreacion field to be assigned.
   */
  public void setFecHorCreacion(Date _fecHorCreacion) {
    fecHorCreacion = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
    fecHorCreacionModified = true;
    fecHorCreacionNull = fecHorCreacion == null;
  }

  /**
   * Sets a new value to FEC_HOR_CREACION column.
   * @param _fecHorCreacion field to be assigned.
   */
  public void setFecHorCreacionExtended(Date _fecHorCreacion) {
    fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true;
    fecHorCreacionNull = fecHorCreacion == null;
  }

  /**
   * Sets NULL to FEC_HOR_CREACION column.
   */
  public void setNullFecHorCreacion() {
    fecHorCreacion = null;
    fecHorCreacionModified = true;
    fecHorCreacionNull = true;
  }

  /**
   * Checks if FEC_HOR_CREACION column content is null.
   * @return boolean fecHorCreacion isNull field value.
   */
  public boolean isNullFecHorCreacion() {
    return fecHorCreacionNull;
  }


  /**
   * Returns the PROGRAMAACT field.
   * @return String programaAct field.
   */
  public String getProgramaAct() {
    if (programaAct == null)
      return "";
    if (programaAct.equals("null"))
      return "";

    return programaAct;
  }

  /**
   * Sets a new value to PROGRAMA_ACT column.
   * @param _programaAct field to be assigned.
   */
  public void setProgramaAct(String _programaAct) {
    programaAct = _programaAct;
    programaActModified = true;
    programaActNull = programaAct == null;
  }

  /**
   * Sets NULL to PROGRAMA_ACT column.
   */
  public void setNullProgramaAct() {
    programaAct = null;
    programaActModified = true;
    programaActNull = true;
  }

  /**
   * Checks if PROGRAMA_ACT column content is null.
   * @return boolean programaAct isNull field value.
   */
  public boolean isNullProgramaAct() {
    return programaActNull;
  }


  /**
   * Returns the VOLMINTANQUE field.
   * @return double volMinTanque field.
   */
  public double getVolMinTanque() {
    return volMinTanque;
  }

  /**
   * Sets a new value to VOL_MIN_TANQUE column.
   * @param _volMinTanque field to be assigned.
   */
  public void setVolMinTanque(double _volMinTanque) {
    volMinTanque = _volMinTanque;
    volMinTanqueModified = true;
    volMinTanqueNull = false;
  }

  /**
   * Sets NULL to VOL_MIN_TANQUE column.
   */
  public void setNullVolMinTanque() {
    volMinTanque = 0;
    volMinTanqueModified = true;
    volMinTanqueNull = true;
  }

  /**
   * Returns the summatory of VOL_MIN_TANQUE column.
   * @param _connection Database connection.
   * @param _where Condition (without the WHERE literal).
   * @return double summatory.
   * @exception SQLException if the summatory operation fails.
   */
  public static double sumVolMinTanque(Connection _connection, String _where)
                                         throws SQLException {
    return sumByCriteria(_connection, _where, "VOL_MIN_TANQUE");
  }

  /**
   * Checks if VOL_MIN_TANQUE column content is null.
   * @return boolean volMinTanque isNull field value.
   */
  public boolean isNullVolMinTanque() {
    return volMinTanqueNull;
  }


  /**
   * Returns the EMPRESACERTIFIC field.
   * @return long empresaCertific field.
   */
  public long getEmpresaCertific() {
    return empresaCertific;
  }

  /**
   * Sets a new value to EMPRESA_CERTIFIC column.
   * @param _empresaCertific field to be assigned.
   */
  public void setEmpresaCertific(long _empresaCertific) {
    empresaCertific = _empresaCertific;
    empresaCertificModified = true;
    empresaCertificNull = false;
  }

  /**
   * Sets NULL to EMPRESA_CERTIFIC column.
   */
  public void setNullEmpresaCertific() {
    empresaCertific = 0;
    empresaCertificModified = true;
    empresaCertificNull = true;
  }

  /**
   * Returns the summatory of EMPRESA_CERTIFIC column.
   * @param _connection Database connection.
   * @param _where Condition (without the WHERE literal).
   * @return double summatory.
   * @exception SQLException if the summatory operation fails.
   */
  public static double sumEmpresaCertific(Connection _connection, String _where)
                                         throws SQLException {
    return sumByCriteria(_connection, _where, "EMPRESA_CERTIFIC");
  }

  /**
   * Checks if EMPRESA_CERTIFIC column content is null.
   * @return boolean empresaCertific isNull field value.
   */
  public boolean isNullEmpresaCertific() {
    return empresaCertificNull;
  }


  /**
   * Returns the TIPOBUQUE field.
   * @return String tipoBuque field.
   */
  public String getTipoBuque() {
    if (tipoBuque == null)
      return "";
    if (tipoBuque.equals("null"))
      return "";

    return tipoBuque;
  }

  /**
   * Sets a new value to TIPO_BUQUE column.
   * @param _tipoBuque field to be assigned.
   */
  public void setTipoBuque(String _tipoBuque) {
    tipoBuque = _tipoBuque;
    tipoBuqueModified = true;
    tipoBuqueNull = tipoBuque == null;
  }

  /**
   * Sets NULL to TIPO_BUQUE column.
   */
  public void setNullTipoBuque() {
    tipoBuque = null;
    tipoBuqueModified = true;
    tipoBuqueNull = true;
  }

  /**
   * Checks if TIPO_BUQUE column content is null.
   * @return boolean tipoBuque isNull field value.
   */
  public boolean isNullTipoBuque() {
    return tipoBuqueNull;
  }


  /**
   * Returns the BANDERA field.
   * @return String bandera field.
   */
  public String getBandera() {
    if (bandera == null)
      return "";
    if (bandera.equals("null"))
      return "";

    return bandera;
  }

  /**
   * Sets a new value to BANDERA column.
   * @param _bandera field to be assigned.
   */
  public void setBandera(String _bandera) {
    bandera = _bandera;
    banderaModified = true;
    banderaNull = bandera == null;
  }

  /**
   * Sets NULL to BANDERA column.
   */
  public void setNullBandera() {
    bandera = null;
    banderaModified = true;
    banderaNull = true;
  }

  /**
   * Checks if BANDERA column content is null.
   * @return boolean bandera isNull field value.
   */
  public boolean isNullBandera() {
    return banderaNull;
  }


  /**
   * Returns a copy of this CenshpBuque.
   * @return CenshpBuque a Clone of this.
   */
  public CenshpBuque copy() {
    CenshpBuque newObj = new CenshpBuque();
    if (idInvBuqueNull)
      newObj.setNullIdInvBuque();
    else
      newObj.setIdInvBuque(getIdInvBuque());

    if (nombreNull)
      newObj.setNullNombre();
    else
      newObj.setNombre(getNombre());

    if (fecHorActNull)
      newObj.setNullFecHorAct();
    else
      newObj.setFecHorAct(getFecHorAct());

    if (codUsuarioActNull)
      newObj.setNullCodUsuarioAct();
    else
      newObj.setCodUsuarioAct(getCodUsuarioAct());

    if (optimistLockNull)
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(getOptimistLock());

    if (volumenNull)
      newObj.setNullVolumen();
    else
      newObj.setVolumen(getVolumen());

    if (nTanquesNull)
      newObj.setNullNTanques();
    else
      newObj.setNTanques(getNTanques());

    if (libroNull)
      newObj.setNullLibro();
    else
      newObj.setLibro(getLibro());

    if (fSelfsupportNull)
      newObj.setNullFSelfsupport();
    else
      newObj.setFSelfsupport(getFSelfsupport());

    if (clienteNull)
      newObj.setNullCliente();
    else
      newObj.setCliente(getCliente());

    if (fecUltimaCertificacionNull)
      newObj.setNullFecUltimaCertificacion();
    else
      newObj.setFecUltimaCertificacionExtended(getFecUltimaCertificacion());

    if (comentariosNull)
      newObj.setNullComentarios();
    else
      newObj.setComentarios(getComentarios());

    if (difTempMinNull)
      newObj.setNullDifTempMin();
    else
      newObj.setDifTempMin(getDifTempMin());

    if (fecHorCreacionNull)
      newObj.setNullFecHorCreacion();
    else
      newObj.setFecHorCreacionExtended(getFecHorCreacion());

    if (programaActNull)
      newObj.setNullProgramaAct();
    else
      newObj.setProgramaAct(getProgramaAct());

    if (volMinTanqueNull)
      newObj.setNullVolMinTanque();
    else
      newObj.setVolMinTanque(getVolMinTanque());

    if (empresaCertificNull)
      newObj.setNullEmpresaCertific();
    else
      newObj.setEmpresaCertific(getEmpresaCertific());

    if (tipoBuqueNull)
      newObj.setNullTipoBuque();
    else
      newObj.setTipoBuque(getTipoBuque());

    if (banderaNull)
      newObj.setNullBandera();
    else
      newObj.setBandera(getBandera());


    return newObj;
  }


  /**
   * Resets all modification flags of this object to their default values (false).
   */
  protected void resetModifiedFlags() {
    idInvBuqueModified = false;
    nombreModified = false;
    fecHorActModified = false;
    codUsuarioActModified = false;
    optimistLockModified = false;
    volumenModified = false;
    nTanquesModified = false;
    libroModified = false;
    fSelfsupportModified = false;
    clienteModified = false;
    fecUltimaCertificacionModified = false;
    comentariosModified = false;
    difTempMinModified = false;
    fecHorCreacionModified = false;
    programaActModified = false;
    volMinTanqueModified = false;
    empresaCertificModified = false;
    tipoBuqueModified = false;
    banderaModified = false;
  }


  /**
   * Sets all modification flags of this object to true.
   */
  protected void setModifiedFlags() {
    idInvBuqueModified = true;
    nombreModified = true;
    fecHorActModified = true;
    codUsuarioActModified = true;
    optimistLockModified = true;
    volumenModified = true;
    nTanquesModified = true;
    libroModified = true;
    fSelfsupportModified = true;
    clienteModified = true;
    fecUltimaCertificacionModified = true;
    comentariosModified = true;
    difTempMinModified = true;
    fecHorCreacionModified = true;
    programaActModified = true;
    volMinTanqueModified = true;
    empresaCertificModified = true;
    tipoBuqueModified = true;
    banderaModified = true;
  }

  /**
   * Inserts the corresponding register to this CenshpBuque on CENSHP_BUQUE table in database.
   * @param _connection Database connection.
   * @return boolean True if insert was successful.
   * @exception SQLException if insert operation fails.
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns = new StringBuffer(277);
    StringBuffer strValues = new StringBuffer(57);
    char cFirstTime = ' ';
    
    
    
                if (!(this.fecHorActModified)) {
                    setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
                }
         

    if (idInvBuqueModified) {strColumns.append(cFirstTime).append('"').append("ID_INV_BUQUE").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}

    if (nombreModified) {strColumns.append(cFirstTime).append('"').append("NOMBRE").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}

    if (fecHorActModified) {strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}

    if (codUsuarioActModified) {strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}

    if (volumenModified) {strColumns.append(cFirstTime).append('"').append("VOLUMEN").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}

    if (nTanquesModified) {strColumns.append(cFirstTime).append('"').append("N_TANQUES").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}

    if (libroModified) {strColumns.append(cFirstTime).append('"').append("LIBRO").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}

    if (fSelfsupportModified) {strColumns.append(cFirstTime).append('"').append("F_SELFSUPPORT").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}

    if (clienteModified) {strColumns.append(cFirstTime).append('"').append("CLIENTE").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}

    if (fecUltimaCertificacionModified) {strColumns.append(cFirstTime).append('"').append("FEC_ULTIMA_CERTIFICACION").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}

    if (comentariosModified) {strColumns.append(cFirstTime).append('"').append("COMENTARIOS").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}

    if (difTempMinModified) {strColumns.append(cFirstTime).append('"').append("DIF_TEMP_MIN").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}

    if (fecHorCreacionModified) {strColumns.append(cFirstTime).append('"').append("FEC_HOR_CREACION").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}

    if (programaActModified) {strColumns.append(cFirstTime).append('"').append("PROGRAMA_ACT").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}

    if (volMinTanqueModified) {strColumns.append(cFirstTime).append('"').append("VOL_MIN_TANQUE").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}

    if (empresaCertificModified) {strColumns.append(cFirstTime).append('"').append("EMPRESA_CERTIFIC").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}

    if (tipoBuqueModified) {strColumns.append(cFirstTime).append('"').append("TIPO_BUQUE").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}

    if (banderaModified) {strColumns.append(cFirstTime).append('"').append("BANDERA").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';}


    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"'); strValues.append(cFirstTime).append('?'); cFirstTime = ',';


    StringBuffer strSentence = new StringBuffer(36 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENSHP_BUQUE(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
    
    
    if (idInvBuqueModified) {
      if (idInvBuqueNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, idInvBuque);

      iIndex++;
    }
    
    if (nombreModified) {
      if (nombreNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, nombre);

      iIndex++;
    }
    
    if (fecHorActModified) {
      if (fecHorActNull)
        ps.setNull(iIndex, java.sql.Types.DATE);
      else
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));

      iIndex++;
    }
    
    if (codUsuarioActModified) {
      if (codUsuarioActNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, codUsuarioAct);

      iIndex++;
    }
    
    if (volumenModified) {
      if (volumenNull)
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, volumen);

      iIndex++;
    }
    
    if (nTanquesModified) {
      if (nTanquesNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, nTanques);

      iIndex++;
    }
    
    if (libroModified) {
      if (libroNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, libro);

      iIndex++;
    }
    
    if (fSelfsupportModified) {
      if (fSelfsupportNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, fSelfsupport);

      iIndex++;
    }
    
    if (clienteModified) {
      if (clienteNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, cliente);

      iIndex++;
    }
    
    if (fecUltimaCertificacionModified) {
      if (fecUltimaCertificacionNull)
        ps.setNull(iIndex, java.sql.Types.DATE);
      else
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecUltimaCertificacion.getTime()));

      iIndex++;
    }
    
    if (comentariosModified) {
      if (comentariosNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, comentarios);

      iIndex++;
    }
    
    if (difTempMinModified) {
      if (difTempMinNull)
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, difTempMin);

      iIndex++;
    }
    
    if (fecHorCreacionModified) {
      if (fecHorCreacionNull)
        ps.setNull(iIndex, java.sql.Types.DATE);
      else
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));

      iIndex++;
    }
    
    if (programaActModified) {
      if (programaActNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, programaAct);

      iIndex++;
    }
    
    if (volMinTanqueModified) {
      if (volMinTanqueNull)
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      else
        ps.setDouble(iIndex, volMinTanque);

      iIndex++;
    }
    
    if (empresaCertificModified) {
      if (empresaCertificNull)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, empresaCertific);

      iIndex++;
    }
    
    if (tipoBuqueModified) {
      if (tipoBuqueNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, tipoBuque);

      iIndex++;
    }
    
    if (banderaModified) {
      if (banderaNull)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, bandera);

      iIndex++;
    }
    
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      ps.executeUpdate();
     } finally {
        if (ps != null)
          ps.close();
      }

    resetModifiedFlags();
    return true;
  }

  /**
   * Inserts all data of this CenshpBuque to CENSHP_BUQUE table in database. This method will insert null values too.
   * @param _connection Database connection.
   * @return boolean True if insert was successful.
   * @exception SQLException if insert operation fails.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
  
                

    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
            
        
          if (idInvBuqueNull)
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
          else 
            ps.setLong(iIndex, idInvBuque);

          iIndex++;

                
        
          if (nombreNull)
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
          else 
            ps.setString(iIndex, nombre);

          iIndex++;

                
                
          if (fecHorActNull) {
            ps.setNull(iIndex, java.sql.Types.DATE);
          } else {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));              
          }

          iIndex++;

                
        
          if (codUsuarioActNull)
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
          else 
            ps.setString(iIndex, codUsuarioAct);

          iIndex++;

                
        
          if (volumenNull)
            ps.setNull(iIndex, java.sql.Types.DOUBLE);
          else 
            ps.setDouble(iIndex, volumen);

          iIndex++;

                
        
          if (nTanquesNull)
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
          else 
            ps.setLong(iIndex, nTanques);

          iIndex++;

                
        
          if (libroNull)
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
          else 
            ps.setString(iIndex, libro);

          iIndex++;

                
        
          if (fSelfsupportNull)
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
          else 
            ps.setString(iIndex, fSelfsupport);

          iIndex++;

                
        
          if (clienteNull)
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
          else 
            ps.setLong(iIndex, cliente);

          iIndex++;

                
                
          if (fecUltimaCertificacionNull) {
            ps.setNull(iIndex, java.sql.Types.DATE);
          } else {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(fecUltimaCertificacion.getTime()));              
          }

          iIndex++;

                
        
          if (comentariosNull)
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
          else 
            ps.setString(iIndex, comentarios);

          iIndex++;

                
        
          if (difTempMinNull)
            ps.setNull(iIndex, java.sql.Types.DOUBLE);
          else 
            ps.setDouble(iIndex, difTempMin);

          iIndex++;

                
                
          if (fecHorCreacionNull) {
            ps.setNull(iIndex, java.sql.Types.DATE);
          } else {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));              
          }

          iIndex++;

                
        
          if (programaActNull)
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
          else 
            ps.setString(iIndex, programaAct);

          iIndex++;

                
        
          if (volMinTanqueNull)
            ps.setNull(iIndex, java.sql.Types.DOUBLE);
          else 
            ps.setDouble(iIndex, volMinTanque);

          iIndex++;

                
        
          if (empresaCertificNull)
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
          else 
            ps.setLong(iIndex, empresaCertific);

          iIndex++;

                
        
          if (tipoBuqueNull)
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
          else 
            ps.setString(iIndex, tipoBuque);

          iIndex++;

                
        
          if (banderaNull)
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
          else 
            ps.setString(iIndex, bandera);

          iIndex++;

                

      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();
     } finally {
        if (ps != null)
          ps.close();
      }

    resetModifiedFlags();
    return true;
  }


  /**
   * Modifies the corresponding register to this CenshpBuque on CENSHP_BUQUE table in database.
   * @param _connection Database connection.
   * @return boolean True if update was successful.
   * @exception SQLException if update operation fails.
   * @exception GcgcCorruptedRegisterException if optimist lock control fails.
   */
  public boolean update(Connection _connection)
                        throws SQLException, GcgcCorruptedRegisterException {

    StringBuffer strSet = new StringBuffer(315);
    char cFirstTime = ' ';

    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1L;

    

            if (!(this.fecHorActModified)) {
                setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
            }
     

    if (idInvBuqueModified) { strSet.append(cFirstTime).append("ID_INV_BUQUE").append("=?"); cFirstTime = ','; hasColumnToUpdate = true;}
    if (nombreModified) { strSet.append(cFirstTime).append("NOMBRE").append("=?"); cFirstTime = ','; hasColumnToUpdate = true;}
    if (fecHorActModified) { strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?"); cFirstTime = ','; hasColumnToUpdate = true;}
    if (codUsuarioActModified) { strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?"); cFirstTime = ','; hasColumnToUpdate = true;}
    if (volumenModified) { strSet.append(cFirstTime).append("VOLUMEN").append("=?"); cFirstTime = ','; hasColumnToUpdate = true;}
    if (nTanquesModified) { strSet.append(cFirstTime).append("N_TANQUES").append("=?"); cFirstTime = ','; hasColumnToUpdate = true;}
    if (libroModified) { strSet.append(cFirstTime).append("LIBRO").append("=?"); cFirstTime = ','; hasColumnToUpdate = true;}
    if (fSelfsupportModified) { strSet.append(cFirstTime).append("F_SELFSUPPORT").append("=?"); cFirstTime = ','; hasColumnToUpdate = true;}
    if (clienteModified) { strSet.append(cFirstTime).append("CLIENTE").append("=?"); cFirstTime = ','; hasColumnToUpdate = true;}
    if (fecUltimaCertificacionModified) { strSet.append(cFirstTime).append("FEC_ULTIMA_CERTIFICACION").append("=?"); cFirstTime = ','; hasColumnToUpdate = true;}
    if (comentariosModified) { strSet.append(cFirstTime).append("COMENTARIOS").append("=?"); cFirstTime = ','; hasColumnToUpdate = true;}
    if (difTempMinModified) { strSet.append(cFirstTime).append("DIF_TEMP_MIN").append("=?"); cFirstTime = ','; hasColumnToUpdate = true;}
    if (fecHorCreacionModified) { strSet.append(cFirstTime).append("FEC_HOR_CREACION").append("=?"); cFirstTime = ','; hasColumnToUpdate = true;}
    if (programaActModified) { strSet.append(cFirstTime).append("PROGRAMA_ACT").append("=?"); cFirstTime = ','; hasColumnToUpdate = true;}
    if (volMinTanqueModified) { strSet.append(cFirstTime).append("VOL_MIN_TANQUE").append("=?"); cFirstTime = ','; hasColumnToUpdate = true;}
    if (empresaCertificModified) { strSet.append(cFirstTime).append("EMPRESA_CERTIFIC").append("=?"); cFirstTime = ','; hasColumnToUpdate = true;}
    if (tipoBuqueModified) { strSet.append(cFirstTime).append("TIPO_BUQUE").append("=?"); cFirstTime = ','; hasColumnToUpdate = true;}
    if (banderaModified) { strSet.append(cFirstTime).append("BANDERA").append("=?"); cFirstTime = ','; hasColumnToUpdate = true;}

    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

    if (hasColumnToUpdate) {
      StringBuffer strSentence = new
          StringBuffer(65 + strSet.length());
      strSentence.append("UPDATE CENSHP_BUQUE SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_INV_BUQUE=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
      
        if (idInvBuqueModified) {
      
          if (idInvBuqueNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idInvBuque);
          }

          iIndex++;

          
        }
        
        if (nombreModified) {
      
          if (nombreNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, nombre);
          }

          iIndex++;

          
        }
        
        if (fecHorActModified) {
      
          if (fecHorActNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
          }

          iIndex++;

          
        }
        
        if (codUsuarioActModified) {
      
          if (codUsuarioActNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codUsuarioAct);
          }

          iIndex++;

          
        }
        
        if (volumenModified) {
      
          if (volumenNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, volumen);
          }

          iIndex++;

          
        }
        
        if (nTanquesModified) {
      
          if (nTanquesNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, nTanques);
          }

          iIndex++;

          
        }
        
        if (libroModified) {
      
          if (libroNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, libro);
          }

          iIndex++;

          
        }
        
        if (fSelfsupportModified) {
      
          if (fSelfsupportNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, fSelfsupport);
          }

          iIndex++;

          
        }
        
        if (clienteModified) {
      
          if (clienteNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, cliente);
          }

          iIndex++;

          
        }
        
        if (fecUltimaCertificacionModified) {
      
          if (fecUltimaCertificacionNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecUltimaCertificacion.getTime()));
          }

          iIndex++;

          
        }
        
        if (comentariosModified) {
      
          if (comentariosNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, comentarios);
          }

          iIndex++;

          
        }
        
        if (difTempMinModified) {
      
          if (difTempMinNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, difTempMin);
          }

          iIndex++;

          
        }
        
        if (fecHorCreacionModified) {
      
          if (fecHorCreacionNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
          }

          iIndex++;

          
        }
        
        if (programaActModified) {
      
          if (programaActNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, programaAct);
          }

          iIndex++;

          
        }
        
        if (volMinTanqueModified) {
      
          if (volMinTanqueNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, volMinTanque);
          }

          iIndex++;

          
        }
        
        if (empresaCertificModified) {
      
          if (empresaCertificNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, empresaCertific);
          }

          iIndex++;

          
        }
        
        if (tipoBuqueModified) {
      
          if (tipoBuqueNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, tipoBuque);
          }

          iIndex++;

          
        }
        
        if (banderaModified) {
      
          if (banderaNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, bandera);
          }

          iIndex++;

          
        }
                
        if (optimistLock < 99) {
          lNextOptimistLock = optimistLock + 1;
        } else {
          lNextOptimistLock = 1;
        }
        
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;

        
      psUpdate.setLong(iIndex, idInvBuque);
      iIndex++;

      psUpdate.setLong(iIndex, optimistLock);       

      if (psUpdate.executeUpdate() == 0)
        throw (new GcgcCorruptedRegisterException("No rows updated in table CENSHP_BUQUE"));
      } finally {
        if (psUpdate != null)
          psUpdate.close();
      }
      
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes the corresponding register to this CenshpBuque on CENSHP_BUQUE table in database.
   * @param _connection Database connection.
   * @return boolean True if deletion was successful.
   * @exception SQLException if delete operation fails.
   * @exception GcgcCorruptedRegisterException if optimist lock control fails.
   */
  public boolean delete(Connection _connection)
                        throws SQLException, GcgcCorruptedRegisterException {
        

    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idInvBuque);
      iIndex++;

      ps.setLong(iIndex, optimistLock);       

      if (ps.executeUpdate() == 0)
        throw (new GcgcCorruptedRegisterException("No rows updated in table CENSHP_BUQUE"));
    } finally {
        if (ps != null)
          ps.close();
      }

    setModifiedFlags();
    return true;
  }


  /**
   * Retrieves a CenshpBuque from database.
   * @param _connection Database connection to be used.
   * @param _idInvBuque Identifying field of CenshpBuque to be loaded.
   * @exception SQLException if database access fails.
   * @return CenshpBuque with the desired register loaded in fields or null
   * if it does not exists.
   */
  public static CenshpBuque read(Connection _connection, long _idInvBuque)
                                     throws SQLException {
    

    CenshpBuque refCenshpBuque = new CenshpBuque();

    PreparedStatement ps = null;
    ResultSet rs;
    int iIndex = 1;

    
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idInvBuque);
      iIndex++;

    rs = ps.executeQuery();

    if (rs.next()) {
      refCenshpBuque.loadResultSet(rs);
    } else {
      refCenshpBuque = null;
    }

    ps.close();
    return refCenshpBuque;
  }



  /**
   * Loads result of a query to fields of this CenshpBuque.
   * This is an internal method, do not call it from user code.
   * @param _rs Result set to be loaded.
   * @exception SQLException if database access fails.
   */
  public void loadResultSet(ResultSet _rs)
                                    throws SQLException {
    

    idInvBuque = _rs.getLong("ID_INV_BUQUE");
    idInvBuqueNull = _rs.wasNull();
    
    nombre = _rs.getString("NOMBRE");
    nombreNull = _rs.wasNull();
    
    if ( _rs.getDate("FEC_HOR_ACT") != null ) {
      fecHorAct =
          new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    } else {
      fecHorAct = null;
    }
    fecHorActNull = _rs.wasNull();
    
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    
    volumen = _rs.getDouble("VOLUMEN");
    volumenNull = _rs.wasNull();
    
    nTanques = _rs.getLong("N_TANQUES");
    nTanquesNull = _rs.wasNull();
    
    libro = _rs.getString("LIBRO");
    libroNull = _rs.wasNull();
    
    fSelfsupport = _rs.getString("F_SELFSUPPORT");
    fSelfsupportNull = _rs.wasNull();
    
    cliente = _rs.getLong("CLIENTE");
    clienteNull = _rs.wasNull();
    
    if ( _rs.getDate("FEC_ULTIMA_CERTIFICACION") != null ) {
      fecUltimaCertificacion =
          new Date(_rs.getDate("FEC_ULTIMA_CERTIFICACION").getTime());
    } else {
      fecUltimaCertificacion = null;
    }
    fecUltimaCertificacionNull = _rs.wasNull();
    
    comentarios = _rs.getString("COMENTARIOS");
    comentariosNull = _rs.wasNull();
    
    difTempMin = _rs.getDouble("DIF_TEMP_MIN");
    difTempMinNull = _rs.wasNull();
    
    if ( _rs.getDate("FEC_HOR_CREACION") != null ) {
      fecHorCreacion =
          new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
    } else {
      fecHorCreacion = null;
    }
    fecHorCreacionNull = _rs.wasNull();
    
    programaAct = _rs.getString("PROGRAMA_ACT");
    programaActNull = _rs.wasNull();
    
    volMinTanque = _rs.getDouble("VOL_MIN_TANQUE");
    volMinTanqueNull = _rs.wasNull();
    
    empresaCertific = _rs.getLong("EMPRESA_CERTIFIC");
    empresaCertificNull = _rs.wasNull();
    
    tipoBuque = _rs.getString("TIPO_BUQUE");
    tipoBuqueNull = _rs.wasNull();
    
    bandera = _rs.getString("BANDERA");
    banderaNull = _rs.wasNull();
    

    resetModifiedFlags();
  }

  /**
   * Method for retrieve a collection of CenshpBuque correspondent to given
   * conditions.<br>
   * @param _connection Database connection.
   * @param _where Condition (without the WHERE literal).
   *               Example "idInvBuque like '%ABC%'".
   * @param _sort Sort order (without the ORDER BY literal). Pass null to omit.
   * @return Vector that contains CenshpBuque collection. It may contain zero elements.
   * @exception SQLException if search operation fails.
   */
  public static Vector search(Connection _connection, String _where,
                              String _sort) throws SQLException {
    String query = "SELECT * FROM CENSHP_BUQUE ";

    if ((_where != null) && (_where.trim().length() > 0)) {
      query += ("WHERE " + _where + " ");
    }

    if ((_sort != null) && (_sort.trim().length() > 0)) {
      query += (" ORDER BY " + _sort + " ");
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenshpBuquees = new Vector();
    while (ls_rs.next()) {
      CenshpBuque myCenshpBuque = new CenshpBuque();
      myCenshpBuque.loadResultSet(ls_rs);
      myCenshpBuquees.addElement(myCenshpBuque);
    }

    ls_rs.close();
    myStatement.close();

    return myCenshpBuquees;
  }

  /**
   * Method for retrieve an iterator of CenshpBuque correspondent to given
   * conditions. This method will get an iterator for navigate ResultSet normally,
   * so it will be more efficient that  search method.
   * Please note the search uses the connection to database, so all iterator must be
   * closed with iterator.close()<br>
   * @param _connection Database connection.
   * @param _where Condition (without the WHERE literal).
   *               Example "ID_INV_BUQUE like '%ABC%'".
   * @param _sort Sort order (without the ORDER BY literal). Pass null to omit.
   * @return ISQLIterator that allow to iterate among the result.
   * @exception SQLException if search operation fails.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where,
                                            String _sort) throws SQLException {
    String query = "SELECT * FROM CENSHP_BUQUE ";
    if ( _where!=null && _where.trim().length()>0 ) {
      query += "WHERE " + _where + " ";
    }
    if ( _sort!=null && _sort.trim().length()>0 ) {
      query += " ORDER BY "+_sort+" ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenshpBuquees = new SQLIterator(ls_rs);
    return itCenshpBuquees;
  }

  /**
   * Counts register of table correspondent to a given search condition.
   * @param _connection Database connection.
   * @param _where Condition (without the WHERE literal). Example "ID_INV_BUQUE like '%ABC%'".
   * @return long Counted register.
   * @exception SQLException if count operation fails.
   */
  public static long countByCriteria(Connection _connection, String _where)
                                        throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_BUQUE ";

    if ((_where != null) && (_where.trim().length() > 0)) {
      query += ("WHERE " + _where + " ");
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
   * Gets summatory of a determined column correspondent to a given search condition.
   * @param _connection Database connection.
   * @param _where Condition (without the WHERE literal). Example "ID_INV_BUQUE like '%ABC%'".
   * @param _columnName Column for summatory.
   * @return double Summatory of table column which correspond to given criteria.
   * @exception SQLException if sum operation fails.
   */
  private static double sumByCriteria(Connection _connection, String _where,
                                        String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_BUQUE ";

    if ((_where != null) && (_where.trim().length() > 0)) {
      query += ("WHERE " + _where + " ");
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
   * Gets result of applying a function a determined column correspondent to a given search condition.
   * @param _connection Database connection.
   * @param _where Condition (without the WHERE literal). Example "ID_INV_BUQUE like '%ABC%'".
   * @param _columnName Column for function.
   * @param _function SQL function (max, min).
   * @return Object Result of function applied of table column which correspond
   * to given criteria.
   * @exception SQLException if function operation fails.
   */
  private static Object functionByCriteria(Connection _connection, String _where,
                                        String _columnName, String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_BUQUE ";
    if ( _where!=null && _where.trim().length()>0 ) {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if ( ls_rs.next() ) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof java.math.BigDecimal)
        obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
      else if (obj_result instanceof java.sql.Timestamp) {
        obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }
   
  /**
   * Gets max result a determined column correspondent to a given search condition.
   * @param _connection Database connection.
   * @param _where Condition (without the WHERE literal). Example "ID_INV_BUQUE like '%ABC%'".
   * @param _columnName Column for function.
   * @return Object Max value of table column which correspond to given criteria.
   * @exception SQLException if function operation fails.
   */
  public static Object maxByCriteria(Connection _connection, String _where,
                                        String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }
   
  /**
   * Gets min result a determined column correspondent to a given search condition.
   * @param _connection Database connection.
   * @param _where Condition (without the WHERE literal). Example "ID_INV_BUQUE like '%ABC%'".
   * @param _columnName Column for function.
   * @return Object Min value of table column which correspond to given criteria.
   * @exception SQLException if function operation fails.
   */
  public static Object minByCriteria(Connection _connection, String _where,
                                        String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }
   
  /**
   * Takes the next value of the CENSHP_SEQ_BUQUE sequence as ID of this CenshpBuque.<br>
   * If objects already contains an ID, this ID will be lost.
   * @param _connection Database connection.
   * @exception SQLException if database operation fails.
   */
  public void newId(Connection _connection) throws SQLException {
    ResultSet rs = null;
    Statement st = null;
    try {
      st = _connection.createStatement();
      rs = st.executeQuery(
          "SELECT CENSHP_SEQ_BUQUE.NEXTVAL FROM DUAL");

      if (rs.next()) {
        setIdInvBuque(rs.getLong(1));
      }
  
      rs.close();
     } finally {
      if (st != null)
        st.close();
    }
  }
  /**
   * Takes the next value of the CENSHP_SEQ_BUQUE sequence as ID of this CenshpBuque.<br>
   * This method will internally get a connection from the pool.
   * If objects already contains an ID, this ID will be lost.
   * @exception SQLException if database operation fails.
   */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if (conn != null)
        refPool.freeConnection(conn);
    }
  }
  


  /**
   * Iterator for sequential access (by programmer code).
   */
  protected static class SQLIterator implements ISQLIterator {
    /**
     * ResultSet from which the CenshpBuque objects are loaded.
     */
    ResultSet rs;
    /**
     * Indicates if there are more data.
     */
    boolean ne;

    /**
     * Constructor.
     * @param _rs Resultset for iteration.
     * @throws SQLException if ResultSet access failed.
     */
    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      ne = rs.next();
    }
    /**
     * Indicates if there are one more register.
     * @return boolean True if there is one more register.
     * @throws SQLException if ResultSet access failed.
     */
    public boolean hasNext() throws SQLException {
      return ne;
    }

    /**
     * Returns next register.
     * @return CenshpBuque in which data of next register were loaded.
     * @throws SQLException if ResultSet access failed.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CenshpBuque myCenshpBuque = new CenshpBuque();
        myCenshpBuque.loadResultSet(rs);
        ne = rs.next();
        return myCenshpBuque;
      }
      throw new java.util.NoSuchElementException();
    }
    
    /**
     * Closes ResultSet and associated statement.
     * @throws SQLException if ResultSet and associated statement couldn't be closed.
     */
    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
  
}

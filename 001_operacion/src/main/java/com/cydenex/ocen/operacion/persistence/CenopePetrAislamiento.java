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

public class CenopePetrAislamiento {

  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PETR_AISLAMIENTO(ID_AISLAMIENTO,COD_TPELIGRO,ID_PERMISO,N_AISLAMIENTO,ELEMENTO,FEC_HOR_ACT,COD_USUARIO_ACT,ESTADO_AIS,POSICION_CONEXION,POSICION_DESCONEXION,REPOSICION_EMRG,TRABAJO,LIBRO,FEC_HOR_CREACION,PROGRAMA_ACT,ID_AISLA_GEN,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

  private static final String SQL_DELETE = "DELETE FROM CENOPE_PETR_AISLAMIENTO WHERE ID_AISLAMIENTO=? AND OPTIMIST_LOCK=?";

  private static final String SQL_READ = "SELECT * FROM CENOPE_PETR_AISLAMIENTO WHERE ID_AISLAMIENTO=?";

  //Attributes

  private long idAislamiento;

  private boolean idAislamientoNull = true;

  private boolean idAislamientoModified = false;

  private String codTpeligro;

  private boolean codTpeligroNull = true;

  private boolean codTpeligroModified = false;

  private long idPermiso;

  private boolean idPermisoNull = true;

  private boolean idPermisoModified = false;

  private long nAislamiento;

  private boolean nAislamientoNull = true;

  private boolean nAislamientoModified = false;

  private long elemento;

  private boolean elementoNull = true;

  private boolean elementoModified = false;

  private Date fecHorAct;

  private boolean fecHorActNull = true;

  private boolean fecHorActModified = false;

  private String codUsuarioAct;

  private boolean codUsuarioActNull = true;

  private boolean codUsuarioActModified = false;

  private long optimistLock;

  private boolean optimistLockNull = true;

  private boolean optimistLockModified = false;

  private long estadoAis;

  private boolean estadoAisNull = true;

  private boolean estadoAisModified = false;

  private String posicionConexion;

  private boolean posicionConexionNull = true;

  private boolean posicionConexionModified = false;

  private String posicionDesconexion;

  private boolean posicionDesconexionNull = true;

  private boolean posicionDesconexionModified = false;

  private Date reposicionEmrg;

  private boolean reposicionEmrgNull = true;

  private boolean reposicionEmrgModified = false;

  private String trabajo;

  private boolean trabajoNull = true;

  private boolean trabajoModified = false;

  private String libro;

  private boolean libroNull = true;

  private boolean libroModified = false;

  private Date fecHorCreacion;

  private boolean fecHorCreacionNull = true;

  private boolean fecHorCreacionModified = false;

  private String programaAct;

  private boolean programaActNull = true;

  private boolean programaActModified = false;

  private long idAislaGen;

  private boolean idAislaGenNull = true;

  private boolean idAislaGenModified = false;

  /**
   * Get element's identifier.
   * 
   * <p>
   * <b>null</b> behaviour is not defined because this attribute is part of database's primary key.
   * </p>
   * 
   * @return element's identifier
   */
  public long getIdAislamiento() {
    return idAislamiento;
  }

  /**
   * Set element's identifier.
   * 
   * <p>
   * See insert() and update() comment for more information about this method's effects.
   * </p>
   */
  public void setIdAislamiento(long _idAislamiento) {
    idAislamiento = _idAislamiento;
    idAislamientoModified = true;
    idAislamientoNull = false;
  }

  /**
   * Set element's identifier as NULL value.
   * 
   * <p>
   * See getIdAislamiento() for more information about <b>null</b> value.
   * </p>
   * 
   * <p>
   * <b>null</b> behaviour is not defined because this attribute is part of database's primary key.
   * </p>
   */
  public void setNullIdAislamiento() {
    idAislamiento = 0;
    idAislamientoModified = true;
    idAislamientoNull = true;
  }

  /**
   * Get sum of this column for records met selection criteria.
   * 
   * @param _connection
   *          : connection to be used
   * @param _where
   *          : SQL where-string
   * @return sum
   */
  public static double sumIdAislamiento(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_AISLAMIENTO");
  }

  /**
   * Check if element's identifier is <b>null</b>.
   * 
   * @return <B>true</B> if property is <b>null</b>, <B>false</B> otherwise
   */
  public boolean isNullIdAislamiento() {
    return idAislamientoNull;
  }

  /**
   * Get danger type code.
   * 
   * <p>
   * This method never returns a <b>null</b> value; an empty string is returned instead of <b>null</b> or the text "null".
   * </p>
   * 
   * @return danger type code
   */
  public String getCodTpeligro() {
    if (codTpeligro == null) {
      return "";
    }
    if (codTpeligro.equals("null")) {
      return "";
    }
    return codTpeligro;
  }

  /**
   * Set danger type code.
   * 
   * <p>
   * See insert() and update() comment for more information about this method's effects.
   * </p>
   */
  public void setCodTpeligro(String _codTpeligro) {
    codTpeligro = _codTpeligro;
    codTpeligroModified = true;
    codTpeligroNull = codTpeligro == null;
  }

  /**
   * Set danger type code as NULL value.
   * 
   * <p>
   * See getCodTpeligro() for more information about <b>null</b> value.
   * </p>
   * 
   */
  public void setNullCodTpeligro() {
    codTpeligro = null;
    codTpeligroModified = true;
    codTpeligroNull = true;
  }

  /**
   * Check if danger type code is <b>null</b>.
   * 
   * @return <B>true</B> if property is <b>null</b>, <B>false</B> otherwise
   */
  public boolean isNullCodTpeligro() {
    return codTpeligroNull;
  }

  /**
   * Get permit identifier.
   * 
   * @return permit identifier
   */
  public long getIdPermiso() {
    return idPermiso;
  }

  /**
   * Set permit identifier.
   * 
   * <p>
   * See insert() and update() comment for more information about this method's effects.
   * </p>
   */
  public void setIdPermiso(long _idPermiso) {
    idPermiso = _idPermiso;
    idPermisoModified = true;
    idPermisoNull = false;
  }

  /**
   * Set permit identifier as NULL value.
   * 
   * <p>
   * See getIdPermiso() for more information about <b>null</b> value.
   * </p>
   */
  public void setNullIdPermiso() {
    idPermiso = 0;
    idPermisoModified = true;
    idPermisoNull = true;
  }

  /**
   * Get sum of this column for records met selection criteria.
   * 
   * @param _connection
   *          : connection to be used
   * @param _where
   *          : SQL where-string
   * @return sum
   */
  public static double sumIdPermiso(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_PERMISO");
  }

  /**
   * Check if permit identifier is <b>null</b>.
   * 
   * @return <B>true</B> if property is <b>null</b>, <B>false</B> otherwise
   */
  public boolean isNullIdPermiso() {
    return idPermisoNull;
  }

  /**
   * Get isolation number .
   * 
   * @return isolation number
   */
  public long getNAislamiento() {
    return nAislamiento;
  }

  /**
   * Set isolation number .
   * 
   * <p>
   * See insert() and update() comment for more information about this method's effects.
   * </p>
   */
  public void setNAislamiento(long _nAislamiento) {
    nAislamiento = _nAislamiento;
    nAislamientoModified = true;
    nAislamientoNull = false;
  }

  /**
   * Set isolation number as NULL value.
   * 
   * <p>
   * See getNAislamiento() for more information about <b>null</b> value.
   * </p>
   */
  public void setNullNAislamiento() {
    nAislamiento = 0;
    nAislamientoModified = true;
    nAislamientoNull = true;
  }

  /**
   * Get sum of this column for records met selection criteria.
   * 
   * @param _connection
   *          : connection to be used
   * @param _where
   *          : SQL where-string
   * @return sum
   */
  public static double sumNAislamiento(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "N_AISLAMIENTO");
  }

  /**
   * Check if isolation number is <b>null</b>.
   * 
   * @return <B>true</B> if property is <b>null</b>, <B>false</B> otherwise
   */
  public boolean isNullNAislamiento() {
    return nAislamientoNull;
  }

  /**
   * Get element .
   * 
   * @return element
   */
  public long getElemento() {
    return elemento;
  }

  /**
   * Set element .
   * 
   * <p>
   * See insert() and update() comment for more information about this method's effects.
   * </p>
   */
  public void setElemento(long _elemento) {
    elemento = _elemento;
    elementoModified = true;
    elementoNull = false;
  }

  /**
   * Set element as NULL value.
   * 
   * <p>
   * See getElemento() for more information about <b>null</b> value.
   * </p>
   */
  public void setNullElemento() {
    elemento = 0;
    elementoModified = true;
    elementoNull = true;
  }

  /**
   * Get sum of this column for records met selection criteria.
   * 
   * @param _connection
   *          : connection to be used
   * @param _where
   *          : SQL where-string
   * @return sum
   */
  public static double sumElemento(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ELEMENTO");
  }

  /**
   * Check if element is <b>null</b>.
   * 
   * @return <B>true</B> if property is <b>null</b>, <B>false</B> otherwise
   */
  public boolean isNullElemento() {
    return elementoNull;
  }

  /**
   * Get modification date and time .
   * 
   * @return modification date and time
   */
  public Date getFecHorAct() {
    return fecHorAct;
  }

  /**
   * Set modification date and time .
   * 
   * <p>
   * See insert() and update() comment for more information about this method's effects.
   * </p>
   */
  public void setFecHorAct(Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = fecHorAct == null;
  }

  /**
   * Set modification date and time with time not cleared.
   * 
   * <p>
   * See setFecHorAct() for more information.
   * </p>
   * 
   */
  public void setFecHorActExtended(Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = fecHorAct == null;
  }

  /**
   * Set modification date and time as NULL value.
   * 
   * <p>
   * See getFecHorAct() for more information about <b>null</b> value.
   * </p>
   */
  public void setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  /**
   * Check if modification date and time is <b>null</b>.
   * 
   * @return <B>true</B> if property is <b>null</b>, <B>false</B> otherwise
   */
  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }

  /**
   * Get last user identifier to update the record.
   * 
   * <p>
   * This method never returns a <b>null</b> value; an empty string is returned instead of <b>null</b> or the text "null".
   * </p>
   * 
   * @return last user identifier to update the record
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
   * Set last user identifier to update the record.
   * 
   * <p>
   * See insert() and update() comment for more information about this method's effects.
   * </p>
   */
  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = codUsuarioAct == null;
  }

  /**
   * Set last user identifier to update the record as NULL value.
   * 
   * <p>
   * See getCodUsuarioAct() for more information about <b>null</b> value.
   * </p>
   * 
   */
  public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  /**
   * Check if last user identifier to update the record is <b>null</b>.
   * 
   * @return <B>true</B> if property is <b>null</b>, <B>false</B> otherwise
   */
  public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
  }

  /**
   * Get control of concurrence.
   * 
   * @return control of concurrence
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Set control of concurrence.
   * 
   * <p>
   * See insert() and update() comment for more information about this method's effects.
   * </p>
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * Set control of concurrence as NULL value.
   * 
   * <p>
   * See getOptimistLock() for more information about <b>null</b> value.
   * </p>
   */
  public void setNullOptimistLock() {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * Get sum of this column for records met selection criteria.
   * 
   * @param _connection
   *          : connection to be used
   * @param _where
   *          : SQL where-string
   * @return sum
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  /**
   * Check if control of concurrence is <b>null</b>.
   * 
   * @return <B>true</B> if property is <b>null</b>, <B>false</B> otherwise
   */
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  /**
   * Get state of isolation.
   * 
   * @return state of isolation
   */
  public long getEstadoAis() {
    return estadoAis;
  }

  /**
   * Set state of isolation.
   * 
   * <p>
   * See insert() and update() comment for more information about this method's effects.
   * </p>
   */
  public void setEstadoAis(long _estadoAis) {
    estadoAis = _estadoAis;
    estadoAisModified = true;
    estadoAisNull = false;
  }

  /**
   * Set state of isolation as NULL value.
   * 
   * <p>
   * See getEstadoAis() for more information about <b>null</b> value.
   * </p>
   */
  public void setNullEstadoAis() {
    estadoAis = 0;
    estadoAisModified = true;
    estadoAisNull = true;
  }

  /**
   * Get sum of this column for records met selection criteria.
   * 
   * @param _connection
   *          : connection to be used
   * @param _where
   *          : SQL where-string
   * @return sum
   */
  public static double sumEstadoAis(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ESTADO_AIS");
  }

  /**
   * Check if state of isolation is <b>null</b>.
   * 
   * @return <B>true</B> if property is <b>null</b>, <B>false</B> otherwise
   */
  public boolean isNullEstadoAis() {
    return estadoAisNull;
  }

  /**
   * Get connection position.
   * 
   * <p>
   * This method never returns a <b>null</b> value; an empty string is returned instead of <b>null</b> or the text "null".
   * </p>
   * 
   * @return connection position
   */
  public String getPosicionConexion() {
    if (posicionConexion == null) {
      return "";
    }
    if (posicionConexion.equals("null")) {
      return "";
    }
    return posicionConexion;
  }

  /**
   * Set connection position.
   * 
   * <p>
   * See insert() and update() comment for more information about this method's effects.
   * </p>
   */
  public void setPosicionConexion(String _posicionConexion) {
    posicionConexion = _posicionConexion;
    posicionConexionModified = true;
    posicionConexionNull = posicionConexion == null;
  }

  /**
   * Set connection position as NULL value.
   * 
   * <p>
   * See getPosicionConexion() for more information about <b>null</b> value.
   * </p>
   * 
   */
  public void setNullPosicionConexion() {
    posicionConexion = null;
    posicionConexionModified = true;
    posicionConexionNull = true;
  }

  /**
   * Check if connection position is <b>null</b>.
   * 
   * @return <B>true</B> if property is <b>null</b>, <B>false</B> otherwise
   */
  public boolean isNullPosicionConexion() {
    return posicionConexionNull;
  }

  /**
   * Get disconnection position.
   * 
   * <p>
   * This method never returns a <b>null</b> value; an empty string is returned instead of <b>null</b> or the text "null".
   * </p>
   * 
   * @return disconnection position
   */
  public String getPosicionDesconexion() {
    if (posicionDesconexion == null) {
      return "";
    }
    if (posicionDesconexion.equals("null")) {
      return "";
    }
    return posicionDesconexion;
  }

  /**
   * Set disconnection position.
   * 
   * <p>
   * See insert() and update() comment for more information about this method's effects.
   * </p>
   */
  public void setPosicionDesconexion(String _posicionDesconexion) {
    posicionDesconexion = _posicionDesconexion;
    posicionDesconexionModified = true;
    posicionDesconexionNull = posicionDesconexion == null;
  }

  /**
   * Set disconnection position as NULL value.
   * 
   * <p>
   * See getPosicionDesconexion() for more information about <b>null</b> value.
   * </p>
   * 
   */
  public void setNullPosicionDesconexion() {
    posicionDesconexion = null;
    posicionDesconexionModified = true;
    posicionDesconexionNull = true;
  }

  /**
   * Check if disconnection position is <b>null</b>.
   * 
   * @return <B>true</B> if property is <b>null</b>, <B>false</B> otherwise
   */
  public boolean isNullPosicionDesconexion() {
    return posicionDesconexionNull;
  }

  /**
   * Get emergency rehabilitation .
   * 
   * @return emergency rehabilitation
   */
  public Date getReposicionEmrg() {
    return reposicionEmrg;
  }

  /**
   * Set emergency rehabilitation .
   * 
   * <p>
   * See insert() and update() comment for more information about this method's effects.
   * </p>
   *
   * <p>
   * This method trim time to 00:00:00.0.
   * </p>
   */
  public void setReposicionEmrg(Date _reposicionEmrg) {
    reposicionEmrg = SQLLanguageHelper.simpleDateWithoutTime(_reposicionEmrg);
    reposicionEmrgModified = true;
    reposicionEmrgNull = reposicionEmrg == null;
  }

  /**
   * Set emergency rehabilitation with time not cleared.
   * 
   * <p>
   * See setReposicionEmrg() for more information.
   * </p>
   * 
   */
  public void setReposicionEmrgExtended(Date _reposicionEmrg) {
    reposicionEmrg = _reposicionEmrg;
    reposicionEmrgModified = true;
    reposicionEmrgNull = reposicionEmrg == null;
  }

  /**
   * Set emergency rehabilitation as NULL value.
   * 
   * <p>
   * See getReposicionEmrg() for more information about <b>null</b> value.
   * </p>
   */
  public void setNullReposicionEmrg() {
    reposicionEmrg = null;
    reposicionEmrgModified = true;
    reposicionEmrgNull = true;
  }

  /**
   * Check if emergency rehabilitation is <b>null</b>.
   * 
   * @return <B>true</B> if property is <b>null</b>, <B>false</B> otherwise
   */
  public boolean isNullReposicionEmrg() {
    return reposicionEmrgNull;
  }

  /**
   * Get work number .
   * 
   * <p>
   * This method never returns a <b>null</b> value; an empty string is returned instead of <b>null</b> or the text "null".
   * </p>
   * 
   * @return work number
   */
  public String getTrabajo() {
    if (trabajo == null) {
      return "";
    }
    if (trabajo.equals("null")) {
      return "";
    }
    return trabajo;
  }

  /**
   * Set work number .
   * 
   * <p>
   * See insert() and update() comment for more information about this method's effects.
   * </p>
   */
  public void setTrabajo(String _trabajo) {
    trabajo = _trabajo;
    trabajoModified = true;
    trabajoNull = trabajo == null;
  }

  /**
   * Set work number  as NULL value.
   * 
   * <p>
   * See getTrabajo() for more information about <b>null</b> value.
   * </p>
   * 
   */
  public void setNullTrabajo() {
    trabajo = null;
    trabajoModified = true;
    trabajoNull = true;
  }

  /**
   * Check if work number  is <b>null</b>.
   * 
   * @return <B>true</B> if property is <b>null</b>, <B>false</B> otherwise
   */
  public boolean isNullTrabajo() {
    return trabajoNull;
  }

  /**
   * Get book .
   * 
   * <p>
   * This method never returns a <b>null</b> value; an empty string is returned instead of <b>null</b> or the text "null".
   * </p>
   * 
   * @return book
   */
  public String getLibro() {
    if (libro == null) {
      return "";
    }
    if (libro.equals("null")) {
      return "";
    }
    return libro;
  }

  /**
   * Set book .
   * 
   * <p>
   * See insert() and update() comment for more information about this method's effects.
   * </p>
   */
  public void setLibro(String _libro) {
    libro = _libro;
    libroModified = true;
    libroNull = libro == null;
  }

  /**
   * Set book  as NULL value.
   * 
   * <p>
   * See getLibro() for more information about <b>null</b> value.
   * </p>
   * 
   */
  public void setNullLibro() {
    libro = null;
    libroModified = true;
    libroNull = true;
  }

  /**
   * Check if book  is <b>null</b>.
   * 
   * @return <B>true</B> if property is <b>null</b>, <B>false</B> otherwise
   */
  public boolean isNullLibro() {
    return libroNull;
  }

  /**
   * Get creation date and time.
   * 
   * @return creation date and time
   */
  public Date getFecHorCreacion() {
    return fecHorCreacion;
  }

  /**
   * Set creation date and time.
   * 
   * <p>
   * See insert() and update() comment for more information about this method's effects.
   * </p>
   */
  public void setFecHorCreacion(Date _fecHorCreacion) {
    fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true;
    fecHorCreacionNull = fecHorCreacion == null;
  }

  /**
   * Set creation date and time with time not cleared.
   * 
   * <p>
   * See setFecHorCreacion() for more information.
   * </p>
   * 
   */
  public void setFecHorCreacionExtended(Date _fecHorCreacion) {
    fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true;
    fecHorCreacionNull = fecHorCreacion == null;
  }

  /**
   * Set creation date and time as NULL value.
   * 
   * <p>
   * See getFecHorCreacion() for more information about <b>null</b> value.
   * </p>
   */
  public void setNullFecHorCreacion() {
    fecHorCreacion = null;
    fecHorCreacionModified = true;
    fecHorCreacionNull = true;
  }

  /**
   * Check if creation date and time is <b>null</b>.
   * 
   * @return <B>true</B> if property is <b>null</b>, <B>false</B> otherwise
   */
  public boolean isNullFecHorCreacion() {
    return fecHorCreacionNull;
  }

  /**
   * Get program name .
   * 
   * <p>
   * This method never returns a <b>null</b> value; an empty string is returned instead of <b>null</b> or the text "null".
   * </p>
   * 
   * @return program name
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
   * Set program name .
   * 
   * <p>
   * See insert() and update() comment for more information about this method's effects.
   * </p>
   */
  public void setProgramaAct(String _programaAct) {
    programaAct = _programaAct;
    programaActModified = true;
    programaActNull = programaAct == null;
  }

  /**
   * Set program name  as NULL value.
   * 
   * <p>
   * See getProgramaAct() for more information about <b>null</b> value.
   * </p>
   * 
   */
  public void setNullProgramaAct() {
    programaAct = null;
    programaActModified = true;
    programaActNull = true;
  }

  /**
   * Check if program name  is <b>null</b>.
   * 
   * @return <B>true</B> if property is <b>null</b>, <B>false</B> otherwise
   */
  public boolean isNullProgramaAct() {
    return programaActNull;
  }

  /**
   * Get equipment isolation .
   * 
   * @return equipment isolation
   */
  public long getIdAislaGen() {
    return idAislaGen;
  }

  /**
   * Set equipment isolation .
   * 
   * <p>
   * See insert() and update() comment for more information about this method's effects.
   * </p>
   */
  public void setIdAislaGen(long _idAislaGen) {
    idAislaGen = _idAislaGen;
    idAislaGenModified = true;
    idAislaGenNull = false;
  }

  /**
   * Set equipment isolation as NULL value.
   * 
   * <p>
   * See getIdAislaGen() for more information about <b>null</b> value.
   * </p>
   */
  public void setNullIdAislaGen() {
    idAislaGen = 0;
    idAislaGenModified = true;
    idAislaGenNull = true;
  }

  /**
   * Get sum of this column for records met selection criteria.
   * 
   * @param _connection
   *          : connection to be used
   * @param _where
   *          : SQL where-string
   * @return sum
   */
  public static double sumIdAislaGen(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_AISLA_GEN");
  }

  /**
   * Check if equipment isolation is <b>null</b>.
   * 
   * @return <B>true</B> if property is <b>null</b>, <B>false</B> otherwise
   */
  public boolean isNullIdAislaGen() {
    return idAislaGenNull;
  }

  /**
   * Get a copy of this instance
   */
  public CenopePetrAislamiento copy() {
    CenopePetrAislamiento newObj = new CenopePetrAislamiento();

    if (idAislamientoNull) {
      newObj.setNullIdAislamiento();
    } else {
      newObj.setIdAislamiento(getIdAislamiento());
    }

    if (codTpeligroNull) {
      newObj.setNullCodTpeligro();
    } else {
      newObj.setCodTpeligro(getCodTpeligro());
    }

    if (idPermisoNull) {
      newObj.setNullIdPermiso();
    } else {
      newObj.setIdPermiso(getIdPermiso());
    }

    if (nAislamientoNull) {
      newObj.setNullNAislamiento();
    } else {
      newObj.setNAislamiento(getNAislamiento());
    }

    if (elementoNull) {
      newObj.setNullElemento();
    } else {
      newObj.setElemento(getElemento());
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

    if (optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }

    if (estadoAisNull) {
      newObj.setNullEstadoAis();
    } else {
      newObj.setEstadoAis(getEstadoAis());
    }

    if (posicionConexionNull) {
      newObj.setNullPosicionConexion();
    } else {
      newObj.setPosicionConexion(getPosicionConexion());
    }

    if (posicionDesconexionNull) {
      newObj.setNullPosicionDesconexion();
    } else {
      newObj.setPosicionDesconexion(getPosicionDesconexion());
    }

    if (reposicionEmrgNull) {
      newObj.setNullReposicionEmrg();
    } else {
      newObj.setReposicionEmrgExtended(getReposicionEmrg());
    }

    if (trabajoNull) {
      newObj.setNullTrabajo();
    } else {
      newObj.setTrabajo(getTrabajo());
    }

    if (libroNull) {
      newObj.setNullLibro();
    } else {
      newObj.setLibro(getLibro());
    }

    if (fecHorCreacionNull) {
      newObj.setNullFecHorCreacion();
    } else {
      newObj.setFecHorCreacion(getFecHorCreacion());
    }

    if (programaActNull) {
      newObj.setNullProgramaAct();
    } else {
      newObj.setProgramaAct(getProgramaAct());
    }

    if (idAislaGenNull) {
      newObj.setNullIdAislaGen();
    } else {
      newObj.setIdAislaGen(getIdAislaGen());
    }

    return newObj;
  }

  /**
   * Reset modified property flags.
   * 
   * <p>
   * A boolean modified flag is set to true when you set or set as null a property.
   * </p>
   * 
   * <p>
   * See insert() and update() comment for more information about how modified flags are used.
   * </p>
   * 
   * <p>
   * A new instance of this class has all modified flags reset.
   * </p>
   */
  protected void resetModifiedFlags() {
    idAislamientoModified = false;
    codTpeligroModified = false;
    idPermisoModified = false;
    nAislamientoModified = false;
    elementoModified = false;
    fecHorActModified = false;
    codUsuarioActModified = false;
    optimistLockModified = false;
    estadoAisModified = false;
    posicionConexionModified = false;
    posicionDesconexionModified = false;
    reposicionEmrgModified = false;
    trabajoModified = false;
    libroModified = false;
    fecHorCreacionModified = false;
    programaActModified = false;
    idAislaGenModified = false;
  }

  /**
   * Set modified property flags so that every column is written on the next insert() or update().
   * 
   * <p>
   * See insert() and update() comment for more information about how modified flags are used.
   * </p>
   */
  protected void setModifiedFlags() {
    idAislamientoModified = true;
    codTpeligroModified = true;
    idPermisoModified = true;
    nAislamientoModified = true;
    elementoModified = true;
    fecHorActModified = true;
    codUsuarioActModified = true;
    optimistLockModified = true;
    estadoAisModified = true;
    posicionConexionModified = true;
    posicionDesconexionModified = true;
    reposicionEmrgModified = true;
    trabajoModified = true;
    libroModified = true;
    fecHorCreacionModified = true;
    programaActModified = true;
    idAislaGenModified = true;
  }

  /**
   * Insert object in database.
   * 
   * Only the columns whose modified flag is set are inserted; the optimist lock is always inserted as 1.
   * 
   * If not set, modification and creation date and time default to the current time.
   * 
   * When you read, all modified flags are reset.
   * 
   * When you create a new instance, all properties and modifiers flags are reset.
   * 
   * When insert() done, all modified flags are reset.
   * 
   * When update() done, all modified flags are reset.
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns = new StringBuffer(261);
    StringBuffer strValues = new StringBuffer(51);
    char cFirstTime = ' ';
    if (!fecHorActModified) {
      setFecHorAct(new Date(System.currentTimeMillis()));
    }
    if (!fecHorCreacionModified) {
      setFecHorCreacion(new Date(System.currentTimeMillis()));
    }
    if (idAislamientoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_AISLAMIENTO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codTpeligroModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_TPELIGRO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idPermisoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PERMISO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (nAislamientoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("N_AISLAMIENTO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (elementoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ELEMENTO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codUsuarioActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (estadoAisModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ESTADO_AIS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (posicionConexionModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("POSICION_CONEXION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (posicionDesconexionModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("POSICION_DESCONEXION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (reposicionEmrgModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("REPOSICION_EMRG");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (trabajoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("TRABAJO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (libroModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("LIBRO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorCreacionModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_CREACION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (programaActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("PROGRAMA_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idAislaGenModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_AISLA_GEN");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // Add always the optimist lock
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
    StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PETR_AISLAMIENTO(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      if (idAislamientoModified) {
        if (idAislamientoNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idAislamiento);
        }
        iIndex++;
      }
      if (codTpeligroModified) {
        if (codTpeligroNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, codTpeligro);
        }
        iIndex++;
      }
      if (idPermisoModified) {
        if (idPermisoNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idPermiso);
        }
        iIndex++;
      }
      if (nAislamientoModified) {
        if (nAislamientoNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, nAislamiento);
        }
        iIndex++;
      }
      if (elementoModified) {
        if (elementoNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, elemento);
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
      if (codUsuarioActModified) {
        if (codUsuarioActNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, codUsuarioAct);
        }
        iIndex++;
      }
      if (estadoAisModified) {
        if (estadoAisNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, estadoAis);
        }
        iIndex++;
      }
      if (posicionConexionModified) {
        if (posicionConexionNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, posicionConexion);
        }
        iIndex++;
      }
      if (posicionDesconexionModified) {
        if (posicionDesconexionNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, posicionDesconexion);
        }
        iIndex++;
      }
      if (reposicionEmrgModified) {
        if (reposicionEmrgNull) {
          ps.setNull(iIndex, Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new Timestamp(reposicionEmrg.getTime()));
        }
        iIndex++;
      }
      if (trabajoModified) {
        if (trabajoNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, trabajo);
        }
        iIndex++;
      }
      if (libroModified) {
        if (libroNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, libro);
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
      if (idAislaGenModified) {
        if (idAislaGenNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idAislaGen);
        }
        iIndex++;
      }
      // Add always the optimist lock
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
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
   * Insert object in database.
   * No matter change make after read to properties. All properties are inserted in database
   * 
   * When you read, all modified flags are reset.
   * 
   * When you create a new instance, all properties and modifiers flags are reset.
   * 
   * When insert() done, all modified flags are reset.
   * 
   * When update() done, all modified flags are reset.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (idAislamientoNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idAislamiento);
      }
      iIndex++;
      if (codTpeligroNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, codTpeligro);
      }
      iIndex++;
      if (idPermisoNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idPermiso);
      }
      iIndex++;
      if (nAislamientoNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, nAislamiento);
      }
      iIndex++;
      if (elementoNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, elemento);
      }
      iIndex++;
      if (fecHorActNull) {
        ps.setNull(iIndex, Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
      if (codUsuarioActNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, codUsuarioAct);
      }
      iIndex++;
      if (estadoAisNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, estadoAis);
      }
      iIndex++;
      if (posicionConexionNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, posicionConexion);
      }
      iIndex++;
      if (posicionDesconexionNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, posicionDesconexion);
      }
      iIndex++;
      if (reposicionEmrgNull) {
        ps.setNull(iIndex, Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new Timestamp(reposicionEmrg.getTime()));
      }
      iIndex++;
      if (trabajoNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, trabajo);
      }
      iIndex++;
      if (libroNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, libro);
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
      if (idAislaGenNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idAislaGen);
      }
      iIndex++;
      // Add always the optimist lock
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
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
   * Update object in database.
   * 
   * Only the columns whose modified flag is set are updated; the optimist lock is always incremented
   * (wrapping back to 1 after 99) and checked against the old value.
   * 
   * If not set, modification date and time defaults to the current time.
   * 
   * When you read, all modified flags are reset.
   * 
   * When you create a new instance, all properties and modifiers flags are reset.
   * 
   * When insert() done, all modified flags are reset.
   * 
   * When update() done, all modified flags are reset.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(295);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;
    if (!fecHorActModified) {
      setFecHorAct(new Date(System.currentTimeMillis()));
    }
    if (idAislamientoModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_AISLAMIENTO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codTpeligroModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_TPELIGRO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idPermisoModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PERMISO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (nAislamientoModified) {
      strSet.append(cFirstTime);
      strSet.append("N_AISLAMIENTO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (elementoModified) {
      strSet.append(cFirstTime);
      strSet.append("ELEMENTO");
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
    if (codUsuarioActModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (estadoAisModified) {
      strSet.append(cFirstTime);
      strSet.append("ESTADO_AIS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (posicionConexionModified) {
      strSet.append(cFirstTime);
      strSet.append("POSICION_CONEXION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (posicionDesconexionModified) {
      strSet.append(cFirstTime);
      strSet.append("POSICION_DESCONEXION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (reposicionEmrgModified) {
      strSet.append(cFirstTime);
      strSet.append("REPOSICION_EMRG");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (trabajoModified) {
      strSet.append(cFirstTime);
      strSet.append("TRABAJO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (libroModified) {
      strSet.append(cFirstTime);
      strSet.append("LIBRO");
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
    if (idAislaGenModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_AISLA_GEN");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // Add always the optimist lock
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    if (hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer(78 + strSet.length());
      strSentence.append("UPDATE CENOPE_PETR_AISLAMIENTO SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_AISLAMIENTO=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idAislamientoModified) {
          if (idAislamientoNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idAislamiento);
          }
          iIndex++;
        }
        if (codTpeligroModified) {
          if (codTpeligroNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codTpeligro);
          }
          iIndex++;
        }
        if (idPermisoModified) {
          if (idPermisoNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idPermiso);
          }
          iIndex++;
        }
        if (nAislamientoModified) {
          if (nAislamientoNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, nAislamiento);
          }
          iIndex++;
        }
        if (elementoModified) {
          if (elementoNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, elemento);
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
        if (codUsuarioActModified) {
          if (codUsuarioActNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codUsuarioAct);
          }
          iIndex++;
        }
        if (estadoAisModified) {
          if (estadoAisNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, estadoAis);
          }
          iIndex++;
        }
        if (posicionConexionModified) {
          if (posicionConexionNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, posicionConexion);
          }
          iIndex++;
        }
        if (posicionDesconexionModified) {
          if (posicionDesconexionNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, posicionDesconexion);
          }
          iIndex++;
        }
        if (reposicionEmrgModified) {
          if (reposicionEmrgNull) {
            psUpdate.setNull(iIndex, Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new Timestamp(reposicionEmrg.getTime()));
          }
          iIndex++;
        }
        if (trabajoModified) {
          if (trabajoNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, trabajo);
          }
          iIndex++;
        }
        if (libroModified) {
          if (libroNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, libro);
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
        if (idAislaGenModified) {
          if (idAislaGenNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idAislaGen);
          }
          iIndex++;
        }
        // Add always the optimist lock
        if (optimistLock < (99)) {
          lNextOptimistLock = optimistLock + 1;
        } else {
          lNextOptimistLock = 1;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // Primary key
        psUpdate.setLong(iIndex, idAislamiento);
        iIndex++;
        // Old lock
        psUpdate.setLong(iIndex, optimistLock);
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_AISLAMIENTO");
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
   * Delete object from database, checking the optimist lock.
   * 
   * <p>
   * After delete all modified flags are set, so a later insert() writes every column.
   * </p>
   * 
   * @param _connection
   *          : connection to be used
   * @return true if delete was performed
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idAislamiento);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_AISLAMIENTO");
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
   * Read an object given its primary key.
   * 
   * <p>
   * When object can't be found, a null value is returned.
   * </p>
   * 
   * @param _connection
   *          : connection to be used
   * @return a CenopePetrAislamiento instance if find, null value otherwise
   */
  public static CenopePetrAislamiento read(Connection _connection, long _idAislamiento) throws SQLException {
    CenopePetrAislamiento refCenopePetrAislamiento = new CenopePetrAislamiento();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idAislamiento);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      refCenopePetrAislamiento.loadResultSet(rs);
    } else {
      refCenopePetrAislamiento = null;
    }
    ps.close();
    return refCenopePetrAislamiento;
  }

  /**
   * Load data from the current row of a result set and reset modified flags.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    idAislamiento = _rs.getLong("ID_AISLAMIENTO");
    idAislamientoNull = _rs.wasNull();
    codTpeligro = _rs.getString("COD_TPELIGRO");
    codTpeligroNull = _rs.wasNull();
    idPermiso = _rs.getLong("ID_PERMISO");
    idPermisoNull = _rs.wasNull();
    nAislamiento = _rs.getLong("N_AISLAMIENTO");
    nAislamientoNull = _rs.wasNull();
    elemento = _rs.getLong("ELEMENTO");
    elementoNull = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_ACT") != null) {
      fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    } else {
      fecHorAct = null;
    }
    fecHorActNull = _rs.wasNull();
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    estadoAis = _rs.getLong("ESTADO_AIS");
    estadoAisNull = _rs.wasNull();
    posicionConexion = _rs.getString("POSICION_CONEXION");
    posicionConexionNull = _rs.wasNull();
    posicionDesconexion = _rs.getString("POSICION_DESCONEXION");
    posicionDesconexionNull = _rs.wasNull();
    if (_rs.getDate("REPOSICION_EMRG") != null) {
      reposicionEmrg = new Date(_rs.getDate("REPOSICION_EMRG").getTime());
    } else {
      reposicionEmrg = null;
    }
    reposicionEmrgNull = _rs.wasNull();
    trabajo = _rs.getString("TRABAJO");
    trabajoNull = _rs.wasNull();
    libro = _rs.getString("LIBRO");
    libroNull = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_CREACION") != null) {
      fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
    } else {
      fecHorCreacion = null;
    }
    fecHorCreacionNull = _rs.wasNull();
    programaAct = _rs.getString("PROGRAMA_ACT");
    programaActNull = _rs.wasNull();
    idAislaGen = _rs.getLong("ID_AISLA_GEN");
    idAislaGenNull = _rs.wasNull();
    resetModifiedFlags();
  }

  /**
   * Search for CenopePetrAislamiento objects and return a vector of CenopePetrAislamiento instances.
   * 
   * <p>
   * When no data has been found, a empty vector is returned.
   * </p>
   * 
   * <p>
   * Where and order-by strings are appended to the query as given.
   * </p>
   * 
   * <p>
   * Parameters are described below.
   * </p>
   * 
   * <pre>
   * Search search= new Search();
   * String where= null;
   * String sort= null;
   * 
   * Connection conn= search.getConnection();
   * 
   * where= &quot;&quot;;
   * sort= &quot;&quot;;
   * 
   * Vector results= CenopePetrAislamiento.search(conn, where, sort);
   * for (int i= 0; i &lt; results.size(); i++) {
   *   CenopePetrAislamiento o= (CenopePetrAislamiento) results.elementAt(i);
   *   search.someMethodToShowData(o);
   * }
   * </pre>
   * 
   * @param _connection
   *          : connection to be used
   * @param _where
   *          : SQL where-string
   * @param _sort
   *          : SQL order-by-string
   * @return vector of CenopePetrAislamiento instances, empty vector if not found
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_PETR_AISLAMIENTO ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query += "WHERE " + _where + " ";
    }
    if ((_sort != null) && (_sort.trim().length() > 0)) {
      query += " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopePetrAislamientoes = new Vector();
    while (ls_rs.next()) {
      CenopePetrAislamiento myCenopePetrAislamiento = new CenopePetrAislamiento();
      myCenopePetrAislamiento.loadResultSet(ls_rs);
      myCenopePetrAislamientoes.addElement(myCenopePetrAislamiento);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopePetrAislamientoes;
  }

  /**
   * Search for CenopePetrAislamiento objects and return an iterator of instances.
   * 
   * <p>
   * When no data has been found, an empty iterator is returned.
   * </p>
   * 
   * <p>
   * Where and order-by strings are appended to the query as given.
   * </p>
   * 
   * <p>
   * Parameters are described below.
   * </p>
   * 
   * <pre>
   * Search search= new Search();
   * String where= null;
   * String sort= null;
   * 
   * Connection conn= search.getConnection();
   * 
   * where= &quot;&quot;;
   * sort= &quot;&quot;;
   * 
   * ISQLIterator results= CenopePetrAislamiento.searchIterator(conn, where, sort);
   * CenopePetrAislamiento o;
   * while(results.hasNext()) {
   *   o= (CenopePetrAislamiento) results.next();
   *   search.someMethodToShowData(o);
   * }
   * results.close();
   * </pre>
   * 
   * @param _connection
   *          : connection to be used
   * @param _where
   *          : SQL where-string
   * @param _sort
   *          : SQL order-by-string
   * @return a SQLIterator instance
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_PETR_AISLAMIENTO ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query += "WHERE " + _where + " ";
    }
    if ((_sort != null) && (_sort.trim().length() > 0)) {
      query += " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopePetrAislamientoes = new SQLIterator(ls_rs);
    return itCenopePetrAislamientoes;
  }

  /**
   * Get count CenopePetrAislamiento objects count on database and return as a long result.
   * 
   * <p>
   * When no data has been found, a 0 value is returned.
   * </p>
   * 
   * <p>
   * The where string is appended to the query as given.
   * </p>
   * 
   * @param _connection
   *          : connection to be used
   * @param _where
   *          : SQL where-string
   * @return record count
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PETR_AISLAMIENTO ";
    if ((_where != null) && (_where.trim().length() > 0)) {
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
   * Sumatory for a column.
   * 
   * @param _connection
   *          : connection to be used
   * @param _where
   *          : SQL where-string
   * @param _columnName
   *          : column name
   * @return sumatory
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PETR_AISLAMIENTO ";
    if ((_where != null) && (_where.trim().length() > 0)) {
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
   * Get function SQL for a column and execution criteria.
   * 
   * @param _connection
   *          : connection to be used
   * @param _where
   *          : SQL where-string
   * @param _columnName
   *          : column name
   * @param _function
   *          : SQL function name
   * @return SQL function execution result
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
      throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PETR_AISLAMIENTO ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal) {
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      } else if (obj_result instanceof Timestamp) {
        obj_result = new Date(((Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Get MAX(column).
   * 
   * @param _connection
   *          : connection to be used
   * @param _where
   *          : SQL where-string
   * @param _columnName
   *          : column name
   * @return column data max value
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Get MIN(column).
   * 
   * @param _connection
   *          : connection to be used
   * @param _where
   *          : SQL where-string
   * @param _columnName
   *          : column name
   * @return column data min value
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Initialize the object with a new primary id.
   * 
   * @param _connection
   *          : connection to be used
   */
  public void newId(Connection _connection) throws SQLException {
    ResultSet rs = null;
    Statement st = null;
    try {
      st = _connection.createStatement();
      rs = st.executeQuery("SELECT CENOPE_SEQ_PETR_AISLAMIENTO.NEXTVAL FROM DUAL");
      if (rs.next()) {
        setIdAislamiento(rs.getLong(1));
      }
      rs.close();
    } finally {
      if (st != null) {
        st.close();
      }
    }
  }

  /**
   * Initialize the object with a new primary id.
   */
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
   * Iterator implementation.
   */
  static protected class SQLIterator implements ISQLIterator {

    ResultSet rs;

    boolean ne;

    /**
     * Full constructor
     */
    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      ne = rs.next();
    }

    /**
     * Are there more data ?
     * 
     * @return more data
     */
    public boolean hasNext() throws SQLException {
      return ne;
    }

    /**
     * Get next element.
     * 
     * @return next element
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopePetrAislamiento myCenopePetrAislamiento = new CenopePetrAislamiento();
        myCenopePetrAislamiento.loadResultSet(rs);
        ne = rs.next();
        return myCenopePetrAislamiento;
      }
      throw new NoSuchElementException();
    }

    /**
     * Close current cursor.
     */
    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}

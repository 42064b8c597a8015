package com.cydenex.ocen.operacion.persistence;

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
 * This is a class built to access SQL table CENOPE_COTA_REGISTROS
 */
public class CenopeCotaRegistros {
  /**
   * SQL sentence to insert all the values regardless of their null flag
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_COTA_REGISTROS(ID_COTA_REGISTROS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,COD_TIPO_TAREA,COD_ACTIVO_FISICO,DES_ASUNTO,DES_DESCRIPCION,COD_EMISOR,IND_ENVIOS_PENDIENTES,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

  /**
   * SQL delete sentence
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_COTA_REGISTROS WHERE ID_COTA_REGISTROS=? AND OPTIMIST_LOCK=?";

  /**
   * SQL read sentence
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_COTA_REGISTROS WHERE ID_COTA_REGISTROS=?";

  /**
   * ID_COTA_REGISTROS [LONG]
   */
  private long idCotaRegistros;

  /**
   * COD_USUARIO_ACT [STRING]
   */
  private String codUsuarioAct;

  /**
   * FEC_HOR_ACT [DATE]
   */
  private Date fecHorAct;

  /**
   * OPTIMIST_LOCK [LONG]
   */
  private long optimistLock;

  /**
   * COD_NODO_ASOCIADO [STRING]
   */
  private String codNodoAsociado;

  /**
   * COD_TIPO_TAREA [STRING]
   */
  private String codTipoTarea;

  /**
   * COD_ACTIVO_FISICO [STRING]
   */
  private String codActivoFisico;

  /**
   * DES_ASUNTO [STRING]
   */
  private String desAsunto;

  /**
   * DES_DESCRIPCION [STRING]
   */
  private String desDescripcion;

  /**
   * COD_EMISOR [STRING]
   */
  private String codEmisor;

  /**
   * IND_ENVIOS_PENDIENTES [BOOLEAN]
   */
  private boolean indEnviosPendientes;

  /**
   * Table nullable field flags
   */
  private short __flagsNul = -1;

  /**
   * Table modified field flags
   */
  private short __flagsMod = 0;

  /**
   * Manual Access to "ID_COTA_REGISTROS" [LONG]
   * 
   * @return value of "ID_COTA_REGISTROS" [LONG]
   */
  public long getIdCotaRegistros() {
    return idCotaRegistros;
  }

  /**
   * Manual Access to "ID_COTA_REGISTROS" [LONG]
   * 
   * @param _idCotaRegistros
   *          value of idCotaRegistros [LONG] be set into ID_COTA_REGISTROS
   */
  public void setIdCotaRegistros(long _idCotaRegistros) {
    idCotaRegistros = _idCotaRegistros;
    __flagsMod |= 1;
    __flagsNul &= ~1;
  }

  /**
   * Manual Access to "ID_COTA_REGISTROS" [LONG]
   * 
   */
  public void setNullIdCotaRegistros() {
    idCotaRegistros = 0L;
    __flagsMod |= 1;
    __flagsNul |= 1;
  }

  /**
   * Manual Access to the SUM of ID_COTA_REGISTROS field. Returns the result of
   * adding the results for all the ID_COTA_REGISTROS field
   * 
   * @param _connection
   *          The connection to the database server
   * @param _where
   *          SQL WHERE clause
   * @return SUM(ID_COTA_REGISTROS)
   * @throws SQLException
   *           on any error
   */
  public static double sumIdCotaRegistros(Connection _connection, String _where)
      throws SQLException {
    return CenopeCotaRegistros.sumByCriteria(_connection, _where,
        "ID_COTA_REGISTROS");
  }

  /**
   * Access to "ID_COTA_REGISTROS" nullable flag
   * 
   * @return true if value is null, false if not
   */
  public boolean isNullIdCotaRegistros() {
    return (__flagsNul & 1) != 0;
  }

  /**
   * Manual Access to "COD_USUARIO_ACT" [STRING]
   * 
   * @return value of "COD_USUARIO_ACT" [STRING]
   */
  public String getCodUsuarioAct() {
    if (null == codUsuarioAct)
      return "";
    if (codUsuarioAct.equals("null"))
      return "";
    return codUsuarioAct;
  }

  /**
   * Manual Access to "COD_USUARIO_ACT" [STRING]
   * 
   * @param _codUsuarioAct
   *          value of codUsuarioAct [STRING] be set into COD_USUARIO_ACT
   */
  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    __flagsMod |= 2;
    __flagsNul = (short) (codUsuarioAct == null ? (__flagsNul | 2) : (__flagsNul & ~2));
  }

  /**
   * Manual Access to "COD_USUARIO_ACT" [STRING]
   * 
   */
  public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    __flagsMod |= 2;
    __flagsNul |= 2;
  }

  /**
   * Access to "COD_USUARIO_ACT" nullable flag
   * 
   * @return true if value is null, false if not
   */
  public boolean isNullCodUsuarioAct() {
    return (__flagsNul & 2) != 0;
  }

  /**
   * Manual Access to "FEC_HOR_ACT" [DATE]
   * 
   * @return value of "FEC_HOR_ACT" [DATE]
   */
  public Date getFecHorAct() {
    return fecHorAct;
  }

  /**
   * Manual Access to "FEC_HOR_ACT" [DATE]<br>
   * <br>
   * <b>It will take the time off in this Date parameter</b>
   * 
   * @param _fecHorAct
   *          value of fecHorAct [DATE] be set into FEC_HOR_ACT
   */
  public void setFecHorAct(Date _fecHorAct) {
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    __flagsMod |= 4;
    __flagsNul = (short) (fecHorAct == null ? (__flagsNul | 4) : (__flagsNul & ~4));
  }

  /**
   * Manual Access to "FEC_HOR_ACT" [DATE]<br>
   * <br>
   * <b>It will NOT take the time off of the Date parameter</b>
   * 
   * @param _fecHorAct
   *          value of fecHorAct [DATE] be set into FEC_HOR_ACT
   */
  public void setFecHorActExtended(Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    __flagsMod |= 4;
    __flagsNul = (short) (fecHorAct == null ? (__flagsNul | 4) : (__flagsNul & ~4));
  }

  /**
   * Manual Access to "FEC_HOR_ACT" [DATE]
   * 
   */
  public void setNullFecHorAct() {
    fecHorAct = null;
    __flagsMod |= 4;
    __flagsNul |= 4;
  }

  /**
   * Access to "FEC_HOR_ACT" nullable flag
   * 
   * @return true if value is null, false if not
   */
  public boolean isNullFecHorAct() {
    return (__flagsNul & 4) != 0;
  }

  /**
   * Manual Access to "OPTIMIST_LOCK" [LONG]
   * 
   * @return value of "OPTIMIST_LOCK" [LONG]
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Manual Access to "OPTIMIST_LOCK" [LONG]
   * 
   * @param _optimistLock
   *          value of optimistLock [LONG] be set into OPTIMIST_LOCK
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    __flagsMod |= 8;
    __flagsNul &= ~8;
  }

  /**
   * Manual Access to "OPTIMIST_LOCK" [LONG]
   * 
   */
  public void setNullOptimistLock() {
    optimistLock = 0L;
    __flagsMod |= 8;
    __flagsNul |= 8;
  }

  /**
   * Manual Access to the SUM of OPTIMIST_LOCK field. Returns the result of
   * adding the results for all the OPTIMIST_LOCK field
   * 
   * @param _connection
   *          The connection to the database server
   * @param _where
   *          SQL WHERE clause
   * @return SUM(OPTIMIST_LOCK)
   * @throws SQLException
   *           on any error
   */
  public static double sumOptimistLock(Connection _connection, String _where)
      throws SQLException {
    return CenopeCotaRegistros.sumByCriteria(_connection, _where,
        "OPTIMIST_LOCK");
  }

  /**
   * Access to "OPTIMIST_LOCK" nullable flag
   * 
   * @return true if value is null, false if not
   */
  public boolean isNullOptimistLock() {
    return (__flagsNul & 8) != 0;
  }

  /**
   * Manual Access to "COD_NODO_ASOCIADO" [STRING]
   * 
   * @return value of "COD_NODO_ASOCIADO" [STRING]
   */
  public String getCodNodoAsociado() {
    if (null == codNodoAsociado)
      return "";
    if (codNodoAsociado.equals("null"))
      return "";
    return codNodoAsociado;
  }

  /**
   * Manual Access to "COD_NODO_ASOCIADO" [STRING]
   * 
   * @param _codNodoAsociado
   *          value of codNodoAsociado [STRING] be set into COD_NODO_ASOCIADO
   */
  public void setCodNodoAsociado(String _codNodoAsociado) {
    codNodoAsociado = _codNodoAsociado;
    __flagsMod |= 16;
    __flagsNul = (short) (codNodoAsociado == null ? (__flagsNul | 16)
        : (__flagsNul & ~16));
  }

  /**
   * Manual Access to "COD_NODO_ASOCIADO" [STRING]
   * 
   */
  public void setNullCodNodoAsociado() {
    codNodoAsociado = null;
    __flagsMod |= 16;
    __flagsNul |= 16;
  }

  /**
   * Access to "COD_NODO_ASOCIADO" nullable flag
   * 
   * @return true if value is null, false if not
   */
  public boolean isNullCodNodoAsociado() {
    return (__flagsNul & 16) != 0;
  }

  /**
   * Manual Access to "COD_TIPO_TAREA" [STRING]
   * 
   * @return value of "COD_TIPO_TAREA" [STRING]
   */
  public String getCodTipoTarea() {
    if (null == codTipoTarea)
      return "";
    if (codTipoTarea.equals("null"))
      return "";
    return codTipoTarea;
  }

  /**
   * Manual Access to "COD_TIPO_TAREA" [STRING]
   * 
   * @param _codTipoTarea
   *          value of codTipoTarea [STRING] be set into COD_TIPO_TAREA
   */
  public void setCodTipoTarea(String _codTipoTarea) {
    codTipoTarea = _codTipoTarea;
    __flagsMod |= 32;
    __flagsNul = (short) (codTipoTarea == null ? (__flagsNul | 32)
        : (__flagsNul & ~32));
  }

  /**
   * Manual Access to "COD_TIPO_TAREA" [STRING]
   * 
   */
  public void setNullCodTipoTarea() {
    codTipoTarea = null;
    __flagsMod |= 32;
    __flagsNul |= 32;
  }

  /**
   * Access to "COD_TIPO_TAREA" nullable flag
   * 
   * @return true if value is null, false if not
   */
  public boolean isNullCodTipoTarea() {
    return (__flagsNul & 32) != 0;
  }

  /**
   * Manual Access to "COD_ACTIVO_FISICO" [STRING]
   * 
   * @return value of "COD_ACTIVO_FISICO" [STRING]
   */
  public String getCodActivoFisico() {
    if (null == codActivoFisico)
      return "";
    if (codActivoFisico.equals("null"))
      return "";
    return codActivoFisico;
  }

  /**
   * Manual Access to "COD_ACTIVO_FISICO" [STRING]
   * 
   * @param _codActivoFisico
   *          value of codActivoFisico [STRING] be set into COD_ACTIVO_FISICO
   */
  public void setCodActivoFisico(String _codActivoFisico) {
    codActivoFisico = _codActivoFisico;
    __flagsMod |= 64;
    __flagsNul = (short) (codActivoFisico == null ? (__flagsNul | 64)
        : (__flagsNul & ~64));
  }

  /**
   * Manual Access to "COD_ACTIVO_FISICO" [STRING]
   * 
   */
  public void setNullCodActivoFisico() {
    codActivoFisico = null;
    __flagsMod |= 64;
    __flagsNul |= 64;
  }

  /**
   * Access to "COD_ACTIVO_FISICO" nullable flag
   * 
   * @return true if value is null, false if not
   */
  public boolean isNullCodActivoFisico() {
    return (__flagsNul & 64) != 0;
  }

  /**
   * Manual Access to "DES_ASUNTO" [STRING]
   * 
   * @return value of "DES_ASUNTO" [STRING]
   */
  public String getDesAsunto() {
    if (null == desAsunto)
      return "";
    if (desAsunto.equals("null"))
      return "";
    return desAsunto;
  }

  /**
   * Manual Access to "DES_ASUNTO" [STRING]
   * 
   * @param _desAsunto
   *          value of desAsunto [STRING] be set into DES_ASUNTO
   */
  public void setDesAsunto(String _desAsunto) {
    desAsunto = _desAsunto;
    __flagsMod |= 128;
    __flagsNul = (short) (desAsunto == null ? (__flagsNul | 128) : (__flagsNul & ~128));
  }

  /**
   * Manual Access to "DES_ASUNTO" [STRING]
   * 
   */
  public void setNullDesAsunto() {
    desAsunto = null;
    __flagsMod |= 128;
    __flagsNul |= 128;
  }

  /**
   * Access to "DES_ASUNTO" nullable flag
   * 
   * @return true if value is null, false if not
   */
  public boolean isNullDesAsunto() {
    return (__flagsNul & 128) != 0;
  }

  /**
   * Manual Access to "DES_DESCRIPCION" [STRING]
   * 
   * @return value of "DES_DESCRIPCION" [STRING]
   */
  public String getDesDescripcion() {
    if (null == desDescripcion)
      return "";
    if (desDescripcion.equals("null"))
      return "";
    return desDescripcion;
  }

  /**
   * Manual Access to "DES_DESCRIPCION" [STRING]
   * 
   * @param _desDescripcion
   *          value of desDescripcion [STRING] be set into DES_DESCRIPCION
   */
  public void setDesDescripcion(String _desDescripcion) {
    desDescripcion = _desDescripcion;
    __flagsMod |= 256;
    __flagsNul = (short) (desDescripcion == null ? (__flagsNul | 256)
        : (__flagsNul & ~256));
  }

  /**
   * Manual Access to "DES_DESCRIPCION" [STRING]
   * 
   */
  public void setNullDesDescripcion() {
    desDescripcion = null;
    __flagsMod |= 256;
    __flagsNul |= 256;
  }

  /**
   * Access to "DES_DESCRIPCION" nullable flag
   * 
   * @return true if value is null, false if not
   */
  public boolean isNullDesDescripcion() {
    return (__flagsNul & 256) != 0;
  }

  /**
   * Manual Access to "COD_EMISOR" [STRING]
   * 
   * @return value of "COD_EMISOR" [STRING]
   */
  public String getCodEmisor() {
    if (null == codEmisor)
      return "";
    if (codEmisor.equals("null"))
      return "";
    return codEmisor;
  }

  /**
   * Manual Access to "COD_EMISOR" [STRING]
   * 
   * @param _codEmisor
   *          value of codEmisor [STRING] be set into COD_EMISOR
   */
  public void setCodEmisor(String _codEmisor) {
    codEmisor = _codEmisor;
    __flagsMod |= 512;
    __flagsNul = (short) (codEmisor == null ? (__flagsNul | 512) : (__flagsNul & ~512));
  }

  /**
   * Manual Access to "COD_EMISOR" [STRING]
   * 
   */
  public void setNullCodEmisor() {
    codEmisor = null;
    __flagsMod |= 512;
    __flagsNul |= 512;
  }

  /**
   * Access to "COD_EMISOR" nullable flag
   * 
   * @return true if value is null, false if not
   */
  public boolean isNullCodEmisor() {
    return (__flagsNul & 512) != 0;
  }

  /**
   * Manual Access to "IND_ENVIOS_PENDIENTES" [BOOLEAN]
   * 
   * @return value of "IND_ENVIOS_PENDIENTES" [BOOLEAN]
   */
  public boolean getIndEnviosPendientes() {
    return indEnviosPendientes;
  }

  /**
   * Manual Access to "IND_ENVIOS_PENDIENTES" [BOOLEAN]
   * 
   * @param _indEnviosPendientes
   *          value of indEnviosPendientes [BOOLEAN] be set into
   *          IND_ENVIOS_PENDIENTES
   */
  public void setIndEnviosPendientes(boolean _indEnviosPendientes) {
    indEnviosPendientes = _indEnviosPendientes;
    __flagsMod |= 1024;
    __flagsNul &= ~1024;
  }

  /**
   * Manual Access to "IND_ENVIOS_PENDIENTES" [BOOLEAN]
   * 
   */
  public void setNullIndEnviosPendientes() {
    indEnviosPendientes = false;
    __flagsMod |= 1024;
    __flagsNul |= 1024;
  }

  /**
   * Manual Access to the SUM of IND_ENVIOS_PENDIENTES field. Returns the result
   * of adding the results for all the IND_ENVIOS_PENDIENTES field
   * 
   * @param _connection
   *          The connection to the database server
   * @param _where
   *          SQL WHERE clause
   * @return SUM(IND_ENVIOS_PENDIENTES)
   * @throws SQLException
   *           on any error
   */
  public static double sumIndEnviosPendientes(Connection _connection,
      String _where) throws SQLException {
    return CenopeCotaRegistros.sumByCriteria(_connection, _where,
        "IND_ENVIOS_PENDIENTES");
  }

  /**
   * Access to "IND_ENVIOS_PENDIENTES" nullable flag
   * 
   * @return true if value is null, false if not
   */
  public boolean isNullIndEnviosPendientes() {
    return (__flagsNul & 1024) != 0;
  }

  /**
   * Copy all the values to another instance of the same class
   * 
   * @return an independent CenopeCotaRegistros instance with all the values (not
   *         linked with the original data base row)
   */
  public CenopeCotaRegistros copy() {
    CenopeCotaRegistros newObj = new CenopeCotaRegistros();
    if ((__flagsNul & 1) != 0)
      newObj.setNullIdCotaRegistros();
    else
      newObj.setIdCotaRegistros(getIdCotaRegistros());
    if ((__flagsNul & 2) != 0)
      newObj.setNullCodUsuarioAct();
    else
      newObj.setCodUsuarioAct(getCodUsuarioAct());
    if ((__flagsNul & 4) != 0)
      newObj.setNullFecHorAct();
    else
      newObj.setFecHorActExtended(getFecHorAct());
    if ((__flagsNul & 8) != 0)
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(getOptimistLock());
    if ((__flagsNul & 16) != 0)
      newObj.setNullCodNodoAsociado();
    else
      newObj.setCodNodoAsociado(getCodNodoAsociado());
    if ((__flagsNul & 32) != 0)
      newObj.setNullCodTipoTarea();
    else
      newObj.setCodTipoTarea(getCodTipoTarea());
    if ((__flagsNul & 64) != 0)
      newObj.setNullCodActivoFisico();
    else
      newObj.setCodActivoFisico(getCodActivoFisico());
    if ((__flagsNul & 128) != 0)
      newObj.setNullDesAsunto();
    else
      newObj.setDesAsunto(getDesAsunto());
    if ((__flagsNul & 256) != 0)
      newObj.setNullDesDescripcion();
    else
      newObj.setDesDescripcion(getDesDescripcion());
    if ((__flagsNul & 512) != 0)
      newObj.setNullCodEmisor();
    else
      newObj.setCodEmisor(getCodEmisor());
    if ((__flagsNul & 1024) != 0)
      newObj.setNullIndEnviosPendientes();
    else
      newObj.setIndEnviosPendientes(getIndEnviosPendientes());
    return newObj;
  }

  /**
   * Reset all table's field flags 'modified'. This method is for internal use
   * only
   */
  protected void resetModifiedFlags() {
    __flagsMod &= ~0x0001; // idCotaRegistros
    __flagsMod &= ~0x0002; // codUsuarioAct
    __flagsMod &= ~0x0004; // fecHorAct
    __flagsMod &= ~0x0008; // optimistLock
    __flagsMod &= ~0x0010; // codNodoAsociado
    __flagsMod &= ~0x0020; // codTipoTarea
    __flagsMod &= ~0x0040; // codActivoFisico
    __flagsMod &= ~0x0080; // desAsunto
    __flagsMod &= ~0x0100; // desDescripcion
    __flagsMod &= ~0x0200; // codEmisor
    __flagsMod &= ~0x0400; // indEnviosPendientes
  }

  /**
   * Set all table's field flags 'modified'. This method is for internal use only
   */
  protected void setModifiedFlags() {
    __flagsMod |= 0x0001; // idCotaRegistros
    __flagsMod |= 0x0002; // codUsuarioAct
    __flagsMod |= 0x0004; // fecHorAct
    __flagsMod |= 0x0008; // optimistLock
    __flagsMod |= 0x0010; // codNodoAsociado
    __flagsMod |= 0x0020; // codTipoTarea
    __flagsMod |= 0x0040; // codActivoFisico
    __flagsMod |= 0x0080; // desAsunto
    __flagsMod |= 0x0100; // desDescripcion
    __flagsMod |= 0x0200; // codEmisor
    __flagsMod |= 0x0400; // indEnviosPendientes
  }

  /**
   * Insert this object values into the associated SQL row. It will only insert
   * the fields that has been modified. The optimistLock field will be set to 1
   * 
   * @param _connection
   *          The connection to the database server
   * @return true on success
   * @throws SQLException
   *           on any error
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns = new StringBuffer(16 * 12 + 1);
    StringBuffer strValues = new StringBuffer(16 * 2 + 1);
    char cFirstTime = ' ';

    if ((__flagsMod & 0x0001) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_COTA_REGISTROS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if ((__flagsMod & 0x0002) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if ((__flagsMod & 0x0004) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if ((__flagsMod & 0x0010) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_NODO_ASOCIADO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if ((__flagsMod & 0x0020) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_TIPO_TAREA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if ((__flagsMod & 0x0040) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_ACTIVO_FISICO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if ((__flagsMod & 0x0080) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("DES_ASUNTO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if ((__flagsMod & 0x0100) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("DES_DESCRIPCION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if ((__flagsMod & 0x0200) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_EMISOR");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if ((__flagsMod & 0x0400) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("IND_ENVIOS_PENDIENTES");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';

    StringBuffer strSentence = new StringBuffer(
        "INSERT INTO CENOPE_COTA_REGISTROS(".length() + strColumns.length()
            + ") VALUES (".length() + strValues.length() + ")".length());
    strSentence.append("INSERT INTO CENOPE_COTA_REGISTROS(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      if ((__flagsMod & 0x0001) != 0) {
        if ((__flagsNul & 0x0001) != 0)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idCotaRegistros);
        iIndex++;
      }
      if ((__flagsMod & 0x0002) != 0) {
        if ((__flagsNul & 0x0002) != 0)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codUsuarioAct);
        iIndex++;
      }
      if ((__flagsMod & 0x0004) != 0) {
        if ((__flagsNul & 0x0004) != 0)
          ps.setNull(iIndex, java.sql.Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
        iIndex++;
      }
      if ((__flagsMod & 0x0010) != 0) {
        if ((__flagsNul & 0x0010) != 0)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codNodoAsociado);
        iIndex++;
      }
      if ((__flagsMod & 0x0020) != 0) {
        if ((__flagsNul & 0x0020) != 0)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codTipoTarea);
        iIndex++;
      }
      if ((__flagsMod & 0x0040) != 0) {
        if ((__flagsNul & 0x0040) != 0)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codActivoFisico);
        iIndex++;
      }
      if ((__flagsMod & 0x0080) != 0) {
        if ((__flagsNul & 0x0080) != 0)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, desAsunto);
        iIndex++;
      }
      if ((__flagsMod & 0x0100) != 0) {
        if ((__flagsNul & 0x0100) != 0)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, desDescripcion);
        iIndex++;
      }
      if ((__flagsMod & 0x0200) != 0) {
        if ((__flagsNul & 0x0200) != 0)
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codEmisor);
        iIndex++;
      }
      if ((__flagsMod & 0x0400) != 0) {
        if ((__flagsNul & 0x0400) != 0)
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else {
          if (indEnviosPendientes)
            ps.setInt(iIndex, 1);
          else
            ps.setInt(iIndex, 0);
        }
        iIndex++;
      }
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
   * Insert this object values into the associated SQL row. It will insert all
   * the fields
   * 
   * @param _connection
   *          The connection to the database server
   * @return true on success
   * @throws SQLException
   *           on any error
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if ((__flagsNul & 0x0001) != 0)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setLong(iIndex, idCotaRegistros);
      iIndex++;
      if ((__flagsNul & 0x0002) != 0)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, codUsuarioAct);
      iIndex++;
      if ((__flagsNul & 0x0004) != 0)
        ps.setNull(iIndex, java.sql.Types.DATE);
      else
        ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
      iIndex++;
      if ((__flagsNul & 0x0010) != 0)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, codNodoAsociado);
      iIndex++;
      if ((__flagsNul & 0x0020) != 0)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, codTipoTarea);
      iIndex++;
      if ((__flagsNul & 0x0040) != 0)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, codActivoFisico);
      iIndex++;
      if ((__flagsNul & 0x0080) != 0)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, desAsunto);
      iIndex++;
      if ((__flagsNul & 0x0100) != 0)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, desDescripcion);
      iIndex++;
      if ((__flagsNul & 0x0200) != 0)
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      else
        ps.setString(iIndex, codEmisor);
      iIndex++;
      if ((__flagsNul & 0x0400) != 0)
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      else
        ps.setInt(iIndex, indEnviosPendientes ? 1 : 0);
      iIndex++;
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
   * Update this object values into the associated SQL row. It will only update
   * the fields that has been modified. The row is located by its primary key
   * and it uses an optimistic lock mechanism
   * 
   * @param _connection
   *          The connection to the database server
   * @return true on success
   * @throws SQLException
   *           on any error
   * @throws GcgcCorruptedRegisterException
   *           on optimistic lock failure
   */
  public boolean update(Connection _connection) throws SQLException,
      GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(215);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;

    if ((__flagsMod & 0x0001) != 0) {
      strSet.append(cFirstTime);
      strSet.append("ID_COTA_REGISTROS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if ((__flagsMod & 0x0002) != 0) {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if ((__flagsMod & 0x0004) != 0) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if ((__flagsMod & 0x0010) != 0) {
      strSet.append(cFirstTime);
      strSet.append("COD_NODO_ASOCIADO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if ((__flagsMod & 0x0020) != 0) {
      strSet.append(cFirstTime);
      strSet.append("COD_TIPO_TAREA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if ((__flagsMod & 0x0040) != 0) {
      strSet.append(cFirstTime);
      strSet.append("COD_ACTIVO_FISICO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if ((__flagsMod & 0x0080) != 0) {
      strSet.append(cFirstTime);
      strSet.append("DES_ASUNTO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if ((__flagsMod & 0x0100) != 0) {
      strSet.append(cFirstTime);
      strSet.append("DES_DESCRIPCION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if ((__flagsMod & 0x0200) != 0) {
      strSet.append(cFirstTime);
      strSet.append("COD_EMISOR");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if ((__flagsMod & 0x0400) != 0) {
      strSet.append(cFirstTime);
      strSet.append("IND_ENVIOS_PENDIENTES");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    if (hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer(
          "UPDATE CENOPE_COTA_REGISTROS SET ".length() + strSet.length()
              + " WHERE ID_COTA_REGISTROS=? AND OPTIMIST_LOCK=?".length());
      strSentence.append("UPDATE CENOPE_COTA_REGISTROS SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_COTA_REGISTROS=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if ((__flagsMod & 0x0001) != 0) {
          if ((__flagsNul & 0x0001) != 0)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, idCotaRegistros);
          iIndex++;
        }
        if ((__flagsMod & 0x0002) != 0) {
          if ((__flagsNul & 0x0002) != 0)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else
            psUpdate.setString(iIndex, codUsuarioAct);
          iIndex++;
        }
        if ((__flagsMod & 0x0004) != 0) {
          if ((__flagsNul & 0x0004) != 0)
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          else
            psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
          iIndex++;
        }
        if ((__flagsMod & 0x0010) != 0) {
          if ((__flagsNul & 0x0010) != 0)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else
            psUpdate.setString(iIndex, codNodoAsociado);
          iIndex++;
        }
        if ((__flagsMod & 0x0020) != 0) {
          if ((__flagsNul & 0x0020) != 0)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else
            psUpdate.setString(iIndex, codTipoTarea);
          iIndex++;
        }
        if ((__flagsMod & 0x0040) != 0) {
          if ((__flagsNul & 0x0040) != 0)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else
            psUpdate.setString(iIndex, codActivoFisico);
          iIndex++;
        }
        if ((__flagsMod & 0x0080) != 0) {
          if ((__flagsNul & 0x0080) != 0)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else
            psUpdate.setString(iIndex, desAsunto);
          iIndex++;
        }
        if ((__flagsMod & 0x0100) != 0) {
          if ((__flagsNul & 0x0100) != 0)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else
            psUpdate.setString(iIndex, desDescripcion);
          iIndex++;
        }
        if ((__flagsMod & 0x0200) != 0) {
          if ((__flagsNul & 0x0200) != 0)
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          else
            psUpdate.setString(iIndex, codEmisor);
          iIndex++;
        }
        if ((__flagsMod & 0x0400) != 0) {
          if ((__flagsNul & 0x0400) != 0)
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          else {
            if (indEnviosPendientes)
              psUpdate.setInt(iIndex, 1);
            else
              psUpdate.setInt(iIndex, 0);
          }
          iIndex++;
        }
        if (optimistLock < 99)
          lNextOptimistLock = optimistLock + 1;
        else
          lNextOptimistLock = 1;
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        psUpdate.setLong(iIndex, idCotaRegistros);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        if (psUpdate.executeUpdate() == 0)
          throw new GcgcCorruptedRegisterException(
              "No rows updated in table CENOPE_COTA_REGISTROS");
      } finally {
        if (psUpdate != null) {
          psUpdate.close();
        }
      }
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    } // else nothing to update
    return true;
  }

  /**
   * Delete this object from the associated SQL row. It uses an optimistic lock
   * mechanism to check is the row is modified
   * 
   * @param _connection
   *          The connection to the database server
   * @return true on success
   * @throws SQLException
   *           on any error
   * @throws GcgcCorruptedRegisterException
   *           on optimistic lock failure
   */
  public boolean delete(Connection _connection) throws SQLException,
      GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idCotaRegistros);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0)
        throw new GcgcCorruptedRegisterException(
            "No rows updated in table CENOPE_COTA_REGISTROS");
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    setModifiedFlags();
    return true;
  }

  /**
   * Read the row with the given primary key into a new instance
   * 
   * @param _connection
   *          The connection to the database server
   * @param _idCotaRegistros
   *          PK
   * @return a new object instance with the row values, or null if there is no
   *         such row
   */
  public static CenopeCotaRegistros read(Connection _connection,
      long _idCotaRegistros) throws SQLException {
    CenopeCotaRegistros refCenopeCotaRegistros = new CenopeCotaRegistros();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idCotaRegistros);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next())
      refCenopeCotaRegistros.loadResultSet(rs);
    else
      refCenopeCotaRegistros = null;
    ps.close();
    return refCenopeCotaRegistros;
  }

  /**
   * Load the Result Set into the current instance
   * 
   * @param _rs
   *          The ResultSet with the values
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    idCotaRegistros = _rs.getLong("ID_COTA_REGISTROS");
    __flagsNul = (short) (_rs.wasNull() ? (__flagsNul | 0x0001) : (__flagsNul & ~0x0001));
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    __flagsNul = (short) (_rs.wasNull() ? (__flagsNul | 0x0002) : (__flagsNul & ~0x0002));
    if (_rs.getDate("FEC_HOR_ACT") != null)
      fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    else
      fecHorAct = null;
    __flagsNul = (short) (_rs.wasNull() ? (__flagsNul | 0x0004) : (__flagsNul & ~0x0004));
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    __flagsNul = (short) (_rs.wasNull() ? (__flagsNul | 0x0008) : (__flagsNul & ~0x0008));
    codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
    __flagsNul = (short) (_rs.wasNull() ? (__flagsNul | 0x0010) : (__flagsNul & ~0x0010));
    codTipoTarea = _rs.getString("COD_TIPO_TAREA");
    __flagsNul = (short) (_rs.wasNull() ? (__flagsNul | 0x0020) : (__flagsNul & ~0x0020));
    codActivoFisico = _rs.getString("COD_ACTIVO_FISICO");
    __flagsNul = (short) (_rs.wasNull() ? (__flagsNul | 0x0040) : (__flagsNul & ~0x0040));
    desAsunto = _rs.getString("DES_ASUNTO");
    __flagsNul = (short) (_rs.wasNull() ? (__flagsNul | 0x0080) : (__flagsNul & ~0x0080));
    desDescripcion = _rs.getString("DES_DESCRIPCION");
    __flagsNul = (short) (_rs.wasNull() ? (__flagsNul | 0x0100) : (__flagsNul & ~0x0100));
    codEmisor = _rs.getString("COD_EMISOR");
    __flagsNul = (short) (_rs.wasNull() ? (__flagsNul | 0x0200) : (__flagsNul & ~0x0200));
    indEnviosPendientes = _rs.getBoolean("IND_ENVIOS_PENDIENTES");
    __flagsNul = (short) (_rs.wasNull() ? (__flagsNul | 0x0400) : (__flagsNul & ~0x0400));
    resetModifiedFlags();
  }

  /**
   * Search the SQL Table
   * 
   * @param _connection
   *          The connection to the database server
   * @param _where
   *          A SQL valid WHERE statement. If <b>null</b> or string is zero size,
   *          it will be considered like "no arguments to search"
   * @param _sort
   *          A sort string like used in the SQL ORDER BY statement
   * @return A vectors with all the CenopeCotaRegistroses extracted from the table
   * @throws SQLException
   *           on any error
   */
  public static Vector search(Connection _connection, String _where,
      String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_COTA_REGISTROS ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopeCotaRegistroses = new Vector();
    while (ls_rs.next()) {
      CenopeCotaRegistros myCenopeCotaRegistros = new CenopeCotaRegistros();
      myCenopeCotaRegistros.loadResultSet(ls_rs);
      myCenopeCotaRegistroses.addElement(myCenopeCotaRegistros);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeCotaRegistroses;
  }

  /**
   * The same as CenopeCotaRegistros.search() but returning an Iterator
   * 
   * @param _connection
   *          The connection to the database server
   * @param _where
   *          A SQL valid WHERE statement. If <b>null</b> or string is zero size,
   *          it will be considered like "no arguments to search"
   * @param _sort
   *          A sort string like used in the SQL ORDER BY statement
   * @return An iterator over the CenopeCotaRegistroses extracted from the table
   * @throws SQLException
   *           on any error
   */
  public static ISQLIterator searchIterator(Connection _connection,
      String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_COTA_REGISTROS ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeCotaRegistroses = new SQLIterator(ls_rs);
    return itCenopeCotaRegistroses;
  }

  /**
   * Count the number of record of the search criteria
   * 
   * @param _connection
   *          The connection to the database server
   * @param _where
   *          The SQL WHERE clause
   * @return The number of record
   * @throws SQLException
   *           on any error
   */
  public static long countByCriteria(Connection _connection, String _where)
      throws SQLException {
    long ll_recordCount;
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COTA_REGISTROS ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * Query the data base and return the sum of a column in the search criteria
   * 
   * @param _connection
   *          The connection to the database server
   * @param _where
   *          The SQL WHERE clause
   * @param _columnName
   *          The column name to query its sum
   * @return The sum of the column
   * @throws SQLException
   *           on any error
   */
  private static double sumByCriteria(Connection _connection, String _where,
      String _columnName) throws SQLException {
    double ld_sumatory;

    String query = "SELECT SUM(" + _columnName
        + ") AS SUMATORY FROM CENOPE_COTA_REGISTROS ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Function to apply over some aggregate function and return the result value
   * 
   * @param _connection
   *          The connection to the database server
   * @param _where
   *          The SQL WHERE clause
   * @param _columnName
   *          The column name to apply the function to
   * @param _function
   *          The SQL function to apply
   * @return The result of the function, or null if there is no row
   * @throws SQLException
   *           on any error
   */
  private static Object functionByCriteria(Connection _connection,
      String _where, String _columnName, String _function) throws SQLException {
    Object obj_result;

    String query = "SELECT " + _function + "(" + _columnName
        + ") AS CALCULATION FROM CENOPE_COTA_REGISTROS ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal) {
        obj_result = new Double(((BigDecimal) obj_result)
            .doubleValue());
      } else if (obj_result instanceof Timestamp) {
        obj_result = new Date(((Timestamp) obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Query the data base and return the MAX value of a column in the search
   * criteria
   * 
   * @param _connection
   *          The connection to the database server
   * @param _where
   *          The SQL WHERE clause
   * @param _columnName
   *          The column name to query its max value
   * @return The max value of the column
   * @throws SQLException
   *           on any error
   */
  public static Object maxByCriteria(Connection _connection, String _where,
      String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Query the data base and return the MIN value of a column in the search
   * criteria
   * 
   * @param _connection
   *          The connection to the database server
   * @param _where
   *          The SQL WHERE clause
   * @param _columnName
   *          The column name to query its min value
   * @return The min value of the column
   * @throws SQLException
   *           on any error
   */
  public static Object minByCriteria(Connection _connection, String _where,
      String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * A new default Sequence Generator for the PK will be extracted an set it into
   * the class. It is obtained via the SequenceGeneratorManager class using the
   * class name of the current object
   * 
   * @param _connection
   *          The connection to the database server
   */
  public void newId(Connection _connection) throws SQLException {
    setIdCotaRegistros(SequenceGeneratorManager.getInstance()
        .getDefaultGenerator()
        .getSequence("CENOPE_SEQ_COTA_REGISTROS", getClass().getName(),
            _connection));
  }

  /**
   * A new default Sequence Generator for the PK will be extracted an set it into
   * the class. It is obtained via the SequenceGeneratorManager class using the
   * class name of the current object, with a connection taken from the Pool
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
   * Iterator implementation for this Entity
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;

    /**
     * @param _rs
     *          The resultset to "iterate"
     */
    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      ne = rs.next();
    }

    @Override
    public boolean hasNext() throws SQLException {
      return ne;
    }

    public Object next() throws SQLException {
      if (hasNext()) {
        CenopeCotaRegistros myCenopeCotaRegistros = new CenopeCotaRegistros();
        myCenopeCotaRegistros.loadResultSet(rs);
        ne = rs.next();
        return myCenopeCotaRegistros;
      }
      throw new NoSuchElementException();
    }

    @Override
    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}

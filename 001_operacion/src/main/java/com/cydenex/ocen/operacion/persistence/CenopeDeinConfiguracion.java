package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * <i>Persistent class</i> representing the <b>CENOPE_DEIN_CONFIGURACION</b> table
 *
 */
public class CenopeDeinConfiguracion {
  ////////////////////////////////////////////////////////////////////////////////////////
  // DECLARATION: SQL Sentences
  ////////////////////////////////////////////////////////////////////////////////////////
  /** Insert all */
  private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEIN_CONFIGURACION(ID_DEIN_CONFIGURACION,COD_USUARIO_ACT,FEC_HOR_ACT,COD_CAMPO,DES_CAMPO,IND_OBLIGATORIO,COD_NODO_ASOCIADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

  /** Delete by id and optimistic lock */
  private final static String SQL_DELETE = "DELETE FROM CENOPE_DEIN_CONFIGURACION WHERE ID_DEIN_CONFIGURACION=? AND OPTIMIST_LOCK=?";

  /** Read by id */
  private final static String SQL_READ = "SELECT * FROM CENOPE_DEIN_CONFIGURACION WHERE ID_DEIN_CONFIGURACION=?";

  ////////////////////////////////////////////////////////////////////////////////////////
  // DECLARATION: Attributes and columns
  ////////////////////////////////////////////////////////////////////////////////////////
  /** ID_DEIN_CONFIGURACION Property */
  private long idDeinConfiguracion;
  /** COD_USUARIO_ACT Property */
  private String codUsuarioAct;
  /** FEC_HOR_ACT Property */
  private Date fecHorAct;
  /** OPTIMIST_LOCK Property */
  private long optimistLock;
  /** COD_CAMPO Property */
  private String codCampo;
  /** DES_CAMPO Property */
  private String desCampo;
  /** IND_OBLIGATORIO Property */
  private boolean indObligatorio;
  /** COD_NODO_ASOCIADO Property */
  private String codNodoAsociado;

  private byte __flagsNul = -1;
  private byte __flagsMod = 0;

  ////////////////////////////////////////////////////////////////////////////////////////
  // IMPLEMENTATION: Setters and Getters for each attribute
  ////////////////////////////////////////////////////////////////////////////////////////
  /**
    * Gets the value of <b>IdDeinConfiguracion</b> property.
    * <p>
    * @return the value of <b>IdDeinConfiguracion</b> property
    */
  public long getIdDeinConfiguracion() {
    return idDeinConfiguracion;
  }

  /**
    * Sets the value of <b>IdDeinConfiguracion</b> property.
    * <p>
    * @param _idDeinConfiguracion     the value to set <b>IdDeinConfiguracion</b> property
    */
  public void setIdDeinConfiguracion(long _idDeinConfiguracion) {
    idDeinConfiguracion = _idDeinConfiguracion;
    __flagsMod |= 1;
    __flagsNul &= ~1;
  }

  /**
    * Sets the value of <b>IdDeinConfiguracion</b> property to <i>null</i>
    */
  public void setNullIdDeinConfiguracion() {
    idDeinConfiguracion = 0;
    __flagsMod |= 1;
    __flagsNul |= 1;
  }

  /**
    * Gets summation of <b>IdDeinConfiguracion</b> property
    * <p>
    * @param _connection the database connection
    * @param _where the WHERE clause from the search (without the WHERE reserved word). Null or blank uses the full table.
    * @return The summation of values
    * @throws java.sql.SQLException if underlying DataBase exception
    */
  public static double sumIdDeinConfiguracion(final Connection _connection, String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "ID_DEIN_CONFIGURACION");
  }

  /**
    * Gets if value of <b>IdDeinConfiguracion</b> property is <i>null</i>
    * <p>
    * @return <i>True</i> if value of <b>IdDeinConfiguracion</b> property is <i>null</i>
    */
  public boolean isNullIdDeinConfiguracion() {
    return (__flagsNul & 1) != 0;
  }

  /**
    * Gets the value of <b>CodUsuarioAct</b> property.
    * <p>
    * @return the value of <b>CodUsuarioAct</b> property
    */
  public String getCodUsuarioAct() {
    if (codUsuarioAct == null) return "";
    if (codUsuarioAct.equals("null")) return "";
    return codUsuarioAct;
  }

  /**
    * Sets the value of <b>CodUsuarioAct</b> property.
    * <p>
    * @param _codUsuarioAct     the value to set <b>CodUsuarioAct</b> property
    */
  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    __flagsMod |= 2;
    __flagsNul = (byte) (codUsuarioAct == null ? __flagsNul |  2 : __flagsNul & ~2);
  }

  /**
    * Sets the value of <b>CodUsuarioAct</b> property to <i>null</i>
    */
  public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    __flagsMod |= 2;
    __flagsNul |= 2;
  }

  /**
    * Gets if value of <b>CodUsuarioAct</b> property is <i>null</i>
    * <p>
    * @return <i>True</i> if value of <b>CodUsuarioAct</b> property is <i>null</i>
    */
  public boolean isNullCodUsuarioAct() {
    return (__flagsNul & 2) != 0;
  }

  /**
    * Gets the value of <b>FecHorAct</b> property.
    * <p>
    * @return the value of <b>FecHorAct</b> property
    */
  public Date getFecHorAct() {
    return fecHorAct;
  }

  /**
    * Sets the value of <b>FecHorAct</b> property, dropping the time part.
    * <p>
    * @param _fecHorAct     the value to set <b>FecHorAct</b> property
    */
  public void setFecHorAct(Date _fecHorAct) {
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    __flagsMod |= 4;
    __flagsNul = (byte) (fecHorAct == null ? __flagsNul |  4 : __flagsNul & ~4);
  }

  /**
    * Sets the value of <b>FecHorAct</b> property, keeping the time part.
    * <p>
    * @param _fecHorAct     the value to set <b>FecHorAct</b> property
    */
  public void setFecHorActExtended(Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    __flagsMod |= 4;
    __flagsNul = (byte) (fecHorAct == null ? __flagsNul |  4 : __flagsNul & ~4);
  }

  /**
    * Sets the value of <b>FecHorAct</b> property to <i>null</i>
    */
  public void setNullFecHorAct() {
    fecHorAct = null;
    __flagsMod |= 4;
    __flagsNul |= 4;
  }

  /**
    * Gets if value of <b>FecHorAct</b> property is <i>null</i>
    * <p>
    * @return <i>True</i> if value of <b>FecHorAct</b> property is <i>null</i>
    */
  public boolean isNullFecHorAct() {
    return (__flagsNul & 4) != 0;
  }

  /**
    * Gets the value of <b>OptimistLock</b> property.
    * <p>
    * @return the value of <b>OptimistLock</b> property
    */
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
    * Sets the value of <b>OptimistLock</b> property.
    * <p>
    * @param _optimistLock     the value to set <b>OptimistLock</b> property
    */
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    __flagsMod |= 8;
    __flagsNul &= ~8;
  }

  /**
    * Sets the value of <b>OptimistLock</b> property to <i>null</i>
    */
  public void setNullOptimistLock() {
    optimistLock = 0;
    __flagsMod |= 8;
    __flagsNul |= 8;
  }

  /**
    * Gets summation of <b>OptimistLock</b> property
    * <p>
    * @param _connection the database connection
    * @param _where the WHERE clause from the search (without the WHERE reserved word). Null or blank uses the full table.
    * @return The summation of values
    * @throws java.sql.SQLException if underlying DataBase exception
    */
  public static double sumOptimistLock(final Connection _connection, String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  /**
    * Gets if value of <b>OptimistLock</b> property is <i>null</i>
    * <p>
    * @return <i>True</i> if value of <b>OptimistLock</b> property is <i>null</i>
    */
  public boolean isNullOptimistLock() {
    return (__flagsNul & 8) != 0;
  }

  /**
    * Gets the value of <b>CodCampo</b> property.
    * <p>
    * @return the value of <b>CodCampo</b> property
    */
  public String getCodCampo() {
    if (codCampo == null) return "";
    if (codCampo.equals("null")) return "";
    return codCampo;
  }

  /**
    * Sets the value of <b>CodCampo</b> property.
    * <p>
    * @param _codCampo     the value to set <b>CodCampo</b> property
    */
  public void setCodCampo(String _codCampo) {
    codCampo = _codCampo;
    __flagsMod |= 16;
    __flagsNul = (byte) (codCampo == null ? __flagsNul |  16 : __flagsNul & ~16);
  }

  /**
    * Sets the value of <b>CodCampo</b> property to <i>null</i>
    */
  public void setNullCodCampo() {
    codCampo = null;
    __flagsMod |= 16;
    __flagsNul |= 16;
  }

  /**
    * Gets if value of <b>CodCampo</b> property is <i>null</i>
    * <p>
    * @return <i>True</i> if value of <b>CodCampo</b> property is <i>null</i>
    */
  public boolean isNullCodCampo() {
    return (__flagsNul & 16) != 0;
  }

  /**
    * Gets the value of <b>DesCampo</b> property.
    * <p>
    * @return the value of <b>DesCampo</b> property
    */
  public String getDesCampo() {
    if (desCampo == null) return "";
    if (desCampo.equals("null")) return "";
    return desCampo;
  }

  /**
    * Sets the value of <b>DesCampo</b> property.
    * <p>
    * @param _desCampo     the value to set <b>DesCampo</b> property
    */
  public void setDesCampo(String _desCampo) {
    desCampo = _desCampo;
    __flagsMod |= 32;
    __flagsNul = (byte) (desCampo == null ? __flagsNul |  32 : __flagsNul & ~32);
  }

  /**
    * Sets the value of <b>DesCampo</b> property to <i>null</i>
    */
  public void setNullDesCampo() {
    desCampo = null;
    __flagsMod |= 32;
    __flagsNul |= 32;
  }

  /**
    * Gets if value of <b>DesCampo</b> property is <i>null</i>
    * <p>
    * @return <i>True</i> if value of <b>DesCampo</b> property is <i>null</i>
    */
  public boolean isNullDesCampo() {
    return (__flagsNul & 32) != 0;
  }

  /**
    * Gets the value of <b>IndObligatorio</b> property.
    * <p>
    * @return the value of <b>IndObligatorio</b> property
    */
  public boolean getIndObligatorio() {
    return indObligatorio;
  }

  /**
    * Sets the value of <b>IndObligatorio</b> property.
    * <p>
    * @param _indObligatorio     the value to set <b>IndObligatorio</b> property
    */
  public void setIndObligatorio(boolean _indObligatorio) {
    indObligatorio = _indObligatorio;
    __flagsMod |= 64;
    __flagsNul &= ~64;
  }

  /**
    * Sets the value of <b>IndObligatorio</b> property to <i>null</i>
    */
  public void setNullIndObligatorio() {
    indObligatorio = false;
    __flagsMod |= 64;
    __flagsNul |= 64;
  }

  /**
    * Gets summation of <b>IndObligatorio</b> property
    * <p>
    * @param _connection the database connection
    * @param _where the WHERE clause from the search (without the WHERE reserved word). Null or blank uses the full table.
    * @return The summation of values
    * @throws java.sql.SQLException if underlying DataBase exception
    */
  public static double sumIndObligatorio(final Connection _connection, String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "IND_OBLIGATORIO");
  }

  /**
    * Gets if value of <b>IndObligatorio</b> property is <i>null</i>
    * <p>
    * @return <i>True</i> if value of <b>IndObligatorio</b> property is <i>null</i>
    */
  public boolean isNullIndObligatorio() {
    return (__flagsNul & 64) != 0;
  }

  /**
    * Gets the value of <b>CodNodoAsociado</b> property.
    * <p>
    * @return the value of <b>CodNodoAsociado</b> property
    */
  public String getCodNodoAsociado() {
    if (codNodoAsociado == null) return "";
    if (codNodoAsociado.equals("null")) return "";
    return codNodoAsociado;
  }

  /**
    * Sets the value of <b>CodNodoAsociado</b> property.
    * <p>
    * @param _codNodoAsociado     the value to set <b>CodNodoAsociado</b> property
    */
  public void setCodNodoAsociado(String _codNodoAsociado) {
    codNodoAsociado = _codNodoAsociado;
    __flagsMod |= 128;
    __flagsNul = (byte) (codNodoAsociado == null ? __flagsNul |  128 : __flagsNul & ~128);
  }

  /**
    * Sets the value of <b>CodNodoAsociado</b> property to <i>null</i>
    */
  public void setNullCodNodoAsociado() {
    codNodoAsociado = null;
    __flagsMod |= 128;
    __flagsNul |= 128;
  }

  /**
    * Gets if value of <b>CodNodoAsociado</b> property is <i>null</i>
    * <p>
    * @return <i>True</i> if value of <b>CodNodoAsociado</b> property is <i>null</i>
    */
  public boolean isNullCodNodoAsociado() {
    return (__flagsNul & 128) != 0;
  }

  ////////////////////////////////////////////////////////////////////////////////////////
  // IMPLEMENTATION: Helpers for Cloning, Insert, Update, Delete and loading
  ////////////////////////////////////////////////////////////////////////////////////////
  /**
   * Returns a copy of the <b>CenopeDeinConfiguracion</b> object
   * <p>
   * @return the copy of the <b>CenopeDeinConfiguracion</b> object
   */
  public CenopeDeinConfiguracion copy() {
    CenopeDeinConfiguracion newObj;
    newObj = new CenopeDeinConfiguracion();
    if ((__flagsNul & 1) != 0) newObj.setNullIdDeinConfiguracion(); else newObj.setIdDeinConfiguracion(this.getIdDeinConfiguracion());
    if ((__flagsNul & 2) != 0) newObj.setNullCodUsuarioAct(); else newObj.setCodUsuarioAct(this.getCodUsuarioAct());
    if ((__flagsNul & 4) != 0) newObj.setNullFecHorAct(); else newObj.setFecHorActExtended(this.getFecHorAct());
    if ((__flagsNul & 8) != 0) newObj.setNullOptimistLock(); else newObj.setOptimistLock(this.getOptimistLock());
    if ((__flagsNul & 16) != 0) newObj.setNullCodCampo(); else newObj.setCodCampo(this.getCodCampo());
    if ((__flagsNul & 32) != 0) newObj.setNullDesCampo(); else newObj.setDesCampo(this.getDesCampo());
    if ((__flagsNul & 64) != 0) newObj.setNullIndObligatorio(); else newObj.setIndObligatorio(this.getIndObligatorio());
    if ((__flagsNul & 128) != 0) newObj.setNullCodNodoAsociado(); else newObj.setCodNodoAsociado(this.getCodNodoAsociado());
    return newObj;
  }

  protected void resetModifiedFlags() {
    __flagsMod &= ~1;
    __flagsMod &= ~2;
    __flagsMod &= ~4;
    __flagsMod &= ~8;
    __flagsMod &= ~16;
    __flagsMod &= ~32;
    __flagsMod &= ~64;
    __flagsMod &= ~128;
  }

  protected void setModifiedFlags() {
    __flagsMod |= 1;
    __flagsMod |= 2;
    __flagsMod |= 4;
    __flagsMod |= 8;
    __flagsMod |= 16;
    __flagsMod |= 32;
    __flagsMod |= 64;
    __flagsMod |= 128;
  }

  /**
   * Inserts the <b>CenopeDeinConfiguracion</b> object.
   * <p>
   * This method only inserts the modified values.
   * <p>
   * @param _connection the database connection
   * @return True if insert was performed
   * @throws java.sql.SQLException if underlying DataBase exception
   */
  public boolean insert(final Connection _connection) throws java.sql.SQLException {
    StringBuffer strColumns = new StringBuffer(134);
    StringBuffer strValues = new StringBuffer(24);
    char cFirstTime = ' ';

    if ((__flagsMod & 1) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_DEIN_CONFIGURACION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if ((__flagsMod & 2) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if ((__flagsMod & 4) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if ((__flagsMod & 16) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_CAMPO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if ((__flagsMod & 32) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("DES_CAMPO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if ((__flagsMod & 64) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("IND_OBLIGATORIO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if ((__flagsMod & 128) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_NODO_ASOCIADO");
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

    StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());

    strSentence.append("INSERT INTO CENOPE_DEIN_CONFIGURACION(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    java.sql.PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(strSentence.toString());
      if ((__flagsMod & 1) != 0) {
        if ((__flagsNul & 1) != 0) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex,idDeinConfiguracion);
        }
        iIndex++;
      }
      if ((__flagsMod & 2) != 0) {
        if ((__flagsNul & 2) != 0) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, codUsuarioAct);
        }
        iIndex++;
      }
      if ((__flagsMod & 4) != 0) {
        if ((__flagsNul & 4) != 0) {
          ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }
      if ((__flagsMod & 16) != 0) {
        if ((__flagsNul & 16) != 0) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, codCampo);
        }
        iIndex++;
      }
      if ((__flagsMod & 32) != 0) {
        if ((__flagsNul & 32) != 0) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, desCampo);
        }
        iIndex++;
      }
      if ((__flagsMod & 64) != 0) {
        if ((__flagsNul & 64) != 0) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          if (indObligatorio)
            ps.setInt(iIndex, 1);
          else
            ps.setInt(iIndex, 0);
        }
        iIndex++;
      }
      if ((__flagsMod & 128) != 0) {
        if ((__flagsNul & 128) != 0) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, codNodoAsociado);
        }
        iIndex++;
      }
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps != null) ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Inserts the whole <b>CenopeDeinConfiguracion</b> object. 
   * <p>
   * @param _connection the database connection
   * @return True if insert was performed
   * @throws java.sql.SQLException if underlying DataBase exception
   * @see #insert
   */
  public boolean insertAll(final Connection _connection) throws java.sql.SQLException {
    java.sql.PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if ((__flagsNul & 1) != 0) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex,idDeinConfiguracion);
      }
      iIndex++;
      if ((__flagsNul & 2) != 0) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, codUsuarioAct);
      }
      iIndex++;
      if ((__flagsNul & 4) != 0) {
        ps.setNull(iIndex, java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
      if ((__flagsNul & 16) != 0) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, codCampo);
      }
      iIndex++;
      if ((__flagsNul & 32) != 0) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, desCampo);
      }
      iIndex++;
      if ((__flagsNul & 64) != 0) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex, indObligatorio ? 1 : 0);
      }
      iIndex++;
      if ((__flagsNul & 128) != 0) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, codNodoAsociado);
      }
      iIndex++;
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps != null) ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Updates the modified values of the <b>CenopeDeinConfiguracion</b> object.
   * <p>
   * @param _connection the database connection
   * @return Always true.
   * @throws java.sql.SQLException if underlying DataBase exception
   * @throws GcgcCorruptedRegisterException if no row matched the id and optimistic lock
   */
  public boolean update(final Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(150);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;

    if ((__flagsMod & 1) != 0) {
      strSet.append(cFirstTime);
      strSet.append("ID_DEIN_CONFIGURACION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 2) != 0) {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 4) != 0) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 16) != 0) {
      strSet.append(cFirstTime);
      strSet.append("COD_CAMPO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 32) != 0) {
      strSet.append(cFirstTime);
      strSet.append("DES_CAMPO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 64) != 0) {
      strSet.append(cFirstTime);
      strSet.append("IND_OBLIGATORIO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 128) != 0) {
      strSet.append(cFirstTime);
      strSet.append("COD_NODO_ASOCIADO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    if (hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer(87 + strSet.length());

      strSentence.append("UPDATE CENOPE_DEIN_CONFIGURACION SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_DEIN_CONFIGURACION=? AND OPTIMIST_LOCK=?");

      java.sql.PreparedStatement psUpdate = null;

      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if ((__flagsMod & 1) != 0) {
          if ((__flagsNul & 1) != 0) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idDeinConfiguracion);
          }
          iIndex++;
        }
        if ((__flagsMod & 2) != 0) {
          if ((__flagsNul & 2) != 0) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codUsuarioAct);
          }
          iIndex++;
        }
        if ((__flagsMod & 4) != 0) {
          if ((__flagsNul & 4) != 0) {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
          }
          iIndex++;
        }
        if ((__flagsMod & 16) != 0) {
          if ((__flagsNul & 16) != 0) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codCampo);
          }
          iIndex++;
        }
        if ((__flagsMod & 32) != 0) {
          if ((__flagsNul & 32) != 0) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, desCampo);
          }
          iIndex++;
        }
        if ((__flagsMod & 64) != 0) {
          if ((__flagsNul & 64) != 0) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            if (indObligatorio)
              psUpdate.setInt(iIndex, 1);
            else
              psUpdate.setInt(iIndex, 0);
          }
          iIndex++;
        }
        if ((__flagsMod & 128) != 0) {
          if ((__flagsNul & 128) != 0) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codNodoAsociado);
          }
          iIndex++;
        }

        // The lock cycles through 1..99
        if (optimistLock < 99)
          lNextOptimistLock = optimistLock+1;
        else
          lNextOptimistLock = 1;

        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        psUpdate.setLong(iIndex, idDeinConfiguracion);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        if (psUpdate.executeUpdate() == 0) {
          throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_CONFIGURACION");
        }
      } finally {
        if (psUpdate != null) psUpdate.close();
      }

      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes this <b>CenopeDeinConfiguracion</b> object.
   * <p>
   * @param _connection the database connection
   * @return True if DELETE was executed.
   * @throws java.sql.SQLException if underlying DataBase exception
   * @throws GcgcCorruptedRegisterException if no row matched the id and optimistic lock
   */

  public boolean delete(final Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
    java.sql.PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex,idDeinConfiguracion);
      iIndex++;
      ps.setLong(iIndex,optimistLock);
      if (ps.executeUpdate() == 0) {
        throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_CONFIGURACION");
      }
    } finally {
      if (ps != null) ps.close();
    }

    setModifiedFlags();
    return true;
  }

  /**
   * Static method to Read <i>CenopeDeinConfiguracion</i> objects from the DataBase.
   * <p>
   * @param _connection the database connection
   * @param _idDeinConfiguracion idDeinConfiguracion
   * @return <i>CenopeDeinConfiguracion</i> object. Null if row is not found.
   * @throws java.sql.SQLException if underlying DataBase exception
   */

  static public CenopeDeinConfiguracion read(final Connection _connection, long _idDeinConfiguracion) throws java.sql.SQLException {
    CenopeDeinConfiguracion refCenopeDeinConfiguracion;

    refCenopeDeinConfiguracion = new CenopeDeinConfiguracion();

    java.sql.PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idDeinConfiguracion);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      refCenopeDeinConfiguracion.loadResultSet(rs);
    } else {
      refCenopeDeinConfiguracion = null;
    }
    ps.close();

    return refCenopeDeinConfiguracion;
  }
  
  /**
   * Loads <i>CenopeDeinConfiguracion</i> from <i>java.sql.ResultSet</i>.
   * <p>
   * This method is helper for read and search methods.
   * @param _rs java.sql.ResultSet where data is
   * @throws java.sql.SQLException if underlying DataBase exception
   */
  public void loadResultSet(final ResultSet _rs) throws java.sql.SQLException {

    idDeinConfiguracion = _rs.getLong("ID_DEIN_CONFIGURACION");
    __flagsNul = (byte) (_rs.wasNull() ? __flagsNul |  1 : __flagsNul & ~1);

    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    __flagsNul = (byte) (_rs.wasNull() ? __flagsNul |  2 : __flagsNul & ~2);

    if (_rs.getDate("FEC_HOR_ACT") != null)
        fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    else
        fecHorAct = null;
    __flagsNul = (byte) (_rs.wasNull() ? __flagsNul |  4 : __flagsNul & ~4);

    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    __flagsNul = (byte) (_rs.wasNull() ? __flagsNul |  8 : __flagsNul & ~8);

    codCampo = _rs.getString("COD_CAMPO");
    __flagsNul = (byte) (_rs.wasNull() ? __flagsNul |  16 : __flagsNul & ~16);

    desCampo = _rs.getString("DES_CAMPO");
    __flagsNul = (byte) (_rs.wasNull() ? __flagsNul |  32 : __flagsNul & ~32);

    indObligatorio = _rs.getBoolean("IND_OBLIGATORIO");
    __flagsNul = (byte) (_rs.wasNull() ? __flagsNul |  64 : __flagsNul & ~64);

    codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
    __flagsNul = (byte) (_rs.wasNull() ? __flagsNul |  128 : __flagsNul & ~128);

    resetModifiedFlags();
  }

	/**
   * Searchs for <b>CenopeDeinConfiguracion</b> objects that matches the search criteria
   * <p>
   * Use this method in order to load a collection of objects that matches an specific criteria
   * The load is made within a Vector, without limits.
   * If you need a paged list, please use a ISQLIterator
   * <p>
   * @param _connection the database connection
   * @param _where the WHERE clause from the search (without the WHERE reserved word). Null or blank retrieves the full table.
   * @param _sort ORDER BY clause
   * @return Collection of <b>CenopeDeinConfiguracion</b> objects that matches the search criteria. <b>The collection will be empty if no object are found which satisfies the parameters of the search.</b>
   * @throws java.sql.SQLException if underlying DataBase exception
   */

  public static Vector search(final Connection _connection, String _where, String _sort) throws java.sql.SQLException {
    String query = "SELECT * FROM CENOPE_DEIN_CONFIGURACION ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    Vector myCenopeDeinConfiguraciones = new Vector();
    while(ls_rs.next()) {
      CenopeDeinConfiguracion myCenopeDeinConfiguracion = new CenopeDeinConfiguracion();
      myCenopeDeinConfiguracion.loadResultSet(ls_rs);
      myCenopeDeinConfiguraciones.addElement(myCenopeDeinConfiguracion);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeDeinConfiguraciones;
  }

  /**
   * Searchs for <b>CenopeDeinConfiguracion</b> objects that matches the search criteria
   * <p>
   * Use this method in order to load a collection of objects that matches an specific criteria
   * The return value is a ISQLIterator in order to load the collection incrementally 
   * <p>
   * The returned ISQLIterator will contain <b>CenopeDeinConfiguracion</b> objects that matches the search criteria.
   * <p>
   * @param _connection the database connection
   * @param _where the WHERE clause from the search (without the WHERE reserved word). Null or blank retrieves the full table.
   * @param _sort ORDER BY clause
   * @return Iterator of <b>CenopeDeinConfiguracion</b> objects that matches the search criteria. <b>The iterator will be empty if no object are found which satisfies the parameters of the search.</b>
   * @throws java.sql.SQLException if underlying DataBase exception
   */
  public static ISQLIterator searchIterator(final java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
    String query = "SELECT * FROM CENOPE_DEIN_CONFIGURACION ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement(); 
    ResultSet ls_rs = myStatement.executeQuery(query);

    ISQLIterator itCenopeDeinConfiguraciones = new SQLIterator(ls_rs);
    return itCenopeDeinConfiguraciones;
  }

	/**
   * Counts number of records in <b>CENOPE_DEIN_CONFIGURACION</b> table for the criteria sent.
   * <p>
   * @param _connection the database connection
   * @param _where the WHERE clause from the search (without the WHERE reserved word). Null or blank counts the full table.
   * @return Number of records that satisfies the criteria.
   * @throws java.sql.SQLException if underlying DataBase exception
   */

  public static long countByCriteria(final Connection _connection, String _where) throws java.sql.SQLException {
    String query =  "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEIN_CONFIGURACION ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

	/**
   * Gets summatory for a specific column
   * <p>
   * @param _connection the database connection
   * @param _where the WHERE clause from the search (without the WHERE reserved word). Null or blank uses the full table.
   * @param _columnName column name to be summated
   * @return summatory for a specific column
   * @throws java.sql.SQLException if underlying DataBase exception
   */
  private static double sumByCriteria(final java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
    String query =  "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEIN_CONFIGURACION ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";

    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next(); double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Performs an aggregate function
   * <p>
   * @param _connection the database connection
   * @param _where the WHERE clause from the search (without the WHERE reserved word). Null or blank uses the full table.
   * @param _columnName column name to be aggregated
   * @param _function SQL aggregate function name
   * @return result of aggregate
   * @throws java.sql.SQLException if underlying DataBase exception
   */
  private static Object functionByCriteria(final java.sql.Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
    String query =  "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEIN_CONFIGURACION ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";

    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;

    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof java.math.BigDecimal) obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
      else if (obj_result instanceof java.sql.Timestamp) obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  public static Object maxByCriteria(final java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(final java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  ////////////////////////////////////////////////////////////////////////////////////////
  // IMPLEMENTATION: Helpers for identifiers
  ////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Sets a new id taken from the CENOPE_SEQ_DEIN_CONFIGURACION sequence
   * @param _connection the database connection
   * @throws java.sql.SQLException if underlying DataBase exception
   */
  public void newId(final Connection _connection) throws java.sql.SQLException {
    setIdDeinConfiguracion(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DEIN_CONFIGURACION", getClass().getName(), _connection));
  }

  /**
   * Sets a new id taken from the CENOPE_SEQ_DEIN_CONFIGURACION sequence, using a pooled connection
   * @throws java.sql.SQLException if underlying DataBase exception
   */
  public void newId() throws java.sql.SQLException {
    Pool refPool;
    Connection conn = null;

    refPool = Pool.getInstance();
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if (conn != null) refPool.freeConnection(conn);
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////////
  // IMPLEMENTATION: Inner classes
  ////////////////////////////////////////////////////////////////////////////////////////

  /** Inner class defined for paged searches (see <b>searchIterator</b> method) */
  protected static class SQLIterator implements ISQLIterator {
    java.sql.ResultSet rs; boolean ne;

    public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException {
      rs = _rs; ne = rs.next();
    }
  
    public boolean hasNext() throws java.sql.SQLException{
      return ne;
    }

    public Object next() throws java.sql.SQLException {
      if (hasNext()) {
        CenopeDeinConfiguracion myCenopeDeinConfiguracion = new CenopeDeinConfiguracion();
        myCenopeDeinConfiguracion.loadResultSet(rs);
        ne = rs.next(); return myCenopeDeinConfiguracion;
      }
      throw new NoSuchElementException();
    }

    /**
     * Close ISQLIterator resources.
     * @throws java.sql.SQLException if underlying DataBase exception
     */
    public void close() throws java.sql.SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

}

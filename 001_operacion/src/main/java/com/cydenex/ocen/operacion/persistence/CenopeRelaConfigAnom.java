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
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Object relational mapping for the table CENOPE_RELA_CONFIG_ANOM.
 */
public class CenopeRelaConfigAnom {
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_CONFIG_ANOM(ID_RELA_CONFIG_ANOM,COD_USUARIO_ACT,FEC_HOR_ACT,COD_INSTALACION,COD_CAMPO,DES_CAMPO,IND_OBLIGATORIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
  private static final String SQL_DELETE     = "DELETE FROM CENOPE_RELA_CONFIG_ANOM WHERE ID_RELA_CONFIG_ANOM=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ       = "SELECT * FROM CENOPE_RELA_CONFIG_ANOM WHERE ID_RELA_CONFIG_ANOM=?";

  /**
   * Column ID_RELA_CONFIG_ANOM.
   */
  private long idRelaConfigAnom;

  /**
   * Column COD_USUARIO_ACT.
   */
  private String codUsuarioAct;

  /**
   * Column FEC_HOR_ACT.
   */
  private Date fecHorAct;

  /**
   * Column OPTIMIST_LOCK.
   */
  private long optimistLock;

  /**
   * Column COD_INSTALACION.
   */
  private String codInstalacion;

  /**
   * Column COD_CAMPO.
   */
  private String codCampo;

  /**
   * Column DES_CAMPO.
   */
  private String desCampo;

  /**
   * Column IND_OBLIGATORIO.
   */
  private boolean indObligatorio;

  private byte __flagsNul = (byte)0xff;
  private byte __flagsMod = 0;

  /**
   * Returns the attribute idRelaConfigAnom.
   * @return IdRelaConfigAnom.
   */
  public long getIdRelaConfigAnom() {
    return idRelaConfigAnom;
  }

  /**
   * Sets the attribute idRelaConfigAnom.
   * @param _idRelaConfigAnom The new attribute value.
   */
  public void setIdRelaConfigAnom(long _idRelaConfigAnom) {
    idRelaConfigAnom = _idRelaConfigAnom;
    __flagsMod |= (1L);
    __flagsNul &= ~(1L);
  }

  /**
   * Sets idRelaConfigAnom to null.
   */
  public void setNullIdRelaConfigAnom() {
    idRelaConfigAnom = 0L;
    __flagsMod |= (1L);
    __flagsNul |= (1L);
  }

  /**
   * Calculates a sum of all the row's values for a IdRelaConfigAnom in a table.
   * @param _connection The connection to be used.
   * @param _where A valid SQL criteria to discard rows.
   * @return The requested sum.
   * @throws SQLException If any error occurs in the operation.
   */
  public static double sumIdRelaConfigAnom(Connection _connection, String _where)
                                                            throws SQLException {
    return sumByCriteria(_connection, _where, "ID_RELA_CONFIG_ANOM");
  }

  /**
   * Returns true if idRelaConfigAnom is null.
   * @return true if idRelaConfigAnom is null.
   */
  public boolean isNullIdRelaConfigAnom() {
    return (__flagsNul & (1L)) != 0L;
  }

  /**
   * Returns the attribute codUsuarioAct.
   * @return CodUsuarioAct.
   */
  public String getCodUsuarioAct() {
    if (codUsuarioAct == null)
      return "";
    if (codUsuarioAct.equals("null"))
      return "";
    return codUsuarioAct;
  }

  /**
   * Sets the attribute codUsuarioAct.
   * @param _codUsuarioAct The new attribute value.
   */
  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    __flagsMod |= (2L);
    __flagsNul = (codUsuarioAct == null) ? (byte)(__flagsNul | 2L)  : (byte)(__flagsNul & ~(2L));
  }

  /**
   * Sets codUsuarioAct to null.
   */
  public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    __flagsMod |= (2L);
    __flagsNul |= (2L);
  }

  /**
   * Returns true if codUsuarioAct is null.
   * @return true if codUsuarioAct is null.
   */
  public boolean isNullCodUsuarioAct() {
    return (__flagsNul & (2L)) != 0L;
  }

  /**
   * Returns the attribute fecHorAct.
   * @return FecHorAct.
   */
  public Date getFecHorAct() {
    return fecHorAct;
  }

  /**
   * Sets the attribute fecHorAct.
   * @param _fecHorAct The new attribute value.
   */
  public void setFecHorAct(Date _fecHorAct) {
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    __flagsMod |= (4L);
    __flagsNul = (fecHorAct == null) ? (byte)(__flagsNul | 4L)  : (byte)(__flagsNul & ~(4L));
  }

  /**
   * Sets fecHorAct to the exact value indicated, without calling
   * SQLLanguageHelper.simpleDateWithoutTime as setFecHorAct does.
   */
  public void setFecHorActExtended(Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    __flagsMod |= (4L);
    __flagsNul = (fecHorAct == null) ? (byte)(__flagsNul | 4L)  : (byte)(__flagsNul & ~(4L));
  }

  /**
   * Sets fecHorAct to null.
   */
  public void setNullFecHorAct() {
    fecHorAct = null;
    __flagsMod |= (4L);
    __flagsNul |= (4L);
  }

  /**
   * Returns true if fecHorAct is null.
   * @return true if fecHorAct is null.
   */
  public boolean isNullFecHorAct() {
    return (__flagsNul & (4L)) != 0L;
  }

  /**
   * Returns the attribute optimistLock.
   * @return OptimistLock.
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Sets the attribute optimistLock.
   * @param _optimistLock The new attribute value.
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    __flagsMod |= (8L);
    __flagsNul &= ~(8L);
  }

  /**
   * Sets optimistLock to null.
   */
  public void setNullOptimistLock() {
    optimistLock = 0L;
    __flagsMod |= (8L);
    __flagsNul |= (8L);
  }

  /**
   * Calculates a sum of all the row's values for a OptimistLock in a table.
   * @param _connection The connection to be used.
   * @param _where A valid SQL criteria to discard rows.
   * @return The requested sum.
   * @throws SQLException If any error occurs in the operation.
   */
  public static double sumOptimistLock(Connection _connection, String _where)
                                                            throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  /**
   * Returns true if optimistLock is null.
   * @return true if optimistLock is null.
   */
  public boolean isNullOptimistLock() {
    return (__flagsNul & (8L)) != 0L;
  }

  /**
   * Returns the attribute codInstalacion.
   * @return CodInstalacion.
   */
  public String getCodInstalacion() {
    if (codInstalacion == null)
      return "";
    if (codInstalacion.equals("null"))
      return "";
    return codInstalacion;
  }

  /**
   * Sets the attribute codInstalacion.
   * @param _codInstalacion The new attribute value.
   */
  public void setCodInstalacion(String _codInstalacion) {
    codInstalacion = _codInstalacion;
    __flagsMod |= (16L);
    __flagsNul = (codInstalacion == null) ? (byte)(__flagsNul | 16L)  : (byte)(__flagsNul & ~(16L));
  }

  /**
   * Sets codInstalacion to null.
   */
  public void setNullCodInstalacion() {
    codInstalacion = null;
    __flagsMod |= (16L);
    __flagsNul |= (16L);
  }

  /**
   * Returns true if codInstalacion is null.
   * @return true if codInstalacion is null.
   */
  public boolean isNullCodInstalacion() {
    return (__flagsNul & (16L)) != 0L;
  }

  /**
   * Returns the attribute codCampo.
   * @return CodCampo.
   */
  public String getCodCampo() {
    if (codCampo == null)
      return "";
    if (codCampo.equals("null"))
      return "";
    return codCampo;
  }

  /**
   * Sets the attribute codCampo.
   * @param _codCampo The new attribute value.
   */
  public void setCodCampo(String _codCampo) {
    codCampo = _codCampo;
    __flagsMod |= (32L);
    __flagsNul = (codCampo == null) ? (byte)(__flagsNul | 32L)  : (byte)(__flagsNul & ~(32L));
  }

  /**
   * Sets codCampo to null.
   */
  public void setNullCodCampo() {
    codCampo = null;
    __flagsMod |= (32L);
    __flagsNul |= (32L);
  }

  /**
   * Returns true if codCampo is null.
   * @return true if codCampo is null.
   */
  public boolean isNullCodCampo() {
    return (__flagsNul & (32L)) != 0L;
  }

  /**
   * Returns the attribute desCampo.
   * @return DesCampo.
   */
  public String getDesCampo() {
    if (desCampo == null)
      return "";
    if (desCampo.equals("null"))
      return "";
    return desCampo;
  }

  /**
   * Sets the attribute desCampo.
   * @param _desCampo The new attribute value.
   */
  public void setDesCampo(String _desCampo) {
    desCampo = _desCampo;
    __flagsMod |= (64L);
    __flagsNul = (desCampo == null) ? (byte)(__flagsNul | 64L)  : (byte)(__flagsNul & ~(64L));
  }

  /**
   * Sets desCampo to null.
   */
  public void setNullDesCampo() {
    desCampo = null;
    __flagsMod |= (64L);
    __flagsNul |= (64L);
  }

  /**
   * Returns true if desCampo is null.
   * @return true if desCampo is null.
   */
  public boolean isNullDesCampo() {
    return (__flagsNul & (64L)) != 0L;
  }

  /**
   * Returns the attribute indObligatorio.
   * @return IndObligatorio.
   */
  public boolean getIndObligatorio() {
    return indObligatorio;
  }

  /**
   * Sets the attribute indObligatorio.
   * @param _indObligatorio The new attribute value.
   */
  public void setIndObligatorio(boolean _indObligatorio) {
    indObligatorio = _indObligatorio;
    __flagsMod |= (128L);
    __flagsNul &= ~(128L);
  }

  /**
   * Sets indObligatorio to null.
   */
  public void setNullIndObligatorio() {
    indObligatorio = false;
    __flagsMod |= (128L);
    __flagsNul |= (128L);
  }

  /**
   * Calculates a sum of all the row's values for a IndObligatorio in a table.
   * @param _connection The connection to be used.
   * @param _where A valid SQL criteria to discard rows.
   * @return The requested sum.
   * @throws SQLException If any error occurs in the operation.
   */
  public static double sumIndObligatorio(Connection _connection, String _where)
                                                            throws SQLException {
    return sumByCriteria(_connection, _where, "IND_OBLIGATORIO");
  }

  /**
   * Returns true if indObligatorio is null.
   * @return true if indObligatorio is null.
   */
  public boolean isNullIndObligatorio() {
    return (__flagsNul & (128L)) != 0L;
  }

  /**
   * Returns a new CenopeRelaConfigAnom with exactly the same values as the current
   * object.
   * @return A separate copy of the current object.
   */
  public CenopeRelaConfigAnom copy() {
    CenopeRelaConfigAnom newObj = new CenopeRelaConfigAnom();
    if ((__flagsNul & 0x1L) != 0L) newObj.setNullIdRelaConfigAnom();
    else newObj.setIdRelaConfigAnom(getIdRelaConfigAnom());
    if ((__flagsNul & 0x2L) != 0L) newObj.setNullCodUsuarioAct();
    else newObj.setCodUsuarioAct(getCodUsuarioAct());
    if ((__flagsNul & 0x4L) != 0L) newObj.setNullFecHorAct();
    else newObj.setFecHorActExtended(getFecHorAct());
    if ((__flagsNul & 0x8L) != 0L) newObj.setNullOptimistLock();
    else newObj.setOptimistLock(getOptimistLock());
    if ((__flagsNul & 0x10L) != 0L) newObj.setNullCodInstalacion();
    else newObj.setCodInstalacion(getCodInstalacion());
    if ((__flagsNul & 0x20L) != 0L) newObj.setNullCodCampo();
    else newObj.setCodCampo(getCodCampo());
    if ((__flagsNul & 0x40L) != 0L) newObj.setNullDesCampo();
    else newObj.setDesCampo(getDesCampo());
    if ((__flagsNul & 0x80L) != 0L) newObj.setNullIndObligatorio();
    else newObj.setIndObligatorio(getIndObligatorio());
    return newObj;
  }

  /**
   * Reset every modified attribute flag.
   */
  protected void resetModifiedFlags() {
    __flagsMod = (byte)(__flagsMod & ~(1L));
    __flagsMod = (byte)(__flagsMod & ~(2L));
    __flagsMod = (byte)(__flagsMod & ~(4L));
    __flagsMod = (byte)(__flagsMod & ~(8L));
    __flagsMod = (byte)(__flagsMod & ~(16L));
    __flagsMod = (byte)(__flagsMod & ~(32L));
    __flagsMod = (byte)(__flagsMod & ~(64L));
    __flagsMod = (byte)(__flagsMod & ~(128L));
  }

  /**
   * Set every modified attribute flag.
   */
  protected void setModifiedFlags() {
    __flagsMod = (byte)(__flagsMod | (1L));
    __flagsMod = (byte)(__flagsMod | (2L));
    __flagsMod = (byte)(__flagsMod | (4L));
    __flagsMod = (byte)(__flagsMod | (8L));
    __flagsMod = (byte)(__flagsMod | (16L));
    __flagsMod = (byte)(__flagsMod | (32L));
    __flagsMod = (byte)(__flagsMod | (64L));
    __flagsMod = (byte)(__flagsMod | (128L));
  }

  /**
   * Inserts the current object's values in the table.
   * <br>Note: The insert will set the optimistLock attribute to 1.
   * @param _connection The database connection to use.
   * @return true if the insert is successful.
   * @throws SQLException If any error occurs.
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns = new StringBuffer(130);
    StringBuffer strValues = new StringBuffer(24);
    char cFirstTime = ' ';
    if ((__flagsMod & 1L) != 0L) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_RELA_CONFIG_ANOM");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 2L) != 0L) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 4L) != 0L) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 16L) != 0L) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_INSTALACION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 32L) != 0L) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_CAMPO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 64L) != 0L) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("DES_CAMPO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 128L) != 0L) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("IND_OBLIGATORIO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // The optimistLock is always inserted. Its value is 1L.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
    StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_RELA_CONFIG_ANOM(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      if ((__flagsMod & 1L) != 0L) {
        if ((__flagsNul & 1L) != 0L) ps.setNull(iIndex, Types.NUMERIC);
        else ps.setLong(iIndex, idRelaConfigAnom);
        iIndex++;
      }
      if ((__flagsMod & 2L) != 0L) {
        if ((__flagsNul & 2L) != 0L) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, codUsuarioAct);
        iIndex++;
      }
      if ((__flagsMod & 4L) != 0L) {
        if ((__flagsNul & 4L) != 0L) ps.setNull(iIndex, Types.DATE);
        else ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
        iIndex++;
      }
      if ((__flagsMod & 16L) != 0L) {
        if ((__flagsNul & 16L) != 0L) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, codInstalacion);
        iIndex++;
      }
      if ((__flagsMod & 32L) != 0L) {
        if ((__flagsNul & 32L) != 0L) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, codCampo);
        iIndex++;
      }
      if ((__flagsMod & 64L) != 0L) {
        if ((__flagsNul & 64L) != 0L) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, desCampo);
        iIndex++;
      }
      if ((__flagsMod & 128L) != 0L) {
        if ((__flagsNul & 128L) != 0L) ps.setNull(iIndex, Types.NUMERIC);
        else if (indObligatorio) ps.setInt(iIndex, 1);
        else ps.setInt(iIndex, 0);
        iIndex++;
      }
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      ps.executeUpdate();
    } finally {
      if (ps != null) ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Insert all the values of the object into the DB.
   * @param _connection An open conection to the DB.
   * @return true once the insert has been executed.
   * @throws SQLException If any database error occurs.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if ((__flagsNul & 1L) != 0L) ps.setNull(iIndex, Types.NUMERIC);
      else ps.setLong(iIndex, idRelaConfigAnom);
      iIndex++;
      if ((__flagsNul & 2L) != 0L) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, codUsuarioAct);
      iIndex++;
      if ((__flagsNul & 4L) != 0L) ps.setNull(iIndex, Types.DATE);
      else ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
      iIndex++;
      if ((__flagsNul & 16L) != 0L) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, codInstalacion);
      iIndex++;
      if ((__flagsNul & 32L) != 0L) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, codCampo);
      iIndex++;
      if ((__flagsNul & 64L) != 0L) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, desCampo);
      iIndex++;
      if ((__flagsNul & 128L) != 0L) ps.setNull(iIndex, Types.NUMERIC);
      else ps.setInt(iIndex, indObligatorio ? 1 : 0);
      iIndex++;
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      ps.executeUpdate();

    } finally {
      if (ps != null) ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Updates the current object's values in the table.
   * <br>Note: The table's optimistLock attribute will be incremented by 1, and
   * restarted at 1 after 99.
   * @param _connection The database connection to use.
   * @return true if the update is successful.
   * @throws SQLException If any error occurs.
   * @throws GcgcCorruptedRegisterException If no rows are affected by the update.
   */
  public boolean update(Connection _connection) throws SQLException,
                                                GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(146);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1L;
    if ((__flagsMod & 1L) != 0L) {
      strSet.append(cFirstTime);
      strSet.append("ID_RELA_CONFIG_ANOM");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 2L) != 0L) {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 4L) != 0L) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 16L) != 0L) {
      strSet.append(cFirstTime);
      strSet.append("COD_INSTALACION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 32L) != 0L) {
      strSet.append(cFirstTime);
      strSet.append("COD_CAMPO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 64L) != 0L) {
      strSet.append(cFirstTime);
      strSet.append("DES_CAMPO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 128L) != 0L) {
      strSet.append(cFirstTime);
      strSet.append("IND_OBLIGATORIO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // The optimistLock is always part of the SET clause.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    if (hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer(83 + strSet.length());
      strSentence.append("UPDATE CENOPE_RELA_CONFIG_ANOM SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_RELA_CONFIG_ANOM=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if ((__flagsMod & 1L) != 0L) {
          if ((__flagsNul & 1L) != 0L) psUpdate.setNull(iIndex, Types.NUMERIC);
          else psUpdate.setLong(iIndex, idRelaConfigAnom);
          iIndex++;
        }
        if ((__flagsMod & 2L) != 0L) {
          if ((__flagsNul & 2L) != 0L) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, codUsuarioAct);
          iIndex++;
        }
        if ((__flagsMod & 4L) != 0L) {
          if ((__flagsNul & 4L) != 0L) psUpdate.setNull(iIndex, Types.DATE);
          else psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
          iIndex++;
        }
        if ((__flagsMod & 16L) != 0L) {
          if ((__flagsNul & 16L) != 0L) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, codInstalacion);
          iIndex++;
        }
        if ((__flagsMod & 32L) != 0L) {
          if ((__flagsNul & 32L) != 0L) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, codCampo);
          iIndex++;
        }
        if ((__flagsMod & 64L) != 0L) {
          if ((__flagsNul & 64L) != 0L) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, desCampo);
          iIndex++;
        }
        if ((__flagsMod & 128L) != 0L) {
          if ((__flagsNul & 128L) != 0L) psUpdate.setNull(iIndex, Types.NUMERIC);
          else if (indObligatorio) psUpdate.setInt(iIndex, 1);
          else psUpdate.setInt(iIndex, 0);
          iIndex++;
        }
        // The optimistLock is always updated if any other column is.
        if (optimistLock < 99L) {
          lNextOptimistLock = optimistLock + 1L;
        }
        else {
          lNextOptimistLock = 1L;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        psUpdate.setLong(iIndex, idRelaConfigAnom);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_CONFIG_ANOM");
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
   * Deletes the current object's values in the table.
   * @param _connection The database connection to use.
   * @return true if the delete is successful.
   * @throws SQLException If any error occurs.
   * @throws GcgcCorruptedRegisterException If no rows are affected by the delete.
   */
  public boolean delete(Connection _connection) throws SQLException,
                                                GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idRelaConfigAnom);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_CONFIG_ANOM");
      }
    } finally {
      if (ps != null) ps.close();
    }
    setModifiedFlags();
    return true;
  }

  /**
   * Reads the table using the values PK received.
   * @param _connection The connection to be used.
   * @param _idRelaConfigAnom The identifier for the requested row.
   * @return A CenopeRelaConfigAnom object with the requested values, or null if
   * the row does not exist.
   * @throws SQLException If any error occurs.
   */
  public static CenopeRelaConfigAnom read(Connection _connection,
                                  long _idRelaConfigAnom) throws SQLException {
    CenopeRelaConfigAnom refCenopeRelaConfigAnom =
                     new CenopeRelaConfigAnom();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idRelaConfigAnom);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      refCenopeRelaConfigAnom.loadResultSet(rs);
    }
    else {
      refCenopeRelaConfigAnom = null;
    }
    ps.close();
    return refCenopeRelaConfigAnom;
  }

  /**
   * Loads the attributes with the values in a Result Set.
   * @param _rs The Result Set as received from a select query.
   * @throws SQLException If any error occurs.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    idRelaConfigAnom = _rs.getLong("ID_RELA_CONFIG_ANOM");
    __flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 1L) : (byte)(__flagsNul & ~(1L));
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    __flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 2L) : (byte)(__flagsNul & ~(2L));
    if (_rs.getDate("FEC_HOR_ACT") != null)
      fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    else fecHorAct = null;
    __flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 4L) : (byte)(__flagsNul & ~(4L));
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    __flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 8L) : (byte)(__flagsNul & ~(8L));
    codInstalacion = _rs.getString("COD_INSTALACION");
    __flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 16L) : (byte)(__flagsNul & ~(16L));
    codCampo = _rs.getString("COD_CAMPO");
    __flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 32L) : (byte)(__flagsNul & ~(32L));
    desCampo = _rs.getString("DES_CAMPO");
    __flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 64L) : (byte)(__flagsNul & ~(64L));
    indObligatorio = _rs.getBoolean("IND_OBLIGATORIO");
    __flagsNul = _rs.wasNull() ? (byte)(__flagsNul | 128L) : (byte)(__flagsNul & ~(128L));
    resetModifiedFlags();
  }

  /**
   * Search records in the table using the criteria provided.
   * @param _connection The connection to be used.
   * @param _where A valid SQL criteria to discard rows.
   * @param _sort A list of columns to be used for sorting the results.
   * @return A Vector with all the requested records.
   */
  public static Vector search(Connection _connection, String _where, String _sort)
                                                            throws SQLException {
    String query = "SELECT * FROM CENOPE_RELA_CONFIG_ANOM ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0) {
      query = query + " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopeRelaConfigAnomes = new Vector();
    while (ls_rs.next()) {
      CenopeRelaConfigAnom myCenopeRelaConfigAnom =
                                  new CenopeRelaConfigAnom();
      myCenopeRelaConfigAnom.loadResultSet(ls_rs);
      myCenopeRelaConfigAnomes.addElement(myCenopeRelaConfigAnom);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeRelaConfigAnomes;
  }

  /**
   * Search records in the table using the criteria provided, and send the results
   * thru an iterator.
   * @param _connection The connection to be used.
   * @param _where A valid SQL criteria to discard rows.
   * @param _sort A list of columns to be used for sorting the results.
   * @return A ISQLIterator with all the requested records.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where,
                                                String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_RELA_CONFIG_ANOM ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0) {
      query = query + " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeRelaConfigAnomes = new SQLIterator(ls_rs);
    return itCenopeRelaConfigAnomes;
  }

  /**
   * Returns a count of the rows in the table that match the given criteria.
   * @param _connection The connection to be used.
   * @param _where A valid SQL criteria to discard rows.
   * @return The number of matching rows.
   * @throws SQLException If any error occurs.
   */
  public static long countByCriteria(Connection _connection, String _where)
                                                            throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_CONFIG_ANOM ";
    if (_where != null && _where.trim().length() > 0) {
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
   * Calculates a sum of all the row's values in the table.
   * @param _connection The connection to be used.
   * @param _where A valid SQL criteria to discard rows.
   * @param _columnName The DB name for the column to sum.
   * @return The requested sum.
   * @throws SQLException If any error occurs in the operation.
   */
  private static double sumByCriteria(Connection _connection, String _where,
                                          String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM " +
                                "CENOPE_RELA_CONFIG_ANOM ";
    if (_where != null && _where.trim().length() > 0)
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
   * Calculates some row value in the table.
   * @param _connection The connection to be used.
   * @param _where A valid SQL criteria to discard rows.
   * @param _columnName The DB name for the column to evaluate.
   * @param _function The SQL function to be used (max, min, etc).
   * @return The requested calculation.
   * @throws SQLException If any error occurs in the operation.
   */
  private static Object functionByCriteria(Connection _connection, String _where,
                                               String _columnName, String _function)
                                                       throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION" +
                                                " FROM " + "CENOPE_RELA_CONFIG_ANOM ";
    if (_where != null && _where.trim().length() > 0)
      query = query + "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      // Convert certain types into a format easier to read.
      if (obj_result instanceof java.math.BigDecimal)
        obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
      else
        if (obj_result instanceof Timestamp)
          obj_result = new Date(((Timestamp)obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Obtains the MAX value in the table for some column.
   * @param _connection The connection to be used.
   * @param _where A valid SQL criteria to discard rows.
   * @param _columnName The DB name for the column to evaluate.
   * @return The requested MAX.
   * @throws SQLException If any error occurs in the operation.
   */
  public static Object maxByCriteria(Connection _connection, String _where,
                  String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Obtains the MIN value in the table for some column.
   * @param _connection The connection to be used.
   * @param _where A valid SQL criteria to discard rows.
   * @param _columnName The DB name for the column to evaluate.
   * @return The requested MIN.
   * @throws SQLException If any error occurs in the operation.
   */
  public static Object minByCriteria(Connection _connection, String _where,
                  String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Creates a new id for the table's primary key using the connection received.
   * @param _connection The connection to be used.
   * @throws SQLException If any error occurs.
   */
  public void newId(Connection _connection) throws SQLException {
    this.setIdRelaConfigAnom(SequenceGeneratorManager.getInstance().getDefaultGenerator().
                                getSequence("CENOPE_SEQ_RELA_CONFIG_ANOM", this.getClass().
                                                  getName(), _connection));
  }

  /**
   * Creates a new id for the table's primary key, using a connection taken from
   * the pool.
   * @throws SQLException If any error occurs.
   */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if (conn != null) refPool.freeConnection(conn);
    }
  }

  /**
   * SQLIterator to allow database iteration thru interface calls.
   */
  protected static class SQLIterator implements ISQLIterator {
    /**
     * The result set whose data we are iterating.
     */
    ResultSet rs;
    /**
     * True if the ResultSet iterator has another element.
     */
    boolean ne;
    /**
     * Constructs a new SQLIterator from the given result set. The result set must
     * be positioned before its first row; the constructor moves it onto the first
     * row, if there is one.
     * @param _rs The ResultSet object to be iterated.
     */
    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      ne = rs.next();
    }
    /**
     * Returns true if this iterator has more elements when traversing the table
     * in the forward direction.
     * @return true if the iterator has more elements when traversing the table in
     * the forward direction.
     * @throws SQLException If thrown by the Sql Backend.
     */
    @Override
    public boolean hasNext() throws SQLException {
      return ne;
    }
    /**
     * Returns the next element in the table.
     * @return The next element in the table.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopeRelaConfigAnom myCenopeRelaConfigAnom =
                                         new CenopeRelaConfigAnom();
        myCenopeRelaConfigAnom.loadResultSet(rs);
        ne = rs.next();
        return myCenopeRelaConfigAnom;
      }
      throw new NoSuchElementException();
    }
    /**
     * Closes the iterator and releases any system resources held by it.
     */
    @Override
    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}

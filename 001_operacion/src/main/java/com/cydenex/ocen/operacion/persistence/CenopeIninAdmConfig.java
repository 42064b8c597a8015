/*
 * Maps one row of table CENOPE_ININ_ADM_CONFIG to a Java object and gives it JDBC insert, update,
 * delete and read operations, plus static query helpers over the same table. Each column is held
 * as a value, a Null flag and a Modified flag. Setters raise the Modified flag, insert and update
 * build their SQL from the flagged columns only, and a successful write or a load from a ResultSet
 * clears the flags again. OPTIMIST_LOCK works as a version counter: inserts store 1, and update
 * and delete match the value held in the object, failing with GcgcCorruptedRegisterException when
 * no row matches. searchIterator streams rows through the nested SQLIterator, which the caller
 * must close to release the statement.
 */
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

public class CenopeIninAdmConfig
{
  /**
   * The same SQL text that insertAll, delete and read pass as string literals, so an edit to one
   * of these statements has to be made in both places.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_ININ_ADM_CONFIG(COD_PERFIL,TIPO_CATALOGO,COD_GRUPO,DES_PERFIL,FEC_HOR_ACT,COD_USUARIO_ACT,ID_SAP,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
  private static final String SQL_DELETE = "DELETE FROM CENOPE_ININ_ADM_CONFIG WHERE COD_PERFIL=? AND TIPO_CATALOGO=? AND COD_GRUPO=? AND ID_SAP=? AND OPTIMIST_LOCK=?";

  private static final String SQL_READ = "SELECT * FROM CENOPE_ININ_ADM_CONFIG WHERE COD_PERFIL=? AND TIPO_CATALOGO=? AND COD_GRUPO=? AND ID_SAP=?";
  /**
   * Each column has three fields: the value, a Null flag that starts true, and a Modified flag
   * that starts false. insert and update read the Modified flag to choose columns and the Null
   * flag to choose between setNull and a typed setter.
   */
  private String codPerfil;
  private boolean codPerfilNull = true;
  private boolean codPerfilModified = false;
  private String tipoCatalogo;
  private boolean tipoCatalogoNull = true;
  private boolean tipoCatalogoModified = false;
  private String codGrupo;
  private boolean codGrupoNull = true;
  private boolean codGrupoModified = false;
  private String desPerfil;
  private boolean desPerfilNull = true;
  private boolean desPerfilModified = false;
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private java.sql.Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;
  private long idSap;
  private boolean idSapNull = true;
  private boolean idSapModified = false;

  public String getCodPerfil()
  {
    // Both a Java null and the literal text "null" come back as an empty string, so callers must
    // use isNullCodPerfil to tell a missing value from an empty one.
    if (this.codPerfil == null)
    {
      return "";
    }
    if (this.codPerfil.equals("null"))
    {
      return "";
    }
    return this.codPerfil;
  }

  public void setCodPerfil(String _codPerfil)
  {
    // The Null flag is derived from the argument, so passing null here has the same effect as
    // calling setNullCodPerfil.
    this.codPerfil = _codPerfil;
    this.codPerfilModified = true;
    this.codPerfilNull = (this.codPerfil == null);
  }

  public void setNullCodPerfil() {
    this.codPerfil = null;
    this.codPerfilModified = true;
    this.codPerfilNull = true;
  }

  public boolean isNullCodPerfil()
  {
    return this.codPerfilNull;
  }

  public String getTipoCatalogo()
  {
    // Same mapping as getCodPerfil: null and the text "null" both read as an empty string.
    if (this.tipoCatalogo == null)
    {
      return "";
    }
    if (this.tipoCatalogo.equals("null"))
    {
      return "";
    }
    return this.tipoCatalogo;
  }

  public void setTipoCatalogo(String _tipoCatalogo)
  {
    this.tipoCatalogo = _tipoCatalogo;
    this.tipoCatalogoModified = true;
    this.tipoCatalogoNull = (this.tipoCatalogo == null);
  }

  public void setNullTipoCatalogo() {
    this.tipoCatalogo = null;
    this.tipoCatalogoModified = true;
    this.tipoCatalogoNull = true;
  }

  public boolean isNullTipoCatalogo()
  {
    return this.tipoCatalogoNull;
  }

  /**
   * Returns "" for null or the text "null", so the flag is the only reliable null test.
   */
  public String getCodGrupo()
  {
    if (this.codGrupo == null)
    {
      return "";
    }
    if (this.codGrupo.equals("null"))
    {
      return "";
    }
    return this.codGrupo;
  }

  public void setCodGrupo(String _codGrupo)
  {
    this.codGrupo = _codGrupo;
    this.codGrupoModified = true;
    this.codGrupoNull = (this.codGrupo == null);
  }

  public void setNullCodGrupo() {
    this.codGrupo = null;
    this.codGrupoModified = true;
    this.codGrupoNull = true;
  }

  public boolean isNullCodGrupo()
  {
    return this.codGrupoNull;
  }

  /**
   * A stored "null" string is hidden as "", and copy() relies on this getter, so a copy holds ""
   * in that case.
   */
  public String getDesPerfil()
  {
    if (this.desPerfil == null)
    {
      return "";
    }
    if (this.desPerfil.equals("null"))
    {
      return "";
    }
    return this.desPerfil;
  }

  public void setDesPerfil(String _desPerfil)
  {
    this.desPerfil = _desPerfil;
    this.desPerfilModified = true;
    this.desPerfilNull = (this.desPerfil == null);
  }

  public void setNullDesPerfil() {
    this.desPerfil = null;
    this.desPerfilModified = true;
    this.desPerfilNull = true;
  }

  public boolean isNullDesPerfil()
  {
    return this.desPerfilNull;
  }

  /**
   * For the two long columns a database NULL reads back as 0, so isNullOptimistLock must be
   * checked to tell it from a real 0.
   */
  public long getOptimistLock()
  {
    return this.optimistLock;
  }

  /**
   * Any call, including one with 0, marks the column as not null.
   */
  public void setOptimistLock(long _optimistLock)
  {
    this.optimistLock = _optimistLock;
    this.optimistLockModified = true;
    this.optimistLockNull = false;
  }
  public void setNullOptimistLock() {
    // The value is reset to 0 only as a placeholder; the Null flag is what insert and update
    // consult.
    this.optimistLock = 0L;
    this.optimistLockModified = true;
    this.optimistLockNull = true;
  }

  /**
   * Sums OPTIMIST_LOCK over the rows matched by the raw WHERE text; see sumByCriteria for the
   * result when nothing matches.
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock()
  {
    return this.optimistLockNull;
  }

  /**
   * Returns the stored reference, or null when the column is null; unlike the string getters there
   * is no empty substitute.
   */
  public java.sql.Date getFecHorAct()
  {
    return this.fecHorAct;
  }

  /**
   * The value passes through SQLLanguageHelper.simpleDateWithoutTime before being stored, and the
   * Null flag follows that call's result rather than the raw argument.
   */
  public void setFecHorAct(java.sql.Date _fecHorAct)
  {
    this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);

    this.fecHorActModified = true;
    this.fecHorActNull = (this.fecHorAct == null);
  }

  /**
   * Stores the date exactly as passed, with no helper call; copy() uses this form so the copied
   * value matches the original.
   */
  public void setFecHorActExtended(java.sql.Date _fecHorAct)
  {
    this.fecHorAct = _fecHorAct;

    this.fecHorActModified = true;
    this.fecHorActNull = (this.fecHorAct == null);
  }

  public void setNullFecHorAct() {
    this.fecHorAct = null;
    this.fecHorActModified = true;
    this.fecHorActNull = true;
  }

  public boolean isNullFecHorAct()
  {
    return this.fecHorActNull;
  }

  public String getCodUsuarioAct()
  {
    if (this.codUsuarioAct == null)
    {
      return "";
    }
    if (this.codUsuarioAct.equals("null"))
    {
      return "";
    }
    return this.codUsuarioAct;
  }

  public void setCodUsuarioAct(String _codUsuarioAct)
  {
    this.codUsuarioAct = _codUsuarioAct;
    this.codUsuarioActModified = true;
    this.codUsuarioActNull = (this.codUsuarioAct == null);
  }

  public void setNullCodUsuarioAct() {
    this.codUsuarioAct = null;
    this.codUsuarioActModified = true;
    this.codUsuarioActNull = true;
  }

  public boolean isNullCodUsuarioAct()
  {
    return this.codUsuarioActNull;
  }

  /**
   * Part of the key that read, update and delete match on.
   */
  public long getIdSap()
  {
    return this.idSap;
  }

  public void setIdSap(long _idSap)
  {
    this.idSap = _idSap;
    this.idSapModified = true;
    this.idSapNull = false;
  }
  public void setNullIdSap() {
    this.idSap = 0L;
    this.idSapModified = true;
    this.idSapNull = true;
  }

  /**
   * Sums ID_SAP over the rows matched by the raw WHERE text.
   */
  public static double sumIdSap(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_SAP");
  }

  public boolean isNullIdSap()
  {
    return this.idSapNull;
  }

  /**
   * Every branch calls either a setter or a setNull method, so the copy ends with all eight
   * Modified flags raised and a following insert writes every column. String values are copied
   * through their getters, so a stored "null" text arrives as "".
   */
  public CenopeIninAdmConfig copy()
  {
    CenopeIninAdmConfig newObj = new CenopeIninAdmConfig();
    if (this.codPerfilNull)
    {
      newObj.setNullCodPerfil();
    }
    else
    {
      newObj.setCodPerfil(getCodPerfil());
    }
    if (this.tipoCatalogoNull)
    {
      newObj.setNullTipoCatalogo();
    }
    else
    {
      newObj.setTipoCatalogo(getTipoCatalogo());
    }
    if (this.codGrupoNull)
    {
      newObj.setNullCodGrupo();
    }
    else
    {
      newObj.setCodGrupo(getCodGrupo());
    }
    if (this.desPerfilNull)
    {
      newObj.setNullDesPerfil();
    }
    else
    {
      newObj.setDesPerfil(getDesPerfil());
    }
    if (this.optimistLockNull)
    {
      newObj.setNullOptimistLock();
    }
    else
    {
      newObj.setOptimistLock(getOptimistLock());
    }
    if (this.fecHorActNull)
    {
      newObj.setNullFecHorAct();
    }
    else
    {
      // The extended setter keeps the date value unchanged; setFecHorAct would pass it through
      // SQLLanguageHelper first.
      newObj.setFecHorActExtended(getFecHorAct());
    }
    if (this.codUsuarioActNull)
    {
      newObj.setNullCodUsuarioAct();
    }
    else
    {
      newObj.setCodUsuarioAct(getCodUsuarioAct());
    }
    if (this.idSapNull)
    {
      newObj.setNullIdSap();
    }
    else
    {
      newObj.setIdSap(getIdSap());
    }
    return newObj;
  }

  /**
   * Called after a successful insert, insertAll, update or load, so that only columns changed
   * afterwards are written by the next update.
   */
  protected void resetModifiedFlags()
  {
    this.codPerfilModified = false;
    this.tipoCatalogoModified = false;
    this.codGrupoModified = false;
    this.desPerfilModified = false;
    this.optimistLockModified = false;
    this.fecHorActModified = false;
    this.codUsuarioActModified = false;
    this.idSapModified = false;
  }

  /**
   * Used after delete so that a later insert of the same object writes every column again.
   */
  protected void setModifiedFlags()
  {
    this.codPerfilModified = true;
    this.tipoCatalogoModified = true;
    this.codGrupoModified = true;
    this.desPerfilModified = true;
    this.optimistLockModified = true;
    this.fecHorActModified = true;
    this.codUsuarioActModified = true;
    this.idSapModified = true;
  }

  /**
   * Builds an INSERT that names only the Modified columns, plus OPTIMIST_LOCK, which is always
   * last. For example, with only codPerfil and idSap set the columns are '
   * "COD_PERFIL","ID_SAP","OPTIMIST_LOCK"' and the values ' ?,?,?'. Any failure surfaces as
   * SQLException; otherwise the result is true.
   */
  public boolean insert(Connection _connection)
    throws SQLException
  {
    StringBuffer strColumns = new StringBuffer(111);
    StringBuffer strValues = new StringBuffer(24);
    // Holds a space before the first column and a comma after it, so the lists need no trimming;
    // the leading space is harmless in SQL.
    char cFirstTime = ' ';
    if (this.codPerfilModified)
    {
      strColumns.append(cFirstTime);
      // Column names are wrapped in double quotes, which makes them case-sensitive identifiers in
      // standard SQL.
      strColumns.append('"');
      strColumns.append("COD_PERFIL");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.tipoCatalogoModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("TIPO_CATALOGO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.codGrupoModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_GRUPO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.desPerfilModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("DES_PERFIL");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.fecHorActModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.codUsuarioActModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.idSapModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_SAP");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is appended without checking its Modified flag, so every insert writes it.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';

    // The capacity 46 covers the fixed INSERT text around the two lists.
    StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_ININ_ADM_CONFIG(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    // Parameters are bound in the same order and under the same conditions as the columns above;
    // the two sequences must stay in step, or values land in the wrong columns.
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(strSentence.toString());

      if (this.codPerfilModified)
      {
        if (this.codPerfilNull)
        {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, this.codPerfil);
        }

        iIndex++;
      }

      if (this.tipoCatalogoModified)
      {
        if (this.tipoCatalogoNull)
        {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, this.tipoCatalogo);
        }

        iIndex++;
      }

      if (this.codGrupoModified)
      {
        if (this.codGrupoNull)
        {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, this.codGrupo);
        }

        iIndex++;
      }

      if (this.desPerfilModified)
      {
        if (this.desPerfilNull)
        {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, this.desPerfil);
        }

        iIndex++;
      }

      if (this.fecHorActModified)
      {
        if (this.fecHorActNull)
        {
          ps.setNull(iIndex, java.sql.Types.DATE);
        }
        else
        {
          // The date is bound as a Timestamp with the same millisecond value, so any time part
          // kept in the Date is sent as well.
          ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
        }

        iIndex++;
      }

      if (this.codUsuarioActModified)
      {
        if (this.codUsuarioActNull)
        {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, this.codUsuarioAct);
        }

        iIndex++;
      }

      if (this.idSapModified)
      {
        if (this.idSapNull)
        {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, this.idSap);
        }

        iIndex++;
      }

      // A new row always starts with lock value 1, whatever the object held. The object is set to
      // 1 before the statement runs, so it already holds 1 if executeUpdate then throws.
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);

      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
      {
        ps.close();
      }
    }
    // Flags are cleared only after a successful execute; if the statement throws, they stay set
    // and a retry sends the same columns.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes all eight columns regardless of the Modified flags, using each Null flag to choose
   * between setNull and a value, and always stores 1 as the lock.
   */
  public boolean insertAll(Connection _connection)
    throws SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement("INSERT INTO CENOPE_ININ_ADM_CONFIG(COD_PERFIL,TIPO_CATALOGO,COD_GRUPO,DES_PERFIL,FEC_HOR_ACT,COD_USUARIO_ACT,ID_SAP,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)");

      if (this.codPerfilNull)
      {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, this.codPerfil);
      }

      iIndex++;
      if (this.tipoCatalogoNull)
      {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, this.tipoCatalogo);
      }

      iIndex++;
      if (this.codGrupoNull)
      {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, this.codGrupo);
      }

      iIndex++;
      if (this.desPerfilNull)
      {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, this.desPerfil);
      }

      iIndex++;
      if (this.fecHorActNull)
      {
        ps.setNull(iIndex, java.sql.Types.DATE);
      }
      else
      {
        ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
      }

      iIndex++;
      if (this.codUsuarioActNull)
      {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, this.codUsuarioAct);
      }

      iIndex++;
      if (this.idSapNull)
      {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, this.idSap);
      }

      iIndex++;
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);

      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
      {
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Builds a SET list of Modified columns plus OPTIMIST_LOCK, and runs it only when at least one
   * other column is flagged. With nothing changed it sends nothing and still returns true.
   */
  public boolean update(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(127);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;

    // Starts at 1 and is recomputed from the current lock just before binding.
    long lNextOptimistLock = 1L;
    if (this.codPerfilModified)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_PERFIL");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.tipoCatalogoModified)
    {
      strSet.append(cFirstTime);
      strSet.append("TIPO_CATALOGO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.codGrupoModified)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_GRUPO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.desPerfilModified)
    {
      strSet.append(cFirstTime);
      strSet.append("DES_PERFIL");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.fecHorActModified)
    {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.codUsuarioActModified)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (this.idSapModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_SAP");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    // hasColumnToUpdate ignores OPTIMIST_LOCK, so calling setOptimistLock alone never triggers an
    // UPDATE.
    if (hasColumnToUpdate)
    {
      // The capacity 122 covers the fixed UPDATE and WHERE text.
      StringBuffer strSentence = new StringBuffer(122 + strSet.length());
      strSentence.append("UPDATE CENOPE_ININ_ADM_CONFIG SET ");
      strSentence.append(strSet);
      // The row is located by the four key columns plus the lock value the object currently holds.
      strSentence.append(" WHERE COD_PERFIL=? AND TIPO_CATALOGO=? AND COD_GRUPO=? AND ID_SAP=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());

        if (this.codPerfilModified)
        {
          if (this.codPerfilNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, this.codPerfil);
          }

          iIndex++;
        }

        if (this.tipoCatalogoModified)
        {
          if (this.tipoCatalogoNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, this.tipoCatalogo);
          }

          iIndex++;
        }

        if (this.codGrupoModified)
        {
          if (this.codGrupoNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, this.codGrupo);
          }

          iIndex++;
        }

        if (this.desPerfilModified)
        {
          if (this.desPerfilNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, this.desPerfil);
          }

          iIndex++;
        }

        if (this.fecHorActModified)
        {
          if (this.fecHorActNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          }
          else
          {
            psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
          }

          iIndex++;
        }

        if (this.codUsuarioActModified)
        {
          if (this.codUsuarioActNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, this.codUsuarioAct);
          }

          iIndex++;
        }

        if (this.idSapModified)
        {
          if (this.idSapNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, this.idSap);
          }

          iIndex++;
        }

        // The lock cycles from 1 to 99: a current value of 5 writes 6, while 99 wraps around to 1.
        if (this.optimistLock < 99L)
          lNextOptimistLock = this.optimistLock + 1L;
        else {
          lNextOptimistLock = 1L;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;

        // The WHERE parameters take the current field values, so a key field changed through its
        // setter appears with its new value both in SET and in WHERE.
        psUpdate.setString(iIndex, this.codPerfil);
        iIndex++;
        psUpdate.setString(iIndex, this.tipoCatalogo);
        iIndex++;
        psUpdate.setString(iIndex, this.codGrupo);
        iIndex++;
        psUpdate.setLong(iIndex, this.idSap);
        iIndex++;
        psUpdate.setLong(iIndex, this.optimistLock);

        // Zero rows means either no row has this key or the stored lock differs from this
        // object's, for example after another writer has advanced it.
        if (psUpdate.executeUpdate() == 0)
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_ADM_CONFIG");
      }
      finally
      {
        if (psUpdate != null)
        {
          psUpdate.close();
        }
      }

      // Only after success does the object take the new lock value, so the next update matches the
      // row just written; on the exception path both the lock and the flags keep their old state.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes by the four key columns plus the current lock value, so a stale lock deletes nothing
   * and raises GcgcCorruptedRegisterException.
   */
  public boolean delete(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement("DELETE FROM CENOPE_ININ_ADM_CONFIG WHERE COD_PERFIL=? AND TIPO_CATALOGO=? AND COD_GRUPO=? AND ID_SAP=? AND OPTIMIST_LOCK=?");

      ps.setString(iIndex, this.codPerfil);
      iIndex++;
      ps.setString(iIndex, this.tipoCatalogo);
      iIndex++;
      ps.setString(iIndex, this.codGrupo);
      iIndex++;
      ps.setLong(iIndex, this.idSap);
      iIndex++;
      ps.setLong(iIndex, this.optimistLock);

      if (ps.executeUpdate() == 0)
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_ADM_CONFIG");
    }
    finally
    {
      if (ps != null)
      {
        ps.close();
      }
    }
    // Raises every Modified flag, leaving the object ready to be inserted again as a complete row.
    setModifiedFlags();
    return true;
  }

  /**
   * Looks up one row by its four key values and returns null when none matches. If several rows
   * match, only the first one returned is loaded.
   */
  public static CenopeIninAdmConfig read(Connection _connection, String _codPerfil, String _tipoCatalogo, String _codGrupo, long _idSap)
    throws SQLException
  {
    CenopeIninAdmConfig refCenopeIninAdmConfig = new CenopeIninAdmConfig();

    PreparedStatement ps = null;

    int iIndex = 1;
    ps = _connection.prepareStatement("SELECT * FROM CENOPE_ININ_ADM_CONFIG WHERE COD_PERFIL=? AND TIPO_CATALOGO=? AND COD_GRUPO=? AND ID_SAP=?");

    ps.setString(iIndex, _codPerfil);
    iIndex++;
    ps.setString(iIndex, _tipoCatalogo);
    iIndex++;
    ps.setString(iIndex, _codGrupo);
    iIndex++;
    ps.setLong(iIndex, _idSap);
    iIndex++;

    ResultSet rs = ps.executeQuery();

    if (rs.next())
    {
      refCenopeIninAdmConfig.loadResultSet(rs);
    }
    else
      refCenopeIninAdmConfig = null;
    // The statement is closed on both paths; closing a JDBC statement also closes its ResultSet.
    ps.close();

    return refCenopeIninAdmConfig;
  }

  /**
   * Copies every column from the cursor's current row, taking each Null flag from wasNull right
   * after that column's read. The cursor must already be on a row, and the caller keeps ownership
   * of it.
   */
  public void loadResultSet(ResultSet _rs)
    throws SQLException
  {
    this.codPerfil = _rs.getString("COD_PERFIL");
    this.codPerfilNull = _rs.wasNull();
    this.tipoCatalogo = _rs.getString("TIPO_CATALOGO");
    this.tipoCatalogoNull = _rs.wasNull();
    this.codGrupo = _rs.getString("COD_GRUPO");
    this.codGrupoNull = _rs.wasNull();
    this.desPerfil = _rs.getString("DES_PERFIL");
    this.desPerfilNull = _rs.wasNull();
    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    this.optimistLockNull = _rs.wasNull();
    // getDate is called twice when the value is present; the Null flag below reflects the last of
    // these calls.
    if (_rs.getDate("FEC_HOR_ACT") != null)
      this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
    else this.fecHorAct = null;
    this.fecHorActNull = _rs.wasNull();
    this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    this.codUsuarioActNull = _rs.wasNull();
    this.idSap = _rs.getLong("ID_SAP");
    this.idSapNull = _rs.wasNull();

    // A freshly loaded object has no pending changes, so a following update writes only fields set
    // after the load.
    resetModifiedFlags();
  }

  /**
   * _where and _sort are inserted into the SQL as raw text after WHERE and ORDER BY; null or blank
   * values drop those clauses. The rows are loaded eagerly into a Vector, which is empty when
   * nothing matches.
   */
  public static Vector search(Connection _connection, String _where, String _sort)
    throws SQLException
  {
    String query = "SELECT * FROM CENOPE_ININ_ADM_CONFIG ";
    if ((_where != null) && (_where.trim().length() > 0))
    {
      query = query + "WHERE " + _where + " ";
    }

    if ((_sort != null) && (_sort.trim().length() > 0))
    {
      query = query + " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();

    ResultSet ls_rs = myStatement.executeQuery(query);

    Vector myCenopeIninAdmConfiges = new Vector();
    while (ls_rs.next())
    {
      CenopeIninAdmConfig myCenopeIninAdmConfig = new CenopeIninAdmConfig();
      myCenopeIninAdmConfig.loadResultSet(ls_rs);
      myCenopeIninAdmConfiges.addElement(myCenopeIninAdmConfig);
    }
    // The cursor and statement are closed here, after every row has been copied out.
    ls_rs.close();
    myStatement.close();

    return myCenopeIninAdmConfiges;
  }

  /**
   * Same query building as search, but the ResultSet and its Statement stay open inside the
   * returned SQLIterator; the caller must call close() on it to release them.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
    throws SQLException
  {
    String query = "SELECT * FROM CENOPE_ININ_ADM_CONFIG ";
    if ((_where != null) && (_where.trim().length() > 0))
    {
      query = query + "WHERE " + _where + " ";
    }

    if ((_sort != null) && (_sort.trim().length() > 0))
    {
      query = query + " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();

    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

    ISQLIterator itCenopeIninAdmConfiges = new SQLIterator(ls_rs);

    return itCenopeIninAdmConfiges;
  }

  /**
   * COUNT(*) always yields exactly one row, so the single next() call is enough; _where is raw SQL
   * text and may be null or blank.
   */
  public static long countByCriteria(Connection _connection, String _where)
    throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_ADM_CONFIG ";
    if ((_where != null) && (_where.trim().length() > 0))
    {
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
   * Reads the sum as a double. Following JDBC rules, getDouble returns 0 for SQL NULL, so a filter
   * that matches no rows gives 0.0 rather than null.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException
  {
    // _columnName is placed into the SQL verbatim, so it must be a valid column expression.
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_ADM_CONFIG ";
    if ((_where != null) && (_where.trim().length() > 0))
    {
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
   * Applies an aggregate function named by _function to one column. A BigDecimal result becomes a
   * Double and a Timestamp becomes a java.sql.Date; any other type is returned as the driver gave
   * it. The result is null when no row comes back or the aggregate is SQL NULL.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
    throws SQLException
  {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ININ_ADM_CONFIG ";
    if ((_where != null) && (_where.trim().length() > 0))
    {
      query = query + "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();

    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
      if ((obj_result instanceof BigDecimal))
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      else if ((obj_result instanceof Timestamp))
        obj_result = new java.sql.Date(((Timestamp)obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();

    return obj_result;
  }

  /**
   * Maximum of any column over the rows matched by the raw WHERE text, typed as described in
   * functionByCriteria.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Minimum of any column over the rows matched by the raw WHERE text, typed as described in
   * functionByCriteria.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  public void newId(Connection _connection)
    throws SQLException
  {
  }

  /**
   * Borrows a connection from the Pool singleton, runs newId(Connection) on it, and returns the
   * connection in the finally block even if that call throws.
   */
  public void newId()
    throws SQLException
  {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try
    {
      conn = refPool.getConnection();

      newId(conn);
    }
    finally
    {
      if (conn != null)
        refPool.freeConnection(conn);
    }
  }

  /**
   * A look-ahead cursor over a live ResultSet: ne records whether a row is waiting, so hasNext
   * needs no database call and next can tell the end of the data apart from an SQL error.
   */
  protected static class SQLIterator
    implements ISQLIterator
  {
    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs)
      throws SQLException
    {
      this.rs = _rs;
      // Advances once at construction, so an empty result is known before the first hasNext call.
      this.ne = this.rs.next();
    }

    @Override
    public boolean hasNext()
      throws SQLException
    {
      return this.ne;
    }

    /**
     * Loads the current row into a new object, then moves the cursor, so the ResultSet always sits
     * one row ahead of what has been returned. Past the end it throws NoSuchElementException.
     */
    public Object next()
      throws SQLException
    {
      if (hasNext())
      {
        CenopeIninAdmConfig myCenopeIninAdmConfig = new CenopeIninAdmConfig();
        myCenopeIninAdmConfig.loadResultSet(this.rs);
        this.ne = this.rs.next();
        return myCenopeIninAdmConfig;
      }

      throw new NoSuchElementException();
    }

    @Override
    public void close()
      throws SQLException
    {
      // The owning Statement is fetched before the ResultSet is closed, because getStatement
      // cannot be called on a closed ResultSet.
      Statement st = this.rs.getStatement();
      this.rs.close();
      st.close();
    }
  }
}

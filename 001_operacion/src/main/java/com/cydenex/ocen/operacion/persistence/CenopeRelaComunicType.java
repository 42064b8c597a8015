/*
 * Maps one row of CENOPE_RELA_COMUNIC_TYPE to an object and moves it to and from the database
 * through JDBC. Two bit masks, shared by every setter and persistence method, track for each
 * column whether its value is SQL NULL and whether it changed since the last load or write. insert
 * and update bind only the changed columns, in a fixed column order that the SQL text and the
 * parameter binding must both follow. OPTIMIST_LOCK acts as a row version: inserts start it at 1,
 * and update and delete match on it, with update also advancing it, so a row changed elsewhere
 * makes the statement hit zero rows and raise GcgcCorruptedRegisterException. Static search, count
 * and aggregate helpers append caller-supplied WHERE and ORDER BY text to a SELECT, and
 * searchIterator returns a nested iterator that loads rows lazily.
 */
package com.cydenex.ocen.operacion.persistence;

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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Persistencia de la tabla CENOPE_RELA_COMUNIC_TYPE.
 *
 * ----------------------------------------------------------------------------------------------------------------------------------<BR>
 * Id. Name                             Column<BR>
 * ----------------------------------------------------------------------------------------------------------------------------------<BR>
 *  1. idComunicType                    ID_COMUNIC_TYPE
 *  2. idSecuencialElemento             ID_SECUENCIAL_ELEMENTO
 *  3. codTipoComunic                   COD_TIPO_COMUNIC
 *  4. descripcion                      DESCRIPCION
 *  5. flgDespacho                      FLG_DESPACHO
 *  6. createDate                       CREATE_DATE
 *  7. updateDate                       UPDATE_DATE
 *  8. updateProgram                    UPDATE_PROGRAM
 *  9. updateUser                       UPDATE_USER
 * 10. optimistLock                     OPTIMIST_LOCK
 */
public class CenopeRelaComunicType
{
  /************************************
   ***** Definición de constantes *****
   ************************************/
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_COMUNIC_TYPE(ID_COMUNIC_TYPE,ID_SECUENCIAL_ELEMENTO,COD_TIPO_COMUNIC,DESCRIPCION,FLG_DESPACHO,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
  /**
   * Deletes only when both the key and the version held in memory match the stored row, so a stale
   * object deletes nothing and delete reports it.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_COMUNIC_TYPE WHERE ID_COMUNIC_TYPE=? AND OPTIMIST_LOCK=?";
  /**
   * Used by read; selects every column so loadResultSet can fetch each one by name.
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_COMUNIC_TYPE WHERE ID_COMUNIC_TYPE=?";

  /***************************************
   ***** Definición de los atributos *****
   ***************************************/

  private long idComunicType;
  private long idSecuencialElemento;
  private String codTipoComunic;
  private String descripcion;
  /**
   * Stored as a numeric 1 or 0 by insert, insertAll and update, and read back through getBoolean.
   */
  private boolean flgDespacho;
  /**
   * Kept as java.sql.Date but written as a Timestamp built from its milliseconds, so any time of
   * day it holds reaches the database.
   */
  private Date createDate;
  private Date updateDate;
  private String updateProgram;
  private String updateUser;
  /**
   * Row version; see update for how it advances and wraps.
   */
  private long optimistLock;

  /**
   * Bit n set means field n is SQL NULL, from 0x1 for idComunicType through 0x200 for optimistLock
   * in the column order of the class comment; starting at 0xFFFF makes a new object all-null until
   * each field is set, while the primitive fields hold 0 or false.
   */
  private short __flagsNul = (short)0xFFFF; // IMPORTANTE!!!! Todos los campos nulleables

  /**
   * Bit n set means field n changed since the last load, insert or update; insert and update write
   * only these columns, plus OPTIMIST_LOCK.
   */
  private short __flagsMod = 0x0000; // Por defecto no hay nada modificado

  /************************************************
   *    Definición de los getters y setters       *
   ************************************************/

  /**
   * Getter/Setter for idComunicType.
   */
  public long getIdComunicType() { return idComunicType; }
  /**
   * Each primitive setter marks its bit modified and clears its null bit; the mask keeps every
   * other bit, e.g. 0xFFFF & 0xFFFE = 0xFFFE, so only idComunicType stops being null.
   */
  public void setIdComunicType(long _idComunicType) { idComunicType = _idComunicType; __flagsMod |= 0x1; __flagsNul &= 0xFFFE; } // DESMARCADO DE NULO
  /**
   * Marks the column modified and null, so the next insert or update binds SQL NULL; the 0 stored
   * here is never written.
   */
  public void setNullIdComunicType() { idComunicType = 0; __flagsMod |= 0x1; __flagsNul |= 0x1; }
  /**
   * Sums the column over the rows matching the WHERE text; see sumByCriteria for the empty case.
   */
  public static double sumIdComunicType(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection,_where,"ID_COMUNIC_TYPE");
  }
  public boolean isNullIdComunicType() { return (__flagsNul & 0x1) != 0; }

  /**
   * Getter/Setter for idSecuencialElemento.
   */
  public long getIdSecuencialElemento() { return idSecuencialElemento; }
  public void setIdSecuencialElemento(long _idSecuencialElemento) { idSecuencialElemento = _idSecuencialElemento; __flagsMod |= 0x2; __flagsNul &= 0xFFFD; } // DESMARCADO DE NULO
  public void setNullIdSecuencialElemento() { idSecuencialElemento = 0; __flagsMod |= 0x2; __flagsNul |= 0x2; }
  public static double sumIdSecuencialElemento(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection,_where,"ID_SECUENCIAL_ELEMENTO");
  }
  public boolean isNullIdSecuencialElemento() { return (__flagsNul & 0x2) != 0; }

  /**
   * Getter/Setter for codTipoComunic.
   */
  public String getCodTipoComunic() { if (codTipoComunic== null) return ""; if (codTipoComunic.equals("null")) return ""; return codTipoComunic; }
  /**
   * String setters derive the null bit from the argument, so passing null acts like
   * setNullCodTipoComunic, while any non-null value, even an empty string, clears it. The getter
   * turns both null and the text "null" into an empty string, so use isNullCodTipoComunic to tell
   * them apart.
   */
  public void setCodTipoComunic(String _codTipoComunic) { codTipoComunic = _codTipoComunic; __flagsMod |= 0x4; __flagsNul = (short) (codTipoComunic== null?(__flagsNul|0x4):(__flagsNul&0xFFFB)); } // ES POSIBLE QUE CAMBIE AL NULL
  public void setNullCodTipoComunic() { codTipoComunic = null; __flagsMod |= 0x4; __flagsNul |= 0x4; }
  public boolean isNullCodTipoComunic() { return (__flagsNul & 0x4) != 0; }

  /**
   * Getter/Setter for descripcion.
   */
  public String getDescripcion() { if (descripcion== null) return ""; if (descripcion.equals("null")) return ""; return descripcion; }
  public void setDescripcion(String _descripcion) { descripcion = _descripcion; __flagsMod |= 0x8; __flagsNul = (short) (descripcion== null?(__flagsNul|0x8):(__flagsNul&0xFFF7)); } // ES POSIBLE QUE CAMBIE AL NULL
  public void setNullDescripcion() { descripcion = null; __flagsMod |= 0x8; __flagsNul |= 0x8; }
  public boolean isNullDescripcion() { return (__flagsNul & 0x8) != 0; }

  /**
   * Getter/Setter for flgDespacho.
   */
  public boolean getFlgDespacho() { return flgDespacho; }
  /**
   * The null bit only decides whether SQL NULL is written; getFlgDespacho still returns false for
   * a null column.
   */
  public void setFlgDespacho(boolean _flgDespacho) { flgDespacho = _flgDespacho; __flagsMod |= 0x10; __flagsNul &= 0xFFEF; } // DESMARCADO DE NULO
  public void setNullFlgDespacho() { flgDespacho = false; __flagsMod |= 0x10; __flagsNul |= 0x10; }
  /**
   * With the 1 and 0 encoding used by the write methods, the sum equals the number of matching
   * rows written with the flag set.
   */
  public static double sumFlgDespacho(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection,_where,"FLG_DESPACHO");
  }
  public boolean isNullFlgDespacho() { return (__flagsNul & 0x10) != 0; }

  /**
   * Getter/Setter for createDate.
   */
  public Date getCreateDate() { return createDate; }
  /**
   * The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and the
   * null bit follows what that call returns rather than the argument.
   */
  public void setCreateDate(Date _createDate) { createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate); __flagsMod |= 0x20; __flagsNul = (short) (createDate== null?(__flagsNul|0x20):(__flagsNul&0xFFDF)); } // ES POSIBLE QUE CAMBIE AL NULL
  /**
   * Stores the Date exactly as given, without the helper; copy uses this variant so the value is
   * carried over unchanged.
   */
  public void setCreateDateExtended(Date _createDate) { createDate = _createDate; __flagsMod |= 0x20; __flagsNul = (short) (createDate== null?(__flagsNul|0x20):(__flagsNul&0xFFDF)); } // ES POSIBLE QUE CAMBIE AL NULL
  public void setNullCreateDate() { createDate = null; __flagsMod |= 0x20; __flagsNul |= 0x20; }
  public boolean isNullCreateDate() { return (__flagsNul & 0x20) != 0; }

  /**
   * Getter/Setter for updateDate.
   */
  public Date getUpdateDate() { return updateDate; }
  /**
   * Same pair as for createDate: this setter routes through the helper, the Extended one stores
   * the argument as is.
   */
  public void setUpdateDate(Date _updateDate) { updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate); __flagsMod |= 0x40; __flagsNul = (short) (updateDate== null?(__flagsNul|0x40):(__flagsNul&0xFFBF)); } // ES POSIBLE QUE CAMBIE AL NULL
  public void setUpdateDateExtended(Date _updateDate) { updateDate = _updateDate; __flagsMod |= 0x40; __flagsNul = (short) (updateDate== null?(__flagsNul|0x40):(__flagsNul&0xFFBF)); } // ES POSIBLE QUE CAMBIE AL NULL
  public void setNullUpdateDate() { updateDate = null; __flagsMod |= 0x40; __flagsNul |= 0x40; }
  public boolean isNullUpdateDate() { return (__flagsNul & 0x40) != 0; }

  /**
   * Getter/Setter for updateProgram.
   */
  public String getUpdateProgram() { if (updateProgram== null) return ""; if (updateProgram.equals("null")) return ""; return updateProgram; }
  public void setUpdateProgram(String _updateProgram) { updateProgram = _updateProgram; __flagsMod |= 0x80; __flagsNul = (short) (updateProgram== null?(__flagsNul|0x80):(__flagsNul&0xFF7F)); } // ES POSIBLE QUE CAMBIE AL NULL
  public void setNullUpdateProgram() { updateProgram = null; __flagsMod |= 0x80; __flagsNul |= 0x80; }
  public boolean isNullUpdateProgram() { return (__flagsNul & 0x80) != 0; }

  /**
   * Getter/Setter for updateUser.
   */
  public String getUpdateUser() { if (updateUser== null) return ""; if (updateUser.equals("null")) return ""; return updateUser; }
  public void setUpdateUser(String _updateUser) { updateUser = _updateUser; __flagsMod |= 0x100; __flagsNul = (short) (updateUser== null?(__flagsNul|0x100):(__flagsNul&0xFEFF)); } // ES POSIBLE QUE CAMBIE AL NULL
  public void setNullUpdateUser() { updateUser = null; __flagsMod |= 0x100; __flagsNul |= 0x100; }
  public boolean isNullUpdateUser() { return (__flagsNul & 0x100) != 0; }

  /**
   * Getter/Setter for optimistLock.
   */
  public long getOptimistLock() { return optimistLock; }
  /**
   * insert and insertAll overwrite this with 1, and update replaces it after a successful write,
   * so setting it by hand matters before update or delete, where it must equal the stored version.
   */
  public void setOptimistLock(long _optimistLock) { optimistLock = _optimistLock; __flagsMod |= 0x200; __flagsNul &= 0xFDFF; } // DESMARCADO DE NULO
  public void setNullOptimistLock() { optimistLock = 0; __flagsMod |= 0x200; __flagsNul |= 0x200; }
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
  }
  public boolean isNullOptimistLock() { return (__flagsNul & 0x200) != 0; }

  /**
   * Método copy. Hace una copia de un objeto del tipo actual.
   */
  public CenopeRelaComunicType copy()
  {
    // Builds a fresh object through the public setters, which marks every field modified in the
    // copy, so inserting the copy writes all ten columns.
    CenopeRelaComunicType newObj = new CenopeRelaComunicType();
    if ((__flagsNul & 0x1) != 0) newObj.setNullIdComunicType(); else newObj.setIdComunicType(getIdComunicType());
    if ((__flagsNul & 0x2) != 0) newObj.setNullIdSecuencialElemento(); else newObj.setIdSecuencialElemento(getIdSecuencialElemento());
    // Going through the getter, a string field that holds the text "null" arrives in the copy as
    // an empty string.
    if ((__flagsNul & 0x4) != 0) newObj.setNullCodTipoComunic(); else newObj.setCodTipoComunic(getCodTipoComunic());
    if ((__flagsNul & 0x8) != 0) newObj.setNullDescripcion(); else newObj.setDescripcion(getDescripcion());
    if ((__flagsNul & 0x10) != 0) newObj.setNullFlgDespacho(); else newObj.setFlgDespacho(getFlgDespacho());
    // The Extended setters keep the date exactly as held here instead of passing it through
    // SQLLanguageHelper again.
    if ((__flagsNul & 0x20) != 0) newObj.setNullCreateDate(); else newObj.setCreateDateExtended(getCreateDate());
    if ((__flagsNul & 0x40) != 0) newObj.setNullUpdateDate(); else newObj.setUpdateDateExtended(getUpdateDate());
    if ((__flagsNul & 0x80) != 0) newObj.setNullUpdateProgram(); else newObj.setUpdateProgram(getUpdateProgram());
    if ((__flagsNul & 0x100) != 0) newObj.setNullUpdateUser(); else newObj.setUpdateUser(getUpdateUser());
    // The version is copied too, so update or delete on the copy matches the same stored row as
    // the original.
    if ((__flagsNul & 0x200) != 0) newObj.setNullOptimistLock(); else newObj.setOptimistLock(getOptimistLock());
    return newObj;
  }

  /**
   * Clears the modified bits of all ten columns, one mask each, and leaves the null bits
   * untouched; called after a successful insert or update and after a load, so the object counts
   * as matching its row.
   */
  protected void resetModifiedFlags()
  {
    __flagsMod &= 0xFFFE;
    __flagsMod &= 0xFFFD;
    __flagsMod &= 0xFFFB;
    __flagsMod &= 0xFFF7;
    __flagsMod &= 0xFFEF;
    __flagsMod &= 0xFFDF;
    __flagsMod &= 0xFFBF;
    __flagsMod &= 0xFF7F;
    __flagsMod &= 0xFEFF;
    __flagsMod &= 0xFDFF;
  }

  /**
   * Marks all ten columns modified; delete calls it so that, if the object is inserted again,
   * every column is written.
   */
  protected void setModifiedFlags()
  {
    __flagsMod |= 0x1;
    __flagsMod |= 0x2;
    __flagsMod |= 0x4;
    __flagsMod |= 0x8;
    __flagsMod |= 0x10;
    __flagsMod |= 0x20;
    __flagsMod |= 0x40;
    __flagsMod |= 0x80;
    __flagsMod |= 0x100;
    __flagsMod |= 0x200;
  }

  /*********************************************
   **** Definición de los métodos CRUD(RUD)  ***
   *********************************************/

  public boolean insert(Connection _connection) throws SQLException
  {
    // Column names go into strColumns and placeholders into strValues, in the same order the
    // binding block below uses; the capacities are only starting sizes.
    StringBuffer strColumns = new StringBuffer(166);
    StringBuffer strValues = new StringBuffer(30);
    // Separator written before each entry, a space for the first and a comma after that: with only
    // ID_COMUNIC_TYPE and DESCRIPCION modified, the columns read
    // "ID_COMUNIC_TYPE","DESCRIPCION","OPTIMIST_LOCK" and the values  ?,?,?.
    char cFirstTime = ' ';
    // Unmodified columns are left out of the statement entirely, so the table supplies their
    // values.
    if ((__flagsMod & 0x1) != 0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_COMUNIC_TYPE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x2) != 0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_SECUENCIAL_ELEMENTO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x4) != 0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_TIPO_COMUNIC");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x8) != 0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("DESCRIPCION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x10) != 0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FLG_DESPACHO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x20) != 0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("CREATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x40) != 0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x80) != 0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x100) != 0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_USER");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK siempre se inserta, esté o no modificado
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
    // Column names are wrapped in double quotes, so they are matched as quoted identifiers with
    // exactly this spelling.
    StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_RELA_COMUNIC_TYPE(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    // iIndex advances once per bound parameter; the flag tests below must mirror the ones above or
    // values land in the wrong columns.
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(strSentence.toString());
      if ((__flagsMod & 0x1)!=0)
      {
        if ((__flagsNul & 0x1) != 0) ps.setNull(iIndex++,Types.NUMERIC); else ps.setLong(iIndex++,idComunicType);
      }
      if ((__flagsMod & 0x2)!=0)
      {
        if ((__flagsNul & 0x2) != 0) ps.setNull(iIndex++,Types.NUMERIC); else ps.setLong(iIndex++,idSecuencialElemento);
      }
      if ((__flagsMod & 0x4)!=0)
      {
        if ((__flagsNul & 0x4) != 0) ps.setNull(iIndex++,Types.VARCHAR); else ps.setString(iIndex++,codTipoComunic);
      }
      if ((__flagsMod & 0x8)!=0)
      {
        if ((__flagsNul & 0x8) != 0) ps.setNull(iIndex++,Types.VARCHAR); else ps.setString(iIndex++,descripcion);
      }
      if ((__flagsMod & 0x10)!=0)
      {
        // A null flag is written as a NUMERIC null, a set flag as 1 and a cleared one as 0.
        if ((__flagsNul & 0x10) != 0) ps.setNull(iIndex++,Types.NUMERIC); else if (flgDespacho) ps.setInt(iIndex++,1); else ps.setInt(iIndex++,0);
      }
      if ((__flagsMod & 0x20)!=0)
      {
        // A non-null date is bound as a Timestamp from its milliseconds, so any time part is sent
        // as well; null goes as a DATE-typed null.
        if ((__flagsNul & 0x20) != 0) ps.setNull(iIndex++,Types.DATE); else ps.setTimestamp(iIndex++, new java.sql.Timestamp(createDate.getTime()));
      }
      if ((__flagsMod & 0x40)!=0)
      {
        if ((__flagsNul & 0x40) != 0) ps.setNull(iIndex++,Types.DATE); else ps.setTimestamp(iIndex++, new java.sql.Timestamp(updateDate.getTime()));
      }
      if ((__flagsMod & 0x80)!=0)
      {
        if ((__flagsNul & 0x80) != 0) ps.setNull(iIndex++,Types.VARCHAR); else ps.setString(iIndex++,updateProgram);
      }
      if ((__flagsMod & 0x100)!=0)
      {
        if ((__flagsNul & 0x100) != 0) ps.setNull(iIndex++,Types.VARCHAR); else ps.setString(iIndex++,updateUser);
      }
      // The new row always starts at version 1, whatever optimistLock held.
      ps.setLong(iIndex++,1);
      // The field is set before executeUpdate, so if the insert fails the object keeps version 1
      // and its modified bits, with OPTIMIST_LOCK now marked modified too.
      setOptimistLock(1);
      ps.executeUpdate();
    }
    finally
    {
      if (ps != null) ps.close();
    }
    // Reached only when the insert succeeded; an exception skips it and leaves the modified bits
    // in place for a retry.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes all ten columns with the fixed SQL_INSERT_ALL statement and ignores the modified bits;
   * only the null bits choose between a value and SQL NULL, so fields that were never set go in as
   * NULL.
   */
  public boolean insertAll(Connection _connection) throws SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if ((__flagsNul & 0x1) != 0) ps.setNull(iIndex++,Types.NUMERIC); else ps.setLong(iIndex++,idComunicType);
      if ((__flagsNul & 0x2) != 0) ps.setNull(iIndex++,Types.NUMERIC); else ps.setLong(iIndex++,idSecuencialElemento);
      if ((__flagsNul & 0x4) != 0) ps.setNull(iIndex++,Types.VARCHAR); else ps.setString(iIndex++,codTipoComunic);
      if ((__flagsNul & 0x8) != 0) ps.setNull(iIndex++,Types.VARCHAR); else ps.setString(iIndex++,descripcion);
      if ((__flagsNul & 0x10) != 0) ps.setNull(iIndex++,Types.NUMERIC); else ps.setInt(iIndex++,flgDespacho?1:0);
      if ((__flagsNul & 0x20) != 0) ps.setNull(iIndex++,Types.DATE); else ps.setTimestamp(iIndex++,new java.sql.Timestamp(createDate.getTime()));
      if ((__flagsNul & 0x40) != 0) ps.setNull(iIndex++,Types.DATE); else ps.setTimestamp(iIndex++,new java.sql.Timestamp(updateDate.getTime()));
      if ((__flagsNul & 0x80) != 0) ps.setNull(iIndex++,Types.VARCHAR); else ps.setString(iIndex++,updateProgram);
      if ((__flagsNul & 0x100) != 0) ps.setNull(iIndex++,Types.VARCHAR); else ps.setString(iIndex++,updateUser);
      // The version is forced to 1, as in insert.
      ps.setLong(iIndex++,1);
      setOptimistLock(1);
      ps.executeUpdate();
    }
    finally
    {
      if (ps != null) ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    // Builds the SET list in the same column order as insert, each entry written as NAME=?.
    StringBuffer strSet = new StringBuffer(186);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // Next version written by the statement; it defaults to 1 and is computed from optimistLock
    // after the SET values are bound.
    long lNextOptimistLock = 1;
    if ((__flagsMod & 0x1) != 0)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_COMUNIC_TYPE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x2) != 0)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_SECUENCIAL_ELEMENTO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x4) != 0)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_TIPO_COMUNIC");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x8) != 0)
    {
      strSet.append(cFirstTime);
      strSet.append("DESCRIPCION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x10) != 0)
    {
      strSet.append(cFirstTime);
      strSet.append("FLG_DESPACHO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x20) != 0)
    {
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x40) != 0)
    {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x80) != 0)
    {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_PROGRAM");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x100) != 0)
    {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // OPTIMIST_LOCK is always in the SET list, but it does not count as a change by itself.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    // With no modified column the method returns true without touching the database, and the
    // version stays as it is.
    if (hasColumnToUpdate == false) return true;
    StringBuffer strSentence = new StringBuffer(80 + strSet.length());
    strSentence.append("UPDATE CENOPE_RELA_COMUNIC_TYPE SET ");
    strSentence.append(strSet);
    // The WHERE clause uses idComunicType and the version held in memory, bound after all the SET
    // parameters.
    strSentence.append(" WHERE ID_COMUNIC_TYPE=? AND OPTIMIST_LOCK=?");
    PreparedStatement psUpdate = null;
    int iIndex = 1;
    try
    {
      psUpdate = _connection.prepareStatement(strSentence.toString());
      if ((__flagsMod & 0x1)!=0)
      {
        if ((__flagsNul & 0x1) != 0) psUpdate.setNull(iIndex++,Types.NUMERIC); else psUpdate.setLong(iIndex++,idComunicType);
      }
      if ((__flagsMod & 0x2)!=0)
      {
        if ((__flagsNul & 0x2) != 0) psUpdate.setNull(iIndex++,Types.NUMERIC); else psUpdate.setLong(iIndex++,idSecuencialElemento);
      }
      if ((__flagsMod & 0x4)!=0)
      {
        if ((__flagsNul & 0x4) != 0) psUpdate.setNull(iIndex++,Types.VARCHAR); else psUpdate.setString(iIndex++,codTipoComunic);
      }
      if ((__flagsMod & 0x8)!=0)
      {
        if ((__flagsNul & 0x8) != 0) psUpdate.setNull(iIndex++,Types.VARCHAR); else psUpdate.setString(iIndex++,descripcion);
      }
      if ((__flagsMod & 0x10)!=0)
      {
        if ((__flagsNul & 0x10) != 0) psUpdate.setNull(iIndex++,Types.NUMERIC); else if (flgDespacho) psUpdate.setInt(iIndex++,1); else psUpdate.setInt(iIndex++,0);
      }
      if ((__flagsMod & 0x20)!=0)
      {
        if ((__flagsNul & 0x20) != 0) psUpdate.setNull(iIndex++,Types.DATE); else psUpdate.setTimestamp(iIndex++, new java.sql.Timestamp(createDate.getTime()));
      }
      if ((__flagsMod & 0x40)!=0)
      {
        if ((__flagsNul & 0x40) != 0) psUpdate.setNull(iIndex++,Types.DATE); else psUpdate.setTimestamp(iIndex++, new java.sql.Timestamp(updateDate.getTime()));
      }
      if ((__flagsMod & 0x80)!=0)
      {
        if ((__flagsNul & 0x80) != 0) psUpdate.setNull(iIndex++,Types.VARCHAR); else psUpdate.setString(iIndex++,updateProgram);
      }
      if ((__flagsMod & 0x100)!=0)
      {
        if ((__flagsNul & 0x100) != 0) psUpdate.setNull(iIndex++,Types.VARCHAR); else psUpdate.setString(iIndex++,updateUser);
      }
      // Versions cycle from 1 to 99: below 99 they step by one, e.g. 42 becomes 43, while 99 or
      // anything higher wraps to 1.
      if (optimistLock < 99)
      {
        lNextOptimistLock = optimistLock + 1;
      }
      else
      {
        lNextOptimistLock = 1;
      }
      psUpdate.setLong(iIndex++,lNextOptimistLock);
      psUpdate.setLong(iIndex++,idComunicType);
      psUpdate.setLong(iIndex++,optimistLock);
      // Zero rows means no row has this key with this version, e.g. another writer already
      // advanced it or the row is gone.
      if (psUpdate.executeUpdate() == 0)
      {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_COMUNIC_TYPE");
      }
    }
    finally
    {
      if (psUpdate != null) psUpdate.close();
    }
    // Only after a successful write does the object take the new version and drop its modified
    // bits; on an exception both stay as they were, so the object still carries the old version.
    setOptimistLock(lNextOptimistLock);
    resetModifiedFlags();
    return true;
  }

  /**
   * Deletes by key and version; a mismatch throws GcgcCorruptedRegisterException with the same
   * message that update uses.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex++, idComunicType);
      ps.setLong(iIndex++, optimistLock);
      if (ps.executeUpdate() == 0)
      {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_COMUNIC_TYPE");
      }
    }
    finally
    {
      if (ps != null) ps.close();
    }
    // Afterwards every column is marked modified, so inserting this object again writes all of
    // them.
    setModifiedFlags();
    return true;
  }

  /**
   * Returns a loaded object for the given key, or null when no row matches; the object comes back
   * with no modified bits set.
   */
  public static CenopeRelaComunicType read(Connection _connection, long _idComunicType) throws SQLException
  {
    CenopeRelaComunicType refCenopeRelaComunicType = new CenopeRelaComunicType();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex++,_idComunicType);
    ResultSet rs = ps.executeQuery();
    // Only the first row is used, since the query selects by the key.
    if (rs.next())
    {
      refCenopeRelaComunicType.loadResultSet(rs);
    }
    else
    {
      refCenopeRelaComunicType = null;
    }
    ps.close(); // CERRAR AQUÍ ES SUFICIENTE
    return refCenopeRelaComunicType;
  }

  /**
   * Carga los campos desde la fila actual del resultset.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException
  {
    // Each getter is followed by wasNull so the null bit matches the column; a NULL number leaves
    // 0 in the field and a NULL flag leaves false.
    idComunicType = _rs.getLong("ID_COMUNIC_TYPE"); __flagsNul = (short)(_rs.wasNull()?(__flagsNul|0x1):(__flagsNul&0xFFFE));
    idSecuencialElemento = _rs.getLong("ID_SECUENCIAL_ELEMENTO"); __flagsNul = (short)(_rs.wasNull()?(__flagsNul|0x2):(__flagsNul&0xFFFD));
    codTipoComunic = _rs.getString("COD_TIPO_COMUNIC"); __flagsNul = (short)(_rs.wasNull()?(__flagsNul|0x4):(__flagsNul&0xFFFB));
    descripcion = _rs.getString("DESCRIPCION"); __flagsNul = (short)(_rs.wasNull()?(__flagsNul|0x8):(__flagsNul&0xFFF7));
    flgDespacho = _rs.getBoolean("FLG_DESPACHO"); __flagsNul = (short)(_rs.wasNull()?(__flagsNul|0x10):(__flagsNul&0xFFEF));
    // For a non-null date getDate is called twice, and wasNull then reflects the later call, which
    // read the same column; the value is wrapped in a new Date.
    if (_rs.getDate("CREATE_DATE") != null) createDate = new Date(_rs.getDate("CREATE_DATE").getTime()); else createDate = null; __flagsNul = (short)(_rs.wasNull()?(__flagsNul|0x20):(__flagsNul&0xFFDF));
    if (_rs.getDate("UPDATE_DATE") != null) updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime()); else updateDate = null; __flagsNul = (short)(_rs.wasNull()?(__flagsNul|0x40):(__flagsNul&0xFFBF));
    updateProgram = _rs.getString("UPDATE_PROGRAM"); __flagsNul = (short)(_rs.wasNull()?(__flagsNul|0x80):(__flagsNul&0xFF7F));
    updateUser = _rs.getString("UPDATE_USER"); __flagsNul = (short)(_rs.wasNull()?(__flagsNul|0x100):(__flagsNul&0xFEFF));
    optimistLock = _rs.getLong("OPTIMIST_LOCK"); __flagsNul = (short)(_rs.wasNull()?(__flagsNul|0x200):(__flagsNul&0xFDFF));
    // Loading clears the modified bits, so a freshly read object updates nothing until a setter is
    // called.
    resetModifiedFlags();
  }

  /********************************************
   **** Definición de los métodos de busqueda *
   ********************************************/
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
  {
    // The WHERE and ORDER BY texts are appended verbatim and skipped only when null or blank; they
    // must be valid SQL for this table's columns.
    String query = "SELECT * FROM CENOPE_RELA_COMUNIC_TYPE ";
    if (_where != null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0)
    {
      query += " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopeRelaComunicTypees = new Vector();
    // Each matching row is loaded into its own object; no rows gives an empty Vector.
    while(ls_rs.next())
    {
      CenopeRelaComunicType myCenopeRelaComunicType = new CenopeRelaComunicType();
      myCenopeRelaComunicType.loadResultSet(ls_rs);
      myCenopeRelaComunicTypees.addElement(myCenopeRelaComunicType);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeRelaComunicTypees;
  }

  /**
   * Same query as search, but the returned SQLIterator loads rows one at a time and owns the open
   * ResultSet and Statement; the caller must call close on it to release them.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
  {
    String query = "SELECT * FROM CENOPE_RELA_COMUNIC_TYPE ";
    if (_where != null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0)
    {
      query += " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeRelaComunicTypees = new SQLIterator(ls_rs);
    return itCenopeRelaComunicTypees;
  }

  /**
   * Counts the rows matching the WHERE text; null or blank text counts the whole table.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_COMUNIC_TYPE ";
    if (_where != null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // COUNT(*) always yields exactly one row, so the result of next is not checked.
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * Shared by the public sum methods, each passing a fixed column name; SUM over no matching rows
   * is SQL NULL, which getDouble reports as 0.0.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    String query = "SELECT SUM(" + _columnName +  ") AS SUMATORY FROM CENOPE_RELA_COMUNIC_TYPE ";
    if (_where != null && _where.trim().length() > 0)
    {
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
   * Runs an aggregate such as MAX or MIN on any column the caller names; both the function and the
   * column are pasted into the SQL text.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
  {
    String query = "SELECT " + _function + "(" + _columnName +  ") AS CALCULATION FROM CENOPE_RELA_COMUNIC_TYPE ";
    if (_where != null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    // Returns null when there is no row or the aggregate is SQL NULL; BigDecimal results become
    // Double, Timestamp results become java.sql.Date, and other types are returned as the driver
    // gives them.
    if (ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal)
      {
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      }
      else
      {
        if (obj_result instanceof java.sql.Timestamp)
        {
          obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
        }
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Returns the largest value of the named column, typed as described in functionByCriteria.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection,_where,_columnName,"MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection,_where,_columnName,"MIN");
  }

  /********************************************
   **** Generación de identificadores         *
   ********************************************/

  public void newId(Connection _connection) throws SQLException
  {
    // Takes the next value of the CENOPE_SEQ_RELA_COMUNIC_TYPE sequence from the default
    // generator, passing this class name along, and stores it through setIdComunicType, which
    // clears the null bit and marks the key modified for the next insert.
    setIdComunicType(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_COMUNIC_TYPE", getClass().getName(), _connection));
  }

  /**
   * Borrows a connection from the shared pool for the sequence call and gives it back in the
   * finally block, even if the call fails.
   */
  public void newId() throws SQLException
  {
    isf.db.Pool refPool = isf.db.Pool.getInstance();
    Connection conn = null;
    try
    {
      conn = refPool.getConnection();
      newId(conn);
    }
    finally
    {
      if (conn != null) refPool.freeConnection(conn);
    }
  }

  /**
   * Reads one row ahead: ne holds whether the ResultSet is positioned on a row that has not yet
   * been returned.
   */
  protected static class SQLIterator implements ISQLIterator
  {
    ResultSet rs;
    boolean ne;
    public SQLIterator(ResultSet _rs) throws SQLException
    {
      rs = _rs;
      // Advancing here puts the cursor on the first row, so hasNext is correct before next is ever
      // called.
      ne = rs.next();
    }
    public boolean hasNext() throws SQLException
    {
      return ne;
    }
    /**
     * Loads the current row and then advances, returning objects in query order and throwing
     * NoSuchElementException once the rows run out.
     */
    public Object next() throws SQLException
    {
      if (hasNext())
      {
        CenopeRelaComunicType myCenopeRelaComunicType = new CenopeRelaComunicType();
        myCenopeRelaComunicType.loadResultSet(rs);
        ne = rs.next();
        return myCenopeRelaComunicType;
      }
      else
      {
        throw new NoSuchElementException();
      }
    }
    /**
     * Closes the ResultSet and then the Statement that produced it, which searchIterator left open
     * for this iterator.
     */
    public void close() throws SQLException
    {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

}

/*
 * Maps one row of table CENSAP_ALARMAS_VAR_MED, keyed by COD_MEDIDA, to an object with seven
 * column fields, and runs static queries over that table. Two bit masks drive persistence.
 * nullFlags records which columns are SQL NULL, and modFlags records which columns were set since
 * the last load or save. Each column owns one bit, from 0x01 for COD_MEDIDA up to 0x40 for
 * FECHA_INICIAL. Setters update both masks, insert and update build their column lists from
 * modFlags, and loadResultSet, insert and update clear modFlags afterwards. OPTIMIST_LOCK acts as
 * a version number: inserts write 1, and update and delete only touch a row whose stored version
 * matches the object's.
 */
package com.cydenex.ocen.sap.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 *
 *   O Alarmas Variacion Medidas
 *
 */
public class CensapAlarmasVarMed {


  /**
   * insertAll binds its seven parameters in exactly this column order, with OPTIMIST_LOCK last.
   */
  private static final String SQL_INSERT_ALL =
    "INSERT INTO CENSAP_ALARMAS_VAR_MED(COD_MEDIDA,FEC_HOR_ACT,COD_USUARIO_ACT,COD_FOR,COD_MEDIDA_COTA,FECHA_INICIAL,OPTIMIST_LOCK) " +
    "VALUES(?,?,?,?,?,?,?)";
  /**
   * Deletes only when both the key and the version match, so an object holding an outdated version
   * deletes nothing and delete throws.
   */
  private static final String SQL_DELETE =
    "DELETE FROM CENSAP_ALARMAS_VAR_MED WHERE COD_MEDIDA=? AND OPTIMIST_LOCK=?";

  private static final String SQL_READ =
    "SELECT * FROM CENSAP_ALARMAS_VAR_MED WHERE COD_MEDIDA=?";
  private long codMedida;
  private java.sql.Date fecHorAct;
  private String codUsuarioAct;
  private long optimistLock;
  private long codFor;
  private long codMedidaCota;
  private java.sql.Date fechaInicial;

  /**
   * All bits start set, so a fresh object reports every column as NULL until a setter clears its
   * bit. Bit map: 0x01 COD_MEDIDA, 0x02 FEC_HOR_ACT, 0x04 COD_USUARIO_ACT, 0x08 OPTIMIST_LOCK,
   * 0x10 COD_FOR, 0x20 COD_MEDIDA_COTA, 0x40 FECHA_INICIAL.
   */
  private byte nullFlags = (byte) 0xFF;

  /**
   * Starts empty. A set bit means insert or update will write that column. Bit 0x08 is never
   * checked by insert or update, which always write OPTIMIST_LOCK themselves.
   */
  private byte modFlags = (byte) 0;

  public long getCodMedida() {
    return this.codMedida;
  }

  /**
   * Marks the column modified and clears only its NULL bit; the mask 0xFE keeps every other bit as
   * it was.
   */
  public void setCodMedida(long _codMedida) {
    this.codMedida = _codMedida;
    this.modFlags |= (byte) 0x01;
    this.nullFlags &= (byte) 0xFE;
  }

  /**
   * Stores 0 as the placeholder, so getCodMedida cannot tell NULL from a real zero;
   * isNullCodMedida is the only way to tell them apart.
   */
  public void setNullCodMedida() {
    this.codMedida = 0;
    this.modFlags |= (byte) 0x01;
    this.nullFlags |= (byte) 0x01;
  }

  /**
   * Sums the column over rows matching the raw WHERE fragment; sumByCriteria explains why an empty
   * match gives 0.
   */
  public static double sumCodMedida( Connection _connection, String _where )
    throws SQLException {
    return sumByCriteria( _connection, _where, "COD_MEDIDA");
  }

  public boolean isNullCodMedida() {
    return ((this.nullFlags & (byte) 0x01) != 0);
  }

  public java.sql.Date getFecHorAct() {
    return this.fecHorAct;
  }

  /**
   * Routes the value through SQLLanguageHelper.simpleDateWithoutTime and sets the NULL bit from
   * the stored result, not from the argument.
   */
  public void setFecHorAct(java.sql.Date _fecHorAct) {
    this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    this.modFlags |= (byte) 0x02;
    this.nullFlags = (fecHorAct == null)?(byte)(nullFlags|(byte) 0x02):(byte)(nullFlags&(byte) 0xFD);
  }

  /**
   * Stores the argument as given, without simpleDateWithoutTime. copy uses this form so the copied
   * value is the same one held here.
   */
  public void setFecHorActExtended(java.sql.Date _fecHorAct) {
    this.fecHorAct = _fecHorAct;
    this.modFlags |= (byte) 0x02;
    this.nullFlags = (fecHorAct==null)?(byte)(nullFlags|(byte) 0x02):(byte)(nullFlags&(byte) 0xFD);
  }

  public void setNullFecHorAct() {
    this.fecHorAct = null;
    this.modFlags |= (byte) 0x02;
    this.nullFlags |= (byte) 0x02;
  }

  public boolean isNullFecHorAct() {
    return ((this.nullFlags & (byte) 0x02) != 0);
  }

  /**
   * Returns an empty string both for a Java null and for the literal text "null"; callers that
   * must tell NULL apart need isNullCodUsuarioAct.
   */
  public String getCodUsuarioAct() {
    if (this.codUsuarioAct==null) {
      return "";
    }

    if (this.codUsuarioAct.equals("null")) {
      return "";
    }
    return this.codUsuarioAct;
  }

  public void setCodUsuarioAct(String _codUsuarioAct) {
    this.codUsuarioAct = _codUsuarioAct;
    this.modFlags |= (byte) 0x04;
    this.nullFlags = (codUsuarioAct==null)?(byte)(nullFlags|(byte) 0x04):(byte)(nullFlags&(byte) 0xFB);
  }

  public void setNullCodUsuarioAct() {
    this.codUsuarioAct = null;
    this.modFlags |= (byte) 0x04;
    this.nullFlags |= (byte) 0x04;
  }

  public boolean isNullCodUsuarioAct() {
    return ((this.nullFlags & (byte) 0x04) != 0);
  }

  public long getOptimistLock() {
    return this.optimistLock;
  }

  /**
   * insert, insertAll and update call this to record the version now stored. Changing it by hand
   * changes the version that update and delete compare with the row's.
   */
  public void setOptimistLock(long _optimistLock) {
    this.optimistLock = _optimistLock;
    this.modFlags |= (byte) 0x08;
    this.nullFlags &= (byte) 0xF7;
  }

  public void setNullOptimistLock() {
    this.optimistLock = 0;
    this.modFlags |= (byte) 0x08;
    this.nullFlags |= (byte) 0x08;
  }

  public static double sumOptimistLock( Connection _connection, String _where )
    throws SQLException {
    return sumByCriteria( _connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return ((this.nullFlags & (byte) 0x08) != 0);
  }

  public long getCodFor() {
    return this.codFor;
  }

  public void setCodFor(long _codFor) {
    this.codFor = _codFor;
    this.modFlags |= (byte) 0x10;
    this.nullFlags &= (byte) 0xEF;
  }

  public void setNullCodFor() {
    this.codFor = 0;
    this.modFlags |= (byte) 0x10;
    this.nullFlags |= (byte) 0x10;
  }

  public static double sumCodFor( Connection _connection, String _where )
    throws SQLException {
    return sumByCriteria( _connection, _where, "COD_FOR");
  }

  public boolean isNullCodFor() {
    return ((this.nullFlags & (byte) 0x10) != 0);
  }

  public long getCodMedidaCota() {
    return this.codMedidaCota;
  }

  public void setCodMedidaCota(long _codMedidaCota) {
    this.codMedidaCota = _codMedidaCota;
    this.modFlags |= (byte) 0x20;
    this.nullFlags &= (byte) 0xDF;
  }

  public void setNullCodMedidaCota() {
    this.codMedidaCota = 0;
    this.modFlags |= (byte) 0x20;
    this.nullFlags |= (byte) 0x20;
  }

  public static double sumCodMedidaCota( Connection _connection, String _where )
    throws SQLException {
    return sumByCriteria( _connection, _where, "COD_MEDIDA_COTA");
  }

  public boolean isNullCodMedidaCota() {
    return ((this.nullFlags & (byte) 0x20) != 0);
  }

  public java.sql.Date getFechaInicial() {
    return this.fechaInicial;
  }

  /**
   * Same path as setFecHorAct, applied to bit 0x40.
   */
  public void setFechaInicial(java.sql.Date _fechaInicial) {
    this.fechaInicial = SQLLanguageHelper.simpleDateWithoutTime(_fechaInicial);
    this.modFlags |= (byte) 0x40;
    this.nullFlags = (fechaInicial == null)?(byte)(nullFlags|(byte) 0x40):(byte)(nullFlags&(byte) 0xBF);
  }

  public void setFechaInicialExtended(java.sql.Date _fechaInicial) {
    this.fechaInicial = _fechaInicial;
    this.modFlags |= (byte) 0x40;
    this.nullFlags = (fechaInicial==null)?(byte)(nullFlags|(byte) 0x40):(byte)(nullFlags&(byte) 0xBF);
  }

  public void setNullFechaInicial() {
    this.fechaInicial = null;
    this.modFlags |= (byte) 0x40;
    this.nullFlags |= (byte) 0x40;
  }

  public boolean isNullFechaInicial() {
    return ((this.nullFlags & (byte) 0x40) != 0);
  }

  /**
   * Copies each column through its setter or setNull, so the new object has all seven modified
   * bits set and an insert on it writes every column. Dates go through the Extended setters by
   * reference, so both objects share the same Date instances. A codUsuarioAct holding the text
   * "null" becomes an empty string, because it is read through the getter.
   */
  public CensapAlarmasVarMed copy() {
    CensapAlarmasVarMed newObj = new CensapAlarmasVarMed();
    if ((this.nullFlags & (byte) 0x01) != 0) {
      newObj.setNullCodMedida();
    }
    else {
      newObj.setCodMedida(getCodMedida());
    }
    if ((this.nullFlags & (byte) 0x02) != 0) {
      newObj.setNullFecHorAct();
    }
    else {
      newObj.setFecHorActExtended(getFecHorAct());
    }
    if ((this.nullFlags & (byte) 0x04) != 0) {
      newObj.setNullCodUsuarioAct();
    }
    else {
      newObj.setCodUsuarioAct(getCodUsuarioAct());
    }
    if ((this.nullFlags & (byte) 0x08) != 0) {
      newObj.setNullOptimistLock();
    }
    else {
      newObj.setOptimistLock(getOptimistLock());
    }
    if ((this.nullFlags & (byte) 0x10) != 0) {
      newObj.setNullCodFor();
    }
    else {
      newObj.setCodFor(getCodFor());
    }
    if ((this.nullFlags & (byte) 0x20) != 0) {
      newObj.setNullCodMedidaCota();
    }
    else {
      newObj.setCodMedidaCota(getCodMedidaCota());
    }
    if ((this.nullFlags & (byte) 0x40) != 0) {
      newObj.setNullFechaInicial();
    }
    else {
      newObj.setFechaInicialExtended(getFechaInicial());
    }
    return newObj;
  }

  /**
   * Clears bits 0x01 through 0x40 one at a time, leaving only bit 0x80, which no column owns.
   */
  protected void resetModifiedFlags() {
    this.modFlags &= (byte) 0xFE;
    this.modFlags &= (byte) 0xFD;
    this.modFlags &= (byte) 0xFB;
    this.modFlags &= (byte) 0xF7;
    this.modFlags &= (byte) 0xEF;
    this.modFlags &= (byte) 0xDF;
    this.modFlags &= (byte) 0xBF;
  }
  /**
   * Marks all seven columns modified. delete calls this after removing the row.
   */
  protected void setModifiedFlags() {
    this.modFlags |= (byte) 0x01;
    this.modFlags |= (byte) 0x02;
    this.modFlags |= (byte) 0x04;
    this.modFlags |= (byte) 0x08;
    this.modFlags |= (byte) 0x10;
    this.modFlags |= (byte) 0x20;
    this.modFlags |= (byte) 0x40;
  }

  /**
   * Builds the column and placeholder lists from modFlags. Unmodified columns are left out of the
   * statement, so the database fills them as it does for any omitted column. Example: with only
   * COD_MEDIDA and COD_FOR modified, the SQL is INSERT INTO CENSAP_ALARMAS_VAR_MED(
   * "COD_MEDIDA","COD_FOR","OPTIMIST_LOCK") VALUES ( ?,?,?). Returns true or throws.
   */
  public boolean insert(Connection _connection)
    throws  SQLException {
    // These are initial capacities only; the buffers grow as needed.
    StringBuffer strColumns = new StringBuffer(105);
    StringBuffer strValues = new StringBuffer(21);
    // Starts as a space and becomes a comma after the first column, so the list never needs a
    // trailing separator removed.
    char cFirstTime = ' ';
    if ((this.modFlags & (byte) 0x01)!= 0) {
      strColumns.append(cFirstTime).append('"').append("COD_MEDIDA").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if ((this.modFlags & (byte) 0x02)!= 0) {
      strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if ((this.modFlags & (byte) 0x04)!= 0) {
      strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if ((this.modFlags & (byte) 0x10)!= 0) {
      strColumns.append(cFirstTime).append('"').append("COD_FOR").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if ((this.modFlags & (byte) 0x20)!= 0) {
      strColumns.append(cFirstTime).append('"').append("COD_MEDIDA_COTA").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if ((this.modFlags & (byte) 0x40)!= 0) {
      strColumns.append(cFirstTime).append('"').append("FECHA_INICIAL").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is appended whatever bit 0x08 holds, so the statement always has at least one
    // column.
    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime = ',';
    // 46 is the length of the fixed text: 35 for the table prefix, 10 for ") VALUES (" and 1 for
    // the closing parenthesis. It only sizes the buffer.
    StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENSAP_ALARMAS_VAR_MED(").append(strColumns).append(") VALUES (").append(strValues).append(")");
    PreparedStatement ps = null;
    // Parameters are bound in the same order the columns were appended, so each block below must
    // stay aligned with its block above.
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement( strSentence.toString() );
      if ((this.modFlags & (byte) 0x01)!= 0) {
        if ((this.nullFlags & (byte)0x01) != 0) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        }
        else {
          ps.setLong(iIndex,this.codMedida);
        }
        iIndex++;
      }
      if ((this.modFlags & (byte) 0x02)!= 0) {
        if ((this.nullFlags & (byte)0x02) != 0) {
          ps.setNull(iIndex,java.sql.Types.DATE);
        }
        else {
          // Binds a Timestamp built from the Date's milliseconds, so any time part kept by the
          // Extended setter reaches the column.
          ps.setTimestamp(iIndex, new java.sql.Timestamp( this.fecHorAct.getTime()));
        }
        iIndex++;
      }
      if ((this.modFlags & (byte) 0x04)!= 0) {
        if ((this.nullFlags & (byte)0x04) != 0) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        }
        else {
          ps.setString(iIndex,this.codUsuarioAct);
        }
        iIndex++;
      }
      if ((this.modFlags & (byte) 0x10)!= 0) {
        if ((this.nullFlags & (byte)0x10) != 0) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        }
        else {
          ps.setLong(iIndex,this.codFor);
        }
        iIndex++;
      }
      if ((this.modFlags & (byte) 0x20)!= 0) {
        if ((this.nullFlags & (byte)0x20) != 0) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        }
        else {
          ps.setLong(iIndex,this.codMedidaCota);
        }
        iIndex++;
      }
      if ((this.modFlags & (byte) 0x40)!= 0) {
        if ((this.nullFlags & (byte)0x40) != 0) {
          ps.setNull(iIndex,java.sql.Types.DATE);
        }
        else {
          ps.setTimestamp(iIndex, new java.sql.Timestamp( this.fechaInicial.getTime()));
        }
        iIndex++;
      }
      // Every new row starts at version 1. The field is set before executeUpdate, so it reads 1
      // even if the statement fails.
      ps.setLong(iIndex,1);
      this.setOptimistLock(1);
      ps.executeUpdate();
    }
    finally {
      if (ps!=null) {
        ps.close();
      }
    }

    // Reached only when executeUpdate did not throw. On failure the flags stay as they were, so a
    // repeated call builds the same statement.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes all seven columns with the fixed SQL_INSERT_ALL, ignoring modFlags. Columns never set
   * go in as NULL, because nullFlags starts with every bit set.
   */
  public boolean insertAll(Connection _connection)
    throws  SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement( SQL_INSERT_ALL );
      if ((this.nullFlags & (byte)0x01) != 0) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      }
      else {
        ps.setLong(iIndex,this.codMedida);
      }
      iIndex++;
      if ((this.nullFlags & (byte)0x02) != 0) {
        ps.setNull(iIndex,java.sql.Types.DATE);
      }
      else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
      }
      iIndex++;
      if ((this.nullFlags & (byte)0x04) != 0) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      }
      else {
        ps.setString(iIndex,this.codUsuarioAct);
      }
      iIndex++;
      if ((this.nullFlags & (byte)0x10) != 0) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      }
      else {
        ps.setLong(iIndex,this.codFor);
      }
      iIndex++;
      if ((this.nullFlags & (byte)0x20) != 0) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      }
      else {
        ps.setLong(iIndex,this.codMedidaCota);
      }
      iIndex++;
      if ((this.nullFlags & (byte)0x40) != 0) {
        ps.setNull(iIndex,java.sql.Types.DATE);
      }
      else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaInicial.getTime()));
      }
      iIndex++;
      ps.setLong(iIndex,1);
      this.setOptimistLock(1);
      ps.executeUpdate();
    }
    finally {
      if (ps != null) {
            ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes only the modified columns plus the next version number, matching the row by COD_MEDIDA
   * and the current version. If none of the six data columns is modified, no statement runs and
   * the method still returns true.
   */
  public boolean update(Connection _connection)
    throws  SQLException, isf.persistence.GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(119);
    char cFirstTime = ' ';
    // Stays false when only OPTIMIST_LOCK is marked, because bit 0x08 is not checked in the list
    // below.
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;
    if ((this.modFlags & (byte) 0x01)!= 0) {
      strSet.append(cFirstTime).append("COD_MEDIDA").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((this.modFlags & (byte) 0x02)!= 0) {
      strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((this.modFlags & (byte) 0x04)!= 0) {
      strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((this.modFlags & (byte) 0x10)!= 0) {
      strSet.append(cFirstTime).append("COD_FOR").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((this.modFlags & (byte) 0x20)!= 0) {
      strSet.append(cFirstTime).append("COD_MEDIDA_COTA").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((this.modFlags & (byte) 0x40)!= 0) {
      strSet.append(cFirstTime).append("FECHA_INICIAL").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // OPTIMIST_LOCK is always in the SET list, so every update that runs moves the version.
    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
    if (hasColumnToUpdate) {
      // 73 is the fixed text length: 34 for the UPDATE prefix and 39 for the WHERE clause.
      StringBuffer strSentence = new StringBuffer(73 + strSet.length());
      strSentence.append("UPDATE CENSAP_ALARMAS_VAR_MED SET ").append(strSet).append(" WHERE COD_MEDIDA=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement( strSentence.toString() );
        if ((this.modFlags & (byte) 0x01)!= 0) {
          if ((this.nullFlags & (byte)0x01) != 0) {
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          }
          else {
            psUpdate.setLong(iIndex,this.codMedida);
          }
          iIndex++;
        }
        if ((this.modFlags & (byte) 0x02)!= 0) {
          if ((this.nullFlags & (byte)0x02) != 0) {
            psUpdate.setNull(iIndex,java.sql.Types.DATE);
          }
          else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
          }
          iIndex++;
        }
        if ((this.modFlags & (byte) 0x04)!= 0) {
          if ((this.nullFlags & (byte)0x04) != 0) {
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          }
          else {
            psUpdate.setString(iIndex,this.codUsuarioAct);
          }
          iIndex++;
        }
        if ((this.modFlags & (byte) 0x10)!= 0) {
          if ((this.nullFlags & (byte)0x10) != 0) {
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          }
          else {
            psUpdate.setLong(iIndex,this.codFor);
          }
          iIndex++;
        }
        if ((this.modFlags & (byte) 0x20)!= 0) {
          if ((this.nullFlags & (byte)0x20) != 0) {
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          }
          else {
            psUpdate.setLong(iIndex,this.codMedidaCota);
          }
          iIndex++;
        }
        if ((this.modFlags & (byte) 0x40)!= 0) {
          if ((this.nullFlags & (byte)0x40) != 0) {
            psUpdate.setNull(iIndex,java.sql.Types.DATE);
          }
          else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaInicial.getTime()));
          }
          iIndex++;
        }
        // Versions cycle through 1 to 99. A stored 5 becomes 6, while 99, or anything larger,
        // wraps back to 1.
        if (this.optimistLock<99) {
          lNextOptimistLock = this.optimistLock + 1;
        }
        else {
          lNextOptimistLock = 1;
        }

        psUpdate.setLong(iIndex,lNextOptimistLock);
        iIndex++;
        // The key bound here is the current field. If COD_MEDIDA itself was modified, the WHERE
        // clause matches on the new value rather than the one loaded.
        psUpdate.setLong(iIndex,this.codMedida);
        iIndex++;
        psUpdate.setLong(iIndex,this.optimistLock);
        // Zero rows means the key is absent or the stored version no longer equals this object's.
        // The object then keeps its old version and its modified flags.
        if (psUpdate.executeUpdate() == 0) {      
          throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENSAP_ALARMAS_VAR_MED");
        }
      }
      finally {
        if (psUpdate != null) {
          psUpdate.close();
        }
      }
      // Adopted only after a successful update, so the object's version follows the row's.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Removes the row whose key and version match this object's; zero rows raises
   * GcgcCorruptedRegisterException. Afterwards all modified bits are set, so inserting the same
   * object again writes every column.
   */
  public boolean delete(Connection _connection)
    throws  SQLException, isf.persistence.GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement( SQL_DELETE );
      ps.setLong(iIndex,this.codMedida);
      iIndex++;
      ps.setLong(iIndex,this.optimistLock);
      if (ps.executeUpdate() == 0) {    
        throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENSAP_ALARMAS_VAR_MED");
      }
    }
    finally {
      if (ps!=null) {
        ps.close();
      }
    }
    setModifiedFlags();
    return true;
  }

  /**
   * Returns the row for the given key, loaded into a new object with cleared modified flags, or
   * null when no row matches. Only the first row is read. Closing the statement also closes its
   * result set under JDBC.
   */
  public static CensapAlarmasVarMed read(Connection _connection ,  long _codMedida )
    throws  SQLException {
    CensapAlarmasVarMed refCensapAlarmasVarMed = new CensapAlarmasVarMed();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement( SQL_READ );
    ps.setLong(iIndex,_codMedida);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      refCensapAlarmasVarMed.loadResultSet(rs);
    }
    else {
      refCensapAlarmasVarMed = null;
    }
    ps.close();

    return refCensapAlarmasVarMed;
  }

  /**
   * Reads every column by name from the current row. Each wasNull check must directly follow the
   * read of its own column, because wasNull reports on the last getter called. For the two dates
   * the getter runs twice when the value is non-null, and wasNull reports on the second read. Ends
   * by clearing modFlags, so a freshly loaded object writes nothing until a setter is called.
   */
  public void loadResultSet(ResultSet _rs)
    throws SQLException {
    this.codMedida = _rs.getLong("COD_MEDIDA") ;
    this.nullFlags = (_rs.wasNull())?(byte)(this.nullFlags|(byte) 0x01):(byte)(this.nullFlags&(byte) 0xFE);
    if (_rs.getDate("FEC_HOR_ACT")!=null ) {
      this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime()) ;
    } else {
      this.fecHorAct = null;
    }
    this.nullFlags = (_rs.wasNull())?(byte)(this.nullFlags|(byte) 0x02):(byte)(this.nullFlags&(byte) 0xFD);
    this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT") ;
    this.nullFlags = (_rs.wasNull())?(byte)(this.nullFlags|(byte) 0x04):(byte)(this.nullFlags&(byte) 0xFB);
    this.optimistLock = _rs.getLong("OPTIMIST_LOCK") ;
    this.nullFlags = (_rs.wasNull())?(byte)(this.nullFlags|(byte) 0x08):(byte)(this.nullFlags&(byte) 0xF7);
    this.codFor = _rs.getLong("COD_FOR") ;
    this.nullFlags = (_rs.wasNull())?(byte)(this.nullFlags|(byte) 0x10):(byte)(this.nullFlags&(byte) 0xEF);
    this.codMedidaCota = _rs.getLong("COD_MEDIDA_COTA") ;
    this.nullFlags = (_rs.wasNull())?(byte)(this.nullFlags|(byte) 0x20):(byte)(this.nullFlags&(byte) 0xDF);
    if (_rs.getDate("FECHA_INICIAL")!=null ) {
      this.fechaInicial = new java.sql.Date(_rs.getDate("FECHA_INICIAL").getTime()) ;
    } else {
      this.fechaInicial = null;
    }
    this.nullFlags = (_rs.wasNull())?(byte)(this.nullFlags|(byte) 0x40):(byte)(this.nullFlags&(byte) 0xBF);
    
    resetModifiedFlags();
  }

  /**
   * Inserts _where and _sort verbatim into the SQL, so they must be valid SQL fragments; null or
   * blank ones are left out. Loads every matching row into memory and returns a Vector of objects
   * with cleared modified flags, which is empty when nothing matches.
   */
  public static Vector search(Connection _connection, String _where, String _sort)
    throws SQLException {
    String query = new String( "SELECT * FROM CENSAP_ALARMAS_VAR_MED " );
    if (_where!=null && _where.trim().length()>0) {
      query = query + "WHERE " + _where + " ";
    }
    if (_sort!=null && _sort.trim().length()>0) {
      query = query + " ORDER BY " + _sort + " ";
    }
    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet  ls_rs =  myStatement.executeQuery(query);
    CensapAlarmasVarMed myCensapAlarmasVarMed;
    Vector myCensapAlarmasVarMedes = new Vector();
    while (ls_rs.next()){
      myCensapAlarmasVarMed = new CensapAlarmasVarMed();
      myCensapAlarmasVarMed.loadResultSet(ls_rs);
      myCensapAlarmasVarMedes.addElement(myCensapAlarmasVarMed);
    }

    ls_rs.close();
    myStatement.close();
    return myCensapAlarmasVarMedes;
  }

  /**
   * Runs the same query as search but returns an iterator that loads rows on demand. The statement
   * stays open until the caller closes the iterator, which closes both the result set and its
   * statement.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
    throws SQLException {
    String query = new String( "SELECT * FROM CENSAP_ALARMAS_VAR_MED " );
    if (_where!=null && _where.trim().length()>0) {
      query = query + "WHERE " + _where + " ";
    }
    if (_sort!=null && _sort.trim().length()>0) {
      query = query + " ORDER BY " + _sort + " ";
    }
    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet  ls_rs =  myStatement.executeQuery(query);
    ISQLIterator itCensapAlarmasVarMedes = new SQLIterator(ls_rs);

    return itCensapAlarmasVarMedes;
  }

  /**
   * COUNT(*) always yields exactly one row, so the unchecked next() is valid even when nothing
   * matches.
   */
  public static long countByCriteria( Connection _connection, String _where )
    throws SQLException {
    String query = new String( "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_ALARMAS_VAR_MED " );
    if (_where!=null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }
    java.sql.Statement     myStatement = _connection.createStatement();
    java.sql.ResultSet     ls_rs       = myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

    ls_rs.close();
    myStatement.close();

    return ll_recordCount;
  }

  /**
   * SUM over no rows gives SQL NULL, which getDouble reads as 0, so an empty match and a real zero
   * both return 0.0. _columnName is placed into the SQL unchanged.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException {
    String query = new String( "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_ALARMAS_VAR_MED " );
    if (_where!=null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }
    java.sql.Statement     myStatement = _connection.createStatement();
    java.sql.ResultSet     ls_rs       = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");

    ls_rs.close();
    myStatement.close();

    return ld_sumatory;
  }

  /**
   * Applies the named aggregate to a column and normalises the result: BigDecimal becomes Double,
   * Timestamp becomes java.sql.Date, and other types pass through unchanged. SQL NULL, as from MAX
   * over no rows, yields null.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
    throws SQLException {
    String query = new String( "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_ALARMAS_VAR_MED " );
    if (_where!=null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }
    java.sql.Statement     myStatement = _connection.createStatement();
    java.sql.ResultSet     ls_rs       = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()){
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof java.math.BigDecimal) {
        obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
      }
      else {
        if (obj_result instanceof java.sql.Timestamp) {
          obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
        }
      }

    }

    ls_rs.close();
    myStatement.close();

    return obj_result;
  }

  public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  public void newId(Connection _connection)
    throws SQLException {
    // Takes the next value of sequence CENSAP_SEQ_ALARMAS_VAR_MED from the default generator and
    // stores it through setCodMedida, so the key counts as modified and non-null for the next
    // insert.
    setCodMedida(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_ALARMAS_VAR_MED", this.getClass().getName(), _connection));
  }

  /**
   * Borrows a pooled connection for the sequence call and returns it in the finally block, even if
   * the generator throws.
   */
  public void newId()
    throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    }
    finally {
      if (conn!=null) {
        refPool.freeConnection(conn);
      }
    }
  }



  /**
   * Reads one row ahead: ne holds whether rs sits on a row not yet returned.
   */
  protected static class SQLIterator implements ISQLIterator {

    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      // Moves to the first row at once, so hasNext gives the right answer before any call to next.
      ne = rs.next();
    }

    public boolean hasNext() throws SQLException {
      return ne;
    }

    /**
     * Loads the current row into a new object and then advances the cursor. Past the end it throws
     * NoSuchElementException.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CensapAlarmasVarMed myCensapAlarmasVarMed = new CensapAlarmasVarMed();
        myCensapAlarmasVarMed.loadResultSet(rs);
        ne = rs.next();
        return myCensapAlarmasVarMed;
      }
      throw new java.util.NoSuchElementException();
    }

    public void close() throws SQLException {
      // Takes the statement from the result set before closing it, then closes both.
      java.sql.Statement st = rs.getStatement();
      rs.close();
      st.close();
    }




  }
}

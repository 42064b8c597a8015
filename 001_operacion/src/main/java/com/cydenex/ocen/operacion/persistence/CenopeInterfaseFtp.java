/*
 * Maps one row of table CENOPE_INTERFASE_FTP onto an object and back through JDBC. The row holds
 * FTP settings (host, port, user, password, directory, file name and extension) keyed by
 * N_INTERFASE_FTP. Two bitmasks track each column: __flagsNul marks columns holding SQL NULL, and
 * __flagsMod marks columns set since the last load or save. insert and update build their SQL from
 * the modified columns only and then clear those flags. OPTIMIST_LOCK acts as a version counter:
 * inserts write 1, while update and delete match the row on key plus current counter. Static
 * helpers read by key, search with caller-supplied WHERE and ORDER BY text, iterate row by row,
 * and compute COUNT, SUM, MAX or MIN.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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

public class CenopeInterfaseFtp {
  /**
   * The column order here must match the binding order in insertAll: thirteen placeholders, with
   * OPTIMIST_LOCK last.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INTERFASE_FTP(N_INTERFASE_FTP,N_USUARIO,FEC_HOR_ACT,COD_INTERFASE,COD_FICHERO,HOST,PUERTO,USUARIO,PASSWORD,DIRECTORIO,NOMBRE_FICHERO,EXTENSION_FICHERO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
  /**
   * Matches on both key and lock value, so a row whose lock has moved on since it was loaded is
   * not deleted.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_INTERFASE_FTP WHERE N_INTERFASE_FTP=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ = "SELECT * FROM CENOPE_INTERFASE_FTP WHERE N_INTERFASE_FTP=?";

  private long nInterfaseFtp;
  private long nUsuario;
  /**
   * Held as java.sql.Date but bound as a Timestamp built from its millisecond value, so the time
   * of day is sent as well.
   */
  private Date fecHorAct;
  /**
   * Version counter compared in the WHERE clause of update and delete; update advances it through
   * 1..99 and then wraps back to 1.
   */
  private long optimistLock;
  private String codInterfase;
  private String codFichero;
  private String host;
  private long puerto;
  private String usuario;
  private String password;
  private String directorio;
  private String nombreFichero;
  private String extensionFichero;

  /**
   * Starts at -1, so all bits are set and every column counts as null until it is set or loaded.
   * Bit per column: 0x1 N_INTERFASE_FTP, 0x2 N_USUARIO, 0x4 FEC_HOR_ACT, 0x8 OPTIMIST_LOCK, 0x10
   * COD_INTERFASE, 0x20 COD_FICHERO, 0x40 HOST, 0x80 PUERTO, 0x100 USUARIO, 0x200 PASSWORD, 0x400
   * DIRECTORIO, 0x800 NOMBRE_FICHERO, 0x1000 EXTENSION_FICHERO. All thirteen fit in the 16-bit
   * short.
   */
  private short __flagsNul = -1;
  /**
   * Starts at 0, so on a fresh object insert writes only the columns set through setters, plus
   * FEC_HOR_ACT and OPTIMIST_LOCK.
   */
  private short __flagsMod = 0;

  public long getNInterfaseFtp() {
    return nInterfaseFtp;
  }


  /**
   * Marks the column modified and clears its null bit. A primitive long cannot hold null, so the
   * bit is the only null marker.
   */
  public void setNInterfaseFtp(long _nInterfaseFtp) {
    this.nInterfaseFtp = _nInterfaseFtp;
    this.__flagsMod |= 0x00000001;
    this.__flagsNul &= ~0x00000001;
  }

  /**
   * Stores 0, but the null bit makes insert and update bind SQL NULL. The getter still returns 0,
   * so callers must use isNullNInterfaseFtp to tell the two apart.
   */
  public void setNullNInterfaseFtp() {
    this.nInterfaseFtp = 0;
    this.__flagsMod |= 0x00000001;
    this.__flagsNul |= 0x00000001;
  }

  /**
   * Sums the column over the rows matching _where, or over the whole table when _where is null or
   * blank.
   */
  public static double sumNInterfaseFtp(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"N_INTERFASE_FTP");
  }

  public boolean isNullNInterfaseFtp() {
    return (this.__flagsNul & 0x00000001) != 0 ;
  }

  /**
   * Returns 0 both for a stored 0 and for NULL; isNullNUsuario distinguishes them.
   */
  public long getNUsuario() {
    return nUsuario;
  }


  public void setNUsuario(long _nUsuario) {
    this.nUsuario = _nUsuario;
    this.__flagsMod |= 0x00000002;
    this.__flagsNul &= ~0x00000002;
  }

  public void setNullNUsuario() {
    this.nUsuario = 0;
    this.__flagsMod |= 0x00000002;
    this.__flagsNul |= 0x00000002;
  }

  public static double sumNUsuario(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"N_USUARIO");
  }

  public boolean isNullNUsuario() {
    return (this.__flagsNul & 0x00000002) != 0 ;
  }

  public Date getFecHorAct() {
    return fecHorAct;
  }


  public void setFecHorAct(Date _fecHorAct) {
    this.fecHorAct = _fecHorAct;
    this.__flagsMod |= 0x00000004;
    // A null argument sets the null bit, so setFecHorAct(null) has the same effect as
    // setNullFecHorAct.
    this.__flagsNul = (short) ((this.fecHorAct == null) ? (this.__flagsNul | 0x00000004) : (this.__flagsNul & ~0x00000004));
  }

  /**
   * Same body as setFecHorAct: stores the date, marks it modified and derives the null bit from
   * the argument.
   */
  public void setFecHorActExtended(Date _fecHorAct) {
    this.fecHorAct = _fecHorAct;
    this.__flagsMod |= 0x00000004;
    this.__flagsNul = (short) ((this.fecHorAct == null) ? (this.__flagsNul | 0x00000004) : (this.__flagsNul & ~0x00000004));
  }

  public void setNullFecHorAct() {
    this.fecHorAct = null;
    this.__flagsMod |= 0x00000004;
    this.__flagsNul |= 0x00000004;
  }

  public boolean isNullFecHorAct() {
    return (this.__flagsNul & 0x00000004) != 0 ;
  }

  public long getOptimistLock() {
    return optimistLock;
  }


  /**
   * Also marks bit 0x8, but no SQL builder reads that modified bit. The value set here is what
   * update and delete compare against in their WHERE clause.
   */
  public void setOptimistLock(long _optimistLock) {
    this.optimistLock = _optimistLock;
    this.__flagsMod |= 0x00000008;
    this.__flagsNul &= ~0x00000008;
  }

  public void setNullOptimistLock() {
    this.optimistLock = 0;
    this.__flagsMod |= 0x00000008;
    this.__flagsNul |= 0x00000008;
  }

  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return (this.__flagsNul & 0x00000008) != 0 ;
  }

  /**
   * Returns "" both for Java null and for the literal text "null", so an empty result cannot be
   * told apart from a null column; isNullCodInterfase can.
   */
  public String getCodInterfase() {
    if (codInterfase == null)
      return "";
    if (codInterfase.equals("null"))
      return "" ;

    return codInterfase;
  }


  public void setCodInterfase(String _codInterfase) {
    this.codInterfase = _codInterfase;
    this.__flagsMod |= 0x00000010;
    this.__flagsNul = (short) ((this.codInterfase == null) ? (this.__flagsNul | 0x00000010) : (this.__flagsNul & ~0x00000010));
  }

  public void setNullCodInterfase() {
    this.codInterfase = null;
    this.__flagsMod |= 0x00000010;
    this.__flagsNul |= 0x00000010;
  }

  public boolean isNullCodInterfase() {
    return (this.__flagsNul & 0x00000010) != 0 ;
  }

  /**
   * Same mapping as getCodInterfase: null or the text "null" both read as "".
   */
  public String getCodFichero() {
    if (codFichero == null)
      return "";
    if (codFichero.equals("null"))
      return "" ;

    return codFichero;
  }


  public void setCodFichero(String _codFichero) {
    this.codFichero = _codFichero;
    this.__flagsMod |= 0x00000020;
    this.__flagsNul = (short) ((this.codFichero == null) ? (this.__flagsNul | 0x00000020) : (this.__flagsNul & ~0x00000020));
  }

  public void setNullCodFichero() {
    this.codFichero = null;
    this.__flagsMod |= 0x00000020;
    this.__flagsNul |= 0x00000020;
  }

  public boolean isNullCodFichero() {
    return (this.__flagsNul & 0x00000020) != 0 ;
  }

  public String getHost() {
    if (host == null)
      return "";
    if (host.equals("null"))
      return "" ;

    return host;
  }


  public void setHost(String _host) {
    this.host = _host;
    this.__flagsMod |= 0x00000040;
    this.__flagsNul = (short) ((this.host == null) ? (this.__flagsNul | 0x00000040) : (this.__flagsNul & ~0x00000040));
  }

  public void setNullHost() {
    this.host = null;
    this.__flagsMod |= 0x00000040;
    this.__flagsNul |= 0x00000040;
  }

  public boolean isNullHost() {
    return (this.__flagsNul & 0x00000040) != 0 ;
  }

  /**
   * Returns 0 both for a stored 0 and for NULL; isNullPuerto distinguishes them.
   */
  public long getPuerto() {
    return puerto;
  }


  public void setPuerto(long _puerto) {
    this.puerto = _puerto;
    this.__flagsMod |= 0x00000080;
    this.__flagsNul &= ~0x00000080;
  }

  public void setNullPuerto() {
    this.puerto = 0;
    this.__flagsMod |= 0x00000080;
    this.__flagsNul |= 0x00000080;
  }

  public static double sumPuerto(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"PUERTO");
  }

  public boolean isNullPuerto() {
    return (this.__flagsNul & 0x00000080) != 0 ;
  }

  public String getUsuario() {
    if (usuario == null)
      return "";
    if (usuario.equals("null"))
      return "" ;

    return usuario;
  }


  public void setUsuario(String _usuario) {
    this.usuario = _usuario;
    this.__flagsMod |= 0x00000100;
    this.__flagsNul = (short) ((this.usuario == null) ? (this.__flagsNul | 0x00000100) : (this.__flagsNul & ~0x00000100));
  }

  public void setNullUsuario() {
    this.usuario = null;
    this.__flagsMod |= 0x00000100;
    this.__flagsNul |= 0x00000100;
  }

  public boolean isNullUsuario() {
    return (this.__flagsNul & 0x00000100) != 0 ;
  }

  public String getPassword() {
    if (password == null)
      return "";
    if (password.equals("null"))
      return "" ;

    return password;
  }


  /**
   * Stored exactly as given. insert and update bind this field directly rather than through the
   * getter, so the text "null" would be written literally.
   */
  public void setPassword(String _password) {
    this.password = _password;
    this.__flagsMod |= 0x00000200;
    this.__flagsNul = (short) ((this.password == null) ? (this.__flagsNul | 0x00000200) : (this.__flagsNul & ~0x00000200));
  }

  public void setNullPassword() {
    this.password = null;
    this.__flagsMod |= 0x00000200;
    this.__flagsNul |= 0x00000200;
  }

  public boolean isNullPassword() {
    return (this.__flagsNul & 0x00000200) != 0 ;
  }

  public String getDirectorio() {
    if (directorio == null)
      return "";
    if (directorio.equals("null"))
      return "" ;

    return directorio;
  }


  public void setDirectorio(String _directorio) {
    this.directorio = _directorio;
    this.__flagsMod |= 0x00000400;
    this.__flagsNul = (short) ((this.directorio == null) ? (this.__flagsNul | 0x00000400) : (this.__flagsNul & ~0x00000400));
  }

  public void setNullDirectorio() {
    this.directorio = null;
    this.__flagsMod |= 0x00000400;
    this.__flagsNul |= 0x00000400;
  }

  public boolean isNullDirectorio() {
    return (this.__flagsNul & 0x00000400) != 0 ;
  }

  public String getNombreFichero() {
    if (nombreFichero == null)
      return "";
    if (nombreFichero.equals("null"))
      return "" ;

    return nombreFichero;
  }


  public void setNombreFichero(String _nombreFichero) {
    this.nombreFichero = _nombreFichero;
    this.__flagsMod |= 0x00000800;
    this.__flagsNul = (short) ((this.nombreFichero == null) ? (this.__flagsNul | 0x00000800) : (this.__flagsNul & ~0x00000800));
  }

  public void setNullNombreFichero() {
    this.nombreFichero = null;
    this.__flagsMod |= 0x00000800;
    this.__flagsNul |= 0x00000800;
  }

  public boolean isNullNombreFichero() {
    return (this.__flagsNul & 0x00000800) != 0 ;
  }

  public String getExtensionFichero() {
    if (extensionFichero == null)
      return "";
    if (extensionFichero.equals("null"))
      return "" ;

    return extensionFichero;
  }


  public void setExtensionFichero(String _extensionFichero) {
    this.extensionFichero = _extensionFichero;
    this.__flagsMod |= 0x00001000;
    this.__flagsNul = (short) ((this.extensionFichero == null) ? (this.__flagsNul | 0x00001000) : (this.__flagsNul & ~0x00001000));
  }

  public void setNullExtensionFichero() {
    this.extensionFichero = null;
    this.__flagsMod |= 0x00001000;
    this.__flagsNul |= 0x00001000;
  }

  public boolean isNullExtensionFichero() {
    return (this.__flagsNul & 0x00001000) != 0 ;
  }

  /**
   * Rebuilds the object through setters, so every modified bit ends up set in the copy and an
   * insert of it writes every column. Non-null strings pass through their getters, so a field
   * holding the text "null" becomes "" in the copy. The fecHorAct Date instance is shared rather
   * than duplicated, because the getter and setter pass the same reference through.
   */
  public CenopeInterfaseFtp copy() {
    CenopeInterfaseFtp newObj= new CenopeInterfaseFtp();
    if ((this.__flagsNul & 0x00000001) != 0)
      newObj.setNullNInterfaseFtp();
    else
      newObj.setNInterfaseFtp(this.getNInterfaseFtp());
    if ((this.__flagsNul & 0x00000002) != 0)
      newObj.setNullNUsuario();
    else
      newObj.setNUsuario(this.getNUsuario());
    if ((this.__flagsNul & 0x00000004) != 0)
      newObj.setNullFecHorAct();
    else
      newObj.setFecHorAct(this.getFecHorAct());
    if ((this.__flagsNul & 0x00000008) != 0)
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(this.getOptimistLock());
    if ((this.__flagsNul & 0x00000010) != 0)
      newObj.setNullCodInterfase();
    else
      newObj.setCodInterfase(this.getCodInterfase());
    if ((this.__flagsNul & 0x00000020) != 0)
      newObj.setNullCodFichero();
    else
      newObj.setCodFichero(this.getCodFichero());
    if ((this.__flagsNul & 0x00000040) != 0)
      newObj.setNullHost();
    else
      newObj.setHost(this.getHost());
    if ((this.__flagsNul & 0x00000080) != 0)
      newObj.setNullPuerto();
    else
      newObj.setPuerto(this.getPuerto());
    if ((this.__flagsNul & 0x00000100) != 0)
      newObj.setNullUsuario();
    else
      newObj.setUsuario(this.getUsuario());
    if ((this.__flagsNul & 0x00000200) != 0)
      newObj.setNullPassword();
    else
      newObj.setPassword(this.getPassword());
    if ((this.__flagsNul & 0x00000400) != 0)
      newObj.setNullDirectorio();
    else
      newObj.setDirectorio(this.getDirectorio());
    if ((this.__flagsNul & 0x00000800) != 0)
      newObj.setNullNombreFichero();
    else
      newObj.setNombreFichero(this.getNombreFichero());
    if ((this.__flagsNul & 0x00001000) != 0)
      newObj.setNullExtensionFichero();
    else
      newObj.setExtensionFichero(this.getExtensionFichero());

    return newObj;
  }

  /**
   * Clears all thirteen modified bits. It runs after a successful insert, insertAll or update, and
   * at the end of loadResultSet, so a later update sends only the columns changed after that
   * point.
   */
  protected void resetModifiedFlags() {
    this.__flagsMod &= ~0x00000001;
    this.__flagsMod &= ~0x00000002;
    this.__flagsMod &= ~0x00000004;
    this.__flagsMod &= ~0x00000008;
    this.__flagsMod &= ~0x00000010;
    this.__flagsMod &= ~0x00000020;
    this.__flagsMod &= ~0x00000040;
    this.__flagsMod &= ~0x00000080;
    this.__flagsMod &= ~0x00000100;
    this.__flagsMod &= ~0x00000200;
    this.__flagsMod &= ~0x00000400;
    this.__flagsMod &= ~0x00000800;
    this.__flagsMod &= ~0x00001000;
  }

  /**
   * Marks all thirteen columns modified. delete calls this so the same object can be inserted
   * again with all of its held values.
   */
  protected void setModifiedFlags() {
    this.__flagsMod |= 0x00000001;
    this.__flagsMod |= 0x00000002;
    this.__flagsMod |= 0x00000004;
    this.__flagsMod |= 0x00000008;
    this.__flagsMod |= 0x00000010;
    this.__flagsMod |= 0x00000020;
    this.__flagsMod |= 0x00000040;
    this.__flagsMod |= 0x00000080;
    this.__flagsMod |= 0x00000100;
    this.__flagsMod |= 0x00000200;
    this.__flagsMod |= 0x00000400;
    this.__flagsMod |= 0x00000800;
    this.__flagsMod |= 0x00001000;
  }


  /**
   * Builds the column list and the placeholder list in parallel from the modified bits, in a fixed
   * column order. The binding block below walks the same order, so the two sequences must be kept
   * in step.
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns = new StringBuffer(177);
    StringBuffer strValues = new StringBuffer(39);
    // Starts as a space and becomes a comma after the first column is added, which avoids a
    // leading comma. Example with only N_INTERFASE_FTP and HOST set: the columns become
    // "N_INTERFASE_FTP","FEC_HOR_ACT","HOST","OPTIMIST_LOCK" and the values become ?,?,?,?.
    char cFirstTime = ' ';
    PreparedStatement ps = null;
    int iIndex = 1;

    // Unless FEC_HOR_ACT was set explicitly, stamps it with the current time. The setter also sets
    // its modified bit, so that column is always included below.
    if ((this.__flagsMod & 0x00000004) == 0)
      this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));

    // Bit 0x8 (OPTIMIST_LOCK) is not checked in this chain. The lock column is appended
    // unconditionally after it.
    if ((this.__flagsMod & 0x00000001) != 0) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("N_INTERFASE_FTP"); strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if ((this.__flagsMod & 0x00000002) != 0) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("N_USUARIO"); strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if ((this.__flagsMod & 0x00000004) != 0) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_ACT"); strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if ((this.__flagsMod & 0x00000010) != 0) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_INTERFASE"); strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if ((this.__flagsMod & 0x00000020) != 0) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_FICHERO"); strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if ((this.__flagsMod & 0x00000040) != 0) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("HOST"); strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if ((this.__flagsMod & 0x00000080) != 0) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("PUERTO"); strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if ((this.__flagsMod & 0x00000100) != 0) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("USUARIO"); strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if ((this.__flagsMod & 0x00000200) != 0) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("PASSWORD"); strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if ((this.__flagsMod & 0x00000400) != 0) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("DIRECTORIO"); strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if ((this.__flagsMod & 0x00000800) != 0) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("NOMBRE_FICHERO"); strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    if ((this.__flagsMod & 0x00001000) != 0) {
      strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("EXTENSION_FICHERO"); strColumns.append('"');
      strValues.append(cFirstTime); strValues.append('?');
      cFirstTime = ',';
    }
    // FEC_HOR_ACT is always present by this point, so cFirstTime is already a comma and the lock
    // column never comes first.
    strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
    strValues.append(cFirstTime); strValues.append('?');
    cFirstTime = ',';

    // 44 is the length of the fixed text: 33 for the INSERT prefix, 10 for ") VALUES (" and 1 for
    // the closing parenthesis.
    StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_INTERFASE_FTP(");
    strSentence.append(strColumns); strSentence.append(") VALUES (");
    strSentence.append(strValues); strSentence.append(")");
    try {
      ps = _connection.prepareStatement(strSentence.toString());

      // iIndex starts at 1 and advances only for included columns, so each value lands on its
      // matching placeholder.
      if ((this.__flagsMod & 0x00000001) != 0) {
        if ((this.__flagsNul & 0x00000001) != 0)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, this.nInterfaseFtp);
        iIndex++;
      }

      if ((this.__flagsMod & 0x00000002) != 0) {
        if ((this.__flagsNul & 0x00000002) != 0)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, this.nUsuario);
        iIndex++;
      }

      if ((this.__flagsMod & 0x00000004) != 0) {
        // A null date is bound with type DATE; a non-null date is sent as a Timestamp.
        if ((this.__flagsNul & 0x00000004) != 0)
          ps.setNull(iIndex, Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
        iIndex++;
      }

      if ((this.__flagsMod & 0x00000010) != 0) {
        if ((this.__flagsNul & 0x00000010) != 0)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, this.codInterfase);
        iIndex++;
      }

      if ((this.__flagsMod & 0x00000020) != 0) {
        if ((this.__flagsNul & 0x00000020) != 0)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, this.codFichero);
        iIndex++;
      }

      if ((this.__flagsMod & 0x00000040) != 0) {
        if ((this.__flagsNul & 0x00000040) != 0)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, this.host);
        iIndex++;
      }

      if ((this.__flagsMod & 0x00000080) != 0) {
        if ((this.__flagsNul & 0x00000080) != 0)
          ps.setNull(iIndex, Types.NUMERIC);
        else
          ps.setLong(iIndex, this.puerto);
        iIndex++;
      }

      if ((this.__flagsMod & 0x00000100) != 0) {
        if ((this.__flagsNul & 0x00000100) != 0)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, this.usuario);
        iIndex++;
      }

      if ((this.__flagsMod & 0x00000200) != 0) {
        if ((this.__flagsNul & 0x00000200) != 0)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, this.password);
        iIndex++;
      }

      if ((this.__flagsMod & 0x00000400) != 0) {
        if ((this.__flagsNul & 0x00000400) != 0)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, this.directorio);
        iIndex++;
      }

      if ((this.__flagsMod & 0x00000800) != 0) {
        if ((this.__flagsNul & 0x00000800) != 0)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, this.nombreFichero);
        iIndex++;
      }

      if ((this.__flagsMod & 0x00001000) != 0) {
        if ((this.__flagsNul & 0x00001000) != 0)
          ps.setNull(iIndex, Types.VARCHAR);
        else
          ps.setString(iIndex, this.extensionFichero);
        iIndex++;
      }

      // The lock is always the last placeholder and a new row always starts at 1. The field is set
      // to 1 before executeUpdate, so if the statement throws, the object already holds 1 while
      // its modified flags stay set.
      ps.setLong(iIndex, 1L); this.setOptimistLock(1L); ps.executeUpdate();
    } finally {
      if (ps != null)
        ps.close();
    }
    // Reached only when the statement succeeded. A failure propagates as SQLException and leaves
    // the modified bits in place for a retry.
    this.resetModifiedFlags();
    return true;
  }

  /**
   * Inserta un registro en la tabla CENOPE_INTERFASE_FTP con todos sus campos.
   * @param _connection
   * @return true si se insertó el registro
   * @throws SQLException
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    // Writes all thirteen columns regardless of the modified bits; the null bits alone decide
    // between NULL and a value. Unlike insert, it does not stamp FEC_HOR_ACT, so on a fresh object
    // where it was never set, that column goes in as NULL.
    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);

      if ((this.__flagsNul & 0x00000001) != 0)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, this.nInterfaseFtp);
      iIndex++;

      if ((this.__flagsNul & 0x00000002) != 0)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, this.nUsuario);
      iIndex++;

      if ((this.__flagsNul & 0x00000004) != 0)
        ps.setNull(iIndex, Types.DATE);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
      iIndex++;

      if ((this.__flagsNul & 0x00000010) != 0)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, this.codInterfase);
      iIndex++;

      if ((this.__flagsNul & 0x00000020) != 0)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, this.codFichero);
      iIndex++;

      if ((this.__flagsNul & 0x00000040) != 0)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, this.host);
      iIndex++;

      if ((this.__flagsNul & 0x00000080) != 0)
        ps.setNull(iIndex, Types.NUMERIC);
      else
        ps.setLong(iIndex, this.puerto);
      iIndex++;

      if ((this.__flagsNul & 0x00000100) != 0)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, this.usuario);
      iIndex++;

      if ((this.__flagsNul & 0x00000200) != 0)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, this.password);
      iIndex++;

      if ((this.__flagsNul & 0x00000400) != 0)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, this.directorio);
      iIndex++;

      if ((this.__flagsNul & 0x00000800) != 0)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, this.nombreFichero);
      iIndex++;

      if ((this.__flagsNul & 0x00001000) != 0)
        ps.setNull(iIndex, Types.VARCHAR);
      else
        ps.setString(iIndex, this.extensionFichero);
      iIndex++;

      // Thirteenth placeholder: OPTIMIST_LOCK always starts at 1.
      ps.setLong(iIndex, 1L);
      this.setOptimistLock(1L);

      ps.executeUpdate();
    } finally {
      if (ps != null)
        ps.close();
    }
    this.resetModifiedFlags();

    return true;
  }


  /**
   * Builds SET col=? pairs from the modified bits, then appends the new lock value. The WHERE
   * clause matches the key and the lock value the object currently holds.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(203);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // Overwritten below before use. It holds the lock value the row will carry after a successful
    // update.
    long lNextOptimistLock = 1;

    // Stamps FEC_HOR_ACT as insert does. An object with no other changes therefore still sends an
    // UPDATE that refreshes FEC_HOR_ACT and advances the lock.
    if ((this.__flagsMod & 0x00000004) == 0)
      this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));

    // If the key itself was changed, the WHERE clause binds the same current nInterfaseFtp. The
    // row is then located by the value now held in the field, not the one it was loaded with.
    if ((this.__flagsMod & 0x00000001) != 0) {
      strSet.append(cFirstTime); strSet.append("N_INTERFASE_FTP"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((this.__flagsMod & 0x00000002) != 0) {
      strSet.append(cFirstTime); strSet.append("N_USUARIO"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((this.__flagsMod & 0x00000004) != 0) {
      strSet.append(cFirstTime); strSet.append("FEC_HOR_ACT"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((this.__flagsMod & 0x00000010) != 0) {
      strSet.append(cFirstTime); strSet.append("COD_INTERFASE"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((this.__flagsMod & 0x00000020) != 0) {
      strSet.append(cFirstTime); strSet.append("COD_FICHERO"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((this.__flagsMod & 0x00000040) != 0) {
      strSet.append(cFirstTime); strSet.append("HOST"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((this.__flagsMod & 0x00000080) != 0) {
      strSet.append(cFirstTime); strSet.append("PUERTO"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((this.__flagsMod & 0x00000100) != 0) {
      strSet.append(cFirstTime); strSet.append("USUARIO"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((this.__flagsMod & 0x00000200) != 0) {
      strSet.append(cFirstTime); strSet.append("PASSWORD"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((this.__flagsMod & 0x00000400) != 0) {
      strSet.append(cFirstTime); strSet.append("DIRECTORIO"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((this.__flagsMod & 0x00000800) != 0) {
      strSet.append(cFirstTime); strSet.append("NOMBRE_FICHERO"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((this.__flagsMod & 0x00001000) != 0) {
      strSet.append(cFirstTime); strSet.append("EXTENSION_FICHERO"); strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // The lock is always the last SET item. It is preceded by a comma, because at least
    // FEC_HOR_ACT was added before it.
    strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");

    if (hasColumnToUpdate) {
      // 76 is the length of the fixed text: 32 for "UPDATE CENOPE_INTERFASE_FTP SET " and 44 for
      // the WHERE clause.
      StringBuffer strSentence = new StringBuffer(76 + strSet.length());
      strSentence.append("UPDATE CENOPE_INTERFASE_FTP SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE N_INTERFASE_FTP=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      int iIndex = 1;

      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());

        if ((this.__flagsMod & 0x00000001) != 0) {
          if ((this.__flagsNul & 0x00000001) != 0)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.nInterfaseFtp);
          iIndex++;
        }

        if ((this.__flagsMod & 0x00000002) != 0) {
          if ((this.__flagsNul & 0x00000002) != 0)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.nUsuario);
          iIndex++;
        }

        if ((this.__flagsMod & 0x00000004) != 0) {
          if ((this.__flagsNul & 0x00000004) != 0)
            psUpdate.setNull(iIndex, Types.DATE);
          else
            psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
          iIndex++;
        }

        if ((this.__flagsMod & 0x00000010) != 0) {
          if ((this.__flagsNul & 0x00000010) != 0)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.codInterfase);
          iIndex++;
        }

        if ((this.__flagsMod & 0x00000020) != 0) {
          if ((this.__flagsNul & 0x00000020) != 0)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.codFichero);
          iIndex++;
        }

        if ((this.__flagsMod & 0x00000040) != 0) {
          if ((this.__flagsNul & 0x00000040) != 0)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.host);
          iIndex++;
        }

        if ((this.__flagsMod & 0x00000080) != 0) {
          if ((this.__flagsNul & 0x00000080) != 0)
            psUpdate.setNull(iIndex, Types.NUMERIC);
          else
            psUpdate.setLong(iIndex, this.puerto);
          iIndex++;
        }

        if ((this.__flagsMod & 0x00000100) != 0) {
          if ((this.__flagsNul & 0x00000100) != 0)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.usuario);
          iIndex++;
        }

        if ((this.__flagsMod & 0x00000200) != 0) {
          if ((this.__flagsNul & 0x00000200) != 0)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.password);
          iIndex++;
        }

        if ((this.__flagsMod & 0x00000400) != 0) {
          if ((this.__flagsNul & 0x00000400) != 0)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.directorio);
          iIndex++;
        }

        if ((this.__flagsMod & 0x00000800) != 0) {
          if ((this.__flagsNul & 0x00000800) != 0)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.nombreFichero);
          iIndex++;
        }

        if ((this.__flagsMod & 0x00001000) != 0) {
          if ((this.__flagsNul & 0x00001000) != 0)
            psUpdate.setNull(iIndex, Types.VARCHAR);
          else
            psUpdate.setString(iIndex, this.extensionFichero);
          iIndex++;
        }

        // Wraps the counter: 5 becomes 6, 98 becomes 99, and 99 or any higher value becomes 1. A
        // null lock, stored as 0, becomes 1.
        if (this.optimistLock < 99)
          lNextOptimistLock = this.optimistLock + 1;
        else
          lNextOptimistLock = 1;
        // Placeholder order after the SET columns: the new lock, then the key, then the old lock
        // for the WHERE clause.
        psUpdate.setLong(iIndex, lNextOptimistLock); iIndex++;
        psUpdate.setLong(iIndex, this.nInterfaseFtp);
        iIndex++;
        psUpdate.setLong(iIndex, this.optimistLock);

        // Zero rows means no row has this key with the lock value held here, because it was
        // deleted or updated elsewhere since loading. The exception skips the lock advance and the
        // flag reset, so the caller can reload and retry.
        if (psUpdate.executeUpdate() == 0)
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INTERFASE_FTP");
      } finally {
        if (psUpdate != null)
          psUpdate.close();
      }
      // Applied only after a successful update, so the object's lock matches the row for the next
      // update or delete.
      this.setOptimistLock(lNextOptimistLock);
      this.resetModifiedFlags();
    }
    return true;
  }


  /**
   * Ignores the modified bits and matches on the key plus the current lock. Zero rows affected
   * raises the same exception as update.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(SQL_DELETE);

      ps.setLong(iIndex, this.nInterfaseFtp);
      iIndex++;
      ps.setLong(iIndex, this.optimistLock);

      if (ps.executeUpdate() == 0)
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INTERFASE_FTP");
    } finally {
      if (ps != null)
        ps.close();
    }
    // The fields and the lock keep their values; only the modified bits are set, so a later insert
    // of this object writes every column.
    this.setModifiedFlags();
    return true;
  }


  /**
   * Returns null when no row has the key. A found object has clear modified bits, so an immediate
   * update sends only FEC_HOR_ACT and the lock.
   */
  public static CenopeInterfaseFtp read(Connection _connection, long _nInterfaseFtp) throws SQLException {
    CenopeInterfaseFtp refCenopeInterfaseFtp = new CenopeInterfaseFtp();
    PreparedStatement ps = null;
    ResultSet rs = null;
    int iIndex = 1;

    ps = _connection.prepareStatement(SQL_READ);

    ps.setLong(iIndex, _nInterfaseFtp);
    iIndex++;
    rs = ps.executeQuery();

    if (rs.next()) {
      refCenopeInterfaseFtp.loadResultSet(rs);
    }
    else {
      refCenopeInterfaseFtp = null;
    }
    // Closing the statement also closes its ResultSet under JDBC rules.
    ps.close();

    return refCenopeInterfaseFtp;
  }

  /**
   * Reads the current row by column name. wasNull after each get sets or clears that column's null
   * bit; numeric NULLs read as 0 from getLong.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    this.nInterfaseFtp = _rs.getLong("N_INTERFASE_FTP");
    this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x00000001) : (this.__flagsNul & ~0x00000001));
    this.nUsuario = _rs.getLong("N_USUARIO");
    this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x00000002) : (this.__flagsNul & ~0x00000002));
    // getDate is called twice when non-null, so the wasNull check below refers to the last get in
    // either branch and stays consistent with the value stored.
    if (_rs.getDate("FEC_HOR_ACT") != null)
      this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
    else
      this.fecHorAct = null;
    this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x00000004) : (this.__flagsNul & ~0x00000004));
    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x00000008) : (this.__flagsNul & ~0x00000008));
    this.codInterfase = _rs.getString("COD_INTERFASE");
    this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x00000010) : (this.__flagsNul & ~0x00000010));
    this.codFichero = _rs.getString("COD_FICHERO");
    this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x00000020) : (this.__flagsNul & ~0x00000020));
    this.host = _rs.getString("HOST");
    this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x00000040) : (this.__flagsNul & ~0x00000040));
    this.puerto = _rs.getLong("PUERTO");
    this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x00000080) : (this.__flagsNul & ~0x00000080));
    this.usuario = _rs.getString("USUARIO");
    this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x00000100) : (this.__flagsNul & ~0x00000100));
    this.password = _rs.getString("PASSWORD");
    this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x00000200) : (this.__flagsNul & ~0x00000200));
    this.directorio = _rs.getString("DIRECTORIO");
    this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x00000400) : (this.__flagsNul & ~0x00000400));
    this.nombreFichero = _rs.getString("NOMBRE_FICHERO");
    this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x00000800) : (this.__flagsNul & ~0x00000800));
    this.extensionFichero = _rs.getString("EXTENSION_FICHERO");
    this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x00001000) : (this.__flagsNul & ~0x00001000));

    // A freshly loaded object counts as unmodified.
    this.resetModifiedFlags();
  }


  /**
   * _where and _sort are spliced into the SQL as raw text, so callers must pass valid SQL
   * fragments; null or blank values are omitted. Example: ("HOST='h'", "N_INTERFASE_FTP") gives
   * SELECT * FROM CENOPE_INTERFASE_FTP WHERE HOST='h'  ORDER BY N_INTERFASE_FTP. Every matching
   * row is loaded into memory at once.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_INTERFASE_FTP ";
    if (_where != null && _where.trim().length()>0)
      query += "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length()>0)
      query += " ORDER BY " + _sort + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopeInterfaseFtpes = new Vector();
    while (ls_rs.next()) {
      CenopeInterfaseFtp myCenopeInfaseFtp = new CenopeInterfaseFtp();
      myCenopeInfaseFtp.loadResultSet(ls_rs);
      myCenopeInterfaseFtpes.addElement(myCenopeInfaseFtp);
    }
    // Both are closed only after the loop completes; each element was already fully copied out by
    // loadResultSet.
    ls_rs.close();
    myStatement.close();

    return myCenopeInterfaseFtpes;
  }

  /**
   * Reads one row ahead: ne records whether the ResultSet is positioned on a row not yet returned.
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      // Advancing here lets hasNext answer correctly before the first call to next, including for
      // an empty result.
      ne = rs.next();
    }

    public boolean hasNext() throws SQLException {
      return ne;
    }

    /**
     * Loads the current row and then advances. Once the rows are exhausted, it throws
     * NoSuchElementException.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopeInterfaseFtp myCenopeInterfaseFtp = new CenopeInterfaseFtp();
        myCenopeInterfaseFtp.loadResultSet(rs);
        ne = rs.next();
        return myCenopeInterfaseFtp;
      } else
        throw new NoSuchElementException();
    }

    /**
     * Closes the ResultSet and the Statement it came from. searchIterator creates a dedicated
     * Statement, so nothing else depends on it.
     */
    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

  /**
   * Devuelve un Iterator para los elementos encontrados.
   * Se ha de tener cuidado y cerrarlo una vez se haya operado con el.
   * @param _connection Objeto de conexión.
   * @param _where Condicion para la selección.
   * @param _sort Orden para las filas.
   * @return Iterator con todos los objetos seleccionados.
   * @throws SQLException
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_INTERFASE_FTP ";
    if (_where!=null && _where.trim().length()>0)
      query += "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort  + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeInterfaseFtpes = new SQLIterator(ls_rs);

    return itCenopeInterfaseFtpes;
  }


  /**
   * COUNT(*) always yields exactly one row, so reading it after a single next() is enough; an
   * empty match returns 0.
   */
  public static long countByCriteria(Connection _connection,String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INTERFASE_FTP ";
    if (_where != null && _where.trim().length()>0)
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
   * The column name is spliced into the SQL. When no rows match, SUM yields NULL and getDouble
   * returns 0, so 0 can mean either no rows or a real zero sum.
   */
  private static double sumByCriteria(Connection _connection,String _where, String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INTERFASE_FTP ";
    if (_where != null && _where.trim().length()>0)
      query += "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();

    return ld_sumatory;
  }

  /**
   * Both _function and _columnName are spliced into the SQL. BigDecimal results become Double and
   * Timestamp results become java.sql.Date; other types pass through unchanged. Over no matching
   * rows, MAX or MIN still returns a single row holding NULL, so the result is null.
   */
  private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INTERFASE_FTP ";
    if (_where!=null && _where.trim().length()>0)
      query += "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result=null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof java.math.BigDecimal)
        obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
      else if (obj_result instanceof java.sql.Timestamp)
        obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();

    return obj_result;
  }

  /**
   * Example: (c, null, "PUERTO") runs SELECT MAX(PUERTO) AS CALCULATION FROM CENOPE_INTERFASE_FTP;
   * a BigDecimal from the driver comes back as a Double.
   */
  public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
    return functionByCriteria(_connection,_where,_columnName,"MAX");
  }

  public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
    return functionByCriteria(_connection,_where,_columnName,"MIN");
  }


  /**
   * Calcula automaticamente un nuevo Id.
   * @param _connection
   */
  public void newId(Connection _connection) throws SQLException {
    // Takes the next value of sequence CENOPE_SEQ_INTERFASE_FTP from the default generator,
    // passing this class name. Using the setter marks the key modified, so insert includes it.
    this.setNInterfaseFtp(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_INTERFASE_FTP", this.getClass().getName(), _connection));
  }
  /**
   * Calcula automáticamente un nuevo Id.
   */
  public void newId() throws SQLException {
    // Borrows a connection from the shared Pool for the sequence call. The finally block hands it
    // back even when the generator throws.
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      this.newId(conn);
    }finally {
      if (conn != null)
        refPool.freeConnection(conn);
    }
  }

}

/*
 * Maps one row of table CENOPE_COMUN_PARAM_IMPRESORA to an object and moves it to and from the
 * database over JDBC. Each column is kept as three fields: a value, a Null flag and a Modified
 * flag. Setters raise Modified, and insert and update write only the columns whose Modified flag
 * is set. Rows come back through read, search or searchIterator, and all of them fill objects via
 * loadResultSet, which clears the Modified flags. Update and delete match on the key plus
 * OPTIMIST_LOCK, so the object must first be loaded or inserted to hold the stored lock value, and
 * newId supplies a key from a sequence before an insert.
 */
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeComunParamImpresora {


  /**
   * Lists all eleven columns in the exact order in which insertAll binds its parameters, with
   * OPTIMIST_LOCK last; changing either the list or the binding order without the other shifts
   * every value into the wrong column.
   */
  private static final String SQL_INSERT_ALL =
    "INSERT INTO CENOPE_COMUN_PARAM_IMPRESORA(ID_COMUN_PARAM_IMPRESORA,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,DES_IMPRESORA,TAM_MARGEN_SUP,TAM_MARGEN_IZQ,IND_ACTIVADA,ID_COMUN_MODULOS,TIPO_TARJETA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
  /**
   * Matches on both the key and the lock value, so a row whose lock has moved on since this object
   * loaded it is not deleted; delete then sees zero rows and throws.
   */
  private static final String SQL_DELETE =
    "DELETE FROM CENOPE_COMUN_PARAM_IMPRESORA WHERE ID_COMUN_PARAM_IMPRESORA=? AND OPTIMIST_LOCK=?";
  /**
   * Selects every column, because loadResultSet reads all of them by name.
   */
  private static final String SQL_READ =
    "SELECT * FROM CENOPE_COMUN_PARAM_IMPRESORA WHERE ID_COMUN_PARAM_IMPRESORA=?";


  
  /**
   * Every column uses the same trio of fields. The Null flag starts true, so a new object reports
   * each column as null. The Modified flag decides whether insert and update put the column into
   * their SQL.
   */
  private long idComunParamImpresora;
  private boolean idComunParamImpresoraNull = true;
  private boolean idComunParamImpresoraModified = false;
  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;
  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  /**
   * Holds the lock value that was last read from or written to the row. Update and delete send it
   * in their WHERE clause, and after a successful update it becomes the next value in the cycle.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private String codNodoAsociado;
  private boolean codNodoAsociadoNull = true;
  private boolean codNodoAsociadoModified = false;
  private String desImpresora;
  private boolean desImpresoraNull = true;
  private boolean desImpresoraModified = false;
  private double tamMargenSup;
  private boolean tamMargenSupNull = true;
  private boolean tamMargenSupModified = false;
  private double tamMargenIzq;
  private boolean tamMargenIzqNull = true;
  private boolean tamMargenIzqModified = false;
  /**
   * Stored in the table as a number: insert, insertAll and update write 1 for true and 0 for
   * false.
   */
  private boolean indActivada;
  private boolean indActivadaNull = true;
  private boolean indActivadaModified = false;
  private long idComunModulos;
  private boolean idComunModulosNull = true;
  private boolean idComunModulosModified = false;
  private String tipoTarjeta;
  private boolean tipoTarjetaNull = true;
  private boolean tipoTarjetaModified = false;
  


  //-------------- ACCESSOR methods --------------------
  
  public long getIdComunParamImpresora() {

    return(idComunParamImpresora);
  }
  /**
   * Storing any value, zero included, clears the Null flag, so this setter can never produce a
   * NULL column; use setNullIdComunParamImpresora for that.
   */
  public void setIdComunParamImpresora(long _idComunParamImpresora) {

    idComunParamImpresora = _idComunParamImpresora;
    idComunParamImpresoraModified = true;
    idComunParamImpresoraNull = false;
  }
  /**
   * The 0 is only a placeholder. Writers check the Null flag, not the value, so this column goes
   * out as SQL NULL.
   */
  public void setNullIdComunParamImpresora() {

    idComunParamImpresora = 0;
    idComunParamImpresoraModified = true;
    idComunParamImpresoraNull = true;
  }
  /**
   * Delegates to sumByCriteria with this column's name. _where is raw SQL text placed after WHERE,
   * and a null or blank _where sums over the whole table.
   */
  public static double sumIdComunParamImpresora(Connection _connection, String _where) throws SQLException {

    return(sumByCriteria(_connection, _where, "ID_COMUN_PARAM_IMPRESORA"));
  }

  public boolean isNullIdComunParamImpresora() {

    return(idComunParamImpresoraNull);
  }
  /**
   * Returns an empty string both for a Java null and for the literal text "null", so the two
   * cannot be told apart here; check isNullCodUsuarioAct for that. Because copy reads through this
   * getter, a stored "null" text copies as an empty string.
   */
  public String getCodUsuarioAct() {

    if (codUsuarioAct == null) {
      return("");
    } else if (codUsuarioAct.equals("null")) {
      return("");
    }
    return(codUsuarioAct);
  }
  /**
   * Passing null is the same as calling setNullCodUsuarioAct: the Null flag follows the argument.
   */
  public void setCodUsuarioAct(String _codUsuarioAct) {

    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = (codUsuarioAct == null);
  }
  public void setNullCodUsuarioAct() {

    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  public boolean isNullCodUsuarioAct() {

    return(codUsuarioActNull);
  }
  public Date getFecHorAct() {

    return(fecHorAct);
  }
  /**
   * Stores the value returned by SQLLanguageHelper.simpleDateWithoutTime, not the argument itself.
   * The Null flag follows that result.
   */
  public void setFecHorAct(Date _fecHorAct) {

    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }
  /**
   * Stores the argument unchanged. copy uses this variant so the value it copies is not passed
   * through the helper a second time.
   */
  public void setFecHorActExtended(Date _fecHorAct) {

    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }
  public void setNullFecHorAct() {

    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  public boolean isNullFecHorAct() {

    return(fecHorActNull);
  }
  public long getOptimistLock() {

    return(optimistLock);
  }
  /**
   * Besides storing the value, this marks the column modified. insert and insertAll call it and
   * then clear all flags, and update does the same, so the flag does not stay raised after a
   * write.
   */
  public void setOptimistLock(long _optimistLock) {

    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }
  public void setNullOptimistLock() {

    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }
  /**
   * Sums the lock column over the rows that _where selects. Lock values cycle within 1 to 99 once
   * update has run.
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {

    return(sumByCriteria(_connection, _where, "OPTIMIST_LOCK"));
  }

  public boolean isNullOptimistLock() {

    return(optimistLockNull);
  }
  public String getCodNodoAsociado() {

    if (codNodoAsociado == null) {
      return("");
    } else if (codNodoAsociado.equals("null")) {
      return("");
    }
    return(codNodoAsociado);
  }
  public void setCodNodoAsociado(String _codNodoAsociado) {

    codNodoAsociado = _codNodoAsociado;
    codNodoAsociadoModified = true;
    codNodoAsociadoNull = (codNodoAsociado == null);
  }
  public void setNullCodNodoAsociado() {

    codNodoAsociado = null;
    codNodoAsociadoModified = true;
    codNodoAsociadoNull = true;
  }

  public boolean isNullCodNodoAsociado() {

    return(codNodoAsociadoNull);
  }
  public String getDesImpresora() {

    if (desImpresora == null) {
      return("");
    } else if (desImpresora.equals("null")) {
      return("");
    }
    return(desImpresora);
  }
  public void setDesImpresora(String _desImpresora) {

    desImpresora = _desImpresora;
    desImpresoraModified = true;
    desImpresoraNull = (desImpresora == null);
  }
  public void setNullDesImpresora() {

    desImpresora = null;
    desImpresoraModified = true;
    desImpresoraNull = true;
  }

  public boolean isNullDesImpresora() {

    return(desImpresoraNull);
  }
  /**
   * A null column is held as 0.0 with the Null flag set, so read isNullTamMargenSup before
   * treating 0.0 as a real margin.
   */
  public double getTamMargenSup() {

    return(tamMargenSup);
  }
  public void setTamMargenSup(double _tamMargenSup) {

    tamMargenSup = _tamMargenSup;
    tamMargenSupModified = true;
    tamMargenSupNull = false;
  }
  public void setNullTamMargenSup() {

    tamMargenSup = 0.0;
    tamMargenSupModified = true;
    tamMargenSupNull = true;
  }
  public static double sumTamMargenSup(Connection _connection, String _where) throws SQLException {

    return(sumByCriteria(_connection, _where, "TAM_MARGEN_SUP"));
  }

  public boolean isNullTamMargenSup() {

    return(tamMargenSupNull);
  }
  public double getTamMargenIzq() {

    return(tamMargenIzq);
  }
  public void setTamMargenIzq(double _tamMargenIzq) {

    tamMargenIzq = _tamMargenIzq;
    tamMargenIzqModified = true;
    tamMargenIzqNull = false;
  }
  public void setNullTamMargenIzq() {

    tamMargenIzq = 0.0;
    tamMargenIzqModified = true;
    tamMargenIzqNull = true;
  }
  public static double sumTamMargenIzq(Connection _connection, String _where) throws SQLException {

    return(sumByCriteria(_connection, _where, "TAM_MARGEN_IZQ"));
  }

  public boolean isNullTamMargenIzq() {

    return(tamMargenIzqNull);
  }
  public boolean getIndActivada() {

    return(indActivada);
  }
  /**
   * Any boolean clears the Null flag. The value is written as 1 or 0, not as a SQL boolean.
   */
  public void setIndActivada(boolean _indActivada) {

    indActivada = _indActivada;
    indActivadaModified = true;
    indActivadaNull = false;
  }
  public void setNullIndActivada() {

    indActivada = false;
    indActivadaModified = true;
    indActivadaNull = true;
  }
  /**
   * Sums the numeric column in which this class writes 1 or 0, so for rows written here the result
   * is the number of activated rows among those _where selects.
   */
  public static double sumIndActivada(Connection _connection, String _where) throws SQLException {

    return(sumByCriteria(_connection, _where, "IND_ACTIVADA"));
  }

  public boolean isNullIndActivada() {

    return(indActivadaNull);
  }
  public long getIdComunModulos() {

    return(idComunModulos);
  }
  public void setIdComunModulos(long _idComunModulos) {

    idComunModulos = _idComunModulos;
    idComunModulosModified = true;
    idComunModulosNull = false;
  }
  public void setNullIdComunModulos() {

    idComunModulos = 0;
    idComunModulosModified = true;
    idComunModulosNull = true;
  }
  public static double sumIdComunModulos(Connection _connection, String _where) throws SQLException {

    return(sumByCriteria(_connection, _where, "ID_COMUN_MODULOS"));
  }

  public boolean isNullIdComunModulos() {

    return(idComunModulosNull);
  }
  public String getTipoTarjeta() {

    if (tipoTarjeta == null) {
      return("");
    } else if (tipoTarjeta.equals("null")) {
      return("");
    }
    return(tipoTarjeta);
  }
  public void setTipoTarjeta(String _tipoTarjeta) {

    tipoTarjeta = _tipoTarjeta;
    tipoTarjetaModified = true;
    tipoTarjetaNull = (tipoTarjeta == null);
  }
  public void setNullTipoTarjeta() {

    tipoTarjeta = null;
    tipoTarjetaModified = true;
    tipoTarjetaNull = true;
  }

  public boolean isNullTipoTarjeta() {

    return(tipoTarjetaNull);
  }
  
  /**
   * Builds the copy through the public setters, so every column of the new object is marked
   * modified whatever the source's flags are; an insert of the copy therefore names all eleven
   * columns. Columns that are null in the source become null through the setNull calls. The copy
   * starts with the source's lock value, so it can update the same row only while that value is
   * still current.
   */
  public CenopeComunParamImpresora copy() {
    
    CenopeComunParamImpresora newObj = new CenopeComunParamImpresora();

    if (idComunParamImpresoraNull) {
      newObj.setNullIdComunParamImpresora();
    } else {
      newObj.setIdComunParamImpresora(getIdComunParamImpresora());
    }
    if (codUsuarioActNull) {
      newObj.setNullCodUsuarioAct();
    } else {
      newObj.setCodUsuarioAct(getCodUsuarioAct());
    }
    if (fecHorActNull) {
      newObj.setNullFecHorAct();
    } else {
      newObj.setFecHorActExtended(getFecHorAct());
    }
    if (optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }
    if (codNodoAsociadoNull) {
      newObj.setNullCodNodoAsociado();
    } else {
      newObj.setCodNodoAsociado(getCodNodoAsociado());
    }
    if (desImpresoraNull) {
      newObj.setNullDesImpresora();
    } else {
      newObj.setDesImpresora(getDesImpresora());
    }
    if (tamMargenSupNull) {
      newObj.setNullTamMargenSup();
    } else {
      newObj.setTamMargenSup(getTamMargenSup());
    }
    if (tamMargenIzqNull) {
      newObj.setNullTamMargenIzq();
    } else {
      newObj.setTamMargenIzq(getTamMargenIzq());
    }
    if (indActivadaNull) {
      newObj.setNullIndActivada();
    } else {
      newObj.setIndActivada(getIndActivada());
    }
    if (idComunModulosNull) {
      newObj.setNullIdComunModulos();
    } else {
      newObj.setIdComunModulos(getIdComunModulos());
    }
    if (tipoTarjetaNull) {
      newObj.setNullTipoTarjeta();
    } else {
      newObj.setTipoTarjeta(getTipoTarjeta());
    }

    return(newObj);
  }

  //-------------- DB functionallity --------------------
  
  protected void resetModifiedFlags() {

    // Runs after loadResultSet and after each successful insert, insertAll and update, so that the
    // object counts as in step with the stored row and the next update sends only the columns
    // changed afterwards.
    idComunParamImpresoraModified = false;
    codUsuarioActModified = false;
    fecHorActModified = false;
    optimistLockModified = false;
    codNodoAsociadoModified = false;
    desImpresoraModified = false;
    tamMargenSupModified = false;
    tamMargenIzqModified = false;
    indActivadaModified = false;
    idComunModulosModified = false;
    tipoTarjetaModified = false;

  }
  protected void setModifiedFlags() {

    // Marks every column as modified. delete calls it so that inserting the same object again
    // writes every column rather than none.
    idComunParamImpresoraModified = true;
    codUsuarioActModified = true;
    fecHorActModified = true;
    optimistLockModified = true;
    codNodoAsociadoModified = true;
    desImpresoraModified = true;
    tamMargenSupModified = true;
    tamMargenIzqModified = true;
    indActivadaModified = true;
    idComunModulosModified = true;
    tipoTarjetaModified = true;

  }
  /**
   * Builds a column list and a placeholder list from the Modified flags. cFirstTime starts as a
   * space and becomes a comma after the first entry, so separators fall only between entries.
   * Example: with only the key and DES_IMPRESORA modified, the columns become
   * "ID_COMUN_PARAM_IMPRESORA","DES_IMPRESORA","OPTIMIST_LOCK" and the values become ?,?,?.
   * Columns left out get whatever the database assigns them by default.
   */
  public boolean insert(Connection _connection) throws SQLException {

    StringBuffer strColumns = new StringBuffer(194);
    StringBuffer strValues = new StringBuffer (33);
    char cFirstTime = ' ';

    if (idComunParamImpresoraModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_COMUN_PARAM_IMPRESORA");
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
    if (fecHorActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codNodoAsociadoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_NODO_ASOCIADO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (desImpresoraModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("DES_IMPRESORA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (tamMargenSupModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("TAM_MARGEN_SUP");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (tamMargenIzqModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("TAM_MARGEN_IZQ");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (indActivadaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("IND_ACTIVADA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idComunModulosModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_COMUN_MODULOS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (tipoTarjetaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("TIPO_TARJETA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    // OPTIMIST_LOCK is added without any check, so the statement has at least one column even when
    // nothing was modified.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';

    // 52 only sizes the buffer for the fixed text; an estimate that is too small just lets the
    // buffer grow.
    StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length());

    strSentence.append("INSERT INTO CENOPE_COMUN_PARAM_IMPRESORA(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    // Parameters are numbered in the same order, and under the same flag tests, as the column list
    // built above. Any change to one pass must be made to the other, or values land in the wrong
    // columns.
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(strSentence.toString());

      if (idComunParamImpresoraModified) {
        if (idComunParamImpresoraNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idComunParamImpresora);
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
          // Binds the date as a Timestamp built from its milliseconds, so any time part still held
          // by fecHorAct is sent too.
          ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }
      if (codNodoAsociadoModified) {
        if (codNodoAsociadoNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, codNodoAsociado);
        }
        iIndex++;
      }
      if (desImpresoraModified) {
        if (desImpresoraNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, desImpresora);
        }
        iIndex++;
      }
      if (tamMargenSupModified) {
        if (tamMargenSupNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, tamMargenSup);
        }
        iIndex++;
      }
      if (tamMargenIzqModified) {
        if (tamMargenIzqNull) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, tamMargenIzq);
        }
        iIndex++;
      }
      if (indActivadaModified) {
        if (indActivadaNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          // Maps the boolean to 1 or 0 to match the column's NUMERIC type, which is also used when
          // it is null.
          if (indActivada) {
            ps.setInt(iIndex, 1);
          } else {
            ps.setInt(iIndex, 0);
          }
        }
        iIndex++;
      }
      if (idComunModulosModified) {
        if (idComunModulosNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idComunModulos);
        }
        iIndex++;
      }
      if (tipoTarjetaModified) {
        if (tipoTarjetaNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, tipoTarjeta);
        }
        iIndex++;
      }

      // A new row always starts with lock 1. The field is set to the same value so that a later
      // update or delete on this object matches the row.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();

    } finally {
      if (ps != null) {
        ps.close();
      }
    }

    // Reached only when executeUpdate did not throw. After an exception the Modified flags are
    // left as they were, so a retry writes the same columns.
    resetModifiedFlags();
    
    return(true);
  }

  /**
   * Writes all eleven columns with the fixed statement and ignores the Modified flags. Any column
   * still null, such as one never set on a new object, goes out as SQL NULL instead of taking a
   * database default.
   */
  public boolean insertAll(Connection _connection) throws SQLException {

    PreparedStatement ps = null;
    int iIndex = 1;

    try {

      ps = _connection.prepareStatement(SQL_INSERT_ALL);

      if (idComunParamImpresoraNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idComunParamImpresora);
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

      if (codNodoAsociadoNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, codNodoAsociado);
      }
      iIndex++;

      if (desImpresoraNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, desImpresora);
      }
      iIndex++;

      if (tamMargenSupNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, tamMargenSup);
      }
      iIndex++;

      if (tamMargenIzqNull) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, tamMargenIzq);
      }
      iIndex++;

      if (indActivadaNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        // Same 1 or 0 mapping as in insert, written inline.
        ps.setInt(iIndex, (indActivada ? 1 : 0));
      }
      iIndex++;

      if (idComunModulosNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idComunModulos);
      }
      iIndex++;

      if (tipoTarjetaNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, tipoTarjeta);
      }
      iIndex++;

      // As in insert, the row starts at lock 1 and the field is set to match it.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();

    } finally {
      if (ps != null) {
        ps.close();
      }
    }

    resetModifiedFlags();

    return(true);
  }


  /**
   * Builds the SET list from the Modified columns, then always adds OPTIMIST_LOCK. The WHERE
   * clause matches the key and the lock value this object currently holds, so the write succeeds
   * only if nobody has changed the row since it was loaded or last written.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

    StringBuffer strSet = new StringBuffer(216);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // The value the lock moves to if the update succeeds. It is computed further down from the
    // current optimistLock.
    long lNextOptimistLock = 1;

    if (idComunParamImpresoraModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_COMUN_PARAM_IMPRESORA");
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
    if (codNodoAsociadoModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_NODO_ASOCIADO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (desImpresoraModified) {
      strSet.append(cFirstTime);
      strSet.append("DES_IMPRESORA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (tamMargenSupModified) {
      strSet.append(cFirstTime);
      strSet.append("TAM_MARGEN_SUP");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (tamMargenIzqModified) {
      strSet.append(cFirstTime);
      strSet.append("TAM_MARGEN_IZQ");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (indActivadaModified) {
      strSet.append(cFirstTime);
      strSet.append("IND_ACTIVADA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idComunModulosModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_COMUN_MODULOS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (tipoTarjetaModified) {
      strSet.append(cFirstTime);
      strSet.append("TIPO_TARJETA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    cFirstTime = ',';
    // Only data columns count here; the lock column added just above does not. When nothing was
    // modified, no statement runs, the lock stays the same and the method still returns true.
    if (hasColumnToUpdate) {

      StringBuffer strSentence = new StringBuffer(93 + strSet.length());

      strSentence.append("UPDATE CENOPE_COMUN_PARAM_IMPRESORA SET ");

      strSentence.append(strSet);

      // The key bound for this WHERE is the current field value. If setIdComunParamImpresora was
      // called since loading, both the SET and the WHERE use the new value.
      strSentence.append(" WHERE ID_COMUN_PARAM_IMPRESORA=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());

      if (idComunParamImpresoraModified) {
        if (idComunParamImpresoraNull) {
          psUpdate.setNull(iIndex, Types.NUMERIC);
        } else {
          psUpdate.setLong(iIndex, idComunParamImpresora);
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
      if (codNodoAsociadoModified) {
        if (codNodoAsociadoNull) {
          psUpdate.setNull(iIndex, Types.VARCHAR);
        } else {
          psUpdate.setString(iIndex, codNodoAsociado);
        }
        iIndex++;
      }
      if (desImpresoraModified) {
        if (desImpresoraNull) {
          psUpdate.setNull(iIndex, Types.VARCHAR);
        } else {
          psUpdate.setString(iIndex, desImpresora);
        }
        iIndex++;
      }
      if (tamMargenSupModified) {
        if (tamMargenSupNull) {
          psUpdate.setNull(iIndex, Types.DOUBLE);
        } else {
          psUpdate.setDouble(iIndex, tamMargenSup);
        }
        iIndex++;
      }
      if (tamMargenIzqModified) {
        if (tamMargenIzqNull) {
          psUpdate.setNull(iIndex, Types.DOUBLE);
        } else {
          psUpdate.setDouble(iIndex, tamMargenIzq);
        }
        iIndex++;
      }
      if (indActivadaModified) {
        if (indActivadaNull) {
          psUpdate.setNull(iIndex, Types.NUMERIC);
        } else {
          if (indActivada) {
            psUpdate.setInt(iIndex, 1);
          } else {
            psUpdate.setInt(iIndex, 0);
          }
        }
        iIndex++;
      }
      if (idComunModulosModified) {
        if (idComunModulosNull) {
          psUpdate.setNull(iIndex, Types.NUMERIC);
        } else {
          psUpdate.setLong(iIndex, idComunModulos);
        }
        iIndex++;
      }
      if (tipoTarjetaModified) {
        if (tipoTarjetaNull) {
          psUpdate.setNull(iIndex, Types.VARCHAR);
        } else {
          psUpdate.setString(iIndex, tipoTarjeta);
        }
        iIndex++;
      }

      // The lock cycles within 1 to 99: 5 becomes 6, 98 becomes 99, and 99 wraps to 1. Any value
      // below 99, zero or negative included, is simply increased by one.
      if (optimistLock < 99) {
        lNextOptimistLock = optimistLock + 1;
      } else {
        lNextOptimistLock = 1;
      }
      psUpdate.setLong(iIndex, lNextOptimistLock);
      iIndex++;

      // The WHERE parameters come after all SET parameters, key first and then the old lock, in
      // the order they appear in the text.
      psUpdate.setLong(iIndex, idComunParamImpresora);
      iIndex++;
      psUpdate.setLong(iIndex, optimistLock);
      int iRowsUpdated = psUpdate.executeUpdate();

      // Zero rows means that no row has this key with this lock value: the row was removed or
      // changed since this object got its lock. The exception is thrown before the local lock and
      // flags change, so the object still holds its old state.
      if (iRowsUpdated == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_PARAM_IMPRESORA");
      }
      } finally {
        if (psUpdate != null) {
          psUpdate.close();
        }
      }
      // Only after a successful write does the object take on the new lock, so that its next
      // update or delete matches the row. Modified flags are then cleared.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    
    return(true);
  }
  /**
   * Deletes by key and current lock value. If no row matches, it throws instead of reporting
   * success.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

    PreparedStatement ps = null;
    int iIndex = 1;

    try {

      ps = _connection.prepareStatement(SQL_DELETE);

      ps.setLong(iIndex, idComunParamImpresora);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      int iRowsDeleted = ps.executeUpdate();

      if (iRowsDeleted == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_PARAM_IMPRESORA");
      }
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    // The lock value is kept, and every column is marked modified, so the object can be inserted
    // again as a full row.
    setModifiedFlags();
    
    return(true);
  }

  /**
   * Returns null when no row has the given key, and otherwise returns an object filled from the
   * first matching row with its Modified flags cleared.
   */
  public static CenopeComunParamImpresora read(Connection _connection, long _idComunParamImpresora) throws SQLException {
    
    CenopeComunParamImpresora refCenopeComunParamImpresora = new CenopeComunParamImpresora();

    PreparedStatement ps = null;
    int iIndex = 1;


    ps = _connection.prepareStatement(SQL_READ);

    ps.setLong(iIndex, _idComunParamImpresora);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      refCenopeComunParamImpresora.loadResultSet(rs);
    } else {
      refCenopeComunParamImpresora = null;
    }
    // Closing the statement also closes the ResultSet it produced, as JDBC requires.
    ps.close();

    return(refCenopeComunParamImpresora);
  }

  /**
   * Reads the cursor's current row by column name. Each wasNull call comes straight after the get
   * for its column, because wasNull reports only on the most recent read; putting another read
   * between them would give the wrong Null flag.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {

    idComunParamImpresora = _rs.getLong("ID_COMUN_PARAM_IMPRESORA");
    idComunParamImpresoraNull = _rs.wasNull();
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    // getDate is called twice here. The second call is the last read before wasNull, so
    // fecHorActNull still reflects this column.
    if (_rs.getDate("FEC_HOR_ACT") != null) {
      fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
    } else {
      fecHorAct = null;
    }
    fecHorActNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
    codNodoAsociadoNull = _rs.wasNull();
    desImpresora = _rs.getString("DES_IMPRESORA");
    desImpresoraNull = _rs.wasNull();
    tamMargenSup = _rs.getDouble("TAM_MARGEN_SUP");
    tamMargenSupNull = _rs.wasNull();
    tamMargenIzq = _rs.getDouble("TAM_MARGEN_IZQ");
    tamMargenIzqNull = _rs.wasNull();
    // Read with getBoolean, so the 1 or 0 that this class writes comes back as true or false.
    indActivada = _rs.getBoolean("IND_ACTIVADA");
    indActivadaNull = _rs.wasNull();
    idComunModulos = _rs.getLong("ID_COMUN_MODULOS");
    idComunModulosNull = _rs.wasNull();
    tipoTarjeta = _rs.getString("TIPO_TARJETA");
    tipoTarjetaNull = _rs.wasNull();

    resetModifiedFlags();
  }
  
  /**
   * _where and _sort are pasted into the SQL as raw text, and a null or blank one is left out.
   * Every matching row is loaded into memory, and the Vector is empty when none match.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

    String query = "SELECT * FROM CENOPE_COMUN_PARAM_IMPRESORA ";

    if ((_where != null) && (_where.trim().length() > 0)) {
      query += ("WHERE " + _where + " ");
    }
    if ((_sort != null) && (_sort.trim().length() > 0)) {
      query += (" ORDER BY " + _sort + " ");
    }

    Statement myStatement = _connection.createStatement();

    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopeComunParamImpresoraes = new Vector();

    while (ls_rs.next()) {
      CenopeComunParamImpresora myCenopeComunParamImpresora = new CenopeComunParamImpresora();

      myCenopeComunParamImpresora.loadResultSet(ls_rs);

      myCenopeComunParamImpresoraes.addElement(myCenopeComunParamImpresora);
    }
    ls_rs.close();
    myStatement.close();

    return(myCenopeComunParamImpresoraes);
  }

  /**
   * Unlike search, this leaves the Statement and ResultSet open. The caller has to call close on
   * the returned iterator, which closes both.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

    String query = "SELECT * FROM CENOPE_COMUN_PARAM_IMPRESORA ";

    if ((_where != null) && (_where.trim().length() > 0)) {
      query += ("WHERE " + _where + " ");
    }
    if ((_sort != null) && (_sort.trim().length() > 0)) {
      query += (" ORDER BY " + _sort + " ");
    }
    Statement myStatement = _connection.createStatement();

    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeComunParamImpresoraes = new SQLIterator(ls_rs);

    return(itCenopeComunParamImpresoraes);
  }

  /**
   * COUNT(*) always returns exactly one row, even when nothing matches, so next() is called
   * without checking its result; a count of zero is returned as 0.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {

    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COMUN_PARAM_IMPRESORA ";

    if ((_where != null) && (_where.trim().length() > 0)) {
      query += ("WHERE " + _where + " ");
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    long ll_recordCount;
    
    ls_rs.next();
    ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    
    return(ll_recordCount);
  }


  /**
   * Both the column name and _where are pasted into the SQL. When no rows match, or every value is
   * NULL, SUM yields SQL NULL and getDouble turns it into 0.0, so an empty match and a true zero
   * sum look the same.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_COMUN_PARAM_IMPRESORA ";
    double ld_sumatory;

    if ((_where != null) && (_where.trim().length() > 0)) {
      query += ("WHERE " + _where + " ");
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    
    ls_rs.next();
    ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    
    return(ld_sumatory);
  }

  /**
   * _function and _columnName are pasted into the SQL as given. A BigDecimal result becomes a
   * Double and a Timestamp becomes a java.sql.Date; any other type is returned as the driver gives
   * it. The result is null when there is no row or when the aggregate is SQL NULL.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {

    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_COMUN_PARAM_IMPRESORA ";

    if ((_where != null) && (_where.trim().length() > 0)) {
      query += ("WHERE " + _where + " ");
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
    
      if (obj_result instanceof BigDecimal) {
    
        obj_result = new Double(((BigDecimal) obj_result).doubleValue());
      } else if (obj_result instanceof Timestamp) {
    
        obj_result = new java.sql.Date(((Timestamp) obj_result).getTime());
      }
    }
    
    ls_rs.close();
    myStatement.close();
    
    return(obj_result);
  }

  /**
   * Can take any column name. For example, "FEC_HOR_ACT" returns a java.sql.Date when the driver
   * reports the maximum as a Timestamp.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

    return(functionByCriteria(_connection, _where, _columnName, "MAX"));
  }

  /**
   * Same as maxByCriteria but with MIN, and the same result conversions apply.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

    return(functionByCriteria(_connection, _where, _columnName, "MIN"));
  }

  /**
   * Gets the next value of sequence CENOPE_SEQ_COMUN_PARAM_IMPRESO, passing this class's name,
   * from the default generator, and stores it as the key, which marks the key modified. Call it
   * before insert when the key is not set by hand.
   */
  public void newId(Connection _connection) throws SQLException {

    setIdComunParamImpresora(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_COMUN_PARAM_IMPRESO", this.getClass().getName(),  _connection));
  }
  /**
   * Borrows a connection from the pool just for the sequence call and returns it in finally, even
   * if the call throws.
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
   * Keeps one row of lookahead: ne is true while the cursor sits on a row that next has not yet
   * returned.
   */
  protected static class SQLIterator implements ISQLIterator {

    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException {

      rs = _rs;
      // Advances to the first row right away, so hasNext works before next has ever been called;
      // an empty result gives false at once.
      ne = rs.next();
    }

    public boolean hasNext() throws SQLException {

      return(ne);
    }

    /**
     * Loads the current row, then moves the cursor, so ne shows whether another row is waiting.
     * Calling it after the last row throws NoSuchElementException.
     */
    public Object next() throws SQLException {

      if (hasNext()) {

        CenopeComunParamImpresora myCenopeComunParamImpresora = new CenopeComunParamImpresora();

        myCenopeComunParamImpresora.loadResultSet(rs);
        ne = rs.next();
        return(myCenopeComunParamImpresora);
      } else {
        throw new NoSuchElementException();
      }
    }

    public void close() throws SQLException {

      // The statement is fetched before the result set is closed, because JDBC lets getStatement
      // throw on a closed result set; the statement must be closed too, since searchIterator
      // leaves it open.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}

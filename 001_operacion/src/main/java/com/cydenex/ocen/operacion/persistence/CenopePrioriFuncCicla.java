/*
 * Maps one row of the CENOPE_PRIORI_FUNC_CICLA table onto an object that holds each of its nine
 * columns as a value, a null flag and a modified flag. Setters mark a column as modified, and
 * loadResultSet fills every column from a query row and clears the modified flags. insert and
 * update then write only the columns still flagged, so those flags are the state shared between
 * the setters and the SQL builders. Every write goes through OPTIMIST_LOCK: insert stores 1,
 * update advances it and matches the old value, and delete matches it too. Static helpers search,
 * count, sum and take MIN/MAX over caller-supplied WHERE text, and a nested iterator streams rows
 * one at a time.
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

/**
 * This class stores and maintains the data from CENOPE_PRIORI_FUNC_CICLA table.
 */

public class CenopePrioriFuncCicla {

  /**
   * The placeholder order here fixes the binding order in insertAll: key, user, timestamp,
   * element, priority, ciclado, motivo, modification date, then the lock last.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PRIORI_FUNC_CICLA(ID_PRIORI_FUNC_CICLA,COD_USUARIO_ACT,FEC_HOR_ACT,ID_ELEMENTO,PRIORIDAD,CICLADO,MOTIVO,FEC_MODIF,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";

  /**
   * Matching on both the key and the lock means a row whose lock has changed since it was read is
   * not deleted; delete then sees zero affected rows.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_PRIORI_FUNC_CICLA WHERE ID_PRIORI_FUNC_CICLA=? AND OPTIMIST_LOCK=?";

  /**
   * Selects by primary key; read loads only the first row returned.
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_PRIORI_FUNC_CICLA WHERE ID_PRIORI_FUNC_CICLA=?";

  /**
   * Key column; read, update and delete all bind this value in their WHERE clause.
   */
  private long idPrioriFuncCicla;

  /**
   * Each column follows the same triple: the value, a null flag that starts true so a fresh object
   * reports every column as SQL NULL, and a modified flag.
   */
  private boolean idPrioriFuncCiclaNull = true;

  /**
   * Modified flags decide which columns insert and update put into their generated SQL; they are
   * cleared after a successful write or a load and all set again after a delete.
   */
  private boolean idPrioriFuncCiclaModified = false;

  private String codUsuarioAct;

  private boolean codUsuarioActNull = true;

  private boolean codUsuarioActModified = false;

  private Date fecHorAct;

  private boolean fecHorActNull = true;

  private boolean fecHorActModified = false;

  /**
   * Row version for optimistic locking: insert and insertAll force it to 1, and update steps it
   * through 1 to 99 before wrapping.
   */
  private long optimistLock;

  private boolean optimistLockNull = true;

  private boolean optimistLockModified = false;

  private long idElemento;

  private boolean idElementoNull = true;

  private boolean idElementoModified = false;

  private String prioridad;

  private boolean prioridadNull = true;

  private boolean prioridadModified = false;

  private String ciclado;

  private boolean cicladoNull = true;

  private boolean cicladoModified = false;

  private String motivo;

  private boolean motivoNull = true;

  private boolean motivoModified = false;

  private Date fecModif;

  private boolean fecModifNull = true;

  private boolean fecModifModified = false;

  public long getIdPrioriFuncCicla() {
    return idPrioriFuncCicla;
  }

  /**
   * Setting a primitive column clears its null flag and marks it modified, so the next insert or
   * update writes it.
   */
  public void setIdPrioriFuncCicla(final long _idPrioriFuncCicla) {
    this.idPrioriFuncCicla = _idPrioriFuncCicla;
    idPrioriFuncCiclaModified = true;
    idPrioriFuncCiclaNull = false;
  }

  /**
   * The stored 0 is never written, because the null flag makes insert and update bind SQL NULL
   * instead.
   */
  public void setNullIdPrioriFuncCicla() {
    this.idPrioriFuncCicla = 0;
    idPrioriFuncCiclaModified = true;
    idPrioriFuncCiclaNull = true;
  }

  /**
   * Delegates to sumByCriteria with this column name; _where is SQL text appended as given.
   */
  public static double sumIdPrioriFuncCicla(final Connection _connection, final String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "ID_PRIORI_FUNC_CICLA");
  }

  public boolean isNullIdPrioriFuncCicla() {
    return idPrioriFuncCiclaNull;
  }

  /**
   * Both a Java null and the literal text "null" come back as an empty string; use
   * isNullCodUsuarioAct to detect SQL NULL.
   */
  public String getCodUsuarioAct() {
    if (codUsuarioAct == null) {
      return "";
    } else if (codUsuarioAct.equals("null")) {
      return "";
    } else {
      return codUsuarioAct;
    }
  } /* end getCodUsuarioAct */

  /**
   * Passing null is accepted and leaves the column in the same state as setNullCodUsuarioAct.
   */
  public void setCodUsuarioAct(final String _codUsuarioAct) {
    this.codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = (codUsuarioAct == null);
  }

  public void setNullCodUsuarioAct() {
    this.codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
  }

  public Date getFecHorAct() {
    return fecHorAct;
  }

  /**
   * The date passes through SQLLanguageHelper.simpleDateWithoutTime before being stored, and the
   * null flag is computed from that result; setFecHorActExtended keeps the value exactly as given.
   */
  public void setFecHorAct(final Date _fecHorAct) {
    this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }

  /**
   * Stores the date unchanged; copy uses this variant so a copied date keeps whatever it already
   * holds.
   */
  public void setFecHorActExtended(final Date _fecHorAct) {
    this.fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }

  public void setNullFecHorAct() {
    this.fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }

  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Normally set by insert, update and loadResultSet; whatever value is held here is what update
   * and delete match against.
   */
  public void setOptimistLock(final long _optimistLock) {
    this.optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  public void setNullOptimistLock() {
    this.optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  public static double sumOptimistLock(final Connection _connection, final String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  public long getIdElemento() {
    return idElemento;
  }

  public void setIdElemento(final long _idElemento) {
    this.idElemento = _idElemento;
    idElementoModified = true;
    idElementoNull = false;
  }

  public void setNullIdElemento() {
    this.idElemento = 0;
    idElementoModified = true;
    idElementoNull = true;
  }

  public static double sumIdElemento(final Connection _connection, final String _where)
      throws SQLException {
    return sumByCriteria(_connection, _where, "ID_ELEMENTO");
  }

  public boolean isNullIdElemento() {
    return idElementoNull;
  }

  /**
   * Same mapping as getCodUsuarioAct: null and the text "null" both return an empty string.
   */
  public String getPrioridad() {
    if (prioridad == null) {
      return "";
    } else if (prioridad.equals("null")) {
      return "";
    } else {
      return prioridad;
    }
  } /* end getPrioridad */

  public void setPrioridad(final String _prioridad) {
    this.prioridad = _prioridad;
    prioridadModified = true;
    prioridadNull = (prioridad == null);
  }

  public void setNullPrioridad() {
    this.prioridad = null;
    prioridadModified = true;
    prioridadNull = true;
  }

  public boolean isNullPrioridad() {
    return prioridadNull;
  }

  public String getCiclado() {
    if (ciclado == null) {
      return "";
    } else if (ciclado.equals("null")) {
      return "";
    } else {
      return ciclado;
    }
  } /* end getCiclado */

  public void setCiclado(final String _ciclado) {
    this.ciclado = _ciclado;
    cicladoModified = true;
    cicladoNull = (ciclado == null);
  }

  public void setNullCiclado() {
    this.ciclado = null;
    cicladoModified = true;
    cicladoNull = true;
  }

  public boolean isNullCiclado() {
    return cicladoNull;
  }

  public String getMotivo() {
    if (motivo == null) {
      return "";
    } else if (motivo.equals("null")) {
      return "";
    } else {
      return motivo;
    }
  } /* end getMotivo */

  public void setMotivo(final String _motivo) {
    this.motivo = _motivo;
    motivoModified = true;
    motivoNull = (motivo == null);
  }

  public void setNullMotivo() {
    this.motivo = null;
    motivoModified = true;
    motivoNull = true;
  }

  public boolean isNullMotivo() {
    return motivoNull;
  }

  public Date getFecModif() {
    return fecModif;
  }

  /**
   * As with setFecHorAct, the stored value and its null flag come from
   * SQLLanguageHelper.simpleDateWithoutTime, not from the argument directly.
   */
  public void setFecModif(final Date _fecModif) {
    this.fecModif = SQLLanguageHelper.simpleDateWithoutTime(_fecModif);
    fecModifModified = true;
    fecModifNull = (fecModif == null);
  }

  public void setFecModifExtended(final Date _fecModif) {
    this.fecModif = _fecModif;
    fecModifModified = true;
    fecModifNull = (fecModif == null);
  }

  public void setNullFecModif() {
    this.fecModif = null;
    fecModifModified = true;
    fecModifNull = true;
  }

  public boolean isNullFecModif() {
    return fecModifNull;
  }

  /**
   * Builds the new object column by column through its setters, so every column of the copy ends
   * up flagged modified whatever this object's flags are, and a following insert on the copy
   * writes all columns. String columns are read through their getters, so a value holding the text
   * "null" is copied as an empty string.
   */
  public CenopePrioriFuncCicla copy() {
    final CenopePrioriFuncCicla newObj = new CenopePrioriFuncCicla();
    if (idPrioriFuncCiclaNull) {
      newObj.setNullIdPrioriFuncCicla();
    } else {
      newObj.setIdPrioriFuncCicla(getIdPrioriFuncCicla());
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
    if (idElementoNull) {
      newObj.setNullIdElemento();
    } else {
      newObj.setIdElemento(getIdElemento());
    }
    if (prioridadNull) {
      newObj.setNullPrioridad();
    } else {
      newObj.setPrioridad(getPrioridad());
    }
    if (cicladoNull) {
      newObj.setNullCiclado();
    } else {
      newObj.setCiclado(getCiclado());
    }
    if (motivoNull) {
      newObj.setNullMotivo();
    } else {
      newObj.setMotivo(getMotivo());
    }
    if (fecModifNull) {
      newObj.setNullFecModif();
    } else {
      newObj.setFecModifExtended(getFecModif());
    }
    return newObj;
  } /* end Method */

  /**
   * Called after each successful write and at the end of loadResultSet, so the object then matches
   * its stored row.
   */
  protected void resetModifiedFlags() {
    idPrioriFuncCiclaModified = false;
    codUsuarioActModified = false;
    fecHorActModified = false;
    optimistLockModified = false;
    idElementoModified = false;
    prioridadModified = false;
    cicladoModified = false;
    motivoModified = false;
    fecModifModified = false;
  }

  /**
   * Used by delete so that, once its row is gone, the object writes every column if it is inserted
   * again.
   */
  protected void setModifiedFlags() {
    idPrioriFuncCiclaModified = true;
    codUsuarioActModified = true;
    fecHorActModified = true;
    optimistLockModified = true;
    idElementoModified = true;
    prioridadModified = true;
    cicladoModified = true;
    motivoModified = true;
    fecModifModified = true;
  }

  /**
   * Builds an INSERT naming only the modified columns plus OPTIMIST_LOCK, which is always included
   * and always bound to 1. Example: with only the key and PRIORIDAD modified, the SQL is INSERT
   * INTO CENOPE_PRIORI_FUNC_CICLA( "ID_PRIORI_FUNC_CICLA","PRIORIDAD","OPTIMIST_LOCK") VALUES (
   * ?,?,?), binding the key, the priority and 1. Columns left out get whatever the table assigns
   * to omitted columns.
   */
  public boolean insert(final Connection _connection) throws SQLException {
    // This variable is used for prepareStatemet index
    int iIndex = 1;

    final StringBuffer strColumns = new StringBuffer(128);
    final StringBuffer strValues = new StringBuffer(27);
    // Separator written before each item: a space before the first and a comma before every later
    // one, so the lists never start with a comma.
    char cFirstTime = ' ';
    if (idPrioriFuncCiclaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PRIORI_FUNC_CICLA");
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
    if (idElementoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_ELEMENTO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (prioridadModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("PRIORIDAD");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (cicladoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("CICLADO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (motivoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("MOTIVO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecModifModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_MODIF");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // The lock column is appended whatever optimistLockModified says, so the column list is never
    // empty.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
    final StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PRIORI_FUNC_CICLA(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      // Binding must walk the columns in the same order and with the same modified tests as the
      // lists above, or values land in the wrong placeholders.
      if (idPrioriFuncCiclaModified) {
        if (idPrioriFuncCiclaNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idPrioriFuncCicla);
        } /* end if */
        iIndex++;
      } /* end if */
      if (codUsuarioActModified) {
        if (codUsuarioActNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, codUsuarioAct);
        } /* end if */
        iIndex++;
      } /* end if */
      if (fecHorActModified) {
        if (fecHorActNull) {
          ps.setNull(iIndex, Types.DATE);
        } else {
          // The date is bound as a Timestamp built from its milliseconds, so any time part it
          // carries is sent too.
          ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
        } /* end if */
        iIndex++;
      } /* end if */
      if (idElementoModified) {
        if (idElementoNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idElemento);
        } /* end if */
        iIndex++;
      } /* end if */
      if (prioridadModified) {
        if (prioridadNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, prioridad);
        } /* end if */
        iIndex++;
      } /* end if */
      if (cicladoModified) {
        if (cicladoNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, ciclado);
        } /* end if */
        iIndex++;
      } /* end if */
      if (motivoModified) {
        if (motivoNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, motivo);
        } /* end if */
        iIndex++;
      } /* end if */
      if (fecModifModified) {
        if (fecModifNull) {
          ps.setNull(iIndex, Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new Timestamp(fecModif.getTime()));
        } /* end if */
        iIndex++;
      } /* end if */
      // The lock placeholder is always last and always receives 1, and the field is set to match.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    // Flags are cleared only when executeUpdate returns normally; a thrown SQLException leaves
    // them set.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes all nine columns whatever the modified flags say, using SQL_INSERT_ALL. Null flags
   * choose between the value and SQL NULL, and the lock is again forced to 1.
   */
  public boolean insertAll(final Connection _connection) throws SQLException {
    int iIndex = 1;
    PreparedStatement ps = null;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (idPrioriFuncCiclaNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idPrioriFuncCicla);
      } /* end if */
      iIndex++;
      if (codUsuarioActNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, codUsuarioAct);
      } /* end if */
      iIndex++;
      if (fecHorActNull) {
        ps.setNull(iIndex, Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
      } /* end if */
      iIndex++;
      if (idElementoNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idElemento);
      } /* end if */
      iIndex++;
      if (prioridadNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, prioridad);
      } /* end if */
      iIndex++;
      if (cicladoNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, ciclado);
      } /* end if */
      iIndex++;
      if (motivoNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, motivo);
      } /* end if */
      iIndex++;
      if (fecModifNull) {
        ps.setNull(iIndex, Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new Timestamp(fecModif.getTime()));
      } /* end if */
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
  } /* end insertAll method */

  /**
   * Builds an UPDATE whose SET list holds the modified columns plus the next lock value, and whose
   * WHERE matches the key and the current lock. When no column is modified, no statement is sent,
   * the lock stays as it is and true is returned. Zero affected rows means no row had that key and
   * lock, for example because another writer advanced the lock first, and raises
   * GcgcCorruptedRegisterException.
   */
  public boolean update(final Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    // This variable is used for prepareStatemet index
    int iIndex = 1;

    long lNextOptimistLock = 1L;
    final StringBuffer strSet = new StringBuffer(146);
    char cFirstTime = ' ';
    // Records whether any data column was added; the lock column alone does not count.
    boolean hasColumnToUpdate = false;
    if (idPrioriFuncCiclaModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PRIORI_FUNC_CICLA");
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
    if (idElementoModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_ELEMENTO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (prioridadModified) {
      strSet.append(cFirstTime);
      strSet.append("PRIORIDAD");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (cicladoModified) {
      strSet.append(cFirstTime);
      strSet.append("CICLADO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (motivoModified) {
      strSet.append(cFirstTime);
      strSet.append("MOTIVO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecModifModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_MODIF");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // The lock is always in the SET list, so each update that runs changes the row's version.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    if (hasColumnToUpdate) {
      final StringBuffer strSentence = new StringBuffer(85 + strSet.length());
      strSentence.append("UPDATE CENOPE_PRIORI_FUNC_CICLA SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_PRIORI_FUNC_CICLA=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idPrioriFuncCiclaModified) {
          if (idPrioriFuncCiclaNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idPrioriFuncCicla);
          } /* end if */
          iIndex++;
        } /* end if */
        if (codUsuarioActModified) {
          if (codUsuarioActNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codUsuarioAct);
          } /* end if */
          iIndex++;
        } /* end if */
        if (fecHorActModified) {
          if (fecHorActNull) {
            psUpdate.setNull(iIndex, Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
          } /* end if */
          iIndex++;
        } /* end if */
        if (idElementoModified) {
          if (idElementoNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idElemento);
          } /* end if */
          iIndex++;
        } /* end if */
        if (prioridadModified) {
          if (prioridadNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, prioridad);
          } /* end if */
          iIndex++;
        } /* end if */
        if (cicladoModified) {
          if (cicladoNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, ciclado);
          } /* end if */
          iIndex++;
        } /* end if */
        if (motivoModified) {
          if (motivoNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, motivo);
          } /* end if */
          iIndex++;
        } /* end if */
        if (fecModifModified) {
          if (fecModifNull) {
            psUpdate.setNull(iIndex, Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new Timestamp(fecModif.getTime()));
          } /* end if */
          iIndex++;
        } /* end if */
        // Values below 99 step up by one and anything else restarts at 1: a lock of 5 becomes 6,
        // and a lock of 99 becomes 1.
        if (optimistLock < 99) {
          lNextOptimistLock = optimistLock + 1;
        } else {
          lNextOptimistLock = 1;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // The WHERE binds the key as currently held in the field and the lock as it was before
        // this update, not the new one.
        psUpdate.setLong(iIndex, idPrioriFuncCicla);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PRIORI_FUNC_CICLA");
        }
      } finally {
        if (psUpdate != null) {
          psUpdate.close();
        } /* end if */
      }
      // The object adopts the new lock only after a row was changed, so a later update or delete
      // matches the row's stored version.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    } /* end if */
    return true;
  } /* end update Method */

  /**
   * Deletes by key and lock; zero affected rows raises GcgcCorruptedRegisterException. Afterwards
   * every column is flagged modified, so inserting the same object again writes all its values.
   */
  public boolean delete(final Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    int iIndex = 1;
    PreparedStatement ps = null;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idPrioriFuncCicla);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PRIORI_FUNC_CICLA");
      }
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    setModifiedFlags();
    return true;
  } /* end Method */

  /**
   * Returns a loaded object for the key, or null when no row matches. Closing the statement also
   * closes its result set.
   */
  public static CenopePrioriFuncCicla read(final Connection _connection, final long _idPrioriFuncCicla)
      throws SQLException {
    // This variable is used for prepareStatemet index
    int iIndex = 1;

    CenopePrioriFuncCicla refCenopePrioriFuncCicla = new CenopePrioriFuncCicla();
    PreparedStatement ps = null;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idPrioriFuncCicla);
    iIndex++;
    final ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      refCenopePrioriFuncCicla.loadResultSet(rs);
    } else {
      refCenopePrioriFuncCicla = null;
    }
    ps.close();
    return refCenopePrioriFuncCicla;
  } /* end Method */

  /**
   * Reads every column by name from the current row. wasNull reports only on the most recent
   * getter call, which is why each flag assignment directly follows the read of its own column.
   * Modified flags are cleared at the end, so a freshly loaded object sends nothing on update
   * until a setter is called.
   */
  public void loadResultSet(final ResultSet _rs) throws SQLException {
    this.idPrioriFuncCicla = _rs.getLong("ID_PRIORI_FUNC_CICLA");
    idPrioriFuncCiclaNull = _rs.wasNull();
    this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    // getDate is called twice, and the second call is the last read, so the wasNull below reports
    // on this column. A non-null value is copied into a new java.sql.Date.
    if (_rs.getDate("FEC_HOR_ACT") != null) {
      this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    } else {
      this.fecHorAct = null;
    } /* end if */
    fecHorActNull = _rs.wasNull();
    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    this.idElemento = _rs.getLong("ID_ELEMENTO");
    idElementoNull = _rs.wasNull();
    this.prioridad = _rs.getString("PRIORIDAD");
    prioridadNull = _rs.wasNull();
    this.ciclado = _rs.getString("CICLADO");
    cicladoNull = _rs.wasNull();
    this.motivo = _rs.getString("MOTIVO");
    motivoNull = _rs.wasNull();
    if (_rs.getDate("FEC_MODIF") != null) {
      this.fecModif = new Date(_rs.getDate("FEC_MODIF").getTime());
    } else {
      this.fecModif = null;
    } /* end if */
    // As with FEC_HOR_ACT, the last getDate call decides what wasNull reports here.
    fecModifNull = _rs.wasNull();
    resetModifiedFlags();
  } /* end loadResultSet Method */

  /**
   * _where and _sort are inserted into the SQL text exactly as given, so they must be valid SQL
   * fragments for this table; null or blank values drop the clause. Every row is loaded into the
   * Vector before the statement is closed.
   */
  public static Vector search(final Connection _connection, final String _where, final String _sort)
      throws SQLException {

    String query = "SELECT * FROM CENOPE_PRIORI_FUNC_CICLA ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query += "WHERE " + _where + " ";
    } /* end if */
    if ((_sort != null) && (_sort.trim().length() > 0)) {
      query += " ORDER BY " + _sort + " ";
    } /* end if */
    final Statement myStatement = _connection.createStatement();
    final ResultSet ls_rs = myStatement.executeQuery(query);
    final Vector myCenopePrioriFuncCiclaes = new Vector();
    while (ls_rs.next()) {
      final CenopePrioriFuncCicla myCenopePrioriFuncCicla = new CenopePrioriFuncCicla();
      myCenopePrioriFuncCicla.loadResultSet(ls_rs);
      myCenopePrioriFuncCiclaes.addElement(myCenopePrioriFuncCicla);
    } /* end while */
    ls_rs.close();
    myStatement.close();
    return myCenopePrioriFuncCiclaes;
  }

  /**
   * Unlike search, the statement stays open after this returns; the caller must call close on the
   * iterator, which closes the result set and its statement.
   */
  public static ISQLIterator searchIterator(final Connection _connection, final String _where, final String _sort)
      throws SQLException {
    String query = "SELECT * FROM CENOPE_PRIORI_FUNC_CICLA ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query += "WHERE " + _where + " ";
    } /* end if */
    if ((_sort != null) && (_sort.trim().length() > 0)) {
      query += " ORDER BY " + _sort + " ";
    } /* end if */
    final Statement myStatement = _connection.createStatement();
    final ResultSet ls_rs = myStatement.executeQuery(query);
    final ISQLIterator itCenopePrioriFuncCiclaes = new SQLIterator(ls_rs);
    return itCenopePrioriFuncCiclaes;
  }

  public static long countByCriteria(final Connection _connection, final String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PRIORI_FUNC_CICLA ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query += "WHERE " + _where + " ";
    } /* end if */
    final Statement myStatement = _connection.createStatement();
    final ResultSet ls_rs = myStatement.executeQuery(query);
    long ll_recordCount = 0;
    // COUNT(*) always yields one row, so next is called without checking its result.
    ls_rs.next();
    ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * _columnName is inserted into the SQL as given. SUM over no matching rows yields SQL NULL,
   * which getDouble returns as 0, so an empty match reports 0.
   */
  private static double sumByCriteria(final Connection _connection, final String _where, final String _columnName)
      throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PRIORI_FUNC_CICLA ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query += "WHERE " + _where + " ";
    } /* end if */
    final Statement myStatement = _connection.createStatement();
    final ResultSet ls_rs = myStatement.executeQuery(query);
    double ld_sumatory = 0;
    ls_rs.next();
    ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Runs the aggregate named by _function over _columnName. BigDecimal results become Double and
   * Timestamp results become java.sql.Date; other types come back as the driver returns them, and
   * an SQL NULL result or an empty result set gives null.
   */
  private static Object functionByCriteria(final Connection _connection, final String _where, final String _columnName,
      final String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PRIORI_FUNC_CICLA ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query += "WHERE " + _where + " ";
    } /* end if */
    final Statement myStatement = _connection.createStatement();
    final ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal) {
        obj_result = new Double(((BigDecimal) obj_result).doubleValue());
      } else if (obj_result instanceof java.sql.Timestamp) {
        obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
      }
    } /* end if */
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Example: maxByCriteria(conn, "ID_ELEMENTO > 0", "PRIORIDAD") runs SELECT MAX(PRIORIDAD) AS
   * CALCULATION FROM CENOPE_PRIORI_FUNC_CICLA WHERE ID_ELEMENTO > 0.
   */
  public static Object maxByCriteria(final Connection _connection, final String _where, final String _columnName)
      throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Same as maxByCriteria but with MIN.
   */
  public static Object minByCriteria(final Connection _connection, final String _where, final String _columnName)
      throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Asks the default sequence generator for the next value of CENOPE_SEQ_PRIORI_FUNC_CICLA,
   * passing this class name and the caller's connection. The result is stored as the key and
   * flagged modified for the next insert.
   */
  public void newId(final Connection _connection) throws SQLException {
    setIdPrioriFuncCicla(SequenceGeneratorManager.getInstance().getDefaultGenerator()
        .getSequence("CENOPE_SEQ_PRIORI_FUNC_CICLA", getClass().getName(), _connection));
  }

  /**
   * Borrows a connection from Pool for the sequence call and returns it in the finally block, even
   * when the call throws.
   */
  public void newId() throws SQLException {
    final Pool refPool = Pool.getInstance();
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
   * Wraps an open ResultSet and turns each row into a CenopePrioriFuncCicla on demand; ne holds
   * whether the cursor sits on a row not yet returned.
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;

    /**
     * Moves to the first row at once so hasNext can answer without touching the cursor.
     */
    public SQLIterator(final ResultSet _rs) throws SQLException {
      rs = _rs;
      ne = rs.next();
    }

    public boolean hasNext() throws SQLException {
      return ne;
    }

    /**
     * Loads the current row and then moves the cursor, so ne describes the following row; once
     * past the end, NoSuchElementException is thrown.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        final CenopePrioriFuncCicla myCenopePrioriFuncCicla = new CenopePrioriFuncCicla();
        myCenopePrioriFuncCicla.loadResultSet(rs);
        ne = rs.next();
        return myCenopePrioriFuncCicla;
      } else {
        throw new NoSuchElementException();
      }
    }

    /**
     * Takes the statement from the result set before closing it, then closes both.
     */
    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}

/*
 * Maps one row of table CENOPE_CEI_PAR_TEM to an object whose ten columns are each held as a
 * value, a null flag and a modified flag. The setters mark a column as modified. insert and update
 * then build SQL that lists only the modified columns, plus OPTIMIST_LOCK every time, bind
 * parameters in that same fixed column order, and clear the flags once the statement succeeds.
 * read, search and the iterator fill objects through loadResultSet, which sets the null flags from
 * wasNull and clears the modified flags. OPTIMIST_LOCK acts as a version counter: insert writes 1,
 * and update and delete match on ID_PAR_TEM plus the current lock and throw
 * GcgcCorruptedRegisterException when no row matches. Static helpers run COUNT, SUM, MAX and MIN
 * with WHERE text supplied by the caller.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Instances hold no connection. Every persistence method takes a Connection from the caller,
 * except newId(), which borrows one from Pool.
 */
public class CenopeCeiParTem {
  /**
   * The ten placeholders follow the exact order in which insertAll binds them, so adding or moving
   * a column means changing both this text and insertAll.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_PAR_TEM(ID_PAR_TEM,ID_PAR_GEN,ID_SECUENCIAL_ELEMENTOS,COD_UNIDAD,ID_PAR_TIP_MAS,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
  private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM=? AND OPTIMIST_LOCK=?";
  /**
   * Used by read; because of SELECT *, loadResultSet picks the columns by name, not by position.
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM=?";
  /**
   * Each column has three fields: the value, a Null flag that starts true so a fresh object reads
   * as all-null, and a Modified flag that starts false and decides whether insert and update
   * include the column.
   */
  private long idParTem;
  private boolean idParTemNull = true;
  private boolean idParTemModified = false;
  private long idParGen;
  private boolean idParGenNull = true;
  private boolean idParGenModified = false;
  private long idSecuencialElementos;
  private boolean idSecuencialElementosNull = true;
  private boolean idSecuencialElementosModified = false;
  private long codUnidad;
  private boolean codUnidadNull = true;
  private boolean codUnidadModified = false;
  private long idParTipMas;
  private boolean idParTipMasNull = true;
  private boolean idParTipMasModified = false;
  /**
   * The two date columns are java.sql.Date and are written back as Timestamp built from their
   * milliseconds.
   */
  private Date fecHorCreacion;
  private boolean fecHorCreacionNull = true;
  private boolean fecHorCreacionModified = false;
  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;
  private String programaAct;
  private boolean programaActNull = true;
  private boolean programaActModified = false;
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  public long getIdParTem() {
    return this.idParTem;
  }

  /**
   * Every non-null setter marks the column modified and clears its null flag, even when the new
   * value equals the old one.
   */
  public void setIdParTem(final long _idParTem) {
    this.idParTem = _idParTem;
    this.idParTemModified = true;
    this.idParTemNull = false;
  }

  /**
   * The value is set to 0 so the getter returns 0. Only the null flag tells SQL NULL apart from a
   * stored zero.
   */
  public void setNullIdParTem() {
    this.idParTem = (long)0;
    this.idParTemModified = true;
    this.idParTemNull = true;
  }

  /**
   * Delegates to sumByCriteria with this column's name. The result is a double even though the
   * column is held as a long.
   */
  public static double sumIdParTem(final Connection _connection, final String _where) throws SQLException {
    return CenopeCeiParTem.sumByCriteria(_connection, _where, "ID_PAR_TEM");
  }

  /**
   * Reflects the last setter call or loaded row, not the getter's value, which is 0 in both the
   * null and the zero case.
   */
  public boolean isNullIdParTem() {
    return this.idParTemNull;
  }

  public long getIdParGen() {
    return this.idParGen;
  }

  public void setIdParGen(final long _idParGen) {
    this.idParGen = _idParGen;
    this.idParGenModified = true;
    this.idParGenNull = false;
  }

  public void setNullIdParGen() {
    this.idParGen = (long)0;
    this.idParGenModified = true;
    this.idParGenNull = true;
  }

  public static double sumIdParGen(final Connection _connection, final String _where) throws SQLException {
    return CenopeCeiParTem.sumByCriteria(_connection, _where, "ID_PAR_GEN");
  }

  public boolean isNullIdParGen() {
    return this.idParGenNull;
  }

  public long getIdSecuencialElementos() {
    return this.idSecuencialElementos;
  }

  public void setIdSecuencialElementos(final long _idSecuencialElementos) {
    this.idSecuencialElementos = _idSecuencialElementos;
    this.idSecuencialElementosModified = true;
    this.idSecuencialElementosNull = false;
  }

  public void setNullIdSecuencialElementos() {
    this.idSecuencialElementos = (long)0;
    this.idSecuencialElementosModified = true;
    this.idSecuencialElementosNull = true;
  }

  public static double sumIdSecuencialElementos(final Connection _connection, final String _where) throws SQLException {
    return CenopeCeiParTem.sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
  }

  public boolean isNullIdSecuencialElementos() {
    return this.idSecuencialElementosNull;
  }

  public long getCodUnidad() {
    return this.codUnidad;
  }

  public void setCodUnidad(final long _codUnidad) {
    this.codUnidad = _codUnidad;
    this.codUnidadModified = true;
    this.codUnidadNull = false;
  }

  public void setNullCodUnidad() {
    this.codUnidad = (long)0;
    this.codUnidadModified = true;
    this.codUnidadNull = true;
  }

  public static double sumCodUnidad(final Connection _connection, final String _where) throws SQLException {
    return CenopeCeiParTem.sumByCriteria(_connection, _where, "COD_UNIDAD");
  }

  public boolean isNullCodUnidad() {
    return this.codUnidadNull;
  }

  public long getIdParTipMas() {
    return this.idParTipMas;
  }

  public void setIdParTipMas(final long _idParTipMas) {
    this.idParTipMas = _idParTipMas;
    this.idParTipMasModified = true;
    this.idParTipMasNull = false;
  }

  public void setNullIdParTipMas() {
    this.idParTipMas = (long)0;
    this.idParTipMasModified = true;
    this.idParTipMasNull = true;
  }

  public static double sumIdParTipMas(final Connection _connection, final String _where) throws SQLException {
    return CenopeCeiParTem.sumByCriteria(_connection, _where, "ID_PAR_TIP_MAS");
  }

  public boolean isNullIdParTipMas() {
    return this.idParTipMasNull;
  }

  public Date getFecHorCreacion() {
    return this.fecHorCreacion;
  }

  /**
   * A null argument sets the null flag, which has the same effect as setNullFecHorCreacion.
   */
  public void setFecHorCreacion(final Date _fecHorCreacion) {
    this.fecHorCreacion = _fecHorCreacion;
    this.fecHorCreacionModified = true;
    this.fecHorCreacionNull = (this.fecHorCreacion == null);
  }

  /**
   * Behaves exactly like setFecHorCreacion: the value is stored as given, with no processing.
   */
  public void setFecHorCreacionExtended(final Date _fecHorCreacion) {
    this.fecHorCreacion = _fecHorCreacion;
    this.fecHorCreacionModified = true;
    this.fecHorCreacionNull = (this.fecHorCreacion == null);
  }

  public void setNullFecHorCreacion() {
    this.fecHorCreacion = null;
    this.fecHorCreacionModified = true;
    this.fecHorCreacionNull = true;
  }

  public boolean isNullFecHorCreacion() {
    return this.fecHorCreacionNull;
  }

  public Date getFecHorAct() {
    return this.fecHorAct;
  }

  public void setFecHorAct(final Date _fecHorAct) {
    // Unlike setFecHorActExtended, this setter passes the value through
    // SQLLanguageHelper.simpleDateWithoutTime first. The null flag is then taken from the helper's
    // result, not from the argument.
    this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    this.fecHorActModified = true;
    this.fecHorActNull = (this.fecHorAct == null);
  }

  public void setFecHorActExtended(final Date _fecHorAct) {
    // Stores the value unchanged. copy uses this setter, so a copied value is not sent through the
    // helper a second time.
    this.fecHorAct = _fecHorAct;
    this.fecHorActModified = true;
    this.fecHorActNull = (this.fecHorAct == null);
  }

  public void setNullFecHorAct() {
    this.fecHorAct = null;
    this.fecHorActModified = true;
    this.fecHorActNull = true;
  }

  public boolean isNullFecHorAct() {
    return this.fecHorActNull;
  }

  /**
   * Returns "" both for a Java null and for the literal four-character text "null", so callers
   * cannot tell these from an empty value through the getter. Use isNullCodUsuarioAct to test for
   * SQL NULL, which is true only for a Java null.
   */
  public String getCodUsuarioAct() {
    if (this.codUsuarioAct == null)
      return "";
    if (this.codUsuarioAct.equals("null"))
      return "";
    return this.codUsuarioAct;
  }

  public void setCodUsuarioAct(final String _codUsuarioAct) {
    this.codUsuarioAct = _codUsuarioAct;
    this.codUsuarioActModified = true;
    this.codUsuarioActNull = (this.codUsuarioAct == null);
  }

  public void setNullCodUsuarioAct() {
    this.codUsuarioAct = null;
    this.codUsuarioActModified = true;
    this.codUsuarioActNull = true;
  }

  public boolean isNullCodUsuarioAct() {
    return this.codUsuarioActNull;
  }

  /**
   * Same mapping as getCodUsuarioAct: a Java null and the text "null" both come back as "".
   */
  public String getProgramaAct() {
    if (this.programaAct == null)
      return "";
    if (this.programaAct.equals("null"))
      return "";
    return this.programaAct;
  }

  public void setProgramaAct(final String _programaAct) {
    this.programaAct = _programaAct;
    this.programaActModified = true;
    this.programaActNull = (this.programaAct == null);
  }

  public void setNullProgramaAct() {
    this.programaAct = null;
    this.programaActModified = true;
    this.programaActNull = true;
  }

  public boolean isNullProgramaAct() {
    return this.programaActNull;
  }

  public long getOptimistLock() {
    return this.optimistLock;
  }

  /**
   * Whatever value is set here becomes the expected lock in the WHERE clause of update and delete,
   * so setting it by hand changes which row version those calls will match.
   */
  public void setOptimistLock(final long _optimistLock) {
    this.optimistLock = _optimistLock;
    this.optimistLockModified = true;
    this.optimistLockNull = false;
  }

  public void setNullOptimistLock() {
    this.optimistLock = (long)0;
    this.optimistLockModified = true;
    this.optimistLockNull = true;
  }

  public static double sumOptimistLock(final Connection _connection, final String _where) throws SQLException {
    return CenopeCeiParTem.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return this.optimistLockNull;
  }

  /**
   * Every column is copied through a setter, so every column of the copy is flagged modified
   * whatever the source's flags are, and a following insert writes them all. Date columns end up
   * sharing the same Date instances. String columns go through the getters, so a stored text
   * "null" arrives in the copy as an empty, non-null string.
   */
  public CenopeCeiParTem copy() {
    final CenopeCeiParTem newObj = new CenopeCeiParTem();
    if (this.idParTemNull) {
      newObj.setNullIdParTem();
    } else {
      newObj.setIdParTem(this.getIdParTem());
    }

    if (this.idParGenNull) {
      newObj.setNullIdParGen();
    } else {
      newObj.setIdParGen(this.getIdParGen());
    }

    if (this.idSecuencialElementosNull) {
      newObj.setNullIdSecuencialElementos();
    } else {
      newObj.setIdSecuencialElementos(this.getIdSecuencialElementos());
    }

    if (this.codUnidadNull) {
      newObj.setNullCodUnidad();
    } else {
      newObj.setCodUnidad(this.getCodUnidad());
    }

    if (this.idParTipMasNull) {
      newObj.setNullIdParTipMas();
    } else {
      newObj.setIdParTipMas(this.getIdParTipMas());
    }

    if (this.fecHorCreacionNull) {
      newObj.setNullFecHorCreacion();
    } else {
      newObj.setFecHorCreacion(this.getFecHorCreacion());
    }

    if (this.fecHorActNull) {
      newObj.setNullFecHorAct();
    } else {
      // Uses the Extended setter so that the value, already processed once when it was set, is
      // copied as it is.
      newObj.setFecHorActExtended(this.getFecHorAct());
    }

    if (this.codUsuarioActNull) {
      newObj.setNullCodUsuarioAct();
    } else {
      newObj.setCodUsuarioAct(this.getCodUsuarioAct());
    }

    if (this.programaActNull) {
      newObj.setNullProgramaAct();
    } else {
      newObj.setProgramaAct(this.getProgramaAct());
    }

    if (this.optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(this.getOptimistLock());
    }

    return newObj;
  }

  /**
   * Called after a successful insert or update and at the end of loadResultSet. After that, only
   * columns changed later are written.
   */
  protected void resetModifiedFlags() {
    this.idParTemModified = false;
    this.idParGenModified = false;
    this.idSecuencialElementosModified = false;
    this.codUnidadModified = false;
    this.idParTipMasModified = false;
    this.fecHorCreacionModified = false;
    this.fecHorActModified = false;
    this.codUsuarioActModified = false;
    this.programaActModified = false;
    this.optimistLockModified = false;
  }

  /**
   * Called after delete, so inserting the same object again writes every column.
   */
  protected void setModifiedFlags() {
    this.idParTemModified = true;
    this.idParGenModified = true;
    this.idSecuencialElementosModified = true;
    this.codUnidadModified = true;
    this.idParTipMasModified = true;
    this.fecHorCreacionModified = true;
    this.fecHorActModified = true;
    this.codUsuarioActModified = true;
    this.programaActModified = true;
    this.optimistLockModified = true;
  }

  /**
   * Builds the column list and placeholder list together from the modified flags. For example,
   * with only setIdParTem and setIdParGen called, the columns become ID_PAR_TEM, ID_PAR_GEN,
   * FEC_HOR_CREACION (defaulted below) and OPTIMIST_LOCK, with four placeholders. Always returns
   * true; a failure comes out as SQLException.
   */
  public boolean insert(final Connection _connection) throws SQLException {
    final StringBuffer strColumns = new StringBuffer(164);
    final StringBuffer strValues = new StringBuffer(30);
    // Starts as a space and becomes a comma after the first column written, so neither list begins
    // with a comma.
    char cFirstTime = ' ';
    // When the creation time was never set, it defaults to the current time. The setter also marks
    // the column modified, so it joins the column list below.
    if (!this.fecHorCreacionModified)
      setFecHorCreacion(new Date(System.currentTimeMillis()));

    if (this.idParTemModified) {
      strColumns.append(cFirstTime);
      // Column names are wrapped in double quotes in the INSERT, unlike the unquoted names in
      // update.
      strColumns.append('"');
      strColumns.append("ID_PAR_TEM");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (this.idParGenModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PAR_GEN");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (this.idSecuencialElementosModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_SECUENCIAL_ELEMENTOS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (this.codUnidadModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_UNIDAD");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (this.idParTipMasModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PAR_TIP_MAS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (this.fecHorCreacionModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_CREACION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (this.fecHorActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (this.codUsuarioActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (this.programaActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("PROGRAMA_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    // OPTIMIST_LOCK is appended every time, so the column list is never empty, even when nothing
    // else was modified.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
    final StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_CEI_PAR_TEM(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      // The binding below must follow the same column order as the appends above. iIndex moves
      // forward only for modified columns, so that each value lands on its own placeholder.
      ps = _connection.prepareStatement(strSentence.toString());
      if (this.idParTemModified) {
        if (this.idParTemNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, this.idParTem);
        }

        ++iIndex;
      }

      if (this.idParGenModified) {
        if (this.idParGenNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, this.idParGen);
        }

        ++iIndex;
      }

      if (this.idSecuencialElementosModified) {
        if (this.idSecuencialElementosNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, this.idSecuencialElementos);
        }

        ++iIndex;
      }

      if (this.codUnidadModified) {
        if (this.codUnidadNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, this.codUnidad);
        }

        ++iIndex;
      }

      if (this.idParTipMasModified) {
        if (this.idParTipMasNull) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex, this.idParTipMas);
        }

        ++iIndex;
      }

      if (this.fecHorCreacionModified) {
        if (this.fecHorCreacionNull) {
          // A null date is bound with the DATE type. A non-null date is bound as a Timestamp from
          // the same milliseconds, which keeps any time of day it holds.
          ps.setNull(iIndex, Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
        }

        ++iIndex;
      }

      if (this.fecHorActModified) {
        if (this.fecHorActNull) {
          ps.setNull(iIndex, Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
        }

        ++iIndex;
      }

      if (this.codUsuarioActModified) {
        if (this.codUsuarioActNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, this.codUsuarioAct);
        }

        ++iIndex;
      }

      if (this.programaActModified) {
        if (this.programaActNull) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex, this.programaAct);
        }

        ++iIndex;
      }

      // The lock always starts at 1. The object's lock is set to 1 before executeUpdate, so if the
      // insert fails the object already holds 1 while its modified flags are still set.
      ps.setLong(iIndex, 1L);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }

    }

    // Reached only when executeUpdate did not throw. An exception leaves the flags set, so a retry
    // builds the same statement again.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes all ten columns whatever the modified flags say; the null flags alone choose between
   * NULL and the value. Unlike insert, it does not default FEC_HOR_CREACION, so an unset creation
   * time is inserted as NULL.
   */
  public boolean insertAll(final Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(CenopeCeiParTem.SQL_INSERT_ALL);
      if (this.idParTemNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, this.idParTem);
      }

      ++iIndex;
      if (this.idParGenNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, this.idParGen);
      }

      ++iIndex;
      if (this.idSecuencialElementosNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, this.idSecuencialElementos);
      }

      ++iIndex;
      if (this.codUnidadNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, this.codUnidad);
      }

      ++iIndex;
      if (this.idParTipMasNull) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex, this.idParTipMas);
      }

      ++iIndex;
      if (this.fecHorCreacionNull) {
        ps.setNull(iIndex, Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
      }

      ++iIndex;
      if (this.fecHorActNull) {
        ps.setNull(iIndex, Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
      }

      ++iIndex;
      if (this.codUsuarioActNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, this.codUsuarioAct);
      }

      ++iIndex;
      if (this.programaActNull) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex, this.programaAct);
      }

      ++iIndex;
      ps.setLong(iIndex, 1L);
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
   * Sets only the modified columns and checks the version through the WHERE clause. When no column
   * is modified, no statement runs, the lock stays the same, and the method still returns true.
   */
  public boolean update(final Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    final StringBuffer strSet = new StringBuffer(184);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // Placeholder value; the real next lock is computed only once a statement is going to run.
    long lNextOptimistLock = 1L;
    if (this.idParTemModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PAR_TEM");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (this.idParGenModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PAR_GEN");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (this.idSecuencialElementosModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_SECUENCIAL_ELEMENTOS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (this.codUnidadModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_UNIDAD");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (this.idParTipMasModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PAR_TIP_MAS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (this.fecHorCreacionModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_CREACION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (this.fecHorActModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (this.codUsuarioActModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (this.programaActModified) {
      strSet.append(cFirstTime);
      strSet.append("PROGRAMA_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    // The lock column is added after the others but does not set hasColumnToUpdate, so a change to
    // the lock alone does not trigger an update.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    if (hasColumnToUpdate) {
      final StringBuffer strSentence = new StringBuffer(69 + strSet.length());
      strSentence.append("UPDATE CENOPE_CEI_PAR_TEM SET ");
      strSentence.append(strSet);
      // The WHERE clause binds the current field values. After setIdParTem, the statement
      // therefore looks for a row with the new id, not the one that was loaded.
      strSentence.append(" WHERE ID_PAR_TEM=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (this.idParTemModified) {
          if (this.idParTemNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, this.idParTem);
          }

          ++iIndex;
        }

        if (this.idParGenModified) {
          if (this.idParGenNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, this.idParGen);
          }

          ++iIndex;
        }

        if (this.idSecuencialElementosModified) {
          if (this.idSecuencialElementosNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, this.idSecuencialElementos);
          }

          ++iIndex;
        }

        if (this.codUnidadModified) {
          if (this.codUnidadNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, this.codUnidad);
          }

          ++iIndex;
        }

        if (this.idParTipMasModified) {
          if (this.idParTipMasNull) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, this.idParTipMas);
          }

          ++iIndex;
        }

        if (this.fecHorCreacionModified) {
          if (this.fecHorCreacionNull) {
            psUpdate.setNull(iIndex, Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
          }

          ++iIndex;
        }

        if (this.fecHorActModified) {
          if (this.fecHorActNull) {
            psUpdate.setNull(iIndex, Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
          }

          ++iIndex;
        }

        if (this.codUsuarioActModified) {
          if (this.codUsuarioActNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, this.codUsuarioAct);
          }

          ++iIndex;
        }

        if (this.programaActModified) {
          if (this.programaActNull) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, this.programaAct);
          }

          ++iIndex;
        }

        // The lock cycles through 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or anything larger
        // becomes 1.
        if (this.optimistLock < 99L) {
          lNextOptimistLock = this.optimistLock + 1L;
        } else {
          lNextOptimistLock = 1L;
        }

        // Binding order is the SET values, then the new lock, then the id, then the old lock,
        // which matches the placeholder order of the sentence.
        psUpdate.setLong(iIndex, lNextOptimistLock);
        ++iIndex;
        psUpdate.setLong(iIndex, this.idParTem);
        ++iIndex;
        psUpdate.setLong(iIndex, this.optimistLock);
        // Zero rows means no row with this id still holds the expected lock. The exception skips
        // the lock increment and the flag reset below, so the object keeps its previous state.
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_TEM");
        }
      } finally {
        if (psUpdate != null) {
          psUpdate.close();
        }

      }

      // The object's lock advances only after a successful update, so it matches the stored row
      // for the next update or delete.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }

    return true;
  }

  /**
   * Ignores the modified flags and matches only on the in-memory id and lock. It fails with
   * GcgcCorruptedRegisterException when that version of the row is not found.
   */
  public boolean delete(final Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement("DELETE FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM=? AND OPTIMIST_LOCK=?");
      ps.setLong(iIndex, this.idParTem);
      ++iIndex;
      ps.setLong(iIndex, this.optimistLock);
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_TEM");
      }
    } finally {
      if (ps != null) {
        ps.close();
      }

    }

    // After the row is gone, every column is flagged modified so the object can be inserted again
    // in full.
    setModifiedFlags();
    return true;
  }

  /**
   * Returns null when no row has the given id. Otherwise it returns a new object loaded from the
   * first matching row, with its modified flags cleared.
   */
  public static CenopeCeiParTem read(final Connection _connection, final long _idParTem) throws SQLException {
    CenopeCeiParTem refCenopeCeiParTem = new CenopeCeiParTem();
    PreparedStatement ps = null;
    ResultSet rs = null;
    int iIndex = 1;

      ps = _connection.prepareStatement(CenopeCeiParTem.SQL_READ);
      ps.setLong(iIndex, _idParTem);
      ++iIndex;
      rs = ps.executeQuery();

    if (rs.next()) {

        refCenopeCeiParTem.loadResultSet(rs);

    } else {
      refCenopeCeiParTem = null;
    }

    // Closing the statement also closes its ResultSet, as JDBC defines.
    ps.close();
    return refCenopeCeiParTem;
  }

  /**
   * Reads the row the cursor is currently on; the caller must have called next() beforehand.
   * Columns are looked up by name, so column order in the query does not matter.
   */
  public void loadResultSet(final ResultSet _rs) throws SQLException {
    this.idParTem = _rs.getLong("ID_PAR_TEM");
    // wasNull refers to the most recent get call, so each one must come directly after the get of
    // its own column.
    this.idParTemNull = _rs.wasNull();
    this.idParGen = _rs.getLong("ID_PAR_GEN");
    this.idParGenNull = _rs.wasNull();
    this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
    this.idSecuencialElementosNull = _rs.wasNull();
    this.codUnidad = _rs.getLong("COD_UNIDAD");
    this.codUnidadNull = _rs.wasNull();
    this.idParTipMas = _rs.getLong("ID_PAR_TIP_MAS");
    this.idParTipMasNull = _rs.wasNull();
    // getDate is called once for the check and again for the copy. The value is wrapped in a new
    // Date, so the object does not hold the driver's instance.
    if (_rs.getDate("FEC_HOR_CREACION") != null) {
      this.fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
    } else {
      this.fecHorCreacion = null;
    }

    // In both branches, the last get call was on FEC_HOR_CREACION, so wasNull reports that column.
    this.fecHorCreacionNull = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_ACT") != null) {
      this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    } else {
      this.fecHorAct = null;
    }

    this.fecHorActNull = _rs.wasNull();
    this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    this.codUsuarioActNull = _rs.wasNull();
    this.programaAct = _rs.getString("PROGRAMA_ACT");
    this.programaActNull = _rs.wasNull();
    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    this.optimistLockNull = _rs.wasNull();
    // A freshly loaded object has nothing pending, so a later update writes only the columns
    // changed after loading.
    resetModifiedFlags();
  }

  /**
   * _where and _sort are added to the SQL verbatim and must be valid SQL fragments without the
   * WHERE or ORDER BY keywords. A null or blank fragment leaves its clause out. All rows are
   * loaded into the Vector at once, and no match gives an empty Vector.
   */
  public static Vector search(final Connection _connection, final String _where, final String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_CEI_PAR_TEM ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    if (_sort != null && _sort.trim().length() > 0) {
      query += " ORDER BY " + _sort + " ";
    }

    final Statement myStatement = _connection.createStatement();
    final ResultSet ls_rs = myStatement.executeQuery(query);
    CenopeCeiParTem myCenopeCeiParTem = null;
    final Vector myCenopeCeiParTemes = new Vector();
    while (ls_rs.next()) {
      myCenopeCeiParTem = new CenopeCeiParTem();
      myCenopeCeiParTem.loadResultSet(ls_rs);
      myCenopeCeiParTemes.addElement(myCenopeCeiParTem);
    }

    ls_rs.close();
    myStatement.close();
    return myCenopeCeiParTemes;
  }

  /**
   * Builds the same query as search but reads rows lazily. The Statement and ResultSet stay open
   * until the caller calls close() on the returned iterator.
   */
  public static ISQLIterator searchIterator(final Connection _connection, final String _where, final String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_CEI_PAR_TEM ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    if (_sort != null && _sort.trim().length() > 0) {
      query += " ORDER BY " + _sort + " ";
    }

    final Statement myStatement = _connection.createStatement();
    final ResultSet ls_rs = myStatement.executeQuery(query);
    final ISQLIterator itCenopeCeiParTemes = new CenopeCeiParTem.SQLIterator(ls_rs);
    return itCenopeCeiParTemes;
  }

  /**
   * COUNT(*) always returns exactly one row, so next() is called without checking its result. An
   * empty or blank _where counts the whole table.
   */
  public static long countByCriteria(final Connection _connection, final String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_TEM ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    final Statement myStatement = _connection.createStatement();
    final ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    final long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * SUM returns one row. When no rows match, the sum is SQL NULL, which getDouble reads as 0.0.
   */
  private static double sumByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_PAR_TEM ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    final Statement myStatement = _connection.createStatement();
    final ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    final double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * _function and _columnName are inserted as SQL text. A BigDecimal result is turned into a
   * Double and a Timestamp into a java.sql.Date with the same milliseconds; any other type is
   * returned as the driver gives it. The result is null when there is no row or the aggregate is
   * SQL NULL.
   */
  private static Object functionByCriteria(final Connection _connection, final String _where, final String _columnName, final String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_PAR_TEM ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    final Statement myStatement = _connection.createStatement();
    final ResultSet ls_rs = myStatement.executeQuery(query);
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

  public static Object maxByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException {
    return CenopeCeiParTem.functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException {
    return CenopeCeiParTem.functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Takes the next value of the sequence with a SELECT from DUAL and stores it through
   * setIdParTem, which also marks the id as modified so insert includes it. If the query returns
   * no row, the id is left unchanged.
   */
  public void newId(final Connection _connection) throws SQLException {
    ResultSet rs = null;
    Statement st = null;

    try {
      st = _connection.createStatement();
      rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_PAR_TEM.NEXTVAL FROM DUAL");
      if (rs.next()) {
        this.setIdParTem(rs.getLong(1));
      }

      rs.close();
    } finally {
      if (st != null) {
        st.close();
      }

    }

  }

  /**
   * Borrows a connection from the Pool singleton for the sequence query and hands it back in
   * finally, even when the query throws.
   */
  public void newId() throws SQLException {
    final Pool refPool = Pool.getInstance();
    Connection conn = null;

    try {
      conn = refPool.getConnection();
      this.newId(conn);
    } finally {
      if (conn != null) {
        refPool.freeConnection(conn);
      }

    }

  }

  /**
   * Reads one row ahead: ne records whether the ResultSet is currently positioned on a row that
   * next() has not returned yet.
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;

    /**
     * Moves to the first row at once, so hasNext can answer before the first call to next().
     */
    public SQLIterator(final ResultSet _rs) throws SQLException {
      this.rs = _rs;
      this.ne = this.rs.next();
    }

    public boolean hasNext() throws SQLException {
      return this.ne;
    }

    /**
     * Loads the current row into a new object, then advances the cursor and records whether
     * another row exists. Calling it after the last row throws NoSuchElementException.
     */
    public Object next() throws SQLException {
      if (this.hasNext()) {
        final CenopeCeiParTem myCenopeCeiParTem = new CenopeCeiParTem();
        myCenopeCeiParTem.loadResultSet(this.rs);
        this.ne = this.rs.next();
        return myCenopeCeiParTem;
      }
      throw new NoSuchElementException();
    }

    /**
     * The statement is fetched before the ResultSet is closed, because JDBC methods such as
     * getStatement may throw on a closed ResultSet. Closing both releases what searchIterator left
     * open.
     */
    public void close() throws SQLException {
      Statement st = this.rs.getStatement();
      this.rs.close();
      st.close();
    }
  }
}

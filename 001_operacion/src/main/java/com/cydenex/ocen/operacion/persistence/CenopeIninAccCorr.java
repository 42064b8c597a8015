/*
 * Maps one row of table CENOPE_ININ_ACC_CORR to an object and reads and writes it over JDBC. Two
 * bit masks shared by all methods drive the SQL: __flagsNul records which of the ten columns hold
 * SQL NULL, and __flagsMod records which were set since the last load or save. insert() and
 * update() write only the modified columns, while insertAll() writes every one. Every setter and
 * setNull method sets its column's modified bit; loadResultSet() and a successful insert or update
 * clear them. OPTIMIST_LOCK works as a version counter: inserts start it at 1, update() advances
 * it, and both update() and delete() match on it, throwing GcgcCorruptedRegisterException when no
 * row matches.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeIninAccCorr
{
  /** Query for INSERT ALL operation */
  private static final String SQL_INSERT_ALL =
  "INSERT INTO CENOPE_ININ_ACC_CORR(ID_ACC_CORR,COD_USUARIO_ACT,FEC_HOR_ACT,ID_INCIDENCIA,NUM_ORDEN,DES_ACCION,COD_USU_RESPON,FEC_HOR_PLAZO_EJEC_TS,IND_ENVIADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

  /** Query for DELETE operation */
  private static final String SQL_DELETE =
  "DELETE FROM CENOPE_ININ_ACC_CORR WHERE ID_ACC_CORR=? AND OPTIMIST_LOCK=?";

  /** Query for READ operation */
  private static final String SQL_READ =
  "SELECT * FROM CENOPE_ININ_ACC_CORR WHERE ID_ACC_CORR=?";

  /**
   * Primary key; update() and delete() bind it in their WHERE clause, and newId() fills it from a
   * sequence.
   */
  private long idAccCorr;
  private String codUsuarioAct;
  private java.sql.Date fecHorAct;
  /**
   * Version counter for optimistic locking. It is compared in the WHERE clause of update() and
   * delete(), set to 1 by both inserts, and moved forward by update() in the range 1 to 99.
   */
  private long optimistLock;
  private long idIncidencia;
  private long numOrden;
  private String desAccion;
  private String codUsuRespon;
  private java.sql.Timestamp fecHorPlazoEjecTs;
  private boolean indEnviado;
  /**
   * One null bit per column: 0x1 idAccCorr, 0x2 codUsuarioAct, 0x4 fecHorAct, 0x8 optimistLock,
   * 0x10 idIncidencia, 0x20 numOrden, 0x40 desAccion, 0x80 codUsuRespon, 0x100 fecHorPlazoEjecTs,
   * 0x200 indEnviado. It starts with all bits set, so a new object treats every column as NULL
   * until a setter or loadResultSet() clears the bit.
   */
  private short __flagsNul = (short)0xffff;
  /**
   * Modified bits use the same layout as __flagsNul. Insert and update include a column only when
   * its bit is set here, and it starts at zero so nothing is written until a setter runs.
   */
  private short __flagsMod =    0;

  /** Getter for idAccCorr */
  public long getIdAccCorr ()
  {
    return idAccCorr;
  }

  /** Setter for idAccCorr */
  public void setIdAccCorr (long _idAccCorr)
  {
    idAccCorr = _idAccCorr;
    // Marking the column modified makes insert() and update() include it. Masking with 0xfffe
    // clears only bit 0, so the value is no longer NULL.
    __flagsMod |= 0x1;
    __flagsNul &= (short)0xfffe;
  }

  /** Termina el valor establecido a null */
  public void setNullIdAccCorr ()
  {
    // The 0 is only a placeholder; writers check the null bit and bind SQL NULL instead.
    idAccCorr = 0;
    __flagsMod |= 0x1;
    __flagsNul |= 1;
  }

  /** Obtiene la suma de los iDACCCORR que cumplan con una condicion */
  public static double sumIdAccCorr (Connection _connection, String _where)
    throws SQLException
  {
    // Sums the column over rows matching the caller's WHERE fragment; see sumByCriteria for how an
    // empty match is reported.
    return sumByCriteria(_connection, _where, "ID_ACC_CORR");
  }

  /** Averigua si el idACCCORR es nulo */
  public boolean isNullIdAccCorr ()
  {
    return (__flagsNul & 1) != 0;
  }

  /** Getter for codUsuarioAct */
  public String getCodUsuarioAct ()
  {
    // Both a Java null and the literal text "null" come back as an empty string, so callers cannot
    // tell them apart from "" through this getter; use isNullCodUsuarioAct() for that.
    if (codUsuarioAct == null)
    {
      return "";
    }
    else
    {
      if (codUsuarioAct.equals("null"))
      {
        return "";
      }
      else
      {
        return codUsuarioAct;
      }
    }
  }

  /** Setter for codUsuarioAct */
  public void setCodUsuarioAct (String _codUsuarioAct)
  {
    codUsuarioAct = _codUsuarioAct;
    __flagsMod |= 0x2;
    // Passing null here has the same effect as setNullCodUsuarioAct(): the column is marked
    // modified and NULL.
    __flagsNul = (codUsuarioAct == null) 
           ? (short)(__flagsNul | 2): (short)(__flagsNul & 0xfffd);
  }

  /** Termina el valor establecido a null */
  public void setNullCodUsuarioAct ()
  {
    codUsuarioAct = null;
    __flagsMod |= 0x2;
    __flagsNul |= 2;
  }

  /** Averigua si el codUsuarioACT es nulo */
  public boolean isNullCodUsuarioAct ()
  {
    return (__flagsNul & 2) != 0;
  }

  /** Getter for fecHorAct */
  public java.sql.Date getFecHorAct ()
  {
    return fecHorAct;
  }

  /** Setter for fecHorAct */
  public void setFecHorAct (java.sql.Date _fecHorAct)
  {
    // The helper strips the time of day, so a value of 10:30 on some day is stored as midnight of
    // that day. Use setFecHorActExtended() to keep the time.
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    __flagsMod |= 0x4;
    __flagsNul = (fecHorAct == null) 
           ? (short)(__flagsNul | 4): (short)(__flagsNul & 0xfffb);
  }

  /** Setter for fecHorAct extending milliseconds */
  public void setFecHorActExtended (java.sql.Date _fecHorAct)
  {
    // Stores the date as given, time part included. copy() uses this so a duplicate keeps the
    // exact instant.
    fecHorAct = _fecHorAct;
    __flagsMod |= 0x4;
    __flagsNul = (fecHorAct == null) 
           ? (short)(__flagsNul | 4): (short)(__flagsNul & 0xfffb);
  }

  /** Termina el valor establecido a null */
  public void setNullFecHorAct ()
  {
    fecHorAct = null;
    __flagsMod |= 0x4;
    __flagsNul |= 4;
  }

  /** Averigua si el fecHorACT es nulo */
  public boolean isNullFecHorAct ()
  {
    return (__flagsNul & 4) != 0;
  }

  /** Getter for optimistLock */
  public long getOptimistLock ()
  {
    return optimistLock;
  }

  /** Setter for optimistLock */
  public void setOptimistLock (long _optimistLock)
  {
    optimistLock = _optimistLock;
    __flagsMod |= 0x8;
    // The mod bit is set, but insert() and update() never consult bit 0x8. The column is written
    // only as 1 or as the next lock value, so this setter changes just the value compared in WHERE
    // clauses.
    __flagsNul &= (short)0xfff7;
  }

  /** Termina el valor establecido a null */
  public void setNullOptimistLock ()
  {
    // Clearing the lock to 0 with its null bit set still leaves update() and delete() binding 0 in
    // their WHERE clause.
    optimistLock = 0;
    __flagsMod |= 0x8;
    __flagsNul |= 8;
  }

  /** Obtiene la suma de los oPTIMISTLOCK que cumplan con una condicion */
  public static double sumOptimistLock (Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  /** Averigua si el oPTIMISTLOCK es nulo */
  public boolean isNullOptimistLock ()
  {
    return (__flagsNul & 8) != 0;
  }

  /** Getter for idIncidencia */
  public long getIdIncidencia ()
  {
    return idIncidencia;
  }

  /** Setter for idIncidencia */
  public void setIdIncidencia (long _idIncidencia)
  {
    idIncidencia = _idIncidencia;
    __flagsMod |= 0x10;
    __flagsNul &= (short)0xffef;
  }

  /** Termina el valor establecido a null */
  public void setNullIdIncidencia ()
  {
    idIncidencia = 0;
    __flagsMod |= 0x10;
    __flagsNul |= 16;
  }

  /** Obtiene la suma de los iDINCIDENCIA que cumplan con una condicion */
  public static double sumIdIncidencia (Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_INCIDENCIA");
  }

  /** Averigua si el iDINCIDENCIA es nulo */
  public boolean isNullIdIncidencia ()
  {
    return (__flagsNul & 16) != 0;
  }

  /** Getter for numOrden */
  public long getNumOrden ()
  {
    return numOrden;
  }

  /** Setter for numOrden */
  public void setNumOrden (long _numOrden)
  {
    numOrden = _numOrden;
    __flagsMod |= 0x20;
    __flagsNul &= (short)0xffdf;
  }

  /** Termina el valor establecido a null */
  public void setNullNumOrden ()
  {
    numOrden = 0;
    __flagsMod |= 0x20;
    __flagsNul |= 32;
  }

  /** Obtiene la suma de los nUMORDEN que cumplan con una condicion */
  public static double sumNumOrden (Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "NUM_ORDEN");
  }

  /** Averigua si el nUMORDEN es nulo */
  public boolean isNullNumOrden ()
  {
    return (__flagsNul & 32) != 0;
  }

  /** Getter for desAccion */
  public String getDesAccion ()
  {
    if (desAccion == null)
    {
      return "";
    }
    else
    {
      if (desAccion.equals("null"))
      {
        return "";
      }
      else
      {
        return desAccion;
      }
    }
  }

  /** Setter for desAccion */
  public void setDesAccion (String _desAccion)
  {
    desAccion = _desAccion;
    __flagsMod |= 0x40;
    __flagsNul = (desAccion == null) 
           ? (short)(__flagsNul | 64): (short)(__flagsNul & 0xffbf);
  }

  /** Termina el valor establecido a null */
  public void setNullDesAccion ()
  {
    desAccion = null;
    __flagsMod |= 0x40;
    __flagsNul |= 64;
  }

  /** Averigua si el desACCION es nulo */
  public boolean isNullDesAccion ()
  {
    return (__flagsNul & 64) != 0;
  }

  /** Getter for codUsuRespon */
  public String getCodUsuRespon ()
  {
    if (codUsuRespon == null)
    {
      return "";
    }
    else
    {
      if (codUsuRespon.equals("null"))
      {
        return "";
      }
      else
      {
        return codUsuRespon;
      }
    }
  }

  /** Setter for codUsuRespon */
  public void setCodUsuRespon (String _codUsuRespon)
  {
    codUsuRespon = _codUsuRespon;
    __flagsMod |= 0x80;
    __flagsNul = (codUsuRespon == null) 
           ? (short)(__flagsNul | 128): (short)(__flagsNul & 0xff7f);
  }

  /** Termina el valor establecido a null */
  public void setNullCodUsuRespon ()
  {
    codUsuRespon = null;
    __flagsMod |= 0x80;
    __flagsNul |= 128;
  }

  /** Averigua si el codUsuRESPON es nulo */
  public boolean isNullCodUsuRespon ()
  {
    return (__flagsNul & 128) != 0;
  }

  /** Getter for fecHorPlazoEjecTs */
  public java.sql.Timestamp getFecHorPlazoEjecTs ()
  {
    return fecHorPlazoEjecTs;
  }

  /** Setter for fecHorPlazoEjecTs */
  public void setFecHorPlazoEjecTs (java.sql.Timestamp _fecHorPlazoEjecTs)
  {
    fecHorPlazoEjecTs = _fecHorPlazoEjecTs;
    __flagsMod |= 0x100;
    __flagsNul = (fecHorPlazoEjecTs == null) 
           ? (short)(__flagsNul | 256): (short)(__flagsNul & 0xfeff);
  }

  /** Termina el valor establecido a null */
  public void setNullFecHorPlazoEjecTs ()
  {
    fecHorPlazoEjecTs = null;
    __flagsMod |= 0x100;
    __flagsNul |= 256;
  }

  /** Averigua si el fecHorPLAZOEJECTS es nulo */
  public boolean isNullFecHorPlazoEjecTs ()
  {
    return (__flagsNul & 256) != 0;
  }

  /** Getter for indEnviado */
  public boolean getIndEnviado ()
  {
    return indEnviado;
  }

  /** Setter for indEnviado */
  public void setIndEnviado (boolean _indEnviado)
  {
    // Stored in the table as 1 for true and 0 for false by the write methods.
    indEnviado = _indEnviado;
    __flagsMod |= 0x200;
    __flagsNul &= (short)0xfdff;
  }

  /** Termina el valor establecido a null */
  public void setNullIndEnviado ()
  {
    // false is only a placeholder; the null bit makes writers bind SQL NULL.
    indEnviado = false;
    __flagsMod |= 0x200;
    __flagsNul |= 512;
  }

  /** Obtiene la suma de los iNDENVIADO que cumplan con una condicion */
  public static double sumIndEnviado (Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "IND_ENVIADO");
  }

  /** Averigua si el iNDENVIADO es nulo */
  public boolean isNullIndEnviado ()
  {
    return (__flagsNul & 512) != 0;
  }

  /** Copy operation for CenopeIninAccCorr */
  public CenopeIninAccCorr copy ()
  {
    // Each column is copied through its setter or setNull method, so the copy has all ten modified
    // bits set and its insert() writes every column. Strings pass through the getters, so a field
    // holding the text "null" becomes "" in the copy.
    CenopeIninAccCorr newObj = new CenopeIninAccCorr();
    if ((__flagsNul & 1) != 0)
    {
      newObj.setNullIdAccCorr();
    } 
    else
    {
      newObj.setIdAccCorr(getIdAccCorr());
    }
    if ((__flagsNul & 2) != 0)
    {
      newObj.setNullCodUsuarioAct();
    } 
    else
    {
      newObj.setCodUsuarioAct(getCodUsuarioAct());
    }
    if ((__flagsNul & 4) != 0)
    {
      newObj.setNullFecHorAct();
    } 
    else
    {
      // The extended setter is used so the time part is not stripped as setFecHorAct() would do.
      newObj.setFecHorActExtended(getFecHorAct());
    }
    if ((__flagsNul & 8) != 0)
    {
      newObj.setNullOptimistLock();
    } 
    else
    {
      newObj.setOptimistLock(getOptimistLock());
    }
    if ((__flagsNul & 16) != 0)
    {
      newObj.setNullIdIncidencia();
    } 
    else
    {
      newObj.setIdIncidencia(getIdIncidencia());
    }
    if ((__flagsNul & 32) != 0)
    {
      newObj.setNullNumOrden();
    } 
    else
    {
      newObj.setNumOrden(getNumOrden());
    }
    if ((__flagsNul & 64) != 0)
    {
      newObj.setNullDesAccion();
    } 
    else
    {
      newObj.setDesAccion(getDesAccion());
    }
    if ((__flagsNul & 128) != 0)
    {
      newObj.setNullCodUsuRespon();
    } 
    else
    {
      newObj.setCodUsuRespon(getCodUsuRespon());
    }
    if ((__flagsNul & 256) != 0)
    {
      newObj.setNullFecHorPlazoEjecTs();
    } 
    else
    {
      newObj.setFecHorPlazoEjecTs(getFecHorPlazoEjecTs());
    }
    if ((__flagsNul & 512) != 0)
    {
      newObj.setNullIndEnviado();
    } 
    else
    {
      newObj.setIndEnviado(getIndEnviado());
    }
    return newObj;
  }

  /** Function to reset modified flags for correct update */
  protected void resetModifiedFlags ()
  {
    // Clears bits 0x1 through 0x200 one by one, the same as masking with 0xfc00; null bits are
    // left untouched.
    __flagsMod = (short)(__flagsMod & 0xfffe);
    __flagsMod = (short)(__flagsMod & 0xfffd);
    __flagsMod = (short)(__flagsMod & 0xfffb);
    __flagsMod = (short)(__flagsMod & 0xfff7);
    __flagsMod = (short)(__flagsMod & 0xffef);
    __flagsMod = (short)(__flagsMod & 0xffdf);
    __flagsMod = (short)(__flagsMod & 0xffbf);
    __flagsMod = (short)(__flagsMod & 0xff7f);
    __flagsMod = (short)(__flagsMod & 0xfeff);
    __flagsMod = (short)(__flagsMod & 0xfdff);
  }

  /** Function to set modified flags for correct delete */
  protected void setModifiedFlags ()
  {
    // Marks all ten columns as modified. delete() calls this so a later insert() on the same
    // object writes every column back.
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

  /** Insert operation for SCENOPEININACCCORR */
  public boolean insert (Connection _connection)
    throws SQLException
  {
    // Builds the column list and the matching placeholder list side by side from the modified
    // bits, so both lists have the same count and order.
    StringBuffer strColumns = new StringBuffer(158);
    StringBuffer strValues = new StringBuffer(30);
    // cFirstTime is a space before the first entry and a comma after it. This puts a separator
    // between entries without a trailing comma.
    char cFirstTime = ' ';
    if ((__flagsMod & 0x1) != 0)
    {
      strColumns.append(cFirstTime);
      // Column names are wrapped in double quotes here, unlike update() and the fixed SQL strings.
      strColumns.append('"');
      strColumns.append("ID_ACC_CORR");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x2) != 0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x4) != 0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x10) != 0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_INCIDENCIA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x20) != 0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("NUM_ORDEN");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x40) != 0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("DES_ACCION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x80) != 0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USU_RESPON");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x100) != 0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_PLAZO_EJEC_TS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x200) != 0)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("IND_ENVIADO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is appended unconditionally and bit 0x8 is never tested, so every insert
    // writes the lock and the statement always has at least one column.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
    // The 44 is the length of the fixed text: "INSERT INTO CENOPE_ININ_ACC_CORR(" has 33
    // characters, ") VALUES (" has 10 and ")" has 1.
    StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_ININ_ACC_CORR(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    // iIndex advances only for included columns, in the same order the lists were built. Example:
    // with only 0x1 and 0x40 modified, DES_ACCION is parameter 2 and OPTIMIST_LOCK is parameter 3.
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(strSentence.toString());
      if ((__flagsMod & 0x1) != 0)
      {
        if ((__flagsNul & 1) != 0)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        } 
        else
        {
          ps.setLong(iIndex, idAccCorr);
        }
        iIndex++;
      }
      if ((__flagsMod & 0x2) != 0)
      {
        if ((__flagsNul & 2) != 0)
        {
          ps.setNull(iIndex, Types.VARCHAR);
        } 
        else
        {
          ps.setString(iIndex, codUsuarioAct);
        }
        iIndex++;
      }
      if ((__flagsMod & 0x4) != 0)
      {
        if ((__flagsNul & 4) != 0)
        {
          ps.setNull(iIndex, Types.DATE);
        } 
        else
        {
          // The date is bound as a Timestamp built from its milliseconds, so a time kept by
          // setFecHorActExtended() reaches the column.
          ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }
      if ((__flagsMod & 0x10) != 0)
      {
        if ((__flagsNul & 16) != 0)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        } 
        else
        {
          ps.setLong(iIndex, idIncidencia);
        }
        iIndex++;
      }
      if ((__flagsMod & 0x20) != 0)
      {
        if ((__flagsNul & 32) != 0)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        } 
        else
        {
          ps.setLong(iIndex, numOrden);
        }
        iIndex++;
      }
      if ((__flagsMod & 0x40) != 0)
      {
        if ((__flagsNul & 64) != 0)
        {
          ps.setNull(iIndex, Types.VARCHAR);
        } 
        else
        {
          ps.setString(iIndex, desAccion);
        }
        iIndex++;
      }
      if ((__flagsMod & 0x80) != 0)
      {
        if ((__flagsNul & 128) != 0)
        {
          ps.setNull(iIndex, Types.VARCHAR);
        } 
        else
        {
          ps.setString(iIndex, codUsuRespon);
        }
        iIndex++;
      }
      if ((__flagsMod & 0x100) != 0)
      {
        if ((__flagsNul & 256) != 0)
        {
          ps.setNull(iIndex, Types.TIMESTAMP);
        } 
        else
        {
          ps.setTimestamp(iIndex, fecHorPlazoEjecTs);
        }
        iIndex++;
      }
      if ((__flagsMod & 0x200) != 0)
      {
        if ((__flagsNul & 512) != 0)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        } 
        else
        {
          // The boolean is written as the number 1 or 0.
          if (indEnviado)
          {
            ps.setInt(iIndex, 1);
          }
          else
          {
            ps.setInt(iIndex, 0);
          }
        }
        iIndex++;
      }
      // The new row starts at lock 1. The field is set before executeUpdate(), so if the insert
      // throws, the object already holds 1.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
      {
         ps.close();
      }
    }
    // Flags are cleared only after the statement succeeds. If it throws, they stay set and a retry
    // writes the same columns.
    resetModifiedFlags();
    return true;
  }

  /** Insert operation with every column for SCENOPEININACCCORR */
  public boolean insertAll (Connection _connection)
    throws SQLException
  {
    // Ignores the modified bits and binds every column. The order must match SQL_INSERT_ALL: the
    // nine data columns in declared order, then OPTIMIST_LOCK.
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if ((__flagsNul & 1) != 0)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      } 
      else
      {
        ps.setLong(iIndex, idAccCorr);
      }
      iIndex++;
      if ((__flagsNul & 2) != 0)
      {
        ps.setNull(iIndex, Types.VARCHAR);
      } 
      else
      {
        ps.setString(iIndex, codUsuarioAct);
      }
      iIndex++;
      if ((__flagsNul & 4) != 0)
      {
        ps.setNull(iIndex, Types.DATE);
      } 
      else
      {
        // A non-null flag with a null fecHorAct cannot arise through the setters, since each one
        // sets the null bit when given null.
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
      if ((__flagsNul & 16) != 0)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      } 
      else
      {
        ps.setLong(iIndex, idIncidencia);
      }
      iIndex++;
      if ((__flagsNul & 32) != 0)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      } 
      else
      {
        ps.setLong(iIndex, numOrden);
      }
      iIndex++;
      if ((__flagsNul & 64) != 0)
      {
        ps.setNull(iIndex, Types.VARCHAR);
      } 
      else
      {
        ps.setString(iIndex, desAccion);
      }
      iIndex++;
      if ((__flagsNul & 128) != 0)
      {
        ps.setNull(iIndex, Types.VARCHAR);
      } 
      else
      {
        ps.setString(iIndex, codUsuRespon);
      }
      iIndex++;
      if ((__flagsNul & 256) != 0)
      {
        ps.setNull(iIndex, Types.TIMESTAMP);
      } 
      else
      {
        // Rebuilding the Timestamp from getTime() keeps millisecond precision only. insert() and
        // update() bind the field directly and keep any finer nanoseconds.
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorPlazoEjecTs.getTime()));
      }
      iIndex++;
      if ((__flagsNul & 512) != 0)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      } 
      else
      {
        // Same 1/0 encoding as insert() and update().
        ps.setInt(iIndex, indEnviado ? 1 : 0);
      }
      iIndex++;
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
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

  /** Update operation for SCENOPEININACCCORR */
  public boolean update (Connection _connection)
    throws SQLException, 
           GcgcCorruptedRegisterException
  {
    // Builds the SET list from the modified bits the same way insert() builds its column list,
    // without quoting names.
    StringBuffer strSet = new StringBuffer(178);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // Holds the lock value this update writes. It is applied to the field only after the row is
    // changed.
    long lNextOptimistLock = 1;
    if ((__flagsMod & 0x1) != 0)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_ACC_CORR"); 
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x2) != 0)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT"); 
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x4) != 0)
    {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT"); 
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x10) != 0)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_INCIDENCIA"); 
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x20) != 0)
    {
      strSet.append(cFirstTime);
      strSet.append("NUM_ORDEN"); 
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x40) != 0)
    {
      strSet.append(cFirstTime);
      strSet.append("DES_ACCION"); 
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x80) != 0)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_USU_RESPON"); 
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x100) != 0)
    {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_PLAZO_EJEC_TS"); 
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x200) != 0)
    {
      strSet.append(cFirstTime);
      strSet.append("IND_ENVIADO"); 
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // OPTIMIST_LOCK is always added to SET, but the statement runs only when some other column was
    // modified. With nothing modified, the method returns true without touching the database or
    // the lock.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK"); 
    strSet.append("=?");
    if (hasColumnToUpdate)
    {
      // The 72 is the fixed text length: 32 for "UPDATE CENOPE_ININ_ACC_CORR SET " plus 40 for the
      // WHERE clause.
      StringBuffer strSentence = new StringBuffer(72 + strSet.length());
      strSentence.append("UPDATE CENOPE_ININ_ACC_CORR SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_ACC_CORR=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if ((__flagsMod & 0x1) != 0)
        {
          if ((__flagsNul & 1) != 0)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } 
          else
          {
            psUpdate.setLong(iIndex, idAccCorr);
          }
          iIndex++;
        }
        if ((__flagsMod & 0x2) != 0)
        {
          if ((__flagsNul & 2) != 0)
          {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } 
          else
          {
            psUpdate.setString(iIndex, codUsuarioAct);
          }
          iIndex++;
        }
        if ((__flagsMod & 0x4) != 0)
        {
          if ((__flagsNul & 4) != 0)
          {
            psUpdate.setNull(iIndex, Types.DATE);
          } 
          else
          {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
          }
          iIndex++;
        }
        if ((__flagsMod & 0x10) != 0)
        {
          if ((__flagsNul & 16) != 0)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } 
          else
          {
            psUpdate.setLong(iIndex, idIncidencia);
          }
          iIndex++;
        }
        if ((__flagsMod & 0x20) != 0)
        {
          if ((__flagsNul & 32) != 0)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } 
          else
          {
            psUpdate.setLong(iIndex, numOrden);
          }
          iIndex++;
        }
        if ((__flagsMod & 0x40) != 0)
        {
          if ((__flagsNul & 64) != 0)
          {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } 
          else
          {
            psUpdate.setString(iIndex, desAccion);
          }
          iIndex++;
        }
        if ((__flagsMod & 0x80) != 0)
        {
          if ((__flagsNul & 128) != 0)
          {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } 
          else
          {
            psUpdate.setString(iIndex, codUsuRespon);
          }
          iIndex++;
        }
        if ((__flagsMod & 0x100) != 0)
        {
          if ((__flagsNul & 256) != 0)
          {
            psUpdate.setNull(iIndex, Types.TIMESTAMP);
          } 
          else
          {
            psUpdate.setTimestamp(iIndex, fecHorPlazoEjecTs);
          }
          iIndex++;
        }
        if ((__flagsMod & 0x200) != 0)
        {
          if ((__flagsNul & 512) != 0)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } 
          else
          {
            if (indEnviado)
            {
              psUpdate.setInt(iIndex, 1);
            }
            else
            {
              psUpdate.setInt(iIndex, 0);
            }
          }
          iIndex++;
        }
        // The lock cycles through 1..99. Example: 5 becomes 6, 98 becomes 99, and 99 wraps back to
        // 1.
        if (optimistLock < 99)
        {
          lNextOptimistLock = optimistLock + 1;
        } 
        else
        {
          lNextOptimistLock = 1;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;

        // The WHERE binds the key and the lock value this object last saw. If another writer has
        // advanced the lock, no row matches and the exception below is thrown.
        psUpdate.setLong(iIndex, idAccCorr);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        if (psUpdate.executeUpdate() == 0)
        {
          // Zero rows means the key is absent or the stored lock differs from optimistLock; the
          // object keeps its old lock and its modified flags.
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_ACC_CORR");
        }
      }
      finally
      {
        if (psUpdate != null)
        {
           psUpdate.close();
        }
      }
      // The field moves to the new lock only after a successful execute, so the next update
      // matches the value now in the row.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /** Delete operation for SCENOPEININACCCORR */
  public boolean delete (Connection _connection)
    throws SQLException, 
           GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_DELETE);
      // Matches on key and current lock, so a row changed by another writer since it was loaded is
      // not deleted.
      ps.setLong(iIndex, idAccCorr);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0)
      {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_ACC_CORR");
      }
    }
    finally
    {
      if (ps != null)
      {
         ps.close();
      }
    }
    // Runs only after a row was removed. Marking every column modified lets the same object be
    // inserted again with all its values.
    setModifiedFlags();
    return true;
  }

  /** Select operation for SCENOPEININACCCORR */
  public static CenopeIninAccCorr read (Connection _connection, long _idAccCorr)
    throws SQLException
  {
    // Returns a loaded object, or null when no row has the given key.
    CenopeIninAccCorr refCenopeIninAccCorr = new CenopeIninAccCorr();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idAccCorr);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next())
    {
      refCenopeIninAccCorr.loadResultSet(rs);
    }
    else
    {
      refCenopeIninAccCorr = null;
    }
    // Closing the statement also closes its result set under JDBC rules.
    ps.close();
    return refCenopeIninAccCorr;
  }

  /** Function to fill current object with values from the result set */
  public void loadResultSet (ResultSet _rs)
    throws SQLException
  {
    // Each wasNull() call follows the read of its own column, which is what ties every null bit to
    // the right value.
    idAccCorr = _rs.getLong("ID_ACC_CORR");
    __flagsNul = (_rs.wasNull())
               ? (short)(__flagsNul | 1): (short)(__flagsNul & 0xfffe);
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    __flagsNul = (_rs.wasNull())
               ? (short)(__flagsNul | 2): (short)(__flagsNul & 0xfffd);
    if (_rs.getDate("FEC_HOR_ACT") != null)
    {
      // getDate is called twice. The wasNull() check below reflects the second call, and the copy
      // into a new java.sql.Date keeps the time part that the driver returns.
      fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
    } 
    else
    {
      fecHorAct = null;
    }
    __flagsNul = (_rs.wasNull())
               ? (short)(__flagsNul | 4): (short)(__flagsNul & 0xfffb);
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    __flagsNul = (_rs.wasNull())
               ? (short)(__flagsNul | 8): (short)(__flagsNul & 0xfff7);
    idIncidencia = _rs.getLong("ID_INCIDENCIA");
    __flagsNul = (_rs.wasNull())
               ? (short)(__flagsNul | 16): (short)(__flagsNul & 0xffef);
    numOrden = _rs.getLong("NUM_ORDEN");
    __flagsNul = (_rs.wasNull())
               ? (short)(__flagsNul | 32): (short)(__flagsNul & 0xffdf);
    desAccion = _rs.getString("DES_ACCION");
    __flagsNul = (_rs.wasNull())
               ? (short)(__flagsNul | 64): (short)(__flagsNul & 0xffbf);
    codUsuRespon = _rs.getString("COD_USU_RESPON");
    __flagsNul = (_rs.wasNull())
               ? (short)(__flagsNul | 128): (short)(__flagsNul & 0xff7f);
    if (_rs.getTimestamp("FEC_HOR_PLAZO_EJEC_TS") != null)
    {
      // The null test is repeated by wasNull() below, which sets bit 0x100 from the last
      // getTimestamp call.
      fecHorPlazoEjecTs = _rs.getTimestamp("FEC_HOR_PLAZO_EJEC_TS");
    } 
    else
    {
      fecHorPlazoEjecTs = null;
    }
    __flagsNul = (_rs.wasNull())
               ? (short)(__flagsNul | 256): (short)(__flagsNul & 0xfeff);
    // getBoolean turns the stored 1/0 back into the flag; a NULL reads as false with the null bit
    // set.
    indEnviado = _rs.getBoolean("IND_ENVIADO");
    __flagsNul = (_rs.wasNull())
               ? (short)(__flagsNul | 512): (short)(__flagsNul & 0xfdff);
    // A freshly loaded object has no modified columns, so update() does nothing until a setter
    // runs.
    resetModifiedFlags();
  }

  /** Select operation for SCENOPEININACCCORR without undeclared conditions */
  public static Vector search (Connection _connection, String _where, String _sort)
    throws SQLException
  {
    // The _where and _sort texts are pasted into the SQL as given, without the WHERE or ORDER BY
    // keywords. Blank or null values are skipped.
    String query = "SELECT * FROM CENOPE_ININ_ACC_CORR ";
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
    // Every matching row is loaded into memory before returning; use searchIterator() to walk rows
    // one at a time.
    Vector myCenopeIninAccCorres = new Vector();
    while (ls_rs.next())
    {
      CenopeIninAccCorr myCenopeIninAccCorr = new CenopeIninAccCorr();
      myCenopeIninAccCorr.loadResultSet(ls_rs);
      myCenopeIninAccCorres.addElement(myCenopeIninAccCorr);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeIninAccCorres;
  }

  /** Select operation for SCENOPEININACCCORR without undeclared conditions */
  public static ISQLIterator searchIterator (Connection _connection, String _where, String _sort)
    throws SQLException
  {
    String query = "SELECT * FROM CENOPE_ININ_ACC_CORR ";
    if ((_where != null) && (_where.trim().length() > 0))
    {
      query = query + "WHERE " + _where + " ";
    }
    if ((_sort != null) && (_sort.trim().length() > 0))
    {
      query = query + " ORDER BY " + _sort + " ";
    }
    // The statement and result set stay open after return. The caller must call close() on the
    // iterator to release them.
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeIninAccCorres = new SQLIterator(ls_rs);
    return itCenopeIninAccCorres;
  }

  /** Function to knows the number of elements recovered with selected options */
  public static long countByCriteria (Connection _connection, String _where)
    throws SQLException
  {
    // Uses the same _where rule as search(); sorting is not accepted here.
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_ACC_CORR ";
    if ((_where != null) && (_where.trim().length() > 0))
    {
      query = query + "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // COUNT(*) returns exactly one row even when nothing matches, so next() is not checked.
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /** Function to knows the sumatory of elements recovered with selected options */
  private static double sumByCriteria (Connection _connection, String _where, String _columnName)
    throws SQLException
  {
    // _columnName is inserted into the SQL as text; the public sum methods pass fixed column
    // names.
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_ACC_CORR ";
    if ((_where != null) && (_where.trim().length() > 0))
    {
      query = query + "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    // getDouble returns 0 for SQL NULL, so a sum over no matching rows comes back as 0.0.
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /** Function to execute a consultative function */
  private static Object functionByCriteria (Connection _connection, String _where, String _columnName, String _function)
    throws SQLException
  {
    // Both _function and _columnName become part of the SQL text. Within this class only MAX and
    // MIN are passed.
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ININ_ACC_CORR ";
    if ((_where != null) && (_where.trim().length() > 0))
    {
      query = query + "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // Stays null when no row comes back or when the aggregate is SQL NULL.
    Object obj_result = null;
    if (ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
      // Numeric results arrive as BigDecimal and are returned as Double. Timestamps are returned
      // as java.sql.Date built from the same milliseconds; other types pass through unchanged.
      if (obj_result instanceof java.math.BigDecimal)
      {
        obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
      } 
      else if (obj_result instanceof java.sql.Timestamp)
      {
        obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /** Function to knows the max of elements recovered with selected options */
  public static Object maxByCriteria (Connection _connection, String _where, String _columnName)
    throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /** Function to knows the min of elements recovered with selected options */
  public static Object minByCriteria (Connection _connection, String _where, String _columnName)
    throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /** Function to set a new primary key */
  public void newId (Connection _connection)
    throws SQLException
  {
    // Takes the next value of sequence CENOPE_SEQ_ININ_ACC_CORR and passes this class name to the
    // generator. It goes through the setter, so the key is marked modified and non-null for
    // insert().
    setIdAccCorr
      (SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_ININ_ACC_CORR", this.getClass().getName(), _connection));
  }

  /** Function to set a new primary key */
  public void newId ()
    throws SQLException
  {
    // Borrows a pooled connection just for the sequence call and returns it in finally, even when
    // the call fails.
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
      {
        refPool.freeConnection(conn);
      }
    }
  }

  /**
   * Walks a search result one row at a time, creating a new loaded object for each row. It owns
   * the result set and its statement until close().
   */
  protected static class SQLIterator implements ISQLIterator
  {
    ResultSet rs;
    boolean ne;

    public SQLIterator (ResultSet _rs) throws SQLException
    {
      rs = _rs;
      // Reads one row ahead, so ne always tells whether next() has a row to return.
      ne = rs.next();
    }

    public boolean hasNext () throws SQLException
    {
      return ne;
    }

    public Object next () throws SQLException
    {
      if (hasNext())
      {
        CenopeIninAccCorr myCenopeIninAccCorr = new CenopeIninAccCorr();
        myCenopeIninAccCorr.loadResultSet(rs);
        // Loads the current row first, then advances, so the object reflects the row before the
        // cursor moves.
        ne = rs.next();
        return myCenopeIninAccCorr;
      }
      else
      {
        // Calling next() past the last row throws instead of returning null.
        throw new NoSuchElementException();
      }
    }

    public void close () throws SQLException
    {
      // The statement is fetched before the result set is closed, so both are released.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}

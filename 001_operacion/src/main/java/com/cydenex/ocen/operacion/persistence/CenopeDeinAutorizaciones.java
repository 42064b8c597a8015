/*
 * Maps one row of table CENOPE_DEIN_AUTORIZACIONES to an object and back, and offers static
 * queries over the table. The row is identified by ID_DEIN_DESCARGO, ID_DEIN_ESTADO and
 * COD_USU_AUTORIZADO. Each column is held as a value, a null flag and a modified flag. Setters
 * raise the modified flag, and insert and update write only modified columns. OPTIMIST_LOCK is
 * written on every insert and update and is checked in the WHERE of update and delete, so an
 * object should come from read or loadResultSet, or hold the row's current lock, before update or
 * delete is called.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

public class CenopeDeinAutorizaciones {

  /**
   * Column order here must match the binding order in insertAll, which binds eight parameters in
   * exactly this sequence, with the lock last.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEIN_AUTORIZACIONES(ID_DEIN_DESCARGO,ID_DEIN_ESTADO,COD_USU_AUTORIZADO,COD_USUARIO_ACT,FEC_HOR_ACT,COD_USUARIO,FEC_HOR_AUT_TS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
  /**
   * Deletes only when the stored lock still equals the one held by the object; a row changed by
   * someone else since it was read is not matched.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_DEIN_AUTORIZACIONES WHERE ID_DEIN_DESCARGO=? AND ID_DEIN_ESTADO=? AND COD_USU_AUTORIZADO=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ = "SELECT * FROM CENOPE_DEIN_AUTORIZACIONES WHERE ID_DEIN_DESCARGO=? AND ID_DEIN_ESTADO=? AND COD_USU_AUTORIZADO=?";

  /**
   * Each column has a triplet of fields: the value, a Null flag that starts true and a Modified
   * flag that starts false, so a new object is all-null with nothing to write until a setter runs.
   */
  private long idDeinDescargo;
  private boolean idDeinDescargoNull = true;
  private boolean idDeinDescargoModified = false;
  private long idDeinEstado;
  private boolean idDeinEstadoNull = true;
  private boolean idDeinEstadoModified = false;
  private String codUsuAutorizado;
  private boolean codUsuAutorizadoNull = true;
  private boolean codUsuAutorizadoModified = false;
  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;
  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private String codUsuario;
  private boolean codUsuarioNull = true;
  private boolean codUsuarioModified = false;
  private Timestamp fecHorAutTs;
  private boolean fecHorAutTsNull = true;
  private boolean fecHorAutTsModified = false;

  public long getIdDeinDescargo() {
    return idDeinDescargo;
  }

  /**
   * Primitive setters can never store SQL NULL; they always clear the null flag and mark the
   * column for the next insert or update.
   */
  public void setIdDeinDescargo(long _idDeinDescargo) {
    idDeinDescargo = _idDeinDescargo;
    idDeinDescargoModified = true;
    idDeinDescargoNull = false;
  }

  /**
   * The value becomes 0, but the null flag makes insert and update bind SQL NULL instead of 0.
   */
  public void setNullIdDeinDescargo() {
    idDeinDescargo = 0L;
    idDeinDescargoModified = true;
    idDeinDescargoNull = true;
  }

  /**
   * SUM over no matching rows yields SQL NULL, which getDouble returns as 0.0, so an empty match
   * and a true zero both give 0.0.
   */
  public static double sumIdDeinDescargo(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_DEIN_DESCARGO");
  }

  public boolean isNullIdDeinDescargo() {
    return idDeinDescargoNull;
  }

  public long getIdDeinEstado() {
    return idDeinEstado;
  }

  public void setIdDeinEstado(long _idDeinEstado) {
    idDeinEstado = _idDeinEstado;
    idDeinEstadoModified = true;
    idDeinEstadoNull = false;
  }

  public void setNullIdDeinEstado() {
    idDeinEstado = 0L;
    idDeinEstadoModified = true;
    idDeinEstadoNull = true;
  }

  public static double sumIdDeinEstado(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_DEIN_ESTADO");
  }

  public boolean isNullIdDeinEstado() {
    return idDeinEstadoNull;
  }

  /**
   * The literal text "null" and a real null both read back as "", while isNullCodUsuAutorizado
   * still reports the stored state, so the getter and the flag can disagree.
   */
  public String getCodUsuAutorizado() {
    if(codUsuAutorizado == null) {
      return "";
    }
    if(codUsuAutorizado.equals("null")) {
      return "";
    }
    return codUsuAutorizado;
  }

  /**
   * The null flag follows only a Java null; the string "null" counts as a value and is written as
   * that text.
   */
  public void setCodUsuAutorizado(String _codUsuAutorizado) {
    codUsuAutorizado = _codUsuAutorizado;
    codUsuAutorizadoModified = true;
    codUsuAutorizadoNull = (codUsuAutorizado==null);
  }

  public void setNullCodUsuAutorizado() {
    codUsuAutorizado = null;
    codUsuAutorizadoModified = true;
    codUsuAutorizadoNull = true;
  }

  public boolean isNullCodUsuAutorizado() {
    return codUsuAutorizadoNull;
  }

  public String getCodUsuarioAct() {
    if(codUsuarioAct == null) {
      return "";
    }
    if(codUsuarioAct.equals("null")) {
      return "";
    }
    return codUsuarioAct;
  }

  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = (codUsuarioAct==null);
  }

  public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
  }

  public Date getFecHorAct() {
    return fecHorAct;
  }

  public void setFecHorAct(Date _fecHorAct) {
    // The date passes through SQLLanguageHelper.simpleDateWithoutTime before being stored, unlike
    // setFecHorActExtended. The null flag comes from the helper's result, not from the argument.
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = (fecHorAct==null);
  }

  // Keeps the time part of the given date
  public void setFecHorActExtended(Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct==null);
  }

  public void setNullFecHorAct() {
    fecHorAct = null;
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
   * Insert and update overwrite this value themselves, so setting it by hand matters mainly before
   * update or delete, where it must equal the stored lock.
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }
  
  public void setNullOptimistLock() {
    optimistLock = 0L;
    optimistLockModified = true;
    optimistLockNull = true;
  }
  
  /**
   * Same rule as the other sums: no matching rows or only nulls gives 0.0.
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }
  
  public String getCodUsuario() {
    if(codUsuario == null) {
      return "";
    }
    if(codUsuario.equals("null")) {
      return "";
    }
    return codUsuario;
  }

  public void setCodUsuario(String _codUsuario) {
    codUsuario = _codUsuario;
    codUsuarioModified = true;
    codUsuarioNull = (codUsuario==null);
  }

  public void setNullCodUsuario() {
    codUsuario = null;
    codUsuarioModified = true;
    codUsuarioNull = true;
  }

  public boolean isNullCodUsuario() {
    return codUsuarioNull;
  }

  public Timestamp getFecHorAutTs() {
    return fecHorAutTs;
  }

  /**
   * Stores the given Timestamp object itself, so later changes to that object change this field
   * too.
   */
  public void setFecHorAutTs(Timestamp _fecHorAutTs) {
    fecHorAutTs = _fecHorAutTs;
    fecHorAutTsModified = true;
    fecHorAutTsNull = (fecHorAutTs==null);
  }

  public void setNullFecHorAutTs() {
    fecHorAutTs = null;
    fecHorAutTsModified = true;
    fecHorAutTsNull = true;
  }

  public boolean isNullFecHorAutTs() {
    return fecHorAutTsNull;
  }

  /**
   * Builds the copy through setters, so every column of the copy is marked modified and a later
   * insert of it writes all columns. String columns go through their getters, so a stored "null"
   * text becomes "" in the copy. The date uses the Extended setter to keep its time, and the Date
   * and Timestamp objects are shared, not cloned.
   */
  public CenopeDeinAutorizaciones copy() {
    CenopeDeinAutorizaciones newObj = new CenopeDeinAutorizaciones();
    if(idDeinDescargoNull) {
      newObj.setNullIdDeinDescargo();
    } else {
      newObj.setIdDeinDescargo(getIdDeinDescargo());
    }
    if(idDeinEstadoNull) {
      newObj.setNullIdDeinEstado();
    } else {
      newObj.setIdDeinEstado(getIdDeinEstado());
    }
    if(codUsuAutorizadoNull) {
      newObj.setNullCodUsuAutorizado();
    } else {
      newObj.setCodUsuAutorizado(getCodUsuAutorizado());
    }
    if(codUsuarioActNull) {
      newObj.setNullCodUsuarioAct();
    } else {
      newObj.setCodUsuarioAct(getCodUsuarioAct());
    }
    if(fecHorActNull) {
      newObj.setNullFecHorAct();
    } else {
      newObj.setFecHorActExtended(getFecHorAct());
    }
    if(optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }    
    if(codUsuarioNull) {
      newObj.setNullCodUsuario();
    } else {
      newObj.setCodUsuario(getCodUsuario());
    }
    if(fecHorAutTsNull) {
      newObj.setNullFecHorAutTs();
    } else {
      newObj.setFecHorAutTs(getFecHorAutTs());
    }
    return newObj;
  }

  public boolean insert(Connection _connection) throws SQLException {
    // The column list and the placeholder list are built in step. cFirstTime prefixes a space the
    // first time and a comma afterwards. Example: with only idDeinDescargo and codUsuario
    // modified, the columns become ` "ID_DEIN_DESCARGO","COD_USUARIO","OPTIMIST_LOCK"` and the
    // values ` ?,?,?`.
    StringBuffer strColumns = new StringBuffer(17*8);
    StringBuffer strValues = new StringBuffer(12*2);
    char cFirstTime = ' ';

    if(idDeinDescargoModified) {
      strColumns.append(cFirstTime).append('\"').append("ID_DEIN_DESCARGO").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(idDeinEstadoModified) {
      strColumns.append(cFirstTime).append('\"').append("ID_DEIN_ESTADO").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(codUsuAutorizadoModified) {
      strColumns.append(cFirstTime).append('\"').append("COD_USU_AUTORIZADO").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(codUsuarioActModified) {
      strColumns.append(cFirstTime).append('\"').append("COD_USUARIO_ACT").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(fecHorActModified) {
      strColumns.append(cFirstTime).append('\"').append("FEC_HOR_ACT").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(codUsuarioModified) {
      strColumns.append(cFirstTime).append('\"').append("COD_USUARIO").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if(fecHorAutTsModified) {
      strColumns.append(cFirstTime).append('\"').append("FEC_HOR_AUT_TS").append('\"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is added whether or not it was modified, so even an object with nothing set
    // inserts a row holding only the lock.
    strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK").append('\"');
    strValues.append(cFirstTime).append('?');
    cFirstTime = ',';


    StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_DEIN_AUTORIZACIONES(").append(strColumns).append(") VALUES (").append(strValues).append(")");

    PreparedStatement ps = null;
    int iIndex = 1;
    try{
      ps = _connection.prepareStatement(strSentence.toString());

      // Binding must visit the columns in the same order and under the same conditions as the
      // list-building blocks above; otherwise values land in the wrong columns.
      if(idDeinDescargoModified) {
        if(idDeinDescargoNull) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex,idDeinDescargo);
        }
        iIndex++;
      }
      if(idDeinEstadoModified) {
        if(idDeinEstadoNull) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex,idDeinEstado);
        }
        iIndex++;
      }
      if(codUsuAutorizadoModified) {
        if(codUsuAutorizadoNull) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex,codUsuAutorizado);
        }
        iIndex++;
      }
      if(codUsuarioActModified) {
        if(codUsuarioActNull) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex,codUsuarioAct);
        }
        iIndex++;
      }
      if(fecHorActModified) {
        if(fecHorActNull) {
          ps.setNull(iIndex,java.sql.Types.DATE);
        } else {
          // A non-null date is sent as a Timestamp, so any time part is kept, while a null is
          // typed as DATE.
          ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }
      if(codUsuarioModified) {
        if(codUsuarioNull) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex,codUsuario);
        }
        iIndex++;
      }
      if(fecHorAutTsModified) {
        if(fecHorAutTsNull) {
          ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
        } else {
          ps.setTimestamp(iIndex,fecHorAutTs);
        }
        iIndex++;
      }

      // A new row always starts with lock 1. The object's field is set before executeUpdate runs,
      // so it already reads 1 if the statement then throws.
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);


      ps.executeUpdate();

    } finally {
      if(ps != null){
        ps.close();
      }
    }

    // Always returns true; any failure reaches the caller as an SQLException.
    return true;
  }

  // Always insert with ALL fields
  public boolean insertAll(Connection _connection) throws SQLException {
    // Modified flags are ignored here; every column is bound from its null flag, so columns never
    // set on this object are written as NULL.
    PreparedStatement ps = null;
    int iIndex = 1;
    try{
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if(idDeinDescargoNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex,idDeinDescargo);
      }
      iIndex++;
      if(idDeinEstadoNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex,idDeinEstado);
      }
      iIndex++;
      if(codUsuAutorizadoNull) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex,codUsuAutorizado);
      }
      iIndex++;
      if(codUsuarioActNull) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex,codUsuarioAct);
      }
      iIndex++;
      if(fecHorActNull) {
        ps.setNull(iIndex,java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
      if(codUsuarioNull) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex,codUsuario);
      }
      iIndex++;
      if(fecHorAutTsNull) {
        ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
      } else {
        // Rebuilding the Timestamp from getTime keeps millisecond precision only, whereas insert
        // and update bind fecHorAutTs as it is.
        ps.setTimestamp(iIndex,new Timestamp(fecHorAutTs.getTime()));
      }
      iIndex++;

      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);


      ps.executeUpdate();
    } finally {
      if(ps != null){
        ps.close();
      }
    }
    return true;
  }

  /**
   * Only modified columns go into SET, and OPTIMIST_LOCK is always added. The WHERE binds the
   * object's current key fields, so after a key setter the statement targets the row with the new
   * key, not the one it was read from.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(19*8);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // Holds the lock value to write; it reaches the object only after a successful update.
    long lNextOptimistLock = 1;

    if(idDeinDescargoModified) {
      strSet.append(cFirstTime).append("ID_DEIN_DESCARGO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(idDeinEstadoModified) {
      strSet.append(cFirstTime).append("ID_DEIN_ESTADO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(codUsuAutorizadoModified) {
      strSet.append(cFirstTime).append("COD_USU_AUTORIZADO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(codUsuarioActModified) {
      strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(fecHorActModified) {
      strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    
    if(codUsuarioModified) {
      strSet.append(cFirstTime).append("COD_USUARIO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(fecHorAutTsModified) {
      strSet.append(cFirstTime).append("FEC_HOR_AUT_TS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // The lock column alone does not count as a change; hasColumnToUpdate stays false unless some
    // other column was modified.
    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
    
    // With no modified column, no statement runs, the lock stays as it is, and the method still
    // returns true.
    if(hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer(45+23+61+strSet.length());
      strSentence.append("UPDATE CENOPE_DEIN_AUTORIZACIONES SET ").append(strSet);
      strSentence.append(" WHERE ID_DEIN_DESCARGO=? AND ID_DEIN_ESTADO=? AND COD_USU_AUTORIZADO=? AND OPTIMIST_LOCK=?");

      PreparedStatement ps = null;
      int iIndex = 1;
      try{
        ps = _connection.prepareStatement(strSentence.toString());

        if(idDeinDescargoModified) {
          if(idDeinDescargoNull) {
            ps.setNull(iIndex,java.sql.Types.NUMERIC);
          } else {
            ps.setLong(iIndex,idDeinDescargo);
          }
          iIndex++;
        }
        if(idDeinEstadoModified) {
          if(idDeinEstadoNull) {
            ps.setNull(iIndex,java.sql.Types.NUMERIC);
          } else {
            ps.setLong(iIndex,idDeinEstado);
          }
          iIndex++;
        }
        if(codUsuAutorizadoModified) {
          if(codUsuAutorizadoNull) {
            ps.setNull(iIndex,java.sql.Types.VARCHAR);
          } else {
            ps.setString(iIndex,codUsuAutorizado);
          }
          iIndex++;
        }
        if(codUsuarioActModified) {
          if(codUsuarioActNull) {
            ps.setNull(iIndex,java.sql.Types.VARCHAR);
          } else {
            ps.setString(iIndex,codUsuarioAct);
          }
          iIndex++;
        }
        if(fecHorActModified) {
          if(fecHorActNull) {
            ps.setNull(iIndex,java.sql.Types.DATE);
          } else {
            ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
          }
          iIndex++;
        }

        if(codUsuarioModified) {
          if(codUsuarioNull) {
            ps.setNull(iIndex,java.sql.Types.VARCHAR);
          } else {
            ps.setString(iIndex,codUsuario);
          }
          iIndex++;
        }
        if(fecHorAutTsModified) {
          if(fecHorAutTsNull) {
            ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
          } else {
            ps.setTimestamp(iIndex,fecHorAutTs);
          }
          iIndex++;
        }
        
        // Optimistic lock counter wraps back to 1 after 99
        if(optimistLock < 99) {
          lNextOptimistLock = optimistLock+1;
        } else {
          lNextOptimistLock = 1L;
        }        
        ps.setLong(iIndex, lNextOptimistLock);
        iIndex++;

        // These four WHERE parameters follow the SET parameters, matching the order in the WHERE
        // text appended above.
        ps.setLong(iIndex, idDeinDescargo);
        ++iIndex;
        ps.setLong(iIndex, idDeinEstado);
        ++iIndex;
        ps.setString(iIndex, codUsuAutorizado);
        ++iIndex;
        ps.setLong(iIndex, optimistLock);

        // Zero rows means no row had this key with this lock, either because it is gone or because
        // another update changed the lock after it was read.
        if (ps.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_AUTORIZACIONES");        	
        }
      } finally {
        if(ps != null){
          ps.close();
        }
      }
      // Reached only when the update succeeded, so a failed update leaves the old lock in place.
      // Modified flags are not cleared, so a later update sends the same columns again.
      setOptimistLock(lNextOptimistLock);
    }
    return true;
  }
  
  /**
   * Matches on the three key fields plus the held lock and throws when nothing was deleted, for
   * the same reasons as in update.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try{
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idDeinDescargo);
      ++iIndex;
      ps.setLong(iIndex, idDeinEstado);
      ++iIndex;
      ps.setString(iIndex, codUsuAutorizado);
      ++iIndex;
      ps.setLong(iIndex, optimistLock);

      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_AUTORIZACIONES");        	
      }
      
    } finally {
      if(ps != null){
        ps.close();
      }
    }
    return true;
  }

  /**
   * Returns null when no row has this key; otherwise the object is filled from the first row, with
   * every modified flag still false.
   */
  public static CenopeDeinAutorizaciones read(Connection _connection, long _idDeinDescargo, long _idDeinEstado, String _codUsuAutorizado) throws SQLException {
	  CenopeDeinAutorizaciones refCenopeDeinAutorizaciones = new CenopeDeinAutorizaciones();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);

    ps.setLong(iIndex, _idDeinDescargo);
    ++iIndex;
    ps.setLong(iIndex, _idDeinEstado);
    ++iIndex;
    ps.setString(iIndex, _codUsuAutorizado);
    ++iIndex;
    
    ResultSet rs = ps.executeQuery();
    if(rs.next()) {
      refCenopeDeinAutorizaciones.loadResultSet(rs);
    } else {
      refCenopeDeinAutorizaciones = null;
    }
    // Closing the statement also closes its ResultSet under JDBC.
    ps.close();
    return refCenopeDeinAutorizaciones;
  }

  /**
   * Each wasNull call reports on the getter just before it, so reading order matters. Modified
   * flags are left untouched, which means loading does not schedule any column for writing.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    idDeinDescargo = _rs.getLong("ID_DEIN_DESCARGO");
    idDeinDescargoNull = _rs.wasNull();
    idDeinEstado = _rs.getLong("ID_DEIN_ESTADO");
    idDeinEstadoNull = _rs.wasNull();
    codUsuAutorizado = _rs.getString("COD_USU_AUTORIZADO");
    codUsuAutorizadoNull = _rs.wasNull();
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    // When the column is not null, getDate runs a second time and wasNull reflects that call; when
    // it is null, wasNull reflects the first. Either way the flag matches the column.
    if(_rs.getDate("FEC_HOR_ACT")!=null){
      fecHorAct = new Date((_rs.getDate("FEC_HOR_ACT")).getTime());
    } else {
      fecHorAct = null;
    }
    fecHorActNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    codUsuario = _rs.getString("COD_USUARIO");
    codUsuarioNull = _rs.wasNull();
    if(_rs.getTimestamp("FEC_HOR_AUT_TS")!=null){
      fecHorAutTs = _rs.getTimestamp("FEC_HOR_AUT_TS");
    } else {
      fecHorAutTs = null;
    }
    fecHorAutTsNull = _rs.wasNull();
  }

  /**
   * The where and sort texts are pasted into the SQL verbatim and must be valid SQL fragments;
   * blank or whitespace-only texts are dropped. Example: where "ID_DEIN_ESTADO=3" and sort
   * "FEC_HOR_ACT" give `SELECT * FROM CENOPE_DEIN_AUTORIZACIONES WHERE ID_DEIN_ESTADO=3  ORDER BY
   * FEC_HOR_ACT `. No rows gives an empty Vector.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_DEIN_AUTORIZACIONES ";
    if(_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }
    if(_sort != null && _sort.trim().length() > 0) {
      query = query + " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopeDeinAutorizacioneses = new Vector();
    while(ls_rs.next()) {
      CenopeDeinAutorizaciones myCenopeDeinAutorizaciones = new CenopeDeinAutorizaciones();
      myCenopeDeinAutorizaciones.loadResultSet(ls_rs);
      myCenopeDeinAutorizacioneses.addElement(myCenopeDeinAutorizaciones);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeDeinAutorizacioneses;
  }

  /**
   * COUNT(*) always returns exactly one row, so next() is not checked; no matches give 0.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEIN_AUTORIZACIONES ";
    if(_where != null && _where.trim().length() > 0) {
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
   * The column name is pasted into the SQL as given; only the three public sum methods call this,
   * each with a fixed column.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query = "SELECT SUM(" +_columnName + ") AS SUMATORY FROM CENOPE_DEIN_AUTORIZACIONES ";
    if(_where != null && _where.trim().length() > 0) {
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
   * The function name and column name are pasted into the SQL as given. A BigDecimal result
   * becomes a Double, and a Timestamp becomes a java.sql.Date carrying the same milliseconds.
   * Other types are returned as the driver gives them, and a SQL NULL result comes back as null.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEIN_AUTORIZACIONES ";
    if(_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if(ls_rs.next()) {
     obj_result = ls_rs.getObject("CALCULATION");
     if(obj_result instanceof BigDecimal) {
       obj_result = new Double(((BigDecimal)obj_result).doubleValue());
     } else if(obj_result instanceof Timestamp) {
       obj_result = new Date(((Timestamp)obj_result).getTime());
     }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    // Dates compare by value, so MAX on FEC_HOR_ACT gives the latest date, returned as a
    // java.sql.Date.
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  public void newId(Connection _connection) throws SQLException {
    Connection conn = null;
    ResultSet rs = null;
    Statement st = null;
    try {
      st = _connection.createStatement();
      // Reads the next value of sequence CENOPE_SEQ_DEIN_AUTORIZACIONES in one round trip using
      // the single-row DUAL table.
      rs = st.executeQuery("SELECT "+"CENOPE_SEQ_DEIN_AUTORIZACIONES"+".NEXTVAL FROM DUAL");
      if (rs.next()) {
    	  // Only ID_DEIN_DESCARGO is filled and marked modified; if the query returns no row, the
    	  // id stays as it was.
    	  setIdDeinDescargo(rs.getLong(1));
      }
      rs.close();
    } finally {
      if (st != null) {
        st.close();
      }
    }
  }

  /**
   * Borrows a connection from the Pool singleton for the sequence query and always returns it,
   * even when the query throws.
   */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if(conn != null) {
        refPool.freeConnection(conn);
      }
    }
  }

}

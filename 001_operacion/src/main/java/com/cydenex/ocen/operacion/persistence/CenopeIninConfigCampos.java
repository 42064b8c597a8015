/*
 * Maps one row of table CENOPE_ININ_CONFIG_CAMPOS to an object and runs its inserts, updates,
 * deletes, reads and aggregate queries over a JDBC Connection supplied by the caller. Each of the
 * eight columns owns one bit in two bytes. nullFlags records which columns are SQL NULL, and
 * modFlags records which were set since the last load or successful insert or update. Setters
 * update both bytes, insert and update send only columns whose modified bit is set, and
 * loadResultSet and successful writes clear modFlags. OPTIMIST_LOCK carries optimistic locking:
 * inserts write 1, update advances it in a 1 to 99 cycle, and update and delete match on the value
 * last read or written, throwing GcgcCorruptedRegisterException when no row matches. Typical use
 * is newId or read/search, then setters, then insert or update.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Fields hold the in-memory copy of one row. A new instance starts with every column flagged null
 * and none flagged modified.
 */
public class CenopeIninConfigCampos {
  /**
   * Column order here fixes the binding order in insertAll: the eight placeholders are filled from
   * the id first to OPTIMIST_LOCK last, so adding a column means changing both together.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_ININ_CONFIG_CAMPOS(ID_ININ_CONFIG_CAMPOS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,COD_CAMPO,DES_CAMPO,IND_OBLIGATORIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
  /**
   * Matching on both key and lock value means a row whose lock was advanced by another writer
   * since this object read it is not deleted, and delete sees zero rows.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_ININ_CONFIG_CAMPOS WHERE ID_ININ_CONFIG_CAMPOS=? AND OPTIMIST_LOCK=?";
  /**
   * Single-row lookup by primary key used by read. loadResultSet takes columns by name, so the
   * order of SELECT * does not matter.
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_ININ_CONFIG_CAMPOS WHERE ID_ININ_CONFIG_CAMPOS=?";

  private long idIninConfigCampos;
  private String codUsuarioAct;
  private Date fecHorAct;
  /**
   * Version counter for optimistic locking. The inserts here write 1, and update cycles it from 1
   * up to 99 and back to 1.
   */
  private long optimistLock;
  private String codNodoAsociado;
  private String codCampo;
  private String desCampo;
  private boolean indObligatorio;

  /**
   * One bit per column marks SQL NULL: 1 id, 2 COD_USUARIO_ACT, 4 FEC_HOR_ACT, 8 OPTIMIST_LOCK, 16
   * COD_NODO_ASOCIADO, 32 COD_CAMPO, 64 DES_CAMPO, 128 IND_OBLIGATORIO. Starting at -1 sets all
   * eight bits, so insertAll writes NULL for any column never set through a setter.
   */
  private byte nullFlags = -1;
  /**
   * Same bit layout as nullFlags, marking columns set since the last load or successful write.
   * insert and update bind only these columns, plus OPTIMIST_LOCK.
   */
  private byte modFlags = 0;

  public long getIdIninConfigCampos() {
    return idIninConfigCampos;
  }

  public void setIdIninConfigCampos(long _idIninConfigCampos) {
    idIninConfigCampos = _idIninConfigCampos;
    modFlags |= 1;
    // -2 is every bit except 1, so the AND clears only the id's null bit. Primitive setters always
    // mark their column non-null.
    nullFlags &= (-2);
  }

  public void setNullIdIninConfigCampos() {
    // The 0 is only a placeholder. The null bit set below is what makes insert, insertAll and
    // update bind SQL NULL.
    idIninConfigCampos = 0;
    modFlags |= 1;
    nullFlags |= 1;
  }

  /**
   * Sums the column over rows matching _where, which is raw SQL placed after WHERE. A null or
   * blank _where means all rows.
   */
  public static double sumIdIninConfigCampos(Connection _connection, String _where)
          throws SQLException {
    return sumByCriteria(_connection, _where, "ID_ININ_CONFIG_CAMPOS");
  }

  public boolean isNullIdIninConfigCampos() {
    return (nullFlags & 1) != 0;
  }

  public String getCodUsuarioAct() {
    // Both null and the literal text "null" come back as an empty string. isNullCodUsuarioAct
    // reports the null bit instead.
    if (codUsuarioAct == null)
      return "";
    if (codUsuarioAct.equals("null"))
      return "";
    return codUsuarioAct;
  }

  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    modFlags |= 2;
    // Passing null has the same effect as setNullCodUsuarioAct. The mask -3 clears only bit 2.
    nullFlags = (byte) (codUsuarioAct == null ? (nullFlags | 2) : (nullFlags & (-3)));
  }

  public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    modFlags |= 2;
    nullFlags |= 2;
  }

  public boolean isNullCodUsuarioAct() {
    return (nullFlags & 2) != 0;
  }

  public Date getFecHorAct() {
    return fecHorAct;
  }

  public void setFecHorAct(Date _fecHorAct) {
    // The value passes through SQLLanguageHelper.simpleDateWithoutTime. setFecHorActExtended
    // instead stores the Date as given, and copy uses that form so the copy holds the same Date as
    // the source.
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    modFlags |= 4;
    // The null test is applied to the helper's result, not to the argument.
    nullFlags = (byte) (fecHorAct == null ? (nullFlags | 4) : (nullFlags & (-5)));
  }

  public void setFecHorActExtended(Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    modFlags |= 4;
    nullFlags = (byte) (fecHorAct == null ? (nullFlags | 4) : (nullFlags & (-5)));
  }

  public void setNullFecHorAct() {
    fecHorAct = null;
    modFlags |= 4;
    nullFlags |= 4;
  }

  public boolean isNullFecHorAct() {
    return (nullFlags & 4) != 0;
  }

  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * This marks bit 8 modified, but insert and update build their column lists without checking bit
   * 8 and always write OPTIMIST_LOCK themselves.
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    modFlags |= 8;
    nullFlags &= (-9);
  }

  public void setNullOptimistLock() {
    optimistLock = 0;
    modFlags |= 8;
    nullFlags |= 8;
  }

  public static double sumOptimistLock(Connection _connection, String _where)
          throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() {
    return (nullFlags & 8) != 0;
  }

  public String getCodNodoAsociado() {
    if (codNodoAsociado == null)
      return "";
    if (codNodoAsociado.equals("null"))
      return "";
    return codNodoAsociado;
  }

  public void setCodNodoAsociado(String _codNodoAsociado) {
    codNodoAsociado = _codNodoAsociado;
    modFlags |= 16;
    nullFlags = (byte) (codNodoAsociado == null ? (nullFlags | 16) : (nullFlags & (-17)));
  }

  public void setNullCodNodoAsociado() {
    codNodoAsociado = null;
    modFlags |= 16;
    nullFlags |= 16;
  }

  public boolean isNullCodNodoAsociado() {
    return (nullFlags & 16) != 0;
  }

  public String getCodCampo() {
    if (codCampo == null)
      return "";
    if (codCampo.equals("null"))
      return "";
    return codCampo;
  }

  public void setCodCampo(String _codCampo) {
    codCampo = _codCampo;
    modFlags |= 32;
    nullFlags = (byte) (codCampo == null ? (nullFlags | 32) : (nullFlags & (-33)));
  }

  public void setNullCodCampo() {
    codCampo = null;
    modFlags |= 32;
    nullFlags |= 32;
  }

  public boolean isNullCodCampo() {
    return (nullFlags & 32) != 0;
  }

  public String getDesCampo() {
    if (desCampo == null)
      return "";
    if (desCampo.equals("null"))
      return "";
    return desCampo;
  }

  public void setDesCampo(String _desCampo) {
    desCampo = _desCampo;
    modFlags |= 64;
    nullFlags = (byte) (desCampo == null ? (nullFlags | 64) : (nullFlags & (-65)));
  }

  public void setNullDesCampo() {
    desCampo = null;
    modFlags |= 64;
    nullFlags |= 64;
  }

  public boolean isNullDesCampo() {
    return (nullFlags & 64) != 0;
  }

  /**
   * The value means something only when isNullIndObligatorio is false. A NULL column is held as
   * false.
   */
  public boolean getIndObligatorio() {
    return indObligatorio;
  }

  public void setIndObligatorio(boolean _indObligatorio) {
    indObligatorio = _indObligatorio;
    modFlags |= 128;
    nullFlags &= (-129);
  }

  public void setNullIndObligatorio() {
    indObligatorio = false;
    modFlags |= 128;
    nullFlags |= 128;
  }

  /**
   * The writers here store this column as 1 or 0, so for rows they wrote the sum is the number of
   * matching rows holding 1.
   */
  public static double sumIndObligatorio(Connection _connection, String _where)
          throws SQLException {
    return sumByCriteria(_connection, _where, "IND_OBLIGATORIO");
  }

  public boolean isNullIndObligatorio() {
    return (nullFlags & 128) != 0;
  }

  /**
   * Builds a new instance through the setters, so every column of the copy is flagged modified
   * even when the source has no pending changes, and insert on the copy writes every column.
   * Strings go through their getters, so a non-null source value equal to the text "null" arrives
   * in the copy as an empty string.
   */
  public CenopeIninConfigCampos copy() {
    CenopeIninConfigCampos newObj = new CenopeIninConfigCampos();

    if ((nullFlags & 1) != 0)
      newObj.setNullIdIninConfigCampos();
    else
      newObj.setIdIninConfigCampos(getIdIninConfigCampos());

    if ((nullFlags & 2) != 0)
      newObj.setNullCodUsuarioAct();
    else
      newObj.setCodUsuarioAct(getCodUsuarioAct());

    if ((nullFlags & 4) != 0)
      newObj.setNullFecHorAct();
    else
      newObj.setFecHorActExtended(getFecHorAct());

    if ((nullFlags & 8) != 0) // Lo copiamos aunque sea null
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(getOptimistLock());

    if ((nullFlags & 16) != 0)
      newObj.setNullCodNodoAsociado();
    else
      newObj.setCodNodoAsociado(getCodNodoAsociado());

    if ((nullFlags & 32) != 0)
      newObj.setNullCodCampo();
    else
      newObj.setCodCampo(getCodCampo());

    if ((nullFlags & 64) != 0)
      newObj.setNullDesCampo();
    else
      newObj.setDesCampo(getDesCampo());

    if ((nullFlags & 128) != 0)
      newObj.setNullIndObligatorio();
    else
      newObj.setIndObligatorio(getIndObligatorio());

    return newObj;
  } // copy

  /**
   * Clears the eight bits one at a time, leaving modFlags at 0. It runs after a load or a
   * successful write, so later updates send only new changes.
   */
  protected void resetModifiedFlags() {
    modFlags &= (byte)(-2); // No modificado.
    modFlags &= (byte)(-3); // No modificado.
    modFlags &= (byte)(-5); // No modificado.
    modFlags &= (byte)(-9); // No modificado.
    modFlags &= (byte)(-17); // No modificado.
    modFlags &= (byte)(-33); // No modificado.
    modFlags &= (byte)(-65); // No modificado.
    modFlags &= (byte)(-129); // No modificado.
  }

  /**
   * Marks all eight columns modified. delete calls it so that inserting the same object again
   * writes every column.
   */
  protected void setModifiedFlags() {
    modFlags |= 1; // Modificado.
    modFlags |= 2; // Modificado.
    modFlags |= 4; // Modificado.
    modFlags |= 8; // Modificado.
    modFlags |= 16; // Modificado.
    modFlags |= 32; // Modificado.
    modFlags |= 64; // Modificado.
    modFlags |= 128; // Modificado.
  }

  /**
   * Inserts only the modified columns, leaving the rest to the database, and always adds
   * OPTIMIST_LOCK with value 1. Example: after only setIdIninConfigCampos and setCodCampo, the SQL
   * is INSERT INTO CENOPE_ININ_CONFIG_CAMPOS( "ID_ININ_CONFIG_CAMPOS","COD_CAMPO","OPTIMIST_LOCK")
   * VALUES ( ?,?,?).
   */
  public boolean insert(Connection _connection) throws SQLException {
    // Aqui se forma el SQL con las columnas modificadas y se ejecuta el insert.
    // Construimos el sql para las columnas modificadas.

    StringBuffer columns = new StringBuffer(1072 / 8);
    // Initial capacities are only sizing hints; both buffers grow as needed.
    StringBuffer values = new StringBuffer(192 / 8);
    // Separator written before each item: a space for the first item and a comma after that, so
    // the list never ends in a comma.
    char cFirstTime = ' ';

    // Bit 8 is left out of this chain because OPTIMIST_LOCK is appended unconditionally
    // afterwards. Including it here would name the column twice.
    if ((modFlags & 1) != 0) {
      columns.append(cFirstTime);
      columns.append('\"');
      columns.append("ID_ININ_CONFIG_CAMPOS");
      columns.append('\"');
      values.append(cFirstTime);
      values.append('?');
      cFirstTime = ',';
    }
    if ((modFlags & 2) != 0) {
      columns.append(cFirstTime);
      columns.append('\"');
      columns.append("COD_USUARIO_ACT");
      columns.append('\"');
      values.append(cFirstTime);
      values.append('?');
      cFirstTime = ',';
    }
    if ((modFlags & 4) != 0) {
      columns.append(cFirstTime);
      columns.append('\"');
      columns.append("FEC_HOR_ACT");
      columns.append('\"');
      values.append(cFirstTime);
      values.append('?');
      cFirstTime = ',';
    }
    if ((modFlags & 16) != 0) {
      columns.append(cFirstTime);
      columns.append('\"');
      columns.append("COD_NODO_ASOCIADO");
      columns.append('\"');
      values.append(cFirstTime);
      values.append('?');
      cFirstTime = ',';
    }
    if ((modFlags & 32) != 0) {
      columns.append(cFirstTime);
      columns.append('\"');
      columns.append("COD_CAMPO");
      columns.append('\"');
      values.append(cFirstTime);
      values.append('?');
      cFirstTime = ',';
    }
    if ((modFlags & 64) != 0) {
      columns.append(cFirstTime);
      columns.append('\"');
      columns.append("DES_CAMPO");
      columns.append('\"');
      values.append(cFirstTime);
      values.append('?');
      cFirstTime = ',';
    }
    if ((modFlags & 128) != 0) {
      columns.append(cFirstTime);
      columns.append('\"');
      columns.append("IND_OBLIGATORIO");
      columns.append('\"');
      values.append(cFirstTime);
      values.append('?');
      cFirstTime = ',';
    }
    // El lock optimista se incluye siempre.
    columns.append(cFirstTime);
    columns.append('\"');
    columns.append("OPTIMIST_LOCK");
    columns.append('\"');
    values.append(cFirstTime);
    values.append('?');
    cFirstTime = ',';

    // Formamos el sql y obtenemos el preparedStatement.
    StringBuffer sentence = new StringBuffer(392 / 8 + columns.length() + values.length());
    sentence.append("INSERT INTO CENOPE_ININ_CONFIG_CAMPOS(");
    sentence.append(columns);
    sentence.append(") VALUES (");
    sentence.append(values);
    sentence.append(")");
    PreparedStatement ps = null;
    // Placeholders are numbered from 1 in the same bit order used to build the column list, so the
    // two chains must stay in step.
    int index = 1;
    try {
      ps = _connection.prepareStatement(sentence.toString());

      // Each block takes a parameter index only when its modified bit is set, mirroring the column
      // list.
      if ((modFlags & 1) != 0) {
        if ((nullFlags & 1) != 0)
          ps.setNull(index, java.sql.Types.NUMERIC);
        else{
          ps.setLong(index, idIninConfigCampos);
        }
          
        index++;
      }
      if ((modFlags & 2) != 0) {
        if ((nullFlags & 2) != 0)
          ps.setNull(index, java.sql.Types.VARCHAR);
        else{
          ps.setString(index, codUsuarioAct);
        }
        index++;
      }
      if ((modFlags & 4) != 0) {
        if ((nullFlags & 4) != 0)
          ps.setNull(index, java.sql.Types.DATE);
        else{
          // Binding a Timestamp built from the millisecond value writes the time of day as well as
          // the date.
          ps.setTimestamp(index, new java.sql.Timestamp(fecHorAct.getTime()));
        }
          
        index++;
      }
      if ((modFlags & 16) != 0) {
        if ((nullFlags & 16) != 0)
          ps.setNull(index, java.sql.Types.VARCHAR);
        else{
          ps.setString(index, codNodoAsociado);
        }
          
        index++;
      }
      if ((modFlags & 32) != 0) {
        if ((nullFlags & 32) != 0)
          ps.setNull(index, java.sql.Types.VARCHAR);
        else{
          ps.setString(index, codCampo);
        }
          
        index++;
      }
      if ((modFlags & 64) != 0) {
        if ((nullFlags & 64) != 0)
          ps.setNull(index, java.sql.Types.VARCHAR);
        else{
          ps.setString(index, desCampo);
        }
          
        index++;
      }
      if ((modFlags & 128) != 0) {
        if ((nullFlags & 128) != 0)
          ps.setNull(index, java.sql.Types.NUMERIC);
        else {
          // The boolean is stored as 1 or 0.
          if (indObligatorio) {
            ps.setInt(index, 1);
          } else {
            ps.setInt(index, 0);
          }
        }
        index++;
      }
      // OPTIMIST Lock
      ps.setLong(index, 1);
      // Sets the in-memory lock to the 1 being written, so a later update or delete matches this
      // row.
      setOptimistLock(1);
      
      ps.executeUpdate();

    } finally {
      if (ps != null)
        ps.close();
    }

    // Reached only when executeUpdate did not throw. With the flags cleared, a following update
    // sends nothing until a setter is called again.
    resetModifiedFlags();
    return true;
  } // insert

  /**
   * Writes every column whatever modFlags says, binding NULL wherever the null bit is set. For a
   * fresh object that is every column not set through a setter.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int index = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      // Campos que pueden ser null.
      {
        if ((nullFlags & 1) != 0)
          ps.setNull(index, java.sql.Types.NUMERIC);
        else
          ps.setLong(index, idIninConfigCampos);
        index++;
      }
      {
        if ((nullFlags & 2) != 0)
          ps.setNull(index, java.sql.Types.VARCHAR);
        else
          ps.setString(index, codUsuarioAct);
        index++;
      }
      {
        // Setters keep the null bit in step with the field, so fecHorAct is non-null whenever bit
        // 4 is clear and getTime can be called.
        if ((nullFlags & 4) != 0)
          ps.setNull(index, java.sql.Types.DATE);
        else
          ps.setTimestamp(index, new java.sql.Timestamp(fecHorAct.getTime()));
        index++;
      }
      {
        if ((nullFlags & 16) != 0)
          ps.setNull(index, java.sql.Types.VARCHAR);
        else
          ps.setString(index, codNodoAsociado);
        index++;
      }
      {
        if ((nullFlags & 32) != 0)
          ps.setNull(index, java.sql.Types.VARCHAR);
        else
          ps.setString(index, codCampo);
        index++;
      }
      {
        if ((nullFlags & 64) != 0)
          ps.setNull(index, java.sql.Types.VARCHAR);
        else
          ps.setString(index, desCampo);
        index++;
      }
      {
        if ((nullFlags & 128) != 0)
          ps.setNull(index, java.sql.Types.NUMERIC);
        else
          ps.setInt(index, indObligatorio ? 1 : 0);
        index++;
      }
      /* Campos que no pueden ser null. */
      {
        // OPTIMIST Lock
        ps.setLong(index, 1);
        // OPTIMIST_LOCK is always inserted as 1, and the local field is set to match before the
        // statement runs.
        setOptimistLock(1);
      }
      ps.executeUpdate();
    } finally {
      if (ps != null)
        ps.close();
    }

    resetModifiedFlags();
    return true;
  } // insertAll

  /**
   * Sends only the modified columns plus the next lock value, matching the row by id and by the
   * lock value last read or written. Returns true without touching the database when no column
   * other than OPTIMIST_LOCK is flagged modified.
   */
  public boolean update(Connection _connection) throws SQLException,
          GcgcCorruptedRegisterException {
    // Aqui se forma el SQL con las columas que fueron modificadas y se ejecuta el update.

    // Construimos el sql para 'set'.
    StringBuffer setClause = new StringBuffer(1200 / 8);
    char cFirstTime = ' ';
    // Records whether any data column is modified. The lock column alone never causes a statement.
    boolean hasColumnToUpdate = false;

    long nextOptimistLock = 1;

    if ((modFlags & 1) != 0) {
      setClause.append(cFirstTime);
      setClause.append("ID_ININ_CONFIG_CAMPOS");
      setClause.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((modFlags & 2) != 0) {
      setClause.append(cFirstTime);
      setClause.append("COD_USUARIO_ACT");
      setClause.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((modFlags & 4) != 0) {
      setClause.append(cFirstTime);
      setClause.append("FEC_HOR_ACT");
      setClause.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((modFlags & 16) != 0) {
      setClause.append(cFirstTime);
      setClause.append("COD_NODO_ASOCIADO");
      setClause.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((modFlags & 32) != 0) {
      setClause.append(cFirstTime);
      setClause.append("COD_CAMPO");
      setClause.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((modFlags & 64) != 0) {
      setClause.append(cFirstTime);
      setClause.append("DES_CAMPO");
      setClause.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((modFlags & 128) != 0) {
      setClause.append(cFirstTime);
      setClause.append("IND_OBLIGATORIO");
      setClause.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    {
      // El lock optimista se incluye siempre.
      setClause.append(cFirstTime);
      setClause.append("OPTIMIST_LOCK");
      setClause.append("=?");
    }
    if (hasColumnToUpdate) {
      // Formamos el sql y obtenemos el preparedStatement.
      StringBuffer sentence = new StringBuffer(87 + setClause.length());
      sentence.append("UPDATE CENOPE_ININ_CONFIG_CAMPOS SET ");
      sentence.append(setClause);
      // Parameter order is the SET values, then the id, then the old lock.
      sentence.append(" WHERE ID_ININ_CONFIG_CAMPOS=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      int index = 1;
      try {
        psUpdate = _connection.prepareStatement(sentence.toString());

        if ((modFlags & 1) != 0) {
          if ((nullFlags & 1) != 0)
            psUpdate.setNull(index, java.sql.Types.NUMERIC);
          else
            psUpdate.setLong(index, idIninConfigCampos);
          index++;
        }
        if ((modFlags & 2) != 0) {
          if ((nullFlags & 2) != 0)
            psUpdate.setNull(index, java.sql.Types.VARCHAR);
          else
            psUpdate.setString(index, codUsuarioAct);
          index++;
        }
        if ((modFlags & 4) != 0) {
          if ((nullFlags & 4) != 0)
            psUpdate.setNull(index, java.sql.Types.DATE);
          else
            psUpdate.setTimestamp(index, new java.sql.Timestamp(fecHorAct.getTime()));
          index++;
        }
        if ((modFlags & 16) != 0) {
          if ((nullFlags & 16) != 0)
            psUpdate.setNull(index, java.sql.Types.VARCHAR);
          else
            psUpdate.setString(index, codNodoAsociado);
          index++;
        }
        if ((modFlags & 32) != 0) {
          if ((nullFlags & 32) != 0)
            psUpdate.setNull(index, java.sql.Types.VARCHAR);
          else
            psUpdate.setString(index, codCampo);
          index++;
        }
        if ((modFlags & 64) != 0) {
          if ((nullFlags & 64) != 0)
            psUpdate.setNull(index, java.sql.Types.VARCHAR);
          else
            psUpdate.setString(index, desCampo);
          index++;
        }
        if ((modFlags & 128) != 0) {
          if ((nullFlags & 128) != 0)
            psUpdate.setNull(index, java.sql.Types.NUMERIC);
          else if (indObligatorio)
            psUpdate.setInt(index, 1);
          else
            psUpdate.setInt(index, 0);
          index++;
        }

        // OPTIMIST Lock
        // incremento el optimistLock en 1.
        // Si llega a 99 vuelve a iniciar la cuenta.
        if (optimistLock < 99)
          nextOptimistLock = optimistLock + 1;
        else
          nextOptimistLock = 1;
        // Worked values: a held lock of 5 sends OPTIMIST_LOCK=6 with WHERE ... OPTIMIST_LOCK=5,
        // and a held 99 wraps to 1. A null lock is held as 0 and sends 1.
        psUpdate.setLong(index, nextOptimistLock);
        index++;
        // Where por idIninConfigCampos.
        {
          // The row is matched by the id currently held in memory.
          psUpdate.setLong(index, idIninConfigCampos);
          index++;
        }
        // OPTIMIST Lock.
        psUpdate.setLong(index, optimistLock);
        
        // Zero rows means no row has this id with the old lock, for example because another writer
        // advanced the lock after this object read it. The exception skips the steps below, so the
        // local lock and the pending flags stay unchanged.
        int rowsUpdated = psUpdate.executeUpdate();
        if (rowsUpdated == 0) {
          throw new GcgcCorruptedRegisterException(
                  "No rows updated in table CENOPE_ININ_CONFIG_CAMPOS");
        }
      } finally {
        if (psUpdate != null)
          psUpdate.close();
      }
      // Adopts the value just written, so the next update or delete matches it.
      setOptimistLock(nextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  } // update

  /**
   * Deletes by id and current lock value. The field values stay in the object.
   */
  public boolean delete(Connection _connection) throws SQLException,
          GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int index = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      // Where por idIninConfigCampos.
      {
        ps.setLong(index, idIninConfigCampos);
        index++;
      }
      // OPTIMIST Lock.
      ps.setLong(index, optimistLock);
      int rowsUpdated = ps.executeUpdate();
      if (rowsUpdated == 0) {
        throw new GcgcCorruptedRegisterException(
                "No rows updated in table CENOPE_ININ_CONFIG_CAMPOS");
      }
    } finally {
      if (ps != null)
        ps.close();
    }

    // Marks every column modified so the object can be inserted again with all of its values.
    setModifiedFlags();
    return true;
  } // delete

  /**
   * Returns null when no row has the given id. Otherwise returns a fully loaded object with no
   * columns flagged modified.
   */
  public static CenopeIninConfigCampos read(Connection _connection, long _idIninConfigCampos)
          throws SQLException {

    CenopeIninConfigCampos result = new CenopeIninConfigCampos();
    PreparedStatement ps = null;
    int index = 1;
    ps = _connection.prepareStatement(SQL_READ);

    {
      ps.setLong(index, _idIninConfigCampos);
      index++;
    }
    ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      result.loadResultSet(rs);
    }
    else
    {
      result = null;
    }

    // Under JDBC, closing the statement also closes its ResultSet.
    ps.close();
    return result;
  } // read

  /**
   * Reads the current row by column name and rebuilds nullFlags from wasNull after each getter, so
   * the caller must already have positioned the cursor. read, search and SQLIterator all load rows
   * through here.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {

    idIninConfigCampos = _rs.getLong("ID_ININ_CONFIG_CAMPOS");
    nullFlags = (byte) (_rs.wasNull() ? (nullFlags | 1) : (nullFlags & (-2)));
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    nullFlags = (byte) (_rs.wasNull() ? (nullFlags | 2) : (nullFlags & (-3)));
    // getDate is called again to build the copy. Both calls read the same column, so the wasNull
    // check below gives the same answer whichever call ran last.
    if (_rs.getDate("FEC_HOR_ACT") != null)
      fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    else
      fecHorAct = null;
    nullFlags = (byte) (_rs.wasNull() ? (nullFlags | 4) : (nullFlags & (-5)));
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    nullFlags = (byte) (_rs.wasNull() ? (nullFlags | 8) : (nullFlags & (-9)));
    codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
    nullFlags = (byte) (_rs.wasNull() ? (nullFlags | 16) : (nullFlags & (-17)));
    codCampo = _rs.getString("COD_CAMPO");
    nullFlags = (byte) (_rs.wasNull() ? (nullFlags | 32) : (nullFlags & (-33)));
    desCampo = _rs.getString("DES_CAMPO");
    nullFlags = (byte) (_rs.wasNull() ? (nullFlags | 64) : (nullFlags & (-65)));
    // getBoolean maps a stored 1 or 0 to true or false and yields false for NULL, which wasNull
    // then flags.
    indObligatorio = _rs.getBoolean("IND_OBLIGATORIO");
    nullFlags = (byte) (_rs.wasNull() ? (nullFlags | 128) : (nullFlags & (-129)));
    // A freshly loaded object has no pending changes, so an update right after loading sends
    // nothing.
    resetModifiedFlags();

  } // loadResultSet

  /**
   * _where and _sort are appended verbatim after WHERE and ORDER BY, and a null or blank string
   * drops that clause. Every matching row is loaded into memory, and no match gives an empty
   * Vector. Example: _where "COD_CAMPO='X'" and _sort "DES_CAMPO" run SELECT * FROM
   * CENOPE_ININ_CONFIG_CAMPOS WHERE COD_CAMPO='X' ORDER BY DES_CAMPO.
   */
  public static Vector search(Connection _connection, String _where, String _sort)
          throws SQLException {

    String query = "SELECT * FROM CENOPE_ININ_CONFIG_CAMPOS ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }

    if (_sort != null && _sort.trim().length() > 0) {
      query = query + " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();

    ResultSet resultSet = myStatement.executeQuery(query);
    Vector list = new Vector();
    while (resultSet.next()) {
      CenopeIninConfigCampos myCenopeIninConfigCampos = new CenopeIninConfigCampos();
      myCenopeIninConfigCampos.loadResultSet(resultSet);
      list.addElement(myCenopeIninConfigCampos);
    }
    resultSet.close();
    myStatement.close();
    return list;

  } // search

  /**
   * Streams rows by reading one row ahead. The constructor fetches the first row, and more records
   * whether a current row is waiting.
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean more;

    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      more = rs.next();
    }

    public boolean hasNext() throws java.sql.SQLException {
      return more;
    }

    /**
     * Loads the current row and then advances, so more answers for the following call. Throws
     * NoSuchElementException once the rows run out.
     */
    public Object next() throws java.sql.SQLException {
      if (hasNext()) {
        CenopeIninConfigCampos myCenopeIninConfigCampos = new CenopeIninConfigCampos();
        myCenopeIninConfigCampos.loadResultSet(rs);
        more = rs.next();
        return myCenopeIninConfigCampos;
      }
      throw new NoSuchElementException();
    }

    /**
     * Closes the result set and the Statement that produced it. searchIterator leaves both open,
     * so callers must call close.
     */
    public void close() throws java.sql.SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

  /**
   * Builds the query the same way as search, but hands the open ResultSet to SQLIterator instead
   * of loading every row. The caller owns the returned iterator and its statement.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
          throws SQLException {

    String query = "SELECT * FROM CENOPE_ININ_CONFIG_CAMPOS ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }

    if (_sort != null && _sort.trim().length() > 0) {
      query = query + " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();

    ResultSet resultSet = myStatement.executeQuery(query);
    ISQLIterator iterator = new SQLIterator(resultSet);
    return iterator;

  } // iterator

  /**
   * COUNT(*) always yields exactly one row, so the result of next() is not checked. _where follows
   * the same rules as in search.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {

    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_CONFIG_CAMPOS ";

    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();

    ResultSet resultSet = myStatement.executeQuery(query);
    resultSet.next();
    long recordCount = resultSet.getLong("RECORD_COUNT");
    resultSet.close();
    myStatement.close();
    return recordCount;

  } // countByCriteria

  /**
   * _columnName goes into the SQL as is. SUM over no rows is SQL NULL, which getDouble returns as
   * 0, so an empty match and a real zero both give 0.0.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
          throws SQLException {

    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_CONFIG_CAMPOS ";

    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();

    ResultSet resultSet = myStatement.executeQuery(query);
    resultSet.next();
    double sumatory = resultSet.getDouble("SUMATORY");
    resultSet.close();
    myStatement.close();
    return sumatory;

  } // sumByCriteria

  /**
   * Applies the named aggregate to a column. Returns null when no row comes back or the aggregate
   * is NULL. BigDecimal results become Double, Timestamp results become java.sql.Date with the
   * same millisecond value, and other types are returned as the driver gives them.
   */
  private static Object functionByCriteria(Connection _connection, String _where,
          String _columnName, String _function) throws SQLException {

    String query = "SELECT " + _function + "(" + _columnName
            + ") AS CALCULATION FROM CENOPE_ININ_CONFIG_CAMPOS ";

    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();

    ResultSet resultSet = myStatement.executeQuery(query);
    Object result = null;
    if (resultSet.next()) {
      result = resultSet.getObject("CALCULATION");
      if (result instanceof BigDecimal) {
        result = new Double(((BigDecimal) result).doubleValue());
      } else if (result instanceof java.sql.Timestamp) {
        result = new Date(((java.sql.Timestamp) result).getTime());
      }
    }

    resultSet.close();
    myStatement.close();
    return result;

  } // functionByCriteria

  /**
   * Returns whatever functionByCriteria yields for MAX, including null when nothing matches.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
          throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where, String _columnName)
          throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Takes the next value of sequence CENOPE_SEQ_ININ_CONFIG_CAMPOS from the default generator,
   * passing the class name. The value is stored through the setter, so the id is flagged modified
   * and non-null and goes into the next insert.
   */
  public void newId(Connection _connection) throws java.sql.SQLException {
    setIdIninConfigCampos(SequenceGeneratorManager.getInstance().getDefaultGenerator()
            .getSequence(
                    "CENOPE_SEQ_ININ_CONFIG_CAMPOS",
                    this.getClass().getName(), _connection));
  }

  /**
   * Borrows a connection from the Pool instance for the sequence call and returns it in finally,
   * even when the call throws.
   */
  public void newId() throws java.sql.SQLException {
    Pool pool = Pool.getInstance();
    Connection conn = null;

    try {
      conn = pool.getConnection();
      newId(conn);
    } finally {
      if (conn != null)
        pool.freeConnection(conn);
    }
  }
}

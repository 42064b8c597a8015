/*
 * Maps one row of table CENOPE_OPER_ESP_COMENTARIOS to an object that holds, for each column, a
 * value, a null flag and a modified flag. Setters mark a column as modified. insert and update
 * then build SQL from the modified columns only, binding parameters in one fixed column order, and
 * clear the flags once the statement succeeds. OPTIMIST_LOCK works as a row version: insert writes
 * 1, and update and delete match the row on both id and current lock, throwing
 * GcgcCorruptedRegisterException when nothing matches. Static methods read one row by id, search,
 * count, sum and take MAX or MIN over caller-supplied WHERE text, loading each row through
 * loadResultSet; newId takes a key from a named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Each column is kept as three fields: the value, a Null flag that starts true, and a Modified
 * flag that starts false. A setter or setNull call sets Modified to true. loadResultSet, insert,
 * insertAll and a successful update set it back to false.
 */
public class CenopeOperEspComentarios {
  /**
   * Lists all ten columns in the order insertAll binds them, with OPTIMIST_LOCK as the tenth
   * parameter.
   */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_OPER_ESP_COMENTARIOS(ID_OPER_ESP_COMENT,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_OPER_ESP,FECHA_TS,USUARIO,COMENTARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
  /**
   * Matching on the lock as well as the id means no row is deleted if its lock no longer equals
   * the value this object holds.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_OPER_ESP_COMENTARIOS WHERE ID_OPER_ESP_COMENT=? AND OPTIMIST_LOCK=?";
  /**
   * Used only by read, which keeps just the first row the query returns.
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_OPER_ESP_COMENTARIOS WHERE ID_OPER_ESP_COMENT=?";
//---------------------------------- Atributos base de datos ---------------------------
  private long idOperEspComent;
  /**
   * Because the Null flags start true, a new object reports every column as null until a setter or
   * loadResultSet runs. Because the Modified flags start false, insert on an untouched object
   * lists only OPTIMIST_LOCK.
   */
  private boolean idOperEspComentNull = true;
  private boolean idOperEspComentModified = false;
  private String updateProgram;
  private boolean updateProgramNull = true;
  private boolean updateProgramModified = false;
  private String updateUser;
  private boolean updateUserNull = true;
  private boolean updateUserModified = false;
  private Timestamp createDateTs;
  private boolean createDateTsNull = true;
  private boolean createDateTsModified = false;
  private Timestamp updateDateTs;
  private boolean updateDateTsNull = true;
  private boolean updateDateTsModified = false;
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private long idOperEsp;
  private boolean idOperEspNull = true;
  private boolean idOperEspModified = false;
  private Timestamp fechaTs;
  private boolean fechaTsNull = true;
  private boolean fechaTsModified = false;
  private String usuario;
  private boolean usuarioNull = true;
  private boolean usuarioModified = false;
  private String comentario;
  private boolean comentarioNull = true;
  private boolean comentarioModified = false;
  //-------------------------------------- Metodos comunes ---------------------------
  public long getIdOperEspComent() {
    return idOperEspComent;
  }
  /**
   * Setters for long columns always clear the Null flag, because a primitive value can never be
   * null.
   */
  public void setIdOperEspComent(long _idOperEspComent) {
    this.idOperEspComent = _idOperEspComent;
    this.idOperEspComentModified = true;
    this.idOperEspComentNull = false;
  }
  /**
   * Stores 0 because a long field cannot hold null. Callers must check isNullIdOperEspComent to
   * tell a stored 0 from a null.
   */
  public void setNullIdOperEspComent() {
    this.idOperEspComent = 0;
    this.idOperEspComentModified = true;
    this.idOperEspComentNull = true;
  }
  /**
   * Runs SUM over this column for the rows matched by _where. The _where text is placed directly
   * into the SQL as written.
   */
  public static double sumIdOperEspComent(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "ID_OPER_ESP_COMENT");
  }
  public boolean isNullIdOperEspComent() {
    return idOperEspComentNull;
  }
  /**
   * Returns "" both for a real null and for the literal text "null". This getter therefore cannot
   * tell them apart, while isNullUpdateProgram reports only a real null.
   */
  public String getUpdateProgram() {
    if(this.updateProgram == null) {
      return "";
    } else {
      if(this.updateProgram.equals("null")) {
        return "";
      }
    }
    return this.updateProgram;
  }
  public void setUpdateProgram(String _updateProgram) {
    this.updateProgram = _updateProgram;
    this.updateProgramModified = true;
    // The Null flag follows the argument, so setUpdateProgram(null) has the same effect as
    // setNullUpdateProgram. setUpdateProgram("null") leaves the flag false, yet the getter still
    // returns "".
    this.updateProgramNull = (this.updateProgram == null);
  }
  public void setNullUpdateProgram() {
    this.updateProgram = null;
    this.updateProgramModified = true;
    this.updateProgramNull = true;
  }
  public boolean isNullUpdateProgram() {
    return updateProgramNull;
  }
  /**
   * Same rule as getUpdateProgram: both null and the text "null" come back as "".
   */
  public String getUpdateUser() {
    if(this.updateUser == null) {
      return "";
    } else {
      if(this.updateUser.equals("null")) {
        return "";
      }
    }
    return this.updateUser;
  }
  public void setUpdateUser(String _updateUser) {
    this.updateUser = _updateUser;
    this.updateUserModified = true;
    this.updateUserNull = (this.updateUser == null);
  }
  public void setNullUpdateUser() {
    this.updateUser = null;
    this.updateUserModified = true;
    this.updateUserNull = true;
  }
  public boolean isNullUpdateUser() {
    return updateUserNull;
  }
  public Timestamp getCreateDateTs() {
    return createDateTs;
  }
  public void setCreateDateTs(Timestamp _createDateTs) {
    this.createDateTs = _createDateTs;
    this.createDateTsModified = true;
    this.createDateTsNull = (this.createDateTs == null);
  }
  public void setNullCreateDateTs() {
    this.createDateTs = null;
    this.createDateTsModified = true;
    this.createDateTsNull = true;
  }
  public boolean isNullCreateDateTs() {
    return createDateTsNull;
  }
  public Timestamp getUpdateDateTs() {
    return updateDateTs;
  }
  public void setUpdateDateTs(Timestamp _updateDateTs) {
    this.updateDateTs = _updateDateTs;
    this.updateDateTsModified = true;
    this.updateDateTsNull = (this.updateDateTs == null);
  }
  public void setNullUpdateDateTs() {
    this.updateDateTs = null;
    this.updateDateTsModified = true;
    this.updateDateTsNull = true;
  }
  public boolean isNullUpdateDateTs() {
    return updateDateTsNull;
  }
  /**
   * Returns 0 when the lock is null. update treats that as a lock below 99 and sends 1 as the next
   * value.
   */
  public long getOptimistLock() {
    return optimistLock;
  }
  /**
   * The value set here is the one update and delete put in their WHERE clause. Changing it by hand
   * changes which row version they will match.
   */
  public void setOptimistLock(long _optimistLock) {
    this.optimistLock = _optimistLock;
    this.optimistLockModified = true;
    this.optimistLockNull = false;
  }
  public void setNullOptimistLock() {
    this.optimistLock = 0;
    this.optimistLockModified = true;
    this.optimistLockNull = true;
  }
  /**
   * Sums the version counter column over the rows matched by _where.
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }
  public long getIdOperEsp() {
    return idOperEsp;
  }
  public void setIdOperEsp(long _idOperEsp) {
    this.idOperEsp = _idOperEsp;
    this.idOperEspModified = true;
    this.idOperEspNull = false;
  }
  public void setNullIdOperEsp() {
    this.idOperEsp = 0;
    this.idOperEspModified = true;
    this.idOperEspNull = true;
  }
  /**
   * Sums the ID_OPER_ESP column over the rows matched by _where.
   */
  public static double sumIdOperEsp(Connection _connection, String _where) throws SQLException{
    return sumByCriteria(_connection, _where, "ID_OPER_ESP");
  }
  public boolean isNullIdOperEsp() {
    return idOperEspNull;
  }
  public Timestamp getFechaTs() {
    return fechaTs;
  }
  public void setFechaTs(Timestamp _fechaTs) {
    this.fechaTs = _fechaTs;
    this.fechaTsModified = true;
    this.fechaTsNull = (this.fechaTs == null);
  }
  public void setNullFechaTs() {
    this.fechaTs = null;
    this.fechaTsModified = true;
    this.fechaTsNull = true;
  }
  public boolean isNullFechaTs() {
    return fechaTsNull;
  }
  /**
   * Both null and the text "null" come back as "", just as in the other String getters.
   */
  public String getUsuario() {
    if(this.usuario == null) {
      return "";
    } else {
      if(this.usuario.equals("null")) {
        return "";
      }
    }
    return this.usuario;
  }
  public void setUsuario(String _usuario) {
    this.usuario = _usuario;
    this.usuarioModified = true;
    this.usuarioNull = (this.usuario == null);
  }
  public void setNullUsuario() {
    this.usuario = null;
    this.usuarioModified = true;
    this.usuarioNull = true;
  }
  public boolean isNullUsuario() {
    return usuarioNull;
  }
  /**
   * Both null and the text "null" come back as "". Use isNullComentario to detect a real null.
   */
  public String getComentario() {
    if(this.comentario == null) {
      return "";
    } else {
      if(this.comentario.equals("null")) {
        return "";
      }
    }
    return this.comentario;
  }
  public void setComentario(String _comentario) {
    this.comentario = _comentario;
    this.comentarioModified = true;
    this.comentarioNull = (this.comentario == null);
  }
  public void setNullComentario() {
    this.comentario = null;
    this.comentarioModified = true;
    this.comentarioNull = true;
  }
  public boolean isNullComentario() {
    return comentarioNull;
  }
  /**
   * Builds the copy by calling setters, so every column in the copy is marked modified whatever
   * the source flags were. A following insert on the copy therefore lists all ten columns.
   * Timestamp fields share the same object as the source.
   */
  public CenopeOperEspComentarios copy() {
    CenopeOperEspComentarios newObj = new CenopeOperEspComentarios();
    // Null columns go through setNull, so the copy keeps their Null flags. Non-null values are
    // read through the getters, so a String holding "null" arrives in the copy as "" with its Null
    // flag false.
    if(this.idOperEspComentNull) {
      newObj.setNullIdOperEspComent();
    } else {
      newObj.setIdOperEspComent(this.getIdOperEspComent());
    }
    if(this.updateProgramNull) {
      newObj.setNullUpdateProgram();
    } else {
      newObj.setUpdateProgram(this.getUpdateProgram());
    }
    if(this.updateUserNull) {
      newObj.setNullUpdateUser();
    } else {
      newObj.setUpdateUser(this.getUpdateUser());
    }
    if(this.createDateTsNull) {
      newObj.setNullCreateDateTs();
    } else {
      newObj.setCreateDateTs(this.getCreateDateTs());
    }
    if(this.updateDateTsNull) {
      newObj.setNullUpdateDateTs();
    } else {
      newObj.setUpdateDateTs(this.getUpdateDateTs());
    }
    if(this.optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(this.getOptimistLock());
    }
    if(this.idOperEspNull) {
      newObj.setNullIdOperEsp();
    } else {
      newObj.setIdOperEsp(this.getIdOperEsp());
    }
    if(this.fechaTsNull) {
      newObj.setNullFechaTs();
    } else {
      newObj.setFechaTs(this.getFechaTs());
    }
    if(this.usuarioNull) {
      newObj.setNullUsuario();
    } else {
      newObj.setUsuario(this.getUsuario());
    }
    if(this.comentarioNull) {
      newObj.setNullComentario();
    } else {
      newObj.setComentario(this.getComentario());
    }
    return newObj;
  }
  /**
   * Called after loadResultSet, insert, insertAll and a successful update. The next update then
   * sends only the changes made after that point.
   */
  protected void resetModifiedFlags() {
    this.idOperEspComentModified = false;
    this.updateProgramModified = false;
    this.updateUserModified = false;
    this.createDateTsModified = false;
    this.updateDateTsModified = false;
    this.optimistLockModified = false;
    this.idOperEspModified = false;
    this.fechaTsModified = false;
    this.usuarioModified = false;
    this.comentarioModified = false;
  }
  /**
   * Called after delete, so every column is marked modified and a later insert on the same object
   * would list all of them.
   */
  protected void setModifiedFlags() {
    this.idOperEspComentModified = true;
    this.updateProgramModified = true;
    this.updateUserModified = true;
    this.createDateTsModified = true;
    this.updateDateTsModified = true;
    this.optimistLockModified = true;
    this.idOperEspModified = true;
    this.fechaTsModified = true;
    this.usuarioModified = true;
    this.comentarioModified = true;
  }
  /**
   * Inserts only the modified columns plus OPTIMIST_LOCK, which is always written as 1. Column
   * names are wrapped in double quotes ((char)34) and each placeholder is a question mark
   * ((char)63). Returns true on success; failures surface only as SQLException.
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns = new StringBuffer(150);
    StringBuffer strValues = new StringBuffer(30);
    // Starts as a space and becomes a comma after the first column, so no leading comma is
    // emitted. With only COMENTARIO modified, the columns become "COMENTARIO","OPTIMIST_LOCK" and
    // the values become ?,?.
    char cFirstTime = ' ';
    if(this.idOperEspComentModified) {
      strColumns.append(cFirstTime).append((char)34).append(
        "ID_OPER_ESP_COMENT").append((char)34);
      strValues.append(cFirstTime).append((char)63);
      cFirstTime = ',';
    }
    if(this.updateProgramModified) {
      strColumns.append(cFirstTime).append((char)34).append(
        "UPDATE_PROGRAM").append((char)34);
      strValues.append(cFirstTime).append((char)63);
      cFirstTime = ',';
    }
    if(this.updateUserModified) {
      strColumns.append(cFirstTime).append((char)34).append(
        "UPDATE_USER").append((char)34);
      strValues.append(cFirstTime).append((char)63);
      cFirstTime = ',';
    }
    if(this.createDateTsModified) {
      strColumns.append(cFirstTime).append((char)34).append(
        "CREATE_DATE_TS").append((char)34);
      strValues.append(cFirstTime).append((char)63);
      cFirstTime = ',';
    }
    if(this.updateDateTsModified) {
      strColumns.append(cFirstTime).append((char)34).append(
        "UPDATE_DATE_TS").append((char)34);
      strValues.append(cFirstTime).append((char)63);
      cFirstTime = ',';
    }
    if(this.idOperEspModified) {
      strColumns.append(cFirstTime).append((char)34).append(
        "ID_OPER_ESP").append((char)34);
      strValues.append(cFirstTime).append((char)63);
      cFirstTime = ',';
    }
    if(this.fechaTsModified) {
      strColumns.append(cFirstTime).append((char)34).append(
        "FECHA_TS").append((char)34);
      strValues.append(cFirstTime).append((char)63);
      cFirstTime = ',';
    }
    if(this.usuarioModified) {
      strColumns.append(cFirstTime).append((char)34).append(
        "USUARIO").append((char)34);
      strValues.append(cFirstTime).append((char)63);
      cFirstTime = ',';
    }
    if(this.comentarioModified) {
      strColumns.append(cFirstTime).append((char)34).append(
        "COMENTARIO").append((char)34);
      strValues.append(cFirstTime).append((char)63);
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is appended whatever the flags say and always comes last. The column list is
    // therefore never empty, and the lock is always the final parameter.
    strColumns.append(cFirstTime).append((char)34).append("OPTIMIST_LOCK").append((char)34);
    strValues.append(cFirstTime).append((char)63);
    cFirstTime = ',';
    // 51 covers the fixed INSERT text around the lists. It is only an initial capacity, because
    // StringBuffer grows as needed.
    StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_OPER_ESP_COMENTARIOS(").append(strColumns).append(
      ") VALUES (").append(strValues).append(")");
    PreparedStatement ps = null;
    int DbIndex=1;
    try {
      // The bindings below must test the same Modified flags, in the same order, as the column
      // list built above. DbIndex counts up from 1, so the Nth placeholder receives the Nth listed
      // column.
      ps = _connection.prepareStatement(strSentence.toString());
      if(this.idOperEspComentModified) {
        if(this.idOperEspComentNull) {
          ps.setNull(DbIndex, Types.NUMERIC);
        } else {      
          ps.setLong(DbIndex, this.idOperEspComent);
        }
        DbIndex++;
      }
      if(this.updateProgramModified) {
        if(this.updateProgramNull) {
          ps.setNull(DbIndex, Types.VARCHAR);
        } else {
          ps.setString(DbIndex, this.updateProgram);
        }
        DbIndex++;
      }
      if(this.updateUserModified) {
        if(this.updateUserNull) {
          ps.setNull(DbIndex, Types.VARCHAR);
        } else {
          ps.setString(DbIndex, this.updateUser);
        }
        DbIndex++;
      }
      if(this.createDateTsModified) {
        if(this.createDateTsNull) {
          ps.setNull(DbIndex, Types.TIMESTAMP);
        } else {
          ps.setTimestamp(DbIndex, this.createDateTs);
        }
        DbIndex++;
      }
      if(this.updateDateTsModified) {
        if(this.updateDateTsNull) {
          ps.setNull(DbIndex, Types.TIMESTAMP);
        } else {
          ps.setTimestamp(DbIndex, this.updateDateTs);
        }
        DbIndex++;
      }
      if(this.idOperEspModified) {
        if(this.idOperEspNull) {
          ps.setNull(DbIndex, Types.NUMERIC);
        } else {      
          ps.setLong(DbIndex, this.idOperEsp);
        }
        DbIndex++;
      }
      if(this.fechaTsModified) {
        if(this.fechaTsNull) {
          ps.setNull(DbIndex, Types.TIMESTAMP);
        } else {
          ps.setTimestamp(DbIndex, this.fechaTs);
        }
        DbIndex++;
      }
      if(this.usuarioModified) {
        if(this.usuarioNull) {
          ps.setNull(DbIndex, Types.VARCHAR);
        } else {
          ps.setString(DbIndex, this.usuario);
        }
        DbIndex++;
      }
      if(this.comentarioModified) {
        if(this.comentarioNull) {
          ps.setNull(DbIndex, Types.VARCHAR);
        } else {
          ps.setString(DbIndex, this.comentario);
        }
        DbIndex++;
      }
      // The lock is bound as 1 in the last position. The field is set to 1 before executeUpdate
      // runs, so the object already holds 1 even if the execution throws.
      ps.setLong(DbIndex, 1L);
      setOptimistLock(1L);
      ps.executeUpdate();
    } finally {
      if(ps != null) {
        ps.close();
      }
    }
    // The flags are cleared only after executeUpdate returns. If it throws, this line is skipped
    // and the columns stay marked for a retry.
    resetModifiedFlags();
    return true;
  }
  /**
   * Writes all ten columns whatever the Modified flags say, binding NULL for each column whose
   * Null flag is set. An id that was never set is therefore sent as NULL.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int DbIndex=1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if(this.idOperEspComentNull) {
        ps.setNull(DbIndex, Types.NUMERIC);
      } else {      
        ps.setLong(DbIndex, this.idOperEspComent);
      }
      DbIndex++;
      if(this.updateProgramNull) {
        ps.setNull(DbIndex, Types.VARCHAR);
      } else {
        ps.setString(DbIndex, this.updateProgram);
      }
      DbIndex++;
      if(this.updateUserNull) {
        ps.setNull(DbIndex, Types.VARCHAR);
      } else {
        ps.setString(DbIndex, this.updateUser);
      }
      DbIndex++;
      if(this.createDateTsNull) {
        ps.setNull(DbIndex, Types.TIMESTAMP);
      } else {
        // A new Timestamp is built from getTime(), so only millisecond precision reaches the
        // database. insert and update instead pass the stored Timestamp unchanged.
        ps.setTimestamp(DbIndex, new java.sql.Timestamp(this.createDateTs.getTime()));
      }
      DbIndex++;
      if(this.updateDateTsNull) {
        ps.setNull(DbIndex, Types.TIMESTAMP);
      } else {
        ps.setTimestamp(DbIndex, new java.sql.Timestamp(this.updateDateTs.getTime()));
      }
      DbIndex++;
      if(this.idOperEspNull) {
        ps.setNull(DbIndex, Types.NUMERIC);
      } else {      
        ps.setLong(DbIndex, this.idOperEsp);
      }
      DbIndex++;
      if(this.fechaTsNull) {
        ps.setNull(DbIndex, Types.TIMESTAMP);
      } else {
        ps.setTimestamp(DbIndex, new java.sql.Timestamp(this.fechaTs.getTime()));
      }
      DbIndex++;
      if(this.usuarioNull) {
        ps.setNull(DbIndex, Types.VARCHAR);
      } else {
        ps.setString(DbIndex, this.usuario);
      }
      DbIndex++;
      if(this.comentarioNull) {
        ps.setNull(DbIndex, Types.VARCHAR);
      } else {
        ps.setString(DbIndex, this.comentario);
      }
      DbIndex++;
      ps.setLong(DbIndex, 1L);
      setOptimistLock(1L);
      ps.executeUpdate();
    } finally {
      if(ps != null) {
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }
  /**
   * SET lists the modified columns plus OPTIMIST_LOCK, and WHERE matches the id and the current
   * lock. If no column is modified, no SQL runs and the method still returns true, with the lock
   * and flags left unchanged.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(170);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // The next lock value is only computed and used when a statement is actually built.
    long lNextOptimistLock = 1L;
    if(this.idOperEspComentModified) {
      strSet.append(cFirstTime).append("ID_OPER_ESP_COMENT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(this.updateProgramModified) {
      strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(this.updateUserModified) {
      strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(this.createDateTsModified) {
      strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(this.updateDateTsModified) {
      strSet.append(cFirstTime).append("UPDATE_DATE_TS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(this.idOperEspModified) {
      strSet.append(cFirstTime).append("ID_OPER_ESP").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(this.fechaTsModified) {
      strSet.append(cFirstTime).append("FECHA_TS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(this.usuarioModified) {
      strSet.append(cFirstTime).append("USUARIO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(this.comentarioModified) {
      strSet.append(cFirstTime).append("COMENTARIO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // OPTIMIST_LOCK is always added to SET but does not set hasColumnToUpdate. An object whose
    // only change came from setOptimistLock therefore produces no statement.
    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
    if(hasColumnToUpdate) {
      // 86 covers the fixed UPDATE and WHERE text. It is only an initial buffer size.
      StringBuffer strSentence = new StringBuffer(86 + strSet.length());
      strSentence.append("UPDATE CENOPE_OPER_ESP_COMENTARIOS SET ").append(strSet).append(
        " WHERE ID_OPER_ESP_COMENT=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
          int DbIndex=1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if(this.idOperEspComentModified) {
          if(this.idOperEspComentNull) {
            psUpdate.setNull(DbIndex, Types.NUMERIC);
          } else {      
            psUpdate.setLong(DbIndex, this.idOperEspComent);
          }
          DbIndex++;
        }
        if(this.updateProgramModified) {
          if(this.updateProgramNull) {
            psUpdate.setNull(DbIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(DbIndex, this.updateProgram);
          }
          DbIndex++;
        }
        if(this.updateUserModified) {
          if(this.updateUserNull) {
            psUpdate.setNull(DbIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(DbIndex, this.updateUser);
          }
          DbIndex++;
        }
        if(this.createDateTsModified) {
          if(this.createDateTsNull) {
            psUpdate.setNull(DbIndex, Types.TIMESTAMP);
          } else {
            psUpdate.setTimestamp(DbIndex, this.createDateTs);
          }
          DbIndex++;
        }
        if(this.updateDateTsModified) {
          if(this.updateDateTsNull) {
            psUpdate.setNull(DbIndex, Types.TIMESTAMP);
          } else {
            psUpdate.setTimestamp(DbIndex, this.updateDateTs);
          }
          DbIndex++;
        }
        if(this.idOperEspModified) {
          if(this.idOperEspNull) {
            psUpdate.setNull(DbIndex, Types.NUMERIC);
          } else {      
            psUpdate.setLong(DbIndex, this.idOperEsp);
          }
          DbIndex++;
        }
        if(this.fechaTsModified) {
          if(this.fechaTsNull) {
            psUpdate.setNull(DbIndex, Types.TIMESTAMP);
          } else {
            psUpdate.setTimestamp(DbIndex, this.fechaTs);
          }
          DbIndex++;
        }
        if(this.usuarioModified) {
          if(this.usuarioNull) {
            psUpdate.setNull(DbIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(DbIndex, this.usuario);
          }
          DbIndex++;
        }
        if(this.comentarioModified) {
          if(this.comentarioNull) {
            psUpdate.setNull(DbIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(DbIndex, this.comentario);
          }
          DbIndex++;
        }
        // the lock counter wraps back to 1 after 99
        if(this.optimistLock < 99L) {
          lNextOptimistLock = this.optimistLock + 1;
        } else {
          lNextOptimistLock = 1L;
        }
        // The new lock goes into the last SET parameter. A row loaded with lock 5 is written with
        // 6, and one at 99 is written with 1.
        psUpdate.setLong(DbIndex, lNextOptimistLock);
        DbIndex++;
        // The WHERE parameters follow all SET parameters: first the id, then the lock held in
        // memory. In the lock-5 example, the row must still hold 5 in the database to match.
        psUpdate.setLong(DbIndex, this.idOperEspComent);
        DbIndex++;
        psUpdate.setLong(DbIndex, this.optimistLock);
        // Zero rows means that no row has this id or that its lock differs from the one held here.
        // The exception leaves the in-memory lock and flags as they were, so the caller can read
        // the row again.
        if(psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_OPER_ESP_COMENTARIOS");
        }
      } finally {
        if(psUpdate != null) {
          psUpdate.close();
        }
      }
      // The in-memory lock is advanced only after success, so the next update or delete matches
      // the value just written.
      this.setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }
  /**
   * Deletes by id and current lock, throwing GcgcCorruptedRegisterException when no row matches.
   * After success, every column is marked modified. The field values are kept, so a later insert
   * would write the same data back.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int DbIndex=1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(DbIndex, this.idOperEspComent);
      DbIndex++;
      ps.setLong(DbIndex, this.optimistLock);
      if(ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_OPER_ESP_COMENTARIOS");
      }
    } finally {
      if(ps != null) {
        ps.close();
      }
    }
    setModifiedFlags();
    return true;
  }
  /**
   * Returns null when no row has the given id; otherwise it returns an object loaded from the
   * first row with clean flags. Closing the statement also closes its result set under JDBC.
   */
  public static CenopeOperEspComentarios read(Connection _connection, long _idOperEspComent) throws SQLException {
    CenopeOperEspComentarios refCenopeOperEspComentarios = new CenopeOperEspComentarios();
    PreparedStatement ps = null;
    int DbIndex=1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(DbIndex, _idOperEspComent);
    DbIndex++;
    ResultSet rs = ps.executeQuery();
    if(rs.next()) {
      refCenopeOperEspComentarios.loadResultSet(rs);
    } else {
      refCenopeOperEspComentarios = null;
    }
    ps.close();
    return refCenopeOperEspComentarios;
  }
  /**
   * Reads each column by name and calls wasNull straight after, so the Null flags reflect SQL
   * NULL. Long columns that are NULL are read as 0. It ends by clearing the Modified flags, so a
   * freshly loaded object has nothing pending for update.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    this.idOperEspComent = _rs.getLong("ID_OPER_ESP_COMENT");
    this.idOperEspComentNull = _rs.wasNull();
    this.updateProgram = _rs.getString("UPDATE_PROGRAM");
    this.updateProgramNull = _rs.wasNull();
    this.updateUser = _rs.getString("UPDATE_USER");
    this.updateUserNull = _rs.wasNull();
    // The timestamp is fetched twice when present. The wasNull call below reflects the last fetch
    // of this same column, so the Null flag is correct in both branches.
    if(_rs.getTimestamp("CREATE_DATE_TS") != null) {
      this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
    } else {
      this.createDateTs = null;
    }
    this.createDateTsNull = _rs.wasNull();
    if(_rs.getTimestamp("UPDATE_DATE_TS") != null) {
      this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
    } else {
      this.updateDateTs = null;
    }
    this.updateDateTsNull = _rs.wasNull();
    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    this.optimistLockNull = _rs.wasNull();
    this.idOperEsp = _rs.getLong("ID_OPER_ESP");
    this.idOperEspNull = _rs.wasNull();
    if(_rs.getTimestamp("FECHA_TS") != null) {
      this.fechaTs = _rs.getTimestamp("FECHA_TS");
    } else {
      this.fechaTs = null;
    }
    this.fechaTsNull = _rs.wasNull();
    this.usuario = _rs.getString("USUARIO");
    this.usuarioNull = _rs.wasNull();
    this.comentario = _rs.getString("COMENTARIO");
    this.comentarioNull = _rs.wasNull();
    resetModifiedFlags();
  }
  /**
   * _where and _sort are appended as raw SQL, so they must be written in terms of the table's
   * column names. Either one is left out when it is null, empty or only whitespace. Returns a
   * Vector of loaded objects, which is empty when no row matches.
   */
  public static java.util.Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_OPER_ESP_COMENTARIOS ";
    if(_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }
    if(_sort != null && _sort.trim().length() > 0) {
      query = query + " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    java.util.Vector myCenopeOperEspComentarioses = new java.util.Vector();
    while(ls_rs.next()) {
      CenopeOperEspComentarios myCenopeOperEspComentarios = new CenopeOperEspComentarios();
      myCenopeOperEspComentarios.loadResultSet(ls_rs);
      myCenopeOperEspComentarioses.addElement(myCenopeOperEspComentarios);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeOperEspComentarioses;
  }
  /**
   * Runs the same query as search but leaves the statement and result set open. Rows are turned
   * into objects one at a time as next is called, and the caller must call close on the iterator
   * to release both.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_OPER_ESP_COMENTARIOS ";
    if(_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }
    if(_sort != null && _sort.trim().length() > 0) {
      query = query + " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeOperEspComentarioses = new SQLIterator(ls_rs);
    return itCenopeOperEspComentarioses;
  }
  /**
   * COUNT(*) always returns exactly one row, so next is called without checking its result.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_OPER_ESP_COMENTARIOS ";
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
   * Over zero matching rows SUM yields SQL NULL, which getDouble returns as 0.0. "No rows" and
   * "rows summing to 0" therefore give the same result.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_OPER_ESP_COMENTARIOS ";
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
   * _function and _columnName are placed directly into the SQL. A BigDecimal result is returned as
   * a Double, and a Timestamp is returned as a java.sql.Date built from the same milliseconds. The
   * method returns null when the aggregate is NULL, for example MAX over no rows.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_OPER_ESP_COMENTARIOS ";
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
        obj_result = new java.sql.Date(((Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }
  /**
   * Returns the column's maximum over the rows matched by _where, converted as in
   * functionByCriteria.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }
  /**
   * Returns the column's minimum over the rows matched by _where, converted as in
   * functionByCriteria.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }
  /**
   * Stores the next value of sequence CENOPE_SEQ_OPER_ESP_COMENT through the setter, which marks
   * the id as modified so that insert includes it.
   */
  public void newId(Connection _connection) throws SQLException {
    setIdOperEspComent(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_OPER_ESP_COMENT", getClass().getName(), _connection));
  }
  /**
   * Borrows a connection from the pool just to fetch the id. The connection is returned in finally
   * even when the sequence call throws.
   */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if(conn != null) refPool.freeConnection(conn);
    }    
  }
  /**
   * Reads one row ahead. The constructor moves to the first row, and ne records whether a current
   * row is waiting to be loaded.
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;
    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      ne = rs.next();
    }
    @Override
    public boolean hasNext() throws SQLException {
      return ne;
    }
    /**
     * Loads the current row, then advances the cursor so that hasNext reports on the following
     * row. Throws NoSuchElementException once the rows run out. The result is an Object, so
     * callers must cast it.
     */
    public Object next() throws SQLException {
      if(hasNext()) {
        CenopeOperEspComentarios myCenopeOperEspComentarios = new CenopeOperEspComentarios();
        myCenopeOperEspComentarios.loadResultSet(rs);
        ne = rs.next();
        return myCenopeOperEspComentarios;
      } else {
        throw new java.util.NoSuchElementException();
      }
    }
    @Override
    public void close() throws SQLException {
      // The statement is fetched while the result set is still open, so it can be closed after the
      // result set.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  } //  protected static class SQLIterator implements ISQLIterator
} //  public class CenopeOperEspComentarios

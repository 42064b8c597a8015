/*
 * Maps one row of table CENOPE_PDR_ESTADOS to an object that holds, for each column, a value, a
 * null flag and a modified flag. Setters mark a column as modified. insert and update write only
 * the modified columns; loading, inserting and updating clear the flags, while delete sets them
 * all. OPTIMIST_LOCK works as a version counter: inserts write 1, and update and delete match the
 * row on both the id and the held counter, throwing GcgcCorruptedRegisterException when no row
 * matches. Static finders return one row, a Vector, a lazy iterator, a count, a sum, or a MAX/MIN
 * value, and newId fills the key from a named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 * Instances are not tied to a connection: every database method takes one from the caller, except
 * newId(), which borrows one from the pool.
 */
public class CenopePdrEstados {
   /**
    * Lists all seven columns in the same order insertAll binds its parameters, so the two must
    * change together.
    */
   private static final String SQL_INSERT_ALL
      = "INSERT INTO CENOPE_PDR_ESTADOS(ID_PDR_ESTADO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,DES_PDR_ESTADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
   /**
    * The first placeholder takes the id and the second takes the lock value held in memory, so a
    * row changed by another writer since it was read is not deleted.
    */
   private static final String SQL_DELETE
      = "DELETE FROM CENOPE_PDR_ESTADOS WHERE ID_PDR_ESTADO=? AND OPTIMIST_LOCK=?";
   private static final String SQL_READ
      = "SELECT * FROM CENOPE_PDR_ESTADOS WHERE ID_PDR_ESTADO=?";

   /**
    * Each column has three fields: the value, a Null flag that starts true so a fresh object reads
    * as all-null, and a Modified flag that starts false so a fresh object passed to insert writes
    * only OPTIMIST_LOCK.
    */
   private long   idPdrEstado;
   private boolean  idPdrEstadoNull = true;
   private boolean  idPdrEstadoModified = false;
   private String updateProgram;
   private boolean  updateProgramNull = true;
   private boolean  updateProgramModified = false;
   private String updateUser;
   private boolean  updateUserNull = true;
   private boolean  updateUserModified = false;
   private Timestamp createDateTs;
   private boolean  createDateTsNull = true;
   private boolean  createDateTsModified = false;
   private Timestamp updateDateTs;
   private boolean  updateDateTsNull = true;
   private boolean  updateDateTsModified = false;
   private String desPdrEstado;
   private boolean  desPdrEstadoNull = true;
   private boolean  desPdrEstadoModified = false;
   private long optimistLock;
   private boolean  optimistLockNull = true;
   private boolean  optimistLockModified = false;

   public long getIdPdrEstado() {
      return this.idPdrEstado;
   }

   /**
    * Marks the column both modified and non-null, so the value is included by the next insert or
    * update.
    */
   public void setIdPdrEstado(long _idPdrEstado) {
      this.idPdrEstado = _idPdrEstado;
      this.idPdrEstadoModified = true;
      this.idPdrEstadoNull = false;
   }

   /**
    * A primitive cannot hold null, so this stores 0 and relies on the Null flag; insert and update
    * then bind SQL NULL, while the getter still returns 0, so callers must check
    * isNullIdPdrEstado.
    */
   public void setNullIdPdrEstado() {
      this.idPdrEstado = 0;
      this.idPdrEstadoModified = true;
      this.idPdrEstadoNull = true;
   }

   /**
    * The result is a double; over zero matching rows SUM yields SQL NULL, which getDouble in
    * sumByCriteria reports as 0.
    */
   public static double sumIdPdrEstado(Connection _connection, String _where)
   throws SQLException {
      return sumByCriteria(_connection, _where, "ID_PDR_ESTADO");
   }

   public boolean isNullIdPdrEstado() { return this.idPdrEstadoNull; }

   /**
    * Both a Java null and the literal text "null" come back as an empty string, so only
    * isNullUpdateProgram tells a null column from an empty one.
    */
   public String getUpdateProgram() {
      if (this.updateProgram == null) return "";
      else if (this.updateProgram.equals("null")) return "";
      else return this.updateProgram;
   }

   /**
    * The null flag follows the argument, so passing null has the same effect as
    * setNullUpdateProgram.
    */
   public void setUpdateProgram(String _updateProgram) {
      this.updateProgram = _updateProgram;
      this.updateProgramModified = true;
      this.updateProgramNull = (this.updateProgram == null);
   }

   public void setNullUpdateProgram() {
      this.updateProgram = null;
      this.updateProgramModified = true;
      this.updateProgramNull = true;
   }

   public boolean isNullUpdateProgram() { return this.updateProgramNull; }

   public String getUpdateUser() {
      if (this.updateUser == null) return "";
      else if (this.updateUser.equals("null")) return "";
      else return this.updateUser;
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

   public boolean isNullUpdateUser() { return this.updateUserNull; }

   /**
    * Returns the stored Timestamp reference itself, so changes made to the returned object also
    * change this record's value.
    */
   public Timestamp getCreateDateTs() {
      return this.createDateTs;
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

   public boolean isNullCreateDateTs() { return this.createDateTsNull; }

   public Timestamp getUpdateDateTs() {
      return this.updateDateTs;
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

   public boolean isNullUpdateDateTs() { return this.updateDateTsNull; }

   public String getDesPdrEstado() {
      if (this.desPdrEstado == null) return "";
      else if (this.desPdrEstado.equals("null")) return "";
      else return this.desPdrEstado;
   }

   public void setDesPdrEstado(String _desPdrEstado) {
      this.desPdrEstado = _desPdrEstado;
      this.desPdrEstadoModified = true;
      this.desPdrEstadoNull = (this.desPdrEstado == null);
   }

   public void setNullDesPdrEstado() {
      this.desPdrEstado = null;
      this.desPdrEstadoModified = true;
      this.desPdrEstadoNull = true;
   }

   public boolean isNullDesPdrEstado() { return this.desPdrEstadoNull; }

   /**
    * After insert or insertAll this is 1, and after a successful update it is the advanced value
    * that the row now holds.
    */
   public long getOptimistLock() {
      return this.optimistLock;
   }

   /**
    * Normally set by loading, inserting or updating; setting it by hand changes which row version
    * update and delete will match.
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

   public static double sumOptimistLock(Connection _connection, String _where)
   throws SQLException {
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }

   public boolean isNullOptimistLock() { return this.optimistLockNull; }

   /**
    * Every value goes through a setter, so every column of the copy is marked modified whatever
    * the source's flags, and an insert of the copy writes all of them. Strings pass through the
    * getters, so a stored "null" text becomes "" in the copy, and timestamps are shared by
    * reference, not duplicated.
    */
   public CenopePdrEstados copy() {
      CenopePdrEstados newObj = new CenopePdrEstados();
      if (this.idPdrEstadoNull) {
         newObj.setNullIdPdrEstado();
      }
      else {
         newObj.setIdPdrEstado(this.getIdPdrEstado());
      }
      if (this.updateProgramNull) {
         newObj.setNullUpdateProgram();
      }
      else {
         newObj.setUpdateProgram(this.getUpdateProgram());
      }
      if (this.updateUserNull) {
         newObj.setNullUpdateUser();
      }
      else {
         newObj.setUpdateUser(this.getUpdateUser());
      }
      if (this.createDateTsNull) {
         newObj.setNullCreateDateTs();
      }
      else {
         newObj.setCreateDateTs(this.getCreateDateTs());
      }
      if (this.updateDateTsNull) {
         newObj.setNullUpdateDateTs();
      }
      else {
         newObj.setUpdateDateTs(this.getUpdateDateTs());
      }
      if (this.desPdrEstadoNull) {
         newObj.setNullDesPdrEstado();
      }
      else {
         newObj.setDesPdrEstado(this.getDesPdrEstado());
      }
      if (this.optimistLockNull) {
         newObj.setNullOptimistLock();
      }
      else {
         newObj.setOptimistLock(this.getOptimistLock());
      }
      return newObj;
   }

   /**
    * Called after a load, insert or update, so a following update with no setter calls in between
    * runs no SQL.
    */
   protected void resetModifiedFlags() {
      this.idPdrEstadoModified = false;
      this.updateProgramModified = false;
      this.updateUserModified = false;
      this.createDateTsModified = false;
      this.updateDateTsModified = false;
      this.desPdrEstadoModified = false;
      this.optimistLockModified = false;
   }

   /**
    * Used after delete, so an insert of the same object afterwards writes every column again.
    */
   protected void setModifiedFlags() {
      this.idPdrEstadoModified = true;
      this.updateProgramModified = true;
      this.updateUserModified = true;
      this.createDateTsModified = true;
      this.updateDateTsModified = true;
      this.desPdrEstadoModified = true;
      this.optimistLockModified = true;
   }

   /**
    * Builds the column and value lists from the modified columns only, then appends OPTIMIST_LOCK.
    * For example, if only setDesPdrEstado was called, the statement is INSERT INTO
    * CENOPE_PDR_ESTADOS( "DES_PDR_ESTADO","OPTIMIST_LOCK") VALUES ( ?,?). Unset columns are left
    * to the database's own defaults.
    */
   public boolean insert(Connection _connection) throws SQLException {
      StringBuffer strColumns = new StringBuffer(114);
      StringBuffer strValues = new StringBuffer(21);
      // The separator starts as a space and becomes a comma after the first column, so the lists
      // never begin with a comma.
      char cFirstTime = ' ';
      if (this.idPdrEstadoModified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("ID_PDR_ESTADO");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (this.updateProgramModified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("UPDATE_PROGRAM");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (this.updateUserModified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("UPDATE_USER");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (this.createDateTsModified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("CREATE_DATE_TS");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (this.updateDateTsModified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("UPDATE_DATE_TS");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (this.desPdrEstadoModified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("DES_PDR_ESTADO");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      // OPTIMIST_LOCK is appended whatever optimistLockModified says, so every insert sets the
      // version.
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
      StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
      strSentence.append("INSERT INTO CENOPE_PDR_ESTADOS(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");

      PreparedStatement ps = null;
      // Parameters must be bound under the same modified checks and in the same order used to
      // build the column list, or values would land in the wrong columns.
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(strSentence.toString());
         if (this.idPdrEstadoModified) {
            if (this.idPdrEstadoNull) {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else {
               ps.setLong(iIndex, this.idPdrEstado);
            }
            iIndex++;
         }
         if (this.updateProgramModified) {
            if (this.updateProgramNull) {
               ps.setNull(iIndex, Types.VARCHAR);
            }
            else {
               ps.setString(iIndex, this.updateProgram);
            }
            iIndex++;
         }
         if (this.updateUserModified) {
            if (this.updateUserNull) {
               ps.setNull(iIndex, Types.VARCHAR);
            }
            else {
               ps.setString(iIndex, this.updateUser);
            }
            iIndex++;
         }
         if (this.createDateTsModified) {
            if (this.createDateTsNull) {
               ps.setNull(iIndex, Types.TIMESTAMP);
            }
            else {
               ps.setTimestamp(iIndex, this.createDateTs);
            }
            iIndex++;
         }
         if (this.updateDateTsModified) {
            if (this.updateDateTsNull) {
               ps.setNull(iIndex, Types.TIMESTAMP);
            }
            else {
               ps.setTimestamp(iIndex, this.updateDateTs);
            }
            iIndex++;
         }
         if (this.desPdrEstadoModified) {
            if (this.desPdrEstadoNull) {
               ps.setNull(iIndex, Types.VARCHAR);
            }
            else {
               ps.setString(iIndex, this.desPdrEstado);
            }
            iIndex++;
         }
         // The lock is always written as 1, ignoring any value set earlier. The in-memory value is
         // set before execution, so if executeUpdate throws, the object already holds 1 and its
         // modified flags stay set.
         ps.setLong(iIndex, 1);
         this.setOptimistLock(1);
         ps.executeUpdate();
      }
      finally {
         if (ps != null) {
            ps.close();
         }
      }
      // Reached only when the statement succeeded, so a failed insert leaves the pending changes
      // in place for a retry.
      this.resetModifiedFlags();
      return true;
   }

   /**
    * Unlike insert, this binds all seven columns whatever the modified flags say, writing SQL NULL
    * for each column whose Null flag is set.
    */
   public boolean insertAll(Connection _connection) throws SQLException {
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_INSERT_ALL);
         if (this.idPdrEstadoNull) {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else {
            ps.setLong(iIndex, this.idPdrEstado);
         }
         iIndex++;
         if (this.updateProgramNull) {
            ps.setNull(iIndex, Types.VARCHAR);
         }
         else {
            ps.setString(iIndex, this.updateProgram);
         }
         iIndex++;
         if (this.updateUserNull) {
            ps.setNull(iIndex, Types.VARCHAR);
         }
         else {
            ps.setString(iIndex, this.updateUser);
         }
         iIndex++;
         if (this.createDateTsNull) {
            ps.setNull(iIndex, Types.TIMESTAMP);
         }
         else {
            // A new Timestamp built from getTime keeps only millisecond precision, whereas insert
            // and update bind the stored object as is.
            ps.setTimestamp(iIndex, new Timestamp(this.createDateTs.getTime()));
         }
         iIndex++;
         if (this.updateDateTsNull) {
            ps.setNull(iIndex, Types.TIMESTAMP);
         }
         else {
            ps.setTimestamp(iIndex, new Timestamp(this.updateDateTs.getTime()));
         }
         iIndex++;
         if (this.desPdrEstadoNull) {
            ps.setNull(iIndex, Types.VARCHAR);
         }
         else {
            ps.setString(iIndex, this.desPdrEstado);
         }
         iIndex++;
         ps.setLong(iIndex, 1);
         this.setOptimistLock(1);
         ps.executeUpdate();
      }
      finally {
         if (ps != null) {
            ps.close();
         }
      }
      this.resetModifiedFlags();
      return true;
   }

   /**
    * The SET list is built from the modified columns plus OPTIMIST_LOCK, and the WHERE clause
    * matches the id and the held lock. Example: with only the description modified, lock 5 and id
    * 42, the SQL is UPDATE CENOPE_PDR_ESTADOS SET  DES_PDR_ESTADO=?,OPTIMIST_LOCK=? WHERE
    * ID_PDR_ESTADO=? AND OPTIMIST_LOCK=?, bound as description, 6, 42, 5.
    */
   public boolean update(Connection _connection)
   throws SQLException, GcgcCorruptedRegisterException {
      StringBuffer strSet = new StringBuffer(128);
      char cFirstTime = ' ';
      boolean hasColumnToUpdate = false;
      // This starting value is always replaced inside the statement block before it is bound.
      long lNextOptimistLock = 1;
      if (this.idPdrEstadoModified) {
         strSet.append(cFirstTime);
         strSet.append("ID_PDR_ESTADO");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.updateProgramModified) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_PROGRAM");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.updateUserModified) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_USER");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.createDateTsModified) {
         strSet.append(cFirstTime);
         strSet.append("CREATE_DATE_TS");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.updateDateTsModified) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_DATE_TS");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.desPdrEstadoModified) {
         strSet.append(cFirstTime);
         strSet.append("DES_PDR_ESTADO");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      // OPTIMIST_LOCK is appended without setting hasColumnToUpdate, so when nothing is modified
      // no statement runs and the method returns true without touching the database or the lock.
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");

      if (hasColumnToUpdate) {
         StringBuffer strSentence = new StringBuffer(72 + strSet.length());
         strSentence.append("UPDATE CENOPE_PDR_ESTADOS SET ");
         strSentence.append(strSet);
         strSentence.append(" WHERE ID_PDR_ESTADO=? AND OPTIMIST_LOCK=?");

         PreparedStatement psUpdate = null;
         int iIndex = 1;
         try {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            if (this.idPdrEstadoModified) {
               if (this.idPdrEstadoNull) {
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               }
               else {
                  psUpdate.setLong(iIndex, this.idPdrEstado);
               }
               iIndex++;
            }
            if (this.updateProgramModified) {
               if (this.updateProgramNull) {
                  psUpdate.setNull(iIndex, Types.VARCHAR);
               }
               else {
                  psUpdate.setString(iIndex, this.updateProgram);
               }
               iIndex++;
            }
            if (this.updateUserModified) {
               if (this.updateUserNull) {
                  psUpdate.setNull(iIndex, Types.VARCHAR);
               }
               else {
                  psUpdate.setString(iIndex, this.updateUser);
               }
               iIndex++;
            }
            if (this.createDateTsModified) {
               if (this.createDateTsNull) {
                  psUpdate.setNull(iIndex, Types.TIMESTAMP);
               }
               else {
                  psUpdate.setTimestamp(iIndex, this.createDateTs);
               }
               iIndex++;
            }
            if (this.updateDateTsModified) {
               if (this.updateDateTsNull) {
                  psUpdate.setNull(iIndex, Types.TIMESTAMP);
               }
               else {
                  psUpdate.setTimestamp(iIndex, this.updateDateTs);
               }
               iIndex++;
            }
            if (this.desPdrEstadoModified) {
               if (this.desPdrEstadoNull) {
                  psUpdate.setNull(iIndex, Types.VARCHAR);
               }
               else {
                  psUpdate.setString(iIndex, this.desPdrEstado);
               }
               iIndex++;
            }
            // the lock counter wraps back to 1 after 99
            if (this.optimistLock < 99) {
               // With a held lock of 7 the row is written with 8; with 99 the else branch writes
               // 1.
               lNextOptimistLock = this.optimistLock+1;
            }
            else {
               lNextOptimistLock = 1;
            }

            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;
            // The WHERE clause uses the id currently in memory, so if setIdPdrEstado was called
            // before this update, the row matched is the one with the new id, the same value bound
            // in SET.
            psUpdate.setLong(iIndex, this.idPdrEstado);
            iIndex++;
            psUpdate.setLong(iIndex, this.optimistLock);
            
            // No affected row means the id no longer exists or another writer has moved the lock
            // on. The exception is raised before the in-memory lock advances, so the object keeps
            // its old version and its pending flags.
            if(psUpdate.executeUpdate() == 0) {
              throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDR_ESTADOS");
            }
         }
         finally {
            if (psUpdate != null) {
               psUpdate.close();
            }
         }

         // The lock advances only after success, so the next update or delete matches the version
         // just written.
         this.setOptimistLock(lNextOptimistLock);
         this.resetModifiedFlags();
      }

      return true;
   }

   /**
    * Matches on the id and the held lock, and throws GcgcCorruptedRegisterException when no row
    * matches. Afterwards every column is marked modified, so insert would write the full record
    * back.
    */
   public boolean delete(Connection _connection)
   throws SQLException, GcgcCorruptedRegisterException {
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_DELETE);
         ps.setLong(iIndex, this.idPdrEstado);
         iIndex++;
         ps.setLong(iIndex, this.optimistLock);
         if(ps.executeUpdate() == 0) {
           throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDR_ESTADOS");
         }
      }
      finally {
         if (ps != null) {
            ps.close();
         }
      }

      this.setModifiedFlags();
      return true;
   }

   /**
    * Returns null when no row has the id. Otherwise it returns a record whose modified flags are
    * all false, so an update with no changes runs no SQL.
    */
   public static CenopePdrEstados read(Connection _connection, long _idPdrEstado)
   throws SQLException {
      CenopePdrEstados refCenopePdrEstados = new CenopePdrEstados();
      PreparedStatement ps = null;
      int iIndex = 1;
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex, _idPdrEstado);
      iIndex++;
      ResultSet rs = ps.executeQuery();

      if (rs.next()) {
         refCenopePdrEstados.loadResultSet(rs);
      }
      else {
         refCenopePdrEstados = null;
      }
      // Under JDBC, closing the statement also closes the result set it produced.
      ps.close();
      return refCenopePdrEstados;
   }

   /**
    * Reads the current row by column name. Each Null flag comes from wasNull, which reports only
    * the last column read, so each getter must be followed at once by its wasNull call. All
    * modified flags are cleared at the end.
    */
   public void loadResultSet(ResultSet _rs)
   throws SQLException {
      this.idPdrEstado = _rs.getLong("ID_PDR_ESTADO");
      this.idPdrEstadoNull = _rs.wasNull();
      this.updateProgram = _rs.getString("UPDATE_PROGRAM");
      this.updateProgramNull = _rs.wasNull();
      this.updateUser = _rs.getString("UPDATE_USER");
      this.updateUserNull = _rs.wasNull();
      if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
         this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
      } else {
         this.createDateTs = null;
      }
      // When the column is not null, getTimestamp runs twice; wasNull follows the second read, so
      // the flag is correct in either branch.
      this.createDateTsNull = _rs.wasNull();
      if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
         this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
      } else {
         this.updateDateTs = null;
      }
      this.updateDateTsNull = _rs.wasNull();
      this.desPdrEstado = _rs.getString("DES_PDR_ESTADO");
      this.desPdrEstadoNull = _rs.wasNull();
      // A null lock reads as 0 with its Null flag set, and update would then move it to 1.
      this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
      this.optimistLockNull = _rs.wasNull();
      this.resetModifiedFlags();
   }

   /**
    * The where and sort fragments are appended as raw SQL text, and null or blank ones are left
    * out. For example, the where "ID_PDR_ESTADO > 10" with the sort "DES_PDR_ESTADO" gives SELECT
    * * FROM CENOPE_PDR_ESTADOS WHERE ID_PDR_ESTADO > 10  ORDER BY DES_PDR_ESTADO. All rows are
    * loaded into the Vector before the statement is closed.
    */
   public static Vector search(Connection _connection, String _where, String _sort)
   throws SQLException {
      String query = "SELECT * FROM CENOPE_PDR_ESTADOS ";
      if (_where != null && _where.trim().length() > 0) {
         query += "WHERE " + _where + " " ;
      }
      if (_sort != null && _sort.trim().length() > 0) {
         query+=" ORDER BY " + _sort + " ";
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Vector myCenopePdrEstadoses = new Vector();
      while (ls_rs.next()){
         CenopePdrEstados myCenopePdrEstados = new CenopePdrEstados();
         myCenopePdrEstados.loadResultSet(ls_rs);
         myCenopePdrEstadoses.addElement (myCenopePdrEstados);
      }
      ls_rs.close();
      myStatement.close();
      return myCenopePdrEstadoses;
   }

   /**
    * Builds the same query as search but returns a lazy iterator. Its statement and result set
    * stay open until the caller calls close on the iterator.
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
   throws SQLException {
      String query = "SELECT * FROM CENOPE_PDR_ESTADOS ";
      if (_where != null && _where.trim().length() > 0) {
         query += "WHERE " + _where + " " ;
      }
      if (_sort != null && _sort.trim().length() > 0) {
         query+=" ORDER BY " + _sort + " ";
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ISQLIterator itCenopePdrEstadoses = new SQLIterator(ls_rs);
      return itCenopePdrEstadoses;
   }

   /**
    * COUNT(*) always yields exactly one row, so the result of next() is not checked.
    */
   public static long countByCriteria(Connection _connection, String _where)
   throws SQLException {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDR_ESTADOS ";
      if (_where != null && _where.trim().length() > 0) {
         query += "WHERE " + _where + " " ;
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery (query);
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong ("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
      return ll_recordCount;
   }

   /**
    * The column name is placed straight into the SQL, so it must be a valid column or expression
    * of this table.
    */
   private static double sumByCriteria(Connection _connection, String _where, String _columnName)
   throws SQLException {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PDR_ESTADOS ";
      if (_where != null && _where.trim().length() > 0) {
         query += "WHERE " + _where + " " ;
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery (query);
      ls_rs.next();
      double ld_sumatory = ls_rs.getDouble ("SUMATORY");
      ls_rs.close();
      myStatement.close();
      return ld_sumatory;
   }

   /**
    * Runs an aggregate named by _function over a column. The result is null when no row is
    * returned or when the aggregate is SQL NULL, as MAX or MIN over an empty set is. A BigDecimal
    * becomes a Double and a Timestamp becomes a java.sql.Date; other types are returned as the
    * driver gives them.
    */
   private static Object functionByCriteria(Connection _connection, String _where,
                                            String _columnName, String _function)
   throws SQLException {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION " +
                     "FROM CENOPE_PDR_ESTADOS ";
      if (_where != null && _where.trim().length() > 0) {
         query += "WHERE " + _where + " " ;
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery (query);
      Object obj_result = null;
      if (ls_rs.next()) {
         obj_result = ls_rs.getObject ("CALCULATION");
         if (obj_result instanceof BigDecimal) {
            obj_result = new Double(((BigDecimal)obj_result).doubleValue());
         }
         else if (obj_result instanceof Timestamp) {
            // The Date is built from the full millisecond value, so it still carries the time of
            // day even though its type is a date.
            obj_result = new Date(((Timestamp)obj_result).getTime());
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

   /**
    * Asks the default generator for the next value of sequence CENOPE_SEQ_PDR_ESTADOS, passing
    * this class's name, and stores it through setIdPdrEstado. The key is thus marked modified and
    * non-null, ready for insert.
    */
   public void newId(Connection _connection)
   throws SQLException {
      this.setIdPdrEstado(SequenceGeneratorManager.getInstance().getDefaultGenerator()
                          .getSequence ("CENOPE_SEQ_PDR_ESTADOS", this.getClass().getName(),_connection));
   }

   /**
    * Borrows a connection from the pool and returns it in the finally block, even when the
    * sequence lookup throws.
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
         if (conn != null) {
            refPool.freeConnection(conn);
         }
      }
   }

   /**
    * A read-ahead cursor over a query result, where ne records whether the result set is
    * positioned on an unread row.
    */
   protected static class SQLIterator implements ISQLIterator {
      ResultSet rs;
      boolean ne;

      /**
       * Advancing once here lets hasNext answer without moving the cursor; for an empty result, ne
       * starts false.
       */
      public SQLIterator(ResultSet _rs) throws SQLException {
         rs = _rs;
         ne = rs.next();
      }

      @Override
      public boolean hasNext() throws SQLException {
         return ne;
      }

      /**
       * Loads the row the cursor is on, then advances, so ne reflects the following row. A call
       * past the end throws NoSuchElementException.
       */
      public Object next() throws SQLException {
         if (hasNext()) {
            CenopePdrEstados myCenopePdrEstados = new CenopePdrEstados();
            myCenopePdrEstados.loadResultSet(rs);
            ne = rs.next();
            return myCenopePdrEstados;
         }
         else{
            throw new NoSuchElementException();
         }
      }

      /**
       * The statement is fetched before the result set is closed, because under JDBC most calls on
       * a closed result set throw SQLException.
       */
      @Override
      public void close() throws SQLException {
         Statement st = rs.getStatement();
         rs.close();
         st.close();
      }

   }
}

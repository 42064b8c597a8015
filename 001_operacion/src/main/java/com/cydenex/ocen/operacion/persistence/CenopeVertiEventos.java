/*
 * Maps one row of CENOPE_VERTI_EVENTOS onto an object with eight columns, and keeps two byte
 * bitmasks that every setter updates: one records which columns are null, the other which have
 * changed. insert and update build their SQL from the changed columns only, while insertAll writes
 * every column. Both inserts start the optimistic lock at 1, and update advances it and matches
 * the old value in its WHERE clause. read, search, searchIterator and loadResultSet fill objects
 * from query rows and clear the change mask, so a loaded object has nothing pending until a setter
 * runs. Static count, sum, max and min helpers run aggregate queries with a caller-supplied
 * condition, and newId draws the key from a database sequence.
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
 * A new instance has every column null and none modified, so insert on it writes only the columns
 * whose setters were called first, plus the lock.
 */
public class CenopeVertiEventos {
   
   /**
    * Column order here fixes the binding order in insertAll: OPTIMIST_LOCK comes last, after
    * ID_RELA_APUNTES, even though its flag bit (64) comes before that column's bit (128).
    */
   private static final String SQL_INSERT_ALL
      = "INSERT INTO CENOPE_VERTI_EVENTOS(ID_VERTI_EVENTO,ID_VERTIDO,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,ID_RELA_APUNTES,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
   /**
    * Matching on the lock as well as the key makes delete affect zero rows when the row's lock no
    * longer equals the in-memory value.
    */
   private static final String SQL_DELETE
      = "DELETE FROM CENOPE_VERTI_EVENTOS WHERE ID_VERTI_EVENTO=? AND OPTIMIST_LOCK=?";
   /**
    * Used by read with the key as its only parameter.
    */
   private static final String SQL_READ
      = "SELECT * FROM CENOPE_VERTI_EVENTOS WHERE ID_VERTI_EVENTO=?";

   
   /**
    * Primary key; update and delete locate the row by this value.
    */
   private long idVertiEvento;
   private long idVertido;
   private Date createDate;
   private Date updateDate;
   private String updateProgram;
   private String updateUser;
   /**
    * Version counter for optimistic locking, kept in the range 1 to 99 by insert and update.
    */
   private long optimistLock;
   private long idRelaApuntes;

   /**
    * Null mask, one bit per column: 1 ID_VERTI_EVENTO, 2 ID_VERTIDO, 4 CREATE_DATE, 8 UPDATE_DATE,
    * 16 UPDATE_PROGRAM, 32 UPDATE_USER, 64 OPTIMIST_LOCK, 128 ID_RELA_APUNTES. The initial -1 sets
    * all eight bits, so every column reads as null until it is set or loaded.
    */
   private byte __flagsNul = -1;
   /**
    * Modified mask with the same bit layout; a set bit makes insert and update include that
    * column.
    */
   private byte __flagsMod = 0;

   
   public long getIdVertiEvento() {
      return(idVertiEvento);
   }

   public void setIdVertiEvento(long _idVertiEvento) {
      idVertiEvento = _idVertiEvento;
      __flagsMod |= 1L;
      // Masking with 254 (every bit but 1) marks the column non-null; the compound assignment
      // narrows the result back to a byte.
      __flagsNul &= 254L;
   }

   public void setNullIdVertiEvento() {
      // The primitive is zeroed, but isNull and the statement builders go by the flag, so the
      // column is written as SQL NULL.
      idVertiEvento = 0;
      __flagsMod |= 1L;
      __flagsNul |= 1L;
   }


   /**
     This method calculates the sum for this column
     @param _connection you need to provide a connection
     @param _where 
     @return a double value 
    */
   public static double sumIdVertiEvento(Connection _connection, String _where) throws SQLException {
      return (sumByCriteria(_connection, _where, "ID_VERTI_EVENTO"));
   }


   public boolean isNullIdVertiEvento() {
      return((__flagsNul & 1L) != 0);
   }

   public long getIdVertido() {
      return(idVertido);
   }

   public void setIdVertido(long _idVertido) {
      idVertido = _idVertido;
      __flagsMod |= 2L;
      __flagsNul &= 253L;
   }

   public void setNullIdVertido() {
      idVertido = 0;
      __flagsMod |= 2L;
      __flagsNul |= 2L;
   }


   /**
     This method calculates the sum for this column
     @param _connection you need to provide a connection
     @param _where 
     @return a double value 
    */
   public static double sumIdVertido(Connection _connection, String _where) throws SQLException {
      return (sumByCriteria(_connection, _where, "ID_VERTIDO"));
   }


   public boolean isNullIdVertido() {
      return((__flagsNul & 2L) != 0);
   }

   public Date getCreateDate() {
      return(createDate);
   }

   public void setCreateDate(Date _createDate) {
      // The value passes through SQLLanguageHelper.simpleDateWithoutTime, and the null bit is then
      // taken from the stored result rather than from the argument.
      createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
      __flagsMod |= 4L;
      __flagsNul = (byte) (createDate == null ? __flagsNul | 4L : __flagsNul & 251L);
   }

   public void setCreateDateExtended(Date _createDate) {
      // Stores the caller's Date object itself with no conversion, so later changes to that object
      // show through this field.
      createDate = _createDate;
      __flagsMod |= 4L;
      __flagsNul = (byte) (createDate == null ? __flagsNul | 4L : __flagsNul & 251L);
   }

   public void setNullCreateDate() {
      createDate = null;
      __flagsMod |= 4L;
      __flagsNul |= 4L;
   }


   public boolean isNullCreateDate() {
      return((__flagsNul & 4L) != 0);
   }

   public Date getUpdateDate() {
      return(updateDate);
   }

   public void setUpdateDate(Date _updateDate) {
      updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
      __flagsMod |= 8L;
      __flagsNul = (byte) (updateDate == null ? __flagsNul | 8L : __flagsNul & 247L);
   }

   public void setUpdateDateExtended(Date _updateDate) {
      updateDate = _updateDate;
      __flagsMod |= 8L;
      __flagsNul = (byte) (updateDate == null ? __flagsNul | 8L : __flagsNul & 247L);
   }

   public void setNullUpdateDate() {
      updateDate = null;
      __flagsMod |= 8L;
      __flagsNul |= 8L;
   }


   public boolean isNullUpdateDate() {
      return((__flagsNul & 8L) != 0);
   }

   public String getUpdateProgram() {
      // Both a null field and the literal text "null" read back as an empty string;
      // isNullUpdateProgram still reports the flag itself.
      if(updateProgram == null)
         return("");
      if(updateProgram.equals("null")) return("");
      return(updateProgram);
   }

   public void setUpdateProgram(String _updateProgram) {
      updateProgram = _updateProgram;
      __flagsMod |= 16L;
      __flagsNul = (byte) (updateProgram == null ? __flagsNul | 16L : __flagsNul & 239L);
   }

   public void setNullUpdateProgram() {
      updateProgram = null;
      __flagsMod |= 16L;
      __flagsNul |= 16L;
   }


   public boolean isNullUpdateProgram() {
      return((__flagsNul & 16L) != 0);
   }

   /**
    * Same rule as getUpdateProgram: null or the text "null" reads as an empty string.
    */
   public String getUpdateUser() {
      if(updateUser == null)
         return("");
      if(updateUser.equals("null")) return("");
      return(updateUser);
   }

   public void setUpdateUser(String _updateUser) {
      updateUser = _updateUser;
      __flagsMod |= 32L;
      __flagsNul = (byte) (updateUser == null ? __flagsNul | 32L : __flagsNul & 223L);
   }

   public void setNullUpdateUser() {
      updateUser = null;
      __flagsMod |= 32L;
      __flagsNul |= 32L;
   }


   public boolean isNullUpdateUser() {
      return((__flagsNul & 32L) != 0);
   }

   public long getOptimistLock() {
      return(optimistLock);
   }

   public void setOptimistLock(long _optimistLock) {
      // Bit 64 is set here, but insert and update do not test it; they write OPTIMIST_LOCK from
      // their own computed value.
      optimistLock = _optimistLock;
      __flagsMod |= 64L;
      __flagsNul &= 191L;
   }

   public void setNullOptimistLock() {
      optimistLock = 0;
      __flagsMod |= 64L;
      __flagsNul |= 64L;
   }


   /**
     This method calculates the sum for this column
     @param _connection you need to provide a connection
     @param _where 
     @return a double value 
    */
   public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
      return (sumByCriteria(_connection, _where, "OPTIMIST_LOCK"));
   }


   public boolean isNullOptimistLock() {
      return((__flagsNul & 64L) != 0);
   }

   public long getIdRelaApuntes() {
      return(idRelaApuntes);
   }

   public void setIdRelaApuntes(long _idRelaApuntes) {
      idRelaApuntes = _idRelaApuntes;
      __flagsMod |= 128L;
      // 127 clears only bit 128, the highest bit of the byte mask.
      __flagsNul &= 127L;
   }

   public void setNullIdRelaApuntes() {
      idRelaApuntes = 0;
      __flagsMod |= 128L;
      __flagsNul |= 128L;
   }


   /**
     This method calculates the sum for this column
     @param _connection you need to provide a connection
     @param _where 
     @return a double value 
    */
   public static double sumIdRelaApuntes(Connection _connection, String _where) throws SQLException {
      return (sumByCriteria(_connection, _where, "ID_RELA_APUNTES"));
   }


   public boolean isNullIdRelaApuntes() {
      return((__flagsNul & 128L) != 0);
   }


   /**
     This method creates a copy of this object.
     @return a CenopeVertiEventos object 
    */
   public CenopeVertiEventos copy() {
      // Each column goes through its setter, so every bit of the copy's modified mask ends up set
      // and an insert of the copy writes all eight columns. Dates use the Extended setters, which
      // keep the time and share the same Date instances with this object.
      CenopeVertiEventos newObj = new CenopeVertiEventos();
      if((__flagsNul & 1L) != 0)
         newObj.setNullIdVertiEvento();
      else
         newObj.setIdVertiEvento(getIdVertiEvento());
      if((__flagsNul & 2L) != 0)
         newObj.setNullIdVertido();
      else
         newObj.setIdVertido(getIdVertido());
      if((__flagsNul & 4L) != 0)
         newObj.setNullCreateDate();
      else
         newObj.setCreateDateExtended(getCreateDate());
      if((__flagsNul & 8L) != 0)
         newObj.setNullUpdateDate();
      else
         newObj.setUpdateDateExtended(getUpdateDate());
      // A non-null UPDATE_PROGRAM holding the text "null" arrives in the copy as an empty string,
      // because the getter is used.
      if((__flagsNul & 16L) != 0)
         newObj.setNullUpdateProgram();
      else
         newObj.setUpdateProgram(getUpdateProgram());
      if((__flagsNul & 32L) != 0)
         newObj.setNullUpdateUser();
      else
         newObj.setUpdateUser(getUpdateUser());
      if((__flagsNul & 64L) != 0)
         newObj.setNullOptimistLock();
      else
         newObj.setOptimistLock(getOptimistLock());
      if((__flagsNul & 128L) != 0)
         newObj.setNullIdRelaApuntes();
      else
         newObj.setIdRelaApuntes(getIdRelaApuntes());
      return(newObj);
   }

   /**
    * Clears all eight modified bits; called after a successful write or a load so that only later
    * setter calls count as changes.
    */
   protected void resetModifiedFlags() {
      __flagsMod &= 254L;
      __flagsMod &= 253L;
      __flagsMod &= 251L;
      __flagsMod &= 247L;
      __flagsMod &= 239L;
      __flagsMod &= 223L;
      __flagsMod &= 191L;
      __flagsMod &= 127L;
   }

   /**
    * Marks all eight columns as modified; delete uses it so a later insert of this object would
    * write all its in-memory values.
    */
   protected void setModifiedFlags() {
      __flagsMod |= 1L;
      __flagsMod |= 2L;
      __flagsMod |= 4L;
      __flagsMod |= 8L;
      __flagsMod |= 16L;
      __flagsMod |= 32L;
      __flagsMod |= 64L;
      __flagsMod |= 128L;
   }

   /**
    * Inserts only the columns whose modified bit is set, plus OPTIMIST_LOCK, which is always
    * written as 1 whatever its own flags say. Example: with only bits 1 and 2 modified the
    * statement becomes INSERT INTO CENOPE_VERTI_EVENTOS(
    * "ID_VERTI_EVENTO","ID_VERTIDO","OPTIMIST_LOCK") VALUES ( ?,?,?).
    */
   public boolean insert(Connection _connection) throws SQLException {
      int iIndex = 1;


      StringBuffer strColumns = new StringBuffer(124);
      StringBuffer strValues = new StringBuffer(24);
      // Separator written before each entry: a space for the first column, then a comma, so no
      // leading or trailing comma needs trimming.
      char cFirstTime = ' ';
      if((__flagsMod & 1L) != 0) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_VERTI_EVENTO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime =',';
      }
      if((__flagsMod & 2L) != 0) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_VERTIDO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime =',';
      }
      if((__flagsMod & 4L) != 0) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("CREATE_DATE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime =',';
      }
      if((__flagsMod & 8L) != 0) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_DATE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime =',';
      }
      if((__flagsMod & 16L) != 0) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_PROGRAM");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime =',';
      }
      if((__flagsMod & 32L) != 0) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_USER");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime =',';
      }
      if((__flagsMod & 128L) != 0) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_RELA_APUNTES");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime =',';
      }
      // The lock column is appended unconditionally, so the column list is never empty even when
      // no setter was called.
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime =',';

      StringBuffer strSentence = new StringBuffer(44 + strColumns.length()
                                                  + strValues.length());
      strSentence.append("INSERT INTO CENOPE_VERTI_EVENTOS(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");

      PreparedStatement ps = null;
      // Parameters must be bound in exactly the order the columns were appended above, skipping
      // bit 64 in the same way, or values land in the wrong columns.
      iIndex = 1;
      try {
         ps = _connection.prepareStatement(strSentence.toString());
         if((__flagsMod & 1L) != 0) {
            if((__flagsNul & 1L) != 0)
               ps.setNull(iIndex, Types.NUMERIC);
            else
               ps.setLong(iIndex, idVertiEvento);
            iIndex++;
         }
         if((__flagsMod & 2L) != 0) {
            if((__flagsNul & 2L) != 0)
               ps.setNull(iIndex, Types.NUMERIC);
            else
               ps.setLong(iIndex, idVertido);
            iIndex++;
         }
         // Dates are bound as Timestamps built from the millisecond value, so any time of day kept
         // by the Extended setters reaches the database.
         if((__flagsMod & 4L) != 0) {
            if((__flagsNul & 4L) != 0)
               ps.setNull(iIndex, Types.DATE);
            else
               ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
            iIndex++;
         }
         if((__flagsMod & 8L) != 0) {
            if((__flagsNul & 8L) != 0)
               ps.setNull(iIndex, Types.DATE);
            else
               ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
            iIndex++;
         }
         if((__flagsMod & 16L) != 0) {
            if((__flagsNul & 16L) != 0)
               ps.setNull(iIndex, Types.VARCHAR);
            else
               ps.setString(iIndex, updateProgram);
            iIndex++;
         }
         if((__flagsMod & 32L) != 0) {
            if((__flagsNul & 32L) != 0)
               ps.setNull(iIndex, Types.VARCHAR);
            else
               ps.setString(iIndex, updateUser);
            iIndex++;
         }
         if((__flagsMod & 128L) != 0) {
            if((__flagsNul & 128L) != 0)
               ps.setNull(iIndex, Types.NUMERIC);
            else
               ps.setLong(iIndex, idRelaApuntes);
            iIndex++;
         }
         ps.setLong(iIndex, 1L);
         // The in-memory lock becomes 1 before executing; if executeUpdate throws, that value
         // stays and the modified flags remain set, because the reset below only runs on success.
         this.setOptimistLock(1L);

         ps.executeUpdate();
      }
      finally {
         if(ps != null)
            ps.close();
      }
      // The reset also clears bit 64 that setOptimistLock just set, leaving the object with no
      // pending changes.
      this.resetModifiedFlags();
      return(true);
   }

   /**
    * Writes all eight columns in the fixed order of SQL_INSERT_ALL, ignoring the modified mask;
    * any column never set is bound as NULL because the null mask starts with every bit on.
    */
   public boolean insertAll(Connection _connection) throws SQLException {
      int iIndex = 1;
      PreparedStatement ps = null;
      iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_INSERT_ALL);
         if((__flagsNul & 1L) != 0)
            ps.setNull(iIndex, Types.NUMERIC);
         else
            ps.setLong(iIndex, idVertiEvento);
         iIndex++;
         if((__flagsNul & 2L) != 0)
            ps.setNull(iIndex, Types.NUMERIC);
         else
            ps.setLong(iIndex, idVertido);
         iIndex++;
         if((__flagsNul & 4L) != 0)
            ps.setNull(iIndex, Types.DATE);
         else
            ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
         iIndex++;
         if((__flagsNul & 8L) != 0)
            ps.setNull(iIndex, Types.DATE);
         else
            ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
         iIndex++;
         if((__flagsNul & 16L) != 0)
            ps.setNull(iIndex, Types.VARCHAR);
         else
            ps.setString(iIndex, updateProgram);
         iIndex++;
         if((__flagsNul & 32L) != 0)
            ps.setNull(iIndex, Types.VARCHAR);
         else
            ps.setString(iIndex, updateUser);
         iIndex++;
         if((__flagsNul & 128L) != 0)
            ps.setNull(iIndex, Types.NUMERIC);
         else
            ps.setLong(iIndex, idRelaApuntes);
         iIndex++;
         ps.setLong(iIndex, 1L);
         this.setOptimistLock(1L);

         ps.executeUpdate();
      }
      finally {
         if(ps != null)
            ps.close();
      }
      this.resetModifiedFlags();
      return(true);

   }

   /**
    * Sends only the modified columns and the next lock value, and matches the row on its key and
    * its current lock. If no column other than the lock is modified, no statement runs and true is
    * returned with nothing changed.
    */
   public boolean update(Connection _connection) throws SQLException , GcgcCorruptedRegisterException {
      int iIndex = 1;
      StringBuffer strSet = new StringBuffer(140);
      char cFirstTime = ' ';
      boolean hasColumnToUpdate = false;
      long lNextOptimistLock = 1;
      if((__flagsMod & 1L) != 0) {
         strSet.append(cFirstTime);
         strSet.append("ID_VERTI_EVENTO");
         strSet.append("=?");
         cFirstTime =',';
         hasColumnToUpdate = true;
      }
      if((__flagsMod & 2L) != 0) {
         strSet.append(cFirstTime);
         strSet.append("ID_VERTIDO");
         strSet.append("=?");
         cFirstTime =',';
         hasColumnToUpdate = true;
      }
      if((__flagsMod & 4L) != 0) {
         strSet.append(cFirstTime);
         strSet.append("CREATE_DATE");
         strSet.append("=?");
         cFirstTime =',';
         hasColumnToUpdate = true;
      }
      if((__flagsMod & 8L) != 0) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_DATE");
         strSet.append("=?");
         cFirstTime =',';
         hasColumnToUpdate = true;
      }
      if((__flagsMod & 16L) != 0) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_PROGRAM");
         strSet.append("=?");
         cFirstTime =',';
         hasColumnToUpdate = true;
      }
      if((__flagsMod & 32L) != 0) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_USER");
         strSet.append("=?");
         cFirstTime =',';
         hasColumnToUpdate = true;
      }
      if((__flagsMod & 128L) != 0) {
         strSet.append(cFirstTime);
         strSet.append("ID_RELA_APUNTES");
         strSet.append("=?");
         cFirstTime =',';
         hasColumnToUpdate = true;
      }
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");

      // Bit 64 is not among the checks that set hasColumnToUpdate, so a modified lock alone never
      // triggers an update.
      if(hasColumnToUpdate) {

         StringBuffer strSentence = new StringBuffer(76 + strSet.length());
         strSentence.append("UPDATE CENOPE_VERTI_EVENTOS SET ");
         strSentence.append(strSet);

         strSentence.append(" WHERE ID_VERTI_EVENTO=? AND OPTIMIST_LOCK=?");

         PreparedStatement psUpdate = null;
         iIndex = 1;
         try {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            if((__flagsMod & 1L) != 0) {
               if((__flagsNul & 1L) != 0)
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               else
                  psUpdate.setLong(iIndex, idVertiEvento);
               iIndex++;
            }
            if((__flagsMod & 2L) != 0) {
               if((__flagsNul & 2L) != 0)
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               else
                  psUpdate.setLong(iIndex, idVertido);
               iIndex++;
            }
            if((__flagsMod & 4L) != 0) {
               if((__flagsNul & 4L) != 0)
                  psUpdate.setNull(iIndex, Types.DATE);
               else
                  psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
               iIndex++;
            }
            if((__flagsMod & 8L) != 0) {
               if((__flagsNul & 8L) != 0)
                  psUpdate.setNull(iIndex, Types.DATE);
               else
                  psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
               iIndex++;
            }
            if((__flagsMod & 16L) != 0) {
               if((__flagsNul & 16L) != 0)
                  psUpdate.setNull(iIndex, Types.VARCHAR);
               else
                  psUpdate.setString(iIndex, updateProgram);
               iIndex++;
            }
            if((__flagsMod & 32L) != 0) {
               if((__flagsNul & 32L) != 0)
                  psUpdate.setNull(iIndex, Types.VARCHAR);
               else
                  psUpdate.setString(iIndex, updateUser);
               iIndex++;
            }
            if((__flagsMod & 128L) != 0) {
               if((__flagsNul & 128L) != 0)
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               else
                  psUpdate.setLong(iIndex, idRelaApuntes);
               iIndex++;
            }
            // The lock cycles through 1 to 99: a row at 98 becomes 99, and a row at 99 wraps to 1.
            if(optimistLock < 99) {
               lNextOptimistLock = (optimistLock + 1);
            }
            else {
               lNextOptimistLock = 1;
            }
            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;
            // The WHERE clause binds the current idVertiEvento field, so when the key itself was
            // modified the row is located by the new value.
            psUpdate.setLong(iIndex, idVertiEvento);
            iIndex++;
            psUpdate.setLong(iIndex, optimistLock);

            // Zero rows means either no row with this key or a stored lock that differs from the
            // one in memory, such as after another writer's update.
            if(psUpdate.executeUpdate() == 0) {
               throw(new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VERTI_EVENTOS"));
            }
         }
         finally {
            if(psUpdate != null)
               psUpdate.close();
         }
         // Only after a successful execute does the object take the new lock; on an exception it
         // keeps the old value and its modified flags.
         this.setOptimistLock(lNextOptimistLock);
         this.resetModifiedFlags();
      }
      return(true);
   }

   /**
    * Removes the row only if both key and lock still match the in-memory values; zero rows
    * affected raises GcgcCorruptedRegisterException.
    */
   public boolean delete(Connection _connection) throws SQLException , GcgcCorruptedRegisterException {
      int iIndex = 1;
      PreparedStatement ps = null;
      iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_DELETE);
         ps.setLong(iIndex, idVertiEvento);
         iIndex++;
         ps.setLong(iIndex, optimistLock);

         if(ps.executeUpdate() == 0) {
            throw(new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VERTI_EVENTOS"));
         }
      }
      finally {
         if(ps != null)
            ps.close();
      }
      // Every column is marked modified so a later insert of this object would write all its
      // current values.
      this.setModifiedFlags();
      return(true);
   }


   /**
     This method make a query and retrieve a CenopeVertiEventos object.
     @param _connection You need to provide a connection
     @param _idVertiEvento This is the referencing column. 
     @return a CenopeVertiEventos object or null if there are no records
     @throws SQLException Database error
    */
   public static CenopeVertiEventos read(Connection _connection, long _idVertiEvento) throws SQLException {
      // Runs the keyed query and returns a filled object for the first row, or null when no row
      // has that key.
      CenopeVertiEventos refCenopeVertiEventos = new CenopeVertiEventos();

      ResultSet rs = null;
      PreparedStatement ps = null;
      int iIndex = 1;
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex, _idVertiEvento);
      iIndex++;
      rs = ps.executeQuery();
      if(rs.next())
         refCenopeVertiEventos.loadResultSet(rs);
      else
         refCenopeVertiEventos = null;
      // Closing the statement also closes its result set under JDBC rules.
      ps.close();
      return(refCenopeVertiEventos);
   }

   /**
    * Fills all eight fields from the current row by column name, taking each null bit from wasNull
    * right after that column's read, then clears the modified mask. The cursor is not moved;
    * callers position it first.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException {
      idVertiEvento = _rs.getLong("ID_VERTI_EVENTO");
      __flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 1L : __flagsNul & 254L);

      idVertido = _rs.getLong("ID_VERTIDO");
      __flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 2L : __flagsNul & 253L);

      // getDate is called twice, and wasNull below reflects the second call on the same column;
      // the value is copied into a new Date from its milliseconds.
      if(_rs.getDate("CREATE_DATE") != null)
         createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
      else
         createDate = null;
      __flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 4L : __flagsNul & 251L);

      if(_rs.getDate("UPDATE_DATE") != null)
         updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
      else
         updateDate = null;
      __flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 8L : __flagsNul & 247L);

      updateProgram = _rs.getString("UPDATE_PROGRAM");
      __flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 16L : __flagsNul & 239L);

      updateUser = _rs.getString("UPDATE_USER");
      __flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 32L : __flagsNul & 223L);

      optimistLock = _rs.getLong("OPTIMIST_LOCK");
      __flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 64L : __flagsNul & 191L);

      idRelaApuntes = _rs.getLong("ID_RELA_APUNTES");
      __flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 128L : __flagsNul & 127L);

      // A freshly loaded object has no pending changes, so calling update straight after loading
      // issues no statement.
      this.resetModifiedFlags();
   }


   /**
     This method make a query and retrieve a Vector of CenopeVertiEventos objects.
     @param _connection you need to provide a connection
     @param _where this is the where sentence of this query 
     @param _sort this is the sort sentence 
     @return a Vector with the result of the query 
    */
   public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
      // _where is appended after the WHERE keyword and _sort after ORDER BY, so both must be given
      // without those keywords; a null or blank value leaves its clause out. Example: where
      // "ID_VERTIDO=5" and sort "CREATE_DATE" give SELECT * FROM CENOPE_VERTI_EVENTOS WHERE
      // ID_VERTIDO=5 ORDER BY CREATE_DATE.
      String query = "SELECT * FROM CENOPE_VERTI_EVENTOS ";
      if (_where != null && _where.trim().length() > 0)
         query = query + "WHERE " + _where + " ";

      if (_sort != null && _sort.trim().length() > 0)
         query = query + " ORDER BY " + _sort + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Vector myCenopeVertiEventoses=new Vector();

      // All matching rows are loaded into the Vector before the result set and statement are
      // closed, so the whole result is held in memory.
      while (ls_rs.next()){
         CenopeVertiEventos myCenopeVertiEventos = new CenopeVertiEventos();
         myCenopeVertiEventos.loadResultSet(ls_rs);
         myCenopeVertiEventoses.addElement(myCenopeVertiEventos);
      }
      ls_rs.close();
      myStatement.close();
      return (myCenopeVertiEventoses);
   }


   /**
     This method make a query and retrieve an ISQLIterator.
     @param _connection you need to provide a connection
     @param _where this is the where sentence of this query 
     @param _sort this is the sort sentence 
     @return an ISQLIterator over the result of the query 
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
      // Builds the query like search, but the statement stays open and rows are loaded one at a
      // time; the caller must call close on the returned iterator to release the result set and
      // statement.
      String query = "SELECT * FROM CENOPE_VERTI_EVENTOS ";
      if (_where != null && _where.trim().length() > 0)
         query = query + "WHERE " + _where + " ";

      if (_sort != null && _sort.trim().length() > 0)
         query = query + " ORDER BY " + _sort + " ";

      Statement myStatement= _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ISQLIterator itCenopeVertiEventoses = new SQLIterator(ls_rs);
      return (itCenopeVertiEventoses);
   }


   /**
     This method calculates the number of rows of the table.
     @param _connection you need to provide a connection
     @return a long value  
    */
   public static long countByCriteria(Connection _connection, String _where) throws SQLException {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_VERTI_EVENTOS ";
      if (_where != null && _where.trim().length() > 0)
         query = query + "WHERE " + _where + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      // COUNT(*) returns one row even when nothing matches, so the result of next() is not
      // checked.
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
      return (ll_recordCount);
   }

   private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      // The column name is spliced into the SQL text, so it must be a valid column expression for
      // this table.
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_VERTI_EVENTOS ";
      if (_where != null && _where.trim().length() > 0)
         query = query + "WHERE " + _where + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      // When SUM sees no rows or only NULLs, getDouble returns 0 under JDBC, so an empty match and
      // a true zero both give 0.0.
      double ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();
      return (ld_sumatory);
   }

   /**
    * Shared by maxByCriteria and minByCriteria: builds FUNCTION(column) with an optional condition
    * and converts the result to a simpler type.
    */
   private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_VERTI_EVENTOS ";
      if (_where != null && _where.trim().length() > 0)
         query = query + "WHERE " + _where + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;
      // With no row, or a SQL NULL result such as MAX over an empty match, null is returned.
      if(ls_rs.next()) {
         obj_result = ls_rs.getObject("CALCULATION");
         // Numeric results arriving as BigDecimal become Double, and Timestamps become
         // java.sql.Date with the same milliseconds; any other type is returned as the driver gave
         // it.
         if(obj_result instanceof BigDecimal) {
            obj_result = new Double(((BigDecimal)obj_result).doubleValue());
         }
         else if(obj_result instanceof Timestamp) {
            obj_result = new Date(((Timestamp)obj_result).getTime());
         }
      }
      ls_rs.close();
      myStatement.close();
      return (obj_result);
   }


   /**
     This method gets the max value for this column
     @param _connection you need to provide a connection
     @param _where 
     @param _columnName
     @return a var object with the max value
    */
   public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      return(functionByCriteria(_connection, _where, _columnName, "MAX"));
   }


   /**
     This method gets the min value for this column
     @param _connection you need to provide a connection
     @param _where 
     @param _columnName
     @return a var object with the min value
    */
   public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      return(functionByCriteria(_connection, _where, _columnName, "MIN"));
   }





   /**
    * Draws the next key from the sequence named CENOPE_SEQ_VERTI_EVENTOS, passing this class's
    * name, and stores it through setIdVertiEvento, which marks the key modified and non-null so
    * insert will include it.
    */
   public void newId(Connection _connection) throws SQLException {
      setIdVertiEvento(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE" + "_" + "SEQ_VERTI_EVENTOS", this.getClass().getName(), _connection));
   }

   /**
    * Same as newId(Connection) but borrows a connection from the Pool and returns it in the
    * finally block, even when the sequence call throws.
    */
   public void newId() throws SQLException {
      Pool refPool = Pool.getInstance();
      Connection conn = null;
      try {
         conn = refPool.getConnection();
         newId(conn);
      } finally {
         if (conn != null)
            refPool.freeConnection(conn);
      }
   }


   // ---------------  Iterator Class -----------------------------------------
   protected static class SQLIterator implements ISQLIterator {
      /**
       * ne holds whether the cursor is currently on an unread row.
       */
      ResultSet   rs;
      boolean     ne;

      public SQLIterator(ResultSet _rs) throws SQLException {
         rs = _rs;
         // The constructor advances to the first row, so hasNext is accurate before any call to
         // next.
         ne = rs.next();
      }

      public boolean hasNext() throws SQLException {
         return(ne);
      }

      public Object next() throws SQLException {
         if(hasNext()) {
            CenopeVertiEventos myCenopeVertiEventos = new CenopeVertiEventos();
            // The current row is loaded before the cursor moves on, and the presence of a
            // following row is recorded for hasNext.
            myCenopeVertiEventos.loadResultSet(rs);
            ne = rs.next();
            return(myCenopeVertiEventos);
         }
         else {
            // Calling next after the last row raises NoSuchElementException instead of returning
            // null.
            throw(new NoSuchElementException());
         }
      }

      public void close() throws SQLException {
         // The statement is fetched before the result set is closed and then closed as well, since
         // searchIterator leaves it open.
         Statement st = rs.getStatement();
         rs.close();
         st.close();
      }
   }
}

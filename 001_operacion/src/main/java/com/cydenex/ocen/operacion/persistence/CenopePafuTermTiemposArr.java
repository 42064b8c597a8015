/*
 * Maps one row of the table CENOPE_PAFU_TERM_TIEMPOS_ARR onto an object that keeps, for each
 * column, a value, a null flag and a modified flag. Setters mark a column as modified. insert and
 * update build their SQL from only the modified columns, and a successful write clears the flags
 * again. OPTIMIST_LOCK is handled by the class itself: insert writes 1, and update and delete
 * match the row on its id plus the lock value held in memory, so they throw when no row matches.
 * read, search and searchIterator fill objects through loadResultSet, and static helpers run
 * COUNT, SUM, MAX and MIN over the table with WHERE text supplied by the caller.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance has every column null and unmodified. Calling insert straight after construction
 * therefore sends only OPTIMIST_LOCK, with the value 1.
 */
public class CenopePafuTermTiemposArr {
   private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_TERM_TIEMPOS_ARR(ID_PAFU_TIEMPOS_ARR,CREATE_DATE_TS,UPDATE_DATE_TS,UPDATE_USER,UPDATE_PROGRAM,ID_PAFU_TIPO_ARR,TA_PARADO,TA_ACOP,TP_PARADO,TP_ACOP,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
   private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_TERM_TIEMPOS_ARR WHERE ID_PAFU_TIEMPOS_ARR=? AND OPTIMIST_LOCK=?";
   private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_TERM_TIEMPOS_ARR WHERE ID_PAFU_TIEMPOS_ARR=?";
   /**
    * Each column uses three fields: the value, a Null flag that stays true until a setter or
    * loadResultSet supplies a non-null value, and a Modified flag that decides whether insert and
    * update include the column.
    */
   private long idPafuTiemposArr;
   private boolean idPafuTiemposArrNull = true;
   private boolean idPafuTiemposArrModified = false;
   private Timestamp createDateTs;
   private boolean createDateTsNull = true;
   private boolean createDateTsModified = false;
   private Timestamp updateDateTs;
   private boolean updateDateTsNull = true;
   private boolean updateDateTsModified = false;
   private String updateUser;
   private boolean updateUserNull = true;
   private boolean updateUserModified = false;
   private String updateProgram;
   private boolean updateProgramNull = true;
   private boolean updateProgramModified = false;
   /**
    * The row version. It is written as 1 by insert, advanced by update, and compared in the WHERE
    * clause of update and delete. It is never included through its Modified flag, because insert
    * and update always append it themselves.
    */
   private long optimistLock;
   private boolean optimistLockNull = true;
   private boolean optimistLockModified = false;
   private long idPafuTipoArr;
   private boolean idPafuTipoArrNull = true;
   private boolean idPafuTipoArrModified = false;
   private String taParado;
   private boolean taParadoNull = true;
   private boolean taParadoModified = false;
   private String taAcop;
   private boolean taAcopNull = true;
   private boolean taAcopModified = false;
   private String tpParado;
   private boolean tpParadoNull = true;
   private boolean tpParadoModified = false;
   private String tpAcop;
   private boolean tpAcopNull = true;
   private boolean tpAcopModified = false;

   /**
    * Returns 0 while the column is null, so isNullIdPafuTiemposArr is the only way to tell a
    * stored zero from a missing value.
    */
   public long getIdPafuTiemposArr() {
      return this.idPafuTiemposArr;
   }

   /**
    * A primitive long cannot hold null, so this setter always clears the Null flag.
    * setNullIdPafuTiemposArr is the only way to write SQL NULL.
    */
   public void setIdPafuTiemposArr(long _idPafuTiemposArr) {
      this.idPafuTiemposArr = _idPafuTiemposArr;
      this.idPafuTiemposArrModified = true;
      this.idPafuTiemposArrNull = false;
   }

   /**
    * Stores 0 as a placeholder and marks the column modified, so the next insert or update binds
    * SQL NULL for it.
    */
   public void setNullIdPafuTiemposArr() {
      this.idPafuTiemposArr = 0L;
      this.idPafuTiemposArrModified = true;
      this.idPafuTiemposArrNull = true;
   }

   /**
    * Returns the sum of ID_PAFU_TIEMPOS_ARR over the rows matching _where, computed by
    * sumByCriteria. It returns 0 when nothing matches.
    */
   public static double sumIdPafuTiemposArr(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "ID_PAFU_TIEMPOS_ARR");
   }

   public boolean isNullIdPafuTiemposArr() {
      return this.idPafuTiemposArrNull;
   }

   public Timestamp getCreateDateTs() {
      return this.createDateTs;
   }

   /**
    * Passing null has the same effect as setNullCreateDateTs: the Null flag is taken from the
    * argument, and the column is still marked modified, so SQL NULL is written.
    */
   public void setCreateDateTs(Timestamp _createDateTs) {
      this.createDateTs = _createDateTs;
      this.createDateTsModified = true;
      this.createDateTsNull = this.createDateTs == null;
   }

   public void setNullCreateDateTs() {
      this.createDateTs = null;
      this.createDateTsModified = true;
      this.createDateTsNull = true;
   }

   public boolean isNullCreateDateTs() {
      return this.createDateTsNull;
   }

   public Timestamp getUpdateDateTs() {
      return this.updateDateTs;
   }

   /**
    * Follows the same rule as setCreateDateTs: a null argument marks the column null and modified.
    */
   public void setUpdateDateTs(Timestamp _updateDateTs) {
      this.updateDateTs = _updateDateTs;
      this.updateDateTsModified = true;
      this.updateDateTsNull = this.updateDateTs == null;
   }

   public void setNullUpdateDateTs() {
      this.updateDateTs = null;
      this.updateDateTsModified = true;
      this.updateDateTsNull = true;
   }

   public boolean isNullUpdateDateTs() {
      return this.updateDateTsNull;
   }

   // A null value or the literal text "null" is returned as an empty string
   public String getUpdateUser() {
      if (this.updateUser == null) {
         return "";
      } else {
         return this.updateUser.equals("null") ? "" : this.updateUser;
      }
   }

   /**
    * A null argument makes the column null. The string "null" is stored and written as given, even
    * though getUpdateUser reports it as empty.
    */
   public void setUpdateUser(String _updateUser) {
      this.updateUser = _updateUser;
      this.updateUserModified = true;
      this.updateUserNull = this.updateUser == null;
   }

   public void setNullUpdateUser() {
      this.updateUser = null;
      this.updateUserModified = true;
      this.updateUserNull = true;
   }

   public boolean isNullUpdateUser() {
      return this.updateUserNull;
   }

   /**
    * Follows the same mapping as getUpdateUser. A column holding the text "null" reads back as ""
    * here, while isNullUpdateProgram returns false for it.
    */
   public String getUpdateProgram() {
      if (this.updateProgram == null) {
         return "";
      } else {
         return this.updateProgram.equals("null") ? "" : this.updateProgram;
      }
   }

   /**
    * The Null flag follows the argument, so setUpdateProgram(null) is equivalent to
    * setNullUpdateProgram.
    */
   public void setUpdateProgram(String _updateProgram) {
      this.updateProgram = _updateProgram;
      this.updateProgramModified = true;
      this.updateProgramNull = this.updateProgram == null;
   }

   public void setNullUpdateProgram() {
      this.updateProgram = null;
      this.updateProgramModified = true;
      this.updateProgramNull = true;
   }

   public boolean isNullUpdateProgram() {
      return this.updateProgramNull;
   }

   public long getOptimistLock() {
      return this.optimistLock;
   }

   /**
    * insert, update and loadResultSet set this value. If a caller sets a different value, update
    * and delete match a different row version and fail with GcgcCorruptedRegisterException when it
    * is not the stored one.
    */
   public void setOptimistLock(long _optimistLock) {
      this.optimistLock = _optimistLock;
      this.optimistLockModified = true;
      this.optimistLockNull = false;
   }

   public void setNullOptimistLock() {
      this.optimistLock = 0L;
      this.optimistLockModified = true;
      this.optimistLockNull = true;
   }

   /**
    * Sums OPTIMIST_LOCK over the matching rows through sumByCriteria. The values cycle between 1
    * and 99, so the total says nothing about how often rows were changed.
    */
   public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }

   public boolean isNullOptimistLock() {
      return this.optimistLockNull;
   }

   public long getIdPafuTipoArr() {
      return this.idPafuTipoArr;
   }

   /**
    * Sets the value, clears the Null flag and marks the column for the next insert or update.
    */
   public void setIdPafuTipoArr(long _idPafuTipoArr) {
      this.idPafuTipoArr = _idPafuTipoArr;
      this.idPafuTipoArrModified = true;
      this.idPafuTipoArrNull = false;
   }

   public void setNullIdPafuTipoArr() {
      this.idPafuTipoArr = 0L;
      this.idPafuTipoArrModified = true;
      this.idPafuTipoArrNull = true;
   }

   /**
    * Sums ID_PAFU_TIPO_ARR over the rows matching _where through sumByCriteria.
    */
   public static double sumIdPafuTipoArr(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "ID_PAFU_TIPO_ARR");
   }

   public boolean isNullIdPafuTipoArr() {
      return this.idPafuTipoArrNull;
   }

   /**
    * Returns "" both for a null column and for the stored text "null".
    */
   public String getTaParado() {
      if (this.taParado == null) {
         return "";
      } else {
         return this.taParado.equals("null") ? "" : this.taParado;
      }
   }

   /**
    * A null argument is recorded as a null column that is still marked modified.
    */
   public void setTaParado(String _taParado) {
      this.taParado = _taParado;
      this.taParadoModified = true;
      this.taParadoNull = this.taParado == null;
   }

   public void setNullTaParado() {
      this.taParado = null;
      this.taParadoModified = true;
      this.taParadoNull = true;
   }

   public boolean isNullTaParado() {
      return this.taParadoNull;
   }

   /**
    * Returns "" for a null column or for the stored text "null".
    */
   public String getTaAcop() {
      if (this.taAcop == null) {
         return "";
      } else {
         return this.taAcop.equals("null") ? "" : this.taAcop;
      }
   }

   public void setTaAcop(String _taAcop) {
      this.taAcop = _taAcop;
      this.taAcopModified = true;
      this.taAcopNull = this.taAcop == null;
   }

   public void setNullTaAcop() {
      this.taAcop = null;
      this.taAcopModified = true;
      this.taAcopNull = true;
   }

   public boolean isNullTaAcop() {
      return this.taAcopNull;
   }

   /**
    * Returns "" for a null column or for the stored text "null".
    */
   public String getTpParado() {
      if (this.tpParado == null) {
         return "";
      } else {
         return this.tpParado.equals("null") ? "" : this.tpParado;
      }
   }

   public void setTpParado(String _tpParado) {
      this.tpParado = _tpParado;
      this.tpParadoModified = true;
      this.tpParadoNull = this.tpParado == null;
   }

   public void setNullTpParado() {
      this.tpParado = null;
      this.tpParadoModified = true;
      this.tpParadoNull = true;
   }

   public boolean isNullTpParado() {
      return this.tpParadoNull;
   }

   /**
    * Returns "" for a null column or for the stored text "null".
    */
   public String getTpAcop() {
      if (this.tpAcop == null) {
         return "";
      } else {
         return this.tpAcop.equals("null") ? "" : this.tpAcop;
      }
   }

   public void setTpAcop(String _tpAcop) {
      this.tpAcop = _tpAcop;
      this.tpAcopModified = true;
      this.tpAcopNull = this.tpAcop == null;
   }

   public void setNullTpAcop() {
      this.tpAcop = null;
      this.tpAcopModified = true;
      this.tpAcopNull = true;
   }

   public boolean isNullTpAcop() {
      return this.tpAcopNull;
   }

   /**
    * Builds the copy through the public setters. Every column of the copy is therefore marked
    * modified, whatever the flags of the source are, and an insert of the copy writes all columns.
    * Null columns are copied with the setNull methods, so the Null flags match the source.
    */
   public CenopePafuTermTiemposArr copy() {
      CenopePafuTermTiemposArr newObj = new CenopePafuTermTiemposArr();
      if (this.idPafuTiemposArrNull) {
         newObj.setNullIdPafuTiemposArr();
      } else {
         newObj.setIdPafuTiemposArr(this.getIdPafuTiemposArr());
      }

      if (this.createDateTsNull) {
         newObj.setNullCreateDateTs();
      } else {
         newObj.setCreateDateTs(this.getCreateDateTs());
      }

      if (this.updateDateTsNull) {
         newObj.setNullUpdateDateTs();
      } else {
         newObj.setUpdateDateTs(this.getUpdateDateTs());
      }

      if (this.updateUserNull) {
         newObj.setNullUpdateUser();
      } else {
         newObj.setUpdateUser(this.getUpdateUser());
      }

      if (this.updateProgramNull) {
         newObj.setNullUpdateProgram();
      } else {
         newObj.setUpdateProgram(this.getUpdateProgram());
      }

      if (this.optimistLockNull) {
         newObj.setNullOptimistLock();
      } else {
         newObj.setOptimistLock(this.getOptimistLock());
      }

      if (this.idPafuTipoArrNull) {
         newObj.setNullIdPafuTipoArr();
      } else {
         newObj.setIdPafuTipoArr(this.getIdPafuTipoArr());
      }

      if (this.taParadoNull) {
         newObj.setNullTaParado();
      } else {
         newObj.setTaParado(this.getTaParado());
      }

      if (this.taAcopNull) {
         newObj.setNullTaAcop();
      } else {
         newObj.setTaAcop(this.getTaAcop());
      }

      if (this.tpParadoNull) {
         newObj.setNullTpParado();
      } else {
         newObj.setTpParado(this.getTpParado());
      }

      if (this.tpAcopNull) {
         newObj.setNullTpAcop();
      } else {
         newObj.setTpAcop(this.getTpAcop());
      }

      return newObj;
   }

   /**
    * Called after a successful insert, insertAll, update or loadResultSet, so the object counts as
    * unchanged until a setter runs again.
    */
   protected void resetModifiedFlags() {
      this.idPafuTiemposArrModified = false;
      this.createDateTsModified = false;
      this.updateDateTsModified = false;
      this.updateUserModified = false;
      this.updateProgramModified = false;
      this.optimistLockModified = false;
      this.idPafuTipoArrModified = false;
      this.taParadoModified = false;
      this.taAcopModified = false;
      this.tpParadoModified = false;
      this.tpAcopModified = false;
   }

   /**
    * Marks every column modified. delete calls this so that inserting the same object afterwards
    * writes the whole row again.
    */
   protected void setModifiedFlags() {
      this.idPafuTiemposArrModified = true;
      this.createDateTsModified = true;
      this.updateDateTsModified = true;
      this.updateUserModified = true;
      this.updateProgramModified = true;
      this.optimistLockModified = true;
      this.idPafuTipoArrModified = true;
      this.taParadoModified = true;
      this.taAcopModified = true;
      this.tpParadoModified = true;
      this.tpAcopModified = true;
   }

   /**
    * Builds a column list and a matching list of placeholders from the modified columns in a fixed
    * order, and always adds OPTIMIST_LOCK last. For example, with only the id and TA_PARADO
    * modified, the statement inserts "ID_PAFU_TIEMPOS_ARR","TA_PARADO","OPTIMIST_LOCK" with three
    * placeholders. Columns that are not listed get the database default.
    */
   public boolean insert(Connection _connection) throws SQLException {
      StringBuffer strColumns = new StringBuffer(166);
      StringBuffer strValues = new StringBuffer(33);
      // Holds a space before the first column and a comma after it, so the lists never start with
      // a comma and need no trimming.
      char cFirstTime = ' ';
      if (this.idPafuTiemposArrModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_PAFU_TIEMPOS_ARR");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (this.createDateTsModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("CREATE_DATE_TS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (this.updateDateTsModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_DATE_TS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (this.updateUserModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_USER");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (this.updateProgramModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_PROGRAM");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (this.idPafuTipoArrModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_PAFU_TIPO_ARR");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (this.taParadoModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TA_PARADO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (this.taAcopModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TA_ACOP");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (this.tpParadoModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TP_PARADO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (this.tpAcopModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TP_ACOP");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      // OPTIMIST_LOCK is appended unconditionally. The number of placeholders is always the count
      // of modified columns plus one, and the lock is always the last one.
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
      // The 52 is only a starting capacity for the buffer. The fixed text that follows fits in it,
      // and the buffer grows if needed.
      StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length());
      strSentence.append("INSERT INTO CENOPE_PAFU_TERM_TIEMPOS_ARR(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");
      PreparedStatement ps = null;
      int iIndex = 1;

      try {
         ps = _connection.prepareStatement(strSentence.toString());
         // Values must be bound in exactly the same column order used to build the lists above.
         // iIndex advances only for modified columns, so each value lands on its own placeholder.
         if (this.idPafuTiemposArrModified) {
            if (this.idPafuTiemposArrNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, this.idPafuTiemposArr);
            }

            ++iIndex;
         }

         if (this.createDateTsModified) {
            if (this.createDateTsNull) {
               ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
               ps.setTimestamp(iIndex, this.createDateTs);
            }

            ++iIndex;
         }

         if (this.updateDateTsModified) {
            if (this.updateDateTsNull) {
               ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
               ps.setTimestamp(iIndex, this.updateDateTs);
            }

            ++iIndex;
         }

         if (this.updateUserModified) {
            if (this.updateUserNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, this.updateUser);
            }

            ++iIndex;
         }

         if (this.updateProgramModified) {
            if (this.updateProgramNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, this.updateProgram);
            }

            ++iIndex;
         }

         if (this.idPafuTipoArrModified) {
            if (this.idPafuTipoArrNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, this.idPafuTipoArr);
            }

            ++iIndex;
         }

         if (this.taParadoModified) {
            if (this.taParadoNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, this.taParado);
            }

            ++iIndex;
         }

         if (this.taAcopModified) {
            if (this.taAcopNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, this.taAcop);
            }

            ++iIndex;
         }

         if (this.tpParadoModified) {
            if (this.tpParadoNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, this.tpParado);
            }

            ++iIndex;
         }

         if (this.tpAcopModified) {
            if (this.tpAcopNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, this.tpAcop);
            }

            ++iIndex;
         }

         // The final placeholder receives lock 1. The object's own lock is set to 1 before
         // executeUpdate runs, so it reads 1 even if the statement then throws.
         ps.setLong(iIndex, 1L);
         this.setOptimistLock(1L);
         ps.executeUpdate();
      } finally {
         if (ps != null) {
            ps.close();
         }

      }

      // Reached only when executeUpdate did not throw. A failed insert leaves the modified flags
      // as they were, so the same object can be retried.
      this.resetModifiedFlags();
      return true;
   }

   /**
    * Unlike insert, this ignores the modified flags and binds all eleven columns in the order of
    * the column list. Each column's Null flag decides between SQL NULL and its value, and
    * OPTIMIST_LOCK is always 1.
    */
   public boolean insertAll(Connection _connection) throws SQLException {
      PreparedStatement ps = null;
      int iIndex = 1;

      try {
         ps = _connection.prepareStatement("INSERT INTO CENOPE_PAFU_TERM_TIEMPOS_ARR(ID_PAFU_TIEMPOS_ARR,CREATE_DATE_TS,UPDATE_DATE_TS,UPDATE_USER,UPDATE_PROGRAM,ID_PAFU_TIPO_ARR,TA_PARADO,TA_ACOP,TP_PARADO,TP_ACOP,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)");
         if (this.idPafuTiemposArrNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setLong(iIndex, this.idPafuTiemposArr);
         }

         ++iIndex;
         if (this.createDateTsNull) {
            ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
         } else {
            // The Timestamp is rebuilt from its millisecond value, so any sub-millisecond
            // nanoseconds are not sent. update and insert bind the stored Timestamp directly.
            ps.setTimestamp(iIndex, new Timestamp(this.createDateTs.getTime()));
         }

         ++iIndex;
         if (this.updateDateTsNull) {
            ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
         } else {
            ps.setTimestamp(iIndex, new Timestamp(this.updateDateTs.getTime()));
         }

         ++iIndex;
         if (this.updateUserNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } else {
            ps.setString(iIndex, this.updateUser);
         }

         ++iIndex;
         if (this.updateProgramNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } else {
            ps.setString(iIndex, this.updateProgram);
         }

         ++iIndex;
         if (this.idPafuTipoArrNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setLong(iIndex, this.idPafuTipoArr);
         }

         ++iIndex;
         if (this.taParadoNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } else {
            ps.setString(iIndex, this.taParado);
         }

         ++iIndex;
         if (this.taAcopNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } else {
            ps.setString(iIndex, this.taAcop);
         }

         ++iIndex;
         if (this.tpParadoNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } else {
            ps.setString(iIndex, this.tpParado);
         }

         ++iIndex;
         if (this.tpAcopNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } else {
            ps.setString(iIndex, this.tpAcop);
         }

         ++iIndex;
         // Sets the eleventh placeholder, OPTIMIST_LOCK, to 1 and keeps the object's lock in step
         // with the row being written.
         ps.setLong(iIndex, 1L);
         this.setOptimistLock(1L);
         ps.executeUpdate();
      } finally {
         if (ps != null) {
            ps.close();
         }

      }

      this.resetModifiedFlags();
      return true;
   }

   /**
    * Builds a SET clause from the modified columns, then always adds OPTIMIST_LOCK. The statement
    * runs only when at least one data column is modified. With nothing modified, the method
    * returns true without touching the database and leaves the lock unchanged.
    */
   public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      StringBuffer strSet = new StringBuffer(188);
      char cFirstTime = ' ';
      boolean hasColumnToUpdate = false;
      // Holds the lock value to write. It is computed only inside the try block and copied to the
      // object only after the row has been updated.
      long lNextOptimistLock = 1L;
      if (this.idPafuTiemposArrModified) {
         strSet.append(cFirstTime);
         strSet.append("ID_PAFU_TIEMPOS_ARR");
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

      if (this.updateUserModified) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_USER");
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

      if (this.idPafuTipoArrModified) {
         strSet.append(cFirstTime);
         strSet.append("ID_PAFU_TIPO_ARR");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (this.taParadoModified) {
         strSet.append(cFirstTime);
         strSet.append("TA_PARADO");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (this.taAcopModified) {
         strSet.append(cFirstTime);
         strSet.append("TA_ACOP");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (this.tpParadoModified) {
         strSet.append(cFirstTime);
         strSet.append("TP_PARADO");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (this.tpAcopModified) {
         strSet.append(cFirstTime);
         strSet.append("TP_ACOP");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      // The lock assignment is appended after the last data column. When no column was modified,
      // cFirstTime is still a space, but the statement is then skipped anyway.
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");
      if (hasColumnToUpdate) {
         StringBuffer strSentence = new StringBuffer(88 + strSet.length());
         strSentence.append("UPDATE CENOPE_PAFU_TERM_TIEMPOS_ARR SET ");
         strSentence.append(strSet);
         // The row is matched on its id together with the lock value read earlier. If another
         // writer has advanced the lock in the meantime, no row matches.
         strSentence.append(" WHERE ID_PAFU_TIEMPOS_ARR=? AND OPTIMIST_LOCK=?");
         PreparedStatement psUpdate = null;
         int iIndex = 1;

         try {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            // Binds the SET values in the same column order used to build strSet, advancing iIndex
            // only for modified columns.
            if (this.idPafuTiemposArrModified) {
               if (this.idPafuTiemposArrNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               } else {
                  psUpdate.setLong(iIndex, this.idPafuTiemposArr);
               }

               ++iIndex;
            }

            if (this.createDateTsModified) {
               if (this.createDateTsNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
               } else {
                  psUpdate.setTimestamp(iIndex, this.createDateTs);
               }

               ++iIndex;
            }

            if (this.updateDateTsModified) {
               if (this.updateDateTsNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
               } else {
                  psUpdate.setTimestamp(iIndex, this.updateDateTs);
               }

               ++iIndex;
            }

            if (this.updateUserModified) {
               if (this.updateUserNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, this.updateUser);
               }

               ++iIndex;
            }

            if (this.updateProgramModified) {
               if (this.updateProgramNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, this.updateProgram);
               }

               ++iIndex;
            }

            if (this.idPafuTipoArrModified) {
               if (this.idPafuTipoArrNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               } else {
                  psUpdate.setLong(iIndex, this.idPafuTipoArr);
               }

               ++iIndex;
            }

            if (this.taParadoModified) {
               if (this.taParadoNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, this.taParado);
               }

               ++iIndex;
            }

            if (this.taAcopModified) {
               if (this.taAcopNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, this.taAcop);
               }

               ++iIndex;
            }

            if (this.tpParadoModified) {
               if (this.tpParadoNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, this.tpParado);
               }

               ++iIndex;
            }

            if (this.tpAcopModified) {
               if (this.tpAcopNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, this.tpAcop);
               }

               ++iIndex;
            }

            // The lock counter cycles from 1 to 99
            if (this.optimistLock < 99L) {
               lNextOptimistLock = this.optimistLock + 1L;
            } else {
               lNextOptimistLock = 1L;
            }

            // Binds the new lock in SET first, then the id and the old lock for WHERE. For
            // example, with a lock of 98 the statement writes 99 and requires 98. With a lock of
            // 99 it writes 1 and requires 99.
            psUpdate.setLong(iIndex, lNextOptimistLock);
            ++iIndex;
            psUpdate.setLong(iIndex, this.idPafuTiemposArr);
            ++iIndex;
            psUpdate.setLong(iIndex, this.optimistLock);
            // Zero affected rows means the id is gone or the lock no longer matches. The exception
            // leaves the object's lock and flags untouched, so the caller can read the row again
            // before retrying.
            if (psUpdate.executeUpdate() == 0) {
               throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_TERM_TIEMPOS_ARR");
            }
         } finally {
            if (psUpdate != null) {
               psUpdate.close();
            }

         }

         // The in-memory lock is advanced only after the database accepted the change, so the
         // object matches the stored version for the next update or delete.
         this.setOptimistLock(lNextOptimistLock);
         this.resetModifiedFlags();
      }

      return true;
   }

   /**
    * Deletes only the row whose id and lock both match the values in memory. Zero affected rows
    * raises GcgcCorruptedRegisterException, just as in update.
    */
   public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      PreparedStatement ps = null;
      int iIndex = 1;

      try {
         ps = _connection.prepareStatement("DELETE FROM CENOPE_PAFU_TERM_TIEMPOS_ARR WHERE ID_PAFU_TIEMPOS_ARR=? AND OPTIMIST_LOCK=?");
         ps.setLong(iIndex, this.idPafuTiemposArr);
         ++iIndex;
         ps.setLong(iIndex, this.optimistLock);
         if (ps.executeUpdate() == 0) {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_TERM_TIEMPOS_ARR");
         }
      } finally {
         if (ps != null) {
            ps.close();
         }

      }

      // After a successful delete every column is marked modified, so a later insert would
      // recreate the full row, with its lock set back to 1.
      this.setModifiedFlags();
      return true;
   }

   /**
    * Returns null when no row has the given id. Otherwise it returns an object loaded from the
    * first row, with no columns marked modified.
    */
   public static CenopePafuTermTiemposArr read(Connection _connection, long _idPafuTiemposArr) throws SQLException {
      CenopePafuTermTiemposArr refCenopePafuTermTiemposArr = new CenopePafuTermTiemposArr();
      PreparedStatement ps = null;
      int iIndex = 1;
      ps = _connection.prepareStatement("SELECT * FROM CENOPE_PAFU_TERM_TIEMPOS_ARR WHERE ID_PAFU_TIEMPOS_ARR=?");
      ps.setLong(iIndex, _idPafuTiemposArr);
      ++iIndex;
      ResultSet rs = ps.executeQuery();
      if (rs.next()) {
         refCenopePafuTermTiemposArr.loadResultSet(rs);
      } else {
         refCenopePafuTermTiemposArr = null;
      }

      ps.close();
      return refCenopePafuTermTiemposArr;
   }

   /**
    * Reads each column by name and calls wasNull right after each read, so the Null flags match
    * the row. The object is left with no modified columns, ready for update.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException {
      this.idPafuTiemposArr = _rs.getLong("ID_PAFU_TIEMPOS_ARR");
      this.idPafuTiemposArrNull = _rs.wasNull();
      // The column is read twice when it is not null. In both branches, the wasNull that follows
      // refers to the most recent getTimestamp call, which gives true for NULL and false
      // otherwise.
      if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
         this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
      } else {
         this.createDateTs = null;
      }

      this.createDateTsNull = _rs.wasNull();
      if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
         this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
      } else {
         this.updateDateTs = null;
      }

      this.updateDateTsNull = _rs.wasNull();
      this.updateUser = _rs.getString("UPDATE_USER");
      this.updateUserNull = _rs.wasNull();
      this.updateProgram = _rs.getString("UPDATE_PROGRAM");
      this.updateProgramNull = _rs.wasNull();
      this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
      this.optimistLockNull = _rs.wasNull();
      this.idPafuTipoArr = _rs.getLong("ID_PAFU_TIPO_ARR");
      this.idPafuTipoArrNull = _rs.wasNull();
      this.taParado = _rs.getString("TA_PARADO");
      this.taParadoNull = _rs.wasNull();
      this.taAcop = _rs.getString("TA_ACOP");
      this.taAcopNull = _rs.wasNull();
      this.tpParado = _rs.getString("TP_PARADO");
      this.tpParadoNull = _rs.wasNull();
      this.tpAcop = _rs.getString("TP_ACOP");
      this.tpAcopNull = _rs.wasNull();
      this.resetModifiedFlags();
   }

   /**
    * Adds _where and _sort to the query as raw SQL text. A null or blank value omits its clause.
    * Every matching row is loaded into a new object, and an empty Vector is returned when nothing
    * matches.
    */
   public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
      String query = "SELECT * FROM CENOPE_PAFU_TERM_TIEMPOS_ARR ";
      if (_where != null && _where.trim().length() > 0) {
         query = query + "WHERE " + _where + " ";
      }

      if (_sort != null && _sort.trim().length() > 0) {
         query = query + " ORDER BY " + _sort + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Vector myCenopePafuTermTiemposArres = new Vector();

      while(ls_rs.next()) {
         CenopePafuTermTiemposArr myCenopePafuTermTiemposArr = new CenopePafuTermTiemposArr();
         myCenopePafuTermTiemposArr.loadResultSet(ls_rs);
         myCenopePafuTermTiemposArres.addElement(myCenopePafuTermTiemposArr);
      }

      ls_rs.close();
      myStatement.close();
      return myCenopePafuTermTiemposArres;
   }

   /**
    * Runs the same query as search but returns a lazy iterator instead of loading every row. The
    * caller must call close on the iterator, which closes both the result set and its statement.
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
      String query = "SELECT * FROM CENOPE_PAFU_TERM_TIEMPOS_ARR ";
      if (_where != null && _where.trim().length() > 0) {
         query = query + "WHERE " + _where + " ";
      }

      if (_sort != null && _sort.trim().length() > 0) {
         query = query + " ORDER BY " + _sort + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ISQLIterator itCenopePafuTermTiemposArres = new SQLIterator(ls_rs);
      return itCenopePafuTermTiemposArres;
   }

   /**
    * COUNT(*) always returns one row, so the single next call is enough. A blank or null _where
    * counts the whole table.
    */
   public static long countByCriteria(Connection _connection, String _where) throws SQLException {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_TERM_TIEMPOS_ARR ";
      if (_where != null && _where.trim().length() > 0) {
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
    * SUM yields SQL NULL when no row matches or every value is null. getDouble turns that into
    * 0.0, so an empty result and a real zero look the same.
    */
   private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_TERM_TIEMPOS_ARR ";
      if (_where != null && _where.trim().length() > 0) {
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
    * Puts _function and _columnName directly into the SQL text. A NUMERIC result such as a
    * BigDecimal is converted to Double, and a Timestamp to java.sql.Date. Other types are returned
    * as the driver gives them, and null is returned for SQL NULL or when no row comes back.
    */
   private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_TERM_TIEMPOS_ARR ";
      if (_where != null && _where.trim().length() > 0) {
         query = query + "WHERE " + _where + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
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

   /**
    * Returns the largest value of the named column over the matching rows, converted as described
    * for functionByCriteria.
    */
   public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      return functionByCriteria(_connection, _where, _columnName, "MAX");
   }

   /**
    * Returns the smallest value of the named column over the matching rows, converted as described
    * for functionByCriteria.
    */
   public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      return functionByCriteria(_connection, _where, _columnName, "MIN");
   }

   /**
    * Takes the next value of the sequence CENOPE_SEQ_PAFU_TERM_TIEM_ARR and stores it through
    * setIdPafuTiemposArr, which marks the id modified so the next insert includes it. If the query
    * returns no row, the id is left as it was.
    */
   public void newId(Connection _connection) throws SQLException {
      ResultSet rs = null;
      Statement st = null;

      try {
         st = _connection.createStatement();
         rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_TERM_TIEM_ARR.NEXTVAL FROM DUAL");
         if (rs.next()) {
            this.setIdPafuTiemposArr(rs.getLong(1));
         }

         rs.close();
      } finally {
         if (st != null) {
            st.close();
         }

      }

   }

   /**
    * Borrows a connection from the shared Pool, delegates to newId(Connection), and returns the
    * connection in the finally block even when the query fails.
    */
   public void newId() throws SQLException {
      Pool refPool = Pool.getInstance();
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
    * Walks a result set one row at a time. ne records whether the result set is currently
    * positioned on a row that next has not yet returned.
    */
   protected static class SQLIterator implements ISQLIterator {
      ResultSet rs;
      boolean ne;

      /**
       * Moves to the first row immediately, so hasNext is already correct before the first call to
       * next. An empty result set leaves ne false.
       */
      public SQLIterator(ResultSet _rs) throws SQLException {
         this.rs = _rs;
         this.ne = this.rs.next();
      }

      public boolean hasNext() throws SQLException {
         return this.ne;
      }

      /**
       * Loads the current row into a new object and then advances the cursor, so each row is
       * returned exactly once. When no row remains, it throws NoSuchElementException.
       */
      public Object next() throws SQLException {
         if (this.hasNext()) {
            CenopePafuTermTiemposArr myCenopePafuTermTiemposArr = new CenopePafuTermTiemposArr();
            myCenopePafuTermTiemposArr.loadResultSet(this.rs);
            this.ne = this.rs.next();
            return myCenopePafuTermTiemposArr;
         } else {
            throw new NoSuchElementException();
         }
      }

      /**
       * Gets the owning statement before closing the result set, then closes both. searchIterator
       * creates a statement that nothing else holds, and this is where it gets closed.
       */
      public void close() throws SQLException {
         Statement st = this.rs.getStatement();
         this.rs.close();
         st.close();
      }
   }
}

/*
 * Maps one row of table CENSAP_VC_DOCUMENT_ARG to an object and runs its insert, update, delete,
 * keyed read and ad-hoc query SQL over a JDBC Connection supplied by the caller. Each column is
 * held as a value plus a null flag and a modified flag. Setters raise these flags, insert and
 * update build their column lists from the modified flags, and successful writes or loads clear
 * them. Concurrent writers are detected through the OPTIMIST_LOCK column: inserts write 1, update
 * and delete match the row on key plus the lock value held in memory, and update advances it.
 * Static search and aggregate helpers splice caller text into the WHERE and ORDER BY clauses, and
 * searchIterator returns an open cursor that the caller must close.
 */
package com.cydenex.ocen.sap.vc.persistence;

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
 * Instances are mutable and hold no connection; each persistence method takes one, and none of
 * them commits or closes it, so transaction control stays with the caller.
 */
public class CensapVcDocumentArg {

   /**
    * Binds all nine columns by position in the order listed here; insertAll sets its parameters in
    * exactly this order, so a column added or moved here must move there too.
    */
   private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_VC_DOCUMENT_ARG(ID_DOCUMENT_ARG,ID_DOCUMENT,TYPE_ARGUMENT,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_DOCUMENT_HIST,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
   /**
    * Deletes only when both the key and the lock value still match, so zero affected rows means
    * the row is gone or another writer changed its lock.
    */
   private static final String SQL_DELETE = "DELETE FROM CENSAP_VC_DOCUMENT_ARG WHERE ID_DOCUMENT_ARG=? AND OPTIMIST_LOCK=?";
   private static final String SQL_READ = "SELECT * FROM CENSAP_VC_DOCUMENT_ARG WHERE ID_DOCUMENT_ARG=?";

   /**
    * Each column is kept as three fields: the value, a Null flag standing for SQL NULL, and a
    * Modified flag that decides whether insert and update include the column. Null flags start
    * true and Modified flags false, so a new object is all-null with no pending changes; numeric
    * values read 0 while null.
    */
   private long idDocumentArg;
   private boolean idDocumentArgNull = true;
   private boolean idDocumentArgModified = false;
   private long idDocument;
   private boolean idDocumentNull = true;
   private boolean idDocumentModified = false;
   private String typeArgument;
   private boolean typeArgumentNull = true;
   private boolean typeArgumentModified = false;
   private long optimistLock;
   private boolean optimistLockNull = true;
   private boolean optimistLockModified = false;
   private String updateProgram;
   private boolean updateProgramNull = true;
   private boolean updateProgramModified = false;
   private String updateUser;
   private boolean updateUserNull = true;
   private boolean updateUserModified = false;
   private Date createDate;
   private boolean createDateNull = true;
   private boolean createDateModified = false;
   private Date updateDate;
   private boolean updateDateNull = true;
   private boolean updateDateModified = false;
   private long idDocumentHist;
   private boolean idDocumentHistNull = true;
   private boolean idDocumentHistModified = false;

   public long getIdDocumentArg() {
      return idDocumentArg;
   }

   /**
    * Marks the key as set and modified, so the next insert or update writes it; update also uses
    * this field in its WHERE clause, so the value here decides which row is matched.
    */
   public void setIdDocumentArg(long _idDocumentArg) {
      this.idDocumentArg = _idDocumentArg;
      this.idDocumentArgModified = true;
      this.idDocumentArgNull = false;
   }

   /**
    * Stores 0 but flags the column null, so insert and update bind SQL NULL rather than 0.
    */
   public void setNullIdDocumentArg() {
      this.idDocumentArg = 0;
      this.idDocumentArgModified = true;
      this.idDocumentArgNull = true;
   }

   /**
    * Delegates to sumByCriteria for this column; the result is a double, and 0 when no row
    * matches, because getDouble yields 0 for a NULL sum.
    */
   public static double sumIdDocumentArg(Connection _connection, String _where) throws SQLException {
      return CensapVcDocumentArg.sumByCriteria(_connection, _where, "ID_DOCUMENT_ARG");
   }

   public boolean isNullIdDocumentArg() {
      return idDocumentArgNull;
   }

   public long getIdDocument() {
      return idDocument;
   }

   public void setIdDocument(long _idDocument) {
      this.idDocument = _idDocument;
      this.idDocumentModified = true;
      this.idDocumentNull = false;
   }

   public void setNullIdDocument() {
      this.idDocument = 0;
      this.idDocumentModified = true;
      this.idDocumentNull = true;
   }

   public static double sumIdDocument(Connection _connection, String _where) throws SQLException {
      return CensapVcDocumentArg.sumByCriteria(_connection, _where, "ID_DOCUMENT");
   }

   public boolean isNullIdDocument() {
      return idDocumentNull;
   }

   /**
    * Hides both a Java null and the literal text "null" behind an empty string; callers that must
    * tell these apart use isNullTypeArgument, which reflects only the Null flag.
    */
   public String getTypeArgument() {
      if (typeArgument == null) {
         return "";
      }
      if (typeArgument.equals("null")) {
         return "";
      }
      return typeArgument;
   }

   /**
    * A null argument is recorded as SQL NULL, so setTypeArgument(null) and setNullTypeArgument
    * leave the same state.
    */
   public void setTypeArgument(String _typeArgument) {
      this.typeArgument = _typeArgument;
      this.typeArgumentModified = true;
      this.typeArgumentNull = (typeArgument == null);
   }

   public void setNullTypeArgument() {
      this.typeArgument = null;
      this.typeArgumentModified = true;
      this.typeArgumentNull = true;
   }

   public boolean isNullTypeArgument() {
      return typeArgumentNull;
   }

   /**
    * Holds the lock value last read or written; update and delete send it in their WHERE clause.
    */
   public long getOptimistLock() {
      return optimistLock;
   }

   /**
    * Setting this by hand changes which stored lock value update and delete expect to find.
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

   public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
      return CensapVcDocumentArg.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }

   public boolean isNullOptimistLock() {
      return optimistLockNull;
   }

   /**
    * Same empty-string mapping as getTypeArgument.
    */
   public String getUpdateProgram() {
      if (updateProgram == null) {
         return "";
      }
      if (updateProgram.equals("null")) {
         return "";
      }
      return updateProgram;
   }

   public void setUpdateProgram(String _updateProgram) {
      this.updateProgram = _updateProgram;
      this.updateProgramModified = true;
      this.updateProgramNull = (updateProgram == null);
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
    * Same empty-string mapping as getTypeArgument.
    */
   public String getUpdateUser() {
      if (updateUser == null) {
         return "";
      }
      if (updateUser.equals("null")) {
         return "";
      }
      return updateUser;
   }

   public void setUpdateUser(String _updateUser) {
      this.updateUser = _updateUser;
      this.updateUserModified = true;
      this.updateUserNull = (updateUser == null);
   }

   public void setNullUpdateUser() {
      this.updateUser = null;
      this.updateUserModified = true;
      this.updateUserNull = true;
   }

   public boolean isNullUpdateUser() {
      return updateUserNull;
   }

   public Date getCreateDate() {
      return createDate;
   }

   /**
    * A null argument marks the column null while still marking it modified, so insert then writes
    * NULL instead of stamping the current time.
    */
   public void setCreateDate(Date _createDate) {
      this.createDate = _createDate;
      this.createDateModified = true;
      this.createDateNull = (createDate == null);
   }

   /**
    * Behaves exactly like setCreateDate.
    */
   public void setCreateDateExtended(Date _createDate) {
      this.createDate = _createDate;
      this.createDateModified = true;
      this.createDateNull = (createDate == null);
   }

   public void setNullCreateDate() {
      this.createDate = null;
      this.createDateModified = true;
      this.createDateNull = true;
   }

   public boolean isNullCreateDate() {
      return createDateNull;
   }

   public Date getUpdateDate() {
      return updateDate;
   }

   /**
    * Setting this, even to null, stops update and insert from overwriting UPDATE_DATE with the
    * current time on the next write.
    */
   public void setUpdateDate(Date _updateDate) {
      this.updateDate = _updateDate;
      this.updateDateModified = true;
      this.updateDateNull = (updateDate == null);
   }

   public void setUpdateDateExtended(Date _updateDate) {
      this.updateDate = _updateDate;
      this.updateDateModified = true;
      this.updateDateNull = (updateDate == null);
   }

   public void setNullUpdateDate() {
      this.updateDate = null;
      this.updateDateModified = true;
      this.updateDateNull = true;
   }

   public boolean isNullUpdateDate() {
      return updateDateNull;
   }

   public long getIdDocumentHist() {
      return idDocumentHist;
   }

   public void setIdDocumentHist(long _idDocumentHist) {
      this.idDocumentHist = _idDocumentHist;
      this.idDocumentHistModified = true;
      this.idDocumentHistNull = false;
   }

   public void setNullIdDocumentHist() {
      this.idDocumentHist = 0;
      this.idDocumentHistModified = true;
      this.idDocumentHistNull = true;
   }

   public static double sumIdDocumentHist(Connection _connection, String _where) throws SQLException {
      return CensapVcDocumentArg.sumByCriteria(_connection, _where, "ID_DOCUMENT_HIST");
   }

   public boolean isNullIdDocumentHist() {
      return idDocumentHistNull;
   }

   /**
    * Builds the copy through the public setters, so every column of the copy comes out marked
    * modified whatever its state here. Strings are read through their getters, so a column holding
    * the literal text "null" is copied as an empty string. Date values are handed over as the same
    * instances, so both objects share them.
    */
   public CensapVcDocumentArg copy() {
      CensapVcDocumentArg newObj = new CensapVcDocumentArg();
      if (this.idDocumentArgNull) {
         newObj.setNullIdDocumentArg();
      } else {
         newObj.setIdDocumentArg(this.getIdDocumentArg());
      }
      if (this.idDocumentNull) {
         newObj.setNullIdDocument();
      } else {
         newObj.setIdDocument(this.getIdDocument());
      }
      if (this.typeArgumentNull) {
         newObj.setNullTypeArgument();
      } else {
         newObj.setTypeArgument(this.getTypeArgument());
      }
      if (this.optimistLockNull) {
         newObj.setNullOptimistLock();
      } else {
         newObj.setOptimistLock(this.getOptimistLock());
      }
      if (this.updateProgramNull) {
         newObj.setNullUpdateProgram();
      } else {
         newObj.setUpdateProgram(this.getUpdateProgram());
      }
      if (this.updateUserNull) {
         newObj.setNullUpdateUser();
      } else {
         newObj.setUpdateUser(this.getUpdateUser());
      }
      if (this.createDateNull) {
         newObj.setNullCreateDate();
      } else {
         newObj.setCreateDate(this.getCreateDate());
      }
      if (this.updateDateNull) {
         newObj.setNullUpdateDate();
      } else {
         newObj.setUpdateDate(this.getUpdateDate());
      }
      if (this.idDocumentHistNull) {
         newObj.setNullIdDocumentHist();
      } else {
         newObj.setIdDocumentHist(this.getIdDocumentHist());
      }
      return newObj;
   }

   /**
    * Called after every successful write and after loadResultSet, so the object then matches the
    * stored row and the next update sends only later changes.
    */
   protected void resetModifiedFlags() {
      this.idDocumentArgModified = false;
      this.idDocumentModified = false;
      this.typeArgumentModified = false;
      this.optimistLockModified = false;
      this.updateProgramModified = false;
      this.updateUserModified = false;
      this.createDateModified = false;
      this.updateDateModified = false;
      this.idDocumentHistModified = false;
   }

   /**
    * Leaves every column counted as changed, so the next insert writes all of them.
    */
   protected void setModifiedFlags() {
      this.idDocumentArgModified = true;
      this.idDocumentModified = true;
      this.typeArgumentModified = true;
      this.optimistLockModified = true;
      this.updateProgramModified = true;
      this.updateUserModified = true;
      this.createDateModified = true;
      this.updateDateModified = true;
      this.idDocumentHistModified = true;
   }

   /**
    * Sends only modified columns, so columns never set fall back to the table's defaults, while
    * OPTIMIST_LOCK is always written as 1. For example, after setIdDocumentArg and setIdDocument
    * on a new object the statement becomes INSERT INTO CENSAP_VC_DOCUMENT_ARG(
    * "ID_DOCUMENT_ARG","ID_DOCUMENT","CREATE_DATE","UPDATE_DATE","OPTIMIST_LOCK") VALUES (
    * ?,?,?,?,?).
    */
   public boolean insert(Connection _connection) throws SQLException {
      StringBuffer strColumns = new StringBuffer(142);
      StringBuffer strValues = new StringBuffer(27);
      // Separator for the next column: a space before the first and a comma after it, so the lists
      // never start with a comma however many columns are included.
      char cFirstTime = ' ';
      // Stamps both dates with the current time unless the caller set them before, and does so
      // before the lists are built, so both dates are always part of the INSERT.
      if (!this.createDateModified) {
         this.setCreateDate(new Date(System.currentTimeMillis()));
      }
      if (!this.updateDateModified) {
         this.setUpdateDate(new Date(System.currentTimeMillis()));
      }
      if (this.idDocumentArgModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_DOCUMENT_ARG");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (this.idDocumentModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_DOCUMENT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (this.typeArgumentModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TYPE_ARGUMENT");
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
      if (this.updateUserModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_USER");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (this.createDateModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("CREATE_DATE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (this.updateDateModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_DATE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (this.idDocumentHistModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_DOCUMENT_HIST");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      // OPTIMIST_LOCK goes last and unconditionally, so the value bound at the end of the
      // parameter list lines up with it.
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
      // The fixed text adds up to 46: 35 characters for the head up to the opening parenthesis, 10
      // for ") VALUES (" and 1 for the closing parenthesis.
      StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
      strSentence.append("INSERT INTO CENSAP_VC_DOCUMENT_ARG(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(strSentence.toString());
         // Parameters are bound in the same order the columns were appended above, with iIndex
         // advancing only for included columns; the two sequences must stay in step or values land
         // in the wrong columns.
         if (this.idDocumentArgModified) {
            if (this.idDocumentArgNull) {
               ps.setNull(iIndex, Types.NUMERIC);
            } else {
               ps.setLong(iIndex, this.idDocumentArg);
            }
            iIndex++;
         }
         if (this.idDocumentModified) {
            if (this.idDocumentNull) {
               ps.setNull(iIndex, Types.NUMERIC);
            } else {
               ps.setLong(iIndex, this.idDocument);
            }
            iIndex++;
         }
         if (this.typeArgumentModified) {
            if (this.typeArgumentNull) {
               ps.setNull(iIndex, Types.VARCHAR);
            } else {
               ps.setString(iIndex, this.typeArgument);
            }
            iIndex++;
         }
         if (this.updateProgramModified) {
            if (this.updateProgramNull) {
               ps.setNull(iIndex, Types.VARCHAR);
            } else {
               ps.setString(iIndex, this.updateProgram);
            }
            iIndex++;
         }
         if (this.updateUserModified) {
            if (this.updateUserNull) {
               ps.setNull(iIndex, Types.VARCHAR);
            } else {
               ps.setString(iIndex, this.updateUser);
            }
            iIndex++;
         }
         if (this.createDateModified) {
            if (this.createDateNull) {
               ps.setNull(iIndex, Types.DATE);
            } else {
               // The Date is passed as a Timestamp carrying its full millisecond value, so the
               // time of day from the current-time stamps reaches the driver.
               ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
            }
            iIndex++;
         }
         if (this.updateDateModified) {
            if (this.updateDateNull) {
               ps.setNull(iIndex, Types.DATE);
            } else {
               ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
            }
            iIndex++;
         }
         if (this.idDocumentHistModified) {
            if (this.idDocumentHistNull) {
               ps.setNull(iIndex, Types.NUMERIC);
            } else {
               ps.setLong(iIndex, this.idDocumentHist);
            }
            iIndex++;
         }
         // The new row starts at lock value 1, and the in-memory value is set to match so a
         // following update or delete finds the row.
         ps.setLong(iIndex, 1L);
         this.setOptimistLock(1L);
         ps.executeUpdate();
      }
      finally {
         if (ps != null) {
            ps.close();
         }
      }
      // Reached only after executeUpdate returns; if it throws, the modified flags stay set, and
      // the finally block has still closed the statement.
      resetModifiedFlags();
      return true;
   }

   /**
    * Writes every column whatever the modified flags say, using SQL NULL where a Null flag is set.
    * Unlike insert, it does not stamp CREATE_DATE or UPDATE_DATE, so dates never set are stored as
    * NULL.
    */
   public boolean insertAll(Connection _connection) throws SQLException {
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_INSERT_ALL);
         if (this.idDocumentArgNull) {
            ps.setNull(iIndex, Types.NUMERIC);
         } else {
            ps.setLong(iIndex, this.idDocumentArg);
         }
         iIndex++;
         if (this.idDocumentNull) {
            ps.setNull(iIndex, Types.NUMERIC);
         } else {
            ps.setLong(iIndex, this.idDocument);
         }
         iIndex++;
         if (this.typeArgumentNull) {
            ps.setNull(iIndex, Types.VARCHAR);
         } else {
            ps.setString(iIndex, this.typeArgument);
         }
         iIndex++;
         if (this.updateProgramNull) {
            ps.setNull(iIndex, Types.VARCHAR);
         } else {
            ps.setString(iIndex, this.updateProgram);
         }
         iIndex++;
         if (this.updateUserNull) {
            ps.setNull(iIndex, Types.VARCHAR);
         } else {
            ps.setString(iIndex, this.updateUser);
         }
         iIndex++;
         if (this.createDateNull) {
            ps.setNull(iIndex, Types.DATE);
         } else {
            ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
         }
         iIndex++;
         if (this.updateDateNull) {
            ps.setNull(iIndex, Types.DATE);
         } else {
            ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
         }
         iIndex++;
         if (this.idDocumentHistNull) {
            ps.setNull(iIndex, Types.NUMERIC);
         } else {
            ps.setLong(iIndex, this.idDocumentHist);
         }
         iIndex++;
         // OPTIMIST_LOCK is the ninth placeholder in SQL_INSERT_ALL and is 1 for every new row.
         ps.setLong(iIndex, 1L);
         this.setOptimistLock(1L);
         ps.executeUpdate();
      }
      finally {
         if (ps != null) {
            ps.close();
         }
      }
      resetModifiedFlags();
      return true;
   }

   /**
    * Builds SET from the modified columns plus the next lock value and matches the row by key and
    * current lock. With optimistLock 5 and only TYPE_ARGUMENT changed since the load, the
    * statement is UPDATE CENSAP_VC_DOCUMENT_ARG SET  TYPE_ARGUMENT=?,UPDATE_DATE=?,OPTIMIST_LOCK=?
    * WHERE ID_DOCUMENT_ARG=? AND OPTIMIST_LOCK=?, and its last three parameters are 6, the key and
    * 5.
    */
   public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      StringBuffer strSet = new StringBuffer(160);
      char cFirstTime = ' ';
      boolean hasColumnToUpdate = false;
      long lNextOptimistLock = 1;
      // Refreshes UPDATE_DATE unless the caller set it since the last load or write; this also
      // puts it in the SET list.
      if (!this.updateDateModified) {
         this.setUpdateDate(new Date(System.currentTimeMillis()));
      }
      if (this.idDocumentArgModified) {
         strSet.append(cFirstTime);
         strSet.append("ID_DOCUMENT_ARG");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.idDocumentModified) {
         strSet.append(cFirstTime);
         strSet.append("ID_DOCUMENT");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.typeArgumentModified) {
         strSet.append(cFirstTime);
         strSet.append("TYPE_ARGUMENT");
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
      if (this.createDateModified) {
         strSet.append(cFirstTime);
         strSet.append("CREATE_DATE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.updateDateModified) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_DATE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.idDocumentHistModified) {
         strSet.append(cFirstTime);
         strSet.append("ID_DOCUMENT_HIST");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      // OPTIMIST_LOCK is appended after the modified columns without touching hasColumnToUpdate,
      // so the lock on its own never counts as a column to update.
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");
      if (hasColumnToUpdate) {
         // The fixed text adds up to 78: 34 characters for "UPDATE CENSAP_VC_DOCUMENT_ARG SET ",
         // 24 for the WHERE on the key and 20 for the lock condition.
         StringBuffer strSentence = new StringBuffer(78 + strSet.length());
         strSentence.append("UPDATE CENSAP_VC_DOCUMENT_ARG SET ");
         strSentence.append(strSet);
         strSentence.append(" WHERE ID_DOCUMENT_ARG=?");
         strSentence.append(" AND OPTIMIST_LOCK=?");
         PreparedStatement psUpdate = null;
         int iIndex = 1;
         try {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            // Bound in the same order the SET entries were appended, skipping columns that are not
            // modified.
            if (this.idDocumentArgModified) {
               if (this.idDocumentArgNull) {
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               } else {
                  psUpdate.setLong(iIndex, this.idDocumentArg);
               }
               iIndex++;
            }
            if (this.idDocumentModified) {
               if (this.idDocumentNull) {
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               } else {
                  psUpdate.setLong(iIndex, this.idDocument);
               }
               iIndex++;
            }
            if (this.typeArgumentModified) {
               if (this.typeArgumentNull) {
                  psUpdate.setNull(iIndex, Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, this.typeArgument);
               }
               iIndex++;
            }
            if (this.updateProgramModified) {
               if (this.updateProgramNull) {
                  psUpdate.setNull(iIndex, Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, this.updateProgram);
               }
               iIndex++;
            }
            if (this.updateUserModified) {
               if (this.updateUserNull) {
                  psUpdate.setNull(iIndex, Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, this.updateUser);
               }
               iIndex++;
            }
            if (this.createDateModified) {
               if (this.createDateNull) {
                  psUpdate.setNull(iIndex, Types.DATE);
               } else {
                  psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
               }
               iIndex++;
            }
            if (this.updateDateModified) {
               if (this.updateDateNull) {
                  psUpdate.setNull(iIndex, Types.DATE);
               } else {
                  psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
               }
               iIndex++;
            }
            if (this.idDocumentHistModified) {
               if (this.idDocumentHistNull) {
                  psUpdate.setNull(iIndex, Types.NUMERIC);
               } else {
                  psUpdate.setLong(iIndex, this.idDocumentHist);
               }
               iIndex++;
            }
            // the optimistic lock counter wraps back to 1 after 99
            if (this.optimistLock < 99) {
               lNextOptimistLock = this.optimistLock + 1;
            } else {
               lNextOptimistLock = 1;
            }
            // The new lock fills OPTIMIST_LOCK=? in SET, and is followed by the key and the old
            // lock for the WHERE clause.
            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;
            psUpdate.setLong(iIndex, this.idDocumentArg);
            iIndex++;
            psUpdate.setLong(iIndex, this.optimistLock);
            // Zero matched rows means the key no longer exists or another writer advanced the lock
            // after this object was loaded; the exception leaves the in-memory lock and flags
            // unchanged.
            if (psUpdate.executeUpdate() == 0) {
               throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_VC_DOCUMENT_ARG");
            }
         }
         finally {
            if (psUpdate != null) {
               psUpdate.close();
            }
         }
         // The object adopts the new lock only after a successful write, which keeps it equal to
         // the stored value for the next update or delete.
         this.setOptimistLock(lNextOptimistLock);
         resetModifiedFlags();
      }
      return true;
   }

   /**
    * Ignores the modified flags and matches on key and lock alone.
    */
   public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_DELETE);
         ps.setLong(iIndex, this.idDocumentArg);
         iIndex++;
         ps.setLong(iIndex, this.optimistLock);
         if (ps.executeUpdate() == 0) {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_VC_DOCUMENT_ARG");
         }
      }
      finally {
         if (ps != null) {
            ps.close();
         }
      }
      // After a delete every column counts as modified, so inserting the same object again writes
      // all columns, with OPTIMIST_LOCK back at 1.
      this.setModifiedFlags();
      return true;
   }

   /**
    * Returns null when no row has the key; otherwise it returns a loaded object with no pending
    * changes. Closing the statement also closes its ResultSet under JDBC rules.
    */
   public static CensapVcDocumentArg read(Connection _connection, long _idDocumentArg) throws SQLException {
      CensapVcDocumentArg refCensapVcDocumentArg = new CensapVcDocumentArg();
      PreparedStatement ps = null;
      int iIndex = 1;
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex, _idDocumentArg);
      iIndex++;
      ResultSet rs = ps.executeQuery();
      if (rs.next()) {
         refCensapVcDocumentArg.loadResultSet(rs);
      } else {
         refCensapVcDocumentArg = null;
      }
      ps.close();
      return refCensapVcDocumentArg;
   }

   /**
    * Reads the current row by column name; each wasNull call must directly follow the get of its
    * own column, since it reports on the last value read.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException {
      this.idDocumentArg = _rs.getLong("ID_DOCUMENT_ARG");
      this.idDocumentArgNull = _rs.wasNull();
      this.idDocument = _rs.getLong("ID_DOCUMENT");
      this.idDocumentNull = _rs.wasNull();
      this.typeArgument = _rs.getString("TYPE_ARGUMENT");
      this.typeArgumentNull = _rs.wasNull();
      this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
      this.optimistLockNull = _rs.wasNull();
      this.updateProgram = _rs.getString("UPDATE_PROGRAM");
      this.updateProgramNull = _rs.wasNull();
      this.updateUser = _rs.getString("UPDATE_USER");
      this.updateUserNull = _rs.wasNull();
      // getDate is called twice here, and the second call is the last read, so the wasNull below
      // still refers to CREATE_DATE. The value is copied into a new Date holding the same
      // milliseconds.
      if (_rs.getDate("CREATE_DATE") != null) {
         this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
      } else {
         this.createDate = null;
      }
      this.createDateNull = _rs.wasNull();
      if (_rs.getDate("UPDATE_DATE") != null) {
         this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
      } else {
         this.updateDate = null;
      }
      this.updateDateNull = _rs.wasNull();
      this.idDocumentHist = _rs.getLong("ID_DOCUMENT_HIST");
      this.idDocumentHistNull = _rs.wasNull();
      // A freshly loaded object has no pending changes, so an immediate update writes only
      // UPDATE_DATE and the lock.
      this.resetModifiedFlags();
   }

   /**
    * _where and _sort are put into the SQL text as given, so they must already be valid SQL over
    * this table's columns; a null or blank value drops its clause. Returns an untyped Vector of
    * loaded objects, empty when nothing matches, and closes its statement before returning.
    */
   public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
      String query = "SELECT * FROM CENSAP_VC_DOCUMENT_ARG ";
      if ((_where != null) && (_where.trim().length() > 0)) {
         query += "WHERE " + _where + " ";
      }
      if ((_sort != null) && (_sort.trim().length() > 0)) {
         query += " ORDER BY " + _sort + " ";
      }
      // A plain Statement is used because the clauses arrive as text, not as parameters.
      Statement myStatement  = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Vector myCensapVcDocumentArges = new Vector<CensapVcDocumentArg>();
      while (ls_rs.next()) {
         CensapVcDocumentArg myCensapVcDocumentArg = new CensapVcDocumentArg();
         myCensapVcDocumentArg.loadResultSet(ls_rs);
         myCensapVcDocumentArges.addElement(myCensapVcDocumentArg);
      }
      ls_rs.close();
      myStatement.close();
      return myCensapVcDocumentArges;
   }

   /**
    * Runs the same query as search but leaves the Statement and ResultSet open inside the returned
    * iterator; the caller must call close() on it to release both.
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
      String query = "SELECT * FROM CENSAP_VC_DOCUMENT_ARG ";
      if ((_where != null) && (_where.trim().length() > 0)) {
         query += "WHERE " + _where + " ";
      }
      if ((_sort != null) && (_sort.trim().length() > 0)) {
         query += " ORDER BY " + _sort + " ";
      }
      Statement myStatement  = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ISQLIterator itCensapVcDocumentArges = new CensapVcDocumentArg.SQLIterator(ls_rs);
      return itCensapVcDocumentArges;
   }

   /**
    * COUNT(*) always yields exactly one row, so next() is called without checking its result.
    */
   public static long countByCriteria(Connection _connection, String _where) throws SQLException {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_VC_DOCUMENT_ARG ";
      if ((_where != null) && (_where.trim().length() > 0)) {
         query += "WHERE " + _where + " ";
      }
      Statement myStatement  = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
      return ll_recordCount;
   }

   /**
    * _columnName is put into the SQL unquoted. When no rows match, SUM is NULL and getDouble
    * returns 0.
    */
   private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_VC_DOCUMENT_ARG ";
      if ((_where != null) && (_where.trim().length() > 0)) {
         query += "WHERE " + _where + " ";
      }
      Statement myStatement  = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      double ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();
      return ld_sumatory;
   }

   /**
    * Returns null when there is no row or the aggregate is SQL NULL. BigDecimal results become
    * Double and Timestamp results become java.sql.Date, so MAX over a date column comes back as a
    * Date; other types pass through as the driver returns them.
    */
   private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_VC_DOCUMENT_ARG ";
      if ((_where != null) && (_where.trim().length() > 0)) {
         query += "WHERE " + _where + " ";
      }
      Statement myStatement  = _connection.createStatement();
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
    * Works on any column named by the caller; see functionByCriteria for the result types.
    */
   public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      return CensapVcDocumentArg.functionByCriteria(_connection, _where, _columnName, "MAX");
   }

   public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      return CensapVcDocumentArg.functionByCriteria(_connection, _where, _columnName, "MIN");
   }

   /**
    * Takes the next value of the CENSAP_SEQ_VC_DOCUMENT_ARG sequence from the default generator,
    * passing this class name, and stores it as the key with its modified flag set; call it before
    * insert so that the key is written.
    */
   public void newId(Connection _connection) throws SQLException {
      this.setIdDocumentArg(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_VC_DOCUMENT_ARG", this.getClass().getName(), _connection));
   }

   /**
    * Borrows a pooled connection only for the sequence call and returns it to the pool in the
    * finally block, even when the call throws.
    */
   public void newId() throws SQLException {
      Pool refPool = Pool.getInstance();
      Connection conn = null;
      try {
         conn = refPool.getConnection();
         this.newId(conn);
      }
      finally {
         if (conn != null) {
            refPool.freeConnection(conn);
         }
      }
   }

   /**
    * Forward-only wrapper over a search ResultSet that turns each row into a new object.
    */
   protected static class SQLIterator implements ISQLIterator {

      ResultSet rs;
      /**
       * ne holds whether rs is on an unread row; the constructor advances once, so hasNext can
       * answer without moving the cursor.
       */
      boolean ne;

      public SQLIterator(ResultSet _rs) throws SQLException {
         this.rs = _rs;
         this.ne = this.rs.next();
      }

      public boolean hasNext() throws SQLException {
         return this.ne;
      }

      /**
       * Loads the current row and then advances, so ne is ready for the next hasNext call; after
       * the last row it throws NoSuchElementException.
       */
      public Object next() throws SQLException {
         if (this.hasNext()) {
            CensapVcDocumentArg myCensapVcDocumentArg = new CensapVcDocumentArg();
            myCensapVcDocumentArg.loadResultSet(this.rs);
            this.ne = this.rs.next();
            return myCensapVcDocumentArg;
         } else {
            throw new NoSuchElementException();
         }
      }

      /**
       * The Statement is fetched from the ResultSet before that is closed, and then both are
       * closed.
       */
      public void close() throws SQLException {
         Statement st = this.rs.getStatement();
         this.rs.close();
         st.close();
      }

   }

}

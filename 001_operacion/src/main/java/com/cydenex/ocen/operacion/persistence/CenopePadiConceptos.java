/*
 * Maps rows of table CENOPE_PADI_CONCEPTOS to objects and runs their inserts, updates, deletes,
 * reads and aggregate queries over JDBC. Each column is held as a value plus a null flag and a
 * modified flag. Setters raise these flags, and insert and update build their SQL from the
 * modified columns only, binding parameters in one fixed column order. loadResultSet fills an
 * instance from a row and clears the modified flags. OPTIMIST_LOCK starts at 1 on insert, advances
 * on each update, and must match the stored value before update or delete touches a row.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Objeto asignado a la tabla <code>CENOPE_PADI_CONCEPTOS</code> de la base de datos.
 */
public class CenopePadiConceptos {
   /**
    * Every column uses three fields: the value, a Null flag that starts true, and a Modified flag
    * that starts false. For long columns the value is 0 both for SQL NULL and for a real zero, so
    * callers must check isNull... to tell them apart.
    */
   private long idPadiConceptos;
   private boolean idPadiConceptosNull = true;
   private boolean idPadiConceptosModified = false;
   private long codCentral;
   private boolean codCentralNull = true;
   private boolean codCentralModified = false;
   private String descripcion;
   private boolean descripcionNull = true;
   private boolean descripcionModified = false;
   private java.sql.Date createDate;
   private boolean createDateNull = true;
   private boolean createDateModified = false;
   private java.sql.Date updateDate;
   private boolean updateDateNull = true;
   private boolean updateDateModified = false;
   private String updateProgram;
   private boolean updateProgramNull = true;
   private boolean updateProgramModified = false;
   private String updateUser;
   private boolean updateUserNull = true;
   private boolean updateUserModified = false;
   private long optimistLock;
   private boolean optimistLockNull = true;
   private boolean optimistLockModified = false;

   /**
    * Fixed statement with eight placeholders, used by insertAll; its column order is the order in
    * which insertAll binds parameters 1 to 8.
    */
   private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_CONCEPTOS(ID_PADI_CONCEPTOS,COD_CENTRAL,DESCRIPCION,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

   /**
    * Deletes only when both the key and the lock value match, so a row whose lock was advanced by
    * another update since it was read is left in place.
    */
   private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_CONCEPTOS WHERE ID_PADI_CONCEPTOS=? AND OPTIMIST_LOCK=?";

   /**
    * Lookup by key used by read; the key is the only bound parameter.
    */
   private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_CONCEPTOS WHERE ID_PADI_CONCEPTOS=?";

   /**
    * C&oacute;digo de PADi para cobro del cargo
    * nullable: false
    * pk: true
    *
    * @return long
    */
   public long getIdPadiConceptos() {
      return idPadiConceptos;
   }

   /**
    * C&oacute;digo de PADi para cobro del cargo
    * nullable: false
    * pk: true
    *
    * @param _idPadiConceptos long
    */
   public void setIdPadiConceptos(long _idPadiConceptos) {
      // Marks the column as modified and non-null, so the next insert or update includes it.
      idPadiConceptos = _idPadiConceptos;
      idPadiConceptosModified = true;
      idPadiConceptosNull = false;
   }

   /**
    * Fijar a NULL el campo idPadiConceptos.
    */
   public void setNullIdPadiConceptos() {
      // The value becomes 0, but because the null flag is set, insert and update bind SQL NULL of
      // type NUMERIC rather than the 0.
      idPadiConceptos = 0;
      idPadiConceptosModified = true;
      idPadiConceptosNull = true;
   }

   /**
    * Consultar el total de idPadiConceptos de todos los registros en la tabla.
    */
   public static double sumIdPadiConceptos(Connection _connection, String _where) throws SQLException {
      // _where is SQL condition text without the WHERE keyword and is appended as written; a null
      // or blank _where sums the whole table.
      return sumByCriteria(_connection, _where, "ID_PADI_CONCEPTOS");
   }

   /**
    * Consultar si el campo idPadiConceptos es nulo.
    */
   public boolean isNullIdPadiConceptos() {
      return idPadiConceptosNull;
   }

   /**
    * C&oacute;digo de la Central con la que se relaciona la tabla
    * nullable: false
    *
    * @return long
    */
   public long getCodCentral() {
      return codCentral;
   }

   /**
    * C&oacute;digo de la Central con la que se relaciona la tabla
    * nullable: false
    *
    * @param _codCentral long
    */
   public void setCodCentral(long _codCentral) {
      codCentral = _codCentral;
      codCentralModified = true;
      codCentralNull = false;
   }

   /**
    * Fijar a NULL el campo codCentral.
    */
   public void setNullCodCentral() {
      codCentral = 0;
      codCentralModified = true;
      codCentralNull = true;
   }

   /**
    * Consultar el total de codCentral de todos los registros en la tabla.
    */
   public static double sumCodCentral(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "COD_CENTRAL");
   }

   /**
    * Consultar si el campo codCentral es nulo.
    */
   public boolean isNullCodCentral() {
      return codCentralNull;
   }

   /**
    * Descripci&oacute;n del PADI
    * nullable: true
    *
    * @return String
    */
   public String getDescripcion() {
      // Returns "" both when the field is null and when it holds the text "null";
      // isNullDescripcion reports the null flag itself.
      if (descripcion == null)
         return "";
      if (descripcion.equals("null"))
         return "";

      return descripcion;
   }

   /**
    * Descripci&oacute;n del PADI
    * nullable: true
    *
    * @param _descripcion String
    */
   public void setDescripcion(String _descripcion) {
      descripcion = _descripcion;
      descripcionModified = true;
      // Passing null has the same effect as setNullDescripcion, because the null flag follows the
      // argument.
      descripcionNull = (descripcion == null);
   }

   /**
    * Fijar a NULL el campo descripcion.
    */
   public void setNullDescripcion() {
      descripcion = null;
      descripcionModified = true;
      descripcionNull = true;
   }

   /**
    * Consultar si el campo descripcion es nulo.
    */
   public boolean isNullDescripcion() {
      return descripcionNull;
   }

   /**
    * Fecha y hora en que se insert&oacute; el registro
    * nullable: true
    *
    * @return java.sql.Date
    */
   public java.sql.Date getCreateDate() {
      return createDate;
   }

   /**
    * Fecha y hora en que se insert&oacute; el registro
    * nullable: true
    *
    * @param _createDate java.sql.Date
    */
   public void setCreateDate(java.sql.Date _createDate) {
      // Unlike setCreateDateExtended, this passes the value through
      // SQLLanguageHelper.simpleDateWithoutTime first, and takes the null flag from that helper's
      // result rather than from the argument.
      createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
      createDateModified = true;
      createDateNull = (createDate == null);
   }

   /**
    * Fecha y hora en que se inserto el registro, conservando la hora
    *
    * @param _createDate
    */
   public void setCreateDateExtended(java.sql.Date _createDate) {
      // Stores the date as given, so any time part it carries reaches the database, because insert
      // and update bind createDate as a Timestamp.
      createDate = _createDate;
      createDateModified = true;
      createDateNull = (createDate == null);
   }

   /**
    * Fijar a NULL el campo createDate.
    */
   public void setNullCreateDate() {
      createDate = null;
      createDateModified = true;
      createDateNull = true;
   }

   /**
    * Consultar si el campo createDate es nulo.
    */
   public boolean isNullCreateDate() {
      return createDateNull;
   }

   /**
    * Fecha y hora en que se actualiz&oacute; el registro
    * nullable: true
    *
    * @return java.sql.Date
    */
   public java.sql.Date getUpdateDate() {
      return updateDate;
   }

   /**
    * Fecha y hora en que se actualiz&oacute; el registro
    * nullable: true
    *
    * @param _updateDate java.sql.Date
    */
   public void setUpdateDate(java.sql.Date _updateDate) {
      // Stores the value as given, exactly as setUpdateDateExtended does; no helper is applied to
      // either.
      updateDate = _updateDate;
      updateDateModified = true;
      updateDateNull = (updateDate == null);
   }

   /**
    * Fecha y hora en que se actualizó el registro
    *
    * @param _updateDate
    */
   public void setUpdateDateExtended(java.sql.Date _updateDate) {
      updateDate = _updateDate;
      updateDateModified = true;
      updateDateNull = (updateDate == null);
   }

   /**
    * Fijar a NULL el campo updateDate.
    */
   public void setNullUpdateDate() {
      updateDate = null;
      updateDateModified = true;
      updateDateNull = true;
   }

   /**
    * Consultar si el campo updateDate es nulo.
    */
   public boolean isNullUpdateDate() {
      return updateDateNull;
   }

   /**
    * Nombre de la aplicaci&oacute;n que modific&oacute; el registro
    * nullable: true
    *
    * @return String
    */
   public String getUpdateProgram() {
      // As with descripcion, both null and the text "null" come back as "".
      if (updateProgram == null)
         return "";
      if (updateProgram.equals("null"))
         return "";

      return updateProgram;
   }

   /**
    * Nombre de la aplicaci&oacute;n que modific&oacute; el registro
    * nullable: true
    *
    * @param _updateProgram String
    */
   public void setUpdateProgram(String _updateProgram) {
      updateProgram = _updateProgram;
      updateProgramModified = true;
      updateProgramNull = (updateProgram == null);
   }

   /**
    * Fijar a NULL el campo updateProgram.
    */
   public void setNullUpdateProgram() {
      updateProgram = null;
      updateProgramModified = true;
      updateProgramNull = true;
   }

   /**
    * Consultar si el campo updateProgram es nulo.
    */
   public boolean isNullUpdateProgram() {
      return updateProgramNull;
   }

   /**
    * Nombre del Usuario
    * nullable: true
    *
    * @return String
    */
   public String getUpdateUser() {
      // Same rule: null or the text "null" gives "", and isNullUpdateUser reports the flag.
      if (updateUser == null)
         return "";
      if (updateUser.equals("null"))
         return "";

      return updateUser;
   }

   /**
    * Nombre del Usuario
    * nullable: true
    *
    * @param _updateUser String
    */
   public void setUpdateUser(String _updateUser) {
      updateUser = _updateUser;
      updateUserModified = true;
      updateUserNull = (updateUser == null);
   }

   /**
    * Fijar a NULL el campo updateUser.
    */
   public void setNullUpdateUser() {
      updateUser = null;
      updateUserModified = true;
      updateUserNull = true;
   }

   /**
    * Consultar si el campo updateUser es nulo.
    */
   public boolean isNullUpdateUser() {
      return updateUserNull;
   }

   /**
    * Valor de bloqueo optimista
    * nullable: false
    *
    * @return long
    */
   public long getOptimistLock() {
      return optimistLock;
   }

   /**
    * Valor de bloqueo optimista
    * nullable: false
    *
    * @param _optimistLock long
    */
   public void setOptimistLock(long _optimistLock) {
      // insert and update never test optimistLockModified. Setting the lock only changes which
      // stored value update and delete expect in their WHERE clauses. For example, after
      // setOptimistLock(3), update matches only a row whose stored lock is 3.
      optimistLock = _optimistLock;
      optimistLockModified = true;
      optimistLockNull = false;
   }

   /**
    * Fijar a NULL el campo optimistLock.
    */
   public void setNullOptimistLock() {
      optimistLock = 0;
      optimistLockModified = true;
      optimistLockNull = true;
   }

   /**
    * Consultar el total de optimistLock de todos los registros en la tabla.
    */
   public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
      // The where text follows the same rule as sumIdPadiConceptos.
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }

   /**
    * Consultar si el campo optimistLock es nulo.
    */
   public boolean isNullOptimistLock() {
      return optimistLockNull;
   }

   /**
    * Hacer una copia del objeto actual.
    */
   public CenopePadiConceptos copy() {
      // Builds the copy through the public setters, so every modified flag on the copy ends up
      // true and a later insert of the copy writes all eight columns. createDate goes through
      // setCreateDateExtended, so its time part is kept.
      CenopePadiConceptos newObj = new CenopePadiConceptos();

      if (idPadiConceptosNull)
         newObj.setNullIdPadiConceptos();
      else
         newObj.setIdPadiConceptos(getIdPadiConceptos());
      if (codCentralNull)
         newObj.setNullCodCentral();
      else
         newObj.setCodCentral(getCodCentral());
      if (descripcionNull)
         newObj.setNullDescripcion();
      else
         newObj.setDescripcion(getDescripcion());
      if (createDateNull)
         newObj.setNullCreateDate();
      else
         newObj.setCreateDateExtended(getCreateDate());
      if (updateDateNull)
         newObj.setNullUpdateDate();
      else
         newObj.setUpdateDate(getUpdateDate());
      if (updateProgramNull)
         newObj.setNullUpdateProgram();
      else
         newObj.setUpdateProgram(getUpdateProgram());
      if (updateUserNull)
         newObj.setNullUpdateUser();
      else
         newObj.setUpdateUser(getUpdateUser());
      if (optimistLockNull)
         newObj.setNullOptimistLock();
      else
         newObj.setOptimistLock(getOptimistLock());
      return newObj;
   }

   /**
    * Fijar a falso los modifiedFlags.
    */
   protected void resetModifiedFlags() {
      // Called after a successful insert, update or read, so the object counts as matching its
      // row; the next update writes only the columns changed after this point.
      idPadiConceptosModified = false;
      codCentralModified = false;
      descripcionModified = false;
      createDateModified = false;
      updateDateModified = false;
      updateProgramModified = false;
      updateUserModified = false;
      optimistLockModified = false;
   }

   /**
    * Fijar a verdadero los modifiedFlags.
    */
   protected void setModifiedFlags() {
      // Used by delete. Once the row is gone every column counts as changed, so a following insert
      // writes all of them, not just those set since the last read.
      idPadiConceptosModified = true;
      codCentralModified = true;
      descripcionModified = true;
      createDateModified = true;
      updateDateModified = true;
      updateProgramModified = true;
      updateUserModified = true;
      optimistLockModified = true;
   }

   /**
    * Insertar el objeto actual en la tabla.
    */
   public boolean insert(Connection _connection) throws SQLException {
      // These sizes are only initial capacity hints; the buffers grow as needed.
      StringBuffer strColumns = new StringBuffer(123);
      StringBuffer strValues = new StringBuffer(24);
      // Separator placed before each column: a space before the first one and a comma after that.
      // For example, with only codCentral and descripcion modified, the columns become
      // "COD_CENTRAL","DESCRIPCION","OPTIMIST_LOCK" and the values become ?,?,?.
      char cFirstTime = ' ';
      int iIndex;
      PreparedStatement ps = null;

      if (idPadiConceptosModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_PADI_CONCEPTOS");
         strColumns.append('"');

         strValues.append(cFirstTime);
         strValues.append('?');

         cFirstTime = ',';
      }

      if (codCentralModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_CENTRAL");
         strColumns.append('"');

         strValues.append(cFirstTime);
         strValues.append('?');

         cFirstTime = ',';
      }

      if (descripcionModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DESCRIPCION");
         strColumns.append('"');

         strValues.append(cFirstTime);
         strValues.append('?');

         cFirstTime = ',';
      }

      if (createDateModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("CREATE_DATE");
         strColumns.append('"');

         strValues.append(cFirstTime);
         strValues.append('?');

         cFirstTime = ',';
      }

      if (updateDateModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_DATE");
         strColumns.append('"');

         strValues.append(cFirstTime);
         strValues.append('?');

         cFirstTime = ',';
      }

      if (updateProgramModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_PROGRAM");
         strColumns.append('"');

         strValues.append(cFirstTime);
         strValues.append('?');

         cFirstTime = ',';
      }

      if (updateUserModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_USER");
         strColumns.append('"');

         strValues.append(cFirstTime);
         strValues.append('?');

         cFirstTime = ',';
      }

      // OPTIMIST_LOCK is added whether or not it was set, so the statement always has at least one
      // column.
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');

      cFirstTime = ',';

      StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
      strSentence.append("INSERT INTO CENOPE_PADI_CONCEPTOS(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");

      // Parameters are bound under the same flags and in the same column order used to build the
      // text. Any change to one block must be matched in the other, or values land in the wrong
      // columns.
      iIndex = 1;
      try {
         ps = _connection.prepareStatement(strSentence.toString());

         if (idPadiConceptosModified) {
            if (idPadiConceptosNull)
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
               ps.setLong(iIndex, idPadiConceptos);
            iIndex++;
         }
         if (codCentralModified) {
            if (codCentralNull)
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
               ps.setLong(iIndex, codCentral);
            iIndex++;
         }
         if (descripcionModified) {
            if (descripcionNull)
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
               ps.setString(iIndex, descripcion);
            iIndex++;
         }
         if (createDateModified) {
            // Dates are bound as a Timestamp built from the stored milliseconds, so any time part
            // held in createDate is written; a null flag writes SQL NULL typed DATE.
            if (createDateNull)
               ps.setNull(iIndex, java.sql.Types.DATE);
            else
               ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
            iIndex++;
         }
         if (updateDateModified) {
            if (updateDateNull)
               ps.setNull(iIndex, java.sql.Types.DATE);
            else
               ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
            iIndex++;
         }
         if (updateProgramModified) {
            if (updateProgramNull)
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
               ps.setString(iIndex, updateProgram);
            iIndex++;
         }
         if (updateUserModified) {
            if (updateUserNull)
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
               ps.setString(iIndex, updateUser);
            iIndex++;
         }
         // The lock placeholder is always last and always gets 1. setOptimistLock(1) raises the
         // lock's modified flag, and resetModifiedFlags clears it again after success.
         ps.setLong(iIndex, 1);
         setOptimistLock(1);
         ps.executeUpdate();
      } finally {
         if (ps != null)
            ps.close();
      }

      // Reached only when executeUpdate did not throw; the finally block has closed the statement
      // either way. The method always returns true, and failures surface as SQLException.
      resetModifiedFlags();
      return true;
   }

   /**
    * Insertar el objeto actual en la tabla.
    */
   public boolean insertAll(Connection _connection) throws SQLException {
      PreparedStatement ps = null;
      int iIndex;

      iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_INSERT_ALL);

         // Unlike insert, every column is bound regardless of its modified flag; an untouched
         // column whose null flag is still true goes in as SQL NULL.
         if (idPadiConceptosNull)
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         else
            ps.setLong(iIndex, idPadiConceptos);
         iIndex++;
         if (codCentralNull)
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         else
            ps.setLong(iIndex, codCentral);
         iIndex++;
         if (descripcionNull)
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         else
            ps.setString(iIndex, descripcion);
         iIndex++;
         if (createDateNull)
            ps.setNull(iIndex, java.sql.Types.DATE);
         else
            ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
         iIndex++;
         if (updateDateNull)
            ps.setNull(iIndex, java.sql.Types.DATE);
         else
            ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
         iIndex++;
         if (updateProgramNull)
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         else
            ps.setString(iIndex, updateProgram);
         iIndex++;
         if (updateUserNull)
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         else
            ps.setString(iIndex, updateUser);
         iIndex++;
         // OPTIMIST_LOCK is written as 1 whatever value the object held before.
         ps.setLong(iIndex, 1);
         setOptimistLock(1);
         ps.executeUpdate();
      } finally {
         if (ps != null)
            ps.close();
      }

      resetModifiedFlags();
      return true;
   }

   /**
    * Actualizar el objeto actual en la tabla.
    */
   public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      StringBuffer strSet = new StringBuffer(139);
      char cFirstTime = ' ';
      // Set only by the data columns. With nothing but the lock changed, no statement runs and the
      // method still returns true.
      boolean hasColumnToUpdate = false;
      long lNextOptimistLock = 1;
      int iIndex;

      if (idPadiConceptosModified) {
         strSet.append(cFirstTime);
         strSet.append("ID_PADI_CONCEPTOS");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (codCentralModified) {
         strSet.append(cFirstTime);
         strSet.append("COD_CENTRAL");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (descripcionModified) {
         strSet.append(cFirstTime);
         strSet.append("DESCRIPCION");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (createDateModified) {
         strSet.append(cFirstTime);
         strSet.append("CREATE_DATE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (updateDateModified) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_DATE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (updateProgramModified) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_PROGRAM");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (updateUserModified) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_USER");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      // The lock column comes after the data columns, so the SET list always ends with
      // OPTIMIST_LOCK=? and its value is bound right after the last data column.
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");

      if (hasColumnToUpdate) {
         StringBuffer strSentence = new StringBuffer(79 + strSet.length());
         strSentence.append("UPDATE CENOPE_PADI_CONCEPTOS SET ");
         strSentence.append(strSet);
         // Parameter order in the finished statement is the modified data columns, then the next
         // lock value, then the key, then the current lock value.
         strSentence.append(" WHERE ID_PADI_CONCEPTOS=? AND OPTIMIST_LOCK=?");

         PreparedStatement psUpdate = null;
         iIndex = 1;
         try {
            psUpdate = _connection.prepareStatement(strSentence.toString());

            // These bindings must follow the SET text above flag for flag and in the same order.
            if (idPadiConceptosModified) {
               if (idPadiConceptosNull)
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               else
                  psUpdate.setLong(iIndex, idPadiConceptos);
               iIndex++;
            }
            if (codCentralModified) {
               if (codCentralNull)
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               else
                  psUpdate.setLong(iIndex, codCentral);
               iIndex++;
            }
            if (descripcionModified) {
               if (descripcionNull)
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               else
                  psUpdate.setString(iIndex, descripcion);
               iIndex++;
            }
            if (createDateModified) {
               if (createDateNull)
                  psUpdate.setNull(iIndex, java.sql.Types.DATE);
               else
                  psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
               iIndex++;
            }
            if (updateDateModified) {
               if (updateDateNull)
                  psUpdate.setNull(iIndex, java.sql.Types.DATE);
               else
                  psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
               iIndex++;
            }
            if (updateProgramModified) {
               if (updateProgramNull)
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               else
                  psUpdate.setString(iIndex, updateProgram);
               iIndex++;
            }
            if (updateUserModified) {
               if (updateUserNull)
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               else
                  psUpdate.setString(iIndex, updateUser);
               iIndex++;
            }
            // El valor de bloqueo optimista vuelve a 1 al llegar a 99
            if (optimistLock < 99)
               lNextOptimistLock = optimistLock + 1;
            else
               lNextOptimistLock = 1;
            // Example: with optimistLock 5, SET binds 6 and the WHERE clause binds 5; with
            // optimistLock 99, SET binds 1.
            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;
            // Binds the in-memory idPadiConceptos as it stands, including a value set through
            // setIdPadiConceptos since the last read.
            psUpdate.setLong(iIndex, idPadiConceptos);
            iIndex++;
            psUpdate.setLong(iIndex, optimistLock);
            // Zero rows means no row had this key together with this lock value, for instance
            // because another update advanced the lock. The exception leaves the in-memory lock
            // and flags unchanged.
            if (psUpdate.executeUpdate() == 0) {
               throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_PADI_CONCEPTOS");
            }
         } finally {
            if (psUpdate != null)
               psUpdate.close();
         }
         // The object takes the new lock value only after success, so its next update or delete
         // matches the stored row.
         setOptimistLock(lNextOptimistLock);
         resetModifiedFlags();
      }

      return true;
   }

   /**
    * Borrar el objeto actual de la tabla.
    */
   public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      // Binds the in-memory key and lock value; a mismatch on either deletes nothing and raises
      // GcgcCorruptedRegisterException.
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_DELETE);

         ps.setLong(iIndex, idPadiConceptos);
         iIndex++;
         ps.setLong(iIndex, optimistLock);
         if (ps.executeUpdate() == 0) {
            throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_PADI_CONCEPTOS");
         }
      } finally {
         if (ps != null)
            ps.close();
      }

      // The object keeps its values after the row is removed, so it can be inserted again at once.
      setModifiedFlags();
      return true;
   }

   /**
    * Leer un registro de la tabla e insertarlo en un objeto.
    */
   public static CenopePadiConceptos read(Connection _connection,
                                          long _idPadiConceptos
   ) throws SQLException {
      // Returns a new instance loaded from the row, or null when no row has this key.
      CenopePadiConceptos refCenopePadiConceptos;
      refCenopePadiConceptos = new CenopePadiConceptos();

      PreparedStatement ps = null;
      int iIndex = 1;

      ps = _connection.prepareStatement(SQL_READ);

      ps.setLong(iIndex, _idPadiConceptos);
      iIndex++;

      ResultSet rs = ps.executeQuery();

      // Only the first row returned is loaded.
      if (rs.next())
         refCenopePadiConceptos.loadResultSet(rs);
      else
         refCenopePadiConceptos = null;

      // Under JDBC rules, closing the statement also closes its result set.
      ps.close();

      return refCenopePadiConceptos;
   }

   /**
    * Insertar un <code>ResultSet</code> en el objeto actual.
    * no se recuperarán los BLOBs.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException {
      // Each read is followed by wasNull because getLong reports SQL NULL as 0; the null flag is
      // what records the difference.
      idPadiConceptos = _rs.getLong("ID_PADI_CONCEPTOS");
      idPadiConceptosNull = _rs.wasNull();

      codCentral = _rs.getLong("COD_CENTRAL");
      codCentralNull = _rs.wasNull();

      descripcion = _rs.getString("DESCRIPCION");
      descripcionNull = _rs.wasNull();

      // For a non-null date getDate is called twice, and wasNull below reflects the last call. The
      // new java.sql.Date keeps the milliseconds the driver returned.
      if (_rs.getDate("CREATE_DATE") != null)
         createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
      else
         createDate = null;
      createDateNull = _rs.wasNull();

      if (_rs.getDate("UPDATE_DATE") != null)
         updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
      else
         updateDate = null;
      updateDateNull = _rs.wasNull();

      updateProgram = _rs.getString("UPDATE_PROGRAM");
      updateProgramNull = _rs.wasNull();

      updateUser = _rs.getString("UPDATE_USER");
      updateUserNull = _rs.wasNull();

      optimistLock = _rs.getLong("OPTIMIST_LOCK");
      optimistLockNull = _rs.wasNull();

      // Clearing the modified flags leaves the loaded object clean; optimistLock now holds the
      // stored lock value that update and delete will match.
      resetModifiedFlags();
   }

   /**
    * Seleccionar registros de la tabla.
    */
   public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

      // _where and _sort are SQL text inserted as written after WHERE and ORDER BY; a null or
      // blank value drops that clause.
      String query = "SELECT * FROM CENOPE_PADI_CONCEPTOS ";
      if (_where != null && _where.trim().length() > 0)
         query += "WHERE " + _where + " ";
      if (_sort != null && _sort.trim().length() > 0)
         query += " ORDER BY " + _sort + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);

      CenopePadiConceptos myCenopePadiConceptos;
      Vector myCenopePadiConceptoses = new Vector();

      // Each row becomes a new instance through loadResultSet; with no rows the result is an empty
      // Vector, never null.
      while (ls_rs.next()) {
         myCenopePadiConceptos = new CenopePadiConceptos();
         myCenopePadiConceptos.loadResultSet(ls_rs);
         myCenopePadiConceptoses.addElement(myCenopePadiConceptos);
      }
      ls_rs.close();
      myStatement.close();
      return myCenopePadiConceptoses;
   }

   /**
    * Seleccionar registros de la tabla retornando sólo una porción (iterator) del conjunto de resultados.
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

      String query = "SELECT * FROM CENOPE_PADI_CONCEPTOS ";
      if (_where != null && _where.trim().length() > 0)
         query += "WHERE " + _where + " ";
      if (_sort != null && _sort.trim().length() > 0)
         query += " ORDER BY " + _sort + " ";

      // The statement and result set stay open for the returned iterator; the caller must call its
      // close method to release both.
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);

      // The SQLIterator constructor already moves to the first row.
      ISQLIterator itCenopePadiConceptoses = new SQLIterator(ls_rs);

      return itCenopePadiConceptoses;
   }

   /**
    * Contar el n&uacute;mero de registros.
    */
   public static long countByCriteria(Connection _connection, String _where) throws SQLException {

      // COUNT always yields exactly one row, so a single next call is enough.
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_CONCEPTOS ";
      if (_where != null && _where.trim().length() > 0)
         query += "WHERE " + _where + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
      return ll_recordCount;
   }

   /**
    * Obtener la sumatoria de un campo de la tabla con base en un criterio.
    */
   private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

      // _columnName is placed into the SQL as written. When no rows match, SUM yields SQL NULL and
      // getDouble returns 0, so an empty match and a true total of zero both give 0.0.
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_CONCEPTOS ";
      if (_where != null && _where.trim().length() > 0)
         query += "WHERE " + _where + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      double ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();
      return ld_sumatory;
   }

   /**
    * Ejecutar función simple de grupo con base en un criterio.
    */
   private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {

      // The aggregate yields one row. A NULL result, such as MAX over no matching rows, comes back
      // from getObject as null and is returned as null.
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_CONCEPTOS ";
      if (_where != null && _where.trim().length() > 0)
         query += "WHERE " + _where + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;
      if (ls_rs.next()) {
         obj_result = ls_rs.getObject("CALCULATION");
         // A numeric result arriving as BigDecimal becomes a Double, and a Timestamp becomes a
         // java.sql.Date with the same milliseconds; any other type is returned as the driver
         // gives it.
         if (obj_result instanceof java.math.BigDecimal) {
            // Cambiar BigDecimal por Double
            obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
         } else if (obj_result instanceof java.sql.Timestamp) {
            // Cambiar para convertirlo en un Date
            obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
         }
      }
      ls_rs.close();
      myStatement.close();
      return obj_result;
   }

   /**
    * Obtener el m&aacute;ximo de un campo de la tabla con base en un criterio.
    */
   public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      // Returns a Double for numeric columns, a java.sql.Date for timestamp columns, and null when
      // the aggregate is NULL.
      return functionByCriteria(_connection, _where, _columnName, "MAX");
   }

   /**
    * Obtener el m&iacute;nimo de un campo de la tabla con base en un criterio.
    */
   public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      return functionByCriteria(_connection, _where, _columnName, "MIN");
   }

   /**
    * Generar un nuevo <code>ID</code> para la tabla con base en la tabla de secuencias.
    */
   public void newId(Connection _connection) throws SQLException {
      // Gets the next value of sequence CENOPE_SEQ_PADI_CONCEPTOS from the default generator,
      // passing this class's name along. It stores the value through setIdPadiConceptos, so the
      // following insert includes the key.
      setIdPadiConceptos(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_CONCEPTOS", this.getClass().getName(), _connection));
   }

   /**
    * Generar un nuevo <code>ID</code> para la tabla con base en la tabla de secuencias.
    */
   public void newId() throws SQLException {
      // Borrows a connection from the shared pool and returns it in the finally block, even when
      // the sequence lookup throws.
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

   /**
    * Soporte para un iterador de la tabla.
    */
   protected static class SQLIterator implements ISQLIterator {
      /**
       * rs belongs to the statement opened by searchIterator; ne records whether rs is on a row
       * not yet returned.
       */
      ResultSet rs;
      boolean ne;

      public SQLIterator(ResultSet _rs) throws SQLException {
         rs = _rs;
         // Reads one row ahead, so hasNext reports an empty result right away.
         ne = rs.next();
      }

      @Override
      public boolean hasNext() throws SQLException {
         return ne;
      }

      /**
       * Loads the current row, then advances so that ne is ready for the next hasNext. With two
       * rows, the first call returns row one, the second returns row two and sets ne to false, and
       * a third call throws NoSuchElementException.
       */
      public Object next() throws SQLException {
         if (hasNext()) {
            CenopePadiConceptos myCenopePadiConceptos = new CenopePadiConceptos();
            myCenopePadiConceptos.loadResultSet(rs);
            ne = rs.next();
            return myCenopePadiConceptos;
         }
         throw new NoSuchElementException();
      }

      @Override
      public void close() throws SQLException {
         // The statement is fetched from the result set before the result set is closed, then
         // closed too, releasing everything searchIterator opened.
         Statement st = rs.getStatement();
         rs.close();
         st.close();
      }
   }
}

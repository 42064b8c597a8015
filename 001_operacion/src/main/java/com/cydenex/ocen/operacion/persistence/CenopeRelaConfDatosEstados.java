/*
 * Maps one row of table CENOPE_RELA_CONF_DATOS_ESTADOS to a Java object and runs its JDBC reads
 * and writes. Each column has a value field plus a Null flag and a Modified flag. Setters raise
 * both flags. insert and update turn the Modified flags into a column list, bind values in that
 * same order and then clear the flags. loadResultSet fills every field from a row and clears the
 * flags too. OPTIMIST_LOCK is a version counter: inserts write 1, update moves it forward and
 * checks the old value in its WHERE, and delete also checks it. A caller that sees
 * GcgcCorruptedRegisterException should re-read the row before trying again.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A row object with no explicit constructor. On a new instance every column reports null and
 * nothing is marked modified, so insert on a fresh object writes only OPTIMIST_LOCK. The static
 * methods build instances from query results, and the instance methods write the object's own
 * state back.
 */
public class CenopeRelaConfDatosEstados {

   /**
    * Lists all eleven columns in a fixed order. insertAll binds its parameters in exactly this
    * order, so a column added here needs a matching bind step there at the same position.
    */
   private static final String SQL_INSERT_ALL =
      "INSERT INTO CENOPE_RELA_CONF_DATOS_ESTADOS(ID_RELA_CONF_DATOS,ID_RELA_DATOS,ID_APUNTES_ESTADOS,TIPO_DATO,IND_MODIFICABLE,IND_OBLIGATORIO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

   /**
    * Deletes only when both the key and the expected lock value match. A row changed elsewhere
    * since it was read therefore deletes nothing, and delete reports that.
    */
   private static final String SQL_DELETE =
      "DELETE FROM CENOPE_RELA_CONF_DATOS_ESTADOS WHERE ID_RELA_CONF_DATOS=? AND OPTIMIST_LOCK=?";

   /**
    * Lookup by primary key, used by read. SELECT * relies on loadResultSet finding each column by
    * name, so column order does not matter.
    */
   private static final String SQL_READ =
       "SELECT * FROM CENOPE_RELA_CONF_DATOS_ESTADOS WHERE ID_RELA_CONF_DATOS=?";

   // PK
   private long idRelaConfDatos;
   /**
    * True while the column holds SQL NULL. The typed field then holds 0, false or null, and the
    * getter returns that placeholder, so callers must ask isNull to tell a stored 0 from a NULL.
    */
   private boolean idRelaConfDatosNull = true;
   /**
    * True when the field has been set since the last load or save. insert and update include only
    * such columns, and resetModifiedFlags clears this flag after a successful write.
    */
   private boolean idRelaConfDatosModified = false;

   private long idRelaDatos;
   private boolean idRelaDatosNull = true;
   private boolean idRelaDatosModified = false;

   private long idApuntesEstados;
   private boolean idApuntesEstadosNull = true;
   private boolean idApuntesEstadosModified = false;

   private String tipoDato;
   private boolean tipoDatoNull = true;
   private boolean tipoDatoModified = false;

   private boolean indModificable;
   private boolean indModificableNull = true;
   private boolean indModificableModified = false;

   private boolean indObligatorio;
   private boolean indObligatorioNull = true;
   private boolean indObligatorioModified = false;

   // Optimist Lock
   private long optimistLock;
   /**
    * The version value last read or written. update and delete send it in their WHERE clause, so
    * it must match the database row for those calls to affect anything.
    */
   private boolean optimistLockNull = true;
   private boolean optimistLockModified = false;

   // Common columns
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

   public long getIdRelaConfDatos() {
      return idRelaConfDatos;
   }

   /**
    * Each primitive setter stores the value, marks it modified and clears the null flag. The next
    * insert or update therefore writes this column with the given value.
    */
   public void setIdRelaConfDatos( long _idRelaConfDatos ) {
      idRelaConfDatos = _idRelaConfDatos;
      idRelaConfDatosModified = true;
      idRelaConfDatosNull = false;
   }

   /**
    * Writes NULL on the next save rather than the value 0. The field is reset to 0 only as a
    * placeholder, and isNullIdRelaConfDatos reports true.
    */
   public void setNullIdRelaConfDatos() {
      idRelaConfDatos = 0;
      idRelaConfDatosModified = true;
      idRelaConfDatosNull = true;
   }

   /**
    * Adds up this column over the rows that match _where, using the shared sumByCriteria. A null
    * or blank _where sums the whole table.
    */
   public static double sumIdRelaConfDatos(Connection _connection, String _where)
      throws SQLException {
      return sumByCriteria(_connection, _where, "ID_RELA_CONF_DATOS");
   }

   public boolean isNullIdRelaConfDatos() {
      return idRelaConfDatosNull;
   }

   public long getIdRelaDatos() {
      return idRelaDatos;
   }

   public void setIdRelaDatos( long _idRelaDatos ) {
      idRelaDatos = _idRelaDatos;
      idRelaDatosModified = true;
      idRelaDatosNull = false;
   }

   public void setNullIdRelaDatos() {
      idRelaDatos = 0;
      idRelaDatosModified = true;
      idRelaDatosNull = true;
   }

   public static double sumIdRelaDatos(Connection _connection, String _where)
      throws SQLException {
      return sumByCriteria(_connection, _where, "ID_RELA_DATOS");
   }

   public boolean isNullIdRelaDatos() {
      return idRelaDatosNull;
   }

   public long getIdApuntesEstados() {
      return idApuntesEstados;
   }

   public void setIdApuntesEstados( long _idApuntesEstados ) {
      idApuntesEstados = _idApuntesEstados;
      idApuntesEstadosModified = true;
      idApuntesEstadosNull = false;
   }

   public void setNullIdApuntesEstados() {
      idApuntesEstados = 0;
      idApuntesEstadosModified = true;
      idApuntesEstadosNull = true;
   }

   public static double sumIdApuntesEstados(Connection _connection, String _where)
      throws SQLException {
      return sumByCriteria(_connection, _where, "ID_APUNTES_ESTADOS");
   }

   public boolean isNullIdApuntesEstados() {
      return idApuntesEstadosNull;
   }

   /**
    * Returns an empty string both for a real null and for the four-letter text "null".
    * isNullTipoDato tells the two apart, since it tracks only a true null.
    */
   public String getTipoDato() {
      if (tipoDato==null) return "";
      if (tipoDato.equals("null")) return "";
      return tipoDato;
   }

   /**
    * The null flag follows the argument. Passing null has the same effect as setNullTipoDato, and
    * an empty string is stored as a non-null value.
    */
   public void setTipoDato( String _tipoDato ) {
      tipoDato = _tipoDato;
      tipoDatoModified = true;
      tipoDatoNull = (tipoDato==null);
   }

   public void setNullTipoDato() {
      tipoDato = null;
      tipoDatoModified = true;
      tipoDatoNull = true;
   }

   public boolean isNullTipoDato() {
      return tipoDatoNull;
   }

   /**
    * Returns false when the column is NULL as well as when it is stored as 0, so check
    * isNullIndModificable before trusting a false result.
    */
   public boolean getIndModificable() {
      return indModificable;
   }

   public void setIndModificable( boolean _indModificable ) {
      indModificable = _indModificable;
      indModificableModified = true;
      indModificableNull = false;
   }

   public void setNullIndModificable() {
      indModificable = false;
      indModificableModified = true;
      indModificableNull = true;
   }

   /**
    * The column is stored as 1 or 0, so this sum counts the matching rows marked true. For
    * example, three rows holding 1, 0 and 1 give 2.0.
    */
   public static double sumIndModificable(Connection _connection, String _where)
      throws SQLException {
      return sumByCriteria(_connection, _where, "IND_MODIFICABLE");
   }

   public boolean isNullIndModificable() {
      return indModificableNull;
   }

   public boolean getIndObligatorio() {
      return indObligatorio;
   }

   public void setIndObligatorio( boolean _indObligatorio ) {
      indObligatorio = _indObligatorio;
      indObligatorioModified = true;
      indObligatorioNull = false;
   }

   public void setNullIndObligatorio() {
      indObligatorio = false;
      indObligatorioModified = true;
      indObligatorioNull = true;
   }

   public static double sumIndObligatorio(Connection _connection, String _where)
      throws SQLException {
      return sumByCriteria(_connection, _where, "IND_OBLIGATORIO");
   }

   public boolean isNullIndObligatorio() {
      return indObligatorioNull;
   }

   public long getOptimistLock() {
      return optimistLock;
   }

   /**
    * Changing the lock with this setter does not make update write a chosen value. insert and
    * update compute the lock value themselves and do not consult optimistLockModified.
    */
   public void setOptimistLock( long _optimistLock ) {
      optimistLock = _optimistLock;
      optimistLockModified = true;
      optimistLockNull = false;
   }

   public void setNullOptimistLock() {
      optimistLock = 0;
      optimistLockModified = true;
      optimistLockNull = true;
   }

   public static double sumOptimistLock(Connection _connection, String _where)
      throws SQLException {
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }

   public boolean isNullOptimistLock() {
      return optimistLockNull;
   }

   public String getUpdateProgram() {
      if (updateProgram==null) return "";
      if (updateProgram.equals("null")) return "";
      return updateProgram;
   }

   public void setUpdateProgram( String _updateProgram ) {
      updateProgram = _updateProgram;
      updateProgramModified = true;
      updateProgramNull = (updateProgram==null);
   }

   public void setNullUpdateProgram() {
      updateProgram = null;
      updateProgramModified = true;
      updateProgramNull = true;
   }

   public boolean isNullUpdateProgram() {
      return updateProgramNull;
   }

   public String getUpdateUser() {
      if (updateUser==null) return "";
      if (updateUser.equals("null")) return "";
      return updateUser;
   }

   public void setUpdateUser( String _updateUser ) {
      updateUser = _updateUser;
      updateUserModified = true;
      updateUserNull = (updateUser==null);
   }

   public void setNullUpdateUser() {
      updateUser = null;
      updateUserModified = true;
      updateUserNull = true;
   }

   public boolean isNullUpdateUser() {
      return updateUserNull;
   }

   public Date getCreateDate() {
      return createDate;
   }

   /**
    * Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it. A null
    * result leaves the column flagged null, so it is written as NULL.
    */
   public void setCreateDate( Date _createDate ) {
      createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
      createDateModified = true;
      createDateNull = (createDate==null);
   }

   /**
    * Stores the Date as given, with no normalization. Whatever time part it carries reaches the
    * database, because insert and update bind dates as timestamps.
    */
   public void setCreateDateExtended( Date _createDate ) {
      createDate = _createDate;
      createDateModified = true;
      createDateNull = (createDate==null);
   }

   public void setNullCreateDate() {
      createDate = null;
      createDateModified = true;
      createDateNull = true;
   }

   public boolean isNullCreateDate() {
      return createDateNull;
   }

   public Date getUpdateDate() {
      return updateDate;
   }

   public void setUpdateDate( Date _updateDate ) {
      updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
      updateDateModified = true;
      updateDateNull = (updateDate==null);
   }

   public void setUpdateDateExtended( Date _updateDate ) {
      updateDate = _updateDate;
      updateDateModified = true;
      updateDateNull = (updateDate==null);
   }

   public void setNullUpdateDate() {
      updateDate = null;
      updateDateModified = true;
      updateDateNull = true;
   }

   public boolean isNullUpdateDate() {
      return updateDateNull;
   }

    /**
     * Builds a new instance by calling the setters, so every column in the copy is marked modified
     * whatever its flags were in the source. Calling insert on the copy writes every column,
     * including the key, which stays the same as in the source.
     */
    public CenopeRelaConfDatosEstados copy() {
     CenopeRelaConfDatosEstados cenopeRelaConfDatosEstados = new CenopeRelaConfDatosEstados();

     if (idRelaConfDatosNull) {cenopeRelaConfDatosEstados.setNullIdRelaConfDatos ();} else {cenopeRelaConfDatosEstados.setIdRelaConfDatos( this.getIdRelaConfDatos () );} 
     if (idRelaDatosNull) {cenopeRelaConfDatosEstados.setNullIdRelaDatos ();} else {cenopeRelaConfDatosEstados.setIdRelaDatos( this.getIdRelaDatos () );} 
     if (idApuntesEstadosNull) {cenopeRelaConfDatosEstados.setNullIdApuntesEstados ();} else {cenopeRelaConfDatosEstados.setIdApuntesEstados( this.getIdApuntesEstados () );} 
     // Copies through getTipoDato, so the text "null" in the source becomes an empty string in the
     // copy.
     if (tipoDatoNull) {cenopeRelaConfDatosEstados.setNullTipoDato ();} else {cenopeRelaConfDatosEstados.setTipoDato( this.getTipoDato () );} 
     if (indModificableNull) {cenopeRelaConfDatosEstados.setNullIndModificable ();} else {cenopeRelaConfDatosEstados.setIndModificable( this.getIndModificable () );} 
     if (indObligatorioNull) {cenopeRelaConfDatosEstados.setNullIndObligatorio ();} else {cenopeRelaConfDatosEstados.setIndObligatorio( this.getIndObligatorio () );} 
     if (optimistLockNull) {cenopeRelaConfDatosEstados.setNullOptimistLock ();} else {cenopeRelaConfDatosEstados.setOptimistLock( this.getOptimistLock () );} 
     if (updateProgramNull) {cenopeRelaConfDatosEstados.setNullUpdateProgram ();} else {cenopeRelaConfDatosEstados.setUpdateProgram( this.getUpdateProgram () );} 
     if (updateUserNull) {cenopeRelaConfDatosEstados.setNullUpdateUser ();} else {cenopeRelaConfDatosEstados.setUpdateUser( this.getUpdateUser () );} 
     // Uses the Extended setter so the date is carried over unchanged instead of being normalized
     // again by setCreateDate.
     if (createDateNull) {cenopeRelaConfDatosEstados.setNullCreateDate ();} else {cenopeRelaConfDatosEstados.setCreateDateExtended( this.getCreateDate () );} 
     if (updateDateNull) {cenopeRelaConfDatosEstados.setNullUpdateDate ();} else {cenopeRelaConfDatosEstados.setUpdateDateExtended( this.getUpdateDate () );} 
    return cenopeRelaConfDatosEstados;
  }

      /**
       * Called after each successful write and after each load, so the object then matches the
       * database and a later update sends only new changes.
       */
      protected void resetModifiedFlags() {
         idRelaConfDatosModified = false;
         idRelaDatosModified = false;
         idApuntesEstadosModified = false;
         tipoDatoModified = false;
         indModificableModified = false;
         indObligatorioModified = false;
         optimistLockModified = false;
         updateProgramModified = false;
         updateUserModified = false;
         createDateModified = false;
         updateDateModified = false;
      }

      /**
       * Marks every column as pending. delete calls this so that an insert on the same object
       * afterwards would write every column again.
       */
      protected void setModifiedFlags() {
         idRelaConfDatosModified = true;
         idRelaDatosModified = true;
         idApuntesEstadosModified = true;
         tipoDatoModified = true;
         indModificableModified = true;
         indObligatorioModified = true;
         optimistLockModified = true;
         updateProgramModified = true;
         updateUserModified = true;
         createDateModified = true;
         updateDateModified = true;
      }

      /**
       * Builds an INSERT that names only the modified columns, plus OPTIMIST_LOCK, which is always
       * included. The column list and the bind steps below test the flags in the same order, so
       * parameter positions line up. For example, if only tipoDato and updateUser are set, the
       * statement gets the columns "TIPO_DATO","UPDATE_USER","OPTIMIST_LOCK" with three
       * placeholders, bound as 1, 2 and 3. The method returns true or throws, never false.
       */
      public boolean insert(Connection _connection) throws SQLException {
         StringBuffer strColumns = new StringBuffer(181);
         StringBuffer strValues = new StringBuffer(33);
         // The separator starts as a space and becomes a comma after the first column is added.
         // This avoids a leading comma without tracking a count.
         char cFirstTime = ' ';

         if (idRelaConfDatosModified) {
            strColumns.append(cFirstTime).append('"').append("ID_RELA_CONF_DATOS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
         }

         if (idRelaDatosModified) {
            strColumns.append(cFirstTime).append('"').append("ID_RELA_DATOS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
         }

         if (idApuntesEstadosModified) {
            strColumns.append(cFirstTime).append('"').append("ID_APUNTES_ESTADOS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
         }

         if (tipoDatoModified) {
            strColumns.append(cFirstTime).append('"').append("TIPO_DATO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
         }

         if (indModificableModified) {
            strColumns.append(cFirstTime).append('"').append("IND_MODIFICABLE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
         }

         if (indObligatorioModified) {
            strColumns.append(cFirstTime).append('"').append("IND_OBLIGATORIO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
         }

         if (updateProgramModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
         }

         if (updateUserModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
         }

         if (createDateModified) {
            strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
         }

         if (updateDateModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
         }

         // OPTIMIST_LOCK is appended whatever the flags say, so the statement always has at least
         // one column even when nothing else was set.
         strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';

         // The extra 54 is the length of the fixed INSERT text around the two lists, so the buffer
         // does not need to grow.
         StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
         strSentence.append("INSERT INTO CENOPE_RELA_CONF_DATOS_ESTADOS(");
         strSentence.append(strColumns);
         strSentence.append(") VALUES (");
         strSentence.append(strValues);
         strSentence.append(")");
         PreparedStatement ps = null;
         // A shared 1-based position that each bound column advances. After the loop it points at
         // the OPTIMIST_LOCK placeholder, which comes last.
         int iIndex = 1;

         // Each block binds only when its Modified flag is set, matching the column list built
         // above. A NULL column gets setNull with its SQL type instead of the placeholder value.
         try {            ps = _connection.prepareStatement(strSentence.toString());
         if (idRelaConfDatosModified) {
            if (idRelaConfDatosNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, idRelaConfDatos);
            }
            iIndex++;
         }         if (idRelaDatosModified) {
            if (idRelaDatosNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, idRelaDatos);
            }
            iIndex++;
         }         if (idApuntesEstadosModified) {
            if (idApuntesEstadosNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, idApuntesEstados);
            }
            iIndex++;
         }         if (tipoDatoModified) {
            if (tipoDatoNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, tipoDato);
            }
            iIndex++;
         }         if (indModificableModified) {
            // Booleans are stored as the numbers 1 and 0, and a NULL indicator is bound as
            // NUMERIC.
            if (indModificableNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               if (indModificable) {
                  ps.setInt(iIndex, 1);
               } else {
                  ps.setInt(iIndex, 0);
               }
            }
            iIndex++;
         }         if (indObligatorioModified) {
            if (indObligatorioNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               if (indObligatorio) {
                  ps.setInt(iIndex, 1);
               } else {
                  ps.setInt(iIndex, 0);
               }
            }
            iIndex++;
         }         if (updateProgramModified) {
            if (updateProgramNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, updateProgram);
            }
            iIndex++;
         }         if (updateUserModified) {
            if (updateUserNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, updateUser);
            }
            iIndex++;
         }         if (createDateModified) {
            if (createDateNull) {
               ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
               // The Date is sent as a Timestamp built from its milliseconds, so any time part in
               // the field is kept.
               ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
            }
            iIndex++;
         }         if (updateDateModified) {
            if (updateDateNull) {
               ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
               ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
            }
            iIndex++;
         }
         // A new row always starts at version 1, and the object's lock is set to match so that a
         // following update or delete checks 1.
         ps.setLong(iIndex, 1L);
         setOptimistLock(1L);
         ps.executeUpdate();
         } finally {
            if (ps!=null) {
               ps.close();
            }
         }
        // Reached only when executeUpdate did not throw, so the flags survive a failed insert and
        // the same columns are attempted again on a retry.
        resetModifiedFlags();
        return true;
      }

      /**
       * Writes all eleven columns through the fixed SQL_INSERT_ALL, whatever the Modified flags
       * are. A column never set is written as NULL. The bind order here must match the column
       * order in that constant.
       */
      public boolean insertAll(Connection _connection) throws SQLException {
         PreparedStatement ps = null;
         int iIndex = 1;
         try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idRelaConfDatosNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, idRelaConfDatos);
            }
            iIndex++;
            if (idRelaDatosNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, idRelaDatos);
            }
            iIndex++;
            if (idApuntesEstadosNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, idApuntesEstados);
            }
            iIndex++;
            if (tipoDatoNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, tipoDato);
            }
            iIndex++;
            if (indModificableNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setInt(iIndex, (indModificable)? 1: 0);
            }
            iIndex++;
            if (indObligatorioNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setInt(iIndex, (indObligatorio)? 1: 0);
            }
            iIndex++;
            if (updateProgramNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, updateProgram);
            }
            iIndex++;
            if (updateUserNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, updateUser);
            }
            iIndex++;
            if (createDateNull) {
               ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
               ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
            }
            iIndex++;
            if (updateDateNull) {
               ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
               ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
            }
            iIndex++;
            // The eleventh parameter is OPTIMIST_LOCK, which starts at 1 here just as in insert.
            ps.setLong(iIndex, 1);
            setOptimistLock(1L);
            ps.executeUpdate();
         } finally {
            if (ps!=null) {
               ps.close();
            }
         }
         resetModifiedFlags();
         return true;
      }

   /**
    * Sends only the modified columns and always moves OPTIMIST_LOCK forward. The WHERE matches the
    * key and the lock value held now, so a row changed elsewhere since this object was read makes
    * no match and raises GcgcCorruptedRegisterException. When no column is modified, no statement
    * runs, the lock and flags are left as they are, and true is returned.
    */
   public boolean update(Connection _connection) 
      throws SQLException, GcgcCorruptedRegisterException
   {
      StringBuffer strSet = new StringBuffer(203);
      char cFirstTime = ' ';
      boolean hasColumnToUpdate = false;
      // Holds the next version. It is written to the object only after the update has succeeded.
      long lNextOptimistLock = 1L;

      if (idRelaConfDatosModified) {
         strSet.append(cFirstTime).append("ID_RELA_CONF_DATOS").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (idRelaDatosModified) {
         strSet.append(cFirstTime).append("ID_RELA_DATOS").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (idApuntesEstadosModified) {
         strSet.append(cFirstTime).append("ID_APUNTES_ESTADOS").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (tipoDatoModified) {
         strSet.append(cFirstTime).append("TIPO_DATO").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (indModificableModified) {
         strSet.append(cFirstTime).append("IND_MODIFICABLE").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (indObligatorioModified) {
         strSet.append(cFirstTime).append("IND_OBLIGATORIO").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (updateProgramModified) {
         strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (updateUserModified) {
         strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (createDateModified) {
         strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (updateDateModified) {
         strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      // The lock assignment is appended after the data columns, so its placeholder comes after
      // theirs and before the two WHERE placeholders.
      strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

      // A change to the lock alone does not count as a change here, since hasColumnToUpdate is set
      // only by the data columns.
      if(hasColumnToUpdate) {
      // The extra 89 is the length of the fixed UPDATE text and WHERE clause around the SET list.
      StringBuffer strSentence = new StringBuffer( 89 + strSet.length() );
      strSentence.append("UPDATE CENOPE_RELA_CONF_DATOS_ESTADOS SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_RELA_CONF_DATOS=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
         psUpdate = _connection.prepareStatement(strSentence.toString());
         if (idRelaConfDatosModified) {
            if (idRelaConfDatosNull) {
               psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               psUpdate.setLong(iIndex, idRelaConfDatos);
            }
            iIndex++;
         }         if (idRelaDatosModified) {
            if (idRelaDatosNull) {
               psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               psUpdate.setLong(iIndex, idRelaDatos);
            }
            iIndex++;
         }         if (idApuntesEstadosModified) {
            if (idApuntesEstadosNull) {
               psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               psUpdate.setLong(iIndex, idApuntesEstados);
            }
            iIndex++;
         }         if (tipoDatoModified) {
            if (tipoDatoNull) {
               psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               psUpdate.setString(iIndex, tipoDato);
            }
            iIndex++;
         }         if (indModificableModified) {
            if (indModificableNull) {
               psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               if (indModificable) {
                  psUpdate.setInt(iIndex, 1);
               } else {
                  psUpdate.setInt(iIndex, 0);
               }
            }
            iIndex++;
         }         if (indObligatorioModified) {
            if (indObligatorioNull) {
               psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               if (indObligatorio) {
                  psUpdate.setInt(iIndex, 1);
               } else {
                  psUpdate.setInt(iIndex, 0);
               }
            }
            iIndex++;
         }         if (updateProgramModified) {
            if (updateProgramNull) {
               psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               psUpdate.setString(iIndex, updateProgram);
            }
            iIndex++;
         }         if (updateUserModified) {
            if (updateUserNull) {
               psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               psUpdate.setString(iIndex, updateUser);
            }
            iIndex++;
         }         if (createDateModified) {
            if (createDateNull) {
               psUpdate.setNull(iIndex, java.sql.Types.DATE);
            } else {
               psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
            }
            iIndex++;
         }         if (updateDateModified) {
            if (updateDateNull) {
               psUpdate.setNull(iIndex, java.sql.Types.DATE);
            } else {
               psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
            }
            iIndex++;
         }
         // The version cycles from 1 to 99 and then wraps. For example, 5 becomes 6, 98 becomes 99
         // and 99 becomes 1. A lock of 0 on an object that was never loaded becomes 1.
         if (optimistLock<99L) {
            lNextOptimistLock = optimistLock + 1 ;
         } else {
            lNextOptimistLock = 1L ;
         }
         psUpdate.setLong(iIndex, lNextOptimistLock);
         iIndex++;
         // The WHERE parameters come last: the current key field, then the lock value as it was
         // before this update.
         psUpdate.setLong(iIndex, idRelaConfDatos);
         iIndex++;
         psUpdate.setLong(iIndex, optimistLock);
         // Zero rows means the key was not found or the stored lock differs from optimistLock,
         // because another writer has changed or deleted the row.
         if (psUpdate.executeUpdate() == 0) {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_CONF_DATOS_ESTADOS");
         }
      }
      finally {
         if (psUpdate!=null) {
            psUpdate.close();
         }
      }
      // Done only after a successful execute, so after an exception the object keeps the old lock
      // and old flags and can be reloaded or retried.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
      }
      return true;
   }

   /**
    * Deletes the row by key and by the current lock value. A row that is missing or was changed
    * since it was read raises GcgcCorruptedRegisterException, and no local state changes in that
    * case.
    */
   public boolean delete(Connection _connection) 
      throws SQLException, GcgcCorruptedRegisterException
   {
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_DELETE);
         ps.setLong(iIndex, idRelaConfDatos);
         iIndex++;
         ps.setLong(iIndex, optimistLock);
         if (ps.executeUpdate() == 0) {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_CONF_DATOS_ESTADOS");
         }
      }
      finally {
         if (ps!=null) {
            ps.close();
         }
      }
      // After the delete the object is marked as fully modified, so an insert with it would write
      // every field again.
      setModifiedFlags();
      return true;
   }

   /**
    * Loads a single row by primary key. It returns null when no row matches, and otherwise returns
    * an object whose flags are all clear. Only the first row of the result is read.
    */
   public static CenopeRelaConfDatosEstados read(
      Connection _connection, 
      long _idRelaConfDatos) throws SQLException {
      CenopeRelaConfDatosEstados refCenopeRelaConfDatosEstados = new CenopeRelaConfDatosEstados();
      PreparedStatement ps = null;
      int iIndex = 1;
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex, _idRelaConfDatos);
      iIndex++;
      ResultSet rs = ps.executeQuery();
      if (rs.next()) {
         refCenopeRelaConfDatosEstados.loadResultSet(rs);
      } else {
         refCenopeRelaConfDatosEstados = null;
      }
      ps.close();
      return refCenopeRelaConfDatosEstados;
   }

   /**
    * Copies the current row of _rs into this object. Each wasNull call follows the get of its own
    * column, because wasNull reports only on the most recent get. All Modified flags are cleared
    * at the end, so the object counts as in step with the database.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException {
    idRelaConfDatos = _rs.getLong("ID_RELA_CONF_DATOS");
    idRelaConfDatosNull = _rs.wasNull();
    idRelaDatos = _rs.getLong("ID_RELA_DATOS");
    idRelaDatosNull = _rs.wasNull();
    idApuntesEstados = _rs.getLong("ID_APUNTES_ESTADOS");
    idApuntesEstadosNull = _rs.wasNull();
    tipoDato = _rs.getString("TIPO_DATO");
    tipoDatoNull = _rs.wasNull();
    // Reads back the 1 or 0 numbers that insert writes, using getBoolean. A NULL reads as false,
    // with the null flag set.
    indModificable = _rs.getBoolean("IND_MODIFICABLE");
    indModificableNull = _rs.wasNull();
    indObligatorio = _rs.getBoolean("IND_OBLIGATORIO");
    indObligatorioNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    updateProgram = _rs.getString("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull();
    updateUser = _rs.getString("UPDATE_USER");
    // The date is read twice, once for the test and once for the value. createDateNull comes from
    // the wasNull of the second read, and the result is copied into a new java.sql.Date.
    updateUserNull = _rs.wasNull();if (_rs.getDate("CREATE_DATE") != null) {
      createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
    } else {
      createDate = null;
    }createDateNull = _rs.wasNull();if (_rs.getDate("UPDATE_DATE") != null) {
      updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
    } else {
      updateDate = null;
    }updateDateNull = _rs.wasNull();
      resetModifiedFlags();
   }

   /**
    * Loads every matching row into a Vector of CenopeRelaConfDatosEstados objects. _where and
    * _sort are inserted as raw SQL text after WHERE and ORDER BY, so they must be valid SQL for
    * this table. A null or blank value leaves that clause out.
    */
   public static Vector search(Connection _connection, 
      String _where, 
      String _sort) throws SQLException {
      String query = "SELECT * FROM CENOPE_RELA_CONF_DATOS_ESTADOS ";
      if (_where!=null && _where.trim().length()>0) {
         query += "WHERE " + _where + " ";
      }
      if (_sort!=null && _sort.trim().length()>0) {
         query += " ORDER BY " + _sort + " ";
      }
      // A plain Statement is used because the WHERE text comes in whole from the caller. The
      // statement and its result set are closed once the loop has read all rows.
      java.sql.Statement myStatement = _connection.createStatement();
      java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
      Vector myCenopeRelaConfDatosEstadoses = new Vector();
      while (ls_rs.next()) {
         CenopeRelaConfDatosEstados myCenopeRelaConfDatosEstados = new CenopeRelaConfDatosEstados();
         myCenopeRelaConfDatosEstados.loadResultSet(ls_rs);
         myCenopeRelaConfDatosEstadoses.addElement(myCenopeRelaConfDatosEstados);
      }
      ls_rs.close();
      myStatement.close();
      return myCenopeRelaConfDatosEstadoses;
   }

   /**
    * Like search, but it returns a lazy iterator over the open result set instead of loading every
    * row. The caller must call close on the iterator to release the result set and its statement.
    */
   public static ISQLIterator searchIterator(Connection _connection, 
      String _where, 
      String _sort) throws SQLException {
      String query = "SELECT * FROM CENOPE_RELA_CONF_DATOS_ESTADOS ";
      if (_where!=null && _where.trim().length()>0) {
         query += "WHERE " + _where + " ";
      }
      if (_sort!=null && _sort.trim().length()>0) {
         query += " ORDER BY " + _sort + " ";
      }
      java.sql.Statement myStatement = _connection.createStatement();
      java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
      // The iterator takes over the result set. This method leaves the statement open because the
      // rows are still being read.
      ISQLIterator itCenopeRelaConfDatosEstadoses = new SQLIterator(ls_rs);
      return itCenopeRelaConfDatosEstadoses;
   }

   /**
    * Returns how many rows match _where, or the whole table when _where is null or blank.
    */
   public static long countByCriteria(Connection _connection, String _where) throws SQLException {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_CONF_DATOS_ESTADOS ";
      if (_where!=null && _where.trim().length()>0) {
         query += "WHERE " + _where + " ";
      }
      java.sql.Statement myStatement = _connection.createStatement();
      java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
      long ll_recordCount = 0;
      // COUNT(*) always yields exactly one row, so the result set is read without checking next.
      ls_rs.next();
      ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
      return ll_recordCount;
   }

  /**
   * Shared by the sum methods. SUM over zero matching rows gives SQL NULL, which getDouble returns
   * as 0, so an empty match and a true zero both give 0.0.
   */
  private static double sumByCriteria(
      Connection _connection, 
      String _where,
      String _columnName) throws SQLException {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_CONF_DATOS_ESTADOS ";
      if (_where!=null && _where.trim().length()>0) {
         query += "WHERE " + _where + " ";
      }
      java.sql.Statement myStatement = _connection.createStatement();
      java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
      double ld_sumatory = 0;
      ls_rs.next();
      ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();
      return ld_sumatory;
   }

  /**
   * Runs an aggregate such as MAX or MIN on one column. A BigDecimal result becomes a Double and a
   * Timestamp becomes a java.sql.Date. Any other type is returned unchanged, and null is returned
   * when there is no row or the aggregate is NULL.
   */
  private static Object functionByCriteria(
      Connection _connection, 
      String _where,
      String _columnName, 
      String _function) throws SQLException {
      String query = "SELECT " + _function +"(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_CONF_DATOS_ESTADOS ";
      if (_where!=null && _where.trim().length()>0) {
         query += "WHERE " + _where + " ";
      }
      java.sql.Statement myStatement = _connection.createStatement();
      java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;
      if (ls_rs.next()) {
         obj_result = ls_rs.getObject("CALCULATION");
         if (obj_result instanceof java.math.BigDecimal) {
           obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
         } else if (obj_result instanceof java.sql.Timestamp) {
           obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
         }
      }
      ls_rs.close();
      myStatement.close();
      return obj_result;
   }

  /**
   * Returns the highest value of _columnName over the matching rows, converted as in
   * functionByCriteria.
   */
  public static Object maxByCriteria(
      Connection _connection, 
      String _where,
      String _columnName) throws SQLException {
     return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Returns the lowest value of _columnName over the matching rows, converted as in
   * functionByCriteria.
   */
  public static Object minByCriteria(
      Connection _connection, 
      String _where,
      String _columnName) throws SQLException {
     return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

	/**
	 * Takes the next value from the sequence CENOPE_SEQ_RELA_CONF_DATOS_EST through the default
	 * generator and stores it as the key. The key is then marked modified, so call this before
	 * insert.
	 */
	public void newId (Connection _connection)
		throws SQLException {
		this.setIdRelaConfDatos (SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_CONF_DATOS_EST", this.getClass().getName(), _connection));
	}

	/**
	 * Same as newId(Connection), but it borrows a connection from Pool and returns it in finally,
	 * even when getting the sequence fails.
	 */
	public void newId ()
		throws SQLException {
		// this operation will try to get a valid connection from the pool
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId (conn);
		}
		finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

  /**
   * Reads one row ahead. ne records whether rs is positioned on a row not yet returned, so hasNext
   * needs no database call.
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      // Moves onto the first row at once. An empty result makes hasNext false from the start.
      ne = rs.next();
    }

    public boolean hasNext() throws SQLException {
      return ne;
    }

    /**
     * Builds an object from the current row and only then moves on, since loadResultSet reads the
     * row the cursor is on. Calling it past the end throws NoSuchElementException.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
            CenopeRelaConfDatosEstados myCenopeRelaConfDatosEstados = new CenopeRelaConfDatosEstados();
         myCenopeRelaConfDatosEstados.loadResultSet(rs);
         ne = rs.next();
         return myCenopeRelaConfDatosEstados;
      } else {
         throw new NoSuchElementException();
      }
    }

    /**
     * Closes the result set and then its owning statement. The statement must be fetched first,
     * because it cannot be obtained from a closed result set.
     */
    public void close() throws SQLException {
      java.sql.Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

}

/*
 * Maps one row of table CENSHP_TERMINAL_DESCARGA to an object and runs its SQL through plain JDBC
 * statements built as strings. Each column is held as three fields: a value, a null flag and a
 * modified flag. Setters mark a column modified, and insert and update write only modified
 * columns. OPTIMIST_LOCK acts as a version counter: insert starts it at 1, update and delete first
 * check that the row still has the id and lock held in memory, and update advances the lock modulo
 * 100. Static methods read, search, count, sum and take MAX/MIN on a caller's connection, building
 * objects through loadResultSet.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

public class CenshpTerminalDescarga
{

   /**
    * Every column follows the same three-field pattern. The Null flag decides whether SQL null is
    * written, whatever the value field holds. The Modified flag decides whether insert or update
    * includes the column at all. Both flags start as "null and untouched".
    */
   private long idTerminal;
   private boolean idTerminalNull = true;
   private boolean idTerminalModified = false;

   /**
    * Creation date kept as java.sql.Date. setFecHorCreacion and setFecHorCreacionExtended differ
    * only in how they treat the value before storing it.
    */
   private java.sql.Date fecHorCreacion;
   private boolean fecHorCreacionNull = true;
   private boolean fecHorCreacionModified = false;

   /**
    * Version counter used in the WHERE clauses of update and delete. After any update it lies in
    * 0..99, because 99 wraps to 0.
    */
   private long optimistLock;
   private boolean optimistLockNull = true;
   private boolean optimistLockModified = false;

   private String codUsuarioAct;
   private boolean codUsuarioActNull = true;
   private boolean codUsuarioActModified = false;

   private String descTerminal;
   private boolean descTerminalNull = true;
   private boolean descTerminalModified = false;

   private java.sql.Date fecHorAct;
   private boolean fecHorActNull = true;
   private boolean fecHorActModified = false;

   private String programaAct;
   private boolean programaActNull = true;
   private boolean programaActModified = false;


   /**
    * A fresh object has every column null and unmodified, so inserting it right away writes only
    * OPTIMIST_LOCK, which insert forces in.
    */
   public CenshpTerminalDescarga()
   {
   }

   /**
    * Método get para el atributo idTerminal de tipo long
    * @return el valor del atributo idTerminal
    */
   public long getIdTerminal()
   {
      return idTerminal;
   }

   /**
    * Método set para el atributo idTerminal de tipo long
    * @param _idTerminal valor para asignar
    */
   public void setIdTerminal(long _idTerminal)
   {
      // Setting Modified makes insert and update include ID_TERMINAL. Clearing Null makes them
      // write the number rather than SQL null.
      idTerminal = _idTerminal;
      idTerminalModified = true;
      idTerminalNull = false;
   }

   /**
    * Método para establecer a null el atributo idTerminal de tipo long
    */
   public void setNullIdTerminal()
   {
      // The 0 is only a placeholder: getIdTerminal returns 0 afterwards, while insert and update
      // look at idTerminalNull and emit null.
      idTerminal = 0;
      idTerminalModified = true;
      idTerminalNull = true;
   }

   public static double sumIdTerminal(Connection _connection, String _where)
      throws SQLException
   {
      // _where is SQL condition text without the WHERE keyword. sumByCriteria adds the keyword
      // only when the text is non-blank.
      return sumByCriteria(_connection, _where, "ID_TERMINAL");
   }

   /**
    * Método para comprobar si el atributo idTerminal es nulo
    */
   public boolean isNullIdTerminal()
   {
      return idTerminalNull;
   }

   /**
    * Método get para el atributo fecHorCreacion de tipo java.sql.Date
    * @return el valor del atributo fecHorCreacion
    */
   public java.sql.Date getFecHorCreacion()
   {
      return fecHorCreacion;
   }

   /**
    * Método set para el atributo fecHorCreacion de tipo java.sql.Date
    * @param _fecHorCreacion valor para asignar
    */
   public void setFecHorCreacion(java.sql.Date _fecHorCreacion)
   {
      // Passes the argument through SQLLanguageHelper.simpleDateWithoutTime, whereas
      // setFecHorCreacionExtended stores the argument as given. copy uses the Extended variant so
      // the stored value is carried over unchanged.
      fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(
            _fecHorCreacion);
      fecHorCreacionModified = true;
      fecHorCreacionNull = false;
   }

   /**
    * Método set para el atributo fecHorCreacion de tipo java.sql.Date
    * @param _fecHorCreacion valor para asignar
    */
   public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion)
   {
      // Stores the very Date reference passed in, so the caller and this object share one mutable
      // instance.
      fecHorCreacion = _fecHorCreacion;
      fecHorCreacionModified = true;
      fecHorCreacionNull = false;
   }

   /**
    * Método para establecer a null el atributo fecHorCreacion de tipo
    * java.sql.Date
    */
   public void setNullFecHorCreacion()
   {
      fecHorCreacion = null;
      fecHorCreacionModified = true;
      fecHorCreacionNull = true;
   }

   /**
    * Método para comprobar si el atributo fecHorCreacion es nulo
    */
   public boolean isNullFecHorCreacion()
   {
      return fecHorCreacionNull;
   }

   /**
    * Método get para el atributo optimistLock de tipo long
    * @return el valor del atributo optimistLock
    */
   public long getOptimistLock()
   {
      return optimistLock;
   }

   /**
    * Método set para el atributo optimistLock de tipo long
    * @param _optimistLock valor para asignar
    */
   public void setOptimistLock(long _optimistLock)
   {
      // insert and update call this themselves: insert overwrites any caller value with 1, and
      // update replaces it with the next counter value.
      optimistLock = _optimistLock;
      optimistLockModified = true;
      optimistLockNull = false;
   }

   /**
    * Método para establecer a null el atributo optimistLock de tipo long
    */
   public void setNullOptimistLock()
   {
      optimistLock = 0;
      optimistLockModified = true;
      optimistLockNull = true;
   }

   /**
    * Sums OPTIMIST_LOCK over the rows matching _where, through sumByCriteria.
    */
   public static double sumOptimistLock(Connection _connection, String _where)
      throws SQLException
   {
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }

   /**
    * Método para comprobar si el atributo optimistLock es nulo
    */
   public boolean isNullOptimistLock()
   {
      return optimistLockNull;
   }

   /**
    * Método get para el atributo codUsuarioAct de tipo String
    * @return el valor del atributo codUsuarioAct
    */
   public String getCodUsuarioAct()
   {
      // Returns "" both for a Java null and for the four-letter text "null", so a stored "null"
      // reads back as "". isNullCodUsuarioAct is the way to tell a null column apart from an empty
      // string.
      if (codUsuarioAct == null)
      {
         return "";
      }

      if (codUsuarioAct.compareTo("null") == 0)
      {
         return "";
      }
      else
      {

         return codUsuarioAct;
      }
   }

   /**
    * Método set para el atributo codUsuarioAct de tipo String
    * @param _codUsuarioAct valor para asignar
    */
   public void setCodUsuarioAct(String _codUsuarioAct)
   {
      // Passing null here still clears the Null flag, so insert and update take the quoted-string
      // branch. setNullCodUsuarioAct is what makes them write SQL null.
      codUsuarioAct = _codUsuarioAct;
      codUsuarioActModified = true;
      codUsuarioActNull = false;
   }

   /**
    * Método para establecer a null el atributo codUsuarioAct de tipo String
    */
   public void setNullCodUsuarioAct()
   {
      codUsuarioAct = null;
      codUsuarioActModified = true;
      codUsuarioActNull = true;
   }

   /**
    * Método para comprobar si el atributo codUsuarioAct es nulo
    */
   public boolean isNullCodUsuarioAct()
   {
      return codUsuarioActNull;
   }

   /**
    * Método get para el atributo descTerminal de tipo String
    * @return el valor del atributo descTerminal
    */
   public String getDescTerminal()
   {
      // Same rule as getCodUsuarioAct: null or the text "null" both come back as "".
      if (descTerminal == null)
      {
         return "";
      }

      if (descTerminal.compareTo("null") == 0)
      {
         return "";
      }
      else
      {

         return descTerminal;
      }
   }

   /**
    * Método set para el atributo descTerminal de tipo String
    * @param _descTerminal valor para asignar
    */
   public void setDescTerminal(String _descTerminal)
   {
      descTerminal = _descTerminal;
      descTerminalModified = true;
      descTerminalNull = false;
   }

   /**
    * Método para establecer a null el atributo descTerminal de tipo String
    */
   public void setNullDescTerminal()
   {
      descTerminal = null;
      descTerminalModified = true;
      descTerminalNull = true;
   }

   /**
    * Método para comprobar si el atributo descTerminal es nulo
    */
   public boolean isNullDescTerminal()
   {
      return descTerminalNull;
   }

   /**
    * Método get para el atributo fecHorAct de tipo java.sql.Date
    * @return el valor del atributo fecHorAct
    */
   public java.sql.Date getFecHorAct()
   {
      return fecHorAct;
   }

   /**
    * Método set para el atributo fecHorAct de tipo java.sql.Date
    * @param _fecHorAct valor para asignar
    */
   public void setFecHorAct(java.sql.Date _fecHorAct)
   {
      // Same split as for the creation date: this variant passes through simpleDateWithoutTime,
      // and setFecHorActExtended keeps the argument as given.
      fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(
            _fecHorAct);
      fecHorActModified = true;
      fecHorActNull = false;
   }

   /**
    * Método set para el atributo fecHorAct de tipo java.sql.Date
    * @param _fecHorAct valor para asignar
    */
   public void setFecHorActExtended(java.sql.Date _fecHorAct)
   {
      fecHorAct = _fecHorAct;
      fecHorActModified = true;
      fecHorActNull = false;
   }

   /**
    * Método para establecer a null el atributo fecHorAct de tipo java.sql.Date
    */
   public void setNullFecHorAct()
   {
      fecHorAct = null;
      fecHorActModified = true;
      fecHorActNull = true;
   }

   /**
    * Método para comprobar si el atributo fecHorAct es nulo
    */
   public boolean isNullFecHorAct()
   {
      return fecHorActNull;
   }

   /**
    * Método get para el atributo programaAct de tipo String
    * @return el valor del atributo programaAct
    */
   public String getProgramaAct()
   {
      // Same rule as the other string getters: null or "null" both yield "".
      if (programaAct == null)
      {
         return "";
      }

      if (programaAct.compareTo("null") == 0)
      {
         return "";
      }
      else
      {

         return programaAct;
      }
   }

   /**
    * Método set para el atributo programaAct de tipo String
    * @param _programaAct valor para asignar
    */
   public void setProgramaAct(String _programaAct)
   {
      programaAct = _programaAct;
      programaActModified = true;
      programaActNull = false;
   }

   /**
    * Método para establecer a null el atributo programaAct de tipo String
    */
   public void setNullProgramaAct()
   {
      programaAct = null;
      programaActModified = true;
      programaActNull = true;
   }

   /**
    * Método para comprobar si el atributo programaAct es nulo
    */
   public boolean isNullProgramaAct()
   {
      return programaActNull;
   }

   /**
    * Crear una copia del objeto
    * @return CenshpTerminalDescarga copia del objeto actual
    */
   public CenshpTerminalDescarga copy()
   {
      // The copy is filled through setters, so every column of the copy is marked modified
      // whatever the original's flags were. An insert of the copy therefore lists all seven
      // columns.
      CenshpTerminalDescarga newObj = new CenshpTerminalDescarga();

      if (idTerminalNull)
      {
         newObj.setNullIdTerminal();
      }
      else
      {
         newObj.setIdTerminal(getIdTerminal());
      }

      if (fecHorCreacionNull)
      {
         newObj.setNullFecHorCreacion();
      }
      else
      {
         // getFecHorCreacion returns the field itself and the Extended setter stores it directly,
         // so the copy and the original share one Date object.
         newObj.setFecHorCreacionExtended(getFecHorCreacion());
      }

      if (optimistLockNull)
      {
         newObj.setNullOptimistLock();
      }
      else
      {
         newObj.setOptimistLock(getOptimistLock());
      }

      if (codUsuarioActNull)
      {
         newObj.setNullCodUsuarioAct();
      }
      else
      {
         // The value goes through the getter, so a non-null column holding null or "null" arrives
         // in the copy as "".
         newObj.setCodUsuarioAct(getCodUsuarioAct());
      }

      if (descTerminalNull)
      {
         newObj.setNullDescTerminal();
      }
      else
      {
         newObj.setDescTerminal(getDescTerminal());
      }

      if (fecHorActNull)
      {
         newObj.setNullFecHorAct();
      }
      else
      {
         newObj.setFecHorActExtended(getFecHorAct());
      }

      if (programaActNull)
      {
         newObj.setNullProgramaAct();
      }
      else
      {
         newObj.setProgramaAct(getProgramaAct());
      }

      return newObj;
   }

   /**
    * Método para insertar un registro en la base de datos
    * @return True si la inserción tuvo exito
    */
   public boolean insert(Connection _connection)
      throws SQLException
   {
      // Builds the column list and the value list in step, in field order. lb_FirstTime decides
      // whether a comma goes before the next entry.
      String ls_columns = new String();
      String ls_values = new String();
      boolean lb_FirstTime = true;
      // Example: after setIdTerminal(5) and setDescTerminal("A") on a fresh object, the statement
      // becomes INSERT INTO CENSHP_TERMINAL_DESCARGA (ID_TERMINAL,OPTIMIST_LOCK,DESC_TERMINAL)
      // VALUES (5,1,'A').
      if (idTerminalModified)
      {
         if (lb_FirstTime)
         {
            ls_columns += "ID_TERMINAL";
            if (idTerminalNull)
            {
               ls_values += "null";
            }
            else
            {
               ls_values += idTerminal;
            }
         }
         else
         {
            ls_columns += ",ID_TERMINAL";
            if (idTerminalNull)
            {
               ls_values += ",null";
            }
            else
            {
               ls_values += "," + idTerminal;
            }
         }
         lb_FirstTime = false;
      }

      if (fecHorCreacionModified)
      {
         if (lb_FirstTime)
         {
            ls_columns += "FEC_HOR_CREACION";
            if (fecHorCreacionNull)
            {
               ls_values += "null";
            }
            else
            {
               // The text from simpleDateToFullString must match the mask 'YYYY-MM-DD HH24:MI:SS',
               // or the database rejects the TO_DATE call.
               ls_values += "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(
                     fecHorCreacion) +
                  "' ,'YYYY-MM-DD HH24:MI:SS')";
            }
         }
         else
         {
            ls_columns += ",FEC_HOR_CREACION";
            if (fecHorCreacionNull)
            {
               ls_values += ",null";
            }
            else
            {
               ls_values += ",TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(
                     fecHorCreacion) +
                  "' ,'YYYY-MM-DD HH24:MI:SS')";
            }
         }
         lb_FirstTime = false;
      }

      /** pone el optimist lock inicialmente a 1 **/
      setOptimistLock(1);
      // setOptimistLock(1) above has just cleared optimistLockNull, so the null branches in this
      // block are not taken and every insert writes OPTIMIST_LOCK = 1.
      if (lb_FirstTime)
      {
         lb_FirstTime = false;
         ls_columns += "OPTIMIST_LOCK";
         if (optimistLockNull)
         {
            ls_values += "null";
         }
         else
         {
            ls_values += optimistLock;
         }
      }
      else
      {
         ls_columns += ",OPTIMIST_LOCK";
         if (optimistLockNull)
         {
            ls_values += ",null";
         }
         else
         {
            ls_values += "," + optimistLock;
         }
      }

      if (codUsuarioActModified)
      {
         if (lb_FirstTime)
         {
            ls_columns += "COD_USUARIO_ACT";
            if (codUsuarioActNull)
            {
               ls_values += "null";
            }
            else
            {
               // String values go through SQLLanguageHelper.escapeQuote and are wrapped in single
               // quotes. Numbers are appended as plain text.
               ls_values += "'" + SQLLanguageHelper.escapeQuote(codUsuarioAct) +
                  "'";
            }
         }
         else
         {
            ls_columns += ",COD_USUARIO_ACT";
            if (codUsuarioActNull)
            {
               ls_values += ",null";
            }
            else
            {
               ls_values += ",'" + SQLLanguageHelper.escapeQuote(codUsuarioAct) +
                  "'";
            }
         }
         lb_FirstTime = false;
      }

      if (descTerminalModified)
      {
         if (lb_FirstTime)
         {
            ls_columns += "DESC_TERMINAL";
            if (descTerminalNull)
            {
               ls_values += "null";
            }
            else
            {
               ls_values += "'" + SQLLanguageHelper.escapeQuote(descTerminal) +
                  "'";
            }
         }
         else
         {
            ls_columns += ",DESC_TERMINAL";
            if (descTerminalNull)
            {
               ls_values += ",null";
            }
            else
            {
               ls_values += ",'" + SQLLanguageHelper.escapeQuote(descTerminal) +
                  "'";
            }
         }
         lb_FirstTime = false;
      }

      if (fecHorActModified)
      {
         if (lb_FirstTime)
         {
            ls_columns += "FEC_HOR_ACT";
            if (fecHorActNull)
            {
               ls_values += "null";
            }
            else
            {
               ls_values += "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(
                     fecHorAct) +
                  "' ,'YYYY-MM-DD HH24:MI:SS')";
            }
         }
         else
         {
            ls_columns += ",FEC_HOR_ACT";
            if (fecHorActNull)
            {
               ls_values += ",null";
            }
            else
            {
               ls_values += ",TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(
                     fecHorAct) +
                  "' ,'YYYY-MM-DD HH24:MI:SS')";
            }
         }
         lb_FirstTime = false;
      }

      if (programaActModified)
      {
         if (lb_FirstTime)
         {
            ls_columns += "PROGRAMA_ACT";
            if (programaActNull)
            {
               ls_values += "null";
            }
            else
            {
               ls_values += "'" + SQLLanguageHelper.escapeQuote(programaAct) +
                  "'";
            }
         }
         else
         {
            ls_columns += ",PROGRAMA_ACT";
            if (programaActNull)
            {
               ls_values += ",null";
            }
            else
            {
               ls_values += ",'" + SQLLanguageHelper.escapeQuote(programaAct) +
                  "'";
            }
         }
         lb_FirstTime = false;
      }

      if (lb_FirstTime)
      {
         return false;
      }
      else
      {
         // The statement is closed on both paths, and any SQLException is rethrown to the caller.
         // True only means executeUpdate returned; the affected-row count is not inspected.
         Statement myStatement = null;
         try
         {
            myStatement = _connection.createStatement();
            myStatement.executeUpdate(
                  "INSERT INTO CENSHP_TERMINAL_DESCARGA (" + ls_columns +
                  ") VALUES (" + ls_values + ")");
            myStatement.close();
            return true;
         }
         catch (SQLException e)
         {
            if (myStatement != null)
            {
               myStatement.close();
            }
            throw e;
         }
      }
   }

   /**
    * Método para actualizar un registro en la base de datos
    * @return True si la actualización tuvo exito
    */
   public boolean update(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException
   {
      // Kept because the lock field is advanced in memory further down, before the UPDATE runs.
      // The WHERE clause must still match the value the database currently holds.
      long oldOptimistLock = optimistLock;
      String ls_setValues = new String();
      String ls_where = new String();
      boolean lb_FirstTime = true;
      ResultSet ls_rs = null;
      Statement myStatement = null;
      long ll_recordCount = 0;

      try
      {
         myStatement = _connection.createStatement();

         // Pre-check: counts rows with this id and the lock held in memory. Zero means the row was
         // changed or removed since it was loaded, or never existed.
         ls_where =
               "ID_TERMINAL = " + idTerminal + " AND " +
               "OPTIMIST_LOCK = " + optimistLock;
         ls_rs = myStatement.executeQuery(
               "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_TERMINAL_DESCARGA WHERE " +
               ls_where);
         ls_rs.next();
         ll_recordCount = ls_rs.getLong("RECORD_COUNT");
         ls_rs.close();
         myStatement.close();
      }
      catch (SQLException e)
      {
         if (ls_rs != null)
         {
            ls_rs.close();
         }
         if (myStatement != null)
         {
            myStatement.close();
         }
      }

      ls_where = "";

      if (ll_recordCount == 0)
      {
         throw new GcgcCorruptedRegisterException(
               "Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
      }

      // The SET list is built with the same comma rule as in insert, and ID_TERMINAL is included
      // only when it was set since loading.
      if (idTerminalModified)
      {
         if (lb_FirstTime)
         {
            ls_setValues += "ID_TERMINAL";
            if (idTerminalNull)
            {
               ls_setValues += "=null";
            }
            else
            {
               ls_setValues += "=" + idTerminal;
            }
         }
         else
         {
            ls_setValues += ",ID_TERMINAL";
            if (idTerminalNull)
            {
               ls_setValues += "=null";
            }
            else
            {
               ls_setValues += "=" + idTerminal;
            }
         }
         lb_FirstTime = false;
      }

      if (fecHorCreacionModified)
      {
         if (lb_FirstTime)
         {
            ls_setValues += "FEC_HOR_CREACION";
            if (fecHorCreacionNull)
            {
               ls_setValues += "=null";
            }
            else
            {
               ls_setValues += "=TO_DATE('" +
                  SQLLanguageHelper.simpleDateToFullString(fecHorCreacion) +
                  "' ,'YYYY-MM-DD HH24:MI:SS')";
            }
         }
         else
         {
            ls_setValues += ",FEC_HOR_CREACION";
            if (fecHorCreacionNull)
            {
               ls_setValues += "=null";
            }
            else
            {
               ls_setValues += "=TO_DATE('" +
                  SQLLanguageHelper.simpleDateToFullString(fecHorCreacion) +
                  "' ,'YYYY-MM-DD HH24:MI:SS')";
            }
         }
         lb_FirstTime = false;
      }

      /*** Le suma 1 al optimist lock, volviendo a 0 tras 99 */
      if (lb_FirstTime)
      {
         lb_FirstTime = false;
         ls_setValues += "OPTIMIST_LOCK";
         if (optimistLockNull)
         {
            ls_setValues += "=null";
         }
         else
         {
            // Example: a lock of 5 becomes 6 and 99 becomes 0. The field and its Modified flag
            // change right here, so the object holds the new value whatever the statement's
            // outcome, while oldOptimistLock keeps 5 for the WHERE clause.
            if (optimistLock == 99)
            {
               setOptimistLock(0);
            }
            else
            {
               setOptimistLock(optimistLock + 1);
            }
            ls_setValues += "=" + optimistLock;

         }
      }
      else
      {
         ls_setValues += ",OPTIMIST_LOCK";
         if (optimistLockNull)
         {
            ls_setValues += "=null";
         }
         else
         {
            if (optimistLock == 99)
            {
               setOptimistLock(0);
            }
            else
            {
               setOptimistLock(optimistLock + 1);
            }
            ls_setValues += "=" + optimistLock;
         }
      }

      if (codUsuarioActModified)
      {
         if (lb_FirstTime)
         {
            ls_setValues += "COD_USUARIO_ACT";
            if (codUsuarioActNull)
            {
               ls_setValues += "=null";
            }
            else
            {
               ls_setValues += "='" + SQLLanguageHelper.escapeQuote(
                     codUsuarioAct) + "'";
            }
         }
         else
         {
            ls_setValues += ",COD_USUARIO_ACT";
            if (codUsuarioActNull)
            {
               ls_setValues += "=null";
            }
            else
            {
               ls_setValues += "='" + SQLLanguageHelper.escapeQuote(
                     codUsuarioAct) + "'";
            }
         }
         lb_FirstTime = false;
      }

      if (descTerminalModified)
      {
         if (lb_FirstTime)
         {
            ls_setValues += "DESC_TERMINAL";
            if (descTerminalNull)
            {
               ls_setValues += "=null";
            }
            else
            {
               ls_setValues += "='" + SQLLanguageHelper.escapeQuote(
                     descTerminal) + "'";
            }
         }
         else
         {
            ls_setValues += ",DESC_TERMINAL";
            if (descTerminalNull)
            {
               ls_setValues += "=null";
            }
            else
            {
               ls_setValues += "='" + SQLLanguageHelper.escapeQuote(descTerminal) +
                  "'";
            }
         }
         lb_FirstTime = false;
      }

      if (fecHorActModified)
      {
         if (lb_FirstTime)
         {
            ls_setValues += "FEC_HOR_ACT";
            if (fecHorActNull)
            {
               ls_setValues += "=null";
            }
            else
            {
               ls_setValues += "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(
                     fecHorAct) +
                  "' ,'YYYY-MM-DD HH24:MI:SS')";
            }
         }
         else
         {
            ls_setValues += ",FEC_HOR_ACT";
            if (fecHorActNull)
            {
               ls_setValues += "=null";
            }
            else
            {
               ls_setValues += "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(
                     fecHorAct) +
                  "' ,'YYYY-MM-DD HH24:MI:SS')";
            }
         }
         lb_FirstTime = false;
      }

      if (programaActModified)
      {
         if (lb_FirstTime)
         {
            ls_setValues += "PROGRAMA_ACT";
            if (programaActNull)
            {
               ls_setValues += "=null";
            }
            else
            {
               ls_setValues += "='" + SQLLanguageHelper.escapeQuote(programaAct) +
                  "'";
            }
         }
         else
         {
            ls_setValues += ",PROGRAMA_ACT";
            if (programaActNull)
            {
               ls_setValues += "=null";
            }
            else
            {
               ls_setValues += "='" + SQLLanguageHelper.escapeQuote(programaAct) +
                  "'";
            }
         }
         lb_FirstTime = false;
      }

      if (lb_FirstTime)
      {
         return false;
      }

      // The key condition uses the current idTerminal field. If the caller changed the id with
      // setIdTerminal, both the pre-check and the UPDATE target the row with the new id.
      lb_FirstTime = true;
      if (lb_FirstTime)
      {
         ls_where += "ID_TERMINAL";
         ls_where += "=" + idTerminal;
      }
      else
      {
         ls_where += " AND ID_TERMINAL";
         ls_where += "=" + idTerminal;
      }
      lb_FirstTime = false;

      try
      {
         myStatement = _connection.createStatement();
         // Example: with id 7, lock 5 and a changed description, this runs UPDATE
         // CENSHP_TERMINAL_DESCARGA SET OPTIMIST_LOCK=6,DESC_TERMINAL='X' WHERE ID_TERMINAL=7 AND
         // OPTIMIST_LOCK = 5.
         int rows = myStatement.executeUpdate(
               "UPDATE CENSHP_TERMINAL_DESCARGA SET " + ls_setValues + " WHERE " +
               ls_where + " AND OPTIMIST_LOCK = " + oldOptimistLock);
         myStatement.close();
         // A zero count here covers a writer that changed the row between the COUNT pre-check and
         // this UPDATE.
         if (rows == 0)
            throw new GcgcCorruptedRegisterException( "Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
         return true;
      }
      catch (SQLException e)
      {
         if (myStatement != null)
         {
            myStatement.close();
         }
         throw e;
      }
   }

   /**
    * Método para borrar un registro de la base de datos
    * @return True si el borrado tuvo exito
    */
   public boolean delete(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException
   {
      String ls_where = new String();
      boolean lb_FirstTime = true;

      ResultSet ls_rs = null;
      Statement myStatement = null;
      long ll_recordCount = 0;

      try
      {
         myStatement = _connection.createStatement();

         // Same version pre-check as in update, with the same behaviour when the count query
         // throws: the count stays 0 and the corrupted-register exception follows.
         ls_where =
               "ID_TERMINAL = " + idTerminal + " AND " +
               "OPTIMIST_LOCK = " + optimistLock;
         ls_rs = myStatement.executeQuery(
               "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_TERMINAL_DESCARGA WHERE " +
               ls_where);
         ls_rs.next();
         ll_recordCount = ls_rs.getLong("RECORD_COUNT");
         ls_rs.close();
         myStatement.close();
      }
      catch (SQLException e)
      {
         if (ls_rs != null)
         {
            ls_rs.close();
         }
         if (myStatement != null)
         {
            myStatement.close();
         }
      }

      ls_where = "";

      if (ll_recordCount == 0)
      {
         throw new GcgcCorruptedRegisterException(
               "Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
      }

      if (lb_FirstTime)
      {
         ls_where += "ID_TERMINAL";
         ls_where += "=" + idTerminal;
      }
      else
      {
         ls_where += " AND ID_TERMINAL";
         ls_where += "=" + idTerminal;
      }
      lb_FirstTime = false;

      try
      {
         myStatement = _connection.createStatement();
         // delete does not advance the lock, so it matches the row on the same id and lock values
         // the pre-check used. Zero deleted rows raises the corrupted-register exception.
         int rows = myStatement.executeUpdate(
               "DELETE CENSHP_TERMINAL_DESCARGA WHERE " + ls_where + " AND OPTIMIST_LOCK = " + optimistLock);
         myStatement.close();
         if (rows == 0)
            throw new GcgcCorruptedRegisterException( "Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
         return true;
      }
      catch (SQLException e)
      {
         if (myStatement != null)
         {
            myStatement.close();
         }
         throw e;
      }
   }

   /**
    * Método para leer un registro de la base de datos
    * @return El registro leído
    */
   public static CenshpTerminalDescarga read(
         Connection _connection,
         long _idTerminal)
      throws SQLException
   {
      String ls_where = new String();
      CenshpTerminalDescarga ls_CenshpTerminalDescarga = new CenshpTerminalDescarga();

      // The id is appended as a numeric literal, with no quoting.
      ls_where = "ID_TERMINAL = " + _idTerminal;

      Statement myStatement = _connection.createStatement();

      ResultSet ls_rs = myStatement.executeQuery(
            "SELECT * FROM CENSHP_TERMINAL_DESCARGA WHERE " + ls_where);
      // No matching row returns null instead of an object. When the query yields several rows,
      // only the first is loaded.
      if (ls_rs.next())
      {
         ls_CenshpTerminalDescarga.loadResultSet(
            ls_rs);
      }
      else
      {
         ls_CenshpTerminalDescarga = null;
      }
      ls_rs.close();
      myStatement.close();
      return ls_CenshpTerminalDescarga;
   }

   /**
    * Método para cargar datos en el objeto desde un conjunto de registros
    */
   public void loadResultSet(ResultSet _rs)
      throws SQLException
   {
      // Each value is followed by wasNull() on the same column to set its Null flag. The Modified
      // flags are left untouched, so after a read, update writes only columns set later, plus
      // OPTIMIST_LOCK.
      idTerminal = _rs.getLong("ID_TERMINAL");
      idTerminalNull = _rs.wasNull();

      // getDate is called twice on the same column, so the wasNull at the assignment below refers
      // to that column and still gives the right flag.
      if (_rs.getDate("FEC_HOR_CREACION") != null)
      {
         fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").
                                            getTime());
      }
      else
      {
         fecHorCreacion = null;
      }
      fecHorCreacionNull = _rs.wasNull();
      optimistLock = _rs.getLong("OPTIMIST_LOCK");
      optimistLockNull = _rs.wasNull();
      codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
      codUsuarioActNull = _rs.wasNull();
      descTerminal = _rs.getString("DESC_TERMINAL");
      descTerminalNull = _rs.wasNull();

      // FEC_HOR_ACT is read with getTimestamp, so its time of day survives in the Date's
      // milliseconds. FEC_HOR_CREACION goes through getDate instead.
      if (_rs.getTimestamp("FEC_HOR_ACT") != null)
      {
         fecHorAct = new java.sql.Date(_rs.getTimestamp("FEC_HOR_ACT").getTime());
      }
      else
      {
         fecHorAct = null;
      }
      fecHorActNull = _rs.wasNull();
      programaAct = _rs.getString("PROGRAMA_ACT");
      programaActNull = _rs.wasNull();
   }

   /**
    * Método para obtener los registros de la base de datos que cumplen una
    * condición de búsqueda
    * @return Un vector de objetos que contiene los registros encontrados
    */
   public static Vector search(
         Connection _connection,
         String _where,
         String _sort)
      throws SQLException
   {
      // _where and _sort are pasted in verbatim, without their keywords, and are skipped when null
      // or blank. Example: _where "ID_TERMINAL > 3" and _sort "DESC_TERMINAL" give ... WHERE
      // ID_TERMINAL > 3 ORDER BY DESC_TERMINAL.
      String query = "SELECT * FROM CENSHP_TERMINAL_DESCARGA ";
      if (_where != null &&
          _where.trim().compareTo("") != 0)
      {
         query += "WHERE " + _where + " ";
      }
      if (_sort != null &&
          _sort.trim().compareTo("") != 0)
      {
         query += " ORDER BY " + _sort + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      // Raw Vector of CenshpTerminalDescarga, one per row in result order. It is empty, never
      // null, when nothing matches.
      Vector myCenshpTerminalDescargaes = new Vector();

      while (ls_rs.next())
      {
         CenshpTerminalDescarga myCenshpTerminalDescarga = new
            CenshpTerminalDescarga();
         myCenshpTerminalDescarga.loadResultSet(ls_rs);
         myCenshpTerminalDescargaes.addElement(myCenshpTerminalDescarga);
      }
      ls_rs.close();
      myStatement.close();
      return myCenshpTerminalDescargaes;
   }

   /**
    * Obtener la cantidad de elementros que cumplen una condición de búsqueda
    * @return El cantidad de registros que cumplen la condición
    **/
   public static long countByCriteria(
         Connection _connection,
         String _where)
      throws SQLException
   {
      long ll_recordCount = 0;
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_TERMINAL_DESCARGA ";
      if (_where != null &&
          _where.trim().compareTo("") != 0)
      {
         query += "WHERE " + _where + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      // COUNT(*) without GROUP BY always returns exactly one row, so next() is not tested.
      ls_rs.next();
      ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
      return ll_recordCount;
   }

   /**
    * Obtener la suma de los valores de una columna del resultado de una búsqueda
    *
    * @return La suma para la columna especificada
    **/
   private static double sumByCriteria(
         Connection _connection,
         String _where,
         String _columnName)
      throws SQLException
   {
      // The column name is pasted into SUM(...) verbatim. Over no matching rows SUM yields NULL,
      // which getDouble turns into 0, so an empty match returns 0.0.
      double ld_sumatory = 0;
      String query = "SELECT SUM(" + _columnName +
         ") AS SUMATORY FROM CENSHP_TERMINAL_DESCARGA ";
      if (_where != null &&
          _where.trim().compareTo("") != 0)
      {
         query += "WHERE " + _where + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();
      return ld_sumatory;
   }

   /**
    * Obtener la función para una columna del resultado de una búsqueda
    *
    * @return El resultado de la función para la columna especificada
    **/
   private static Object functionByCriteria(
         Connection _connection,
         String _where,
         String _columnName,
         String _function)
      throws SQLException
   {
      // Function and column names are inserted verbatim. Within this class only maxByCriteria and
      // minByCriteria call it, with MAX and MIN.
      String query = "SELECT " + _function + "(" + _columnName +
         ") AS CALCULATION FROM CENSHP_TERMINAL_DESCARGA ";
      if (_where != null &&
          _where.trim().compareTo("") != 0)
      {
         query += "WHERE " + _where + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;

      if (ls_rs.next())
      {
         obj_result = ls_rs.getObject("CALCULATION");
         // Normalizes common driver types: a BigDecimal becomes a Double and a Timestamp becomes a
         // java.sql.Date with the same milliseconds. Other types pass through unchanged, and the
         // result is null when the aggregate is NULL, for example on no matching rows.
         if (obj_result instanceof BigDecimal)
         {
            obj_result = new Double( ( (BigDecimal)obj_result).doubleValue());

         }
         else if (obj_result instanceof Timestamp)
         {
            obj_result = new java.sql.Date( ( (Timestamp)obj_result).getTime());
         }
      }

      ls_rs.close();
      myStatement.close();
      return obj_result;
   }

   /**
    * Obtener el máximo de los valores de una columna del resultado de una búsqueda
    *
    * @return El máximo para la columna especificada
    **/
   public static Object maxByCriteria(
         Connection _connection,
         String _where,
         String _columnName)
      throws SQLException
   {
      // Returns MAX of the named column over the matching rows, as normalized by
      // functionByCriteria. It may be a Double, a java.sql.Date or null.
      return functionByCriteria(_connection, _where, _columnName, "MAX");
   }

   /**
    * Obtener el mínimo de los valores de una columna del resultado de una búsqueda
    *
    * @return El mínimo para la columna especificada
    **/
   public static Object minByCriteria(
         Connection _connection,
         String _where,
         String _columnName)
      throws SQLException
   {
      // Returns MIN of the named column, with the same type rules and null case as maxByCriteria.
      return functionByCriteria(_connection, _where, _columnName, "MIN");
   }

   /**
    * Obtener un nuevo id
    */
   public void newId()
      throws SQLException
   {
      // Takes a value from Pool.getSequence keyed by this class's fully qualified name and stores
      // it through setIdTerminal. That marks the id modified, so a following insert includes it.
      Pool myPool = Pool.getInstance();
      setIdTerminal(myPool.getSequence(this.getClass().getName()));
   }
}

/*
 * Maps one row of table CENOPE_MENSAJES to an object and builds the SQL text to insert, update,
 * delete, read, search and aggregate those rows over a connection the caller supplies. Setters
 * record which columns changed, and insert and update write only those columns plus OPTIMIST_LOCK.
 * update and delete use optimistic locking. They first count rows with the held id and lock value,
 * then run the statement filtered by both, and throw GcgcCorruptedRegisterException when nothing
 * matches. read and search fill instances through loadResultSet. Each call creates and closes its
 * own Statement.
 */
package com.cydenex.ocen.operacion.persistence;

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

public class CenopeMensajes {
    /**
     * Each column is held as three fields: the value, a Null flag that makes insert and update
     * write SQL null, and a Modified flag that decides whether the column appears in those
     * statements at all.
     */
    private long idMensaje;
    private boolean idMensajeNull = false;
    private boolean idMensajeModified = false;


    private String codUsuarioAct;
    private boolean codUsuarioActNull = false;
    private boolean codUsuarioActModified = false;

    private Date fecHorAct;
    private boolean fecHorActNull = false;
    private boolean fecHorActModified = false;

    /**
     * Holds the row version as read or last written; update and delete compare it in their WHERE
     * clause, and update advances it after success.
     */
    private long optimistLock;
    private boolean optimistLockNull = false;
    private boolean optimistLockModified = false;

    private String desCorta;
    private boolean desCortaNull = false;
    private boolean desCortaModified = false;

    private String desMensaje;
    private boolean desMensajeNull = false;
    private boolean desMensajeModified = false;

    private String codAccion;
    private boolean codAccionNull = false;
    private boolean codAccionModified = false;

    public long getIdMensaje() {
      return this.idMensaje;
    }

    /**
     * Setting a value clears the Null flag and marks the column modified, so the next insert or
     * update writes it even when it equals what was read.
     */
    public void setIdMensaje(long _idMensaje) {
      this.idMensaje = _idMensaje;
      this.idMensajeModified = true;
      this.idMensajeNull = false;
    }
    
    /**
     * The field is zeroed, but the raised Null flag is what matters: insert and update write the
     * SQL keyword null for this column, not 0.
     */
    public void setNullIdMensaje() {
      this.idMensaje = 0;
      this.idMensajeModified = true;
      this.idMensajeNull = true;
    }

    /**
     * Sums ID_MENSAJE over rows matching _where, which is raw SQL text placed after WHERE; a null
     * or blank _where sums the whole table.
     */
    public static double sumIdMensaje(java.sql.Connection _connection, String _where) throws SQLException {
        return CenopeMensajes.sumByCriteria(_connection, _where, "ID_MENSAJE");
    }

    /**
     * Returns an empty string both for a Java null and for the literal text "null", so callers
     * never receive null; the other text getters follow the same rule.
     */
    public String getCodUsuarioAct() {
      if (this.codUsuarioAct == null) return "";
      
      if (this.codUsuarioAct.compareTo("null") == 0) return "";
      
      return this.codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
      this.codUsuarioAct = _codUsuarioAct;
      this.codUsuarioActModified = true;
      this.codUsuarioActNull = false;
    }
    
    public void setNullCodUsuarioAct() {
      this.codUsuarioAct = null;
      this.codUsuarioActModified = true;
      this.codUsuarioActNull = true;
    }


    public Date getFecHorAct() {
      return this.fecHorAct;
    }

    /**
     * The date passes through SQLLanguageHelper.simpleDateWithoutTime before being stored;
     * setFecHorActExtended below stores the given value unchanged, so use that one when the value
     * must reach the table exactly as given.
     */
    public void setFecHorAct(Date _fecHorAct) {
      this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
      this.fecHorActModified = true;
      this.fecHorActNull = false;
    }

    public void setFecHorActExtended(Date _fecHorAct) {
      this.fecHorAct = _fecHorAct;
      this.fecHorActModified = true;
      this.fecHorActNull = false;
    }

    public void setNullFecHorAct() {
      this.fecHorAct = null;
      this.fecHorActModified = true;
      this.fecHorActNull = true;
    }


    public long getOptimistLock() {
      return this.optimistLock;
    }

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

    public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws SQLException {
        return CenopeMensajes.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public String getDesCorta() {
      if (this.desCorta == null) return "";
      
      if (this.desCorta.compareTo("null") == 0) return "";
      
      return this.desCorta;
    }

    public void setDesCorta(String _desCorta) {
      this.desCorta = _desCorta;
      this.desCortaModified = true;
      this.desCortaNull = false;
    }
    
    public void setNullDesCorta() {
      this.desCorta = null;
      this.desCortaModified = true;
      this.desCortaNull = true;
    }


    public String getDesMensaje() {
      if (this.desMensaje == null) return "";
      
      if (this.desMensaje.compareTo("null") == 0) return "";
      
      return this.desMensaje;
    }

    public void setDesMensaje(String _desMensaje) {
      this.desMensaje = _desMensaje;
      this.desMensajeModified = true;
      this.desMensajeNull = false;
    }
    
    public void setNullDesMensaje() {
      this.desMensaje = null;
      this.desMensajeModified = true;
      this.desMensajeNull = true;
    }


    public String getCodAccion() {
      if (this.codAccion == null) return "";
      
      if (this.codAccion.compareTo("null") == 0) return "";
      
      return this.codAccion;
    }

    public void setCodAccion(String _codAccion) {
      this.codAccion = _codAccion;
      this.codAccionModified = true;
      this.codAccionNull = false;
    }
    
    public void setNullCodAccion() {
      this.codAccion = null;
      this.codAccionModified = true;
      this.codAccionNull = true;
    }

    /**
     * Builds the column list and the value list in parallel, in a fixed column order, from the
     * modified columns only. Text values go through SQLLanguageHelper.escapeQuote and are wrapped
     * in single quotes. Dates are formatted by simpleDateToFullString inside TO_DATE with the
     * pattern YYYY-MM-DD HH24:MI:SS. Returns true after one INSERT runs.
     */
    public boolean insert(Connection _connection) throws SQLException {
      String ls_columns = new String();
      String ls_values  = new String();
      // lb_FirstTime decides whether a comma precedes the next entry. Example: with only
      // ID_MENSAJE=7 and DES_CORTA='x' modified, the columns become
      // ID_MENSAJE,OPTIMIST_LOCK,DES_CORTA and the values 7,1,'x'.
      boolean lb_FirstTime = true;

      if (this.idMensajeModified) {
        if (lb_FirstTime) {
          ls_columns = ls_columns + "ID_MENSAJE";
          if (this.idMensajeNull)
            ls_values = ls_values + "null";
          else
            ls_values = ls_values + this.idMensaje;
        } else {
          ls_columns = ls_columns + ",ID_MENSAJE";
          if (this.idMensajeNull)
            ls_values = ls_values + ",null";
          else
            ls_values = ls_values + "," + this.idMensaje;
        }

        lb_FirstTime = false;
      }
      if (this.codUsuarioActModified) {
        if (lb_FirstTime) {
          ls_columns = ls_columns + "COD_USUARIO_ACT";
          if (this.codUsuarioActNull)
            ls_values = ls_values + "null";
          else
            ls_values = ls_values + "'" + SQLLanguageHelper.escapeQuote(this.codUsuarioAct) + "'";
        } else {
          ls_columns = ls_columns + ",COD_USUARIO_ACT";
          if (this.codUsuarioActNull)
            ls_values = ls_values + ",null";
          else
            ls_values = ls_values + ",'" + SQLLanguageHelper.escapeQuote(this.codUsuarioAct) + "'";
        }

        lb_FirstTime = false;
      }
      if (this.fecHorActModified) {
        if (lb_FirstTime) {
          ls_columns = ls_columns + "FEC_HOR_ACT";
          if (this.fecHorActNull)
            ls_values = ls_values + "null";
          else
            ls_values = ls_values + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(this.fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')"; 
        } else {
          ls_columns = ls_columns + ",FEC_HOR_ACT";
          if (this.fecHorActNull)
            ls_values = ls_values + ",null";
          else
            ls_values = ls_values + ",TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(this.fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')"; 
        }

        lb_FirstTime = false;
      }
      // A new row starts at version 1, and OPTIMIST_LOCK is written whether or not it was
      // modified. The field is set too, so a later update on this same object matches the inserted
      // row. If setNullOptimistLock was called, null is written instead.
      this.optimistLock = 1;
      if (lb_FirstTime) {
        lb_FirstTime = false;
        ls_columns = ls_columns + "OPTIMIST_LOCK";
        if (this.optimistLockNull)
          ls_values = ls_values + "null";
        else
          ls_values = ls_values + this.optimistLock;
      } else {
        ls_columns = ls_columns + ",OPTIMIST_LOCK";
        if (this.optimistLockNull)
          ls_values = ls_values + ",null";
        else
          ls_values = ls_values + "," + this.optimistLock;
      }
      if (this.desCortaModified) {
        if (lb_FirstTime) {
          ls_columns = ls_columns + "DES_CORTA";
          if (this.desCortaNull)
            ls_values = ls_values + "null";
          else
            ls_values = ls_values + "'" + SQLLanguageHelper.escapeQuote(this.desCorta) + "'";
        } else {
          ls_columns = ls_columns + ",DES_CORTA";
          if (this.desCortaNull)
            ls_values = ls_values + ",null";
          else
            ls_values = ls_values + ",'" + SQLLanguageHelper.escapeQuote(this.desCorta) + "'";
        }

        lb_FirstTime = false;
      }
      if (this.desMensajeModified) {
        if (lb_FirstTime) {
          ls_columns = ls_columns + "DES_MENSAJE";
          if (this.desMensajeNull)
            ls_values = ls_values + "null";
          else
            ls_values = ls_values + "'" + SQLLanguageHelper.escapeQuote(this.desMensaje) + "'";
        } else {
          ls_columns = ls_columns + ",DES_MENSAJE";
          if (this.desMensajeNull)
            ls_values = ls_values + ",null";
          else
            ls_values = ls_values + ",'" + SQLLanguageHelper.escapeQuote(this.desMensaje) + "'";
        }

        lb_FirstTime = false;
      }
      if (this.codAccionModified) {
        if (lb_FirstTime) {
          ls_columns = ls_columns + "COD_ACCION";
          if (this.codAccionNull)
            ls_values = ls_values + "null";
          else
            ls_values = ls_values + "'" + SQLLanguageHelper.escapeQuote(this.codAccion) + "'";
        } else {
          ls_columns = ls_columns + ",COD_ACCION";
          if (this.codAccionNull)
            ls_values = ls_values + ",null";
          else
            ls_values = ls_values + ",'" + SQLLanguageHelper.escapeQuote(this.codAccion) + "'";
        }

        lb_FirstTime = false;
      }

      if (lb_FirstTime)
        return false;

      // The statement is closed both on success and on SQLException, and the exception reaches the
      // caller unchanged.
      Statement myStatement = null;
      try {
        myStatement = _connection.createStatement();
        myStatement.executeUpdate("INSERT INTO CENOPE_MENSAJES (" + ls_columns + ") VALUES (" + ls_values + ")");
        myStatement.close();
      } catch (SQLException e) {
        if (myStatement != null)
          myStatement.close();
        throw e;
      }

      return true;
    }

    /**
     * Works in two phases. First a COUNT(*) checks that a row with this id and the held
     * OPTIMIST_LOCK still exists. Then an UPDATE with the same filter sets the modified columns
     * plus the next lock value. Either phase throws GcgcCorruptedRegisterException when nothing
     * matches, meaning the version moved on or the row is gone.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      String ls_setValues = new String();
      String ls_where     = new String();
      boolean lb_FirstTime = true;

      ResultSet ls_rs = null;
      Statement myStatement = null;
      long ll_recordCount = 0;
      try {
          myStatement = _connection.createStatement();
          
          // The filter uses the lock value held in this object, the one loaded by loadResultSet or
          // set by insert or a previous update.
          ls_where = "ID_MENSAJE = " + this.idMensaje + " AND " + "OPTIMIST_LOCK = " + this.optimistLock;
          
          ls_rs = myStatement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_MENSAJES WHERE " + ls_where);
          ls_rs.next();
          ll_recordCount = ls_rs.getLong("RECORD_COUNT");
          ls_rs.close();
          myStatement.close();
      } catch (SQLException e) {
          if (ls_rs != null)
              ls_rs.close();
          if (myStatement != null)
              myStatement.close();
      }
      // Cleared so that the WHERE text can be rebuilt after the SET list.
      ls_where = "";
      if (ll_recordCount == 0) 
          throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");

      if (this.idMensajeModified) {
        if (lb_FirstTime) {
          ls_setValues = ls_setValues + "ID_MENSAJE";
          if (this.idMensajeNull)
            ls_setValues = ls_setValues + "=null";
          else
            ls_setValues = ls_setValues + "=" + this.idMensaje;
        } else {
          ls_setValues = ls_setValues + ",ID_MENSAJE";
          if (this.idMensajeNull)
            ls_setValues = ls_setValues + "=null";
          else
            ls_setValues = ls_setValues + "=" + this.idMensaje;
        }

        lb_FirstTime = false;
      }
      if (this.codUsuarioActModified) {
        if (lb_FirstTime) {
          ls_setValues = ls_setValues + "COD_USUARIO_ACT";
          if (this.codUsuarioActNull)
            ls_setValues = ls_setValues + "=null";
          else
            ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(this.codUsuarioAct) + "'";
        } else {
          ls_setValues = ls_setValues + ",COD_USUARIO_ACT";
          if (this.codUsuarioActNull)
            ls_setValues = ls_setValues + "=null";
          else
            ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(this.codUsuarioAct) + "'";
        }

        lb_FirstTime = false;
      }
      if (this.fecHorActModified) {
        if (lb_FirstTime) {
          ls_setValues = ls_setValues + "FEC_HOR_ACT";
          if (this.fecHorActNull)
            ls_setValues = ls_setValues + "=null";
          else
            ls_setValues = ls_setValues + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(this.fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
        } else {
          ls_setValues = ls_setValues + ",FEC_HOR_ACT";
          if (this.fecHorActNull)
            ls_setValues = ls_setValues + "=null";
          else
            ls_setValues = ls_setValues + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(this.fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
        }

        lb_FirstTime = false;
      }
      // The lock column is always added to the SET list. Its next value wraps: a held lock of 5
      // writes 6, while 99 writes 0, so starting from insert's 1 the version cycles through 0 to
      // 99.
      if (lb_FirstTime) {
        lb_FirstTime = false;
        ls_setValues = ls_setValues + "OPTIMIST_LOCK";
        if (this.optimistLockNull)
          ls_setValues = ls_setValues + "=null";
        else {
          if (this.optimistLock == 99)
            ls_setValues = ls_setValues + "=0";
          else
            ls_setValues = ls_setValues + "=" + (this.optimistLock + 1);
        }
      } else {
        ls_setValues = ls_setValues + ",OPTIMIST_LOCK";
        if (this.optimistLockNull)
          ls_setValues = ls_setValues + "=null";
        else {
          if (this.optimistLock == 99)
            ls_setValues = ls_setValues + "=0";
          else
            ls_setValues = ls_setValues + "=" + (this.optimistLock + 1);
        }
      }
      if (this.desCortaModified) {
        if (lb_FirstTime) {
          ls_setValues = ls_setValues + "DES_CORTA";
          if (this.desCortaNull)
            ls_setValues = ls_setValues + "=null";
          else
            ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(this.desCorta) + "'";
        } else {
          ls_setValues = ls_setValues + ",DES_CORTA";
          if (this.desCortaNull)
            ls_setValues = ls_setValues + "=null";
          else
            ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(this.desCorta) + "'";
        }

        lb_FirstTime = false;
      }
      if (this.desMensajeModified) {
        if (lb_FirstTime) {
          ls_setValues = ls_setValues + "DES_MENSAJE";
          if (this.desMensajeNull)
            ls_setValues = ls_setValues + "=null";
          else
            ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(this.desMensaje) + "'";
        } else {
          ls_setValues = ls_setValues + ",DES_MENSAJE";
          if (this.desMensajeNull)
            ls_setValues = ls_setValues + "=null";
          else
            ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(this.desMensaje) + "'";
        }

        lb_FirstTime = false;
      }
      if (this.codAccionModified) {
        if (lb_FirstTime) {
          ls_setValues = ls_setValues + "COD_ACCION";
          if (this.codAccionNull)
            ls_setValues = ls_setValues + "=null";
          else
            ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(this.codAccion) + "'";
        } else {
          ls_setValues = ls_setValues + ",COD_ACCION";
          if (this.codAccionNull)
            ls_setValues = ls_setValues + "=null";
          else
            ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(this.codAccion) + "'";
        }

        lb_FirstTime = false;
      }

      if (lb_FirstTime)
        return false;

      // The WHERE clause is rebuilt with ID_MENSAJE only; the lock condition is appended in the
      // statement text itself.
      lb_FirstTime = true;
      if (lb_FirstTime) {
        ls_where = ls_where + "ID_MENSAJE";
        ls_where = ls_where + "=" + this.idMensaje;
      } else {
        ls_where = ls_where + " AND ID_MENSAJE";
        ls_where = ls_where + "=" + this.idMensaje;
      }
      lb_FirstTime = false;

      try {
        myStatement = _connection.createStatement();
        // The lock compared here is the old, not yet incremented value, so a change by another
        // writer between the count and this UPDATE still leaves zero rows affected.
        int rows = myStatement.executeUpdate("UPDATE CENOPE_MENSAJES SET " + ls_setValues + " WHERE " + ls_where + " AND OPTIMIST_LOCK = " + this.optimistLock);
        myStatement.close();
        if (rows == 0)
            throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
        // The in-memory lock advances only after a successful UPDATE, with the same wrap as the
        // SET clause (99 becomes 0), so a second update on this object matches the row it just
        // wrote. Modified flags stay set, so that second update rewrites the same columns.
        if (!this.optimistLockNull)
          this.optimistLock = (this.optimistLock == 99) ? 0 : this.optimistLock + 1;
      } catch (SQLException e) {
        if (myStatement != null)
          myStatement.close();
        throw e;
      }

      return true;
    }

    /**
     * Runs the same count check as update, then a DELETE filtered by id and held lock. Returns
     * true when the statement removed rows, and throws GcgcCorruptedRegisterException when the
     * count or the delete matches none. Modified and Null flags play no part here.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      String ls_where = new String();
      boolean lb_FirstTime = true;

      ResultSet ls_rs = null;
      Statement myStatement = null;
      long ll_recordCount = 0;
      try {
          myStatement = _connection.createStatement();
          
          ls_where = "ID_MENSAJE = " + this.idMensaje + " AND " + "OPTIMIST_LOCK = " + this.optimistLock;
          
          ls_rs = myStatement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_MENSAJES WHERE " + ls_where);
          ls_rs.next();
          ll_recordCount = ls_rs.getLong("RECORD_COUNT");
          ls_rs.close();
          myStatement.close();
      } catch (SQLException e) {
          if (ls_rs != null)
              ls_rs.close();
          if (myStatement != null)
              myStatement.close();
      }
      ls_where = "";
      if (ll_recordCount == 0) 
          throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");

      if (lb_FirstTime) {
        ls_where = ls_where + "ID_MENSAJE";
        ls_where = ls_where + "=" + this.idMensaje;
      } else {
        ls_where = ls_where + " AND ID_MENSAJE";
        ls_where = ls_where + "=" + this.idMensaje;
      }
      lb_FirstTime = false;

      try {
        myStatement = _connection.createStatement();
        int rows = myStatement.executeUpdate("DELETE CENOPE_MENSAJES WHERE " + ls_where + " AND OPTIMIST_LOCK = " + this.optimistLock);
        myStatement.close();
        if (rows == 0)
            throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
      } catch (SQLException e) {
        if (myStatement != null)
          myStatement.close();
        throw e;
      }

      return true;
    }

    /**
     * Looks up rows by id and returns a new filled instance built from the first row, or null when
     * no row has that id.
     */
    public static CenopeMensajes read(Connection _connection, long _idMensaje) throws SQLException {
      String ls_where = new String();
      CenopeMensajes ls_CenopeMensajes = new CenopeMensajes();

        ls_where = "ID_MENSAJE = " + _idMensaje;

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery("SELECT * FROM CENOPE_MENSAJES WHERE " + ls_where);
      if (ls_rs.next()) {
        ls_CenopeMensajes.loadResultSet(ls_rs);
      } else {
        ls_CenopeMensajes = null;
      }

      ls_rs.close();
      myStatement.close();

      return ls_CenopeMensajes;
    }

    /**
     * Copies the current row's columns into the fields without touching the Null or Modified
     * flags, so a fresh instance filled here writes only OPTIMIST_LOCK on update unless setters
     * are called. SQL NULL in a numeric column arrives as 0 through getLong, and in a text column
     * as null, which the getters show as "".
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
      this.idMensaje = _rs.getLong("ID_MENSAJE");
      this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
      // The column is copied into a new java.sql.Date from its milliseconds, and the field stays
      // null when the column is NULL.
      if (_rs.getDate("FEC_HOR_ACT") != null)
        this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
      else
        this.fecHorAct = null;
      this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
      this.desCorta = _rs.getString("DES_CORTA");
      this.desMensaje = _rs.getString("DES_MENSAJE");
      this.codAccion = _rs.getString("COD_ACCION");
    }

    /**
     * Returns each matching row as a CenopeMensajes in a raw Vector, in the order the ResultSet
     * yields them, or an empty Vector when none match. _where and _sort are raw SQL text appended
     * after WHERE and ORDER BY, and each is skipped when null or blank.
     */
    public static java.util.Vector search(java.sql.Connection _connection, String _where, String _sort) throws SQLException {

      String query = "SELECT * FROM CENOPE_MENSAJES ";
      if ((_where != null) && (_where.trim().compareTo("") != 0))
        query = query + "WHERE " + _where + " ";
      if ((_sort != null) && (_sort.trim().compareTo("") != 0))
        query = query + " ORDER BY " + _sort + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Vector myCenopeMensajeses = new Vector();
      while (ls_rs.next()) {
        CenopeMensajes myCenopeMensajes = new CenopeMensajes();
        myCenopeMensajes.loadResultSet(ls_rs);
        myCenopeMensajeses.addElement(myCenopeMensajes);
      }

      ls_rs.close();
      myStatement.close();

      return myCenopeMensajeses;
    }

    /**
     * COUNT(*) always yields exactly one row, so the single next() is enough; the result is 0 when
     * nothing matches.
     */
    public static long countByCriteria(java.sql.Connection _connection, String _where) throws SQLException {

      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_MENSAJES ";
      if ((_where != null) && (_where.trim().compareTo("") != 0))
        query = query + "WHERE " + _where + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

      ls_rs.close();
      myStatement.close();

      return ll_recordCount;
    }

    /**
     * When no row matches, SUM returns NULL and getDouble turns it into 0.0, so an empty match and
     * a true zero give the same result.
     */
    private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws SQLException {

      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_MENSAJES ";
      if ((_where != null) && (_where.trim().compareTo("") != 0))
        query = query + "WHERE " + _where + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      double ld_sumatory = ls_rs.getDouble("SUMATORY");

      ls_rs.close();
      myStatement.close();

      return ld_sumatory;
    }

    /**
     * Runs the named SQL aggregate on one column and normalises the result. A BigDecimal becomes a
     * Double, a Timestamp becomes a java.sql.Date built from its milliseconds, and any other type
     * is returned as read. Example: if the driver returns BigDecimal 42, the caller gets Double
     * 42.0. Over no matching rows the aggregate is NULL, so null is returned.
     */
    private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws SQLException {

      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_MENSAJES ";
      if ((_where != null) && (_where.trim().compareTo("") != 0))
        query = query + "WHERE " + _where + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;
      if (ls_rs.next()) {
        obj_result = ls_rs.getObject("CALCULATION");
        if (obj_result instanceof BigDecimal)
          obj_result = new Double(((BigDecimal) obj_result).doubleValue());
        else 
            if (obj_result instanceof Timestamp)
              obj_result = new Date(((Timestamp) obj_result).getTime());
      }

      ls_rs.close();
      myStatement.close();

      return obj_result;
    }

    /**
     * Returns Object, so callers must cast it to the type that functionByCriteria produced for
     * that column.
     */
    public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws SQLException {
      return CenopeMensajes.functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws SQLException {
      return CenopeMensajes.functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes a value from Pool.getSequence, keyed by this class's fully qualified name, and stores
     * it through setIdMensaje. That marks the id modified, so the next insert writes it; call this
     * before insert when the id is not assigned by hand.
     */
    public void newId() throws SQLException {
      Pool myPool = Pool.getInstance();
      this.setIdMensaje(myPool.getSequence(this.getClass().getName()));
    }
}

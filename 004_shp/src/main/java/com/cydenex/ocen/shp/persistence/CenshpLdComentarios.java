/*
 * Maps one row of table CENSHP_LD_COMENTARIOS onto an object whose seven columns each keep a
 * value, a null flag and a modified flag. Setters mark a column modified, and insert and update
 * build their SQL text only from modified columns plus OPTIMIST_LOCK, which they always write.
 * read and search fill objects through loadResultSet, which sets values and null flags but leaves
 * the modified flags untouched, so a freshly read object writes back only the columns set after
 * reading. update and delete treat OPTIMIST_LOCK as a version check and throw
 * GcgcCorruptedRegisterException when the row no longer carries the lock value this object holds.
 * Static helpers count, sum, max and min over caller-supplied WHERE text.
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

public class CenshpLdComentarios {

  /**
   * Each column is held as three fields: the value, a null flag, and a modified flag that decides
   * whether insert and update include the column at all.
   */
  private long idComentarios;
  /**
   * Null flags start true, so a new object reads as all-null until a setter or loadResultSet runs;
   * the primitive value is then 0 and means nothing on its own.
   */
  private boolean idComentariosNull = true;
  /**
   * Modified flags start false and are set only by setters; loadResultSet never sets them, so
   * reading a row does not make its columns count as changed.
   */
  private boolean idComentariosModified = false;
  private long idLdDetalle;
  private boolean idLdDetalleNull = true;
  private boolean idLdDetalleModified = false;
  private String comentarios;
  private boolean comentariosNull = true;
  private boolean comentariosModified = false;
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  private Date fecHorCreacion;
  private boolean fecHorCreacionNull = true;
  private boolean fecHorCreacionModified = false;
  private String programaAct;
  private boolean programaActNull = true;
  private boolean programaActModified = false;

  public long getIdComentarios() {
    return idComentarios;
  }

  public void setIdComentarios(long _idComentarios) {
    this.idComentarios = _idComentarios;
    idComentariosModified = true;
    idComentariosNull = false;
  }

  /**
   * Stores 0 but marks the column modified and null, so the next insert or update writes SQL null
   * for it.
   */
  public void setNullIdComentarios() {
    this.idComentarios = 0;
    idComentariosModified = true;
    idComentariosNull = true;
  }

  /**
   * Sums the column across the rows matched by _where; see sumByCriteria for how an empty match is
   * reported.
   */
  public static double sumIdComentarios( Connection _connection, 
                                         String _where ) throws SQLException {
    return sumByCriteria( _connection, _where, "ID_COMENTARIOS" );
  }

  public boolean isNullIdComentarios() {
    return idComentariosNull;
  }

  public long getIdLdDetalle() {
    return idLdDetalle;
  }

  public void setIdLdDetalle(long _idLdDetalle) {
    this.idLdDetalle = _idLdDetalle;
    idLdDetalleModified = true;
    idLdDetalleNull = false;
  }

  public void setNullIdLdDetalle() {
    this.idLdDetalle = 0;
    idLdDetalleModified = true;
    idLdDetalleNull = true;
  }

  public static double sumIdLdDetalle( Connection _connection, 
                                       String _where ) throws SQLException {
    return sumByCriteria( _connection, _where, "ID_LD_DETALLE" );
  }

  public boolean isNullIdLdDetalle() {
    return idLdDetalleNull;
  }

  /**
   * Both Java null and the literal text "null" come back as "", so callers can't tell them apart
   * here and must use isNullComentarios.
   */
  public String getComentarios() {
    if ( comentarios == null )
      return "";
    if ( comentarios.compareTo( "null" ) == 0 )
      return "";
    return comentarios;
  }

  public void setComentarios(String _comentarios) {
    this.comentarios = _comentarios;
    comentariosModified = true;
    comentariosNull = false;
  }

  public void setNullComentarios() {
    this.comentarios = null;
    comentariosModified = true;
    comentariosNull = true;
  }

  public boolean isNullComentarios() {
    return comentariosNull;
  }

  public long getOptimistLock() {
    return optimistLock;
  }

  public void setOptimistLock(long _optimistLock) {
    this.optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  public void setNullOptimistLock() {
    this.optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  public static double sumOptimistLock( Connection _connection, 
                                        String _where ) throws SQLException {
    return sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );
  }

  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  public Date getFecHorAct() {
    return fecHorAct;
  }

  public void setFecHorAct(Date _fecHorAct) {
    // The date is passed through simpleDateWithoutTime before storing; setFecHorActExtended stores
    // the given Date as it is, and copy uses that variant.
    this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = false;
  }

  public void setFecHorActExtended(Date _fecHorAct) {
    // Keeps the reference it is given, so the caller and this object share the same Date instance.
    this.fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = false;
  }

  public void setNullFecHorAct() {
    this.fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }

  public Date getFecHorCreacion() {
    return fecHorCreacion;
  }

  /**
   * Same split as FEC_HOR_ACT: this variant goes through simpleDateWithoutTime, the Extended one
   * below stores the Date unchanged.
   */
  public void setFecHorCreacion(Date _fecHorCreacion) {
    this.fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
    fecHorCreacionModified = true;
    fecHorCreacionNull = false;
  }

  public void setFecHorCreacionExtended(Date _fecHorCreacion) {
    this.fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true;
    fecHorCreacionNull = false;
  }

  public void setNullFecHorCreacion() {
    this.fecHorCreacion = null;
    fecHorCreacionModified = true;
    fecHorCreacionNull = true;
  }

  public boolean isNullFecHorCreacion() {
    return fecHorCreacionNull;
  }

  /**
   * As with getComentarios, null and the text "null" are both returned as "".
   */
  public String getProgramaAct() {
    if ( programaAct == null )
      return "";
    if ( programaAct.compareTo( "null" ) == 0 )
      return "";
    return programaAct;
  }

  public void setProgramaAct(String _programaAct) {
    this.programaAct = _programaAct;
    programaActModified = true;
    programaActNull = false;
  }

  public void setNullProgramaAct() {
    this.programaAct = null;
    programaActModified = true;
    programaActNull = true;
  }

  public boolean isNullProgramaAct() {
    return programaActNull;
  }

  /**
   * Every column is copied through a setter, so all seven columns of the new object are marked
   * modified and inserting the copy writes every column, nulls included. Text columns go through
   * their getters, so a stored "null" string arrives as "". Dates use the Extended setters, which
   * keep the time but share the Date instance with this object.
   */
  public CenshpLdComentarios copy() {
    CenshpLdComentarios newObj = new CenshpLdComentarios();

    if ( idComentariosNull )
      newObj.setNullIdComentarios();
    else
      newObj.setIdComentarios( this.getIdComentarios() );

    if ( idLdDetalleNull )
      newObj.setNullIdLdDetalle();
    else
      newObj.setIdLdDetalle( this.getIdLdDetalle() );

    if ( comentariosNull )
      newObj.setNullComentarios();
    else
      newObj.setComentarios( this.getComentarios() );

    if ( optimistLockNull )
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock( this.getOptimistLock() );

    if ( fecHorActNull )
      newObj.setNullFecHorAct();
    else
      newObj.setFecHorActExtended( this.getFecHorAct() );

    if ( fecHorCreacionNull )
      newObj.setNullFecHorCreacion();
    else
      newObj.setFecHorCreacionExtended( this.getFecHorCreacion() );

    if ( programaActNull )
      newObj.setNullProgramaAct();
    else
      newObj.setProgramaAct( this.getProgramaAct() );

    return newObj;
  }

  /**
   * Builds parallel column and value lists from the modified columns in a fixed order;
   * lb_FirstTime decides whether a comma goes before the next entry. Example: after
   * setIdComentarios(5) and setIdLdDetalle(7) on a new object, the statement becomes INSERT INTO
   * CENSHP_LD_COMENTARIOS (ID_COMENTARIOS,ID_LD_DETALLE,OPTIMIST_LOCK) VALUES (5,7,1). Text values
   * are passed through escapeQuote and wrapped in single quotes.
   */
  public boolean insert( Connection _connection ) throws SQLException {
    String ls_columns = new String();
    String ls_values = new String();
    boolean lb_FirstTime = true;

    if ( idComentariosModified ) {
      if ( lb_FirstTime ) {
        ls_columns += "ID_COMENTARIOS";
        if ( idComentariosNull )
          ls_values += "null";
        else
          ls_values += idComentarios;
      } else {
        ls_columns += ",ID_COMENTARIOS";
        if ( idComentariosNull )
          ls_values += ",null";
        else
          ls_values += "," + idComentarios;
      }
      lb_FirstTime = false;
    }
    if ( idLdDetalleModified ) {
      if ( lb_FirstTime ) {
        ls_columns += "ID_LD_DETALLE";
        if ( idLdDetalleNull )
          ls_values += "null";
        else
          ls_values += idLdDetalle;
      } else {
        ls_columns += ",ID_LD_DETALLE";
        if ( idLdDetalleNull )
          ls_values += ",null";
        else
          ls_values += "," + idLdDetalle;
      }
      lb_FirstTime = false;
    }
    if ( comentariosModified ) {
      if ( lb_FirstTime ) {
        ls_columns += "COMENTARIOS";
        if ( comentariosNull )
          ls_values += "null";
        else
          ls_values += "'" + SQLLanguageHelper.escapeQuote( comentarios ) + "'";
      } else {
        ls_columns += ",COMENTARIOS";
        if ( comentariosNull )
          ls_values += ",null";
        else
          ls_values += ",'" + SQLLanguageHelper.escapeQuote( comentarios ) + "'";
      }
      lb_FirstTime = false;
    }
    // Every inserted row starts at lock 1. Because this call goes through the setter,
    // OPTIMIST_LOCK is always added to the lists and the object's own lock is set to 1.
    setOptimistLock( 1 );
    if ( lb_FirstTime ) {
      lb_FirstTime = false;
      ls_columns += "OPTIMIST_LOCK";
      if ( optimistLockNull )
        ls_values += "null";
      else
        ls_values += optimistLock;
    } else {
      ls_columns += ",OPTIMIST_LOCK";
      if ( optimistLockNull )
        ls_values += ",null";
      else
        ls_values += "," + optimistLock;
    }
    // Dates are written as TO_DATE calls whose text must match the 'YYYY-MM-DD HH24:MI:SS' mask,
    // so simpleDateToFullString must keep producing that layout.
    if ( fecHorActModified ) {
      if ( lb_FirstTime ) {
        ls_columns += "FEC_HOR_ACT";
        if ( fecHorActNull )
          ls_values += "null";
        else
          ls_values += "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
      } else {
        ls_columns += ",FEC_HOR_ACT";
        if ( fecHorActNull )
          ls_values += ",null";
        else
          ls_values += ",TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
      }
      lb_FirstTime = false;
    }
    if ( fecHorCreacionModified ) {
      if ( lb_FirstTime ) {
        ls_columns += "FEC_HOR_CREACION";
        if ( fecHorCreacionNull )
          ls_values += "null";
        else
          ls_values += "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorCreacion) + "' ,'YYYY-MM-DD HH24:MI:SS')";
      } else {
        ls_columns += ",FEC_HOR_CREACION";
        if ( fecHorCreacionNull )
          ls_values += ",null";
        else
          ls_values += ",TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorCreacion) + "' ,'YYYY-MM-DD HH24:MI:SS')";
      }
      lb_FirstTime = false;
    }
    if ( programaActModified ) {
      if ( lb_FirstTime ) {
        ls_columns += "PROGRAMA_ACT";
        if ( programaActNull )
          ls_values += "null";
        else
          ls_values += "'" + SQLLanguageHelper.escapeQuote( programaAct ) + "'";
      } else {
        ls_columns += ",PROGRAMA_ACT";
        if ( programaActNull )
          ls_values += ",null";
        else
          ls_values += ",'" + SQLLanguageHelper.escapeQuote( programaAct ) + "'";
      }
      lb_FirstTime = false;
    }
    
    if ( lb_FirstTime )
      return false;
    // The statement is closed on both paths; on failure the SQLException is rethrown after
    // closing.
    Statement myStatement = null;
    try {
      myStatement = _connection.createStatement();
      myStatement.executeUpdate( "INSERT INTO CENSHP_LD_COMENTARIOS (" + ls_columns + ") VALUES (" + ls_values + ")" );
      myStatement.close();
      return true;
    } catch ( SQLException e ) {
      if ( myStatement != null )
        myStatement.close();
      throw e;
    }
  }

  /**
   * Writes modified columns back to the row whose ID_COMENTARIOS equals this object's current id,
   * and only while that row still carries the lock value this object read. The lock is advanced in
   * memory before the UPDATE runs.
   */
  public boolean update( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException {
    // Captured before the lock is advanced further down, because the UPDATE must match the row by
    // the lock value it had when it was read, not the new one.
    long oldOptimistLock = optimistLock;
    String ls_setValues = new String();
    String ls_where = new String();
    boolean lb_FirstTime = true;
    ResultSet ls_rs = null;
    Statement myStatement = null;
    long ll_recordCount = 0;

    try {
      myStatement = _connection.createStatement();
      // The pre-check and the final WHERE both use the current idComentarios field, so changing
      // the id with setIdComentarios moves the update to the row with the new id.
      ls_where = "ID_COMENTARIOS = " + idComentarios + " AND " + "OPTIMIST_LOCK = " + optimistLock;
      ls_rs = myStatement.executeQuery( "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_LD_COMENTARIOS WHERE " + ls_where );
      ls_rs.next();
      ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
      ls_rs.close();
      myStatement.close();
    } catch ( SQLException e ) {
      if ( ls_rs != null )
        ls_rs.close();
      if ( myStatement != null )
        myStatement.close();
    }
    ls_where = "";

    // No row with this id and lock means another writer changed or removed it since it was read;
    // the caller is asked to fetch the record again.
    if ( ll_recordCount == 0 )
      throw new GcgcCorruptedRegisterException( "Se ha modificado el registro que est\u00E1 intentando actualizar, vuelva a obtenerlo de nuevo." );

    if ( idComentariosModified ) {
      if ( lb_FirstTime ) {
        ls_setValues += "ID_COMENTARIOS";
        if ( idComentariosNull )
          ls_setValues += "=null";
        else
          ls_setValues += "=" + idComentarios;
      } else {
        ls_setValues += ",ID_COMENTARIOS";
        if ( idComentariosNull )
          ls_setValues += "=null";
        else
          ls_setValues += "=" + idComentarios;
      }
      lb_FirstTime = false;
    }
    if ( idLdDetalleModified ) {
      if ( lb_FirstTime ) {
        ls_setValues += "ID_LD_DETALLE";
        if ( idLdDetalleNull )
          ls_setValues += "=null";
        else
          ls_setValues += "=" + idLdDetalle;
      } else {
        ls_setValues += ",ID_LD_DETALLE";
        if ( idLdDetalleNull )
          ls_setValues += "=null";
        else
          ls_setValues += "=" + idLdDetalle;
      }
      lb_FirstTime = false;
    }
    if ( comentariosModified ) {
      if ( lb_FirstTime ) {
        ls_setValues += "COMENTARIOS";
        if ( comentariosNull )
          ls_setValues += "=null";
        else
          ls_setValues += "='" + SQLLanguageHelper.escapeQuote( comentarios ) + "'";
      } else {
        ls_setValues += ",COMENTARIOS";
        if ( comentariosNull )
          ls_setValues += "=null";
        else
          ls_setValues += "='" + SQLLanguageHelper.escapeQuote( comentarios ) + "'";
      }
      lb_FirstTime = false;
    }
    // OPTIMIST_LOCK is added whether or not it was modified, and it is incremented here on every
    // update.
    if ( lb_FirstTime ) {
      lb_FirstTime = false;
      ls_setValues += "OPTIMIST_LOCK";
      if ( optimistLockNull )
        ls_setValues += "=null";
      else {
        // The lock counts 1, 2, … 99 and then wraps to 0: a row read with lock 98 is written with
        // 99, and one read with 99 is written with 0.
        if ( optimistLock == 99 )
          setOptimistLock( 0 );
        else
          setOptimistLock( optimistLock + 1 );
        // setOptimistLock has already changed the field, so the object holds the new lock even if
        // the UPDATE below then matches no row.
        ls_setValues += "=" + optimistLock;
      }
    } else {
      ls_setValues += ",OPTIMIST_LOCK";
      if ( optimistLockNull )
        ls_setValues += "=null";
      else {
        if ( optimistLock == 99 )
          setOptimistLock( 0 );
        else
          setOptimistLock( optimistLock + 1 );
        ls_setValues += "=" + optimistLock;
      }
    }
    if ( fecHorActModified ) {
      if ( lb_FirstTime ) {
        ls_setValues += "FEC_HOR_ACT";
        if ( fecHorActNull )
          ls_setValues += "=null";
        else
          ls_setValues += "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
      } else {
        ls_setValues += ",FEC_HOR_ACT";
        if ( fecHorActNull )
          ls_setValues += "=null";
        else
          ls_setValues += "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
      }
      lb_FirstTime = false;
    }
    if ( fecHorCreacionModified ) {
      if ( lb_FirstTime ) {
        ls_setValues += "FEC_HOR_CREACION";
        if ( fecHorCreacionNull )
          ls_setValues += "=null";
        else
          ls_setValues += "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorCreacion) + "' ,'YYYY-MM-DD HH24:MI:SS')";
      } else {
        ls_setValues += ",FEC_HOR_CREACION";
        if ( fecHorCreacionNull )
          ls_setValues += "=null";
        else
          ls_setValues += "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorCreacion) + "' ,'YYYY-MM-DD HH24:MI:SS')";
      }
      lb_FirstTime = false;
    }
    if ( programaActModified ) {
      if ( lb_FirstTime ) {
        ls_setValues += "PROGRAMA_ACT";
        if ( programaActNull )
          ls_setValues += "=null";
        else
          ls_setValues += "='" + SQLLanguageHelper.escapeQuote( programaAct ) + "'";
      } else {
        ls_setValues += ",PROGRAMA_ACT";
        if ( programaActNull )
          ls_setValues += "=null";
        else
          ls_setValues += "='" + SQLLanguageHelper.escapeQuote( programaAct ) + "'";
      }
      lb_FirstTime = false;
    }

    if ( lb_FirstTime )
      return false;
    lb_FirstTime = true;

    // The WHERE holds only the key; the lock condition using oldOptimistLock is added when the
    // statement is assembled.
    if ( lb_FirstTime ) {
      ls_where += "ID_COMENTARIOS";
      ls_where += "=" + idComentarios;
    } else {
      ls_where += " AND ID_COMENTARIOS";
      ls_where += "=" + idComentarios;
    }
    lb_FirstTime = false;
    try {
      myStatement = _connection.createStatement();
      // Matching on the old lock makes the UPDATE itself the final check: if another writer bumped
      // the lock after the count query, no row matches.
      int rows = myStatement.executeUpdate( "UPDATE CENSHP_LD_COMENTARIOS SET " + ls_setValues + " WHERE " + ls_where + " AND OPTIMIST_LOCK = " + oldOptimistLock );
      myStatement.close();
      // Zero affected rows is reported with the same stale-record exception as the pre-check.
      if (rows == 0)
        throw new GcgcCorruptedRegisterException( "Se ha modificado el registro que est\u00E1 intentando actualizar, vuelva a obtenerlo de nuevo." );
      return true;
    } catch ( SQLException e ) {
      if ( myStatement != null )
        myStatement.close();
      throw e;
    }
  }

  /**
   * Removes the row with this id, but only if it still carries this object's lock value; the same
   * count pre-check as in update runs first. The lock is not changed here.
   */
  public boolean delete( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException {
    String ls_where = new String();
    boolean lb_FirstTime = true;
    ResultSet ls_rs = null;
    Statement myStatement = null;
    long ll_recordCount = 0;

    try {
      myStatement = _connection.createStatement();
      ls_where = "ID_COMENTARIOS = " + idComentarios + " AND " + "OPTIMIST_LOCK = " + optimistLock;
      ls_rs = myStatement.executeQuery( "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_LD_COMENTARIOS WHERE " + ls_where );
      ls_rs.next();
      ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
      ls_rs.close();
      myStatement.close();
    } catch ( SQLException e ) {
      // As in update, a failed count query is swallowed and leads to the stale-record exception
      // below.
      if ( ls_rs != null )
        ls_rs.close();
      if ( myStatement != null )
        myStatement.close();
    }
    ls_where = "";

    if ( ll_recordCount == 0 )
      throw new GcgcCorruptedRegisterException( "Se ha modificado el registro que est\u00E1 intentando actualizar, vuelva a obtenerlo de nuevo." );

    if ( lb_FirstTime ) {
      ls_where += "ID_COMENTARIOS";
      ls_where += "=" + idComentarios;
    } else {
      ls_where += " AND ID_COMENTARIOS";
      ls_where += "=" + idComentarios;
    }
    lb_FirstTime = false;
    try {
      myStatement = _connection.createStatement();
      // The lock condition uses the current field, which, unlike in update, has not been advanced.
      int rows = myStatement.executeUpdate( "DELETE CENSHP_LD_COMENTARIOS WHERE " + ls_where + " AND OPTIMIST_LOCK = " + optimistLock );
      myStatement.close();
      if (rows == 0)
        throw new GcgcCorruptedRegisterException( "Se ha modificado el registro que est\u00E1 intentando actualizar, vuelva a obtenerlo de nuevo." );
      return true;
    } catch ( SQLException e ) {
      if ( myStatement != null )
        myStatement.close();
      throw e;
    }
  }

  /**
   * Looks up one row by ID_COMENTARIOS. It returns null when no row matches, and otherwise returns
   * an object whose modified flags are all false.
   */
  public static CenshpLdComentarios read( Connection _connection, 
                                                     long _idComentarios ) throws SQLException {
    String ls_where = new String();
    CenshpLdComentarios ls_CenshpLdComentarios = new CenshpLdComentarios();

    ls_where = "ID_COMENTARIOS = " + _idComentarios;
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( "SELECT * FROM CENSHP_LD_COMENTARIOS WHERE " + ls_where );
    if ( ls_rs.next() )
      ls_CenshpLdComentarios.loadResultSet( ls_rs );
    else
      ls_CenshpLdComentarios = null;

    ls_rs.close();
    myStatement.close();
    return ls_CenshpLdComentarios;
  }

  /**
   * Reads each column by name and records its null flag from wasNull right after the getter. This
   * is needed because getLong returns 0 for SQL NULL, so the value alone can't show a missing
   * column.
   */
  public void loadResultSet( ResultSet _rs ) throws SQLException {
    this.idComentarios = _rs.getLong( "ID_COMENTARIOS" );
    this.idComentariosNull = _rs.wasNull();

    this.idLdDetalle = _rs.getLong( "ID_LD_DETALLE" );
    this.idLdDetalleNull = _rs.wasNull();

    this.comentarios = _rs.getString( "COMENTARIOS" );
    this.comentariosNull = _rs.wasNull();

    this.optimistLock = _rs.getLong( "OPTIMIST_LOCK" );
    this.optimistLockNull = _rs.wasNull();

    // getDate is called twice here; in both branches the last call is for FEC_HOR_ACT, so the
    // wasNull below refers to this column. The value is rewrapped in a new Date built from its
    // millisecond time.
    if ( _rs.getDate("FEC_HOR_ACT") != null )
      this.fecHorAct = new Date( _rs.getDate("FEC_HOR_ACT").getTime() );
    else
      this.fecHorAct = null;
    this.fecHorActNull = _rs.wasNull();

    if ( _rs.getDate("FEC_HOR_CREACION") != null )
      this.fecHorCreacion = new Date( _rs.getDate("FEC_HOR_CREACION").getTime() );
    else
      this.fecHorCreacion = null;
    this.fecHorCreacionNull = _rs.wasNull();

    this.programaAct = _rs.getString( "PROGRAMA_ACT" );
    this.programaActNull = _rs.wasNull();

  }

  /**
   * _where and _sort are inserted into the SQL text as given; null or blank text skips the clause.
   * Returns a raw Vector of CenshpLdComentarios, empty when nothing matches, and each element is
   * filled by loadResultSet.
   */
  public static Vector search( Connection _connection, 
                               String _where, 
                               String _sort ) throws SQLException {
    String query = "SELECT * FROM CENSHP_LD_COMENTARIOS ";

    if ( _where != null && _where.trim().compareTo( "" ) != 0 )
      query += "WHERE " + _where + " ";

    if ( _sort != null && _sort.trim().compareTo( "" ) != 0 )
      query += " ORDER BY " + _sort + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query );
    Vector myCenshpLdComentarioses = new Vector();
    while ( ls_rs.next() ) {
      CenshpLdComentarios myCenshpLdComentarios = new CenshpLdComentarios();
      myCenshpLdComentarios.loadResultSet( ls_rs );
      myCenshpLdComentarioses.addElement( myCenshpLdComentarios );
    }
    ls_rs.close();
    myStatement.close();
    return myCenshpLdComentarioses;
  }

  /**
   * A COUNT query always yields one row, so next() is called without checking its result; no match
   * gives 0.
   */
  public static long countByCriteria( Connection _connection, String _where ) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_LD_COMENTARIOS ";

    if ( _where != null && _where.trim().compareTo( "" ) != 0 )
      query += "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query );
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * getDouble returns 0 when SUM yields SQL NULL, so no matching rows and rows whose column is all
   * null both give 0.0. Example: ids 1, 2 and 3 with a null _where sum to 6.0.
   */
  private static double sumByCriteria( Connection _connection, 
                                       String _where, 
                                       String _columnName ) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_LD_COMENTARIOS ";

    if ( _where != null && _where.trim().compareTo( "" ) != 0 )
      query += "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query );
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble( "SUMATORY" );
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Runs the named aggregate over one column and returns the value converted to a plain Java type:
   * BigDecimal becomes Double, Timestamp becomes java.sql.Date, and other types pass through.
   * Returns null if there is no row or the aggregate is SQL NULL.
   */
  private static Object functionByCriteria( Connection _connection, 
                                            String _where, 
                                            String _columnName, 
                                            String _function ) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_LD_COMENTARIOS ";

    if ( _where != null && _where.trim().compareTo( "" ) != 0 )
      query += "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query );
    Object obj_result = null;
    if ( ls_rs.next() ) {
      obj_result = ls_rs.getObject( "CALCULATION" );
      if ( obj_result instanceof BigDecimal )
        obj_result = new Double( ( ( BigDecimal )obj_result ).doubleValue() );
      else if ( obj_result instanceof Timestamp )
        obj_result = new Date( ( ( Timestamp )obj_result ).getTime() );
    }

    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  public static Object maxByCriteria( Connection _connection, 
                                      String _where, 
                                      String _columnName ) throws SQLException {
    return functionByCriteria( _connection, _where, _columnName, "MAX" );
  }

  public static Object minByCriteria( Connection _connection, 
                                      String _where, 
                                      String _columnName ) throws SQLException {
    return functionByCriteria( _connection, _where, _columnName, "MIN" );
  }

  /**
   * Takes the next value from Pool's sequence keyed by the fully qualified class name and stores
   * it through the setter, which marks ID_COMENTARIOS modified. Call it before insert so that the
   * key column is included in the INSERT.
   */
  public void newId() throws SQLException {
    Pool myPool = Pool.getInstance();
    setIdComentarios( myPool.getSequence( this.getClass().getName() ) );
  }

}

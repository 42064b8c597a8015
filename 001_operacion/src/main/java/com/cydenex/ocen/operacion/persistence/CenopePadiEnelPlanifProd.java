/*
 * Maps one row of CENOPE_PADI_ENEL_PLANIF_PROD, keyed by ID_PLANIF, to a mutable object and moves
 * it to and from the database over a JDBC connection supplied by the caller. Each column is kept
 * as a value plus a null flag and a modified flag. Setters raise the modified flag, while
 * loadResultSet and each successful insert or update clear every flag, so insert and update send
 * only the columns changed since the last sync. OPTIMIST_LOCK works as a version counter: inserts
 * write 1, update requires the held value in its WHERE clause and advances it, and delete requires
 * it too. Static helpers run free-form WHERE/ORDER BY searches that return loaded objects as a
 * Vector or through a read-ahead SQLIterator, run COUNT, SUM, MAX and MIN over the table, and
 * newId draws the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance has every column null and unmodified, so calling insert on it straight away sends
 * a statement whose only column is OPTIMIST_LOCK, bound to 1. Callers normally set the key with
 * setIdPlanif or newId, set the other columns, and then call insert, or else obtain the object
 * from read or search and then call update or delete.
 */
public class CenopePadiEnelPlanifProd 
{

    //------------------------------------------------------------------------------------
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_ENEL_PLANIF_PROD(ID_PLANIF,ID_USUARIO,ID_SECUENCIAL,FECHA_DESDE,FECHA_HASTA,FECHA_EJEC,NOTIFICACION,EMAIL,RECALCULO,COD_USUARIO_ACT,FEC_HOR_ACT,NIVEL,NO_MOSTRAR,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    
    /**
     * Matches on the key and the version together. If another writer has advanced OPTIMIST_LOCK
     * since this object read the row, no row matches, and delete turns that into an exception
     * instead of removing the newer data.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_ENEL_PLANIF_PROD WHERE ID_PLANIF=? AND OPTIMIST_LOCK=?";
    
    /**
     * Selects every column by key, so loadResultSet can read them all by name. One bound
     * parameter, the key, is set by read.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_ENEL_PLANIF_PROD WHERE ID_PLANIF=?";
    
    /**
     * Every column uses the same three fields: the value, a Null flag and a Modified flag. The
     * Null flag starts true and makes insert and update bind SQL NULL. The Modified flag starts
     * false and decides whether insert and update name the column at all. For primitive columns
     * the value is 0 or false whenever the Null flag is set.
     */
    private long idPlanif;
    private boolean idPlanifNull = true;
    private boolean idPlanifModified = false;
      
    private long idUsuario;
    private boolean idUsuarioNull = true;
    private boolean idUsuarioModified = false;
      
    private long idSecuencial;
    private boolean idSecuencialNull = true;
    private boolean idSecuencialModified = false;
      
    private Date fechaDesde;
    private boolean fechaDesdeNull = true;
    private boolean fechaDesdeModified = false;
      
    private Date fechaHasta;
    private boolean fechaHastaNull = true;
    private boolean fechaHastaModified = false;
      
    private Date fechaEjec;
    private boolean fechaEjecNull = true;
    private boolean fechaEjecModified = false;
      
    /**
     * Held as a Java boolean but written as the number 1 or 0. A null column is tracked only by
     * notificacionNull, because the primitive cannot hold null.
     */
    private boolean notificacion;
    private boolean notificacionNull = true;
    private boolean notificacionModified = false;
      
    /**
     * Both a real null and the four-character text "null" are possible here. emailNull is true
     * only for the real null, and getEmail hides both as an empty string.
     */
    private String email;
    private boolean emailNull = true;
    private boolean emailModified = false;
      
    private boolean recalculo;
    private boolean recalculoNull = true;
    private boolean recalculoModified = false;
      
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
      
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
      
    /**
     * Version number that update and delete compare in their WHERE clauses. Its Modified flag is
     * never read by insert or update, because both always write OPTIMIST_LOCK themselves: insert
     * writes 1, and update writes the next value it works out.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
      
    private long nivel;
    private boolean nivelNull = true;
    private boolean nivelModified = false;
      
    private boolean noMostrar;
    private boolean noMostrarNull = true;
    private boolean noMostrarModified = false;
      
    /**
     * 
     *
     * Default constructor.
     */
    public CenopePadiEnelPlanifProd(){
    }
      
    
      
    /**
     * 
     *
     * Method 'getIdPlanif'
     * 
     * @return long
     **/
      
    public long getIdPlanif() {
 // Returns 0 both for a stored 0 and for a null column; isNullIdPlanif is the only way to tell the
 // two apart.
 return idPlanif; 
    } 
    
      
    /**
     * 
     *
     * Method 'setIdPlanif'
     * 
     * @param _idPlanif
     */
    public void setIdPlanif(long _idPlanif) {
idPlanif = _idPlanif; 
// Raising the flag puts ID_PLANIF into the column list of the next insert or the SET list of the
// next update. Clearing the Null flag makes that write bind this value rather than SQL NULL.
idPlanifModified = true;
idPlanifNull = false; 
    }
      
    /**
     * 
     *
     * Method 'setNullIdPlanif'
     * 
     */
    public void setNullIdPlanif() {
idPlanif = 0;
// Marked modified so that the next insert or update actually writes SQL NULL. Without the flag the
// column would simply be left out and keep its old value. The 0 stored in the value is what the
// getter returns afterwards.
idPlanifModified = true;
idPlanifNull = true; 
    }
      
    /**
     * 
     *
     * Method 'sumIdPlanif'
     * 
     * @param _connection
     * @param _where
     * @return double
     */
    public static double sumIdPlanif(Connection _connection, String _where) throws SQLException {
        // Sums ID_PLANIF through sumByCriteria. _where is a bare SQL condition without the WHERE
        // keyword and is pasted into the query text unchanged; a null or blank _where sums the
        // whole table.
        return CenopePadiEnelPlanifProd.sumByCriteria(_connection, _where,"ID_PLANIF");
    }    
      
    /**
     * 
     *
     * Method 'isNullIdPlanif'
     * 
     * @return boolean
     */
    public boolean isNullIdPlanif() {
        return idPlanifNull;
    }
      
    
    
      
    /**
     * 
     *
     * Method 'getIdUsuario'
     * 
     * @return long
     **/
      
    public long getIdUsuario() {
 // Like the other numeric getters, returns 0 when the column is null.
 return idUsuario; 
    } 
    
      
    /**
     * 
     *
     * Method 'setIdUsuario'
     * 
     * @param _idUsuario
     */
    public void setIdUsuario(long _idUsuario) {
idUsuario = _idUsuario; 
idUsuarioModified = true;
idUsuarioNull = false; 
    }
      
    /**
     * 
     *
     * Method 'setNullIdUsuario'
     * 
     */
    public void setNullIdUsuario() {
idUsuario = 0;
idUsuarioModified = true;
idUsuarioNull = true; 
    }
      
    /**
     * 
     *
     * Method 'sumIdUsuario'
     * 
     * @param _connection
     * @param _where
     * @return double
     */
    public static double sumIdUsuario(Connection _connection, String _where) throws SQLException {
        // A blank _where sums over every row; over no matching rows the result is 0.0, as traced
        // in sumByCriteria.
        return CenopePadiEnelPlanifProd.sumByCriteria(_connection, _where,"ID_USUARIO");
    }    
      
    /**
     * 
     *
     * Method 'isNullIdUsuario'
     * 
     * @return boolean
     */
    public boolean isNullIdUsuario() {
        return idUsuarioNull;
    }
      
    
    
      
    /**
     * 
     *
     * Method 'getIdSecuencial'
     * 
     * @return long
     **/
      
    public long getIdSecuencial() {
 return idSecuencial; 
    } 
    
      
    /**
     * 
     *
     * Method 'setIdSecuencial'
     * 
     * @param _idSecuencial
     */
    public void setIdSecuencial(long _idSecuencial) {
// Same pattern as setIdPlanif: stores the value, queues the column for the next write and marks it
// non-null.
idSecuencial = _idSecuencial; 
idSecuencialModified = true;
idSecuencialNull = false; 
    }
      
    /**
     * 
     *
     * Method 'setNullIdSecuencial'
     * 
     */
    public void setNullIdSecuencial() {
idSecuencial = 0;
idSecuencialModified = true;
idSecuencialNull = true; 
    }
      
    /**
     * 
     *
     * Method 'sumIdSecuencial'
     * 
     * @param _connection
     * @param _where
     * @return double
     */
    public static double sumIdSecuencial(Connection _connection, String _where) throws SQLException {
        return CenopePadiEnelPlanifProd.sumByCriteria(_connection, _where,"ID_SECUENCIAL");
    }    
      
    /**
     * 
     *
     * Method 'isNullIdSecuencial'
     * 
     * @return boolean
     */
    public boolean isNullIdSecuencial() {
        return idSecuencialNull;
    }
      
    
    
      
    /**
     * 
     *
     * Method 'getFechaDesde'
     * 
     * @return Date
     **/
      
    public Date getFechaDesde() {
 return fechaDesde; 
    } 
    
      
    /**
     * 
     *
     * Method 'setFechaDesde'
     * 
     * @param _fechaDesde
     */
    public void setFechaDesde(Date _fechaDesde) {
// Passes the argument through SQLLanguageHelper.simpleDateWithoutTime before storing it. The null
// flag is taken from the helper's result, not from the argument, so it reflects whatever the
// helper returned.
fechaDesde = SQLLanguageHelper.simpleDateWithoutTime(_fechaDesde); 
fechaDesdeModified = true;
fechaDesdeNull = (fechaDesde == null); 
    }
      
    /**
     * 
     *
     * Method 'setFechaDesdeExtended'
     * 
     * @param _fechaDesde
     */
    public void setFechaDesdeExtended(Date _fechaDesde) {
// Stores the given Date reference unchanged, without the helper. copy uses this variant so that
// the value reaches the new object as it is already held.
fechaDesde = _fechaDesde; 
fechaDesdeModified = true;
fechaDesdeNull = (fechaDesde == null); 
    } 
      
    /**
     * 
     *
     * Method 'setNullFechaDesde'
     * 
     */
    public void setNullFechaDesde() {
// Clearing the reference and raising both flags makes the next insert or update bind SQL NULL with
// type DATE.
fechaDesde = null;
fechaDesdeModified = true;
fechaDesdeNull = true; 
    }
      
    /**
     * 
     *
     * Method 'isNullFechaDesde'
     * 
     * @return boolean
     */
    public boolean isNullFechaDesde() {
        return fechaDesdeNull;
    }
      
    
    
      
    /**
     * 
     *
     * Method 'getFechaHasta'
     * 
     * @return Date
     **/
      
    public Date getFechaHasta() {
 return fechaHasta; 
    } 
    
      
    /**
     * 
     *
     * Method 'setFechaHasta'
     * 
     * @param _fechaHasta
     */
    public void setFechaHasta(Date _fechaHasta) {
// Same normalisation as setFechaDesde: the null flag follows the helper's result.
fechaHasta = SQLLanguageHelper.simpleDateWithoutTime(_fechaHasta); 
fechaHastaModified = true;
fechaHastaNull = (fechaHasta == null); 
    }
      
    /**
     * 
     *
     * Method 'setFechaHastaExtended'
     * 
     * @param _fechaHasta
     */
    public void setFechaHastaExtended(Date _fechaHasta) {
fechaHasta = _fechaHasta; 
fechaHastaModified = true;
fechaHastaNull = (fechaHasta == null); 
    } 
      
    /**
     * 
     *
     * Method 'setNullFechaHasta'
     * 
     */
    public void setNullFechaHasta() {
fechaHasta = null;
fechaHastaModified = true;
fechaHastaNull = true; 
    }
      
    /**
     * 
     *
     * Method 'isNullFechaHasta'
     * 
     * @return boolean
     */
    public boolean isNullFechaHasta() {
        return fechaHastaNull;
    }
      
    
    
      
    /**
     * 
     *
     * Method 'getFechaEjec'
     * 
     * @return Date
     **/
      
    public Date getFechaEjec() {
 return fechaEjec; 
    } 
    
      
    /**
     * 
     *
     * Method 'setFechaEjec'
     * 
     * @param _fechaEjec
     */
    public void setFechaEjec(Date _fechaEjec) {
// Same normalisation as setFechaDesde, applied to FECHA_EJEC.
fechaEjec = SQLLanguageHelper.simpleDateWithoutTime(_fechaEjec); 
fechaEjecModified = true;
fechaEjecNull = (fechaEjec == null); 
    }
      
    /**
     * 
     *
     * Method 'setFechaEjecExtended'
     * 
     * @param _fechaEjec
     */
    public void setFechaEjecExtended(Date _fechaEjec) {
fechaEjec = _fechaEjec; 
fechaEjecModified = true;
fechaEjecNull = (fechaEjec == null); 
    } 
      
    /**
     * 
     *
     * Method 'setNullFechaEjec'
     * 
     */
    public void setNullFechaEjec() {
fechaEjec = null;
fechaEjecModified = true;
fechaEjecNull = true; 
    }
      
    /**
     * 
     *
     * Method 'isNullFechaEjec'
     * 
     * @return boolean
     */
    public boolean isNullFechaEjec() {
        return fechaEjecNull;
    }
      
    
    
      
    /**
     * 
     *
     * Method 'getNotificacion'
     * 
     * @return boolean
     **/
      
    public boolean getNotificacion() {
 // Returns false both for a stored 0 and for a null column; isNullNotificacion separates the two.
 return notificacion; 
    } 
    
      
    /**
     * 
     *
     * Method 'setNotificacion'
     * 
     * @param _notificacion
     */
    public void setNotificacion(boolean _notificacion) {
notificacion = _notificacion; 
notificacionModified = true;
notificacionNull = false; 
    }
      
    /**
     * 
     *
     * Method 'setNullNotificacion'
     * 
     */
    public void setNullNotificacion() {
notificacion = false;
notificacionModified = true;
notificacionNull = true; 
    }
      
    /**
     * 
     *
     * Method 'sumNotificacion'
     * 
     * @param _connection
     * @param _where
     * @return double
     */
    public static double sumNotificacion(Connection _connection, String _where) throws SQLException {
        // The column holds 1 or 0, so its sum counts the rows with the flag set. For example,
        // three matching rows holding 1, 0 and 1 give 2.0.
        return CenopePadiEnelPlanifProd.sumByCriteria(_connection, _where,"NOTIFICACION");
    }    
      
    /**
     * 
     *
     * Method 'isNullNotificacion'
     * 
     * @return boolean
     */
    public boolean isNullNotificacion() {
        return notificacionNull;
    }
      
    
    
      
    /**
     * 
     *
     * Method 'getEmail'
     * 
     * @return String
     **/
      
    public String getEmail() {
        // Maps both a real null and the stored text "null" to an empty string. For example, a row
        // read with EMAIL='null' returns "" here, while isNullEmail stays false.
        if (email == null) 
            return "";
        else if (email.equals("null")) 
            return "";
        else
 return email; 
    } 
    
      
    /**
     * 
     *
     * Method 'setEmail'
     * 
     * @param _email
     */
    public void setEmail(String _email) {
// Stores the argument as given, including empty or "null" text. Only a real null sets emailNull,
// so the text "null" is written to the column as four characters.
email = _email; 
emailModified = true;
emailNull = (email == null); 
    }
      
    /**
     * 
     *
     * Method 'setNullEmail'
     * 
     */
    public void setNullEmail() {
// After this call getEmail returns "", and the next write binds SQL NULL with type VARCHAR.
email = null;
emailModified = true;
emailNull = true; 
    }
      
    /**
     * 
     *
     * Method 'isNullEmail'
     * 
     * @return boolean
     */
    public boolean isNullEmail() {
        return emailNull;
    }
      
    
    
      
    /**
     * 
     *
     * Method 'getRecalculo'
     * 
     * @return boolean
     **/
      
    public boolean getRecalculo() {
 // Returns false both for 0 and for a null column.
 return recalculo; 
    } 
    
      
    /**
     * 
     *
     * Method 'setRecalculo'
     * 
     * @param _recalculo
     */
    public void setRecalculo(boolean _recalculo) {
recalculo = _recalculo; 
recalculoModified = true;
recalculoNull = false; 
    }
      
    /**
     * 
     *
     * Method 'setNullRecalculo'
     * 
     */
    public void setNullRecalculo() {
recalculo = false;
recalculoModified = true;
recalculoNull = true; 
    }
      
    /**
     * 
     *
     * Method 'sumRecalculo'
     * 
     * @param _connection
     * @param _where
     * @return double
     */
    public static double sumRecalculo(Connection _connection, String _where) throws SQLException {
        // RECALCULO holds 1 or 0, so the sum is the number of matching rows with the flag on.
        return CenopePadiEnelPlanifProd.sumByCriteria(_connection, _where,"RECALCULO");
    }    
      
    /**
     * 
     *
     * Method 'isNullRecalculo'
     * 
     * @return boolean
     */
    public boolean isNullRecalculo() {
        return recalculoNull;
    }
      
    
    
      
    /**
     * 
     *
     * Method 'getCodUsuarioAct'
     * 
     * @return String
     **/
      
    public String getCodUsuarioAct() {
        // Same rule as getEmail: returns "" for a null reference and for the literal text "null".
        if (codUsuarioAct == null) 
            return "";
        else if (codUsuarioAct.equals("null")) 
            return "";
        else
 return codUsuarioAct; 
    } 
    
      
    /**
     * 
     *
     * Method 'setCodUsuarioAct'
     * 
     * @param _codUsuarioAct
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
// A null argument sets the null flag, so the next write binds SQL NULL; any other string,
// including "", is written as given.
codUsuarioAct = _codUsuarioAct; 
codUsuarioActModified = true;
codUsuarioActNull = (codUsuarioAct == null); 
    }
      
    /**
     * 
     *
     * Method 'setNullCodUsuarioAct'
     * 
     */
    public void setNullCodUsuarioAct() {
codUsuarioAct = null;
codUsuarioActModified = true;
codUsuarioActNull = true; 
    }
      
    /**
     * 
     *
     * Method 'isNullCodUsuarioAct'
     * 
     * @return boolean
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }
      
    
    
      
    /**
     * 
     *
     * Method 'getFecHorAct'
     * 
     * @return Date
     **/
      
    public Date getFecHorAct() {
 return fecHorAct; 
    } 
    
      
    /**
     * 
     *
     * Method 'setFecHorAct'
     * 
     * @param _fecHorAct
     */
    public void setFecHorAct(Date _fecHorAct) {
// Same normalisation through SQLLanguageHelper.simpleDateWithoutTime as the other date setters.
// setFecHorActExtended keeps the value as given instead.
fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct); 
fecHorActModified = true;
fecHorActNull = (fecHorAct == null); 
    }
      
    /**
     * 
     *
     * Method 'setFecHorActExtended'
     * 
     * @param _fecHorAct
     */
    public void setFecHorActExtended(Date _fecHorAct) {
// Used by copy to carry the value over without the helper.
fecHorAct = _fecHorAct; 
fecHorActModified = true;
fecHorActNull = (fecHorAct == null); 
    } 
      
    /**
     * 
     *
     * Method 'setNullFecHorAct'
     * 
     */
    public void setNullFecHorAct() {
fecHorAct = null;
fecHorActModified = true;
fecHorActNull = true; 
    }
      
    /**
     * 
     *
     * Method 'isNullFecHorAct'
     * 
     * @return boolean
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }
      
    
    
      
    /**
     * 
     *
     * Method 'getOptimistLock'
     * 
     * @return long
     **/
      
    public long getOptimistLock() {
 // This is the version held from the last read, insert or update. Update and delete put it in
 // their WHERE clause.
 return optimistLock; 
    } 
    
      
    /**
     * 
     *
     * Method 'setOptimistLock'
     * 
     * @param _optimistLock
     */
    public void setOptimistLock(long _optimistLock) {
// Changing this by hand changes which row version update and delete will match. A value other than
// the one stored in the row makes both throw GcgcCorruptedRegisterException.
optimistLock = _optimistLock; 
optimistLockModified = true;
optimistLockNull = false; 
    }
      
    /**
     * 
     *
     * Method 'setNullOptimistLock'
     * 
     */
    public void setNullOptimistLock() {
optimistLock = 0;
optimistLockModified = true;
optimistLockNull = true; 
    }
      
    /**
     * 
     *
     * Method 'sumOptimistLock'
     * 
     * @param _connection
     * @param _where
     * @return double
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        // Sums the version counters of the matching rows, each of which update keeps between 1 and
        // 99.
        return CenopePadiEnelPlanifProd.sumByCriteria(_connection, _where,"OPTIMIST_LOCK");
    }    
      
    /**
     * 
     *
     * Method 'isNullOptimistLock'
     * 
     * @return boolean
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }
      
    
    
      
    /**
     * 
     *
     * Method 'getNivel'
     * 
     * @return long
     **/
      
    public long getNivel() {
 // Returns 0 when NIVEL is null; isNullNivel tells the two apart.
 return nivel; 
    } 
    
      
    /**
     * 
     *
     * Method 'setNivel'
     * 
     * @param _nivel
     */
    public void setNivel(long _nivel) {
// Bound with setLong on write, in the same way as the id columns.
nivel = _nivel; 
nivelModified = true;
nivelNull = false; 
    }
      
    /**
     * 
     *
     * Method 'setNullNivel'
     * 
     */
    public void setNullNivel() {
nivel = 0;
nivelModified = true;
nivelNull = true; 
    }
      
    /**
     * 
     *
     * Method 'sumNivel'
     * 
     * @param _connection
     * @param _where
     * @return double
     */
    public static double sumNivel(Connection _connection, String _where) throws SQLException {
        return CenopePadiEnelPlanifProd.sumByCriteria(_connection, _where,"NIVEL");
    }    
      
    /**
     * 
     *
     * Method 'isNullNivel'
     * 
     * @return boolean
     */
    public boolean isNullNivel() {
        return nivelNull;
    }
      
    
    
      
    /**
     * 
     *
     * Method 'getNoMostrar'
     * 
     * @return boolean
     **/
      
    public boolean getNoMostrar() {
 // Returns false for both 0 and a null column.
 return noMostrar; 
    } 
    
      
    /**
     * 
     *
     * Method 'setNoMostrar'
     * 
     * @param _noMostrar
     */
    public void setNoMostrar(boolean _noMostrar) {
// Written as 1 or 0 by insert, insertAll and update.
noMostrar = _noMostrar; 
noMostrarModified = true;
noMostrarNull = false; 
    }
      
    /**
     * 
     *
     * Method 'setNullNoMostrar'
     * 
     */
    public void setNullNoMostrar() {
noMostrar = false;
noMostrarModified = true;
noMostrarNull = true; 
    }
      
    /**
     * 
     *
     * Method 'sumNoMostrar'
     * 
     * @param _connection
     * @param _where
     * @return double
     */
    public static double sumNoMostrar(Connection _connection, String _where) throws SQLException {
        // NO_MOSTRAR holds 1 or 0, so the sum counts the matching rows with it set.
        return CenopePadiEnelPlanifProd.sumByCriteria(_connection, _where,"NO_MOSTRAR");
    }    
      
    /**
     * 
     *
     * Method 'isNullNoMostrar'
     * 
     * @return boolean
     */
    public boolean isNullNoMostrar() {
        return noMostrarNull;
    }
      
    
    
      
    /**
     * 
     *
     * Method 'copy'
     * 
     * @return CenopePadiEnelPlanifProd
     */
    public CenopePadiEnelPlanifProd copy() {
        // Builds the copy through the public setters, so every column of the copy ends up with its
        // Modified flag raised, including null ones. Inserting the copy therefore writes all
        // columns, nulls included, and it also copies the OPTIMIST_LOCK value, so an update or
        // delete on the copy targets the same row version.
        CenopePadiEnelPlanifProd newObj = new CenopePadiEnelPlanifProd();
          
        if (idPlanifNull)
            newObj.setNullIdPlanif();
        else
            newObj.setIdPlanif(getIdPlanif());
              
        if (idUsuarioNull)
            newObj.setNullIdUsuario();
        else
            newObj.setIdUsuario(getIdUsuario());
              
        if (idSecuencialNull)
            newObj.setNullIdSecuencial();
        else
            newObj.setIdSecuencial(getIdSecuencial());
              
        // Uses the Extended setter so the date reaches the copy as held, without passing through
        // SQLLanguageHelper again.
        if (fechaDesdeNull)
            newObj.setNullFechaDesde();
        else
            newObj.setFechaDesdeExtended(getFechaDesde());
              
        if (fechaHastaNull)
            newObj.setNullFechaHasta();
        else
            newObj.setFechaHastaExtended(getFechaHasta());
              
        if (fechaEjecNull)
            newObj.setNullFechaEjec();
        else
            newObj.setFechaEjecExtended(getFechaEjec());
              
        if (notificacionNull)
            newObj.setNullNotificacion();
        else
            newObj.setNotificacion(getNotificacion());
              
        if (emailNull)
            newObj.setNullEmail();
        else
            newObj.setEmail(getEmail());
              
        if (recalculoNull)
            newObj.setNullRecalculo();
        else
            newObj.setRecalculo(getRecalculo());
              
        if (codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(getCodUsuarioAct());
              
        if (fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(getFecHorAct());
              
        // The version is copied as a value like any other column.
        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());
              
        if (nivelNull)
            newObj.setNullNivel();
        else
            newObj.setNivel(getNivel());
              
        if (noMostrarNull)
            newObj.setNullNoMostrar();
        else
            newObj.setNoMostrar(getNoMostrar());
              
        return newObj;
    }
      
    /**
     * 
     *
     * Method 'resetModifiedFlags'
     * 
     */
    protected void resetModifiedFlags() {
        // Called after every successful insert, insertAll and update and at the end of
        // loadResultSet. From then on the object counts as matching the row, and a later update
        // sends only the columns changed since.
        idPlanifModified = false;
        idUsuarioModified = false;
        idSecuencialModified = false;
        fechaDesdeModified = false;
        fechaHastaModified = false;
        fechaEjecModified = false;
        notificacionModified = false;
        emailModified = false;
        recalculoModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        nivelModified = false;
        noMostrarModified = false;
        
    }
      
    /**
     * 
     *
     * Method 'setModifiedFlags'
     * 
     */
    protected void setModifiedFlags() {
        // Used after delete. The next insert then names every column, writing SQL NULL for the
        // null ones, so the deleted row can be written back in full.
        idPlanifModified = true;
        idUsuarioModified = true;
        idSecuencialModified = true;
        fechaDesdeModified = true;
        fechaHastaModified = true;
        fechaEjecModified = true;
        notificacionModified = true;
        emailModified = true;
        recalculoModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        nivelModified = true;
        noMostrarModified = true;
        
    }
      
    /**
     * 
     *
     * Method 'insert'
     * 
     * @param _connection
     * @return boolean
     */
    public boolean insert(Connection _connection) throws SQLException {

        // Column names and placeholders are collected in two parallel buffers so that the nth
        // column lines up with the nth '?'. The numbers passed in are only initial capacities; the
        // buffers grow as needed.
        StringBuffer strColumns = new StringBuffer(186);
        StringBuffer strValues = new StringBuffer(42);
        
        // Separator written before each entry. It starts as a space and becomes a comma after the
        // first column, so the list has no leading comma. For example, with only ID_PLANIF and
        // EMAIL modified, the columns come out as ' "ID_PLANIF","EMAIL","OPTIMIST_LOCK"' and the
        // values as ' ?,?,?'.
        char cFirstTime = ' ';
          
        // Each block adds its column only when its Modified flag is set. Columns never touched are
        // left out, so the database applies its own default or NULL to them.
        if (idPlanifModified)
        {
            strColumns.append(cFirstTime);
            // Column names are written inside double quotes, which makes them case-sensitive
            // identifiers in standard SQL; the names here are in upper case.
            strColumns.append('"');
            strColumns.append("ID_PLANIF");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
          
        if (idUsuarioModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_USUARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
          
        if (idSecuencialModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SECUENCIAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
          
        if (fechaDesdeModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_DESDE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
          
        if (fechaHastaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_HASTA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
          
        if (fechaEjecModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_EJEC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
          
        if (notificacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NOTIFICACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
          
        if (emailModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("EMAIL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
          
        if (recalculoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("RECALCULO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
          
        if (codUsuarioActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
          
        if (fecHorActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
          
        if (nivelModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NIVEL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
          
        if (noMostrarModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NO_MOSTRAR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        // OPTIMIST_LOCK is always added last, whatever its flags say. So the statement has at
        // least one column even when nothing was modified: INSERT INTO
        // CENOPE_PADI_ENEL_PLANIF_PROD( "OPTIMIST_LOCK") VALUES ( ?).
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        
        // Sized from the fixed text plus both lists. This is only the starting capacity.
        StringBuffer strSentence = new StringBuffer(35 + 11 + 6 + strColumns.length() + strValues.length());
          
        strSentence.append("INSERT INTO CENOPE_PADI_ENEL_PLANIF_PROD");
        strSentence.append('(');
        strSentence.append(strColumns);
        strSentence.append(')');
        strSentence.append(" VALUES ");
        strSentence.append('(');
        strSentence.append(strValues);
        strSentence.append(')');
        
        PreparedStatement ps = null;
        // Parameter positions are 1-based in JDBC, and iIndex advances only for columns that were
        // named, so each binding lands on the '?' of its own column.
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(strSentence.toString()); 

            // The binding blocks must test the same flags in the same order as the column blocks
            // above. If one side is reordered or changed alone, values shift onto the wrong
            // columns or the parameter count no longer matches.
            if (idPlanifModified)
            {
                if (idPlanifNull) 
                    ps.setNull(iIndex, java.sql.Types.NUMERIC); 
                else
                    ps.setLong(iIndex, idPlanif);   
                iIndex++;
            }

            if (idUsuarioModified)
            {
                if (idUsuarioNull) 
                    ps.setNull(iIndex, java.sql.Types.NUMERIC); 
                else
                    ps.setLong(iIndex, idUsuario);   
                iIndex++;
            }

            if (idSecuencialModified)
            {
                if (idSecuencialNull) 
                    ps.setNull(iIndex, java.sql.Types.NUMERIC); 
                else
                    ps.setLong(iIndex, idSecuencial);   
                iIndex++;
            }

            if (fechaDesdeModified)
            {
                if (fechaDesdeNull) 
                    ps.setNull(iIndex, java.sql.Types.DATE); 
                else
                    ps.setTimestamp(iIndex,new Timestamp(fechaDesde.getTime()));   
                iIndex++;
            }

            if (fechaHastaModified)
            {
                if (fechaHastaNull) 
                    ps.setNull(iIndex, java.sql.Types.DATE); 
                else
                    ps.setTimestamp(iIndex,new Timestamp(fechaHasta.getTime()));   
                iIndex++;
            }

            if (fechaEjecModified)
            {
                if (fechaEjecNull) 
                    ps.setNull(iIndex, java.sql.Types.DATE); 
                else
                    ps.setTimestamp(iIndex,new Timestamp(fechaEjec.getTime()));   
                iIndex++;
            }

            if (notificacionModified)
            {
                // A null flag binds NUMERIC NULL; otherwise true is sent as 1 and false as 0,
                // matching how getBoolean reads the column back.
                if (notificacionNull) 
                    ps.setNull(iIndex, java.sql.Types.NUMERIC); 
                else if (notificacion)
                    ps.setInt(iIndex,1); 
                else
                    ps.setInt(iIndex,0); 

                iIndex++;
            }

            if (emailModified)
            {
                if (emailNull) 
                    ps.setNull(iIndex, java.sql.Types.VARCHAR); 
                else
                    ps.setString(iIndex,email);   
                iIndex++;
            }

            if (recalculoModified)
            {
                if (recalculoNull) 
                    ps.setNull(iIndex, java.sql.Types.NUMERIC); 
                else if (recalculo)
                    ps.setInt(iIndex,1); 
                else
                    ps.setInt(iIndex,0); 

                iIndex++;
            }

            if (codUsuarioActModified)
            {
                if (codUsuarioActNull) 
                    ps.setNull(iIndex, java.sql.Types.VARCHAR); 
                else
                    ps.setString(iIndex,codUsuarioAct);   
                iIndex++;
            }

            if (fecHorActModified)
            {
                if (fecHorActNull) 
                    ps.setNull(iIndex, java.sql.Types.DATE); 
                else
                    ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));   
                iIndex++;
            }

            if (nivelModified)
            {
                if (nivelNull) 
                    ps.setNull(iIndex, java.sql.Types.NUMERIC); 
                else
                    ps.setLong(iIndex, nivel);   
                iIndex++;
            }

            if (noMostrarModified)
            {
                if (noMostrarNull) 
                    ps.setNull(iIndex, java.sql.Types.NUMERIC); 
                else if (noMostrar)
                    ps.setInt(iIndex,1); 
                else
                    ps.setInt(iIndex,0); 

                iIndex++;
            }

            // The last placeholder is always OPTIMIST_LOCK, and every new row starts at version 1.
            // The field is set to match, so an update right after this insert sends 1 in its WHERE
            // clause.
            ps.setLong(iIndex, 1); 
            setOptimistLock(1);
            iIndex++;
            ps.executeUpdate();
        }
        finally
        {
            // The statement is closed whether or not executeUpdate threw.
            if (ps != null)
                ps.close();
            ps = null;
        }
        
        // Reached only when executeUpdate returned normally. If it throws, the Modified flags stay
        // raised, so a retry sends the same columns again.
        resetModifiedFlags();
      
        // Always true; failures reach the caller as SQLException instead.
        return true;

    }
    
    
      
    /**
     * 
     *
     * Method 'insertAll'
     * 
     * @param _connection
     * @return boolean
     */
    public boolean insertAll(Connection _connection) throws SQLException {

        
        // Unlike insert, this writes all fourteen columns whatever their Modified flags say. A
        // column never set is still null and is written as SQL NULL, which overrides any database
        // default.
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            // Bindings follow the column order of SQL_INSERT_ALL one for one. Each column uses the
            // same null-or-value rule as insert, with booleans sent as 1 or 0.
            if (idPlanifNull) 
                ps.setNull(iIndex, java.sql.Types.NUMERIC); 
            else
                    ps.setLong(iIndex, idPlanif);   
            iIndex++;

            if (idUsuarioNull) 
                ps.setNull(iIndex, java.sql.Types.NUMERIC); 
            else
                    ps.setLong(iIndex, idUsuario);   
            iIndex++;

            if (idSecuencialNull) 
                ps.setNull(iIndex, java.sql.Types.NUMERIC); 
            else
                    ps.setLong(iIndex, idSecuencial);   
            iIndex++;

            if (fechaDesdeNull) 
                ps.setNull(iIndex, java.sql.Types.DATE); 
            else
                    ps.setTimestamp(iIndex,new Timestamp(fechaDesde.getTime()));   
            iIndex++;

            if (fechaHastaNull) 
                ps.setNull(iIndex, java.sql.Types.DATE); 
            else
                    ps.setTimestamp(iIndex,new Timestamp(fechaHasta.getTime()));   
            iIndex++;

            if (fechaEjecNull) 
                ps.setNull(iIndex, java.sql.Types.DATE); 
            else
                    ps.setTimestamp(iIndex,new Timestamp(fechaEjec.getTime()));   
            iIndex++;

            if (notificacionNull) 
                ps.setNull(iIndex, java.sql.Types.NUMERIC); 
            else
                    ps.setInt(iIndex,(notificacion ? 1 : 0));   
            iIndex++;

            if (emailNull) 
                ps.setNull(iIndex, java.sql.Types.VARCHAR); 
            else
                    ps.setString(iIndex,email);   
            iIndex++;

            if (recalculoNull) 
                ps.setNull(iIndex, java.sql.Types.NUMERIC); 
            else
                    ps.setInt(iIndex,(recalculo ? 1 : 0));   
            iIndex++;

            if (codUsuarioActNull) 
                ps.setNull(iIndex, java.sql.Types.VARCHAR); 
            else
                    ps.setString(iIndex,codUsuarioAct);   
            iIndex++;

            if (fecHorActNull) 
                ps.setNull(iIndex, java.sql.Types.DATE); 
            else
                    ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));   
            iIndex++;

            if (nivelNull) 
                ps.setNull(iIndex, java.sql.Types.NUMERIC); 
            else
                    ps.setLong(iIndex, nivel);   
            iIndex++;

            if (noMostrarNull) 
                ps.setNull(iIndex, java.sql.Types.NUMERIC); 
            else
                    ps.setInt(iIndex,(noMostrar ? 1 : 0));   
            iIndex++;

            // The fourteenth placeholder is OPTIMIST_LOCK. As in insert, it is always 1, and the
            // field is set to match.
            ps.setLong(iIndex, 1); 
            setOptimistLock(1);
            iIndex++;
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
                ps.close();
            ps = null;
        }
        
        // As in insert, reached only after a successful executeUpdate.
        resetModifiedFlags();
      
        return true;

    }
    
    
      
    /**
     * 
     *
     * Method 'update'
     * 
     * @param _connection
     * @return boolean
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        // Builds the SET list from the modified columns, using the same separator rule as insert,
        // for example ' EMAIL=?,NIVEL=?,OPTIMIST_LOCK=?'.
        StringBuffer strSet = new StringBuffer(214);
        char cFirstTime = ' ';
        
        // Holds the version that the row will carry after a successful update; it is computed just
        // before binding.
        long lNextOptimistLock = 1;
        // Records whether any real column changed. The OPTIMIST_LOCK entry added below does not
        // count, so an unchanged object causes no statement and no change of version.
        boolean hasColumnToUpdate = false;
          
        // ID_PLANIF goes into the SET list when modified, but the WHERE clause binds the same
        // idPlanif field as the key.
        if (idPlanifModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_PLANIF");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
          
        if (idUsuarioModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_USUARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
          
        if (idSecuencialModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
          
        if (fechaDesdeModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FECHA_DESDE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
          
        if (fechaHastaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FECHA_HASTA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
          
        if (fechaEjecModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FECHA_EJEC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
          
        if (notificacionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("NOTIFICACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
          
        if (emailModified)
        {
            strSet.append(cFirstTime);
            strSet.append("EMAIL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
          
        if (recalculoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("RECALCULO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
          
        if (codUsuarioActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
          
        if (fecHorActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
          
        if (nivelModified)
        {
            strSet.append(cFirstTime);
            strSet.append("NIVEL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
          
        if (noMostrarModified)
        {
            strSet.append(cFirstTime);
            strSet.append("NO_MOSTRAR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        // OPTIMIST_LOCK is always the last assignment, so every update that runs also moves the
        // version forward.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        
        // When nothing was modified, the method skips the database entirely and returns true,
        // leaving optimistLock and the flags as they were.
        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(78 + strSet.length());
              
            strSentence.append("UPDATE CENOPE_PADI_ENEL_PLANIF_PROD");
            strSentence.append(" SET ");
            strSentence.append(strSet);
            // The row must still have the key and the version this object holds. With idPlanif 7
            // and optimistLock 3, the WHERE clause matches only if the stored row is ID_PLANIF=7
            // and OPTIMIST_LOCK=3.
            strSentence.append(" WHERE ID_PLANIF=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString()); 

                // The bindings use the same flag tests and order as the SET list above, so each
                // '?' receives its own column's value.
                if (idPlanifModified)
                {
                    if (idPlanifNull) 
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); 
                    else
                        psUpdate.setLong(iIndex, idPlanif);   
                    iIndex++;
                }

                if (idUsuarioModified)
                {
                    if (idUsuarioNull) 
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); 
                    else
                        psUpdate.setLong(iIndex, idUsuario);   
                    iIndex++;
                }

                if (idSecuencialModified)
                {
                    if (idSecuencialNull) 
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); 
                    else
                        psUpdate.setLong(iIndex, idSecuencial);   
                    iIndex++;
                }

                if (fechaDesdeModified)
                {
                    if (fechaDesdeNull) 
                        psUpdate.setNull(iIndex, java.sql.Types.DATE); 
                    else
                        psUpdate.setTimestamp(iIndex,new Timestamp(fechaDesde.getTime()));   
                    iIndex++;
                }

                if (fechaHastaModified)
                {
                    if (fechaHastaNull) 
                        psUpdate.setNull(iIndex, java.sql.Types.DATE); 
                    else
                        psUpdate.setTimestamp(iIndex,new Timestamp(fechaHasta.getTime()));   
                    iIndex++;
                }

                if (fechaEjecModified)
                {
                    if (fechaEjecNull) 
                        psUpdate.setNull(iIndex, java.sql.Types.DATE); 
                    else
                        psUpdate.setTimestamp(iIndex,new Timestamp(fechaEjec.getTime()));   
                    iIndex++;
                }

                if (notificacionModified)
                {
                    if (notificacionNull) 
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); 
                    else if (notificacion)
                        psUpdate.setInt(iIndex,1); 
                    else
                        psUpdate.setInt(iIndex,0); 

                    iIndex++;
                }

                if (emailModified)
                {
                    if (emailNull) 
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); 
                    else
                        psUpdate.setString(iIndex,email);   
                    iIndex++;
                }

                if (recalculoModified)
                {
                    if (recalculoNull) 
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); 
                    else if (recalculo)
                        psUpdate.setInt(iIndex,1); 
                    else
                        psUpdate.setInt(iIndex,0); 

                    iIndex++;
                }

                if (codUsuarioActModified)
                {
                    if (codUsuarioActNull) 
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); 
                    else
                        psUpdate.setString(iIndex,codUsuarioAct);   
                    iIndex++;
                }

                if (fecHorActModified)
                {
                    if (fecHorActNull) 
                        psUpdate.setNull(iIndex, java.sql.Types.DATE); 
                    else
                        psUpdate.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));   
                    iIndex++;
                }

                if (nivelModified)
                {
                    if (nivelNull) 
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); 
                    else
                        psUpdate.setLong(iIndex, nivel);   
                    iIndex++;
                }

                if (noMostrarModified)
                {
                    if (noMostrarNull) 
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); 
                    else if (noMostrar)
                        psUpdate.setInt(iIndex,1); 
                    else
                        psUpdate.setInt(iIndex,0); 

                    iIndex++;
                }
                
                // The version cycles from 1 to 99: 3 becomes 4, 98 becomes 99, and 99 wraps to 1.
                // A held value of 0 also gives 1, because 0 is below 99.
                if (optimistLock < 99) 
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;
      
                // The new version fills the OPTIMIST_LOCK=? in the SET list, which comes after
                // every modified column.
                psUpdate.setLong(iIndex, lNextOptimistLock); 
                iIndex++;

                // Then come the two WHERE parameters, key first and current version second, in the
                // order the WHERE text names them.
                psUpdate.setLong(iIndex, idPlanif); 
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock); 
                iIndex++;

                // Zero rows means that no row has this key or that its OPTIMIST_LOCK differs from
                // the held value. That happens when another writer updated or deleted the row
                // after this object read it.
                if (psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_ENEL_PLANIF_PROD");
                }
                    
            }
            finally
            {
                // The statement is closed on success and on both the SQLException and the
                // GcgcCorruptedRegisterException paths.
                if (psUpdate != null)
                    psUpdate.close();
                psUpdate = null;
            }

            // Only after a successful update does the object take the new version, and only then
            // are the flags cleared, so a second update on the same object matches the row it just
            // wrote. setOptimistLock raises its own flag, and resetModifiedFlags afterwards clears
            // it.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();

        }
      
        return true;

    }

    /**
     * 
     *
     * Method 'delete'
     * 
     * @param _connection
     * @return boolean
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        // Removes the row only while its version still equals optimistLock. The key and version
        // are taken from the fields, whatever their null flags say.
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_DELETE); 

            ps.setLong(iIndex, idPlanif); 
            iIndex++;
            ps.setLong(iIndex, optimistLock); 
            iIndex++;

            // Zero rows affected means that the key is gone or the version has moved on; this is
            // reported with the same exception type as a failed update.
            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_ENEL_PLANIF_PROD");
            }
                    
        }
        finally
        {
            if (ps != null)
                ps.close();
            ps = null;
        }

        // After the delete the object keeps its values, and every column is marked modified, so
        // insert can write the whole row back.
        this.setModifiedFlags();
        
        return true;

    }
      
    /**
     * 
     *
     * Method 'read'
     * 
     * @param _connection
     * @param _idPlanif
     * @return CenopePadiEnelPlanifProd
     */
    public static CenopePadiEnelPlanifProd read(Connection _connection, long _idPlanif) throws SQLException {
        // Returns a loaded object, or null when no row has the key. ID_PLANIF is the key, so at
        // most the first row is used.
        CenopePadiEnelPlanifProd refCenopePadiEnelPlanifProd = new CenopePadiEnelPlanifProd();
        PreparedStatement ps = null;
        ResultSet rs = null;
        int iIndex = 1;
      
        ps = _connection.prepareStatement(SQL_READ);
      
        ps.setLong(iIndex,_idPlanif); 
        iIndex++;

        rs = ps.executeQuery();
          
        // rs.next moves to the first matching row, if there is one, before loadResultSet reads its
        // columns.
        if (rs.next()) 
            refCenopePadiEnelPlanifProd.loadResultSet(rs);
        else
            refCenopePadiEnelPlanifProd = null;
          
        // Under JDBC, closing a Statement also closes its current ResultSet.
        ps.close(); 
        ps = null;
          
        return refCenopePadiEnelPlanifProd;
    }
      
    
      
    /**
     * 
     *
     * Method 'loadResultSet'
     * 
     * @param _rs
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        
	      // Each getter is followed at once by wasNull. JDBC getters return 0 or false for SQL
	      // NULL, so wasNull is the only way to set the null flags correctly, and it reports only
	      // on the most recent read.
	      idPlanif = _rs.getLong("ID_PLANIF"); 
	      idPlanifNull = _rs.wasNull();
	      idUsuario = _rs.getLong("ID_USUARIO"); 
	      idUsuarioNull = _rs.wasNull();
	      idSecuencial = _rs.getLong("ID_SECUENCIAL"); 
	      idSecuencialNull = _rs.wasNull();
	      // getDate is called a second time when the value is present. wasNull below then refers
	      // to that second call, or to the first one when the value was null; in both cases it
	      // describes this column.
	      if (_rs.getDate("FECHA_DESDE") != null)
	      	fechaDesde = new Date(_rs.getDate("FECHA_DESDE").getTime());
	      else
	      	fechaDesde = null;
	      fechaDesdeNull = _rs.wasNull(); 
	      if (_rs.getDate("FECHA_HASTA") != null)
	      	fechaHasta = new Date(_rs.getDate("FECHA_HASTA").getTime());
	      else
	      	fechaHasta = null;
	      fechaHastaNull = _rs.wasNull(); 
	      if (_rs.getDate("FECHA_EJEC") != null)
	      	fechaEjec = new Date(_rs.getDate("FECHA_EJEC").getTime());
	      else
	      	fechaEjec = null;
	      fechaEjecNull = _rs.wasNull(); 
	      // getBoolean turns the stored number into true or false and returns false for NULL; the
	      // null flag is what records the NULL.
	      notificacion = _rs.getBoolean("NOTIFICACION"); 
	      notificacionNull = _rs.wasNull();
	      // The string is stored as read, so a stored "null" text stays non-null here and only
	      // getEmail hides it.
	      email = _rs.getString("EMAIL"); 
	      emailNull = _rs.wasNull();
	      recalculo = _rs.getBoolean("RECALCULO"); 
	      recalculoNull = _rs.wasNull();
	      codUsuarioAct = _rs.getString("COD_USUARIO_ACT"); 
	      codUsuarioActNull = _rs.wasNull();
	      if (_rs.getDate("FEC_HOR_ACT") != null)
	      	fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
	      else
	      	fecHorAct = null;
	      fecHorActNull = _rs.wasNull(); 
	      optimistLock = _rs.getLong("OPTIMIST_LOCK"); 
	      optimistLockNull = _rs.wasNull();
	      nivel = _rs.getLong("NIVEL"); 
	      nivelNull = _rs.wasNull();
	      noMostrar = _rs.getBoolean("NO_MOSTRAR"); 
	      noMostrarNull = _rs.wasNull();
        
        
        // The freshly loaded object counts as unchanged, so an update right after read or search
        // sends nothing until a setter is called.
        this.resetModifiedFlags();
        
    }
      
    /**
     * 
     *
     * Method 'search'
     * 
     * @param _connection
     * @param _where
     * @param _sort
     * @return Vector
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        // _where and _sort are pasted into the query text unchanged and must be valid SQL
        // fragments without their keywords. For example, "ID_USUARIO=5" and "FECHA_DESDE DESC"
        // give 'SELECT * FROM CENOPE_PADI_ENEL_PLANIF_PROD WHERE ID_USUARIO=5  ORDER BY
        // FECHA_DESDE DESC '.
        String query = "SELECT * FROM CENOPE_PADI_ENEL_PLANIF_PROD ";
        // A null, empty or all-blank filter adds no WHERE clause, so every row is selected.
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        // A plain Statement is used because the whole query text is built as a string and has no
        // parameters to bind.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePadiEnelPlanifProdes = new Vector();
        // Every row is loaded into its own new object before the result set is closed, so the
        // whole result is held in memory. When no row matches, the Vector is empty.
        while (ls_rs.next()) {
            CenopePadiEnelPlanifProd myCenopePadiEnelPlanifProd = new CenopePadiEnelPlanifProd();
            myCenopePadiEnelPlanifProd.loadResultSet(ls_rs);
            myCenopePadiEnelPlanifProdes.addElement(myCenopePadiEnelPlanifProd);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePadiEnelPlanifProdes;
    }
      
    /**
     * 
     *
     * Method 'searchIterator'
     * 
     * @param _connection
     * @param _where
     * @param _sort
     * @return ISQLIterator
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        // Builds the same query as search, but reads the rows one at a time through SQLIterator
        // instead of loading them all at once.
        String query = "SELECT * FROM CENOPE_PADI_ENEL_PLANIF_PROD ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The Statement and ResultSet stay open after this returns. The caller owns the iterator
        // and must call its close method, which closes both.
        ISQLIterator itCenopePadiEnelPlanifProdes = new SQLIterator(ls_rs);
        return itCenopePadiEnelPlanifProdes;
    }
      
    /**
     * 
     *
     * Method 'countByCriteria'
     * 
     * @param _connection
     * @param _where
     * @return long
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        // COUNT always produces exactly one row, even when no row matches, so reading the first
        // row is enough and the result is 0 for an empty match.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_ENEL_PLANIF_PROD ";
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
     * 
     *
     * Method 'sumByCriteria'
     * 
     * @param _connection
     * @param _where
     * @param _columnName
     * @return double
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // _columnName is inserted into the query text unchanged. Only the sum wrappers in this
        // class call this method, and each passes one of this table's numeric column names.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_ENEL_PLANIF_PROD ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // SUM over no matching rows gives SQL NULL, which getDouble returns as 0.0. So an empty
        // match and a true total of zero look the same to the caller.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }
    
    /**
     * 
     *
     * Method 'functionByCriteria'
     * 
     * @param _connection
     * @param _where
     * @param _columnName
     * @param _function
     * @return Object
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        // Runs an aggregate function such as MAX or MIN over one column. The function name and
        // column name are both joined into the query text unchanged.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_ENEL_PLANIF_PROD ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // Reads the single result row; MAX or MIN over no matching rows yields SQL NULL, so the
        // method returns null.
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            
            // Numeric results that the driver hands back as BigDecimal become Double, and
            // Timestamp results become java.sql.Date carrying the same milliseconds. Any other
            // type is returned as the driver gives it.
            if (obj_result instanceof BigDecimal)
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof Timestamp)
                obj_result = new Date(((Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    
    /**
     * 
     *
     * Method 'maxByCriteria'
     * 
     * @param _connection
     * @param _where
     * @param _columnName
     * @return Object
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // Returns Double for numeric columns whose values come back as BigDecimal, Date for dates
        // that come back as Timestamp, and null when no row matches.
        return CenopePadiEnelPlanifProd.functionByCriteria(_connection, _where, _columnName, "MAX");
    }
    
    /**
     * 
     *
     * Method 'minByCriteria'
     * 
     * @param _connection
     * @param _where
     * @param _columnName
     * @return Object
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // Same conversions as maxByCriteria, with MIN as the function.
        return CenopePadiEnelPlanifProd.functionByCriteria(_connection, _where, _columnName, "MIN");
    }
      
    /**
     * 
     *
     * Method 'newId'
     * 
     * @param _connection
     */
    public void newId(Connection _connection) throws SQLException {
        
        // Takes the next value of the sequence and stores it as the key through setIdPlanif, so
        // ID_PLANIF is marked modified and non-null, ready for insert.
        ResultSet rs = null;
        Statement st = null;
        
        try
        {    
            st = _connection.createStatement();

            // Selects NEXTVAL of the sequence from DUAL, which is Oracle syntax. Each call uses up
            // one sequence value, whether or not the row is ever inserted.
            rs = st.executeQuery("SELECT CENOPE_SEQ_PADI_ENEL_PLANIF.NEXTVAL FROM DUAL");
            
            // If the query yields no row, idPlanif and its flags stay as they were.
            if (rs.next()) 
              this.setIdPlanif(rs.getLong(1));
                
            rs.close();

        }
        finally
        {
            // The finally block closes only the Statement; on the normal path the ResultSet has
            // already been closed above.
            if (st != null)
                st.close();
            st = null;       
        } 
    
    }
      
    /**
     * 
     *
     * Method 'newId'
     * 
     */
    public void newId() throws SQLException {
        
        // Same as newId(Connection), but borrows a connection from the shared Pool instance for
        // the single query.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        
        try 
        {
            conn = refPool.getConnection();
            
            this.newId(conn);
        }
        finally
        {
            // The connection goes back to the pool on every path, including when the sequence
            // query throws.
            if (conn != null)
                refPool.freeConnection(conn);
            conn = null;
        }    
    
    }
      
    /**
     * 
     *
     * Class 'SQLIterator'
     * 
     */
    protected static class SQLIterator implements ISQLIterator
    {
	      /**
	       * The open result set being walked; it is positioned on the row that the next call to
	       * next will return.
	       */
	      ResultSet rs;
	      /**
	       * Read-ahead flag: true while rs sits on a row that has not yet been returned.
	       */
	      boolean  ne; 

	      /**
	       * 
	       *
	       * Constructor.
	       * 
	       * @param _rs
	       */
	      public SQLIterator( ResultSet _rs) throws SQLException
	      {
		      rs = _rs;
		      // The constructor already moves to the first row, so hasNext is correct before the
		      // first call to next, and an empty result gives false at once.
		      ne = rs.next();
	      }

	      /**
	       * 
	       *
	       * Method 'hasNext'
	       * 
	       * @return boolean
	       */
    	  @Override
    	  public boolean hasNext() throws SQLException
    	  {
    		  // Makes no database call; it only reports the result of the last rs.next.
    		  return ne; 
    	  }

        /**
         * 
         *
         * Method 'next'
         * 
         * @return Object
         */
    	  public Object next() throws SQLException
    	  {
    		  // Loads the current row into a new object and then advances. The object is built
    		  // before the cursor moves, because loadResultSet reads the row the cursor is on.
    		  if (hasNext())
    		  {
    			  CenopePadiEnelPlanifProd myCenopePadiEnelPlanifProd = new CenopePadiEnelPlanifProd();
    			  myCenopePadiEnelPlanifProd.loadResultSet(rs);
    			  ne = rs.next();
    			  return myCenopePadiEnelPlanifProd;
    		  }
		 else
		 {
		    // Calling next after the last row throws NoSuchElementException instead of returning
		    // null.
		    throw new NoSuchElementException();
		 }
	      }

        /**
         * 
         *
         * Method 'close'
         * 
         */
	      @Override
	      public void close() throws SQLException
	      {
		      // The Statement is fetched from the ResultSet before the ResultSet is closed, and
		      // then closed too, which frees the resources that searchIterator left open.
		      Statement st = rs.getStatement();
		      rs.close();
		      st.close();
	      }
	} // class SQLIterator
    
}

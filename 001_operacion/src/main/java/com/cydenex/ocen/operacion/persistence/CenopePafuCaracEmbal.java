/*
 * Maps one row of table CENOPE_PAFU_CARAC_EMBAL to an object and runs that row's SQL through JDBC.
 * Each column is held as a value field plus a Null flag, which says whether the column is SQL
 * NULL, and a Modified flag, which says whether insert() or update() must write it.
 * loadResultSet() fills the fields from a row and clears every Modified flag. Setters raise the
 * flags, and insert() and update() build their statements from the raised flags and clear them on
 * success. OPTIMIST_LOCK works as a version number: inserts start it at 1, and update() and
 * delete() only touch the row whose stored version equals the in-memory one.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance starts with every Null flag true and every Modified flag false. It keeps no
 * connection of its own, so each persistence method takes a Connection from the caller, except
 * newId(), which borrows one from the Pool.
 */
public class CenopePafuCaracEmbal { 

    /**
     * Primary key value; read(), update() and delete() all locate the row by it, so it must hold
     * the row's key before those calls. Like the other long columns, it holds 0 while the column
     * is NULL.
     */
    private long idPafuCaracEmbal;
    /**
     * True while the column is SQL NULL; it starts true, so an untouched object binds NULL for
     * this column in insertAll().
     */
    private boolean idPafuCaracEmbalNull = true;
    /**
     * Raised by the setter and by setNullIdPafuCaracEmbal(), and cleared by resetModifiedFlags();
     * only columns with this flag raised appear in the statements that insert() and update()
     * build.
     */
    private boolean idPafuCaracEmbalModified = false;
    /**
     * String columns follow the same value, Null and Modified trio, but their getters show both
     * null and the text "null" as an empty string, so the isNull method is the only way to tell
     * NULL from empty text.
     */
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    /**
     * Held as java.sql.Date but written with setTimestamp from its millisecond value, so any time
     * part the Date carries is sent to the database.
     */
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    /**
     * Version counter compared by update() and delete(). insert() and insertAll() set it to 1, and
     * update() advances it from 1 up to 99 and then back to 1. Its Modified flag is never read
     * when statements are built, because OPTIMIST_LOCK is always written.
     */
    private long optimistLock; 
    private boolean optimistLockNull = true;  
    private boolean optimistLockModified = false;  
    private long idPafuHidraulicas;
    private boolean idPafuHidraulicasNull = true;
    private boolean idPafuHidraulicasModified = false;
    private String codCentral;
    private boolean codCentralNull = true;
    private boolean codCentralModified = false;
    private String desCotaMaxEstruc;
    private boolean desCotaMaxEstrucNull = true;
    private boolean desCotaMaxEstrucModified = false;
    private String desCaudalMaxEquipo;
    private boolean desCaudalMaxEquipoNull = true;
    private boolean desCaudalMaxEquipoModified = false;
    private String desCaudalMinGrAcopl;
    private boolean desCaudalMinGrAcoplNull = true;
    private boolean desCaudalMinGrAcoplModified = false;
    private String desCaudalManten;
    private boolean desCaudalMantenNull = true;
    private boolean desCaudalMantenModified = false;
    private String desCaudalAlerta;
    private boolean desCaudalAlertaNull = true;
    private boolean desCaudalAlertaModified = false;
    private String desCaudalEmerg;
    private boolean desCaudalEmergNull = true;
    private boolean desCaudalEmergModified = false;
    private String desCaudalServidum;
    private boolean desCaudalServidumNull = true;
    private boolean desCaudalServidumModified = false;
    private String desCotaMinEstruc;
    private boolean desCotaMinEstrucNull = true;
    private boolean desCotaMinEstrucModified = false;
    private String desRestricCotaMax;
    private boolean desRestricCotaMaxNull = true;
    private boolean desRestricCotaMaxModified = false;
    private String desRestricCotaMin;
    private boolean desRestricCotaMinNull = true;
    private boolean desRestricCotaMinModified = false;
    private String codEmbalse;
    private boolean codEmbalseNull = true;
    private boolean codEmbalseModified = false;
    private String desEmbalse;
    private boolean desEmbalseNull = true;
    private boolean desEmbalseModified = false;



    /**
     * Lists all 18 columns with OPTIMIST_LOCK last; insertAll() binds parameters 1 to 18 in
     * exactly this order, so adding or moving a column here means moving its binding there as
     * well.
     */
    private static final String SQL_INSERT_ALL =
            "INSERT INTO CENOPE_PAFU_CARAC_EMBAL(" +
            "ID_PAFU_CARAC_EMBAL" +
            ",COD_USUARIO_ACT" +
            ",FEC_HOR_ACT" +
            ",ID_PAFU_HIDRAULICAS" +
            ",COD_CENTRAL" +
            ",DES_COTA_MAX_ESTRUC" +
            ",DES_CAUDAL_MAX_EQUIPO" +
            ",DES_CAUDAL_MIN_GR_ACOPL" +
            ",DES_CAUDAL_MANTEN" +
            ",DES_CAUDAL_ALERTA" +
            ",DES_CAUDAL_EMERG" +
            ",DES_CAUDAL_SERVIDUM" +
            ",DES_COTA_MIN_ESTRUC" +
            ",DES_RESTRIC_COTA_MAX" +
            ",DES_RESTRIC_COTA_MIN" +
            ",COD_EMBALSE" +
            ",DES_EMBALSE" +
            ",OPTIMIST_LOCK" +
            ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";  

    /**
     * Deletes only when both the key and the version equal the bound values; a missing row or a
     * changed version gives zero affected rows.
     */
    private static final String SQL_DELETE =
            "DELETE FROM CENOPE_PAFU_CARAC_EMBAL WHERE ID_PAFU_CARAC_EMBAL=? AND OPTIMIST_LOCK=?";

    /**
     * Looks the row up by primary key; read() loads at most the first result.
     */
    private static final String SQL_READ =
            "SELECT * FROM CENOPE_PAFU_CARAC_EMBAL WHERE ID_PAFU_CARAC_EMBAL=?";

    /**
     * Returns 0 when the column is NULL, because setNullIdPafuCaracEmbal() and loadResultSet()
     * both leave 0 there; isNullIdPafuCaracEmbal() tells the two cases apart.
     */
    public long getIdPafuCaracEmbal() {  
        return idPafuCaracEmbal;
    }
    
    /**
     * Also clears the Null flag, so the value is written even when it is 0.
     */
    public void setIdPafuCaracEmbal(long _idPafuCaracEmbal) {
        idPafuCaracEmbal = _idPafuCaracEmbal;
        idPafuCaracEmbalModified = true;
        idPafuCaracEmbalNull = false;
    }
    
    /**
     * Resets the value to 0 as well as raising the Null flag, so the getter returns 0 afterwards
     * and NULL is bound as Types.NUMERIC on the next write.
     */
    public void setNullIdPafuCaracEmbal() {
        idPafuCaracEmbal = 0;
        idPafuCaracEmbalModified = true;
        idPafuCaracEmbalNull = true;
    }
        
    /**
     * Runs SELECT SUM(ID_PAFU_CARAC_EMBAL) over the rows matching _where; sumByCriteria describes
     * how an empty match comes back as 0.
     */
    public static double sumIdPafuCaracEmbal(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where,"ID_PAFU_CARAC_EMBAL");
    }

    public boolean isNullIdPafuCaracEmbal() {
        return idPafuCaracEmbalNull;
    }

    /**
     * Maps both a Java null and the four-letter text "null" to an empty string. For example, a row
     * whose COD_USUARIO_ACT is NULL and a row holding "null" both return "" here, while
     * isNullCodUsuarioAct() is true only for the first.
     */
    public String getCodUsuarioAct() {  
        if (codUsuarioAct == null) {
            return "";
        } else {     
            if (codUsuarioAct.equals("null")) {   
                return "";
            } else {     
                return codUsuarioAct;
            }
        }
    }
    
    /**
     * Passing null works like setNullCodUsuarioAct(): the Null flag follows the argument, and the
     * column is still marked for writing.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }
    
    /**
     * Clears the value and marks the column, so the next insert() or update() binds a
     * Types.VARCHAR NULL for it.
     */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }
        
 
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    public Date getFecHorAct() {
        return fecHorAct;
    }
    
    /**
     * Stores the result of SQLLanguageHelper.simpleDateWithoutTime, not the argument itself; the
     * Null flag is derived from that stored result.
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct); 
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Stores the given Date with no helper call; copy() uses this variant, so the copy holds the
     * same Date object as the source.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct; 
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * The NULL is bound as Types.DATE in insert(), insertAll() and update().
     */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }
        
 
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
     * Holds the version last written or read. update() and delete() compare it in their WHERE
     * clauses, so changing it by hand makes them miss the row unless the new value matches the one
     * stored in the database.
     */
    public long getOptimistLock() {
        return optimistLock;
    }
    
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }
    
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }
        
    /**
     * Sums OPTIMIST_LOCK over the matching rows through sumByCriteria.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where,"OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Returns 0 while the column is NULL; isNullIdPafuHidraulicas() tells that apart from a stored
     * 0.
     */
    public long getIdPafuHidraulicas() {  
        return idPafuHidraulicas;
    }
    
    public void setIdPafuHidraulicas(long _idPafuHidraulicas) {
        idPafuHidraulicas = _idPafuHidraulicas;
        idPafuHidraulicasModified = true;
        idPafuHidraulicasNull = false;
    }
    
    /**
     * Resets the value to 0, so getIdPafuHidraulicas() returns 0 afterwards; the NULL is bound as
     * Types.NUMERIC.
     */
    public void setNullIdPafuHidraulicas() {
        idPafuHidraulicas = 0;
        idPafuHidraulicasModified = true;
        idPafuHidraulicasNull = true;
    }
        
    /**
     * Sums ID_PAFU_HIDRAULICAS over the rows matching _where through sumByCriteria.
     */
    public static double sumIdPafuHidraulicas(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where,"ID_PAFU_HIDRAULICAS");
    }

    public boolean isNullIdPafuHidraulicas() {
        return idPafuHidraulicasNull;
    }

    /**
     * Uses the same null and "null" mapping as getCodUsuarioAct(). insert() and update() read the
     * field directly, not this getter, so stored "null" text is written back as that text.
     */
    public String getCodCentral() {  
        if (codCentral == null) {
            return "";
        } else {     
            if (codCentral.equals("null")) {   
                return "";
            } else {     
                return codCentral;
            }
        }
    }
    
    /**
     * Only marks the column; nothing reaches the database until insert(), insertAll() or update()
     * runs on a connection.
     */
    public void setCodCentral(String _codCentral) {
        codCentral = _codCentral;
        codCentralModified = true;
        codCentralNull = (codCentral == null);
    }
    
    public void setNullCodCentral() {
        codCentral = null;
        codCentralModified = true;
        codCentralNull = true;
    }
        
 
    public boolean isNullCodCentral() {
        return codCentralNull;
    }

    /**
     * Example: after setDesCotaMaxEstruc(null) this returns "" and isNullDesCotaMaxEstruc()
     * returns true; after setDesCotaMaxEstruc("") it also returns "", but the Null flag is false
     * and the empty string is bound with setString on write.
     */
    public String getDesCotaMaxEstruc() {  
        if (desCotaMaxEstruc == null) {
            return "";
        } else {     
            if (desCotaMaxEstruc.equals("null")) {   
                return "";
            } else {     
                return desCotaMaxEstruc;
            }
        }
    }
    
    /**
     * The Null flag is taken from the argument, so one setter call covers both a value and NULL.
     */
    public void setDesCotaMaxEstruc(String _desCotaMaxEstruc) {
        desCotaMaxEstruc = _desCotaMaxEstruc;
        desCotaMaxEstrucModified = true;
        desCotaMaxEstrucNull = (desCotaMaxEstruc == null);
    }
    
    public void setNullDesCotaMaxEstruc() {
        desCotaMaxEstruc = null;
        desCotaMaxEstrucModified = true;
        desCotaMaxEstrucNull = true;
    }
        
 
    public boolean isNullDesCotaMaxEstruc() {
        return desCotaMaxEstrucNull;
    }

    /**
     * Never returns null, so callers can use the result without a null check; use
     * isNullDesCaudalMaxEquipo() when NULL matters.
     */
    public String getDesCaudalMaxEquipo() {  
        if (desCaudalMaxEquipo == null) {
            return "";
        } else {     
            if (desCaudalMaxEquipo.equals("null")) {   
                return "";
            } else {     
                return desCaudalMaxEquipo;
            }
        }
    }
    
    /**
     * Marks the column even when the new value equals the old one, so it is still rewritten by
     * update().
     */
    public void setDesCaudalMaxEquipo(String _desCaudalMaxEquipo) {
        desCaudalMaxEquipo = _desCaudalMaxEquipo;
        desCaudalMaxEquipoModified = true;
        desCaudalMaxEquipoNull = (desCaudalMaxEquipo == null);
    }
    
    public void setNullDesCaudalMaxEquipo() {
        desCaudalMaxEquipo = null;
        desCaudalMaxEquipoModified = true;
        desCaudalMaxEquipoNull = true;
    }
        
 
    public boolean isNullDesCaudalMaxEquipo() {
        return desCaudalMaxEquipoNull;
    }

    /**
     * Same empty-string mapping as the other text getters; only isNullDesCaudalMinGrAcopl()
     * reports whether the column is NULL.
     */
    public String getDesCaudalMinGrAcopl() {  
        if (desCaudalMinGrAcopl == null) {
            return "";
        } else {     
            if (desCaudalMinGrAcopl.equals("null")) {   
                return "";
            } else {     
                return desCaudalMinGrAcopl;
            }
        }
    }
    
    /**
     * A null argument leaves the Null flag true, and the column is then bound as Types.VARCHAR
     * NULL.
     */
    public void setDesCaudalMinGrAcopl(String _desCaudalMinGrAcopl) {
        desCaudalMinGrAcopl = _desCaudalMinGrAcopl;
        desCaudalMinGrAcoplModified = true;
        desCaudalMinGrAcoplNull = (desCaudalMinGrAcopl == null);
    }
    
    public void setNullDesCaudalMinGrAcopl() {
        desCaudalMinGrAcopl = null;
        desCaudalMinGrAcoplModified = true;
        desCaudalMinGrAcoplNull = true;
    }
        
 
    public boolean isNullDesCaudalMinGrAcopl() {
        return desCaudalMinGrAcoplNull;
    }

    /**
     * Returns "" for NULL and for the text "null"; any other stored text comes back unchanged.
     */
    public String getDesCaudalManten() {  
        if (desCaudalManten == null) {
            return "";
        } else {     
            if (desCaudalManten.equals("null")) {   
                return "";
            } else {     
                return desCaudalManten;
            }
        }
    }
    
    /**
     * The new value stays only in memory until a write method runs; a failed write leaves the
     * column still marked.
     */
    public void setDesCaudalManten(String _desCaudalManten) {
        desCaudalManten = _desCaudalManten;
        desCaudalMantenModified = true;
        desCaudalMantenNull = (desCaudalManten == null);
    }
    
    public void setNullDesCaudalManten() {
        desCaudalManten = null;
        desCaudalMantenModified = true;
        desCaudalMantenNull = true;
    }
        
 
    public boolean isNullDesCaudalManten() {
        return desCaudalMantenNull;
    }

    /**
     * Same mapping as the other text getters: null and "null" both give "".
     */
    public String getDesCaudalAlerta() {  
        if (desCaudalAlerta == null) {
            return "";
        } else {     
            if (desCaudalAlerta.equals("null")) {   
                return "";
            } else {     
                return desCaudalAlerta;
            }
        }
    }
    
    /**
     * Marks DES_CAUDAL_ALERTA for the next insert() or update(); the Null flag follows the
     * argument.
     */
    public void setDesCaudalAlerta(String _desCaudalAlerta) {
        desCaudalAlerta = _desCaudalAlerta;
        desCaudalAlertaModified = true;
        desCaudalAlertaNull = (desCaudalAlerta == null);
    }
    
    public void setNullDesCaudalAlerta() {
        desCaudalAlerta = null;
        desCaudalAlertaModified = true;
        desCaudalAlertaNull = true;
    }
        
 
    public boolean isNullDesCaudalAlerta() {
        return desCaudalAlertaNull;
    }

    /**
     * Returns "" in place of NULL or "null"; check isNullDesCaudalEmerg() when the two must be
     * told apart.
     */
    public String getDesCaudalEmerg() {  
        if (desCaudalEmerg == null) {
            return "";
        } else {     
            if (desCaudalEmerg.equals("null")) {   
                return "";
            } else {     
                return desCaudalEmerg;
            }
        }
    }
    
    /**
     * A null argument is bound as NULL on the next write, just as after setNullDesCaudalEmerg().
     */
    public void setDesCaudalEmerg(String _desCaudalEmerg) {
        desCaudalEmerg = _desCaudalEmerg;
        desCaudalEmergModified = true;
        desCaudalEmergNull = (desCaudalEmerg == null);
    }
    
    public void setNullDesCaudalEmerg() {
        desCaudalEmerg = null;
        desCaudalEmergModified = true;
        desCaudalEmergNull = true;
    }
        
 
    public boolean isNullDesCaudalEmerg() {
        return desCaudalEmergNull;
    }

    /**
     * Returns "" for NULL and for the text "null", and the stored text otherwise.
     */
    public String getDesCaudalServidum() {  
        if (desCaudalServidum == null) {
            return "";
        } else {     
            if (desCaudalServidum.equals("null")) {   
                return "";
            } else {     
                return desCaudalServidum;
            }
        }
    }
    
    /**
     * Marks the column, so update() includes DES_CAUDAL_SERVIDUM in its SET list.
     */
    public void setDesCaudalServidum(String _desCaudalServidum) {
        desCaudalServidum = _desCaudalServidum;
        desCaudalServidumModified = true;
        desCaudalServidumNull = (desCaudalServidum == null);
    }
    
    public void setNullDesCaudalServidum() {
        desCaudalServidum = null;
        desCaudalServidumModified = true;
        desCaudalServidumNull = true;
    }
        
 
    public boolean isNullDesCaudalServidum() {
        return desCaudalServidumNull;
    }

    /**
     * Same empty-string mapping; the field itself may still be null, and the write methods read
     * that field.
     */
    public String getDesCotaMinEstruc() {  
        if (desCotaMinEstruc == null) {
            return "";
        } else {     
            if (desCotaMinEstruc.equals("null")) {   
                return "";
            } else {     
                return desCotaMinEstruc;
            }
        }
    }
    
    /**
     * The Null flag follows the argument; marking happens in either case.
     */
    public void setDesCotaMinEstruc(String _desCotaMinEstruc) {
        desCotaMinEstruc = _desCotaMinEstruc;
        desCotaMinEstrucModified = true;
        desCotaMinEstrucNull = (desCotaMinEstruc == null);
    }
    
    public void setNullDesCotaMinEstruc() {
        desCotaMinEstruc = null;
        desCotaMinEstrucModified = true;
        desCotaMinEstrucNull = true;
    }
        
 
    public boolean isNullDesCotaMinEstruc() {
        return desCotaMinEstrucNull;
    }

    /**
     * Returns "" for NULL and for the text "null".
     */
    public String getDesRestricCotaMax() {  
        if (desRestricCotaMax == null) {
            return "";
        } else {     
            if (desRestricCotaMax.equals("null")) {   
                return "";
            } else {     
                return desRestricCotaMax;
            }
        }
    }
    
    /**
     * Marks DES_RESTRIC_COTA_MAX for writing; the value is bound as given, with no trimming or
     * conversion.
     */
    public void setDesRestricCotaMax(String _desRestricCotaMax) {
        desRestricCotaMax = _desRestricCotaMax;
        desRestricCotaMaxModified = true;
        desRestricCotaMaxNull = (desRestricCotaMax == null);
    }
    
    public void setNullDesRestricCotaMax() {
        desRestricCotaMax = null;
        desRestricCotaMaxModified = true;
        desRestricCotaMaxNull = true;
    }
        
 
    public boolean isNullDesRestricCotaMax() {
        return desRestricCotaMaxNull;
    }

    /**
     * Returns "" for NULL and for the text "null".
     */
    public String getDesRestricCotaMin() {  
        if (desRestricCotaMin == null) {
            return "";
        } else {     
            if (desRestricCotaMin.equals("null")) {   
                return "";
            } else {     
                return desRestricCotaMin;
            }
        }
    }
    
    /**
     * The Null flag follows the argument, so passing null has the same effect as
     * setNullDesRestricCotaMin().
     */
    public void setDesRestricCotaMin(String _desRestricCotaMin) {
        desRestricCotaMin = _desRestricCotaMin;
        desRestricCotaMinModified = true;
        desRestricCotaMinNull = (desRestricCotaMin == null);
    }
    
    public void setNullDesRestricCotaMin() {
        desRestricCotaMin = null;
        desRestricCotaMinModified = true;
        desRestricCotaMinNull = true;
    }
        
 
    public boolean isNullDesRestricCotaMin() {
        return desRestricCotaMinNull;
    }

    /**
     * Returns "" for NULL and for the text "null"; isNullCodEmbalse() keeps the distinction.
     */
    public String getCodEmbalse() {  
        if (codEmbalse == null) {
            return "";
        } else {     
            if (codEmbalse.equals("null")) {   
                return "";
            } else {     
                return codEmbalse;
            }
        }
    }
    
    /**
     * Marks COD_EMBALSE; it is written only by the next insert(), insertAll() or update().
     */
    public void setCodEmbalse(String _codEmbalse) {
        codEmbalse = _codEmbalse;
        codEmbalseModified = true;
        codEmbalseNull = (codEmbalse == null);
    }
    
    public void setNullCodEmbalse() {
        codEmbalse = null;
        codEmbalseModified = true;
        codEmbalseNull = true;
    }
        
 
    public boolean isNullCodEmbalse() {
        return codEmbalseNull;
    }

    /**
     * Last of the text getters, with the same null and "null" mapping.
     */
    public String getDesEmbalse() {  
        if (desEmbalse == null) {
            return "";
        } else {     
            if (desEmbalse.equals("null")) {   
                return "";
            } else {     
                return desEmbalse;
            }
        }
    }
    
    /**
     * The Null flag follows the argument, and the column is marked for writing either way.
     */
    public void setDesEmbalse(String _desEmbalse) {
        desEmbalse = _desEmbalse;
        desEmbalseModified = true;
        desEmbalseNull = (desEmbalse == null);
    }
    
    /**
     * Clears the value and marks the column, so the next write binds NULL for DES_EMBALSE.
     */
    public void setNullDesEmbalse() {
        desEmbalse = null;
        desEmbalseModified = true;
        desEmbalseNull = true;
    }
        
 
    public boolean isNullDesEmbalse() {
        return desEmbalseNull;
    }


    /**
     * Builds a new object through the setters and setNull methods, so every Modified flag of the
     * copy ends up raised. A following insert() on the copy therefore writes every column, and
     * update() rewrites them all.
     */
    public CenopePafuCaracEmbal copy() {
        CenopePafuCaracEmbal newObj = new CenopePafuCaracEmbal();
        // Each column takes the setNull branch when its Null flag is raised, so NULL columns stay
        // NULL in the copy rather than becoming 0 or "".
        if (idPafuCaracEmbalNull)
            newObj.setNullIdPafuCaracEmbal();
        else    
            newObj.setIdPafuCaracEmbal(getIdPafuCaracEmbal());
        // Text columns are copied through their getters, so stored text "null" reaches the copy as
        // an empty string with its Null flag false.
        if (codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else    
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        // Uses the Extended setter, so the Date is not passed through SQLLanguageHelper a second
        // time.
        if (fecHorActNull)
            newObj.setNullFecHorAct();
        else    
            newObj.setFecHorActExtended(getFecHorAct());
        // The version is copied too, so the copy can update or delete the same row only while that
        // version is still the current one in the database.
        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else    
            newObj.setOptimistLock(getOptimistLock());
        if (idPafuHidraulicasNull)
            newObj.setNullIdPafuHidraulicas();
        else    
            newObj.setIdPafuHidraulicas(getIdPafuHidraulicas());
        if (codCentralNull)
            newObj.setNullCodCentral();
        else    
            newObj.setCodCentral(getCodCentral());
        if (desCotaMaxEstrucNull)
            newObj.setNullDesCotaMaxEstruc();
        else    
            newObj.setDesCotaMaxEstruc(getDesCotaMaxEstruc());
        if (desCaudalMaxEquipoNull)
            newObj.setNullDesCaudalMaxEquipo();
        else    
            newObj.setDesCaudalMaxEquipo(getDesCaudalMaxEquipo());
        if (desCaudalMinGrAcoplNull)
            newObj.setNullDesCaudalMinGrAcopl();
        else    
            newObj.setDesCaudalMinGrAcopl(getDesCaudalMinGrAcopl());
        if (desCaudalMantenNull)
            newObj.setNullDesCaudalManten();
        else    
            newObj.setDesCaudalManten(getDesCaudalManten());
        if (desCaudalAlertaNull)
            newObj.setNullDesCaudalAlerta();
        else    
            newObj.setDesCaudalAlerta(getDesCaudalAlerta());
        if (desCaudalEmergNull)
            newObj.setNullDesCaudalEmerg();
        else    
            newObj.setDesCaudalEmerg(getDesCaudalEmerg());
        if (desCaudalServidumNull)
            newObj.setNullDesCaudalServidum();
        else    
            newObj.setDesCaudalServidum(getDesCaudalServidum());
        if (desCotaMinEstrucNull)
            newObj.setNullDesCotaMinEstruc();
        else    
            newObj.setDesCotaMinEstruc(getDesCotaMinEstruc());
        if (desRestricCotaMaxNull)
            newObj.setNullDesRestricCotaMax();
        else    
            newObj.setDesRestricCotaMax(getDesRestricCotaMax());
        if (desRestricCotaMinNull)
            newObj.setNullDesRestricCotaMin();
        else    
            newObj.setDesRestricCotaMin(getDesRestricCotaMin());
        if (codEmbalseNull)
            newObj.setNullCodEmbalse();
        else    
            newObj.setCodEmbalse(getCodEmbalse());
        if (desEmbalseNull)
            newObj.setNullDesEmbalse();
        else    
            newObj.setDesEmbalse(getDesEmbalse());

        return newObj;
    }

    /**
     * Clears every pending-write mark. It is called after a successful insert(), insertAll() or
     * update() and at the end of loadResultSet(), so the object then matches the row and a further
     * update() writes nothing.
     */
    protected void resetModifiedFlags() {
        idPafuCaracEmbalModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;  
        idPafuHidraulicasModified = false;
        codCentralModified = false;
        desCotaMaxEstrucModified = false;
        desCaudalMaxEquipoModified = false;
        desCaudalMinGrAcoplModified = false;
        desCaudalMantenModified = false;
        desCaudalAlertaModified = false;
        desCaudalEmergModified = false;
        desCaudalServidumModified = false;
        desCotaMinEstrucModified = false;
        desRestricCotaMaxModified = false;
        desRestricCotaMinModified = false;
        codEmbalseModified = false;
        desEmbalseModified = false;

    }

    /**
     * Marks every column for writing; delete() calls it, so if the same object is passed to
     * insert() afterwards, every column it still holds is written back.
     */
    protected void setModifiedFlags() {
        idPafuCaracEmbalModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        idPafuHidraulicasModified = true;
        codCentralModified = true;
        desCotaMaxEstrucModified = true;
        desCaudalMaxEquipoModified = true;
        desCaudalMinGrAcoplModified = true;
        desCaudalMantenModified = true;
        desCaudalAlertaModified = true;
        desCaudalEmergModified = true;
        desCaudalServidumModified = true;
        desCotaMinEstrucModified = true;
        desRestricCotaMaxModified = true;
        desRestricCotaMinModified = true;
        codEmbalseModified = true;
        desEmbalseModified = true;

    }

    /**
     * Writes only the columns whose Modified flag is set, plus OPTIMIST_LOCK forced to 1, so
     * unmarked columns are left to the table's default or NULL. Column names are double-quoted. It
     * returns true whenever no exception is thrown; on an SQLException the Modified flags stay
     * raised.
     */
    public boolean insert(Connection _connection) throws SQLException {
        // These sizes are only initial capacities; StringBuffer grows as needed.
        StringBuffer strColumns = new StringBuffer(355);
        StringBuffer strValues = new StringBuffer(54);
        // Separator written before each entry: a space for the first and a comma after that, so
        // there is never a trailing comma to trim. Example: with only the key and COD_CENTRAL
        // marked, the column list becomes "ID_PAFU_CARAC_EMBAL","COD_CENTRAL","OPTIMIST_LOCK" with
        // a leading space, and the value list becomes ?,?,?.
        char cFirstTime = ' ';

        if (idPafuCaracEmbalModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PAFU_CARAC_EMBAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idPafuHidraulicasModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PAFU_HIDRAULICAS");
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
        if (desCotaMaxEstrucModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_COTA_MAX_ESTRUC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desCaudalMaxEquipoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_CAUDAL_MAX_EQUIPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desCaudalMinGrAcoplModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_CAUDAL_MIN_GR_ACOPL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desCaudalMantenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_CAUDAL_MANTEN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desCaudalAlertaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_CAUDAL_ALERTA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desCaudalEmergModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_CAUDAL_EMERG");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desCaudalServidumModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_CAUDAL_SERVIDUM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desCotaMinEstrucModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_COTA_MIN_ESTRUC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desRestricCotaMaxModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_RESTRIC_COTA_MAX");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desRestricCotaMinModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_RESTRIC_COTA_MIN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codEmbalseModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_EMBALSE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desEmbalseModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_EMBALSE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended in every case, so an object with no marked column still
        // produces a one-column insert.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // Capacity hint only; the final text is the fixed prefix, the column list, ") VALUES (",
        // the placeholders and ")".
        StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PAFU_CARAC_EMBAL(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;

        // Parameter position. It advances only inside the same flag checks that built the column
        // list, so the k-th placeholder always meets the k-th listed column; the two sequences
        // must keep the same order.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idPafuCaracEmbalModified) {
                if ( idPafuCaracEmbalNull) {
                    ps.setNull(iIndex,Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex,idPafuCaracEmbal);
                }
                iIndex++;
            }
            if (codUsuarioActModified) {
                if ( codUsuarioActNull) {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,codUsuarioAct);
                }
                iIndex++;
            }
            if (fecHorActModified) {
                if ( fecHorActNull) {
                    ps.setNull(iIndex,Types.DATE);
                }
                else {
                    // The date is bound as a Timestamp built from the Date's milliseconds, while
                    // its NULL uses Types.DATE.
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (idPafuHidraulicasModified) {
                if ( idPafuHidraulicasNull) {
                    ps.setNull(iIndex,Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex,idPafuHidraulicas);
                }
                iIndex++;
            }
            if (codCentralModified) {
                if ( codCentralNull) {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,codCentral);
                }
                iIndex++;
            }
            if (desCotaMaxEstrucModified) {
                if ( desCotaMaxEstrucNull) {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,desCotaMaxEstruc);
                }
                iIndex++;
            }
            if (desCaudalMaxEquipoModified) {
                if ( desCaudalMaxEquipoNull) {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,desCaudalMaxEquipo);
                }
                iIndex++;
            }
            if (desCaudalMinGrAcoplModified) {
                if ( desCaudalMinGrAcoplNull) {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,desCaudalMinGrAcopl);
                }
                iIndex++;
            }
            if (desCaudalMantenModified) {
                if ( desCaudalMantenNull) {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,desCaudalManten);
                }
                iIndex++;
            }
            if (desCaudalAlertaModified) {
                if ( desCaudalAlertaNull) {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,desCaudalAlerta);
                }
                iIndex++;
            }
            if (desCaudalEmergModified) {
                if ( desCaudalEmergNull) {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,desCaudalEmerg);
                }
                iIndex++;
            }
            if (desCaudalServidumModified) {
                if ( desCaudalServidumNull) {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,desCaudalServidum);
                }
                iIndex++;
            }
            if (desCotaMinEstrucModified) {
                if ( desCotaMinEstrucNull) {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,desCotaMinEstruc);
                }
                iIndex++;
            }
            if (desRestricCotaMaxModified) {
                if ( desRestricCotaMaxNull) {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,desRestricCotaMax);
                }
                iIndex++;
            }
            if (desRestricCotaMinModified) {
                if ( desRestricCotaMinNull) {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,desRestricCotaMin);
                }
                iIndex++;
            }
            if (codEmbalseModified) {
                if ( codEmbalseNull) {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,codEmbalse);
                }
                iIndex++;
            }
            if (desEmbalseModified) {
                if ( desEmbalseNull) {
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,desEmbalse);
                }
                iIndex++;
            }
            // The lock parameter is always the last one and always 1; the in-memory version is set
            // to 1 before executing, so it reads 1 even if executeUpdate() then throws.
            ps.setLong(iIndex,(long)1);
            setOptimistLock(1);
            ps.executeUpdate();

        } finally {

            if (ps != null) {
                ps.close();
            }
        }

        // Reached only when executeUpdate() returned normally; the finally block closes the
        // statement on both paths.
        resetModifiedFlags();

        return true;
    }

    /**
     * Writes every column regardless of its Modified flag, using the fixed SQL_INSERT_ALL. A
     * column whose Null flag is raised is bound as NULL, which on a fresh object means every
     * column except OPTIMIST_LOCK.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // From here on, the bindings follow SQL_INSERT_ALL's column order one by one,
            // advancing iIndex after each column.
            if ( idPafuCaracEmbalNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex,idPafuCaracEmbal);
            }
            iIndex++;
            if ( codUsuarioActNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,codUsuarioAct);
            }
            iIndex++;
            if ( fecHorActNull) {
                ps.setNull(iIndex,Types.DATE);
            }
            else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if ( idPafuHidraulicasNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex,idPafuHidraulicas);
            }
            iIndex++;
            if ( codCentralNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,codCentral);
            }
            iIndex++;
            if ( desCotaMaxEstrucNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,desCotaMaxEstruc);
            }
            iIndex++;
            if ( desCaudalMaxEquipoNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,desCaudalMaxEquipo);
            }
            iIndex++;
            if ( desCaudalMinGrAcoplNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,desCaudalMinGrAcopl);
            }
            iIndex++;
            if ( desCaudalMantenNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,desCaudalManten);
            }
            iIndex++;
            if ( desCaudalAlertaNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,desCaudalAlerta);
            }
            iIndex++;
            if ( desCaudalEmergNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,desCaudalEmerg);
            }
            iIndex++;
            if ( desCaudalServidumNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,desCaudalServidum);
            }
            iIndex++;
            if ( desCotaMinEstrucNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,desCotaMinEstruc);
            }
            iIndex++;
            if ( desRestricCotaMaxNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,desRestricCotaMax);
            }
            iIndex++;
            if ( desRestricCotaMinNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,desRestricCotaMin);
            }
            iIndex++;
            if ( codEmbalseNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,codEmbalse);
            }
            iIndex++;
            if ( desEmbalseNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,desEmbalse);
            }
            iIndex++;
            // iIndex is 18 here after seventeen increments, matching OPTIMIST_LOCK's position; it
            // is set to 1 both in the statement and in memory.
            ps.setLong(iIndex,(long)1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // As in insert(), the flags are cleared only after a successful execute.
        resetModifiedFlags();

        return true;
    }

    /**
     * Writes the marked columns to the row whose key and version equal the in-memory values, and
     * advances the version in the same statement. If no data column is marked, no SQL runs,
     * nothing changes and it still returns true. When no row matches, it throws
     * GcgcCorruptedRegisterException and leaves the version and flags as they were.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(391);
        char cFirstTime = ' ';
        // Becomes true only for data columns; it decides whether any statement runs at all.
        boolean hasColumnToUpdate = false;
        // Only used after the version computation inside the try block, which always overwrites it
        // before binding.
        long lNextOptimistLock = 1;

        // The key itself can appear in SET. The WHERE clause binds the same field, so after
        // setIdPafuCaracEmbal() the statement looks for the new key, not the one the object was
        // loaded with.
        if (idPafuCaracEmbalModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PAFU_CARAC_EMBAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idPafuHidraulicasModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PAFU_HIDRAULICAS");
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
        if (desCotaMaxEstrucModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_COTA_MAX_ESTRUC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desCaudalMaxEquipoModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_CAUDAL_MAX_EQUIPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desCaudalMinGrAcoplModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_CAUDAL_MIN_GR_ACOPL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desCaudalMantenModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_CAUDAL_MANTEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desCaudalAlertaModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_CAUDAL_ALERTA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desCaudalEmergModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_CAUDAL_EMERG");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desCaudalServidumModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_CAUDAL_SERVIDUM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desCotaMinEstrucModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_COTA_MIN_ESTRUC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desRestricCotaMaxModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_RESTRIC_COTA_MAX");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desRestricCotaMinModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_RESTRIC_COTA_MIN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codEmbalseModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_EMBALSE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desEmbalseModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_EMBALSE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK goes into SET every time but does not raise hasColumnToUpdate, so it never
        // triggers a statement on its own.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        cFirstTime = ',';


        // Example: with version 7 and only COD_CENTRAL marked, the statement is UPDATE
        // CENOPE_PAFU_CARAC_EMBAL SET  COD_CENTRAL=?,OPTIMIST_LOCK=? WHERE ID_PAFU_CARAC_EMBAL=?
        // AND OPTIMIST_LOCK=?, bound with codCentral, 8, the key and 7.
        if (hasColumnToUpdate) {

        StringBuffer strSentence = new StringBuffer(83 + strSet.length());
        strSentence.append("UPDATE CENOPE_PAFU_CARAC_EMBAL SET ");
        strSentence.append(strSet);
        strSentence.append(" WHERE ID_PAFU_CARAC_EMBAL=? AND OPTIMIST_LOCK=?");

        PreparedStatement psUpdate = null;

        int iIndex = 1;
        try {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            if (idPafuCaracEmbalModified) {
                if ( idPafuCaracEmbalNull) {
                    psUpdate.setNull(iIndex,Types.NUMERIC);
                }
                else {
                    psUpdate.setLong(iIndex,idPafuCaracEmbal);
                }
                iIndex++;
            }
            if (codUsuarioActModified) {
                if ( codUsuarioActNull) {
                    psUpdate.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    psUpdate.setString(iIndex,codUsuarioAct);
                }
                iIndex++;
            }
            if (fecHorActModified) {
                if ( fecHorActNull) {
                    psUpdate.setNull(iIndex,Types.DATE);
                }
                else {
                    psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (idPafuHidraulicasModified) {
                if ( idPafuHidraulicasNull) {
                    psUpdate.setNull(iIndex,Types.NUMERIC);
                }
                else {
                    psUpdate.setLong(iIndex,idPafuHidraulicas);
                }
                iIndex++;
            }
            if (codCentralModified) {
                if ( codCentralNull) {
                    psUpdate.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    psUpdate.setString(iIndex,codCentral);
                }
                iIndex++;
            }
            if (desCotaMaxEstrucModified) {
                if ( desCotaMaxEstrucNull) {
                    psUpdate.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    psUpdate.setString(iIndex,desCotaMaxEstruc);
                }
                iIndex++;
            }
            if (desCaudalMaxEquipoModified) {
                if ( desCaudalMaxEquipoNull) {
                    psUpdate.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    psUpdate.setString(iIndex,desCaudalMaxEquipo);
                }
                iIndex++;
            }
            if (desCaudalMinGrAcoplModified) {
                if ( desCaudalMinGrAcoplNull) {
                    psUpdate.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    psUpdate.setString(iIndex,desCaudalMinGrAcopl);
                }
                iIndex++;
            }
            if (desCaudalMantenModified) {
                if ( desCaudalMantenNull) {
                    psUpdate.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    psUpdate.setString(iIndex,desCaudalManten);
                }
                iIndex++;
            }
            if (desCaudalAlertaModified) {
                if ( desCaudalAlertaNull) {
                    psUpdate.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    psUpdate.setString(iIndex,desCaudalAlerta);
                }
                iIndex++;
            }
            if (desCaudalEmergModified) {
                if ( desCaudalEmergNull) {
                    psUpdate.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    psUpdate.setString(iIndex,desCaudalEmerg);
                }
                iIndex++;
            }
            if (desCaudalServidumModified) {
                if ( desCaudalServidumNull) {
                    psUpdate.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    psUpdate.setString(iIndex,desCaudalServidum);
                }
                iIndex++;
            }
            if (desCotaMinEstrucModified) {
                if ( desCotaMinEstrucNull) {
                    psUpdate.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    psUpdate.setString(iIndex,desCotaMinEstruc);
                }
                iIndex++;
            }
            if (desRestricCotaMaxModified) {
                if ( desRestricCotaMaxNull) {
                    psUpdate.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    psUpdate.setString(iIndex,desRestricCotaMax);
                }
                iIndex++;
            }
            if (desRestricCotaMinModified) {
                if ( desRestricCotaMinNull) {
                    psUpdate.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    psUpdate.setString(iIndex,desRestricCotaMin);
                }
                iIndex++;
            }
            if (codEmbalseModified) {
                if ( codEmbalseNull) {
                    psUpdate.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    psUpdate.setString(iIndex,codEmbalse);
                }
                iIndex++;
            }
            if (desEmbalseModified) {
                if ( desEmbalseNull) {
                    psUpdate.setNull(iIndex,Types.VARCHAR);
                }
                else {
                    psUpdate.setString(iIndex,desEmbalse);
                }
                iIndex++;
            }
            // Below 99 the version is incremented, so 7 gives 8 and 98 gives 99; otherwise it
            // restarts at 1, so 99 gives 1. Starting from 1, the versions therefore cycle through
            // 1 to 99.
            if (optimistLock < 99) {
                lNextOptimistLock = optimistLock + 1;
            }   else {
                lNextOptimistLock = 1;
            }
            psUpdate.setLong(iIndex,lNextOptimistLock);
            iIndex++;
            // The WHERE parameters follow the SET ones: first the key, then the version the object
            // was loaded or last written with.
            psUpdate.setLong(iIndex,idPafuCaracEmbal);
            iIndex++;
            psUpdate.setLong(iIndex,optimistLock);

            // Zero affected rows means no row has both this key and this version, as when the row
            // was deleted or its version changed after this object read it.
            if (psUpdate.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CARAC_EMBAL");
            }

        } finally {

            if (psUpdate != null) {
                psUpdate.close();
            }
        }

        // Runs only after a successful execute, so the object now carries the version stored in
        // the row and can be updated again.
        setOptimistLock(lNextOptimistLock);

        resetModifiedFlags();

        }

        // Returned both after a write and when nothing was marked; failures surface only as
        // exceptions.
        return true;
    }

    /**
     * Removes the row only if the key and version still match. Afterwards every column is marked
     * modified, with the values kept in memory.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex,idPafuCaracEmbal);
            iIndex++;
            ps.setLong(iIndex,optimistLock);

            // A missing row or a changed version gives zero deleted rows and raises
            // GcgcCorruptedRegisterException before any flag is touched.
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CARAC_EMBAL");
            }

        } finally {

            if (ps != null) {
                ps.close();
            }

        }

        setModifiedFlags();

        return true;
    }

    /**
     * Returns a new object for the row with this key, or null when no such row exists. The loaded
     * object has every Modified flag cleared and carries the stored version, so it can be passed
     * straight to update() or delete().
     */
    public static CenopePafuCaracEmbal read(Connection _connection,
                           long _idPafuCaracEmbal) throws SQLException {
        CenopePafuCaracEmbal refCenopePafuCaracEmbal = new CenopePafuCaracEmbal();  
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex,_idPafuCaracEmbal);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        // If the key matches no row, the object built above is discarded and null is returned.
        if (rs.next()) {
            refCenopePafuCaracEmbal.loadResultSet(rs);

        } else {
            refCenopePafuCaracEmbal = null;
        }

        // Closing the statement also closes its ResultSet under JDBC rules.
        ps.close();

        return refCenopePafuCaracEmbal;

    }

     /**
     *  CenopePafuCaracEmbal   loadResultSet.
     *  Sets the attributes associated with the column values.
     *  If a column has a NULL value, it simply sets the
     *  corresponding control property as null.
     *
     *@param    _rs  ResultSet Values associated with the Columns
     *@exception  SQLException  Thrown when an error occurs while accessing the database
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        // getLong yields 0 for SQL NULL; the wasNull() call that follows is what records NULL, so
        // it must come right after the getter for the same column.
        idPafuCaracEmbal
        = _rs.getLong("ID_PAFU_CARAC_EMBAL");
        idPafuCaracEmbalNull = _rs.wasNull();

        // Text columns keep the driver's null for NULL, while the getters still show that null as
        // an empty string.
        codUsuarioAct
        = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();

        // getDate is called twice, and wasNull() below reflects the second call; the value is
        // copied into a new java.sql.Date from its milliseconds.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct
            = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();

        // The version is loaded with the data so that later update() and delete() calls compare
        // against it.
        optimistLock
        = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        idPafuHidraulicas
        = _rs.getLong("ID_PAFU_HIDRAULICAS");
        idPafuHidraulicasNull = _rs.wasNull();

        codCentral
        = _rs.getString("COD_CENTRAL");
        codCentralNull = _rs.wasNull();

        desCotaMaxEstruc
        = _rs.getString("DES_COTA_MAX_ESTRUC");
        desCotaMaxEstrucNull = _rs.wasNull();

        desCaudalMaxEquipo
        = _rs.getString("DES_CAUDAL_MAX_EQUIPO");
        desCaudalMaxEquipoNull = _rs.wasNull();

        desCaudalMinGrAcopl
        = _rs.getString("DES_CAUDAL_MIN_GR_ACOPL");
        desCaudalMinGrAcoplNull = _rs.wasNull();

        desCaudalManten
        = _rs.getString("DES_CAUDAL_MANTEN");
        desCaudalMantenNull = _rs.wasNull();

        desCaudalAlerta
        = _rs.getString("DES_CAUDAL_ALERTA");
        desCaudalAlertaNull = _rs.wasNull();

        desCaudalEmerg
        = _rs.getString("DES_CAUDAL_EMERG");
        desCaudalEmergNull = _rs.wasNull();

        desCaudalServidum
        = _rs.getString("DES_CAUDAL_SERVIDUM");
        desCaudalServidumNull = _rs.wasNull();

        desCotaMinEstruc
        = _rs.getString("DES_COTA_MIN_ESTRUC");
        desCotaMinEstrucNull = _rs.wasNull();

        desRestricCotaMax
        = _rs.getString("DES_RESTRIC_COTA_MAX");
        desRestricCotaMaxNull = _rs.wasNull();

        desRestricCotaMin
        = _rs.getString("DES_RESTRIC_COTA_MIN");
        desRestricCotaMinNull = _rs.wasNull();

        codEmbalse
        = _rs.getString("COD_EMBALSE");
        codEmbalseNull = _rs.wasNull();

        desEmbalse
        = _rs.getString("DES_EMBALSE");
        desEmbalseNull = _rs.wasNull();

        // Clearing the flags last makes the object count as unchanged, so a later update() writes
        // only the columns set after this load.
        resetModifiedFlags();

    }
    
    /**
     * Returns a Vector with one object per matching row, or an empty Vector when none match.
     * _where and _sort are pasted into the SQL text as given, so they must already be valid SQL
     * fragments with any literals quoted by the caller; null or blank text leaves the clause out.
     */
    public static Vector search(Connection _connection,
                               String _where,
                               String _sort) throws SQLException {
        String query  = "SELECT * FROM CENOPE_PAFU_CARAC_EMBAL ";
        // Example: _where COD_CENTRAL='X' and _sort ID_PAFU_CARAC_EMBAL give SELECT * FROM
        // CENOPE_PAFU_CARAC_EMBAL WHERE COD_CENTRAL='X'  ORDER BY ID_PAFU_CARAC_EMBAL, where the
        // doubled space is ignored by SQL.
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs  = myStatement.executeQuery(query);
        Vector myCenopePafuCaracEmbales = new Vector();

        // Each row is loaded into its own fresh object, so the objects in the Vector share no
        // state.
        while (ls_rs.next()) {
            CenopePafuCaracEmbal myCenopePafuCaracEmbal = new CenopePafuCaracEmbal();
            myCenopePafuCaracEmbal.loadResultSet(ls_rs);
            myCenopePafuCaracEmbales.addElement(myCenopePafuCaracEmbal);
        }
        // All rows are read before closing, so the returned objects stay usable afterwards.
        ls_rs.close();
        myStatement.close();
        return myCenopePafuCaracEmbales;
    }

    /**
     * Builds the query the same way as search(), but SQLIterator turns rows into objects one at a
     * time. The caller owns the returned iterator and must call its close() method.
     */
    public static ISQLIterator searchIterator(Connection _connection,
                                               String _where,
                                               String _sort) throws SQLException {
        String query  = "SELECT * FROM CENOPE_PAFU_CARAC_EMBAL ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The ResultSet and its Statement stay open until the iterator is closed
        ISQLIterator itCenopePafuCaracEmbales =  new SQLIterator(ls_rs);
        return itCenopePafuCaracEmbales;
    }

    /**
     * With no WHERE text it counts the whole table; the filter text is inserted just as in
     * search().
     */
    public static long countByCriteria(Connection _connection,
                                     String _where) throws SQLException {
        long ll_recordCount;

        String query  = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CARAC_EMBAL ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // COUNT(*) always yields exactly one row, so this single next() always lands on it.
        ls_rs.next();
        ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * The column name is pasted into the SQL like the WHERE text. SUM yields one row even when
     * nothing matches, holding NULL, so no matches and a true zero sum both come back as 0.
     */
    private static double sumByCriteria(Connection _connection,
                                     String _where, String _columnName) throws SQLException {
        double ld_sumatory;

        String query =
            "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_CARAC_EMBAL ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs  = myStatement.executeQuery(query);

        ls_rs.next();
        // getDouble turns a NULL sum into 0.0.
        ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Applies the named aggregate to the column and normalises the result: BigDecimal becomes
     * Double, and Timestamp becomes java.sql.Date with the same milliseconds. Other types come
     * back as the driver gives them, and SQL NULL gives null.
     */
    private static Object functionByCriteria(Connection _connection,
                                     String _where, String _columnName,
                                     String _function) throws SQLException {
        Object obj_result;

        String query =
            "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_CARAC_EMBAL ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        obj_result = null;

        // MAX and MIN over no matching rows still return one row, whose NULL makes getObject
        // return null.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // Example: a numeric maximum of 12.5 arriving as BigDecimal 12.5 is returned as Double
            // 12.5.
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
     * The result type depends on the column; functionByCriteria describes the conversions.
     */
    public static Object maxByCriteria(Connection _connection,
                                     String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Same as maxByCriteria but with MIN; null when no row matches.
     */
    public static Object minByCriteria(Connection _connection,
                                     String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }


    /**
     * Selects NEXTVAL of CENOPE_SEQ_PAFU_CARAC_EMBAL from DUAL and stores it with
     * setIdPafuCaracEmbal(), which marks the key modified and non-null for the coming insert().
     * Each call consumes a sequence value.
     */
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs   = null;
        Statement st = null;

        // Next value of the table's id sequence
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT " + "CENOPE_SEQ_PAFU_CARAC_EMBAL" +
                                 ".NEXTVAL FROM DUAL");
            // If the query returns no row, the key keeps its previous value and flags.
            if (rs.next()) {
                setIdPafuCaracEmbal(rs.getLong(1));
            }
            rs.close();

        } finally {
            // Closing the Statement in finally also releases its ResultSet when the query or the
            // setter throws.
            if (st != null) {
                st.close();
            }
        }

    }

    /**
     * Same as newId(Connection), but it borrows a connection from the Pool singleton and hands it
     * back through freeConnection in finally, even when the query fails.
     */
    public void newId() throws SQLException {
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

    // Iterator associated with the CenopePafuCaracEmbal class
    protected static class SQLIterator implements ISQLIterator {
        /**
         * Cursor shared with the Statement that created it; close() releases both.
         */
        ResultSet rs;

        /**
         * True while rs is positioned on a row that has not been returned yet; it is kept by
         * reading one row ahead.
         */
        boolean   ne;

        /**
         * Advances to the first row right away, so hasNext() is correct before any next() call.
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
         * Builds the object from the current row before moving on, because loadResultSet reads
         * whichever row the cursor is on; when no row is left, it throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopePafuCaracEmbal myCenopePafuCaracEmbal = new CenopePafuCaracEmbal();
                myCenopePafuCaracEmbal.loadResultSet(rs);
                // Reads ahead, so hasNext() answers from this result without touching the cursor.
                ne = rs.next();
                return myCenopePafuCaracEmbal;
            }
            throw new NoSuchElementException();
        }

        @Override
        public void close() throws SQLException {
            // The Statement is fetched before the ResultSet is closed, since JDBC methods called
            // on a closed ResultSet throw SQLException.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}

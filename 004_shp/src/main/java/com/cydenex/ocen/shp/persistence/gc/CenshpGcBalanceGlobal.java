/*
 * Maps one row of table CENSHP_GC_BALANCE_GLOBAL to an object with one field per column, and runs
 * single-row JDBC writes and reads plus table-wide aggregate queries. Each column keeps a value, a
 * null flag and a modified flag. Setters raise the modified flag; loadResultSet and a successful
 * insert, insertAll or update clear it. insert and update turn the flagged columns into a column
 * list or SET list built at run time. OPTIMIST_LOCK acts as a row version: inserts write 1, and
 * update and delete match the row on key plus current version, with update advancing it. Static
 * helpers build SELECT, COUNT, SUM, MAX and MIN queries from WHERE text supplied by the caller.
 */
package com.cydenex.ocen.shp.persistence.gc;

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
 * Instances are plain mutable holders with no synchronization. A new instance reports every column
 * as null and none as modified. An insert straight after construction therefore writes only
 * FEC_HOR_ACT, FEC_HOR_CREACION and OPTIMIST_LOCK, because those are the columns insert fills or
 * appends by itself.
 */
public class CenshpGcBalanceGlobal {
    
    /**
     * Lists all 31 columns in the exact order in which insertAll binds its parameters. The
     * placeholders are positional, so a column added here needs a bind at the same position in
     * insertAll. OPTIMIST_LOCK must stay last, because insertAll binds it after the other 30
     * values.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_GC_BALANCE_GLOBAL(ID_GC_BALANCE_GLOBAL,FEC_HOR_ACT,COD_USUARIO_ACT,ENERGIA_EXIS_INI,VOLUMEN_EXIS_INI,ENERGIA_EXIST_FIN,VOLUMEN_EXIST_FIN,ENERGIA_REGASIF,VOLUMEN_REGASIF,ENERGIA_AUTOCON,VOLUMEN_AUTOCON,ENERGIA_DESCARGA_BUQUES,VOLUMEN_DESCARGA_BUQUES,ENERGIA_CARGA_CISTERNAS,VOLUMEN_CARGA_CISTERNAS,ENERGIA_CARGA_BUQUES,VOLUMEN_CARGA_BUQUES,ENERGIA_MERMAS,VOLUMEN_MERMAS,FECHA,FEC_HOR_CREACION,PROGRAMA_ACT,ENERGIA_EXIST_CLIENT,VOLUMEN_EXIST_CLIENT,ENERGIA_ACUERDOS_OPER,ENERGIA_MERMAS_DESC,VOLUMEN_MERMAS_DESC,VOLUMEN_ACUERDOS_OPER,ENERGIA_EXIST_FIN_DISPONIBLES,VOLUMEN_EXIST_FIN_DISPONIBLES,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matches the row on both key and version. A delete issued with a version that another writer
     * has since advanced affects zero rows, and delete turns that into an exception.
     */
    private static final String SQL_DELETE = "DELETE FROM CENSHP_GC_BALANCE_GLOBAL WHERE ID_GC_BALANCE_GLOBAL=? AND OPTIMIST_LOCK=?";
    /**
     * Single-parameter lookup by key, used by read. Because loadResultSet picks columns by name,
     * the column order that SELECT * returns does not matter.
     */
    private static final String SQL_READ = "SELECT * FROM CENSHP_GC_BALANCE_GLOBAL WHERE ID_GC_BALANCE_GLOBAL=?";
    
    /**
     * Every column is held as a trio. The value comes first. A Null flag starts true and makes
     * insert and update bind SQL NULL. A Modified flag starts false and decides whether insert or
     * update includes the column at all. Numeric nulls are stored as 0, both by the setNull
     * methods and by getLong or getDouble on load, so check isNull before trusting a 0.
     */
    private long idGcBalanceGlobal;
    private boolean idGcBalanceGlobalNull = true;
    private boolean idGcBalanceGlobalModified = false;
    /**
     * Held as java.sql.Date but written with setTimestamp from its millisecond value, so the time
     * of day set here reaches the statement. insert and update fill it with the current time
     * whenever it was not flagged as modified.
     */
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    /**
     * Stored exactly as given. The getter hides both null and the literal text null behind an
     * empty string, while isNullCodUsuarioAct reports only the flag.
     */
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    /**
     * Row version used by update and delete in their WHERE clauses. insert and insertAll set it to
     * 1. update advances it by one after a successful write and wraps from 99 back to 1.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private double energiaExisIni;
    private boolean energiaExisIniNull = true;
    private boolean energiaExisIniModified = false;
    private double volumenExisIni;
    private boolean volumenExisIniNull = true;
    private boolean volumenExisIniModified = false;
    private double energiaExistFin;
    private boolean energiaExistFinNull = true;
    private boolean energiaExistFinModified = false;
    private double volumenExistFin;
    private boolean volumenExistFinNull = true;
    private boolean volumenExistFinModified = false;
    private double energiaRegasif;
    private boolean energiaRegasifNull = true;
    private boolean energiaRegasifModified = false;
    private double volumenRegasif;
    private boolean volumenRegasifNull = true;
    private boolean volumenRegasifModified = false;
    private double energiaAutocon;
    private boolean energiaAutoconNull = true;
    private boolean energiaAutoconModified = false;
    private double volumenAutocon;
    private boolean volumenAutoconNull = true;
    private boolean volumenAutoconModified = false;
    private double energiaDescargaBuques;
    private boolean energiaDescargaBuquesNull = true;
    private boolean energiaDescargaBuquesModified = false;
    private double volumenDescargaBuques;
    private boolean volumenDescargaBuquesNull = true;
    private boolean volumenDescargaBuquesModified = false;
    private double energiaCargaCisternas;
    private boolean energiaCargaCisternasNull = true;
    private boolean energiaCargaCisternasModified = false;
    private double volumenCargaCisternas;
    private boolean volumenCargaCisternasNull = true;
    private boolean volumenCargaCisternasModified = false;
    private double energiaCargaBuques;
    private boolean energiaCargaBuquesNull = true;
    private boolean energiaCargaBuquesModified = false;
    private double volumenCargaBuques;
    private boolean volumenCargaBuquesNull = true;
    private boolean volumenCargaBuquesModified = false;
    private double energiaMermas;
    private boolean energiaMermasNull = true;
    private boolean energiaMermasModified = false;
    private double volumenMermas;
    private boolean volumenMermasNull = true;
    private boolean volumenMermasModified = false;
    /**
     * Business date column. setFecha routes the value through
     * SQLLanguageHelper.simpleDateWithoutTime, while setFechaExtended, copy and loadResultSet
     * store a value without that call.
     */
    private Date fecha;
    private boolean fechaNull = true;
    private boolean fechaModified = false;
    /**
     * Creation timestamp. insert fills it with the current time when it is unflagged, but update
     * never does, so an update writes it only when a setter flagged it.
     */
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;
    /**
     * Text column with the same empty-string getter behaviour as codUsuarioAct.
     */
    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;
    private double energiaExistClient;
    private boolean energiaExistClientNull = true;
    private boolean energiaExistClientModified = false;
    private double volumenExistClient;
    private boolean volumenExistClientNull = true;
    private boolean volumenExistClientModified = false;
    /**
     * Unlike its volume counterpart, this column is a long. It is bound with setLong and nulled as
     * Types.NUMERIC, the same way as the key.
     */
    private long energiaAcuerdosOper;
    private boolean energiaAcuerdosOperNull = true;
    private boolean energiaAcuerdosOperModified = false;
    private double energiaMermasDesc;
    private boolean energiaMermasDescNull = true;
    private boolean energiaMermasDescModified = false;
    private double volumenMermasDesc;
    private boolean volumenMermasDescNull = true;
    private boolean volumenMermasDescModified = false;
    /**
     * A double even though the matching energy field is a long. The sum helpers return double for
     * both.
     */
    private double volumenAcuerdosOper;
    private boolean volumenAcuerdosOperNull = true;
    private boolean volumenAcuerdosOperModified = false;
    private double energiaExistFinDisponibles;
    private boolean energiaExistFinDisponiblesNull = true;
    private boolean energiaExistFinDisponiblesModified = false;
    private double volumenExistFinDisponibles;
    private boolean volumenExistFinDisponiblesNull = true;
    private boolean volumenExistFinDisponiblesModified = false;
    
    public long getIdGcBalanceGlobal() {
        return idGcBalanceGlobal;
    }
    
    /**
     * Marks the key as set and modified, so insert and update include ID_GC_BALANCE_GLOBAL. update
     * and delete also bind this field in their WHERE clauses, whether or not it was modified.
     */
    public void setIdGcBalanceGlobal(long _idGcBalanceGlobal) {
        idGcBalanceGlobal = _idGcBalanceGlobal;
        idGcBalanceGlobalModified = true;
        idGcBalanceGlobalNull = false;        
    }
    
    /**
     * Stores 0 and flags the key as null and modified. insert then binds SQL NULL for
     * ID_GC_BALANCE_GLOBAL. update and delete read the field directly, so they still bind 0 in
     * their WHERE clauses.
     */
    public void setNullIdGcBalanceGlobal() {
        idGcBalanceGlobal = 0;
        idGcBalanceGlobalModified = true;
        idGcBalanceGlobalNull = true;
    }
    
    /**
     * Sums the key column over matching rows through sumByCriteria. The long key comes back as a
     * double, and no matching rows give 0.0.
     */
    public static double sumIdGcBalanceGlobal(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_GC_BALANCE_GLOBAL");
    }
    /**
     * Reports the flag, not the value. After loading a NULL key this returns true while
     * getIdGcBalanceGlobal returns 0.
     */
    public boolean isNullIdGcBalanceGlobal() {
        return idGcBalanceGlobalNull;
    }
    
    
    public Date getFecHorAct() {
        return fecHorAct;
    }
    
    /**
     * A null argument also raises the null flag, so passing null has the same effect as
     * setNullFecHorAct. The Date reference is stored, not cloned, so later changes the caller
     * makes to that object show up here without raising the flag again.
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        if (fecHorAct == null) {
            fecHorActNull = true;
        } else {
            fecHorActNull = false;
        }        
    }
    
    /**
     * Behaves exactly like setFecHorAct and stores the argument without any transformation. This
     * differs from the fecha pair, where the two setters really do differ.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        if (fecHorAct == null) {
            fecHorActNull = true;
        } else {
            fecHorActNull = false;
        }        
    }
    
    /**
     * Flags the column as modified as well as null. A following insert or update therefore writes
     * NULL explicitly instead of leaving the column out.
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
     * Returns an empty string both for a null field and for the stored text null. Callers cannot
     * tell those apart from a real empty value here; isNullCodUsuarioAct shows the flag instead.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) {
            return "";
        }
        if (codUsuarioAct.equals("null")) {
            return "";
        }            
        return codUsuarioAct;
    }
    
    /**
     * Null input raises the null flag. Any other string, including an empty one, is written
     * exactly as given by insert, insertAll and update.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        if (codUsuarioAct == null) {
            codUsuarioActNull = true;
        } else {
            codUsuarioActNull = false;
        }        
    }
    
    
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }
    /**
     * Flag only. It returns false for a stored text null, even though getCodUsuarioAct returns an
     * empty string for that value.
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }    
    
    public long getOptimistLock() {
        return optimistLock;
    }
    
    /**
     * Setting the version by hand changes which row version update and delete expect to find in
     * the table. insert and insertAll overwrite it with 1.
     */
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
     * Sums version numbers across rows. The long column arrives as a double from sumByCriteria.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }
    
    public double getEnergiaExisIni() {
        return energiaExisIni;
    }
    
    /**
     * Raises both flags, so the value is written on the next insert or update. Every double column
     * below follows this same pattern.
     */
    public void setEnergiaExisIni(double _energiaExisIni) {
        energiaExisIni = _energiaExisIni;
        energiaExisIniModified = true;
        energiaExisIniNull = false;        
    }
    
    /**
     * Resets the value to 0 and flags it as null and modified. Afterwards getEnergiaExisIni
     * returns 0 while isNullEnergiaExisIni returns true.
     */
    public void setNullEnergiaExisIni() {
        energiaExisIni = 0;
        energiaExisIniModified = true;
        energiaExisIniNull = true;
    }
    
    /**
     * Delegates to sumByCriteria with the literal column name. For example, two matching rows
     * holding 10.5 and 4.5 give 15.0. A WHERE that matches nothing gives 0.0, because SQL SUM
     * yields NULL and getDouble maps NULL to 0.
     */
    public static double sumEnergiaExisIni(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ENERGIA_EXIS_INI");
    }
    public boolean isNullEnergiaExisIni() {
        return energiaExisIniNull;
    }
    
    public double getVolumenExisIni() {
        return volumenExisIni;
    }
    
    public void setVolumenExisIni(double _volumenExisIni) {
        volumenExisIni = _volumenExisIni;
        volumenExisIniModified = true;
        volumenExisIniNull = false;        
    }
    
    public void setNullVolumenExisIni() {
        volumenExisIni = 0;
        volumenExisIniModified = true;
        volumenExisIniNull = true;
    }
    
    public static double sumVolumenExisIni(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "VOLUMEN_EXIS_INI");
    }
    public boolean isNullVolumenExisIni() {
        return volumenExisIniNull;
    }
    
    public double getEnergiaExistFin() {
        return energiaExistFin;
    }
    
    public void setEnergiaExistFin(double _energiaExistFin) {
        energiaExistFin = _energiaExistFin;
        energiaExistFinModified = true;
        energiaExistFinNull = false;        
    }
    
    public void setNullEnergiaExistFin() {
        energiaExistFin = 0;
        energiaExistFinModified = true;
        energiaExistFinNull = true;
    }
    
    public static double sumEnergiaExistFin(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ENERGIA_EXIST_FIN");
    }
    public boolean isNullEnergiaExistFin() {
        return energiaExistFinNull;
    }
    
    public double getVolumenExistFin() {
        return volumenExistFin;
    }
    
    public void setVolumenExistFin(double _volumenExistFin) {
        volumenExistFin = _volumenExistFin;
        volumenExistFinModified = true;
        volumenExistFinNull = false;        
    }
    
    public void setNullVolumenExistFin() {
        volumenExistFin = 0;
        volumenExistFinModified = true;
        volumenExistFinNull = true;
    }
    
    public static double sumVolumenExistFin(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "VOLUMEN_EXIST_FIN");
    }
    public boolean isNullVolumenExistFin() {
        return volumenExistFinNull;
    }
    
    public double getEnergiaRegasif() {
        return energiaRegasif;
    }
    
    public void setEnergiaRegasif(double _energiaRegasif) {
        energiaRegasif = _energiaRegasif;
        energiaRegasifModified = true;
        energiaRegasifNull = false;        
    }
    
    public void setNullEnergiaRegasif() {
        energiaRegasif = 0;
        energiaRegasifModified = true;
        energiaRegasifNull = true;
    }
    
    public static double sumEnergiaRegasif(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ENERGIA_REGASIF");
    }
    public boolean isNullEnergiaRegasif() {
        return energiaRegasifNull;
    }
    
    public double getVolumenRegasif() {
        return volumenRegasif;
    }
    
    public void setVolumenRegasif(double _volumenRegasif) {
        volumenRegasif = _volumenRegasif;
        volumenRegasifModified = true;
        volumenRegasifNull = false;        
    }
    
    public void setNullVolumenRegasif() {
        volumenRegasif = 0;
        volumenRegasifModified = true;
        volumenRegasifNull = true;
    }
    
    public static double sumVolumenRegasif(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "VOLUMEN_REGASIF");
    }
    public boolean isNullVolumenRegasif() {
        return volumenRegasifNull;
    }
    
    public double getEnergiaAutocon() {
        return energiaAutocon;
    }
    
    public void setEnergiaAutocon(double _energiaAutocon) {
        energiaAutocon = _energiaAutocon;
        energiaAutoconModified = true;
        energiaAutoconNull = false;        
    }
    
    public void setNullEnergiaAutocon() {
        energiaAutocon = 0;
        energiaAutoconModified = true;
        energiaAutoconNull = true;
    }
    
    public static double sumEnergiaAutocon(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ENERGIA_AUTOCON");
    }
    public boolean isNullEnergiaAutocon() {
        return energiaAutoconNull;
    }
    
    public double getVolumenAutocon() {
        return volumenAutocon;
    }
    
    public void setVolumenAutocon(double _volumenAutocon) {
        volumenAutocon = _volumenAutocon;
        volumenAutoconModified = true;
        volumenAutoconNull = false;        
    }
    
    public void setNullVolumenAutocon() {
        volumenAutocon = 0;
        volumenAutoconModified = true;
        volumenAutoconNull = true;
    }
    
    public static double sumVolumenAutocon(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "VOLUMEN_AUTOCON");
    }
    public boolean isNullVolumenAutocon() {
        return volumenAutoconNull;
    }
    
    public double getEnergiaDescargaBuques() {
        return energiaDescargaBuques;
    }
    
    public void setEnergiaDescargaBuques(double _energiaDescargaBuques) {
        energiaDescargaBuques = _energiaDescargaBuques;
        energiaDescargaBuquesModified = true;
        energiaDescargaBuquesNull = false;        
    }
    
    public void setNullEnergiaDescargaBuques() {
        energiaDescargaBuques = 0;
        energiaDescargaBuquesModified = true;
        energiaDescargaBuquesNull = true;
    }
    
    public static double sumEnergiaDescargaBuques(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ENERGIA_DESCARGA_BUQUES");
    }
    public boolean isNullEnergiaDescargaBuques() {
        return energiaDescargaBuquesNull;
    }
    
    public double getVolumenDescargaBuques() {
        return volumenDescargaBuques;
    }
    
    public void setVolumenDescargaBuques(double _volumenDescargaBuques) {
        volumenDescargaBuques = _volumenDescargaBuques;
        volumenDescargaBuquesModified = true;
        volumenDescargaBuquesNull = false;        
    }
    
    public void setNullVolumenDescargaBuques() {
        volumenDescargaBuques = 0;
        volumenDescargaBuquesModified = true;
        volumenDescargaBuquesNull = true;
    }
    
    public static double sumVolumenDescargaBuques(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "VOLUMEN_DESCARGA_BUQUES");
    }
    public boolean isNullVolumenDescargaBuques() {
        return volumenDescargaBuquesNull;
    }
    
    public double getEnergiaCargaCisternas() {
        return energiaCargaCisternas;
    }
    
    public void setEnergiaCargaCisternas(double _energiaCargaCisternas) {
        energiaCargaCisternas = _energiaCargaCisternas;
        energiaCargaCisternasModified = true;
        energiaCargaCisternasNull = false;        
    }
    
    public void setNullEnergiaCargaCisternas() {
        energiaCargaCisternas = 0;
        energiaCargaCisternasModified = true;
        energiaCargaCisternasNull = true;
    }
    
    public static double sumEnergiaCargaCisternas(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ENERGIA_CARGA_CISTERNAS");
    }
    public boolean isNullEnergiaCargaCisternas() {
        return energiaCargaCisternasNull;
    }
    
    public double getVolumenCargaCisternas() {
        return volumenCargaCisternas;
    }
    
    public void setVolumenCargaCisternas(double _volumenCargaCisternas) {
        volumenCargaCisternas = _volumenCargaCisternas;
        volumenCargaCisternasModified = true;
        volumenCargaCisternasNull = false;        
    }
    
    public void setNullVolumenCargaCisternas() {
        volumenCargaCisternas = 0;
        volumenCargaCisternasModified = true;
        volumenCargaCisternasNull = true;
    }
    
    public static double sumVolumenCargaCisternas(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "VOLUMEN_CARGA_CISTERNAS");
    }
    public boolean isNullVolumenCargaCisternas() {
        return volumenCargaCisternasNull;
    }
    
    public double getEnergiaCargaBuques() {
        return energiaCargaBuques;
    }
    
    public void setEnergiaCargaBuques(double _energiaCargaBuques) {
        energiaCargaBuques = _energiaCargaBuques;
        energiaCargaBuquesModified = true;
        energiaCargaBuquesNull = false;        
    }
    
    public void setNullEnergiaCargaBuques() {
        energiaCargaBuques = 0;
        energiaCargaBuquesModified = true;
        energiaCargaBuquesNull = true;
    }
    
    public static double sumEnergiaCargaBuques(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ENERGIA_CARGA_BUQUES");
    }
    public boolean isNullEnergiaCargaBuques() {
        return energiaCargaBuquesNull;
    }
    
    public double getVolumenCargaBuques() {
        return volumenCargaBuques;
    }
    
    public void setVolumenCargaBuques(double _volumenCargaBuques) {
        volumenCargaBuques = _volumenCargaBuques;
        volumenCargaBuquesModified = true;
        volumenCargaBuquesNull = false;        
    }
    
    public void setNullVolumenCargaBuques() {
        volumenCargaBuques = 0;
        volumenCargaBuquesModified = true;
        volumenCargaBuquesNull = true;
    }
    
    public static double sumVolumenCargaBuques(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "VOLUMEN_CARGA_BUQUES");
    }
    public boolean isNullVolumenCargaBuques() {
        return volumenCargaBuquesNull;
    }
    
    public double getEnergiaMermas() {
        return energiaMermas;
    }
    
    public void setEnergiaMermas(double _energiaMermas) {
        energiaMermas = _energiaMermas;
        energiaMermasModified = true;
        energiaMermasNull = false;        
    }
    
    public void setNullEnergiaMermas() {
        energiaMermas = 0;
        energiaMermasModified = true;
        energiaMermasNull = true;
    }
    
    public static double sumEnergiaMermas(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ENERGIA_MERMAS");
    }
    public boolean isNullEnergiaMermas() {
        return energiaMermasNull;
    }
    
    public double getVolumenMermas() {
        return volumenMermas;
    }
    
    public void setVolumenMermas(double _volumenMermas) {
        volumenMermas = _volumenMermas;
        volumenMermasModified = true;
        volumenMermasNull = false;        
    }
    
    public void setNullVolumenMermas() {
        volumenMermas = 0;
        volumenMermasModified = true;
        volumenMermasNull = true;
    }
    
    public static double sumVolumenMermas(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "VOLUMEN_MERMAS");
    }
    public boolean isNullVolumenMermas() {
        return volumenMermasNull;
    }
    
    /**
     * Returns the stored reference itself. Changing the returned Date changes this object's value
     * without raising fechaModified, so such a change is not written by update unless a setter
     * also runs.
     */
    public Date getFecha() {
        return fecha;
    }
    
    /**
     * Passes the argument through SQLLanguageHelper.simpleDateWithoutTime before storing it. The
     * null flag is derived from that call's result rather than from the argument.
     */
    public void setFecha(Date _fecha) {
        fecha = SQLLanguageHelper.simpleDateWithoutTime(_fecha);
        fechaModified = true;
        if (fecha == null) {
            fechaNull = true;
        } else {
            fechaNull = false;
        }        
    }
    
    /**
     * Stores the argument without the helper call that setFecha applies. copy uses this variant so
     * that the copied value is the very value held here.
     */
    public void setFechaExtended(Date _fecha) {
        fecha = _fecha;
        fechaModified = true;
        if (fecha == null) {
            fechaNull = true;
        } else {
            fechaNull = false;
        }        
    }
    
    public void setNullFecha() {
        fecha = null;
        fechaModified = true;
        fechaNull = true;
    }
    public boolean isNullFecha() {
        return fechaNull;
    }
    
    
    public Date getFecHorCreacion() {
        return fecHorCreacion;
    }
    
    /**
     * Same shape as setFecHorAct. insert calls it with the current time when the column was not
     * flagged.
     */
    public void setFecHorCreacion(Date _fecHorCreacion) {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        if (fecHorCreacion == null) {
            fecHorCreacionNull = true;
        } else {
            fecHorCreacionNull = false;
        }        
    }
    
    /**
     * Identical to setFecHorCreacion; both store the argument unchanged.
     */
    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        if (fecHorCreacion == null) {
            fecHorCreacionNull = true;
        } else {
            fecHorCreacionNull = false;
        }        
    }
    
    public void setNullFecHorCreacion() {
        fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
    }
    public boolean isNullFecHorCreacion() {
        return fecHorCreacionNull;
    }
    
    
    /**
     * Same empty-string rule as getCodUsuarioAct: null and the text null both read as empty.
     */
    public String getProgramaAct() {
        if (programaAct == null) {
            return "";
        }
        if (programaAct.equals("null")) {
            return "";
        }            
        return programaAct;
    }
    
    /**
     * Null input raises the null flag, so insert and update bind a Types.VARCHAR NULL for
     * PROGRAMA_ACT.
     */
    public void setProgramaAct(String _programaAct) {
        programaAct = _programaAct;
        programaActModified = true;
        if (programaAct == null) {
            programaActNull = true;
        } else {
            programaActNull = false;
        }        
    }
    
    
    public void setNullProgramaAct() {
        programaAct = null;
        programaActModified = true;
        programaActNull = true;
    }
    public boolean isNullProgramaAct() {
        return programaActNull;
    }    
    
    public double getEnergiaExistClient() {
        return energiaExistClient;
    }
    
    public void setEnergiaExistClient(double _energiaExistClient) {
        energiaExistClient = _energiaExistClient;
        energiaExistClientModified = true;
        energiaExistClientNull = false;        
    }
    
    public void setNullEnergiaExistClient() {
        energiaExistClient = 0;
        energiaExistClientModified = true;
        energiaExistClientNull = true;
    }
    
    public static double sumEnergiaExistClient(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ENERGIA_EXIST_CLIENT");
    }
    public boolean isNullEnergiaExistClient() {
        return energiaExistClientNull;
    }
    
    public double getVolumenExistClient() {
        return volumenExistClient;
    }
    
    public void setVolumenExistClient(double _volumenExistClient) {
        volumenExistClient = _volumenExistClient;
        volumenExistClientModified = true;
        volumenExistClientNull = false;        
    }
    
    public void setNullVolumenExistClient() {
        volumenExistClient = 0;
        volumenExistClientModified = true;
        volumenExistClientNull = true;
    }
    
    public static double sumVolumenExistClient(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "VOLUMEN_EXIST_CLIENT");
    }
    public boolean isNullVolumenExistClient() {
        return volumenExistClientNull;
    }
    
    public long getEnergiaAcuerdosOper() {
        return energiaAcuerdosOper;
    }
    
    /**
     * Takes a long even though the other energy quantities are doubles. insert, insertAll and
     * update bind it with setLong.
     */
    public void setEnergiaAcuerdosOper(long _energiaAcuerdosOper) {
        energiaAcuerdosOper = _energiaAcuerdosOper;
        energiaAcuerdosOperModified = true;
        energiaAcuerdosOperNull = false;        
    }
    
    public void setNullEnergiaAcuerdosOper() {
        energiaAcuerdosOper = 0;
        energiaAcuerdosOperModified = true;
        energiaAcuerdosOperNull = true;
    }
    
    /**
     * Returned as double like every other sum helper, although the column is loaded as a long.
     */
    public static double sumEnergiaAcuerdosOper(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ENERGIA_ACUERDOS_OPER");
    }
    public boolean isNullEnergiaAcuerdosOper() {
        return energiaAcuerdosOperNull;
    }
    
    public double getEnergiaMermasDesc() {
        return energiaMermasDesc;
    }
    
    public void setEnergiaMermasDesc(double _energiaMermasDesc) {
        energiaMermasDesc = _energiaMermasDesc;
        energiaMermasDescModified = true;
        energiaMermasDescNull = false;        
    }
    
    public void setNullEnergiaMermasDesc() {
        energiaMermasDesc = 0;
        energiaMermasDescModified = true;
        energiaMermasDescNull = true;
    }
    
    public static double sumEnergiaMermasDesc(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ENERGIA_MERMAS_DESC");
    }
    public boolean isNullEnergiaMermasDesc() {
        return energiaMermasDescNull;
    }
    
    public double getVolumenMermasDesc() {
        return volumenMermasDesc;
    }
    
    public void setVolumenMermasDesc(double _volumenMermasDesc) {
        volumenMermasDesc = _volumenMermasDesc;
        volumenMermasDescModified = true;
        volumenMermasDescNull = false;        
    }
    
    public void setNullVolumenMermasDesc() {
        volumenMermasDesc = 0;
        volumenMermasDescModified = true;
        volumenMermasDescNull = true;
    }
    
    public static double sumVolumenMermasDesc(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "VOLUMEN_MERMAS_DESC");
    }
    public boolean isNullVolumenMermasDesc() {
        return volumenMermasDescNull;
    }
    
    public double getVolumenAcuerdosOper() {
        return volumenAcuerdosOper;
    }
    
    public void setVolumenAcuerdosOper(double _volumenAcuerdosOper) {
        volumenAcuerdosOper = _volumenAcuerdosOper;
        volumenAcuerdosOperModified = true;
        volumenAcuerdosOperNull = false;        
    }
    
    public void setNullVolumenAcuerdosOper() {
        volumenAcuerdosOper = 0;
        volumenAcuerdosOperModified = true;
        volumenAcuerdosOperNull = true;
    }
    
    public static double sumVolumenAcuerdosOper(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "VOLUMEN_ACUERDOS_OPER");
    }
    public boolean isNullVolumenAcuerdosOper() {
        return volumenAcuerdosOperNull;
    }
    
    public double getEnergiaExistFinDisponibles() {
        return energiaExistFinDisponibles;
    }
    
    public void setEnergiaExistFinDisponibles(double _energiaExistFinDisponibles) {
        energiaExistFinDisponibles = _energiaExistFinDisponibles;
        energiaExistFinDisponiblesModified = true;
        energiaExistFinDisponiblesNull = false;        
    }
    
    public void setNullEnergiaExistFinDisponibles() {
        energiaExistFinDisponibles = 0;
        energiaExistFinDisponiblesModified = true;
        energiaExistFinDisponiblesNull = true;
    }
    
    public static double sumEnergiaExistFinDisponibles(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ENERGIA_EXIST_FIN_DISPONIBLES");
    }
    public boolean isNullEnergiaExistFinDisponibles() {
        return energiaExistFinDisponiblesNull;
    }
    
    public double getVolumenExistFinDisponibles() {
        return volumenExistFinDisponibles;
    }
    
    public void setVolumenExistFinDisponibles(double _volumenExistFinDisponibles) {
        volumenExistFinDisponibles = _volumenExistFinDisponibles;
        volumenExistFinDisponiblesModified = true;
        volumenExistFinDisponiblesNull = false;        
    }
    
    public void setNullVolumenExistFinDisponibles() {
        volumenExistFinDisponibles = 0;
        volumenExistFinDisponiblesModified = true;
        volumenExistFinDisponiblesNull = true;
    }
    
    public static double sumVolumenExistFinDisponibles(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "VOLUMEN_EXIST_FIN_DISPONIBLES");
    }
    public boolean isNullVolumenExistFinDisponibles() {
        return volumenExistFinDisponiblesNull;
    }    
    
    
    /**
     * Builds a detached copy by replaying each column through the setters. Every Modified flag on
     * the copy is raised, so insert on the copy writes all 30 data columns plus OPTIMIST_LOCK.
     * Date values are shared references, not cloned, so mutating one Date object affects both
     * instances.
     */
    public CenshpGcBalanceGlobal copy() {
        CenshpGcBalanceGlobal newObj = new CenshpGcBalanceGlobal();
        
        // Null columns are copied through setNull rather than the value setter, so the copy keeps
        // the null flag. Passing the stored 0 to setIdGcBalanceGlobal would turn it into a real 0.
        if (this.idGcBalanceGlobalNull) {
            newObj.setNullIdGcBalanceGlobal();
        } else {
            newObj.setIdGcBalanceGlobal(this.getIdGcBalanceGlobal());
        }
        
        // The setters raise fecHorActModified on the copy, and the same happens for the creation
        // time below. A later insert of the copy therefore keeps these times instead of stamping
        // the current clock.
        if (this.fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorAct(this.getFecHorAct());
        }
        
        // Goes through getCodUsuarioAct, so a stored text null arrives in the copy as an empty,
        // non-null string.
        if (this.codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }
        
        // The version is copied too, so update or delete on the copy targets the same row version
        // as this object.
        if (this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        
        if (this.energiaExisIniNull) {
            newObj.setNullEnergiaExisIni();
        } else {
            newObj.setEnergiaExisIni(this.getEnergiaExisIni());
        }
        
        if (this.volumenExisIniNull) {
            newObj.setNullVolumenExisIni();
        } else {
            newObj.setVolumenExisIni(this.getVolumenExisIni());
        }
        
        if (this.energiaExistFinNull) {
            newObj.setNullEnergiaExistFin();
        } else {
            newObj.setEnergiaExistFin(this.getEnergiaExistFin());
        }
        
        if (this.volumenExistFinNull) {
            newObj.setNullVolumenExistFin();
        } else {
            newObj.setVolumenExistFin(this.getVolumenExistFin());
        }
        
        if (this.energiaRegasifNull) {
            newObj.setNullEnergiaRegasif();
        } else {
            newObj.setEnergiaRegasif(this.getEnergiaRegasif());
        }
        
        if (this.volumenRegasifNull) {
            newObj.setNullVolumenRegasif();
        } else {
            newObj.setVolumenRegasif(this.getVolumenRegasif());
        }
        
        if (this.energiaAutoconNull) {
            newObj.setNullEnergiaAutocon();
        } else {
            newObj.setEnergiaAutocon(this.getEnergiaAutocon());
        }
        
        if (this.volumenAutoconNull) {
            newObj.setNullVolumenAutocon();
        } else {
            newObj.setVolumenAutocon(this.getVolumenAutocon());
        }
        
        if (this.energiaDescargaBuquesNull) {
            newObj.setNullEnergiaDescargaBuques();
        } else {
            newObj.setEnergiaDescargaBuques(this.getEnergiaDescargaBuques());
        }
        
        if (this.volumenDescargaBuquesNull) {
            newObj.setNullVolumenDescargaBuques();
        } else {
            newObj.setVolumenDescargaBuques(this.getVolumenDescargaBuques());
        }
        
        if (this.energiaCargaCisternasNull) {
            newObj.setNullEnergiaCargaCisternas();
        } else {
            newObj.setEnergiaCargaCisternas(this.getEnergiaCargaCisternas());
        }
        
        if (this.volumenCargaCisternasNull) {
            newObj.setNullVolumenCargaCisternas();
        } else {
            newObj.setVolumenCargaCisternas(this.getVolumenCargaCisternas());
        }
        
        if (this.energiaCargaBuquesNull) {
            newObj.setNullEnergiaCargaBuques();
        } else {
            newObj.setEnergiaCargaBuques(this.getEnergiaCargaBuques());
        }
        
        if (this.volumenCargaBuquesNull) {
            newObj.setNullVolumenCargaBuques();
        } else {
            newObj.setVolumenCargaBuques(this.getVolumenCargaBuques());
        }
        
        if (this.energiaMermasNull) {
            newObj.setNullEnergiaMermas();
        } else {
            newObj.setEnergiaMermas(this.getEnergiaMermas());
        }
        
        if (this.volumenMermasNull) {
            newObj.setNullVolumenMermas();
        } else {
            newObj.setVolumenMermas(this.getVolumenMermas());
        }
        
        // Uses setFechaExtended so the value is not passed through simpleDateWithoutTime a second
        // time.
        if (this.fechaNull) {
            newObj.setNullFecha();
        } else {
            newObj.setFechaExtended(this.getFecha());
        }
        
        if (this.fecHorCreacionNull) {
            newObj.setNullFecHorCreacion();
        } else {
            newObj.setFecHorCreacion(this.getFecHorCreacion());
        }
        
        // Same getter rule as for the user code: a stored text null becomes an empty, non-null
        // string in the copy.
        if (this.programaActNull) {
            newObj.setNullProgramaAct();
        } else {
            newObj.setProgramaAct(this.getProgramaAct());
        }
        
        if (this.energiaExistClientNull) {
            newObj.setNullEnergiaExistClient();
        } else {
            newObj.setEnergiaExistClient(this.getEnergiaExistClient());
        }
        
        if (this.volumenExistClientNull) {
            newObj.setNullVolumenExistClient();
        } else {
            newObj.setVolumenExistClient(this.getVolumenExistClient());
        }
        
        if (this.energiaAcuerdosOperNull) {
            newObj.setNullEnergiaAcuerdosOper();
        } else {
            newObj.setEnergiaAcuerdosOper(this.getEnergiaAcuerdosOper());
        }
        
        if (this.energiaMermasDescNull) {
            newObj.setNullEnergiaMermasDesc();
        } else {
            newObj.setEnergiaMermasDesc(this.getEnergiaMermasDesc());
        }
        
        if (this.volumenMermasDescNull) {
            newObj.setNullVolumenMermasDesc();
        } else {
            newObj.setVolumenMermasDesc(this.getVolumenMermasDesc());
        }
        
        if (this.volumenAcuerdosOperNull) {
            newObj.setNullVolumenAcuerdosOper();
        } else {
            newObj.setVolumenAcuerdosOper(this.getVolumenAcuerdosOper());
        }
        
        if (this.energiaExistFinDisponiblesNull) {
            newObj.setNullEnergiaExistFinDisponibles();
        } else {
            newObj.setEnergiaExistFinDisponibles(this.getEnergiaExistFinDisponibles());
        }
        
        if (this.volumenExistFinDisponiblesNull) {
            newObj.setNullVolumenExistFinDisponibles();
        } else {
            newObj.setVolumenExistFinDisponibles(this.getVolumenExistFinDisponibles());
        }
        
        return newObj;
    }
    
    /**
     * Clears every Modified flag without touching values or null flags. It runs after a successful
     * insert, insertAll or update, and at the end of loadResultSet. The object then reflects the
     * database row, and a later update writes only columns changed afterwards, plus FEC_HOR_ACT
     * and the version.
     */
    protected void resetModifiedFlags() {
        idGcBalanceGlobalModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        optimistLockModified = false;
        energiaExisIniModified = false;
        volumenExisIniModified = false;
        energiaExistFinModified = false;
        volumenExistFinModified = false;
        energiaRegasifModified = false;
        volumenRegasifModified = false;
        energiaAutoconModified = false;
        volumenAutoconModified = false;
        energiaDescargaBuquesModified = false;
        volumenDescargaBuquesModified = false;
        energiaCargaCisternasModified = false;
        volumenCargaCisternasModified = false;
        energiaCargaBuquesModified = false;
        volumenCargaBuquesModified = false;
        energiaMermasModified = false;
        volumenMermasModified = false;
        fechaModified = false;
        fecHorCreacionModified = false;
        programaActModified = false;
        energiaExistClientModified = false;
        volumenExistClientModified = false;
        energiaAcuerdosOperModified = false;
        energiaMermasDescModified = false;
        volumenMermasDescModified = false;
        volumenAcuerdosOperModified = false;
        energiaExistFinDisponiblesModified = false;
        volumenExistFinDisponiblesModified = false;
    }
    
    /**
     * Raises every Modified flag. delete calls it after removing the row, so a later insert on the
     * same object writes all its current columns rather than only those changed since the last
     * write.
     */
    protected void setModifiedFlags() {
        idGcBalanceGlobalModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        optimistLockModified = true;
        energiaExisIniModified = true;
        volumenExisIniModified = true;
        energiaExistFinModified = true;
        volumenExistFinModified = true;
        energiaRegasifModified = true;
        volumenRegasifModified = true;
        energiaAutoconModified = true;
        volumenAutoconModified = true;
        energiaDescargaBuquesModified = true;
        volumenDescargaBuquesModified = true;
        energiaCargaCisternasModified = true;
        volumenCargaCisternasModified = true;
        energiaCargaBuquesModified = true;
        volumenCargaBuquesModified = true;
        energiaMermasModified = true;
        volumenMermasModified = true;
        fechaModified = true;
        fecHorCreacionModified = true;
        programaActModified = true;
        energiaExistClientModified = true;
        volumenExistClientModified = true;
        energiaAcuerdosOperModified = true;
        energiaMermasDescModified = true;
        volumenMermasDescModified = true;
        volumenAcuerdosOperModified = true;
        energiaExistFinDisponiblesModified = true;
        volumenExistFinDisponiblesModified = true;
    }
    
    /**
     * Writes a new row containing only the flagged columns plus OPTIMIST_LOCK; unflagged columns
     * receive whatever the table supplies for omitted columns. The column list and the placeholder
     * list are built in one pass, and values are then bound in the same column order. The two
     * passes must stay aligned, or values land in the wrong columns. Returns true on success;
     * driver errors propagate as SQLException after the statement is closed.
     */
    public boolean insert(Connection _connection) throws SQLException {
        // These are initial capacities only. StringBuffer grows beyond them when needed, so they
        // affect nothing but allocation.
        StringBuffer strColumns = new StringBuffer(649);
        StringBuffer strValues = new StringBuffer(93);
        // This character is written before each item: a space for the first item, a comma
        // afterwards. With only the two timestamps flagged, the lists end up as
        // "FEC_HOR_ACT","FEC_HOR_CREACION","OPTIMIST_LOCK" and ?,?,? with a leading space on each.
        char cFirstTime = ' ';

        // Stamps the update time with the current clock when the caller did not set it.
        // setFecHorAct also raises the flag, so FEC_HOR_ACT is always part of the insert.
        if (!fecHorActModified) {
            setFecHorAct(new Date(System.currentTimeMillis()));
        }

        // Same default for the creation time. Only the Modified flag is checked, so a caller who
        // set the value, even to null through setNullFecHorCreacion, keeps that choice.
        if (!fecHorCreacionModified) {
            setFecHorCreacion(new Date(System.currentTimeMillis()));
        }

        // Names are wrapped in double quotes, which makes them case-sensitive SQL identifiers.
        // Changing a name's case here would stop it matching the unquoted upper-case names used by
        // the other statements.
        if (idGcBalanceGlobalModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_GC_BALANCE_GLOBAL");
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
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (energiaExisIniModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENERGIA_EXIS_INI");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (volumenExisIniModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VOLUMEN_EXIS_INI");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (energiaExistFinModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENERGIA_EXIST_FIN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (volumenExistFinModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VOLUMEN_EXIST_FIN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (energiaRegasifModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENERGIA_REGASIF");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (volumenRegasifModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VOLUMEN_REGASIF");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (energiaAutoconModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENERGIA_AUTOCON");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (volumenAutoconModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VOLUMEN_AUTOCON");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (energiaDescargaBuquesModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENERGIA_DESCARGA_BUQUES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (volumenDescargaBuquesModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VOLUMEN_DESCARGA_BUQUES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (energiaCargaCisternasModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENERGIA_CARGA_CISTERNAS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (volumenCargaCisternasModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VOLUMEN_CARGA_CISTERNAS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (energiaCargaBuquesModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENERGIA_CARGA_BUQUES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (volumenCargaBuquesModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VOLUMEN_CARGA_BUQUES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (energiaMermasModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENERGIA_MERMAS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (volumenMermasModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VOLUMEN_MERMAS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fechaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorCreacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (programaActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (energiaExistClientModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENERGIA_EXIST_CLIENT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (volumenExistClientModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VOLUMEN_EXIST_CLIENT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (energiaAcuerdosOperModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENERGIA_ACUERDOS_OPER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (energiaMermasDescModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENERGIA_MERMAS_DESC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (volumenMermasDescModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VOLUMEN_MERMAS_DESC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (volumenAcuerdosOperModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VOLUMEN_ACUERDOS_OPER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (energiaExistFinDisponiblesModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENERGIA_EXIST_FIN_DISPONIBLES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (volumenExistFinDisponiblesModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VOLUMEN_EXIST_FIN_DISPONIBLES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended last and unconditionally, whatever optimistLockModified says.
        // Its value is bound last as well.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // Capacity hint again. The fixed text around the two lists is added below, giving INSERT
        // INTO CENSHP_GC_BALANCE_GLOBAL( columns ) VALUES ( placeholders ).
        StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSHP_GC_BALANCE_GLOBAL(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        
        // Placeholders are numbered from 1. iIndex advances once per flagged column, in the same
        // order in which the lists were built.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
        
            // For each flagged column, the null flag chooses between setNull with a JDBC type and
            // the typed setter. A null column still takes a position, because its placeholder is
            // already in the list.
            if (idGcBalanceGlobalModified) {            
                if (idGcBalanceGlobalNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {                    
                    ps.setLong(iIndex, idGcBalanceGlobal);
                }
                iIndex++;
            }
            if (fecHorActModified) {            
                if (fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {                    
                    // Dates are bound as a Timestamp built from the millisecond value, so the time
                    // of day is sent. A null date is instead sent with setNull and Types.DATE.
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (codUsuarioActModified) {            
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {                    
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if (energiaExisIniModified) {            
                if (energiaExisIniNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, energiaExisIni);
                }
                iIndex++;
            }
            if (volumenExisIniModified) {            
                if (volumenExisIniNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, volumenExisIni);
                }
                iIndex++;
            }
            if (energiaExistFinModified) {            
                if (energiaExistFinNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, energiaExistFin);
                }
                iIndex++;
            }
            if (volumenExistFinModified) {            
                if (volumenExistFinNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, volumenExistFin);
                }
                iIndex++;
            }
            if (energiaRegasifModified) {            
                if (energiaRegasifNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, energiaRegasif);
                }
                iIndex++;
            }
            if (volumenRegasifModified) {            
                if (volumenRegasifNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, volumenRegasif);
                }
                iIndex++;
            }
            if (energiaAutoconModified) {            
                if (energiaAutoconNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, energiaAutocon);
                }
                iIndex++;
            }
            if (volumenAutoconModified) {            
                if (volumenAutoconNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, volumenAutocon);
                }
                iIndex++;
            }
            if (energiaDescargaBuquesModified) {            
                if (energiaDescargaBuquesNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, energiaDescargaBuques);
                }
                iIndex++;
            }
            if (volumenDescargaBuquesModified) {            
                if (volumenDescargaBuquesNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, volumenDescargaBuques);
                }
                iIndex++;
            }
            if (energiaCargaCisternasModified) {            
                if (energiaCargaCisternasNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, energiaCargaCisternas);
                }
                iIndex++;
            }
            if (volumenCargaCisternasModified) {            
                if (volumenCargaCisternasNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, volumenCargaCisternas);
                }
                iIndex++;
            }
            if (energiaCargaBuquesModified) {            
                if (energiaCargaBuquesNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, energiaCargaBuques);
                }
                iIndex++;
            }
            if (volumenCargaBuquesModified) {            
                if (volumenCargaBuquesNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, volumenCargaBuques);
                }
                iIndex++;
            }
            if (energiaMermasModified) {            
                if (energiaMermasNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, energiaMermas);
                }
                iIndex++;
            }
            if (volumenMermasModified) {            
                if (volumenMermasNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, volumenMermas);
                }
                iIndex++;
            }
            if (fechaModified) {            
                if (fechaNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {                    
                    ps.setTimestamp(iIndex, new Timestamp(fecha.getTime()));
                }
                iIndex++;
            }
            if (fecHorCreacionModified) {            
                if (fecHorCreacionNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {                    
                    ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                }
                iIndex++;
            }
            if (programaActModified) {            
                if (programaActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {                    
                    ps.setString(iIndex, programaAct);
                }
                iIndex++;
            }
            if (energiaExistClientModified) {            
                if (energiaExistClientNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, energiaExistClient);
                }
                iIndex++;
            }
            if (volumenExistClientModified) {            
                if (volumenExistClientNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, volumenExistClient);
                }
                iIndex++;
            }
            // The one long-valued energy column. It is bound with setLong and nulled as
            // Types.NUMERIC, like the key.
            if (energiaAcuerdosOperModified) {            
                if (energiaAcuerdosOperNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {                    
                    ps.setLong(iIndex, energiaAcuerdosOper);
                }
                iIndex++;
            }
            if (energiaMermasDescModified) {            
                if (energiaMermasDescNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, energiaMermasDesc);
                }
                iIndex++;
            }
            if (volumenMermasDescModified) {            
                if (volumenMermasDescNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, volumenMermasDesc);
                }
                iIndex++;
            }
            if (volumenAcuerdosOperModified) {            
                if (volumenAcuerdosOperNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, volumenAcuerdosOper);
                }
                iIndex++;
            }
            if (energiaExistFinDisponiblesModified) {            
                if (energiaExistFinDisponiblesNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, energiaExistFinDisponibles);
                }
                iIndex++;
            }
            if (volumenExistFinDisponiblesModified) {            
                if (volumenExistFinDisponiblesNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {                    
                    ps.setDouble(iIndex, volumenExistFinDisponibles);
                }
                iIndex++;
            }
            // Every new row starts at version 1. The in-memory version is set to match, so a
            // following update or delete looks for OPTIMIST_LOCK=1.
            ps.setLong(iIndex, 1);
            setOptimistLock(1L);
            iIndex++;
        
            // The affected-row count is not inspected here. A failed insert surfaces only as an
            // SQLException from the driver.
            ps.executeUpdate();
        } finally {
            // The statement is closed on both success and exception. The flag reset below runs
            // only when executeUpdate returned normally.
            if (ps != null) {
                ps.close();
            }
        }
        
        // Reached only after a successful executeUpdate. Clearing the flags makes a following
        // update write only columns changed afterwards, plus FEC_HOR_ACT and the version.
        resetModifiedFlags();
        
        return true;
    }
    
    /**
     * Writes a full row through the fixed SQL_INSERT_ALL, binding all 31 columns whatever their
     * Modified flags say. Unlike insert, it does not fill FEC_HOR_ACT or FEC_HOR_CREACION with the
     * current time, so dates never set are written as NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // The binds below must follow the column order in SQL_INSERT_ALL exactly. Each step
            // advances iIndex once, whether a value or NULL was bound.
            if (idGcBalanceGlobalNull) {                
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idGcBalanceGlobal);
            }
            iIndex++;        
            if (fecHorActNull) {                
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;        
            if (codUsuarioActNull) {                
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;        
            if (energiaExisIniNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, energiaExisIni);
            }
            iIndex++;        
            if (volumenExisIniNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, volumenExisIni);
            }
            iIndex++;        
            if (energiaExistFinNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, energiaExistFin);
            }
            iIndex++;        
            if (volumenExistFinNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, volumenExistFin);
            }
            iIndex++;        
            if (energiaRegasifNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, energiaRegasif);
            }
            iIndex++;        
            if (volumenRegasifNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, volumenRegasif);
            }
            iIndex++;        
            if (energiaAutoconNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, energiaAutocon);
            }
            iIndex++;        
            if (volumenAutoconNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, volumenAutocon);
            }
            iIndex++;        
            if (energiaDescargaBuquesNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, energiaDescargaBuques);
            }
            iIndex++;        
            if (volumenDescargaBuquesNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, volumenDescargaBuques);
            }
            iIndex++;        
            if (energiaCargaCisternasNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, energiaCargaCisternas);
            }
            iIndex++;        
            if (volumenCargaCisternasNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, volumenCargaCisternas);
            }
            iIndex++;        
            if (energiaCargaBuquesNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, energiaCargaBuques);
            }
            iIndex++;        
            if (volumenCargaBuquesNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, volumenCargaBuques);
            }
            iIndex++;        
            if (energiaMermasNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, energiaMermas);
            }
            iIndex++;        
            if (volumenMermasNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, volumenMermas);
            }
            iIndex++;        
            if (fechaNull) {                
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecha.getTime()));
            }
            iIndex++;        
            if (fecHorCreacionNull) {                
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
            }
            iIndex++;        
            if (programaActNull) {                
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, programaAct);
            }
            iIndex++;        
            if (energiaExistClientNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, energiaExistClient);
            }
            iIndex++;        
            if (volumenExistClientNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, volumenExistClient);
            }
            iIndex++;        
            // The same long-typed column as in insert, nulled as Types.NUMERIC.
            if (energiaAcuerdosOperNull) {                
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, energiaAcuerdosOper);
            }
            iIndex++;        
            if (energiaMermasDescNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, energiaMermasDesc);
            }
            iIndex++;        
            if (volumenMermasDescNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, volumenMermasDesc);
            }
            iIndex++;        
            if (volumenAcuerdosOperNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, volumenAcuerdosOper);
            }
            iIndex++;        
            if (energiaExistFinDisponiblesNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, energiaExistFinDisponibles);
            }
            iIndex++;        
            if (volumenExistFinDisponiblesNull) {                
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, volumenExistFinDisponibles);
            }
            iIndex++;
            // The version placeholder is the 31st and last. As with insert, the row starts at
            // version 1.
            ps.setLong(iIndex, 1);
            setOptimistLock(1L);
            iIndex++;
        
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        
        resetModifiedFlags();
        
        return true;
    }      
    
    
    /**
     * Rewrites the flagged columns of the row that has this key and version, then advances the
     * version. A zero row count means the key is absent or another writer already changed the
     * version, and it raises GcgcCorruptedRegisterException. In that case the in-memory version
     * and Modified flags stay as they were. Otherwise the method returns true.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(711);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Holds the next version. It is computed after the SET values are bound, so the starting 1
        // is always replaced before use.
        long lNextOptimistLock = 1L;
        
        // The update time is refreshed automatically unless it was set explicitly. The creation
        // time is not defaulted here.
        if (!fecHorActModified) {
            setFecHorAct(new Date(System.currentTimeMillis()));
        }
        
        // Flagging the key puts ID_GC_BALANCE_GLOBAL in the SET list too. It is bound from the
        // same field that the WHERE clause uses below.
        if (idGcBalanceGlobalModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_GC_BALANCE_GLOBAL");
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
        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (energiaExisIniModified) {
            strSet.append(cFirstTime);
            strSet.append("ENERGIA_EXIS_INI");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (volumenExisIniModified) {
            strSet.append(cFirstTime);
            strSet.append("VOLUMEN_EXIS_INI");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (energiaExistFinModified) {
            strSet.append(cFirstTime);
            strSet.append("ENERGIA_EXIST_FIN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (volumenExistFinModified) {
            strSet.append(cFirstTime);
            strSet.append("VOLUMEN_EXIST_FIN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (energiaRegasifModified) {
            strSet.append(cFirstTime);
            strSet.append("ENERGIA_REGASIF");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (volumenRegasifModified) {
            strSet.append(cFirstTime);
            strSet.append("VOLUMEN_REGASIF");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (energiaAutoconModified) {
            strSet.append(cFirstTime);
            strSet.append("ENERGIA_AUTOCON");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (volumenAutoconModified) {
            strSet.append(cFirstTime);
            strSet.append("VOLUMEN_AUTOCON");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (energiaDescargaBuquesModified) {
            strSet.append(cFirstTime);
            strSet.append("ENERGIA_DESCARGA_BUQUES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (volumenDescargaBuquesModified) {
            strSet.append(cFirstTime);
            strSet.append("VOLUMEN_DESCARGA_BUQUES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (energiaCargaCisternasModified) {
            strSet.append(cFirstTime);
            strSet.append("ENERGIA_CARGA_CISTERNAS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (volumenCargaCisternasModified) {
            strSet.append(cFirstTime);
            strSet.append("VOLUMEN_CARGA_CISTERNAS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (energiaCargaBuquesModified) {
            strSet.append(cFirstTime);
            strSet.append("ENERGIA_CARGA_BUQUES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (volumenCargaBuquesModified) {
            strSet.append(cFirstTime);
            strSet.append("VOLUMEN_CARGA_BUQUES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (energiaMermasModified) {
            strSet.append(cFirstTime);
            strSet.append("ENERGIA_MERMAS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (volumenMermasModified) {
            strSet.append(cFirstTime);
            strSet.append("VOLUMEN_MERMAS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fechaModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The creation time goes into the SET list only when a setter flagged it. After
        // loadResultSet, update leaves it as stored.
        if (fecHorCreacionModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (programaActModified) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (energiaExistClientModified) {
            strSet.append(cFirstTime);
            strSet.append("ENERGIA_EXIST_CLIENT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (volumenExistClientModified) {
            strSet.append(cFirstTime);
            strSet.append("VOLUMEN_EXIST_CLIENT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (energiaAcuerdosOperModified) {
            strSet.append(cFirstTime);
            strSet.append("ENERGIA_ACUERDOS_OPER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (energiaMermasDescModified) {
            strSet.append(cFirstTime);
            strSet.append("ENERGIA_MERMAS_DESC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (volumenMermasDescModified) {
            strSet.append(cFirstTime);
            strSet.append("VOLUMEN_MERMAS_DESC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (volumenAcuerdosOperModified) {
            strSet.append(cFirstTime);
            strSet.append("VOLUMEN_ACUERDOS_OPER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (energiaExistFinDisponiblesModified) {
            strSet.append(cFirstTime);
            strSet.append("ENERGIA_EXIST_FIN_DISPONIBLES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (volumenExistFinDisponiblesModified) {
            strSet.append(cFirstTime);
            strSet.append("VOLUMEN_EXIST_FIN_DISPONIBLES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The version is always rewritten, as the last SET item, regardless of
        // optimistLockModified.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        
        // Only data columns raise hasColumnToUpdate; the version item appended above does not.
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(85 + strSet.length());
            
            strSentence.append("UPDATE CENSHP_GC_BALANCE_GLOBAL SET ");
            strSentence.append(strSet);
            // The version appears twice. As OPTIMIST_LOCK=? in SET it receives the next value, and
            // in WHERE it receives the current one. This pairing is what makes a stale object
            // update zero rows.
            strSentence.append(" WHERE ID_GC_BALANCE_GLOBAL=? AND OPTIMIST_LOCK=?");
            
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            
            try {
                // Placeholders are numbered from 1 in SET-list order, ending with the new version.
                // The key and then the current version follow, in the order of the WHERE text.
                psUpdate = _connection.prepareStatement(strSentence.toString());
                
                // The binds below mirror the SET list column by column. Any difference in order
                // would put values into the wrong columns.
                if (idGcBalanceGlobalModified) {                    
                    if (idGcBalanceGlobalNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {                        
                        psUpdate.setLong(iIndex, idGcBalanceGlobal);
                    }
                    iIndex++;
                }
                if (fecHorActModified) {                    
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {                        
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (codUsuarioActModified) {                    
                    if (codUsuarioActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {                        
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }
                if (energiaExisIniModified) {                    
                    if (energiaExisIniNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, energiaExisIni);
                    }
                    iIndex++;
                }
                if (volumenExisIniModified) {                    
                    if (volumenExisIniNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, volumenExisIni);
                    }
                    iIndex++;
                }
                if (energiaExistFinModified) {                    
                    if (energiaExistFinNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, energiaExistFin);
                    }
                    iIndex++;
                }
                if (volumenExistFinModified) {                    
                    if (volumenExistFinNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, volumenExistFin);
                    }
                    iIndex++;
                }
                if (energiaRegasifModified) {                    
                    if (energiaRegasifNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, energiaRegasif);
                    }
                    iIndex++;
                }
                if (volumenRegasifModified) {                    
                    if (volumenRegasifNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, volumenRegasif);
                    }
                    iIndex++;
                }
                if (energiaAutoconModified) {                    
                    if (energiaAutoconNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, energiaAutocon);
                    }
                    iIndex++;
                }
                if (volumenAutoconModified) {                    
                    if (volumenAutoconNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, volumenAutocon);
                    }
                    iIndex++;
                }
                if (energiaDescargaBuquesModified) {                    
                    if (energiaDescargaBuquesNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, energiaDescargaBuques);
                    }
                    iIndex++;
                }
                if (volumenDescargaBuquesModified) {                    
                    if (volumenDescargaBuquesNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, volumenDescargaBuques);
                    }
                    iIndex++;
                }
                if (energiaCargaCisternasModified) {                    
                    if (energiaCargaCisternasNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, energiaCargaCisternas);
                    }
                    iIndex++;
                }
                if (volumenCargaCisternasModified) {                    
                    if (volumenCargaCisternasNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, volumenCargaCisternas);
                    }
                    iIndex++;
                }
                if (energiaCargaBuquesModified) {                    
                    if (energiaCargaBuquesNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, energiaCargaBuques);
                    }
                    iIndex++;
                }
                if (volumenCargaBuquesModified) {                    
                    if (volumenCargaBuquesNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, volumenCargaBuques);
                    }
                    iIndex++;
                }
                if (energiaMermasModified) {                    
                    if (energiaMermasNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, energiaMermas);
                    }
                    iIndex++;
                }
                if (volumenMermasModified) {                    
                    if (volumenMermasNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, volumenMermas);
                    }
                    iIndex++;
                }
                if (fechaModified) {                    
                    if (fechaNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {                        
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecha.getTime()));
                    }
                    iIndex++;
                }
                if (fecHorCreacionModified) {                    
                    if (fecHorCreacionNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {                        
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                    }
                    iIndex++;
                }
                if (programaActModified) {                    
                    if (programaActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {                        
                        psUpdate.setString(iIndex, programaAct);
                    }
                    iIndex++;
                }
                if (energiaExistClientModified) {                    
                    if (energiaExistClientNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, energiaExistClient);
                    }
                    iIndex++;
                }
                if (volumenExistClientModified) {                    
                    if (volumenExistClientNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, volumenExistClient);
                    }
                    iIndex++;
                }
                if (energiaAcuerdosOperModified) {                    
                    if (energiaAcuerdosOperNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {                        
                        psUpdate.setLong(iIndex, energiaAcuerdosOper);
                    }
                    iIndex++;
                }
                if (energiaMermasDescModified) {                    
                    if (energiaMermasDescNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, energiaMermasDesc);
                    }
                    iIndex++;
                }
                if (volumenMermasDescModified) {                    
                    if (volumenMermasDescNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, volumenMermasDesc);
                    }
                    iIndex++;
                }
                if (volumenAcuerdosOperModified) {                    
                    if (volumenAcuerdosOperNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, volumenAcuerdosOper);
                    }
                    iIndex++;
                }
                if (energiaExistFinDisponiblesModified) {                    
                    if (energiaExistFinDisponiblesNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, energiaExistFinDisponibles);
                    }
                    iIndex++;
                }
                if (volumenExistFinDisponiblesModified) {                    
                    if (volumenExistFinDisponiblesNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {                        
                        psUpdate.setDouble(iIndex, volumenExistFinDisponibles);
                    }
                    iIndex++;
                }                
                
                // Versions advance by one and wrap. For example, 5 becomes 6, 98 becomes 99, and
                // 99 wraps back to 1. An object whose version is still 0 sends 1.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;                    
                } else {
                    lNextOptimistLock = 1;
                }
                // This is the first of the last three placeholders: the new version for the SET
                // item. The key and the old version for the WHERE clause follow.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                
                // The key is bound from the field even when it is flagged null, in which case 0 is
                // sent.
                psUpdate.setLong(iIndex, idGcBalanceGlobal);
                iIndex++;                
                // Binds the current version, not the next one. The row matches only if nobody
                // advanced its version since this object last loaded or wrote it.
                psUpdate.setLong(iIndex, optimistLock);
                
                // Zero rows means no row has this key with this version. The exception skips the
                // version change and flag reset that follow the finally block.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_BALANCE_GLOBAL");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            
            // Applied only after the statement succeeded, so the object now carries the version
            // stored in the row. setOptimistLock also raises optimistLockModified, which the next
            // call clears.
            setOptimistLock(lNextOptimistLock);
            
            resetModifiedFlags();
            
        } // hasColumnToUpdate
        return true;
    }
    
    /**
     * Deletes the row matching both key and current version. As with update, zero rows affected
     * raises GcgcCorruptedRegisterException. Field values remain in the object after the delete.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        
        try {
            ps = _connection.prepareStatement(SQL_DELETE);        
        
            // Key and version are bound from the fields directly, so a key flagged null sends 0.
            ps.setLong(iIndex, idGcBalanceGlobal);        
            iIndex++;        
            ps.setLong(iIndex, optimistLock);        
            
            // On a zero count the object's flags stay unchanged, because the setModifiedFlags call
            // after the finally block is not reached.
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_BALANCE_GLOBAL");
            }            
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Raising every flag readies the object to be inserted again with all its current columns.
        // Values and null flags are left as they were.
        setModifiedFlags();
        
        return true;
    }
    
    /**
     * Loads one row by key into a new instance through loadResultSet. It returns null when no row
     * matches, so callers must check for null before use.
     */
    public static CenshpGcBalanceGlobal read(Connection _connection, long _idGcBalanceGlobal) throws SQLException {
        CenshpGcBalanceGlobal refCenshpGcBalanceGlobal = new CenshpGcBalanceGlobal();
        PreparedStatement ps = null;
        int iIndex = 1;
        
        ps = _connection.prepareStatement(SQL_READ);
                       
        ps.setLong(iIndex, _idGcBalanceGlobal);        
        iIndex++;        
        
        ResultSet rs = ps.executeQuery();
        // Only the first returned row is loaded. loadResultSet reads from the row the cursor now
        // points at.
        if (rs.next()) {
            refCenshpGcBalanceGlobal.loadResultSet(rs);
        } else {
            // No matching row yields null rather than an empty instance.
            refCenshpGcBalanceGlobal = null;
        }
        // Under JDBC rules, closing a statement also closes its current ResultSet, so rs is
        // released here too.
        ps.close();
        
        return refCenshpGcBalanceGlobal;
    }
    
    /**
     * Fills every field from the current row by column name. Each null flag is set from wasNull
     * right after the matching getter. All Modified flags are then cleared, so the instance counts
     * as unchanged. The caller owns the ResultSet and its cursor position; this method neither
     * advances nor closes it.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {        
                
        // getLong returns 0 for SQL NULL. wasNull must therefore be read straight after it, before
        // another getter runs, to tell a stored 0 from NULL.
        this.idGcBalanceGlobal = _rs.getLong("ID_GC_BALANCE_GLOBAL");        
        idGcBalanceGlobalNull = _rs.wasNull();
        
        // getDate is called twice when the column has a value. wasNull below reflects the last
        // getDate call, which read the same column, so the flag still matches the column.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            this.fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        
        // getString returns null for SQL NULL, so the field and the flag agree. A text null stored
        // in the column is kept as is; only the getter masks it.
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");        
        codUsuarioActNull = _rs.wasNull();
        
        // The version is loaded like any other column, so a following update or delete expects
        // exactly this value in the row.
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");        
        optimistLockNull = _rs.wasNull();
        
        this.energiaExisIni = _rs.getDouble("ENERGIA_EXIS_INI");        
        energiaExisIniNull = _rs.wasNull();
        
        this.volumenExisIni = _rs.getDouble("VOLUMEN_EXIS_INI");        
        volumenExisIniNull = _rs.wasNull();
        
        this.energiaExistFin = _rs.getDouble("ENERGIA_EXIST_FIN");        
        energiaExistFinNull = _rs.wasNull();
        
        this.volumenExistFin = _rs.getDouble("VOLUMEN_EXIST_FIN");        
        volumenExistFinNull = _rs.wasNull();
        
        this.energiaRegasif = _rs.getDouble("ENERGIA_REGASIF");        
        energiaRegasifNull = _rs.wasNull();
        
        this.volumenRegasif = _rs.getDouble("VOLUMEN_REGASIF");        
        volumenRegasifNull = _rs.wasNull();
        
        this.energiaAutocon = _rs.getDouble("ENERGIA_AUTOCON");        
        energiaAutoconNull = _rs.wasNull();
        
        this.volumenAutocon = _rs.getDouble("VOLUMEN_AUTOCON");        
        volumenAutoconNull = _rs.wasNull();
        
        this.energiaDescargaBuques = _rs.getDouble("ENERGIA_DESCARGA_BUQUES");        
        energiaDescargaBuquesNull = _rs.wasNull();
        
        this.volumenDescargaBuques = _rs.getDouble("VOLUMEN_DESCARGA_BUQUES");        
        volumenDescargaBuquesNull = _rs.wasNull();
        
        this.energiaCargaCisternas = _rs.getDouble("ENERGIA_CARGA_CISTERNAS");        
        energiaCargaCisternasNull = _rs.wasNull();
        
        this.volumenCargaCisternas = _rs.getDouble("VOLUMEN_CARGA_CISTERNAS");        
        volumenCargaCisternasNull = _rs.wasNull();
        
        this.energiaCargaBuques = _rs.getDouble("ENERGIA_CARGA_BUQUES");        
        energiaCargaBuquesNull = _rs.wasNull();
        
        this.volumenCargaBuques = _rs.getDouble("VOLUMEN_CARGA_BUQUES");        
        volumenCargaBuquesNull = _rs.wasNull();
        
        this.energiaMermas = _rs.getDouble("ENERGIA_MERMAS");        
        energiaMermasNull = _rs.wasNull();
        
        this.volumenMermas = _rs.getDouble("VOLUMEN_MERMAS");        
        volumenMermasNull = _rs.wasNull();
        
        // Loaded without the simpleDateWithoutTime call that setFecha applies.
        if (_rs.getDate("FECHA") != null) {
            this.fecha = new Date(_rs.getDate("FECHA").getTime());
        } else {
            this.fecha = null;
        }
        fechaNull = _rs.wasNull();
        
        if (_rs.getDate("FEC_HOR_CREACION") != null) {
            this.fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        } else {
            this.fecHorCreacion = null;
        }
        fecHorCreacionNull = _rs.wasNull();
        
        this.programaAct = _rs.getString("PROGRAMA_ACT");        
        programaActNull = _rs.wasNull();
        
        this.energiaExistClient = _rs.getDouble("ENERGIA_EXIST_CLIENT");        
        energiaExistClientNull = _rs.wasNull();
        
        this.volumenExistClient = _rs.getDouble("VOLUMEN_EXIST_CLIENT");        
        volumenExistClientNull = _rs.wasNull();
        
        // Read with getLong, so a fractional value in this column arrives as a whole number.
        this.energiaAcuerdosOper = _rs.getLong("ENERGIA_ACUERDOS_OPER");        
        energiaAcuerdosOperNull = _rs.wasNull();
        
        this.energiaMermasDesc = _rs.getDouble("ENERGIA_MERMAS_DESC");        
        energiaMermasDescNull = _rs.wasNull();
        
        this.volumenMermasDesc = _rs.getDouble("VOLUMEN_MERMAS_DESC");        
        volumenMermasDescNull = _rs.wasNull();
        
        this.volumenAcuerdosOper = _rs.getDouble("VOLUMEN_ACUERDOS_OPER");        
        volumenAcuerdosOperNull = _rs.wasNull();
        
        this.energiaExistFinDisponibles = _rs.getDouble("ENERGIA_EXIST_FIN_DISPONIBLES");        
        energiaExistFinDisponiblesNull = _rs.wasNull();
        
        this.volumenExistFinDisponibles = _rs.getDouble("VOLUMEN_EXIST_FIN_DISPONIBLES");        
        volumenExistFinDisponiblesNull = _rs.wasNull();
        
        // Flags are cleared last, after every field is set, so nothing loaded here counts as a
        // pending change.
        resetModifiedFlags();
    }
    
    /**
     * Returns every matching row as a raw Vector of CenshpGcBalanceGlobal, empty when none match.
     * _where and _sort are pasted into the SQL text as written, and each is skipped when null or
     * blank. Callers pass them without the keywords, which are added here. For example,
     * ID_GC_BALANCE_GLOBAL > 10 and FECHA give SELECT * FROM CENSHP_GC_BALANCE_GLOBAL WHERE
     * ID_GC_BALANCE_GLOBAL > 10 ORDER BY FECHA.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENSHP_GC_BALANCE_GLOBAL ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        // A plain Statement is used: the criteria are literal SQL text, and nothing is bound.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenshpGcBalanceGlobales= new Vector();
        
        // Each row gets its own instance, loaded and marked unchanged by loadResultSet. All rows
        // are read into memory before the result set and statement are closed.
        while (ls_rs.next()) {
            CenshpGcBalanceGlobal myCenshpGcBalanceGlobal = new CenshpGcBalanceGlobal();            
            myCenshpGcBalanceGlobal.loadResultSet(ls_rs);
            myCenshpGcBalanceGlobales.addElement(myCenshpGcBalanceGlobal);
        }
        ls_rs.close();
        myStatement.close();
        return myCenshpGcBalanceGlobales;
    }
    
    /**
     * Runs the same query as search, but returns a lazy SQLIterator over the open ResultSet. The
     * Statement stays open until the caller calls close on the iterator, which closes both.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENSHP_GC_BALANCE_GLOBAL ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The iterator's constructor already moves to the first row, so an empty result shows up
        // as hasNext returning false straight away.
        ISQLIterator itCenshpGcBalanceGlobales= new SQLIterator(ls_rs);
        return itCenshpGcBalanceGlobales;
    }    

    
    /**
     * Counts matching rows, using the same optional _where text as search. Null or blank criteria
     * count the whole table.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_BALANCE_GLOBAL ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // An aggregate without GROUP BY returns exactly one row, even over an empty table, so this
        // single next positions on it. COUNT(*) is then 0, never NULL.
        ls_rs.next();
                
        // Reads the count through the RECORD_COUNT alias given in the query text.
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Shared by the per-column sum methods. _columnName is concatenated into the SELECT, and every
     * caller passes a literal column name. The result is 0.0 when no row matches or every value is
     * NULL, because SUM then yields NULL and getDouble maps NULL to 0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_GC_BALANCE_GLOBAL ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
                
        // SQL SUM skips NULL values. For rows holding 2.5, NULL and 7.5, the result is 10.0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }
    
    /**
     * Runs one aggregate, named by _function, over _columnName and returns the value as an Object.
     * A BigDecimal from the driver becomes a Double, and a Timestamp becomes a java.sql.Date.
     * Other types pass through as the driver returns them. The result is null when the aggregate
     * is NULL, as with MAX or MIN over no matching rows.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        // _function is placed directly before the parenthesis, so it must be an aggregate name.
        // The only two passed within this class are MAX and MIN.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_GC_BALANCE_GLOBAL ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // Normalize driver types: numbers to Double, timestamps to java.sql.Date
            if (obj_result instanceof BigDecimal) {
                // For example, a MAX of 12.5 read as BigDecimal comes back as Double 12.5. Digits
                // beyond what a double holds are lost in the conversion.
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                // Only the millisecond value is carried over, so the time of day stays inside the
                // resulting java.sql.Date.
                obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
            }            
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Here _columnName comes from the caller and goes straight into the SQL text, so it must be an
     * exact column name of this table. The result is null when no row matches.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Works like maxByCriteria, using MIN. A date column comes back as a java.sql.Date when the
     * driver returns a Timestamp.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }
    
    /**
     * Draws the next value from sequence CENSHP_SEQ_GC_BALANCE_GLOBAL with the NEXTVAL ... FROM
     * DUAL form. The value is stored through setIdGcBalanceGlobal, which flags the key as set and
     * modified so the next insert writes it. If the query returns no row, the key is left
     * unchanged.
     */
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs = null;
        Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENSHP_SEQ_GC_BALANCE_GLOBAL.NEXTVAL FROM DUAL");
            // getLong(1) reads the single selected column by position.
            if (rs.next()) {
                setIdGcBalanceGlobal(rs.getLong(1));
            }
            // The ResultSet is closed inside the try block. The Statement close in the finally
            // block runs even when the query throws.
            rs.close();
        } finally {
            if (st != null) {
                st.close();
            }
        }
    }
    
    /**
     * Overload that borrows a connection from Pool.getInstance for the sequence call. It hands the
     * connection back through freeConnection in the finally block, including when newId throws.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }
    
    /**
     * Lazy iterator that reads one row ahead; ne records whether the cursor currently sits on an
     * unread row. close releases both the ResultSet it was given and, through getStatement, the
     * Statement that produced it.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;
        /** Creates a new instance of SQLIterator */
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Advancing here puts the cursor on the first row, so hasNext can answer without
            // touching the ResultSet.
            ne = rs.next();
        }
        
        /**
         * A pure lookahead check; calling it repeatedly never moves the cursor.
         */
        public boolean hasNext() throws SQLException {
            return ne;
        }
        
        /**
         * Loads the row under the cursor into a new instance, then advances and records whether
         * another row exists.
         */
        public Object next() throws SQLException {
            if (this.hasNext()) {
                CenshpGcBalanceGlobal myCenshpGcBalanceGlobal = new CenshpGcBalanceGlobal();            
                myCenshpGcBalanceGlobal.loadResultSet(rs);
                ne = rs.next();
                return myCenshpGcBalanceGlobal;
            } else {
                // Once the rows run out, next throws rather than returning null, so callers loop
                // on hasNext.
                throw new NoSuchElementException();
            }
        }
        
        /**
         * Closes the ResultSet and then the Statement taken from it. getStatement must be called
         * before rs.close, because JDBC lets a closed ResultSet reject further method calls.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}

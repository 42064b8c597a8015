/*
 * Maps one row of table CENOPE_CEI_PAR_OUT onto an object. For each of the sixteen columns the
 * object holds a value, a null flag and a modified flag. Setters mark a column as modified. insert
 * and update then build SQL only from the modified columns, bind parameters in that same column
 * order, and clear the flags on success; loadResultSet fills every column from a result row and
 * also clears them. OPTIMIST_LOCK provides optimistic concurrency: inserts write 1, while update
 * and delete match the row by ID_PAR_OUT plus the held lock value and throw
 * GcgcCorruptedRegisterException when no row matches. Static helpers search, count, sum or take
 * MAX/MIN over caller-written WHERE text, and newId fills the key from a named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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
 * Bean associated to table CENOPE_CEI_PAR_OUT
 */
public class CenopeCeiParOut{
    /**
     * Used only by insertAll, which binds its sixteen placeholders strictly in this column order.
     * The order differs from the field declarations: OPTIMIST_LOCK is placed last, after
     * COD_MED_DIA, so the lock is always the sixteenth parameter. Reordering this list requires
     * reordering the binds in insertAll too.
     */
    private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_CEI_PAR_OUT(" +
    "ID_PAR_OUT,ID_PAR_GEN,ID_SECUENCIAL_ELEMENTOS," +
    "COD_UNIDAD,ID_PAR_TIP_MAS,ID_PAR_LOC," +
    "FLG_CON_OTR_PAR_OUT,ID_PAR_OUT_COS,FEC_HOR_CREACION," +
    "FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT," +
    "COD_UNIDAD_COS,COD_FOR_MED_DIA,COD_MED_DIA," +
    "OPTIMIST_LOCK" +
    ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    
    /**
     * Takes two parameters, the key first and the expected lock second, which is the order delete
     * binds them in. A row is removed only if its lock still equals the value this bean holds.
     */
    private static final String SQL_DELETE="DELETE FROM CENOPE_CEI_PAR_OUT " + 
    "WHERE ID_PAR_OUT=? AND OPTIMIST_LOCK=?";
    
    /**
     * Selects every column with *, so loadResultSet reads values by column name rather than by
     * position, and adding columns to the table does not shift the mapping.
     */
    private static final String SQL_READ="SELECT * FROM CENOPE_CEI_PAR_OUT " +
    "WHERE ID_PAR_OUT=?";
    
    /**
     * Primary key value. It appears in the WHERE of read, update and delete, and newId fills it
     * from the sequence.
     */
    private long idParOut;
    /**
     * Null flags start true, so a freshly built bean reports every column as NULL and every long
     * column holds 0 until a setter or loadResultSet runs.
     */
    private boolean idParOutNull=true;
    /**
     * Modified flags start false. insert on a fresh bean therefore writes only FEC_HOR_ACT, which
     * insert fills itself, plus OPTIMIST_LOCK.
     */
    private boolean idParOutModified=false;
    private long idParGen;
    private boolean idParGenNull=true;
    private boolean idParGenModified=false;
    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull=true;
    private boolean idSecuencialElementosModified=false;
    private long codUnidad;
    private boolean codUnidadNull=true;
    private boolean codUnidadModified=false;
    private long idParTipMas;
    private boolean idParTipMasNull=true;
    private boolean idParTipMasModified=false;
    private long idParLoc;
    private boolean idParLocNull=true;
    private boolean idParLocModified=false;
    /**
     * String columns keep Java null as their SQL NULL. The null flag is derived from the value in
     * the setter and from wasNull on load.
     */
    private String flgConOtrParOut;
    private boolean flgConOtrParOutNull=true;
    private boolean flgConOtrParOutModified=false;
    private long idParOutCos;
    private boolean idParOutCosNull=true;
    private boolean idParOutCosModified=false;
    /**
     * Held as java.sql.Date but bound as a Timestamp built from its milliseconds, so any time of
     * day the object carries reaches the database.
     */
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull=true;
    private boolean fecHorCreacionModified=false;
    /**
     * Filled with the current time by insert and update whenever the caller has not set or nulled
     * it beforehand.
     */
    private Date fecHorAct;
    private boolean fecHorActNull=true;
    private boolean fecHorActModified=false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull=true;
    private boolean codUsuarioActModified=false;
    private String programaAct;
    private boolean programaActNull=true;
    private boolean programaActModified=false;
    /**
     * The lock value last read or written. update and delete compare it against the row, and
     * update advances it after a successful write.
     */
    private long optimistLock;
    private boolean optimistLockNull=true;
    private boolean optimistLockModified=false;
    private long codUnidadCos;
    private boolean codUnidadCosNull=true;
    private boolean codUnidadCosModified=false;
    private long codForMedDia;
    private boolean codForMedDiaNull=true;
    private boolean codForMedDiaModified=false;
    private long codMedDia;
    private boolean codMedDiaNull=true;
    private boolean codMedDiaModified=false;
   
    /*
    getter for column ID_PAR_OUT
    */
    public long getIdParOut(){
        // Returns 0 when the column is NULL. Use isNullIdParOut to tell a real 0 from NULL.
        return idParOut;
    }
    
    /*
    setter for column ID_PAR_OUT
    */
    public void setIdParOut(long _idParOut){
        // Marking the column modified is what makes insert and update include it. Clearing the
        // null flag makes them bind this value instead of NULL.
        idParOut = _idParOut;
        idParOutModified=true;
        idParOutNull=false;
    }
    
    /**
     * Keeps the column modified, so insert or update write an explicit SQL NULL rather than
     * leaving the column out of the statement.
     */
    public void setNullIdParOut(){
        idParOut = 0;
        idParOutModified=true;
        idParOutNull=true;
    }
    
    /**
     * Delegates to sumByCriteria. The where text is appended verbatim after WHERE, and null or
     * blank text sums the whole table.
     */
    public static double sumIdParOut(Connection _connection, String _where) throws SQLException{
        return sumByCriteria(_connection, _where, "ID_PAR_OUT");
    }
    
    /**
     * Reflects the last setter call or the last loaded row; it does not consult the database.
     */
    public boolean isNullIdParOut(){
        return idParOutNull;
    }
    
    /* 
    getter for column ID_PAR_GEN
    */
    public long getIdParGen(){
        // Like every long getter here, returns 0 for a NULL column; pair it with isNullIdParGen.
        return idParGen;
    }
    
    /*
    setter for column ID_PAR_GEN
    */
    public void setIdParGen(long _idParGen){
        // Setting the same value that was loaded still marks the column modified, so update will
        // write it again.
        idParGen = _idParGen;
        idParGenModified=true;
        idParGenNull=false;
    }
    
    public void setNullIdParGen(){
        idParGen = 0;
        idParGenModified=true;
        idParGenNull=true;
    }
    
    /**
     * Returns a double even though the column is a long, because sumByCriteria reads the aggregate
     * with getDouble.
     */
    public static double sumIdParGen(Connection _connection, String _where) throws SQLException{
        return sumByCriteria(_connection, _where, "ID_PAR_GEN");
    }
    
    public boolean isNullIdParGen(){
        return idParGenNull;
    }
    
    /* 
    getter for column ID_SECUENCIAL_ELEMENTOS
    */
    public long getIdSecuencialElementos(){
        return idSecuencialElementos;
    }
    
    /*
    setter for column ID_SECUENCIAL_ELEMENTOS
    */
    public void setIdSecuencialElementos(long _idSecuencialElementos){
        // After this call, update includes ID_SECUENCIAL_ELEMENTOS in its SET list until the next
        // successful insert, update or load.
        idSecuencialElementos = _idSecuencialElementos;
        idSecuencialElementosModified=true;
        idSecuencialElementosNull=false;
    }
    
    /**
     * Stores 0 alongside the null flag, so getIdSecuencialElementos returns 0 after this call.
     */
    public void setNullIdSecuencialElementos(){
        idSecuencialElementos = 0;
        idSecuencialElementosModified=true;
        idSecuencialElementosNull=true;
    }
    
    public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException{
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }
    
    public boolean isNullIdSecuencialElementos(){
        return idSecuencialElementosNull;
    }
    
    /* 
    getter for column COD_UNIDAD
    */
    public long getCodUnidad(){
        // Returns the held value without any database access; the value is current only as of the
        // last load or set.
        return codUnidad;
    }
    
    /*
    setter for column COD_UNIDAD
    */
    public void setCodUnidad(long _codUnidad){
        // The modified flag stays true across further setter calls; only resetModifiedFlags clears
        // it.
        codUnidad = _codUnidad;
        codUnidadModified=true;
        codUnidadNull=false;
    }
    
    public void setNullCodUnidad(){
        codUnidad = 0;
        codUnidadModified=true;
        codUnidadNull=true;
    }
    
    /**
     * Passes the column name as SQL text, so the SUM covers COD_UNIDAD over the rows matching
     * _where.
     */
    public static double sumCodUnidad(Connection _connection, String _where) throws SQLException{
        return sumByCriteria(_connection, _where, "COD_UNIDAD");
    }
    
    public boolean isNullCodUnidad(){
        return codUnidadNull;
    }
    
    /* 
    getter for column ID_PAR_TIP_MAS
    */
    public long getIdParTipMas(){
        return idParTipMas;
    }
    
    /*
    setter for column ID_PAR_TIP_MAS
    */
    public void setIdParTipMas(long _idParTipMas){
        // Marks the column for the next insert or update and clears its null flag.
        idParTipMas = _idParTipMas;
        idParTipMasModified=true;
        idParTipMasNull=false;
    }
    
    public void setNullIdParTipMas(){
        idParTipMas = 0;
        idParTipMasModified=true;
        idParTipMasNull=true;
    }
    
    public static double sumIdParTipMas(Connection _connection, String _where) throws SQLException{
        return sumByCriteria(_connection, _where, "ID_PAR_TIP_MAS");
    }
    
    public boolean isNullIdParTipMas(){
        return idParTipMasNull;
    }
    
    /* 
    getter for column ID_PAR_LOC
    */
    public long getIdParLoc(){
        return idParLoc;
    }
    
    /*
    setter for column ID_PAR_LOC
    */
    public void setIdParLoc(long _idParLoc){
        // Same modified/null bookkeeping as the other long setters. insert includes ID_PAR_LOC
        // only while this flag is set.
        idParLoc = _idParLoc;
        idParLocModified=true;
        idParLocNull=false;
    }
    
    public void setNullIdParLoc(){
        idParLoc = 0;
        idParLocModified=true;
        idParLocNull=true;
    }
    
    public static double sumIdParLoc(Connection _connection, String _where) throws SQLException{
        return sumByCriteria(_connection, _where, "ID_PAR_LOC");
    }
    
    public boolean isNullIdParLoc(){
        return idParLocNull;
    }
    
    /* 
    getter for column FLG_CON_OTR_PAR_OUT
    */
    public String getFlgConOtrParOut(){
        // Never returns null. Both Java null and the four-character text "null" come back as an
        // empty string, so isNullFlgConOtrParOut is the only way to detect a SQL NULL.
        if(flgConOtrParOut==null)return "";
        if(flgConOtrParOut.equals("null"))return "";
        return flgConOtrParOut;
    }
    
    /*
    setter for column FLG_CON_OTR_PAR_OUT
    */
    public void setFlgConOtrParOut(String _flgConOtrParOut){
        // The null flag follows the argument: passing null acts like setNullFlgConOtrParOut.
        // Passing "" keeps the flag false, so an empty string is bound rather than NULL.
        flgConOtrParOut = _flgConOtrParOut;
        flgConOtrParOutModified=true;
        flgConOtrParOutNull=(flgConOtrParOut==null);
    }
    
    public void setNullFlgConOtrParOut(){
        // Clears the value to Java null so both the getter mapping and the bind path treat it as
        // NULL.
        flgConOtrParOut = null;
        flgConOtrParOutModified=true;
        flgConOtrParOutNull=true;
    }
    

    /**
     * True after a load that found SQL NULL, or after setting a null string. The getter itself
     * cannot show this, because it returns "" in that case.
     */
    public boolean isNullFlgConOtrParOut(){
        return flgConOtrParOutNull;
    }
    
    /* 
    getter for column ID_PAR_OUT_COS
    */
    public long getIdParOutCos(){
        return idParOutCos;
    }
    
    /*
    setter for column ID_PAR_OUT_COS
    */
    public void setIdParOutCos(long _idParOutCos){
        // Marks ID_PAR_OUT_COS for the next write and clears its null flag.
        idParOutCos = _idParOutCos;
        idParOutCosModified=true;
        idParOutCosNull=false;
    }
    
    public void setNullIdParOutCos(){
        idParOutCos = 0;
        idParOutCosModified=true;
        idParOutCosNull=true;
    }
    
    /**
     * Sums ID_PAR_OUT_COS over the rows matching _where, read as a double.
     */
    public static double sumIdParOutCos(Connection _connection, String _where) throws SQLException{
        return sumByCriteria(_connection, _where, "ID_PAR_OUT_COS");
    }
    
    public boolean isNullIdParOutCos(){
        return idParOutCosNull;
    }
    
    /* 
    getter for column FEC_HOR_CREACION
    */
    public Date getFecHorCreacion(){
        return fecHorCreacion;
    }
    
    /*
    setter for column FEC_HOR_CREACION
    */
    public void setFecHorCreacion(Date _fecHorCreacion){
        // Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns for the argument, not
        // the argument itself. The null flag follows that result.
        fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
        fecHorCreacionModified=true;
        fecHorCreacionNull=(fecHorCreacion==null);
    }
    
    public void setFecHorCreacionExtended(Date _fecHorCreacion){
        // Stores the argument unchanged, skipping the helper. copy uses this method so the copied
        // value matches the source exactly.
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified=true;
        fecHorCreacionNull=(fecHorCreacion==null);
    }
    
    public void setNullFecHorCreacion(){
        fecHorCreacion = null;
        fecHorCreacionModified=true;
        fecHorCreacionNull=true;
    }
    
    public boolean isNullFecHorCreacion(){
        return fecHorCreacionNull;
    }
    
    /* 
    getter for column FEC_HOR_ACT
    */
    public Date getFecHorAct(){
        return fecHorAct;
    }
    
    /*
    setter for column FEC_HOR_ACT
    */
    public void setFecHorAct(Date _fecHorAct){
        // Unlike setFecHorCreacion, no helper is applied, so the value keeps whatever time of day
        // it carries. Setting it beforehand stops insert and update from overwriting it with the
        // current time.
        fecHorAct = _fecHorAct;
        fecHorActModified=true;
        fecHorActNull=(fecHorAct==null);
    }
    
    public void setFecHorActExtended(Date _fecHorAct){
        // Same body as setFecHorAct; both store the argument as given.
        fecHorAct = _fecHorAct;
        fecHorActModified=true;
        fecHorActNull=(fecHorAct==null);
    }
    
    public void setNullFecHorAct(){
        // Because this marks the column modified, insert and update will not auto-fill it, and
        // NULL is written instead.
        fecHorAct = null;
        fecHorActModified=true;
        fecHorActNull=true;
    }
    
    public boolean isNullFecHorAct(){
        return fecHorActNull;
    }
    
    /* 
    getter for column COD_USUARIO_ACT
    */
    public String getCodUsuarioAct(){
        // Maps both null and the text "null" to an empty string, so callers never receive null
        // here.
        if(codUsuarioAct==null)return "";
        if(codUsuarioAct.equals("null"))return "";
        return codUsuarioAct;
    }
    
    /*
    setter for column COD_USUARIO_ACT
    */
    public void setCodUsuarioAct(String _codUsuarioAct){
        // A null argument sets the null flag, which makes insert and update bind a VARCHAR NULL.
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified=true;
        codUsuarioActNull=(codUsuarioAct==null);
    }
    
    public void setNullCodUsuarioAct(){
        codUsuarioAct = null;
        codUsuarioActModified=true;
        codUsuarioActNull=true;
    }
    

    public boolean isNullCodUsuarioAct(){
        return codUsuarioActNull;
    }
    
    /* 
    getter for column PROGRAMA_ACT
    */
    public String getProgramaAct(){
        // Same empty-string mapping as the other string getters; check isNullProgramaAct for real
        // NULLs.
        if(programaAct==null)return "";
        if(programaAct.equals("null"))return "";
        return programaAct;
    }
    
    /*
    setter for column PROGRAMA_ACT
    */
    public void setProgramaAct(String _programaAct){
        // Null flag derived from the argument; an empty string is kept as a non-null value.
        programaAct = _programaAct;
        programaActModified=true;
        programaActNull=(programaAct==null);
    }
    
    public void setNullProgramaAct(){
        programaAct = null;
        programaActModified=true;
        programaActNull=true;
    }
    
    public boolean isNullProgramaAct(){
        return programaActNull;
    }
    
    /* 
    getter for column OPTIMIST_LOCK
    */
    public long getOptimistLock(){
        // Holds the lock version read from the row or written by the last successful insert or
        // update.
        return optimistLock;
    }
    
    /*
    setter for column OPTIMIST_LOCK
    */
    public void setOptimistLock(long _optimistLock){
        // Changing this by hand changes which row version update and delete will match. insert,
        // insertAll and update call it themselves with the value they write.
        optimistLock = _optimistLock;
        optimistLockModified=true;
        optimistLockNull=false;
    }
    
    public void setNullOptimistLock(){
        optimistLock = 0;
        optimistLockModified=true;
        optimistLockNull=true;
    }
    
    /**
     * Sums the lock column itself over the rows matching _where.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException{
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    
    public boolean isNullOptimistLock(){
        return optimistLockNull;
    }
    
    /* 
    getter for column COD_UNIDAD_COS
    */
    public long getCodUnidadCos(){
        return codUnidadCos;
    }
    
    /*
    setter for column COD_UNIDAD_COS
    */
    public void setCodUnidadCos(long _codUnidadCos){
        // Marks COD_UNIDAD_COS for the next write and clears its null flag.
        codUnidadCos = _codUnidadCos;
        codUnidadCosModified=true;
        codUnidadCosNull=false;
    }
    
    public void setNullCodUnidadCos(){
        codUnidadCos = 0;
        codUnidadCosModified=true;
        codUnidadCosNull=true;
    }
    
    /**
     * Sums COD_UNIDAD_COS over the rows matching _where.
     */
    public static double sumCodUnidadCos(Connection _connection, String _where) throws SQLException{
        return sumByCriteria(_connection, _where, "COD_UNIDAD_COS");
    }
    
    public boolean isNullCodUnidadCos(){
        return codUnidadCosNull;
    }
    
    /* 
    getter for column COD_FOR_MED_DIA
    */
    public long getCodForMedDia(){
        return codForMedDia;
    }
    
    /*
    setter for column COD_FOR_MED_DIA
    */
    public void setCodForMedDia(long _codForMedDia){
        // Marks COD_FOR_MED_DIA for the next write and clears its null flag.
        codForMedDia = _codForMedDia;
        codForMedDiaModified=true;
        codForMedDiaNull=false;
    }
    
    public void setNullCodForMedDia(){
        codForMedDia = 0;
        codForMedDiaModified=true;
        codForMedDiaNull=true;
    }
    
    /**
     * Sums COD_FOR_MED_DIA over the rows matching _where.
     */
    public static double sumCodForMedDia(Connection _connection, String _where) throws SQLException{
        return sumByCriteria(_connection, _where, "COD_FOR_MED_DIA");
    }
    
    public boolean isNullCodForMedDia(){
        return codForMedDiaNull;
    }
    
    /* 
    getter for column COD_MED_DIA
    */
    public long getCodMedDia(){
        return codMedDia;
    }
    
    /*
    setter for column COD_MED_DIA
    */
    public void setCodMedDia(long _codMedDia){
        // Marks COD_MED_DIA for the next write and clears its null flag.
        codMedDia = _codMedDia;
        codMedDiaModified=true;
        codMedDiaNull=false;
    }
    
    public void setNullCodMedDia(){
        codMedDia = 0;
        codMedDiaModified=true;
        codMedDiaNull=true;
    }
    
    /**
     * Sums COD_MED_DIA over the rows matching _where.
     */
    public static double sumCodMedDia(Connection _connection, String _where) throws SQLException{
        return sumByCriteria(_connection, _where, "COD_MED_DIA");
    }
    
    public boolean isNullCodMedDia(){
        return codMedDiaNull;
    }
    
    /**
    *   Returns a new CenopeCeiParOut object with the same content as the current one.
    */ 
    public CenopeCeiParOut copy() {
        // Builds the copy through its setters, so every column of the copy is flagged modified
        // whatever the source's flags were. An insert of the copy therefore writes all sixteen
        // columns, binding NULL where the source was null.
        CenopeCeiParOut newObj=new CenopeCeiParOut();
        if(idParOutNull){
            newObj.setNullIdParOut();
        }else{
            newObj.setIdParOut(getIdParOut());
        }
        if(idParGenNull){
            newObj.setNullIdParGen();
        }else{
            newObj.setIdParGen(getIdParGen());
        }
        if(idSecuencialElementosNull){
            newObj.setNullIdSecuencialElementos();
        }else{
            newObj.setIdSecuencialElementos(getIdSecuencialElementos());
        }
        if(codUnidadNull){
            newObj.setNullCodUnidad();
        }else{
            newObj.setCodUnidad(getCodUnidad());
        }
        if(idParTipMasNull){
            newObj.setNullIdParTipMas();
        }else{
            newObj.setIdParTipMas(getIdParTipMas());
        }
        if(idParLocNull){
            newObj.setNullIdParLoc();
        }else{
            newObj.setIdParLoc(getIdParLoc());
        }
        if(flgConOtrParOutNull){
            newObj.setNullFlgConOtrParOut();
        }else{
            // Copies through the getter, so a source value equal to the text "null" arrives in the
            // copy as an empty string.
            newObj.setFlgConOtrParOut(getFlgConOtrParOut());
        }
        if(idParOutCosNull){
            newObj.setNullIdParOutCos();
        }else{
            newObj.setIdParOutCos(getIdParOutCos());
        }
        if(fecHorCreacionNull){
            newObj.setNullFecHorCreacion();
        }else{
            // Uses the Extended setter so the date is not passed through the helper a second time.
            newObj.setFecHorCreacionExtended(getFecHorCreacion());
        }
        if(fecHorActNull){
            newObj.setNullFecHorAct();
        }else{
            // setFecHorAct stores the value as given, so the copy keeps the source's exact
            // instant.
            newObj.setFecHorAct(getFecHorAct());
        }
        if(codUsuarioActNull){
            newObj.setNullCodUsuarioAct();
        }else{
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if(programaActNull){
            newObj.setNullProgramaAct();
        }else{
            newObj.setProgramaAct(getProgramaAct());
        }
        if(optimistLockNull){
            newObj.setNullOptimistLock();
        }else{
            // Copying the lock lets update or delete on the copy match the same row version as the
            // source.
            newObj.setOptimistLock(getOptimistLock());
        }
        if(codUnidadCosNull){
            newObj.setNullCodUnidadCos();
        }else{
            newObj.setCodUnidadCos(getCodUnidadCos());
        }
        if(codForMedDiaNull){
            newObj.setNullCodForMedDia();
        }else{
            newObj.setCodForMedDia(getCodForMedDia());
        }
        if(codMedDiaNull){
            newObj.setNullCodMedDia();
        }else{
            newObj.setCodMedDia(getCodMedDia());
        }
        return newObj;
    }
    
    /*
    * Resets the modified flag for all the fields
    */
    protected void resetModifiedFlags(){
        // Called after a successful insert, insertAll or update and at the end of loadResultSet.
        // Afterwards only columns set later go into the next update. Values and null flags are
        // left untouched.
        idParOutModified=false;
        idParGenModified=false;
        idSecuencialElementosModified=false;
        codUnidadModified=false;
        idParTipMasModified=false;
        idParLocModified=false;
        flgConOtrParOutModified=false;
        idParOutCosModified=false;
        fecHorCreacionModified=false;
        fecHorActModified=false;
        codUsuarioActModified=false;
        programaActModified=false;
        optimistLockModified=false;
        codUnidadCosModified=false;
        codForMedDiaModified=false;
        codMedDiaModified=false;
    }
    
    /*
    * Sets the modified flag for all the fields
    */
    protected void setModifiedFlags(){
        // Used by delete, so the bean keeps all of its values flagged and a following insert()
        // writes the whole row again.
        idParOutModified=true;
        idParGenModified=true;
        idSecuencialElementosModified=true;
        codUnidadModified=true;
        idParTipMasModified=true;
        idParLocModified=true;
        flgConOtrParOutModified=true;
        idParOutCosModified=true;
        fecHorCreacionModified=true;
        fecHorActModified=true;
        codUsuarioActModified=true;
        programaActModified=true;
        optimistLockModified=true;
        codUnidadCosModified=true;
        codForMedDiaModified=true;
        codMedDiaModified=true;
    }
    
    /**
    * Insert this Cenope Cei Par Out in the database
    */
    public boolean insert(Connection _connection) throws SQLException{
        // Column and placeholder lists are built only from the modified columns. The binding pass
        // below must test the same flags in the same order so each value lands on its own
        // placeholder.
        StringBuffer strColumns=new StringBuffer(265);
        StringBuffer strValues=new StringBuffer(48);
        // The separator starts as a space and becomes a comma after the first column. For example,
        // with only ID_PAR_OUT modified plus the auto-filled date, the result is `
        // "ID_PAR_OUT","FEC_HOR_ACT","OPTIMIST_LOCK"` and ` ?,?,?`.
        char cFirstTime=' ';
        StringBuffer strSentence;
        PreparedStatement ps=null;
        int iIndex=1;
        //Initialize fields automatically filled
        if(!fecHorActModified){
            // Fills FEC_HOR_ACT with the current time only when the caller neither set nor nulled
            // it. The setter marks it modified, so the column is always part of the insert.
            setFecHorAct(new Date(System.currentTimeMillis()));
        }
        
        //fill columns
        if(idParOutModified){
            strColumns.append(cFirstTime);
            // Column names are written as double-quoted identifiers here, whereas update writes
            // them unquoted.
            strColumns.append('"');strColumns.append("ID_PAR_OUT");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime=',';
        }
        if(idParGenModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("ID_PAR_GEN");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime=',';
        }
        if(idSecuencialElementosModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("ID_SECUENCIAL_ELEMENTOS");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime=',';
        }
        if(codUnidadModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("COD_UNIDAD");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime=',';
        }
        if(idParTipMasModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("ID_PAR_TIP_MAS");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime=',';
        }
        if(idParLocModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("ID_PAR_LOC");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime=',';
        }
        if(flgConOtrParOutModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("FLG_CON_OTR_PAR_OUT");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime=',';
        }
        if(idParOutCosModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("ID_PAR_OUT_COS");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime=',';
        }
        if(fecHorCreacionModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("FEC_HOR_CREACION");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime=',';
        }
        if(fecHorActModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("FEC_HOR_ACT");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime=',';
        }
        if(codUsuarioActModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("COD_USUARIO_ACT");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime=',';
        }
        if(programaActModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("PROGRAMA_ACT");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime=',';
        }
        if(codUnidadCosModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("COD_UNIDAD_COS");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime=',';
        }
        if(codForMedDiaModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("COD_FOR_MED_DIA");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime=',';
        }
        if(codMedDiaModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("COD_MED_DIA");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime=',';
        }
        //Initialize optimistLock field
        strColumns.append(cFirstTime);
        strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
        strValues.append(cFirstTime);strValues.append('?');
        cFirstTime=',';
        
        // Assembles the statement from the fixed prefix, the column list and the placeholder list.
        strSentence=new StringBuffer(42+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_CEI_PAR_OUT(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        try{
            ps=_connection.prepareStatement(strSentence.toString());
            //Add All fields to the prepared Statement
            if(idParOutModified){
                if(idParOutNull){
                   // NULLs are typed NUMERIC for long columns, VARCHAR for strings and DATE for
                   // dates. The same types are used in insertAll and update.
                   ps.setNull(iIndex,Types.NUMERIC);
                }else{
                   ps.setLong(iIndex,idParOut);
                }
                iIndex++;
            }
            if(idParGenModified){
                if(idParGenNull){
                   ps.setNull(iIndex,Types.NUMERIC);
                }else{
                   ps.setLong(iIndex,idParGen);
                }
                iIndex++;
            }
            if(idSecuencialElementosModified){
                if(idSecuencialElementosNull){
                   ps.setNull(iIndex,Types.NUMERIC);
                }else{
                   ps.setLong(iIndex,idSecuencialElementos);
                }
                iIndex++;
            }
            if(codUnidadModified){
                if(codUnidadNull){
                   ps.setNull(iIndex,Types.NUMERIC);
                }else{
                   ps.setLong(iIndex,codUnidad);
                }
                iIndex++;
            }
            if(idParTipMasModified){
                if(idParTipMasNull){
                   ps.setNull(iIndex,Types.NUMERIC);
                }else{
                   ps.setLong(iIndex,idParTipMas);
                }
                iIndex++;
            }
            if(idParLocModified){
                if(idParLocNull){
                   ps.setNull(iIndex,Types.NUMERIC);
                }else{
                   ps.setLong(iIndex,idParLoc);
                }
                iIndex++;
            }
            if(flgConOtrParOutModified){
                if(flgConOtrParOutNull){
                   ps.setNull(iIndex,Types.VARCHAR);
                }else{
                   ps.setString(iIndex,flgConOtrParOut);
                }
                iIndex++;
            }
            if(idParOutCosModified){
                if(idParOutCosNull){
                   ps.setNull(iIndex,Types.NUMERIC);
                }else{
                   ps.setLong(iIndex,idParOutCos);
                }
                iIndex++;
            }
            if(fecHorCreacionModified){
                if(fecHorCreacionNull){
                   ps.setNull(iIndex,Types.DATE);
                }else{
                   // Bound as a Timestamp from the Date's milliseconds, so any time of day is sent
                   // rather than only the calendar day.
                   ps.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
                }
                iIndex++;
            }
            if(fecHorActModified){
                if(fecHorActNull){
                   ps.setNull(iIndex,Types.DATE);
                }else{
                   ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if(codUsuarioActModified){
                if(codUsuarioActNull){
                   ps.setNull(iIndex,Types.VARCHAR);
                }else{
                   ps.setString(iIndex,codUsuarioAct);
                }
                iIndex++;
            }
            if(programaActModified){
                if(programaActNull){
                   ps.setNull(iIndex,Types.VARCHAR);
                }else{
                   ps.setString(iIndex,programaAct);
                }
                iIndex++;
            }
            if(codUnidadCosModified){
                if(codUnidadCosNull){
                   ps.setNull(iIndex,Types.NUMERIC);
                }else{
                   ps.setLong(iIndex,codUnidadCos);
                }
                iIndex++;
            }
            if(codForMedDiaModified){
                if(codForMedDiaNull){
                   ps.setNull(iIndex,Types.NUMERIC);
                }else{
                   ps.setLong(iIndex,codForMedDia);
                }
                iIndex++;
            }
            if(codMedDiaModified){
                if(codMedDiaNull){
                   ps.setNull(iIndex,Types.NUMERIC);
                }else{
                   ps.setLong(iIndex,codMedDia);
                }
                iIndex++;
            }
            //Set the optimistLock and add it
            ps.setLong(iIndex,1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }finally{
            if(ps!=null){
                // The statement is closed on both success and failure; the exception still
                // propagates to the caller.
                ps.close();
            }
        }
        // Reached only when executeUpdate succeeded, so a failed insert keeps its pending changes.
        resetModifiedFlags();
        // The result is always true; failures are reported only by exception.
        return true;
    }
    
    /**
    * Insert all the fields in the database
    */
    public boolean insertAll(Connection _connection) throws SQLException{
        // Writes every column from the held values in SQL_INSERT_ALL order, ignoring modified
        // flags. Unlike insert, it does not fill FEC_HOR_ACT, so an unset date is written as NULL.
        PreparedStatement ps=null;
        int iIndex=1;
        try{
            ps=_connection.prepareStatement(SQL_INSERT_ALL);
            //Add All fields to the prepared Statement
            if(idParOutNull){
               ps.setNull(iIndex,Types.NUMERIC);
            }else{
               ps.setLong(iIndex,idParOut);
            }
            iIndex++;
            
            if(idParGenNull){
               ps.setNull(iIndex,Types.NUMERIC);
            }else{
               ps.setLong(iIndex,idParGen);
            }
            iIndex++;
            
            if(idSecuencialElementosNull){
               ps.setNull(iIndex,Types.NUMERIC);
            }else{
               ps.setLong(iIndex,idSecuencialElementos);
            }
            iIndex++;
            
            if(codUnidadNull){
               ps.setNull(iIndex,Types.NUMERIC);
            }else{
               ps.setLong(iIndex,codUnidad);
            }
            iIndex++;
            
            if(idParTipMasNull){
               ps.setNull(iIndex,Types.NUMERIC);
            }else{
               ps.setLong(iIndex,idParTipMas);
            }
            iIndex++;
            
            if(idParLocNull){
               ps.setNull(iIndex,Types.NUMERIC);
            }else{
               ps.setLong(iIndex,idParLoc);
            }
            iIndex++;
            
            if(flgConOtrParOutNull){
               ps.setNull(iIndex,Types.VARCHAR);
            }else{
               ps.setString(iIndex,flgConOtrParOut);
            }
            iIndex++;
            
            if(idParOutCosNull){
               ps.setNull(iIndex,Types.NUMERIC);
            }else{
               ps.setLong(iIndex,idParOutCos);
            }
            iIndex++;
            
            if(fecHorCreacionNull){
               ps.setNull(iIndex,Types.DATE);
            }else{
               ps.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
            }
            iIndex++;
            
            if(fecHorActNull){
               ps.setNull(iIndex,Types.DATE);
            }else{
               ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            
            if(codUsuarioActNull){
               ps.setNull(iIndex,Types.VARCHAR);
            }else{
               ps.setString(iIndex,codUsuarioAct);
            }
            iIndex++;
            
            if(programaActNull){
               ps.setNull(iIndex,Types.VARCHAR);
            }else{
               ps.setString(iIndex,programaAct);
            }
            iIndex++;
            
            // COD_UNIDAD_COS follows PROGRAMA_ACT here, skipping OPTIMIST_LOCK, to match the order
            // in SQL_INSERT_ALL rather than the field order.
            if(codUnidadCosNull){
               ps.setNull(iIndex,Types.NUMERIC);
            }else{
               ps.setLong(iIndex,codUnidadCos);
            }
            iIndex++;
            
            if(codForMedDiaNull){
               ps.setNull(iIndex,Types.NUMERIC);
            }else{
               ps.setLong(iIndex,codForMedDia);
            }
            iIndex++;
            
            if(codMedDiaNull){
               ps.setNull(iIndex,Types.NUMERIC);
            }else{
               ps.setLong(iIndex,codMedDia);
            }
            iIndex++;
            
            //Set the optimistLock and add it
            ps.setLong(iIndex,1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }finally{
            if(ps!=null){
                ps.close();
            }
        }
        // Clears all flags only after the insert succeeded.
        resetModifiedFlags();
        return true;
    }
    
    /**
    * Update this Cenope Cei Par Out in the database
    */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
        // The SET clause is built from the modified columns, always ending with OPTIMIST_LOCK. The
        // WHERE binds the key and the old lock after it.
        StringBuffer strSet=new StringBuffer(297);
        char cFirstTime=' ';
        boolean hasColumnToUpdate=false;
        // Holds the lock value to write; it is computed from optimistLock just before binding.
        long lNextOptimistLock=1L;
        if(!fecHorActModified){
            // This guarantees fecHorActModified is true, so the FEC_HOR_ACT block below always
            // sets hasColumnToUpdate and the statement always runs.
            setFecHorAct(new Date(System.currentTimeMillis()));
        }
        //Fill Columns
        if(idParOutModified){
            // Same space-then-comma separator scheme as in insert; each entry has the form NAME=?.
            strSet.append(cFirstTime);
            strSet.append("ID_PAR_OUT"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(idParGenModified){
            strSet.append(cFirstTime);
            strSet.append("ID_PAR_GEN"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(idSecuencialElementosModified){
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(codUnidadModified){
            strSet.append(cFirstTime);
            strSet.append("COD_UNIDAD"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(idParTipMasModified){
            strSet.append(cFirstTime);
            strSet.append("ID_PAR_TIP_MAS"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(idParLocModified){
            strSet.append(cFirstTime);
            strSet.append("ID_PAR_LOC"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(flgConOtrParOutModified){
            strSet.append(cFirstTime);
            strSet.append("FLG_CON_OTR_PAR_OUT"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(idParOutCosModified){
            strSet.append(cFirstTime);
            strSet.append("ID_PAR_OUT_COS"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(fecHorCreacionModified){
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(fecHorActModified){
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(codUsuarioActModified){
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(programaActModified){
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(codUnidadCosModified){
            strSet.append(cFirstTime);
            strSet.append("COD_UNIDAD_COS"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(codForMedDiaModified){
            strSet.append(cFirstTime);
            strSet.append("COD_FOR_MED_DIA"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(codMedDiaModified){
            strSet.append(cFirstTime);
            strSet.append("COD_MED_DIA"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        //Initialize optimistLock field
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK"); strSet.append("=?");
        if(hasColumnToUpdate){
            StringBuffer strSentence=new StringBuffer(69+strSet.length());
            strSentence.append("UPDATE CENOPE_CEI_PAR_OUT SET ");
            strSentence.append(strSet);
            // The row is changed only while its lock still equals this bean's value. A row
            // rewritten with another lock value since it was loaded matches nothing.
            strSentence.append(" WHERE ID_PAR_OUT=? "+
            "AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate=null;
            int iIndex=1;
            try{
                psUpdate=_connection.prepareStatement(strSentence.toString());
                //Add Columns To PreparedStatement
                if(idParOutModified){
                    if(idParOutNull){
                       psUpdate.setNull(iIndex,Types.NUMERIC);
                    }else{
                       psUpdate.setLong(iIndex,idParOut);
                    }
                    iIndex++;
                }
                //Add Columns To PreparedStatement
                if(idParGenModified){
                    if(idParGenNull){
                       psUpdate.setNull(iIndex,Types.NUMERIC);
                    }else{
                       psUpdate.setLong(iIndex,idParGen);
                    }
                    iIndex++;
                }
                //Add Columns To PreparedStatement
                if(idSecuencialElementosModified){
                    if(idSecuencialElementosNull){
                       psUpdate.setNull(iIndex,Types.NUMERIC);
                    }else{
                       psUpdate.setLong(iIndex,idSecuencialElementos);
                    }
                    iIndex++;
                }
                //Add Columns To PreparedStatement
                if(codUnidadModified){
                    if(codUnidadNull){
                       psUpdate.setNull(iIndex,Types.NUMERIC);
                    }else{
                       psUpdate.setLong(iIndex,codUnidad);
                    }
                    iIndex++;
                }
                //Add Columns To PreparedStatement
                if(idParTipMasModified){
                    if(idParTipMasNull){
                       psUpdate.setNull(iIndex,Types.NUMERIC);
                    }else{
                       psUpdate.setLong(iIndex,idParTipMas);
                    }
                    iIndex++;
                }
                //Add Columns To PreparedStatement
                if(idParLocModified){
                    if(idParLocNull){
                       psUpdate.setNull(iIndex,Types.NUMERIC);
                    }else{
                       psUpdate.setLong(iIndex,idParLoc);
                    }
                    iIndex++;
                }
                //Add Columns To PreparedStatement
                if(flgConOtrParOutModified){
                    if(flgConOtrParOutNull){
                       psUpdate.setNull(iIndex,Types.VARCHAR);
                    }else{
                       psUpdate.setString(iIndex,flgConOtrParOut);
                    }
                    iIndex++;
                }
                //Add Columns To PreparedStatement
                if(idParOutCosModified){
                    if(idParOutCosNull){
                       psUpdate.setNull(iIndex,Types.NUMERIC);
                    }else{
                       psUpdate.setLong(iIndex,idParOutCos);
                    }
                    iIndex++;
                }
                //Add Columns To PreparedStatement
                if(fecHorCreacionModified){
                    if(fecHorCreacionNull){
                       psUpdate.setNull(iIndex,Types.DATE);
                    }else{
                       // Bound as a Timestamp so any time of day the Date carries is written.
                       psUpdate.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
                    }
                    iIndex++;
                }
                //Add Columns To PreparedStatement
                if(fecHorActModified){
                    if(fecHorActNull){
                       psUpdate.setNull(iIndex,Types.DATE);
                    }else{
                       psUpdate.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                //Add Columns To PreparedStatement
                if(codUsuarioActModified){
                    if(codUsuarioActNull){
                       psUpdate.setNull(iIndex,Types.VARCHAR);
                    }else{
                       psUpdate.setString(iIndex,codUsuarioAct);
                    }
                    iIndex++;
                }
                //Add Columns To PreparedStatement
                if(programaActModified){
                    if(programaActNull){
                       psUpdate.setNull(iIndex,Types.VARCHAR);
                    }else{
                       psUpdate.setString(iIndex,programaAct);
                    }
                    iIndex++;
                }
                //Add Columns To PreparedStatement
                if(codUnidadCosModified){
                    if(codUnidadCosNull){
                       psUpdate.setNull(iIndex,Types.NUMERIC);
                    }else{
                       psUpdate.setLong(iIndex,codUnidadCos);
                    }
                    iIndex++;
                }
                //Add Columns To PreparedStatement
                if(codForMedDiaModified){
                    if(codForMedDiaNull){
                       psUpdate.setNull(iIndex,Types.NUMERIC);
                    }else{
                       psUpdate.setLong(iIndex,codForMedDia);
                    }
                    iIndex++;
                }
                //Add Columns To PreparedStatement
                if(codMedDiaModified){
                    if(codMedDiaNull){
                       psUpdate.setNull(iIndex,Types.NUMERIC);
                    }else{
                       psUpdate.setLong(iIndex,codMedDia);
                    }
                    iIndex++;
                }
                //Add optimistLock field to the prepared Statement
                if(optimistLock<99L){
                    lNextOptimistLock=optimistLock+1L;
                }else{
                    lNextOptimistLock=1L;
                }
                // Parameter order after the columns is fixed: new lock, key, then old lock,
                // matching SET ... OPTIMIST_LOCK=? WHERE ID_PAR_OUT=? AND OPTIMIST_LOCK=?.
                psUpdate.setLong(iIndex,lNextOptimistLock);
                iIndex++;
                // The key binds from the current idParOut field.
                psUpdate.setLong(iIndex,idParOut);
                iIndex++;
                //add original optimistLock
                psUpdate.setLong(iIndex,optimistLock);
                // Zero affected rows means no row has this key with the old lock value. The
                // exception leaves the bean's lock and flags unchanged, so the caller can reload
                // and retry.
                if(psUpdate.executeUpdate()==0){
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_OUT");
                }
            }finally{
                if(psUpdate!=null){
                    psUpdate.close();
                }
            }
            // The bean takes the new lock only after success, so the next update or delete matches
            // the row it just wrote.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }
    
    /**
    * Deletes this Cenope Cei Par Out from the database
    */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
        PreparedStatement ps=null;
        int iIndex=1;
        try{
            // Only the key and lock are used; the column values and modified flags play no part in
            // the delete.
            ps=_connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex,idParOut);
            iIndex++;
            ps.setLong(iIndex,optimistLock);
            // A stale lock or a missing key yields zero rows and this exception.
            if(ps.executeUpdate()==0){
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_OUT");
            }
        }finally{
            if(ps!=null){
                ps.close();
            }
        }
        // After a successful delete, all columns are flagged modified, so the bean can be inserted
        // again in full with insert().
        setModifiedFlags();
        return true;
    }   
    
    /*
    * Reads from the DataBase a Cenope Cei Par Out
    */
    public static CenopeCeiParOut read(Connection _connection, long _idParOut) throws SQLException{
        // Returns null when no row has this key, so callers must check the result before using it.
        CenopeCeiParOut refCenopeCeiParOut=new CenopeCeiParOut();
        PreparedStatement ps=null;
        ResultSet rs;
        int iIndex=1;
        ps=_connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex,_idParOut);
        iIndex++;
        rs=ps.executeQuery();
        // Only the first returned row is loaded.
        if(rs.next()){
            refCenopeCeiParOut.loadResultSet(rs);
        }else{
            refCenopeCeiParOut=null;
        }
        // Closing the statement also closes its result set, as JDBC requires of Statement.close.
        ps.close();
        return refCenopeCeiParOut;
    }
    
    /*
    * Reads the Cenope Cei Par Out from the result set given
    */
    public void loadResultSet(ResultSet _rs) throws SQLException{
        // Each getX is followed at once by wasNull, because wasNull reports only on the most
        // recently read column. Moving or inserting a read between a pair would corrupt that
        // column's null flag.
        idParOut=_rs.getLong("ID_PAR_OUT");
        idParOutNull=_rs.wasNull();
        idParGen=_rs.getLong("ID_PAR_GEN");
        idParGenNull=_rs.wasNull();
        idSecuencialElementos=_rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        idSecuencialElementosNull=_rs.wasNull();
        codUnidad=_rs.getLong("COD_UNIDAD");
        codUnidadNull=_rs.wasNull();
        idParTipMas=_rs.getLong("ID_PAR_TIP_MAS");
        idParTipMasNull=_rs.wasNull();
        idParLoc=_rs.getLong("ID_PAR_LOC");
        idParLocNull=_rs.wasNull();
        flgConOtrParOut=_rs.getString("FLG_CON_OTR_PAR_OUT");
        flgConOtrParOutNull=_rs.wasNull();
        idParOutCos=_rs.getLong("ID_PAR_OUT_COS");
        idParOutCosNull=_rs.wasNull();
        // getDate is called twice, so wasNull below reports on the second call when the value is
        // present and on the first when it is absent; both give the column's nullness. The bean
        // gets a fresh Date built from the driver's milliseconds.
        if(_rs.getDate("FEC_HOR_CREACION") != null)
            fecHorCreacion=new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        else 
            fecHorCreacion=null;
        fecHorCreacionNull=_rs.wasNull();
        // Same double-read pattern as FEC_HOR_CREACION; the following wasNull refers to the last
        // getDate call.
        if(_rs.getDate("FEC_HOR_ACT") != null)
            fecHorAct=new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else 
            fecHorAct=null;
        fecHorActNull=_rs.wasNull();
        codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull=_rs.wasNull();
        programaAct=_rs.getString("PROGRAMA_ACT");
        programaActNull=_rs.wasNull();
        // Loading the lock here is what lets a later update or delete match this exact row
        // version.
        optimistLock=_rs.getLong("OPTIMIST_LOCK");
        optimistLockNull=_rs.wasNull();
        codUnidadCos=_rs.getLong("COD_UNIDAD_COS");
        codUnidadCosNull=_rs.wasNull();
        codForMedDia=_rs.getLong("COD_FOR_MED_DIA");
        codForMedDiaNull=_rs.wasNull();
        codMedDia=_rs.getLong("COD_MED_DIA");
        codMedDiaNull=_rs.wasNull();
        // A freshly loaded bean has no pending changes; a later update sends only columns set
        // afterward, plus FEC_HOR_ACT and the new lock.
        resetModifiedFlags();
    }

    
    /*
    * Search beans with criteria. Returns a bean vector
    */
    public static Vector search(Connection _connection,String _where, String _sort)throws SQLException{
        // _where and _sort are pasted in as SQL text without the WHERE or ORDER BY keywords; null
        // or blank parts are omitted. For example, "COD_UNIDAD=3" and "ID_PAR_OUT" yield SELECT *
        // ... WHERE COD_UNIDAD=3 ORDER BY ID_PAR_OUT.
        Statement myStatement;
        ResultSet ls_rs;
        CenopeCeiParOut myCenopeCeiParOut;
        Vector myCenopeCeiParOutes;
        String query="SELECT * FROM CENOPE_CEI_PAR_OUT ";
        if(_where!=null && _where.trim().length()>0 ){
            query+="WHERE "+_where+" ";
        }
        if(_sort!=null && _sort.trim().length()>0 ){
            query+=" ORDER BY "+_sort+" ";
        }
        myStatement=_connection.createStatement();
        ls_rs=myStatement.executeQuery(query);
        // All matching rows are materialized into the Vector before returning, so memory grows
        // with the result size.
        myCenopeCeiParOutes = new Vector();
        while(ls_rs.next()){
            myCenopeCeiParOut = new CenopeCeiParOut();
            myCenopeCeiParOut.loadResultSet(ls_rs);
            myCenopeCeiParOutes.addElement(myCenopeCeiParOut);
        }
        // The result set and statement are closed here after full consumption. An exception during
        // reading skips these closes.
        ls_rs.close();
        myStatement.close();
        return myCenopeCeiParOutes;
    }

    
    /*
    * Search beans with criteria. Returns an instance of ISQLIterator with the beans
    */
    public static ISQLIterator searchIterator(Connection _connection,String _where, String _sort)throws SQLException{
        // Same query building as search, but the open statement and result set are handed to the
        // iterator. The caller owns them and must call close() on the returned iterator.
        Statement myStatement;
        ResultSet ls_rs;
        ISQLIterator itCenopeCeiParOutes;
        String query="SELECT * FROM CENOPE_CEI_PAR_OUT ";
        if(_where!=null && _where.trim().length()>0 ){
            query+="WHERE "+_where+" ";
        }
        if(_sort!=null && _sort.trim().length()>0 ){
            query+=" ORDER BY "+_sort+" ";
        }
        myStatement=_connection.createStatement();
        ls_rs=myStatement.executeQuery(query);
        // The iterator's constructor already advances to the first row.
        itCenopeCeiParOutes = new SQLIterator(ls_rs);
        return itCenopeCeiParOutes;
    }

    /*
    * Counts records that matches the search criteria
    */
    public static long countByCriteria(Connection _connection,String _where)throws SQLException{
        Statement myStatement;
        ResultSet ls_rs;
        long ll_recordCount;
        // COUNT(*) always yields exactly one row, so the unchecked next() below is sound even when
        // nothing matches.
        String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_OUT ";
        if(_where!=null && _where.trim().length()>0 ){
            query+="WHERE "+_where+" ";
        }
        myStatement=_connection.createStatement();
        ls_rs=myStatement.executeQuery(query);
        ls_rs.next();
        ll_recordCount=ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }
    
    /*
    * Sums the given column over the records that match the search criteria
    */
    private static double sumByCriteria(Connection _connection,String _where, String _columnName)throws SQLException{
        // The column name is inserted as SQL text. SUM over no matching rows, or only NULLs, gives
        // SQL NULL, which getDouble returns as 0.0, so an empty match cannot be told from a true
        // zero.
        Statement myStatement;
        ResultSet ls_rs;
        double ld_sumatory;
        String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_CEI_PAR_OUT ";
        if(_where!=null && _where.trim().length()>0 ){
            query+="WHERE "+_where+" ";
        }
        myStatement=_connection.createStatement();
        ls_rs=myStatement.executeQuery(query);
        ls_rs.next();
        ld_sumatory=ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }
    /**
     * Runs any aggregate named by _function over _columnName and returns it as an Object. It
     * returns null when the query yields no row or the aggregate is NULL, since getObject returns
     * null for SQL NULL.
     */
    private static Object functionByCriteria(Connection _connection,String _where, String _columnName, String _function)throws SQLException{
        Statement myStatement;
        ResultSet ls_rs;
        Object obj_result;
        String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_CEI_PAR_OUT ";
        if(_where!=null && _where.trim().length()>0 ){
            query+="WHERE "+_where+" ";
        }
        myStatement=_connection.createStatement();
        ls_rs=myStatement.executeQuery(query);
        obj_result=null;
        if(ls_rs.next()){
            obj_result=ls_rs.getObject("CALCULATION");
            // Numbers arriving as BigDecimal become Double; for example, a MAX of 42 is returned
            // as 42.0. Other numeric types pass through unchanged.
            if(obj_result instanceof BigDecimal){
                obj_result=new Double(((BigDecimal)obj_result).doubleValue());
            }
            else if(obj_result instanceof Timestamp){
                // Timestamps become java.sql.Date with the same milliseconds, so any time of day
                // is kept.
                obj_result=new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    
    public static Object maxByCriteria(Connection _connection,String _where, String _columnName)throws SQLException{
        // _columnName is free SQL text, so it may also be an expression; the result type follows
        // the normalization in functionByCriteria.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }
    
    public static Object minByCriteria(Connection _connection,String _where, String _columnName)throws SQLException{
        // Same as maxByCriteria but with MIN; it returns null when nothing matches.
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    
    /**
     * Reads one row ahead: ne records whether the result set is positioned on an unread row.
     */
    protected static class SQLIterator implements ISQLIterator{
        ResultSet rs;
        boolean ne;
        
        public SQLIterator(ResultSet _rs)throws SQLException{
            rs=_rs;
            // Advancing in the constructor lets hasNext answer correctly before the first next()
            // call.
            ne=rs.next();
        }
        
        public boolean hasNext()throws SQLException{
            // Performs no database access; it only reports the look-ahead result.
            return ne;
        }
        
        public Object next()throws SQLException{
            if(hasNext()){
                CenopeCeiParOut myCenopeCeiParOut = new CenopeCeiParOut();
                // Loads the current row into a new bean and then advances. The next bean's data
                // comes only from rows not yet consumed.
                myCenopeCeiParOut.loadResultSet(rs);
                ne=rs.next();
                return myCenopeCeiParOut;
            }else{
                // Calling next() once the rows are exhausted throws NoSuchElementException rather
                // than returning null.
                throw new NoSuchElementException();
            }
        }
        
        public void close()throws SQLException{
            // The statement is fetched before rs.close(), because most ResultSet methods throw
            // SQLException once the set is closed.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }        
    }

    
    /**
    * Generate a new value for the sequence
    **/
    public void newId(Connection _connection) throws SQLException{
        // Takes the next value of sequence CENOPE_SEQ_CEI_PAR_OUT from the default generator,
        // passing this class's name. It sets the key through setIdParOut, so the key is marked
        // modified and non-null for the following insert.
        setIdParOut(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_CEI_PAR_OUT",getClass().getName(),_connection));
    }
    
    /**
    * Generate a new value for the sequence connecting automatically to the database
    **/
    public void newId()throws SQLException{
       // Borrows a pooled connection for the sequence call and returns it in finally, even if
       // generation fails. The call therefore runs outside any transaction the caller holds on its
       // own connection.
       Pool refPool=Pool.getInstance();
       Connection conn=null;
       try{
          conn=refPool.getConnection();
          newId(conn);
       }finally{
          if(conn!=null){
             refPool.freeConnection(conn);
          }
       }
    }
}

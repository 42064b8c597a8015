/*
 * Maps one row of the CENSHP_MEDIDORES table to an in-memory object and writes it back through
 * JDBC, and adds static helpers that query the same table by free-text criteria. Each column is
 * held as a value, a null flag and a modified flag. Setters raise the modified flag, and insert
 * and update build their column lists only from flagged columns, while insertAll and loadResultSet
 * work on every column. Update, delete and read find a row by ID_INV_MED, and update and delete
 * also match OPTIMIST_LOCK, a counter that insert sets to 1 and each successful update advances. A
 * typical flow is newId, setters, insert; or read or search, then setters, then update or delete,
 * all on a connection the caller supplies, except in the no-argument newId.
 */
package com.cydenex.ocen.shp.persistence;

import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

/**
 * The null and modified flags are the only record of what changed. loadResultSet fills values and
 * null flags but leaves modified flags untouched, so an object fresh from read or search reports
 * no modified columns until a setter runs, and a later update then sends only what the caller set.
 */
public class CenshpMedidores{
    /**
     * Lists all eighteen columns in a fixed order that insertAll's bind sequence follows position
     * by position, with OPTIMIST_LOCK as the eighteenth placeholder; adding a column means
     * changing this list and those binds in the same order.
     */
    private static final String SQL_INSERT_ALL="INSERT INTO "+
    "CENSHP_MEDIDORES(TIPO,ID_INV_MED,ID_TANQUE,FEC_HOR_ACT,COD_USUARIO_ACT,"+
    "CLASE,ULTIMO_CERTIFICADO,T_CONTRACCION,T_DENSIDAD,T_ASIENTO,T_ESCORA,COTA,PRECISION,"+
    "DESCRIPCION,FEC_HOR_CREACION,PROGRAMA_ACT,ORDEN,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Removes the row only when both the key and the lock counter still equal what this object
     * holds; a row whose counter was advanced by another update since this object got its value is
     * not matched.
     */
    private static final String SQL_DELETE="DELETE FROM CENSHP_MEDIDORES WHERE ID_INV_MED=? AND OPTIMIST_LOCK=?";
    /**
     * Single-key lookup used by read; selecting every column lets loadResultSet fetch each one by
     * name.
     */
    private static final String SQL_READ="SELECT * FROM CENSHP_MEDIDORES WHERE ID_INV_MED=?";

    /**
     * Every column uses the same three fields: the value, a flag telling whether the column is SQL
     * NULL, and a flag telling whether a setter has touched it since construction. The constructor
     * and the setNull methods leave numeric values at zero whenever the null flag is set.
     */
    private long tipo;
    private boolean tipoNull;
    private boolean tipoModified;

    private long idInvMed;
    private boolean idInvMedNull;
    private boolean idInvMedModified;

    private long idTanque;
    private boolean idTanqueNull;
    private boolean idTanqueModified;

    private java.sql.Date fecHorAct;
    private boolean fecHorActNull;
    private boolean fecHorActModified;

    private String codUsuarioAct;
    private boolean codUsuarioActNull;
    private boolean codUsuarioActModified;

    /**
     * Version counter for optimistic locking. Its modified flag is never consulted: insert,
     * insertAll and update bind the counter on their own, after all other columns.
     */
    private long optimistLock;
    private boolean optimistLockNull;
    private boolean optimistLockModified;

    private long clase;
    private boolean claseNull;
    private boolean claseModified;

    private double ultimoCertificado;
    private boolean ultimoCertificadoNull;
    private boolean ultimoCertificadoModified;

    private long tContraccion;
    private boolean tContraccionNull;
    private boolean tContraccionModified;

    private long tDensidad;
    private boolean tDensidadNull;
    private boolean tDensidadModified;

    private long tAsiento;
    private boolean tAsientoNull;
    private boolean tAsientoModified;

    private long tEscora;
    private boolean tEscoraNull;
    private boolean tEscoraModified;

    private double cota;
    private boolean cotaNull;
    private boolean cotaModified;

    private double precision;
    private boolean precisionNull;
    private boolean precisionModified;

    private String descripcion;
    private boolean descripcionNull;
    private boolean descripcionModified;

    private java.sql.Date fecHorCreacion;
    private boolean fecHorCreacionNull;
    private boolean fecHorCreacionModified;

    private String programaAct;
    private boolean programaActNull;
    private boolean programaActModified;

    private long orden;
    private boolean ordenNull;
    private boolean ordenModified;


    /**
     * Starts every column null and unmodified, so insert on a fresh object sends only
     * OPTIMIST_LOCK, and the table's defaults or constraints decide the rest.
     */
    public CenshpMedidores(){
        tipo=0;
        tipoNull=true;
        tipoModified=false;
        idInvMed=0;
        idInvMedNull=true;
        idInvMedModified=false;
        idTanque=0;
        idTanqueNull=true;
        idTanqueModified=false;
        fecHorAct=null;
        fecHorActNull=true;
        fecHorActModified=false;
        codUsuarioAct=null;
        codUsuarioActNull=true;
        codUsuarioActModified=false;
        optimistLock=0;
        optimistLockNull=true;
        optimistLockModified=false;
        clase=0;
        claseNull=true;
        claseModified=false;
        ultimoCertificado=0;
        ultimoCertificadoNull=true;
        ultimoCertificadoModified=false;
        tContraccion=0;
        tContraccionNull=true;
        tContraccionModified=false;
        tDensidad=0;
        tDensidadNull=true;
        tDensidadModified=false;
        tAsiento=0;
        tAsientoNull=true;
        tAsientoModified=false;
        tEscora=0;
        tEscoraNull=true;
        tEscoraModified=false;
        cota=0;
        cotaNull=true;
        cotaModified=false;
        precision=0;
        precisionNull=true;
        precisionModified=false;
        descripcion=null;
        descripcionNull=true;
        descripcionModified=false;
        fecHorCreacion=null;
        fecHorCreacionNull=true;
        fecHorCreacionModified=false;
        programaAct=null;
        programaActNull=true;
        programaActModified=false;
        orden=0;
        ordenNull=true;
        ordenModified=false;

    }


    public long getTipo(){
        return(tipo);
    }


    /**
     * Setting a value clears the null flag and marks the column for the next insert or update;
     * every numeric setter below follows this pattern.
     */
    public void setTipo(long _tipo){
        this.tipo=_tipo;
        this.tipoModified=true;
        this.tipoNull=false;
    }


    /**
     * Sends SQL NULL on the next insert or update rather than just resetting the field, because
     * the modified flag is raised together with the null flag.
     */
    public void setNullTipo(){
        this.tipo=0;
        this.tipoModified=true;
        this.tipoNull=true;
    }


    /**
     * Sums TIPO over the rows matching _where, which is pasted as raw SQL after WHERE; a null or
     * blank _where sums the whole table. The other sum methods below differ only in the column
     * name they pass.
     */
    public static double sumTipo(java.sql.Connection _connection,String _where)
        throws java.sql.SQLException{

        return(sumByCriteria(_connection,_where,"TIPO"));
    }


    public boolean isNullTipo(){
        return(this.tipoNull);
    }


    public long getIdInvMed(){
        return(idInvMed);
    }


    /**
     * newId stores the generated sequence value through this setter, which is how a new key
     * reaches insert's column list.
     */
    public void setIdInvMed(long _idInvMed){
        this.idInvMed=_idInvMed;
        this.idInvMedModified=true;
        this.idInvMedNull=false;
    }


    /**
     * Clearing the key also marks it modified, so insert sends ID_INV_MED as NULL instead of
     * leaving it out.
     */
    public void setNullIdInvMed(){
        this.idInvMed=0;
        this.idInvMedModified=true;
        this.idInvMedNull=true;
    }


    public static double sumIdInvMed(java.sql.Connection _connection,String _where)
        throws java.sql.SQLException{

        return(sumByCriteria(_connection,_where,"ID_INV_MED"));
    }


    public boolean isNullIdInvMed(){
        return(this.idInvMedNull);
    }


    public long getIdTanque(){
        return(idTanque);
    }


    public void setIdTanque(long _idTanque){
        this.idTanque=_idTanque;
        this.idTanqueModified=true;
        this.idTanqueNull=false;
    }


    public void setNullIdTanque(){
        this.idTanque=0;
        this.idTanqueModified=true;
        this.idTanqueNull=true;
    }


    public static double sumIdTanque(java.sql.Connection _connection,String _where)
        throws java.sql.SQLException{

        return(sumByCriteria(_connection,_where,"ID_TANQUE"));
    }


    public boolean isNullIdTanque(){
        return(this.idTanqueNull);
    }


    public java.sql.Date getFecHorAct(){
        return(fecHorAct);
    }


    public void setFecHorAct(java.sql.Date _fecHorAct){
        // Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it, and
        // sets the null flag from the stored result, so a null argument, or a null result from the
        // helper, marks the column null.
        this.fecHorAct=isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified=true;
        this.fecHorActNull=(this.fecHorAct==null);
    }


    /**
     * Stores the Date exactly as given, keeping whatever milliseconds it carries, which insert and
     * update send as a Timestamp; copy uses this variant so a copied value is not passed through
     * the helper again.
     */
    public void setFecHorActExtended(java.sql.Date _fecHorAct){
        this.fecHorAct=_fecHorAct;
        this.fecHorActModified=true;
        this.fecHorActNull=(this.fecHorAct==null);
    }


    public void setNullFecHorAct(){
        this.fecHorAct=null;
        this.fecHorActModified=true;
        this.fecHorActNull=true;
    }


    public boolean isNullFecHorAct(){
        return(this.fecHorActNull);
    }


    /**
     * Returns an empty string both for a Java null and for the literal text "null", so callers
     * never receive null here; isNullCodUsuarioAct is true only for a Java null, not for the text
     * "null".
     */
    public String getCodUsuarioAct(){
        if(codUsuarioAct==null)
            return("");
        if(codUsuarioAct.equals("null"))
            return("");
        return(codUsuarioAct);
    }


    public void setCodUsuarioAct(String _codUsuarioAct){
        this.codUsuarioAct=_codUsuarioAct;
        this.codUsuarioActModified=true;
        // The null flag follows the argument, so passing null acts like setNullCodUsuarioAct,
        // while an empty string is stored as is and is not null.
        this.codUsuarioActNull=(codUsuarioAct == null);
    }


    public void setNullCodUsuarioAct(){
        this.codUsuarioAct=null;
        this.codUsuarioActModified=true;
        this.codUsuarioActNull=true;
    }


    public boolean isNullCodUsuarioAct(){
        return(this.codUsuarioActNull);
    }


    public long getOptimistLock(){
        return(optimistLock);
    }


    /**
     * insert, insertAll and update call this after writing; whatever value it holds is the counter
     * that update and delete match in their WHERE clause, so setting it by hand changes which row
     * version they expect.
     */
    public void setOptimistLock(long _optimistLock){
        this.optimistLock=_optimistLock;
        this.optimistLockModified=true;
        this.optimistLockNull=false;
    }


    public void setNullOptimistLock(){
        this.optimistLock=0;
        this.optimistLockModified=true;
        this.optimistLockNull=true;
    }


    public static double sumOptimistLock(java.sql.Connection _connection,String _where)
        throws java.sql.SQLException{

        return(sumByCriteria(_connection,_where,"OPTIMIST_LOCK"));
    }


    public boolean isNullOptimistLock(){
        return(this.optimistLockNull);
    }


    public long getClase(){
        return(clase);
    }


    public void setClase(long _clase){
        this.clase=_clase;
        this.claseModified=true;
        this.claseNull=false;
    }


    public void setNullClase(){
        this.clase=0;
        this.claseModified=true;
        this.claseNull=true;
    }


    public static double sumClase(java.sql.Connection _connection,String _where)
        throws java.sql.SQLException{

        return(sumByCriteria(_connection,_where,"CLASE"));
    }


    public boolean isNullClase(){
        return(this.claseNull);
    }


    public double getUltimoCertificado(){
        return(ultimoCertificado);
    }


    public void setUltimoCertificado(double _ultimoCertificado){
        this.ultimoCertificado=_ultimoCertificado;
        this.ultimoCertificadoModified=true;
        this.ultimoCertificadoNull=false;
    }


    public void setNullUltimoCertificado(){
        this.ultimoCertificado=0;
        this.ultimoCertificadoModified=true;
        this.ultimoCertificadoNull=true;
    }


    /**
     * A double column sums the same way as the integer ones, since sumByCriteria returns a double
     * for every column.
     */
    public static double sumUltimoCertificado(java.sql.Connection _connection,String _where)
        throws java.sql.SQLException{

        return(sumByCriteria(_connection,_where,"ULTIMO_CERTIFICADO"));
    }


    public boolean isNullUltimoCertificado(){
        return(this.ultimoCertificadoNull);
    }


    public long getTContraccion(){
        return(tContraccion);
    }


    public void setTContraccion(long _tContraccion){
        this.tContraccion=_tContraccion;
        this.tContraccionModified=true;
        this.tContraccionNull=false;
    }


    public void setNullTContraccion(){
        this.tContraccion=0;
        this.tContraccionModified=true;
        this.tContraccionNull=true;
    }


    public static double sumTContraccion(java.sql.Connection _connection,String _where)
        throws java.sql.SQLException{

        return(sumByCriteria(_connection,_where,"T_CONTRACCION"));
    }


    public boolean isNullTContraccion(){
        return(this.tContraccionNull);
    }


    public long getTDensidad(){
        return(tDensidad);
    }


    public void setTDensidad(long _tDensidad){
        this.tDensidad=_tDensidad;
        this.tDensidadModified=true;
        this.tDensidadNull=false;
    }


    public void setNullTDensidad(){
        this.tDensidad=0;
        this.tDensidadModified=true;
        this.tDensidadNull=true;
    }


    public static double sumTDensidad(java.sql.Connection _connection,String _where)
        throws java.sql.SQLException{

        return(sumByCriteria(_connection,_where,"T_DENSIDAD"));
    }


    public boolean isNullTDensidad(){
        return(this.tDensidadNull);
    }


    public long getTAsiento(){
        return(tAsiento);
    }


    public void setTAsiento(long _tAsiento){
        this.tAsiento=_tAsiento;
        this.tAsientoModified=true;
        this.tAsientoNull=false;
    }


    public void setNullTAsiento(){
        this.tAsiento=0;
        this.tAsientoModified=true;
        this.tAsientoNull=true;
    }


    public static double sumTAsiento(java.sql.Connection _connection,String _where)
        throws java.sql.SQLException{

        return(sumByCriteria(_connection,_where,"T_ASIENTO"));
    }


    public boolean isNullTAsiento(){
        return(this.tAsientoNull);
    }


    public long getTEscora(){
        return(tEscora);
    }


    public void setTEscora(long _tEscora){
        this.tEscora=_tEscora;
        this.tEscoraModified=true;
        this.tEscoraNull=false;
    }


    public void setNullTEscora(){
        this.tEscora=0;
        this.tEscoraModified=true;
        this.tEscoraNull=true;
    }


    public static double sumTEscora(java.sql.Connection _connection,String _where)
        throws java.sql.SQLException{

        return(sumByCriteria(_connection,_where,"T_ESCORA"));
    }


    public boolean isNullTEscora(){
        return(this.tEscoraNull);
    }


    public double getCota(){
        return(cota);
    }


    public void setCota(double _cota){
        this.cota=_cota;
        this.cotaModified=true;
        this.cotaNull=false;
    }


    public void setNullCota(){
        this.cota=0;
        this.cotaModified=true;
        this.cotaNull=true;
    }


    public static double sumCota(java.sql.Connection _connection,String _where)
        throws java.sql.SQLException{

        return(sumByCriteria(_connection,_where,"COTA"));
    }


    public boolean isNullCota(){
        return(this.cotaNull);
    }


    public double getPrecision(){
        return(precision);
    }


    public void setPrecision(double _precision){
        this.precision=_precision;
        this.precisionModified=true;
        this.precisionNull=false;
    }


    public void setNullPrecision(){
        this.precision=0;
        this.precisionModified=true;
        this.precisionNull=true;
    }


    public static double sumPrecision(java.sql.Connection _connection,String _where)
        throws java.sql.SQLException{

        return(sumByCriteria(_connection,_where,"PRECISION"));
    }


    public boolean isNullPrecision(){
        return(this.precisionNull);
    }


    /**
     * Same mapping as getCodUsuarioAct: a Java null or the text "null" comes back as an empty
     * string.
     */
    public String getDescripcion(){
        if(descripcion==null)
            return("");
        if(descripcion.equals("null"))
            return("");
        return(descripcion);
    }


    public void setDescripcion(String _descripcion){
        this.descripcion=_descripcion;
        this.descripcionModified=true;
        this.descripcionNull=(descripcion == null);
    }


    public void setNullDescripcion(){
        this.descripcion=null;
        this.descripcionModified=true;
        this.descripcionNull=true;
    }


    public boolean isNullDescripcion(){
        return(this.descripcionNull);
    }


    public java.sql.Date getFecHorCreacion(){
        return(fecHorCreacion);
    }


    /**
     * Like setFecHorAct, the value goes through the helper first; setFecHorCreacionExtended keeps
     * it untouched.
     */
    public void setFecHorCreacion(java.sql.Date _fecHorCreacion){
        this.fecHorCreacion=isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
        this.fecHorCreacionModified=true;
        this.fecHorCreacionNull=(this.fecHorCreacion==null);
    }


    public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion){
        this.fecHorCreacion=_fecHorCreacion;
        this.fecHorCreacionModified=true;
        this.fecHorCreacionNull=(this.fecHorCreacion==null);
    }


    public void setNullFecHorCreacion(){
        this.fecHorCreacion=null;
        this.fecHorCreacionModified=true;
        this.fecHorCreacionNull=true;
    }


    public boolean isNullFecHorCreacion(){
        return(this.fecHorCreacionNull);
    }


    /**
     * Same mapping as the other string getters: a Java null or the text "null" comes back as an
     * empty string.
     */
    public String getProgramaAct(){
        if(programaAct==null)
            return("");
        if(programaAct.equals("null"))
            return("");
        return(programaAct);
    }


    public void setProgramaAct(String _programaAct){
        this.programaAct=_programaAct;
        this.programaActModified=true;
        this.programaActNull=(programaAct == null);
    }


    public void setNullProgramaAct(){
        this.programaAct=null;
        this.programaActModified=true;
        this.programaActNull=true;
    }


    public boolean isNullProgramaAct(){
        return(this.programaActNull);
    }


    public long getOrden(){
        return(orden);
    }


    public void setOrden(long _orden){
        this.orden=_orden;
        this.ordenModified=true;
        this.ordenNull=false;
    }


    public void setNullOrden(){
        this.orden=0;
        this.ordenModified=true;
        this.ordenNull=true;
    }


    public static double sumOrden(java.sql.Connection _connection,String _where)
        throws java.sql.SQLException{

        return(sumByCriteria(_connection,_where,"ORDEN"));
    }


    public boolean isNullOrden(){
        return(this.ordenNull);
    }


    /**
     * Builds a new object by replaying each column through the setters, so every column in the
     * copy is marked modified, null ones too, because the setNull methods also raise the flag, and
     * insert on the copy lists every column. Dates go through the Extended setters, and the copy
     * holds the same Date objects rather than clones. Strings pass through the getters, so a
     * source value of the text "null" arrives as an empty string and is not null in the copy. The
     * lock counter is copied as well.
     */
    public CenshpMedidores copy(){
        CenshpMedidores newObj=new CenshpMedidores();

        if(this.tipoNull)
            newObj.setNullTipo();
        else
            newObj.setTipo(this.getTipo());

        if(this.idInvMedNull)
            newObj.setNullIdInvMed();
        else
            newObj.setIdInvMed(this.getIdInvMed());

        if(this.idTanqueNull)
            newObj.setNullIdTanque();
        else
            newObj.setIdTanque(this.getIdTanque());

        if(this.fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(this.getFecHorAct());

        if(this.codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());

        if(this.optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());

        if(this.claseNull)
            newObj.setNullClase();
        else
            newObj.setClase(this.getClase());

        if(this.ultimoCertificadoNull)
            newObj.setNullUltimoCertificado();
        else
            newObj.setUltimoCertificado(this.getUltimoCertificado());

        if(this.tContraccionNull)
            newObj.setNullTContraccion();
        else
            newObj.setTContraccion(this.getTContraccion());

        if(this.tDensidadNull)
            newObj.setNullTDensidad();
        else
            newObj.setTDensidad(this.getTDensidad());

        if(this.tAsientoNull)
            newObj.setNullTAsiento();
        else
            newObj.setTAsiento(this.getTAsiento());

        if(this.tEscoraNull)
            newObj.setNullTEscora();
        else
            newObj.setTEscora(this.getTEscora());

        if(this.cotaNull)
            newObj.setNullCota();
        else
            newObj.setCota(this.getCota());

        if(this.precisionNull)
            newObj.setNullPrecision();
        else
            newObj.setPrecision(this.getPrecision());

        if(this.descripcionNull)
            newObj.setNullDescripcion();
        else
            newObj.setDescripcion(this.getDescripcion());

        if(this.fecHorCreacionNull)
            newObj.setNullFecHorCreacion();
        else
            newObj.setFecHorCreacionExtended(this.getFecHorCreacion());

        if(this.programaActNull)
            newObj.setNullProgramaAct();
        else
            newObj.setProgramaAct(this.getProgramaAct());

        if(this.ordenNull)
            newObj.setNullOrden();
        else
            newObj.setOrden(this.getOrden());

        return(newObj);
    }


    /**
     * Builds an INSERT that names only modified columns plus OPTIMIST_LOCK, which is always sent
     * as 1. The bind pass below must check the flags in exactly the same order as the column pass,
     * because placeholders are numbered by position. It returns true or throws, and a driver
     * SQLException propagates after the statement is closed.
     */
    public boolean insert(java.sql.Connection _connection)
        throws java.sql.SQLException{

        StringBuffer strColumns=new StringBuffer(236);
        StringBuffer strValues=new StringBuffer(54);

        // The first column written gets a leading space and every later one a comma. Example: with
        // only TIPO and ORDEN modified, the columns become ` "TIPO","ORDEN","OPTIMIST_LOCK"` and
        // the values ` ?,?,?`.
        char cFirstTime=' ';

        if(this.tipoModified){
            strColumns.append(cFirstTime);
            // Column names are double-quoted here, which makes them case-sensitive identifiers
            // under standard SQL; update writes them unquoted.
            strColumns.append('\"');
            strColumns.append("TIPO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if(this.idInvMedModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_INV_MED");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if(this.idTanqueModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_TANQUE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if(this.fecHorActModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if(this.codUsuarioActModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if(this.claseModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CLASE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if(this.ultimoCertificadoModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ULTIMO_CERTIFICADO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if(this.tContraccionModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("T_CONTRACCION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if(this.tDensidadModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("T_DENSIDAD");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if(this.tAsientoModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("T_ASIENTO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if(this.tEscoraModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("T_ESCORA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if(this.cotaModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COTA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if(this.precisionModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("PRECISION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if(this.descripcionModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DESCRIPCION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if(this.fecHorCreacionModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if(this.programaActModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        if(this.ordenModified){
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ORDEN");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        //Lock field
        strColumns.append(cFirstTime);
        // OPTIMIST_LOCK is added whatever the flags say, so the column and value lists are never
        // empty and the statement is well formed even when no setter has run.
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';

        // The extra 40 characters are exactly the fixed text: "INSERT INTO " (12), the table name
        // (16), "(" (1), ") VALUES (" (10) and ")" (1).
        StringBuffer strSentence=new StringBuffer(40+strColumns.length()+strValues.length());

        strSentence.append("INSERT INTO ");

        strSentence.append("CENSHP_MEDIDORES");

        strSentence.append("(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps=null;

        //Parameter Index
        int iIndex=1;

        try{

            ps=_connection.prepareStatement(strSentence.toString());

            // Binds follow the same order and the same modified tests as the column pass, and each
            // bound column advances iIndex by one. With TIPO and ORDEN modified, TIPO takes index
            // 1, ORDEN index 2 and the lock index 3.
            if(this.tipoModified){
                if(this.tipoNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                    ps.setLong(iIndex,this.tipo);
                iIndex++;
            }

            if(this.idInvMedModified){
                if(this.idInvMedNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                    ps.setLong(iIndex,this.idInvMed);
                iIndex++;
            }

            if(this.idTanqueModified){
                if(this.idTanqueNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                    ps.setLong(iIndex,this.idTanque);
                iIndex++;
            }

            // A date is sent as a Timestamp built from the Date's milliseconds, so any time of day
            // held in the value reaches the column; a null date is bound with Types.DATE.
            if(this.fecHorActModified){
                if(this.fecHorActNull)
                    ps.setNull(iIndex,Types.DATE);
                else
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
                iIndex++;
            }

            if(this.codUsuarioActModified){
                if(this.codUsuarioActNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                    ps.setString(iIndex,this.codUsuarioAct);
                iIndex++;
            }

            if(this.claseModified){
                if(this.claseNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                    ps.setLong(iIndex,this.clase);
                iIndex++;
            }

            if(this.ultimoCertificadoModified){
                if(this.ultimoCertificadoNull)
                    ps.setNull(iIndex,Types.DOUBLE);
                else
                    ps.setDouble(iIndex,this.ultimoCertificado);
                iIndex++;
            }

            if(this.tContraccionModified){
                if(this.tContraccionNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                    ps.setLong(iIndex,this.tContraccion);
                iIndex++;
            }

            if(this.tDensidadModified){
                if(this.tDensidadNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                    ps.setLong(iIndex,this.tDensidad);
                iIndex++;
            }

            if(this.tAsientoModified){
                if(this.tAsientoNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                    ps.setLong(iIndex,this.tAsiento);
                iIndex++;
            }

            if(this.tEscoraModified){
                if(this.tEscoraNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                    ps.setLong(iIndex,this.tEscora);
                iIndex++;
            }

            if(this.cotaModified){
                if(this.cotaNull)
                    ps.setNull(iIndex,Types.DOUBLE);
                else
                    ps.setDouble(iIndex,this.cota);
                iIndex++;
            }

            if(this.precisionModified){
                if(this.precisionNull)
                    ps.setNull(iIndex,Types.DOUBLE);
                else
                    ps.setDouble(iIndex,this.precision);
                iIndex++;
            }

            if(this.descripcionModified){
                if(this.descripcionNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                    ps.setString(iIndex,this.descripcion);
                iIndex++;
            }

            if(this.fecHorCreacionModified){
                if(this.fecHorCreacionNull)
                    ps.setNull(iIndex,Types.DATE);
                else
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorCreacion.getTime()));
                iIndex++;
            }

            if(this.programaActModified){
                if(this.programaActNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                    ps.setString(iIndex,this.programaAct);
                iIndex++;
            }

            if(this.ordenModified){
                if(this.ordenNull)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex,this.orden);
                iIndex++;
            }

            // iIndex now points one past the last modified column, at the OPTIMIST_LOCK
            // placeholder, and every new row starts its counter at 1.
            ps.setLong(iIndex,1);
            // The in-memory counter is set before executeUpdate, so it reads 1 even if the insert
            // then throws.
            this.setOptimistLock(1);

            ps.executeUpdate();
        }
        finally{
            // Runs whether executeUpdate succeeded or threw, so the statement is closed on both
            // paths.
            if(ps!=null)
                ps.close();
        }
        return(true);
    }


    /**
     * Writes every column through the fixed SQL_INSERT_ALL text, with null columns as SQL NULL,
     * ignoring the modified flags. The binds below must keep that constant's column order, which
     * puts OPTIMIST_LOCK at index 18 with value 1.
     */
    public boolean insertAll(java.sql.Connection _connection)
        throws java.sql.SQLException{

        PreparedStatement ps=null;

        //Parameter Index
        int iIndex=1;

        try{

            ps=_connection.prepareStatement(SQL_INSERT_ALL);

            if(this.tipoNull)
                ps.setNull(iIndex,Types.NUMERIC);
            else
                ps.setLong(iIndex,this.tipo);
            iIndex++;

            if(this.idInvMedNull)
                ps.setNull(iIndex,Types.NUMERIC);
            else
                ps.setLong(iIndex,this.idInvMed);
            iIndex++;

            if(this.idTanqueNull)
                ps.setNull(iIndex,Types.NUMERIC);
            else
                ps.setLong(iIndex,this.idTanque);
            iIndex++;

            // As in insert, a non-null date becomes a Timestamp with the Date's full milliseconds.
            if(this.fecHorActNull)
                ps.setNull(iIndex,Types.DATE);
            else
                ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
            iIndex++;

            if(this.codUsuarioActNull)
                ps.setNull(iIndex,Types.VARCHAR);
            else
                ps.setString(iIndex,this.codUsuarioAct);
            iIndex++;

            if(this.claseNull)
                ps.setNull(iIndex,Types.NUMERIC);
            else
                ps.setLong(iIndex,this.clase);
            iIndex++;

            if(this.ultimoCertificadoNull)
                ps.setNull(iIndex,Types.DOUBLE);
            else
                ps.setDouble(iIndex,this.ultimoCertificado);
            iIndex++;

            if(this.tContraccionNull)
                ps.setNull(iIndex,Types.NUMERIC);
            else
                ps.setLong(iIndex,this.tContraccion);
            iIndex++;

            if(this.tDensidadNull)
                ps.setNull(iIndex,Types.NUMERIC);
            else
                ps.setLong(iIndex,this.tDensidad);
            iIndex++;

            if(this.tAsientoNull)
                ps.setNull(iIndex,Types.NUMERIC);
            else
                ps.setLong(iIndex,this.tAsiento);
            iIndex++;

            if(this.tEscoraNull)
                ps.setNull(iIndex,Types.NUMERIC);
            else
                ps.setLong(iIndex,this.tEscora);
            iIndex++;

            if(this.cotaNull)
                ps.setNull(iIndex,Types.DOUBLE);
            else
                ps.setDouble(iIndex,this.cota);
            iIndex++;

            if(this.precisionNull)
                ps.setNull(iIndex,Types.DOUBLE);
            else
                ps.setDouble(iIndex,this.precision);
            iIndex++;

            if(this.descripcionNull)
                ps.setNull(iIndex,Types.VARCHAR);
            else
                ps.setString(iIndex,this.descripcion);
            iIndex++;

            if(this.fecHorCreacionNull)
                ps.setNull(iIndex,Types.DATE);
            else
                ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorCreacion.getTime()));
            iIndex++;

            if(this.programaActNull)
                ps.setNull(iIndex,Types.VARCHAR);
            else
                ps.setString(iIndex,this.programaAct);
            iIndex++;

            if(this.ordenNull)
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex,this.orden);
            iIndex++;

            ps.setLong(iIndex,1);
            // Like insert, the object's counter becomes 1 before the statement runs.
            this.setOptimistLock(1);

            ps.executeUpdate();
        }
        finally{
            if(ps!=null)
                ps.close();
        }
        return(true);
    }


    /**
     * Sends an UPDATE that covers only modified columns and advances the lock counter, matching
     * the row by ID_INV_MED and by the counter this object holds now. If nothing is modified, it
     * runs no statement and still returns true. When the statement changes no row,
     * GcgcCorruptedRegisterException is thrown and the in-memory counter stays as it was. Modified
     * flags are not cleared on success, so a second update on the same object sends the same
     * columns again, with the new counter.
     */
    public boolean update(java.sql.Connection _connection)
        throws java.sql.SQLException,
               GcgcCorruptedRegisterException{

        StringBuffer strSet=new StringBuffer(272);

        char cFirstTime=' ';

        boolean hasColumnToUpdate=false;
        // Placeholder only; the real next value is worked out just before it is bound.
        long lNextOptimistLock=1;

        // Each modified column adds NAME=? in this order, which fixes the placeholder order the
        // bind block below must follow.
        if(this.tipoModified){
            strSet.append(cFirstTime);
            strSet.append("TIPO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(this.idInvMedModified){
            strSet.append(cFirstTime);
            strSet.append("ID_INV_MED");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(this.idTanqueModified){
            strSet.append(cFirstTime);
            strSet.append("ID_TANQUE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(this.fecHorActModified){
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(this.codUsuarioActModified){
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(this.claseModified){
            strSet.append(cFirstTime);
            strSet.append("CLASE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(this.ultimoCertificadoModified){
            strSet.append(cFirstTime);
            strSet.append("ULTIMO_CERTIFICADO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(this.tContraccionModified){
            strSet.append(cFirstTime);
            strSet.append("T_CONTRACCION");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(this.tDensidadModified){
            strSet.append(cFirstTime);
            strSet.append("T_DENSIDAD");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(this.tAsientoModified){
            strSet.append(cFirstTime);
            strSet.append("T_ASIENTO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(this.tEscoraModified){
            strSet.append(cFirstTime);
            strSet.append("T_ESCORA");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(this.cotaModified){
            strSet.append(cFirstTime);
            strSet.append("COTA");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(this.precisionModified){
            strSet.append(cFirstTime);
            strSet.append("PRECISION");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(this.descripcionModified){
            strSet.append(cFirstTime);
            strSet.append("DESCRIPCION");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(this.fecHorCreacionModified){
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(this.programaActModified){
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(this.ordenModified){
            strSet.append(cFirstTime);
            strSet.append("ORDEN");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        //Lock field
        strSet.append(cFirstTime);
        // The lock assignment is always added, but it does not set hasColumnToUpdate, so an object
        // with nothing modified never runs a statement that would only bump the counter.
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if(hasColumnToUpdate){

            // The extra 67 characters are exactly the fixed text: "UPDATE " (7), the table name
            // (16), " SET " (5) and the 39-character WHERE clause.
            StringBuffer strSentence=new StringBuffer(67+strSet.length());

            strSentence.append("UPDATE ");

            strSentence.append("CENSHP_MEDIDORES");

            strSentence.append(" SET ");

            strSentence.append(strSet);

            strSentence.append(" WHERE ID_INV_MED=? AND OPTIMIST_LOCK=?");

            PreparedStatement ps=null;

            //Parameter Index
            int iIndex=1;

            try{

                ps=_connection.prepareStatement(strSentence.toString());

                // Same order and the same modified tests as the SET list above, so each value
                // lands on its own NAME=? placeholder.
                if(this.tipoModified){
                    if(this.tipoNull)
                        ps.setNull(iIndex,Types.NUMERIC);
                    else
                        ps.setLong(iIndex,this.tipo);
                    iIndex++;
                }

                if(this.idInvMedModified){
                    if(this.idInvMedNull)
                        ps.setNull(iIndex,Types.NUMERIC);
                    else
                        ps.setLong(iIndex,this.idInvMed);
                    iIndex++;
                }

                if(this.idTanqueModified){
                    if(this.idTanqueNull)
                        ps.setNull(iIndex,Types.NUMERIC);
                    else
                        ps.setLong(iIndex,this.idTanque);
                    iIndex++;
                }

                if(this.fecHorActModified){
                    if(this.fecHorActNull)
                        ps.setNull(iIndex,Types.DATE);
                    else
                        ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
                    iIndex++;
                }

                if(this.codUsuarioActModified){
                    if(this.codUsuarioActNull)
                        ps.setNull(iIndex,Types.VARCHAR);
                    else
                        ps.setString(iIndex,this.codUsuarioAct);
                    iIndex++;
                }

                if(this.claseModified){
                    if(this.claseNull)
                        ps.setNull(iIndex,Types.NUMERIC);
                    else
                        ps.setLong(iIndex,this.clase);
                    iIndex++;
                }

                if(this.ultimoCertificadoModified){
                    if(this.ultimoCertificadoNull)
                        ps.setNull(iIndex,Types.DOUBLE);
                    else
                        ps.setDouble(iIndex,this.ultimoCertificado);
                    iIndex++;
                }

                if(this.tContraccionModified){
                    if(this.tContraccionNull)
                        ps.setNull(iIndex,Types.NUMERIC);
                    else
                        ps.setLong(iIndex,this.tContraccion);
                    iIndex++;
                }

                if(this.tDensidadModified){
                    if(this.tDensidadNull)
                        ps.setNull(iIndex,Types.NUMERIC);
                    else
                        ps.setLong(iIndex,this.tDensidad);
                    iIndex++;
                }

                if(this.tAsientoModified){
                    if(this.tAsientoNull)
                        ps.setNull(iIndex,Types.NUMERIC);
                    else
                        ps.setLong(iIndex,this.tAsiento);
                    iIndex++;
                }

                if(this.tEscoraModified){
                    if(this.tEscoraNull)
                        ps.setNull(iIndex,Types.NUMERIC);
                    else
                        ps.setLong(iIndex,this.tEscora);
                    iIndex++;
                }

                if(this.cotaModified){
                    if(this.cotaNull)
                        ps.setNull(iIndex,Types.DOUBLE);
                    else
                        ps.setDouble(iIndex,this.cota);
                    iIndex++;
                }

                if(this.precisionModified){
                    if(this.precisionNull)
                        ps.setNull(iIndex,Types.DOUBLE);
                    else
                        ps.setDouble(iIndex,this.precision);
                    iIndex++;
                }

                if(this.descripcionModified){
                    if(this.descripcionNull)
                        ps.setNull(iIndex,Types.VARCHAR);
                    else
                        ps.setString(iIndex,this.descripcion);
                    iIndex++;
                }

                if(this.fecHorCreacionModified){
                    if(this.fecHorCreacionNull)
                        ps.setNull(iIndex,Types.DATE);
                    else
                        ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorCreacion.getTime()));
                    iIndex++;
                }

                if(this.programaActModified){
                    if(this.programaActNull)
                        ps.setNull(iIndex,Types.VARCHAR);
                    else
                        ps.setString(iIndex,this.programaAct);
                    iIndex++;
                }

                if(this.ordenModified){
                    if(this.ordenNull)
                        ps.setNull(iIndex,java.sql.Types.NUMERIC);
                    else
                        ps.setLong(iIndex,this.orden);
                    iIndex++;
                }

                //Lock field
                if(this.optimistLock < 99)
                    lNextOptimistLock=this.optimistLock+1;
                else
                    lNextOptimistLock=1;
                // The counter cycles from 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or anything
                // larger wraps to 1; a null counter held as 0 becomes 1. The new value fills the
                // SET placeholder while the old one goes into the WHERE clause, so the row changes
                // only if its stored counter still equals this object's.
                ps.setLong(iIndex,lNextOptimistLock);
                iIndex++;

                // The key and then the old counter fill the last two placeholders, which belong to
                // the WHERE clause.
                ps.setLong(iIndex,idInvMed);

                iIndex++;

                ps.setLong(iIndex,optimistLock);

                // Zero affected rows means the key was not found or the counter no longer matched,
                // and both are reported as GcgcCorruptedRegisterException; the finally block still
                // closes the statement.
                if(ps.executeUpdate()==0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_MEDIDORES");
            }
            finally{
                if(ps!=null)
                    ps.close();
            }
            // Reached only after executeUpdate reported a changed row, so a failed or conflicting
            // update leaves the old counter in place.
            this.setOptimistLock(lNextOptimistLock);
        }
        return(true);
    }


    /**
     * Removes the row whose key and counter match this object, using the fixed SQL_DELETE without
     * looking at any modified flag. Zero affected rows raises GcgcCorruptedRegisterException. The
     * object's own fields are left as they were after the row is gone.
     */
    public boolean delete(java.sql.Connection _connection)
        throws java.sql.SQLException,
               GcgcCorruptedRegisterException{

        PreparedStatement ps=null;

        //Parameter Index
        int iIndex=1;

        try{

            ps=_connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex,idInvMed);

            iIndex++;

            ps.setLong(iIndex,optimistLock);

            if(ps.executeUpdate()==0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_MEDIDORES");
        }
        finally{
            if(ps!=null)
                ps.close();
        }
        return(true);
    }


    /**
     * Returns a fully loaded object for the given key, or null when no row matches. The loaded
     * object has no modified flags raised, so a following update sends only the columns set
     * afterwards.
     */
    public static CenshpMedidores read(java.sql.Connection _connection, long _idInvMed)
        throws java.sql.SQLException{

        CenshpMedidores refCenshpMedidores=new CenshpMedidores();

        PreparedStatement ps=null;

        //Parameter Index
        int iIndex=1;


        ps=_connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex,_idInvMed);

        iIndex++;

        java.sql.ResultSet rs=ps.executeQuery();

        // Only the first row is used; ID_INV_MED is the lookup key here.
        if(rs.next())
            refCenshpMedidores.loadResultSet(rs);
        else
            refCenshpMedidores=null;

        // Closing the statement also closes its result set under JDBC rules.
        ps.close();

        return(refCenshpMedidores);
    }


    /**
     * Copies the row the cursor is on into this object by column name; the caller positions the
     * cursor and keeps ownership of the result set. Each wasNull call must come right after the
     * read of its own column, since JDBC reports only on the last column read. Modified flags are
     * left as they were.
     */
    public void loadResultSet(java.sql.ResultSet _rs)
        throws java.sql.SQLException{

        this.tipo=_rs.getLong("TIPO");
        this.tipoNull=_rs.wasNull();
        this.idInvMed=_rs.getLong("ID_INV_MED");
        this.idInvMedNull=_rs.wasNull();
        this.idTanque=_rs.getLong("ID_TANQUE");
        this.idTanqueNull=_rs.wasNull();
        // FEC_HOR_ACT is read as a Timestamp and kept as a java.sql.Date with the same
        // milliseconds. When the value is not null it is fetched twice, and wasNull then reflects
        // the second fetch of the same column.
        if(_rs.getTimestamp("FEC_HOR_ACT")!=null)
             this.fecHorAct=new java.sql.Date(_rs.getTimestamp("FEC_HOR_ACT").getTime());
        else
             this.fecHorAct=null;
        this.fecHorActNull=_rs.wasNull();
        this.codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull=_rs.wasNull();
        this.optimistLock=_rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull=_rs.wasNull();
        this.clase=_rs.getLong("CLASE");
        this.claseNull=_rs.wasNull();
        this.ultimoCertificado=_rs.getDouble("ULTIMO_CERTIFICADO");
        this.ultimoCertificadoNull=_rs.wasNull();
        this.tContraccion=_rs.getLong("T_CONTRACCION");
        this.tContraccionNull=_rs.wasNull();
        this.tDensidad=_rs.getLong("T_DENSIDAD");
        this.tDensidadNull=_rs.wasNull();
        this.tAsiento=_rs.getLong("T_ASIENTO");
        this.tAsientoNull=_rs.wasNull();
        this.tEscora=_rs.getLong("T_ESCORA");
        this.tEscoraNull=_rs.wasNull();
        this.cota=_rs.getDouble("COTA");
        this.cotaNull=_rs.wasNull();
        this.precision=_rs.getDouble("PRECISION");
        this.precisionNull=_rs.wasNull();
        this.descripcion=_rs.getString("DESCRIPCION");
        this.descripcionNull=_rs.wasNull();
        // FEC_HOR_CREACION is read with getDate rather than getTimestamp, so its milliseconds are
        // whatever the driver returns for a Date.
        if(_rs.getDate("FEC_HOR_CREACION")!=null)
             this.fecHorCreacion=new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        else
             this.fecHorCreacion=null;
        this.fecHorCreacionNull=_rs.wasNull();
        this.programaAct=_rs.getString("PROGRAMA_ACT");
        this.programaActNull=_rs.wasNull();
        this.orden=_rs.getLong("ORDEN");
        this.ordenNull=_rs.wasNull();

    }


    /**
     * Runs SELECT * with _where and _sort pasted as raw SQL after WHERE and ORDER BY, skipping
     * either one when it is null or blank, and returns one loaded object per row in result order,
     * or an empty Vector. Example: where "ID_TANQUE=5" and sort "ORDEN" give "SELECT * FROM
     * CENSHP_MEDIDORES WHERE ID_TANQUE=5  ORDER BY ORDEN ".
     */
    public static Vector search(java.sql.Connection _connection, String _where, String _sort)
        throws java.sql.SQLException{

        String query="SELECT * FROM "+
                        "CENSHP_MEDIDORES"+" ";

        if(_where!=null&&_where.trim().length()>0)
            query+="WHERE "+_where+" ";

        if(_sort!=null&&_sort.trim().length()>0)
            query+=" ORDER BY "+_sort+" ";

        Statement myStatement=_connection.createStatement();

        ResultSet ls_rs=myStatement.executeQuery(query);

        Vector myCenshpMedidoreses=new Vector();
        CenshpMedidores myCenshpMedidores;

        // A new object is created for each row, so no two Vector entries share state.
        while(ls_rs.next()){
            myCenshpMedidores=new CenshpMedidores();
            myCenshpMedidores.loadResultSet(ls_rs);
            myCenshpMedidoreses.addElement(myCenshpMedidores);
        }
        ls_rs.close();
        myStatement.close();
        return(myCenshpMedidoreses);
    }


    /**
     * COUNT(*) always yields exactly one row, even for an empty table or no matches, which is why
     * a single next() call is enough; no match gives 0.
     */
    public static long countByCriteria(java.sql.Connection _connection, String _where)
        throws java.sql.SQLException{

        String query="SELECT COUNT(*) AS RECORD_COUNT FROM "+
                        "CENSHP_MEDIDORES"+" ";

        if(_where!=null&&_where.trim().length()>0)
            query+="WHERE "+_where+" ";

        Statement myStatement=_connection.createStatement();

        ResultSet ls_rs=myStatement.executeQuery(query);

        long ll_recordCount=0L;

        ls_rs.next();
        ll_recordCount=ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();
        return(ll_recordCount);
    }


    /**
     * SUM over no matching rows, or over only NULLs, is SQL NULL, which getDouble reports as 0, so
     * such a match and a true zero both return 0. The column name is inserted as given, without
     * quotes.
     */
    private static double sumByCriteria(java.sql.Connection _connection, String _where,
            String _columnName)
        throws java.sql.SQLException{

        String query="SELECT SUM("+_columnName+") AS SUMATORY FROM "+
                        "CENSHP_MEDIDORES"+" ";

        if(_where!=null&&_where.trim().length()>0)
            query+="WHERE "+_where+" ";

        Statement myStatement=_connection.createStatement();

        ResultSet ls_rs=myStatement.executeQuery(query);

        double ld_sumatory=0d;

        // The aggregate query returns a single row, so one next() call reaches it.
        ls_rs.next();
        ld_sumatory=ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();
        return(ld_sumatory);
    }


    /**
     * Runs the aggregate named by _function over _columnName and returns its single result as an
     * Object. A BigDecimal is turned into a Double and a Timestamp into a java.sql.Date; any other
     * type comes back as the driver supplied it, and SQL NULL or no row gives null.
     */
    private static Object functionByCriteria(java.sql.Connection _connection, String _where,
            String _columnName, String _function)
        throws java.sql.SQLException{

        String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM "+
                        "CENSHP_MEDIDORES"+" ";

        if(_where!=null&&_where.trim().length()>0)
            query+="WHERE "+_where+" ";

        Statement myStatement=_connection.createStatement();

        ResultSet ls_rs=myStatement.executeQuery(query);

        Object obj_result=null;

        if(ls_rs.next()){

            obj_result=ls_rs.getObject("CALCULATION");

            if(obj_result instanceof java.math.BigDecimal)
                obj_result=new Double(((java.math.BigDecimal)obj_result).doubleValue());
            else if(obj_result instanceof java.sql.Timestamp)
                obj_result=new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());

        }

        ls_rs.close();
        myStatement.close();
        return(obj_result);
    }

    /**
     * Example: maxByCriteria(conn, null, "ORDEN") runs "SELECT MAX(ORDEN) AS CALCULATION FROM
     * CENSHP_MEDIDORES ", and the caller casts the returned Object to the expected type.
     */
    public static Object maxByCriteria(java.sql.Connection _connection, String _where,
            String _columnName)
        throws java.sql.SQLException{

        return(functionByCriteria(_connection,_where,_columnName,"MAX"));
    }

    /**
     * Same as maxByCriteria but with MIN; over no matching rows the result is null.
     */
    public static Object minByCriteria(java.sql.Connection _connection, String _where,
            String _columnName)
        throws java.sql.SQLException{

        return(functionByCriteria(_connection,_where,_columnName,"MIN"));
    }

    /**
     * Fetches the next value of the CENSHP_SEQ_MEDIDORES sequence with Oracle's DUAL syntax and
     * stores it through setIdInvMed, which also marks ID_INV_MED for the next insert. If the query
     * returns no row, the key is left as it was. The caller owns the connection, and only the
     * statement is closed here.
     */
    public void newId(java.sql.Connection _connection)
        throws java.sql.SQLException{

        Connection conn=null;

        ResultSet rs=null;

        Statement st=null;
        try{

            st=_connection.createStatement();

            rs=st.executeQuery("SELECT CENSHP_SEQ_MEDIDORES.NEXTVAL FROM DUAL");

            if(rs.next()){
                this.setIdInvMed(rs.getLong(1));
            }
            rs.close();
        }
        finally{
            if(st!=null)
                st.close();
        }
    }

    public void newId()
        throws java.sql.SQLException{
        // Borrows a connection from the shared isf.db.Pool instance and returns it in the finally
        // block, so it goes back to the pool even when the sequence query throws.
        isf.db.Pool refPool=isf.db.Pool.getInstance();
        java.sql.Connection conn=null;

        try{
            conn=refPool.getConnection();
            this.newId(conn);
        }
        finally{
            if(conn!=null){
                refPool.freeConnection(conn);
            }
        }
    }

}

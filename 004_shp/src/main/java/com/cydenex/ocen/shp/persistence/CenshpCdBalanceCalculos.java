/*
 * Maps one row of table CENSHP_CD_BALANCE_CALCULOS to a mutable object and runs the JDBC
 * statements that read, search, insert, update, delete and aggregate that table. Each column is
 * kept as a value, a null flag and a modified flag. Setters raise the modified flag. insert and
 * update write only flagged columns, and loadResultSet and each successful write clear the flags
 * again. OPTIMIST_LOCK works as an optimistic-concurrency counter: insert writes 1, update bumps
 * it (99 wraps to 1) only if the stored counter still matches, and delete also requires a match.
 * The caller supplies every connection, and no statement here commits or rolls back.
 */
package com.cydenex.ocen.shp.persistence;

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
import java.util.Vector;

/**
 * An instance holds at most one row. A new instance has every column marked null and unmodified,
 * so calling insert on a fresh object writes only OPTIMIST_LOCK, with the value 1.
 */
public class CenshpCdBalanceCalculos {    
    /**
     * Names all thirteen columns in the fixed order in which insertAll binds its parameters.
     * Reordering the columns here without reordering the binds would put values into the wrong
     * columns.
     */
    private static final String SQL_INSERT_ALL="INSERT INTO CENSHP_CD_BALANCE_CALCULOS(" +
            "ID_CD_BALANCE_CALCULOS," +
            "ID_GC_BALANCE_CONFIG," +
            "COD_USUARIO_ACT," +
            "FEC_HOR_ACT," +
            "FECHA," +
            "COD_CLIENTE," +
            "VALOR," +
            "FEC_HOR_CREACCION," +
            "PROGRAMA_ACT," +
            "CONTRATO," +
            "ID_CARGA_DESCARGA," +
            "BLOQUEADO," +
            "OPTIMIST_LOCK" +
            ") VALUES(" +
            "?," +
            "?," +
            "?," +
            "?," +
            "?," +
            "?," +
            "?," +
            "?," +
            "?," +
            "?," +
            "?," +
            "?," +
            "?" +
            ")";

    /**
     * The OPTIMIST_LOCK condition makes the delete match zero rows if the stored counter no longer
     * equals the one this object holds, and delete turns that into an exception.
     */
    private static final String SQL_DELETE = "DELETE FROM CENSHP_CD_BALANCE_CALCULOS WHERE ID_CD_BALANCE_CALCULOS=? AND OPTIMIST_LOCK=?";

    /**
     * read uses only the first row this returns and ignores any others.
     */
    private static final String SQL_READ = "SELECT * FROM CENSHP_CD_BALANCE_CALCULOS WHERE ID_CD_BALANCE_CALCULOS=?";

    /**
     * Each column uses three fields: the value, a Null flag meaning the column is SQL NULL, and a
     * Modified flag meaning the next insert or update must write it. For primitive columns the
     * value is 0 or false while the Null flag is set, so callers must check isNull before trusting
     * the getter.
     */
    private long idCdBalanceCalculos;
    private boolean idCdBalanceCalculosNull=true;
    private boolean idCdBalanceCalculosModified=false;
    private long idGcBalanceConfig;
    private boolean idGcBalanceConfigNull=true;
    private boolean idGcBalanceConfigModified=false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull=true;
    private boolean codUsuarioActModified=false;
    /**
     * Holds the row's concurrency counter as last read or written. insert, insertAll, update and
     * delete use this field directly and never look at optimistLockModified.
     */
    private long optimistLock;
    private boolean optimistLockNull=true;
    private boolean optimistLockModified=false;
    private Date fecHorAct;
    private boolean fecHorActNull=true;
    private boolean fecHorActModified=false;
    private Date fecha;
    private boolean fechaNull=true;
    private boolean fechaModified=false;
    private long codCliente;
    private boolean codClienteNull=true;
    private boolean codClienteModified=false;
    private double valor;
    private boolean valorNull=true;
    private boolean valorModified=false;
    private Date fecHorCreaccion;
    private boolean fecHorCreaccionNull=true;
    private boolean fecHorCreaccionModified=false;
    private String programaAct;
    private boolean programaActNull=true;
    private boolean programaActModified=false;
    private String contrato;
    private boolean contratoNull=true;
    private boolean contratoModified=false;
    private String idCargaDescarga;
    private boolean idCargaDescargaNull=true;
    private boolean idCargaDescargaModified=false;
    /**
     * Written to the database as the number 1 or 0 and read back through getBoolean.
     */
    private boolean bloqueado;
    private boolean bloqueadoNull=true;
    private boolean bloqueadoModified=false;

    
    
    public long getIdCdBalanceCalculos() {
        return this.idCdBalanceCalculos;
    }

    /**
     * update and delete locate the row by this field's current value, so changing it on a loaded
     * object points those statements at whatever row carries the new id.
     */
    public void setIdCdBalanceCalculos(long _idCdBalanceCalculos) {
        this.idCdBalanceCalculos=_idCdBalanceCalculos;
        this.idCdBalanceCalculosModified=true;
        this.idCdBalanceCalculosNull=false;
    }

    /**
     * Zeroes the value and marks the column modified, so the next insert or update writes SQL NULL
     * to it.
     */
    public void setNullIdCdBalanceCalculos() {
        this.idCdBalanceCalculos=0;
        this.idCdBalanceCalculosModified=true;
        this.idCdBalanceCalculosNull=true;
    }
    
    /**
     * Delegates to sumByCriteria. The where text is placed verbatim after WHERE, and a null or
     * blank string sums over the whole table.
     */
    public static double sumIdCdBalanceCalculos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CD_BALANCE_CALCULOS");
    }

    public boolean isNullIdCdBalanceCalculos() {
        return this.idCdBalanceCalculosNull;
    }
    
    public long getIdGcBalanceConfig() {
        return this.idGcBalanceConfig;
    }

    public void setIdGcBalanceConfig(long _idGcBalanceConfig) {
        this.idGcBalanceConfig=_idGcBalanceConfig;
        this.idGcBalanceConfigModified=true;
        this.idGcBalanceConfigNull=false;
    }

    public void setNullIdGcBalanceConfig() {
        this.idGcBalanceConfig=0;
        this.idGcBalanceConfigModified=true;
        this.idGcBalanceConfigNull=true;
    }
    
    public static double sumIdGcBalanceConfig(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_GC_BALANCE_CONFIG");
    }

    public boolean isNullIdGcBalanceConfig() {
        return this.idGcBalanceConfigNull;
    }
    
    /**
     * Returns an empty string both when the value is null and when it is the literal text null, so
     * the getter cannot tell them apart. isNullCodUsuarioAct reports the actual flag.
     */
    public String getCodUsuarioAct() {
        if(this.codUsuarioAct==null) {
            return "";
        }
        if(this.codUsuarioAct.equals("null")) {
            return "";
        }
        return this.codUsuarioAct;
    }

    /**
     * Passing null sets the Null flag, the same as setNullCodUsuarioAct. An empty string stays
     * non-null and is written as given.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct=_codUsuarioAct;
        this.codUsuarioActModified=true;
        this.codUsuarioActNull=(this.codUsuarioAct==null);
    }

    public void setNullCodUsuarioAct() {
        this.codUsuarioAct=null;
        this.codUsuarioActModified=true;
        this.codUsuarioActNull=true;
    }
    
    public boolean isNullCodUsuarioAct() {
        return this.codUsuarioActNull;
    }
    
    /**
     * Equals the counter of the row as last loaded, or the value set by a successful insert,
     * insertAll or update.
     */
    public long getOptimistLock() {
        return this.optimistLock;
    }

    /**
     * update and delete compare the stored counter with this value. Setting it to anything else
     * makes them match zero rows and throw GcgcCorruptedRegisterException.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock=_optimistLock;
        this.optimistLockModified=true;
        this.optimistLockNull=false;
    }

    public void setNullOptimistLock() {
        this.optimistLock=0;
        this.optimistLockModified=true;
        this.optimistLockNull=true;
    }
    
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }
    
    public Date getFecHorAct() {
        return this.fecHorAct;
    }

    /**
     * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument
     * itself. The Null flag follows that stored result.
     */
    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified=true;
        this.fecHorActNull=(this.fecHorAct==null);
    }

    /**
     * Stores the Date exactly as given. copy uses this form so the cloned value is not passed
     * through the helper a second time.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        this.fecHorAct=_fecHorAct;
        this.fecHorActModified=true;
        this.fecHorActNull=(this.fecHorAct==null);
    }
    
    public void setNullFecHorAct() {
        this.fecHorAct=null;        
        this.fecHorActModified=true;
        this.fecHorActNull=true;
    }
    
    public boolean isNullFecHorAct() {
        return this.fecHorActNull;
    }
    
    public Date getFecha() {
        return this.fecha;
    }

    /**
     * Same pattern as setFecHorAct: the helper's result is stored, and the Null flag is derived
     * from it.
     */
    public void setFecha(Date _fecha) {
        this.fecha=SQLLanguageHelper.simpleDateWithoutTime(_fecha);
        this.fechaModified=true;
        this.fechaNull=(this.fecha==null);
    }

    /**
     * Keeps the Date as passed, including any time part it carries. The writers bind it through a
     * Timestamp built from getTime.
     */
    public void setFechaExtended(Date _fecha) {
        this.fecha=_fecha;
        this.fechaModified=true;
        this.fechaNull=(this.fecha==null);
    }
    
    public void setNullFecha() {
        this.fecha=null;        
        this.fechaModified=true;
        this.fechaNull=true;
    }
    
    public boolean isNullFecha() {
        return this.fechaNull;
    }
    
    public long getCodCliente() {
        return this.codCliente;
    }

    public void setCodCliente(long _codCliente) {
        this.codCliente=_codCliente;
        this.codClienteModified=true;
        this.codClienteNull=false;
    }

    public void setNullCodCliente() {
        this.codCliente=0;
        this.codClienteModified=true;
        this.codClienteNull=true;
    }
    
    public static double sumCodCliente(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COD_CLIENTE");
    }

    public boolean isNullCodCliente() {
        return this.codClienteNull;
    }
    
    /**
     * Returns 0.0 when the column is null. Only isNullValor separates that case from a real zero.
     */
    public double getValor() {
        return this.valor;
    }

    public void setValor(double _valor) {
        this.valor=_valor;
        this.valorModified=true;
        this.valorNull=false;
    }

    public void setNullValor() {
        this.valor=0;
        this.valorModified=true;
        this.valorNull=true;
    }
    
    /**
     * A SUM over no matching rows is SQL NULL, which getDouble returns as 0.0. An empty match and
     * a real total of zero therefore both give 0.0.
     */
    public static double sumValor(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "VALOR");
    }

    public boolean isNullValor() {
        return this.valorNull;
    }
    
    public Date getFecHorCreaccion() {
        return this.fecHorCreaccion;
    }

    /**
     * Same helper-based storage as the other plain date setters. Use the Extended variant to keep
     * the value untouched.
     */
    public void setFecHorCreaccion(Date _fecHorCreaccion) {
        this.fecHorCreaccion=SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreaccion);
        this.fecHorCreaccionModified=true;
        this.fecHorCreaccionNull=(this.fecHorCreaccion==null);
    }

    public void setFecHorCreaccionExtended(Date _fecHorCreaccion) {
        this.fecHorCreaccion=_fecHorCreaccion;
        this.fecHorCreaccionModified=true;
        this.fecHorCreaccionNull=(this.fecHorCreaccion==null);
    }
    
    public void setNullFecHorCreaccion() {
        this.fecHorCreaccion=null;        
        this.fecHorCreaccionModified=true;
        this.fecHorCreaccionNull=true;
    }
    
    public boolean isNullFecHorCreaccion() {
        return this.fecHorCreaccionNull;
    }
    
    /**
     * Returns an empty string for a null value or the literal text null. isNullProgramaAct gives
     * the real flag.
     */
    public String getProgramaAct() {
        if(this.programaAct==null) {
            return "";
        }
        if(this.programaAct.equals("null")) {
            return "";
        }
        return this.programaAct;
    }

    public void setProgramaAct(String _programaAct) {
        this.programaAct=_programaAct;
        this.programaActModified=true;
        this.programaActNull=(this.programaAct==null);
    }

    public void setNullProgramaAct() {
        this.programaAct=null;
        this.programaActModified=true;
        this.programaActNull=true;
    }
    
    public boolean isNullProgramaAct() {
        return this.programaActNull;
    }
    
    /**
     * Same null and literal-null mapping as the other string getters.
     */
    public String getContrato() {
        if(this.contrato==null) {
            return "";
        }
        if(this.contrato.equals("null")) {
            return "";
        }
        return this.contrato;
    }

    public void setContrato(String _contrato) {
        this.contrato=_contrato;
        this.contratoModified=true;
        this.contratoNull=(this.contrato==null);
    }

    public void setNullContrato() {
        this.contrato=null;
        this.contratoModified=true;
        this.contratoNull=true;
    }
    
    public boolean isNullContrato() {
        return this.contratoNull;
    }
    
    /**
     * Same null and literal-null mapping as the other string getters.
     */
    public String getIdCargaDescarga() {
        if(this.idCargaDescarga==null) {
            return "";
        }
        if(this.idCargaDescarga.equals("null")) {
            return "";
        }
        return this.idCargaDescarga;
    }

    public void setIdCargaDescarga(String _idCargaDescarga) {
        this.idCargaDescarga=_idCargaDescarga;
        this.idCargaDescargaModified=true;
        this.idCargaDescargaNull=(this.idCargaDescarga==null);
    }

    public void setNullIdCargaDescarga() {
        this.idCargaDescarga=null;
        this.idCargaDescargaModified=true;
        this.idCargaDescargaNull=true;
    }
    
    public boolean isNullIdCargaDescarga() {
        return this.idCargaDescargaNull;
    }
    
    /**
     * Returns false both for a null column and for a stored 0. isNullBloqueado separates the two.
     */
    public boolean getBloqueado() {
        return this.bloqueado;
    }

    public void setBloqueado(boolean _bloqueado) {
        this.bloqueado=_bloqueado;
        this.bloqueadoModified=true;
        this.bloqueadoNull=false;
    }

    public void setNullBloqueado() {
        this.bloqueado=false;
        this.bloqueadoModified=true;
        this.bloqueadoNull=true;
    }
    
    /**
     * Sums the stored 1 and 0 values, so for non-null rows the result counts the blocked ones.
     * Rows holding 1, 0 and 1 give 2.0.
     */
    public static double sumBloqueado(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "BLOQUEADO");
    }

    public boolean isNullBloqueado() {
        return this.bloqueadoNull;
    }

    /**
     * Builds the new object through the public setters, so every column of the copy is flagged
     * modified, whatever the source's flags. Inserting or updating the copy writes all thirteen
     * columns, with null ones as SQL NULL.
     */
    public CenshpCdBalanceCalculos copy() {
        CenshpCdBalanceCalculos newObj = new CenshpCdBalanceCalculos();
        
        if(this.idCdBalanceCalculosNull) {
            newObj.setNullIdCdBalanceCalculos();
        } else {
            newObj.setIdCdBalanceCalculos(this.getIdCdBalanceCalculos());
        }
        
        if(this.idGcBalanceConfigNull) {
            newObj.setNullIdGcBalanceConfig();
        } else {
            newObj.setIdGcBalanceConfig(this.getIdGcBalanceConfig());
        }
        
        if(this.codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            // String columns are copied through their getters, so a non-null value that is the
            // text null arrives in the copy as an empty string.
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }
        
        if(this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            // The counter is copied too, so an update through the copy checks the same
            // OPTIMIST_LOCK value as the original.
            newObj.setOptimistLock(this.getOptimistLock());
        }
        
        if(this.fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            // The Extended setter is used so the date is copied unchanged instead of going through
            // SQLLanguageHelper again.
            newObj.setFecHorActExtended(this.getFecHorAct());
        }
        
        if(this.fechaNull) {
            newObj.setNullFecha();
        } else {
            newObj.setFechaExtended(this.getFecha());
        }
        
        if(this.codClienteNull) {
            newObj.setNullCodCliente();
        } else {
            newObj.setCodCliente(this.getCodCliente());
        }
        
        if(this.valorNull) {
            newObj.setNullValor();
        } else {
            newObj.setValor(this.getValor());
        }
        
        if(this.fecHorCreaccionNull) {
            newObj.setNullFecHorCreaccion();
        } else {
            newObj.setFecHorCreaccionExtended(this.getFecHorCreaccion());
        }
        
        if(this.programaActNull) {
            newObj.setNullProgramaAct();
        } else {
            newObj.setProgramaAct(this.getProgramaAct());
        }
        
        if(this.contratoNull) {
            newObj.setNullContrato();
        } else {
            newObj.setContrato(this.getContrato());
        }
        
        if(this.idCargaDescargaNull) {
            newObj.setNullIdCargaDescarga();
        } else {
            newObj.setIdCargaDescarga(this.getIdCargaDescarga());
        }
        
        if(this.bloqueadoNull) {
            newObj.setNullBloqueado();
        } else {
            newObj.setBloqueado(this.getBloqueado());
        }
        
        
        return newObj;
    }

    /**
     * Called after loadResultSet and after each successful insert, insertAll and update. After
     * that the flags describe only changes made since the object last matched the database.
     */
    protected void resetModifiedFlags() {
        this.idCdBalanceCalculosModified=false;
        this.idGcBalanceConfigModified=false;
        this.codUsuarioActModified=false;
        this.optimistLockModified=false;
        this.fecHorActModified=false;
        this.fechaModified=false;
        this.codClienteModified=false;
        this.valorModified=false;
        this.fecHorCreaccionModified=false;
        this.programaActModified=false;
        this.contratoModified=false;
        this.idCargaDescargaModified=false;
        this.bloqueadoModified=false;
        
    }

    /**
     * Used after a successful delete. It leaves every column pending, so a later insert writes the
     * whole row rather than only the fields changed since loading.
     */
    protected void setModifiedFlags() {
        this.idCdBalanceCalculosModified=true;
        this.idGcBalanceConfigModified=true;
        this.codUsuarioActModified=true;
        this.optimistLockModified=true;
        this.fecHorActModified=true;
        this.fechaModified=true;
        this.codClienteModified=true;
        this.valorModified=true;
        this.fecHorCreaccionModified=true;
        this.programaActModified=true;
        this.contratoModified=true;
        this.idCargaDescargaModified=true;
        this.bloqueadoModified=true;
        
    }


    /**
     * Builds an INSERT that names only the modified columns, in a fixed order, plus OPTIMIST_LOCK.
     * The bind section must walk the same flags in the same order, because iIndex assigns
     * positions one by one. Example: with only the id and valor modified, the columns are
     * ID_CD_BALANCE_CALCULOS, VALOR and OPTIMIST_LOCK, the id binds at 1, valor at 2, and 1 at 3.
     */
    public boolean insert(java.sql.Connection _connection) throws SQLException {
        StringBuffer strColumns= new StringBuffer(204);
        StringBuffer strValues= new StringBuffer(39);
        // Starts as a space and becomes a comma after the first column. Every later column is
        // therefore preceded by a separator, with no leading comma.
        char cFirstTime=' ';
        if(this.idCdBalanceCalculosModified) {
            strColumns.append(cFirstTime).append('"').append("ID_CD_BALANCE_CALCULOS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(this.idGcBalanceConfigModified) {
            strColumns.append(cFirstTime).append('"').append("ID_GC_BALANCE_CONFIG").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(this.codUsuarioActModified) {
            strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(this.fecHorActModified) {
            strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(this.fechaModified) {
            strColumns.append(cFirstTime).append('"').append("FECHA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(this.codClienteModified) {
            strColumns.append(cFirstTime).append('"').append("COD_CLIENTE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(this.valorModified) {
            strColumns.append(cFirstTime).append('"').append("VALOR").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(this.fecHorCreaccionModified) {
            strColumns.append(cFirstTime).append('"').append("FEC_HOR_CREACCION").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(this.programaActModified) {
            strColumns.append(cFirstTime).append('"').append("PROGRAMA_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(this.contratoModified) {
            strColumns.append(cFirstTime).append('"').append("CONTRATO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(this.idCargaDescargaModified) {
            strColumns.append(cFirstTime).append('"').append("ID_CARGA_DESCARGA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(this.bloqueadoModified) {
            strColumns.append(cFirstTime).append('"').append("BLOQUEADO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        // Agregamos el optimistLock
        strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
        // The lock column is appended unconditionally, so the statement always names at least one
        // column, even when nothing was modified.
        strValues.append(cFirstTime).append('?');
        cFirstTime=',';
        // Reserves room for the fixed INSERT text plus both generated lists. The capacity is only
        // a starting size, since StringBuffer grows as needed.
        StringBuffer strSentence=new StringBuffer(50 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSHP_CD_BALANCE_CALCULOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex=1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            
            // The bindings repeat the flag checks of the column loop in the same order. A column
            // added to one loop must be added to the other at the same position.
            if(this.idCdBalanceCalculosModified) {
                 if(this.idCdBalanceCalculosNull) {
                    ps.setNull(iIndex++, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex++, this.idCdBalanceCalculos);
                }
            }
            
            if(this.idGcBalanceConfigModified) {
                 if(this.idGcBalanceConfigNull) {
                    ps.setNull(iIndex++, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex++, this.idGcBalanceConfig);
                }
            }
            
            if(this.codUsuarioActModified) {
                 if(this.codUsuarioActNull) {
                    ps.setNull(iIndex++, Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, this.codUsuarioAct);
                }
            }
            
            if(this.fecHorActModified) {
                 if(this.fecHorActNull) {
	                ps.setNull(iIndex++, Types.DATE);
	            } else {
                    // Binding through a Timestamp built from getTime keeps whatever time part the
                    // Date holds. A null date is sent with Types.DATE.
                    ps.setTimestamp(iIndex++, new Timestamp(this.fecHorAct.getTime()));
	            }
            }
            
            if(this.fechaModified) {
                 if(this.fechaNull) {
	                ps.setNull(iIndex++, Types.DATE);
	            } else {
                    ps.setTimestamp(iIndex++, new Timestamp(this.fecha.getTime()));
	            }
            }
            
            if(this.codClienteModified) {
                 if(this.codClienteNull) {
                    ps.setNull(iIndex++, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex++, this.codCliente);
                }
            }
            
            if(this.valorModified) {
                 if(this.valorNull) {
                    ps.setNull(iIndex++, Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex++, this.valor);
                }
            }
            
            if(this.fecHorCreaccionModified) {
                 if(this.fecHorCreaccionNull) {
	                ps.setNull(iIndex++, Types.DATE);
	            } else {
                    ps.setTimestamp(iIndex++, new Timestamp(this.fecHorCreaccion.getTime()));
	            }
            }
            
            if(this.programaActModified) {
                 if(this.programaActNull) {
                    ps.setNull(iIndex++, Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, this.programaAct);
                }
            }
            
            if(this.contratoModified) {
                 if(this.contratoNull) {
                    ps.setNull(iIndex++, Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, this.contrato);
                }
            }
            
            if(this.idCargaDescargaModified) {
                 if(this.idCargaDescargaNull) {
                    ps.setNull(iIndex++, Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, this.idCargaDescarga);
                }
            }
            
            if(this.bloqueadoModified) {
	            if(this.bloqueadoNull) {
                    ps.setNull(iIndex++, Types.NUMERIC);
	            } else {
                    // The boolean is stored as the number 1 or 0, matching insertAll and update.
                    if (bloqueado) {
                        ps.setInt(iIndex++, 1);
                    } else {
                        ps.setInt(iIndex++, 0);
                    }
	            }
	        }
	        // Agegamos el optimistLock
	        ps.setLong(iIndex++,1);
	        // The local counter is set to 1 before executeUpdate runs. If the insert throws, the
	        // object already holds 1 while its modified flags stay set.
	        setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if(ps != null) {
                ps.close();
            }
        }
        // Flags are cleared only after executeUpdate returns. The method always returns true and
        // reports failure only through SQLException.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all thirteen columns through SQL_INSERT_ALL, whatever the modified flags say. Null
     * columns are sent as SQL NULL instead of being left out of the statement. The lock is written
     * as 1.
     */
    public boolean insertAll(java.sql.Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex=1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            
            if(this.idCdBalanceCalculosNull) {
                    ps.setNull(iIndex++, Types.NUMERIC);
            } else {
                ps.setLong(iIndex++, this.idCdBalanceCalculos);
            }
            
            
            if(this.idGcBalanceConfigNull) {
                    ps.setNull(iIndex++, Types.NUMERIC);
            } else {
                ps.setLong(iIndex++, this.idGcBalanceConfig);
            }
            
            
            if(this.codUsuarioActNull) {
                    ps.setNull(iIndex++, Types.VARCHAR);
            } else {
                ps.setString(iIndex++, this.codUsuarioAct);
            }
            
            
            if(this.fecHorActNull) {
	            ps.setNull(iIndex++, Types.DATE);
	        } else {
                ps.setTimestamp(iIndex++, new Timestamp(this.fecHorAct.getTime()));
	        }
            
            
            if(this.fechaNull) {
	            ps.setNull(iIndex++, Types.DATE);
	        } else {
                ps.setTimestamp(iIndex++, new Timestamp(this.fecha.getTime()));
	        }
            
            
            if(this.codClienteNull) {
                    ps.setNull(iIndex++, Types.NUMERIC);
            } else {
                ps.setLong(iIndex++, this.codCliente);
            }
            
            
            if(this.valorNull) {
                    ps.setNull(iIndex++, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex++, this.valor);
            }
            
            
            if(this.fecHorCreaccionNull) {
	            ps.setNull(iIndex++, Types.DATE);
	        } else {
                ps.setTimestamp(iIndex++, new Timestamp(this.fecHorCreaccion.getTime()));
	        }
            
            
            if(this.programaActNull) {
                    ps.setNull(iIndex++, Types.VARCHAR);
            } else {
                ps.setString(iIndex++, this.programaAct);
            }
            
            
            if(this.contratoNull) {
                    ps.setNull(iIndex++, Types.VARCHAR);
            } else {
                ps.setString(iIndex++, this.contrato);
            }
            
            
            if(this.idCargaDescargaNull) {
                    ps.setNull(iIndex++, Types.VARCHAR);
            } else {
                ps.setString(iIndex++, this.idCargaDescarga);
            }
            
            if(this.bloqueadoNull) {
                    ps.setNull(iIndex++, Types.NUMERIC);
            } else {
                // Same 1 or 0 encoding as insert.
                ps.setInt(iIndex++, (this.bloqueado?1:0));
            }
            
            // Agegamos el optimistLock
	        ps.setLong(iIndex++,1);
	        setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if(ps != null) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Builds an UPDATE whose SET lists the modified columns plus OPTIMIST_LOCK. The WHERE clause
     * matches the id and the counter this object holds. Example: valor modified with lock 5 gives
     * SET VALOR=?,OPTIMIST_LOCK=? WHERE ID_CD_BALANCE_CALCULOS=? AND OPTIMIST_LOCK=?, bound with
     * valor, 6, the id and 5.
     */
    public boolean update(java.sql.Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet= new StringBuffer(230);
        char cFirstTime=' ';
        // Tracks only data columns, not the lock. With nothing modified, no statement runs, the
        // counter stays the same, and true is still returned.
        boolean hasColumnToUpdate=false;
        // The initial 1 is always replaced by the wrap logic before it is bound.
        long lNextOptimistLock=1;
        if(this.idCdBalanceCalculosModified) {
            strSet.append(cFirstTime).append("ID_CD_BALANCE_CALCULOS").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(this.idGcBalanceConfigModified) {
            strSet.append(cFirstTime).append("ID_GC_BALANCE_CONFIG").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(this.codUsuarioActModified) {
            strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(this.fecHorActModified) {
            strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(this.fechaModified) {
            strSet.append(cFirstTime).append("FECHA").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(this.codClienteModified) {
            strSet.append(cFirstTime).append("COD_CLIENTE").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(this.valorModified) {
            strSet.append(cFirstTime).append("VALOR").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(this.fecHorCreaccionModified) {
            strSet.append(cFirstTime).append("FEC_HOR_CREACCION").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(this.programaActModified) {
            strSet.append(cFirstTime).append("PROGRAMA_ACT").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(this.contratoModified) {
            strSet.append(cFirstTime).append("CONTRATO").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(this.idCargaDescargaModified) {
            strSet.append(cFirstTime).append("ID_CARGA_DESCARGA").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(this.bloqueadoModified) {
            strSet.append(cFirstTime).append("BLOQUEADO").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        // Agregamos lock
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
        // The statement is built and run only when at least one data column changed. Otherwise the
        // lock clause built above is discarded.
        if(hasColumnToUpdate) {
            StringBuffer strSentence=new StringBuffer(89 + strSet.length());
            strSentence.append("UPDATE CENSHP_CD_BALANCE_CALCULOS SET ");
            strSentence.append(strSet);
            // The WHERE placeholders come after every SET placeholder, so they are bound last:
            // first the id, then the old counter.
            strSentence.append(" WHERE ID_CD_BALANCE_CALCULOS=?" +" AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate;
            psUpdate=null;
            int iIndex=1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                
                // Binds the SET values in exactly the order the SET list was built, using the same
                // modified flags.
                if(this.idCdBalanceCalculosModified) {
                     if(this.idCdBalanceCalculosNull) {
                        psUpdate.setNull(iIndex++, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex++, this.idCdBalanceCalculos);
                    }
                }
                
                if(this.idGcBalanceConfigModified) {
                     if(this.idGcBalanceConfigNull) {
                        psUpdate.setNull(iIndex++, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex++, this.idGcBalanceConfig);
                    }
                }
                
                if(this.codUsuarioActModified) {
                     if(this.codUsuarioActNull) {
                        psUpdate.setNull(iIndex++, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, this.codUsuarioAct);
                    }
                }
                
                if(this.fecHorActModified) {
                     if(this.fecHorActNull) {
	                    psUpdate.setNull(iIndex++, Types.DATE);
	                } else {
                        psUpdate.setTimestamp(iIndex++, new Timestamp(this.fecHorAct.getTime()));
	                }
                }
                
                if(this.fechaModified) {
                     if(this.fechaNull) {
	                    psUpdate.setNull(iIndex++, Types.DATE);
	                } else {
                        psUpdate.setTimestamp(iIndex++, new Timestamp(this.fecha.getTime()));
	                }
                }
                
                if(this.codClienteModified) {
                     if(this.codClienteNull) {
                        psUpdate.setNull(iIndex++, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex++, this.codCliente);
                    }
                }
                
                if(this.valorModified) {
                     if(this.valorNull) {
                        psUpdate.setNull(iIndex++, Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex++, this.valor);
                    }
                }
                
                if(this.fecHorCreaccionModified) {
                     if(this.fecHorCreaccionNull) {
	                    psUpdate.setNull(iIndex++, Types.DATE);
	                } else {
                        psUpdate.setTimestamp(iIndex++, new Timestamp(this.fecHorCreaccion.getTime()));
	                }
                }
                
                if(this.programaActModified) {
                     if(this.programaActNull) {
                        psUpdate.setNull(iIndex++, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, this.programaAct);
                    }
                }
                
                if(this.contratoModified) {
                     if(this.contratoNull) {
                        psUpdate.setNull(iIndex++, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, this.contrato);
                    }
                }
                
                if(this.idCargaDescargaModified) {
                     if(this.idCargaDescargaNull) {
                        psUpdate.setNull(iIndex++, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, this.idCargaDescarga);
                    }
                }
                
                if(this.bloqueadoModified) {
	                if(this.bloqueadoNull) {
                        psUpdate.setNull(iIndex++, Types.NUMERIC);
	                } else {
			            if (bloqueado) {
			                psUpdate.setInt(iIndex++, 1);
			            } else {
			                psUpdate.setInt(iIndex++, 0);
			            }
	                }
	            }
	            // Agregamos lock
	            if (this.optimistLock < 99){
			        lNextOptimistLock=this.optimistLock+1;
		        } else {
		            lNextOptimistLock=1;
		        }
                // Bind order is fixed: the new counter for SET, then the id and the old counter
                // for WHERE.
                psUpdate.setLong(iIndex++, lNextOptimistLock);
	            psUpdate.setLong(iIndex++, this.idCdBalanceCalculos);
	            psUpdate.setLong(iIndex++, this.optimistLock);
                // Zero rows means no row with this id still carries the counter this object holds.
                // The exception skips the lines after the finally block, so the object's counter
                // and flags stay as they were.
                if(psUpdate.executeUpdate() == 0) throw(new GcgcCorruptedRegisterException("No rows updated in table CENSHP_CD_BALANCE_CALCULOS"));
            } finally {
                if(psUpdate != null) {
                    psUpdate.close();
                }
            }
            // The new counter is adopted only after the row was written, so the next update or
            // delete matches the stored value.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Removes the row only if both the id and the counter match. Zero rows throws
     * GcgcCorruptedRegisterException. The object's values are left in place.
     */
    public boolean delete(java.sql.Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex=1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            
            ps.setLong(iIndex++, this.idCdBalanceCalculos);
                    
            ps.setLong(iIndex++, this.optimistLock);
            if(ps.executeUpdate() == 0) throw(new GcgcCorruptedRegisterException("No rows updated in table CENSHP_CD_BALANCE_CALCULOS"));
        } finally {
            if(ps != null) {
                ps.close();
            }
        }
        // After a successful delete every column is flagged, so the object could be inserted again
        // in full.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns null when no row has the given id. Otherwise it returns an object loaded by
     * loadResultSet with all modified flags cleared.
     */
    public static CenshpCdBalanceCalculos read(java.sql.Connection _connection, long _idCdBalanceCalculos) throws SQLException {
        CenshpCdBalanceCalculos refCenshpCdBalanceCalculos = new CenshpCdBalanceCalculos();
        PreparedStatement ps = null;
        int iIndex=1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex++, _idCdBalanceCalculos);
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenshpCdBalanceCalculos.loadResultSet(rs);
        } else {
            refCenshpCdBalanceCalculos = null;
        }
        // Closing the statement also closes its ResultSet, under JDBC rules.
        ps.close();
        return refCenshpCdBalanceCalculos;
    }

    /**
     * Reads the row the cursor is on, by column name, and does not move the cursor. Each Null flag
     * comes from wasNull called right after that column's getter, so every getter and its wasNull
     * call must stay adjacent.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        
        this.idCdBalanceCalculos=_rs.getLong("ID_CD_BALANCE_CALCULOS");
        this.idCdBalanceCalculosNull=_rs.wasNull();
        this.idGcBalanceConfig=_rs.getLong("ID_GC_BALANCE_CONFIG");
        this.idGcBalanceConfigNull=_rs.wasNull();
        this.codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull=_rs.wasNull();
        this.optimistLock=_rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull=_rs.wasNull();
        // getDate runs twice here. The wasNull call below refers to the second call, which reads
        // the same column. The copy keeps the milliseconds of the returned value.
        if(_rs.getDate("FEC_HOR_ACT")!=null) {
            this.fecHorAct=new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            this.fecHorAct=null;
        }
        this.fecHorActNull=_rs.wasNull();
        if(_rs.getDate("FECHA")!=null) {
            this.fecha=new Date(_rs.getDate("FECHA").getTime());
        } else {
            this.fecha=null;
        }
        this.fechaNull=_rs.wasNull();
        this.codCliente=_rs.getLong("COD_CLIENTE");
        this.codClienteNull=_rs.wasNull();
        this.valor=_rs.getDouble("VALOR");
        this.valorNull=_rs.wasNull();
        if(_rs.getDate("FEC_HOR_CREACCION")!=null) {
            this.fecHorCreaccion=new Date(_rs.getDate("FEC_HOR_CREACCION").getTime());
        } else {
            this.fecHorCreaccion=null;
        }
        this.fecHorCreaccionNull=_rs.wasNull();
        this.programaAct=_rs.getString("PROGRAMA_ACT");
        this.programaActNull=_rs.wasNull();
        this.contrato=_rs.getString("CONTRATO");
        this.contratoNull=_rs.wasNull();
        this.idCargaDescarga=_rs.getString("ID_CARGA_DESCARGA");
        this.idCargaDescargaNull=_rs.wasNull();
        // The stored 1 or 0 is mapped back to a boolean by getBoolean.
        this.bloqueado=_rs.getBoolean("BLOQUEADO");
        this.bloqueadoNull=_rs.wasNull();
        
        
        // A freshly loaded object has no pending changes, so an immediate update runs no
        // statement.
        resetModifiedFlags();
    }
    
    /**
     * Places the where and sort text verbatim into the SQL, and skips either clause when it is
     * null or blank. All matching rows are loaded into memory, and the Vector is empty when none
     * match. Example: where COD_CLIENTE=7 with sort FECHA gives SELECT * FROM
     * CENSHP_CD_BALANCE_CALCULOS WHERE COD_CLIENTE=7 ORDER BY FECHA.
     */
    public static Vector search(java.sql.Connection _connection, String _where, String _sort) throws SQLException {
        String query="SELECT * FROM CENSHP_CD_BALANCE_CALCULOS ";
        
        if(_where!=null && _where.trim().length()>0) {
            query+="WHERE "+_where+" ";
        }
       
        if(_sort!=null && _sort.trim().length()>0) {
             query+=" ORDER BY "+_sort+" ";
        }
        // A plain Statement is used because the clauses arrive as finished SQL text with no
        // parameters.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenshpCdBalanceCalculoses = new Vector();
        while(ls_rs.next()) {
             CenshpCdBalanceCalculos myCenshpCdBalanceCalculos= new CenshpCdBalanceCalculos();
            myCenshpCdBalanceCalculos.loadResultSet(ls_rs);
            myCenshpCdBalanceCalculoses.addElement(myCenshpCdBalanceCalculos);
        }
        ls_rs.close();
        myStatement.close();
        return myCenshpCdBalanceCalculoses;
    }

    /**
     * Builds the same query as search but returns a SQLIterator over the open ResultSet. The
     * Statement and ResultSet stay open until the caller calls close on the iterator.
     */
    public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws SQLException {
        String query="SELECT * FROM CENSHP_CD_BALANCE_CALCULOS ";
        
        if(_where!=null && _where.trim().length()>0) {
            query+="WHERE "+_where+" ";
        }
       
        if(_sort!=null && _sort.trim().length()>0) {
             query+=" ORDER BY "+_sort+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenshpCdBalanceCalculoses = new SQLIterator(ls_rs);
        return itCenshpCdBalanceCalculoses;
    }

    
    /**
     * COUNT(*) without GROUP BY always yields exactly one row, so the result of next is not
     * checked. A filter that matches nothing gives 0.
     */
    public static long countByCriteria(java.sql.Connection _connection, String _where) throws SQLException {
        String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_CD_BALANCE_CALCULOS ";
        
        if(_where!=null && _where.trim().length()>0) {
            query+="WHERE "+_where+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }
    
    /**
     * Concatenates the column name into the SQL. It is called only by the public sum methods, each
     * with a fixed column name of this table.
     */
    private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws SQLException {
        String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENSHP_CD_BALANCE_CALCULOS ";
        
        if(_where!=null && _where.trim().length()>0) {
            query+="WHERE "+_where+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // An aggregate without GROUP BY returns a single row even when no rows match.
        ls_rs.next();
        double ld_sumatory=ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Concatenates the function and column names into the SQL. BigDecimal results become Double,
     * Timestamp results become java.sql.Date, and other types are returned as the driver gives
     * them. The result is null when the aggregate is SQL NULL, for example MAX over no matching
     * rows.
     */
    private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENSHP_CD_BALANCE_CALCULOS ";
        
        if(_where!=null && _where.trim().length()>0) {
            query+="WHERE "+_where+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result=null;
        if(ls_rs.next()) {
            obj_result=ls_rs.getObject("CALCULATION");
            if(obj_result instanceof BigDecimal) {
                obj_result=new Double(((BigDecimal)obj_result).doubleValue());
            } else {
                if(obj_result instanceof Timestamp) {
                    obj_result=new Date(((Timestamp)obj_result).getTime());
                }
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    
    
    /**
     * For example, maxByCriteria with VALOR and no filter returns the largest VALOR, as a Double
     * when the driver reports a BigDecimal.
     */
    public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Same conversions as maxByCriteria, using MIN.
     */
    public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of sequence CENSHP_SEQ_CD_BALANCE_CALCULOS from the default generator,
     * passing this class's name. It stores the value through the setter, so the id is flagged
     * modified and non-null for the next insert.
     */
    public void newId(java.sql.Connection _connection)
        throws java.sql.SQLException {
        this.setIdCdBalanceCalculos(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSHP_SEQ_CD_BALANCE_CALCULOS", this.getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from the Pool only for the sequence call. The finally block returns it
     * even when the sequence lookup throws.
     */
    public void newId() throws java.sql.SQLException {
        isf.db.Pool refPool = isf.db.Pool.getInstance();
        java.sql.Connection conn = null;
        try {
            conn = refPool.getConnection();

            this.newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }
    
    
    
    /**
     * A look-ahead iterator: ne records whether rs is on a row that has not been returned yet. It
     * builds one object per row on demand instead of loading them all as search does.
     */
    protected static class SQLIterator implements ISQLIterator {
        java.sql.ResultSet rs;
        boolean ne;
        /**
         * Advances to the first row at once, so for an empty result hasNext is false from the
         * start.
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next ();
        }
        public boolean hasNext() throws SQLException {
            return ne;
            
        }
        /**
         * Loads the current row and then advances, so hasNext always reflects the row after the
         * one returned. Calling it past the end throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext ()) {
                CenshpCdBalanceCalculos myCenshpCdBalanceCalculos = new CenshpCdBalanceCalculos();
                myCenshpCdBalanceCalculos.loadResultSet (rs);
                ne = rs.next ();
                return myCenshpCdBalanceCalculos;
            } else {
                throw new java.util.NoSuchElementException ();
            }
        }
        
        /**
         * Fetches the Statement before closing the ResultSet, because JDBC methods on a closed
         * ResultSet throw SQLException. Closing both releases what searchIterator opened.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}

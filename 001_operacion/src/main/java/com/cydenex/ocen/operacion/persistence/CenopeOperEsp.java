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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Provide access to CENOPE_OPER_ESP table.<br>
 * <br>
 * Table comment:<br>
 * • Aquests camps són actualitzats automàticament per
 * l&#039;aplicatiu remot.<br>
 * • Al aplicatiu remot només s&#039;utilitza en la pantalla
 * Operacions d&#039;instal·lació especial.
 * 
 */
public class CenopeOperEsp{

    /**
	 * Statement used for inserting records to the table CENOPE_OPER_ESP.
	 */
	private static final java.lang.String SQL_INSERT_ALL = 
		 "INSERT INTO " +
		 "CENOPE_OPER_ESP(" +
		 "ID_OPER_ESP,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ESTADO,CODIGO,VERSION,POSICION,TLF_POSICION,CT,DESCRIPCION,USUARIO,FEC_INI_PREVISTA,FEC_FIN_PREVISTA,FEC_INI_REAL,FEC_FIN_REAL,TIPO_INFRAEST,FECHA_CANCELACION_TS,OPTIMIST_LOCK) " +
		 "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Statement used for deleting records to the table CENOPE_OPER_ESP.
	 */
	private static final java.lang.String SQL_DELETE = 
		 "DELETE FROM " +
		 "CENOPE_OPER_ESP " +
		 "WHERE ID_OPER_ESP=? AND OPTIMIST_LOCK=?";

	/**
	 * Statement used for reading records to the table CENOPE_OPER_ESP.
	 */
	private static final java.lang.String SQL_READ = 
		 "SELECT * " +
		 "FROM CENOPE_OPER_ESP " +
		 "WHERE ID_OPER_ESP=?";


    // ID_OPER_ESP
    /**
     * ID_OPER_ESP: long
     */
    private long idOperEsp;
    /**
     * ID_OPER_ESP is null
     */
    private boolean idOperEspNull = true;    
    /**
     * ID_OPER_ESP was modified
     */
    private boolean idOperEspModified;


    // UPDATE_PROGRAM
    /**
     * UPDATE_PROGRAM: string
     */
    private String updateProgram;
    /**
     * UPDATE_PROGRAM is null
     */
    private boolean updateProgramNull = true;    
    /**
     * UPDATE_PROGRAM was modified
     */
    private boolean updateProgramModified;


    // UPDATE_USER
    /**
     * UPDATE_USER: string
     */
    private String updateUser;
    /**
     * UPDATE_USER is null
     */
    private boolean updateUserNull = true;    
    /**
     * UPDATE_USER was modified
     */
    private boolean updateUserModified;


    // CREATE_DATE_TS
    /**
     * CREATE_DATE_TS: java.sql.Timestamp
     */
    private java.sql.Timestamp createDateTs;
    /**
     * CREATE_DATE_TS is null
     */
    private boolean createDateTsNull = true;    
    /**
     * CREATE_DATE_TS was modified
     */
    private boolean createDateTsModified;


    // UPDATE_DATE_TS
    /**
     * UPDATE_DATE_TS: java.sql.Timestamp
     */
    private java.sql.Timestamp updateDateTs;
    /**
     * UPDATE_DATE_TS is null
     */
    private boolean updateDateTsNull = true;    
    /**
     * UPDATE_DATE_TS was modified
     */
    private boolean updateDateTsModified;


    // OPTIMIST_LOCK
    /**
     * OPTIMIST_LOCK: long
     */
    private long optimistLock;
    /**
     * OPTIMIST_LOCK is null
     */
    private boolean optimistLockNull = true;    
    /**
     * OPTIMIST_LOCK was modified
     */
    private boolean optimistLockModified;


    // ESTADO
    /**
     * ESTADO: string
     */
    private String estado;
    /**
     * ESTADO is null
     */
    private boolean estadoNull = true;    
    /**
     * ESTADO was modified
     */
    private boolean estadoModified;


    // CODIGO
    /**
     * CODIGO: string
     */
    private String codigo;
    /**
     * CODIGO is null
     */
    private boolean codigoNull = true;    
    /**
     * CODIGO was modified
     */
    private boolean codigoModified;


    // VERSION
    /**
     * VERSION: long
     */
    private long version;
    /**
     * VERSION is null
     */
    private boolean versionNull = true;    
    /**
     * VERSION was modified
     */
    private boolean versionModified;


    // POSICION
    /**
     * POSICION: long
     */
    private long posicion;
    /**
     * POSICION is null
     */
    private boolean posicionNull = true;    
    /**
     * POSICION was modified
     */
    private boolean posicionModified;


    // TLF_POSICION
    /**
     * TLF_POSICION: string
     */
    private String tlfPosicion;
    /**
     * TLF_POSICION is null
     */
    private boolean tlfPosicionNull = true;    
    /**
     * TLF_POSICION was modified
     */
    private boolean tlfPosicionModified;


    // CT
    /**
     * CT: long
     */
    private long ct;
    /**
     * CT is null
     */
    private boolean ctNull = true;    
    /**
     * CT was modified
     */
    private boolean ctModified;


    // DESCRIPCION
    /**
     * DESCRIPCION: string
     */
    private String descripcion;
    /**
     * DESCRIPCION is null
     */
    private boolean descripcionNull = true;    
    /**
     * DESCRIPCION was modified
     */
    private boolean descripcionModified;


    // USUARIO
    /**
     * USUARIO: string
     */
    private String usuario;
    /**
     * USUARIO is null
     */
    private boolean usuarioNull = true;    
    /**
     * USUARIO was modified
     */
    private boolean usuarioModified;


    // FEC_INI_PREVISTA
    /**
     * FEC_INI_PREVISTA: java.sql.Date
     */
    private java.sql.Date fecIniPrevista;
    /**
     * FEC_INI_PREVISTA is null
     */
    private boolean fecIniPrevistaNull = true;    
    /**
     * FEC_INI_PREVISTA was modified
     */
    private boolean fecIniPrevistaModified;


    // FEC_FIN_PREVISTA
    /**
     * FEC_FIN_PREVISTA: java.sql.Date
     */
    private java.sql.Date fecFinPrevista;
    /**
     * FEC_FIN_PREVISTA is null
     */
    private boolean fecFinPrevistaNull = true;    
    /**
     * FEC_FIN_PREVISTA was modified
     */
    private boolean fecFinPrevistaModified;


    // FEC_INI_REAL
    /**
     * FEC_INI_REAL: java.sql.Date
     */
    private java.sql.Date fecIniReal;
    /**
     * FEC_INI_REAL is null
     */
    private boolean fecIniRealNull = true;    
    /**
     * FEC_INI_REAL was modified
     */
    private boolean fecIniRealModified;


    // FEC_FIN_REAL
    /**
     * FEC_FIN_REAL: java.sql.Date
     */
    private java.sql.Date fecFinReal;
    /**
     * FEC_FIN_REAL is null
     */
    private boolean fecFinRealNull = true;    
    /**
     * FEC_FIN_REAL was modified
     */
    private boolean fecFinRealModified;


    // TIPO_INFRAEST
    /**
     * TIPO_INFRAEST: string
     */
    private String tipoInfraest;
    /**
     * TIPO_INFRAEST is null
     */
    private boolean tipoInfraestNull = true;    
    /**
     * TIPO_INFRAEST was modified
     */
    private boolean tipoInfraestModified;


    // FECHA_CANCELACION_TS
    /**
     * FECHA_CANCELACION_TS: java.sql.Timestamp
     */
    private java.sql.Timestamp fechaCancelacionTs;
    /**
     * FECHA_CANCELACION_TS is null
     */
    private boolean fechaCancelacionTsNull = true;    
    /**
     * FECHA_CANCELACION_TS was modified
     */
    private boolean fechaCancelacionTsModified;


    /**
     * Get ID_OPER_ESP: long
     * 
     * @return long
     */
    public long getIdOperEsp(){
        return idOperEsp;
    }

    /**
     * Set ID_OPER_ESP: long
     * 
     * @param _idOperEsp long
     */
    public void setIdOperEsp(final long _idOperEsp){
        idOperEsp = _idOperEsp;
        idOperEspModified = true;
        idOperEspNull = false;
    }

    /**
     * Set ID_OPER_ESP to null
     */
    public void setNullIdOperEsp(){
        this.idOperEsp = 0;
        idOperEspModified = true;
        idOperEspNull = true;
    }

    /**
     * Get sum ID_OPER_ESP with the criteria
     * 
     * @param _connection The connection to the database
     * @param _where the criteria
     * @return the result
     * @throws SQLException
     */
    public static double sumIdOperEsp(
         final java.sql.Connection _connection,
         final java.lang.String _where) throws java.sql.SQLException{
        return sumByCriteria(_connection, _where, "ID_OPER_ESP");
    }


    /**
     * ID_OPER_ESP is null
     * 
     * @return boolean
     */
    public boolean isNullIdOperEsp(){
        return idOperEspNull;
    }

    /**
     * Get UPDATE_PROGRAM: string
     * 
     * @return string
     */
    public String getUpdateProgram(){
        if(updateProgram == null){
            return "";
        }
        if(updateProgram.equals("null")){
            return "";
        }
        return updateProgram;
    }

    /**
     * Set UPDATE_PROGRAM: string
     * 
     * @param _updateProgram string
     */
    public void setUpdateProgram(final String _updateProgram){
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
    }

    /**
     * Set UPDATE_PROGRAM to null
     */
    public void setNullUpdateProgram(){
        this.updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    /**
     * UPDATE_PROGRAM is null
     * 
     * @return boolean
     */
    public boolean isNullUpdateProgram(){
        return updateProgramNull;
    }

    /**
     * Get UPDATE_USER: string
     * 
     * @return string
     */
    public String getUpdateUser(){
        if(updateUser == null){
            return "";
        }
        if(updateUser.equals("null")){
            return "";
        }
        return updateUser;
    }

    /**
     * Set UPDATE_USER: string
     * 
     * @param _updateUser string
     */
    public void setUpdateUser(final String _updateUser){
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }

    /**
     * Set UPDATE_USER to null
     */
    public void setNullUpdateUser(){
        this.updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    /**
     * UPDATE_USER is null
     * 
     * @return boolean
     */
    public boolean isNullUpdateUser(){
        return updateUserNull;
    }

    /**
     * Get CREATE_DATE_TS: java.sql.Timestamp
     * 
     * @return java.sql.Timestamp
     */
    public java.sql.Timestamp getCreateDateTs(){
        return createDateTs;
    }

    /**
     * Set CREATE_DATE_TS: java.sql.Timestamp
     * 
     * @param _createDateTs java.sql.Timestamp
     */
    public void setCreateDateTs(final java.sql.Timestamp _createDateTs){
        createDateTs = _createDateTs;
        createDateTsModified = true;
        createDateTsNull = (createDateTs == null);
    }

    /**
     * Set CREATE_DATE_TS to null
     */
    public void setNullCreateDateTs(){
        this.createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }

    /**
     * CREATE_DATE_TS is null
     * 
     * @return boolean
     */
    public boolean isNullCreateDateTs(){
        return createDateTsNull;
    }

    /**
     * Get UPDATE_DATE_TS: java.sql.Timestamp
     * 
     * @return java.sql.Timestamp
     */
    public java.sql.Timestamp getUpdateDateTs(){
        return updateDateTs;
    }

    /**
     * Set UPDATE_DATE_TS: java.sql.Timestamp
     * 
     * @param _updateDateTs java.sql.Timestamp
     */
    public void setUpdateDateTs(final java.sql.Timestamp _updateDateTs){
        updateDateTs = _updateDateTs;
        updateDateTsModified = true;
        updateDateTsNull = (updateDateTs == null);
    }

    /**
     * Set UPDATE_DATE_TS to null
     */
    public void setNullUpdateDateTs(){
        this.updateDateTs = null;
        updateDateTsModified = true;
        updateDateTsNull = true;
    }

    /**
     * UPDATE_DATE_TS is null
     * 
     * @return boolean
     */
    public boolean isNullUpdateDateTs(){
        return updateDateTsNull;
    }

    /**
     * Get OPTIMIST_LOCK: long
     * 
     * @return long
     */
    public long getOptimistLock(){
        return optimistLock;
    }

    /**
     * Set OPTIMIST_LOCK: long
     * 
     * @param _optimistLock long
     */
    public void setOptimistLock(final long _optimistLock){
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Set OPTIMIST_LOCK to null
     */
    public void setNullOptimistLock(){
        this.optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Get sum OPTIMIST_LOCK with the criteria
     * 
     * @param _connection The connection to the database
     * @param _where the criteria
     * @return the result
     * @throws SQLException
     */
    public static double sumOptimistLock(
         final java.sql.Connection _connection,
         final java.lang.String _where) throws java.sql.SQLException{
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }


    /**
     * OPTIMIST_LOCK is null
     * 
     * @return boolean
     */
    public boolean isNullOptimistLock(){
        return optimistLockNull;
    }

    /**
     * Get ESTADO: string
     * 
     * @return string
     */
    public String getEstado(){
        if(estado == null){
            return "";
        }
        if(estado.equals("null")){
            return "";
        }
        return estado;
    }

    /**
     * Set ESTADO: string
     * 
     * @param _estado string
     */
    public void setEstado(final String _estado){
        estado = _estado;
        estadoModified = true;
        estadoNull = (estado == null);
    }

    /**
     * Set ESTADO to null
     */
    public void setNullEstado(){
        this.estado = null;
        estadoModified = true;
        estadoNull = true;
    }

    /**
     * ESTADO is null
     * 
     * @return boolean
     */
    public boolean isNullEstado(){
        return estadoNull;
    }

    /**
     * Get CODIGO: string
     * 
     * @return string
     */
    public String getCodigo(){
        if(codigo == null){
            return "";
        }
        if(codigo.equals("null")){
            return "";
        }
        return codigo;
    }

    /**
     * Set CODIGO: string
     * 
     * @param _codigo string
     */
    public void setCodigo(final String _codigo){
        codigo = _codigo;
        codigoModified = true;
        codigoNull = (codigo == null);
    }

    /**
     * Set CODIGO to null
     */
    public void setNullCodigo(){
        this.codigo = null;
        codigoModified = true;
        codigoNull = true;
    }

    /**
     * CODIGO is null
     * 
     * @return boolean
     */
    public boolean isNullCodigo(){
        return codigoNull;
    }

    /**
     * Get VERSION: long
     * 
     * @return long
     */
    public long getVersion(){
        return version;
    }

    /**
     * Set VERSION: long
     * 
     * @param _version long
     */
    public void setVersion(final long _version){
        version = _version;
        versionModified = true;
        versionNull = false;
    }

    /**
     * Set VERSION to null
     */
    public void setNullVersion(){
        this.version = 0;
        versionModified = true;
        versionNull = true;
    }

    /**
     * Get sum VERSION with the criteria
     * 
     * @param _connection The connection to the database
     * @param _where the criteria
     * @return the result
     * @throws SQLException
     */
    public static double sumVersion(
         final java.sql.Connection _connection,
         final java.lang.String _where) throws java.sql.SQLException{
        return sumByCriteria(_connection, _where, "VERSION");
    }


    /**
     * VERSION is null
     * 
     * @return boolean
     */
    public boolean isNullVersion(){
        return versionNull;
    }

    /**
     * Get POSICION: long
     * 
     * @return long
     */
    public long getPosicion(){
        return posicion;
    }

    /**
     * Set POSICION: long
     * 
     * @param _posicion long
     */
    public void setPosicion(final long _posicion){
        posicion = _posicion;
        posicionModified = true;
        posicionNull = false;
    }

    /**
     * Set POSICION to null
     */
    public void setNullPosicion(){
        this.posicion = 0;
        posicionModified = true;
        posicionNull = true;
    }

    /**
     * Get sum POSICION with the criteria
     * 
     * @param _connection The connection to the database
     * @param _where the criteria
     * @return the result
     * @throws SQLException
     */
    public static double sumPosicion(
         final java.sql.Connection _connection,
         final java.lang.String _where) throws java.sql.SQLException{
        return sumByCriteria(_connection, _where, "POSICION");
    }


    /**
     * POSICION is null
     * 
     * @return boolean
     */
    public boolean isNullPosicion(){
        return posicionNull;
    }

    /**
     * Get TLF_POSICION: string
     * 
     * @return string
     */
    public String getTlfPosicion(){
        if(tlfPosicion == null){
            return "";
        }
        if(tlfPosicion.equals("null")){
            return "";
        }
        return tlfPosicion;
    }

    /**
     * Set TLF_POSICION: string
     * 
     * @param _tlfPosicion string
     */
    public void setTlfPosicion(final String _tlfPosicion){
        tlfPosicion = _tlfPosicion;
        tlfPosicionModified = true;
        tlfPosicionNull = (tlfPosicion == null);
    }

    /**
     * Set TLF_POSICION to null
     */
    public void setNullTlfPosicion(){
        this.tlfPosicion = null;
        tlfPosicionModified = true;
        tlfPosicionNull = true;
    }

    /**
     * TLF_POSICION is null
     * 
     * @return boolean
     */
    public boolean isNullTlfPosicion(){
        return tlfPosicionNull;
    }

    /**
     * Get CT: long
     * 
     * @return long
     */
    public long getCt(){
        return ct;
    }

    /**
     * Set CT: long
     * 
     * @param _ct long
     */
    public void setCt(final long _ct){
        ct = _ct;
        ctModified = true;
        ctNull = false;
    }

    /**
     * Set CT to null
     */
    public void setNullCt(){
        this.ct = 0;
        ctModified = true;
        ctNull = true;
    }

    /**
     * Get sum CT with the criteria
     * 
     * @param _connection The connection to the database
     * @param _where the criteria
     * @return the result
     * @throws SQLException
     */
    public static double sumCt(
         final java.sql.Connection _connection,
         final java.lang.String _where) throws java.sql.SQLException{
        return sumByCriteria(_connection, _where, "CT");
    }


    /**
     * CT is null
     * 
     * @return boolean
     */
    public boolean isNullCt(){
        return ctNull;
    }

    /**
     * Get DESCRIPCION: string
     * 
     * @return string
     */
    public String getDescripcion(){
        if(descripcion == null){
            return "";
        }
        if(descripcion.equals("null")){
            return "";
        }
        return descripcion;
    }

    /**
     * Set DESCRIPCION: string
     * 
     * @param _descripcion string
     */
    public void setDescripcion(final String _descripcion){
        descripcion = _descripcion;
        descripcionModified = true;
        descripcionNull = (descripcion == null);
    }

    /**
     * Set DESCRIPCION to null
     */
    public void setNullDescripcion(){
        this.descripcion = null;
        descripcionModified = true;
        descripcionNull = true;
    }

    /**
     * DESCRIPCION is null
     * 
     * @return boolean
     */
    public boolean isNullDescripcion(){
        return descripcionNull;
    }

    /**
     * Get USUARIO: string
     * 
     * @return string
     */
    public String getUsuario(){
        if(usuario == null){
            return "";
        }
        if(usuario.equals("null")){
            return "";
        }
        return usuario;
    }

    /**
     * Set USUARIO: string
     * 
     * @param _usuario string
     */
    public void setUsuario(final String _usuario){
        usuario = _usuario;
        usuarioModified = true;
        usuarioNull = (usuario == null);
    }

    /**
     * Set USUARIO to null
     */
    public void setNullUsuario(){
        this.usuario = null;
        usuarioModified = true;
        usuarioNull = true;
    }

    /**
     * USUARIO is null
     * 
     * @return boolean
     */
    public boolean isNullUsuario(){
        return usuarioNull;
    }

    /**
     * Get FEC_INI_PREVISTA: java.sql.Date
     * 
     * @return java.sql.Date
     */
    public java.sql.Date getFecIniPrevista(){
        return fecIniPrevista;
    }

    /**
     * Set FEC_INI_PREVISTA: java.sql.Date
     * 
     * @param _fecIniPrevista java.sql.Date
     */
    public void setFecIniPrevista(final java.sql.Date _fecIniPrevista){
        fecIniPrevista = SQLLanguageHelper.simpleDateWithoutTime(_fecIniPrevista);
        fecIniPrevistaModified = true;
        fecIniPrevistaNull = (fecIniPrevista == null);
    }

    /**
     * Set FEC_INI_PREVISTA: java.sql.Date with time
     * 
     * @param _fecIniPrevista java.sql.Date
     */
    public void setFecIniPrevistaExtended(final java.sql.Date _fecIniPrevista){
        fecIniPrevista = _fecIniPrevista;
        fecIniPrevistaModified = true;
        fecIniPrevistaNull = (fecIniPrevista == null);
    }

    /**
     * Set FEC_INI_PREVISTA to null
     */
    public void setNullFecIniPrevista(){
        this.fecIniPrevista = null;
        fecIniPrevistaModified = true;
        fecIniPrevistaNull = true;
    }

    /**
     * FEC_INI_PREVISTA is null
     * 
     * @return boolean
     */
    public boolean isNullFecIniPrevista(){
        return fecIniPrevistaNull;
    }

    /**
     * Get FEC_FIN_PREVISTA: java.sql.Date
     * 
     * @return java.sql.Date
     */
    public java.sql.Date getFecFinPrevista(){
        return fecFinPrevista;
    }

    /**
     * Set FEC_FIN_PREVISTA: java.sql.Date
     * 
     * @param _fecFinPrevista java.sql.Date
     */
    public void setFecFinPrevista(final java.sql.Date _fecFinPrevista){
        fecFinPrevista = SQLLanguageHelper.simpleDateWithoutTime(_fecFinPrevista);
        fecFinPrevistaModified = true;
        fecFinPrevistaNull = (fecFinPrevista == null);
    }

    /**
     * Set FEC_FIN_PREVISTA: java.sql.Date with time
     * 
     * @param _fecFinPrevista java.sql.Date
     */
    public void setFecFinPrevistaExtended(final java.sql.Date _fecFinPrevista){
        fecFinPrevista = _fecFinPrevista;
        fecFinPrevistaModified = true;
        fecFinPrevistaNull = (fecFinPrevista == null);
    }

    /**
     * Set FEC_FIN_PREVISTA to null
     */
    public void setNullFecFinPrevista(){
        this.fecFinPrevista = null;
        fecFinPrevistaModified = true;
        fecFinPrevistaNull = true;
    }

    /**
     * FEC_FIN_PREVISTA is null
     * 
     * @return boolean
     */
    public boolean isNullFecFinPrevista(){
        return fecFinPrevistaNull;
    }

    /**
     * Get FEC_INI_REAL: java.sql.Date
     * 
     * @return java.sql.Date
     */
    public java.sql.Date getFecIniReal(){
        return fecIniReal;
    }

    /**
     * Set FEC_INI_REAL: java.sql.Date
     * 
     * @param _fecIniReal java.sql.Date
     */
    public void setFecIniReal(final java.sql.Date _fecIniReal){
        fecIniReal = SQLLanguageHelper.simpleDateWithoutTime(_fecIniReal);
        fecIniRealModified = true;
        fecIniRealNull = (fecIniReal == null);
    }

    /**
     * Set FEC_INI_REAL: java.sql.Date with time
     * 
     * @param _fecIniReal java.sql.Date
     */
    public void setFecIniRealExtended(final java.sql.Date _fecIniReal){
        fecIniReal = _fecIniReal;
        fecIniRealModified = true;
        fecIniRealNull = (fecIniReal == null);
    }

    /**
     * Set FEC_INI_REAL to null
     */
    public void setNullFecIniReal(){
        this.fecIniReal = null;
        fecIniRealModified = true;
        fecIniRealNull = true;
    }

    /**
     * FEC_INI_REAL is null
     * 
     * @return boolean
     */
    public boolean isNullFecIniReal(){
        return fecIniRealNull;
    }

    /**
     * Get FEC_FIN_REAL: java.sql.Date
     * 
     * @return java.sql.Date
     */
    public java.sql.Date getFecFinReal(){
        return fecFinReal;
    }

    /**
     * Set FEC_FIN_REAL: java.sql.Date
     * 
     * @param _fecFinReal java.sql.Date
     */
    public void setFecFinReal(final java.sql.Date _fecFinReal){
        fecFinReal = SQLLanguageHelper.simpleDateWithoutTime(_fecFinReal);
        fecFinRealModified = true;
        fecFinRealNull = (fecFinReal == null);
    }

    /**
     * Set FEC_FIN_REAL: java.sql.Date with time
     * 
     * @param _fecFinReal java.sql.Date
     */
    public void setFecFinRealExtended(final java.sql.Date _fecFinReal){
        fecFinReal = _fecFinReal;
        fecFinRealModified = true;
        fecFinRealNull = (fecFinReal == null);
    }

    /**
     * Set FEC_FIN_REAL to null
     */
    public void setNullFecFinReal(){
        this.fecFinReal = null;
        fecFinRealModified = true;
        fecFinRealNull = true;
    }

    /**
     * FEC_FIN_REAL is null
     * 
     * @return boolean
     */
    public boolean isNullFecFinReal(){
        return fecFinRealNull;
    }

    /**
     * Get TIPO_INFRAEST: string
     * 
     * @return string
     */
    public String getTipoInfraest(){
        if(tipoInfraest == null){
            return "";
        }
        if(tipoInfraest.equals("null")){
            return "";
        }
        return tipoInfraest;
    }

    /**
     * Set TIPO_INFRAEST: string
     * 
     * @param _tipoInfraest string
     */
    public void setTipoInfraest(final String _tipoInfraest){
        tipoInfraest = _tipoInfraest;
        tipoInfraestModified = true;
        tipoInfraestNull = (tipoInfraest == null);
    }

    /**
     * Set TIPO_INFRAEST to null
     */
    public void setNullTipoInfraest(){
        this.tipoInfraest = null;
        tipoInfraestModified = true;
        tipoInfraestNull = true;
    }

    /**
     * TIPO_INFRAEST is null
     * 
     * @return boolean
     */
    public boolean isNullTipoInfraest(){
        return tipoInfraestNull;
    }

    /**
     * Get FECHA_CANCELACION_TS: java.sql.Timestamp
     * 
     * @return java.sql.Timestamp
     */
    public java.sql.Timestamp getFechaCancelacionTs(){
        return fechaCancelacionTs;
    }

    /**
     * Set FECHA_CANCELACION_TS: java.sql.Timestamp
     * 
     * @param _fechaCancelacionTs java.sql.Timestamp
     */
    public void setFechaCancelacionTs(final java.sql.Timestamp _fechaCancelacionTs){
        fechaCancelacionTs = _fechaCancelacionTs;
        fechaCancelacionTsModified = true;
        fechaCancelacionTsNull = (fechaCancelacionTs == null);
    }

    /**
     * Set FECHA_CANCELACION_TS to null
     */
    public void setNullFechaCancelacionTs(){
        this.fechaCancelacionTs = null;
        fechaCancelacionTsModified = true;
        fechaCancelacionTsNull = true;
    }

    /**
     * FECHA_CANCELACION_TS is null
     * 
     * @return boolean
     */
    public boolean isNullFechaCancelacionTs(){
        return fechaCancelacionTsNull;
    }

    /**
     * Returns a copy of the object of the current object.
     * 
     * @return a copy of the object of the current object.
     */
    public CenopeOperEsp copy(){
        CenopeOperEsp newObj = new CenopeOperEsp();
        if(idOperEspNull){
            newObj.setNullIdOperEsp();
        }
        else{
            newObj.setIdOperEsp(getIdOperEsp());
        }
        if(updateProgramNull){
            newObj.setNullUpdateProgram();
        }
        else{
            newObj.setUpdateProgram(getUpdateProgram());
        }
        if(updateUserNull){
            newObj.setNullUpdateUser();
        }
        else{
            newObj.setUpdateUser(getUpdateUser());
        }
        if(createDateTsNull){
            newObj.setNullCreateDateTs();
        }
        else{
            newObj.setCreateDateTs(getCreateDateTs());
        }
        if(updateDateTsNull){
            newObj.setNullUpdateDateTs();
        }
        else{
            newObj.setUpdateDateTs(getUpdateDateTs());
        }
        if(optimistLockNull){
            newObj.setNullOptimistLock();
        }
        else{
            newObj.setOptimistLock(getOptimistLock());
        }
        if(estadoNull){
            newObj.setNullEstado();
        }
        else{
            newObj.setEstado(getEstado());
        }
        if(codigoNull){
            newObj.setNullCodigo();
        }
        else{
            newObj.setCodigo(getCodigo());
        }
        if(versionNull){
            newObj.setNullVersion();
        }
        else{
            newObj.setVersion(getVersion());
        }
        if(posicionNull){
            newObj.setNullPosicion();
        }
        else{
            newObj.setPosicion(getPosicion());
        }
        if(tlfPosicionNull){
            newObj.setNullTlfPosicion();
        }
        else{
            newObj.setTlfPosicion(getTlfPosicion());
        }
        if(ctNull){
            newObj.setNullCt();
        }
        else{
            newObj.setCt(getCt());
        }
        if(descripcionNull){
            newObj.setNullDescripcion();
        }
        else{
            newObj.setDescripcion(getDescripcion());
        }
        if(usuarioNull){
            newObj.setNullUsuario();
        }
        else{
            newObj.setUsuario(getUsuario());
        }
        if(fecIniPrevistaNull){
            newObj.setNullFecIniPrevista();
        }
        else{
            newObj.setFecIniPrevistaExtended(getFecIniPrevista());
        }
        if(fecFinPrevistaNull){
            newObj.setNullFecFinPrevista();
        }
        else{
            newObj.setFecFinPrevistaExtended(getFecFinPrevista());
        }
        if(fecIniRealNull){
            newObj.setNullFecIniReal();
        }
        else{
            newObj.setFecIniRealExtended(getFecIniReal());
        }
        if(fecFinRealNull){
            newObj.setNullFecFinReal();
        }
        else{
            newObj.setFecFinRealExtended(getFecFinReal());
        }
        if(tipoInfraestNull){
            newObj.setNullTipoInfraest();
        }
        else{
            newObj.setTipoInfraest(getTipoInfraest());
        }
        if(fechaCancelacionTsNull){
            newObj.setNullFechaCancelacionTs();
        }
        else{
            newObj.setFechaCancelacionTs(getFechaCancelacionTs());
        }
        return newObj;
    }

    /**
     * Reset the flags.
     */
    protected void resetModifiedFlags(){
        idOperEspModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        estadoModified = false;
        codigoModified = false;
        versionModified = false;
        posicionModified = false;
        tlfPosicionModified = false;
        ctModified = false;
        descripcionModified = false;
        usuarioModified = false;
        fecIniPrevistaModified = false;
        fecFinPrevistaModified = false;
        fecIniRealModified = false;
        fecFinRealModified = false;
        tipoInfraestModified = false;
        fechaCancelacionTsModified = false;
    }

    /**
     * Set the flags to "modified".
     */
    protected void setModifiedFlags(){
        idOperEspModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        estadoModified = true;
        codigoModified = true;
        versionModified = true;
        posicionModified = true;
        tlfPosicionModified = true;
        ctModified = true;
        descripcionModified = true;
        usuarioModified = true;
        fecIniPrevistaModified = true;
        fecFinPrevistaModified = true;
        fecIniRealModified = true;
        fecFinRealModified = true;
        tipoInfraestModified = true;
        fechaCancelacionTsModified = true;
    }

    /**
     * Inserts the current object.
     * 
     * @param _connection The connection to the database
     * @return always true
     * @throws java.sql.SQLException
     */
    public boolean insert(final java.sql.Connection _connection)
    throws java.sql.SQLException{
        StringBuffer strColumns = new StringBuffer(285);
        StringBuffer strValues = new StringBuffer(60);
        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
        char cFirstTime = ' ';
        if(idOperEspModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_OPER_ESP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(updateProgramModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(updateUserModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(createDateTsModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(updateDateTsModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(estadoModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(codigoModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CODIGO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(versionModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VERSION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(posicionModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POSICION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(tlfPosicionModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TLF_POSICION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(ctModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(descripcionModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DESCRIPCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(usuarioModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("USUARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(fecIniPrevistaModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_INI_PREVISTA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(fecFinPrevistaModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_FIN_PREVISTA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(fecIniRealModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_INI_REAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(fecFinRealModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_FIN_REAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(tipoInfraestModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO_INFRAEST");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(fechaCancelacionTsModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_CANCELACION_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(39 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_OPER_ESP(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        try{
            ps = _connection.prepareStatement(strSentence.toString());
            if(idOperEspModified){
                if(idOperEspNull){
                    ps.setNull(iIndex , java.sql.Types.NUMERIC);
                }
                else{
                    ps.setLong(iIndex , idOperEsp);
                }
                iIndex ++;
            }
            if(updateProgramModified){
                if(updateProgramNull){
                    ps.setNull(iIndex , java.sql.Types.VARCHAR);
                }
                else{
                    ps.setString(iIndex , updateProgram);
                }
                iIndex ++;
            }
            if(updateUserModified){
                if(updateUserNull){
                    ps.setNull(iIndex , java.sql.Types.VARCHAR);
                }
                else{
                    ps.setString(iIndex , updateUser);
                }
                iIndex ++;
            }
            if(createDateTsModified){
                if(createDateTsNull){
                    ps.setNull(iIndex , java.sql.Types.TIMESTAMP);
                }
                else{
                    ps.setTimestamp(iIndex , createDateTs);
                }
                iIndex ++;
            }
            if(updateDateTsModified){
                if(updateDateTsNull){
                    ps.setNull(iIndex , java.sql.Types.TIMESTAMP);
                }
                else{
                    ps.setTimestamp(iIndex , updateDateTs);
                }
                iIndex ++;
            }
            if(estadoModified){
                if(estadoNull){
                    ps.setNull(iIndex , java.sql.Types.VARCHAR);
                }
                else{
                    ps.setString(iIndex , estado);
                }
                iIndex ++;
            }
            if(codigoModified){
                if(codigoNull){
                    ps.setNull(iIndex , java.sql.Types.VARCHAR);
                }
                else{
                    ps.setString(iIndex , codigo);
                }
                iIndex ++;
            }
            if(versionModified){
                if(versionNull){
                    ps.setNull(iIndex , java.sql.Types.NUMERIC);
                }
                else{
                    ps.setLong(iIndex , version);
                }
                iIndex ++;
            }
            if(posicionModified){
                if(posicionNull){
                    ps.setNull(iIndex , java.sql.Types.NUMERIC);
                }
                else{
                    ps.setLong(iIndex , posicion);
                }
                iIndex ++;
            }
            if(tlfPosicionModified){
                if(tlfPosicionNull){
                    ps.setNull(iIndex , java.sql.Types.VARCHAR);
                }
                else{
                    ps.setString(iIndex , tlfPosicion);
                }
                iIndex ++;
            }
            if(ctModified){
                if(ctNull){
                    ps.setNull(iIndex , java.sql.Types.NUMERIC);
                }
                else{
                    ps.setLong(iIndex , ct);
                }
                iIndex ++;
            }
            if(descripcionModified){
                if(descripcionNull){
                    ps.setNull(iIndex , java.sql.Types.VARCHAR);
                }
                else{
                    ps.setString(iIndex , descripcion);
                }
                iIndex ++;
            }
            if(usuarioModified){
                if(usuarioNull){
                    ps.setNull(iIndex , java.sql.Types.VARCHAR);
                }
                else{
                    ps.setString(iIndex , usuario);
                }
                iIndex ++;
            }
            if(fecIniPrevistaModified){
                if(fecIniPrevistaNull){
                    ps.setNull(iIndex , java.sql.Types.DATE);
                }
                else{
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecIniPrevista.getTime()));
                }
                iIndex ++;
            }
            if(fecFinPrevistaModified){
                if(fecFinPrevistaNull){
                    ps.setNull(iIndex , java.sql.Types.DATE);
                }
                else{
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecFinPrevista.getTime()));
                }
                iIndex ++;
            }
            if(fecIniRealModified){
                if(fecIniRealNull){
                    ps.setNull(iIndex , java.sql.Types.DATE);
                }
                else{
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecIniReal.getTime()));
                }
                iIndex ++;
            }
            if(fecFinRealModified){
                if(fecFinRealNull){
                    ps.setNull(iIndex , java.sql.Types.DATE);
                }
                else{
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecFinReal.getTime()));
                }
                iIndex ++;
            }
            if(tipoInfraestModified){
                if(tipoInfraestNull){
                    ps.setNull(iIndex , java.sql.Types.VARCHAR);
                }
                else{
                    ps.setString(iIndex , tipoInfraest);
                }
                iIndex ++;
            }
            if(fechaCancelacionTsModified){
                if(fechaCancelacionTsNull){
                    ps.setNull(iIndex , java.sql.Types.TIMESTAMP);
                }
                else{
                    ps.setTimestamp(iIndex , fechaCancelacionTs);
                }
                iIndex ++;
            }
            ps.setLong(iIndex , 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally{
            if(ps != null){
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
	 * Inserts the current object using all columns.
	 * 
	 * @param _connection The connection to the database
	 * @return always true
	 * @throws java.sql.SQLException
	 */
	public boolean insertAll(final java.sql.Connection _connection)
	throws java.sql.SQLException{
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if(idOperEspNull){
				ps.setNull(iIndex , java.sql.Types.NUMERIC);
			}
			else{
				ps.setLong(iIndex , idOperEsp);
			}
			iIndex ++;
			if(updateProgramNull){
				ps.setNull(iIndex , java.sql.Types.VARCHAR);
			}
			else{
				ps.setString(iIndex , updateProgram);
			}
			iIndex ++;
			if(updateUserNull){
				ps.setNull(iIndex , java.sql.Types.VARCHAR);
			}
			else{
				ps.setString(iIndex , updateUser);
			}
			iIndex ++;
			if(createDateTsNull){
				ps.setNull(iIndex , java.sql.Types.TIMESTAMP);
			}
			else{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDateTs.getTime()));
			}
			iIndex ++;
			if(updateDateTsNull){
				ps.setNull(iIndex , java.sql.Types.TIMESTAMP);
			}
			else{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDateTs.getTime()));
			}
			iIndex ++;
			if(estadoNull){
				ps.setNull(iIndex , java.sql.Types.VARCHAR);
			}
			else{
				ps.setString(iIndex , estado);
			}
			iIndex ++;
			if(codigoNull){
				ps.setNull(iIndex , java.sql.Types.VARCHAR);
			}
			else{
				ps.setString(iIndex , codigo);
			}
			iIndex ++;
			if(versionNull){
				ps.setNull(iIndex , java.sql.Types.NUMERIC);
			}
			else{
				ps.setLong(iIndex , version);
			}
			iIndex ++;
			if(posicionNull){
				ps.setNull(iIndex , java.sql.Types.NUMERIC);
			}
			else{
				ps.setLong(iIndex , posicion);
			}
			iIndex ++;
			if(tlfPosicionNull){
				ps.setNull(iIndex , java.sql.Types.VARCHAR);
			}
			else{
				ps.setString(iIndex , tlfPosicion);
			}
			iIndex ++;
			if(ctNull){
				ps.setNull(iIndex , java.sql.Types.NUMERIC);
			}
			else{
				ps.setLong(iIndex , ct);
			}
			iIndex ++;
			if(descripcionNull){
				ps.setNull(iIndex , java.sql.Types.VARCHAR);
			}
			else{
				ps.setString(iIndex , descripcion);
			}
			iIndex ++;
			if(usuarioNull){
				ps.setNull(iIndex , java.sql.Types.VARCHAR);
			}
			else{
				ps.setString(iIndex , usuario);
			}
			iIndex ++;
			if(fecIniPrevistaNull){
				ps.setNull(iIndex , java.sql.Types.DATE);
			}
			else{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecIniPrevista.getTime()));
			}
			iIndex ++;
			if(fecFinPrevistaNull){
				ps.setNull(iIndex , java.sql.Types.DATE);
			}
			else{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecFinPrevista.getTime()));
			}
			iIndex ++;
			if(fecIniRealNull){
				ps.setNull(iIndex , java.sql.Types.DATE);
			}
			else{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecIniReal.getTime()));
			}
			iIndex ++;
			if(fecFinRealNull){
				ps.setNull(iIndex , java.sql.Types.DATE);
			}
			else{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecFinReal.getTime()));
			}
			iIndex ++;
			if(tipoInfraestNull){
				ps.setNull(iIndex , java.sql.Types.VARCHAR);
			}
			else{
				ps.setString(iIndex , tipoInfraest);
			}
			iIndex ++;
			if(fechaCancelacionTsNull){
				ps.setNull(iIndex , java.sql.Types.TIMESTAMP);
			}
			else{
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaCancelacionTs.getTime()));
			}
			iIndex ++;
			ps.setLong(iIndex , 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally{
			if(ps != null){
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

    /**
     * Updates the row in the database.
     * 
     * @param _connection The connection to the database
     * @return always true
     * @throws java.sql.SQLException
     * @throws GcgcCorruptedRegisterException
     */
    public boolean update(final java.sql.Connection _connection)
    throws java.sql.SQLException, GcgcCorruptedRegisterException{
        StringBuffer strSet = new StringBuffer(325);
        java.sql.PreparedStatement psUpdate = null;
        int iIndex = 1;
        boolean hasColumnToUpdate = false;
        char cFirstTime = ' ';
        long lNextOptimistLock = 1;
        if(idOperEspModified){
            strSet.append(cFirstTime);
            strSet.append("ID_OPER_ESP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(updateProgramModified){
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(updateUserModified){
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(createDateTsModified){
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(updateDateTsModified){
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(estadoModified){
            strSet.append(cFirstTime);
            strSet.append("ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(codigoModified){
            strSet.append(cFirstTime);
            strSet.append("CODIGO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(versionModified){
            strSet.append(cFirstTime);
            strSet.append("VERSION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(posicionModified){
            strSet.append(cFirstTime);
            strSet.append("POSICION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(tlfPosicionModified){
            strSet.append(cFirstTime);
            strSet.append("TLF_POSICION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(ctModified){
            strSet.append(cFirstTime);
            strSet.append("CT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(descripcionModified){
            strSet.append(cFirstTime);
            strSet.append("DESCRIPCION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(usuarioModified){
            strSet.append(cFirstTime);
            strSet.append("USUARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(fecIniPrevistaModified){
            strSet.append(cFirstTime);
            strSet.append("FEC_INI_PREVISTA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(fecFinPrevistaModified){
            strSet.append(cFirstTime);
            strSet.append("FEC_FIN_PREVISTA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(fecIniRealModified){
            strSet.append(cFirstTime);
            strSet.append("FEC_INI_REAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(fecFinRealModified){
            strSet.append(cFirstTime);
            strSet.append("FEC_FIN_REAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(tipoInfraestModified){
            strSet.append(cFirstTime);
            strSet.append("TIPO_INFRAEST");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(fechaCancelacionTsModified){
            strSet.append(cFirstTime);
            strSet.append("FECHA_CANCELACION_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if(hasColumnToUpdate){
            StringBuffer strSentence = new StringBuffer(67 + strSet.length());
            strSentence.append("UPDATE CENOPE_OPER_ESP SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_OPER_ESP=? AND OPTIMIST_LOCK=?");
            try{
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if(idOperEspModified){
                    if(idOperEspNull){
                        psUpdate.setNull(iIndex , java.sql.Types.NUMERIC);
                    }
                    else{
                        psUpdate.setLong(iIndex , idOperEsp);
                    }
                    iIndex ++;
                }
                if(updateProgramModified){
                    if(updateProgramNull){
                        psUpdate.setNull(iIndex , java.sql.Types.VARCHAR);
                    }
                    else{
                        psUpdate.setString(iIndex , updateProgram);
                    }
                    iIndex ++;
                }
                if(updateUserModified){
                    if(updateUserNull){
                        psUpdate.setNull(iIndex , java.sql.Types.VARCHAR);
                    }
                    else{
                        psUpdate.setString(iIndex , updateUser);
                    }
                    iIndex ++;
                }
                if(createDateTsModified){
                    if(createDateTsNull){
                        psUpdate.setNull(iIndex , java.sql.Types.TIMESTAMP);
                    }
                    else{
                        psUpdate.setTimestamp(iIndex , createDateTs);
                    }
                    iIndex ++;
                }
                if(updateDateTsModified){
                    if(updateDateTsNull){
                        psUpdate.setNull(iIndex , java.sql.Types.TIMESTAMP);
                    }
                    else{
                        psUpdate.setTimestamp(iIndex , updateDateTs);
                    }
                    iIndex ++;
                }
                if(estadoModified){
                    if(estadoNull){
                        psUpdate.setNull(iIndex , java.sql.Types.VARCHAR);
                    }
                    else{
                        psUpdate.setString(iIndex , estado);
                    }
                    iIndex ++;
                }
                if(codigoModified){
                    if(codigoNull){
                        psUpdate.setNull(iIndex , java.sql.Types.VARCHAR);
                    }
                    else{
                        psUpdate.setString(iIndex , codigo);
                    }
                    iIndex ++;
                }
                if(versionModified){
                    if(versionNull){
                        psUpdate.setNull(iIndex , java.sql.Types.NUMERIC);
                    }
                    else{
                        psUpdate.setLong(iIndex , version);
                    }
                    iIndex ++;
                }
                if(posicionModified){
                    if(posicionNull){
                        psUpdate.setNull(iIndex , java.sql.Types.NUMERIC);
                    }
                    else{
                        psUpdate.setLong(iIndex , posicion);
                    }
                    iIndex ++;
                }
                if(tlfPosicionModified){
                    if(tlfPosicionNull){
                        psUpdate.setNull(iIndex , java.sql.Types.VARCHAR);
                    }
                    else{
                        psUpdate.setString(iIndex , tlfPosicion);
                    }
                    iIndex ++;
                }
                if(ctModified){
                    if(ctNull){
                        psUpdate.setNull(iIndex , java.sql.Types.NUMERIC);
                    }
                    else{
                        psUpdate.setLong(iIndex , ct);
                    }
                    iIndex ++;
                }
                if(descripcionModified){
                    if(descripcionNull){
                        psUpdate.setNull(iIndex , java.sql.Types.VARCHAR);
                    }
                    else{
                        psUpdate.setString(iIndex , descripcion);
                    }
                    iIndex ++;
                }
                if(usuarioModified){
                    if(usuarioNull){
                        psUpdate.setNull(iIndex , java.sql.Types.VARCHAR);
                    }
                    else{
                        psUpdate.setString(iIndex , usuario);
                    }
                    iIndex ++;
                }
                if(fecIniPrevistaModified){
                    if(fecIniPrevistaNull){
                        psUpdate.setNull(iIndex , java.sql.Types.DATE);
                    }
                    else{
                        psUpdate.setTimestamp(iIndex , new java.sql.Timestamp(fecIniPrevista.getTime()));
                    }
                    iIndex ++;
                }
                if(fecFinPrevistaModified){
                    if(fecFinPrevistaNull){
                        psUpdate.setNull(iIndex , java.sql.Types.DATE);
                    }
                    else{
                        psUpdate.setTimestamp(iIndex , new java.sql.Timestamp(fecFinPrevista.getTime()));
                    }
                    iIndex ++;
                }
                if(fecIniRealModified){
                    if(fecIniRealNull){
                        psUpdate.setNull(iIndex , java.sql.Types.DATE);
                    }
                    else{
                        psUpdate.setTimestamp(iIndex , new java.sql.Timestamp(fecIniReal.getTime()));
                    }
                    iIndex ++;
                }
                if(fecFinRealModified){
                    if(fecFinRealNull){
                        psUpdate.setNull(iIndex , java.sql.Types.DATE);
                    }
                    else{
                        psUpdate.setTimestamp(iIndex , new java.sql.Timestamp(fecFinReal.getTime()));
                    }
                    iIndex ++;
                }
                if(tipoInfraestModified){
                    if(tipoInfraestNull){
                        psUpdate.setNull(iIndex , java.sql.Types.VARCHAR);
                    }
                    else{
                        psUpdate.setString(iIndex , tipoInfraest);
                    }
                    iIndex ++;
                }
                if(fechaCancelacionTsModified){
                    if(fechaCancelacionTsNull){
                        psUpdate.setNull(iIndex , java.sql.Types.TIMESTAMP);
                    }
                    else{
                        psUpdate.setTimestamp(iIndex , fechaCancelacionTs);
                    }
                    iIndex ++;
                }
                if(optimistLock < 99){
                    lNextOptimistLock = (optimistLock + 1);
                }
                else{
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex ++;
                psUpdate.setLong(iIndex, idOperEsp);
                iIndex ++;
                psUpdate.setLong(iIndex, optimistLock);
                if(psUpdate.executeUpdate() == 0){
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_OPER_ESP");
                }
            }
            finally{
                if(psUpdate != null){
                    psUpdate.close();
                }
            }
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes the current object.
     * 
     * @param _connection The connection to the database
     * @return always true
     * @throws java.sql.SQLException
     * @throws GcgcCorruptedRegisterException
     */
    public boolean delete(final java.sql.Connection _connection)
    throws java.sql.SQLException, GcgcCorruptedRegisterException{
        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
        try{
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex , idOperEsp);
            iIndex ++;
            ps.setLong(iIndex , optimistLock);
            if(ps.executeUpdate() == 0){
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_OPER_ESP");
            }
        }
        finally{
            if(ps != null){
                ps.close();
            }
        }
        // the row is gone, so every column counts as modified
        setModifiedFlags();
        return true;
    }

    /**
     * Loads the data for a CenopeOperEsp object from a connection to
     * the data base and return a CenopeOperEsp object with the data.
     * 
     * @param _connection The connection to the database.
     * @param _idOperEsp
     * @return a row in a CenopeOperEsp object if exists a registry within the entered parameters,  otherwise null.
     * @throws java.sql.SQLException
     */
    public static CenopeOperEsp read(final java.sql.Connection _connection, 
         final long _idOperEsp)
     throws java.sql.SQLException{
        CenopeOperEsp refCenopeOperEsp = new CenopeOperEsp();
        java.sql.PreparedStatement ps = null;
        java.sql.ResultSet rs = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex , _idOperEsp);
        iIndex ++;
        rs = ps.executeQuery();
        if(rs.next()){
            refCenopeOperEsp.loadResultSet(rs);
        }
        else {
            refCenopeOperEsp = null;
        }
        ps.close();
        return refCenopeOperEsp;
    }

    /**
     * Loads the result of a query to a CenopeOperEsp object.
     * 
     * @param _rs the ResultSet that contains the result of the query.
     * @throws java.sql.SQLException
     */
    public void loadResultSet(final java.sql.ResultSet _rs)
    throws java.sql.SQLException{
        idOperEsp = _rs.getLong("ID_OPER_ESP");
        idOperEspNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        if(_rs.getTimestamp("CREATE_DATE_TS") != null){
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        }
        else{
            createDateTs = null;
        }
        createDateTsNull = _rs.wasNull();
        if(_rs.getTimestamp("UPDATE_DATE_TS") != null){
            updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        }
        else{
            updateDateTs = null;
        }
        updateDateTsNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        estado = _rs.getString("ESTADO");
        estadoNull = _rs.wasNull();
        codigo = _rs.getString("CODIGO");
        codigoNull = _rs.wasNull();
        version = _rs.getLong("VERSION");
        versionNull = _rs.wasNull();
        posicion = _rs.getLong("POSICION");
        posicionNull = _rs.wasNull();
        tlfPosicion = _rs.getString("TLF_POSICION");
        tlfPosicionNull = _rs.wasNull();
        ct = _rs.getLong("CT");
        ctNull = _rs.wasNull();
        descripcion = _rs.getString("DESCRIPCION");
        descripcionNull = _rs.wasNull();
        usuario = _rs.getString("USUARIO");
        usuarioNull = _rs.wasNull();
        if(_rs.getDate("FEC_INI_PREVISTA") != null){
            fecIniPrevista = new java.sql.Date(_rs.getDate("FEC_INI_PREVISTA").getTime());
        }
        else{
            fecIniPrevista = null;
        }
        fecIniPrevistaNull = _rs.wasNull();
        if(_rs.getDate("FEC_FIN_PREVISTA") != null){
            fecFinPrevista = new java.sql.Date(_rs.getDate("FEC_FIN_PREVISTA").getTime());
        }
        else{
            fecFinPrevista = null;
        }
        fecFinPrevistaNull = _rs.wasNull();
        if(_rs.getDate("FEC_INI_REAL") != null){
            fecIniReal = new java.sql.Date(_rs.getDate("FEC_INI_REAL").getTime());
        }
        else{
            fecIniReal = null;
        }
        fecIniRealNull = _rs.wasNull();
        if(_rs.getDate("FEC_FIN_REAL") != null){
            fecFinReal = new java.sql.Date(_rs.getDate("FEC_FIN_REAL").getTime());
        }
        else{
            fecFinReal = null;
        }
        fecFinRealNull = _rs.wasNull();
        tipoInfraest = _rs.getString("TIPO_INFRAEST");
        tipoInfraestNull = _rs.wasNull();
        if(_rs.getTimestamp("FECHA_CANCELACION_TS") != null){
            fechaCancelacionTs = _rs.getTimestamp("FECHA_CANCELACION_TS");
        }
        else{
            fechaCancelacionTs = null;
        }
        fechaCancelacionTsNull = _rs.wasNull();
        resetModifiedFlags();
    }

    /**
     * Returns an array with the CenopeOperEsp objects in the database that meet the
     * parameter.
     * 
     * @param _connection The connection to the database.
     * @param _where The a part of the WHERE to filters the search.
     * @param _sort The columns from the order by to sort the result of the search.
     * @return An array with CenopeOperEsp objects.
     * @throws java.sql.SQLException
     */
    public static java.util.Vector search(
         final java.sql.Connection _connection,
         final java.lang.String _where,
         final java.lang.String _sort)
     throws java.sql.SQLException{
        java.lang.String query = "SELECT * FROM CENOPE_OPER_ESP ";
        if((_where != null) && (_where.trim().length() > 0)){
            query += "WHERE " + _where + " ";
        }
        if((_sort != null) && (_sort.trim().length() > 0)){
            query += " ORDER BY " + _sort + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        java.util.Vector<CenopeOperEsp> myCenopeOperEspes = new java.util.Vector<CenopeOperEsp>();
        while(ls_rs.next()){
            CenopeOperEsp myCenopeOperEsp = new CenopeOperEsp();
            myCenopeOperEsp.loadResultSet(ls_rs);
            myCenopeOperEspes.addElement(myCenopeOperEsp);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeOperEspes;
    }

    /**
     * Returns an iterator with the CenopeOperEsp objects in the database that meet the
     * parameter.
     * 
     * @param _connection The connection to the database.
     * @param _where The a part of the WHERE to filters the search.
     * @param _sort The columns from the order by to sort the result of the search.
     * @return An iterator with CenopeOperEsp objects.
     * @throws java.sql.SQLException
     */
    public static ISQLIterator searchIterator(
         final java.sql.Connection _connection,
         final java.lang.String _where,
         final java.lang.String _sort)
     throws java.sql.SQLException{
        java.lang.String query = "SELECT * FROM CENOPE_OPER_ESP ";
        if((_where != null) && (_where.trim().length() > 0)){
            query += "WHERE " + _where + " ";
        }
        if((_sort != null) && (_sort.trim().length() > 0)){
            query += " ORDER BY " + _sort + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        SQLIterator itCenopeOperEspes = new SQLIterator(ls_rs);
        return itCenopeOperEspes;
    }


    /**
     * Returns the count of the CenopeOperEsp objects in the database according to the
     * _where criteria.
     * 
     * @param _connection The connection to the database.
     * @param _where The a part of the WHERE to filter the search.
     * @return The count of the CenopeOperEsp objects in database.
     * @throws java.sql.SQLException
     */
    public static long countByCriteria(
         final java.sql.Connection _connection,
         final java.lang.String _where)
     throws java.sql.SQLException{
        java.lang.String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_OPER_ESP ";
        if((_where != null) && (_where.trim().length() > 0)){
            query += "WHERE " + _where + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Returns the sum of a field in the CenopeOperEsp objects in the database according
     * to the _where criteria.
     * 
     * @param _connection The connection to the database.
     * @param _where The a part of the WHERE to filter the search.
     * @param _columnName The column name to calculate the sum.
     * @return The sum of a field in the CenopeOperEsp objects in the database.
     * @throws java.sql.SQLException
     */
    private static double sumByCriteria(
         final java.sql.Connection _connection,
         final java.lang.String _where,
         final java.lang.String _columnName)
     throws java.sql.SQLException{
        java.lang.String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_OPER_ESP ";
        if((_where != null) && (_where.trim().length() > 0)){
            query += "WHERE " + _where + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Returns the result of the function of a field in the CenopeOperEsp objects in
     * the database according to the _where criteria.
     * 
     * @param _connection The connection to the database.
     * @param _where The a part of the WHERE to filter the search.
     * @param _columnName The column name to calculate the sum.
     * @param _function the SQL function to evaluate
     * @return the result of the function of a field in the CenopeOperEsp objects in the database.
     * @throws java.sql.SQLException
     */
    private static Object functionByCriteria(
         final java.sql.Connection _connection,
         final java.lang.String _where,
         final java.lang.String _columnName,
         final java.lang.String _function)
     throws java.sql.SQLException{
        java.lang.String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_OPER_ESP ";
        if((_where != null) && (_where.trim().length() > 0)){
            query += "WHERE " + _where + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if(ls_rs.next()){
             obj_result = ls_rs.getObject("CALCULATION");
             if(obj_result instanceof java.math.BigDecimal){
            	 obj_result = Double.valueOf(((java.math.BigDecimal)obj_result).doubleValue());
             }
             else if(obj_result instanceof java.sql.Timestamp){
            	 obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime()); 
             }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Returns the result of the function MAX of a field in the CenopeOperEsp objects
     * in the database according to the _where criteria.
     * 
     * @param _connection The connection to the database.
     * @param _where The a part of the WHERE to filter the search.
     * @param _columnName The column name to calculate the sum.
     * @return the result of the function MAX of a field in the CenopeOperEsp objects in the database according to the _where criteria.
     * @throws java.sql.SQLException
     */
    public static Object maxByCriteria(
         final java.sql.Connection _connection,
         final java.lang.String _where,
         final java.lang.String _columnName)
     throws java.sql.SQLException{
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Returns the result of the function MIN of a field in the CenopeOperEsp objects
     * in the database according to the _where criteria.
     * 
     * @param _connection The connection to the database.
     * @param _where The a part of the WHERE to filter the search.
     * @param _columnName The column name to calculate the sum.
     * @return the result of the function MIN of a field in the CenopeOperEsp objects in the database according to the _where criteria.
     * @throws java.sql.SQLException
     */
    public static Object minByCriteria(
         final java.sql.Connection _connection,
         final java.lang.String _where,
         final java.lang.String _columnName)
     throws java.sql.SQLException{
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Sets a new value for the idOperEsp column taking the next value from the
     * sequence CENOPE_SEQ_OPER_ESP. This method is calling the method from
     * the isf.db.SequenceGeneratorManager class.
     * 
     * @param _connection The connection to the database
     * @throws java.sql.SQLException 
     * 
     * @see isf.db.SequenceGeneratorManager
     */
    public void newId(final java.sql.Connection _connection)
    throws java.sql.SQLException{
        setIdOperEsp(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
            "CENOPE_SEQ_OPER_ESP",
            this.getClass().getName(),
            _connection));
    }

    /**
     * Sets a new value for the idOperEsp column taking the next value from the
     * sequence CENOPE_SEQ_OPER_ESP. This method calls newId(Connection)
     * with a connection taken from the pool and frees it afterwards.
     * 
     * @throws java.sql.SQLException
     * 
     * @see #newId(java.sql.Connection)
     */
    public void newId()
    throws java.sql.SQLException{
        Pool refPool = Pool.getInstance();
        java.sql.Connection conn = null;
        try{
            conn = refPool.getConnection();
            newId(conn);
        }
        finally{
            if(conn != null){
                refPool.freeConnection(conn);
            }
        }
    }


    /**
     * Iterator for the registers of the table CENOPE_OPER_ESP
     */
    protected static class SQLIterator implements ISQLIterator{
        java.sql.ResultSet rs;
        boolean ne;

        /**
         * Constructor
         * 
         * @param _rs A ResultSet with the search result
         * @throws java.sql.SQLException 
         */
        public SQLIterator(final java.sql.ResultSet _rs)
        throws java.sql.SQLException{
            rs = _rs;
            ne = rs.next();
        }

        /**
         * Returns true if the iteration has more elements. (In other words, 
         * returns true if next would return an element rather than throwing 
         * an exception.)
         *  
         * @return true if the iterator has more elements. 
         * @throws java.sql.SQLException 
         */
        @Override
		public boolean hasNext()
        throws java.sql.SQLException{
            return ne;
        }

        /**
         * Returns the next element in the iteration.
         * 
         * @return the next element in the iteration.
         * @throws java.sql.SQLException 
         */
		public java.lang.Object next()
        throws java.sql.SQLException{
            if(hasNext()){
                CenopeOperEsp myCenopeOperEsp = new CenopeOperEsp();
                myCenopeOperEsp.loadResultSet(rs);
                ne = rs.next();
                return myCenopeOperEsp;
            }
            throw new java.util.NoSuchElementException();
        }

        /**
         * Closes the ResultSet and the Statement
         * 
         * @throws java.sql.SQLException
         */
        @Override
		public void close()
        throws java.sql.SQLException{
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}

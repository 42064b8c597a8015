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
 * Clase: CENOPE_BLOQUEO_ENTIDADES 
 **/

 
public class CenopeBloqueoEntidades { 


	// SQL sentences
    private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_BLOQUEO_ENTIDADES(ID_CENOPE_BLOQUEO_ENTIDADES,ID_SECUENCIAL_ELEMENTOS,ANO,MES,BLOQ_INDISP,BLOQ_SFIORO,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,BLOQ_EVENTO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
    private final static String SQL_DELETE = "DELETE FROM CENOPE_BLOQUEO_ENTIDADES WHERE ID_CENOPE_BLOQUEO_ENTIDADES=? AND OPTIMIST_LOCK=?";
    private final static String SQL_READ = "SELECT * FROM CENOPE_BLOQUEO_ENTIDADES WHERE ID_CENOPE_BLOQUEO_ENTIDADES=?";

	// Attributes
    /**
     *NAME: ID_CENOPE_BLOQUEO_ENTIDADES
     */
    private long idCenopeBloqueoEntidades;
    private boolean idCenopeBloqueoEntidadesNull = true; 
    private boolean idCenopeBloqueoEntidadesModified = false; 

    /**
     *NAME: ID_SECUENCIAL_ELEMENTOS
     */
    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull = true; 
    private boolean idSecuencialElementosModified = false; 

    /**
     *NAME: ANO
     */
    private long ano;
    private boolean anoNull = true; 
    private boolean anoModified = false; 

    /**
     *NAME: MES
     */
    private long mes;
    private boolean mesNull = true; 
    private boolean mesModified = false; 

    /**
     *NAME: BLOQ_INDISP
     */
    private boolean bloqIndisp;
    private boolean bloqIndispNull = true; 
    private boolean bloqIndispModified = false; 

    /**
     *NAME: BLOQ_SFIORO
     */
    private boolean bloqSfioro;
    private boolean bloqSfioroNull = true; 
    private boolean bloqSfioroModified = false; 

    /**
     *NAME: CREATE_DATE
     */
    private Date createDate;
    private boolean createDateNull = true; 
    private boolean createDateModified = false; 

    /**
     *NAME: UPDATE_DATE
     */
    private Date updateDate;
    private boolean updateDateNull = true; 
    private boolean updateDateModified = false; 

    /**
     *NAME: UPDATE_PROGRAM
     */
    private String updateProgram;
    private boolean updateProgramNull = true; 
    private boolean updateProgramModified = false; 

    /**
     *NAME: UPDATE_USER
     */
    private String updateUser;
    private boolean updateUserNull = true; 
    private boolean updateUserModified = false; 

    /**
     *NAME: OPTIMIST_LOCK
     */
    private long optimistLock;
    private boolean optimistLockNull = true; 
    private boolean optimistLockModified = false; 

    /**
     *NAME: BLOQ_EVENTO
     */
    private boolean bloqEvento;
    private boolean bloqEventoNull = true; 
    private boolean bloqEventoModified = false; 


    // Setter, Getter and summary, plus auxiliar methods

    // ID_CENOPE_BLOQUEO_ENTIDADES
    /**
     * Return field: idCenopeBloqueoEntidades
     * SGBD Field : ID_CENOPE_BLOQUEO_ENTIDADES
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Return (long) value of idCenopeBloqueoEntidades.
     */
    public long getIdCenopeBloqueoEntidades(){
        return this.idCenopeBloqueoEntidades;
    } // getIdCenopeBloqueoEntidades

    /**
     * Set field: idCenopeBloqueoEntidades
     * SGBD Field : ID_CENOPE_BLOQUEO_ENTIDADES
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @in 		long _idCenopeBloqueoEntidades
     */
    public void setIdCenopeBloqueoEntidades(long _idCenopeBloqueoEntidades){
        this.idCenopeBloqueoEntidades = _idCenopeBloqueoEntidades; 
        this.idCenopeBloqueoEntidadesModified = true; 
        this.idCenopeBloqueoEntidadesNull = false; 
    } // setIdCenopeBloqueoEntidades

    /**
     * Sets to null: idCenopeBloqueoEntidades
     * SGBD Field : ID_CENOPE_BLOQUEO_ENTIDADES
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     */
    public void setNullIdCenopeBloqueoEntidades(){
        this.idCenopeBloqueoEntidades = 0;
        this.idCenopeBloqueoEntidadesModified = true; 
        this.idCenopeBloqueoEntidadesNull = true; 
    } // setNullIdCenopeBloqueoEntidades

    /**
     * Sum for all the ID_CENOPE_BLOQUEO_ENTIDADES
     * SGBD Field : ID_CENOPE_BLOQUEO_ENTIDADES
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @param _connection
     * @param _where 
     * @return sum for the ID_CENOPE_BLOQUEO_ENTIDADES
     */
    public static double sumIdCenopeBloqueoEntidades (java.sql.Connection _connection, String _where) 
    throws java.sql.SQLException{ 

    	// Sum
        return sumByCriteria(_connection, _where, "ID_CENOPE_BLOQUEO_ENTIDADES");

    } // sumIdCenopeBloqueoEntidades


    /**
     * Return null flag of field: idCenopeBloqueoEntidades
     * SGBD Field : ID_CENOPE_BLOQUEO_ENTIDADES
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Null true if value is null.
     */
    public boolean isNullIdCenopeBloqueoEntidades(){
        return this.idCenopeBloqueoEntidadesNull;
    } // isNullIdCenopeBloqueoEntidades


    // ID_SECUENCIAL_ELEMENTOS
    /**
     * Return field: idSecuencialElementos
     * SGBD Field : ID_SECUENCIAL_ELEMENTOS
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Return (long) value of idSecuencialElementos.
     */
    public long getIdSecuencialElementos(){
        return this.idSecuencialElementos;
    } // getIdSecuencialElementos

    /**
     * Set field: idSecuencialElementos
     * SGBD Field : ID_SECUENCIAL_ELEMENTOS
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @in 		long _idSecuencialElementos
     */
    public void setIdSecuencialElementos(long _idSecuencialElementos){
        this.idSecuencialElementos = _idSecuencialElementos; 
        this.idSecuencialElementosModified = true; 
        this.idSecuencialElementosNull = false; 
    } // setIdSecuencialElementos

    /**
     * Sets to null: idSecuencialElementos
     * SGBD Field : ID_SECUENCIAL_ELEMENTOS
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     */
    public void setNullIdSecuencialElementos(){
        this.idSecuencialElementos = 0;
        this.idSecuencialElementosModified = true; 
        this.idSecuencialElementosNull = true; 
    } // setNullIdSecuencialElementos

    /**
     * Sum for all the ID_SECUENCIAL_ELEMENTOS
     * SGBD Field : ID_SECUENCIAL_ELEMENTOS
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @param _connection
     * @param _where 
     * @return sum for the ID_SECUENCIAL_ELEMENTOS
     */
    public static double sumIdSecuencialElementos (java.sql.Connection _connection, String _where) 
    throws java.sql.SQLException{ 

    	// Sum
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");

    } // sumIdSecuencialElementos


    /**
     * Return null flag of field: idSecuencialElementos
     * SGBD Field : ID_SECUENCIAL_ELEMENTOS
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Null true if value is null.
     */
    public boolean isNullIdSecuencialElementos(){
        return this.idSecuencialElementosNull;
    } // isNullIdSecuencialElementos


    // ANO
    /**
     * Return field: ano
     * SGBD Field : ANO
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Return (long) value of ano.
     */
    public long getAno(){
        return this.ano;
    } // getAno

    /**
     * Set field: ano
     * SGBD Field : ANO
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @in 		long _ano
     */
    public void setAno(long _ano){
        this.ano = _ano; 
        this.anoModified = true; 
        this.anoNull = false; 
    } // setAno

    /**
     * Sets to null: ano
     * SGBD Field : ANO
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     */
    public void setNullAno(){
        this.ano = 0;
        this.anoModified = true; 
        this.anoNull = true; 
    } // setNullAno

    /**
     * Sum for all the ANO
     * SGBD Field : ANO
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @param _connection
     * @param _where 
     * @return sum for the ANO
     */
    public static double sumAno (java.sql.Connection _connection, String _where) 
    throws java.sql.SQLException{ 

    	// Sum
        return sumByCriteria(_connection, _where, "ANO");

    } // sumAno


    /**
     * Return null flag of field: ano
     * SGBD Field : ANO
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Null true if value is null.
     */
    public boolean isNullAno(){
        return this.anoNull;
    } // isNullAno


    // MES
    /**
     * Return field: mes
     * SGBD Field : MES
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Return (long) value of mes.
     */
    public long getMes(){
        return this.mes;
    } // getMes

    /**
     * Set field: mes
     * SGBD Field : MES
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @in 		long _mes
     */
    public void setMes(long _mes){
        this.mes = _mes; 
        this.mesModified = true; 
        this.mesNull = false; 
    } // setMes

    /**
     * Sets to null: mes
     * SGBD Field : MES
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     */
    public void setNullMes(){
        this.mes = 0;
        this.mesModified = true; 
        this.mesNull = true; 
    } // setNullMes

    /**
     * Sum for all the MES
     * SGBD Field : MES
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @param _connection
     * @param _where 
     * @return sum for the MES
     */
    public static double sumMes (java.sql.Connection _connection, String _where) 
    throws java.sql.SQLException{ 

    	// Sum
        return sumByCriteria(_connection, _where, "MES");

    } // sumMes


    /**
     * Return null flag of field: mes
     * SGBD Field : MES
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Null true if value is null.
     */
    public boolean isNullMes(){
        return this.mesNull;
    } // isNullMes


    // BLOQ_INDISP
    /**
     * Return field: bloqIndisp
     * SGBD Field : BLOQ_INDISP
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Return (boolean) value of bloqIndisp.
     */
    public boolean getBloqIndisp(){
        return this.bloqIndisp;
    } // getBloqIndisp

    /**
     * Set field: bloqIndisp
     * SGBD Field : BLOQ_INDISP
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @in 		boolean _bloqIndisp
     */
    public void setBloqIndisp(boolean _bloqIndisp){
        this.bloqIndisp = _bloqIndisp; 
        this.bloqIndispModified = true; 
        this.bloqIndispNull = false; 
    } // setBloqIndisp

    /**
     * Sets to null: bloqIndisp
     * SGBD Field : BLOQ_INDISP
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     */
    public void setNullBloqIndisp(){
        this.bloqIndisp = false;
        this.bloqIndispModified = true; 
        this.bloqIndispNull = true; 
    } // setNullBloqIndisp

    /**
     * Sum for all the BLOQ_INDISP
     * SGBD Field : BLOQ_INDISP
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @param _connection
     * @param _where 
     * @return sum for the BLOQ_INDISP
     */
    public static double sumBloqIndisp (java.sql.Connection _connection, String _where) 
    throws java.sql.SQLException{ 

    	// Sum
        return sumByCriteria(_connection, _where, "BLOQ_INDISP");

    } // sumBloqIndisp


    /**
     * Return null flag of field: bloqIndisp
     * SGBD Field : BLOQ_INDISP
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Null true if value is null.
     */
    public boolean isNullBloqIndisp(){
        return this.bloqIndispNull;
    } // isNullBloqIndisp


    // BLOQ_SFIORO
    /**
     * Return field: bloqSfioro
     * SGBD Field : BLOQ_SFIORO
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Return (boolean) value of bloqSfioro.
     */
    public boolean getBloqSfioro(){
        return this.bloqSfioro;
    } // getBloqSfioro

    /**
     * Set field: bloqSfioro
     * SGBD Field : BLOQ_SFIORO
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @in 		boolean _bloqSfioro
     */
    public void setBloqSfioro(boolean _bloqSfioro){
        this.bloqSfioro = _bloqSfioro; 
        this.bloqSfioroModified = true; 
        this.bloqSfioroNull = false; 
    } // setBloqSfioro

    /**
     * Sets to null: bloqSfioro
     * SGBD Field : BLOQ_SFIORO
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     */
    public void setNullBloqSfioro(){
        this.bloqSfioro = false;
        this.bloqSfioroModified = true; 
        this.bloqSfioroNull = true; 
    } // setNullBloqSfioro

    /**
     * Sum for all the BLOQ_SFIORO
     * SGBD Field : BLOQ_SFIORO
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @param _connection
     * @param _where 
     * @return sum for the BLOQ_SFIORO
     */
    public static double sumBloqSfioro (java.sql.Connection _connection, String _where) 
    throws java.sql.SQLException{ 

    	// Sum
        return sumByCriteria(_connection, _where, "BLOQ_SFIORO");

    } // sumBloqSfioro


    /**
     * Return null flag of field: bloqSfioro
     * SGBD Field : BLOQ_SFIORO
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Null true if value is null.
     */
    public boolean isNullBloqSfioro(){
        return this.bloqSfioroNull;
    } // isNullBloqSfioro


    // CREATE_DATE
    /**
     * Return field: createDate
     * SGBD Field : CREATE_DATE
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Return (java.sql.Date) value of createDate.
     */
    public Date getCreateDate(){
        return this.createDate;
    } // getCreateDate

    /**
     * Set field: createDate
     * SGBD Field : CREATE_DATE
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @in 		java.sql.Date _createDate
     */
    public void setCreateDate(Date _createDate){
 
    	// Simple date - No time
    	this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);

        this.createDateModified = true; 
        if (this.createDate == null) this.createDateNull = true;
        else this.createDateNull = false; 
    } // setCreateDate


    /**
     * Set field: createDate  EXTENDED
     * SGBD Field : CREATE_DATE
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @in 		java.sql.Date _createDate
     */
    public void setCreateDateExtended(Date _createDate){

    	// Not simple date, the time is kept
        this.createDate = _createDate;

        this.createDateModified = true; 
        if (this.createDate == null) this.createDateNull = true;
        else this.createDateNull = false; 
    } // setCreateDateExtended


    /**
     * Sets to null: createDate
     * SGBD Field : CREATE_DATE
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     */
    public void setNullCreateDate(){
        this.createDate = null;
        this.createDateModified = true; 
        this.createDateNull = true; 
    } // setNullCreateDate


    /**
     * Return null flag of field: createDate
     * SGBD Field : CREATE_DATE
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Null true if value is null.
     */
    public boolean isNullCreateDate(){
        return this.createDateNull;
    } // isNullCreateDate


    // UPDATE_DATE
    /**
     * Return field: updateDate
     * SGBD Field : UPDATE_DATE
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Return (java.sql.Date) value of updateDate.
     */
    public Date getUpdateDate(){
        return this.updateDate;
    } // getUpdateDate

    /**
     * Set field: updateDate
     * SGBD Field : UPDATE_DATE
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @in 		java.sql.Date _updateDate
     */
    public void setUpdateDate(Date _updateDate){
 
    	// Simple date - No time
    	this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);

        this.updateDateModified = true; 
        if (this.updateDate == null) this.updateDateNull = true;
        else this.updateDateNull = false; 
    } // setUpdateDate


    /**
     * Set field: updateDate  EXTENDED
     * SGBD Field : UPDATE_DATE
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @in 		java.sql.Date _updateDate
     */
    public void setUpdateDateExtended(Date _updateDate){

    	// Not simple date, the time is kept
        this.updateDate = _updateDate;

        this.updateDateModified = true; 
        if (this.updateDate == null) this.updateDateNull = true;
        else this.updateDateNull = false; 
    } // setUpdateDateExtended


    /**
     * Sets to null: updateDate
     * SGBD Field : UPDATE_DATE
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     */
    public void setNullUpdateDate(){
        this.updateDate = null;
        this.updateDateModified = true; 
        this.updateDateNull = true; 
    } // setNullUpdateDate


    /**
     * Return null flag of field: updateDate
     * SGBD Field : UPDATE_DATE
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Null true if value is null.
     */
    public boolean isNullUpdateDate(){
        return this.updateDateNull;
    } // isNullUpdateDate


    // UPDATE_PROGRAM
    /**
     * Return field: updateProgram
     * SGBD Field : UPDATE_PROGRAM
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Return (string) value of updateProgram, empty if null.
     */
    public String getUpdateProgram(){
        if (this.updateProgram == null) return "";
        if (this.updateProgram.equals("null")) return "";
        return this.updateProgram;
    } // getUpdateProgram

    /**
     * Set field: updateProgram
     * SGBD Field : UPDATE_PROGRAM
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @in 		string _updateProgram
     */
    public void setUpdateProgram(String _updateProgram){
        this.updateProgram = _updateProgram; 
        this.updateProgramModified = true; 
        if (this.updateProgram == null) this.updateProgramNull = true;
        else this.updateProgramNull = false; 
    } // setUpdateProgram

    /**
     * Sets to null: updateProgram
     * SGBD Field : UPDATE_PROGRAM
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     */
    public void setNullUpdateProgram(){
        this.updateProgram = null;
        this.updateProgramModified = true; 
        this.updateProgramNull = true; 
    } // setNullUpdateProgram

    /**
     * Return null flag of field: updateProgram
     * SGBD Field : UPDATE_PROGRAM
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Null true if value is null.
     */
    public boolean isNullUpdateProgram(){
        return this.updateProgramNull;
    } // isNullUpdateProgram


    // UPDATE_USER
    /**
     * Return field: updateUser
     * SGBD Field : UPDATE_USER
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Return (string) value of updateUser, empty if null.
     */
    public String getUpdateUser(){
        if (this.updateUser == null) return "";
        if (this.updateUser.equals("null")) return "";
        return this.updateUser;
    } // getUpdateUser

    /**
     * Set field: updateUser
     * SGBD Field : UPDATE_USER
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @in 		string _updateUser
     */
    public void setUpdateUser(String _updateUser){
        this.updateUser = _updateUser; 
        this.updateUserModified = true; 
        if (this.updateUser == null) this.updateUserNull = true;
        else this.updateUserNull = false; 
    } // setUpdateUser

    /**
     * Sets to null: updateUser
     * SGBD Field : UPDATE_USER
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     */
    public void setNullUpdateUser(){
        this.updateUser = null;
        this.updateUserModified = true; 
        this.updateUserNull = true; 
    } // setNullUpdateUser

    /**
     * Return null flag of field: updateUser
     * SGBD Field : UPDATE_USER
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Null true if value is null.
     */
    public boolean isNullUpdateUser(){
        return this.updateUserNull;
    } // isNullUpdateUser


    // OPTIMIST_LOCK
    /**
     * Return field: optimistLock
     * SGBD Field : OPTIMIST_LOCK
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Return (long) value of optimistLock.
     */
    public long getOptimistLock(){
        return this.optimistLock;
    } // getOptimistLock

    /**
     * Set field: optimistLock
     * SGBD Field : OPTIMIST_LOCK
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @in 		long _optimistLock
     */
    public void setOptimistLock(long _optimistLock){
        this.optimistLock = _optimistLock; 
        this.optimistLockModified = true; 
        this.optimistLockNull = false; 
    } // setOptimistLock

    /**
     * Sets to null: optimistLock
     * SGBD Field : OPTIMIST_LOCK
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     */
    public void setNullOptimistLock(){
        this.optimistLock = 0;
        this.optimistLockModified = true; 
        this.optimistLockNull = true; 
    } // setNullOptimistLock

    /**
     * Sum for all the OPTIMIST_LOCK
     * SGBD Field : OPTIMIST_LOCK
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @param _connection
     * @param _where 
     * @return sum for the OPTIMIST_LOCK
     */
    public static double sumOptimistLock (java.sql.Connection _connection, String _where) 
    throws java.sql.SQLException{ 

    	// Sum
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");

    } // sumOptimistLock


    /**
     * Return null flag of field: optimistLock
     * SGBD Field : OPTIMIST_LOCK
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Null true if value is null.
     */
    public boolean isNullOptimistLock(){
        return this.optimistLockNull;
    } // isNullOptimistLock


    // BLOQ_EVENTO
    /**
     * Return field: bloqEvento
     * SGBD Field : BLOQ_EVENTO
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Return (boolean) value of bloqEvento.
     */
    public boolean getBloqEvento(){
        return this.bloqEvento;
    } // getBloqEvento

    /**
     * Set field: bloqEvento
     * SGBD Field : BLOQ_EVENTO
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @in 		boolean _bloqEvento
     */
    public void setBloqEvento(boolean _bloqEvento){
        this.bloqEvento = _bloqEvento; 
        this.bloqEventoModified = true; 
        this.bloqEventoNull = false; 
    } // setBloqEvento

    /**
     * Sets to null: bloqEvento
     * SGBD Field : BLOQ_EVENTO
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     */
    public void setNullBloqEvento(){
        this.bloqEvento = false;
        this.bloqEventoModified = true; 
        this.bloqEventoNull = true; 
    } // setNullBloqEvento

    /**
     * Sum for all the BLOQ_EVENTO
     * SGBD Field : BLOQ_EVENTO
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * @param _connection
     * @param _where 
     * @return sum for the BLOQ_EVENTO
     */
    public static double sumBloqEvento (java.sql.Connection _connection, String _where) 
    throws java.sql.SQLException{ 

    	// Sum
        return sumByCriteria(_connection, _where, "BLOQ_EVENTO");

    } // sumBloqEvento


    /**
     * Return null flag of field: bloqEvento
     * SGBD Field : BLOQ_EVENTO
     * SGBD Table : CENOPE_BLOQUEO_ENTIDADES
     * Description:
     * 
     * @Null true if value is null.
     */
    public boolean isNullBloqEvento(){
        return this.bloqEventoNull;
    } // isNullBloqEvento
    

	/**
    * Method : copy
    * 
    * Description: clone the current instance of Table CENOPE_BLOQUEO_ENTIDADES
    * 
    */
	public CenopeBloqueoEntidades copy() {
		
		CenopeBloqueoEntidades newObj = new  CenopeBloqueoEntidades();

		if (idCenopeBloqueoEntidadesNull) newObj.setNullIdCenopeBloqueoEntidades();
		else newObj.setIdCenopeBloqueoEntidades( getIdCenopeBloqueoEntidades());

		if (idSecuencialElementosNull) newObj.setNullIdSecuencialElementos();
		else newObj.setIdSecuencialElementos( getIdSecuencialElementos());

		if (anoNull) newObj.setNullAno();
		else newObj.setAno( getAno());

		if (mesNull) newObj.setNullMes();
		else newObj.setMes( getMes());

		if (bloqIndispNull) newObj.setNullBloqIndisp();
		else newObj.setBloqIndisp( getBloqIndisp());

		if (bloqSfioroNull) newObj.setNullBloqSfioro();
		else newObj.setBloqSfioro( getBloqSfioro());

		if (createDateNull) newObj.setNullCreateDate();
		else newObj.setCreateDateExtended( getCreateDate());

		if (updateDateNull) newObj.setNullUpdateDate();
		else newObj.setUpdateDateExtended( getUpdateDate());

		if (updateProgramNull) newObj.setNullUpdateProgram();
		else newObj.setUpdateProgram( getUpdateProgram());

		if (updateUserNull) newObj.setNullUpdateUser();
		else newObj.setUpdateUser( getUpdateUser());

		if (optimistLockNull) newObj.setNullOptimistLock();
		else newObj.setOptimistLock( getOptimistLock());

		if (bloqEventoNull) newObj.setNullBloqEvento();
		else newObj.setBloqEvento( getBloqEvento());

		return newObj;
	}


	/**
    * Method : resetModifiedFlags
    * 
    * Description: reset all the modifiedFlags of this bean.
    * 
    */
	protected void resetModifiedFlags() {
		idCenopeBloqueoEntidadesModified = false;
 
		idSecuencialElementosModified = false;
 
 
		anoModified = false;
 
 
		mesModified = false;
 
 
		bloqIndispModified = false;
 
 
		bloqSfioroModified = false;
 
 
		createDateModified = false;
 
 
		updateDateModified = false;
 
 
		updateProgramModified = false;
 
 
		updateUserModified = false;
 
 
		optimistLockModified = false;
 
 
		bloqEventoModified = false;
	}


	/**
    * Method : setModifiedFlags
    * 
    * Description: set all the modifiedFlags of this bean.
    * 
    */
	protected void setModifiedFlags() {


		idCenopeBloqueoEntidadesModified = true;


		idSecuencialElementosModified = true;


		anoModified = true;


		mesModified = true;


		bloqIndispModified = true;


		bloqSfioroModified = true;


		createDateModified = true;


		updateDateModified = true;


		updateProgramModified = true;


		updateUserModified = true;


		optimistLockModified = true;


		bloqEventoModified = true;

	}


	/**
    * Method : insert 
    * 
    * @param _connection
    * 
    * Description: insert current bean in relational database.
    * 
    */
    public boolean insert(Connection _connection) throws java.sql.SQLException{

        StringBuffer strColumns = new StringBuffer(185);

        StringBuffer strValues = new StringBuffer(36);
        
        char cFirstTime = ' ';
        
 
        if (idCenopeBloqueoEntidadesModified) {
	        strColumns.append(cFirstTime);
		    strColumns.append('"');
		    strColumns.append("ID_CENOPE_BLOQUEO_ENTIDADES");
		    strColumns.append('"');
	        strValues.append(cFirstTime);
		    strValues.append('?');
	        cFirstTime = ',';
	    }
   
        if (idSecuencialElementosModified) {
	        strColumns.append(cFirstTime);
		    strColumns.append('"');
		    strColumns.append("ID_SECUENCIAL_ELEMENTOS");
		    strColumns.append('"');
	        strValues.append(cFirstTime);
		    strValues.append('?');
	        cFirstTime = ',';
	    }
   
        if (anoModified) {
	        strColumns.append(cFirstTime);
		    strColumns.append('"');
		    strColumns.append("ANO");
		    strColumns.append('"');
	        strValues.append(cFirstTime);
		    strValues.append('?');
	        cFirstTime = ',';
	    }
   
        if (mesModified) {
	        strColumns.append(cFirstTime);
		    strColumns.append('"');
		    strColumns.append("MES");
		    strColumns.append('"');
	        strValues.append(cFirstTime);
		    strValues.append('?');
	        cFirstTime = ',';
	    }
   
        if (bloqIndispModified) {
	        strColumns.append(cFirstTime);
		    strColumns.append('"');
		    strColumns.append("BLOQ_INDISP");
		    strColumns.append('"');
	        strValues.append(cFirstTime);
		    strValues.append('?');
	        cFirstTime = ',';
	    }
   
        if (bloqSfioroModified) {
	        strColumns.append(cFirstTime);
		    strColumns.append('"');
		    strColumns.append("BLOQ_SFIORO");
		    strColumns.append('"');
	        strValues.append(cFirstTime);
		    strValues.append('?');
	        cFirstTime = ',';
	    }
   
        if (createDateModified) {
	        strColumns.append(cFirstTime);
		    strColumns.append('"');
		    strColumns.append("CREATE_DATE");
		    strColumns.append('"');
	        strValues.append(cFirstTime);
		    strValues.append('?');
	        cFirstTime = ',';
	    }
   
        if (updateDateModified) {
	        strColumns.append(cFirstTime);
		    strColumns.append('"');
		    strColumns.append("UPDATE_DATE");
		    strColumns.append('"');
	        strValues.append(cFirstTime);
		    strValues.append('?');
	        cFirstTime = ',';
	    }
   
        if (updateProgramModified) {
	        strColumns.append(cFirstTime);
		    strColumns.append('"');
		    strColumns.append("UPDATE_PROGRAM");
		    strColumns.append('"');
	        strValues.append(cFirstTime);
		    strValues.append('?');
	        cFirstTime = ',';
	    }
   
        if (updateUserModified) {
	        strColumns.append(cFirstTime);
		    strColumns.append('"');
		    strColumns.append("UPDATE_USER");
		    strColumns.append('"');
	        strValues.append(cFirstTime);
		    strValues.append('?');
	        cFirstTime = ',';
	    }
   
        if (bloqEventoModified) {
	        strColumns.append(cFirstTime);
		    strColumns.append('"');
		    strColumns.append("BLOQ_EVENTO");
		    strColumns.append('"');
	        strValues.append(cFirstTime);
		    strValues.append('?');
	        cFirstTime = ',';
	    }
   
        // OPTIMIST_LOCK is always inserted
        strColumns.append(cFirstTime);
	    strColumns.append('"');
	    strColumns.append("OPTIMIST_LOCK");
	    strColumns.append('"');
        strValues.append(cFirstTime);
	    strValues.append('?');
        cFirstTime = ',';
   
        StringBuffer strSentence = new StringBuffer(48+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_BLOQUEO_ENTIDADES(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            // Create the PreparedStatement
            ps = _connection.prepareStatement(strSentence.toString());

			    if (idCenopeBloqueoEntidadesModified) 
			    { 
				 if (idCenopeBloqueoEntidadesNull) 
				     ps.setNull(iIndex, java.sql.Types.NUMERIC); 
				 else
				     ps.setLong(iIndex, idCenopeBloqueoEntidades); 
				    iIndex++; 
			    } 
 
			    
			    if (idSecuencialElementosModified) 
			    { 
				 if (idSecuencialElementosNull) 
				     ps.setNull(iIndex, java.sql.Types.NUMERIC); 
				 else
				     ps.setLong(iIndex, idSecuencialElementos); 
				    iIndex++; 
			    } 
 
			    
			    if (anoModified) 
			    { 
				 if (anoNull) 
				     ps.setNull(iIndex, java.sql.Types.NUMERIC); 
				 else
				     ps.setLong(iIndex, ano); 
				    iIndex++; 
			    } 
 
			    
			    if (mesModified) 
			    { 
				 if (mesNull) 
				     ps.setNull(iIndex, java.sql.Types.NUMERIC); 
				 else
				     ps.setLong(iIndex, mes); 
				    iIndex++; 
			    } 
 
			    
			    if (bloqIndispModified) 
			    { 
				 if (bloqIndispNull) 
				     ps.setNull(iIndex, java.sql.Types.NUMERIC); 
				 else
				    if (bloqIndisp) 
				        ps.setInt(iIndex, 1); 
				    else 
				        ps.setInt(iIndex, 0); 
				    iIndex++; 
			    } 
 
			    
			    if (bloqSfioroModified) 
			    { 
				 if (bloqSfioroNull) 
				     ps.setNull(iIndex, java.sql.Types.NUMERIC); 
				 else
				    if (bloqSfioro) 
				        ps.setInt(iIndex, 1); 
				    else 
				        ps.setInt(iIndex, 0); 
				    iIndex++; 
			    } 
 
			    
			    if (createDateModified) 
			    { 
				 if (createDateNull) 
				     ps.setNull(iIndex, java.sql.Types.DATE); 
				 
				 else
				     ps.setTimestamp(iIndex, new Timestamp(createDate.getTime())); 
				    iIndex++; 
			    } 
 
			    
			    if (updateDateModified) 
			    { 
				 if (updateDateNull) 
				     ps.setNull(iIndex, java.sql.Types.DATE); 
				 
				 else
				     ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime())); 
				    iIndex++; 
			    } 
 
			    
			    if (updateProgramModified) 
			    { 
				 if (updateProgramNull) 
				     ps.setNull(iIndex, java.sql.Types.VARCHAR); 
				 else
				     ps.setString(iIndex, updateProgram); 
				    iIndex++; 
			    } 
 
			    
			    if (updateUserModified) 
			    { 
				 if (updateUserNull) 
				     ps.setNull(iIndex, java.sql.Types.VARCHAR); 
				 else
				     ps.setString(iIndex, updateUser); 
				    iIndex++; 
			    } 
 
			    
			    if (bloqEventoModified) 
			    { 
				 if (bloqEventoNull) 
				     ps.setNull(iIndex, java.sql.Types.NUMERIC); 
				 else
				    if (bloqEvento) 
				        ps.setInt(iIndex, 1); 
				    else 
				        ps.setInt(iIndex, 0); 
				    iIndex++; 
			    } 
 
			    
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
            
           // Ejecutamos el preparedStatement
            ps.executeUpdate();

        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        
        resetModifiedFlags();
        return true;
     
    } // insert


	/**
    * Method : insertAll
    * 
    * @param _connection
    * 
    * Description: insert all fields including null in current bean in relational database.
    * 
    */
    public boolean insertAll(Connection _connection) throws java.sql.SQLException{
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            // Create a PreparedStatement
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

				        
				 if (idCenopeBloqueoEntidadesNull) 
				     ps.setNull(iIndex, java.sql.Types.NUMERIC); 
				 else
				     ps.setLong(iIndex, idCenopeBloqueoEntidades); 
				    iIndex++; 
 
				 if (idSecuencialElementosNull) 
				     ps.setNull(iIndex, java.sql.Types.NUMERIC); 
				 else
				     ps.setLong(iIndex, idSecuencialElementos); 
				    iIndex++; 
 
				 if (anoNull) 
				     ps.setNull(iIndex, java.sql.Types.NUMERIC); 
				 else
				     ps.setLong(iIndex, ano); 
				    iIndex++; 
 
				 if (mesNull) 
				     ps.setNull(iIndex, java.sql.Types.NUMERIC); 
				 else
				     ps.setLong(iIndex, mes); 
				    iIndex++; 
 
				 if (bloqIndispNull) 
				     ps.setNull(iIndex, java.sql.Types.NUMERIC); 
				 else
				     ps.setInt(iIndex, ((bloqIndisp)?1:0)); 
				    iIndex++; 
 
				 if (bloqSfioroNull) 
				     ps.setNull(iIndex, java.sql.Types.NUMERIC); 
				 else
				     ps.setInt(iIndex, ((bloqSfioro)?1:0)); 
				    iIndex++; 
 
				 if (createDateNull) 
				     ps.setNull(iIndex, java.sql.Types.DATE); 
				 else
				     ps.setTimestamp(iIndex, new Timestamp(createDate.getTime())); 
				    iIndex++; 
 
				 if (updateDateNull) 
				     ps.setNull(iIndex, java.sql.Types.DATE); 
				 else
				     ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime())); 
				    iIndex++; 
 
				 if (updateProgramNull) 
				     ps.setNull(iIndex, java.sql.Types.VARCHAR); 
				 else
				     ps.setString(iIndex, updateProgram); 
				    iIndex++; 
 
				 if (updateUserNull) 
				     ps.setNull(iIndex, java.sql.Types.VARCHAR); 
				 else
				     ps.setString(iIndex, updateUser); 
				    iIndex++; 
 
				 if (bloqEventoNull) 
				     ps.setNull(iIndex, java.sql.Types.NUMERIC); 
				 else
				     ps.setInt(iIndex, ((bloqEvento)?1:0)); 
				    iIndex++; 
 
			ps.setLong(iIndex, 1L); 
			setOptimistLock(1L);
            
            // Ejecutamos el preparedStatement
            ps.executeUpdate();

        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        resetModifiedFlags();
        return true;
    } // insertAll


	/**
    * Method : update 
    * 
    * @param _connection
    * 
    * Description: update the current bean to relational database.
    * 
     */
    public boolean update(Connection _connection)throws java.sql.SQLException, GcgcCorruptedRegisterException{

        StringBuffer strSet = new StringBuffer(209);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;

        long lNextOptimistLock = 1L;
        if (idCenopeBloqueoEntidadesModified) {
	        strSet.append(cFirstTime);
		    strSet.append("ID_CENOPE_BLOQUEO_ENTIDADES");
	        strSet.append('=');
	        strSet.append('?');
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
   
        if (idSecuencialElementosModified) {
	        strSet.append(cFirstTime);
		    strSet.append("ID_SECUENCIAL_ELEMENTOS");
	        strSet.append('=');
	        strSet.append('?');
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
   
        if (anoModified) {
	        strSet.append(cFirstTime);
		    strSet.append("ANO");
	        strSet.append('=');
	        strSet.append('?');
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
   
        if (mesModified) {
	        strSet.append(cFirstTime);
		    strSet.append("MES");
	        strSet.append('=');
	        strSet.append('?');
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
   
        if (bloqIndispModified) {
	        strSet.append(cFirstTime);
		    strSet.append("BLOQ_INDISP");
	        strSet.append('=');
	        strSet.append('?');
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
   
        if (bloqSfioroModified) {
	        strSet.append(cFirstTime);
		    strSet.append("BLOQ_SFIORO");
	        strSet.append('=');
	        strSet.append('?');
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
   
        if (createDateModified) {
	        strSet.append(cFirstTime);
		    strSet.append("CREATE_DATE");
	        strSet.append('=');
	        strSet.append('?');
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
   
        if (updateDateModified) {
	        strSet.append(cFirstTime);
		    strSet.append("UPDATE_DATE");
	        strSet.append('=');
	        strSet.append('?');
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
   
        if (updateProgramModified) {
	        strSet.append(cFirstTime);
		    strSet.append("UPDATE_PROGRAM");
	        strSet.append('=');
	        strSet.append('?');
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
   
        if (updateUserModified) {
	        strSet.append(cFirstTime);
		    strSet.append("UPDATE_USER");
	        strSet.append('=');
	        strSet.append('?');
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
   
        if (bloqEventoModified) {
	        strSet.append(cFirstTime);
		    strSet.append("BLOQ_EVENTO");
	        strSet.append('=');
	        strSet.append('?');
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
   
        // In order to check optimist lock
        // [[[ Optimist Lock ]]]
        strSet.append(cFirstTime);
	    strSet.append("OPTIMIST_LOCK");
        strSet.append('=');
        strSet.append('?');
   
	    // Verify if exists any column to update, we shall have in mind that we will allways have OPTIMIST_LOCK
	    if (hasColumnToUpdate) {
	        // build sentence
	        StringBuffer strSentence = new StringBuffer(92+strSet.length());
	        strSentence.append("UPDATE CENOPE_BLOQUEO_ENTIDADES SET ");
	        strSentence.append(strSet);
	        strSentence.append(" WHERE ID_CENOPE_BLOQUEO_ENTIDADES=? AND OPTIMIST_LOCK=?");
	        
	        
	        PreparedStatement psUpdate = null;
	        int iIndex = 1;
	
	        try {
	            // creamos el preparedStatement
	            psUpdate = _connection.prepareStatement(strSentence.toString());
	
				        
				 if (idCenopeBloqueoEntidadesModified) 
				 { 
					 if (idCenopeBloqueoEntidadesNull) 
					     psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); 
				 	 else
					     psUpdate.setLong(iIndex, idCenopeBloqueoEntidades); 
					     iIndex++; 
				 } 
 
				 if (idSecuencialElementosModified) 
				 { 
					 if (idSecuencialElementosNull) 
					     psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); 
				 	 else
					     psUpdate.setLong(iIndex, idSecuencialElementos); 
					     iIndex++; 
				 } 
 
				 if (anoModified) 
				 { 
					 if (anoNull) 
					     psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); 
				 	 else
					     psUpdate.setLong(iIndex, ano); 
					     iIndex++; 
				 } 
 
				 if (mesModified) 
				 { 
					 if (mesNull) 
					     psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); 
				 	 else
					     psUpdate.setLong(iIndex, mes); 
					     iIndex++; 
				 } 
 
				 if (bloqIndispModified) 
				 { 
					 if (bloqIndispNull) 
					     psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); 
				 	 else
					     if (bloqIndisp) { 
					         psUpdate.setInt(iIndex, 1); 
					     } else { 
					         psUpdate.setInt(iIndex, 0);					      
					     } 
					     iIndex++; 
				 } 
 
				 if (bloqSfioroModified) 
				 { 
					 if (bloqSfioroNull) 
					     psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); 
				 	 else
					     if (bloqSfioro) { 
					         psUpdate.setInt(iIndex, 1); 
					     } else { 
					         psUpdate.setInt(iIndex, 0);					      
					     } 
					     iIndex++; 
				 } 
 
				 if (createDateModified) 
				 { 
					 if (createDateNull) 
					     psUpdate.setNull(iIndex, java.sql.Types.DATE); 
				 	 else
					     psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime())); 
					     iIndex++; 
				 } 
 
				 if (updateDateModified) 
				 { 
					 if (updateDateNull) 
					     psUpdate.setNull(iIndex, java.sql.Types.DATE); 
				 	 else
					     psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime())); 
					     iIndex++; 
				 } 
 
				 if (updateProgramModified) 
				 { 
					 if (updateProgramNull) 
					     psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); 
				 	 else
					     psUpdate.setString(iIndex, updateProgram); 
					     iIndex++; 
				 } 
 
				 if (updateUserModified) 
				 { 
					 if (updateUserNull) 
					     psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); 
				 	 else
					     psUpdate.setString(iIndex, updateUser); 
					     iIndex++; 
				 } 
 
				 if (bloqEventoModified) 
				 { 
					 if (bloqEventoNull) 
					     psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); 
				 	 else
					     if (bloqEvento) { 
					         psUpdate.setInt(iIndex, 1); 
					     } else { 
					         psUpdate.setInt(iIndex, 0);					      
					     } 
					     iIndex++; 
				 } 
 
			// [[[ Optimist Lock ]]]
			if (optimistLock < 99L) {
				// I increment the lock for execute the update
				lNextOptimistLock = optimistLock + 1;
			} else {
			    lNextOptimistLock = 1L;
			}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++; 
	        
			psUpdate.setLong(iIndex, idCenopeBloqueoEntidades);
			iIndex++;
	        	            
			psUpdate.setLong(iIndex, optimistLock);
	
	
			if (psUpdate.executeUpdate() == 0) {
			    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BLOQUEO_ENTIDADES");
			}
	        } finally {
		    if (psUpdate != null) psUpdate.close();
	        }
	        // I have to update optimist lock in the current object
	        setOptimistLock(lNextOptimistLock);
	        resetModifiedFlags();
	    }

        return true;

    } // update


	/**
    * Method : delete 
    * 
    * @param _connection
    * 
    * Description: delete the current bean from relational database.
    * 
    */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
	        ps.setLong(iIndex, idCenopeBloqueoEntidades);
			iIndex++;

			ps.setLong(iIndex, optimistLock); 
	        
	        if (ps.executeUpdate() == 0) {
	            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BLOQUEO_ENTIDADES");
		}
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

	setModifiedFlags();
        return true;
    } // delete


	/**
    * Method : read 
    * 
    * @param _connection
    * 
    * Description: read one register from relational database and 
    * returns it in a CenopeBloqueoEntidades
    * 
    */
    public static CenopeBloqueoEntidades read(Connection _connection, long _idCenopeBloqueoEntidades) throws SQLException{
        CenopeBloqueoEntidades refCenopeBloqueoEntidades = new CenopeBloqueoEntidades();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
	ps.setLong(iIndex, _idCenopeBloqueoEntidades);
	iIndex++;

        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeBloqueoEntidades.loadResultSet(rs);
        }
        else {
            refCenopeBloqueoEntidades = null;
        }

        // Close the PreparedStatement
        ps.close();

        return refCenopeBloqueoEntidades;
    } // read


	/**
    * Method : loadResultSet 
    * 
    * @param _rs
    * 
    * Description: loads in the bean all fields of one CenopeBloqueoEntidades
    * 
    */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idCenopeBloqueoEntidades = _rs.getLong("ID_CENOPE_BLOQUEO_ENTIDADES");
        idCenopeBloqueoEntidadesNull = _rs.wasNull();
        idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        idSecuencialElementosNull = _rs.wasNull();
        ano = _rs.getLong("ANO");
        anoNull = _rs.wasNull();
        mes = _rs.getLong("MES");
        mesNull = _rs.wasNull();
        bloqIndisp = _rs.getBoolean("BLOQ_INDISP");
        bloqIndispNull = _rs.wasNull();
        bloqSfioro = _rs.getBoolean("BLOQ_SFIORO");
        bloqSfioroNull = _rs.wasNull();
        if (_rs.getDate("CREATE_DATE") != null)  createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        else createDate = null;
        createDateNull = _rs.wasNull();
        if (_rs.getDate("UPDATE_DATE") != null)  updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        else updateDate = null;
        updateDateNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        bloqEvento = _rs.getBoolean("BLOQ_EVENTO");
        bloqEventoNull = _rs.wasNull();
        resetModifiedFlags();
    } // loadResultSet


	/**
    * Method : search 
    * 
    * @param _connection
    * 
    * Description: return a vector of CenopeBloqueoEntidades fullfilling the given criteria.
    * 
    */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException{

        String query = "SELECT * FROM CENOPE_BLOQUEO_ENTIDADES ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        // ejecutamos el SQL de lectura
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);


        // lo metemos en el vector
        Vector myCenopeBloqueoEntidadeses = new Vector();
        CenopeBloqueoEntidades myCenopeBloqueoEntidades;
        while (ls_rs.next()) {
            myCenopeBloqueoEntidades = new CenopeBloqueoEntidades();
            myCenopeBloqueoEntidades.loadResultSet(ls_rs);
            myCenopeBloqueoEntidadeses.addElement(myCenopeBloqueoEntidades);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopeBloqueoEntidadeses;
    } // search


	/**
    * Method : searchIterator 
    * 
    * @param _connection
    * @param _where
    * @param _sort
    * 
    * Description: return an ISQLIterator of CenopeBloqueoEntidades fullfilling 
    * the given criteria.
    * 
    */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException{
        
        String query = "SELECT * FROM CENOPE_BLOQUEO_ENTIDADES ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        // ejecutamos el SQL de lectura

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // the iterator keeps the ResultSet and its Statement open until close()
        ISQLIterator itCenopeBloqueoEntidadeses = new SQLIterator(ls_rs);

        return itCenopeBloqueoEntidadeses;
    } // searchIterator


	/**
    * Method : countByCriteria 
    * 
    * @param _connection
    * @param _where
    * 
    * Description: count all the registers in the DDBB with the criteria given
    * 
    */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BLOQUEO_ENTIDADES ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        // ejecutamos el SQL de lectura
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    } // countByCriteria


	/**
    * Method : sumByCriteria
    * 
    * @param _connection, _where, _columnName
    * 
    * Description: return the SUM for one column of all the registers in the DDBB with the criteria given
    * 
    */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_BLOQUEO_ENTIDADES ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        // ejecutamos el SQL de lectura
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        // get the sumatory
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        // close
        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    } // sumByCriteria


	/**
    * Method : functionByCriteria 
    * 
    * @param _connection
    * @param _where
    * @param _function
    * 
    * Description: return the value for one column of all the registers in the DDBB with the criteria given
    * (obtain the MAX, MIN, MODE, ...)
    * 
    */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_BLOQUEO_ENTIDADES ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        // ejecutamos el SQL de lectura
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();

        return obj_result;
    } // functionByCriteria


	/**
    * Method : maxByCriteria
    * 
    * @param _connection, _where, _columnName
    * 
    * Description: return the Max Value for one column of all the registers in the DDBB with the criteria given
    * 
    */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}


	/**
    * Method : minByCriteria
    * 
    * @param _connection, _where, _columnName
    * 
    * Description: return the Min Value for one column of all the registers in the DDBB with the criteria given
    * 
    */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}


	/**
    * Method : newId 
    * 
    * @param _connection
    * 
    * Description: Creates a new ID for the bean from a sequence and set each field of the key.
    * 
    */
    public void newId(java.sql.Connection _connection) throws SQLException{
		setIdCenopeBloqueoEntidades(
		        		SequenceGeneratorManager.getInstance().getDefaultGenerator().
			getSequence("CENOPE_SEQ_BLOQUEO_ENTIDADES", 
			getClass().getName(), 
			_connection));
    	
	} // newId


	/**
    * Method : newId 
    * 
    * Description: Creates a new ID for the bean from a sequence using a pooled connection.
    * 
    */
	public void newId() throws java.sql.SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) refPool.freeConnection(conn);
		} // finally
	} // newId


	/**
    * static Class : SQLIterator
    * 
    * Description: implementation of an iterator wrapping a resulset with objects of this type.
    * 
    */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
        
		/**
		* Constructor : SQLIterator 
		* 
		* @param _rs
		* 
		* Description: Constructor of the Iterator
		* 
		*/
        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            ne = (rs.next());
        }
        
        /**
        * Method : hasNext 
        * 
        * Description: check if there are rows in the resulset
        * 
        */
        @Override
        public boolean hasNext() throws SQLException{
            return ne;
        } // hasNext
        
		/**
		 * Method : next 
		 * 
		 * Description: provide the next row in the resulset
		 * 
		 */
        public Object next() throws SQLException{
            if (hasNext()) {
				CenopeBloqueoEntidades myCenopeBloqueoEntidades;
				myCenopeBloqueoEntidades = new CenopeBloqueoEntidades();
				myCenopeBloqueoEntidades.loadResultSet(rs);
				ne = rs.next();
	            return myCenopeBloqueoEntidades;
            } else {
            	throw new NoSuchElementException();
            }
        } // next
        
		/**
		 * Method : close 
		 * 
		 * Description: Clossing the ISQLIterator and releasing the ResultSet
		 * 
		 */
	    @Override
	    public void close() throws SQLException {
	    	Statement st = rs.getStatement();
	    	rs.close();
	    	st.close();
	    } // close
        
	} // SQLIterator


} // class CenopeBloqueoEntidades

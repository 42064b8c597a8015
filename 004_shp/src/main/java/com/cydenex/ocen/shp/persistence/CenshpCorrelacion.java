package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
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

public class CenshpCorrelacion {
    
    //Id de correlacion. 
    private long idCorrelacion;
    private boolean idCorrelacionNull = true;
    private boolean idCorrelacionModified = false;
    //Dato de entrada 1
    private double datoEntrada1;
    private boolean datoEntrada1Null = true;
    private boolean datoEntrada1Modified = false;
    //Dato de entrada 2
    private double datoEntrada2;
    private boolean datoEntrada2Null = true;
    private boolean datoEntrada2Modified = false;
    //Valor del dato de entrada
    private double valor;
    private boolean valorNull = true;
    private boolean valorModified = false;
    //Fecha y hora de creación
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;
    //Timestamp de actualizacion
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    //codigo de usuario que actualizo al fila
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    //codigo de aplicacion que actualizo la fila
    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;
    //Optimist lock for optimist locking concurrency control
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    
    //Queries.
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_CORRELACION(ID_CORRELACION,DATO_ENTRADA1,DATO_ENTRADA2,VALOR,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";

    private static final String SQL_DELETE = "DELETE FROM CENSHP_CORRELACION WHERE ID_CORRELACION=? AND DATO_ENTRADA1=? AND DATO_ENTRADA2=? AND VALOR=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = "SELECT * FROM CENSHP_CORRELACION WHERE ID_CORRELACION=? AND DATO_ENTRADA1=? AND DATO_ENTRADA2=? AND VALOR=?";
    
    //********************************************************************
    //Getters and Setters section
    //********************************************************************
    
    /** Getter for property idCorrelacion.
     * <p>Spanish name: Id de correlacion</p>
     * <p>Database column name: ID_CORRELACION</p>
     * 
     * @return Value of property idCorrelacion.
     *
     */
    public long getIdCorrelacion() {
        
        return this.idCorrelacion;
        
    }
    
    /** Setter for property idCorrelacion.
     * <p>Spanish name: Id de correlacion</p>
     * <p>Database column name: ID_CORRELACION</p>
     * 
     * @param _idCorrelacion New value of property idCorrelacion.
     *
     */
    public void setIdCorrelacion(long _idCorrelacion) {
        
        this.idCorrelacion = _idCorrelacion;
        idCorrelacionModified = true;
        idCorrelacionNull = false;
        
    }
    
    /** Null setter for property idCorrelacion.
     * <p>Spanish name: Id de correlacion</p>
     * <p>Database column name: ID_CORRELACION</p>
     * 
     */
    public void setNullIdCorrelacion() {
        
        this.idCorrelacion = 0L;
        idCorrelacionModified = true;
        idCorrelacionNull = true;
        
    }
    
    /** Accumulative function for property idCorrelacion.
     * <p>Spanish name: Id de correlacion</p>
     * <p>Database column name: ID_CORRELACION</p>
     * 
     * @param _connection Connection to the SQL database 
     * @param _where Expression to summarize all items
     * @exception SQLException A database access error occurs
     * @return Sum of all items.
     *
     */
    public static double sumIdCorrelacion(Connection _connection, String _where) throws SQLException {
        
        return sumByCriteria(_connection, _where, "ID_CORRELACION");
        
    }
    
    /** Fictious null getter for property idCorrelacion.
     * <p>Spanish name: Id de correlacion</p>
     * <p>Database column name: ID_CORRELACION</p>
     * 
     * @return True if the property idCorrelacion does not have a value.
     *
     */
    public boolean isNullIdCorrelacion() {
        
        return idCorrelacionNull;
        
    }
    
    
    
    /** Getter for property datoEntrada1.
     * <p>Spanish name: Dato de entrada 1</p>
     * <p>Database column name: DATO_ENTRADA1</p>
     * 
     * @return Value of property datoEntrada1.
     *
     */
    public double getDatoEntrada1() {
        
        return this.datoEntrada1;
        
    }
    
    /** Setter for property datoEntrada1.
     * <p>Spanish name: Dato de entrada 1</p>
     * <p>Database column name: DATO_ENTRADA1</p>
     * 
     * @param _datoEntrada1 New value of property datoEntrada1.
     *
     */
    public void setDatoEntrada1(double _datoEntrada1) {
        
        this.datoEntrada1 = _datoEntrada1;
        datoEntrada1Modified = true;
        datoEntrada1Null = false;
        
    }
    
    /** Null setter for property datoEntrada1.
     * <p>Spanish name: Dato de entrada 1</p>
     * <p>Database column name: DATO_ENTRADA1</p>
     * 
     */
    public void setNullDatoEntrada1() {
        
        this.datoEntrada1 = 0.0;
        datoEntrada1Modified = true;
        datoEntrada1Null = true;
        
    }
    
    /** Accumulative function for property datoEntrada1.
     * <p>Spanish name: Dato de entrada 1</p>
     * <p>Database column name: DATO_ENTRADA1</p>
     * 
     * @param _connection Connection to the SQL database 
     * @param _where Expression to summarize all items
     * @exception SQLException A database access error occurs
     * @return Sum of all items.
     *
     */
    public static double sumDatoEntrada1(Connection _connection, String _where) throws SQLException {
        
        return sumByCriteria(_connection, _where, "DATO_ENTRADA1");
        
    }
    
    /** Fictious null getter for property datoEntrada1.
     * <p>Spanish name: Dato de entrada 1</p>
     * <p>Database column name: DATO_ENTRADA1</p>
     * 
     * @return True if the property datoEntrada1 does not have a value.
     *
     */
    public boolean isNullDatoEntrada1() {
        
        return datoEntrada1Null;
        
    }
    
    
    
    /** Getter for property datoEntrada2.
     * <p>Spanish name: Dato de entrada 2</p>
     * <p>Database column name: DATO_ENTRADA2</p>
     * 
     * @return Value of property datoEntrada2.
     *
     */
    public double getDatoEntrada2() {
        
        return this.datoEntrada2;
        
    }
    
    /** Setter for property datoEntrada2.
     * <p>Spanish name: Dato de entrada 2</p>
     * <p>Database column name: DATO_ENTRADA2</p>
     * 
     * @param _datoEntrada2 New value of property datoEntrada2.
     *
     */
    public void setDatoEntrada2(double _datoEntrada2) {
        
        this.datoEntrada2 = _datoEntrada2;
        datoEntrada2Modified = true;
        datoEntrada2Null = false;
        
    }
    
    /** Null setter for property datoEntrada2.
     * <p>Spanish name: Dato de entrada 2</p>
     * <p>Database column name: DATO_ENTRADA2</p>
     * 
     */
    public void setNullDatoEntrada2() {
        
        this.datoEntrada2 = 0.0;
        datoEntrada2Modified = true;
        datoEntrada2Null = true;
        
    }
    
    /** Accumulative function for property datoEntrada2.
     * <p>Spanish name: Dato de entrada 2</p>
     * <p>Database column name: DATO_ENTRADA2</p>
     * 
     * @param _connection Connection to the SQL database 
     * @param _where Expression to summarize all items
     * @exception SQLException A database access error occurs
     * @return Sum of all items.
     *
     */
    public static double sumDatoEntrada2(Connection _connection, String _where) throws SQLException {
        
        return sumByCriteria(_connection, _where, "DATO_ENTRADA2");
        
    }
    
    /** Fictious null getter for property datoEntrada2.
     * <p>Spanish name: Dato de entrada 2</p>
     * <p>Database column name: DATO_ENTRADA2</p>
     * 
     * @return True if the property datoEntrada2 does not have a value.
     *
     */
    public boolean isNullDatoEntrada2() {
        
        return datoEntrada2Null;
        
    }
    

    
    /** Getter for property valor.
     * <p>Spanish name: Valor del dato de entrada</p>
     * <p>Database column name: VALOR</p>
     * 
     * @return Value of property valor.
     *
     */
    public double getValor() {
        
        return this.valor;
        
    }
    
    /** Setter for property valor.
     * <p>Spanish name: Valor del dato de entrada</p>
     * <p>Database column name: VALOR</p>
     * 
     * @param _valor New value of property valor.
     *
     */
    public void setValor(double _valor) {
        
        this.valor = _valor;
        valorModified = true;
        valorNull = false;
        
    }
    
    /** Null setter for property valor.
     * <p>Spanish name: Valor del dato de entrada</p>
     * <p>Database column name: VALOR</p>
     * 
     */
    public void setNullValor() {
        
        this.valor = 0.0;
        valorModified = true;
        valorNull = true;
        
    }
    
    /** Accumulative function for property valor.
     * <p>Spanish name: Valor del dato de entrada</p>
     * <p>Database column name: VALOR</p>
     * 
     * @param _connection Connection to the SQL database 
     * @param _where Expression to summarize all items
     * @exception SQLException A database access error occurs
     * @return Sum of all items.
     *
     */
    public static double sumValor(Connection _connection, String _where) throws SQLException {
        
        return sumByCriteria(_connection, _where, "VALOR");
        
    }
    
    /** Fictious null getter for property valor.
     * <p>Spanish name: Valor del dato de entrada</p>
     * <p>Database column name: VALOR</p>
     * 
     * @return True if the property valor does not have a value.
     *
     */
    public boolean isNullValor() {
        
        return valorNull;
        
    }
    
    

    /** Getter for property fecHorCreacion.
     * <p>Spanish name: Fecha y hora de creación</p>
     * <p>Database column name: FEC_HOR_CREACION</p>
     * 
     * @return Value of property fecHorCreacion.
     *
     */
    public Date getFecHorCreacion() {
        
        return this.fecHorCreacion;
        
    }
    
    /** Setter for property fecHorCreacion.
     * <p>Spanish name: Fecha y hora de creación</p>
     * <p>Database column name: FEC_HOR_CREACION</p>
     * 
     * @param _fecHorCreacion New value of property fecHorCreacion.
     *
     */
    public void setFecHorCreacion(Date _fecHorCreacion) {
        
        //Eliminate all details with hour and miliseconds.
        fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
        fecHorCreacionModified = true;
        fecHorCreacionNull = fecHorCreacion == null;
        
    }
    
    /** Setter for property fecHorCreacion.
     * <p>Spanish name: Fecha y hora de creación</p>
     * <p>Database column name: FEC_HOR_CREACION</p>
     * 
     * @param _fecHorCreacion New value of property fecHorCreacion.
     *
     */
    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
        
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = fecHorCreacion == null;
        
    }
    
    /** Null setter for property fecHorCreacion.
     * <p>Spanish name: Fecha y hora de creación</p>
     * <p>Database column name: FEC_HOR_CREACION</p>
     * 
     */
    public void setNullFecHorCreacion() {
        
        this.fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
        
    }
    
    /** Fictious null getter for property fecHorCreacion.
     * <p>Spanish name: Fecha y hora de creación</p>
     * <p>Database column name: FEC_HOR_CREACION</p>
     * 
     * @return True if the property fecHorCreacion does not have a value.
     *
     */
    public boolean isNullFecHorCreacion() {
        
        return fecHorCreacionNull;
        
    }
    
    

    /** Getter for property fecHorAct.
     * <p>Spanish name: Timestamp de actualizacion</p>
     * <p>Database column name: FEC_HOR_ACT</p>
     * 
     * @return Value of property fecHorAct.
     *
     */
    public Date getFecHorAct() {
        
        return this.fecHorAct;
        
    }
    
    /** Setter for property fecHorAct.
     * <p>Spanish name: Timestamp de actualizacion</p>
     * <p>Database column name: FEC_HOR_ACT</p>
     * 
     * @param _fecHorAct New value of property fecHorAct.
     *
     */
    public void setFecHorAct(Date _fecHorAct) {
        
        //Eliminate all details with hour and miliseconds.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
        
    }
    
    /** Setter for property fecHorAct.
     * <p>Spanish name: Timestamp de actualizacion</p>
     * <p>Database column name: FEC_HOR_ACT</p>
     * 
     * @param _fecHorAct New value of property fecHorAct.
     *
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
        
    }
    
    /** Null setter for property fecHorAct.
     * <p>Spanish name: Timestamp de actualizacion</p>
     * <p>Database column name: FEC_HOR_ACT</p>
     * 
     */
    public void setNullFecHorAct() {
        
        this.fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
        
    }
    
    /** Fictious null getter for property fecHorAct.
     * <p>Spanish name: Timestamp de actualizacion</p>
     * <p>Database column name: FEC_HOR_ACT</p>
     * 
     * @return True if the property fecHorAct does not have a value.
     *
     */
    public boolean isNullFecHorAct() {
        
        return fecHorActNull;
        
    }
    
    

    /** Getter for property codUsuarioAct.
     * <p>Spanish name: codigo de usuario que actualizo al fila</p>
     * <p>Database column name: COD_USUARIO_ACT</p>
     * 
     * @return Value of property codUsuarioAct.
     *
     */
    public String getCodUsuarioAct() {
        
        if(codUsuarioAct == null) {
        
            return "";
        
        }
        
        if(codUsuarioAct.equals("null")) {
        
            return "";
        
        }
        
        return codUsuarioAct;
        
    }
    
    /** Setter for property codUsuarioAct.
     * <p>Spanish name: codigo de usuario que actualizo al fila</p>
     * <p>Database column name: COD_USUARIO_ACT</p>
     * 
     * @param _codUsuarioAct New value of property codUsuarioAct.
     *
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        
        this.codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = codUsuarioAct == null;
        
    }
    
    /** Null setter for property codUsuarioAct.
     * <p>Spanish name: codigo de usuario que actualizo al fila</p>
     * <p>Database column name: COD_USUARIO_ACT</p>
     * 
     */
    public void setNullCodUsuarioAct() {
        
        this.codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
        
    }
    
    /** Fictious null getter for property codUsuarioAct.
     * <p>Spanish name: codigo de usuario que actualizo al fila</p>
     * <p>Database column name: COD_USUARIO_ACT</p>
     * 
     * @return True if the property codUsuarioAct does not have a value.
     *
     */
    public boolean isNullCodUsuarioAct() {
        
        return codUsuarioActNull;
        
    }
    
    

    /** Getter for property programaAct.
     * <p>Spanish name: codigo de aplicacion que actualizo la fila</p>
     * <p>Database column name: PROGRAMA_ACT</p>
     * 
     * @return Value of property programaAct.
     *
     */
    public String getProgramaAct() {
        
        if(programaAct == null) {
        
            return "";
        
        }
        
        if(programaAct.equals("null")) {
        
            return "";
        
        }
        
        return programaAct;
        
    }
    
    /** Setter for property programaAct.
     * <p>Spanish name: codigo de aplicacion que actualizo la fila</p>
     * <p>Database column name: PROGRAMA_ACT</p>
     * 
     * @param _programaAct New value of property programaAct.
     *
     */
    public void setProgramaAct(String _programaAct) {
        
        this.programaAct = _programaAct;
        programaActModified = true;
        programaActNull = programaAct == null;
        
    }
    
    /** Null setter for property programaAct.
     * <p>Spanish name: codigo de aplicacion que actualizo la fila</p>
     * <p>Database column name: PROGRAMA_ACT</p>
     * 
     */
    public void setNullProgramaAct() {
        
        this.programaAct = null;
        programaActModified = true;
        programaActNull = true;
        
    }
    
    /** Fictious null getter for property programaAct.
     * <p>Spanish name: codigo de aplicacion que actualizo la fila</p>
     * <p>Database column name: PROGRAMA_ACT</p>
     * 
     * @return True if the property programaAct does not have a value.
     *
     */
    public boolean isNullProgramaAct() {
        
        return programaActNull;
        
    }
    
    

    /** Getter for property optimistLock.
     * <p>Spanish name: Optimist lock for optimist locking concurrency control</p>
     * <p>Database column name: OPTIMIST_LOCK</p>
     * 
     * @return Value of property optimistLock.
     *
     */
    public long getOptimistLock() {
        
        return this.optimistLock;
        
    }
    
    /** Setter for property optimistLock.
     * <p>Spanish name: Optimist lock for optimist locking concurrency control</p>
     * <p>Database column name: OPTIMIST_LOCK</p>
     * 
     * @param _optimistLock New value of property optimistLock.
     *
     */
    public void setOptimistLock(long _optimistLock) {
        
        this.optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
        
    }
    
    /** Null setter for property optimistLock.
     * <p>Spanish name: Optimist lock for optimist locking concurrency control</p>
     * <p>Database column name: OPTIMIST_LOCK</p>
     * 
     */
    public void setNullOptimistLock() {
        
        this.optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
        
    }
    
    /** Accumulative function for property optimistLock.
     * <p>Spanish name: Optimist lock for optimist locking concurrency control</p>
     * <p>Database column name: OPTIMIST_LOCK</p>
     * 
     * @param _connection Connection to the SQL database 
     * @param _where Expression to summarize all items
     * @exception SQLException A database access error occurs
     * @return Sum of all items.
     *
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
        
    }
    
    /** Fictious null getter for property optimistLock.
     * <p>Spanish name: Optimist lock for optimist locking concurrency control</p>
     * <p>Database column name: OPTIMIST_LOCK</p>
     * 
     * @return True if the property optimistLock does not have a value.
     *
     */
    public boolean isNullOptimistLock() {
        
        return optimistLockNull;
        
    }
    
    
    /* ----------------------------------------------------------------------- */
    //Copy method
    /* ----------------------------------------------------------------------- */
    public CenshpCorrelacion copy() {
    
        CenshpCorrelacion newObj = new CenshpCorrelacion();
            
        if (this.idCorrelacionNull)
            newObj.setNullIdCorrelacion();
        else
            newObj.setIdCorrelacion(this.getIdCorrelacion());
            
        if (this.datoEntrada1Null)
            newObj.setNullDatoEntrada1();
        else
            newObj.setDatoEntrada1(this.getDatoEntrada1());
            
        if (this.datoEntrada2Null)
            newObj.setNullDatoEntrada2();
        else
            newObj.setDatoEntrada2(this.getDatoEntrada2());
            
        if (this.valorNull)
            newObj.setNullValor();
        else
            newObj.setValor(this.getValor());
            
        if (this.fecHorCreacionNull)
            newObj.setNullFecHorCreacion();
        else
            newObj.setFecHorCreacionExtended(this.getFecHorCreacion());
            
        if (this.fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(this.getFecHorAct());
            
        if (this.codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
            
        if (this.programaActNull)
            newObj.setNullProgramaAct();
        else
            newObj.setProgramaAct(this.getProgramaAct());
            
        if (this.optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());
            
            
        return newObj;
        
    }
    
    /* ----------------------------------------------------------------------- */
    //insert method
    /* ----------------------------------------------------------------------- */
    public boolean insert(Connection _connection) throws SQLException {
        
        StringBuffer strColumns = new StringBuffer(139);
        StringBuffer strValues = new StringBuffer(27);
        StringBuffer strSentence;
        char cFirstTime = 32;//BLANK CHARACTER
        PreparedStatement ps = null;
        int iIndex = 1;
        
        if (this.idCorrelacionModified) {
        
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_CORRELACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append((char)63);//QUESTION CHARACTER
            cFirstTime = 44;//COMMA CHARACTER
            
        }
            
        if (this.datoEntrada1Modified) {
        
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DATO_ENTRADA1");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append((char)63);//QUESTION CHARACTER
            cFirstTime = 44;//COMMA CHARACTER
            
        }
            
        if (this.datoEntrada2Modified) {
        
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DATO_ENTRADA2");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append((char)63);//QUESTION CHARACTER
            cFirstTime = 44;//COMMA CHARACTER
            
        }
            
        if (this.valorModified) {
        
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("VALOR");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append((char)63);//QUESTION CHARACTER
            cFirstTime = 44;//COMMA CHARACTER
            
        }
            
        if (this.fecHorCreacionModified) {
        
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append((char)63);//QUESTION CHARACTER
            cFirstTime = 44;//COMMA CHARACTER
            
        }
            
        if (this.fecHorActModified) {
        
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append((char)63);//QUESTION CHARACTER
            cFirstTime = 44;//COMMA CHARACTER
            
        }
            
        if (this.codUsuarioActModified) {
        
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append((char)63);//QUESTION CHARACTER
            cFirstTime = 44;//COMMA CHARACTER
            
        }
            
        if (this.programaActModified) {
        
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append((char)63);//QUESTION CHARACTER
            cFirstTime = 44;//COMMA CHARACTER
            
        }
            
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append((char)63);//QUESTION CHARACTER
        cFirstTime = 44;//COMMA CHARACTER
        
        
        strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
        
        strSentence.append("INSERT INTO CENSHP_CORRELACION(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        
        
        
        try {
    
            ps = _connection.prepareStatement(strSentence.toString());
        
            if (this.idCorrelacionModified) {
                if(this.idCorrelacionNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idCorrelacion);
                iIndex++;
            }
                
            if (this.datoEntrada1Modified) {
                if(this.datoEntrada1Null)
                    ps.setNull(iIndex, Types.DOUBLE);
                else
                    ps.setDouble(iIndex, datoEntrada1);
                iIndex++;
            }
                
            if (this.datoEntrada2Modified) {
                if(this.datoEntrada2Null)
                    ps.setNull(iIndex, Types.DOUBLE);
                else
                    ps.setDouble(iIndex, datoEntrada2);
                iIndex++;
            }
                
            if (this.valorModified) {
                if(this.valorNull)
                    ps.setNull(iIndex, Types.DOUBLE);
                else
                    ps.setDouble(iIndex, valor);
                iIndex++;
            }
                
            if (this.fecHorCreacionModified) {
                if(this.fecHorCreacionNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
                iIndex++;
            }
                
            if (this.fecHorActModified) {
                if(this.fecHorActNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                iIndex++;
            }
                
            if (this.codUsuarioActModified) {
                if(this.codUsuarioActNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuarioAct);
                iIndex++;
            }
                
            if (this.programaActModified) {
                if(this.programaActNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, programaAct);
                iIndex++;
            }
                
    
            
            ps.setLong(iIndex, 1L);
        
            this.setOptimistLock(1L);
        
            
            ps.executeUpdate();
        
        }
        finally {
    
            if (ps != null)
                ps.close();
        
        }
        
        return true;
        
    }
    
    /* ----------------------------------------------------------------------- */
    //insertAll method
    /* ----------------------------------------------------------------------- */
    public boolean insertAll(Connection _connection) throws SQLException {

        PreparedStatement ps = null;
        int iIndex = 1;
        
        
        
        try {
    
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
        
            
            if(this.idCorrelacionNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idCorrelacion);
            iIndex++;
                
                
            if(this.datoEntrada1Null)
                ps.setNull(iIndex, Types.DOUBLE);
            else
                ps.setDouble(iIndex, datoEntrada1);
            iIndex++;
                
                
            if(this.datoEntrada2Null)
                ps.setNull(iIndex, Types.DOUBLE);
            else
                ps.setDouble(iIndex, datoEntrada2);
            iIndex++;
                
                
            if(this.valorNull)
                ps.setNull(iIndex, Types.DOUBLE);
            else
                ps.setDouble(iIndex, valor);
            iIndex++;
                
                
            if(this.fecHorCreacionNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
            iIndex++;
                
                
            if(this.fecHorActNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            iIndex++;
                
                
            if(this.codUsuarioActNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codUsuarioAct);
            iIndex++;
                
                
            if(this.programaActNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, programaAct);
            iIndex++;
                
                
            
            ps.setLong(iIndex, 1L);
        
            this.setOptimistLock(1L);
        
            
            ps.executeUpdate();
        
        }
        finally {
    
            if (ps != null)
                ps.close();
        
        }
        
        return true;
        
    }
    
    
    /* ----------------------------------------------------------------------- */
    //update method
    /* ----------------------------------------------------------------------- */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        
        StringBuffer strSet = new StringBuffer(157);
        StringBuffer strSentence;
        char cFirstTime = 32;//BLANK CHARACTER
        PreparedStatement ps = null;
        int iIndex;
        
        long lNextOptimistLock = 1;
        
        boolean hasColumnToUpdate = false;
        
        
        if (this.idCorrelacionModified) {
        
            strSet.append(cFirstTime);
            strSet.append("ID_CORRELACION");
            strSet.append("=?");
            cFirstTime = 44;//COMMA CHARACTER
            hasColumnToUpdate = true;
            
        }
            
        if (this.datoEntrada1Modified) {
        
            strSet.append(cFirstTime);
            strSet.append("DATO_ENTRADA1");
            strSet.append("=?");
            cFirstTime = 44;//COMMA CHARACTER
            hasColumnToUpdate = true;
            
        }
            
        if (this.datoEntrada2Modified) {
        
            strSet.append(cFirstTime);
            strSet.append("DATO_ENTRADA2");
            strSet.append("=?");
            cFirstTime = 44;//COMMA CHARACTER
            hasColumnToUpdate = true;
            
        }
            
        if (this.valorModified) {
        
            strSet.append(cFirstTime);
            strSet.append("VALOR");
            strSet.append("=?");
            cFirstTime = 44;//COMMA CHARACTER
            hasColumnToUpdate = true;
            
        }
            
        if (this.fecHorCreacionModified) {
        
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = 44;//COMMA CHARACTER
            hasColumnToUpdate = true;
            
        }
            
        if (this.fecHorActModified) {
        
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = 44;//COMMA CHARACTER
            hasColumnToUpdate = true;
            
        }
            
        if (this.codUsuarioActModified) {
        
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = 44;//COMMA CHARACTER
            hasColumnToUpdate = true;
            
        }
            
        if (this.programaActModified) {
        
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = 44;//COMMA CHARACTER
            hasColumnToUpdate = true;
            
        }
            
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        
        
        
        if (hasColumnToUpdate) {
        
            strSentence = new StringBuffer(125 + strSet.length());
            
            strSentence.append("UPDATE CENSHP_CORRELACION SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_CORRELACION=? AND DATO_ENTRADA1=? AND DATO_ENTRADA2=? AND VALOR=? AND OPTIMIST_LOCK=?");
            iIndex = 1;
            
            try {
        
                ps = _connection.prepareStatement(strSentence.toString());
                
                if (this.idCorrelacionModified) {
                    if(this.idCorrelacionNull)
                        ps.setNull(iIndex, Types.NUMERIC);
                    else
                        ps.setLong(iIndex, idCorrelacion);
                    iIndex++;
                }
                    
                if (this.datoEntrada1Modified) {
                    if(this.datoEntrada1Null)
                        ps.setNull(iIndex, Types.DOUBLE);
                    else
                        ps.setDouble(iIndex, datoEntrada1);
                    iIndex++;
                }
                    
                if (this.datoEntrada2Modified) {
                    if(this.datoEntrada2Null)
                        ps.setNull(iIndex, Types.DOUBLE);
                    else
                        ps.setDouble(iIndex, datoEntrada2);
                    iIndex++;
                }
                    
                if (this.valorModified) {
                    if(this.valorNull)
                        ps.setNull(iIndex, Types.DOUBLE);
                    else
                        ps.setDouble(iIndex, valor);
                    iIndex++;
                }
                    
                if (this.fecHorCreacionModified) {
                    if(this.fecHorCreacionNull)
                        ps.setNull(iIndex, Types.DATE);
                    else
                        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
                    iIndex++;
                }
                    
                if (this.fecHorActModified) {
                    if(this.fecHorActNull)
                        ps.setNull(iIndex, Types.DATE);
                    else
                        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }
                    
                if (this.codUsuarioActModified) {
                    if(this.codUsuarioActNull)
                        ps.setNull(iIndex, Types.VARCHAR);
                    else
                        ps.setString(iIndex, codUsuarioAct);
                    iIndex++;
                }
                    
                if (this.programaActModified) {
                    if(this.programaActNull)
                        ps.setNull(iIndex, Types.VARCHAR);
                    else
                        ps.setString(iIndex, programaAct);
                    iIndex++;
                }
                    
                //The lock counter wraps back to 1 after 99
                if(optimistLock<99)
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;
                
                ps.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                
                
                ps.setLong(iIndex, this.idCorrelacion);
                iIndex++;
                
                
                ps.setDouble(iIndex, this.datoEntrada1);
                iIndex++;
                
                
                ps.setDouble(iIndex, this.datoEntrada2);
                iIndex++;
                
                
                ps.setDouble(iIndex, this.valor);
                iIndex++;
                
                
                ps.setLong(iIndex, this.optimistLock);
                
                if(ps.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_CORRELACION");
                
            }
            finally {
        
                if (ps != null)
                    ps.close();
                
            }
            
            this.setOptimistLock(lNextOptimistLock);
            
        }
        
        return true;
        
    }
    
    /* ----------------------------------------------------------------------- */
    //delete method
    /* ----------------------------------------------------------------------- */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        
        PreparedStatement ps = null;
        
        /* ----------------------------------------------------------------------- */
        //Primary keys
        /* ----------------------------------------------------------------------- */
        int iIndex = 1;
        
        try {
        
            ps = _connection.prepareStatement(SQL_DELETE);
            
            
            ps.setLong(iIndex, this.idCorrelacion);
            iIndex++;
            
            
            ps.setDouble(iIndex, this.datoEntrada1);
            iIndex++;
            
            
            ps.setDouble(iIndex, this.datoEntrada2);
            iIndex++;
            
            
            ps.setDouble(iIndex, this.valor);
            iIndex++;
            
            
            ps.setLong(iIndex, this.optimistLock);
            
            if(ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_CORRELACION");
            
        }
        finally {
        
            if (ps != null)
                ps.close();
            
        }
        
        return true;
        
    }
    
    /* ----------------------------------------------------------------------- */
    //read  method
    /* ----------------------------------------------------------------------- */
    public static CenshpCorrelacion read(Connection _connection, long _idCorrelacion, double _datoEntrada1, double _datoEntrada2, double _valor) throws SQLException {
        
        CenshpCorrelacion refCenshpCorrelacion = new CenshpCorrelacion();
        PreparedStatement ps = null;
        ResultSet rs;
        int iIndex = 1;
        
        
            
        ps = _connection.prepareStatement(SQL_READ);
        
        ps.setLong(iIndex, _idCorrelacion);
        iIndex++;
            
        ps.setDouble(iIndex, _datoEntrada1);
        iIndex++;
            
        ps.setDouble(iIndex, _datoEntrada2);
        iIndex++;
            
        ps.setDouble(iIndex, _valor);
        iIndex++;
            
            
        rs = ps.executeQuery();
        
        if (rs.next()) {
        
            refCenshpCorrelacion.loadResultSet(rs);
            
        }
        else {
        
            refCenshpCorrelacion = null;
            
        }
        
        ps.close();
        
        return refCenshpCorrelacion;
        
    }
    
    /* ----------------------------------------------------------------------- */
    //Auxiliar method for read, readAll, search and so on
    /* ----------------------------------------------------------------------- */
    public void loadResultSet(ResultSet _rs) throws SQLException {
            
        
        this.idCorrelacion = _rs.getLong("ID_CORRELACION");
        idCorrelacionNull = _rs.wasNull();
        
        this.datoEntrada1 = _rs.getDouble("DATO_ENTRADA1");
        datoEntrada1Null = _rs.wasNull();
        
        this.datoEntrada2 = _rs.getDouble("DATO_ENTRADA2");
        datoEntrada2Null = _rs.wasNull();
        
        this.valor = _rs.getDouble("VALOR");
        valorNull = _rs.wasNull();
        
        if (_rs.getDate("FEC_HOR_CREACION") != null)
            this.fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        else
            this.fecHorCreacion = null;
        fecHorCreacionNull = _rs.wasNull();
            
        if (_rs.getTimestamp("FEC_HOR_ACT") != null)
            this.fecHorAct = new Date(_rs.getTimestamp("FEC_HOR_ACT").getTime());
        else
            this.fecHorAct = null;
        fecHorActNull = _rs.wasNull();
            
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
            
        this.programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();
            
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
            
        
    }
    
    /* ----------------------------------------------------------------------- */
    //search  method
    /* ----------------------------------------------------------------------- */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        
        String query = "SELECT * FROM CENSHP_CORRELACION ";
        if ((_where != null) && (_where.trim().length() > 0))
            query = query + "WHERE " + _where + " ";
        if ((_sort != null) && (_sort.trim().length() > 0))
            query = query + " ORDER BY " + _sort + " ";
                
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
                
        Vector myCenshpCorrelaciones = new Vector();
        while (ls_rs.next()) {
        
            CenshpCorrelacion myCenshpCorrelacion = new CenshpCorrelacion();
            myCenshpCorrelacion.loadResultSet(ls_rs);
            myCenshpCorrelaciones.addElement(myCenshpCorrelacion);
            
        }
            
        ls_rs.close();
        myStatement.close();
            
        return myCenshpCorrelaciones;
        
    }
    
    //* ********************************************************************************* *
    // COUNT
    // * ********************************************************************************* *
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_CORRELACION ";
        if ((_where != null) && (_where.trim().length() > 0))
            query = query + "WHERE " + _where + " ";
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
            
        ls_rs.close();
        myStatement.close();
            
        return ll_recordCount;
        
    }
    
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_CORRELACION ";
        if ((_where != null) && (_where.trim().length() > 0))
            query = query + "WHERE " + _where + " ";
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
            
        ls_rs.close();
        myStatement.close();
            
        return ld_sumatory;
        
    }
    
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_CORRELACION ";
        if ((_where != null) && (_where.trim().length() > 0))
            query = query + "WHERE " + _where + " ";
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        
        Object obj_result = null;
        if(ls_rs.next()) {
        
            obj_result = ls_rs.getObject("CALCULATION");
            if(obj_result instanceof BigDecimal)
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            else if(obj_result instanceof Timestamp)
                obj_result = new Date(((Timestamp)obj_result).getTime());
            
        }
        
        ls_rs.close();
        myStatement.close();
            
        return obj_result;
        
    }
    
    /** Maximum of a column.
     * 
     * @param _connection Connection to the SQL database.
     * @param _where Expression to find the item.
     * @param _columnName Database column name.
     * @exception SQLException A database access error occurs.
     * @return Maximum of all items.
     *
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        
        return functionByCriteria(_connection, _where, _columnName, "MAX");
        
    }
    
    
    /** Minimum of a column.
     * 
     * @param _connection Connection to the SQL database.
     * @param _where Expression to find the item.
     * @param _columnName Database column name.
     * @exception SQLException A database access error occurs.
     * @return Minimum of all items.
     *
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        
        return functionByCriteria(_connection, _where, _columnName, "MIN");
        
    }
    
    
    //* ********************************************************************************* *
    // NEW ID
    // * ********************************************************************************* *
    public void newId(Connection _connection) throws SQLException {
        
        Connection conn = null;
        ResultSet rs = null;
        Statement st = null;
        
        try {
        
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENSHP_SEQ_CORRELACION.NEXTVAL FROM DUAL");
            
            if (rs.next())
                this.setIdCorrelacion(rs.getLong(1));
            
            rs.close();
            
        }
        finally {
        
            if (st != null)
                st.close();
            
        }
        
    }
    
    public void newId() throws SQLException {
        
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        
        try {
        
            conn = refPool.getConnection();
            newId(conn);
            
        }
        finally {
        
            if (conn != null)
                refPool.freeConnection(conn);
            
        }
        
    }
    
    
    
}//CenshpCorrelacion

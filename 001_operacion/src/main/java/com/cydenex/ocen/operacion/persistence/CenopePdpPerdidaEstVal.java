package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Tabla de persistencia CENOPE_PDP_PERDIDA_EST_VAL
 */
public class  CenopePdpPerdidaEstVal {
    /*Query for inserting all fields*/
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PDP_PERDIDA_EST_VAL(ID_PERDIDA_EST_VAL,UPDATE_PROGRAM,UPDATE_USER,UPDATE_DATE_TS,CREATE_DATE_TS,ID_PERDIDA_ESTADISTICA,FECHA_TS,ID_TIPO_CAUSA,VALOR,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
    /*Query for deleting by primary key*/
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PDP_PERDIDA_EST_VAL WHERE ID_PERDIDA_EST_VAL=? AND OPTIMIST_LOCK=?";

    /*Query for selecting all fields*/
    private static final String SQL_READ = "SELECT * FROM CENOPE_PDP_PERDIDA_EST_VAL WHERE ID_PERDIDA_EST_VAL=?";

    /*Attribute to store ID_PERDIDA_EST_VAL column*/
    private long idPerdidaEstVal;

    /*Flag that indicate if the attribute idPerdidaEstVal is null*/
    private boolean idPerdidaEstValNull = true;

    /*Flag that indicate if the attribute idPerdidaEstVal was modified*/
    private boolean idPerdidaEstValModified = false;

    /*Attribute to store UPDATE_PROGRAM column*/
    private java.lang.String updateProgram;

    /*Flag that indicate if the attribute updateProgram is null*/
    private boolean updateProgramNull = true;

    /*Flag that indicate if the attribute updateProgram was modified*/
    private boolean updateProgramModified = false;

    /*Attribute to store UPDATE_USER column*/
    private java.lang.String updateUser;

    /*Flag that indicate if the attribute updateUser is null*/
    private boolean updateUserNull = true;

    /*Flag that indicate if the attribute updateUser was modified*/
    private boolean updateUserModified = false;

    /*Attribute to store UPDATE_DATE_TS column*/
    private java.sql.Timestamp updateDateTs;

    /*Flag that indicate if the attribute updateDateTs is null*/
    private boolean updateDateTsNull = true;

    /*Flag that indicate if the attribute updateDateTs was modified*/
    private boolean updateDateTsModified = false;

    /*Attribute to store CREATE_DATE_TS column*/
    private java.sql.Timestamp createDateTs;

    /*Flag that indicate if the attribute createDateTs is null*/
    private boolean createDateTsNull = true;

    /*Flag that indicate if the attribute createDateTs was modified*/
    private boolean createDateTsModified = false;

    /*Attribute to store OPTIMIST_LOCK column*/
    private long optimistLock;

    /*Flag that indicate if the attribute optimistLock is null*/
    private boolean optimistLockNull = true;

    /*Flag that indicate if the attribute optimistLock was modified*/
    private boolean optimistLockModified = false;

    /*Attribute to store ID_PERDIDA_ESTADISTICA column*/
    private long idPerdidaEstadistica;

    /*Flag that indicate if the attribute idPerdidaEstadistica is null*/
    private boolean idPerdidaEstadisticaNull = true;

    /*Flag that indicate if the attribute idPerdidaEstadistica was modified*/
    private boolean idPerdidaEstadisticaModified = false;

    /*Attribute to store FECHA_TS column*/
    private java.sql.Timestamp fechaTs;

    /*Flag that indicate if the attribute fechaTs is null*/
    private boolean fechaTsNull = true;

    /*Flag that indicate if the attribute fechaTs was modified*/
    private boolean fechaTsModified = false;

    /*Attribute to store ID_TIPO_CAUSA column*/
    private java.lang.String idTipoCausa;

    /*Flag that indicate if the attribute idTipoCausa is null*/
    private boolean idTipoCausaNull = true;

    /*Flag that indicate if the attribute idTipoCausa was modified*/
    private boolean idTipoCausaModified = false;

    /*Attribute to store VALOR column*/
    private double valor;

    /*Flag that indicate if the attribute valor is null*/
    private boolean valorNull = true;

    /*Flag that indicate if the attribute valor was modified*/
    private boolean valorModified = false;

    /**
     * Método get de idPerdidaEstVal
     * Propósito : Devuelve el valor del atributo
     * @return long valor
     */
    public long getIdPerdidaEstVal() {
        return this.idPerdidaEstVal;
    }

    /**
     * Método set de idPerdidaEstVal
     * Propósito : Asigna un valor al atributo
     * @param _idPerdidaEstVal Nuevo valor del atributo
     */
    public void setIdPerdidaEstVal(long _idPerdidaEstVal) {
        this.idPerdidaEstVal = _idPerdidaEstVal;
        this.idPerdidaEstValModified = true;
        this.idPerdidaEstValNull = false;
    }

    /**
     * Método setNullIdPerdidaEstVal
     * Propósito : Asigna el valor null a idPerdidaEstVal
     */
    public void setNullIdPerdidaEstVal() {
        this.idPerdidaEstVal = 0;
        this.idPerdidaEstValModified = true;
        this.idPerdidaEstValNull = true;
    }

    /**
     * Método sumIdPerdidaEstVal
     * Propósito : Devuelve la suma del atributo
     * @return double result
     * @throws java.sql.SQLException
     */
    public static double sumIdPerdidaEstVal(Connection _connection,String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection,_where,"ID_PERDIDA_EST_VAL");
    }

    /**
     * Método isNullIdPerdidaEstVal
     * Propósito : Indica si el atributo idPerdidaEstVal es null
     * @return boolean
     */
    public boolean isNullIdPerdidaEstVal() {
        return this.idPerdidaEstValNull;
    }

    /**
     * Método get de updateProgram
     * Propósito : Devuelve el valor del atributo
     * @return java.lang.String valor
     */
    public java.lang.String getUpdateProgram() {
        if (this.updateProgram == null) return "";
        if (this.updateProgram.equals("null")) return "";
        return this.updateProgram;
    }

    /**
     * Método set de updateProgram
     * Propósito : Asigna un valor al atributo
     * @param _updateProgram Nuevo valor del atributo
     */
    public void setUpdateProgram(java.lang.String _updateProgram) {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = (this.updateProgram  == null);
    }

    /**
     * Método setNullUpdateProgram
     * Propósito : Asigna el valor null a updateProgram
     */
    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }

    /**
     * Método isNullUpdateProgram
     * Propósito : Indica si el atributo updateProgram es null
     * @return boolean
     */
    public boolean isNullUpdateProgram() {
        return this.updateProgramNull;
    }

    /**
     * Método get de updateUser
     * Propósito : Devuelve el valor del atributo
     * @return java.lang.String valor
     */
    public java.lang.String getUpdateUser() {
        if (this.updateUser == null) return "";
        if (this.updateUser.equals("null")) return "";
        return this.updateUser;
    }

    /**
     * Método set de updateUser
     * Propósito : Asigna un valor al atributo
     * @param _updateUser Nuevo valor del atributo
     */
    public void setUpdateUser(java.lang.String _updateUser) {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = (this.updateUser  == null);
    }

    /**
     * Método setNullUpdateUser
     * Propósito : Asigna el valor null a updateUser
     */
    public void setNullUpdateUser() {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }

    /**
     * Método isNullUpdateUser
     * Propósito : Indica si el atributo updateUser es null
     * @return boolean
     */
    public boolean isNullUpdateUser() {
        return this.updateUserNull;
    }

    /**
     * Método get de updateDateTs
     * Propósito : Devuelve el valor del atributo
     * @return java.sql.Timestamp valor
     */
    public java.sql.Timestamp getUpdateDateTs() {
        return this.updateDateTs;
    }

    /**
     * Método set de updateDateTs
     * Propósito : Asigna un valor al atributo
     * @param _updateDateTs Nuevo valor del atributo
     */
    public void setUpdateDateTs(java.sql.Timestamp _updateDateTs) {
        this.updateDateTs = _updateDateTs;
        this.updateDateTsModified = true;
        this.updateDateTsNull = (this.updateDateTs  == null);
    }

    /**
     * Método setNullUpdateDateTs
     * Propósito : Asigna el valor null a updateDateTs
     */
    public void setNullUpdateDateTs() {
        this.updateDateTs = null;
        this.updateDateTsModified = true;
        this.updateDateTsNull = true;
    }

    /**
     * Método isNullUpdateDateTs
     * Propósito : Indica si el atributo updateDateTs es null
     * @return boolean
     */
    public boolean isNullUpdateDateTs() {
        return this.updateDateTsNull;
    }

    /**
     * Método get de createDateTs
     * Propósito : Devuelve el valor del atributo
     * @return java.sql.Timestamp valor
     */
    public java.sql.Timestamp getCreateDateTs() {
        return this.createDateTs;
    }

    /**
     * Método set de createDateTs
     * Propósito : Asigna un valor al atributo
     * @param _createDateTs Nuevo valor del atributo
     */
    public void setCreateDateTs(java.sql.Timestamp _createDateTs) {
        this.createDateTs = _createDateTs;
        this.createDateTsModified = true;
        this.createDateTsNull = (this.createDateTs  == null);
    }

    /**
     * Método setNullCreateDateTs
     * Propósito : Asigna el valor null a createDateTs
     */
    public void setNullCreateDateTs() {
        this.createDateTs = null;
        this.createDateTsModified = true;
        this.createDateTsNull = true;
    }

    /**
     * Método isNullCreateDateTs
     * Propósito : Indica si el atributo createDateTs es null
     * @return boolean
     */
    public boolean isNullCreateDateTs() {
        return this.createDateTsNull;
    }

    /**
     * Método get de optimistLock
     * Propósito : Devuelve el valor del contador de bloqueo optimista
     * @return long valor
     */
    public long getOptimistLock() {
        return this.optimistLock;
    }

    /**
     * Método set de optimistLock
     * Propósito : Asigna un valor al atributo
     * @param _optimistLock Nuevo valor del atributo
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /**
     * Método setNullOptimistLock
     * Propósito : Asigna el valor null a optimistLock
     */
    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Método sumOptimistLock
     * Propósito : Devuelve la suma del atributo
     * @return double result
     * @throws java.sql.SQLException
     */
    public static double sumOptimistLock(Connection _connection,String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }

    /**
     * Método isNullOptimistLock
     * Propósito : Indica si el atributo optimistLock es null
     * @return boolean
     */
    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }

    /**
     * Método get de idPerdidaEstadistica
     * Propósito : Devuelve el valor del atributo
     * @return long valor
     */
    public long getIdPerdidaEstadistica() {
        return this.idPerdidaEstadistica;
    }

    /**
     * Método set de idPerdidaEstadistica
     * Propósito : Asigna un valor al atributo
     * @param _idPerdidaEstadistica Nuevo valor del atributo
     */
    public void setIdPerdidaEstadistica(long _idPerdidaEstadistica) {
        this.idPerdidaEstadistica = _idPerdidaEstadistica;
        this.idPerdidaEstadisticaModified = true;
        this.idPerdidaEstadisticaNull = false;
    }

    /**
     * Método setNullIdPerdidaEstadistica
     * Propósito : Asigna el valor null a idPerdidaEstadistica
     */
    public void setNullIdPerdidaEstadistica() {
        this.idPerdidaEstadistica = 0;
        this.idPerdidaEstadisticaModified = true;
        this.idPerdidaEstadisticaNull = true;
    }

    /**
     * Método sumIdPerdidaEstadistica
     * Propósito : Devuelve la suma del atributo
     * @return double result
     * @throws java.sql.SQLException
     */
    public static double sumIdPerdidaEstadistica(Connection _connection,String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection,_where,"ID_PERDIDA_ESTADISTICA");
    }

    /**
     * Método isNullIdPerdidaEstadistica
     * Propósito : Indica si el atributo idPerdidaEstadistica es null
     * @return boolean
     */
    public boolean isNullIdPerdidaEstadistica() {
        return this.idPerdidaEstadisticaNull;
    }

    /**
     * Método get de fechaTs
     * Propósito : Devuelve el valor del atributo
     * @return java.sql.Timestamp valor
     */
    public java.sql.Timestamp getFechaTs() {
        return this.fechaTs;
    }

    /**
     * Método set de fechaTs
     * Propósito : Asigna un valor al atributo
     * @param _fechaTs Nuevo valor del atributo
     */
    public void setFechaTs(java.sql.Timestamp _fechaTs) {
        this.fechaTs = _fechaTs;
        this.fechaTsModified = true;
        this.fechaTsNull = (this.fechaTs  == null);
    }

    /**
     * Método setNullFechaTs
     * Propósito : Asigna el valor null a fechaTs
     */
    public void setNullFechaTs() {
        this.fechaTs = null;
        this.fechaTsModified = true;
        this.fechaTsNull = true;
    }

    /**
     * Método isNullFechaTs
     * Propósito : Indica si el atributo fechaTs es null
     * @return boolean
     */
    public boolean isNullFechaTs() {
        return this.fechaTsNull;
    }

    /**
     * Método get de idTipoCausa
     * Propósito : Devuelve el valor del atributo
     * @return java.lang.String valor
     */
    public java.lang.String getIdTipoCausa() {
        if (this.idTipoCausa == null) return "";
        if (this.idTipoCausa.equals("null")) return "";
        return this.idTipoCausa;
    }

    /**
     * Método set de idTipoCausa
     * Propósito : Asigna un valor al atributo
     * @param _idTipoCausa Nuevo valor del atributo
     */
    public void setIdTipoCausa(java.lang.String _idTipoCausa) {
        this.idTipoCausa = _idTipoCausa;
        this.idTipoCausaModified = true;
        this.idTipoCausaNull = (this.idTipoCausa  == null);
    }

    /**
     * Método setNullIdTipoCausa
     * Propósito : Asigna el valor null a idTipoCausa
     */
    public void setNullIdTipoCausa() {
        this.idTipoCausa = null;
        this.idTipoCausaModified = true;
        this.idTipoCausaNull = true;
    }

    /**
     * Método isNullIdTipoCausa
     * Propósito : Indica si el atributo idTipoCausa es null
     * @return boolean
     */
    public boolean isNullIdTipoCausa() {
        return this.idTipoCausaNull;
    }

    /**
     * Método get de valor
     * Propósito : Devuelve el valor del atributo
     * @return double valor
     */
    public double getValor() {
        return this.valor;
    }

    /**
     * Método set de valor
     * Propósito : Asigna un valor al atributo
     * @param _valor Nuevo valor del atributo
     */
    public void setValor(double _valor) {
        this.valor = _valor;
        this.valorModified = true;
        this.valorNull = false;
    }

    /**
     * Método setNullValor
     * Propósito : Asigna el valor null a valor
     */
    public void setNullValor() {
        this.valor = 0;
        this.valorModified = true;
        this.valorNull = true;
    }

    /**
     * Método sumValor
     * Propósito : Devuelve la suma del atributo
     * @return double result
     * @throws java.sql.SQLException
     */
    public static double sumValor(Connection _connection,String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection,_where,"VALOR");
    }

    /**
     * Método isNullValor
     * Propósito : Indica si el atributo valor es null
     * @return boolean
     */
    public boolean isNullValor() {
        return this.valorNull;
    }

    /**
     * Método copy
     * 	Crea un objeto CenopePdpPerdidaEstVal copiando el estado
     * del objeto actual.
     * @return CenopePdpPerdidaEstVal 
     */
    public CenopePdpPerdidaEstVal copy() {
        CenopePdpPerdidaEstVal newObj = new CenopePdpPerdidaEstVal();
        if (this.idPerdidaEstValNull) newObj.setNullIdPerdidaEstVal();
        else newObj.setIdPerdidaEstVal(this.getIdPerdidaEstVal());
        if (this.updateProgramNull) newObj.setNullUpdateProgram();
        else newObj.setUpdateProgram(this.getUpdateProgram());
        if (this.updateUserNull) newObj.setNullUpdateUser();
        else newObj.setUpdateUser(this.getUpdateUser());
        if (this.updateDateTsNull) newObj.setNullUpdateDateTs();
        else newObj.setUpdateDateTs(this.getUpdateDateTs());
        if (this.createDateTsNull) newObj.setNullCreateDateTs();
        else newObj.setCreateDateTs(this.getCreateDateTs());
        if (this.optimistLockNull) newObj.setNullOptimistLock();
        else newObj.setOptimistLock(this.getOptimistLock());
        if (this.idPerdidaEstadisticaNull) newObj.setNullIdPerdidaEstadistica();
        else newObj.setIdPerdidaEstadistica(this.getIdPerdidaEstadistica());
        if (this.fechaTsNull) newObj.setNullFechaTs();
        else newObj.setFechaTs(this.getFechaTs());
        if (this.idTipoCausaNull) newObj.setNullIdTipoCausa();
        else newObj.setIdTipoCausa(this.getIdTipoCausa());
        if (this.valorNull) newObj.setNullValor();
        else newObj.setValor(this.getValor());
        return newObj;
    }

    /**
     * Método protegido resetModifiedFlags
     * 	limpia el estado de los flags modified.
     */
    protected void resetModifiedFlags() {
        this.idPerdidaEstValModified = false;
        this.updateProgramModified = false;
        this.updateUserModified = false;
        this.updateDateTsModified = false;
        this.createDateTsModified = false;
        this.optimistLockModified = false;
        this.idPerdidaEstadisticaModified = false;
        this.fechaTsModified = false;
        this.idTipoCausaModified = false;
        this.valorModified = false;
    }

    /**
     * Método protegido setModifiedFlags
     * 	Setea todos los flags modified a true.
     */
    protected void setModifiedFlags() {
        this.idPerdidaEstValModified = true;
        this.updateProgramModified = true;
        this.updateUserModified = true;
        this.updateDateTsModified = true;
        this.createDateTsModified = true;
        this.optimistLockModified = true;
        this.idPerdidaEstadisticaModified = true;
        this.fechaTsModified = true;
        this.idTipoCausaModified = true;
        this.valorModified = true;
    }

    /**
     * Método insert
     * 	Realiza un INSERT en la tabla de persistencia con la
     * información modificada del objeto actual.
     * @param _connection Conexión a la base de datos
     * @return boolean 
     * @throws java.sql.SQLException
     */
    public boolean insert(Connection _connection) throws java.sql.SQLException {
        StringBuffer strColumns = new StringBuffer(162);
        StringBuffer strValues = new StringBuffer(30);
        char cFirstTime = ' '; 
        if (idPerdidaEstValModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PERDIDA_EST_VAL");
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
        if (updateDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ','; 
        }
        if (createDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ','; 
        }
        if (idPerdidaEstadisticaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PERDIDA_ESTADISTICA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ','; 
        }
        if (fechaTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ','; 
        }
        if (idTipoCausaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_TIPO_CAUSA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ','; 
        }
        if (valorModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VALOR");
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
    
    StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PDP_PERDIDA_EST_VAL(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
        ps = _connection.prepareStatement(strSentence.toString());
        if (idPerdidaEstValModified) {
            if (this.idPerdidaEstValNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else ps.setLong(iIndex,this.idPerdidaEstVal);
            iIndex++;
        }
        if (updateProgramModified) {
            if (this.updateProgramNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else ps.setString(iIndex,this.updateProgram);
            iIndex++;
        }
        if (updateUserModified) {
            if (this.updateUserNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else ps.setString(iIndex,this.updateUser);
            iIndex++;
        }
        if (updateDateTsModified) {
            if (this.updateDateTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
            else ps.setTimestamp(iIndex,this.updateDateTs);
            iIndex++;
        }
        if (createDateTsModified) {
            if (this.createDateTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
            else ps.setTimestamp(iIndex,this.createDateTs);
            iIndex++;
        }
        if (idPerdidaEstadisticaModified) {
            if (this.idPerdidaEstadisticaNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else ps.setLong(iIndex,this.idPerdidaEstadistica);
            iIndex++;
        }
        if (fechaTsModified) {
            if (this.fechaTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
            else ps.setTimestamp(iIndex,this.fechaTs);
            iIndex++;
        }
        if (idTipoCausaModified) {
            if (this.idTipoCausaNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else ps.setString(iIndex,this.idTipoCausa);
            iIndex++;
        }
        if (valorModified) {
            if (this.valorNull) ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else ps.setDouble(iIndex,this.valor);
            iIndex++;
        }
        ps.setLong(iIndex,1);
        setOptimistLock(1);
        ps.executeUpdate();
    }
    finally {
        if (ps != null)
            ps.close();
    }
    this.resetModifiedFlags();
    return true;
    }

    /**
     * Método insertAll
     * 	Realiza un insert de todos los campos incluyendo los
     * seteados a null.
     * @param _connection Conexión a la base de datos
     * @return boolean 
     * @throws java.sql.SQLException
     */
    public boolean insertAll(Connection _connection) throws java.sql.SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
        ps = _connection.prepareStatement(SQL_INSERT_ALL);
        if (this.idPerdidaEstValNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,this.idPerdidaEstVal);
        iIndex++;
        if (this.updateProgramNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
        else ps.setString(iIndex,this.updateProgram);
        iIndex++;
        if (this.updateUserNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
        else ps.setString(iIndex,this.updateUser);
        iIndex++;
        if (this.updateDateTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
        else ps.setTimestamp(iIndex,new Timestamp(this.updateDateTs.getTime()));
        iIndex++;
        if (this.createDateTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
        else ps.setTimestamp(iIndex,new Timestamp(this.createDateTs.getTime()));
        iIndex++;
        if (this.idPerdidaEstadisticaNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
        else ps.setLong(iIndex,this.idPerdidaEstadistica);
        iIndex++;
        if (this.fechaTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
        else ps.setTimestamp(iIndex,new Timestamp(this.fechaTs.getTime()));
        iIndex++;
        if (this.idTipoCausaNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
        else ps.setString(iIndex,this.idTipoCausa);
        iIndex++;
        if (this.valorNull) ps.setNull(iIndex,java.sql.Types.DOUBLE);
        else ps.setDouble(iIndex,this.valor);
        iIndex++;
        ps.setLong(iIndex,1);
        setOptimistLock(1);
        ps.executeUpdate();
    }
    finally {
        if (ps != null)
            ps.close();
    }
    this.resetModifiedFlags();
    return true;
    }

    /**
     * Método update
     * 	Realiza un UPDATE en la tabla de persistencia con la
     * información del objeto actual.
     * @param _connection Conexión a la base de datos
     * @return boolean 
     * @throws java.sql.SQLException
     * @throws isf.persistence.GcgcCorruptedRegisterException
     */
    public boolean update(Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(182);
        char cFirstTime = ' ';
        
        // Indica si debe ejecutarse un UPDATE
        boolean hasColumnToUpdate = false;
        
        // Propagacion del optimistic lock
        long lNextOptimistLock=1L;
        
        if (idPerdidaEstValModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PERDIDA_EST_VAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idPerdidaEstadisticaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PERDIDA_ESTADISTICA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fechaTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idTipoCausaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_TIPO_CAUSA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (valorModified) {
            strSet.append(cFirstTime);
            strSet.append("VALOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        
        if (hasColumnToUpdate) {
        StringBuffer strSentence = new StringBuffer(85 + strSet.length());
            strSentence.append("UPDATE CENOPE_PDP_PERDIDA_EST_VAL SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_PERDIDA_EST_VAL=? AND OPTIMIST_LOCK=?");
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idPerdidaEstValModified) {
                if (this.idPerdidaEstValNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else ps.setLong(iIndex,this.idPerdidaEstVal);
                iIndex++;
            }
            if (updateProgramModified) {
                if (this.updateProgramNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else ps.setString(iIndex,this.updateProgram);
                iIndex++;
            }
            if (updateUserModified) {
                if (this.updateUserNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else ps.setString(iIndex,this.updateUser);
                iIndex++;
            }
            if (updateDateTsModified) {
                if (this.updateDateTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
                else ps.setTimestamp(iIndex,this.updateDateTs);
                iIndex++;
            }
            if (createDateTsModified) {
                if (this.createDateTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
                else ps.setTimestamp(iIndex,this.createDateTs);
                iIndex++;
            }
            if (idPerdidaEstadisticaModified) {
                if (this.idPerdidaEstadisticaNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else ps.setLong(iIndex,this.idPerdidaEstadistica);
                iIndex++;
            }
            if (fechaTsModified) {
                if (this.fechaTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
                else ps.setTimestamp(iIndex,this.fechaTs);
                iIndex++;
            }
            if (idTipoCausaModified) {
                if (this.idTipoCausaNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else ps.setString(iIndex,this.idTipoCausa);
                iIndex++;
            }
            if (valorModified) {
                if (this.valorNull) ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else ps.setDouble(iIndex,this.valor);
                iIndex++;
            }
            if (this.optimistLock<99) lNextOptimistLock = this.optimistLock+1;
            else lNextOptimistLock = 1L;
            ps.setLong(iIndex,lNextOptimistLock);
            iIndex++;
            ps.setLong(iIndex,this.idPerdidaEstVal);
            iIndex++;
            ps.setLong(iIndex,this.optimistLock);
            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_PERDIDA_EST_VAL");
        }
        finally {
            if (ps != null)
                ps.close();
        }
        
        // Propaga el valor de OPTIMIST_LOCK
        this.setOptimistLock(lNextOptimistLock);
        this.resetModifiedFlags();
        }
        return true;
    }

    /**
     * Método delete
     * 	Elimina de la tabla de persistencia el registro
     * correspondiente con las claves primarias de este objeto.
     * @param _connection Conexión a la base de datos
     * @return boolean 
     * @throws java.sql.SQLException
     * @throws isf.persistence.GcgcCorruptedRegisterException
     */
    public boolean delete(Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
        ps = _connection.prepareStatement(SQL_DELETE);
        ps.setLong(iIndex,this.idPerdidaEstVal);
        iIndex++;
        ps.setLong(iIndex,this.optimistLock);
        if (ps.executeUpdate() == 0)
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_PERDIDA_EST_VAL");
    }
    finally {
        if (ps != null)
            ps.close();
    }
    this.setModifiedFlags();
    return true;
    }

    /**
     * Método static read
     * 	Busca en la tabla de persistencia el registro
     * correspondiente con la clave primaria pasada y crea un
     * nuevo objeto en caso de que lo encuentre o retorna null
     * en caso contrario.
     * @param _connection Conexión a la base de datos
     * @param _idPerdidaEstVal Clave primaria a buscar
     * @return CenopePdpPerdidaEstVal 
     * @throws java.sql.SQLException
     */
    public static CenopePdpPerdidaEstVal read(Connection _connection,long _idPerdidaEstVal) throws java.sql.SQLException {
    CenopePdpPerdidaEstVal refCenopePdpPerdidaEstVal = new CenopePdpPerdidaEstVal();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex,_idPerdidaEstVal);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next()) 
        refCenopePdpPerdidaEstVal.loadResultSet(rs);
    else
        refCenopePdpPerdidaEstVal = null;
    ps.close();
    return refCenopePdpPerdidaEstVal;
    }

    /**
     * Método loadResultSet
     * 	Setea todos los atributos del objeto cargando los datos
     * provistos por el ResultSet que se pasa como parametro.
     * El resultset debera contener todos los campos necesarios
     * para el bean.
     * @param _rs ResultSet posicionado en el registro a cargar
     * @throws java.sql.SQLException
     */
    public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
            this.idPerdidaEstVal = _rs.getLong("ID_PERDIDA_EST_VAL");
            this.idPerdidaEstValNull = _rs.wasNull();
            this.updateProgram = _rs.getString("UPDATE_PROGRAM");
            this.updateProgramNull = _rs.wasNull();
            this.updateUser = _rs.getString("UPDATE_USER");
            this.updateUserNull = _rs.wasNull();
        if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
    this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        } else {
        this.updateDateTs = null;
        }
            this.updateDateTsNull = _rs.wasNull();
        if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
    this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        } else {
        this.createDateTs = null;
        }
            this.createDateTsNull = _rs.wasNull();
            this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
            this.optimistLockNull = _rs.wasNull();
            this.idPerdidaEstadistica = _rs.getLong("ID_PERDIDA_ESTADISTICA");
            this.idPerdidaEstadisticaNull = _rs.wasNull();
        if (_rs.getTimestamp("FECHA_TS") != null) {
    this.fechaTs = _rs.getTimestamp("FECHA_TS");
        } else {
        this.fechaTs = null;
        }
            this.fechaTsNull = _rs.wasNull();
            this.idTipoCausa = _rs.getString("ID_TIPO_CAUSA");
            this.idTipoCausaNull = _rs.wasNull();
            this.valor = _rs.getDouble("VALOR");
            this.valorNull = _rs.wasNull();
    this.resetModifiedFlags();
    }

    /**
     * Método static search
     * 	Proporciona en un Vector todos los objetos que
     * satisfagan los criterios pasados como parametro y ordenados
     * segun el criterio indicado.
     * @param _connection Conexión a la base de datos
     * @param _where Condición SQL a aplicar
     * @param _sort Criterio de ordenamiento SQL
     * @return java.util.Vector 
     * @throws java.sql.SQLException
     */
    public static Vector search(Connection _connection,String _where, String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_PDP_PERDIDA_EST_VAL ";
        if (_where != null && _where.trim().length() > 0) query += "WHERE "+_where+" ";
        if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY "+_sort+" ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePdpPerdidaEstVales = new Vector();
        while (ls_rs.next()) {
            CenopePdpPerdidaEstVal myCenopePdpPerdidaEstVal = new CenopePdpPerdidaEstVal();
            myCenopePdpPerdidaEstVal.loadResultSet(ls_rs);
            myCenopePdpPerdidaEstVales.addElement(myCenopePdpPerdidaEstVal);
        }
        ls_rs.close();
        myStatement.close();
    return myCenopePdpPerdidaEstVales;
    }

    /**
     * Método static searchIterator
     * 	Proporciona en un Iterator todos los objetos que
     * satisfagan los criterios pasados como parametro y ordenados
     * segun el criterio indicado.
     * @param _connection Conexión a la base de datos
     * @param _where Condición SQL a aplicar
     * @param _sort Criterio de ordenamiento SQL
     * @return isf.persistence.ISQLIterator 
     * @throws java.sql.SQLException
     */
    public static ISQLIterator searchIterator(Connection _connection,String _where, String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_PDP_PERDIDA_EST_VAL ";
        if (_where != null && _where.trim().length() > 0) query += "WHERE "+_where+" ";
        if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY "+_sort+" ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePdpPerdidaEstVales = new SQLIterator(ls_rs);
    return itCenopePdpPerdidaEstVales;
    }

    /**
     * Método static countByCriteria
     * 	Devuelve la cantidad de registros que cumplen las
     * condiciones
     * @param _connection Conexión a la base de datos
     * @param _where Condición SQL a aplicar
     * @return long 
     * @throws java.sql.SQLException
     */
    public static long countByCriteria(Connection _connection,String _where) throws java.sql.SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDP_PERDIDA_EST_VAL ";
        if (_where != null && _where.trim().length() > 0) query += "WHERE "+_where+" ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
    return ll_recordCount;
    }

    /**
     * Método privado static sumByCriteria
     * 	Devuelve la sumatoria de un atributo para los registros
     * que cumplen las condiciones
     * @param _connection Conexión a la base de datos
     * @param _where Condición SQL a aplicar
     * @param _columnName Columna a sumar
     * @return double 
     * @throws java.sql.SQLException
     */
    private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws java.sql.SQLException {
        String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PDP_PERDIDA_EST_VAL ";
        if (_where != null && _where.trim().length() > 0) query += "WHERE "+_where+" ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
    return ld_sumatory;
    }

    /**
     * Método privado static functionByCriteria
     * 	Devuelve el resultado de una función para un atributo
     * sobre los registros que cumplen las condiciones
     * @param _connection Conexión a la base de datos
     * @param _where Condición SQL a aplicar
     * @param _columnName Columna sobre la que se aplica la función
     * @param _function Función SQL a aplicar
     * @return java.lang.Object 
     * @throws java.sql.SQLException
     */
    private static Object functionByCriteria(Connection _connection,String _where,String _columnName, String _function) throws java.sql.SQLException {
        String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PDP_PERDIDA_EST_VAL ";
        if (_where != null && _where.trim().length() > 0) query += "WHERE "+_where+" ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
        obj_result = ls_rs.getObject("CALCULATION");
        if (obj_result instanceof java.math.BigDecimal)
        obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
        else if (obj_result instanceof java.sql.Timestamp)
        obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
    return obj_result;
    }

    /**
     * Método static maxByCriteria
     * Devuelve el mayor valor para un dato sobre un filtro de
     * datos
     * @param _connection Conexión a la base de datos
     * @param _where Condición SQL a aplicar
     * @param _columnName Columna a evaluar
     * @return java.lang.Object 
     * @throws java.sql.SQLException
     */
    public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws java.sql.SQLException {
    return functionByCriteria(_connection,_where,_columnName,"MAX");
    }

    /**
     * Método static minByCriteria
     * Devuelve el menor valor para un dato sobre un filtro de
     * datos
     * @param _connection Conexión a la base de datos
     * @param _where Condición SQL a aplicar
     * @param _columnName Columna a evaluar
     * @return java.lang.Object 
     * @throws java.sql.SQLException
     */
    public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws java.sql.SQLException {
    return functionByCriteria(_connection,_where,_columnName,"MIN");
    }

    /**
     * Método newId
     * 	Calcula y asigna un nuevo valor para los atributos Id
     * 	requiriendo una conexion.
     * @param _connection Conexión a la base de datos
     * @throws java.sql.SQLException
     */
    public void newId(Connection _connection) throws java.sql.SQLException {
        this.setIdPerdidaEstVal(isf.db.SequenceGeneratorManager.
            getInstance().getDefaultGenerator().getSequence(
                "CENOPE_SEQ_PDP_PERDIDA_EST_VAL",this.getClass().getName(),
                _connection));
    }

    /**
     * Método newId
     * 	Calcula y asigna un nuevo valor para los atributos Id
     * 	tomando una conexion del pool.
     * @throws java.sql.SQLException
     */
    public void newId() throws java.sql.SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if (conn != null) refPool.freeConnection(conn);
        }
    }

    /**
     * Clase protected CenopePdpPerdidaEstVal.SQLIterator
     * 	Recorre un ResultSet devolviendo objetos CenopePdpPerdidaEstVal.
     */
    protected static class SQLIterator implements isf.persistence.ISQLIterator {
        ResultSet rs;
        boolean ne;
    /**
     * Método public CenopePdpPerdidaEstVal.SQLIterator
     * @param _rs ResultSet a recorrer
     * @throws java.sql.SQLException
     */
        public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
            rs = _rs;
            ne=rs.next();
        }
    /**
     * Método hasNext
     * @return boolean 
     * @throws java.sql.SQLException
     */
        public boolean hasNext() throws java.sql.SQLException {
            return ne;
        }
    /**
     * Método next
     * @return java.lang.Object 
     * @throws java.sql.SQLException
     */
        public java.lang.Object next() throws java.sql.SQLException {
            if(hasNext()) {
                CenopePdpPerdidaEstVal myCenopePdpPerdidaEstVal = new CenopePdpPerdidaEstVal();
                myCenopePdpPerdidaEstVal.loadResultSet(rs);
                ne=rs.next();
    		return myCenopePdpPerdidaEstVal;
    	}
    	throw new java.util.NoSuchElementException();
        }
    /**
     * Método close
     * @throws java.sql.SQLException
     */
        public void close() throws java.sql.SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}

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
 * Objeto persistente de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
 */

public class CenopeRelaRelApuntEstados {
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_RELA_REL_APUNT_ESTADOS(ID_REL_APUNT_EST,ID_CONF_APUNT_EST_ORIGEN," +
        "ID_ESTADO_ORIGEN,ID_CONF_APUNT_EST_DESTINO,ID_ESTADO_DESTINO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE," +
        "UPDATE_DATE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

    private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_REL_APUNT_ESTADOS WHERE ID_REL_APUNT_EST=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_REL_APUNT_ESTADOS WHERE ID_REL_APUNT_EST=?";

    
   
    ////// Properties -----------------------------------------------------------------------------
    private long idRelApuntEst;
    private boolean idRelApuntEstNull = true;
    private boolean idRelApuntEstModified = false;
    private long idConfApuntEstOrigen;
    private boolean idConfApuntEstOrigenNull = true;
    private boolean idConfApuntEstOrigenModified = false;
    private long idEstadoOrigen;
    private boolean idEstadoOrigenNull = true;
    private boolean idEstadoOrigenModified = false;
    private long idConfApuntEstDestino;
    private boolean idConfApuntEstDestinoNull = true;
    private boolean idConfApuntEstDestinoModified = false;
    private long idEstadoDestino;
    private boolean idEstadoDestinoNull = true;
    private boolean idEstadoDestinoModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;

    /* ********************************************************************************************
     *                                       GETTERS AND SETTERS                                  *
     ******************************************************************************************** */

    /**
    * Devuelve el valor de la columna ID_REL_APUNT_EST De la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return long con el valor
    */
    public long getIdRelApuntEst() {
        return idRelApuntEst;
    }

    /**
    * Asigna el valor a la columna ID_REL_APUNT_EST de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @param _idRelApuntEst con el valor.
    */
    public void setIdRelApuntEst(final long _idRelApuntEst) {
        idRelApuntEst = _idRelApuntEst;
        idRelApuntEstModified = true;
        idRelApuntEstNull = false;
    }

    /**
    * Coloca el valor a NULL la columna ID_REL_APUNT_EST de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    */
    public void setNullIdRelApuntEst() {
        idRelApuntEst = 0;

        idRelApuntEstModified = true;
        idRelApuntEstNull = true;
    }

    /**
    * Devuelve la suma de todos los registros para la columna ID_REL_APUNT_EST.
    *
    * @param _connection - Conexion a base de datos.
    * @param _where - Condiciones para filtrar la lista.
    * @return la suma total en un double.
    */
    public static double sumIdRelApuntEst(final Connection _connection, final String _where)
    throws SQLException {
        return sumByCriteria(_connection, _where, "ID_REL_APUNT_EST");
    }

    /**
    * Indica si el valor es NULL para la regla ID_REL_APUNT_EST de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return boolean - Indica si el valor es nulo.
    */
    public boolean isNullIdRelApuntEst() {
        return idRelApuntEstNull;
    }

    /**
    * Devuelve el valor de la columna ID_CONF_APUNT_EST_ORIGEN De la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return long con el valor
    */
    public long getIdConfApuntEstOrigen() {
        return idConfApuntEstOrigen;
    }

    /**
    * Asigna el valor a la columna ID_CONF_APUNT_EST_ORIGEN de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @param _idConfApuntEstOrigen con el valor.
    */
    public void setIdConfApuntEstOrigen(final long _idConfApuntEstOrigen) {
        idConfApuntEstOrigen = _idConfApuntEstOrigen;
        idConfApuntEstOrigenModified = true;
        idConfApuntEstOrigenNull = false;
    }

    /**
    * Coloca el valor a NULL la columna ID_CONF_APUNT_EST_ORIGEN de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    */
    public void setNullIdConfApuntEstOrigen() {
        idConfApuntEstOrigen = 0;

        idConfApuntEstOrigenModified = true;
        idConfApuntEstOrigenNull = true;
    }

    /**
    * Devuelve la suma de todos los registros para la columna ID_CONF_APUNT_EST_ORIGEN.
    *
    * @param _connection - Conexion a base de datos.
    * @param _where - Condiciones para filtrar la lista.
    * @return la suma total en un double.
    */
    public static double sumIdConfApuntEstOrigen(final Connection _connection, final String _where)
    throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CONF_APUNT_EST_ORIGEN");
    }

    /**
    * Indica si el valor es NULL para la regla ID_CONF_APUNT_EST_ORIGEN de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return boolean - Indica si el valor es nulo.
    */
    public boolean isNullIdConfApuntEstOrigen() {
        return idConfApuntEstOrigenNull;
    }

    /**
    * Devuelve el valor de la columna ID_ESTADO_ORIGEN De la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return long con el valor
    */
    public long getIdEstadoOrigen() {
        return idEstadoOrigen;
    }

    /**
    * Asigna el valor a la columna ID_ESTADO_ORIGEN de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @param _idEstadoOrigen con el valor.
    */
    public void setIdEstadoOrigen(final long _idEstadoOrigen) {
        idEstadoOrigen = _idEstadoOrigen;
        idEstadoOrigenModified = true;
        idEstadoOrigenNull = false;
    }

    /**
    * Coloca el valor a NULL la columna ID_ESTADO_ORIGEN de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    */
    public void setNullIdEstadoOrigen() {
        idEstadoOrigen = 0;

        idEstadoOrigenModified = true;
        idEstadoOrigenNull = true;
    }

    /**
    * Devuelve la suma de todos los registros para la columna ID_ESTADO_ORIGEN.
    *
    * @param _connection - Conexion a base de datos.
    * @param _where - Condiciones para filtrar la lista.
    * @return la suma total en un double.
    */
    public static double sumIdEstadoOrigen(final Connection _connection, final String _where)
    throws SQLException {
        return sumByCriteria(_connection, _where, "ID_ESTADO_ORIGEN");
    }

    /**
    * Indica si el valor es NULL para la regla ID_ESTADO_ORIGEN de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return boolean - Indica si el valor es nulo.
    */
    public boolean isNullIdEstadoOrigen() {
        return idEstadoOrigenNull;
    }

    /**
    * Devuelve el valor de la columna ID_CONF_APUNT_EST_DESTINO De la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return long con el valor
    */
    public long getIdConfApuntEstDestino() {
        return idConfApuntEstDestino;
    }

    /**
    * Asigna el valor a la columna ID_CONF_APUNT_EST_DESTINO de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @param _idConfApuntEstDestino con el valor.
    */
    public void setIdConfApuntEstDestino(final long _idConfApuntEstDestino) {
        idConfApuntEstDestino = _idConfApuntEstDestino;
        idConfApuntEstDestinoModified = true;
        idConfApuntEstDestinoNull = false;
    }

    /**
    * Coloca el valor a NULL la columna ID_CONF_APUNT_EST_DESTINO de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    */
    public void setNullIdConfApuntEstDestino() {
        idConfApuntEstDestino = 0;

        idConfApuntEstDestinoModified = true;
        idConfApuntEstDestinoNull = true;
    }

    /**
    * Devuelve la suma de todos los registros para la columna ID_CONF_APUNT_EST_DESTINO.
    *
    * @param _connection - Conexion a base de datos.
    * @param _where - Condiciones para filtrar la lista.
    * @return la suma total en un double.
    */
    public static double sumIdConfApuntEstDestino(final Connection _connection, final String _where)
    throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CONF_APUNT_EST_DESTINO");
    }

    /**
    * Indica si el valor es NULL para la regla ID_CONF_APUNT_EST_DESTINO de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return boolean - Indica si el valor es nulo.
    */
    public boolean isNullIdConfApuntEstDestino() {
        return idConfApuntEstDestinoNull;
    }

    /**
    * Devuelve el valor de la columna ID_ESTADO_DESTINO De la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return long con el valor
    */
    public long getIdEstadoDestino() {
        return idEstadoDestino;
    }

    /**
    * Asigna el valor a la columna ID_ESTADO_DESTINO de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @param _idEstadoDestino con el valor.
    */
    public void setIdEstadoDestino(final long _idEstadoDestino) {
        idEstadoDestino = _idEstadoDestino;
        idEstadoDestinoModified = true;
        idEstadoDestinoNull = false;
    }

    /**
    * Coloca el valor a NULL la columna ID_ESTADO_DESTINO de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    */
    public void setNullIdEstadoDestino() {
        idEstadoDestino = 0;

        idEstadoDestinoModified = true;
        idEstadoDestinoNull = true;
    }

    /**
    * Devuelve la suma de todos los registros para la columna ID_ESTADO_DESTINO.
    *
    * @param _connection - Conexion a base de datos.
    * @param _where - Condiciones para filtrar la lista.
    * @return la suma total en un double.
    */
    public static double sumIdEstadoDestino(final Connection _connection, final String _where)
    throws SQLException {
        return sumByCriteria(_connection, _where, "ID_ESTADO_DESTINO");
    }

    /**
    * Indica si el valor es NULL para la regla ID_ESTADO_DESTINO de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return boolean - Indica si el valor es nulo.
    */
    public boolean isNullIdEstadoDestino() {
        return idEstadoDestinoNull;
    }

    /**
    * Devuelve el valor de la columna OPTIMIST_LOCK De la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return long con el valor
    */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
    * Asigna el valor a la columna OPTIMIST_LOCK de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @param _optimistLock con el valor.
    */
    public void setOptimistLock(final long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
    * Coloca el valor a NULL la columna OPTIMIST_LOCK de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    */
    public void setNullOptimistLock() {
        optimistLock = 0;

        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
    * Devuelve la suma de todos los registros para la columna OPTIMIST_LOCK.
    *
    * @param _connection - Conexion a base de datos.
    * @param _where - Condiciones para filtrar la lista.
    * @return la suma total en un double.
    */
    public static double sumOptimistLock(final Connection _connection, final String _where)
    throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
    * Indica si el valor es NULL para la regla OPTIMIST_LOCK de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return boolean - Indica si el valor es nulo.
    */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
    * Devuelve el valor de la columna UPDATE_PROGRAM De la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return String con el valor
    */
    public String getUpdateProgram() {
        if (updateProgram == null) {
            return "";
        }

        if (updateProgram.equals("null")) {
            return "";
        }

        return updateProgram;
    }

    /**
    * Asigna el valor a la columna UPDATE_PROGRAM de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @param _updateProgram con el valor.
    */
    public void setUpdateProgram(final String _updateProgram) {
        updateProgram = _updateProgram;                
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
    }

    /**
    * Coloca el valor a NULL la columna UPDATE_PROGRAM de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    */
    public void setNullUpdateProgram() {
        updateProgram = null;

        updateProgramModified = true;
        updateProgramNull = true;
    }
    

    /**
    * Indica si el valor es NULL para la regla UPDATE_PROGRAM de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return boolean - Indica si el valor es nulo.
    */
    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    /**
    * Devuelve el valor de la columna UPDATE_USER De la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return String con el valor
    */
    public String getUpdateUser() {
        if (updateUser == null) {
            return "";
        }

        if (updateUser.equals("null")) {
            return "";
        }

        return updateUser;
    }

    /**
    * Asigna el valor a la columna UPDATE_USER de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @param _updateUser con el valor.
    */
    public void setUpdateUser(final String _updateUser) {
        updateUser = _updateUser;                
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }

    /**
    * Coloca el valor a NULL la columna UPDATE_USER de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    */
    public void setNullUpdateUser() {
        updateUser = null;

        updateUserModified = true;
        updateUserNull = true;
    }
    

    /**
    * Indica si el valor es NULL para la regla UPDATE_USER de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return boolean - Indica si el valor es nulo.
    */
    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    /**
    * Devuelve el valor de la columna CREATE_DATE De la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return Date con el valor
    */
    public Date getCreateDate() {
        return createDate;
    }

    /**
    * Asigna el valor a la columna CREATE_DATE de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @param _createDate con el valor.
    */
    public void setCreateDate(final Date _createDate) {
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);        createDateModified = true;
        createDateNull = (createDate == null);
    }

    /**
    * Asigna una versión especial del valor a la columna CREATE_DATE de la tabla CENOPE_RELA_REL_APUNT_ESTADOS. 
    * Esta versión no eliminará las horas, minutos y segundos por lo que comparaciones con fechas no darán
    * el resultado esperado.
    *
    * @param _createDate con el valor.
    */
    public void setCreateDateExtended(final Date _createDate) {
        createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null);
    }

    /**
    * Coloca el valor a NULL la columna CREATE_DATE de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    */
    public void setNullCreateDate() {
        createDate = null;

        createDateModified = true;
        createDateNull = true;
    }
    

    /**
    * Indica si el valor es NULL para la regla CREATE_DATE de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return boolean - Indica si el valor es nulo.
    */
    public boolean isNullCreateDate() {
        return createDateNull;
    }

    /**
    * Devuelve el valor de la columna UPDATE_DATE De la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return Date con el valor
    */
    public Date getUpdateDate() {
        return updateDate;
    }

    /**
    * Asigna el valor a la columna UPDATE_DATE de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @param _updateDate con el valor.
    */
    public void setUpdateDate(final Date _updateDate) {
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }

    /**
    * Asigna una versión especial del valor a la columna UPDATE_DATE de la tabla CENOPE_RELA_REL_APUNT_ESTADOS. 
    * Esta versión no eliminará las horas, minutos y segundos por lo que comparaciones con fechas no darán
    * el resultado esperado.
    *
    * @param _updateDate con el valor.
    */
    public void setUpdateDateExtended(final Date _updateDate) {
        updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }

    /**
    * Coloca el valor a NULL la columna UPDATE_DATE de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    */
    public void setNullUpdateDate() {
        updateDate = null;

        updateDateModified = true;
        updateDateNull = true;
    }
    

    /**
    * Indica si el valor es NULL para la regla UPDATE_DATE de la tabla CENOPE_RELA_REL_APUNT_ESTADOS.
    *
    * @return boolean - Indica si el valor es nulo.
    */
    public boolean isNullUpdateDate() {
        return updateDateNull;
    }

    /**
     * Devuelve un objeto con los mismos datos. El objeto devuelto no se encuentra aún
     * persistente.
     * 
     * @return copia no persistente del objeto.
     */
    public CenopeRelaRelApuntEstados copy() {
        CenopeRelaRelApuntEstados newObj = new CenopeRelaRelApuntEstados();

        if (this.idRelApuntEstNull) {
            newObj.setNullIdRelApuntEst();
        } else {
            newObj.setIdRelApuntEst(this.getIdRelApuntEst());
        }

        if (this.idConfApuntEstOrigenNull) {
            newObj.setNullIdConfApuntEstOrigen();
        } else {
            newObj.setIdConfApuntEstOrigen(this.getIdConfApuntEstOrigen());
        }

        if (this.idEstadoOrigenNull) {
            newObj.setNullIdEstadoOrigen();
        } else {
            newObj.setIdEstadoOrigen(this.getIdEstadoOrigen());
        }

        if (this.idConfApuntEstDestinoNull) {
            newObj.setNullIdConfApuntEstDestino();
        } else {
            newObj.setIdConfApuntEstDestino(this.getIdConfApuntEstDestino());
        }

        if (this.idEstadoDestinoNull) {
            newObj.setNullIdEstadoDestino();
        } else {
            newObj.setIdEstadoDestino(this.getIdEstadoDestino());
        }

        if (this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }

        if (this.updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(this.getUpdateProgram());
        }

        if (this.updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(this.getUpdateUser());
        }

        if (this.createDateNull) {
            newObj.setNullCreateDate();
        } else {
            newObj.setCreateDateExtended(this.getCreateDate());
        }

        if (this.updateDateNull) {
            newObj.setNullUpdateDate();
        } else {
            newObj.setUpdateDateExtended(this.getUpdateDate());
        }

        return newObj;
    }

    /**
     * Coloca los flag *Modified de todos los atributos en false.
     */
    protected void resetModifiedFlags() {
        idRelApuntEstModified = false;
        idConfApuntEstOrigenModified = false;
        idEstadoOrigenModified = false;
        idConfApuntEstDestinoModified = false;
        idEstadoDestinoModified = false;
        optimistLockModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateModified = false;
        updateDateModified = false;
    }

    /**
     * Coloca los flag *Modified de todos los atributos en true.
     */
    protected void setModifiedFlags() {
        idRelApuntEstModified = true;
        idConfApuntEstOrigenModified = true;
        idEstadoOrigenModified = true;
        idConfApuntEstDestinoModified = true;
        idEstadoDestinoModified = true;
        optimistLockModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateModified = true;
        updateDateModified = true;
    }

    /*********************************************************************************************
    *                                     BEAN PERSISTENCE METHODS                               *
    ******************************************************************************************** */

    /**

     * Almacena el objeto como un nuevo registro en la tabla de la base de datos.
     *
     * @param _connection Conexión de base de datos para ejecutar la sentencia SQL.
     * @throws SQLException Se lanza cuando existe un problema al intentar insertar el registro
     *                      en la base de datos, por ejemplo: una violación de un constraint.
     */
    public boolean insert(final Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(188); // Estimation
        StringBuffer strValues = new StringBuffer(30); // Estimation

        char cFirstTime = ' ';

        if (idRelApuntEstModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_REL_APUNT_EST");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idConfApuntEstOrigenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CONF_APUNT_EST_ORIGEN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idEstadoOrigenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_ESTADO_ORIGEN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idConfApuntEstDestinoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CONF_APUNT_EST_DESTINO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idEstadoDestinoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_ESTADO_DESTINO");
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

        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence =
            new StringBuffer(53 + strColumns.length()+ strValues.length());

        strSentence.append("INSERT INTO CENOPE_RELA_REL_APUNT_ESTADOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idRelApuntEstModified) {
                if (idRelApuntEstNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idRelApuntEst);
                }

                iIndex++;
            }

            if (idConfApuntEstOrigenModified) {
                if (idConfApuntEstOrigenNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idConfApuntEstOrigen);
                }

                iIndex++;
            }

            if (idEstadoOrigenModified) {
                if (idEstadoOrigenNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idEstadoOrigen);
                }

                iIndex++;
            }

            if (idConfApuntEstDestinoModified) {
                if (idConfApuntEstDestinoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idConfApuntEstDestino);
                }

                iIndex++;
            }

            if (idEstadoDestinoModified) {
                if (idEstadoDestinoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idEstadoDestino);
                }

                iIndex++;
            }

            if (updateProgramModified) {
                if (updateProgramNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateProgram);
                }

                iIndex++;
            }

            if (updateUserModified) {
                if (updateUserNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateUser);
                }

                iIndex++;
            }

            if (createDateModified) {
                if (createDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                }

                iIndex++;
            }

            if (updateDateModified) {
                if (updateDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                }

                iIndex++;
            }

            ps.setLong(iIndex, 1);
            setOptimistLock(1);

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

     * Almacena el objeto como un nuevo registro en la tabla de la base de datos. La diferencia
     * con el método insert es que insertará todos los valores independientemente de si han sido
     * modificados explícitamente después de que el objeto ha sido leído de base de datos.
     *
     * @param _connection Conexión de base de datos.
     * @throws SQLException Se lanza cuando existe un problema al intentar insertar el registro
     *                      en la base de datos, por ejemplo: una violación de un constraint.
     */
    public boolean insertAll(final Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idRelApuntEstNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idRelApuntEst);
            }

            iIndex++;

            if (idConfApuntEstOrigenNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idConfApuntEstOrigen);
            }

            iIndex++;

            if (idEstadoOrigenNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idEstadoOrigen);
            }

            iIndex++;

            if (idConfApuntEstDestinoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idConfApuntEstDestino);
            }

            iIndex++;

            if (idEstadoDestinoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idEstadoDestino);
            }

            iIndex++;

            if (updateProgramNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateProgram);
            }

            iIndex++;

            if (updateUserNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateUser);
            }

            iIndex++;

            if (createDateNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
            }

            iIndex++;

            if (updateDateNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
            }

            iIndex++;
            ps.setLong(iIndex, 1);
            setOptimistLock(1);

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

     * Actualiza la base de datos con los datos del objeto.
     *
     * @param _connection Conexión de base de datos.
     *
     * @throws SQLException             Se lanza cuando existe un problema al intentar actualizar
     *                                  el registro en la base de datos, por ejemplo: una
     *                                  violación de un constraint.
     * @throws GcgcCorruptedRegisterException Se lanza cuando no se actualiza ningún registro
     *                                  en la tabla de la base de datos.
     *
     */
    public boolean update(final Connection _connection)
                   throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(208); // Estimation
        char cFirstTime = ' ';

        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (idRelApuntEstModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_REL_APUNT_EST");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idConfApuntEstOrigenModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CONF_APUNT_EST_ORIGEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idEstadoOrigenModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_ESTADO_ORIGEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idConfApuntEstDestinoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CONF_APUNT_EST_DESTINO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idEstadoDestinoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_ESTADO_DESTINO");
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

        if (createDateModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateDateModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {
            StringBuffer strSentence =
                new StringBuffer(86 + strSet.length());

            strSentence.append("UPDATE ");
            strSentence.append("CENOPE_RELA_REL_APUNT_ESTADOS");
            strSentence.append(" SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ");
            strSentence.append("ID_REL_APUNT_EST");
            strSentence.append("=? AND ");
            strSentence.append("OPTIMIST_LOCK");
            strSentence.append("=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idRelApuntEstModified) {
                    if (idRelApuntEstNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idRelApuntEst);
                    }

                    iIndex++;
                }

                if (idConfApuntEstOrigenModified) {
                    if (idConfApuntEstOrigenNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idConfApuntEstOrigen);
                    }

                    iIndex++;
                }

                if (idEstadoOrigenModified) {
                    if (idEstadoOrigenNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idEstadoOrigen);
                    }

                    iIndex++;
                }

                if (idConfApuntEstDestinoModified) {
                    if (idConfApuntEstDestinoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idConfApuntEstDestino);
                    }

                    iIndex++;
                }

                if (idEstadoDestinoModified) {
                    if (idEstadoDestinoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idEstadoDestino);
                    }

                    iIndex++;
                }

                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateProgram);
                    }

                    iIndex++;
                }

                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateUser);
                    }

                    iIndex++;
                }

                if (createDateModified) {
                    if (createDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                    }

                    iIndex++;
                }

                if (updateDateModified) {
                    if (updateDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                    }

                    iIndex++;
                }

                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock+1;
                } else {
                    lNextOptimistLock = 1;
                }

                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idRelApuntEst);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                if(psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_REL_APUNT_ESTADOS");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Borra el objeto de la base de datos.
     *
     * @param _connection Conexión de base de datos.
     *
     * @throws SQLException             Se lanza cuando existe un problema al intentar borrar
     *                                  el registro en la base de datos, por ejemplo: una
     *                                  violación de un constraint.
     * @throws GcgcCorruptedRegisterException Se lanza cuando no se borra ningún registro
     *                                  en la tabla de la base de datos.
     */
    public boolean delete(final Connection _connection)
                   throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, idRelApuntEst);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate() == 0) {        
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_REL_APUNT_ESTADOS");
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

     * Lee y devuelve los datos de un registro de la tabla. Si existe más de un registro de la
     * tabla con las mismas claves durante la ejecución se elegirá el primero que devuelva el
     * "SELECT * FROM CENOPE_RELA_REL_APUNT_ESTADOS WHERE ID_REL_APUNT_EST=?".
     *
     * @param _connection - Conexion a base de datos.
     * @param _idRelApuntEst - Valor por el que se filtrará la consulta.
     * @return CenopeRelaRelApuntEstados - Objeto que se encuentra en base de datos, o null si no existe.
     */
    public static CenopeRelaRelApuntEstados read(final Connection _connection, final long _idRelApuntEst)
                                    throws SQLException {
        CenopeRelaRelApuntEstados refCenopeRelaRelApuntEstados = new CenopeRelaRelApuntEstados();
        PreparedStatement ps = null;
        ResultSet rs;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idRelApuntEst);
        iIndex++;
        rs = ps.executeQuery();

        if (rs.next()) {
            refCenopeRelaRelApuntEstados.loadResultSet(rs);
        } else {
            refCenopeRelaRelApuntEstados = null;
        }

        ps.close();

        return refCenopeRelaRelApuntEstados;
    }

    /**
     * Carga los datos a partir de un ResultSet. Este método es llamado normalmente desde las
     * consultas SELECT * FROM CENOPE_RELA_REL_APUNT_ESTADOS
     *
     * @param _rs - ResultSet con los datos.
     *
     * @throws SQLException En el caso de existir un problema al recorrer el resulset.
     */
    public void loadResultSet(final ResultSet _rs) throws SQLException {
        idRelApuntEst = _rs.getLong("ID_REL_APUNT_EST");
        idRelApuntEstNull = _rs.wasNull();
        idConfApuntEstOrigen = _rs.getLong("ID_CONF_APUNT_EST_ORIGEN");
        idConfApuntEstOrigenNull = _rs.wasNull();
        idEstadoOrigen = _rs.getLong("ID_ESTADO_ORIGEN");
        idEstadoOrigenNull = _rs.wasNull();
        idConfApuntEstDestino = _rs.getLong("ID_CONF_APUNT_EST_DESTINO");
        idConfApuntEstDestinoNull = _rs.wasNull();
        idEstadoDestino = _rs.getLong("ID_ESTADO_DESTINO");
        idEstadoDestinoNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();

        if (_rs.getDate("CREATE_DATE")!= null) {
            createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
        } else {
            createDate = null;
        }

        createDateNull = _rs.wasNull();

        if (_rs.getDate("UPDATE_DATE")!= null) {
            updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
        } else {
            updateDate = null;
        }

        updateDateNull = _rs.wasNull();

        resetModifiedFlags();
    }

    /*********************************************************************************************
    *                                     AUXILIAR FUNTIONALITY                                  *
    ******************************************************************************************** */

    /**
     * Devuelve un vector con los datos.
     *
     * @param _connection - Conexion a base de datos.
     * @param _where - Condiciones para filtrar la lista.
     * @param _sort - Columnas por las que se ordenará el resultado.
     * @return Vector con los datos.
     */
    public static Vector search(final Connection _connection, final String _where, final String _sort)
                         throws SQLException {
        String query = "SELECT * FROM CENOPE_RELA_REL_APUNT_ESTADOS ";
        
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeRelaRelApuntEstadoses = new Vector();
        
        while (ls_rs.next()) {
            CenopeRelaRelApuntEstados myCenopeRelaRelApuntEstados =
                new CenopeRelaRelApuntEstados();
            
            myCenopeRelaRelApuntEstados.loadResultSet(ls_rs);
            
            myCenopeRelaRelApuntEstadoses.addElement(myCenopeRelaRelApuntEstados) ;
        }
        
        ls_rs.close();
        myStatement.close();
        
        return myCenopeRelaRelApuntEstadoses;
    }

    /**
     * Devuelve un iterador con los datos.
     *
     * @param _connection - Conexion a base de datos.
     * @param _where - Condiciones para filtrar la lista.
     * @param _sort - Columnas por las que se ordenará el resultado.
     * @return ISQLIterator - Iterador con los datos.
     */
    public static ISQLIterator searchIterator(final Connection _connection,
                               final String _where,final String _sort)
                               throws SQLException {
        String query = "SELECT * FROM CENOPE_RELA_REL_APUNT_ESTADOS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeRelaRelApuntEstadoses = new CenopeRelaRelApuntEstados.SQLIterator(ls_rs);
        return itCenopeRelaRelApuntEstadoses;
    }

    /**
     * Devuelve el número de registros que hay en la tabla "CENOPE_RELA_REL_APUNT_ESTADOS" que
     * cumplen las condiciones que especifica _where.
     *
     * @param  _connection - Conexion a base de datos.
     * @param  _where - Condiciones para filtrar la lista.
     * @return el número de registros totales como long.
     */
    public static long countByCriteria(final Connection _connection, final String _where)
                      throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_REL_APUNT_ESTADOS ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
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
     * Devuelve la suma de todos los registros para la columna que especifica _columnName.
     *
     * @param _connection - Conexion a base de datos.
     * @param _where - Condiciones para filtrar la lista.
     * @param _columnName - Nombre de la columna que hará de campo de agregacion para la suma.
     * @return la suma total en un double.
     */
    private static double sumByCriteria(final Connection _connection,
                            final String _where,
                            final String _columnName)
                     throws SQLException {
        String query =
            "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_REL_APUNT_ESTADOS ";
        
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        
        ls_rs.close();
        myStatement.close();
        
        return ld_sumatory;
    }

    /**
     * Devuelve el resultado de una funcion de agregación para la columna que especifica
     * _columnName.
     *
     * @param _connection - Conexion a base de datos.
     * @param _where - Condiciones para filtrar la lista.
     * @param _columnName - Nombre de la columna que hará de campo de agregacion.
     * @param _function - Funcion de agrupamiento, como puede ser min, max, avg.
     * @return Object con el resultado de la agrupacion.
     */
    private static Object functionByCriteria(final Connection _connection,
                              final String _where,
                              final String _columnName,
                              final String _function)
                       throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_REL_APUNT_ESTADOS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        
        ls_rs.close();
        myStatement.close();
        
        return obj_result;
    }

    /**
     * Devuelve el valor máximo de los registros para la columna que especifica _columnName.
     *
     * @param _connection - Conexion a base de datos.
     * @param _where - Condiciones para filtrar la lista.
     * @param _columnName - Nombre de la columna que hará de campo de agregacion.
     * @return el valor máximo.
     */
    public static Object maxByCriteria(final Connection _connection,
                        final String _where,
                        final String _columnName)
                 throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Devuelve el valor mínimo de los registros para la columna que especifica _columnName.
     *
     * @param _connection - Conexion a base de datos.
     * @param _where - Condiciones para filtrar la lista.
     * @param _columnName - Nombre de la columna que hará de campo de agregacion.
     * @return el valor mínimo.
     */
    public static Object minByCriteria(final Connection _connection,
                        final String _where,
                        final String _columnName)
                 throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Asigna un nuevo identificador al objeto a partir de la secuencia
     * CENOPE_SEQ_RELA_REL_APUNT_EST.
     *
     * @param _connection Conexión de base de datos para ejecutar la sentencia SQL.
     */
    public void newId(final Connection _connection) throws SQLException {
        setIdRelApuntEst(
            SequenceGeneratorManager
            .getInstance()
            .getDefaultGenerator()
            .getSequence(
                "CENOPE_SEQ_RELA_REL_APUNT_EST",
                this.getClass().getName(),
                _connection));
    }

    /**
     * Asigna un nuevo identificador al objeto usando una conexión obtenida del Pool.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;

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
     * Clase interna para crear un iterador para la clase.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        /**
         * Construye un iterador de la clase con su ResultSet y un indicador para saber si existe
         * o no elemento siguiente.
         *
         * @param _rs ResultSet de la consulta.
         * @throws SQLException Error al intentar ejecutar el next sobre el ResultSet.
         */
        public SQLIterator(final ResultSet _rs) throws SQLException {
            this.rs = _rs;
            this.ne = this.rs.next();
        }

        /**
         * Devuelve un valor indicando si hay más elementos para mostrar.
         *
         * @return <b>true</b> si hay más elementos que mostrar.
         * @throws SQLException En el caso de producirse algún error al intentar operar con el ResultSet.
         */
        public boolean hasNext() throws SQLException {
            return this.ne;
        }

        /**
         * Devuelve el siguiente elemento para mostrar y pasa al siguiente.
         *
         * @return Próximo elemento del iterador.
         * @throws SQLException En el caso de producirse algún error al intentar operar con el ResultSet.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeRelaRelApuntEstados myCenopeRelaRelApuntEstados =
                    new CenopeRelaRelApuntEstados();
                    myCenopeRelaRelApuntEstados.loadResultSet(this.rs);
                    this.ne = this.rs.next();
                    return myCenopeRelaRelApuntEstados;
                }

                throw new NoSuchElementException();
            }

            /**
             * Cierra el ResultSet y el Statement del iterador.
             */
            public void close() throws SQLException {
                Statement st = this.rs.getStatement();
                this.rs.close();
                st.close();
            }
        }
    }

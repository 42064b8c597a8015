package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Objeto valor para la tabla CENOPE_ININ_ENV_INF_PREL
 */
public class CenopeIninEnvInfPrel
{
    /**
     * Sentencia SQL insert para los atributos de la clase
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_ININ_ENV_INF_PREL(ID_ININ_ENV_INF_PREL,ID_SECUENCIAL_ELEMENTOS,ID_CORREO_USUARIOS,ID_GRUPOS_CORREO,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,ORDEN,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

    /**
     * Sentencia SQL borrado 
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_ININ_ENV_INF_PREL WHERE ID_ININ_ENV_INF_PREL=? AND OPTIMIST_LOCK=?";

    /**
     * Sentencia SQL para la lectura de un objeto por su llave primaria
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_ININ_ENV_INF_PREL WHERE ID_ININ_ENV_INF_PREL=?";

    /**
     * Atributo que representa la columna ID_ININ_ENV_INF_PREL
     */
    private long idIninEnvInfPrel;

    /**
     * Atributo que representa si el valor de la columna ID_ININ_ENV_INF_PREL es null
     */
    private boolean idIninEnvInfPrelNull = true;

    /**
     * Atributo que representa si el valor de la columna ID_ININ_ENV_INF_PREL es modificado
     */
    private boolean idIninEnvInfPrelModified = false;

    /**
     * Atributo que representa la columna ID_SECUENCIAL_ELEMENTOS
     */
    private long idSecuencialElementos;

    /**
     * Atributo que representa si el valor de la columna ID_SECUENCIAL_ELEMENTOS es null
     */
    private boolean idSecuencialElementosNull = true;

    /**
     * Atributo que representa si el valor de la columna ID_SECUENCIAL_ELEMENTOS es modificado
     */
    private boolean idSecuencialElementosModified = false;

    /**
     * Atributo que representa la columna ID_CORREO_USUARIOS
     */
    private long idCorreoUsuarios;

    /**
     * Atributo que representa si el valor de la columna ID_CORREO_USUARIOS es null
     */
    private boolean idCorreoUsuariosNull = true;

    /**
     * Atributo que representa si el valor de la columna ID_CORREO_USUARIOS es modificado
     */
    private boolean idCorreoUsuariosModified = false;

    /**
     * Atributo que representa la columna ID_GRUPOS_CORREO
     */
    private long idGruposCorreo;

    /**
     * Atributo que representa si el valor de la columna ID_GRUPOS_CORREO es null
     */
    private boolean idGruposCorreoNull = true;

    /**
     * Atributo que representa si el valor de la columna ID_GRUPOS_CORREO es modificado
     */
    private boolean idGruposCorreoModified = false;

    /**
     * Atributo que representa la columna CREATE_DATE
     */
    private java.sql.Date createDate;

    /**
     * Atributo que representa si el valor de la columna CREATE_DATE es null
     */
    private boolean createDateNull = true;

    /**
     * Atributo que representa si el valor de la columna CREATE_DATE es modificado
     */
    private boolean createDateModified = false;

    /**
     * Atributo que representa la columna UPDATE_DATE
     */
    private java.sql.Date updateDate;

    /**
     * Atributo que representa si el valor de la columna UPDATE_DATE es null
     */
    private boolean updateDateNull = true;

    /**
     * Atributo que representa si el valor de la columna UPDATE_DATE es modificado
     */
    private boolean updateDateModified = false;

    /**
     * Atributo que representa la columna OPTIMIST_LOCK
     */
    private long optimistLock;

    /**
     * Atributo que representa si el valor de la columna OPTIMIST_LOCK es null
     */
    private boolean optimistLockNull = true;

    /**
     * Atributo que representa si el valor de la columna OPTIMIST_LOCK es modificado
     */
    private boolean optimistLockModified = false;

    /**
     * Atributo que representa la columna UPDATE_USER
     */
    private String updateUser;

    /**
     * Atributo que representa si el valor de la columna UPDATE_USER es null
     */
    private boolean updateUserNull = true;

    /**
     * Atributo que representa si el valor de la columna UPDATE_USER es modificado
     */
    private boolean updateUserModified = false;

    /**
     * Atributo que representa la columna UPDATE_PROGRAM
     */
    private String updateProgram;

    /**
     * Atributo que representa si el valor de la columna UPDATE_PROGRAM es null
     */
    private boolean updateProgramNull = true;

    /**
     * Atributo que representa si el valor de la columna UPDATE_PROGRAM es modificado
     */
    private boolean updateProgramModified = false;

    /**
     * Atributo que representa la columna ORDEN
     */
    private long orden;

    /**
     * Atributo que representa si el valor de la columna ORDEN es null
     */
    private boolean ordenNull = true;

    /**
     * Atributo que representa si el valor de la columna ORDEN es modificado
     */
    private boolean ordenModified = false;

    /**
     * De vuelve el valor del atributo idIninEnvInfPrel
     *
     * @return el atributo idIninEnvInfPrel
     */
    public long getIdIninEnvInfPrel()
    {
        return idIninEnvInfPrel;
    }

    /**
     * Asigna el valor del atributo idIninEnvInfPrel
     *
     * @param _idIninEnvInfPrel para asignar
     */
    public void setIdIninEnvInfPrel(long _idIninEnvInfPrel)
    {
        this.idIninEnvInfPrel = _idIninEnvInfPrel;
        idIninEnvInfPrelModified = true;
        idIninEnvInfPrelNull = false;
    }

    /**
     * Asigna el valor del atributo idIninEnvInfPrel a null
     */
    public void setNullIdIninEnvInfPrel()
    {
        this.idIninEnvInfPrel = 0;
        idIninEnvInfPrelModified = true;
        idIninEnvInfPrelNull = true;
    }

    /**
     * Regresa la sumatoria de la columna ID_ININ_ENV_INF_PREL de acuerdo al predicado
     * WHERE pasado como parametro
     *
     * @param _connection La conexion con la base de datos
     * @param _where  Condicion aplicada a la sentencia sql
     *
     * @return la suma de la columna
     *
     * @throws SQLException
     */
    public static double sumIdIninEnvInfPrel(java.sql.Connection _connection, String _where)
            throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "ID_ININ_ENV_INF_PREL");
    }

    /**
     * Indica si idIninEnvInfPrel es nulo
     *
     * @return true si idIninEnvInfPrel es nulo
     */
    public boolean isNullIdIninEnvInfPrel()
    {
        return idIninEnvInfPrelNull;
    }

    /**
     * De vuelve el valor del atributo idSecuencialElementos
     *
     * @return el atributo idSecuencialElementos
     */
    public long getIdSecuencialElementos()
    {
        return idSecuencialElementos;
    }

    /**
     * Asigna el valor del atributo idSecuencialElementos
     *
     * @param _idSecuencialElementos para asignar
     */
    public void setIdSecuencialElementos(long _idSecuencialElementos)
    {
        this.idSecuencialElementos = _idSecuencialElementos;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = false;
    }

    /**
     * Asigna el valor del atributo idSecuencialElementos a null
     */
    public void setNullIdSecuencialElementos()
    {
        this.idSecuencialElementos = 0;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = true;
    }

    /**
     * Regresa la sumatoria de la columna ID_SECUENCIAL_ELEMENTOS de acuerdo al predicado
     * WHERE pasado como parametro
     *
     * @param _connection La conexion con la base de datos
     * @param _where  Condicion aplicada a la sentencia sql
     *
     * @return la suma de la columna
     *
     * @throws SQLException
     */
    public static double sumIdSecuencialElementos(java.sql.Connection _connection, String _where)
            throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }

    /**
     * Indica si idSecuencialElementos es nulo
     *
     * @return true si idSecuencialElementos es nulo
     */
    public boolean isNullIdSecuencialElementos()
    {
        return idSecuencialElementosNull;
    }

    /**
     * De vuelve el valor del atributo idCorreoUsuarios
     *
     * @return el atributo idCorreoUsuarios
     */
    public long getIdCorreoUsuarios()
    {
        return idCorreoUsuarios;
    }

    /**
     * Asigna el valor del atributo idCorreoUsuarios
     *
     * @param _idCorreoUsuarios para asignar
     */
    public void setIdCorreoUsuarios(long _idCorreoUsuarios)
    {
        this.idCorreoUsuarios = _idCorreoUsuarios;
        idCorreoUsuariosModified = true;
        idCorreoUsuariosNull = false;
    }

    /**
     * Asigna el valor del atributo idCorreoUsuarios a null
     */
    public void setNullIdCorreoUsuarios()
    {
        this.idCorreoUsuarios = 0;
        idCorreoUsuariosModified = true;
        idCorreoUsuariosNull = true;
    }

    /**
     * Regresa la sumatoria de la columna ID_CORREO_USUARIOS de acuerdo al predicado
     * WHERE pasado como parametro
     *
     * @param _connection La conexion con la base de datos
     * @param _where  Condicion aplicada a la sentencia sql
     *
     * @return la suma de la columna
     *
     * @throws SQLException
     */
    public static double sumIdCorreoUsuarios(java.sql.Connection _connection, String _where)
            throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "ID_CORREO_USUARIOS");
    }

    /**
     * Indica si idCorreoUsuarios es nulo
     *
     * @return true si idCorreoUsuarios es nulo
     */
    public boolean isNullIdCorreoUsuarios()
    {
        return idCorreoUsuariosNull;
    }

    /**
     * De vuelve el valor del atributo idGruposCorreo
     *
     * @return el atributo idGruposCorreo
     */
    public long getIdGruposCorreo()
    {
        return idGruposCorreo;
    }

    /**
     * Asigna el valor del atributo idGruposCorreo
     *
     * @param _idGruposCorreo para asignar
     */
    public void setIdGruposCorreo(long _idGruposCorreo)
    {
        this.idGruposCorreo = _idGruposCorreo;
        idGruposCorreoModified = true;
        idGruposCorreoNull = false;
    }

    /**
     * Asigna el valor del atributo idGruposCorreo a null
     */
    public void setNullIdGruposCorreo()
    {
        this.idGruposCorreo = 0;
        idGruposCorreoModified = true;
        idGruposCorreoNull = true;
    }

    /**
     * Regresa la sumatoria de la columna ID_GRUPOS_CORREO de acuerdo al predicado
     * WHERE pasado como parametro
     *
     * @param _connection La conexion con la base de datos
     * @param _where  Condicion aplicada a la sentencia sql
     *
     * @return la suma de la columna
     *
     * @throws SQLException
     */
    public static double sumIdGruposCorreo(java.sql.Connection _connection, String _where)
            throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "ID_GRUPOS_CORREO");
    }

    /**
     * Indica si idGruposCorreo es nulo
     *
     * @return true si idGruposCorreo es nulo
     */
    public boolean isNullIdGruposCorreo()
    {
        return idGruposCorreoNull;
    }

    /**
     * De vuelve el valor del atributo createDate
     *
     * @return el atributo createDate
     */
    public java.sql.Date getCreateDate()
    {
        return createDate;
    }

    /**
     * Asigna el valor del atributo createDate
     *
     * @param _createDate para asignar
     */
    public void setCreateDate(java.sql.Date _createDate)
    {
        this.createDate = _createDate;
        createDateModified = true;
        createDateNull = ( createDate == null );
    }

    /**
     * Asigna el valor del atributo createDate
     *
     * @param _createDate para asignar
     */
    public void setCreateDateExtended(java.sql.Date _createDate)
    {
        this.createDate = _createDate;
        createDateModified = true;
        createDateNull = ( createDate == null );
    }

    /**
     * Asigna el valor del atributo createDate a null
     */
    public void setNullCreateDate()
    {
        this.createDate = null;
        createDateModified = true;
        createDateNull = true;
    }

    /**
     * Indica si createDate es nulo
     *
     * @return true si createDate es nulo
     */
    public boolean isNullCreateDate()
    {
        return createDateNull;
    }

    /**
     * De vuelve el valor del atributo updateDate
     *
     * @return el atributo updateDate
     */
    public java.sql.Date getUpdateDate()
    {
        return updateDate;
    }

    /**
     * Asigna el valor del atributo updateDate
     *
     * @param _updateDate para asignar
     */
    public void setUpdateDate(java.sql.Date _updateDate)
    {
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime( _updateDate );
        updateDateModified = true;
        updateDateNull = ( updateDate == null );
    }

    /**
     * Asigna el valor del atributo updateDate
     *
     * @param _updateDate para asignar
     */
    public void setUpdateDateExtended(java.sql.Date _updateDate)
    {
        this.updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = ( updateDate == null );
    }

    /**
     * Asigna el valor del atributo updateDate a null
     */
    public void setNullUpdateDate()
    {
        this.updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }

    /**
     * Indica si updateDate es nulo
     *
     * @return true si updateDate es nulo
     */
    public boolean isNullUpdateDate()
    {
        return updateDateNull;
    }

    /**
     * De vuelve el valor del atributo optimistLock
     *
     * @return el atributo optimistLock
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Asigna el valor del atributo optimistLock
     *
     * @param _optimistLock para asignar
     */
    public void setOptimistLock(long _optimistLock)
    {
        this.optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Asigna el valor del atributo optimistLock a null
     */
    public void setNullOptimistLock()
    {
        this.optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Regresa la sumatoria de la columna OPTIMIST_LOCK de acuerdo al predicado
     * WHERE pasado como parametro
     *
     * @param _connection La conexion con la base de datos
     * @param _where  Condicion aplicada a la sentencia sql
     *
     * @return la suma de la columna
     *
     * @throws SQLException
     */
    public static double sumOptimistLock(java.sql.Connection _connection, String _where)
            throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Indica si optimistLock es nulo
     *
     * @return true si optimistLock es nulo
     */
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    /**
     * De vuelve el valor del atributo updateUser
     *
     * @return el atributo updateUser
     */
    public String getUpdateUser()
    {
        if ( updateUser == null )
        {
            return "";
        }

        if ( updateUser.equals("null") )
        {
            return "";
        }

        return updateUser;
    }

    /**
     * Asigna el valor del atributo updateUser
     *
     * @param _updateUser para asignar
     */
    public void setUpdateUser(String _updateUser)
    {
        this.updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = ( updateUser == null );
    }

    /**
     * Asigna el valor del atributo updateUser a null
     */
    public void setNullUpdateUser()
    {
        this.updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    /**
     * Indica si updateUser es nulo
     *
     * @return true si updateUser es nulo
     */
    public boolean isNullUpdateUser()
    {
        return updateUserNull;
    }

    /**
     * De vuelve el valor del atributo updateProgram
     *
     * @return el atributo updateProgram
     */
    public String getUpdateProgram()
    {
        if ( updateProgram == null )
        {
            return "";
        }

        if ( updateProgram.equals("null") )
        {
            return "";
        }

        return updateProgram;
    }

    /**
     * Asigna el valor del atributo updateProgram
     *
     * @param _updateProgram para asignar
     */
    public void setUpdateProgram(String _updateProgram)
    {
        this.updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = ( updateProgram == null );
    }

    /**
     * Asigna el valor del atributo updateProgram a null
     */
    public void setNullUpdateProgram()
    {
        this.updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    /**
     * Indica si updateProgram es nulo
     *
     * @return true si updateProgram es nulo
     */
    public boolean isNullUpdateProgram()
    {
        return updateProgramNull;
    }

    /**
     * De vuelve el valor del atributo orden
     *
     * @return el atributo orden
     */
    public long getOrden()
    {
        return orden;
    }

    /**
     * Asigna el valor del atributo orden
     *
     * @param _orden para asignar
     */
    public void setOrden(long _orden)
    {
        this.orden = _orden;
        ordenModified = true;
        ordenNull = false;
    }

    /**
     * Asigna el valor del atributo orden a null
     */
    public void setNullOrden()
    {
        this.orden = 0;
        ordenModified = true;
        ordenNull = true;
    }

    /**
     * Regresa la sumatoria de la columna ORDEN de acuerdo al predicado
     * WHERE pasado como parametro
     *
     * @param _connection La conexion con la base de datos
     * @param _where  Condicion aplicada a la sentencia sql
     *
     * @return la suma de la columna
     *
     * @throws SQLException
     */
    public static double sumOrden(java.sql.Connection _connection, String _where)
            throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "ORDEN");
    }

    /**
     * Indica si orden es nulo
     *
     * @return true si orden es nulo
     */
    public boolean isNullOrden()
    {
        return ordenNull;
    }

    /**
     * Función para copiar el valor de este objeto a otro.
     *
     * @return Un objeto con el mismo valor.
     */
    public CenopeIninEnvInfPrel copy()
    {
        CenopeIninEnvInfPrel newObj = new CenopeIninEnvInfPrel();
        if (idIninEnvInfPrelNull)
            newObj.setNullIdIninEnvInfPrel();
        else
            newObj.setIdIninEnvInfPrel(this.getIdIninEnvInfPrel());
        if (idSecuencialElementosNull)
            newObj.setNullIdSecuencialElementos();
        else
            newObj.setIdSecuencialElementos(this.getIdSecuencialElementos());
        if (idCorreoUsuariosNull)
            newObj.setNullIdCorreoUsuarios();
        else
            newObj.setIdCorreoUsuarios(this.getIdCorreoUsuarios());
        if (idGruposCorreoNull)
            newObj.setNullIdGruposCorreo();
        else
            newObj.setIdGruposCorreo(this.getIdGruposCorreo());
        if (createDateNull)
            newObj.setNullCreateDate();
        else
            newObj.setCreateDate(this.getCreateDate());
        if (updateDateNull)
            newObj.setNullUpdateDate();
        else
            newObj.setUpdateDateExtended(this.getUpdateDate());
        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());
        if (updateUserNull)
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser(this.getUpdateUser());
        if (updateProgramNull)
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram(this.getUpdateProgram());
        if (ordenNull)
            newObj.setNullOrden();
        else
            newObj.setOrden(this.getOrden());
        return newObj;
    }

    /**
     * Reinicia los atributos de modificacion ha false
     */
    protected void resetModifiedFlags()
    {
        idIninEnvInfPrelModified = false;
        idSecuencialElementosModified = false;
        idCorreoUsuariosModified = false;
        idGruposCorreoModified = false;
        createDateModified = false;
        updateDateModified = false;
        optimistLockModified = false;
        updateUserModified = false;
        updateProgramModified = false;
        ordenModified = false;
    }

    /**
     * Reinicia los atributos de modificacion ha true
     */
    protected void setModifiedFlags()
    {
        idIninEnvInfPrelModified = true;
        idSecuencialElementosModified = true;
        idCorreoUsuariosModified = true;
        idGruposCorreoModified = true;
        createDateModified = true;
        updateDateModified = true;
        optimistLockModified = true;
        updateUserModified = true;
        updateProgramModified = true;
        ordenModified = true;
    }

    /**
     * Inserta en la base de datos los elementos que han sido modificados
     *
     * @param _connection La conexion con la base de datos
     *
     * @return Verdadero si la transaccion ha sido exitosa
     *
     * @throws SQLException
     */
    public boolean insert(java.sql.Connection _connection)
        throws java.sql.SQLException
    {
        StringBuffer strColumns = new StringBuffer(172);
        StringBuffer strValues = new StringBuffer(30);
        char cFirstTime = ' ';
        if (!createDateModified)
        {
            setCreateDate(new Date(System.currentTimeMillis()));
        }

        if (idIninEnvInfPrelModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"'); //_DATABASE_SPECIFIC_
            strColumns.append("ID_ININ_ENV_INF_PREL");
            strColumns.append('"'); //_DATABASE_SPECIFIC_
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idSecuencialElementosModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"'); //_DATABASE_SPECIFIC_
            strColumns.append("ID_SECUENCIAL_ELEMENTOS");
            strColumns.append('"'); //_DATABASE_SPECIFIC_
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idCorreoUsuariosModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"'); //_DATABASE_SPECIFIC_
            strColumns.append("ID_CORREO_USUARIOS");
            strColumns.append('"'); //_DATABASE_SPECIFIC_
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idGruposCorreoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"'); //_DATABASE_SPECIFIC_
            strColumns.append("ID_GRUPOS_CORREO");
            strColumns.append('"'); //_DATABASE_SPECIFIC_
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (createDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"'); //_DATABASE_SPECIFIC_
            strColumns.append("CREATE_DATE");
            strColumns.append('"'); //_DATABASE_SPECIFIC_
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"'); //_DATABASE_SPECIFIC_
            strColumns.append("UPDATE_DATE");
            strColumns.append('"'); //_DATABASE_SPECIFIC_
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateUserModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"'); //_DATABASE_SPECIFIC_
            strColumns.append("UPDATE_USER");
            strColumns.append('"'); //_DATABASE_SPECIFIC_
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateProgramModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"'); //_DATABASE_SPECIFIC_
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"'); //_DATABASE_SPECIFIC_
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (ordenModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"'); //_DATABASE_SPECIFIC_
            strColumns.append("ORDEN");
            strColumns.append('"'); //_DATABASE_SPECIFIC_
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        strColumns.append(cFirstTime);
        strColumns.append('"'); //_DATABASE_SPECIFIC_
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"'); //_DATABASE_SPECIFIC_
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(48 + strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_ININ_ENV_INF_PREL(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idIninEnvInfPrelModified)
            {
                if (idIninEnvInfPrelNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idIninEnvInfPrel);
                iIndex ++;
            }

            if (idSecuencialElementosModified)
            {
                if (idSecuencialElementosNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSecuencialElementos);
                iIndex ++;
            }

            if (idCorreoUsuariosModified)
            {
                if (idCorreoUsuariosNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idCorreoUsuarios);
                iIndex ++;
            }

            if (idGruposCorreoModified)
            {
                if (idGruposCorreoNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idGruposCorreo);
                iIndex ++;
            }

            if (createDateModified)
            {
                if (createDateNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()) );
                iIndex ++;
            }

            if (updateDateModified)
            {
                if (updateDateNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()) );
                iIndex ++;
            }

            if (updateUserModified)
            {
                if (updateUserNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, updateUser);
                iIndex ++;
            }

            if (updateProgramModified)
            {
                if (updateProgramNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, updateProgram);
                iIndex ++;
            }

            if (ordenModified)
            {
                if (ordenNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, orden);
                iIndex ++;
            }

            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();

        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * Inserta el objeto con sus datos iniciales
     *
     * @param _connection La conexion con la base de datos
     *
     * @return Verdadero si la transaccion fue exitosa
     *
     * @throws SQLException
     */
    public boolean insertAll(java.sql.Connection _connection)
        throws java.sql.SQLException
    {

        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idIninEnvInfPrelNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idIninEnvInfPrel);
            iIndex ++;


            if (idSecuencialElementosNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idSecuencialElementos);
            iIndex ++;


            if (idCorreoUsuariosNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idCorreoUsuarios);
            iIndex ++;


            if (idGruposCorreoNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idGruposCorreo);
            iIndex ++;


            if (createDateNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()) );
            iIndex ++;


            if (updateDateNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()) );
            iIndex ++;


            if (updateUserNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, updateUser);
            iIndex ++;


            if (updateProgramNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, updateProgram);
            iIndex ++;


            if (ordenNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, orden);
            iIndex ++;

            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();

        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * Actualiza los elementos de las tablas que han sido cambiados
     *
     * @param _connection La conexion con la base de datos
     *
     * @return Verdadero si la transaccion fue exitosa
     *
     * @throws SQLException, GcgcCorruptedRegisterException
     */
    public boolean update(java.sql.Connection _connection)
        throws java.sql.SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(192);
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        char cFirstTime = ' ';
        if (idIninEnvInfPrelModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_ININ_ENV_INF_PREL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idSecuencialElementosModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idCorreoUsuariosModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_CORREO_USUARIOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idGruposCorreoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_GRUPOS_CORREO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (createDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateUserModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateProgramModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (ordenModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ORDEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(85 + strSet.length());
            strSentence.append("UPDATE CENOPE_ININ_ENV_INF_PREL SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_ININ_ENV_INF_PREL=? AND OPTIMIST_LOCK=?");
            java.sql.PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idIninEnvInfPrelModified)
                {
                    if (idIninEnvInfPrelNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idIninEnvInfPrel);
                    iIndex ++;
                }

                if (idSecuencialElementosModified)
                {
                    if (idSecuencialElementosNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idSecuencialElementos);
                    iIndex ++;
                }

                if (idCorreoUsuariosModified)
                {
                    if (idCorreoUsuariosNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idCorreoUsuarios);
                    iIndex ++;
                }

                if (idGruposCorreoModified)
                {
                    if (idGruposCorreoNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idGruposCorreo);
                    iIndex ++;
                }

                if (createDateModified)
                {
                    if (createDateNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                    iIndex ++;
                }

                if (updateDateModified)
                {
                    if (updateDateNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                    iIndex ++;
                }

                if (updateUserModified)
                {
                    if (updateUserNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, updateUser);
                    iIndex ++;
                }

                if (updateProgramModified)
                {
                    if (updateProgramNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, updateProgram);
                    iIndex ++;
                }

                if (ordenModified)
                {
                    if (ordenNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, orden);
                    iIndex ++;
                }

                if (optimistLock < 99)
                {
                    lNextOptimistLock = optimistLock +1;
                }
                else
                {
                    lNextOptimistLock = 1;
                }

                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex ++;
                psUpdate.setLong(iIndex, idIninEnvInfPrel);
                iIndex ++;
                psUpdate.setLong(iIndex, optimistLock);
                if (psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_ENV_INF_PREL");
            }
            finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }

            //if the update succeded, incremente the current optimist automatic lock
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Borra la instancia del objeto en la base de datos
     *
     * @param _connection La conexion con la base de datos
     *
     * @return Verdadero si la transaccion fue exitosa
     *
     * @throws SQLException, GcgcCorruptedRegisterException
     */
    public boolean delete(java.sql.Connection _connection)
        throws java.sql.SQLException, GcgcCorruptedRegisterException
    {

        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idIninEnvInfPrel);
            iIndex ++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() ==0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_ENV_INF_PREL");
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }

        setModifiedFlags();
        return true;
    }

    /**
     * Lee los datos de la instancia de la base de datos y crea una nueva instancia de esta clase
     *
     * @param _connection La conexion con la base de datos
     * @param _idIninEnvInfPrel
     *
     * @return una nueva instancia de CenopeIninEnvInfPrel, null si no es encontrado el registro
     *
     * @throws SQLException
     */
    public static CenopeIninEnvInfPrel read(java.sql.Connection _connection, long _idIninEnvInfPrel)
        throws java.sql.SQLException
    {
        CenopeIninEnvInfPrel refCenopeIninEnvInfPrel = new CenopeIninEnvInfPrel();
        java.sql.PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idIninEnvInfPrel);
        iIndex ++;
        java.sql.ResultSet rs = ps.executeQuery();

        if ( rs.next() )
        {
            refCenopeIninEnvInfPrel.loadResultSet(rs);
        } else {
            refCenopeIninEnvInfPrel = null;
        }

        ps.close();

        return refCenopeIninEnvInfPrel;
    }

    /**
     * Lee los datos del objeto ResultSet y los asigna internamente a los atributos de la clase
     *
     * @param _rs El objeto ResultSet que contiene el registro a cargar
     *
     * @throws SQLException
     */
    public void loadResultSet(ResultSet _rs)
        throws java.sql.SQLException
    {

                idIninEnvInfPrel = _rs.getLong("ID_ININ_ENV_INF_PREL");
                idIninEnvInfPrelNull = _rs.wasNull();
                idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
                idSecuencialElementosNull = _rs.wasNull();
                idCorreoUsuarios = _rs.getLong("ID_CORREO_USUARIOS");
                idCorreoUsuariosNull = _rs.wasNull();
                idGruposCorreo = _rs.getLong("ID_GRUPOS_CORREO");
                idGruposCorreoNull = _rs.wasNull();
                if (_rs.getDate("CREATE_DATE") != null) {
                    createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
                } else {
                    createDate = null;
                }
                createDateNull = _rs.wasNull();
                if (_rs.getDate("UPDATE_DATE") != null) {
                    updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
                } else {
                    updateDate = null;
                }
                updateDateNull = _rs.wasNull();
                optimistLock = _rs.getLong("OPTIMIST_LOCK");
                optimistLockNull = _rs.wasNull();
                updateUser = _rs.getString("UPDATE_USER");
                updateUserNull = _rs.wasNull();
                updateProgram = _rs.getString("UPDATE_PROGRAM");
                updateProgramNull = _rs.wasNull();
                orden = _rs.getLong("ORDEN");
                ordenNull = _rs.wasNull();

            resetModifiedFlags();
    }

    /**
     * Realiza una busqueda en la tabla CENOPE_ININ_ENV_INF_PREL y regresa un vector
     * con los objetos contenidos en la busqueda.
     *
     * @param _connection La conexion con la base de datos.
     * @param _where  condicion predicado de acuerdo al lenguaje SQL.
     * @param _sort condicion de ordenaviento de acuerdo al lenguaje SQL.
     *
     * @return Un vector con los objetos de la base de datos
     *
     * @throws SQLException
     */
    public static Vector search(Connection _connection, String _where, String _sort)
        throws java.sql.SQLException
    {
        String query = "SELECT * FROM CENOPE_ININ_ENV_INF_PREL ";
        if ( (_where != null) && (_where.trim().length() > 0) )
        {
            query = query + "WHERE " + _where + " ";
        }

        if ( (_sort != null) && (_sort.trim().length() > 0) )
        {
            query = query + " ORDER BY " + _sort + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeIninEnvInfPreles = new Vector();

        while ( ls_rs.next() )
        {
            CenopeIninEnvInfPrel myCenopeIninEnvInfPrel = new CenopeIninEnvInfPrel();
            myCenopeIninEnvInfPrel.loadResultSet(ls_rs);
            myCenopeIninEnvInfPreles.addElement(myCenopeIninEnvInfPrel);
        }

        ls_rs.close();
        myStatement.close();
        return myCenopeIninEnvInfPreles;
    }

    /**
     * Realiza una busqueda en la tabla CENOPE_ININ_ENV_INF_PREL y regresa un iterador
     * que itera sobre cada uno de los objetos contenidos en la busqueda.
     *
     * @param _connection La conexion con la base de datos.
     * @param _where  condicion predicado de acuerdo al lenguaje SQL.
     * @param _sort condicion de ordenaviento de acuerdo al lenguaje SQL.
     *
     * @return Un iterador sobre los objetos de la base de datos
     *
     * @throws SQLException
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
        throws java.sql.SQLException
    {
        String query = "SELECT * FROM CENOPE_ININ_ENV_INF_PREL ";
        if ( (_where != null) && (_where.trim().length() > 0) )
        {
            query = query + "WHERE " + _where + " ";
        }

        if ( (_sort != null) && (_sort.trim().length() > 0) )
        {
            query = query + " ORDER BY " + _sort + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeIninEnvInfPreles = new SQLIterator(ls_rs);
        return itCenopeIninEnvInfPreles;
    }

    /**
     * Regresa un objeto long con el numero de registros de la table CENOPE_ININ_ENV_INF_PREL
     * de acuerdo a los parametros
     *
     * @param _connection La conexion con la base de datos.
     * @param _where  condicion predicado de acuerdo al lenguaje SQL.
     *
     * @return Total de registros
     *
     * @throws SQLException
     */
    public static long countByCriteria(Connection _connection, String _where)
        throws java.sql.SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_ENV_INF_PREL ";
        if ( (_where != null) && (_where.trim().length() > 0) )
        {
            query = query + "WHERE " + _where + " ";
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
     * Regresa la sumatoria de la columna pasada como parametro de acuerdo al predicado
     * WHERE pasado como parametro
     *
     * @param _connection La conexion con la base de datos.
     * @param _where  Condicion aplicada a la sentencia sql.
     * @param _columnName El nombre de la columna a sumar
     *
     * @return la suma de la columna
     *
     * @throws SQLException
     */
    private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName)
        throws java.sql.SQLException
    {
        String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_ININ_ENV_INF_PREL ";
        if ( (_where != null) && (_where.trim().length() > 0) )
        {
            query = query + "WHERE " + _where + " ";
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
     * Regresa el resultado de aplicar la funcion a la columna pasada como parametro
     * de acuerdo al predicado WHERE pasado como parametro
     *
     * @param _connection La conexion con la base de datos.
     * @param _where  Condicion aplicada a la sentencia sql.
     * @param _columnName El nombre de la columna
     * @param _function El nombre de la funcion a ejecutar
     *
     * @return el resultado de la funcion, null si no hay registro
     *
     * @throws SQLException
     */
    private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function)
        throws java.sql.SQLException
    {
        String query = "SELECT "+ _function +"("+_columnName+") AS CALCULATION FROM CENOPE_ININ_ENV_INF_PREL ";
        if ( (_where != null) && (_where.trim().length() > 0) )
        {
            query = query + "WHERE " + _where + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        if ( ls_rs.next() )
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if ( obj_result instanceof java.math.BigDecimal )
            {
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            } else if ( obj_result instanceof java.sql.Timestamp ) {
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Regresa la maxima de la columna pasada como parametro de acuerdo al predicado
     * WHERE pasado como parametro
     *
     * @param _connection La conexion con la base de datos.
     * @param _where  Condicion aplicada a la sentencia sql.
     * @param _columnName El nombre de la columna
     *
     * @return el maximo de la columna
     *
     * @throws SQLException
     */
    public static Object maxByCriteria(java.sql.Connection _connection, String _where,String _columnName)
        throws java.sql.SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Regresa la minima de la columna pasada como parametro de acuerdo al predicado
     * WHERE pasado como parametro
     *
     * @param _connection La conexion con la base de datos.
     * @param _where  Condicion aplicada a la sentencia sql.
     * @param _columnName El nombre de la columna
     *
     * @return el minimo de la columna
     *
     * @throws SQLException
     */
    public static Object minByCriteria(java.sql.Connection _connection, String _where,String _columnName)
        throws java.sql.SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Obtiene un nuevo valor de l llave primaria del generador
     * de secuencias por default
     *
     * @param _connection La conexion con la base de datos
     *
     * @throws SQLException
     */
    public void newId(java.sql.Connection _connection)
        throws java.sql.SQLException
    {
        setIdIninEnvInfPrel(SequenceGeneratorManager.getInstance()
                .getDefaultGenerator().getSequence("CENOPE_SEQ_ININ_ENV_INF_PREL", this.getClass().getName() ,_connection ));
    }

    /**
     * Obtiene un nuevo valor de l llave primaria del generador
     * de secuencias por default
     *
     * @throws SQLException
     */
    public void newId() throws SQLException
    {
        Pool refPool = Pool.getInstance();
        java.sql.Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        } finally
        {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }

    /**
     * Clase interna para iterar el resultado de la base de datos
     */
    protected static class SQLIterator implements ISQLIterator
    {
        java.sql.ResultSet rs;
        boolean ne;

        public SQLIterator(java.sql.ResultSet _rs)
            throws java.sql.SQLException
        {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext()
        throws java.sql.SQLException
        {
            return ne;
        }

        public Object next()
        throws java.sql.SQLException
        {
            if ( hasNext() )
            {
                CenopeIninEnvInfPrel myCenopeIninEnvInfPrel = new CenopeIninEnvInfPrel();
                myCenopeIninEnvInfPrel.loadResultSet(rs);
                ne = rs.next();
                return myCenopeIninEnvInfPrel;
            }
            else
            {
                throw new NoSuchElementException();
            }
        }

        public void close()
        throws java.sql.SQLException
        {
            java.sql.Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}

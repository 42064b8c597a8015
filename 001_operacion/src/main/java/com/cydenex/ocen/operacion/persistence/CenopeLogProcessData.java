package com.cydenex.ocen.operacion.persistence;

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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Representa los datos de auditoria de la ejecucion de los procesos.
 * <BR>
 * CenopeLogProcessData is the basic persistent class.
 * <BR>
 * Access methods for the properties of table CENOPE_LOG_PROCESS_DATA.<br>
 */

public class CenopeLogProcessData {

    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_LOG_PROCESS_DATA" +
        "(" +
        "ID_LOG_PROCESS_DATA," +
        "UPDATE_USER," +
        "CREATE_DATE," +
        "UPDATE_DATE," +
        "ID_LOG_PROCESS," +
        "MANUAL," +
        "TIMEZONE," +
        "FECHA_EXE_PARAM," +
        "FECHA_INICIO_TS," +
        "FECHA_FIN_TS," +
        "ACTIVO," +
        "ESTADO," +
        "OBSERVACIONES," +
        "PROCESO," +
        "NUM_PROCESADOS," +
        "OPTIMIST_LOCK" +
        ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    private static final String SQL_DELETE = "DELETE FROM CENOPE_LOG_PROCESS_DATA WHERE ID_LOG_PROCESS_DATA=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = "SELECT * FROM CENOPE_LOG_PROCESS_DATA WHERE ID_LOG_PROCESS_DATA=?";


/**
ID_LOG_PROCESS_DATA

Primary key
*/
    private long idLogProcessData;
    private boolean idLogProcessDataNull = true;
    private boolean idLogProcessDataModified = false;


/**
OPTIMIST_LOCK

OBLIGATORIO, numero para bloqueo optimista
*/
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;


/**
UPDATE_USER

usuario que crea o modifica el registro
*/
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;


/**
CREATE_DATE

OBLIGATORIO, dia de creacion del registro
*/
    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;


/**
UPDATE_DATE

dia de modificacion del registro
*/
    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;


/**
ID_LOG_PROCESS

Foreigner key
*/
    private long idLogProcess;
    private boolean idLogProcessNull = true;
    private boolean idLogProcessModified = false;


/**
MANUAL

si si lanzo manualmente
*/
    private boolean manual;
    private boolean manualNull = true;
    private boolean manualModified = false;


/**
TIMEZONE

zona geografica usada para calcular la fecha.
*/
    private long timezone;
    private boolean timezoneNull = true;
    private boolean timezoneModified = false;


/**
FECHA_EXE_PARAM

* opcional, parametro usado para lanzar el proceso
*/
    private Date fechaExeParam;
    private boolean fechaExeParamNull = true;
    private boolean fechaExeParamModified = false;


/**
FECHA_INICIO_TS

OBLIGATORIO, fecha y hora de inicio real de la ejecucion
*/
    private Timestamp fechaInicioTs;
    private boolean fechaInicioTsNull = true;
    private boolean fechaInicioTsModified = false;


/**
FECHA_FIN_TS

OBLIGATORIO, fecha y hora de finalizacion real de la ejecucion
*/
    private Timestamp fechaFinTs;
    private boolean fechaFinTsNull = true;
    private boolean fechaFinTsModified = false;


/**
ACTIVO

OBLIGATORIO, indica si el registro esta activo
*/
    private boolean activo;
    private boolean activoNull = true;
    private boolean activoModified = false;


/**
ESTADO

OBLIGATORIO, indica si la ejecucion acabo satisfactoriamente
*/
    private boolean estado;
    private boolean estadoNull = true;
    private boolean estadoModified = false;


/**
OBSERVACIONES

+ detalles sobre la ejecucion del proceso (mensajes de error, etc.)
*/
    private String observaciones;
    private boolean observacionesNull = true;
    private boolean observacionesModified = false;


/**
PROCESO

OBLIGATORIO, nombre de la clase del proceso
*/
    private String proceso;
    private boolean procesoNull = true;
    private boolean procesoModified = false;


/**
NUM_PROCESADOS

* numero de elementos procesados en la ejecucion del proceso
*/
    private long numProcesados;
    private boolean numProcesadosNull = true;
    private boolean numProcesadosModified = false;


/**
Get method for attribute ID_LOG_PROCESS_DATA

Primary key
*/
    public long getIdLogProcessData()
    {
        return idLogProcessData;
    }

/**
Set method for attribute ID_LOG_PROCESS_DATA

Primary key
*/
    public void setIdLogProcessData(long _idLogProcessData)
    {
        idLogProcessData = _idLogProcessData;
        idLogProcessDataModified = true;
        idLogProcessDataNull = false;
    }

/**
Set method for attribute ID_LOG_PROCESS_DATA as NULL

Primary key
*/
    public void setNullIdLogProcessData()
    {
        idLogProcessData = 0;
        idLogProcessDataModified = true;
        idLogProcessDataNull = true;
    }

/**
Get sum for attribute ID_LOG_PROCESS_DATA

Primary key
perform a sum of all values of ID_LOG_PROCESS_DATA from the rows satisfying the condition specified by _where
*/
    public static double sumIdLogProcessData(Connection _connection, String _where) throws SQLException
    {
        return CenopeLogProcessData.sumByCriteria(_connection, _where, "ID_LOG_PROCESS_DATA");
    }


/**
Check for null in attribute ID_LOG_PROCESS_DATA

Primary key
*/
    public boolean isNullIdLogProcessData()
    {
        return idLogProcessDataNull;
    }


/**
Get method for attribute OPTIMIST_LOCK

OBLIGATORIO, numero para bloqueo optimista
*/
    public long getOptimistLock()
    {
        return optimistLock;
    }

/**
Set method for attribute OPTIMIST_LOCK

OBLIGATORIO, numero para bloqueo optimista
*/
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

/**
Set method for attribute OPTIMIST_LOCK as NULL

OBLIGATORIO, numero para bloqueo optimista
*/
    public void setNullOptimistLock()
    {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

/**
Get sum for attribute OPTIMIST_LOCK

OBLIGATORIO, numero para bloqueo optimista
perform a sum of all values of OPTIMIST_LOCK from the rows satisfying the condition specified by _where
*/
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return CenopeLogProcessData.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }


/**
Check for null in attribute OPTIMIST_LOCK

OBLIGATORIO, numero para bloqueo optimista
*/
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }


/**
Get method for attribute UPDATE_USER

usuario que crea o modifica el registro
*/
    public String getUpdateUser()
    {
        if (updateUser == null)
            return "";
        if (updateUser.equals("null"))
            return "";
        return updateUser;
    }

/**
Set method for attribute UPDATE_USER

usuario que crea o modifica el registro
*/
    public void setUpdateUser(String _updateUser)
    {
        updateUser = _updateUser;
        updateUserModified = true;
        if (updateUser == null)
            updateUserNull = true;
        else
            updateUserNull = false;
    }

/**
Set method for attribute UPDATE_USER as NULL

usuario que crea o modifica el registro
*/
    public void setNullUpdateUser()
    {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }


/**
Check for null in attribute UPDATE_USER

usuario que crea o modifica el registro
*/
    public boolean isNullUpdateUser()
    {
        return updateUserNull;
    }


/**
Get method for attribute CREATE_DATE

OBLIGATORIO, dia de creacion del registro
*/
    public Date getCreateDate()
    {
        return createDate;
    }

/**
Set method for attribute CREATE_DATE

OBLIGATORIO, dia de creacion del registro
*/
    public void setCreateDate(Date _createDate)
    {
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        createDateModified = true;
        if (createDate == null)
            createDateNull = true;
        else
            createDateNull = false;
    }

/**
Set extended method for attribute CREATE_DATE

OBLIGATORIO, dia de creacion del registro
*/
    public void setCreateDateExtended(Date _createDate)
    {
        createDate = _createDate;
        createDateModified = true;
        if (createDate == null)
            createDateNull = true;
        else
            createDateNull = false;
    }

/**
Set method for attribute CREATE_DATE as NULL

OBLIGATORIO, dia de creacion del registro
*/
    public void setNullCreateDate()
    {
        createDate = null;
        createDateModified = true;
        createDateNull = true;
    }


/**
Check for null in attribute CREATE_DATE

OBLIGATORIO, dia de creacion del registro
*/
    public boolean isNullCreateDate()
    {
        return createDateNull;
    }


/**
Get method for attribute UPDATE_DATE

dia de modificacion del registro
*/
    public Date getUpdateDate()
    {
        return updateDate;
    }

/**
Set method for attribute UPDATE_DATE

dia de modificacion del registro
*/
    public void setUpdateDate(Date _updateDate)
    {
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        if (updateDate == null)
            updateDateNull = true;
        else
            updateDateNull = false;
    }

/**
Set extended method for attribute UPDATE_DATE

dia de modificacion del registro
*/
    public void setUpdateDateExtended(Date _updateDate)
    {
        updateDate = _updateDate;
        updateDateModified = true;
        if (updateDate == null)
            updateDateNull = true;
        else
            updateDateNull = false;
    }

/**
Set method for attribute UPDATE_DATE as NULL

dia de modificacion del registro
*/
    public void setNullUpdateDate()
    {
        updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }


/**
Check for null in attribute UPDATE_DATE

dia de modificacion del registro
*/
    public boolean isNullUpdateDate()
    {
        return updateDateNull;
    }


/**
Get method for attribute ID_LOG_PROCESS

Foreigner key
*/
    public long getIdLogProcess()
    {
        return idLogProcess;
    }

/**
Set method for attribute ID_LOG_PROCESS

Foreigner key
*/
    public void setIdLogProcess(long _idLogProcess)
    {
        idLogProcess = _idLogProcess;
        idLogProcessModified = true;
        idLogProcessNull = false;
    }

/**
Set method for attribute ID_LOG_PROCESS as NULL

Foreigner key
*/
    public void setNullIdLogProcess()
    {
        idLogProcess = 0;
        idLogProcessModified = true;
        idLogProcessNull = true;
    }

/**
Get sum for attribute ID_LOG_PROCESS

Foreigner key
perform a sum of all values of ID_LOG_PROCESS from the rows satisfying the condition specified by _where
*/
    public static double sumIdLogProcess(Connection _connection, String _where) throws SQLException
    {
        return CenopeLogProcessData.sumByCriteria(_connection, _where, "ID_LOG_PROCESS");
    }


/**
Check for null in attribute ID_LOG_PROCESS

Foreigner key
*/
    public boolean isNullIdLogProcess()
    {
        return idLogProcessNull;
    }


/**
Get method for attribute MANUAL

si si lanzo manualmente
*/
    public boolean getManual()
    {
        return manual;
    }

/**
Set method for attribute MANUAL

si si lanzo manualmente
*/
    public void setManual(boolean _manual)
    {
        manual = _manual;
        manualModified = true;
        manualNull = false;
    }

/**
Set method for attribute MANUAL as NULL

si si lanzo manualmente
*/
    public void setNullManual()
    {
        manual = false;
        manualModified = true;
        manualNull = true;
    }

/**
Get sum for attribute MANUAL

si si lanzo manualmente
perform a sum of all values of MANUAL from the rows satisfying the condition specified by _where
*/
    public static double sumManual(Connection _connection, String _where) throws SQLException
    {
        return CenopeLogProcessData.sumByCriteria(_connection, _where, "MANUAL");
    }


/**
Check for null in attribute MANUAL

si si lanzo manualmente
*/
    public boolean isNullManual()
    {
        return manualNull;
    }


/**
Get method for attribute TIMEZONE

zona geografica usada para calcular la fecha.
*/
    public long getTimezone()
    {
        return timezone;
    }

/**
Set method for attribute TIMEZONE

zona geografica usada para calcular la fecha.
*/
    public void setTimezone(long _timezone)
    {
        timezone = _timezone;
        timezoneModified = true;
        timezoneNull = false;
    }

/**
Set method for attribute TIMEZONE as NULL

zona geografica usada para calcular la fecha.
*/
    public void setNullTimezone()
    {
        timezone = 0;
        timezoneModified = true;
        timezoneNull = true;
    }

/**
Get sum for attribute TIMEZONE

zona geografica usada para calcular la fecha.
perform a sum of all values of TIMEZONE from the rows satisfying the condition specified by _where
*/
    public static double sumTimezone(Connection _connection, String _where) throws SQLException
    {
        return CenopeLogProcessData.sumByCriteria(_connection, _where, "TIMEZONE");
    }


/**
Check for null in attribute TIMEZONE

zona geografica usada para calcular la fecha.
*/
    public boolean isNullTimezone()
    {
        return timezoneNull;
    }


/**
Get method for attribute FECHA_EXE_PARAM

* opcional, parametro usado para lanzar el proceso
*/
    public Date getFechaExeParam()
    {
        return fechaExeParam;
    }

/**
Set method for attribute FECHA_EXE_PARAM

* opcional, parametro usado para lanzar el proceso
*/
    public void setFechaExeParam(Date _fechaExeParam)
    {
        fechaExeParam = SQLLanguageHelper.simpleDateWithoutTime(_fechaExeParam);
        fechaExeParamModified = true;
        if (fechaExeParam == null)
            fechaExeParamNull = true;
        else
            fechaExeParamNull = false;
    }

/**
Set extended method for attribute FECHA_EXE_PARAM

* opcional, parametro usado para lanzar el proceso
*/
    public void setFechaExeParamExtended(Date _fechaExeParam)
    {
        fechaExeParam = _fechaExeParam;
        fechaExeParamModified = true;
        if (fechaExeParam == null)
            fechaExeParamNull = true;
        else
            fechaExeParamNull = false;
    }

/**
Set method for attribute FECHA_EXE_PARAM as NULL

* opcional, parametro usado para lanzar el proceso
*/
    public void setNullFechaExeParam()
    {
        fechaExeParam = null;
        fechaExeParamModified = true;
        fechaExeParamNull = true;
    }


/**
Check for null in attribute FECHA_EXE_PARAM

* opcional, parametro usado para lanzar el proceso
*/
    public boolean isNullFechaExeParam()
    {
        return fechaExeParamNull;
    }


/**
Get method for attribute FECHA_INICIO_TS

OBLIGATORIO, fecha y hora de inicio real de la ejecucion
*/
    public Timestamp getFechaInicioTs()
    {
        return fechaInicioTs;
    }

/**
Set method for attribute FECHA_INICIO_TS

OBLIGATORIO, fecha y hora de inicio real de la ejecucion
*/
    public void setFechaInicioTs(Timestamp _fechaInicioTs)
    {
        fechaInicioTs = _fechaInicioTs;
        fechaInicioTsModified = true;
        if (fechaInicioTs == null)
            fechaInicioTsNull = true;
        else
            fechaInicioTsNull = false;
    }

/**
Set method for attribute FECHA_INICIO_TS as NULL

OBLIGATORIO, fecha y hora de inicio real de la ejecucion
*/
    public void setNullFechaInicioTs()
    {
        fechaInicioTs = null;
        fechaInicioTsModified = true;
        fechaInicioTsNull = true;
    }


/**
Check for null in attribute FECHA_INICIO_TS

OBLIGATORIO, fecha y hora de inicio real de la ejecucion
*/
    public boolean isNullFechaInicioTs()
    {
        return fechaInicioTsNull;
    }


/**
Get method for attribute FECHA_FIN_TS

OBLIGATORIO, fecha y hora de finalizacion real de la ejecucion
*/
    public Timestamp getFechaFinTs()
    {
        return fechaFinTs;
    }

/**
Set method for attribute FECHA_FIN_TS

OBLIGATORIO, fecha y hora de finalizacion real de la ejecucion
*/
    public void setFechaFinTs(Timestamp _fechaFinTs)
    {
        fechaFinTs = _fechaFinTs;
        fechaFinTsModified = true;
        if (fechaFinTs == null)
            fechaFinTsNull = true;
        else
            fechaFinTsNull = false;
    }

/**
Set method for attribute FECHA_FIN_TS as NULL

OBLIGATORIO, fecha y hora de finalizacion real de la ejecucion
*/
    public void setNullFechaFinTs()
    {
        fechaFinTs = null;
        fechaFinTsModified = true;
        fechaFinTsNull = true;
    }


/**
Check for null in attribute FECHA_FIN_TS

OBLIGATORIO, fecha y hora de finalizacion real de la ejecucion
*/
    public boolean isNullFechaFinTs()
    {
        return fechaFinTsNull;
    }


/**
Get method for attribute ACTIVO

OBLIGATORIO, indica si el registro esta activo
*/
    public boolean getActivo()
    {
        return activo;
    }

/**
Set method for attribute ACTIVO

OBLIGATORIO, indica si el registro esta activo
*/
    public void setActivo(boolean _activo)
    {
        activo = _activo;
        activoModified = true;
        activoNull = false;
    }

/**
Set method for attribute ACTIVO as NULL

OBLIGATORIO, indica si el registro esta activo
*/
    public void setNullActivo()
    {
        activo = false;
        activoModified = true;
        activoNull = true;
    }

/**
Get sum for attribute ACTIVO

OBLIGATORIO, indica si el registro esta activo
perform a sum of all values of ACTIVO from the rows satisfying the condition specified by _where
*/
    public static double sumActivo(Connection _connection, String _where) throws SQLException
    {
        return CenopeLogProcessData.sumByCriteria(_connection, _where, "ACTIVO");
    }


/**
Check for null in attribute ACTIVO

OBLIGATORIO, indica si el registro esta activo
*/
    public boolean isNullActivo()
    {
        return activoNull;
    }


/**
Get method for attribute ESTADO

OBLIGATORIO, indica si la ejecucion acabo satisfactoriamente
*/
    public boolean getEstado()
    {
        return estado;
    }

/**
Set method for attribute ESTADO

OBLIGATORIO, indica si la ejecucion acabo satisfactoriamente
*/
    public void setEstado(boolean _estado)
    {
        estado = _estado;
        estadoModified = true;
        estadoNull = false;
    }

/**
Set method for attribute ESTADO as NULL

OBLIGATORIO, indica si la ejecucion acabo satisfactoriamente
*/
    public void setNullEstado()
    {
        estado = false;
        estadoModified = true;
        estadoNull = true;
    }

/**
Get sum for attribute ESTADO

OBLIGATORIO, indica si la ejecucion acabo satisfactoriamente
perform a sum of all values of ESTADO from the rows satisfying the condition specified by _where
*/
    public static double sumEstado(Connection _connection, String _where) throws SQLException
    {
        return CenopeLogProcessData.sumByCriteria(_connection, _where, "ESTADO");
    }


/**
Check for null in attribute ESTADO

OBLIGATORIO, indica si la ejecucion acabo satisfactoriamente
*/
    public boolean isNullEstado()
    {
        return estadoNull;
    }


/**
Get method for attribute OBSERVACIONES

+ detalles sobre la ejecucion del proceso (mensajes de error, etc.)
*/
    public String getObservaciones()
    {
        if (observaciones == null)
            return "";
        if (observaciones.equals("null"))
            return "";
        return observaciones;
    }

/**
Set method for attribute OBSERVACIONES

+ detalles sobre la ejecucion del proceso (mensajes de error, etc.)
*/
    public void setObservaciones(String _observaciones)
    {
        observaciones = _observaciones;
        observacionesModified = true;
        if (observaciones == null)
            observacionesNull = true;
        else
            observacionesNull = false;
    }

/**
Set method for attribute OBSERVACIONES as NULL

+ detalles sobre la ejecucion del proceso (mensajes de error, etc.)
*/
    public void setNullObservaciones()
    {
        observaciones = null;
        observacionesModified = true;
        observacionesNull = true;
    }


/**
Check for null in attribute OBSERVACIONES

+ detalles sobre la ejecucion del proceso (mensajes de error, etc.)
*/
    public boolean isNullObservaciones()
    {
        return observacionesNull;
    }


/**
Get method for attribute PROCESO

OBLIGATORIO, nombre de la clase del proceso
*/
    public String getProceso()
    {
        if (proceso == null)
            return "";
        if (proceso.equals("null"))
            return "";
        return proceso;
    }

/**
Set method for attribute PROCESO

OBLIGATORIO, nombre de la clase del proceso
*/
    public void setProceso(String _proceso)
    {
        proceso = _proceso;
        procesoModified = true;
        if (proceso == null)
            procesoNull = true;
        else
            procesoNull = false;
    }

/**
Set method for attribute PROCESO as NULL

OBLIGATORIO, nombre de la clase del proceso
*/
    public void setNullProceso()
    {
        proceso = null;
        procesoModified = true;
        procesoNull = true;
    }


/**
Check for null in attribute PROCESO

OBLIGATORIO, nombre de la clase del proceso
*/
    public boolean isNullProceso()
    {
        return procesoNull;
    }


/**
Get method for attribute NUM_PROCESADOS

* numero de elementos procesados en la ejecucion del proceso
*/
    public long getNumProcesados()
    {
        return numProcesados;
    }

/**
Set method for attribute NUM_PROCESADOS

* numero de elementos procesados en la ejecucion del proceso
*/
    public void setNumProcesados(long _numProcesados)
    {
        numProcesados = _numProcesados;
        numProcesadosModified = true;
        numProcesadosNull = false;
    }

/**
Set method for attribute NUM_PROCESADOS as NULL

* numero de elementos procesados en la ejecucion del proceso
*/
    public void setNullNumProcesados()
    {
        numProcesados = 0;
        numProcesadosModified = true;
        numProcesadosNull = true;
    }

/**
Get sum for attribute NUM_PROCESADOS

* numero de elementos procesados en la ejecucion del proceso
perform a sum of all values of NUM_PROCESADOS from the rows satisfying the condition specified by _where
*/
    public static double sumNumProcesados(Connection _connection, String _where) throws SQLException
    {
        return CenopeLogProcessData.sumByCriteria(_connection, _where, "NUM_PROCESADOS");
    }


/**
Check for null in attribute NUM_PROCESADOS

* numero de elementos procesados en la ejecucion del proceso
*/
    public boolean isNullNumProcesados()
    {
        return numProcesadosNull;
    }


/**
Obtain a equals object
*/
public CenopeLogProcessData copy()
{
    CenopeLogProcessData newObj = new CenopeLogProcessData();

    if (this.idLogProcessDataNull)
        newObj.setNullIdLogProcessData();
    else
        newObj.setIdLogProcessData(this.getIdLogProcessData());

    if (this.optimistLockNull)
        newObj.setNullOptimistLock();
    else
        newObj.setOptimistLock(this.getOptimistLock());

    if (this.updateUserNull)
        newObj.setNullUpdateUser();
    else
        newObj.setUpdateUser(this.getUpdateUser());

    if (this.createDateNull)
        newObj.setNullCreateDate();
    else
        newObj.setCreateDateExtended(this.getCreateDate());

    if (this.updateDateNull)
        newObj.setNullUpdateDate();
    else
        newObj.setUpdateDateExtended(this.getUpdateDate());

    if (this.idLogProcessNull)
        newObj.setNullIdLogProcess();
    else
        newObj.setIdLogProcess(this.getIdLogProcess());

    if (this.manualNull)
        newObj.setNullManual();
    else
        newObj.setManual(this.getManual());

    if (this.timezoneNull)
        newObj.setNullTimezone();
    else
        newObj.setTimezone(this.getTimezone());

    if (this.fechaExeParamNull)
        newObj.setNullFechaExeParam();
    else
        newObj.setFechaExeParamExtended(this.getFechaExeParam());

    if (this.fechaInicioTsNull)
        newObj.setNullFechaInicioTs();
    else
        newObj.setFechaInicioTs(this.getFechaInicioTs());

    if (this.fechaFinTsNull)
        newObj.setNullFechaFinTs();
    else
        newObj.setFechaFinTs(this.getFechaFinTs());

    if (this.activoNull)
        newObj.setNullActivo();
    else
        newObj.setActivo(this.getActivo());

    if (this.estadoNull)
        newObj.setNullEstado();
    else
        newObj.setEstado(this.getEstado());

    if (this.observacionesNull)
        newObj.setNullObservaciones();
    else
        newObj.setObservaciones(this.getObservaciones());

    if (this.procesoNull)
        newObj.setNullProceso();
    else
        newObj.setProceso(this.getProceso());

    if (this.numProcesadosNull)
        newObj.setNullNumProcesados();
    else
        newObj.setNumProcesados(this.getNumProcesados());

    return newObj;
}

    protected void resetModifiedFlags()
    {
        idLogProcessDataModified = false;

        optimistLockModified = false;

        updateUserModified = false;

        createDateModified = false;

        updateDateModified = false;

        idLogProcessModified = false;

        manualModified = false;

        timezoneModified = false;

        fechaExeParamModified = false;

        fechaInicioTsModified = false;

        fechaFinTsModified = false;

        activoModified = false;

        estadoModified = false;

        observacionesModified = false;

        procesoModified = false;

        numProcesadosModified = false;
    }

    protected void setModifiedFlags()
    {
        idLogProcessDataModified = true;

        optimistLockModified = true;

        updateUserModified = true;

        createDateModified = true;

        updateDateModified = true;

        idLogProcessModified = true;

        manualModified = true;

        timezoneModified = true;

        fechaExeParamModified = true;

        fechaInicioTsModified = true;

        fechaFinTsModified = true;

        activoModified = true;

        estadoModified = true;

        observacionesModified = true;

        procesoModified = true;

        numProcesadosModified = true;
    }


/**
Inserts this CenopeLogProcessData into the database.
@param _connection the connection to insert into
@return boolean the result of inserting
*/
    public boolean insert(Connection _connection) throws SQLException
    {
        StringBuffer strColumns = new StringBuffer(229);
        StringBuffer strValues = new StringBuffer(48);
        char cFirstTime = ' ';


        if (idLogProcessDataModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_LOG_PROCESS_DATA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateUserModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_USER");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (createDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CREATE_DATE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idLogProcessModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_LOG_PROCESS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (manualModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("MANUAL");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (timezoneModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("TIMEZONE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fechaExeParamModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FECHA_EXE_PARAM");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fechaInicioTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FECHA_INICIO_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fechaFinTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FECHA_FIN_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (activoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ACTIVO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (estadoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ESTADO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (observacionesModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("OBSERVACIONES");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (procesoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("PROCESO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (numProcesadosModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NUM_PROCESADOS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence;
        strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_LOG_PROCESS_DATA(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());


            if (idLogProcessDataModified)
            {
                if (this.idLogProcessDataNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idLogProcessData);
                iIndex++;
            }

            if (updateUserModified)
            {
                if (this.updateUserNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.updateUser);
                iIndex++;
            }

            if (createDateModified)
            {
                if (this.createDateNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
                iIndex++;
            }

            if (updateDateModified)
            {
                if (this.updateDateNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
                iIndex++;
            }

            if (idLogProcessModified)
            {
                if (this.idLogProcessNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idLogProcess);
                iIndex++;
            }

            if (manualModified)
            {
                if (this.manualNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                     if (this.manual)
                        ps.setInt(iIndex, 1);
                    else
                        ps.setInt(iIndex, 0);
                iIndex++;
            }

            if (timezoneModified)
            {
                if (this.timezoneNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.timezone);
                iIndex++;
            }

            if (fechaExeParamModified)
            {
                if (this.fechaExeParamNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaExeParam.getTime()));
                iIndex++;
            }

            if (fechaInicioTsModified)
            {
                if (this.fechaInicioTsNull)
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex, this.fechaInicioTs);
                iIndex++;
            }

            if (fechaFinTsModified)
            {
                if (this.fechaFinTsNull)
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex, this.fechaFinTs);
                iIndex++;
            }

            if (activoModified)
            {
                if (this.activoNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                     if (this.activo)
                        ps.setInt(iIndex, 1);
                    else
                        ps.setInt(iIndex, 0);
                iIndex++;
            }

            if (estadoModified)
            {
                if (this.estadoNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                     if (this.estado)
                        ps.setInt(iIndex, 1);
                    else
                        ps.setInt(iIndex, 0);
                iIndex++;
            }

            if (observacionesModified)
            {
                if (this.observacionesNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.observaciones);
                iIndex++;
            }

            if (procesoModified)
            {
                if (this.procesoNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.proceso);
                iIndex++;
            }

            if (numProcesadosModified)
            {
                if (this.numProcesadosNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.numProcesados);
                iIndex++;
            }

            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);


            ps.executeUpdate();

        } finally {
            if (ps != null)
                ps.close();
        }

        resetModifiedFlags();
        return true;
    }

/**
Inserts this CenopeLogProcessData into the database.
@param _connection the connection to insert into
@return boolean the result of inserting
*/
    public boolean insertAll(Connection _connection) throws SQLException
    {

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);


            if (this.idLogProcessDataNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idLogProcessData);
            iIndex++;

            if (this.updateUserNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, this.updateUser);
            iIndex++;

            if (this.createDateNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
            iIndex++;

            if (this.updateDateNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
            iIndex++;

            if (this.idLogProcessNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idLogProcess);
            iIndex++;

            if (this.manualNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setInt(iIndex, this.manual ? 1 : 0 );
            iIndex++;

            if (this.timezoneNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.timezone);
            iIndex++;

            if (this.fechaExeParamNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaExeParam.getTime()));
            iIndex++;

            if (this.fechaInicioTsNull)
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaInicioTs.getTime()));
            iIndex++;

            if (this.fechaFinTsNull)
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaFinTs.getTime()));
            iIndex++;

            if (this.activoNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setInt(iIndex, this.activo ? 1 : 0 );
            iIndex++;

            if (this.estadoNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setInt(iIndex, this.estado ? 1 : 0 );
            iIndex++;

            if (this.observacionesNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, this.observaciones);
            iIndex++;

            if (this.procesoNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, this.proceso);
            iIndex++;

            if (this.numProcesadosNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.numProcesados);
            iIndex++;

            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);


            ps.executeUpdate();

        } finally {
            if (ps != null)
                ps.close();
        }

        resetModifiedFlags();
        return true;
    }

/**
Updates the modified columns of this CenopeLogProcessData in the database.
@param _connection the connection to update in
@return boolean the result of updating
*/
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(261);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate=false;
        long lNextOptimistLock = 1;


        if (idLogProcessDataModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_LOG_PROCESS_DATA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }

        if (updateUserModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }

        if (createDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }

        if (updateDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }

        if (idLogProcessModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_LOG_PROCESS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }

        if (manualModified)
        {
            strSet.append(cFirstTime);
            strSet.append("MANUAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }

        if (timezoneModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TIMEZONE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }

        if (fechaExeParamModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FECHA_EXE_PARAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }

        if (fechaInicioTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FECHA_INICIO_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }

        if (fechaFinTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FECHA_FIN_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }

        if (activoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ACTIVO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }

        if (estadoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }

        if (observacionesModified)
        {
            strSet.append(cFirstTime);
            strSet.append("OBSERVACIONES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }

        if (procesoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("PROCESO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }

        if (numProcesadosModified)
        {
            strSet.append(cFirstTime);
            strSet.append("NUM_PROCESADOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate=true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(83 + strSet.length());
            strSentence.append("UPDATE CENOPE_LOG_PROCESS_DATA SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_LOG_PROCESS_DATA=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;

            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idLogProcessDataModified)
                {
                    if (this.idLogProcessDataNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.idLogProcessData);
                    iIndex++;
                }

                if (updateUserModified)
                {
                    if (this.updateUserNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.updateUser);
                    iIndex++;
                }

                if (createDateModified)
                {
                    if (this.createDateNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
                    iIndex++;
                }

                if (updateDateModified)
                {
                    if (this.updateDateNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
                    iIndex++;
                }

                if (idLogProcessModified)
                {
                    if (this.idLogProcessNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.idLogProcess);
                    iIndex++;
                }

                if (manualModified)
                {
                    if (this.manualNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                         if (this.manual)
                            psUpdate.setInt(iIndex, 1);
                        else
                            psUpdate.setInt(iIndex, 0);
                    iIndex++;
                }

                if (timezoneModified)
                {
                    if (this.timezoneNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.timezone);
                    iIndex++;
                }

                if (fechaExeParamModified)
                {
                    if (this.fechaExeParamNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaExeParam.getTime()));
                    iIndex++;
                }

                if (fechaInicioTsModified)
                {
                    if (this.fechaInicioTsNull)
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    else
                        psUpdate.setTimestamp(iIndex, this.fechaInicioTs);
                    iIndex++;
                }

                if (fechaFinTsModified)
                {
                    if (this.fechaFinTsNull)
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    else
                        psUpdate.setTimestamp(iIndex, this.fechaFinTs);
                    iIndex++;
                }

                if (activoModified)
                {
                    if (this.activoNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                         if (this.activo)
                            psUpdate.setInt(iIndex, 1);
                        else
                            psUpdate.setInt(iIndex, 0);
                    iIndex++;
                }

                if (estadoModified)
                {
                    if (this.estadoNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                         if (this.estado)
                            psUpdate.setInt(iIndex, 1);
                        else
                            psUpdate.setInt(iIndex, 0);
                    iIndex++;
                }

                if (observacionesModified)
                {
                    if (this.observacionesNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.observaciones);
                    iIndex++;
                }

                if (procesoModified)
                {
                    if (this.procesoNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.proceso);
                    iIndex++;
                }

                if (numProcesadosModified)
                {
                    if (this.numProcesadosNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.numProcesados);
                    iIndex++;
                }

                    if (this.optimistLock < (long) 99)
                        lNextOptimistLock = this.optimistLock + 1;
                    else
                        lNextOptimistLock = 1;
                    psUpdate.setLong(iIndex, lNextOptimistLock);
                    iIndex++;

                    psUpdate.setLong(iIndex, this.idLogProcessData);
                    iIndex++;
                    psUpdate.setLong(iIndex, this.optimistLock);

                if (psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_LOG_PROCESS_DATA");
            } finally {
                if (psUpdate != null)
                    psUpdate.close();
            }

            this.setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

/**
Deletes this CenopeLogProcessData from the database.
@param _connection the connection to delete from
@return boolean the result of deleting
*/
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, this.idLogProcessData);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);

            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_LOG_PROCESS_DATA");
        } finally {
            if (ps != null)
                ps.close();
        }

        setModifiedFlags();  //Una vez borrado, todo el object es diferente de la base de datos
        return true;
    }

/**
Reads this CenopeLogProcessData from the database.
@param _connection the connection to read from
@param _idLogProcessData CENOPE_LOG_PROCESS_DATA.ID_LOG_PROCESS_DATA
@return CenopeLogProcessData the result
*/

    public static CenopeLogProcessData read(Connection _connection, long _idLogProcessData) throws SQLException
    {
        CenopeLogProcessData refCenopeLogProcessData = new CenopeLogProcessData();

        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idLogProcessData);
        iIndex++;


        ResultSet rs = ps.executeQuery();

        if (rs.next())
            refCenopeLogProcessData.loadResultSet(rs);
        else
            refCenopeLogProcessData = null;

        ps.close();
        return refCenopeLogProcessData;
     }

     public void loadResultSet(ResultSet _rs) throws SQLException
     {
        this.idLogProcessData = _rs.getLong("ID_LOG_PROCESS_DATA");
        this.idLogProcessDataNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.updateUser = _rs.getString("UPDATE_USER");
        this.updateUserNull = _rs.wasNull();
        if (_rs.getDate("CREATE_DATE") != null)
            this.createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
        else
            this.createDate = null;
        this.createDateNull = _rs.wasNull();
        if (_rs.getDate("UPDATE_DATE") != null)
            this.updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
        else
            this.updateDate = null;
        this.updateDateNull = _rs.wasNull();
        this.idLogProcess = _rs.getLong("ID_LOG_PROCESS");
        this.idLogProcessNull = _rs.wasNull();
        this.manual = _rs.getBoolean("MANUAL");
        this.manualNull = _rs.wasNull();
        this.timezone = _rs.getLong("TIMEZONE");
        this.timezoneNull = _rs.wasNull();
        if (_rs.getDate("FECHA_EXE_PARAM") != null)
            this.fechaExeParam = new java.sql.Date(_rs.getDate("FECHA_EXE_PARAM").getTime());
        else
            this.fechaExeParam = null;
        this.fechaExeParamNull = _rs.wasNull();
        if (_rs.getTimestamp("FECHA_INICIO_TS") != null)
            this.fechaInicioTs = _rs.getTimestamp("FECHA_INICIO_TS");
        else
            this.fechaInicioTs = null;
        this.fechaInicioTsNull = _rs.wasNull();
        if (_rs.getTimestamp("FECHA_FIN_TS") != null)
            this.fechaFinTs = _rs.getTimestamp("FECHA_FIN_TS");
        else
            this.fechaFinTs = null;
        this.fechaFinTsNull = _rs.wasNull();
        this.activo = _rs.getBoolean("ACTIVO");
        this.activoNull = _rs.wasNull();
        this.estado = _rs.getBoolean("ESTADO");
        this.estadoNull = _rs.wasNull();
        this.observaciones = _rs.getString("OBSERVACIONES");
        this.observacionesNull = _rs.wasNull();
        this.proceso = _rs.getString("PROCESO");
        this.procesoNull = _rs.wasNull();
        this.numProcesados = _rs.getLong("NUM_PROCESADOS");
        this.numProcesadosNull = _rs.wasNull();

        resetModifiedFlags();
     }

/**
Obtain a vector of CenopeLogProcessData objects which values in the DB match _where
@param _connection the connection to read from
@return Vector the objects satisfying the filters.
*/
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query;
        query = "SELECT * FROM CENOPE_LOG_PROCESS_DATA ";

        if (_where != null)
            if (_where.trim().length() > 0)
                query = query + "WHERE " + _where + " ";

        if (_sort != null)
            if (_sort.trim().length() > 0)
                query = query + " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector<CenopeLogProcessData> myCenopeLogProcessDataes = new Vector<CenopeLogProcessData>();

        while (ls_rs.next())
        {
            CenopeLogProcessData myCenopeLogProcessData = new CenopeLogProcessData();
            myCenopeLogProcessData.loadResultSet(ls_rs);
            myCenopeLogProcessDataes.addElement(myCenopeLogProcessData);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeLogProcessDataes;
    }

/**
Provides an iterator of CenopeLogProcessData objects which values in the DB match _where
@param _connection the connection to read from
@param _where the clause for filtering data
@param _sort the clause for sorting data
@return ISQLIterator the objects satisfying the filters.
*/
    public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws SQLException
    {
        String query = new String();

        query = "SELECT * FROM CENOPE_LOG_PROCESS_DATA ";

        if(_where != null)
            if(_where.trim().length() > 0)
                query+="WHERE " + _where + " ";

        if(_sort != null)
            if(_sort.trim().length() > 0)
                query+=" ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopeLogProcessDataes = new SQLIterator(ls_rs);
        return itCenopeLogProcessDataes;
    }

/**
Count CenopeLogProcessDatas in database matching _where
@param _connection the connection to read from
@param _where the filter conditions
@return long the number of matching elements
*/
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        String query;
        long ll_recordCount;
        query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_LOG_PROCESS_DATA ";
        if (_where != null)
            if (_where.trim().length() > 0)
                query = query + "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
            ls_rs.next();
        ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

/**
Sum column for database registers
@param _connection the connection to read from
@param _where the filter conditions
@return double the sumatory
*/
    private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
    {
        String query;
        double ld_sumatory;
        query= "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_LOG_PROCESS_DATA ";
        if (_where != null )
            if (_where.trim().length() > 0)
                query = query + "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    // BigDecimal results are returned as Double and Timestamp results as Date
    private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException
    {
        String query;
        query= "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_LOG_PROCESS_DATA ";
        if (_where != null )
            if (_where.trim().length() > 0)
                query = query + "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal)
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof java.sql.Timestamp)
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
    {
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    }

    public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
    {
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }

    // Busca el siguiente primary key a la vez que incrementa el valor del contador
    public void newId(Connection _connection) throws SQLException
    {
        ResultSet rs = null;
        Statement st = null;
        try
        {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_LOG_PROCESS_DATA.NEXTVAL FROM DUAL");
            if (rs.next())
                this.setIdLogProcessData(rs.getLong(1));
            rs.close();
        }
        finally
        {
            if (st != null)
            {
                st.close();
            }
        }
    }

    public void newId() throws SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            this.newId(conn);
        }
        finally
        {
            if (conn != null)
            {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Nested class SQLIterator implements ISQLIterator
     */
    protected static class SQLIterator implements ISQLIterator
    {

        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException
        {
            this.rs = _rs;
            this.ne = rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return this.ne;
        }

        public Object next() throws SQLException
        {
            if (this.hasNext())
            {
                CenopeLogProcessData myCenopeLogProcessData = new CenopeLogProcessData();
                myCenopeLogProcessData.loadResultSet(this.rs);
                this.ne = rs.next();
                return myCenopeLogProcessData;
            }
            else
            {
                throw new NoSuchElementException();
            }
        }

        public void close() throws SQLException
        {
            Statement st = this.rs.getStatement();
            this.rs.close();
            st.close();
        }
    }
}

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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/*
* Esta clase es el equivalente al objeto de persistencia de la tabla CENOPE_PETR_PERMISO_ACCION
*/
public class CenopePetrPermisoAccion
{
    private static final String SQL_READ = "SELECT * FROM CENOPE_PETR_PERMISO_ACCION WHERE ID_PER_ACC=?";

    private static final String SQL_DELETE = "DELETE FROM CENOPE_PETR_PERMISO_ACCION WHERE ID_PER_ACC=? AND " + "OPTIMIST_LOCK=?";

    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PETR_PERMISO_ACCION("
            + "ID_PER_ACC,"
            + "ID_PERMISO,"
            + "ID_ACCION,"
            + "ORDEN,"
            + "FEC_HOR_ACT,"
            + "COD_USUARIO_ACT,"
            + "FEC_HOR_CREACION,"
            + "PROGRAMA_ACT,"
            + "ID_TIPO_ACC,"
            + "DES_ACCION,"
            + "OPTIMIST_LOCK"
            + ") VALUES(?,?,?,?,?,?,?,?,?,?,?)";

    // Campo ID_PER_ACC
    private long idPerAcc;
    private boolean idPerAccNull = true;
    private boolean idPerAccModified = false;

    // Campo ID_PERMISO
    private long idPermiso;
    private boolean idPermisoNull = true;
    private boolean idPermisoModified = false;

    // Campo ID_ACCION
    private long idAccion;
    private boolean idAccionNull = true;
    private boolean idAccionModified = false;

    // Campo ORDEN
    private long orden;
    private boolean ordenNull = true;
    private boolean ordenModified = false;

    // Campo FEC_HOR_ACT
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    // Campo COD_USUARIO_ACT
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    // Campo OPTIMIST_LOCK
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    // Campo FEC_HOR_CREACION
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;

    // Campo PROGRAMA_ACT
    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;

    // Campo ID_TIPO_ACC
    private long idTipoAcc;
    private boolean idTipoAccNull = true;
    private boolean idTipoAccModified = false;

    // Campo DES_ACCION
    private String desAccion;
    private boolean desAccionNull = true;
    private boolean desAccionModified = false;

    /* *************************************************** */
    /* ** CÓDIGO DE CONTROL DE LOS VALORES DE LOS CAMPOS ** */
    /* *************************************************** */

    /**
     * Obtiene el valor del campo <code>ID_PER_ACC</code>
     */
    public long getIdPerAcc()
    {
        return idPerAcc;
    }

    /**
     * Establece el valor del campo <code>ID_PER_ACC</code>
     */
    public void setIdPerAcc(long _idPerAcc)
    {
        idPerAcc = _idPerAcc;
        idPerAccModified = true;
        idPerAccNull = false;
    }

    /**
     * Establece como nulo el valor del campo <code>ID_PER_ACC</code>
     */
    public void setNullIdPerAcc()
    {
        idPerAcc = 0;
        idPerAccModified = true;
        idPerAccNull = true;
    }

    /**
     * Suma de los valores de ID_PER_ACC para los registros
     * que cumplen unas determinadas condiciones
     * @param _connection : la conexión con la base de datos
     * @param _where : la cláusula WHERE (sin incluir la palabra reservada <code>WHERE</code>)
     *      de nuestra consulta. Si ésta cadena es nula, se consultan todos los registros
     *      de la tabla.
     */
    public static double sumIdPerAcc(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_PER_ACC");
    }

    /**
     *  Controla si el campo <code>ID_PER_ACC</code> ha sido asignado
     */
    public boolean isNullIdPerAcc()
    {
        return idPerAccNull;
    }

    /**
     * Obtiene el valor del campo <code>ID_PERMISO</code>
     */
    public long getIdPermiso()
    {
        return idPermiso;
    }

    /**
     * Establece el valor del campo <code>ID_PERMISO</code>
     */
    public void setIdPermiso(long _idPermiso)
    {
        idPermiso = _idPermiso;
        idPermisoModified = true;
        idPermisoNull = false;
    }

    /**
     * Establece como nulo el valor del campo <code>ID_PERMISO</code>
     */
    public void setNullIdPermiso()
    {
        idPermiso = 0;
        idPermisoModified = true;
        idPermisoNull = true;
    }

    /**
     * Suma de los valores de ID_PERMISO para los registros
     * que cumplen unas determinadas condiciones
     * @param _connection : la conexión con la base de datos
     * @param _where : la cláusula WHERE (sin incluir la palabra reservada <code>WHERE</code>)
     *      de nuestra consulta. Si ésta cadena es nula, se consultan todos los registros
     *      de la tabla.
     */
    public static double sumIdPermiso(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_PERMISO");
    }

    /**
     *  Controla si el campo <code>ID_PERMISO</code> ha sido asignado
     */
    public boolean isNullIdPermiso()
    {
        return idPermisoNull;
    }

    /**
     * Obtiene el valor del campo <code>ID_ACCION</code>
     */
    public long getIdAccion()
    {
        return idAccion;
    }

    /**
     * Establece el valor del campo <code>ID_ACCION</code>
     */
    public void setIdAccion(long _idAccion)
    {
        idAccion = _idAccion;
        idAccionModified = true;
        idAccionNull = false;
    }

    /**
     * Establece como nulo el valor del campo <code>ID_ACCION</code>
     */
    public void setNullIdAccion()
    {
        idAccion = 0;
        idAccionModified = true;
        idAccionNull = true;
    }

    /**
     * Suma de los valores de ID_ACCION para los registros
     * que cumplen unas determinadas condiciones
     * @param _connection : la conexión con la base de datos
     * @param _where : la cláusula WHERE (sin incluir la palabra reservada <code>WHERE</code>)
     *      de nuestra consulta. Si ésta cadena es nula, se consultan todos los registros
     *      de la tabla.
     */
    public static double sumIdAccion(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_ACCION");
    }

    /**
     *  Controla si el campo <code>ID_ACCION</code> ha sido asignado
     */
    public boolean isNullIdAccion()
    {
        return idAccionNull;
    }

    /**
     * Obtiene el valor del campo <code>ORDEN</code>
     */
    public long getOrden()
    {
        return orden;
    }

    /**
     * Establece el valor del campo <code>ORDEN</code>
     */
    public void setOrden(long _orden)
    {
        orden = _orden;
        ordenModified = true;
        ordenNull = false;
    }

    /**
     * Establece como nulo el valor del campo <code>ORDEN</code>
     */
    public void setNullOrden()
    {
        orden = 0;
        ordenModified = true;
        ordenNull = true;
    }

    /**
     * Suma de los valores de ORDEN para los registros
     * que cumplen unas determinadas condiciones
     * @param _connection : la conexión con la base de datos
     * @param _where : la cláusula WHERE (sin incluir la palabra reservada <code>WHERE</code>)
     *      de nuestra consulta. Si ésta cadena es nula, se consultan todos los registros
     *      de la tabla.
     */
    public static double sumOrden(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ORDEN");
    }

    /**
     *  Controla si el campo <code>ORDEN</code> ha sido asignado
     */
    public boolean isNullOrden()
    {
        return ordenNull;
    }

    /**
     * Obtiene el valor del campo <code>FEC_HOR_ACT</code>
     */
    public Date getFecHorAct()
    {
        return fecHorAct;
    }

    /**
     * Establece el valor del campo <code>FEC_HOR_ACT</code>
     */
    public void setFecHorAct(Date _fecHorAct)
    {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /*
     * Establece el valor del campo <code>FEC_HOR_ACT</code> tal cual, sin quitarle la hora.
     */
    public void setFecHorActExtended(Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Establece como nulo el valor del campo <code>FEC_HOR_ACT</code>
     */
    public void setNullFecHorAct()
    {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     *  Controla si el campo <code>FEC_HOR_ACT</code> ha sido asignado
     */
    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }

    /**
     * Obtiene el valor del campo <code>COD_USUARIO_ACT</code>
     */
    public String getCodUsuarioAct()
    {
        if (codUsuarioAct == null)
        {
            return "";
        }
        else if (codUsuarioAct.equals("null"))
        {
            return "";
        }
        else
        {
            return codUsuarioAct;
        }
    }

    /**
     * Establece el valor del campo <code>COD_USUARIO_ACT</code>
     */
    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
     * Establece como nulo el valor del campo <code>COD_USUARIO_ACT</code>
     */
    public void setNullCodUsuarioAct()
    {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
     *  Controla si el campo <code>COD_USUARIO_ACT</code> ha sido asignado
     */
    public boolean isNullCodUsuarioAct()
    {
        return codUsuarioActNull;
    }

    /**
     * Obtiene el valor del campo <code>OPTIMIST_LOCK</code>
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Establece el valor del campo <code>OPTIMIST_LOCK</code>
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Establece como nulo el valor del campo <code>OPTIMIST_LOCK</code>
     */
    public void setNullOptimistLock()
    {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Suma de los valores de OPTIMIST_LOCK para los registros
     * que cumplen unas determinadas condiciones
     * @param _connection : la conexión con la base de datos
     * @param _where : la cláusula WHERE (sin incluir la palabra reservada <code>WHERE</code>)
     *      de nuestra consulta. Si ésta cadena es nula, se consultan todos los registros
     *      de la tabla.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     *  Controla si el campo <code>OPTIMIST_LOCK</code> ha sido asignado
     */
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    /**
     * Obtiene el valor del campo <code>FEC_HOR_CREACION</code>
     */
    public Date getFecHorCreacion()
    {
        return fecHorCreacion;
    }

    /**
     * Establece el valor del campo <code>FEC_HOR_CREACION</code>
     */
    public void setFecHorCreacion(Date _fecHorCreacion)
    {
        fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /*
     * Establece el valor del campo <code>FEC_HOR_CREACION</code> tal cual, sin quitarle la hora.
     */
    public void setFecHorCreacionExtended(Date _fecHorCreacion)
    {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /**
     * Establece como nulo el valor del campo <code>FEC_HOR_CREACION</code>
     */
    public void setNullFecHorCreacion()
    {
        fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
    }

    /**
     *  Controla si el campo <code>FEC_HOR_CREACION</code> ha sido asignado
     */
    public boolean isNullFecHorCreacion()
    {
        return fecHorCreacionNull;
    }

    /**
     * Obtiene el valor del campo <code>PROGRAMA_ACT</code>
     */
    public String getProgramaAct()
    {
        if (programaAct == null)
        {
            return "";
        }
        else if (programaAct.equals("null"))
        {
            return "";
        }
        else
        {
            return programaAct;
        }
    }

    /**
     * Establece el valor del campo <code>PROGRAMA_ACT</code>
     */
    public void setProgramaAct(String _programaAct)
    {
        programaAct = _programaAct;
        programaActModified = true;
        programaActNull = (programaAct == null);
    }

    /**
     * Establece como nulo el valor del campo <code>PROGRAMA_ACT</code>
     */
    public void setNullProgramaAct()
    {
        programaAct = null;
        programaActModified = true;
        programaActNull = true;
    }

    /**
     *  Controla si el campo <code>PROGRAMA_ACT</code> ha sido asignado
     */
    public boolean isNullProgramaAct()
    {
        return programaActNull;
    }

    /**
     * Obtiene el valor del campo <code>ID_TIPO_ACC</code>
     */
    public long getIdTipoAcc()
    {
        return idTipoAcc;
    }

    /**
     * Establece el valor del campo <code>ID_TIPO_ACC</code>
     */
    public void setIdTipoAcc(long _idTipoAcc)
    {
        idTipoAcc = _idTipoAcc;
        idTipoAccModified = true;
        idTipoAccNull = false;
    }

    /**
     * Establece como nulo el valor del campo <code>ID_TIPO_ACC</code>
     */
    public void setNullIdTipoAcc()
    {
        idTipoAcc = 0;
        idTipoAccModified = true;
        idTipoAccNull = true;
    }

    /**
     * Suma de los valores de ID_TIPO_ACC para los registros
     * que cumplen unas determinadas condiciones
     * @param _connection : la conexión con la base de datos
     * @param _where : la cláusula WHERE (sin incluir la palabra reservada <code>WHERE</code>)
     *      de nuestra consulta. Si ésta cadena es nula, se consultan todos los registros
     *      de la tabla.
     */
    public static double sumIdTipoAcc(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_TIPO_ACC");
    }

    /**
     *  Controla si el campo <code>ID_TIPO_ACC</code> ha sido asignado
     */
    public boolean isNullIdTipoAcc()
    {
        return idTipoAccNull;
    }

    /**
     * Obtiene el valor del campo <code>DES_ACCION</code>
     */
    public String getDesAccion()
    {
        if (desAccion == null)
        {
            return "";
        }
        else if (desAccion.equals("null"))
        {
            return "";
        }
        else
        {
            return desAccion;
        }
    }

    /**
     * Establece el valor del campo <code>DES_ACCION</code>
     */
    public void setDesAccion(String _desAccion)
    {
        desAccion = _desAccion;
        desAccionModified = true;
        desAccionNull = (desAccion == null);
    }

    /**
     * Establece como nulo el valor del campo <code>DES_ACCION</code>
     */
    public void setNullDesAccion()
    {
        desAccion = null;
        desAccionModified = true;
        desAccionNull = true;
    }

    /**
     *  Controla si el campo <code>DES_ACCION</code> ha sido asignado
     */
    public boolean isNullDesAccion()
    {
        return desAccionNull;
    }

    /**
     * Crea un nuevo objeto que es una copia de éste.
     */
    public CenopePetrPermisoAccion copy()
    {
        CenopePetrPermisoAccion newObj = new CenopePetrPermisoAccion();

        if (idPerAccNull)
        {
            newObj.setNullIdPerAcc();
        }
        else
        {
            newObj.setIdPerAcc(this.getIdPerAcc());
        }

        if (idPermisoNull)
        {
            newObj.setNullIdPermiso();
        }
        else
        {
            newObj.setIdPermiso(this.getIdPermiso());
        }

        if (idAccionNull)
        {
            newObj.setNullIdAccion();
        }
        else
        {
            newObj.setIdAccion(this.getIdAccion());
        }

        if (ordenNull)
        {
            newObj.setNullOrden();
        }
        else
        {
            newObj.setOrden(this.getOrden());
        }

        if (fecHorActNull)
        {
            newObj.setNullFecHorAct();
        }
        else
        {
            newObj.setFecHorActExtended(this.getFecHorAct());
        }

        if (codUsuarioActNull)
        {
            newObj.setNullCodUsuarioAct();
        }
        else
        {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }

        if (optimistLockNull)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            newObj.setOptimistLock(this.getOptimistLock());
        }

        if (fecHorCreacionNull)
        {
            newObj.setNullFecHorCreacion();
        }
        else
        {
            newObj.setFecHorCreacionExtended(this.getFecHorCreacion());
        }

        if (programaActNull)
        {
            newObj.setNullProgramaAct();
        }
        else
        {
            newObj.setProgramaAct(this.getProgramaAct());
        }

        if (idTipoAccNull)
        {
            newObj.setNullIdTipoAcc();
        }
        else
        {
            newObj.setIdTipoAcc(this.getIdTipoAcc());
        }

        if (desAccionNull)
        {
            newObj.setNullDesAccion();
        }
        else
        {
            newObj.setDesAccion(this.getDesAccion());
        }

        return newObj;
    }

    /* ******************************************************************** */
    /* ** CÓDIGO DE CONTROL DE MODIFICACIÓN DE LOS VALORES DE LOS CAMPOS ** */
    /* ******************************************************************** */

    /**
     * Desactiva los flags que indican si los campos han sido modificados
     */
    protected void resetModifiedFlags()
    {
        idPerAccModified = false;
        idPermisoModified = false;
        idAccionModified = false;
        ordenModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        optimistLockModified = false;
        fecHorCreacionModified = false;
        programaActModified = false;
        idTipoAccModified = false;
        desAccionModified = false;
    }

    /**
     * Activa los flags que indican si los campos han sido modificados
     */
    protected void setModifiedFlags()
    {
        idPerAccModified = true;
        idPermisoModified = true;
        idAccionModified = true;
        ordenModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        optimistLockModified = true;
        fecHorCreacionModified = true;
        programaActModified = true;
        idTipoAccModified = true;
        desAccionModified = true;
    }

    /* *********************************************** */
    /* ** CÓDIGO DE ACCESO A LA BASE DE DATOS JDBC ** */
    /* *********************************************** */

    /**
     * Crea en la base de datos un nuevo registro con los campos modificados del objeto actual.
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        StringBuffer strColumns = new StringBuffer(155);
        StringBuffer strValues = new StringBuffer(33);
        char cFirstTime = ' ';

        if (idPerAccModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PER_ACC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idPermisoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PERMISO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idAccionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_ACCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (ordenModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ORDEN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codUsuarioActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorCreacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (programaActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idTipoAccModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_TIPO_ACC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (desAccionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_ACCION");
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
        strSentence.append("INSERT INTO CENOPE_PETR_PERMISO_ACCION(").append(strColumns).append(") " + "VALUES (")
                .append(strValues).append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idPerAccModified)
            {
                if (idPerAccNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idPerAcc);
                }

                iIndex++;
            }

            if (idPermisoModified)
            {
                if (idPermisoNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idPermiso);
                }

                iIndex++;
            }

            if (idAccionModified)
            {
                if (idAccionNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idAccion);
                }

                iIndex++;
            }

            if (ordenModified)
            {
                if (ordenNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, orden);
                }

                iIndex++;
            }

            if (fecHorActModified)
            {
                if (fecHorActNull)
                {
                    ps.setNull(iIndex, Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }

                iIndex++;
            }

            if (codUsuarioActModified)
            {
                if (codUsuarioActNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codUsuarioAct);
                }

                iIndex++;
            }

            if (fecHorCreacionModified)
            {
                if (fecHorCreacionNull)
                {
                    ps.setNull(iIndex, Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                }

                iIndex++;
            }

            if (programaActModified)
            {
                if (programaActNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, programaAct);
                }

                iIndex++;
            }

            if (idTipoAccModified)
            {
                if (idTipoAccNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idTipoAcc);
                }

                iIndex++;
            }

            if (desAccionModified)
            {
                if (desAccionNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, desAccion);
                }

                iIndex++;
            }

            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);

            ps.executeUpdate();
        }
        finally
        {
            // Liberamos la memoria que usa el PreparedStatement
            if (ps != null)
            {
                ps.close();
            }
        }

        resetModifiedFlags();

        return true;
    }

    /**
     * Inserta en la base de datos un nuevo registro con todos los datos del objeto actual.
     * Todos los campos se insertan, independientemente de su estado y de su valor.
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idPerAccNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idPerAcc);
            }

            iIndex++;

            if (idPermisoNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idPermiso);
            }

            iIndex++;

            if (idAccionNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idAccion);
            }

            iIndex++;

            if (ordenNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, orden);
            }

            iIndex++;

            if (fecHorActNull)
            {
                ps.setNull(iIndex, Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }

            iIndex++;

            if (codUsuarioActNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codUsuarioAct);
            }

            iIndex++;

            if (fecHorCreacionNull)
            {
                ps.setNull(iIndex, Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
            }

            iIndex++;

            if (programaActNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, programaAct);
            }

            iIndex++;

            if (idTipoAccNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idTipoAcc);
            }

            iIndex++;

            if (desAccionNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, desAccion);
            }

            iIndex++;

            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);

            ps.executeUpdate();
        }
        finally
        {
            // Liberamos la memoria que usa el PreparedStatement
            if (ps != null)
            {
                ps.close();
            }
        }

        resetModifiedFlags();

        return true;
    }

    /**
     * Actualiza el registro de la tabla CENOPE_PETR_PERMISO_ACCION que coincide con el valor de la clave primaria del objeto actual.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {

        StringBuffer strSet = new StringBuffer(177);

        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (idPerAccModified)
        {
            strSet.append(cFirstTime).append("ID_PER_ACC").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idPermisoModified)
        {
            strSet.append(cFirstTime).append("ID_PERMISO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idAccionModified)
        {
            strSet.append(cFirstTime).append("ID_ACCION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (ordenModified)
        {
            strSet.append(cFirstTime).append("ORDEN").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorActModified)
        {
            strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codUsuarioActModified)
        {
            strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorCreacionModified)
        {
            strSet.append(cFirstTime).append("FEC_HOR_CREACION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (programaActModified)
        {
            strSet.append(cFirstTime).append("PROGRAMA_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idTipoAccModified)
        {
            strSet.append(cFirstTime).append("ID_TIPO_ACC").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (desAccionModified)
        {
            strSet.append(cFirstTime).append("DES_ACCION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
        // Si existe alguna columna con valor, entonces construimos
        // el PreparedStatement para efectuar el UPDATE
        if (hasColumnToUpdate)
        {

            StringBuffer strSentence = new StringBuffer(77 + strSet.length());
            strSentence.append("UPDATE CENOPE_PETR_PERMISO_ACCION SET ").append(strSet)
                    .append(" WHERE ID_PER_ACC=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idPerAccModified)
                {
                    if (idPerAccNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idPerAcc);
                    }

                    iIndex++;
                }

                if (idPermisoModified)
                {
                    if (idPermisoNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idPermiso);
                    }

                    iIndex++;
                }

                if (idAccionModified)
                {
                    if (idAccionNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idAccion);
                    }

                    iIndex++;
                }

                if (ordenModified)
                {
                    if (ordenNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, orden);
                    }

                    iIndex++;
                }

                if (fecHorActModified)
                {
                    if (fecHorActNull)
                    {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }

                    iIndex++;
                }

                if (codUsuarioActModified)
                {
                    if (codUsuarioActNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }

                    iIndex++;
                }

                if (fecHorCreacionModified)
                {
                    if (fecHorCreacionNull)
                    {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                    }

                    iIndex++;
                }

                if (programaActModified)
                {
                    if (programaActNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, programaAct);
                    }

                    iIndex++;
                }

                if (idTipoAccModified)
                {
                    if (idTipoAccNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idTipoAcc);
                    }

                    iIndex++;
                }

                if (desAccionModified)
                {
                    if (desAccionNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, desAccion);
                    }

                    iIndex++;
                }

                if (optimistLock < 99)
                {
                    lNextOptimistLock = optimistLock + 1;
                }
                else
                {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                psUpdate.setLong(iIndex, idPerAcc);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                if (psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_PERMISO_ACCION");
                }

            }
            finally
            {
                // Liberamos la memoria que usa el PreparedStatement
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }

            this.setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Elimina de la base de datos el registro que coincide con la clave primaria del objeto actual.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {

        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idPerAcc);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_PERMISO_ACCION");
            }
        }
        finally
        {
            // Liberamos la memoria que usa el PreparedStatement
            if (ps != null)
            {
                ps.close();
            }
        }

        this.setModifiedFlags();

        return true;

    }

    /**
     * Devuelve de la tabla CENOPE_PETR_PERMISO_ACCION el registro con una clave primaria determinada.
     */
    public static CenopePetrPermisoAccion read(Connection _connection, long _idPerAcc) throws SQLException
    {

        CenopePetrPermisoAccion refCenopePetrPermisoAccion = new CenopePetrPermisoAccion();
        PreparedStatement ps = null;
        int iIndex = 1;
        ResultSet rs;

        ps = _connection.prepareStatement(CenopePetrPermisoAccion.SQL_READ);
        ps.setLong(iIndex, _idPerAcc);
        iIndex++;

        rs = ps.executeQuery();

        if (rs.next())
        {
            refCenopePetrPermisoAccion.loadResultSet(rs);
        }
        else
        {
            refCenopePetrPermisoAccion = null;
        }

        ps.close();

        return refCenopePetrPermisoAccion;
    }

    /**
     * Carga el objeto actual con los datos del ResultSet proporcionado
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        idPerAcc = _rs.getLong("ID_PER_ACC");
        idPerAccNull = _rs.wasNull();
        idPermiso = _rs.getLong("ID_PERMISO");
        idPermisoNull = _rs.wasNull();
        idAccion = _rs.getLong("ID_ACCION");
        idAccionNull = _rs.wasNull();
        orden = _rs.getLong("ORDEN");
        ordenNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null)
        {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }
        else
        {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_CREACION") != null)
        {
            fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        }
        else
        {
            fecHorCreacion = null;
        }
        fecHorCreacionNull = _rs.wasNull();
        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();
        idTipoAcc = _rs.getLong("ID_TIPO_ACC");
        idTipoAccNull = _rs.wasNull();
        desAccion = _rs.getString("DES_ACCION");
        desAccionNull = _rs.wasNull();

        resetModifiedFlags();
    }

    /**
     * Devuelve un Vector de objetos que cumplen las condiciones indicadas en la cláusula WHERE.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {

        String query = "SELECT * FROM CENOPE_PETR_PERMISO_ACCION ";

        if ((_where != null) && (_where.trim().length() > 0))
        {
            query = query + "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePetrPermisoAcciones = new Vector();
        CenopePetrPermisoAccion myCenopePetrPermisoAccion;

        while (ls_rs.next())
        {
            myCenopePetrPermisoAccion = new CenopePetrPermisoAccion();
            myCenopePetrPermisoAccion.loadResultSet(ls_rs);
            myCenopePetrPermisoAcciones.addElement(myCenopePetrPermisoAccion);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopePetrPermisoAcciones;

    }

    /**
     * Devuelve un ISQLITerator de objetos de esta clase que cumplen las condiciones indicadas en la cláusula WHERE.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
            throws SQLException
    {

        String query = "SELECT * FROM CENOPE_PETR_PERMISO_ACCION ";

        if ((_where != null) && (_where.trim().length() > 0))
        {
            query = query + "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePetrPermisoAcciones = new SQLIterator(ls_rs);

        return itCenopePetrPermisoAcciones;

    }

    /**
     * Devuelve cuántos registros cumplen unas determinadas condiciones
     * @param _connection : la conexión con la base de datos
     * @param _where : la cláusula WHERE (sin incluir la palabra reservada <code>WHERE</code>)
     *      de nuestra consulta. Si ésta cadena es nula, se consultan todos los registros
     *      de la tabla.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PETR_PERMISO_ACCION ";

        if ((_where != null) && (_where.trim().length() > 0))
        {
            query = query + "WHERE " + _where + " ";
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
     * Devuelve la suma de los valores de un determinado campo
     * en los registros que cumplen unas determinadas condiciones
     * @param _connection : la conexión con la base de datos
     * @param _where : la cláusula WHERE (sin incluir la palabra reservada <code>WHERE</code>)
     *      de nuestra consulta. Si ésta cadena es nula, se consultan todos los registros
     *      de la tabla.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PETR_PERMISO_ACCION ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query = query + "WHERE " + _where + " ";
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
     * Ejecuta una consulta sobre la tabla usando cualquiera de las funciones
     * agregadas admitidas por el lenguaje SQL
     * @param _connection : la conexión con la base de datos
     * @param _where : la cláusula WHERE (sin incluir la palabra reservada <code>WHERE</code>)
     *      de nuestra consulta. Si ésta cadena es nula, se consultan todos los registros
     *      de la tabla.
     * @param _columnName : el nombre de la columna sobre la que actuará la función
     * @param _function : el nombre de la función agregada a utilizar.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
            throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PETR_PERMISO_ACCION ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal)
            {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            }
            else if (obj_result instanceof Timestamp)
            {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Devuelve el valor máximo de un determinado campo
     * en los registros que cumplen unas determinadas condiciones
     * @param _connection : la conexión con la base de datos
     * @param _where : la cláusula WHERE (sin incluir la palabra reservada <code>WHERE</code>)
     *      de nuestra consulta. Si ésta cadena es nula, se consultan todos los registros
     *      de la tabla.
     * @param _columnName : el nombre de la columna sobre la que actuará la función
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Devuelve el valor mínimo de un determinado campo
     * en los registros que cumplen unas determinadas condiciones
     * @param _connection : la conexión con la base de datos
     * @param _where : la cláusula WHERE (sin incluir la palabra reservada <code>WHERE</code>)
     *      de nuestra consulta. Si ésta cadena es nula, se consultan todos los registros
     *      de la tabla.
     * @param _columnName : el nombre de la columna sobre la que actuará la función
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Genera un nuevo identificador con el siguiente disponible
     * en la secuencia de Oracle CENOPE_SEQ_PETR_PERMISO_ACCION
     */
    public void newId(Connection _connection) throws SQLException
    {
        ResultSet rs = null;
        Statement st = null;
        try
        {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_PETR_PERMISO_ACCION.NEXTVAL FROM DUAL");
            if (rs.next())
            {
                setIdPerAcc(rs.getLong(1));
            }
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

    /**
     * The same "newId" method save that it internally gets a connection
     * from the pool
     */
    public void newId() throws SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if (conn != null)
            {
                refPool.freeConnection(conn);
            }
        }
    }

    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        /**
         * Creates a new instance of SQLIterator
         */
        public SQLIterator(ResultSet _rs) throws SQLException
        {
            super();
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        public Object next() throws SQLException
        {
            if (hasNext())
            {
                CenopePetrPermisoAccion myCenopePetrPermisoAccion = new CenopePetrPermisoAccion();
                myCenopePetrPermisoAccion.loadResultSet(rs);
                ne = rs.next();
                return myCenopePetrPermisoAccion;
            }
            else
            {
                throw new NoSuchElementException();
            }
        }

        public void close() throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}

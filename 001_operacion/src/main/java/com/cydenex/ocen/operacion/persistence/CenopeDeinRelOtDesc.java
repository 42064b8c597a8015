package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Implementación de Data Access Object (DAO), representa la tabla CENOPE_DEIN_REL_OT_DESC en la base de datos.
 * 
 */
public class CenopeDeinRelOtDesc
{
    // Atributos
    private long idDeinDescargo;
    private boolean idDeinDescargoNull = false;
    private boolean idDeinDescargoModified = false;

    private long numOt;
    private boolean numOtNull = false;
    private boolean numOtModified = false;

    private String codOt;
    private boolean codOtNull = false;
    private boolean codOtModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = false;
    private boolean codUsuarioActModified = false;

    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = false;
    private boolean fecHorActModified = false;

    private long optimistLock;
    private boolean optimistLockNull = false;
    private boolean optimistLockModified = false;

    // Métodos
    // =======
    /**
     * Obtiene el valor de ID_DEIN_DESCARGO.
     *
     * @return El valor del atributo ID_DEIN_DESCARGO.
     */
    public long getIdDeinDescargo()
    {
        return idDeinDescargo;
    }

    /**
     * Asigna el valor proporcionado a ID_DEIN_DESCARGO.
     *
     * @param _idDeinDescargo Valor para el atributo.
     */
    public void setIdDeinDescargo(long _idDeinDescargo)
    {
        idDeinDescargo = _idDeinDescargo;
        idDeinDescargoModified = true;
        idDeinDescargoNull = false;
    }

    /**
     * Asigna el valor NULL a ID_DEIN_DESCARGO.
     *
     */
    public void setNullIdDeinDescargo()
    {
        idDeinDescargo = 0;
        idDeinDescargoModified = true;
        idDeinDescargoNull = true;
    }

    /**
     * Obtiene el valor de la sumatoria de los elementos de la tabla satisfacen la condición proporcionada, en la columna ID_DEIN_DESCARGO.
     *
     * @param _connection Conexión a la base de datos.
     * @param _where      Condición que deben satisfacer los registros.
     * @return El valor de la sumatoria de la columna ID_DEIN_DESCARGO.
     * @throws SQLException Si se produce un error al generar la consulta, ejecutarla o procesar el resultado.
     */
    public static double sumIdDeinDescargo(final Connection _connection, final String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_DEIN_DESCARGO");
    }

    /**
     * Obtiene el valor de NUM_OT.
     *
     * @return El valor del atributo NUM_OT.
     */
    public long getNumOt()
    {
        return numOt;
    }

    /**
     * Asigna el valor proporcionado a NUM_OT.
     *
     * @param _numOt Valor para el atributo.
     */
    public void setNumOt(long _numOt)
    {
        numOt = _numOt;
        numOtModified = true;
        numOtNull = false;
    }

    /**
     * Asigna el valor NULL a NUM_OT.
     *
     */
    public void setNullNumOt()
    {
        numOt = 0;
        numOtModified = true;
        numOtNull = true;
    }

    /**
     * Obtiene el valor de la sumatoria de los elementos de la tabla satisfacen la condición proporcionada, en la columna NUM_OT.
     *
     * @param _connection Conexión a la base de datos.
     * @param _where      Condición que deben satisfacer los registros.
     * @return El valor de la sumatoria de la columna NUM_OT.
     * @throws SQLException Si se produce un error al generar la consulta, ejecutarla o procesar el resultado.
     */
    public static double sumNumOt(final Connection _connection, final String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "NUM_OT");
    }

    /**
     * Obtiene el valor de COD_OT.
     *
     * @return El valor del atributo COD_OT.
     */
    public String getCodOt()
    {
        if (codOt == null)
        {
            return "";
        }
        else if (codOt.compareTo("null") == 0)
        {
            return "";
        }
        else
        {
            return codOt;
        }
    }

    /**
     * Asigna el valor proporcionado a COD_OT.
     *
     * @param _codOt Valor para el atributo.
     */
    public void setCodOt(String _codOt)
    {
        codOt = _codOt;
        codOtModified = true;
        codOtNull = false;
    }

    /**
     * Asigna el valor NULL a COD_OT.
     *
     */
    public void setNullCodOt()
    {
        codOt = null;
        codOtModified = true;
        codOtNull = true;
    }

    /**
     * Obtiene el valor de COD_USUARIO_ACT.
     *
     * @return El valor del atributo COD_USUARIO_ACT.
     */
    public String getCodUsuarioAct()
    {
        if (codUsuarioAct == null)
        {
            return "";
        }
        else if (codUsuarioAct.compareTo("null") == 0)
        {
            return "";
        }
        else
        {
            return codUsuarioAct;
        }
    }

    /**
     * Asigna el valor proporcionado a COD_USUARIO_ACT.
     *
     * @param _codUsuarioAct Valor para el atributo.
     */
    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = false;
    }

    /**
     * Asigna el valor NULL a COD_USUARIO_ACT.
     *
     */
    public void setNullCodUsuarioAct()
    {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
     * Obtiene el valor de FEC_HOR_ACT.
     *
     * @return El valor del atributo FEC_HOR_ACT.
     */
    public java.sql.Date getFecHorAct()
    {
        return fecHorAct;
    }

    /**
     * Asigna el valor proporcionado a FEC_HOR_ACT.
     *
     * @param _fecHorAct Valor para el atributo.
     */
    public void setFecHorAct(java.sql.Date _fecHorAct)
    {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = false;
    }

    /**
     * Asigna el valor proporcionado a FEC_HOR_ACT. Mantiene la información de HORA.
     *
     * @param _fecHorAct Valor para el atributo.
     */
    public void setFecHorActExtended(java.sql.Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = false;
    }

    /**
     * Asigna el valor NULL a FEC_HOR_ACT.
     *
     */
    public void setNullFecHorAct()
    {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     * Obtiene el valor de OPTIMIST_LOCK.
     *
     * @return El valor del atributo OPTIMIST_LOCK.
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Asigna el valor proporcionado a OPTIMIST_LOCK.
     *
     * @param _optimistLock Valor para el atributo.
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Asigna el valor NULL a OPTIMIST_LOCK.
     *
     */
    public void setNullOptimistLock()
    {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Obtiene el valor de la sumatoria de los elementos de la tabla satisfacen la condición proporcionada, en la columna OPTIMIST_LOCK.
     *
     * @param _connection Conexión a la base de datos.
     * @param _where      Condición que deben satisfacer los registros.
     * @return El valor de la sumatoria de la columna OPTIMIST_LOCK.
     * @throws SQLException Si se produce un error al generar la consulta, ejecutarla o procesar el resultado.
     */
    public static double sumOptimistLock(final Connection _connection, final String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Inserta el registro actual en la base de datos.
     *
     * @param _connection Conexión a la base de datos.
     * @return Un valor booleano que indica si se pudo realizar la inserción.
     * @throws SQLException Si se produce un error al generar la consulta, ejecutarla o procesar el resultado.
     */
    public boolean insert(final Connection _connection) throws SQLException
    {
        String ls_columns = new String();
        String ls_values = new String();
        boolean lb_FirstTime = true;

        //ID_DEIN_DESCARGO
        if (idDeinDescargoModified)
        {
            if (lb_FirstTime)
            {
                ls_columns += "ID_DEIN_DESCARGO";

                if (idDeinDescargoNull)
                {
                    ls_values += "null";
                }
                else
                {
                    ls_values += idDeinDescargo;
                }
            }
            else
            {
                ls_columns += ",ID_DEIN_DESCARGO";

                if (idDeinDescargoNull)
                {
                    ls_values += ",null";
                }
                else
                {
                    ls_values += "," + idDeinDescargo;
                }
            }

            lb_FirstTime = false;
        }

        //NUM_OT
        if (numOtModified)
        {
            if (lb_FirstTime)
            {
                ls_columns += "NUM_OT";

                if (numOtNull)
                {
                    ls_values += "null";
                }
                else
                {
                    ls_values += numOt;
                }
            }
            else
            {
                ls_columns += ",NUM_OT";

                if (numOtNull)
                {
                    ls_values += ",null";
                }
                else
                {
                    ls_values += "," + numOt;
                }
            }

            lb_FirstTime = false;
        }

        //COD_OT
        if (codOtModified)
        {
            if (lb_FirstTime)
            {
                ls_columns += "COD_OT";

                if (codOtNull)
                {
                    ls_values += "null";
                }
                else
                {
                    ls_values += "'" + SQLLanguageHelper.escapeQuote(codOt) + "'";
                }
            }
            else
            {
                ls_columns += ",COD_OT";

                if (codOtNull)
                {
                    ls_values += ",null";
                }
                else
                {
                    ls_values += ",'" + SQLLanguageHelper.escapeQuote(codOt) + "'";
                }
            }

            lb_FirstTime = false;
        }

        //COD_USUARIO_ACT
        if (codUsuarioActModified)
        {
            if (lb_FirstTime)
            {
                ls_columns += "COD_USUARIO_ACT";

                if (codUsuarioActNull)
                {
                    ls_values += "null";
                }
                else
                {
                    ls_values += "'" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
                }
            }
            else
            {
                ls_columns += ",COD_USUARIO_ACT";

                if (codUsuarioActNull)
                {
                    ls_values += ",null";
                }
                else
                {
                    ls_values += ",'" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
                }
            }

            lb_FirstTime = false;
        }

        //FEC_HOR_ACT
        if (fecHorActModified)
        {
            if (lb_FirstTime)
            {
                ls_columns += "FEC_HOR_ACT";

                if (fecHorActNull)
                {
                    ls_values += "null";
                }
                else
                {
                    ls_values += "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            }
            else
            {
                ls_columns += ",FEC_HOR_ACT";

                if (fecHorActNull)
                {
                    ls_values += ",null";
                }
                else
                {
                    ls_values += ",TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            }

            lb_FirstTime = false;
        }

        //OPTIMIST_LOCK
        optimistLock = 1;
        if (lb_FirstTime)
        {
            lb_FirstTime = false;

            ls_columns += "OPTIMIST_LOCK";

            if (optimistLockNull)
            {
                ls_values += "null";
            }
            else
            {
                ls_values += optimistLock;
            }
        }
        else
        {
            ls_columns += ",OPTIMIST_LOCK";

            if (optimistLockNull)
            {
                ls_values += ",null";
            }
            else
            {
                ls_values += "," + optimistLock;
            }
        }

        if (lb_FirstTime)
        {
            return false;
        }

        // Construimos y ejecutamos la consulta.
        Statement myStatement = null;

        try
        {
            myStatement = _connection.createStatement();
            myStatement.executeUpdate("INSERT INTO CENOPE_DEIN_REL_OT_DESC (" + ls_columns + ") VALUES (" + ls_values + ")");
            myStatement.close();
        }
        catch (SQLException e)
        {
            if (myStatement != null)
            {
                myStatement.close();
            }

            throw e;
        }

        return true;
    }

    /**
     * Actualiza el registro actual en la base de datos.
     *
     * @param _connection Conexión a la base de datos.
     * @return Un valor booleano que indica si se pudo realizar la actualización.
     * @throws SQLException                       Si se produce un error al generar la  
     * consulta, ejecutarla o procesar el resultado.
     * @throws GcgcCorruptedRegisterException Si se produce un error en el bloqueo optimista.
     */
    public boolean update(final Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        String ls_setValues = new String();
        String ls_where = new String();
        boolean lb_FirstTime = true;
        ResultSet ls_rs = null;
        Statement myStatement = null;
        long ll_recordCount = 0;

        // Construimos y ejecutamos la consulta que indica el número de registros afectados.
        try
        {
            myStatement = _connection.createStatement();
            ls_where = "ID_DEIN_DESCARGO = " + idDeinDescargo + " AND " + "NUM_OT = " + numOt + " AND " + "COD_OT  = '" + SQLLanguageHelper.escapeQuote(codOt) + "'" + " AND " + "OPTIMIST_LOCK = " + optimistLock;
            ls_rs = myStatement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEIN_REL_OT_DESC WHERE " + ls_where);
            ls_rs.next();
            ll_recordCount = ls_rs.getLong("RECORD_COUNT");
            ls_rs.close();
            myStatement.close();
        }
        catch (SQLException e)
        {
            if (ls_rs != null)
            {
                ls_rs.close();
            }

            if (myStatement != null)
            {
                myStatement.close();
            }
        }

        ls_where = "";
        if (ll_recordCount == 0)
        {
            throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
        }

        // Continuamos con la actualización.
        //ID_DEIN_DESCARGO
        if (idDeinDescargoModified)
        {
            if (lb_FirstTime)
            {
                ls_setValues += "ID_DEIN_DESCARGO";

                if (idDeinDescargoNull)
                {
                    ls_setValues += "=null";
                }
                else
                {
                    ls_setValues += "=" + idDeinDescargo;
                }
            }
            else
            {
                ls_setValues += ",ID_DEIN_DESCARGO";

                if (idDeinDescargoNull)
                {
                    ls_setValues += "=null";
                }
                else
                {
                    ls_setValues += "=" + idDeinDescargo;
                }
            }

            lb_FirstTime = false;
        }

        //NUM_OT
        if (numOtModified)
        {
            if (lb_FirstTime)
            {
                ls_setValues += "NUM_OT";

                if (numOtNull)
                {
                    ls_setValues += "=null";
                }
                else
                {
                    ls_setValues += "=" + numOt;
                }
            }
            else
            {
                ls_setValues += ",NUM_OT";

                if (numOtNull)
                {
                    ls_setValues += "=null";
                }
                else
                {
                    ls_setValues += "=" + numOt;
                }
            }

            lb_FirstTime = false;
        }

        //COD_OT
        if (codOtModified)
        {
            if (lb_FirstTime)
            {
                ls_setValues += "COD_OT";

                if (codOtNull)
                {
                    ls_setValues += "=null";
                }
                else
                {
                    ls_setValues += "='" + SQLLanguageHelper.escapeQuote(codOt) + "'";
                }
            }
            else
            {
                ls_setValues += ",COD_OT";

                if (codOtNull)
                {
                    ls_setValues += "=null";
                }
                else
                {
                    ls_setValues += "='" + SQLLanguageHelper.escapeQuote(codOt) + "'";
                }
            }

            lb_FirstTime = false;
        }

        //COD_USUARIO_ACT
        if (codUsuarioActModified)
        {
            if (lb_FirstTime)
            {
                ls_setValues += "COD_USUARIO_ACT";

                if (codUsuarioActNull)
                {
                    ls_setValues += "=null";
                }
                else
                {
                    ls_setValues += "='" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
                }
            }
            else
            {
                ls_setValues += ",COD_USUARIO_ACT";

                if (codUsuarioActNull)
                {
                    ls_setValues += "=null";
                }
                else
                {
                    ls_setValues += "='" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
                }
            }

            lb_FirstTime = false;
        }

        //FEC_HOR_ACT
        if (fecHorActModified)
        {
            if (lb_FirstTime)
            {
                ls_setValues += "FEC_HOR_ACT";

                if (fecHorActNull)
                {
                    ls_setValues += "=null";
                }
                else
                {
                    ls_setValues += "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            }
            else
            {
                ls_setValues += ",FEC_HOR_ACT";

                if (fecHorActNull)
                {
                    ls_setValues += "=null";
                }
                else
                {
                    ls_setValues += "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            }

            lb_FirstTime = false;
        }

        //OPTIMIST_LOCK
        if (lb_FirstTime)
        {
            lb_FirstTime = false;

            ls_setValues += "OPTIMIST_LOCK";

            if (optimistLockNull)
            {
                ls_setValues += "=null";
            }
            else
            {
                if (optimistLock == 99)
                {
                    ls_setValues += "=0";
                }
                else
                {
                    ls_setValues += "=" + (optimistLock + 1);
                }
            }
        }
        else
        {
            ls_setValues += ",OPTIMIST_LOCK";

            if (optimistLockNull)
            {
                ls_setValues += "=null";
            }
            else
            {
                if (optimistLock == 99)
                {
                    ls_setValues += "=0";
                }
                else
                {
                    ls_setValues += "=" + (optimistLock + 1);
                }
            }
        }

        if (lb_FirstTime)
        {
            return false;
        }

        // Llave de búsqueda.
        lb_FirstTime = true;
        //ID_DEIN_DESCARGO
        if (lb_FirstTime)
        {
            ls_where += "ID_DEIN_DESCARGO";
            ls_where += "=" + idDeinDescargo;
        }
        else
        {
            ls_where += " AND ID_DEIN_DESCARGO";
            ls_where += "=" + idDeinDescargo;
        }

        lb_FirstTime = false;
        //NUM_OT
        if (lb_FirstTime)
        {
            ls_where += "NUM_OT";
            ls_where += "=" + numOt;
        }
        else
        {
            ls_where += " AND NUM_OT";
            ls_where += "=" + numOt;
        }

        lb_FirstTime = false;
        //COD_OT
        if (lb_FirstTime)
        {
            ls_where += "COD_OT";
            ls_where += "='" + SQLLanguageHelper.escapeQuote(codOt) + "'";
        }
        else
        {
            ls_where += " AND COD_OT";
            ls_where += "='" + SQLLanguageHelper.escapeQuote(codOt) + "'";
        }

        lb_FirstTime = false;

        //Construimos y ejecutamos la consulta.
        try
        {
            myStatement = _connection.createStatement();
            int rows = myStatement.executeUpdate("UPDATE CENOPE_DEIN_REL_OT_DESC SET " + ls_setValues + " WHERE " + ls_where + " AND OPTIMIST_LOCK = " + optimistLock);
            myStatement.close();
            if (rows == 0)
                throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
            if (!optimistLockNull)
                optimistLock = (optimistLock == 99) ? 0 : optimistLock + 1;
        }
        catch (SQLException e)
        {
            if (myStatement != null)
            {
                myStatement.close();
            }

            throw e;
        }

        return true;
    }

    /**
     * Elimina el registro actual de la base de datos.
     *
     * @param _connection Conexión a la base de datos.
     * @return Un valor booleano que indica si se pudo realizar la eliminación.
     * @throws SQLException                       Si se produce un error al generar la  
     * consulta, ejecutarla o procesar el resultado.
     * @throws GcgcCorruptedRegisterException Si se produce un error en el bloqueo optimista.
     */
    public boolean delete(final Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        String ls_where = new String();
        boolean lb_FirstTime = true;
        ResultSet ls_rs = null;
        Statement myStatement = null;
        long ll_recordCount = 0;

        // Construimos y ejecutamos la consulta que indica el número de registros afectados.
        try
        {
            myStatement = _connection.createStatement();
            ls_where = "ID_DEIN_DESCARGO = " + idDeinDescargo + " AND " + "NUM_OT = " + numOt + " AND " + "COD_OT  = '" + SQLLanguageHelper.escapeQuote(codOt) + "'" + " AND " + "OPTIMIST_LOCK = " + optimistLock;
            ls_rs = myStatement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEIN_REL_OT_DESC WHERE " + ls_where);
            ls_rs.next();
            ll_recordCount = ls_rs.getLong("RECORD_COUNT");
            ls_rs.close();
            myStatement.close();
        }
        catch (SQLException e)
        {
            if (ls_rs != null)
            {
                ls_rs.close();
            }

            if (myStatement != null)
            {
                myStatement.close();
            }
        }

        ls_where = "";
        if (ll_recordCount == 0)
        {
            throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
        }

        // Llave de búsqueda.
        //ID_DEIN_DESCARGO
        if (lb_FirstTime)
        {
            ls_where += "ID_DEIN_DESCARGO";
            ls_where += "=" + idDeinDescargo;
        }
        else
        {
            ls_where += " AND ID_DEIN_DESCARGO";
            ls_where += "=" + idDeinDescargo;
        }

        lb_FirstTime = false;
        //NUM_OT
        if (lb_FirstTime)
        {
            ls_where += "NUM_OT";
            ls_where += "=" + numOt;
        }
        else
        {
            ls_where += " AND NUM_OT";
            ls_where += "=" + numOt;
        }

        lb_FirstTime = false;
        //COD_OT
        if (lb_FirstTime)
        {
            ls_where += "COD_OT";
            ls_where += "='" + SQLLanguageHelper.escapeQuote(codOt) + "'";
        }
        else
        {
            ls_where += " AND COD_OT";
            ls_where += "='" + SQLLanguageHelper.escapeQuote(codOt) + "'";
        }

        lb_FirstTime = false;

        // Construimos y ejecutamos la consulta, realizando la eliminación.
        try
        {
            myStatement = _connection.createStatement();
            int rows = myStatement.executeUpdate("DELETE CENOPE_DEIN_REL_OT_DESC WHERE " + ls_where + " AND OPTIMIST_LOCK = " + optimistLock);
            myStatement.close();
            if (rows == 0)
                throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
        }
        catch (SQLException e)
        {
            if (myStatement != null)
            {
                myStatement.close();
            }

            throw e;
        }

        return true;
    }

    /**
     * Lee desde la base de datos el registro actual, y lo retorna como una instancia de la clase CenopeDeinRelOtDesc.
     *
     * @param _connection Conexión a la base de datos.
     * @return Instancia de la clase CenopeDeinRelOtDesc correspondiente al registro actual. Si no existe el registro, devuelve NULL.
     * @throws SQLException Si se produce un error al generar la consulta, ejecutarla o procesar el resultado.
     */
    public static CenopeDeinRelOtDesc read(final Connection _connection, long _idDeinDescargo, long _numOt, String _codOt) throws SQLException
    {
        String ls_where = new String();
        CenopeDeinRelOtDesc ls_CenopeDeinRelOtDesc = new CenopeDeinRelOtDesc();

        // Limitaciones
        ls_where = "ID_DEIN_DESCARGO = " + _idDeinDescargo + " AND " + "NUM_OT = " + _numOt + " AND " + "COD_OT  = '" + SQLLanguageHelper.escapeQuote(_codOt) + "'";

        // Realizamos la lectura.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery("SELECT * FROM CENOPE_DEIN_REL_OT_DESC WHERE " + ls_where);
        if (ls_rs.next())
        {
            ls_CenopeDeinRelOtDesc.loadResultSet(ls_rs);
        }
        else
        {
            ls_CenopeDeinRelOtDesc = null;
        }

        ls_rs.close();
        myStatement.close();

        return ls_CenopeDeinRelOtDesc;
    }

    /**
     * Carga el registro actual en la instancia de la clase a partir de los datos obtenidos de la consulta a la base de datos.
     *
     * @param _rs Objeto con los datos obtenidos de la consulta a la base de datos.
     * @throws SQLException Si se produce un error al extraer los datos.
     */
    public void loadResultSet(final ResultSet _rs) throws SQLException
    {
        idDeinDescargo = _rs.getLong("ID_DEIN_DESCARGO");
        numOt = _rs.getLong("NUM_OT");
        codOt = _rs.getString("COD_OT");
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        if (_rs.getDate("FEC_HOR_ACT") != null)
    {
       fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
    }
    else
    {
       fecHorAct = null;
    }

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
    }

    /**
     * Retornar un Vector con las instancias de las clase CenopeDeinRelOtDesc correspondientes a los registros que satisfacen el criterio de búsqueda.
     *
     * @param _connection   Conexión a la base de datos.
     * @param _where        Condición de búsqueda que deben satisfacer los registros retornados.
     * @param _sort         Nombres de los campos por los cuales se ordenará la consulta. Si no se suministra se usará el ordenamiento de la base de datos.
     * @return Vector con las instancias de las clase CenopeDeinRelOtDesc correspondientes a los registros que satisfacen el criterio de búsqueda.
     * @throws SQLException Si se produce un error al generar la consulta, ejecutarla o procesar el resultado.
     */
    public static Vector search(final Connection _connection, final String _where, final String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_DEIN_REL_OT_DESC ";
        if ((_where != null) && (_where.trim().compareTo("") != 0))
    {
       query += "WHERE " + _where + " ";
    }

    if ((_sort != null) && (_sort.trim().compareTo("") != 0))
    {
       query += " ORDER BY " + _sort + " ";
    }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeDeinRelOtDesces = new Vector();
        while (ls_rs.next())
        {
            CenopeDeinRelOtDesc myCenopeDeinRelOtDesc = new CenopeDeinRelOtDesc();
            myCenopeDeinRelOtDesc.loadResultSet(ls_rs);
            myCenopeDeinRelOtDesces.addElement(myCenopeDeinRelOtDesc);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopeDeinRelOtDesces;
    }

    /**
     * Retornar la cantidad de registros que satisfacen la condición de búsqueda.
     *
     * @param _connection   Conexión a la base de datos.
     * @param _where        Condición de búsqueda que deben satisfacer los registros retornados.
     * @return Cantidad de registrs que satisfacen la condición de búsqueda.
     * @throws SQLException Si se produce un error al generar la consulta, ejecutarla o procesar el resultado.
     */
    public static long countByCriteria(final Connection _connection, final String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEIN_REL_OT_DESC ";
        if ((_where != null) && (_where.trim().compareTo("") != 0))
        {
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
     * Retornar la sumatoria de los elementos de una columna de la tabla que satisfacen la condición suministrada.
     *
     * @param _connection   Conexión a la base de datos.
     * @param _where        Condición de búsqueda que deben satisfacer los registros retornados.
     * @param _columnName   Nombre de la columna.
     * @return Sumatoria de la columna.
     * @throws SQLException Si se produce un error al generar la consulta, ejecutarla o procesar el resultado.
     */
    private static double sumByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEIN_REL_OT_DESC ";
        if ((_where != null) && (_where.trim().compareTo("") != 0))
    {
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
     * Retornar una función sobre los valores de una columna de la tabla que satisfacen la condición suministrada.
     *
     * @param _connection   Conexión a la base de datos.
     * @param _where        Condición de búsqueda que deben satisfacer los registros retornados.
     * @param _columnName   Nombre de la columna.
     * @param _function     Función SQL compatible con la base de datos a utilizar. Funciones comunes, MAX, MIN.
     * @return Objeto con el resultado de la función. Si el resultado fuese un double retorna un objeto de la clase Double, y si es una fecha retorna un objeto de la clase java.sql.Date.
     * @throws SQLException Si se produce un error al generar la consulta, ejecutarla o procesar el resultado.
     */
    private static Object functionByCriteria(final Connection _connection, final String _where, final String _columnName, final String _function) throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEIN_REL_OT_DESC ";
        if ((_where != null) && (_where.trim().compareTo("") != 0))
    {
       query += "WHERE " + _where + " ";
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
       else if (obj_result instanceof java.sql.Timestamp)
       {
          obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
       }
    }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Retornar el valor máximo de los elementos de una columna de la tabla que satisfacen la condición suministrada.
     *
     * @param _connection   Conexión a la base de datos.
     * @param _where        Condición de búsqueda que deben satisfacer los registros retornados.
     * @param _columnName   Nombre de la columna.
     * @return Objeto con el resultado de la función MAX. Si el resultado fuese un double retorna un objeto de la clase Double, y si es una fecha retorna un objeto de la clase java.sql.Date.
     * @throws SQLException Si se produce un error al generar la consulta, ejecutarla o procesar el resultado.
     */
    public static Object maxByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Retornar el valor mínimo de los elementos de una columna de la tabla que satisfacen la condición suministrada.
     *
     * @param _connection   Conexión a la base de datos.
     * @param _where        Condición de búsqueda que deben satisfacer los registros retornados.
     * @param _columnName   Nombre de la columna.
     * @return Objeto con el resultado de la función MIN. Si el resultado fuese un double retorna un objeto de la clase Double, y si es una fecha retorna un objeto de la clase java.sql.Date.
     * @throws SQLException Si se produce un error al generar la consulta, ejecutarla o procesar el resultado.
     */
    public static Object minByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Asignar valores únicos y consecutivos para los campos llave de la tabla CENOPE_DEIN_REL_OT_DESC.
     *
     * @throws SQLException Si se produce un error al generar la consulta, ejecutarla o procesar el resultado.
     */
    public void newId() throws SQLException
    {
        Pool myPool = Pool.getInstance();

        // Número de Ot y número de relacion...
        setIdDeinDescargo(myPool.getSequence(getClass().getName()));
        setNumOt(myPool.getSequence(getClass().getName()));
    }
}

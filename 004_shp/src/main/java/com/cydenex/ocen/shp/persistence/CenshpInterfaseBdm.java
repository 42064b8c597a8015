package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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

/** Clase que maneja la persistencia para la tabla CENSHP_INTERFASE_BDM
 */
public class CenshpInterfaseBdm
{

    /** Constructor por defecto */
    public CenshpInterfaseBdm()
    {
    }

    private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_INTERFASE_BDM(ID_INTERFASE_BDM,TAGNAME,SENTENCIA,COD_USUARIO_ACT,FEC_HOR_ACT,FEC_HOR_CREACION,PROGRAMA_ACT,TIPO_SELECT,CODIGO_SELECT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENSHP_INTERFASE_BDM WHERE ID_INTERFASE_BDM=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENSHP_INTERFASE_BDM WHERE ID_INTERFASE_BDM=?";

    private long idInterfaseBdm;
    private boolean idInterfaseBdmNull = true;
    private boolean idInterfaseBdmModified = false;
    private String tagname;
    private boolean tagnameNull = true;
    private boolean tagnameModified = false;
    private String sentencia;
    private boolean sentenciaNull = true;
    private boolean sentenciaModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private java.sql.Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;
    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;
    private long tipoSelect;
    private boolean tipoSelectNull = true;
    private boolean tipoSelectModified = false;
    private String codigoSelect;
    private boolean codigoSelectNull = true;
    private boolean codigoSelectModified = false;

    /** Get method for column ID_INTERFASE_BDM.
     *
     * @return    Value of column ID_INTERFASE_BDM.
     *@gcgc
     */
    public long getIdInterfaseBdm()
    {
        return idInterfaseBdm;
    }

    /** Set method for column ID_INTERFASE_BDM
     *
     * @param _idInterfaseBdm New value for column ID_INTERFASE_BDM.
     *@gcgc
     */
    public void setIdInterfaseBdm(long _idInterfaseBdm)
    {
        idInterfaseBdm = _idInterfaseBdm;
        idInterfaseBdmModified = true;
        idInterfaseBdmNull = false;
    }

    /** Set column ID_INTERFASE_BDM to null. */
    public void setNullIdInterfaseBdm()
    {
        idInterfaseBdm = 0;
        idInterfaseBdmModified = true;
        idInterfaseBdmNull = true;
    }

    /**
    * Sum the values of column ID_INTERFASE_BDM based on an optional filter
    * @param _connection Connection to be used to perform the query.
    * @param _where Optional filter criteria without the keyword WHERE.
    * @return  Sum of the values in the column.
    * @throws SQLException
    */
     public static double sumIdInterfaseBdm(Connection _connection, String _where) throws SQLException
     {
         return sumByCriteria(_connection, _where, "ID_INTERFASE_BDM");
     }

    /** Test if column ID_INTERFASE_BDM is null
     *
     * @return True if column ID_INTERFASE_BDM is null.
     *@gcgc
     */
    public boolean isNullIdInterfaseBdm()
    {
        return idInterfaseBdmNull;
    }

    /** Get method for column TAGNAME.
     *
     * @return    Value of column TAGNAME.
     *@gcgc
     */
    public String getTagname()
    {
        if (tagname == null)
        {
            return "";
        }
        else if (tagname.equals("null"))
        {
            return "";
        }
        else
        {
            return tagname;
        }

    }

    /** Set method for column TAGNAME
     *
     * @param _tagname New value for column TAGNAME.
     *@gcgc
     */
    public void setTagname(String _tagname)
    {
        tagname = _tagname;
        tagnameModified = true;
        tagnameNull = (tagname == null);
    }

    /** Set column TAGNAME to null. */
    public void setNullTagname()
    {
        tagname = null;
        tagnameModified = true;
        tagnameNull = true;
    }

    /** Test if column TAGNAME is null
     *
     * @return True if column TAGNAME is null.
     *@gcgc
     */
    public boolean isNullTagname()
    {
        return tagnameNull;
    }

    /** Get method for column SENTENCIA.
     *
     * @return    Value of column SENTENCIA.
     *@gcgc
     */
    public String getSentencia()
    {
        if (sentencia == null)
        {
            return "";
        }
        else if (sentencia.equals("null"))
        {
            return "";
        }
        else
        {
            return sentencia;
        }

    }

    /** Set method for column SENTENCIA
     *
     * @param _sentencia New value for column SENTENCIA.
     *@gcgc
     */
    public void setSentencia(String _sentencia)
    {
        sentencia = _sentencia;
        sentenciaModified = true;
        sentenciaNull = (sentencia == null);
    }

    /** Set column SENTENCIA to null. */
    public void setNullSentencia()
    {
        sentencia = null;
        sentenciaModified = true;
        sentenciaNull = true;
    }

    /** Test if column SENTENCIA is null
     *
     * @return True if column SENTENCIA is null.
     *@gcgc
     */
    public boolean isNullSentencia()
    {
        return sentenciaNull;
    }

    /** Get method for column COD_USUARIO_ACT.
     *
     * @return    Value of column COD_USUARIO_ACT.
     *@gcgc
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

    /** Set method for column COD_USUARIO_ACT
     *
     * @param _codUsuarioAct New value for column COD_USUARIO_ACT.
     *@gcgc
     */
    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /** Set column COD_USUARIO_ACT to null. */
    public void setNullCodUsuarioAct()
    {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /** Test if column COD_USUARIO_ACT is null
     *
     * @return True if column COD_USUARIO_ACT is null.
     *@gcgc
     */
    public boolean isNullCodUsuarioAct()
    {
        return codUsuarioActNull;
    }

    /** Get method for column FEC_HOR_ACT.
     *
     * @return    Value of column FEC_HOR_ACT.
     *@gcgc
     */
    public Date getFecHorAct()
    {
        return fecHorAct;
    }

    /** Set method for column FEC_HOR_ACT
     *
     * @param _fecHorAct New value for column FEC_HOR_ACT.
     *@gcgc
     */
    public void setFecHorAct(Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /** Set method for column FEC_HOR_ACT, same as setFecHorAct. */
    public void setFecHorActExtended(Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /** Set column FEC_HOR_ACT to null. */
    public void setNullFecHorAct()
    {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /** Test if column FEC_HOR_ACT is null
     *
     * @return True if column FEC_HOR_ACT is null.
     *@gcgc
     */
    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }

    /** Get method for column OPTIMIST_LOCK.
     *
     * @return    Value of column OPTIMIST_LOCK.
     *@gcgc
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /** Set method for column OPTIMIST_LOCK
     *
     * @param _optimistLock New value for column OPTIMIST_LOCK.
     *@gcgc
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /** Set column OPTIMIST_LOCK to null. */
    public void setNullOptimistLock()
    {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
    * Sum the values of column OPTIMIST_LOCK based on an optional filter
    * @param _connection Connection to be used to perform the query.
    * @param _where Optional filter criteria without the keyword WHERE.
    * @return  Sum of the values in the column.
    * @throws SQLException
    */
     public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
     {
         return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
     }

    /** Test if column OPTIMIST_LOCK is null
     *
     * @return True if column OPTIMIST_LOCK is null.
     *@gcgc
     */
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    /** Get method for column FEC_HOR_CREACION.
     *
     * @return    Value of column FEC_HOR_CREACION.
     *@gcgc
     */
    public Date getFecHorCreacion()
    {
        return fecHorCreacion;
    }

    /** Set method for column FEC_HOR_CREACION
     *
     * @param _fecHorCreacion New value for column FEC_HOR_CREACION.
     *@gcgc
     */
    public void setFecHorCreacion(Date _fecHorCreacion)
    {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /** Set method for column FEC_HOR_CREACION, same as setFecHorCreacion. */
    public void setFecHorCreacionExtended(Date _fecHorCreacion)
    {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /** Set column FEC_HOR_CREACION to null. */
    public void setNullFecHorCreacion()
    {
        fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
    }

    /** Test if column FEC_HOR_CREACION is null
     *
     * @return True if column FEC_HOR_CREACION is null.
     *@gcgc
     */
    public boolean isNullFecHorCreacion()
    {
        return fecHorCreacionNull;
    }

    /** Get method for column PROGRAMA_ACT.
     *
     * @return    Value of column PROGRAMA_ACT.
     *@gcgc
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

    /** Set method for column PROGRAMA_ACT
     *
     * @param _programaAct New value for column PROGRAMA_ACT.
     *@gcgc
     */
    public void setProgramaAct(String _programaAct)
    {
        programaAct = _programaAct;
        programaActModified = true;
        programaActNull = (programaAct == null);
    }

    /** Set column PROGRAMA_ACT to null. */
    public void setNullProgramaAct()
    {
        programaAct = null;
        programaActModified = true;
        programaActNull = true;
    }

    /** Test if column PROGRAMA_ACT is null
     *
     * @return True if column PROGRAMA_ACT is null.
     *@gcgc
     */
    public boolean isNullProgramaAct()
    {
        return programaActNull;
    }

    /** Get method for column TIPO_SELECT.
     *
     * @return    Value of column TIPO_SELECT.
     *@gcgc
     */
    public long getTipoSelect()
    {
        return tipoSelect;
    }

    /** Set method for column TIPO_SELECT
     *
     * @param _tipoSelect New value for column TIPO_SELECT.
     *@gcgc
     */
    public void setTipoSelect(long _tipoSelect)
    {
        tipoSelect = _tipoSelect;
        tipoSelectModified = true;
        tipoSelectNull = false;
    }

    /** Set column TIPO_SELECT to null. */
    public void setNullTipoSelect()
    {
        tipoSelect = 0;
        tipoSelectModified = true;
        tipoSelectNull = true;
    }

    /**
    * Sum the values of column TIPO_SELECT based on an optional filter
    * @param _connection Connection to be used to perform the query.
    * @param _where Optional filter criteria without the keyword WHERE.
    * @return  Sum of the values in the column.
    * @throws SQLException
    */
     public static double sumTipoSelect(Connection _connection, String _where) throws SQLException
     {
         return sumByCriteria(_connection, _where, "TIPO_SELECT");
     }

    /** Test if column TIPO_SELECT is null
     *
     * @return True if column TIPO_SELECT is null.
     *@gcgc
     */
    public boolean isNullTipoSelect()
    {
        return tipoSelectNull;
    }

    /** Get method for column CODIGO_SELECT.
     *
     * @return    Value of column CODIGO_SELECT.
     *@gcgc
     */
    public String getCodigoSelect()
    {
        if (codigoSelect == null)
        {
            return "";
        }
        else if (codigoSelect.equals("null"))
        {
            return "";
        }
        else
        {
            return codigoSelect;
        }

    }

    /** Set method for column CODIGO_SELECT
     *
     * @param _codigoSelect New value for column CODIGO_SELECT.
     *@gcgc
     */
    public void setCodigoSelect(String _codigoSelect)
    {
        codigoSelect = _codigoSelect;
        codigoSelectModified = true;
        codigoSelectNull = (codigoSelect == null);
    }

    /** Set column CODIGO_SELECT to null. */
    public void setNullCodigoSelect()
    {
        codigoSelect = null;
        codigoSelectModified = true;
        codigoSelectNull = true;
    }

    /** Test if column CODIGO_SELECT is null
     *
     * @return True if column CODIGO_SELECT is null.
     *@gcgc
     */
    public boolean isNullCodigoSelect()
    {
        return codigoSelectNull;
    }

    /** Make a copy of the CenshpInterfaseBdm object */
    public CenshpInterfaseBdm copy()
    {
        CenshpInterfaseBdm newObj = new CenshpInterfaseBdm();
        if (idInterfaseBdmNull)
        {
            newObj.setNullIdInterfaseBdm();
        }
        else
        {
            newObj.setIdInterfaseBdm(getIdInterfaseBdm());
        }
        if (tagnameNull)
        {
            newObj.setNullTagname();
        }
        else
        {
            newObj.setTagname(getTagname());
        }
        if (sentenciaNull)
        {
            newObj.setNullSentencia();
        }
        else
        {
            newObj.setSentencia(getSentencia());
        }
        if (codUsuarioActNull)
        {
            newObj.setNullCodUsuarioAct();
        }
        else
        {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if (fecHorActNull)
        {
            newObj.setNullFecHorAct();
        }
        else
        {
            newObj.setFecHorAct(getFecHorAct());
        }
        if (optimistLockNull)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (fecHorCreacionNull)
        {
            newObj.setNullFecHorCreacion();
        }
        else
        {
            newObj.setFecHorCreacion(getFecHorCreacion());
        }
        if (programaActNull)
        {
            newObj.setNullProgramaAct();
        }
        else
        {
            newObj.setProgramaAct(getProgramaAct());
        }
        if (tipoSelectNull)
        {
            newObj.setNullTipoSelect();
        }
        else
        {
            newObj.setTipoSelect(getTipoSelect());
        }
        if (codigoSelectNull)
        {
            newObj.setNullCodigoSelect();
        }
        else
        {
            newObj.setCodigoSelect(getCodigoSelect());
        }
        return newObj;
    }

    /** Mark all columns as not modified. */
    protected void resetModifiedFlags()
    {
        idInterfaseBdmModified = false;
        tagnameModified = false;
        sentenciaModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        fecHorCreacionModified = false;
        programaActModified = false;
        tipoSelectModified = false;
        codigoSelectModified = false;
    }

    /** Mark all columns as modified. */
    protected void setModifiedFlags()
    {
        idInterfaseBdmModified = true;
        tagnameModified = true;
        sentenciaModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        fecHorCreacionModified = true;
        programaActModified = true;
        tipoSelectModified = true;
        codigoSelectModified = true;
    }

    /** Insert this object into the database
     *
     * @param _connection Connection to be used to perform the insert
     * @return True if the insert was made
     * @throws  SQLException
     *@gcgc
     */
    public boolean insert(Connection _connection)
       throws SQLException
    {

        // Initializes the strColumns StringBuffer to hold the new column names. 153 = max length of all columns names plus an extra comma for each.
        StringBuffer strColumns = new StringBuffer(153);
        // Initializes the strValues StringBuffer to hold the new column values. 30 = an extra comma for each possible column.
        StringBuffer strValues = new StringBuffer(30);
        char cFirstTime = ' ';

        if (! fecHorActModified)
            setFecHorAct( new Date(System.currentTimeMillis()) );

        if (! fecHorCreacionModified)
            setFecHorCreacion( new Date(System.currentTimeMillis()) );

        if (idInterfaseBdmModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_INTERFASE_BDM");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tagnameModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("TAGNAME");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (sentenciaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("SENTENCIA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorCreacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (programaActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tipoSelectModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("TIPO_SELECT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codigoSelectModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CODIGO_SELECT");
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

        // 44 = Length of all constants of the sql
        StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSHP_INTERFASE_BDM(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idInterfaseBdmModified)
            {
                if (idInterfaseBdmNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idInterfaseBdm);
                }
                iIndex++;
            }
            if (tagnameModified)
            {
                if (tagnameNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, tagname);
                }
                iIndex++;
            }
            if (sentenciaModified)
            {
                if (sentenciaNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, sentencia);
                }
                iIndex++;
            }
            if (codUsuarioActModified)
            {
                if (codUsuarioActNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if (fecHorActModified)
            {
                if (fecHorActNull)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (fecHorCreacionModified)
            {
                if (fecHorCreacionNull)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
                }
                iIndex++;
            }
            if (programaActModified)
            {
                if (programaActNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, programaAct);
                }
                iIndex++;
            }
            if (tipoSelectModified)
            {
                if (tipoSelectNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, tipoSelect);
                }
                iIndex++;
            }
            if (codigoSelectModified)
            {
                if (codigoSelectNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codigoSelect);
                }
                iIndex++;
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

    /** Insert this object into the database. The insert is done with all of the columns
     * in order to avoid a new prepareStatement if the object was modified since the last
     * insert occurred.
     *
     * @param _connection Connection to be used to perform the insert
     * @return True if the insert was made
     * @throws  SQLException
     *@gcgc
     */
    public boolean insertAll(Connection _connection)
       throws SQLException
    {

        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idInterfaseBdmNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idInterfaseBdm);
            }
            iIndex++;
            if (tagnameNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, tagname);
            }
            iIndex++;
            if (sentenciaNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, sentencia);
            }
            iIndex++;
            if (codUsuarioActNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if (fecHorActNull)
            {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if (fecHorCreacionNull)
            {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
            }
            iIndex++;
            if (programaActNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, programaAct);
            }
            iIndex++;
            if (tipoSelectNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, tipoSelect);
            }
            iIndex++;
            if (codigoSelectNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codigoSelect);
            }
            iIndex++;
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

    /** Update this object in the database
     *
     * @param _connection Connection to be used to perform the update
     * @return True if the update was made
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     *@gcgc
     */
    public boolean update(Connection _connection)
       throws SQLException, GcgcCorruptedRegisterException
    {
        // Initializes the strSet StringBuffer to hold the columns to be updated.
        StringBuffer strSet = new StringBuffer(173);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (! fecHorActModified)
            setFecHorAct( new Date(System.currentTimeMillis()) );

        if (idInterfaseBdmModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_INTERFASE_BDM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tagnameModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TAGNAME");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (sentenciaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("SENTENCIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuarioActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorCreacionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (programaActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoSelectModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TIPO_SELECT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codigoSelectModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CODIGO_SELECT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate)
        {

            // 77 = Length of all constants of the sql
            StringBuffer strSentence = new StringBuffer(77 + strSet.length());
            strSentence.append("UPDATE CENSHP_INTERFASE_BDM SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_INTERFASE_BDM=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate =
                    _connection.prepareStatement(strSentence.toString());
                if (idInterfaseBdmModified)
                {
                    if (idInterfaseBdmNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idInterfaseBdm);
                    }
                    iIndex++;
                }
                if (tagnameModified)
                {
                    if (tagnameNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, tagname);
                    }
                    iIndex++;
                }
                if (sentenciaModified)
                {
                    if (sentenciaNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, sentencia);
                    }
                    iIndex++;
                }
                if (codUsuarioActModified)
                {
                    if (codUsuarioActNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }
                if (fecHorActModified)
                {
                    if (fecHorActNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (fecHorCreacionModified)
                {
                    if (fecHorCreacionNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
                    }
                    iIndex++;
                }
                if (programaActModified)
                {
                    if (programaActNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, programaAct);
                    }
                    iIndex++;
                }
                if (tipoSelectModified)
                {
                    if (tipoSelectNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, tipoSelect);
                    }
                    iIndex++;
                }
                if (codigoSelectModified)
                {
                    if (codigoSelectNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codigoSelect);
                    }
                    iIndex++;
                }
                // The lock counter wraps back to 1 after 99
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
                psUpdate.setLong(iIndex, idInterfaseBdm);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                if (psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_INTERFASE_BDM");
                }
            }
            finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }

    /** Delete this object from database
     *
     * @param _connection Connection to used to perform the delete
     * @return True if the delete was made
     * @throws  SQLException
     * @throws  GcgcCorruptedRegisterException
     *@gcgc
     */
    public boolean delete(Connection _connection)
       throws SQLException,
       GcgcCorruptedRegisterException
    {

        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idInterfaseBdm);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_INTERFASE_BDM");
            }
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
    *   Read into an object using the object's primary key(s)
    *   @param _connection Connection to used to perform the read
    *   @throws SQLException
    *   @gcgc
    */
    public static CenshpInterfaseBdm read (Connection _connection, long _idInterfaseBdm)
        throws SQLException
    {
        com.cydenex.ocen.shp.persistence.CenshpInterfaseBdm refCenshpInterfaseBdm = new com.cydenex.ocen.shp.persistence.CenshpInterfaseBdm();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idInterfaseBdm);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next())
        {
            refCenshpInterfaseBdm.loadResultSet(rs);
        }
        else
        {
            refCenshpInterfaseBdm = null;
        }
        ps.close();
        return refCenshpInterfaseBdm;
    }

    /**
     * Load the object's columns from the current row of a result set.
     *
     * @param _rs Result set positioned on the row to load
     */
    public void loadResultSet(java.sql.ResultSet _rs)
       throws java.sql.SQLException
    {
        idInterfaseBdm = _rs.getLong("ID_INTERFASE_BDM");
        idInterfaseBdmNull = _rs.wasNull();
        tagname = _rs.getString("TAGNAME");
        tagnameNull = _rs.wasNull();
        sentencia = _rs.getString("SENTENCIA");
        sentenciaNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_ACT") != null)
        {
            fecHorAct = new Date(_rs.getTimestamp("FEC_HOR_ACT").getTime());
        }
        else
        {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_CREACION") != null)
        {
            fecHorCreacion = new Date(_rs.getTimestamp("FEC_HOR_CREACION").getTime());
        }
        else
        {
            fecHorCreacion = null;
        }
        fecHorCreacionNull = _rs.wasNull();
        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();
        tipoSelect = _rs.getLong("TIPO_SELECT");
        tipoSelectNull = _rs.wasNull();
        codigoSelect = _rs.getString("CODIGO_SELECT");
        codigoSelectNull = _rs.wasNull();

        resetModifiedFlags();
    }

    /** Search CenshpInterfaseBdm objects from the database
     *
     * @param _connection Connection to be used to perform the query.
     * @param _where Optional filter criteria without the keyword WHERE.
     * @param _sort Optional sort criteria without the keywords ORDER BY.
     * @return A vector of CenshpInterfaseBdm objects.
     * @throws SQLException
     * @gcgc
     */
    public static Vector search(
       Connection _connection, String _where, String _sort)
       throws SQLException
    {
        String query = "SELECT * FROM CENSHP_INTERFASE_BDM ";
        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenshpInterfaseBdmes = new Vector();
        while (ls_rs.next())
        {
            CenshpInterfaseBdm myCenshpInterfaseBdm = new CenshpInterfaseBdm();
            myCenshpInterfaseBdm.loadResultSet(ls_rs);
            myCenshpInterfaseBdmes.addElement(myCenshpInterfaseBdm);
        }
        ls_rs.close();
        myStatement.close();

        return myCenshpInterfaseBdmes;
    }

    /** Provide a table iterator with CenshpInterfaseBdm objects from the database.
     * This method is recommended when the table has a large quantity of records.
     * @param _connection Connection to be used to perform the query.
     * @param _where Optional filter criteria without the keyword WHERE.
     * @param _sort Optional sort criteria without the keywords ORDER BY.
     * @return A iterator with CenshpInterfaseBdm objects.
     * @throws SQLException
     * @gcgc
     */
    public static ISQLIterator searchIterator(
       Connection _connection, String _where, String _sort)
       throws SQLException
    {
        String query = "SELECT * FROM CENSHP_INTERFASE_BDM ";
        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenshpInterfaseBdmes = new SQLIterator(ls_rs);

        return itCenshpInterfaseBdmes;
    }

    /** Provides a object to iterate through a table with objects.
     *  This class is only used in the method searchIterator. */
    protected static class SQLIterator
       implements ISQLIterator
    {
        ResultSet   rs;
        boolean     ne;

        /** Constructor requiring the ResultSet object after the query is executed */
        public SQLIterator(ResultSet _rs)
           throws SQLException
        {
           rs = _rs;
           ne = rs.next();
        }

        /** Return true if there is more objects */
        public boolean hasNext()
           throws SQLException
        {
           return ne;
        }

        /** Return the next object on the resultset*/
        public Object next()
           throws SQLException
        {
            if (hasNext())
            {
                CenshpInterfaseBdm myCenshpInterfaseBdm = new CenshpInterfaseBdm();
                myCenshpInterfaseBdm.loadResultSet(rs);
                ne = rs.next();

                return myCenshpInterfaseBdm;
            }
            throw new NoSuchElementException();
        }

        /** Close the recordset and its statement */
        public void close()
           throws SQLException
        {
           Statement st = rs.getStatement();
           rs.close();
           st.close();
        }
    }

    /**
    * Count the rows in the table based on an optional filter
    * @param _connection Connection to be used to perform the query.
    * @param _where Optional filter criteria without the keyword WHERE.
    * @return  Number of rows matching the filter.
    * @throws SQLException
    */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_INTERFASE_BDM ";
        if(_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
    * Sum the values of a column using an optional filter
    * @param _connection Connection to be used to perform the query.
    * @param _where Optional filter criteria without the keyword WHERE.
    * @param _columnName Column to be used in the sum.
    * @return  Sum of the values in the column.
    * @throws SQLException
    */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
         throws SQLException
	{
        String query = "SELECT SUM("+ _columnName +") AS SUMATORY FROM CENSHP_INTERFASE_BDM ";
        if(_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
          Statement myStatement = _connection.createStatement();
          ResultSet ls_rs = myStatement.executeQuery(query);
          ls_rs.next();
          double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
	}

    /**
    * Apply a function to a column based on an optional filter
    * @param _connection Connection to be used to perform the query.
    * @param _where Optional filter criteria without the keyword WHERE.
    * @param _columnName Column to be used in the function.
    * @param _function Any database function, also use with statistics functions.
    * @return  Object with the resulting value.
    * @throws SQLException
    */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
      throws SQLException
	{
        String query = "SELECT "+ _function +"("+ _columnName +") AS CALCULATION FROM CENSHP_INTERFASE_BDM ";
        if(_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
          Statement myStatement = _connection.createStatement();
          ResultSet ls_rs = myStatement.executeQuery(query); Object obj_result = null;
          if(ls_rs.next()){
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

    /**
    * Get the maximum value of a column using an optional filter
    * @param _connection Connection to be used to perform the query.
    * @param _where Optional filter criteria without the keyword WHERE.
    * @param _columnName Column to be used in the calculation.
    * @return  Object with the maximum value in the column or null.
    * @throws SQLException
    */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException
	{
         return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

    /**
    * Get the minimum value of a column using an optional filter
    * @param _connection Connection to be used to perform the query.
    * @param _where Optional filter criteria without the keyword WHERE.
    * @param _columnName Column to be used in the calculation.
    * @return  Object with the minimum value in the column or null.
    * @throws SQLException
    */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException
	{
         return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

    /**
    *   Obtain a number unused, for the PK of the table and assign it to the object.
    *   @param _connection Connection to used to perform the read
    *   @throws SQLException
    *   @gcgc
    */
    public void newId(Connection _connection)
    	 throws SQLException
 	  {
        ResultSet rs = null;
        Statement  st = null;
        try
        {
          st = _connection.createStatement();
          rs = st.executeQuery("SELECT CENSHP_SEQ_INTERFASE_BDM.NEXTVAL FROM DUAL");
          if (rs.next())
              setIdInterfaseBdm(rs.getLong(1));
          rs.close();
        }
	  	  finally
	  	  {
            if (st != null) st.close();
	  	  }
 	  }

    /**
    *   Obtain a number unused, for the PK of the table and assign it to the object.
    *   @throws SQLException
    *   @gcgc
    */
    public void newId()
    	 throws SQLException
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
            if (conn!=null) refPool.freeConnection(conn);
        }
 	  }
}

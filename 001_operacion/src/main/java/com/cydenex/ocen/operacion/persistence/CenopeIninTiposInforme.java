package com.cydenex.ocen.operacion.persistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

// ----------------------------------------------------------------------------
//
// DATABASE CLASS: CenopeIninTiposInforme
//
// ----------------------------------------------------------------------------

/**
 * Database entity class (mapping a database table)
 */
public class CenopeIninTiposInforme
{
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_ININ_TIPOS_INFORME" +
        "(ID_ININ_TIPOS_INFORME,COD_USUARIO_ACT,FEC_HOR_ACT,COD_TIPO_INFORME,DES_TIPO_INFORME," +
        "COD_NODO_ASOCIADO,DES_PLANTILLA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE =
        "DELETE FROM CENOPE_ININ_TIPOS_INFORME WHERE ID_ININ_TIPOS_INFORME=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ =
        "SELECT * FROM CENOPE_ININ_TIPOS_INFORME WHERE ID_ININ_TIPOS_INFORME=?";
    private long idIninTiposInforme;
    private String codUsuarioAct;
    private java.sql.Date fecHorAct;
    private long optimistLock;
    private String codTipoInforme;
    private String desTipoInforme;
    private String codNodoAsociado;
    private String desPlantilla;
    private byte __flagsNul;
    private byte __flagsMod;

    /**
     * Explicit default constructor.
     */
    public CenopeIninTiposInforme()
    {
        __flagsNul = -1;
        __flagsMod = 0;
    }

    // Begin of field section
    /**
     * Gets the value for idIninTiposInforme
     * 
     * @return The value
     */
    public long getIdIninTiposInforme()
    {
        return idIninTiposInforme;
    }

    /**
     * Sets the value for idIninTiposInforme
     * 
     * @param _idIninTiposInforme
     *            The new value
     */
    public void setIdIninTiposInforme(long _idIninTiposInforme)
    {
        idIninTiposInforme = _idIninTiposInforme;
        __flagsMod |= 0x1L;
        __flagsNul &= ~0x1L;
    }

    /**
     * Sets idIninTiposInforme to null
     */
    public void setNullIdIninTiposInforme()
    {
        idIninTiposInforme = 0;
        __flagsMod |= 0x1L;
        __flagsNul |= 0x1L;
    }

    /**
     * Gets the sumatory of idIninTiposInforme field
     * 
     * @param _connection
     *            The database handle
     * @param _where
     *            SQL 'where'
     * 
     * @return The sumatory value
     */
    public static double sumIdIninTiposInforme(Connection _connection, String _where) throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "ID_ININ_TIPOS_INFORME");
    }

    /**
     * Determines if idIninTiposInforme is null
     * 
     * @return true if idIninTiposInforme is null
     */
    public boolean isNullIdIninTiposInforme()
    {
        return(__flagsNul & 0x1L) != 0;
    }

    /**
     * Gets the value for codUsuarioAct
     * 
     * @return The value
     */
    public String getCodUsuarioAct()
    {
        if(this.codUsuarioAct == null)
            return "";
        else if(this.codUsuarioAct.equals("null"))
            return "";
        return codUsuarioAct;
    }

    /**
     * Sets the value for codUsuarioAct
     * 
     * @param _codUsuarioAct
     *            The new value
     */
    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        codUsuarioAct = _codUsuarioAct;
        __flagsMod |= 0x2L;
        __flagsNul = (byte) ((codUsuarioAct == null) ? 
            __flagsNul | 0x2L : __flagsNul & ~0x2L);
    }

    /**
     * Sets codUsuarioAct to null
     */
    public void setNullCodUsuarioAct()
    {
        codUsuarioAct = null;
        __flagsMod |= 0x2L;
        __flagsNul |= 0x2L;
    }

    /**
     * Determines if codUsuarioAct is null
     * 
     * @return true if codUsuarioAct is null
     */
    public boolean isNullCodUsuarioAct()
    {
        return(__flagsNul & 0x2L) != 0;
    }

    /**
     * Gets the value for fecHorAct
     * 
     * @return The value
     */
    public java.sql.Date getFecHorAct()
    {
        return fecHorAct;
    }

    /**
     * Sets the value for fecHorAct
     * 
     * @param _fecHorAct
     *            The new value
     */
    public void setFecHorAct(java.sql.Date _fecHorAct)
    {
        fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        __flagsMod |= 0x4L;
        __flagsNul = (byte) ((fecHorAct == null) ? 
            __flagsNul | 0x4L : __flagsNul & ~0x4L);
    }

    /**
     * Sets the value for fecHorAct maintaining the time
     * 
     * @param _fecHorAct
     *            The new value
     */
    public void setFecHorActExtended(java.sql.Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
        __flagsMod |= 0x4L;
        __flagsNul = (byte) ((fecHorAct == null) ? 
            __flagsNul | 0x4L : __flagsNul & ~0x4L);
    }

    /**
     * Sets fecHorAct to null
     */
    public void setNullFecHorAct()
    {
        fecHorAct = null;
        __flagsMod |= 0x4L;
        __flagsNul |= 0x4L;
    }

    /**
     * Determines if fecHorAct is null
     * 
     * @return true if fecHorAct is null
     */
    public boolean isNullFecHorAct()
    {
        return(__flagsNul & 0x4L) != 0;
    }

    /**
     * Gets the value for optimistLock
     * 
     * @return The value
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Sets the value for optimistLock
     * 
     * @param _optimistLock
     *            The new value
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        __flagsMod |= 0x8L;
        __flagsNul &= ~0x8L;
    }

    /**
     * Sets optimistLock to null
     */
    public void setNullOptimistLock()
    {
        optimistLock = 0;
        __flagsMod |= 0x8L;
        __flagsNul |= 0x8L;
    }

    /**
     * Gets the sumatory of optimistLock field
     * 
     * @param _connection
     *            The database handle
     * @param _where
     *            SQL 'where'
     * 
     * @return The sumatory value
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Determines if optimistLock is null
     * 
     * @return true if optimistLock is null
     */
    public boolean isNullOptimistLock()
    {
        return(__flagsNul & 0x8L) != 0;
    }

    /**
     * Gets the value for codTipoInforme
     * 
     * @return The value
     */
    public String getCodTipoInforme()
    {
        if(this.codTipoInforme == null)
            return "";
        else if(this.codTipoInforme.equals("null"))
            return "";
        return codTipoInforme;
    }

    /**
     * Sets the value for codTipoInforme
     * 
     * @param _codTipoInforme
     *            The new value
     */
    public void setCodTipoInforme(String _codTipoInforme)
    {
        codTipoInforme = _codTipoInforme;
        __flagsMod |= 0x10L;
        __flagsNul = (byte) ((codTipoInforme == null) ? 
            __flagsNul | 0x10L : __flagsNul & ~0x10L);
    }

    /**
     * Sets codTipoInforme to null
     */
    public void setNullCodTipoInforme()
    {
        codTipoInforme = null;
        __flagsMod |= 0x10L;
        __flagsNul |= 0x10L;
    }

    /**
     * Determines if codTipoInforme is null
     * 
     * @return true if codTipoInforme is null
     */
    public boolean isNullCodTipoInforme()
    {
        return(__flagsNul & 0x10L) != 0;
    }

    /**
     * Gets the value for desTipoInforme
     * 
     * @return The value
     */
    public String getDesTipoInforme()
    {
        if(this.desTipoInforme == null)
            return "";
        else if(this.desTipoInforme.equals("null"))
            return "";
        return desTipoInforme;
    }

    /**
     * Sets the value for desTipoInforme
     * 
     * @param _desTipoInforme
     *            The new value
     */
    public void setDesTipoInforme(String _desTipoInforme)
    {
        desTipoInforme = _desTipoInforme;
        __flagsMod |= 0x20L;
        __flagsNul = (byte) ((desTipoInforme == null) ? 
            __flagsNul | 0x20L : __flagsNul & ~0x20L);
    }

    /**
     * Sets desTipoInforme to null
     */
    public void setNullDesTipoInforme()
    {
        desTipoInforme = null;
        __flagsMod |= 0x20L;
        __flagsNul |= 0x20L;
    }

    /**
     * Determines if desTipoInforme is null
     * 
     * @return true if desTipoInforme is null
     */
    public boolean isNullDesTipoInforme()
    {
        return(__flagsNul & 0x20L) != 0;
    }

    /**
     * Gets the value for codNodoAsociado
     * 
     * @return The value
     */
    public String getCodNodoAsociado()
    {
        if(this.codNodoAsociado == null)
            return "";
        else if(this.codNodoAsociado.equals("null"))
            return "";
        return codNodoAsociado;
    }

    /**
     * Sets the value for codNodoAsociado
     * 
     * @param _codNodoAsociado
     *            The new value
     */
    public void setCodNodoAsociado(String _codNodoAsociado)
    {
        codNodoAsociado = _codNodoAsociado;
        __flagsMod |= 0x40L;
        __flagsNul = (byte) ((codNodoAsociado == null) ? 
            __flagsNul | 0x40L : __flagsNul & ~0x40L);
    }

    /**
     * Sets codNodoAsociado to null
     */
    public void setNullCodNodoAsociado()
    {
        codNodoAsociado = null;
        __flagsMod |= 0x40L;
        __flagsNul |= 0x40L;
    }

    /**
     * Determines if codNodoAsociado is null
     * 
     * @return true if codNodoAsociado is null
     */
    public boolean isNullCodNodoAsociado()
    {
        return(__flagsNul & 0x40L) != 0;
    }

    /**
     * Gets the value for desPlantilla
     * 
     * @return The value
     */
    public String getDesPlantilla()
    {
        if(this.desPlantilla == null)
            return "";
        else if(this.desPlantilla.equals("null"))
            return "";
        return desPlantilla;
    }

    /**
     * Sets the value for desPlantilla
     * 
     * @param _desPlantilla
     *            The new value
     */
    public void setDesPlantilla(String _desPlantilla)
    {
        desPlantilla = _desPlantilla;
        __flagsMod |= 0x80L;
        __flagsNul = (byte) ((desPlantilla == null) ? 
            __flagsNul | 0x80L : __flagsNul & ~0x80L);
    }

    /**
     * Sets desPlantilla to null
     */
    public void setNullDesPlantilla()
    {
        desPlantilla = null;
        __flagsMod |= 0x80L;
        __flagsNul |= 0x80L;
    }

    /**
     * Determines if desPlantilla is null
     * 
     * @return true if desPlantilla is null
     */
    public boolean isNullDesPlantilla()
    {
        return(__flagsNul & 0x80L) != 0;
    }

    // -------------------------------------------------------
    /**
     * Makes a copy of this object and all its components.
     * 
     * @return A new and independent copy of this object.
     */
    public CenopeIninTiposInforme copy()
    {
        CenopeIninTiposInforme newObj = new CenopeIninTiposInforme();
        
        if((__flagsNul & 0x1L) != 0)
            newObj.setNullIdIninTiposInforme();
        else
            newObj.setIdIninTiposInforme(getIdIninTiposInforme());
        if((__flagsNul & 0x2L) != 0)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        if((__flagsNul & 0x4L) != 0)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(getFecHorAct());
        if((__flagsNul & 0x8L) != 0)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());
        if((__flagsNul & 0x10L) != 0)
            newObj.setNullCodTipoInforme();
        else
            newObj.setCodTipoInforme(getCodTipoInforme());
        if((__flagsNul & 0x20L) != 0)
            newObj.setNullDesTipoInforme();
        else
            newObj.setDesTipoInforme(getDesTipoInforme());
        if((__flagsNul & 0x40L) != 0)
            newObj.setNullCodNodoAsociado();
        else
            newObj.setCodNodoAsociado(getCodNodoAsociado());
        if((__flagsNul & 0x80L) != 0)
            newObj.setNullDesPlantilla();
        else
            newObj.setDesPlantilla(getDesPlantilla());
        return newObj;
    }

    // -------------------------------------------------------
    /**
     * Marks all fields as unmodified.
     */
    protected void resetModifiedFlags()
    {
        __flagsMod &= ~0x1L;
        __flagsMod &= ~0x2L;
        __flagsMod &= ~0x4L;
        __flagsMod &= ~0x8L;
        __flagsMod &= ~0x10L;
        __flagsMod &= ~0x20L;
        __flagsMod &= ~0x40L;
        __flagsMod &= ~0x80L;
    }

    /**
     * Marks all fields as modified.
     */
    protected void setModifiedFlags()
    {
        __flagsMod |= 0x1L;
        __flagsMod |= 0x2L;
        __flagsMod |= 0x4L;
        __flagsMod |= 0x8L;
        __flagsMod |= 0x10L;
        __flagsMod |= 0x20L;
        __flagsMod |= 0x40L;
        __flagsMod |= 0x80L;
    }

    /**
     * Inserts this object into the database using PK values.
     * 
     * @param _connection
     *            The database handle
     * 
     * @return true if successful
     */
    public boolean insert(Connection _connection) throws java.sql.SQLException
    {
        StringBuffer strColumns = new StringBuffer(146);
        StringBuffer strValues = new StringBuffer(24);
        
        char cFirstTime = ' ';
        if((__flagsMod & 0x1L) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("ID_ININ_TIPOS_INFORME").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & 0x2L) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("COD_USUARIO_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & 0x4L) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("FEC_HOR_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & 0x10L) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("COD_TIPO_INFORME").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & 0x20L) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("DES_TIPO_INFORME").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & 0x40L) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("COD_NODO_ASOCIADO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & 0x80L) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("DES_PLANTILLA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        strColumns.append(cFirstTime);
        strColumns.append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(
            49 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_ININ_TIPOS_INFORME")
            .append("(").append(strColumns).append(") VALUES (")
            .append(strValues).append(")");
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            if((__flagsMod & 0x1L) != 0)
            {
                if((__flagsNul & 0x1L) != 0)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idIninTiposInforme);
                ++iIndex;
            }
            if((__flagsMod & 0x2L) != 0)
            {
                if((__flagsNul & 0x2L) != 0)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuarioAct);
                ++iIndex;
            }
            if((__flagsMod & 0x4L) != 0)
            {
                if((__flagsNul & 0x4L) != 0)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                ++iIndex;
            }
            if((__flagsMod & 0x10L) != 0)
            {
                if((__flagsNul & 0x10L) != 0)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codTipoInforme);
                ++iIndex;
            }
            if((__flagsMod & 0x20L) != 0)
            {
                if((__flagsNul & 0x20L) != 0)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, desTipoInforme);
                ++iIndex;
            }
            if((__flagsMod & 0x40L) != 0)
            {
                if((__flagsNul & 0x40L) != 0)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codNodoAsociado);
                ++iIndex;
            }
            if((__flagsMod & 0x80L) != 0)
            {
                if((__flagsNul & 0x80L) != 0)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, desPlantilla);
                ++iIndex;
            }
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally 
        {
            if(ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Inserts all the object fields to the database
     * 
     * @param _connection
     *            The database handle
     * 
     * @return true if successful
     */
    public boolean insertAll(Connection _connection) throws java.sql.SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if((__flagsNul & 0x1L) != 0)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idIninTiposInforme);
            ++iIndex;
            if((__flagsNul & 0x2L) != 0)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, codUsuarioAct);
            ++iIndex;
            if((__flagsNul & 0x4L) != 0)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            ++iIndex;
            if((__flagsNul & 0x10L) != 0)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, codTipoInforme);
            ++iIndex;
            if((__flagsNul & 0x20L) != 0)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, desTipoInforme);
            ++iIndex;
            if((__flagsNul & 0x40L) != 0)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, codNodoAsociado);
            ++iIndex;
            if((__flagsNul & 0x80L) != 0)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, desPlantilla);
            ++iIndex;
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally 
        {
            if(ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Updates the values for this object into the database (only modified
     * columns) using PK values.
     * 
     * @param _connection
     *            The database handle
     * 
     * @return true if successful
     */
    public boolean update(Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(162);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        if((__flagsMod & 0x1L) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_ININ_TIPOS_INFORME");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & 0x2L) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & 0x4L) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & 0x10L) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_TIPO_INFORME");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & 0x20L) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("DES_TIPO_INFORME");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & 0x40L) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_NODO_ASOCIADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & 0x80L) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("DES_PLANTILLA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if(hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(
                87 + strSet.length());
            strSentence.append("UPDATE CENOPE_ININ_TIPOS_INFORME SET ");
            strSentence.append(strSet).append(" WHERE ID_ININ_TIPOS_INFORME=?")
                .append(" AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if((__flagsMod & 0x1L) != 0)
                {
                    if((__flagsNul & 0x1L) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idIninTiposInforme);
                    ++iIndex;
                }
                if((__flagsMod & 0x2L) != 0)
                {
                    if((__flagsNul & 0x2L) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUsuarioAct);
                    ++iIndex;
                }
                if((__flagsMod & 0x4L) != 0)
                {
                    if((__flagsNul & 0x4L) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    ++iIndex;
                }
                if((__flagsMod & 0x10L) != 0)
                {
                    if((__flagsNul & 0x10L) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codTipoInforme);
                    ++iIndex;
                }
                if((__flagsMod & 0x20L) != 0)
                {
                    if((__flagsNul & 0x20L) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, desTipoInforme);
                    ++iIndex;
                }
                if((__flagsMod & 0x40L) != 0)
                {
                    if((__flagsNul & 0x40L) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codNodoAsociado);
                    ++iIndex;
                }
                if((__flagsMod & 0x80L) != 0)
                {
                    if((__flagsNul & 0x80L) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, desPlantilla);
                    ++iIndex;
                }
                if(optimistLock < 99)
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                ++iIndex;
                psUpdate.setLong(iIndex, idIninTiposInforme);
                ++iIndex;
                psUpdate.setLong(iIndex, optimistLock);
                if(psUpdate.executeUpdate() == 0)
                    throw new isf.persistence.GcgcCorruptedRegisterException(
                        "No rows updated in table CENOPE_ININ_TIPOS_INFORME");
            } finally 
            {
                if(psUpdate != null)
                    psUpdate.close();
            }
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes this object into the database.
     * 
     * @param _connection
     *            The database handle
     * 
     * @return true if successful
     */
    public boolean delete(Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idIninTiposInforme);
            ++iIndex;
            ps.setLong(iIndex, optimistLock);
            if(ps.executeUpdate() == 0)
                throw new isf.persistence.GcgcCorruptedRegisterException(
                    "No rows updated in table CENOPE_ININ_TIPOS_INFORME");
        } finally 
        {
            if(ps != null)
                ps.close();
        }
        setModifiedFlags();
        return true;
    }

    /**
     * Reads from database a object and retrieves a new one using PK fields.
     * 
     * @param _connection
     *            The database handle
     * 
     * @return The selected row (null if not found)
     */
    public static CenopeIninTiposInforme read(Connection _connection, long _idIninTiposInforme) throws java.sql.SQLException
    {
        CenopeIninTiposInforme refCenopeIninTiposInforme =
            new CenopeIninTiposInforme();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idIninTiposInforme);
        ++iIndex;
        ResultSet rs = ps.executeQuery();
        if(rs.next())
            refCenopeIninTiposInforme.loadResultSet(rs);
        else
            refCenopeIninTiposInforme = null;
        ps.close();
        return refCenopeIninTiposInforme;
    }

    /**
     * Loads fields of a object from a 'resultset' retrieved using 'select *'
     * 
     * @param _rs
     *            The 'resultset' retrieved
     */
    public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException
    {
        idIninTiposInforme = _rs.getLong("ID_ININ_TIPOS_INFORME");
        __flagsNul = (byte) (_rs.wasNull() ?  __flagsNul | 0x1L :  __flagsNul & ~0x1L);
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        __flagsNul = (byte) (_rs.wasNull() ?  __flagsNul | 0x2L :  __flagsNul & ~0x2L);
        if(_rs.getDate("FEC_HOR_ACT") != null)
            fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            fecHorAct = null;
        __flagsNul = (byte) (_rs.wasNull() ?  __flagsNul | 0x4L :  __flagsNul & ~0x4L);
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        __flagsNul = (byte) (_rs.wasNull() ?  __flagsNul | 0x8L :  __flagsNul & ~0x8L);
        codTipoInforme = _rs.getString("COD_TIPO_INFORME");
        __flagsNul = (byte) (_rs.wasNull() ?  __flagsNul | 0x10L :  __flagsNul & ~0x10L);
        desTipoInforme = _rs.getString("DES_TIPO_INFORME");
        __flagsNul = (byte) (_rs.wasNull() ?  __flagsNul | 0x20L :  __flagsNul & ~0x20L);
        codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
        __flagsNul = (byte) (_rs.wasNull() ?  __flagsNul | 0x40L :  __flagsNul & ~0x40L);
        desPlantilla = _rs.getString("DES_PLANTILLA");
        __flagsNul = (byte) (_rs.wasNull() ?  __flagsNul | 0x80L :  __flagsNul & ~0x80L);
        resetModifiedFlags();
    }

    /**
     * Searches in the database rows using a custom 'where' clause plus some
     * optional sort.
     * 
     * @param _connection
     *            The database handle
     * @param _where
     *            SQL 'where'
     * @param _sort
     *            SQL 'sort' (optional)
     * 
     * @return The rows selected
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException
    {
        String query = "SELECT * FROM CENOPE_ININ_TIPOS_INFORME ";
        if (_where != null && _where.trim().length()>0)
        {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length()>0)
        {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Vector myCenopeIninTiposInformees = new Vector();
        while (ls_rs.next())
        {
            CenopeIninTiposInforme myCenopeIninTiposInforme =
                new CenopeIninTiposInforme();
            myCenopeIninTiposInforme.loadResultSet(ls_rs);
            myCenopeIninTiposInformees.addElement(myCenopeIninTiposInforme);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeIninTiposInformees;
    }

    /**
     * Searches in the database rows using a custom 'where' clause plus some
     * optional sort.
     * 
     * @param _connection
     *            The database handle
     * @param _where
     *            SQL 'where'
     * @param _sort
     *            SQL 'sort' (optional)
     * 
     * @return The ResultSet generated
     */
    public static isf.persistence.ISQLIterator searchIterator(Connection _connection, String _where, 
        String _sort) throws java.sql.SQLException
    {
        String query = "SELECT * FROM CENOPE_ININ_TIPOS_INFORME ";
        if (_where != null && _where.trim().length()>0)
        {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length()>0)
        {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        isf.persistence.ISQLIterator itCenopeIninTiposInformees = new SQLIterator(ls_rs);
        return itCenopeIninTiposInformees;
    }

    /**
     * Counts all the database rows that matches with a custom 'where' clause
     * 
     * @param _connection
     *            The database handle
     * @param _where
     *            SQL 'where'
     * 
     * @return The number of rows
     */
    public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_TIPOS_INFORME ";
        if (_where != null && _where.trim().length()>0)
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
     * Gets the sumatory of a column using a custom 'where' clause.
     * 
     * @param _connection
     *            The database handle
     * @param _where
     *            SQL 'where'
     * @param _columnName
     *            Column name
     * 
     * @return The sumatory value
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_TIPOS_INFORME ";
        if (_where != null && _where.trim().length()>0)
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
     * Gets the maximum/minimun value of a column using a custom 'where' clause.
     * 
     * @param _connection
     *            The database handle
     * @param _where
     *            SQL 'where'
     * @param _columnName
     *            Column name
     * @param _function
     *            'MAX' or 'MIN' strings
     * @return The maximum/minimun value
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, 
            String _function) throws java.sql.SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ININ_TIPOS_INFORME ";
        if (_where != null && _where.trim().length()>0)
        {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal)
            {
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            }
            else if (obj_result instanceof java.sql.Timestamp)
            {
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Gets the maximum value of a column using a custom 'where' clause.
     * 
     * @param _connection
     *            The database handle
     * @param _where
     *            SQL 'where'
     * @param _columnName
     *            Column name
     * 
     * @return The maximum value
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Gets the minimun value of a column using a custom 'where' clause.
     * 
     * @param _connection
     *            The database handle
     * @param _where
     *            SQL 'where'
     * @param _columnName
     *            Column name
     * 
     * @return The minimun value
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Gets a new value for idIninTiposInforme using the internal ID generation
     * (PK)
     * 
     * @param _connection
     *            The database handle
     */
    public void newId(Connection _connection) throws java.sql.SQLException
    {
        setIdIninTiposInforme(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator()
                .getSequence("CENOPE_SEQ_ININ_TIPOS_INFORME", getClass().getName(), _connection));
    }

    /**
     * Gets a new value for idIninTiposInforme using the internal ID generation
     * (PK)
     */
    public void newId() throws java.sql.SQLException
    {
        isf.db.Pool refPool = isf.db.Pool.getInstance();
        java.sql.Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        } finally
        {
            if(conn != null)
                refPool.freeConnection(conn);
        }
    }

    protected static class SQLIterator implements isf.persistence.ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        /**
         * Creates a new iterator.
         * 
         * @param _rs
         *            The ResultSet to be iterated
         */
        public SQLIterator(ResultSet _rs) throws java.sql.SQLException
        {
            rs = _rs;
            ne = rs.next();
        }

        /**
         * Determines whether the iterator has more elements.
         * 
         * @return true if more elements are available
         */
        public boolean hasNext() throws java.sql.SQLException
        {
            return ne;
        }

        /**
         * Gets the next row in the iterator.
         * 
         * @return The CenopeIninTiposInforme object
         */
        public Object next() throws java.sql.SQLException
        {
            if(hasNext())
            {
                CenopeIninTiposInforme myCenopeIninTiposInforme =
                    new CenopeIninTiposInforme();
                myCenopeIninTiposInforme.loadResultSet(rs);
                ne = rs.next();
                return myCenopeIninTiposInforme;
            } else
            {
                throw new java.util.NoSuchElementException();
            }
        }

        /**
         * Closes the iterator releasing all the resources
         */
        public void close() throws java.sql.SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}

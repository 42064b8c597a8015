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

public class CenopeDesvDesvios
{

    /** Statement to insert all fields. */
    private static final String SQL_INSERT_ALL = //
        "INSERT INTO CENOPE_DESV_DESVIOS"
            + "(ID_DESVIOS,COD_USU_ACT,FEC_HOR_ACT,UP,FECHA_QUARTER_TS,PV,PVMC,PMIN,PMAX,METERING,COD_ESTADO"
            + ",COMENTARIOS,ID_QUARTER,FLAG_RELEVANTE,IND_HOUR,OPTIMIST_LOCK)" + //
            " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /** Statement to delete an object. */
    private static final String SQL_DELETE = //
        "DELETE FROM CENOPE_DESV_DESVIOS WHERE ID_DESVIOS=? AND OPTIMIST_LOCK=?";

    /** Statement to read a register by ID. */
    private static final String SQL_READ = //
        "SELECT * FROM CENOPE_DESV_DESVIOS WHERE ID_DESVIOS=?";

    // CENOPE_DESV_DESVIOS.ID_DESVIOS
    private long idDesvios;

    private boolean idDesviosNull = true;

    private boolean idDesviosModified = false;

    // CENOPE_DESV_DESVIOS.COD_USU_ACT
    private String codUsuAct;

    private boolean codUsuActNull = true;

    private boolean codUsuActModified = false;

    // CENOPE_DESV_DESVIOS.FEC_HOR_ACT
    private Date fecHorAct;

    private boolean fecHorActNull = true;

    private boolean fecHorActModified = false;

    // CENOPE_DESV_DESVIOS.OPTIMIST_LOCK
    private long optimistLock;

    private boolean optimistLockNull = true;

    private boolean optimistLockModified = false;

    // CENOPE_DESV_DESVIOS.UP
    private long up;

    private boolean upNull = true;

    private boolean upModified = false;

    // CENOPE_DESV_DESVIOS.FECHA_QUARTER_TS
    private Timestamp fechaQuarterTs;

    private boolean fechaQuarterTsNull = true;

    private boolean fechaQuarterTsModified = false;

    // CENOPE_DESV_DESVIOS.PV
    private double pv;

    private boolean pvNull = true;

    private boolean pvModified = false;

    // CENOPE_DESV_DESVIOS.PVMC
    private double pvmc;

    private boolean pvmcNull = true;

    private boolean pvmcModified = false;

    // CENOPE_DESV_DESVIOS.PMIN
    private double pmin;

    private boolean pminNull = true;

    private boolean pminModified = false;

    // CENOPE_DESV_DESVIOS.PMAX
    private double pmax;

    private boolean pmaxNull = true;

    private boolean pmaxModified = false;

    // CENOPE_DESV_DESVIOS.METERING
    private double metering;

    private boolean meteringNull = true;

    private boolean meteringModified = false;

    // CENOPE_DESV_DESVIOS.COD_ESTADO
    private String codEstado;

    private boolean codEstadoNull = true;

    private boolean codEstadoModified = false;

    // CENOPE_DESV_DESVIOS.COMENTARIOS
    private String comentarios;

    private boolean comentariosNull = true;

    private boolean comentariosModified = false;

    // CENOPE_DESV_DESVIOS.ID_QUARTER
    private long idQuarter;

    private boolean idQuarterNull = true;

    private boolean idQuarterModified = false;

    // CENOPE_DESV_DESVIOS.FLAG_RELEVANTE
    private boolean flagRelevante;

    private boolean flagRelevanteNull = true;

    private boolean flagRelevanteModified = false;

    // CENOPE_DESV_DESVIOS.IND_HOUR
    private long indHour;

    private boolean indHourNull = true;

    private boolean indHourModified = false;


    /**
     * Accessor method for the attribute idDesvios.
     * 
     * @return a long.
     */
    public long getIdDesvios()
    {
        return this.idDesvios;
    }


    /**
     * Setter method for the attribute idDesvios.
     * 
     * @param _idDesvios
     *        The value to set
     */
    public void setIdDesvios(final long _idDesvios)
    {
        idDesvios = _idDesvios;
        idDesviosModified = true;
        idDesviosNull = false;
    }


    /**
     * Sets a null value to the field idDesvios
     */
    public void setNullIdDesvios()
    {
        idDesvios = 0L;
        idDesviosModified = true;
        idDesviosNull = true;
    }


    /**
     * This method retrieves the sum of all fields in the table that match some criteria.
     * 
     * @param _connection
     *        The <code>Connection</code> used
     * @param _where
     *        The criteria used to filter tuples in the select
     * @return The sum of all fields in the table that match some criteria
     * @throws SQLException
     */
    public static double sumIdDesvios(final Connection _connection, final String _where) throws SQLException
    {
        return CenopeDesvDesvios.sumByCriteria(_connection, _where, "ID_DESVIOS");
    }


    /**
     * Is the field idDesvios null?
     * 
     * @return true if the field idDesvios is null
     */
    public boolean isNullIdDesvios()
    {
        return idDesviosNull;
    }


    /**
     * Accessor method for the attribute codUsuAct.
     * 
     * @return a String.
     */
    public String getCodUsuAct()
    {
        if (codUsuAct == null)
        {
            return "";
        }
        if (codUsuAct.equals("null"))
        {
            return "";
        }

        return codUsuAct;
    }


    /**
     * Setter method for the attribute codUsuAct.
     * 
     * @param _codUsuAct
     *        The value to set
     */
    public void setCodUsuAct(final String _codUsuAct)
    {
        codUsuAct = _codUsuAct;
        codUsuActModified = true;
        codUsuActNull = codUsuAct == null;
    }


    /**
     * Sets a null value to the field codUsuAct
     */
    public void setNullCodUsuAct()
    {
        codUsuAct = null;
        codUsuActModified = true;
        codUsuActNull = true;
    }


    /**
     * Is the field codUsuAct null?
     * 
     * @return true if the field codUsuAct is null
     */
    public boolean isNullCodUsuAct()
    {
        return codUsuActNull;
    }


    /**
     * Accessor method for the attribute fecHorAct.
     * 
     * @return a Date.
     */
    public Date getFecHorAct()
    {
        return fecHorAct;
    }


    /**
     * Setter method for the attribute fecHorAct.
     * 
     * @param _fecHorAct
     *        The value to set without time
     */
    public void setFecHorAct(final Date _fecHorAct)
    {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
    }


    /**
     * Setter method for the attribute fecHorAct.
     * 
     * @param _fecHorAct
     *        The value to set with time
     */
    public void setFecHorActExtended(final Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
    }


    /**
     * Sets a null value to the field fecHorAct
     */
    public void setNullFecHorAct()
    {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }


    /**
     * Is the field fecHorAct null?
     * 
     * @return true if the field fecHorAct is null
     */
    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }


    /**
     * Accessor method for the attribute optimistLock.
     * 
     * @return a long.
     */
    public long getOptimistLock()
    {
        return this.optimistLock;
    }


    /**
     * Setter method for the attribute optimistLock.
     * 
     * @param _optimistLock
     *        The value to set
     */
    public void setOptimistLock(final long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }


    /**
     * Sets a null value to the field optimistLock
     */
    public void setNullOptimistLock()
    {
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }


    /**
     * This method retrieves the sum of all fields in the table that match some criteria.
     * 
     * @param _connection
     *        The <code>Connection</code> used
     * @param _where
     *        The criteria used to filter tuples in the select
     * @return The sum of all fields in the table that match some criteria
     * @throws SQLException
     */
    public static double sumOptimistLock(final Connection _connection, final String _where) throws SQLException
    {
        return CenopeDesvDesvios.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }


    /**
     * Is the field optimistLock null?
     * 
     * @return true if the field optimistLock is null
     */
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }


    /**
     * Accessor method for the attribute up.
     * 
     * @return a long.
     */
    public long getUp()
    {
        return this.up;
    }


    /**
     * Setter method for the attribute up.
     * 
     * @param _up
     *        The value to set
     */
    public void setUp(final long _up)
    {
        up = _up;
        upModified = true;
        upNull = false;
    }


    /**
     * Sets a null value to the field up
     */
    public void setNullUp()
    {
        up = 0L;
        upModified = true;
        upNull = true;
    }


    /**
     * This method retrieves the sum of all fields in the table that match some criteria.
     * 
     * @param _connection
     *        The <code>Connection</code> used
     * @param _where
     *        The criteria used to filter tuples in the select
     * @return The sum of all fields in the table that match some criteria
     * @throws SQLException
     */
    public static double sumUp(final Connection _connection, final String _where) throws SQLException
    {
        return CenopeDesvDesvios.sumByCriteria(_connection, _where, "UP");
    }


    /**
     * Is the field up null?
     * 
     * @return true if the field up is null
     */
    public boolean isNullUp()
    {
        return upNull;
    }


    /**
     * Accessor method for the attribute fechaQuarterTs.
     * 
     * @return a Timestamp.
     */
    public Timestamp getFechaQuarterTs()
    {
        return fechaQuarterTs;
    }


    /**
     * Setter method for the attribute fechaQuarterTs.
     * 
     * @param _fechaQuarterTs
     *        The value to set
     */
    public void setFechaQuarterTs(final Timestamp _fechaQuarterTs)
    {
        fechaQuarterTs = _fechaQuarterTs;
        fechaQuarterTsModified = true;
        fechaQuarterTsNull = fechaQuarterTs == null;
    }


    /**
     * Sets a null value to the field fechaQuarterTs
     */
    public void setNullFechaQuarterTs()
    {
        fechaQuarterTs = null;
        fechaQuarterTsModified = true;
        fechaQuarterTsNull = true;
    }


    /**
     * Is the field fechaQuarterTs null?
     * 
     * @return true if the field fechaQuarterTs is null
     */
    public boolean isNullFechaQuarterTs()
    {
        return fechaQuarterTsNull;
    }


    /**
     * Accessor method for the attribute pv.
     * 
     * @return a double.
     */
    public double getPv()
    {
        return this.pv;
    }


    /**
     * Setter method for the attribute pv.
     * 
     * @param _pv
     *        The value to set
     */
    public void setPv(final double _pv)
    {
        pv = _pv;
        pvModified = true;
        pvNull = false;
    }


    /**
     * Sets a null value to the field pv
     */
    public void setNullPv()
    {
        pv = 0;
        pvModified = true;
        pvNull = true;
    }


    /**
     * This method retrieves the sum of all fields in the table that match some criteria.
     * 
     * @param _connection
     *        The <code>Connection</code> used
     * @param _where
     *        The criteria used to filter tuples in the select
     * @return The sum of all fields in the table that match some criteria
     * @throws SQLException
     */
    public static double sumPv(final Connection _connection, final String _where) throws SQLException
    {
        return CenopeDesvDesvios.sumByCriteria(_connection, _where, "PV");
    }


    /**
     * Is the field pv null?
     * 
     * @return true if the field pv is null
     */
    public boolean isNullPv()
    {
        return pvNull;
    }


    /**
     * Accessor method for the attribute pvmc.
     * 
     * @return a double.
     */
    public double getPvmc()
    {
        return this.pvmc;
    }


    /**
     * Setter method for the attribute pvmc.
     * 
     * @param _pvmc
     *        The value to set
     */
    public void setPvmc(final double _pvmc)
    {
        pvmc = _pvmc;
        pvmcModified = true;
        pvmcNull = false;
    }


    /**
     * Sets a null value to the field pvmc
     */
    public void setNullPvmc()
    {
        pvmc = 0;
        pvmcModified = true;
        pvmcNull = true;
    }


    /**
     * This method retrieves the sum of all fields in the table that match some criteria.
     * 
     * @param _connection
     *        The <code>Connection</code> used
     * @param _where
     *        The criteria used to filter tuples in the select
     * @return The sum of all fields in the table that match some criteria
     * @throws SQLException
     */
    public static double sumPvmc(final Connection _connection, final String _where) throws SQLException
    {
        return CenopeDesvDesvios.sumByCriteria(_connection, _where, "PVMC");
    }


    /**
     * Is the field pvmc null?
     * 
     * @return true if the field pvmc is null
     */
    public boolean isNullPvmc()
    {
        return pvmcNull;
    }


    /**
     * Accessor method for the attribute pmin.
     * 
     * @return a double.
     */
    public double getPmin()
    {
        return this.pmin;
    }


    /**
     * Setter method for the attribute pmin.
     * 
     * @param _pmin
     *        The value to set
     */
    public void setPmin(final double _pmin)
    {
        pmin = _pmin;
        pminModified = true;
        pminNull = false;
    }


    /**
     * Sets a null value to the field pmin
     */
    public void setNullPmin()
    {
        pmin = 0;
        pminModified = true;
        pminNull = true;
    }


    /**
     * This method retrieves the sum of all fields in the table that match some criteria.
     * 
     * @param _connection
     *        The <code>Connection</code> used
     * @param _where
     *        The criteria used to filter tuples in the select
     * @return The sum of all fields in the table that match some criteria
     * @throws SQLException
     */
    public static double sumPmin(final Connection _connection, final String _where) throws SQLException
    {
        return CenopeDesvDesvios.sumByCriteria(_connection, _where, "PMIN");
    }


    /**
     * Is the field pmin null?
     * 
     * @return true if the field pmin is null
     */
    public boolean isNullPmin()
    {
        return pminNull;
    }


    /**
     * Accessor method for the attribute pmax.
     * 
     * @return a double.
     */
    public double getPmax()
    {
        return this.pmax;
    }


    /**
     * Setter method for the attribute pmax.
     * 
     * @param _pmax
     *        The value to set
     */
    public void setPmax(final double _pmax)
    {
        pmax = _pmax;
        pmaxModified = true;
        pmaxNull = false;
    }


    /**
     * Sets a null value to the field pmax
     */
    public void setNullPmax()
    {
        pmax = 0;
        pmaxModified = true;
        pmaxNull = true;
    }


    /**
     * This method retrieves the sum of all fields in the table that match some criteria.
     * 
     * @param _connection
     *        The <code>Connection</code> used
     * @param _where
     *        The criteria used to filter tuples in the select
     * @return The sum of all fields in the table that match some criteria
     * @throws SQLException
     */
    public static double sumPmax(final Connection _connection, final String _where) throws SQLException
    {
        return CenopeDesvDesvios.sumByCriteria(_connection, _where, "PMAX");
    }


    /**
     * Is the field pmax null?
     * 
     * @return true if the field pmax is null
     */
    public boolean isNullPmax()
    {
        return pmaxNull;
    }


    /**
     * Accessor method for the attribute metering.
     * 
     * @return a double.
     */
    public double getMetering()
    {
        return this.metering;
    }


    /**
     * Setter method for the attribute metering.
     * 
     * @param _metering
     *        The value to set
     */
    public void setMetering(final double _metering)
    {
        metering = _metering;
        meteringModified = true;
        meteringNull = false;
    }


    /**
     * Sets a null value to the field metering
     */
    public void setNullMetering()
    {
        metering = 0;
        meteringModified = true;
        meteringNull = true;
    }


    /**
     * This method retrieves the sum of all fields in the table that match some criteria.
     * 
     * @param _connection
     *        The <code>Connection</code> used
     * @param _where
     *        The criteria used to filter tuples in the select
     * @return The sum of all fields in the table that match some criteria
     * @throws SQLException
     */
    public static double sumMetering(final Connection _connection, final String _where) throws SQLException
    {
        return CenopeDesvDesvios.sumByCriteria(_connection, _where, "METERING");
    }


    /**
     * Is the field metering null?
     * 
     * @return true if the field metering is null
     */
    public boolean isNullMetering()
    {
        return meteringNull;
    }


    /**
     * Accessor method for the attribute codEstado.
     * 
     * @return a String.
     */
    public String getCodEstado()
    {
        if (codEstado == null)
        {
            return "";
        }
        if (codEstado.equals("null"))
        {
            return "";
        }

        return codEstado;
    }


    /**
     * Setter method for the attribute codEstado.
     * 
     * @param _codEstado
     *        The value to set
     */
    public void setCodEstado(final String _codEstado)
    {
        codEstado = _codEstado;
        codEstadoModified = true;
        codEstadoNull = codEstado == null;
    }


    /**
     * Sets a null value to the field codEstado
     */
    public void setNullCodEstado()
    {
        codEstado = null;
        codEstadoModified = true;
        codEstadoNull = true;
    }


    /**
     * Is the field codEstado null?
     * 
     * @return true if the field codEstado is null
     */
    public boolean isNullCodEstado()
    {
        return codEstadoNull;
    }


    /**
     * Accessor method for the attribute comentarios.
     * 
     * @return a String.
     */
    public String getComentarios()
    {
        if (comentarios == null)
        {
            return "";
        }
        if (comentarios.equals("null"))
        {
            return "";
        }

        return comentarios;
    }


    /**
     * Setter method for the attribute comentarios.
     * 
     * @param _comentarios
     *        The value to set
     */
    public void setComentarios(final String _comentarios)
    {
        comentarios = _comentarios;
        comentariosModified = true;
        comentariosNull = comentarios == null;
    }


    /**
     * Sets a null value to the field comentarios
     */
    public void setNullComentarios()
    {
        comentarios = null;
        comentariosModified = true;
        comentariosNull = true;
    }


    /**
     * Is the field comentarios null?
     * 
     * @return true if the field comentarios is null
     */
    public boolean isNullComentarios()
    {
        return comentariosNull;
    }


    /**
     * Accessor method for the attribute idQuarter.
     * 
     * @return a long.
     */
    public long getIdQuarter()
    {
        return this.idQuarter;
    }


    /**
     * Setter method for the attribute idQuarter.
     * 
     * @param _idQuarter
     *        The value to set
     */
    public void setIdQuarter(final long _idQuarter)
    {
        idQuarter = _idQuarter;
        idQuarterModified = true;
        idQuarterNull = false;
    }


    /**
     * Sets a null value to the field idQuarter
     */
    public void setNullIdQuarter()
    {
        idQuarter = 0L;
        idQuarterModified = true;
        idQuarterNull = true;
    }


    /**
     * This method retrieves the sum of all fields in the table that match some criteria.
     * 
     * @param _connection
     *        The <code>Connection</code> used
     * @param _where
     *        The criteria used to filter tuples in the select
     * @return The sum of all fields in the table that match some criteria
     * @throws SQLException
     */
    public static double sumIdQuarter(final Connection _connection, final String _where) throws SQLException
    {
        return CenopeDesvDesvios.sumByCriteria(_connection, _where, "ID_QUARTER");
    }


    /**
     * Is the field idQuarter null?
     * 
     * @return true if the field idQuarter is null
     */
    public boolean isNullIdQuarter()
    {
        return idQuarterNull;
    }


    /**
     * Accessor method for the attribute flagRelevante.
     * 
     * @return a boolean.
     */
    public boolean getFlagRelevante()
    {
        return this.flagRelevante;
    }


    /**
     * Setter method for the attribute flagRelevante.
     * 
     * @param _flagRelevante
     *        The value to set
     */
    public void setFlagRelevante(final boolean _flagRelevante)
    {
        flagRelevante = _flagRelevante;
        flagRelevanteModified = true;
        flagRelevanteNull = false;
    }


    /**
     * Sets a null value to the field flagRelevante
     */
    public void setNullFlagRelevante()
    {
        flagRelevante = false;
        flagRelevanteModified = true;
        flagRelevanteNull = true;
    }


    /**
     * This method retrieves the sum of all fields in the table that match some criteria.
     * 
     * @param _connection
     *        The <code>Connection</code> used
     * @param _where
     *        The criteria used to filter tuples in the select
     * @return The sum of all fields in the table that match some criteria
     * @throws SQLException
     */
    public static double sumFlagRelevante(final Connection _connection, final String _where) throws SQLException
    {
        return CenopeDesvDesvios.sumByCriteria(_connection, _where, "FLAG_RELEVANTE");
    }


    /**
     * Is the field flagRelevante null?
     * 
     * @return true if the field flagRelevante is null
     */
    public boolean isNullFlagRelevante()
    {
        return flagRelevanteNull;
    }


    /**
     * Accessor method for the attribute indHour.
     * 
     * @return a long.
     */
    public long getIndHour()
    {
        return this.indHour;
    }


    /**
     * Setter method for the attribute indHour.
     * 
     * @param _indHour
     *        The value to set
     */
    public void setIndHour(final long _indHour)
    {
        indHour = _indHour;
        indHourModified = true;
        indHourNull = false;
    }


    /**
     * Sets a null value to the field indHour
     */
    public void setNullIndHour()
    {
        indHour = 0L;
        indHourModified = true;
        indHourNull = true;
    }


    /**
     * This method retrieves the sum of all fields in the table that match some criteria.
     * 
     * @param _connection
     *        The <code>Connection</code> used
     * @param _where
     *        The criteria used to filter tuples in the select
     * @return The sum of all fields in the table that match some criteria
     * @throws SQLException
     */
    public static double sumIndHour(final Connection _connection, final String _where) throws SQLException
    {
        return CenopeDesvDesvios.sumByCriteria(_connection, _where, "IND_HOUR");
    }


    /**
     * Is the field indHour null?
     * 
     * @return true if the field indHour is null
     */
    public boolean isNullIndHour()
    {
        return indHourNull;
    }


    /**
     * This method returns a copy of this object.
     * 
     * @return a copy of this object.
     */
    public CenopeDesvDesvios copy()
    {
        final CenopeDesvDesvios newObj = new CenopeDesvDesvios();

        if (idDesviosNull)
        {
            newObj.setNullIdDesvios();
        }
        else
        {
            newObj.setIdDesvios(getIdDesvios());
        }

        if (codUsuActNull)
        {
            newObj.setNullCodUsuAct();
        }
        else
        {
            newObj.setCodUsuAct(getCodUsuAct());
        }

        if (fecHorActNull)
        {
            newObj.setNullFecHorAct();
        }
        else
        {
            newObj.setFecHorActExtended(getFecHorAct());
        }

        if (optimistLockNull)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            newObj.setOptimistLock(getOptimistLock());
        }

        if (upNull)
        {
            newObj.setNullUp();
        }
        else
        {
            newObj.setUp(getUp());
        }

        if (fechaQuarterTsNull)
        {
            newObj.setNullFechaQuarterTs();
        }
        else
        {
            newObj.setFechaQuarterTs(getFechaQuarterTs());
        }

        if (pvNull)
        {
            newObj.setNullPv();
        }
        else
        {
            newObj.setPv(getPv());
        }

        if (pvmcNull)
        {
            newObj.setNullPvmc();
        }
        else
        {
            newObj.setPvmc(getPvmc());
        }

        if (pminNull)
        {
            newObj.setNullPmin();
        }
        else
        {
            newObj.setPmin(getPmin());
        }

        if (pmaxNull)
        {
            newObj.setNullPmax();
        }
        else
        {
            newObj.setPmax(getPmax());
        }

        if (meteringNull)
        {
            newObj.setNullMetering();
        }
        else
        {
            newObj.setMetering(getMetering());
        }

        if (codEstadoNull)
        {
            newObj.setNullCodEstado();
        }
        else
        {
            newObj.setCodEstado(getCodEstado());
        }

        if (comentariosNull)
        {
            newObj.setNullComentarios();
        }
        else
        {
            newObj.setComentarios(getComentarios());
        }

        if (idQuarterNull)
        {
            newObj.setNullIdQuarter();
        }
        else
        {
            newObj.setIdQuarter(getIdQuarter());
        }

        if (flagRelevanteNull)
        {
            newObj.setNullFlagRelevante();
        }
        else
        {
            newObj.setFlagRelevante(getFlagRelevante());
        }

        if (indHourNull)
        {
            newObj.setNullIndHour();
        }
        else
        {
            newObj.setIndHour(getIndHour());
        }

        return newObj;
    }


    /**
     * This method sets the status of all fields to no modified (used by the insert method).
     */
    protected void resetModifiedFlags()
    {
        idDesviosModified = false;
        codUsuActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        upModified = false;
        fechaQuarterTsModified = false;
        pvModified = false;
        pvmcModified = false;
        pminModified = false;
        pmaxModified = false;
        meteringModified = false;
        codEstadoModified = false;
        comentariosModified = false;
        idQuarterModified = false;
        flagRelevanteModified = false;
        indHourModified = false;
    }


    /**
     * This method sets the status of all fields to modified (used by the delete method).
     */
    protected void setModifiedFlags()
    {
        idDesviosModified = true;
        codUsuActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        upModified = true;
        fechaQuarterTsModified = true;
        pvModified = true;
        pvmcModified = true;
        pminModified = true;
        pmaxModified = true;
        meteringModified = true;
        codEstadoModified = true;
        comentariosModified = true;
        idQuarterModified = true;
        flagRelevanteModified = true;
        indHourModified = true;
    }


    /**
     * This method inserts a new register only with the modifed fields.
     * 
     * @param _connection
     *        The connection used
     * @return true if the insertion is successful
     * @throws SQLException
     */
    public boolean insert(final Connection _connection) throws SQLException
    {

        StringBuffer strColumns = new StringBuffer(186);
        StringBuffer strValues = new StringBuffer(48);

        char cFirstTime = ' ';

        if (idDesviosModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DESVIOS");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (codUsuActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USU_ACT");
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

        if (upModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UP");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (fechaQuarterTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_QUARTER_TS");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (pvModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PV");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (pvmcModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PVMC");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (pminModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PMIN");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (pmaxModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PMAX");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (meteringModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("METERING");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (codEstadoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_ESTADO");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (comentariosModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COMENTARIOS");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (idQuarterModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_QUARTER");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (flagRelevanteModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FLAG_RELEVANTE");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (indHourModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_HOUR");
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

        StringBuffer strSentence = new StringBuffer(43 + strColumns.length() + strValues.length()); //
        strSentence.append("INSERT INTO CENOPE_DESV_DESVIOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idDesviosModified)
            {
                if (idDesviosNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idDesvios);
                }
                iIndex++;
            }

            if (codUsuActModified)
            {
                if (codUsuActNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codUsuAct);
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

            if (upModified)
            {
                if (upNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, up);
                }
                iIndex++;
            }

            if (fechaQuarterTsModified)
            {
                if (fechaQuarterTsNull)
                {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                }
                else
                {
                    ps.setTimestamp(iIndex, fechaQuarterTs);
                }
                iIndex++;
            }

            if (pvModified)
            {
                if (pvNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, pv);
                }
                iIndex++;
            }

            if (pvmcModified)
            {
                if (pvmcNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, pvmc);
                }
                iIndex++;
            }

            if (pminModified)
            {
                if (pminNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, pmin);
                }
                iIndex++;
            }

            if (pmaxModified)
            {
                if (pmaxNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, pmax);
                }
                iIndex++;
            }

            if (meteringModified)
            {
                if (meteringNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, metering);
                }
                iIndex++;
            }

            if (codEstadoModified)
            {
                if (codEstadoNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codEstado);
                }
                iIndex++;
            }

            if (comentariosModified)
            {
                if (comentariosNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, comentarios);
                }
                iIndex++;
            }

            if (idQuarterModified)
            {
                if (idQuarterNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idQuarter);
                }
                iIndex++;
            }

            if (flagRelevanteModified)
            {
                if (flagRelevanteNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    if (flagRelevante)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }

            if (indHourModified)
            {
                if (indHourNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, indHour);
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


    /**
     * This method inserts a new register filling all fields
     * 
     * @param _connection
     *        The connection used
     * @return true if the insertion is successful
     * @throws SQLException
     */
    public boolean insertAll(final Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(CenopeDesvDesvios.SQL_INSERT_ALL);

            if (idDesviosNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idDesvios);
            }
            iIndex++;

            if (codUsuActNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codUsuAct);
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

            if (upNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, up);
            }
            iIndex++;

            if (fechaQuarterTsNull)
            {
                ps.setNull(iIndex, Types.TIMESTAMP);
            }
            else
            {
                ps.setTimestamp(iIndex, new Timestamp(fechaQuarterTs.getTime()));
            }
            iIndex++;

            if (pvNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, pv);
            }
            iIndex++;

            if (pvmcNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, pvmc);
            }
            iIndex++;

            if (pminNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, pmin);
            }
            iIndex++;

            if (pmaxNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, pmax);
            }
            iIndex++;

            if (meteringNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, metering);
            }
            iIndex++;

            if (codEstadoNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codEstado);
            }
            iIndex++;

            if (comentariosNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, comentarios);
            }
            iIndex++;

            if (idQuarterNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idQuarter);
            }
            iIndex++;

            if (flagRelevanteNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, flagRelevante ? 1 : 0);
            }
            iIndex++;

            if (indHourNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, indHour);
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


    /**
     * This method updates a register with the modified fields only.
     * 
     * @param _connection
     *        The connection used
     * @return true if the update is successful
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     *        if the register has been modified since the last time the register has been read
     */
    public boolean update(final Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(218);

        char cFirstTime = ' ';

        boolean hasColumnToUpdate = false;

        long lNextOptimistLock = 1;

        if (idDesviosModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_DESVIOS");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codUsuActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USU_ACT");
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

        if (upModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UP");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fechaQuarterTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FECHA_QUARTER_TS");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (pvModified)
        {
            strSet.append(cFirstTime);
            strSet.append("PV");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (pvmcModified)
        {
            strSet.append(cFirstTime);
            strSet.append("PVMC");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (pminModified)
        {
            strSet.append(cFirstTime);
            strSet.append("PMIN");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (pmaxModified)
        {
            strSet.append(cFirstTime);
            strSet.append("PMAX");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (meteringModified)
        {
            strSet.append(cFirstTime);
            strSet.append("METERING");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codEstadoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_ESTADO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (comentariosModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COMENTARIOS");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idQuarterModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_QUARTER");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (flagRelevanteModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FLAG_RELEVANTE");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (indHourModified)
        {
            strSet.append(cFirstTime);
            strSet.append("IND_HOUR");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(70 + strSet.length()); //
            strSentence.append("UPDATE CENOPE_DESV_DESVIOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_DESVIOS=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;

            int iIndex = 1;

            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idDesviosModified)
                {
                    if (idDesviosNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idDesvios);
                    }
                    iIndex++;
                }

                if (codUsuActModified)
                {
                    if (codUsuActNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codUsuAct);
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

                if (upModified)
                {
                    if (upNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, up);
                    }
                    iIndex++;
                }

                if (fechaQuarterTsModified)
                {
                    if (fechaQuarterTsNull)
                    {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, fechaQuarterTs);
                    }
                    iIndex++;
                }

                if (pvModified)
                {
                    if (pvNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, pv);
                    }
                    iIndex++;
                }

                if (pvmcModified)
                {
                    if (pvmcNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, pvmc);
                    }
                    iIndex++;
                }

                if (pminModified)
                {
                    if (pminNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, pmin);
                    }
                    iIndex++;
                }

                if (pmaxModified)
                {
                    if (pmaxNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, pmax);
                    }
                    iIndex++;
                }

                if (meteringModified)
                {
                    if (meteringNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, metering);
                    }
                    iIndex++;
                }

                if (codEstadoModified)
                {
                    if (codEstadoNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codEstado);
                    }
                    iIndex++;
                }

                if (comentariosModified)
                {
                    if (comentariosNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, comentarios);
                    }
                    iIndex++;
                }

                if (idQuarterModified)
                {
                    if (idQuarterNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idQuarter);
                    }
                    iIndex++;
                }

                if (flagRelevanteModified)
                {
                    if (flagRelevanteNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (flagRelevante)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }

                    }
                    iIndex++;
                }

                if (indHourModified)
                {
                    if (indHourNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, indHour);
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

                psUpdate.setLong(iIndex, idDesvios);
                iIndex++;

                psUpdate.setLong(iIndex, optimistLock);

                if (psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DESV_DESVIOS");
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


    /**
     * This method deletes the register that match the primary key used by this object.
     * 
     * @param _connection
     *        The connection used
     * @return true if the deletion is successful
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     *        if the register has been modified since the last time the register has been read
     */
    public boolean delete(final Connection _connection) //
        throws SQLException, GcgcCorruptedRegisterException
    {

        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(CenopeDesvDesvios.SQL_DELETE);

            ps.setLong(iIndex, idDesvios);
            iIndex++;

            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DESV_DESVIOS");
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
     * Read a single register filling all fields of the CenopeDesvDesvios object.
     * 
     * @param _connection
     *        The connection used
     * @param _idDesvios
     *        The ID_DESVIOS pk
     * @return the CenopeDesvDesvios object to be used, or null if no register matches
     * @throws SQLException
     */
    public static CenopeDesvDesvios read( //
        final Connection _connection, //
        final long _idDesvios //
    ) throws SQLException
    {

        CenopeDesvDesvios refCenopeDesvDesvios = new CenopeDesvDesvios();
        PreparedStatement ps = null;
        ResultSet rs = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(CenopeDesvDesvios.SQL_READ);
        ps.setLong(iIndex, _idDesvios);
        iIndex++;

        rs = ps.executeQuery();
        if (rs.next())
        {
            refCenopeDesvDesvios.loadResultSet(rs);
        }
        else
        {
            refCenopeDesvDesvios = null;
        }

        ps.close();

        return refCenopeDesvDesvios;
    }


    /**
     * THis method loads an object from the <code>ResultSet</code>.
     * 
     * @param _rs
     *        The caller is responsible to free this <code>ResultSet</code>.
     * @throws SQLException
     */
    public void loadResultSet(final ResultSet _rs) throws SQLException
    {
        idDesvios = _rs.getLong("ID_DESVIOS");
        idDesviosNull = _rs.wasNull();

        codUsuAct = _rs.getString("COD_USU_ACT");
        codUsuActNull = _rs.wasNull();

        if (_rs.getDate("FEC_HOR_ACT") != null)
        {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }
        else
        {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        up = _rs.getLong("UP");
        upNull = _rs.wasNull();

        if (_rs.getTimestamp("FECHA_QUARTER_TS") != null)
        {
            fechaQuarterTs = _rs.getTimestamp("FECHA_QUARTER_TS");
        }
        else
        {
            fechaQuarterTs = null;
        }
        fechaQuarterTsNull = _rs.wasNull();

        pv = _rs.getDouble("PV");
        pvNull = _rs.wasNull();

        pvmc = _rs.getDouble("PVMC");
        pvmcNull = _rs.wasNull();

        pmin = _rs.getDouble("PMIN");
        pminNull = _rs.wasNull();

        pmax = _rs.getDouble("PMAX");
        pmaxNull = _rs.wasNull();

        metering = _rs.getDouble("METERING");
        meteringNull = _rs.wasNull();

        codEstado = _rs.getString("COD_ESTADO");
        codEstadoNull = _rs.wasNull();

        comentarios = _rs.getString("COMENTARIOS");
        comentariosNull = _rs.wasNull();

        idQuarter = _rs.getLong("ID_QUARTER");
        idQuarterNull = _rs.wasNull();

        flagRelevante = _rs.getBoolean("FLAG_RELEVANTE");
        flagRelevanteNull = _rs.wasNull();

        indHour = _rs.getLong("IND_HOUR");
        indHourNull = _rs.wasNull();

        resetModifiedFlags();
    }


    /**
     * Build a <code>Vector</code> with all the <code>CenopeDesvDesvios</code> objects of the same table that matches
     * the <code>String</code> given. In the _where parameter is the criteria expression. In the _sort parameter is the
     * sort expression.
     * 
     * @param _connection
     *        The connection used
     * @param _where
     *        The criteria expression
     * @param _sort
     *        The sort expression
     * @return The <code>Vector</code> with the <code>CenopeDesvDesvios</code> objects
     * @throws SQLException
     */
    public static Vector search(final Connection _connection, final String _where, final String _sort)
        throws SQLException
    {

        String query = "SELECT * FROM CENOPE_DESV_DESVIOS ";

        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            query += (" ORDER BY " + _sort + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Vector myCenopeDesvDesvioses = new Vector();

        while (ls_rs.next())
        {
            CenopeDesvDesvios myCenopeDesvDesvios = new CenopeDesvDesvios();
            myCenopeDesvDesvios.loadResultSet(ls_rs);
            myCenopeDesvDesvioses.addElement(myCenopeDesvDesvios);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopeDesvDesvioses;
    }


    /**
     * Build a <code>ISQLIterator</code> with all the <code>CenopeDesvDesvios</code> objects of the same table that
     * matches the <code>String</code> given. In the _where parameter is the criteria expression. In the _sort parameter
     * is the sort expression.
     * 
     * @param _connection
     *        The connection used
     * @param _where
     *        The criteria expression
     * @param _sort
     *        The sort expression
     * @return The <code>ISQLIterator</code> with the <code>CenopeDesvDesvios</code> objects
     * @throws SQLException
     */
    public static ISQLIterator searchIterator( //
        final Connection _connection, //
        final String _where, //
        final String _sort //
    ) throws SQLException
    {

        String query = "SELECT * FROM CENOPE_DESV_DESVIOS ";

        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            query += (" ORDER BY " + _sort + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopeDesvDesvioses = new SQLIterator(ls_rs);

        return itCenopeDesvDesvioses;
    }


    /**
     * Count the number of registers from a single table that match the criteria give.
     * 
     * @param _connection
     *        The <code>Connection</code> used
     * @param _where
     *        The criteria used to filter tuples in the select
     * @return The number of registers details from a single table that match the criteria give
     * @throws SQLException
     */
    public static long countByCriteria(final Connection _connection, final String _where) throws SQLException
    {

        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DESV_DESVIOS ";

        if ((_where != null) && (_where.trim().length() > 0))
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
     * This method retrieves the sum of all fields in the table that match some criteria.
     * 
     * @param _connection
     *        The <code>Connection</code> used
     * @param _where
     *        The criteria used to filter tuples in the select
     * @param _columnName
     *        The name of the column to calculate the SUM
     * @return The sum of all fields in the table that match some criteria
     * @throws SQLException
     */
    private static double sumByCriteria(final Connection _connection, final String _where, final String _columnName)
        throws SQLException
    {

        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DESV_DESVIOS ";

        if ((_where != null) && (_where.trim().length() > 0))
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
     * This method retrieves the result of a function over a criteria in a particular column.
     * 
     * @param _connection
     *        the <code>Connection</code> used
     * @param _where
     *        the criteria used to filter the tuples in the table
     * @param _columnName
     *        the column name
     * @param _function
     *        the SQL aggregate function to apply
     * @return the result of the function
     * @throws SQLException
     */
    private static Object functionByCriteria( //
        final Connection _connection, //
        final String _where, //
        final String _columnName, //
        final String _function //
    ) throws SQLException
    {
        //
        // TODO : Interpret CLOB/BLOBS fields.
        //
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DESV_DESVIOS ";

        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");

            //
            // normalize numeric and timestamp results
            //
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
     * This method selects the column with the max value of a result set and takes the argument of that column
     * 
     * @param _connection
     *        The connection used
     * @param _where
     *        The criteria
     * @param _columnName
     *        The name of the column used to calculate the max value
     * @return the value of the functions
     * @throws SQLException
     */
    public static Object maxByCriteria( //
        final Connection _connection, //
        final String _where, //
        final String _columnName //
    ) throws SQLException
    {
        return CenopeDesvDesvios.functionByCriteria(_connection, _where, _columnName, "MAX");
    }


    /**
     * This method selects the column with the min value of a result set and takes the argument of that column
     * 
     * @param _connection
     *        The connection used
     * @param _where
     *        The criteria
     * @param _columnName
     *        The name of the column used to calculate the min value
     * @return the value of the functions
     * @throws SQLException
     */
    public static Object minByCriteria( //
        final Connection _connection, //
        final String _where, //
        final String _columnName //
    ) throws SQLException
    {
        return CenopeDesvDesvios.functionByCriteria(_connection, _where, _columnName, "MIN");
    }


    /**
     * Fills the field of ID_DESVIOS with a value calculated as the next value in the sequence.
     * 
     * @param _connection
     *        The connection used
     * @throws SQLException
     */
    public void newId(final Connection _connection) throws SQLException
    {
        setIdDesvios(SequenceGeneratorManager.getInstance().getDefaultGenerator()//
            .getSequence("CENOPE_SEQ_DESV_DESVIOS", //
                getClass().getName(), //
                _connection));
    }


    /**
     * Fills the field of ID_DESVIOS with a value calculated as the next value in the sequence.
     * 
     * @throws SQLException
     */
    public void newId() throws SQLException
    {
        //
        // get the instance of the pool
        //
        Pool refPool = Pool.getInstance();
        //
        // get the connection
        //
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            //
            // release the connection
            //
            if (conn != null)
            {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * <code>SQLIterator</code> is an implementation of the interface <code>ISQLIterator</code>.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        /**
         * The <code>ResultSet</code> used to retrieve data from the DB.
         */
        ResultSet rs;

        /**
         * The flag that mark if exist next.
         */
        boolean ne;


        /**
         * This constructor creates a new instance of the <code>SQLIterator</code> with a ResultSet given.
         * 
         * @param _rs
         *        the <code>ResultSet</code> used to retrieve the static data.
         */
        public SQLIterator(final ResultSet _rs) throws SQLException
        {
            rs = _rs;
            ne = rs.next();
        }


        /**
         * This method returns <code>true</code> if the iteration has more elements.
         * 
         * @return <code>true</code> if the iteration has more elements.
         * @throws java.sql.SQLException
         *         if a SQL exception occurs.
         */
        @Override
        public boolean hasNext() throws SQLException
        {
            return ne;
        }


        /**
         * This method refers the data in the next element on the <code>SQLIterator</code>.
         * 
         * @return a non null <code>Object</code> with the data in the next register.
         * @throws java.util.NoSuchElementException
         *         if there are no more elements.
         * @throws java.sql.SQLException
         *         if a SQL exception occurs.
         */
        public Object next() throws SQLException
        {
            if (hasNext())
            {
                CenopeDesvDesvios myCenopeDesvDesvios = new CenopeDesvDesvios();
                myCenopeDesvDesvios.loadResultSet(rs);
                ne = rs.next();
                return myCenopeDesvDesvios;
            }

            throw new NoSuchElementException();
        }


        /**
         * This method closes the SQLIterator and related opened objets.
         * 
         * @throws java.sql.SQLException
         *         if a SQL exception occurs.
         */
        @Override
        public void close() throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}

package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * The class CenopeRelaUsuarioTurno manages the data of the table CENOPE_RELA_USUARIO_TURNO
 */
public class CenopeRelaUsuarioTurno {

    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_USUARIO_TURNO(ID_RELA_USUARIO_TURNO,COD_USUARIO_ACT,FEC_HOR_ACT,ID_RELA_APUNTES,ID_RELA_CONFIG_TURNOS,COD_USUARIO,FEC_HOR_ENTRADA,FEC_HOR_SALIDA,FEC_TURNO,IND_DENTRO_TURNO,COD_USU_RESP_SALIDA,COD_OCUPACION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";

    private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_USUARIO_TURNO WHERE ID_RELA_USUARIO_TURNO=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_USUARIO_TURNO WHERE ID_RELA_USUARIO_TURNO=?";

    /** Declaration of the field CENOPE_RELA_USUARIO_TURNO.ID_RELA_USUARIO_TURNO */
    private long idRelaUsuarioTurno;

    private boolean idRelaUsuarioTurnoNull = true;

    private boolean idRelaUsuarioTurnoModified = false;

    /** Declaration of the field CENOPE_RELA_USUARIO_TURNO.COD_USUARIO_ACT */
    private String codUsuarioAct;

    private boolean codUsuarioActNull = true;

    private boolean codUsuarioActModified = false;

    /** Declaration of the field CENOPE_RELA_USUARIO_TURNO.FEC_HOR_ACT */
    private Date fecHorAct;

    private boolean fecHorActNull = true;

    private boolean fecHorActModified = false;

    /** Declaration of the field CENOPE_RELA_USUARIO_TURNO.OPTIMIST_LOCK */
    private long optimistLock;

    private boolean optimistLockNull = true;

    private boolean optimistLockModified = false;

    /** Declaration of the field CENOPE_RELA_USUARIO_TURNO.ID_RELA_APUNTES */
    private long idRelaApuntes;

    private boolean idRelaApuntesNull = true;

    private boolean idRelaApuntesModified = false;

    /** Declaration of the field CENOPE_RELA_USUARIO_TURNO.ID_RELA_CONFIG_TURNOS */
    private long idRelaConfigTurnos;

    private boolean idRelaConfigTurnosNull = true;

    private boolean idRelaConfigTurnosModified = false;

    /** Declaration of the field CENOPE_RELA_USUARIO_TURNO.COD_USUARIO */
    private String codUsuario;

    private boolean codUsuarioNull = true;

    private boolean codUsuarioModified = false;

    /** Declaration of the field CENOPE_RELA_USUARIO_TURNO.FEC_HOR_ENTRADA */
    private Date fecHorEntrada;

    private boolean fecHorEntradaNull = true;

    private boolean fecHorEntradaModified = false;

    /** Declaration of the field CENOPE_RELA_USUARIO_TURNO.FEC_HOR_SALIDA */
    private Date fecHorSalida;

    private boolean fecHorSalidaNull = true;

    private boolean fecHorSalidaModified = false;

    /** Declaration of the field CENOPE_RELA_USUARIO_TURNO.FEC_TURNO */
    private Date fecTurno;

    private boolean fecTurnoNull = true;

    private boolean fecTurnoModified = false;

    /** Declaration of the field CENOPE_RELA_USUARIO_TURNO.IND_DENTRO_TURNO */
    private boolean indDentroTurno;

    private boolean indDentroTurnoNull = true;

    private boolean indDentroTurnoModified = false;

    /** Declaration of the field CENOPE_RELA_USUARIO_TURNO.COD_USU_RESP_SALIDA */
    private String codUsuRespSalida;

    private boolean codUsuRespSalidaNull = true;

    private boolean codUsuRespSalidaModified = false;

    /** Declaration of the field CENOPE_RELA_USUARIO_TURNO.COD_OCUPACION */
    private String codOcupacion;

    private boolean codOcupacionNull = true;

    private boolean codOcupacionModified = false;

    /**
     * Returns the value of field <CODE>ID_RELA_USUARIO_TURNO</CODE>.
     *
     * @return The value of field <CODE>ID_RELA_USUARIO_TURNO</CODE>
     */
    public long getIdRelaUsuarioTurno()
    {
        return idRelaUsuarioTurno;
    }

    /**
     * Sets the value of the field <CODE>ID_RELA_USUARIO_TURNO</CODE>.
     *
     * @param _idRelaUsuarioTurno The new value for the field <CODE>ID_RELA_USUARIO_TURNO</CODE>
     */
    public void setIdRelaUsuarioTurno(final long _idRelaUsuarioTurno)
    {
        idRelaUsuarioTurno = _idRelaUsuarioTurno;
        idRelaUsuarioTurnoModified = true;
        idRelaUsuarioTurnoNull = false;
    }

    /**
     * Sets to null the field ID_RELA_USUARIO_TURNO
     */
    public void setNullIdRelaUsuarioTurno()
    {
        idRelaUsuarioTurno = (long)0;
        idRelaUsuarioTurnoModified = true;
        idRelaUsuarioTurnoNull = true;
    }

    /**
     * Sums the fields <CODE>ID_RELA_USUARIO_TURNO</CODE> of the table <CODE>CENOPE_RELA_USUARIO_TURNO</CODE> in the DB using a criteria.
     *
     * @param _connection The connection to use to execute the queries
     * @param _where The condition to apply to the query
     * @return Sum of the fields <CODE>ID_RELA_USUARIO_TURNO</CODE> which satisfy the criteria
     * @exception java.sql.SQLException
     */
    public static double sumIdRelaUsuarioTurno(final Connection _connection, final String _where) throws SQLException
    {
        return CenopeRelaUsuarioTurno.sumByCriteria(_connection, _where, "ID_RELA_USUARIO_TURNO");
    }

    /**
     * Returns the boolean flag which indicates if the field <CODE>CENOPE_RELA_USUARIO_TURNO.ID_RELA_USUARIO_TURNO</CODE> is null.
     *
     * @return true when the field <CODE>CENOPE_RELA_USUARIO_TURNO.ID_RELA_USUARIO_TURNO</CODE> is null. False in other case.
     */
    public boolean isNullIdRelaUsuarioTurno()
    {
        return idRelaUsuarioTurnoNull;
    }

    /**
     * Returns the value of field <CODE>COD_USUARIO_ACT</CODE>.
     *
     * @return The value of field <CODE>COD_USUARIO_ACT</CODE>
     */
    public String getCodUsuarioAct()
    {
        if (codUsuarioAct == null)
        {
            return ( "" );
        }
        if (codUsuarioAct.equals("null"))
        {
            return ( "" );
        }
        return codUsuarioAct;
    }

    /**
     * Sets the value of the field <CODE>COD_USUARIO_ACT</CODE>.
     *
     * @param _codUsuarioAct The new value for the field <CODE>COD_USUARIO_ACT</CODE>
     */
    public void setCodUsuarioAct(final String _codUsuarioAct)
    {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
     * Sets to null the field COD_USUARIO_ACT
     */
    public void setNullCodUsuarioAct()
    {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
     * Returns the boolean flag which indicates if the field <CODE>CENOPE_RELA_USUARIO_TURNO.COD_USUARIO_ACT</CODE> is null.
     *
     * @return true when the field <CODE>CENOPE_RELA_USUARIO_TURNO.COD_USUARIO_ACT</CODE> is null. False in other case.
     */
    public boolean isNullCodUsuarioAct()
    {
        return codUsuarioActNull;
    }

    /**
     * Returns the value of field <CODE>FEC_HOR_ACT</CODE>.
     *
     * @return The value of field <CODE>FEC_HOR_ACT</CODE>
     */
    public Date getFecHorAct()
    {
        return fecHorAct;
    }

    /**
     * Sets the value of the field <CODE>FEC_HOR_ACT</CODE>.
     *
     * @param _fecHorAct The new value for the field <CODE>FEC_HOR_ACT</CODE>
     */
    public void setFecHorAct(final Date _fecHorAct)
    {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Sets the value of the field <CODE>FEC_HOR_ACT</CODE> with the time information.
     *
     * @param _fecHorAct The new value for the field <CODE>FEC_HOR_ACT</CODE>
     */
    public void setFecHorActExtended(final Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Sets to null the field FEC_HOR_ACT
     */
    public void setNullFecHorAct()
    {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     * Returns the boolean flag which indicates if the field <CODE>CENOPE_RELA_USUARIO_TURNO.FEC_HOR_ACT</CODE> is null.
     *
     * @return true when the field <CODE>CENOPE_RELA_USUARIO_TURNO.FEC_HOR_ACT</CODE> is null. False in other case.
     */
    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }

    /**
     * Returns the value of field <CODE>OPTIMIST_LOCK</CODE>.
     *
     * @return The value of field <CODE>OPTIMIST_LOCK</CODE>
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Sets the value of the field <CODE>OPTIMIST_LOCK</CODE>.
     *
     * @param _optimistLock The new value for the field <CODE>OPTIMIST_LOCK</CODE>
     */
    public void setOptimistLock(final long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Sets to null the field OPTIMIST_LOCK
     */
    public void setNullOptimistLock()
    {
        optimistLock = (long)0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Sums the fields <CODE>OPTIMIST_LOCK</CODE> of the table <CODE>CENOPE_RELA_USUARIO_TURNO</CODE> in the DB using a criteria.
     *
     * @param _connection The connection to use to execute the queries
     * @param _where The condition to apply to the query
     * @return Sum of the fields <CODE>OPTIMIST_LOCK</CODE> which satisfy the criteria
     * @exception java.sql.SQLException
     */
    public static double sumOptimistLock(final Connection _connection, final String _where) throws SQLException
    {
        return CenopeRelaUsuarioTurno.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Returns the boolean flag which indicates if the field <CODE>CENOPE_RELA_USUARIO_TURNO.OPTIMIST_LOCK</CODE> is null.
     *
     * @return true when the field <CODE>CENOPE_RELA_USUARIO_TURNO.OPTIMIST_LOCK</CODE> is null. False in other case.
     */
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    /**
     * Returns the value of field <CODE>ID_RELA_APUNTES</CODE>.
     *
     * @return The value of field <CODE>ID_RELA_APUNTES</CODE>
     */
    public long getIdRelaApuntes()
    {
        return idRelaApuntes;
    }

    /**
     * Sets the value of the field <CODE>ID_RELA_APUNTES</CODE>.
     *
     * @param _idRelaApuntes The new value for the field <CODE>ID_RELA_APUNTES</CODE>
     */
    public void setIdRelaApuntes(final long _idRelaApuntes)
    {
        idRelaApuntes = _idRelaApuntes;
        idRelaApuntesModified = true;
        idRelaApuntesNull = false;
    }

    /**
     * Sets to null the field ID_RELA_APUNTES
     */
    public void setNullIdRelaApuntes()
    {
        idRelaApuntes = (long)0;
        idRelaApuntesModified = true;
        idRelaApuntesNull = true;
    }

    /**
     * Sums the fields <CODE>ID_RELA_APUNTES</CODE> of the table <CODE>CENOPE_RELA_USUARIO_TURNO</CODE> in the DB using a criteria.
     *
     * @param _connection The connection to use to execute the queries
     * @param _where The condition to apply to the query
     * @return Sum of the fields <CODE>ID_RELA_APUNTES</CODE> which satisfy the criteria
     * @exception java.sql.SQLException
     */
    public static double sumIdRelaApuntes(final Connection _connection, final String _where) throws SQLException
    {
        return CenopeRelaUsuarioTurno.sumByCriteria(_connection, _where, "ID_RELA_APUNTES");
    }

    /**
     * Returns the boolean flag which indicates if the field <CODE>CENOPE_RELA_USUARIO_TURNO.ID_RELA_APUNTES</CODE> is null.
     *
     * @return true when the field <CODE>CENOPE_RELA_USUARIO_TURNO.ID_RELA_APUNTES</CODE> is null. False in other case.
     */
    public boolean isNullIdRelaApuntes()
    {
        return idRelaApuntesNull;
    }

    /**
     * Returns the value of field <CODE>ID_RELA_CONFIG_TURNOS</CODE>.
     *
     * @return The value of field <CODE>ID_RELA_CONFIG_TURNOS</CODE>
     */
    public long getIdRelaConfigTurnos()
    {
        return idRelaConfigTurnos;
    }

    /**
     * Sets the value of the field <CODE>ID_RELA_CONFIG_TURNOS</CODE>.
     *
     * @param _idRelaConfigTurnos The new value for the field <CODE>ID_RELA_CONFIG_TURNOS</CODE>
     */
    public void setIdRelaConfigTurnos(final long _idRelaConfigTurnos)
    {
        idRelaConfigTurnos = _idRelaConfigTurnos;
        idRelaConfigTurnosModified = true;
        idRelaConfigTurnosNull = false;
    }

    /**
     * Sets to null the field ID_RELA_CONFIG_TURNOS
     */
    public void setNullIdRelaConfigTurnos()
    {
        idRelaConfigTurnos = (long)0;
        idRelaConfigTurnosModified = true;
        idRelaConfigTurnosNull = true;
    }

    /**
     * Sums the fields <CODE>ID_RELA_CONFIG_TURNOS</CODE> of the table <CODE>CENOPE_RELA_USUARIO_TURNO</CODE> in the DB using a criteria.
     *
     * @param _connection The connection to use to execute the queries
     * @param _where The condition to apply to the query
     * @return Sum of the fields <CODE>ID_RELA_CONFIG_TURNOS</CODE> which satisfy the criteria
     * @exception java.sql.SQLException
     */
    public static double sumIdRelaConfigTurnos(final Connection _connection, final String _where) throws SQLException
    {
        return CenopeRelaUsuarioTurno.sumByCriteria(_connection, _where, "ID_RELA_CONFIG_TURNOS");
    }

    /**
     * Returns the boolean flag which indicates if the field <CODE>CENOPE_RELA_USUARIO_TURNO.ID_RELA_CONFIG_TURNOS</CODE> is null.
     *
     * @return true when the field <CODE>CENOPE_RELA_USUARIO_TURNO.ID_RELA_CONFIG_TURNOS</CODE> is null. False in other case.
     */
    public boolean isNullIdRelaConfigTurnos()
    {
        return idRelaConfigTurnosNull;
    }

    /**
     * Returns the value of field <CODE>COD_USUARIO</CODE>.
     *
     * @return The value of field <CODE>COD_USUARIO</CODE>
     */
    public String getCodUsuario()
    {
        if (codUsuario == null)
        {
            return ( "" );
        }
        if (codUsuario.equals("null"))
        {
            return ( "" );
        }
        return codUsuario;
    }

    /**
     * Sets the value of the field <CODE>COD_USUARIO</CODE>.
     *
     * @param _codUsuario The new value for the field <CODE>COD_USUARIO</CODE>
     */
    public void setCodUsuario(final String _codUsuario)
    {
        codUsuario = _codUsuario;
        codUsuarioModified = true;
        codUsuarioNull = (codUsuario == null);
    }

    /**
     * Sets to null the field COD_USUARIO
     */
    public void setNullCodUsuario()
    {
        codUsuario = null;
        codUsuarioModified = true;
        codUsuarioNull = true;
    }

    /**
     * Returns the boolean flag which indicates if the field <CODE>CENOPE_RELA_USUARIO_TURNO.COD_USUARIO</CODE> is null.
     *
     * @return true when the field <CODE>CENOPE_RELA_USUARIO_TURNO.COD_USUARIO</CODE> is null. False in other case.
     */
    public boolean isNullCodUsuario()
    {
        return codUsuarioNull;
    }

    /**
     * Returns the value of field <CODE>FEC_HOR_ENTRADA</CODE>.
     *
     * @return The value of field <CODE>FEC_HOR_ENTRADA</CODE>
     */
    public Date getFecHorEntrada()
    {
        return fecHorEntrada;
    }

    /**
     * Sets the value of the field <CODE>FEC_HOR_ENTRADA</CODE>.
     *
     * @param _fecHorEntrada The new value for the field <CODE>FEC_HOR_ENTRADA</CODE>
     */
    public void setFecHorEntrada(final Date _fecHorEntrada)
    {
        fecHorEntrada = SQLLanguageHelper.simpleDateWithoutTime(_fecHorEntrada);
        fecHorEntradaModified = true;
        fecHorEntradaNull = (fecHorEntrada == null);
    }

    /**
     * Sets the value of the field <CODE>FEC_HOR_ENTRADA</CODE> with the time information.
     *
     * @param _fecHorEntrada The new value for the field <CODE>FEC_HOR_ENTRADA</CODE>
     */
    public void setFecHorEntradaExtended(final Date _fecHorEntrada)
    {
        fecHorEntrada = _fecHorEntrada;
        fecHorEntradaModified = true;
        fecHorEntradaNull = (fecHorEntrada == null);
    }

    /**
     * Sets to null the field FEC_HOR_ENTRADA
     */
    public void setNullFecHorEntrada()
    {
        fecHorEntrada = null;
        fecHorEntradaModified = true;
        fecHorEntradaNull = true;
    }

    /**
     * Returns the boolean flag which indicates if the field <CODE>CENOPE_RELA_USUARIO_TURNO.FEC_HOR_ENTRADA</CODE> is null.
     *
     * @return true when the field <CODE>CENOPE_RELA_USUARIO_TURNO.FEC_HOR_ENTRADA</CODE> is null. False in other case.
     */
    public boolean isNullFecHorEntrada()
    {
        return fecHorEntradaNull;
    }

    /**
     * Returns the value of field <CODE>FEC_HOR_SALIDA</CODE>.
     *
     * @return The value of field <CODE>FEC_HOR_SALIDA</CODE>
     */
    public Date getFecHorSalida()
    {
        return fecHorSalida;
    }

    /**
     * Sets the value of the field <CODE>FEC_HOR_SALIDA</CODE>.
     *
     * @param _fecHorSalida The new value for the field <CODE>FEC_HOR_SALIDA</CODE>
     */
    public void setFecHorSalida(final Date _fecHorSalida)
    {
        fecHorSalida = SQLLanguageHelper.simpleDateWithoutTime(_fecHorSalida);
        fecHorSalidaModified = true;
        fecHorSalidaNull = (fecHorSalida == null);
    }

    /**
     * Sets the value of the field <CODE>FEC_HOR_SALIDA</CODE> with the time information.
     *
     * @param _fecHorSalida The new value for the field <CODE>FEC_HOR_SALIDA</CODE>
     */
    public void setFecHorSalidaExtended(final Date _fecHorSalida)
    {
        fecHorSalida = _fecHorSalida;
        fecHorSalidaModified = true;
        fecHorSalidaNull = (fecHorSalida == null);
    }

    /**
     * Sets to null the field FEC_HOR_SALIDA
     */
    public void setNullFecHorSalida()
    {
        fecHorSalida = null;
        fecHorSalidaModified = true;
        fecHorSalidaNull = true;
    }

    /**
     * Returns the boolean flag which indicates if the field <CODE>CENOPE_RELA_USUARIO_TURNO.FEC_HOR_SALIDA</CODE> is null.
     *
     * @return true when the field <CODE>CENOPE_RELA_USUARIO_TURNO.FEC_HOR_SALIDA</CODE> is null. False in other case.
     */
    public boolean isNullFecHorSalida()
    {
        return fecHorSalidaNull;
    }

    /**
     * Returns the value of field <CODE>FEC_TURNO</CODE>.
     *
     * @return The value of field <CODE>FEC_TURNO</CODE>
     */
    public Date getFecTurno()
    {
        return fecTurno;
    }

    /**
     * Sets the value of the field <CODE>FEC_TURNO</CODE>.
     *
     * @param _fecTurno The new value for the field <CODE>FEC_TURNO</CODE>
     */
    public void setFecTurno(final Date _fecTurno)
    {
        fecTurno = _fecTurno;
        fecTurnoModified = true;
        fecTurnoNull = (fecTurno == null);
    }

    /**
     * Sets the value of the field <CODE>FEC_TURNO</CODE> with the time information.
     *
     * @param _fecTurno The new value for the field <CODE>FEC_TURNO</CODE>
     */
    public void setFecTurnoExtended(final Date _fecTurno)
    {
        fecTurno = _fecTurno;
        fecTurnoModified = true;
        fecTurnoNull = (fecTurno == null);
    }

    /**
     * Sets to null the field FEC_TURNO
     */
    public void setNullFecTurno()
    {
        fecTurno = null;
        fecTurnoModified = true;
        fecTurnoNull = true;
    }

    /**
     * Returns the boolean flag which indicates if the field <CODE>CENOPE_RELA_USUARIO_TURNO.FEC_TURNO</CODE> is null.
     *
     * @return true when the field <CODE>CENOPE_RELA_USUARIO_TURNO.FEC_TURNO</CODE> is null. False in other case.
     */
    public boolean isNullFecTurno()
    {
        return fecTurnoNull;
    }

    /**
     * Returns the value of field <CODE>IND_DENTRO_TURNO</CODE>.
     *
     * @return The value of field <CODE>IND_DENTRO_TURNO</CODE>
     */
    public boolean getIndDentroTurno()
    {
        return indDentroTurno;
    }

    /**
     * Sets the value of the field <CODE>IND_DENTRO_TURNO</CODE>.
     *
     * @param _indDentroTurno The new value for the field <CODE>IND_DENTRO_TURNO</CODE>
     */
    public void setIndDentroTurno(final boolean _indDentroTurno)
    {
        indDentroTurno = _indDentroTurno;
        indDentroTurnoModified = true;
        indDentroTurnoNull = false;
    }

    /**
     * Sets to null the field IND_DENTRO_TURNO
     */
    public void setNullIndDentroTurno()
    {
        indDentroTurno = false;
        indDentroTurnoModified = true;
        indDentroTurnoNull = true;
    }

    /**
     * Sums the fields <CODE>IND_DENTRO_TURNO</CODE> of the table <CODE>CENOPE_RELA_USUARIO_TURNO</CODE> in the DB using a criteria.
     *
     * @param _connection The connection to use to execute the queries
     * @param _where The condition to apply to the query
     * @return Sum of the fields <CODE>IND_DENTRO_TURNO</CODE> which satisfy the criteria
     * @exception java.sql.SQLException
     */
    public static double sumIndDentroTurno(final Connection _connection, final String _where) throws SQLException
    {
        return CenopeRelaUsuarioTurno.sumByCriteria(_connection, _where, "IND_DENTRO_TURNO");
    }

    /**
     * Returns the boolean flag which indicates if the field <CODE>CENOPE_RELA_USUARIO_TURNO.IND_DENTRO_TURNO</CODE> is null.
     *
     * @return true when the field <CODE>CENOPE_RELA_USUARIO_TURNO.IND_DENTRO_TURNO</CODE> is null. False in other case.
     */
    public boolean isNullIndDentroTurno()
    {
        return indDentroTurnoNull;
    }

    /**
     * Returns the value of field <CODE>COD_USU_RESP_SALIDA</CODE>.
     *
     * @return The value of field <CODE>COD_USU_RESP_SALIDA</CODE>
     */
    public String getCodUsuRespSalida()
    {
        if (codUsuRespSalida == null)
        {
            return ( "" );
        }
        if (codUsuRespSalida.equals("null"))
        {
            return ( "" );
        }
        return codUsuRespSalida;
    }

    /**
     * Sets the value of the field <CODE>COD_USU_RESP_SALIDA</CODE>.
     *
     * @param _codUsuRespSalida The new value for the field <CODE>COD_USU_RESP_SALIDA</CODE>
     */
    public void setCodUsuRespSalida(final String _codUsuRespSalida)
    {
        codUsuRespSalida = _codUsuRespSalida;
        codUsuRespSalidaModified = true;
        codUsuRespSalidaNull = (codUsuRespSalida == null);
    }

    /**
     * Sets to null the field COD_USU_RESP_SALIDA
     */
    public void setNullCodUsuRespSalida()
    {
        codUsuRespSalida = null;
        codUsuRespSalidaModified = true;
        codUsuRespSalidaNull = true;
    }

    /**
     * Returns the boolean flag which indicates if the field <CODE>CENOPE_RELA_USUARIO_TURNO.COD_USU_RESP_SALIDA</CODE> is null.
     *
     * @return true when the field <CODE>CENOPE_RELA_USUARIO_TURNO.COD_USU_RESP_SALIDA</CODE> is null. False in other case.
     */
    public boolean isNullCodUsuRespSalida()
    {
        return codUsuRespSalidaNull;
    }

    /**
     * Returns the value of field <CODE>COD_OCUPACION</CODE>.
     *
     * @return The value of field <CODE>COD_OCUPACION</CODE>
     */
    public String getCodOcupacion()
    {
        if (codOcupacion == null)
        {
            return ( "" );
        }
        if (codOcupacion.equals("null"))
        {
            return ( "" );
        }
        return codOcupacion;
    }

    /**
     * Sets the value of the field <CODE>COD_OCUPACION</CODE>.
     *
     * @param _codOcupacion The new value for the field <CODE>COD_OCUPACION</CODE>
     */
    public void setCodOcupacion(final String _codOcupacion)
    {
        codOcupacion = _codOcupacion;
        codOcupacionModified = true;
        codOcupacionNull = (codOcupacion == null);
    }

    /**
     * Sets to null the field COD_OCUPACION
     */
    public void setNullCodOcupacion()
    {
        codOcupacion = null;
        codOcupacionModified = true;
        codOcupacionNull = true;
    }

    /**
     * Returns the boolean flag which indicates if the field <CODE>CENOPE_RELA_USUARIO_TURNO.COD_OCUPACION</CODE> is null.
     *
     * @return true when the field <CODE>CENOPE_RELA_USUARIO_TURNO.COD_OCUPACION</CODE> is null. False in other case.
     */
    public boolean isNullCodOcupacion()
    {
        return codOcupacionNull;
    }

    /**
     * Returns a copy of this object with the same values in its null flags and fields.
     *
     * @return A reference to the new object initialized as copy of this.
     */
    public CenopeRelaUsuarioTurno copy()
    {
        CenopeRelaUsuarioTurno newObj = new CenopeRelaUsuarioTurno();
        if (idRelaUsuarioTurnoNull)
        {
            newObj.setNullIdRelaUsuarioTurno();
        }
        else
        {
            newObj.setIdRelaUsuarioTurno(this.getIdRelaUsuarioTurno());
        }
        if (codUsuarioActNull)
        {
            newObj.setNullCodUsuarioAct();
        }
        else
        {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }
        if (fecHorActNull)
        {
            newObj.setNullFecHorAct();
        }
        else
        {
            newObj.setFecHorActExtended(this.getFecHorAct());
        }
        if (optimistLockNull)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if (idRelaApuntesNull)
        {
            newObj.setNullIdRelaApuntes();
        }
        else
        {
            newObj.setIdRelaApuntes(this.getIdRelaApuntes());
        }
        if (idRelaConfigTurnosNull)
        {
            newObj.setNullIdRelaConfigTurnos();
        }
        else
        {
            newObj.setIdRelaConfigTurnos(this.getIdRelaConfigTurnos());
        }
        if (codUsuarioNull)
        {
            newObj.setNullCodUsuario();
        }
        else
        {
            newObj.setCodUsuario(this.getCodUsuario());
        }
        if (fecHorEntradaNull)
        {
            newObj.setNullFecHorEntrada();
        }
        else
        {
            newObj.setFecHorEntradaExtended(this.getFecHorEntrada());
        }
        if (fecHorSalidaNull)
        {
            newObj.setNullFecHorSalida();
        }
        else
        {
            newObj.setFecHorSalidaExtended(this.getFecHorSalida());
        }
        if (fecTurnoNull)
        {
            newObj.setNullFecTurno();
        }
        else
        {
            newObj.setFecTurno(this.getFecTurno());
        }
        if (indDentroTurnoNull)
        {
            newObj.setNullIndDentroTurno();
        }
        else
        {
            newObj.setIndDentroTurno(this.getIndDentroTurno());
        }
        if (codUsuRespSalidaNull)
        {
            newObj.setNullCodUsuRespSalida();
        }
        else
        {
            newObj.setCodUsuRespSalida(this.getCodUsuRespSalida());
        }
        if (codOcupacionNull)
        {
            newObj.setNullCodOcupacion();
        }
        else
        {
            newObj.setCodOcupacion(this.getCodOcupacion());
        }
        return ( newObj );
    }

    /**
     * Resets the modified flags of the object after an insert/update/load.
     */
    protected void resetModifiedFlags()
    {
        idRelaUsuarioTurnoModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        idRelaApuntesModified = false;
        idRelaConfigTurnosModified = false;
        codUsuarioModified = false;
        fecHorEntradaModified = false;
        fecHorSalidaModified = false;
        fecTurnoModified = false;
        indDentroTurnoModified = false;
        codUsuRespSalidaModified = false;
        codOcupacionModified = false;
    }

    /**
     * Sets all the modified flags, so that every field is written again.
     */
    protected void setModifiedFlags()
    {
        idRelaUsuarioTurnoModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        idRelaApuntesModified = true;
        idRelaConfigTurnosModified = true;
        codUsuarioModified = true;
        fecHorEntradaModified = true;
        fecHorSalidaModified = true;
        fecTurnoModified = true;
        indDentroTurnoModified = true;
        codUsuRespSalidaModified = true;
        codOcupacionModified = true;
    }

    /**
     * Inserts the object into the DB.
     *
     * @param _connection The connection to use to execute the insert
     * @exception java.sql.SQLException
     * @return true in case of success.
     */
    public boolean insert(final Connection _connection) throws SQLException
    {
        StringBuffer strColumns = new StringBuffer(232);
        StringBuffer strValues = new StringBuffer(39);
        char cFirstTime = ' ';
        if (!fecTurnoModified)
        {
            setFecTurno(new Date(System.currentTimeMillis()));
        }
        if (idRelaUsuarioTurnoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_RELA_USUARIO_TURNO");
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
        if (idRelaApuntesModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_RELA_APUNTES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idRelaConfigTurnosModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_RELA_CONFIG_TURNOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuarioModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorEntradaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ENTRADA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorSalidaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_SALIDA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecTurnoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_TURNO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (indDentroTurnoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_DENTRO_TURNO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuRespSalidaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USU_RESP_SALIDA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codOcupacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_OCUPACION");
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

        StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_RELA_USUARIO_TURNO(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idRelaUsuarioTurnoModified)
            {
                if (idRelaUsuarioTurnoNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idRelaUsuarioTurno);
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
            if (idRelaApuntesModified)
            {
                if (idRelaApuntesNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idRelaApuntes);
                }
                iIndex++;
            }
            if (idRelaConfigTurnosModified)
            {
                if (idRelaConfigTurnosNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idRelaConfigTurnos);
                }
                iIndex++;
            }
            if (codUsuarioModified)
            {
                if (codUsuarioNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codUsuario);
                }
                iIndex++;
            }
            if (fecHorEntradaModified)
            {
                if (fecHorEntradaNull)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorEntrada.getTime()));
                }
                iIndex++;
            }
            if (fecHorSalidaModified)
            {
                if (fecHorSalidaNull)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorSalida.getTime()));
                }
                iIndex++;
            }
            if (fecTurnoModified)
            {
                if (fecTurnoNull)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecTurno.getTime()));
                }
                iIndex++;
            }
            if (indDentroTurnoModified)
            {
                if (indDentroTurnoNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    if (indDentroTurno)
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
            if (codUsuRespSalidaModified)
            {
                if (codUsuRespSalidaNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codUsuRespSalida);
                }
                iIndex++;
            }
            if (codOcupacionModified)
            {
                if (codOcupacionNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codOcupacion);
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
        return ( true );
    }

    /**
     * Inserts the object into the DB with all its values.
     *
     * @param _connection The connection to use to execute the insert
     * @exception java.sql.SQLException
     * @return true in case of success.
     */
    public boolean insertAll(final Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idRelaUsuarioTurnoNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idRelaUsuarioTurno);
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
            if (idRelaApuntesNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idRelaApuntes);
            }
            iIndex++;
            if (idRelaConfigTurnosNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idRelaConfigTurnos);
            }
            iIndex++;
            if (codUsuarioNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codUsuario);
            }
            iIndex++;
            if (fecHorEntradaNull)
            {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorEntrada.getTime()));
            }
            iIndex++;
            if (fecHorSalidaNull)
            {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorSalida.getTime()));
            }
            iIndex++;
            if (fecTurnoNull)
            {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecTurno.getTime()));
            }
            iIndex++;
            if (indDentroTurnoNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (indDentroTurno?1:0));
            }
            iIndex++;
            if (codUsuRespSalidaNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codUsuRespSalida);
            }
            iIndex++;
            if (codOcupacionNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codOcupacion);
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
        return ( true );
    }

    /**
     * Updates the object in the DB.
     *
     * @param _connection The connection to use to execute the update
     * @exception java.sql.SQLException
     * @exception isf.persistence.GcgcCorruptedRegisterException
     * @return true in case of success.
     */
    public boolean update(final Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(258);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        if (idRelaUsuarioTurnoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_USUARIO_TURNO");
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
        if (idRelaApuntesModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_APUNTES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idRelaConfigTurnosModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_CONFIG_TURNOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuarioModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorEntradaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ENTRADA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorSalidaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_SALIDA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecTurnoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_TURNO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indDentroTurnoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("IND_DENTRO_TURNO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuRespSalidaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USU_RESP_SALIDA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codOcupacionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_OCUPACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(87 + strSet.length());
            strSentence.append("UPDATE CENOPE_RELA_USUARIO_TURNO SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_RELA_USUARIO_TURNO=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idRelaUsuarioTurnoModified)
                {
                    if (idRelaUsuarioTurnoNull)
                    {
                    psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                    psUpdate.setLong(iIndex, idRelaUsuarioTurno);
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
                if (idRelaApuntesModified)
                {
                    if (idRelaApuntesNull)
                    {
                    psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                    psUpdate.setLong(iIndex, idRelaApuntes);
                    }
                    iIndex++;
                }
                if (idRelaConfigTurnosModified)
                {
                    if (idRelaConfigTurnosNull)
                    {
                    psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                    psUpdate.setLong(iIndex, idRelaConfigTurnos);
                    }
                    iIndex++;
                }
                if (codUsuarioModified)
                {
                    if (codUsuarioNull)
                    {
                    psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                    psUpdate.setString(iIndex, codUsuario);
                    }
                    iIndex++;
                }
                if (fecHorEntradaModified)
                {
                    if (fecHorEntradaNull)
                    {
                    psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else
                    {
                    psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorEntrada.getTime()));
                    }
                    iIndex++;
                }
                if (fecHorSalidaModified)
                {
                    if (fecHorSalidaNull)
                    {
                    psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else
                    {
                    psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorSalida.getTime()));
                    }
                    iIndex++;
                }
                if (fecTurnoModified)
                {
                    if (fecTurnoNull)
                    {
                    psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else
                    {
                    psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecTurno.getTime()));
                    }
                    iIndex++;
                }
                if (indDentroTurnoModified)
                {
                    if (indDentroTurnoNull)
                    {
                    psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                      if ( indDentroTurno )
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
                if (codUsuRespSalidaModified)
                {
                    if (codUsuRespSalidaNull)
                    {
                    psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                    psUpdate.setString(iIndex, codUsuRespSalida);
                    }
                    iIndex++;
                }
                if (codOcupacionModified)
                {
                    if (codOcupacionNull)
                    {
                    psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                    psUpdate.setString(iIndex, codOcupacion);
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
                psUpdate.setLong(iIndex, idRelaUsuarioTurno);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                if (psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_USUARIO_TURNO");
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
        return ( true );
    }

    /**
     * Deletes the object from the DB.
     *
     * @param _connection The connection to use to execute the delete
     * @exception java.sql.SQLException
     * @exception isf.persistence.GcgcCorruptedRegisterException
     * @return true in case of success.
     */
    public boolean delete(final Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idRelaUsuarioTurno);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_USUARIO_TURNO");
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
        return ( true );
    }

    /**
     * Returns a CenopeRelaUsuarioTurno reference or null if no such object
     *
     * @param _connection The connection used to read the object
     * @param _idRelaUsuarioTurno The primary key component
     * @exception java.sql.SQLException
     * @return The CenopeRelaUsuarioTurno
     */
    public static CenopeRelaUsuarioTurno read(final Connection _connection, final long _idRelaUsuarioTurno) throws SQLException
    {
        CenopeRelaUsuarioTurno refCenopeRelaUsuarioTurno = new CenopeRelaUsuarioTurno();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idRelaUsuarioTurno);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next())
        {
            refCenopeRelaUsuarioTurno.loadResultSet(rs);
        }
        else
        {
            refCenopeRelaUsuarioTurno = null;
        }
        ps.close();
        return ( refCenopeRelaUsuarioTurno );
    }

    /**
     * Loads a CenopeRelaUsuarioTurno from a current ResultSet row
     *
     * @param _rs The result set to load
     * @exception java.sql.SQLException
     */
    public void loadResultSet(final ResultSet _rs) throws SQLException
    {
        idRelaUsuarioTurno = _rs.getLong("ID_RELA_USUARIO_TURNO");
        idRelaUsuarioTurnoNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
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
        idRelaApuntes = _rs.getLong("ID_RELA_APUNTES");
        idRelaApuntesNull = _rs.wasNull();
        idRelaConfigTurnos = _rs.getLong("ID_RELA_CONFIG_TURNOS");
        idRelaConfigTurnosNull = _rs.wasNull();
        codUsuario = _rs.getString("COD_USUARIO");
        codUsuarioNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ENTRADA") != null)
        {
            fecHorEntrada = new Date(_rs.getDate("FEC_HOR_ENTRADA").getTime());
        }
        else
        {
            fecHorEntrada = null;
        }
        fecHorEntradaNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_SALIDA") != null)
        {
            fecHorSalida = new Date(_rs.getDate("FEC_HOR_SALIDA").getTime());
        }
        else
        {
            fecHorSalida = null;
        }
        fecHorSalidaNull = _rs.wasNull();
        if (_rs.getDate("FEC_TURNO") != null)
        {
            fecTurno = new Date(_rs.getDate("FEC_TURNO").getTime());
        }
        else
        {
            fecTurno = null;
        }
        fecTurnoNull = _rs.wasNull();
        indDentroTurno = _rs.getBoolean("IND_DENTRO_TURNO");
        indDentroTurnoNull = _rs.wasNull();
        codUsuRespSalida = _rs.getString("COD_USU_RESP_SALIDA");
        codUsuRespSalidaNull = _rs.wasNull();
        codOcupacion = _rs.getString("COD_OCUPACION");
        codOcupacionNull = _rs.wasNull();
        resetModifiedFlags();
    }

    /**
     * Returns a vector with the CenopeRelaUsuarioTurnoes in the DB which satisfy the criteria.
     *
     * @param _connection The connection used to read the object
     * @param _where The condition to apply to the query
     * @param _sort The sort order
     * @exception java.sql.SQLException
     * @return A vector with the CenopeRelaUsuarioTurnoes
     */
    public static Vector search(final Connection _connection, final String _where, final String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_RELA_USUARIO_TURNO ";
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0)
        {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeRelaUsuarioTurnoes = new Vector();
        while (ls_rs.next())
        {
            CenopeRelaUsuarioTurno myCenopeRelaUsuarioTurno = new CenopeRelaUsuarioTurno();
            myCenopeRelaUsuarioTurno.loadResultSet(ls_rs);
            myCenopeRelaUsuarioTurnoes.addElement(myCenopeRelaUsuarioTurno);
        }
        ls_rs.close();
        myStatement.close();
        return ( myCenopeRelaUsuarioTurnoes );
    }

    /**
     * Returns a iterator with the CenopeRelaUsuarioTurnoes in the DB which satisfy the criteria.
     *
     * @param _connection The connection used to read the object
     * @param _where The condition to apply to the query
     * @param _sort The sort order
     * @exception java.sql.SQLException
     * @return A iterator with the CenopeRelaUsuarioTurnoes
     */
    public static ISQLIterator searchIterator(final Connection _connection, final String _where, final String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_RELA_USUARIO_TURNO ";
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0)
        {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeRelaUsuarioTurnoes = new SQLIterator(ls_rs);
        return ( itCenopeRelaUsuarioTurnoes );
    }

    /**
     * Returns the number of objects which satisfy a searching criteria.
     *
     * @param _connection The connection used to execute the COUNT(*) query
     * @param _where The where condition to apply
     * @exception java.sql.SQLException
     * @return The number of objects found
     */
    public static long countByCriteria(final Connection _connection, final String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_USUARIO_TURNO ";
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ( ll_recordCount );
    }

    /**
     * Returns the sum on all records of a particular column of the table which
     * satisfy a searching criteria.
     *
     * @param _connection The connection used to execute the SUM(*) query
     * @param _where The where condition to apply
     * @param _columnName The name of the column to sum
     * @exception java.sql.SQLException
     * @return The result of the SUM operation
     */
    private static double sumByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_USUARIO_TURNO ";
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ( ld_sumatory );
    }

    /**
     * Returns the result of a calculation on all records of a particular
     * column of the table which satisfy a searching criteria.
     *
     * @param _connection The connection used to execute the query
     * @param _where The where condition to apply
     * @param _columnName The name of the column
     * @param _function The function name
     * @exception java.sql.SQLException
     * @return The result of the calculation
     */
    private static Object functionByCriteria(final Connection _connection, final String _where, final String _columnName, final String _function) throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_USUARIO_TURNO ";
        if (_where != null && _where.trim().length() > 0)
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
                obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
return obj_result;
    }

    /**
     * Returns the maximum of all records of a particular column of the table
     * which satisfy a searching criteria.
     *
     * @param _connection The connection used to execute the MAX(*) query
     * @param _where The where condition to apply
     * @param _columnName The name of the column
     * @exception java.sql.SQLException
     * @return The maximum
     */
    public static Object maxByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Returns the minimum of all records of a particular column of the table
     * which satisfy a searching criteria.
     *
     * @param _connection The connection used to execute the MIN(*) query
     * @param _where The where condition to apply
     * @param _columnName The name of the column
     * @exception java.sql.SQLException
     * @return The minimum
     */
    public static Object minByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Sets the new unique identifier, getting it from the sequence generator attached to the table.
     *
     * @param _connection The connection to access the DB
     * @exception java.sql.SQLException
     */
    public void newId(final Connection _connection) throws SQLException
    {
        setIdRelaUsuarioTurno(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_USUARIO_TURNO", this.getClass().getName(), _connection));
    }

    /**
     * Sets the new unique identifier, getting it from the sequence generator attached to the table.
     *
     * @exception java.sql.SQLException
     */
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

    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        public SQLIterator(final ResultSet _rs) throws SQLException
        {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ( ne );
        }

        public Object next() throws SQLException
        {
            if (hasNext())
            {
                CenopeRelaUsuarioTurno myCenopeRelaUsuarioTurno = new CenopeRelaUsuarioTurno();
                myCenopeRelaUsuarioTurno.loadResultSet(rs);
                ne = rs.next();
                return ( myCenopeRelaUsuarioTurno );
            }
            else
            {
                throw new java.util.NoSuchElementException();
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

/*
 * Maps one row of the CENOPE_SEGE_PLANIFICACION table to a Java object and runs the JDBC
 * statements that create, read, change and remove such rows. Each of the fifteen columns has a
 * field and one bit in each of two short masks. In __flagsNul the bit says the column holds SQL
 * NULL, and in __flagsMod it says the column was set since the last load or write. Setters raise
 * these bits. insert and update turn the modified bits into a column list and bind values in that
 * same order, while loadResultSet and a successful write clear them. OPTIMIST_LOCK holds a version
 * number that update and delete put in their WHERE clause, so a row changed elsewhere since it was
 * read makes them throw instead of writing. Static helpers run free-form searches, counts, sums
 * and MAX/MIN queries against the same table.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.NoSuchElementException;

/**
 * A new instance starts with every column marked null and none marked modified. It is filled
 * either through setters, for a row still to be inserted, or through read, search, searchIterator
 * or loadResultSet, for a row already in the table.
 */
public class CenopeSegePlanificacion
{
    /**
     * Names all fifteen columns with one placeholder each, in the same order that insertAll binds
     * them; insertAll prepares this same text inline.
     */
    private static final String SQL_INSERT_ALL           = "INSERT INTO CENOPE_SEGE_PLANIFICACION(ID_SEGE_PLANIFICACION,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,COD_ESTADO,NUM_POT_INICIO,NUM_POT_FIN,NUM_ENERGIA,COD_MANIOBRA_OPERACION,NUM_RAMPA_MAX_SUBIR,NUM_RAMPA_MAX_BAJAR,NUM_POT_PROGRAMADA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * A row is removed only when both the key and the version match; delete prepares this same
     * text inline.
     */
    private static final String SQL_DELETE               = "DELETE FROM CENOPE_SEGE_PLANIFICACION WHERE ID_SEGE_PLANIFICACION=? AND OPTIMIST_LOCK=?";
    /**
     * Selects every column of one row by its key; read prepares this same text inline, and
     * loadResultSet fetches columns by name, so their order in the table does not matter.
     */
    private static final String SQL_READ                 = "SELECT * FROM CENOPE_SEGE_PLANIFICACION WHERE ID_SEGE_PLANIFICACION=?";
    /**
     * Key column, bit 0x1 in both masks; update and delete also bind it in their WHERE clause.
     */
    private long                idSegePlanificacion;
    private String              codUsuarioAct;
    /**
     * Bit 0x4. setFecHorAct passes the value through SQLLanguageHelper.simpleDateWithoutTime
     * first, while setFecHorActExtended and loadResultSet store it as they receive it.
     */
    private java.sql.Date       fecHorAct;
    /**
     * Version counter, bit 0x8. insert and insertAll set it to 1 and update advances it. Neither
     * insert nor update tests bit 0x8 when building the column list, because OPTIMIST_LOCK is
     * always appended last.
     */
    private long                optimistLock;
    private String              codNodoAsociado;
    /**
     * Bits 0x20 and 0x40 belong to the start and end timestamps.
     */
    private java.sql.Timestamp  fecHorIniTs;
    private java.sql.Timestamp  fecHorFinTs;
    private String              codEstado;
    /**
     * The numeric columns from here on are primitives, so a null column reads as 0.0 here and only
     * its null bit tells it apart from a stored zero.
     */
    private double              numPotInicio;
    private double              numPotFin;
    private double              numEnergia;
    private String              codManiobraOperacion;
    private double              numRampaMaxSubir;
    private double              numRampaMaxBajar;
    private double              numPotProgramada;
    /**
     * One bit per column, set while that column holds SQL NULL. The starting value -1 has every
     * bit set (0xFFFF as a short), so a fresh object treats all columns as null until a setter or
     * loadResultSet clears their bits.
     */
    private short               __flagsNul = -1;
    /**
     * One bit per column, set when a setter touched the column since the last load or successful
     * write; insert and update send only these columns. Fifteen columns use bits 0x1 through
     * 0x4000, so bit 0x8000 is left over.
     */
    private short               __flagsMod = 0;

    public long getIdSegePlanificacion()
    {
        return this.idSegePlanificacion;
    }

    /**
     * Marks the key as modified and not null. The mask arithmetic runs in int and is cast back to
     * short: clearing 0x1 from -1 gives 0xFFFE, and the cast turns that into -2, so the high bit
     * survives as the sign.
     */
    public void setIdSegePlanificacion(long _idSegePlanificacion)
    {
        this.idSegePlanificacion = _idSegePlanificacion;
        this.__flagsMod = ((short) (int) (this.__flagsMod | 1L));
        this.__flagsNul = ((short) (this.__flagsNul & 0xFFFE));
    }

    /**
     * A null primitive is stored as 0 with the null bit set; insert and update then bind SQL NULL
     * rather than the 0.
     */
    public void setNullIdSegePlanificacion()
    {
        this.idSegePlanificacion = 0L;
        this.__flagsMod = ((short) (int) (this.__flagsMod | 1L));
        this.__flagsNul = ((short) (this.__flagsNul | 0x1));
    }

    /**
     * Delegates to sumByCriteria with this column name, so it returns 0.0 when no row matches; the
     * other static sum methods follow the same pattern for their own columns.
     */
    public static double sumIdSegePlanificacion(java.sql.Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_SEGE_PLANIFICACION");
    }

    /**
     * Tests the null bit rather than the field, because the field is 0 both for a stored zero and
     * for a null key.
     */
    public boolean isNullIdSegePlanificacion()
    {
        return (this.__flagsNul & 0x1) != 0L;
    }

    /**
     * Returns an empty string both for a null field and for the literal text "null", so a caller
     * cannot tell either apart from a stored empty string this way; isNullCodUsuarioAct reports
     * the null case.
     */
    public String getCodUsuarioAct()
    {
        if (this.codUsuarioAct == null)
        {
            return "";
        }
        if (this.codUsuarioAct.equals("null"))
        {
            return "";
        }
        return this.codUsuarioAct;
    }

    /**
     * Unlike the primitive setters, here the null bit follows the argument: null sets bit 0x2, as
     * setNullCodUsuarioAct does, and any other value clears it. The modified bit is raised in both
     * cases.
     */
    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        this.codUsuarioAct = _codUsuarioAct;
        this.__flagsMod = ((short) (this.__flagsMod | 0x2));
        this.__flagsNul = ((short) (this.codUsuarioAct == null ? this.__flagsNul | 0x2 : this.__flagsNul & 0xFFFD));
    }

    /**
     * Explicitly stores null; unlike the primitive setNull methods, the field itself holds null,
     * so the getter still returns an empty string.
     */
    public void setNullCodUsuarioAct()
    {
        this.codUsuarioAct = null;
        this.__flagsMod = ((short) (int) (this.__flagsMod | 2L));
        this.__flagsNul = ((short) (this.__flagsNul | 0x2));
    }

    public boolean isNullCodUsuarioAct()
    {
        return (this.__flagsNul & 0x2) != 0L;
    }

    public java.sql.Date getFecHorAct()
    {
        return this.fecHorAct;
    }

    /**
     * The null bit is tested after the helper call, so it reflects what the helper returned rather
     * than the argument given.
     */
    public void setFecHorAct(java.sql.Date _fecHorAct)
    {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.__flagsMod = ((short) (this.__flagsMod | 0x4));
        this.__flagsNul = ((short) (this.fecHorAct == null ? this.__flagsNul | 0x4 : this.__flagsNul & 0xFFFB));
    }

    /**
     * Stores the date as given, without the helper; copy uses this form so the copy holds the
     * source's value unchanged.
     */
    public void setFecHorActExtended(java.sql.Date _fecHorAct)
    {
        this.fecHorAct = _fecHorAct;
        this.__flagsMod = ((short) (this.__flagsMod | 0x4));
        this.__flagsNul = ((short) (this.fecHorAct == null ? this.__flagsNul | 0x4 : this.__flagsNul & 0xFFFB));
    }

    /**
     * Bit 0x4 set in both masks; insert and update will then bind NULL with type DATE for
     * FEC_HOR_ACT.
     */
    public void setNullFecHorAct()
    {
        this.fecHorAct = null;
        this.__flagsMod = ((short) (int) (this.__flagsMod | 4L));
        this.__flagsNul = ((short) (this.__flagsNul | 0x4));
    }

    public boolean isNullFecHorAct()
    {
        return (this.__flagsNul & 0x4) != 0L;
    }

    public long getOptimistLock()
    {
        return this.optimistLock;
    }

    /**
     * insert, insertAll and update call this after choosing the version now in the row. The
     * modified bit 0x8 it raises is cleared again by resetModifiedFlags.
     */
    public void setOptimistLock(long _optimistLock)
    {
        this.optimistLock = _optimistLock;
        this.__flagsMod = ((short) (int) (this.__flagsMod | 8L));
        this.__flagsNul = ((short) (this.__flagsNul & 0xFFF7));
    }

    /**
     * Leaves the version at 0 with the null bit set, but update and delete still bind the 0 held
     * in the field, since they never test bit 0x8.
     */
    public void setNullOptimistLock()
    {
        this.optimistLock = 0L;
        this.__flagsMod = ((short) (int) (this.__flagsMod | 8L));
        this.__flagsNul = ((short) (this.__flagsNul | 0x8));
    }

    public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock()
    {
        return (this.__flagsNul & 0x8) != 0L;
    }

    /**
     * Maps null and the text "null" to an empty string, the same rule the other string getters
     * follow.
     */
    public String getCodNodoAsociado()
    {
        if (this.codNodoAsociado == null)
        {
            return "";
        }
        if (this.codNodoAsociado.equals("null"))
        {
            return "";
        }
        return this.codNodoAsociado;
    }

    /**
     * Bit 0x10; the mask 0xFFEF clears only that bit, so the other columns' null state is kept.
     */
    public void setCodNodoAsociado(String _codNodoAsociado)
    {
        this.codNodoAsociado = _codNodoAsociado;
        this.__flagsMod = ((short) (this.__flagsMod | 0x10));
        this.__flagsNul = ((short) (this.codNodoAsociado == null ? this.__flagsNul | 0x10 : this.__flagsNul & 0xFFEF));
    }

    public void setNullCodNodoAsociado()
    {
        this.codNodoAsociado = null;
        this.__flagsMod = ((short) (int) (this.__flagsMod | 16L));
        this.__flagsNul = ((short) (this.__flagsNul | 0x10));
    }

    public boolean isNullCodNodoAsociado()
    {
        return (this.__flagsNul & 0x10) != 0L;
    }

    public java.sql.Timestamp getFecHorIniTs()
    {
        return this.fecHorIniTs;
    }

    /**
     * Keeps the caller's Timestamp reference. insert and update bind this object directly, while
     * insertAll binds a new Timestamp built from its milliseconds.
     */
    public void setFecHorIniTs(java.sql.Timestamp _fecHorIniTs)
    {
        this.fecHorIniTs = _fecHorIniTs;
        this.__flagsMod = ((short) (this.__flagsMod | 0x20));
        this.__flagsNul = ((short) (this.fecHorIniTs == null ? this.__flagsNul | 0x20 : this.__flagsNul & 0xFFDF));
    }

    public void setNullFecHorIniTs()
    {
        this.fecHorIniTs = null;
        this.__flagsMod = ((short) (int) (this.__flagsMod | 32L));
        this.__flagsNul = ((short) (this.__flagsNul | 0x20));
    }

    public boolean isNullFecHorIniTs()
    {
        return (this.__flagsNul & 0x20) != 0L;
    }

    public java.sql.Timestamp getFecHorFinTs()
    {
        return this.fecHorFinTs;
    }

    /**
     * Bit 0x40; same null rule as the start timestamp: a null argument marks the column null.
     */
    public void setFecHorFinTs(java.sql.Timestamp _fecHorFinTs)
    {
        this.fecHorFinTs = _fecHorFinTs;
        this.__flagsMod = ((short) (this.__flagsMod | 0x40));
        this.__flagsNul = ((short) (this.fecHorFinTs == null ? this.__flagsNul | 0x40 : this.__flagsNul & 0xFFBF));
    }

    public void setNullFecHorFinTs()
    {
        this.fecHorFinTs = null;
        this.__flagsMod = ((short) (int) (this.__flagsMod | 64L));
        this.__flagsNul = ((short) (this.__flagsNul | 0x40));
    }

    public boolean isNullFecHorFinTs()
    {
        return (this.__flagsNul & 0x40) != 0L;
    }

    public String getCodEstado()
    {
        if (this.codEstado == null)
        {
            return "";
        }
        if (this.codEstado.equals("null"))
        {
            return "";
        }
        return this.codEstado;
    }

    /**
     * Bit 0x80 in both masks.
     */
    public void setCodEstado(String _codEstado)
    {
        this.codEstado = _codEstado;
        this.__flagsMod = ((short) (this.__flagsMod | 0x80));
        this.__flagsNul = ((short) (this.codEstado == null ? this.__flagsNul | 0x80 : this.__flagsNul & 0xFF7F));
    }

    public void setNullCodEstado()
    {
        this.codEstado = null;
        this.__flagsMod = ((short) (int) (this.__flagsMod | 128L));
        this.__flagsNul = ((short) (this.__flagsNul | 0x80));
    }

    public boolean isNullCodEstado()
    {
        return (this.__flagsNul & 0x80) != 0L;
    }

    public double getNumPotInicio()
    {
        return this.numPotInicio;
    }

    /**
     * Bit 0x100. Clearing with 0xFEFF works one bit at a time: a mask of 0x7FFF becomes 0x7EFF,
     * and every other column keeps its bit.
     */
    public void setNumPotInicio(double _numPotInicio)
    {
        this.numPotInicio = _numPotInicio;
        this.__flagsMod = ((short) (this.__flagsMod | 0x100));
        this.__flagsNul = ((short) (this.__flagsNul & 0xFEFF));
    }

    /**
     * Zero stays in the field while the bit marks the column null, so getNumPotInicio returns 0.0
     * until a real value is set.
     */
    public void setNullNumPotInicio()
    {
        this.numPotInicio = 0.0D;
        this.__flagsMod = ((short) (int) (this.__flagsMod | 256L));
        this.__flagsNul = ((short) (this.__flagsNul | 0x100));
    }

    public static double sumNumPotInicio(java.sql.Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "NUM_POT_INICIO");
    }

    public boolean isNullNumPotInicio()
    {
        return (this.__flagsNul & 0x100) != 0L;
    }

    public double getNumPotFin()
    {
        return this.numPotFin;
    }

    /**
     * Bit 0x200; always clears the null bit, since a double argument cannot be null.
     */
    public void setNumPotFin(double _numPotFin)
    {
        this.numPotFin = _numPotFin;
        this.__flagsMod = ((short) (this.__flagsMod | 0x200));
        this.__flagsNul = ((short) (this.__flagsNul & 0xFDFF));
    }

    public void setNullNumPotFin()
    {
        this.numPotFin = 0.0D;
        this.__flagsMod = ((short) (int) (this.__flagsMod | 512L));
        this.__flagsNul = ((short) (this.__flagsNul | 0x200));
    }

    public static double sumNumPotFin(java.sql.Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "NUM_POT_FIN");
    }

    public boolean isNullNumPotFin()
    {
        return (this.__flagsNul & 0x200) != 0L;
    }

    public double getNumEnergia()
    {
        return this.numEnergia;
    }

    /**
     * Bit 0x400 in both masks.
     */
    public void setNumEnergia(double _numEnergia)
    {
        this.numEnergia = _numEnergia;
        this.__flagsMod = ((short) (this.__flagsMod | 0x400));
        this.__flagsNul = ((short) (this.__flagsNul & 0xFBFF));
    }

    public void setNullNumEnergia()
    {
        this.numEnergia = 0.0D;
        this.__flagsMod = ((short) (int) (this.__flagsMod | 1024L));
        this.__flagsNul = ((short) (this.__flagsNul | 0x400));
    }

    public static double sumNumEnergia(java.sql.Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "NUM_ENERGIA");
    }

    public boolean isNullNumEnergia()
    {
        return (this.__flagsNul & 0x400) != 0L;
    }

    public String getCodManiobraOperacion()
    {
        if (this.codManiobraOperacion == null)
        {
            return "";
        }
        if (this.codManiobraOperacion.equals("null"))
        {
            return "";
        }
        return this.codManiobraOperacion;
    }

    /**
     * Bit 0x800; a null argument marks the column null, anything else clears that bit.
     */
    public void setCodManiobraOperacion(String _codManiobraOperacion)
    {
        this.codManiobraOperacion = _codManiobraOperacion;
        this.__flagsMod = ((short) (this.__flagsMod | 0x800));
        this.__flagsNul = ((short) (this.codManiobraOperacion == null ? this.__flagsNul | 0x800 : this.__flagsNul & 0xF7FF));
    }

    public void setNullCodManiobraOperacion()
    {
        this.codManiobraOperacion = null;
        this.__flagsMod = ((short) (int) (this.__flagsMod | 2048L));
        this.__flagsNul = ((short) (this.__flagsNul | 0x800));
    }

    public boolean isNullCodManiobraOperacion()
    {
        return (this.__flagsNul & 0x800) != 0L;
    }

    public double getNumRampaMaxSubir()
    {
        return this.numRampaMaxSubir;
    }

    /**
     * Bit 0x1000 in both masks.
     */
    public void setNumRampaMaxSubir(double _numRampaMaxSubir)
    {
        this.numRampaMaxSubir = _numRampaMaxSubir;
        this.__flagsMod = ((short) (this.__flagsMod | 0x1000));
        this.__flagsNul = ((short) (this.__flagsNul & 0xEFFF));
    }

    public void setNullNumRampaMaxSubir()
    {
        this.numRampaMaxSubir = 0.0D;
        this.__flagsMod = ((short) (int) (this.__flagsMod | 4096L));
        this.__flagsNul = ((short) (this.__flagsNul | 0x1000));
    }

    public static double sumNumRampaMaxSubir(java.sql.Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "NUM_RAMPA_MAX_SUBIR");
    }

    public boolean isNullNumRampaMaxSubir()
    {
        return (this.__flagsNul & 0x1000) != 0L;
    }

    public double getNumRampaMaxBajar()
    {
        return this.numRampaMaxBajar;
    }

    /**
     * Bit 0x2000 in both masks.
     */
    public void setNumRampaMaxBajar(double _numRampaMaxBajar)
    {
        this.numRampaMaxBajar = _numRampaMaxBajar;
        this.__flagsMod = ((short) (this.__flagsMod | 0x2000));
        this.__flagsNul = ((short) (this.__flagsNul & 0xDFFF));
    }

    public void setNullNumRampaMaxBajar()
    {
        this.numRampaMaxBajar = 0.0D;
        this.__flagsMod = ((short) (int) (this.__flagsMod | 8192L));
        this.__flagsNul = ((short) (this.__flagsNul | 0x2000));
    }

    public static double sumNumRampaMaxBajar(java.sql.Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "NUM_RAMPA_MAX_BAJAR");
    }

    public boolean isNullNumRampaMaxBajar()
    {
        return (this.__flagsNul & 0x2000) != 0L;
    }

    public double getNumPotProgramada()
    {
        return this.numPotProgramada;
    }

    /**
     * Bit 0x4000, the highest bit any column uses.
     */
    public void setNumPotProgramada(double _numPotProgramada)
    {
        this.numPotProgramada = _numPotProgramada;
        this.__flagsMod = ((short) (this.__flagsMod | 0x4000));
        this.__flagsNul = ((short) (this.__flagsNul & 0xBFFF));
    }

    public void setNullNumPotProgramada()
    {
        this.numPotProgramada = 0.0D;
        this.__flagsMod = ((short) (int) (this.__flagsMod | 16384L));
        this.__flagsNul = ((short) (this.__flagsNul | 0x4000));
    }

    public static double sumNumPotProgramada(java.sql.Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "NUM_POT_PROGRAMADA");
    }

    public boolean isNullNumPotProgramada()
    {
        return (this.__flagsNul & 0x4000) != 0L;
    }

    /**
     * Builds a new object column by column: null columns go through their setNull method and the
     * others through the public getter and setter. Every branch calls a setter, so the copy has
     * all fifteen modified bits raised whatever the source's bits were, and an insert of the copy
     * writes every column. String columns pass through their getters, so a non-null value equal to
     * "null" arrives in the copy as an empty string.
     */
    public CenopeSegePlanificacion copy()
    {
        CenopeSegePlanificacion newObj = new CenopeSegePlanificacion();
        if ((this.__flagsNul & 0x1) != 0L)
        {
            newObj.setNullIdSegePlanificacion();
        }
        else
        {
            newObj.setIdSegePlanificacion(getIdSegePlanificacion());
        }
        if ((this.__flagsNul & 0x2) != 0L)
        {
            newObj.setNullCodUsuarioAct();
        }
        else
        {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if ((this.__flagsNul & 0x4) != 0L)
        {
            newObj.setNullFecHorAct();
        }
        else
        {
            // The Extended setter avoids passing the date through the helper a second time.
            newObj.setFecHorActExtended(getFecHorAct());
        }
        if ((this.__flagsNul & 0x8) != 0L)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            // The version is copied as well, so update or delete on the copy match the same row
            // version as the source.
            newObj.setOptimistLock(getOptimistLock());
        }
        if ((this.__flagsNul & 0x10) != 0L)
        {
            newObj.setNullCodNodoAsociado();
        }
        else
        {
            newObj.setCodNodoAsociado(getCodNodoAsociado());
        }
        if ((this.__flagsNul & 0x20) != 0L)
        {
            newObj.setNullFecHorIniTs();
        }
        else
        {
            newObj.setFecHorIniTs(getFecHorIniTs());
        }
        if ((this.__flagsNul & 0x40) != 0L)
        {
            newObj.setNullFecHorFinTs();
        }
        else
        {
            newObj.setFecHorFinTs(getFecHorFinTs());
        }
        if ((this.__flagsNul & 0x80) != 0L)
        {
            newObj.setNullCodEstado();
        }
        else
        {
            newObj.setCodEstado(getCodEstado());
        }
        if ((this.__flagsNul & 0x100) != 0L)
        {
            newObj.setNullNumPotInicio();
        }
        else
        {
            newObj.setNumPotInicio(getNumPotInicio());
        }
        if ((this.__flagsNul & 0x200) != 0L)
        {
            newObj.setNullNumPotFin();
        }
        else
        {
            newObj.setNumPotFin(getNumPotFin());
        }
        if ((this.__flagsNul & 0x400) != 0L)
        {
            newObj.setNullNumEnergia();
        }
        else
        {
            newObj.setNumEnergia(getNumEnergia());
        }
        if ((this.__flagsNul & 0x800) != 0L)
        {
            newObj.setNullCodManiobraOperacion();
        }
        else
        {
            newObj.setCodManiobraOperacion(getCodManiobraOperacion());
        }
        if ((this.__flagsNul & 0x1000) != 0L)
        {
            newObj.setNullNumRampaMaxSubir();
        }
        else
        {
            newObj.setNumRampaMaxSubir(getNumRampaMaxSubir());
        }
        if ((this.__flagsNul & 0x2000) != 0L)
        {
            newObj.setNullNumRampaMaxBajar();
        }
        else
        {
            newObj.setNumRampaMaxBajar(getNumRampaMaxBajar());
        }
        if ((this.__flagsNul & 0x4000) != 0L)
        {
            newObj.setNullNumPotProgramada();
        }
        else
        {
            newObj.setNumPotProgramada(getNumPotProgramada());
        }
        return newObj;
    }

    /**
     * Clears bits 0x1 through 0x4000 one at a time and leaves bit 0x8000 as it was; the net effect
     * equals keeping __flagsMod & 0x8000.
     */
    protected void resetModifiedFlags()
    {
        this.__flagsMod = ((short) (this.__flagsMod & 0xFFFE));
        this.__flagsMod = ((short) (this.__flagsMod & 0xFFFD));
        this.__flagsMod = ((short) (this.__flagsMod & 0xFFFB));
        this.__flagsMod = ((short) (this.__flagsMod & 0xFFF7));
        this.__flagsMod = ((short) (this.__flagsMod & 0xFFEF));
        this.__flagsMod = ((short) (this.__flagsMod & 0xFFDF));
        this.__flagsMod = ((short) (this.__flagsMod & 0xFFBF));
        this.__flagsMod = ((short) (this.__flagsMod & 0xFF7F));
        this.__flagsMod = ((short) (this.__flagsMod & 0xFEFF));
        this.__flagsMod = ((short) (this.__flagsMod & 0xFDFF));
        this.__flagsMod = ((short) (this.__flagsMod & 0xFBFF));
        this.__flagsMod = ((short) (this.__flagsMod & 0xF7FF));
        this.__flagsMod = ((short) (this.__flagsMod & 0xEFFF));
        this.__flagsMod = ((short) (this.__flagsMod & 0xDFFF));
        this.__flagsMod = ((short) (this.__flagsMod & 0xBFFF));
    }

    /**
     * Raises every column bit, so the next insert or update sends all fifteen columns; delete
     * calls it, so a later insert of the same object writes every column again.
     */
    protected void setModifiedFlags()
    {
        this.__flagsMod = ((short) (this.__flagsMod | 0x1));
        this.__flagsMod = ((short) (this.__flagsMod | 0x2));
        this.__flagsMod = ((short) (this.__flagsMod | 0x4));
        this.__flagsMod = ((short) (this.__flagsMod | 0x8));
        this.__flagsMod = ((short) (this.__flagsMod | 0x10));
        this.__flagsMod = ((short) (this.__flagsMod | 0x20));
        this.__flagsMod = ((short) (this.__flagsMod | 0x40));
        this.__flagsMod = ((short) (this.__flagsMod | 0x80));
        this.__flagsMod = ((short) (this.__flagsMod | 0x100));
        this.__flagsMod = ((short) (this.__flagsMod | 0x200));
        this.__flagsMod = ((short) (this.__flagsMod | 0x400));
        this.__flagsMod = ((short) (this.__flagsMod | 0x800));
        this.__flagsMod = ((short) (this.__flagsMod | 0x1000));
        this.__flagsMod = ((short) (this.__flagsMod | 0x2000));
        this.__flagsMod = ((short) (this.__flagsMod | 0x4000));
    }

    /**
     * Builds an INSERT that names only the columns whose modified bit is set, then binds them in
     * the same order, so the column list and the bind positions line up. Columns left out get
     * whatever default the table defines. OPTIMIST_LOCK is always the last column and is written
     * as 1. setOptimistLock runs before executeUpdate, so a failed insert still leaves the
     * in-memory lock at 1, while the modified bits are cleared only after success.
     */
    public boolean insert(java.sql.Connection _connection) throws SQLException
    {
        // Initial capacities are sizing hints only; StringBuffer grows as needed.
        StringBuffer strColumns = new StringBuffer(274);
        StringBuffer strValues = new StringBuffer(45);
        // Separator written before the next item: a space before the first one, then a comma, so
        // the lists never begin with a comma.
        char cFirstTime = ' ';
        if ((this.__flagsMod & 0x1) != 0L)
        {
            // Column names are wrapped in double quotes, making them quoted identifiers that must
            // match the table's column names exactly, upper case included.
            strColumns.append(cFirstTime).append('"').append("ID_SEGE_PLANIFICACION").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime =
                ',';
        }
        if ((this.__flagsMod & 0x2) != 0L)
        {
            strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime =
                ',';
        }
        if ((this.__flagsMod & 0x4) != 0L)
        {
            strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime =
                ',';
        }
        if ((this.__flagsMod & 0x10) != 0L)
        {
            strColumns.append(cFirstTime).append('"').append("COD_NODO_ASOCIADO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime =
                ',';
        }
        if ((this.__flagsMod & 0x20) != 0L)
        {
            strColumns.append(cFirstTime).append('"').append("FEC_HOR_INI_TS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime =
                ',';
        }
        if ((this.__flagsMod & 0x40) != 0L)
        {
            strColumns.append(cFirstTime).append('"').append("FEC_HOR_FIN_TS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime =
                ',';
        }
        if ((this.__flagsMod & 0x80) != 0L)
        {
            strColumns.append(cFirstTime).append('"').append("COD_ESTADO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime =
                ',';
        }
        if ((this.__flagsMod & 0x100) != 0L)
        {
            strColumns.append(cFirstTime).append('"').append("NUM_POT_INICIO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime =
                ',';
        }
        if ((this.__flagsMod & 0x200) != 0L)
        {
            strColumns.append(cFirstTime).append('"').append("NUM_POT_FIN").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime =
                ',';
        }
        if ((this.__flagsMod & 0x400) != 0L)
        {
            strColumns.append(cFirstTime).append('"').append("NUM_ENERGIA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime =
                ',';
        }
        if ((this.__flagsMod & 0x800) != 0L)
        {
            strColumns.append(cFirstTime).append('"').append("COD_MANIOBRA_OPERACION").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime =
                ',';
        }
        if ((this.__flagsMod & 0x1000) != 0L)
        {
            strColumns.append(cFirstTime).append('"').append("NUM_RAMPA_MAX_SUBIR").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime =
                ',';
        }
        if ((this.__flagsMod & 0x2000) != 0L)
        {
            strColumns.append(cFirstTime).append('"').append("NUM_RAMPA_MAX_BAJAR").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime =
                ',';
        }
        if ((this.__flagsMod & 0x4000) != 0L)
        {
            strColumns.append(cFirstTime).append('"').append("NUM_POT_PROGRAMADA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime =
                ',';
        }
        // OPTIMIST_LOCK is appended unconditionally, so even with nothing modified the INSERT
        // names one column. Example: with only the key and COD_ESTADO modified, the lists become '
        // "ID_SEGE_PLANIFICACION","COD_ESTADO","OPTIMIST_LOCK"' and ' ?,?,?'.
        strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime =
            ',';

        // 49 is exactly the fixed text: 38 characters for "INSERT INTO
        // CENOPE_SEGE_PLANIFICACION(", 10 for ") VALUES (" and 1 for the closing parenthesis.
        StringBuffer strSentence =
            new StringBuffer(49 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_SEGE_PLANIFICACION(").append(strColumns)
            .append(") VALUES (").append(
            strValues).append(")");
        java.sql.PreparedStatement ps = null;
        // JDBC bind positions start at 1; this one advances only for columns included in the list.
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            // These tests repeat the column tests above in the same order. A bind added or moved
            // here without the matching change in the lists would shift every later placeholder.
            if ((this.__flagsMod & 0x1) != 0L)
            {
                // The null bit wins over the field value: a null column is bound as SQL NULL with
                // a type code that matches the column kind.
                if ((this.__flagsNul & 0x1) != 0L)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                {
                    ps.setLong(iIndex, this.idSegePlanificacion);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x2) != 0L)
            {
                if ((this.__flagsNul & 0x2) != 0L)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                {
                    ps.setString(iIndex, this.codUsuarioAct);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x4) != 0L)
            {
                if ((this.__flagsNul & 0x4) != 0L)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                {
                    // The date is widened to a Timestamp from its milliseconds, so whatever time
                    // part fecHorAct carries is written to FEC_HOR_ACT.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x10) != 0L)
            {
                if ((this.__flagsNul & 0x10) != 0L)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                {
                    ps.setString(iIndex, this.codNodoAsociado);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x20) != 0L)
            {
                if ((this.__flagsNul & 0x20) != 0L)
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                else
                {
                    ps.setTimestamp(iIndex, this.fecHorIniTs);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x40) != 0L)
            {
                if ((this.__flagsNul & 0x40) != 0L)
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                else
                {
                    ps.setTimestamp(iIndex, this.fecHorFinTs);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x80) != 0L)
            {
                if ((this.__flagsNul & 0x80) != 0L)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                {
                    ps.setString(iIndex, this.codEstado);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x100) != 0L)
            {
                if ((this.__flagsNul & 0x100) != 0L)
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                else
                {
                    ps.setDouble(iIndex, this.numPotInicio);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x200) != 0L)
            {
                if ((this.__flagsNul & 0x200) != 0L)
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                else
                {
                    ps.setDouble(iIndex, this.numPotFin);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x400) != 0L)
            {
                if ((this.__flagsNul & 0x400) != 0L)
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                else
                {
                    ps.setDouble(iIndex, this.numEnergia);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x800) != 0L)
            {
                if ((this.__flagsNul & 0x800) != 0L)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                {
                    ps.setString(iIndex, this.codManiobraOperacion);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x1000) != 0L)
            {
                if ((this.__flagsNul & 0x1000) != 0L)
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                else
                {
                    ps.setDouble(iIndex, this.numRampaMaxSubir);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x2000) != 0L)
            {
                if ((this.__flagsNul & 0x2000) != 0L)
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                else
                {
                    ps.setDouble(iIndex, this.numRampaMaxBajar);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x4000) != 0L)
            {
                if ((this.__flagsNul & 0x4000) != 0L)
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                else
                {
                    ps.setDouble(iIndex, this.numPotProgramada);
                }
                iIndex++;
            }
            // After the column binds, iIndex points at the OPTIMIST_LOCK placeholder, always the
            // last one.
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null) ps.close();
        }
        // Because the modified bits are cleared only after success, a retry after a failure sends
        // the same columns.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all fifteen columns whatever the modified bits say, choosing between each value and
     * SQL NULL from the null bits alone. On a fresh object any column never set is still marked
     * null by the initial -1 mask, so it goes in as NULL. The column order in the prepared text
     * and the bind order below must match one for one.
     */
    public boolean insertAll(java.sql.Connection _connection) throws SQLException
    {
        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps =
                _connection.prepareStatement(
                "INSERT INTO CENOPE_SEGE_PLANIFICACION(ID_SEGE_PLANIFICACION,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,COD_ESTADO,NUM_POT_INICIO,NUM_POT_FIN,NUM_ENERGIA,COD_MANIOBRA_OPERACION,NUM_RAMPA_MAX_SUBIR,NUM_RAMPA_MAX_BAJAR,NUM_POT_PROGRAMADA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            if ((this.__flagsNul & 0x1) != 0L)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else {
                ps.setLong(iIndex, this.idSegePlanificacion);
            }
            iIndex++;
            if ((this.__flagsNul & 0x2) != 0L)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else {
                ps.setString(iIndex, this.codUsuarioAct);
            }
            iIndex++;
            if ((this.__flagsNul & 0x4) != 0L)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else {
                // Reached only when bit 0x4 is clear, which the setters and loadResultSet keep in
                // step with a non-null fecHorAct.
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
            }
            iIndex++;
            if ((this.__flagsNul & 0x10) != 0L)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else {
                ps.setString(iIndex, this.codNodoAsociado);
            }
            iIndex++;
            if ((this.__flagsNul & 0x20) != 0L)
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            else {
                // A new Timestamp built from getTime keeps millisecond precision, whereas insert
                // and update bind fecHorIniTs itself.
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorIniTs.getTime()));
            }
            iIndex++;
            if ((this.__flagsNul & 0x40) != 0L)
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorFinTs.getTime()));
            }
            iIndex++;
            if ((this.__flagsNul & 0x80) != 0L)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else {
                ps.setString(iIndex, this.codEstado);
            }
            iIndex++;
            if ((this.__flagsNul & 0x100) != 0L)
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            else {
                ps.setDouble(iIndex, this.numPotInicio);
            }
            iIndex++;
            if ((this.__flagsNul & 0x200) != 0L)
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            else {
                ps.setDouble(iIndex, this.numPotFin);
            }
            iIndex++;
            if ((this.__flagsNul & 0x400) != 0L)
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            else {
                ps.setDouble(iIndex, this.numEnergia);
            }
            iIndex++;
            if ((this.__flagsNul & 0x800) != 0L)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else {
                ps.setString(iIndex, this.codManiobraOperacion);
            }
            iIndex++;
            if ((this.__flagsNul & 0x1000) != 0L)
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            else {
                ps.setDouble(iIndex, this.numRampaMaxSubir);
            }
            iIndex++;
            if ((this.__flagsNul & 0x2000) != 0L)
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            else {
                ps.setDouble(iIndex, this.numRampaMaxBajar);
            }
            iIndex++;
            if ((this.__flagsNul & 0x4000) != 0L)
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            else {
                ps.setDouble(iIndex, this.numPotProgramada);
            }
            iIndex++;
            // Position 15 is OPTIMIST_LOCK, written as 1 here just as in insert.
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null) ps.close();
        }
        // Clears the modified bits even though none were used to build this statement, so a
        // following update sends only later changes.
        resetModifiedFlags();
        return true;
    }

    /**
     * Sends an UPDATE that sets only the modified columns plus a new OPTIMIST_LOCK, matching the
     * row by key and by the version last read or written. If no column bit is set, nothing is
     * sent, no version is advanced, and it still returns true. When the row is gone or its version
     * changed, zero rows match and GcgcCorruptedRegisterException is thrown, leaving the in-memory
     * version and modified bits untouched.
     */
    public boolean update(java.sql.Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException
    {
        // 304 is a sizing hint for the SET list.
        StringBuffer strSet = new StringBuffer(304);
        char cFirstTime = ' ';
        // Records whether any column was listed. OPTIMIST_LOCK does not count, so a change to the
        // version alone never produces a statement.
        boolean hasColumnToUpdate = false;
        // Placeholder value; it is replaced by the wrap rule below before being bound.
        long lNextOptimistLock = 1L;
        if ((this.__flagsMod & 0x1) != 0L)
        {
            // Column names here are unquoted, unlike in insert, and each is followed by "=?" for
            // one placeholder.
            strSet.append(cFirstTime).append("ID_SEGE_PLANIFICACION").append("=?");
            cFirstTime =
                ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x2) != 0L)
        {
            strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
            cFirstTime =
                ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x4) != 0L)
        {
            strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
            cFirstTime =
                ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x10) != 0L)
        {
            strSet.append(cFirstTime).append("COD_NODO_ASOCIADO").append("=?");
            cFirstTime =
                ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x20) != 0L)
        {
            strSet.append(cFirstTime).append("FEC_HOR_INI_TS").append("=?");
            cFirstTime =
                ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x40) != 0L)
        {
            strSet.append(cFirstTime).append("FEC_HOR_FIN_TS").append("=?");
            cFirstTime =
                ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x80) != 0L)
        {
            strSet.append(cFirstTime).append("COD_ESTADO").append("=?");
            cFirstTime =
                ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x100) != 0L)
        {
            strSet.append(cFirstTime).append("NUM_POT_INICIO").append("=?");
            cFirstTime =
                ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x200) != 0L)
        {
            strSet.append(cFirstTime).append("NUM_POT_FIN").append("=?");
            cFirstTime =
                ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x400) != 0L)
        {
            strSet.append(cFirstTime).append("NUM_ENERGIA").append("=?");
            cFirstTime =
                ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x800) != 0L)
        {
            strSet.append(cFirstTime).append("COD_MANIOBRA_OPERACION").append("=?");
            cFirstTime =
                ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x1000) != 0L)
        {
            strSet.append(cFirstTime).append("NUM_RAMPA_MAX_SUBIR").append("=?");
            cFirstTime =
                ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x2000) != 0L)
        {
            strSet.append(cFirstTime).append("NUM_RAMPA_MAX_BAJAR").append("=?");
            cFirstTime =
                ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x4000) != 0L)
        {
            strSet.append(cFirstTime).append("NUM_POT_PROGRAMADA").append("=?");
            cFirstTime =
                ',';
            hasColumnToUpdate = true;
        }
        // Appended even when nothing else was, but the text is used only when hasColumnToUpdate is
        // true.
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
        if (hasColumnToUpdate)
        {
            // 87 is exactly the fixed text: 37 characters for "UPDATE CENOPE_SEGE_PLANIFICACION
            // SET " and 50 for the WHERE clause.
            StringBuffer strSentence = new StringBuffer(87 + strSet.length());

            strSentence.append("UPDATE CENOPE_SEGE_PLANIFICACION SET ").append(strSet).append(
                " WHERE ID_SEGE_PLANIFICACION=? AND OPTIMIST_LOCK=?");
            java.sql.PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Binds follow the SET list order, the same per-column tests and null handling as
                // in insert.
                if ((this.__flagsMod & 0x1) != 0L)
                {
                    if ((this.__flagsNul & 0x1) != 0L)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                    {
                        psUpdate.setLong(iIndex, this.idSegePlanificacion);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & 0x2) != 0L)
                {
                    if ((this.__flagsNul & 0x2) != 0L)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                    {
                        psUpdate.setString(iIndex, this.codUsuarioAct);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & 0x4) != 0L)
                {
                    if ((this.__flagsNul & 0x4) != 0L)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & 0x10) != 0L)
                {
                    if ((this.__flagsNul & 0x10) != 0L)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                    {
                        psUpdate.setString(iIndex, this.codNodoAsociado);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & 0x20) != 0L)
                {
                    if ((this.__flagsNul & 0x20) != 0L)
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    else
                    {
                        psUpdate.setTimestamp(iIndex, this.fecHorIniTs);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & 0x40) != 0L)
                {
                    if ((this.__flagsNul & 0x40) != 0L)
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    else
                    {
                        psUpdate.setTimestamp(iIndex, this.fecHorFinTs);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & 0x80) != 0L)
                {
                    if ((this.__flagsNul & 0x80) != 0L)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                    {
                        psUpdate.setString(iIndex, this.codEstado);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & 0x100) != 0L)
                {
                    if ((this.__flagsNul & 0x100) != 0L)
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    else
                    {
                        psUpdate.setDouble(iIndex, this.numPotInicio);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & 0x200) != 0L)
                {
                    if ((this.__flagsNul & 0x200) != 0L)
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    else
                    {
                        psUpdate.setDouble(iIndex, this.numPotFin);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & 0x400) != 0L)
                {
                    if ((this.__flagsNul & 0x400) != 0L)
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    else
                    {
                        psUpdate.setDouble(iIndex, this.numEnergia);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & 0x800) != 0L)
                {
                    if ((this.__flagsNul & 0x800) != 0L)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                    {
                        psUpdate.setString(iIndex, this.codManiobraOperacion);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & 0x1000) != 0L)
                {
                    if ((this.__flagsNul & 0x1000) != 0L)
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    else
                    {
                        psUpdate.setDouble(iIndex, this.numRampaMaxSubir);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & 0x2000) != 0L)
                {
                    if ((this.__flagsNul & 0x2000) != 0L)
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    else
                    {
                        psUpdate.setDouble(iIndex, this.numRampaMaxBajar);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & 0x4000) != 0L)
                {
                    if ((this.__flagsNul & 0x4000) != 0L)
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    else
                    {
                        psUpdate.setDouble(iIndex, this.numPotProgramada);
                    }
                    iIndex++;
                }
                // Any value below 99 is incremented, so 5 becomes 6 and 98 becomes 99, while 99
                // and anything larger wrap to 1. The versions therefore cycle from 1 to 99.
                if (this.optimistLock < 99L)
                    lNextOptimistLock = this.optimistLock + 1L;
                else
                {
                    lNextOptimistLock = 1L;
                }
                // The last three placeholders are the new version in SET, then the key and the old
                // version in WHERE.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, this.idSegePlanificacion);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);
                // Zero rows means no row currently has this key with this version.
                if (psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException(
                        "No rows updated in table CENOPE_SEGE_PLANIFICACION");
                }
            }
            finally
            {
                if (psUpdate != null) psUpdate.close();
            }
            // The new version is recorded only after the statement succeeds, so the object keeps
            // matching the row for the next update or delete.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Removes the row only if both key and version still match; otherwise it throws
     * GcgcCorruptedRegisterException with the same message update uses. Field values and null bits
     * are kept. Afterwards every modified bit is raised, so a later insert of this object writes
     * all fifteen columns.
     */
    public boolean delete(java.sql.Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException
    {
        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(
                "DELETE FROM CENOPE_SEGE_PLANIFICACION WHERE ID_SEGE_PLANIFICACION=? AND OPTIMIST_LOCK=?");

            ps.setLong(iIndex, this.idSegePlanificacion);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException(
                    "No rows updated in table CENOPE_SEGE_PLANIFICACION");
            }
        }
        finally
        {
            if (ps != null) ps.close();
        }
        setModifiedFlags();
        return true;
    }

    /**
     * Returns a loaded object for the key, or null when no row has it; if several rows matched,
     * only the first returned would be loaded.
     */
    public static CenopeSegePlanificacion read(java.sql.Connection _connection, long _idSegePlanificacion)
        throws SQLException
    {
        CenopeSegePlanificacion refCenopeSegePlanificacion =
            new CenopeSegePlanificacion();

        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(
            "SELECT * FROM CENOPE_SEGE_PLANIFICACION WHERE ID_SEGE_PLANIFICACION=?");

        ps.setLong(iIndex, _idSegePlanificacion);
        iIndex++;

        // Under JDBC, closing the statement further down also closes this result set.
        java.sql.ResultSet rs = ps.executeQuery();

        if (rs.next())
            refCenopeSegePlanificacion.loadResultSet(rs);
        else
        {
            refCenopeSegePlanificacion = null;
        }
        ps.close();
        return refCenopeSegePlanificacion;
    }

    /**
     * Copies the current row into the fields by column name and sets each null bit from wasNull.
     * wasNull reports on the last getter called, so each test must come right after the read of
     * its own column. It does not move the cursor, which callers position first. It ends by
     * clearing the modified bits, so a freshly loaded object sends nothing on update until a
     * setter is called.
     */
    public void loadResultSet(java.sql.ResultSet _rs)
        throws SQLException
    {
        this.idSegePlanificacion = _rs.getLong("ID_SEGE_PLANIFICACION");
        this.__flagsNul = ((short) (_rs.wasNull() ? this.__flagsNul | 0x1 : this.__flagsNul & 0xFFFE));
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.__flagsNul = ((short) (_rs.wasNull() ? this.__flagsNul | 0x2 : this.__flagsNul & 0xFFFD));
        // When the column is not null it is read twice, and wasNull on the following line refers
        // to the second read of the same column, so the bit still matches it.
        if (_rs.getDate("FEC_HOR_ACT") != null)
            this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            this.fecHorAct = null;
        this.__flagsNul = ((short) (_rs.wasNull() ? this.__flagsNul | 0x4 : this.__flagsNul & 0xFFFB));
        // The version read here is the one update and delete later compare against.
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.__flagsNul = ((short) (_rs.wasNull() ? this.__flagsNul | 0x8 : this.__flagsNul & 0xFFF7));
        this.codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
        this.__flagsNul = ((short) (_rs.wasNull() ? this.__flagsNul | 0x10 : this.__flagsNul & 0xFFEF));
        // Same double-read pattern as FEC_HOR_ACT, with the value kept as a Timestamp.
        if (_rs.getTimestamp("FEC_HOR_INI_TS") != null)
            this.fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
        else
            this.fecHorIniTs = null;
        this.__flagsNul = ((short) (_rs.wasNull() ? this.__flagsNul | 0x20 : this.__flagsNul & 0xFFDF));
        if (_rs.getTimestamp("FEC_HOR_FIN_TS") != null)
            this.fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
        else
            this.fecHorFinTs = null;
        this.__flagsNul = ((short) (_rs.wasNull() ? this.__flagsNul | 0x40 : this.__flagsNul & 0xFFBF));
        this.codEstado = _rs.getString("COD_ESTADO");
        this.__flagsNul = ((short) (_rs.wasNull() ? this.__flagsNul | 0x80 : this.__flagsNul & 0xFF7F));
        // getDouble returns 0.0 for SQL NULL, and the bit set from wasNull is what keeps such a
        // value distinct from a stored zero.
        this.numPotInicio = _rs.getDouble("NUM_POT_INICIO");
        this.__flagsNul = ((short) (_rs.wasNull() ? this.__flagsNul | 0x100 : this.__flagsNul & 0xFEFF));
        this.numPotFin = _rs.getDouble("NUM_POT_FIN");
        this.__flagsNul = ((short) (_rs.wasNull() ? this.__flagsNul | 0x200 : this.__flagsNul & 0xFDFF));
        this.numEnergia = _rs.getDouble("NUM_ENERGIA");
        this.__flagsNul = ((short) (_rs.wasNull() ? this.__flagsNul | 0x400 : this.__flagsNul & 0xFBFF));
        this.codManiobraOperacion = _rs.getString("COD_MANIOBRA_OPERACION");
        this.__flagsNul = ((short) (_rs.wasNull() ? this.__flagsNul | 0x800 : this.__flagsNul & 0xF7FF));
        this.numRampaMaxSubir = _rs.getDouble("NUM_RAMPA_MAX_SUBIR");
        this.__flagsNul = ((short) (_rs.wasNull() ? this.__flagsNul | 0x1000 : this.__flagsNul & 0xEFFF));
        this.numRampaMaxBajar = _rs.getDouble("NUM_RAMPA_MAX_BAJAR");
        this.__flagsNul = ((short) (_rs.wasNull() ? this.__flagsNul | 0x2000 : this.__flagsNul & 0xDFFF));
        this.numPotProgramada = _rs.getDouble("NUM_POT_PROGRAMADA");
        this.__flagsNul = ((short) (_rs.wasNull() ? this.__flagsNul | 0x4000 : this.__flagsNul & 0xBFFF));
        // Clearing the modified bits after loading makes the object reflect the row unchanged.
        resetModifiedFlags();
    }

    /**
     * Runs SELECT * with _where and _sort added to the SQL text as given and loads every row into
     * a Vector, in the order the database returns. A null or blank _where or _sort leaves out its
     * clause. Example: _where COD_ESTADO='A' and _sort FEC_HOR_INI_TS give a query ending in WHERE
     * COD_ESTADO='A' ORDER BY FEC_HOR_INI_TS. No match yields an empty Vector.
     */
    public static java.util.Vector search(java.sql.Connection _connection, String _where, String _sort)
        throws SQLException
    {
        String query = "SELECT * FROM CENOPE_SEGE_PLANIFICACION ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query = query + "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            query = query + " ORDER BY " + _sort + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        java.util.Vector myCenopeSegePlanificaciones =
            new java.util.Vector();

        // Each row gets its own object, loaded while the cursor sits on it.
        while (ls_rs.next())
        {
            CenopeSegePlanificacion myCenopeSegePlanificacion =
                new CenopeSegePlanificacion();
            myCenopeSegePlanificacion.loadResultSet(ls_rs);
            myCenopeSegePlanificaciones.addElement(myCenopeSegePlanificacion);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeSegePlanificaciones;
    }

    /**
     * Builds the same query as search but returns an iterator over the open result set instead of
     * loading all rows at once. The statement and result set stay open until the iterator's close
     * is called, which closes both.
     */
    public static isf.persistence.ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort)
        throws SQLException
    {
        String query = "SELECT * FROM CENOPE_SEGE_PLANIFICACION ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query = query + "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            query = query + " ORDER BY " + _sort + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

        isf.persistence.ISQLIterator itCenopeSegePlanificaciones =
            new SQLIterator(ls_rs);
        return itCenopeSegePlanificaciones;
    }

    /**
     * Returns the number of rows matching _where, or of the whole table when _where is null or
     * blank.
     */
    public static long countByCriteria(java.sql.Connection _connection, String _where)
        throws SQLException
    {
        String query =
            "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SEGE_PLANIFICACION ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query = query + "WHERE " + _where + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

        // COUNT(*) always yields exactly one row, so this next() lands on it, and the count is 0
        // when nothing matches.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Adds _columnName into the SQL as given and sums it over the matching rows.
     */
    private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName)
        throws SQLException
    {
        String query = "SELECT SUM(" + _columnName +
            ") AS SUMATORY FROM CENOPE_SEGE_PLANIFICACION ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query = query + "WHERE " + _where + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        // SUM over no matching rows, or over only null values, is SQL NULL, which getDouble turns
        // into 0.0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Applies _function to _columnName over the matching rows and returns the single value in a
     * normalised type. A BigDecimal becomes a Double, and a Timestamp becomes a java.sql.Date
     * holding the same milliseconds. Other types, such as String, are returned as the driver gives
     * them.
     */
    private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function)
        throws SQLException
    {
        String query =
            "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_SEGE_PLANIFICACION ";

        if ((_where != null) && (_where.trim().length() > 0))
        {
            query = query + "WHERE " + _where + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;
        // With no matching rows MAX and MIN still return one row holding SQL NULL, so getObject
        // yields null; a result without any row also leaves the result null.
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if ((obj_result instanceof BigDecimal))
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            else if ((obj_result instanceof java.sql.Timestamp))
            {
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Largest value of _columnName among matching rows, or null when none match.
     */
    public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName)
        throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Smallest value of _columnName among matching rows, or null when none match.
     */
    public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName)
        throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of the CENOPE_SEQ_SEGE_PLANIFICACION sequence from the default
     * generator, passing this class's name along. It stores that value as the key through
     * setIdSegePlanificacion, which marks it modified and not null, so a following insert includes
     * it.
     */
    public void newId(java.sql.Connection _connection)
        throws SQLException
    {
        setIdSegePlanificacion(SequenceGeneratorManager.getInstance()
            .getDefaultGenerator().getSequence("CENOPE_SEQ_SEGE_PLANIFICACION", getClass().getName(),
            _connection));
    }

    /**
     * Borrows a connection from the shared pool for the sequence call. The finally block gives it
     * back whenever one was obtained, even if newId throws.
     */
    public void newId()
        throws SQLException
    {
        isf.db.Pool refPool = isf.db.Pool.getInstance();
        java.sql.Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Reads one row ahead: the constructor and each next() advance the cursor and remember in ne
     * whether a row is there, so hasNext needs no database call.
     */
    protected static class SQLIterator implements isf.persistence.ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        /**
         * Moves to the first row at once; an empty result makes hasNext false from the start.
         */
        public SQLIterator(ResultSet _rs)
            throws SQLException
        {
            this.rs = _rs;
            this.ne = this.rs.next();
        }

        public boolean hasNext()
            throws SQLException
        {
            return this.ne;
        }

        /**
         * Loads the current row into a new object, then advances; past the end it throws
         * NoSuchElementException.
         */
        public Object next()
            throws SQLException
        {
            if (hasNext())
            {
                CenopeSegePlanificacion myCenopeSegePlanificacion =
                    new CenopeSegePlanificacion();

                myCenopeSegePlanificacion.loadResultSet(this.rs);

                // Advancing after loading, not before, leaves the cursor on the row that the next
                // call will return.
                this.ne = this.rs.next();

                return myCenopeSegePlanificacion;
            }
            throw new NoSuchElementException();
        }

        /**
         * Gets the statement before closing the result set, then closes both, releasing what
         * searchIterator opened.
         */
        public void close()
            throws SQLException
        {
            java.sql.Statement st = this.rs.getStatement();
            this.rs.close();
            st.close();
        }
    }
}

/*
 * Maps rows of the CENOPE_PAFU_MOLINOS table to mutable Java objects and runs their JDBC reads and
 * writes. Each column is held as a value, a null flag and a modified flag. Setters raise the
 * flags, insert and update build their SQL from the modified flags so that only touched columns
 * are written, and a successful write clears the flags again. OPTIMIST_LOCK works as a version
 * counter: inserts store 1, update and delete match on the current value and throw
 * GcgcCorruptedRegisterException when no row matches, and update advances the counter. Static
 * helpers load single rows, lists, a row-by-row iterator and aggregates, using WHERE and ORDER BY
 * text that the caller supplies.
 */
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
 * Row object for one CENOPE_PAFU_MOLINOS record. The usual cycle is: obtain an instance from read,
 * search or the iterator (all flags clear), call setters, then call update. A new instance gets
 * its key from newId, has its setters called, and is then written with insert or insertAll.
 * Instances hold no connection. Every database method takes the Connection from the caller and
 * leaves commit and close of that connection to the caller.
 */
public class CenopePafuMolinos
{
    /**
     * The column order here fixes the meaning of the 22 placeholders, and insertAll binds them one
     * by one from index 1 in exactly this order. Adding, removing or moving a column means
     * changing both this list and that binding sequence, or values land in the wrong columns.
     * OPTIMIST_LOCK is last and always receives the literal 1.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_MOLINOS(ID_PAFU_MOLINOS,COD_USUARIO_ACT,FEC_HOR_ACT,ID_PAFU_TERMICAS,DES_NUM_MOLINOS,NUM_CARGA_DESDE,NUM_CARGA_HASTA,NUM_CARGA_PREFERENTE,DES_REGULACION_SECUNDARIA,DES_CONDICIONANTES,MOLINOS_SERVICIO,RANGO_LIM_I,RANGO_LIM_S,RANGO_SUBIDA,RANGO_BAJADA,BANDA_LIM_I,BANDA_LIM_S,BANDA_SUBIDA,BANDA_BAJADA,COMB_APOYO,OBSERVACIONES,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Deletes only when both the key and the version counter match. If another writer has updated
     * the row since this object was loaded, the counter has moved on, the statement affects zero
     * rows, and delete reports that as an exception.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_MOLINOS WHERE ID_PAFU_MOLINOS=? AND OPTIMIST_LOCK=?";
    /**
     * Selects every column because loadResultSet reads each one by name. A narrower select list
     * would make those getters fail with an SQLException for the missing columns.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_MOLINOS WHERE ID_PAFU_MOLINOS=?";

    /**
     * Every column is kept as three fields: the value, a Null flag that starts true, and a
     * Modified flag that starts false. A fresh object therefore reads as all-null, and insert() on
     * it writes only OPTIMIST_LOCK. For long columns the value is 0 whenever the Null flag is true
     * (default, setNull, or a NULL loaded through getLong), so callers must ask isNull to tell a
     * stored 0 from a missing value.
     */
    private long idPafuMolinos;
    private boolean idPafuMolinosNull = true;
    private boolean idPafuMolinosModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    /**
     * Held as java.sql.Date but written as a Timestamp built from its milliseconds, so any
     * time-of-day carried in the value reaches the database. It is read back through
     * ResultSet.getDate.
     */
    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    /**
     * Version counter of the loaded row. Update and delete compare it with the database. Insert
     * and successful updates overwrite it with the value they wrote.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long idPafuTermicas;
    private boolean idPafuTermicasNull = true;
    private boolean idPafuTermicasModified = false;
    private String desNumMolinos;
    private boolean desNumMolinosNull = true;
    private boolean desNumMolinosModified = false;
    private String numCargaDesde;
    private boolean numCargaDesdeNull = true;
    private boolean numCargaDesdeModified = false;
    private String numCargaHasta;
    private boolean numCargaHastaNull = true;
    private boolean numCargaHastaModified = false;
    private String numCargaPreferente;
    private boolean numCargaPreferenteNull = true;
    private boolean numCargaPreferenteModified = false;
    private String desRegulacionSecundaria;
    private boolean desRegulacionSecundariaNull = true;
    private boolean desRegulacionSecundariaModified = false;
    private String desCondicionantes;
    private boolean desCondicionantesNull = true;
    private boolean desCondicionantesModified = false;
    private String molinosServicio;
    private boolean molinosServicioNull = true;
    private boolean molinosServicioModified = false;
    private String rangoLimI;
    private boolean rangoLimINull = true;
    private boolean rangoLimIModified = false;
    private String rangoLimS;
    private boolean rangoLimSNull = true;
    private boolean rangoLimSModified = false;
    private String rangoSubida;
    private boolean rangoSubidaNull = true;
    private boolean rangoSubidaModified = false;
    private String rangoBajada;
    private boolean rangoBajadaNull = true;
    private boolean rangoBajadaModified = false;
    private String bandaLimI;
    private boolean bandaLimINull = true;
    private boolean bandaLimIModified = false;
    private String bandaLimS;
    private boolean bandaLimSNull = true;
    private boolean bandaLimSModified = false;
    private String bandaSubida;
    private boolean bandaSubidaNull = true;
    private boolean bandaSubidaModified = false;
    private String bandaBajada;
    private boolean bandaBajadaNull = true;
    private boolean bandaBajadaModified = false;
    private String combApoyo;
    private boolean combApoyoNull = true;
    private boolean combApoyoModified = false;
    private String observaciones;
    private boolean observacionesNull = true;
    private boolean observacionesModified = false;

    public long getIdPafuMolinos()
    {
        return this.idPafuMolinos;
    }

    /**
     * Marks the column modified and non-null. Passing 0 stores a real zero, unlike
     * setNullIdPafuMolinos, which also stores 0 but flags the column as NULL.
     */
    public void setIdPafuMolinos(final long _idPafuMolinos)
    {
        this.idPafuMolinos = _idPafuMolinos;
        this.idPafuMolinosModified = true;
        this.idPafuMolinosNull = false;
    }

    /**
     * The stored 0 is only a placeholder. Because the Null flag is true, insert and update bind
     * SQL NULL with Types.NUMERIC for this column. Delete and update still bind the 0 in their
     * WHERE clause.
     */
    public void setNullIdPafuMolinos()
    {
        this.idPafuMolinos = 0;
        this.idPafuMolinosModified = true;
        this.idPafuMolinosNull = true;
    }

    /**
     * Delegates to sumByCriteria with a fixed column name. The result is a double, and it is 0.0
     * when no rows match because SUM then yields NULL.
     */
    public static double sumIdPafuMolinos(final Connection _connection, final String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_PAFU_MOLINOS");
    }

    /**
     * Reports the Null flag, not the value. This is the only way to tell a NULL key from a key of
     * 0.
     */
    public boolean isNullIdPafuMolinos()
    {
        return this.idPafuMolinosNull;
    }

    /**
     * Returns "" both for a real null and for the literal text "null", so the result cannot tell
     * these apart from an empty string. Use isNullCodUsuarioAct to detect a real NULL. Every
     * String getter in this class follows the same rule.
     */
    public String getCodUsuarioAct()
    {
        if (this.codUsuarioAct == null) return "";
        if (this.codUsuarioAct.equals("null")) return "";
        return this.codUsuarioAct;
    }

    /**
     * Passing null has the same effect as setNullCodUsuarioAct: the column becomes modified and
     * NULL, and insert and update then bind Types.VARCHAR null.
     */
    public void setCodUsuarioAct(final String _codUsuarioAct)
    {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = (this.codUsuarioAct == null);
    }

    public void setNullCodUsuarioAct()
    {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct()
    {
        return this.codUsuarioActNull;
    }

    public java.sql.Date getFecHorAct()
    {
        return this.fecHorAct;
    }

    /**
     * Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns rather than the argument
     * itself. The Null flag is computed from that returned value, not from the argument.
     */
    public void setFecHorAct(final java.sql.Date _fecHorAct)
    {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }

    /**
     * Stores the given Date unchanged, bypassing the helper used by setFecHorAct. Copy uses this
     * form so that a copied value is not passed through the helper a second time.
     */
    public void setFecHorActExtended(final java.sql.Date _fecHorAct)
    {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }

    /**
     * Clears the date and marks it modified, so the next insert or update writes SQL NULL with
     * Types.DATE.
     */
    public void setNullFecHorAct()
    {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    public boolean isNullFecHorAct()
    {
        return this.fecHorActNull;
    }

    public long getOptimistLock()
    {
        return this.optimistLock;
    }

    /**
     * Public, but the field is also the WHERE value for update and delete. Setting it by hand
     * changes which row version those calls will match. Insert, insertAll and a successful update
     * overwrite it again.
     */
    public void setOptimistLock(final long _optimistLock)
    {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /**
     * After this call, update and delete bind 0 as the expected version, and update computes the
     * next version as 1.
     */
    public void setNullOptimistLock()
    {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Sums the version counters of the selected rows through sumByCriteria. The result is 0.0 for
     * an empty selection.
     */
    public static double sumOptimistLock(final Connection _connection, final String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock()
    {
        return this.optimistLockNull;
    }

    public long getIdPafuTermicas()
    {
        return this.idPafuTermicas;
    }

    /**
     * Writes the long value and flags it as set and modified, in the same way as the other long
     * setters.
     */
    public void setIdPafuTermicas(final long _idPafuTermicas)
    {
        this.idPafuTermicas = _idPafuTermicas;
        this.idPafuTermicasModified = true;
        this.idPafuTermicasNull = false;
    }

    public void setNullIdPafuTermicas()
    {
        this.idPafuTermicas = 0;
        this.idPafuTermicasModified = true;
        this.idPafuTermicasNull = true;
    }

    /**
     * Same pattern as sumIdPafuMolinos, applied to ID_PAFU_TERMICAS.
     */
    public static double sumIdPafuTermicas(final Connection _connection, final String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_PAFU_TERMICAS");
    }

    public boolean isNullIdPafuTermicas()
    {
        return this.idPafuTermicasNull;
    }

    /**
     * Maps null and the text "null" to "". Check isNullDesNumMolinos when the difference matters.
     */
    public String getDesNumMolinos()
    {
        if (this.desNumMolinos == null) return "";
        if (this.desNumMolinos.equals("null")) return "";
        return this.desNumMolinos;
    }

    /**
     * A null argument marks the column NULL, with the same result as the matching setNull method.
     */
    public void setDesNumMolinos(final String _desNumMolinos)
    {
        this.desNumMolinos = _desNumMolinos;
        this.desNumMolinosModified = true;
        this.desNumMolinosNull = (this.desNumMolinos == null);
    }

    public void setNullDesNumMolinos()
    {
        this.desNumMolinos = null;
        this.desNumMolinosModified = true;
        this.desNumMolinosNull = true;
    }

    public boolean isNullDesNumMolinos()
    {
        return this.desNumMolinosNull;
    }

    public String getNumCargaDesde()
    {
        if (this.numCargaDesde == null) return "";
        if (this.numCargaDesde.equals("null")) return "";
        return this.numCargaDesde;
    }

    /**
     * The NUM_CARGA columns are held and bound as strings (Types.VARCHAR), so no numeric check or
     * conversion happens in this class.
     */
    public void setNumCargaDesde(final String _numCargaDesde)
    {
        this.numCargaDesde = _numCargaDesde;
        this.numCargaDesdeModified = true;
        this.numCargaDesdeNull = (this.numCargaDesde == null);
    }

    public void setNullNumCargaDesde()
    {
        this.numCargaDesde = null;
        this.numCargaDesdeModified = true;
        this.numCargaDesdeNull = true;
    }

    public boolean isNullNumCargaDesde()
    {
        return this.numCargaDesdeNull;
    }

    public String getNumCargaHasta()
    {
        if (this.numCargaHasta == null) return "";
        if (this.numCargaHasta.equals("null")) return "";
        return this.numCargaHasta;
    }

    public void setNumCargaHasta(final String _numCargaHasta)
    {
        this.numCargaHasta = _numCargaHasta;
        this.numCargaHastaModified = true;
        this.numCargaHastaNull = (this.numCargaHasta == null);
    }

    public void setNullNumCargaHasta()
    {
        this.numCargaHasta = null;
        this.numCargaHastaModified = true;
        this.numCargaHastaNull = true;
    }

    public boolean isNullNumCargaHasta()
    {
        return this.numCargaHastaNull;
    }

    public String getNumCargaPreferente()
    {
        if (this.numCargaPreferente == null) return "";
        if (this.numCargaPreferente.equals("null")) return "";
        return this.numCargaPreferente;
    }

    public void setNumCargaPreferente(final String _numCargaPreferente)
    {
        this.numCargaPreferente = _numCargaPreferente;
        this.numCargaPreferenteModified = true;
        this.numCargaPreferenteNull = (this.numCargaPreferente == null);
    }

    public void setNullNumCargaPreferente()
    {
        this.numCargaPreferente = null;
        this.numCargaPreferenteModified = true;
        this.numCargaPreferenteNull = true;
    }

    public boolean isNullNumCargaPreferente()
    {
        return this.numCargaPreferenteNull;
    }

    public String getDesRegulacionSecundaria()
    {
        if (this.desRegulacionSecundaria == null) return "";
        if (this.desRegulacionSecundaria.equals("null")) return "";
        return this.desRegulacionSecundaria;
    }

    public void setDesRegulacionSecundaria(final String _desRegulacionSecundaria)
    {
        this.desRegulacionSecundaria = _desRegulacionSecundaria;
        this.desRegulacionSecundariaModified = true;
        this.desRegulacionSecundariaNull = (this.desRegulacionSecundaria == null);
    }

    public void setNullDesRegulacionSecundaria()
    {
        this.desRegulacionSecundaria = null;
        this.desRegulacionSecundariaModified = true;
        this.desRegulacionSecundariaNull = true;
    }

    public boolean isNullDesRegulacionSecundaria()
    {
        return this.desRegulacionSecundariaNull;
    }

    public String getDesCondicionantes()
    {
        if (this.desCondicionantes == null) return "";
        if (this.desCondicionantes.equals("null")) return "";
        return this.desCondicionantes;
    }

    public void setDesCondicionantes(final String _desCondicionantes)
    {
        this.desCondicionantes = _desCondicionantes;
        this.desCondicionantesModified = true;
        this.desCondicionantesNull = (this.desCondicionantes == null);
    }

    public void setNullDesCondicionantes()
    {
        this.desCondicionantes = null;
        this.desCondicionantesModified = true;
        this.desCondicionantesNull = true;
    }

    public boolean isNullDesCondicionantes()
    {
        return this.desCondicionantesNull;
    }

    public String getMolinosServicio()
    {
        if (this.molinosServicio == null) return "";
        if (this.molinosServicio.equals("null")) return "";
        return this.molinosServicio;
    }

    /**
     * Same value, Null and Modified handling as the other String columns. Any text, including an
     * empty string, counts as non-null.
     */
    public void setMolinosServicio(final String _molinosServicio)
    {
        this.molinosServicio = _molinosServicio;
        this.molinosServicioModified = true;
        this.molinosServicioNull = (this.molinosServicio == null);
    }

    public void setNullMolinosServicio()
    {
        this.molinosServicio = null;
        this.molinosServicioModified = true;
        this.molinosServicioNull = true;
    }

    public boolean isNullMolinosServicio()
    {
        return this.molinosServicioNull;
    }

    public String getRangoLimI()
    {
        if (this.rangoLimI == null) return "";
        if (this.rangoLimI.equals("null")) return "";
        return this.rangoLimI;
    }

    /**
     * The RANGO and BANDA limit and step columns are all plain strings here. Ordering or range
     * rules between lower and upper values are not checked in this class.
     */
    public void setRangoLimI(final String _rangoLimI)
    {
        this.rangoLimI = _rangoLimI;
        this.rangoLimIModified = true;
        this.rangoLimINull = (this.rangoLimI == null);
    }

    public void setNullRangoLimI()
    {
        this.rangoLimI = null;
        this.rangoLimIModified = true;
        this.rangoLimINull = true;
    }

    public boolean isNullRangoLimI()
    {
        return this.rangoLimINull;
    }

    public String getRangoLimS()
    {
        if (this.rangoLimS == null) return "";
        if (this.rangoLimS.equals("null")) return "";
        return this.rangoLimS;
    }

    public void setRangoLimS(final String _rangoLimS)
    {
        this.rangoLimS = _rangoLimS;
        this.rangoLimSModified = true;
        this.rangoLimSNull = (this.rangoLimS == null);
    }

    public void setNullRangoLimS()
    {
        this.rangoLimS = null;
        this.rangoLimSModified = true;
        this.rangoLimSNull = true;
    }

    public boolean isNullRangoLimS()
    {
        return this.rangoLimSNull;
    }

    public String getRangoSubida()
    {
        if (this.rangoSubida == null) return "";
        if (this.rangoSubida.equals("null")) return "";
        return this.rangoSubida;
    }

    public void setRangoSubida(final String _rangoSubida)
    {
        this.rangoSubida = _rangoSubida;
        this.rangoSubidaModified = true;
        this.rangoSubidaNull = (this.rangoSubida == null);
    }

    public void setNullRangoSubida()
    {
        this.rangoSubida = null;
        this.rangoSubidaModified = true;
        this.rangoSubidaNull = true;
    }

    public boolean isNullRangoSubida()
    {
        return this.rangoSubidaNull;
    }

    public String getRangoBajada()
    {
        if (this.rangoBajada == null) return "";
        if (this.rangoBajada.equals("null")) return "";
        return this.rangoBajada;
    }

    public void setRangoBajada(final String _rangoBajada)
    {
        this.rangoBajada = _rangoBajada;
        this.rangoBajadaModified = true;
        this.rangoBajadaNull = (this.rangoBajada == null);
    }

    public void setNullRangoBajada()
    {
        this.rangoBajada = null;
        this.rangoBajadaModified = true;
        this.rangoBajadaNull = true;
    }

    public boolean isNullRangoBajada()
    {
        return this.rangoBajadaNull;
    }

    public String getBandaLimI()
    {
        if (this.bandaLimI == null) return "";
        if (this.bandaLimI.equals("null")) return "";
        return this.bandaLimI;
    }

    public void setBandaLimI(final String _bandaLimI)
    {
        this.bandaLimI = _bandaLimI;
        this.bandaLimIModified = true;
        this.bandaLimINull = (this.bandaLimI == null);
    }

    public void setNullBandaLimI()
    {
        this.bandaLimI = null;
        this.bandaLimIModified = true;
        this.bandaLimINull = true;
    }

    public boolean isNullBandaLimI()
    {
        return this.bandaLimINull;
    }

    public String getBandaLimS()
    {
        if (this.bandaLimS == null) return "";
        if (this.bandaLimS.equals("null")) return "";
        return this.bandaLimS;
    }

    public void setBandaLimS(final String _bandaLimS)
    {
        this.bandaLimS = _bandaLimS;
        this.bandaLimSModified = true;
        this.bandaLimSNull = (this.bandaLimS == null);
    }

    public void setNullBandaLimS()
    {
        this.bandaLimS = null;
        this.bandaLimSModified = true;
        this.bandaLimSNull = true;
    }

    public boolean isNullBandaLimS()
    {
        return this.bandaLimSNull;
    }

    public String getBandaSubida()
    {
        if (this.bandaSubida == null) return "";
        if (this.bandaSubida.equals("null")) return "";
        return this.bandaSubida;
    }

    public void setBandaSubida(final String _bandaSubida)
    {
        this.bandaSubida = _bandaSubida;
        this.bandaSubidaModified = true;
        this.bandaSubidaNull = (this.bandaSubida == null);
    }

    public void setNullBandaSubida()
    {
        this.bandaSubida = null;
        this.bandaSubidaModified = true;
        this.bandaSubidaNull = true;
    }

    public boolean isNullBandaSubida()
    {
        return this.bandaSubidaNull;
    }

    public String getBandaBajada()
    {
        if (this.bandaBajada == null) return "";
        if (this.bandaBajada.equals("null")) return "";
        return this.bandaBajada;
    }

    public void setBandaBajada(final String _bandaBajada)
    {
        this.bandaBajada = _bandaBajada;
        this.bandaBajadaModified = true;
        this.bandaBajadaNull = (this.bandaBajada == null);
    }

    public void setNullBandaBajada()
    {
        this.bandaBajada = null;
        this.bandaBajadaModified = true;
        this.bandaBajadaNull = true;
    }

    public boolean isNullBandaBajada()
    {
        return this.bandaBajadaNull;
    }

    public String getCombApoyo()
    {
        if (this.combApoyo == null) return "";
        if (this.combApoyo.equals("null")) return "";
        return this.combApoyo;
    }

    /**
     * Marks COMB_APOYO modified, and NULL when given null.
     */
    public void setCombApoyo(final String _combApoyo)
    {
        this.combApoyo = _combApoyo;
        this.combApoyoModified = true;
        this.combApoyoNull = (this.combApoyo == null);
    }

    public void setNullCombApoyo()
    {
        this.combApoyo = null;
        this.combApoyoModified = true;
        this.combApoyoNull = true;
    }

    public boolean isNullCombApoyo()
    {
        return this.combApoyoNull;
    }

    public String getObservaciones()
    {
        if (this.observaciones == null) return "";
        if (this.observaciones.equals("null")) return "";
        return this.observaciones;
    }

    /**
     * OBSERVACIONES is the last data column both in the column-building order and in the binding
     * order of every write method.
     */
    public void setObservaciones(final String _observaciones)
    {
        this.observaciones = _observaciones;
        this.observacionesModified = true;
        this.observacionesNull = (this.observaciones == null);
    }

    public void setNullObservaciones()
    {
        this.observaciones = null;
        this.observacionesModified = true;
        this.observacionesNull = true;
    }

    public boolean isNullObservaciones()
    {
        return this.observacionesNull;
    }

    /**
     * Builds a new instance through the public setters, so every column in the copy ends up with
     * its Modified flag true, whatever the source's flags were. Inserting the copy with insert()
     * therefore writes all columns. Null columns are copied with the setNull methods, which keeps
     * their Null flag. The version counter is copied too, so an update on the copy matches the
     * same row version as the original.
     */
    public CenopePafuMolinos copy()
    {
        final CenopePafuMolinos newObj = new CenopePafuMolinos();
        if (this.idPafuMolinosNull) newObj.setNullIdPafuMolinos(); else newObj.setIdPafuMolinos(this.getIdPafuMolinos());
        if (this.codUsuarioActNull) newObj.setNullCodUsuarioAct(); else newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        // Uses the Extended setter so the date reaches the copy exactly as held, without passing
        // through the helper that setFecHorAct applies.
        if (this.fecHorActNull) newObj.setNullFecHorAct(); else newObj.setFecHorActExtended(this.getFecHorAct());
        if (this.optimistLockNull) newObj.setNullOptimistLock(); else newObj.setOptimistLock(this.getOptimistLock());
        if (this.idPafuTermicasNull) newObj.setNullIdPafuTermicas(); else newObj.setIdPafuTermicas(this.getIdPafuTermicas());
        if (this.desNumMolinosNull) newObj.setNullDesNumMolinos(); else newObj.setDesNumMolinos(this.getDesNumMolinos());
        if (this.numCargaDesdeNull) newObj.setNullNumCargaDesde(); else newObj.setNumCargaDesde(this.getNumCargaDesde());
        if (this.numCargaHastaNull) newObj.setNullNumCargaHasta(); else newObj.setNumCargaHasta(this.getNumCargaHasta());
        if (this.numCargaPreferenteNull) newObj.setNullNumCargaPreferente(); else newObj.setNumCargaPreferente(this.getNumCargaPreferente());
        if (this.desRegulacionSecundariaNull) newObj.setNullDesRegulacionSecundaria(); else newObj.setDesRegulacionSecundaria(this.getDesRegulacionSecundaria());
        if (this.desCondicionantesNull) newObj.setNullDesCondicionantes(); else newObj.setDesCondicionantes(this.getDesCondicionantes());
        if (this.molinosServicioNull) newObj.setNullMolinosServicio(); else newObj.setMolinosServicio(this.getMolinosServicio());
        if (this.rangoLimINull) newObj.setNullRangoLimI(); else newObj.setRangoLimI(this.getRangoLimI());
        if (this.rangoLimSNull) newObj.setNullRangoLimS(); else newObj.setRangoLimS(this.getRangoLimS());
        if (this.rangoSubidaNull) newObj.setNullRangoSubida(); else newObj.setRangoSubida(this.getRangoSubida());
        if (this.rangoBajadaNull) newObj.setNullRangoBajada(); else newObj.setRangoBajada(this.getRangoBajada());
        if (this.bandaLimINull) newObj.setNullBandaLimI(); else newObj.setBandaLimI(this.getBandaLimI());
        if (this.bandaLimSNull) newObj.setNullBandaLimS(); else newObj.setBandaLimS(this.getBandaLimS());
        if (this.bandaSubidaNull) newObj.setNullBandaSubida(); else newObj.setBandaSubida(this.getBandaSubida());
        if (this.bandaBajadaNull) newObj.setNullBandaBajada(); else newObj.setBandaBajada(this.getBandaBajada());
        if (this.combApoyoNull) newObj.setNullCombApoyo(); else newObj.setCombApoyo(this.getCombApoyo());
        if (this.observacionesNull) newObj.setNullObservaciones(); else newObj.setObservaciones(this.getObservaciones());
        return newObj;
    }

    // Called to reset all columns to 'unmodified' status (without changing it's values)
    protected void resetModifiedFlags()
    {
        // Runs after a successful insert, insertAll or update, and at the end of loadResultSet.
        // After it, update() finds nothing to write until a setter is called. It clears the
        // OPTIMIST_LOCK flag as well, although none of the write methods consult that flag.
        this.idPafuMolinosModified = false;
        this.codUsuarioActModified = false;
        this.fecHorActModified = false;
        this.optimistLockModified = false;
        this.idPafuTermicasModified = false;
        this.desNumMolinosModified = false;
        this.numCargaDesdeModified = false;
        this.numCargaHastaModified = false;
        this.numCargaPreferenteModified = false;
        this.desRegulacionSecundariaModified = false;
        this.desCondicionantesModified = false;
        this.molinosServicioModified = false;
        this.rangoLimIModified = false;
        this.rangoLimSModified = false;
        this.rangoSubidaModified = false;
        this.rangoBajadaModified = false;
        this.bandaLimIModified = false;
        this.bandaLimSModified = false;
        this.bandaSubidaModified = false;
        this.bandaBajadaModified = false;
        this.combApoyoModified = false;
        this.observacionesModified = false;
    }
    
    // Called to set all columns to 'modified' status (without changing it's values)
    protected void setModifiedFlags()
    {
        // Used by delete. Afterwards insert() lists every data column, binding SQL NULL for the
        // ones whose Null flag is true, so a deleted object can be written back in full.
        this.idPafuMolinosModified = true;
        this.codUsuarioActModified = true;
        this.fecHorActModified = true;
        this.optimistLockModified = true;
        this.idPafuTermicasModified = true;
        this.desNumMolinosModified = true;
        this.numCargaDesdeModified = true;
        this.numCargaHastaModified = true;
        this.numCargaPreferenteModified = true;
        this.desRegulacionSecundariaModified = true;
        this.desCondicionantesModified = true;
        this.molinosServicioModified = true;
        this.rangoLimIModified = true;
        this.rangoLimSModified = true;
        this.rangoSubidaModified = true;
        this.rangoBajadaModified = true;
        this.bandaLimIModified = true;
        this.bandaLimSModified = true;
        this.bandaSubidaModified = true;
        this.bandaBajadaModified = true;
        this.combApoyoModified = true;
        this.observacionesModified = true;
    }

    /**
     * Builds an INSERT that lists only the modified columns, so unmodified columns are omitted and
     * left to the table's defaults. OPTIMIST_LOCK is always added with value 1. Returns true when
     * the statement runs; any database failure surfaces as SQLException. The key is written only
     * if it was set, for example by newId.
     */
    public boolean insert(final Connection _connection) throws SQLException
    {
        // The capacity is only a starting size based on the column-name lengths. StringBuffer
        // grows as needed, so a wrong estimate affects speed, not correctness.
        final StringBuffer strColumns = new StringBuffer("OPTIMIST_LOCK".length() + "ID_PAFU_MOLINOS".length() + "ID_PAFU_TERMICAS".length() + "DES_NUM_MOLINOS".length() + "NUM_CARGA_DESDE".length() + "NUM_CARGA_HASTA".length() + "NUM_CARGA_PREFERENTE".length() + "DES_REGULACION_SECUNDARIA".length() + "DES_CONDICIONANTES".length() + "MOLINOS_SERVICIO".length() + "RANGO_LIM_I".length() + "RANGO_LIM_S".length() + "RANGO_SUBIDA".length() + "RANGO_BAJADA".length() + "BANDA_LIM_I".length() + "BANDA_LIM_S".length() + "BANDA_SUBIDA".length() + "BANDA_BAJADA".length() + "COMB_APOYO".length() + "OBSERVACIONES".length() + "COD_USUARIO_ACT".length() + "FEC_HOR_ACT".length() + 50);
        final StringBuffer strValues = new StringBuffer(50);
        // Separator trick: the first appended item is preceded by a space, and every later item by
        // a comma. Example: with only codUsuarioAct and observaciones modified, the columns become
        // ` "COD_USUARIO_ACT","OBSERVACIONES","OPTIMIST_LOCK"` and the values ` ?,?,?`.
        char cFirstTime = ' ';
        // Column names are double-quoted only in this INSERT. Because they are all upper case,
        // they refer to the same columns that the unquoted names in the other statements use.
        if (this.idPafuMolinosModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PAFU_MOLINOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.codUsuarioActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.fecHorActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.idPafuTermicasModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PAFU_TERMICAS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.desNumMolinosModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_NUM_MOLINOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.numCargaDesdeModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_CARGA_DESDE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.numCargaHastaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_CARGA_HASTA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.numCargaPreferenteModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_CARGA_PREFERENTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.desRegulacionSecundariaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_REGULACION_SECUNDARIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.desCondicionantesModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_CONDICIONANTES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.molinosServicioModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("MOLINOS_SERVICIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.rangoLimIModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("RANGO_LIM_I");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.rangoLimSModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("RANGO_LIM_S");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.rangoSubidaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("RANGO_SUBIDA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.rangoBajadaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("RANGO_BAJADA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.bandaLimIModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("BANDA_LIM_I");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.bandaLimSModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("BANDA_LIM_S");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.bandaSubidaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("BANDA_SUBIDA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.bandaBajadaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("BANDA_BAJADA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.combApoyoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COMB_APOYO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.observacionesModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("OBSERVACIONES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // The lock column is appended after the loop regardless of optimistLockModified. The
        // placeholder count is therefore the number of modified data columns plus one, and never
        // zero.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // Example result: `INSERT INTO CENOPE_PAFU_MOLINOS( "COD_USUARIO_ACT","OPTIMIST_LOCK")
        // VALUES ( ?,?)`. The leading space after the parenthesis comes from the first separator
        // and is harmless.
        final StringBuffer strSentence = new StringBuffer("INSERT INTO CENOPE_PAFU_MOLINOS(".length() + strColumns.length() + ") VALUES (".length() + strValues.length() + ")".length() + 10);
        strSentence.append("INSERT INTO CENOPE_PAFU_MOLINOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            // Binding walks the same flags in the same order as the column-building loop above.
            // iIndex advances only for included columns, so each placeholder lines up with its
            // column. Reordering one loop without the other shifts every later value.
            if (this.idPafuMolinosModified)
            {
                // The Null flag decides between setNull and the typed setter. The long value is
                // ignored when the flag is true.
                if (idPafuMolinosNull) ps.setNull(iIndex, Types.NUMERIC);
                else ps.setLong(iIndex, this.idPafuMolinos);
                iIndex++;
            }
            if (this.codUsuarioActModified)
            {
                if (codUsuarioActNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, this.codUsuarioAct);
                iIndex++;
            }
            if (this.fecHorActModified)
            {
                // The date is sent as a Timestamp built from the Date's milliseconds, while a null
                // date is bound with Types.DATE.
                if (fecHorActNull) ps.setNull(iIndex, Types.DATE);
                else ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                iIndex++;
            }
            if (this.idPafuTermicasModified)
            {
                if (idPafuTermicasNull) ps.setNull(iIndex, Types.NUMERIC);
                else ps.setLong(iIndex, this.idPafuTermicas);
                iIndex++;
            }
            if (this.desNumMolinosModified)
            {
                if (desNumMolinosNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, this.desNumMolinos);
                iIndex++;
            }
            if (this.numCargaDesdeModified)
            {
                if (numCargaDesdeNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, this.numCargaDesde);
                iIndex++;
            }
            if (this.numCargaHastaModified)
            {
                if (numCargaHastaNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, this.numCargaHasta);
                iIndex++;
            }
            if (this.numCargaPreferenteModified)
            {
                if (numCargaPreferenteNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, this.numCargaPreferente);
                iIndex++;
            }
            if (this.desRegulacionSecundariaModified)
            {
                if (desRegulacionSecundariaNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, this.desRegulacionSecundaria);
                iIndex++;
            }
            if (this.desCondicionantesModified)
            {
                if (desCondicionantesNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, this.desCondicionantes);
                iIndex++;
            }
            if (this.molinosServicioModified)
            {
                if (molinosServicioNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, this.molinosServicio);
                iIndex++;
            }
            if (this.rangoLimIModified)
            {
                if (rangoLimINull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, this.rangoLimI);
                iIndex++;
            }
            if (this.rangoLimSModified)
            {
                if (rangoLimSNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, this.rangoLimS);
                iIndex++;
            }
            if (this.rangoSubidaModified)
            {
                if (rangoSubidaNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, this.rangoSubida);
                iIndex++;
            }
            if (this.rangoBajadaModified)
            {
                if (rangoBajadaNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, this.rangoBajada);
                iIndex++;
            }
            if (this.bandaLimIModified)
            {
                if (bandaLimINull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, this.bandaLimI);
                iIndex++;
            }
            if (this.bandaLimSModified)
            {
                if (bandaLimSNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, this.bandaLimS);
                iIndex++;
            }
            if (this.bandaSubidaModified)
            {
                if (bandaSubidaNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, this.bandaSubida);
                iIndex++;
            }
            if (this.bandaBajadaModified)
            {
                if (bandaBajadaNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, this.bandaBajada);
                iIndex++;
            }
            if (this.combApoyoModified)
            {
                if (combApoyoNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, this.combApoyo);
                iIndex++;
            }
            if (this.observacionesModified)
            {
                if (observacionesNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, this.observaciones);
                iIndex++;
            }

            // After the loop iIndex already points at the lock placeholder. In the two-column
            // example above, the columns take indexes 1 and 2 and the lock takes index 3.
            ps.setLong(iIndex, 1);
            // Keeps the in-memory counter equal to the 1 being written, so that an update right
            // after the insert matches WHERE OPTIMIST_LOCK=1. This runs before executeUpdate, so
            // the field reads 1 even if the insert then fails.
            this.setOptimistLock(1);

            ps.executeUpdate();
        }
        finally
        {
            // Closes the statement on both success and failure. Exceptions from prepare, bind or
            // execute still propagate to the caller.
            if (ps != null) ps.close();
        }

        // Flags are cleared only when executeUpdate returned normally. After an exception they
        // remain set, so a retry writes the same set of columns.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes every data column from its value and Null flag, ignoring the Modified flags, plus
     * OPTIMIST_LOCK fixed at 1. Unlike insert, columns never set go in as explicit SQL NULL, so
     * table defaults do not apply to them.
     */
    public boolean insertAll(final Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // Each block binds one placeholder and then advances iIndex, following the column
            // order of SQL_INSERT_ALL exactly, from ID_PAFU_MOLINOS at 1 to OPTIMIST_LOCK at 22.
            if (idPafuMolinosNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, this.idPafuMolinos);
            iIndex++;
            if (codUsuarioActNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, this.codUsuarioAct);
            iIndex++;
            if (fecHorActNull) ps.setNull(iIndex, Types.DATE);
            else ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
            iIndex++;
            if (idPafuTermicasNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, this.idPafuTermicas);
            iIndex++;
            if (desNumMolinosNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, this.desNumMolinos);
            iIndex++;
            if (numCargaDesdeNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, this.numCargaDesde);
            iIndex++;
            if (numCargaHastaNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, this.numCargaHasta);
            iIndex++;
            if (numCargaPreferenteNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, this.numCargaPreferente);
            iIndex++;
            if (desRegulacionSecundariaNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, this.desRegulacionSecundaria);
            iIndex++;
            if (desCondicionantesNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, this.desCondicionantes);
            iIndex++;
            if (molinosServicioNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, this.molinosServicio);
            iIndex++;
            if (rangoLimINull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, this.rangoLimI);
            iIndex++;
            if (rangoLimSNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, this.rangoLimS);
            iIndex++;
            if (rangoSubidaNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, this.rangoSubida);
            iIndex++;
            if (rangoBajadaNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, this.rangoBajada);
            iIndex++;
            if (bandaLimINull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, this.bandaLimI);
            iIndex++;
            if (bandaLimSNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, this.bandaLimS);
            iIndex++;
            if (bandaSubidaNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, this.bandaSubida);
            iIndex++;
            if (bandaBajadaNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, this.bandaBajada);
            iIndex++;
            if (combApoyoNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, this.combApoyo);
            iIndex++;
            if (observacionesNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, this.observaciones);
            iIndex++;

            // iIndex is 22 here, the last placeholder. The row starts at version 1, and the field
            // is set to match.
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);

            ps.executeUpdate();
        }
        finally
        {
            if (ps != null) ps.close();
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * Writes the modified data columns and advances the version counter in one statement, guarded
     * by the key and the expected version. When no data column is modified it returns true without
     * touching the database; a change to OPTIMIST_LOCK alone does not count. A version mismatch or
     * a missing row raises GcgcCorruptedRegisterException.
     */
    public boolean update(final Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        final StringBuffer strSet = new StringBuffer("OPTIMIST_LOCK".length() + "ID_PAFU_MOLINOS".length() + "ID_PAFU_TERMICAS".length() + "DES_NUM_MOLINOS".length() + "NUM_CARGA_DESDE".length() + "NUM_CARGA_HASTA".length() + "NUM_CARGA_PREFERENTE".length() + "DES_REGULACION_SECUNDARIA".length() + "DES_CONDICIONANTES".length() + "MOLINOS_SERVICIO".length() + "RANGO_LIM_I".length() + "RANGO_LIM_S".length() + "RANGO_SUBIDA".length() + "RANGO_BAJADA".length() + "BANDA_LIM_I".length() + "BANDA_LIM_S".length() + "BANDA_SUBIDA".length() + "BANDA_BAJADA".length() + "COMB_APOYO".length() + "OBSERVACIONES".length() + "COD_USUARIO_ACT".length() + "FEC_HOR_ACT".length() + 60);
        char cFirstTime = ' ';
        // Becomes true only through the data-column blocks. The lock column appended later does
        // not set it, which is why an update with nothing modified is skipped.
        boolean hasColumnToUpdate = false;
        // Only used when a statement is actually run. It is then replaced by the value computed
        // from the current counter.
        long lNextOptimistLock = 1;

        // Each modified column adds ` NAME=?` or `,NAME=?`, using the same separator trick as
        // insert, in a fixed column order that the binding loop below repeats.
        if (this.idPafuMolinosModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_PAFU_MOLINOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codUsuarioActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idPafuTermicasModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_PAFU_TERMICAS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.desNumMolinosModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DES_NUM_MOLINOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.numCargaDesdeModified)
        {
            strSet.append(cFirstTime);
            strSet.append("NUM_CARGA_DESDE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.numCargaHastaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("NUM_CARGA_HASTA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.numCargaPreferenteModified)
        {
            strSet.append(cFirstTime);
            strSet.append("NUM_CARGA_PREFERENTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.desRegulacionSecundariaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DES_REGULACION_SECUNDARIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.desCondicionantesModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DES_CONDICIONANTES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.molinosServicioModified)
        {
            strSet.append(cFirstTime);
            strSet.append("MOLINOS_SERVICIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.rangoLimIModified)
        {
            strSet.append(cFirstTime);
            strSet.append("RANGO_LIM_I");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.rangoLimSModified)
        {
            strSet.append(cFirstTime);
            strSet.append("RANGO_LIM_S");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.rangoSubidaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("RANGO_SUBIDA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.rangoBajadaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("RANGO_BAJADA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.bandaLimIModified)
        {
            strSet.append(cFirstTime);
            strSet.append("BANDA_LIM_I");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.bandaLimSModified)
        {
            strSet.append(cFirstTime);
            strSet.append("BANDA_LIM_S");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.bandaSubidaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("BANDA_SUBIDA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.bandaBajadaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("BANDA_BAJADA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.combApoyoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COMB_APOYO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.observacionesModified)
        {
            strSet.append(cFirstTime);
            strSet.append("OBSERVACIONES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // The lock assignment is always last in the SET list, so its placeholder comes directly
        // after the data columns and before the two WHERE placeholders.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate)
        {
            // Example: with only rangoSubida modified, the statement is `UPDATE
            // CENOPE_PAFU_MOLINOS SET  RANGO_SUBIDA=?,OPTIMIST_LOCK=? WHERE ID_PAFU_MOLINOS=? AND
            // OPTIMIST_LOCK=?`, with four placeholders bound in that order.
            final StringBuffer strSentence = new StringBuffer("UPDATE CENOPE_PAFU_MOLINOS SET ".length() + strSet.length() + " WHERE ID_PAFU_MOLINOS=? AND OPTIMIST_LOCK=?".length() + 10);
            strSentence.append("UPDATE CENOPE_PAFU_MOLINOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_PAFU_MOLINOS=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Binds the SET values in the same flag order used to build strSet. iIndex
                // advances once per included column, so the lock value follows at the next free
                // index.
                if (this.idPafuMolinosModified)
                {
                    if (idPafuMolinosNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else psUpdate.setLong(iIndex, this.idPafuMolinos);
                    iIndex++;
                }
                if (this.codUsuarioActModified)
                {
                    if (codUsuarioActNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, this.codUsuarioAct);
                    iIndex++;
                }
                if (this.fecHorActModified)
                {
                    if (fecHorActNull) psUpdate.setNull(iIndex, Types.DATE);
                    else psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                    iIndex++;
                }
                if (this.idPafuTermicasModified)
                {
                    if (idPafuTermicasNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else psUpdate.setLong(iIndex, this.idPafuTermicas);
                    iIndex++;
                }
                if (this.desNumMolinosModified)
                {
                    if (desNumMolinosNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, this.desNumMolinos);
                    iIndex++;
                }
                if (this.numCargaDesdeModified)
                {
                    if (numCargaDesdeNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, this.numCargaDesde);
                    iIndex++;
                }
                if (this.numCargaHastaModified)
                {
                    if (numCargaHastaNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, this.numCargaHasta);
                    iIndex++;
                }
                if (this.numCargaPreferenteModified)
                {
                    if (numCargaPreferenteNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, this.numCargaPreferente);
                    iIndex++;
                }
                if (this.desRegulacionSecundariaModified)
                {
                    if (desRegulacionSecundariaNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, this.desRegulacionSecundaria);
                    iIndex++;
                }
                if (this.desCondicionantesModified)
                {
                    if (desCondicionantesNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, this.desCondicionantes);
                    iIndex++;
                }
                if (this.molinosServicioModified)
                {
                    if (molinosServicioNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, this.molinosServicio);
                    iIndex++;
                }
                if (this.rangoLimIModified)
                {
                    if (rangoLimINull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, this.rangoLimI);
                    iIndex++;
                }
                if (this.rangoLimSModified)
                {
                    if (rangoLimSNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, this.rangoLimS);
                    iIndex++;
                }
                if (this.rangoSubidaModified)
                {
                    if (rangoSubidaNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, this.rangoSubida);
                    iIndex++;
                }
                if (this.rangoBajadaModified)
                {
                    if (rangoBajadaNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, this.rangoBajada);
                    iIndex++;
                }
                if (this.bandaLimIModified)
                {
                    if (bandaLimINull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, this.bandaLimI);
                    iIndex++;
                }
                if (this.bandaLimSModified)
                {
                    if (bandaLimSNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, this.bandaLimS);
                    iIndex++;
                }
                if (this.bandaSubidaModified)
                {
                    if (bandaSubidaNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, this.bandaSubida);
                    iIndex++;
                }
                if (this.bandaBajadaModified)
                {
                    if (bandaBajadaNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, this.bandaBajada);
                    iIndex++;
                }
                if (this.combApoyoModified)
                {
                    if (combApoyoNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, this.combApoyo);
                    iIndex++;
                }
                if (this.observacionesModified)
                {
                    if (observacionesNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, this.observaciones);
                    iIndex++;
                }

                // The counter cycles through 1 to 99: 5 becomes 6, 98 becomes 99, 99 wraps to 1,
                // and a 0 (a never-set or NULL lock) becomes 1. A stale object is caught only when
                // its remembered value differs from the one now in the row.
                if (optimistLock < 99) lNextOptimistLock = optimistLock + 1;
                else lNextOptimistLock = 1;
                // The new version fills the SET placeholder for OPTIMIST_LOCK. The old version is
                // bound separately below for the WHERE clause.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // Where
                psUpdate.setLong(iIndex, this.idPafuMolinos);
                iIndex++;
                // The WHERE placeholders take the current key field and the version this object
                // last saw. If another writer has already advanced the counter, no row matches and
                // the update changes nothing.
                psUpdate.setLong(iIndex, this.optimistLock);

                // A zero count throws before the counter and flags change. The object keeps its
                // old version and its pending modifications, so the caller can reload it or decide
                // how to proceed.
                if (psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_MOLINOS");
            }
            finally
            {
                // Closes the statement even when the exception above is thrown, so the only thing
                // the caller must handle is the exception itself.
                if (psUpdate != null) psUpdate.close();
            }

            // Adopts the version just written, so a further update on the same object matches the
            // row. setOptimistLock marks the lock modified, and the following reset clears that
            // flag again.
            this.setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Removes the row identified by the key field, but only if its version still equals this
     * object's counter. Modified flags play no part: the values held in the fields are bound even
     * when their Null flags are true, in which case they are 0. A zero-row result raises
     * GcgcCorruptedRegisterException.
     */
    public boolean delete(final Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idPafuMolinos);
            iIndex++;
            // The second placeholder is the version check. It matches SQL_DELETE's
            // `OPTIMIST_LOCK=?`.
            ps.setLong(iIndex, this.optimistLock);

            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_MOLINOS");
       }
        finally
        {
            if (ps != null) ps.close();
        }

        // After a successful delete every column is marked modified. A subsequent insert() then
        // recreates the row with all its current values instead of only the ones changed since
        // loading.
        this.setModifiedFlags();
        return true;
    }

    /**
     * Runs SQL_READ with the given key and loads the first returned row into a new object, whose
     * flags end up clear. Returns null when no row matches, so callers must check for null before
     * using the result.
     */
    public static CenopePafuMolinos read(final Connection _connection, final long _idPafuMolinos) throws SQLException
    {
        CenopePafuMolinos refCenopePafuMolinos = new CenopePafuMolinos();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idPafuMolinos);
        iIndex++;

        ResultSet rs = ps.executeQuery();
        // Only the first row is read; any further rows are ignored.
        if (rs.next()) refCenopePafuMolinos.loadResultSet(rs);
        else refCenopePafuMolinos = null;
        // Closing the statement also closes its ResultSet under JDBC rules, so rs is not closed
        // separately on this path.
        ps.close();

        return refCenopePafuMolinos;
    }

    /**
     * Copies the ResultSet's current row into this object, reading by column name. It does not
     * move the cursor; the caller positions it, as search and SQLIterator do. Each Null flag comes
     * from wasNull right after the matching get call, so that ordering must be kept. Every field
     * is overwritten and all Modified flags are cleared at the end, so the object counts as
     * unchanged.
     */
    public void loadResultSet(final ResultSet _rs) throws SQLException
    {
        this.idPafuMolinos = _rs.getLong("ID_PAFU_MOLINOS");
        this.idPafuMolinosNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();
        // getDate is called twice, and the second call is the one whose NULL state wasNull reports
        // on the next line. The stored value is a new java.sql.Date built from the milliseconds of
        // that result.
        if (_rs.getDate("FEC_HOR_ACT") != null) this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else this.fecHorAct = null;
        this.fecHorActNull = _rs.wasNull();
        // OPTIMIST_LOCK is loaded like any other column. A NULL version reads as 0, and later
        // update and delete bind that 0 as the expected value.
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.idPafuTermicas = _rs.getLong("ID_PAFU_TERMICAS");
        this.idPafuTermicasNull = _rs.wasNull();
        this.desNumMolinos = _rs.getString("DES_NUM_MOLINOS");
        this.desNumMolinosNull = _rs.wasNull();
        this.numCargaDesde = _rs.getString("NUM_CARGA_DESDE");
        this.numCargaDesdeNull = _rs.wasNull();
        this.numCargaHasta = _rs.getString("NUM_CARGA_HASTA");
        this.numCargaHastaNull = _rs.wasNull();
        this.numCargaPreferente = _rs.getString("NUM_CARGA_PREFERENTE");
        this.numCargaPreferenteNull = _rs.wasNull();
        this.desRegulacionSecundaria = _rs.getString("DES_REGULACION_SECUNDARIA");
        this.desRegulacionSecundariaNull = _rs.wasNull();
        this.desCondicionantes = _rs.getString("DES_CONDICIONANTES");
        this.desCondicionantesNull = _rs.wasNull();
        this.molinosServicio = _rs.getString("MOLINOS_SERVICIO");
        this.molinosServicioNull = _rs.wasNull();
        this.rangoLimI = _rs.getString("RANGO_LIM_I");
        this.rangoLimINull = _rs.wasNull();
        this.rangoLimS = _rs.getString("RANGO_LIM_S");
        this.rangoLimSNull = _rs.wasNull();
        this.rangoSubida = _rs.getString("RANGO_SUBIDA");
        this.rangoSubidaNull = _rs.wasNull();
        this.rangoBajada = _rs.getString("RANGO_BAJADA");
        this.rangoBajadaNull = _rs.wasNull();
        this.bandaLimI = _rs.getString("BANDA_LIM_I");
        this.bandaLimINull = _rs.wasNull();
        this.bandaLimS = _rs.getString("BANDA_LIM_S");
        this.bandaLimSNull = _rs.wasNull();
        this.bandaSubida = _rs.getString("BANDA_SUBIDA");
        this.bandaSubidaNull = _rs.wasNull();
        this.bandaBajada = _rs.getString("BANDA_BAJADA");
        this.bandaBajadaNull = _rs.wasNull();
        this.combApoyo = _rs.getString("COMB_APOYO");
        this.combApoyoNull = _rs.wasNull();
        this.observaciones = _rs.getString("OBSERVACIONES");
        this.observacionesNull = _rs.wasNull();

        // Clearing the flags here means a freshly loaded object will not rewrite columns on update
        // until a setter is called.
        resetModifiedFlags();
    }

    /**
     * Builds `SELECT * FROM CENOPE_PAFU_MOLINOS` and optionally adds ` WHERE ` and ` ORDER BY `
     * clauses, then loads every row into a new object. Returns an empty Vector when nothing
     * matches. All rows are read into memory before the method returns.
     */
    public static Vector<CenopePafuMolinos> search(final Connection _connection, final String _where, final String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_PAFU_MOLINOS ";
        // A null or blank _where is skipped. Otherwise the text is inserted as-is into the
        // statement, so it must be a valid SQL condition written against the table's column names.
        if((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }
        if((_sort != null) && (_sort.trim().length() > 0))
        {
            // _sort is inserted after ORDER BY as-is, for example `NUM_CARGA_DESDE DESC`. Null or
            // blank text leaves the order up to the database.
            query += " ORDER BY " + _sort + " ";
        }
        // A plain Statement is used because the SQL text changes from call to call and has no
        // parameters. It and the ResultSet are closed once every row has been loaded.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector<CenopePafuMolinos> myCenopePafuMolinoses = new Vector<CenopePafuMolinos>();
        // Each row becomes a separate object with clear flags, so every element can be updated on
        // its own.
        while (ls_rs.next())
        {
            CenopePafuMolinos myCenopePafuMolinos = new CenopePafuMolinos();
            myCenopePafuMolinos.loadResultSet(ls_rs);
            myCenopePafuMolinoses.addElement(myCenopePafuMolinos);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopePafuMolinoses;
    }

    /**
     * Builds the same query as search, but returns an iterator that loads one object per next()
     * call instead of reading every row first. The Statement and ResultSet stay open until the
     * iterator's close() is called.
     */
    public static ISQLIterator searchIterator(final Connection _connection, final String _where, final String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_PAFU_MOLINOS ";
        if((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }
        if((_sort != null) && (_sort.trim().length() > 0))
        {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The iterator takes ownership of the open ResultSet and reaches the Statement through it.
        // Only SQLIterator.close releases them.
        ISQLIterator itCenopePafuMolinoses = new SQLIterator(ls_rs);

        return itCenopePafuMolinoses;
    }

    /**
     * Counts rows with COUNT(*), optionally filtered by _where inserted as-is. An empty or blank
     * filter counts the whole table.
     */
    public static long countByCriteria(final Connection _connection, final String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_MOLINOS ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) without GROUP BY always yields exactly one row, even for an empty table, so the
        // result of next() is not checked.
        ls_rs.next();

        final long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * Sums one column chosen by name, with an optional filter. The column name is placed into the
     * SQL text directly; the public callers pass only fixed column names.
     */
    private static double sumByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_MOLINOS ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        // SUM over no rows, or over only NULL values, gives SQL NULL, and getDouble returns 0 for
        // NULL. An empty selection therefore reports 0.0 rather than an error.
        final double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Applies an SQL aggregate named by _function to a column and returns the single value as an
     * Object. The function and column names are inserted into the SQL text as given. Returns null
     * when no row comes back or the aggregate is NULL, for example MAX over an empty selection.
     */
    private static Object functionByCriteria(final Connection _connection, final String _where, final String _columnName,
            final String _function) throws SQLException
    {
        String query = "SELECT " +_function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_MOLINOS ";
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
            // Numeric results returned as BigDecimal become Double, and Timestamp results become
            // java.sql.Date with the same millisecond value. Any other type is returned exactly as
            // the driver gave it.
            if (obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof java.sql.Timestamp) obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * MAX of any column the caller names. See functionByCriteria for how the result type is
     * converted.
     */
    public static Object maxByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * MIN counterpart of maxByCriteria, with the same conversions and the same null result for an
     * empty selection.
     */
    public static Object minByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of the CENOPE_SEQ_PAFU_MOLINOS sequence from the default generator and
     * stores it as the key, marking the key modified and non-null. The class name is passed along
     * with the sequence name. The key is only written to the database by a later insert, insertAll
     * or update.
     */
    public void newId(Connection _connection) throws SQLException
    {
        this.setIdPafuMolinos(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PAFU_MOLINOS", this.getClass().getName(), _connection));
    }

    /**
     * Convenience form that borrows a connection from the shared Pool for the sequence call.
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
            // The borrowed connection goes back to the pool even when obtaining the sequence value
            // throws.
            if (conn != null) refPool.freeConnection(conn);
        }
    }

    /**
     * Iterator over a live ResultSet that reads one row ahead: the cursor always sits on the next
     * row to hand out, or past the end. Each next() builds a new object with clear flags. The
     * caller must call close() to release the ResultSet and its Statement.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        /**
         * True while rs is positioned on a row that next() has not yet returned.
         */
        boolean ne;

        public SQLIterator(final ResultSet _rs) throws SQLException
        {
            rs = _rs;
            // Moves onto the first row right away. For an empty result ne is false, so hasNext
            // reports no elements at once.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        /**
         * Returns the row under the cursor as a new object, then advances. Calling it after the
         * last row throws NoSuchElementException.
         */
        public Object next() throws SQLException
        {
            if (hasNext())
            {
                final CenopePafuMolinos myCenopePafuMolinos = new CenopePafuMolinos();
                myCenopePafuMolinos.loadResultSet(rs);
                // Advancing must come after loadResultSet, because loading reads the current row.
                // Swapping the two lines would skip the first row.
                ne = rs.next();
                return (myCenopePafuMolinos);
            }
            else
            {
                throw new NoSuchElementException();
            }
        }

        /**
         * Closes the ResultSet and the Statement that produced it. Calling it is the only way the
         * iterator releases them.
         */
        public void close() throws SQLException
        {
            // The Statement is fetched before the ResultSet is closed, because JDBC methods on a
            // closed ResultSet throw SQLException.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}

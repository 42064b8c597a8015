/*
 * Maps one row of table CENOPE_INDISP_COMERCIALES onto an object and back, keeping three fields
 * per column: the value, a Null flag and a Modified flag. Setters mark a column modified. insert
 * and update then build their SQL from the modified columns only, and insertAll writes every
 * column. The OPTIMIST_LOCK column acts as a version number: inserts write 1, update moves it
 * through 1 to 99, and update and delete match it in their WHERE clause so that a stale object
 * changes no row. read, search and the SQLIterator all fill objects through loadResultSet, which
 * clears the Modified flags, so a later update sends only what changed afterwards. Static helpers
 * run COUNT, SUM, MAX and MIN with WHERE and ORDER BY text taken from the caller.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 * Each instance holds at most one row. A new instance starts with every field null and unmodified,
 * so an insert right after construction lists only OPTIMIST_LOCK.
 */
public class CenopeIndispComerciales
{

    /**
     * Names 33 columns and has 33 placeholders, with OPTIMIST_LOCK last. insertAll binds
     * parameters strictly in this column order, so any column added here needs a matching binding
     * step in insertAll at the same position.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INDISP_COMERCIALES(ID_INDISP,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,COD_INDISP,COD_ESTADO_ONS,ID_ENTIDAD,ID_TRAMO,TIPO_ENTIDAD,EXP,TIPO_REGISTRO,TIPO_PROGRAMACION,DIAS_EXCEPTO,COD_NATURALEZA,COD_TIPO_INTERVENCION,COD_CARACTERIZACION,ANTECEDENTES,PARADA_RIESGO,COD_CLIMATICAS,PERIODO_NOCTURNO,ANT_ANTICIPACION,AGENTE_SOLICITANTE,AGENTE_RESPONSABLE,TIEMPO_RETORNO,SERVICIOS,OBSERVACIONES,COD_ONS,FLG_CORTE,FLG_MULTI_PERDIDAS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * A row is removed only when both the key and the version match. delete treats zero affected
     * rows as a failure and throws.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_INDISP_COMERCIALES WHERE ID_INDISP=? AND OPTIMIST_LOCK=?";

    /**
     * Selects every column, and loadResultSet picks the ones it knows by name. A column present in
     * the table but not read there is ignored.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_INDISP_COMERCIALES WHERE ID_INDISP=?";

    //Atributos de la tabla
    private long idIndisp;
    /**
     * For the long ID_INDISP the value is 0 whenever the Null flag is true, so callers must test
     * isNullIdIndisp rather than compare the value with 0. The Modified flag decides whether
     * insert and update put the column in their SQL. ID_INDISP is also the key that update, delete
     * and read use to find the row.
     */
    private boolean idIndispNull = true;
    private boolean idIndispModified = false;

    /**
     * UPDATE_PROGRAM text. It is bound with setString, or as a VARCHAR null when its Null flag is
     * set, and read back with getString.
     */
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;

    /**
     * UPDATE_USER text. It is handled like updateProgram, with the Null flag following whether the
     * stored reference is null.
     */
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;

    /**
     * CREATE_DATE_TS value. The Timestamp reference given to the setter is stored as is; insert
     * and update bind that reference, while insertAll binds a new Timestamp built from its
     * milliseconds.
     */
    private Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;

    /**
     * UPDATE_DATE_TS value, handled the same way as createDateTs in every write and read path.
     */
    private Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;

    /**
     * Version of the row. insert and insertAll always write 1, update writes the next value in the
     * 1 to 99 cycle, and update and delete require the stored column to equal this field.
     * optimistLockModified is set and cleared but never read when SQL is built: the column is
     * written on every insert and update regardless.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /**
     * FEC_HOR_INI_TS value, a Timestamp column written as TIMESTAMP or as a TIMESTAMP null.
     */
    private Timestamp fecHorIniTs;
    private boolean fecHorIniTsNull = true;
    private boolean fecHorIniTsModified = false;

    /**
     * FEC_HOR_FIN_TS value, handled like fecHorIniTs.
     */
    private Timestamp fecHorFinTs;
    private boolean fecHorFinTsNull = true;
    private boolean fecHorFinTsModified = false;

    /**
     * COD_INDISP text; the getter returns "" when it is null.
     */
    private String codIndisp;
    private boolean codIndispNull = true;
    private boolean codIndispModified = false;

    /**
     * COD_ESTADO_ONS text, handled like the other VARCHAR columns.
     */
    private String codEstadoOns;
    private boolean codEstadoOnsNull = true;
    private boolean codEstadoOnsModified = false;

    /**
     * ID_ENTIDAD number, bound with setLong or as a NUMERIC null. Read with getLong, so a NULL
     * column gives 0 with idEntidadNull true.
     */
    private long idEntidad;
    private boolean idEntidadNull = true;
    private boolean idEntidadModified = false;

    /**
     * ID_TRAMO number, handled exactly like idEntidad.
     */
    private long idTramo;
    private boolean idTramoNull = true;
    private boolean idTramoModified = false;

    /**
     * TIPO_ENTIDAD text.
     */
    private String tipoEntidad;
    private boolean tipoEntidadNull = true;
    private boolean tipoEntidadModified = false;

    /**
     * EXP flag. It is written as the integer 1 or 0 and read back with getBoolean. While the Null
     * flag is true the value is false, so getExp alone cannot tell false from null.
     */
    private boolean exp;
    private boolean expNull = true;
    private boolean expModified = false;

    /**
     * TIPO_REGISTRO text.
     */
    private String tipoRegistro;
    private boolean tipoRegistroNull = true;
    private boolean tipoRegistroModified = false;

    /**
     * TIPO_PROGRAMACION text.
     */
    private String tipoProgramacion;
    private boolean tipoProgramacionNull = true;
    private boolean tipoProgramacionModified = false;

    /**
     * DIAS_EXCEPTO text, stored and returned as given without any parsing here.
     */
    private String diasExcepto;
    private boolean diasExceptoNull = true;
    private boolean diasExceptoModified = false;

    /**
     * COD_NATURALEZA text.
     */
    private String codNaturaleza;
    private boolean codNaturalezaNull = true;
    private boolean codNaturalezaModified = false;

    /**
     * COD_TIPO_INTERVENCION text.
     */
    private String codTipoIntervencion;
    private boolean codTipoIntervencionNull = true;
    private boolean codTipoIntervencionModified = false;

    /**
     * COD_CARACTERIZACION text.
     */
    private String codCaracterizacion;
    private boolean codCaracterizacionNull = true;
    private boolean codCaracterizacionModified = false;

    /**
     * ANTECEDENTES text.
     */
    private String antecedentes;
    private boolean antecedentesNull = true;
    private boolean antecedentesModified = false;

    /**
     * PARADA_RIESGO text, kept as a String even though the name suggests a flag; no conversion is
     * applied.
     */
    private String paradaRiesgo;
    private boolean paradaRiesgoNull = true;
    private boolean paradaRiesgoModified = false;

    /**
     * COD_CLIMATICAS text.
     */
    private String codClimaticas;
    private boolean codClimaticasNull = true;
    private boolean codClimaticasModified = false;

    /**
     * PERIODO_NOCTURNO text, stored as a String and not as a boolean.
     */
    private String periodoNocturno;
    private boolean periodoNocturnoNull = true;
    private boolean periodoNocturnoModified = false;

    /**
     * ANT_ANTICIPACION text.
     */
    private String antAnticipacion;
    private boolean antAnticipacionNull = true;
    private boolean antAnticipacionModified = false;

    /**
     * AGENTE_SOLICITANTE text.
     */
    private String agenteSolicitante;
    private boolean agenteSolicitanteNull = true;
    private boolean agenteSolicitanteModified = false;

    /**
     * AGENTE_RESPONSABLE text.
     */
    private String agenteResponsable;
    private boolean agenteResponsableNull = true;
    private boolean agenteResponsableModified = false;

    /**
     * TIEMPO_RETORNO text, kept as a String with no numeric conversion.
     */
    private String tiempoRetorno;
    private boolean tiempoRetornoNull = true;
    private boolean tiempoRetornoModified = false;

    /**
     * SERVICIOS text.
     */
    private String servicios;
    private boolean serviciosNull = true;
    private boolean serviciosModified = false;

    /**
     * OBSERVACIONES text.
     */
    private String observaciones;
    private boolean observacionesNull = true;
    private boolean observacionesModified = false;

    /**
     * COD_ONS text.
     */
    private String codOns;
    private boolean codOnsNull = true;
    private boolean codOnsModified = false;

    /**
     * FLG_CORTE flag, stored as 1 or 0 like exp and false while null.
     */
    private boolean flgCorte;
    private boolean flgCorteNull = true;
    private boolean flgCorteModified = false;

    /**
     * FLG_MULTI_PERDIDAS flag, stored as 1 or 0 like exp.
     */
    private boolean flgMultiPerdidas;
    private boolean flgMultiPerdidasNull = true;
    private boolean flgMultiPerdidasModified = false;

    //Getters y Setters
    public long getIdIndisp()
    {
        // Returns 0 both for a real zero and for a null column; use isNullIdIndisp to tell them
        // apart.
        return idIndisp;
    }

    public void setIdIndisp(long _idIndisp)
    {
        // A primitive cannot carry null, so this always clears the Null flag: setIdIndisp(0)
        // stores a real zero, unlike setNullIdIndisp. update and delete bind the current idIndisp
        // in their WHERE clause, so changing it on a loaded object changes which row they look
        // for.
        idIndisp = _idIndisp;
        idIndispModified = true;
        idIndispNull = false;
    }

    public void setNullIdIndisp()
    {
        // The 0 is only a placeholder. insert, insertAll and update bind SQL NULL because the Null
        // flag is set, and the column is still marked modified so it is written.
        idIndisp = 0L;
        idIndispModified = true;
        idIndispNull = true;
    }

    /**
     * Delegates to sumByCriteria with the column name. The result is a double, so very large long
     * sums lose exact precision, and 0.0 is returned when no row matches.
     */
    public static double sumIdIndisp(Connection _connection, String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_INDISP");
    }

    /**
     * Reports the Null flag set by the setters or by loadResultSet from wasNull; the flag is the
     * only reliable null test for primitive columns.
     */
    public boolean isNullIdIndisp()
    {
        return idIndispNull;
    }

    public String getUpdateProgram()
    {
        // Returns "" both for a null reference and for the four-character text "null", so an empty
        // result cannot be told apart from a stored empty string. isNullUpdateProgram gives the
        // real Null state.
        if (updateProgram == null || updateProgram.equals("null"))
        {
            return "";
        }
        return updateProgram;
    }

    public void setUpdateProgram(String _updateProgram)
    {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        // The Null flag follows the argument, so setUpdateProgram(null) has the same effect as
        // setNullUpdateProgram. Modified is set even when the new value equals the old one, so
        // update will resend the column.
        updateProgramNull = (updateProgram == null);
    }

    public void setNullUpdateProgram()
    {
        // Clears the reference and marks the column modified, so the next insert or update writes
        // an explicit SQL NULL instead of leaving the column out.
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    public boolean isNullUpdateProgram()
    {
        // True after loadResultSet read a NULL, after setNullUpdateProgram or
        // setUpdateProgram(null), and on a new object.
        return updateProgramNull;
    }

    public String getUpdateUser()
    {
        // Same mapping as getUpdateProgram: a null reference or the text "null" gives "".
        if (updateUser == null || updateUser.equals("null"))
        {
            return "";
        }
        return updateUser;
    }

    public void setUpdateUser(String _updateUser)
    {
        updateUser = _updateUser;
        updateUserModified = true;
        // Null flag derived from the argument, as for every String setter here.
        updateUserNull = (updateUser == null);
    }

    public void setNullUpdateUser()
    {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    public boolean isNullUpdateUser()
    {
        return updateUserNull;
    }

    public Timestamp getCreateDateTs()
    {
        // Returns the stored reference itself, so mutating the returned Timestamp changes what a
        // later insert or update writes.
        return createDateTs;
    }

    public void setCreateDateTs(Timestamp _createDateTs)
    {
        // Keeps the caller's Timestamp object rather than a copy; a null argument sets the Null
        // flag.
        createDateTs = _createDateTs;
        createDateTsModified = true;
        createDateTsNull = (createDateTs == null);
    }

    public void setNullCreateDateTs()
    {
        createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }

    public boolean isNullCreateDateTs()
    {
        return createDateTsNull;
    }

    public Timestamp getUpdateDateTs()
    {
        // Stored reference, or null when the column is null.
        return updateDateTs;
    }

    public void setUpdateDateTs(Timestamp _updateDateTs)
    {
        updateDateTs = _updateDateTs;
        updateDateTsModified = true;
        updateDateTsNull = (updateDateTs == null);
    }

    public void setNullUpdateDateTs()
    {
        updateDateTs = null;
        updateDateTsModified = true;
        updateDateTsNull = true;
    }

    public boolean isNullUpdateDateTs()
    {
        return updateDateTsNull;
    }

    public long getOptimistLock()
    {
        // Version last read from or written to the row; update and delete require the row to still
        // hold this value.
        return optimistLock;
    }

    public void setOptimistLock(long _optimistLock)
    {
        // insert, insertAll and update call this themselves after writing. Calling it by hand
        // changes the version that update and delete demand in their WHERE clause, so a wrong
        // value makes them find no row and throw.
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock()
    {
        // With the value at 0, update would look for OPTIMIST_LOCK=0 and, by the cycle rule, write
        // 1 as the next version.
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where)
            throws SQLException
    {
        // Sums the version column over the matching rows; as with every sum here, no matching row
        // gives 0.0.
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    public Timestamp getFecHorIniTs()
    {
        // Start Timestamp, returned by reference as with the other Timestamp getters.
        return fecHorIniTs;
    }

    public void setFecHorIniTs(Timestamp _fecHorIniTs)
    {
        fecHorIniTs = _fecHorIniTs;
        fecHorIniTsModified = true;
        // A null argument marks the column null, and the next write binds a TIMESTAMP null.
        fecHorIniTsNull = (fecHorIniTs == null);
    }

    public void setNullFecHorIniTs()
    {
        fecHorIniTs = null;
        fecHorIniTsModified = true;
        fecHorIniTsNull = true;
    }

    public boolean isNullFecHorIniTs()
    {
        return fecHorIniTsNull;
    }

    public Timestamp getFecHorFinTs()
    {
        // End Timestamp, returned by reference.
        return fecHorFinTs;
    }

    public void setFecHorFinTs(Timestamp _fecHorFinTs)
    {
        fecHorFinTs = _fecHorFinTs;
        fecHorFinTsModified = true;
        fecHorFinTsNull = (fecHorFinTs == null);
    }

    public void setNullFecHorFinTs()
    {
        fecHorFinTs = null;
        fecHorFinTsModified = true;
        fecHorFinTsNull = true;
    }

    public boolean isNullFecHorFinTs()
    {
        return fecHorFinTsNull;
    }

    public String getCodIndisp()
    {
        // Same "" mapping for a null reference or the text "null" as the other String getters.
        if (codIndisp == null || codIndisp.equals("null"))
        {
            return "";
        }
        return codIndisp;
    }

    public void setCodIndisp(String _codIndisp)
    {
        codIndisp = _codIndisp;
        codIndispModified = true;
        codIndispNull = (codIndisp == null);
    }

    public void setNullCodIndisp()
    {
        codIndisp = null;
        codIndispModified = true;
        codIndispNull = true;
    }

    public boolean isNullCodIndisp()
    {
        return codIndispNull;
    }

    public String getCodEstadoOns()
    {
        // Returns "" for a null reference or the text "null".
        if (codEstadoOns == null || codEstadoOns.equals("null"))
        {
            return "";
        }
        return codEstadoOns;
    }

    public void setCodEstadoOns(String _codEstadoOns)
    {
        codEstadoOns = _codEstadoOns;
        codEstadoOnsModified = true;
        codEstadoOnsNull = (codEstadoOns == null);
    }

    public void setNullCodEstadoOns()
    {
        codEstadoOns = null;
        codEstadoOnsModified = true;
        codEstadoOnsNull = true;
    }

    public boolean isNullCodEstadoOns()
    {
        return codEstadoOnsNull;
    }

    public long getIdEntidad()
    {
        // Returns 0 for a null ID_ENTIDAD; check isNullIdEntidad.
        return idEntidad;
    }

    public void setIdEntidad(long _idEntidad)
    {
        idEntidad = _idEntidad;
        idEntidadModified = true;
        // Always clears the Null flag, since a long has no null value.
        idEntidadNull = false;
    }

    public void setNullIdEntidad()
    {
        idEntidad = 0L;
        idEntidadModified = true;
        idEntidadNull = true;
    }

    public static double sumIdEntidad(Connection _connection, String _where)
            throws SQLException
    {
        // Sums ID_ENTIDAD over rows matching the caller's WHERE text.
        return sumByCriteria(_connection, _where, "ID_ENTIDAD");
    }

    public boolean isNullIdEntidad()
    {
        return idEntidadNull;
    }

    public long getIdTramo()
    {
        // Returns 0 for a null ID_TRAMO; check isNullIdTramo.
        return idTramo;
    }

    public void setIdTramo(long _idTramo)
    {
        idTramo = _idTramo;
        idTramoModified = true;
        idTramoNull = false;
    }

    public void setNullIdTramo()
    {
        idTramo = 0L;
        idTramoModified = true;
        idTramoNull = true;
    }

    public static double sumIdTramo(Connection _connection, String _where)
            throws SQLException
    {
        // Sums ID_TRAMO over the rows matching the caller's WHERE text.
        return sumByCriteria(_connection, _where, "ID_TRAMO");
    }

    public boolean isNullIdTramo()
    {
        return idTramoNull;
    }

    public String getTipoEntidad()
    {
        // Same null and "null" mapping to "".
        if (tipoEntidad == null || tipoEntidad.equals("null"))
        {
            return "";
        }
        return tipoEntidad;
    }

    public void setTipoEntidad(String _tipoEntidad)
    {
        tipoEntidad = _tipoEntidad;
        tipoEntidadModified = true;
        tipoEntidadNull = (tipoEntidad == null);
    }

    public void setNullTipoEntidad()
    {
        tipoEntidad = null;
        tipoEntidadModified = true;
        tipoEntidadNull = true;
    }

    public boolean isNullTipoEntidad()
    {
        return tipoEntidadNull;
    }

    public boolean getExp()
    {
        // Returns false both for a stored 0 and for a null column.
        return exp;
    }

    public void setExp(boolean _exp)
    {
        // Always clears the Null flag; on write, true is bound as 1 and false as 0.
        exp = _exp;
        expModified = true;
        expNull = false;
    }

    public void setNullExp()
    {
        exp = false;
        expModified = true;
        expNull = true;
    }

    public static double sumExp(Connection _connection, String _where)
            throws SQLException
    {
        // EXP is stored as 1 or 0, so the sum equals the number of matching rows whose flag is
        // set; for example three rows holding 1, 0 and 1 give 2.0.
        return sumByCriteria(_connection, _where, "EXP");
    }

    public boolean isNullExp()
    {
        return expNull;
    }

    public String getTipoRegistro()
    {
        // Same "" mapping as the other String getters.
        if (tipoRegistro == null || tipoRegistro.equals("null"))
        {
            return "";
        }
        return tipoRegistro;
    }

    public void setTipoRegistro(String _tipoRegistro)
    {
        tipoRegistro = _tipoRegistro;
        tipoRegistroModified = true;
        tipoRegistroNull = (tipoRegistro == null);
    }

    public void setNullTipoRegistro()
    {
        tipoRegistro = null;
        tipoRegistroModified = true;
        tipoRegistroNull = true;
    }

    public boolean isNullTipoRegistro()
    {
        return tipoRegistroNull;
    }

    public String getTipoProgramacion()
    {
        if (tipoProgramacion == null || tipoProgramacion.equals("null"))
        {
            return "";
        }
        return tipoProgramacion;
    }

    public void setTipoProgramacion(String _tipoProgramacion)
    {
        tipoProgramacion = _tipoProgramacion;
        tipoProgramacionModified = true;
        tipoProgramacionNull = (tipoProgramacion == null);
    }

    public void setNullTipoProgramacion()
    {
        tipoProgramacion = null;
        tipoProgramacionModified = true;
        tipoProgramacionNull = true;
    }

    public boolean isNullTipoProgramacion()
    {
        return tipoProgramacionNull;
    }

    public String getDiasExcepto()
    {
        // Returns "" for a null reference or the literal text "null".
        if (diasExcepto == null || diasExcepto.equals("null"))
        {
            return "";
        }
        return diasExcepto;
    }

    public void setDiasExcepto(String _diasExcepto)
    {
        diasExcepto = _diasExcepto;
        diasExceptoModified = true;
        diasExceptoNull = (diasExcepto == null);
    }

    public void setNullDiasExcepto()
    {
        diasExcepto = null;
        diasExceptoModified = true;
        diasExceptoNull = true;
    }

    public boolean isNullDiasExcepto()
    {
        return diasExceptoNull;
    }

    public String getCodNaturaleza()
    {
        if (codNaturaleza == null || codNaturaleza.equals("null"))
        {
            return "";
        }
        return codNaturaleza;
    }

    public void setCodNaturaleza(String _codNaturaleza)
    {
        codNaturaleza = _codNaturaleza;
        codNaturalezaModified = true;
        codNaturalezaNull = (codNaturaleza == null);
    }

    public void setNullCodNaturaleza()
    {
        codNaturaleza = null;
        codNaturalezaModified = true;
        codNaturalezaNull = true;
    }

    public boolean isNullCodNaturaleza()
    {
        return codNaturalezaNull;
    }

    public String getCodTipoIntervencion()
    {
        // Returns "" for a null reference or the literal text "null".
        if (codTipoIntervencion == null || codTipoIntervencion.equals("null"))
        {
            return "";
        }
        return codTipoIntervencion;
    }

    public void setCodTipoIntervencion(String _codTipoIntervencion)
    {
        codTipoIntervencion = _codTipoIntervencion;
        codTipoIntervencionModified = true;
        codTipoIntervencionNull = (codTipoIntervencion == null);
    }

    public void setNullCodTipoIntervencion()
    {
        codTipoIntervencion = null;
        codTipoIntervencionModified = true;
        codTipoIntervencionNull = true;
    }

    public boolean isNullCodTipoIntervencion()
    {
        return codTipoIntervencionNull;
    }

    public String getCodCaracterizacion()
    {
        if (codCaracterizacion == null || codCaracterizacion.equals("null"))
        {
            return "";
        }
        return codCaracterizacion;
    }

    public void setCodCaracterizacion(String _codCaracterizacion)
    {
        codCaracterizacion = _codCaracterizacion;
        codCaracterizacionModified = true;
        codCaracterizacionNull = (codCaracterizacion == null);
    }

    public void setNullCodCaracterizacion()
    {
        codCaracterizacion = null;
        codCaracterizacionModified = true;
        codCaracterizacionNull = true;
    }

    public boolean isNullCodCaracterizacion()
    {
        return codCaracterizacionNull;
    }

    public String getAntecedentes()
    {
        // Returns "" for a null reference or the literal text "null".
        if (antecedentes == null || antecedentes.equals("null"))
        {
            return "";
        }
        return antecedentes;
    }

    public void setAntecedentes(String _antecedentes)
    {
        antecedentes = _antecedentes;
        antecedentesModified = true;
        antecedentesNull = (antecedentes == null);
    }

    public void setNullAntecedentes()
    {
        antecedentes = null;
        antecedentesModified = true;
        antecedentesNull = true;
    }

    public boolean isNullAntecedentes()
    {
        return antecedentesNull;
    }

    public String getParadaRiesgo()
    {
        if (paradaRiesgo == null || paradaRiesgo.equals("null"))
        {
            return "";
        }
        return paradaRiesgo;
    }

    public void setParadaRiesgo(String _paradaRiesgo)
    {
        paradaRiesgo = _paradaRiesgo;
        paradaRiesgoModified = true;
        paradaRiesgoNull = (paradaRiesgo == null);
    }

    public void setNullParadaRiesgo()
    {
        paradaRiesgo = null;
        paradaRiesgoModified = true;
        paradaRiesgoNull = true;
    }

    public boolean isNullParadaRiesgo()
    {
        return paradaRiesgoNull;
    }

    public String getCodClimaticas()
    {
        if (codClimaticas == null || codClimaticas.equals("null"))
        {
            return "";
        }
        return codClimaticas;
    }

    public void setCodClimaticas(String _codClimaticas)
    {
        codClimaticas = _codClimaticas;
        codClimaticasModified = true;
        codClimaticasNull = (codClimaticas == null);
    }

    public void setNullCodClimaticas()
    {
        codClimaticas = null;
        codClimaticasModified = true;
        codClimaticasNull = true;
    }

    public boolean isNullCodClimaticas()
    {
        return codClimaticasNull;
    }

    public String getPeriodoNocturno()
    {
        if (periodoNocturno == null || periodoNocturno.equals("null"))
        {
            return "";
        }
        return periodoNocturno;
    }

    public void setPeriodoNocturno(String _periodoNocturno)
    {
        periodoNocturno = _periodoNocturno;
        periodoNocturnoModified = true;
        periodoNocturnoNull = (periodoNocturno == null);
    }

    public void setNullPeriodoNocturno()
    {
        periodoNocturno = null;
        periodoNocturnoModified = true;
        periodoNocturnoNull = true;
    }

    public boolean isNullPeriodoNocturno()
    {
        return periodoNocturnoNull;
    }

    public String getAntAnticipacion()
    {
        // Returns "" for a null reference or the literal text "null".
        if (antAnticipacion == null || antAnticipacion.equals("null"))
        {
            return "";
        }
        return antAnticipacion;
    }

    public void setAntAnticipacion(String _antAnticipacion)
    {
        antAnticipacion = _antAnticipacion;
        antAnticipacionModified = true;
        antAnticipacionNull = (antAnticipacion == null);
    }

    public void setNullAntAnticipacion()
    {
        antAnticipacion = null;
        antAnticipacionModified = true;
        antAnticipacionNull = true;
    }

    public boolean isNullAntAnticipacion()
    {
        return antAnticipacionNull;
    }

    public String getAgenteSolicitante()
    {
        if (agenteSolicitante == null || agenteSolicitante.equals("null"))
        {
            return "";
        }
        return agenteSolicitante;
    }

    public void setAgenteSolicitante(String _agenteSolicitante)
    {
        agenteSolicitante = _agenteSolicitante;
        agenteSolicitanteModified = true;
        agenteSolicitanteNull = (agenteSolicitante == null);
    }

    public void setNullAgenteSolicitante()
    {
        agenteSolicitante = null;
        agenteSolicitanteModified = true;
        agenteSolicitanteNull = true;
    }

    public boolean isNullAgenteSolicitante()
    {
        return agenteSolicitanteNull;
    }

    public String getAgenteResponsable()
    {
        if (agenteResponsable == null || agenteResponsable.equals("null"))
        {
            return "";
        }
        return agenteResponsable;
    }

    public void setAgenteResponsable(String _agenteResponsable)
    {
        agenteResponsable = _agenteResponsable;
        agenteResponsableModified = true;
        agenteResponsableNull = (agenteResponsable == null);
    }

    public void setNullAgenteResponsable()
    {
        agenteResponsable = null;
        agenteResponsableModified = true;
        agenteResponsableNull = true;
    }

    public boolean isNullAgenteResponsable()
    {
        return agenteResponsableNull;
    }

    public String getTiempoRetorno()
    {
        if (tiempoRetorno == null || tiempoRetorno.equals("null"))
        {
            return "";
        }
        return tiempoRetorno;
    }

    public void setTiempoRetorno(String _tiempoRetorno)
    {
        tiempoRetorno = _tiempoRetorno;
        tiempoRetornoModified = true;
        tiempoRetornoNull = (tiempoRetorno == null);
    }

    public void setNullTiempoRetorno()
    {
        tiempoRetorno = null;
        tiempoRetornoModified = true;
        tiempoRetornoNull = true;
    }

    public boolean isNullTiempoRetorno()
    {
        return tiempoRetornoNull;
    }

    public String getServicios()
    {
        if (servicios == null || servicios.equals("null"))
        {
            return "";
        }
        return servicios;
    }

    public void setServicios(String _servicios)
    {
        servicios = _servicios;
        serviciosModified = true;
        serviciosNull = (servicios == null);
    }

    public void setNullServicios()
    {
        servicios = null;
        serviciosModified = true;
        serviciosNull = true;
    }

    public boolean isNullServicios()
    {
        return serviciosNull;
    }

    public String getObservaciones()
    {
        // Returns "" for a null reference or the literal text "null".
        if (observaciones == null || observaciones.equals("null"))
        {
            return "";
        }
        return observaciones;
    }

    public void setObservaciones(String _observaciones)
    {
        observaciones = _observaciones;
        observacionesModified = true;
        observacionesNull = (observaciones == null);
    }

    public void setNullObservaciones()
    {
        observaciones = null;
        observacionesModified = true;
        observacionesNull = true;
    }

    public boolean isNullObservaciones()
    {
        return observacionesNull;
    }

    public String getCodOns()
    {
        // Returns "" for a null reference or the literal text "null".
        if (codOns == null || codOns.equals("null"))
        {
            return "";
        }
        return codOns;
    }

    public void setCodOns(String _codOns)
    {
        codOns = _codOns;
        codOnsModified = true;
        codOnsNull = (codOns == null);
    }

    public void setNullCodOns()
    {
        codOns = null;
        codOnsModified = true;
        codOnsNull = true;
    }

    public boolean isNullCodOns()
    {
        return codOnsNull;
    }

    public boolean getFlgCorte()
    {
        // Returns false for a stored 0 and also when the column is null.
        return flgCorte;
    }

    public void setFlgCorte(boolean _flgCorte)
    {
        // Always clears the Null flag; written as 1 for true and 0 for false.
        flgCorte = _flgCorte;
        flgCorteModified = true;
        flgCorteNull = false;
    }

    public void setNullFlgCorte()
    {
        flgCorte = false;
        flgCorteModified = true;
        flgCorteNull = true;
    }

    public static double sumFlgCorte(Connection _connection, String _where)
            throws SQLException
    {
        // Counts the matching rows whose FLG_CORTE is 1, since the flag is stored as 1 or 0; null
        // rows add nothing to the SQL SUM.
        return sumByCriteria(_connection, _where, "FLG_CORTE");
    }

    public boolean isNullFlgCorte()
    {
        return flgCorteNull;
    }

    public boolean getFlgMultiPerdidas()
    {
        return flgMultiPerdidas;
    }

    public void setFlgMultiPerdidas(boolean _flgMultiPerdidas)
    {
        flgMultiPerdidas = _flgMultiPerdidas;
        flgMultiPerdidasModified = true;
        flgMultiPerdidasNull = false;
    }

    public void setNullFlgMultiPerdidas()
    {
        flgMultiPerdidas = false;
        flgMultiPerdidasModified = true;
        flgMultiPerdidasNull = true;
    }

    public static double sumFlgMultiPerdidas(Connection _connection, String _where)
            throws SQLException
    {
        // Counts the matching rows whose FLG_MULTI_PERDIDAS is 1, in the same way as sumFlgCorte.
        return sumByCriteria(_connection, _where, "FLG_MULTI_PERDIDAS");
    }

    public boolean isNullFlgMultiPerdidas()
    {
        return flgMultiPerdidasNull;
    }

    //Constructor de copia
    public CenopeIndispComerciales copy()
    {
        // Builds the copy field by field through the public setters. Every field of the copy,
        // including null ones set through setNullX, ends with its Modified flag true, so an insert
        // or update on the copy writes every column. Timestamp fields are passed by reference, so
        // the copy and the source share the same Timestamp objects. The version is copied too, so
        // an update on the copy checks the same OPTIMIST_LOCK as the source.
        CenopeIndispComerciales newObj = new CenopeIndispComerciales();
        // The Null flag is tested directly rather than through the getter, because the primitive
        // getters return 0 or false for null and would turn a null into a real value in the copy.
        if (this.idIndispNull)
        {
            newObj.setNullIdIndisp();
        } else
        {
            newObj.setIdIndisp(this.getIdIndisp());
        }
        if (this.updateProgramNull)
        {
            newObj.setNullUpdateProgram();
        } else
        {
            newObj.setUpdateProgram(this.getUpdateProgram());
        }
        if (this.updateUserNull)
        {
            newObj.setNullUpdateUser();
        } else
        {
            newObj.setUpdateUser(this.getUpdateUser());
        }
        if (this.createDateTsNull)
        {
            newObj.setNullCreateDateTs();
        } else
        {
            newObj.setCreateDateTs(this.getCreateDateTs());
        }
        if (this.updateDateTsNull)
        {
            newObj.setNullUpdateDateTs();
        } else
        {
            newObj.setUpdateDateTs(this.getUpdateDateTs());
        }
        // The version travels with the copy, so the copy and the source both target the same row
        // version in update and delete.
        if (this.optimistLockNull)
        {
            newObj.setNullOptimistLock();
        } else
        {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if (this.fecHorIniTsNull)
        {
            newObj.setNullFecHorIniTs();
        } else
        {
            newObj.setFecHorIniTs(this.getFecHorIniTs());
        }
        if (this.fecHorFinTsNull)
        {
            newObj.setNullFecHorFinTs();
        } else
        {
            newObj.setFecHorFinTs(this.getFecHorFinTs());
        }
        if (this.codIndispNull)
        {
            newObj.setNullCodIndisp();
        } else
        {
            newObj.setCodIndisp(this.getCodIndisp());
        }
        if (this.codEstadoOnsNull)
        {
            newObj.setNullCodEstadoOns();
        } else
        {
            newObj.setCodEstadoOns(this.getCodEstadoOns());
        }
        if (this.idEntidadNull)
        {
            newObj.setNullIdEntidad();
        } else
        {
            newObj.setIdEntidad(this.getIdEntidad());
        }
        if (this.idTramoNull)
        {
            newObj.setNullIdTramo();
        } else
        {
            newObj.setIdTramo(this.getIdTramo());
        }
        if (this.tipoEntidadNull)
        {
            newObj.setNullTipoEntidad();
        } else
        {
            newObj.setTipoEntidad(this.getTipoEntidad());
        }
        if (this.expNull)
        {
            newObj.setNullExp();
        } else
        {
            newObj.setExp(this.getExp());
        }
        if (this.tipoRegistroNull)
        {
            newObj.setNullTipoRegistro();
        } else
        {
            newObj.setTipoRegistro(this.getTipoRegistro());
        }
        if (this.tipoProgramacionNull)
        {
            newObj.setNullTipoProgramacion();
        } else
        {
            newObj.setTipoProgramacion(this.getTipoProgramacion());
        }
        if (this.diasExceptoNull)
        {
            newObj.setNullDiasExcepto();
        } else
        {
            newObj.setDiasExcepto(this.getDiasExcepto());
        }
        if (this.codNaturalezaNull)
        {
            newObj.setNullCodNaturaleza();
        } else
        {
            newObj.setCodNaturaleza(this.getCodNaturaleza());
        }
        if (this.codTipoIntervencionNull)
        {
            newObj.setNullCodTipoIntervencion();
        } else
        {
            newObj.setCodTipoIntervencion(this.getCodTipoIntervencion());
        }
        if (this.codCaracterizacionNull)
        {
            newObj.setNullCodCaracterizacion();
        } else
        {
            newObj.setCodCaracterizacion(this.getCodCaracterizacion());
        }
        if (this.antecedentesNull)
        {
            newObj.setNullAntecedentes();
        } else
        {
            newObj.setAntecedentes(this.getAntecedentes());
        }
        if (this.paradaRiesgoNull)
        {
            newObj.setNullParadaRiesgo();
        } else
        {
            newObj.setParadaRiesgo(this.getParadaRiesgo());
        }
        if (this.codClimaticasNull)
        {
            newObj.setNullCodClimaticas();
        } else
        {
            newObj.setCodClimaticas(this.getCodClimaticas());
        }
        if (this.periodoNocturnoNull)
        {
            newObj.setNullPeriodoNocturno();
        } else
        {
            newObj.setPeriodoNocturno(this.getPeriodoNocturno());
        }
        if (this.antAnticipacionNull)
        {
            newObj.setNullAntAnticipacion();
        } else
        {
            newObj.setAntAnticipacion(this.getAntAnticipacion());
        }
        if (this.agenteSolicitanteNull)
        {
            newObj.setNullAgenteSolicitante();
        } else
        {
            newObj.setAgenteSolicitante(this.getAgenteSolicitante());
        }
        if (this.agenteResponsableNull)
        {
            newObj.setNullAgenteResponsable();
        } else
        {
            newObj.setAgenteResponsable(this.getAgenteResponsable());
        }
        if (this.tiempoRetornoNull)
        {
            newObj.setNullTiempoRetorno();
        } else
        {
            newObj.setTiempoRetorno(this.getTiempoRetorno());
        }
        if (this.serviciosNull)
        {
            newObj.setNullServicios();
        } else
        {
            newObj.setServicios(this.getServicios());
        }
        if (this.observacionesNull)
        {
            newObj.setNullObservaciones();
        } else
        {
            newObj.setObservaciones(this.getObservaciones());
        }
        if (this.codOnsNull)
        {
            newObj.setNullCodOns();
        } else
        {
            newObj.setCodOns(this.getCodOns());
        }
        if (this.flgCorteNull)
        {
            newObj.setNullFlgCorte();
        } else
        {
            newObj.setFlgCorte(this.getFlgCorte());
        }
        if (this.flgMultiPerdidasNull)
        {
            newObj.setNullFlgMultiPerdidas();
        } else
        {
            newObj.setFlgMultiPerdidas(this.getFlgMultiPerdidas());
        }
        return newObj;
    }

    /**
     * Called after insert, insertAll, a successful update and at the end of loadResultSet, so the
     * object then counts as matching the row and a later update sends only columns set afterwards.
     * Null flags and values are left untouched.
     */
    protected void resetModifiedFlags()
    {
        idIndispModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        fecHorIniTsModified = false;
        fecHorFinTsModified = false;
        codIndispModified = false;
        codEstadoOnsModified = false;
        idEntidadModified = false;
        idTramoModified = false;
        tipoEntidadModified = false;
        expModified = false;
        tipoRegistroModified = false;
        tipoProgramacionModified = false;
        diasExceptoModified = false;
        codNaturalezaModified = false;
        codTipoIntervencionModified = false;
        codCaracterizacionModified = false;
        antecedentesModified = false;
        paradaRiesgoModified = false;
        codClimaticasModified = false;
        periodoNocturnoModified = false;
        antAnticipacionModified = false;
        agenteSolicitanteModified = false;
        agenteResponsableModified = false;
        tiempoRetornoModified = false;
        serviciosModified = false;
        observacionesModified = false;
        codOnsModified = false;
        flgCorteModified = false;
        flgMultiPerdidasModified = false;
    }

    /**
     * Called by delete. Afterwards an insert on the same object lists every column with the values
     * still held, binding SQL NULL where a Null flag is set.
     */
    protected void setModifiedFlags()
    {
        idIndispModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        fecHorIniTsModified = true;
        fecHorFinTsModified = true;
        codIndispModified = true;
        codEstadoOnsModified = true;
        idEntidadModified = true;
        idTramoModified = true;
        tipoEntidadModified = true;
        expModified = true;
        tipoRegistroModified = true;
        tipoProgramacionModified = true;
        diasExceptoModified = true;
        codNaturalezaModified = true;
        codTipoIntervencionModified = true;
        codCaracterizacionModified = true;
        antecedentesModified = true;
        paradaRiesgoModified = true;
        codClimaticasModified = true;
        periodoNocturnoModified = true;
        antAnticipacionModified = true;
        agenteSolicitanteModified = true;
        agenteResponsableModified = true;
        tiempoRetornoModified = true;
        serviciosModified = true;
        observacionesModified = true;
        codOnsModified = true;
        flgCorteModified = true;
        flgMultiPerdidasModified = true;
    }

    //Metodo de insercion
    public boolean insert(Connection _connection) throws SQLException
    {
        // Builds the column list and the matching '?' list only from fields whose Modified flag is
        // set, in a fixed column order. The binding pass further down walks the same order, so
        // both passes must change together when a column is added or moved. The buffer sizes are
        // initial capacities only; StringBuffer grows as needed.
        StringBuffer strColumns = new StringBuffer(532);
        StringBuffer strValues = new StringBuffer(99);
        // Separator written before each entry: a space before the first and a comma after that.
        // For example, with only idIndisp and codOns modified, the columns become '
        // "ID_INDISP","COD_ONS","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        char cFirstTime = ' ';
        if (idIndispModified)
        {
            strColumns.append(cFirstTime);
            // Each column name is wrapped in double quotes, making it a quoted SQL identifier,
            // whereas update and SQL_INSERT_ALL use bare names.
            strColumns.append('"');
            strColumns.append("ID_INDISP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateProgramModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateUserModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (createDateTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateDateTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is skipped here even though its field sits between these two in the class;
        // it is appended once after the chain, whatever optimistLockModified says.
        if (fecHorIniTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_INI_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorFinTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_FIN_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codIndispModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_INDISP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codEstadoOnsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_ESTADO_ONS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idEntidadModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_ENTIDAD");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idTramoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_TRAMO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tipoEntidadModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO_ENTIDAD");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // EXP is listed like any other column; its value is turned into 1 or 0 during binding.
        if (expModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("EXP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tipoRegistroModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO_REGISTRO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tipoProgramacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO_PROGRAMACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (diasExceptoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DIAS_EXCEPTO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codNaturalezaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_NATURALEZA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codTipoIntervencionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_TIPO_INTERVENCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codCaracterizacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_CARACTERIZACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (antecedentesModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ANTECEDENTES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (paradaRiesgoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PARADA_RIESGO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codClimaticasModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_CLIMATICAS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (periodoNocturnoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PERIODO_NOCTURNO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (antAnticipacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ANT_ANTICIPACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (agenteSolicitanteModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("AGENTE_SOLICITANTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (agenteResponsableModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("AGENTE_RESPONSABLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tiempoRetornoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIEMPO_RETORNO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (serviciosModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SERVICIOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (observacionesModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("OBSERVACIONES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codOnsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_ONS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (flgCorteModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FLG_CORTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (flgMultiPerdidasModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FLG_MULTI_PERDIDAS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // The version column is always the last column, so its '?' is always the final parameter.
        // With no field modified the statement is INSERT INTO CENOPE_INDISP_COMERCIALES(
        // "OPTIMIST_LOCK") VALUES ( ?), which leaves every other column to the table's defaults.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
        // The statement text is assembled only from fixed column names and '?' marks, so every
        // value travels as a bound parameter.
        strSentence.append("INSERT INTO CENOPE_INDISP_COMERCIALES(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // JDBC parameters are numbered from 1. iIndex moves on only when a column was included
        // above, so it stays aligned with the '?' list.
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            // This block sequence must list the columns in exactly the order used to build
            // strColumns, or values land in the wrong columns.
            if (idIndispModified)
            {
                if (idIndispNull)
                {
                    // A null long is bound as a NUMERIC null; setLong would have written the
                    // placeholder 0.
                    ps.setNull(iIndex, Types.NUMERIC);
                } else
                {
                    ps.setLong(iIndex, idIndisp);
                }
                iIndex++;
            }
            if (updateProgramModified)
            {
                if (updateProgramNull)
                {
                    // String columns use a VARCHAR null; a non-null value is bound as given,
                    // including an empty string or the text "null".
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, updateProgram);
                }
                iIndex++;
            }
            if (updateUserModified)
            {
                if (updateUserNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, updateUser);
                }
                iIndex++;
            }
            if (createDateTsModified)
            {
                if (createDateTsNull)
                {
                    // Timestamp columns use a TIMESTAMP null. Otherwise the stored Timestamp
                    // reference is passed straight to setTimestamp.
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else
                {
                    ps.setTimestamp(iIndex, createDateTs);
                }
                iIndex++;
            }
            if (updateDateTsModified)
            {
                if (updateDateTsNull)
                {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else
                {
                    ps.setTimestamp(iIndex, updateDateTs);
                }
                iIndex++;
            }
            if (fecHorIniTsModified)
            {
                if (fecHorIniTsNull)
                {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else
                {
                    ps.setTimestamp(iIndex, fecHorIniTs);
                }
                iIndex++;
            }
            if (fecHorFinTsModified)
            {
                if (fecHorFinTsNull)
                {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else
                {
                    ps.setTimestamp(iIndex, fecHorFinTs);
                }
                iIndex++;
            }
            if (codIndispModified)
            {
                if (codIndispNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, codIndisp);
                }
                iIndex++;
            }
            if (codEstadoOnsModified)
            {
                if (codEstadoOnsNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, codEstadoOns);
                }
                iIndex++;
            }
            if (idEntidadModified)
            {
                if (idEntidadNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else
                {
                    ps.setLong(iIndex, idEntidad);
                }
                iIndex++;
            }
            if (idTramoModified)
            {
                if (idTramoNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else
                {
                    ps.setLong(iIndex, idTramo);
                }
                iIndex++;
            }
            if (tipoEntidadModified)
            {
                if (tipoEntidadNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, tipoEntidad);
                }
                iIndex++;
            }
            if (expModified)
            {
                if (expNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else
                {
                    // The boolean is written as the integer 1 or 0; loadResultSet turns it back
                    // into a boolean with getBoolean.
                    if (exp)
                    {
                        ps.setInt(iIndex, 1);
                    } else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (tipoRegistroModified)
            {
                if (tipoRegistroNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, tipoRegistro);
                }
                iIndex++;
            }
            if (tipoProgramacionModified)
            {
                if (tipoProgramacionNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, tipoProgramacion);
                }
                iIndex++;
            }
            if (diasExceptoModified)
            {
                if (diasExceptoNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, diasExcepto);
                }
                iIndex++;
            }
            if (codNaturalezaModified)
            {
                if (codNaturalezaNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, codNaturaleza);
                }
                iIndex++;
            }
            if (codTipoIntervencionModified)
            {
                if (codTipoIntervencionNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, codTipoIntervencion);
                }
                iIndex++;
            }
            if (codCaracterizacionModified)
            {
                if (codCaracterizacionNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, codCaracterizacion);
                }
                iIndex++;
            }
            if (antecedentesModified)
            {
                if (antecedentesNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, antecedentes);
                }
                iIndex++;
            }
            if (paradaRiesgoModified)
            {
                if (paradaRiesgoNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, paradaRiesgo);
                }
                iIndex++;
            }
            if (codClimaticasModified)
            {
                if (codClimaticasNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, codClimaticas);
                }
                iIndex++;
            }
            if (periodoNocturnoModified)
            {
                if (periodoNocturnoNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, periodoNocturno);
                }
                iIndex++;
            }
            if (antAnticipacionModified)
            {
                if (antAnticipacionNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, antAnticipacion);
                }
                iIndex++;
            }
            if (agenteSolicitanteModified)
            {
                if (agenteSolicitanteNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, agenteSolicitante);
                }
                iIndex++;
            }
            if (agenteResponsableModified)
            {
                if (agenteResponsableNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, agenteResponsable);
                }
                iIndex++;
            }
            if (tiempoRetornoModified)
            {
                if (tiempoRetornoNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, tiempoRetorno);
                }
                iIndex++;
            }
            if (serviciosModified)
            {
                if (serviciosNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, servicios);
                }
                iIndex++;
            }
            if (observacionesModified)
            {
                if (observacionesNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, observaciones);
                }
                iIndex++;
            }
            if (codOnsModified)
            {
                if (codOnsNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else
                {
                    ps.setString(iIndex, codOns);
                }
                iIndex++;
            }
            if (flgCorteModified)
            {
                if (flgCorteNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else
                {
                    if (flgCorte)
                    {
                        ps.setInt(iIndex, 1);
                    } else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (flgMultiPerdidasModified)
            {
                if (flgMultiPerdidasNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else
                {
                    if (flgMultiPerdidas)
                    {
                        ps.setInt(iIndex, 1);
                    } else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            // Here iIndex equals the number of included columns plus one, which is the version's
            // '?'. Every new row starts at version 1.
            ps.setLong(iIndex, 1L);
            // The field becomes 1 before executeUpdate runs, so if the statement throws, the
            // object already holds version 1. The other Modified flags stay as they were, because
            // resetModifiedFlags is reached only on success.
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally
        {
            // The statement is closed on both success and failure; any SQLException still
            // propagates to the caller.
            if (ps != null)
            {
                ps.close();
            }
        }
        // Reached only when executeUpdate did not throw. The method returns true in every such
        // case, and failure is reported only through SQLException.
        resetModifiedFlags();
        return true;
    }

    // Alternate insert: writes every column, whether modified or not
    public boolean insertAll(Connection _connection) throws SQLException
    {
        // Binds each placeholder of SQL_INSERT_ALL in its column order using only the Null flags,
        // so values held in unmodified fields are written too, and fields never set are written as
        // SQL NULL.
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // Unlike insert, iIndex moves on after every column, so position k here is always the
            // k-th column named in SQL_INSERT_ALL.
            if (idIndispNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            } else
            {
                ps.setLong(iIndex, idIndisp);
            }
            iIndex++;
            if (updateProgramNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, updateProgram);
            }
            iIndex++;
            if (updateUserNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, updateUser);
            }
            iIndex++;
            if (createDateTsNull)
            {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else
            {
                // A new Timestamp is built from getTime(), which carries millisecond precision, so
                // sub-millisecond nanos held in the field are not written. This relies on the Null
                // flag being false only when the reference is non-null, which the setters and
                // loadResultSet keep true.
                ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
            }
            iIndex++;
            if (updateDateTsNull)
            {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else
            {
                ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
            }
            iIndex++;
            if (fecHorIniTsNull)
            {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else
            {
                ps.setTimestamp(iIndex, new Timestamp(fecHorIniTs.getTime()));
            }
            iIndex++;
            if (fecHorFinTsNull)
            {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else
            {
                ps.setTimestamp(iIndex, new Timestamp(fecHorFinTs.getTime()));
            }
            iIndex++;
            if (codIndispNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, codIndisp);
            }
            iIndex++;
            if (codEstadoOnsNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, codEstadoOns);
            }
            iIndex++;
            if (idEntidadNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            } else
            {
                ps.setLong(iIndex, idEntidad);
            }
            iIndex++;
            if (idTramoNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            } else
            {
                ps.setLong(iIndex, idTramo);
            }
            iIndex++;
            if (tipoEntidadNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, tipoEntidad);
            }
            iIndex++;
            if (expNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            } else
            {
                // The same 1 or 0 encoding as insert, written as a conditional expression.
                ps.setInt(iIndex, (exp ? 1 : 0));
            }
            iIndex++;
            if (tipoRegistroNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, tipoRegistro);
            }
            iIndex++;
            if (tipoProgramacionNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, tipoProgramacion);
            }
            iIndex++;
            if (diasExceptoNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, diasExcepto);
            }
            iIndex++;
            if (codNaturalezaNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, codNaturaleza);
            }
            iIndex++;
            if (codTipoIntervencionNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, codTipoIntervencion);
            }
            iIndex++;
            if (codCaracterizacionNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, codCaracterizacion);
            }
            iIndex++;
            if (antecedentesNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, antecedentes);
            }
            iIndex++;
            if (paradaRiesgoNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, paradaRiesgo);
            }
            iIndex++;
            if (codClimaticasNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, codClimaticas);
            }
            iIndex++;
            if (periodoNocturnoNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, periodoNocturno);
            }
            iIndex++;
            if (antAnticipacionNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, antAnticipacion);
            }
            iIndex++;
            if (agenteSolicitanteNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, agenteSolicitante);
            }
            iIndex++;
            if (agenteResponsableNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, agenteResponsable);
            }
            iIndex++;
            if (tiempoRetornoNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, tiempoRetorno);
            }
            iIndex++;
            if (serviciosNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, servicios);
            }
            iIndex++;
            if (observacionesNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, observaciones);
            }
            iIndex++;
            if (codOnsNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else
            {
                ps.setString(iIndex, codOns);
            }
            iIndex++;
            if (flgCorteNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            } else
            {
                ps.setInt(iIndex, (flgCorte ? 1 : 0));
            }
            iIndex++;
            if (flgMultiPerdidasNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            } else
            {
                ps.setInt(iIndex, (flgMultiPerdidas ? 1 : 0));
            }
            iIndex++;
            // The 33rd parameter, OPTIMIST_LOCK, is always 1, as in insert.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        // Reached only on success, leaving the object marked as in step with the new row.
        resetModifiedFlags();
        return true;
    }

    // Modification
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        // Builds the SET list from modified columns in the same fixed order as insert, using bare
        // column names. hasColumnToUpdate records whether any data column was added, since the
        // version column alone does not justify a statement.
        StringBuffer strSet = new StringBuffer(598);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // This default is replaced by the cycle rule below before it is bound.
        long lNextOptimistLock = 1L;
        if (idIndispModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_INDISP").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateProgramModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateUserModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createDateTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateDateTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorIniTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_INI_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorFinTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_FIN_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codIndispModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_INDISP").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codEstadoOnsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_ESTADO_ONS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idEntidadModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_ENTIDAD").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idTramoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_TRAMO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoEntidadModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TIPO_ENTIDAD").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (expModified)
        {
            strSet.append(cFirstTime);
            strSet.append("EXP").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoRegistroModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TIPO_REGISTRO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoProgramacionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TIPO_PROGRAMACION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (diasExceptoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DIAS_EXCEPTO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codNaturalezaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_NATURALEZA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codTipoIntervencionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_TIPO_INTERVENCION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codCaracterizacionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_CARACTERIZACION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (antecedentesModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ANTECEDENTES").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (paradaRiesgoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("PARADA_RIESGO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codClimaticasModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_CLIMATICAS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (periodoNocturnoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("PERIODO_NOCTURNO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (antAnticipacionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ANT_ANTICIPACION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (agenteSolicitanteModified)
        {
            strSet.append(cFirstTime);
            strSet.append("AGENTE_SOLICITANTE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (agenteResponsableModified)
        {
            strSet.append(cFirstTime);
            strSet.append("AGENTE_RESPONSABLE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tiempoRetornoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TIEMPO_RETORNO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (serviciosModified)
        {
            strSet.append(cFirstTime);
            strSet.append("SERVICIOS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (observacionesModified)
        {
            strSet.append(cFirstTime);
            strSet.append("OBSERVACIONES").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codOnsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_ONS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgCorteModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FLG_CORTE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgMultiPerdidasModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FLG_MULTI_PERDIDAS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        //Realmente hay que actualizar esta columna siempre
        //por culpa del optimist lock
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK").append("=?");
        // When nothing was modified, no statement is sent: the method returns true, the version is
        // not advanced and the flags are left as they are. A freshly loaded object with no setter
        // calls takes this path.
        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(75 + strSet.length());
            strSentence.append("UPDATE CENOPE_INDISP_COMERCIALES SET ");
            strSentence.append(strSet);
            // The row is changed only if its OPTIMIST_LOCK still equals the version this object
            // last read or wrote. Both WHERE values are the fields as currently held in the
            // object.
            strSentence.append(" WHERE ID_INDISP=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            // Parameter order is the modified columns, then the new version, then the id, then the
            // old version. For example, with only codOns modified: 1 is codOns, 2 is the next
            // version, 3 is idIndisp and 4 is the current optimistLock.
            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // These bindings must follow the SET list order above one for one, exactly as in
                // insert.
                if (idIndispModified)
                {
                    if (idIndispNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else
                    {
                        psUpdate.setLong(iIndex, idIndisp);
                    }
                    iIndex++;
                }
                if (updateProgramModified)
                {
                    if (updateProgramNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, updateProgram);
                    }
                    iIndex++;
                }
                if (updateUserModified)
                {
                    if (updateUserNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, updateUser);
                    }
                    iIndex++;
                }
                if (createDateTsModified)
                {
                    if (createDateTsNull)
                    {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else
                    {
                        psUpdate.setTimestamp(iIndex, createDateTs);
                    }
                    iIndex++;
                }
                if (updateDateTsModified)
                {
                    if (updateDateTsNull)
                    {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else
                    {
                        psUpdate.setTimestamp(iIndex, updateDateTs);
                    }
                    iIndex++;
                }
                if (fecHorIniTsModified)
                {
                    if (fecHorIniTsNull)
                    {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else
                    {
                        psUpdate.setTimestamp(iIndex, fecHorIniTs);
                    }
                    iIndex++;
                }
                if (fecHorFinTsModified)
                {
                    if (fecHorFinTsNull)
                    {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else
                    {
                        psUpdate.setTimestamp(iIndex, fecHorFinTs);
                    }
                    iIndex++;
                }
                if (codIndispModified)
                {
                    if (codIndispNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, codIndisp);
                    }
                    iIndex++;
                }
                if (codEstadoOnsModified)
                {
                    if (codEstadoOnsNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, codEstadoOns);
                    }
                    iIndex++;
                }
                if (idEntidadModified)
                {
                    if (idEntidadNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else
                    {
                        psUpdate.setLong(iIndex, idEntidad);
                    }
                    iIndex++;
                }
                if (idTramoModified)
                {
                    if (idTramoNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else
                    {
                        psUpdate.setLong(iIndex, idTramo);
                    }
                    iIndex++;
                }
                if (tipoEntidadModified)
                {
                    if (tipoEntidadNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, tipoEntidad);
                    }
                    iIndex++;
                }
                if (expModified)
                {
                    if (expNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else
                    {
                        if (exp)
                        {
                            psUpdate.setInt(iIndex, 1);
                        } else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (tipoRegistroModified)
                {
                    if (tipoRegistroNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, tipoRegistro);
                    }
                    iIndex++;
                }
                if (tipoProgramacionModified)
                {
                    if (tipoProgramacionNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, tipoProgramacion);
                    }
                    iIndex++;
                }
                if (diasExceptoModified)
                {
                    if (diasExceptoNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, diasExcepto);
                    }
                    iIndex++;
                }
                if (codNaturalezaModified)
                {
                    if (codNaturalezaNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, codNaturaleza);
                    }
                    iIndex++;
                }
                if (codTipoIntervencionModified)
                {
                    if (codTipoIntervencionNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, codTipoIntervencion);
                    }
                    iIndex++;
                }
                if (codCaracterizacionModified)
                {
                    if (codCaracterizacionNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, codCaracterizacion);
                    }
                    iIndex++;
                }
                if (antecedentesModified)
                {
                    if (antecedentesNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, antecedentes);
                    }
                    iIndex++;
                }
                if (paradaRiesgoModified)
                {
                    if (paradaRiesgoNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, paradaRiesgo);
                    }
                    iIndex++;
                }
                if (codClimaticasModified)
                {
                    if (codClimaticasNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, codClimaticas);
                    }
                    iIndex++;
                }
                if (periodoNocturnoModified)
                {
                    if (periodoNocturnoNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, periodoNocturno);
                    }
                    iIndex++;
                }
                if (antAnticipacionModified)
                {
                    if (antAnticipacionNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, antAnticipacion);
                    }
                    iIndex++;
                }
                if (agenteSolicitanteModified)
                {
                    if (agenteSolicitanteNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, agenteSolicitante);
                    }
                    iIndex++;
                }
                if (agenteResponsableModified)
                {
                    if (agenteResponsableNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, agenteResponsable);
                    }
                    iIndex++;
                }
                if (tiempoRetornoModified)
                {
                    if (tiempoRetornoNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, tiempoRetorno);
                    }
                    iIndex++;
                }
                if (serviciosModified)
                {
                    if (serviciosNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, servicios);
                    }
                    iIndex++;
                }
                if (observacionesModified)
                {
                    if (observacionesNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, observaciones);
                    }
                    iIndex++;
                }
                if (codOnsModified)
                {
                    if (codOnsNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else
                    {
                        psUpdate.setString(iIndex, codOns);
                    }
                    iIndex++;
                }
                if (flgCorteModified)
                {
                    if (flgCorteNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else
                    {
                        if (flgCorte)
                        {
                            psUpdate.setInt(iIndex, 1);
                        } else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (flgMultiPerdidasModified)
                {
                    if (flgMultiPerdidasNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else
                    {
                        if (flgMultiPerdidas)
                        {
                            psUpdate.setInt(iIndex, 1);
                        } else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                // The version cycles within 1 to 99. For example 5 becomes 6, 98 becomes 99 and 99
                // becomes 1; any value of 99 or more becomes 1, and a null version (held as 0)
                // becomes 1.
                if (optimistLock < 99)
                {
                    lNextOptimistLock = optimistLock + 1;
                } else
                {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idIndisp);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means no row matched both the id and the version: either the row is
                // gone or another write changed its version since this object read it. The
                // exception leaves the field unadvanced and the flags set, after the finally block
                // closes the statement.
                if (psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_COMERCIALES");
                }
            } finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }
            // Done only after success, so the object's version matches the row for the next update
            // or delete.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    // Remove
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        // Binds the held idIndisp and optimistLock without checking their Null flags, so a null id
        // is bound as 0.
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idIndisp);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            // As in update, zero rows means a missing row or a changed version, and this is
            // reported with the same exception type.
            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_COMERCIALES");
            }
        } finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        // After a successful delete every Modified flag is set, so an insert on this object would
        // recreate the row with every held value and version 1.
        setModifiedFlags();
        return true;
    }

    // Read
    public static CenopeIndispComerciales read(Connection _connection, long _idIndisp) throws SQLException
    {
        // Fetches by key with SQL_READ. It returns a filled object when a row exists and null when
        // none does; only the first row is read.
        CenopeIndispComerciales refCenopeIndispComerciales = new CenopeIndispComerciales();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idIndisp);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        // next() positions the cursor on the row that loadResultSet reads from.
        if (rs.next())
        {
            refCenopeIndispComerciales.loadResultSet(rs);
        } else
        {
            refCenopeIndispComerciales = null;
        }
        ps.close();
        return refCenopeIndispComerciales;
    }

    // Carga los datos desde un ResultSet
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        // Reads each column by name from the row the cursor is on; the caller positions the
        // cursor. Each wasNull call must follow the getter for the same column directly, because
        // wasNull reports only on the last value read.
        idIndisp = _rs.getLong("ID_INDISP");
        idIndispNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // The Timestamp is read twice when non-null. The second read is the last one before
        // wasNull, so the Null flag still reflects this column. The else branch stores the same
        // null that getTimestamp returned.
        if (_rs.getTimestamp("CREATE_DATE_TS") != null)
        {
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        } else
        {
            createDateTs = null;
        }
        createDateTsNull = _rs.wasNull();
        if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
        {
            updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        } else
        {
            updateDateTs = null;
        }
        updateDateTsNull = _rs.wasNull();
        // getLong gives 0 for SQL NULL, and optimistLockNull records which case applied.
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_INI_TS") != null)
        {
            fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
        } else
        {
            fecHorIniTs = null;
        }
        fecHorIniTsNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_FIN_TS") != null)
        {
            fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
        } else
        {
            fecHorFinTs = null;
        }
        fecHorFinTsNull = _rs.wasNull();
        codIndisp = _rs.getString("COD_INDISP");
        codIndispNull = _rs.wasNull();
        codEstadoOns = _rs.getString("COD_ESTADO_ONS");
        codEstadoOnsNull = _rs.wasNull();
        idEntidad = _rs.getLong("ID_ENTIDAD");
        idEntidadNull = _rs.wasNull();
        idTramo = _rs.getLong("ID_TRAMO");
        idTramoNull = _rs.wasNull();
        tipoEntidad = _rs.getString("TIPO_ENTIDAD");
        tipoEntidadNull = _rs.wasNull();
        // getBoolean turns a stored 0 into false and 1 into true, matching what insert writes; SQL
        // NULL gives false with expNull set.
        exp = _rs.getBoolean("EXP");
        expNull = _rs.wasNull();
        tipoRegistro = _rs.getString("TIPO_REGISTRO");
        tipoRegistroNull = _rs.wasNull();
        tipoProgramacion = _rs.getString("TIPO_PROGRAMACION");
        tipoProgramacionNull = _rs.wasNull();
        diasExcepto = _rs.getString("DIAS_EXCEPTO");
        diasExceptoNull = _rs.wasNull();
        codNaturaleza = _rs.getString("COD_NATURALEZA");
        codNaturalezaNull = _rs.wasNull();
        codTipoIntervencion = _rs.getString("COD_TIPO_INTERVENCION");
        codTipoIntervencionNull = _rs.wasNull();
        codCaracterizacion = _rs.getString("COD_CARACTERIZACION");
        codCaracterizacionNull = _rs.wasNull();
        antecedentes = _rs.getString("ANTECEDENTES");
        antecedentesNull = _rs.wasNull();
        paradaRiesgo = _rs.getString("PARADA_RIESGO");
        paradaRiesgoNull = _rs.wasNull();
        codClimaticas = _rs.getString("COD_CLIMATICAS");
        codClimaticasNull = _rs.wasNull();
        periodoNocturno = _rs.getString("PERIODO_NOCTURNO");
        periodoNocturnoNull = _rs.wasNull();
        antAnticipacion = _rs.getString("ANT_ANTICIPACION");
        antAnticipacionNull = _rs.wasNull();
        agenteSolicitante = _rs.getString("AGENTE_SOLICITANTE");
        agenteSolicitanteNull = _rs.wasNull();
        agenteResponsable = _rs.getString("AGENTE_RESPONSABLE");
        agenteResponsableNull = _rs.wasNull();
        tiempoRetorno = _rs.getString("TIEMPO_RETORNO");
        tiempoRetornoNull = _rs.wasNull();
        servicios = _rs.getString("SERVICIOS");
        serviciosNull = _rs.wasNull();
        observaciones = _rs.getString("OBSERVACIONES");
        observacionesNull = _rs.wasNull();
        codOns = _rs.getString("COD_ONS");
        codOnsNull = _rs.wasNull();
        flgCorte = _rs.getBoolean("FLG_CORTE");
        flgCorteNull = _rs.wasNull();
        flgMultiPerdidas = _rs.getBoolean("FLG_MULTI_PERDIDAS");
        flgMultiPerdidasNull = _rs.wasNull();
        // Cleared last, so values just loaded are not treated as pending changes by a later
        // update.
        resetModifiedFlags();
    }

    //Búsqueda del objeto por criterios insegures
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
        // _where and _sort are placed into the SQL text as given, so callers pass SQL fragments
        // such as conditions and column names rather than bare values; a null or blank argument
        // drops its clause. For example, "ID_TRAMO = 7" and "ID_INDISP" give SELECT * FROM
        // CENOPE_INDISP_COMERCIALES WHERE ID_TRAMO = 7  ORDER BY ID_INDISP.
        String query = "SELECT * FROM CENOPE_INDISP_COMERCIALES ";
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0)
        {
            query += " ORDER BY " + _sort + " ";
        }
        // A plain Statement is used because the query text is assembled whole, with no parameters
        // to bind.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Every matching row is loaded into memory before returning; searchIterator reads them one
        // by one instead. The Vector is untyped and holds CenopeIndispComerciales objects.
        Vector myCenopeIndispComercialeses = new Vector();
        while (ls_rs.next())
        {
            CenopeIndispComerciales myCenopeIndispComerciales = new CenopeIndispComerciales();
            myCenopeIndispComerciales.loadResultSet(ls_rs);
            myCenopeIndispComercialeses.addElement(myCenopeIndispComerciales);
        }
        // The result set is closed before its statement.
        ls_rs.close();
        myStatement.close();
        return myCenopeIndispComercialeses;
    }

    //Búsqueda iterativa del objeto por criterios insegures
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        // Builds the same query text as search, with the same handling of blank arguments.
        String query = "SELECT * FROM CENOPE_INDISP_COMERCIALES ";
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0)
        {
            query += " ORDER BY " + _sort + " ";
        }
        // The statement and result set stay open after return. The returned iterator owns both,
        // and its close() releases them, so the caller must call close when done.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The SQLIterator constructor already moves to the first row, so hasNext is meaningful
        // straight away.
        ISQLIterator itCenopeIndispComercialeses = new SQLIterator(ls_rs);
        return itCenopeIndispComercialeses;
    }

    //Contador de objetos agrupados por criterios insegures
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        // COUNT(*) without GROUP BY always yields exactly one row, even when nothing matches, so
        // next() is called without checking its result; no match gives 0.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INDISP_COMERCIALES ";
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
        return ll_recordCount;
    }

    //Sumador de objetos agrupados por criterios insegures
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException
    {
        // _columnName is inserted as text, which is how each public sumXxx method picks its
        // column. SUM over no rows, or over only NULLs, yields SQL NULL, which getDouble reads as
        // 0.0, so a result of 0 does not say whether any row matched.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INDISP_COMERCIALES ";
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // An aggregate without GROUP BY returns one row, so the result of next() is not checked.
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Runs _function over _columnName, with both inserted as text. A BigDecimal result becomes a
     * Double (for example MAX(ID_TRAMO) of 42 gives 42.0), a Timestamp becomes a java.sql.Date
     * built from the same milliseconds, and other types are returned unchanged. The result is null
     * when the aggregate is SQL NULL, such as MAX over no rows.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INDISP_COMERCIALES ";
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // The check keeps obj_result null if the driver returns no row at all.
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal)
            {
                obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp)
            {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * MAX of any column through functionByCriteria; the caller casts the Object result according
     * to the conversions described there.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * MIN counterpart of maxByCriteria, with the same result conversions and the same null on no
     * match.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    public void newId(Connection _connection) throws SQLException
    {
        // Asks the default generator of SequenceGeneratorManager for a value of sequence
        // CENOPE_SEQ_INDISP_COMERCIALES, passing this class's name and the connection. The value
        // is stored through setIdIndisp, so ID_INDISP is marked modified and included by the next
        // insert.
        setIdIndisp(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_INDISP_COMERCIALES", this.getClass().getName(), _connection));
    }

    public void newId() throws SQLException
    {
        // Borrows a connection from Pool only for the sequence call. The finally block hands it
        // back even when the call throws, and the null check covers getConnection itself failing.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally
        {
            if (conn != null)
            {
                refPool.freeConnection(conn);
            }
        }
    }

    // Iterator
    protected static class SQLIterator implements ISQLIterator
    {

        /**
         * Result set shared with the caller's query. It is read one row per next() call, and
         * close() releases it together with its statement.
         */
        ResultSet rs;
        /**
         * Look-ahead flag: true when rs is positioned on a row that next() has not yet returned.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs = _rs;
            // Moves to the first row at once. With two rows: after the constructor ne is true; the
            // first next() returns row 1 and ne stays true; the second returns row 2 and ne
            // becomes false; a third throws NoSuchElementException.
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        public Object next() throws SQLException
        {
            if (hasNext())
            {
                CenopeIndispComerciales myCenopeIndispComerciales = new CenopeIndispComerciales();
                // loadResultSet reads the current row before the cursor moves, so the returned
                // object holds that row.
                myCenopeIndispComerciales.loadResultSet(rs);
                // Advancing here keeps ne ready for the next hasNext call and lets the previous
                // row go.
                ne = rs.next();
                return myCenopeIndispComerciales;
            } else
            {
                // Calling next() past the end throws instead of returning null.
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException
        {
            // The statement is fetched before the result set is closed, because JDBC methods on a
            // closed ResultSet throw SQLException. Closing both releases what searchIterator left
            // open.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}

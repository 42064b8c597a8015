/*
 * Maps one row of table CENOPE_TEN_SEG_TR onto an object in which each column is held as a value,
 * a null flag and a modified flag, and moves rows between that object and a JDBC connection.
 * Setters and loadResultSet fill the fields. insert and update then build their SQL from the
 * columns flagged as modified, while insertAll writes every column. OPTIMIST_LOCK is a counter
 * from 1 to 99 that update advances and that update and delete match in their WHERE clause. A row
 * must therefore be loaded through read, search, searchIterator or loadResultSet before update or
 * delete, so that idMensaje and optimistLock hold the stored key and counter. The static finders
 * and aggregates build SELECT text around caller-supplied WHERE and ORDER BY fragments.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Each instance holds at most one row. The implicit constructor leaves every column flagged null
 * and unmodified, so calling insert on a fresh object writes only the OPTIMIST_LOCK column, with
 * the value 1.
 */
public class CenopeTenSegTr
{

    /**
     * Lists all 18 columns in exactly the order in which insertAll binds its parameters. Adding,
     * removing or reordering a column here requires the same change to the bind sequence in
     * insertAll, or values land in the wrong columns.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_TEN_SEG_TR(ID_MENSAJE,IDENT_MENSAJE,VERSION,TIPO_INF,TIPO_HORIZONTE,ID_REMITENTE,COD_REMITENTE,FUNC_REMITENTE,ID_DESTINO,COD_DESTINO,FUNC_DESTINO,FEC_HOR_MENSAJE,UNIDAD_TENSION,UNIDAD_ACTIVA,UNIDAD_REACTIVA,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matches both the key and the lock counter. A row whose counter has moved on since this
     * object loaded it is therefore left alone, and delete turns the zero row count into an
     * exception.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_TEN_SEG_TR WHERE ID_MENSAJE=? AND OPTIMIST_LOCK=?";
    /**
     * Selects every column. loadResultSet reads columns by name, so the physical column order of
     * the table does not matter.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_TEN_SEG_TR WHERE ID_MENSAJE=?";

    //	Campo ID_MENSAJE
    private long idMensaje;
    /**
     * The null flag starts true, so a new object reports every column as null until a setter or
     * loadResultSet changes it.
     */
    private boolean idMensajeNull = true;
    /**
     * The modified flag decides whether insert and update include the column. Every setter sets
     * it, including the setNull variants. resetModifiedFlags clears it after a successful write or
     * load.
     */
    private boolean idMensajeModified = false;

    //	Campo IDENT_MENSAJE
    private String identMensaje;
    private boolean identMensajeNull = true;
    private boolean identMensajeModified = false;

    //	Campo VERSION
    private long version;
    private boolean versionNull = true;
    private boolean versionModified = false;

    //	Campo TIPO_INF
    private String tipoInf;
    private boolean tipoInfNull = true;
    private boolean tipoInfModified = false;

    //	Campo TIPO_HORIZONTE
    private String tipoHorizonte;
    private boolean tipoHorizonteNull = true;
    private boolean tipoHorizonteModified = false;

    //	Campo ID_REMITENTE
    private String idRemitente;
    private boolean idRemitenteNull = true;
    private boolean idRemitenteModified = false;

    //	Campo COD_REMITENTE
    private String codRemitente;
    private boolean codRemitenteNull = true;
    private boolean codRemitenteModified = false;

    //	Campo FUNC_REMITENTE
    private String funcRemitente;
    private boolean funcRemitenteNull = true;
    private boolean funcRemitenteModified = false;

    //	Campo ID_DESTINO
    private String idDestino;
    private boolean idDestinoNull = true;
    private boolean idDestinoModified = false;

    //	Campo COD_DESTINO
    private String codDestino;
    private boolean codDestinoNull = true;
    private boolean codDestinoModified = false;

    //	Campo FUNC_DESTINO
    private String funcDestino;
    private boolean funcDestinoNull = true;
    private boolean funcDestinoModified = false;

    //	Campo FEC_HOR_MENSAJE
    private Date fecHorMensaje;
    private boolean fecHorMensajeNull = true;
    private boolean fecHorMensajeModified = false;

    //	Campo UNIDAD_TENSION
    private String unidadTension;
    private boolean unidadTensionNull = true;
    private boolean unidadTensionModified = false;

    //	Campo UNIDAD_ACTIVA
    private String unidadActiva;
    private boolean unidadActivaNull = true;
    private boolean unidadActivaModified = false;

    //	Campo UNIDAD_REACTIVA
    private String unidadReactiva;
    private boolean unidadReactivaNull = true;
    private boolean unidadReactivaModified = false;

    //	Campo COD_USUARIO_ACT
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    //	Campo FEC_HOR_ACT
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    //	Campo OPTIMIST_LOCK
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

//	*********************************************************************
//	Campo ID_MENSAJE

    public long getIdMensaje()
    {
        // Returns 0 both for a stored 0 and for a NULL or never-set column. Call isNullIdMensaje
        // to tell those cases apart.
        return idMensaje;
    }

    public void setIdMensaje(long _idMensaje)
    {
        idMensaje = _idMensaje;
        idMensajeModified = true;
        // Clearing the null flag makes insert and update bind the long value instead of SQL NULL.
        idMensajeNull = false;
    }

    public void setNullIdMensaje()
    {
        // The value is reset to 0 so the getter has something to return. It is the null flag, not
        // this 0, that makes insert and update bind SQL NULL, typed as NUMERIC.
        idMensaje = 0L;
        idMensajeModified = true;
        idMensajeNull = true;
    }

    public static double sumIdMensaje(Connection _connection, String _where) throws java.sql.SQLException
    {
        // _where is SQL condition text without the WHERE keyword. It is placed after WHERE as
        // given, and a null or blank value sums over the whole table.
        return sumByCriteria(_connection, _where, "ID_MENSAJE");
    }

    /**
     * Indica si el campo ID_MENSAJE es nulo o no.
     */
    public boolean isNullIdMensaje()
    {
        return idMensajeNull;
    }

    //	*********************************************************************
//	Campo IDENT_MENSAJE
    public String getIdentMensaje()
    {
        // A Java null and the four-character text "null" both come back as an empty string, so a
        // caller never receives null from this getter.
        if (identMensaje == null)
        {
            return "";
        }
        if (identMensaje.equals("null"))
        {
            return "";
        }
        return identMensaje;
    }

    public void setIdentMensaje(String _identMensaje)
    {
        identMensaje = _identMensaje;
        identMensajeModified = true;
        // The null flag follows the argument, so passing null has the same effect as
        // setNullIdentMensaje.
        identMensajeNull = (identMensaje == null);
    }

    public void setNullIdentMensaje()
    {
        identMensaje = null;
        identMensajeModified = true;
        identMensajeNull = true;
    }

    /**
     * Indica si el campo IDENT_MENSAJE es nulo o no.
     */
    public boolean isNullIdentMensaje()
    {
        return identMensajeNull;
    }

    //	*********************************************************************
//	Campo VERSION
    public long getVersion()
    {
        // Like the other numeric getters, this returns 0 for a NULL column. isNullVersion is the
        // only way to see that the column is NULL.
        return version;
    }

    public void setVersion(long _version)
    {
        version = _version;
        versionModified = true;
        versionNull = false;
    }

    public void setNullVersion()
    {
        version = 0L;
        versionModified = true;
        versionNull = true;
    }

    public static double sumVersion(Connection _connection, String _where) throws java.sql.SQLException
    {
        // Returns 0.0 when no row matches, because SUM over no rows yields SQL NULL and getDouble
        // maps NULL to 0.
        return sumByCriteria(_connection, _where, "VERSION");
    }

    /**
     * Indica si el campo VERSION es nulo o no.
     */
    public boolean isNullVersion()
    {
        return versionNull;
    }

    //	*********************************************************************
//	Campo TIPO_INF
    public String getTipoInf()
    {
        if (tipoInf == null)
        {
            return "";
        }
        // For example, after setTipoInf("null") this getter returns "" while isNullTipoInf still
        // reports false, because the null flag tracks only a Java null. insert then stores the
        // text "null".
        if (tipoInf.equals("null"))
        {
            return "";
        }
        return tipoInf;
    }

    public void setTipoInf(String _tipoInf)
    {
        tipoInf = _tipoInf;
        tipoInfModified = true;
        tipoInfNull = (tipoInf == null);
    }

    public void setNullTipoInf()
    {
        tipoInf = null;
        tipoInfModified = true;
        tipoInfNull = true;
    }

    /**
     * Indica si el campo TIPO_INF es nulo o no.
     */
    public boolean isNullTipoInf()
    {
        return tipoInfNull;
    }

    //	*********************************************************************
//	Campo TIPO_HORIZONTE
    public String getTipoHorizonte()
    {
        if (tipoHorizonte == null)
        {
            return "";
        }
        if (tipoHorizonte.equals("null"))
        {
            return "";
        }
        return tipoHorizonte;
    }

    public void setTipoHorizonte(String _tipoHorizonte)
    {
        tipoHorizonte = _tipoHorizonte;
        tipoHorizonteModified = true;
        // Only a Java null is treated as missing. An empty string keeps the flag false, so insert
        // and update bind "" as a string rather than calling setNull.
        tipoHorizonteNull = (tipoHorizonte == null);
    }

    public void setNullTipoHorizonte()
    {
        tipoHorizonte = null;
        tipoHorizonteModified = true;
        tipoHorizonteNull = true;
    }

    /**
     * Indica si el campo TIPO_HORIZONTE es nulo o no.
     */
    public boolean isNullTipoHorizonte()
    {
        return tipoHorizonteNull;
    }

    //	*********************************************************************
//	Campo ID_REMITENTE
    public String getIdRemitente()
    {
        if (idRemitente == null)
        {
            return "";
        }
        if (idRemitente.equals("null"))
        {
            return "";
        }
        return idRemitente;
    }

    public void setIdRemitente(String _idRemitente)
    {
        idRemitente = _idRemitente;
        idRemitenteModified = true;
        idRemitenteNull = (idRemitente == null);
    }

    public void setNullIdRemitente()
    {
        idRemitente = null;
        idRemitenteModified = true;
        idRemitenteNull = true;
    }

    /**
     * Indica si el campo ID_REMITENTE es nulo o no.
     */
    public boolean isNullIdRemitente()
    {
        return idRemitenteNull;
    }

    //	*********************************************************************
//	Campo COD_REMITENTE
    public String getCodRemitente()
    {
        if (codRemitente == null)
        {
            return "";
        }
        if (codRemitente.equals("null"))
        {
            return "";
        }
        return codRemitente;
    }

    public void setCodRemitente(String _codRemitente)
    {
        codRemitente = _codRemitente;
        codRemitenteModified = true;
        // Assigning the same value the field already holds still marks the column modified, so the
        // next update rewrites it.
        codRemitenteNull = (codRemitente == null);
    }

    public void setNullCodRemitente()
    {
        codRemitente = null;
        codRemitenteModified = true;
        codRemitenteNull = true;
    }

    /**
     * Indica si el campo COD_REMITENTE es nulo o no.
     */
    public boolean isNullCodRemitente()
    {
        return codRemitenteNull;
    }

    //	*********************************************************************
//	Campo FUNC_REMITENTE
    public String getFuncRemitente()
    {
        if (funcRemitente == null)
        {
            return "";
        }
        if (funcRemitente.equals("null"))
        {
            return "";
        }
        return funcRemitente;
    }

    public void setFuncRemitente(String _funcRemitente)
    {
        funcRemitente = _funcRemitente;
        funcRemitenteModified = true;
        funcRemitenteNull = (funcRemitente == null);
    }

    public void setNullFuncRemitente()
    {
        funcRemitente = null;
        funcRemitenteModified = true;
        funcRemitenteNull = true;
    }

    /**
     * Indica si el campo FUNC_REMITENTE es nulo o no.
     */
    public boolean isNullFuncRemitente()
    {
        return funcRemitenteNull;
    }

    //	*********************************************************************
//	Campo ID_DESTINO
    public String getIdDestino()
    {
        if (idDestino == null)
        {
            return "";
        }
        if (idDestino.equals("null"))
        {
            return "";
        }
        return idDestino;
    }

    public void setIdDestino(String _idDestino)
    {
        idDestino = _idDestino;
        idDestinoModified = true;
        idDestinoNull = (idDestino == null);
    }

    public void setNullIdDestino()
    {
        idDestino = null;
        idDestinoModified = true;
        idDestinoNull = true;
    }

    /**
     * Indica si el campo ID_DESTINO es nulo o no.
     */
    public boolean isNullIdDestino()
    {
        return idDestinoNull;
    }

    //	*********************************************************************
//	Campo COD_DESTINO
    public String getCodDestino()
    {
        if (codDestino == null)
        {
            return "";
        }
        if (codDestino.equals("null"))
        {
            return "";
        }
        return codDestino;
    }

    public void setCodDestino(String _codDestino)
    {
        codDestino = _codDestino;
        codDestinoModified = true;
        codDestinoNull = (codDestino == null);
    }

    public void setNullCodDestino()
    {
        codDestino = null;
        codDestinoModified = true;
        codDestinoNull = true;
    }

    /**
     * Indica si el campo COD_DESTINO es nulo o no.
     */
    public boolean isNullCodDestino()
    {
        return codDestinoNull;
    }

    //	*********************************************************************
//	Campo FUNC_DESTINO
    public String getFuncDestino()
    {
        if (funcDestino == null)
        {
            return "";
        }
        if (funcDestino.equals("null"))
        {
            return "";
        }
        return funcDestino;
    }

    public void setFuncDestino(String _funcDestino)
    {
        funcDestino = _funcDestino;
        funcDestinoModified = true;
        funcDestinoNull = (funcDestino == null);
    }

    public void setNullFuncDestino()
    {
        funcDestino = null;
        funcDestinoModified = true;
        funcDestinoNull = true;
    }

    /**
     * Indica si el campo FUNC_DESTINO es nulo o no.
     */
    public boolean isNullFuncDestino()
    {
        return funcDestinoNull;
    }

    //	*********************************************************************
//	Campo FEC_HOR_MENSAJE
    public Date getFecHorMensaje()
    {
        // Returns the stored Date object itself rather than a copy. Changing it from outside
        // alters this object's value without setting the modified flag.
        return fecHorMensaje;
    }

    /* La hora (horas, minutos y segundos) es eliminada de este campo */
    public void setFecHorMensaje(Date _fecHorMensaje)
    {
        // The null flag is taken from what the helper returns, not from the argument, so it
        // reflects the value actually stored.
        fecHorMensaje = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorMensaje);
        fecHorMensajeModified = true;
        fecHorMensajeNull = (fecHorMensaje == null);
    }

    public void setFecHorMensajeExtended(Date _fecHorMensaje)
    {
        // Keeps the Date exactly as given, time of day included. copy uses this variant so that a
        // copied value is not truncated.
        fecHorMensaje = _fecHorMensaje;
        fecHorMensajeModified = true;
        fecHorMensajeNull = (fecHorMensaje == null);
    }

    public void setNullFecHorMensaje()
    {
        fecHorMensaje = null;
        fecHorMensajeModified = true;
        fecHorMensajeNull = true;
    }

    /**
     * Indica si el campo FEC_HOR_MENSAJE es nulo o no.
     */
    public boolean isNullFecHorMensaje()
    {
        return fecHorMensajeNull;
    }

    //	*********************************************************************
//	Campo UNIDAD_TENSION
    public String getUnidadTension()
    {
        if (unidadTension == null)
        {
            return "";
        }
        if (unidadTension.equals("null"))
        {
            return "";
        }
        return unidadTension;
    }

    public void setUnidadTension(String _unidadTension)
    {
        unidadTension = _unidadTension;
        unidadTensionModified = true;
        unidadTensionNull = (unidadTension == null);
    }

    public void setNullUnidadTension()
    {
        unidadTension = null;
        unidadTensionModified = true;
        unidadTensionNull = true;
    }

    /**
     * Indica si el campo UNIDAD_TENSION es nulo o no.
     */
    public boolean isNullUnidadTension()
    {
        return unidadTensionNull;
    }

    //	*********************************************************************
//	Campo UNIDAD_ACTIVA
    public String getUnidadActiva()
    {
        if (unidadActiva == null)
        {
            return "";
        }
        if (unidadActiva.equals("null"))
        {
            return "";
        }
        return unidadActiva;
    }

    public void setUnidadActiva(String _unidadActiva)
    {
        unidadActiva = _unidadActiva;
        unidadActivaModified = true;
        unidadActivaNull = (unidadActiva == null);
    }

    public void setNullUnidadActiva()
    {
        unidadActiva = null;
        unidadActivaModified = true;
        unidadActivaNull = true;
    }

    /**
     * Indica si el campo UNIDAD_ACTIVA es nulo o no.
     */
    public boolean isNullUnidadActiva()
    {
        return unidadActivaNull;
    }

    //	*********************************************************************
//	Campo UNIDAD_REACTIVA
    public String getUnidadReactiva()
    {
        if (unidadReactiva == null)
        {
            return "";
        }
        if (unidadReactiva.equals("null"))
        {
            return "";
        }
        return unidadReactiva;
    }

    public void setUnidadReactiva(String _unidadReactiva)
    {
        unidadReactiva = _unidadReactiva;
        unidadReactivaModified = true;
        unidadReactivaNull = (unidadReactiva == null);
    }

    public void setNullUnidadReactiva()
    {
        unidadReactiva = null;
        unidadReactivaModified = true;
        unidadReactivaNull = true;
    }

    /**
     * Indica si el campo UNIDAD_REACTIVA es nulo o no.
     */
    public boolean isNullUnidadReactiva()
    {
        return unidadReactivaNull;
    }

    //	*********************************************************************
//	Campo COD_USUARIO_ACT
    public String getCodUsuarioAct()
    {
        if (codUsuarioAct == null)
        {
            return "";
        }
        if (codUsuarioAct.equals("null"))
        {
            return "";
        }
        return codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    public void setNullCodUsuarioAct()
    {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
     * Indica si el campo COD_USUARIO_ACT es nulo o no.
     */
    public boolean isNullCodUsuarioAct()
    {
        return codUsuarioActNull;
    }

    //	*********************************************************************
//	Campo FEC_HOR_ACT
    public Date getFecHorAct()
    {
        // The same rules as for FEC_HOR_MENSAJE apply: the getter hands out the stored reference,
        // and a NULL column comes back as Java null.
        return fecHorAct;
    }

    /* La hora (horas, minutos y segundos) es eliminada de este campo */
    public void setFecHorAct(Date _fecHorAct)
    {
        // Passes the argument through the same helper as setFecHorMensaje and derives the null
        // flag from its result.
        fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    public void setFecHorActExtended(Date _fecHorAct)
    {
        // Stores the Date unchanged, time included. It is the variant used by copy.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    public void setNullFecHorAct()
    {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     * Indica si el campo FEC_HOR_ACT es nulo o no.
     */
    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }

    //	*********************************************************************
//	Campo OPTIMIST_LOCK
    public long getOptimistLock()
    {
        return optimistLock;
    }

    public void setOptimistLock(long _optimistLock)
    {
        // Changing the counter by hand changes which stored version update and delete will match.
        // A value that differs from the stored one makes both throw.
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock()
    {
        // With the counter at 0, update computes a next value of 1 and looks for a row whose
        // OPTIMIST_LOCK equals 0.
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException
    {
        // Each counter written by this class lies between 1 and 99, so the sum is bounded by 99
        // times the number of rows matched.
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Indica si el campo OPTIMIST_LOCK es nulo o no.
     */
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

//	*********************************************************************
    /**
     * Copia todos los campos del objeto actual en otro creado como resultado.
     */
    public CenopeTenSegTr copy()
    {
        // Builds an independent object through the public setters. Every column of the copy, null
        // or not, ends up flagged as modified. For example, passing a copy straight to insert
        // writes all 17 data columns plus OPTIMIST_LOCK.
        CenopeTenSegTr newObj = new CenopeTenSegTr();
        if (idMensajeNull)
        {
            // A null source column is reproduced with setNull, so the copy's null flag matches the
            // source's flag, not merely its value.
            newObj.setNullIdMensaje();
        }
        else
        {
            newObj.setIdMensaje(getIdMensaje());
        }
        if (identMensajeNull)
        {
            newObj.setNullIdentMensaje();
        }
        else
        {
            // String columns pass through their getters, so a source value equal to the text
            // "null" arrives in the copy as an empty string, with its null flag false.
            newObj.setIdentMensaje(getIdentMensaje());
        }
        if (versionNull)
        {
            newObj.setNullVersion();
        }
        else
        {
            newObj.setVersion(getVersion());
        }
        if (tipoInfNull)
        {
            newObj.setNullTipoInf();
        }
        else
        {
            newObj.setTipoInf(getTipoInf());
        }
        if (tipoHorizonteNull)
        {
            newObj.setNullTipoHorizonte();
        }
        else
        {
            newObj.setTipoHorizonte(getTipoHorizonte());
        }
        if (idRemitenteNull)
        {
            newObj.setNullIdRemitente();
        }
        else
        {
            newObj.setIdRemitente(getIdRemitente());
        }
        if (codRemitenteNull)
        {
            newObj.setNullCodRemitente();
        }
        else
        {
            newObj.setCodRemitente(getCodRemitente());
        }
        if (funcRemitenteNull)
        {
            newObj.setNullFuncRemitente();
        }
        else
        {
            newObj.setFuncRemitente(getFuncRemitente());
        }
        if (idDestinoNull)
        {
            newObj.setNullIdDestino();
        }
        else
        {
            newObj.setIdDestino(getIdDestino());
        }
        if (codDestinoNull)
        {
            newObj.setNullCodDestino();
        }
        else
        {
            newObj.setCodDestino(getCodDestino());
        }
        if (funcDestinoNull)
        {
            newObj.setNullFuncDestino();
        }
        else
        {
            newObj.setFuncDestino(getFuncDestino());
        }
        if (fecHorMensajeNull)
        {
            newObj.setNullFecHorMensaje();
        }
        else
        {
            // Uses the Extended setter so that the time part of the source Date survives, where
            // the plain setter would pass it through the truncating helper.
            newObj.setFecHorMensajeExtended(getFecHorMensaje());
        }
        if (unidadTensionNull)
        {
            newObj.setNullUnidadTension();
        }
        else
        {
            newObj.setUnidadTension(getUnidadTension());
        }
        if (unidadActivaNull)
        {
            newObj.setNullUnidadActiva();
        }
        else
        {
            newObj.setUnidadActiva(getUnidadActiva());
        }
        if (unidadReactivaNull)
        {
            newObj.setNullUnidadReactiva();
        }
        else
        {
            newObj.setUnidadReactiva(getUnidadReactiva());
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
            // Same reasoning as for FEC_HOR_MENSAJE: keeps the full value of the source Date.
            newObj.setFecHorActExtended(getFecHorAct());
        }
        if (optimistLockNull)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            // Copying the counter lets the copy update or delete the same stored version as the
            // source.
            newObj.setOptimistLock(getOptimistLock());
        }
        return newObj;
    }

    /**
     * Desactiva el flag modified en todos los campos de la clase.
     */
    protected void resetModifiedFlags()
    {

        // Once every flag is false, update finds no data column and returns without touching the
        // database, and insert writes only OPTIMIST_LOCK.
        idMensajeModified = false;

        identMensajeModified = false;

        versionModified = false;

        tipoInfModified = false;

        tipoHorizonteModified = false;

        idRemitenteModified = false;

        codRemitenteModified = false;

        funcRemitenteModified = false;

        idDestinoModified = false;

        codDestinoModified = false;

        funcDestinoModified = false;

        fecHorMensajeModified = false;

        unidadTensionModified = false;

        unidadActivaModified = false;

        unidadReactivaModified = false;

        codUsuarioActModified = false;

        fecHorActModified = false;

        optimistLockModified = false;

    }

    /**
     * Activa el flag modified en todos los campos de la clase con el fin de forzar
     * la inserción o modificación de un registro.
     */
    protected void setModifiedFlags()
    {

        // Used after delete. The object still holds the deleted row's values, and with every flag
        // set a later insert writes all of them again.
        idMensajeModified = true;

        identMensajeModified = true;

        versionModified = true;

        tipoInfModified = true;

        tipoHorizonteModified = true;

        idRemitenteModified = true;

        codRemitenteModified = true;

        funcRemitenteModified = true;

        idDestinoModified = true;

        codDestinoModified = true;

        funcDestinoModified = true;

        fecHorMensajeModified = true;

        unidadTensionModified = true;

        unidadActivaModified = true;

        unidadReactivaModified = true;

        codUsuarioActModified = true;

        fecHorActModified = true;

        optimistLockModified = true;

    }

    /**
     * Inserta un nuevo registro a partir del objeto activo.
     */
    public boolean insert(Connection _connection)
            throws java.sql.SQLException
    {
        // The numbers are only initial capacities; both buffers grow as needed.
        StringBuffer strColumns = new StringBuffer(274);
        StringBuffer strValues = new StringBuffer(54);
        // Separator placed before the next column. It starts as a blank so the first column has no
        // leading comma, and it becomes a comma after the first column is added. For example, with
        // only ID_MENSAJE and VERSION modified, the column list reads `
        // "ID_MENSAJE","VERSION","OPTIMIST_LOCK"` and the values read ` ?,?,?`.
        char cFirstTime = ' ';
        if (idMensajeModified)
        {
            strColumns.append(cFirstTime);
            // Column names are written as double-quoted identifiers, which SQL matches
            // case-sensitively. That is why they appear here in upper case.
            strColumns.append('\"');
            strColumns.append("ID_MENSAJE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (identMensajeModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("IDENT_MENSAJE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (versionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("VERSION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tipoInfModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("TIPO_INF");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tipoHorizonteModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("TIPO_HORIZONTE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idRemitenteModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_REMITENTE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codRemitenteModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_REMITENTE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (funcRemitenteModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FUNC_REMITENTE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idDestinoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_DESTINO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codDestinoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_DESTINO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (funcDestinoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FUNC_DESTINO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorMensajeModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_MENSAJE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (unidadTensionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UNIDAD_TENSION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (unidadActivaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UNIDAD_ACTIVA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (unidadReactivaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UNIDAD_REACTIVA");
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
        // OPTIMIST_LOCK is appended unconditionally, whatever its modified flag, so every insert
        // starts the row at counter 1.
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // 41 leaves room for the fixed INSERT, VALUES and parenthesis text around the two lists.
        StringBuffer strSentence = new StringBuffer(41 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_TEN_SEG_TR(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // The next placeholder position. The binding below must test the same flags in the same
        // order as the column list above, or values are bound to the wrong columns.
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idMensajeModified)
            {
                if (idMensajeNull)
                {
                    // A null column is bound with a type code: NUMERIC for the long columns,
                    // VARCHAR for strings and DATE for the two date columns.
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idMensaje);
                }
                iIndex++;
            }
            if (identMensajeModified)
            {
                if (identMensajeNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, identMensaje);
                }
                iIndex++;
            }
            if (versionModified)
            {
                if (versionNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, version);
                }
                iIndex++;
            }
            if (tipoInfModified)
            {
                if (tipoInfNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, tipoInf);
                }
                iIndex++;
            }
            if (tipoHorizonteModified)
            {
                if (tipoHorizonteNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, tipoHorizonte);
                }
                iIndex++;
            }
            if (idRemitenteModified)
            {
                if (idRemitenteNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, idRemitente);
                }
                iIndex++;
            }
            if (codRemitenteModified)
            {
                if (codRemitenteNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codRemitente);
                }
                iIndex++;
            }
            if (funcRemitenteModified)
            {
                if (funcRemitenteNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, funcRemitente);
                }
                iIndex++;
            }
            if (idDestinoModified)
            {
                if (idDestinoNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, idDestino);
                }
                iIndex++;
            }
            if (codDestinoModified)
            {
                if (codDestinoNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codDestino);
                }
                iIndex++;
            }
            if (funcDestinoModified)
            {
                if (funcDestinoNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, funcDestino);
                }
                iIndex++;
            }
            if (fecHorMensajeModified)
            {
                if (fecHorMensajeNull)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else
                {
                    // The date is sent as a Timestamp built from its millisecond value, so any
                    // time part held in memory is stored as well.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorMensaje.getTime()));
                }
                iIndex++;
            }
            if (unidadTensionModified)
            {
                if (unidadTensionNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, unidadTension);
                }
                iIndex++;
            }
            if (unidadActivaModified)
            {
                if (unidadActivaNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, unidadActiva);
                }
                iIndex++;
            }
            if (unidadReactivaModified)
            {
                if (unidadReactivaNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, unidadReactiva);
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
            // The last placeholder is always OPTIMIST_LOCK and is bound to 1, whatever value the
            // object holds.
            ps.setLong(iIndex, 1L);
            // The object's counter is set to 1 to mirror the row, so a later update or delete on
            // this object matches the stored counter. The call also sets the lock's modified and
            // null flags.
            setOptimistLock(1L);
            // Any SQLException, such as a duplicate key, propagates after the finally block closes
            // the statement. In that case the modified flags stay set, so the same insert can be
            // retried.
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        // Flags are cleared only after the row is written, so a later update on this object sends
        // only columns changed afterwards.
        resetModifiedFlags();
        // Always returns true. A failure is reported only by the exception.
        return true;
    }

    /**
     * Inserta un nuevo registro a partir del objeto activo.
     */
    public boolean insertAll(Connection _connection)
            throws java.sql.SQLException
    {
        // Unlike insert, ignores the modified flags and binds all 18 columns from the null flags
        // and values, in the fixed order of SQL_INSERT_ALL.
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idMensajeNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idMensaje);
            }
            iIndex++;
            if (identMensajeNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, identMensaje);
            }
            iIndex++;
            if (versionNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, version);
            }
            iIndex++;
            if (tipoInfNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, tipoInf);
            }
            iIndex++;
            if (tipoHorizonteNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, tipoHorizonte);
            }
            iIndex++;
            if (idRemitenteNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, idRemitente);
            }
            iIndex++;
            if (codRemitenteNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codRemitente);
            }
            iIndex++;
            if (funcRemitenteNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, funcRemitente);
            }
            iIndex++;
            if (idDestinoNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, idDestino);
            }
            iIndex++;
            if (codDestinoNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codDestino);
            }
            iIndex++;
            if (funcDestinoNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, funcDestino);
            }
            iIndex++;
            if (fecHorMensajeNull)
            {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorMensaje.getTime()));
            }
            iIndex++;
            if (unidadTensionNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, unidadTension);
            }
            iIndex++;
            if (unidadActivaNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, unidadActiva);
            }
            iIndex++;
            if (unidadReactivaNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, unidadReactiva);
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
            // OPTIMIST_LOCK, the eighteenth parameter, is always bound as 1, and the object's
            // counter is set to match.
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        // Clears the modified flags even though they played no part in building this statement,
        // leaving the object in the same state that insert leaves it.
        resetModifiedFlags();
        return true;
    }

    /**
     * Actualiza un registro a partir de los valores del objeto activo.
     */
    public boolean update(Connection _connection)
            throws java.sql.SQLException, GcgcCorruptedRegisterException
    {
        // Collects the SET clause as `COLUMN=?` pairs for each modified column, in the same fixed
        // column order used by the binding further down.
        StringBuffer strSet = new StringBuffer(310);
        char cFirstTime = ' ';
        // Records whether any data column is modified. OPTIMIST_LOCK alone does not count, so an
        // object with no changed data columns causes no statement at all.
        boolean hasColumnToUpdate = false;
        // The counter value the row will carry after this update. It is computed during binding
        // from the current optimistLock.
        long lNextOptimistLock = 1L;
        if (idMensajeModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_MENSAJE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (identMensajeModified)
        {
            strSet.append(cFirstTime);
            strSet.append("IDENT_MENSAJE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (versionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("VERSION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoInfModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TIPO_INF");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoHorizonteModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TIPO_HORIZONTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idRemitenteModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_REMITENTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codRemitenteModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_REMITENTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (funcRemitenteModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FUNC_REMITENTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idDestinoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_DESTINO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codDestinoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_DESTINO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (funcDestinoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FUNC_DESTINO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorMensajeModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_MENSAJE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (unidadTensionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UNIDAD_TENSION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (unidadActivaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UNIDAD_ACTIVA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (unidadReactivaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UNIDAD_REACTIVA");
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
        // OPTIMIST_LOCK is always added to the SET clause so that every write moves the stored
        // counter on.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // When nothing is modified, the method skips the database, leaves the counter and flags
        // unchanged, and still returns true.
        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(68 + strSet.length());
            strSentence.append("UPDATE CENOPE_TEN_SEG_TR SET ");
            strSentence.append(strSet);
            // The WHERE clause uses the key and counter held in memory, which are normally those
            // loaded from the row. This is the optimistic check against changes made by other
            // writers.
            strSentence.append(" WHERE ID_MENSAJE=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idMensajeModified)
                {
                    if (idMensajeNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idMensaje);
                    }
                    iIndex++;
                }
                if (identMensajeModified)
                {
                    if (identMensajeNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, identMensaje);
                    }
                    iIndex++;
                }
                if (versionModified)
                {
                    if (versionNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, version);
                    }
                    iIndex++;
                }
                if (tipoInfModified)
                {
                    if (tipoInfNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, tipoInf);
                    }
                    iIndex++;
                }
                if (tipoHorizonteModified)
                {
                    if (tipoHorizonteNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, tipoHorizonte);
                    }
                    iIndex++;
                }
                if (idRemitenteModified)
                {
                    if (idRemitenteNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, idRemitente);
                    }
                    iIndex++;
                }
                if (codRemitenteModified)
                {
                    if (codRemitenteNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codRemitente);
                    }
                    iIndex++;
                }
                if (funcRemitenteModified)
                {
                    if (funcRemitenteNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, funcRemitente);
                    }
                    iIndex++;
                }
                if (idDestinoModified)
                {
                    if (idDestinoNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, idDestino);
                    }
                    iIndex++;
                }
                if (codDestinoModified)
                {
                    if (codDestinoNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codDestino);
                    }
                    iIndex++;
                }
                if (funcDestinoModified)
                {
                    if (funcDestinoNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, funcDestino);
                    }
                    iIndex++;
                }
                if (fecHorMensajeModified)
                {
                    if (fecHorMensajeNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorMensaje.getTime()));
                    }
                    iIndex++;
                }
                if (unidadTensionModified)
                {
                    if (unidadTensionNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, unidadTension);
                    }
                    iIndex++;
                }
                if (unidadActivaModified)
                {
                    if (unidadActivaNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, unidadActiva);
                    }
                    iIndex++;
                }
                if (unidadReactivaModified)
                {
                    if (unidadReactivaNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, unidadReactiva);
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
                // The counter runs from 1 to 99 and then wraps: 5 becomes 6, 98 becomes 99, and 99
                // becomes 1. Any value of 99 or more, and a 0 or negative value, also leads to 1.
                if (optimistLock < 99L)
                {
                    lNextOptimistLock = optimistLock + 1L;
                }
                else
                {
                    lNextOptimistLock = 1L;
                }
                // The new counter fills the SET placeholder, the key and the old counter fill the
                // two WHERE placeholders, and that order matches the text built at 1763.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idMensaje);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows updated means the row is gone or its counter no longer equals the one
                // held here. The exception is raised before 1999, so the object keeps its old
                // counter and modified flags.
                if (psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_TEN_SEG_TR");
                }

            }
            finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }
            // The new counter is stored only after the row has been written, so the object now
            // matches the stored row and a second update can follow.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Borra un registro a partir los valores del objeto activo.
     */
    public boolean delete(Connection _connection)
            throws java.sql.SQLException, GcgcCorruptedRegisterException
    {
        // Uses only idMensaje and optimistLock. The modified flags and every other column play no
        // part in the delete.
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idMensaje);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            // As in update, zero affected rows means the key is unknown or the stored counter
            // differs, and this is reported as an exception rather than a false return.
            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_TEN_SEG_TR");
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        // After a delete, the object keeps its values with every flag set, so insert would
        // recreate the row with all columns. Its counter is then reset to 1.
        setModifiedFlags();
        return true;
    }

    /**
     * Lee un registro a partir del identificador primario.
     */
    public static CenopeTenSegTr read(Connection _connection, long _idMensaje)
            throws java.sql.SQLException
    {
        // Returns a fully loaded object with clean modified flags, or null when no row has the
        // given key.
        CenopeTenSegTr refCenopeTenSegTr = new CenopeTenSegTr();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idMensaje);
        iIndex++;
        // ID_MENSAJE is treated as the primary key, so only the first returned row, if any, is
        // used.
        ResultSet rs = ps.executeQuery();
        if (rs.next())
        {
            refCenopeTenSegTr.loadResultSet(rs);
        }
        else
        {
            // A missing row yields null rather than an empty object, so callers must check the
            // result.
            refCenopeTenSegTr = null;
        }
        // Under JDBC, closing the statement also closes the result set it produced.
        ps.close();
        return refCenopeTenSegTr;
    }

    /**
     * Carga los datos de un registro despues de ejecutar una sentencia SELECT.
     * Es importante haber invocado a ResultSet.next() antes de llamar este método.
     */
    public void loadResultSet(ResultSet _rs)
            throws java.sql.SQLException
    {
        // Each wasNull call must come straight after the getter for its column, because wasNull
        // reports only on the most recent read.
        idMensaje = _rs.getLong("ID_MENSAJE");;
        idMensajeNull = _rs.wasNull();
        identMensaje = _rs.getString("IDENT_MENSAJE");;
        identMensajeNull = _rs.wasNull();
        version = _rs.getLong("VERSION");;
        versionNull = _rs.wasNull();
        tipoInf = _rs.getString("TIPO_INF");;
        tipoInfNull = _rs.wasNull();
        tipoHorizonte = _rs.getString("TIPO_HORIZONTE");;
        tipoHorizonteNull = _rs.wasNull();
        idRemitente = _rs.getString("ID_REMITENTE");;
        idRemitenteNull = _rs.wasNull();
        codRemitente = _rs.getString("COD_REMITENTE");;
        codRemitenteNull = _rs.wasNull();
        funcRemitente = _rs.getString("FUNC_REMITENTE");;
        funcRemitenteNull = _rs.wasNull();
        idDestino = _rs.getString("ID_DESTINO");;
        idDestinoNull = _rs.wasNull();
        codDestino = _rs.getString("COD_DESTINO");;
        codDestinoNull = _rs.wasNull();
        funcDestino = _rs.getString("FUNC_DESTINO");;
        funcDestinoNull = _rs.wasNull();
        // The column is read twice. The wasNull at 2097 refers to the second read in the non-null
        // branch and to the only read otherwise, and both see the same column.
        if (_rs.getDate("FEC_HOR_MENSAJE") != null)
        {
            // Wraps the value in a new Date built from its millisecond value, so this object does
            // not share the instance returned by the driver.
            fecHorMensaje = new Date(_rs.getDate("FEC_HOR_MENSAJE").getTime());
        }
        else
        {
            fecHorMensaje = null;
        }
        fecHorMensajeNull = _rs.wasNull();
        unidadTension = _rs.getString("UNIDAD_TENSION");;
        unidadTensionNull = _rs.wasNull();
        unidadActiva = _rs.getString("UNIDAD_ACTIVA");;
        unidadActivaNull = _rs.wasNull();
        unidadReactiva = _rs.getString("UNIDAD_REACTIVA");;
        unidadReactivaNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");;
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
        optimistLock = _rs.getLong("OPTIMIST_LOCK");;
        optimistLockNull = _rs.wasNull();
        // A freshly loaded object has no pending changes. An update right after loading writes
        // nothing until a setter marks a column.
        resetModifiedFlags();
    }

    /**
     * Returns a Vector holding one loaded object per row, or an empty Vector when nothing matches.
     * Every row is read into memory before the method returns.
     */
    public static Vector search(Connection _connection, String _where, String _sort)
            throws java.sql.SQLException
    {
        String query = "SELECT * FROM CENOPE_TEN_SEG_TR ";
        // A null or whitespace-only condition is left out. For example, where "TIPO_INF='A'" and
        // sort "ID_MENSAJE" give `SELECT * FROM CENOPE_TEN_SEG_TR WHERE TIPO_INF='A'  ORDER BY
        // ID_MENSAJE `.
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query = query + "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            // _sort is ORDER BY text without the keyword, appended as given, for example
            // "FEC_HOR_MENSAJE DESC".
            query = query + " ORDER BY " + _sort + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeTenSegTres = new Vector();
        for (; ls_rs.next();)
        {
            CenopeTenSegTr myCenopeTenSegTr = new CenopeTenSegTr();
            myCenopeTenSegTr.loadResultSet(ls_rs);
            myCenopeTenSegTres.addElement(myCenopeTenSegTr);
        }
        // The result set and statement are closed only after every row is read, so an exception
        // while loading leaves them to the driver.
        ls_rs.close();
        myStatement.close();
        return myCenopeTenSegTres;
    }

    /**
     * Builds the same SELECT as search but returns an iterator over the open result set, loading
     * each row only when next is called. The caller must call close on the iterator, which closes
     * both the result set and its statement.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
            throws java.sql.SQLException
    {
        String query = "SELECT * FROM CENOPE_TEN_SEG_TR ";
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
        // The iterator's constructor already advances to the first row.
        ISQLIterator itCenopeTenSegTres = new SQLIterator(ls_rs);
        return itCenopeTenSegTres;
    }

    /**
     * Obtiene el número de registros que cumplen un criterio indicado
     */
    public static long countByCriteria(Connection _connection, String _where)
            throws java.sql.SQLException
    {
        // COUNT(*) always produces exactly one row, even when nothing matches, so the next() call
        // below needs no check.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TEN_SEG_TR ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query = query + "WHERE " + _where + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // For example, if no row satisfies _where, the count returned is 0.
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Obtiene la suma de un valor numerico (BIGDECIMAL o INTEGER) en función
     * de un criterio de búsqueda.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
            throws java.sql.SQLException
    {
        // The column name is placed directly into the SQL text. Within this code, the only callers
        // are the sum methods, and each passes a fixed column name.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_TEN_SEG_TR ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query = query + "WHERE " + _where + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // A SUM over no matching rows is SQL NULL, which getDouble returns as 0.0, so an empty
        // match and a true sum of zero look the same.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Aplica una función del SQL agregada en función
     * de un criterio de busqueda.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
            throws java.sql.SQLException
    {
        // _function is the aggregate's name, such as MAX or MIN, and the result is read back under
        // the alias CALCULATION.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_TEN_SEG_TR ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query = query + "WHERE " + _where + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // Returns null when there is no row, and also when the aggregate itself is NULL, since
        // getObject returns null for SQL NULL.
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal)
            {
                // Numeric results that arrive as BigDecimal are turned into Double, so callers can
                // cast to one type. A value too large for a double loses precision here.
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            }
            else if (obj_result instanceof Timestamp)
            {
                // Timestamp results become a date built from the same millisecond value. Any other
                // type, such as a String from a text column, is returned as the driver gave it.
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Obtiene el máximo de un campo restringiendo por el criterio especificado.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
            throws java.sql.SQLException
    {
        // The column name is given by the caller and placed directly into the SQL. The result has
        // the types described for functionByCriteria, for example a Double for ID_MENSAJE when the
        // driver returns BigDecimal.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Obtiene el mínimo de un campo restringiendo por el criterio especificado.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
            throws java.sql.SQLException
    {
        // Uses the same path as maxByCriteria. For a date column, the result arrives as a date
        // when the driver returns a Timestamp.
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Fetches the next value of sequence CENOPE_SEQ_TEN_SEG_TR with Oracle's DUAL syntax and
     * stores it through setIdMensaje. This marks the key as modified and not null, so a following
     * insert includes it.
     */
    public void newId(Connection _connection)
            throws java.sql.SQLException
    {
        java.sql.ResultSet rs = null;
        java.sql.Statement st = null;
        try
        {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_TEN_SEG_TR.NEXTVAL FROM DUAL");
            // If the query returns no row, the key and its flags are left as they were.
            if (rs.next())
            {
                setIdMensaje(rs.getLong(1));
            }
            // The result set is closed inside the try block, and the statement is closed in
            // finally even when the query fails.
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
     * Same as newId(Connection), but it borrows a connection from the shared Pool instance and
     * hands it back through freeConnection in finally, even when the query throws.
     */
    public void newId()
            throws java.sql.SQLException
    {
        Pool refPool = Pool.getInstance();
        java.sql.Connection conn = null;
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

//	*********************************************************************
    protected static class SQLIterator implements ISQLIterator
    {
        /**
         * The open cursor from searchIterator. The iterator owns it, and with it the statement
         * that produced it.
         */
        java.sql.ResultSet rs;
        /**
         * Read-ahead flag: true while the cursor sits on a row that next has not yet returned.
         */
        boolean ne;

        public SQLIterator(java.sql.ResultSet _rs)
                throws java.sql.SQLException
        {
            rs = _rs;
            // Advancing once here lets hasNext answer without moving the cursor. For an empty
            // result, ne is false from the start.
            ne = rs.next();
        }

        @Override
        public boolean hasNext()
                throws java.sql.SQLException
        {
            // Calling hasNext repeatedly has no effect on the cursor. Only next advances it.
            return ne;
        }

        public Object next()
                throws java.sql.SQLException
        {
            // Loads the current row into a new object, then advances, so ne describes the
            // following row. Once the rows are exhausted, NoSuchElementException is thrown.
            if (hasNext())
            {
                CenopeTenSegTr myCenopeTenSegTr = new CenopeTenSegTr();
                myCenopeTenSegTr.loadResultSet(rs);
                ne = rs.next();
                return myCenopeTenSegTr;
            }
            else
            {
                throw new java.util.NoSuchElementException();
            }
        }

        /**
         * Closes the result set and its statement.
         */
        @Override
        public void close()
                throws java.sql.SQLException
        {
            // The statement is obtained before the result set is closed, because JDBC methods
            // called on a closed result set throw SQLException.
            java.sql.Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }

}

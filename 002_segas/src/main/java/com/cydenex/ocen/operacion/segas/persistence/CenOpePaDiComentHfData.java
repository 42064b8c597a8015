/*
 * Holds one comment row as column values, each paired with a Null flag and a Modified flag. A row
 * is filled either field by field or from one comment entry of a request, and the request path
 * also decides through booInsert whether the row is new or an existing one. String getters return
 * an empty string for null and for the literal text "null", so a caller that must detect a missing
 * value has to ask the matching isNull method.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaModComentarioRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;
import java.sql.Timestamp;

public class CenOpePaDiComentHfData {
    private long idPadiComentarios;
    /**
     * Every column uses this trio: the value, a Null flag starting true and a Modified flag
     * starting false; setX sets Modified and clears Null, while setNullX sets both.
     */
    private boolean idPadiComentariosNull = true;
    private boolean idPadiComentariosModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private String codNodoAsociado;
    private boolean codNodoAsociadoNull = true;
    private boolean codNodoAsociadoModified = false;
    private String codEquipo;
    private boolean codEquipoNull = true;
    private boolean codEquipoModified = false;
    private Timestamp fecHorComentarioTs;
    private boolean fecHorComentarioTsNull = true;
    private boolean fecHorComentarioTsModified = false;
    private String codUsuComentario;
    private boolean codUsuComentarioNull = true;
    private boolean codUsuComentarioModified = false;
    private String desComentario;
    private boolean desComentarioNull = true;
    private boolean desComentarioModified = false;
    /**
     * True for a new row; only the request constructor clears it, when the request carries a
     * nonzero id, and no setter changes it afterwards.
     */
    private boolean booInsert;

    public CenOpePaDiComentHfData()
    {
        this.booInsert = true;
    }

    /**
     * Builds the row from one request entry; only the id and the lock get zero-as-absent handling,
     * and the other fields are copied as they come.
     */
    public CenOpePaDiComentHfData(ICenOpeLiGaModComentarioRequest.ComentarioList.ComentarioReg ds)
        throws InvalidRequest
    {
        this.booInsert = true;

        Long idPadiComentarios = null;
        Long optimistLock = null;
        idPadiComentarios = ds.getIdPadiComentarios();
        // An id that is null or 0 counts as absent: the row stays an insert and the id stays null,
        // e.g. id 0 gives booInsert true and isNullIdPadiComentarios() true.
        if ((idPadiComentarios != null) && (idPadiComentarios.longValue() != 0L)) {
            setIdPadiComentarios(idPadiComentarios.longValue());
            this.booInsert = false;
        }
        optimistLock = ds.getOptimistLock();
        // Same rule for the lock: null or 0 leaves it marked null, so getOptimistLock() returns 0
        // and isNullOptimistLock() returns true.
        if ((optimistLock != null) && (optimistLock.longValue() != 0L)) {
            setOptimistLock(optimistLock.longValue());
        }
        // The string setters mark the field non-null even when the request value is null; the
        // isNull method then reports false while the getter returns an empty string.
        setCodNodoAsociado(ds.getCodNodoAsociado());
        setCodEquipo(ds.getCodEquipo());
        setCodUsuComentario(ds.getCodUsuComentario());
        setDesComentario(ds.getDesComentario());

        // The comment date must be present, because a null value throws NullPointerException at
        // getTime(); the conversion keeps the full millisecond instant, not only the day.
        java.util.Date tsDate = ds.getFecHorComentarioTs();
        java.sql.Timestamp tsFecHor = new Timestamp(tsDate.getTime());
        setFecHorComentarioTs(tsFecHor);
    }

    public boolean getBooInsert()
    {
        return this.booInsert;
    }

    public long getIdPadiComentarios()
    {
        return this.idPadiComentarios;
    }

    public void setIdPadiComentarios(long aValue)
    {
        this.idPadiComentarios = aValue;
        this.idPadiComentariosModified = true;
        this.idPadiComentariosNull = false;
    }

    public void setNullIdPadiComentarios()
    {
        // Resetting a long column to 0 keeps the getter's return defined; only the Null flag tells
        // a stored 0 from a null.
        this.idPadiComentarios = 0L;
        this.idPadiComentariosModified = true;
        this.idPadiComentariosNull = true;
    }

    public boolean isNullIdPadiComentarios()
    {
        return this.idPadiComentariosNull;
    }

    public String getCodUsuarioAct()
    {
        // Null and the exact, case-sensitive text "null" both come back as an empty string, the
        // same rule used by every String getter in this class.
        String rc = this.codUsuarioAct;

        if (rc == null)
            rc = "";
        else if (rc.compareTo("null") == 0) {
            rc = "";
        }
        return rc;
    }

    public void setCodUsuarioAct(String aValue)
    {
        this.codUsuarioAct = aValue;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = false;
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

    /**
     * Returns the stored Date as it is, which is null if never set or after setNullFecHorAct.
     */
    public Date getFecHorAct()
    {
        return this.fecHorAct;
    }

    public void setFecHorAct(Date aValue)
    {
        // Stores the value after passing it through SQLLanguageHelper.simpleDateWithoutTime, while
        // setFecHorActExtended below stores it exactly as given.
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(aValue);
        this.fecHorActModified = true;
        this.fecHorActNull = false;
    }

    public void setFecHorActExtended(Date aValue)
    {
        this.fecHorAct = aValue;
        this.fecHorActModified = true;
        this.fecHorActNull = false;
    }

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

    public void setOptimistLock(long aValue)
    {
        this.optimistLock = aValue;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock()
    {
        this.optimistLock = 0L;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    public boolean isNullOptimistLock()
    {
        return this.optimistLockNull;
    }

    public String getCodNodoAsociado()
    {
        String rc = this.codNodoAsociado;

        if (rc == null)
            rc = "";
        else if (rc.compareTo("null") == 0) {
            rc = "";
        }
        return rc;
    }

    public void setCodNodoAsociado(String aValue)
    {
        this.codNodoAsociado = aValue;
        this.codNodoAsociadoModified = true;
        this.codNodoAsociadoNull = false;
    }

    public void setNullCodNodoAsociado()
    {
        this.codNodoAsociado = null;
        this.codNodoAsociadoModified = true;
        this.codNodoAsociadoNull = true;
    }

    public boolean isNullCodNodoAsociado()
    {
        return this.codNodoAsociadoNull;
    }

    public String getCodEquipo()
    {
        String rc = this.codEquipo;

        if (rc == null)
            rc = "";
        else if (rc.compareTo("null") == 0) {
            rc = "";
        }
        return rc;
    }

    public void setCodEquipo(String aValue)
    {
        this.codEquipo = aValue;
        this.codEquipoModified = true;
        this.codEquipoNull = false;
    }

    public void setNullCodEquipo()
    {
        this.codEquipo = null;
        this.codEquipoModified = true;
        this.codEquipoNull = true;
    }

    public boolean isNullCodEquipo()
    {
        return this.codEquipoNull;
    }

    public Timestamp getFecHorComentarioTs()
    {
        return this.fecHorComentarioTs;
    }

    public void setFecHorComentarioTs(Timestamp aValue)
    {
        // A null Timestamp passed here is stored as null yet flagged non-null, and the getter
        // returns that null as it is.
        this.fecHorComentarioTs = aValue;
        this.fecHorComentarioTsModified = true;
        this.fecHorComentarioTsNull = false;
    }

    public void setNullFecHorComentarioTs()
    {
        this.fecHorComentarioTs = null;
        this.fecHorComentarioTsModified = true;
        this.fecHorComentarioTsNull = true;
    }

    public boolean isNullFecHorComentarioTs()
    {
        return this.fecHorComentarioTsNull;
    }

    public String getCodUsuComentario()
    {
        String rc = this.codUsuComentario;

        if (rc == null)
            rc = "";
        else if (rc.compareTo("null") == 0) {
            rc = "";
        }
        return rc;
    }

    public void setCodUsuComentario(String aValue)
    {
        this.codUsuComentario = aValue;
        this.codUsuComentarioModified = true;
        this.codUsuComentarioNull = false;
    }

    public void setNullCodUsuComentario()
    {
        this.codUsuComentario = null;
        this.codUsuComentarioModified = true;
        this.codUsuComentarioNull = true;
    }

    public boolean isNullCodUsuComentario()
    {
        return this.codUsuComentarioNull;
    }

    public String getDesComentario()
    {
        String rc = this.desComentario;

        if (rc == null)
            rc = "";
        else if (rc.compareTo("null") == 0) {
            rc = "";
        }
        return rc;
    }

    public void setDesComentario(String aValue)
    {
        this.desComentario = aValue;
        this.desComentarioModified = true;
        this.desComentarioNull = false;
    }

    public void setNullDesComentario()
    {
        this.desComentario = null;
        this.desComentarioModified = true;
        this.desComentarioNull = true;
    }

    public boolean isNullDesComentario()
    {
        return this.desComentarioNull;
    }
}

package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeInInModifyEstadoRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;

/**
 * A change of state for one incidencia. It is built either from a client request or from an
 * incidencia already loaded plus explicit values.
 */
public class CenOpeInInEstadoData
{
    private long _idIncidencia = 0;     // ID de la incidencia
    private long _codigoEstado = 0;        // Código del nuevo estado
    private Timestamp _fecha = null;        // Fecha en que se realiza el cambio de estado
    private String _codigoUsuario = "";        // Código de usuario que realiza el cambio de estado
    private String _descripcion = "";        // Descripción que explica el cambio de estado
    private long _optimistLock = 0;        // Bloqueo optimista
    private Timestamp _fechaBloqueo = null;        // Fecha del bloqueo
    private long _codigoUsuarioActual = 0; // Código del usuario actual
    /**
     * Only the second constructor sets this flag; otherwise it stays false.
     */
    private boolean modFecFin=false;

    // Constructor sin parámetros
    public CenOpeInInEstadoData()
    {
    }

    // Constructor que recibe los datos por parámetro
    public CenOpeInInEstadoData(ICenOpeInInModifyEstadoRequest.ModifyEstado request, long userId) throws InvalidRequest
    {
        // Incidencia, estado y usuario responsable
        this.setIdIncidencia (request.getIncidencia().getId());
        this.setCodigoEstado (request.getEstado().getCodigo());
        this.setCodigoUsuario (request.getUsuarioResponsable().getCodigo());

        // Descripción
        this.setDescripcion (request.getDescripcion().getTexto());

        // Usuario actual
        this.setCodigoUsuarioActual (userId);

        // Bloqueo optimista
        this.setOptimistLock (request.getOptimistLock().getValue());

        // Fecha y hora en que se modifica el estado
        this.setFecha (new Timestamp(request.getFecha().getValor().getTime()));

        // Si no se pasa la fecha del bloqueo, el Timestamp queda a null
        if (request.getFechaBloqueo() != null)
            this.setFechaBloqueo (new Timestamp(request.getFechaBloqueo().getTime()));

    }
    
    // Constructor que recibe los datos por parámetro
    public CenOpeInInEstadoData(CenopeIninIncidencias pInin, String strIdEstado, long lIdUser, String strDes, Timestamp tsFec, boolean booModFecFin) throws InvalidRequest
    {    
        // Id Incidencia, estado y usuario responsable
        this.setIdIncidencia (pInin.getIdIncidencia());
        // strIdEstado must be decimal text fitting in a long. Non-numeric or null text throws
        // NumberFormatException.
        this.setCodigoEstado (new Long(strIdEstado).longValue());
        // Here the responsible user and the acting user are the same id; the responsible one is
        // kept as text.
        this.setCodigoUsuario (String.valueOf(lIdUser));

        // Descripción
        this.setDescripcion (strDes);

        // Usuario actual
        this.setCodigoUsuarioActual (lIdUser);

        // Bloqueo optimista
        this.setOptimistLock (pInin.getOptimistLock());

        // Fecha del cambio de estado
        this.setFecha (tsFec);

        this.setModFecFin(booModFecFin);

    }


    public long getIdIncidencia()
    {
        return this._idIncidencia;
    }
    public long getCodigoEstado()
    {
        return this._codigoEstado;
    }
    public Timestamp getFecha()
    {
        return this._fecha;
    }
    public String getCodigoUsuario()
    {
        return this._codigoUsuario;
    }
    public String getDescripcion()
    {
        return this._descripcion;
    }
    public long getCodigoUsuarioActual()
    {
        return this._codigoUsuarioActual;
    }
    public long getOptimistLock()
    {
        return this._optimistLock;
    }
    public Timestamp getFechaBloqueo()
    {
        return this._fechaBloqueo;
    }
    public boolean getModFecFin()
    {
        return modFecFin;
    }
    public void setIdIncidencia(long argIdIncidencia)
    {
        this._idIncidencia = argIdIncidencia;
    }
    public void setCodigoEstado(long argCodigoEstado)
    {
        this._codigoEstado = argCodigoEstado;
    }
    public void setFecha(Timestamp argFecha)
    {
        this._fecha = argFecha;
    }
    public void setCodigoUsuario(String argCodigoUsuario)
    {
        this._codigoUsuario = argCodigoUsuario;
    }
    public void setDescripcion(String argDescripcion)
    {
        this._descripcion = argDescripcion;
    }
    public void setCodigoUsuarioActual(long argCodigoUsuarioActual)
    {
        this._codigoUsuarioActual = argCodigoUsuarioActual;
    }
    public void setOptimistLock(long argOptimistLock)
    {
        this._optimistLock = argOptimistLock;
    }
    public void setFechaBloqueo(Timestamp argFecha)
    {
        this._fechaBloqueo = argFecha;
    }
    public void setModFecFin(boolean booModFecFin)
    {
       this.modFecFin=booModFecFin;
    }
}

package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeInInModifyCorreccionRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;
import java.util.Vector;

/**
 * Holds a correction plan for one incidencia and three separate action lists: insert, update and
 * delete. The lists start empty and are never null.
 */
public class CenOpeInInCorreccionData
{
    private long _idIncidencia = 0;     // ID de la incidencia
    private String _planPreliminar = "";        // Plan preliminar de acciones correctoras
    private String _planFinal = "";        // Plan final de acciones correctoras
    private String _planNotas = "";        // Notas Asociadas al Plan de Acciones Correctoras
    private long _optimistLock = 0;        // Bloqueo Optimista
    private long _codigoUsuarioActual = 0; // Código del usuario actual

    // Subconjunto de CenOpeInInAccionCorrectoraData que formarán las listas de acciones a insertar, actualizar y eliminar
    private Vector _accionesInsert = new Vector ();
    private Vector _accionesUpdate = new Vector ();
    private Vector _accionesDelete = new Vector ();


    // Constructor sin parámetros
    public CenOpeInInCorreccionData()
    {
    }

    // Constructor que recibe los datos por parámetro
    public CenOpeInInCorreccionData(ICenOpeInInModifyCorreccionRequest request) throws InvalidRequest
    {
        // Incidencia, plan, bloqueo optimista y usuario actual
        this.setIdIncidencia (request.getModifyCorreccion().getIncidencia().getId());
        // Every node in these chains must be present in the request, or a NullPointerException is
        // thrown.
        this.setPlanPreliminar (request.getModifyCorreccion().getPlanPreliminar().getTexto());
        this.setPlanFinal (request.getModifyCorreccion().getPlanFinal().getTexto());
        this.setPlanNotas (request.getModifyCorreccion().getNotasAsp().getTexto());

        this.setOptimistLock (request.getModifyCorreccion().getOptimistLock().getValue());
        this.setCodigoUsuarioActual (request.getUser().getId());

        // Instancia de accion
        CenOpeInInAccionCorrectoraData accion;

        // Se crea el Vector de acciones que se van a insertar
        ICenOpeInInModifyCorreccionRequest.ModifyCorreccion.ListaAccionesInsert listaInsert = request.getModifyCorreccion().getListaAccionesInsert();

        // The loops below copy getIdIncidencia() into each action, so setIdIncidencia must run
        // before them. Insert actions get no id and no optimistic lock.
        for (int i=0; i<listaInsert.getAccionCount(); i++)
        {
            accion = new CenOpeInInAccionCorrectoraData ();

            // Incidencia de la que cuelga cada acción
            accion.setIdIncidencia (this.getIdIncidencia ());

            // Número de orden
            accion.setNumeroOrden(listaInsert.getAccion(i).getOrden());

			// Acción
            accion.setAccion(listaInsert.getAccion(i).getDescripcion());

			// Responsable
            accion.setCodigoUsuario(listaInsert.getAccion(i).getUsuario());

            // Usuario actual
            accion.setCodigoUsuarioActual (request.getUser().getId());

            // Fecha
            accion.setFecha(new Timestamp(listaInsert.getAccion(i).getFecha().getTime()));

            this.addAccionInsert (accion);
        }

        // Se crea el Vector de acciones que se van a actualizar
        ICenOpeInInModifyCorreccionRequest.ModifyCorreccion.ListaAccionesUpdate listaUpdate = request.getModifyCorreccion().getListaAccionesUpdate();

        // Update actions carry everything an insert does, plus their own id and the optimistic
        // lock sent by the client.
        for (int i=0; i<listaUpdate.getAccionCount(); i++)
        {
            accion = new CenOpeInInAccionCorrectoraData ();

            // Identificador de la acción
            accion.setIdAccionCorrectora (listaUpdate.getAccion(i).getId());

            // Incidencia de la que cuelga cada acción
            accion.setIdIncidencia (this.getIdIncidencia ());

			// Número de orden
            accion.setNumeroOrden(listaUpdate.getAccion(i).getOrden());

			// Acción
            accion.setAccion(listaUpdate.getAccion(i).getDescripcion());

			// Responsable
            accion.setCodigoUsuario(listaUpdate.getAccion(i).getUsuario());

            // Bloqueo optimista
            accion.setOptimistLock (listaUpdate.getAccion(i).getOptimistLock());

            // Usuario actual
            accion.setCodigoUsuarioActual (request.getUser().getId());

            // Fecha
            accion.setFecha(new Timestamp(listaUpdate.getAccion(i).getFecha().getTime()));

            this.addAccionUpdate (accion);
        }

        // Se crea el Vector de acciones que se van a eliminar
        ICenOpeInInModifyCorreccionRequest.ModifyCorreccion.ListaAccionesDelete listaDelete = request.getModifyCorreccion().getListaAccionesDelete();

        // Delete actions carry only the id and the optimistic lock. Incidencia, order, text,
        // responsible user and date stay at their defaults.
        for (int i=0; i<listaDelete.getAccionCount(); i++)
        {
            accion = new CenOpeInInAccionCorrectoraData ();

            // Identificador de la acción
            accion.setIdAccionCorrectora (listaDelete.getAccion(i).getId());

            // Bloqueo optimista
            accion.setOptimistLock (listaDelete.getAccion(i).getOptimistLock());

            this.addAccionDelete (accion);
        }


    }

    public long getIdIncidencia()
    {
        return this._idIncidencia;
    }
    public String getPlanPreliminar()
    {
        return this._planPreliminar;
    }
    public String getPlanFinal()
    {
        return this._planFinal;
    }
    public String getPlanNotas()
    {
        return this._planNotas;
    }
    public long getOptimistLock()
    {
        return this._optimistLock;
    }
    public long getCodigoUsuarioActual()
    {
        return this._codigoUsuarioActual;
    }
    public int getAccionesInsertCount()
    {
        return this._accionesInsert.size ();
    }
    public int getAccionesUpdateCount()
    {
        return this._accionesUpdate.size ();
    }
    public int getAccionesDeleteCount()
    {
        return this._accionesDelete.size ();
    }
    /**
     * The index must be in the range 0 to count-1. Otherwise Vector.elementAt throws
     * ArrayIndexOutOfBoundsException.
     */
    public CenOpeInInAccionCorrectoraData getAccionInsert(int i)
    {
        return (CenOpeInInAccionCorrectoraData) this._accionesInsert.elementAt (i);
    }
    public CenOpeInInAccionCorrectoraData getAccionUpdate(int i)
    {
        return (CenOpeInInAccionCorrectoraData) this._accionesUpdate.elementAt (i);
    }
    public CenOpeInInAccionCorrectoraData getAccionDelete(int i)
    {
        return (CenOpeInInAccionCorrectoraData) this._accionesDelete.elementAt (i);
    }
    public void setIdIncidencia(long argIdIncidencia)
    {
        this._idIncidencia = argIdIncidencia;
    }
    public void setPlanPreliminar(String argPlanPreliminar)
    {
        this._planPreliminar = argPlanPreliminar;
    }
    public void setPlanFinal(String argPlanFinal)
    {
        this._planFinal = argPlanFinal;
    }
    public void setPlanNotas(String argPlanNotas)
    {
        this._planNotas = argPlanNotas;
    }
    public void setOptimistLock(long argOptimistLock)
    {
        this._optimistLock = argOptimistLock;
    }
    public void setCodigoUsuarioActual(long argCodigoUsuarioActual)
    {
        this._codigoUsuarioActual = argCodigoUsuarioActual;
    }
    /**
     * Actions are appended in arrival order, with no check for duplicates.
     */
    public void addAccionInsert(CenOpeInInAccionCorrectoraData accion)
    {
        this._accionesInsert.addElement (accion);
    }
    public void addAccionUpdate(CenOpeInInAccionCorrectoraData accion)
    {
        this._accionesUpdate.addElement (accion);
    }
    public void addAccionDelete(CenOpeInInAccionCorrectoraData accion)
    {
        this._accionesDelete.addElement (accion);
    }
}

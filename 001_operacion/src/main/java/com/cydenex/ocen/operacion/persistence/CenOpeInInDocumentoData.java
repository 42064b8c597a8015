/*
 * Carries the data needed to attach a document to an incident: the incident id and the document
 * code from the request's AltaDocumento node, and the acting user's id from request.getUser(). It
 * only holds these values and does no checking of its own.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeInInSetDocumentoRequest;

import isf.servlets.InvalidRequest;

public class CenOpeInInDocumentoData
{
    /**
     * The defaults 0 and empty string remain only when the no-argument constructor is used and no
     * setter is called afterwards.
     */
    private long _idIncidencia = 0;     // ID de la incidencia
    private String _codigoDocumento = "";        // Código del documento
    private long _codigoUsuarioActual = 0; // Código del usuario actual


    // Constructor sin parámetros
    public CenOpeInInDocumentoData()
    {
    }

    // Constructor que recibe los datos por parámetro
    public CenOpeInInDocumentoData(ICenOpeInInSetDocumentoRequest request) throws InvalidRequest
    {
        // Incidencia, código del documento y usuario actual
        this.setIdIncidencia (request.getAltaDocumento().getIncidencia().getId());
        this.setCodigoDocumento (request.getAltaDocumento().getDocumento().getCodigo());
        this.setCodigoUsuarioActual (request.getUser().getId());
    }

    public long getIdIncidencia()
    {
        return this._idIncidencia;
    }
    public String getCodigoDocumento()
    {
        return this._codigoDocumento;
    }
    public long getCodigoUsuarioActual()
    {
        return this._codigoUsuarioActual;
    }
    public void setIdIncidencia(long argIdIncidencia)
    {
        this._idIncidencia = argIdIncidencia;
    }
    public void setCodigoDocumento(String argCodigoDocumento)
    {
        this._codigoDocumento = argCodigoDocumento;
    }
    public void setCodigoUsuarioActual(long argCodigoUsuarioActual)
    {
        this._codigoUsuarioActual = argCodigoUsuarioActual;
    }
}

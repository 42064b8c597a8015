/*
 * Carries one state change of an incidence between request objects and persistence code: incidence
 * id, state code, date, user code, description, optimistic-lock value and the acting user's id.
 * Three constructors copy these values from the incidence held by different request types, and the
 * getters and setters expose them unchanged. Fields a constructor does not copy keep their initial
 * defaults of 0, null or the empty string.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeInGeEstadoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIngeUpdateChangeStateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertEvActRequest;

import isf.servlets.InvalidRequest;

import java.util.Date;

public class CenOpeInGeEstadoData {

	private long  	_idIncidencia = 0;
	private long 	_codigoEstado = 0;
	private Date 	_fecha = null;
	private String 	_codigoUsuario = "";
	private String 	_descripcion = "";
	private long    _optimistLock = 0;
	private String  _codigoUsuarioActual = "";
	

	/**
	 * Leaves every field at its default; callers fill it through the setters.
	 */
	public CenOpeInGeEstadoData() {

		super();
	}
	
	public CenOpeInGeEstadoData (ICenOpeInGeEstadoRequest request) throws InvalidRequest {

		super();

		setIdIncidencia (request.getIncidencia().getId());
		setCodigoEstado (request.getIncidencia().getEstado());		
		setFecha (request.getIncidencia().getFecha());
		setCodigoUsuario (request.getIncidencia().getUsuario());
		setDescripcion (request.getIncidencia().getComentario());
		// The numeric user id is boxed and rendered as decimal text, so an id of 42 is stored as
		// "42".
		setCodigoUsuarioActual (new Long(request.getUser().getId()).toString());
		setOptimistLock(request.getIncidencia().getOptimistLock());
	}
	
	/**
	 * Copies the same incidence fields as the previous constructor except the acting user, which
	 * stays the empty string.
	 */
	public CenOpeInGeEstadoData (ICenOpeIngeUpdateChangeStateRequest.CenOpeInGeEstado request) throws InvalidRequest {
		
		super();

		setIdIncidencia (request.getIncidencia().getId());
		setCodigoEstado (request.getIncidencia().getEstado());		
		setFecha (request.getIncidencia().getFecha());
		setCodigoUsuario (request.getIncidencia().getUsuario());
		setDescripcion (request.getIncidencia().getComentario());
		setOptimistLock(request.getIncidencia().getOptimistLock());
	}
	
	/**
	 * Copies neither the optimistic-lock value nor the acting user, so getOptimistLock returns 0
	 * and getCodigoUsuarioActual returns the empty string.
	 */
	public CenOpeInGeEstadoData (ICenOpeRelaInsertEvActRequest.CenOpeInGeEstado request) throws InvalidRequest {
		
		super();

		setIdIncidencia (request.getIncidencia().getId());
		setCodigoEstado (request.getIncidencia().getEstado());		
		setFecha (request.getIncidencia().getFecha());
		setCodigoUsuario (request.getIncidencia().getUsuario());
		setDescripcion (request.getIncidencia().getComentario());	
	}

	public long getIdIncidencia() {

		return _idIncidencia;
	}
	
	public long getCodigoEstado() {

		return _codigoEstado;
	}

	public Date getFecha() {

		return _fecha;
	}
	
	public String getCodigoUsuario() {

		return _codigoUsuario;
	}
	
	public String getDescripcion() {

		return _descripcion;
	}
	
	public String getCodigoUsuarioActual() {

		return _codigoUsuarioActual;
	}

	public long getOptimistLock() {
		return _optimistLock;
	}
	
	public void setIdIncidencia(long argIdIncidencia) {

			_idIncidencia = argIdIncidencia;
	}

	public void setCodigoEstado(long argCodigoEstado) {

		_codigoEstado = argCodigoEstado;
	}

	/**
	 * Keeps the caller's Date object itself, so later changes to that object show through
	 * getFecha.
	 */
	public void setFecha(Date argFecha) {

		_fecha = argFecha;
	}
	
	public void setCodigoUsuario(String argCodigoUsuario) {

		_codigoUsuario = argCodigoUsuario;
	}

	public void setDescripcion(String argDescripcion) {

		_descripcion = argDescripcion;
	}

	public void setCodigoUsuarioActual(String argCodigoUsuarioActual) {

		_codigoUsuarioActual = argCodigoUsuarioActual;
	}
	
	public void setOptimistLock (long argOptimistLock) {
		_optimistLock = argOptimistLock;
	}	
}

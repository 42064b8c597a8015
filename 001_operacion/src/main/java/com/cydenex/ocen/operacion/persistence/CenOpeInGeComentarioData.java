/*
 * Carries one comment on an incident: its own id, the incident id, author, text, the acting user's
 * id as a string and a timestamp, filled either through setters or from an
 * ICenOpeInGeComentarioRequest.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeInGeComentarioRequest;

import isf.servlets.InvalidRequest;

import java.util.Date;

public class CenOpeInGeComentarioData {

	private long		_id 			= 0;
	private long		_idIncidencia 	= 0;
	private String		_usuario 		= null;
	private String		_texto 			= null;
	/**
	 * Has no explicit initializer, so it also starts null.
	 */
	private String      _usuarioAct;
    private Date        _fecHorActual = null;
	public CenOpeInGeComentarioData() {
	}

	/**
	 * Copies incident, author and text from the request's comment and stores the request user's
	 * numeric id as its decimal string. The comment's date is copied into a new Date, so later
	 * changes to the request's date object do not reach this one; _id is not set here and stays 0.
	 */
	public CenOpeInGeComentarioData(ICenOpeInGeComentarioRequest request) throws InvalidRequest {
		setIdIncidencia(request.getComentario().getIdIncidencia());
		setUsuario(request.getComentario().getUsuario());
		setTexto(request.getComentario().getTexto());
        setUsuarioAct(new Long (request.getUser().getId()).toString());
        setFecHorActual(new Date (request.getComentario().getFechaActual().getTime()));
	}

	public long getId() {
		return _id;
	}

	public long getIdIncidencia() {
		return _idIncidencia;
	}

	public String getUsuario() {
		return _usuario;
	}

	public String getTexto() {
		return _texto;
	}

	public String getUsuarioAct() {
		return _usuarioAct;
	}

	public Date getFecHorActual() {
		return _fecHorActual;
	}

	public void setId(long argId) {
		this._id = argId;
	}

	public void setIdIncidencia(long argIdIncidencia) {
		this._idIncidencia = argIdIncidencia;
	}

	public void setUsuario(String argUsuario) {
		this._usuario = argUsuario;
	}

	public void setTexto(String argTexto) {
		this._texto = argTexto;
	}

	public void setUsuarioAct(String argUsuarioAct) {
		this._usuarioAct = argUsuarioAct;
	}

	public void setFecHorActual(Date fecha) {
		this._fecHorActual = fecha;
	}

}

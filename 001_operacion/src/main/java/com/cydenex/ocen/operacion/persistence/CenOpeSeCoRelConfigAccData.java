/*
 * Carries one action's settings within a sequence: order, the two minimum values, duration,
 * comment, the sequence and action links, and audit and lock fields. The value, null-flag and
 * modified-flag pattern is the same as in the dependency data class. The constructors normalise
 * request values. A missing or negative duration becomes null. On update, a missing or
 * non-positive action ID becomes null, and a missing or zero lock becomes null. A null numeric
 * field is stored as 0, and the relation helper reads an action ID of 0 as a relation that still
 * has to be inserted.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeSeCoInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSeCoUpdateRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;

public class CenOpeSeCoRelConfigAccData {
	
	private String desComentario;
	/**
	 * Starts as true, unlike every other null flag here, so the comment counts as null until a
	 * constructor or setter touches it. isNullDesComentario returns this flag.
	 */
	private boolean desComentarioNull = true;
	private boolean desComentarioModified = false;
	private long idSecoConfigSec;
	private boolean idSecoConfigSecNull = false;
	private boolean idSecoConfigSecModified = false;
	private long idSecoAcciones;
	private boolean idSecoAccionesNull = false;
	private boolean idSecoAccionesModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = false;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = false;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = false;
	private boolean optimistLockModified = false;
	private long numOrden;
	private boolean numOrdenNull = false;
	private boolean numOrdenModified = false;
	private long numMinTdi;
	private boolean numMinTdiNull = false;
	private boolean numMinTdiModified = false;
	private long numMinTmdi;
	private boolean numMinTmdiNull = false;
	private boolean numMinTmdiModified = false;
	private long numMinDuracion;
	private boolean numMinDuracionNull = false;
	private boolean numMinDuracionModified = false;
	
	/*********************************** Constructores ***********************************/
	
	public CenOpeSeCoRelConfigAccData(ICenOpeSeCoInsertRequest.NodoDatos.Acciones accion) throws InvalidRequest{
		// Sets neither the sequence ID nor the action ID. insertRelConfigAcc takes both as
		// separate parameters.
		super();
		
		setNumOrden(accion.getNumOrden());
		setNumMinTdi(accion.getNumMinTdi());
		setNumMinTmdi(accion.getNumMinTmdi());
		
		Long numMinDuracion = accion.getNumMinDuracion();
		// The check is strictly below zero. For example, -5 becomes null with a stored 0, while 0
		// is kept as a real duration.
		if ((numMinDuracion == null) || (numMinDuracion < 0)){
			setNullNumMinDuracion();
		} else {
			setNumMinDuracion(numMinDuracion);
		}
		
		// Only a missing comment becomes null. An empty string is kept as a value.
		if (accion.getDesComentario() == null){
			setNullDesComentario();
		} else {
			setDesComentario(accion.getDesComentario());
		}
	}
	
	public CenOpeSeCoRelConfigAccData(ICenOpeSeCoUpdateRequest.NodoDatos.Acciones accion, long idSecoCongigSec) throws InvalidRequest{
		super();
		
		// The sequence ID comes from the caller's parameter, not from the request node.
		setIdSecoConfigSec(idSecoCongigSec);
		
		Long idSecoAcciones = accion.getIdSecoAcciones();
		// Null, 0 and negative values all end up stored as 0. For example, -3 becomes null with
		// value 0, and updateRelConfigAcc then takes its insert branch instead of updating.
		if ((idSecoAcciones == null) || (idSecoAcciones <= 0)){
			setNullIdSecoAcciones();
		} else {
			setIdSecoAcciones(idSecoAcciones);
		}
		setNumOrden(accion.getNumOrden());
		setNumMinTdi(accion.getNumMinTdi());
		setNumMinTmdi(accion.getNumMinTmdi());
		
		Long numMinDuracion = accion.getNumMinDuracion();
		if ((numMinDuracion == null) || (numMinDuracion < 0)){
			setNullNumMinDuracion();
		} else {
			setNumMinDuracion(numMinDuracion);
		}
		
		if (accion.getDesComentario() == null){
			setNullDesComentario();
		} else {
			setDesComentario(accion.getDesComentario());
		}
		
		Long optimistLock = accion.getOptimistLock();
		// A lock of 0 counts as missing. It is stored as null with value 0, so getOptimistLock
		// returns 0 in that case.
		if ((optimistLock == null) || (optimistLock == 0)){
			setNullOptimistLock();
		} else {
			setOptimistLock(optimistLock);
		}
	}
	
	/*********************************** Getters y Setters ***********************************/

	public long getIdSecoConfigSec() {
		return idSecoConfigSec;
	}
	
	public void setIdSecoConfigSec(long _idSecoConfigSec) {
		idSecoConfigSec = _idSecoConfigSec;
		idSecoConfigSecModified = true;
		idSecoConfigSecNull = false;
	}
	
	public void setNullIdSecoConfigSec() {
		idSecoConfigSec = 0;
		idSecoConfigSecModified = true;
		idSecoConfigSecNull = true;
	}

	public String getDesComentario() {
		// Null and the text "null" both read back as "", so callers never receive null from this
		// getter.
		if (desComentario == null) {
			return "";
		} else if (desComentario.compareTo("null") == 0) {
			return "";
		} else {
			return desComentario;
		}
	}
	
	public void setDesComentario(String _desComentario) {
		desComentario = _desComentario;
		desComentarioModified = true;
		desComentarioNull = false;
	}
	
	public void setNullDesComentario() {
		desComentario = null;
		desComentarioModified = true;
		desComentarioNull = true;
	}
	
	/**
	 * Reports the null flag itself. This is the one way to tell a null comment apart from an empty
	 * one, because the getter returns "" for both.
	 */
	public boolean isNullDesComentario(){
		return desComentarioNull;
	}
	
	public long getIdSecoAcciones() {
		return idSecoAcciones;
	}
	
	public void setIdSecoAcciones(long _idSecoAcciones) {
		idSecoAcciones = _idSecoAcciones;
		idSecoAccionesModified = true;
		idSecoAccionesNull = false;
	}
	
	public void setNullIdSecoAcciones() {
		idSecoAcciones = 0;
		idSecoAccionesModified = true;
		idSecoAccionesNull = true;
	}

	
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) {
			return "";
		} else if (codUsuarioAct.compareTo("null") == 0) {
			return "";
		} else {
			return codUsuarioAct;
		}
	}
	
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = false;
	}
	
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	
	public Date getFecHorAct() {
		return fecHorAct;
	}
	
	public void setFecHorAct(Date _fecHorAct) {
		// Stores the date without its time of day.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		// -- Atributo tipo Date
		fecHorActModified = true;
		fecHorActNull = false;
	}
	
	public void setFecHorActExtended(Date _fecHorAct) {
		// Keeps the full value, time included. This is the setter the helpers use for the system
		// timestamp.
		fecHorAct = _fecHorAct;
		// -- Atributo tipo Date
		fecHorActModified = true;
		fecHorActNull = false;
	}
	
	public void setNullFecHorAct() {
		fecHorAct = null;
		// -- Atributo tipo Date
		fecHorActModified = true;
		fecHorActNull = true;
	}
	
	
	public long getOptimistLock() {
		return optimistLock;
	}
	
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public long getNumOrden() {
		return numOrden;
	}
	
	public void setNumOrden(long _numOrden) {
		numOrden = _numOrden;
		numOrdenModified = true;
		numOrdenNull = false;
	}
	
	public void setNullNumOrden() {
		numOrden = 0;
		numOrdenModified = true;
		numOrdenNull = true;
	}

	public long getNumMinTdi() {
		return numMinTdi;
	}
	
	public void setNumMinTdi(long _numMinTdi) {
		numMinTdi = _numMinTdi;
		numMinTdiModified = true;
		numMinTdiNull = false;
	}
	
	public void setNullNumMinTdi() {
		numMinTdi = 0;
		numMinTdiModified = true;
		numMinTdiNull = true;
	}

	public long getNumMinTmdi() {
		return numMinTmdi;
	}
	
	public void setNumMinTmdi(long _numMinTmdi) {
		numMinTmdi = _numMinTmdi;
		numMinTmdiModified = true;
		numMinTmdiNull = false;
	}
	
	public void setNullNumMinTmdi() {
		numMinTmdi = 0;
		numMinTmdiModified = true;
		numMinTmdiNull = true;
	}

	public long getNumMinDuracion() {
		return numMinDuracion;
	}

	public void setNumMinDuracion(long _numMinDuracion) {
		numMinDuracion = _numMinDuracion;
		numMinDuracionModified = true;
		numMinDuracionNull = false;
	}
	
	public void setNullNumMinDuracion() {
		// The stored 0 is what getNumMinDuracion returns. Anything that copies through the getter
		// therefore receives 0, not a null.
		numMinDuracion = 0;
		numMinDuracionModified = true;
		numMinDuracionNull = true;
	}
	
}

/*
 * Holds one dependency entry read from an insert or update request: the action it depends on and a
 * modality code, plus audit and lock fields. Each field has a value, a null flag and a modified
 * flag. Every setter marks its field modified. The value setters clear the null flag, while the
 * setNull variants zero or null the value and raise it. The string getters read both a stored null
 * and the text "null" back as an empty string.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeSeCoInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSeCoUpdateRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;

public class CenOpeSeCoDepConfigData {
	
	/**
	 * Neither constructor sets this, so it stays 0, with its modified flag false, until
	 * setIdSecoDepConfig is called.
	 */
	private long idSecoDepConfig;
	private boolean idSecoDepConfigNull = false;
	private boolean idSecoDepConfigModified = false;
	/**
	 * Code of the action this entry depends on. The dependency helper turns it into an action ID
	 * with seCoAccionesHelper.getIdSecoAcciones before it searches and inserts.
	 */
	private long dependeDe;
	private boolean dependeDeNull = false;
	private boolean dependeDeModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = false;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = false;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = false;
	private boolean optimistLockModified = false;
	private String codTipoModalidad;
	private boolean codTipoModalidadNull = false;
	private boolean codTipoModalidadModified = false;
	
	/********************************** Constructores **************************************/
	
	public CenOpeSeCoDepConfigData(ICenOpeSeCoInsertRequest.NodoDatos.Acciones.Dependencias dependencia) throws InvalidRequest{
		super();
		
		// Only dependeDe and codTipoModalidad come from the request. The ID, user, timestamp and
		// lock keep their defaults with their modified flags false.
		setDependeDe(dependencia.getDependeDe());
		setCodTipoModalidad(dependencia.getCodTipoModalidad());
	}
	
	public CenOpeSeCoDepConfigData(ICenOpeSeCoUpdateRequest.NodoDatos.Acciones.Dependencias dependencia) throws InvalidRequest{
		// Takes the same two values as the insert constructor. It reads no ID or lock from the
		// update node.
		super();
		
		setDependeDe(dependencia.getDependeDe());
		setCodTipoModalidad(dependencia.getCodTipoModalidad());
	}
	
	/********************************** Getters y Setters **********************************/
	
	public long getIdSecoDepConfig() {
		return idSecoDepConfig;
	}
	
	public void setIdSecoDepConfig(long _idSecoDepConfig) {
		idSecoDepConfig = _idSecoDepConfig;
		idSecoDepConfigModified = true;
		idSecoDepConfigNull = false;
	}
	
	public void setNullIdSecoDepConfig() {
		// A null ID is stored as 0, so the getter cannot tell a null apart from a real zero. Only
		// the private flag records the difference.
		idSecoDepConfig = 0;
		idSecoDepConfigModified = true;
		idSecoDepConfigNull = true;
	}
	
	
	public long getDependeDe() {
		return dependeDe;
	}
	
	public void setDependeDe(long _dependeDe) {
		dependeDe = _dependeDe;
		dependeDeModified = true;
		dependeDeNull = false;
	}
	
	public void setNullDependeDe() {
		dependeDe = 0;
		dependeDeModified = true;
		dependeDeNull = true;
	}
	
	
	public String getCodUsuarioAct() {
		// A real null and the literal text "null" both come back as "", so this getter never
		// returns null.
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
		// Drops the time of day through SQLLanguageHelper.simpleDateWithoutTime.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		// -- Atributo tipo Date
		fecHorActModified = true;
		fecHorActNull = false;
	}
	
	public void setFecHorActExtended(Date _fecHorAct) {
		// Keeps the value as given, time included. The helpers use this form to store the system
		// date and time.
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
	
	
	public String getCodTipoModalidad() {
		// Uses the same rule as getCodUsuarioAct: null or "null" reads as "".
		if (codTipoModalidad == null) {
			return "";
		} else if (codTipoModalidad.compareTo("null") == 0) {
			return "";
		} else {
			return codTipoModalidad;
		}
	}
	
	public void setCodTipoModalidad(String _codTipoModalidad) {
		codTipoModalidad = _codTipoModalidad;
		codTipoModalidadModified = true;
		codTipoModalidadNull = false;
	}
	
	public void setNullCodTipoModalidad() {
		codTipoModalidad = null;
		codTipoModalidadModified = true;
		codTipoModalidadNull = true;
	}
	
}

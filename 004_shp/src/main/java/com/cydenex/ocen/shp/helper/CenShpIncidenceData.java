/*
 * Carries incidence data from a create/modify incidence request to
 * CenShpIncidenceHelper.managementIncidence. Each value field is paired with a flag that stays
 * true until a setter stores a value. The request constructor builds one child instance per
 * incidence, copying each field the request supplies, and stores the children as the outer
 * instance's list; the outer instance's own scalar fields keep their defaults. The helper then
 * reads a child by index, treats an id of 0 as a new record, and copies only fields whose flag is
 * false. The init methods restore a field's default and set its flag back to true.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenShpCreateModifyIncidenceRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;
import java.util.Vector;

public class CenShpIncidenceData {

	/**
	 * Working slot reused by the request constructor for each child it builds; afterwards it
	 * points at the last child, or stays null when the request has no incidences.
	 */
	private CenShpIncidenceData incidenceIndexData = null;

	/**
	 * Ids and the lock start at 0 rather than null, so an unset getter reads 0; callers tell unset
	 * apart by 0 or by the matching IsNull flag.
	 */
	private Long _lIdGcIncid = new Long(0);
	private boolean _bIdGcIncidNull = true;

	private Long _lIdIncidencia = new Long(0);
	private boolean _bIdIncidenciaNull = true;

	private Timestamp _tsFecha = null;
	private boolean _bFechaNull = true;

	private String _szTipo = null;
	private boolean _bTipoNull = true;

	private Long _lOptimistLock = new Long(0);
	private boolean _bOptimistLockNull = true;

	private String _szDescripcion = null;
	private boolean _bDescripcionNull = true;	
	
	private Vector _vIncidenciasList = null;
	private boolean _bIncidenciasListNull = true;

	public CenShpIncidenceData() {
	}
	
	public CenShpIncidenceData(ICenShpCreateModifyIncidenceRequest createModifyIncidenceRequest) throws InvalidRequest {
		// An empty request still yields an empty list, and storing it sets the list flag to false.
		Vector vIncidencias = new Vector();
		ICenShpCreateModifyIncidenceRequest.Incidence incidRequest = null;		
		int iIncidencias = 0;
		
		iIncidencias = createModifyIncidenceRequest.getIncidenceCount();
		
		for (int i=0; i<iIncidencias; i++) {
			
			incidenceIndexData = new CenShpIncidenceData();
			incidRequest = createModifyIncidenceRequest.getIncidence(i);								

			if (incidRequest.getIdGcIncid() != null && !incidRequest.getIdGcIncid().equals("")) {
				incidenceIndexData.setIdGcIncid(incidRequest.getIdGcIncid());
			}			 
			
			if (incidRequest.getIdIncidencia() != null && !incidRequest.getIdIncidencia().equals("")) {
				incidenceIndexData.setIdIncidencia(incidRequest.getIdIncidencia());
			}
			
			if (incidRequest.getFecha() != null && !incidRequest.getFecha().equals("")) {
				// Timestamp.valueOf accepts only the JDBC escape form yyyy-[m]m-[d]d
				// hh:mm:ss[.f...] and throws IllegalArgumentException for other text, which is not
				// caught here.
				incidenceIndexData.setFecha(Timestamp.valueOf(incidRequest.getFecha()));
			}			
	
			if (incidRequest.getTipo() != null && !incidRequest.getTipo().equals("")){
				incidenceIndexData.setTipo(incidRequest.getTipo());
			}
	
			if (incidRequest.getOptimistLock() != null && !incidRequest.getOptimistLock().equals("")) {
				incidenceIndexData.setOptimistLock(incidRequest.getOptimistLock());
			}
			
			if (incidRequest.getDescripcion() != null && !incidRequest.getDescripcion().equals("")) {				
				incidenceIndexData.setDescripcion(incidRequest.getDescripcion());
			}									
			
			// Every child is added even when no field was copied, so list position i matches
			// request incidence i and the helper can address children by the same index.
			vIncidencias.addElement(incidenceIndexData);
		}
		
		setIncidenciasList(vIncidencias);
	}

	/**
	 * Unlike the String and Timestamp setters, the Long setters do not test for null: passing null
	 * stores it and still sets the flag to false.
	 */
	public void setIdGcIncid(Long lData) {
		_lIdGcIncid = lData;
		_bIdGcIncidNull = false;
	}

	public void setIdIncidencia(Long lData) {
		_lIdIncidencia = lData;
		_bIdIncidenciaNull = false;
	}

	/**
	 * A null argument is ignored, leaving both the stored value and its flag unchanged.
	 */
	public void setFecha(Timestamp tsData) {
		if (tsData != null) {
			_tsFecha = tsData;
			_bFechaNull = false;
		}
	}

	public void setTipo(String szData) {
		if (szData != null) {
			_szTipo = szData;
			_bTipoNull = false;
		}
	}

	public void setOptimistLock(Long lData) {
		_lOptimistLock = lData;
		_bOptimistLockNull = false;
	}

	public void setDescripcion(String szData) {
		if (szData != null) {
			_szDescripcion = szData;
			_bDescripcionNull = false;
		}
	}	

	/**
	 * No init method exists for the list alone; only initAll clears it.
	 */
	public void setIncidenciasList(Vector vData) {
		if (vData != null) {
			_vIncidenciasList = vData;
			_bIncidenciasListNull = false;
		}
	}

	public Long getIdGcIncid() {
		return _lIdGcIncid;
	}

	public Long getIdIncidencia() {
		return _lIdIncidencia;
	}

	public Timestamp getFecha() {
		return _tsFecha;
	}

	public String getTipo() {
		return _szTipo;
	}

	public Long getOptimistLock() {
		return _lOptimistLock;
	}

	public String getDescripcion() {
		return _szDescripcion;
	}

	public Vector getIncidenciasList() {
		return _vIncidenciasList;
	}	

	public boolean getIdGcIncidIsNull() {
		return _bIdGcIncidNull;
	}

	public boolean getIdIncidenciaIsNull() {
		return _bIdIncidenciaNull;
	}

	public boolean getFechaIsNull() {
		return _bFechaNull;
	}

	public boolean getTipoIsNull() {
		return _bTipoNull;
	}

	public boolean getOptimistLockIsNull() {
		return _bOptimistLockNull;
	}

	public boolean getDescripcionIsNull() {
		return _bDescripcionNull;
	}	
	
	public boolean getIncidenciasListIsNull() {
		return _bIncidenciasListNull;
	}

	public void initIdGcIncid() {
		_lIdGcIncid = new Long(0);
		_bIdGcIncidNull = true;
	}

	public void initIdIncidencia() {
		_lIdIncidencia = new Long(0);
		_bIdIncidenciaNull = true;
	}

	public void initFecha() {
		_tsFecha = null;
		_bFechaNull = true;
	}

	public void initTipo() {
		_szTipo = null;
		_bTipoNull = true;
	}

	public void initOptimistLock() {
		_lOptimistLock = new Long(0);
		_bOptimistLockNull = true;
	}

	public void initDescripcion() {
		_szDescripcion = null;
		_bDescripcionNull = true;
	}	

	/**
	 * Resets the ids, date, type, lock, description and incidence list.
	 */
	public void initAll() {
		_lIdGcIncid = new Long(0);
		_bIdGcIncidNull = true;
		_lIdIncidencia = new Long(0);
		_bIdIncidenciaNull = true;
		_tsFecha = null;
		_bFechaNull = true;
		_szTipo = null;
		_bTipoNull = true;
		_lOptimistLock = new Long(0);
		_bOptimistLockNull = true;
		_szDescripcion = null;
		_bDescripcionNull = true;
		_vIncidenciasList = null;
		_bIncidenciasListNull = true;
	}
}

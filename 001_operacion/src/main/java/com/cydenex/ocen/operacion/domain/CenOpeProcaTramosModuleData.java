package com.cydenex.ocen.operacion.domain;

import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

/**
 * Contiene los datos de las programaciones por tramos de unidades aplicables a
 * modulaci&oacute;n.
 * 
 */
public class CenOpeProcaTramosModuleData {

	/**
	 * Every field is a nullable wrapper, so null means the value was not provided.
	 */
	private Timestamp _fecIniTramo;
    private Timestamp _fecFinTramo;
    private String _nota;
    private Long _idSecDisposition;
    private Double _numGVR1;
    private Double _numGVR2;

    /**
     * Created once in the constructor and never reassigned, so it is never null. The raw type lets
     * any object in, not only CenOpeProcaTramosUpData.
     */
    private List _lstTramosUp = null;

    // Capacidad inicial de la lista de tramos UP.
    private static final int _INITIAL_SIZE = 100;

    /**
     * Constructor.
     */
    public CenOpeProcaTramosModuleData() {
        _fecIniTramo = null;
    	_fecFinTramo = null;
        _nota = null;
        _idSecDisposition = null;
        _numGVR1 = null;
        _numGVR2 = null;
    	// Vector locks each single call. Iterating while another thread adds still needs an
    	// external lock on the list. The capacity of 100 only avoids regrowth for the first 100
    	// tramos; after that Vector doubles its array.
    	_lstTramosUp = new Vector( _INITIAL_SIZE );
    }


    /**
     * Obtiene la fecha de inicio del tramo.
     * 
     * @return La fecha de inicio del tramo.
     */
	public Timestamp getFecIniTramo() {
		return _fecIniTramo;
	}

    /**
     * Establece la fecha de inicio del tramo.
     * 
     * @param fecIniTramo La nueva fecha de inicio del tramo.
     */
	public void setFecIniTramo(Timestamp fecIniTramo) {
		this._fecIniTramo = fecIniTramo;
	}

    /**
     * Obtiene la fecha de fin del tramo.
     * 
     * @return La fecha de fin del tramo.
     */
	public Timestamp getFecFinTramo() {
		return _fecFinTramo;
	}

    /**
     * Establece la fecha de fin del tramo.
     * 
     * @param fecFinTramo La nueva fecha de fin del tramo.
     */
	public void setFecFinTramo(Timestamp fecFinTramo) {
		this._fecFinTramo = fecFinTramo;
	}

    /**
     * Obtiene el indicador de nota.
     * 
     * @return El indicador de nota.
     */
	public String getNota() {
		return _nota;
	}

    /**
     * Establece el indicador de nota.
     * 
     * @param nota El nuevo indicador de nota.
     */
	public void setNota(String nota) {
		this._nota = nota;
	}

    /**
     * Obtiene el id de la disposici&oacute;n.
     * 
     * @return El id de la disposici&oacute;n.
     */
	public Long getIdSecDisposition() {
		return _idSecDisposition;
	}

    /**
     * Establece el id de la disposici&oacute;n.
     * 
     * @param idSecDisposition El nuevo id de la disposici&oacute;n.
     */
	public void setIdSecDisposition(Long idSecDisposition) {
		this._idSecDisposition = idSecDisposition;
	}

    /**
     * Obtiene el GVR1.
     * 
     * @return El GVR1.
     */
	public Double getNumGVR1() {
		return _numGVR1;
	}

    /**
     * Establece el GVR1.
     * 
     * @param numGVR1 El nuevo GVR1.
     */
	public void setNumGVR1(Double numGVR1) {
		this._numGVR1 = numGVR1;
	}

    /**
     * Obtiene el GVR2.
     * 
     * @return El GVR2.
     */
	public Double getNumGVR2() {
		return _numGVR2;
	}

    /**
     * Establece el GVR2.
     * 
     * @param numGVR2 El nuevo GVR2.
     */
	public void setNumGVR2(Double numGVR2) {
		this._numGVR2 = numGVR2;
	}
	
	/**
     * Obtiene la lista de tramos de UP.
     * 
     * @return La lista de tramos de UP.
     */
    public List getListTramosUp() {
    	// Returns the live internal list, not a copy, so changes made by the caller are seen by
    	// this object.
    	return _lstTramosUp;
    }    

    /**
     * A&ntilde;ade un tramo UP.
     * 
     * @param TramoUp - Datos de la programacion de un tramo UP que se a&ntilde;aden a la
     *              secuencia.
     */
    public void addTramoUp( CenOpeProcaTramosUpData TramoUp ) {

    	// Appends in call order. Null and repeated entries are accepted as given.
    	_lstTramosUp.add( TramoUp );
    }


	
}

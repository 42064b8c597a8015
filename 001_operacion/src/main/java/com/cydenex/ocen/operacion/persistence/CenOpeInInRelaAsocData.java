package com.cydenex.ocen.operacion.persistence;

/**
 * Clase de datos para CenOpeInInRelaAsocData
 *
 */


public class CenOpeInInRelaAsocData {

//**** Propiedades privadas ****//

	//Propiedades de CenOpeInInRelaAsoc
	private long _idAsoc;
	private long _optimistLock;

//**** Constructor de la clase ****//

	public CenOpeInInRelaAsocData() {
	}

	/**
	 * Pairs an association id with the optimistic-lock value that came with it.
	 */
	public CenOpeInInRelaAsocData(long argIdAsoc,long argOptimistLock) {
		_idAsoc		= argIdAsoc;
		_optimistLock		= argOptimistLock;
	}

//**** Métodos get ****//
	public long getIdAsoc() {
		return _idAsoc;
	}

	public long getOptimistLock() {
		return _optimistLock;
	}

//**** Métodos set ****//
	public void setId(long argIdAsoc){
			// Despite its name, this sets the id returned by getIdAsoc.
			_idAsoc = argIdAsoc;
	}
	public void setOptimistLock(long argOptimistLock){
			_optimistLock = argOptimistLock;
	}

}

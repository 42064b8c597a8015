/*
 * Gathers the order entries of an ICenShpMoveFieldBalanceRequest into a Vector of
 * CenShpOrderFieldData holders. The request constructor reads each order by index and copies only
 * the fields that arrived non-null and non-empty. Each holder pairs a long value with a flag that
 * stays true until a setter runs, so callers can tell an unsent field from a real zero. The list
 * itself carries the same kind of flag.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenShpMoveFieldBalanceRequest;

import isf.servlets.InvalidRequest;

import java.util.Vector;

/**
 * Construye un contenedor con todos los datos enviados por el cliente a traves de un <code>ICenShpMoveFieldBalanceRequest</code>
 */
public class CenShpMoveFieldBalanceData {

	/**
	 * Contructor Vacio 
	 */
	public CenShpMoveFieldBalanceData() { 
		//Constructor Canonico vacio.
	}

	/**
	 * Constructor parametrico 
	 * @param moveFieldBalanceRequest {@link ICenShpMoveFieldBalanceRequest}
	 * @throws InvalidRequest
	 */
	public CenShpMoveFieldBalanceData( ICenShpMoveFieldBalanceRequest moveFieldBalanceRequest ) throws InvalidRequest {
		
		CenShpOrderFieldData orderData = null;
		Vector vOrder = new Vector();
		
		ICenShpMoveFieldBalanceRequest.Order orderRequest = null;
		int iOrder = 0;
		iOrder = moveFieldBalanceRequest.getOrderCount();
		
		// A request with N orders yields N holders in the same index order. With zero orders an
		// empty Vector is still stored, so getOrderFieldIsNull returns false.
		for( int i=0; i<iOrder; i++ ){
			orderData = new CenShpOrderFieldData();
			orderRequest = moveFieldBalanceRequest.getOrder( i );
			
			// A missing or empty value skips the setter, so the holder keeps 0 with its null flag
			// true instead of storing a value.
			if( orderRequest.getIdGcBalanceConfig() != null && !orderRequest.getIdGcBalanceConfig().equals( "" ) ){
				orderData.setIdGcBalanceConfig( orderRequest.getIdGcBalanceConfig() );
			}
			if( orderRequest.getPosicionBalance() != null && !orderRequest.getPosicionBalance().equals( "" ) ){
				orderData.setPosicion( orderRequest.getPosicionBalance() );
			}
			if( orderRequest.getOptimistLock() != null && !orderRequest.getOptimistLock().equals( "" ) ){
				orderData.setOptimistLock( orderRequest.getOptimistLock() );
			}
			
			// A holder is added even when all three fields were skipped, which keeps list
			// positions aligned with request indexes.
			vOrder.addElement( orderData );
		}
		
		setOrderFieldList( vOrder );

	}
	
	/////////// CenDatOrderField ///////////////

	/**
	 * Contenedor para la entidad <code>CenDatOrderField</code>
	 */
	public class CenShpOrderFieldData {
		
		/**
		 * Variable <code>_lIdGcBalanceConfig</code>
		 * Atributo de la Entidad.
		 */
		private long _lIdGcBalanceConfig;
		/**
		 * Each flag starts true and turns false only through its setter, so a value of 0 alone
		 * cannot show whether the field was sent.
		 */
		private boolean _bIdGcBalanceConfigNull;
		
		private long _lPosicion;
		private boolean _bPosicionNull;
	
		/**
		 * Variable <code>_lOptimistLock</code>
		 * Atributo de la Entidad.
		 */
		private long _lOptimistLock;
		private boolean _bOptimistLockNull;

		/**
		 * Constructor Vacio de <code>CenShpOrderFieldData</code> incializa los atributos de la entidad en vacio.
		 */
		public CenShpOrderFieldData(){
			_lIdGcBalanceConfig = 0;
			_lPosicion = 0;
			_lOptimistLock = 0;
			
			_bIdGcBalanceConfigNull = true;
			_bPosicionNull = true;
			_bOptimistLockNull = true;
		}
	
		/**
		 * Every setter also clears the matching null flag, even when the value set is 0.
		 */
		public void setIdGcBalanceConfig( long lData ){
			_lIdGcBalanceConfig = lData;
			_bIdGcBalanceConfigNull = false;
		}

		public void setOptimistLock( long lData ){
			_lOptimistLock = lData;
			_bOptimistLockNull = false;
		}
		
		public void setPosicion( long lData ){
			_lPosicion = lData;
			_bPosicionNull = false;
		}
		
		public long getIdGcBalanceConfig(){
			return _lIdGcBalanceConfig;
		}

		public long getOptimistLock(){
			return _lOptimistLock;
		}
		
		public long getPosicion(){
			return _lPosicion;
		}
		
		public boolean getIdGcBalanceConfigIsNull(){
			return _bIdGcBalanceConfigNull;
		}

		public boolean getOptimistLockIsNull(){
			return _bOptimistLockNull;
		}

		public boolean getPosicionIsNull(){
			return _bPosicionNull;
		}
		
		/**
		 * The init methods restore the state set by the constructor: value 0 and null flag true.
		 */
		public void initIdGcBalanceConfig(){
			_lIdGcBalanceConfig = 0;
			_bIdGcBalanceConfigNull = true;
		}

		public void initOptimistLock(){
			_lOptimistLock = 0;
			_bOptimistLockNull = true;
		}
		
		public void initPosicion(){
			_lPosicion = 0;
			_bPosicionNull = true;
		}
		
		/**
		 * Resets all three fields of this holder only.
		 */
		public void initAll(){
			_lIdGcBalanceConfig = 0;
			_lOptimistLock = 0;
			_lPosicion = 0;
			
			_bIdGcBalanceConfigNull = true;
			_bPosicionNull = true;
			_bOptimistLockNull = true;
		}
	
	}

	/////////// Fin CenDatOrderField ///////////////


	/////////// CenDatOrderField ///////////////
	
	/**
	 * Variable <code>_vOrderFieldList</code>
	 * Vector de Datos para <code>CenShpOrderFieldData</code>
	 */
	private Vector _vOrderFieldList = null;
	/**
	 * This flag is true until setOrderFieldList receives a non-null Vector.
	 */
	private boolean _bOrderFieldListNull = true;

	public void setOrderFieldList( Vector vData ){
		// A null argument is ignored, so any list already stored and its flag stay unchanged.
		if( vData != null ){
			_vOrderFieldList = vData;
			_bOrderFieldListNull = false;
		}
	}
	
	public Vector getOrderFieldList(){
		return _vOrderFieldList;
	}

	public boolean getOrderFieldIsNull(){
		return _bOrderFieldListNull;
	}
	
	public void initOrderFieldList(){
		_vOrderFieldList = null;
		_bOrderFieldListNull = true;
	}
	
	/**
	 * This resets only the reference and flag of this object. The holders inside the old Vector
	 * are not touched.
	 */
	public void initAll(){
		_vOrderFieldList = null;
		_bOrderFieldListNull = true;

	}

	/////////// Fin CenDatOrderField ///////////////


}

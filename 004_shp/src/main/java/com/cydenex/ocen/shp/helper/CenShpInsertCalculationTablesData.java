/*
 * Holds one row of a calculation-tables insert or delete request as flat fields, each paired with
 * a flag that stays true until a value is stored. The insert-row constructor copies all eight
 * request values that are non-null. The delete-row constructor copies only tank, gauge, table type
 * and lock, leaving path, content, comment and obligatory flagged as unset. Numeric fields are
 * primitive longs that read 0 when unset, so the IsNull getters are the way to tell an absent
 * value from a stored 0. The init methods and initAll return fields to that unset state.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenBdiShpDeleteCalculationTablesRequest;
import com.cydenex.ocen.shp.servlets.ICenBdiShpInsertCalculationTablesRequest;

import isf.servlets.InvalidRequest;

public class CenShpInsertCalculationTablesData {
	
		private long _lIdTank = 0; 
		private boolean _bIdTankNull = true;

		private long _lIdGauge = 0; 
		private boolean _bIdGaugeNull = true;

		private long _lTypeTable = 0; 
		private boolean _bTypeTableNull = true;

		private String _szPath = null;
		private boolean _bPathNull = true;

		private String _szContentTable = null; 
		private boolean _bContentTableNull = true;

		private String _szComment = null;
		private boolean _bCommentNull = true;

		/**
		 * The obligatory marker is kept as the request's text, with no conversion or check.
		 */
		private String _szObligatory = null;
		private boolean _bObligatoryNull = true;
		
		private long _lOptimistLock = 0; 
		private boolean _bOptimistLockNull = true;

		public CenShpInsertCalculationTablesData() {}
		
	public CenShpInsertCalculationTablesData(ICenBdiShpInsertCalculationTablesRequest.Row calculationTablesRequest) throws InvalidRequest {
		
		// Each request value is tested for null first, because the long setter parameter unboxes
		// it; a missing value is skipped rather than stored as 0.
		if (calculationTablesRequest.getIdTanque() != null) {
			setIdTank(calculationTablesRequest.getIdTanque());
		}
		if (calculationTablesRequest.getIdMedidor() != null) {
			setIdGauge(calculationTablesRequest.getIdMedidor());
		}
		if (calculationTablesRequest.getTypeTable() != null) {
			setTypeTable(calculationTablesRequest.getTypeTable());
		} 
		if (calculationTablesRequest.getPath() != null) {
			// Text values, empty ones included, are stored as given; only null is skipped, here
			// and again inside the setter.
			setPath(calculationTablesRequest.getPath());
		}
		if (calculationTablesRequest.getContentTable() != null) {	
			setContentTable(calculationTablesRequest.getContentTable());
		}
		if (calculationTablesRequest.getComment() != null) {
			setComment(calculationTablesRequest.getComment());
		}
		if (calculationTablesRequest.getObligatory() != null) {
			setObligatory(calculationTablesRequest.getObligatory());
		}
		if (calculationTablesRequest.getOptimistLock() != null) {
			setOptimistLock(calculationTablesRequest.getOptimistLock());
		}		
	}
	
	/**
	 * A delete row carries only keys and the lock, so an instance built here reports IsNull true
	 * for the four text fields until they are set later.
	 */
	public CenShpInsertCalculationTablesData(ICenBdiShpDeleteCalculationTablesRequest.Row calculationTablesRequest) throws InvalidRequest {
		
		if (calculationTablesRequest.getIdTanque() != null) {
			setIdTank(calculationTablesRequest.getIdTanque());
		}
		if (calculationTablesRequest.getIdMedidor() != null) {
			setIdGauge(calculationTablesRequest.getIdMedidor());
		}
		if (calculationTablesRequest.getTypeTable() != null) {
			setTypeTable(calculationTablesRequest.getTypeTable());
		} 
		if (calculationTablesRequest.getOptimistLock() != null) {
			setOptimistLock(calculationTablesRequest.getOptimistLock());
		}		
	}
	
	/**
	 * A primitive setter cannot receive null, so each call sets the flag to false even for 0:
	 * setIdTank(0) leaves getIdTank() at 0 but makes getIdTankIsNull() false.
	 */
	public void setIdTank(long lData) {
		_lIdTank = lData;
		_bIdTankNull = false;
	}
	
	public void setIdGauge(long lData) {
		_lIdGauge = lData;
		_bIdGaugeNull = false;
	}

	public void setTypeTable(long lData) {
		_lTypeTable = lData;
		_bTypeTableNull = false;
	}

	/**
	 * A null argument neither stores nor unsets anything; initPath is the way to return the field
	 * to unset.
	 */
	public void setPath(String szData) {
		if (szData != null) {
			_szPath = szData;
			_bPathNull = false;
		}
	}

	public void setContentTable(String szData) {
		if (szData != null) {
			_szContentTable = szData;
			_bContentTableNull = false;
		}
	}
	public void setComment(String szData) {
		if (szData != null) {
			_szComment = szData;
			_bCommentNull = false;
		}
	}
	public void setObligatory(String szData) {
		if (szData != null) {
			_szObligatory = szData;
			_bObligatoryNull = false;
		}
	}
	public void setOptimistLock(long lData) {
		_lOptimistLock = lData;
		_bOptimistLockNull = false;
	}

	public long getIdTank() {
		return _lIdTank;
	}

	public long getIdGauge() {
		return _lIdGauge;
	}

	public long getTypeTable() {
		return _lTypeTable;
	}

	public String getPath() {
		return _szPath;
	}

	public String getContentTable() {
		return _szContentTable;
	}

	public String getComment() {
		return _szComment;
	}

	public String getObligatory() {
		return _szObligatory;
	}

	/**
	 * Reads 0 both when unset and when 0 was stored; getOptimistLockIsNull tells the two apart.
	 */
	public long getOptimistLock() {
		return _lOptimistLock;
	}

	public boolean getIdTankIsNull() {
		return _bIdTankNull;
	}

	public boolean getIdGaugeIsNull() {
		return _bIdGaugeNull;
	}

	public boolean getTypeTableIsNull() {
		return _bTypeTableNull;
	}

	public boolean getPathIsNull() {
		return _bPathNull;
	}

	public boolean getContentTableIsNull() {
		return _bContentTableNull;
	}

	public boolean getCommentIsNull() {
		return _bCommentNull;
	}

	public boolean getObligatoryIsNull() {
		return _bObligatoryNull;
	}

	public boolean getOptimistLockIsNull() {
		return _bOptimistLockNull;
	}

	/**
	 * Each init method restores one field to its constructor default, 0 or null, with the flag set
	 * back to true.
	 */
	public void initIdTank() {
		_lIdTank = 0;
		_bIdTankNull = true;
	}

	public void initIdGauge() {
		_lIdGauge = 0;
		_bIdGaugeNull = true;
	}

	public void initTypeTable() {
		_lTypeTable = 0;
		_bTypeTableNull = true;
	}

	public void initPath() {
		_szPath = null;
		_bPathNull = true;
	}

	public void initContentTable() {
		_szContentTable = null;
		_bContentTableNull = true;
	}

	public void initComment() {
		_szComment = null;
		_bCommentNull = true;
	}

	public void initObligatory() {
		_szObligatory = null;
		_bObligatoryNull = true;
	}

	public void initOptimistLock() {
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
	}

	/**
	 * Resets all eight fields to the state the no-argument constructor leaves them in.
	 */
	public void initAll() {
		_lIdTank = 0;
		_bIdTankNull = true;

		_lIdGauge = 0;
		_bIdGaugeNull = true;

		_lTypeTable = 0;
		_bTypeTableNull = true;

		_szPath = null;
		_bPathNull = true;

		_szContentTable = null;
		_bContentTableNull = true;

		_szComment = null;    
		_bCommentNull = true;

		_szObligatory = null;   
		_bObligatoryNull = true;

		_lOptimistLock = 0;
		_bOptimistLockNull = true;
	}

}

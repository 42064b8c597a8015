/*
 * Holds the parameters of a nomination-generation request: a type, a toller and three timestamps
 * for generation, start and end. Each value is paired with a flag that stays true until a setter
 * stores it, because the primitive fields and the null-refusing timestamp setters cannot otherwise
 * show absence. The request constructor reads the nested nomination data block and copies each
 * part that is present. Callers check the IsNull methods before using a getter's 0 or null.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenBdiShpGenerateNominationRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;

public class CenBdiShpNominationData {

	private long _lType;
	private boolean _bTypeNull;
	private long _lToller;
	private boolean _bTollerNull;
	private Timestamp _tsGenerationDate;
	private boolean _bGenerationDateNull;
	private Timestamp _tsInitialDate;
	private boolean _bInitialDateNull;
	private Timestamp _tsFinalDate;
	private boolean _bFinalDateNull;
	
	public CenBdiShpNominationData() {
		_lType = 0;
		_bTypeNull = true;
		_lToller = 0;
		_bTollerNull = true;
		_tsGenerationDate = null;
		_bGenerationDateNull = true;
		_tsInitialDate = null;
		_bInitialDateNull = true;
		_tsFinalDate = null;
		_bFinalDateNull = true;
	}
	
	/**
	 * Type and toller only need to be non-null to be copied; the three dates are also compared
	 * with the empty string first.
	 */
	public CenBdiShpNominationData(ICenBdiShpGenerateNominationRequest nominationData) throws InvalidRequest {
		this();
		
		if (nominationData.getNominationData().getType() != null){
			setType(nominationData.getNominationData().getType());
		}
		if (nominationData.getNominationData().getToller() != null){
			setToller(nominationData.getNominationData().getToller());
		}
		
		if (nominationData.getNominationData().getGenerationDate() != null && !nominationData.getNominationData().getGenerationDate().equals("")){
			// Copies the date's millisecond value into a new java.sql.Timestamp, so this object
			// does not share the request's date instance. A missing date leaves the field null
			// with its flag true.
			setGenerationDate(new java.sql.Timestamp(nominationData.getNominationData().getGenerationDate().getTime()));
		}
		if (nominationData.getNominationData().getInitialDate() != null && !nominationData.getNominationData().getInitialDate().equals("")){
			setInitialDate(new java.sql.Timestamp(nominationData.getNominationData().getInitialDate().getTime()));
		}
		if (nominationData.getNominationData().getFinalDate() != null && !nominationData.getNominationData().getFinalDate().equals("")){
			setFinalDate(new java.sql.Timestamp(nominationData.getNominationData().getFinalDate().getTime()));
		}

	
	}

	public void setType(long lData) {
		_lType = lData;
		_bTypeNull = false;
	}

	public void setToller(long lData) {
		_lToller = lData;
		_bTollerNull = false;
	}

	/**
	 * A null argument leaves the current timestamp and flag as they were; initGenerationDate is
	 * the way to clear it. The initial and final date setters follow the same rule.
	 */
	public void setGenerationDate(Timestamp tsData) {
		if (tsData != null) {
			_tsGenerationDate = tsData;
			_bGenerationDateNull = false;
		}
	}

	public void setInitialDate(Timestamp tsData) {
		if (tsData != null) {
			_tsInitialDate = tsData;
			_bInitialDateNull = false;
		}
	}

	public void setFinalDate(Timestamp tsData) {
		if (tsData != null) {
			_tsFinalDate = tsData;
			_bFinalDateNull = false;
		}
	}

	public long getType() {
		return _lType;
	}

	public long getToller() {
		return _lToller;
	}

	public Timestamp getGenerationDate() {
		return _tsGenerationDate;
	}

	public Timestamp getInitialDate() {
		return _tsInitialDate;
	}

	public Timestamp getFinalDate() {
		return _tsFinalDate;
	}

	public boolean getTypeIsNull() {
		return _bTypeNull;
	}

	public boolean getTollerIsNull() {
		return _bTollerNull;
	}

	public boolean getGenerationDateIsNull() {
		return _bGenerationDateNull;
	}

	public boolean getInitialDateIsNull() {
		return _bInitialDateNull;
	}

	public boolean getFinalDateIsNull() {
		return _bFinalDateNull;
	}

	public void initType() {
		_lType = 0;
		_bTypeNull = true;
	}
	public void initToller() {
		_lToller = 0;
		_bTollerNull = true;
	}
	public void initGenerationDate() {
		_tsGenerationDate = null;
		_bGenerationDateNull = true;
	}
	public void initInitialDate() {
		_tsInitialDate = null;
		_bInitialDateNull = true;
	}
	public void initFinalDate() {
		_tsFinalDate = null;
		_bFinalDateNull = true;
	}

	/**
	 * Resets every field to the state the no-argument constructor gives.
	 */
	public void initAll() {
		_lType = 0;
		_bTypeNull = true;
		_lToller = 0;
		_bTollerNull = true;
		_tsGenerationDate = null;
		_bGenerationDateNull = true;
		_tsInitialDate = null;
		_bInitialDateNull = true;
		_tsFinalDate = null;
		_bFinalDateNull = true;
	}

	
}

package com.cydenex.ocen.shp.helper.gc;

import com.cydenex.ocen.shp.servlets.gc.ICenShpGcOpAgreementChangeStatusRequest;
import com.cydenex.ocen.shp.servlets.gc.ICenShpGcOpAgreementCreateModifyRequest;
import com.cydenex.ocen.shp.servlets.gc.ICenShpGcOpAgreementDeleteRequest;

import isf.servlets.InvalidRequest;

import java.sql.Date;

/**
 * Agreement values, each paired with a flag that records whether it was ever set. A value of 0 or
 * null alone cannot tell "unset" from "set to zero". Getters return the raw value, so an unset
 * field reads as 0 (or null for the date). Check the matching IsNull flag before trusting it.
 */
public class CenShpGcAgreementData {
	
	private static final String CEN_ERR_INVALID_REQUEST_XML_FORMAT 		= "InvalidRequestXMLFormat";
	
	/**
	 * Rule kept by every setter and init method: while a Null flag is true, its value is 0 or
	 * null. A setter clears the flag, and the init methods restore both.
	 */
	private long _lIdAgreement 		= 0;      	
	private boolean _bIdAgreementNull = true;
	private long _lOptimistLock 		= 0;      	
	private boolean _bOptimistLockNull = true;
	/**
	 * setAgreementDate ignores null, so an earlier date and its flag stay in place. Use
	 * initAgreementDate to clear it.
	 */
	private Date _dAgreementDate		= null;      	
	private boolean _bAgreementDateNull = true;
	private long _lPlantEnergy 		= 0;      	
	private boolean _bPlantEnergyNull = true;
	private long _lOtherEnergy 		= 0;      	
	private boolean _bOtherEnergyNull = true;
	private double _dBRS_1			= 0;      	
	private boolean _bBRS_1Null = true;
	private double _dBRS_2			= 0;      	
	private boolean _bBRS_2Null = true;
	private long _lAutomatic			= 0;      	
	private boolean _bAutomaticNull = true;
	private long _lEstado 			= 0;      	
	private boolean _bEstadoNull = true;
	
	/**
	 * Default constructor
	 */
	public CenShpGcAgreementData() {
		super();
	}
	
	/**
	 * Copies only the request fields that are present. Absent fields keep value 0 and their Null
	 * flag true, so a later step can tell them from an explicit 0.
	 */
	public CenShpGcAgreementData(ICenShpGcOpAgreementCreateModifyRequest agreementRequest) throws InvalidRequest {
		super();
		if (agreementRequest.getAgreementId() != null)
			setIdAgreement(agreementRequest.getAgreementId());
		if (agreementRequest.getOptimistLock() != null)
			setOptimistLock(agreementRequest.getOptimistLock());
		if (agreementRequest.getAgreementDate() != null)
			setAgreementDate(new Date(agreementRequest.getAgreementDate().getTime()));
		if (agreementRequest.getPlantEnergy() != null)
			setPlantEnergy(agreementRequest.getPlantEnergy());
		if (agreementRequest.getOtherEnergy() != null)
			setOtherEnergy(agreementRequest.getOtherEnergy());
		// A BRS value that is null or equal to "" leaves the field unset rather than storing 0.
		if (agreementRequest.getBRS1() != null && !agreementRequest.getBRS1().equals(""))
			setBrs_1(agreementRequest.getBRS1());
		if (agreementRequest.getBRS2() != null && !agreementRequest.getBRS2().equals(""))
			setBrs_2(agreementRequest.getBRS2());
		if (agreementRequest.getAutomatic() != null)
			setAutomatic(agreementRequest.getAutomatic());
		if (agreementRequest.getEstado() != null)
			setEstado(agreementRequest.getEstado());
	}
	
	/**
	 * A delete request supplies only the id and OptimistLock. Every other field stays flagged
	 * null.
	 */
	public CenShpGcAgreementData(ICenShpGcOpAgreementDeleteRequest agreementRequest) throws InvalidRequest {
		super();
		if (agreementRequest.getAgreementId() != null)
			setIdAgreement(agreementRequest.getAgreementId());
		if (agreementRequest.getOptimistLock() != null)
			setOptimistLock(agreementRequest.getOptimistLock());
	}
	
	/**
	 * A status change supplies only the id, OptimistLock and Estado. The remaining fields stay
	 * flagged null.
	 */
	public CenShpGcAgreementData(ICenShpGcOpAgreementChangeStatusRequest agreementRequest) throws InvalidRequest {
		super();
		if (agreementRequest.getAgreementId() != null)
			setIdAgreement(agreementRequest.getAgreementId());
		if (agreementRequest.getOptimistLock() != null)
			setOptimistLock(agreementRequest.getOptimistLock());
		if (agreementRequest.getEstado() != null)
			setEstado(agreementRequest.getEstado());
	}

	/** Sets the value of the IdAgreement data member */
	public void setIdAgreement(long lData)	{ _lIdAgreement = lData; _bIdAgreementNull = false; }
	
	/** Sets the value of the OptimistLock data member */
	public void setOptimistLock(long lData)	{ _lOptimistLock = lData; _bOptimistLockNull = false; }
	
	/** Sets the value of the AgreementDate data member, ignoring null */
	public void setAgreementDate(Date dData)	{ if (dData != null) {_dAgreementDate = dData; _bAgreementDateNull = false;} }
	
	/** Sets the value of the PlantEnergy data member */
	public void setPlantEnergy(long lData)	{ _lPlantEnergy = lData; _bPlantEnergyNull = false; }
	
	/** Sets the value of the OtherEnergy data member */
	public void setOtherEnergy(long lData)	{ _lOtherEnergy = lData; _bOtherEnergyNull = false; }
	
	/** Sets the value of the Brs_1 data member */
	public void setBrs_1(double dData)	{ _dBRS_1 = dData; _bBRS_1Null = false; }
	
	/** Sets the value of the Brs_2 data member */
	public void setBrs_2(double dData)	{ _dBRS_2 = dData; _bBRS_2Null = false; }
	
	/** Sets the value of the Automatic data member */
	public void setAutomatic(long lData)	{ _lAutomatic = lData; _bAutomaticNull = false; }
	
	/** Sets the value of the Estado data member */
	public void setEstado(long lData)	{ _lEstado = lData; _bEstadoNull = false; }
	
	
	/** @return the value of the _lIdAgreement data member */
	public long getIdAgreement()	{ return _lIdAgreement; }
	
	/** @return the value of the _lOptimistLock data member */
	public long getOptimistLock()	{ return _lOptimistLock; }
	
	/** @return the value of the _dAgreementDate data member */
	public Date getAgreementDate()	{ return _dAgreementDate; }
	
	/** @return the value of the _lPlantEnergy data member */
	public long getPlantEnergy()	{ return _lPlantEnergy; }
	
	/** @return the value of the _lOtherEnergy data member */
	public long getOtherEnergy()	{ return _lOtherEnergy; }
	
	/** @return the value of the _dBRS_1 data member */
	public double getBrs1()		{ return _dBRS_1; }
	
	/** @return the value of the _dBRS_2 data member */
	public double getBrs2()		{ return _dBRS_2; }
	
	/** @return the value of the _lAutomatic data member */
	public long getAutomatic()	{ return _lAutomatic; }
	
	/** @return the value of the _lEstado data member */
	public long getEstado()		{ return _lEstado; }
	
	
	/** @return the value of the _bIdAgreementNull flag */
	public boolean getIdAgreementIsNull()	{ return _bIdAgreementNull; }
	
	/** @return the value of the _bOptimistLockNull flag */
	public boolean getOptimistLockIsNull()	{ return _bOptimistLockNull; }
	
	/** @return the value of the _bAgreementDateNull flag */
	public boolean getAgreementDateIsNull()	{ return _bAgreementDateNull; }
	
	/** @return the value of the _bPlantEnergyNull flag */
	public boolean getPlantEnergyIsNull()	{ return _bPlantEnergyNull; }
	
	/** @return the value of the _bOtherEnergyNull flag */
	public boolean getOtherEnergyIsNull()	{ return _bOtherEnergyNull; }
	
	/** @return the value of the _bBRS_1Null flag */
	public boolean getBrs1IsNull()	{ return _bBRS_1Null; }
	
	/** @return the value of the _bBRS_2Null flag */
	public boolean getBrs2IsNull()	{ return _bBRS_2Null; }
	
	/** @return the value of the _bAutomaticNull flag */
	public boolean getAutomaticIsNull()	{ return _bAutomaticNull; }
	
	/** @return the value of the _bEstadoNull flag */
	public boolean getEstadoIsNull()	{ return _bEstadoNull; }
	
	
	/** Sets the IdAgreement value to zero and the IdAgreementNull flag to true */
	public void initIdAgreement()	{ _lIdAgreement = 0; _bIdAgreementNull = true; }
	
	/** Sets the OptimistLock value to zero and the OptimistLockNull flag to true */
	public void initOptimistLock()	{ _lOptimistLock = 0; _bOptimistLockNull = true; }
	
	/** Sets the AgreementDate value to null and the AgreementDateNull flag to true */
	public void initAgreementDate()	{ _dAgreementDate = null; _bAgreementDateNull = true; }
	
	/** Sets the PlantEnergy value to zero and the PlantEnergyNull flag to true */
	public void initPlantEnergy()	{ _lPlantEnergy = 0; _bPlantEnergyNull = true; }
	
	/** Sets the OtherEnergy value to zero and the OtherEnergyNull flag to true */
	public void initOtherEnergy()	{ _lOtherEnergy = 0; _bOtherEnergyNull = true; }
	
	/** Sets the BRS_1 value to zero and the BRS_1Null flag to true */
	public void initBrs1()	{ _dBRS_1 = 0; _bBRS_1Null = true; }
	
	/** Sets the BRS_2 value to zero and the BRS_2Null flag to true */
	public void initBrs2()	{ _dBRS_2 = 0; _bBRS_2Null = true; }
	
	/** Sets the Automatic value to zero and the AutomaticNull flag to true */
	public void initAutomatic()	{ _lAutomatic = 0; _bAutomaticNull = true; }
	
	/** Sets the Estado value to zero and the EstadoNull flag to true */
	public void initEstado()	{ _lEstado = 0; _bEstadoNull = true; }
	
	
	/**
	 *  initializes the entire object
	 */
	public void initAll()
	{
		// Same effect as calling every init method in turn. A new field needs its reset added here
		// as well.
		_lIdAgreement = 0; _bIdAgreementNull = true;
		_lOptimistLock = 0; _bOptimistLockNull = true;
		_dAgreementDate = null; _bAgreementDateNull = true;
		_lPlantEnergy = 0; _bPlantEnergyNull = true;
		_lOtherEnergy = 0; _bOtherEnergyNull = true;
		_dBRS_1 = 0; _bBRS_1Null = true;
		_dBRS_2 = 0; _bBRS_2Null = true;
		_lAutomatic = 0; _bAutomaticNull = true;
		_lEstado = 0; _bEstadoNull = true;
	}
}

package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeSeHoDetachInterfaceParams;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import com.cydenex.ocen.util.genbundle.DeviceException;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Runs one detach request through the BDI module, choosing energy, price or energy version by the
 * OpenLink ID. Only the first element of the interface data array is ever read.
 */
public class CenOpeSeHoDetachInterface {
	
	/** 
	 * Implements the toString() method of the Object class
	 * with all the information of this Data Object
	 * @return String. The Data Object information
	*/
	public String toString() {
		return (ObjectAnalyzer.toString(this,false,true));
	}
	
	/**
	 * Constructor the functionality of request Services (Using BDI Module)
	 */
	public CenOpeSeHoDetachInterface (CenRqHeaderData header, String openLinkID, 
		CenOpeSeHoDetachInterfaceParams params, ResourceBundle errorBundle) {
			
		this._header = header;
		this._openLinkID = openLinkID;
		this._params = params;
		this._errorBundle = errorBundle;
		
	}
	
	/**
	* Method to set the values to do requests
	*/
	public void setInterfaceData(CenOpeSeHoDetachIData[] data) {
		this._data = data;
	}	
	
	/**
	* Method to get the values used to do requests
	*/
	public CenOpeSeHoDetachIData[] getInterfaceData() {
		return this._data;
	}
	
	/**
	 * Method that executes the request to the interfase according to the specified OpenLink ID
	 * @return a List with the OUT object of the detach operation, or null when the
	 * OpenLink ID matches no configured interface
	 */
	public List invokeInterface() throws BusinessRuleException, DeviceException, 
		BusinessRuleException {
			
		List out = null;
	
		// Checked in this order, so if two configured codes are equal the earlier branch wins.
		// _openLinkID must be non-null because equals is called on it. With no match the result is
		// null rather than an empty list.
		if (_openLinkID.equals(_params.getEnergyICode()))
			out = this.makeDetachEnergyOperation();		
		else if (_openLinkID.equals(_params.getPriceICode()))
			out = this.makeDetachPriceOperation();
		else if (_openLinkID.equals(_params.getEnergyVersionICode()))
			out = this.makeDetachEnergyVersionOperation();
			
		return out;
	}
	
	/**
	 * Retrieves the detach version energy information and sets it in a specific OUT object.
	 */
	private ArrayList makeDetachEnergyVersionOperation() throws BusinessRuleException, DeviceException, 
		BusinessRuleException {		
		
		ArrayList output = null;
		ArrayList dataList = null;
	
		ArrayList resultList = new ArrayList();
			
        // setInterfaceData must have been given a non-empty array before invokeInterface, since
        // element 0 is read directly.
        output = CenBdiInterfaceLaunchHelper.launchInterfaceByName(_header, 
			_openLinkID, _data[0].getEnergyVersionParams());
		
		// Just the output is not null when any Detach Operation is Requested		
		if (output != null) {
			// Verify the exception position of the Detach Operation response
			dataList = analyzeOutput(output);					
			// Analyze 2D data and put it into the appropriate OUT object 
			// (2D data is a String)
			_refDetachEnergyVersionIDataOUT = new CenOpeSeHoDetachEnergyVersionIDataOUT(output);
			// Adding the Data Object
			resultList.add(_refDetachEnergyVersionIDataOUT);							
		}
		
		// Holds at most one OUT object. It is empty, not null, when the launcher returns null.
		return resultList;
	}
	
	/**
	 * Retrieves the detach energy information and sets it in a specific OUT object.
	 */
	private ArrayList makeDetachEnergyOperation() throws BusinessRuleException, DeviceException, 
		BusinessRuleException {		
		
		ArrayList output = null;
		ArrayList dataList = null;			
		
		ArrayList resultList = new ArrayList();
			
        output = CenBdiInterfaceLaunchHelper.launchInterfaceByName(_header, 
			_openLinkID, _data[0].getEnergyParams());
		
		// Just the output is not null when any Detach Operation is Requested		
		if (output != null) {							
			// Verify the exception position of the Detach Operation response
			dataList = analyzeOutput(output);									
			// Analyze 2D data and put it into the appropriate OUT object 
			// (2D data is a String)
			_refDetachEnergyIDataOUT = new CenOpeSeHoDetachEnergyIDataOUT(output, _data[0].getDate());
			// Adding the Data Object
			resultList.add(_refDetachEnergyIDataOUT);							
		}
		
		return resultList;
	}

	/**
	 * Retrieves the detach Price information and sets it in a specific OUT object
	 */
	private ArrayList makeDetachPriceOperation() throws BusinessRuleException, DeviceException, 
		BusinessRuleException {

		ArrayList resultList = new ArrayList();
		ArrayList dataList = null;
		ArrayList output = null;
		
		// Calling the Service
	    output = CenBdiInterfaceLaunchHelper.launchInterfaceByName(_header, 
			_openLinkID, _data[0].getPriceParams());

		// Just the output is not null when any Detach Operation is Requested	
		if (output != null) {							
			// Verify the exception position of the Detach Operation response
			dataList = analyzeOutput(output);					
			// Analyze 2D data and put it into the appropriate OUT object (2D data is a String)
			_refDetachPriceIDataOUT = new CenOpeSeHoDetachPriceIDataOUT(output, _data[0].getDate());	
			// Adding the Data Object
			resultList.add(_refDetachPriceIDataOUT);			
		}
				
		return resultList;
	}
	
	/**
	 * Analyzes the 1D (or Header part) output Array of the interfase. This output includes Exception
	 * information
	 * @param output OUT Array of the interfase
	 * @return always null
	 */
	private ArrayList analyzeOutput(ArrayList output) throws BusinessRuleException, DeviceException {
		// output needs at least five elements, because position 4 is read. A null there fails on
		// equals before the check.
		ArrayList dataList = null;
		CenBusinessRuleException cbre = null;
		
		// An error message in the exception position raises a generic business exception
		if ( !output.get(this._POS_EXCEPTION).equals("") ) {
            // The bundle passed to the constructor must be a CenOpeResourceBundle for this cast to
            // succeed. Any non-empty text at the exception position aborts with NoDataFound and
            // code -100.
            throw new BusinessRuleException(((CenOpeResourceBundle) _errorBundle).getString("NoDataFound"), -100L);   //(-100) Error genérico
		}
		return dataList;
	}
	
	private Log _log = null;
	
	/**
	 * This variable had the information of the request
	 */
	private CenOpeSeHoDetachIData[] _data = null;
	
	/**
	 * This variable had the configuration parameters of the request
	 */	
	private CenOpeSeHoDetachInterfaceParams _params = null;
	
	/**
	 * This variable had the OpenLink ID to do the request
	 */	
	private String _openLinkID = null;
	
	/**
 	 * This variable had the request header
 	 */
  	private CenRqHeaderData _header = null;
  	
	/** 
	* This variable contains an error Message Bundle
	*/
	private ResourceBundle _errorBundle = null;
	
	/**
	 * Represent the Start position of the (1D) data
	 */			
	private final int _POS_DATA = 0;
	
	/**
	 * Define exception position
	 */
	private final int _POS_EXCEPTION = 4;
	
	/**	 
	 * Length Parameter to be verified when an exception Occurs. (Not Used)
	 */
	private final int _LENGTH_WITH_EXCEPTION = 5;
	
	/**
	 * IDataOut OUT Object for Detach Operation of Tag Energy
	 */	
	private CenOpeSeHoDetachEnergyIDataOUT _refDetachEnergyIDataOUT = null;
	
	/**
	 * IDataOut OUT Object for Detach Operation of Tag Price
	 */	
	private CenOpeSeHoDetachPriceIDataOUT _refDetachPriceIDataOUT = null;
	
	/**
	 * IDataOUT	OUT Object for Detach Operation of Tag Energy Version
	 */
	private CenOpeSeHoDetachEnergyVersionIDataOUT _refDetachEnergyVersionIDataOUT = null;
}

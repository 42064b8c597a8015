package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.CenOpeRelaEvActGetParamReadingsResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaEvActGetParamReadingsResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Row of parameter readings for an IdRelaEvAct. Each field is paired with an "isNull" flag,
 * because primitive fields cannot hold null themselves.
 */
public class CenOpeRelaEvActGetParamReadingsData implements Comparable
{
	/**
	* Creates a data object with its initial value for each of its
	* variables
	*/
	public CenOpeRelaEvActGetParamReadingsData()
	{
	}

	/**
	* This method creates a RelaEvActGetParamReadingsResult
	* 
	* @return	A RelaEvActGetParamReadingsResult
	* @param	stHeader		Header data from client
	* @param	lstReadingsData	List of Readings
	* @param	errorBundle		Messages ErrorBundle
	* @param	request			Request whose user is set on the result
	*/
	public static CenOpeRelaEvActGetParamReadingsResultDOMImpl
		constructRelaEvActGetParamReadingsResult(CenRqHeaderData stHeader,
		List lstReadingsData, ResourceBundle errorBundle, Request request)
		throws CenBusinessRuleException, InvalidResult, InvalidRequest
	{
		CenOpeRelaEvActGetParamReadingsResultDOMImpl result = null;
		ICenOpeRelaEvActGetParamReadingsResult.ReadingsList rsReadingsList = null;
		ICenOpeRelaEvActGetParamReadingsResult.ReadingsList.ReadingData rsTempReadingData = null;
		CenOpeRelaEvActGetParamReadingsData stTempReading = null;
		int iNumReadings = 0;

		result = new CenOpeRelaEvActGetParamReadingsResultDOMImpl();
		// The user of the incoming request is carried on the result.
		result.setUser(request.getUser());

		rsReadingsList = new
				ICenOpeRelaEvActGetParamReadingsResult.ReadingsList();
			
		// An empty list yields a result holding an empty readings list.
		iNumReadings = lstReadingsData.size();

		for(int iDataIndex = 0; iDataIndex < iNumReadings; iDataIndex++)
		{
			// Every element must be of this class, or the cast fails.
			stTempReading =
				(CenOpeRelaEvActGetParamReadingsData)lstReadingsData.get(iDataIndex);
			
			rsTempReadingData = new
				ICenOpeRelaEvActGetParamReadingsResult.ReadingsList.ReadingData();

			rsTempReadingData.setIdRelaEvAct(stTempReading.getIdRelaEvAct());
			
			// Converting to a plain Date keeps only whole milliseconds, so Timestamp nanoseconds
			// below the millisecond are lost. ReferenceDate must be assigned on every element, or
			// getTime fails on null.
			rsTempReadingData.setReferenceDate(new Date(
				stTempReading.getReferenceDate().getTime()));
			
			rsTempReadingData.setParameterOrder(
				stTempReading.getParameterOrder());
			
			rsTempReadingData.setParameterCode(
				stTempReading.getParameterCode());
			
			rsTempReadingData.setParameterDesc(
				stTempReading.getParameterDesc());
			
			// The reading date and the parameter description are passed on as held, null included,
			// with no substitute value.
			rsTempReadingData.setReadingDate(stTempReading.getReadingDate());

			// Unassigned values are sent as "" for text fields and 0 for the unit code. This keeps
			// the result free of nulls in these three fields.
			if (!stTempReading.getReadingValueIsNull())
				rsTempReadingData.setReadingValue(
					stTempReading.getReadingValue());
			else
				rsTempReadingData.setReadingValue("");

			if (!stTempReading.getUnitCodeIsNull())
				rsTempReadingData.setUnitCode(
					stTempReading.getUnitCode());
			else
				rsTempReadingData.setUnitCode(0L);

			if (!stTempReading.getUnitDescIsNull())
				rsTempReadingData.setUnitDesc(
					stTempReading.getUnitDesc());
			else
				rsTempReadingData.setUnitDesc("");

			// Copied without checking its null flag, so an unassigned flag arrives as 0.
			rsTempReadingData.setIndDescripcion(
				stTempReading.getDescriptionFlag());


			rsReadingsList.addReadingData(rsTempReadingData);
		}

		result.setReadingsList(rsReadingsList);

		return result;
	}

	/**
	* Creates a data object by copying the value of another's variables (copy
	* constructor)
	* @param	stCopyData	Data object from which the initial values of the
	* variables are to be copied (source object)
	*/
	public CenOpeRelaEvActGetParamReadingsData(
		CenOpeRelaEvActGetParamReadingsData stCopyData)
	{
	   // Each field is either copied, which marks it assigned, or reset to unassigned. This way
	   // the source's null state carries over, not just its values.
	   if (stCopyData.getIdRelaEvActIsNull())
		   initIdRelaEvAct();
	   else   
		   setIdRelaEvAct(stCopyData.getIdRelaEvAct());

	   if (stCopyData.getReferenceDateIsNull())
		   initReferenceDate();
	   else   
		   setReferenceDate(stCopyData.getReferenceDate());

	   if (stCopyData.getParameterOrderIsNull())
		   initParameterOrder();
	   else   
		   setParameterOrder(stCopyData.getParameterOrder());

	   if (stCopyData.getParameterCodeIsNull())
		   initParameterCode();
	   else   
		   setParameterCode(stCopyData.getParameterCode());

	   if (stCopyData.getParameterDescIsNull())
		   initParameterDesc();
	   else   
		   setParameterDesc(stCopyData.getParameterDesc());

	   if (stCopyData.getReadingDateIsNull())
		   initReadingDate();
	   else   
		   setReadingDate(stCopyData.getReadingDate());

	   if (stCopyData.getReadingValueIsNull())
		   initReadingValue();
	   else   
		   setReadingValue(stCopyData.getReadingValue());

	   if (stCopyData.getUnitCodeIsNull())
		   initUnitCode();
	   else   
		   setUnitCode(stCopyData.getUnitCode());

	   if (stCopyData.getUnitDescIsNull())
		   initUnitDesc();
	   else   
		   setUnitDesc(stCopyData.getUnitDesc());

	   if (stCopyData.getDescriptionFlagIsNull())
		   initDescriptionFlag();
	   else   
		   setDescriptionFlag(stCopyData.getDescriptionFlag());
		
	} // CenOpeRelaEvActGetParamReadingsData()
	

	///////////////
	// Set Methods
	///////////////

	public void setIdRelaEvAct(long lData)
	{
		// Primitive setters always mark the field assigned, including for a value of 0.
		_lIdRelaEvAct = lData;
		_bIdRelaEvActNull = false;
	}

	public void setIdRelaApuntes(long lData)
	{
		_lIdRelaApuntes = lData;
		_bIdRelaApuntesNull = false;
	}

	/**
	 * A null argument is ignored. The previous value and its null flag stay as they were, so use
	 * initReferenceDate to clear the field.
	 */
	public void setReferenceDate(Timestamp dtData)
	{
		if(dtData != null)
		{
			_dtReferenceDate = dtData;
			_bReferenceDateNull = false;
		}
	}

	public void setParameterOrder(long lData)
	{
		_lParameterOrder = lData;
		_bParameterOrderNull = false;
	}

	public void setParameterCode(long lData)
	{
		_lParameterCode = lData;
		_bParameterCodeNull = false;
	}

	/**
	 * Null is ignored here, as in the other object setters. Only init methods mark the field
	 * unassigned again.
	 */
	public void setParameterDesc(String szData)
	{
		if(szData != null)
		{
			_szParameterDesc = szData;
			_bParameterDescNull = false;
		}
	}

	public void setReadingDate(Timestamp dtData)
	{
		if(dtData != null)
		{
			_dtReadingDate = dtData;
			_bReadingDateNull = false;
		}
	}
	
	public void setReadingValue(String szData)
	{
		if(szData != null)
		{
			_szReadingValue = szData;
			_bReadingValueNull = false;
		}
	}
	
	public void setUnitCode(long lData)
	{
		_lUnitCode = lData;
		_bUnitCodeNull = false;
	}

	public void setUnitDesc(String szData)
	{
		if(szData != null)
		{
			_szUnitDesc = szData;
			_bUnitDescNull = false;
		}
	}

	public void setDescriptionFlag(int iData)
	{
		_iDescriptionFlag = iData;
		_bDescriptionFlagNull = false;
	}
	
	///////////////
	// Get Methods
	///////////////

	public long getIdRelaEvAct()
	{
		return _lIdRelaEvAct;
	}
	
	public long getIdRelaApuntes()
	{
		return _lIdRelaApuntes;
	}
	
	public Timestamp getReferenceDate()
	{
		return _dtReferenceDate;
	}

	public long getParameterOrder()
	{
		return _lParameterOrder;
	}
	
	public long getParameterCode()
	{
		return _lParameterCode;
	}

	public String getParameterDesc()
	{
		return _szParameterDesc;
	}

	public Timestamp getReadingDate()
	{
		return _dtReadingDate;
	}
	
	public String getReadingValue()
	{
		return _szReadingValue;
	}
	
	public long getUnitCode()
	{
		return _lUnitCode;
	}
	
	public String getUnitDesc()
	{
		return _szUnitDesc;
	}
	
	public int getDescriptionFlag()
	{
		return _iDescriptionFlag;
	}
	
	///////////////////////
	// Get "isNull" Methods
	///////////////////////

	public boolean getIdRelaEvActIsNull()
	{
		return _bIdRelaEvActNull;
	}

	public boolean getReferenceDateIsNull()
	{
		return _bReferenceDateNull;
	}

	public boolean getParameterOrderIsNull()
	{
		return _bParameterOrderNull;
	}

	public boolean getParameterCodeIsNull()
	{
		return _bParameterCodeNull;
	}

	public boolean getParameterDescIsNull()
	{
		return _bParameterDescNull;
	}

	public boolean getReadingDateIsNull()
	{
		return _bReadingDateNull;
	}

	public boolean getReadingValueIsNull()
	{
		return _bReadingValueNull;
	}

	public boolean getUnitCodeIsNull()
	{
		return _bUnitCodeNull;
	}

	public boolean getUnitDescIsNull()
	{
		return _bUnitDescNull;
	}

	public boolean getDescriptionFlagIsNull()
	{
		return _bDescriptionFlagNull;
	}

	///////////////
	// Init Methods
	///////////////
	
	public void initIdRelaEvAct()
	{
		// Unassigned primitives hold 0, so check the null flag rather than the value to tell
		// "unset" from a real 0.
		_lIdRelaEvAct = 0;
		_bIdRelaEvActNull = true;
	}

	public void initIdRelaApuntes()
	{
		_lIdRelaApuntes = 0;
		_bIdRelaApuntesNull = true;
	}

	public void initReferenceDate()
	{
		_dtReferenceDate = null;
		_bReferenceDateNull = true;
	}

	public void initParameterOrder()
	{
		_lParameterOrder = 0;
		_bParameterOrderNull = true;
	}
	
	public void initParameterCode()
	{
		_lParameterCode = 0;
		_bParameterCodeNull = true;
	}

	public void initParameterDesc()
	{
		_szParameterDesc = null;
		_bParameterDescNull = true;
	}

	public void initReadingDate()
	{
		_dtReadingDate = null;
		_bReadingDateNull = true;
	}
	
	public void initReadingValue()
	{
		_szReadingValue = null;
		_bReadingValueNull = true;
	}
	
	public void initUnitCode()
	{
		_lUnitCode = 0;
		_bUnitCodeNull = true;
	}
	
	public void initUnitDesc()
	{
		_szUnitDesc = null;
		_bUnitDescNull = true;
	}

	public void initDescriptionFlag()
	{
		_iDescriptionFlag = 0;
		_bDescriptionFlagNull = true;
	}
	
	/**
	 * Resets all eleven fields, IdRelaApuntes included, to their unassigned state.
	 */
	public void initAll()
	{
		_lIdRelaApuntes = 0;
		_bIdRelaApuntesNull = true;
		_lIdRelaEvAct = 0;
		_bIdRelaEvActNull = true;
		_dtReferenceDate = null;
		_bReferenceDateNull = true;
		_lParameterOrder = 0;
		_bParameterOrderNull = true;
		_lParameterCode = 0;
		_bParameterCodeNull = true;
		_szParameterDesc = null;
		_bParameterDescNull = true;
		_dtReadingDate = null;
		_bReadingDateNull = true;
		_szReadingValue = null;
		_bReadingValueNull = true;
		_lUnitCode = 0;
		_bUnitCodeNull = true;
		_szUnitDesc = null;
		_bUnitDescNull = true;
		_iDescriptionFlag = 0;
		_bDescriptionFlagNull = true;
	}

	/**
	 * The copy shares the source's Timestamp objects, because the setters store the reference they
	 * receive. Changing a date through one object also changes it in the other.
	 */
	public CenOpeRelaEvActGetParamReadingsData copy()
	{
		return new CenOpeRelaEvActGetParamReadingsData(this);
	}

	/**
	* Orders by IdRelaEvAct, then by ReferenceDate or, failing that, by
	* ParameterOrder when both objects have the value assigned. Objects of
	* other types are compared by their string form.
	* @param stCompared		Object to compare with
	*/
	
	public int compareTo(Object stCompared)
	{
	   int iComparison = 0;

	  if(stCompared instanceof CenOpeRelaEvActGetParamReadingsData == false)
	  {
		  // A non-matching type is ordered by toString text, which is this class's inherited
		  // Object form.
		  return toString().compareTo(stCompared.toString());
	  }
	  else
	  {
		  iComparison = (int)(getIdRelaEvAct() -
			  ((CenOpeRelaEvActGetParamReadingsData)stCompared).getIdRelaEvAct());


		  if (iComparison == 0)
		  {
			  // When both dates are assigned, ParameterOrder is never consulted, even if the dates
			  // are equal. When only one object has a date, ordering falls back to ParameterOrder.
			  // If neither pair is fully assigned, the objects compare as equal.
			  if (!getReferenceDateIsNull() &&
				  !((CenOpeRelaEvActGetParamReadingsData)stCompared).getReferenceDateIsNull())
			  {
				  long lThisTime = getReferenceDate().getTime();
				  long lOtherTime = ((CenOpeRelaEvActGetParamReadingsData)stCompared).getReferenceDate().getTime();
				  // Compares explicitly rather than subtracting, so time gaps wider than the int
				  // range still give the right sign. For example, 1000 against 2000 gives -1.
				  iComparison = (lThisTime < lOtherTime) ? -1 : ((lThisTime > lOtherTime) ? 1 : 0);
			  }

			  else
				  if (!getParameterOrderIsNull() &&
					  !((CenOpeRelaEvActGetParamReadingsData)stCompared).getParameterOrderIsNull())
						  iComparison =
							  (int)(getParameterOrder() - ((CenOpeRelaEvActGetParamReadingsData)stCompared).getParameterOrder());
		 }
	  } // if

	  return iComparison;
	}

	// Holds the value of field IdRelaEvAct
	private long _lIdRelaEvAct;
	// Checks if the value of field IdRelaEvAct is assigned
	private boolean _bIdRelaEvActNull = true;

	// Holds the value of field IdRelaApuntes
	private long _lIdRelaApuntes;
	// Checks if the value of field IdRelaApuntes is assigned
	private boolean _bIdRelaApuntesNull = true;

	// Holds the value of field ReferenceDate
	private Timestamp _dtReferenceDate;
	// Checks if the value of field ReferenceDate is assigned
	private boolean _bReferenceDateNull = true;

	// Holds the value of field ParameterOrder
	private long _lParameterOrder;
	// Checks if the value of field ParameterOrder is assigned
	private boolean _bParameterOrderNull = true;

	// Holds the value of field ParameterCode
	private long _lParameterCode;
	// Checks if the value of field ParameterCode is assigned
	private boolean _bParameterCodeNull = true;

	// Holds the value of field ParameterDesc
	private String _szParameterDesc;
	// Checks if the value of field ParameterDesc is assigned
	private boolean _bParameterDescNull = true;

	// Holds the value of field ReadingDate
	private Timestamp _dtReadingDate;
	// Checks if the value of field ReadingDate is assigned
	private boolean _bReadingDateNull = true;

	// Holds the value of field ReadingValue
	private String _szReadingValue;
	// Checks if the value of field ReadingValue is assigned
	private boolean _bReadingValueNull = true;
	
	// Holds the value of field UnitCode
	private long _lUnitCode;
	// Checks if the value of field UnitCode is assigned
	private boolean _bUnitCodeNull = true;

	// Holds the value of field UnitDesc
	private String _szUnitDesc;
	// Checks if the value of field UnitDesc is assigned
	private boolean _bUnitDescNull = true;

	// Holds the value of field DescriptionFlag
	private int _iDescriptionFlag;
	// Checks if the value of field DescriptionFlag is assigned
	private boolean _bDescriptionFlagNull = true;

}

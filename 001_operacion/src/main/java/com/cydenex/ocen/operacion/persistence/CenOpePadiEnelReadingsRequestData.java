/*
 * Holds the filter criteria for a readings query: lists of usage codes, reference node ids,
 * measure/origin pairs and unit codes, plus one measure period and one value date. Each group has
 * a flag that stays true until a first value is stored. Each list group also has a count that
 * matches its list size. The two request constructors fill every group from a node structure and
 * the request's global section. The setters append, and the init methods return a group to its
 * empty, flagged state. Readers should check the IsNull flag or the count before calling an
 * indexed getter.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CenOpePadiEnelReadingsRequestData
{
	//------------------------------------------------------------------------------
	// usage codes

	private ArrayList _lstUsageCode = null;
	/**
	 * True until the first non-null code is added; setUsageCode also uses it to decide when the
	 * list must be created.
	 */
	private boolean   _bUsageCodeNull = true;
	// number of usage codes
	private int _iUsageCodesNumber = 0;

	//------------------------------------------------------------------------------
	// reference nodes

	private ArrayList _lstRefNodeId = null;
	/**
	 * Tells setRefNodeId to create the list on the first call, and tells readers whether any node
	 * id has been stored.
	 */
	private boolean   _bRefNodeIdNull = true;
	// number of reference nodes
	private int _iRefNodesNumber = 0;

	//------------------------------------------------------------------------------
	// measure period

	private long    _lMeasurePeriod = 0;
	/**
	 * Kept separately because 0 is a storable period, so the number alone cannot show whether a
	 * period was set.
	 */
	private boolean _bMeasurePeriodNull = true;

	//------------------------------------------------------------------------------
	// value date

	private Timestamp _dtValueDate = null;
	private boolean   _bValueDateNull = true;

	//------------------------------------------------------------------------------
	// measure and origin

	private ArrayList _lstOpeMeasureCode = null;
	private ArrayList _lstOriginCode = null;

	/**
	 * One flag covers both parallel lists, since setMeasureOrigin always fills them together.
	 */
	private boolean _bMeasureOriginNull = true;

	// number of origins
	private int _iOriginsNumber = 0;

	//------------------------------------------------------------------------------
	// units

	private ArrayList _lstUnitCode = null;
	private boolean   _bUnitCodeNull = true;

	// number of units
	private int _iUnitsNumber = 0;



	//------------------------------------------------------------------------------

	public CenOpePadiEnelReadingsRequestData()
	{
		super();
	}

	/**
	 * Fills every group from the request: one usage code, one reference node id per node in
	 * stNodeStruct, a value date and period chosen by the periodicity text, one measure/origin
	 * pair and two unit codes. A null szUsageCode leaves the usage group empty instead of failing.
	 */
	public CenOpePadiEnelReadingsRequestData(
			CenOpePadiEnelNodeStruct stNodeStruct, String szUsageCode,
			long lMeasuresPeriod, String strPeriodicidad,
			ICenOpePaDiEnelRequest rqInput) throws InvalidRequest, InvalidRequest, CenBusinessRuleException
	{
		super();
		int iNumNodes=0;
		int iIndex=0;

		ICenOpePaDiEnelRequest.Global rqGlobalInput= null;

		setUsageCode(szUsageCode);

		iNumNodes = stNodeStruct.getNodesNumber();

		// Node ids are appended in the structure's index order, so getRefNodeId(i) matches node i
		// of stNodeStruct; with zero nodes the reference group stays flagged as null.
		for(iIndex=0;iIndex< iNumNodes; iIndex++)
		{
			setRefNodeId(stNodeStruct.getGroupId(iIndex));
		}

		rqGlobalInput= rqInput.getGlobal();

		// para comprobar el tipo de periodo de consulta y asignar la fecha de valor y periodo en consecuencia
		if( strPeriodicidad.equals(CenOpeShared.getPeriodicityDaily().toString())) {
			setValueDate(new Timestamp(rqGlobalInput.getDateDay().getTime()));

			setMeasurePeriod(lMeasuresPeriod);
		} else {  // mensual
			// Calendar uses the default time zone, and only the day of month is changed, so the
			// time of day from the request is kept. Example: a request date on the 17th at 10:30
			// becomes the 1st of the same month at 10:30.
			Calendar cal = Calendar.getInstance();

			cal.setTime( new Date(rqGlobalInput.getDateDay().getTime()) );
			cal.set(Calendar.DAY_OF_MONTH,1);

			setValueDate(new Timestamp(cal.getTime().getTime())); // dia inicio de mes
			// In the monthly case lMeasuresPeriod is ignored and the fixed value 600 is stored
			// instead.
			setMeasurePeriod(600L);
		}

		// Stores the description literal with the request's energy origin code as the single pair,
		// at index 0 of both lists.
		setMeasureOrigin("ACT_NETA_D", Long.valueOf(rqGlobalInput.getCodOriginEnergy()));
		// Two unit codes are appended in this order, so index 0 holds the energy unit and index 1
		// the power unit; swapping these lines changes what readers find at each index.
		setUnitCode(Long.valueOf(rqGlobalInput.getCodUnitEnergy()));
		setUnitCode(Long.valueOf(rqGlobalInput.getCodUnitPower()));
	}


	/**
	 * Fills the groups the same way as the constructor above but makes no periodicity choice: it
	 * always uses the given period and the unmodified request date.
	 */
	public CenOpePadiEnelReadingsRequestData(
			CenOpePadiEnelNodeStruct stNodeStruct, String szUsageCode,
			long lMeasuresPeriod,
			ICenOpePaDiEnelRequest rqInput) throws InvalidRequest, InvalidRequest, CenBusinessRuleException
	{
		super();
		int iNumNodes=0;
		int iIndex=0;

		ICenOpePaDiEnelRequest.Global rqGlobalInput= null;

		setUsageCode(szUsageCode);

		iNumNodes = stNodeStruct.getNodesNumber();

		for(iIndex=0;iIndex< iNumNodes; iIndex++)
		{
			setRefNodeId(stNodeStruct.getGroupId(iIndex));
		}

		rqGlobalInput= rqInput.getGlobal();

		setMeasurePeriod(lMeasuresPeriod);
		setValueDate(new Timestamp(rqGlobalInput.getDateDay().getTime()));

		setMeasureOrigin("ACT_NETA_D", Long.valueOf(rqGlobalInput.getCodOriginEnergy()));
		setUnitCode(Long.valueOf(rqGlobalInput.getCodUnitEnergy()));
		setUnitCode(Long.valueOf(rqGlobalInput.getCodUnitPower()));
	}
	//------------------------------------------------------------------------------
	// usage codes

	public void setUsageCode(String szData)
	{
		// A null code is skipped and changes no state; otherwise the list is created on first use
		// and the count is refreshed from its size after every add.
		if (szData != null)
		{
			if (_bUsageCodeNull)
			{
				_lstUsageCode = new ArrayList();
			}

			_lstUsageCode.add(szData);

			_bUsageCodeNull = false;
			_iUsageCodesNumber = _lstUsageCode.size();
		}
	}

	//------------------------------------------------------------------------------
	// reference nodes

	public void setRefNodeId(long lData)
	{
		// The value is a primitive, so there is no null check: every call appends, including
		// duplicates.
		if (_bRefNodeIdNull)
		{
			_lstRefNodeId = new ArrayList();
		}

		_lstRefNodeId.add(new Long(lData));

		_bRefNodeIdNull = false;
		_iRefNodesNumber = _lstRefNodeId.size();
	}

	//------------------------------------------------------------------------------
	// measure period

	public void setMeasurePeriod(long lData)
	{
		// Overwrites any earlier period; this group holds a single value, not a list.
		_lMeasurePeriod = lData;
		_bMeasurePeriodNull = false;
	}

	//------------------------------------------------------------------------------
	// value date

	public void setValueDate(Timestamp dtData)
	{
		// A null timestamp is ignored, so the previous date and flag remain.
		if (dtData != null)
		{
			_dtValueDate = dtData;
			_bValueDateNull = false;
		}
	}

	//------------------------------------------------------------------------------
	// measure and origin

	public void setMeasureOrigin(String szOpeMeasureDesc, long lOriginCode)
	{
		// Both lists get an entry in the same call, so index i of the measure list pairs with
		// index i of the origin list; a null description adds to neither.
		if (szOpeMeasureDesc != null)
		{
			if (_bMeasureOriginNull)
			{
				_lstOpeMeasureCode = new ArrayList();
				_lstOriginCode = new ArrayList();
			}

			_lstOpeMeasureCode.add(szOpeMeasureDesc);
			_lstOriginCode.add(new Long(lOriginCode));

			_bMeasureOriginNull = false;
			// Counted from the measure list, which always has the same size as the origin list.
			_iOriginsNumber = _lstOpeMeasureCode.size();
		}
	}

	//------------------------------------------------------------------------------
	// units

	public void setUnitCode(long lData)
	{
		if (_bUnitCodeNull)
		{
			_lstUnitCode = new ArrayList();
		}

		_lstUnitCode.add(new Long(lData));

		_bUnitCodeNull = false;
		_iUnitsNumber = _lstUnitCode.size();
	}

	//------------------------------------------------------------------------------
	// usage codes

	public String getUsageCode(int iIndex)
	{
		// Throws NullPointerException while no code has been added (the list is still null) and
		// IndexOutOfBoundsException for an index at or beyond getUsageCodesNumber().
		return (String)(_lstUsageCode.get(iIndex));
	}

	// number of usage codes

	public int getUsageCodesNumber()
	{
		return _iUsageCodesNumber;
	}

	//------------------------------------------------------------------------------
	// reference nodes

	public long getRefNodeId(int iIndex)
	{
		// Unboxes the stored Long and has the same null-list and bounds preconditions as
		// getUsageCode.
		return ((Long)(_lstRefNodeId.get(iIndex))).longValue();
	}

	// number of reference nodes

	public int getRefNodesNumber()
	{
		return _iRefNodesNumber;
	}

	//------------------------------------------------------------------------------
	// measure period

	public long getMeasurePeriod()
	{
		// Returns 0 both when unset and when 0 was stored; getMeasurePeriodIsNull tells the two
		// apart.
		return _lMeasurePeriod;
	}

	//------------------------------------------------------------------------------
	// value date

	public Timestamp getValueDate()
	{
		// Null while no value date has been set, because setValueDate never stores null.
		return _dtValueDate;
	}

	//------------------------------------------------------------------------------
	// measure and origin

	public String getOpeMeasureCode(int iIndex)
	{
		return (String)(_lstOpeMeasureCode.get(iIndex));
	}

	public long getOriginCode(int iIndex)
	{
		return ((Long)(_lstOriginCode.get(iIndex))).longValue();
	}

	// number of origins

	public int getOriginsNumber()
	{
		return _iOriginsNumber;
	}

	//------------------------------------------------------------------------------
	// units

	public long getUnitCode(int iIndex)
	{
		return ((Long)(_lstUnitCode.get(iIndex))).longValue();
	}

	// number of units

	public int getUnitsNumber()
	{
		return _iUnitsNumber;
	}

	//------------------------------------------------------------------------------
	// usage codes

	public boolean getUsageCodeIsNull()
	{
		return _bUsageCodeNull;
	}

	//------------------------------------------------------------------------------
	// reference nodes

	public boolean getRefNodeIdIsNull()
	{
		return _bRefNodeIdNull;
	}

	//------------------------------------------------------------------------------
	// measure period

	public boolean getMeasurePeriodIsNull()
	{
		return _bMeasurePeriodNull;
	}

	//------------------------------------------------------------------------------
	// value date

	public boolean getValueDateIsNull()
	{
		return _bValueDateNull;
	}

	//------------------------------------------------------------------------------
	// measure and origin

	public boolean getMeasureOriginIsNull()
	{
		return _bMeasureOriginNull;
	}

	//------------------------------------------------------------------------------
	// units

	public boolean getUnitCodeIsNull()
	{
		return _bUnitCodeNull;
	}

	//------------------------------------------------------------------------------
	// usage codes

	public void initUsageCode()
	{
		// Drops the list instead of clearing it, so the next setUsageCode builds a fresh one.
		_lstUsageCode = null;
		_bUsageCodeNull = true;
		_iUsageCodesNumber = 0;
	}

	//------------------------------------------------------------------------------
	// reference nodes

	public void initRefNodeId()
	{
		_lstRefNodeId = null;
		_bRefNodeIdNull = true;
		_iRefNodesNumber = 0;
	}

	//------------------------------------------------------------------------------
	// measure period

	public void initMeasurePeriod()
	{
		_lMeasurePeriod = 0;
		_bMeasurePeriodNull = true;
	}

	//------------------------------------------------------------------------------
	// value date

	public void initValueDate()
	{
		_dtValueDate = null;
		_bValueDateNull = true;
	}

	//------------------------------------------------------------------------------
	// measure and origin

	public void initMeasureOrigin()
	{
		// Resets both parallel lists together so they stay aligned by index.
		_lstOpeMeasureCode = null;
		_lstOriginCode = null;
		_bMeasureOriginNull = true;
		_iOriginsNumber = 0;
	}

	//------------------------------------------------------------------------------
	// units

	public void initUnitCode()
	{
		_lstUnitCode = null;
		_bUnitCodeNull = true;
		_iUnitsNumber = 0;
	}

	//------------------------------------------------------------------------------
	// all

	public void initAll()
	{
		// Has the same effect as calling every init method in turn, so the object ends up matching
		// one built by the no-argument constructor.
		_lstUsageCode = null;
		_bUsageCodeNull = true;
		_iUsageCodesNumber = 0;

		_lstRefNodeId = null;
		_bRefNodeIdNull = true;
		_iRefNodesNumber = 0;

		_lMeasurePeriod = 0;
		_bMeasurePeriodNull = true;

		_dtValueDate = null;
		_bValueDateNull = true;

		_lstOpeMeasureCode = null;
		_lstOriginCode = null;
		_bMeasureOriginNull = true;
		_iOriginsNumber = 0;

		_lstUnitCode = null;
		_bUnitCodeNull = true;
		_iUnitsNumber = 0;
	}
}

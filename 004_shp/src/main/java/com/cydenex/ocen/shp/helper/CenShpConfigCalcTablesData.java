/*
 * Holds one calculation-table row from the request as six values, each paired with a flag saying
 * whether it was supplied. The request constructor fills only the values the client sent, and the
 * setters clear the matching flag. configStdCalculationTables reads the flags: a null standard id
 * makes it insert a new row, and a present one makes it read the stored row, compare optimist
 * locks, and update. Only fields whose flags are clear are copied onto the row.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenShpConfigCalcTablesRequest;

import isf.servlets.InvalidRequest;

/**
 * Clase utilitaria para el guardado temporal de variables en el 
 * procesamiento de la delegación del servlet.
 * <br><B>Module:</B> COM.CYDENEX.OCEN.SHP.HELPER
 * <p>
 * CenShpConfigCalcTablesData.java
 */

public class CenShpConfigCalcTablesData {

	/**
	 * Private variables
	 */
	private long    _lStandardId = 0L;
	/**
	 * Every value has a flag that starts true. A getter then returns 0 or null for a field that
	 * was never set, and callers must check the flag to tell that apart from a real 0.
	 */
	private boolean _bStandardIdNull = true;
	
	private long    _lActive = 0L;
	private boolean _bActiveNull = true;
	
	private long    _lOptimistLock = 0L;
	private boolean _bOptimistLockNull = true;

	private long    _lTableId = 0L;
	private boolean _bTableIdNull = true;

	private String  _szStandardDesc = null;
	private boolean _bStandardDescNull = true;

	private String  _szMethodQS = null;	
	private boolean _bMethodQSNull = true;



	/**
	 * CenShpConfigCalcTablesData.java constructor
	 */
	public CenShpConfigCalcTablesData() 
	{
	}


	/**
	 * Request values that are null or the empty string are skipped, so their flags stay true. For
	 * example, a standard of "" leaves getStandardDescIsNull() true, and the helper then keeps the
	 * stored norma unchanged.
	 */
	public CenShpConfigCalcTablesData( ICenShpConfigCalcTablesRequest.StandardTables.CalcTable tableData ) throws InvalidRequest
	{
		if ( tableData.getStandardId() != null && !tableData.getStandardId().equals( "" ) )
			setStandardId( tableData.getStandardId() );

		if ( tableData.getActive() != null && !tableData.getActive().equals( "" ) )
			setActive( tableData.getActive() );

		if ( tableData.getOptimistLock() != null && !tableData.getOptimistLock().equals( "" ) )
			setOptimistLock( tableData.getOptimistLock() );

		if ( tableData.getTableId() != null && !tableData.getTableId().equals( "" ) )
			setTableId( tableData.getTableId() );

		if ( tableData.getStandard() != null && !tableData.getStandard().equals( "" ) )
			setStandardDesc( tableData.getStandard() );

		if ( tableData.getMethod() != null && !tableData.getMethod().equals( "" ) )
			setMethodQS( tableData.getMethod() );
	}


    /**
     * Any long, including 0, counts as supplied once it is set here.
     */
    public void setStandardId(long lData) 
	{
		this._lStandardId = lData;
		this._bStandardIdNull = false;
    }

    public void setActive(long lData) 
	{
		this._lActive = lData;
		this._bActiveNull = false;
    }

	public void setOptimistLock(long lData) 
 	{
 		this._lOptimistLock = lData;
 		this._bOptimistLockNull = false;
 	}


	public void setTableId(long lData) 
 	{
 		this._lTableId = lData;
 		this._bTableIdNull = false;
 	}

	
	/**
	 * A null argument is ignored, so the earlier value and flag stay as they were; use
	 * initStandardDesc to clear them.
	 */
	public void setStandardDesc(String szData)
	{
		if ( szData != null )
		{
			this._szStandardDesc = szData;
			this._bStandardDescNull = false;
		}
	}

	
	public void setMethodQS(String szData)
	{
		if ( szData != null )
		{
			this._szMethodQS = szData;
			this._bMethodQSNull = false;
		}
	}


	public long getStandardId()
	{
		return this._lStandardId;
	}

	public long getActive()
	{
		return this._lActive;
	}


	public long getOptimistLock() 
 	{
 		return this._lOptimistLock;
 	}

	public long getTableId() 
 	{
 		return this._lTableId;
 	}

	public String getStandardDesc() 
	{
		return this._szStandardDesc;
	}

	public String getMethodQS() 
	{
		return this._szMethodQS;
	}



	/**
	 * When the standard id flag is true, the helper creates a new id and inserts a row instead of
	 * updating one.
	 */
	public boolean getStandardIdIsNull() 
	{
		return this._bStandardIdNull;
	}


	public boolean getActiveIsNull() 
	{
		return this._bActiveNull;
	}


	public boolean getOptimistLockIsNull() 
	{
		return this._bOptimistLockNull;
	}

	public boolean getTableIdIsNull() 
	{
		return this._bTableIdNull;
	}

	public boolean getStandardDescIsNull() 
	{
		return this._bStandardDescNull;
	}

	public boolean getMethodQSIsNull() 
	{
		return this._bMethodQSNull;
	}

  
	
	/**
	 * Each init method resets both the value and its flag, so the field reads as not supplied
	 * again.
	 */
	public void initStandardId()    
	{
		this._lStandardId = 0;
		this._bStandardIdNull = true;
	}

	
	public void initActive()
	{
		this._lActive = 0;
		this._bActiveNull = true;
	}

	public void initOptimistLock() 
 	{
 		this._lOptimistLock = 0;
 		this._bOptimistLockNull = true;
 	}

	public void initTableId() 
 	{
		this._lTableId = 0;
 		this._bTableIdNull = true;
 	}

	public void initStandardDesc()
	{
		this._szStandardDesc = null;
		this._bStandardDescNull = true;
	}

	public void initMethodQS()
	{
		this._szMethodQS = null;
		this._bMethodQSNull = true;
	}


	/**
	 * Returns the object to the state the no-argument constructor leaves it in.
	 */
	public void initAll() 
	{
		this._lStandardId = 0;
		this._bStandardIdNull = true;
		
		this._lActive = 0;
		this._bActiveNull = true;
		
		this._lOptimistLock = 0;
		this._bOptimistLockNull = true;
		
		this._lTableId = 0;
		this._bTableIdNull = true;

		this._szStandardDesc  = null;
		this._bStandardDescNull = true;

		this._szMethodQS = null;
		this._bMethodQSNull = true;
	}
}

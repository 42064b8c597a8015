/*
 * Declares the request for configuring days: a top-level structure with one
 * CenOpeRelaConfigDaysList, which holds repeatable Relacion records of id, lock value,
 * installation code and number of days. Callers take the list with getCenOpeRelaConfigDaysList,
 * then loop getRelacionCount and getRelacion(i), then read each record's four getters. Each level
 * appends its definitions in its constructor and stores the base index that its getters add
 * offsets to.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeRelaConfigDaysRequest extends Request,IValidable
{
	/**
	 * This method will read the first repetition of the complexDefinition 'CenOpeRelaConfigDaysList'.
	 *  return final map complexDefinition read.
	 */
	public CenOpeRelaConfigDaysList getCenOpeRelaConfigDaysList() throws InvalidRequest;
	
	static class __CenOpeRelaConfigDays__ extends ExchangeStructure 
	{
		/**
		 * Base index of the list definition; the getter reads at base + 0.
		 */
		private int nInitialComplexDefinition;
	
		protected __CenOpeRelaConfigDays__(String strName,boolean bRepeatable,boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
			complexDefinitions[0] = new CenOpeRelaConfigDaysList();
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeRelaConfigDays__()
		{
			this("CenOpeRelaConfigDays",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public CenOpeRelaConfigDaysList getCenOpeRelaConfigDaysList() throws InvalidRequest
		  {
			  // Reads only repetition 0 and casts it to CenOpeRelaConfigDaysList; there is no
			  // exists method, so a failed read reaches the caller as InvalidRequest.
			  return  (CenOpeRelaConfigDaysList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		  }
		
		}

	static class CenOpeRelaConfigDaysList extends ExchangeStructure 
	{
	  /**
	   * Base index of the Relacion definition within this list.
	   */
	  private int nInitialComplexDefinition;
	
	  protected CenOpeRelaConfigDaysList(String strName, boolean bRepeatable, boolean bMandatory)
	  {
	    super(strName, bMandatory, bRepeatable);
	
	    ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
	    complexDefinitions[0] = new Relacion();
	    this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	  }
	
	  public CenOpeRelaConfigDaysList()
	  {
	    this("CenOpeRelaConfigDaysList", false, false);
	    writeArranger(new StructureArrangerNudeImpl(this));
	  }
	
	  public int getRelacionCount() throws InvalidRequest
	  {
	    // Counts the Relacion records; valid indexes for getRelacion run from 0 to this count
	    // minus 1.
	    return this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
	  }
	
	  public Relacion getRelacion(int nIndex) throws InvalidRequest
	  {
	    // nIndex is passed unchecked, so readInstance alone decides what happens when it is out of
	    // range.
	    return  (Relacion)this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(nIndex);
	  }
	
	  public static class Relacion extends ExchangeStructure 
	  {
	    private int nInitialSimpleDefinition;
	    
	    protected Relacion(String strName, boolean bRepeatable, boolean bMandatory)
	    {
	      super(strName, bMandatory, bRepeatable);
	      // The getters rely on this order, IdCenopeRelaConfigDays 0, OptimistLock 1,
	      // CodInstalacion 2, NumDias 3, so reordering it changes what each getter returns.
	      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[4];
	
	      simpleDefinitions[0] = new ExchangeVariable_Long("IdCenopeRelaConfigDays", "", true);
	      simpleDefinitions[1] = new ExchangeVariable_Long("OptimistLock", "", true);
	      simpleDefinitions[2] = new ExchangeVariable_String("CodInstalacion", "", true);
	      simpleDefinitions[3] = new ExchangeVariable_Long("NumDias", "", true);
	      this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	    }
	    
	    public Relacion()
	    {
	      // Passes true for both flags, which is why the list reads Relacion through a count and
	      // an index.
	      this("Relacion", true, true);
	      writeArranger(new StructureArrangerNudeImpl(this));
	    }
	    public Long getIdCenopeRelaConfigDays() throws InvalidRequest
	    {
	      // The Long getters return the boxed value unchanged, and each passes false to
	      // readFieldValue.
	      return (Long)this.readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)], false);
	    }
	    public Long getOptimistLock() throws InvalidRequest
	    {
	      return (Long)this.readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 1)], false);
	    }
	    public String getCodInstalacion() throws InvalidRequest
	    {
	      return (String)this.readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 2)], false);
	    }
	    public Long getNumDias() throws InvalidRequest
	    {
	      return (Long)this.readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 3)], false);
	    }
	  }
	}
}

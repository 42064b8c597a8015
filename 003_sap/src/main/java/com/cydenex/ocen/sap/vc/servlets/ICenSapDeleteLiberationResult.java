/*
 * Builds the result body for a liberation deletion in the shape CenSapDeleteLiberation,
 * CenSapDates, liberation, where liberation carries id_liberation and optimist_lock. Constructors
 * register child definitions and store the base index returned by the append call. Each setter
 * writes at base plus a fixed offset and then calls an update method for that same definition. The
 * structure is filled from the inside out: the liberation fields, then setLiberation, then
 * setCenSapDates on the outer structure.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapDeleteLiberationResult
extends
	Result,
	IValidable 
{
	public void setCenSapDates(CenSapDates cen_sap_dates) throws InvalidResult;

class __CenSapDeleteLiberation__
extends
		ExchangeStructure 
{
	private int nInitialComplexDefinition;
	  
	protected __CenSapDeleteLiberation__(
		String strName,
		boolean bRepeatable,
		boolean bMandatory)
	{
		// super receives the name, then bMandatory, then bRepeatable, which differs from the order
		// of this constructor's parameters.
		super(strName,bMandatory,bRepeatable);
		ExchangeStructure ces[] =
			{
				new CenSapDates()
			}
		;
		// Index of the first appended child; setCenSapDates writes at this index plus 0.
		nInitialComplexDefinition = appendComplexDefinitions(ces);
	}

	public __CenSapDeleteLiberation__()
	{
		this("CenSapDeleteLiberation",false,false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public void setCenSapDates(CenSapDates cen_sap_dates)
	throws
			InvalidResult 
	{
		// Writes the structure as the only instance and then calls updateComplexStructure on the
		// definition at the same index.
		readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(cen_sap_dates);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}
}  

static class CenSapDates
extends
		ExchangeStructure 
{
	private int nInitialComplexDefinition;
	  
	protected CenSapDates(
		String strName,
		boolean bRepeatable,
		boolean bMandatory)
	{
		super(strName,bMandatory,bRepeatable);
		ExchangeStructure ces[] =
			{
				new Liberation()
			}
		;
		nInitialComplexDefinition = appendComplexDefinitions(ces);
	}

	public CenSapDates()
	{
		this("CenSapDates",false,false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public void setLiberation(Liberation liberation)
	throws
			InvalidResult 
	{
		// Writes the liberation at base plus 0, then calls updateComplexStructure on that same
		// definition.
		readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(liberation);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}

	public static class Liberation
	extends
			ExchangeStructure 
	{
		private int nInitialSimpleDefinition;

		protected Liberation(
			String strName,
			boolean bRepeatable,
			boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			ExchangeVariable evs[] =
				{
					new ExchangeVariable_Long("id_liberation","",true),
					new ExchangeVariable_Long("optimist_lock","",true)
				}
			;
			// Offset 0 is id_liberation and offset 1 is optimist_lock, as listed in evs.
			nInitialSimpleDefinition = appendSimpleDefinitions(evs);
		}

		public Liberation()
		{
			this("liberation",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setIdLiberation(long idLiberation)
		throws
				InvalidResult 
		{
			// Boxes the value into a Long, writes it, and then calls updateSimpleStructure on the
			// same field.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],new Long(idLiberation));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setOptimistLock(long optimistLock)
		throws
				InvalidResult 
		{
			// Offset 1 targets optimist_lock only.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],new Long(optimistLock));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
	}
}  
}

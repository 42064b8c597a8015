/*
 * Builds the result body for a concession deletion by writing into the same three-level shape the
 * request reads: CenSapDeleteConcession, then CenSapDates, then concession with the long fields
 * id_concession and optimist_lock. Constructors register child definitions and store the base
 * index returned by the append call. Each setter writes its value at base plus a fixed offset and
 * then calls an update method for that same definition. A caller typically fills a concession,
 * places it in a CenSapDates, and hands that to setCenSapDates.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapDeleteConcessionResult
extends
	Result,
	IValidable 
{
	public void setCenSapDates(CenSapDates cen_sap_dates) throws InvalidResult;

class __CenSapDeleteConcession__
extends
		ExchangeStructure 
{
	private int nInitialComplexDefinition;
	  
	protected __CenSapDeleteConcession__(
		String strName,
		boolean bRepeatable,
		boolean bMandatory)
	{
		// The name comes first, then bMandatory, then bRepeatable, which is the reverse of the
		// parameter order declared here.
		super(strName,bMandatory,bRepeatable);
		ExchangeStructure ces[] =
			{
				new CenSapDates()
			}
		;
		// Index of the first appended child; setCenSapDates writes at this index plus 0.
		nInitialComplexDefinition = appendComplexDefinitions(ces);
	}

	public __CenSapDeleteConcession__()
	{
		this("CenSapDeleteConcession",false,false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public void setCenSapDates(CenSapDates cen_sap_dates)
	throws
			InvalidResult 
	{
		// Writes the given structure as the only instance of the child definition, then calls
		// updateComplexStructure on that same definition; both steps use the same index so they
		// stay in step.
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
				new Concession()
			}
		;
		nInitialComplexDefinition = appendComplexDefinitions(ces);
	}

	public CenSapDates()
	{
		this("CenSapDates",false,false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public void setConcession(Concession concession)
	throws
			InvalidResult 
	{
		readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(concession);
		// As in the outer setter, updateComplexStructure follows the write and targets the
		// definition that was just written.
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}

	public static class Concession
	extends
			ExchangeStructure 
	{
		private int nInitialSimpleDefinition;

		protected Concession(
			String strName,
			boolean bRepeatable,
			boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			ExchangeVariable evs[] =
				{
					new ExchangeVariable_Long("id_concession","",true),
					new ExchangeVariable_Long("optimist_lock","",true)
				}
			;
			// Base index for the two longs: plus 0 is id_concession, plus 1 is optimist_lock.
			nInitialSimpleDefinition = appendSimpleDefinitions(evs);
		}

		public Concession()
		{
			this("concession",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setIdConcession(long idConcession)
		throws
				InvalidResult 
		{
			// Boxes the primitive into a Long before storing it, then calls updateSimpleStructure
			// on the field just written.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],new Long(idConcession));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setOptimistLock(long optimistLock)
		throws
				InvalidResult 
		{
			// Uses offset 1, the second entry of evs, so it never touches id_concession.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],new Long(optimistLock));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
	}
}  
}

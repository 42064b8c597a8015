/*
 * Produces the result body for a document deletion by filling the three-level shape
 * CenSapDeleteDocument, CenSapDates, document, where document holds id_document and optimist_lock.
 * Constructors register child definitions and store the base index that the append call returns.
 * Every setter writes at base plus a fixed offset and then calls an update method for that same
 * definition. Values are filled from the inside out: the document fields, then setDocument, then
 * setCenSapDates.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapDeleteDocumentResult
extends
	Result,
	IValidable 
{
	public void setCenSapDates(CenSapDates cen_sap_dates) throws InvalidResult;

class __CenSapDeleteDocument__
extends
		ExchangeStructure 
{
	private int nInitialComplexDefinition;
	  
	protected __CenSapDeleteDocument__(
		String strName,
		boolean bRepeatable,
		boolean bMandatory)
	{
		// super takes bMandatory before bRepeatable, the reverse of the parameter order here.
		super(strName,bMandatory,bRepeatable);
		ExchangeStructure ces[] =
			{
				new CenSapDates()
			}
		;
		// Base index of the single complex child; the setter addresses it as base plus 0.
		nInitialComplexDefinition = appendComplexDefinitions(ces);
	}

	public __CenSapDeleteDocument__()
	{
		this("CenSapDeleteDocument",false,false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public void setCenSapDates(CenSapDates cen_sap_dates)
	throws
			InvalidResult 
	{
		// The write stores the passed structure as the only instance of the child, and
		// updateComplexStructure then runs on that same definition.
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
				new Document()
			}
		;
		nInitialComplexDefinition = appendComplexDefinitions(ces);
	}

	public CenSapDates()
	{
		this("CenSapDates",false,false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public void setDocument(Document document)
	throws
			InvalidResult 
	{
		// Writes the given document at base plus 0, then calls updateComplexStructure on that same
		// definition.
		readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(document);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}

	public static class Document
	extends
			ExchangeStructure 
	{
		private int nInitialSimpleDefinition;

		protected Document(
			String strName,
			boolean bRepeatable,
			boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			ExchangeVariable evs[] =
				{
					new ExchangeVariable_Long("id_document","",true),
					new ExchangeVariable_Long("optimist_lock","",true)
				}
			;
			// Offset 0 is id_document and offset 1 is optimist_lock, following evs.
			nInitialSimpleDefinition = appendSimpleDefinitions(evs);
		}

		public Document()
		{
			this("document",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setIdDocument(long idDocument)
		throws
				InvalidResult 
		{
			// The primitive is boxed into a Long, written, and then updateSimpleStructure is
			// called for the same field.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],new Long(idDocument));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setOptimistLock(long optimistLock)
		throws
				InvalidResult 
		{
			// Offset 1 selects optimist_lock, leaving id_document unchanged.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],new Long(optimistLock));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
	}
}  
}

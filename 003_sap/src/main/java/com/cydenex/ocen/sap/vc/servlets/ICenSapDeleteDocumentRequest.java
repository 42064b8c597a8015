/*
 * Describes the request body for deleting a document as nested exchange structures:
 * CenSapDeleteDocument holds one CenSapDates, which holds one document with the long fields
 * id_document and optimist_lock. Each protected constructor appends its child definitions and
 * keeps the returned base index. Getters read instance 0 or a field at that base plus a fixed
 * offset. The public constructors set the structure name and attach a StructureArrangerNudeImpl
 * only after the children exist.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapDeleteDocumentRequest
extends
	Request,
	IValidable 
{
	public CenSapDates getCenSapDates() throws InvalidRequest;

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
		// Arguments go to super as name, mandatory, repeatable, so the two flags are swapped
		// relative to this signature.
		super(strName,bMandatory,bRepeatable);
		ExchangeStructure ces[] =
			{
				new CenSapDates()
			}
		;
		nInitialComplexDefinition = appendComplexDefinitions(ces);
	}

	public __CenSapDeleteDocument__()
	{
		this("CenSapDeleteDocument",false,false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public CenSapDates getCenSapDates()
	throws
			InvalidRequest 
	{
		// Reads instance 0 at base plus 0 and casts it to CenSapDates, the only complex child
		// registered above.
		return
			(CenSapDates) 
			readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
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

	public Document getDocument()
	throws
			InvalidRequest 
	{
		// The cast to Document matches the single child that this class's constructor appended.
		return
			(Document) 
			readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
	}

	public static class Document
	extends
			ExchangeStructure 
	{
		/**
		 * Plus 0 selects id_document and plus 1 selects optimist_lock.
		 */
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
			nInitialSimpleDefinition = appendSimpleDefinitions(evs);
		}

		public Document()
		{
			this("document",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public long getIdDocument() throws InvalidRequest
		{
			// A null field value would make longValue throw NullPointerException during unboxing.
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true)).longValue();
		}

		public long getOptimistLock() throws InvalidRequest
		{
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],true)).longValue();
		}
	}
}  
}

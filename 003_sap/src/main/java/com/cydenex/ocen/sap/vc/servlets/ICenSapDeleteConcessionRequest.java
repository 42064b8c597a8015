/*
 * Describes the request body for deleting a concession as three nested exchange structures:
 * CenSapDeleteConcession holds one CenSapDates, which holds one concession with two long fields,
 * id_concession and optimist_lock. Each level registers its children in its protected constructor
 * and keeps the base index that the append call returns. Its getter adds a fixed offset to that
 * index to reach the child. Callers read downward: getCenSapDates, then getConcession, then the
 * two long getters.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapDeleteConcessionRequest
extends
	Request,
	IValidable 
{
	public CenSapDates getCenSapDates() throws InvalidRequest;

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
		// super receives bMandatory before bRepeatable, the reverse of this constructor's
		// parameter order; the public constructor passes false for both.
		super(strName,bMandatory,bRepeatable);
		ExchangeStructure ces[] =
			{
				new CenSapDates()
			}
		;
		// Base index of the appended children; the getter reaches the only child as base plus 0.
		nInitialComplexDefinition = appendComplexDefinitions(ces);
	}

	public __CenSapDeleteConcession__()
	{
		this("CenSapDeleteConcession",false,false);
		// The arranger is attached only after this(...) has appended every child definition.
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public CenSapDates getCenSapDates()
	throws
			InvalidRequest 
	{
		// Takes instance 0 of the first complex child; the cast holds because the constructor
		// registered a CenSapDates in that slot.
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

	public Concession getConcession()
	throws
			InvalidRequest 
	{
		return
			(Concession) 
			readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
	}

	public static class Concession
	extends
			ExchangeStructure 
	{
		/**
		 * Offset 0 from this base is id_concession and offset 1 is optimist_lock, matching their
		 * order in evs.
		 */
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
			nInitialSimpleDefinition = appendSimpleDefinitions(evs);
		}

		public Concession()
		{
			this("concession",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public long getIdConcession() throws InvalidRequest
		{
			// If readFieldValue returns null, the call to longValue throws NullPointerException.
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true)).longValue();
		}

		public long getOptimistLock() throws InvalidRequest
		{
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],true)).longValue();
		}
	}
}  
}

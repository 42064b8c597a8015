/*
 * Describes the request body for deleting a liberation as nested exchange structures:
 * CenSapDeleteLiberation holds one CenSapDates, which holds one liberation with the long fields
 * id_liberation and optimist_lock. Each protected constructor appends its child definitions and
 * keeps the base index that the append call returns. Getters use that base plus a fixed offset.
 * Callers walk getCenSapDates, then getLiberation, then the long getters. The arranger is attached
 * in the public constructors once the definitions are built.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapDeleteLiberationRequest
extends
	Request,
	IValidable 
{
	public CenSapDates getCenSapDates() throws InvalidRequest;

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
		// Flags reach super as mandatory then repeatable, the reverse of the parameter order; the
		// public constructor passes false for both.
		super(strName,bMandatory,bRepeatable);
		ExchangeStructure ces[] =
			{
				new CenSapDates()
			}
		;
		nInitialComplexDefinition = appendComplexDefinitions(ces);
	}

	public __CenSapDeleteLiberation__()
	{
		this("CenSapDeleteLiberation",false,false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public CenSapDates getCenSapDates()
	throws
			InvalidRequest 
	{
		// Reads instance 0 of the first complex child; the cast works because a CenSapDates is the
		// one child registered above.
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

	public Liberation getLiberation()
	throws
			InvalidRequest 
	{
		// Casts instance 0 to Liberation, the single child this constructor appended.
		return
			(Liberation) 
			readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
	}

	public static class Liberation
	extends
			ExchangeStructure 
	{
		/**
		 * Base plus 0 is id_liberation; base plus 1 is optimist_lock.
		 */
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
			nInitialSimpleDefinition = appendSimpleDefinitions(evs);
		}

		public Liberation()
		{
			this("liberation",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public long getIdLiberation() throws InvalidRequest
		{
			// If the stored value is null, unboxing with longValue throws NullPointerException.
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true)).longValue();
		}

		public long getOptimistLock() throws InvalidRequest
		{
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],true)).longValue();
		}
	}
}  
}

/*
 * Describes the request body for inserting a beneficiary as nested exchange structures:
 * CenSapInsertBeneficiary holds one CenSapDates, which holds one beneficiary with two string
 * fields, beneficiary and type_beneficiary. Each protected constructor appends its child
 * definitions and records the base index that the append call returns. Getters add a fixed offset
 * to that index. Callers go through getCenSapDates and getBeneficiary and then read the two
 * strings. Unlike the long getters elsewhere, these pass false to readFieldValue and return the
 * value without unboxing.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapInsertBeneficiaryRequest
extends
	Request,
	IValidable 
{
	public CenSapDates getCenSapDates() throws InvalidRequest;

class __CenSapInsertBeneficiary__
extends
		ExchangeStructure 
{
	private int nInitialComplexDefinition;
	  
	protected __CenSapInsertBeneficiary__(
		String strName,
		boolean bRepeatable,
		boolean bMandatory)
	{
		// The flags reach super as mandatory then repeatable, the reverse of this parameter list;
		// the public constructor passes false for both.
		super(strName,bMandatory,bRepeatable);
		ExchangeStructure ces[] =
			{
				new CenSapDates()
			}
		;
		nInitialComplexDefinition = appendComplexDefinitions(ces);
	}

	public __CenSapInsertBeneficiary__()
	{
		this("CenSapInsertBeneficiary",false,false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public CenSapDates getCenSapDates()
	throws
			InvalidRequest 
	{
		// Takes instance 0 at base plus 0; the cast matches the one CenSapDates appended in the
		// constructor.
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
				new Beneficiary()
			}
		;
		nInitialComplexDefinition = appendComplexDefinitions(ces);
	}

	public CenSapDates()
	{
		this("CenSapDates",false,false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public Beneficiary getBeneficiary()
	throws
			InvalidRequest 
	{
		// Casts to Beneficiary, the only child this class registers.
		return
			(Beneficiary) 
			readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
	}

	public static class Beneficiary
	extends
			ExchangeStructure 
	{
		/**
		 * Base plus 0 is the beneficiary string; base plus 1 is type_beneficiary.
		 */
		private int nInitialSimpleDefinition;

		protected Beneficiary(
			String strName,
			boolean bRepeatable,
			boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			ExchangeVariable evs[] =
				{
					new ExchangeVariable_String("beneficiary","",true),
					new ExchangeVariable_String("type_beneficiary","",true)
				}
			;
			nInitialSimpleDefinition = appendSimpleDefinitions(evs);
		}

		public Beneficiary()
		{
			this("beneficiary",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public String getBeneficiary() throws InvalidRequest
		{
			// Returns the stored object cast to String with no unboxing, so a null value passes
			// straight through to the caller.
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
		}

		public String getTypeBeneficiary() throws InvalidRequest
		{
			// Offset 1 reads type_beneficiary, the second entry in evs.
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
		}
	}
}  
}

/*
 * Builds a generic operation result holding one boolean. The root holds one SuIn child; a caller
 * fills a SuIn with setResult and passes it to setSuIn. Each setter writes the value and then
 * calls the update method for the same definition, keeping that order.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSuInDefaultOutResult extends Result, IValidable
{
	public void setSuIn(SuIn SuIn) throws InvalidResult;
	
static class __CenOpeSuInDefaultOut__ extends ExchangeStructure
{
	/**
	 * Start index of the single SuIn definition; setSuIn targets offset 0 from it.
	 */
	private int nInitialComplexDefinition;

	protected __CenOpeSuInDefaultOut__ (String strName, boolean fIsRepeatable, boolean fIsMandatory)
	{
		super (strName, fIsMandatory, fIsRepeatable);
	
		ExchangeStructure complexDefinitions [] = { new SuIn()};
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}

	public __CenOpeSuInDefaultOut__ ()
	{
		this("CenOpeSuInDefaultOut", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public void setSuIn(SuIn SuIn) throws InvalidResult
	{
		// Gets the child structure for writing, stores the instance as its only one, then calls
		// updateComplexStructure on the same definition.
		ExchangeStructure structure = readFinalStructureForWrite(nInitialComplexDefinition+0);
		structure.writeOnlyInstance(SuIn);
		ExchangeStructure complexMbr = complexDefinitions[nInitialComplexDefinition+0];
		updateComplexStructure(complexMbr);
	}
}
	
static public class SuIn extends ExchangeStructure
{
	private int nInitialSimpleDefinition;
	protected SuIn (String strName, boolean fIsRepeatable, boolean fIsMandatory)
	{
		super (strName, fIsMandatory, fIsRepeatable);

		ExchangeVariable simpleDefinitions [] = {
			new ExchangeVariable_Boolean("result", "", true)
		};
		// Index of the single result definition, used by setResult at offset 0.
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}

	public SuIn()
	{
		this("SuIn", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	/**
	 * The boolean is boxed into a Boolean before writeFieldValueObj, then updateSimpleStructure is
	 * called on the same definition.
	 */
	public void setResult(boolean result) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Boolean(result));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
	}
	
}
}

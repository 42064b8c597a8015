/*
 * Builds the result of a configuration operation as a single boolean. The root holds one
 * SuInConfig child, and setSuInConfig places a filled instance into it. A caller creates a
 * SuInConfig, calls setResult on it, then hands it to setSuInConfig. Each setter writes the value
 * first and then calls the matching update method on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSuInConfiguracionOutResult extends Result, IValidable
{
	public void setSuInConfig(SuInConfig SuInConfig) throws InvalidResult;
	
static class __CenOpeSuInConfiguracionOut__ extends ExchangeStructure
{
	/**
	 * Start index of the single SuInConfig definition; setSuInConfig writes at offset 0 from it.
	 */
	private int nInitialComplexDefinition;

	protected __CenOpeSuInConfiguracionOut__ (String strName, boolean fIsRepeatable, boolean fIsMandatory)
	{
		super (strName, fIsMandatory, fIsRepeatable);
	
		ExchangeStructure complexDefinitions [] = { new SuInConfig()};
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}

	public __CenOpeSuInConfiguracionOut__ ()
	{
		this("CenOpeSuInConfiguracionOut", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	public void setSuInConfig(SuInConfig SuInConfig) throws InvalidResult
	{
		// Fetches the child structure for writing, stores the given instance as its only one, then
		// calls updateComplexStructure on that same definition.
		ExchangeStructure structure = readFinalStructureForWrite(nInitialComplexDefinition+0);
		structure.writeOnlyInstance(SuInConfig);
		ExchangeStructure complexMbr = complexDefinitions[nInitialComplexDefinition+0];
		updateComplexStructure(complexMbr);
	}
}
	
static public class SuInConfig extends ExchangeStructure
{
	private int nInitialSimpleDefinition;
	protected SuInConfig (String strName, boolean fIsRepeatable, boolean fIsMandatory)
	{
		super (strName, fIsMandatory, fIsRepeatable);

		ExchangeVariable simpleDefinitions [] = {
			new ExchangeVariable_Boolean("result", "", true)
		};
		// Keeps the index of the single result definition; setResult addresses it as offset 0.
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}

	public SuInConfig()
	{
		this("SuInConfig", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

	/**
	 * Boxes the flag into a Boolean for writeFieldValueObj, then calls updateSimpleStructure on
	 * the same definition.
	 */
	public void setResult(boolean result) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Boolean(result));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
	}
	
}
}

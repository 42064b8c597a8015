/*
 * Defines a result structure with three simple fields: an int ready value, a mensaje field that
 * collects strings, and a boolean correct flag. Each setter writes by offset from the start index
 * returned by appendSimpleDefinitions, then calls updateSimpleStructure on that field. This nested
 * __CenOpePadiEnelDesa__ is a different type from the request's class of the same name, because
 * each is nested in its own interface.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePadiEnelDesaResult extends Result, IValidable{
	public void setReady(int pValue) throws InvalidResult;
	public void addMensaje(String pValue) throws InvalidResult;
	public void removeMensaje(int pIndex) throws InvalidResult;
	public void setCorrect(boolean pValue) throws InvalidResult;
	public static class __CenOpePadiEnelDesa__ extends ExchangeStructure{
	private int nInitialSimpleDefinition;

	protected __CenOpePadiEnelDesa__(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bMandatory, bRepeatable);

		// Offsets follow this order: ready +0, mensaje +1 and correct +2.
		ExchangeVariable[] simpleDefinitions={new ExchangeVariable_Int("ready","", true), new ExchangeVariable_String("mensaje","Error producido"), new ExchangeVariable_Boolean("correct","Executed correctly", true), };
		nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
	}

	public __CenOpePadiEnelDesa__()
	{
		this("CenOpePadiEnelDesa", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}

			

public void setReady(int pValue) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Integer(pValue));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
	}


/**
 * Uses appendFieldValueObj rather than writeFieldValueObj, so repeated calls add messages to field
 * +1, which removeMensaje edits by index.
 */
public void addMensaje(String pValue) throws InvalidResult
	{
		appendFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], pValue);
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
	}


/**
 * Removes the message at pnIndex from field +1, then updates that field like the other setters.
 */
public void removeMensaje(int pnIndex) throws InvalidResult
	{
		removeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], pnIndex);
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
	}


public void setCorrect(boolean pValue) throws InvalidResult
	{
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], new Boolean(pValue));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
	}


	}

}

/*
 * Defines a result holding one integer field named modificado. It is built like the deletion
 * result: a single definition assigned directly at index 0. setModificado first boxes the value
 * into that field and only then hands the field to the arranger from readArranger, so the arranger
 * sees the new value.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

/**
 * This interface declares method signatures to access elements of <u>ICenOpeDeinAccModifResult</u> structure
 */
public interface  ICenOpeDeinAccModifResult extends Result, IValidable {
	public abstract void setModificado(int out) throws InvalidResult;

	static class __CenOpeDeinAccModif__ extends ExchangeStructure
	{

		public __CenOpeDeinAccModif__()
		{
			super("CenopeDeinAccModif", false, false);
			ExchangeVariable[] simpleDefinitions =
				{
					new ExchangeVariable_Int("modificado", "") 
				};
			this.simpleDefinitions=simpleDefinitions;	
		}

		public void setModificado(int out) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[0], new Integer(out));
			readArranger().updateSimpleStructure(simpleDefinitions[0]);
		}

	}
}

/*
 * Defines a result holding one integer field named borrado. The nested structure assigns its
 * single definition directly, so setBorrado addresses the field at index 0. It stores the value
 * boxed as an Integer and then passes the same field to the arranger returned by readArranger to
 * refresh it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

/**
 * This interface declares method signatures to access elements of <u>ICenOpeDeinAccDelResult</u> structure
 */
public interface  ICenOpeDeinAccDelResult extends Result, IValidable {
	public abstract void setBorrado(int out) throws InvalidResult;

	static class __CenOpeDeinAccDel__ extends ExchangeStructure
	{

		public __CenOpeDeinAccDel__()
		{
			super("CenOpeDeinAccDel", false, false);
			ExchangeVariable[] simpleDefinitions =
				{
					new ExchangeVariable_Int("borrado", "") 
				};
			this.simpleDefinitions=simpleDefinitions;	
		}

		public void setBorrado(int out) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[0], new Integer(out));
			readArranger().updateSimpleStructure(simpleDefinitions[0]);
		}

	}
}

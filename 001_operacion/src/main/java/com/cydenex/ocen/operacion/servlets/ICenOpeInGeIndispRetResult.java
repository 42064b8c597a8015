/*
 * Builds the "CenOpeInGeIndispRet" result, whose top-level structure holds repeatable RetCode
 * entries with one string field, ret, each. A caller sets ret on each RetCode with setRet and
 * appends it with addRetCode. Each write is followed by an update call on the same definition
 * entry.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Decription -> Result
 */
public interface ICenOpeInGeIndispRetResult
        extends Result, IValidable
{

	public void addRetCode(RetCode retCode) throws InvalidResult;

	/**
	 * Clase base para extender
	 */
	public static class __CenOpeInGeIndispRet__
	        extends ExchangeStructure
	{

		private int nInitialComplexDefinition;

		protected __CenOpeInGeIndispRet__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
			        new RetCode(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Usar esta clase como Result
		 */
		public __CenOpeInGeIndispRet__()
		{
			this("CenOpeInGeIndispRet", false, false);
			writeArranger(new StructureArrangerNudeImpl(__CenOpeInGeIndispRet__.this));
		}

		public void addRetCode(RetCode retCode) throws InvalidResult
		{
			// Adds to the complexDefinitions entry directly, where the files result goes through
			// readFinalStructureForWrite; updateComplexStructure then refreshes that entry.
			complexDefinitions[nInitialComplexDefinition + 0].addInstance(retCode);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

	}

	/**
	 * Clase base para extender
	 */
	public static class RetCode
	        extends ExchangeStructure
	{

		private int nInitialField;

		protected RetCode(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			ExchangeVariable[] fields = {
			        new ExchangeVariable_String("ret", "", true),
			};
			nInitialField = appendFields(fields);
		}

		/**
		 * Usar esta clase como Estructura
		 */
		public RetCode()
		{
			// Named "RetCode" with both flags true, so several entries can be appended.
			this("RetCode", true, true);
			writeArranger(new StructureArrangerNudeImpl(RetCode.this));
		}

		public void setRet(String ret) throws InvalidResult
		{
			writeFieldValueObj(fields[nInitialField + 0], ret);
			updateField(fields[nInitialField + 0]);
		}

	}

}

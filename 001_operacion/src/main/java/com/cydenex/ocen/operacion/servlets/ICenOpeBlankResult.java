/*
 * Defines a result made of one string field, named like its structure "CenOpeBlank", which set
 * writes directly.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeBlankResult extends Result, IValidable
{

	public void set(String value) throws InvalidResult;
	static class __CenOpeBlank__ extends ExchangeStructure3
	{
		protected __CenOpeBlank__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// The single field is assigned to innerField instead of being appended as a
			// definition, so no offset is kept.
			this.innerField = new ExchangeVariable_String("CenOpeBlank", "");

		}
		public __CenOpeBlank__()
		{
			this("CenOpeBlank", /*repeatable*/false, /**mandatory*/false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}
		public void set(String value) throws InvalidResult
		{
			this.writeFieldValueObj(innerField, value);

		}
	}

}

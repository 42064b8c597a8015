/*
 * Declares the write side of the cenope_cota_group result. __CenopeCotaGroup__ holds a single
 * string variable in innerField, created once in the constructor, and set writes the caller's
 * string into it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenopeCotaGroupResult extends Result, IValidable
{
	public void set(String strData) throws InvalidResult;
		
	static public class __CenopeCotaGroup__ extends ExchangeStructure3
	{
		protected __CenopeCotaGroup__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			innerField = new ExchangeVariable_String("cenope_cota_group", "");
		}
		
		public __CenopeCotaGroup__()
		{
			this("cenope_cota_group", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		public void set(String strData) throws InvalidResult
		{
			// The value goes straight into innerField; simpleDefinitions and offsets are not used.
			writeFieldValueObj(innerField, strData);
			
		}
	}
}

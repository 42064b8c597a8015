/*
 * Reads the reset-shared request, whose only content is one string value held in innerField rather
 * than in an appended definition block. The structure and the field share the key
 * cenOpe_reset_shared, and get returns the string read from innerField with false passed.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeResetSharedRequest extends Request,IValidable
{
	public static class __CenOpeResetShared__ extends ExchangeStructure
	{
		protected __CenOpeResetShared__(String str,boolean bRepeatable,boolean bMandatory)
		{
			super(str,bMandatory,bRepeatable);
			innerField = new ExchangeVariable_String("cenOpe_reset_shared","");
		}
		public __CenOpeResetShared__()
		{
			this("cenOpe_reset_shared",false,false);
			writeArranger( new StructureArrangerNudeImpl(this) );
		}
		public String get() throws InvalidRequest {return (String)readFieldValue(innerField,false);}
	}
	public String get() throws InvalidRequest;
}

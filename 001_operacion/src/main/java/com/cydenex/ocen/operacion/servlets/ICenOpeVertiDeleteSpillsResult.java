/*
 * Carries the reply to the spill deletion request as one String value named
 * CenOpeVertiDeleteSpills, kept in innerField instead of in an appended list of definitions.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeVertiDeleteSpillsResult extends Result, IValidable{
	public void set(String CenOpeVertiDeleteSpills) throws InvalidResult;

	static class __CenOpeVertiDeleteSpills__ extends ExchangeStructure {

		protected __CenOpeVertiDeleteSpills__(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bMandatory, bRepeatable);
			innerField = new ExchangeVariable_String("CenOpeVertiDeleteSpills", "");
		}
		public __CenOpeVertiDeleteSpills__(){
			this("CenOpeVertiDeleteSpills", false, false);
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		public void set(String CenOpeVertiDeleteSpills) throws InvalidResult{
			// Writes straight into innerField, with no update call afterwards, unlike the Long
			// setters built on appended definitions.
			writeFieldValueObj(innerField, CenOpeVertiDeleteSpills);
		}
	}

}

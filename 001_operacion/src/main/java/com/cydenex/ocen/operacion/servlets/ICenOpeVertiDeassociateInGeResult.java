/*
 * Carries the reply to the detach request as one String value named CenOpeVertiDeassociateInGe,
 * kept in innerField instead of in an appended list of definitions.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeVertiDeassociateInGeResult extends Result, IValidable{
	public void set(String CenOpeVertiDeassociateInGe) throws InvalidResult;

	static class __CenOpeVertiDeassociateInGe__ extends ExchangeStructure {

		protected __CenOpeVertiDeassociateInGe__(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bMandatory, bRepeatable);
			innerField = new ExchangeVariable_String("CenOpeVertiDeassociateInGe", "");
		}
		public __CenOpeVertiDeassociateInGe__(){
			this("CenOpeVertiDeassociateInGe", false, false);
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		public void set(String CenOpeVertiDeassociateInGe) throws InvalidResult{
			// Writes straight into innerField, with no updateSimpleStructure call afterwards,
			// unlike setResult in the ModifPrev result.
			writeFieldValueObj(innerField, CenOpeVertiDeassociateInGe);
		}
	}

}

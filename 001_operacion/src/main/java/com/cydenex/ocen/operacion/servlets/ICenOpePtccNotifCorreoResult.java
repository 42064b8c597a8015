/*
 * Defines the result of the mail notification call: one structure named CenOpePtccNotifCorreo with
 * a single long field, correo_asociado, which its description says tells whether the user has an
 * email address linked. setCorreoAsociado writes the field and then updates the structure with
 * that same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePtccNotifCorreoResult extends Result,IValidable {
	public void setCorreoAsociado(Long correo_asociado) throws InvalidResult;
	static class __CenOpePtccNotifCorreo__ extends ExchangeStructure {
		protected __CenOpePtccNotifCorreo__(String strName,boolean bRepeatable,boolean bMandatory) {
			super(strName,bMandatory,bRepeatable);
			ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{new ExchangeVariable_Long("correo_asociado","Indica si el usuario tiene correo electr\u00f3nico asociado")};
			nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
		}
		public __CenOpePtccNotifCorreo__() {
			this("CenOpePtccNotifCorreo",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		private int nInitialSimpleDefinition;
		public void setCorreoAsociado(Long correo_asociado) throws InvalidResult {
			// The Long is written as given, with no boxing or null check in this method.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],correo_asociado);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
	}
}

/*
 * Defines the result of the work permit recovery call: a structure named CenOpePtccRecuperarPT
 * holding one long field, error. The constructor appends the field and records its offset.
 * setError boxes the value, writes it at that offset and then calls updateSimpleStructure on the
 * same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccRecuperarPTResult extends Result,IValidable {
	public void setError(long myError) throws InvalidResult;
	static class __CenOpePtccRecuperarPT__ extends ExchangeStructure3 {
		protected __CenOpePtccRecuperarPT__(String strName,boolean bRepeatable,boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{new ExchangeVariable_Long("error","",true)};
			nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
		}
		public __CenOpePtccRecuperarPT__() {
			this("CenOpePtccRecuperarPT",false,false);
			// Installed after the protected constructor has appended the error field.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		void writeSession(Session session) { SESSION=session; }
		Session readSession() { return SESSION; }
		private int nInitialSimpleDefinition;
		/**
		 * Held per instance, so writeSession affects only this result instance.
		 */
		Session SESSION=new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};
		public void setError(long myError) throws InvalidResult {
			// error is the only field in this block, so it sits at offset+0, the position the
			// constructor recorded.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Long(myError));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
	}
}

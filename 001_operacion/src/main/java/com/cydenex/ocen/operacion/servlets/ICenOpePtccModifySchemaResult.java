/*
 * Defines the result of the schema modification call: a single structure named
 * CenOpePtccModifySchema with one long field, return, written through setReturn. The constructor
 * registers the field and keeps its offset, which setReturn uses to find it.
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

public interface ICenOpePtccModifySchemaResult extends Result,IValidable {
	public void setReturn(long myReturn) throws InvalidResult;
	static class __CenOpePtccModifySchema__ extends ExchangeStructure3 {
		protected __CenOpePtccModifySchema__(String strName,boolean bRepeatable,boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{new ExchangeVariable_Long("return","",true)};
			// Offset where the return field was appended; setReturn addresses it as offset+0.
			nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
		}
		public __CenOpePtccModifySchema__() {
			this("CenOpePtccModifySchema",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		void writeSession(Session session) { SESSION=session; }
		Session readSession() { return SESSION; }
		private int nInitialSimpleDefinition;
		/**
		 * Per instance, so writeSession affects only that instance of this result class.
		 */
		Session SESSION=new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};
		public void setReturn(long myReturn) throws InvalidResult {
			// The primitive is boxed before writing, and the same definition is then passed to
			// updateSimpleStructure, in that order.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Long(myReturn));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
	}
}

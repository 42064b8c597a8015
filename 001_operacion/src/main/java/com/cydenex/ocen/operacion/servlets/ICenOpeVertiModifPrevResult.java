/*
 * Builds the reply to the ModifPrev request: a single Long field named result, set through
 * setResult. It uses the same ExchangeStructure3 and StructureArrangerNudeImpl2 base as the
 * request, with a replaceable Session of its own.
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

public interface ICenOpeVertiModifPrevResult extends Result, IValidable{
	public void setResult (long result) throws InvalidResult;

	static class __CenOpeVertiModifPrev__ extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;
		/**
		 * Per instance. writeSession replaces it for that instance only, independently of the
		 * request class's SESSION.
		 */
		Session SESSION = new Session(){
			protected Session initialValue(){
				return new Session();
			}
		};
		protected __CenOpeVertiModifPrev__(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_Long("result", "")
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		public __CenOpeVertiModifPrev__(){
			this("CenOpeVertiModifPrev", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Package-private, so only code in this package can swap or read this session.
		 */
		void writeSession(Session session){
			SESSION = session;
		}
		Session readSession(){
			return SESSION;
		}
		public void setResult (long result) throws InvalidResult{
			// Boxes the primitive into a Long for writeFieldValueObj, then passes the same
			// definition to updateSimpleStructure; slot +0 is the only definition registered.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(result));
			this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
	}

}

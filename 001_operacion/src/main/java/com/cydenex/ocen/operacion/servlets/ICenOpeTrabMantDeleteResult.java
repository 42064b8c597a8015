/*
 * Defines the result of the trabMant delete operation, a flat structure with one long field named
 * deleted. setDeleted boxes the value, writes it at offset 0 and then updates that definition. The
 * Session field and its package-private accessors follow the same pattern as in the delete
 * request.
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

public interface ICenOpeTrabMantDeleteResult extends Result,IValidable {

	void setDeleted(long myDeleted) throws InvalidResult;

public class __CenOpeTrabMantDelete__ extends ExchangeStructure3  {
	
	private int nInitialSimpleDefinition ;	
	/**
	 * Per instance, so writeSession changes the session seen by that instance only.
	 */
	Session SESSION = new Session() {
		protected Session initialValue() {
			return new Session();
		}
	};

	
	protected __CenOpeTrabMantDelete__ (String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		ExchangeVariable[] simpleDefinitions = {
		new ExchangeVariable_Long("deleted", "")	
		};
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}
	
	public __CenOpeTrabMantDelete__ () {
		this("CenOpeTrabMantDelete",false,false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}

	void writeSession(Session session) {

		SESSION = session;
	}

	Session readSession() {
		return SESSION;
	}
	public  void setDeleted(long myDeleted) throws InvalidResult{
		// The write must come before updateSimpleStructure on the same definition, matching the
		// order used by every setter in these results.
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Long(myDeleted));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
	}

}
	
}

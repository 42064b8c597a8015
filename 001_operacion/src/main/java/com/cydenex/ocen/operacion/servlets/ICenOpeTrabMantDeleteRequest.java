/*
 * Defines the request for deleting a trabMant record, carrying only its id as a single long field
 * in a flat structure. It keeps a per-instance Session with package-private accessors, as the
 * comment request does. getIdTrabMant reads the field at offset 0, and existsIdTrabMant reports
 * false when that read throws InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeTrabMantDeleteRequest extends Request,IValidable {

	long getIdTrabMant() throws InvalidRequest;

	boolean existsIdTrabMant();

public class __CenOpeTrabMantDelete__ extends ExchangeStructure3  {
	
	private int nInitialSimpleDefinition ;	
	/**
	 * Session held per instance of this class; writeSession replaces it for that instance only.
	 */
	Session SESSION = new Session() {
		protected Session initialValue() {
			return new Session();
		}
	};

	
	protected __CenOpeTrabMantDelete__ (String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		// idTrabMant is built here without the extra true argument that the same field gets in the
		// comment request.
		ExchangeVariable[] simpleDefinitions = {
		    new ExchangeVariable_Long("idTrabMant", "")	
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
	public  long getIdTrabMant() throws InvalidRequest{
		// Casts to Long and then unboxes; the value is passed as true to readFieldValue, as for
		// the other long getters.
		return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true)).longValue();
	}
	public boolean existsIdTrabMant () {
		boolean bExists = true;
		try {
    		getIdTrabMant();
    	} catch (InvalidRequest ific) {
    		bExists = false;
    	}
    	return bExists;
	}

	
}
	
}

/*
 * Defines the result of the comment operation: one flat structure with a single
 * idTrabMantComentario field, written by setIdTrabMantComentario. The structure also keeps a
 * per-instance Session with the same package-private accessors as the request.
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

public interface ICenOpeTrabMantComentariosResult extends Result,IValidable {

	void setIdTrabMantComentario(long myIdTrabMantComentario) throws InvalidResult;

public class __CenOpeTrabMantComentarios__ extends ExchangeStructure3  {
	
	private int nInitialSimpleDefinition ;	
	/**
	 * Held per instance, so writeSession changes the session of this instance only.
	 */
	Session SESSION = new Session() {
		protected Session initialValue() {
			return new Session();
		}
	};

	
	protected __CenOpeTrabMantComentarios__ (String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		ExchangeVariable[] simpleDefinitions = {
		new ExchangeVariable_Long("idTrabMantComentario", "") 
		};
		// With only one definition appended, offset +0 is the only valid index for this structure.
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}
	
	public __CenOpeTrabMantComentarios__ () {
		this("CenOpeTrabMantComentarios",false,false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}

	void writeSession(Session session) {

		SESSION = session;
	}

	Session readSession() {
		return SESSION;
	}
	public  void setIdTrabMantComentario(long myIdTrabMantComentario) throws InvalidResult{
		// Both the write and the update target offset 0, and the update follows each write.
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Long(myIdTrabMantComentario));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
	}

}
	
}

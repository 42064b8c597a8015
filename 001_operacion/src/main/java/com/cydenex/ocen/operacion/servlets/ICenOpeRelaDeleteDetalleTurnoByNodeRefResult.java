/*
 * Defines the result of CenOpeRelaDeleteDetalleTurnoByNodeRef on ExchangeStructure3 as one root
 * structure with a single boolean field, ok. setOk writes the value into that field and then
 * refreshes the structure for it. The root also carries its own Session, read and replaced by
 * package code through readSession and writeSession.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaDeleteDetalleTurnoByNodeRefResult extends Result, IValidable {

   public void setOk(boolean the_value) throws InvalidResult;

   public static class __CenOpeRelaDeleteDetalleTurnoByNodeRef__ extends ExchangeStructure3{

	/**
	 * Boxes the flag, writes it at offset 0, the ok definition, then calls updateSimpleStructure
	 * on that same definition.
	 */
	public void setOk(boolean myOk) throws InvalidResult { writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Boolean(myOk)); updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]); }

    private int nInitialSimpleDefinition;
   	/**
   	 * This field is per instance and separate from the request class's SESSION, so writeSession
   	 * here changes it for this result instance only.
   	 */
   	Session SESSION = new Session() { protected Session initialValue() { return new Session(); }; };
	void writeSession(Session session) { SESSION = session; }
	Session readSession() { return  SESSION; }  

    protected __CenOpeRelaDeleteDetalleTurnoByNodeRef__(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        
//        base definition for simple fields
        ExchangeVariable[] simpleDefinitions = 
            {
                new ExchangeVariable_Boolean("ok", "", true)
            };
        // The saved start index is what setOk adds offset 0 to, so it must refer to the ok
        // definition.
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    
    public __CenOpeRelaDeleteDetalleTurnoByNodeRef__() {
        this("CenOpeRelaDeleteDetalleTurnoByNodeRef", false, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
   }

}

/*
 * Defines the result of CenOpeRelaDeleteTipoTurnoByNodeRef on ExchangeStructure3 as a root
 * structure with a single boolean field, ok. setOk stores the flag and then refreshes the
 * structure for that field. The root carries its own Session, read and replaced by package code
 * through readSession and writeSession.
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

public interface ICenOpeRelaDeleteTipoTurnoByNodeRefResult extends Result, IValidable {

   public void setOk(boolean the_value) throws InvalidResult;

   public static class __CenOpeRelaDeleteTipoTurnoByNodeRef__ extends ExchangeStructure3{

	/**
	 * Boxes the flag, writes it at offset 0, the ok definition, then calls updateSimpleStructure
	 * on that same definition.
	 */
	public void setOk(boolean myOk) throws InvalidResult { writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Boolean(myOk)); updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]); }

    private int nInitialSimpleDefinition;
   	/**
   	 * This field is held per instance and independent of the request class's SESSION;
   	 * writeSession affects only this instance.
   	 */
   	Session SESSION = new Session() { protected Session initialValue() { return new Session(); }; };
	void writeSession(Session session) { SESSION = session; }
	Session readSession() { return  SESSION; }  

    protected __CenOpeRelaDeleteTipoTurnoByNodeRef__(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        
//        base definition for simple fields
        ExchangeVariable[] simpleDefinitions = 
            {
                new ExchangeVariable_Boolean("ok", "", true)
            };
        // setOk adds offset 0 to this saved start index, so it must refer to the ok definition.
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    
    public __CenOpeRelaDeleteTipoTurnoByNodeRef__() {
        this("CenOpeRelaDeleteTipoTurnoByNodeRef", false, false);
        // The arranger is created only after the ok definition has been appended.
        writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
   }

}

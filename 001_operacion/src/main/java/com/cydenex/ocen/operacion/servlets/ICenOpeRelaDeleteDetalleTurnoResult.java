/*
 * Defines the result of CenOpeRelaDeleteDetalleTurno on ExchangeStructure3 as a root structure
 * with one boolean field, ok. setOk writes the flag into that field and then refreshes the
 * structure for the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaDeleteDetalleTurnoResult extends Result, IValidable {

   public void setOk(boolean the_value) throws InvalidResult;

   public static class __CenOpeRelaDeleteDetalleTurno__ extends ExchangeStructure3{

	/**
	 * Boxes the flag, writes it at offset 0, then calls updateSimpleStructure on that definition
	 * after the write.
	 */
	public void setOk(boolean ok) throws InvalidResult { writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Boolean(ok)); updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]); }

    private int nInitialSimpleDefinition;

    protected __CenOpeRelaDeleteDetalleTurno__(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        
//        base definition for simple fields
        ExchangeVariable[] simpleDefinitions = 
            {
                new ExchangeVariable_Boolean("ok", "", true)
            };
        // setOk adds offset 0 to this saved start index, which must refer to the ok definition.
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    
    public __CenOpeRelaDeleteDetalleTurno__() {
        this("CenOpeRelaDeleteDetalleTurno", false, false);
        // The arranger is installed after the ok definition exists, only on this public
        // constructor's path.
        writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
   }

}

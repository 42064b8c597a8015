/*
 * Holds the response of the parameter and coefficient update as a single String field kept in
 * innerField, not in an appended definitions array, and written by set.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interfaz que define la estructura de un servlet para su compilacion y validacion
 */

public interface ICenOpeCeiGraCurGruUpdateParCoeResult extends Result, IValidable { 

  public void set(String CenOpeCeiGraCurGruUpdateParCoe) throws InvalidResult; 

  public static class __CenOpeCeiGraCurGruUpdateParCoe__ extends ExchangeStructure {
    protected __CenOpeCeiGraCurGruUpdateParCoe__(String strName, boolean bRepeatable, boolean bMandatory) { 
      super(strName, bMandatory, bRepeatable);

      // The only value in this response; no simple or complex definitions are appended, so there
      // are no offsets.
      innerField = new ExchangeVariable_String("CenOpeCeiGraCurGruUpdateParCoe", "");
    }

    public __CenOpeCeiGraCurGruUpdateParCoe__() {
      this("CenOpeCeiGraCurGruUpdateParCoe", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    /**
     * Writes the value through writeFieldValueObj only; unlike the other setters shown, no update
     * call follows it.
     */
    public void set(String CenOpeCeiGraCurGruUpdateParCoe) throws InvalidResult {
      writeFieldValueObj(innerField, CenOpeCeiGraCurGruUpdateParCoe); 
    }

  }

}

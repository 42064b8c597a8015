/*
 * Defines the result of creating or modifying a load or discharge process as two simple Long
 * values, Id_Process and Optimist_Lock. Each setter writes its value into the definition at the
 * start index from appendSimpleDefinitions plus a fixed offset, then passes that definition to
 * updateSimpleStructure.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;

public interface ICenShpCreateModifyLDResult extends isf.servlets.Result, isf.servlets.IValidable {
  public void setIdProcess(Long Id_Process) throws InvalidResult;
  public void setOptimistLock(Long Optimist_Lock) throws InvalidResult;
  public class __CenShpCreateModifyLD__ extends isf.servlets.ExchangeStructure {
    private int nInitialSimpleDefinition;
    protected __CenShpCreateModifyLD__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // These names are capitalized, Id_Process and Optimist_Lock, unlike the lower-case names in
      // the incidence result; offsets 0 and 1 follow this order.
      isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
      new isf.servlets.ExchangeVariable_Long("Id_Process", "Codigo de la carga o descarga"),
      new isf.servlets.ExchangeVariable_Long("Optimist_Lock", "Optimist Lock de la carga o descarga")
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenShpCreateModifyLD__() {
      this("CenShpCreateModifyLD", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public void setIdProcess(Long Id_Process) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], Id_Process);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    }
    public void setOptimistLock(Long Optimist_Lock) throws InvalidResult {
      // Offset 1; the argument is passed on as given, null included, with no check here.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], Optimist_Lock);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
    }
  }
}

/*
 * Defines the result of creating or modifying an incidence as two simple Long values, id_gc_incid
 * and optimist_lock. Each setter writes its value into the definition at the start index from
 * appendSimpleDefinitions plus a fixed offset, then passes that same definition to
 * updateSimpleStructure.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;

public interface ICenShpCreateModifyIncidenceResult extends isf.servlets.Result, isf.servlets.IValidable {
  public void setIdGcIncid(Long id_gc_incid) throws InvalidResult;
  public void setOptimistLock(Long optimist_lock) throws InvalidResult;
  public class __CenShpCreateModifyIncidence__ extends isf.servlets.ExchangeStructure {
    private int nInitialSimpleDefinition;
    protected __CenShpCreateModifyIncidence__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
      new isf.servlets.ExchangeVariable_Long("id_gc_incid", "Id de la incidencia"),
      new isf.servlets.ExchangeVariable_Long("optimist_lock", "Optimist Lock de la incidencia")
      };
      // Offsets 0 and 1 from this start index follow the array order and are used by the two
      // setters.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenShpCreateModifyIncidence__() {
      this("CenShpCreateModifyIncidence", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public void setIdGcIncid(Long id_gc_incid) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], id_gc_incid);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    }
    public void setOptimistLock(Long optimist_lock) throws InvalidResult {
      // Offset 1 is the optimist_lock definition; the argument is passed on as given, with no null
      // check here.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], optimist_lock);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
    }
  }
}

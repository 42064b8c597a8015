/*
 * Builds the result of the daily-report validation check, which carries a single Long
 * optimist_lock under the root. setOptimistLock writes the value into the inherited
 * simpleDefinitions entry at the base returned by appendSimpleDefinitions. It then passes that
 * same entry to updateSimpleStructure.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArranger;
import isf.servlets.StructureArrangerNudeImpl;

/*
+-- CenshpCheckValidationDailyReport

    |-- Long optimist_lock, Optimist Lock de la tabla CENSHP_PERIODOS_CIERRE
*/
public interface ICenshpCheckValidationDailyReportResult extends Result, IValidable {

  public void setOptimistLock(java.lang.Long optimist_lock) throws InvalidResult;

  static class __CenshpCheckValidationDailyReport__ extends ExchangeStructure {

    private int nInitialSimpleDefinition;

    protected __CenshpCheckValidationDailyReport__(String strName, boolean bRepeatable, boolean bMandatory) {
      // ExchangeStructure takes the mandatory flag before the repeatable one
      super(strName, bMandatory, bRepeatable);

      /* simple */
      ExchangeVariable[] simpleDefinitions = {
        new ExchangeVariable_Long("optimist_lock", "Optimist Lock de la tabla CENSHP_PERIODOS_CIERRE")
      };
      // The only definition, so setOptimistLock always uses offset 0 from this base.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenshpCheckValidationDailyReport__() {
      this("CenshpCheckValidationDailyReport", false, false);

      StructureArranger structureArranger = new StructureArrangerNudeImpl(this);
      writeArranger(structureArranger);
    }

    public void setOptimistLock(java.lang.Long optimist_lock) throws InvalidResult {
      // The write comes first and the update second, the same pair that Salida.setMensaje uses for
      // result fields. The argument is passed on unchanged, so a null Long reaches
      // writeFieldValueObj as null.
      writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition+0], optimist_lock);
      updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition+0]);
    }
  }

}

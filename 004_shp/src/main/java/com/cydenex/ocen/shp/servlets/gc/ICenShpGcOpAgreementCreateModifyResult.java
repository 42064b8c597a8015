/*
 * Describes the result of creating or modifying an agreement: a flat structure with two Long
 * fields, Agreement_Id and Optimist_Lock, filled in through setters. Each setter writes its value
 * at the start index plus a fixed offset and then calls updateSimpleStructure for the same
 * definition. Either call may throw InvalidResult.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenShpGcOpAgreementCreateModifyResult extends Result, IValidable {

  public static class __CenShpGcOpAgreementCreateModify__ extends ExchangeStructure {
    //****************************************************************************************

    private int nInitialSimpleDefinition;	// Index to first item

    protected __CenShpGcOpAgreementCreateModify__(
        String strName, boolean bRepeatable, boolean bMandatory) {
      //................................................................................
      super(strName, bMandatory, bRepeatable);
      // Agreement_Id sits at offset 0 and Optimist_Lock at offset 1; the setters depend on this
      // order.
      ExchangeVariable[] simpleDefinitions =
        new ExchangeVariable[] {
          new ExchangeVariable_Long("Agreement_Id", "Identificador del Acuerdo"),
          new ExchangeVariable_Long("Optimist_Lock", "Optimist lock"),
      };
      // Start index shared by both setters.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    } /* end constructor */

    //****************************************************************************************

    public __CenShpGcOpAgreementCreateModify__() {
      //................................................................................
      this("CenShpGcOpAgreementCreateModify", false, false);
      // Uses the same name as the request structure, CenShpGcOpAgreementCreateModify, but belongs
      // to the result interface.
      this.writeArranger(new StructureArrangerNudeImpl(this));
    } /* end constructor */

    //****************************************************************************************

    public void setAgreementId(Long Agreement_Id) throws InvalidResult {
      // Stores the value first, so the following updateSimpleStructure call works on a definition
      // that already holds the new value.
      this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], Agreement_Id);
      this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    } /* end setAgreementId() */

    /**
     * The same two-step write at offset 1; the argument, even null, goes to writeFieldValueObj
     * unchanged.
     */
    public void setOptimistLock(Long Optimist_Lock) throws InvalidResult {
      this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], Optimist_Lock);
      this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
    } /* end setOptimistLock() */

  }; /* end of class __CenShpGcOpAgreementCreateModify__ */

  //****************************************************************************************

  public void setAgreementId(Long Agreement_Id) throws InvalidResult;

  public void setOptimistLock(Long Optimist_Lock) throws InvalidResult;

} //End of public ICenShpGcOpAgreementCreateModifyResult

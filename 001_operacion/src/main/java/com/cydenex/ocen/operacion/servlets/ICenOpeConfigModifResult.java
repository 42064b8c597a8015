/*
 * Describes the reply of the CenOpeConfigModif exchange as one Long field, "optimist_lock",
 * defined in the nested structure's constructor. Its setter boxes the primitive value and writes
 * it at the stored offset. The public constructor registers the definition first and installs the
 * arranger afterwards.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Result of the "CenOpeConfigModif" exchange, together with the exchange structure that describes its data.
 */
public interface ICenOpeConfigModifResult extends Result, IValidable {

  /**
   * Takes a primitive long, so this interface offers no way to pass null. The nested class has a
   * matching method but does not implement this interface.
   */
  public void setOptimistLock(long object) throws InvalidResult;

  //==================================================================================================================
  //	INFINITUM OVERLOADED CLASS DECLARATION
  //==================================================================================================================
  /**
   * Top-level exchange structure "CenOpeConfigModif" backing the result.
   */
  class __CenOpeConfigModif__ extends ExchangeStructure {

    /**
     * Holds the offset returned for the first and only simple field. "optimist_lock" is read and
     * written at this offset plus 0.
     */
    private int nInitialSimpleDefinition;

    protected __CenOpeConfigModif__(String strName, boolean bRepeatable, boolean bMandatory) {
      // The base gets the mandatory flag first and the repeatable flag second, swapped against the
      // parameters. The public constructor passes false twice, so the base receives false twice.
      super(strName, bMandatory, bRepeatable);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL BEGINS
//----------------------------------------------------------------------------------------------------------------
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
        new ExchangeVariable_Long("optimist_lock", "", true)
      };
      // The local array shadows the inherited simpleDefinitions field, which the setter below
      // reaches through super.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL ENDS
//---------------------------------------------------------------------------------------------------------------
    }

    public __CenOpeConfigModif__() {
      this("CenOpeConfigModif", false, false);
      // Installed only here, after the definition has been registered by the protected
      // constructor.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

//===========================================================================================================
// SECTION FOR SIMPLE FIELDS BEGIN -------------------------------------------------------------------------
//=================================================================================================================
//          BEGIN SIMPLE FIELD INTERFACE 0  ---------------------------------------------------------------------
//          simple field "optimist_lock"
    public void setOptimistLock(long value) throws InvalidResult {
      // The long is boxed into a new Long before it is written. The same definition at offset plus
      // 0 is then passed to updateSimpleStructure, in that order.
      super.writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 0], new Long(value));
      super.updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
    }

//          END SIMPLE FIELD INTERFACE 0  -------------------------------------------------------------------------
//=================================================================================================================
// SECTION FOR SIMPLE FIELDS END ---------------------------------------------------------------------------
//---------------------------------------------------------------------------------------------------------------

  }

}

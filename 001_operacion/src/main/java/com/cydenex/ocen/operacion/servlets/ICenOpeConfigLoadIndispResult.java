/*
 * Describes the reply of the CenOpeConfigLoadIndisp exchange as a single text field "resultado".
 * The nested structure class registers that field once in its constructor, keeps the offset it was
 * given, and setResultado writes through that offset. The public no-argument constructor is the
 * one that both builds the definition and installs the arranger, in that order.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Result of the "CenOpeConfigLoadIndisp" exchange, together with the exchange structure that describes its data.
 */
public interface ICenOpeConfigLoadIndispResult extends Result, IValidable {

  /**
   * Sets the reply's only field. The nested structure below declares a method with the same
   * signature, but it does not implement this interface.
   */
  public void setResultado(String object) throws InvalidResult;

  //==================================================================================================================
  //	INFINITUM OVERLOADED CLASS DECLARATION
  //==================================================================================================================
  /**
   * Top-level exchange structure "CenOpeConfigLoadIndisp" backing the result.
   */
  class __CenOpeConfigLoadIndisp__ extends ExchangeStructure {

    /**
     * Holds the offset that appendSimpleDefinitions returned for the first field added here.
     * "resultado" sits at this offset plus 0, so every accessor must add the field's position in
     * the array below.
     */
    private int nInitialSimpleDefinition;

    protected __CenOpeConfigLoadIndisp__(String strName, boolean bRepeatable, boolean bMandatory) {
      // The base receives the mandatory flag before the repeatable flag, the reverse of this
      // constructor's parameter order. The public constructor passes false for both, so the order
      // changes nothing there.
      super(strName, bMandatory, bRepeatable);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL BEGINS
//----------------------------------------------------------------------------------------------------------------
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
        new ExchangeVariable_String("resultado", "String")
      };
      // The local array shadows the inherited field of the same name, so the accessors reach the
      // registered definitions only through super.simpleDefinitions.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL ENDS
//---------------------------------------------------------------------------------------------------------------
    }

    public __CenOpeConfigLoadIndisp__() {
      this("CenOpeConfigLoadIndisp", false, false);
      // The arranger is installed only after the field definition exists, and only by this
      // constructor. Code that calls the protected constructor directly gets no arranger from it.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

//===========================================================================================================
// SECTION FOR SIMPLE FIELDS BEGIN -------------------------------------------------------------------------
//=================================================================================================================
//          BEGIN SIMPLE FIELD INTERFACE 0  ---------------------------------------------------------------------
//          simple field "resultado"
    public void setResultado(String value) throws InvalidResult {
      // Both this write and the following update use the definition at offset plus 0. Moving the
      // field to another position in the array means changing both indexes.
      super.writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 0], value);
      super.updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
    }

//          END SIMPLE FIELD INTERFACE 0  -------------------------------------------------------------------------
//=================================================================================================================
// SECTION FOR SIMPLE FIELDS END ---------------------------------------------------------------------------
//---------------------------------------------------------------------------------------------------------------

  }

}

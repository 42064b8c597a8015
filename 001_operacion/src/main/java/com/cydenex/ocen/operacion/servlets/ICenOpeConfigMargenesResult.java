package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Result of the "CenOpeConfigMargenes" exchange, together with the exchange structures that describe its data.
 */
public interface ICenOpeConfigMargenesResult extends Result, IValidable {

  /**
   * Appender for the result's repeated structure "Margen".
   *
   * @throws isf.servlets.InvalidResult
   *                       If the structure cannot be written.
   */
  public void addMargen(Margen margen) throws InvalidResult;


  /**
   * Remover for the result's repeated structure "Margen".
   *
   * @throws isf.servlets.InvalidResult
   *                       If the structure cannot be written.
   */
  public void removeMargen(int index) throws InvalidResult;


  //==================================================================================================================
  //	INFINITUM OVERLOADED CLASS DECLARATION
  //==================================================================================================================
  /**
   * Top-level exchange structure "CenOpeConfigMargenes" backing the result.
   */
  class __CenOpeConfigMargenes__ extends ExchangeStructure {

    /**
     * Index where the complex definitions start. Margen is entry 0 from here.
     */
    private int nInitialComplexDefinition;

    protected __CenOpeConfigMargenes__(String strName, boolean bRepeatable, boolean bMandatory) {
      // The flags go to the base as bMandatory, bRepeatable, swapped from this constructor's
      // parameter order.
      super(strName, bMandatory, bRepeatable);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL BEGINS
//----------------------------------------------------------------------------------------------------------------
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
        new Margen()
      };
      // Both addMargen and removeMargen hard-code offset 0 into this array.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL ENDS
//---------------------------------------------------------------------------------------------------------------
    }

    public __CenOpeConfigMargenes__() {
      this("CenOpeConfigMargenes", false, false);
      // The arranger is installed after this(...) has appended the definitions.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

// SECTION FOR COMPLEX STRUCTURES BEGIN --------------------------------------------------------------------------
//=================================================================================================================
//          BEGIN COMPLEX FIELD INTERFACE 0  --------------------------------------------------------------------
//          structure "Margen"
    public void addMargen(Margen value) throws InvalidResult {
      // The instance is added through the write handle. updateComplexStructure then runs on the
      // definition at the same offset, and the two indices must stay matched.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(value);
      super.updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeMargen(int index) throws InvalidResult {
      // index goes to removeInstance with no range check here. The same update follows as for add.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
      super.updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
    }

//          END COMPLEX FIELD INTERFACE 0  -------------------------------------------------------------------------
//=================================================================================================================
// SECTION FOR COMPLEX STRUCTURES END ----------------------------------------------------------------------------

  }


// NESTED PATTERN DECLARATIONS


  /**
   * Structure "Margen" returned for each stored margin configuration.
   */
  class Margen extends ExchangeStructure {
    /**
     * Start index of the simple definitions: id_config_margen at 0, optimist_lock at 1.
     */
    private int nInitialSimpleDefinition;

    protected Margen(String strName, boolean bRepeatable, boolean bMandatory) {
      // Same swapped order of bMandatory and bRepeatable as the enclosing structure.
      super(strName, bMandatory, bRepeatable);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL BEGINS
//----------------------------------------------------------------------------------------------------------------
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
        new ExchangeVariable_Long("id_config_margen", "", true),
        new ExchangeVariable_Long("optimist_lock", "", true)
      };
      // The setters hard-code offsets 0 and 1, so new fields belong after optimist_lock unless the
      // offsets are updated.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL ENDS
//---------------------------------------------------------------------------------------------------------------
    }

    public Margen() {
      // Unlike the request's Margen, this one passes true for both flags.
      this("Margen", true, true);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

//===========================================================================================================
// SECTION FOR SIMPLE FIELDS BEGIN -------------------------------------------------------------------------
//=================================================================================================================
//          BEGIN SIMPLE FIELD INTERFACE 0  ---------------------------------------------------------------------
//          simple field "id_config_margen"
    public void setIdConfigMargen(long value) throws InvalidResult {
      // The primitive is boxed before writing, so this setter cannot store null.
      // updateSimpleStructure follows on the same definition.
      super.writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 0], new Long(value));
      super.updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
    }

//          END SIMPLE FIELD INTERFACE 0  -------------------------------------------------------------------------
//=================================================================================================================
//=================================================================================================================
//          BEGIN SIMPLE FIELD INTERFACE 1  ---------------------------------------------------------------------
//          simple field "optimist_lock"
    public void setOptimistLock(long value) throws InvalidResult {
      // Offset 1. It follows the same write-then-update pair as setIdConfigMargen.
      super.writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 1], new Long(value));
      super.updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 1]);
    }

//          END SIMPLE FIELD INTERFACE 1  -------------------------------------------------------------------------
//=================================================================================================================
// SECTION FOR SIMPLE FIELDS END ---------------------------------------------------------------------------
//---------------------------------------------------------------------------------------------------------------

  }

}

package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Result of the "CenOpeConfigNivelArea" exchange, together with the exchange structures that describe its data.
 */
public interface ICenOpeConfigNivelAreaResult extends Result, IValidable {

  /**
   * Appender for the result's repeated structure "Datos".
   *
   * @throws isf.servlets.InvalidResult
   *                       If the structure cannot be written.
   */
  public void addDatos(Datos datos) throws InvalidResult;


  /**
   * Remover for the result's repeated structure "Datos".
   *
   * @throws isf.servlets.InvalidResult
   *                       If the structure cannot be written.
   */
  public void removeDatos(int index) throws InvalidResult;


  //==================================================================================================================
  //	INFINITUM OVERLOADED CLASS DECLARATION
  //==================================================================================================================
  /**
   * Top-level exchange structure "CenOpeConfigNivelArea" backing the result.
   */
  class __CenOpeConfigNivelArea__ extends ExchangeStructure3 {

    /**
     * Index where the complex definitions start. Datos is entry 0 from here.
     */
    private int nInitialComplexDefinition;

    protected __CenOpeConfigNivelArea__(String strName, boolean bRepeatable, boolean bMandatory) {
      // The flags are passed through in this constructor's own order, bRepeatable then bMandatory.
      super(strName, bRepeatable, bMandatory);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL BEGINS
//----------------------------------------------------------------------------------------------------------------
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
        new Datos()
      };
      // addDatos and removeDatos both hard-code offset 0 into this array.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL ENDS
//---------------------------------------------------------------------------------------------------------------
    }

    public __CenOpeConfigNivelArea__() {
      this("CenOpeConfigNivelArea", false, false);
      // StructureArrangerNudeImpl2 is installed after this(...) has appended the definitions.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

// SECTION FOR COMPLEX STRUCTURES BEGIN --------------------------------------------------------------------------
//=================================================================================================================
//          BEGIN COMPLEX FIELD INTERFACE 0  --------------------------------------------------------------------
//          structure "Datos"
    public void addDatos(Datos value) throws InvalidResult {
      // The instance is added through the write handle. updateComplexStructure then runs on the
      // definition at the same offset.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(value);
      super.updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeDatos(int index) throws InvalidResult {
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
   * Repeated structure "Datos" returned for each stored area configuration.
   */
  class Datos extends ExchangeStructure3 {
    /**
     * Start index of the simple definitions: id_cenope_config at 0, optimist_lock at 1.
     */
    private int nInitialSimpleDefinition;

    protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
      // The flags are passed through in this constructor's own order, as for the enclosing
      // ExchangeStructure3.
      super(strName, bRepeatable, bMandatory);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL BEGINS
//----------------------------------------------------------------------------------------------------------------
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
        new ExchangeVariable_Long("id_cenope_config", "Identificador de registro", true),
        new ExchangeVariable_Long("optimist_lock", "Optimist", true)
      };
      // The setters hard-code offsets 0 and 1, so new fields belong after optimist_lock unless the
      // offsets are updated.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL ENDS
//---------------------------------------------------------------------------------------------------------------
    }

    public Datos() {
      // Both flags are true, matching the request's Datos.
      this("Datos", true, true);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

//===========================================================================================================
// SECTION FOR SIMPLE FIELDS BEGIN -------------------------------------------------------------------------
//=================================================================================================================
//          BEGIN SIMPLE FIELD INTERFACE 0  ---------------------------------------------------------------------
//          simple field "id_cenope_config"
    public void setIdCenopeConfig(long value) throws InvalidResult {
      // The primitive is boxed, so this setter cannot store null. updateSimpleStructure follows on
      // the same definition.
      super.writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 0], new Long(value));
      super.updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
    }

//          END SIMPLE FIELD INTERFACE 0  -------------------------------------------------------------------------
//=================================================================================================================
//=================================================================================================================
//          BEGIN SIMPLE FIELD INTERFACE 1  ---------------------------------------------------------------------
//          simple field "optimist_lock"
    public void setOptimistLock(long value) throws InvalidResult {
      // Offset 1. It follows the same write-then-update pair as setIdCenopeConfig.
      super.writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 1], new Long(value));
      super.updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 1]);
    }

//          END SIMPLE FIELD INTERFACE 1  -------------------------------------------------------------------------
//=================================================================================================================
// SECTION FOR SIMPLE FIELDS END ---------------------------------------------------------------------------
//---------------------------------------------------------------------------------------------------------------

  }

}

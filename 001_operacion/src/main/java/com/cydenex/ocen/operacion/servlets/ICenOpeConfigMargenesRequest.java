package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Request of the "CenOpeConfigMargenes" exchange, together with the exchange structures that describe its data.
 */
public interface ICenOpeConfigMargenesRequest extends Request, IValidable {

  /**
   * Count of the request's repeated structure "Margen".
   *
   * @throws isf.servlets.InvalidRequest
   *                       If particular structure was not passed with an associated request instance.
   */
  public int getMargenCount() throws InvalidRequest;


  /**
   * Getter for the request's repeated structure "Margen".
   *
   * @throws isf.servlets.InvalidRequest
   *                       If particular structure was not passed with an associated request instance.
   */
  public Margen getMargen(int index) throws InvalidRequest;


  //==================================================================================================================
  //	INFINITUM OVERLOADED CLASS DECLARATION
  //==================================================================================================================
  /**
   * Top-level exchange structure "CenOpeConfigMargenes" backing the request.
   */
  class __CenOpeConfigMargenes__ extends ExchangeStructure {

    /**
     * Index where the complex definitions start. Margen is entry 0 from here.
     */
    private int nInitialComplexDefinition;

    protected __CenOpeConfigMargenes__(String strName, boolean bRepeatable, boolean bMandatory) {
      // The flags are handed to the base as bMandatory, bRepeatable, swapped from this
      // constructor's parameter order.
      super(strName, bMandatory, bRepeatable);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL BEGINS
//----------------------------------------------------------------------------------------------------------------
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
        new Margen()
      };
      // Margen is the only entry, so both accessors read offset 0. Adding a structure before it
      // would shift that offset.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL ENDS
//---------------------------------------------------------------------------------------------------------------
    }

    public __CenOpeConfigMargenes__() {
      this("CenOpeConfigMargenes", false, false);
      // Only this constructor installs the arranger, after the definitions have been appended.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

// SECTION FOR COMPLEX STRUCTURES BEGIN --------------------------------------------------------------------------
//=================================================================================================================
//          BEGIN COMPLEX FIELD INTERFACE 0  --------------------------------------------------------------------
//          structure "Margen"
    public int getMargenCount() throws InvalidRequest {
      // Number of Margen instances received. Use it as the bound for getMargen; zero means none
      // were sent.
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }


    public Margen getMargen(int index) throws InvalidRequest {
      // index is not range-checked here. The cast depends on entry 0 being the Margen declared in
      // the constructor.
      return (Margen) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
    }

//          END COMPLEX FIELD INTERFACE 0  ------------------------------------------------------------------------
//=================================================================================================================
// SECTION FOR COMPLEX STRUCTURES END ----------------------------------------------------------------------------

  }


// NESTED PATTERN DECLARATIONS


  /**
   * Structure "Margen" describing one margin configuration.
   */
  class Margen extends ExchangeStructure {
    /**
     * Start index of the simple definitions. Each getter adds its fixed offset to it.
     */
    private int nInitialSimpleDefinition;

    protected Margen(String strName, boolean bRepeatable, boolean bMandatory) {
      // Same swapped order of bMandatory and bRepeatable as the enclosing structure.
      super(strName, bMandatory, bRepeatable);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL BEGINS
//----------------------------------------------------------------------------------------------------------------
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
        new ExchangeVariable_Long("id_config_margen", "Identificador de la configuracion del margen"),
        new ExchangeVariable_String("cod_zona_mercado", "", true),
        new ExchangeVariable_String("cod_margen", "Codigo del margen, puede ser tipo GRTN u OPR", true),
        new ExchangeVariable_Long("cod_medida", "Codigo de la medida asociada al margen", true),
        new ExchangeVariable_Long("optimist_lock", "")
      };
      // Getter offsets follow this array: id_config_margen 0, cod_zona_mercado 1, cod_margen 2,
      // cod_medida 3, optimist_lock 4. Reordering entries needs the same change in every getter.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL ENDS
//---------------------------------------------------------------------------------------------------------------
    }

    public Margen() {
      // This passes true as bRepeatable and true as bMandatory, so the base receives true then
      // true.
      this("Margen", true, true);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
//////// SIMPLE FIELD  INTERFACE ///////////////////////////////////////////////////////////////////
//////// BEGIN - Name: "id_config_margen" /////////////////////////////////////////////////////////

    public Long getIdConfigMargen() throws InvalidRequest {
      // Read with false and returned boxed, so a null from readFieldValue reaches the caller
      // unchanged.
      return (Long) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 0], false);
    }

//////// - END  - Name: "id_config_margen" /////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////////////////////////////////////////
//////// SIMPLE FIELD  INTERFACE ///////////////////////////////////////////////////////////////////
//////// BEGIN - Name: "cod_zona_mercado" /////////////////////////////////////////////////////////

    public String getCodZonaMercado() throws InvalidRequest {
      // Offset 1. This is returned as a String without any null check.
      return (String) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 1], false);
    }

//////// - END  - Name: "cod_zona_mercado" /////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////////////////////////////////////////
//////// SIMPLE FIELD  INTERFACE ///////////////////////////////////////////////////////////////////
//////// BEGIN - Name: "cod_margen" /////////////////////////////////////////////////////////

    public String getCodMargen() throws InvalidRequest {
      // Offset 2. Like cod_zona_mercado, it is read with false and may come back null.
      return (String) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 2], false);
    }

//////// - END  - Name: "cod_margen" /////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////////////////////////////////////////
//////// SIMPLE FIELD  INTERFACE ///////////////////////////////////////////////////////////////////
//////// BEGIN - Name: "cod_medida" /////////////////////////////////////////////////////////

    public long getCodMedida() throws InvalidRequest {
      // Read with true and unboxed at once. A null from readFieldValue would end in a
      // NullPointerException, not InvalidRequest.
      return ((Long) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
    }

//////// - END  - Name: "cod_medida" /////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////////////////////////////////////////
//////// SIMPLE FIELD  INTERFACE ///////////////////////////////////////////////////////////////////
//////// BEGIN - Name: "optimist_lock" /////////////////////////////////////////////////////////

    public Long getOptimistLock() throws InvalidRequest {
      // Offset 4. It is returned boxed, unlike the primitive getOptimistLock in the Modif and
      // NivelArea requests.
      return (Long) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 4], false);
    }

//////// - END  - Name: "optimist_lock" /////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////////
  }

}

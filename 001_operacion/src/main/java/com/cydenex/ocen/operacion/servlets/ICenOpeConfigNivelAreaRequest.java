/*
 * Describes the request of the CenOpeConfigNivelArea exchange as a repeated "Datos" structure of
 * four Long fields, built on ExchangeStructure3 and StructureArrangerNudeImpl2. A caller checks
 * existsDatos or reads getDatosCount, then fetches each Datos by index and reads its fields. Each
 * getter has an exists companion that turns an InvalidRequest into false. Fields read with the
 * flag false return a nullable Long, while those read with true return a primitive long.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Request of the "CenOpeConfigNivelArea" exchange, together with the exchange structures that describe its data.
 */
public interface ICenOpeConfigNivelAreaRequest extends Request, IValidable {

  /**
   * Count of the request's repeated structure "Datos".
   *
   * @throws isf.servlets.InvalidRequest
   *                       If particular structure was not passed with an associated request instance.
   */
  public int getDatosCount() throws InvalidRequest;


  /**
   * Getter for the request's repeated structure "Datos".
   *
   * @throws isf.servlets.InvalidRequest
   *                       If particular structure was not passed with an associated request instance.
   */
  public Datos getDatos(int index) throws InvalidRequest;


  /**
   * Lets a caller test for Datos without handling InvalidRequest. The nested class below provides
   * a body with the same signature.
   */
  public boolean existsDatos();

  //==================================================================================================================
  //	INFINITUM OVERLOADED CLASS DECLARATION
  //==================================================================================================================
  /**
   * Top-level exchange structure "CenOpeConfigNivelArea" backing the request.
   */
  class __CenOpeConfigNivelArea__ extends ExchangeStructure3 {

    /**
     * Holds the offset returned for the Datos definition. The count, the indexed getter and
     * existsDatos all read at this offset plus 0.
     */
    private int nInitialComplexDefinition;

    protected __CenOpeConfigNivelArea__(String strName, boolean bRepeatable, boolean bMandatory) {
      // Passes the flags in the same order as this constructor's parameters, repeatable then
      // mandatory.
      super(strName, bRepeatable, bMandatory);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL BEGINS
//----------------------------------------------------------------------------------------------------------------
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
        new Datos()
      };
      // Datos is the only entry, so it sits at the returned offset plus 0.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL ENDS
//---------------------------------------------------------------------------------------------------------------
    }

    public __CenOpeConfigNivelArea__() {
      this("CenOpeConfigNivelArea", false, false);
      // Uses the StructureArrangerNudeImpl2 arranger, installed only after the Datos definition
      // has been registered.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

// SECTION FOR COMPLEX STRUCTURES BEGIN --------------------------------------------------------------------------
//=================================================================================================================
//          BEGIN COMPLEX FIELD INTERFACE 0  --------------------------------------------------------------------
//          structure "Datos"
    public int getDatosCount() throws InvalidRequest {
      // existsDatos builds on this count. A loop over getDatos with a count of 2 would call
      // getDatos(0) and getDatos(1).
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }


    public Datos getDatos(int index) throws InvalidRequest {
      // The cast to Datos holds because the only definition at this offset is a Datos.
      return (Datos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
    }


    public boolean existsDatos() {
      try {
        // An empty Datos list gives false just like a missing structure. With a count of 0 the
        // comparison fails, and an InvalidRequest from the count is caught below.
        return (getDatosCount() > 0);
      } catch (InvalidRequest ex) {
        return false;
      }
    }
//          END COMPLEX FIELD INTERFACE 0  ------------------------------------------------------------------------
//=================================================================================================================
// SECTION FOR COMPLEX STRUCTURES END ----------------------------------------------------------------------------

  }


// NESTED PATTERN DECLARATIONS


  /**
   * Repeated structure "Datos" giving the deployment level of an area.
   */
  class Datos extends ExchangeStructure3 {
    /**
     * Holds the offset of the first field. id_cenope_config is at plus 0, id_sec_elementos at plus
     * 1, nivel at plus 2 and optimist_lock at plus 3.
     */
    private int nInitialSimpleDefinition;

    protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL BEGINS
//----------------------------------------------------------------------------------------------------------------
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
        new ExchangeVariable_Long("id_cenope_config", "Identificador de la configuracion"),
        new ExchangeVariable_Long("id_sec_elementos", "Identificador del area"),
        new ExchangeVariable_Long("nivel", "Identificador del nivel de despliegue para el area"),
        new ExchangeVariable_Long("optimist_lock", "Optimist")
      };
      // The getters pass the flag false for id_cenope_config and nivel, and true for
      // id_sec_elementos and optimist_lock. That flag decides whether a getter returns a Long or
      // unboxes it.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL ENDS
//---------------------------------------------------------------------------------------------------------------
    }

    public Datos() {
      // Datos is built with both flags true, as the repeated element of the top structure.
      this("Datos", true, true);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
//////// SIMPLE FIELD  INTERFACE ///////////////////////////////////////////////////////////////////
//////// BEGIN - Name: "id_cenope_config" /////////////////////////////////////////////////////////

    public Long getIdCenopeConfig() throws InvalidRequest {
      // Read with the flag false and returned as a Long without unboxing, so a null result passes
      // through to the caller.
      return (Long) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 0], false);
    }


    public boolean existsIdCenopeConfig() {
      try {
        // A null value and a thrown InvalidRequest both give false.
        return (getIdCenopeConfig() != null);
      } catch (InvalidRequest ex) {
        return false;
      }
    }
//////// - END  - Name: "id_cenope_config" /////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////////


////////////////////////////////////////////////////////////////////////////////////////////////////
//////// SIMPLE FIELD  INTERFACE ///////////////////////////////////////////////////////////////////
//////// BEGIN - Name: "id_sec_elementos" /////////////////////////////////////////////////////////

    public long getIdSecElementos() throws InvalidRequest {
      // Read with the flag true and unboxed to a primitive long.
      return ((Long) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
    }


    public boolean existsIdSecElementos() {
      try {
        // The value is discarded. The call is made only to see whether it throws, since a
        // primitive long cannot be tested against null.
        getIdSecElementos();
        return true;
      } catch (InvalidRequest ex) {
        return false;
      }
    }
//////// - END  - Name: "id_sec_elementos" /////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////////


////////////////////////////////////////////////////////////////////////////////////////////////////
//////// SIMPLE FIELD  INTERFACE ///////////////////////////////////////////////////////////////////
//////// BEGIN - Name: "nivel" /////////////////////////////////////////////////////////

    public Long getNivel() throws InvalidRequest {
      // Offset plus 2. Like id_cenope_config, it is returned as a nullable Long.
      return (Long) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 2], false);
    }


    public boolean existsNivel() {
      try {
        // Presence here means a non-null value; an InvalidRequest also gives false.
        return (getNivel() != null);
      } catch (InvalidRequest ex) {
        return false;
      }
    }
//////// - END  - Name: "nivel" /////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////////


////////////////////////////////////////////////////////////////////////////////////////////////////
//////// SIMPLE FIELD  INTERFACE ///////////////////////////////////////////////////////////////////
//////// BEGIN - Name: "optimist_lock" /////////////////////////////////////////////////////////

    public long getOptimistLock() throws InvalidRequest {
      // Offset plus 3, the last entry, read with the flag true and unboxed.
      return ((Long) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
    }


    public boolean existsOptimistLock() {
      try {
        // Same pattern as existsIdSecElementos: a read that completes without throwing counts as
        // present.
        getOptimistLock();
        return true;
      } catch (InvalidRequest ex) {
        return false;
      }
    }
//////// - END  - Name: "optimist_lock" /////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////////
  }

}

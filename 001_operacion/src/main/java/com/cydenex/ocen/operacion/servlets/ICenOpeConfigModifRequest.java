/*
 * Describes the request of the CenOpeConfigModif exchange as three nested levels: the top
 * structure holds one "Global" structure, which holds a repeated "config" structure of eight typed
 * fields. A caller reaches the data through getGlobal, then getConfigCount and getConfig(index),
 * and then the field getters of each Config. Each level records, at construction, the offset its
 * child definitions received. It reads them back through that offset plus a fixed position, so the
 * order of each definitions array must match the getters.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Request of the "CenOpeConfigModif" exchange, together with the exchange structures that describe its data.
 */
public interface ICenOpeConfigModifRequest extends Request, IValidable {

  /**
   * Getter for the request's unique (non-repeatable) structure "Global".
   *
   * @throws isf.servlets.InvalidRequest
   *                       If particular structure was not passed with an associated request instance.
   */
  public Global getGlobal() throws InvalidRequest;


//==================================================================================================================
//	INFINITUM OVERLOADED CLASS DECLARATION
//==================================================================================================================
  /**
   * Top-level exchange structure "CenOpeConfigModif" backing the request.
   */
  class __CenOpeConfigModif__ extends ExchangeStructure {

    /**
     * Holds the offset that appendComplexDefinitions returned for the "Global" definition.
     * getGlobal reads the structure stored at this offset plus 0.
     */
    private int nInitialComplexDefinition;

    protected __CenOpeConfigModif__(String strName, boolean bRepeatable, boolean bMandatory) {
      // The mandatory flag goes to the base before the repeatable flag, the reverse of the
      // parameters. Every constructor call in this file passes two equal values, false and false
      // or true and true, so the swap does not change what the base receives.
      super(strName, bMandatory, bRepeatable);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL BEGINS
//----------------------------------------------------------------------------------------------------------------
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
        new Global()
      };
      // The array holds a single Global, at position 0 from the returned offset. Inserting another
      // definition before it would move Global to offset plus 1 while getGlobal still reads plus
      // 0.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL ENDS
//---------------------------------------------------------------------------------------------------------------
    }

    public __CenOpeConfigModif__() {
      this("CenOpeConfigModif", false, false);
      // Only this public constructor installs the arranger, and it does so after the protected
      // constructor has registered the child definitions.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

// SECTION FOR COMPLEX STRUCTURES BEGIN --------------------------------------------------------------------------
//=================================================================================================================
//          BEGIN COMPLEX FIELD INTERFACE 0  --------------------------------------------------------------------
//          structure "Global"
    public Global getGlobal() throws InvalidRequest {
      // Always reads instance 0, since "Global" is declared non-repeatable. As the interface
      // states, InvalidRequest is thrown when the request did not carry this structure.
      return (Global) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }

//          END COMPLEX FIELD INTERFACE 0  ------------------------------------------------------------------------
//=================================================================================================================
// SECTION FOR COMPLEX STRUCTURES END ----------------------------------------------------------------------------

  }


// NESTED PATTERN DECLARATIONS


  /**
   * Structure "Global" holding the repeated "config" entries.
   */
  class Global extends ExchangeStructure {
    /**
     * Holds the offset of the "config" definition among Global's complex definitions. Both
     * getConfigCount and getConfig add 0 to it.
     */
    private int nInitialComplexDefinition;

    protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
      // Same swapped flag order as the top-level constructor. The public Global constructor passes
      // false twice, so the base receives false twice.
      super(strName, bMandatory, bRepeatable);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL BEGINS
//----------------------------------------------------------------------------------------------------------------
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
        new Config()
      };
      // Registers the single Config definition. Its position 0 in this array is the plus 0 used by
      // both accessors below.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL ENDS
//---------------------------------------------------------------------------------------------------------------
    }

    public Global() {
      this("Global", false, false);
      // Installs the arranger last, after the Config definition is registered, the same order as
      // the top-level constructor.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

// SECTION FOR COMPLEX STRUCTURES BEGIN --------------------------------------------------------------------------
//=================================================================================================================
//          BEGIN COMPLEX FIELD INTERFACE 0  --------------------------------------------------------------------
//          structure "config"
    public int getConfigCount() throws InvalidRequest {
      // Used together with getConfig. With a count of 3, a loop would call getConfig(0),
      // getConfig(1) and getConfig(2).
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }


    public Config getConfig(int index) throws InvalidRequest {
      // The cast to Config holds because the only definition registered at this offset is a
      // Config.
      return (Config) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
    }

//          END COMPLEX FIELD INTERFACE 0  ------------------------------------------------------------------------
//=================================================================================================================
// SECTION FOR COMPLEX STRUCTURES END ----------------------------------------------------------------------------


    public static class Config extends ExchangeStructure {
      /**
       * Holds the offset of the first of the eight simple fields. The fields occupy positions 0 to
       * 7 in the order of the array below.
       */
      private int nInitialSimpleDefinition;

      protected Config(String strName, boolean bRepeatable, boolean bMandatory) {
        // Same swapped flag order again. Config's public constructor passes true twice, so the
        // swap has no effect.
        super(strName, bMandatory, bRepeatable);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL BEGINS
//----------------------------------------------------------------------------------------------------------------
        ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
          new ExchangeVariable_Long("id_estado", "", true),
          new ExchangeVariable_Long("id_perfil", "", true),
          new ExchangeVariable_Boolean("campo_basico", "", true),
          new ExchangeVariable_Boolean("campo_estructural", "", true),
          new ExchangeVariable_Boolean("campo_aux_propio", "", true),
          new ExchangeVariable_Boolean("entidades_ext", "", true),
          new ExchangeVariable_Long("entidad", "", true),
          new ExchangeVariable_Long("optimist_lock", "", true)
        };
        // Each entry's position is fixed by its getter: id_estado plus 0, id_perfil plus 1,
        // campo_basico plus 2, campo_estructural plus 3, campo_aux_propio plus 4, entidades_ext
        // plus 5, entidad plus 6 and optimist_lock plus 7. Inserting or reordering entries changes
        // which value each getter returns.
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL ENDS
//---------------------------------------------------------------------------------------------------------------
      }

      public Config() {
        // The structure name is lowercase "config", unlike the class name. This passes true as
        // bRepeatable and true as bMandatory.
        this("config", true, true);
        // Installed last, once all eight field definitions are registered.
        writeArranger(new StructureArrangerNudeImpl(this));
      }

//===========================================================================================================
// SECTION FOR SIMPLE FIELDS BEGIN -------------------------------------------------------------------------
////////////////////////////////////////////////////////////////////////////////////////////////////
//////// SIMPLE FIELD  INTERFACE ///////////////////////////////////////////////////////////////////
//////// BEGIN - Name: "id_estado" ///////////////////////////////////////////////////////////

      public long getIdEstado() throws InvalidRequest {
        // Reads the definition at offset plus 0 with the flag true and unboxes the Long. If the
        // read ever yielded null, the longValue call would throw NullPointerException rather than
        // InvalidRequest.
        return ((Long) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
      }

//////// - END  - Name: "id_estado" ///////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////////////////////////////////////////
//////// SIMPLE FIELD  INTERFACE ///////////////////////////////////////////////////////////////////
//////// BEGIN - Name: "id_perfil" ///////////////////////////////////////////////////////////

      public long getIdPerfil() throws InvalidRequest {
        // Same read as getIdEstado, but at offset plus 1, the id_perfil entry.
        return ((Long) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
      }

//////// - END  - Name: "id_perfil" ///////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////////////////////////////////////////
//////// SIMPLE FIELD  INTERFACE ///////////////////////////////////////////////////////////////////
//////// BEGIN - Name: "campo_basico" ///////////////////////////////////////////////////////////

      public boolean getCampoBasico() throws InvalidRequest {
        // Casts to Boolean, not Long, because the entry at offset plus 2 is an
        // ExchangeVariable_Boolean. A getter whose cast does not match its definition's type would
        // throw ClassCastException.
        return ((Boolean) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 2], true)).booleanValue();
      }

//////// - END  - Name: "campo_basico" ///////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////////////////////////////////////////
//////// SIMPLE FIELD  INTERFACE ///////////////////////////////////////////////////////////////////
//////// BEGIN - Name: "campo_estructural" ///////////////////////////////////////////////////////////

      public boolean getCampoEstructural() throws InvalidRequest {
        // Offset plus 3, the campo_estructural entry, unboxed to a primitive boolean.
        return ((Boolean) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 3], true)).booleanValue();
      }

//////// - END  - Name: "campo_estructural" ///////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////////////////////////////////////////
//////// SIMPLE FIELD  INTERFACE ///////////////////////////////////////////////////////////////////
//////// BEGIN - Name: "campo_aux_propio" ///////////////////////////////////////////////////////////

      public boolean getCampoAuxPropio() throws InvalidRequest {
        // Offset plus 4, the campo_aux_propio entry.
        return ((Boolean) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 4], true)).booleanValue();
      }

//////// - END  - Name: "campo_aux_propio" ///////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////////////////////////////////////////
//////// SIMPLE FIELD  INTERFACE ///////////////////////////////////////////////////////////////////
//////// BEGIN - Name: "entidades_ext" ///////////////////////////////////////////////////////////

      public boolean getEntidadesExt() throws InvalidRequest {
        // Offset plus 5, the entidades_ext entry and the last of the four Boolean fields.
        return ((Boolean) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 5], true)).booleanValue();
      }

//////// - END  - Name: "entidades_ext" ///////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////////////////////////////////////////
//////// SIMPLE FIELD  INTERFACE ///////////////////////////////////////////////////////////////////
//////// BEGIN - Name: "entidad" ///////////////////////////////////////////////////////////

      public long getEntidad() throws InvalidRequest {
        // Offset plus 6 is the Long entry entidad, so the cast returns to Long after the Boolean
        // entries at positions 2 to 5.
        return ((Long) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 6], true)).longValue();
      }

//////// - END  - Name: "entidad" ///////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////////////////////////////////////////
//////// SIMPLE FIELD  INTERFACE ///////////////////////////////////////////////////////////////////
//////// BEGIN - Name: "optimist_lock" ///////////////////////////////////////////////////////////

      public long getOptimistLock() throws InvalidRequest {
        // Offset plus 7, the last of the eight entries. A ninth field appended to the array would
        // take offset plus 8.
        return ((Long) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 7], true)).longValue();
      }

//////// - END  - Name: "optimist_lock" ///////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////////
// SECTION FOR SIMPLE FIELDS END ---------------------------------------------------------------------------
//---------------------------------------------------------------------------------------------------------------

    }
  }
}

package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Request of the "CenOpeConfigLoadIndisp" exchange, together with the exchange structures that describe its data.
 */
public interface ICenOpeConfigLoadIndispRequest extends Request, IValidable {

  /**
   * Getter for the request's unique (non-repeatable) structure "lista_uog".
   *
   * @throws isf.servlets.InvalidRequest
   *                       If particular structure was not passed with an associated request instance.
   */
  public ListaUog getListaUog() throws InvalidRequest;


  //==================================================================================================================
  //	INFINITUM OVERLOADED CLASS DECLARATION
  //==================================================================================================================
  /**
   * Top-level exchange structure "CenOpeConfigLoadIndisp" backing the request.
   */
  class __CenOpeConfigLoadIndisp__ extends ExchangeStructure {

    /**
     * Index where this structure's complex definitions start, as returned by
     * appendComplexDefinitions. Each accessor adds the entry's position in the array to it.
     */
    private int nInitialComplexDefinition;

    protected __CenOpeConfigLoadIndisp__(String strName, boolean bRepeatable, boolean bMandatory) {
      // The flags reach the base in the order bMandatory, bRepeatable, which is the reverse of
      // this constructor's own parameter order.
      super(strName, bMandatory, bRepeatable);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL BEGINS
//----------------------------------------------------------------------------------------------------------------
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
        new ListaUog()
      };
      // The array order fixes the offsets. ListaUog is entry 0, so getListaUog reads
      // nInitialComplexDefinition + 0.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL ENDS
//---------------------------------------------------------------------------------------------------------------
    }

    public __CenOpeConfigLoadIndisp__() {
      this("CenOpeConfigLoadIndisp", false, false);
      // Of the two constructors, only this one installs the arranger. Callers of the protected
      // constructor get none from it.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

// SECTION FOR COMPLEX STRUCTURES BEGIN --------------------------------------------------------------------------
//=================================================================================================================
//          BEGIN COMPLEX FIELD INTERFACE 0  --------------------------------------------------------------------
//          structure "lista_uog"
    public ListaUog getListaUog() throws InvalidRequest {
      // Only instance 0 is returned, so any further instances of "lista_uog" cannot be reached
      // through this getter.
      return (ListaUog) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }

//          END COMPLEX FIELD INTERFACE 0  ------------------------------------------------------------------------
//=================================================================================================================
// SECTION FOR COMPLEX STRUCTURES END ----------------------------------------------------------------------------

  }


// NESTED PATTERN DECLARATIONS


  /**
   * Structure "lista_uog" holding the repeated "uog" values.
   */
  class ListaUog extends ExchangeStructure {
    /**
     * Start index of the simple definitions. "uog" is at offset 0.
     */
    private int nInitialSimpleDefinition;

    protected ListaUog(String strName, boolean bRepeatable, boolean bMandatory) {
      // As in the top-level structure, bMandatory and bRepeatable are handed on in swapped order.
      super(strName, bMandatory, bRepeatable);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL BEGINS
//----------------------------------------------------------------------------------------------------------------
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
        new ExchangeVariable_String("uog", "")
      };
      // The accessors below hard-code offset 0. A field added before "uog" would shift it.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
//===============================================================================================================
// 			INFINITUM CLASS AUTOMATIC COMPOSITION TOOL ENDS
//---------------------------------------------------------------------------------------------------------------
    }

    public ListaUog() {
      this("lista_uog", false, false);
      // The arranger is set up after this(...) has appended the definitions, so it sees the full
      // field list.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

// 	REPEATED STRING NODE FIELD INTERFACE 0

    public int getUogCount() throws InvalidRequest {
      // Number of "uog" values received. Zero means an empty list; use this count as the bound
      // when looping over getUog.
      return simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount();
    }

    public String getUog(int nIndex) throws InvalidRequest {
      // nIndex is passed on with no range check here. The cast relies on offset 0 being the String
      // variable declared above.
      return (String) simpleDefinitions[nInitialSimpleDefinition + 0].getValueObj(nIndex);
    }

  }

}

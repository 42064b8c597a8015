/*
 * Defines the request of the SGMER interface: two date-time parameters, fecha_ini and fecha_fin,
 * read back as java.util.Date. The nested structure registers both definitions in its constructor,
 * and each getter reads its entry as the returned base index plus a fixed offset.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeVariable;
import isf.servlets.InvalidRequest;

public interface ICenOpeInterfaseSGMERRequest
    extends isf.servlets.Request, isf.servlets.IValidable {

  //{{REQUEST_INTERFACE_DECLARATION_BEGIN}}
  public java.util.Date getFechaIni() throws InvalidRequest;

  public java.util.Date getFechaFin() throws InvalidRequest;
  //{{REQUEST_INTERFACE_DECLARATION_END}}

  public static class __CenOpeInterfaseSGMER__
      extends isf.servlets.ExchangeStructure {

    //{{CONST_VARIABLES_DEFINITION_AND_INITIALIZATION_BEGIN}}
    private int nInitialSimpleDefinition;
    //{{CONST_VARIABLES_DEFINITION_AND_INITIALIZATION_END}}

    //{{SUBSTRUCTURES_INITIALIZATION_BEGIN}}
    //{{SUBSTRUCTURES_INITIALIZATION_END}}

    //{{DEFINITION_PROTOTYPES_IMPLEMENTATION_BEGIN}}
    //{{DEFINITION_PROTOTYPES_IMPLEMENTATION_END}}

    //{{CONSTRUCTORS_BEGIN}}

    protected __CenOpeInterfaseSGMER__(String strName, boolean bRepeatable,
                                       boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      ExchangeVariable[] simpleDefinitions = {
          new isf.servlets.ExchangeVariable_DateTime("fecha_ini", "", true),
          new isf.servlets.ExchangeVariable_DateTime("fecha_fin", "", true)};
      // Base index for the two parameters: getFechaIni reads offset 0 and getFechaFin reads offset
      // 1, so their order in the array above has to stay the same.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenOpeInterfaseSGMER__() {
      this("CenOpeInterfaseSGMER", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    //{{CONSTRUCTORS_END}}

    //{{METHODS_AND_UTILITIES_BEGIN}}
    //{{METHODS_AND_UTILITIES_END}}    //{{GEN-BEGIN:local}}

    public java.util.Date getFechaIni() throws InvalidRequest {
      // The cast takes whatever readFieldValue returns. A null passes through as null, and a
      // non-Date object would throw ClassCastException.
      return (java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
    }

    public java.util.Date getFechaFin() throws InvalidRequest {
      return (java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
    }

    //{{GEN-END:local}}

    //{{METHODS_AND_UTILITIES_END}}
  }
}

/*
 * Builds the GIExp update result, a flat structure with one Boolean field named update and no
 * children. The handler reports its outcome by calling setUpdate once.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeUpdateDegeGIExpResult extends Result, IValidable {

    public void setUpdate(boolean myUpdate ) throws InvalidResult;


  static class __CenOpeUpdateDegeGIExp__ extends ExchangeStructure3 {

    // indice que indicara donde se deberan buscar los simpledCls
    private int nInitialSimpleDefinition;

    protected __CenOpeUpdateDegeGIExp__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeVariable simpleDef[] = {
                new ExchangeVariable_Boolean("update","", true)
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDef);
    }

    public __CenOpeUpdateDegeGIExp__( ) {
	   this("CenOpeUpdateDegeGIExp", false, false);
           writeArranger(new StructureArrangerNudeImpl2(this));
     }


      public void setUpdate (boolean myUpdate) throws InvalidResult {
        // The primitive is boxed into a Boolean because writeFieldValueObj takes the value as an
        // object; updateSimpleStructure is then called on the same definition.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Boolean(myUpdate));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }


  }


}

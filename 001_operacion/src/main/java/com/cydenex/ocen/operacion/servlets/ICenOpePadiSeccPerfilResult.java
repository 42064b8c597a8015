/*
 * Builds the section-profile result: one Boolean variable named Result, which setResult writes and
 * then updates the structure for.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePadiSeccPerfilResult extends Result, IValidable {
 
void setResult(Boolean Result) throws InvalidResult;

  public class __CenOpePadiSeccPerfil__ extends ExchangeStructure {
      private int nInitialSimpleDefinition;

      protected __CenOpePadiSeccPerfil__(String strName, boolean bRepeatable, boolean bMandatory) {
          super( strName, bMandatory, bRepeatable );
          final ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_Boolean("Result",""),
};
          nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);;
        }
        public __CenOpePadiSeccPerfil__()
          {
              this("CenOpePadiSeccPerfil", false, false);
              writeArranger(new StructureArrangerNudeImpl(this));
          }

          /**
           * Only one variable is registered, so offset 0 is the sole position, and the Boolean is
           * passed to writeFieldValueObj unchanged.
           */
          public void setResult(Boolean Result) throws InvalidResult  {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], Result);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
          }

    }
  }

/*
 * Defines a result with one Int scalar, resul, which the nested result class registers at simple
 * offset 0 and fills through setResul.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDelTipoPermisoTrabajoOutResult extends Result, IValidable {    



    public void setResul(int nValue) throws InvalidResult;

    
    
//////////////////////////////////////////////////////////////////////////////
////////// Clase Result
//////////////////////////////////////////////////////////////////////////////

             

    
        
     class __CenOpeDelTipoPermisoTrabajoOut__
             extends ExchangeStructure {
          // Simple
          private int                  nInitialSimpleDefinition;
	



          protected __CenOpeDelTipoPermisoTrabajoOut__ (String strName, boolean bRepeatable, boolean bMandatory)
          {
              // Super receives bMandatory before bRepeatable. The public constructor passes false
              // for both, so the order has no effect there.
              super(strName, bMandatory, bRepeatable);
              ExchangeVariable array_ExchangeVariables[] = {
                      new ExchangeVariable_Int ("resul", "", true)
              };
              nInitialSimpleDefinition = appendSimpleDefinitions   (array_ExchangeVariables);
          }

          public __CenOpeDelTipoPermisoTrabajoOut__ ()
          {
              this("CenOpeDelTipoPermisoTrabajoOut", false, false);
              writeArranger(new StructureArrangerNudeImpl(this));
          }

          
          
          public void setResul (int nResul) throws InvalidResult
          {
              // The int is boxed into an Integer before writing. updateSimpleStructure then runs
              // on the same definition, the write-then-update order both setters in this document
              // use.
              writeFieldValueObj (      simpleDefinitions[nInitialSimpleDefinition + 0],new Integer(nResul));
              updateSimpleStructure(    simpleDefinitions[nInitialSimpleDefinition + 0]);
          }


          
       }   
	}

/*
 * Declares the result that returns one integer, salida, through a structure that assigns its
 * definitions array directly instead of appending it.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeDegeDelResult extends isf.servlets.Result, isf.servlets.IValidable {
public void setSalida(int salida) throws isf.servlets.InvalidResult;
static class __CenOpeDegeDel__ extends isf.servlets.ExchangeStructure {
      public __CenOpeDegeDel__() {
        super("CenOpeDegeDel",false,false);
        isf.servlets.ExchangeVariable[] simpleDefinitions = {
            new isf.servlets.ExchangeVariable_Int("salida",""),
        };
        this.simpleDefinitions = simpleDefinitions;
         
        }
        
        public void setSalida(int salida) throws isf.servlets.InvalidResult {
            // Index 0 is fixed because the constructor assigns simpleDefinitions outright with no
            // base offset. The update is routed through readArranger().
            writeFieldValueObj(simpleDefinitions[0],new Integer(salida));
            readArranger().updateSimpleStructure(simpleDefinitions[0]);
        }
        
   } // of class

} // of interface

/*
 * Builds the result of the cota-with-relatorio insertion service as one integer field, salida,
 * which setSalida sets.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

/** Resultado primitivo de la java service CenOpeCotaInsRela. */
public interface ICenOpeCotaInsRelaResult extends Result,IValidable{

  public void setSalida(int salida)throws InvalidResult;

  /** __CenOpeCotaInsRela__ */
  public static class __CenOpeCotaInsRela__ extends ExchangeStructure{
      public __CenOpeCotaInsRela__(){
        super("CenOpeCotaInsRela",false,false);
        ExchangeVariable arr2[]={
          new ExchangeVariable_Int("salida","",true)
        };
        this.simpleDefinitions=arr2;
      }
    public void setSalida(int salida)throws InvalidResult{
      // Boxes the int into an Integer before writing, then tells the arranger that this simple
      // field changed; both salida setters pair these two steps.
      writeFieldValueObj(simpleDefinitions[0],new Integer(salida));
      readArranger().updateSimpleStructure(simpleDefinitions[0]);
    }
  }
}

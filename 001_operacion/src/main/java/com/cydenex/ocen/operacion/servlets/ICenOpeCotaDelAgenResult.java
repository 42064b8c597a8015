/*
 * Builds the result of the cota-deletion service as a single integer field named salida, which
 * setSalida writes and then reports to the structure's arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

/** Resultado primitivo de la java service CenOpeCotaDelAgen. */
public interface ICenOpeCotaDelAgenResult extends Result,IValidable{

  public void setSalida(int salida)throws InvalidResult;

  /** __CenOpeCotaDelAgen__ */
  public static class __CenOpeCotaDelAgen__ extends ExchangeStructure{
      public __CenOpeCotaDelAgen__(){
        super("CenOpeCotaDelAgen",false,false);
        ExchangeVariable arr2[]={
          new ExchangeVariable_Int("salida","",true)
        };
        // The array is assigned directly rather than appended, so salida sits at index 0 of
        // simpleDefinitions, the index setSalida uses.
        this.simpleDefinitions=arr2;
      }
    public void setSalida(int salida)throws InvalidResult{
      writeFieldValueObj(simpleDefinitions[0],new Integer(salida));
      readArranger().updateSimpleStructure(simpleDefinitions[0]);
    }
  }
}

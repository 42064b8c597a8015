/*
 * Builds a one-value result: the root structure carries an int named salida. setSalida boxes the
 * int, writes it into the only simple definition, and has the arranger refresh that definition.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeCotaCambioResult
  extends isf.servlets.Result,
          isf.servlets.IValidable
{
  public void setSalida(int salida)
    throws isf.servlets.InvalidResult;

  static class __CenOpeCotaCambio__
    extends isf.servlets.ExchangeStructure
  {
    public __CenOpeCotaCambio__()
    {
      super("CenOpeCotaCambio",false,false);
      isf.servlets.ExchangeVariable[] simpleDefinitions =
      {
        new isf.servlets.ExchangeVariable_Int("salida","",true),
      };
      this.simpleDefinitions = simpleDefinitions;
    }

    public void setSalida(int salida)
      throws isf.servlets.InvalidResult
    {
      // Index 0 is the salida variable, because the array is assigned directly instead of
      // appended.
      writeFieldValueObj(simpleDefinitions[0],new Integer(salida));
      readArranger().updateSimpleStructure(simpleDefinitions[0]);
    }
  }
}

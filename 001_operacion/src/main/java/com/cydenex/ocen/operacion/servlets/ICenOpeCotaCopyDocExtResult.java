/*
 * Builds a one-value result holding an int named salida at the root structure. Unlike the other
 * results, it appends its definition and keeps the returned offset. setSalida writes the boxed
 * value at that offset and then calls updateSimpleStructure on the structure itself.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeCotaCopyDocExtResult
  extends isf.servlets.Result,
          isf.servlets.IValidable
{
  public void setSalida(int salida)
    throws isf.servlets.InvalidResult;

  static class __CenOpeCotaCopyDocExt__
    extends isf.servlets.ExchangeStructure
  {
    protected __CenOpeCotaCopyDocExt__(String strName,
                                       boolean bRepeatable,
                                       boolean bMandatory)
    {
      super(strName,bMandatory,bRepeatable);
      isf.servlets.ExchangeVariable[] simpleDefinitions =
      {
        new isf.servlets.ExchangeVariable_Int("salida","",true),
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenOpeCotaCopyDocExt__()
    {
      this("CenOpeCotaCopyDocExt",false,false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }


    public void setSalida(int salida)
      throws isf.servlets.InvalidResult
    {
      // The value is written at the offset that appendSimpleDefinitions returned, rather than at a
      // fixed index 0.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Integer(salida));
      // The refresh is called directly on this structure rather than through readArranger().
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    }

    private int nInitialSimpleDefinition;
  }
}

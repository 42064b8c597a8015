/*
 * Declares the result contract for CenOpeConfigTipoTecno, whose root structure carries one string
 * field, resultado, filled through setResultado.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeConfigTipoTecnoResult extends isf.servlets.Result
, isf.servlets.IValidable
{
  public void setResultado(java.lang.String resultado)
    throws isf.servlets.InvalidResult;
  public static class __CenOpeConfigTipoTecno__ extends isf.servlets.ExchangeStructure
  {
    private int nInitialSimpleDefinition;
    protected __CenOpeConfigTipoTecno__(java.lang.String strName,boolean bRepeatable,boolean bMandatory)
    {
      super(strName,bMandatory,bRepeatable);
      isf.servlets.ExchangeVariable[] simpleDefinitions={
       new isf.servlets.ExchangeVariable_String("resultado","")
       };
      this.nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
    }
    public __CenOpeConfigTipoTecno__()
    {
      this("CenOpeConfigTipoTecno",false,false);
      this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }
    public void setResultado(java.lang.String resultado)
      throws isf.servlets.InvalidResult
    {
      // Writes the value, then calls updateSimpleStructure on the same definition slot; both use
      // the offset recorded in the constructor, so changing the field layout means changing both
      // indexes together.
      this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0],resultado);
      this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+0]);
    }
  }
}

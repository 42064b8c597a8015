/*
 * Declares the result contract for cen_ope_configuracion_descargo_red, whose root holds one set
 * structure carrying a single boolean field named value. A Set is filled through setValue and
 * attached to the root through setSet.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeConfiguracionDescargoRedResult extends isf.servlets.Result
, isf.servlets.IValidable
{
  public void setSet(Set set)
    throws isf.servlets.InvalidResult;
  public static class __CenOpeConfiguracionDescargoRed__ extends isf.servlets.ExchangeStructure
  {
    private int nInitialComplexDefinition;
    protected __CenOpeConfiguracionDescargoRed__(java.lang.String strName,boolean bRepeatable,boolean bMandatory)
    {
      super(strName,bMandatory,bRepeatable);
      isf.servlets.ExchangeStructure[] complexDefinitions={
         new Set()
         ,
         };
      this.nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
    }
    public __CenOpeConfiguracionDescargoRed__()
    {
      this("cen_ope_configuracion_descargo_red",false,false);
      this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }
    public void setSet(Set set)
      throws isf.servlets.InvalidResult
    {
      // Writes the given structure as the only instance of the complex definition at the recorded
      // offset, then updates that same definition; both steps must address the same index.
      this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).writeOnlyInstance(set);
      this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition+0]);
    }
  }
  public static class Set extends isf.servlets.ExchangeStructure
  {
    private int nInitialField;
    protected Set(java.lang.String strName,boolean bRepeatable,boolean bMandatory)
    {
      super(strName,bMandatory,bRepeatable);
      isf.servlets.ExchangeVariable[] fields={
       new isf.servlets.ExchangeVariable_Boolean("value","",true)
       };
      this.nInitialField=appendFields(fields);
    }
    public Set()
    {
      this("set",false,false);
      this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }
    public void setValue(boolean value)
      throws isf.servlets.InvalidResult
    {
      // Boxes the primitive into a Boolean before writing, then updates the same field slot so
      // both calls address the one field registered in the constructor.
      this.writeFieldValueObj(this.fields[this.nInitialField+0],new java.lang.Boolean(value));
      this.updateField(this.fields[this.nInitialField+0]);
    }
  }
}

/*
 * Declares the request contract for a call named CenOpeConfigTipoTecno and the exchange structures
 * that hold it. The root structure has a string field tipo_evento and one nested lista_tecno
 * structure, whose tecno field may carry several string values. Each structure registers its
 * definitions in its constructor and keeps the offset that the append call returns. Every getter
 * reads by that offset, so definitions must be registered before any getter runs.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeConfigTipoTecnoRequest extends isf.servlets.Request
, isf.servlets.IValidable
{
  public ListaTecno getListaTecno()
    throws isf.servlets.InvalidRequest;
  public java.lang.String getTipoEvento()
    throws isf.servlets.InvalidRequest;
  public static class __CenOpeConfigTipoTecno__ extends isf.servlets.ExchangeStructure
  {
    /**
     * Offset of this structure's first simple definition, as returned by appendSimpleDefinitions;
     * tipo_evento sits at this offset plus 0.
     */
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;
    protected __CenOpeConfigTipoTecno__(java.lang.String strName,boolean bRepeatable,boolean bMandatory)
    {
      super(strName,bMandatory,bRepeatable);
      isf.servlets.ExchangeVariable[] simpleDefinitions={
       new isf.servlets.ExchangeVariable_String("tipo_evento","",true)
       };
      this.nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
      isf.servlets.ExchangeStructure[] complexDefinitions={
         new ListaTecno()
         ,
         };
      this.nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
    }
    public __CenOpeConfigTipoTecno__()
    {
      this("CenOpeConfigTipoTecno",false,false);
      // Only the public no-argument constructor installs the arranger, so code that calls the
      // protected constructor directly gets a structure without one.
      this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }
    public ListaTecno getListaTecno()
      throws isf.servlets.InvalidRequest
    {
      // Reads the first instance of the complex definition at the recorded offset, which is the
      // single ListaTecno registered in the constructor.
      return (ListaTecno)readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(0);
    }
    public java.lang.String getTipoEvento()
      throws isf.servlets.InvalidRequest
    {
      return (java.lang.String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+0],false);
    }
  }
  public static class ListaTecno extends isf.servlets.ExchangeStructure
  {
    private int nInitialSimpleDefinition;
    protected ListaTecno(java.lang.String strName,boolean bRepeatable,boolean bMandatory)
    {
      super(strName,bMandatory,bRepeatable);
      isf.servlets.ExchangeVariable[] simpleDefinitions={
       new isf.servlets.ExchangeVariable_String("tecno","")
       };
      this.nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
    }
    public ListaTecno()
    {
      this("lista_tecno",false,false);
      this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }
    public int getTecnoCount()
      throws isf.servlets.InvalidRequest
    {
      // Counts the values held by the tecno definition; getTecno(n) reads index n of that same
      // definition, so a loop from 0 to this count minus one covers the list.
      return this.simpleDefinitions[this.nInitialSimpleDefinition+0].getValueCount();
    }
    public java.lang.String getTecno(int n)
      throws isf.servlets.InvalidRequest
    {
      return (java.lang.String)this.simpleDefinitions[this.nInitialSimpleDefinition+0].getValueObj(n);
    }
  }
}

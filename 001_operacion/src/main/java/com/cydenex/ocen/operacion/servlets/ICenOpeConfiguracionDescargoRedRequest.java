/*
 * Declares the request contract for cen_ope_configuracion_descargo_red as a nested tree. The root
 * holds one configuracion_descargo_red structure, which holds one instalacion structure with a
 * string codigo and a parametro structure read as a list of instances. Each parametro instance has
 * id_dere_config_campos and optimist_lock as long values and obligatorio as an int. Readers walk
 * down the tree with getConfiguracionDescargoRed, then getInstalacion, or getParametroCount and
 * getParametro(n). Every level stores the offset its append call returns and addresses its
 * children relative to it.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeConfiguracionDescargoRedRequest extends isf.servlets.Request
, isf.servlets.IValidable
{
  public ConfiguracionDescargoRed getConfiguracionDescargoRed()
    throws isf.servlets.InvalidRequest;
  public static class __CenOpeConfiguracionDescargoRed__ extends isf.servlets.ExchangeStructure
  {
    private int nInitialComplexDefinition;
    protected __CenOpeConfiguracionDescargoRed__(java.lang.String strName,boolean bRepeatable,boolean bMandatory)
    {
      super(strName,bMandatory,bRepeatable);
      isf.servlets.ExchangeStructure[] complexDefinitions={
         new ConfiguracionDescargoRed()
         ,
         };
      this.nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
    }
    public __CenOpeConfiguracionDescargoRed__()
    {
      this("cen_ope_configuracion_descargo_red",false,false);
      this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }
    public ConfiguracionDescargoRed getConfiguracionDescargoRed()
      throws isf.servlets.InvalidRequest
    {
      return (ConfiguracionDescargoRed)readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(0);
    }
  }
  public static class ConfiguracionDescargoRed extends isf.servlets.ExchangeStructure
  {
    /**
     * Offset returned by appendComplexDefinitions; Instalacion sits at this offset plus 0 and
     * Parametro at plus 1, matching the order of the array in the constructor.
     */
    private int nInitialComplexDefinition;
    protected ConfiguracionDescargoRed(java.lang.String strName,boolean bRepeatable,boolean bMandatory)
    {
      super(strName,bMandatory,bRepeatable);
      isf.servlets.ExchangeStructure[] complexDefinitions={
         new Instalacion()
         ,
         new Parametro()
         ,
         };
      this.nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
    }
    public ConfiguracionDescargoRed()
    {
      this("configuracion_descargo_red",false,false);
      this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }
    public Instalacion getInstalacion()
      throws isf.servlets.InvalidRequest
    {
      return (Instalacion)readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(0);
    }
    public int getParametroCount()
      throws isf.servlets.InvalidRequest
    {
      // Number of parametro instances received; getParametro(n) reads instance n of the same
      // definition, so a loop from 0 to this count minus one covers the list.
      return readFinalStructureForRead(this.nInitialComplexDefinition+1).readInstanceCount();
    }
    public Parametro getParametro(int n)
      throws isf.servlets.InvalidRequest
    {
      return (Parametro)readFinalStructureForRead(this.nInitialComplexDefinition+1).readInstance(n);
    }
    public static class Instalacion extends isf.servlets.ExchangeStructure
    {
      /**
       * Instalacion and Parametro register their values with appendFields rather than as simple
       * definitions, and their getters read from the fields array at this offset.
       */
      private int nInitialField;
      protected Instalacion(java.lang.String strName,boolean bRepeatable,boolean bMandatory)
      {
        super(strName,bMandatory,bRepeatable);
        isf.servlets.ExchangeVariable[] fields={
         new isf.servlets.ExchangeVariable_String("codigo","",true)
         };
        this.nInitialField=appendFields(fields);
      }
      public Instalacion()
      {
        this("instalacion",false,false);
        this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      }
      public java.lang.String getCodigo()
        throws isf.servlets.InvalidRequest
      {
        return (java.lang.String)readFieldValue(this.fields[this.nInitialField+0],false);
      }
    }
    public static class Parametro extends isf.servlets.ExchangeStructure
    {
      private int nInitialField;
      protected Parametro(java.lang.String strName,boolean bRepeatable,boolean bMandatory)
      {
        super(strName,bMandatory,bRepeatable);
        isf.servlets.ExchangeVariable[] fields={
         new isf.servlets.ExchangeVariable_Long("id_dere_config_campos","",true)
         ,
         new isf.servlets.ExchangeVariable_Int("obligatorio","",true)
         ,
         new isf.servlets.ExchangeVariable_Long("optimist_lock","")
         };
        this.nInitialField=appendFields(fields);
      }
      public Parametro()
      {
        // Passes true for both flags, unlike every other structure in these contracts, which
        // passes false.
        this("parametro",true,true);
        this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      }
      public long getIdDereConfigCampos()
        throws isf.servlets.InvalidRequest
      {
        // The boxed Long from readFieldValue is unboxed into the primitive return type, so a null
        // value raises a NullPointerException here; getObligatorio and getOptimistLock behave the
        // same way.
        return (java.lang.Long)readFieldValue(this.fields[this.nInitialField+0],true);
      }
      public int getObligatorio()
        throws isf.servlets.InvalidRequest
      {
        return (java.lang.Integer)readFieldValue(this.fields[this.nInitialField+1],true);
      }
      public long getOptimistLock()
        throws isf.servlets.InvalidRequest
      {
        return (java.lang.Long)readFieldValue(this.fields[this.nInitialField+2],true);
      }
    }
  }
}

/*
 * Declares an incoming request whose root holds one CotaCambio, which in turn holds one Cota
 * record of seven scalar fields. The constructors register children and keep the offset that
 * append returns before attaching the arranger. The getters then resolve each value by offset plus
 * a fixed position, cast it, and unbox it when it is numeric.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeCotaCambioRequest
  extends isf.servlets.Request,
          isf.servlets.IValidable
{
  public CotaCambio getCotaCambio()
    throws isf.servlets.InvalidRequest;

  static class CotaCambio
    extends isf.servlets.ExchangeStructure
  {
    protected CotaCambio(String strName,
                         boolean bRepeatable,
                         boolean bMandatory)
    {
      // The flags are forwarded in swapped order, so CotaCambio("CotaCambio", true, false) reaches
      // the superclass as (false, true).
      super(strName,bMandatory,bRepeatable);
      isf.servlets.ExchangeStructure[] complexDefinitions =
      {
        new Cota(),
      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public CotaCambio()
    {
      this("CotaCambio",true,false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }


    public Cota getCota()
      throws isf.servlets.InvalidRequest
    {
      // The single Cota child sits at offset +0 and only its first instance is read.
      return (Cota)(readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0));
    }

    private int nInitialComplexDefinition;

    public static class Cota
      extends isf.servlets.ExchangeStructure
    {
      protected Cota(String strName,
                     boolean bRepeatable,
                     boolean bMandatory)
      {
        super(strName,bMandatory,bRepeatable);
        // Array order fixes getter positions 0 to 6. des_realizacion is the only field without the
        // trailing true argument, and ind_relatorio is the only Int field here.
        isf.servlets.ExchangeVariable[] fields =
        {
          new isf.servlets.ExchangeVariable_String("cod_usuario_act","",true),
          new isf.servlets.ExchangeVariable_String("des_realizacion",""),
          new isf.servlets.ExchangeVariable_DateTime("fec_hor_realizacion_ts","",true),
          new isf.servlets.ExchangeVariable_Long("id_cota_estados","",true),
          new isf.servlets.ExchangeVariable_Long("id_cota_receptor","",true),
          new isf.servlets.ExchangeVariable_Int("ind_relatorio","",true),
          new isf.servlets.ExchangeVariable_Long("optimist_lock","",true),
        };
        // The value returned by appendFields is the base that every getter below adds its position
        // to.
        nInitialField = appendFields(fields);
      }

      public Cota()
      {
        this("Cota",true,false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      }


      public String getCodUsuarioAct()
        throws isf.servlets.InvalidRequest
      {
        return (String)(readFieldValue(fields[nInitialField+0],false));
      }

      public String getDesRealizacion()
        throws isf.servlets.InvalidRequest
      {
        return (String)(readFieldValue(fields[nInitialField+1],false));
      }

      public java.util.Date getFecHorRealizacionTs()
        throws isf.servlets.InvalidRequest
      {
        return (java.util.Date)(readFieldValue(fields[nInitialField+2],false));
      }

      public long getIdCotaEstados()
        throws isf.servlets.InvalidRequest
      {
        return ((Long)(readFieldValue(fields[nInitialField+3],true))).longValue();
      }

      public long getIdCotaReceptor()
        throws isf.servlets.InvalidRequest
      {
        return ((Long)(readFieldValue(fields[nInitialField+4],true))).longValue();
      }

      public int getIndRelatorio()
        throws isf.servlets.InvalidRequest
      {
        // The Integer cast pairs with the ExchangeVariable_Int definition at position 5, so the
        // type and the getter must be changed together.
        return ((Integer)(readFieldValue(fields[nInitialField+5],true))).intValue();
      }

      public long getOptimistLock()
        throws isf.servlets.InvalidRequest
      {
        // The value is read with true and unboxed like the other long getters.
        return ((Long)(readFieldValue(fields[nInitialField+6],true))).longValue();
      }

      private int nInitialField;
    }
  }

  static class __CenOpeCotaCambio__
    extends isf.servlets.ExchangeStructure
  {
    protected __CenOpeCotaCambio__(String strName,
                                   boolean bRepeatable,
                                   boolean bMandatory)
    {
      super(strName,bMandatory,bRepeatable);
      isf.servlets.ExchangeStructure[] complexDefinitions =
      {
        new CotaCambio(),
      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeCotaCambio__()
    {
      // The structure name drops the underscores of the class name.
      this("CenOpeCotaCambio",false,false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }


    public CotaCambio getCotaCambio()
      throws isf.servlets.InvalidRequest
    {
      return (CotaCambio)(readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0));
    }

    private int nInitialComplexDefinition;
  }
}

/*
 * Declares an incoming request with a long id_cota_origen at the root and a list of
 * id_cota_destino entries. Each entry carries one long id. Callers read the origin directly and
 * walk the destinations through getIdCotaDestinoCount and getIdCotaDestino. All lookups use
 * offsets returned when the definitions were appended.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeCotaCopyDocExtRequest
  extends isf.servlets.Request,
          isf.servlets.IValidable
{
  public ListaCotaDestino getListaCotaDestino()
    throws isf.servlets.InvalidRequest;

  public long getIdCotaOrigen()
    throws isf.servlets.InvalidRequest;

  static class ListaCotaDestino
    extends isf.servlets.ExchangeStructure
  {
    protected ListaCotaDestino(String strName,
                               boolean bRepeatable,
                               boolean bMandatory)
    {
      // The flags are swapped on the way to the superclass; here both are false, so the order has
      // no effect.
      super(strName,bMandatory,bRepeatable);
      isf.servlets.ExchangeStructure[] complexDefinitions =
      {
        new IdCotaDestino(),
      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public ListaCotaDestino()
    {
      this("lista_cota_destino",false,false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }


    public int getIdCotaDestinoCount()
      throws isf.servlets.InvalidRequest
    {
      // The count comes from the same definition index that getIdCotaDestino reads, so valid
      // indices run from 0 to count minus one.
      return readFinalStructureForRead(nInitialComplexDefinition+0).
               readInstanceCount();
    }

    public IdCotaDestino getIdCotaDestino(int nInstance)
      throws isf.servlets.InvalidRequest
    {
      return (IdCotaDestino)(readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nInstance));
    }

    private int nInitialComplexDefinition;

    public static class IdCotaDestino
      extends isf.servlets.ExchangeStructure
    {
      protected IdCotaDestino(String strName,
                              boolean bRepeatable,
                              boolean bMandatory)
      {
        super(strName,bMandatory,bRepeatable);
        isf.servlets.ExchangeVariable[] fields =
        {
          new isf.servlets.ExchangeVariable_Long("id","",true),
        };
        nInitialField = appendFields(fields);
      }

      public IdCotaDestino()
      {
        // Both flags are true, so the swap leaves them unchanged.
        this("id_cota_destino",true,true);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      }


      public long getId()
        throws isf.servlets.InvalidRequest
      {
        return ((Long)(readFieldValue(fields[nInitialField+0],true))).longValue();
      }

      private int nInitialField;
    }
  }

  static class __CenOpeCotaCopyDocExt__
    extends isf.servlets.ExchangeStructure
  {
    protected __CenOpeCotaCopyDocExt__(String strName,
                                       boolean bRepeatable,
                                       boolean bMandatory)
    {
      super(strName,bMandatory,bRepeatable);
      // Simple and complex definitions are appended to separate lists, and each append returns its
      // own offset. The two fields below must not be mixed up.
      isf.servlets.ExchangeVariable[] simpleDefinitions =
      {
        new isf.servlets.ExchangeVariable_Long("id_cota_origen","",true),
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      isf.servlets.ExchangeStructure[] complexDefinitions =
      {
        new ListaCotaDestino(),
      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeCotaCopyDocExt__()
    {
      this("CenOpeCotaCopyDocExt",false,false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }


    public ListaCotaDestino getListaCotaDestino()
      throws isf.servlets.InvalidRequest
    {
      return (ListaCotaDestino)(readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0));
    }

    public long getIdCotaOrigen()
      throws isf.servlets.InvalidRequest
    {
      // The origin id lives in simpleDefinitions, not in fields, and is read with true and unboxed
      // to long.
      return ((Long)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true))).longValue();
    }

    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;
  }
}

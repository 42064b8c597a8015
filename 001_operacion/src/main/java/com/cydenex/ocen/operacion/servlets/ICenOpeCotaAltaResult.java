/*
 * Builds the output side of the operation, made of a root structure holding one ListaSal record
 * with a single long id. A caller fills a ListaSal through setIdCotaRegistro and then passes it to
 * the root's setListaSal. That method stores it as the only instance and asks the arranger to
 * refresh the complex structure.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeCotaAltaResult
  extends isf.servlets.Result,
          isf.servlets.IValidable
{
  public void setListaSal(ListaSal lista_sal)
    throws isf.servlets.InvalidResult;

  static class ListaSal
    extends isf.servlets.ExchangeStructure
  {
    public ListaSal()
    {
      super("lista_sal",false,false);
      isf.servlets.ExchangeVariable[] simpleDefinitions =
      {
        new isf.servlets.ExchangeVariable_Long("id_cota_registro","Codigo del comentario o tarea",true),
      };
      // The definitions are assigned directly instead of appended, so index 0 is the id field
      // itself.
      this.simpleDefinitions = simpleDefinitions;
    }

    public void setIdCotaRegistro(long id_cota_registro)
      throws isf.servlets.InvalidResult
    {
      writeFieldValueObj(simpleDefinitions[0],new Long(id_cota_registro));
    }
  }

  static class __CenOpeCotaAlta__
    extends isf.servlets.ExchangeStructure
  {
    public __CenOpeCotaAlta__()
    {
      super("CenOpeCotaAlta",false,false);
      isf.servlets.ExchangeStructure[] complexDefinitions =
      {
        new ListaSal(),
      };
      this.complexDefinitions = complexDefinitions;
    }

    public void setListaSal(ListaSal lista_sal)
      throws isf.servlets.InvalidResult
    {
      complexDefinitions[0].writeOnlyInstance(lista_sal);
      readArranger().updateComplexStructure(complexDefinitions[0]);
    }
  }
}

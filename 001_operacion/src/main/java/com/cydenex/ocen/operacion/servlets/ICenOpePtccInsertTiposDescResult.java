/*
 * Builds the result of inserting a description type. The outer structure holds one nested
 * IdTipoDesc structure, which carries a single Long field named id_tipo_desc. A caller fills an
 * IdTipoDesc with setIdTipoDesc(long) and passes it to the outer setIdTipoDesc, which stores it as
 * the only instance of that nested definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePtccInsertTiposDescResult extends Result, IValidable
{

  public void setIdTipoDesc(IdTipoDesc idTipoDesc) throws InvalidResult;


  class __CenOpePtccInsertTiposDesc__ extends ExchangeStructure
  {
    private int nInitialComplexDefinition;

    protected __CenOpePtccInsertTiposDesc__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
      {
        new IdTipoDesc()
      };

      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpePtccInsertTiposDesc__()
    {
      this("CenOpePtccInsertTiposDesc", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void setIdTipoDesc(IdTipoDesc idTipoDesc) throws InvalidResult
    {
      // Writes the instance first and then calls updateComplexStructure on the same definition,
      // both addressed at offset 0 from nInitialComplexDefinition.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(idTipoDesc);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

  }


  class IdTipoDesc extends ExchangeStructure
  {
    private int nInitialField;

    protected IdTipoDesc(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      ExchangeVariable[] fields = new ExchangeVariable[]
      {
        new ExchangeVariable_Long("id_tipo_desc", "", true)
      };

      nInitialField = appendFields(fields);
    }

    public IdTipoDesc()
    {
      this("IdTipoDesc", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void setIdTipoDesc(long id_tipo_desc) throws InvalidResult
    {
      // The long is boxed to Long before it is written, and updateField is then called on that
      // same field.
      writeFieldValueObj(fields[nInitialField + 0], new Long(id_tipo_desc));
      updateField(fields[nInitialField + 0]);
    }

  }

}

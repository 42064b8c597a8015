/*
 * Builds the result of the same query as a tree to be written out: a root structure holding one
 * RegList, which holds repeatable Reg records of eleven fields each. Values enter only through
 * setters. Each setter writes the value into its slot and then calls updateField, and each list
 * change calls updateComplexStructure after touching the instances. A caller fills Reg objects,
 * adds them with addReg and hands the list to setRegList on the root.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Declares the single write operation of the result; the root class below has a method with the
 * same signature.
 */
public interface ICenOpePaDiCCHorasOperacionResult 
  extends isf.servlets.Result, isf.servlets.IValidable
{
/*@region(DeclaredInterface)*/

  public void setRegList(ICenOpePaDiCCHorasOperacionResult.RegList regList)
    throws isf.servlets.InvalidResult;

/*@end*/

  public static class RegList extends isf.servlets.ExchangeStructure
  {
    protected RegList(String strName, boolean bRepeatable, boolean bMandatory)
    {
      // The superclass receives mandatory before repeatable, the reverse of this constructor's
      // parameter order, as in every ExchangeStructure subclass here.
      super(strName, bMandatory, bRepeatable);



  ExchangeStructure[] definitions = {
    new ICenOpePaDiCCHorasOperacionResult.RegList.Reg()
  };
  nInitialComplexDefinition = appendComplexDefinitions(definitions);



    }

    public RegList()
    {
      this("regList", false, false);
      // Uses StructureArrangerNudeImpl, whereas the request side uses StructureArrangerNudeImpl2.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

/*@region(DeclaredStructure)*/

    private int nInitialComplexDefinition;

    public void addReg(ICenOpePaDiCCHorasOperacionResult.RegList.Reg reg)
      throws isf.servlets.InvalidResult
    {
      // Appends reg to the single Reg slot, then calls updateComplexStructure on that slot's
      // definition, the same pairing used by removeReg and setRegList.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(reg);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeReg(int idx)
      throws isf.servlets.InvalidResult
    {
      // idx is passed straight to removeInstance with no check here.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(idx);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

/*@end*/
    public static class Reg extends isf.servlets.ExchangeStructure
    {
      protected Reg(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bMandatory, bRepeatable);


  // Offsets follow this order: cod_grupo is + 0, unidad is + 7 and anio is + 10. The Double fields
  // dia, mes and anio have setters that take boxed Double objects rather than primitives.
  ExchangeVariable[] definitions = {
    new ExchangeVariable_String("cod_grupo", "", true),
    new ExchangeVariable_String("des_grupo", "", true),
    new ExchangeVariable_String("cod_medida_dia", "", true),
    new ExchangeVariable_String("cod_medida_mes", "", true),
    new ExchangeVariable_String("cod_medida_anio", "", true),
    new ExchangeVariable_String("des_medida", "", true),
    new ExchangeVariable_String("medida", "", true),
    new ExchangeVariable_String("unidad", "", true),
    new ExchangeVariable_Double("dia", "", true),
    new ExchangeVariable_Double("mes", "", true),
    new ExchangeVariable_Double("anio", "", true)
  };
  nInitialField = appendFields(definitions);




      }

      public Reg()
      {
        // Each record is named reg and is both repeatable and mandatory.
        this("reg", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

/*@region(DeclaredField)*/

      private int nInitialField;

      public void setCodGrupo(String cod_grupo)
        throws isf.servlets.InvalidResult
      {
      
        // Every setter writes first and then calls updateField on the same slot; the slot index is
        // a literal offset, so it has to match the definition order.
        writeFieldValueObj(fields[nInitialField + 0], cod_grupo);
      updateField(fields[nInitialField + 0]);

      }

      public void setDesGrupo(String des_grupo)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 1], des_grupo);
      updateField(fields[nInitialField + 1]);

      }

      public void setCodMedidaDia(String cod_medida_dia)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 2], cod_medida_dia);
      updateField(fields[nInitialField + 2]);

      }

      public void setCodMedidaMes(String cod_medida_mes)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 3], cod_medida_mes);
      updateField(fields[nInitialField + 3]);

      }

      public void setCodMedidaAnio(String cod_medida_anio)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 4], cod_medida_anio);
      updateField(fields[nInitialField + 4]);

      }

      public void setDesMedida(String des_medida)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 5], des_medida);
      updateField(fields[nInitialField + 5]);

      }

      public void setMedida(String medida)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 6], medida);
      updateField(fields[nInitialField + 6]);

      }

      public void setUnidad(String unidad)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 7], unidad);
      updateField(fields[nInitialField + 7]);

      }

      public void setDia(Double dia)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 8], dia);
      updateField(fields[nInitialField + 8]);

      }

      public void setMes(Double mes)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 9], mes);
      updateField(fields[nInitialField + 9]);

      }

      public void setAnio(Double anio)
        throws isf.servlets.InvalidResult
      {
      
        // anio is the eleventh definition, hence offset 10.
        writeFieldValueObj(fields[nInitialField + 10], anio);
      updateField(fields[nInitialField + 10]);

      }


/*@end*/
    }
  }

  public static class __CenOpePaDiCCHorasOperacion__ extends isf.servlets.ExchangeStructure
  {
    protected __CenOpePaDiCCHorasOperacion__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);


  ExchangeStructure[] definitions = {
    new ICenOpePaDiCCHorasOperacionResult.RegList()
  };
  nInitialComplexDefinition = appendComplexDefinitions(definitions);



    }

    public __CenOpePaDiCCHorasOperacion__()
    {
      // Root named CenOpePaDiCCHorasOperacion, neither repeatable nor mandatory as passed in.
      this("CenOpePaDiCCHorasOperacion", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
		  }

/*@region(DeclaredExchangeStructure)*/

    private int nInitialComplexDefinition;

    public void setRegList(ICenOpePaDiCCHorasOperacionResult.RegList regList)
      throws isf.servlets.InvalidResult
    {
      // writeOnlyInstance sets the one RegList the root holds; calling setRegList again targets
      // that same single slot.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(regList);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
/*@end*/



  }
}

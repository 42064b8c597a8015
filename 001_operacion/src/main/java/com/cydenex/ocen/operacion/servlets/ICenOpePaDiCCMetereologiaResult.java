/*
 * Builds a result tree of weather readings: the root holds one RegList of repeatable Reg records,
 * each with a measure name, its unit and three numbers. The numbers max, min and med are set from
 * primitive doubles and boxed on write. As in the other result structures, each setter writes and
 * then calls updateField, and list changes call updateComplexStructure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePaDiCCMetereologiaResult 
  extends isf.servlets.Result, isf.servlets.IValidable
{
/*@region(DeclaredInterface)*/

  public void setRegList(ICenOpePaDiCCMetereologiaResult.RegList regList)
    throws isf.servlets.InvalidResult;

/*@end*/

  public static class RegList extends isf.servlets.ExchangeStructure
  {
    protected RegList(String strName, boolean bRepeatable, boolean bMandatory)
    {
      // Mandatory is passed before repeatable to ExchangeStructure.
      super(strName, bMandatory, bRepeatable);



  ExchangeStructure[] definitions = {
    new ICenOpePaDiCCMetereologiaResult.RegList.Reg()
  };
  nInitialComplexDefinition = appendComplexDefinitions(definitions);



    }

    public RegList()
    {
      this("regList", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

/*@region(DeclaredStructure)*/

    private int nInitialComplexDefinition;

    /**
     * Adds a reading to the one Reg slot at offset 0 of the complex definitions.
     */
    public void addReg(ICenOpePaDiCCMetereologiaResult.RegList.Reg reg)
      throws isf.servlets.InvalidResult
    {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(reg);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeReg(int idx)
      throws isf.servlets.InvalidResult
    {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(idx);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

/*@end*/
    public static class Reg extends isf.servlets.ExchangeStructure
    {
      protected Reg(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bMandatory, bRepeatable);


  // Offsets follow this order: medida + 0, unidad + 1, max + 2, min + 3, med + 4.
  ExchangeVariable[] definitions = {
    new ExchangeVariable_String("medida", "", true),
    new ExchangeVariable_String("unidad", "", true),
    new ExchangeVariable_Double("max", "", true),
    new ExchangeVariable_Double("min", "", true),
    new ExchangeVariable_Double("med", "", true)
  };
  nInitialField = appendFields(definitions);




      }

      public Reg()
      {
        this("reg", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

/*@region(DeclaredField)*/

      private int nInitialField;

      public void setMedida(String medida)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 0], medida);
      updateField(fields[nInitialField + 0]);

      }

      public void setUnidad(String unidad)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 1], unidad);
      updateField(fields[nInitialField + 1]);

      }

      public void setMax(double max)
        throws isf.servlets.InvalidResult
      {
      
        // The primitive is boxed here, so no null can reach this slot through setMax; setMin and
        // setMed do the same.
        writeFieldValueObj(fields[nInitialField + 2], new Double(max));
      updateField(fields[nInitialField + 2]);

      }

      public void setMin(double min)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 3], new Double(min));
      updateField(fields[nInitialField + 3]);

      }

      public void setMed(double med)
        throws isf.servlets.InvalidResult
      {
      
        writeFieldValueObj(fields[nInitialField + 4], new Double(med));
      updateField(fields[nInitialField + 4]);

      }


/*@end*/
    }
  }

  public static class __CenOpePaDiCCMetereologia__ extends isf.servlets.ExchangeStructure
  {
    protected __CenOpePaDiCCMetereologia__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);


  ExchangeStructure[] definitions = {
    new ICenOpePaDiCCMetereologiaResult.RegList()
  };
  nInitialComplexDefinition = appendComplexDefinitions(definitions);



    }

    public __CenOpePaDiCCMetereologia__()
    {
      // Root named CenOpePaDiCCMetereologia, neither repeatable nor mandatory as passed in.
      this("CenOpePaDiCCMetereologia", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
		  }

/*@region(DeclaredExchangeStructure)*/

    private int nInitialComplexDefinition;

    public void setRegList(ICenOpePaDiCCMetereologiaResult.RegList regList)
      throws isf.servlets.InvalidResult
    {
      // The list handed in becomes the root's single RegList; a second call writes to the same
      // slot.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(regList);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
/*@end*/



  }
}

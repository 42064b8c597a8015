/*
 * Builds the result tree for a load-curve reply. A root structure named CenOpePdrSAGGASLoadCurve
 * holds one regList, and that regList holds reg entries with ten scalar fields each. Callers fill
 * it from the bottom up: they create a Reg and set its fields, add it to a RegList with addReg,
 * then pass the list to the root's setRegList. Each type registers its children in its constructor
 * and keeps the base index that the append call returns. Each setter writes through that index and
 * then calls the matching update method.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePdrSAGGASLoadCurveResult extends Result, IValidable {

  public void setRegList(RegList regList) throws InvalidResult;

  static class __CenOpePdrSAGGASLoadCurve__ extends ExchangeStructure {
    /**
     * Base index returned by appendComplexDefinitions. Offset 0 from it is the RegList definition,
     * which is the only complex child added here.
     */
    private int nInitialComplexDefinition;

    protected __CenOpePdrSAGGASLoadCurve__(String strName, boolean bRepeatable, boolean bMandatory) {
      // The flags reach the superclass in the order name, mandatory, repeatable, which is the
      // reverse of this constructor's parameter order. With false, false from the public
      // constructor, the order makes no difference here.
      super(strName, bMandatory, bRepeatable);

      ExchangeStructure pcomplexDefinitions[] = new ExchangeStructure[] { new RegList() };
      nInitialComplexDefinition = appendComplexDefinitions(pcomplexDefinitions);
    }

    public __CenOpePdrSAGGASLoadCurve__() {
      this("CenOpePdrSAGGASLoadCurve", false, false);
      // Only the public no-argument constructor installs the arranger, and it does so after the
      // child definitions already exist. The protected constructor does not install one.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void setRegList(RegList regList) throws InvalidResult {
      // writeOnlyInstance stores the given list as the instance of child offset 0. The update call
      // then uses the same offset, so both must change together if another complex child is
      // appended.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(regList);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
  }



  public static class RegList extends ExchangeStructure {
    private int nInitialComplexDefinition;

    protected RegList(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);

      ExchangeStructure pcomplexDefinitions[] = new ExchangeStructure[] { new Reg() };
      nInitialComplexDefinition = appendComplexDefinitions(pcomplexDefinitions);
    }

    public RegList() {
      this("regList", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void addReg(Reg reg) throws InvalidResult {
      // addInstance adds one more reg to the child at offset 0, which Reg's constructor flags as
      // repeatable.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(reg);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * nIndex goes straight to removeInstance with no range check here, so an index that is out of
     * range is left to that call to handle.
     */
    public void removeReg(int nIndex) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }


    public static class Reg extends ExchangeStructure {
      /**
       * Base index of the ten fields. Each setter adds the offset of its field's position in the
       * array below, so reordering the array changes which setter writes which field.
       */
      private int nInitialField;

      protected Reg(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);

        ExchangeVariable pfields[] = new ExchangeVariable[] { new ExchangeVariable_Long("cod_central", "", true), new ExchangeVariable_String("des_central", "", true),
            new ExchangeVariable_Long("cod_magnitud", ""), new ExchangeVariable_String("sub_descripcion", "", true), new ExchangeVariable_String("sub_unidad", ""),
            new ExchangeVariable_String("cod_medida", "", true), new ExchangeVariable_String("des_medida", "", true), new ExchangeVariable_String("valor", ""),
            new ExchangeVariable_String("fec_hor_valor", ""), new ExchangeVariable_Long("result", "", true) };
        nInitialField = appendFields(pfields);
      }

      public Reg() {
        // By this constructor's parameter names, a reg is repeatable and is mandatory.
        this("reg", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      public void setCodCentral(Long cod_central) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 0], cod_central);
        updateField(fields[nInitialField + 0]);
      }

      public void setDesCentral(String des_central) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 1], des_central);
        updateField(fields[nInitialField + 1]);
      }

      /**
       * Takes a primitive long and boxes it, so this field cannot be given null. setCodCentral and
       * setResult, in contrast, accept a Long.
       */
      public void setCodMagnitud(long cod_magnitud) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 2], new Long(cod_magnitud));
        updateField(fields[nInitialField + 2]);
      }

      public void setSubDescripcion(String sub_descripcion) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 3], sub_descripcion);
        updateField(fields[nInitialField + 3]);
      }

      public void setSubUnidad(String sub_unidad) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 4], sub_unidad);
        updateField(fields[nInitialField + 4]);
      }

      public void setCodMedida(String cod_medida) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 5], cod_medida);
        updateField(fields[nInitialField + 5]);
      }

      public void setDesMedida(String des_medida) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 6], des_medida);
        updateField(fields[nInitialField + 6]);
      }

      public void setValor(String valor) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 7], valor);
        updateField(fields[nInitialField + 7]);
      }

      public void setFecHorValor(String fec_hor_valor) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 8], fec_hor_valor);
        updateField(fields[nInitialField + 8]);
      }

      /**
       * Offset 9 is the last entry in the field array. A field appended after result would get
       * offset 10.
       */
      public void setResult(Long result) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 9], result);
        updateField(fields[nInitialField + 9]);
      }
    }
  }
}

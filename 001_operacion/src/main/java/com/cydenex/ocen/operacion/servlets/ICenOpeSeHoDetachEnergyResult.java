/*
 * Defines the result tree the detach-energy operation writes: a root CenOpeSeHoDetachEnergy holds
 * one Global, which collects repeatable data rows of twenty-one String columns, from hour through
 * SecondaryBandToLower. A builder creates a Data, fills its columns with the setters, appends it
 * with Global.addData, and passes the Global to the root with setGlobal. All three levels extend
 * ExchangeStructure3 and install StructureArrangerNudeImpl2. Every setter, add and remove pairs
 * its write with an update call on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Result contract exposing only setGlobal; the nested root class declares a method with the same
 * signature that stores the Global as its single complex instance.
 */
public interface ICenOpeSeHoDetachEnergyResult extends Result, IValidable
{
  public void setGlobal (Global global) throws InvalidResult;

  /**
   * Middle level: it has no simple fields and one complex definition whose prototype is a Data
   * row, and it offers add and remove operations on that row list.
   */
  public static class Global extends ExchangeStructure3
  {
    /**
     * Row structure whose public constructor passes bRepeatable true and bMandatory false; every
     * one of its columns, hour included, is a String.
     */
    public static class Data extends ExchangeStructure3
    {
      protected Data (String strName, boolean bRepeatable, boolean bMandatory)
      {
        super (strName, bRepeatable, bMandatory);

        // Initialize simple fields
        ExchangeVariable vars[] = new ExchangeVariable[21];
        // The 21 entries are positions 0 to 20, and each setter below writes to
        // nInitialSimpleDefinition plus its position, so the array order here and the setter
        // indexes must change together; every entry is built with the trailing true argument.
        vars[0] = new ExchangeVariable_String ("hour", "", true);
        vars[1] = new ExchangeVariable_String ("BaseProgram", "", true);
        vars[2] = new ExchangeVariable_String ("Bilaterales", "", true);
        vars[3] = new ExchangeVariable_String ("PDBF", "", true);
        vars[4] = new ExchangeVariable_String ("Restrictions", "", true);
        vars[5] = new ExchangeVariable_String ("DiaryI", "", true);
        vars[6] = new ExchangeVariable_String ("DiaryII", "", true);
        vars[7] = new ExchangeVariable_String ("DiaryIII", "", true);
        vars[8] = new ExchangeVariable_String ("DiaryIV", "", true);
        vars[9] = new ExchangeVariable_String ("DiaryV", "", true);
        vars[10] = new ExchangeVariable_String ("DiaryVI", "", true);
        vars[11] = new ExchangeVariable_String ("DiaryNext", "", true);
        vars[12] = new ExchangeVariable_String ("Terciary", "", true);
        vars[13] = new ExchangeVariable_String ("RTDeflection", "", true);
        vars[14] = new ExchangeVariable_String ("Deflection", "", true);
        vars[15] = new ExchangeVariable_String ("Emergency", "", true);
        vars[16] = new ExchangeVariable_String ("Unavailable", "", true);
        vars[17] = new ExchangeVariable_String ("Total", "", true);
        vars[18] = new ExchangeVariable_String ("P48", "", true);
        vars[19] = new ExchangeVariable_String ("SecondaryBandToRaise", "", true);
        vars[20] = new ExchangeVariable_String ("SecondaryBandToLower", "", true);
        // The returned int is the base every setter adds its position to; for example, setTotal
        // writes to base + 17, the eighteenth entry, Total.
        nInitialSimpleDefinition = appendSimpleDefinitions (vars);
      }

      public Data ()
      {
        // The arranger is installed after the delegated constructor has appended all 21
        // definitions, so it receives the complete row.
        this ("data", true, false);

        // Arrange fields as needed
        writeArranger (new StructureArrangerNudeImpl2 (this));
      }

      // Simple field initial offset
      private int nInitialSimpleDefinition;

      // Field setter methods

      public void setHour (String hour) throws InvalidResult
      {
        // Each setter stores its String as given, with no boxing or conversion, and then calls
        // updateSimpleStructure with the same definition; both calls use one index, so a change to
        // either must be mirrored in the other.
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0], hour);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public void setBaseProgram (String baseProgram) throws InvalidResult
      {
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 1], baseProgram);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

      public void setBilaterales (String bilaterales) throws InvalidResult
      {
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 2], bilaterales);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 2]);
      }

      public void setPDBF (String pdbf) throws InvalidResult
      {
        // Position 3 holds the PDBF column.
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 3], pdbf);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 3]);
      }

      public void setRestrictions (String restrictions) throws InvalidResult
      {
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 4], restrictions);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 4]);
      }

      public void setDiaryI (String diaryI) throws InvalidResult
      {
        // The six Diary setters cover positions 5 to 10 in array order, and setDiaryNext follows
        // at 11.
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 5], diaryI);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 5]);
      }

      public void setDiaryII (String diaryII) throws InvalidResult
      {
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 6], diaryII);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 6]);
      }

      public void setDiaryIII (String diaryIII) throws InvalidResult
      {
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 7], diaryIII);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 7]);
      }

      public void setDiaryIV (String diaryIV) throws InvalidResult
      {
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 8], diaryIV);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 8]);
      }

      public void setDiaryV (String diaryV) throws InvalidResult
      {
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 9], diaryV);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 9]);
      }

      public void setDiaryVI (String diaryVI) throws InvalidResult
      {
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 10], diaryVI);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 10]);
      }

      public void setDiaryNext (String diaryNext) throws InvalidResult
      {
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 11], diaryNext);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 11]);
      }

      public void setTerciary (String terciary) throws InvalidResult
      {
        // Positions 12 to 16 hold Terciary, RTDeflection, Deflection, Emergency and Unavailable,
        // in that order.
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 12], terciary);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 12]);
      }

      public void setRTDeflection (String rtDeflection) throws InvalidResult
      {
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 13], rtDeflection);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 13]);
      }

      public void setDeflection (String deflection) throws InvalidResult
      {
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 14], deflection);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 14]);
      }

      public void setEmergency (String emergency) throws InvalidResult
      {
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 15], emergency);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 15]);
      }

      public void setUnavailable (String unavailable) throws InvalidResult
      {
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 16], unavailable);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 16]);
      }

      public void setTotal (String total) throws InvalidResult
      {
        // Total is stored as whatever String the caller passes; nothing in this class derives it
        // from the other columns.
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 17], total);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 17]);
      }

      public void setP48 (String p48) throws InvalidResult
      {
        // Position 18 holds the P48 column.
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 18], p48);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 18]);
      }

      public void setSecondaryBandToRaise (String secondaryBandToRaise) throws InvalidResult
      {
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 19], secondaryBandToRaise);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 19]);
      }

      public void setSecondaryBandToLower (String secondaryBandToLower) throws InvalidResult
      {
        // This is the last column, position 20; a new column would need the vars array grown to 22
        // and a setter at base + 21.
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 20], secondaryBandToLower);
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 20]);
      }

    }

    protected Global (String strName, boolean bRepeatable, boolean bMandatory)
    {
      super (strName, bRepeatable, bMandatory);

      // Initialize sub-structures
      ExchangeStructure comps[] = new ExchangeStructure[1];
      // comps is typed ExchangeStructure yet holds a Data, which compiles only because
      // ExchangeStructure3 is a subclass of ExchangeStructure; addData later adds rows to the
      // definition built from this prototype.
      comps[0] = new Data ();
      nInitialComplexDefinition = appendComplexDefinitions (comps);
    }

    public Global ()
    {
      // Both flags are false here, while the Data rows pass true for bRepeatable.
      this ("Global", false, false);

      // Arrange fields as needed
      writeArranger (new StructureArrangerNudeImpl2 (this));
    }

    // Complex field initial offset
    private int nInitialComplexDefinition;

    // Substructure setter methods

    public void addData (Data data) throws InvalidResult
    {
      // Adds the row as another instance of the sole complex definition at offset + 0, then
      // updates that definition; n rows take n calls.
      readFinalStructureForWrite (nInitialComplexDefinition + 0).addInstance (data);
      updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeData (int dataIndex) throws InvalidResult
    {
      // Removes by index rather than by Data object, followed by the same update call as addData.
      readFinalStructureForWrite (nInitialComplexDefinition + 0).removeInstance (dataIndex);
      updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
    }

  }

  /**
   * Root named CenOpeSeHoDetachEnergy, holding a single complex definition built from a Global
   * prototype.
   */
  public static class __CenOpeSeHoDetachEnergy__ extends ExchangeStructure3
  {
    protected __CenOpeSeHoDetachEnergy__ (String strName, boolean bRepeatable, boolean bMandatory)
    {
      super (strName, bRepeatable, bMandatory);

      // Initialize sub-structures
      ExchangeStructure comps[] = new ExchangeStructure[1];
      comps[0] = new Global ();
      nInitialComplexDefinition = appendComplexDefinitions (comps);
    }

    public __CenOpeSeHoDetachEnergy__ ()
    {
      this ("CenOpeSeHoDetachEnergy", false, false);

      // Arrange fields as needed
      writeArranger (new StructureArrangerNudeImpl2 (this));
    }

    // Complex field initial offset
    private int nInitialComplexDefinition;

    // Substructure setter methods

    public void setGlobal (Global global) throws InvalidResult
    {
      // writeOnlyInstance places the Global as the one instance of the root's definition, unlike
      // addData one level down, and the update call follows as at every other level.
      readFinalStructureForWrite (nInitialComplexDefinition + 0).writeOnlyInstance (global);
      updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
    }

  }

}

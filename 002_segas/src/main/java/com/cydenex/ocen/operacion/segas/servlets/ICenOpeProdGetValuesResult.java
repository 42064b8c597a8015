/*
 * Builds a result in three parts: general data, value rows and incident rows, each a child
 * structure of the root. A caller fills a DATOSGENERALES with one Row through setRow and fills
 * DATOSVALORES and DATOSINCIDENCIAS through repeated addRow calls. Each part is then passed to the
 * root's matching setter. Every structure stores the base index returned when its definitions were
 * appended, and each accessor adds a fixed offset matching the array order in its constructor.
 * Each setter writes first and then calls the matching update method on the same definition.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeProdGetValuesResult extends Result, IValidable
{

  /**
   * The three setters declared here match methods of the nested root class, which write into
   * offsets 0, 1 and 2 of its complex definitions.
   */
  public abstract void setDATOSGENERALES(DATOSGENERALES value) throws InvalidResult;

  public abstract void setDATOSVALORES(DATOSVALORES value) throws InvalidResult;

  public abstract void setDATOSINCIDENCIAS(DATOSINCIDENCIAS value) throws InvalidResult;


  // inner class CenOpeProdGetValues (root)
  static class __CenOpeProdGetValues__ extends ExchangeStructure
  {
    /**
     * Base index of the three child definitions; offsets 0, 1 and 2 map to DATOSGENERALES,
     * DATOSVALORES and DATOSINCIDENCIAS, in the order the constructor lists them.
     */
    private int initialComplexDefinition;

    protected __CenOpeProdGetValues__(String name, boolean isArray, boolean isOptional)
    {
      super(name, isOptional, isArray);
      
      // This array order fixes the setter offsets; inserting a part before the last one would
      // shift setDATOSVALORES and setDATOSINCIDENCIAS.
      final ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
      { 
        new DATOSGENERALES(),
        new DATOSVALORES(),
        new DATOSINCIDENCIAS()
      };
      
      this.initialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeProdGetValues__()
    {
      this("CenOpeProdGetValues", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void setDATOSGENERALES(DATOSGENERALES value) throws InvalidResult
    {
      // writeOnlyInstance is reached through readFinalStructureForWrite, and
      // updateComplexStructure is reached through super.complexDefinitions; both index the same
      // slot and must stay equal.
      readFinalStructureForWrite(this.initialComplexDefinition + 0).writeOnlyInstance(value);
      updateComplexStructure(super.complexDefinitions[this.initialComplexDefinition + 0]);
    }

    public void setDATOSVALORES(DATOSVALORES value) throws InvalidResult
    {
      readFinalStructureForWrite(this.initialComplexDefinition + 1).writeOnlyInstance(value);
      updateComplexStructure(super.complexDefinitions[this.initialComplexDefinition + 1]);
    }

    public void setDATOSINCIDENCIAS(DATOSINCIDENCIAS value) throws InvalidResult
    {
      readFinalStructureForWrite(this.initialComplexDefinition + 2).writeOnlyInstance(value);
      updateComplexStructure(super.complexDefinitions[this.initialComplexDefinition + 2]);
    }


  }


  // inner class DATOSGENERALES
  static class DATOSGENERALES extends ExchangeStructure
  {
    /**
     * Base index of the single Row definition that setRow writes to.
     */
    private int initialComplexDefinition;

    protected DATOSGENERALES(String name, boolean isArray, boolean isOptional)
    {
      super(name, isOptional, isArray);
      
      final ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
      { 
        new Row()
      };
      
      this.initialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public DATOSGENERALES()
    {
      // The name passed up is DATOS_GENERALES, with the underscore that the class name lacks.
      this("DATOS_GENERALES", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void setRow(Row value) throws InvalidResult
    {
      // Uses writeOnlyInstance rather than the addInstance of the other two parts, matching this
      // Row's construction with isArray false.
      readFinalStructureForWrite(this.initialComplexDefinition + 0).writeOnlyInstance(value);
      updateComplexStructure(super.complexDefinitions[this.initialComplexDefinition + 0]);
    }


    // inner class ROW
    static public class Row extends ExchangeStructure
    {
      private int initialField;

      protected Row(String name, boolean isArray, boolean isOptional)
      {
        super(name, isOptional, isArray);
        
        // Six fields that setters reach at offsets 0 to 5 in this order, e.g. setDESCOMENTARIO
        // writes initialField + 5. DES_COMENTARIO is the one entry built without the third true
        // argument.
        final ExchangeVariable[] fields = new ExchangeVariable[]
        { 
          new ExchangeVariable_Long("ID_PROD_VALIDACION", "", true),
          new ExchangeVariable_Date("FEC_HOR_VAL_TS", "", true),
          new ExchangeVariable_String("COD_NODO_ASOCIADO", "", true),
          new ExchangeVariable_String("DES_NODO_ASOCIADO", "", true),
          new ExchangeVariable_Long("IND_VALIDADO", "", true),
          new ExchangeVariable_String("DES_COMENTARIO", "")
        };
        
        this.initialField = appendFields(fields);
      }

      public Row()
      {
        // Built with isArray and isOptional false, while the Rows of the other two parts pass true
        // for both.
        this("Row", false, false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      public void setIDPRODVALIDACION(long value) throws InvalidResult
      {
        // The long is boxed with new Long because the same writeFieldValueObj call receives
        // Strings and Dates elsewhere; updateField then targets the same field index.
        writeFieldValueObj(super.fields[this.initialField + 0], new Long(value));
        updateField(super.fields[this.initialField + 0]);
      }

      public void setFECHORVALTS(Date value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 1], value);
        updateField(super.fields[this.initialField + 1]);
      }

      public void setCODNODOASOCIADO(String value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 2], value);
        updateField(super.fields[this.initialField + 2]);
      }

      public void setDESNODOASOCIADO(String value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 3], value);
        updateField(super.fields[this.initialField + 3]);
      }

      public void setINDVALIDADO(long value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 4], new Long(value));
        updateField(super.fields[this.initialField + 4]);
      }

      public void setDESCOMENTARIO(String value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 5], value);
        updateField(super.fields[this.initialField + 5]);
      }


    }

  }


  // inner class DATOSVALORES
  static class DATOSVALORES extends ExchangeStructure
  {
    /**
     * Base index of the single Row definition; addRow and removeRow both target offset 0.
     */
    private int initialComplexDefinition;

    protected DATOSVALORES(String name, boolean isArray, boolean isOptional)
    {
      super(name, isOptional, isArray);
      
      final ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
      { 
        new Row()
      };
      
      this.initialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public DATOSVALORES()
    {
      this("DATOS_VALORES", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void addRow(Row value) throws InvalidResult
    {
      // Calls addInstance rather than writeOnlyInstance, matching this Row's construction with
      // isArray true.
      readFinalStructureForWrite(this.initialComplexDefinition + 0).addInstance(value);
      updateComplexStructure(super.complexDefinitions[this.initialComplexDefinition + 0]);
    }

    public void removeRow(int position) throws InvalidResult
    {
      // The position is handed to removeInstance unchanged, and the same updateComplexStructure
      // call follows, as after addRow.
      readFinalStructureForWrite(this.initialComplexDefinition + 0).removeInstance(position);
      updateComplexStructure(super.complexDefinitions[this.initialComplexDefinition + 0]);
    }


    // inner class ROW
    static public class Row extends ExchangeStructure
    {
      private int initialField;

      protected Row(String name, boolean isArray, boolean isOptional)
      {
        super(name, isOptional, isArray);
        
        // Six fields in setter order, e.g. setVALOR writes offset 4, the one
        // ExchangeVariable_Double, and setIDPRODTIPOCARACT writes offset 5.
        final ExchangeVariable[] fields = new ExchangeVariable[]
        { 
          new ExchangeVariable_Long("ID_PROD_CARACTERISTICA", "", true),
          new ExchangeVariable_String("COD_ACT_FISICO", "", true),
          new ExchangeVariable_Long("COD_MAGNITUD", "", true),
          new ExchangeVariable_Long("COD_UNIDAD", "", true),
          new ExchangeVariable_Double("VALOR", "", true),
          new ExchangeVariable_Long("ID_PROD_TIPO_CARACT", "", true)
        };
        
        this.initialField = appendFields(fields);
      }

      public Row()
      {
        this("Row", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      public void setIDPRODCARACTERISTICA(long value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 0], new Long(value));
        updateField(super.fields[this.initialField + 0]);
      }

      public void setCODACTFISICO(String value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 1], value);
        updateField(super.fields[this.initialField + 1]);
      }

      public void setCODMAGNITUD(long value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 2], new Long(value));
        updateField(super.fields[this.initialField + 2]);
      }

      public void setCODUNIDAD(long value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 3], new Long(value));
        updateField(super.fields[this.initialField + 3]);
      }

      public void setVALOR(double value) throws InvalidResult
      {
        // The double is boxed as a Double to match the ExchangeVariable_Double declared at offset
        // 4.
        writeFieldValueObj(super.fields[this.initialField + 4], new Double(value));
        updateField(super.fields[this.initialField + 4]);
      }

      public void setIDPRODTIPOCARACT(long value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 5], new Long(value));
        updateField(super.fields[this.initialField + 5]);
      }


    }

  }


  // inner class DATOSINCIDENCIAS
  static class DATOSINCIDENCIAS extends ExchangeStructure
  {
    /**
     * Base index of the single incident Row definition, used by addRow and removeRow at offset 0.
     */
    private int initialComplexDefinition;

    protected DATOSINCIDENCIAS(String name, boolean isArray, boolean isOptional)
    {
      super(name, isOptional, isArray);
      
      final ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
      { 
        new Row()
      };
      
      this.initialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public DATOSINCIDENCIAS()
    {
      this("DATOS_INCIDENCIAS", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void addRow(Row value) throws InvalidResult
    {
      // Same add-then-update pair as DATOSVALORES.addRow, acting on this part's own Row
      // definition.
      readFinalStructureForWrite(this.initialComplexDefinition + 0).addInstance(value);
      updateComplexStructure(super.complexDefinitions[this.initialComplexDefinition + 0]);
    }

    public void removeRow(int position) throws InvalidResult
    {
      readFinalStructureForWrite(this.initialComplexDefinition + 0).removeInstance(position);
      updateComplexStructure(super.complexDefinitions[this.initialComplexDefinition + 0]);
    }


    // inner class ROW
    static public class Row extends ExchangeStructure
    {
      private int initialField;

      protected Row(String name, boolean isArray, boolean isOptional)
      {
        super(name, isOptional, isArray);
        
        // Fourteen fields that setters reach at offsets 0 to 13 in this order, e.g. setCODTOLLER
        // writes initialField + 8 and setINDFACTURACION writes initialField + 13; inserting an
        // entry shifts every later setter.
        final ExchangeVariable[] fields = new ExchangeVariable[]
        { 
          new ExchangeVariable_Long("ID_SUIN_INCIDENCIAS", "", true),
          new ExchangeVariable_Long("OPTIMIST_LOCK", "", true),
          new ExchangeVariable_String("COD_NODO_ASOCIADO", "", true),
          new ExchangeVariable_String("COD_SUIN_USU", "", true),
          new ExchangeVariable_Long("ID_SUIN_ESTADO", "", true),
          new ExchangeVariable_String("DES_ESTADO", "", true),
          new ExchangeVariable_DateTime("FEC_HOR_INI_TS", "", true),
          new ExchangeVariable_DateTime("FEC_HOR_FIN_TS", "", true),
          new ExchangeVariable_String("COD_TOLLER", "", true),
          new ExchangeVariable_String("DES_TOLLER", "", true),
          new ExchangeVariable_String("COD_MOTIVO", "", true),
          new ExchangeVariable_String("DES_CORT_MOTIVOS", "", true),
          new ExchangeVariable_String("DES_COMENTARIO", "", true),
          new ExchangeVariable_Long("IND_FACTURACION", "", true)
        };
        
        this.initialField = appendFields(fields);
      }

      public Row()
      {
        // Both flags are true here, as in the DATOSVALORES Row, so the parent uses addInstance for
        // it.
        this("Row", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      public void setIDSUININCIDENCIAS(long value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 0], new Long(value));
        updateField(super.fields[this.initialField + 0]);
      }

      public void setOPTIMISTLOCK(long value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 1], new Long(value));
        updateField(super.fields[this.initialField + 1]);
      }

      public void setCODNODOASOCIADO(String value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 2], value);
        updateField(super.fields[this.initialField + 2]);
      }

      public void setCODSUINUSU(String value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 3], value);
        updateField(super.fields[this.initialField + 3]);
      }

      public void setIDSUINESTADO(long value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 4], new Long(value));
        updateField(super.fields[this.initialField + 4]);
      }

      public void setDESESTADO(String value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 5], value);
        updateField(super.fields[this.initialField + 5]);
      }

      public void setFECHORINITS(Date value) throws InvalidResult
      {
        // Offsets 6 and 7 are the two ExchangeVariable_DateTime fields; setFECHORINITS and
        // setFECHORFINTS differ only in that offset.
        writeFieldValueObj(super.fields[this.initialField + 6], value);
        updateField(super.fields[this.initialField + 6]);
      }

      public void setFECHORFINTS(Date value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 7], value);
        updateField(super.fields[this.initialField + 7]);
      }

      public void setCODTOLLER(String value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 8], value);
        updateField(super.fields[this.initialField + 8]);
      }

      public void setDESTOLLER(String value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 9], value);
        updateField(super.fields[this.initialField + 9]);
      }

      public void setCODMOTIVO(String value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 10], value);
        updateField(super.fields[this.initialField + 10]);
      }

      public void setDESCORTMOTIVOS(String value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 11], value);
        updateField(super.fields[this.initialField + 11]);
      }

      public void setDESCOMENTARIO(String value) throws InvalidResult
      {
        writeFieldValueObj(super.fields[this.initialField + 12], value);
        updateField(super.fields[this.initialField + 12]);
      }

      public void setINDFACTURACION(long value) throws InvalidResult
      {
        // Last field, at offset 13; a field appended to the array would take offset 14 and need
        // its own setter.
        writeFieldValueObj(super.fields[this.initialField + 13], new Long(value));
        updateField(super.fields[this.initialField + 13]);
      }


    }

  }

}

/*
 * Defines the result contract for CenOpeRameIndicatoreGeo2 and the ExchangeStructure tree that
 * carries its data. The top-level structure holds four simple values (ready, a list of mensaje
 * strings, correct and block) and one Global structure. Global in turn holds four kinds of row,
 * each of which can be added many times. Each structure registers its definitions in its
 * constructor and keeps the index where they start. Each setter addresses one definition as that
 * start index plus a fixed position, writes or appends the value, and then calls the matching
 * update method.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * <dl>
 * <dt><b>Interface con la definición de <u>CenOpeRameIndicatoreGeo2</u></b></dt>
 * <dt><b>Definición</b></dt>
 * <dd><pre>
\\CenOpeRameIndicatoreGeo2 :
(
  \Global( row( string:node_desc, string:indicator, boolean:is_netta_prod, boolean:is_punta, double:january, double:february, double:march, double:april, double:may, double:june, double:july, double:august, double:september, double:october, double:november, double:december, double:total ), rowReport( long:ID_SECUENCIAL_ELEMENTOS, string:NOM_FUNCIONAL, string:TIPO, string:NIVEL1, string:NIVEL2, string:CODIGO, double:ENERO, double:FEBRERO, double:MARZO, double:ABRIL, double:MAYO, double:JUNIO, double:JULIO, double:AGOSTO, double:SEPTIEMBRE, double:OCTUBRE, double:NOVIEMBRE, double:DICIEMBRE ), rowNode( long:ID_SECUENCIAL_ELEMENTOS, string:NOM_FUNCIONAL ), rowCausas( long:ID_SECUENCIAL_ELEMENTOS, string:NOM_FUNCIONAL, string:TIPO, string:CODIGO ) )
  /[ ready:  {int} ]
  /[ mensaje:  {String} ]
  /[ correct:  {boolean} ]
  /[ block:  {int} ]
)*</pre></dd></dl>
 */
public interface ICenOpeRameIndicatoreGeo2Result extends Result, IValidable {

  void setGlobal(Global Global) throws InvalidResult;

  void setReady( int ready) throws InvalidResult;

  void addMensaje( String mensaje) throws InvalidResult;

  void removeMensaje( int n) throws InvalidResult;

  void setCorrect( boolean correct) throws InvalidResult;

  void setBlock( int block) throws InvalidResult;

  /**
   * Top-level result structure named CenOpeRameIndicatoreGeo2, which owns the simple values and
   * the Global block. Its public constructor passes false for both flags.
   */
  static class __CenOpeRameIndicatoreGeo2__ extends ExchangeStructure {

    /**
     * Start index returned by appendSimpleDefinitions. The four simple values sit at this index
     * plus 0 (ready), 1 (mensaje), 2 (correct) and 3 (block), following the order of the array
     * built in the constructor.
     */
    private int nInitialSimpleDefinition;
    /**
     * Start index of the sub-structures in the inherited complexDefinitions array; Global is at
     * offset 0.
     */
    private int nInitialComplexDefinition;

    protected __CenOpeRameIndicatoreGeo2__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // This local array shadows the inherited simpleDefinitions that the setters read. Its order
      // fixes the offsets the setters use, so inserting or reordering an entry here means updating
      // every "+ n" below.
      ExchangeVariable simpleDefinitions[] = {
        new ExchangeVariable_Int("ready", "", true),
        new ExchangeVariable_String("mensaje", "Error producido"),
        new ExchangeVariable_Boolean("correct", "Executed correctly", true),
        new ExchangeVariable_Int("block", "Nos indica si esta bloqueado o no el report", true)
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      // Only Global is registered, so offset 0 is the only complex position this class uses.
      ExchangeStructure complexDefinitions[] = {
        new Global()
      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    /**
     * Registers all definitions through the protected constructor before writeArranger runs, so
     * the arranger is created over a structure whose definitions are already in place.
     */
    public __CenOpeRameIndicatoreGeo2__() {
      this("CenOpeRameIndicatoreGeo2", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    /**
     * Fetches the writable slot at offset 0 and stores the instance through writeOnlyInstance,
     * matching the single Global block in the definition. Global's row methods use addInstance
     * instead. updateComplexStructure then runs on the same definition.
     */
    public void setGlobal(Global Global) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(Global);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Boxes the int and writes it to offset 0 (ready). Each setter follows the write with
     * updateSimpleStructure on the same definition, so both calls must use the same offset.
     */
    public void setReady( int ready) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Integer(ready));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }

    /**
     * Appends instead of overwriting, so each call adds one more message to the mensaje list at
     * offset 1.
     */
    public void addMensaje( String mensaje) throws InvalidResult {
      appendFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], mensaje);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
    }

    /**
     * Removes the message at position n from the same offset-1 list that addMensaje fills.
     */
    public void removeMensaje( int n) throws InvalidResult {
      removeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], n);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
    }

    /**
     * Writes correct at offset 2, boxed the same way as ready.
     */
    public void setCorrect( boolean correct) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Boolean(correct));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
    }

    /**
     * Offset 3 is the fourth and last entry of the constructor's array, block.
     */
    public void setBlock( int block) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], new Integer(block));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
    }

  }

  /**
   * Container for the four row collections. Unlike the top structure, it has no simple values,
   * only complex definitions.
   */
  static class Global extends ExchangeStructure {

    /**
     * Start index of the row definitions: Row at +0, RowReport at +1, RowNode at +2 and RowCausas
     * at +3.
     */
    private int nInitialComplexDefinition;

    protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // The array order fixes the offsets used by the add and remove methods below. This local
      // array shadows the inherited one those methods index.
      ExchangeStructure complexDefinitions[] = {
        new Row(),
        new RowReport(),
        new RowNode(),
        new RowCausas()
      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    /**
     * Public constructor used when building a result; it names the structure "Global" and passes
     * false for both flags.
     */
    public Global() {
      this("Global", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    /**
     * Adds a Row through addInstance, so repeated calls add further rows instead of replacing one.
     * Each add or remove is followed by updateComplexStructure on the same offset.
     */
    public void addRow(Row row) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(row);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Removes the Row at position n from the offset-0 collection. The RowReport, RowNode and
     * RowCausas pairs below repeat this pattern at offsets 1, 2 and 3.
     */
    public void removeRow(int n) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void addRowReport(RowReport rowReport) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 1).addInstance(rowReport);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
    }

    public void removeRowReport(int n) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 1).removeInstance(n);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
    }

    public void addRowNode(RowNode rowNode) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 2).addInstance(rowNode);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
    }

    public void removeRowNode(int n) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 2).removeInstance(n);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
    }

    public void addRowCausas(RowCausas rowCausas) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 3).addInstance(rowCausas);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
    }

    /**
     * Offset 3 is the last registered sub-structure. Adding a fifth row kind means appending it to
     * the constructor's array and using offset 4.
     */
    public void removeRowCausas(int n) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 3).removeInstance(n);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
    }

    /**
     * One indicator row with seventeen fields: a node description, an indicator name, two flags,
     * twelve monthly values under English month names, and a total.
     */
    public static class Row extends ExchangeStructure {

      /**
       * Start index returned by appendFields. Each setter reads fields[nInitialField + k], where k
       * is the entry's position in the constructor's array.
       */
      private int nInitialField;

      protected Row(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        // All seventeen entries are created with true as the third argument. The setters map
        // node_desc to +0 through total to +16.
        ExchangeVariable fields[] = {
          new ExchangeVariable_String("node_desc", "", true),
          new ExchangeVariable_String("indicator", "", true),
          new ExchangeVariable_Boolean("is_netta_prod", "", true),
          new ExchangeVariable_Boolean("is_punta", "", true),
          new ExchangeVariable_Double("january", "", true),
          new ExchangeVariable_Double("february", "", true),
          new ExchangeVariable_Double("march", "", true),
          new ExchangeVariable_Double("april", "", true),
          new ExchangeVariable_Double("may", "", true),
          new ExchangeVariable_Double("june", "", true),
          new ExchangeVariable_Double("july", "", true),
          new ExchangeVariable_Double("august", "", true),
          new ExchangeVariable_Double("september", "", true),
          new ExchangeVariable_Double("october", "", true),
          new ExchangeVariable_Double("november", "", true),
          new ExchangeVariable_Double("december", "", true),
          new ExchangeVariable_Double("total", "", true)
        };
        // Offsets in the setters are relative to the index appendFields returns, not to the start
        // of the inherited fields array.
        nInitialField = appendFields(fields);
      }

      /**
       * Public constructor that names the element "row", as listed in the definition, and then
       * installs the arranger.
       */
      public Row() {
        // With the swapped call above, these reach super as ("row", true, true).
        this("row", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      /**
       * Each Row setter writes the value and then calls updateField on the same field; node_desc
       * is at +0.
       */
      public void setNodeDesc( String node_desc) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 0], node_desc);
        updateField(fields[nInitialField + 0]);
      }

      public void setIndicator( String indicator) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 1], indicator);
        updateField(fields[nInitialField + 1]);
      }

      /**
       * The two flags at +2 and +3 are taken as primitives and boxed into Boolean before being
       * written.
       */
      public void setIsNettaProd( boolean is_netta_prod) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 2], new Boolean(is_netta_prod));
        updateField(fields[nInitialField + 2]);
      }

      public void setIsPunta( boolean is_punta) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 3], new Boolean(is_punta));
        updateField(fields[nInitialField + 3]);
      }

      /**
       * Monthly setters take a boxed Double, unlike the flag setters, which take primitives.
       * january is at +4 and each following month adds one, so december lands at +15.
       */
      public void setJanuary( Double january) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 4], january);
        updateField(fields[nInitialField + 4]);
      }

      public void setFebruary( Double february) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 5], february);
        updateField(fields[nInitialField + 5]);
      }

      public void setMarch( Double march) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 6], march);
        updateField(fields[nInitialField + 6]);
      }

      public void setApril( Double april) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 7], april);
        updateField(fields[nInitialField + 7]);
      }

      public void setMay( Double may) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 8], may);
        updateField(fields[nInitialField + 8]);
      }

      public void setJune( Double june) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 9], june);
        updateField(fields[nInitialField + 9]);
      }

      public void setJuly( Double july) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 10], july);
        updateField(fields[nInitialField + 10]);
      }

      public void setAugust( Double august) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 11], august);
        updateField(fields[nInitialField + 11]);
      }

      public void setSeptember( Double september) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 12], september);
        updateField(fields[nInitialField + 12]);
      }

      public void setOctober( Double october) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 13], october);
        updateField(fields[nInitialField + 13]);
      }

      public void setNovember( Double november) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 14], november);
        updateField(fields[nInitialField + 14]);
      }

      public void setDecember( Double december) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 15], december);
        updateField(fields[nInitialField + 15]);
      }

      /**
       * total is the seventeenth and last field, at +16. Nothing here checks it against the
       * monthly values.
       */
      public void setTotal( Double total) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 16], total);
        updateField(fields[nInitialField + 16]);
      }

    }

    /**
     * Report row with eighteen fields and no total: a long element id, five text columns
     * (NOM_FUNCIONAL, TIPO, NIVEL1, NIVEL2, CODIGO), and twelve monthly values under Spanish month
     * names.
     */
    public static class RowReport extends ExchangeStructure {

      private int nInitialField;

      protected RowReport(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        // Offsets: the id at +0, the text columns at +1 to +5, and ENERO at +6 through DICIEMBRE
        // at +17.
        ExchangeVariable fields[] = {
          new ExchangeVariable_Long("ID_SECUENCIAL_ELEMENTOS", "", true),
          new ExchangeVariable_String("NOM_FUNCIONAL", "", true),
          new ExchangeVariable_String("TIPO", "", true),
          new ExchangeVariable_String("NIVEL1", "", true),
          new ExchangeVariable_String("NIVEL2", "", true),
          new ExchangeVariable_String("CODIGO", "", true),
          new ExchangeVariable_Double("ENERO", "", true),
          new ExchangeVariable_Double("FEBRERO", "", true),
          new ExchangeVariable_Double("MARZO", "", true),
          new ExchangeVariable_Double("ABRIL", "", true),
          new ExchangeVariable_Double("MAYO", "", true),
          new ExchangeVariable_Double("JUNIO", "", true),
          new ExchangeVariable_Double("JULIO", "", true),
          new ExchangeVariable_Double("AGOSTO", "", true),
          new ExchangeVariable_Double("SEPTIEMBRE", "", true),
          new ExchangeVariable_Double("OCTUBRE", "", true),
          new ExchangeVariable_Double("NOVIEMBRE", "", true),
          new ExchangeVariable_Double("DICIEMBRE", "", true)
        };
        nInitialField = appendFields(fields);
      }

      /**
       * Named "rowReport" to match the definition, then installs the arranger like the other rows.
       */
      public RowReport() {
        this("rowReport", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      /**
       * Takes a boxed Long for the id at +0. RowNode and RowCausas define the same first field.
       */
      public void setIDSECUENCIALELEMENTOS( Long ID_SECUENCIAL_ELEMENTOS) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 0], ID_SECUENCIAL_ELEMENTOS);
        updateField(fields[nInitialField + 0]);
      }

      public void setNOMFUNCIONAL( String NOM_FUNCIONAL) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 1], NOM_FUNCIONAL);
        updateField(fields[nInitialField + 1]);
      }

      public void setTIPO( String TIPO) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 2], TIPO);
        updateField(fields[nInitialField + 2]);
      }

      public void setNIVEL1( String NIVEL1) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 3], NIVEL1);
        updateField(fields[nInitialField + 3]);
      }

      public void setNIVEL2( String NIVEL2) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 4], NIVEL2);
        updateField(fields[nInitialField + 4]);
      }

      public void setCODIGO( String CODIGO) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 5], CODIGO);
        updateField(fields[nInitialField + 5]);
      }

      /**
       * ENERO is the seventh entry, so it sits at +6, after the id and the five text columns.
       */
      public void setENERO( Double ENERO) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 6], ENERO);
        updateField(fields[nInitialField + 6]);
      }

      public void setFEBRERO( Double FEBRERO) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 7], FEBRERO);
        updateField(fields[nInitialField + 7]);
      }

      public void setMARZO( Double MARZO) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 8], MARZO);
        updateField(fields[nInitialField + 8]);
      }

      public void setABRIL( Double ABRIL) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 9], ABRIL);
        updateField(fields[nInitialField + 9]);
      }

      public void setMAYO( Double MAYO) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 10], MAYO);
        updateField(fields[nInitialField + 10]);
      }

      public void setJUNIO( Double JUNIO) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 11], JUNIO);
        updateField(fields[nInitialField + 11]);
      }

      public void setJULIO( Double JULIO) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 12], JULIO);
        updateField(fields[nInitialField + 12]);
      }

      public void setAGOSTO( Double AGOSTO) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 13], AGOSTO);
        updateField(fields[nInitialField + 13]);
      }

      public void setSEPTIEMBRE( Double SEPTIEMBRE) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 14], SEPTIEMBRE);
        updateField(fields[nInitialField + 14]);
      }

      public void setOCTUBRE( Double OCTUBRE) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 15], OCTUBRE);
        updateField(fields[nInitialField + 15]);
      }

      public void setNOVIEMBRE( Double NOVIEMBRE) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 16], NOVIEMBRE);
        updateField(fields[nInitialField + 16]);
      }

      /**
       * DICIEMBRE at +17 is the last of the eighteen fields.
       */
      public void setDICIEMBRE( Double DICIEMBRE) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 17], DICIEMBRE);
        updateField(fields[nInitialField + 17]);
      }

    }

    /**
     * Minimal node row with only the element id at +0 and NOM_FUNCIONAL at +1.
     */
    public static class RowNode extends ExchangeStructure {

      private int nInitialField;

      protected RowNode(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        ExchangeVariable fields[] = {
          new ExchangeVariable_Long("ID_SECUENCIAL_ELEMENTOS", "", true),
          new ExchangeVariable_String("NOM_FUNCIONAL", "", true)
        };
        nInitialField = appendFields(fields);
      }

      public RowNode() {
        this("rowNode", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      public void setIDSECUENCIALELEMENTOS( Long ID_SECUENCIAL_ELEMENTOS) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 0], ID_SECUENCIAL_ELEMENTOS);
        updateField(fields[nInitialField + 0]);
      }

      public void setNOMFUNCIONAL( String NOM_FUNCIONAL) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 1], NOM_FUNCIONAL);
        updateField(fields[nInitialField + 1]);
      }

    }

    /**
     * Cause row with the element id at +0, NOM_FUNCIONAL at +1, TIPO at +2 and CODIGO at +3. It
     * shares its first two columns with RowNode and has no NIVEL or monthly fields.
     */
    public static class RowCausas extends ExchangeStructure {

      private int nInitialField;

      protected RowCausas(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        ExchangeVariable fields[] = {
          new ExchangeVariable_Long("ID_SECUENCIAL_ELEMENTOS", "", true),
          new ExchangeVariable_String("NOM_FUNCIONAL", "", true),
          new ExchangeVariable_String("TIPO", "", true),
          new ExchangeVariable_String("CODIGO", "", true)
        };
        nInitialField = appendFields(fields);
      }

      public RowCausas() {
        this("rowCausas", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      public void setIDSECUENCIALELEMENTOS( Long ID_SECUENCIAL_ELEMENTOS) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 0], ID_SECUENCIAL_ELEMENTOS);
        updateField(fields[nInitialField + 0]);
      }

      public void setNOMFUNCIONAL( String NOM_FUNCIONAL) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 1], NOM_FUNCIONAL);
        updateField(fields[nInitialField + 1]);
      }

      public void setTIPO( String TIPO) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 2], TIPO);
        updateField(fields[nInitialField + 2]);
      }

      /**
       * CODIGO is at +3 here but at +5 in RowReport, because each row class counts offsets from
       * its own field array.
       */
      public void setCODIGO( String CODIGO) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 3], CODIGO);
        updateField(fields[nInitialField + 3]);
      }

    }

  }

}

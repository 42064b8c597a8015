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
 * Result contract whose nested structures make up the report tree: meteorologia, pruebaCapacidad
 * and performanceTest.
 */
public interface ICenopePadiCCFillReportResult extends Result, IValidable {

  /**
   * Two child structures in a fixed order. Each setter reaches its child by its offset from
   * nInitialComplexDefinition.
   */
  public static class Meteorologia extends ExchangeStructure3 {
    /**
     * Index of MedidaA within complexDefinitions. MedidaB sits one slot after it.
     */
    private int nInitialComplexDefinition;

    /**
     * Declares the children only. It builds no arranger, so a subclass calling this directly must
     * call writeArranger itself.
     */
    protected Meteorologia(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      // The array order is the index contract: MedidaA at +0 and MedidaB at +1. Reordering or
      // inserting entries here without changing the setter offsets makes each setter write into
      // the wrong child, with no compile error.
      ExchangeStructure[] aryExStructs = { new MedidaA(),  new MedidaB()  };
      // The returned base lets the offsets work even if definitions were appended earlier. If it
      // returns 2, setMedidaB uses complexDefinitions[3].
      nInitialComplexDefinition = appendComplexDefinitions(aryExStructs);
    }

    public Meteorologia() {
      // Single, optional structure under the exchange name "meteorologia".
      this ( "meteorologia", false, false );
      // Created only after the delegated constructor has appended the child definitions, so the
      // arranger is built over the full structure.
      StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
      writeArranger(arranger);
    }

    /**
     * Writes the given instance into the child slot, then refreshes that same slot. Both calls
     * must use the same offset.
     */
    public void setMedidaA(Meteorologia.MedidaA p_xMedidaD ) throws InvalidResult {
       readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(p_xMedidaD);
       updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    /**
     * Offset +1 matches MedidaB's position in the constructor array.
     */
    public void setMedidaB(Meteorologia.MedidaB p_xMedidaV ) throws InvalidResult {
       readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(p_xMedidaV);
       updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
    }

    /**
     * Five string fields, each starting as "". The setters reach them by position, 0 to 4.
     */
    public static class MedidaA extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;

      protected MedidaA(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        // Field order fixes the setter offsets: titulo +0, unidad +1, max +2, min +3, med +4. Keep
        // this list and the setters in step.
        ExchangeVariable[] aryExVars = { new ExchangeVariable_String("titulo", ""), new ExchangeVariable_String("unidad", ""), new ExchangeVariable_String("max", ""), new ExchangeVariable_String("min", ""), new ExchangeVariable_String("med", "") };
        // Base index of titulo in simpleDefinitions. The other fields follow it at consecutive
        // offsets.
        nInitialSimpleDefinition = appendSimpleDefinitions(aryExVars);
      }

      public MedidaA() {
        this ( "medidaA", false, false );
        StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
        writeArranger(arranger);
      }

      /**
       * Stores the value, then calls updateSimpleStructure on the same definition. The two indexes
       * must stay equal.
       */
      public void setTitulo(String p_strTitulo ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], p_strTitulo);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      public void setUnidad(String p_strUnidad ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+1], p_strUnidad);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
      public void setMax(String p_strMax ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+2], p_strMax);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
      }
      public void setMin(String p_strMin ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+3], p_strMin);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
      }
      public void setMed(String p_strMed ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+4], p_strMed);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
      }
    }

    /**
     * Same field layout and offsets as MedidaA, but registered under the exchange name "medidaB".
     */
    public static class MedidaB extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;

      protected MedidaB(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        // Must keep the same order as the MedidaB setters below. It is not tied to MedidaA's list.
        ExchangeVariable[] aryExVars = { new ExchangeVariable_String("titulo", ""), new ExchangeVariable_String("unidad", ""), new ExchangeVariable_String("max", ""), new ExchangeVariable_String("min", ""), new ExchangeVariable_String("med", "") };
        nInitialSimpleDefinition = appendSimpleDefinitions(aryExVars);
      }

      public MedidaB() {
        this ( "medidaB", false, false );
        StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
        writeArranger(arranger);
      }

      public void setTitulo(String p_strTitulo ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], p_strTitulo);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      public void setUnidad(String p_strUnidad ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+1], p_strUnidad);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
      public void setMax(String p_strMax ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+2], p_strMax);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
      }
      public void setMin(String p_strMin ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+3], p_strMin);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
      }
      public void setMed(String p_strMed ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+4], p_strMed);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
      }
    }  }

  /**
   * Three child groups reached by offsets 0, 1 and 2 from nInitialComplexDefinition.
   */
  public static class PruebaCapacidad extends ExchangeStructure3 {
    private int nInitialComplexDefinition;

    protected PruebaCapacidad(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      // GrupoI +0, GrupoII +1, GrupoIII +2. The setters depend on this order.
      ExchangeStructure[] aryExStructs = { new GrupoI(),  new GrupoII(),  new GrupoIII()  };
      nInitialComplexDefinition = appendComplexDefinitions(aryExStructs);
    }

    public PruebaCapacidad() {
      this ( "pruebaCapacidad", false, false );
      StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
      writeArranger(arranger);
    }

    /**
     * Takes PruebaCapacidad.GrupoI specifically. PerformanceTest.GrupoI has the same exchange name
     * but is a different type with different fields.
     */
    public void setGrupoI(PruebaCapacidad.GrupoI p_xGrupoI ) throws InvalidResult {
       readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(p_xGrupoI);
       updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    public void setGrupoII(PruebaCapacidad.GrupoII p_xGrupoII ) throws InvalidResult {
       readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(p_xGrupoII);
       updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
    }
    public void setGrupoIII(PruebaCapacidad.GrupoIII p_xGrupoIII ) throws InvalidResult {
       readFinalStructureForWrite(nInitialComplexDefinition+2).writeOnlyInstance(p_xGrupoIII);
       updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
    }

    /**
     * Two string fields: fecha at +0 and resultado at +1. Both start as "".
     */
    public static class GrupoI extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;

      protected GrupoI(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        // Order fixes the offsets used by setFecha and setResultado.
        ExchangeVariable[] aryExVars = { new ExchangeVariable_String("fecha", ""), new ExchangeVariable_String("resultado", "") };
        nInitialSimpleDefinition = appendSimpleDefinitions(aryExVars);
      }

      public GrupoI() {
        this ( "grupoI", false, false );
        StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
        writeArranger(arranger);
      }

      public void setFecha(String p_strFecha ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], p_strFecha);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      public void setResultado(String p_strResultado ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+1], p_strResultado);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
    }

    /**
     * Same field layout as GrupoI. Only the exchange name differs.
     */
    public static class GrupoII extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;

      protected GrupoII(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        ExchangeVariable[] aryExVars = { new ExchangeVariable_String("fecha", ""), new ExchangeVariable_String("resultado", "") };
        nInitialSimpleDefinition = appendSimpleDefinitions(aryExVars);
      }

      public GrupoII() {
        this ( "grupoII", false, false );
        StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
        writeArranger(arranger);
      }

      public void setFecha(String p_strFecha ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], p_strFecha);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      public void setResultado(String p_strResultado ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+1], p_strResultado);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
    }

    /**
     * Same field layout as GrupoI. Only the exchange name differs.
     */
    public static class GrupoIII extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;

      protected GrupoIII(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        ExchangeVariable[] aryExVars = { new ExchangeVariable_String("fecha", ""), new ExchangeVariable_String("resultado", "") };
        nInitialSimpleDefinition = appendSimpleDefinitions(aryExVars);
      }

      public GrupoIII() {
        this ( "grupoIII", false, false );
        StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
        writeArranger(arranger);
      }

      public void setFecha(String p_strFecha ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], p_strFecha);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      public void setResultado(String p_strResultado ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+1], p_strResultado);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
    }  }

  /**
   * Same three-group shape as PruebaCapacidad, but its nested groups are separate classes with
   * three fields instead of two.
   */
  public static class PerformanceTest extends ExchangeStructure3 {
    private int nInitialComplexDefinition;

    protected PerformanceTest(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      // These are PerformanceTest's own nested classes, which shadow the PruebaCapacidad groups of
      // the same name. The order fixes setter offsets 0 to 2.
      ExchangeStructure[] aryExStructs = { new GrupoI(),  new GrupoII(),  new GrupoIII()  };
      nInitialComplexDefinition = appendComplexDefinitions(aryExStructs);
    }

    public PerformanceTest() {
      this ( "performanceTest", false, false );
      StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
      writeArranger(arranger);
    }

    /**
     * The parameter type is PerformanceTest.GrupoI. Passing a PruebaCapacidad group does not
     * compile.
     */
    public void setGrupoI(PerformanceTest.GrupoI p_xGrupoI ) throws InvalidResult {
       readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(p_xGrupoI);
       updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    public void setGrupoII(PerformanceTest.GrupoII p_xGrupoII ) throws InvalidResult {
       readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(p_xGrupoII);
       updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
    }
    public void setGrupoIII(PerformanceTest.GrupoIII p_xGrupoIII ) throws InvalidResult {
       readFinalStructureForWrite(nInitialComplexDefinition+2).writeOnlyInstance(p_xGrupoIII);
       updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
    }

    /**
     * Three string fields: fechaPerformTest +0, performance +1, heatRate +2. All start as "".
     */
    public static class GrupoI extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;

      protected GrupoI(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        // Order fixes the offsets used by the three setters below. Adding a field means appending
        // it at the end or renumbering every setter.
        ExchangeVariable[] aryExVars = { new ExchangeVariable_String("fechaPerformTest", ""), new ExchangeVariable_String("performance", ""), new ExchangeVariable_String("heatRate", "") };
        nInitialSimpleDefinition = appendSimpleDefinitions(aryExVars);
      }

      public GrupoI() {
        this ( "grupoI", false, false );
        StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
        writeArranger(arranger);
      }

      public void setFechaPerformTest(String p_strFechaPerformTest ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], p_strFechaPerformTest);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      public void setPerformance(String p_strPerformance ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+1], p_strPerformance);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
      /**
       * Offset +2 is the last field. An offset of 3 or more would fall outside this structure's
       * definitions.
       */
      public void setHeatRate(String p_strHeatRate ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+2], p_strHeatRate);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
      }
    }

    /**
     * Same layout and offsets as the GrupoI above, under the exchange name "grupoII".
     */
    public static class GrupoII extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;

      protected GrupoII(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        ExchangeVariable[] aryExVars = { new ExchangeVariable_String("fechaPerformTest", ""), new ExchangeVariable_String("performance", ""), new ExchangeVariable_String("heatRate", "") };
        nInitialSimpleDefinition = appendSimpleDefinitions(aryExVars);
      }

      public GrupoII() {
        this ( "grupoII", false, false );
        StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
        writeArranger(arranger);
      }

      public void setFechaPerformTest(String p_strFechaPerformTest ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], p_strFechaPerformTest);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      public void setPerformance(String p_strPerformance ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+1], p_strPerformance);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
      public void setHeatRate(String p_strHeatRate ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+2], p_strHeatRate);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
      }
    }

    /**
     * Same layout and offsets as the GrupoI above, under the exchange name "grupoIII".
     */
    public static class GrupoIII extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;

      protected GrupoIII(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        ExchangeVariable[] aryExVars = { new ExchangeVariable_String("fechaPerformTest", ""), new ExchangeVariable_String("performance", ""), new ExchangeVariable_String("heatRate", "") };
        nInitialSimpleDefinition = appendSimpleDefinitions(aryExVars);
      }

      public GrupoIII() {
        this ( "grupoIII", false, false );
        StructureArrangerNudeImpl2 arranger = new StructureArrangerNudeImpl2(this);
        writeArranger(arranger);
      }

      public void setFechaPerformTest(String p_strFechaPerformTest ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], p_strFechaPerformTest);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      public void setPerformance(String p_strPerformance ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+1], p_strPerformance);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
      public void setHeatRate(String p_strHeatRate ) throws InvalidResult {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+2], p_strHeatRate);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
      }
    }  }
}

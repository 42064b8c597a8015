/*
 * Describes the response of an exchange named CenOpePaMeTermo as a tree of ExchangeStructure
 * templates, plus an interface whose setters mirror those of the root class. Building
 * __CenOpePaMeTermo__ creates one int field named ready and one template for each of twelve
 * top-level blocks, and each block builds its own nested templates, so one root constructs the
 * whole tree. Every class stores the base index returned when it appends its simple and complex
 * definitions, and it reaches each field as that base plus a fixed offset that follows the
 * declaration order. Callers fill the tree through setters that first write a value or instance
 * and then call the matching update method on the same definition. Top-level blocks are written
 * once with writeOnlyInstance, while nested blocks are appended with addInstance or removed by
 * position.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Member classes declared inside an interface are implicitly public and static, so the static
 * __CenOpePaMeTermo__ can create them with a plain new and callers can refer to them as
 * ICenOpePaMeTermoResult.Indicadore and so on. The interface declares thirteen setters, twelve for
 * blocks and one for ready, and each may throw InvalidResult. __CenOpePaMeTermo__ declares the
 * same thirteen signatures but does not itself declare that it implements this interface.
 */
public interface ICenOpePaMeTermoResult extends Result, IValidable {

  /**
   * The block setters take the member types declared further down, so every argument must be an
   * instance of the nested class with that exact name, not another ExchangeStructure registered
   * under the same string.
   */
  public void setIndicadore(Indicadore x) throws InvalidResult;

  public void setConTipCmb(ConTipCmb x) throws InvalidResult;

  public void setCalorie(Calorie x) throws InvalidResult;

  public void setPrBrTiCmb(PrBrTiCmb x) throws InvalidResult;

  public void setPrNeTiCmb(PrNeTiCmb x) throws InvalidResult;

  public void setPorcCalori(PorcCalori x) throws InvalidResult;

  public void setCoSpNeTiCM(CoSpNeTiCM x) throws InvalidResult;

  public void setCoSpBrTiCM(CoSpBrTiCM x) throws InvalidResult;

  public void setPCIxTip(PCIxTip x) throws InvalidResult;

  public void setPorcZolfo(PorcZolfo x) throws InvalidResult;

  public void setRettifiche(Rettifiche x) throws InvalidResult;

  public void setIndicatoriDisponibilita(IndicatoriDisponibilita x) throws InvalidResult;

  /**
   * ready is the only simple value at the root. It is an int here, and the setter in
   * __CenOpePaMeTermo__ boxes it into an Integer before storing it.
   */
  public void setReady(int x) throws InvalidResult;

  /**
   * Root template of the response. Its constructor appends one simple definition and twelve
   * complex definitions, and the setters below address them by base plus offset. The bases are
   * fixed once the constructor returns, and every setter in the class depends on them.
   */
  public static class __CenOpePaMeTermo__ extends ExchangeStructure {

    /**
     * Holds the index that appendSimpleDefinitions returns for the ready variable. setReady treats
     * that index as the position of ready inside simpleDefinitions and adds offset 0 to it.
     */
    private int nInitialSimpleDefinition;
    /**
     * Holds the base index for the twelve blocks. Offsets 0 to 11 follow the order of the tempCDS
     * array in the constructor, so reordering that array without renumbering the setters would
     * send each instance to a different block.
     */
    private int nInitialComplexDefinition;

    /**
     * The superclass receives the mandatory flag before the repeatable flag, which is the reverse
     * of this constructor's own parameter order. Every constructor in the file makes the same
     * swap, so a new structure class should pass the two flags in the same positions.
     */
    protected __CenOpePaMeTermo__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // Agregar definición de los parámetros simples.
      ExchangeVariable[] tempSDS = { new ExchangeVariable_Int("ready", "", true) };
      // ready is the only entry in tempSDS, so the returned base is also ready's own index.
      // setReady depends on this when it uses offset 0.
      nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
      // Agregar definición de los parámetros complejos.
      ExchangeStructure[] tempCDS = { new Indicadore(), new ConTipCmb(), new Calorie(),
          new PrBrTiCmb(), new PrNeTiCmb(), new PorcCalori(),
          new CoSpNeTiCM(), new CoSpBrTiCM(), new PCIxTip(),
          new PorcZolfo(), new Rettifiche(), new IndicatoriDisponibilita() };
      // The complex offsets are Indicadore 0, ConTipCmb 1, Calorie 2, PrBrTiCmb 3, PrNeTiCmb 4,
      // PorcCalori 5, CoSpNeTiCM 6, CoSpBrTiCM 7, PCIxTip 8, PorcZolfo 9, Rettifiche 10 and
      // IndicatoriDisponibilita 11. With a returned base of 0, setPCIxTip writes to complex index
      // 8.
      nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
    }

    /**
     * This is the public entry point. It registers the root as CenOpePaMeTermo with both flags
     * false, then attaches an arranger bound to this instance.
     */
    public __CenOpePaMeTermo__() {
      this("CenOpePaMeTermo", false, false);
      // Only the public constructor attaches the arranger, and it does so after the protected
      // constructor has appended all definitions. A subclass that calls the protected constructor
      // directly does not get this step.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    //Métodos que asignan las listas de parámetros complejos para la respuesta.
    public void setIndicadore(Indicadore x) throws InvalidResult {
      // The root's block setters call writeOnlyInstance rather than addInstance. All twelve
      // top-level blocks are registered with the repeatable flag false, unlike the nested entries,
      // which are added and removed as lists.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(x);
      // Every setter in the file follows its write with an update call on the same definition
      // entry and the same offset. A new setter should keep both steps and use matching indexes in
      // them.
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void setConTipCmb(ConTipCmb x) throws InvalidResult {
      // ConTipCmb is the second entry in tempCDS, so it sits at offset 1.
      readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
    }

    public void setCalorie(Calorie x) throws InvalidResult {
      // Calorie is third in tempCDS and uses offset 2. Its nested List and Datos have the same
      // fields as those under ConTipCmb.
      readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
    }

    public void setPrBrTiCmb(PrBrTiCmb x) throws InvalidResult {
      // PrBrTiCmb uses offset 3. Swapping its offset with PrNeTiCmb's offset 4 would still
      // compile, because both indexes exist, but each instance would be written to the other
      // block's definition.
      readFinalStructureForWrite(nInitialComplexDefinition + 3).writeOnlyInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
    }

    public void setPrNeTiCmb(PrNeTiCmb x) throws InvalidResult {
      // PrNeTiCmb is fifth in tempCDS and uses offset 4.
      readFinalStructureForWrite(nInitialComplexDefinition + 4).writeOnlyInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 4]);
    }

    public void setPorcCalori(PorcCalori x) throws InvalidResult {
      // PorcCalori uses offset 5, matching its sixth place in tempCDS.
      readFinalStructureForWrite(nInitialComplexDefinition + 5).writeOnlyInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 5]);
    }

    public void setCoSpNeTiCM(CoSpNeTiCM x) throws InvalidResult {
      // CoSpNeTiCM is seventh in tempCDS and uses offset 6.
      readFinalStructureForWrite(nInitialComplexDefinition + 6).writeOnlyInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 6]);
    }

    public void setCoSpBrTiCM(CoSpBrTiCM x) throws InvalidResult {
      // CoSpBrTiCM is eighth in tempCDS and uses offset 7.
      readFinalStructureForWrite(nInitialComplexDefinition + 7).writeOnlyInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 7]);
    }

    public void setPCIxTip(PCIxTip x) throws InvalidResult {
      // PCIxTip uses offset 8. Its nested Datos has an extra leading idCombustible field, so the
      // field offsets inside that Datos differ from those of the other blocks.
      readFinalStructureForWrite(nInitialComplexDefinition + 8).writeOnlyInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 8]);
    }

    public void setPorcZolfo(PorcZolfo x) throws InvalidResult {
      // PorcZolfo is tenth in tempCDS and uses offset 9.
      readFinalStructureForWrite(nInitialComplexDefinition + 9).writeOnlyInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 9]);
    }

    public void setRettifiche(Rettifiche x) throws InvalidResult {
      // Rettifiche uses offset 10. It is the last of the ten blocks that share the List and Datos
      // shape.
      readFinalStructureForWrite(nInitialComplexDefinition + 10).writeOnlyInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 10]);
    }

    public void setIndicatoriDisponibilita(IndicatoriDisponibilita x) throws InvalidResult {
      // IndicatoriDisponibilita uses offset 11, the last of the twelve. A thirteenth block
      // appended to tempCDS would take offset 12 and need its own setter here and in the
      // interface.
      readFinalStructureForWrite(nInitialComplexDefinition + 11).writeOnlyInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 11]);
    }

    //Métodos que asignan los valores de los parámetros simples.
    public void setReady(int x) throws InvalidResult {
      // The int is boxed into a new Integer because writeFieldValueObj receives an object. The
      // variable at simple offset 0 was declared as an int variable, so the boxed type matches it.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Integer(x));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }

  }

  /**
   * Top-level block that holds two repeatable lists, descripcion entries at complex offset 0 and
   * Grupo entries at complex offset 1. It has no simple fields, so it keeps only a complex base.
   */
  public class Indicadore extends ExchangeStructure {

    /**
     * Base index for the two lists. addDescripcion and removeDescripcion add 0 to it, and addGrupo
     * and removeGrupo add 1.
     */
    private int nInitialComplexDefinition;

    protected Indicadore(String strName, boolean bRepeatable, boolean bMandatory) {
      // As in every constructor here, the superclass gets the mandatory flag before the repeatable
      // flag.
      super(strName, bMandatory, bRepeatable);
      // Agregar definición de los parámetros complejos.
      ExchangeStructure[] tempCDS = { new Descripcion(), new Grupo() };
      // Descripcion is appended first and Grupo second, which fixes their offsets at 0 and 1.
      nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
    }

    /**
     * Registers the block under its class name with both flags false. The root therefore places it
     * with writeOnlyInstance rather than adding it to a list.
     */
    public Indicadore() {
      this("Indicadore", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    //Métodos que asignan las listas de parámetros complejos para la respuesta.
    public void addDescripcion(Descripcion x) throws InvalidResult {
      // Appends one Descripcion instance to the list at offset 0. Calling this again adds a
      // further entry instead of replacing the earlier one.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeDescripcion(int index) throws InvalidResult {
      // index selects an entry among the instances already held at offset 0. No range check
      // happens here, so an out-of-range index is handled, or not, by removeInstance.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void addGrupo(Grupo x) throws InvalidResult {
      // Grupo entries go to offset 1, a list kept separate from the Descripcion entries at offset
      // 0.
      readFinalStructureForWrite(nInitialComplexDefinition + 1).addInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
    }

    public void removeGrupo(int index) throws InvalidResult {
      // Removes by position from the Grupo list only. Indexes in the Descripcion list are not
      // affected.
      readFinalStructureForWrite(nInitialComplexDefinition + 1).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
    }

    /**
     * Repeatable entry with two string fields, nombreIndicador at offset 0 and unidad at offset 1.
     * It has no complex children, so it keeps only a simple base.
     */
    public static class Descripcion extends ExchangeStructure {

      private int nInitialSimpleDefinition;

      protected Descripcion(String strName, boolean bRepeatable,
          boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        // Agregar definición de los parámetros simples.
        ExchangeVariable[] tempSDS = { new ExchangeVariable_String("nombreIndicador", "", true),
            new ExchangeVariable_String("unidad", "", true) };
        // The setters rely on nombreIndicador being at the returned base and unidad one place
        // after it, in the order of tempSDS.
        nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
      }

      public Descripcion() {
        // It is registered as lower-case "descripcion", not the class name. It is repeatable
        // and is mandatory.
        this("descripcion", true, true);
        // The arranger is attached after this(...) returns, so the two simple definitions already
        // exist when it is bound.
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      //Métodos que asignan los valores de los parámetros simples.
      public void setNombreIndicador(String x) throws InvalidResult {
        // The string is stored as given. A null argument reaches writeFieldValueObj unchanged, and
        // how it is treated depends on that method.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public void setUnidad(String x) throws InvalidResult {
        // unidad is the second entry of tempSDS, which is why it uses offset 1.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

    }

    /**
     * Repeatable entry with one string label and twenty-five double values, twenty-six simple
     * definitions in all, addressed as offsets 0 to 25. It has no complex children.
     */
    public static class Grupo extends ExchangeStructure {

      private int nInitialSimpleDefinition;

      protected Grupo(String strName, boolean bRepeatable, boolean bMandatory) {
        // The arguments are forwarded with the same flag swap as the other constructors.
        super(strName, bMandatory, bRepeatable);
        // Agregar definición de los parámetros simples.
        ExchangeVariable[] tempSDS = { new ExchangeVariable_String("desGrupo", "", true),
            new ExchangeVariable_Double("PotEfiBrut", "", true),
            new ExchangeVariable_Double("ProdBruta", "", true),
            new ExchangeVariable_Double("ConsumoAux", "", true),
            new ExchangeVariable_Double("ProdNeta", "", true),
            new ExchangeVariable_Double("ConsSpLord", "", true),
            new ExchangeVariable_Double("ConsSpNeto", "", true),
            new ExchangeVariable_Double("ICalorie", "", true),
            new ExchangeVariable_Double("TotalZolfo", "", true),
            new ExchangeVariable_Double("KU", "", true),
            new ExchangeVariable_Double("KP", "", true),
            new ExchangeVariable_Double("KUD", "", true),
            new ExchangeVariable_Double("FunzGener", "", true),
            new ExchangeVariable_Double("FunzSincr", "", true),
            new ExchangeVariable_Double("AvvRichi", "", true),
            new ExchangeVariable_Double("AvvRiusCal", "", true),
            new ExchangeVariable_Double("AvvRiusTie", "", true),
            new ExchangeVariable_Double("AvvRiusFre", "", true),
            new ExchangeVariable_Double("TotalAvRiu", "", true),
            new ExchangeVariable_Double("AvvFalliti", "", true),
            new ExchangeVariable_Double("AffidaRien", "", true),
            new ExchangeVariable_Double("AltriAvCal", "", true),
            new ExchangeVariable_Double("AltriAvTie", "", true),
            new ExchangeVariable_Double("AltriAvFre", "", true),
            new ExchangeVariable_Double("TotalAltri", "", true),
            new ExchangeVariable_Double("TotalAvvia", "", true) };
        // The offsets follow the array: desGrupo 0, PotEfiBrut 1, ProdBruta 2, ConsumoAux 3,
        // ProdNeta 4, and so on up to TotalAvvia 25. Inserting a field in the middle would shift
        // the offset of every setter after it.
        nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
      }

      public Grupo() {
        // Registered as "Grupo", repeatable, mandatory.
        this("Grupo", true, true);
        // Each Grupo instance gets its own arranger, bound to that instance.
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      //Métodos que asignan los valores de los parámetros simples.
      public void setDesGrupo(String x) throws InvalidResult {
        // desGrupo is the only string field in Grupo and sits at offset 0. All other Grupo setters
        // take a double.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public void setPotEfiBrut(double x) throws InvalidResult {
        // Doubles are boxed into new Double objects before they are written. Because the parameter
        // is a primitive, the double setters cannot pass null.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

      public void setProdBruta(double x) throws InvalidResult {
        // ProdBruta is at offset 2, directly after PotEfiBrut.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
      }

      public void setConsumoAux(double x) throws InvalidResult {
        // ConsumoAux is at offset 3.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
      }

      public void setProdNeta(double x) throws InvalidResult {
        // ProdNeta at offset 4 is stored as supplied. Nothing here derives it from ProdBruta and
        // ConsumoAux.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
      }

      public void setConsSpLord(double x) throws InvalidResult {
        // ConsSpLord is at offset 5, and ConsSpNeto follows at offset 6.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
      }

      public void setConsSpNeto(double x) throws InvalidResult {
        // ConsSpNeto is at offset 6. Like ProdNeta, it is not computed from the other fields in
        // this class.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
      }

      public void setICalorie(double x) throws InvalidResult {
        // ICalorie is at offset 7.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
      }

      public void setTotalZolfo(double x) throws InvalidResult {
        // TotalZolfo is at offset 8. The name begins with Total, but the value is written directly
        // and not summed from other fields.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
      }

      public void setKU(double x) throws InvalidResult {
        // KU, KP and KUD occupy offsets 9, 10 and 11 in that order.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
      }

      public void setKP(double x) throws InvalidResult {
        // KP is at offset 10.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
      }

      public void setKUD(double x) throws InvalidResult {
        // KUD is at offset 11.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
      }

      public void setFunzGener(double x) throws InvalidResult {
        // FunzGener is at offset 12.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
      }

      public void setFunzSincr(double x) throws InvalidResult {
        // FunzSincr is at offset 13.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
      }

      public void setAvvRichi(double x) throws InvalidResult {
        // AvvRichi is at offset 14 and comes before the AvvRius group.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
      }

      public void setAvvRiusCal(double x) throws InvalidResult {
        // AvvRiusCal, AvvRiusTie and AvvRiusFre take offsets 15, 16 and 17.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
      }

      public void setAvvRiusTie(double x) throws InvalidResult {
        // AvvRiusTie is at offset 16.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 16], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);
      }

      public void setAvvRiusFre(double x) throws InvalidResult {
        // AvvRiusFre is at offset 17.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 17], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 17]);
      }

      public void setTotalAvRiu(double x) throws InvalidResult {
        // TotalAvRiu at offset 18 is set on its own. It is not computed from AvvRiusCal,
        // AvvRiusTie and AvvRiusFre at offsets 15 to 17, so the caller supplies a consistent
        // value.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 18], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 18]);
      }

      public void setAvvFalliti(double x) throws InvalidResult {
        // AvvFalliti is at offset 19.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 19], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 19]);
      }

      public void setAffidaRien(double x) throws InvalidResult {
        // AffidaRien is at offset 20.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 20], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 20]);
      }

      public void setAltriAvCal(double x) throws InvalidResult {
        // AltriAvCal, AltriAvTie and AltriAvFre take offsets 21, 22 and 23.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 21], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 21]);
      }

      public void setAltriAvTie(double x) throws InvalidResult {
        // AltriAvTie is at offset 22.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 22], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 22]);
      }

      public void setAltriAvFre(double x) throws InvalidResult {
        // AltriAvFre is at offset 23.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 23], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 23]);
      }

      public void setTotalAltri(double x) throws InvalidResult {
        // TotalAltri at offset 24 is also set on its own, independent of AltriAvCal, AltriAvTie
        // and AltriAvFre at offsets 21 to 23.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 24], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 24]);
      }

      public void setTotalAvvia(double x) throws InvalidResult {
        // TotalAvvia is the last field, at offset 25. A new Grupo field appended to the end of the
        // array would take offset 26.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 25], new Double(x));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 25]);
      }

    }

  }

  /**
   * Top-level block that wraps one repeatable list of List entries. The same shape is repeated in
   * nine other blocks down to Rettifiche, each declaring its own nested List and Datos types
   * rather than sharing one.
   */
  public class ConTipCmb extends ExchangeStructure {

    /**
     * This block has a single complex definition, so every list operation here uses this base plus
     * 0.
     */
    private int nInitialComplexDefinition;

    protected ConTipCmb(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // Agregar definición de los parámetros complejos.
      ExchangeStructure[] tempCDS = { new List() };
      // Appending the one List template fixes the base used by addList and removeList.
      nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
    }

    /**
     * Registers the block under its class name with both flags false, matching its use through
     * writeOnlyInstance at the root.
     */
    public ConTipCmb() {
      this("ConTipCmb", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    //Métodos que asignan las listas de parámetros complejos para la respuesta.
    public void addList(List x) throws InvalidResult {
      // Inside this class, List resolves to ConTipCmb.List. An instance of another block's List
      // will not compile here, even though every such class is registered under the same name,
      // list.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeList(int index) throws InvalidResult {
      // The position is counted within this block's List entries. No bounds check is made here, so
      // range handling belongs to removeInstance.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Entry with a string desGrupo, a Long id_secuencial_elementos and a repeatable list of Datos.
     * The simple fields and the complex child are tracked by separate bases.
     */
    public static class List extends ExchangeStructure {

      /**
       * Base for desGrupo at offset 0 and id_secuencial_elementos at offset 1.
       */
      private int nInitialSimpleDefinition;
      /**
       * Base for the Datos list. It comes from a separate call, so it is not tied to the simple
       * base.
       */
      private int nInitialComplexDefinition;

      protected List(String strName, boolean bRepeatable, boolean bMandatory) {
        // The parameters are forwarded with mandatory before repeatable, as everywhere in the
        // file.
        super(strName, bMandatory, bRepeatable);
        // Agregar definición de los parámetros simples.
        ExchangeVariable[] tempSDS = { new ExchangeVariable_String("desGrupo", "", true),
            new ExchangeVariable_Long("id_secuencial_elementos", "") };
        // id_secuencial_elementos is built with two arguments, without the third true argument
        // that the other variables in the file receive.
        nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        // Agregar definición de los parámetros complejos.
        ExchangeStructure[] tempCDS = { new Datos() };
        // Creating the Datos template here means that every List template carries its own Datos
        // template.
        nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
      }

      public List() {
        // Registered under the lower-case name "list", repeatable, mandatory. All ten List
        // classes use the same name.
        this("list", true, true);
        // The arranger is attached to this List instance only after both kinds of definition have
        // been appended.
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      //Métodos que asignan las listas de parámetros complejos para la respuesta.
      public void addDatos(Datos x) throws InvalidResult {
        // Appends one Datos entry. A List may hold several Datos entries, each added by a separate
        // call.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      public void removeDatos(int index) throws InvalidResult {
        // Removes a Datos entry by its position within this List. Entries in other List instances
        // are not touched.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      //Métodos que asignan los valores de los parámetros simples.
      public void setDesGrupo(String x) throws InvalidResult {
        // desGrupo here is a separate definition from Grupo.desGrupo under Indicadore, even though
        // the field name is the same.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public void setIdSecuencialElementos(Long x) throws InvalidResult {
        // This setter takes a boxed Long, unlike the long setters in Datos, so a null can pass
        // through to writeFieldValueObj without being unboxed.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

      /**
       * Leaf entry with eight simple fields at offsets 0 to 7: DesCombustible, unidad, id_tipo,
       * des_tipo, id_subtipo, des_subtipo, nivel and Valor. The ids and nivel are Long and Valor
       * is Double.
       */
      public static class Datos extends ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
          // The flag order is swapped in the superclass call, as in every other constructor.
          super(strName, bMandatory, bRepeatable);
          // Agregar definición de los parámetros simples.
          ExchangeVariable[] tempSDS = {
              new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true),
              new ExchangeVariable_String("unidad", "", true),
              new ExchangeVariable_Long("id_tipo", "", true),
              new ExchangeVariable_String("des_tipo", "", true),
              new ExchangeVariable_Long("id_subtipo", "", true),
              new ExchangeVariable_String("des_subtipo", "", true),
              new ExchangeVariable_Long("nivel", "", true),
              new ExchangeVariable_Double("Valor", "", true) };
          // DesCombustible is the only variable in this array given a non-empty second argument.
          // The others pass an empty string.
          nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        }

        public Datos() {
          // Registered as "datos", repeatable, mandatory.
          this("datos", true, true);
          // Every Datos instance built through the public constructor gets its own arranger.
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        //Métodos que asignan los valores de los parámetros simples.
        public void setDesCombustible(String x) throws InvalidResult {
          // DesCombustible is at offset 0, the first entry of the array.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setUnidad(String x) throws InvalidResult {
          // unidad is at offset 1 in this Datos. It is also offset 1 in the Datos of eight other
          // blocks, but offset 2 under PCIxTip.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

        public void setIdTipo(long x) throws InvalidResult {
          // The long is boxed into a new Long before it is written, matching the Long variable
          // declared for id_tipo at offset 2.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
        }

        public void setDesTipo(String x) throws InvalidResult {
          // des_tipo at offset 3 holds the text that goes with id_tipo at offset 2. Nothing here
          // checks that the two agree.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
        }

        public void setIdSubtipo(long x) throws InvalidResult {
          // id_subtipo is at offset 4 and is boxed the same way as id_tipo.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
        }

        public void setDesSubtipo(String x) throws InvalidResult {
          // des_subtipo is at offset 5.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
        }

        public void setNivel(long x) throws InvalidResult {
          // nivel is at offset 6 and is stored as a boxed Long.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
        }

        public void setValor(double x) throws InvalidResult {
          // Valor is the last field, at offset 7. It is the only Double in this Datos.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
        }

      }

    }

  }

  /**
   * Calorie has the same shape as ConTipCmb: one list of List entries, each holding Datos entries
   * with the same eight fields. Only the registered block name differs.
   */
  public class Calorie extends ExchangeStructure {

    /**
     * Calorie has one complex definition, so this base is used with offset 0 throughout.
     */
    private int nInitialComplexDefinition;

    protected Calorie(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // Agregar definición de los parámetros complejos.
      ExchangeStructure[] tempCDS = { new List() };
      // Building the List template here also builds a Calorie.List.Datos template.
      nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
    }

    public Calorie() {
      // Registered as Calorie, with both flags false.
      this("Calorie", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    //Métodos que asignan las listas de parámetros complejos para la respuesta.
    public void addList(List x) throws InvalidResult {
      // The parameter type is Calorie.List, so a List built for ConTipCmb or any other block is
      // rejected at compile time.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeList(int index) throws InvalidResult {
      // Removal is by position within Calorie's own list.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Calorie.List repeats the fields of ConTipCmb.List. A change to one List class is not carried
     * over to the others and must be repeated in each.
     */
    public static class List extends ExchangeStructure {

      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;

      protected List(String strName, boolean bRepeatable, boolean bMandatory) {
        // Arguments are forwarded with the mandatory flag second and the repeatable flag third.
        super(strName, bMandatory, bRepeatable);
        // Agregar definición de los parámetros simples.
        ExchangeVariable[] tempSDS = { new ExchangeVariable_String("desGrupo", "", true),
            new ExchangeVariable_Long("id_secuencial_elementos", "") };
        // desGrupo is at offset 0 and id_secuencial_elementos at offset 1 from this base.
        nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        // Agregar definición de los parámetros complejos.
        ExchangeStructure[] tempCDS = { new Datos() };
        // The Datos template is appended as the only complex child, at offset 0.
        nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
      }

      public List() {
        // Uses the shared name list, as in ConTipCmb.List.
        this("list", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      //Métodos que asignan las listas de parámetros complejos para la respuesta.
      public void addDatos(Datos x) throws InvalidResult {
        // Each call adds another Datos entry to this List instance.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      public void removeDatos(int index) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      //Métodos que asignan los valores de los parámetros simples.
      public void setDesGrupo(String x) throws InvalidResult {
        // desGrupo is a string, and a null reaches writeFieldValueObj unchanged.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public void setIdSecuencialElementos(Long x) throws InvalidResult {
        // The boxed Long parameter is passed straight through, so no new wrapper is created here,
        // unlike the long setters in Datos.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

      /**
       * Calorie.List.Datos has the same eight fields at offsets 0 to 7 as the ConTipCmb version.
       */
      public static class Datos extends ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bMandatory, bRepeatable);
          // Agregar definición de los parámetros simples.
          ExchangeVariable[] tempSDS = {
              new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true),
              new ExchangeVariable_String("unidad", "", true),
              new ExchangeVariable_Long("id_tipo", "", true),
              new ExchangeVariable_String("des_tipo", "", true),
              new ExchangeVariable_Long("id_subtipo", "", true),
              new ExchangeVariable_String("des_subtipo", "", true),
              new ExchangeVariable_Long("nivel", "", true),
              new ExchangeVariable_Double("Valor", "", true) };
          // Offsets 0 to 7 follow the array order, from DesCombustible to Valor.
          nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        }

        public Datos() {
          // Registered under the shared name datos.
          this("datos", true, true);
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        //Métodos que asignan los valores de los parámetros simples.
        public void setDesCombustible(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setUnidad(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

        public void setIdTipo(long x) throws InvalidResult {
          // id_tipo at offset 2 receives a new Long wrapper built from the primitive argument.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
        }

        public void setDesTipo(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
        }

        public void setIdSubtipo(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
        }

        public void setDesSubtipo(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
        }

        public void setNivel(long x) throws InvalidResult {
          // nivel at offset 6 is a Long.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
        }

        public void setValor(double x) throws InvalidResult {
          // Valor at offset 7 is boxed into a Double.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
        }

      }

    }

  }

  /**
   * PrBrTiCmb repeats the block, List and Datos shape of ConTipCmb under its own registered name.
   */
  public class PrBrTiCmb extends ExchangeStructure {

    private int nInitialComplexDefinition;

    protected PrBrTiCmb(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // Agregar definición de los parámetros complejos.
      ExchangeStructure[] tempCDS = { new List() };
      // The one List template sits at complex offset 0.
      nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
    }

    public PrBrTiCmb() {
      // Registered as PrBrTiCmb, with both flags false.
      this("PrBrTiCmb", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    //Métodos que asignan las listas de parámetros complejos para la respuesta.
    public void addList(List x) throws InvalidResult {
      // Only PrBrTiCmb.List instances can be added here.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeList(int index) throws InvalidResult {
      // Removal is by position within PrBrTiCmb's list.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Same fields as the other List classes: desGrupo, id_secuencial_elementos and a Datos list.
     */
    public static class List extends ExchangeStructure {

      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;

      protected List(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        // Agregar definición de los parámetros simples.
        ExchangeVariable[] tempSDS = { new ExchangeVariable_String("desGrupo", "", true),
            new ExchangeVariable_Long("id_secuencial_elementos", "") };
        // Simple base for desGrupo at offset 0 and id_secuencial_elementos at offset 1.
        nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        // Agregar definición de los parámetros complejos.
        ExchangeStructure[] tempCDS = { new Datos() };
        // Complex base for the Datos child.
        nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
      }

      public List() {
        this("list", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      //Métodos que asignan las listas de parámetros complejos para la respuesta.
      public void addDatos(Datos x) throws InvalidResult {
        // Appends one PrBrTiCmb.List.Datos entry.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      public void removeDatos(int index) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      //Métodos que asignan los valores de los parámetros simples.
      public void setDesGrupo(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public void setIdSecuencialElementos(Long x) throws InvalidResult {
        // id_secuencial_elementos is written from the Long argument without conversion.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

      /**
       * Eight fields, same order and types as the other Datos classes except the one under
       * PCIxTip.
       */
      public static class Datos extends ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bMandatory, bRepeatable);
          // Agregar definición de los parámetros simples.
          ExchangeVariable[] tempSDS = {
              new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true),
              new ExchangeVariable_String("unidad", "", true),
              new ExchangeVariable_Long("id_tipo", "", true),
              new ExchangeVariable_String("des_tipo", "", true),
              new ExchangeVariable_Long("id_subtipo", "", true),
              new ExchangeVariable_String("des_subtipo", "", true),
              new ExchangeVariable_Long("nivel", "", true),
              new ExchangeVariable_Double("Valor", "", true) };
          // The base is the index of DesCombustible. The seven other fields follow at offsets 1 to
          // 7.
          nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        }

        public Datos() {
          this("datos", true, true);
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        //Métodos que asignan los valores de los parámetros simples.
        public void setDesCombustible(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setUnidad(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

        public void setIdTipo(long x) throws InvalidResult {
          // id_tipo uses offset 2, after DesCombustible and unidad.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
        }

        public void setDesTipo(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
        }

        public void setIdSubtipo(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
        }

        public void setDesSubtipo(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
        }

        public void setNivel(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
        }

        public void setValor(double x) throws InvalidResult {
          // Valor is the final field, at offset 7.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
        }

      }

    }

  }

  /**
   * PrNeTiCmb repeats the same three-level shape under its own name.
   */
  public class PrNeTiCmb extends ExchangeStructure {

    private int nInitialComplexDefinition;

    protected PrNeTiCmb(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // Agregar definición de los parámetros complejos.
      ExchangeStructure[] tempCDS = { new List() };
      // The single List template is at offset 0.
      nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
    }

    public PrNeTiCmb() {
      // Registered as PrNeTiCmb, with both flags false.
      this("PrNeTiCmb", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    //Métodos que asignan las listas de parámetros complejos para la respuesta.
    public void addList(List x) throws InvalidResult {
      // Only PrNeTiCmb.List instances can be added here.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeList(int index) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Same fields as the other List classes, declared again for this block.
     */
    public static class List extends ExchangeStructure {

      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;

      protected List(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        // Agregar definición de los parámetros simples.
        ExchangeVariable[] tempSDS = { new ExchangeVariable_String("desGrupo", "", true),
            new ExchangeVariable_Long("id_secuencial_elementos", "") };
        // Base for the two simple fields of this List.
        nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        // Agregar definición de los parámetros complejos.
        ExchangeStructure[] tempCDS = { new Datos() };
        // Base for the Datos list of this List.
        nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
      }

      public List() {
        this("list", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      //Métodos que asignan las listas de parámetros complejos para la respuesta.
      public void addDatos(Datos x) throws InvalidResult {
        // Each call adds one more Datos entry.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      public void removeDatos(int index) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      //Métodos que asignan los valores de los parámetros simples.
      public void setDesGrupo(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public void setIdSecuencialElementos(Long x) throws InvalidResult {
        // Accepts a Long that may be null, unlike the primitive setters of Datos.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

      /**
       * Same eight-field Datos, offsets 0 to 7.
       */
      public static class Datos extends ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bMandatory, bRepeatable);
          // Agregar definición de los parámetros simples.
          ExchangeVariable[] tempSDS = {
              new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true),
              new ExchangeVariable_String("unidad", "", true),
              new ExchangeVariable_Long("id_tipo", "", true),
              new ExchangeVariable_String("des_tipo", "", true),
              new ExchangeVariable_Long("id_subtipo", "", true),
              new ExchangeVariable_String("des_subtipo", "", true),
              new ExchangeVariable_Long("nivel", "", true),
              new ExchangeVariable_Double("Valor", "", true) };
          // The offsets used by the setters below assume this array order.
          nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        }

        public Datos() {
          this("datos", true, true);
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        //Métodos que asignan los valores de los parámetros simples.
        public void setDesCombustible(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setUnidad(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

        public void setIdTipo(long x) throws InvalidResult {
          // Boxes id_tipo into a new Long at offset 2.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
        }

        public void setDesTipo(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
        }

        public void setIdSubtipo(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
        }

        public void setDesSubtipo(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
        }

        public void setNivel(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
        }

        public void setValor(double x) throws InvalidResult {
          // Valor is at offset 7.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
        }

      }

    }

  }

  /**
   * PorcCalori repeats the block, List and Datos shape under its own name.
   */
  public class PorcCalori extends ExchangeStructure {

    private int nInitialComplexDefinition;

    protected PorcCalori(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // Agregar definición de los parámetros complejos.
      ExchangeStructure[] tempCDS = { new List() };
      // One complex child, at offset 0.
      nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
    }

    public PorcCalori() {
      // Registered as PorcCalori, with both flags false.
      this("PorcCalori", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    //Métodos que asignan las listas de parámetros complejos para la respuesta.
    public void addList(List x) throws InvalidResult {
      // Takes PorcCalori.List only.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeList(int index) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Declared again with the same fields as the other List classes.
     */
    public static class List extends ExchangeStructure {

      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;

      protected List(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        // Agregar definición de los parámetros simples.
        ExchangeVariable[] tempSDS = { new ExchangeVariable_String("desGrupo", "", true),
            new ExchangeVariable_Long("id_secuencial_elementos", "") };
        // desGrupo is at offset 0 and id_secuencial_elementos at offset 1.
        nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        // Agregar definición de los parámetros complejos.
        ExchangeStructure[] tempCDS = { new Datos() };
        nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
      }

      public List() {
        this("list", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      //Métodos que asignan las listas de parámetros complejos para la respuesta.
      public void addDatos(Datos x) throws InvalidResult {
        // Appends to this List's Datos entries.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      public void removeDatos(int index) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      //Métodos que asignan los valores de los parámetros simples.
      public void setDesGrupo(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public void setIdSecuencialElementos(Long x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

      /**
       * Eight-field Datos with the same layout as ConTipCmb's.
       */
      public static class Datos extends ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bMandatory, bRepeatable);
          // Agregar definición de los parámetros simples.
          ExchangeVariable[] tempSDS = {
              new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true),
              new ExchangeVariable_String("unidad", "", true),
              new ExchangeVariable_Long("id_tipo", "", true),
              new ExchangeVariable_String("des_tipo", "", true),
              new ExchangeVariable_Long("id_subtipo", "", true),
              new ExchangeVariable_String("des_subtipo", "", true),
              new ExchangeVariable_Long("nivel", "", true),
              new ExchangeVariable_Double("Valor", "", true) };
          // The base returned here is the index of DesCombustible.
          nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        }

        public Datos() {
          this("datos", true, true);
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        //Métodos que asignan los valores de los parámetros simples.
        public void setDesCombustible(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setUnidad(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

        public void setIdTipo(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
        }

        public void setDesTipo(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
        }

        public void setIdSubtipo(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
        }

        public void setDesSubtipo(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
        }

        public void setNivel(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
        }

        public void setValor(double x) throws InvalidResult {
          // Valor is at offset 7, the last field.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
        }

      }

    }

  }

  /**
   * CoSpNeTiCM repeats the same shape under its own name.
   */
  public class CoSpNeTiCM extends ExchangeStructure {

    private int nInitialComplexDefinition;

    protected CoSpNeTiCM(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // Agregar definición de los parámetros complejos.
      ExchangeStructure[] tempCDS = { new List() };
      // One complex child, at offset 0.
      nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
    }

    public CoSpNeTiCM() {
      // Registered as CoSpNeTiCM, with both flags false.
      this("CoSpNeTiCM", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    //Métodos que asignan las listas de parámetros complejos para la respuesta.
    public void addList(List x) throws InvalidResult {
      // Only CoSpNeTiCM.List instances are accepted.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeList(int index) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Same List fields as the other blocks.
     */
    public static class List extends ExchangeStructure {

      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;

      protected List(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        // Agregar definición de los parámetros simples.
        ExchangeVariable[] tempSDS = { new ExchangeVariable_String("desGrupo", "", true),
            new ExchangeVariable_Long("id_secuencial_elementos", "") };
        // Simple base for desGrupo and id_secuencial_elementos.
        nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        // Agregar definición de los parámetros complejos.
        ExchangeStructure[] tempCDS = { new Datos() };
        nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
      }

      public List() {
        this("list", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      //Métodos que asignan las listas de parámetros complejos para la respuesta.
      public void addDatos(Datos x) throws InvalidResult {
        // Adds one Datos entry to this List.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      public void removeDatos(int index) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      //Métodos que asignan los valores de los parámetros simples.
      public void setDesGrupo(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public void setIdSecuencialElementos(Long x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

      /**
       * Eight-field Datos, offsets 0 to 7.
       */
      public static class Datos extends ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bMandatory, bRepeatable);
          // Agregar definición de los parámetros simples.
          ExchangeVariable[] tempSDS = {
              new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true),
              new ExchangeVariable_String("unidad", "", true),
              new ExchangeVariable_Long("id_tipo", "", true),
              new ExchangeVariable_String("des_tipo", "", true),
              new ExchangeVariable_Long("id_subtipo", "", true),
              new ExchangeVariable_String("des_subtipo", "", true),
              new ExchangeVariable_Long("nivel", "", true),
              new ExchangeVariable_Double("Valor", "", true) };
          // The setters index from this base in array order.
          nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        }

        public Datos() {
          this("datos", true, true);
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        //Métodos que asignan los valores de los parámetros simples.
        public void setDesCombustible(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setUnidad(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

        public void setIdTipo(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
        }

        public void setDesTipo(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
        }

        public void setIdSubtipo(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
        }

        public void setDesSubtipo(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
        }

        public void setNivel(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
        }

        public void setValor(double x) throws InvalidResult {
          // Valor is at offset 7.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
        }

      }

    }

  }

  /**
   * CoSpBrTiCM repeats the same shape under its own name.
   */
  public class CoSpBrTiCM extends ExchangeStructure {

    private int nInitialComplexDefinition;

    protected CoSpBrTiCM(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // Agregar definición de los parámetros complejos.
      ExchangeStructure[] tempCDS = { new List() };
      // One complex child, at offset 0.
      nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
    }

    public CoSpBrTiCM() {
      // Registered as CoSpBrTiCM, with both flags false.
      this("CoSpBrTiCM", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    //Métodos que asignan las listas de parámetros complejos para la respuesta.
    public void addList(List x) throws InvalidResult {
      // Only CoSpBrTiCM.List instances are accepted.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeList(int index) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Same List fields, declared again for this block.
     */
    public static class List extends ExchangeStructure {

      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;

      protected List(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        // Agregar definición de los parámetros simples.
        ExchangeVariable[] tempSDS = { new ExchangeVariable_String("desGrupo", "", true),
            new ExchangeVariable_Long("id_secuencial_elementos", "") };
        // desGrupo is at offset 0 and id_secuencial_elementos at offset 1.
        nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        // Agregar definición de los parámetros complejos.
        ExchangeStructure[] tempCDS = { new Datos() };
        nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
      }

      public List() {
        this("list", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      //Métodos que asignan las listas de parámetros complejos para la respuesta.
      public void addDatos(Datos x) throws InvalidResult {
        // Appends one Datos entry.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      public void removeDatos(int index) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      //Métodos que asignan los valores de los parámetros simples.
      public void setDesGrupo(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public void setIdSecuencialElementos(Long x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

      /**
       * Eight-field Datos, offsets 0 to 7.
       */
      public static class Datos extends ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bMandatory, bRepeatable);
          // Agregar definición de los parámetros simples.
          ExchangeVariable[] tempSDS = {
              new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true),
              new ExchangeVariable_String("unidad", "", true),
              new ExchangeVariable_Long("id_tipo", "", true),
              new ExchangeVariable_String("des_tipo", "", true),
              new ExchangeVariable_Long("id_subtipo", "", true),
              new ExchangeVariable_String("des_subtipo", "", true),
              new ExchangeVariable_Long("nivel", "", true),
              new ExchangeVariable_Double("Valor", "", true) };
          // The base is the index of DesCombustible.
          nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        }

        public Datos() {
          this("datos", true, true);
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        //Métodos que asignan los valores de los parámetros simples.
        public void setDesCombustible(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setUnidad(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

        public void setIdTipo(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
        }

        public void setDesTipo(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
        }

        public void setIdSubtipo(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
        }

        public void setDesSubtipo(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
        }

        public void setNivel(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
        }

        public void setValor(double x) throws InvalidResult {
          // Valor is at offset 7.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
        }

      }

    }

  }

  /**
   * PCIxTip has the same block and List shape as the others, but its Datos carries an extra
   * idCombustible field.
   */
  public class PCIxTip extends ExchangeStructure {

    private int nInitialComplexDefinition;

    protected PCIxTip(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // Agregar definición de los parámetros complejos.
      ExchangeStructure[] tempCDS = { new List() };
      // One complex child, at offset 0.
      nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
    }

    public PCIxTip() {
      // Registered as PCIxTip, with both flags false.
      this("PCIxTip", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    //Métodos que asignan las listas de parámetros complejos para la respuesta.
    public void addList(List x) throws InvalidResult {
      // Only PCIxTip.List instances are accepted, so a Datos with the nine-field layout can only
      // be reached through this path.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeList(int index) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * The List fields match the other blocks. Only the nested Datos differs.
     */
    public static class List extends ExchangeStructure {

      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;

      protected List(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        // Agregar definición de los parámetros simples.
        ExchangeVariable[] tempSDS = { new ExchangeVariable_String("desGrupo", "", true),
            new ExchangeVariable_Long("id_secuencial_elementos", "") };
        // desGrupo is at offset 0 and id_secuencial_elementos at offset 1, the same as in the
        // other List classes.
        nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        // Agregar definición de los parámetros complejos.
        ExchangeStructure[] tempCDS = { new Datos() };
        nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
      }

      public List() {
        this("list", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      //Métodos que asignan las listas de parámetros complejos para la respuesta.
      public void addDatos(Datos x) throws InvalidResult {
        // Appends one PCIxTip.List.Datos entry, the nine-field variant.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      public void removeDatos(int index) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      //Métodos que asignan los valores de los parámetros simples.
      public void setDesGrupo(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public void setIdSecuencialElementos(Long x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

      /**
       * Nine simple fields, at offsets 0 to 8. idCombustible comes first and is followed by the
       * eight fields used in the other Datos classes.
       */
      public static class Datos extends ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bMandatory, bRepeatable);
          // Agregar definición de los parámetros simples.
          ExchangeVariable[] tempSDS = {
              new ExchangeVariable_Long("idCombustible", "", true),
              new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true),
              new ExchangeVariable_String("unidad", "", true),
              new ExchangeVariable_Long("id_tipo", "", true),
              new ExchangeVariable_String("des_tipo", "", true),
              new ExchangeVariable_Long("id_subtipo", "", true),
              new ExchangeVariable_String("des_subtipo", "", true),
              new ExchangeVariable_Long("nivel", "", true),
              new ExchangeVariable_Double("Valor", "", true) };
          // idCombustible at offset 0 shifts every later field by one compared with the other
          // Datos classes: unidad is offset 2 here instead of 1, and Valor is 8 instead of 7.
          // Copying a setter from another Datos would therefore address the wrong field.
          nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        }

        public Datos() {
          this("datos", true, true);
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        //Métodos que asignan los valores de los parámetros simples.
        public void setIdCombustible(long x) throws InvalidResult {
          // idCombustible is a primitive long boxed into a new Long at offset 0.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setDesCombustible(String x) throws InvalidResult {
          // DesCombustible is at offset 1 here, not 0 as in the other Datos classes.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

        public void setUnidad(String x) throws InvalidResult {
          // unidad is at offset 2.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
        }

        public void setIdTipo(long x) throws InvalidResult {
          // id_tipo is at offset 3, one place later than in the other Datos classes.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
        }

        public void setDesTipo(String x) throws InvalidResult {
          // des_tipo is at offset 4.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
        }

        public void setIdSubtipo(long x) throws InvalidResult {
          // id_subtipo is at offset 5.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
        }

        public void setDesSubtipo(String x) throws InvalidResult {
          // des_subtipo is at offset 6.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
        }

        public void setNivel(long x) throws InvalidResult {
          // nivel is at offset 7.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
        }

        public void setValor(double x) throws InvalidResult {
          // Valor is at offset 8, the last of the nine fields.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], new Double(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
        }

      }

    }

  }

  /**
   * PorcZolfo repeats the eight-field Datos shape under its own name.
   */
  public class PorcZolfo extends ExchangeStructure {

    private int nInitialComplexDefinition;

    protected PorcZolfo(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // Agregar definición de los parámetros complejos.
      ExchangeStructure[] tempCDS = { new List() };
      // One complex child, at offset 0.
      nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
    }

    public PorcZolfo() {
      // Registered as PorcZolfo, with both flags false.
      this("PorcZolfo", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    //Métodos que asignan las listas de parámetros complejos para la respuesta.
    public void addList(List x) throws InvalidResult {
      // Only PorcZolfo.List instances are accepted.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeList(int index) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Same List fields as the other blocks.
     */
    public static class List extends ExchangeStructure {

      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;

      protected List(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        // Agregar definición de los parámetros simples.
        ExchangeVariable[] tempSDS = { new ExchangeVariable_String("desGrupo", "", true),
            new ExchangeVariable_Long("id_secuencial_elementos", "") };
        // desGrupo is at offset 0 and id_secuencial_elementos at offset 1.
        nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        // Agregar definición de los parámetros complejos.
        ExchangeStructure[] tempCDS = { new Datos() };
        nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
      }

      public List() {
        this("list", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      //Métodos que asignan las listas de parámetros complejos para la respuesta.
      public void addDatos(Datos x) throws InvalidResult {
        // Appends one Datos entry.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      public void removeDatos(int index) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      //Métodos que asignan los valores de los parámetros simples.
      public void setDesGrupo(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public void setIdSecuencialElementos(Long x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

      /**
       * Eight-field Datos, without idCombustible, offsets 0 to 7.
       */
      public static class Datos extends ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bMandatory, bRepeatable);
          // Agregar definición de los parámetros simples.
          ExchangeVariable[] tempSDS = {
              new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true),
              new ExchangeVariable_String("unidad", "", true),
              new ExchangeVariable_Long("id_tipo", "", true),
              new ExchangeVariable_String("des_tipo", "", true),
              new ExchangeVariable_Long("id_subtipo", "", true),
              new ExchangeVariable_String("des_subtipo", "", true),
              new ExchangeVariable_Long("nivel", "", true),
              new ExchangeVariable_Double("Valor", "", true)
          };
          // The base is the index of DesCombustible.
          nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        }

        public Datos() {
          this("datos", true, true);
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        //Métodos que asignan los valores de los parámetros simples.
        public void setDesCombustible(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setUnidad(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

        public void setIdTipo(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
        }

        public void setDesTipo(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
        }

        public void setIdSubtipo(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
        }

        public void setDesSubtipo(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
        }

        public void setNivel(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
        }

        public void setValor(double x) throws InvalidResult {
          // Valor is at offset 7.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
        }

      }

    }

  }

  /**
   * Rettifiche is the last of the ten blocks with the List and Datos shape.
   */
  public class Rettifiche extends ExchangeStructure {

    private int nInitialComplexDefinition;

    protected Rettifiche(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // Agregar definición de los parámetros complejos.
      ExchangeStructure[] tempCDS = { new List() };
      // One complex child, at offset 0.
      nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
    }

    public Rettifiche() {
      // Registered as Rettifiche, with both flags false.
      this("Rettifiche", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    //Métodos que asignan las listas de parámetros complejos para la respuesta.
    public void addList(List x) throws InvalidResult {
      // Only Rettifiche.List instances are accepted.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeList(int index) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Same List fields, declared again for this block.
     */
    public static class List extends ExchangeStructure {

      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;

      protected List(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        // Agregar definición de los parámetros simples.
        ExchangeVariable[] tempSDS = { new ExchangeVariable_String("desGrupo", "", true),
            new ExchangeVariable_Long("id_secuencial_elementos", "") };
        // desGrupo is at offset 0 and id_secuencial_elementos at offset 1.
        nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        // Agregar definición de los parámetros complejos.
        ExchangeStructure[] tempCDS = { new Datos() };
        nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
      }

      public List() {
        this("list", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      //Métodos que asignan las listas de parámetros complejos para la respuesta.
      public void addDatos(Datos x) throws InvalidResult {
        // Appends one Datos entry.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      public void removeDatos(int index) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      //Métodos que asignan los valores de los parámetros simples.
      public void setDesGrupo(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public void setIdSecuencialElementos(Long x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

      /**
       * Eight-field Datos, offsets 0 to 7.
       */
      public static class Datos extends ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bMandatory, bRepeatable);
          // Agregar definición de los parámetros simples.
          ExchangeVariable[] tempSDS = {
              new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true),
              new ExchangeVariable_String("unidad", "", true),
              new ExchangeVariable_Long("id_tipo", "", true),
              new ExchangeVariable_String("des_tipo", "", true),
              new ExchangeVariable_Long("id_subtipo", "", true),
              new ExchangeVariable_String("des_subtipo", "", true),
              new ExchangeVariable_Long("nivel", "", true),
              new ExchangeVariable_Double("Valor", "", true)
          };
          // The base is the index of DesCombustible.
          nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
        }

        public Datos() {
          this("datos", true, true);
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        //Métodos que asignan los valores de los parámetros simples.
        public void setDesCombustible(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setUnidad(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

        public void setIdTipo(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
        }

        public void setDesTipo(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
        }

        public void setIdSubtipo(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
        }

        public void setDesSubtipo(String x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], x);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
        }

        public void setNivel(long x) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
        }

        public void setValor(double x) throws InvalidResult {
          // Valor is at offset 7.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(x));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
        }

      }

    }

  }

  /**
   * Top-level block that holds one repeatable list of Indicatore rows at complex offset 0, with no
   * simple fields of its own.
   */
  public class IndicatoriDisponibilita extends ExchangeStructure {

    private int nInitialComplexDefinition;

    protected IndicatoriDisponibilita(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // Agregar definición de los parámetros complejos.
      ExchangeStructure[] tempCDS = { new Indicatore() };
      // The Indicatore template is appended as the only complex child.
      nInitialComplexDefinition = appendComplexDefinitions(tempCDS);
    }

    public IndicatoriDisponibilita() {
      // Registered as IndicatoriDisponibilita, with both flags false.
      this("IndicatoriDisponibilita", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    //Métodos que asignan las listas de parámetros complejos para la respuesta.
    public void addIndicatore(Indicatore x) throws InvalidResult {
      // Appends one Indicatore row. Rows stay in the order in which they are added, unless
      // removeInstance reorders them.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(x);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeIndicatore(int index) throws InvalidResult {
      // Removes an Indicatore row by position. No range check is made here.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Row with a string descripcion, a Long nivel, twelve month strings from enero to diciembre
     * and a string total, fifteen simple fields at offsets 0 to 14.
     */
    public static class Indicatore extends ExchangeStructure {

      private int nInitialSimpleDefinition;

      protected Indicatore(String strName, boolean bRepeatable, boolean bMandatory) {
        // Mandatory is passed before repeatable, as in the other constructors.
        super(strName, bMandatory, bRepeatable);
        // Agregar definición de los parámetros simples.
        ExchangeVariable[] tempSDS = { new ExchangeVariable_String("descripcion", "", true),
            new ExchangeVariable_Long("nivel", "", true),
            new ExchangeVariable_String("enero", "", true),
            new ExchangeVariable_String("febrero", "", true),
            new ExchangeVariable_String("marzo", "", true),
            new ExchangeVariable_String("abril", "", true),
            new ExchangeVariable_String("mayo", "", true),
            new ExchangeVariable_String("junio", "", true),
            new ExchangeVariable_String("julio", "", true),
            new ExchangeVariable_String("agosto", "", true),
            new ExchangeVariable_String("septiembre", "", true),
            new ExchangeVariable_String("octubre", "", true),
            new ExchangeVariable_String("noviembre", "", true),
            new ExchangeVariable_String("diciembre", "", true),
            new ExchangeVariable_String("total", "", true) };
        // The month fields and total are declared as strings, so any number must already be text
        // when it is passed in.
        nInitialSimpleDefinition = appendSimpleDefinitions(tempSDS);
      }

      public Indicatore() {
        // Registered as "Indicatore", repeatable, mandatory.
        this("Indicatore", true, true);
        // The arranger is attached after all fifteen variables are appended.
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      //Métodos que asignan los valores de los parámetros simples.
      public void setDescripcion(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], x);
        // descripcion is at offset 0. It is a plain string field here, not the Descripcion
        // structure used under Indicadore.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public void setNivel(long x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(x));
        // nivel at offset 1 is a primitive long, boxed into a new Long.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

      public void setEnero(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], x);
        // enero is at offset 2 because descripcion and nivel take offsets 0 and 1. Month n
        // therefore uses offset n + 1, so marzo, month 3, is at offset 4.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
      }

      public void setFebrero(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], x);
        // febrero, month 2, is at offset 3.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
      }

      public void setMarzo(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], x);
        // marzo, month 3, is at offset 4.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
      }

      public void setAbril(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], x);
        // abril, month 4, is at offset 5.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
      }

      public void setMayo(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], x);
        // mayo, month 5, is at offset 6.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
      }

      public void setJunio(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], x);
        // junio, month 6, is at offset 7.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
      }

      public void setJulio(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], x);
        // julio, month 7, is at offset 8.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
      }

      public void setAgosto(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], x);
        // agosto, month 8, is at offset 9.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
      }

      public void setSeptiembre(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], x);
        // septiembre, month 9, is at offset 10.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
      }

      public void setOctubre(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], x);
        // octubre, month 10, is at offset 11.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
      }

      public void setNoviembre(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], x);
        // noviembre, month 11, is at offset 12.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
      }

      public void setDiciembre(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], x);
        // diciembre, month 12, is at offset 13, which completes the n + 1 pattern.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
      }

      public void setTotal(String x) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], x);
        // total is the last field, at offset 14. It is stored as the text given and is not built
        // from the twelve month values.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
      }

    }

  }

}

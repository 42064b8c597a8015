/*
 * Builds the response for the group input-parameter update. The root carries data_ready and key,
 * plus two lists: lis_par with the updated parameter ids and lock values, and lis_pro with
 * per-process outcomes. The interface lists the root's setters, and the nested ExchangeStructure
 * classes provide them with the same register-then-offset scheme as the request side. Callers
 * create Par and Pro entries, fill them through setters, add them to LisPar or LisPro, and pass
 * each list to the root through setLisPar or setLisPro.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Setter contract for this response; the root class below declares setters with the same names and
 * parameter types.
 */
public interface ICenOpeCeiParInpValGruUpdateResult extends Result, IValidable {
  public void setLisPar(LisPar lisPar) throws InvalidResult;

  public void setLisPro(LisPro lisPro) throws InvalidResult;

  public void setDataReady(Boolean dataReady) throws InvalidResult;

  public void setKey(String key) throws InvalidResult;

  public static class __CenOpeCeiParInpValGruUpdate__ extends ExchangeStructure {
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;
    /**
     * The flags reach super in the opposite order to this constructor's parameters. Every caller
     * in this interface passes equal values (false and false, or true and true), so the result is
     * the same either way.
     */
    protected __CenOpeCeiParInpValGruUpdate__(String strName, boolean blnRepeatable, boolean blnMandatory) {
      super(strName, blnMandatory, blnRepeatable);
      ExchangeVariable[] exchangeVariables = {
          new ExchangeVariable_Boolean("data_ready", "Indicador de si los datos están listos ,true, o no, false"),
          new ExchangeVariable_String("key", "Contiene la clave que debe usarse en este servicio para la comunicación cliente servidor en la implementación desatendida")
        };
      this.nInitialSimpleDefinition = appendSimpleDefinitions(exchangeVariables);
      // LisPar is registered first and LisPro second, so setLisPar uses complex offset 0 and
      // setLisPro uses offset 1; swapping the array order would send each list to the other's
      // slot.
      ExchangeStructure[] complexDefinitions = {new LisPar(), new LisPro()};
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeCeiParInpValGruUpdate__() {
      this("CenOpeCeiParInpValGruUpdate", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void setLisPar(LisPar lis_par) throws InvalidResult {
      // writeOnlyInstance makes lis_par the single instance at offset 0, and
      // updateComplexStructure is then called on the same definition, so the two offsets must stay
      // equal.
      readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(lis_par);
      updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
    }

    public void setLisPro(LisPro lis_pro) throws InvalidResult {
      readFinalStructureForWrite(this.nInitialComplexDefinition + 1).writeOnlyInstance(lis_pro);
      updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 1]);
    }

    /**
     * data_ready is at simple offset 0 and key at offset 1 here, while in the request the same
     * names are at offsets 2 and 3, so offsets cannot be copied from one side to the other.
     */
    public void setDataReady(Boolean data_ready) throws InvalidResult {
      writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], data_ready);
      updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
    }

    public void setKey(String key) throws InvalidResult {
      writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], key);
      updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
    }
  }

  public static class LisPar extends ExchangeStructure {
    private int nInitialComplexDefinition;
    protected LisPar(String strName, boolean blnRepeatable, boolean blnMandatory) {
      super(strName, blnMandatory, blnRepeatable);
      ExchangeStructure[] complexDefinitions = {new Par()};
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public LisPar() {
      this("lis_par", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    /**
     * Par is built repeatable, so each call appends one more entry to the list.
     */
    public void addPar(Par par) throws InvalidResult {
      readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(par);
      updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
    }

    /**
     * n is a position in the list, not an id_par_inp_val value.
     */
    public void removePar(int n) throws InvalidResult {
      readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(n);
      updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
    }

    /**
     * This Par carries only the id and lock value, offsets 0 and 1, unlike the request's Par,
     * which has four fields.
     */
    public static class Par extends ExchangeStructure {
      private int nInitialSimpleDefinition;
      protected Par(String strName, boolean blnRepeatable, boolean blnMandatory) {
        super(strName, blnMandatory, blnRepeatable);
        ExchangeVariable[] exchangeVariables = {
            new ExchangeVariable_Long("id_par_inp_val", "", true),
            new ExchangeVariable_Long("optimist_lock", "", true)
          };
        this.nInitialSimpleDefinition = appendSimpleDefinitions(exchangeVariables);
      }

      public Par() {
        this("par", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      public void setIdParInpVal(Long id_par_inp_val) throws InvalidResult {
        writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], id_par_inp_val);
        updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
      }

      public void setOptimistLock(Long optimist_lock) throws InvalidResult {
        writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], optimist_lock);
        updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
      }
    }
  }

  /**
   * List wrapper named lis_pro, with the same add and remove-by-position pattern as LisPar,
   * holding repeatable Pro entries.
   */
  public static class LisPro extends ExchangeStructure {
    private int nInitialComplexDefinition;

    protected LisPro(String strName, boolean blnRepeatable, boolean blnMandatory) {
      super(strName, blnMandatory, blnRepeatable);
      ExchangeStructure[] complexDefinitions = {new Pro()};
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public LisPro() {
      this("lis_pro", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void addPro(Pro pro) throws InvalidResult {
      readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(pro);
      updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
    }

    public void removePro(int n) throws InvalidResult {
      readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(n);
      updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
    }

    public static class Pro extends ExchangeStructure {
      private int nInitialSimpleDefinition;

      protected Pro(String strName, boolean blnRepeatable, boolean blnMandatory) {
        super(strName, blnMandatory, blnRepeatable);
        // Five variables, so the setters use offsets 0 to 4 in the order id_pro, nom_pro_gen,
        // des_pro_gen, cod_error, des_error. cod_error is an Int variable, which is why its setter
        // takes Integer.
        ExchangeVariable[] exchangeVariables = {
            new ExchangeVariable_Long("id_pro", "", true),
            new ExchangeVariable_String("nom_pro_gen", "", true),
            new ExchangeVariable_String("des_pro_gen", "", true),
            new ExchangeVariable_Int("cod_error", "existentes para la gráfica, 99 -> Error: Otros", true),
            new ExchangeVariable_String("des_error", "Descripción del error. Si cod_error es distinto de 0, este nodo es obligatorio")
          };
        this.nInitialSimpleDefinition = appendSimpleDefinitions(exchangeVariables);
      }

      public Pro() {
        this("pro", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      public void setIdPro(Long id_pro) throws InvalidResult {
        writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], id_pro);
        updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
      }

      public void setNomProGen(String nom_pro_gen) throws InvalidResult {
        writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], nom_pro_gen);
        updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
      }

      public void setDesProGen(String des_pro_gen) throws InvalidResult {
        writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], des_pro_gen);
        updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
      }

      /**
       * Nothing here links this value to des_error. When cod_error is not 0, the caller must also
       * call setDesError, as that field's declared description requires.
       */
      public void setCodError(Integer cod_error) throws InvalidResult {
        writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], cod_error);
        updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 3]);
      }

      /**
       * des_error is the last variable, at offset 4, and is the only one of the five declared with
       * the two-argument constructor.
       */
      public void setDesError(String des_error) throws InvalidResult {
        writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], des_error);
        updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 4]);
      }
    }
  }
}

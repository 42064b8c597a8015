/*
 * Defines a nested result layout: a root with data_ready and key plus one lis_cur_modi list, whose
 * repeatable cur entries each hold id_gra_cur, optimist_lock and two lists, lis_tra_modi and
 * lis_tra_nue, of tra entries carrying id_gra_cur_tra and optimist_lock. Constructing the root
 * builds the whole definition tree, since every constructor instantiates its child structures as
 * definitions. Each setter writes through the inherited ExchangeStructure helpers and then calls
 * the matching update method on the same definition, while the list wrappers add or remove entries
 * by position. Every index is a stored base plus the entry's place in the constructor's array.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Joins Result and IValidable; its three setters share their signatures with the nested root
 * class, which extends ExchangeStructure and is not declared to implement this interface.
 */
public interface ICenOpeCeiGraCurTraGruUpdateResult extends Result, IValidable {

  public void setLisCurModi(LisCurModi lis_cur_modi) throws InvalidResult;
  public void setDataReady(Boolean data_ready) throws InvalidResult;
  public void setKey(String key) throws InvalidResult;

  /**
   * Root structure named CenOpeCeiGraCurTraGruUpdate, with two simple entries and one complex
   * entry.
   */
  public static class __CenOpeCeiGraCurTraGruUpdate__ extends ExchangeStructure {

    /**
     * Base index returned by appendSimpleDefinitions; data_ready sits at base+0 and key at base+1
     * in the inherited simpleDefinitions array.
     */
    private int nInitialSimpleDefinition;
    /**
     * Base index for complex entries, kept apart from the simple base because complex entries are
     * indexed in their own complexDefinitions array.
     */
    private int nInitialComplexDefinition;

    protected __CenOpeCeiGraCurTraGruUpdate__(String strName, boolean bRepeatable, boolean bMandatory) {
      // The superclass takes the mandatory flag before the repeatable one, the reverse of this
      // constructor's parameters, so the flags are passed crosswise to land in the superclass's
      // order.
      super(strName, bMandatory, bRepeatable);
      // The order of this literal fixes the offsets used by setDataReady and setKey; inserting an
      // entry before key would make setKey write into the new entry.
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{ 
            new ExchangeVariable_Boolean("data_ready", "Indicador de si los datos están listos ,true, o no, false"),
            new ExchangeVariable_String("key", "Contiene la clave que debe usarse en este servicio para la comunicación cliente servidor en la implementación desatendida")};
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{ 
            new LisCurModi()};
      // Appended after the simple entries; lis_cur_modi is the only complex entry, so
      // setLisCurModi uses base+0.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    /**
     * Only the public constructor installs a StructureArrangerNudeImpl; the protected one never
     * calls writeArranger, so a subclass going through it gets no arranger from this class.
     */
    public __CenOpeCeiGraCurTraGruUpdate__() {
      this("CenOpeCeiGraCurTraGruUpdate", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void setLisCurModi(LisCurModi lis_cur_modi) throws InvalidResult {
      // Passes the given list to writeOnlyInstance on the complex slot, then reports the change
      // with updateComplexStructure on the same definition.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_cur_modi);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void setDataReady(Boolean data_ready) throws InvalidResult {
      // Write and update must name the same index; changing one without the other would update a
      // slot that was not written.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], data_ready);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }

    public void setKey(String key) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], key);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
    }
  }

  /**
   * List wrapper named lis_cur_modi whose one complex definition is the repeatable cur entry, so
   * the wrapper holds a sequence of cur instances.
   */
  public static class LisCurModi extends ExchangeStructure {

    private int nInitialComplexDefinition;

    protected LisCurModi(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{ 
            new Cur()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public LisCurModi() {
      this("lis_cur_modi", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void addCur(Cur cur) throws InvalidResult {
      // addInstance appends to the sole complex slot, base+0, and the update call then reports
      // that same slot.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(cur);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeCur(int nIndex) throws InvalidResult {
      // nIndex is passed unchanged to removeInstance; this method does no range check of its own.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }


    /**
     * One cur entry: id_gra_cur and optimist_lock as Long values, then the lists lis_tra_modi at
     * complex base+0 and lis_tra_nue at base+1.
     */
    public static class Cur extends ExchangeStructure {

      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;

      protected Cur(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{ 
            new ExchangeVariable_Long("id_gra_cur", "", true),
            new ExchangeVariable_Long("optimist_lock", "", true)};
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        // setLisTraModi and setLisTraNue depend on this order; swapping the two constructors here
        // would send each list into the other's slot.
        ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{ 
            new LisTraModi(),
            new LisTraNue()};
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public Cur() {
        // With the constructor's flag order this is "cur", repeatable and mandatory. It is
        // added many times through LisCurModi.addCur.
        this("cur", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      public void setLisTraModi(LisTraModi lis_tra_modi) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_tra_modi);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      public void setLisTraNue(LisTraNue lis_tra_nue) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(lis_tra_nue);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
      }

      public void setIdGraCur(Long id_gra_cur) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra_cur);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public void setOptimistLock(Long optimist_lock) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }


      /**
       * Holds its own nested Tra; since the simple name Tra resolves to the class in scope, addTra
       * here accepts only LisTraModi.Tra, never LisTraNue.Tra, although both declare the same
       * fields.
       */
      public static class LisTraModi extends ExchangeStructure {

        private int nInitialComplexDefinition;

        protected LisTraModi(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bMandatory, bRepeatable);
          ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{ 
            new Tra()};
          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public LisTraModi() {
          this("lis_tra_modi", false, false);
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void addTra(Tra tra) throws InvalidResult {
          readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(tra);
          updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeTra(int nIndex) throws InvalidResult {
          readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
          updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }


        /**
         * Entry named tra with id_gra_cur_tra and optimist_lock, both Long, at simple base+0 and
         * base+1.
         */
        public static class Tra extends ExchangeStructure {

          private int nInitialSimpleDefinition;

          protected Tra(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{ 
            new ExchangeVariable_Long("id_gra_cur_tra", "", true),
            new ExchangeVariable_Long("optimist_lock", "", true)};
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
          }

          public Tra() {
            this("tra", true, true);
            writeArranger(new StructureArrangerNudeImpl(this));
          }

          public void setIdGraCurTra(Long id_gra_cur_tra) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra_cur_tra);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
          }

          public void setOptimistLock(Long optimist_lock) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
          }
        }
      }

      /**
       * Same layout as lis_tra_modi under the name lis_tra_nue, with a separate Tra class of its
       * own.
       */
      public static class LisTraNue extends ExchangeStructure {

        private int nInitialComplexDefinition;

        protected LisTraNue(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bMandatory, bRepeatable);
          ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{ 
            new Tra()};
          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public LisTraNue() {
          this("lis_tra_nue", false, false);
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void addTra(Tra tra) throws InvalidResult {
          readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(tra);
          updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeTra(int nIndex) throws InvalidResult {
          readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
          updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }


        /**
         * Declared apart from LisTraModi.Tra with an identical field list, so an edit to one class
         * does not reach the other.
         */
        public static class Tra extends ExchangeStructure {

          private int nInitialSimpleDefinition;

          protected Tra(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{ 
            new ExchangeVariable_Long("id_gra_cur_tra", "", true),
            new ExchangeVariable_Long("optimist_lock", "", true)};
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
          }

          public Tra() {
            this("tra", true, true);
            writeArranger(new StructureArrangerNudeImpl(this));
          }

          public void setIdGraCurTra(Long id_gra_cur_tra) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra_cur_tra);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
          }

          public void setOptimistLock(Long optimist_lock) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
          }
        }
      }
    }
  }
}

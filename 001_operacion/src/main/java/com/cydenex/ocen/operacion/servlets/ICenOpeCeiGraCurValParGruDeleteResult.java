/*
 * Defines a nested result layout: a root with data_ready and key plus a lis_cur list of repeatable
 * cur entries, each holding id_gra_cur and a lis_tra list of tra entries that carry
 * id_gra_cur_tra. Constructing the root builds the whole definition tree, because every
 * constructor instantiates its child structures as definitions. Each setter writes through the
 * inherited ExchangeStructure helpers and then calls the matching update on the same definition,
 * and the list wrappers add or remove entries by position. Unlike the CenOpeCeiGraCurTraGruUpdate
 * result, the entries carry no optimist_lock and each cur has a single tra list.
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
 * Its setters share signatures with the nested root class, which extends ExchangeStructure and is
 * not declared to implement this interface.
 */
public interface ICenOpeCeiGraCurValParGruDeleteResult extends Result, IValidable {

  public void setLisCur(LisCur lis_cur) throws InvalidResult;
  public void setDataReady(Boolean data_ready) throws InvalidResult;
  public void setKey(String key) throws InvalidResult;

  /**
   * Root named CenOpeCeiGraCurValParGruDelete, the same name the request structure in
   * ICenOpeCeiGraCurValParGruDeleteRequest passes to its superclass.
   */
  public static class __CenOpeCeiGraCurValParGruDelete__ extends ExchangeStructure {

    /**
     * Base from appendSimpleDefinitions: data_ready at base+0, key at base+1.
     */
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;

    protected __CenOpeCeiGraCurValParGruDelete__(String strName, boolean bRepeatable, boolean bMandatory) {
      // The superclass receives mandatory before repeatable, reversing this constructor's
      // parameter order.
      super(strName, bMandatory, bRepeatable);
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{ 
            new ExchangeVariable_Boolean("data_ready", "Indicador de si los datos están listos ,true, o no, false"),
            new ExchangeVariable_String("key", "Contiene la clave que debe usarse en este servicio para la comunicación cliente servidor en la implementación desatendida")};
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{ 
            new LisCur()};
      // lis_cur is the only complex entry, so setLisCur writes at complex base+0.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeCeiGraCurValParGruDelete__() {
      this("CenOpeCeiGraCurValParGruDelete", false, false);
      // The arranger is installed only on this public path; the protected constructor leaves it
      // unset.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void setLisCur(LisCur lis_cur) throws InvalidResult {
      // Hands the list to writeOnlyInstance on its slot, then reports that same definition through
      // updateComplexStructure.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_cur);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void setDataReady(Boolean data_ready) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], data_ready);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }

    public void setKey(String key) throws InvalidResult {
      // The write and the update use the same offset; both must change together if the simple
      // array is reordered.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], key);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
    }
  }

  /**
   * Wrapper named lis_cur holding a sequence of cur instances through its single complex
   * definition.
   */
  public static class LisCur extends ExchangeStructure {

    private int nInitialComplexDefinition;

    protected LisCur(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{ 
            new Cur()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public LisCur() {
      this("lis_cur", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void addCur(Cur cur) throws InvalidResult {
      // Appends to the sole complex slot, base+0, then reports the change on that definition.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(cur);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeCur(int nIndex) throws InvalidResult {
      // nIndex goes to removeInstance unchanged; no range check happens in this method.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }


    /**
     * One cur entry with a single Long id_gra_cur and one lis_tra list, each at base+0 of its own
     * array.
     */
    public static class Cur extends ExchangeStructure {

      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;

      protected Cur(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{ 
            new ExchangeVariable_Long("id_gra_cur", "", true)};
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{ 
            new LisTra()};
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public Cur() {
        // Named "cur", repeatable and mandatory, by the flag order of the protected
        // constructor.
        this("cur", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      public void setLisTra(LisTra lis_tra) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_tra);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      public void setIdGraCur(Long id_gra_cur) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra_cur);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }


      /**
       * Wrapper named lis_tra whose one complex definition is the repeatable tra entry.
       */
      public static class LisTra extends ExchangeStructure {

        private int nInitialComplexDefinition;

        protected LisTra(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bMandatory, bRepeatable);
          ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{ 
            new Tra()};
          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public LisTra() {
          this("lis_tra", false, false);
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
         * Entry named tra holding only id_gra_cur_tra, one Long at simple base+0.
         */
        public static class Tra extends ExchangeStructure {

          private int nInitialSimpleDefinition;

          protected Tra(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{ 
            new ExchangeVariable_Long("id_gra_cur_tra", "", true)};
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
        }
      }
    }
  }
}

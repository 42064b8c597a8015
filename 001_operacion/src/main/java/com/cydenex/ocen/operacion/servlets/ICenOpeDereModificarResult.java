/*
 * Builds the result of the cenOpe_dere_modificar call as a tree of exchange structures. A top
 * structure holds one Global, Global holds one Documentos, and Documentos holds a list of
 * Documento entries, each with a Long id and a Long idDocum. A caller creates the nested objects,
 * sets their fields and hands each one to its parent's setter or adder. Every write goes through
 * readFinalStructureForWrite or writeFieldValueObj at the index stored by the constructor, and is
 * followed by an update call on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeDereModificarResult extends Result, IValidable {

  void setGlobal(Global myGlobal) throws InvalidResult;

  public static class __CenOpeDereModificar__
      extends ExchangeStructure3 {

    private int nInitialComplexDefinition;

    /**
     * Each instance starts with its own Session, an anonymous subclass whose initialValue returns
     * a new Session; writeSession replaces it and readSession returns whichever one is current.
     */
    Session SESSION = new Session() {
      protected Session initialValue() {
        return new Session();
      }
    };

    protected __CenOpeDereModificar__(String strName, boolean bRepeatable,
                                      boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      ExchangeStructure complexDef[] = {new Global() };
      nInitialComplexDefinition = appendComplexDefinitions(complexDef);
    }

    public __CenOpeDereModificar__() {
      this("cenOpe_dere_modificar", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    void writeSession(Session session) {
      SESSION = session;
    }

    Session readSession() {
      return SESSION;
    }

    /**
     * Writes the Global as the only instance of the child definition, then refreshes that
     * definition through updateComplexStructure.
     */
    public void setGlobal(Global myGlobal) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).
          writeOnlyInstance(myGlobal);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
  }


  public static class Global
      extends ExchangeStructure3 {

    private int nInitialComplexDefinition;

    public Global() {
      // The public constructor passes false for repeatable and true for mandatory, unlike the
      // other structures in this tree.
      this("Global", false, true);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      ExchangeStructure complexDef[] = {new com.cydenex.ocen.operacion.servlets.ICenOpeDereModificarResult.Global.Documentos() };
      nInitialComplexDefinition = appendComplexDefinitions(complexDef);
    }

    public void setDocumentos(Documentos myDocumentos) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).
          writeOnlyInstance(myDocumentos);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public static class Documentos extends ExchangeStructure3 {

      private int nInitialComplexDefinition;

      public Documentos() {
        this("documentos", false, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      protected Documentos(String strName, boolean bRepeatable,
                           boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeStructure complexDef[] = {new com.cydenex.ocen.operacion.servlets.ICenOpeDereModificarResult.Global.Documentos.Documento() };
        nInitialComplexDefinition = appendComplexDefinitions(complexDef);

      }

      /**
       * Uses addInstance where the single-child setters use writeOnlyInstance, which makes
       * Documento the one list in this tree.
       */
      public void addDocumento(Documento myDocumento) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).
            addInstance(myDocumento);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition +
                               0]);
      }

      /**
       * nPosition indexes the instances added so far; the update call runs only if removeInstance
       * returns without throwing.
       */
      public void removeDocumento(int nPosition) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).
            removeInstance(nPosition);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition +
                               0]);
      }

      public static class Documento
          extends ExchangeStructure3 {

        private int nInitialSimpleDefinition;

        public Documento() {
          // Passes true for repeatable and false for mandatory.
          this("documento", true, false);
          writeArranger(new StructureArrangerNudeImpl2(this));
        }

        protected Documento(String strName, boolean bRepeatable,
                            boolean bMandatory) {
          super(strName, bRepeatable, bMandatory);

          // id is at offset 0 and idDocum at offset 1; setId and setIdDocum rely on this order.
          ExchangeVariable simpleDef[] = {
              new ExchangeVariable_Long("id", ""),
              new ExchangeVariable_Long("idDocum", "") };

          nInitialSimpleDefinition = appendSimpleDefinitions(simpleDef);

        }

        /**
         * Takes a Long object rather than a primitive, so a null is handed on to
         * writeFieldValueObj unchanged.
         */
        public void setId(Long myId) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],
                             myId);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                                0]);
        }

        public void setIdDocum(Long myIdDocum) throws InvalidResult {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],
                             myIdDocum);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                                1]);
        }

      }
    }
  }
}

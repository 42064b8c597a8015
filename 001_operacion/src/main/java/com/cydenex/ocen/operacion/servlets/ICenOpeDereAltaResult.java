/*
 * Defines the writable layout of the CenOpeDereAlta result: a root structure wrapping one
 * mandatory Datos, which carries cod_dere, id_dere and an optional Documentos list of repeatable
 * Documento entries, each with id and idDocum. The structures are built in their protected
 * constructors in the same way as the request classes. Every setter writes a value into its
 * definition slot at the stored offset and then passes that same definition to an update call.
 * Non-repeatable children are stored with writeOnlyInstance, while Documento entries are added and
 * removed by position. Unlike the request root, the session here is held in an instance field
 * rather than per thread.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeDereAltaResult extends Result, IValidable {

  void setDatos(Datos myDatos) throws InvalidResult;

  /**
   * Estructura raiz CenOpeDereAlta
   */
  public static class __CenOpeDereAlta__
      extends ExchangeStructure3 {

    /**
     * Start index of the Datos definition; setDatos writes at offset +0.
     */
    private int nInitialComplexDefinition;

    /**
     * Held per instance, so each request keeps its own session. Nothing in this file reads it
     * other than readSession.
     */
    Session SESSION = new Session() {
      // SESSION is this anonymous Session object itself, so readSession returns it until
      // writeSession replaces the reference; nothing in this file calls this initialValue.
      protected Session initialValue() {
        return new Session();
      }
    };

    protected __CenOpeDereAlta__(String strName, boolean bRepeatable,
                                 boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      ExchangeStructure complexDef[] = {new Datos() };
      nInitialComplexDefinition = appendComplexDefinitions(complexDef);
    }

    public __CenOpeDereAlta__() {
      this("CenOpeDereAlta", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    void writeSession(Session session) {
      // Replaces the reference for this instance only; other result instances are unaffected.
      SESSION = session;
    }

    Session readSession() {
      return SESSION;
    }

    public void setDatos(Datos myDatos) throws InvalidResult {
      // Datos is not repeatable, so writeOnlyInstance stores the single instance rather than
      // adding another.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).
          writeOnlyInstance(myDatos);
      // Runs after the write and takes the same definition; every setter in this file follows this
      // write-then-update order.
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
  }

  /**
  * Estructura: Datos obligatorio no repetido

   */
  public static class Datos
      extends ExchangeStructure3 {

    /**
     * Start of cod_dere (+0) and id_dere (+1) in simpleDefinitions.
     */
    private int nInitialSimpleDefinition;
    /**
     * Start of the Documentos definition; setDocumentos writes at offset +0.
     */
    private int nInitialComplexDefinition;

    public Datos() {
      this("Datos", false, true);
              writeArranger(new StructureArrangerNudeImpl2(this));
    }

     protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      // Array order fixes the setter offsets: cod_dere is 0 and id_dere is 1.
      ExchangeVariable simpleDef[] = {
          new ExchangeVariable_String("cod_dere", "Codigo del descargo",
                                      true),
          new ExchangeVariable_Long("id_dere", "Identificador descargo") };

      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDef);

      // Names ICenOpeDereAltaResult.Datos.Documentos in full; it is the only complex definition of
      // Datos.
      ExchangeStructure complexDef[] = {new com.cydenex.ocen.operacion.servlets.ICenOpeDereAltaResult.Datos.Documentos() };
      nInitialComplexDefinition = appendComplexDefinitions(complexDef);
    }

    public void setDocumentos(Documentos myDocumentos) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).
          writeOnlyInstance(myDocumentos);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void setCodDere(String myCodDere) throws InvalidResult {
      // The String is passed on as given, so a null value reaches writeFieldValueObj unchanged.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],
                         myCodDere);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }

    public void setIdDere(long myIdDere) throws InvalidResult {
      // The primitive long is boxed into a Long before writing, so this setter cannot write null,
      // unlike setCodDere.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],
                         new Long(myIdDere));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
    }

    /**
     * Estructura: Documentos no obligatorio no repetido
     *
     */
    public static class Documentos extends ExchangeStructure3 {

      private int nInitialComplexDefinition;

      public Documentos() {
        this("documentos", false, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      protected Documentos(String strName, boolean bRepeatable,
                           boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeStructure complexDef[] = {new com.cydenex.ocen.operacion.servlets.ICenOpeDereAltaResult.Datos.Documentos.Documento() };
        nInitialComplexDefinition = appendComplexDefinitions(complexDef);

      }

      public void addDocumento(Documento myDocumento) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).
            addInstance(myDocumento);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition +
                               0]);
      }

      public void removeDocumento(int nPosition) throws InvalidResult {
        // Removes by position, so nPosition must refer to an instance that was added earlier.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).
            removeInstance(nPosition);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition +
                               0]);
      }

      /**
       * Estructura: Documento no obligatorio repetido
       *
       */
      public static class Documento
          extends ExchangeStructure3 {

        private int nInitialSimpleDefinition;

        public Documento() {
          this("documento", true, false);
          writeArranger(new StructureArrangerNudeImpl2(this));
        }

        protected Documento(String strName, boolean bRepeatable,
                            boolean bMandatory) {
          super(strName, bRepeatable, bMandatory);

          ExchangeVariable simpleDef[] = {
              new ExchangeVariable_Long("id",
                                        "Identifica el orden del documento en la lista de documentos"),
              new ExchangeVariable_Long("idDocum",
                                        "Idenficador del documento en Gestión Documental") };

          nInitialSimpleDefinition = appendSimpleDefinitions(simpleDef);

        }

        public void setId(Long myId) throws InvalidResult {
          // The Long is written as given, including null.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],
                             myId);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                                0]);
        }

        public void setIdDocum(Long myIdDocum) throws InvalidResult {
          // Same write-then-update steps as setId, at position 1.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],
                             myIdDocum);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                                1]);
        }

      }
    }
  }
}

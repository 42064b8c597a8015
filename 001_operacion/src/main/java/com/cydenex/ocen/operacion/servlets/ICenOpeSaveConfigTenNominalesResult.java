/*
 * Builds the reply for saving a configuration. A root takes one Elementos, which gathers Elemento
 * entries holding id_tension, num_grupo and optimist_lock. There is no Ups child, so Elementos
 * sits at root offset 0 here, whereas it is at offset 1 in the request. Each setter writes through
 * readFinalStructureForWrite or writeFieldValueObj, then calls the matching update method with the
 * same definition. Setters take boxed Long values and pass them on unchanged.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSaveConfigTenNominalesResult extends Result,
    IValidable
{

  /**
   * Metodos de acceso para 'CenOpeSaveConfigTenNominales'
   **/
  void setElementos(Elementos elementos) throws InvalidResult;
  /**
   * Clases de definicion de estructura de mensages del tipo 'CenOpeSaveConfigTenNominales'
   **/
  public static class __CenOpeSaveConfigTenNominales__
      extends ExchangeStructure
  {
    private int nInitialComplexDefinition;
    protected __CenOpeSaveConfigTenNominales__(
        String strName, boolean bRepeatable, boolean bMandatory)
    {
      // Forwards mandatory before repeatable, the reverse of the parameter list; the public
      // constructor passes false for both, so the values are unaffected.
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure complexDefinitions[] =
      { new Elementos()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeSaveConfigTenNominales__()
    {
      this("CenOpeSaveConfigTenNominales", false, false);

      writeArranger(new StructureArrangerNudeImpl(this));
    }

    /**
     * Metodos de acceso para 'Elementos'
     **/
    public void setElementos(Elementos elementos) throws InvalidResult
    {
      // writeOnlyInstance fits the single Elementos child, while the Elemento list inside it uses
      // addInstance and removeInstance.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).
          writeOnlyInstance(elementos);
      // Always follows the write and names the same definition at offset 0.
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

  }

  public static class Elementos
      extends ExchangeStructure
  {
    private int nInitialComplexDefinition;
    protected Elementos(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure complexDefinitions[] =
      { new Elemento()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public Elementos()
    {
      this("elementos", false, false);

      writeArranger(new StructureArrangerNudeImpl(this));
    }

    /**
     * Metodos de acceso para 'Elemento'
     **/
    public void addElemento(Elemento elemento) throws InvalidResult
    {
      // Appends one Elemento; nothing here checks for null or for duplicates.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(
          elemento);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeElemento(int n) throws InvalidResult
    {
      // n goes straight to removeInstance with no range check in this method.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).
          removeInstance(n);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public static class Elemento
        extends ExchangeStructure
    {
      private int nInitialSimpleDefinition;
      protected Elemento(String strName, boolean bRepeatable,
                         boolean bMandatory)
      {
        super(strName, bMandatory, bRepeatable);
        // Only three of the request's seven fields come back, at different offsets: num_grupo is 1
        // here against 5 in the request, and optimist_lock is 2 here against 6.
        ExchangeVariable simpleDefinitions[] =
        { new ExchangeVariable_Long("id_tension",
                                    "Identificador de la tensión a modificar"),
            new ExchangeVariable_Long("num_grupo",
                                      "Número de órden del grupo", true),
            new ExchangeVariable_Long("optimist_lock", "Optimist_lock", true)};
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public Elemento()
      {
        this("elemento", true, true);

        writeArranger(new StructureArrangerNudeImpl(this));
      }

      /**
       * Metodos de acceso para 'id_tension'
       **/
      public void setIdTension(java.lang.Long id_tension) throws InvalidResult
      {
        // The Long is written as given, with no conversion, so a null argument reaches
        // writeFieldValueObj unchanged.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],
                           id_tension);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      /**
       * Metodos de acceso para 'num_grupo'
       **/
      public void setNumGrupo(java.lang.Long num_grupo) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],
                           num_grupo);
        // Same write-then-update pair as setIdTension, at offset 1.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

      /**
       * Metodos de acceso para 'optimist_lock'
       **/
      public void setOptimistLock(java.lang.Long optimist_lock) throws
          InvalidResult
      {
        // Offset 2 is the last entry of this Elemento's array.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2],
                           optimist_lock);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
      }

    }

  }

}

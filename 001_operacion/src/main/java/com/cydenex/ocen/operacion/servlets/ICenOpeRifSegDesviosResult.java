/*
 * Builds the reply for the same message type: a root that takes one Global, a Global that gathers
 * Desvio entries, and a Desvio that carries only id_desvio and optimist_lock. Every mutator takes
 * two steps. It gets the child definition for writing at base index plus offset and changes it,
 * then calls updateComplexStructure or updateSimpleStructure on that same definition. Constructors
 * register definitions as the request side does, and only the no-argument constructors attach a
 * StructureArrangerNudeImpl2.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRifSegDesviosResult extends Result, IValidable {

  /**
   * Metodos de acceso para 'CenOpeRifSegDesvios'
   **/
  void setGlobal(Global global) throws InvalidResult;
  /**
   * Clases de definicion de estructura de mensages del tipo 'CenOpeRifSegDesvios'
   **/
  public static class __CenOpeRifSegDesvios__ extends ExchangeStructure3 {
    private int nInitialComplexDefinition;
    protected __CenOpeRifSegDesvios__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure complexDefinitions[] = {new Global()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeRifSegDesvios__( )
    {
      this("CenOpeRifSegDesvios", false, false);

      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Metodos de acceso para 'Global'
     **/
    public void setGlobal(Global global) throws InvalidResult
    {
      // writeOnlyInstance is used for the single Global, while Global's Desvio list uses
      // addInstance and removeInstance.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).
          writeOnlyInstance(global);
      // Runs after the write and uses the same index, so the definition passed is the one just
      // changed; complexDefinitions is the member from the base class, not the constructor's local
      // array.
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

  }

  public static class Global extends ExchangeStructure3 {
    private int nInitialComplexDefinition;
    protected Global(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure complexDefinitions[] = {new Desvio()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public Global( )
    {
      this("Global", false, false);

      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Metodos de acceso para 'Desvio'
     **/
    public void addDesvio(Desvio desvio) throws InvalidResult
    {
      // Each call appends one more Desvio to the list at offset 0; nothing here checks for a
      // duplicate or a null argument.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(
          desvio);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeDesvio(int n) throws InvalidResult
    {
      // n goes straight to removeInstance with no range check in this method.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).
          removeInstance(n);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public static class Desvio extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;
      protected Desvio(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bRepeatable, bMandatory);
        // Because cod_up is absent, the offsets differ from the request's Desvio: id_desvio is 0
        // here but 1 there, and optimist_lock is 1 here but 2 there.
        ExchangeVariable simpleDefinitions[] = {new ExchangeVariable_Long("id_desvio","Identificador de registro", true), new ExchangeVariable_Long("optimist_lock","Optimist", true)};
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public Desvio( )
      {
        this("Desvio", true, true);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Metodos de acceso para 'id_desvio'
       **/
      public void setIdDesvio(long id_desvio) throws InvalidResult
      {
        // The primitive is boxed in a new Long before writeFieldValueObj, so this setter cannot
        // pass null, unlike the Long-typed setters of the other result type.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],
            new java.lang.Long(id_desvio));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      /**
       * Metodos de acceso para 'optimist_lock'
       **/
      public void setOptimistLock(long optimist_lock) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],
            new java.lang.Long(optimist_lock));
        // Follows the write with an update on the same definition, offset 1, as every setter does.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

    }

  }

}

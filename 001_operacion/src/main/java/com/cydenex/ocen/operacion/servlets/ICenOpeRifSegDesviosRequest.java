/*
 * Describes the message tree read by one request type. A root structure has a single complex
 * child, Global, and Global holds a list of Desvio entries, each with a string cod_up and two long
 * fields, id_desvio and optimist_lock. Each constructor registers its child definitions and keeps
 * the base index that appendComplexDefinitions or appendSimpleDefinitions returns. Every accessor
 * then reads the child at that base plus a fixed offset equal to the child's position in the
 * registered array. The exists methods wrap the getters and turn an InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRifSegDesviosRequest extends Request, IValidable
{

  /**
   * Metodos de acceso para 'CenOpeRifSegDesvios'
   **/
  public Global getGlobal() throws InvalidRequest;
  public boolean existsGlobal();
  /**
   * Clases de definicion de estructura de mensages del tipo 'CenOpeRifSegDesvios'
   **/
  public static class __CenOpeRifSegDesvios__ extends ExchangeStructure3 {
    /**
     * Base index returned when the Global definition was appended; getGlobal reads at this index
     * plus 0, so the offset must keep matching Global's position in the constructor's array.
     */
    private int nInitialComplexDefinition;
    protected __CenOpeRifSegDesvios__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      // The flags reach ExchangeStructure3 in the order name, repeatable, mandatory, the same
      // order as the parameters.
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure complexDefinitions[] = {new Global()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeRifSegDesvios__( )
    {
      this("CenOpeRifSegDesvios", false, false);

      // Only this no-argument constructor installs the arranger, and it does so after the
      // protected constructor has registered the children; an instance built through the protected
      // constructor gets no arranger from this class.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Metodos de acceso para 'Global'
     **/
    public Global getGlobal() throws InvalidRequest
    {
      // Reads instance 0 of the definition at offset 0; the cast to Global matches the single
      // Global placed in that slot by the constructor.
      return (
          (Global)readFinalStructureForRead(nInitialComplexDefinition + 0).
              readInstance(0));
    }

    public boolean existsGlobal()
    {
      try
      {
        return (getGlobal() != null);
      }
      catch(InvalidRequest exp)
      {
        return false;
      }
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
    public int getDesvioCount() throws InvalidRequest
    {
      return readFinalStructureForRead(nInitialComplexDefinition + 0).
          readInstanceCount();
    }

    public Desvio getDesvio(int n) throws InvalidRequest
    {
      return (
          (Desvio)readFinalStructureForRead(nInitialComplexDefinition + 0).
              readInstance(n));
    }

    public boolean existsDesvio()
    {
      try
      {
        // An empty list gives a count of 0 and so false, the same answer as when the count cannot
        // be read at all.
        return (getDesvioCount() > 0);
      }
      catch(InvalidRequest exp)
      {
        return false;
      }
    }

    public static class Desvio extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;
      protected Desvio(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bRepeatable, bMandatory);
        // The array positions fix the getter offsets: cod_up is 0, id_desvio is 1, optimist_lock
        // is 2.
        ExchangeVariable simpleDefinitions[] = {new ExchangeVariable_String("cod_up", "", true), new ExchangeVariable_Long("id_desvio", "", true), new ExchangeVariable_Long("optimist_lock", "", true)};
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public Desvio( )
      {
        // Desvio passes true for both flags, while Global and the root pass false for both.
        this("Desvio", true, true);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Metodos de acceso para 'cod_up'
       **/
      public String getCodUp() throws InvalidRequest
      {
        // simpleDefinitions here is not the constructor's local array, which is out of scope in
        // this method, but a member the class gets from its base; offset 0 selects cod_up.
        return ((
            String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],
            false));
      }

      public boolean existsCodUp()
      {
        try
        {
          return (getCodUp() != null);
        }
        catch(InvalidRequest exp)
        {
          return false;
        }
      }



      /**
       * Metodos de acceso para 'id_desvio'
       **/
      public long getIdDesvio() throws InvalidRequest
      {
        // Reads offset 1 and unboxes the Long with longValue(); it passes true to readFieldValue
        // where getCodUp passes false.
        return ((
            java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],
            true)).longValue();
      }

      public boolean existsIdDesvio()
      {
        // Only whether the call throws InvalidRequest is checked and the value is discarded, so
        // unlike existsCodUp there is no null test.
        try
        { getIdDesvio();
          return true; }
        catch(InvalidRequest exp)
        {
          return false;
        }
      }



      /**
       * Metodos de acceso para 'optimist_lock'
       **/
      public long getOptimistLock() throws InvalidRequest
      {
        return ((
            java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],
            true)).longValue();
      }

      public boolean existsOptimistLock()
      {
        try
        { getOptimistLock();
          return true; }
        catch(InvalidRequest exp)
        {
          return false;
        }
      }



    }



  }

}

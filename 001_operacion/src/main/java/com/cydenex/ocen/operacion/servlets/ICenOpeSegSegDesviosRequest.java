/*
 * Describes, for reading only, the request tree for the desvio follow-up call. It has the same
 * shape as the load request: one Global holding a repeatable list of Desvio, each with id_desvio
 * and optimist_lock as longs. Getters throw InvalidRequest, and the exists methods turn that
 * exception into false so that callers can test before they read. This root keeps no Session
 * field. Every class registers its children in its protected constructor and installs a
 * StructureArrangerNudeImpl2 only in its no-arg constructor.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeSegSegDesviosRequest extends Request, IValidable
{
  Global getGlobal() throws InvalidRequest;
  
  boolean existsGlobal();
  
  class __CenOpeSegSegDesvios__ extends ExchangeStructure3
  {
    private int nInitialComplexDefinition;

    protected __CenOpeSegSegDesvios__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] complexDefinitions = {new Global()};
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public __CenOpeSegSegDesvios__()
    {
      this("CenOpeSegSegDesvios", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public Global getGlobal() throws InvalidRequest
    {
      // Reads only instance 0 of the single child definition at offset 0.
      return  (Global)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
    }
    /**
     * Gives false both when getGlobal throws InvalidRequest and when it returns null; any other
     * exception propagates to the caller.
     */
    public boolean existsGlobal()
    {
      try
      {
        Global myGlobal = getGlobal();
        return myGlobal != null;
      }
      catch (InvalidRequest ex)
      {
      }
      return false;
    }
  }
  
  class Global extends ExchangeStructure3
  {
    private int nInitialComplexDefinition;

    protected Global(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] complexDefinitions = {new Desvio()};
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public Global()
    {
      this("Global", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public int getDesvioCount() throws InvalidRequest
    {
      // The count bounds getDesvio: for a count of 2, only n = 0 and n = 1 are read.
      return readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
    }
    public Desvio getDesvio(int n) throws InvalidRequest
    {
      return  (Desvio)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(n);
    }
    /**
     * True only for a positive count; an InvalidRequest while counting is swallowed and gives
     * false.
     */
    public boolean existsDesvio()
    {
      try
      {
        int nCount = getDesvioCount();
        return nCount > 0;
      }
      catch (InvalidRequest ex)
      {
      }
      return false;
    }

    public static class Desvio extends ExchangeStructure3
    {
      private int nInitialSimpleDefinition;

      protected Desvio(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bRepeatable, bMandatory);
        ExchangeVariable[] simpleDefinitions = {
          new ExchangeVariable_Long("id_desvio", "", true),
          new ExchangeVariable_Long("optimist_lock", "", true)
        };
        this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
      public Desvio()
      {
        // Desvio passes true for both flags, while the root and Global pass false for both.
        this("Desvio", true, true);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public long getIdDesvio() throws InvalidRequest
      {
        return ((Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)], true)).longValue();
      }
      /**
       * Performs the whole read and drops the value, so a successful read gives true; only
       * InvalidRequest is caught.
       */
      public boolean existsIdDesvio()
      {
        try
        {
          getIdDesvio();
          return true;
        }
        catch (InvalidRequest ex)
        {
        }
        return false;
      }
      public long getOptimistLock() throws InvalidRequest
      {
        // Offset 1 matches optimist_lock's position in the definition array, and the stored value
        // must be a Long for the cast and unboxing to succeed.
        return ((Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 1)], true)).longValue();
      }
      public boolean existsOptimistLock()
      {
        try
        {
          getOptimistLock();
          return true;
        }
        catch (InvalidRequest ex)
        {
        }
        return false;
      }
    }
  }
}

/*
 * Describes, for reading only, the request tree for the desvio load call. A root holds one Global,
 * and Global holds a repeatable list of Desvio, each carrying the long fields id_desvio and
 * optimist_lock. Typed getters throw InvalidRequest, while the matching exists methods catch that
 * exception and turn it into false, so callers can probe before they read. Each class registers
 * its children in its protected constructor, and only its no-arg constructor installs a
 * StructureArrangerNudeImpl2. The root keeps a per-instance Session reachable through
 * package-private accessors.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeSegCarDesviosRequest extends Request, IValidable
{
  Global getGlobal() throws InvalidRequest;
  
  boolean existsGlobal();
  
  class __CenOpeSegCarDesvios__ extends ExchangeStructure3
  {
    private int nInitialComplexDefinition;

    /**
     * SESSION is held per instance, so writeSession replaces it for that instance only. The result
     * interface declares its own, separate SESSION field.
     */
    Session SESSION = new Session()
    {
      protected Session initialValue() { return new Session(); }
    };
    /**
     * Package access only: classes outside this package can neither swap nor read the session.
     */
    void writeSession(Session sess) { SESSION = sess; }
    Session readSession() { return SESSION; }

    protected __CenOpeSegCarDesvios__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      // ExchangeStructure3 takes the flags in the same order as this constructor's own parameters,
      // bRepeatable then bMandatory.
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] complexDefinitions = {new Global()};
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public __CenOpeSegCarDesvios__()
    {
      this("CenOpeSegCarDesvios", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public Global getGlobal() throws InvalidRequest
    {
      return  (Global)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
    }
    /**
     * True only when getGlobal returns a non-null value without throwing InvalidRequest; other
     * runtime exceptions, such as a failed cast, still propagate.
     */
    public boolean existsGlobal()
    {
      try
      {
        Global myGlobal = getGlobal();
        return myGlobal != null;
      }
      catch (InvalidRequest ex) {}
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
      return readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
    }
    public Desvio getDesvio(int n) throws InvalidRequest
    {
      return  (Desvio)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(n);
    }
    /**
     * Turns the count into a presence test: a count of 0, or an InvalidRequest while counting,
     * both give false.
     */
    public boolean existsDesvio()
    {
      try
      {
        int nCount = getDesvioCount();
        return nCount > 0;
      }
      catch (InvalidRequest ex) {}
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
        this("Desvio", true, true);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public long getIdDesvio() throws InvalidRequest
      {
        return ((Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)], true)).longValue();
      }
      /**
       * The value is read only to see whether the read succeeds and is then discarded; a
       * ClassCastException from the Long cast is not caught here.
       */
      public boolean existsIdDesvio()
      {
        try
        {
          getIdDesvio();
          return true;
        }
        catch (InvalidRequest ex) {}
        return false;
      }
      public long getOptimistLock() throws InvalidRequest
      {
        return ((Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 1)], true)).longValue();
      }
      public boolean existsOptimistLock()
      {
        try
        {
          getOptimistLock();
          return true;
        }
        catch (InvalidRequest ex) {}
        return false;
      }
    }
  }
}

/*
 * Builds, for writing only, the result tree returned by the desvio load call. It mirrors the
 * request side: a root holding one Global, which holds a repeatable list of Desvio with id_desvio
 * and optimist_lock. Callers build Desvio objects with the setters, add them to a Global, and then
 * attach the Global to the root with setGlobal. Every write to a child or field is followed by an
 * update call on the same definition.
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

public interface ICenOpeSegCarDesviosResult extends Result, IValidable
{
  void setGlobal(Global myGlobal) throws InvalidResult;
  
  class __CenOpeSegCarDesvios__ extends ExchangeStructure3
  {
    private int nInitialComplexDefinition;

    /**
     * This SESSION is per instance and separate from the one in ICenOpeSegCarDesviosRequest.
     * writeSession here affects this instance only.
     */
    Session SESSION = new Session()
    {
      protected Session initialValue() { return new Session(); }
    };
    void writeSession(Session sess) { SESSION = sess; }
    Session readSession() { return SESSION; }

    protected __CenOpeSegCarDesvios__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] complexDefinitions = {new Global()};
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public __CenOpeSegCarDesvios__()
    {
      this("CenOpeSegCarDesvios", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * writeOnlyInstance stores the given Global as the one instance of this definition, instead of
     * appending it as addDesvio does; the updateComplexStructure call follows.
     */
    public void setGlobal(Global myGlobal) throws InvalidResult
    {
      readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(myGlobal);
      updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 0)]);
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

    /**
     * Appends one more Desvio to the list, so calling it twice with the same object adds it twice;
     * the update call always runs after the add.
     */
    public void addDesvio(Desvio myDesvio) throws InvalidResult
    {
      readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myDesvio);
      updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 0)]);
    }
    /**
     * Removes the instance at index n from the list.
     */
    public void removeDesvio(int n) throws InvalidResult
    {
      readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(n);
      updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 0)]);
    }

    public static class Desvio extends ExchangeStructure3
    {
      private int nInitialSimpleDefinition;

      protected Desvio(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bRepeatable, bMandatory);
        // Unlike the request side, these fields carry non-empty descriptions in the second
        // constructor argument.
        ExchangeVariable[] simpleDefinitions = {
          new ExchangeVariable_Long("id_desvio", "Identificador de registro", true),
          new ExchangeVariable_Long("optimist_lock", "Optimist", true)
        };
        this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
      public Desvio()
      {
        this("Desvio", true, true);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public void setIdDesvio(long myIdDesvio) throws InvalidResult
      {
        // Boxes the long before the write, and the update on the same definition follows, as in
        // setOptimistLock at offset 1.
        writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)], new Long(myIdDesvio));
        updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)]);
      }
      public void setOptimistLock(long myOptimistLock) throws InvalidResult
      {
        writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 1)], new Long(myOptimistLock));
        updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 1)]);
      }
    }
  }
}

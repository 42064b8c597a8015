/*
 * Describes a result record as nested exchange structures. The outer __CenOpePameConfigMedidas__
 * registers one complex child, Global, which holds two long fields, id_secuencial_elementos and
 * optimist_lock. The caller fills a Global through its setters and passes it to setGlobal, which
 * writes it as the only instance of the outer structure's complex slot. Nested classes declared in
 * an interface are implicitly public and static, so both can be created without an enclosing
 * instance.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/****************************************************************************/
/* ATRIBUTOS Result<br>								    */
/****************************************************************************/
public interface ICenOpePameConfigMedidasResult extends Result, IValidable
{
  public void setGlobal(Global data) throws InvalidResult;

  class __CenOpePameConfigMedidas__ extends ExchangeStructure
  {
    /**
     * Index that appendComplexDefinitions returned for this class's first complex child; setGlobal
     * adds offset 0 to it to reach Global's slot.
     */
    private int nInitialComplexDefinition;

    protected __CenOpePameConfigMedidas__(String strIdStructureSimbolic_,
				     boolean bAppearOncePerInstance_,
				     boolean bAtLeastOncePerSession_)
    {
      super(strIdStructureSimbolic_,bAtLeastOncePerSession_,bAppearOncePerInstance_);
      ExchangeStructure[] complexs = new ExchangeStructure[1];
      complexs[0] = new Global();
      nInitialComplexDefinition = appendComplexDefinitions(complexs);
    }

    public __CenOpePameConfigMedidas__ ()
    {
      this("CenOpePameConfigMedidas",false,false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }


    public void setGlobal(Global data) throws InvalidResult
    {
      // Writes data as the single instance of the Global slot, then passes that same definition to
      // updateComplexStructure; both calls use base+0, so they stay aligned on one entry.
      readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(data);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    }

  }
  class Global extends ExchangeStructure
  {
    private int nInitialSimpleDefinition;

    protected Global(String strIdStructureSimbolic_,
				     boolean bAppearOncePerInstance_,
				     boolean bAtLeastOncePerSession_)
    {
      super(strIdStructureSimbolic_,bAtLeastOncePerSession_,bAppearOncePerInstance_);
      ExchangeVariable[] simples = new ExchangeVariable[2];
      // Both longs get true as the third argument and are appended in this order, so
      // setIdSecuencialElementos uses offset 0 and setOptimistLock offset 1.
      simples[0] = new ExchangeVariable_Long("id_secuencial_elementos","Identificador de registro",true);
      simples[1] = new ExchangeVariable_Long("optimist_lock","Optimist",true);
      nInitialSimpleDefinition = appendSimpleDefinitions(simples);
    }
    public Global()
    {
      this("Global",false,false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void setIdSecuencialElementos(long val) throws InvalidResult
    {
      // The long is boxed before writing; if appendSimpleDefinitions had returned 0, this writes
      // simpleDefinitions[0] and the next call updates that same entry.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],new Long(val));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }

    public void setOptimistLock(long val) throws InvalidResult
    {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],new Long(val));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
    }

  }
}

/*
 * Defines a result with one long field named return, written through setReturn.
 * __CenOpePdpBloqueos__ appends that single definition and keeps its base index. setReturn writes
 * a boxed value at that index and then updates the same definition. The class also holds its own
 * Session, read and replaced through package-private accessors.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/****************************************************************************/
/* ATRIBUTOS Result<br>								    */
/****************************************************************************/
public interface ICenOpePdpBloqueosResult extends Result, IValidable
{
  public void setReturn(long myReturn) throws InvalidResult;

  class __CenOpePdpBloqueos__ extends ExchangeStructure3
  {
    /**
     * Index returned by appendSimpleDefinitions for the return field; setReturn always adds offset
     * 0.
     */
    private int nInitialSimpleDefinition;

    protected __CenOpePdpBloqueos__(String strIdStructureSimbolic_,
				     boolean bAppearOncePerInstance_,
				     boolean bAtLeastOncePerSession_)
    {
      super(strIdStructureSimbolic_,bAppearOncePerInstance_,bAtLeastOncePerSession_);
      ExchangeVariable[] simples = new ExchangeVariable[1];
      simples[0] = new ExchangeVariable_Long("return","",true);
      nInitialSimpleDefinition = appendSimpleDefinitions(simples);
    }

    public __CenOpePdpBloqueos__ ()
    {
      this("CenOpePdpBloqueos",false,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Per-instance field, so writeSession swaps the session for this instance only.
     */
    Session SESSION = new Session(){protected Session initialValue(){return new Session();}};
    void writeSession (Session in) {SESSION = in;}
    Session readSession() {return SESSION;}


    public void setReturn(long val) throws InvalidResult
    {
      // Writes the boxed value first and then runs updateSimpleStructure on the same entry; both
      // calls must name the same offset.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],new Long(val));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }

  }
}

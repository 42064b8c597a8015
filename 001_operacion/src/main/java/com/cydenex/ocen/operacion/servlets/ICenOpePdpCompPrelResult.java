/*
 * Defines a result with two long fields, controlPDR and restoCont, each written by its own setter.
 * __CenOpePdpCompPrel__ appends them in that order, so setControlPDR targets base+0 and
 * setRestoCont base+1. Each setter boxes its argument, writes it with writeFieldValueObj and then
 * calls updateSimpleStructure on the same definition.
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
public interface ICenOpePdpCompPrelResult extends Result, IValidable
{
  public void setControlPDR(long myControlPDR) throws InvalidResult;

  public void setRestoCont(long myRestoCont) throws InvalidResult;

  class __CenOpePdpCompPrel__ extends ExchangeStructure3
  {
    /**
     * Index of controlPDR as returned by appendSimpleDefinitions; restoCont is the next entry.
     */
    private int nInitialSimpleDefinition;

    protected __CenOpePdpCompPrel__(String strIdStructureSimbolic_,
				     boolean bAppearOncePerInstance_,
				     boolean bAtLeastOncePerSession_)
    {
      super(strIdStructureSimbolic_,bAppearOncePerInstance_,bAtLeastOncePerSession_);
      ExchangeVariable[] simples = new ExchangeVariable[2];
      simples[0] = new ExchangeVariable_Long("controlPDR","",true);
      simples[1] = new ExchangeVariable_Long("restoCont","",true);
      nInitialSimpleDefinition = appendSimpleDefinitions(simples);
    }

    public __CenOpePdpCompPrel__ ()
    {
      this("CenOpePdpCompPrel",false,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Per-instance field, so writeSession swaps the session for this instance only.
     */
    Session SESSION = new Session(){protected Session initialValue(){return new Session();}};
    void writeSession (Session in) {SESSION = in;}
    Session readSession() {return SESSION;}


    public void setControlPDR(long val) throws InvalidResult
    {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],new Long(val));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }

    public void setRestoCont(long val) throws InvalidResult
    {
      // Offset 1 must match the position restoCont was given in the constructor's simples array.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],new Long(val));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
    }

  }
}

/*
 * Reads a request with two long fields, instalacion and anio. __CenOpePdpCompPrel__ appends both
 * definitions in that order and keeps the base index. getInstalacion reads offset 0 and getAnio
 * offset 1, each cast to Long and unboxed. The exists methods call the matching getter and report
 * false only when it throws InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/****************************************************************************/
/* ATRIBUTOS Request<br>								    */
/****************************************************************************/
public interface ICenOpePdpCompPrelRequest extends Request, IValidable
{
  public long getInstalacion() throws InvalidRequest;

  public boolean existsInstalacion();

  public long getAnio() throws InvalidRequest;

  public boolean existsAnio();

  class __CenOpePdpCompPrel__ extends ExchangeStructure3
  {
    /**
     * Base from appendSimpleDefinitions; with a base of 2, instalacion sits at
     * simpleDefinitions[2] and anio at simpleDefinitions[3].
     */
    private int nInitialSimpleDefinition;

    protected __CenOpePdpCompPrel__(String strIdStructureSimbolic_,
				     boolean bAppearOncePerInstance_,
				     boolean bAtLeastOncePerSession_)
    {
      super(strIdStructureSimbolic_,bAppearOncePerInstance_,bAtLeastOncePerSession_);
      ExchangeVariable[] simples = new ExchangeVariable[2];
      // Both fields get true as the third argument, as every ExchangeVariable_Long built in these
      // structures does.
      simples[0] = new ExchangeVariable_Long("instalacion","",true);
      simples[1] = new ExchangeVariable_Long("anio","",true);
      nInitialSimpleDefinition = appendSimpleDefinitions(simples);
    }

    public __CenOpePdpCompPrel__ ()
    {
      this("CenOpePdpCompPrel",false,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Per-instance field, so writeSession replaces the session for this instance only.
     */
    Session SESSION = new Session(){protected Session initialValue(){return new Session();}};
    void writeSession (Session in) {SESSION = in;}
    Session readSession() {return SESSION;}


    public long getInstalacion() throws InvalidRequest
    {
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true)).longValue();
    }

    public boolean existsInstalacion()
    {
      // The value read is discarded; only whether the read throws decides the answer.
      try {getInstalacion();return true;}catch (InvalidRequest e){return false;}
    }

    public long getAnio() throws InvalidRequest
    {
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],true)).longValue();
    }

    public boolean existsAnio()
    {
      try {getAnio();return true;}catch (InvalidRequest e){return false;}
    }

  }
}

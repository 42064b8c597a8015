/*
 * Reads a request made of two simple fields, the long id_estado and the string observaciones, plus
 * one complex child listaPdp whose single field idPdp can hold several long values.
 * __CenOpePdpCambioEstado__ appends the simple definitions first and then the complex one, and
 * keeps a separate base index for each. Callers fetch the one ListaPdp with getListaPdp, then walk
 * its ids with getIdPdpCount and getIdPdp(index). Exists methods swallow InvalidRequest; for the
 * string and the child they also return false on null.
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
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/****************************************************************************/
/* ATRIBUTOS Request<br>								    */
/****************************************************************************/
public interface ICenOpePdpCambioEstadoRequest extends Request, IValidable
{
  public ListaPdp getListaPdp() throws InvalidRequest;

  public boolean existsListaPdp();

  public long getIdEstado() throws InvalidRequest;

  public boolean existsIdEstado();

  public String getObservaciones() throws InvalidRequest;

  public boolean existsObservaciones();

  class __CenOpePdpCambioEstado__ extends ExchangeStructure3
  {
    /**
     * Two bases are kept because simple and complex definitions live in separate arrays; each
     * getter adds its offset to the matching base.
     */
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;

    protected __CenOpePdpCambioEstado__(String strIdStructureSimbolic_,
				     boolean bAppearOncePerInstance_,
				     boolean bAtLeastOncePerSession_)
    {
      super(strIdStructureSimbolic_,bAppearOncePerInstance_,bAtLeastOncePerSession_);
      ExchangeVariable[] simples = new ExchangeVariable[2];
      simples[0] = new ExchangeVariable_Long("id_estado","",true);
      simples[1] = new ExchangeVariable_String("observaciones","");
      // If this returns 0, for example, id_estado is simpleDefinitions[0] and observaciones is
      // simpleDefinitions[1].
      nInitialSimpleDefinition = appendSimpleDefinitions(simples);
      ExchangeStructure[] complexs = new ExchangeStructure[1];
      complexs[0] = new ListaPdp();
      nInitialComplexDefinition = appendComplexDefinitions(complexs);
    }

    public __CenOpePdpCambioEstado__ ()
    {
      this("CenOpePdpCambioEstado",false,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Per-instance field, so writeSession replaces the session for this instance only.
     */
    Session SESSION = new Session(){protected Session initialValue(){return new Session();}};
    void writeSession (Session in) {SESSION = in;}
    Session readSession() {return SESSION;}


    public ListaPdp getListaPdp() throws InvalidRequest
    {
      // Always reads instance 0, so only the first listaPdp in the request is reachable through
      // this method.
      return (ListaPdp)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }

    public boolean existsListaPdp()
    {
      try {return getListaPdp()!=null;}catch (InvalidRequest e){return false;}
    }

    public long getIdEstado() throws InvalidRequest
    {
      // Passes true to readFieldValue, while the string getter below passes false.
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true)).longValue();
    }

    public boolean existsIdEstado()
    {
      try {getIdEstado();return true;}catch (InvalidRequest e){return false;}
    }

    public String getObservaciones() throws InvalidRequest
    {
      // Nothing is unboxed here, so a null value comes back as is; existsObservaciones relies on
      // that with its null check.
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
    }

    public boolean existsObservaciones()
    {
      try {return getObservaciones()!=null;}catch (InvalidRequest e){return false;}
    }

  }
  class ListaPdp extends ExchangeStructure3
  {
    private int nInitialSimpleDefinition;

    protected ListaPdp(String strIdStructureSimbolic_,
				     boolean bAppearOncePerInstance_,
				     boolean bAtLeastOncePerSession_)
    {
      super(strIdStructureSimbolic_,bAppearOncePerInstance_,bAtLeastOncePerSession_);
      ExchangeVariable[] simples = new ExchangeVariable[1];
      // Unlike ListaPdP in the block request, the list here is one field holding many values, not
      // many structure instances.
      simples[0] = new ExchangeVariable_Long("idPdp","",true);
      nInitialSimpleDefinition = appendSimpleDefinitions(simples);
    }
    public ListaPdp()
    {
      this("listaPdp",false,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public int getIdPdpCount() throws InvalidRequest
    {
      // Counts the values held by the idPdp definition itself; getIdPdp takes indexes from 0 up to
      // this count.
      return simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount();
    }

    public long getIdPdp(int index) throws InvalidRequest
    {
      // Reads by index directly from the definition, without going through readFieldValue, then
      // unboxes.
      return ((Long)(simpleDefinitions[nInitialSimpleDefinition + 0]).getValueObj(index)).longValue();
    }

    public boolean existsIdPdp()
    {
      // An empty id list and an InvalidRequest both give false.
      try {return getIdPdpCount()>0;}catch (InvalidRequest e){return false;}
    }

  }
}

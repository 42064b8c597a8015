/*
 * Reads a request carrying a repeatable list of listaPdP entries, each with four long fields: id,
 * tipo, estado and ol. __CenOpePdpBloqueos__ registers one ListaPdP as its complex child
 * definition. Callers ask getListaPdPCount how many instances arrived, fetch each with
 * getListaPdP(index), then read its fields. Every getter may throw InvalidRequest, and each exists
 * method turns that exception into false instead of passing it on.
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

/****************************************************************************/
/* ATRIBUTOS Request<br>								    */
/****************************************************************************/
public interface ICenOpePdpBloqueosRequest extends Request, IValidable
{
  public int getListaPdPCount() throws InvalidRequest;

  public ListaPdP getListaPdP(int index) throws InvalidRequest;

  public boolean existsListaPdP();

  class __CenOpePdpBloqueos__ extends ExchangeStructure3
  {
    /**
     * Base index of the ListaPdP complex definition, as returned by appendComplexDefinitions in
     * the constructor.
     */
    private int nInitialComplexDefinition;

    protected __CenOpePdpBloqueos__(String strIdStructureSimbolic_,
				     boolean bAppearOncePerInstance_,
				     boolean bAtLeastOncePerSession_)
    {
      super(strIdStructureSimbolic_,bAppearOncePerInstance_,bAtLeastOncePerSession_);
      ExchangeStructure[] complexs = new ExchangeStructure[1];
      complexs[0] = new ListaPdP();
      nInitialComplexDefinition = appendComplexDefinitions(complexs);
    }

    public __CenOpePdpBloqueos__ ()
    {
      this("CenOpePdpBloqueos",false,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * SESSION is per instance, so writeSession replaces it for the current instance only.
     */
    Session SESSION = new Session(){protected Session initialValue(){return new Session();}};
    void writeSession (Session in) {SESSION = in;}
    Session readSession() {return SESSION;}


    public int getListaPdPCount() throws InvalidRequest
    {
      // Asks the final structure of the ListaPdP slot for its instance count; callers loop
      // getListaPdP from index 0 up to this count.
      return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
    }

    public ListaPdP getListaPdP(int index) throws InvalidRequest
    {
      return (ListaPdP)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index);
    }

    public boolean existsListaPdP()
    {
      // Zero entries and an InvalidRequest from the count both give false, so a caller cannot tell
      // the two cases apart.
      try {return getListaPdPCount()>0;}catch (InvalidRequest e){return false;}
    }

  }
  class ListaPdP extends ExchangeStructure3
  {
    private int nInitialSimpleDefinition;

    protected ListaPdP(String strIdStructureSimbolic_,
				     boolean bAppearOncePerInstance_,
				     boolean bAtLeastOncePerSession_)
    {
      super(strIdStructureSimbolic_,bAppearOncePerInstance_,bAtLeastOncePerSession_);
      ExchangeVariable[] simples = new ExchangeVariable[4];
      // Getter offsets follow this order: id 0, tipo 1, estado 2, ol 3; reordering these lines
      // would make each getter read another field.
      simples[0] = new ExchangeVariable_Long("id","",true);
      simples[1] = new ExchangeVariable_Long("tipo","",true);
      simples[2] = new ExchangeVariable_Long("estado","",true);
      simples[3] = new ExchangeVariable_Long("ol","",true);
      nInitialSimpleDefinition = appendSimpleDefinitions(simples);
    }
    public ListaPdP()
    {
      // Passes true for the parameter the protected constructor names bAppearOncePerInstance_,
      // while the outer structure passes false.
      this("listaPdP",true,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public long getId() throws InvalidRequest
    {
      // Reads the field at base+0, casts it to Long and unboxes it; with a base of 4, for example,
      // this reads simpleDefinitions[4] and getOl reads simpleDefinitions[7].
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true)).longValue();
    }

    public boolean existsId()
    {
      // Only success of the read is tested: the value is discarded, and any InvalidRequest means
      // the field is reported missing.
      try {getId();return true;}catch (InvalidRequest e){return false;}
    }

    public long getTipo() throws InvalidRequest
    {
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],true)).longValue();
    }

    public boolean existsTipo()
    {
      try {getTipo();return true;}catch (InvalidRequest e){return false;}
    }

    public long getEstado() throws InvalidRequest
    {
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],true)).longValue();
    }

    public boolean existsEstado()
    {
      try {getEstado();return true;}catch (InvalidRequest e){return false;}
    }

    public long getOl() throws InvalidRequest
    {
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],true)).longValue();
    }

    public boolean existsOl()
    {
      try {getOl();return true;}catch (InvalidRequest e){return false;}
    }

  }
}

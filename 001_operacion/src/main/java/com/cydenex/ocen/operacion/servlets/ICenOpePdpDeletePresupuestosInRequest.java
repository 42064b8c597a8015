/*
 * Reads a request nested three levels deep: the outer __CenOpePdpDeletePresupuestosIn__ holds one
 * PdpPresupuestosList, which holds a repeatable PdpPresupuesto made of two longs,
 * id_pdp_presupuesto and optimist_lock. Callers fetch the list with getPdpPresupuestosList, ask
 * getPdpPresupuestoCount for its size, then read each entry by index and its two fields. Each
 * level keeps the base index returned when it appended its definitions and reaches children by
 * fixed offsets. Exists methods swallow InvalidRequest and return false; the complex ones also
 * return false on null or on a zero count.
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
public interface ICenOpePdpDeletePresupuestosInRequest extends Request, IValidable
{
  public PdpPresupuestosList getPdpPresupuestosList() throws InvalidRequest;

  public boolean existsPdpPresupuestosList();

  class __CenOpePdpDeletePresupuestosIn__ extends ExchangeStructure3
  {
    /**
     * Base index of the PdpPresupuestosList definition; only offset 0 is used.
     */
    private int nInitialComplexDefinition;

    protected __CenOpePdpDeletePresupuestosIn__(String strIdStructureSimbolic_,
				     boolean bAppearOncePerInstance_,
				     boolean bAtLeastOncePerSession_)
    {
      super(strIdStructureSimbolic_,bAppearOncePerInstance_,bAtLeastOncePerSession_);
      ExchangeStructure[] complexs = new ExchangeStructure[1];
      complexs[0] = new PdpPresupuestosList();
      nInitialComplexDefinition = appendComplexDefinitions(complexs);
    }

    public __CenOpePdpDeletePresupuestosIn__ ()
    {
      this("CenOpePdpDeletePresupuestosIn",false,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Instance field, so writeSession replaces the session of this instance only.
     */
    Session SESSION = new Session(){protected Session initialValue(){return new Session();}};
    void writeSession (Session in) {SESSION = in;}
    Session readSession() {return SESSION;}


    public PdpPresupuestosList getPdpPresupuestosList() throws InvalidRequest
    {
      // Reads instance 0 only, so any list instance after the first is not reachable through this
      // method.
      return (PdpPresupuestosList)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }

    public boolean existsPdpPresupuestosList()
    {
      try {return getPdpPresupuestosList()!=null;}catch (InvalidRequest e){return false;}
    }

  }
  class PdpPresupuestosList extends ExchangeStructure3
  {
    /**
     * This level's own base into its complex array, separate from the outer class's private field
     * of the same name.
     */
    private int nInitialComplexDefinition;

    protected PdpPresupuestosList(String strIdStructureSimbolic_,
				     boolean bAppearOncePerInstance_,
				     boolean bAtLeastOncePerSession_)
    {
      super(strIdStructureSimbolic_,bAppearOncePerInstance_,bAtLeastOncePerSession_);
      ExchangeStructure[] complexs = new ExchangeStructure[1];
      complexs[0] = new PdpPresupuesto();
      nInitialComplexDefinition = appendComplexDefinitions(complexs);
    }

    public PdpPresupuestosList ()
    {
      // Passes false for the second constructor argument, while PdpPresupuesto below passes true
      // for the same parameter.
      this("PdpPresupuestosList",false,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }


    public int getPdpPresupuestoCount() throws InvalidRequest
    {
      // Zero when the list holds no entries; getPdpPresupuesto takes indexes from 0 up to this
      // count.
      return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
    }

    public PdpPresupuesto getPdpPresupuesto(int index) throws InvalidRequest
    {
      return (PdpPresupuesto)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index);
    }

    public boolean existsPdpPresupuesto()
    {
      try {return getPdpPresupuestoCount()>0;}catch (InvalidRequest e){return false;}
    }

    /**
     * Static nested class, so entries can be created without a PdpPresupuestosList instance; the
     * constructor above creates one to register as the child definition.
     */
    public static class PdpPresupuesto extends ExchangeStructure3
    {
      private int nInitialSimpleDefinition;

      protected PdpPresupuesto(String strIdStructureSimbolic_,
				     boolean bAppearOncePerInstance_,
				     boolean bAtLeastOncePerSession_)
      {
        super(strIdStructureSimbolic_,bAppearOncePerInstance_,bAtLeastOncePerSession_);
        ExchangeVariable[] simples = new ExchangeVariable[2];
        simples[0] = new ExchangeVariable_Long("id_pdp_presupuesto","Identificador de CENOPE_PDP_PRESUPUESTO",true);
        simples[1] = new ExchangeVariable_Long("optimist_lock","Optimist lock",true);
        // id_pdp_presupuesto takes offset 0 and optimist_lock offset 1; with a base of 0 they are
        // simpleDefinitions[0] and simpleDefinitions[1].
        nInitialSimpleDefinition = appendSimpleDefinitions(simples);
      }

      public PdpPresupuesto ()
      {
        this("PdpPresupuesto",true,false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public long getIdPdpPresupuesto() throws InvalidRequest
      {
        return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true)).longValue();
      }

      public boolean existsIdPdpPresupuesto()
      {
        // Any InvalidRequest from the read makes this false; the value read is discarded.
        try {getIdPdpPresupuesto();return true;}catch (InvalidRequest e){return false;}
      }

      public long getOptimistLock() throws InvalidRequest
      {
        return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],true)).longValue();
      }

      public boolean existsOptimistLock()
      {
        try {getOptimistLock();return true;}catch (InvalidRequest e){return false;}
      }

    }
  }
}

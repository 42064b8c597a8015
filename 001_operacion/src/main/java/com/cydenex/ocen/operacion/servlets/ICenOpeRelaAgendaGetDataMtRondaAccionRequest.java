/*
 * Describes an incoming request as a tree built on ExchangeStructure3. A root
 * CenOpeRelaAgendaGetDataMtRondaAccion node holds one global node, which holds one data node. The
 * data node carries a long id_secuencia_elementos and two date-time values, fec_inicio_ts and
 * fec_fin_ts. Each getter reads through a base index saved from the append call in the constructor
 * plus a fixed offset. Each getter has an exists companion that turns InvalidRequest into false.
 * The root also carries a Session, set by writeSession and returned by readSession.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public abstract interface ICenOpeRelaAgendaGetDataMtRondaAccionRequest
  extends Request, IValidable
{
  public abstract Global getGlobal()
    throws InvalidRequest;
  
  /**
   * Implemented by the root as a call to getGlobal that yields false instead of throwing
   * InvalidRequest.
   */
  public abstract boolean existsGlobal();
  
  static class __CenOpeRelaAgendaGetDataMtRondaAccion__
    extends ExchangeStructure3
  {
    private int nInitialComplexDefinition;
    /**
     * SESSION is held per instance. writeSession replaces it for that instance only, and
     * readSession returns the last value written, or this initial anonymous Session until the
     * first write.
     */
    Session SESSION = new Session()
    {
      protected Session initialValue()
      {
        return new Session();
      }
    };
    
    protected __CenOpeRelaAgendaGetDataMtRondaAccion__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] complexDefinitions = { new ICenOpeRelaAgendaGetDataMtRondaAccionRequest.Global() };
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    
    public __CenOpeRelaAgendaGetDataMtRondaAccion__()
    {
      this("CenOpeRelaAgendaGetDataMtRondaAccion", false, false);
      
      // StructureArrangerNudeImpl2 is the arranger paired with ExchangeStructure3 in every node of
      // this file; it is installed after the constructor chain has appended the definitions.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
    void writeSession(Session session)
    {
      // No null check is made, so after writeSession(null) readSession returns null.
      SESSION = session;
    }
    
    Session readSession()
    {
      return SESSION;
    }
    
    public Global getGlobal()
      throws InvalidRequest
    {
      return (Global)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
    }
    
    /**
     * True only when getGlobal returns a non-null instance; an InvalidRequest is swallowed and
     * reported as false, while any other exception still propagates to the caller.
     */
    public boolean existsGlobal()
    {
      try
      {
        return getGlobal() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
  }
  
  public static class Global
    extends ExchangeStructure3
  {
    private int nInitialComplexDefinition;
    
    protected Global(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] complexDefinitions = { new Data() };
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    
    public Global()
    {
      this("global", false, false);
      
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
    public Data getData()
      throws InvalidRequest
    {
      // Reads instance 0 of the single data slot at base + 0; existsData below wraps this call the
      // same way existsGlobal wraps getGlobal.
      return (Data)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
    }
    
    public boolean existsData()
    {
      try
      {
        return getData() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public static class Data
      extends ExchangeStructure3
    {
      private int nInitialSimpleDefinition;
      
      protected Data(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bRepeatable, bMandatory);
        // Offsets follow array order: id_secuencia_elementos 0, fec_inicio_ts 1, fec_fin_ts 2, and
        // the getters below rely on that order. Only the Long definition is given the extra true
        // argument.
        ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_secuencia_elementos", "ID_SECUENCIA_ELEMENTOS", true), new ExchangeVariable_DateTime("fec_inicio_ts", "FEC_INICIO_TS"), new ExchangeVariable_DateTime("fec_fin_ts", "FEC_FIN_TS") };
        this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
      
      public Data()
      {
        this("data", false, false);
        
        writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      public Long getIdSecuenciaElementos()
        throws InvalidRequest
      {
        // Returns the boxed Long without unboxing, so a null from readFieldValue reaches the
        // caller instead of throwing NullPointerException.
        return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)], false);
      }
      
      public boolean existsIdSecuenciaElementos()
      {
        try
        {
          return getIdSecuenciaElementos() != null;
        }
        catch (InvalidRequest ex) {}
        return false;
      }
      
      public Date getFecInicioTs()
        throws InvalidRequest
      {
        return (Date)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 1)], false);
      }
      
      public boolean existsFecInicioTs()
      {
        try
        {
          return getFecInicioTs() != null;
        }
        catch (InvalidRequest ex) {}
        return false;
      }
      
      public Date getFecFinTs()
        throws InvalidRequest
      {
        return (Date)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 2)], false);
      }
      
      /**
       * Checks fec_fin_ts on its own; nothing here compares it with fec_inicio_ts, so an end
       * earlier than the start is returned as read.
       */
      public boolean existsFecFinTs()
      {
        try
        {
          return getFecFinTs() != null;
        }
        catch (InvalidRequest ex) {}
        return false;
      }
    }
  }
}

/*
 * Describes a request that carries only a repeatable list of indisp elements, each with id_indisp
 * and optimist_lock, read by count and index through the top-level structure. The top-level object
 * also holds a Session that package code can replace or read; the accessors shown here do not use
 * it.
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

public interface ICenOpeIndispBorradoIndispINRequest
extends Request, IValidable
{
  public int getIndispCount() throws InvalidRequest;
  public Indisp getIndisp(int aindex) throws InvalidRequest;
  public boolean existsIndisp();
  
  
  
  static class __CenOpeIndispBorradoIndispIN__
    extends ExchangeStructure3
  {
    /**
     * The only base index at this level: offset 0 is the indisp list, and no simple definitions
     * are appended here.
     */
    private int nInitialComplexDefinition;
    
    
    protected __CenOpeIndispBorradoIndispIN__(String strName, boolean repeatable, boolean mandatory)
    {
      super(strName, repeatable, mandatory);
      
      
      
      // A single template; getIndisp casts whatever readInstance returns at offset 0 to Indisp.
      ExchangeStructure[] _complexDefinitions =
      {
        new Indisp()
      };
      nInitialComplexDefinition= appendComplexDefinitions(_complexDefinitions);
    }//__CenOpeIndispBorradoIndispIN__
    public __CenOpeIndispBorradoIndispIN__()
    {
      this("CenOpeIndispBorradoIndispIN", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
      
    }
    /**
     * Held per instance, so each request keeps its own Session. The anonymous subclass
     * only overrides initialValue to return a fresh Session.
     */
    Session SESSION= new Session()
    {
      protected Session initialValue()
      { return new Session(); }//initialValue
    }//Session
    ;
    
    /**
     * Replaces the SESSION of this instance only.
     */
    void writeSession(Session asession)
    { SESSION= asession; }//writeSession
    
    /**
     * Returns the Session last stored by writeSession, or the anonymous Session created with the
     * instance.
     */
    Session readSession()
    { return SESSION; }//readSession
    
    
    public int getIndispCount() throws InvalidRequest
    { return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount(); }//getIndispCount
    
    public Indisp getIndisp(int aindex) throws InvalidRequest
    { return (Indisp)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(aindex); }//getIndisp
    
    /**
     * An empty list and an InvalidRequest both give false.
     */
    public boolean existsIndisp()
    {
      try
      {
        return getIndispCount()>0;
      }//try
      catch (InvalidRequest _ex)
      {
        return false;
      }//catch InvalidRequest
    }//existsIndisp
    
    
    
  }//__CenOpeIndispBorradoIndispIN__
  
  /**
   * One element of the indisp list, registered as repeatable and not mandatory, with id_indisp at
   * offset 0 and optimist_lock at offset 1.
   */
  static class Indisp
    extends ExchangeStructure3
  {
    private int nInitialSimpleDefinition;
    
    protected Indisp(String strName, boolean repeatable, boolean mandatory)
    {
      super(strName, repeatable, mandatory);
      ExchangeVariable[] _simpleDefinitions =
      {
        new ExchangeVariable_Long("id_indisp", "id of indisp", true),
        new ExchangeVariable_Long("optimist_lock", "optimist_lock", true)
      };
      nInitialSimpleDefinition= appendSimpleDefinitions(_simpleDefinitions);
    }//Indisp
    public Indisp()
    {
      this("indisp", true, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
    
    
    public Long getIdIndisp() throws InvalidRequest
    { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false); }//getIdIndisp
    
    public boolean existsIdIndisp()
    {
      try
      {
        return getIdIndisp()!=null;
      }//try
      catch (InvalidRequest _ex)
      {
        return false;
      }//catch InvalidRequest
    }//existsIdIndisp
    
    /**
     * Reads offset 1; a null value makes existsOptimistLock return false.
     */
    public Long getOptimistLock() throws InvalidRequest
    { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false); }//getOptimistLock
    
    public boolean existsOptimistLock()
    {
      try
      {
        return getOptimistLock()!=null;
      }//try
      catch (InvalidRequest _ex)
      {
        return false;
      }//catch InvalidRequest
    }//existsOptimistLock
    
  }//Indisp
  
}//ICenOpeIndispBorradoIndispINRequest

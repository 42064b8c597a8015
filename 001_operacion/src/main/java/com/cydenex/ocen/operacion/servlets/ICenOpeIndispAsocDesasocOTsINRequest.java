/*
 * Defines a request shape with five scalar fields (id_indisp, optimist_lock, cod_causa, cod_tipo,
 * observaciones) and two repeatable child lists, OT_asoc and OT_desasoc. The top-level class
 * registers its scalar variables and child structures in its constructor and keeps the base index
 * each append returns. Every getter then reads at that base plus a fixed offset that mirrors the
 * order of the definition arrays. List elements come back as typed OTAsoc or OTDesasoc instances,
 * whose getters work the same way. Each exists method wraps its getter and turns an InvalidRequest
 * into false.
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
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * The accessor contract for this request; the nested __CenOpeIndispAsocDesasocOTsIN__ class
 * defines methods with the same signatures but does not declare that it implements this interface.
 */
public interface ICenOpeIndispAsocDesasocOTsINRequest
extends Request, IValidable
{
  public int getOTAsocCount() throws InvalidRequest;
  public OTAsoc getOTAsoc(int aindex) throws InvalidRequest;
  public boolean existsOTAsoc();
  
  public int getOTDesasocCount() throws InvalidRequest;
  public OTDesasoc getOTDesasoc(int aindex) throws InvalidRequest;
  public boolean existsOTDesasoc();
  
  
  /**
   * Scalar getters may return null, and each matching exists method treats a null value and an
   * InvalidRequest alike as absent.
   */
  public Long getIdIndisp() throws InvalidRequest;
  public boolean existsIdIndisp();
  public Long getOptimistLock() throws InvalidRequest;
  public boolean existsOptimistLock();
  public String getCodCausa() throws InvalidRequest;
  public boolean existsCodCausa();
  public String getCodTipo() throws InvalidRequest;
  public boolean existsCodTipo();
  public String getObservaciones() throws InvalidRequest;
  public boolean existsObservaciones();
  
  
  /**
   * Top-level structure; its constructor runs appendSimpleDefinitions and appendComplexDefinitions
   * before any getter can be used, because every getter indexes from the bases those calls return.
   */
  static class __CenOpeIndispAsocDesasocOTsIN__
    extends ExchangeStructure3
  {
    /**
     * Base index returned by appendSimpleDefinitions; offsets 0 to 4 from it are id_indisp,
     * optimist_lock, cod_causa, cod_tipo and observaciones, in array order.
     */
    private int nInitialSimpleDefinition;
    /**
     * Base index for the child structures: offset 0 is the OTAsoc list and offset 1 is the
     * OTDesasoc list.
     */
    private int nInitialComplexDefinition;
    
    protected __CenOpeIndispAsocDesasocOTsIN__(String strName, boolean repeatable, boolean mandatory)
    {
      super(strName, repeatable, mandatory);
      // Array order fixes the getter offsets, so inserting or reordering an entry shifts every
      // read after it; for example, a new field placed first would make getIdIndisp read that new
      // field at offset 0.
      ExchangeVariable[] _simpleDefinitions =
      {
        new ExchangeVariable_Long("id_indisp", "id of indisp", true),
        new ExchangeVariable_Long("optimist_lock", "optimist lock id_indisp", true),
        new ExchangeVariable_String("cod_causa", ""),
        new ExchangeVariable_String("cod_tipo", ""),
        new ExchangeVariable_String("observaciones", "")
        
      };
      nInitialSimpleDefinition= appendSimpleDefinitions(_simpleDefinitions);
      
      
      
      // Each entry is a template instance, and its position, not its name, decides which accessor
      // reads it.
      ExchangeStructure[] _complexDefinitions =
      {
        new OTAsoc(),
        new OTDesasoc()
      };
      nInitialComplexDefinition= appendComplexDefinitions(_complexDefinitions);
    }//__CenOpeIndispAsocDesasocOTsIN__
    /**
     * Only this constructor attaches a StructureArrangerNudeImpl2; the protected constructor
     * builds the definitions alone. Going by that constructor's parameter names, the top level is
     * neither repeatable nor mandatory.
     */
    public __CenOpeIndispAsocDesasocOTsIN__()
    {
      this("CenOpeIndispAsocDesasocOTsIN", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
    
    public int getOTAsocCount() throws InvalidRequest
    { return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount(); }//getOTAsocCount
    
    public OTAsoc getOTAsoc(int aindex) throws InvalidRequest
    { return (OTAsoc)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(aindex); }//getOTAsoc
    
    /**
     * An empty OT_asoc list and a list that cannot be read both give false, so this cannot tell a
     * missing list from an invalid one.
     */
    public boolean existsOTAsoc()
    {
      try
      {
        return getOTAsocCount()>0;
      }//try
      catch (InvalidRequest _ex)
      {
        return false;
      }//catch InvalidRequest
    }//existsOTAsoc
    
    
    public int getOTDesasocCount() throws InvalidRequest
    { return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount(); }//getOTDesasocCount
    
    public OTDesasoc getOTDesasoc(int aindex) throws InvalidRequest
    { return (OTDesasoc)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(aindex); }//getOTDesasoc
    
    public boolean existsOTDesasoc()
    {
      try
      {
        return getOTDesasocCount()>0;
      }//try
      catch (InvalidRequest _ex)
      {
        return false;
      }//catch InvalidRequest
    }//existsOTDesasoc
    
    
    
    /**
     * Offset 0 of the simple definitions; the cast to Long matches the ExchangeVariable_Long
     * declared at that position.
     */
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
    /**
     * Offset 2, the first String field; any change to the types in the definition array must be
     * matched in these casts.
     */
    public String getCodCausa() throws InvalidRequest
    { return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false); }//getCodCausa
    
    public boolean existsCodCausa()
    {
      try
      {
        return getCodCausa()!=null;
      }//try
      catch (InvalidRequest _ex)
      {
        return false;
      }//catch InvalidRequest
    }//existsCodCausa
    public String getCodTipo() throws InvalidRequest
    { return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false); }//getCodTipo
    
    public boolean existsCodTipo()
    {
      try
      {
        return getCodTipo()!=null;
      }//try
      catch (InvalidRequest _ex)
      {
        return false;
      }//catch InvalidRequest
    }//existsCodTipo
    public String getObservaciones() throws InvalidRequest
    { return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false); }//getObservaciones
    
    public boolean existsObservaciones()
    {
      try
      {
        return getObservaciones()!=null;
      }//try
      catch (InvalidRequest _ex)
      {
        return false;
      }//catch InvalidRequest
    }//existsObservaciones
    
    
  }//__CenOpeIndispAsocDesasocOTsIN__
  
  
  /**
   * One element of the repeatable OT_asoc request list, with id_parada, num_ot and observ_ot at
   * offsets 0 to 2.
   */
  static class OTAsoc
    extends ExchangeStructure3
  {
    private int nInitialSimpleDefinition;
    
    protected OTAsoc(String strName, boolean repeatable, boolean mandatory)
    {
      super(strName, repeatable, mandatory);
      ExchangeVariable[] _simpleDefinitions =
      {
        new ExchangeVariable_Long("id_parada", "id", true),
        new ExchangeVariable_Long("num_ot", "num_ot", true),
        new ExchangeVariable_String("observ_ot", "observ_ot")
      };
      nInitialSimpleDefinition= appendSimpleDefinitions(_simpleDefinitions);
    }//OTAsoc
    /**
     * Registers the element as OT_asoc, repeatable and not mandatory, following the protected
     * constructor's parameter order.
     */
    public OTAsoc()
    {
      this("OT_asoc", true, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
    
    public Long getIdParada() throws InvalidRequest
    { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false); }//getIdParada
    
    public boolean existsIdParada()
    {
      try
      {
        return getIdParada()!=null;
      }//try
      catch (InvalidRequest _ex)
      {
        return false;
      }//catch InvalidRequest
    }//existsIdParada
    
    /**
     * Offset 1 reads num_ot, the second entry of this class's definition array.
     */
    public Long getNumOt() throws InvalidRequest
    { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false); }//getNumOt
    
    public boolean existsNumOt()
    {
      try
      {
        return getNumOt()!=null;
      }//try
      catch (InvalidRequest _ex)
      {
        return false;
      }//catch InvalidRequest
    }//existsNumOt
    
    public String getObservOt() throws InvalidRequest
    { return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false); }//getObservOt
    
    public boolean existsObservOt()
    {
      try
      {
        return getObservOt()!=null;
      }//try
      catch (InvalidRequest _ex)
      {
        return false;
      }//catch InvalidRequest
    }//existsObservOt
    
  }//OTAsoc
  
  /**
   * Request-side OT_desasoc element, with id_parada at offset 0 and optimist_lock at offset 1;
   * unlike OTAsoc it has no num_ot or observ_ot.
   */
  static class OTDesasoc
    extends ExchangeStructure3
  {
    private int nInitialSimpleDefinition;
    
    protected OTDesasoc(String strName, boolean repeatable, boolean mandatory)
    {
      super(strName, repeatable, mandatory);
      ExchangeVariable[] _simpleDefinitions =
      {
        new ExchangeVariable_Long("id_parada", "id", true),
        new ExchangeVariable_Long("optimist_lock", "optimist_lock", true)
      };
      nInitialSimpleDefinition= appendSimpleDefinitions(_simpleDefinitions);
    }//OTDesasoc
    public OTDesasoc()
    {
      this("OT_desasoc", true, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
    
    public Long getIdParada() throws InvalidRequest
    { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false); }//getIdParada
    
    public boolean existsIdParada()
    {
      try
      {
        return getIdParada()!=null;
      }//try
      catch (InvalidRequest _ex)
      {
        return false;
      }//catch InvalidRequest
    }//existsIdParada
    /**
     * Offset 1; existsOptimistLock below reports false when this returns null or throws
     * InvalidRequest.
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
    
  }//OTDesasoc
  
}//ICenOpeIndispAsocDesasocOTsINRequest

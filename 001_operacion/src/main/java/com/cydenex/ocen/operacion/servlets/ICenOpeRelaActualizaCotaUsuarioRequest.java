/*
 * Describes an incoming request as a read-only tree of ExchangeStructure nodes. The root
 * CenOpeRelaActualizaCotaUsuario node holds one CotaRelaReceptores. That node holds a repeatable
 * ListReceptores list, and each list entry holds a repeatable list of ReceptorReg records carrying
 * a date, a string id_receptor and a long. Every node registers its definitions in its protected
 * constructor and reads them back by the saved base index plus a fixed offset. A caller walks the
 * tree top-down: getCotaRelaReceptores, then the count and indexed getters at each list level.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeRelaActualizaCotaUsuarioRequest
  extends Request, IValidable
{
  /**
   * Same signature as the root structure's getter, which reads only the instance at position 0 of
   * its single slot.
   */
  CotaRelaReceptores getCotaRelaReceptores()
    throws InvalidRequest;
  
  static class __CenOpeRelaActualizaCotaUsuario__
    extends ExchangeStructure
  {
    private int nInitialComplexDefinition;
    
    protected __CenOpeRelaActualizaCotaUsuario__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure[] complexDefinitions = { new CotaRelaReceptores() };
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    
    public __CenOpeRelaActualizaCotaUsuario__()
    {
      this("CenOpeRelaActualizaCotaUsuario", false, false);
      
      writeArranger(new StructureArrangerNudeImpl(this));
    }
    
    public CotaRelaReceptores getCotaRelaReceptores()
      throws InvalidRequest
    {
      // The slot is built with both flags false, so only instance 0 is read and no index parameter
      // is exposed.
      return (CotaRelaReceptores)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
    }
  }
  
  public static class CotaRelaReceptores
    extends ExchangeStructure
  {
    private int nInitialComplexDefinition;
    
    protected CotaRelaReceptores(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure[] complexDefinitions = { new ListReceptores() };
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    
    public CotaRelaReceptores()
    {
      this("CotaRelaReceptores", false, false);
      
      writeArranger(new StructureArrangerNudeImpl(this));
    }
    
    public int getListReceptoresCount()
      throws InvalidRequest
    {
      // This count and getListReceptores read the same slot at base + 0, so the count bounds the
      // indices a caller passes to the indexed getter.
      return readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
    }
    
    public ListReceptores getListReceptores(int nArrayIndex)
      throws InvalidRequest
    {
      return (ListReceptores)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(nArrayIndex);
    }
    
    public static class ListReceptores
      extends ExchangeStructure
    {
      private int nInitialComplexDefinition;
      
      protected ListReceptores(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bMandatory, bRepeatable);
        ExchangeStructure[] complexDefinitions = { new ReceptorReg() };
        this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      
      public ListReceptores()
      {
        // Built repeatable and mandatory, matching the count and indexed getters on its parent;
        // ReceptorReg below is built the same way.
        this("ListReceptores", true, true);
        
        writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public int getReceptorRegCount()
        throws InvalidRequest
      {
        return readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
      }
      
      public ReceptorReg getReceptorReg(int nArrayIndex)
        throws InvalidRequest
      {
        return (ReceptorReg)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(nArrayIndex);
      }
      
      public static class ReceptorReg
        extends ExchangeStructure
      {
        private int nInitialField;
        
        protected ReceptorReg(String strName, boolean bRepeatable, boolean bMandatory)
        {
          super(strName, bMandatory, bRepeatable);
          // ReceptorReg appends through appendFields and reads this.fields, not the
          // simpleDefinitions array used elsewhere. Its offsets therefore count within fields
          // only: fecha_turno 0, id_receptor 1, id_rela_config_turnos 2.
          ExchangeVariable[] fields = { new ExchangeVariable_Date("fecha_turno", "", true), new ExchangeVariable_String("id_receptor", "", true), new ExchangeVariable_Long("id_rela_config_turnos", "", true) };
          
          this.nInitialField = appendFields(fields);
        }
        
        public ReceptorReg()
        {
          this("ReceptorReg", true, true);
          
          writeArranger(new StructureArrangerNudeImpl(this));
        }
        
        public Date getFechaTurno()
          throws InvalidRequest
        {
          // Returns whatever readFieldValue yields for offset 0, cast to Date, including null.
          return (Date)readFieldValue(this.fields[(this.nInitialField + 0)], false);
        }
        
        public String getIdReceptor()
          throws InvalidRequest
        {
          return (String)readFieldValue(this.fields[(this.nInitialField + 1)], false);
        }
        
        public long getIdRelaConfigTurnos()
          throws InvalidRequest
        {
          // Unlike the other two getters, this passes true and unboxes with longValue, so a null
          // from readFieldValue would throw NullPointerException instead of being returned.
          return ((Long)readFieldValue(this.fields[(this.nInitialField + 2)], true)).longValue();
        }
      }
    }
  }
}

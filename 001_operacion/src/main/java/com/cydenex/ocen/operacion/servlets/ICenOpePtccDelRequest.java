/*
 * Reads a delete request whose root holds one nested PtccDelReg with two long fields,
 * id_ptcc_permiso and optimist_lock. Unlike the neighbouring request types, both classes here
 * extend ExchangeStructure, attach StructureArrangerNudeImpl and register fields through
 * appendFields. No exists methods are offered, so callers learn whether a value is present only
 * through the getters.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePtccDelRequest extends Request, IValidable
{
   public static class __CenOpePtccDel__ extends ExchangeStructure
   {
      private int nInitialComplexDefinition;
      
      protected __CenOpePtccDel__(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bMandatory, bRepeatable);
         
         ExchangeStructure complexDefinitions[] = {
            new PtccDelReg()
         };
         
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      
         public __CenOpePtccDel__()
      {
         this("CenOpePtccDel", false, false);
         
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public PtccDelReg getPtccDelReg() throws InvalidRequest
      {
         // Reads instance 0 of the nested definition registered in the constructor.
         return (PtccDelReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
      }
   }
   
   public PtccDelReg getPtccDelReg() throws InvalidRequest;
   
   public static class PtccDelReg extends ExchangeStructure
   {
      private int nInitialField;
      
      protected PtccDelReg(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bMandatory, bRepeatable);
         
        ExchangeVariable fields[] = {
            new ExchangeVariable_Long("id_ptcc_permiso", "", true),
            new ExchangeVariable_Long("optimist_lock", "", true)
         };
         
         // Start index of the two fields: id_ptcc_permiso is read at +0 and optimist_lock at +1.
         nInitialField = appendFields(fields);
      }
      
         public PtccDelReg()
      {
         this("PtccDelReg", false, false);
         
         writeArranger(new StructureArrangerNudeImpl(this));
      }
     public long getIdPtccPermiso() throws InvalidRequest
      {
         // Unboxes the Long read at offset 0 from the inherited fields array.
         return ((Long) readFieldValue(fields[nInitialField + 0], true)).longValue();
      }
     public long getOptimistLock() throws InvalidRequest
      {
         return ((Long) readFieldValue(fields[nInitialField + 1], true)).longValue();
      }
      
   }
}

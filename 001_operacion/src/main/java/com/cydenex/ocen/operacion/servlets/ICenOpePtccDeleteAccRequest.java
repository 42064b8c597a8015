/*
 * Reads a request holding two root-level longs, laa_vacio and id_perm_trabajo, and a repeatable
 * list of acc_aislam entries, each with two long fields. The root registers its simple fields
 * first and the AccAislam definition second, then reaches each by a fixed offset from the saved
 * start index. Because AccAislam is built as repeatable, the root offers a count getter and an
 * index getter rather than a single-instance read. Each exists method wraps a getter and maps
 * InvalidRequest to false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccDeleteAccRequest extends Request, IValidable
{
   public static class __CenOpePtccDeleteAcc__ extends ExchangeStructure3
   {
      private int nInitialSimpleDefinition;
      /**
       * Start index of the AccAislam definition, kept apart from the simple-field index.
       */
      private int nInitialComplexDefinition;
      
      protected __CenOpePtccDeleteAcc__(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);
         
         // laa_vacio sits at offset 0 and id_perm_trabajo at offset 1. Both are built without the
         // third argument that the AccAislam fields get.
         ExchangeVariable simpleDefinitions[] = {
            new ExchangeVariable_Long("laa_vacio", ""),
            new ExchangeVariable_Long("id_perm_trabajo", "")
         };
         
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
         
         ExchangeStructure complexDefinitions[] = {
            new AccAislam()
         };
         
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      
      public __CenOpePtccDeleteAcc__()
      {
         this("CenOpePtccDeleteAcc", false, false);
         
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      public int getAccAislamCount() throws InvalidRequest
      {
         // Number of acc_aislam instances received; existsAccAislam is true only when this count
         // is above 0.
         return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
      }
      
      public AccAislam getAccAislam(int nIndex) throws InvalidRequest
      {
         // nIndex runs from 0 to getAccAislamCount() - 1; with three entries, those are 0, 1 and
         // 2.
         return (AccAislam) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
      }
      
      public boolean existsAccAislam()
      {
         try
         {
            return (getAccAislamCount() > 0);
         }
         catch (InvalidRequest invalidRequest)
         {
            return false;
         }
      }
      
      public long getLaaVacio() throws InvalidRequest
      {
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
      }
      
      public boolean existsLaaVacio()
      {
         try
         {
            // The value is discarded, so a laa_vacio of 0 still counts as present.
            getLaaVacio();
            
            return true;
         }
         catch (InvalidRequest invalidRequest)
         {
            return false;
         }
      }
      
      public long getIdPermTrabajo() throws InvalidRequest
      {
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
      }
      
      public boolean existsIdPermTrabajo()
      {
         try
         {
            // Only an InvalidRequest from the read makes this false.
            getIdPermTrabajo();
            
            return true;
         }
         catch (InvalidRequest invalidRequest)
         {
            return false;
         }
      }
      
   }
   
   
   public static class AccAislam extends ExchangeStructure3
   {
      /**
       * Start index returned by appendFields. Unlike the other ExchangeStructure3 classes here,
       * AccAislam registers its values through fields rather than simpleDefinitions.
       */
      private int nInitialField;
      
      protected AccAislam(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);
         
         ExchangeVariable fields[] = {
            new ExchangeVariable_Long("id_acc_aislam", "", true),
            new ExchangeVariable_Long("optimist_lock", "", true)
         };
         
         nInitialField = appendFields(fields);
      }
      
      public AccAislam()
      {
         // The second argument true makes acc_aislam repeatable, which is why the root reads it by
         // count and index; it is not mandatory.
         this("acc_aislam", true, false);
         
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      public long getIdAccAislam() throws InvalidRequest
      {
         // Reads offset 0 of the inherited fields array and unboxes it.
         return ((Long) readFieldValue(fields[nInitialField + 0], true)).longValue();
      }
      
      public boolean existsIdAccAislam()
      {
         try
         {
            getIdAccAislam();
            
            return true;
         }
         catch (InvalidRequest invalidRequest)
         {
            return false;
         }
      }
      
      public long getOptimistLock() throws InvalidRequest
      {
         // optimist_lock sits at offset 1, after id_acc_aislam.
         return ((Long) readFieldValue(fields[nInitialField + 1], true)).longValue();
      }
      
      public boolean existsOptimistLock()
      {
         try
         {
            getOptimistLock();
            
            return true;
         }
         catch (InvalidRequest invalidRequest)
         {
            return false;
         }
      }
      
   }
   
   
   /**
    * Interface copies of the root accessors, including the count-and-index pair for the repeatable
    * list.
    */
   public int getAccAislamCount() throws InvalidRequest;
   
   public AccAislam getAccAislam(int nIndex) throws InvalidRequest;
   
   public boolean existsAccAislam();
   
   public long getLaaVacio() throws InvalidRequest;
   
   public boolean existsLaaVacio();
   
   public long getIdPermTrabajo() throws InvalidRequest;
   
   public boolean existsIdPermTrabajo();
   
}

/*
 * Defines a request that carries a state id, the code of the user making the change, an optional
 * comment and a nested PtccList of IdPT values. The root registers its three simple fields and
 * then the nested PtccList in its constructor. Every getter reads back by adding a fixed offset to
 * the start index saved at registration, so the order of the array literals decides which getter
 * reads which field. Each exists method calls its getter and turns InvalidRequest into false. The
 * interface repeats the getter and exists signatures so callers can read the request through this
 * type.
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

public interface ICenOpePtccCambioEstadoAsociadoRequest extends Request, IValidable
{
   public static class __CenOpePtccCambioEstadoAsociado__ extends ExchangeStructure3
   {
      /**
       * Start index returned by appendSimpleDefinitions; IdEstado is read at +0, CodUsuCambio at
       * +1 and Comentario at +2.
       */
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;
      
      protected __CenOpePtccCambioEstadoAsociado__(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);
         
         // This local array is a separate variable from the inherited simpleDefinitions that the
         // getters index. Only its order matters after registration, because offset k in a getter
         // matches position k here.
         ExchangeVariable simpleDefinitions[] = {
            new ExchangeVariable_Long("IdEstado", "", true),
            new ExchangeVariable_String("CodUsuCambio", "", true),
            new ExchangeVariable_String("Comentario", "")
         };
         
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
         
         ExchangeStructure complexDefinitions[] = {
            new PtccList()
         };
         
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      
      public __CenOpePtccCambioEstadoAsociado__()
      {
         // Registers the root as CenOpePtccCambioEstadoAsociado, neither repeatable nor mandatory.
         // The arranger is attached here, after every definition exists; the protected constructor
         // does not attach one itself.
         this("CenOpePtccCambioEstadoAsociado", false, false);
         
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      public PtccList getPtccList() throws InvalidRequest
      {
         // Reads instance 0 of the single nested definition, because PtccList is registered as not
         // repeatable.
         return (PtccList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
      }
      
      public boolean existsPtccList()
      {
         try
         {
            // A null instance and an InvalidRequest are both reported as absent.
            return (getPtccList() != null);
         }
         catch (InvalidRequest invalidRequest)
         {
            return false;
         }
      }
      
      public long getIdEstado() throws InvalidRequest
      {
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
      }
      
      public boolean existsIdEstado()
      {
         try
         {
            // The value is discarded and only whether the read throws InvalidRequest decides the
            // answer, so a present IdEstado of 0 still counts as existing.
            getIdEstado();
            
            return true;
         }
         catch (InvalidRequest invalidRequest)
         {
            return false;
         }
      }
      
      public String getCodUsuCambio() throws InvalidRequest
      {
         // Passes false where getIdEstado passes true. A null result is returned as is, and
         // existsCodUsuCambio reports it as absent.
         return  (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
      }
      
      public boolean existsCodUsuCambio()
      {
         try
         {
            return (getCodUsuCambio() != null);
         }
         catch (InvalidRequest invalidRequest)
         {
            return false;
         }
      }
      
      public String getComentario() throws InvalidRequest
      {
         return  (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
      }
      
      public boolean existsComentario()
      {
         try
         {
            return (getComentario() != null);
         }
         catch (InvalidRequest invalidRequest)
         {
            return false;
         }
      }
      
   }
   
   public static class PtccList extends ExchangeStructure3
   {
      private int nInitialSimpleDefinition;
      
      protected PtccList(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);
         
         ExchangeVariable simpleDefinitions[] = {
            new ExchangeVariable_Long("IdPT", "", true)            
         };
         
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

      }
      
      public PtccList()
      {
         this("ptccList", false, false);
         
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      public int getIdPTCount() throws InvalidRequest
      {
         // Counts the values stored under IdPT. A list with two ids gives 2, so existsIdPT is
         // true; an empty list gives 0, so existsIdPT is false.
         return simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount();
      }
      
      public long getIdPT(int nIndex) throws InvalidRequest
      {
         // nIndex runs from 0 to getIdPTCount() - 1, and the stored Long is unboxed to long.
         return ((Long) simpleDefinitions[nInitialSimpleDefinition + 0].getValueObj(nIndex)).longValue();
      }
      
      public boolean existsIdPT()
      {
         try
         {
            return (getIdPTCount() > 0);
         }
         catch (InvalidRequest invalidRequest)
         {
            return false;
         }
      }
   }
   
   
   /**
    * Same accessors as the nested root class, so callers can read the request through this
    * interface.
    */
   public PtccList getPtccList() throws InvalidRequest;
   
   public boolean existsPtccList();
   
   public long getIdEstado() throws InvalidRequest;
   
   public boolean existsIdEstado();
   
   public String getCodUsuCambio() throws InvalidRequest;
   
   public boolean existsCodUsuCambio();
   
   public String getComentario() throws InvalidRequest;
   
   public boolean existsComentario();
   
}

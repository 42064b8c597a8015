/*
 * Request wrapper for the CenOpePtccDeleteAcc service that reads its fields from an XML DOM
 * document. On construction and on every setDocument call, initialize builds a fresh main
 * structure and fills it from the document element through a StructureArrangerDOMImpl3. The
 * getters then delegate to that structure. The two scalar exists checks infer presence from
 * whether the matching getter throws.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

/** 
 * DOM implementation of request for service CenOpePtccDeleteAcc
 */ 
public class CenOpePtccDeleteAccRequestDOMImpl
   extends RequestDOMImp
   implements ICenOpePtccDeleteAccRequest
{

   private ICenOpePtccDeleteAccRequest.__CenOpePtccDeleteAcc__ mainObject;

   /** 
    * Creates a new request based on a xml document (DOM) implementation.
    * @param request document where request is serialized
    */ 
   public CenOpePtccDeleteAccRequestDOMImpl(Document request)
   {
      super(request);
      initialize();
   }

   /** 
    * Sets new content of request. Will initialize all internal click-box structure
    * and link it to sub-nodes under
    * document element returned by method Document.getDocumentElement()
    */ 
   public final void setDocument(Document request)
   {
      // Re-running initialize replaces mainObject, so no values read from the previous document
      // survive.
      super.setDocument(request);
      initialize();
   }

   private void initialize()
   {
      mainObject = new ICenOpePtccDeleteAccRequest.__CenOpePtccDeleteAcc__();
      try
      {
         // Built with the same flags as the other request classes, but as the
         // StructureArrangerDOMImpl3 subclass.
         StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, true, false);
         // The arranger is registered before filling so that validateMandatoryFields can later
         // fetch it through readArranger and cast it.
         mainObject.writeArranger(arranger);
         arranger.fillFromNode(getDocument().getDocumentElement());
      }
      catch(InvalidValueFormatException ex)
      {
         // Format errors surface as unchecked exceptions from the constructor and setDocument,
         // carrying only the message, not the original exception as cause.
         throw new RuntimeException(ex.getMessage());
      }
   }

   public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
   {
      ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
   }

   public int getAccAislamCount() throws InvalidRequest
   {
      return mainObject.getAccAislamCount();
   }

   public AccAislam getAccAislam(int occurence) throws InvalidRequest
   {
      return mainObject.getAccAislam(occurence);
   }

   public boolean existsAccAislam()
   {
      return mainObject.existsAccAislam();
   }

   public long getLaaVacio() throws InvalidRequest
   {
      return mainObject.getLaaVacio();
   }

   /**
    * Presence is detected by calling the getter and discarding its value, so any InvalidRequest it
    * throws, for any reason, is reported as absent.
    */
   public boolean existsLaaVacio()
   {
      try
      {
          getLaaVacio();
          return true;
      }
      catch(InvalidRequest exc)
      {
         return false;
      }
   }

   public long getIdPermTrabajo() throws InvalidRequest
   {
      return mainObject.getIdPermTrabajo();
   }

   /**
    * Same probe-by-getter pattern as existsLaaVacio, applied to getIdPermTrabajo.
    */
   public boolean existsIdPermTrabajo()
   {
      try
      {
          getIdPermTrabajo();
          return true;
      }
      catch(InvalidRequest exc)
      {
         return false;
      }
   }

}

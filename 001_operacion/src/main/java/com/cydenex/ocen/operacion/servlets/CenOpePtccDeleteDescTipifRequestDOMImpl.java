/*
 * Request wrapper for the CenOpePtccDeleteDescTipif service. Each initialize fills a new main
 * structure from the document element. It then copies the request's active session into that
 * structure, field by field. Desc entries are read by count and occurrence index through
 * delegation.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/** 
 * DOM implementation of request for service CenOpePtccDeleteDescTipif
 */ 
public class CenOpePtccDeleteDescTipifRequestDOMImpl
   extends RequestDOMImp
   implements ICenOpePtccDeleteDescTipifRequest
{

   private ICenOpePtccDeleteDescTipifRequest.__CenOpePtccDeleteDescTipif__ mainObject;

   /** 
    * Creates a new request based on a xml document (DOM) implementation.
    * @param request document where request is serialized
    */ 
   public CenOpePtccDeleteDescTipifRequestDOMImpl(Document request)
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
      super.setDocument(request);
      // Re-initializing rebuilds the structure and copies the active session again, so both
      // reflect the new document.
      initialize();
   }

   private void initialize()
   {
      mainObject = new ICenOpePtccDeleteDescTipifRequest.__CenOpePtccDeleteDescTipif__();
      try
      {
         StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
         mainObject.writeArranger(arranger);
         arranger.fillFromNode(getDocument().getDocumentElement());
         // The session copy runs only after fillFromNode succeeds, and getActiveSession may throw
         // InvalidRequest.
         Request.ActiveSession activeSession = getActiveSession();
         // The eight session fields are passed to a new Session in constructor order, so adding a
         // session field means extending this call too.
         mainObject.writeSession(new Session(
             activeSession.getUser(),
             activeSession.getCountry(),
             activeSession.getLanguage(),
             activeSession.getProfile(),
             activeSession.getMethod(),
             activeSession.getSessionId(),
             activeSession.getSessionAuthorityId(),
             activeSession.getIPAddress()));
      }
      catch(InvalidValueFormatException ex)
      {
         // Unlike the other request classes, the whole exception is wrapped, keeping it as the
         // cause.
         throw new RuntimeException(ex);
      }
      catch(InvalidRequest ex)
      {
         // A failure to obtain the active session also becomes unchecked, so the constructor
         // declares no checked exception.
         throw new RuntimeException(ex);
      }
   }

   public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
   {
      ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
   }

   public int getDescCount() throws InvalidRequest
   {
      return mainObject.getDescCount();
   }

   public Desc getDesc(int occurence) throws InvalidRequest
   {
      return mainObject.getDesc(occurence);
   }

   /**
    * Unlike the scalar exists checks elsewhere, this asks the structure directly rather than
    * probing a getter.
    */
   public boolean existsDesc()
   {
      return mainObject.existsDesc();
   }

}

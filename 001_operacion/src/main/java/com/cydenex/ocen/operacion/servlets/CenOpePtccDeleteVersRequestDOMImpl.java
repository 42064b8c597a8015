package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/** 
 * DOM implementation of request for service CenOpePtccDeleteVers
 */ 
public class CenOpePtccDeleteVersRequestDOMImpl
   extends RequestDOMImp
   implements ICenOpePtccDeleteVersRequest
{

   /**
    * Rebuilt by every initialize() call, so it always reflects the current request document.
    */
   private ICenOpePtccDeleteVersRequest.__CenOpePtccDeleteVers__ mainObject;

   /** 
    * Creates a new request based on a xml document (DOM) implementation.
    * @param request document where request is serialized
    */ 
   public CenOpePtccDeleteVersRequestDOMImpl(Document request)
   {
      super(request);
      // Runs after super(request) so that getDocument() returns this request.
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
      initialize();
   }

   /**
    * Parses the document element into mainObject. Format errors become unchecked because the
    * constructor and setDocument declare no checked exceptions.
    */
   private void initialize()
   {
      mainObject = new ICenOpePtccDeleteVersRequest.__CenOpePtccDeleteVers__();
      try
      {
         StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
         mainObject.writeArranger(arranger);
         arranger.fillFromNode(getDocument().getDocumentElement());
      }
      catch(InvalidValueFormatException ex)
      {
         // Only the message is passed on, not the exception itself.
         throw new RuntimeException(ex.getMessage());
      }
   }

   /**
    * The cast holds because initialize() always stores a StructureArrangerDOMImpl.
    */
   public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
   {
      ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
   }

   public Vers getVers() throws InvalidRequest
   {
      return mainObject.getVers();
   }

}

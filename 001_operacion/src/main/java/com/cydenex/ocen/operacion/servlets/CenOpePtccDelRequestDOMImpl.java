package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/** 
 * DOM implementation of request for service CenOpePtccDel
 */ 
public class CenOpePtccDelRequestDOMImpl
   extends RequestDOMImp
   implements ICenOpePtccDelRequest
{

   /**
    * Rebuilt by every initialize() call, so it always reflects the current request document.
    */
   private ICenOpePtccDelRequest.__CenOpePtccDel__ mainObject;

   /** 
    * Creates a new request based on a xml document (DOM) implementation.
    * @param request document where request is serialized
    */ 
   public CenOpePtccDelRequestDOMImpl(Document request)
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
    * Parses the document element into mainObject. A format error becomes unchecked because the
    * constructor and setDocument declare no checked exceptions.
    */
   private void initialize()
   {
      mainObject = new ICenOpePtccDelRequest.__CenOpePtccDel__();
      try
      {
         StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
         mainObject.writeArranger(arranger);
         arranger.fillFromNode(getDocument().getDocumentElement());
      }
      catch(InvalidValueFormatException ex)
      {
         // Only the message is passed on; the original exception is not attached as cause.
         throw new RuntimeException(ex.getMessage());
      }
   }

   public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
   {
      ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
   }

   public PtccDelReg getPtccDelReg() throws InvalidRequest
   {
      return mainObject.getPtccDelReg();
   }

}

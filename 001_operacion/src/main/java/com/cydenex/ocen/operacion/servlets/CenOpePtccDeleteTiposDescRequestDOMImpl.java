package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/** 
 * DOM implementation of request for service CenOpePtccDeleteTiposDesc
 */ 
public class CenOpePtccDeleteTiposDescRequestDOMImpl
   extends RequestDOMImp
   implements ICenOpePtccDeleteTiposDescRequest
{

   /**
    * Rebuilt by every initialize() call, so it always reflects the current request document.
    */
   private ICenOpePtccDeleteTiposDescRequest.__CenOpePtccDeleteTiposDesc__ mainObject;

   /** 
    * Creates a new request based on a xml document (DOM) implementation.
    * @param request document where request is serialized
    */ 
   public CenOpePtccDeleteTiposDescRequestDOMImpl(Document request)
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
      mainObject = new ICenOpePtccDeleteTiposDescRequest.__CenOpePtccDeleteTiposDesc__();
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

   public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
   {
      ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
   }

   /**
    * This service carries a single Desc, not a counted list.
    */
   public Desc getDesc() throws InvalidRequest
   {
      return mainObject.getDesc();
   }

}

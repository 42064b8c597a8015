package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/** 
 * DOM implementation of result for service CenOpePtccDeleteTiposDesc
 */ 
public class CenOpePtccDeleteTiposDescResultDOMImpl
   extends ResultDOMImpl
   implements ICenOpePtccDeleteTiposDescResult
{

   /**
    * Rebuilt by every initialize() call, so it always belongs to the current result document.
    */
   private ICenOpePtccDeleteTiposDescResult.__CenOpePtccDeleteTiposDesc__ mainObject;

   /** 
    * Creates a new result with new DOM document
    * @exception InvalidResult if initialization fails
    */ 
   public CenOpePtccDeleteTiposDescResultDOMImpl() throws InvalidResult
   {
      super();
      // Runs after super() so that getDocument() already returns the new document.
      initialize();
   }

   /** 
    * Creates a new result based on DOM document.
    * @param result document with initial content of result
    * @exception InvalidResult if initialization fails
    */ 
   public CenOpePtccDeleteTiposDescResultDOMImpl(Document result) throws InvalidResult
   {
      super(result);
      initialize();
   }

   /** 
    * Sets new content of result. Will initialize & link all
    * internal click-box structure to sub-nodes under
    * document element returned by method Document.getDocumentElement()
    */ 
   public final void setDocument(Document result)
   {
      // Superclass switches documents first, so initialize() links to the new document element.
      super.setDocument(result);
      initialize();
   }

   /**
    * Links rather than parses, so no InvalidValueFormatException arises and no try/catch is
    * needed.
    */
   private void initialize()
   {
      mainObject = new ICenOpePtccDeleteTiposDescResult.__CenOpePtccDeleteTiposDesc__();
      StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
      mainObject.writeArranger(arranger);
      // Link all items, to document element
      arranger.setSourceNode(getDocument().getDocumentElement());
   }

   public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
   {
      ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
   }

   /**
    * Writes into the current mainObject; a later setDocument discards the structure this writes
    * into.
    */
   public void setDesc(Desc desc) throws InvalidResult
   {
      mainObject.setDesc(desc);
   }

}

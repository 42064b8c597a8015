package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/** 
 * DOM implementation of result for service CenOpePtccDeleteAcc
 */ 
public class CenOpePtccDeleteAccResultDOMImpl
   extends ResultDOMImpl
   implements ICenOpePtccDeleteAccResult
{

   /**
    * Rebuilt by every initialize() call, so it always belongs to the current result document.
    */
   private ICenOpePtccDeleteAccResult.__CenOpePtccDeleteAcc__ mainObject;

   /** 
    * Creates a new result with new DOM document
    * @exception InvalidResult if initialization fails
    */ 
   public CenOpePtccDeleteAccResultDOMImpl() throws InvalidResult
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
   public CenOpePtccDeleteAccResultDOMImpl(Document result) throws InvalidResult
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
      super.setDocument(result);
      initialize();
   }

   /**
    * Links rather than parses, so no InvalidValueFormatException arises and no try/catch is
    * needed.
    */
   private void initialize()
   {
      mainObject = new ICenOpePtccDeleteAccResult.__CenOpePtccDeleteAcc__();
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
   public void addAccAislam(AccAislam accAislam) throws InvalidResult
   {
      mainObject.addAccAislam(accAislam);
   }

   /**
    * The occurrence index refers to the occurrences currently held by mainObject.
    */
   public void removeAccAislam(int occurence) throws InvalidResult
   {
      mainObject.removeAccAislam(occurence);
   }

}

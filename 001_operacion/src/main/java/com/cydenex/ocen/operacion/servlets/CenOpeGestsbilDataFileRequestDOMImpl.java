/*
 * Wraps a DOM request document in a typed view: initialize builds a fresh
 * __CenOpeGestsbilDataFile__ holder, gives it a structure arranger and fills it from the root
 * element. getSbilanciamenti and validateMandatoryFields both read that holder.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * The imbalance file (sbilanciamenti) that CenOpeGestsbilLoadFile loads, read as a request from
 * the document of its text. Its values are read from the document it is built on.
 */
public class CenOpeGestsbilDataFileRequestDOMImpl extends RequestDOMImp implements ICenOpeGestsbilDataFileRequest{
  
  private __CenOpeGestsbilDataFile__ mainObject;
  
  public CenOpeGestsbilDataFileRequestDOMImpl (Document doc){
    super(doc);
    initialize();
  }

  @Override
  public final void setDocument (Document doc){
    super.setDocument(doc);
    initialize();
  }

  /**
   * Runs on construction and on every setDocument, replacing the holder so no value from an
   * earlier document survives. writeArranger must come before fillFromNode, and
   * validateMandatoryFields later reads that same arranger back.
   */
  private void initialize(){
    mainObject = new __CenOpeGestsbilDataFile__();
    try{
      StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl (mainObject, true, false); 
      mainObject.writeArranger(arranger);    
      arranger.fillFromNode(getDocument().getDocumentElement());
    }
    catch (InvalidValueFormatException ex){
      // A malformed value makes construction or setDocument fail unchecked, and only the message
      // is kept.
      throw new RuntimeException(ex.getMessage());
    }
  }

  @Override
  public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  @Override
  public Sbilanciamenti getSbilanciamenti()throws InvalidRequest{
    return mainObject.getSbilanciamenti();
  }

}

/*
 * Builds the XML result of the load-file operation. Each setter writes one field into a
 * __CenOpeGestsbilLoadFile__ object whose arranger is bound to the root element of the result
 * document. validateMandatoryFields asks that same arranger to check the top-level structure. Any
 * document change, through a constructor or setDocument, builds a new data object, so values set
 * before the change stay on the old one.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeGestsbilLoadFileResultDOMImpl extends ResultDOMImpl implements ICenOpeGestsbilLoadFileResult{
  
  private __CenOpeGestsbilLoadFile__ mainObject;
  
  public CenOpeGestsbilLoadFileResultDOMImpl() throws InvalidResult{
    initialize();
  }
  
  public CenOpeGestsbilLoadFileResultDOMImpl (Document doc) throws InvalidResult{
    super(doc);
    initialize();
  }

  @Override
  public final void setDocument (Document doc){
    super.setDocument(doc);
    initialize();
  }

  /**
   * getDocument() must return a document here, since its root element becomes the arranger's
   * source node. The arranger is stored in mainObject so that readArranger() later returns this
   * same instance.
   */
  private void initialize(){
    mainObject = new __CenOpeGestsbilLoadFile__();
    StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl (mainObject, false, true); 
    mainObject.writeArranger(arranger);    
    arranger.setSourceNode(getDocument().getDocumentElement());
  }

  @Override
  public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  @Override
  public void setFecha(String myFecha)throws InvalidResult{
    mainObject.setFecha(myFecha);
  }

  @Override
  public void setResultado(Long myResultado)throws InvalidResult{
    mainObject.setResultado(myResultado);
  }

  @Override
  public void setMensaje(String myMensaje)throws InvalidResult{
    mainObject.setMensaje(myMensaje);
  }

}

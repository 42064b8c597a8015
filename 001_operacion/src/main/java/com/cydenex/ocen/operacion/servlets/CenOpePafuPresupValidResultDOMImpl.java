package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpePafuPresupValidResultDOMImpl extends ResultDOMImpl implements ICenOpePafuPresupValidResult
{

  public CenOpePafuPresupValidResultDOMImpl () throws InvalidResult
  {
    initialize();
  }
  
  public CenOpePafuPresupValidResultDOMImpl( Document doc ) throws InvalidResult
  {
    super(doc);
    initialize();
  }

  public final void setDocument( Document doc )
  {
    super.setDocument(doc);
    initialize();
  }

  private void initialize()
  {
    mainObject = new ICenOpePafuPresupValidResult.__CenOpePafuPresupValid__();
    StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3( mainObject, false, true ); 
    mainObject.writeArranger( arranger );
    arranger.setSourceNode( getDocument().getDocumentElement() );
  }

  private ICenOpePafuPresupValidResult.__CenOpePafuPresupValid__ mainObject;

  /** This method will inspect the complete tree structure of the result and will check for missing mandatory fields.
    * If it finds any missing mandatory field, an exeption will be issued.
    * At the same time it will check the values in every field against its specification. If the field does not meet the
    * field format criteria for that field, an InvalidValueFormatException will be issued with a description of the problem. */
  public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
  {
    ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
  }
  


  /** sets the data object for the element Presup; */
  public void setPresup( Presup Presup ) throws InvalidResult
  {
    /* sets the value of the object for Presup */
    mainObject.setPresup( Presup );
  }

  
}

/*
 * Builds the XML result of the Ciclos service call. Unlike the request wrappers, initialize does
 * not parse anything. It binds a StructureArrangerDOMImpl3 with the flags reversed and points it
 * at the document's root element as its source node. The service then calls setInforme to put its
 * data into the structure, and validateMandatoryFields checks it through the same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpePaFuCiclosServiceResultDOMImpl extends ResultDOMImpl implements ICenOpePaFuCiclosServiceResult
{
	private ICenOpePaFuCiclosServiceResult.__CenOpePaFuCiclosService__ mainObject;
	
	public CenOpePaFuCiclosServiceResultDOMImpl()
		throws InvalidResult
	{
		// initialize calls getDocument() at once, so the superclass no-arg constructor must leave
		// a non-null document with a root element.
		this.initialize();
	}
	
	public CenOpePaFuCiclosServiceResultDOMImpl( Document oDocument )
		throws InvalidResult
	{
		super( oDocument );
		this.initialize();
	}
	
	public final void setDocument( Document oDocument )
	{
		super.setDocument( oDocument );
		// Replacing the document discards any Informe set earlier, because initialize creates a
		// new empty structure.
		this.initialize();
	}
	
	private void initialize()
	{
		this.mainObject = new ICenOpePaFuCiclosServiceResult.__CenOpePaFuCiclosService__();
		// Here the flags are (false, true), where the request wrappers pass (true, false), and the
		// arranger is the DOMImpl3 variant.
		StructureArrangerDOMImpl oStructureArranger = new StructureArrangerDOMImpl3(this.mainObject,false,true);
		this.mainObject.writeArranger(oStructureArranger);
		oStructureArranger.setSourceNode(this.getDocument().getDocumentElement());
	}
	
	public void validateMandatoryFields()
		throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
	}
	
	public void setInforme( Informe arg )
		throws InvalidResult
	{
		// Stores the Informe in the main structure, whose arranger targets the root element set in
		// initialize.
		this.mainObject.setInforme(arg);
	}
}

/*
 * Builds a result on a DOM document that holds Nodo entries, added and removed by index, plus a
 * ready value. initialize creates a new __CenOpeBilimp__, gives it a StructureArrangerDOMImpl with
 * flags (false, true), and binds it to the root element through setSourceNode. Both constructors
 * and setDocument run it. addNodo, removeNodo and setReady pass straight to that object, and
 * validateMandatoryFields checks its top-level structure through the stored arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeBilimpResultDOMImpl extends ResultDOMImpl implements ICenOpeBilimpResult
{
	//--------------------------------------------------------------------------------
	public CenOpeBilimpResultDOMImpl() throws InvalidResult
	//--------------------------------------------------------------------------------
	{
		initialize();
	}
	//--------------------------------------------------------------------------------
	public CenOpeBilimpResultDOMImpl(Document document) throws InvalidResult
	//--------------------------------------------------------------------------------
	{
		super(document);
		initialize();
	}
	//--------------------------------------------------------------------------------
	public final void setDocument(Document document)
	//--------------------------------------------------------------------------------
    {
        super.setDocument(document);
        // Nodo entries and the ready value added before this call stay with the discarded object,
        // so add them again afterwards.
        initialize();
    }
	//--------------------------------------------------------------------------------
	private void initialize()
	//--------------------------------------------------------------------------------
    {
		mainObject  = new __CenOpeBilimp__();
        StructureArrangerDOMImpl sArranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(sArranger);
        sArranger.setSourceNode(getDocument().getDocumentElement());
    }
	//--------------------------------------------------------------------------------
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	//--------------------------------------------------------------------------------
    {
        StructureArrangerDOMImpl sArranger = (StructureArrangerDOMImpl) mainObject.readArranger();
        sArranger.validateTopMostStruct();
    }
	//--------------------------------------------------------------------------------
	public void addNodo(Nodo Nodo) throws InvalidResult
	//--------------------------------------------------------------------------------
	{
		// The parameter shares its name with its type; in this expression the name resolves to the
		// variable.
		mainObject.addNodo(Nodo);
	}
	//--------------------------------------------------------------------------------
	public void removeNodo(int index) throws InvalidResult
	//--------------------------------------------------------------------------------
	{
		// The index refers to the entries held by the wrapped object, and bounds handling is left
		// to that object.
		mainObject.removeNodo(index);
	}
	//--------------------------------------------------------------------------------
	public void setReady(int ready) throws InvalidResult
	//--------------------------------------------------------------------------------
	{
		// ready is a plain int, and this wrapper applies no range check.
		mainObject.setReady(ready);
	}
	
	/**
	 * Recreated on each initialize call.
	 */
	private __CenOpeBilimp__ mainObject;
}

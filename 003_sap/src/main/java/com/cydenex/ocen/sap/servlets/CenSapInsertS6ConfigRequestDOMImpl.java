/*
 * Parses an insert-S6-configuration request from XML into a __CenSapInsertS6Config__ holder. On
 * construction and on every setDocument call, initialize builds the holder, stores a plain
 * StructureArrangerDOMImpl arranger on it, and fills that arranger from the root element. The
 * request is then read through five getters for its data, the control-view, verification and
 * nothing characteristics, and the mail recipient. Each getter delegates to the same holder.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapInsertS6ConfigRequestDOMImpl extends RequestDOMImp implements ICenSapInsertS6ConfigRequest
{
	private __CenSapInsertS6Config__ mainObject;
	
	public CenSapInsertS6ConfigRequestDOMImpl(Document _doc)
	{
		super(_doc);
		initialize();
	}
	
	public final void setDocument(Document _doc)
	{
		super.setDocument(_doc);
		initialize();
	}
	
	private void initialize()
	{
		mainObject = new __CenSapInsertS6Config__();
		try
		{
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arranger);
			// Fills every section at once, so all five getters see the same parsed document, and a
			// format error fails construction.
			arranger.fillFromNode(getDocument().getDocumentElement());
		}
		catch(InvalidValueFormatException ex)
		{
			// Keeps only the message, because the callers of initialize do not declare the checked
			// exception.
			throw new RuntimeException(ex.getMessage());
		}
	}
	
	/**
	 * Casts the arranger stored in initialize back to StructureArrangerDOMImpl and validates the
	 * top-level structure of the parsed request.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Like the other getters here, it has no exists-style wrapper, so an absent section is
	 * signalled to the caller only through InvalidRequest or the returned value.
	 */
	public Data getData() throws InvalidRequest
	{return mainObject.getData();}

	public CharacteristicControlView getCharacteristicControlView() throws InvalidRequest
	{return mainObject.getCharacteristicControlView();}

	public CharacteristicVerification getCharacteristicVerification() throws InvalidRequest
	{return mainObject.getCharacteristicVerification();}

	public CharacteristicNothing getCharacteristicNothing() throws InvalidRequest
	{return mainObject.getCharacteristicNothing();}

	public DestinataryMail getDestinataryMail() throws InvalidRequest
	{return mainObject.getDestinataryMail();}
}

/*
 * Wraps an incoming XML request as a typed config-alerts request. initialize() builds a fresh
 * __CenSapUpdateConfigAlerts__ structure, attaches a StructureArrangerDOMImpl to it and fills it
 * from the document's root element. The count and indexed getters then read alerts from that
 * structure. validateMandatoryFields reuses the arranger stored inside it, so initialize() must
 * have run first.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenSapUpdateConfigAlertsRequestDOMImpl extends RequestDOMImp implements ICenSapUpdateConfigAlertsRequest
{
	private	__CenSapUpdateConfigAlerts__	mainObject;

	
	// Costruttore
	public CenSapUpdateConfigAlertsRequestDOMImpl( Document doc )
	{
		super( doc );
		initialize();
	}

	
	// implemento l'abstract class nella implementazione DOM
	public final void setDocument( Document newDoc )
	{
		super.setDocument(newDoc);
		// Runs after super.setDocument because initialize reads getDocument(). It replaces
		// mainObject, so alerts parsed from the previous document are dropped.
		initialize();
	}

	
	// Factorization del metodo costruttore
	private void initialize()
	{
		mainObject	= new __CenSapUpdateConfigAlerts__();
		try
		{
			StructureArrangerDOMImpl	mObjArr	= new StructureArrangerDOMImpl( mainObject, true, false );
			
			mainObject.writeArranger(mObjArr);
			mObjArr.fillFromNode( getDocument().getDocumentElement() );
		}
		catch( InvalidValueFormatException iVFex )
		{
			throw new RuntimeException( iVFex.getMessage() );
		}
	}

	// implemento l'abstract class della superclasse
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		StructureArrangerDOMImpl	mObjArr	=
			(StructureArrangerDOMImpl)mainObject.readArranger();
		mObjArr.validateTopMostStruct();
	}

	public  int	getUpdateConfigAlertCount() throws InvalidRequest{ return mainObject.getUpdateConfigAlertCount(); }
	public  UpdateConfigAlert	getUpdateConfigAlert(int i) throws InvalidRequest{ return mainObject.getUpdateConfigAlert(i); }

}

/*
 * Builds a response holding a list of DatosOUT entries. initialize creates a fresh
 * __CenOpePadiCCIngeComentariosOUT__ and binds its arranger to the document's root element with
 * setSourceNode rather than filling from it. addDatosOUT and removeDatosOUT both delegate to that
 * object. setDocument rebinds to the new document and starts over with a new object, losing
 * entries added before. validateMandatoryFields checks the top-level structure when called.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePadiCCIngeComentariosOUTResultDOMImpl extends ResultDOMImpl
	implements ICenOpePadiCCIngeComentariosOUTResult
{
	private ICenOpePadiCCIngeComentariosOUTResult.__CenOpePadiCCIngeComentariosOUT__ mainObject;

	public CenOpePadiCCIngeComentariosOUTResultDOMImpl()
		throws InvalidResult
	{
		super();
		initialize();
	}

	public CenOpePadiCCIngeComentariosOUTResultDOMImpl( Document xmlDocument )
		throws InvalidResult
	{
		super( xmlDocument );
		initialize();
	}

	final public void setDocument( Document xmlDocument )
	{
		super.setDocument( xmlDocument );
		initialize();
	}

	private void initialize()
	{
		mainObject = new ICenOpePadiCCIngeComentariosOUTResult.__CenOpePadiCCIngeComentariosOUT__();
		// Flags are false, true here, the same as the other result class, since this object is
		// only written to.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, false, true );
		mainObject.writeArranger( arranger );
		arranger.setSourceNode( getDocument().getDocumentElement() );
	}

	public void validateMandatoryFields()
		throws MissingMandatoryFieldException,
		InvalidValueFormatException
	{
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	public void addDatosOUT( ICenOpePadiCCIngeComentariosOUTResult.DatosOUT DatosOUT )
		throws InvalidResult
	{
		mainObject.addDatosOUT( DatosOUT );
	}

	public void removeDatosOUT( int index )
		throws InvalidResult
	{
		// The index is passed through unchanged, and there is no bounds check at this level.
		mainObject.removeDatosOUT( index );
	}

}

package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Request holding one Process and an indexed list of ProcessOwner entries read from the root
 * element.
 */
public class CenShpShareLDRequestDOMImpl extends RequestDOMImp implements ICenShpShareLDRequest {
		
	private ICenShpShareLDRequest.__CenShpShareLD__ mainObject;
	
	public CenShpShareLDRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}
	

	/**
	 * This method is used to set this Request's <code>Document</code>. If a <code>NullPointerException</code>
	 * is thrown it may mean that this Request was created with a <code>Document</code> which does not
	 * correspond with this Requuest's root element.
	 * @param document The <code>Document</code> which describes this Request.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		// The process and owners are re-read from the new document, replacing the previous
		// mainObject.
		initialize();
	}


	private void initialize() {
		mainObject = new ICenShpShareLDRequest.__CenShpShareLD__();
		try {
			StructureArrangerDOMImpl structureArranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(structureArranger);

			// A format error here becomes an unchecked RuntimeException carrying the original
			// message.
			structureArranger.fillFromNode(getDocument().getDocumentElement());
		} catch(InvalidValueFormatException ivfe) {
			// should not happen
			throw new RuntimeException(ivfe.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl) mainObject.readArranger();
		
		arr.validateTopMostStruct();
		// the preceding method throws exceptions at the appropriate times
		// and does nothing in case of success.
	}


	public Process getProcess() throws InvalidRequest {
		return mainObject.getProcess();
	}


	public int getProcessOwnerCount() throws InvalidRequest {
		return mainObject.getProcessOwnerCount();
	}


	/**
	 * Use getProcessOwnerCount() to bound the index. The index is passed to mainObject unchanged.
	 */
	public ProcessOwner getProcessOwner(int i) throws InvalidRequest {
		return mainObject.getProcessOwner(i);
	}	
	
}

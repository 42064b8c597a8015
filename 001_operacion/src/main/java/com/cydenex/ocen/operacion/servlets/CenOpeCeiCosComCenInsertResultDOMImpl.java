package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
* Result object that goes packed inside the SOAP
*/
public class CenOpeCeiCosComCenInsertResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiCosComCenInsertResult {

	public CenOpeCeiCosComCenInsertResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeCeiCosComCenInsertResultDOMImpl(Document doc) throws InvalidResult {
		super(doc);
		initialize();
	}

	private ICenOpeCeiCosComCenInsertResult.__CenOpeCeiCosComCenInsert__ mainObject;

	/**
	 * Any LisCosNue, DataReady or Key set earlier is discarded when the document is replaced.
	 */
	public final void setDocument(Document aDocument) {
		super.setDocument(aDocument);
		initialize();
	}

	/**
	 * Only the root element is bound. This class does not override the session setters, so
	 * mainObject receives no session copy here.
	 */
	private void initialize(){
		this.mainObject = new ICenOpeCeiCosComCenInsertResult.__CenOpeCeiCosComCenInsert__();
		StructureArrangerDOMImpl mainArranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(mainArranger);
		mainArranger.setSourceNode(this.getDocument().getDocumentElement());
	}

	/**
	 * The cast depends on initialize having stored a StructureArrangerDOMImpl in mainObject.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/*
	* Sets the LisCosNue attribute in the Result object
	* @param LisCosNue must be a value of type LisCosNue
	*/
	public void setLisCosNue(ICenOpeCeiCosComCenInsertResult.LisCosNue lis_cos_nue) throws InvalidResult {
		mainObject.setLisCosNue(lis_cos_nue);
	}

	/*
	* Sets the DataReady attribute in the Result object
	* @param DataReady must be a value of type Boolean
	*/
	public void setDataReady(Boolean data_ready) throws InvalidResult {
		mainObject.setDataReady(data_ready);
	}

	/*
	* Sets the Key attribute in the Result object
	* @param Key must be a value of type String
	*/
	public void setKey(String key) throws InvalidResult {
		mainObject.setKey(key);
	}

}

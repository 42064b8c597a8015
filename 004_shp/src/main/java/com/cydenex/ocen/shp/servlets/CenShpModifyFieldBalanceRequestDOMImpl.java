package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Request that exposes the fields of the root element it was filled from. The getters delegate to
 * mainObject, which is replaced on every new document.
 */
public class CenShpModifyFieldBalanceRequestDOMImpl extends RequestDOMImp implements ICenShpModifyFieldBalanceRequest {
		
	private ICenShpModifyFieldBalanceRequest.__CenShpModifyFieldBalance__ mainObject;
	
	public CenShpModifyFieldBalanceRequestDOMImpl(Document document) {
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
		// super.setDocument must come first, because initialize() reads getDocument() to fill the
		// fields.
		initialize();
	}


	private void initialize() {
		mainObject = new ICenShpModifyFieldBalanceRequest.__CenShpModifyFieldBalance__();
		try {
			StructureArrangerDOMImpl structureArranger = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(structureArranger);

			// The fields are filled once per document. The getters do not re-read the document
			// unless setDocument is called again.
			structureArranger.fillFromNode(getDocument().getDocumentElement());
		} catch(InvalidValueFormatException ivfe) {
			// should not happen
			throw new RuntimeException(ivfe.getMessage());
		}
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
		// This cast relies on readArranger returning the StructureArrangerDOMImpl that
		// initialize() stored.
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl) mainObject.readArranger();
		
		arr.validateTopMostStruct();
		// the preceding method throws exceptions at the appropriate times
		// and does nothing in case of success.
	}


	/**
	 * Boxed return types let an absent value come back as null rather than a default number.
	 */
	public Long getIdGcBalanceConfig() throws InvalidRequest {
		return mainObject.getIdGcBalanceConfig();
	}


	public String getDescripcion() throws InvalidRequest {
		return mainObject.getDescripcion();
	}


	public String getCodTipoBalance() throws InvalidRequest {
		return mainObject.getCodTipoBalance();
	}


	public String getCodFormula() throws InvalidRequest {
		return mainObject.getCodFormula();
	}


	public Long getNivelDep() throws InvalidRequest {
		return mainObject.getNivelDep();
	}


	public Long getPosicionBalance() throws InvalidRequest {
		return mainObject.getPosicionBalance();
	}


	public Long getVisible() throws InvalidRequest {
		return mainObject.getVisible();
	}


	public Long getTotal() throws InvalidRequest {
		return mainObject.getTotal();
	}


	public Long getOptimistLock() throws InvalidRequest {
		return mainObject.getOptimistLock();
	}


	public String getMascara() throws InvalidRequest {
		return mainObject.getMascara();
	}


	public Long getDecimales() throws InvalidRequest {
		return mainObject.getDecimales();
	}


	public Long getPorContrato() throws InvalidRequest {
		return mainObject.getPorContrato();
	}


	public Long getDesglose() throws InvalidRequest {
		return mainObject.getDesglose();
	}


	public Long getInfraestructura() throws InvalidRequest {
		return mainObject.getInfraestructura();
	}


	public Long getPuntoConex() throws InvalidRequest {
		return mainObject.getPuntoConex();
	}
}

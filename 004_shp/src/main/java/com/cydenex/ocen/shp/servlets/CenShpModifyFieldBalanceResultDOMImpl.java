package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Result carrying only an identifier and an optimistic-lock value. Its mainObject is rebuilt
 * whenever the document changes.
 */
public class CenShpModifyFieldBalanceResultDOMImpl extends ResultDOMImpl implements ICenShpModifyFieldBalanceResult {
		
	private ICenShpModifyFieldBalanceResult.__CenShpModifyFieldBalance__ mainObject;
	
	public CenShpModifyFieldBalanceResultDOMImpl() throws InvalidResult {
		initialize();
	}
	
	public CenShpModifyFieldBalanceResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}
	
	/**
	 * This method is used to set this Result's <code>Document</code>. If a <code>NullPointerException</code>
	 * is thrown it may mean that this Result was created with a <code>Document</code> which does not
	 * correspond with this Result's root element.
	 * @param document The <code>Document</code> which describes this Result.
	 */
	public final void setDocument(Document document) {
		super.setDocument(document);
		// This replaces mainObject, so any identifier or lock value set earlier must be set again.
		initialize();
	}
	
	private void initialize() {
		mainObject = new ICenShpModifyFieldBalanceResult.__CenShpModifyFieldBalance__(); 
		StructureArrangerDOMImpl structureArranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(structureArranger);
		structureArranger.setSourceNode(getDocument().getDocumentElement());
	}
	
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl) mainObject.readArranger();
		arr.validateTopMostStruct();
	}


	/**
	 * The value is stored in mainObject, which is bound to the current document root. It is kept
	 * only until the next setDocument call.
	 */
	public void setIdGcBalanceConfig(Long id_gc_balance_config) throws InvalidResult {
		mainObject.setIdGcBalanceConfig(id_gc_balance_config);
	}


	public void setOptimistLock(Long optimist_lock) throws InvalidResult {
		mainObject.setOptimistLock(optimist_lock);
	}
}

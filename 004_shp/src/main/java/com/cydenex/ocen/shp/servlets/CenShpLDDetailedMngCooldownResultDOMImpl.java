/*
 * Exposes a result to be filled through typed setters, with the values held in a nested structure
 * object that a structure arranger attaches to the root element of the result's DOM document. The
 * constructors and setDocument each call initialize after the superclass has set the document, and
 * that builds a fresh structure object and arranger. Because of this, values set before a later
 * setDocument call are dropped along with the old structure object.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpLDDetailedMngCooldownResultDOMImpl extends ResultDOMImpl implements ICenShpLDDetailedMngCooldownResult {
		
	private ICenShpLDDetailedMngCooldownResult.__CenShpLDDetailedMngCooldown__ mainObject;
	
	public CenShpLDDetailedMngCooldownResultDOMImpl() throws InvalidResult {
		initialize();
	}
	
	public CenShpLDDetailedMngCooldownResultDOMImpl(Document document) throws InvalidResult {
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
		initialize();
	}
	
	/**
	 * getDocument() is read here, so the superclass must already hold a document with a root
	 * element, or this line throws NullPointerException.
	 */
	private void initialize() {
		mainObject = new ICenShpLDDetailedMngCooldownResult.__CenShpLDDetailedMngCooldown__(); 
		StructureArrangerDOMImpl structureArranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(structureArranger);
		structureArranger.setSourceNode(getDocument().getDocumentElement());
	}
	
	/**
	 * Uses the arranger that initialize registered, so it checks only the current structure
	 * object; an exception reports a missing or badly formatted field.
	 */
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl) mainObject.readArranger();
		arr.validateTopMostStruct();
	}


	/**
	 * Each setter only forwards to the current structure object, so set values after any
	 * setDocument call, not before.
	 */
	public void setLDFlag(String LD_flag) throws InvalidResult {
		mainObject.setLDFlag(LD_flag);
	}


	public void setIdProcLDBefore(Long Id_Proc_LD_Before) throws InvalidResult {
		mainObject.setIdProcLDBefore(Id_Proc_LD_Before);
	}


	public void setOptimistLockBefore(Long Optimist_Lock_Before) throws InvalidResult {
		mainObject.setOptimistLockBefore(Optimist_Lock_Before);
	}


	public void setIdProcLDAfter(Long Id_Proc_LD_After) throws InvalidResult {
		mainObject.setIdProcLDAfter(Id_Proc_LD_After);
	}


	public void setOptimistLockAfter(Long Optimist_Lock_After) throws InvalidResult {
		mainObject.setOptimistLockAfter(Optimist_Lock_After);
	}
}

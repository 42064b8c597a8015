/*
 * Builds the result for the instant-power configuration operation: the generated id and the
 * optimistic-lock value. It uses the same holder type as the matching request class but its own
 * instance. initialize anchors an arranger at the DOM root element. The setters store into the
 * holder, and validateMandatoryFields checks the top-level structure. setDocument rebuilds the
 * holder, discarding values already set.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInstantPowerConfManageResultDOMImpl extends ResultDOMImpl implements ICenOpeInstantPowerConfManageResult {

	private __CenOpeInstantPowerConfManage__ mainObject;

	public CenOpeInstantPowerConfManageResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeInstantPowerConfManageResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeInstantPowerConfManage__();
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Both setters take boxed Long values, so a null is passed to the holder as it is.
	 */
	public void setIdInstantPowerConf(Long id_instant_power_conf) throws InvalidResult {
		mainObject.setIdInstantPowerConf(id_instant_power_conf);
	}

	public void setOptimistLock(Long optimist_lock) throws InvalidResult {
		mainObject.setOptimistLock(optimist_lock);
	}

}

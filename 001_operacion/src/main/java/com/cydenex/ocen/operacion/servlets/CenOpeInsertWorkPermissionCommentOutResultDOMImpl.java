/*
 * Builds the result document for an inserted work-permission comment, holding comment id,
 * permission id and optimistic-lock value. initialize binds a fresh holder to a
 * StructureArrangerDOMImpl3 anchored at the DOM root element. The three setters write into the
 * holder, and validateMandatoryFields checks the top-level structure. setDocument rebuilds the
 * holder and drops earlier values.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeInsertWorkPermissionCommentOutResultDOMImpl extends ResultDOMImpl implements ICenOpeInsertWorkPermissionCommentOutResult {

	private __CenOpeInsertWorkPermissionCommentOut__ mainObject;

	public CenOpeInsertWorkPermissionCommentOutResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}

	public CenOpeInsertWorkPermissionCommentOutResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}

	public final void setDocument(Document document) {
		super.setDocument(document);
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpeInsertWorkPermissionCommentOut__();
		// The subclass instance is kept in a base-typed variable; validateMandatoryFields still
		// casts it to StructureArrangerDOMImpl, which works because it is a subclass.
		StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
		mainObject.writeArranger(arranger);
		arranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Takes a boxed Long, so null can be passed through to the holder unchanged.
	 */
	public void setCommentId(Long comment_id) throws InvalidResult {
		mainObject.setCommentId(comment_id);
	}

	public void setPermissionId(Long permission_id) throws InvalidResult {
		mainObject.setPermissionId(permission_id);
	}

	public void setOptimistLock(Long optimist_lock) throws InvalidResult {
		mainObject.setOptimistLock(optimist_lock);
	}

}

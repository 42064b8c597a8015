/*
 * Reads a report-preview validation request from a DOM document and also records the session it
 * arrived in. initialize wraps a new __CenOpeBalanceValidateReportPreview__, attaches a
 * StructureArrangerDOMImpl with flags (true, false), and feeds it the root element through
 * fillFromNode. It then writes a Session, built from the request's active session, into the same
 * object. getGlobal and existsGlobal read the wrapped object, and validateMandatoryFields checks
 * its top-level structure through the stored arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeBalanceValidateReportPreviewRequestDOMImpl extends RequestDOMImp implements ICenOpeBalanceValidateReportPreviewRequest
{
	//--------------------------------------------------------------------------------
	public CenOpeBalanceValidateReportPreviewRequestDOMImpl(Document document)
	//--------------------------------------------------------------------------------
	{
		super(document);
		initialize();
	}
	//--------------------------------------------------------------------------------
	public final void setDocument(Document document)
	//--------------------------------------------------------------------------------
    {
        super.setDocument(document);
        initialize();
    }
	//--------------------------------------------------------------------------------
	private void initialize()
	//--------------------------------------------------------------------------------
    {
		mainObject  = new __CenOpeBalanceValidateReportPreview__();
        StructureArrangerDOMImpl sArranger = null;

        try
        {
        	sArranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(sArranger);
            sArranger.fillFromNode(getDocument().getDocumentElement());
            // The session is copied only after the document has been read; if fillFromNode throws,
            // no session is written.
            Request.ActiveSession session = getActiveSession();
            // Values go positionally in this order: user, country, language, profile, method,
            // session id, authority id, IP address. Reordering them would hand Session the wrong
            // values.
            mainObject.writeSession(new Session(
            	session.getUser(),
            	session.getCountry(),
            	session.getLanguage(),
            	session.getProfile(),
            	session.getMethod(),
            	session.getSessionId(),
            	session.getSessionAuthorityId(),
            	session.getIPAddress()
            ));
        }
        catch(InvalidValueFormatException ex)
        {
        	// Unlike the sibling requests, both failures here are wrapped with the original
        	// exception as cause, which keeps its type and stack trace.
        	throw new RuntimeException(ex);
        }
        catch(InvalidRequest ex)
        {
        	throw new RuntimeException(ex);
        }
    }
	//--------------------------------------------------------------------------------
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	//--------------------------------------------------------------------------------
    {
        StructureArrangerDOMImpl sArranger = (StructureArrangerDOMImpl) mainObject.readArranger();
        sArranger.validateTopMostStruct();
    }
	//--------------------------------------------------------------------------------
	public ICenOpeBalanceValidateReportPreviewRequest.Global getGlobal() throws InvalidRequest
	//--------------------------------------------------------------------------------
	{
		return mainObject.getGlobal();
	}
	//--------------------------------------------------------------------------------
	public boolean existsGlobal()
	//--------------------------------------------------------------------------------
	{
		// An InvalidRequest is treated the same as a null Global, so callers cannot tell a missing
		// element from a failed read.
		try
		{
			return (getGlobal() != null);
		}
		catch (InvalidRequest e)
		{
			return false;
		}
	}
	
	private __CenOpeBalanceValidateReportPreview__ mainObject;
}

/*
 * Wraps an incoming DOM request and exposes its DocumentImpr entries and CabeceraPaginas value
 * through one __CenOpeImprMultiplePdf__ object. initialize builds that object, lets a
 * StructureArrangerDOMImpl created with the flags true, false fill it from the document root, then
 * copies the superclass's active session into it. The constructor and setDocument declare no
 * checked exceptions, so a failure while filling or reading the session surfaces as a
 * RuntimeException.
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

public class CenOpeImprMultiplePdfRequestDOMImpl extends RequestDOMImp implements ICenOpeImprMultiplePdfRequest
{
    private __CenOpeImprMultiplePdf__ mainObject;

    public CenOpeImprMultiplePdfRequestDOMImpl (Document document)
    {
        super(document);
        initialize();
    }

    /**
     * The superclass must store the document before initialize runs, since initialize reads
     * getDocument(); the object filled from the old document is dropped.
     */
    public final void setDocument (Document document)
    {
        super.setDocument(document);
        initialize();
    }

    private void initialize ()
    {
        mainObject = new __CenOpeImprMultiplePdf__();
        try
        {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());
            // Runs only after fillFromNode succeeds; the eight active-session fields are copied
            // into a new Session in the constructor's argument order.
            Request.ActiveSession activeSession = this.getActiveSession();
            mainObject.writeSession(
                new Session(
                    activeSession.getUser(),
                    activeSession.getCountry(),
                    activeSession.getLanguage(),
                    activeSession.getProfile(),
                    activeSession.getMethod(),
                    activeSession.getSessionId(),
                    activeSession.getSessionAuthorityId(),
                    activeSession.getIPAddress()));
        }
        catch(InvalidValueFormatException ex)
        {
            // The checked exception is kept as the cause, so callers can still reach the original
            // error.
            throw new java.lang.RuntimeException(ex);
        }
        catch(InvalidRequest ex)
        {
            throw new java.lang.RuntimeException(ex);
        }
    }

     public void validateMandatoryFields () throws MissingMandatoryFieldException, InvalidValueFormatException
    {
        ((StructureArrangerDOMImpl) (mainObject.readArranger())).validateTopMostStruct();
    }

    public int getDocumentImprCount () throws InvalidRequest
    {
        return mainObject.getDocumentImprCount();
    }

    public DocumentImpr getDocumentImpr (int index) throws InvalidRequest
    {
        return mainObject.getDocumentImpr(index);
    }

    public boolean existsDocumentImpr ()
    {
        return mainObject.existsDocumentImpr();
    }

    public String getCabeceraPaginas () throws InvalidRequest
    {
        return mainObject.getCabeceraPaginas();
    }

    /**
     * Returns false both when the header is null and when reading it throws InvalidRequest.
     */
    public boolean existsCabeceraPaginas ()
    {
        try
        {
            return (getCabeceraPaginas() != null);
        }
        catch(InvalidRequest ix)
        {
            return false;
        }
    }

}

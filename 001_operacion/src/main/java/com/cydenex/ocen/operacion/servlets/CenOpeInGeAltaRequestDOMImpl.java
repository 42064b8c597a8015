/*
 * Wraps an incoming DOM request and exposes its Incidencia and ListaGrupos parts through one
 * __CenOpeInGeAlta__ object. initialize builds that object, fills it from the document root
 * through a StructureArrangerDOMImpl created with the flags true, false, and then writes the
 * superclass's active session into it. Checked exceptions from filling or from reading the session
 * are rethrown as RuntimeException, because the constructor and setDocument declare none.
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

public class CenOpeInGeAltaRequestDOMImpl extends RequestDOMImp implements ICenOpeInGeAltaRequest
{
    private __CenOpeInGeAlta__ mainObject;

    public CenOpeInGeAltaRequestDOMImpl (Document document)
    {
        super(document);
        initialize();
    }

    /**
     * Order matters: the superclass must hold the new document before initialize reads it, and the
     * previous mainObject is then replaced.
     */
    public final void setDocument (Document document)
    {
        super.setDocument(document);
        initialize();
    }

    private void initialize ()
    {
        mainObject = new __CenOpeInGeAlta__();
        try
        {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());
            // Session data is attached only after the fields are filled; if either step throws,
            // initialization stops through the catches below.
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

    public Incidencia getIncidencia () throws InvalidRequest
    {
        return mainObject.getIncidencia();
    }

    /**
     * Both existence checks report false for a null value and also for an InvalidRequest raised by
     * the getter.
     */
    public boolean existsIncidencia ()
    {
        try
        {
            return (getIncidencia() != null);
        }
        catch(InvalidRequest ix)
        {
            return false;
        }
    }

    public ListaGrupos getListaGrupos () throws InvalidRequest
    {
        return mainObject.getListaGrupos();
    }

    public boolean existsListaGrupos ()
    {
        try
        {
            return (getListaGrupos() != null);
        }
        catch(InvalidRequest ix)
        {
            return false;
        }
    }

}

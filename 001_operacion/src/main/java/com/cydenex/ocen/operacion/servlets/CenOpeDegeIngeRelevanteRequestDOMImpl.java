package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Para acceder a la informacion de la peticion dentro de un Servlet
 * a partir de un documento DOM. */
public class CenOpeDegeIngeRelevanteRequestDOMImpl extends RequestDOMImp implements ICenOpeDegeIngeRelevanteRequest {
    /**
     * Replaced by initialize on each setDocument. It is assigned before the try, so it is never
     * null after construction.
     */
    private ICenOpeDegeIngeRelevanteRequest.__CenOpeDegeIngeRelevante__ mainObject;

    /**
     * Construye el objeto
     * @param document  objeto tipo {@link org.w3c.dom.Document Document} sobre el cual se
     * define la peticion  */
    public CenOpeDegeIngeRelevanteRequestDOMImpl(Document document) {
        // Assigns the request document.
        super(document);

        // Initializes the structures storage space.
        initialize();
    }

    /**
     * Permite asignar un documento tipo cadena de informacion en formato XML, correspondiente
     * a la solicitud del cliente
     * @param document  objeto referente  a la solicitud del cliente */
    public final void setDocument(Document document) {
        // Assigns the new request document.
        super.setDocument(document);
        // Initializes the structures storage space.
        initialize();
    }

    /**
     * Creates buffer space for the request structures. */
    private void initialize() {
        // Initializes the master object.
        mainObject = new ICenOpeDegeIngeRelevanteRequest.__CenOpeDegeIngeRelevante__();

        try {
            // Creates a read only, no defaults DOM Arranger.
            StructureArrangerDOMImpl structureArrangerDOMImpl = new StructureArrangerDOMImpl(mainObject, true, false);

            // Assigns the arranger to the master object.
            mainObject.writeArranger(structureArrangerDOMImpl);

            // Updates the arranger. Read and write indexes are reassigned to the 0 position element.
            structureArrangerDOMImpl.fillFromNode(getDocument().getDocumentElement());

            // Runs only after the document has been loaded. The session's eight values are copied
            // into a new Session for mainObject.
            Request.ActiveSession activeSession = getActiveSession();
            mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(),
                                                activeSession.getLanguage(), activeSession.getProfile(),
                                                activeSession.getMethod(), activeSession.getSessionId(),
                                                activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
        } catch (InvalidValueFormatException e) {
            // The constructor and setDocument declare no checked exceptions, so parse and session
            // failures are rethrown unchecked with the original as the cause.
            throw new RuntimeException(e);
        } catch (InvalidRequest e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Valida los campos obligatorios de la solicitud
     * @throws MissingMandatoryFieldException Error solicitud erronea
     * @throws InvalidValueFormatException Error ocurrido al recuperar la informacion solicitada */
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    public int getIncidenciaCount() throws InvalidRequest {
        return mainObject.getIncidenciaCount();
    }

    /**
     * The index is a position in the Incidencia array counted by getIncidenciaCount.
     */
    public ICenOpeDegeIngeRelevanteRequest.Incidencia getIncidencia(int index) throws InvalidRequest {
        return mainObject.getIncidencia(index);
    }

    /**
     * No try is needed here because mainObject's existsIncidencia throws no checked exception.
     */
    public boolean existsIncidencia() {
        return mainObject.existsIncidencia();
    }
}

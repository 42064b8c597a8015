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
 * a partir de un documento DOM.
 */
public class CenOpeDegeIngeIncidenciaRequestDOMImpl extends RequestDOMImp implements ICenOpeDegeIngeIncidenciaRequest{
    /**
     * Objeto que contiene la informacion referente a la entelazcion de objetos internos 
     * a partir de la solicitud pasada por el cliente
    */
    private ICenOpeDegeIngeIncidenciaRequest.__CenOpeDegeIngeIncidencia__ mainObject;

    /**
     * Construye el objeto
     * @param document  objeto referente  a la solicitud del cliente
    */
    public CenOpeDegeIngeIncidenciaRequestDOMImpl(Document document) {
        // Assigns the request document.
        super(document);

        // Initializes the structures storage space.
        initialize();
    }

    /**
     * Permite asignar un documento tipo cadena de informacion en formato XML, correspondiente
     * a la solicitud del cliente
     * @param document  objeto referente  a la solicitud del cliente
    */
    public final void setDocument(Document document) {
        // Assigns the new request document.
        super.setDocument(document);
        // Initializes the structures storage space.
        initialize();
    }

    /**
     * Creates buffer space for the request structures.
    */
    private void initialize() {
        // Assigned before the try, so an exception while filling still leaves the previous
        // document's structure replaced.
        mainObject = new ICenOpeDegeIngeIncidenciaRequest.__CenOpeDegeIngeIncidencia__();

        try{
            // Creates a read only DOM Arranger
            StructureArrangerDOMImpl structureArrangerDOMImpl = new StructureArrangerDOMImpl(mainObject, true, false);
            // Assigns the arranger to the master object.
            mainObject.writeArranger(structureArrangerDOMImpl);
            //Updates the arranger. Read and write indexes are reassigned to the 0 position element.
            structureArrangerDOMImpl.fillFromNode(getDocument().getDocumentElement());

            // Reached only after the document content has been loaded. The active session's eight
            // values are copied into a new Session stored in mainObject.
            Request.ActiveSession activeSession = getActiveSession();
            mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(),
                                    activeSession.getLanguage(), activeSession.getProfile(),
                                    activeSession.getMethod(), activeSession.getSessionId(),
                                    activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
        }catch(InvalidValueFormatException e){
            // Neither the constructor nor setDocument declares checked exceptions, so both failure
            // kinds are rethrown unchecked, keeping the caught exception as the cause.
            throw new RuntimeException(e);
        }catch(InvalidRequest e){
            throw new RuntimeException(e);
        }
    }

    /**
     * 
     * Valida los campos obligatorios de la solicitud
     * @throws MissingMandatoryFieldException Error solicitud erronea
     * @throws InvalidValueFormatException Error ocurrido al recuperar la informacion solicitada 
     *  
    */
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    /**
     * Retrieves the <code>Incidencia</code> field information.
     * @return A <code>Incidencia</code> that contains the information.
     * @throws InvalidRequest  If the value could not be obtained.
     */
    public ICenOpeDegeIngeIncidenciaRequest.Incidencia getIncidencia() throws InvalidRequest{
        // Values come from the document loaded by the last initialize. Nothing is re-read from the
        // DOM on each call.
        return mainObject.getIncidencia();
    }

    /**
     * Checks if the <code>Incidencia</code> field has a value or not.
     * @return <code>true</code> if the field has a value, and <code>false</code> otherwise.
     */
    public boolean existsIncidencia(){
        try{
            // False covers both a missing Incidencia and an InvalidRequest raised while reading
            // it.
            if(getIncidencia() != null)
                return true;
        }catch(InvalidRequest invalidRequest){}
        return false;
    }

    /**
     * Retrieves the <code>Descargo</code> field information.
     * @return A <code>Descargo</code> that contains the information.
     * @throws InvalidRequest  If the value could not be obtained.
     */
    public ICenOpeDegeIngeIncidenciaRequest.Descargo getDescargo() throws InvalidRequest{
        return mainObject.getDescargo();
    }

    /**
     * Checks if the <code>Descargo</code> field has a value or not.
     * @return <code>true</code> if the field has a value, and <code>false</code> otherwise.
     */
    public boolean existsDescargo(){
        try{
            // As with Incidencia, an InvalidRequest while reading Descargo is reported the same
            // way as an absent field.
            if(getDescargo() != null)
                return true;
        }catch(InvalidRequest invalidRequest){}
        return false;
    }

    /**
     * Retrieves the <code>ListaGrupos</code> field information.
     * @return A <code>ListaGrupos</code> that contains the information.
     * @throws InvalidRequest  If the value could not be obtained.
     */
    public ICenOpeDegeIngeIncidenciaRequest.ListaGrupos getListaGrupos() throws InvalidRequest{
        return mainObject.getListaGrupos();
    }

    /**
     * Checks if the <code>ListaGrupos</code> field has a value or not.
     * @return <code>true</code> if the field has a value, and <code>false</code> otherwise.
     */
    public boolean existsListaGrupos(){
        try{
            // False for an absent ListaGrupos and for a read that throws InvalidRequest alike.
            if(getListaGrupos() != null)
                return true;
        }catch(InvalidRequest invalidRequest){}
        return false;
    }
}

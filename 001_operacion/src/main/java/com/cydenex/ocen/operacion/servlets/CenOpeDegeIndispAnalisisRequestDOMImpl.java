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
 * Implementacion de ICenOpeDegeIndispAnalisisRequest basada en un documento DOM.
 */
public class CenOpeDegeIndispAnalisisRequestDOMImpl extends RequestDOMImp implements ICenOpeDegeIndispAnalisisRequest{
    /**
     * Rebuilt by initialize at construction and on every setDocument. Its first step assigns it
     * before anything that can throw, so it is never null once the constructor returns.
     */
    private ICenOpeDegeIndispAnalisisRequest.__CenOpeDegeIndispAnalisis__ mainObject;

    /**
     * Inicializa la propiedad tipo documento
     * @param document objeto tipo {@link org.w3c.dom.Document Document} sobre el cual se genera la solicitud
    */
    public CenOpeDegeIndispAnalisisRequestDOMImpl(Document document){
        //Assigns the request document.
        super(document);

        //Initializes the structures storage space.
        initialize();
    }

    /**
     * Define la representacion del arregle de objetos internos, a partir de la informacion de la
     * solicitud procedente del Servidor
     * @param document  objeto tipo {@link org.w3c.dom.Document Document} sobre el cual se define la peticion
    */
    public final void setDocument(Document document){
        //Assigns the new request document.
        super.setDocument(document);

        //Initializes the structures storage space.
        initialize();
    }

    /**
     *  Inicializa el espcio de almacenamiento basado en presentacion del tipo XML
     *	RuntimeException Error al Crear la peticion de datos de entrada
    */
    private void initialize(){
        // Assigned before the try, so even when filling fails, the structure from the previous
        // document has already been replaced.
        mainObject = new ICenOpeDegeIndispAnalisisRequest.__CenOpeDegeIndispAnalisis__();

        try {
            //creates a read only DOM Arranger
            StructureArrangerDOMImpl structureArrangerDOMImpl = new StructureArrangerDOMImpl(mainObject, true, false);
            //assigns the arranger to the master object.
            mainObject.writeArranger(structureArrangerDOMImpl);
            //Updates the arranger. Read and write indexes are reassigned to the 0 position element.
            structureArrangerDOMImpl.fillFromNode(getDocument().getDocumentElement());

            // Runs only after fillFromNode succeeds. All eight session values are copied into a
            // new Session held by mainObject, so the request structure carries the caller's user,
            // country, language, profile, method, both ids and IP address.
            Request.ActiveSession activeSession = getActiveSession();
            mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(),
                                       activeSession.getLanguage(), activeSession.getProfile(),
                                       activeSession.getMethod(), activeSession.getSessionId(),
                                       activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
        } catch (InvalidValueFormatException e){
            // The constructor and setDocument declare no checked exceptions, so parse failures are
            // rethrown unchecked with the original kept as the cause.
            throw new RuntimeException(e);
        } catch (InvalidRequest e){
            // A failure to obtain the active session takes the same path, so the caller cannot get
            // a request object without a session written into mainObject.
            throw new RuntimeException(e);
        }
    }

    /**
     *  </p>Validates the information of the Mandatory fields.</p>
     * <p>If the validation has an error, throws one of the following exceptions:</p>
     * <li><code>MissingMandatoryField</code> If any one of the mandatory fields was not set.</code></li>
     * <li><code>InvalidFieldValue</code> If the field has a different value from the specified in the 
     * specification XSD document.</code></li>
     * @throws MissingMandatoryFieldException If any one of the mandatory fields was not set.
     * @throws InvalidValueFormatException If one of the values could not be parsed.
    */
    public void validateMandatoryFields() throws MissingMandatoryFieldException,
                                                 InvalidValueFormatException{
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    /**
     * Retrieves the <code>MeasurementData</code> field information.
     * @return A <code>MeasurementData</code> that contains the information.
     * @throws InvalidRequest  If the value could not be obtained.
     */
    public ICenOpeDegeIndispAnalisisRequest.MeasurementData getMeasurementData() throws InvalidRequest{
        // Returns what was read from the document at the last construction or setDocument. The DOM
        // is not read again here.
        return mainObject.getMeasurementData();
    }

    /**
     * Checks if the <code>MeasurementData</code> field has a value or not.
     * @return <code>true</code> if the field has a value, and <code>false</code> otherwise.
     */
    public boolean existsMeasurementData(){
        try {
            // Returns false both when the field is absent and when reading it raises
            // InvalidRequest. Callers cannot tell the two cases apart.
            if (getMeasurementData() != null) return true;
        }        catch (InvalidRequest invalidRequest) {}
        return false;
    }
}

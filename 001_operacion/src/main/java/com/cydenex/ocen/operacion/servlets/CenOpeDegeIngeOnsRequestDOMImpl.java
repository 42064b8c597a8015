package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

/**
 * Implementacion de ICenOpeDegeIngeOnsRequest basada en un documento DOM.
 */
public class CenOpeDegeIngeOnsRequestDOMImpl extends RequestDOMImp implements ICenOpeDegeIngeOnsRequest {
    /**
     * Replaced on each setDocument. It is assigned before the try, so it is never null after
     * construction.
     */
    private ICenOpeDegeIngeOnsRequest.__CenOpeDegeIngeOns__ mainObject;

    /**
     * Construye el objeto
     * @param document  objeto tipo {@link org.w3c.dom.Document Document} sobre 
     *         el cual se define la peticion
    */
    public CenOpeDegeIngeOnsRequestDOMImpl(Document document){
        //Assigns the request document.
        super(document);

        //Initializes the structures storage space.
        initialize();
    }

    /**
     * Asigna el documento de la peticion y reinicializa las estructuras
     * @param document  objeto tipo {@link org.w3c.dom.Document Document} sobre 
     *           el cual se define la peticion
    */
    public final void setDocument(Document document){
        //Assigns the new request document.
        super.setDocument(document);

        //Initializes the structures storage space.
        initialize();
    }

    /**
     * Creates buffer space for the request structures.
    */
    private void initialize(){
        // No ActiveSession is copied into mainObject here. Only the document content is loaded.
        mainObject = new ICenOpeDegeIngeOnsRequest.__CenOpeDegeIngeOns__();

        try{
            //Creates a read only DOM Arranger
            StructureArrangerDOMImpl structureArrangerDOMImpl = new StructureArrangerDOMImpl3(mainObject, true, false);
            //Assigns the arranger to the master object.
            mainObject.writeArranger(structureArrangerDOMImpl);
            //Updates the arranger. Read and write indexes are reassigned to the 0 position element.
            structureArrangerDOMImpl.fillFromNode(getDocument().getDocumentElement());
        }catch(InvalidValueFormatException e){
            // Only the message text is carried into the unchecked exception. The caught exception
            // is not chained as its cause.
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * The cast holds because the installed arranger is a StructureArrangerDOMImpl3, which
     * initialize assigns to a StructureArrangerDOMImpl variable.
     */
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    public int getIncidenciaCount() throws InvalidRequest{
        return mainObject.getIncidenciaCount();
    }

    /**
     * The index is a position in the Incidencia array whose size getIncidenciaCount reports.
     */
    public ICenOpeDegeIngeOnsRequest.Incidencia getIncidencia(int index) throws InvalidRequest{
        return mainObject.getIncidencia(index);    
    }

    /**
     * Delegates without a try because mainObject's existsIncidencia throws no checked exception,
     * unlike the getters.
     */
    public boolean existsIncidencia(){
        return mainObject.existsIncidencia();    
    }
}

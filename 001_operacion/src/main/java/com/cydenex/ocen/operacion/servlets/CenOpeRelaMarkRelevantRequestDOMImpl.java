package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Manejador del XML de entrada.
 *
 */
public class CenOpeRelaMarkRelevantRequestDOMImpl extends RequestDOMImp implements ICenOpeRelaMarkRelevantRequest {

    //-------------------------------------------------------------------------//
    // Instance Properties
    //-------------------------------------------------------------------------//

    private ICenOpeRelaMarkRelevantRequest.__CenOpeRelaMarkRelevant__ mainObject;

    //-------------------------------------------------------------------------//
    // Constructors
    //-------------------------------------------------------------------------//

    /**
     * Crea una instancia de <code>CenOpeRelaMarkRelevantRequestDOMImpl</code>.
     */
    public CenOpeRelaMarkRelevantRequestDOMImpl(Document document) {

        super(document);
        initialize();

    }

    //-------------------------------------------------------------------------//
    // Public Instance Methods
    //-------------------------------------------------------------------------//

    /**
     * Define el objeto <code>document</code> que ser&aacute; usado como base
     * para encontrar toda la informaci&oacute;n cargada en las propiedades o
     * campos de este <code>Request</code>.
     *
     * @param  document El documento con el informaci&oacute;n original
     */
    public final void setDocument(Document document) {

        super.setDocument(document);
        initialize();

    }

    //-------------------------------------------------------------------------//
    // Private Instance Methods
    //-------------------------------------------------------------------------//

    private void initialize() {

        mainObject = new __CenOpeRelaMarkRelevant__();

        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {

        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();

    }

    public RelevantList getRelevantList() throws InvalidRequest {

        return mainObject.getRelevantList();

    }

}

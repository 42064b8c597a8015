/*
 * Reads an input XML request into an inner __CenOpeRelaListParamRelev__ structure and exposes its
 * repeated NodoDatos entries by count and by index. A StructureArrangerDOMImpl copies the contents
 * of the document's root element into that structure. The constructor and setDocument both rebuild
 * the structure from the document they are given. Mandatory-field validation then runs over the
 * arranger kept inside the structure, so it checks the document that was set last.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeRelaListParamRelevRequestDOMImpl extends
        RequestDOMImp implements
        ICenOpeRelaListParamRelevRequest {

    //-------------------------------------------------------------------------//
    // Instance Properties
    //-------------------------------------------------------------------------//
    private com.cydenex.ocen.operacion.servlets.ICenOpeRelaListParamRelevRequest.__CenOpeRelaListParamRelev__ mainObject;

    //-------------------------------------------------------------------------//
    // Constructors
    //-------------------------------------------------------------------------//
    /**
     * Instancia una clase <code>CenOpeRelaListParamRelevRequestDOMImpl</code>.
     *
     * @param document El documento con el informaci&oacute;n original
     */
    public CenOpeRelaListParamRelevRequestDOMImpl(Document document) {
        super(document);
        // This call must come after super(document), because initialize reads the root element
        // through getDocument().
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
        // A new structure replaces the old one, so values parsed from the previous document are
        // discarded, not merged.
        initialize();
    }

    //-------------------------------------------------------------------------//
    // Private Instance Methods
    //-------------------------------------------------------------------------//
    private void initialize() {
        mainObject = new __CenOpeRelaListParamRelev__();
        try {
            // The arranger is stored inside the structure so that validateMandatoryFields can get
            // it back later through readArranger.
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ex) {
            // A bad value format becomes an unchecked exception that carries only the original
            // message. This lets the constructor and setDocument declare no checked exceptions.
            throw new RuntimeException(ex.getMessage());
        }
    }

    /**
     * This cast relies on initialize having stored a StructureArrangerDOMImpl as the structure's
     * arranger.
     */
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    public int getNodoDatosCount() throws InvalidRequest{
        return mainObject.getNodoDatosCount();
    }

    /**
     * This delegates straight to the filled structure, so any failure for index n comes from that
     * structure as InvalidRequest.
     */
    public NodoDatos getNodoDatos(int n) throws InvalidRequest {
        return mainObject.getNodoDatos(n);
    }    
    
}

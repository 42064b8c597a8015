/*
 * Wraps an incoming DOM request document in a typed __CenOpeProdSetValues__ object and exposes its
 * parts through read-only getters. The constructor and every setDocument call run initialize,
 * which creates a fresh object, links a StructureArrangerDOMImpl to it through writeArranger and
 * passes the document's root element to fillFromNode. The getters only delegate to that object.
 * validateMandatoryFields gets the same arranger back through readArranger for the top-level
 * check, so each reset discards whatever the earlier object held.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Date;

import org.w3c.dom.Document;

/**
 * Clase de implementación del mensaje 
 */

public class CenOpeProdSetValuesRequestDOMImpl extends isf.servlets.RequestDOMImp implements com.cydenex.ocen.operacion.segas.servlets.ICenOpeProdSetValuesRequest {

    /**
     * Replaced wholesale by each initialize call, and assigned before anything in initialize can
     * throw.
     */
    private ICenOpeProdSetValuesRequest.__CenOpeProdSetValues__ mainObject;

    public CenOpeProdSetValuesRequestDOMImpl(Document document) {
        // Has to come before initialize, which reads the root element through getDocument().
        super(document);
        initialize();
    }

    /**
     * Because it is final, this always re-runs initialize after the superclass stores the new
     * document, so the getters read the new content.
     */
    public final void setDocument(Document document) {
        super.setDocument(document);
        initialize();
    }

    private void initialize() {
        mainObject = new ICenOpeProdSetValuesRequest.__CenOpeProdSetValues__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
            ((ExchangeStructure)mainObject).writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException e) {
            // Only the message is carried into the unchecked exception, so neither the constructor
            // nor setDocument has to declare InvalidValueFormatException.
            throw(new RuntimeException(e.getMessage()));
        }
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl arranger = ((StructureArrangerDOMImpl)((ExchangeStructure)mainObject).readArranger());
        arranger.validateTopMostStruct();
    }

    public ICenOpeProdSetValuesRequest.Incidencias getIncidencias() throws InvalidRequest {
        return mainObject.getIncidencias();
    }

    public ICenOpeProdSetValuesRequest.VolumenData getVolumenData() throws InvalidRequest {
        return mainObject.getVolumenData();
    }

    public ICenOpeProdSetValuesRequest.MassData getMassData() throws InvalidRequest {
        return mainObject.getMassData();
    }

    public ICenOpeProdSetValuesRequest.EnergyData getEnergyData() throws InvalidRequest {
        return mainObject.getEnergyData();
    }

    public Date getFechaIni() throws InvalidRequest {
        return mainObject.getFechaIni();
    }

    public String getCodGrupo() throws InvalidRequest {
        return mainObject.getCodGrupo();
    }

    public String getCodEquipo() throws InvalidRequest {
        return mainObject.getCodEquipo();
    }

    public String getComentario() throws InvalidRequest {
        return mainObject.getComentario();
    }
}

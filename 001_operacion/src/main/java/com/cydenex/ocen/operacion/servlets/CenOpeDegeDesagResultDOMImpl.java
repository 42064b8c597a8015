package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Implementation of the interface ICenOpeDegeDesagResult, based on a DOM document.
 *
 */
public class CenOpeDegeDesagResultDOMImpl extends ResultDOMImpl implements ICenOpeDegeDesagResult {

    /** The main object that wraps the whole structure. */
    private ICenOpeDegeDesagResult.__CenOpeDegeDesag__ mainObject;

    /**
     * Creates an empty instance of the <code>CenOpeDegeDesag</code> structure.
     * @throws InvalidResult if the operation could not be completed.
     */
    public CenOpeDegeDesagResultDOMImpl() throws InvalidResult {
        // Initializes the structures storage space.
        initialize();
    }

    /**
     * Creates an implementation of the <code>CenOpeDegeDesag</code> structure from a DOM document.
     * @param document A DOM document with source Result information.
     * @throws InvalidResult if the operation could not be completed.
     */
    public CenOpeDegeDesagResultDOMImpl(Document document) throws InvalidResult {
        // Assigns the Result document.
        super(document);
        // Initializes the structures storage space.
        initialize();
    }

    /**
     * Sets the DOM document with the Result information.
     * If a previous document was set, it is discarded.
     * <br><br>Nota: Metodo de implementacion, que no pertenece a la Interfaz
     * @param document The DOM document to be set as source Result information.
     */
    public final void setDocument(Document document) {
        // Assigns the new Result document.
        super.setDocument(document);
        // Initializes the structures storage space.
        initialize();
    }

    /**
     * Creates buffer space for the Result structures.
     */
    private void initialize() {
        // Initializes the master object.
        mainObject = new ICenOpeDegeDesagResult.__CenOpeDegeDesag__();

        // Creates a write only, no defaults DOM Arranger.
        StructureArrangerDOMImpl structureArrangerDOMImpl = new StructureArrangerDOMImpl(mainObject, false, true);

        // Assigns the arranger to the master object.
        mainObject.writeArranger(structureArrangerDOMImpl);

        // Updates the arranger. Read and write indexes are reassigned to the 0 position element.
        structureArrangerDOMImpl.setSourceNode(getDocument().getDocumentElement());
    }

    /**
     * </p>Validates the information of the Mandatory fields.</p>
     * <p>If the validation has an error, throws one of the following exceptions:</p>
     * <li><code>MissingMandatoryField</code> If any one of the mandatory fields was not set.</code></li>
     * <li><code>InvalidFieldValue</code> If the field has a different value from the specified in the
     *                                     specification XSD document.</code></li>
     * @throws MissingMandatoryFieldException If any one of the mandatory fields was not set.
     * @throws InvalidValueFormatException   If one of the values could not be parsed because its format
     *                                     or length is incorrect.
     */
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    /**
     * Sets a value for the <code>CenOpeDegeDesagrupados</code> field.
     * @param CenOpeDegeDesagrupados A <code>CenOpeDegeDesagrupados</code> structure to be set.
     * @throws InvalidResult if the value could not be set.
     */
    public void setCenOpeDegeDesagrupados(CenOpeDegeDesagrupados CenOpeDegeDesagrupados) throws InvalidResult {
        // The value is stored in mainObject, and initialize replaces mainObject on every
        // setDocument call. Anything set before switching documents is dropped and has to be set
        // again on the new document.
        mainObject.setCenOpeDegeDesagrupados(CenOpeDegeDesagrupados);
    }

    /**
     * Sets a value for the Salida field.
     * @param salida An 'int' to insert in the field.
     * @throws InvalidResult if the value could not be set.
     */
    public void setSalida(int salida) throws InvalidResult {
        // The value is a primitive int, so it has no null case. Like the structure field above, it
        // is lost if setDocument is called after it.
        mainObject.setSalida(salida);
    }
}

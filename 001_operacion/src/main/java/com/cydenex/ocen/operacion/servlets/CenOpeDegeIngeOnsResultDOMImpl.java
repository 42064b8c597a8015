package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

/**
 * Implementacion para generar el resultado dentro de un Servlet
 * a partir de un documento DOM.
 * */
public class CenOpeDegeIngeOnsResultDOMImpl extends ResultDOMImpl implements ICenOpeDegeIngeOnsResult {
    /**
     * Rebuilt by initialize on each setDocument, so list entries added earlier belong to the
     * replaced object and are discarded.
     */
    private ICenOpeDegeIngeOnsResult.__CenOpeDegeIngeOns__ mainObject;

    /**
     * Construye el objeto
     * @throws InvalidResult  Error al definir la respuesta
    */
    public CenOpeDegeIngeOnsResultDOMImpl() throws InvalidResult{
        // Initializes the structures storage space.
        initialize();
    }

    /**
     * Construye el objeto
     * @param document  objeto tipo {@link org.w3c.dom.Document Document} sobre el 
     * cual se define la peticion
     * @throws InvalidResult  Error al definir la respuesta
    */
    public CenOpeDegeIngeOnsResultDOMImpl(Document document) throws InvalidResult{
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
    public final void setDocument(Document document){
        // Assigns the new Result document.
        super.setDocument(document);

        // Initializes the structures storage space.
        initialize();
    }

    /**
     * Creates buffer space for the Result structures.
    */
    private void initialize(){
        // Initializes the master object.
        mainObject = new ICenOpeDegeIngeOnsResult.__CenOpeDegeIngeOns__();

        // Creates a write only, no defaults DOM Arranger.
        StructureArrangerDOMImpl structureArrangerDOMImpl = new StructureArrangerDOMImpl3(mainObject, false, true);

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
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }


    /**
     * Adds a new <code>ListUpdate</code> to the field's array.
     * @param list_update A <code>ListUpdate</code> to be added.
     * @throws InvalidResult if the value could not be set.
    */
    public void addListUpdate(ICenOpeDegeIngeOnsResult.ListUpdate list_update) throws InvalidResult{
        // Appends to the ListUpdate array held by the current mainObject. The entry is lost if
        // setDocument is called afterwards.
        mainObject.addListUpdate(list_update);
    }

    /**
     * Removes a <code>ListUpdate</code> from the field's array, at the given index.
     * @param index An <code>int</code> with the <code>ListUpdate</code>'s position in the array.
     * @throws InvalidResult If the array could not be modified.
    */
    public void removeListUpdate(int index) throws InvalidResult{
        // The index refers to the ListUpdate entries added since the last initialize. It does not
        // refer to any earlier document.
        mainObject.removeListUpdate(index);
    }
}

/*
 * Result wrapper that sends setIncidencia and setListaDetalles to one __CenOpeInGeAlta__ object,
 * which initialize binds to the document root through a StructureArrangerDOMImpl built with the
 * flags false, true.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInGeAltaResultDOMImpl extends ResultDOMImpl implements ICenOpeInGeAltaResult
{
    private __CenOpeInGeAlta__ mainObject;

    /**
     * initialize dereferences getDocument(), so the implicit superclass constructor has to supply
     * a document.
     */
    public CenOpeInGeAltaResultDOMImpl () throws InvalidResult
    {
        initialize();
    }

    public CenOpeInGeAltaResultDOMImpl (Document document) throws InvalidResult
    {
        super(document);
        initialize();
    }

    /**
     * Rebuilds mainObject against the new root element after the superclass stores the document,
     * so later setter calls reach the new document.
     */
    public final void setDocument (Document document)
    {
        super.setDocument(document);
        initialize();
    }

    private void initialize ()
    {
        mainObject = new __CenOpeInGeAlta__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(getDocument().getDocumentElement());
    }

     /**
      * Works only because initialize stored a StructureArrangerDOMImpl as the arranger.
      */
     public void validateMandatoryFields () throws MissingMandatoryFieldException, InvalidValueFormatException
    {
        ((StructureArrangerDOMImpl) (mainObject.readArranger())).validateTopMostStruct();
    }

    public void setIncidencia (Incidencia  incidencia) throws InvalidResult
    {
        mainObject.setIncidencia(incidencia);
    }

    public void setListaDetalles (ListaDetalles  lista_detalles) throws InvalidResult
    {
        mainObject.setListaDetalles(lista_detalles);
    }

}

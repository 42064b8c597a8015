/*
 * Represents a result backed by a DOM document, with its group list supplied through setLisGru.
 * Each constructor and setDocument run initialize, which creates a new inner object and binds its
 * arranger to the document's root element as the source node instead of filling values from it.
 * validateMandatoryFields then checks the top-level structure through that same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiGruConFlaCarGruUpdateResultDOMImpl
    extends    ResultDOMImpl
    implements ICenOpeCeiGruConFlaCarGruUpdateResult
{
    private ICenOpeCeiGruConFlaCarGruUpdateResult.__CenOpeCeiGruConFlaCarGruUpdate__ mainObject;
    
    public CenOpeCeiGruConFlaCarGruUpdateResultDOMImpl()    
        throws InvalidResult
    {
    	// initialize calls getDocument right after this, so the no-argument parent constructor
    	// must already provide a document.
    	super();
        initialize();
    }
    
    public CenOpeCeiGruConFlaCarGruUpdateResultDOMImpl(Document document)    
        throws InvalidResult
    {
        super( document );
        initialize();
    }

    public final void setDocument( Document document )
    {
        super.setDocument(document);
        // Replacing the document discards the previous inner object, so a list set earlier through
        // setLisGru is not kept.
        initialize();
    }

    private void initialize()
    {
        mainObject = new ICenOpeCeiGruConFlaCarGruUpdateResult.__CenOpeCeiGruConFlaCarGruUpdate__();
        StructureArrangerDOMImpl arranger =
            new StructureArrangerDOMImpl( mainObject, false, true );
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(getDocument().getDocumentElement());
    }

    public void validateMandatoryFields()
        throws MissingMandatoryFieldException,
                 InvalidValueFormatException
    {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }
    
    public void setLisGru(ICenOpeCeiGruConFlaCarGruUpdateResult.LisGru lis_gru)
        throws InvalidResult
    {
        mainObject.setLisGru(lis_gru);
    }

}

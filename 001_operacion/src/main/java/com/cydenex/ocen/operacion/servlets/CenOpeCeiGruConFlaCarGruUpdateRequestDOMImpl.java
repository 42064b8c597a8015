/*
 * Wraps a DOM document as a typed request. On construction and on each setDocument call,
 * initialize builds a fresh inner object, gives it an arranger and fills it from the document's
 * root element. After that, every getter just returns the matching value held by that inner
 * object, and validateMandatoryFields checks the top-level structure through the same arranger, so
 * both reflect the document set last.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiGruConFlaCarGruUpdateRequestDOMImpl
    extends    RequestDOMImp
    implements ICenOpeCeiGruConFlaCarGruUpdateRequest
{
    private ICenOpeCeiGruConFlaCarGruUpdateRequest.__CenOpeCeiGruConFlaCarGruUpdate__ mainObject;
    
    /**
     * The document must reach super first, because initialize reads it back through getDocument.
     */
    public CenOpeCeiGruConFlaCarGruUpdateRequestDOMImpl( Document document )
    {
        super( document );
        initialize();
    }
    
    public final void setDocument( Document document )
    {
        super.setDocument(document);
        // Re-running initialize replaces the inner object, so no value from the previous document
        // survives.
        initialize();
    }
    
    private void initialize()
    {
        mainObject = new ICenOpeCeiGruConFlaCarGruUpdateRequest.__CenOpeCeiGruConFlaCarGruUpdate__();
        try
        {
            StructureArrangerDOMImpl arranger =
                new StructureArrangerDOMImpl( mainObject, true, false );
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());
        }
        catch ( InvalidValueFormatException ex )
        {
            // The checked format error is rethrown unchecked with only its message, so the
            // constructor and setDocument need not declare it.
            throw new RuntimeException(ex.getMessage());
        }        
    }

    public void validateMandatoryFields()
        throws MissingMandatoryFieldException,
                 InvalidValueFormatException
    {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }
    public Long getIdSecuencialElementos()
        throws InvalidRequest
    {
        return mainObject.getIdSecuencialElementos();
    }
    public String getCodTipGru()
        throws InvalidRequest
    {
        return mainObject.getCodTipGru();
    }
    public Long getIdCon()
        throws InvalidRequest
    {
        return mainObject.getIdCon();
    }
    public Boolean getActFlgParInpVigCar()
        throws InvalidRequest
    {
        return mainObject.getActFlgParInpVigCar();
    }
    public Boolean getActFlgGraVigCar()
        throws InvalidRequest
    {
        return mainObject.getActFlgGraVigCar();
    }
    public Long getIdGraFam()
        throws InvalidRequest
    {
        return mainObject.getIdGraFam();
    }
}

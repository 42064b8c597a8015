/*
 * Adapts the XML request for the RelOts operation into a typed main object whose content is
 * exposed as one Global value. initialize runs from the constructor and again from setDocument. It
 * builds a new main object and fills it from the document root using a StructureArrangerDOMImpl3
 * arranger, and copies no session into it. existsGlobal returns false when the getter returns null
 * or throws InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpePtccRelOtsRequestDOMImpl extends RequestDOMImp implements ICenOpePtccRelOtsRequest    {

    //  Main Object
    private ICenOpePtccRelOtsRequest.__CenOpePtccRelOts__ mainObject;



    //  Constructor with Document as argument
    public  CenOpePtccRelOtsRequestDOMImpl( Document document )    {

        super( document );
        initialize();
    }

    public final void setDocument( Document document )   {

        super.setDocument( document );
        initialize();
    }

    private void initialize()   {

        mainObject = new ICenOpePtccRelOtsRequest.__CenOpePtccRelOts__();

        try {
            StructureArrangerDOMImpl arranger =
                            new StructureArrangerDOMImpl3(   mainObject
                                                          , true
                                                          , false );
            mainObject.writeArranger( arranger );

            // Only InvalidValueFormatException is caught here; it is rethrown unchecked with just
            // its message, since the constructor declares no checked exceptions.
            arranger.fillFromNode( getDocument().getDocumentElement() );
        } catch( InvalidValueFormatException ex ) {      throw new RuntimeException( ex.getMessage() );    }
    }

    public void validateMandatoryFields() throws  MissingMandatoryFieldException
                                                , InvalidValueFormatException    {

        ( ( StructureArrangerDOMImpl )( mainObject.readArranger() ) ).validateTopMostStruct();
    }




    public ICenOpePtccRelOtsRequest.Global getGlobal() throws  InvalidRequest    {

        return mainObject.getGlobal();
    }

    public boolean existsGlobal()    {

        try {
            return( getGlobal() != null );
        } catch( InvalidRequest ir ) {       return false;    }
    }

}

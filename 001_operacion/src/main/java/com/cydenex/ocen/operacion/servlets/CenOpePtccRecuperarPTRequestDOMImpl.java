/*
 * Adapts an XML request document into a typed object for the RecuperarPT operation. initialize
 * runs from the constructor and again from setDocument. It creates a fresh main object, lets a
 * StructureArrangerDOMImpl fill it from the document's root element, and then stores a Session
 * copied from the request's active session. The getters read from that main object, and each
 * exists method turns the getter's InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePtccRecuperarPTRequestDOMImpl extends RequestDOMImp implements ICenOpePtccRecuperarPTRequest    {

    //  Main Object
    private ICenOpePtccRecuperarPTRequest.__CenOpePtccRecuperarPT__ mainObject;



    //  Constructor with Document as argument
    public  CenOpePtccRecuperarPTRequestDOMImpl( Document document )    {

        super( document );
        initialize();
    }

    /**
     * Re-running initialize replaces the main object, so values read from an earlier document are
     * not kept.
     */
    public final void setDocument( Document document )   {

        super.setDocument( document );
        initialize();
    }

    private void initialize()   {

        mainObject = new ICenOpePtccRecuperarPTRequest.__CenOpePtccRecuperarPT__();

        // Format and request errors raised while filling are rethrown unchecked with the original
        // as cause, because the constructor and setDocument declare no checked exceptions.
        try {

            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject,
                                                                             true,
                                                                             false );
            mainObject.writeArranger( arranger );

            arranger.fillFromNode( getDocument().getDocumentElement() );

            Request.ActiveSession activeSession = getActiveSession();
            // All eight session values are copied one by one into a new Session, so the main
            // object holds its own session built from the active one.
            mainObject.writeSession( new Session( activeSession.getUser()
                                                , activeSession.getCountry()
                                                , activeSession.getLanguage()
                                                , activeSession.getProfile()
                                                , activeSession.getMethod()
                                                , activeSession.getSessionId()
                                                , activeSession.getSessionAuthorityId()
                                                , activeSession.getIPAddress() ) );
        } catch( InvalidValueFormatException ex ) {      throw new RuntimeException( ex );
        } catch( InvalidRequest ex )             {      throw new RuntimeException( ex );    }
    }

    public void validateMandatoryFields() throws  MissingMandatoryFieldException
                                                , InvalidValueFormatException    {

        ( ( StructureArrangerDOMImpl )( mainObject.readArranger() ) ).validateTopMostStruct();
    }




    public long getIdPermTrabajo() throws  InvalidRequest    {

        return mainObject.getIdPermTrabajo();
    }

    /**
     * The getter returns a primitive long, so presence is detected only by whether it throws
     * InvalidRequest, and the value itself is discarded.
     */
    public boolean existsIdPermTrabajo()    {

        try {                 getIdPermTrabajo();
        } catch( InvalidRequest ir ) {       return false;    }

        return true;
    }

    public long getOptimistLock() throws  InvalidRequest    {

        return mainObject.getOptimistLock();
    }

    /**
     * Same test as existsIdPermTrabajo, applied to the optimistic lock value.
     */
    public boolean existsOptimistLock()    {

        try {                 getOptimistLock();
        } catch( InvalidRequest ir ) {       return false;    }

        return true;
    }

}

/*
 * Wraps an XML request document and exposes its Geo2 batch part. Each construction or setDocument
 * call builds a fresh structure, fills it from the document root through a reading arranger, and
 * copies the caller's active session into it. Callers check required fields with
 * validateMandatoryFields and then read the batch, or test whether it exists.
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

public class CenOpeRameIndicatoreGeo2RequestDOMImpl extends RequestDOMImp implements ICenOpeRameIndicatoreGeo2Request{

    public CenOpeRameIndicatoreGeo2RequestDOMImpl(Document document) {
        super(document);
        // initialize runs after super, so the document set by the superclass is the one that gets
        // parsed.
        this.initialize();
    }    
        
    public final void setDocument(Document doc)
    {
        super.setDocument(doc);
        // The structure is rebuilt, so reads after this call reflect only the new document.
        initialize();
    }    
    
    private void initialize() {

        mainObject = new __CenOpeRameIndicatoreGeo2__();
        
        try 
        {

            // The flag pair true, false goes with fillFromNode, which reads the document into the
            // structure.
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(super.getDocument().getDocumentElement());
        
            Request.ActiveSession activeSession = super.getActiveSession();
            // All eight session values are taken from the active session as-is. Getting that
            // session can raise InvalidRequest, which is handled below.
            this.mainObject.writeSession(new Session(
             activeSession.getUser(),
             activeSession.getCountry(),
             activeSession.getLanguage(),
             activeSession.getProfile(),
             activeSession.getMethod(),
             activeSession.getSessionId(),
             activeSession.getSessionAuthorityId(),
             activeSession.getIPAddress()));

         }
        catch (InvalidValueFormatException e) 
        { 
            // Both checked errors are rethrown unchecked with the cause kept, so callers of the
            // constructor see a RuntimeException.
            throw new RuntimeException(e);
        }
        catch (InvalidRequest e) 
        { 
            throw new RuntimeException(e);
        }
    }
        
    public void validateMandatoryFields() throws MissingMandatoryFieldException,InvalidValueFormatException
    {
        ((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
    }

    public CenOpeRameIndicatoreGeo2Batch getCenOpeRameIndicatoreGeo2Batch() throws InvalidRequest {
        return mainObject.getCenOpeRameIndicatoreGeo2Batch();
    }

    public boolean existsCenOpeRameIndicatoreGeo2Batch() {
        boolean bRet=false;
        try
        {
            // Any InvalidRequest from the getter is swallowed, so an unreadable batch and an
            // absent one both give false.
            bRet = (getCenOpeRameIndicatoreGeo2Batch() != null);
        }
        catch(InvalidRequest e)
        {
        }
        return bRet;
    }

    private ICenOpeRameIndicatoreGeo2Request.__CenOpeRameIndicatoreGeo2__ mainObject=null;
}

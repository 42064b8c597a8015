/*
 * Reads an evaluation request from a DOM document into a typed structure and exposes its two
 * optional fields, LIS_CUR and ID_SECUENCIAL_ELEMENTOS. initialize fills the structure from the
 * document's root element, then copies the caller's active session into it. The getters read from
 * that structure. Each exists method turns a null value or an InvalidRequest into false instead of
 * throwing.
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

public class CenOpeCeiEvoDatEvaluateRequestDOMImpl extends RequestDOMImp
    implements ICenOpeCeiEvoDatEvaluateRequest {
    private ICenOpeCeiEvoDatEvaluateRequest.__CenOpeCeiEvoDatEvaluate__ mainObject;

    public CenOpeCeiEvoDatEvaluateRequestDOMImpl(Document doc) {
        super(doc);
        initialize();
    }

    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }

    /**
     * Called from the constructor and from setDocument, so each new document gets a new structure
     * and a new session copy. The arranger is registered with writeArranger before fillFromNode,
     * and the session is copied only after the fields are read.
     */
    private void initialize() {
        mainObject = new ICenOpeCeiEvoDatEvaluateRequest.__CenOpeCeiEvoDatEvaluate__();
        try {
            StructureArrangerDOMImpl structureArranger;
            structureArranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(structureArranger);
            structureArranger.fillFromNode(getDocument().getDocumentElement());
            Request.ActiveSession activeSession = getActiveSession();
            mainObject.writeSession(new Session(activeSession.getUser(),
                                                activeSession.getCountry(),
                                                activeSession.getLanguage(),
                                                activeSession.getProfile(),
                                                activeSession.getMethod(),
                                                activeSession.getSessionId(),
                                                activeSession.getSessionAuthorityId(),
                                                activeSession.getIPAddress()
            ));
        } catch (InvalidValueFormatException ivfException) {
            // Checked failures are wrapped in RuntimeException with the original cause. A format
            // error while filling, or an InvalidRequest from getActiveSession, therefore reaches
            // the caller of the constructor or setDocument as an unchecked exception.
            throw new java.lang.RuntimeException(ivfException);
        } catch (InvalidRequest e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    public void validateMandatoryFields()
        throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    /**
     * The method returns the value of the optional element "LIS_CUR"
     * that was set in the request document.
     */
    public ICenOpeCeiEvoDatEvaluateRequest.LisCur getLisCur() throws InvalidRequest {
        return mainObject.getLisCur();
    }


    /**
     * Returns true only when getLisCur yields a non-null list. An InvalidRequest is caught and
     * reported as false, so callers can test for the field before calling the throwing getter.
     */
    public boolean existsLisCur() {
        ICenOpeCeiEvoDatEvaluateRequest.LisCur ret_val = null;
        try {
            ret_val = getLisCur();
        } catch(InvalidRequest invalidReqExcep){
            return false;
        }
        return ret_val!=null;
    }

    /**
     * The method returns the value of the optional element "ID_SECUENCIAL_ELEMENTOS"
     * that was set in the request document.
     */
    public java.lang.Long getIdSecuencialElementos() throws InvalidRequest {
        return mainObject.getIdSecuencialElementos();
    }


    /**
     * Follows the same rule as existsLisCur: a null value or an InvalidRequest from
     * getIdSecuencialElementos both give false, and any non-null Long, including 0, gives true.
     */
    public boolean existsIdSecuencialElementos() {
        java.lang.Long ret_val = null;
        try {
            ret_val = getIdSecuencialElementos();
        } catch(InvalidRequest invalidReqExcep){
            return false;
        }
        return ret_val!=null;
    }


}

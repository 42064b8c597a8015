package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Date;

import org.w3c.dom.Document;

/**
 * Insert request made up entirely of optional fields. Each getter has a matching exists method.
 */
public class CenOpeCeiEvoDatInsertRequestDOMImpl extends RequestDOMImp
    implements ICenOpeCeiEvoDatInsertRequest {
    private ICenOpeCeiEvoDatInsertRequest.__CenOpeCeiEvoDatInsert__ mainObject;

    public CenOpeCeiEvoDatInsertRequestDOMImpl(Document doc) {
        super(doc);
        initialize();
    }

    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }

    /**
     * Fields are parsed before the active session is read. A failure in either step is rethrown as
     * an unchecked RuntimeException with the original exception as its cause.
     */
    private void initialize() {
        mainObject = new ICenOpeCeiEvoDatInsertRequest.__CenOpeCeiEvoDatInsert__();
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
     * The method returns the value of the optional element "ID_SECUENCIAL_ELEMENTOS"
     * that was set in the request document.
     */
    public java.lang.Long getIdSecuencialElementos() throws InvalidRequest {
        return mainObject.getIdSecuencialElementos();
    }


    /**
     * Each exists method returns false when its getter returns null or throws InvalidRequest, and
     * true for any non-null value.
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


    /**
     * The method returns the value of the optional element "FEC_INI_REP_TS"
     * that was set in the request document.
     */
    public Date getFecIniRepTs() throws InvalidRequest {
        return mainObject.getFecIniRepTs();
    }


    /**
     * FEC_INI_REP_TS and FEC_FIN_REP_TS are checked separately. Nothing here requires both of them
     * or compares one with the other.
     */
    public boolean existsFecIniRepTs() {
        Date ret_val = null;
        try {
            ret_val = getFecIniRepTs();
        } catch(InvalidRequest invalidReqExcep){
            return false;
        }
        return ret_val!=null;
    }


    /**
     * The method returns the value of the optional element "FEC_FIN_REP_TS"
     * that was set in the request document.
     */
    public Date getFecFinRepTs() throws InvalidRequest {
        return mainObject.getFecFinRepTs();
    }


    public boolean existsFecFinRepTs() {
        Date ret_val = null;
        try {
            ret_val = getFecFinRepTs();
        } catch(InvalidRequest invalidReqExcep){
            return false;
        }
        return ret_val!=null;
    }


    /**
     * The method returns the value of the optional element "ID_PAR_TIP_1"
     * that was set in the request document.
     */
    public java.lang.Long getIdParTip1() throws InvalidRequest {
        return mainObject.getIdParTip1();
    }


    /**
     * The ID_PAR_TIP_1, ID_PAR_1 and FLG_COS_1 group and its _2 counterpart are read
     * independently, so any subset of them may be present.
     */
    public boolean existsIdParTip1() {
        java.lang.Long ret_val = null;
        try {
            ret_val = getIdParTip1();
        } catch(InvalidRequest invalidReqExcep){
            return false;
        }
        return ret_val!=null;
    }


    /**
     * The method returns the value of the optional element "ID_PAR_1"
     * that was set in the request document.
     */
    public java.lang.Long getIdPar1() throws InvalidRequest {
        return mainObject.getIdPar1();
    }


    public boolean existsIdPar1() {
        java.lang.Long ret_val = null;
        try {
            ret_val = getIdPar1();
        } catch(InvalidRequest invalidReqExcep){
            return false;
        }
        return ret_val!=null;
    }


    /**
     * The method returns the value of the optional element "FLG_COS_1"
     * that was set in the request document.
     */
    public java.lang.Boolean getFlgCos1() throws InvalidRequest {
        return mainObject.getFlgCos1();
    }


    /**
     * For the Boolean flags an explicit false still counts as present; only null makes this return
     * false.
     */
    public boolean existsFlgCos1() {
        java.lang.Boolean ret_val = null;
        try {
            ret_val = getFlgCos1();
        } catch(InvalidRequest invalidReqExcep){
            return false;
        }
        return ret_val!=null;
    }


    /**
     * The method returns the value of the optional element "ID_PAR_TIP_2"
     * that was set in the request document.
     */
    public java.lang.Long getIdParTip2() throws InvalidRequest {
        return mainObject.getIdParTip2();
    }


    public boolean existsIdParTip2() {
        java.lang.Long ret_val = null;
        try {
            ret_val = getIdParTip2();
        } catch(InvalidRequest invalidReqExcep){
            return false;
        }
        return ret_val!=null;
    }


    /**
     * The method returns the value of the optional element "ID_PAR_2"
     * that was set in the request document.
     */
    public java.lang.Long getIdPar2() throws InvalidRequest {
        return mainObject.getIdPar2();
    }


    public boolean existsIdPar2() {
        java.lang.Long ret_val = null;
        try {
            ret_val = getIdPar2();
        } catch(InvalidRequest invalidReqExcep){
            return false;
        }
        return ret_val!=null;
    }


    /**
     * The method returns the value of the optional element "FLG_COS_2"
     * that was set in the request document.
     */
    public java.lang.Boolean getFlgCos2() throws InvalidRequest {
        return mainObject.getFlgCos2();
    }


    public boolean existsFlgCos2() {
        java.lang.Boolean ret_val = null;
        try {
            ret_val = getFlgCos2();
        } catch(InvalidRequest invalidReqExcep){
            return false;
        }
        return ret_val!=null;
    }


}

package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.persistence.CensapVcLiberation;
import com.cydenex.ocen.sap.vc.persistence.CensapVcLiberationPeriod;
import com.cydenex.ocen.sap.vc.servlets.CenSapUpdateLiberationRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapUpdateLiberationResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapUpdateLiberationRequest;
import com.cydenex.ocen.sap.vc.servlets.ICenSapUpdateLiberationResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.util.List;

/**
 *
 * <P><B>File:</B> CenSapUpdateLiberation.java
 *
 * <P><B>Description:</B> This is the business class for the CenSapUpdateLiberation
 * service.
 *
 *
 */
public class CenSapUpdateLiberation extends CenSapStandardService {
    /**
    * Constant <Code>_INVALID_XML_FORMAT</Code> defines the business key
    * for invalid xml format.
    */
    private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";

    /**
    * Constant <Code>_MISSING_MANDATORY_FIELD</Code> defines the business key
    * for missing mandatory field.
    */
    private static final String _MISSING_MANDATORY_FIELD =
        "MissingMandatoryFieldInRequestXML";

    /**
    * Constant <Code>_INVALID_REQ_XML_FORMAT</Code> defines the business key
    * for invalid request xml format.
    */
    private static final String _INVALID_REQ_XML_FORMAT =
        "InvalidRequestXMLFormat";

    /**
    * Constant <Code>_CANT_MAKE_ACTION_IN_TABLE</Code> defines the business key
    * for Can't make the action in table #1
    */
    private static final String _CANT_MAKE_ACTION_IN_TABLE =
        "CantMakeTheActionInTable";

    /**
    * Constant <Code>_MODIFY</Code> defines the business key
    * for Modify
    */
    private static final String _MODIFY = "Modify";

    /**
    * Constant <Code>_TABLE_NAME</Code> defines the Table name
    */
    private static final String _TABLE_NAME = "CENSAP_VC_LIBERATION";

    /**
    * Constant <Code>_CORRUPTED_REGISTER</Code> defines the business key
    * for Corrupted Register
    */
    private static final String _CORRUPTED_REGISTER = "CorruptedRegister";

    /**
    * Constant <Code>_ERROR_BUSSINES_CODE</Code> defines the error code
    * to be used in the exception instance of
    * com.cydenex.ocen.util.CenBusinessRuleException in case of error in the business logic
    */
    private static final int _ERROR_BUSSINES_CODE = -100;

    /**
    * Constant <Code>_INPUT</Code> defines the indicative input or output
    * service to build an invalid result.
    */
    private static final int _INPUT = 0;

    /*
    * Constructor of the class
    */
    public CenSapUpdateLiberation(){}

    public String toString(){
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
    * Abstract Method.
    */
    protected Result getResult(ExecuteObject object)
                               throws CenBusinessRuleException {

        // The business object is set only at the end of a successful executeBusinessImpl, after
        // the commit, so this cast expects the result type built there. If that step ended without
        // setting one, this returns whatever the ExecuteObject already held.
        ICenSapUpdateLiberationResult result = (ICenSapUpdateLiberationResult)object.getBusinessObject();

        return result;
    };

    /**
    * Abstract Method.
    */
    protected void executeBusiness(ExecuteObject object)
                                   throws CenBusinessRuleException{
        executeBusinessImpl(object);
    };

    /**
    * Method <Code>executeBusinessImpl</Code> implements the logic of the business
    * process. It's a service that will find a record and update with new Data and
    * insert records in table Liberation Period.
    * If it encounters something anomalous, exception is thrown.
    * @param object com.cydenex.ocen.domain.ExecuteObject contains user information
    * @exception com.cydenex.ocen.util.CenBusinessRuleException
    */
    private static void executeBusinessImpl(ExecuteObject object)
                                   throws CenBusinessRuleException{
        // The cast expects the framework to pass this service's own DOM request type. Any other
        // type fails here with ClassCastException, before the try block, so none of the handlers
        // below convert it.
        CenSapUpdateLiberationRequestDOMImpl REQUEST =
                       (
                       CenSapUpdateLiberationRequestDOMImpl)object.getRequest();
        ICenSapUpdateLiberationResult.CenSapDates
                       rDates = null;
        ICenSapUpdateLiberationResult.CenSapDates.Liberation
               rLiberation = null;
        ICenSapUpdateLiberationResult result = null;

        Log logInstance = Log.getInstance();

        CensapVcLiberation pCenSapUpdateLiberation = null;

        try{
            /* Validates the mandatories fields */
            REQUEST.validateMandatoryFields();

            ICenSapUpdateLiberationRequest.CenSapDates
                rqDates = REQUEST.getCenSapDates();
            ICenSapUpdateLiberationRequest.CenSapDates.Liberation
                       rqLiberation = rqDates.getLiberation();

            // The liberation row is updated before its periods are replaced. Both steps share one
            // connection and become permanent together at the commit below, so a failure in either
            // leaves both uncommitted.
            pCenSapUpdateLiberation = updateLiberation(rqLiberation, object);
            // updatePeriods reads the liberation id again from the request, so the periods attach
            // to the same liberation that was updated just above.
            updatePeriods(rqDates, object);
            /* Confirm */
            object.commit();
            // The result is built only after the commit. It carries the id and lock value held by
            // the updated liberation, which are the values the caller needs for its next update.
            result = new CenSapUpdateLiberationResultDOMImpl();
            rDates = new ICenSapUpdateLiberationResult.CenSapDates();
            rLiberation = new ICenSapUpdateLiberationResult.CenSapDates.Liberation();
            rLiberation.setIdLiberation(pCenSapUpdateLiberation.getIdLiberation());
            rLiberation.setOptimistLock(pCenSapUpdateLiberation.getOptimistLock());
            rDates.setLiberation(rLiberation);
            result.setCenSapDates(rDates);
            object.setBusinessObject(result);
        }
        catch(InvalidRequest e){
            String Key = _INVALID_XML_FORMAT;
            // The bundle text is formatted with _INPUT (0) so the message marks the request side
            // as the source of the problem.
            String MESSAGE = String_helper.format(object.getBundleValue(Key), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(
                 e, _ERROR_BUSSINES_CODE, Key, MESSAGE);

        }
        catch(MissingMandatoryFieldException e){
            // The entry is prefixed with the current time in Timestamp.toString form, followed by
            // the exception text.
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis())
                                      .toString() + "]: Error [" + e.toString() + "]");
            String KEY = _MISSING_MANDATORY_FIELD;
            String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(
                e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);

        }
        catch(InvalidValueFormatException e){
            String KEY = _INVALID_REQ_XML_FORMAT;
            String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(
            e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
        catch(InvalidResult ex){
            Log.getInstance().error(ex.getMessage());
            String KEY = _INVALID_XML_FORMAT;
            String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(
                    ex, _ERROR_BUSSINES_CODE, KEY, MESSAGE);

        }
        catch(java.sql.SQLException e){
            String strAction = null;
            strAction = _MODIFY;
            logInstance.error(e.getMessage());
            String KEY = _CANT_MAKE_ACTION_IN_TABLE;
            // The "CantMakeTheActionInTable" text receives the translated "Modify" text and
            // "CENSAP_VC_LIBERATION". SQL failures from the period table are also reported with
            // this liberation table name.
            String MESSAGE = String_helper.format(
                                 object.getBundleValue(KEY),
                                 object.getBundleValue(strAction),
                                 _TABLE_NAME);
            throw Exception_helper.convertToCenBusinessRuleException(
                e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
        catch(GcgcCorruptedRegisterException e){
            Log.getInstance().error(e.getMessage());
            String KEY = _CORRUPTED_REGISTER;
            String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(
                e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
    };

        /**
    * Method <Code>updateLiberation</Code> is the method that actually
    * execute the update of the CensapVcLiberation
    * @param rqLiberation represents the liberation data to be updated
    * @param object is the ExecuteObject that gives the SQL Connection and
    * the user information
    * @return it returns a CensapVcLiberation with the information updated
    * @exception isf.servlets.InvalidRequest
    * @exception CenBusinessRuleException
    * @exception java.sql.SQLException
    * @exception isf.persistence.GcgcCorruptedRegisterException
    */
    protected static CensapVcLiberation updateLiberation(
              ICenSapUpdateLiberationRequest.CenSapDates.Liberation rqLiberation,
              ExecuteObject object)
              throws InvalidRequest, CenBusinessRuleException, java.sql.SQLException,
                   GcgcCorruptedRegisterException{
        CensapVcLiberation pCenSapUpdateLiberation = null;
        long long_id_Liberation = 0l;
        //Identify the program
        String str_program = CenSapUpdateLiberation.class.getName();

        long_id_Liberation = rqLiberation.getIdLiberation();
        // Reading the stored row first means any column not set below keeps its current value when
        // the row is updated.
        pCenSapUpdateLiberation =
            CensapVcLiberation.read(object.getConnection(), long_id_Liberation);
        pCenSapUpdateLiberation.setIdNode(rqLiberation.getIdNode());
        pCenSapUpdateLiberation.setLibExtraction(rqLiberation.getLibExtraction());
        pCenSapUpdateLiberation.setTypeLiberation(rqLiberation.getTypeLiberation());
        pCenSapUpdateLiberation.setIdDocument(rqLiberation.getIdDocument());
        pCenSapUpdateLiberation.setLiberationPoint(rqLiberation
                                                  .getLiberationPoint());
        pCenSapUpdateLiberation.setBeneficiary(rqLiberation.getIdBeneficiary());
        pCenSapUpdateLiberation.setTypeBeneficiary(rqLiberation
                                                  .getTypeBeneficiary());
        // The initial date is dereferenced without a null check, so the request must always carry
        // it.
        pCenSapUpdateLiberation.setInitialDateExtended(new java.sql.Date((
                                                                 rqLiberation
                                                                 .getInitialDate())
                                                                 .getTime()));

        // Optional columns are cleared through their setNull methods rather than by passing null
        // to the plain setter. This applies to the end date, note, obligatory flag,
        // indemnification and both coefficients.
        if(rqLiberation.getEndDate() == null){
            pCenSapUpdateLiberation.setNullEndDate();
        }
        else{
            pCenSapUpdateLiberation.setEndDateExtended(new java.sql.Date((
                                                                 rqLiberation
                                                                 .getEndDate())
                                                                 .getTime()));
        }

        // Situation, like node, extraction, type, document, point, beneficiary and measure unit,
        // is copied as given, with no null branch.
        pCenSapUpdateLiberation.setSituation(rqLiberation.getSituation());

        if(rqLiberation.getNote() == null){
            pCenSapUpdateLiberation.setNullNote();
        }
        else{
            pCenSapUpdateLiberation.setNote(rqLiberation.getNote());
        }

        if(rqLiberation.getObligatory() == null){
            pCenSapUpdateLiberation.setNullObligatory();
        }
        else{
            pCenSapUpdateLiberation.setObligatory(rqLiberation.getObligatory());
        }

        if(rqLiberation.getIndemnification() == null){
            pCenSapUpdateLiberation.setNullIndemnification();
        }
        else{
            pCenSapUpdateLiberation
               .setIndemnification(rqLiberation.getIndemnification());
        }

        if(rqLiberation.getCoefEnergetic() == null){
            pCenSapUpdateLiberation.setNullCoefficientEnergetic();
        }
        else{
            pCenSapUpdateLiberation
               .setCoefficientEnergetic(rqLiberation.getCoefEnergetic());
        }

        if(rqLiberation.getCoefNote() == null){
            pCenSapUpdateLiberation.setNullCoefficientNote();
        }
        else{
            pCenSapUpdateLiberation.setCoefficientNote(rqLiberation.getCoefNote());
        }

        pCenSapUpdateLiberation.setMeasureUnit(rqLiberation.getMeasureUnit());
        pCenSapUpdateLiberation.setUpdateProgram(str_program);
        pCenSapUpdateLiberation.setUpdateUser(String.valueOf(
                                                      object.getRequest().getUser()
                                                            .getId()));
        pCenSapUpdateLiberation.setUpdateDateExtended(new java.sql.Date((
                                                                 new java.util.Date())
                                                                 .getTime()));
        // The lock value comes from the request, not from the row just read, so the update runs
        // against the version the client last saw.
        pCenSapUpdateLiberation.setOptimistLock(rqLiberation.getOptimistLock());
        pCenSapUpdateLiberation.update(object.getConnection());
        return pCenSapUpdateLiberation;
    }

    /**
    * Method <Code>updatePeriods</Code> is the method that actually
    * delete all the previous periods and then insert the periods
    * @param rqDates represents the liberation and the periods
    to be inserted
    * @param object is the ExecuteObject that gives the SQL Connection and
    * the user information
    * @exception isf.servlets.InvalidRequest
    * @exception CenBusinessRuleException
    * @exception java.sql.SQLException
    * @exception isf.persistence.GcgcCorruptedRegisterException
    */
    protected static void updatePeriods(
              ICenSapUpdateLiberationRequest.CenSapDates rqDates, ExecuteObject object)
              throws InvalidRequest, CenBusinessRuleException, java.sql.SQLException,
                   GcgcCorruptedRegisterException{
        ICenSapUpdateLiberationRequest.CenSapDates.Liberation rqLiberation =
            rqDates.getLiberation();
        ICenSapUpdateLiberationRequest.CenSapDates.Period rqPeriod =
            rqDates.getPeriod();
        ICenSapUpdateLiberationRequest.CenSapDates.Period.Node rqNode = null;
        List listPeriosToDelete = null;
        CensapVcLiberationPeriod pCensapVcLiberationPeriod = null;
        CensapVcLiberationPeriod pCenSapUpLibePeriod = null;
        // The id comes from the request's liberation element, the same one passed to
        // updateLiberation. For id 7, the search filter below becomes "id_liberation=7".
        long ID_LIBERATION = rqLiberation.getIdLiberation();
        // The node count fixes how many periods are inserted. Zero nodes leaves the liberation
        // with no periods once the old ones are deleted.
        int NUM_PERIODS = rqPeriod.getNodeCount();
        int NUM_PERIODS_TO_DELETE = 0;
        // First we get all the periods to delete
        listPeriosToDelete =
            CensapVcLiberationPeriod.search(object.getConnection(),
                                         "id_liberation=" +
                                         ID_LIBERATION, null);
        // Get the quantity of periods to delete
        NUM_PERIODS_TO_DELETE = listPeriosToDelete.size();

        // For each period, make the delete
        for(int i = 0; i < NUM_PERIODS_TO_DELETE; i++){
            pCensapVcLiberationPeriod =
                (CensapVcLiberationPeriod)listPeriosToDelete.get(i);
            // All stored periods are deleted before any insert, so the request's node list fully
            // replaces them.
            pCensapVcLiberationPeriod.delete(object.getConnection());
        }

        // For each period, make the insert
        for(int i = 0; i < NUM_PERIODS; i++){
            // Nodes are inserted in request order and as given, so two nodes with the same dates
            // produce two rows.
            rqNode = rqPeriod.getNode(i);
            inPeriod(rqNode, ID_LIBERATION, object);
        }
    }

    /**
    * Method <Code>inPeriod</Code> is the method that actually
    * insert a new period for a liberation
    * @param rqNode represents the node object request
    to be inserted
    * @param lo_id_liberation represents the id of the liberation
    * @param object is the ExecuteObject that gives the SQL Connection and
    * the user information
    * @exception isf.servlets.InvalidRequest
    * @exception CenBusinessRuleException
    * @exception java.sql.SQLException
    * @exception isf.persistence.GcgcCorruptedRegisterException
    */
    private static void inPeriod(
                        ICenSapUpdateLiberationRequest.CenSapDates.Period.
    Node rqNode, long lo_id_liberation, ExecuteObject object)
                        throws InvalidRequest,
                               CenBusinessRuleException,
                               java.sql.SQLException,
                               GcgcCorruptedRegisterException{
        // Each call creates a fresh row rather than reusing any deleted one; its key comes from
        // newId below.
        CensapVcLiberationPeriod pCenSapUpLibePeriod =
            new CensapVcLiberationPeriod();
        pCenSapUpLibePeriod.setIdLiberation(lo_id_liberation);
        pCenSapUpLibePeriod.setInitialDateExtended(new java.sql.Date((
                                                              rqNode.getInitialDate())
                                                              .getTime()));

        // The end date is optional; a missing one clears the column, while the initial date above
        // must be present.
        if(rqNode.getEndDate() == null){
            pCenSapUpLibePeriod.setNullEndDate();
        }
        else{
            pCenSapUpLibePeriod.setEndDateExtended(new java.sql.Date((
                                                              rqNode.getEndDate())
                                                              .getTime()));
        }

        pCenSapUpLibePeriod.setVolume(rqNode.getVolume());
        // The class name is stored as the update program, matching the value written on the
        // liberation row.
        pCenSapUpLibePeriod.setUpdateProgram(CenSapUpdateLiberation.class.getName());
        pCenSapUpLibePeriod.setUpdateUser(String.valueOf(
                                                  object.getRequest().getUser()
                                                        .getId()));
        // The create and update dates come from two separate Date instances, so they can differ by
        // the milliseconds between the two calls.
        pCenSapUpLibePeriod.setCreateDateExtended(new java.sql.Date((
                                                            new java.util.Date())
                                                            .getTime()));
        pCenSapUpLibePeriod.setUpdateDateExtended(new java.sql.Date((
                                                            new java.util.Date())
                                                            .getTime()));
        // newId must run before insert so the new period carries its own key.
        pCenSapUpLibePeriod.newId(object.getConnection());
        pCenSapUpLibePeriod.insert(object.getConnection());
    }
}

package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.persistence.CensapVcDocument;
import com.cydenex.ocen.sap.vc.persistence.CensapVcDocumentArg;
import com.cydenex.ocen.sap.vc.servlets.CenSapUpdateDocumentRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapUpdateDocumentResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapUpdateDocumentRequest;
import com.cydenex.ocen.sap.vc.servlets.ICenSapUpdateDocumentResult;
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
 * <P><B>File:</B> CenSapUpdateDocument.java
 *
 * <P><B>Description:</B> This is the business class for the CenSapUpdateDocument
 * service.
 *
 *
 */
public class CenSapUpdateDocument extends CenSapStandardService {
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
    private static final String _TABLE_NAME = "CENSAP_VC_DOCUMENT";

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
    public CenSapUpdateDocument(){}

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
        ICenSapUpdateDocumentResult result = (ICenSapUpdateDocumentResult)object.getBusinessObject();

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
    * process. It's a service that will find a record and update with new Data
    * If it encounters something anomalous, exception is thrown.
    * @param object com.cydenex.ocen.domain.ExecuteObject contains user information
    * @exception com.cydenex.ocen.util.CenBusinessRuleException
    */
    private static void executeBusinessImpl(ExecuteObject object)
                                   throws CenBusinessRuleException{
        // The cast expects the framework to pass this service's own DOM request type. Any other
        // type fails here with ClassCastException, before the try block, so none of the handlers
        // below convert it.
        CenSapUpdateDocumentRequestDOMImpl REQUEST =
                       (
                       CenSapUpdateDocumentRequestDOMImpl)object.getRequest();
        ICenSapUpdateDocumentResult.CenSapDates
               rDates = null;
        ICenSapUpdateDocumentResult.CenSapDates.Document
               rDocument = null;
        ICenSapUpdateDocumentResult result = null;

        Log logInstance = Log.getInstance();

        CensapVcDocument pCenSapUpdateDocument = null;

        try{
            /* Validates the mandatories fields */
            REQUEST.validateMandatoryFields();

            ICenSapUpdateDocumentRequest.CenSapDates
                rqDates = REQUEST.getCenSapDates();
            ICenSapUpdateDocumentRequest.CenSapDates.Document
                rqDocument = rqDates.getDocument();
            // The document row and its argument rows are written on the same connection and become
            // permanent together at the commit below. An exception in between leaves both
            // uncommitted.
            pCenSapUpdateDocument = updateDocument(rqDocument, object);
            /* Confirm */
            object.commit();
            // The result is built only after the commit. It carries the id and lock value held by
            // the updated object, which are the values the caller needs for its next update.
            result = new CenSapUpdateDocumentResultDOMImpl();
            rDates = new ICenSapUpdateDocumentResult.CenSapDates();
            rDocument = new ICenSapUpdateDocumentResult.CenSapDates.Document();
            rDocument.setIdDocument(pCenSapUpdateDocument.getIdDocument());
            rDocument.setOptimistLock(pCenSapUpdateDocument.getOptimistLock());
            rDates.setDocument(rDocument);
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
            // The message combines two bundle lookups and the table name. The
            // "CantMakeTheActionInTable" text receives the translated "Modify" text and
            // "CENSAP_VC_DOCUMENT". Any SQL failure, whether in the document table or the argument
            // table, is reported with this table name.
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
    * Method <Code>updateDocument</Code> is the method that actually
    * execute the update of the CensapVcDocument
    * @param rqDocument represents the document data to be updated
    * @param object is the ExecuteObject that gives the SQL Connection and
    * the user information
    * @return it returns a CensapVcDocument with the information updated
    * @exception isf.servlets.InvalidRequest
    * @exception CenBusinessRuleException
    * @exception java.sql.SQLException
    * @exception isf.persistence.GcgcCorruptedRegisterException
    */
    protected static CensapVcDocument updateDocument(
              ICenSapUpdateDocumentRequest.CenSapDates.Document rqDocument,
              ExecuteObject object)
              throws InvalidRequest, CenBusinessRuleException, java.sql.SQLException,
                   GcgcCorruptedRegisterException{
        CensapVcDocument pCenSapUpdateDocument = null;
        Long long_id_document = null;
        // The class name is stored as the update program on the document row and, through
        // updateArgument, on every argument row.
        String str_program = CenSapUpdateDocument.class.getName();

        long_id_document = rqDocument.getIdDocument();
        // Reading the stored row first means any column not set below keeps its current value when
        // the row is updated.
        pCenSapUpdateDocument =
            CensapVcDocument.read(object.getConnection(), long_id_document);
        pCenSapUpdateDocument.setIdNode(rqDocument.getIdNode());
        pCenSapUpdateDocument.setTypeDocument(rqDocument.getTypeDocument());
        // Arguments are replaced before the document row is updated. The Long id is unboxed here
        // to the long parameter, so it must not be null.
        updateArgument(rqDocument.getTypeArgument(), long_id_document, object);
        // The emission date is dereferenced without a null check, so the request must always carry
        // it.
        pCenSapUpdateDocument.setEmissionDateExtended(new java.sql.Date(
                                                              (rqDocument.getEmissionDate())
                                                              .getTime()));

        // Optional columns are cleared through their setNull methods rather than by passing null
        // to the plain setter.
        if(rqDocument.getNumDocument() == null){
            pCenSapUpdateDocument.setNullNumDocument();
        }
        else{
            pCenSapUpdateDocument.setNumDocument(rqDocument.getNumDocument());
        }

        pCenSapUpdateDocument.setBeneficiary(rqDocument.getIdBeneficiary());
        pCenSapUpdateDocument.setTypeBeneficiary(rqDocument.getTypeBeneficiary());
        // The initial date must also be present. The end date below may be absent, in which case
        // the column is cleared.
        pCenSapUpdateDocument.setInitialDateExtended(new java.sql.Date(
                                                             (rqDocument.getInitialDate())
                                                             .getTime()));

        if(rqDocument.getEndDate() == null){
            pCenSapUpdateDocument.setNullEndDate();
        }
        else{
            pCenSapUpdateDocument.setEndDateExtended(new java.sql.Date((
                                                             rqDocument.getEndDate())
                                                             .getTime()));
        }

        pCenSapUpdateDocument.setActive(rqDocument.getActive());
        pCenSapUpdateDocument.setDescription(rqDocument.getDescription());

        if(rqDocument.getSipadCode() == null){
            pCenSapUpdateDocument.setNullSipadCode();
        }
        else{
            pCenSapUpdateDocument.setSipadCode(rqDocument.getSipadCode());
        }

        pCenSapUpdateDocument.setUpdateProgram(str_program);
        // The updating user is the request user's id turned into text; for example, id 15 is
        // stored as "15".
        pCenSapUpdateDocument.setUpdateUser(String.valueOf(
                                                    object.getRequest().getUser()
                                                          .getId()));
        pCenSapUpdateDocument.setUpdateDateExtended(new java.sql.Date(
                                                            (new java.util.Date())
                                                            .getTime()));
        // The lock value comes from the request, not from the row just read, so the update runs
        // against the version the client last saw.
        pCenSapUpdateDocument.setOptimistLock(rqDocument.getOptimistLock());
        pCenSapUpdateDocument.update(object.getConnection());
        return pCenSapUpdateDocument;
    }

    /**
    * Method <Code>updateArgument</Code> is the method that actually
    * deletes the previous arguments of the document and inserts the new ones
    * in the CensapVcDocumentArg
    * @param rqArgument represents the arguments to be inserted
    * @param l_id_document represents the id of the document
    * @param object is the ExecuteObject that gives the SQL Connection and
    * the user information
    * @exception isf.servlets.InvalidRequest
    * @exception CenBusinessRuleException
    * @exception java.sql.SQLException
    * @exception isf.persistence.GcgcCorruptedRegisterException
    */
    protected static void updateArgument(
                                        ICenSapUpdateDocumentRequest.CenSapDates.Document.
    TypeArgument rqArgument, long l_id_document, ExecuteObject object)
                                        throws InvalidRequest,
                                               CenBusinessRuleException,
                                               GcgcCorruptedRegisterException,
    java.sql.SQLException{
        String str_program = CenSapUpdateDocument.class.getName();
        long LONG_OPTIMIST = 0l;
        CensapVcDocumentArg pArg = null;
        List list = null;
        StringBuffer strQuery = new StringBuffer(0);

        // For document id 42 this builds the filter "ID_DOCUMENT = 42". Because the id is a long,
        // only digits and an optional minus sign enter the text.
        strQuery.append("ID_DOCUMENT = ");
        strQuery.append("" + l_id_document);

        list =
            CensapVcDocumentArg.search(object.getConnection(), strQuery.toString(),
                                    null);

        // Every existing argument row is deleted before the new ones are inserted, so the
        // request's list fully replaces the stored one. A request with zero arguments leaves the
        // document with none, and duplicate values in the request become separate rows.
        for(int i = 0; i < list.size(); i++){
            pArg = (CensapVcDocumentArg)list.get(i);
            pArg.delete(object.getConnection());
        }

        for(int i = 0; i < rqArgument.getArgumentCount(); i++){
            pArg = new CensapVcDocumentArg();

            String str_arg = rqArgument.getArgument(i).getValue();
            pArg.setIdDocument(l_id_document);
            pArg.setTypeArgument(str_arg);
            pArg.setUpdateProgram(str_program);
            pArg.setUpdateUser(String.valueOf(
                                       object.getRequest().getUser().getId()));
            pArg.setCreateDateExtended(new java.sql.Date(
                                               (new java.util.Date()).getTime()));
            pArg.setUpdateDateExtended(new java.sql.Date(
                                               (new java.util.Date()).getTime()));
            // New argument rows always start with lock value 0.
            pArg.setOptimistLock(LONG_OPTIMIST);
            // newId must run before insert so the new row carries its own key.
            pArg.newId(object.getConnection());
            pArg.insert(object.getConnection());
        }
    }
}

/*
 * Handles a request that inserts one beneficiary row and answers with the new row's id and lock
 * value. executeBusiness hands off to executeBusinessImpl, which validates the request, builds and
 * inserts the record through insertBeneficiary, commits, and stores a result object on the
 * ExecuteObject. getResult later reads that stored object back, so it depends on executeBusiness
 * having completed first. Each checked exception from validation, persistence or result building
 * is turned into a CenBusinessRuleException carrying code -100 and a bundle message chosen by key.
 */
package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.persistence.CensapVcBeneficiary;
import com.cydenex.ocen.sap.vc.servlets.CenSapInsertBeneficiaryRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapInsertBeneficiaryResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapInsertBeneficiaryRequest;
import com.cydenex.ocen.sap.vc.servlets.ICenSapInsertBeneficiaryResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

/* This bussiness insert a CenSapInsertBeneficiary.
 */
public class CenSapInsertBeneficiary extends CenSapStandardService
{
    /**
     * Keys passed to object.getBundleValue to fetch the message text; the key itself is also
     * passed on with the converted exception.
     */
    private static final String _INVALID_XML_FORMAT                         = "InvalidXMLFormat";
    private static final String _MISSING_MANDATORY_FIELD                    = "MissingMandatoryFieldInRequestXML";
    private static final String _INVALID_REQ_XML_FORMAT                     = "InvalidRequestXMLFormat";
    private static final String _CANT_MAKE_ACTION_IN_TABLE                  = "CantMakeTheActionInTable";
    private static final String _INSERT                                     = "Insert";
    /**
     * Table name inserted verbatim into the CantMakeTheActionInTable message.
     */
    private static final String _TABLE_NAME                                 = "CENSAP_VC_BENEFICIARY";
    /**
     * Single error code used for every exception converted by executeBusinessImpl.
     */
    private static final int    _ERROR_BUSSINES_CODE                        = -100;
    /**
     * Integer argument formatted into the InvalidXMLFormat message for both the InvalidRequest and
     * the InvalidResult cases.
     */
    private static final int    _INPUT                                      = 0;

    public String toString(){
        return ObjectAnalyzer.toString( this, false, true );
    }


    /**
     * Casts whatever executeBusinessImpl stored with setBusinessObject; that is a
     * CenSapInsertBeneficiaryResultDOMImpl after a successful run.
     */
    protected Result getResult(ExecuteObject object) throws CenBusinessRuleException
    {
        ICenSapInsertBeneficiaryResult result =
                (ICenSapInsertBeneficiaryResult)object.getBusinessObject();
        return result;
    }

    /**
     * Execute the business logic
     * @param object  el objeto que contiene el negocio
     * @see           ExecuteObject
     */
    protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
    {
        executeBusinessImpl(object);
    }//end of executeBusiness



    private static void executeBusinessImpl(ExecuteObject object)throws CenBusinessRuleException
    {
        // The cast to the DOM implementation is needed because validateMandatoryFields is called
        // on it directly.
        final CenSapInsertBeneficiaryRequestDOMImpl REQUEST=(CenSapInsertBeneficiaryRequestDOMImpl)object.getRequest();
        ICenSapInsertBeneficiaryResult.CenSapDates rDates = null;
        ICenSapInsertBeneficiaryResult.CenSapDates.Beneficiary rBene = null;
        ICenSapInsertBeneficiaryResult result = null;
        Log logInstance = Log.getInstance();

    	CensapVcBeneficiary pCenSapInsertBeneficiary  = null;
        try{

            // Runs before any field is read, so a missing field surfaces as
            // MissingMandatoryFieldException rather than as a failure inside insertBeneficiary.
            REQUEST.validateMandatoryFields();
            final ICenSapInsertBeneficiaryRequest.CenSapDates.Beneficiary rqBene = REQUEST.getCenSapDates().getBeneficiary();
            // If the insert throws SQLException, control skips the commit and the result building
            // and goes straight to the SQLException handler.
            pCenSapInsertBeneficiary = insertBeneficiary (rqBene, object);

            // Because the commit comes before the result is built, an InvalidResult raised below
            // still reaches the caller as an error, even though the row is already committed.
            object.commit();

            result = new CenSapInsertBeneficiaryResultDOMImpl();
            rDates = new ICenSapInsertBeneficiaryResult.CenSapDates();
            rBene = new ICenSapInsertBeneficiaryResult.CenSapDates.Beneficiary();

            // The id is the one newId assigned inside insertBeneficiary, and the lock value is the
            // 0 set there for every new row.
            rBene.setIdBeneficiary(pCenSapInsertBeneficiary.getIdBeneficiary());
            rBene.setOptimistLock(pCenSapInsertBeneficiary.getOptimistLock());

            rDates.setBeneficiary(rBene);

            result.setCenSapDates(rDates);
            object.setBusinessObject(result);

        } catch (InvalidRequest e){
            final String Key = _INVALID_XML_FORMAT;
            // Fetches the InvalidXMLFormat template and formats it with _INPUT (0) before wrapping
            // the original exception.
            final String MESSAGE = String_helper.format( object.getBundleValue(Key),
                                                         new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, Key, MESSAGE );

        }
        catch (MissingMandatoryFieldException e){
        	// Only this handler and the SQLException and InvalidResult handlers log; this one
        	// prefixes the entry with the current timestamp.
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() + "]");
            final String KEY = _MISSING_MANDATORY_FIELD;
            final String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, _MISSING_MANDATORY_FIELD, MESSAGE);

        }
        catch (InvalidValueFormatException e){

            final String KEY = _INVALID_REQ_XML_FORMAT;
            final String MESSAGE = object.getBundleValue( _INVALID_REQ_XML_FORMAT);

            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, _INVALID_REQ_XML_FORMAT, MESSAGE );
        }
        catch( SQLException e )
        {
            final String strAction = _INSERT;
            logInstance.error( e.getMessage() );
            final String KEY = _CANT_MAKE_ACTION_IN_TABLE;
            // Builds the message from the CantMakeTheActionInTable template, the bundle text for
            // Insert and the literal table name.
            final String MESSAGE = String_helper.format( object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE), object.getBundleValue(strAction), _TABLE_NAME );
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, MESSAGE );
        }
        catch( InvalidResult ex )
        {
            Log.getInstance().error( ex.getMessage() );
            final String KEY = _INVALID_XML_FORMAT;
            final String MESSAGE = String_helper.format( object.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT) );
            throw Exception_helper.convertToCenBusinessRuleException( ex, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE );

        }
    }//end of executeBusinessImpl

    /**
     * Fills a new CensapVcBeneficiary from the request's beneficiary and type, then adds audit
     * data: the program is this class's fully qualified name and the user is the request user's id
     * as a string. Both dates come from separate reads of the current time, so they can differ by
     * a millisecond. The lock starts at 0.
     */
    protected static  CensapVcBeneficiary insertBeneficiary (final  ICenSapInsertBeneficiaryRequest.CenSapDates.Beneficiary rqBeneficiary,
                                                          final ExecuteObject object) throws InvalidRequest, CenBusinessRuleException, SQLException
    {

    	CensapVcBeneficiary pCenSapInsertBeneficiary  = null;
    	String       str_program             = CenSapInsertBeneficiary.class.getName();
        final long         LONG_OPTIMIST           = 0;
        pCenSapInsertBeneficiary         = new CensapVcBeneficiary();
        pCenSapInsertBeneficiary.setBeneficiary (rqBeneficiary.getBeneficiary());
        pCenSapInsertBeneficiary.setTypeBeneficiary(rqBeneficiary.getTypeBeneficiary());

        pCenSapInsertBeneficiary.setUpdateProgram         (str_program);
        pCenSapInsertBeneficiary.setUpdateUser            (String.valueOf(object.getRequest().getUser().getId()));


        pCenSapInsertBeneficiary.setCreateDateExtended( new Date( (new java.util.Date()).getTime() ) );
        pCenSapInsertBeneficiary.setUpdateDateExtended( new Date( (new java.util.Date()).getTime() ) );

        pCenSapInsertBeneficiary.setOptimistLock(LONG_OPTIMIST);


        // newId must run before insert so that the inserted row carries an id; both calls take the
        // connection from object, and the caller commits afterwards.
        pCenSapInsertBeneficiary.newId(object.getConnection());
        pCenSapInsertBeneficiary.insert(object.getConnection());

        return pCenSapInsertBeneficiary;
    }




}

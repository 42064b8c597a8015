/*
 * Handles a request that inserts one bond row and answers with the new row's id and lock value.
 * executeBusiness hands off to executeBusinessImpl, which validates the request, builds and
 * inserts the record through insertBond, commits, and stores the result on the ExecuteObject.
 * getResult reads that stored object back, so it depends on executeBusiness having completed
 * first. insertBond maps each optional request field to either its value or an explicit null
 * marker on the record. Checked exceptions are converted to a CenBusinessRuleException with code
 * -100 and a bundle message chosen by key.
 */
package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.persistence.CensapVcBond;
import com.cydenex.ocen.sap.vc.servlets.CenSapInsertBondRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapInsertBondResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapInsertBondRequest;
import com.cydenex.ocen.sap.vc.servlets.ICenSapInsertBondResult;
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

/* This bussiness insert a CenSapInsertBond.
 */
public class CenSapInsertBond extends CenSapStandardService
{
    /**
     * Keys passed to object.getBundleValue for message text; each is also handed on with the
     * converted exception.
     */
    private static final String _INVALID_XML_FORMAT                         = "InvalidXMLFormat";
    private static final String _MISSING_MANDATORY_FIELD                    = "MissingMandatoryFieldInRequestXML";
    private static final String _INVALID_REQ_XML_FORMAT                     = "InvalidRequestXMLFormat";
    private static final String _CANT_MAKE_ACTION_IN_TABLE                  = "CantMakeTheActionInTable";
    private static final String _INSERT                                     = "Insert";
    /**
     * Table name inserted verbatim into the CantMakeTheActionInTable message.
     */
    private static final String _TABLE_NAME                                 = "CENSAP_VC_BOND";
    /**
     * Single error code used for every exception converted by executeBusinessImpl.
     */
    private static final int    _ERROR_BUSSINES_CODE                        = -100;
    /**
     * Integer argument formatted into the InvalidXMLFormat message in the InvalidRequest and
     * InvalidResult handlers.
     */
    private static final int    _INPUT                                      = 0;

    public String toString(){
        return ObjectAnalyzer.toString( this, false, true );
    }


    /**
     * Casts the object stored by executeBusinessImpl, which is a CenSapInsertBondResultDOMImpl
     * after a successful run.
     */
    protected Result getResult(ExecuteObject object) throws CenBusinessRuleException
    {
        ICenSapInsertBondResult result =
                (ICenSapInsertBondResult)object.getBusinessObject();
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
        // The cast to the DOM implementation is needed to reach validateMandatoryFields.
        final CenSapInsertBondRequestDOMImpl REQUEST=(CenSapInsertBondRequestDOMImpl)object.getRequest();
        ICenSapInsertBondResult.CenSapDates rDates = null;
        ICenSapInsertBondResult.CenSapDates.Bond rBond = null;
        ICenSapInsertBondResult result = null;
        Log logInstance = Log.getInstance();

    	CensapVcBond pCenSapInsertBond  = null;
        try{

            // Validation runs before insertBond reads any field of the bond.
            REQUEST.validateMandatoryFields();
            final ICenSapInsertBondRequest.CenSapDates.Bond rqBond = REQUEST.getCenSapDates().getBond();
            // An SQLException here skips both the commit and the result building and goes to the
            // SQLException handler.
            pCenSapInsertBond = insertBond (rqBond, object);

            // The commit precedes result building, so an InvalidResult raised below is reported as
            // an error although the row is already stored.
            object.commit();

            result = new CenSapInsertBondResultDOMImpl();
            rDates = new ICenSapInsertBondResult.CenSapDates();
            rBond = new ICenSapInsertBondResult.CenSapDates.Bond();

            // The id comes from newId inside insertBond, and the lock value is always 0 for a
            // newly inserted bond.
            rBond.setIdBond(pCenSapInsertBond.getIdBond());
            rBond.setOptimistLock(pCenSapInsertBond.getOptimistLock());

            rDates.setBond(rBond);

            result.setCenSapDates(rDates);
            object.setBusinessObject(result);

        } catch (InvalidRequest e){
            final String Key = _INVALID_XML_FORMAT;
            // Formats the InvalidXMLFormat template with _INPUT (0).
            final String MESSAGE = String_helper.format( object.getBundleValue(Key),
                                                         new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, Key, MESSAGE );

        }
        catch (MissingMandatoryFieldException e){
        	// Logs the missing-field exception with a timestamp prefix before converting it.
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
            // The message combines the CantMakeTheActionInTable template, the bundle text for
            // Insert and the table name.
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
     * Copies the request bond onto a new CensapVcBond, stamps the audit fields, assigns an id and
     * inserts the row. Required fields are copied without null checks; optional ones go through
     * the null-or-value branches below.
     */
    protected static  CensapVcBond insertBond (final  ICenSapInsertBondRequest.CenSapDates.Bond rqBond,
                                                          final ExecuteObject object) throws InvalidRequest, CenBusinessRuleException, SQLException  {
    	CensapVcBond pCenSapInsertBond  = null;
        String       str_program             = CenSapInsertBond.class.getName();
        final long         LONG_OPTIMIST           = 0;
        pCenSapInsertBond         = new CensapVcBond();

        pCenSapInsertBond.setIdNode( rqBond.getIdNode() );
        pCenSapInsertBond.setIdDocument( rqBond.getIdDocument() );
        // The request's getIdBeneficiary value is stored through setBeneficiary.
        pCenSapInsertBond.setBeneficiary( rqBond.getIdBeneficiary() );
        pCenSapInsertBond.setTypeBeneficiary( rqBond.getTypeBeneficiary() );
        pCenSapInsertBond.setTypeBond( rqBond.getTypeBond() );
        // The initial date is dereferenced without a null check, so a null value throws
        // NullPointerException. None of the catch blocks in executeBusinessImpl handle that
        // exception.
        pCenSapInsertBond.setInitialDateExtended( new java.sql.Date( rqBond.getInitialDate().getTime() ) );

        // For each optional field, a null request value calls the matching setNull method instead
        // of storing null through the value setter.
        if( rqBond.getEndDate() == null ) pCenSapInsertBond.setNullEndDate();
        else pCenSapInsertBond.setEndDateExtended( new java.sql.Date( rqBond.getEndDate().getTime() ) ) ;

        if( rqBond.getObligatory() == null ) pCenSapInsertBond.setNullObligatory();
        else pCenSapInsertBond.setObligatory( rqBond.getObligatory() );

        if( rqBond.getIndemnification() == null  ) pCenSapInsertBond.setNullIndemnification();
        else pCenSapInsertBond.setIndemnification( rqBond.getIndemnification() );

        pCenSapInsertBond.setSituation( rqBond.getSituation() );

        // The period is stored only as a pair. For example, an initial period with a null end
        // period stores both as null, and only when both are present are both converted to
        // java.sql.Date.
        if( rqBond.getInitialPeriod() == null || rqBond.getEndPeriod() == null) {pCenSapInsertBond.setNullInitialPeriod () ; pCenSapInsertBond.setNullEndPeriod () ; }
        else
        {pCenSapInsertBond.setInitialPeriod( new java.sql.Date( rqBond.getInitialPeriod().getTime() ) );
            pCenSapInsertBond.setEndPeriod( new java.sql.Date( rqBond.getEndPeriod().getTime() ) );
        }
        if( rqBond.getNote() == null ) pCenSapInsertBond.setNullNote();
        else pCenSapInsertBond.setNote( rqBond.getNote() );

        if( rqBond.getLimitQuota() == null ) pCenSapInsertBond.setNullLimitQuota();
        else pCenSapInsertBond.setLimitQuota( rqBond.getLimitQuota() );

        if( rqBond.getTypeSowing() == null ) pCenSapInsertBond.setNullTypeSowing();
        else pCenSapInsertBond.setTypeSowing( rqBond.getTypeSowing() );

        if( rqBond.getSpecies() == null ) pCenSapInsertBond.setNullSpecies();
        else pCenSapInsertBond.setSpecies( rqBond.getSpecies() );

        if( rqBond.getAmount() == null ) pCenSapInsertBond.setNullAmount();
        else pCenSapInsertBond.setAmount( rqBond.getAmount() );

        if( rqBond.getAcquitted() == null ) pCenSapInsertBond.setNullAcquitted();
        else pCenSapInsertBond.setAcquitted( rqBond.getAcquitted() );

        if( rqBond.getPlace() == null ) pCenSapInsertBond.setNullPlace();
        else pCenSapInsertBond.setPlace( rqBond.getPlace() );

        // The audit program is this class's fully qualified name, and the user is the request
        // user's id as a string.
        pCenSapInsertBond.setUpdateProgram         (str_program);
        pCenSapInsertBond.setUpdateUser            (String.valueOf(object.getRequest().getUser().getId()));

        // The create and update dates come from two separate clock reads, so they may differ
        // slightly.
        pCenSapInsertBond.setCreateDateExtended( new Date( (new java.util.Date()).getTime() ) );
        pCenSapInsertBond.setUpdateDateExtended( new Date( (new java.util.Date()).getTime() ) );

        // Every new bond starts with lock 0. newId must precede insert so that the row carries its
        // id, and both calls take the connection from object.
        pCenSapInsertBond.setOptimistLock(LONG_OPTIMIST);
        pCenSapInsertBond.newId(object.getConnection());
        pCenSapInsertBond.insert(object.getConnection());

        return pCenSapInsertBond;
    }




}

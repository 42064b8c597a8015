/*
 * Runs a spill modification request and returns the spill id and code produced by the write.
 * executeBusiness hands off to executeBusinessImpl. That method validates the request, turns its
 * spill into a column bean through CenOpeVeGeHelper, writes it with selectInsertMethod, fills a
 * result spill from the returned bean, commits, and stores the result on the ExecuteObject.
 * getResult later reads that stored result. Each checked failure is rethrown as a
 * CenBusinessRuleException with code -100 and a key whose message comes from the request's bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeVeGeBeanVertidos;
import com.cydenex.ocen.operacion.helper.CenOpeVeGeHelper;
import com.cydenex.ocen.operacion.helper.CenOpeVeGeResultBean;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeVeGeModifyRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeVeGeModifyResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeVeGeModifyRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeVeGeModifyResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;

/**
 * CenOpeVeGeModify: Service class.
 */
public class CenOpeVeGeModify extends CenOpeStandardService
{

    private static final int _INPUT = 0;
    /**
     * Error code carried by every CenBusinessRuleException this class throws, whatever the
     * failure.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;
    /**
     * Used both as the exception key and as the bundle key for the corrupted-register message.
     */
    private static final String _CORRUPT_REG = "CorruptedRegister";

    /*************************************************************************
     * Uses the ObjectAnalyzer class.
     *************************************************************************/
    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     *
     * Delegates to the executeBusinessImpl method.
     */
    public void executeBusiness(ExecuteObject theExecObject) throws CenBusinessRuleException
    {
        // The public entry only delegates; validation, writing, commit and error mapping all
        // happen in executeBusinessImpl.
        executeBusinessImpl(theExecObject);
    }


    /**
     * Returns what executeBusinessImpl stored, so it must be called after a successful
     * executeBusiness on the same ExecuteObject.
     */
    public Result getResult(ExecuteObject theExecObject) throws
            CenBusinessRuleException
    {

        // The cast expects the CenOpeVeGeModifyResultDOMImpl that executeBusinessImpl stores as
        // the business object.
        Result result = (Result)theExecObject.getBusinessObject();

        return result;
    }

    //------------------------------------------------------------------------
    private void executeBusinessImpl(ExecuteObject theExecObject) throws
            CenBusinessRuleException
    {

        // These locals are assigned inside the try; idVeGe is the spill id read from the request,
        // and it decides which flag selectInsertMethod receives.
        long                                        idVeGe;
        CenOpeVeGeModifyRequestDOMImpl              request = (CenOpeVeGeModifyRequestDOMImpl) theExecObject.getRequest();
        CenOpeVeGeModifyResultDOMImpl               result = null;
        Log log = Log.getInstance();
        ICenOpeVeGeModifyRequest.Spill      theSpill = null;
        ICenOpeVeGeModifyResult.Spill       theResultSpill = null;
        CenOpeVeGeResultBean              associatedResult = null;
          CenOpeVeGeBeanVertidos               columnBean = null;
        CenOpeRqHeaderData                    header = null;
        ResourceBundle                      errBundle = null;

        try
        {


            // The header wraps the request and the live connection and is later passed to
            // selectInsertMethod, so it is built before any database work.
            header = new CenOpeRqHeaderData(request, theExecObject.getConnection());

            // The error bundle is attached to the header before the helper calls, so the header
            // already holds it when selectInsertMethod runs.
            errBundle = theExecObject.getBundle();
            header.setErrBundle(errBundle);

            result = new CenOpeVeGeModifyResultDOMImpl();
            // The result carries the requesting user, copied before validation, so it is set even
            // though it is only returned on success.
            result.setUser(theExecObject.getRequest().getUser());

            // Validation runs first, so a request missing required fields throws
            // MissingMandatoryFieldException before anything is written.
            request.validateMandatoryFields();

            theSpill = request.getSpill();
            idVeGe = theSpill.getIdVegeVertido();

            // Columns are processed once, before the branch, so both calls receive the same bean.
            columnBean = CenOpeVeGeHelper.processColumns(theSpill);
            // An id of -1 selects the true flag; any other value, for example 42, passes false,
            // and the same bean is written in both cases.
            if(idVeGe == -1)
                associatedResult = CenOpeVeGeHelper.selectInsertMethod(header, columnBean, true);
            else
                associatedResult = CenOpeVeGeHelper.selectInsertMethod(header, columnBean, false);

            //within the result object, we put the stuff on it.
            theResultSpill = new ICenOpeVeGeModifyResult.Spill();
            // Only the id and code returned by the helper go back to the caller, not the values
            // sent in the request.
            theResultSpill.setIdVegeVertido(associatedResult.getIdVegeVertido());
            theResultSpill.setVegeCode(associatedResult.getCodVegeVertido());

            result.setSpill(theResultSpill);

            // Commit follows the building of the result, and the business object is set only after
            // commit returns, so a failed commit leaves nothing for getResult.
            theExecObject.commit();

          theExecObject.setBusinessObject(result);

        }
        catch(BusinessRuleException ex)
        {
            // The framework's error description fills both the key and the message of the new
            // exception.
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(),
                    ex.getErrorDescription());
        }
        catch(InvalidRequest ire){
            String KEY = "InvalidXMLFormat";
            // Unlike the InvalidResult branch below, this bundle text is passed through
            // String_helper.format with 0 before it is wrapped.
            String MESSAGE = String_helper.format(theExecObject.getBundleValue(KEY),0);
            throw Exception_helper.convertToCenBusinessRuleException(ire, _ERROR_BUSSINES_CODE, KEY,MESSAGE);
        }
        catch(InvalidResult ir){
            String KEY = "InvalidXMLFormat";
            String MESSAGE = theExecObject.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(ir, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
        catch(MissingMandatoryFieldException mmfe){
            // Missing-field, SQL, corrupted-register and query-system failures are logged with a
            // timestamp before being rethrown; the other branches log nothing.
            log.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
                      "]: Error ["+mmfe.toString()+"]");

            String KEY = "MissingMandatoryFieldInRequestXML";
            String MESSAGE = theExecObject.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(mmfe, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
        catch(InvalidValueFormatException ivfe){
            String KEY = "InvalidRequestXMLFormat";
            String MESSAGE = theExecObject.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(ivfe, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
        catch (SQLException ex) {
            log.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
                      "]: Error ["+ex.toString()+"]");

            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = theExecObject.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, KEY, MESSAGE);

        }
        catch(GcgcCorruptedRegisterException gcre)
        {
            log.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
                      "]: Error ["+gcre.toString()+"]");
             // Built directly rather than through Exception_helper, so the caught exception is not
             // passed on; it only appears in the log line above.
             throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, _CORRUPT_REG, theExecObject.getBundleValue(_CORRUPT_REG));
        }
        catch(GcqsQuerySystemException qsex)
        {
            log.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
                      "]: Error ["+qsex.toString()+"]");

            qsex.printStackTrace();
            // Query-system failures share the database error key with SQLException, so callers see
            // the same message for both.
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = theExecObject.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(qsex, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
    }

}

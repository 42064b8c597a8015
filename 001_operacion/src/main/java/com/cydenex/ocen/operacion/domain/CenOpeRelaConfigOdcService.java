/*
 * Synchronizes a list of ODC relation records from a request: each item whose id matches a stored
 * row updates that row's active flag, and any other item is inserted as a new, inactive row.
 * executeBusiness runs this through the ExecuteObject, which supplies the connection, commits the
 * work, provides localized messages and stores the result. Every failure is turned into a
 * CenBusinessRuleException with code -100 and a bundle key. getResult hands back the result stored
 * by a successful run.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeRelaConfigOdc;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaConfigOdcRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaConfigOdcResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaConfigOdcRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CenOpeRelaConfigOdcService extends CenOpeStandardService
{

    /**
     * Passed as the argument when formatting the InvalidXMLFormat message.
     */
    private static final int INPUT = 0;
    /**
     * Code attached to every CenBusinessRuleException this service throws, whatever the cause.
     */
    private static final int ERROR_BUSSINES_CODE =  -100;
    private static final String CORRUPTED_REGISTER = "CorruptedRegister";

    @Override
    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }

    @Override
    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
    {
        executeBusinessImpl(object);
    }

    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
    {
        CenOpeRelaConfigOdcRequestDOMImpl rq =
                ((CenOpeRelaConfigOdcRequestDOMImpl) object.getRequest());

        ICenOpeRelaConfigOdcRequest.Odc odc = null;
        String sWhere = "";
        Vector vAux = new Vector();
        Log logInstance = Log.getInstance();
        CenopeRelaConfigOdc pCenopeRelaConfigOdc = null;
        try
        {
            // Validation happens before the loop, so a request missing mandatory fields touches no
            // row.
            rq.validateMandatoryFields();

            CenOpeRelaConfigOdcResultDOMImpl result =
                new CenOpeRelaConfigOdcResultDOMImpl();

            for (int i=0; i < rq.getOdcCount(); i++)
            {
                odc = rq.getOdc(i);
                // The request's id is concatenated directly into the WHERE clause, so the lookup
                // is by that single key.
                sWhere = "ID_RELA_CONFIG_ODC = " + odc.getIdRelaConfigOdc();
                vAux = CenopeRelaConfigOdc.search(object.getConnection(), sWhere, "");
                // Existing relations are updated; missing ones are created inactive
                if (!vAux.isEmpty())
                {
                    // The same search runs a second time and only its first row is used, even if
                    // several rows match.
                    pCenopeRelaConfigOdc = ((CenopeRelaConfigOdc)
                        (CenopeRelaConfigOdc.search(object.getConnection(), sWhere, "")).get(0));
                    // Only an Activo value of 1 sets the flag to true; 0 or any other number gives
                    // false.
                    pCenopeRelaConfigOdc.setActivo((odc.getActivo() == 1L));
                    pCenopeRelaConfigOdc.setOptimistLock(odc.getOptimistLock());
                    // The updating user is recorded as the decimal text of the requesting user's
                    // numeric id.
                    pCenopeRelaConfigOdc.setCodUsuarioAct(Long.toString(rq.getUser().getId()).toString());
                    pCenopeRelaConfigOdc.setFecHorAct(new Date(new java.util.Date().getTime()));
                    pCenopeRelaConfigOdc.update(object.getConnection());
                }
                else
                {
                    pCenopeRelaConfigOdc = new CenopeRelaConfigOdc();
                    // The new row's key comes from newId, not from the request's IdRelaConfigOdc,
                    // which only served for the lookup.
                    pCenopeRelaConfigOdc.newId(object.getConnection());
                    pCenopeRelaConfigOdc.setActivo(false);
                    pCenopeRelaConfigOdc.setCodTipoOdc(odc.getCodTipoOdc());
                    pCenopeRelaConfigOdc.setIdSecuencialElementos(odc.getIdSecuencialElementos());
                    // New rows start with optimistic-lock value 1 regardless of what the request
                    // carries.
                    pCenopeRelaConfigOdc.setOptimistLock(1L);
                    pCenopeRelaConfigOdc.setCodUsuarioAct(Long.toString(rq.getUser().getId()).toString());
                    pCenopeRelaConfigOdc.setFecHorAct(new Date(new java.util.Date().getTime()));
                    pCenopeRelaConfigOdc.insert(object.getConnection());
                }
            }

            // Commit happens only after every item succeeds; an exception inside the loop skips it
            // and the success result.
            object.commit();
            result.setResultado(true);
            // The stored result is what getResult returns, so getResult reflects this call only
            // after it completes without error.
            object.setBusinessObject(result);
        }
        catch (isf.servlets.BusinessRuleException ex)
        {
            // The original error description is used as both the key and the message of the new
            // exception.
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription()
                , ex.getErrorDescription());
        }
        catch (isf.servlets.InvalidRequest e)
        {
            String key = "InvalidXMLFormat";
            // Only this message is formatted, with INPUT as its argument; the other handlers use
            // the bundle text as it stands.
            String message =
                String_helper.format(object.getBundleValue(key), new Integer(INPUT));

            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        }
        catch (isf.servlets.InvalidResult e)
        {
            String key = "InvalidXMLFormat";
            String message = object.getBundleValue(key);

            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        }
        catch (isf.servlets.MissingMandatoryFieldException e)
        {
            logInstance.error("[" + new Timestamp(System
                .currentTimeMillis()).toString() + "]: Error [" + e
                .toString() + "]");

            String key = "MissingMandatoryFieldInRequestXML";
            String message = object.getBundleValue(key);

            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        }
        catch (isf.servlets.InvalidValueFormatException e)
        {
            String key = "InvalidRequestXMLFormat";
            String message = object.getBundleValue(key);

            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        }
        catch (SQLException e) {
            logInstance.error("[" + new Timestamp(System
                .currentTimeMillis()).toString() + "]: Error [" + e
                .toString() + "]");

            String key = "ErrorWhileOperatingDatabase";
            String message = object.getBundleValue(key);

            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        }
        catch (GcgcCorruptedRegisterException e)
        {
            logInstance.error("[" + new Timestamp(System
                .currentTimeMillis()).toString() + "]: Error [" + e
                .toString() + "]");

            String key = CORRUPTED_REGISTER;
            String message = object.getBundleValue(key);

            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        }
    }

    @Override
    public Result getResult(ExecuteObject object)
        throws CenBusinessRuleException
    {
        // No check is made here: if executeBusiness never stored a result, this returns whatever
        // the ExecuteObject holds.
        Result result = (Result)object.getBusinessObject();

        return result;
    }
}

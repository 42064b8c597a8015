/*
 * Applies a list of add, modify and delete actions from a magnitude request to rows handled by
 * CensapSismiMagnitudes, each row pairing a magnitude with a distance. executeBusiness calls
 * executeBusinessImpl. That method creates an empty ResultDOMImpl, runs tableMagnitude and stores
 * the result as the business object in a finally block, so getResult sees it even after a failure.
 * Entries are processed in list order on the ExecuteObject's connection. Invalid request, SQL and
 * missing-row errors become CenBusinessRuleException with code -100 and a bundle-derived message.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.persistence.CensapSismiMagnitudes;
import com.cydenex.ocen.sap.servlets.CenSapTableMagnitudeRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapTableMagnitudeRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.util.log.Log;

import java.sql.SQLException;

public class CenSapTableMagnitude extends CenSapStandardService
{
    
    /**
     * Error code and bundle keys shared by every exception this service raises; each key both
     * labels the exception and selects its message through getBundleValue.
     */
    private final static int _ERROR_BUSSINES_CODE = -100;
    private final static String _ERROR_XML = "InvalidRequestXMLFormat";
    private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
    private static final String _KEY_CORRUPTED_REGISTER = "CorruptedRegister";
    /**
     * Format argument appended to the request and database error messages.
     */
    private final static int _INPUT = 0;
    
    protected Result getResult(ExecuteObject object)
    throws CenBusinessRuleException     {
            return (Result)(object.getBusinessObject());
    }

    protected void executeBusiness(ExecuteObject object)
    throws CenBusinessRuleException     {
            executeBusinessImpl(object);
    }

    private void executeBusinessImpl(ExecuteObject object)
    throws CenBusinessRuleException     {
            
            // Nothing is set on this result; it only stands for completion toward the caller.
            ResultDOMImpl impl = null;
            
            try {
                impl = new ResultDOMImpl();
                tableMagnitude(object, object.getRequest());
            } catch(InvalidResult e) {
                Log.getInstance().error(Exception_helper.getStackTrace(e));
                String key = _ERROR_XML;
                String message = object.getBundleValue(key);
                throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, key, message );
            } finally {
                // Runs on success and failure alike; if the ResultDOMImpl constructor itself
                // threw, null is stored.
                object.setBusinessObject(impl);
            }
    }
    
    /**
     * Dispatches each entry on getTipoAccion: "A" inserts, "M" updates the row whose id is
     * getNTable, and "B" deletes it. Other codes are ignored. Both magnitude and radius are stored
     * as long values.
     */
    private void tableMagnitude(final ExecuteObject object, final Request request)
        throws CenBusinessRuleException
    {
        CenSapTableMagnitudeRequestDOMImpl rq = (CenSapTableMagnitudeRequestDOMImpl) request;
        
        try {
            
            CensapSismiMagnitudes sismiMagnitudes = null;
            
            ICenSapTableMagnitudeRequest objData = rq;
            ICenSapTableMagnitudeRequest.MagnitudeList magnitudeList = objData.getMagnitudeList();
            ICenSapTableMagnitudeRequest.MagnitudeList.Magnitude magnitude = null;
            
            String strUser = Long.toString(request.getUser().getId());
            
            for(int i=0; i < magnitudeList.getMagnitudeCount(); i++) {
                magnitude = magnitudeList.getMagnitude(i);
                
                /* _______________________________________  INSERTAR MAGNITUDE */
                if ( (magnitude.getTipoAccion()).equals("A") ) {
                        sismiMagnitudes = new CensapSismiMagnitudes();
                        // newId runs on the connection before insert so the row has its key when
                        // written; the optimistic lock starts at 1, and the acting user is
                        // recorded only on insert.
                        sismiMagnitudes.newId(object.getConnection());
                        sismiMagnitudes.setCodUsuarioAct(strUser);
                        // Both values must be present: longValue() on a null throws
                        // NullPointerException, which none of the catch blocks below handles.
                        sismiMagnitudes.setMagnitude(magnitude.getMagnitud().longValue());
                        sismiMagnitudes.setDistance(magnitude.getRadio().longValue());
                        sismiMagnitudes.setOptimistLock(1l);
                        sismiMagnitudes.insert(object.getConnection());
                
                /* ________________________________________  EDITAR MAGNITUDE */
                } else if ( (magnitude.getTipoAccion()).equals("M") ) {
                        long lonId = magnitude.getNTable();
                        sismiMagnitudes = CensapSismiMagnitudes.read(object.getConnection(), lonId);
                        // A missing row raises GcgcCorruptedRegisterException, which is caught
                        // below and reported under the CorruptedRegister key with this text as a
                        // format argument.
                        if (sismiMagnitudes == null) throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_MAGNITUDES");
                        sismiMagnitudes.setMagnitude(magnitude.getMagnitud().longValue());
                        sismiMagnitudes.setDistance(magnitude.getRadio().longValue());
                        sismiMagnitudes.update(object.getConnection());
                
                /* ______________________________________  ELIMINAR MAGNITUDE */
                } else if ( (magnitude.getTipoAccion()).equals("B") ) {
                        long lonId = magnitude.getNTable();
                        // Reading before delete turns an unknown id into the corrupted-register
                        // error rather than a silent no-op.
                        sismiMagnitudes = CensapSismiMagnitudes.read(object.getConnection(), lonId);
                        if (sismiMagnitudes == null) throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_MAGNITUDES");
                        sismiMagnitudes.delete(object.getConnection());
                }
            } /* fin for */
            
        } catch (InvalidRequest e) {
            // InvalidRequest from reading the list is logged with its stack trace; its message is
            // formatted with _INPUT alone.
            Log.getInstance().error(Exception_helper.getStackTrace(e));
            String key = _ERROR_XML;
            String message = String_helper.format( object.getBundleValue(key), new Integer(_INPUT) );
            
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, key, message );
            
        } catch (SQLException e) {
            // The SQL exception message is the first format argument, followed by _INPUT.
            String message = String_helper.format(
            object.getBundleValue(_KEY_DATABASE_ERROR),
            e.getMessage(),
            new Integer(_INPUT) );
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,  _KEY_DATABASE_ERROR, message);

        } catch (GcgcCorruptedRegisterException e) {
            String message = String_helper.format(
            object.getBundleValue(_KEY_CORRUPTED_REGISTER),
            e.getMessage(),
            new Integer(_INPUT) );
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,  _KEY_CORRUPTED_REGISTER, message);
        }
        
    }
    
}

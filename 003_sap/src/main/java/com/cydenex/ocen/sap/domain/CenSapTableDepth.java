/*
 * Applies a batch of add, modify and delete actions from a depth request to CENSAP_SISMI_DEPTH
 * rows through the CensapSismiDepth persistence object. executeBusiness hands off to
 * executeBusinessImpl. That method runs tableDepth over the request's DepthList and then builds a
 * result whose global block reports code 0 and "All OK". Entries are written one by one in list
 * order on the ExecuteObject's connection, so earlier entries are already written when a later one
 * fails. Request, SQL and missing-row failures each become a CenBusinessRuleException with code
 * -100 and a resource bundle key, and getResult returns whatever executeBusinessImpl stored as the
 * business object.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.persistence.CensapSismiDepth;
import com.cydenex.ocen.sap.servlets.CenSapSismiDepthRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.CenSapSismiDepthResultDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapSismiDepthRequest;
import com.cydenex.ocen.sap.servlets.ICenSapSismiDepthResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;

public class CenSapTableDepth extends CenSapStandardService
{
    /**
     * Business error code attached to every CenBusinessRuleException raised by this service.
     */
    private final static int _ERROR_BUSSINES_CODE = -100;
    /**
     * Bundle keys serve both as the exception key and, through getBundleValue, as the lookup for
     * the user-facing message.
     */
    private final static String _ERROR_XML = "InvalidRequestXMLFormat";
    private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
    private static final String _KEY_CORRUPTED_REGISTER = "CorruptedRegister";
    /**
     * Passed as the last format argument of the request and database error messages.
     */
    private final static int _INPUT = 0;

    /**
     * Casts the business object stored in executeBusinessImpl's finally block; it is null if
     * building the result DOM failed before assignment.
     */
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
        
        // Declared outside the try so the finally block can store it whatever path the method
        // takes.
        CenSapSismiDepthResultDOMImpl rs = null;
        ICenSapSismiDepthResult.Global rsGlobal = null;
        
        try {
            rs = new CenSapSismiDepthResultDOMImpl();
            rsGlobal = new ICenSapSismiDepthResult.Global();
            
            // The status is filled in only after tableDepth returns; if it throws, the finally
            // block still stores rs, but without a global block.
            tableDepth(object, object.getRequest());
            
            rsGlobal.setResult(0L);
            rsGlobal.setMessage("All OK");
            rs.setGlobal(rsGlobal);
            
        } catch(InvalidResult e) {
            Log.getInstance().error(Exception_helper.getStackTrace(e));
            String key = _ERROR_XML;
            String message = object.getBundleValue(key);
            
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, key, message );
        } finally {
            object.setBusinessObject(rs);
        }
    }
    
    /**
     * Dispatches each entry on getTipoAccion: "A" inserts a new row, "M" rewrites magnitude and
     * levels of the row whose id is getNTable, and "B" deletes that row. Any other code is skipped
     * without error. The catch blocks below map checked exceptions to CenBusinessRuleException.
     */
    private void tableDepth(final ExecuteObject object, final Request request)
        throws CenBusinessRuleException
    {
        // The cast requires the DOM implementation; any other Request type fails here with
        // ClassCastException.
        CenSapSismiDepthRequestDOMImpl rq = (CenSapSismiDepthRequestDOMImpl) request;
        
        try {
            
            CensapSismiDepth sismiDepth = null;
            
            ICenSapSismiDepthRequest objData = rq;
            ICenSapSismiDepthRequest.DepthList depthList = objData.getDepthList();
            ICenSapSismiDepthRequest.DepthList.Depth depth = null;
            
            // The acting user's numeric id is stored as text, e.g. id 17 becomes "17".
            String strUser = Long.toString(request.getUser().getId());
            
            for(int i=0; i < depthList.getDepthCount(); i++) {
                depth = depthList.getDepth(i);
                /* ___________________________________________  INSERTAR DEPTH */
                if ( (depth.getTipoAccion()).equals("A") ) {
                        // newId runs on the connection before insert, so the key exists when the
                        // row is written; the lock starts at 1, and only this insert path records
                        // the user.
                        sismiDepth = new CensapSismiDepth();
                        sismiDepth.newId(object.getConnection());
                        sismiDepth.setCodUsuarioAct(strUser);
                        sismiDepth.setMagnitude(depth.getMagnitud());
                        sismiDepth.setNivel1(depth.getRadio1());
                        // Radio2 is optional; when it is absent, level 2 is written as null.
                        if (depth.existsRadio2()) {
                            sismiDepth.setNivel2(depth.getRadio2());
                        } else {
                            sismiDepth.setNullNivel2();
                        }
                        sismiDepth.setOptimistLock(1l);
                        sismiDepth.insert(object.getConnection());
                
                /* ____________________________________________  EDITAR DEPTH */
                } else if ( (depth.getTipoAccion()).equals("M") ) {
                        long lonId = depth.getNTable();
                        sismiDepth = CensapSismiDepth.read(object.getConnection(), lonId);
                        // A missing row raises GcgcCorruptedRegisterException, which the catch
                        // below converts using the CorruptedRegister key and this text.
                        if (sismiDepth == null) throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_DEPTH");
                        sismiDepth.setMagnitude(depth.getMagnitud());
                        sismiDepth.setNivel1(depth.getRadio1());
                        // On modify, a missing Radio2 clears the stored level 2 instead of leaving
                        // the previous value.
                        if (depth.existsRadio2()) {
                            sismiDepth.setNivel2(depth.getRadio2());
                        } else {
                            sismiDepth.setNullNivel2();
                        }
                        sismiDepth.update(object.getConnection());
                
                /* __________________________________________  ELIMINAR DEPTH */
                } else if ( (depth.getTipoAccion()).equals("B") ) {
                        long lonId = depth.getNTable();
                        // Reading before delete turns an unknown id into the same
                        // corrupted-register error instead of deleting nothing.
                        sismiDepth = CensapSismiDepth.read(object.getConnection(), lonId);
                        if (sismiDepth == null) throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_DEPTH");
                        sismiDepth.delete(object.getConnection());
                }
            } /* fin for */
            
        } catch (InvalidRequest e) {
            Log.getInstance().error(Exception_helper.getStackTrace(e));
            String key = _ERROR_XML;
            String message = String_helper.format( object.getBundleValue(key), new Integer(_INPUT) );
            
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, key, message );
            
        } catch (SQLException e) {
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

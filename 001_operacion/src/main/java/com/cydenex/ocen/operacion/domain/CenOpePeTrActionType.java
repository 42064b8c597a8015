/*
 * Creates, deletes and modifies records of CenopePetrTipoAccion, picking the operation by
 * comparing the request's method name with three fixed names. executeBusiness runs the matching
 * handler on the request's connection with auto-commit off, commits, and stores the handler's
 * result on the ExecuteObject. getResult later reads that stored object back, casting it to the
 * result interface for the same method name. Checked failures become CenBusinessRuleException with
 * code -100 and a message taken from the bundle under one of three keys. The finally block rolls
 * back whenever a connection was obtained, so any failed step leaves the changes uncommitted.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePetrTipoAccion;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrTipoAccAltaInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrTipoAccAltaOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrTipoAccBajaInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrTipoAccBajaOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrTipoAccModifInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrTipoAccModifOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrTipoAccAltaOutResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrTipoAccBajaOutResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrTipoAccModifOutResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;

import java.sql.Connection;
import java.sql.SQLException;

public class CenOpePeTrActionType extends CenOpeStandardService {
    /**
     * Bundle key for malformed requests or results, missing mandatory fields and badly formatted
     * values.
     */
    private static final String _ERROR_XML = "InvalidXMLFormat";

    /**
     * Bundle key used only when a SQLException's error code equals _INTEGRITY_ERROR.
     */
    private static final String _ERROR_REF_INTEGR = "ReferIntegrActionTypeTable";

    /**
     * Fallback bundle key for other SQL errors, corrupted-register errors and a failed rollback.
     */
    private static final String _ERROR_QS = "ErrorWhileExecutingMethod";

    /**
     * Compared with the request's method name in both executeBusiness and getResult, so the two
     * methods must dispatch on the same names.
     */
    private static final String _INSERT_ACTION = "CenOpePeTrTipoAccAlta";

    private static final String _DELETE_ACTION = "CenOpePeTrTipoAccBaja";

    private static final String _UPDATE_ACTION = "CenOpePeTrTipoAccModif";

    /**
     * Vendor error code compared with SQLException.getErrorCode to choose _ERROR_REF_INTEGR over
     * _ERROR_QS.
     */
    private static final int _INTEGRITY_ERROR = 2292;
    
    public String toString ()
    {
        return ObjectAnalyzer.toString (this, false, true);
    }

    /**
     * Dispatches the request, commits, and hands the result to getResult through
     * object.setBusinessObject. Any name outside the three constants matches no branch, so rs
     * stays null and null is committed and stored.
     */
    protected void executeBusiness (ExecuteObject object) throws CenBusinessRuleException {
        Request rq = null;
        Result rs = null; 
        Connection connection = null;

        try {
            connection = object.getConnection ();
            // With auto-commit off, steps such as newId followed by insert are committed together
            // by the single commit below or undone by the rollback in finally.
            connection.setAutoCommit (false);
            
            rq = object.getRequest();
    
            if (rq.getMethod ().getMethodName ( ).equals (_INSERT_ACTION)) {
                rs = insertPermissionActionType (object, connection);
            } else if (rq.getMethod ().getMethodName ( ).equals (_DELETE_ACTION)) {
                rs = deletePermissionActionType (object, connection);
            } else if (rq.getMethod ().getMethodName ( ).equals (_UPDATE_ACTION)) {
                rs = updatePermissionActionType(object, connection);
            }

            // Commit runs before setBusinessObject, so a failing commit leaves no business object
            // stored.
            connection.commit ();

            object.setBusinessObject(rs);              
        } catch (SQLException e) {
            // Only the integrity code gets its own key, and every other SQL error falls to the
            // generic key. Both use code -100 and format argument 0.
            if (e.getErrorCode() == _INTEGRITY_ERROR) {
                final String KEY = _ERROR_REF_INTEGR;
                final String MESSAGE = String_helper.format (object.getBundleValue (KEY ), new Integer(0));
                throw Exception_helper.convertToCenBusinessRuleException (e, -100, KEY, MESSAGE);
            } else {
                final String KEY = _ERROR_QS;
                final String MESSAGE = String_helper.format (object.getBundleValue(KEY), new Integer (0));
                throw Exception_helper.convertToCenBusinessRuleException (e, -100, KEY, MESSAGE);   
            } 
        } catch (InvalidResult e) {
            final String KEY = _ERROR_XML;
            // The result-side format error passes 1 as the format argument, whereas every other
            // branch passes 0.
            final String MESSAGE = String_helper.format (object.getBundleValue(KEY), new Integer (1));
            throw Exception_helper.convertToCenBusinessRuleException (e, -100, KEY, MESSAGE);
        } catch (InvalidRequest e) {
            final String KEY = _ERROR_XML;
            final String MESSAGE = String_helper.format (object.getBundleValue(KEY), new Integer (0));
            throw Exception_helper.convertToCenBusinessRuleException (e, -100, KEY, MESSAGE);
        } catch (MissingMandatoryFieldException e) {
            final String KEY = _ERROR_XML;
            final String MESSAGE = String_helper.format (object.getBundleValue(KEY), new Integer (0));
            throw Exception_helper.convertToCenBusinessRuleException (e, -100, KEY, MESSAGE);
        } catch (InvalidValueFormatException e) {
            final String KEY = _ERROR_XML;
            final String MESSAGE = String_helper.format (object.getBundleValue(KEY), new Integer (0));
            throw Exception_helper.convertToCenBusinessRuleException (e, -100, KEY, MESSAGE);
        } catch (GcgcCorruptedRegisterException e) {        
            final String KEY = _ERROR_QS;
            final String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer (0));
            throw Exception_helper.convertToCenBusinessRuleException (e, -100, KEY, MESSAGE); 
        } finally {
            // Undo anything left uncommitted
            try {
                // After a successful commit nothing is pending, so this rollback only matters on
                // failure paths. The connection is not closed here, and setting it to null only
                // clears the local variable.
                if (connection != null) {
                    connection.rollback ();
                    connection = null;
                }
            } catch (SQLException sqle) {
                final String KEY = _ERROR_QS;
                final String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer (0));
                // An exception thrown from finally replaces one already propagating from a catch
                // block, so the original error is then lost.
                throw Exception_helper.convertToCenBusinessRuleException (sqle, -100, KEY, MESSAGE);
            }
        }
    }

    /**
     * Reads back what executeBusiness stored. An unmatched method name returns null.
     */
    protected Result getResult (ExecuteObject object) throws CenBusinessRuleException {
        Request rq = null;
        Result rs = null;

        rq = object.getRequest();
    
        try {
            if (rq.getMethod ().getMethodName ( ).equals (_INSERT_ACTION)) {
                // If the stored object does not implement the expected interface, the resulting
                // ClassCastException is not caught here.
                rs = (ICenOpePeTrTipoAccAltaOutResult) object.getBusinessObject ();
            } else if (rq.getMethod ().getMethodName ( ).equals (_DELETE_ACTION)) {
                rs = (ICenOpePeTrTipoAccBajaOutResult) object.getBusinessObject ();
            } else if (rq.getMethod ().getMethodName ( ).equals (_UPDATE_ACTION)) {
                rs = (ICenOpePeTrTipoAccModifOutResult) object.getBusinessObject ();
            }

        } catch (InvalidRequest e) {
            final String KEY = _ERROR_XML;
            final String MESSAGE = String_helper.format (object.getBundleValue(KEY), new Integer (0));
            throw Exception_helper.convertToCenBusinessRuleException (e, -100, KEY, MESSAGE);
        }

        return rs;        
    }
    
    /**
     * Validates the request, then builds a new record. It takes an id from the connection through
     * newId, fills the description, order and audit fields, and inserts. The id and lock returned
     * are read from the record after insert.
     */
    private CenOpePeTrTipoAccAltaOutResultDOMImpl insertPermissionActionType (ExecuteObject object, Connection connection) throws InvalidResult, InvalidValueFormatException, SQLException, MissingMandatoryFieldException, CenBusinessRuleException, InvalidRequest  {
        CenOpePeTrTipoAccAltaInRequestDOMImpl rq = null;
        CenOpePeTrTipoAccAltaOutResultDOMImpl rs = null;        
        CenopePetrTipoAccion objTipoAccion = null;

        rq = (CenOpePeTrTipoAccAltaInRequestDOMImpl) object.getRequest();
        rq.validateMandatoryFields();

        rs = new CenOpePeTrTipoAccAltaOutResultDOMImpl();
 
        objTipoAccion = new CenopePetrTipoAccion();
        objTipoAccion.newId(connection);
        objTipoAccion.setDesTipoAcc(rq.getNodoDatos().getDesTipoaccion());
        objTipoAccion.setOrden(rq.getNodoDatos().getOrden());
        // The audit fields hold the user id as text and this class's fully qualified name as the
        // program.
        objTipoAccion.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
        objTipoAccion.setProgramaAct(this.getClass().getName());
        objTipoAccion.insert(connection);
        
        rs.setIdTipoaccion(new Long(objTipoAccion.getIdTipoAcc()));
        rs.setOptimistLock(new Long(objTipoAccion.getOptimistLock()));
        
        return rs;
    }
    
    /**
     * Reads the record by the requested id. When read returns null, nothing is deleted and an
     * empty result is returned without error.
     */
    private static CenOpePeTrTipoAccBajaOutResultDOMImpl deletePermissionActionType  (ExecuteObject object, Connection connection) throws InvalidResult, InvalidValueFormatException, SQLException, MissingMandatoryFieldException, CenBusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException  {
        CenOpePeTrTipoAccBajaInRequestDOMImpl rq = null;
        CenOpePeTrTipoAccBajaOutResultDOMImpl rs = null; 
        CenopePetrTipoAccion objTipoAccion = null;

        rq = (CenOpePeTrTipoAccBajaInRequestDOMImpl) object.getRequest();
        rq.validateMandatoryFields();

        rs = new CenOpePeTrTipoAccBajaOutResultDOMImpl();
        
        objTipoAccion = CenopePetrTipoAccion.read(connection, rq.getNodoDatos().getIdTipoaccion());
        if (objTipoAccion != null) {
            // The lock value from the request overwrites the one just read, so the delete runs
            // with the caller's value rather than the stored one.
            objTipoAccion.setOptimistLock(rq.getNodoDatos().getOptimistLock());
            objTipoAccion.delete(connection);
        
            // Id and lock are taken from the in-memory record after delete, so they are the values
            // the delete was attempted with.
            rs.setIdTipoaccion(new Long(objTipoAccion.getIdTipoAcc()));
            rs.setOptimistLock(new Long(objTipoAccion.getOptimistLock()));
        }
        
        return rs;
    }
    
    /**
     * Like delete, it reads by id first, then overwrites the description, order, lock and audit
     * fields with the request's values before calling update.
     */
    private CenOpePeTrTipoAccModifOutResultDOMImpl updatePermissionActionType (ExecuteObject object, Connection connection) throws InvalidResult, InvalidValueFormatException, SQLException, MissingMandatoryFieldException, CenBusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException  {
        CenOpePeTrTipoAccModifInRequestDOMImpl rq = null;
        CenOpePeTrTipoAccModifOutResultDOMImpl rs = null; 
        CenopePetrTipoAccion objTipoAccion = null;

        rq = (CenOpePeTrTipoAccModifInRequestDOMImpl) object.getRequest();
        rq.validateMandatoryFields();

        rs = new CenOpePeTrTipoAccModifOutResultDOMImpl();

        objTipoAccion = CenopePetrTipoAccion.read(connection, rq.getNodoDatos().getIdTipoaccion());
        // When read returns null, nothing is updated and the result goes back with no id or lock
        // set.
        if (objTipoAccion != null) {
            objTipoAccion.setDesTipoAcc(rq.getNodoDatos().getDesTipoaccion());
            objTipoAccion.setOrden(rq.getNodoDatos().getOrden());
            // The caller's lock replaces the value read from the table before update.
            objTipoAccion.setOptimistLock(rq.getNodoDatos().getOptimistLock());
            objTipoAccion.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
            objTipoAccion.setProgramaAct(this.getClass().getName());
            objTipoAccion.update(connection);
        
            // The lock returned is read after update, so it reflects whatever update leaves on the
            // record.
            rs.setIdTipoaccion(new Long(objTipoAccion.getIdTipoAcc()));
            rs.setOptimistLock(new Long(objTipoAccion.getOptimistLock()));
        }
        
        return rs;
    }
}

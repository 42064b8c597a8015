package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePetrAislamiento;
import com.cydenex.ocen.operacion.persistence.CenopePetrHistorico;
import com.cydenex.ocen.operacion.persistence.CenopePetrPermiso;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrChangeInsuStateInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrChangeInsuStateOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrDeleteInsulationInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrDeleteInsulationOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrInsertInsulationInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrInsertInsulationOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrUpdateInsulationInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrUpdateInsulationOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrChangeInsuStateInRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrChangeInsuStateOutResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrDeleteInsulationOutResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrInsertInsulationOutResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrUpdateInsulationOutResult;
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
import java.sql.Date;
import java.sql.SQLException;
import java.util.List;

/**
 * Service that fulfills the insertion, deletion and update of an insulation for a work permit.
 * Also fulfills the change of the states of the insulations listed in the request.
 */
public class CenOpePeTrInsulation extends CenOpeStandardService {

    private static final String _ERROR_XML = "InvalidXMLFormat";
    private static final String _ERROR_QS = "ErrorWhileExecutingMethod";
    private static final String _INSERT_ACTION = "CenOpePeTrInsertInsulation";
    private static final String _DELETE_ACTION = "CenOpePeTrDeleteInsulation";
    private static final String _UPDATE_ACTION = "CenOpePeTrUpdateInsulation";
    private static final String _CHANGE_STATE_ACTION = "CenOpePeTrChangeInsuState";
    /**
     * Permit states for which changeWorkPermissionState leaves the permit untouched, together with
     * _COD_TEST.
     */
    private static final long _CARD = 1;
    private static final long _PRINTED_CARD = 2;
    private static final long _COD_REQUEST = 1; //Request
    /**
     * Used both as an insulation state in changeInsulationState and as the permit state set by
     * changeWorkPermissionState.
     */
    private static final long _COD_PENDING =  2;    //Pending
    private static final long _COD_TEST = 8; // Test

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * @see com.cydenex.ocen.domain.CenOpeStandardService#executeBusiness(com.cydenex.ocen.domain.ExecuteObject)
     */
    protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
        isf.servlets.Request rq = null;
        isf.servlets.Result rs = null;
        Connection connection = null;

        try {
            connection = object.getConnection();
            // Auto-commit is off so the insulation change, the permit state change and the history
            // row are committed together or not at all.
            connection.setAutoCommit(false);
            rq = object.getRequest();

            // The method name must match one of the four action names exactly. getResult
            // dispatches on the same names, so both chains must be changed together.
            if (rq.getMethod().getMethodName().equals(_INSERT_ACTION)) {
                rs = insertWorkPermissionInsulation(object, connection);
            } else if (rq.getMethod().getMethodName().equals(_DELETE_ACTION)) {
                rs = deleteWorkPermissionInsulation(object, connection);
            } else if (rq.getMethod().getMethodName().equals(_UPDATE_ACTION)) {
                rs = updateWorkPermissionInsulation(object, connection);
            } else if (rq.getMethod().getMethodName().equals(_CHANGE_STATE_ACTION)) {
                rs = changeInsulationState(object, connection);
            }

            // Anything thrown after this commit no longer undoes the committed changes.
            connection.commit();
            rs.setUser(rq.getUser());
            object.setBusinessObject(rs);
        } catch (SQLException e) {
            final String KEY = _ERROR_QS;
            final String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, _ERROR_QS, MESSAGE);
        } catch (InvalidResult e1) {
            final String KEY = _ERROR_XML;
            // Every error is mapped to code -100. Only an invalid result passes 1 to the message
            // format; the other cases pass 0.
            final String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),
                    new Integer(1));
            throw Exception_helper.convertToCenBusinessRuleException(e1, -100, _ERROR_XML, MESSAGE);
        } catch (InvalidRequest e2) {
            final String KEY = _ERROR_XML;
            final String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),
                    new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e2, -100, _ERROR_XML, MESSAGE);
        } catch (MissingMandatoryFieldException e3) {
            final String KEY = _ERROR_XML;
            final String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),
                    new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e3, -100, _ERROR_XML, MESSAGE);
        } catch (InvalidValueFormatException e4) {
            final String KEY = _ERROR_XML;
            final String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),
                    new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e4, -100, _ERROR_XML, MESSAGE);
        }
        catch (GcgcCorruptedRegisterException e) {
            final String KEY = _ERROR_QS;
            final String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, _ERROR_QS, MESSAGE);
        } finally  {
            try {
                if (connection != null) {
                    // This rollback runs on every exit, including after a successful commit, where
                    // it has nothing left to undo. When an exception is thrown before the commit,
                    // it discards all partial changes made in this call.
                    connection.rollback();
                    connection = null;
                }
            } catch (SQLException sqle) {
                final String KEY = _ERROR_QS;
                final String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS), new Integer(0));
                throw Exception_helper.convertToCenBusinessRuleException(sqle, -100, _ERROR_QS, MESSAGE);
            }

        }
    }

    /**
     * @see com.cydenex.ocen.domain.CenOpeStandardService#getResult(com.cydenex.ocen.domain.ExecuteObject)
     */
    protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
        isf.servlets.Request rq = null;
        isf.servlets.Result rs = null;

        rq = object.getRequest();
        try {
            if (rq.getMethod().getMethodName().equals(_INSERT_ACTION)) {
                // Each cast requires that executeBusiness stored the result type matching the same
                // method name.
                rs = (ICenOpePeTrInsertInsulationOutResult) object.getBusinessObject();
            } else if (rq.getMethod().getMethodName().equals(_DELETE_ACTION)) {
                rs = (ICenOpePeTrDeleteInsulationOutResult) object.getBusinessObject();
            } else if (rq.getMethod().getMethodName().equals(_UPDATE_ACTION)) {
                rs = (ICenOpePeTrUpdateInsulationOutResult) object.getBusinessObject();
            } else if (rq.getMethod().getMethodName().equals(_CHANGE_STATE_ACTION)) {
                rs = (ICenOpePeTrChangeInsuStateOutResult) object.getBusinessObject();
            }
        } catch (InvalidRequest e1) {
            final String KEY = _ERROR_XML;
            final String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),
                    new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e1, -100, _ERROR_XML, MESSAGE);
        }

        try {
            // Failures to set the user are only printed, and the result is still returned.
            rs.setUser(rq.getUser());
        } catch (InvalidResult e2) {
            e2.printStackTrace();
        } catch (InvalidRequest e3) {
            e3.printStackTrace();
        }

        return rs;
    }

    /**
     * Inserts a new insulation for a work permit.
     *
     * @param object           the execution data associated to the service being executed
     * @param connection       the active connection to use
     * @throws InvalidResult if the resulting object to return cannot be mounted
     * @throws InvalidValueFormatException if any attribute of the input request object contains
     *                                     a value in an invalid format
     * @throws SQLException if there is a problem reading info from the database
     * @throws MissingMandatoryFieldException if some mandatory field is missing in the
     *                                        input request object
     * @throws CenBusinessRuleException
     * @throws InvalidRequest
     */
    private CenOpePeTrInsertInsulationOutResultDOMImpl insertWorkPermissionInsulation(final ExecuteObject object, final Connection connection)
            throws InvalidResult, InvalidValueFormatException, SQLException, MissingMandatoryFieldException,
            CenBusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException{

        CenOpePeTrInsertInsulationInRequestDOMImpl rq = null;
        CenOpePeTrInsertInsulationOutResultDOMImpl rs = null;
        CenopePetrAislamiento objCenopePetrAislamiento = null;
        long insulationOrder = 1;

        rq = (CenOpePeTrInsertInsulationInRequestDOMImpl) object.getRequest();
        rq.validateMandatoryFields();

        rs = new CenOpePeTrInsertInsulationOutResultDOMImpl();
        rs.setUser(rq.getUser());

        //Calculate the last used order and increase it with one
        List searchCenopePetrAislamiento = CenopePetrAislamiento.search(connection, "ID_PERMISO = " + rq.getData().getPermissionId(), "N_AISLAMIENTO DESC");
        // The search is ordered by N_AISLAMIENTO descending, so element 0 holds the highest order
        // number. With no rows for the permit, the order stays 1; with orders 1, 2 and 3 present,
        // the new one is 4.
        if (searchCenopePetrAislamiento.size() > 0) {
            CenopePetrAislamiento auxObjCenopePetrAislamiento = (CenopePetrAislamiento) searchCenopePetrAislamiento.get(0);
            insulationOrder = auxObjCenopePetrAislamiento.getNAislamiento() + 1;
        }

        //Insert the insulation
        objCenopePetrAislamiento = new CenopePetrAislamiento();
        objCenopePetrAislamiento.newId(connection);
        // The danger code is stored with the order as a suffix, for example code "E" with order 4
        // becomes "E-4".
        objCenopePetrAislamiento.setCodTpeligro(rq.getData().getTdangerCod() + "-" + insulationOrder);
        objCenopePetrAislamiento.setIdPermiso(rq.getData().getPermissionId());
        objCenopePetrAislamiento.setNAislamiento(insulationOrder);
        objCenopePetrAislamiento.setElemento(rq.getData().getElement());
        objCenopePetrAislamiento.setEstadoAis(rq.getData().getStatusIns());
        objCenopePetrAislamiento.setPosicionConexion(rq.getData().getConnectionPosition());
        objCenopePetrAislamiento.setPosicionDesconexion(rq.getData().getDisconnectionPosition());
        // Without an emergency replacement date the field is left unset on the new row.
        if (rq.getData().getEmrgReplacement() != null)
        	objCenopePetrAislamiento.setReposicionEmrgExtended(new java.sql.Date(rq.getData().getEmrgReplacement().getTime()));
        objCenopePetrAislamiento.setLibro(rq.getData().getBook());
        objCenopePetrAislamiento.setTrabajo(rq.getData().getWork());
        // The user id is stored as its decimal string form.
        objCenopePetrAislamiento.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
        objCenopePetrAislamiento.setProgramaAct(this.getClass().getName());
        objCenopePetrAislamiento.insert(connection);

        //Change permission state
        this.changeWorkPermissionState(object, objCenopePetrAislamiento.getIdPermiso(), connection);

        //Construct output
        rs.setId(objCenopePetrAislamiento.getIdAislamiento());
        // The lock value is read after the insert, so it reflects the row as stored.
        rs.setOptimistLock(objCenopePetrAislamiento.getOptimistLock());

        return rs;
    }

    /**
     * Updates a insulation object.
     *
     * @param object            the object that wraps all the data related to the incoming
     *                          request
     * @param connection        the connection to use
     * @throws SQLException if there is a problem reading info from the database
     * @throws MissingMandatoryFieldException if some mandatory field is missing in the
     *                                        input request object
     * @throws CenBusinessRuleException
     */
    private CenOpePeTrUpdateInsulationOutResultDOMImpl updateWorkPermissionInsulation(final ExecuteObject object, final Connection connection)
            throws InvalidResult, InvalidValueFormatException, SQLException, MissingMandatoryFieldException,
            CenBusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException {

        CenOpePeTrUpdateInsulationInRequestDOMImpl rq = null;
        CenOpePeTrUpdateInsulationOutResultDOMImpl rs = null;
        CenopePetrAislamiento objCenopePetrAislamiento = null;

        rq = (CenOpePeTrUpdateInsulationInRequestDOMImpl) object.getRequest();
        rq.validateMandatoryFields();

        rs = new CenOpePeTrUpdateInsulationOutResultDOMImpl();
        rs.setUser(rq.getUser());

        //Update the insulation
        objCenopePetrAislamiento = CenopePetrAislamiento.read(connection, rq.getData().getInsulationId());
        if (objCenopePetrAislamiento == null)
            throw new CenBusinessRuleException(100, "RegisterNotFound",
                String_helper.format(object.getBundleValue("RegisterNotFound"), "PETR_AISLAMIENTO: " + rq.getData().getInsulationId()));
        // The lock value sent by the client is set on the row before it is written. The value read
        // back afterwards is returned to the client for its next request.
        objCenopePetrAislamiento.setOptimistLock(rq.getData().getOptimistLock());
        // The suffix reuses the stored order number, so an update can change the danger code but
        // never the order.
        objCenopePetrAislamiento.setCodTpeligro(rq.getData().getTdangerCod() + "-" + objCenopePetrAislamiento.getNAislamiento());
        objCenopePetrAislamiento.setElemento(rq.getData().getElement());
        objCenopePetrAislamiento.setEstadoAis(rq.getData().getStatusIns());
        objCenopePetrAislamiento.setPosicionConexion(rq.getData().getConnectionPosition());
        objCenopePetrAislamiento.setPosicionDesconexion(rq.getData().getDisconnectionPosition());
        // When no emergency replacement date is sent, the stored value is left as it was rather
        // than cleared.
        if (rq.getData().getEmrgReplacement() != null) {
        	objCenopePetrAislamiento.setReposicionEmrgExtended(new java.sql.Date(rq.getData().getEmrgReplacement().getTime()));
        }
        objCenopePetrAislamiento.setLibro(rq.getData().getBook());
        objCenopePetrAislamiento.setTrabajo(rq.getData().getWork());
        objCenopePetrAislamiento.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
        objCenopePetrAislamiento.setProgramaAct(this.getClass().getName());
        objCenopePetrAislamiento.update(connection);

        //Change permission state
        this.changeWorkPermissionState(object, objCenopePetrAislamiento.getIdPermiso(), connection);

        //Construct output
        rs.setId(objCenopePetrAislamiento.getIdAislamiento());
        rs.setOptimistLock(objCenopePetrAislamiento.getOptimistLock());

        return rs;
    }

    /**
     * Deletes a insulation for the work permit.
     *
     * @param object            the object that wraps all the data related to the incoming request
     * @param connection        the connection to use
     * @throws InvalidResult if the resulting object to return cannot be mounted
     * @throws InvalidValueFormatException if any attribute of the input request object contains
     *                                     a value in an invalid format
     * @throws SQLException if there is a problem reading info from the database
     * @throws MissingMandatoryFieldException if some mandatory field is missing in the
     *                                        input request object
     * @throws CenBusinessRuleException
     * @throws InvalidRequest
     */
    private CenOpePeTrDeleteInsulationOutResultDOMImpl deleteWorkPermissionInsulation(final ExecuteObject object, final Connection connection)
            throws InvalidResult, InvalidValueFormatException, SQLException, MissingMandatoryFieldException,
            CenBusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException {

        CenOpePeTrDeleteInsulationInRequestDOMImpl rq = null;
        CenOpePeTrDeleteInsulationOutResultDOMImpl rs = null;
        CenopePetrAislamiento objCenopePetrAislamiento = null;

        rq = (CenOpePeTrDeleteInsulationInRequestDOMImpl) object.getRequest();
        rq.validateMandatoryFields();
        rs = new CenOpePeTrDeleteInsulationOutResultDOMImpl();

        //Delete the insulation
        objCenopePetrAislamiento = CenopePetrAislamiento.read(connection, rq.getData().getInsulationId());
        if (objCenopePetrAislamiento == null)
            throw new CenBusinessRuleException(100, "RegisterNotFound",
                String_helper.format(object.getBundleValue("RegisterNotFound"), "PETR_AISLAMIENTO: " + rq.getData().getInsulationId()));
        // The row is read before deleting so that its permit id is still available for the permit
        // state change that follows.
        objCenopePetrAislamiento.setOptimistLock(rq.getData().getOptimistLock());
        objCenopePetrAislamiento.delete(connection);

        //Change permission state
        this.changeWorkPermissionState(object, objCenopePetrAislamiento.getIdPermiso(), connection);

        //Construct result
        rs.setInsulationId(objCenopePetrAislamiento.getIdAislamiento());
        // The lock value returned is the one held by the object after delete.
        rs.setOptimistLock(objCenopePetrAislamiento.getOptimistLock());

        return rs;
    }

    /**
     * Changes the state of the insulations listed in the request. A change to pending is only
     * applied to insulations whose previous state was request.
     *
     * @param object           the object that wraps all the data related to the incoming request
     * @param connection       the active connection to use
     * @throws InvalidResult if the resulting object to return cannot be mounted
     * @throws InvalidValueFormatException if any attribute of the input request object contains
     *                                     a value in an invalid format
     * @throws SQLException if there is a problem reading info from the database
     * @throws MissingMandatoryFieldException if some mandatory field is missing in the
     *                                        input request object
     * @throws CenBusinessRuleException
     * @throws InvalidRequest
     */
    private static CenOpePeTrChangeInsuStateOutResultDOMImpl changeInsulationState(final ExecuteObject object, final Connection connection)
            throws InvalidResult, InvalidValueFormatException, SQLException, MissingMandatoryFieldException,
            CenBusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException {

        CenOpePeTrChangeInsuStateInRequestDOMImpl rq = null;
        CenOpePeTrChangeInsuStateOutResultDOMImpl rs = null;
        ICenOpePeTrChangeInsuStateInRequest.Data.InsulationsList insulationList = null;
        ICenOpePeTrChangeInsuStateInRequest.Data.InsulationsList.Insulation insulation = null;
        int numInsulations = 0;
        ICenOpePeTrChangeInsuStateOutResult.InsulationsList insulationListResult = null;
        ICenOpePeTrChangeInsuStateOutResult.InsulationsList.Insulation insulationResult = null;
        CenopePetrAislamiento objAislamiento = null;

        rq = (CenOpePeTrChangeInsuStateInRequestDOMImpl) object.getRequest();
        rq.validateMandatoryFields();

        rs = new CenOpePeTrChangeInsuStateOutResultDOMImpl();

        //Update the listed insulations with the new state
        insulationList = rq.getData().getInsulationsList();
        // Every entry from 0 to the count minus one is processed in the order it was sent.
        numInsulations = insulationList.getInsulationCount();
        insulationListResult = new ICenOpePeTrChangeInsuStateOutResult.InsulationsList();
        for (int i = 0; i < numInsulations; i++) {
            insulation = insulationList.getInsulation(i);
            // A listed insulation is updated unless its new state is pending (2). A change to
            // pending is applied only when the old state sent in the request is request (1). For
            // example, old 1 to new 2 is applied, old 8 to new 2 is skipped, and old 8 to new 1 is
            // applied. The old state is taken from the request, not from the stored row.
            if ((insulation.getNewState().longValue() != _COD_PENDING) || ((insulation.getNewState().longValue() == _COD_PENDING) && (insulation.getOldState().longValue() == _COD_REQUEST))) {
	            objAislamiento = CenopePetrAislamiento.read(connection, insulation.getInsulationId());
	            objAislamiento.setEstadoAis(insulation.getNewState());
	            objAislamiento.setOptimistLock(insulation.getOptimistLock());
	            // Each insulation is written separately, but all of them belong to the single
	            // transaction committed by executeBusiness.
	            objAislamiento.update(connection);

	            insulationResult = new ICenOpePeTrChangeInsuStateOutResult.InsulationsList.Insulation();
	            insulationResult.setInsulationId(insulation.getInsulationId());
	            insulationResult.setOptimistLock(new Long(objAislamiento.getOptimistLock()));
	            // Only insulations that were actually updated are added, so skipped ones do not
	            // appear in the result. An empty input list yields an empty result list.
	            insulationListResult.addInsulation(insulationResult);
            }
        }
        rs.setInsulationsList(insulationListResult);

        return rs;
    }

    /**
     * Changes the state of a work permit to pending and records the change in the history,
     * unless the permission does not exist or is already in state 1, 2 or 8.
     *
     * @param object  the object that wraps all the data related to the incoming request
     * @param permissionId     the identifier of the work permission to update
     * @param connection       the connection to use
     * @return it will return 0 if the permission have been updated; -1 if no action were done.
     * @throws SQLException if there is a problem reading info from the database
     * @throws InvalidRequest
     */
    private int changeWorkPermissionState(final ExecuteObject object, final long permissionId, final Connection connection)
            throws SQLException, InvalidRequest, GcgcCorruptedRegisterException {
        CenopePetrHistorico objectHistoric = null;
        CenopePetrPermiso objectPermission = null;
        int result = -1;

        //Read the permission
        objectPermission = CenopePetrPermiso.read(connection, permissionId);
        // The permit is left untouched when it cannot be read or its state is 1, 2 or 8. That
        // means an already pending permit gets no second update and no new history row. In those
        // cases -1 is returned.
        if (objectPermission == null || objectPermission.getEstado() == _PRINTED_CARD || objectPermission.getEstado() == _CARD || objectPermission.getEstado() == _COD_TEST) {
            return result;
        }

        //Change the state of the permission
        objectPermission.setEstado(_COD_PENDING);
        objectPermission.update(connection);

        // The history row is written after the update, so the state it copies is always the new
        // pending value.
        objectHistoric = new CenopePetrHistorico();
        objectHistoric.newId(connection);
        objectHistoric.setCodPermiso(objectPermission.getCodPermiso());
        objectHistoric.setIdPermiso(objectPermission.getIdPermiso());
        objectHistoric.setEstado(objectPermission.getEstado());
        objectHistoric.setVersion(objectPermission.getVersion());
        objectHistoric.setFechaFinPtExtended(objectPermission.getFFin());
        // The acting user id is stored as a decimal string, as on the insulation rows.
        objectHistoric.setCodUsuarioAct(Long.toString(object.getRequest().getUser().getId()));
        objectHistoric.setProgramaAct(this.getClass().getName());
        objectHistoric.insert(connection);

        result = 0;

        return result;
    }

}

/*
 * Creates or updates a general insulation record from a request, links an action record to it,
 * commits, and keeps a result holding the record id and optimistic-lock values. A mode of "A"
 * builds a new record with a fresh id. Any other mode loads the existing record by the id in the
 * request. The action is looked up and updated in both modes. executeBusiness must run before
 * getResult, which only hands back the object that executeBusiness stored. Each checked failure is
 * rethrown as a CenBusinessRuleException with code -100 and a message from the resource bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenopePetrAccion;
import com.cydenex.ocen.operacion.persistence.CenopePetrAislaGen;
import com.cydenex.ocen.operacion.persistence.CenopePetrAislamiento;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrInsulationGenInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrInsulationGenOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrInsulationGenOutResult;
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
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpePeTrInsulationGenService  extends CenOpeStandardService{

/** *
* whole object String method. */
public String toString(){
	return ObjectAnalyzer.toString(this, false, true);
}

/**
 * Passed as the single format argument when building the "not exist" and InvalidRequest messages.
 */
private static final int INPUT=0;
/**
 * Every exception thrown by this service carries this code.
 */
private static final int ERROR_BUSSINES_CODE=-100;
private static final String CORRUPTED_REGISTER = "CorruptedRegister";
/**
 * Only this exact mode value takes the creation path; every other value, including _D, goes
 * through the load-and-update path.
 */
private static final String _A = "A";
private static final String _D = "D";

/**
 * Public entry point that delegates to the private implementation.
 */
public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
    executeBusinessImpl(object);
}

/** *
* executeBusiness<br> *
* Performs internal rules over the DTOs
*@param object The object interface *
* @exception CenBusinessRuleException
*/
private void executeBusinessImpl(ExecuteObject object)
		throws CenBusinessRuleException {

	CenOpePeTrInsulationGenInRequestDOMImpl rq;
    ICenOpePeTrInsulationGenOutResult rs = null;
    CenopePetrAislaGen pCenopePetr = null;
    CenopePetrAccion pCenopePetrAcc = null;
    Vector vAux = null;
    boolean booNew = false;

    rq =
        (CenOpePeTrInsulationGenInRequestDOMImpl)object.getRequest();
    ResourceBundle resourceBundle = object.getBundle();
    Log logInstance = Log.getInstance();

    try {
    // Runs before any data is read, so a missing field goes to the MissingMandatoryFieldException
    // handler.
    rq.validateMandatoryFields();

    if (!rq.getData().getMode().equals(_A)) {
        // The id is turned into a string, trimmed and parsed as a long, so an input of " 42" gives
        // the clause "ID_AISLA_GEN = 42". A non-numeric id throws NumberFormatException, which is
        // reported as InvalidRequestXMLFormat.
        String sWhere = "ID_AISLA_GEN = " + Long.parseLong(String.valueOf(rq.getData().getIdAislaGen()).trim());
        vAux = CenopePetrAislaGen.search(object.getConnection(), sWhere, "");
        // No matching row means the record cannot be updated, so the request is refused with
        // ErrorAislaGenNotExit.
        if (vAux.isEmpty()) {
            String strKey = "ErrorAislaGenNotExit";
            String message = String_helper.format(resourceBundle.getString(strKey), new Integer(INPUT));
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, message);
        }
        // Only the first match is used.
        pCenopePetr = (CenopePetrAislaGen) vAux.get(0);
    } else {
        booNew = true;
        pCenopePetr = new CenopePetrAislaGen();
        // Gets a fresh key through the connection before any fields are set or the record is
        // inserted.
        pCenopePetr.newId(object.getConnection());
    }

    pCenopePetr.setElemento(rq.getData().getElement());
    pCenopePetr.setPosicionConexion(rq.getData().getConnectionPosition());
    pCenopePetr.setPosicionDesconexion(rq.getData().getDisconnectionPosition());
    pCenopePetr.setTrabajo(rq.getData().getWork());
    // The update timestamp is set on every call to the current time, as a java.sql.Date.
    pCenopePetr.setFecHorActExtended(new Date(new java.util.Date().getTime()));
    pCenopePetr.setCodUsuarioAct(Long.toString(rq.getUser().getId()));
    // Records the fully qualified class name of this service as the program that made the change.
    pCenopePetr.setProgramaAct(new CenOpePeTrInsulationGenService().getClass().getName());

    // Only the creation path sets a creation timestamp. Only the update path copies the client's
    // optimistic-lock value onto the record before updating.
    if (booNew) {
        pCenopePetr.setFecHorCreacionExtended(new Date(new java.util.Date().getTime()));
        pCenopePetr.insert(object.getConnection());
    } else {
        pCenopePetr.setOptimistLock(rq.getData().getOptimistLock());
        pCenopePetr.update(object.getConnection());
    }

//  Arreglo para actualizar ACCCION
    String sWhereAcc = "ID_ACCION = " + Long.parseLong(String.valueOf(rq.getData().getIdAction()).trim());
    vAux = CenopePetrAccion.search(object.getConnection(), sWhereAcc, "");
    if (vAux.isEmpty()) {
        String strKey = "ErrorAccionNotExit";
        String message = String_helper.format(resourceBundle.getString(strKey), new Integer(INPUT));
        throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, message);
    }
    pCenopePetrAcc = (CenopePetrAccion) vAux.get(0);
    // Points the action at the insulation id. On the creation path this is the newly generated id.
    pCenopePetrAcc.setIdAislaGen(pCenopePetr.getIdAislaGen());
    pCenopePetrAcc.update(object.getConnection());

    rs = new CenOpePeTrInsulationGenOutResultDOMImpl();
    // The id and lock are read back after the insert or update, so the client gets the values as
    // they were saved.
    rs.setIdAislaGen(pCenopePetr.getIdAislaGen());
    rs.setOptimistLock(pCenopePetr.getOptimistLock());
    if (pCenopePetrAcc != null) {
        rs.setOptimistLockAction(pCenopePetrAcc.getOptimistLock());
    }
    // The commit comes before the result is validated. A result validation failure therefore
    // surfaces as InvalidResult after the data is saved.
    object.commit();
	rs.validateMandatoryFields();

	// Stored here so that getResult can return it later.
	object.setBusinessObject(rs);

	} catch (BusinessRuleException ex) {
		// The description of the original exception is used as both the key and the message.
		throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
	} catch (InvalidRequest e) {
		String key = "InvalidXMLFormat";
		String message = String_helper.format(object.getBundleValue(key), new Integer(INPUT));
		throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
	} catch (InvalidResult e) {
		String key = "InvalidXMLFormat";
		String message = object.getBundleValue(key);
		throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
	} catch (MissingMandatoryFieldException e) {

		// Only missing-field, SQL and corrupted-register failures are logged, each with a
		// timestamp.
		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

		String key = "MissingMandatoryFieldInRequestXML";
		String message = object.getBundleValue(key);
		throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
	} catch (InvalidValueFormatException e) {
		String key = "InvalidRequestXMLFormat";
		String message = object.getBundleValue(key);
		throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
	} catch (NumberFormatException e) {
		String key = "InvalidRequestXMLFormat";
		String message = object.getBundleValue(key);
		throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
	} catch (SQLException e) {

		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

		String key = "ErrorWhileOperatingDatabase";
		String message = object.getBundleValue(key);
		throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
	} catch (GcgcCorruptedRegisterException e) {

		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

		String key = "CorruptedRegister";
		String message = object.getBundleValue(key);
		throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
	}
}

/**
 * Runs the named query with the insulation id as its only parameter and reads only the first
 * result list. For each row, it loads the insulation record whose key is the row's first column.
 * It then copies element, positions and work from the request, stamps the audit fields and updates
 * the record. A null query result updates nothing.
 */
private void updateAssociatedInsulate(CenOpePeTrInsulationGenInRequestDOMImpl rq, ExecuteObject object, long ll_idAislaGen) throws CenBusinessRuleException,SQLException,InvalidRequest,GcgcCorruptedRegisterException{

    final String strMethodName = "CENOPE_PETR_GET_ASOCIATED_INSULATE";
    List queryNumberOne=null;
    Object [] record=null;
    Iterator iterator = null;

    Object[][] obQueryValue =
        new Object[1][1];
    obQueryValue[0][0] = new Long(ll_idAislaGen);

    List vecQS= null;

    vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, object, object.getConnection());

    if (vecQS != null){

        queryNumberOne = (List)vecQS.get(0);
        CenopePetrAislamiento cenopePetrAis = null;
        iterator = queryNumberOne.iterator();

        while (iterator.hasNext()){
            record = (Object[])iterator.next();

            cenopePetrAis = CenopePetrAislamiento.read(object.getConnection(), new Long(record[0].toString()));
            cenopePetrAis.setPosicionConexion(rq.getData().getConnectionPosition());
            cenopePetrAis.setPosicionDesconexion(rq.getData().getDisconnectionPosition());
            cenopePetrAis.setTrabajo(rq.getData().getWork());
            cenopePetrAis.setElemento(rq.getData().getElement());
            cenopePetrAis.setFecHorActExtended(new Date(new java.util.Date().getTime()));
            cenopePetrAis.setCodUsuarioAct(Long.toString(rq.getUser().getId()));
            cenopePetrAis.setProgramaAct(new CenOpePeTrInsulationGenService().getClass().getName());
            cenopePetrAis.update(object.getConnection());
        }

    }
}

/** *
* getResult<br> *
* Returns the response DTO
*@param object The object interface *
@exception CenBusinessRuleException
*/
public Result getResult(ExecuteObject object)
		throws CenBusinessRuleException {

	// Returns whatever executeBusiness stored. If executeBusiness has not run, this is whatever
	// the object already holds.
	Result result = null;
	result = (Result) object.getBusinessObject();
	return result;
}

}

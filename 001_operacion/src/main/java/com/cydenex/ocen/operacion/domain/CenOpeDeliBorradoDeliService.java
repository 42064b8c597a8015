package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDeliAgenteZt;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoOl;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoZt;
import com.cydenex.ocen.operacion.persistence.CenopeDeliJefeTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopeDeliManiobras;
import com.cydenex.ocen.operacion.persistence.CenopeDeliResposicion;
import com.cydenex.ocen.operacion.persistence.CenopeDeliRetenes;
import com.cydenex.ocen.operacion.persistence.CenopeDeliTramos;
import com.cydenex.ocen.operacion.persistence.CenopeIndispDeli;
import com.cydenex.ocen.operacion.servlets.CenOpeDeliBorradoDeliINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeliBorradoDeliOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeliBorradoDeliOUTResult;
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

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Object of this class are responsible for executing the Dms business.
 * 
 * Class can be a singleton. Consequently it should not contain any collaborator
 * that stores execution status.
 */
public class CenOpeDeliBorradoDeliService extends CenOpeStandardService {

    /**
     * Argument passed to String_helper.format for request-side error messages.
     */
    private final static int INPUT = 0;
    /**
     * Code carried by every CenBusinessRuleException this service throws.
     */
    private final static int ERROR_BUSSINES_CODE = -100;

    // Error code for corrupted records in database.
    private final static String CORRUPTED_REGISTER = "CorruptedRegister";

    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Business logic for deleting a DMs
     * 
     * 
     * @param object
     *            The request for this method.
     */
    public void executeBusiness(ExecuteObject object)
    throws CenBusinessRuleException  {
        executeBusinessImpl(object);
    }

    /**
     * Business logic for deleting a DMs
     * 
     * 
     * @param object
     *            Object of class ExecuteObject that contains the request and
     *            database connection.
     * @throws CenBusinessRuleException
     */
    private void executeBusinessImpl(ExecuteObject object)
    throws CenBusinessRuleException  {

        // Alias for the service input of the service.
        CenOpeDeliBorradoDeliINRequestDOMImpl rq = (CenOpeDeliBorradoDeliINRequestDOMImpl) object
        .getRequest();

        // Alias for the service output of the service.
        ICenOpeDeliBorradoDeliOUTResult rs = null;

        // Where condition for searches.
        String sWhere = "";

        // Auxiliary vector.
        Vector vAux = new Vector();

        CenopeDeliDescargos pCenopeDeliDescargos = null;
        // ***************************************************************
        // Getting header and remote information.

        ResourceBundle resourceBundle = object.getBundle();
        // Obtaining log service object's instance.
        Log logInstance = Log.getInstance();

        // Every search and delete below uses the connection of the execute object. Commit is
        // reached only after all of them succeed. Any exception raised before commit leaves
        // without committing and is rethrown as CenBusinessRuleException with code -100.
        try {

            // ***************************************************************
            // Validating mandatory fields in the request.
            rq.validateMandatoryFields();

            // *********************************************************************
            // Check DMS existence.
            // *********************************************************************
            sWhere = "ID_DELI_DESCARGOS = " + rq.getIdDeli().longValue();

            // An empty result aborts the service before any associated row is touched. Only the
            // first matching header row is deleted later.
            vAux = CenopeDeliDescargos.search(object.getConnection(), sWhere, "");

            // Checking for existence if the DMS.
            if (vAux.isEmpty()) {
                // Creating the description of the error.
                String strKey = "ErrorAsocIndispNotExit";
                // The bundle text is formatted with INPUT (0) as its single argument.
                String sMESSAGE = String_helper.format(resourceBundle
                        .getString("ErrorAsocIndispNotExit"), new Integer(INPUT));
                // Throwing exception if the the DMS does not exist.
                throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,
                        "ErrorAsocIndispNotExit", sMESSAGE);
            }

            //********************************************************************//
            // Delete Asociated Deli Data.
            deleteAsocDeliIndisp(object,rq.getIdDeli().longValue(),rq.getUser().getId());
            // Child rows keyed by ID_DELI_DESCARGOS are removed table by table. The header row is
            // deleted only after all of them, so no associated row is left referring to a deleted
            // DMS.
            deleteAsocDeliTramo(object,rq.getIdDeli().longValue(),rq.getUser().getId());
            deleteAsocDeliManiobra(object,rq.getIdDeli().longValue(),rq.getUser().getId());
            deleteAsocDeliReten(object,rq.getIdDeli().longValue(),rq.getUser().getId());
            // Repositioning rows are deleted only while that tab flag is on. With the flag off,
            // any CenopeDeliResposicion rows for this id stay in the database.
            if (CenOpeShared.getOpeDeliActivarPestañaReposicion()) {
			    deleteAsocDeliReposicion(object,rq.getIdDeli().longValue(),rq.getUser().getId());
            }
            deleteAsocDeliEquipos(object,rq.getIdDeli().longValue(),rq.getUser().getId());
            //********************************************************************//

            // Obtaining the first record of the vector.
            pCenopeDeliDescargos = (CenopeDeliDescargos) vAux.get(0);

            // Fill in the data that go to change in the record.
            pCenopeDeliDescargos.setOptimistLock(rq.getOptimistLock());

            // Delete the record in database.
            pCenopeDeliDescargos.delete(object.getConnection());

            // Constructing the output data for the service.
            rs = new CenOpeDeliBorradoDeliOUTResultDOMImpl();

            // The result carries only the requested id.
            rs.setIdDeli(rq.getIdDeli());

            // Closing the transaction with the database.
            object.commit();

            // Validating that the result is completed.
            ((CenOpeDeliBorradoDeliOUTResultDOMImpl) rs).validateMandatoryFields();

            // Setting the service result in the transport object.
            object.setBusinessObject(rs);

            // Final catch sections for managing exceptions of different kind.

        } catch (BusinessRuleException ex) {

            // The error description is used both as key and as message of the rethrown exception.
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,ex.getErrorDescription(),ex.getErrorDescription());

        } catch (InvalidRequest e) {

            // The request must be valid.
            // Creating the description of the error.
            String key = "InvalidXMLFormat";
            // Only this handler formats the message with INPUT; the other handlers pass the bundle
            // text unchanged.
            String message = String_helper.format(object.getBundleValue(key),
                    new Integer(INPUT));

            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key,
                    message);

        } catch (InvalidResult e) {

            // The result must be valid.
            // Creating the description of the error.
            String key = "InvalidXMLFormat";
            String message = object.getBundleValue(key);

            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key,
                    message);

        } catch (MissingMandatoryFieldException e) {
            // Missing fields are logged with a timestamp before being mapped to the bundle key.
            // Format errors are not logged.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]"); 

            String key = "MissingMandatoryFieldInRequestXML";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key,
                    message);

        } catch (InvalidValueFormatException e) {

            // One field of the request had a format error, i.e., the XML had
            // fields
            // that were assigned values with the wrong data type.
            // Creating the description of the error.
            String key = "InvalidRequestXMLFormat";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key,
                    message);

        } catch (SQLException e) {
            // The exception text goes only to the log; the caller receives the bundle message for
            // ErrorWhileOperatingDatabase.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]"); 

            String key = "ErrorWhileOperatingDatabase";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key,
                    message);

        } catch (isf.persistence.GcgcCorruptedRegisterException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]"); 
            // Corrupt data in database.
            // Creating the description of the error.
            String key = CORRUPTED_REGISTER;
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key,
                    message);
        }

    }

    /**
     * Deletes every CenopeIndispDeli row of the given DMS, one at a time, on the shared
     * connection. No matching row means nothing is deleted. Errors are not caught here; they reach
     * executeBusinessImpl, which maps them to CenBusinessRuleException.
     */
    private void deleteAsocDeliIndisp(ExecuteObject object,
            long lDeli, long lUser)
    throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
        String sWhere = "";
        Vector vAux = new Vector();
        CenopeIndispDeli pCenopeIndispDeli = null;

        sWhere = "ID_DELI_DESCARGOS = " + lDeli;

        vAux = CenopeIndispDeli.search(object.getConnection(), sWhere, "");

        if(!vAux.isEmpty()){
            for(int i=0;i<vAux.size();i++){
                pCenopeIndispDeli = (CenopeIndispDeli)vAux.get(i);
                //            Delete the record in database.
                pCenopeIndispDeli.delete(object.getConnection());
            }
        }

    }

    /**
     * Same pattern as above, applied to CenopeDeliTramos rows.
     */
    private void deleteAsocDeliTramo(ExecuteObject object,
            long lDeli, long lUser)
    throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
        String sWhere = "";
        Vector vAux = new Vector();
        CenopeDeliTramos pCenopeDeliTramos = null;

        sWhere = "ID_DELI_DESCARGOS = " + lDeli;

        vAux = CenopeDeliTramos.search(object.getConnection(), sWhere, "");

        if(!vAux.isEmpty()){
            for(int i=0;i<vAux.size();i++){
                pCenopeDeliTramos = (CenopeDeliTramos)vAux.get(i);
                //            Delete the record in database.
                pCenopeDeliTramos.delete(object.getConnection());
            }
        }

    }

    /**
     * Same pattern as above, applied to CenopeDeliManiobras rows.
     */
    private void deleteAsocDeliManiobra(ExecuteObject object,
            long lDeli, long lUser)
    throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
        String sWhere = "";
        Vector vAux = new Vector();
        CenopeDeliManiobras pCenopeDeliManiobras = null;

        sWhere = "ID_DELI_DESCARGOS = " + lDeli;

        vAux = CenopeDeliManiobras.search(object.getConnection(), sWhere, "");

        if(!vAux.isEmpty()){
            for(int i=0;i<vAux.size();i++){
                pCenopeDeliManiobras = (CenopeDeliManiobras)vAux.get(i);
                //            Delete the record in database.
                pCenopeDeliManiobras.delete(object.getConnection());
            }
        }

    }

    /**
     * Same pattern as above, applied to CenopeDeliRetenes rows.
     */
    private void deleteAsocDeliReten(ExecuteObject object,
            long lDeli, long lUser)
    throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
        String sWhere = "";
        Vector vAux = new Vector();
        CenopeDeliRetenes pCenopeDeliRetenes = null;

        sWhere = "ID_DELI_DESCARGOS = " + lDeli;

        vAux = CenopeDeliRetenes.search(object.getConnection(), sWhere, "");

        if(!vAux.isEmpty()){
            for(int i=0;i<vAux.size();i++){
                pCenopeDeliRetenes = (CenopeDeliRetenes)vAux.get(i);
                //            Delete the record in database.
                pCenopeDeliRetenes.delete(object.getConnection());
            }
        }

    }
    
    /**
     * Called only when the repositioning tab flag is on. Deletes every CenopeDeliResposicion row
     * of the DMS.
     */
    private void deleteAsocDeliReposicion(ExecuteObject object,
            long lDeli, long lUser)
    throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
        CenopeDeliResposicion deliResposicion = null;

        String sWhere = "ID_DELI_DESCARGOS = " + lDeli;

        Vector vAux = CenopeDeliResposicion.search(object.getConnection(), sWhere, "");

        if(!vAux.isEmpty()){
            for(int i=0;i<vAux.size();i++){
            	deliResposicion = (CenopeDeliResposicion)vAux.get(i);
            	deliResposicion.delete(object.getConnection());
            }
        }
    }

    /**
     * Deletes the rows of five tables for the DMS in a fixed order: CenopeDeliEquipoOl,
     * CenopeDeliAgenteZt, CenopeDeliEquipoZt, CenopeDeliJefeTrabajo, CenopeDeliEquipoTrabajo. A
     * failure in any table stops the remaining ones and propagates to the caller.
     */
    private void deleteAsocDeliEquipos(ExecuteObject object,
            long lDeli, long lUser)
    throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
        String sWhere = "";
        Vector vAux = new Vector();
        CenopeDeliEquipoOl pEquipoOl = null;
        CenopeDeliAgenteZt pAgenteZt = null;
        CenopeDeliEquipoZt pEquipoZt = null;
        CenopeDeliJefeTrabajo pJefe = null;
        CenopeDeliEquipoTrabajo pEquipoTbjo = null;

        // The same condition is reused for all five searches, and vAux is overwritten by each one.
        sWhere = "ID_DELI_DESCARGOS = " + lDeli;

        vAux = CenopeDeliEquipoOl.search(object.getConnection(), sWhere, "");

        if(!vAux.isEmpty()){
            for(int i=0;i<vAux.size();i++){
                pEquipoOl = (CenopeDeliEquipoOl)vAux.get(i);
                //            Delete the record in database.
                pEquipoOl.delete(object.getConnection());
            }
        }
        vAux = CenopeDeliAgenteZt .search(object.getConnection(), sWhere, "");

        if(!vAux.isEmpty()){
            for(int i=0;i<vAux.size();i++){
                pAgenteZt = (CenopeDeliAgenteZt)vAux.get(i);
                //            Delete the record in database.
                pAgenteZt.delete(object.getConnection());
            }
        }
        vAux = CenopeDeliEquipoZt  .search(object.getConnection(), sWhere, "");

        if(!vAux.isEmpty()){
            for(int i=0;i<vAux.size();i++){
                pEquipoZt = (CenopeDeliEquipoZt)vAux.get(i);
                //            Delete the record in database.
                pEquipoZt.delete(object.getConnection());
            }
        }
        vAux = CenopeDeliJefeTrabajo  .search(object.getConnection(), sWhere, "");

        if(!vAux.isEmpty()){
            for(int i=0;i<vAux.size();i++){
                pJefe = (CenopeDeliJefeTrabajo)vAux.get(i);
                //            Delete the record in database.
                pJefe.delete(object.getConnection());
            }
        }
        vAux = CenopeDeliEquipoTrabajo  .search(object.getConnection(), sWhere, "");

        if(!vAux.isEmpty()){
            for(int i=0;i<vAux.size();i++){
                pEquipoTbjo = (CenopeDeliEquipoTrabajo)vAux.get(i);
                //            Delete the record in database.
                pEquipoTbjo.delete(object.getConnection());
            }
        }


    }

    /**
     * Returns the result of executing the implemented business service.
     * 
     * 
     * @param object
     *            The execute object which contains information about result.
     * @return The result of the transaction.
     */
    public Result getResult(ExecuteObject object)
    throws CenBusinessRuleException  {
        // Obtaining result from the transport object.
        Result result = (Result) object.getBusinessObject();

        // Holds what executeBusinessImpl stored with setBusinessObject after a successful commit.
        return result;
    }

}

package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeDeliBeanDescargos;
import com.cydenex.ocen.operacion.helper.CenOpeDeliInterfInsertSeosHelper;
import com.cydenex.ocen.operacion.helper.CenOpeIndispDeliHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDeliAgenteZt;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoOl;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoZt;
import com.cydenex.ocen.operacion.persistence.CenopeDeliJefeTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopeDeliManiobras;
import com.cydenex.ocen.operacion.persistence.CenopeDeliTranEst;
import com.cydenex.ocen.operacion.servlets.CenOpeDeliCambioEstadoDeliINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeliCambioEstadoDeliOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeliCambioEstadoDeliINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeliCambioEstadoDeliOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Object of this class are responsible for executing the Dms business.
 * 
 * Class can be a singleton. Consequently it should not contain any collaborator
 * that stores execution status.
 */
public class CenOpeDeliCambioEstadoDeliService extends CenOpeStandardService{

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
     * Business logic for the change status of deli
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
     * Business logic for the change status of deli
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
        CenOpeDeliCambioEstadoDeliINRequestDOMImpl rq = (CenOpeDeliCambioEstadoDeliINRequestDOMImpl) object
        .getRequest();
        // Alias for the service deli data.
        ICenOpeDeliCambioEstadoDeliINRequest.Deli rqDeli = null;

        // Alias for the service output of the service.
        ICenOpeDeliCambioEstadoDeliOUTResult rs = null;

        // Where condition for searches.
        String sWhere = "";

        // Auxiliary vector.
        Vector vAux = new Vector();

        // After the loop this holds the last DMS found, or null when none of the requested ids
        // exists. The XML sending after commit depends on the collected beans.
        CenopeDeliDescargos pCenopeDeliDescargos = null;
        // ***************************************************************
        // Getting header and remote information.

        // Getting Log instance
        Log logInstance = Log.getInstance();

        //resultado para enviar al Seos.
        CenOpeRqHeaderData header = null;
        // Beans of DES-type DMS collected across the whole loop, then sent in one call after
        // commit.
        List lstDescargos = new ArrayList();

        try {

            // ***************************************************************
            // Validating mandatory fields in the request.
            rq.validateMandatoryFields();

            // Constructing the output data for the service.
            rs = new CenOpeDeliCambioEstadoDeliOUTResultDOMImpl();

            // The state code is set once on the result and applies to every DMS listed in it.
            rs.setCodEstado(rq.getCodEstado());

            // Built before the loop from the request and connection, with the error bundle
            // attached. It is used only to send the XML after commit.
            header = new CenOpeRqHeaderData(rq, object.getConnection());
            header.setErrBundle(object.getBundle());

            // Each requested DMS is set to the same state code. Ids with no matching row are
            // skipped: no update, no result entry and no error.
            for (int i=0; i < rq.getDeliCount(); i++) {

                rqDeli = rq.getDeli(i);
                // *********************************************************************
                // Check DMS existence.
                // *********************************************************************
                sWhere = "ID_DELI_DESCARGOS = " + rqDeli.getIdDeliDescargos();

                vAux = CenopeDeliDescargos.search(object.getConnection(), sWhere, "");

                // (SI) existe, se actualiza el deli.
                if(!vAux.isEmpty()){
                    pCenopeDeliDescargos = (CenopeDeliDescargos)vAux.get(0);

                    pCenopeDeliDescargos.setCodEstado(rq.getCodEstado());

                    // The update date is the current time converted to java.sql.Date.
                    pCenopeDeliDescargos.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
                    pCenopeDeliDescargos.setUpdateUser(Long.toString(rq.getUser().getId()));
                    pCenopeDeliDescargos.setUpdateProgram(new CenOpeIndispAsocDesasocDelisService().getClass().getName());
                    //            Fill in the data that go to change in the record.
                    pCenopeDeliDescargos.setOptimistLock(rqDeli.getOptimistLock());

                    //            Update the record in database.
                    pCenopeDeliDescargos.update(object.getConnection());

                    // The returned lock is read from the record after update(), not copied from
                    // the request.
                    ICenOpeDeliCambioEstadoDeliOUTResult.Deli rsDeli = new ICenOpeDeliCambioEstadoDeliOUTResult.Deli();
                    rsDeli.setIdDeliDescargos(new Long(pCenopeDeliDescargos.getIdDeliDescargos()));
                    rsDeli.setOptimistLock(new Long(pCenopeDeliDescargos.getOptimistLock()));
                    rs.addDeli(rsDeli);
                    
                    //ENVIAMOS EL CAMBIO AL CORREO ----------------------
                    // SOLO ENVIAR CORREO SI ES TIPO DES
                    if(pCenopeDeliDescargos.getTipoDeli().equals(CenOpeShared.getDeliTipoDescargoDes())){
                        // A failed mail is only traced. It neither stops the loop nor prevents the
                        // state change from being committed.
                        try {
                            //busco el tipo de correo
                            sendMail(object,pCenopeDeliDescargos);
                        } catch (isf.servlets.BusinessRuleException ex) {
                            String message = "ERROR AL ENVIAR CORREO: ";
                            message = message.concat(ex.getExtendedErrorDescription());
                            logInstance.trace(message);
                        } catch (java.sql.SQLException e) {
                            String message = "ERROR AL ENVIAR CORREO: ";
                            message = message.concat(e.toString());
                            logInstance.trace(message);
                        }

                    }
                    //*****************************************************

                    if (pCenopeDeliDescargos.getTipoDeli().equals(CenOpeShared.getDeliTipoDescargoDes()) && CenOpeShared.getActivaEnvioXMLSeos()) {

                        // These lists are read before commit and packed into one bean per DMS.
                        // CenopeDeliManiobras rows are ordered by ORDEN; the other lists by
                        // NUMERO.
                        String strWhere = "ID_DELI_DESCARGOS= " + pCenopeDeliDescargos.getIdDeliDescargos();
                        List listEquipoTbjo = CenopeDeliEquipoTrabajo.search(object.getConnection(), strWhere, "NUMERO ASC");
                        List listEol = CenopeDeliEquipoOl.search(object.getConnection(), strWhere, "NUMERO ASC");
                        List listManiobras = CenopeDeliManiobras.search(object.getConnection(), strWhere, "ORDEN ASC");
                        List listAzt = CenopeDeliAgenteZt.search(object.getConnection(), strWhere, "NUMERO ASC");
                        List listEzt = CenopeDeliEquipoZt.search(object.getConnection(), strWhere, "NUMERO ASC");
                        List listJefeTbjo = CenopeDeliJefeTrabajo.search(object.getConnection(), strWhere, "NUMERO ASC");

                        CenOpeDeliBeanDescargos bDeli = new CenOpeDeliBeanDescargos(pCenopeDeliDescargos, listEol, listManiobras,
                                listAzt, listEzt, listJefeTbjo, listEquipoTbjo);

                        lstDescargos.add(bDeli);
                    }
                }
            }

            // ***************************************************************

            // Closing the transaction with the database.
            object.commit();

            // ***************************************************************
            // ENVIO DE XMLs.
            if (!lstDescargos.isEmpty() && CenOpeShared.getActivaEnvioXMLSeos()) {
                //Envio de XMLs.
                CenOpeDeliInterfInsertSeosHelper.sendXmlInsertUpdateDelisToSeos(header,lstDescargos);
            }

            // Validating that the result is completed.
            ((CenOpeDeliCambioEstadoDeliOUTResultDOMImpl) rs).validateMandatoryFields();

            // Setting the service result in the transport object.
            object.setBusinessObject(rs);

            // Final catch sections for managing exceptions of different kind.

        } catch (isf.servlets.BusinessRuleException ex) {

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
            // Missing fields, database errors and corrupted records are logged with a timestamp.
            // The other request and result errors are not logged.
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
        } catch (GcqsQuerySystemException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]"); 

            String key = "ErrorWhileOperatingDatabase";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key,
                    message);

        } catch (ParseException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]"); 

            String key = "ErrorWhileOperatingDatabase";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key,
                    message);

        }

    }

    /**
     * Busca la transición asociada al CodEstado del DELI y, si tiene concepto
     * de correo, envía el correo.
     * @param object
     * @param pCenopeDeliDescargos
     * @throws SQLException
     * @throws BusinessRuleException
     */
    private static void sendMail(ExecuteObject object,CenopeDeliDescargos pCenopeDeliDescargos)
    throws SQLException, BusinessRuleException {
        CenOpeResourceBundle errorBundle = null;

        // The bundle must be a CenOpeResourceBundle; it is passed on to
        // CenOpeIndispDeliHelper.sendMail.
        errorBundle = (CenOpeResourceBundle) object.getBundle();

        String sEstado = pCenopeDeliDescargos.getCodEstado();

        // Se escapan las comillas para que el valor quede dentro del literal SQL.
        String sEstadoSql = sEstado == null ? null : sEstado.replace("'", "''");

        // Example: a state code O'K becomes COD_ESTADO = 'O''K'.
        String sCondicion = "COD_ESTADO = '" + sEstadoSql + "'";

        // No ordering is requested, and only the first transition found for the state is used.
        Vector vEstado = CenopeDeliTranEst.search(object.getConnection(), sCondicion,null);

        CenopeDeliTranEst tranEstados = (CenopeDeliTranEst) vEstado.get(0);

        // An id of 0 means the transition has no mail concept, so no mail is sent.
        if (tranEstados.getIdCorreoConceptos() != 0){
            long lIdConcepto = tranEstados.getIdCorreoConceptos();
            CenOpeIndispDeliHelper.sendMail(object.getConnection(), lIdConcepto, pCenopeDeliDescargos, errorBundle);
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

        // Holds what executeBusinessImpl stored with setBusinessObject after commit.
        return result;
    }

}

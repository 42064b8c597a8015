/*
 * Accepts the proposed causes of a batch of desvíos sent in the request. For each desvío with a
 * positive id, it reads the row, marks it with the updated state, the user and the time, and saves
 * it. It then copies each subquarter's proposed cause into its cause, picks that cause's default
 * child as the technical cause and clears the PL cause. Each date/UP pair it meets is collected,
 * and one mail per pair is sent with the "accept" action before the commit. Every checked failure
 * becomes a CenBusinessRuleException with code -100 and a message from the request bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeGestsbilLoadFileHelper;
import com.cydenex.ocen.operacion.persistence.CenopeDesvCausas;
import com.cydenex.ocen.operacion.persistence.CenopeDesvDesvios;
import com.cydenex.ocen.operacion.persistence.CenopeDesvDesviosSubquarter;
import com.cydenex.ocen.operacion.servlets.CenOpeAggSegDesviosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeAggSegDesviosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeAggSegDesviosRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeAggSegDesviosResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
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
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Servicio que acepta las causas propuestas de los desvios
 */
public class CenOpeAggSegDesvios extends CenOpeStandardService {
    /**
     * Bundle keys for the error messages; each catch block in executeBusinessImpl picks one and
     * resolves it through object.getBundleValue.
     */
    private static final String _INVALID_XML_FORMAT                 = "InvalidXMLFormat";
    private static final String _MISSING_MANDATORY_FIELD            = "MissingMandatoryFieldInRequestXML";
    private static final String _INVALID_REQ_XML_FORMAT             = "InvalidRequestXMLFormat";
    private static final String _CANT_MAKE_ACTION_IN_TABLE          = "CantMakeTheActionInTable";
    /**
     * Code attached to every CenBusinessRuleException this service throws.
     */
    private static final int _ERROR_BUSSINES_CODE                   = -100;
    /**
     * Used only by the SQLException handler: the action word comes from the bundle under this key,
     * and the table name is inserted as plain text.
     */
    private static final String _DELETE                             = "Delete";
    private static final String _TABLE_NAME                         = "CENOPE_RELA_APUNTES_USR";
    /**
     * Argument formatted into the InvalidXMLFormat message.
     */
    private static final int _INPUT                                 = 0;
    private static final String _CORRUPTED_REGISTER                 = "CorruptedRegister";
    /**
     * Pattern used to turn each desvío's quarter timestamp into the date string that is compared
     * with the previous desvío's.
     */
    private static final String DDMMYYYY = "dd/MM/yyyy";
    /**
     * Metodo constructor
     */
    public CenOpeAggSegDesvios() {
        super();
    }

    
    public String toString() {
        return ObjectAnalyzer.toString (this, false, true);
    }    
    
    
    
    /**
     * Metodo executeBusiness()
     * @param object ExecuteObject
     * @throws CenBusinessRuleException en caso de error
     */
    public void executeBusiness (ExecuteObject object) 
        throws CenBusinessRuleException {
            // Delegates to the static implementation, which leaves the response in the
            // ExecuteObject for getResult to return.
            executeBusinessImpl (object);        
        }

    /**
     * Obtiene el resultado de la respuesta
     *
     * @return Result el resultado de la respuesta
     * @throws CenBusinessRuleException en caso de error
     */
    public Result getResult (ExecuteObject object) 
        throws CenBusinessRuleException {
        
        Result result;

        // Returns whatever executeBusinessImpl stored with setBusinessObject; the cast expects
        // that object to be a Result.
        result = (Result) object.getBusinessObject();

        return result;
    }



    /**
     * Ejecuta el servicio
     *
     * @param object objeto Business
     * @throws CenBusinessRuleException lanzada en caso de error
     */
    private static void executeBusinessImpl (ExecuteObject object)
        throws CenBusinessRuleException {

        // The cast expects the framework to have built the request as this DOM implementation; no
        // catch block below handles a ClassCastException.
        CenOpeAggSegDesviosRequestDOMImpl rqREQUEST = 
            (CenOpeAggSegDesviosRequestDOMImpl) object.getRequest();
        CenopeDesvDesvios desvio = null;
        CenopeDesvDesviosSubquarter subquarter = null;
        CenopeDesvCausas causa = null;
        ICenOpeAggSegDesviosResult.Global rGlobal = null;
        ICenOpeAggSegDesviosResult.Global.Desvio rDesvio = null;
        ICenOpeAggSegDesviosResult result = null;
        CenRqHeaderData rqHeaderData = null;
         //HashMap para almacenar cada combinacion Fecha/UP para poder enviar una notificación por cada una de ellas.
        //Se utiliza un hashmap para evitar que se repitan las combinaciones.
        HashMap hashProcessed = new HashMap();
        List vList = null;
        List vListCau = null;
        String strDate = null;
        Date date = null;
        int intNumDes = 0;
        // lIdUp and strDate hold the UP and date of the last pair recorded, so consecutive desvíos
        // with the same pair are compared against them.
        long lIdDes = 0;
        long lIdUp = 0;
        // lIdCausa is not reset for each desvío; if a desvío has no subquarters, its response
        // reuses the previous desvío's value, or 0 for the first one.
        long lIdCausa = 0; 

        Log logInstance = Log.getInstance();

        try {
          //Recopila información del Header para que pase al método processMail
            rqHeaderData = new CenRqHeaderData(object.getRequest(), object.getConnection(), object.getBundle());

            // Validate Mandatory fields
            rqREQUEST.validateMandatoryFields();
            //Inicializa el objeto de respuesta para el Global
            rGlobal = new ICenOpeAggSegDesviosResult.Global();
            ICenOpeAggSegDesviosRequest.Global global = rqREQUEST.getGlobal();
            ICenOpeAggSegDesviosRequest.Global.Desvio rqDesvio = null;

            result = new  CenOpeAggSegDesviosResultDOMImpl();

            // With zero desvíos the loop does nothing, and the mail step and the commit still run
            // with an empty map.
            intNumDes = global.getDesvioCount();

            for (int i = 0; i < intNumDes; i++) { 
                rqDesvio = global.getDesvio(i);
                lIdDes = rqDesvio.getIdDesvio();
    
                // Entries with an id of 0 or less are skipped and add no element to the response.
                if(lIdDes > 0) {
                        desvio = CenopeDesvDesvios.read(object.getConnection(), lIdDes);
                        // The state, update time and user are set before the update, and the
                        // optimistic lock value comes from the request instead of the row just
                        // read.
                        desvio.setCodEstado(CenOpeShared.getDesviosEstadoActualizado());
                        desvio.setFecHorActExtended(new java.sql.Date((new Date(System.currentTimeMillis())).getTime()));
                        desvio.setCodUsuAct(String.valueOf(object.getRequest().getUser().getId()));
                        desvio.setOptimistLock( rqDesvio.getOptimistLock() );
                        desvio.update( object.getConnection() );

                        // Subquarters are searched only after the desvío update succeeds, using a
                        // condition built from its id.
                        vList = CenopeDesvDesviosSubquarter.search(object.getConnection(), "id_desvios=" + desvio.getIdDesvios(), "");

                        if(!vList.isEmpty()) {

                            for(int j = 0; j < vList.size(); j++) {
                                subquarter = (CenopeDesvDesviosSubquarter) vList.get(j);

                                // When no proposed cause is set, the subquarter keeps its current
                                // cause and that cause drives the technical-cause lookup.
                                if(!subquarter.isNullIdCausaPropuesta()) {
                                    subquarter.setIdCausa(subquarter.getIdCausaPropuesta());
                                }

                                // Looks for a child of the current cause flagged as default. With
                                // several matches only the first returned is used; with none, the
                                // technical cause is set to null.
                                vListCau = CenopeDesvCausas.search(object.getConnection(), "ID_CAUSA_PADRE = " + subquarter.getIdCausa() + " AND CAUSA_DEFECTO = 1", "");
                                if(!vListCau.isEmpty()) {
                                    causa = (CenopeDesvCausas)vListCau.get(0);
                                    subquarter.setIdCausaTecnica(causa.getIdCausa());
                                } else {
                                    subquarter.setNullIdCausaTecnica();
                                }

                                // The PL cause is cleared on every accepted subquarter.
                                subquarter.setNullIdCausaPl();
                                
                                subquarter.setCodUsuAct(String.valueOf(object.getRequest().getUser().getId()));
                                subquarter.setFecHorActExtended(new java.sql.Date((new Date(System.currentTimeMillis())).getTime()));

                                subquarter.update(object.getConnection());

                                // With several subquarters, the cause of the last one processed is
                                // the one reported for the desvío.
                                lIdCausa = subquarter.getIdCausa();
                            } 
                        }
              
                        // Records a pair whenever the date string or the UP differs from the last
                        // recorded one; the hash map also keeps repeated pairs from producing a
                        // second mail.
                        if (strDate != CenOpeGestsbilLoadFileHelper.convertDateToString(
                                desvio.getFechaQuarterTs(), CenOpeAggSegDesvios.DDMMYYYY) 
                                || lIdUp != desvio.getUp()) {
                            date = desvio.getFechaQuarterTs();
                            strDate = CenOpeGestsbilLoadFileHelper.convertDateToString(date,
                                                                          CenOpeAggSegDesvios.DDMMYYYY);
                            lIdUp = desvio.getUp();
                            // The map key uses the UP code from the request entry, while the
                            // comparison above uses the UP stored on the row.
                            CenOpeGestsbilLoadFileHelper.addProcessed(date, rqDesvio.getCodUp(), hashProcessed);
                        }
                        //Rellena el desvio de la respuesta
                        rDesvio = new ICenOpeAggSegDesviosResult.Global.Desvio();
                        rDesvio.setIdDesvio(desvio.getIdDesvios());
                        rDesvio.setIdCausa(lIdCausa);
                        rDesvio.setOptimistLock(desvio.getOptimistLock());
                        rGlobal.addDesvio(rDesvio);
    
                }

            }

            //Enviar un correo por cada combinacion Fecha/UP procesada
            CenOpeGestsbilLoadFileHelper.processMail(hashProcessed,
                                               "accept",
                                               rqHeaderData);
            // The commit is reached only after every update and the mail call finish; any
            // exception caught below skips it.
            object.commit();
    //Rellena los datos del global de la respuesta
            result.setGlobal(rGlobal);
            // Publishes the response for getResult.
            object.setBusinessObject(result);

        } catch (BusinessRuleException ex) {
            // The framework's description is used as both the key and the message of the new
            // exception.
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(),
                                               ex.getErrorDescription());

        } catch (InvalidRequest e) {
            String sKEY = _INVALID_XML_FORMAT;
            // The message template is filled with _INPUT.
            String sMESSAGE = String_helper.format(object.getBundleValue(sKEY), new Integer(_INPUT));

            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
                                                               sKEY, sMESSAGE);
        /**
         * La request no contiene el campo obligatorio.
         */
        } catch (MissingMandatoryFieldException e) {
            // Missing fields are logged with a timestamp before being converted.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +
                              e.toString() + "]");

            String sKEY = _MISSING_MANDATORY_FIELD;
            String sMESSAGE = object.getBundleValue(sKEY);

            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
                                                               sKEY, sMESSAGE);
        /**
         * Uno de los valores de un campo de la request no tiene el formato correcto
         */
        } catch (InvalidValueFormatException e) {
            String sKEY = _INVALID_REQ_XML_FORMAT;
            String sMESSAGE = object.getBundleValue(sKEY);

            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
                                                               sKEY, sMESSAGE);
        /**
         * Error al hacer un SQL
         */
        } catch (SQLException e) {
            // Whichever SQL statement failed, the message names the delete action and the constant
            // table name.
            String strAction = _DELETE;
            logInstance.error(e.getMessage());

            String sKEY = _CANT_MAKE_ACTION_IN_TABLE;
            String sMESSAGE =
                String_helper.format(object.getBundleValue(sKEY), object.getBundleValue(strAction),
                                     _TABLE_NAME);

            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
                                                                     sKEY, sMESSAGE);
        } catch (InvalidResult ex) {
            // Uses the same key and argument as the invalid-request case.
            Log.getInstance().error(ex.getMessage());

            String sKEY = _INVALID_XML_FORMAT;
            String sMESSAGE = String_helper.format(object.getBundleValue(sKEY), new Integer(_INPUT));

            throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE,
                                                                     sKEY, sMESSAGE);
        } catch (GcgcCorruptedRegisterException e) {
            // A corrupted persisted row is logged with a timestamp and reported under its own
            // bundle key.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +
                              e.toString() + "]");

            String sKEY = _CORRUPTED_REGISTER;
            String sMESSAGE = object.getBundleValue(sKEY);

            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
                                                               sKEY, sMESSAGE);
        }
    }


}

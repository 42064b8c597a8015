/*
 * Links and unlinks "deli" records (CenopeIndispDeli rows keyed by ID_DELI_DESCARGOS) to one
 * unavailability inside the caller's transaction and returns every current link. executeBusiness
 * validates the request, checks that the unavailability exists, inserts each requested link and
 * deletes each requested unlink. It then marks the unavailability as not characterized, reads all
 * links back, commits through the ExecuteObject and stores the result for getResult. Every failure
 * is rethrown as CenBusinessRuleException with code -100 and a bundle key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeIndispDeli;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispAsocDesasocDelisINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispAsocDesasocDelisOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispAsocDesasocDelisINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispAsocDesasocDelisOUTResult;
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
 * Aplicacion para la asociacion y desasociacion de deli a indisponibilidades
 */
public class CenOpeIndispAsocDesasocDelisService extends CenOpeStandardService
{

    // Private Constants:
    /** INPUT = 0. 0: Parameter INPUT.*/
    private static final int INPUT = 0;
    
    /** Error Bussines Code.*/
    private final static int ERROR_BUSSINES_CODE = -100;

    /** CORRUPTED_REGISTER = CorruptedRegister: Error message.*/
    private static final String CORRUPTED_REGISTER = "CorruptedRegister";
    
    //////////////////////////////////////////////////////////////

    /**
    * Redefined toString
    * @return String
    */
    public String toString()
    {
        return ObjectAnalyzer.toString(this,false, true);
    }

////////////////////////////////////////////////////////////////////
// public methods
////////////////////////////////////////////////////////////////////

    public void executeBusiness(ExecuteObject object)
       throws CenBusinessRuleException
    {
        // All the work, including the commit and storing the result that getResult returns, is
        // done in executeBusinessImpl.
        executeBusinessImpl(object);
    }

////////////////////////////////////////////////////////////////////
// private methods
////////////////////////////////////////////////////////////////////
    
    /**
    * Impl Method of executeBusiness
    * @param object ExecuteObject
    * @exception CenBusinessRuleException
    */
    private void executeBusinessImpl(ExecuteObject object)
       throws CenBusinessRuleException
    {   
        // The request must be the DOM implementation; otherwise a ClassCastException is thrown
        // before the try block.
        CenOpeIndispAsocDesasocDelisINRequestDOMImpl rq =(CenOpeIndispAsocDesasocDelisINRequestDOMImpl) object.getRequest();
        ICenOpeIndispAsocDesasocDelisINRequest.DeliAsoc rqDeliAsoc = null;
        ICenOpeIndispAsocDesasocDelisINRequest.DeliDesasoc rqDeliDesasoc = null;
        ICenOpeIndispAsocDesasocDelisOUTResult rs = null;
        String sWhere="";
        Vector vAux=new Vector();
        CenopeIndispDeli pCenopeIndispDeli = null;
        CenopeIndispIndisp pCenopeIndisp = null;
        ResourceBundle resourceBundle = object.getBundle();
        Log logInstance = Log.getInstance();        
         try {
            // Validation runs first, so a request missing fields is reported under its own key
            // before any query or write.
            rq.validateMandatoryFields();
             
            sWhere = "ID_INDISP = " + rq.getIdIndisp().longValue();
             
            // Only the first matching row is used; if none matches, the call aborts before any
            // link is changed.
            vAux = CenopeIndispIndisp.search(object.getConnection(), sWhere, "");
             if (vAux.isEmpty()) {
                 String strKey = "ErrorAsocIndispNotExit";
                 // The bundle text is formatted with INPUT (0) as its only argument, and the same
                 // key is used as the error key.
                 String MESSAGE = String_helper.format(
                    resourceBundle.getString("ErrorAsocIndispNotExit"),
                    new Integer(INPUT)
                );
                throw new CenBusinessRuleException(
                    ERROR_BUSSINES_CODE,
                    "ErrorAsocIndispNotExit",
                    MESSAGE
                );
            }
             else {
               pCenopeIndisp = (CenopeIndispIndisp)vAux.get(0);
            }
             
            // Each link is checked and inserted in turn, so a failure partway leaves the earlier
            // inserts pending in the uncommitted transaction.
            for (int i=0; i< rq.getDeliAsocCount(); i++){
                rqDeliAsoc = rq.getDeliAsoc(i);
                
                sWhere = "ID_INDISP = " + rq.getIdIndisp().longValue() +
                       " AND ID_DELI_DESCARGOS = " + rqDeliAsoc.getIdDeliDescargos();
                // The search shares the insert connection, so a deli id listed twice in one
                // request finds the row inserted for its first entry and fails with
                // ErrorAsocDeliIndisp.
                vAux=CenopeIndispDeli.search(object.getConnection(), sWhere, "");
                if (!vAux.isEmpty()){
                    // Se produce un error, la asociacion ya existe 
                    String strKey = "ErrorAsocDeliIndisp";
                    String MESSAGE = String_helper.format(
                        resourceBundle.getString("ErrorAsocDeliIndisp"),
                        new Integer(INPUT)
                    );
                    throw new CenBusinessRuleException(
                        ERROR_BUSSINES_CODE,
                        "ErrorAsocDeliIndisp",
                        MESSAGE
                    );
                }
                else{
                    // Damos de alta la asociacion
                    pCenopeIndispDeli = new CenopeIndispDeli();
                    // newId assigns the key on the transaction's connection before the fields are
                    // set and insert runs.
                    pCenopeIndispDeli.newId(object.getConnection());
                    pCenopeIndispDeli.setIdIndisp(rq.getIdIndisp());
                    pCenopeIndispDeli.setIdDeliDescargos(rqDeliAsoc.getIdDeliDescargos());
                    //Realizamos la asociación
                    pCenopeIndispDeli.setCreateDate(new java.sql.Date((new java.util.Date()).getTime()));                    
                    // Creation and update dates both take the current time of the call.
                    pCenopeIndispDeli.setUpdateDate(new java.sql.Date((new java.util.Date()).getTime()));
                    pCenopeIndispDeli.setUpdateUser(Long.toString(rq.getUser().getId()));                    
                    // The audit program is this class's fully qualified name, read from a
                    // throwaway instance.
                    pCenopeIndispDeli.setUpdateProgram(
                        (new CenOpeIndispAsocDesasocDelisService()).getClass().getName()
                    );
                    
                    pCenopeIndispDeli.insert(object.getConnection());                    
                }
            }
             
            //Desasociacion de las deli
            for (int i=0; i< rq.getDeliDesasocCount(); i++){
                // Unlinks run after the links, so an id present in both lists is inserted and then
                // deleted in the same call.
                rqDeliDesasoc = rq.getDeliDesasoc(i);
                
                sWhere = "ID_INDISP = " + rq.getIdIndisp().longValue() +
                       " AND ID_DELI_DESCARGOS = " + rqDeliDesasoc.getIdDeliDescargos();
                vAux = CenopeIndispDeli.search(object.getConnection(), sWhere, "");
                if (vAux.isEmpty()){
                    // La asociacion no existe se produce un fallo. 
                    String strKey = "ErrorDesasocDeliIndisp";
                    String MESSAGE = String_helper.format(
                        resourceBundle.getString("ErrorDesasocDeliIndisp"),
                        new Integer(INPUT)
                    );
                    throw new CenBusinessRuleException(
                        ERROR_BUSSINES_CODE,
                        "ErrorDesasocDeliIndisp",
                        MESSAGE
                    );
                }
                else{
                    // Damos de baja la asociacion
                    pCenopeIndispDeli = (CenopeIndispDeli)vAux.get(0);
                    // The client's optimistic lock value replaces the stored one before the
                    // delete.
                    pCenopeIndispDeli.setOptimistLock(rqDeliDesasoc.getOptimistLock());
                    pCenopeIndispDeli.delete(object.getConnection());
                }
            }
             
            //La indisponibilidad pasa a no caracterizada
            pCenopeIndisp.setCaracterizado(false);
            // This update runs on every successful call, even with empty lists, so any call leaves
            // the unavailability not characterized.
            pCenopeIndisp.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
            pCenopeIndisp.setUpdateUser(Long.toString(rq.getUser().getId()));
            pCenopeIndisp.setUpdateProgram(
                (new CenOpeIndispAsocDesasocDelisService()).getClass().getName()
            );

            // The flag is set from whether the real end timestamp is null, just before the row is
            // written.
            pCenopeIndisp.setFecFinRealNula(pCenopeIndisp.isNullFecHorFinRealTs());

            pCenopeIndisp.update(object.getConnection());
       
            rs = new CenOpeIndispAsocDesasocDelisOUTResultDOMImpl();
            rs.setIdIndisp(rq.getIdIndisp());
            //Ahora cargamos las deli asociadas
            sWhere = "ID_INDISP = " + rq.getIdIndisp().longValue();
            // Reading back after the changes makes the result hold prior links, plus inserts,
            // minus deletes.
            vAux = CenopeIndispDeli.search(object.getConnection(), sWhere, "");
             
            for (int i=0; i< vAux.size(); i++){
                pCenopeIndispDeli = (CenopeIndispDeli)vAux.get(i);
                ICenOpeIndispAsocDesasocDelisOUTResult.DeliAsoc rsAMAsoc = new ICenOpeIndispAsocDesasocDelisOUTResult.DeliAsoc();
                rsAMAsoc.setIdDeliDescargos( new Long(pCenopeIndispDeli.getIdDeliDescargos()));
                // Each returned link carries its current optimistic lock, which a later unlink
                // request must send back.
                rsAMAsoc.setOptimistLock( new Long(pCenopeIndispDeli.getOptimistLock()));
                rs.addDeliAsoc(rsAMAsoc);
            }
             
            // The commit precedes result validation, so if that validation throws, an error is
            // reported while the changes stay committed.
            object.commit();
                        
            rs.validateMandatoryFields();
             
            object.setBusinessObject(rs);

        }
        catch (BusinessRuleException ex) {
            // The framework exception's description serves as both key and message.
            throw new CenBusinessRuleException(
                    ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
        }
        catch(InvalidRequest e) {
            String key = "InvalidXMLFormat";
            // Only this handler formats its bundle text with INPUT; the others pass the raw text.
            String message = String_helper.format(
                object.getBundleValue(key),
                new Integer(INPUT)
            );
            throw new CenBusinessRuleException(
                ERROR_BUSSINES_CODE, key, message);
        }        
        catch(InvalidResult e) {
            String key = "InvalidXMLFormat";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(
                ERROR_BUSSINES_CODE, key, message);
        }
        catch (MissingMandatoryFieldException e) {
            // Only missing-field, SQL and corrupted-register failures are logged with a timestamp
            // before being rethrown.
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");             
            String key = "MissingMandatoryFieldInRequestXML";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(
                ERROR_BUSSINES_CODE, key, message);            
        }
        catch (InvalidValueFormatException e) {
            String key = "InvalidRequestXMLFormat";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(
                ERROR_BUSSINES_CODE, key, message);
        }
        catch (SQLException e) {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");             
            String key = "ErrorWhileOperatingDatabase";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(
                ERROR_BUSSINES_CODE, key, message);
        }
        catch (GcgcCorruptedRegisterException e) {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");             
            String key = CORRUPTED_REGISTER;
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(
                ERROR_BUSSINES_CODE, key, message);
        }
    } //executeBusinessImpl
     

    
    public Result getResult(ExecuteObject object)
       throws CenBusinessRuleException
    {
        // Returns the object stored at the end of executeBusinessImpl, so executeBusiness must run
        // first on the same ExecuteObject.
        Result result = (Result)object.getBusinessObject();
        return result;
    }

} //fin clase CenOpeIndispAsocDesasocDelisService

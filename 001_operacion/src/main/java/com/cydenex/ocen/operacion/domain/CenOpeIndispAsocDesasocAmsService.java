/*
 * Links and unlinks improvement actions (CenopeIndispAm rows) to one unavailability inside the
 * caller's transaction, then returns the full current list of its links. executeBusiness validates
 * the request and checks that the unavailability exists. It then inserts each requested link,
 * deletes each requested unlink, marks the unavailability as not characterized and reads every
 * link back into the result. Finally it commits through the ExecuteObject and stores the result,
 * which getResult later returns. DesasocIndispAcmjs removes a single link on its own pooled
 * connection and commits it, reporting the outcome in a status list instead of throwing.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeIndispAm;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispAsocDesasocAMsINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispAsocDesasocAMsOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispAsocDesasocAMsINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispAsocDesasocAMsOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Aplicacion para la asociacion y desasociacion de ACMJs indisponibilidades
 */
public class CenOpeIndispAsocDesasocAmsService extends CenOpeStandardService
{

    // Private Constants:
    /** INPUT = 0. 0: Parameter INPUT.*/
    private static final int INPUT = 0;
    
    /** Error Bussines Code.*/
    private final static int ERROR_BUSSINES_CODE = -100;

    /** CORRUPTED_REGISTER = CorruptedRegister: Error message.*/
    private static final String CORRUPTED_REGISTER = "CorruptedRegister";

    /** PATH_ROOT_NODE = ocen.operacion.general.*/
    private static final String PATH_ROOT_NODE   = "ocen.operacion.general";

    /** DBPROFILENAME_NODE = dbProfileName.*/
    private static final String DBPROFILENAME_NODE = "dbProfileName";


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
        // done in executeBusinessImpl; every failure reaches the caller as a
        // CenBusinessRuleException with code -100.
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
        // The request must be the DOM implementation; any other request type fails here with a
        // ClassCastException, outside the try block.
        CenOpeIndispAsocDesasocAMsINRequestDOMImpl rq =(CenOpeIndispAsocDesasocAMsINRequestDOMImpl) object.getRequest();
        ICenOpeIndispAsocDesasocAMsINRequest.AMAsoc rqAMAsoc = null;
        ICenOpeIndispAsocDesasocAMsINRequest.AMDesasoc rqAMDesasoc = null;
        ICenOpeIndispAsocDesasocAMsOUTResult rs = null;
        String sWhere="";
        Vector vAux=new Vector();
        CenopeIndispAm pCenopeIndispAm = null;
        CenopeIndispIndisp pCenopeIndisp = null;
        ResourceBundle resourceBundle = object.getBundle();
             Log logInstance = Log.getInstance();
        try {
            // Validation runs before any query, so a request missing mandatory fields is reported
            // under its own bundle key and nothing is written.
            rq.validateMandatoryFields();
            
            sWhere = "ID_INDISP = " + rq.getIdIndisp().longValue();
            // Only the first matching row is used as the unavailability; an empty result aborts
            // before any link is touched.
            vAux = CenopeIndispIndisp.search(object.getConnection(), sWhere, "");
            if (vAux.isEmpty()) {
                String strKey = "ErrorAsocIndispNotExit";
                // The localized text is formatted with INPUT (0) as its single argument, and the
                // same key is passed as the error key.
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
            
            // Links are processed before unlinks, and each one is checked and inserted in turn, so
            // an error on the third entry comes after the first two inserts.
            for (int i=0; i< rq.getAMAsocCount(); i++){
                rqAMAsoc = rq.getAMAsoc(i);
                
                sWhere = "ID_INDISP = " + rq.getIdIndisp().longValue() +
                       " AND ID_AM = " + rqAMAsoc.getIdAccionMejora();
                // The search runs on the same connection as the inserts, so a request that lists
                // the same action id twice sees the row it just inserted and fails with
                // ErrorAsocAMIndisp on the second entry.
                vAux=CenopeIndispAm.search(object.getConnection(), sWhere, "");
                if (!vAux.isEmpty()){
                    // Se produce un error, la asociacion ya existe 
                    String strKey = "ErrorAsocAMIndisp";
                    String MESSAGE = String_helper.format(
                        resourceBundle.getString("ErrorAsocAMIndisp"),
                        new Integer(INPUT)
                    );
                    throw new CenBusinessRuleException(
                        ERROR_BUSSINES_CODE,
                        "ErrorAsocAMIndisp",
                        MESSAGE
                    );
                }
                else{
                    // Damos de alta la asociacion
                    pCenopeIndispAm = new CenopeIndispAm();
                    // newId gives the new row its key on the transaction's connection before the
                    // fields are filled and insert is called.
                    pCenopeIndispAm.newId(object.getConnection());
                    pCenopeIndispAm.setIdIndisp(rq.getIdIndisp());
                    pCenopeIndispAm.setIdAm(rqAMAsoc.getIdAccionMejora());
                    pCenopeIndispAm.setCodAm(rqAMAsoc.getCodAccionMejora());
                    //Realizamos la asociación
                    pCenopeIndispAm.setCreateDate(new java.sql.Date((new java.util.Date()).getTime()));                    
                    // Creation and update dates are both set to the current time of the call.
                    pCenopeIndispAm.setUpdateDate(new java.sql.Date((new java.util.Date()).getTime()));
                    // The audit user is the numeric id of the requesting user, stored as text.
                    pCenopeIndispAm.setUpdateUser(Long.toString(rq.getUser().getId()));                    
                    // The audit program is the fully qualified name of this class; a throwaway
                    // instance is built only to read it.
                    pCenopeIndispAm.setUpdateProgram(
                        (new CenOpeIndispAsocDesasocAmsService()).getClass().getName()
                    );
                    
                    pCenopeIndispAm.insert(object.getConnection());                    
                }
            }
            
            //Desasociacion de los ACMJ
            for (int i=0; i< rq.getAMDesasocCount(); i++){
                // Unlinks run after the links, so an action id present in both lists is first
                // inserted and then found here and deleted within the same call.
                rqAMDesasoc = rq.getAMDesasoc(i);
                
                sWhere = "ID_INDISP = " + rq.getIdIndisp().longValue() +
                       " AND ID_AM = " + rqAMDesasoc.getIdAccionMejora();
                vAux=CenopeIndispAm.search(object.getConnection(), sWhere, "");
                if (vAux.isEmpty()){
                    // La asociacion no existe se produce un fallo. 
                    String strKey = "ErrorDesasocAMIndisp";
                    String MESSAGE = String_helper.format(
                        resourceBundle.getString("ErrorDesasocAMIndisp"),
                        new Integer(INPUT)
                    );
                    throw new CenBusinessRuleException(
                        ERROR_BUSSINES_CODE,
                        "ErrorDesasocAMIndisp",
                        MESSAGE
                    );
                }
                else{
                    // Damos de baja la asociacion
                    pCenopeIndispAm = (CenopeIndispAm)vAux.get(0);
                    // The client's optimistic lock value replaces the one just read from the
                    // database, so the delete is made with the version the client supplied.
                    pCenopeIndispAm.setOptimistLock(rqAMDesasoc.getOptimistLock());
                    pCenopeIndispAm.delete(object.getConnection());
                }
            }
            
            //La indisponibilidad pasa a no caracterizada
            pCenopeIndisp.setCaracterizado(false);
            // This update runs on every successful call, even when both lists are empty, so any
            // call leaves the unavailability not characterized.
            pCenopeIndisp.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
            pCenopeIndisp.setUpdateUser(Long.toString(rq.getUser().getId()));
            pCenopeIndisp.setUpdateProgram(
                (new CenOpeIndispAsocDesasocAmsService()).getClass().getName()
            );

            // The flag is copied from whether the real end timestamp is null, just before the row
            // is written.
            pCenopeIndisp.setFecFinRealNula(pCenopeIndisp.isNullFecHorFinRealTs());

            // Written on the shared connection; it becomes durable only with the commit below.
            pCenopeIndisp.update(object.getConnection());
       
            rs = new CenOpeIndispAsocDesasocAMsOUTResultDOMImpl();
            rs.setIdIndisp(rq.getIdIndisp());
            //Ahora cargamos las ACMJ asociadas
            sWhere = "ID_INDISP = " + rq.getIdIndisp().longValue();
            // Reading back after the changes makes the result hold the links that existed before
            // the call, plus the inserts, minus the deletes.
            vAux=CenopeIndispAm.search(object.getConnection(), sWhere, "");

            for (int i=0; i< vAux.size(); i++){
                pCenopeIndispAm = (CenopeIndispAm)vAux.get(i);
                ICenOpeIndispAsocDesasocAMsOUTResult.AMAsoc rsAMAsoc = new ICenOpeIndispAsocDesasocAMsOUTResult.AMAsoc();
                rsAMAsoc.setIdAccionMejora( new Long(pCenopeIndispAm.getIdAm()));              
                // Each returned link carries its current optimistic lock, which a client needs to
                // send back when it later unlinks that action.
                rsAMAsoc.setOptimistLock( new Long(pCenopeIndispAm.getOptimistLock()));
                rsAMAsoc.setCodAccionMejora(pCenopeIndispAm.getCodAm());
                rs.addAMAsoc(rsAMAsoc);
            }
            
            // The commit comes before the result is validated, so if that validation throws, an
            // error is reported although the changes are already committed.
            object.commit();
                        
            rs.validateMandatoryFields();
            
            // Stored on the ExecuteObject for getResult to return.
            object.setBusinessObject(rs);

        }
        catch (BusinessRuleException ex) {
            // The framework exception's description is used as both error key and message.
            throw new CenBusinessRuleException(
                    ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
        }
        catch(InvalidRequest e) {
            String key = "InvalidXMLFormat";
            // Only this handler formats the bundle text with INPUT; the other handlers pass the
            // raw bundle text.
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
            // Missing-field, SQL and corrupted-register failures are logged with a timestamp
            // before being rethrown; the other handlers do not log.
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



    /**
     * Dissociates one improvement action from one unavailability on its own pooled connection and
     * commits by itself. The first element of the returned list is "0" on success, or "1" followed
     * by the localized message on failure. Any exception other than SQLException or the
     * corrupted-register one is printed and the method returns "1" with the database error message;
     * a null argument ends the same way.
     */
    public ArrayList DesasocIndispAcmjs(Long lidIdIndisp, Long lidAM, Long lOptimistLock)
    {   
        Pool dbPool = null;
        String sDB = null;
        Connection conn = null;
        String sWhere="";
        Vector vAux=new Vector();
        CenopeIndispAm pCenopeIndispAm = null;
        ResourceBundle resourceBundle = null;
        
        ArrayList arrLstRetorno = new ArrayList();
        
        // The profile name and connection are obtained outside the try block, so a failure here
        // propagates as an exception and the finally block does not run.
        sDB = Properties_helper.getPropertyFromNode(
            PATH_ROOT_NODE, DBPROFILENAME_NODE);
        dbPool = Pool.getInstance();
        conn = dbPool.getConnection(sDB, "CenOpeIndispAsocDesasocAmsService");
        
        // The locale comes from getLanguage and getCountry; for a first configured token "es" it
        // is Locale("es", "ES").
        resourceBundle = ResourceBundle.getBundle(
            "com.cydenex.ocen.util.bundle.CenOpeResourceBundle", 
            new Locale(getLanguage(), getCountry()));

         Log logInstance = Log.getInstance();
        try{                
            //Desasociacion de los ACMJ
            sWhere = "ID_INDISP = " + lidIdIndisp.longValue() +
                   " AND ID_AM = " + lidAM.longValue();
            vAux=CenopeIndispAm.search(conn, sWhere, "");
            if (vAux.isEmpty()){
                // La asociacion no existe se produce un fallo. 
                String strKey = "ErrorDesasocAMIndisp";
                String MESSAGE = String_helper.format(
                    resourceBundle.getString("ErrorDesasocAMIndisp"),
                    new Integer(INPUT)
                );
                // The list holds one string with "1" joined directly to the message, with no
                // separator. Returning here skips the commit, but the finally block still returns
                // the connection to the pool.
                arrLstRetorno.add("1" + MESSAGE);
                return arrLstRetorno;
            }
            else{
                // Damos de baja la asociacion
                pCenopeIndispAm = (CenopeIndispAm)vAux.get(0);
                pCenopeIndispAm.setOptimistLock(lOptimistLock);
                pCenopeIndispAm.delete(conn);
            }
            
            // Commit happens only after the row was found and deleted without an exception.
            conn.commit();
        }
        catch (SQLException se) {
            se.printStackTrace();
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + se.toString() + "]");
            String strKey = "ErrorWhileOperatingDatabase";
            String MESSAGE = String_helper.format(
                resourceBundle.getString("ErrorWhileOperatingDatabase"),
                new Integer(INPUT)
            );
            arrLstRetorno.add("1" + MESSAGE);
            return arrLstRetorno;
        }
        catch (GcgcCorruptedRegisterException ce) {
            ce.printStackTrace();
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + ce.toString() + "]");
            String strKey = "CORRUPTED_REGISTER";
            String MESSAGE = String_helper.format(
                resourceBundle.getString("CORRUPTED_REGISTER"),
                new Integer(INPUT)
            );
            arrLstRetorno.add("1" + MESSAGE);
            return arrLstRetorno;
        }
        catch (Exception e) {
            e.printStackTrace();
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            arrLstRetorno.add("1" + String_helper.format(
                resourceBundle.getString("ErrorWhileOperatingDatabase"),
                new Integer(INPUT)
            ));
            return arrLstRetorno;
        } finally {
            // The finally block runs on every return after getConnection, including the early
            // returns in the catch blocks, so the connection is always released.
            if ((conn != null) && (sDB != null)) {
                dbPool.freeConnection(sDB, this.getClass().getName(), conn);
            }
            conn = null;
        }
        // On success the list holds the single element "0".
        arrLstRetorno.add("0");
        return arrLstRetorno;
        
    } //fin DesasocIndispAcmjs
    

    /**
    * Obtenemos el Language que habrá que usar para recuperar la información
    * adecuada para el locale de usuario del ResourceBundle
    * NOTA: No bastará conseguir objeto Locale(languaje, country) ya que habrá casos en
    *       que habrá languages en el bundle, asociados a países distintos al actual.
    *
    * El country se obtiene como language.toUpperCase()
    * @return languageCode string
    */
    private static String getLanguage()
    {
        // The locales property must hold blank-separated codes, and the first code is taken: "es
        // en" gives "es". A value without a blank makes indexOf return -1, and substring then
        // throws StringIndexOutOfBoundsException.
        String strLocale = Properties_helper.getPropertyFromNode(
            _BUNDLE_NODE, _LOCALE
        );
        
        int indexBlank = strLocale.indexOf(_BLANK_SPACE);
        String strLanguageCode = strLocale.substring(
            _INITIAL_POSITION, indexBlank
        );
                
        return strLanguageCode;
    } //getLanguage


    /**
    * Obtenemos el codigo del country que habrá que usar para recuperar la información
    * adecuada para el locale de usuario del ResourceBundle.
    *
    * El country se obtiene en base al language, pasado a mayusculas
    * @return countryCode string
    */
    private static String getCountry()
    {
        String strLocale = Properties_helper.getPropertyFromNode(
            _BUNDLE_NODE, _LOCALE
        );
        int indexBlank = strLocale.indexOf(_BLANK_SPACE);
        String strLanguageCode = strLocale.substring(
            _INITIAL_POSITION, indexBlank
        );
        // The country is the language in upper case, so "es" gives "ES".
        String strCountryCode = strLanguageCode.toUpperCase();
        return strCountryCode;
    } //getCountry


    
    public Result getResult(ExecuteObject object)
       throws CenBusinessRuleException
    {
        // Returns what executeBusinessImpl stored, so executeBusiness must run first on the same
        // ExecuteObject.
        Result result = (Result)object.getBusinessObject();
        return result;
    }


    //Constantes para obtener el bundle y el Locale
    private static String _BUNDLE_NODE = "ocen.operacion.bundle";
    /**
     * Read on every call to getLanguage and getCountry: the property key and the separator used to
     * split it.
     */
    private static String _LOCALE = "locales";
    private static String _BLANK_SPACE = " ";
    private static int _INITIAL_POSITION = 0;



} //fin clase CenOpeIndispAsocDesasocAmsService

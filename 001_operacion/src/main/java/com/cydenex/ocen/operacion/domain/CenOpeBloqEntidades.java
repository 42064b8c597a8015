/*
 * Saves a batch of entity block entries sent in one request and answers with the stored id and
 * optimistic-lock value for each. The framework calls executeBusiness, which hands off to the
 * static executeBusinessImpl. That method validates the request and walks each Datos entry of the
 * Central block. It copies each entry into one shared CenOpeBloqueosData object and passes it to
 * CenOpeBloqueoEntidadesHelper.insertUpdateBloqueoEntidad. Per-entry results are gathered in a
 * Central block and committed once after the loop; the result is stored as the business object
 * that getResult later casts and returns. Each caught exception type is rethrown as a
 * CenBusinessRuleException with code -100 and a localized bundle message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeBloqueoEntidadesHelper;
import com.cydenex.ocen.operacion.persistence.CenopeBloqueoEntidades;
import com.cydenex.ocen.operacion.servlets.CenOpeBloqueoEntidadesRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeBloqueoEntidadesResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeBloqueoEntidadesRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeBloqueoEntidadesResult;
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

public class CenOpeBloqEntidades extends CenOpeStandardService  {


    /**
     * Keys looked up in the message bundle through object.getBundleValue when building error
     * messages.
     */
    private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
    private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
    private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
    private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
    private static final String _INSERT = "Insert";
    private static final String _TABLE_NAME = "CENOPE_BLOQUEO_ENTIDADES";
    /**
     * Error code carried by every CenBusinessRuleException this service throws.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;
    private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
    /**
     * Integer argument formatted into the InvalidXMLFormat message for both InvalidRequest and
     * InvalidResult.
     */
    private static final int _INPUT = 0;

    /**
     * Returns the debug data (the attributes and their values) of this service.
     * @return String with debug data.
     * @see com.cydenex.ocen.util.ObjectAnalyzer#toString
     */
    @Override
    public String toString() {
        return ObjectAnalyzer.toString(this,false,true);
    }


    /**
     * Take the result of the business, to be returned.
     */
    protected Result getResult(ExecuteObject object)
            throws CenBusinessRuleException {
        // Expects executeBusiness to have stored a result of this type. Another type makes the
        // cast throw ClassCastException, and an unset business object gives null.
        ICenOpeBloqueoEntidadesResult result = (ICenOpeBloqueoEntidadesResult) object.getBusinessObject();
        return result;
    }

    /**
     * Execute the business logic of the service.
     */
    protected void executeBusiness(ExecuteObject object)
            throws CenBusinessRuleException {

        // The implementation is static and keeps no instance state, so request, result and
        // connection travel only through the ExecuteObject.
        executeBusinessImpl(object);

    }

    private static void executeBusinessImpl(ExecuteObject object) 
        throws CenBusinessRuleException {


        //--------------------------------------------
        // Step 02. Get the Request data
        //--------------------------------------------
        CenOpeBloqueoEntidadesRequestDOMImpl REQUEST = (CenOpeBloqueoEntidadesRequestDOMImpl)object.getRequest();

        //--------------------------------------------
        // Step 03. Declare local business data
        //--------------------------------------------
        ICenOpeBloqueoEntidadesResult.Central rCentral = null;
        ICenOpeBloqueoEntidadesResult.Central.Datos rDatos = null;
        ICenOpeBloqueoEntidadesResult result = null;
        Log logInstance = Log.getInstance();
        CenopeBloqueoEntidades pCenopeBloqueoEntidades = null;
        int intNumCentrales = 0;
        
        

        // Validation runs before any entry is mapped or written, so a request missing mandatory
        // fields changes nothing in the database.
        try {
            //--------------------------------------------
            // Step 04. Validate the Request data (mandatory fields)
            //--------------------------------------------
            REQUEST.validateMandatoryFields();
 
            //--------------------------------------------
            // Step 05. Get request output list
            //--------------------------------------------

            //Se creea el objeto ICenOpeBloqueoEntidades.Central del Result,
            rCentral = new ICenOpeBloqueoEntidadesResult.Central();
            //obtenemos el bloque central del request.
            ICenOpeBloqueoEntidadesRequest.Central rqCentral = REQUEST.getCentral();
            //declaramos Datos de rqCentral objeto.
        	ICenOpeBloqueoEntidadesRequest.Central.Datos rqDatos = null;
        	//obtenemos el numero de centrales.
        	intNumCentrales = rqCentral.getDatosCount();
            
            //--------------------------------------------
            // Step 06. Create output Result parameter
            //--------------------------------------------
        	//creamos una instancia del Data de CenOpeBloqueoEntidades
        	CenOpeBloqueosData rqBloqData = new CenOpeBloqueosData();
        	
        	
	        //Se crea el rqHeaderData
	    	CenRqHeaderData header = new CenRqHeaderData();
	    	//se setean la conexion y los datos de usuario del request
	    	header.setConn(object.getConnection());
	    	// The header takes its user, language, profile and country from the same request that
	    	// supplies the entries.
	    	header.setUser(object.getRequest().getUser());
		    header.setLanguage(object.getRequest().getLanguage());
		    header.setProfile(object.getRequest().getProfile());
		    header.setCountry(object.getRequest().getCountry());
        	
        	//for al number of Centrales.
        	for(int i=0; i<intNumCentrales; i++) {
        		//inicializamos pCenopeBloqueoEntidades y rDatos/rqDatos
        		pCenopeBloqueoEntidades = new CenopeBloqueoEntidades();
        		// A fresh result entry per request entry keeps each element of rCentral distinct,
        		// and the result holds exactly one entry per request entry, in request order.
        		rDatos = new ICenOpeBloqueoEntidadesResult.Central.Datos();
        		rqDatos = new ICenOpeBloqueoEntidadesRequest.Central.Datos();
        		//obtenemos del request(rqCentral) la iteración.
        		rqDatos = rqCentral.getDatos(i);
        		
        		// Step 07. Map Request to Data object
	            //--------------------------------------------
        		//y seteamos el Data con los datos del iesimo elemento.
        		
        		if ( rqDatos.getIdCenopeBloqueoEntidades() != null ) {
        			// rqBloqData is one object reused for every entry, so every field is written
        			// on each pass. The explicit setNull calls for id and lock stop the previous
        			// entry's values from leaking into an entry that omits them.
        			rqBloqData.setIdCenopeBloqueoEntidades (rqDatos.getIdCenopeBloqueoEntidades());	        			
        		} else {
        			rqBloqData.setNullIdCenopeBloqueoEntidades();
        		}
        		rqBloqData.setIdSecuencialElementos(rqDatos.getIdSecuencialElementos());
	        	rqBloqData.setAnno(rqDatos.getAno());
	        	rqBloqData.setMes(rqDatos.getMes());
	        	rqBloqData.setBloqIndisp(rqDatos.getBloqIndisp());
	        	rqBloqData.setBloqSfioro(rqDatos.getBloqSfioro());
	        	rqBloqData.setBloqEvento(rqDatos.getBloqEvento());
	        	
	        	if ( rqDatos.getOptimistLock() != null ) {
        			rqBloqData.setOptLockEntidad(rqDatos.getOptimistLock());	        			
        		} else {
        			rqBloqData.setNullOptLockEntidad();
        		}
	        	
	        	// The helper receives the mapped data together with the ExecuteObject and returns
	        	// the persisted row, or null.
	        	pCenopeBloqueoEntidades = CenOpeBloqueoEntidadesHelper.insertUpdateBloqueoEntidad(rqBloqData,object);
	        	
			 	// A null from the helper is reported as -1 for both id and lock instead of failing
			 	// the request. For example, three entries where the second returns null yield ids
			 	// a, -1, c.
			 	if(pCenopeBloqueoEntidades == null){
			 		rDatos.setIdCenopeBloqueoEntidades(-1L);
			 		rDatos.setOptimistLock(-1L);
			 	} else{	
		 	        rDatos.setIdCenopeBloqueoEntidades(pCenopeBloqueoEntidades.getIdCenopeBloqueoEntidades());
		 	        rDatos.setOptimistLock(pCenopeBloqueoEntidades.getOptimistLock());
			 	}
			 	//addUp iteración.
			 	rCentral.addDatos(rDatos);
            }//end for
        	// The commit runs once, after every entry has been processed. If any entry throws,
        	// control jumps to a catch clause and this commit is skipped. With zero entries the
        	// loop does nothing, the commit still runs, and the result carries an empty Central.
        	object.commit();
           	        
            //--------------------------------------------
            // Step 09. Create the DOMImpl result
            //--------------------------------------------
           	result = new CenOpeBloqueoEntidadesResultDOMImpl();
            // Storing the result on the ExecuteObject is what later lets getResult return it.
            result.setCentral(rCentral);
            object.setBusinessObject(result);

            //--------------------------------------------
        } catch (BusinessRuleException ex) {
            // The original description serves as both the key and the message of the new
            // exception.
            throw new CenBusinessRuleException(
                    _ERROR_BUSSINES_CODE,
                    ex.getErrorDescription(), ex.getErrorDescription());

        } catch (InvalidRequest e) {
            String Key = _INVALID_XML_FORMAT;
            String MESSAGE = String_helper.format(
                    object.getBundleValue(_INVALID_XML_FORMAT),
                    new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSSINES_CODE, Key, MESSAGE);

        } catch (MissingMandatoryFieldException e) {
            // Missing mandatory fields are logged with the current timestamp before being
            // converted.
            logInstance.error("["
                    + new Timestamp(System.currentTimeMillis()).toString()
                    + "]: Error [" + e.toString() + "]");

            String KEY = _MISSING_MANDATORY_FIELD;
            String MESSAGE = object.getBundleValue(_MISSING_MANDATORY_FIELD);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSSINES_CODE, KEY, MESSAGE);

        } catch (InvalidValueFormatException e) {
            String KEY = _INVALID_REQ_XML_FORMAT;
            String MESSAGE = object.getBundleValue(_INVALID_REQ_XML_FORMAT);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSSINES_CODE, KEY, MESSAGE);

        } catch (SQLException e) {
            // Whatever statement failed, the message is formatted with the bundle text for Insert
            // and the table name CENOPE_BLOQUEO_ENTIDADES.
            String strAction = _INSERT;
            logInstance.error(e.getMessage());
            String KEY = _CANT_MAKE_ACTION_IN_TABLE;
            String MESSAGE = String_helper.format(
                    object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),
                    object.getBundleValue(strAction), _TABLE_NAME);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSSINES_CODE, KEY, MESSAGE);
            
        } catch (InvalidResult ex) {
            Log.getInstance().error(ex.getMessage());
            String KEY = _INVALID_XML_FORMAT;
            String MESSAGE = String_helper.format(
                    object.getBundleValue(_INVALID_XML_FORMAT),
                    new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(ex,
                    _ERROR_BUSSINES_CODE, KEY, MESSAGE);

        }  catch (GcgcCorruptedRegisterException e) {
        	// Corrupted-register errors are logged with a timestamp and then mapped to the
        	// CorruptedRegister bundle message.
        	logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ e.toString()+"]");
            
        	//traducimosderroresBD a mensajesdenegocio
        	String KEY = _CORRUPTED_REGISTER;
        	String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER);
        	throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
        
    }          
}

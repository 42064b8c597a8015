/*
 * Saves the monthly deviation block entries of one request, one per Up entry, and reports back
 * each stored id, optimistic-lock value and success code. executeBusiness delegates to the static
 * executeBusinessImpl. That method validates the request and copies each Datos entry into a new
 * CenOpeBloqueosDesviosData. When an entry carries an id, it reads that row, then passes the data
 * to CenOpeBloqueoMensualHelper.insertUpdateBloqueoDesvios. Per-entry outcomes go into an Up
 * result block; after the loop the work is committed and the result is stored in the ExecuteObject
 * for getResult to return. Caught exceptions are rethrown as CenBusinessRuleException with code
 * -100 and a localized bundle message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeBloqueoMensualHelper;
import com.cydenex.ocen.operacion.persistence.CenopeBloqueoMensualUp;
import com.cydenex.ocen.operacion.servlets.CenOpeBloqueoMensualDesviosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeBloqueoMensualDesviosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeBloqueoMensualDesviosRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeBloqueoMensualDesviosResult;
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

public class CenOpeBloqueoMensualDesvios extends CenOpeStandardService {
	

    /**
     * Message bundle keys resolved through object.getBundleValue when an exception is converted.
     */
    private static final String INVALID_XML_FORMAT = "InvalidXMLFormat";
    private static final String MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
    private static final String INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
    private static final String CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
    private static final String INSERT = "Insert";
    private static final String TABLE_NAME = "CENOPE_BLOQUEO_MENSUAL";
    /**
     * Error code attached to every CenBusinessRuleException raised here.
     */
    private static final int ERROR_BUSSINES_CODE = -100;
    private static final String CORRUPTED_REGISTER = "CorruptedRegister";
    /**
     * Integer argument formatted into the InvalidXMLFormat message.
     */
    private static final int INPUT = 0;

    /**
     * Returns the debug data (the attributes and their values) of this service.
     * @return String with debug data.
     * @see com.cydenex.ocen.util.ObjectAnalyzer#toString
     */
    @Override
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Take the result of the business, to be returned.
     */
    protected Result getResult(ExecuteObject object)
            throws CenBusinessRuleException {
        // Expects executeBusiness to have stored a result of this type. Another type makes the
        // cast throw ClassCastException, and an unset business object returns null.
        ICenOpeBloqueoMensualDesviosResult result = (ICenOpeBloqueoMensualDesviosResult) object.getBusinessObject();
        return result;
    }

    /**
     * Execute the business logic of the service.
     */
    protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
        // All work happens in the static method, so state reaches getResult only through the
        // ExecuteObject.
        executeBusinessImpl(object);
    }

    private static void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {

        //--------------------------------------------
        // Step 02. Get the Request data
        //--------------------------------------------
        CenOpeBloqueoMensualDesviosRequestDOMImpl request = (CenOpeBloqueoMensualDesviosRequestDOMImpl)object.getRequest();
        
        //--------------------------------------------
        // Step 03. Declare local business data
        //--------------------------------------------
        ICenOpeBloqueoMensualDesviosResult.Up rUp = null;
        ICenOpeBloqueoMensualDesviosResult.Up.Datos rDatos = null;
        ICenOpeBloqueoMensualDesviosResult result = null;
        Log logInstance = Log.getInstance();
        // Success code passed to the helper and echoed in each result entry; nothing in this
        // method changes it from 1.
        int iResultInt = 1;
        // Stays null, so each result entry's DesExito is null.
        String strDesEsito = null;
        
        CenopeBloqueoMensualUp pCenopeBloqueoMensualUP = null;
        
        // Number of Datos entries in the request's Up block, which drives the loop.
        int intNumUPs = 0;

        try {
            //--------------------------------------------
            // Step 04. Validate the Request data (mandatory fields)
            //--------------------------------------------
            request.validateMandatoryFields();
 
            //--------------------------------------------
            // Step 05. Get request output list
            //--------------------------------------------
            
            //Se creea el objeto ICenOpeBloqueoMensualDesvios.Up del Result,
            rUp = new ICenOpeBloqueoMensualDesviosResult.Up();
            //obtenemos el bloque Up del request.
            ICenOpeBloqueoMensualDesviosRequest.Up rqUp = request.getUp();
            //declaramos Datos de rqUp objeto.
        	ICenOpeBloqueoMensualDesviosRequest.Up.Datos rqDatos = null;
        	//obtenemos el numero de UPs.
        	intNumUPs = rqUp.getDatosCount();
            
            //--------------------------------------------
            // Step 06. Create output Result parameter
            //--------------------------------------------
        	//creamos una instancia del Data de CenOpeBloqueosDesvios
        	CenOpeBloqueosDesviosData rqBloqData = new CenOpeBloqueosDesviosData();
        	
        	//Se crea el rqHeaderData
	    	CenRqHeaderData header = new CenRqHeaderData();
	    	//se setean la conexion y los datos de usuario del request
	    	header.setConn(object.getConnection());
	    	// The header copies the user, language, profile and country of the request that is
	    	// being processed.
	    	header.setUser(object.getRequest().getUser());
		    header.setLanguage(object.getRequest().getLanguage());
		    header.setProfile(object.getRequest().getProfile());
		    header.setCountry(object.getRequest().getCountry());
        	
        	//for al number of UPs.
        	for(int i=0; i<intNumUPs; i++) {
        		//inicializamos pCE y rDatos/rqDatos
        		pCenopeBloqueoMensualUP = new CenopeBloqueoMensualUp();
        		// A new data object per entry matters here. Id and lock are only set when present,
        		// so a reused object would carry the previous entry's values into an entry that
        		// omits them.
        		rqBloqData = new CenOpeBloqueosDesviosData();
        		rDatos = new ICenOpeBloqueoMensualDesviosResult.Up.Datos();
        		rqDatos = new ICenOpeBloqueoMensualDesviosRequest.Up.Datos();
        		//obtenemos del request(rqUp) la iteración.
        		rqDatos = rqUp.getDatos(i);
        		
        		// Step 07. Map Request to Data object
	            //--------------------------------------------
        		//y seteamos el Data con los datos de la iesima UP.
	        	if ( rqDatos.getIdBloqueo() != null ) {
	    			// Without an id this field is left untouched on the fresh data object.
	    			rqBloqData.setIdCenopeBloqueo( rqDatos.getIdBloqueo() );
	    		} 
	        	rqBloqData.setIdUpSec( rqDatos.getIdUpSec() );
	        	// Copies the date into a java.sql.Timestamp by its millisecond value.
	        	// getFecBloqueo must be non-null here, or a NullPointerException escapes, since
	        	// none of the catch clauses below handles it.
	        	rqBloqData.setFecBloqueo( new Timestamp( rqDatos.getFecBloqueo().getTime() ) );
	        	rqBloqData.setBimp( rqDatos.getBimp() );
	        	rqBloqData.setBloqOpr( rqDatos.getBopr() );
	        	if ( rqDatos.getOptimistLock() != null ) {
	    			rqBloqData.setOptLock( rqDatos.getOptimistLock() );
	    		} 

	        	// Step 08. Getting optimistlock
	        	if ( rqDatos.getIdBloqueo() != null ) {
	        		// When the entry carries an id, the current row is read by that id through the
	        		// ExecuteObject's connection.
	        		pCenopeBloqueoMensualUP = CenopeBloqueoMensualUp.read( object.getConnection(), rqDatos.getIdBloqueo() );
	        	} 
	        	
	        	//se corresponde con el resultado.
        		if ( iResultInt > 0 || iResultInt == -1 ){
        			//addUp iteración.
        			pCenopeBloqueoMensualUP = CenOpeBloqueoMensualHelper.insertUpdateBloqueoDesvios( rqBloqData, iResultInt, object );
        			rDatos.setIdBloqueo( pCenopeBloqueoMensualUP.getIdBloqueo() );
			    	rDatos.setOptimistLock( pCenopeBloqueoMensualUP.getOptimistLock() );
	        		rDatos.setCodExito( iResultInt );
	        		rDatos.setDesExito( strDesEsito );
	        		// Each processed entry adds one result entry, keeping request order.
	        		rUp.addDatos(rDatos);
        		} else if ( iResultInt == 0 ){	        			
	        		rDatos.setIdBloqueo( pCenopeBloqueoMensualUP.getIdBloqueo() );
	        		rDatos.setOptimistLock( pCenopeBloqueoMensualUP.getOptimistLock() );
	        		rDatos.setCodExito( iResultInt );
	        		rDatos.setDesExito( strDesEsito );
	        		rUp.addDatos(rDatos);
        		}
            }//end for
        	// First commits through the ExecuteObject, then directly on the connection held in the
        	// header, which was taken from object.getConnection(). Both commits run only after
        	// every entry has been processed; with zero entries they still run and the result
        	// carries an empty Up block.
        	object.commit();
        	header.getConn().commit();
           	        
            //--------------------------------------------
            // Step 09. Create the DOMImpl result
            //--------------------------------------------
           	result = new CenOpeBloqueoMensualDesviosResultDOMImpl();
            result.setUp(rUp);
            // Storing the result here is what getResult later returns.
            object.setBusinessObject(result);

            //--------------------------------------------
        } catch (BusinessRuleException ex) {
            // The original description is used as both the key and the message of the new
            // exception.
            throw new CenBusinessRuleException(
                    ERROR_BUSSINES_CODE,
                    ex.getErrorDescription(), ex.getErrorDescription());

        } catch (InvalidRequest e) {
            String key = INVALID_XML_FORMAT;
            String message = String_helper.format(
                    object.getBundleValue(INVALID_XML_FORMAT),
                    new Integer(INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    ERROR_BUSSINES_CODE, key, message);

        } catch (MissingMandatoryFieldException e) {
            // The missing field is logged with the current timestamp before conversion.
            logInstance.error("["
                    + new Timestamp(System.currentTimeMillis()).toString()
                    + "]: Error [" + e.toString() + "]");

            String key = MISSING_MANDATORY_FIELD;
            String message = object.getBundleValue(MISSING_MANDATORY_FIELD);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    ERROR_BUSSINES_CODE, key, message);

        } catch (InvalidValueFormatException e) {
            String key = INVALID_REQ_XML_FORMAT;
            String message = object.getBundleValue(INVALID_REQ_XML_FORMAT);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    ERROR_BUSSINES_CODE, key, message);

        } catch (SQLException e) {
            // The message is always formatted with the bundle text for Insert and the table name
            // CENOPE_BLOQUEO_MENSUAL, whether the failing statement inserted, updated or read.
            String strAction = INSERT;
            logInstance.error(e.getMessage());
            String key = CANT_MAKE_ACTION_IN_TABLE;
            String message = String_helper.format(
                    object.getBundleValue(CANT_MAKE_ACTION_IN_TABLE),
                    object.getBundleValue(strAction), TABLE_NAME);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    ERROR_BUSSINES_CODE, key, message);
            
        } catch (InvalidResult ex) {
            // Result-building failures reuse the InvalidXMLFormat message, formatted with the same
            // INPUT argument as request failures.
            Log.getInstance().error(ex.getMessage());
            String key = INVALID_XML_FORMAT;
            String message = String_helper.format(
                    object.getBundleValue(INVALID_XML_FORMAT),
                    new Integer(INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(ex,
                    ERROR_BUSSINES_CODE, key, message);

        }  catch (GcgcCorruptedRegisterException e) {
        	// Corrupted-register errors are logged with a timestamp and mapped to the
        	// CorruptedRegister bundle message.
        	logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ e.toString()+"]");
            
        	//traducimosderroresBD a mensajesdenegocio
        	String key = CORRUPTED_REGISTER;
        	String message = object.getBundleValue(CORRUPTED_REGISTER);
        	throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key, message);
        }
        
    }


}

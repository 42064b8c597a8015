/*
 * Deletes the validation-configuration agregators and measures listed in a request inside one
 * database transaction, and reports which ids were actually removed. executeBusiness hands off to
 * executeBusinessImpl, which stores the result on the ExecuteObject; getResult reads that object
 * back, so it must follow a successful executeBusiness. Request, result, value-format,
 * missing-field and database exceptions are all rethrown as CenBusinessRuleException with code
 * -100 and a bundle message chosen by the kind of failure.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeConfValAgrMeasures;
import com.cydenex.ocen.operacion.persistence.CenopeConfValAgregator;
import com.cydenex.ocen.operacion.persistence.CenopeConfValMeasures;
import com.cydenex.ocen.operacion.servlets.CenOpeDeleteConValidDatosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeleteConValidDatosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeleteConValidDatosRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeleteConValidDatosResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;

/**
 * CenOpeDeleteConValidDatos business.
 */
public class CenOpeDeleteConValidDatos extends CenOpeStandardService {
	/** Logging instance. */
	private Log logInstance = Log.getInstance();
	// ------------------------------------------------------
	// Business operation arguments
	// ------------------------------------------------------
	private static final int _INPUT = 0;

	
	/**
	  * Internal error when calling business. 
	  */
	private static final int _ERROR_BUSSINES_CODE = -100;
	
	/**
	 * To string routine
	 *
	 * @return the instance string represented.
	 */
	@Override
	public String toString() {
		return ObjectAnalyzer.toString( this, false, true );
	}
	
	
	/**
	 * Executes business logic for this class
	 *
	 * @param object			ExecuteObject that contains request, operation and other service information
	 * @exception CenBusinessRuleException	if and error occurs
	 */
	public void executeBusiness( ExecuteObject object ) 
	throws CenBusinessRuleException
	{        
		// Execute business operations.
		executeBusinessImpl( object );
	}
	
	
	/**
	 * Executes business logic for this class
	 *
	 * @param object			ExecuteObject that contains request, operation and other service information
	 * @exception CenBusinessRuleException	if and error occurs
	 */
	private void executeBusinessImpl( ExecuteObject object ) 
	throws CenBusinessRuleException {
		//------------------------
		// Local Variables
		//------------------------
		CenOpeDeleteConValidDatosRequestDOMImpl rqREQUEST = (CenOpeDeleteConValidDatosRequestDOMImpl)object.getRequest();
		long lonidconfvalmeasure = 0;
		long lonidconfvalagregator = 0;
		int nlistDeleteAgregator = 0;
		int nlistDeleteMeasure = 0;
		// The connection is declared outside the try so that the finally block can roll back any
		// deletes made before an exception.
		Connection conn = null;	
		try
		{
			// Business Code begin
			logInstance.trace("Begin CenOpeDeleteConValidDatos");
			ICenOpeDeleteConValidDatosRequest.ListDeleteAgregator lREQUESTAGREGATOR = new ICenOpeDeleteConValidDatosRequest.ListDeleteAgregator();
			// Both counts are read before validateMandatoryFields. A count of zero skips its loop,
			// so an empty list deletes nothing and adds no result entries of that kind.
			nlistDeleteAgregator = rqREQUEST.getListDeleteAgregatorCount();
			ICenOpeDeleteConValidDatosRequest.ListDeleteMeasure lREQUESTMEASURES = new ICenOpeDeleteConValidDatosRequest.ListDeleteMeasure();
			nlistDeleteMeasure = rqREQUEST.getListDeleteMeasureCount();
			ICenOpeDeleteConValidDatosResult result = null;
			result = new com.cydenex.ocen.operacion.servlets.CenOpeDeleteConValidDatosResultDOMImpl();
			// Each entry is filled for one deleted row, added to the result, and then replaced by
			// a fresh instance, so entries already added keep their own id.
			ICenOpeDeleteConValidDatosResult.ListResultMeasures lRESULTMEASURE = new ICenOpeDeleteConValidDatosResult.ListResultMeasures();
			ICenOpeDeleteConValidDatosResult.ListResultAgregator lRESULTAGREGATOR = new ICenOpeDeleteConValidDatosResult.ListResultAgregator();
			rqREQUEST.validateMandatoryFields();
			conn=object.getConnection();
            // With autocommit off, every delete in both loops belongs to one transaction that
            // becomes permanent only at the commit below.
            conn.setAutoCommit(false);
            
			//este es un bucle para borrar todos los agregadores recibidos
			for(int i=0;i < nlistDeleteAgregator; i++) {
				lREQUESTAGREGATOR = rqREQUEST.getListDeleteAgregator(i);
				lonidconfvalagregator = lREQUESTAGREGATOR.getIdConfValAgregator();
				
				//Primero se borra de la tabla cenope_conf_val_agr_measures
				Iterator itDatos = null;
				// The agregator's link rows are removed before the agregator itself, matched by a
				// WHERE clause built from the numeric id. An agregator with no link rows gives an
				// empty iterator and deletes nothing here.
				itDatos = CenopeConfValAgrMeasures.search(object.getConnection(),"ID_CONF_VAL_AGREGATOR = "+lonidconfvalagregator,"").iterator();
				while(itDatos.hasNext())
					((CenopeConfValAgrMeasures)itDatos.next()).delete(object.getConnection());
				
				// An id with no stored agregator is skipped silently and left out of the result.
				// For example, a request for 5 and 9 where only 9 exists returns just 9.
				CenopeConfValAgregator cenopeConfValAgregator = CenopeConfValAgregator.read(conn,lonidconfvalagregator);
				if(cenopeConfValAgregator != null) {
					cenopeConfValAgregator.delete(conn);			
					lRESULTAGREGATOR.setIdConfValAgregator(lonidconfvalagregator);
					result.addListResultAgregator(lRESULTAGREGATOR);
					lRESULTAGREGATOR = new ICenOpeDeleteConValidDatosResult.ListResultAgregator();
				}
			}

			//Este es un bucle para borrar todas las medidas
			for(int j=0;j < nlistDeleteMeasure; j++) {
				lREQUESTMEASURES = rqREQUEST.getListDeleteMeasure(j);
				lonidconfvalmeasure = lREQUESTMEASURES.getIdConfValMeasures();
				
				// Measures are deleted only after all agregators, and no link rows are searched
				// for them. A missing measure id is likewise skipped and not reported.
				CenopeConfValMeasures cenopeConfValMeasures = CenopeConfValMeasures.read(conn,lonidconfvalmeasure);
				if(cenopeConfValMeasures !=null) {
					cenopeConfValMeasures.delete(conn);
					lRESULTMEASURE.setIdConfValMeasures(lonidconfvalmeasure);
					result.addListResultMeasures(lRESULTMEASURE);
					lRESULTMEASURE = new ICenOpeDeleteConValidDatosResult.ListResultMeasures();
				}
			}
			// The result is stored before the commit; getResult later reads it from the
			// ExecuteObject.
			object.setBusinessObject(result);
			conn.commit();
			logInstance.trace("End CenOpeDeleteConValidDatos");
 		}
		catch(InvalidRequest e){
			String strKey = "InvalidXMLFormat";
			// Only this handler formats its bundle message with an argument, the input index
			// _INPUT (0). The other handlers use the bundle text unchanged.
			String strMESSAGE = String_helper.format( object.getBundleValue(strKey), new Integer(_INPUT) );
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKey, strMESSAGE );
		}
		catch(InvalidResult e){
			String strKEY = "InvalidXMLFormat";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
		}
		catch(MissingMandatoryFieldException e){
			// Missing-field, SQL and corrupted-register errors are logged with a timestamp before
			// conversion. Request, result and value-format errors are converted without logging.
			logInstance.error("[" + 
				new java.sql.Timestamp(System.currentTimeMillis()).toString() + 
				"]: Error [" + e.toString() + "]");
			String strKEY = "MissingMandatoryFieldInRequestXML";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
		}
		catch(InvalidValueFormatException e){
			String strKEY = "InvalidRequestXMLFormat";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
		}
		catch(java.sql.SQLException e){
			logInstance.error("[" + 
				new java.sql.Timestamp(System.currentTimeMillis()).toString() + 
				"]: Error [" + e.toString() + "]");
			String strKEY = "ErrorWhileOperatingDatabase";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
		}
		catch(GcgcCorruptedRegisterException e){
			logInstance.error("[" + 
				new java.sql.Timestamp(System.currentTimeMillis()).toString() + 
				"]: Error [" + e.toString() + "]");
			// A corrupted register maps to the same database-error key as an SQL failure, so the
			// caller cannot tell the two apart by key.
			String strKEY =  "ErrorWhileOperatingDatabase";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
		}
 		finally
		{
			// The finally block rolls back on every exit. After a successful commit no work is
			// pending, so the rollback discards deletes only when an exception ended the try
			// before the commit.
			if (conn != null)
			{
				try
				{
					//rollback the transaction. 
					conn.rollback();
				}
				catch(java.sql.SQLException e){
					// A failed rollback is logged and converted like other database errors.
					// Because it is thrown from the finally block, it replaces any exception that
					// was already propagating.
					logInstance.error("[" + 
						new java.sql.Timestamp(System.currentTimeMillis()).toString() + 
						"]: Error [" + e.toString() + "]");
					String strKEY =  "ErrorWhileOperatingDatabase";
					String strMESSAGE = object.getBundleValue(strKEY);
					throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
				}
			}
		}
	}
	
	/**
	 * Gets the result Object for this service
	 *
	 * @param object			The EsecuteObject that contains the service result.
	 * @return Result			The service result.
	 * @exception CenBusinessRuleException	If and error occurs.
	 */
	public Result getResult( ExecuteObject object ) throws CenBusinessRuleException {
		//Set the result
		Result result = (Result)object.getBusinessObject();
		// Returns the object that executeBusinessImpl set through setBusinessObject, cast to
		// Result, so this is meaningful only after executeBusiness has completed.
		return result;
	}
}

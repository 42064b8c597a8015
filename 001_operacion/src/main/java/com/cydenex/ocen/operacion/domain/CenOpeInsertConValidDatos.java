/*
 * Stores a validation configuration for one set of elements: one row per requested measure, then,
 * for each requested agregator, a duplicate check, the agregator row and one link row per measure
 * code it lists. executeBusiness hands the whole job to executeBusinessImpl, which reads the
 * request held by the ExecuteObject and calls the three private insert helpers. It then collects
 * the new ids into a result, stores that result as the business object and commits, so getResult
 * can hand it back afterwards. Request, format and database errors become CenBusinessRuleException
 * with a bundle key, and the finally block always issues a rollback on the connection.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeConfValAgrMeasures;
import com.cydenex.ocen.operacion.persistence.CenopeConfValAgregator;
import com.cydenex.ocen.operacion.persistence.CenopeConfValMeasures;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertConValidDatosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertConValidDatosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeInsertConValidDatosRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInsertConValidDatosResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CenOpeInsertConValidDatos extends CenOpeStandardService
{
	/**
	 * Shared logger, used for begin and end traces and for timestamped error lines before an error
	 * is converted.
	 */
	private Log logInstance=Log.getInstance();
	
	/**
	 * Constructor method.
	 */
	public CenOpeInsertConValidDatos()
	{
		super();
	}

	/**
	 * Method that returns the string representation for this class.
	 */
	public String toString() {
		return(ObjectAnalyzer.toString(this, false, true));
	}
	/**
	 * Explicit service business implementation.<br>
	 * This method raises an CenBusinessRuleException when the service
	 * business implementation fails.<p>
	 * @param object the parameter inclusion object.
	 * @exception CenBusinessRuleException if it can't do the service job.
	 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		// Any CenBusinessRuleException raised by the implementation reaches the caller unchanged.
		executeBusinessImpl(object);
	}
	
	/**
	 * Inserts the measures and agregators of the validation configuration
	 * received in the request.<p>
	 * The steps to perform this task are the following :<br>
	 * 1. Validate the mandatory fields of the request.<br>
	 * 2. Get a valid connection.<br>
	 * 3. Insert every requested measure.<br>
	 * 4. For every requested agregator, check it is not duplicated, insert it
	 * and insert its measures.<br>
	 * 5. Put inside of the given object the resulting business object and commit.<br>
	 * The connection is always rolled back at the end.<p>
	 * @param object the parameter inclusion object.
	 * @exception CenBusinessRuleException if it can't do the service job.
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		// The request must be the DOM implementation; another request type fails this cast with a
		// ClassCastException, which none of the handlers below catch.
		CenOpeInsertConValidDatosRequestDOMImpl rqREQUEST =
			(CenOpeInsertConValidDatosRequestDOMImpl)object.getRequest();
		// Inicializacion de los parametros necesarios			
		long lonidsecuencialelementos = 0;
		long loncodtipoparam = 0;
		long loncodparam = 0;
		
		String strdesAgregator = "";

		long loncodmedida = 0;
		long lonordenMeasures = 0;
		long lonordenAgregator = 0;
		long lonoptimistlock = 0;
		
		long lonidconfvalmeasures = 0;
		long lonidconfvalagregator = 0;
		
		int nlistCountMeasures = 0;
		long nlistCountAgregator = 0;
		
		Vector resultsMeasures = null;
		Vector resultsAgregator = null;
		
		Connection conn = null;
		
		String sDesConfVal = "";
		String sTipo = "";
		String sOpe = "";
		
		try
		{
			logInstance.trace("Begin CenOpeInsertConValidDatos");
			
			ICenOpeInsertConValidDatosRequest.ListMeasures lREQUESTMEASURE = new
															ICenOpeInsertConValidDatosRequest.ListMeasures();
			nlistCountMeasures = rqREQUEST.getListMeasuresCount();
			
			ICenOpeInsertConValidDatosRequest.ListAgregator lREQUESTAGREGATOR = new
														ICenOpeInsertConValidDatosRequest.ListAgregator();
			nlistCountAgregator = rqREQUEST.getListAgregatorCount();
			
			resultsMeasures = new Vector();
			resultsAgregator = new Vector();
			
			ICenOpeInsertConValidDatosResult result = null;
			result = new CenOpeInsertConValidDatosResultDOMImpl();
			
			ICenOpeInsertConValidDatosResult.ListResultMeasures lRESULTMEASURE = new
																ICenOpeInsertConValidDatosResult.ListResultMeasures();
			
			ICenOpeInsertConValidDatosResult.ListResultAgregator lRESULTAGREGATOR = new
																ICenOpeInsertConValidDatosResult.ListResultAgregator();
			
		// OBTENER VALOR CAMPOS
			rqREQUEST.validateMandatoryFields();
			// commit and rollback act on this connection, while the helpers fetch
			// object.getConnection() again, so the inserts are covered only if that call returns
			// the same connection each time.
			conn = object.getConnection();
			// These header values come from the request once and are written into every measure
			// and agregator row of this call.
			lonidsecuencialelementos = rqREQUEST.getIdSecuencialElementos();
			loncodtipoparam = rqREQUEST.getCodTipoParam();
			loncodparam = rqREQUEST.getCodParam();
			lonoptimistlock = rqREQUEST.getOptimistLock();
			sDesConfVal = rqREQUEST.getDesConfVal();
			
			// Iteracion de list-measures
			for(int i=0; i<nlistCountMeasures; i++) {
				lREQUESTMEASURE = rqREQUEST.getListMeasures(i);
				
				loncodmedida = lREQUESTMEASURE.getCodMedida();
				lonordenMeasures = lREQUESTMEASURE.getOrdenMeasures();
				
				// The helper either throws or returns two Longs, the new row id and the measure
				// code, which fill the result entry below.
				resultsMeasures = insertConfValMeasures(	object, lonidsecuencialelementos, loncodtipoparam, loncodparam,
													loncodmedida, lonordenMeasures, lonoptimistlock, sDesConfVal );
								
				if(!resultsMeasures.isEmpty()) {
					// Values go through toString and back to Long; an id of 57 becomes "57" and
					// then 57L. The result lock is always reported as 1, whatever lock value the
					// request carried.
					lRESULTMEASURE.setIdConfValMeasures(new Long(resultsMeasures.get(0).toString()));
					lRESULTMEASURE.setCodMedida(new Long(resultsMeasures.get(1).toString()));
					lRESULTMEASURE.setOptimistLock(1);
					result.addListResultMeasures(lRESULTMEASURE);
					
					// A fresh entry is built so that the next pass does not write into the object
					// just handed to the result.
					lRESULTMEASURE = new ICenOpeInsertConValidDatosResult.ListResultMeasures();
					
					resultsMeasures = new Vector();
				}
			}
			
			// Agregators are handled only after every measure row is inserted, so a duplicate here
			// also discards those measure inserts through the rollback in finally.
			for(int j=0; j<nlistCountAgregator; j++) {
				lREQUESTAGREGATOR = rqREQUEST.getListAgregator(j);
				strdesAgregator = lREQUESTAGREGATOR.getDesAgregator();
				lonordenAgregator = lREQUESTAGREGATOR.getOrdenAgregator();
				sTipo = lREQUESTAGREGATOR.getTipoAgregator();
				sOpe = lREQUESTAGREGATOR.getOpeAgregator();
								
				// Reject an agregator already configured for the same elements
				
					if(CenopeConfValAgregator.search(object.getConnection(), "DES_AGREGATOR = '"
																+(strdesAgregator == null ? null : strdesAgregator.replace("'", "''"))
																+"' AND ID_SECUENCIAL_ELEMENTOS = "
														+lonidsecuencialelementos, "").size()>0){
						// The duplicate query doubles single quotes, so O'Neil is searched as
						// 'O''Neil'. A null description is concatenated as the text null between
						// quotes. A match for the same elements stops the whole request with the
						// AgregatorDuplicated message.
						String strKey = "AgregatorDuplicated";
						String strMESSAGE = object.getBundleValue(strKey);
						throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,strKey,strMESSAGE);
					}				
					
				
				// Returns the new agregator id as a Long and its description as a String, in that
				// order.
				resultsAgregator = insertConfValAgregator(	object, lonidsecuencialelementos, loncodtipoparam,
															loncodparam, strdesAgregator, lonordenAgregator,
															sTipo, sOpe, lonoptimistlock, sDesConfVal );
				
				
				// The id is read from the vector before the emptiness check, relying on the helper
				// having filled it. An agregator listing no measure codes gets no link rows.
				for(int h=0; h<lREQUESTAGREGATOR.getCodMedidaCount(); h++)
					insertConfValAgrMeasures(	object, ((Long)resultsAgregator.get(0)).longValue(),
												lREQUESTAGREGATOR.getCodMedida(h)						);
				
				
				if(!resultsAgregator.isEmpty()) {
					lRESULTAGREGATOR.setIdConfValAgregator(new Long(resultsAgregator.get(0).toString()));
					lRESULTAGREGATOR.setDesAgregator(resultsAgregator.get(1).toString());
					lRESULTAGREGATOR.setOptimistLock(1);
					result.addListResultAgregator(lRESULTAGREGATOR);
					
					lRESULTAGREGATOR = new ICenOpeInsertConValidDatosResult.ListResultAgregator();
					
					resultsAgregator = new Vector();
				}
											
			}
			
			// The business object is set before commit, so it is already stored if commit then
			// fails with an SQLException.
			object.setBusinessObject(result);
			
			// This is the only commit. Nothing inserted above persists if any earlier step throws.
			conn.commit();
			
			logInstance.trace("End CenOpeInsertConValidDatos");
		}
		catch(InvalidRequest e) {
			// The message is formatted with _INPUT (0) as its argument; the other handlers use the
			// bundle text as it is.
			String strKey = "InvalidXMLFormat";
			String strMESSAGE = String_helper.format(object.getBundleValue(strKey),
					new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException
			(e,_ERROR_BUSSINES_CODE,strKey,strMESSAGE);
		}
		catch(InvalidResult e) {
			String strKEY =
					"InvalidXMLFormat";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException
			(e,_ERROR_BUSSINES_CODE,strKEY,strMESSAGE);
		}
		catch (MissingMandatoryFieldException e) {
			// Of the request-side errors, only a missing mandatory field is logged, with a
			// timestamp, before conversion.
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error "+"["+e.toString()+"]");
			String strKEY = "MissingMandatoryFieldInRequestXML";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException
			(e,_ERROR_BUSSINES_CODE,strKEY,strMESSAGE);
		}
		catch (InvalidValueFormatException e) {
			String strKEY = "InvalidRequestXMLFormat";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException
			(e,_ERROR_BUSSINES_CODE,strKEY,strMESSAGE);
		}
		catch(SQLException e) {
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error "+"["+e.toString()+"]");
			String strKEY =
					"ErrorWhileOperatingDatabase";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException
			(e,_ERROR_BUSSINES_CODE,strKEY,strMESSAGE);
		}
		finally
		{
			try {
				if (conn != null) {
					// This runs after a successful commit too, when nothing is pending. After a
					// failure it discards whatever rows this call inserted.
					conn.rollback();
				}
			}
			catch(SQLException e) {
				logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error "+"["+e.toString()+"]");
				String strKEY =
					"ErrorWhileOperatingDatabase";
				String strMESSAGE = object.getBundleValue(strKEY);
				// An exception thrown here replaces any exception already leaving the try block,
				// so a failing rollback hides the original error.
				throw Exception_helper.convertToCenBusinessRuleException
				(e,_ERROR_BUSSINES_CODE,strKEY,strMESSAGE);
			}
		}
	}

		/**
		 * Inserts one measure row and returns two Longs: the id read back after insert, then the
		 * measure code. It returns normally only after both values are added, and any SQLException
		 * becomes a CenBusinessRuleException.
		 */
		private Vector insertConfValMeasures(	ExecuteObject object, long idsecelem, long codtipoparam,
										long codparam, long codmedida, long orden,
										long optimistlock, String sDesConfVal	)
											throws CenBusinessRuleException
	{
		CenopeConfValMeasures cenopeConfValMeasures = new CenopeConfValMeasures();
		
		long idconfvalmeasures = 0;
		long loncodMedida = 0;
		
		Vector vResults = new Vector();
		
		try {
			// Insercion en la base de datos
			cenopeConfValMeasures.newId(object.getConnection());
			
			cenopeConfValMeasures.setIdSecuencialElementos(idsecelem);
			cenopeConfValMeasures.setCodTipoParam(codtipoparam);
			cenopeConfValMeasures.setCodParam(codparam);
			cenopeConfValMeasures.setCodMedida(codmedida);
			cenopeConfValMeasures.setOrden(orden);
			// The update user column receives the bundle name constant, not a user taken from the
			// request.
			cenopeConfValMeasures.setCodUsuarioAct(szBundleClassName);
			cenopeConfValMeasures.setOptimistLock(optimistlock);
			// dtToday is fixed when this instance is created, so every row written through the
			// same instance gets that date.
			cenopeConfValMeasures.setFecHorActExtended(dtToday);
			cenopeConfValMeasures.setDesConfVal(sDesConfVal);
			
			cenopeConfValMeasures.insert(object.getConnection());
			
			idconfvalmeasures = cenopeConfValMeasures.getIdConfValMeasures();
			vResults.add(new Long(idconfvalmeasures));
			loncodMedida = cenopeConfValMeasures.getCodMedida();
			vResults.add(new Long(loncodMedida));
		}
		catch(SQLException e) {
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error "+"["+e.toString()+"]");
			String strKEY = "ErrorWhileOperatingDatabase";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException
				   (e,_ERROR_BUSSINES_CODE, strKEY,strMESSAGE);
		}
		return vResults;
	}

		/**
		 * Inserts one agregator row and returns its id as a Long and its stored description as a
		 * String. The caller casts index 0 to Long and calls toString on index 1, which matches
		 * this order.
		 */
		private Vector insertConfValAgregator(	ExecuteObject object, long idsecelem, long codtipoparam,
									long codparam, String stragregator, long orden,
									String sTipo, String sOpe, long optimistlock, String sDesConfVal	)
										throws CenBusinessRuleException
	{
		CenopeConfValAgregator cenopeConfValAgregator = new CenopeConfValAgregator();
		
		long idconfvalagregator = 0;
		String strdesAgregator = "";
		
		Vector resultsAgregator = new Vector();
		
		try {
			// Insercion en la base de datos
			cenopeConfValAgregator.newId(object.getConnection());
			
			cenopeConfValAgregator.setIdSecuencialElementos(idsecelem);
			cenopeConfValAgregator.setCodTipoParam(codtipoparam);
			cenopeConfValAgregator.setCodParam(codparam);
			cenopeConfValAgregator.setDesAgregator(stragregator);
			cenopeConfValAgregator.setOrden(orden);
			cenopeConfValAgregator.setTipo(sTipo);
			cenopeConfValAgregator.setOperacion(sOpe);
			cenopeConfValAgregator.setCodUsuarioAct(szBundleClassName);
			cenopeConfValAgregator.setOptimistLock(optimistlock);
			cenopeConfValAgregator.setFecHorActExtended(dtToday);
			cenopeConfValAgregator.setDesConfVal(sDesConfVal);
			
			cenopeConfValAgregator.insert(object.getConnection());
			
			idconfvalagregator = cenopeConfValAgregator.getIdConfValAgregator();
			resultsAgregator.add(new Long(idconfvalagregator));
			strdesAgregator = cenopeConfValAgregator.getDesAgregator();
			resultsAgregator.add(strdesAgregator);
			
		}
		catch(SQLException e) {
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error "+"["+e.toString()+"]");
			String strKEY = "ErrorWhileOperatingDatabase";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException
				   (e,_ERROR_BUSSINES_CODE, strKEY,strMESSAGE);
		}
		return resultsAgregator;
	}

		/**
		 * Inserts one link row between an agregator id and a measure code. Unlike the other two
		 * helpers, its optimistic lock is fixed at 1 rather than taken from the request.
		 */
		private void insertConfValAgrMeasures(	ExecuteObject object, long idConfValAgregator, long codMedida	)
													throws CenBusinessRuleException
	{
		CenopeConfValAgrMeasures cenopeConfValAgrMeasures = new CenopeConfValAgrMeasures();
				
		try {
			// Insercion en la base de datos
			cenopeConfValAgrMeasures.newId(object.getConnection());
			cenopeConfValAgrMeasures.setIdConfValAgregator(idConfValAgregator);
			cenopeConfValAgrMeasures.setCodMedida(codMedida);
			cenopeConfValAgrMeasures.setCodUsuarioAct(szBundleClassName);
			cenopeConfValAgrMeasures.setOptimistLock(1);
			cenopeConfValAgrMeasures.setFecHorActExtended(dtToday);
				
			cenopeConfValAgrMeasures.insert(object.getConnection());
			
		}
		catch(SQLException e) {
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error "+"["+e.toString()+"]");
			String strKEY = "ErrorWhileOperatingDatabase";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.convertToCenBusinessRuleException
				   (e,_ERROR_BUSSINES_CODE, strKEY,strMESSAGE);
		}
	}

	/**
	 * Returns the service business result stored in the given object.<p>
	 * @param object with objects needed to method operation.
	 * @return value of service business result.
	 * @exception CenBusinessRuleException if it couldn't get any result.
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		// Returns whatever executeBusiness stored, which is null on an object that has not run the
		// business step.
		Result result = (Result)object.getBusinessObject();
		return result;
	}
	
	/**
	 * Constant for Bundle name.
	 */
	private final String szBundleClassName = "CenOpeResourceBundle";

	/**
	 * Argument passed into the InvalidXMLFormat message when the request cannot be parsed.
	 */
	private static final int _INPUT = 0;
	/**
	 * Error code attached to every CenBusinessRuleException this service raises.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	

	/**
	 * Date of creation of this instance, used as update date.
	 */
	private Date dtToday = new Date((new java.util.Date()).getTime());
}

/*
 * Applies a batch of edits to validation configuration measures and aggregators in one transaction
 * and records what was changed in the result. executeBusiness hands off to executeBusinessImpl,
 * which turns off auto-commit, walks the request's measure list and then its aggregator list, and
 * updates order and description on each row it finds. When a description changes,
 * updateConfValDesc rewrites that old text on every measure and aggregator row of the same
 * element. For aggregators sent with measure codes, the linked rows are deleted and re-inserted
 * through updateConfValAgrMeasures. The result is stored on the ExecuteObject before commit, and
 * getResult reads it back from there.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeConfValAgrMeasures;
import com.cydenex.ocen.operacion.persistence.CenopeConfValAgregator;
import com.cydenex.ocen.operacion.persistence.CenopeConfValMeasures;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateConValidDatosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateConValidDatosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateConValidDatosRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateConValidDatosResult;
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
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Vector;

public class CenOpeUpdateConValidDatos extends CenOpeStandardService
{
	public CenOpeUpdateConValidDatos()
	{
		super();
	}

	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	};


	/**
	* Instance to Log.
	*/
	private Log logInstance = Log.getInstance();

	//definicion de constantes
	private static final int _INPUT             = 0;
	/**
	 * Code attached to every business exception raised in this class, whatever the cause; _INPUT
	 * above is the argument substituted into the InvalidXMLFormat message.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;

	/**
	 * Entry point for the service framework; all work, including commit and rollback, happens in
	 * executeBusinessImpl.
	 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		executeBusinessImpl(object);
	}

	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
	{
		// The cast sits before the try block, so a request of any other type fails with a
		// ClassCastException that none of the handlers below convert.
		CenOpeUpdateConValidDatosRequestDOMImpl rqREQUEST = (CenOpeUpdateConValidDatosRequestDOMImpl) object.getRequest();
		long lonidconfvalmeasure = 0;
		long lonidconfvalagregator = 0;
		long lonordenAgregator = 0;
		long lonordenMeasures = 0;
		int nlistCountMeasures = 0;
		int nlistCountAgregator = 0;
		String strdescripcion = "";
		String sDesConfVal = "";
		String sDesConfValOld = "";
		Connection conn = null;


		try
		{
			logInstance.trace("Begin CenOpeUpdateConValidDatos");

			/* We initialize the request/response pair instances. */
			ICenOpeUpdateConValidDatosRequest.ListActualizarMeasure lREQUESTMEASURE  = new  ICenOpeUpdateConValidDatosRequest.ListActualizarMeasure();
			// Both counts are read once up front; a count of zero skips the matching loop, so an
			// empty request still stores an empty result and commits.
			nlistCountMeasures = rqREQUEST.getListActualizarMeasureCount();
			ICenOpeUpdateConValidDatosRequest.ListActualizarAgregator lREQUESTAGREGATOR  = new  ICenOpeUpdateConValidDatosRequest.ListActualizarAgregator();
			nlistCountAgregator = rqREQUEST.getListActualizarAgregatorCount();

			ICenOpeUpdateConValidDatosResult result = null;
			//Nos creamos nuestra clase Result
			result = (ICenOpeUpdateConValidDatosResult) new CenOpeUpdateConValidDatosResultDOMImpl();

			ICenOpeUpdateConValidDatosResult.ListResultMeasures lRESULTMEASURE = new ICenOpeUpdateConValidDatosResult.ListResultMeasures();
			ICenOpeUpdateConValidDatosResult.ListResultAgregator lRESULTAGREGATOR = new ICenOpeUpdateConValidDatosResult.ListResultAgregator();

			/* Make sure mandatory fields are being sent. */
			rqREQUEST.validateMandatoryFields();
			conn = object.getConnection();
			// With auto-commit off, every update, delete and insert below joins one transaction,
			// which is committed only after both loops finish.
			conn.setAutoCommit(false);

			for (int i = 0 ; i < nlistCountMeasures; i++ )
			{

				lREQUESTMEASURE = rqREQUEST.getListActualizarMeasure(i);
				lonidconfvalmeasure = lREQUESTMEASURE.getIdConfValMeasures();
				lonordenMeasures = lREQUESTMEASURE.getOrdenMeasure();
				sDesConfVal = lREQUESTMEASURE.getDesConfVal();

				// read returns null for an unknown id; such items are passed over and add no entry
				// to the result.
				CenopeConfValMeasures cenopeConfValMeasures = CenopeConfValMeasures.read( conn, lonidconfvalmeasure );

				if (cenopeConfValMeasures != null)
				{
					// The old description is captured before the setter overwrites it, so the
					// check after the update can tell whether the text really changed.
					sDesConfValOld = cenopeConfValMeasures.getDesConfVal();
					cenopeConfValMeasures.setOrden( lonordenMeasures );
					cenopeConfValMeasures.setDesConfVal( sDesConfVal );

					cenopeConfValMeasures.update(conn);
					lRESULTMEASURE.setIdConfValMeasures(lonidconfvalmeasure);
					lRESULTMEASURE.setOrdenMeasures(lonordenMeasures);
					// Measures report a fixed lock value of 1, whereas aggregators report the
					// value the record holds after its update.
					lRESULTMEASURE.setOptimistLock(1);
					result.addListResultMeasures(lRESULTMEASURE);
					// A new result item is created after each add, so the next iteration does not
					// alter the one already stored in the result.
					lRESULTMEASURE  = new  ICenOpeUpdateConValidDatosResult.ListResultMeasures();
				}
				// Propagation runs only for a found row whose text changed: old 'Max' with new
				// 'Maximo' rewrites every row of that element still reading 'Max', while sending
				// 'Max' again does nothing.
				if (cenopeConfValMeasures != null && !sDesConfValOld.equals(sDesConfVal))
				{
					updateConfValDesc(object,
							cenopeConfValMeasures.getIdSecuencialElementos(),
							sDesConfValOld, sDesConfVal);
				}
			}


			for (int i = 0 ; i < nlistCountAgregator; i++)
			{

				lREQUESTAGREGATOR = rqREQUEST.getListActualizarAgregator(i);
				lonidconfvalagregator = lREQUESTAGREGATOR.getIdConfValAgregator();
				lonordenAgregator = lREQUESTAGREGATOR.getOrdenAgregator();
				sDesConfVal = lREQUESTAGREGATOR.getDesConfVal();

				// The description is only reassigned when the request supplies one; otherwise the
				// value from an earlier item, or the initial empty string, is kept, and the
				// guarded block below runs for every aggregator that is found.
				if (lREQUESTAGREGATOR.getDescripcion() != null)
					strdescripcion = lREQUESTAGREGATOR.getDescripcion();
				CenopeConfValAgregator cenopeConfValAgregator = CenopeConfValAgregator.read( conn, lonidconfvalagregator );

				if (cenopeConfValAgregator != null)
				{
					sDesConfValOld = cenopeConfValAgregator.getDesConfVal();
					cenopeConfValAgregator.setOrden( lonordenAgregator );
					if (strdescripcion != null)
					{
						cenopeConfValAgregator.setDesAgregator(strdescripcion);
						cenopeConfValAgregator.setTipo(lREQUESTAGREGATOR.getTipoAgregator());
						cenopeConfValAgregator.setOperacion(lREQUESTAGREGATOR.getOpeAgregator());
						cenopeConfValAgregator.setDesConfVal(sDesConfVal);
						// dtToday is the date on which this service instance was created, not the
						// time of this call.
						cenopeConfValAgregator.setFecHorActExtended(dtToday);
					}
					cenopeConfValAgregator.update(conn);

					lRESULTAGREGATOR.setIdConfValAgregator(lonidconfvalagregator);
					lRESULTAGREGATOR.setOrdenAgregator(lonordenAgregator);
					// The lock value is read back after update, so the result reflects the record
					// as stored.
					lRESULTAGREGATOR.setOptimistLock(cenopeConfValAgregator.getOptimistLock());
					result.addListResultAgregator(lRESULTAGREGATOR);
					lRESULTAGREGATOR  = new  ICenOpeUpdateConValidDatosResult.ListResultAgregator();
				}
				//Añadimos las medidas: se borran las existentes y se insertan las recibidas
				if (lREQUESTAGREGATOR.getCodMedidaCount() > 0) {
					Iterator itDatos = null;
					itDatos = CenopeConfValAgrMeasures.search(object.getConnection(),
						"ID_CONF_VAL_AGREGATOR = "+lonidconfvalagregator, "").iterator();

					while (itDatos.hasNext()){
						((CenopeConfValAgrMeasures)itDatos.next()).delete(object.getConnection());
					}
					for(int h=0; h<lREQUESTAGREGATOR.getCodMedidaCount(); h++) {
						updateConfValAgrMeasures(object, lonidconfvalagregator, lREQUESTAGREGATOR.getCodMedida(h) );
					}
				}
				if (cenopeConfValAgregator != null && !sDesConfValOld.equals(sDesConfVal))
				{
					updateConfValDesc(object,
							cenopeConfValAgregator.getIdSecuencialElementos(),
							sDesConfValOld, sDesConfVal);
				}
			}
			// The result is attached before commit so getResult can return it once this method
			// completes.
			object.setBusinessObject(result);
			//libera los recursos ( bloqueos sobre las tablas)
			conn.commit();

			logInstance.trace("End CenOpeUpdateConValidDatos");
		}
		catch(InvalidRequest e)
		{
			// Only this message gets _INPUT (0) substituted into it; the InvalidResult branch uses
			// the bundle text unchanged.
			String strKey = "InvalidXMLFormat";
			String strMESSAGE =
					String_helper.format(object.getBundleValue(strKey), new Integer(_INPUT));

			throw Exception_helper.
					convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
							strKey, strMESSAGE);
		}
		catch(InvalidResult e)
		{
			String strKEY = "InvalidXMLFormat";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.
					convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
							strKEY, strMESSAGE);
		}
		catch(MissingMandatoryFieldException e)
		{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
					"]: Error [" + e.toString() + "]");

			String strKEY = "MissingMandatoryFieldInRequestXML";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.
					convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE,
							strKEY, strMESSAGE );
		}
		catch(InvalidValueFormatException e)
		{
			String strKEY = "InvalidRequestXMLFormat";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.
					convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE,
							strKEY, strMESSAGE );
		}
		catch (SQLException e)
		{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
					"]: Error [" + e.toString() + "]");

			String strKEY = "ErrorWhileOperatingDatabase";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.
					convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
							strKEY, strMESSAGE);
		}
		catch(GcgcCorruptedRegisterException e)
		{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
					"]: Error [" + e.toString() + "]");

			String strKEY = "ErrorWhileOperatingDatabase";
			String strMESSAGE = object.getBundleValue(strKEY);
			throw Exception_helper.
					convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,strKEY, strMESSAGE);
		}
		finally
		{
			//libera los recursos ( bloqueos sobre las tablas)
			try
			{
				// Rollback runs on every exit; after a successful commit nothing is pending, so it
				// only undoes work when an exception stopped the loops. A failure here is itself
				// turned into a business exception.
				if (conn != null)
					conn.rollback();
			}
			catch(SQLException e)
			{
				//log
				logInstance.error("[" + (new Timestamp( System.currentTimeMillis( ) ) ).toString( ) +
						"]: Error [" + e.toString( ) + "]");
				//lanzo excepcion de negocio
				String strKEY = "ErrorWhileOperatingDatabase";
				String strMESSAGE = object.getBundleValue( strKEY );
				throw Exception_helper.convertToCenBusinessRuleException(
						e,
						_ERROR_BUSSINES_CODE,
						strKEY,
						strMESSAGE );
			}
		}
	}

	/**
	* Actualiza la descripcion de los datos de configuracion de validacion.
	*
	* @param object objeto ExecuteObject con los datos de ejecucion
	* @param idsecelem identificador secuencial del elemento
	* @param sDesConfValOld string con descripcion antigua
	* @param sDesConfVal string con descripcion nueva
	*
	* @throws CenBusinessRuleException las que se se produzcan internamente para cada respectivo caso
	*/
	private void updateConfValDesc( ExecuteObject object, long idsecelem, String sDesConfValOld, String sDesConfVal )
			throws CenBusinessRuleException
	{
		// Inicializacion
		CenopeConfValMeasures pConfValMeasures = null;
		CenopeConfValAgregator pConfValAgregator = null;
		Vector vDatos = null;
		Iterator itDatos = null;
		Vector vDatosAgr = null;
		Iterator itDatosAgr = null;

		// Rows are matched on element id plus the exact old description; single quotes in the old
		// text are doubled so the SQL literal stays intact, so it's becomes it''s.
		try
		{
			//Actualizar tabla CenopeConfValMeasures con las nuevas descripciones
			vDatos = CenopeConfValMeasures.search(object.getConnection(),
				"ID_SECUENCIAL_ELEMENTOS = "+idsecelem+" AND DES_CONF_VAL = '"+sDesConfValOld.replace("'", "''")+"'","");
			itDatos = vDatos.iterator();
			while(itDatos.hasNext())
			{
				pConfValMeasures = (CenopeConfValMeasures)itDatos.next();
				pConfValMeasures.setDesConfVal(sDesConfVal);
				pConfValMeasures.update(object.getConnection());
			}
			//Actualizar tabla CenopeConfValAgregator con las nuevas descripciones
			vDatosAgr = CenopeConfValAgregator.search(object.getConnection(),
				"ID_SECUENCIAL_ELEMENTOS = "+idsecelem+" AND DES_CONF_VAL = '"+sDesConfValOld.replace("'", "''")+"'","");
			// The same match is applied to aggregator rows, so a description that measures and
			// aggregators of one element share changes in both tables together.
			itDatosAgr = vDatosAgr.iterator();
			while(itDatosAgr.hasNext())
			{
				pConfValAgregator = (CenopeConfValAgregator)itDatosAgr.next();
				pConfValAgregator.setDesConfVal(sDesConfVal);
				pConfValAgregator.update(object.getConnection());
			}
		}
		catch (SQLException e)
		{
			// Log
			logInstance.error("[" + (new Timestamp( System.currentTimeMillis( ) ) ).toString( ) + "]: Error [" + e.toString( ) + "]");

			//lanzo excepcion de negocio
			String strKEY = "ErrorWhileOperatingDatabase";
			String strMESSAGE =  object.getBundleValue( strKEY );
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
		}
		catch (GcgcCorruptedRegisterException e)
		{
			// Log
			logInstance.error("[" + (new Timestamp( System.currentTimeMillis( ) ) ).toString( ) + "]: Error [" + e.toString( ) + "]");

			//lanzo excepcion de negocio
			String strKEY = "CorruptedRegister";
			// Here a corrupted record maps to CorruptedRegister, while executeBusinessImpl maps
			// the same exception from its own reads to ErrorWhileOperatingDatabase.
			String strMESSAGE =  object.getBundleValue( strKEY );
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
		}
	}

	/**
	* Insert the cenopeconfvalagrmeasures values.
	*
	* @param object object the ExecuteObject with the object information.
	* @throws CenBusinessRuleException in a interface of the bussines.
	*/
	private void updateConfValAgrMeasures( ExecuteObject object, long idConfValAgregator, long codMedida )
			throws CenBusinessRuleException
	{
		// Each call inserts one new row under an id generated by newId on the shared connection.
		CenopeConfValAgrMeasures cenopeConfValAgrMeasures = new CenopeConfValAgrMeasures();

		try
		{
			cenopeConfValAgrMeasures.newId( object.getConnection() );
			cenopeConfValAgrMeasures.setIdConfValAgregator( idConfValAgregator );
			cenopeConfValAgrMeasures.setCodMedida( codMedida );
			// The audit user is this class's simple name, CenOpeUpdateConValidDatos, not the
			// session user.
			cenopeConfValAgrMeasures.setCodUsuarioAct(this.getClass().getSimpleName());
			cenopeConfValAgrMeasures.setOptimistLock(1);
			cenopeConfValAgrMeasures.setFecHorActExtended( dtToday );
			cenopeConfValAgrMeasures.insert( object.getConnection() );
		}
		catch (SQLException e)
		{
			// Log
			logInstance.error("[" + (new Timestamp( System.currentTimeMillis( ) ) ).toString( ) + "]: Error [" + e.toString( ) + "]");

			//lanzo excepcion de negocio
			String strKEY = "ErrorWhileOperatingDatabase";
			String strMESSAGE =  object.getBundleValue( strKEY );
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
		}
	}


	/**
	* Extract the business result and returns it.
	*
	* @param object the ExecuteObject with the object information.
	* @throws CenBusinessRuleException in a interface of the bussines.
	* @return result object with the transaction.
	*/
	public Result getResult( ExecuteObject object )
			throws CenBusinessRuleException
	{

		Result result = null;
		//Nos recuperamos nuestra clase Result
		result = (Result) object.getBusinessObject();
		// Null if executeBusinessImpl failed before storing its result.
		return result;
	}

    /* Time information */
    private Date dtToday =  new Date (new java.util.Date().getTime());
}

package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcBalanceTransporteBatch;
import com.cydenex.ocen.shp.servlets.gc.ICenshpGcBatchBalanceRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcls.GclsRegisterBlock;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.servlets.gcls.ResultLockRegisterDOMImp;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.util.Locale;
import java.util.ResourceBundle;

import org.w3c.dom.Document;

/**
 * Service que da la orden para iniciar el batch de los balances de transporte.
 * <br>Crea el bloqueo invoc&aacute;ndose el m&eacute;todo lockBalancesTransporte y, si no est&aacute; bloqueado,
 * arranca el batch; en caso contrario se captura el error o excepci&oacute;n. Una vez pasado el balance se desbloquea. 
 */
public class CenShpGcBatchServiceBalancesTransporte implements Service 
{
		/**
		 * toString method: builds a string representation of this object.
		 * @return a string representation of the object
		 */
		public String toString()
		{
			return ObjectAnalyzer.toString(this, false, true);
		}

		/**
		 * Implementaci&oacute;n del servicio de ejecuci&oacute;n del batch invocado desde un servlet 
		 * @param request la definici&oacute;n XML del request
		 * @exception isf.servlets.InvalidRequest la excepci&oacute;n cuando el formato de entrada es insatisfacorio
		 * @exception isf.servlets.InvalidResult la excepci&oacute;n si ocurre un problema generando el resultado
		 * @exception isf.servlets.MissingMandatoryFieldException la excepci&oacute;n al no tener todos los campos obligatorios
		 * @exception isf.servlets.InvalidValueFormatException la excepci&oacute;n si el formato del valor de un campo es insatisfactorio
		 * @exception isf.servlets.BusinessRuleException la excepci&oacute;n de la ejecuci&oacute;n del batch
 		 * @exception java.lang.Exception la excepci&oacute;n si ocurre un problema inesperado
		 * @return la definici&oacute;n XML de la respuesta devuelta
		 */
		public Result execute(Request request) throws InvalidRequest, InvalidResult, MissingMandatoryFieldException, InvalidValueFormatException, BusinessRuleException, Exception
		{
			// Obtener la respuesta y el request del documento XML
			Result rs = new ResultDOMImpl();
			// _userName is set only in loadAttributes. Here it still holds the previous request's
			// user, or null on the first call to this instance.
			_log.trace("BEGIN CenShpGcBatchServiceBalancesTransporte Usuario: [" + _userName+ "]");
			// The cast is outside the try, so a request of another type escapes as
			// ClassCastException and is not turned into a BusinessRuleException.
			ICenshpGcBatchBalanceRequest rq = (ICenshpGcBatchBalanceRequest) request;
			
			try
			{
				// Guardar atributos por Request
				loadAttributes(rq);
				
				// Validar todos los campos obligatorios del documento XML
				rq.validateMandatoryFields();

				Locale LOCALE = new Locale(_language, _country);
				// This must follow loadAttributes because the locale comes from the request's
				// language and country.
				ResourceBundle RESOURCEBUNDLELOCK = ResourceBundle.getBundle("isf.domain.gcls.GclsRegisterBlockBundle", LOCALE);
				
				// Comprobar que se ha realizado el bloqueo sin problemas
			    if (lockBalancesTransporte(_userId, _userName, LOCALE, RESOURCEBUNDLELOCK)) 
			    {
			    	_log.trace("Bloqueado");
					// This is thrown before the inner try, so no unlock happens here, because this
					// call did not take the lock.
					throw new BusinessRuleException(_errorBundle.getString("errRegisterErrLockBalances"),  CenShpShared.ERROR_CODE);
			    } 
			    else 
			    {
			    	// The finally block releases the lock whether the batch succeeds or throws. If
			    	// the unlock itself throws, its exception replaces the one from the batch.
			    	try
			    	{
				    	_log.trace("No Bloqueado");
				    	
						// Crear Balances TRANSPORTE
					    callBatchBalancesTransporte(rq.getBatch());
			    	}
			    	catch (BusinessRuleException e)
			    	{
			    		 _log.error("Error en callBatchBalancesTransporte: " + e.getMessage());
			    		 throw e;
			    	}
			    	finally
			    	{
			    		// Desbloquear proceso
			    		unlockBalancesTransporte(_userId, RESOURCEBUNDLELOCK);
			    	}
			    }
			}
			catch (BusinessRuleException e)
			{
				// BusinessRuleException is rethrown unchanged so the generic catch below does not
				// replace its message. Java requires this catch to come before the one for
				// Exception.
				throw e;
			}
			catch (Exception e)
			{
				_log.error(e.toString());
				// Any other failure is reduced to one bundle message, and its detail is kept only
				// in the log.
				throw new BusinessRuleException(_errorBundle.getString("errCallBatchBalancesTransporte"),  CenShpShared.ERROR_CODE);
			}
			_log.trace("END CenShpGcBatchServiceBalancesTransporte Usuario: [" + _userName+ "]");
			return rs;
		}
		
		/**
		 * Lanza la ejecuci&oacute;n del batch proporcionando como &uacute;nico dato para la b&uacute;squeda,
		 * la fecha hasta recibida encapsulada en el Request.
		 * 
		 *  @param _batchProcess el contenido del batch a ejecutar contenido en el Request
		 */
		private void callBatchBalancesTransporte(ICenshpGcBatchBalanceRequest.Batch _batchProcess) throws BusinessRuleException
		{
			_log.trace("BEGIN callBatchBalancesTransporte");
			
			try
			{
			    String sFechaHasta = _batchProcess.getFechaHasta();
			    
				// The fecha hasta text is passed exactly as received. It is not parsed or checked
				// here.
				CenShpGcBalanceTransporteBatch.start(sFechaHasta);
				
			}
			catch (InvalidRequest e)
			{
				_log.trace(e.toString());
				e.printStackTrace();
				throw new BusinessRuleException(_errorBundle.getString("errCallBatchBalancesTransporteFunction"),  CenShpShared.ERROR_CODE);
			}			
			catch (Exception e)
			{
				_log.trace(e.toString());
				e.printStackTrace();
				throw new BusinessRuleException(_errorBundle.getString("errCallBatchBalancesTransporteFunctionGeneric"),  CenShpShared.ERROR_CODE);
			}
			_log.trace("END callBatchBalancesTransporte");
		}		

		/**
		 * M&eacute;todo que realiza el bloqueo de la entidad durante la realizaci&oacute;n del Batch.
		 * 
		 *  @param nUserId el identificativo interno del usuario
		 *  @param sUserName el identificador del usuario que realiza la operaci&oacute;n
		 *  @param LOCALE el locale
		 *  @param RESOURCEBUNDLELOCK el bundle
		 *  @throws BusinessRuleException cuando ocurre alguna excepci&oacute;n
		 *  @return verdadero si hay un bloqueo y falso en caso contrario
		 */
		private boolean lockBalancesTransporte(long nUserId, String sUserName, Locale LOCALE, ResourceBundle RESOURCEBUNDLELOCK) throws BusinessRuleException {
			_log.trace("BEGIN lockBalances");
		    
			GclsRegisterBlock gcls = new GclsRegisterBlock();
		    ResultLockRegisterDOMImp rs_lock = null;
		    Document doc_documentXml = null;
		    String s_resultLock = "";
		  
		    try
		    {
		        rs_lock = new ResultLockRegisterDOMImp();
		        // The lock is identified by _COD_LOCK_ENTITY and _COD_ENTITY. These differ from
		        // the daily report service's codes, so the two batches do not block each other.
		        // The timeout is passed as text.
		        rs_lock = (ResultLockRegisterDOMImp)gcls.lockRegister(_COD_LOCK_ENTITY,
		        													  _COD_ENTITY,
		        													  _TIME_OUT_LOCK,
		        													  Long.toString(nUserId),
		        													  sUserName,
		        													  _METHODNAME,
		        													  LOCALE, 
		        											          RESOURCEBUNDLELOCK);
		        //Je recupere le resultat des operations GCLS de lock register
		        doc_documentXml = rs_lock.getDocument();
		        s_resultLock = DOMHelper.getValueFromNode(doc_documentXml, _NODO_RESULT_LOCK);
		    }
			catch (InvalidResult e)
			{
				_log.trace(e.toString());
				e.printStackTrace();
				throw new BusinessRuleException(_errorBundle.getString("errLockBalancesTransporteFunction"),  CenShpShared.ERROR_CODE);
			}		    
			catch (Exception e)
			{
				_log.trace(e.toString());
				e.printStackTrace();
				throw new BusinessRuleException(_errorBundle.getString("errLockBalancesTransporteFunction"),  CenShpShared.ERROR_CODE);
			}
			_log.trace("END lockBalancesTransporte");
			
		   // This returns true only when indLocked reads exactly "false", and the caller then
		   // refuses to run. Any other value, including an empty or missing node, returns false
		   // and the batch runs.
		   return ("false".equals(s_resultLock));		    
		}
		
		/**
		 * M&eacute;todo que realiza el desbloqueo de la entidad tras la realizaci&oacute;n del Batch.
		 * 
		 *  @param nUserId el identificativo interno del usuario
		 *  @param RESOURCEBUNDLELOCK el bundle
		 *  @throws BusinessRuleException cuando ocurre alguna excepci&oacute;n
		 */
		private void unlockBalancesTransporte(long nUserId, ResourceBundle RESOURCEBUNDLELOCK) throws BusinessRuleException 
		{
			_log.trace("BEGIN unlockBalancesTransporte");

			try
			{
			    GclsRegisterBlock gcls = new GclsRegisterBlock();
		        // The unlock must use the same two codes and user id as lockRegister, or the lock
		        // taken above is not released.
		        gcls.unlockRegister(_COD_LOCK_ENTITY, _COD_ENTITY, Long.toString(nUserId), RESOURCEBUNDLELOCK);
			}
			catch (Exception e)
			{
				_log.trace(e.toString());
				e.printStackTrace();
				throw new BusinessRuleException(_errorBundle.getString("errUnlockBalancesTransporteFunction"),  CenShpShared.ERROR_CODE);
			}
			_log.trace("END unlockBalancesTransporte");
		}
		
		/**
		 * C&oacute;mo su nombre indica, se encarga de cargar los atributos de este Service para su uso posterior.
		 * 
		 * @param rq el Request que llega para su an&aacute;lisis
		 */		
		private void loadAttributes(ICenshpGcBatchBalanceRequest rq) throws InvalidRequest
		{
			_userId = rq.getUser().getId();
			_userName = rq.getUser().getName();
			_country = rq.getCountry().getCountryCode();
			_language = rq.getLanguage().getLanguageCode();
			_profileId = rq.getProfile().getId();
			// This is the only place _errorBundle is set. Every error message in this class reads
			// it, so execute calls this before validating the request.
			_errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(_language, _country));
			
		}
		
		private Log _log = Log.getInstance();

		/**
		 * Per-request values are kept in instance fields, so each execute overwrites those of the
		 * previous request.
		 */
		private long _userId = 0;
		private String _userName = null;
		private String _country = null;
		private String _language = null;
		private long _profileId = 0;							

		private ResourceBundle _errorBundle=null;			

		/**
		 * Entidad que 'limita' el ámbito de la utilización del bloqueo
		 */
		private final String _COD_ENTITY = "CENSHP_GC_Lock_BalanceBatchTransporte";

		/**
		 * Tipo de bloqueo 
		 */
		private final String _COD_LOCK_ENTITY = "CENSHP_GC_BALANCES_TRANSPORTE";

		/**
		 * Tiempo de bloqueo 
		 */
		private final String _TIME_OUT_LOCK = "1000000";

		/**
		 * Nodo del documento XML de resultado del bloqueo 
		 */
		private final String _NODO_RESULT_LOCK = "indLocked";	
		
		/**
		 * Nombre con el que se identifica el proceso en el bloqueo 
		 */
		private final String _METHODNAME = "CenShpGcBalanceBatchTransporte";
}

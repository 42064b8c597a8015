/*
 * Runs the operating-agreement balance batch for one request while holding a register lock, and
 * refuses the call when the lock is not granted. execute first loads the user, locale and error
 * bundle into instance fields and validates the request. It then asks GclsRegisterBlock for the
 * lock, runs the batch on its own pooled connection, and releases the lock in a finally block.
 * Every failure inside execute's try reaches the caller as a BusinessRuleException with text from
 * the error bundle for the user's locale. On success an empty ResultDOMImpl is returned.
 */
package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcBalanceAcuerdosOperBatch;
import com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper;
import com.cydenex.ocen.shp.servlets.gc.ICenshpGcBatchAcuerdosOperRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.domain.gcls.GclsRegisterBlock;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.servlets.gcls.ResultLockRegisterDOMImp;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

import org.w3c.dom.Document;

public class CenShpGcBatchServiceAcuerdosOper
  implements Service
{

  /**
   * Log object
   */
  private Log _log				= Log.getInstance();

  /**
   * Identificador del Usuario
   */
  private long	userId		= 0;

  /**
   * Nombre del Usuario
   */
  private String	userName 	= null;

  /**
   * Codigo del País
   */
  private String country 	= null;

  /**
   * Código del Lenguaje
   */
  private String language 	= null;

   /**
    * Like the user and locale fields above, loadAttributes sets this at the start of each execute,
    * and every error path in the class reads its messages from it.
    */
   private ResourceBundle errorBundle = null;

   /**
    * This entity code and COD_LOCK_ENTITY are passed together to both lockRegister and
    * unlockRegister.
    */
   private static final String COD_ENTITY = "CENSHP_GC_Lock_BalanceBatchAcuerdosOper";
   
   private static final String COD_LOCK_ENTITY = "CENSHP_GC_BALANCES_ACUERDOS_OPERATIVOS";
   
   private static final String TIME_OUT_LOCK = "1000000";
   
   /**
    * Names the node read from the lock result; the text 'false' there makes
    * lockBalancesAcuerdosOper return true, which execute treats as the lock being refused.
    */
   private static final String NODO_RESULT_LOCK = "indLocked";
   
   private static final String METHODNAME = "CenShpGcBalanceBatchAcuerdosOper"; 

  /**
   *   toString
   *   @return A string representation of the instance
   */
  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   *   execute
   *   @param Request <br>
   *   @return isf.servlets.Result<br>
   */
	public Result execute(Request p) throws Exception{
		// Never filled in, so on success the caller gets a plain ResultDOMImpl with no batch data.
		Result rs 									= new ResultDOMImpl();
		ICenshpGcBatchAcuerdosOperRequest rq		= null;
	
		_log.trace("BEGIN CenShpGcBatchServiceAcuerdosOper Usuario: [" + userName + "]");
		// This cast sits before the try, so a Request of another type throws ClassCastException
		// and is not converted to a BusinessRuleException.
		rq = (ICenshpGcBatchAcuerdosOperRequest)p;

		//Logica de negocio
		try {
		    	//Cargo atributos
		    	loadAttributes(rq);  
		    	//validar los campos obligatorios
				rq.validateMandatoryFields(); 
	  
				/**Si se consigue el bloqueo el proceso continua; de lo contrario
				 **se informa de que el batch ya se esta ejecutando.
				 **/
				Locale locale= new Locale(language,country);
				// Lock messages come from GclsRegisterBlockBundle in the same locale as the error
				// bundle. loadAttributes must run first because it sets language and country.
				ResourceBundle resourcebundlelock = ResourceBundle.getBundle("isf.domain.gcls.GclsRegisterBlockBundle",locale);
				// A true return means the lock was not granted, so neither the batch nor the
				// unlock runs.
				if(lockBalancesAcuerdosOper(userId, userName, locale,resourcebundlelock)){
					_log.trace("Bloqueado");
					throw new BusinessRuleException(errorBundle.getString("errRegisterErrLockBalances"), CenShpShared.ERROR_CODE);
				}
				else{
					try{
						//como el acceso fue bloqueado ahora ejecuto correctamente
						_log.trace("No Bloqueado");
						callBatchBalancesAcuerdosOper(rq.getBatch());
					}catch(BusinessRuleException bre){   
						_log.error("Error en callBatchBalancesAcuerdosOper: " +bre.getMessage() );
						throw bre;
					}finally{
						// Unlock runs whether the batch succeeded or failed; if unlock throws, its
						// exception replaces any exception from the batch.
						unlockBalancesAcuerdosOper(userId, resourcebundlelock);
					}
				}
		}catch (Exception e) {
			// Any Exception raised in the block above is logged with toString and replaced by the
			// errCallBatchBalancesAcuerdosOper message, so its own text does not reach the caller.
			_log.error(e.toString());
			throw new BusinessRuleException(errorBundle.getString("errCallBatchBalancesAcuerdosOper"), CenShpShared.ERROR_CODE);	
		}

		_log.trace("END CenShpGcBatchServiceAcuerdosOper Usuario: [" + userName + "]");

	    return rs;
	}
	
	
	/**
	 * 
	 * Este método hace el llamado batch
	 * 
	 * @throws Exception
	 */
	private void callBatchBalancesAcuerdosOper(ICenshpGcBatchAcuerdosOperRequest.Batch batchProcess) throws Exception {
		
		Pool dbPool = null;
		Connection conn = null;

		try{
			_log.trace("BEGIN callBatchBalancesAcuerdosOper");
	
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(CenShpShared.DB , (new CenShpGcBalanceAcuerdosOperBatch().getClass().getName()));
			// With auto-commit off, the date updates and whatever the batch does through conn stay
			// uncommitted until the commit below.
			conn.setAutoCommit(false);
			
			// Definición del rango de fechas.
			String sFechaHasta 			= batchProcess.getFechaHasta();
			String sFechaIniIntervalo 	= batchProcess.getFechaIniIntervalo();
			String sFechaFinIntervalo 	= batchProcess.getFechaFinIntervalo();
			
			_log.trace(sFechaHasta);
			_log.trace(sFechaIniIntervalo);
			_log.trace(sFechaFinIntervalo);
			
			//Actualizo las constantes de las fechas del batch de recalculo balances acuerdos operativos 
			if(sFechaIniIntervalo != null && sFechaFinIntervalo != null ){
				// Each call writes one date into the constant set named by getGlobalCteString:
				// position 4 gets the interval start and position 5 the interval end.
				CenShpFechasBalancesHelper.updateDatesReports(conn, 
						                                      errorBundle,CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_ACUERDOS_OPER,errorBundle), 
						                                      4, 
						                                      sFechaIniIntervalo);
				CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_ACUERDOS_OPER,errorBundle), 5, sFechaFinIntervalo);
			}
			
			//Lanzar el batch hasta la fecha indicada
			CenShpGcBalanceAcuerdosOperBatch.start(sFechaHasta, conn);
			_log.trace("Commit modify date begin and date end constants by recalculo balances acuerdos operativos");
			conn.commit();	
 			
		}catch (InvalidRequest e) {
			_log.trace(e.toString());
			e.printStackTrace();
    			// InvalidRequest and other exceptions map to two different bundle keys, so the
    			// message tells the two cases apart; the original cause is only logged and
    			// printed.
    			throw new BusinessRuleException(errorBundle.getString("errCallBatchBalancesAcuerdosOperFunction"), CenShpShared.ERROR_CODE);  
    	}catch (Exception e1) {
			_log.trace(e1.toString());
			e1.printStackTrace();
			throw new BusinessRuleException(errorBundle.getString("errCallBatchBalancesAcuerdosOperFunctionGeneric"), CenShpShared.ERROR_CODE);  
		}finally {
			try {
				// Rollback runs on every path. After a commit it has nothing left to undo, and
				// after a failure it discards the date updates. A rollback error is only logged,
				// so the connection is still returned to the pool.
				if (conn != null)
					conn.rollback();
			} catch (SQLException e) {
				Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			}
			dbPool.freeConnection(CenShpShared.DB, getClass().getName(), conn);
			_log.dump();		
		}			 
		_log.trace("END callBatchBalancesAcuerdosOper");
	}

	
	/**
	 * Este método se dedica a validar si el 
	 * se puede hacer o no el llamado al
	 *  método batch
	 * 
	 * 
	 * @param nUserId
	 * @param sUserName
	 * @param locale
	 * @param resourcebundlelock
	 * @return true si el bloqueo no se ha obtenido
	 * @throws BusinessRuleException
	 */
	private boolean lockBalancesAcuerdosOper(long nUserId, String sUserName, Locale locale,ResourceBundle resourcebundlelock) throws BusinessRuleException{

		_log.trace("BEGIN lockBalancesAcuerdosOper");
		GclsRegisterBlock gcls = new  GclsRegisterBlock();
		ResultLockRegisterDOMImp rsLock = null;
		Document docDocumentXml = null;
		String sResultLock = "";

		//--------LOCK------------//
		try{
			rsLock = new ResultLockRegisterDOMImp();
			// The ResultLockRegisterDOMImp created just above is replaced by the object
			// lockRegister returns, which must be of that type for the cast.
			rsLock = (ResultLockRegisterDOMImp) gcls.lockRegister(
			COD_LOCK_ENTITY,
			COD_ENTITY,
			TIME_OUT_LOCK,
			Long.toString(nUserId),
			sUserName,
			METHODNAME,
			locale,
			resourcebundlelock);
			
			docDocumentXml = rsLock.getDocument();
			sResultLock = DOMHelper.getValueFromNode(docDocumentXml, NODO_RESULT_LOCK);
		}catch (InvalidResult e) {
			_log.trace(e.toString());
			e.printStackTrace();
			// Both catches raise the same errLockBalancesAcuerdosOperFunction message, so a lock
			// failure stops execute before either the batch or the unlock runs.
			throw new BusinessRuleException(errorBundle.getString("errLockBalancesAcuerdosOperFunction"), CenShpShared.ERROR_CODE);
		}
		catch (Exception e1) {
			_log.trace(e1.toString());
			e1.printStackTrace();
			 throw new BusinessRuleException(errorBundle.getString("errLockBalancesAcuerdosOperFunction"), CenShpShared.ERROR_CODE);
		}
 		_log.trace("END lockBalancesAcuerdosOper");
		// Returns true only when the indLocked text is exactly 'false'; any other value, including
		// null, returns false and lets execute go on to the batch.
		return "false".equals(sResultLock);
	}

	/**
	 * unlock
	 */
	private void unlockBalancesAcuerdosOper(long nUserId,ResourceBundle resourcebundlelock) throws BusinessRuleException{

		_log.trace("BEGIN unlockBalancesAcuerdosOper");
   		try{		
			GclsRegisterBlock gcls = new  GclsRegisterBlock();
			// Uses the same entity pair as lockBalancesAcuerdosOper and the same user id string.
			gcls.unlockRegister(COD_LOCK_ENTITY,
						        COD_ENTITY,
								Long.toString(nUserId),
								resourcebundlelock);
		}catch (Exception e){
			_log.trace(e.toString());
			e.printStackTrace();
			 throw new BusinessRuleException(errorBundle.getString("errUnlockBalancesAcuerdosOperFunction"), CenShpShared.ERROR_CODE);
		}
		_log.trace("END unlockBalancesAcuerdosOper");
	}

	/**
	 * 
	 * Carga los atributos necesarios para la ejecución del batch
	 * 
	 * @param rq
	 * @throws InvalidRequest
	 */
	private void loadAttributes(ICenshpGcBatchAcuerdosOperRequest rq) throws InvalidRequest{
		// User, country and language all come from the request. new Locale takes language first
		// and country second, and that locale selects the bundle every error message in this class
		// uses.
		this.userId 	= rq.getUser().getId();
		this.userName 	= rq.getUser().getName();
		this.country 	= rq.getCountry().getCountryCode();
		this.language 	= rq.getLanguage().getLanguageCode();
		this.errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(language, country)); 
	}
}

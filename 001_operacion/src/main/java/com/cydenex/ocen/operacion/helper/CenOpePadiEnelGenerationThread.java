/*
 * Builds one section of a PADI Enel report per instance. Each worker asks the launcher which
 * section code its thread number maps to, reads the shared request inputs from the launcher,
 * builds that one section and hands the result back through the matching launcher setter. The work
 * runs on the worker's own pooled database connection with auto-commit off, stored in a private
 * copy of the request header. Checked failures are wrapped as BusinessRuleException where needed
 * and reported to the launcher under the same thread number. The launcher is told in every case
 * that the thread has ended, and the connection then goes back to the pool.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiUnitConverter;
import com.cydenex.ocen.operacion.domain.CenOpePadiEnelAnomaly;
import com.cydenex.ocen.operacion.domain.CenOpePadiEnelArranque;
import com.cydenex.ocen.operacion.domain.CenOpePadiEnelConsComb;
import com.cydenex.ocen.operacion.domain.CenOpePadiEnelEventyList;
import com.cydenex.ocen.operacion.domain.CenOpePadiEnelHoraFunc;
import com.cydenex.ocen.operacion.domain.CenOpePadiEnelPMerasure;
import com.cydenex.ocen.operacion.domain.CenOpePadiEnelProduct;
import com.cydenex.ocen.operacion.domain.CenOpePadiEnelSpill;
import com.cydenex.ocen.operacion.domain.CenOpePadiEnelUnavailabilityList;
import com.cydenex.ocen.operacion.domain.CenOpePadiEnelUnavailabilitySummary;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelNodeStruct;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiEnelRequestDOMImpl;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.util.timer.IWork;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.ResourceBundle;

/**
 * Package-private, so instances can only be created from this package, which also holds the
 * launcher type it reports to.
 */
class CenOpePadiEnelGenerationThread implements IWork
{
	/**
	 * Error key used when a method execution fails
	 */
	private static final String CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";

	/**
	 * Error key used when a database operation fails
	 */
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";

	/**
	 * Request header data
	 */
	private CenRqHeaderData 				_stHeader = null;

	/**
	 * Error messages bundle
	 */
	private ResourceBundle 					_errorBundle = null;

    /**
     * Thread number
     */
     private int 							_iNumThread = 0;

    /**
     * Launcher object
     */
	private CenOpePadiEnelGenerationLauncher _stLauncher = null;

	/**
	 * Exception object
	 */
	private BusinessRuleException 			_eException = null;

	/**
	 * DB Transaction Shared indicator
	 */
	private boolean 						_bConnShared = true;

	/**
	 * Interrupted indicator
	 */
	private boolean 						_bInterrupted = false;

	/**
	 * Creates a worker for one thread number, which serves both as the key for its section code
	 * and as the slot it reports results, errors and completion under.
	 */
	public CenOpePadiEnelGenerationThread(CenRqHeaderData stHeader, int iNumThread,
										  CenOpePadiEnelGenerationLauncher stLauncher,
										  boolean bConnShared,
										  ResourceBundle errorBundle)
	{
		// The header is rebuilt field by field into a new object, so the connection that run later
		// sets with setConn goes into this worker's own header rather than into the one passed in.
		_stHeader = new CenRqHeaderData(stHeader.getConn(),
										stHeader.getUser(),
										stHeader.getProfile(),
										stHeader.getLanguage(),
										stHeader.getCountry());
		_errorBundle = errorBundle;
		_iNumThread = iNumThread;
		_stLauncher = stLauncher;
		// _bConnShared is set to false here and nothing else in this class changes it, so run
		// always takes the branch that opens its own pooled connection.
		_bConnShared = false;
	}

	/**
	 * Reads every input from the launcher first, then compares the section code against an else-if
	 * chain, so at most one branch builds a section. A code that matches no branch produces no
	 * result from this worker, but run still ends normally through the finally block. Failures are
	 * reported to the launcher instead of propagating, so callers learn of errors only through the
	 * launcher.
	 */
	public void run()
	{
		String szSectionCode = null;
		long lTreeId = 0;
		Long longTreeId = null;
		long lElementId = 0;
		Date dtPADIDate = null;
		String szFunction = null;
		long lEnergyUnit = 0;
		int iNumSections = 0;
		String strPeriodicidad = null;
		CenOpePadiEnelNodeStruct stNodeStruct = null;
		CenBdiUnitConverter stUnitConversor = null;
		CenOpePaDiEnelRequestDOMImpl stRequest = null;

		Log logInstance = Log.getInstance();
		// szOPE, dbPool and conn are declared outside the try so that the finally block can return
		// the same connection to the same pool under the same profile name.
		String szOPE = null;
		Pool dbPool = null;
   		Connection conn = null;

		try
		{
			logInstance.detail( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Inicio del Thread PADI Enel [" + Thread.currentThread().getName() + "]");

			// With auto-commit off, statements run over this connection share one transaction. The
			// profile name and class name given to getConnection are the same pair later passed to
			// freeConnection. If getConnection throws, conn stays null and the finally block frees
			// nothing. If setAutoCommit throws, conn is already set and the connection is still
			// returned.
			if(_bConnShared == false)
			{
				// Obtenemos el nombre del perfil de OPE
				szOPE = CenFilePropertiesHelper.getProfileNameOPE(_errorBundle);

			   	// Obtenemos el Pool de Conexiones
			 	dbPool = Pool.getInstance();

			 	// Obtenemos una conexión a la Base de datos y la almacenamos en el Header
			   	conn = dbPool.getConnection(szOPE, getClass().getName());
				// Comienzo de transacción
				conn.setAutoCommit (false);
				// Every section builder below receives _stHeader, so this is the connection they
				// are handed.
				_stHeader.setConn(conn);

				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI ENEL [" + Thread.currentThread().getName() + "] : DataBase Connection established");
			}

			// Obtenemos el codigo del Thread
			szSectionCode = _stLauncher.getSectionName(_iNumThread);
			// Obtenemos el TreeId
			lTreeId = _stLauncher.getTreeId();
			// The tree id is boxed once here because several section constructors take it as a
			// Long. The primitive lTreeId is still used for the greater-than-zero tests that
			// choose between constructors.
			longTreeId = new Long(lTreeId);
			// Obtenemos el ElementId
			lElementId = _stLauncher.getElementId();
			// Obtenemos la fecha de inicio
			dtPADIDate = _stLauncher.getPADIDate();
			// Obtenemos el tipo de función
			szFunction = _stLauncher.getFunction();
			// Obtenemos la unidad de energía (para convertirse)
			lEnergyUnit = Long.valueOf(_stLauncher.getEnergyUnit());
			// Obtenemos el número de Threads
			iNumSections = _stLauncher.getNumThreads();

			//Obtener Periodicidad
			strPeriodicidad = _stLauncher.getPeriodicidad();

			// Obtenemos la estructura de nodos
			stNodeStruct = _stLauncher.getNodeStruct();
			// Obtenemos el conversor de unidades
			stUnitConversor = _stLauncher.getUnitConversor();
			// Obtenemos el objeto request
			stRequest = _stLauncher.getRequest();

			// Comprobamos si el thread ha sido interrumpido
			if(isInterrupted())
			{
                // The interrupted flag is checked only at this point, after the inputs are read
                // and before any section work. Raising it while a section is being built does not
                // stop that section inside this method. Any InterruptedException raised goes to
                // its handler below, which reports it to the launcher like the other failures.
                CenOpeSynchronizedToken.throwInterruptedException();
			}

			logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Input Data Acquired");

			// Obtenemos la sección correspondiente con el Thread y la pasamos al Launcher
			if(szSectionCode.equals(CenOpeShared.getPadiEnelSectionAnomaly()))
			{
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Getting Anomaly Section");
				// A positive tree id selects the constructor that takes it. Zero or a negative id
				// uses the no-argument constructor, so for example lTreeId 0 builds new
				// CenOpePadiEnelAnomaly(). The same test picks the constructor in the other
				// tree-dependent branches.
				if(lTreeId > 0)
					_stLauncher.setAnomaly(new CenOpePadiEnelAnomaly(longTreeId).getAnomaly(_stHeader, lElementId, dtPADIDate, strPeriodicidad, _errorBundle));
				else _stLauncher.setAnomaly(new CenOpePadiEnelAnomaly().getAnomaly(_stHeader, lElementId, dtPADIDate, strPeriodicidad, _errorBundle));
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Anomaly Section Obtained");
			}
			else if(szSectionCode.equals("ENEL.CURVE"))
			{
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Getting Load Curve Section");
				// Node-based sections run only when the node structure has at least one node. With
				// zero nodes setLoadCurve is never called, and this thread gives the launcher no
				// load curve. The same guard applies to speed, balance, steam, fuel consumption,
				// restarts and working time.
				if(stNodeStruct.getNodesNumber() > 0)
					_stLauncher.setLoadCurve(CenOpePadiEnelHelper.fillLoadCurveResult(_stHeader, stNodeStruct, strPeriodicidad, stRequest));
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Load Curve Section Obtained");
			}
			else if(szSectionCode.equals(CenOpeShared.getPadiEnelSectionUnavailabilityList()))
			{
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Getting Unavailability List Section");
				// Same tree-id choice as the anomaly branch, but this call takes _errorBundle
				// before strPeriodicidad.
				if(lTreeId > 0)
					_stLauncher.setUnavailabilityList(new CenOpePadiEnelUnavailabilityList(longTreeId).getUnavailabilityList(_stHeader, lElementId, dtPADIDate, _errorBundle, strPeriodicidad));
				else _stLauncher.setUnavailabilityList(new CenOpePadiEnelUnavailabilityList().getUnavailabilityList(_stHeader, lElementId, dtPADIDate, _errorBundle, strPeriodicidad));
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Unavailability List Section Obtained");
			}
			else if(szSectionCode.equals(CenOpeShared.getPadiEnelSectionSpill()))
			{
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Getting Spill Section");
				// Spill gets the unit converter and target energy unit read from the launcher,
				// plus the launcher's thread count as iNumSections.
				if(lTreeId > 0)
					_stLauncher.setSpill(new CenOpePadiEnelSpill(stUnitConversor, lEnergyUnit, longTreeId).getSpill(_stHeader, lElementId, dtPADIDate, iNumSections, strPeriodicidad, _errorBundle));
				else _stLauncher.setSpill(new CenOpePadiEnelSpill(stUnitConversor, lEnergyUnit).getSpill(_stHeader, lElementId, dtPADIDate, iNumSections, strPeriodicidad, _errorBundle));
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Spill Section Obtained");
			}
			else if(szSectionCode.equals(CenOpeShared.getPadiEnelSectionUnavailabilitySummary()))
			{
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Getting Unavailability Summary Section");
				// The summary also takes the converter and energy unit, and it passes szFunction
				// and no error bundle.
				if(lTreeId > 0)
					_stLauncher.setUnavailabilitySummary(new CenOpePadiEnelUnavailabilitySummary(stUnitConversor, lEnergyUnit, longTreeId).getUnavailabilitySummary(_stHeader, lElementId, dtPADIDate, szFunction, strPeriodicidad));
				else _stLauncher.setUnavailabilitySummary(new CenOpePadiEnelUnavailabilitySummary(stUnitConversor, lEnergyUnit).getUnavailabilitySummary(_stHeader, lElementId, dtPADIDate, szFunction, strPeriodicidad));
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Unavailability Summary Section Obtained");
			}
			else if(szSectionCode.equals("ENEL.SPEED"))
			{
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Getting Speed Wind Section");
				// Wind speed, like steam, takes no periodicity, only the header, node structure
				// and request.
				if(stNodeStruct.getNodesNumber() > 0)
					_stLauncher.setSpeedWind(CenOpePadiEnelHelper.fillSpeedWindResult(_stHeader, stNodeStruct, stRequest));
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Speed Wind Section Obtained");
			}
			else if(szSectionCode.equals("ENEL.BALAN"))
			{
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Getting Energy Balance Section");
				if(stNodeStruct.getNodesNumber() > 0)
					_stLauncher.setEnergyBalance(CenOpePadiEnelHelper.fillBalanceResult(_stHeader, stNodeStruct, strPeriodicidad, stRequest));
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] :       ");
			}
			else  if(szSectionCode.equals("ENEL.STEAM"))
			{
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Getting Steam Section");
				if(stNodeStruct.getNodesNumber() > 0)
					_stLauncher.setSteam(CenOpePadiEnelHelper.fillSteamResult(_stHeader, stNodeStruct, stRequest));
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Steam Section Obtained");
			}
			else if(szSectionCode.equals(CenOpeShared.getPadiEnelSectionEventyList()))
			{
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Getting Eventy List Section");
				if (lTreeId > 0)
					_stLauncher.setEventy(new CenOpePadiEnelEventyList(longTreeId).getEventyList(_stHeader, lElementId, dtPADIDate, strPeriodicidad, _errorBundle));
				else	
					_stLauncher.setEventy(new CenOpePadiEnelEventyList().getEventyList(_stHeader, lElementId, dtPADIDate, strPeriodicidad, _errorBundle));
					
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Eventy List Section Obtained");
			}
			else  if(szSectionCode.equals(CenOpeShared.getPadiEnelSectionPMesure()))
			{
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Getting P.Measure Section");
				// There is no tree-id test here. longTreeId is passed as it stands, including a
				// value of 0, to a static lookup, and the element id is boxed into a new Long.
				_stLauncher.setPMeasure(CenOpePadiEnelPMerasure.getListPMeasure(_stHeader, new Long(lElementId), dtPADIDate, longTreeId));
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : P.Measure Section Obtained");
			}
			else  if(szSectionCode.equals(CenOpeShared.getPadiEnelSectionProduct()))
			{
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Getting Product Section");
				// The PADI date goes both to the product constructor and to getListProduct.
				if (lTreeId > 0)
					_stLauncher.setProduct(new CenOpePadiEnelProduct(new Long(lElementId), dtPADIDate, longTreeId).getListProduct(_stHeader, dtPADIDate));
				else
					_stLauncher.setProduct(new CenOpePadiEnelProduct(new Long(lElementId), dtPADIDate).getListProduct(_stHeader, dtPADIDate));
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Product Section Obtained");
			}
			else if(szSectionCode.equals(CenOpeShared.getOpePadiEnelSectionConsComb()))
			{
				
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Getting Fuel Consumption Section");
				// Fuel consumption, restarts and working time combine both guards: the node count
				// must be positive before the tree id picks a constructor. For example, lTreeId 5
				// with 0 nodes builds nothing and sets nothing.
				if(stNodeStruct.getNodesNumber() > 0)
				{
					if (lTreeId > 0)
						_stLauncher.setConsComb(new CenOpePadiEnelConsComb(longTreeId).getConsComb(_stHeader, lElementId, dtPADIDate, stNodeStruct, strPeriodicidad, stRequest, _errorBundle));
					else
						_stLauncher.setConsComb(new CenOpePadiEnelConsComb().getConsComb(_stHeader, lElementId, dtPADIDate, stNodeStruct, strPeriodicidad, stRequest, _errorBundle));
				}
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Fuel Consumption Section Obtained");
			}
			else if(szSectionCode.equals(CenOpeShared.getOpePadiEnelSectionArranque()))
			{
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Getting Restarts Section");
				if(stNodeStruct.getNodesNumber() > 0)
				{
					if (lTreeId > 0)
						_stLauncher.setArranques(new CenOpePadiEnelArranque(longTreeId).getArranques(_stHeader, lElementId, dtPADIDate, stNodeStruct, strPeriodicidad, stRequest, _errorBundle));
					else	
						_stLauncher.setArranques(new CenOpePadiEnelArranque().getArranques(_stHeader, lElementId, dtPADIDate, stNodeStruct, strPeriodicidad, stRequest, _errorBundle));
				}
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Restarts Section Obtained");
			}
			else if(szSectionCode.equals(CenOpeShared.getOpePadiEnelSectionHoraFunc()))
			{
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Getting Working Time Section");
				if(stNodeStruct.getNodesNumber() > 0)
				{
					if (lTreeId > 0)
						_stLauncher.setHoraFunc(new CenOpePadiEnelHoraFunc(longTreeId).getHoraFunc(_stHeader, lElementId, dtPADIDate, stNodeStruct, strPeriodicidad, stRequest, _errorBundle));
					else	
						_stLauncher.setHoraFunc(new CenOpePadiEnelHoraFunc().getHoraFunc(_stHeader, lElementId, dtPADIDate, stNodeStruct, strPeriodicidad, stRequest, _errorBundle));
				}
				logInstance.trace( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] : Working Time Section Obtained");
			}
		}
		catch(BusinessRuleException eBRE)
		{
			logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] Error : [" + eBRE.toString() + "]");
 			// A BusinessRuleException from any section is passed to the launcher unchanged. The
 			// other handlers wrap their exception first.
 			_stLauncher.setException(eBRE, _iNumThread);
		}
		catch(SQLException eSQL)
		{
			logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] Error : [" + eSQL.toString() + "]");
			// Database errors are wrapped with code -100 and the database error key, with the
			// message text looked up in _errorBundle. The cast requires the bundle given to the
			// constructor to be a CenOpeResourceBundle; otherwise a ClassCastException escapes the
			// handler, though the finally block still runs.
			_stLauncher.setException(
										Exception_helper.convertToCenBusinessRuleException(eSQL,
										-100,
										CEN_ERR_OPERATING_DB,
										((CenOpeResourceBundle)_errorBundle).getString(CEN_ERR_OPERATING_DB)),
										_iNumThread
									);
		}
		catch(GcqsQuerySystemException eQS)
		{
			logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] Error : [" + eQS.toString() + "]");
			// Query-system, invalid-result, interrupt and invalid-request failures all use code
			// -100 and the method-execution key. They differ only in the exception wrapped.
			_stLauncher.setException(
										Exception_helper.convertToCenBusinessRuleException(eQS,
										-100,
										CEN_ERR_EXECUTING_METHOD,
										((CenOpeResourceBundle)_errorBundle).getString(CEN_ERR_EXECUTING_METHOD)),
										_iNumThread
									);
		}
		catch(InvalidResult e)
		{
			logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] Error : [" + e.toString() + "]");
			_stLauncher.setException(
										Exception_helper.convertToCenBusinessRuleException(e,
										-100,
										CEN_ERR_EXECUTING_METHOD,
										((CenOpeResourceBundle)_errorBundle).getString(CEN_ERR_EXECUTING_METHOD)),
										_iNumThread
									);
		}
		catch(InterruptedException eInt)
		{
			logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] Error : [" + eInt.toString() + "]");
			_stLauncher.setException(
										Exception_helper.convertToCenBusinessRuleException(eInt,
										-100,
										CEN_ERR_EXECUTING_METHOD,
										((CenOpeResourceBundle)_errorBundle).getString(CEN_ERR_EXECUTING_METHOD)),
										_iNumThread
									);
		}
		catch(InvalidRequest eInq)
		{
			logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread PADI Enel [" + Thread.currentThread().getName() + "] Error : [" + eInq.toString() + "]");
			_stLauncher.setException(
										Exception_helper.convertToCenBusinessRuleException(eInq,
										-100,
										CEN_ERR_EXECUTING_METHOD,
										((CenOpeResourceBundle)_errorBundle).getString(CEN_ERR_EXECUTING_METHOD)),
										_iNumThread
									);
		}
		finally
		{
			// Because it is in finally, endThread runs on success, after every caught failure and
			// also when an unchecked exception escapes. The launcher therefore always hears that
			// this thread number has finished, and it hears this before the connection is returned
			// to the pool.
			_stLauncher.endThread(_iNumThread);

			if(conn != null)
			{
				// Liberamos la conexión con la DB
				dbPool.freeConnection(szOPE, getClass().getName(), conn);
			}
			// The local reference is cleared once the connection has been handed back through
			// freeConnection.
			conn = null;

			logInstance.detail( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Saliendo del Thread PADI Enel [" + Thread.currentThread().getName() + "]");
		}
	}

	/**
	 * Does nothing. The connection opened in run is returned by run's own finally block.
	 */
	public void release()
	{}

	/**
	 * Throws the stored exception when one is set and returns normally otherwise. run reports its
	 * failures through the launcher's setException, not through this field.
	 */
	public void throwException() throws BusinessRuleException
	{
		if(_eException != null)
			throw _eException;
	}

	public boolean isDaemon()
	{
		return false;
	}

	/**
	 * Sets the Interrupted indicator
	 * @param bInterrupted
	*/
	public void setInterrupted(boolean bInterrupted)
	{
		// The flag latches: once it is true, later calls, including setInterrupted(false), leave
		// it true. For example, setInterrupted(true) followed by setInterrupted(false) still
		// leaves isInterrupted returning true.
		if(!_bInterrupted)
			_bInterrupted = bInterrupted;
	}

	/**
     * Returns the Interrupted indicator
	 * @return bInterrupted	indicator
	 * */
	public boolean isInterrupted()
	{
		// run reads this only once, just before choosing which section to build.
		return _bInterrupted;
	}
}

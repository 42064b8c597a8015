package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiUnitConverter;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelNodeStruct;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiEnelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiEnelResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkItem;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.ResourceBundle;

/**
 * Runs one child work item per requested section code through a work manager, waits for them, and
 * gathers what each child hands back through the protected setters. getResult then assembles those
 * parts into one result.
 */
public class CenOpePadiEnelGenerationLauncher implements IWork {
	/*******************************************************
	 ************* DEFINICION DE ATRIBUTOS *****************
	 *******************************************************/
	// atributos default
	private CenRqHeaderData						_stHeader						= null;
	private com.cydenex.ocen.domain.ExecuteObject				_stObject						= null;
	private com.cydenex.ocen.operacion.persistence.CenOpePadiEnelNodeStruct		_stNodeStruct					= null;
	private com.cydenex.ocen.bdi.comun.domain.CenBdiUnitConverter 				_stUnitConversor				= null;
	private String								_strPeriodicidad				= null;
	private ResourceBundle						_errorBundle					= null;
	private boolean								_bInterrupted					= false;
	
	// atributos específicos
	private int													_iNumThreads					= 0;
	private CenOpePadiEnelGenerationThread					_lstDataRunnables[]				= null;
	private CenOpePaDiEnelRequestDOMImpl						_stRequest						= null;
	private ICenOpePaDiEnelRequest.Global.Sections				_stSections						= null;
	private long												_lElementId						= 0;
	private Date												_dtPADIDate						= null;
	private String												_szFunction						= null;
	private String												_szUnitEnergy					= null;
	private Long												_lIdArbol						= null;
	private boolean		_bThreadDead[]							= null;
	private boolean		_bAllDead[]							= null;
	private boolean		_bErrorInThread[]						= null;
	private BusinessRuleException					_eExceptions[]							= null;
	private CenOpePaDiEnelResultDOMImpl							_stResult						= null;	
	private ICenOpePaDiEnelResult.BalEne						_rsBalEne						= null;
	private ICenOpePaDiEnelResult.Anomaly						_rsAnomaly						= null;
	private ICenOpePaDiEnelResult.UnavailabilityList			_rsUnavaList					= null;
	private ICenOpePaDiEnelResult.UnavailabilitySummary			_rsUnavaSummary					= null;
	private ICenOpePaDiEnelResult.SpeedWind						_rsSpeedWind					= null;
	private ICenOpePaDiEnelResult.Steam							_rsSteam						= null;
	private ICenOpePaDiEnelResult.Spill							_rsSpill						= null;
	private ICenOpePaDiEnelResult.LoadCurve						_rsLoadCurve					= null;
	private ICenOpePaDiEnelResult.Eventy						_rsEventyList					= null;
	private ICenOpePaDiEnelResult.ConsComb						_rsConsComb						= null;	
	private ICenOpePaDiEnelResult.Arranques						_rsArranques					= null;
	private ICenOpePaDiEnelResult.HoraFunc						_rsHoraFunc						= null;	
	private ICenOpePaDiEnelResult.PMeasure						_rsPMeasure						= null;
	private ICenOpePaDiEnelResult.Product						_rsProduct						= null;
	
	/** Error de que la solicitud tiene un formato invalido */
	private static final String			_CEN_ERR_INVALID_REQ				= "InvalidRequestXMLFormat";
	
	/** Error durante la ejecucion del metodo */
	private static final String			_CEN_ERR_EXECUTING_METHOD			= "ErrorWhileExecutingMethod";	

	/*******************************************************
	 ******************** CONSTRUCTOR **********************
	 *******************************************************/
	/**
	* NOTE Constructor Completo.
	* @param rqHeaderData
	* @param object
	* @param stNodeStruct
	* @param stUnitConversor
	* @param strPeriodicidad
	* @param errorBundle Bundle para imprimir los mensajes de error si ocurrieran.
	* @throws InvalidRequest, InvalidResult En caso de error.
	*/
	public CenOpePadiEnelGenerationLauncher (CenRqHeaderData rqHeaderData, ExecuteObject object, 
			CenOpePadiEnelNodeStruct stNodeStruct, CenBdiUnitConverter stUnitConversor, String strPeriodicidad, ResourceBundle errorBundle) throws InvalidRequest,InvalidResult  {
		initializeObject (rqHeaderData, object, stNodeStruct, stUnitConversor, strPeriodicidad, errorBundle);
	}	

	/*******************************************************
	 ***************** METODOS DE IWORKEVENT ***************
	 *******************************************************/ 
	 public void run () {
		/* lanza un hilo por cada seccion solicitada y espera a que terminen */
		
		// variables
		boolean				bConnShared		= false;		// no comparto conexiones
		IWorkManagerFactory	workManagerFactory	= null;
		IWorkManager 		workManager		= null;
		IWorkItem			submittedWorkItems	= null;
		Collection<IWorkItem> waitedWorks			= null;
		boolean				bwaitedWorks		= false;
		int					iThreadIndex		= 0;
		Log					log				= null;
		
		// obtain log instance
		log = Log.getInstance ();
		log.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Inicio del Thread Launcher para el Rapporto Giornaliero");
		
		workManagerFactory = WorkManagerHelper.getWorkManagerFactory ();
		workManager = null;
		waitedWorks = new ArrayList<IWorkItem> (_iNumThreads);
		try {
			workManager = workManagerFactory.getWorkManager (CenOpeShared.getWorkManagerParteDefault());
			// Scheduling stops as soon as the launcher is interrupted, so later slots may never
			// get a runnable. Thread i is given its own index, which it uses to read section i and
			// to report back through endThread and setException.
			for (iThreadIndex = 0; iThreadIndex < _iNumThreads && !isInterrupted (); iThreadIndex++) {
				_lstDataRunnables [iThreadIndex] = new CenOpePadiEnelGenerationThread (_stHeader, iThreadIndex, this, bConnShared, _errorBundle);
				try {
					submittedWorkItems = workManager.schedule (_lstDataRunnables[iThreadIndex]);
					waitedWorks.add (submittedWorkItems);
				} catch (WorkException e) {
					// A section that could not be scheduled is flagged as interrupted and recorded
					// as failed in its own slot. getResult then counts it as an error rather than
					// waiting on it.
					if (_lstDataRunnables[iThreadIndex] != null) {
						_lstDataRunnables[iThreadIndex].setInterrupted (true);
					}
					log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");	
					// _errorBundle must be a CenOpeResourceBundle, or this cast throws
					// ClassCastException.
					setException ( com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException( e, -100, 
																								 _CEN_ERR_EXECUTING_METHOD, 
																								 ((CenOpeResourceBundle)_errorBundle).getString( _CEN_ERR_EXECUTING_METHOD)),
									iThreadIndex);
				}
			}
		} catch (BusinessRuleException e) {
			log.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.getErrorDescription() + "]");
		}
		// The index only moves past 0 if at least one iteration ran, whether its schedule call
		// succeeded or not.
		if (iThreadIndex > 0) {
			log.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Threads PADI Enel hijos lanzados");
		}
		// wait for all submitted work items to complete
		bwaitedWorks = false;
		try {
			// The wait is split into 20000 ms slices so that setInterrupted is noticed between
			// slices. The loop runs only if a work manager was obtained, and ends once all items
			// are reported done or the launcher is interrupted.
			while (workManager != null && bwaitedWorks == false && !isInterrupted ()) {
				bwaitedWorks = workManager.waitForAll (waitedWorks, 20000L);
			}
		} catch (InterruptedException e) {
			log.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread Launcher PADI Enel Interrumpido");
			//si me
			//	interrumpen, interrumpo a mis hijos (threads que espero)
			for (iThreadIndex = 0; iThreadIndex < _iNumThreads; iThreadIndex ++) {
				_lstDataRunnables[iThreadIndex].setInterrupted (true);
			}
		}
		if (isInterrupted()) {
			log.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread Launcher PADI Enel Interrumpido");
		} else {
			if (bwaitedWorks) {
				log.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Saliendo del Thread Launcher");
			}
		}
	 }
	
	 public void release () {

	 }
		
	 /**
	  * Reports this work to the work manager as not a daemon.
	  */
	 public boolean isDaemon () {
		 return false;
	 }
	
	 // metodos auxiliares
	 public void setInterrupted (boolean bInterrupted) {
		 // This is a one-way latch. Once true, later calls, including setInterrupted(false), leave
		 // it true.
		 if (!_bInterrupted) {
			 _bInterrupted = bInterrupted;
		 }
	 }

	 public boolean isInterrupted () {
		 return _bInterrupted;
	 }
	 
	 /**
	 * Metodo Publico accedido desde el servicio.
	 * Retorna los resultados del metodo
	 * @return CenOpePaDiEnelResultDOMImpl
	 * @throws BusinessRuleException, InvalidResult
	 */
	public CenOpePaDiEnelResultDOMImpl getResult() throws BusinessRuleException,InvalidResult {
		// objetos
		Log log = null;
		
		// obtain log instance
		log = Log.getInstance ();
		log.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Inicio de getResult");
		// _bAllDead is filled with true and never changed, so this comparison holds only when
		// every thread slot has been flagged by setException. If even one section finished without
		// an error, the partial result is returned instead of an exception.
		if (_iNumThreads > 0 && Arrays.equals (_bErrorInThread,_bAllDead)){			// salgo si todos los threads que lance terminaron con error
			// Every slot is flagged at this point, so index 0 holds an exception. The first
			// section's error stands for the whole request, with code -100.
			throw( com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException( _eExceptions[0], -100, 
																						_CEN_ERR_EXECUTING_METHOD, 
																						 ((CenOpeResourceBundle)_errorBundle).getString( _CEN_ERR_EXECUTING_METHOD)));
		}
		// A part never set by a child keeps the empty object made in initializeObject, so the
		// result carries no null sections.
		_stResult.setBalEne(_rsBalEne);
		_stResult.setAnomaly(_rsAnomaly);
		_stResult.setUnavailabilityList(_rsUnavaList);
		_stResult.setUnavailabilitySummary(_rsUnavaSummary);
		_stResult.setSpeedWind(_rsSpeedWind);
		_stResult.setSteam(_rsSteam);
		_stResult.setSpill(_rsSpill);
		_stResult.setLoadCurve(_rsLoadCurve);
		_stResult.setEventy(_rsEventyList);
		_stResult.setConsComb(_rsConsComb);
		_stResult.setArranques(_rsArranques);
		_stResult.setHoraFunc(_rsHoraFunc);
		_stResult.setPMeasure(_rsPMeasure);
		_stResult.setProduct(_rsProduct);
		log.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Fin de getResult");
		return (_stResult);
	}
	
	/*******************************************************
	 ***************** METODOS PRIVADOS ********************
	 *******************************************************/ 
	/**
	 * NOTE Inicializa los objetos con los valores de los parametros.
	 * @param errorBundle Bundle para imprimir los mensajes de error si ocurrieran.
	 * @throws InvalidRequest, InvalidResult En caso de error.
	 */
	private void initializeObject (CenRqHeaderData rqHeaderData, ExecuteObject object, 
			CenOpePadiEnelNodeStruct stNodeStruct, CenBdiUnitConverter stUnitConversor, String strPeriodicidad, ResourceBundle errorBundle) throws InvalidRequest, InvalidResult {
		
		
		// objetos
		ICenOpePaDiEnelRequest.Global rqTmpGlobal = null;
		
		// inicializo variables
		_stHeader = rqHeaderData;
		_errorBundle = errorBundle;

		//objetos
		_stObject = object;
		_stNodeStruct = stNodeStruct;
		_stUnitConversor = stUnitConversor;
		_strPeriodicidad = strPeriodicidad;
	
		// The request must be a CenOpePaDiEnelRequestDOMImpl, or this cast throws
		// ClassCastException.
		_stRequest = (CenOpePaDiEnelRequestDOMImpl)_stObject.getRequest ();
		rqTmpGlobal = _stRequest.getGlobal();
		_stSections = rqTmpGlobal.getSections ();
		
		_lElementId = rqTmpGlobal.getIdSecuencialElementos();
		_dtPADIDate = rqTmpGlobal.getDateDay();

		_szFunction = rqTmpGlobal.getCodFunction ();
		_szUnitEnergy = rqTmpGlobal.getCodUnitEnergy ();
		_lIdArbol = rqTmpGlobal.getIdArbol ();
		
		// A missing tree id becomes 0, so getTreeId never unboxes null.
		if (_lIdArbol == null) {
			_lIdArbol = new Long (0);
		}

		// One thread slot is made per section code in the request. Every per-thread array below
		// shares this length and is indexed by the same thread index.
		_iNumThreads = _stSections.getCodSectionCount ();
		
		_lstDataRunnables = new CenOpePadiEnelGenerationThread [_iNumThreads];
		_bThreadDead = new boolean[_iNumThreads];
		_bAllDead = new boolean[_iNumThreads];
		_bErrorInThread = new boolean[_iNumThreads];
		_eExceptions = new BusinessRuleException[_iNumThreads];

		// This array is not a liveness record. It only serves as the all-true pattern that
		// getResult compares _bErrorInThread against.
		Arrays.fill (_bAllDead, true);
		// ningun thread esta muerto al inicio, endThread los marca como muertos
		Arrays.fill (_bThreadDead, false);
		
		// ningun thread tiene error al inicio, setException los marca con error
		Arrays.fill (_bErrorInThread, false);
		
		_stResult = new CenOpePaDiEnelResultDOMImpl();
		// Every result part starts out as an empty object. Sections that were not requested, or
		// whose thread failed, still give getResult a non-null value.
		_rsBalEne = new ICenOpePaDiEnelResult.BalEne();
		_rsAnomaly = new ICenOpePaDiEnelResult.Anomaly();
		_rsUnavaList = new ICenOpePaDiEnelResult.UnavailabilityList();
		_rsUnavaSummary = new ICenOpePaDiEnelResult.UnavailabilitySummary();
		_rsSpeedWind = new ICenOpePaDiEnelResult.SpeedWind();
		_rsSteam = new ICenOpePaDiEnelResult.Steam();
		_rsSpill = new ICenOpePaDiEnelResult.Spill();
		_rsLoadCurve = new ICenOpePaDiEnelResult.LoadCurve();
		_rsEventyList = new ICenOpePaDiEnelResult.Eventy();
		_rsConsComb = new ICenOpePaDiEnelResult.ConsComb();
		_rsArranques = new ICenOpePaDiEnelResult.Arranques();
		_rsHoraFunc = new ICenOpePaDiEnelResult.HoraFunc();
		_rsPMeasure = new ICenOpePaDiEnelResult.PMeasure();
		_rsProduct = new ICenOpePaDiEnelResult.Product();
	}
	
	/*******************************************************
	 ********* METODOS DE ACCESO A LOS ATRIBUTOS ***********
	 *******************************************************/ 
	/**
	 * Metodo que marca el thread como finalizado, llamado por el thread al launcher
	 * @param iNumThread
	 */
	protected void endThread (int iNumThread) {
		// Called by child thread iNumThread when it finishes. The index must lie in
		// 0.._iNumThreads-1, or the array access throws.
		_bThreadDead [iNumThread] = true;
			
	}

	/**
	 * Records the error for slot iNumThread and flags it as failed. The index must lie in
	 * 0.._iNumThreads-1.
	 */
	protected void setException (BusinessRuleException eException, int iNumThread) {
		_eExceptions [iNumThread] = eException; 
		_bErrorInThread [iNumThread] = true;
	}

	/**
	 * Returns the section code handled by thread iNumThread. It returns null when the index is out
	 * of range or the code cannot be read from the request.
	 */
	protected String getSectionName(int iNumThread) {
		String szRetval = null;
		
		try {
			if (iNumThread < _iNumThreads && iNumThread >= 0) {
				szRetval = _stSections.getCodSection (iNumThread);
			}
		} catch (InvalidRequest e) {
			com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException (e, -100, 
				_CEN_ERR_INVALID_REQ, 
				((CenOpeResourceBundle)_errorBundle).getString( _CEN_ERR_INVALID_REQ));
		}

		return szRetval;
	}
	
	// métodos de acceso
	protected long getTreeId() {
		// Never null, because initializeObject replaces a missing tree id with 0.
		return _lIdArbol.longValue();
	}
	
	protected long getElementId() {
		return _lElementId;
	}
	
	protected Date getPADIDate() {
		return _dtPADIDate;
	}
	
	protected String getFunction() {
		return _szFunction;
	}
	
	protected String getEnergyUnit() {
		return _szUnitEnergy;
	}
	
	protected int getNumThreads() {
		return _iNumThreads;
	}
	
	/**
	 * NOTE Retorna el objeto de datos asociado a esta solicitud.
	 * @return com.cydenex.ocen.domain.ExecuteObject.
	 */
	protected ExecuteObject getObject() {
		return _stObject;
	}
	
	/**
	 * NOTE Retorna la estructura de nodos.
	 * @return com.cydenex.ocen.operacion.persistence.CenOpePadiEnelNodeStruct
	 */
	protected CenOpePadiEnelNodeStruct getNodeStruct() {
		return _stNodeStruct;
	}

	/**
	 * NOTE Retorna el conversor de unidades.
	 * @return com.cydenex.ocen.bdi.comun.domain.CenBdiUnitConverter.
	 */
	protected CenBdiUnitConverter getUnitConversor() {
		return _stUnitConversor;
	}

	/**
	 * NOTE Retorna la periodicidad.
	 * @return String.
	 */
	protected String getPeriodicidad() {
		return _strPeriodicidad;
	}
	
	/**
	 * Metodo que devuelve el request de la solicitud
	 * NOTE Retorna el request
	 * @return CenOpePaDiEnelRequestDOMImpl
	 */
	protected CenOpePaDiEnelRequestDOMImpl getRequest() {
		return _stRequest;
	}
	
	/**
	 * Metodo que setea el balance de energia en _rsBalEne.
	 * @param rsInput
	 */
	protected void setEnergyBalance (ICenOpePaDiEnelResult.BalEne rsInput){
		// A null from a child is ignored, so the part keeps its previous value, which starts as an
		// empty object. The setters below follow the same rule.
		if (rsInput !=null){
			_rsBalEne = rsInput;
		}
	}
	
	/**
	 * Metodo que setea las anomalias en _rsAnomaly.
	 * @param rsInput
	 */
	protected void setAnomaly (ICenOpePaDiEnelResult.Anomaly rsInput){
		if (rsInput !=null){
			_rsAnomaly = rsInput;
		}
	}
	
	/**
	 * Metodo que setea la lista de indisponibilidades en _rsUnavaList.
	 * @param rsInput
	 */
	protected void setUnavailabilityList (ICenOpePaDiEnelResult.UnavailabilityList rsInput){
		if (rsInput !=null){
			_rsUnavaList = rsInput;
		}
	}
	
	/**
	 * Metodo que setea el resumen de indisponibilidades en _rsUnavaSummary.
	 * @param rsInput
	 */
	protected void setUnavailabilitySummary (ICenOpePaDiEnelResult.UnavailabilitySummary rsInput){
		if (rsInput !=null){
			_rsUnavaSummary = rsInput;
		}
	}
	
	/**
	 * Metodo que setea la velocidad del viento en _rsSpeedWind.
	 * @param rsInput
	 */
	protected void setSpeedWind (ICenOpePaDiEnelResult.SpeedWind rsInput){
		if (rsInput !=null){
			_rsSpeedWind = rsInput;
		}
	}

	/**
	 * Metodo que setea los datos de vapor en _rsSteam.
	 * @param rsInput
	 */
	protected void setSteam (ICenOpePaDiEnelResult.Steam rsInput){
		if (rsInput !=null){
			_rsSteam = rsInput;
		}
	}

	/**
	 * Método para setear los vertidos en _rsSpill.
	 * @param rsInput
	 */
	protected void setSpill (ICenOpePaDiEnelResult.Spill rsInput){
		if (rsInput !=null){
			_rsSpill = rsInput;
		}
	}
	/**
	 * Método para setear la curva de carga en _rsLoadCurve.
	 * @param rsInput
	 */
	protected void setLoadCurve (ICenOpePaDiEnelResult.LoadCurve rsInput){
		if (rsInput !=null){
			_rsLoadCurve = rsInput;
		}
	}
	
	/**
	 * Metodo que setea los eventos en _rsEventyList.
	 * @param rsInput
	 */
	protected void setEventy (ICenOpePaDiEnelResult.Eventy rsInput){
		if (rsInput !=null){
			_rsEventyList = rsInput;
		}
	}

	/**Metodo que setea el consumo de combustible en _rsConsComb.
	 *@param rsInput
	 */
	protected void setConsComb (ICenOpePaDiEnelResult.ConsComb rsInput){
		if (rsInput !=null){
			_rsConsComb = rsInput;
		}
	}

	/** Metodo que setea los arranques en _rsArranques.
	 * @param rsInput
	 */
	protected void setArranques (ICenOpePaDiEnelResult.Arranques rsInput){
		if (rsInput !=null){
			_rsArranques = rsInput;
		}
	}

	/**Metodo que setea las horas de funcionamiento en _rsHoraFunc.
	 * @param rsInput
	 */
	protected void setHoraFunc (ICenOpePaDiEnelResult.HoraFunc rsInput){
		if (rsInput !=null){
			_rsHoraFunc = rsInput;
		}
	}

	/**
	 * Metodo que setea los resultados de PMeasure.
	 * @param rsInput
	 */
	
	protected void setPMeasure (ICenOpePaDiEnelResult.PMeasure rsInput){
		if (rsInput !=null){
			_rsPMeasure = rsInput;
		}
	}

	/**
	 * Metodo que setea los resultados de Product.
	 * @param rsInput
	 */
	
	protected void setProduct (ICenOpePaDiEnelResult.Product rsInput){
		if (rsInput !=null){
			_rsProduct = rsInput;
		}
	}
	
	
}

/*
 * Builds a result of per-section data for one request and stores it on the ExecuteObject, which
 * getResult later hands back. It reads a reference code parameter to pick one of two paths. In the
 * concurrent path a launcher work item is scheduled on a work manager, waited on, and its result
 * is stored. In the sequential path each requested section code is matched in turn and filled by
 * its own section class, and every section is then set on a fresh result. Both paths turn checked
 * failures into CenBusinessRuleException with the same error code and bundle messages.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiUnitConverter;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpePadiEnelGenerationLauncher;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelNodeStruct;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiEnelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiEnelResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;
import isf.util.timer.IWorkItem;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Clase negocio CenOpePadiEnel.
 */
public class CenOpePadiEnel extends com.cydenex.ocen.domain.CenOpeStandardService
{	
	/**
	 * Bundle key used as the error key and message source when a query system failure, or an
	 * SQLException in the mode lookup, is converted.
	 */
	private static final String _CEN_ERR_EXECUTING_METHOD	= "ErrorWhileExecutingMethod";
	/**
	 * Identifier of the reference code parameter read at the start of every execution to choose
	 * between sequential and concurrent generation.
	 */
	private static final long _REF_COD_PARAM_PADI_ENEL_THREADS_ENABLED = 1815L;
	/**
	 * Starting value of the mode before the parameter is read; it is replaced by the parsed
	 * parameter or the method leaves by exception.
	 */
	private static final long _THREADS_MODE_ENABLED = 1L;
	/**
	 * The only parameter value that selects sequential generation; any other parsed value runs the
	 * concurrent path.
	 */
	private static final long _THREADS_MODE_DISABLED = 0L;
	/**
	 * Passed as the format argument when the InvalidXMLFormat and ErrorWhileExecutingMethod bundle
	 * messages are built.
	 */
	private static final int _INPUT = 0; // input xml
	/**
	 * Error code given to every CenBusinessRuleException this class produces, whatever the
	 * original exception was.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Holds 20 * 1000 = 20000; it is public, so it can be read outside this class.
	 */
	public static final int _TimeCheckEndProccess = 20 * 1000;

	/**
	 * CenOpePadiEnel constructor
	 */
    public CenOpePadiEnel()
    {
        super();
    }

    /**
     * Builds the text through ObjectAnalyzer instead of Object's default identity string.
     */
    public String toString()
    {
        return ObjectAnalyzer.toString(this,false, true);
    }    
	
	/**
	* Implements the execution of the business.
	* <BR> It makes a first main validation of the request
	* <BR> It checks mandatory fields
	* <BR> Calls the execute method to process the business
	* @param eo This is a class that contains all the information relative the
	* current transaction.
	* @throws CenBusinessRuleException occurs when a business exception happens
	*/
	public void executeBusiness(ExecuteObject eo) throws CenBusinessRuleException
	{
		// Public entry point; it only delegates, and mandatory field validation happens inside
		// whichever mode method runs.
		executeBusinessImpl(eo);
	}
		
	/**
	* executeBusiness includes the business logic
    * @param eo Object of the ExecuteObject
	* @throws CenBusinessRuleException occurs when a business exception happens
	*/
	private void executeBusinessImpl (ExecuteObject eo)	throws CenBusinessRuleException
	{
		Log log = Log.getInstance();
		// The parameter value is read as text and parsed with Long.valueOf; a non-numeric value
		// throws NumberFormatException, which none of the catch clauses below handles.
		long lThreadsMode = _THREADS_MODE_ENABLED;
		
		// Each log line is prefixed with the current time formatted through java.sql.Timestamp.
		log.detail("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: Inicio de CenOpePadiEnel");
		try
		{
			//Obtenci&oacute;n del par&aacute;metro de generaci&oacute;n en MODO THREADS
			lThreadsMode = Long.valueOf(CenBdiRefCodParamHelper.getRefCodeParam(eo.getConnection(),
					_REF_COD_PARAM_PADI_ENEL_THREADS_ENABLED,
					eo.getRequest().getLanguage().getLanguageCode(),
					eo.getRequest().getCountry().getCountryCode()));
			
			// The trace prints ON only when the value is exactly 1, while the branch below treats
			// every non-zero value as concurrent.
			log.trace("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: Modo Threads del PADI Enel:[" + (lThreadsMode == 1 ? "ON" : "OFF") + "]");
			// Example: a parameter of 0 runs the sequential loop; 1 runs the scheduled launcher.
			if (lThreadsMode == _THREADS_MODE_DISABLED)
			{
				executeBusinessImplSequential(eo);
			}
			else
			{
				executeBusinessImplConcurrent(eo);
			}
			
			// Reached only when the chosen mode method returned normally, after it stored its
			// result on the ExecuteObject.
			log.detail("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: Fin de CenOpePadiEnel");
		}
		catch (java.sql.SQLException sqlex)
		{
			// Both mode methods declare only CenBusinessRuleException, so this SQLException comes
			// from the parameter lookup; the bundle is cast to CenOpeResourceBundle to fetch the
			// message text.
			throw Exception_helper.convertToCenBusinessRuleException(sqlex, _ERROR_BUSSINES_CODE, _CEN_ERR_EXECUTING_METHOD, ((com.cydenex.ocen.util.bundle.CenOpeResourceBundle)eo.getBundle()).getString("ErrorWhileExecutingMethod"));
		}
		catch (InvalidRequest idr)
		{
			// An InvalidRequest raised while reading the request's language or country, or during
			// the lookup, is converted with the same key and message as the SQL case.
			throw Exception_helper.convertToCenBusinessRuleException(idr, _ERROR_BUSSINES_CODE, _CEN_ERR_EXECUTING_METHOD, ((com.cydenex.ocen.util.bundle.CenOpeResourceBundle)eo.getBundle()).getString("ErrorWhileExecutingMethod"));
		}
	}
	
	/**
	* executeBusiness Concurrent Mode includes the business logic
    * @param eo Object of the ExecuteObject
	* @throws CenBusinessRuleException occurs when a business exception happens
	*/
	private void executeBusinessImplConcurrent (ExecuteObject eo)	throws CenBusinessRuleException
	{

		// Local copies of the request's global fields; they are filled once after validation and
		// passed to the node structure and launcher.
		long loIdSeqElements = 0L;
		String strTechCode = null; // Filtro por tecnolog&iacute;a.
		Long lIdArbol = null;   // Filtro por &aacute;rbol en sesi&oacute;n.
		String strPeriodicidad = null;
		CenOpePaDiEnelRequestDOMImpl request = (CenOpePaDiEnelRequestDOMImpl) eo.getRequest();
		ICenOpePaDiEnelResult result = null;
		CenBdiUnitConverter unitConversor = null;
		CenOpePadiEnelNodeStruct nodeStruct = null;
		CenRqHeaderData stHeader = null;
		Log log = Log.getInstance();
		CenOpePadiEnelGenerationLauncher stLauncher = null;
		// Set by every catch clause so the finally block knows whether to signal the launcher; a
		// normal return leaves it false.
		boolean bError = false;
		
		log.detail("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: Inicio de CenOpePadiEnelConcurrent");
		
		try
		{
			// Must run before any global field is read; a missing field raises
			// MissingMandatoryFieldException, handled below.
			request.validateMandatoryFields();
			ICenOpePaDiEnelRequest.Global rqGlobal = request.getGlobal();

			loIdSeqElements=rqGlobal.getIdSecuencialElementos();
			strTechCode=rqGlobal.getTechCode();
			lIdArbol=rqGlobal.getIdArbol();
			strPeriodicidad=rqGlobal.getPeriodicidad();
			
			// A missing tree id becomes 0, so the tree id is always non-null when passed on below.
			if (lIdArbol==null)
				lIdArbol = new Long(0);
	
			// The header is built from the request and its connection, and the same instance is
			// shared by the node structure and the launcher.
			stHeader = new CenRqHeaderData(request, eo.getConnection());
			log.trace("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: XML de entrada validado y datos extra\u00eddos");
			
			// Obtenci&oacute;n de los conversores para la funci&oacute;n.
			unitConversor = new CenBdiUnitConverter(
					CenOpeShared.getMagnitudeEnergyElectric(), eo);
			// The converter is built for the electric energy magnitude from CenOpeShared and
			// handed to the launcher.
			log.trace("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: Conversor de Energ\u00eda Obtenido");
			
			// Obtener el &aacute;rbol de nodos
			nodeStruct = new CenOpePadiEnelNodeStruct(stHeader
					, loIdSeqElements
					, lIdArbol
					, strTechCode
					, strPeriodicidad
					, eo.getBundle());
			// The node tree is built once here, before the launcher exists, and the launcher
			// receives this instance.
			log.trace("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: \u00c1rbol de Nodos Obtenidos");
			
			// Crear y ejecutar el Thread lanzador de la generaci&oacute;n del PADI ENEL en MODO THREADS
			stLauncher = new CenOpePadiEnelGenerationLauncher(
										stHeader
										, eo
										, nodeStruct
										, unitConversor
										, strPeriodicidad
										, eo.getBundle());
			
			IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
			// The work manager is looked up by the default name that CenOpeShared supplies.
			IWorkManager workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerParteDefault());
			log.trace("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: Thread Launcher PADI Enel Creado");
			
			// Scheduling returns at once with a work item handle; generation runs on the work
			// manager's thread.
			IWorkItem submittedWorkItems = workManager.schedule(stLauncher);
			log.trace("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: Thread Launcher PADI Enel lanzado");
			Collection waitedWorks = new ArrayList(1);
			waitedWorks.add(submittedWorkItems);
			// Waiting on a one-element collection with a Long.MAX_VALUE timeout blocks this
			// request thread until the launcher finishes, so the result read next is complete.
			workManager.waitForAll(waitedWorks, Long.MAX_VALUE);
			log.trace("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: Thread Launcher PADI Enel finalizado");
			
			// The result is taken from the launcher only after the wait, never while it may still
			// be running.
			result = stLauncher.getResult();
			log.trace("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: XML Salida Obtenido");
			// Stored as the business object so getResult can return it.
			eo.setBusinessObject(result);
			
			log.detail("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: Fin de CenOpePadiEnelConcurrent");
		}
		catch (BusinessRuleException ex)
		{
			bError = true;
			// The exception's own error description is used both as the error key and as the
			// message.
			throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		}
		catch (InvalidRequest e)
		{
			bError = true;
            String key = "InvalidXMLFormat";
            // The bundle text is formatted with _INPUT (0) as its single argument, unlike the
            // InvalidResult case below.
            String message = String_helper.format(eo.getBundleValue( "InvalidXMLFormat" ), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidXMLFormat", message);
		}
		catch(InvalidResult e)
		{	
			bError = true;
            String key = "InvalidXMLFormat";
            // For InvalidResult the bundle text is used unformatted.
            String message = eo.getBundleValue( "InvalidXMLFormat" );
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidXMLFormat", message);	
		}
		catch (MissingMandatoryFieldException e)
		{
			bError = true;
			// Only the missing-field, query-system, SQL and work failures are logged at error
			// level before conversion.
			log.error("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: Error [" + e.toString() + "]");
            String key = "MissingMandatoryFieldInRequestXML";
            String message = eo.getBundleValue( "MissingMandatoryFieldInRequestXML" );
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "MissingMandatoryFieldInRequestXML", 
												message);
		}
		catch (InvalidValueFormatException e)
		{
			bError = true;
            String key = "InvalidRequestXMLFormat";
			String message = eo.getBundleValue( "InvalidRequestXMLFormat" );

			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidRequestXMLFormat", message);					
		}
		catch (isf.util.GcqsQuerySystemException sqlex)
		{
			bError = true;
			log.error("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: Error [" + sqlex.toString() + "]");
            String key = _CEN_ERR_EXECUTING_METHOD;
            // The message is formatted with _INPUT (0), as in the InvalidXMLFormat case.
            String message =
                String_helper.format(eo.getBundleValue( _CEN_ERR_EXECUTING_METHOD ), new Integer(_INPUT));

			throw Exception_helper.convertToCenBusinessRuleException(sqlex, _ERROR_BUSSINES_CODE, _CEN_ERR_EXECUTING_METHOD, message);
		}
		catch (java.sql.SQLException sqlex)
		{
			bError = true;
			log.error("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: Error [" + sqlex.toString() + "]");
            String key = "ErrorWhileOperatingDatabase";
            String message = eo.getBundleValue( "ErrorWhileOperatingDatabase" );
			throw Exception_helper.convertToCenBusinessRuleException( 
						sqlex, _ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase",	message);
		}
		catch (WorkException e)
		{
			bError = true;
			log.error("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: Error [" + e.toString() + "]");
			// A WorkException from scheduling or waiting keeps its own message as both key and
			// text.
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, e.getMessage(), e.getMessage());
		}
		catch (InterruptedException e)
		{
			bError = true;
			// An interrupted wait is logged at trace level before conversion.
			log.trace("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: Thread Launcher PADI Enel interrumpido");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, e.getMessage(), e.getMessage());
		}
		finally
		{
			// Only the caught exceptions set bError, so the launcher is signalled only for those
			// failures.
			if (bError)
			{
				if (stLauncher != null)
				{
					// Tells the launcher to stop when this thread gives up on it; a null launcher
					// means nothing was scheduled.
					stLauncher.setInterrupted(true); //en caso de error interrumpo el thread manualmente
				}
			}
		}
	}
	
	/**
	 * executeBusiness Sequential Mode includes the business logic
	 * @param eo Object of the ExecuteObject
	 * @throws CenBusinessRuleException occurs when a business exception happens
	 */
	private void executeBusinessImplSequential (ExecuteObject eo) throws CenBusinessRuleException
	{
		// Request fields used by the section classes; unlike the concurrent path, date, function
		// and unit codes are read here too.
		long loIdSeqElements = 0L;
		Date dateDay = null;
		String strFunction = null;
		String strUnitEnergy = null;
		String strUnitPower = null;
		String strPeriodicidad = null;
		int intNumSections = 0;
		String strSection = null;
		String strTechCode = null; // Filtro por tecnolog&iacute;a.
		Long lIdArbol = null;   // Filtro por &aacute;rbol en sesi&oacute;n.
		CenOpePaDiEnelRequestDOMImpl request = (CenOpePaDiEnelRequestDOMImpl) eo.getRequest();
		ICenOpePaDiEnelResult result = null;
		// Every section holder starts as an empty object, so a section that is not requested, or
		// whose node tree is empty, still reaches the result as an empty element.
		ICenOpePaDiEnelResult.BalEne rsBalEne = new ICenOpePaDiEnelResult.BalEne();
		ICenOpePaDiEnelResult.Anomaly rsAnomaly = new ICenOpePaDiEnelResult.Anomaly();
		ICenOpePaDiEnelResult.UnavailabilityList rsUnavaList = new ICenOpePaDiEnelResult.UnavailabilityList();
		ICenOpePaDiEnelResult.UnavailabilitySummary rsUnavaSummary = new ICenOpePaDiEnelResult.UnavailabilitySummary();
		ICenOpePaDiEnelResult.SpeedWind rsSpeedWind = new ICenOpePaDiEnelResult.SpeedWind();
		ICenOpePaDiEnelResult.Steam rsSteam = new ICenOpePaDiEnelResult.Steam();
		ICenOpePaDiEnelResult.Spill rsSpill = new ICenOpePaDiEnelResult.Spill();
		ICenOpePaDiEnelResult.LoadCurve rsLoadCurve = new ICenOpePaDiEnelResult.LoadCurve();
		ICenOpePaDiEnelResult.Eventy rsEventyList = new ICenOpePaDiEnelResult.Eventy();
		ICenOpePaDiEnelResult.ConsComb rsConsComb = new ICenOpePaDiEnelResult.ConsComb();
		ICenOpePaDiEnelResult.Arranques rsArranques = new ICenOpePaDiEnelResult.Arranques();
		ICenOpePaDiEnelResult.HoraFunc rsHoraFunc = new ICenOpePaDiEnelResult.HoraFunc();
		CenOpePadiEnelAnomaly anomaly = null;
		CenOpePadiEnelUnavailabilityList unaList = null;
		CenOpePadiEnelSpill spill = null;
		CenOpePadiEnelUnavailabilitySummary unaSummary = null;
		CenOpePadiEnelEventyList eventyList = null;
		// The power measure and product holders start null and get empty defaults only after the
		// loop.
		ICenOpePaDiEnelResult.PMeasure nodePMeasure = null;
		ICenOpePaDiEnelResult.Product nodeProduct = null;
		CenBdiUnitConverter unitConversor = null;
		CenOpePadiEnelNodeStruct nodeStruct = null;
		CenRqHeaderData stHeader = null;
		Log log = Log.getInstance();
		
		try
		{
			// Validation comes first, as in the concurrent path, so no field is read from an
			// incomplete request.
			request.validateMandatoryFields();
			ICenOpePaDiEnelRequest.Global rqGlobal = request.getGlobal();

			loIdSeqElements=rqGlobal.getIdSecuencialElementos();
			dateDay=rqGlobal.getDateDay();
			strFunction=rqGlobal.getCodFunction();
			strUnitEnergy=rqGlobal.getCodUnitEnergy();
			strUnitPower=rqGlobal.getCodUnitPower();
			strTechCode=rqGlobal.getTechCode();
			lIdArbol=rqGlobal.getIdArbol();
			strPeriodicidad=rqGlobal.getPeriodicidad();
			
			// Null tree id becomes 0; below, only a value greater than 0 selects the tree-filtered
			// constructors.
			if (lIdArbol==null)
				lIdArbol = new Long(0);
	
			// Obtenci&oacute;n de los conversores para la funci&oacute;n.
			unitConversor = new CenBdiUnitConverter(
					CenOpeShared.getMagnitudeEnergyElectric(), eo);
			
			// The header is built after the converter here, but both are built before the node
			// tree, which needs the header.
			stHeader = new CenRqHeaderData(request, eo.getConnection());
			
			// Obtener el &aacute;rbol de nodos
			nodeStruct = new CenOpePadiEnelNodeStruct(stHeader
					, loIdSeqElements
					, lIdArbol
					, strTechCode
					, strPeriodicidad
					, eo.getBundle());
			
			// With zero section codes the loop body never runs and every section in the result is
			// empty.
			intNumSections=rqGlobal.getSections().getCodSectionCount();
			// The user from the request is copied onto the new result before any section is
			// filled.
			result=new CenOpePaDiEnelResultDOMImpl();
			result.setUser(request.getUser());
			// Sections are filled in request order; a code that appears twice is computed twice
			// and the later value replaces the earlier one.
			for(int i=0; i<intNumSections; i++)
			{
				// Each code is compared with equals, so a null code here would throw
				// NullPointerException.
				strSection=rqGlobal.getSections().getCodSection(i);
				
				// Recuperar estructura de nodos de la secci&oacute;n anomal&iacute;as.
				if (strSection.equals(CenOpeShared.getPadiEnelSectionAnomaly()))
				{
					// Example: tree id 7 builds the anomaly section filtered to tree 7; tree id 0
					// uses the unfiltered constructor.
					if (lIdArbol > 0)
						anomaly=new CenOpePadiEnelAnomaly(lIdArbol);
					else
						anomaly=new CenOpePadiEnelAnomaly();
	
					rsAnomaly=anomaly.getAnomaly(stHeader, loIdSeqElements, dateDay, strPeriodicidad, eo.getBundle());
				}
	
				// Recuperar estructura de nodos de la secci&oacute;n curva de carga.
				if (strSection.equals("ENEL.CURVE"))
				{
					// With no nodes in the tree, the load curve keeps its empty initial object.
					if(nodeStruct.getNodesNumber()>0)
					{
						if (lIdArbol > 0)
						{
							CenOpePadiEnelLoadCurve cCenOpePadiEnelLoadCurve=new CenOpePadiEnelLoadCurve(lIdArbol);
							// The load curve gets the power unit code, while the energy balance
							// below gets the energy unit code.
							rsLoadCurve=cCenOpePadiEnelLoadCurve.getLoadCurve(stHeader, loIdSeqElements, dateDay,
								nodeStruct, strPeriodicidad, request, eo.getBundle(), strUnitPower);
						}
						else
						{
							CenOpePadiEnelLoadCurve cCenOpePadiEnelLoadCurve=new CenOpePadiEnelLoadCurve();
							rsLoadCurve=cCenOpePadiEnelLoadCurve.getLoadCurve(stHeader, loIdSeqElements, dateDay,
								nodeStruct, strPeriodicidad, request, eo.getBundle(), strUnitPower);
						}
						
					}
				}
				else
				{
					// Recuperar estructura de nodos de la secci&oacute;n disponibilidad desagregada.
					if (strSection.equals(CenOpeShared.getPadiEnelSectionUnavailabilityList()))
					{
						if (lIdArbol > 0)
							unaList=new CenOpePadiEnelUnavailabilityList(lIdArbol);
						else
							unaList=new CenOpePadiEnelUnavailabilityList();
						// The unavailability list takes the bundle before the periodicity, unlike
						// the other sections.
						rsUnavaList=unaList.getUnavailabilityList(stHeader, loIdSeqElements, dateDay, eo.getBundle(), strPeriodicidad);
					}
					else
					{
						// Recuperar estructura de nodos de la secci&oacute;n vertidos
						if (strSection.equals(CenOpeShared.getPadiEnelSectionSpill()))
						{
							if (lIdArbol > 0)
								spill=new CenOpePadiEnelSpill(unitConversor, Long.parseLong(strUnitEnergy), lIdArbol);
							else 
								spill=new CenOpePadiEnelSpill(unitConversor, Long.parseLong(strUnitEnergy));
	
							// The spill section also receives the total number of requested
							// sections.
							rsSpill = spill.getSpill(stHeader, loIdSeqElements, dateDay, intNumSections, strPeriodicidad, eo.getBundle());
						}
						
						else
						{
							// Recuperar estructura de nodos de la secci&oacute;n disponibilidad agregada.
							if (strSection.equals(CenOpeShared.getPadiEnelSectionUnavailabilitySummary()))
							{
								if (lIdArbol > 0)
									unaSummary = new CenOpePadiEnelUnavailabilitySummary(unitConversor,
											Long.parseLong(strUnitEnergy), lIdArbol);
								else
									unaSummary = new CenOpePadiEnelUnavailabilitySummary(unitConversor,
											Long.parseLong(strUnitEnergy));
	
								// Only the summary section receives the function code from the
								// request.
								rsUnavaSummary=unaSummary.getUnavailabilitySummary(stHeader, loIdSeqElements, dateDay, strFunction, strPeriodicidad);
							}
							else
							{
								// Recuperar estructura de nodos de la secci&oacute;n velocidad del viento.
								if (strSection.equals("ENEL.SPEED"))
								{
									// Skipped entirely when the node tree is empty, leaving the
									// wind speed holder empty.
									if(nodeStruct.getNodesNumber()>0)
									{
										if (lIdArbol > 0)
										{
											CenOpePadiEnelSpeedWind cCenOpePadiEnelSpeedWind=new CenOpePadiEnelSpeedWind(lIdArbol);
											rsSpeedWind=cCenOpePadiEnelSpeedWind.getSpeedWind(stHeader, loIdSeqElements, dateDay,
												nodeStruct, strPeriodicidad, request, eo.getBundle());
										}
										else
										{
											CenOpePadiEnelSpeedWind cCenOpePadiEnelSpeedWind=new CenOpePadiEnelSpeedWind();
											rsSpeedWind=cCenOpePadiEnelSpeedWind.getSpeedWind(stHeader, loIdSeqElements, dateDay,
												nodeStruct, strPeriodicidad, request, eo.getBundle());
										}
										
									}
								}
								else 
								{
									// Recuperar estructura de nodos de la secci&oacute;n Balance de Energ&iacute;a.
									if (strSection.equals("ENEL.BALAN"))
									{
										if(nodeStruct.getNodesNumber()>0)
										{
											if (lIdArbol > 0)
											{
												CenOpePadiEnelBalEner cCenOpePadiEnelBalEner=new CenOpePadiEnelBalEner(lIdArbol);
												// The balance is built from the shared node tree and
												// the request, with the energy unit passed as text.
												rsBalEne=cCenOpePadiEnelBalEner.getBalEne(stHeader, loIdSeqElements, dateDay,
													nodeStruct, strPeriodicidad, request, eo.getBundle(), strUnitEnergy);
											}
											else
											{
												CenOpePadiEnelBalEner cCenOpePadiEnelBalEner=new CenOpePadiEnelBalEner();
												rsBalEne=cCenOpePadiEnelBalEner.getBalEne(stHeader, loIdSeqElements, dateDay,
													nodeStruct, strPeriodicidad, request, eo.getBundle(), strUnitEnergy);
											}
											
										}
									}
									else
									{
										// Recuperar estructura de nodos de la secci&oacute;n vapor.
										if (strSection.equals("ENEL.STEAM"))
										{
											if(nodeStruct.getNodesNumber()>0)
											{
												if (lIdArbol > 0)
												{
													CenOpePadiEnelSteam cCenOpePadiEnelSteam=new CenOpePadiEnelSteam(lIdArbol);
													// Steam data follows the same tree-filter and
													// node-count rules as the load curve.
													rsSteam=cCenOpePadiEnelSteam.getSteam(stHeader, loIdSeqElements, dateDay,
															nodeStruct, strPeriodicidad, request, eo.getBundle());
												}
												else
												{
													CenOpePadiEnelSteam cCenOpePadiEnelSteam=new CenOpePadiEnelSteam();
													rsSteam=cCenOpePadiEnelSteam.getSteam(stHeader, loIdSeqElements, dateDay,
															nodeStruct, strPeriodicidad, request, eo.getBundle());
												}
												
											}
										}
										else
										{
	
											// Recuperar estructura de eventos
											if (strSection.equals(CenOpeShared.getPadiEnelSectionEventyList()))
											{
												if (lIdArbol > 0)
													eventyList=new CenOpePadiEnelEventyList(lIdArbol);
												else
													eventyList=new CenOpePadiEnelEventyList();
												// The event list does not use the node tree, so it
												// is built even when the tree is empty.
												rsEventyList=eventyList.getEventyList(stHeader, loIdSeqElements, dateDay,
													strPeriodicidad, eo.getBundle());
											}
											else
											{
	
												// Recuperar estructura de medidores de potencia
												if (strSection.equals(CenOpeShared.getPadiEnelSectionPMesure()))
												{
													// Static call that always receives the tree id,
													// including 0, instead of choosing a constructor by
													// its sign.
													nodePMeasure=CenOpePadiEnelPMerasure.getListPMeasure(stHeader, new Long(loIdSeqElements), dateDay,lIdArbol);
												}
												else
												{
	
													// Recuperar estructura de nodos de la secci&oacute;n Producto.
													if (strSection.equals(CenOpeShared.getPadiEnelSectionProduct()))
													{
														if (lIdArbol > 0)
														{
															CenOpePadiEnelProduct cCenOpePadiEnelProduct=new CenOpePadiEnelProduct(new Long(loIdSeqElements), dateDay, lIdArbol);
															// The day is given both to the constructor and to
															// getListProduct.
															nodeProduct=cCenOpePadiEnelProduct.getListProduct(stHeader, dateDay);
														}
														else
														{
															CenOpePadiEnelProduct cCenOpePadiEnelProduct=new CenOpePadiEnelProduct(new Long(loIdSeqElements), dateDay);
															nodeProduct=cCenOpePadiEnelProduct.getListProduct(stHeader, dateDay);
														}
													}
													else
													{
	
														// Recuperar estructura de nodos de la secci&oacute;n consumos combustible.
														if (strSection.equals(CenOpeShared.getOpePadiEnelSectionConsComb()))
														{
														    // Fuel consumption follows the same empty-tree skip
														    // as the other node-based sections.
														    if(nodeStruct.getNodesNumber()>0)
															{
															    if (lIdArbol > 0)
															    {
																    CenOpePadiEnelConsComb cCenOpePadiEnelConsComb=new CenOpePadiEnelConsComb(lIdArbol);
																    rsConsComb=cCenOpePadiEnelConsComb.getConsComb(stHeader, loIdSeqElements, dateDay, nodeStruct, strPeriodicidad, request, eo.getBundle());
															    }
															    else
															    {
															    	CenOpePadiEnelConsComb cCenOpePadiEnelConsComb=new CenOpePadiEnelConsComb();
																	rsConsComb=cCenOpePadiEnelConsComb.getConsComb(stHeader, loIdSeqElements, dateDay, nodeStruct, strPeriodicidad, request, eo.getBundle());
															    }
															}
														}
														else
														{
															// Recuperar estructura de nodos de la secci&oacute;n Arranques.
															if (strSection.equals(CenOpeShared.getOpePadiEnelSectionArranque()))
															{	
															    // Start data is built only when the node tree has
															    // nodes, and is filtered by tree id when it is
															    // positive.
															    if(nodeStruct.getNodesNumber()>0)
																{
																    if (lIdArbol > 0)
																    {
																	    CenOpePadiEnelArranque cCenOpePadiEnelArranque=new CenOpePadiEnelArranque(lIdArbol);
																	    rsArranques=cCenOpePadiEnelArranque.getArranques(stHeader, loIdSeqElements, dateDay, nodeStruct, strPeriodicidad, request, eo.getBundle());
																    }
																    else
																    {
																    	CenOpePadiEnelArranque cCenOpePadiEnelArranque=new CenOpePadiEnelArranque();
																		rsArranques=cCenOpePadiEnelArranque.getArranques(stHeader, loIdSeqElements, dateDay, nodeStruct, strPeriodicidad, request, eo.getBundle());
																    }
																	
																}
															}
															else
															{
																// Recuperar estructura de nodos de la secci&oacute;n Horas Funcionamiento.
																if (strSection.equals(CenOpeShared.getOpePadiEnelSectionHoraFunc()))
																{	
																    // Operating hours follow the same empty-tree skip
																    // and tree-id rule as the starts section.
																    if(nodeStruct.getNodesNumber()>0)
																	{
																	    if (lIdArbol > 0)
																	    {
																		    CenOpePadiEnelHoraFunc cCenOpePadiEnelHoraFunc=new CenOpePadiEnelHoraFunc(lIdArbol);
																		    rsHoraFunc=cCenOpePadiEnelHoraFunc.getHoraFunc(stHeader, loIdSeqElements, dateDay, nodeStruct, strPeriodicidad, request, eo.getBundle());
																	    }
																	    else
																	    {
																	    	CenOpePadiEnelHoraFunc cCenOpePadiEnelHoraFunc=new CenOpePadiEnelHoraFunc();
																			rsHoraFunc=cCenOpePadiEnelHoraFunc.getHoraFunc(stHeader, loIdSeqElements, dateDay, nodeStruct, strPeriodicidad, request, eo.getBundle());
																	    }
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Every section is set, requested or not; unrequested ones carry their empty initial
			// objects.
			result.setBalEne(rsBalEne);
			result.setAnomaly(rsAnomaly);
			result.setUnavailabilityList(rsUnavaList);
			result.setUnavailabilitySummary(rsUnavaSummary);
			result.setSpeedWind(rsSpeedWind);
			result.setSteam(rsSteam);
			result.setSpill(rsSpill);
			result.setLoadCurve(rsLoadCurve);
			result.setEventy(rsEventyList);
			result.setConsComb(rsConsComb);
			result.setArranques(rsArranques);
			result.setHoraFunc(rsHoraFunc);
			// SOLO SE MOSTRARAN MEDIDORES SI SE HAN SOLICITADO
			if(nodePMeasure==null)	
				nodePMeasure=new ICenOpePaDiEnelResult.PMeasure();
			result.setPMeasure(nodePMeasure);
			// SOLO SE MOSTRARA EL PRODUCTO SI SE HA SOLICITADO
			if(nodeProduct==null)
				nodeProduct=new ICenOpePaDiEnelResult.Product();
			result.setProduct(nodeProduct);
			// Stored on the ExecuteObject so getResult can return it, as in the concurrent path.
			eo.setBusinessObject(result);
		}
		catch (BusinessRuleException ex)
		{
			// The sequential path has no WorkException or InterruptedException clauses, since
			// nothing is scheduled.
			throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		}
		catch (InvalidRequest e)
		{
            String key = "InvalidXMLFormat";
            // Same formatted InvalidXMLFormat message as in the concurrent path.
            String message = String_helper.format(eo.getBundleValue( "InvalidXMLFormat" ), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidXMLFormat", message);
		}
		catch(InvalidResult e)
		{		
            String key = "InvalidXMLFormat";
            String message = eo.getBundleValue( "InvalidXMLFormat" );
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidXMLFormat", message);	
		}
		catch (MissingMandatoryFieldException e)
		{
			log.error("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: Error [" + e.toString() + "]");
            String key = "MissingMandatoryFieldInRequestXML";
            String message = eo.getBundleValue( "MissingMandatoryFieldInRequestXML" );
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "MissingMandatoryFieldInRequestXML", 
												message);
		}
		catch (InvalidValueFormatException e)
		{
            String key = "InvalidRequestXMLFormat";
			String message = eo.getBundleValue( "InvalidRequestXMLFormat" );

			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidRequestXMLFormat", message);					
		}
		catch (isf.util.GcqsQuerySystemException sqlex)
		{
			log.error("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: Error [" + sqlex.toString() + "]");
            String key = _CEN_ERR_EXECUTING_METHOD;
            String message =
                String_helper.format(eo.getBundleValue( _CEN_ERR_EXECUTING_METHOD ), new Integer(_INPUT));

			// Query system failures get the executing-method key with a message formatted with
			// _INPUT.
			throw Exception_helper.convertToCenBusinessRuleException(sqlex, _ERROR_BUSSINES_CODE, _CEN_ERR_EXECUTING_METHOD, message);
		}
		catch (java.sql.SQLException sqlex)
		{
			log.error("[" + new java.sql.Timestamp(System.currentTimeMillis ( )).toString() + "]: Error [" + sqlex.toString() + "]");
            String key = "ErrorWhileOperatingDatabase";
            String message = eo.getBundleValue( "ErrorWhileOperatingDatabase" );
			// Database failures are reported under their own bundle key, distinct from the query
			// system case.
			throw Exception_helper.convertToCenBusinessRuleException( 
						sqlex, _ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase",	message);
		}
	}

	/**
	* Returns the result of the business request being validated
	* @param eo is the ExecuteObject parameter
	*
	* @return Result is the result object that will be returned
	* @throws CenBusinessRuleException occurs when a business exception happens
	*/
	public Result getResult (ExecuteObject eo) throws CenBusinessRuleException
	{
        // Returns whatever executeBusiness stored; the cast fails with ClassCastException if the
        // stored object is not a Result.
        Result result = (Result) eo.getBusinessObject ( );
		return result;
	}
}

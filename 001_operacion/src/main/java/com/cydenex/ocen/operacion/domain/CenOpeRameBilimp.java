package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeBilimpRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeBilimpResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeBilimpRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeBilimpResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

/**
* Genera el Report Bilimp de CenOpe.
*/

public class CenOpeRameBilimp extends CenOpeStandardService {

	/**
	 * Excepciones.
	 */
	final static String _INVALID_REQUEST = "InvalidRequestXMLFormat";
	final static String _ERROR_QUERY_SYSTEM = "ErrorWhileOperatingQuerySystem";
	final static String _CORRUPTED_REGISTER = "CorruptedRegister";
	final static String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	final static String _ERROR_DATABASE = "ErrorWhileOperatingDatabase";
    final static String _MISSING_FIELD = "MissingMandatoryFieldInRequestXML";

	/**
	 * Names the query run by the query system and prefixes the trace line.
	 */
	private final String _STR_METHOD_NAME = "CENOPE_MET_RAME_BILIMP_REPORT";
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	
	/**
	 * Column positions in the first-query rows: 0 central description, 1 UTF code, 2 long and 3
	 * short description, 4 energy, 5 node code, 6 node description, 7 element type.
	 */
	private final int _DesCentralPosition = 0;
	private final int _UTFCodePosition = 1;
	private final int _DesLargaPosition = 2;
	private final int _DesCortaPosition = 3;
	private final int _EnergyPosition = 4;
	private final int _nodeCodePosition = 5;
	private final int _nodeDescPosition = 6;
	private final int _tipoCntPosition = 7;
	
	//Resultado query calcolo Totali
	private final int _eneBrutaPosition = 2;
	/**
	 * Together with _eneBrutaPosition, these are the energy columns 2, 3 and 4 of the second-query
	 * rows; position 0 of those rows holds the key they are merged and matched on.
	 */
	private final int _eneAuxPosition = 3;
	private final int _eneBombPosition = 4;

	
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Constante Codigo de Error de Negocio.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Constante tamaño inicial de la cola de las hashtable.
	 */
	private static final int _INITIAL_SIZE = 10;
	/**
	 * Hashtable de estados de ejecucion de consultas. 0 = en proceso, 1 finalizado
	 */
	private static Hashtable hmQueriesState = new Hashtable(_INITIAL_SIZE);
	/**
	 * Hashtable de consultas en proceso y finalizadas. Key generado por sesion, usuario e identificador de elementos.
	 */
	private static Hashtable hmQueries = new Hashtable(_INITIAL_SIZE);

	/**
	 * Implementación de la clase abstracta para controlar el acceso a la ejecución
	 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {

		executeBusinessImpl(object);
	}
	
	/**
	 * Devuelve un CenOpeBilimpResult
	 * 
	 * @param object
	 *            ExecuteObject.
	 * @return Result.
	 * @throws CenBusinessRuleException
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {

		// Returns what executeBusinessImpl stored: either the "in process" marker or a finished
		// result.
		Result result = (Result) object.getBusinessObject();

		return result;
	}

	/**
	 * Implementación de la llamada a la ejecución del servicio
	 * 
	 * @param object
	 *            - ExecuteObject.
	 * @exception CenBusinessRuleException
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {

		Request request = object.getRequest();
		Result rs = null;
		Language language = null;
		Country country = null;
		Integer intState = null;

		// Creo el resultero
		try {
			rs = new ResultDOMImpl();

			// Obtiene el language y country del request
			language = request.getLanguage();
			country = request.getCountry();
			// The bundle is resolved here on the request thread and handed to the worker, which
			// uses it to pick the database profile.
			final ResourceBundle errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));

			// Flag de procesamiento
			ICenOpeBilimpRequest.Global bilimpReg = null;
	
			boolean bEjecucion = false;

			// Cast del request
			CenOpeBilimpRequestDOMImpl bilimpRq = (CenOpeBilimpRequestDOMImpl) request;

			// Validation runs before any key is registered, so a request with missing fields
			// leaves nothing in the static tables.
			bilimpRq.validateMandatoryFields();

			// Obtengo el único registro del request
			bilimpReg = bilimpRq.getGlobal();

			// Creo string unico de procesamiento para el confirmado
			final String strKey = object.getRequest().getSessionId() + object.getRequest().getUser() + bilimpReg.getIdSecuencialElementos();

			// Obtengo el flag de ejecucion del request
			// Si es true el resultero genera thread de ejecucion.
			// Si es falso solo consulta el estado de la ejecucion.
			bEjecucion = bilimpReg.getEjecucion();

			// With the execution flag set, an unknown key is registered as state 0 and one
			// background work item is scheduled. Any later call with the same key, flag set or
			// not, only reads the state, so one key never has two runs at once. The key joins
			// session id, user and element id, so the same user asking for the same element in the
			// same session shares one slot whatever the dates or parameters.
			if (bEjecucion) {

				// Obtiene el State.
				if (hmQueriesState.containsKey(strKey)) {
					intState = (Integer) hmQueriesState.get(strKey);
					// 0 = en proceso.
					if (intState.intValue() == 0) {
						// Lanza result "en proceso".
						rs = getResultStateProcess(false);
					} else {
						// State 1 means the worker has already stored a result under this key. The
						// result is handed out once and both entries are removed, so the next call
						// with this key starts a fresh run when the flag is set and otherwise
						// reports "in process".
						rs = (ICenOpeBilimpResult) hmQueries.get(strKey);
						// Marca el result como finalizado.
						((ICenOpeBilimpResult) rs).setReady(1);

						// Borra resultada finaliza de las colas
						hmQueries.remove(strKey);
						hmQueriesState.remove(strKey);
					}
				} else {
	
					// Devuelve resultado "en proceso"
					rs = getResultStateProcess(false);
					// Obtiene el manager.

					IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();

					IWorkManager workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerParteDefault());
					// Put del nuevo proceso en la cola.
					// hmQueriesState (0 = en proceso de ejecucion, 1 = Finalizada)
					CenOpeRameBilimp.hmQueriesState.put(strKey,new Integer(0));

					// Runs on a work manager thread and is the only writer of the finished result
					// for strKey. It captures strKey, errorBundle and object from the request
					// call, which may already have returned its "in process" answer.
					class GenerationThread implements IWork {

						public void run() {
							boolean bError = false;
							Result res = null;
							Pool dbPool = null;
							Connection conn = null;
							String DB = null;
							try {
								// Abre la conexión
								DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
								dbPool = Pool.getInstance();
								conn = dbPool.getConnection(DB, this.getClass().getName());
								conn.setAutoCommit(false);

								// The result is stored before the state moves to 1, so a caller
								// that sees 1 also finds the result in hmQueries.
								CenOpeRameBilimp.hmQueries.put(strKey,calculateBilimp(object.getRequest(), conn, errorBundle));
								CenOpeRameBilimp.hmQueriesState.put(strKey, new Integer(1));

							} catch (SQLException e) {
								bError = true;
								String KEY = "ErrorWhileExecutingMethod";
								String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(0));
								Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,	KEY, MESSAGE);
								return;
							} catch (BusinessRuleException e) {
								bError = true;
								new CenBusinessRuleException(_ERROR_BUSSINES_CODE,e.getErrorDescription(), e.getErrorDescription());
								return;
							} catch (InvalidResult e) {
								bError = true;
								final String KEY = _INVALID_XML_FORMAT;
								String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(1));
								Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,	KEY, MESSAGE);
								return;
							} catch (InvalidRequest e) {
								bError = true;
								final String KEY = _INVALID_XML_FORMAT;
								String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(0));
								Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,	KEY, MESSAGE);
								return;
							} catch (GcgcCorruptedRegisterException e) {
								bError = true;
								final String KEY =_CORRUPTED_REGISTER;
								String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(0));
								Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,	KEY, MESSAGE);
								return;
							} catch (MissingMandatoryFieldException e) {
								bError = true;
								final String KEY = _INVALID_XML_FORMAT;
								String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(0));
								Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,	KEY, MESSAGE);
								return;
							} catch (InvalidValueFormatException e) {
								bError = true;
								final String KEY = _INVALID_XML_FORMAT;
								String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(0));
								Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,	KEY, MESSAGE);
								return;
							} catch (GcqsQuerySystemException e) {
								bError = true;
								final String KEY = "ErrorWhileExecutingMethod";
								String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(0));
								e.printStackTrace();
								Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,	KEY, MESSAGE);
								return;
							} catch (RuntimeException e) {
								bError = true;
								e.printStackTrace();
								return;
							} finally {
								// On any caught failure an empty result marked ready is stored
								// with state 1, so polling stops instead of waiting on a run that
								// has ended. The exceptions converted in the catch blocks do not
								// reach the caller, which only sees this ready result with no
								// nodes.
								if (bError) {
									try {
										res = (ResultDOMImpl) getResultStateProcess(true);
									} catch (InvalidResult e) {
										e.printStackTrace();
									}
									CenOpeRameBilimp.hmQueries.put(strKey, res);
									CenOpeRameBilimp.hmQueriesState.put(strKey, new Integer(1));
								}
								// DB is null only when the profile lookup failed, and then no
								// connection was taken from the pool.
								if (conn != null && DB != null) {
									dbPool.freeConnection(DB, this.getClass().getName(), conn);
								}
								conn = null;
							}
						}

						/**
						 * Releases any acquired resources; nothing to release here.
						 */
						public void release() {
						}

						/**
						 * Declares that the work does not run as a daemon thread.
						 */
						public boolean isDaemon() {
							return false;
						}
					}

					// make thread implementing "run"
					boolean bScheduled = false;
					try {
						workManager.schedule(new GenerationThread());
						bScheduled = true;
					} finally {
						if (!bScheduled) {
							hmQueriesState.remove(strKey);
						}
					}
				}
			} else {
	
				// Without the execution flag this is a pure poll: an unknown key answers "in
				// process" and never starts work.
				if (hmQueriesState.containsKey(strKey)) {
					intState = (Integer) hmQueriesState.get(strKey);
					// 0 = en proceso.
					if (intState.intValue() == 0) {
						// Lanza result "en proceso".
						rs = getResultStateProcess(false);
					} else {
						rs = (ICenOpeBilimpResult) hmQueries.get(strKey);
						// Marca el result como finalizado.
						((ICenOpeBilimpResult) rs).setReady(1);

						// Borra resultada finaliza de las colas
						hmQueries.remove(strKey);
						hmQueriesState.remove(strKey);
					}
				} else {
					// Devuelve resultado "en proceso".
					rs = getResultStateProcess(false);
				}
			}

			// Setea en el result
			object.setBusinessObject(rs);

		} catch (InvalidResult e) {
			final String KEY = _INVALID_XML_FORMAT;
			String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(1));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,	KEY, MESSAGE);
		} catch (InvalidRequest e) {
			final String KEY = _INVALID_XML_FORMAT;
			String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,	KEY, MESSAGE);
		} catch (MissingMandatoryFieldException e) {
			final String KEY = _INVALID_XML_FORMAT;
			String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,	KEY, MESSAGE);
		} catch (InvalidValueFormatException e) {
			final String KEY = _INVALID_XML_FORMAT;
			String MESSAGE = String_helper.format(object.getBundleValue(KEY),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,	KEY, MESSAGE);
		} catch (WorkException e) {
			e.printStackTrace();
			final String KEY = "ErrorWhileExecutingMethod";
			String MESSAGE = object.getBundleValue(KEY);
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,	KEY, MESSAGE);
		}
	}

	/**
	 * Método para generar el Reporte
	 * 
	 * @param rq
	 *            Request, request del Servlet
	 * @param conn
	 *            Connection, conexion a la base de datos
	 * @param errorBundle
	 *            -- ResourceBundle, archivo con los mensajes de error
	 * @throws BusinessRuleException;
	 * @throws InvalidRequest;
	 * @throws MissingMandatoryFieldException;
	 * @throws InvalidValueFormatException;
	 * @throws InvalidRequest;
	 * @throws InvalidResult;
	 * @throws SQLException;
	 * @throws GcgcCorruptedRegisterException;
	 * @throws IllegalArgumentException;
	 * @throws GcqsQuerySystemException;	  
	 * @return ResultDOMImpl
	 */
	private ResultDOMImpl calculateBilimp(Request rq, Connection conn, ResourceBundle errorBundle) throws BusinessRuleException, MissingMandatoryFieldException, InvalidValueFormatException, InvalidRequest, InvalidResult, SQLException, GcgcCorruptedRegisterException, IllegalArgumentException, GcqsQuerySystemException {

		long lIdSecuencialElementos = 0;
		long lCentral = 0;
		boolean bAgrup = false;
		long lCodUnidad = 0;
		Date dFecIni = null;
		Date dFecFin = null;
		String[] strParametros = null;
		List listResultQuery = null;
		ICenOpeBilimpRequest.Global globalRequest = null;
	
		CenOpeBilimpRequestDOMImpl billipRq = (CenOpeBilimpRequestDOMImpl) rq;

		// Checked again because the worker receives the request as a plain Request.
		billipRq.validateMandatoryFields();

		ResultDOMImpl rs = new ResultDOMImpl();

		// Obtiene el unico registro global del request
		globalRequest = billipRq.getGlobal();

		// Obtengo el identificador de unidad de negocio
		lIdSecuencialElementos = globalRequest.getIdSecuencialElementos();

		lCentral = globalRequest.getCentral();

		// Obtengo la fecha inicial y final
		dFecIni = new Date(globalRequest.getDateInitial().getTime());
		dFecFin = new Date(globalRequest.getDateEnd().getTime());

		// Obtiene si es agrupado o no
		bAgrup = globalRequest.getCentralDetail();

		// Obtiene fuente
		lCodUnidad = globalRequest.getCodUnidad();

		// Obtengo los parametros a realizar el query
		int iNParametro = globalRequest.getParametros().getCodParamCount();
		// Codes are passed as strings; zero codes give an empty array, which is passed on as is.
		strParametros = new String[iNParametro];
		for (int i = 0; i < iNParametro; i++) {
			strParametros[i] = "" + globalRequest.getParametros().getCodParam(i);
		}

		// Obtiene los datos de la consulta
		listResultQuery = obtainData(lIdSecuencialElementos, lCentral,	lCodUnidad, dFecIni, dFecFin, strParametros, rq, conn, errorBundle);

		// Procesa la consulta y lo retorna en el resultMensual de respuesta.
		rs = constructResult(listResultQuery, bAgrup, lIdSecuencialElementos, lCentral);

		return rs;
	}

	/**
	 * Método para obtener los datos para construir el reporte
	 * 
	 * @param rq -- Request, request del Servlet
	 * @param conn -- Connection, conexion a la base de datos
	 * @param errorBundle -- ResourceBundle, archivo con los mensajes de error
	 * @throws SQLException 
	 * @throws InvalidRequest 
	 * @throws GcqsQuerySystemException 
	 * @throws CenBusinessRuleException 
	 * @return List
	 */
	private List obtainData(long lIdSecuencialElementos, long lCentral, long lCodUnidad, Date dFecIni, Date dFecFin, String[] strParametros, Request rq, Connection conn, ResourceBundle errorBundle) throws SQLException, InvalidRequest, GcqsQuerySystemException, CenBusinessRuleException {

		final int INT_ARGS = 2; //1..se recibe el idTipoRestoUtf; 2..se reciben los parametros
		final int INT_ARGS_PARAMETERS = 7;
		final int INT_ARGS_QUERY_CONFG = 5;
		List listConfig = null;

		 String _ID_TIPO_RESTO_CT_UTF = ""+CenOpeShared.getIdTipoRestoCtUtf();

		// Arrego de parametros con los parametros a consultar
		Object[][] objArg = new Object[INT_ARGS][];

		///Cuantas tablas estoy recibiendo en el arreglo
		objArg[0] = new Object[INT_ARGS_PARAMETERS];
		///Cargo idRestoUtf en idTipoRestoUtf
		objArg[0][0] =  _ID_TIPO_RESTO_CT_UTF;
		objArg[0][1] = lCodUnidad + "";
		objArg[0][2] = dFecIni;
		objArg[0][3] = dFecFin;
		objArg[0][4] = lIdSecuencialElementos + "";
		objArg[0][5] =strParametros;
		objArg[0][6] = lCentral + "";
		
		///Cuantas tablas estoy recibiendo en el arreglo
		objArg[1]= new Object[INT_ARGS_QUERY_CONFG];

		objArg[1][0] = "" + lCodUnidad;
		objArg[1][1] = dFecIni;
		objArg[1][2] = dFecFin;
		objArg[1][3] = "" + CenOpeShared.getLevelNodes();
	
		//Si no selecciono una central, quiere decir que selecciono un nodo, entonces obtiene todas las
		//centrales agrupadas x nodo.
		if(lCentral==0)
			objArg[1][4] = lIdSecuencialElementos + "";
		else
			objArg[1][4] = lCentral + "";
		// Ejecuta el query
		listConfig = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_NAME, rq, conn);

		return listConfig;
	}

	/**
	 * Método para crear el Result con los datos correspondientes
	 * 
	 * @param listResultQuery
	 *             -- Vector
	 * @param bAgrup
	 *             -- boolean
	 * @throws InvalidResult
	 * @throws CenBusinessRuleException
	 * @return CenOpeBilimpResultDOMImpl
	 */
	private CenOpeBilimpResultDOMImpl constructResult(List listResultQuery, boolean bAgrup, long lIdSecElem, long lCentral) throws InvalidResult, InvalidRequest, CenBusinessRuleException {
		
		CenOpeBilimpResultDOMImpl rs = new CenOpeBilimpResultDOMImpl();
		
		ICenOpeBilimpResult.Nodo nodo = null;
		List listCentral = null;
		List listResultado = null;
		List listResultadoQuery2 = null;
		List listQuery1 = null;
		List listQuery2 = null;
		Object[] objResult = null;
		String strCentral = "";
		String strCentralAct = "";
		String strCentralType = CenOpeShared.getCodStationNet();
		String strTipoCnt = "";
		
		//listResultQuery si sobrevivio a los errores, alarmas, excepciones etc, esta garantizado no nulo y no vacio
		if(listResultQuery != null && !listResultQuery.isEmpty()){
		
			listQuery1 = (List) ((Vector) listResultQuery).elementAt(0);
					
			final int INT_MEDIDAS = listResultQuery.size();  
			Log.getInstance().trace(_STR_METHOD_NAME + " retornó " + INT_MEDIDAS + " registros");
			
			listQuery2 = (List) ((Vector) listResultQuery).elementAt(1);
		}
	
		
		//Agrupo las energias de centrales que tienen UTF distinto.
		listResultadoQuery2 = agrupaEnergias(listQuery2, bAgrup);
		
		
		//Si es agrupado por central
		if(bAgrup)
		{
			// Keeps only rows whose type matches the central type code, and starts a new node
			// whenever the node code differs from the previous kept row. Grouping therefore
			// depends on row order: codes A, A, B, A give three nodes, A, B and A again.
			for (int intCentral = 0; intCentral < listQuery1.size(); intCentral++) {
				objResult = (Object[]) ((Vector) listQuery1).elementAt(intCentral);
												
				// String concatenation turns a null type into "null", so such rows are skipped
				// rather than failing.
				strTipoCnt = ""+objResult[_tipoCntPosition]; 
				//Obtengo solo los elementos tipo Centrales.
				if(strTipoCnt.equals(strCentralType))
				{
					strCentralAct = ""+objResult[_nodeCodePosition];
			   	    //Si los tipos de centrales son distintos lo agrego a una lista.
					if(!(strCentral.equals(strCentralAct)))
					{
						//Creo el nuevo nodo con los datos acumulados y calculados y los agrego al result
						if(listCentral!=null)
						{
							// Merging by UTF before building makes each code appear once per node.
							listCentral = agrupaUTF(listCentral);
							nodo = buildNodo(listCentral, bAgrup, listResultadoQuery2, lIdSecElem, lCentral); 
							rs.addNodo(nodo);
						}
						
						//Una vez creado el nodo borro los datos de la lista y comienzo a procesar los datos
						//correspondientes a la nueva central. 
						listCentral = new Vector();
						listCentral.add(objResult);
						strCentral = strCentralAct;
					}
					else
					{
						listCentral.add(objResult);
						strCentral = strCentralAct;				
					}
				}
			}//fin for
			// Flushes the last group. This needs at least one central-type row; with none,
			// listCentral is still null here.
			listCentral = agrupaUTF(listCentral);
			nodo = buildNodo(listCentral, bAgrup, listResultadoQuery2, lIdSecElem, lCentral); 
			rs.addNodo(nodo);
		}
		else
		{
			// Without grouping there is no type filter: every first-query row is merged by UTF
			// into one node.
			listResultado = agrupaUTF(listQuery1);
			nodo = buildNodo(listResultado, bAgrup, listResultadoQuery2, lIdSecElem, lCentral); 
			rs.addNodo(nodo);
		}
		
		return rs;
	}

	/**
	 * Método para crear el Nodo con los datos correspondientes a la información
	 * el cual ya se encontraba agrupado por centrales o por NodoRed. 
	 * 
	 * @param listResultado
	 *             -- List, datos que pertenecen al nodo.
	 * @param bGroup
	 *             -- boolean, Flag que inidica si la busqueda se hizo por agrupacion.
	 * @param listResult2.
	 *             -- List, Datos de Energia
	 *@param lIdSecElem
	 *             -- long, codigo del elemento [CenOpeShared.codeNodosRed]
	 *@param lCentral
	 *             -- long, codigo de la central
	 *
	 * @throws InvalidResult
	 * @throws CenBusinessRuleException
	 * @return ICenOpeBilimpResult.Nodo
	 */
	private ICenOpeBilimpResult.Nodo buildNodo(List listResultado, boolean bGroup, List listResult2, long lIdSecElem, long lCentral) throws InvalidResult, CenBusinessRuleException{
				
		//Campos de Totales. 
		double dTotalUsoPropio = 0;
		double dTasata = 0;
		double dEsente = 0;
		double dPorcTasata = 0;
		double dProdLorda = 0;
		double dAusiliari = 0;
		double dPompaggi = 0;
		double dPompAux = 0;
		double dPorcAux = 0;
		double dDif = 0;
		
		// Ten buckets, indexed as in calculaValoresUtf, each gathering two UTF codes. A new Java
		// array already holds zeros, so the loop below only restates that.
		double[] dValoresCodUtf = new double[10];
		
		for(int iCont = 0; iCont < 10; iCont++)
			dValoresCodUtf[iCont] = 0;
		
		ICenOpeBilimpResult.Nodo nodo = new ICenOpeBilimpResult.Nodo();
		ICenOpeBilimpResult.Nodo.DatosNodo datosNodo = new ICenOpeBilimpResult.Nodo.DatosNodo();
		//Agrego la información correspondiente a la cabecera del Nodo
		//Si no esta agrupado y se busco por NodoRed
		if (!bGroup){
			//Si se busco por NodoRed
			if(lCentral == 0){
				// For a node search the header uses the requested element id; for a central search
				// it uses the central code. In both cases the description comes from the first
				// merged row.
				datosNodo.setCodNodo(lIdSecElem);
				datosNodo.setDesNodo(getDesNodo(listResultado));
			}
			else{//Si se busco por central
				datosNodo.setCodNodo(lCentral);
				datosNodo.setDesNodo(getDesCentral(listResultado));
			}	
		}
		else{
			// The grouped header takes both code and name from the first row of the group.
			datosNodo.setCodNodo(getCodNodo(listResultado));
			datosNodo.setDesNodo(getDesCentral(listResultado));
		}

		nodo.setDatosNodo(datosNodo);	
		
		
		ICenOpeBilimpResult.Nodo.Valores valores = null;
		Object[] objRow = null;

		
		//Recorro los valores recibidos por parametros para obtener y cargar la informacion de los
		//UTF correspondientes.
		for(int iCont=0; iCont < listResultado.size(); iCont++){
			
			valores = new ICenOpeBilimpResult.Nodo.Valores();
			objRow = (Object[]) ((Vector) listResultado).elementAt(iCont);
			
			//Si el valor es nulo lo seteo en 0.
			if(objRow[_EnergyPosition] == null)
				objRow[_EnergyPosition] = "0";

			valores.setCodUtf((String)objRow[_UTFCodePosition]);
			valores.setDesUtf((String)objRow[_DesLargaPosition]);
			valores.setTipoEnergia((String)objRow[_DesCortaPosition]);
			// The value is parsed from its string form, so a BigDecimal, a Double or the "0" above
			// all convert; a non-numeric value throws NumberFormatException.
			valores.setValorEnergia(new Double(""+objRow[_EnergyPosition]));	

			//Recibo el valor de energia y calculo los totales para el nodo
			calculaValoresUtf(dValoresCodUtf, (String)objRow[_UTFCodePosition], new Double(""+objRow[_EnergyPosition]));	
		
			nodo.addValores(valores);
		}
		
		//si existio algún valor entonces calculo los totales.
		if(listResultado.size() > 0){
			
			ICenOpeBilimpResult.Nodo.Totales totales = new ICenOpeBilimpResult.Nodo.Totales();
		
			//Calcula los Totales del Nodo. 

			//EnerUsoProprio
			dTotalUsoPropio = getEnerUsoPropio(dValoresCodUtf);
					
			//EnerTasatta
			dTasata = getTasatta(dValoresCodUtf);
			
			//Porcentuale Esente
			dEsente = getEsente(dTotalUsoPropio, dTasata);
			
			//Porcentuale Tasatta
			dPorcTasata = getPercTassata(dTotalUsoPropio, dTasata);
		
			//ProdLorda
			dProdLorda = getLorda((String)objRow[0], listResult2, bGroup);
			
			
			//SumAusiliari;
			dAusiliari = getAuxiliari((String)objRow[0], listResult2, bGroup);
					
			//TotalPompaggi;
			dPompaggi = getTotalPompaggio((String)objRow[0], listResult2, bGroup);
			
			//PompAux;
			dPompAux = getPompaggioAux(dPompaggi, dAusiliari);
			
			//PercentualeAux;
			dPorcAux = getPercentAux(dAusiliari, dProdLorda);
			
			//Dif;
			dDif = getDif(dTotalUsoPropio, dPompAux);
			
			// Example: uso propio 120 and tassata 90 give esente 30 and 75 percent tassata. Lorda
			// 1000, ausiliari 40 and pompaggi 60 give pompAux 100, 4 percent aux and dif 20.
			totales.setEnergiaUsoPropio(dTotalUsoPropio);
			totales.setTasatta(dTasata);
			totales.setEsente(dEsente);
			totales.setPercentualeTassata(dPorcTasata);
			totales.setProdLorda(dProdLorda);
			totales.setSumaAusiliari(dAusiliari);
			totales.setTotalPompaggi(dPompaggi);
			totales.setPompAux(dPompAux);
			totales.setPercentualeAux(dPorcAux);
			totales.setDif(dDif);
				
			nodo.setTotales(totales);
		} 
		
		return nodo;
		
	}
	
	/**
	 * Método que agrupa las energias por NODOS o CENTRALES de todos los que fueron 
	 * recibidos como parametros.
	 * 
	 * @param listRecord
	 *             -- List listado que se recibirá.
	 * @param bAgrup
	 *             -- boolean indica si se busco por agrupado o no agrupado.
	 * @throws CenBusinessRuleException
	 * @return List.
	 */
	private List agrupaEnergias(List listRecord, boolean bAgrup) throws CenBusinessRuleException {
			
			List listResult = null;
			Hashtable ht = new Hashtable();
			Object[] objResult = null;
			Object[] objResultAux = null;
		
			// Merges rows by position 0. The first row seen for a key is kept itself, with null
			// energies set to 0, and later rows add their three energies into it. Rows with a null
			// key are dropped. The output order follows Hashtable enumeration and is not fixed,
			// which does not matter because every reader either matches rows by key or sums all of
			// them.
			for (int iCounter = 0; iCounter < listRecord.size(); iCounter++) {
								
					objResult = (Object[]) ((Vector) listRecord).elementAt(iCounter); 
					//Si el codigo del nodo o central es  null lo omito.
					if(objResult[0] != null){						
						//Si la hashtable contiene algún valor para el nodo o central.
						if (ht.containsKey(objResult[0])) {
						
							objResultAux = (Object[]) ht.get(objResult[0]);
														
							Double douEnergyAcum = null;
							Double douEnergy = null;
							double douSuma = 0;
			
							//EnerBruta
							if (objResultAux[_eneBrutaPosition] != null) {
								douEnergyAcum = new Double(new BigDecimal(""+ objResultAux[_eneBrutaPosition]).doubleValue());
							} else {
								douEnergyAcum = new Double(0);
							}	
							if (objResult[_eneBrutaPosition] != null) {
								// The incoming value is cast to BigDecimal, so second-query
								// energies must arrive as BigDecimal or null. The stored side is
								// read through its string form, so it may also be the Double 0 set
								// below.
								douEnergy = new Double(((BigDecimal) objResult[_eneBrutaPosition]).doubleValue());
							} else {
								douEnergy = new Double(0);
							}
											
							douSuma = douEnergyAcum.doubleValue()+ douEnergy.doubleValue();
							
							//enerBruta
							objResultAux[_eneBrutaPosition] = new BigDecimal(""+ douSuma);	
							
							//EnerAux
							if (objResultAux[_eneAuxPosition] != null) {
								douEnergyAcum = new Double(new BigDecimal(""+ objResultAux[_eneAuxPosition]).doubleValue());
							} else {
								douEnergyAcum = new Double(0);
							}	
							if (objResult[_eneAuxPosition] != null) {
								douEnergy = new Double(((BigDecimal) objResult[_eneAuxPosition]).doubleValue());
							} else {
								douEnergy = new Double(0);
							}
											
							douSuma = douEnergyAcum.doubleValue()+ douEnergy.doubleValue();
							
							//enerAux
							objResultAux[_eneAuxPosition] = new BigDecimal(""+ douSuma);	
							
							//EnerBombeo
							if (objResultAux[_eneBombPosition] != null) {
								douEnergyAcum = new Double(new BigDecimal(""+ objResultAux[_eneBombPosition]).doubleValue());
							} else {
								douEnergyAcum = new Double(0);
							}	
							if (objResult[_eneBombPosition] != null) {
								douEnergy = new Double(((BigDecimal) objResult[_eneBombPosition]).doubleValue());
							} else {
								douEnergy = new Double(0);
							}
											
							douSuma = douEnergyAcum.doubleValue()+ douEnergy.doubleValue();
							
							//enerBombeo
							objResultAux[_eneBombPosition] = new BigDecimal(""+ douSuma);	
							
							//mete el valor sumado en la hashtable.
							ht.put(objResult[0], objResultAux); 								
						}
						else
						{			
							//si los valores de Energias son nulos los seteo en 0.
							
							if (objResult[_eneBrutaPosition] == null) {
								objResult[_eneBrutaPosition] = new Double(0);
							} 
							if (objResult[_eneAuxPosition] == null) {
								objResult[_eneAuxPosition] = new Double(0);
							} 
							if (objResult[_eneBombPosition] == null) {
								objResult[_eneBombPosition] = new Double(0);
							}
							
							ht.put(objResult[0], objResult);
						}
					}
			}//end for
			
			listResult = new Vector();
			
			//Rellenar la lista resultante con los objetos de la hashtable
			Enumeration e = ht.keys();
			while (e.hasMoreElements()) {
				
				objResultAux = (Object[]) ht.get(e.nextElement());
				listResult.add(objResultAux);
			}
						
			return listResult;
	}

	/**
	 * Método para calcular los valores de los UTF.
	 * 
	 * @param dValoresCodUtf
	 *             -- double[] valores asociados a los UTF que se recorren
	 *             , se sumarizarán de acuerdo al código de UTF.
	 * @param sCodUtf
	 *             -- String se procesará el UTF que recibo como parámetro.
	 * @param dValor
	 *             -- double.
	 * @throws CenBusinessRuleException
	 */
	private void calculaValoresUtf(double[] dValoresCodUtf, String sCodUtf, double dValor) throws CenBusinessRuleException	{
			
			//Acumula el valor en la posicion correspondiente al codigo de UTF; los codigos se obtienen de CenOpeShared.
			if(sCodUtf.equals(CenOpeShared.getOpeCodUtf111()) || sCodUtf.equals(CenOpeShared.getOpeCodUtf511())){									
				// Each bucket takes two codes, a 1xx code and its matching 5xx code, so both land
				// in the same total; the first matching branch wins.
				dValoresCodUtf[0] += dValor;
			}
			else if (sCodUtf.equals(CenOpeShared.getOpeCodUtf119()) || sCodUtf.equals(CenOpeShared.getOpeCodUtf519())){
				dValoresCodUtf[1] += dValor;
			}
			else if (sCodUtf.equals(CenOpeShared.getOpeCodUtf121X1()) || sCodUtf.equals(CenOpeShared.getOpeCodUtf521X1())){
				dValoresCodUtf[2] += dValor;	
			}
			else if (sCodUtf.equals(CenOpeShared.getOpeCodUtf121X9()) || sCodUtf.equals(CenOpeShared.getOpeCodUtf521X9())){
				dValoresCodUtf[3] += dValor;	
			}
			else if (sCodUtf.equals(CenOpeShared.getOpeCodUtf129X1()) || sCodUtf.equals(CenOpeShared.getOpeCodUtf529X1())){
				dValoresCodUtf[4] += dValor;	
			}
			else if (sCodUtf.equals(CenOpeShared.getOpeCodUtf129X9()) || sCodUtf.equals(CenOpeShared.getOpeCodUtf529X9())){
				dValoresCodUtf[5] += dValor;	
			}
			else if (sCodUtf.equals(CenOpeShared.getOpeCodUtf139X9()) || sCodUtf.equals(CenOpeShared.getOpeCodUtf539X9())){
				dValoresCodUtf[6] += dValor;	
			}
			else if (sCodUtf.equals(CenOpeShared.getOpeCodUtf139X1()) || sCodUtf.equals(CenOpeShared.getOpeCodUtf539X1())){
				dValoresCodUtf[7] += dValor;	
			}
			else if (sCodUtf.equals(CenOpeShared.getOpeCodUtf141X9()) || sCodUtf.equals(CenOpeShared.getOpeCodUtf541X9())){
				dValoresCodUtf[8] += dValor;	
			}
			else if (sCodUtf.equals(CenOpeShared.getOpeCodUtf149X9()) || sCodUtf.equals(CenOpeShared.getOpeCodUtf549X9())){
				dValoresCodUtf[9] += dValor;	
			}
				
	}
	
	/**
	 * Método que agrupa las registros por UTF de todos los que fueron recibidos como parametros.
	 * 
	 * @param listRecord
	 *             -- List lista de centrales (contiene información de UTF)
	 *             .
	 * @return List, lista de Energias agrupadas.
	 */
	private List agrupaUTF(List listRecord) {
			
			List listResult = null;
			// A TreeMap keyed by the UTF code at position 1 returns the merged rows in ascending
			// code order, which is the order the node lists its values. A null code throws
			// NullPointerException. Descriptive fields of a merged row come from the first row
			// with that code.
			SortedMap ht = new TreeMap();
			Object[] objResult = null;
			Object[] objResultAux = null;
		
			for (int iCounter = 0; iCounter < listRecord.size(); iCounter++) {
							
					objResult = (Object[]) ((Vector) listRecord).elementAt(iCounter); 
								
					//Si el mapa ya contiene algún valor para el UTF.
					if (ht.containsKey(objResult[1])) {
					
						objResultAux = (Object[]) ht.get(objResult[1]);
													
						Double douEnergyAux = null;
						Double douEnergy = null;
		
						//Energia
						if (objResultAux[4] != null) {
							douEnergyAux = new Double(new BigDecimal(""+ objResultAux[4]).doubleValue());
						} else {
							douEnergyAux = new Double(0);
						}	
						if (objResult[4] != null) {
							// As in agrupaEnergias, the incoming energy must be a BigDecimal or
							// null.
							douEnergy = new Double(((BigDecimal) objResult[4]).doubleValue());
						} else {
							douEnergy = new Double(0);
						}
										
						double douSuma = douEnergyAux.doubleValue()+ douEnergy.doubleValue();
									
						//Energia acumulada
						objResultAux[4] = new BigDecimal(""+ douSuma);
						
						//mete el valor sumado en el mapa.
						ht.put(objResult[1], objResultAux); 								
					}
					else
					{			
						//si los valores de Energias son nulos los seteo en 0. 
						if (objResult[4] == null) {
							objResult[4] = new Double(0);
						}
						ht.put(objResult[1], objResult);
					}
			}//end for
			
			listResult = new Vector();

			//Rellenar la lista resultante con los objetos del mapa
			Iterator e = ht.keySet().iterator();
			while (e.hasNext()) {
				objResultAux = (Object[]) ht.get(e.next());
				listResult.add(objResultAux);
			}
						
			return listResult;
	}
	
	/**
	 * Método que retorna el código del Nodo, este metodo solo se invoca cuando la agrupación
	 * se encuentra en true, es decir se agrupa sólo por Centrales.
	 * Obtengo el codigo del nodo que esta en la primera posicion porque se asegura que tengan 
	 * es nodo. 
	 * 
	 * @param listResultado
	 *             -- List
	 * @return long
	 */
	private long getCodNodo(List listResultado){
		
		String strResult = "";
		Object[] objRow = null;
		
		if(listResultado != null && listResultado.size() > 0){
			objRow = (Object[]) ((Vector) listResultado).elementAt(0);
			strResult = ""+objRow[_nodeCodePosition];
		}
		
		// The node code must be numeric. An empty list leaves the string empty, and new Long("")
		// throws NumberFormatException.
		return new Long(strResult).longValue();		
	}

	/**
	 * Método que retorna la descripcion del Nodo, si la información se encuentra agrupada
	 * por Centrales se obtendrá del primer registro de lo contrario sólo si es agrupado por NodoRed.
	 * 
	 * @param listResultado
	 *             -- List
	 * @return String
	 */
	private String getDesNodo(List listResultado){
		
		String strResult = "";
		Object[] objRow = null;
		
		if(listResultado != null && listResultado.size() > 0){
			objRow = (Object[]) ((Vector) listResultado).elementAt(0);
			strResult = (String)objRow[_nodeDescPosition];
		}
		return strResult;		
	}
	
	/**
	 * Método que retorna la descripcion de la Central del primer registro.
	 * 
	 * @param listResultado
	 *             -- List
	 * @return String
	 */
	private String getDesCentral(List listResultado){
		
		String strResult = "";
		Object[] objRow = null;
		
		if(listResultado != null && listResultado.size() > 0){
			objRow = (Object[]) ((Vector) listResultado).elementAt(0);
			strResult = (String)objRow[_DesCentralPosition];
		}
		return strResult;		
	}
	
	/**
	 * Método que calcula la energia de Uso Propio a traves del array de valores por UTF.
	 * 
	 * @param dValores
	 *             -- double[] energias por UTF
	 * @return double
	 */
	private double getEnerUsoPropio(double[] dValores){

		// Bucket indexes are those set in calculaValoresUtf. Example: [0]=100, [1]=20, [8]=5,
		// [9]=5, [6]=10 and [7]=0 give 100+20+5+5-10-0 = 120.
		return dValores[0]+dValores[1]+dValores[8]+dValores[9]-dValores[6]-dValores[7];
	}

	/**
	 * Método que calcula la energia Tasatta a traves del array de valores por UTF.
	 * 
	 * @param dValores
	 *             -- double[] energias por UTF
	 * @return double
	 */
	private double getTasatta(double[] dValores){
		// Example: [0]=100, [3]=10, [4]=15, [7]=0 and [8]=5 give 100+10-15-0+5 = 100.
		return dValores[0]+dValores[3]-dValores[4]-dValores[7]+dValores[8];
	}
	
	/**
	 * Método que calcula el porcentuale Esente
	 * 
	 * @param dUsoPropio
	 *             -- double
	 * @param dTassata
	 *             -- double
	 * @return double
	 */
	private double getEsente(double dUsoPropio, double dTassata){
		
		// Returns an energy, the part of uso propio that is not tassata; nothing is divided here.
		return dUsoPropio-dTassata;
	}

	/**
	 * Método que calcula el porcentuale Tassata
	 * 
	 * @param dUsoPropio
	 *             -- double
	 * @param dTassata
	 *             -- double
	 * @return double
	 */
	private double getPercTassata(double dUsoPropio, double dTassata){
		double dResult = 0;
		// A zero uso propio yields 0 instead of an infinite or NaN percentage.
		if(dUsoPropio != 0)
			dResult = (dTassata/dUsoPropio)*100;
		
		return dResult;
	}	

	/**
	 * Método que calcula el la Produccion Lorda a traves de los datos de la segunda consulta que se realiza.
	 * 
	 * @param sCentral
	 *             -- String
	 * @param listResult
	 *             -- List datos de la consulta 2 de la capa de datos.
	 *@param bDetalle
	 *             -- boolean
	 * @return double
	 */
	private double getLorda (String sCentral, List listResult, boolean bDetalle){
			double dLorda = 0;
			Double douValor = null;
			boolean bEnc = false;
			Object[] objRow = null;
			String sCentralElem = "";
			
			// Por cada uno de los Registros obtenidos en la consulta, se acumula en la variable dLorda el valor de EnergyLorda.
			for(int iCont = 0; iCont < listResult.size() && !bEnc; iCont++){
				objRow = (Object[]) ((Vector) listResult).elementAt(iCont);
				
				//Si es agrupado por nodo no comparo nada porque ya el elemento recibido incluye a
				//todas las centrales que pertenecen al mismo.
				if(bDetalle){
					
					// A null position 0 would throw NullPointerException, but agrupaEnergias
					// already drops such rows.
					sCentralElem = (String)objRow[0];
					if(sCentralElem.equals(sCentral)){

						if (objRow[_eneBrutaPosition] != null) {
							douValor = new Double(new BigDecimal(""+ objRow[_eneBrutaPosition]).doubleValue());
						} else
							douValor = new Double(0);					
												
						dLorda = dLorda+ douValor.doubleValue();
					}	
				}
				else{
					if (objRow[_eneBrutaPosition] != null) {
						douValor = new Double(new BigDecimal(""+ objRow[_eneBrutaPosition]).doubleValue());
					} else
						douValor = new Double(0);					
					
					dLorda = dLorda+ douValor.doubleValue();
				}
			}

		
		return dLorda;
	}

	/**
	 * Método que calcula el la EnergiaAux a traves de los datos de la segunda consulta que se realiza.
	 * 
	 * @param sCentral
	 *             -- String
	 * @param listResult
	 *             -- List datos de la consulta 2 de la capa de datos.
	 *@param bDetalle
	 *             -- boolean
	 * @return double
	 */
	private double getAuxiliari (String sCentral, List listResult, boolean bDetalle){
		double dAux = 0;
		Double douValor = null;
		boolean bEnc = false;
		Object[] objRow = null;
		String sCentralElem = "";
		
		// Por cada uno de los Registros obtenidos en la consulta, se acumula en la variable dAux el valor de EnergiaAux.
		for(int iCont = 0; iCont < listResult.size() && !bEnc; iCont++){
			objRow = (Object[]) ((Vector) listResult).elementAt(iCont);
			
			//Si es agrupado por nodo no comparo nada porque ya el elemento recibido incluye a
			//todas las centrales que pertenecen al mismo.
			if(bDetalle){
				sCentralElem = (String)objRow[0];

				//Compara si es el código de central recibido por parametros y se comparo desde la consulta 1
				//esto sucede si se compraron centrales sin agrupar por ejemplo de la A a la Z.
				if(sCentralElem.equals(sCentral)){
					
					if (objRow[_eneAuxPosition] != null) {
						douValor = new Double(new BigDecimal(""+ objRow[_eneAuxPosition]).doubleValue());
					} else
						douValor = new Double(0);					
				
					dAux = dAux+ douValor.doubleValue();
				}	
			}
			else{
				if (objRow[_eneAuxPosition] != null) {
					douValor = new Double(new BigDecimal(""+ objRow[_eneAuxPosition]).doubleValue());
				} else
					douValor = new Double(0);					
				
				dAux = dAux+ douValor.doubleValue();
			}
		}

		return dAux;
	}

	/**
	 * Método que calcula el la Energia de Pompaggio a traves de los datos de la segunda consulta que se realiza.
	 * 
	 * @param sCentral
	 *             -- String
	 * @param listResult
	 *             -- List datos de la consulta 2 de la capa de datos.
	 *@param bDetalle
	 *             -- boolean
	 * @return double
	 */
	private double getTotalPompaggio (String sCentral, List listResult, boolean bDetalle){
		double dBomb = 0;
		Double douValor = null;
		boolean bEnc = false;
		Object[] objRow = null;
		String sCentralElem = "";
		
		// Por cada uno de los Registros obtenidos en la consulta, se acumula en la variable dBomb el valor de Energia de Pompaggio.
		for(int iCont = 0; iCont < listResult.size() && !bEnc; iCont++){
			objRow = (Object[]) ((Vector) listResult).elementAt(iCont);
			
			//Si es agrupado por nodo no comparo nada porque ya el elemento recibido incluye a
			//todas las centrales que pertenecen al mismo.
			if(bDetalle){
				
				sCentralElem = (String)objRow[0];
				if(sCentralElem.equals(sCentral)){
					
					if (objRow[_eneBombPosition] != null) {
						douValor = new Double(new BigDecimal(""+ objRow[_eneBombPosition]).doubleValue());
					} else
						douValor = new Double(0);					
			
					dBomb = dBomb+ douValor.doubleValue();
				}	
			}
			else{
				if (objRow[_eneBombPosition] != null) {
					douValor = new Double(new BigDecimal(""+ objRow[_eneBombPosition]).doubleValue());
				} else
					douValor = new Double(0);					
				
				dBomb = dBomb+ douValor.doubleValue();
			}
		}


		return dBomb;
	}	

	/**
	 * Método que calcula la suma de Pompaggio y Aux
	 * 
	 * @param dPompaggio
	 *             -- double 
	 * @param dAux
	 *             -- double
	 * @return double
	 */
	private double getPompaggioAux(double dPompaggio, double dAux){
		
		return dPompaggio+dAux;
	}

	/**
	 * Método que calcula el porcentuale Aux
	 * 
	 * @param dAux
	 *             -- double
	 * @param dLorda
	 *             -- double
	 * @return double
	 */
	private double getPercentAux(double dAux, double dLorda){
		double dResult = 0;
		// A zero lorda yields 0 instead of an infinite or NaN percentage.
		if(dLorda != 0)
			dResult = (dAux/dLorda)*100;
		
		return dResult;
	}

	/**
	 * Método que calcula la diferencia entre el uso propio y la suma de Pombaggio y Aux
	 * 
	 * @param dUsoPropio
	 *             -- double
	 * @param dSuma
	 *             -- double
	 * @return double
	 */
	private double getDif(double dUsoPropio, double dSuma){
		
		return dUsoPropio-dSuma;
	}	
	
	/**
	 * Devuelve un result de estado: en proceso (0) o finalizado (1) si hubo error.
	 * 
	 * @param errorCondition
	 * @return ICenOpeBilimpResult
	 * @throws InvalidResult
	 */
	private ICenOpeBilimpResult getResultStateProcess(boolean errorCondition) throws InvalidResult {
		// Ready 0 tells the client to poll again. Ready 1 with no nodes is the answer after a
		// failed run.
		ICenOpeBilimpResult result = new CenOpeBilimpResultDOMImpl();
		if (!errorCondition) {
			result.setReady(0);
		} else {
			result.setReady(1);
		}
		return result;
	}
}

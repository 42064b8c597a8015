package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasuresHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeClassMethodBadUseException;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeConfigCounter;
import com.cydenex.ocen.operacion.servlets.CenOpeConfigCounterVigenciaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfigCounterVigenciaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfigCounterVigenciaResult;
import com.cydenex.ocen.operacion.servlets.ICenopeConfigCounterDelINRequest;
import com.cydenex.ocen.operacion.servlets.ICenopeConfigCounterInsertINRequest;
import com.cydenex.ocen.operacion.servlets.ICenopeConfigCounterModifINRequest;
import com.cydenex.ocen.operacion.servlets.ICenopeRelaConfigCounterModifOrdenINRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Clase que implementa las operaciones sobre la configuracion de counter
 * (insercion, modificacion, borrado y vigencia)
 *
 */
public class CenOpeConfigCounter implements Service {
	
	// Variable que contiene el nombre del profile con el que se crea el objeto de base de datos
	private String DB = null;
		
	/** Variable que contiene el nombre del bundle que se utiliza para obtener
	 * 		  los mensajes de error. (constante) */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	/** Bundle que se utiliza para obtener los mensajes de error. */
	private ResourceBundle errorBundle = null;
	
	/** 
	  * Almacena la instancia del objeto que contiene la instancia de grabacion de los mensajes
	  * de error
	  */
	private Log logInstance = Log.getInstance();
	
	/** Variable que contiene el nombre del bundle de las operaciones
	   del modulo de gestion de medidas */
	final String _BDIBundleClassName = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
	
	 
	 
	
	/**
	 * Dispatches on the method name through separate ifs. An unknown name leaves rs as an empty
	 * ResultDOMImpl, commits nothing and still returns it with the method set. Every checked
	 * failure is logged and rethrown as BusinessRuleException with code -100.
	 */
	public Result execute(Request request) throws BusinessRuleException {
		
		// ****************** VARIABLES *****************************
				
		// Result de la funcion (Objeto)
		Result rs = null;

		// Objeto method de la invocacion
		Method method = null;
		
		// Nombre del metodo de la operacion
		String methodName = null;
		
		// Objeto country de la peticion
		Country country = null;
		
		// Objeto language de la peticion
		Language language = null;
		
		//	Variable que contiene la instancia del pool de conexiones
		Pool dbPool = null;
		
		//	Variable que contiene la conexion con la Base de Datos
		Connection conn = null;
		
		// ****************** SOLICITUD *****************************
		
		try	{
			// Creamos un objeto ResultDOMImpl
			rs = new ResultDOMImpl();

			// Obtenemos el idioma
			language = request.getLanguage();

			// Obtenemos el pais
			country = request.getCountry();
			
			// Obtenemos el metodo invocado
			method = request.getMethod();
	
			// Obtenemos el bundle de los mensajes de error
			errorBundle = ResourceBundle.getBundle(_szBundleClassName,
			             new Locale(language.getLanguageCode(),country.getCountryCode()));
				         
			// Obtenemos del bundle el nombre del profile
			DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			
			// Obtenemos la instancia del "PoolOfConnections"
			dbPool = Pool.getInstance();
			
			// Obtenemos una conexion de la base de datos
			conn = dbPool.getConnection(DB, this.getClass().getName());

			// Desactivamos el AutoCommit
			conn.setAutoCommit(false);
		
			// Obtenemos el nombre del metodo de la operacion
			methodName = method.getMethodName();
			
			//	Evaluamos si se trata del metodo "CenOpeConfigCounterInsert"
			if (methodName.compareTo("CenOpeConfigCounterInsert") == 0){
				rs = this.insertConfigCounter(conn, request, errorBundle);
			}
			
			if (methodName.compareTo("CenOpeConfigCounterModif") == 0){
				rs= this.updateConfigCounter(conn, request, errorBundle, "datos");
			}
			
			if (methodName.compareTo("CenOpeConfigCounterModifOrden") == 0){
				rs= this.updateConfigCounter(conn, request, errorBundle, "orden");
			}		
			
			if (methodName.compareTo("CenOpeConfigCounterDel") == 0){
				rs= this.deleteConfigCounter(conn, request, errorBundle);
			}
			
			// The Vigencia operation works on the BDI profile instead of the OPE one. The OPE
			// connection is returned here and a BDI connection is taken in its place. Commit,
			// rollback and release in this method then apply to the BDI connection.
			if(methodName.compareTo("CenOpeConfigCounterVigencia") == 0) {
				ResourceBundle bundleBDI = ResourceBundle.getBundle(_BDIBundleClassName,
			             new Locale(language.getLanguageCode(),country.getCountryCode()));
				// Liberamos la conexion anterior antes de obtener la nueva
				dbPool.freeConnection(DB, this.getClass().getName(), conn);
				// Clearing conn before asking for the new connection keeps the finally block from
				// rolling back or freeing the connection already returned if the BDI profile
				// lookup or getConnection fails.
				conn = null;
				// Obtenemos del bundle el nombre del profile
				DB = CenFilePropertiesHelper.getProfileNameBDI(errorBundle);
				// Obtenemos la instancia del "PoolOfConnections"
				dbPool = Pool.getInstance();
				// Obtenemos una conexion de la base de datos
				conn = dbPool.getConnection(DB, this.getClass().getName());

				// Desactivamos el AutoCommit
				conn.setAutoCommit(false);
				// Per-counter business errors are reported in the result, not thrown. The commit
				// below keeps the counters that succeeded even when others failed.
				rs = updateVigenciaCounter(conn, request, bundleBDI);
				rs.setUser(request.getUser());
			}
			
			
	
			// Hacemos el commit de los cambios
			conn.commit();
			
			// Asignamos el metodo indicado en el request
			rs.setMethod(method);
		}
		catch (InvalidRequest e) {
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
																  "]: Error [" + 
																  (e.toString()) +
																  "]");
			// Excepcion al analizar la solicitud
			Object[] errores={new Integer(0)};
			// The argument 0 marks a failure reading the request. The InvalidResult handler passes
			// 1 for a failure building the result, so both share one message key.
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores),-100);
			
		}
		
		catch (InvalidResult e) {
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
																  "]: Error [" + 
																  (e.toString()) +
																  "]");
			// Excepcion al componer el resultado
			Object[] errores={new Integer(1)};
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores),-100);
			
		}
		
		catch (GcqsQuerySystemException e) {
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
																  "]: Error [" + 
																  (e.toString()) +
																  "]");
			// Excepcion al acceder al "QuerySystem"
			Object[] errores={e.toString()};
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingQuerySystem",errores),-100);
		}
		
		catch (SQLException e) {
			
			e.printStackTrace();
			
			Object[] errores={e.toString()};
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
					  							  "]: Error [" + 
					  							  (e.toString()) +
					  							  "]");
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores),-100);
		}
		
		catch (MissingMandatoryFieldException e) {
			
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
					  							  "]: Error [" + 
					  							  (e.toString()) +
					  							  "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);
		}
		
		catch (InvalidValueFormatException e) {
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
					  							  "]: Error [" + 
					  							  (e.toString()) +
					  							  "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100);
		}
		
		catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
																"]: Error [" + 
																(e.toString()) +
																"]");
			// Excepcion actualizar un registro cuyo bloqueo optimista no coincide con el de la BD
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100);
		}
		
		catch (CenOpeClassMethodBadUseException e) {
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
																"]: Error [" + 
																(e.toString()) +
																"]");
			// Excepcion por uso inadecuado de los metodos de las clases
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("TableAccessError"), -100);
		}
		
		finally	{
			// Liberamos la conexion
			if(conn != null){
				// After a successful commit this rollback finds nothing pending. On any exception
				// it undoes every write of the request, so a batch is applied entirely or not at
				// all. An exception thrown from this block takes the place of any exception
				// already leaving the try.
				try {
					// Realizamos el rollback
					conn.rollback();
				}
				catch (SQLException e) {
					Object[] errores={e.toString()};
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
																		  "]: Error [" + 
																		  (e.toString()) +
																		  "]");
					throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores),-100);
				}
				finally {
				// DB names the profile of the connection currently held, the BDI one after the
				// Vigencia switch, so the connection goes back under the profile it was taken
				// from.
				if(conn!=null && DB!=null){
					// Hacemos el free de conexion pasada a la BD
					dbPool.freeConnection(DB,this.getClass().getName(),conn);							
				}
				conn=null;
				}
			}
		}
		
		return rs;
	}
	
	/**
	 * Inserts one row per NodoDatos in the list. An empty list inserts nothing. All rows of one
	 * request share the same user and update date.
	 */
	private ResultDOMImpl insertConfigCounter(Connection conn, Request request, ResourceBundle errorBundle) throws InvalidResult, InvalidRequest, 
	GcqsQuerySystemException, SQLException, MissingMandatoryFieldException, 
	InvalidValueFormatException, GcgcCorruptedRegisterException, 
	BusinessRuleException{
		// Fecha de actualizacion
		Date dFecHorAct = null;
			
		CenOpeRqHeaderData header = null;
		CenopeConfigCounter dataDB = null;
		boolean booResul = false;
		
		// Obtenemos la fecha del sistema
		dFecHorAct = new Date(new java.util.Date().getTime());
		
		ICenopeConfigCounterInsertINRequest rq = (ICenopeConfigCounterInsertINRequest)request;
		ResultDOMImpl result = new ResultDOMImpl();
			
		
		// Chequeamos que los campos imprescindibles estan rellenados
		rq.validateMandatoryFields();
		
		// Obtenemos los datos de cabecera
		header= new CenOpeRqHeaderData(rq,conn);
		
		// Obtenemos el nodo lista
		ICenopeConfigCounterInsertINRequest.Lista lista = rq.getLista();
		ICenopeConfigCounterInsertINRequest.Lista.NodoDatos datos = null;
		
		// A través del nodo lista, vamos procesando los diferentes nodos de datos de parametros incluidos en la peticion
		for(int i = 0; i < lista.getNodoDatosCount(); i++) {
			
			datos = lista.getNodoDatos(i);
			
			//insercion de relacion número de minutos / parámetro PI
			dataDB = new CenopeConfigCounter();
			dataDB.setNumMinPerMedida(datos.getNumMinPerMedida());
			dataDB.setCodInstalacion(datos.getCodInstalacion());
			
			// Obtenemos el maximo Numero de orden
			long numOrden = 0;
			// The criteria is empty, so this is the maximum NUM_ORDEN of the whole table, or null
			// when the table is empty. Each pass runs after the previous insert on the same
			// connection. For example, with a stored maximum of 7, a two-node request gets orders
			// 8 and 9. With an empty table the first row gets 1.
			Double dAux = (Double)CenopeConfigCounter.maxByCriteria(header.getConn(),"", "NUM_ORDEN");
			if (dAux != null) numOrden = dAux.longValue();	
			numOrden++;
			dataDB.setNumOrden(numOrden);
			
			dataDB.setCodParametroPi(datos.getCodParametroPi());
			dataDB.setCodUnidad(datos.getCodUnidad());
			dataDB.setCodUsuarioAct(new  String("") + rq.getUser().getId());
			dataDB.setFecHorActExtended(dFecHorAct);
			
			//	Obtenemos un nuevo Id para la relacion nmin/parametro pi
			dataDB.newId(conn);
			
			//	Inserta el registro en la BD
			dataDB.insert(conn);
		}
		
		return result;
		
		
	}
	
	/**
	 * Handles tipoModificacion "datos" (all fields of one row) or "orden" (only NUM_ORDEN of
	 * several rows). Any other value changes nothing and returns an empty result.
	 */
	private ResultDOMImpl updateConfigCounter(Connection conn, Request request, ResourceBundle errorBundle, String tipoModificacion) 
	throws InvalidResult, InvalidRequest, SQLException, GcqsQuerySystemException, 
	MissingMandatoryFieldException, InvalidValueFormatException, GcgcCorruptedRegisterException, 
	BusinessRuleException, CenOpeClassMethodBadUseException {
		// Fecha de actualizacion
		Date dFecHorAct = null;
		CenopeConfigCounter dataDB = null;
		boolean booResul = false;
		
		dFecHorAct = new Date(new java.util.Date().getTime());
		ResultDOMImpl result = new ResultDOMImpl();
		
		if(tipoModificacion.equals("datos")) {
			ICenopeConfigCounterModifINRequest rq = (ICenopeConfigCounterModifINRequest)request;
			// Chequeamos que los campos imprescindibles estan rellenados
			rq.validateMandatoryFields();
			
			// Obtenemos los datos del nodo
			ICenopeConfigCounterModifINRequest.NodoDatos datos = rq.getNodoDatos();
			
			//modificacion de relacion número de minutos / parámetro PI
			dataDB = CenopeConfigCounter.read(conn, datos.getIdConfigCounter());
			
			dataDB.setNumMinPerMedida(datos.getNumMinPerMedida());
			dataDB.setCodInstalacion(datos.getCodInstalacion());
			dataDB.setNumOrden(datos.getNumOrden());
			dataDB.setCodParametroPi(datos.getCodParametroPi());
			dataDB.setCodUnidad(datos.getCodUnidad());
			// The lock sent by the client replaces the one just read. The update is then checked
			// against the version the client saw. A mismatch surfaces as
			// GcgcCorruptedRegisterException and is reported as RegisterWasModified.
			dataDB.setOptimistLock(datos.getOptimistLock());
			dataDB.setCodUsuarioAct(new  String("") + rq.getUser().getId());
			dataDB.setFecHorActExtended(dFecHorAct);
			
			//	actualiza el registro en la BD
			dataDB.update(conn);
		} else if (tipoModificacion.equals("orden")) {
			ICenopeRelaConfigCounterModifOrdenINRequest rq = (ICenopeRelaConfigCounterModifOrdenINRequest)request;
			// Chequeamos que los campos imprescindibles estan rellenados
			rq.validateMandatoryFields();
			
			// Obtenemos los datos del nodo
			ICenopeRelaConfigCounterModifOrdenINRequest.NodoDatos datos = rq.getNodoDatos();
			ICenopeRelaConfigCounterModifOrdenINRequest.NodoDatos.Param param = null;
			
			// Procesamos cada uno de los parametros incluidos en la peticion
			for(int i = 0; i < datos.getParamCount(); i++) {
				param = datos.getParam(i);
				dataDB = CenopeConfigCounter.read(conn, param.getIdConfigCounter());
				dataDB.setNumOrden(param.getNumOrden());
				dataDB.setOptimistLock(param.getOptimistLock());
				dataDB.update(conn);
			}
		}
		return result;
	}
	
	/**
	 * Deletes each listed row after setting the client's optimistic lock on it. Any failure stops
	 * the loop before commit, and the finally rollback restores the rows already deleted.
	 */
	private ResultDOMImpl deleteConfigCounter(Connection conn, Request request, ResourceBundle errorBundle) throws InvalidResult, InvalidRequest, 
	SQLException, GcgcCorruptedRegisterException, MissingMandatoryFieldException, 
	InvalidValueFormatException, BusinessRuleException{
		Date dFecHorAct = null;
		
		CenOpeRqHeaderData header = null;
		CenopeConfigCounter dataDB = null;
		boolean booResul = false;
		ICenopeConfigCounterDelINRequest rq = (ICenopeConfigCounterDelINRequest)request;
		ResultDOMImpl result = new ResultDOMImpl();
		
		// Chequeamos que los campos imprescindibles estan rellenados
		rq.validateMandatoryFields();
		
		// Obtenemos los datos de cabecera
		header= new CenOpeRqHeaderData(rq,conn);
				
		// Obtenemos el nodo lista
		ICenopeConfigCounterDelINRequest.Lista lista = rq.getLista();
		ICenopeConfigCounterDelINRequest.Lista.NodoDatos datos = null;
		
		// A través del nodo lista, vamos procesando los diferentes nodos de datos de parametros incluidos en la peticion
		for(int i = 0; i < lista.getNodoDatosCount(); i++) {
			
			datos = lista.getNodoDatos(i);
			
			//	Leemos el registro pasado por parametros 
			dataDB = CenopeConfigCounter.read(conn,datos.getIdConfigCounter());
			if (dataDB == null)
				throw new BusinessRuleException(java.text.MessageFormat.format(errorBundle.getString("RegisterNotFound"),
					new Object[] { "CONFIG_COUNTER: " + datos.getIdConfigCounter() }), 100L);
			dataDB.setOptimistLock(datos.getOptimistLock());
			
			
			//	Borra de la BD
			dataDB.delete(conn);
		}
		
		return result;
		
		
	}
	
	/**
	 * Builds one measurement modification per Counter node and reports, for each one, the
	 * resulting code, lock and an error flag. Processing continues past a failed counter.
	 */
	private CenOpeConfigCounterVigenciaResultDOMImpl updateVigenciaCounter(Connection conn, Request request, ResourceBundle errorBundle) throws BusinessRuleException, 
								 InvalidResult, InvalidRequest, MissingMandatoryFieldException, InvalidValueFormatException {
		
		int nCounters = 0;
		boolean bError = false;
		
		ICenOpeConfigCounterVigenciaRequest rq = (ICenOpeConfigCounterVigenciaRequest)request;
		ICenOpeConfigCounterVigenciaRequest.Global globalNode = null;
		ICenOpeConfigCounterVigenciaRequest.Global.Counter counter = null;
		ICenOpeConfigCounterVigenciaRequest.Global.Counter.UpdateMeasureDet upCounter = null;
		CenOpeConfigCounterVigenciaResultDOMImpl result = new CenOpeConfigCounterVigenciaResultDOMImpl();
		result.setUser(request.getUser());
		ICenOpeConfigCounterVigenciaResult.Global globalNodeResult = new ICenOpeConfigCounterVigenciaResult.Global();
		ICenOpeConfigCounterVigenciaResult.Global.Measure measure = new ICenOpeConfigCounterVigenciaResult.Global.Measure();
		CenBdiMeasurementData stMeasurementData = null;
		
		// The helper receives the BDI connection and the BDI bundle through this header. Its
		// writes therefore join the transaction committed by execute.
		CenRqHeaderData header = new CenRqHeaderData();
		header.setConn(conn);
		header.setUser(request.getUser());
		header.setLanguage(request.getLanguage());
		header.setProfile(request.getProfile());
		header.setCountry(request.getCountry());
		header.setErrBundle(errorBundle);
		
		// Chequeamos que los campos imprescindibles estan rellenados
		rq.validateMandatoryFields();
		
		Log logInstance = null;
		
		//	Tratamiento de cada una de las modificaciones de counter
		globalNode = rq.getGlobal();
		nCounters = globalNode.getCounterCount();
		
		for(int i = 0; i < nCounters; i++) {
			bError = false;
			stMeasurementData = new CenBdiMeasurementData();
			// A fresh Measure per counter keeps each result entry with its own code, lock and
			// flag.
			measure = new ICenOpeConfigCounterVigenciaResult.Global.Measure();
			counter = globalNode.getCounter(i);
			upCounter = counter.getUpdateMeasureDet();
			
			// Absent codes default to 0 here and for allocation type, unit, enum type and the two
			// act codes. Other optional values are left unset when absent. Fields without a null
			// check are passed as received.
			if(upCounter.getCode() != null) {
				stMeasurementData.setMeasurementCode(upCounter.getCode());
			} else {
				stMeasurementData.setMeasurementCode(0);
			}
			
			if(upCounter.getCodTipoRecalculo() != null) {
				stMeasurementData.setCodTipoRecalculo(upCounter.getCodTipoRecalculo());
			}
			
			if(upCounter.getCodPerRecalculo() != null) {
				stMeasurementData.setCodPerRecalculo(upCounter.getCodPerRecalculo());
			}

			if(upCounter.getCodImportMedida() != null) {
				stMeasurementData.setCodImportMedida(upCounter.getCodImportMedida());
			}
			
			if(upCounter.getGradiente() != null) {
				stMeasurementData.setGradiente(upCounter.getGradiente());
			}

			if(upCounter.getCodUtilizacion() != null) {
				stMeasurementData.setCodUtilizacion(upCounter.getCodUtilizacion());
			}

			if(upCounter.getFValAut() != null) {
				stMeasurementData.setValAut(upCounter.getFValAut());
			}
			
			stMeasurementData.setMeasurementDesc(upCounter.getDesMedida());
			stMeasurementData.setAllocationId(upCounter.getCodIdUbicacion());
			stMeasurementData.setAllocationCode(upCounter.getCodUbicacion());
			
			if(upCounter.getCodTipoUbicacion() != null) {
				stMeasurementData.setAllocationTypeCode(upCounter.getCodTipoUbicacion());
			} else {
				stMeasurementData.setAllocationTypeCode(0);
			}
			
			stMeasurementData.setAllocationDes(upCounter.getDesUbicacion());
			stMeasurementData.setParameterCode(upCounter.getCodParam());
			stMeasurementData.setMeasurementTypeCode(upCounter.getCodTipoMedida());
			stMeasurementData.setOriginCode(upCounter.getCodOrigen());
			if(upCounter.getCodUnidad() != null) {
				stMeasurementData.setUnitCode(upCounter.getCodUnidad());
			} else {
				stMeasurementData.setUnitCode(0);
			}
			
			stMeasurementData.setPeriodicityCode(upCounter.getCodPeriodo());
			stMeasurementData.setModifyFlag(upCounter.getFModificable());
			stMeasurementData.setProtectedFlag(upCounter.getFProtegida());
			stMeasurementData.setValueTypeCode(upCounter.getCodTipoValor());
			
			if (upCounter.getCodTipoEnum() != null) {
				stMeasurementData.setEnumTypeCode(upCounter.getCodTipoEnum());
			}else {
				stMeasurementData.setEnumTypeCode(0);
			}
			
			if(upCounter.getCodForAct() != null) {
				stMeasurementData.setActForCode(upCounter.getCodForAct());
			} else {
				stMeasurementData.setActForCode(0);
			}
			
			if(upCounter.getCodEqmedAct() != null) {
				stMeasurementData.setActMDevCode(upCounter.getCodEqmedAct());
			} else {
				stMeasurementData.setActMDevCode(0);
			}

			if (upCounter.getValorMin() != null) {
				stMeasurementData.setMinValue(upCounter.getValorMin());
			}
			
			if (upCounter.getValorMax() != null) {
				stMeasurementData.setMaxValue(upCounter.getValorMax());
			}
			
			stMeasurementData.setHasMeasuresFlag(upCounter.getTieneMediciones());
			stMeasurementData.setGesCalendarFlag(upCounter.getGestionCalendario());
			if(upCounter.getOptimistLock() != null) {
				stMeasurementData.setOptimistLock(upCounter.getOptimistLock());
			} else {
				// An absent lock is sent as 0.
				stMeasurementData.setOptimistLock(0l);
			}
			
			stMeasurementData.setStoreValueFlag(upCounter.getFGuardaValor());
			stMeasurementData.setStoreMaxminFlag(upCounter.getFGuardaMaxmin());
			stMeasurementData.setIndexAntFlag(upCounter.getFIndexAnt());
			stMeasurementData.setIndexPostFlag(upCounter.getFIndexPost());
			if(upCounter.getVMinContador() != null) {
				stMeasurementData.setMinCountValue(upCounter.getVMinContador());
			}
			
			if(upCounter.getVMaxContador() != null) {
				stMeasurementData.setMaxCountValue(upCounter.getVMaxContador());
			}
			
			if(upCounter.getFechaIniVigencia() != null) {
				stMeasurementData.setFechaIniVigencia(upCounter.getFechaIniVigencia());
			}
			
			if(upCounter.getFechaFinVigencia() != null) {
				stMeasurementData.setFechaFinVigencia(upCounter.getFechaFinVigencia());
			}
			
			// The acting user comes from the request user id, as in the insert and update paths.
			stMeasurementData.setActualUser(String.valueOf(rq.getUser().getId()));
			
			try {
				// When the helper throws, the assignment does not happen. The result then echoes
				// the requested code and lock with BError 1. Only CenBusinessRuleException is
				// absorbed here, so other failures still abort and roll back the whole request.
				stMeasurementData = CenBdiMeasuresHelper.modifyMeasurement(header,stMeasurementData,errorBundle);
			} catch (CenBusinessRuleException e) {
				bError = true;
			}
			
			measure.setCodMedida(stMeasurementData.getMeasurementCode());
			measure.setOptimistLock(stMeasurementData.getOptimistLock());
			if(bError) {
				measure.setBError(1);
			} else {
				measure.setBError(0);
			}
			globalNodeResult.addMeasure(measure);
		}
			
		//	Componemos el Result
		result.setGlobal(globalNodeResult);
		return result;
	}
}

package com.cydenex.ocen.shp.domain;

import com.cydenex.ocen.shp.helper.CenBdiShpAdjustData;
import com.cydenex.ocen.shp.helper.CenBdiShpLngBoilOffData;
import com.cydenex.ocen.shp.helper.CenBdiShpLoadData;
import com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper;
import com.cydenex.ocen.shp.persistence.CenshpCarga;
import com.cydenex.ocen.shp.servlets.CenBdiShpAdjustRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpAdjustResultDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpApproveLoadRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpCalculateLoadRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpCreateModifyLoadResultDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpDeleteLoadRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.ICenBdiShpCreateModifyLNGBoilOffRequest;
import com.cydenex.ocen.shp.servlets.ICenBdiShpCreateModifyLoadRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.db.Pool;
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
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Servicio que permite crear y modificar la información general de la carga.
 */
public class CenBdiShpCreateModifyLoad implements Service
{	

/** Constante que almacena en nombre del Resource con los mensajes de error */
private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
/** CenBdiShpLoadHelper reads its messages from CenShpResourceBundle */
private final String _szHelperBundleClassName = "com.cydenex.ocen.util.bundle.CenShpResourceBundle";

/**
 * These are keys into CenBdiResourceBundle, so each value must match an entry there or the lookup
 * fails instead of returning a message.
 */
private static final String CEN_ERR_OPERATING_DB ="ErrorWhileOperatingDatabase";

private static final String CEN_ERR_EXECUTING_METHOD ="ErrorWhileExecutingMethod";

private static final String CEN_ERR_INVALID_REQUEST_XML_FORMAT ="InvalidRequestXMLFormat";

private static final String CEN_ERR_MISSING_MANDATORY_FIELD ="MissingMandatoryFieldInRequestXML";

private static final String CEN_ERR_CORRUPTED_DATA ="CorruptedData";

private static final String CEN_ERR_UNKNOWN_METHOD ="UnknownMethod";

private static final String CEN_BDI_ERR_CONCEPT_MISS ="ConceptAssociatedMissing";

private static final String CEN_BDI_ERR_NOT_EXIST ="NotExist";

private static final String CEN_BDI_MSG_MEASURE_CODE ="MeasureCode";


private static final String CEN_ERR_REG_EXI ="RegisterNotFound";

private static final String CEN_ERR_REG_MOD ="RegisterWasModified";

private static final String CEN_ERR_EMPTY_XML ="ConceptIsEmptyInRequestXML";


/**
 * Permite derivar al método correspondiente de la lógica de negocio
 * @param request Permite acceder al XML con cobertura
 * @return response Respuesta al XML con cobertura 
 * @throws BusinessRuleException
 */
public Result execute (Request request) throws BusinessRuleException
{
	Result rs=null;
	Language language=null;
	Country country=null;
	Method method=null;
	String methodName=null;
	Pool dbPool = null;
	Connection conn = null;
	String db = null;
	Log logInstance = null;
	ResourceBundle errorBundle=null;
	
	try
	{
		//Realizo la preparación del RQ
		language=request.getLanguage();
		country=request.getCountry();
		method=request.getMethod();
		methodName=method.getMethodName();
	
		//Cargo los mensajes de errores
		errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(),country.getCountryCode()));
		
		//Log es una clase singleton que puede ser llamada en cualquier punto del programa para grabar el log
		logInstance = Log.getInstance();
		
		//PASO 1: Obtener la conexion a la base de datos
		db = CenShpShared.DB;
		dbPool = Pool.getInstance();
		// The connection is taken under this class's name, and the same name is used when it is
		// freed in the finally block.
		conn = dbPool.getConnection( db, this.getClass().getName() );
		try
		{
			// Auto-commit is off, so changes made through this connection persist only when a
			// handler calls commit.
			conn.setAutoCommit(false); // Inicializo 'false' el auto commit.
		} catch ( SQLException e )
		{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			// The casts hold because the bundle is loaded by the name of this class. The getString
			// overload that takes message arguments belongs to CenBdiResourceBundle, not to
			// ResourceBundle.
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}

		// Method names are matched exactly and case-sensitively, and any other name falls through
		// to the UnknownMethod error.
		logInstance.detail("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: INICIO FUNCION - Método llamado :["+methodName+"]");
		//PASO 2: Se redirige al macheo de nombres para llamar a cada uno
		if(methodName.compareTo("CenShpCreateModifyLoad")==0)
		{
			//Llama a la función que crea y modifica la cabecera de la carga
			rs=this.createModifyLoad(conn,errorBundle,request);
		}
		else if(methodName.compareTo("CenShpCalculateLoad")==0)
		{
			//Llama a la función calcula la carga
			rs=this.calculateLoad(conn,errorBundle,request);	
		}
		else if(methodName.compareTo("CenShpDeleteLoad")==0)
		{
			//Llama a la función que elimina la carga
			rs=this.deleteLoad(conn,errorBundle,request);	
		}
		else if(methodName.compareTo("CenShpCreateModifyLngBoilOff_LoadCode")==0)
		{
			//Llama a la función que crea y modifica el detalle de la carga
			rs=this.createModifyLngBoilOff(conn,errorBundle,request);		
		}
		else if(methodName.compareTo("CenShpAdjust")==0)
		{
			//Llama a la función que ajusta la carga
			rs=this.adjustLoad(conn, errorBundle, request);
		}
		else if(methodName.compareTo("CenShpApproveLoad")==0)
		{
			//Llama a la función que aprueba la carga
			rs=this.approveLoad(conn,errorBundle,request);
		} 
		else
		{
			//El método no existe
			Object[] errores = {methodName, "CenBdiShpCreateModifyLoad"};
			// Business errors pass the message first and code 100. Wrapped technical failures use
			// code -100 with the message and then the exception text as detail.
			throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_UNKNOWN_METHOD, errores),100);
		}
		// Every handler returns a result object, so the requested method is echoed back in it
		// here.
		rs.setMethod(method);
	// Validaciones y control de excepciones
	} catch(BusinessRuleException e)
	{
		logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error en la lógica de negocio: [" + e.toString() + "]");
		// The exception is rethrown as is so a handler's own code and message are not replaced by
		// the generic -100 wrapping below. This catch must stay before catch(Exception).
		throw e;
	} catch(InvalidRequest e)
	{
		logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
	} catch(InvalidResult e)
	{
		logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
	} catch(Exception e)
	{
		// Anything else, including runtime errors such as a non-numeric value in a helper's
		// result, is reported as ErrorWhileExecutingMethod.
		logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_EXECUTING_METHOD), e.toString());
	}
	finally {	//liberamos la conexion
		// This runs on success and failure alike, so a connection that was obtained is always
		// handed back. conn is still null if getConnection was never reached.
		if (conn != null)
		{
			try
			{
				conn.rollback(); // Descarta los cambios no confirmados antes de devolver la conexion.
			} catch ( SQLException e )
			{
				logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			}
			dbPool.freeConnection( db, this.getClass().getName(), conn );
			conn = null;
		}
	}

	// This is logged only when no exception escaped.
	logInstance.detail("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: FIN FUNCION");
	return rs;
}

/** 
 * Evalúa el método CreateModifyLoad 
* @param conn Conexion a la base de datos
* @param errorBundle mensajes de error
* @param request requiere parámetros de tipo Request
* @return result retorna si se ejecuta correctamente
 * @throws InvalidRequest 
 * @throws InvalidResult 
 * @throws BusinessRuleException 
* */
private ResultDOMImpl createModifyLoad(Connection conn, ResourceBundle errorBundle, Request request) throws BusinessRuleException, InvalidResult, InvalidRequest  {
	ICenBdiShpCreateModifyLoadRequest rq=null;
	CenRqHeaderData header=null;
	CenBdiShpLoadData loadData=null;
	ArrayList aResults=null;
	CenBdiShpCreateModifyLoadResultDOMImpl result=null;
	Log logInstance = null;
	
	rq=(ICenBdiShpCreateModifyLoadRequest)request;
	result=new CenBdiShpCreateModifyLoadResultDOMImpl();
	logInstance = Log.getInstance();	
	// loadData is built from the raw request before validateMandatoryFields runs.
	loadData = new CenBdiShpLoadData(rq);
	
	header=new CenRqHeaderData(request, conn);
	logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del método createModifyLoad");
	
	try
	{
		try	{
			rq.validateMandatoryFields();
		} catch ( InvalidValueFormatException e ){
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
		}
		catch (MissingMandatoryFieldException e){
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
		}
	
		// Auto-commit is set off again on the header's connection, so everything the helper does
		// through header, up to the commit below, forms one transaction.
		header.getConn().setAutoCommit(false); // Inicializo la transacción general.
		
		/*Llama a la capa de negocio para evaluar la creación de la carga*/ 
		aResults = CenBdiShpLoadHelper.managementLoad( header, ResourceBundle.getBundle(_szHelperBundleClassName, errorBundle.getLocale()), loadData );
		// A null or empty list leaves the result fields unset. Otherwise elements 0, 1 and 2 are
		// the load id, load code and optimistic lock. A list with one or two elements throws
		// IndexOutOfBoundsException.
		if (aResults != null && aResults.size() != 0)
		{
			// Going through toString lets the helper return any type whose text parses as a long,
			// so Integer 42 becomes Long 42. Non-numeric text throws NumberFormatException.
			result.setLoadId(new Long(aResults.get(0).toString()));
			result.setLoadCode((String)aResults.get(1));
			result.setOptimistLock(new Long(aResults.get(2).toString()));
		}
		
		try
		{
			// A failed commit is reported as a database error rather than wrapped generically.
			header.getConn().commit();
		} catch ( SQLException e )
		{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
	} catch ( BusinessRuleException e )
	{
		throw e;		
	} catch ( SQLException e )
	{
		// This covers SQL failures before the commit, such as those from setAutoCommit or from the
		// helper.
		logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
	}

	return result;
}

/** 
 * Evalúa el método CalculateLoad 
* @param conn Conexion a la base de datos
* @param errorBundle mensajes de error
* @param request requiere parámetros de tipo Request
* @return result retorna si se ejecuta correctamente
 * @throws InvalidRequest 
 * @throws InvalidResult 
 * @throws BusinessRuleException 
* */
private ResultDOMImpl calculateLoad(Connection conn, ResourceBundle errorBundle, Request request) throws BusinessRuleException, InvalidResult, InvalidRequest  {
	CenBdiShpCalculateLoadRequestDOMImpl rq = null;
	CenshpCarga cargaData = null;
	CenRqHeaderData header = null;
	ResultDOMImpl result = null;
	Log logInstance = null;
	
	rq = (CenBdiShpCalculateLoadRequestDOMImpl)request;
	result = new ResultDOMImpl();
	logInstance = Log.getInstance();	
	
	header = new CenRqHeaderData(request, conn);
	logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del método calculateLoad");
	
	try
	{
		try	{
			rq.validateMandatoryFields();
		} catch ( InvalidValueFormatException e ){
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
		}
		catch (MissingMandatoryFieldException e){
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
		}
	
		header.getConn().setAutoCommit(false); // Inicializo la transacción general.
		
		//Valido si el LoadId y OLock son nulos
		if( rq.getLoadId() != null && rq.getOptimistLock() != null )
		{
			// This is reached only when both id and lock are given. If either is missing, nothing
			// is read or calculated and an empty result is returned without error.
			cargaData = CenshpCarga.read( header.getConn(), rq.getLoadId() );
			if( cargaData == null )
			{
				Object[] registerNotFound_arg = { "LOAD: '" + rq.getLoadId() + "'"};
				throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_REG_EXI, registerNotFound_arg),100);
			}
			else 
			{
				//Si encuentra el CAR_ID material, se verifica si el OPLOCK tambien es igual al capturado.
				if( cargaData.getOptimistLock() != rq.getOptimistLock().longValue() )
				{
					// The stored lock must equal the one sent. A stored 7 against a sent 6 means
					// the load was saved again after the client read it, so the calculation is
					// refused.
					throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_REG_MOD),100);
				}
				else
				{	
					//Llama a la capa de negocio para calcular la carga
					CenBdiShpLoadHelper.calculate( header, ResourceBundle.getBundle(_szHelperBundleClassName, errorBundle.getLocale()), rq.getLoadId() );	
					
					try
					{
						// The commit comes only after the calculation, so nothing is committed
						// here if the calculation throws.
						header.getConn().commit();
					} catch ( SQLException e )
					{
						logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
						throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
					}
				}
			}
		}
	} catch ( BusinessRuleException e )
	{
		throw e;		
	} catch ( SQLException e )
	{
		logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
	}

	return result;
}

/** 
 * Evalúa el método DeleteLoad 
* @param conn Conexion a la base de datos
* @param errorBundle mensajes de error
* @param request requiere parámetros de tipo Request
* @return result retorna si se ejecuta correctamente
 * @throws InvalidRequest 
 * @throws InvalidResult 
 * @throws BusinessRuleException 
* */
private ResultDOMImpl deleteLoad(Connection conn, ResourceBundle errorBundle, Request request) throws BusinessRuleException, InvalidResult, InvalidRequest  {
	CenBdiShpDeleteLoadRequestDOMImpl rq = null;
	CenshpCarga cargaData = null;
	CenRqHeaderData header = null;
	ResultDOMImpl result = null;
	Log logInstance = null;
	
	rq = (CenBdiShpDeleteLoadRequestDOMImpl)request;
	result = new ResultDOMImpl();
	logInstance = Log.getInstance();	
	
	header = new CenRqHeaderData(request, conn);
	logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del método deleteLoad");
	
	try
	{
		try	{
			rq.validateMandatoryFields();
		} catch ( InvalidValueFormatException e ){
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
		}
		catch (MissingMandatoryFieldException e){
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
		}
	
		header.getConn().setAutoCommit(false); // Inicializo la transacción general.
		
		//Valido si el LoadId y OLock son nulos
		if( rq.getLoadId() != null && rq.getOptimistLock() != null )
		{
			// As in calculateLoad, the existence and lock checks run only when both values are
			// present.
			cargaData = CenshpCarga.read( header.getConn(), rq.getLoadId() );
			if( cargaData == null )
			{
				Object[] registerNotFound_arg = { "LOAD: '" + rq.getLoadId() + "'"};
				throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_REG_EXI, registerNotFound_arg),100);
			}
			else 
			{
				//Si encuentra el CAR_ID material, se verifica si el OPLOCK tambien es igual al capturado.
				if( cargaData.getOptimistLock() != rq.getOptimistLock().longValue() )
				{
					throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_REG_MOD),100);
				}	
			}
		}
		//Llama a la capa de negocio para eliminar la carga
		CenBdiShpLoadHelper.delLoad( header, ResourceBundle.getBundle(_szHelperBundleClassName, errorBundle.getLocale()), rq.getLoadId() );		
		
		try
		{
			// The delete above runs whether or not the existence and lock checks ran, and it
			// receives rq.getLoadId() as sent.
			header.getConn().commit();
		} catch ( SQLException e )
		{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
	} catch ( BusinessRuleException e )
	{
		throw e;		
	} catch ( SQLException e )
	{
		logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
	}

	return result;
}

/** 
 * Evalúa el método CreateModifyLngBoilOff
* @param conn Conexion a la base de datos
* @param errorBundle mensajes de error
* @param request requiere parámetros de tipo Request
* @return result retorna si se ejecuta correctamente
 * @throws InvalidRequest 
 * @throws InvalidResult 
 * @throws BusinessRuleException 
* */
private ResultDOMImpl createModifyLngBoilOff(Connection conn, ResourceBundle errorBundle, Request request) throws BusinessRuleException, InvalidResult, InvalidRequest
{
	ICenBdiShpCreateModifyLNGBoilOffRequest rq=null;
	ICenBdiShpCreateModifyLNGBoilOffRequest.Samples rqSamples=null;
	CenRqHeaderData header=null;
	CenBdiShpLngBoilOffData loadData=null;
	ArrayList aListData=null;
	ResultDOMImpl result=null;
	Log logInstance = null;
	int iNumData=0;
	long lTypeBoil=0;
	
	aListData=new ArrayList();
	rq=(ICenBdiShpCreateModifyLNGBoilOffRequest)request;
	result=new ResultDOMImpl();
	logInstance = Log.getInstance();	
	
	header=new CenRqHeaderData(request, conn);
	logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del método createModifyLngBoilOff");
	
	try
	{
		try	{
			rq.validateMandatoryFields();
		} catch ( InvalidValueFormatException e ){
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
		}
		catch (MissingMandatoryFieldException e){
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
		}
	
		header.getConn().setAutoCommit(false); // Inicializo la transacción general.
		
		// One boil-off type from the request applies to every sample.
		lTypeBoil=rq.getBoilOffType();
		rqSamples=rq.getSamples();
		iNumData=rqSamples.getSampleCount();
		// Samples are added in request order. With zero samples an empty list still goes to the
		// helper and the commit still runs.
		for(int i=0; i<iNumData; i++)
		{
			loadData=new CenBdiShpLngBoilOffData(rqSamples.getSample(i));
			aListData.add(loadData);
		}
		CenBdiShpLoadHelper.managementLngBoilOff( header, ResourceBundle.getBundle(_szHelperBundleClassName, errorBundle.getLocale()), aListData, lTypeBoil );
		
		try
		{
			header.getConn().commit();
		} catch ( SQLException e )
		{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
	} catch ( BusinessRuleException e )
	{
		throw e;		
	} catch ( SQLException e )
	{
		logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
	}

	return result;
}

/** 
 * Evalúa el método AdjustLoad
* @param conn Conexion a la base de datos
* @param errorBundle mensajes de error
* @param request requiere parámetros de tipo Request
* @return rs resultado del ajuste
 * @throws InvalidRequest 
 * @throws InvalidResult 
 * @throws BusinessRuleException 
* */
private ResultDOMImpl adjustLoad(Connection conn, ResourceBundle errorBundle, Request request) throws BusinessRuleException, InvalidResult, InvalidRequest  {

	CenBdiShpAdjustRequestDOMImpl rq = null;
	CenRqHeaderData header = null;
	CenBdiShpAdjustData adjustData = null;
	CenBdiShpAdjustResultDOMImpl rs = null;
	Log logInstance = null;
	long lIdAdjust=0;
	
	rq=(CenBdiShpAdjustRequestDOMImpl)request;
	logInstance = Log.getInstance();	
	// adjustData is built from the raw request before validateMandatoryFields runs.
	adjustData = new CenBdiShpAdjustData(rq);
	
	header=new CenRqHeaderData(request, conn);
	logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del método adjustLoad");
	
	try
	{
		try	{
			rq.validateMandatoryFields();
		} catch ( InvalidValueFormatException e ){
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
		}
		catch (MissingMandatoryFieldException e){
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
		}
	
		header.getConn().setAutoCommit(false); // Inicializo la transacción general.
		
		/*Llama a la capa de negocio para realizar el ajuste de la carga*/ 
		lIdAdjust = CenBdiShpLoadHelper.adjust( header, ResourceBundle.getBundle(_szHelperBundleClassName, errorBundle.getLocale()), adjustData );
		
		// fillAdjust takes the id returned by adjust, so the two calls must keep this order. Its
		// return value is the whole result of this method.
		rs = CenBdiShpLoadHelper.fillAdjust(header, ResourceBundle.getBundle(_szHelperBundleClassName, errorBundle.getLocale()), adjustData,lIdAdjust );
		
		try
		{
			header.getConn().commit();
		} catch ( SQLException e )
		{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
	} catch ( BusinessRuleException e )
	{
		throw e;		
	} catch ( SQLException e )
	{
		logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
	}
				
	// rs is assigned only by fillAdjust, and unlike the other handlers no result is created up
	// front.
	return rs;
		
}

/** 
 * Evalúa el método ApproveLoad 
* @param conn Conexion a la base de datos
* @param errorBundle mensajes de error
* @param request requiere parámetros de tipo Request
* @return result retorna si se ejecuta correctamente
 * @throws InvalidRequest 
 * @throws InvalidResult 
 * @throws BusinessRuleException 
* */
private ResultDOMImpl approveLoad(Connection conn, ResourceBundle errorBundle, Request request) throws BusinessRuleException, InvalidResult, InvalidRequest  {
	CenBdiShpApproveLoadRequestDOMImpl rq = null;
	CenRqHeaderData header = null;
	ResultDOMImpl result = null;
	Log logInstance = null;
	
	rq = (CenBdiShpApproveLoadRequestDOMImpl)request;
	result = new ResultDOMImpl();
	logInstance = Log.getInstance();	
	
	header = new CenRqHeaderData(request, conn);
	logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del método approveLoad");
	
	try
	{
		try	{
			rq.validateMandatoryFields();
		} catch ( InvalidValueFormatException e ){
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
		}
		catch (MissingMandatoryFieldException e){
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
		}
	
		header.getConn().setAutoCommit(false); // Inicializo la transacción general.
		
		//Valido si el LoadId y OLock son nulos
		if( rq.getLoadId() == null || rq.getOptimistLock() == null )
		{
			// Unlike calculate and delete, approval needs both id and lock and rejects a request
			// missing either. The lock is passed to the helper instead of being compared here.
			Object[] concep_empty = {"LOAD_CODE/OPTIMIST_LOCK"};
			throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_EMPTY_XML, concep_empty), 100);
		}			
		
		//Llama a la capa de negocio para aprobar la carga
		CenBdiShpLoadHelper.approve( header, ResourceBundle.getBundle(_szHelperBundleClassName, errorBundle.getLocale()), rq.getLoadId(), rq.getOptimistLock() );		
		
		try
		{
			header.getConn().commit();
		} catch ( SQLException e )
		{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}		
	} catch ( SQLException e )
	{
		logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(-100, ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
	} catch ( BusinessRuleException e )
	{
		throw e;		
	} 

	return result;
}
	
}

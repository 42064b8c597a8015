package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeComunParamImpresoraData;
import com.cydenex.ocen.operacion.persistence.CenOpeComunParamImpresoraHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccConfigHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePtccSetConfigResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeComunDeletePrinterRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeComunUpdatePrinterRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccSetConfigRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccSetConfigResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccSetEstadosRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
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
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Service entry point. It runs "CenOpePtccConfigSetConfig" or "CenOpePtccConfigSetEstados" on one
 * pooled connection and commits only when the invoked handler returns without throwing.
 */
public class CenOpePTCCConfig implements Service
{
	// *****
	// * Service Properties
	// *****
	/** The Class of the message bundle used */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    /* isf-log-related atributes */
	private Log logInstance = Log.getInstance();	
	
	/**
	 * Defines the columns of 'CENOPE_V_PTCC_GET_PARAM' which contains
	 * the identifier of the parameters that can be set with the opertion 'CenOpePtccSetConfig'
	 */
	public static final String COD_CAMPO = "COD_CAMPO";
	public static final String COD_INSTALACION = "COD_INSTALACION";
	public static final String DES_ESTADO = "DES_ESTADO";
	public static final String COD_ESTADO = "COD_ESTADO";
	public static final String ID_DEIN_ESTADO = "ID_DEIN_ESTADO";

	/**
	 * Constructor
	 */
	public CenOpePTCCConfig()
	{
		super();
	}

	/*****
	 * Main processing method for services.
	 * Implements the Service interface.
	 * @param request    Holds all the information regarding the request to be performed by the service.
	 *                   This includes the Method to be executed, the Country and Language of the caller as well as any parameters required for the method.
	 * @return           Holds all the information to be sent back to the caller of this service.
	 */
	public Result execute(Request request)
		throws isf.servlets.BusinessRuleException, isf.servlets.InvalidResult, isf.servlets.InvalidRequest, Exception
	{
		Result rs = null;
		Language language = request.getLanguage();
		Country country = request.getCountry();
		Method method = request.getMethod();
		// El nombre del método se utilizara para decidir que método del servicio invocar
		String methodName = null;
		// Objetos necesarios para obtener una conexion a la instalacion principal
		Pool dbPool = null;
		Connection conn = null;
		// Bundle of the current execute
		ResourceBundle errorBundle = null;
		String DB = null;

		try
		{
			// Obtain the messages Bundle for the service.
			// This message bundle will be used to specify the reason of any error
			// while executing the requested method
			// The specified language and country will be used to obtain the desired message
			errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
			// The profile name picks the pool entry and is needed again in finally to hand the
			// connection back. If this call throws, DB stays null and finally frees nothing.
			DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);

			// Get an instance of the CenDBPoolManager singleton class
			dbPool = Pool.getInstance();
			// Request a database connection to the configured DB used by GCQS for this Service
			conn = dbPool.getConnection(DB, this.getClass().getName());

			// La conexion se requiere con AutoCommit a falso, es el metodo invocado el que debe confirmar o desechar los cambios realizados sobre la base de datos.
			conn.setAutoCommit(false);

			// Get the name of the invoked method to perform the one selected.
			methodName = method.getMethodName();
            
            // Method names are compared case-sensitively. The two ifs are independent, but since
            // the names differ, at most one handler runs.
            if (methodName.equals("CenOpePtccConfigSetConfig"))
            {
				rs = CenOpePtccConfigSetConfig(request, conn, errorBundle);
			}
            
            if (methodName.equals("CenOpePtccConfigSetEstados"))
            {
				rs = cenOpePtccConfigSetEstados(request, conn, errorBundle);
			}
			
			// Confirmación de los cambios llevados a cabo
			conn.commit();

		}
		catch (MissingMandatoryFieldException e)
		{
            //MissingMandatoryFieldInRequestXML
			throw new CenBusinessRuleException(-100, "MissingMandatoryFieldInRequestXML", ((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML")); 
		}
		catch (InvalidValueFormatException e)
		{
            //InvalidRequestXMLFormat
			throw new CenBusinessRuleException(-100, "InvalidRequestXMLFormat", ((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat")); 
		}
		catch (IllegalArgumentException e)
		{
            //NonValidHoursOrMinutes
			throw new CenBusinessRuleException(-100, "NonValidHoursOrMinutes", ((CenOpeResourceBundle)errorBundle).getString("NonValidHoursOrMinutes")); 
		}
		catch (SQLException e)
		{
			// The exception text of the SQLException is the single argument substituted into the
			// ErrorWhileOperatingDatabase message.
			Object[] errores = {e.toString()};
            //ErrorWhileOperatingDatabase
			throw new CenBusinessRuleException(-100, "ErrorWhileOperatingDatabase", ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores)); 	
		}
		catch (BusinessRuleException e)
		{
			// Business rule exceptions are logged with a timestamp and rethrown as they are.
			// Exceptions not caught here propagate without logging.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw e;
		}
		finally
		{
			// Cierre de la conexion a la base de datos principal de GCQS
			if (conn != null && DB != null)
			{
				try
				{
					conn.rollback();
				}
				catch (SQLException e)
				{
					Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				}
				dbPool.freeConnection(DB, this.getClass().getName(), conn);
			}
			// The connection is returned to the pool on success and on every failure path, but
			// only when both the connection and the profile name were obtained.
			conn = null;
		}

		// The response carries the request's Method, so the caller can match the reply to the
		// invoked operation.
		rs.setMethod(method);
		return rs;
	}
    
    /**
     * Validates the mandatory fields and applies the configuration through the helper. It always
     * answers Set=true, so failures reach the caller only as exceptions.
     */
    private Result CenOpePtccConfigSetConfig(Request request, java.sql.Connection con, java.util.ResourceBundle errorBundle)
		throws BusinessRuleException, 
				isf.servlets.InvalidRequest, 
				isf.servlets.InvalidResult,
				isf.servlets.InvalidValueFormatException, 
				isf.servlets.MissingMandatoryFieldException,
				GcqsQuerySystemException, 
				java.sql.SQLException, 
				isf.persistence.GcgcCorruptedRegisterException,
				isf.servlets.MissingMandatoryFieldException,
				isf.servlets.InvalidRequest
	{
		// The header is built on the same connection, so the helper's writes join the transaction
		// that execute commits.
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, con);

        // Obtenemos el request para extraer los datos.
        ICenOpePtccSetConfigRequest requestInterfaz= (ICenOpePtccSetConfigRequest)request;
        // Validamos el conetenido del request
        requestInterfaz.validateMandatoryFields();
        
        CenOpePtccConfigHelper.setConfig(con, requestInterfaz, errorBundle, header);
        
        // Inicializamos el result
        ICenOpePtccSetConfigResult.Set rsValue = new ICenOpePtccSetConfigResult.Set();
        rsValue.setValue(true);
        CenOpePtccSetConfigResultDOMImpl rs = new CenOpePtccSetConfigResultDOMImpl();
        rs.setSet(rsValue);
		
		return rs;
	}
    
    /**
     * Same flow as the configuration handler, but for states. It reuses the SetConfig result type,
     * so both operations answer with Set=true.
     */
    private Result cenOpePtccConfigSetEstados(Request request, java.sql.Connection con, java.util.ResourceBundle errorBundle)
		throws BusinessRuleException, 
				isf.servlets.InvalidRequest, 
				isf.servlets.InvalidResult,
				isf.servlets.InvalidValueFormatException, 
				isf.servlets.MissingMandatoryFieldException,
				GcqsQuerySystemException,
				isf.persistence.GcgcCorruptedRegisterException, 
				java.sql.SQLException, 
				isf.servlets.MissingMandatoryFieldException,
				isf.servlets.InvalidRequest
	{
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, con);

        // Obtenemos el request para extraer los datos.
        ICenOpePtccSetEstadosRequest requestInterfaz= (ICenOpePtccSetEstadosRequest)request;
        // Validamos el conetenido del request
        requestInterfaz.validateMandatoryFields();
        
        CenOpePtccConfigHelper.setEstados(con, requestInterfaz, errorBundle, header);
        
        // Inicializamos el result
        ICenOpePtccSetConfigResult.Set rsValue = new ICenOpePtccSetConfigResult.Set();
        rsValue.setValue(true);
        CenOpePtccSetConfigResultDOMImpl rs = new CenOpePtccSetConfigResultDOMImpl();
        rs.setSet(rsValue);
		
		return rs;
	}

	/**
	 * Processes each printer in request order. A printer with a null id is inserted, and any other
	 * is updated. With zero printers nothing is written, and the result never carries data.
	 */
	private ResultDOMImpl cenOpeComunUpdateImpresora(Request request,
			Connection con) throws BusinessRuleException, InvalidRequest,
			InvalidResult, InvalidValueFormatException, MissingMandatoryFieldException,
			GcqsQuerySystemException, SQLException,
			GcgcCorruptedRegisterException {
		ResultDOMImpl result = new ResultDOMImpl();

		CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, con);

		// Obtenemos el request para extraer los datos.
		ICenOpeComunUpdatePrinterRequest impresorasRequest = (ICenOpeComunUpdatePrinterRequest) request;
		// Validamos el conetenido del request
		impresorasRequest.validateMandatoryFields();
		// recorremos las impresoras a dar de alta/actualizar
		int numImpresoras = impresorasRequest.getImpresoraCount();
		for (int i = 0; i < numImpresoras; i++) {
			CenOpeComunParamImpresoraData impresoraData = new CenOpeComunParamImpresoraData(
					impresorasRequest.getImpresora(i));
			if (impresoraData.isNullIdComunParamImpresora()) { // es una nueva
				// impresora
				CenOpeComunParamImpresoraHelper.insertImpresora(header,
						impresoraData);
			} else { // Ya existe ->actualizamos
				CenOpeComunParamImpresoraHelper.updateImpresora(header,
						impresoraData);
			}
		}
		// generamos el resultado (por ahora no lleva informacion)

		return result;
	}

	/**
	 * Deletes the single printer named in the request and returns a result with no data.
	 */
	private Result cenOpeComunDeleteImpresora(Request request, Connection con)
			throws BusinessRuleException, InvalidRequest, InvalidResult,
			InvalidValueFormatException, MissingMandatoryFieldException,
			GcqsQuerySystemException, SQLException,
			GcgcCorruptedRegisterException {
		ResultDOMImpl result = new ResultDOMImpl();

		CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, con);

		// Obtenemos el request para extraer los datos.
		ICenOpeComunDeletePrinterRequest impresorasRequest = (ICenOpeComunDeletePrinterRequest) request;
		// Validamos el conetenido del request
		impresorasRequest.validateMandatoryFields();
		CenOpeComunParamImpresoraData impresoraData = new CenOpeComunParamImpresoraData(
				impresorasRequest.getImpresora());
		CenOpeComunParamImpresoraHelper.deleteImpresora(header, impresoraData);

		return result;
	}

}

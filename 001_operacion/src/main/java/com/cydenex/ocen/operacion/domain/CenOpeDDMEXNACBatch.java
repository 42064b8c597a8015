package com.cydenex.ocen.operacion.domain;

import com.cydenex.div.components.DESFtpCont.ComponenteContable;
import com.cydenex.div.components.DESFtpCont.ObjectFactory;
import com.cydenex.div.wsclient.stub.request.Message;
import com.cydenex.div.wsclient.stub.request.User;
import com.cydenex.div.wsclient.stub.response.DIVResponse;
import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.helper.CenOpeEnvioDIVHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.xml.bind.JAXBException;
import javax.xml.rpc.ServiceException;

/**
 * Batch entry point. When the interface is enabled it sends the monthly accounting components to
 * DIV on the first day of the month, and on every enabled run hands the updated EOH values to the
 * helper.
 */
public class CenOpeDDMEXNACBatch 
{
	public String toString()
	{
		return ObjectAnalyzer.toString(this,false,true);    
	}
	
	/**
	 * Rebuilt on every call to start from the loaded login and password.
	 */
	private static User oUser = null;
	
	//Datos fijos
	private static String strMexNacCompany = null;
	private static String strTypeMensual   = null;      
	private static String strTypeDiario    = null;
	private static String strDescHecContableBruta = null;
	private static String strDescHecContableNeta  = null;
	private static String strDescHecContableEOH   = null;
	  private static String strDescHecContableFactCarga   = null;
	  private static String strDescHecContableGeneradaMax = null;
	private static String strTipoContDespacho      = null;
	private static String strTipoContDespachoDiaria = null;
	private static String	strUrlDiv    = null; 
	private static String   strSistemaOrigen = null;
	private static String   strLoginDiv      = null;
	private static String   strPasswordDiv   = null;

	//Codigo de error que se lanza en excepcion de logica de negocio/
	private static final int ERROR_BUSSINES_CODE = -100;
	
	// Valores fijos
	private static final String POTNETA_CCC_MEX_NAC = "POTNETA_CCC_MEX_NAC";
	private static final String POTBRUTA_CCC_MEX_NAC = "POTBRUTA_CCC_MEX_NAC";
	private static final String EOH_MEX_NAC    = "EOH_MEX_NAC";
	  private static final String FACTCARGA_MEX_NAC   = "FACTCARGA_MEX_NAC";
	  private static final String POTGENERADAMAX_MEX_NAC = "POTGENERADAMAX_NAC";
	private static final String NAC000 = "NAC000";
	private static final String NAC = "NAC";
	private static final String DDEOHCC = "DDEOHCC";
	private static final String OCEN_DIE  = "OCEN_DIE";
	
	//Nombre usuario que ejecuta el envio
	private static final String USER_ENVIO = "BATCH";
	
	/* Tablas de unidades de produccion que se pasan al helper
	 * en el calculo de potencia y disponibilidad tecnica
	 */
	   private static Hashtable htEneIndispIdSecInv       = null;
	   private static Hashtable htEneIndispIdUP           = null;
	   private static Hashtable htEneIndispIdUPDet        = null;
	   private static Hashtable htEneIndispIdUPDetFather  = null;
	
	/**
	 * Order: start monitoring, check the interface flag, open the connection, fill the OPE header,
	 * then run the send.
	 */
	public static void main(String[] args) 
	{
		Connection conn = null;
		ResourceBundle errorBundle = null;
		CenRqHeaderData header = null;

		try {
			CenBdiLogMonitor.initExecution("OCENOPDD");
			//Si la interfaz no esta habilitada, no tiene que hacer nada
			if (CenOpeShared.getEnableInterfazDDMEXNAC()) {
				errorBundle = CenOpeEnvioDIVHelper.getErrorBundleOPE();
				conn = obtenerConexion(errorBundle);
				header = new CenRqHeaderData();
				CenOpeEnvioDIVHelper.fillHeader(header, conn, errorBundle);
				start(header);
			}
			// Also reached when the interface is disabled; such a run is reported as OK without
			// opening a connection.
			CenBdiLogMonitor.endExecutionOK();
		}
		catch (CenBusinessRuleException e) {
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: "+ CenBdiLogMonitor.standardMessage(e.toString(), e));
		}
		catch (isf.servlets.BusinessRuleException e) {
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: "+ CenBdiLogMonitor.standardMessage(e.toString(), e));
		}
		catch (JAXBException e) {
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: "+ CenBdiLogMonitor.standardMessage(e.toString(), e));
		}
		catch (ParseException e) {
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: "+ CenBdiLogMonitor.standardMessage(e.toString(), e));
		}
		catch (MalformedURLException e) {
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: "+ CenBdiLogMonitor.standardMessage(e.toString(), e));
		}
		catch (ServiceException e) {
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: "+ CenBdiLogMonitor.standardMessage(e.toString(), e));
		}
		catch (RemoteException e) {
			e.printStackTrace();
			// Errors from the remote DIV call end here with their own message.
			CenBdiLogMonitor.endExecutionNOK("Error en la comunicación con D4: "+ CenBdiLogMonitor.standardMessage(e.toString(), e));
		}
		finally {
			try {
				// Commits on every exit, including after a caught exception, because
				// obtenerConexion switched autocommit off; without this nothing written through
				// this connection is kept.
				if (conn != null) conn.commit();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			if (conn != null) liberarConexion(conn); 
		}
	}

	/**
	 * Prepara y envia a DIV los componentes contables mensuales y los EOH actualizados.
	 * @param header cabecera con la conexion de OPE
	 * @throws BusinessRuleException
	 */
	private static void start(CenRqHeaderData header) throws isf.servlets.BusinessRuleException, JAXBException, 
														     ParseException, MalformedURLException, 
														     ServiceException, RemoteException
	{
		ResourceBundle errorBDI = null;
		CenRqHeaderData headerBDI = null;
		Timestamp tsFechaActual = null;
		Timestamp tsFechaAlMes  = null;
		// Stays null on any day other than the first of the month, and is then passed as null to
		// setUpdatedEOH.
		Timestamp tsFechaPeriodo = null;
		
		// Set to true on the first of the month even when no component is ready and nothing is
		// sent to DIV.
		boolean bSendPeriod = false;
		
		Object[] components = null;
		
		ObjectFactory   desFtpContFactory = new ObjectFactory();
		
		//Variables para hechos mensuales
		ComponenteContable desFtpContComponenteEOH = null;
		ComponenteContable desFtpContComponenteBruta = null;
		ComponenteContable desFtpContComponenteNeta = null;
		  ComponenteContable desFtpContComponenteFactCarga = null;
		  ComponenteContable desFtpContComponenteGenMax    = null;
		
		Message messageMensual = null;
		String[] idRefOrigen = null;
		String strValor = null;
		long lTypeEnvio = 0L;
		// Counts only the components whose helper call returned true.
		int iNumComponents = 0;
		
		// Must run before the user is built, because the login and password fields stay null until
		// loaded.
		loadCtes();
		errorBDI = CenOpeEnvioDIVHelper.getErrorBundleBDI();
		
		//Se inicializa usuario
		oUser = new User();
		oUser.setLogin(strLoginDiv);
		oUser.setPassword(strPasswordDiv);
		
		//Obtenemos la cabecera necesaria para BDI
		headerBDI = new CenRqHeaderData();
		// Uses the OPE connection but the BDI error bundle, so BDI lookups share this run's
		// transaction.
		CenOpeEnvioDIVHelper.fillHeader(headerBDI,header.getConn(),errorBDI);

		//Preparamos fechas necesarias para el proceso
		Calendar cal = Calendar.getInstance();

		cal.setTime(new Date(System.currentTimeMillis())); 
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0); 
		
		// Time fields were zeroed above so that this value equals its month truncation only on the
		// first day of the month; with the current time left in, the monthly branch would never
		// run.
		tsFechaActual = new Timestamp(cal.getTime().getTime());
		
		//Truncamos la fecha al mes
		tsFechaAlMes = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFechaActual, "MM");
		
		//Preparamos resto de variables
		String strIdTipoRestoPercent = CenOpeShared.getTipoRestoPorcentage();
		String strIdTipoRestoPotMaxima = CenOpeShared.getTipoRestoPotMaxima();
		String strIdTipoRestoPotMaxBruta = CenOpeShared.getTipoRestoPotMaxBruta();
		
		//Nos instanciamos las tablas con las lineas de produccion
		htEneIndispIdSecInv = new Hashtable();
		// The same four tables start empty on each run and are handed to both the net and the
		// gross power calls.
		htEneIndispIdUP = new Hashtable();
		htEneIndispIdUPDet = new Hashtable();
		htEneIndispIdUPDetFather = new Hashtable();
		
		/* 
		 * Evaluamos si la fecha actual es la fecha correspondiente a la liquidacion mensual
		 * Si es asi, se mandan los componentes contables.
		 * En caso contrario se esperan al dia correspondiente del mes 
		 */
		if (tsFechaActual.equals(tsFechaAlMes)) {
			//Es la fecha correcta, enviamos hechos mensuales
			messageMensual = new Message();
			
			
			//Preparamos los valores de los componentes mensuales, empezando por potencia neta y bruta
			
			//Potencia neta
			desFtpContComponenteNeta = desFtpContFactory.createComponenteContable();
			desFtpContComponenteNeta.setTipo(strTipoContDespacho);
			desFtpContComponenteNeta.setSistema(strSistemaOrigen);
			desFtpContComponenteNeta.setDescHecho(strDescHecContableNeta);
			// Net and gross power are sent in unit "W".
			desFtpContComponenteNeta.setUnidadDiv("W");

			//Obtenemos CC
			tsFechaPeriodo = CenBdiDateFunctionsHelper.moveDate(tsFechaAlMes, 0, 0, -1, 0, 0, 0);			
			boolean bIndNeta = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI, strIdTipoRestoPotMaxima, strIdTipoRestoPercent,
	                                                                 NAC, NAC000, POTNETA_CCC_MEX_NAC, "NAC-100", "DDPOTNET", 
	                                                                 tsFechaPeriodo, tsFechaActual, desFtpContComponenteNeta,desFtpContFactory,true,true, false,htEneIndispIdSecInv,htEneIndispIdUP,htEneIndispIdUPDet,htEneIndispIdUPDetFather);
			
			if (bIndNeta) {
				// Formatting uses the OPE header, not the BDI one.
				strValor = CenOpeEnvioDIVHelper.getFormatValue(new Double(desFtpContComponenteNeta.getImpTotalCont()),header);
				// new Double above needs a dot-decimal string, so the comma is only put in after
				// formatting; for example "1234.5" becomes "1234,5". Only net and gross power are
				// reformatted here.
				strValor = strValor.replace('.', ',');
				desFtpContComponenteNeta.setImpTotalCont(strValor);
				iNumComponents++;
			}
			
			//Potencia bruta
			desFtpContComponenteBruta = desFtpContFactory.createComponenteContable();
			desFtpContComponenteBruta.setTipo(strTipoContDespacho);
			desFtpContComponenteBruta.setSistema(strSistemaOrigen);
			desFtpContComponenteBruta.setDescHecho(strDescHecContableBruta);
			desFtpContComponenteBruta.setUnidadDiv("W");			

			//Obtenemos CC
			boolean bIndBruta = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI, strIdTipoRestoPotMaxBruta, strIdTipoRestoPercent,
                                                                      NAC, NAC000, POTBRUTA_CCC_MEX_NAC, "NAC-100", "DDPOTBRUTA", 
                                                                      tsFechaPeriodo, tsFechaActual, desFtpContComponenteBruta,desFtpContFactory,true,true, false,htEneIndispIdSecInv,htEneIndispIdUP,htEneIndispIdUPDet,htEneIndispIdUPDetFather);
			if (bIndBruta) {
				strValor = CenOpeEnvioDIVHelper.getFormatValue(new Double(desFtpContComponenteBruta.getImpTotalCont()),header);
				strValor = strValor.replace('.', ',');
				desFtpContComponenteBruta.setImpTotalCont(strValor);
				iNumComponents++;
			}

			//EOH
			desFtpContComponenteEOH = desFtpContFactory.createComponenteContable();
			desFtpContComponenteEOH.setTipo(strTipoContDespacho);
			desFtpContComponenteEOH.setSistema(strSistemaOrigen);
			desFtpContComponenteEOH.setDescHecho(strDescHecContableEOH);

			//Mediciones
			boolean bIndEOH = CenOpeEnvioDIVHelper.setMesurementsToComponent(header, headerBDI, NAC, EOH_MEX_NAC, 
					                                                         NAC000, "NAC-100", DDEOHCC, "hora", 
					                                                         tsFechaPeriodo, tsFechaActual, desFtpContComponenteEOH, desFtpContFactory);
			
			//Se indica el envio del periodo mensual
			bSendPeriod = true;
			// EOH values are already set by the measurement helper, so no reformatting is done.
			if (bIndEOH) {
				iNumComponents++;
			}
			
			//Factor de carga
			desFtpContComponenteFactCarga = desFtpContFactory.createComponenteContable();
			desFtpContComponenteFactCarga.setTipo(strTipoContDespacho);
			desFtpContComponenteFactCarga.setSistema(strSistemaOrigen);
			desFtpContComponenteFactCarga.setDescHecho(strDescHecContableFactCarga);
			
			// Mediciones factor carga
			boolean bIndFactCarga = CenOpeEnvioDIVHelper.setMesurementsToComponent(header, headerBDI, NAC,
					   FACTCARGA_MEX_NAC, NAC000, "NAC-100", DDEOHCC, "%", tsFechaPeriodo, tsFechaActual,
					   desFtpContComponenteFactCarga, desFtpContFactory);
			
			if (bIndFactCarga) {
				iNumComponents++;
			}

			// Potencia generada maxima
			desFtpContComponenteGenMax = desFtpContFactory.createComponenteContable();
			desFtpContComponenteGenMax.setTipo(strTipoContDespacho);
			desFtpContComponenteGenMax.setSistema(strSistemaOrigen);
			desFtpContComponenteGenMax.setDescHecho(strDescHecContableGeneradaMax);
			
			// Mediciones potencia generada maxima
			boolean bIndGeneradaMax = CenOpeEnvioDIVHelper.setMesurementsToComponent(header, headerBDI, NAC,
					POTGENERADAMAX_MEX_NAC, NAC000, "NAC-100", DDEOHCC, "W", tsFechaPeriodo, tsFechaActual,
					desFtpContComponenteGenMax, desFtpContFactory);
			
			if (bIndGeneradaMax) {
				iNumComponents++;
			}
			
			//Preparamos el objeto a enviar a DIV
			if (iNumComponents > 0) {
				// Next free position in the arrays; advances only for components that were
				// counted.
				int iComponent = 0;
				// Both arrays are sized by the count above, so each flag tested below must match
				// exactly one increment; an extra flag overflows the array and a missing one
				// leaves a null slot.
				components = new Object[iNumComponents];
				idRefOrigen = new String[iNumComponents];
				//Informamos array con los componentes y su idRef correspondiente			
				if (bIndNeta) {
					components[iComponent]  = desFtpContComponenteNeta;
					// Each component gets its own reference from a separate getClaveUnicaDIV call,
					// in the fixed order net, gross, EOH, load factor, maximum generated.
					idRefOrigen[iComponent] = OCEN_DIE + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
					iComponent++;
				}
				if (bIndBruta) {
					components[iComponent] = desFtpContComponenteBruta;
					idRefOrigen[iComponent] = OCEN_DIE + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
					iComponent++;
				}
				if (bIndEOH) {
					components[iComponent] = desFtpContComponenteEOH;
					idRefOrigen[iComponent] = OCEN_DIE + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
					iComponent++;
				}
				if (bIndFactCarga) {
					components[iComponent] = desFtpContComponenteFactCarga;
					idRefOrigen[iComponent] = OCEN_DIE + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
					iComponent++;
				}
				if (bIndGeneradaMax) {
					components[iComponent] = desFtpContComponenteGenMax;
					idRefOrigen[iComponent] = OCEN_DIE + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
					iComponent++;
				}

				// The same send type must reach both construyeMessage and setResponseDIV.
				lTypeEnvio = 0L;
				
				CenOpeEnvioDIVHelper.construyeMessage(components, idRefOrigen, messageMensual, lTypeEnvio, 
						                              tsFechaPeriodo, strSistemaOrigen, strTypeMensual, 
						                              strTypeDiario, strMexNacCompany, USER_ENVIO);
							
				//Enviamos el mensaje por DIV y obtenemos la respuesta
				DIVResponse divResponseMensual = CenOpeEnvioDIVHelper.llamarADIV(messageMensual,strUrlDiv,oUser);
		
				//Preparamos el objeto a enviar a OPE en funcion de la respuesta de DIV
				CenOpeEnvioDIVHelper.setResponseDIV(divResponseMensual,header,lTypeEnvio);
			}; //end if si iNumComponents > 0
		}; //end if si tsFechaActual.equals(tsFechaAlMes)
		
		//Gestiona el envio a DIV de los EOH's actualizados
		CenOpeEnvioDIVHelper.setUpdatedEOH(header, headerBDI , tsFechaPeriodo, tsFechaActual, desFtpContFactory, bSendPeriod,
				                           strSistemaOrigen, strTypeMensual, strTypeDiario, strMexNacCompany, USER_ENVIO,
				                           strTipoContDespacho, strDescHecContableEOH,NAC, EOH_MEX_NAC, NAC000, "NAC-100", DDEOHCC,
				                           strUrlDiv,oUser);
	}

	/**
	 * Método que lanza una excepción en caso de que ocurra algún error SQL
	 * durante la conexión a la bd.
	 * @param  errorBundle tipo ResourceBundle usado para la obtención de un
	 *         mensaje de error.
	 * @return devuelve la conexión.
	 * @throws CenBusinessRuleException lanza una 
	 *         excepcion.
	 */
	private static Connection obtenerConexion(ResourceBundle errorBundle) throws CenBusinessRuleException {
		Pool refPool = null;
		Connection refConnection = null;

		try {
			refPool = Pool.getInstance();
			// The instance is created only for its class name, which must match the name passed to
			// freeConnection.
			CenOpeDDMEXNACBatch cenOpeDDMexNacBatch = new CenOpeDDMEXNACBatch();
			refConnection = refPool.getConnection("dbcenope", cenOpeDDMexNacBatch.getClass().getName());
			// Work stays uncommitted until the commit in main's finally block.
			refConnection.setAutoCommit(false);
			return refConnection;
		} catch (SQLException e) {
			String strKEY = "ErrorWhileOperatingDatabase";
			String strMESSAGE = String_helper.format(errorBundle.getString(strKEY), e.getMessage());
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKEY, strMESSAGE);
		}
	}

	/**
	 * Método usado para liberar la conexión obtenida.
	 * @param connection tipo Connection que es la conexión que será liberada.
	 * @return void.
	 */
	private static void liberarConexion(Connection connection) {
		Pool refPool = null;

		refPool = Pool.getInstance();
		// Pool name and class name must be the same as in obtenerConexion.
		CenOpeDDMEXNACBatch cenOpeDDMexNacBatch = new CenOpeDDMEXNACBatch();
		refPool.freeConnection("dbcenope", cenOpeDDMexNacBatch.getClass().getName(), connection);
	}
	
	/**
	 * Método usado para carga de las constantes
	 * @return void.
	 * @throws CenBusinessRuleException
	 */
	private static void loadCtes() throws CenBusinessRuleException
	{
		//Datos para obtener la conexion con DIV
		strPasswordDiv = CenOpeShared.getPasswordDIV();
		strLoginDiv = CenOpeShared.getLoginDIV();
				
		strSistemaOrigen = CenOpeShared.getSistemaOrigenDIV();
					
		strUrlDiv = CenOpeShared.getUrlDIV();
		
		//Tipo de componente contable
		strTipoContDespacho = CenOpeShared.getTipoContDespachoDIV();
		
		//Tipo componente contable diario
		strTipoContDespachoDiaria = CenOpeShared.getTipoContDespachoDiariaDIV();
		
		//Descripcion HECHOS CONTABLES
		strDescHecContableEOH = CenOpeShared.getDescHechoContableEOH();
		strDescHecContableNeta = CenOpeShared.getDescHechoContablePotNeta();
		strDescHecContableBruta = CenOpeShared.getDescHechoContablePotBruta();
		strDescHecContableFactCarga = CenOpeShared.getDescHechoContableFactCarga();
		strDescHecContableGeneradaMax = CenOpeShared.getDescHechoContablePotGeneradaMax();
		
		//Tipo de generacion de hecho contable
		strTypeDiario  = CenOpeShared.getTipoHechoContableDiario();
		strTypeMensual = CenOpeShared.getTipoHechoContableMensual();
		
		//Maestro donde recuperar los hechos
		strMexNacCompany = CenOpeShared.getCompanyMEXNAC();	
	}
}

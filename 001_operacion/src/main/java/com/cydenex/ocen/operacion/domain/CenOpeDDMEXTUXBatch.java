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
 * Batch that, when its interface is enabled, sends monthly accounting components to DIV on the
 * first day of the month and then calls setUpdatedEOH on every run. All of its state is static and
 * is refilled by each call to start, so one run per JVM is assumed.
 */
public class CenOpeDDMEXTUXBatch {

	/**
	 * Construye una instancia de la clase CenOpeDDMEXTUXBatch
	 */
	public CenOpeDDMEXTUXBatch() {
	}

	@Override
	public String toString() {
		// This class has no instance fields, so this output shows no batch state.
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Método main de la clase CenOpeDDMEXTUXBatch
	 * 
	 * @param args :
	 *            argumentos de la clase (es un batch por lo que no tiene)
	 */
	public static void main(String[] args) {
		// Acceso a la conexion
		Connection conn = null;
		// Bundle para el caso Error DAT
		ResourceBundle errorBundle = null;
		// Cabecera de la petición
		CenRqHeaderData header = null;
		// Indica si la ejecucion ha terminado sin errores
		boolean bCommit = false;
		try {
			// inicializamos log
			CenBdiLogMonitor.initExecution("OCENOPDD");
			// When the interface is disabled, no connection is opened and the run still ends as
			// OK.
			if (CenOpeShared.getEnableInterfazDDMEXTUX()) {
				// Obtenemos el DAT de error
				errorBundle = CenOpeEnvioDIVHelper.getErrorBundleOPE();
				// Obtenemos la conexion
				conn = obtenerConexion(errorBundle);

				// Creamos la cabecera de la peticion
				header = new CenRqHeaderData();
				// Para obtener los parametros propios para que funcione el
				// servicio carga en la cabecera el usuario, el tipo de idioma,
				// el tipo de error, ...
				CenOpeEnvioDIVHelper.fillHeader(header, conn, errorBundle);

				// start reads the connection through header, so fillHeader must have stored it
				// first.
				start(header);
				bCommit = true;
			}
			// Se cierra la ejecución Batch poniendo en el log que la operación
			// se ha realizado correctamente.
			CenBdiLogMonitor.endExecutionOK();
		} catch (CenBusinessRuleException e) {
			// Unchecked exceptions are not caught here. In that case neither endExecutionOK nor
			// endExecutionNOK is called, although the finally block still runs.
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
			return;
		} catch (BusinessRuleException e) {
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
			return;
		} catch (JAXBException e) {
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
			return;
		} catch (ParseException e) {
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
			return;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
			return;
		} catch (ServiceException e) {
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
			return;
		} catch (RemoteException e) {
			e.printStackTrace();
			// Only the RemoteException branch logs a communication failure. Every other checked
			// exception is logged as unexpected.
			CenBdiLogMonitor.endExecutionNOK("Error en la comunicación con D4: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
			return;
		} finally {
			// This finally block runs after every catch as well, because each one returns.
			// Whenever a connection was obtained, work is committed only if start completed, and
			// work done before a caught or uncaught exception is rolled back.
			try {
				if (conn != null && bCommit)
					conn.commit();
				else if (conn != null)
					conn.rollback();
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
			// The connection is released even if the commit or rollback threw, because the
			// SQLException is caught above.
			if (conn != null)
				liberarConexion(conn);
		}
	}

	/**
	 * Método que inicia la ejecución
	 * 
	 * @param header
	 *            Cabecera con información de parámetros propios
	 * @throws BusinessRuleException
	 *             si ocurre algún error relativo a la lógica del negocio
	 * @throws JAXBException
	 *             si ocurre un error al invocar a un método del servicio web
	 * @throws ParseException
	 *             si ocurre un error al convertir un objeto String en otro Date
	 * @throws MalformedURLException
	 *             si ocurre un error sobre la URL usada para obtener el servicio
	 * @throws ServiceException
	 *             si ocurre un error sobre el servicio
	 * @throws RemoteException
	 *             si ocurre un error remoto
	 */
	private static void start(CenRqHeaderData header) throws BusinessRuleException, JAXBException, ParseException, MalformedURLException, ServiceException,
			RemoteException {

		// Bundle de error
		ResourceBundle errorBDI = null;
		// Cabecera de la peticion
		CenRqHeaderData headerBDI = null;
		// Fecha en curso
		Timestamp tsFechaActual = null;
		// Fecha del primer dia del mes actual
		Timestamp tsFechaAlMes = null;
		// Indica el periodo (para el EOH y tambien para el resto de estimaciones)
		Timestamp tsFechaPeriodo = null;
		// Indica si se envia componente de tipo periodo
		boolean bSendPeriod = Boolean.FALSE.booleanValue();
		// Conjunto de componentes contables de la peticion mensual
		Object[] components = null;
		// Procedemos a inicializar para la interfaz DIV las variable que usaremos

		ObjectFactory desFtpContFactory = new ObjectFactory();
		// Componente EOH (datos mensuales)
		ComponenteContable desFtpContComponenteEOH = null;
		// Componente Potencia Bruta
		ComponenteContable desFtpContComponenteBruta = null;
		// Componente Potencia Neta
		ComponenteContable desFtpContComponenteNeta = null;
		// Componente Factor carga
		ComponenteContable desFtpContComponenteFactCarga = null;
		// Componente Potencia generada máxima
		ComponenteContable desFtpContComponenteGenMax = null;

		// Mensaje de las peticiones mensuales
		Message messageMensual = null;

		// Identificativo de referencia del origen para mensual
		String[] idRefOrigen = null;
		// El valor a insertar en el recurso web
		String strValor = null;
		// Tipo de envio
		long lTypeEnvio = 0;
		// Número de componentes que van a ser enviados en el message
		int iNumComponents = 0;

		// The static strings and credentials stay null until loadCtes runs, so it must come before
		// the User and the components are built.
		loadCtes();
		// Procedemos a sacar la información de disponibilidad técnica e indisponibilidad
		// Obtenemos el DAT de error
		errorBDI = CenOpeEnvioDIVHelper.getErrorBundleBDI();

		// Inicializamos los datos del usuario
		oUser = new User();
		oUser.setLogin(strLoginDiv);
		oUser.setPassword(strPasswordDiv);

		// Inicializamos la cabecera comun
		headerBDI = new CenRqHeaderData();
		// headerBDI shares the batch connection but carries the BDI error bundle. Anything written
		// through it is committed or lost with the rest in main.
		CenOpeEnvioDIVHelper.fillHeader(headerBDI, header.getConn(), errorBDI);

		// Obtenemos la fecha actual
		Calendar cal = Calendar.getInstance();
		// The time is cut to midnight so the equals test against the truncated month start can
		// match. A run at 14:35 on the 1st gives 00:00 of the 1st, which equals tsFechaAlMes. On
		// any other day they differ and no monthly data is sent.
		cal.setTime(new Date(System.currentTimeMillis()));
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		tsFechaActual = new Timestamp(cal.getTime().getTime());

		// Retrocedemos al primer dia del mes
		tsFechaAlMes = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFechaActual, "MM");

		// Obtenemos el porcentage reparto resto
		String strIdTipoRestoPercent = CenOpeShared.getTipoRestoPorcentage();
		// Obtenemos el tipo de reparto resto de potencia maxima
		String strIdTipoRestoPotMaxima = CenOpeShared.getTipoRestoPotMaxima();
		// Obtenemos el tipo de reparto resto de potencia maxima bruta
		String strIdTipoRestoPotMaxBruta = CenOpeShared.getTipoRestoPotMaxBruta();

		// Hashtable que guarda la relación de los Id de elemento red y su valor de id_seq en ENE_INDISP
		htEneIndispIdSecInv = new Hashtable();
		// Hashtable que guarda la relación de los Id de elemento red UP (grupos) y su valor de id_seq en ENE_INDISP
		htEneIndispIdUP = new Hashtable();
		// Hashtable que guarda la relación de los Id de elemento red UP (grupos) y su valor de id_seq en ENE_INDISP_DET
		htEneIndispIdUPDet = new Hashtable();
		// Hashtable que guarda la relación de los Id de elemento red UP (grupos) y su valor de id_seq en ENE_INDISP_DET padre
		htEneIndispIdUPDetFather = new Hashtable();

		// Solo el primer dia del mes se envian los datos mensuales
		if (tsFechaActual.equals(tsFechaAlMes)) {

			// Creamos los objetos necesarios y le damos el primer nivel de informacion
			messageMensual = new Message();

			// Creamos componente de potencia neta
			desFtpContComponenteNeta = desFtpContFactory.createComponenteContable();
			desFtpContComponenteNeta.setTipo(strTipoContDespacho);
			desFtpContComponenteNeta.setSistema(strSistemaOrigen);
			desFtpContComponenteNeta.setDescHecho(strDescHecContableNeta);
			desFtpContComponenteNeta.setUnidadDiv("W");

			// El periodo se situa un dia atras
			tsFechaPeriodo = CenBdiDateFunctionsHelper.moveDate(tsFechaAlMes, 0, 0, -1, 0, 0, 0);
			// Metemos la potencia neta y la disponibilidad tecnica
			boolean bIndNeta = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI, strIdTipoRestoPotMaxima, strIdTipoRestoPercent, TUX,
				TUX000, POTNETA_CCC_MEX_TUX, "TUX-100", "DDPOTNET", tsFechaPeriodo, tsFechaActual,
				desFtpContComponenteNeta, desFtpContFactory, true, true, Boolean.FALSE.booleanValue(), htEneIndispIdSecInv, htEneIndispIdUP,
				htEneIndispIdUPDet, htEneIndispIdUPDetFather);
			// Nos aseguramos de que exista algun valor antes de incrementar el componente
			if (bIndNeta) {
				// At this point ImpTotalCont must be text that Double accepts, with a dot decimal.
				// The value that is sent uses a comma, so a formatted 1234.5 goes out as 1234,5.
				// Only the net and gross components are reformatted this way. EOH, load factor and
				// max generated keep whatever setMesurementsToComponent wrote.
				strValor = CenOpeEnvioDIVHelper.getFormatValue(new Double(desFtpContComponenteNeta.getImpTotalCont()), header);
				// Nos aseguramos de cambiar el . por la ,
				strValor = strValor.replace('.', ',');
				desFtpContComponenteNeta.setImpTotalCont(strValor);

				// The count only includes components that got a value. It sizes the arrays below
				// exactly, so the fill order must test the same flags.
				iNumComponents++;
			}

			// Creamos componente de potencia bruta
			desFtpContComponenteBruta = desFtpContFactory.createComponenteContable();
			// The four Hashtables were recreated earlier in this call and are passed to both
			// setPotAndDispTec calls. The gross call therefore sees the entries the net call left.
			desFtpContComponenteBruta.setTipo(strTipoContDespacho);
			desFtpContComponenteBruta.setSistema(strSistemaOrigen);
			desFtpContComponenteBruta.setDescHecho(strDescHecContableBruta);
			desFtpContComponenteBruta.setUnidadDiv("W");

			// Metemos la potencia bruta y la disponibilidad tecnica
			boolean bIndBruta = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI, strIdTipoRestoPotMaxBruta, strIdTipoRestoPercent, TUX,
				TUX000, POTBRUTA_CCC_MEX_TUX, "TUX-100", "DDPOTBRUTA", tsFechaPeriodo, tsFechaActual,
				desFtpContComponenteBruta, desFtpContFactory, true, true, Boolean.FALSE.booleanValue(), htEneIndispIdSecInv, htEneIndispIdUP,
				htEneIndispIdUPDet, htEneIndispIdUPDetFather);

			// Nos aseguramos de que exista algun valor antes de incrementar el componente
			if (bIndBruta) {

				strValor = CenOpeEnvioDIVHelper.getFormatValue(new Double(desFtpContComponenteBruta.getImpTotalCont()), header);
				// Nos aseguramos de cambiar el . por la ,
				strValor = strValor.replace('.', ',');
				desFtpContComponenteBruta.setImpTotalCont(strValor);

				iNumComponents++;
			}

			// EOH
			// Creamos componente de EOH
			desFtpContComponenteEOH = desFtpContFactory.createComponenteContable();
			desFtpContComponenteEOH.setTipo(strTipoContDespacho);
			desFtpContComponenteEOH.setSistema(strSistemaOrigen);
			desFtpContComponenteEOH.setDescHecho(strDescHecContableEOH);

			// Obtenemos informacion para el EOH de la central
			boolean bIndEOH = CenOpeEnvioDIVHelper.setMesurementsToComponent(header, headerBDI, TUX, EOH_MEX_TUX, TUX000, "TUX-100",
				DDEOHCC, "hora", tsFechaPeriodo, tsFechaActual, desFtpContComponenteEOH, desFtpContFactory);

			// Marcamos que hay componente de periodo
			bSendPeriod = true;

			// Nos aseguramos de que exista algun valor antes de incrementar el componente
			if (bIndEOH)
				iNumComponents++;

			// Creamos componente de Factor de carga
			desFtpContComponenteFactCarga = desFtpContFactory.createComponenteContable();
			desFtpContComponenteFactCarga.setTipo(strTipoContDespacho);
			desFtpContComponenteFactCarga.setSistema(strSistemaOrigen);
			desFtpContComponenteFactCarga.setDescHecho(strDescHecContableFactCarga);

			// Obtenemos informacion para Factor de carga
			boolean bIndFactCarga = CenOpeEnvioDIVHelper.setMesurementsToComponent(header, headerBDI, TUX, FACTCARGA_MEX_TUX, TUX000,
				"TUX-100", DDEOHCC, "%", tsFechaPeriodo, tsFechaActual, desFtpContComponenteFactCarga, desFtpContFactory);

			// Nos aseguramos de que exista algun valor antes de incrementar el componente
			if (bIndFactCarga)
				iNumComponents++;

			// Creamos componente de Potencia generada máxima
			desFtpContComponenteGenMax = desFtpContFactory.createComponenteContable();
			desFtpContComponenteGenMax.setTipo(strTipoContDespacho);
			desFtpContComponenteGenMax.setSistema(strSistemaOrigen);
			desFtpContComponenteGenMax.setDescHecho(strDescHecContableGeneradaMax);

			// Obtenemos informacion para Potencia generada máxima
			boolean bIndGeneradaMax = CenOpeEnvioDIVHelper.setMesurementsToComponent(header, headerBDI, TUX, POTGENERADAMAX_MEX_TUX, TUX000,
				"TUX-100", DDEOHCC, "W", tsFechaPeriodo, tsFechaActual, desFtpContComponenteGenMax, desFtpContFactory);

			// Nos aseguramos de que exista algun valor antes de incrementar el componente
			if (bIndGeneradaMax)
				iNumComponents++;

			// Procedemos a realizar el envio a la DIV (si tenemos algo)
			if (iNumComponents > 0) {

				// Indice para el set de componentes
				int iComponent = 0;
				// Inicializamos las arrays de componentes e identificadores de referencia
				components = new Object[iNumComponents];
				// This is a parallel array: idRefOrigen[i] is the reference for components[i].
				idRefOrigen = new String[iNumComponents];

				// Añadimos el componente de potencia neta al request
				if (bIndNeta) {
					// Each slot is filled only under the same flag that raised iNumComponents, so
					// iComponent ends equal to the array length. A new component needs both a
					// count step and a fill step, or the arrays overflow or keep null slots.
					components[iComponent] = desFtpContComponenteNeta;
					// getClaveUnicaDIV is called once per component rather than once per message.
					idRefOrigen[iComponent] = OCEN_DIE + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
					iComponent++;
				}
				// Añadimos el componente de potencia bruta al request
				if (bIndBruta) {
					components[iComponent] = desFtpContComponenteBruta;
					idRefOrigen[iComponent] = OCEN_DIE + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
					iComponent++;
				}
				// Añadimos el componente de EOH al request
				if (bIndEOH) {
					components[iComponent] = desFtpContComponenteEOH;
					idRefOrigen[iComponent] = OCEN_DIE + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
					iComponent++;
				}
				// Añadimos el componente de Factor de carga al request
				if (bIndFactCarga) {
					components[iComponent] = desFtpContComponenteFactCarga;
					idRefOrigen[iComponent] = OCEN_DIE + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
					iComponent++;
				}
				// Añadimos el componente de Potencia generada máxima al request
				if (bIndGeneradaMax) {
					components[iComponent] = desFtpContComponenteGenMax;
					idRefOrigen[iComponent] = OCEN_DIE + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
					iComponent++;
				}

				// Tipo de envio
				lTypeEnvio = 0L;
				// Insertamos la construccion del mensaje.
				CenOpeEnvioDIVHelper.construyeMessage(components, idRefOrigen, messageMensual, lTypeEnvio, tsFechaPeriodo, strSistemaOrigen,
					strTypeMensual, strTypeDiario, strMexTuxCompany, USER_ENVIO);

				// Procedemos a "ejecutar" el envio a la DIV
				DIVResponse divResponseMensual = CenOpeEnvioDIVHelper.llamarADIV(messageMensual, strUrlDiv, oUser);
				// Ahora procedemos a revisar la respuesta
				CenOpeEnvioDIVHelper.setResponseDIV(divResponseMensual, header, lTypeEnvio);
			}

		}

		// This runs on every execution. On days other than the first, tsFechaPeriodo is still null
		// and bSendPeriod is false. On the first day, tsFechaPeriodo is one day before the month
		// start, the last day of the previous month. bSendPeriod is true then even if the EOH
		// component got no value.
		CenOpeEnvioDIVHelper.setUpdatedEOH(header, headerBDI, tsFechaPeriodo, tsFechaActual, desFtpContFactory, bSendPeriod, strSistemaOrigen,
			strTypeMensual, strTypeDiario, strMexTuxCompany, USER_ENVIO, strTipoContDespacho, strDescHecContableEOH, TUX, EOH_MEX_TUX, TUX000,
			"TUX-100", DDEOHCC, strUrlDiv, oUser);
	}

	/**
	 * Método que obtiene una conexión a base de datos
	 * 
	 * @param errorBundle
	 *            mensaje
	 * @return obtiene una conexión a base de datos
	 * @throws CenBusinessRuleException
	 */
	private static Connection obtenerConexion(ResourceBundle errorBundle) throws CenBusinessRuleException {
		Pool refPool = null;
		Connection refConnection = null;
		String strKEY = null;
		String strMESSAGE = null;
		try {
			refPool = Pool.getInstance();
			// The instance exists only to supply the class name. The pair "dbcenope" and this name
			// must match the pair used in liberarConexion.
			CenOpeDDMEXTUXBatch cenOpeDDMexTuxBatch = new CenOpeDDMEXTUXBatch();
			refConnection = refPool.getConnection("dbcenope", cenOpeDDMexTuxBatch.getClass().getName());
			// Autocommit is off, so nothing is committed until the finally block in main.
			refConnection.setAutoCommit(Boolean.FALSE.booleanValue());
		} catch (SQLException e) {
			strKEY = "ErrorWhileOperatingDatabase";
			strMESSAGE = String_helper.format(errorBundle.getString(strKEY), e.getMessage());
			// Any pool or driver SQLException leaves here as a CenBusinessRuleException with code
			// -100.
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKEY, strMESSAGE);
		}
		return refConnection;
	}

	/**
	 * Método que libera la conexión a base de datos
	 * 
	 * @param connection
	 *            conexion a base de datos
	 */
	private static void liberarConexion(Connection connection) {
		Pool refPool = null;

		refPool = Pool.getInstance();
		CenOpeDDMEXTUXBatch cenOpeDDMexTuxBatch = new CenOpeDDMEXTUXBatch();
		refPool.freeConnection("dbcenope", cenOpeDDMexTuxBatch.getClass().getName(), connection);
	}

	/**
	 * Método para cargar las constantes
	 * 
	 * @throws CenBusinessRuleException
	 */
	private static void loadCtes() throws CenBusinessRuleException {
		// password DIV
		strPasswordDiv = CenOpeShared.getPasswordDIV();
		// Login DIV
		strLoginDiv = CenOpeShared.getLoginDIV();
		// Sistema de origen
		strSistemaOrigen = CenOpeShared.getSistemaOrigenDIV();
		// URL del servicio web
		strUrlDiv = CenOpeShared.getUrlDIV();
		// Tipo de componente contable SGE movement
		strTipoContDespacho = CenOpeShared.getTipoContDespachoDIV();
		// Tipo de componente contable SGE movement diario
		strTipoContDespachoDiaria = CenOpeShared.getTipoContDespachoDiariaDIV();

		// Descripcion de hecho contable EOH
		strDescHecContableEOH = CenOpeShared.getDescHechoContableEOH();
		// Descripcion de hecho contable neta
		strDescHecContableNeta = CenOpeShared.getDescHechoContablePotNeta();
		// Descripcion de hecho contable bruta
		strDescHecContableBruta = CenOpeShared.getDescHechoContablePotBruta();
		// Descripcion de hecho contable Factor carga
		strDescHecContableFactCarga = CenOpeShared.getDescHechoContableFactCarga();
		// Descripcion de hecho contable Potencia generada máxima
		strDescHecContableGeneradaMax = CenOpeShared.getDescHechoContablePotGeneradaMax();

		// Obtenemos los valores que contiene 'TYPE'
		strTypeDiario = CenOpeShared.getTipoHechoContableDiario();
		// Obtenemos los valores que contiene 'TYPE'
		strTypeMensual = CenOpeShared.getTipoHechoContableMensual();
		// Obtenemos la compañia MEXTUX
		strMexTuxCompany = CenOpeShared.getCompanyMEXTUX();
	}

	// Usuario de DIV
	private static User oUser = null;
	/**
	 * Every one of these is null until loadCtes sets it from CenOpeShared.
	 */
	private static String strMexTuxCompany = null;
	private static String strTypeMensual = null;
	private static String strTypeDiario = null;
	private static String strDescHecContableBruta = null;
	private static String strDescHecContableNeta = null;
	private static String strDescHecContableEOH = null;
	private static String strDescHecContableFactCarga = null;
	private static String strDescHecContableGeneradaMax = null;
	/**
	 * The same accounting type is put on all five monthly components and is also passed to
	 * setUpdatedEOH.
	 */
	private static String strTipoContDespacho = null;
	// Tipo de componente contable SGE
	private static String strTipoContDespachoDiaria = null;
	// La url del web service
	private static String strUrlDiv = null;
	// El sistema de origen
	private static String strSistemaOrigen = null;
	// Login DIV
	private static String strLoginDiv = null;
	// Contraseña DIV
	private static String strPasswordDiv = null;
	// Constante para el 'tipo de error BDI'
	private static final int ERROR_BUSSINES_CODE = -100;
	// Etiqueta Potencia Neta
	private static final String POTNETA_CCC_MEX_TUX = "POTNETA_CCC_MEX_TUX";
	// Etiqueta Potencia Bruta
	private static final String POTBRUTA_CCC_MEX_TUX = "POTBRUTA_CCC_MEX_TUX";
	// Etiqueta EOH
	private static final String EOH_MEX_TUX = "EOH_MEX_TUX";
	// Etiqueta Factor de carga
	private static final String FACTCARGA_MEX_TUX = "FACTCARGA_MEX_TUX";
	// Etiqueta Potencia generada máxima
	private static final String POTGENERADAMAX_MEX_TUX = "POTGENERADAMAX_TUX";
	// Etiqueta Unidad de Programación
	private static final String TUX000 = "TUX000";
	// Etiqueta Central
	private static final String TUX = "TUX";
	// Etiqueta contexto de mercado
	private static final String DDEOHCC = "DDEOHCC";
	// Constante que identifica la cadena que forma parte del id referencia origen
	private static final String OCEN_DIE = "OCEN_DIE";
	// Constante que identifica el usuario cuando se envía a través de BATCH
	private static final String USER_ENVIO = "BATCH";

	// Hashtable que guarda la relación de los Id de elemento red y su valor de id_seq en ENE_INDISP
	private static Hashtable htEneIndispIdSecInv = null;
	// Hashtable que guarda la relación de los Id de elemento red UP (grupos) y su valor de id_seq en ENE_INDISP
	private static Hashtable htEneIndispIdUP = null;
	// Hashtable que guarda la relación de los Id de elemento red UP (grupos) y su valor de id_seq en ENE_INDISP_DET
	private static Hashtable htEneIndispIdUPDet = null;
	// Hashtable que guarda la relación de los Id de elemento red UP (grupos) y su valor de id_seq en ENE_INDISP_DET padre
	private static Hashtable htEneIndispIdUPDetFather = null;
}

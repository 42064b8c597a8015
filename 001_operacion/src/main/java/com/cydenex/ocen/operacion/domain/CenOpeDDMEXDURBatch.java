/*
 * Runs as a scheduled batch that reads plant measurements through a BDI header and sends
 * accounting components to the DIV web service, then always hands EOH updates to a helper. main
 * opens a pooled connection only when the interface flag is on, fills the shared header and calls
 * start. start loads configuration into static fields and resolves the query date; on the first
 * day of its month it builds up to five components, sends any that were filled in one message and
 * processes the response. The static fields and hashtables are shared state reset by each start
 * call, so loadCtes must run before any of them is read.
 */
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
import isf.util.log.Log;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.xml.bind.JAXBException;
import javax.xml.rpc.ServiceException;

/**
 * Batch que obtiene de la BDI los valores de potencia neta, potencia bruta, EOH, factor de carga y
 * potencia generada máxima y los envía al DIV.
 * <p>El envío mensual sólo se realiza cuando la fecha de consulta es el primer día del mes.
 * Después se envían siempre las actualizaciones de EOH.</p>
 */
public class CenOpeDDMEXDURBatch
{

	public CenOpeDDMEXDURBatch()
	{
		super();
	}
	
	/**
	 * Devuelve el estado de la instancia en un String.
	 */
	public String toString()
	{
		return ObjectAnalyzer.toString( this, false, true );
	}

	/**
	 * @param args fecha de consulta opcional en formato dd/MM/yyyy
	 */
	public static void main(String[] args)
	{
		java.sql.Connection conn = null;
		ResourceBundle errorBundle = null;
		CenRqHeaderData header=null;
		
		_logInstance.trace( "BEGIN CenOpeDDMEXDURBatch" );
		
	  try 
	  {
	  	// Opens the monitored execution before the flag check, so disabled runs are also recorded;
	  	// every path below closes it with endExecutionOK or endExecutionNOK.
	  	CenBdiLogMonitor.initExecution("OCENOPDD");
			// When the interface is disabled no connection is opened, conn stays null and the
			// finally block skips both commit and release.
			if(CenOpeShared.getEnableInterfazDDMEXDUR())
			{
			        _logInstance.trace("Interfaz habilitado.");	
				    errorBundle = CenOpeEnvioDIVHelper.getErrorBundleOPE();
					// The connection comes back with auto-commit off, so nothing written through
					// it persists until the commit in the finally block.
					conn = obtenerConexion( errorBundle );
					// start reads the connection back from this header with getConn to fill its
					// own BDI header, so fillHeader must run before start.
					header = new CenRqHeaderData();
					//Rellenamos la cabecera común a todos los objetos.
					CenOpeEnvioDIVHelper.fillHeader( header, conn, errorBundle );
					start(header,args);	
			}
			else
			{
			        _logInstance.trace("Interfaz deshabilitado.");			
				
			}
		  	CenBdiLogMonitor.endExecutionOK();
	  }
	  catch(CenBusinessRuleException e)
	  {
			// Every catch branch reports the same way; only the RemoteException branch uses a
			// different prefix, for failures of the remote call.
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK( "Error inesperado: "+CenBdiLogMonitor.standardMessage( e.toString(), e ) );
	  }
	  catch(BusinessRuleException e)
	  {
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK( "Error inesperado: "+CenBdiLogMonitor.standardMessage( e.toString(), e ) );
	  }
	  catch(JAXBException e)
	  {
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK( "Error inesperado: "+CenBdiLogMonitor.standardMessage( e.toString(), e ) );
	  }
	  catch(ParseException e)
	  {
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK( "Error inesperado: "+CenBdiLogMonitor.standardMessage( e.toString(), e ) );
	  }
	  catch(MalformedURLException e)
	  {
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK( "Error inesperado: "+CenBdiLogMonitor.standardMessage( e.toString(), e ) );
	  }
	  catch(ServiceException e)
	  {
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK( "Error inesperado: "+CenBdiLogMonitor.standardMessage( e.toString(), e ) );
	  }
	  catch(RemoteException e)
	  {
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK( "Error en la comunicación con D4: "+CenBdiLogMonitor.standardMessage( e.toString(), e ) );
	  }
		finally {		  
			// The commit runs even when an exception ended the try block, so anything already
			// written through the connection is kept; an SQLException here is only printed and the
			// release still follows.
			try 
			{
				if ( conn != null )
					conn.commit();
			} 
			catch (java.sql.SQLException ex) 
			{
				ex.printStackTrace();
			}
			
			if ( conn != null )
				liberarConexion( conn );
		}
		
		_logInstance.trace( "END CenOpeDDMEXDURBatch" );		
	}
	
/**
 * Sends the monthly components and the EOH updates for the date given in args[0], or for today
 * when no argument is passed. It needs header to already carry an open connection, since headerBDI
 * is filled from it.
 */
private static void start(CenRqHeaderData header,String[] args) throws BusinessRuleException, JAXBException, ParseException, MalformedURLException,ServiceException,RemoteException
{
	ResourceBundle errorBDI = null;
	CenRqHeaderData headerBDI = null;
	java.sql.Timestamp tsFechaActual = null;
	java.sql.Timestamp tsFechaAlMes = null;
	java.sql.Timestamp tsFechaPeriodo = null;
	boolean bSendPeriod=false;
	Object[] components=null;
	ObjectFactory desFtpContFactory = new ObjectFactory();
	ComponenteContable desFtpContComponenteEOH=null;
	ComponenteContable desFtpContComponenteBruta=null;
	ComponenteContable desFtpContComponenteNeta=null;
	ComponenteContable desFtpContComponenteFactCarga=null;
	ComponenteContable desFtpContComponenteGenMax=null;
	Message messageMensual=null;
	String[] idRefOrigen=null;
	String strValor=null;
	long lTypeEnvio=0;
	int iNumComponents=0;

	//Cargamos la configuración
	loadCtes();
	
	//Obtenemos bundle del error.
	errorBDI = CenOpeEnvioDIVHelper.getErrorBundleBDI();
	// The user is built after loadCtes because it reads the login and password that call stores.
	oUser = new User();
	oUser.setLogin(strLoginDiv);
	oUser.setPassword(strPasswordDiv);

	// A second header is built on the same connection but with the BDI error bundle; the helpers
	// below receive headerBDI for their BDI reads, and some receive both headers.
	headerBDI = new CenRqHeaderData();
	CenOpeEnvioDIVHelper.fillHeader( headerBDI, header.getConn(), errorBDI );
	
	Date fecha = null;
	Calendar cal = Calendar.getInstance();
	// Only args[0] is used and extra arguments are ignored. A value that does not parse as
	// dd/MM/yyyy makes parse throw ParseException, which main reports.
	if(args == null || args.length == 0 )
	{
		//Inicializo el calendario
		cal.setTime( new Date(System.currentTimeMillis()) );
	}
	else
	{
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		Log.getInstance().info("Fecha/Hora introducida por parametro es :" + args[0]);
		fecha = df.parse(args[0]) ;
		cal.setTime(fecha);
	}
	// Clearing the time fields sets the date to midnight, so a run at any hour of the first day
	// can still equal the month-truncated timestamp in the check below.
	cal.set( Calendar.HOUR_OF_DAY, 0 );
	cal.set( Calendar.MINUTE, 0 );
	cal.set( Calendar.SECOND, 0 );
	cal.set( Calendar.MILLISECOND, 0 );
	Log.getInstance().info("Fecha de consulta:" + cal.getTime());
	tsFechaActual = new java.sql.Timestamp( cal.getTime().getTime() );
	
	//Truncamos la fecha actual al primer día del mes
	tsFechaAlMes = CenBdiDateFunctionsHelper.truncDate( headerBDI, tsFechaActual, "MM" );
	
	//Obtenemos los id tipo resto
	String strIdTipoRestoPercent = CenOpeShared.getTipoRestoPorcentage();
	// Net and gross power use different resto types but share the percentage type.
	String strIdTipoRestoPotMaxima = CenOpeShared.getDdTipoRestoPotNeta();
	String strIdTipoRestoPotMaxBruta = CenOpeShared.getDdTipoRestoPotBruta();
	
	//Inicializamos las Hashtables
	htEneIndispIdSecInv = new Hashtable();
	// The hashtables are replaced on each start call and then passed to both setPotAndDispTec
	// calls, so the gross-power call sees whatever the net-power call left in them.
	htEneIndispIdUP = new Hashtable();
	htEneIndispIdUPDet = new Hashtable();
	htEneIndispIdUPDetFather = new Hashtable();
	
	//Sólo el primer día del mes se envían los datos mensuales
	if( tsFechaActual.equals( tsFechaAlMes ) )
	{
		// tsFechaPeriodo gets a value and bSendPeriod can become true only in this branch; on
		// other days both reach setUpdatedEOH as null and false.
		messageMensual = new Message();

		desFtpContComponenteNeta = desFtpContFactory.createComponenteContable();
		desFtpContComponenteNeta.setTipo( strTipoContDespacho );
		desFtpContComponenteNeta.setSistema( strSistemaOrigen );
		desFtpContComponenteNeta.setDescHecho( strDescHecContableNeta );
		// Power components get their unit W set here, while the measurement components below pass
		// their unit as an argument.
		desFtpContComponenteNeta.setUnidadDiv("W");

		//desFtpContComponenteNeta
		tsFechaPeriodo = CenBdiDateFunctionsHelper.moveDate( tsFechaAlMes, 0, 0, -1, 0, 0, 0 );
		// setPotAndDispTec fills the component from tsFechaPeriodo and tsFechaActual and returns
		// whether it did; a false result leaves the component out of the count and out of the
		// message.
		boolean bIndNeta = CenOpeEnvioDIVHelper.setPotAndDispTec( headerBDI, 
																												 strIdTipoRestoPotMaxima, 
																												 strIdTipoRestoPercent,
																												 DUR,
																												 DUR000,
																												 POTNETA_CCC_MEX_DUR,
																												 "DUR-100",
																												 "DDPOTNET",
																												 tsFechaPeriodo,
																												 tsFechaActual,
																												 desFtpContComponenteNeta,
																												 desFtpContFactory,
																												 true,
																												 true,
																												 false,
																												 htEneIndispIdSecInv,
																												 htEneIndispIdUP,
																												 htEneIndispIdUPDet,
																												 htEneIndispIdUPDetFather);
		if ( bIndNeta )
		{
	    // The stored total is parsed as a Double, reformatted through the header, and its decimal
	    // point is turned into a comma, so a formatted 1500.25 is stored as 1500,25.
	    strValor=CenOpeEnvioDIVHelper.getFormatValue( new Double(desFtpContComponenteNeta.getImpTotalCont()), header );
	    strValor=strValor.replace('.',',');
	    desFtpContComponenteNeta.setImpTotalCont(strValor);
	    iNumComponents++;
		}

		//Rellenamos los datos para la componente contable Potencia Maxima Bruta
		//desFtpContComponenteBruta.
		desFtpContComponenteBruta = desFtpContFactory.createComponenteContable();
		desFtpContComponenteBruta.setTipo( strTipoContDespacho );
		desFtpContComponenteBruta.setSistema( strSistemaOrigen );
		desFtpContComponenteBruta.setDescHecho( strDescHecContableBruta );
		desFtpContComponenteBruta.setUnidadDiv("W");

		// Same call as for net power, with the gross-power resto type and identifier and the same
		// hashtables.
		boolean bIndBruta = CenOpeEnvioDIVHelper.setPotAndDispTec( headerBDI, 
																												 strIdTipoRestoPotMaxBruta, 
																												 strIdTipoRestoPercent,
																												 DUR,
																												 DUR000,
																												 POTBRUTA_CCC_MEX_DUR,
																												 "DUR-100",
																												 "DDPOTBRUTA",
																												 tsFechaPeriodo,
																												 tsFechaActual,
																												 desFtpContComponenteBruta,
																												 desFtpContFactory,
																												 true,
																												 true,
																												 false,
																												 htEneIndispIdSecInv,
																												 htEneIndispIdUP,
																												 htEneIndispIdUPDet,
																												 htEneIndispIdUPDetFather);
		if ( bIndBruta )
		{
	    strValor=CenOpeEnvioDIVHelper.getFormatValue( new Double(desFtpContComponenteBruta.getImpTotalCont()), header );
	    strValor=strValor.replace('.',',');
	    desFtpContComponenteBruta.setImpTotalCont(strValor);
	    iNumComponents++;	    
		}

		//rellenamos componente contable EOH;
		//desFtpContComponenteEOH.
		desFtpContComponenteEOH = desFtpContFactory.createComponenteContable();
		desFtpContComponenteEOH.setTipo( strTipoContDespacho );
		desFtpContComponenteEOH.setSistema( strSistemaOrigen );
		desFtpContComponenteEOH.setDescHecho( strDescHecContableEOH );

		// Unlike the power components, the measurement components also take the main header and
		// receive their unit as an argument, here hora.
		boolean bIndEOH = CenOpeEnvioDIVHelper.setMesurementsToComponent(header, 
																								headerBDI, 
																								DUR, 
																								EOH_MEX_DUR, 
																								DUR000, 
																								"DUR-100", 
																								DDEOHCC, 
																								"hora", 
																								tsFechaPeriodo, 
																								tsFechaActual, 
																								desFtpContComponenteEOH, 
																								desFtpContFactory);
		// Set right after the EOH call whatever its result, so setUpdatedEOH sees true on every
		// first day even when EOH had no data.
		bSendPeriod=true;
		if ( bIndEOH )
		{
	    iNumComponents++;
		}

		//rellenamos componente contable Factor de Carga (%)
		//desFtpContComponenteFactCarga.
		desFtpContComponenteFactCarga = desFtpContFactory.createComponenteContable();
		desFtpContComponenteFactCarga.setTipo( strTipoContDespacho );
		desFtpContComponenteFactCarga.setSistema( strSistemaOrigen );
		desFtpContComponenteFactCarga.setDescHecho( strDescHecContableFactCarga );
		// Load factor reuses the DDEOHCC code with unit %; only the identifier and the unit differ
		// from the EOH call.
		boolean bIndFactCarga = CenOpeEnvioDIVHelper.setMesurementsToComponent(header, 
																										headerBDI, 
																										DUR, 
																										FACTCARGA_MEX_DUR, 
																										DUR000, 
																										"DUR-100", 
																										DDEOHCC, 
																										"%", 
																										tsFechaPeriodo, 
																										tsFechaActual, 
																										desFtpContComponenteFactCarga, 
																										desFtpContFactory);
		if ( bIndFactCarga )
		{
      iNumComponents++;
		}
		//rellenamos componente contable Potencia Generada Màxima 
		//desFtpContComponenteGenMax.
		desFtpContComponenteGenMax = desFtpContFactory.createComponenteContable();
		desFtpContComponenteGenMax.setTipo( strTipoContDespacho );
		desFtpContComponenteGenMax.setSistema( strSistemaOrigen );
		desFtpContComponenteGenMax.setDescHecho( strDescHecContableGeneradaMax );
		// Same pattern again, with unit W for the maximum generated power.
		boolean bIndGeneradaMax = CenOpeEnvioDIVHelper.setMesurementsToComponent( header,
																										 					 headerBDI, 
																										 				   DUR, 
																										 				   POTGENERADAMAX_MEX_DUR, 
																										 				   DUR000, 
																										 				   "DUR-100", 
																										 				   DDEOHCC, 
																										 				   "W", 
																										 				   tsFechaPeriodo, 
																										 				   tsFechaActual, 
																										 				   desFtpContComponenteGenMax, 
																										 				   desFtpContFactory);
		if ( bIndGeneradaMax )
		{
      iNumComponents++;
		}			 
		
		//Mirar si hay algo para enviar con este dias...
		if ( iNumComponents > 0 )
		{
			int iComponent=0;
			// The arrays are sized to the count of filled components and filled in a fixed order:
			// net, gross, EOH, load factor, maximum generated. For example, if only net and load
			// factor succeed, the count is 2, components[0] is net, components[1] is load factor,
			// and iComponent ends at 2.
			components = new Object[iNumComponents];
			idRefOrigen = new String[iNumComponents];
				
			if ( bIndNeta )
			{
				components[iComponent]=desFtpContComponenteNeta;
				// getClaveUnicaDIV is called once per component, so each reference gets the value
				// of its own call with the OCEN_DIE prefix, and idRefOrigen stays index-aligned
				// with components.
				idRefOrigen[iComponent]=OCEN_DIE+CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
				iComponent++;
			}
			
			if ( bIndBruta )
			{
				components[iComponent]=desFtpContComponenteBruta;
				idRefOrigen[iComponent]=OCEN_DIE+CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
				iComponent++;
			}
			
			if ( bIndEOH )
			{
				components[iComponent]=desFtpContComponenteEOH;
				idRefOrigen[iComponent]=OCEN_DIE+CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
				iComponent++;
			}
			
			if ( bIndFactCarga )
			{
				components[iComponent]=desFtpContComponenteFactCarga;
				idRefOrigen[iComponent]=OCEN_DIE+CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
				iComponent++;
			}
			
			if ( bIndGeneradaMax )
			{
				components[iComponent]=desFtpContComponenteGenMax;
				idRefOrigen[iComponent]=OCEN_DIE+CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
				iComponent++;
			}
			
			//Construir y enviar el mensaje al DIV.
			lTypeEnvio=0;
			// construyeMessage fills messageMensual in place, and the message is then sent with
			// the stored URL and user; the same type value 0 is passed to setResponseDIV, so the
			// response is handled for the same kind of send.
			CenOpeEnvioDIVHelper.construyeMessage( components, 
																							 idRefOrigen, 
																							 messageMensual, 
																							 lTypeEnvio, 
																							 tsFechaPeriodo, 
																							 strSistemaOrigen, 
																							 strTypeMensual,
																							 strTypeDiario,
																							 strMexDurCompany,
																							 USER_ENVIO );
			
			//Enviar si es necesario.
			DIVResponse divResponseMensual = CenOpeEnvioDIVHelper.llamarADIV( messageMensual,
																																													strUrlDiv,
																																													oUser );
																																												
			//Procesar la respuesta DIVResponse
			CenOpeEnvioDIVHelper.setResponseDIV(divResponseMensual,header,lTypeEnvio);
		}//end if componentes si hay algo para enviar. 
	}
	
	// Runs on every day, outside the monthly branch, and receives the EOH settings together with
	// whether the monthly path was taken.
	CenOpeEnvioDIVHelper.setUpdatedEOH( header, 
																			headerBDI, 
																			tsFechaPeriodo, 
																			tsFechaActual, 
																			desFtpContFactory, 
																			bSendPeriod, 
																			strSistemaOrigen, 
																			strTypeMensual,
																			strTypeDiario,
																			strMexDurCompany,
																			USER_ENVIO,
																			strTipoContDespacho,
																			strDescHecContableEOH,
																			DUR, 
																			EOH_MEX_DUR, 
																			DUR000, 
																			"DUR-100", 
																			DDEOHCC,
																			strUrlDiv,
																			oUser );
}//end start

/**
 * Takes a connection from the dbcenope pool under this class name and turns auto-commit off,
 * leaving the commit to the caller. An SQLException becomes a CenBusinessRuleException carrying
 * the business error code and the bundle text for ErrorWhileOperatingDatabase, formatted with the
 * driver message.
 */
private static java.sql.Connection obtenerConexion( ResourceBundle errorBundle ) throws CenBusinessRuleException
{
	Pool refPool = null;
	java.sql.Connection refConnection = null;

	try 
	{
		refPool = Pool.getInstance();
		// An instance is built only to read its class name, which is also the owner name used on
		// release.
		CenOpeDDMEXDURBatch cenOpeDDMexDURBatch =  new CenOpeDDMEXDURBatch();
	
		refConnection = refPool.getConnection( "dbcenope", cenOpeDDMexDURBatch.getClass().getName() );
		refConnection.setAutoCommit( false );
		
		return refConnection;
	}
	catch ( java.sql.SQLException e ) 
	{
		String strKEY 	   = "ErrorWhileOperatingDatabase";
		String strMESSAGE  = String_helper.format( errorBundle.getString( strKEY ), e.getMessage() );
		throw new CenBusinessRuleException( ERROR_BUSSINES_CODE, strKEY, strMESSAGE );
	}
}

/**
 * Returns the connection under the same pool name and class owner that obtenerConexion used, so
 * both pairs must be kept identical.
 */
private static void liberarConexion( java.sql.Connection connection ) 
{
	Pool refPool = null;
	
	refPool = Pool.getInstance();
	CenOpeDDMEXDURBatch cenOpeDDMexDURBatch =  new CenOpeDDMEXDURBatch();
	refPool.freeConnection( "dbcenope", cenOpeDDMexDURBatch.getClass().getName(), connection );
	
}

/**
 * Copies the DIV connection settings, descriptions and fact types from CenOpeShared into the
 * static fields; start calls it first, and every later use of those fields depends on that.
 */
private static void loadCtes() throws CenBusinessRuleException
{
	//Configuración para conexión a DIV
	strPasswordDiv = CenOpeShared.getPasswordDIV();
	strLoginDiv = CenOpeShared.getLoginDIV();
	strSistemaOrigen = CenOpeShared.getSistemaOrigenDIV();
	strUrlDiv = CenOpeShared.getUrlDIV();
	strTipoContDespacho = CenOpeShared.getTipoContDespachoDIV();
	strTipoContDespachoDiaria = CenOpeShared.getTipoContDespachoDiariaDIV();
	strDescHecContableEOH = CenOpeShared.getDescHechoContableEOH();
	strDescHecContableNeta = CenOpeShared.getDescHechoContablePotNeta();
	strDescHecContableBruta = CenOpeShared.getDescHechoContablePotBruta();
	strDescHecContableFactCarga = CenOpeShared.getDescHechoContableFactCarga();
	strDescHecContableGeneradaMax = CenOpeShared.getDescHechoContablePotGeneradaMax();
	// tipos de hechos contables;
	strTypeDiario=CenOpeShared.getTipoHechoContableDiario();
	strTypeMensual=CenOpeShared.getTipoHechoContableMensual();	
	strMexDurCompany=CenOpeShared.getCompanyMEXDUR();
}

	
/**
 * Rebuilt by each start call from the loaded login and password and passed to both DIV sends.
 */
private static User oUser=null;

/**
 * Filled only by loadCtes; null until it runs.
 */
private static String strMexDurCompany = null;
private static String strTypeMensual = null;
private static String strTypeDiario = null;
private static String strDescHecContableBruta = null;
private static String strDescHecContableNeta = null;
private static String strDescHecContableEOH = null;
private static String strDescHecContableFactCarga = null;
private static String strDescHecContableGeneradaMax = null;
private static String strTipoContDespacho = null;
private static String strTipoContDespachoDiaria = null;
private static String strUrlDiv = null;
private static String strSistemaOrigen = null;
private static String strLoginDiv = null;
private static String strPasswordDiv = null;

//Log
private static Log _logInstance = Log.getInstance();
//Código de error de lógica de negocio.
private static final int ERROR_BUSSINES_CODE = -100;
//Código del usuario que ejecuta las batch para enviar información.
private static final String USER_ENVIO = "BATCH";
//Identificador para los datos de la potencia neta.
private static final String  POTNETA_CCC_MEX_DUR = "POTNETA_CCC_MEX_DUR";
//Identificador para los datos de la potencia bruta.
private static final String  POTBRUTA_CCC_MEX_DUR = "POTBRUTA_CCC_MEX_DUR";
//Identificador para los datos de EOH.
private static final String  EOH_MEX_DUR = "EOH_MEX_DUR";
//Identificador para los datos del factor de carga.
private static final String  FACTCARGA_MEX_DUR = "FACTCARGA_MEX_DUR";
//Identificador para los datos de la potencia generada máxima.
private static final String  POTGENERADAMAX_MEX_DUR = "POTGENERADAMAX_DUR";
/**
 * Plant codes passed unchanged to the helper calls; DDEOHCC is shared by the three measurement
 * components.
 */
private static final String  DUR000 = "DUR000";
private static final String  DUR = "DUR";
private static final String  DDEOHCC = "DDEOHCC";
/**
 * Prefix joined to each key from getClaveUnicaDIV to form the idRefOrigen entries.
 */
private static final String OCEN_DIE = "OCEN_DIE";

/**
 * Static tables shared between the setPotAndDispTec calls within one start; start replaces them
 * with new empty tables on each call.
 */
private static java.util.Hashtable htEneIndispIdSecInv=null;
private static java.util.Hashtable htEneIndispIdUP=null;
private static java.util.Hashtable htEneIndispIdUPDet=null;
private static java.util.Hashtable htEneIndispIdUPDetFather=null;


}

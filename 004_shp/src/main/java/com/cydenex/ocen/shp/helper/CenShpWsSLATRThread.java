/*
 * Converts an XML string of measurement or allocation records into Axis2 stub requests, sends them
 * to a remote web service and records the outcome in CENSHP_LOG_WEBSERVICE_FICH. A caller sets the
 * XML, the operation code and the log row id, and then run() sets the TLS store properties, builds
 * the static header with its pooled connection in fillHeader, and dispatches through manageCall by
 * operation code. Each send method parses the XML, builds the request, calls the service and hands
 * the reply or fault to a handler that inserts one log row and stores the XML. Every method reads
 * the static rqHeaderData, so run() locks the class, commits once and then releases the
 * connection.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.CenshpLogWebserviceFich;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;

import isf.db.Pool;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.xml.DOMHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.activation.DataHandler;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.axis2.AxisFault;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.databinding.types.Time;
import org.apache.axis2.databinding.types.UnsignedShort;
import org.apache.axis2.transport.http.HttpTransportProperties;
import org.apache.commons.httpclient.ConnectTimeoutException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Thread llamada por OCENSHP para llamada al
 * webservice SLATR y registrar los resultados
 * 
 *
 */
public class CenShpWsSLATRThread implements IWork {
	
	/**
	 * XML payload to send, set through setStrXml before run(). It is parsed into the request and
	 * is also stored unchanged, as bytes, in the XML_ENVIADO column of the log row.
	 */
	private String strXml = null;
	/**
	 * Operation code, one of the _OP_ constants. It chooses the send method in manageCall, the
	 * request header type, which elements are read from the XML and the file type code stored in
	 * the log row. A value matching none of the constants sends nothing and stores nothing.
	 */
	private int iOperation;
	/**
	 * Primary key given to the inserted log row. storeXML uses the same value to find that row
	 * when it writes the XML columns, so this id links the record to its stored payloads.
	 */
	private long idLogWsFicheros;
	
	//Tipos de operacion, para gestion de llamada en run()
	public static final int _OP_MED_DIARIA_EXISTENCIAS_DIARIAS = 1;
	/**
	 * Codes 1 to 4 go to the daily measures service, 5, 6 and 11 to daily allocations, 7, 8 and 13
	 * to definitive measures, 9, 10 and 12 to definitive allocations, and 99 to the connection
	 * test. manageCall and getCodTipoFichero both switch on these values, so a new code needs a
	 * case in each.
	 */
	public static final int _OP_MED_DIARIA_AUTOCONSUMOS_DIARIOS = 2;
	public static final int _OP_MED_DIARIA_GENERAL_DIARIA = 3;
	public static final int _OP_MED_DIARIA_PCDB_DIARIA = 4;
	public static final int _OP_REP_DIARIO_PCCC = 5;
	public static final int _OP_REP_DIARIO_PCDB = 6;
	public static final int _OP_MED_DEFINITIVA_AUTOCONSUMOS = 7;
	public static final int _OP_MED_DEFINITIVA_GENERAL = 8;
	public static final int _OP_REP_DEFINITIVO_PCCC = 9;
	public static final int _OP_REP_DEFINITIVO_PCDB = 10;
	public static final int _OP_REP_DIARIO_EXC_PCCC = 11;
	public static final int _OP_REP_DEFINITIVO_EXC_PCCC = 12;
	public static final int _OP_MED_DEFINITIVO_EXISTENCIAS = 13;
	public static final int _OP_TEST_CONNECTION = 99;
	
	/**
	 * Identifies this class to the connection pool when a connection is taken and when it is
	 * freed, and is written as the update program in every log row.
	 */
	private static final String _CLASS_NAME = "CenShpWsSLATRThread";
	/**
	 * State codes written to the log row: NO_OK for call faults, service-reported errors and
	 * replies that flag errors, OK only for a returned file without errors.
	 */
	private static final String _NO_OK = "NO_OK";
	private static final String _OK = "OK";
	
	//Propiedades
	private static final String _FILE_PROPERTIES_GENERAL = "ocen.shp.general.properties";
	/**
	 * The WS properties file is read three times per run: by establecerSeguridad for key and trust
	 * store settings, by fillHeader for language, country and user, and by configureServiceClient
	 * for proxy settings.
	 */
	private static final String _FILE_PROPERTIES_WS = "ocen.shp.CenShpWsFicherosSLATR.properties";
	/**
	 * Key in the general properties file that names the pool profile; fillHeader falls back to
	 * dbcenshp when any configured value cannot be read.
	 */
	private static final String _DB_PROFILE_NAME = "dbProfileName";
	private static final String _CTE_LANGUAGE_CODE = "languageCode";
	private static final String _CTE_COUNTRY_CODE = "countryCode";
	private static final String _CTE_USER_ID = "userId";
	private static final String _CTE_LOGIN_NAME = "loginName";
	
	//DatosControlRequest;Conexion a base de datos
	private static CenRqHeaderData rqHeaderData;
	/**
	 * Pool profile used to take the connection in fillHeader and to return it in freeConnection.
	 * Both calls must see the same value, which holds because run() keeps the class lock for the
	 * whole sequence.
	 */
	private static String dbProfileSHP;
	
	
	//KeyBundle
	private static final String WSSLATRNORESPONSE = "WSSLATRNORESPONSE";
	/**
	 * WSSLATRNORESPONSE is the bundle key whose text becomes the stored summary after a connect
	 * timeout. XML_ENVIADO is the column that storeXML fills with the sent XML.
	 */
	private static final String XML_ENVIADO = "XML_ENVIADO";
	
	/**
	 * Metodo llamada por Thread 
	 */
	public void run() {
		
		// One run at a time, because the header and connection fields are shared by the class.
		synchronized ( CenShpWsSLATRThread.class ) {
		//Establecemos la seguridad
		try{
			// The store properties are set before any stub opens a connection, and fillHeader must
			// run before manageCall because every send and store path reads the connection, bundle
			// and user from rqHeaderData. Exceptions from any step are only logged, so the caller
			// of run() never sees a failure, and the rollback in freeConnection discards whatever
			// the failed run wrote.
			establecerSeguridad();
			fillHeader();
			// The commit comes only after manageCall has returned, so an exception anywhere in
			// building, sending, handling or storing leaves no log row behind. A failed storeXML
			// does not count, because that method swallows its own errors.
			manageCall(strXml, iOperation, idLogWsFicheros);
			
			//Si todo ha ido bien, commit					
			rqHeaderData.getConn().commit();
			
		}catch (SQLException _e) {
			
			//Hubo error, trace
			isf.util.log.Log.getInstance().error(Exception_helper.getStackTrace(_e));

		} catch (Exception _e) {
			
			//Hubo error, trace
			isf.util.log.Log.getInstance().error(Exception_helper.getStackTrace(_e));
			
		}finally{
			//Finaliza thread
			setAlive( false );
			
			//Rollback de la conexion
			freeConnection();
			
			//Quitamos datos de pila
			Log.getInstance().dump();

		}
		}
	}
	
    /**
     * Clears only the alive flag read by the timer framework; a run already in progress is not
     * interrupted.
     */
    @Override
    public void release() {
        
        bAlive = false;
    }
    
    /*
     * (non-Javadoc)
     * @see isf.util.timer.IWork#isDaemon()
     */
	
	public boolean isDaemon() {
	
		// Reports this work item as not a daemon to the timer framework.
		return false;
	}
	
	public String getStrXml() {
		return strXml;
	}

	public void setStrXml(String strXml) {
		// Must be called before run() for every operation except the connection test; a null value
		// makes new StringReader throw NullPointerException in convertToDoc, which run() only
		// logs.
		this.strXml = strXml;
	}

	public int getiOperation() {
		return iOperation;
	}

	public void setiOperation(int iOperation) {
		// run() reads this field once and passes it down as a parameter, so a change after
		// dispatch does not affect the run in progress.
		this.iOperation = iOperation;
	}

	public long getIdLogWsFicheros() {
		return idLogWsFicheros;
	}

	public void setIdLogWsFicheros(long idLogWsFicheros) {
		// The id must be one that no log row already uses, since every store method inserts a row
		// with it and storeXML then selects that row by it.
		this.idLogWsFicheros = idLogWsFicheros;
	}

	/**
	 * Hace rollback y libera la conexion al pool
	 */
	private static void freeConnection()
	{
		// Does nothing when fillHeader never built the header or the connection is already closed;
		// in those cases rqHeaderData is left as it is. After a successful commit the rollback has
		// nothing to undo, and after a failure it discards the partial inserts. The pool release
		// sits in the finally so it happens even when the rollback throws.
		try
		{
			if ( rqHeaderData != null && rqHeaderData.getConn() != null && ! rqHeaderData.getConn().isClosed() )
			{
				try {
					//HACEMOS ROLLBACK DE LA CONEXION
					rqHeaderData.getConn().rollback();	
				
				}finally{
					//LIBERAMOS LA CONEXION
					Pool.getInstance().freeConnection( dbProfileSHP, _CLASS_NAME, rqHeaderData.getConn() );
					// Cleared once the connection is back in the pool, so no later use of the
					// header goes through a connection the class no longer holds; the next
					// fillHeader builds a new header.
					rqHeaderData = null;
					
					//METEMOS TRACE
					isf.util.log.Log.getInstance().trace("Se liberó la conexión OK.");
	
				}
				
			}
		}
		catch( Exception _e )
		{
			// Failures while rolling back or returning the connection are only logged, so the
			// finally block of run() still reaches its log dump.
			isf.util.log.Log.getInstance().error("Exception: "+_e.toString());
			isf.util.log.Log.getInstance().error( Exception_helper.getStackTrace( _e ) );
			isf.util.log.Log.getInstance().error("No se liberó la conexión.");
		}
	}
	
	/*
	 * Lllamada al webservice segun tipo operacion
	 */
	private static void manageCall( String strXml, int iOperation, long idLogWsFicheros )throws Exception {
		// Groups the operation codes by target service; each send method passes the code on, so
		// the builders and getCodTipoFichero can choose header type, body elements and file type.
		// Codes outside the listed cases match nothing, and run() then commits an empty
		// transaction.
		switch(iOperation){
			case _OP_MED_DIARIA_EXISTENCIAS_DIARIAS:
			case _OP_MED_DIARIA_AUTOCONSUMOS_DIARIOS:
			case _OP_MED_DIARIA_GENERAL_DIARIA:
			case _OP_MED_DIARIA_PCDB_DIARIA:
				envioMedDiaria(strXml, iOperation, idLogWsFicheros);
				break;
			case _OP_REP_DIARIO_PCCC:
			case _OP_REP_DIARIO_PCDB:
			case _OP_REP_DIARIO_EXC_PCCC:
				envioRepDiario(strXml, iOperation, idLogWsFicheros);
				break;
			case _OP_MED_DEFINITIVA_AUTOCONSUMOS:
			case _OP_MED_DEFINITIVA_GENERAL:
			case _OP_MED_DEFINITIVO_EXISTENCIAS:
				envioMedDefinitiva(strXml, iOperation, idLogWsFicheros);
				break;
			case _OP_REP_DEFINITIVO_PCCC:
			case _OP_REP_DEFINITIVO_PCDB:
			case _OP_REP_DEFINITIVO_EXC_PCCC:
				envioRepDefinitivo(strXml, iOperation, idLogWsFicheros);
				break;
			case _OP_TEST_CONNECTION:
				envioTestConnection();
				break;
		}
	}

	/**
	 * @throws RemoteException 
	 * 
	 */
	private static void envioTestConnection() throws RemoteException, CenBusinessRuleException{
		// Builds a fixed test header, sends it to the test endpoint and only traces the reply.
		// Nothing is written to the database, so the commit in run() has no changes for this
		// operation.
		Date dtNow = null;
		CenShpWsPruebaConexionStub sStub = null;
		CenShpWsPruebaConexionStub.EnvioConexion envioCon = null;
		CenShpWsPruebaConexionStub.RespuestaConexion respCon = null;
		String urlEndpoint = null;
		
		urlEndpoint = CenShpShared.getURLTestConexion();
		
		CenShpWsPruebaConexionStub.Envio_Conexion nodoEnvio = null;
		CenShpWsPruebaConexionStub.EnvioConexion_Cabecera nodoCabecera = null;
		
			nodoCabecera = new CenShpWsPruebaConexionStub.EnvioConexion_Cabecera();
			
			CenShpWsPruebaConexionStub.TestConexion_Identificador tt = new CenShpWsPruebaConexionStub.TestConexion_Identificador();
			// The recipient and sender identifiers and the message type are fixed literals; only
			// the creation time and the message id change from one test to the next.
			tt.setTestConexion_Identificador("ENAGAS");

			nodoCabecera.setDestinatario(tt);
			
				Calendar cal = Calendar.getInstance();

			nodoCabecera.setFechaCreacion(cal);
			
				dtNow = new Date();
				
				// The message id is the current time as 17 digits, year down to milliseconds,
				// followed by _COM1, so two tests started in the same millisecond carry the same
				// id.
				SimpleDateFormat dt = new SimpleDateFormat("yyyyMMddHHmmssSSS");
			
			CenShpWsPruebaConexionStub.TestConexion_IdentificadorMensaje tmen = new CenShpWsPruebaConexionStub.TestConexion_IdentificadorMensaje();
			tmen.setTestConexion_IdentificadorMensaje(dt.format(dtNow)+"_COM1"); 
			
			nodoCabecera.setIdMensaje(tmen);
			
			CenShpWsPruebaConexionStub.TestConexion_Identificador tREM = new CenShpWsPruebaConexionStub.TestConexion_Identificador();
			tREM.setTestConexion_Identificador("COM1");
			
			nodoCabecera.setRemitente(tREM);
			
			
			//FIJO
			nodoCabecera.setTipoMensaje("TEST");
			
			
				nodoEnvio = new CenShpWsPruebaConexionStub.Envio_Conexion();
				nodoEnvio.setCabecera(nodoCabecera);
			
			envioCon = new CenShpWsPruebaConexionStub.EnvioConexion();
			envioCon.setEnvioConexion(nodoEnvio);
			
			
			// dtNow is taken again only for the trace lines below; the header already carries its
			// creation time from cal.
			dtNow = new Date();
						
			sStub = new CenShpWsPruebaConexionStub( urlEndpoint );
						
			try {
				Log.getInstance().trace("VAMOS A ENVIAR A ENAGAS");
				Log.getInstance().trace("Url:"+ urlEndpoint);
				Log.getInstance().trace("Destinatario: ENAGAS");
				Log.getInstance().trace("FechaCreacion:"+cal.getTime().toString());
				Log.getInstance().trace("dtNow:"+dtNow.toString());
				Log.getInstance().trace("Remitente: COM1");
				Log.getInstance().trace("TipoMensaje: TEST");
						
				// Timeout and proxy settings have to be on the client before the call; see
				// configureServiceClient for how they are read.
				configureServiceClient(sStub._getServiceClient());
				
				//Llamamos al WebService.
				respCon = sStub.envio(envioCon);		
		
			} catch (AxisFault fault ) {

				// A connect timeout is traced and swallowed, leaving respCon null so
				// responseTestConnection logs nothing. Any other fault propagates to run(), where
				// it is logged and the connection rolled back.
				if( fault.getCause() instanceof ConnectTimeoutException ) {

					//METEMOS TRACE DE TIMEOUT
					Log.getInstance().trace("Es timeout: " + Exception_helper.getStackTrace( fault ));

				} else
				{
					throw fault;	
				}
			}
			
			responseTestConnection( respCon );
		
		
	}
	
	/**
	 * Traces the header fields and result of a test reply. A null reply, as after a connect
	 * timeout, skips all tracing.
	 */
	private static void responseTestConnection( CenShpWsPruebaConexionStub.RespuestaConexion respCon ){
		
		
		if(respCon != null){
			//Trazamos los datos de la respuesta
			Log.getInstance().trace("Datos devueltos de ENAGAS: ");
			
			Log.getInstance().trace("Destinatario: "+respCon.getRespuestaConexion().getCabecera().getDestinatario());
			Log.getInstance().trace("FechaCreacion: "+respCon.getRespuestaConexion().getCabecera().getFechaCreacion());
			Log.getInstance().trace("IdMensaje: "+respCon.getRespuestaConexion().getCabecera().getIdMensaje());
			Log.getInstance().trace("Remitente: "+respCon.getRespuestaConexion().getCabecera().getRemitente());
			Log.getInstance().trace("TipoMensaje: "+respCon.getRespuestaConexion().getCabecera().getTipoMensaje());
			Log.getInstance().trace("CodigoRespuesta: "+respCon.getRespuestaConexion().getResultado().getCodigoRespuesta().getValue() );
			Log.getInstance().trace("TextoRespuesta: "+respCon.getRespuestaConexion().getResultado().getTextoRespuesta());
		}
		
	}
	
	/*
	 * Rellena rqHeaderData
	 */
	public static void fillHeader() throws SQLException{
		
		// Rebuilds the static header on every call: it reads the configuration, takes a pooled
		// connection with auto-commit off and loads the error bundle for the configured locale. It
		// must run before any send or store method, since they all read rqHeaderData.
		Connection conn = null;
		PropertiesLoader propertiesLoader = null;
		Properties propComun = null;
		Properties propWS = null;
		ResourceBundle bundle = null;
		Profile profile = null;
		Locale locale = null;
		
		Language language = null;
		Country country = null;
		User user = null;
		
		// CARGAMOS FICHEROS PROPIEDAD
		propertiesLoader = PropertiesLoader.getInstance();
		propComun = propertiesLoader.getProperties( _FILE_PROPERTIES_GENERAL );
		propWS = propertiesLoader.getProperties( _FILE_PROPERTIES_WS );

		// The property files are loaded outside this try, while reading the values happens inside
		// it, so any exception from a missing key or an unreadable value switches all four values
		// to their defaults together instead of mixing configured and default values.
		try
		{
			//CARGAMOS VALORES FICHEROS PROPIEDAD
			dbProfileSHP = propComun.getProperty( _DB_PROFILE_NAME );

			language = new Language( propWS.getProperty( _CTE_LANGUAGE_CODE ) );
			country = new Country( propWS.getProperty( _CTE_COUNTRY_CODE ) );
			locale =  new Locale( language.getLanguageCode(), country.getCountryCode() );
			// Long.parseLong throws NumberFormatException when userId is absent or not numeric;
			// that lands in the catch below and replaces every value, including the profile, with
			// its default.
			user = new User( Long.parseLong( propWS.getProperty( _CTE_USER_ID ) ), propWS.getProperty( _CTE_LOGIN_NAME ) );
			
		}
		catch( Exception _e )
		{

			//SI NO SE OBTIENEN CARGAMOS VALORES POR DEFECTO
			dbProfileSHP = "dbcenshp";
			
			// Default values: profile dbcenshp, language es, country ES, and user id -1 with login
			// BATCHSHP. setCommonFields later writes that -1 as the update user.
			language = new Language( "es" );
			country = new Country( "ES" );
			locale =  new Locale( language.getLanguageCode(), country.getCountryCode() );
			user = new User(-1L , "BATCHSHP" );
			
		}

		//ADQUIRIMOS CONEXION
		conn = Pool.getInstance().getConnection( dbProfileSHP, _CLASS_NAME );
		// Auto-commit is off, so the log row insert, its XML column writes and the update are
		// committed together by run(), or discarded by the rollback in freeConnection.
		conn.setAutoCommit( false );
		
		//CARGAMOS BUNDLE
		bundle = ResourceBundle.getBundle( "com.cydenex.ocen.util.bundle.CenShpResourceBundle", locale ); 
		
		//CARGAMOS PROFILE
		profile = new Profile();

		
		
		//CARGAMOS DATOS PARA CABECERA INNER WEBSERVICE
		rqHeaderData = new CenRqHeaderData();
		// The header holds the connection from here until freeConnection returns it to the pool.
		// The profile is a new Profile with nothing set on it.
		rqHeaderData.setConn( conn );
		rqHeaderData.setErrBundle( bundle );
		rqHeaderData.setUser( user );
		rqHeaderData.setLanguage( language );
		rqHeaderData.setProfile( profile );
		rqHeaderData.setCountry( country );
		
	}
	
	/**
	 * Establecemos clave y contraseñas de acceso para certificado
	 */
	private static void establecerSeguridad(){
		
		// Sets process-wide JSSE system properties from the WS properties file. The client key
		// store is always set and always typed PKCS12, while the trust store path and password are
		// set only when non-empty, so otherwise any earlier values stay in place.
		// System.setProperty throws NullPointerException for a null value, so pathPfx and passPfx
		// must be present in the file.
		Properties properties = null;
		String sAlmacen = null;
		String sPfx = null;
		String sPassPfx = null;
		String sPassStore = null;
		
		properties = PropertiesLoader.getInstance().getProperties( _FILE_PROPERTIES_WS );
		
		//Cargamos dtos desde fichero propiedades
		sAlmacen = properties.getProperty("pathStore");
		sPfx = properties.getProperty("pathPfx");
		sPassPfx = properties.getProperty("passPfx");
		sPassStore = properties.getProperty("passStore");
		
		System.setProperty("javax.net.ssl.keyStore", sPfx);
		System.setProperty("javax.net.ssl.keyStorePassword", sPassPfx);
		System.setProperty("javax.net.ssl.keyStoreType", "PKCS12");

		if(sAlmacen != null && !sAlmacen.equals("") ){
			System.setProperty("javax.net.ssl.trustStore", sAlmacen);
		}
		
		if(sPassStore != null && !sPassStore.equals("") ){
			System.setProperty("javax.net.ssl.trustStorePassword", sPassStore);
		}
		
	}
	
	
	/**
	 *<pre>
	 *<b>Envio de mediciones definitvas a SLATR:</b>
	 *<ul>
	 *	<li>_OP_MED_DEFINITIVA_AUTOCONSUMOS</li>
	 *	<li>_OP_MED_DEFINITIVA_GENERAL</li>
	 * 	<li>_OP_MED_DEFINITIVO_EXISTENCIAS</li>
	 *</ul>
	 * @throws Exception 
	 */
	private static void envioMedDefinitiva( String strXml, int iOperation, long idLogWsFicheros ) throws Exception {
		
		// Parsing and request building happen before the try, so malformed XML or a non-numeric
		// field throws straight to run() and no log row is written. Only faults raised by the
		// stub, the client setup and the call itself become a stored call error.
		Document doc = null;
		CenShpWsMedidasDefinitivasStub sStub = null;
		CenShpWsMedidasDefinitivasStub.EnvioMedicionDefinitivaE medicionDefinitivaE = null;
		CenShpWsMedidasDefinitivasStub.EnvioMedicionDefinitivaResponseE responseE = null;
		Date dtNow = null;
		String urlEndpoint = null;
		boolean boError = false;		
		String stError= null;

		urlEndpoint = CenShpShared.getURLMedidaDefinitiva();
		
		//Convertimos XML a objeto Dom para enviar.
		doc = convertToDoc( strXml );
		
		medicionDefinitivaE = buildMedDefinitivaE( doc, iOperation);
		
		try {
			Log.getInstance().trace("Llamamos al webservice SLATR:");
			Log.getInstance().trace("idLogWsFicheros = "+idLogWsFicheros);
			sStub = new CenShpWsMedidasDefinitivasStub( urlEndpoint );
			
			configureServiceClient(sStub._getServiceClient());
			
			// dtNow is taken just before the call and becomes the send date of the log row; for
			// call faults it is also used as the response date.
			dtNow = new Date();
			Log.getInstance().trace("Fecha = "+SQLLanguageHelper.simpleDateToFullString(dtNow));
			
			
			//Llamamos al WebService.
			responseE = sStub.procesarMedidasDefinitivas( medicionDefinitivaE );
			
		} catch (AxisFault fault ) {

			// Both branches mark the call as failed. A connect timeout stores the localised
			// no-response text from the bundle, and any other fault stores its own message after
			// its stack trace is logged.
			if( fault.getCause() instanceof ConnectTimeoutException ) {

				boError = true;				
				//Añadimos el error por timeout
				stError = rqHeaderData.getErrBundle().getString( WSSLATRNORESPONSE );
			}
			else
			{
				//Hubo un error al llamar al WS.
				boError = true;
				
				//METEMOS TRACE
				isf.util.log.Log.getInstance().error( Exception_helper.getStackTrace( fault ) );
	
				// GUARDO EL MENSAJE PARA QUE SE GUARDE LUEGO
				stError = fault.getMessage();
			}
		}
		
		// After the call, the outgoing SOAP envelope is logged when the client kept an operation
		// context with an Out message, so the request that went over the wire can be compared with
		// the stored XML.
		if( ( sStub._getServiceClient().getLastOperationContext() != null ) && ( sStub._getServiceClient().getLastOperationContext().getMessageContext( "Out" ) != null ) ) {
			
			Log.getInstance().trace( sStub._getServiceClient().getLastOperationContext().getMessageContext("Out").getEnvelope().toString() );			
		}
		
		// The handler writes one log row for a fault, a service-reported error or a returned file,
		// and none when the reply is empty. A definitive measures file is unzipped before it is
		// stored.
		responseMedidasDefinitivas( responseE, iOperation, dtNow, strXml, idLogWsFicheros, boError, stError );
	}

	
	/**
	 * <pre>
	 * <b>Envio de mediciones diarias a SLATR:</b>
	 * <ul>
	 * 	<li>_OP_MED_DIARIA_EXISTENCIAS_DIARIAS</li>
	 * 	<li>_OP_MED_DIARIA_AUTOCONSUMOS_DIARIOS</li>
	 * 	<li>_OP_MED_DIARIA_GENERAL_DIARIA</li>
	 * 	<li>_OP_MED_DIARIA_PCDB_DIARIA</li>
	 *</ul>
	 * @throws Exception
	 */
	private static void envioMedDiaria( String strXml, int iOperation, long idLogWsFicheros) throws Exception {
		
		// Same sequence as the definitive measures sender, against the daily measures endpoint;
		// the only difference further on is that its handler reads the returned file without
		// unzipping.
		Document doc = null;
		CenShpWsMedidasDiariasStub sStub = null;
		CenShpWsMedidasDiariasStub.EnvioMedicionDiariaE medicionDiariaE = null;
		CenShpWsMedidasDiariasStub.EnvioMedicionDiariaResponseE responseE = null;
		Date dtNow = null;
		String urlEndpoint = null;
		boolean boError = false;		
		String stError= null;
		
		urlEndpoint = CenShpShared.getURLMedidaDiarias();
	
		//Convertimos XML a objeto Dom para enviar.
		doc = convertToDoc( strXml );
		
		medicionDiariaE = buildMedDiariaE( doc, iOperation );
		
		try {
			Log.getInstance().trace("Llamamos al webservice SLATR:");
			Log.getInstance().trace("idLogWsFicheros = "+idLogWsFicheros);
			sStub = new CenShpWsMedidasDiariasStub( urlEndpoint );
			
			configureServiceClient(sStub._getServiceClient());
			
			dtNow = new Date();
			Log.getInstance().trace("Fecha = "+SQLLanguageHelper.simpleDateToFullString(dtNow));
			
			responseE = sStub.procesarMedidasDiarias( medicionDiariaE );
					
		} catch (AxisFault fault ) {

			// A timeout is recognised only when the fault's direct cause is the HttpClient connect
			// timeout; a read timeout or a wrapped cause takes the generic branch and stores the
			// fault message instead.
			if( fault.getCause() instanceof ConnectTimeoutException ) {

				boError = true;				
				//Añadimos el error por timeout
				stError = rqHeaderData.getErrBundle().getString( WSSLATRNORESPONSE );
			}
			else
			{
				//Hubo un error al llamar al WS.
				boError = true;
				
				//METEMOS TRACE
				isf.util.log.Log.getInstance().error( Exception_helper.getStackTrace( fault ) );
	
				// GUARDO EL MENSAJE PARA QUE SE GUARDE LUEGO
				stError = fault.getMessage();
			}
		}
		
		if( ( sStub._getServiceClient().getLastOperationContext() != null ) && ( sStub._getServiceClient().getLastOperationContext().getMessageContext( "Out" ) != null ) ) {
			
			Log.getInstance().trace( sStub._getServiceClient().getLastOperationContext().getMessageContext("Out").getEnvelope().toString() );		
				
		}
		
		//Generamos la respuesta, creamos objeto.
		responseMedidasDiarias( responseE, iOperation, dtNow, strXml, idLogWsFicheros, boError, stError );
		
	}
	
	/**
	 * Applied to every stub before its call. The configured timeout is multiplied by 1000, so a
	 * value of 30 becomes 30000 ms. A proxy is added only when proxyEnable is exactly 1; proxyPort
	 * must then be a number, or Integer.parseInt throws NumberFormatException, which the send
	 * methods do not catch.
	 */
	private static void configureServiceClient( ServiceClient serviceClient  ) {
		
		Properties properties = null;
		String proxyEnable = null;
		String proxyUser = null;
		String proxyPass = null;
		String proxyHost = null;
		String proxyPort = null;
		
		serviceClient.getOptions().setTimeOutInMilliSeconds( CenShpShared.getWsSlatrTimeout() * 1000L );
		
		properties = PropertiesLoader.getInstance().getProperties( _FILE_PROPERTIES_WS );
		
		//Información de proxy por fichero de propiedades
		proxyEnable = properties.getProperty("proxyEnable");
		proxyUser = properties.getProperty("proxyUser");
		proxyPass = properties.getProperty("proxyPass");
		proxyHost = properties.getProperty("proxyHost");
		proxyPort = properties.getProperty("proxyPort");
		
		
		if(proxyEnable != null && proxyEnable.equals("1")){
			HttpTransportProperties.ProxyProperties proxy = new HttpTransportProperties.ProxyProperties();
			proxy.setProxyName( proxyHost );
			proxy.setProxyPort( Integer.parseInt( proxyPort ) );
			proxy.setUserName( proxyUser );
			proxy.setPassWord( proxyPass );
			serviceClient.getOptions().setProperty( "PROXY", proxy );
		}

	}

	/**
	 * Recibe respuesta desde SLATR y en función del tipo de operación, actúa:
	 * <ul>
	 * 	<li>_OP_MED_DIARIA_EXISTENCIAS_DIARIAS</li>
	 * 	<li>_OP_MED_DIARIA_AUTOCONSUMOS_DIARIOS</li>
	 * 	<li>_OP_MED_DIARIA_GENERAL_DIARIA</li>
	 * 	<li>_OP_MED_DIARIA_PCDB_DIARIA</li>
	 * </ul>
	 * @param responseE
	 * @param iOperation
	 * @param dtNow
	 * @param strXml 
	 * @param boError 
	 * @param stError 
	 * @throws Exception 
	 */
	private static void responseMedidasDiarias( CenShpWsMedidasDiariasStub.EnvioMedicionDiariaResponseE responseE, int iOperation, Date dtNow, String strXml, long idLogWsFicheros, boolean boError, String stError ) throws Exception {

		// Three outcomes: a call fault goes to storeErrorCall, an Error element in the reply goes
		// to storeErrorMedidaDiaria, and otherwise the returned file goes to storeResponse. When
		// there was no fault but the reply or its inner element is null, nothing is written and
		// run() commits an empty transaction.
		CenShpWsMedidasDiariasStub.Error error;
		DataHandler dh;
		CenShpWsMedidasDiariasStub.EnvioMedicionDiariaResponse responseDiaria = null;
		
		//Si hubo error, metemos en ficheros como error este mensaje
		if( boError ) {
			
			storeErrorCall( stError, iOperation, dtNow, strXml, idLogWsFicheros );
			
		} else {
		
			if( responseE != null && responseE.getEnvioMedicionDiariaResponse() != null ) {
			
				// The daily measures file is passed to storeResponse with decompression off, so it
				// is stored as the text of the raw content; the definitive and allocation handlers
				// pass true to unzip it.
				responseDiaria = responseE.getEnvioMedicionDiariaResponse();
				
				if( responseDiaria.getError() != null ) {
					//Metemos el resultado como fichero con error
					error = responseDiaria.getError();
					
					//LLAMAMOS AL METODO QUE GUARDA EL ERROR
					storeErrorMedidaDiaria( error, iOperation, dtNow, strXml, idLogWsFicheros );
					
				} else {
					//Metemos el resultado como un fichero válido
					dh = responseDiaria.getContenidoFichero();
					
					//LLAMAMOS AL METODO QUE GUARDA EL RESULTADO
					storeResponse( dh, iOperation, dtNow, strXml, idLogWsFicheros, false );
					
				}
			}		
		}
	}
	
	/**
	 * Recibe respuesta desde SLATR y en función del tipo de operación, actúa:
	 * <ul>
	 * 	<li>_OP_MED_DEFINITIVA_AUTOCONSUMOS</li>
	 * 	<li>_OP_MED_DEFINITIVA_GENERAL</li>
	 *  <li>_OP_MED_DEFINITIVO_EXISTENCIAS</li>
	 *</ul>

	 * @param responseE
	 * @param iOperation
	 * @param dtNow
	 * @param strXml 
	 * @param boError 
	 * @param stError 
	 * @throws Exception 
	 */
	private static void responseMedidasDefinitivas( CenShpWsMedidasDefinitivasStub.EnvioMedicionDefinitivaResponseE responseE, int iOperation, Date dtNow, String strXml, long idLogWsFicheros, boolean boError, String stError ) throws Exception {

		// Same three-way split as the daily handler, but a returned file goes to storeResponse
		// with decompression on. When the content holds no ZIP entry, getXMLFromDH keeps the text
		// as read.
		CenShpWsMedidasDefinitivasStub.Error error;
		DataHandler dh;
		CenShpWsMedidasDefinitivasStub.EnvioMedicionDefinitivaResponse responseDefinitiva = null;
		
		//Si hubo error, grabamos esto en ficheros
		if( boError ) {
			
			storeErrorCall( stError, iOperation, dtNow, strXml, idLogWsFicheros );
			
		} else {
		
			if( responseE != null && responseE.getEnvioMedicionDefinitivaResponse() != null ) {
			
				responseDefinitiva = responseE.getEnvioMedicionDefinitivaResponse();
				
				if( responseDefinitiva.getError() != null ) {
					//Metemos el resultado como fichero con error
					error = responseDefinitiva.getError();
					
					//LLAMAMOS METODO QUE GUARDA ERROR
					storeErrorMedidaDefinitiva( error, iOperation, dtNow, strXml, idLogWsFicheros );
					
				} else {
					//Metemos el resultado como un fichero válido
					dh = responseDefinitiva.getContenidoFichero();
					
					//LLAMAMOS METODO QUE GUARDA RESULTADO
					storeResponse( dh, iOperation, dtNow, strXml, idLogWsFicheros, true );
					
				}
			}	
		}
	}

	
	/**
	 * Recibe respuesta desde SLATR y en función del tipo de operación, actúa:
	 * <ul>
	 * 	<li>_OP_REP_DIARIO_PCDB</li>
	 *  <li>_OP_REP_DIARIO_PCCC</li>
	 * <ul>
	 * @param responseE
	 * @param iOperation
	 * @param dtNow
	 * @param strXml 
	 * @param boError 
	 * @param stError 
	 * @throws Exception 
	 */
	private static void responseRepDiario( CenShpWsRepartosDiariosStub.RepartoDiarioResponseE responseE, int iOperation, Date dtNow, String strXml, long idLogWsFicheros, boolean boError, String stError ) throws Exception {

		// Service-reported errors go to storeErrorRepartoDiario, which differs from the other
		// error writers only in the stub Error type it reads and in the file type code it gets for
		// the operation.
		CenShpWsRepartosDiariosStub.Error error;
		DataHandler dh;
		CenShpWsRepartosDiariosStub.RepartoDiarioResponse responseReparto = null;
		
		//Si hubo error en la llamada, lo registramos en fichero
		if( boError ) {
			
			storeErrorCall( stError, iOperation, dtNow, strXml, idLogWsFicheros );
			
		} else {
		
			if( responseE != null && responseE.getRepartoDiarioResponse() != null ) {
			
				responseReparto = responseE.getRepartoDiarioResponse();
				
				if( responseReparto.getError() != null ) {
					//Metemos el resultado como fichero con error
					error = responseReparto.getError();
					
					//LLAMAMOS A METODO QUE GUARDA EL ERROR
					storeErrorRepartoDiario( error, iOperation, dtNow, strXml, idLogWsFicheros );
					
				} else {
					//Metemos el resultado como un fichero válido
					dh = responseReparto.getContenidoFichero();
					
					//LLAMAMOS AL METODO QUE GUARDA RESULTADO
					storeResponse( dh, iOperation, dtNow, strXml, idLogWsFicheros, true );
				}
			}	
		}
	}

	
	/**
	 * Recibe respuesta desde SLATR y en función del tipo de operación, actúa:
	 * <ul>
	 * 	<li>_OP_REP_DEFINITIVO_PCDB</li>
	 *  <li>_OP_REP_DEFINITIVO_PCCC</li>
	 * <ul>
	 * @param responseE
	 * @param iOperation
	 * @param dtNow
	 * @param strXml 
	 * @param boError 
	 * @param stError 
	 * @throws Exception 
	 */
	private static void responseRepDefinitivo( CenShpWsRepartosDefinitivosStub.RepartoDefinitivoResponseE responseE, int iOperation, Date dtNow, String strXml, long idLogWsFicheros, boolean boError, String stError ) throws Exception {

		// Handles definitive allocation replies with the same rules as the daily allocation
		// handler, including the unzipping of a returned file.
		CenShpWsRepartosDefinitivosStub.Error error;
		DataHandler dh;
		CenShpWsRepartosDefinitivosStub.RepartoDefinitivoResponse responseReparto = null;
		
		//Si hubo error en la llamada, lo registramos en fichero
		if( boError ) {
			
			storeErrorCall( stError, iOperation, dtNow, strXml, idLogWsFicheros );
			
		} else {
			
			if( responseE != null && responseE.getRepartoDefinitivoResponse() != null ) {
			
				responseReparto = responseE.getRepartoDefinitivoResponse();
				
				if( responseReparto.getError() != null ) {
					//Metemos el resultado como fichero con error
					error = responseReparto.getError();
					
					//LLAMAMOS AL METODO QUE GUARDA ERROR
					storeErrorRepartoDefinitivo( error, iOperation, dtNow, strXml, idLogWsFicheros );
					
				} else {
					//Metemos el resultado como un fichero válido
					dh = responseReparto.getContenidoFichero();
					
					//LLAMAMOS AL METODO QUE GUARDA RESULTADO
					storeResponse( dh, iOperation, dtNow, strXml, idLogWsFicheros, true );
				}
			}		
		}
	}
		
	/**
	 * Used when no reply arrived, so both the send and the response date are set to dtNow. The row
	 * is inserted before storeXML because storeXML looks the row up by its id; the record is then
	 * written again through the same uncommitted transaction. No received XML exists in this case.
	 */
	private static void storeErrorCall( String stError, int iOperation, Date dtNow, String strXml, long idLogWsFicheros ) throws Exception {
		
		CenshpLogWebserviceFich pLogFich = null;
				
		//Cargamos objeto de CenshpLogWebserviceFich
		pLogFich = new CenshpLogWebserviceFich();
		pLogFich.setIdLogWebserviceFicheros( idLogWsFicheros );

		//Obtener tipo de fichero en funcion de la operacion, diarias, definitivas, ...
		String stCodTipoFichero = null;
		stCodTipoFichero = getCodTipoFichero( iOperation );
		
		pLogFich.setCodTipoFichero( stCodTipoFichero );
		
    	pLogFich.setFechaEnvioExtended(new java.sql.Date(dtNow.getTime()));
		pLogFich.setFechaRespuestaExtended( new java.sql.Date(dtNow.getTime()) );
		
		// stError is either the bundle no-response text or the fault message; a fault without a
		// message leaves the summary null.
		pLogFich.setMensajeResumen( stError );
		pLogFich.setCodEstado( _NO_OK );

		
		//Campos comunes
		setCommonFields( pLogFich );
		
		//Ejecutamos insercion
		pLogFich.insert( rqHeaderData.getConn() );
		
		//GUARDAMOS EN ESTE PUNTO EL XML DE ENVIO
		storeXML( strXml, XML_ENVIADO, idLogWsFicheros );
		
		pLogFich.update( rqHeaderData.getConn() );
		
	}
	
	
	/**
	 * Records an error returned in the reply. The response date comes from the error's own
	 * timestamp, and the summary joins code and description with a hyphen, so code E1 with
	 * description Bad data gives E1-Bad data.
	 */
	private static void storeErrorMedidaDiaria( CenShpWsMedidasDiariasStub.Error error, int iOperation, Date dtNow, String strXml, long idLogWsFicheros ) throws Exception {
		
		CenshpLogWebserviceFich pLogFich = null;
		java.sql.Date dtFecha = null;
		String stResumen = null;
		
		//Cargamos objeto de CenshpLogWebserviceFich
		pLogFich = new CenshpLogWebserviceFich();
		pLogFich.setIdLogWebserviceFicheros( idLogWsFicheros );

		//Obtener tipo de fichero en funcion de la operacion, diarias, definitivas, ...
		String stCodTipoFichero = null;
		stCodTipoFichero = getCodTipoFichero( iOperation );
		
		pLogFich.setCodTipoFichero( stCodTipoFichero );
		
		pLogFich.setFechaEnvioExtended( new java.sql.Date(dtNow.getTime()) );
		
		// getFechaHoraError must not be null here, or the call throws NullPointerException and
		// run() rolls back the whole call.
		dtFecha = new java.sql.Date( error.getFechaHoraError().getTimeInMillis() );
		pLogFich.setFechaRespuestaExtended( dtFecha );
		
		stResumen = error.getCodError() + "-" + error.getDescError();
		pLogFich.setMensajeResumen( stResumen );
		pLogFich.setCodEstado( _NO_OK );

		
		//Campos comunes
		setCommonFields( pLogFich );
		
		//Ejecutamos insercion
		pLogFich.insert( rqHeaderData.getConn() );
		
		//GUARDAMOS EN ESTE PUNTO EL XML DE ENVIO
		storeXML( strXml, XML_ENVIADO, idLogWsFicheros );
		
		pLogFich.update( rqHeaderData.getConn() );

	}
	
	
	/**
	 * Writes text into one binary column of the log row chosen by the condition built here; for id
	 * 42 the condition reads ID_LOG_WEBSERVICE_FICHEROS = 42. Every caller inserts that row before
	 * calling this method.
	 */
	private static void storeXML( String strXml, String stCampo, long idLogWsFicheros ) {
		
		String stTableName = "CENSHP_LOG_WEBSERVICE_FICH";
		StringBuffer strBuffer = new StringBuffer( "ID_LOG_WEBSERVICE_FICHEROS");
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		strBuffer.append(" = ");
		strBuffer.append(idLogWsFicheros);
		
		CampoBinarioOracle pCB = new CampoBinarioOracle();
		
		try {
			
			// getBytes() uses the platform default charset, so the stored bytes follow the JVM's
			// encoding. A null text throws here and is handled by the catch below.
			bOut.write(strXml.getBytes());	//XML a enviar
			pCB.escribirCampoBinario(bOut, rqHeaderData.getConn(), stTableName, stCampo, strBuffer.toString());
			bOut.flush();
			bOut.close();
			
		} catch( Exception _e ){
			
			//NO SE PUDO GUARDAR EL XML DE ENVIO DE DATOS
			Log.getInstance().error( "No se pudo guardar el xml para el id: "+idLogWsFicheros );
			// Errors are logged and swallowed, so the caller goes on and run() still commits the
			// log row without this column's content.
			Log.getInstance().error( Exception_helper.getStackTrace( _e ) );
			
		}
	}
	
		
	
	/**
	 * Same steps as storeErrorMedidaDiaria, reading the definitive measures Error type; the
	 * response date again comes from the time the service gave for the error.
	 */
	private static void storeErrorMedidaDefinitiva( CenShpWsMedidasDefinitivasStub.Error error, int iOperation, Date dtNow, String strXml, long idLogWsFicheros ) throws Exception {
		
		CenshpLogWebserviceFich pLogFich = null;
		java.sql.Date dtFecha = null;
		String stResumen = null;
		
		//Cargamos objeto de CenshpLogWebserviceFich
		pLogFich = new CenshpLogWebserviceFich();
		pLogFich.setIdLogWebserviceFicheros( idLogWsFicheros );

		//Obtener tipo de fichero en funcion de la operacion, diarias, definitivas, ...
		String stCodTipoFichero = null;
		stCodTipoFichero = getCodTipoFichero( iOperation );
		
		pLogFich.setCodTipoFichero( stCodTipoFichero );
		
		pLogFich.setFechaEnvioExtended( new java.sql.Date(dtNow.getTime()) );
		
		//FECHA OBTENIDA DEL WS SLATR
		dtFecha = new java.sql.Date( error.getFechaHoraError().getTimeInMillis() );
		pLogFich.setFechaRespuestaExtended( dtFecha );
		
		stResumen = error.getCodError() + "-" + error.getDescError();
		pLogFich.setMensajeResumen( stResumen );
		pLogFich.setCodEstado( _NO_OK );

		
		//Campos comunes
		setCommonFields( pLogFich );
		
		//Ejecutamos insercion
		pLogFich.insert( rqHeaderData.getConn() );
		
		//GUARDAMOS EN ESTE PUNTO EL XML DE ENVIO
		storeXML( strXml, XML_ENVIADO, idLogWsFicheros );
		
		pLogFich.update( rqHeaderData.getConn() );

	}

	/**
	 * The file type code comes from getCodTipoFichero, so for operation 11 it is the exception
	 * PCCC code rather than the ordinary daily PCCC code. In the request itself the two differ
	 * only in the pedidoExcepcional flag.
	 */
	private static void storeErrorRepartoDiario( CenShpWsRepartosDiariosStub.Error error, int iOperation, Date dtNow, String strXml, long idLogWsFicheros ) throws Exception {
	
		CenshpLogWebserviceFich pLogFich = null;
		java.sql.Date dtFecha = null;
		String stResumen = null;
		
		//Cargamos objeto de CenshpLogWebserviceFich
		pLogFich = new CenshpLogWebserviceFich();
		pLogFich.setIdLogWebserviceFicheros( idLogWsFicheros );
	
		//Obtener tipo de fichero en funcion de la operacion, diarias, definitivas, ...
		String stCodTipoFichero = null;
		stCodTipoFichero = getCodTipoFichero( iOperation );
		
		pLogFich.setCodTipoFichero( stCodTipoFichero );
		
		pLogFich.setFechaEnvioExtended( new java.sql.Date(dtNow.getTime()) );
		
		//FECHA OBTENIDA DEL WS SLATR
		dtFecha = new java.sql.Date( error.getFechaHoraError().getTimeInMillis() );
		pLogFich.setFechaRespuestaExtended( dtFecha );
		
		stResumen = error.getCodError() + "-" + error.getDescError();
		pLogFich.setMensajeResumen( stResumen );
		pLogFich.setCodEstado( _NO_OK );
		
		//Campos comunes
		setCommonFields( pLogFich );
		
		//Ejecutamos insercion
		pLogFich.insert( rqHeaderData.getConn() );
		
		//GUARDAMOS EN ESTE PUNTO EL XML DE ENVIO
		storeXML( strXml, XML_ENVIADO, idLogWsFicheros );
		
		pLogFich.update( rqHeaderData.getConn() );
	}
	
	
	/**
	 * For operation 12 the exception and the ordinary PCCC definitive requests are built the same
	 * way; the stored file type code is the only place where they differ.
	 */
	private static void storeErrorRepartoDefinitivo( CenShpWsRepartosDefinitivosStub.Error error, int iOperation, Date dtNow, String strXml, long idLogWsFicheros ) throws Exception {
		
		CenshpLogWebserviceFich pLogFich = null;
		java.sql.Date dtFecha = null;
		String stResumen = null;
		
		//Cargamos objeto de CenshpLogWebserviceFich
		pLogFich = new CenshpLogWebserviceFich();
		pLogFich.setIdLogWebserviceFicheros( idLogWsFicheros );

		//Obtener tipo de fichero en funcion de la operacion, diarias, definitivas, ...
		String stCodTipoFichero = null;
		stCodTipoFichero = getCodTipoFichero( iOperation );
		
		pLogFich.setCodTipoFichero( stCodTipoFichero );
		
		pLogFich.setFechaEnvioExtended( new java.sql.Date(dtNow.getTime()) );
		
		//FECHA OBTENIDA DEL WS SLATR
		dtFecha = new java.sql.Date( error.getFechaHoraError().getTimeInMillis() );
		pLogFich.setFechaRespuestaExtended( dtFecha );
		
		stResumen = error.getCodError() + "-" + error.getDescError();
		pLogFich.setMensajeResumen( stResumen );
		pLogFich.setCodEstado( _NO_OK );
		
		//Campos comunes
		setCommonFields( pLogFich );
		
		//Ejecutamos insercion
		pLogFich.insert( rqHeaderData.getConn() );
		
		//GUARDAMOS EN ESTE PUNTO EL XML DE ENVIO
		storeXML( strXml, XML_ENVIADO, idLogWsFicheros );
		
		pLogFich.update( rqHeaderData.getConn() );
	}

	
	/**
	 * Handles a normal reply: the file content is turned into XML text, parsed, and read for its
	 * generation date, error flag and summary. A reply that is not well-formed XML throws from
	 * convertToDoc before any row is inserted, so run() rolls back and no log row exists for the
	 * call. Both the sent and the received XML are stored after the insert.
	 */
	private static void storeResponse( DataHandler dh, int iOperation, Date dtNow, String strXml, long idLogWsFicheros, boolean booDecomp ) throws Exception {
		
		CenshpLogWebserviceFich pLogFich = null;
		java.sql.Date dtFecha = null;
		String stResumen = null;
		String strXmlOut = null;
		Document docOut = null;
		boolean boErrores = false;
		
		//Obtenemos XML como String y lo transformamos a objeto Dom.
		strXmlOut = getXMLFromDH( dh, booDecomp );
		
		//Convertimos XML de respuesta a objeto Dom.
		docOut = convertToDoc( strXmlOut );
		
		//Cargamos objeto de CenshpLogWebserviceFich
		pLogFich = new CenshpLogWebserviceFich();
		pLogFich.setIdLogWebserviceFicheros( idLogWsFicheros );

		//Obtener tipo de fichero en funcion de la operacion, diarias, definitivas, ...
		String stCodTipoFichero = null;
		stCodTipoFichero = getCodTipoFichero( iOperation );
		
		pLogFich.setCodTipoFichero( stCodTipoFichero );
		
		pLogFich.setFechaEnvioExtended( new java.sql.Date(dtNow.getTime()) );
		
		// Null when the reply has no fechaGeneracion element; the row is then written without a
		// response date.
		dtFecha = getFechaRespuestaFromDoc( docOut );
		pLogFich.setFechaRespuestaExtended( dtFecha );
		
		// A reply without a contieneErrores element counts as error-free and is stored as OK.
		boErrores = getContieneErroresFromDoc( docOut );

		stResumen = getResumenFromDoc( docOut, boErrores );
		pLogFich.setMensajeResumen( stResumen );
		
		//Si hay errores, es NO_OK
		if( boErrores ) {
			pLogFich.setCodEstado( _NO_OK );
		} else {
			pLogFich.setCodEstado( _OK );
		}
		
		//Campos comunes
		setCommonFields( pLogFich );
		
		//Ejecutamos insercion
		pLogFich.insert( rqHeaderData.getConn() );
		
		//GUARDAMOS EN ESTE PUNTO EL XML DE ENVIO
		storeXML( strXml, XML_ENVIADO, idLogWsFicheros );
		
		// The received column gets the text returned by getXMLFromDH, which is the unzipped text
		// when decompression was requested and a ZIP entry was found.
		storeXML( strXmlOut, "XML_RECIBIDO", idLogWsFicheros );
		
		pLogFich.update( rqHeaderData.getConn() );
		
	}
	
	
	/**
	 * Reads only the first fechaGeneracion element anywhere in the document. The pattern has no
	 * zone, so the text is read in the JVM's default time zone, and SimpleDateFormat.parse stops
	 * at the end of the pattern, so anything after the seconds, such as a fraction or an offset,
	 * is ignored.
	 */
	private static java.sql.Date getFechaRespuestaFromDoc( Document doc ) throws ParseException {
		
		java.sql.Date dtFecha = null;
		NodeList nodeList = null;
		Node node = null;
		Calendar cal = null;
		
		nodeList = doc.getElementsByTagName( "fechaGeneracion" );
		
		if( nodeList != null && nodeList.getLength() > 0 && nodeList.item( 0 ) instanceof Element ) {
			
			node = nodeList.item( 0 );
			
			//Formato de fecha en xml de respuesta
			cal = getCalFromNode( node, "yyyy-MM-dd'T'HH:mm:ss" );
			
			dtFecha = new java.sql.Date( cal.getTimeInMillis() );
		}
		
		return dtFecha;
		
	}
	
	
	/**
	 * With boErrores true the returned summary is the bundle text under ErrFileSLTATR. Without
	 * errors it is the text of the first descripcionOK element: an empty string when that element
	 * is missing, and null when the element has no text as its first child.
	 */
	public static String getResumenFromDoc( Document doc, boolean boErrores ) throws ParseException {
		
		String stResumen = "";
		NodeList nodeList = null;
		Node node = null;
		
		if( boErrores ) {
			
			nodeList = doc.getElementsByTagName( "listadoErrores" );
			
			if( nodeList != null && nodeList.getLength() > 0 && nodeList.item( 0 ) instanceof Element ) {
				node = nodeList.item( 0 );
				stResumen = stResumen.concat( ". " ).concat( getStringFromNode( node ) );
			}
			// Reads the bundle loaded by fillHeader, so calling this public method with boErrores
			// true needs rqHeaderData to be set.
			stResumen = rqHeaderData.getErrBundle().getString( "ErrFileSLTATR" );
			
		} else {
			
			nodeList = doc.getElementsByTagName( "descripcionOK" );
			
			if( nodeList != null && nodeList.getLength() > 0 && nodeList.item( 0 ) instanceof Element ) {
				node = nodeList.item( 0 );
				stResumen = getStringFromNode( node );
			}
		}

		return stResumen;
	}
	
	
	
	/**
	 * Reads the first contieneErrores element anywhere in the document. Boolean.valueOf accepts
	 * only true, in any letter case, so 1, yes, an empty element or a missing element all give
	 * false.
	 */
	public static boolean getContieneErroresFromDoc( Document doc ) throws ParseException {
		
		boolean boErrores = false;
		NodeList nodeList = null;
		Node node = null;
		
		nodeList = doc.getElementsByTagName( "contieneErrores" );
		
		if( nodeList != null && nodeList.getLength() > 0 && nodeList.item( 0 ) instanceof Element ) {
			node = nodeList.item( 0 );
			boErrores = getBooleanFromNode( node );
		}

		return boErrores;
	}
	
	/**
	 * Returns the response content as text. With booCompress true the raw bytes are read as a
	 * ZIP stream. Each entry is appended to one buffer, and stXML is reset after each entry, so
	 * two entries come back as their two texts joined in order. If no entry is found, the text is
	 * returned as it was read from the DataHandler.
	 */
	private static String getXMLFromDH( DataHandler dh, boolean booCompress ) throws IOException {
		
		// stXML starts as the text of the raw content and is returned unchanged when decompression
		// is off or the content holds no ZIP entry.
		String stXML = null;
		String strBase64 = null;
		
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		
		//Volcamos el contenido del DataHandler
		dh.writeTo( bo );
		// ByteArrayOutputStream.toString() uses the platform default charset. The bytes passed to
		// ZipInputStream are the raw content, not this text.
		stXML = bo.toString();
		strBase64 = stXML;
		
		try{
			bo.flush();
			bo.close();

			if( booCompress ){
			
				Log.getInstance().info("Respuesta recibida:" + strBase64);
				
				// close() on a ByteArrayOutputStream has no effect, so toByteArray still returns
				// the full content after the close above.
				ByteArrayInputStream in = new ByteArrayInputStream(bo.toByteArray());
			    ByteArrayOutputStream out = new ByteArrayOutputStream();
			    ZipInputStream zis = new ZipInputStream(in);
			    
			    ZipEntry entrada;
			    int leido;
			    
			    while(null != (entrada = zis.getNextEntry())) { 

			    	Log.getInstance().info("Descomprimiendo:" + entrada.getName());
			    	
			        // Each entry is copied 1024 bytes at a time; read returns -1 at the end of an
			        // entry, which ends the inner loop.
			        byte[] buffer = new byte[1024];
		
			        while(0 < (leido = zis.read(buffer))){
			            out.write(buffer,0,leido); 
			        }
			        out.close();
			        zis.closeEntry();
			        
		                stXML = out.toString();
		        }
			}
			
		}catch(IOException ex){
			// IOExceptions from closing or unzipping are only traced; the last value of stXML is
			// returned, which after a failed unzip can be the raw text rather than the unzipped
			// XML.
			Log.getInstance().trace("No se pudo cerrar el ByteArrayOutputStream bo. " +
					Exception_helper.getStackTrace(ex));
		}

		return stXML;
		
	}
	
	
	/**
	 * Each operation maps to its own CenShpShared lookup, given this run's connection and bundle;
	 * the test code 99 and any unknown code give an empty string. A lookup may throw SQLException
	 * or BusinessRuleException, which passes through the store method to run().
	 */
	private static String getCodTipoFichero( int iOperation ) throws SQLException, BusinessRuleException {
		
		String stCodTipoFichero = null;
		
		switch( iOperation ) {
		
			case _OP_MED_DIARIA_EXISTENCIAS_DIARIAS:
				stCodTipoFichero = CenShpShared.getCodFichExisDiarias( rqHeaderData.getConn(), rqHeaderData.getErrBundle() );
				break;
			case _OP_MED_DIARIA_AUTOCONSUMOS_DIARIOS:
				stCodTipoFichero = CenShpShared.getCodFichAutoDiarias( rqHeaderData.getConn(), rqHeaderData.getErrBundle() );
				break;
			case _OP_MED_DIARIA_GENERAL_DIARIA:
				stCodTipoFichero = CenShpShared.getCodFichGenDiarias( rqHeaderData.getConn(), rqHeaderData.getErrBundle() );
				break;
			case _OP_MED_DIARIA_PCDB_DIARIA:
				stCodTipoFichero = CenShpShared.getCodFichPcdbDiarias( rqHeaderData.getConn(), rqHeaderData.getErrBundle() );
				break;
			case _OP_REP_DIARIO_PCCC:
				stCodTipoFichero = CenShpShared.getCodFichRepPcccDiario( rqHeaderData.getConn(), rqHeaderData.getErrBundle() );
				break;
			case _OP_REP_DIARIO_PCDB:
				stCodTipoFichero = CenShpShared.getCodFichRepPcdbDiario( rqHeaderData.getConn(), rqHeaderData.getErrBundle() );
				break;
			case _OP_MED_DEFINITIVA_AUTOCONSUMOS:
				stCodTipoFichero = CenShpShared.getCodFichAutoDefin( rqHeaderData.getConn(), rqHeaderData.getErrBundle() );
				break;
			case _OP_MED_DEFINITIVA_GENERAL:
				stCodTipoFichero = CenShpShared.getCodFichGenDefin( rqHeaderData.getConn(), rqHeaderData.getErrBundle() );
				
				break;
			case _OP_REP_DEFINITIVO_PCCC:
				stCodTipoFichero = CenShpShared.getCodFichRepPcccDef( rqHeaderData.getConn(), rqHeaderData.getErrBundle() );
				break;
			case _OP_REP_DEFINITIVO_PCDB:
				stCodTipoFichero = CenShpShared.getCodFichRepPcdbDef( rqHeaderData.getConn(), rqHeaderData.getErrBundle() );
				break;
			case _OP_REP_DIARIO_EXC_PCCC:
				stCodTipoFichero = CenShpShared.getCodFichRepPcccDiarioExcepc( rqHeaderData.getConn(), rqHeaderData.getErrBundle() );
				break;
			case _OP_REP_DEFINITIVO_EXC_PCCC:
				stCodTipoFichero = CenShpShared.getCodFichRepPcccDefExcepc( rqHeaderData.getConn(), rqHeaderData.getErrBundle() );
				break;
			case _OP_MED_DEFINITIVO_EXISTENCIAS:
				stCodTipoFichero = CenShpShared.getCteFicheroMedDefExist( rqHeaderData.getConn(), rqHeaderData.getErrBundle());
				break;
			default:
				stCodTipoFichero = "";
				break;
		}
		
		return stCodTipoFichero;
	}
	
	
	/**
	 * Rellena los campos comunes de auditoria
	 * Establece siempre OPTIMISTLOCK a 1L
	 * @param pLogFich
	 */
	private static void setCommonFields(CenshpLogWebserviceFich pLogFich){
		
		// Creation and update dates are the same instant, taken here rather than at the call, so
		// they are a little later than the send date. The update user is the numeric user id as
		// text, -1 when fillHeader used its defaults.
		java.sql.Date dtNow = new java.sql.Date(new Date().getTime());
		
		pLogFich.setCreateDateExtended( dtNow );
		
		pLogFich.setUpdateDateExtended( dtNow );
		
		pLogFich.setUpdateProgram( _CLASS_NAME );
		
		pLogFich.setUpdateUser( Long.toString( rqHeaderData.getUser().getId() ) );
		
		pLogFich.setOptimistLock( 1L );
	}
	
	
	/**
	 * <pre>
	 * <b>Envio de reparto diario a SLATR:</b>
	 * <ul>
	 *	<li>_OP_REP_DIARIO_PCCC</li> 
	 *	<li>_OP_REP_DIARIO_EXC_PCCC</li>
	 *	<li>_OP_REP_DIARIO_PCDB</li>
	 * </ul>
	 * @throws Exception 
	 */
	private static void envioRepDiario( String strXml, int iOperation, long idLogWsFicheros ) throws Exception {
		
		// Same send sequence as the measure senders, against the daily allocation endpoint and
		// with the daily allocation request built from the PCCC or PCDB elements.
		Document doc = null;
		CenShpWsRepartosDiariosStub sStub = null;
		CenShpWsRepartosDiariosStub.RepartoDiarioE repartoDiarioE = null;
		CenShpWsRepartosDiariosStub.RepartoDiarioResponseE responseE = null;
		Date dtNow = null;
		String urlEndpoint = null;
		boolean boError = false;		
		String stError= null;

		urlEndpoint = CenShpShared.getURLRepartoDiario();
		
		//Convertimos XML a objeto Dom para enviar.
		doc = convertToDoc( strXml );
		
		repartoDiarioE = buildRepDiarioE( doc, iOperation );
	
		try {
			Log.getInstance().trace("Llamamos al webservice SLATR:");
			Log.getInstance().trace("idLogWsFicheros = "+idLogWsFicheros);
			sStub = new CenShpWsRepartosDiariosStub( urlEndpoint );
			
			configureServiceClient(sStub._getServiceClient());
			
			dtNow = new Date();
			Log.getInstance().trace("Fecha = "+SQLLanguageHelper.simpleDateToFullString(dtNow));
			
			if( ( sStub._getServiceClient().getLastOperationContext() != null ) && ( sStub._getServiceClient().getLastOperationContext().getMessageContext( "Out" ) != null ) ) {
				
				Log.getInstance().trace( sStub._getServiceClient().getLastOperationContext().getMessageContext("Out").getEnvelope().toString() );				
					
			}			
			
			//Llamamos al WebService.
			responseE = sStub.procesarRepartosDiarios( repartoDiarioE );
					
		} catch (AxisFault fault ) {

			// As in the other senders, both branches set the failure flag, so the handler writes a
			// call-error row whatever kind of fault it was.
			if( fault.getCause() instanceof ConnectTimeoutException ) {

				boError = true;				
				//Añadimos el error por timeout
				stError = rqHeaderData.getErrBundle().getString( WSSLATRNORESPONSE );
			}
			else
			{

				//Hubo un error al llamar al WS.
				boError = true;
				
				//METEMOS TRACE
				isf.util.log.Log.getInstance().error( Exception_helper.getStackTrace( fault ) );
	
				// GUARDO EL MENSAJE PARA QUE SE GUARDE LUEGO
				stError = fault.getMessage();
				
			}
		}
		
		if( ( sStub._getServiceClient().getLastOperationContext() != null ) && ( sStub._getServiceClient().getLastOperationContext().getMessageContext( "Out" ) != null ) ) {
			
			Log.getInstance().trace( sStub._getServiceClient().getLastOperationContext().getMessageContext("Out").getEnvelope().toString() );
			
		}		
		
		//Generamos la respuesta, creamos objeto.
		responseRepDiario( responseE, iOperation, dtNow, strXml, idLogWsFicheros, boError, stError );
		
	}
	
	
	/**
	 * <pre>
	 * <b>Envio de reparto definitivo a SLATR:</b>
	 * <ul>
	 *	<li>_OP_REP_DEFINITIVO_PCCC</li>
	 *	<li>_OP_REP_DEFINITIVO_EXC_PCCC</li>
	 *	<li>_OP_REP_DEFINITIVO_PCDB</li>
	 * </ul>
	 * @throws Exception 
	 */
	private static void envioRepDefinitivo( String strXml, int iOperation, long idLogWsFicheros) throws Exception {
		
		// Same send sequence again, against the definitive allocation endpoint; its handler unzips
		// a returned file before storing it.
		Document doc = null;
		CenShpWsRepartosDefinitivosStub sStub = null;
		CenShpWsRepartosDefinitivosStub.RepartoDefinitivoE repartoDefinitivoE = null;
		CenShpWsRepartosDefinitivosStub.RepartoDefinitivoResponseE responseE = null;
		Date dtNow = null;
		String urlEndpoint = null;
		boolean boError = false;		
		String stError= null;

		urlEndpoint = CenShpShared.getURLRepartoDefinitivo();
		
		//Convertimos XML a objeto Dom para enviar.
		doc = convertToDoc( strXml );
		
		repartoDefinitivoE = buildRepDefinitivoE( doc, iOperation );
		
		try {
			Log.getInstance().trace("Llamamos al webservice SLATR:");
			Log.getInstance().trace("idLogWsFicheros = "+idLogWsFicheros);
			sStub = new CenShpWsRepartosDefinitivosStub( urlEndpoint );
			
			configureServiceClient(sStub._getServiceClient());
			
			dtNow = new Date();
			Log.getInstance().trace("Fecha = "+SQLLanguageHelper.simpleDateToFullString(dtNow));
			
			//Llamamos al WebService.
			responseE = sStub.procesarRepartosDefinitivos( repartoDefinitivoE );
			
		} catch (AxisFault fault ) {

			if( fault.getCause() instanceof ConnectTimeoutException ) {

				boError = true;				
				//Añadimos el error por timeout
				stError = rqHeaderData.getErrBundle().getString( WSSLATRNORESPONSE );
			}
			else
			{
				//Hubo un error al llamar al WS.
				boError = true;
				
				//METEMOS TRACE
				isf.util.log.Log.getInstance().error( Exception_helper.getStackTrace( fault ) );
	
				// GUARDO EL MENSAJE PARA QUE SE GUARDE LUEGO
				stError = fault.getMessage();
			}
		}
		
		if( ( sStub._getServiceClient().getLastOperationContext() != null ) && ( sStub._getServiceClient().getLastOperationContext().getMessageContext( "Out" ) != null ) ) {
			
			Log.getInstance().trace( sStub._getServiceClient().getLastOperationContext().getMessageContext("Out").getEnvelope().toString() );			
				
		}		
		
		//Generamos la respuesta, creamos objeto.
		responseRepDefinitivo( responseE, iOperation, dtNow, strXml, idLogWsFicheros, boError, stError );
		
	}
    
    
	/**
	 * Convierte cadena en formato XML a Document
	 * @param XML en formato cadena
	 * @return
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
    private static Document convertToDoc( String strXml ) throws ParserConfigurationException, SAXException, IOException{
    	
    	// Parses the whole string in memory with a new default factory, both for the request XML
    	// and for the service reply. External general and parameter entities and external DTD
    	// loading are switched off before the builder is created, so they apply to every document
    	// parsed here. The factory is not namespace aware, so element names include any prefix and
    	// a prefixed PCCC would not match the plain names searched later.
    	DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		Document document = null;
		
		Log.getInstance().info("Respuesta recibida: "+strXml);
    	factory = DocumentBuilderFactory.newInstance();
    	//Sin resolucion de entidades ni DTD externos
    	factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
    	factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
    	factory.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
		builder = factory.newDocumentBuilder();
		document = builder.parse(new InputSource(new StringReader(strXml)));
		
		return document;
    }
	
	
	/**
	 * Construye mensaje de envio de mediciones diarias WebService SLATR
	 * @param doc 
	 * @return EnvioMedicionDiariaE
	 * @throws InvalidRequest 
	 * @throws ParseException 
	 */
	private static CenShpWsMedidasDiariasStub.EnvioMedicionDiariaE buildMedDiariaE( Document doc, int iOption ) throws InvalidRequest, ParseException {
		
    	// The header takes only the operation code while the body reads the DOM; the result wraps
    	// the message in the outer element type that the stub's call expects.
    	CenShpWsMedidasDiariasStub.EnvioMedicionDiariaE envMedicionDiariaE = null;
    	CenShpWsMedidasDiariasStub.EnvioMedicionDiaria envMedicionDia = null;
    	
    	
    	envMedicionDiariaE = new CenShpWsMedidasDiariasStub.EnvioMedicionDiariaE();
    	envMedicionDia = new CenShpWsMedidasDiariasStub.EnvioMedicionDiaria();
    	
    	buildCabeceraMedDiaria( envMedicionDia, iOption );
    	
    	buildMedicionDiaria( doc, envMedicionDia, iOption );
    	
    	envMedicionDiariaE.setEnvioMedicionDiaria( envMedicionDia );
    
		return envMedicionDiariaE;
    }
    
    
    /**
	 * Construye mensaje de envio de mediciones definitivas WebService SLATR
	 * @param doc 
	 * @return EnvioMedicionDefinitivaE 
	 * @throws InvalidRequest
	 * @throws ParseException
	 */
	private static CenShpWsMedidasDefinitivasStub.EnvioMedicionDefinitivaE buildMedDefinitivaE( Document doc, int iOption ) throws InvalidRequest, ParseException {
		
    	// Unlike the daily case, the definitive header is also read from the DOM, for information
    	// type, month and year.
    	CenShpWsMedidasDefinitivasStub.EnvioMedicionDefinitivaE envMedicionDefinitivaE = null;
    	CenShpWsMedidasDefinitivasStub.EnvioMedicionDefinitiva envMedicionDefinitiva = null;
    	
    	envMedicionDefinitivaE = new CenShpWsMedidasDefinitivasStub.EnvioMedicionDefinitivaE();
    	envMedicionDefinitiva = new CenShpWsMedidasDefinitivasStub.EnvioMedicionDefinitiva();
    	
    	buildCabeceraMedDefinitiva( doc, envMedicionDefinitiva, iOption );
    	
    	buildMedicionDefinitiva( doc, envMedicionDefinitiva, iOption );
    	
    	envMedicionDefinitivaE.setEnvioMedicionDefinitiva( envMedicionDefinitiva ); //Aqui envolver en objeto "E"
    	
    	return envMedicionDefinitivaE;
    }
	
	
	/**
	 * Construye mensaje de envio de repartos diarios WebService SLATR
	 * @param doc 
	 * @return  RepartoDiarioE 
	 * @throws InvalidRequest
	 * @throws ParseException
	 */
	private static CenShpWsRepartosDiariosStub.RepartoDiarioE buildRepDiarioE( Document doc, int iOption ) throws InvalidRequest, ParseException {
		
    	// The header depends only on the operation code; the body reads the PCCC or PCDB elements
    	// from the DOM.
    	CenShpWsRepartosDiariosStub.RepartoDiarioE repDiarioE = null;
    	CenShpWsRepartosDiariosStub.RepartoDiario repartoDiario = null;
    
    	repDiarioE = new CenShpWsRepartosDiariosStub.RepartoDiarioE();
    	repartoDiario = new CenShpWsRepartosDiariosStub.RepartoDiario();
    	
    	buildCabeceraRepDiario( repartoDiario, iOption );
    	
    	buildRepartoDiario( doc, repartoDiario, iOption );
    	
    	repDiarioE.setRepartoDiario( repartoDiario ); 
    	
    	return repDiarioE;
    }
    
    
	/**
	 * Construye mensaje de envio de repartos definitivos WebService SLATR
	 * @param doc 
	 * @return  RepartoDefinitivoE 
	 * @throws InvalidRequest
	 * @throws ParseException
	 */
	private static CenShpWsRepartosDefinitivosStub.RepartoDefinitivoE buildRepDefinitivoE( Document doc, int iOption ) throws InvalidRequest, ParseException {
		
    	// Built like the daily allocation request, with the definitive stub types and without an
    	// exception flag.
    	CenShpWsRepartosDefinitivosStub.RepartoDefinitivoE repDefinitivosE = null;
    	CenShpWsRepartosDefinitivosStub.RepartoDefinitivo repartoDefinitivo = null;
    
    	repDefinitivosE = new CenShpWsRepartosDefinitivosStub.RepartoDefinitivoE();
    	repartoDefinitivo = new CenShpWsRepartosDefinitivosStub.RepartoDefinitivo();
    	
    	buildCabeceraRepDefinitivo( repartoDefinitivo, iOption );
    	
    	buildRepartoDefinitivo( doc, repartoDefinitivo, iOption );
    	
    	repDefinitivosE.setRepartoDefinitivo( repartoDefinitivo ); 
    	
    	return repDefinitivosE;
    }
    
    
	/**
	 * Any code other than 1 to 4 leaves the send type unset on the header.
	 */
	private static void buildCabeceraMedDiaria( CenShpWsMedidasDiariasStub.EnvioMedicionDiaria envMedicionDia, int iType ) {
		
		CenShpWsMedidasDiariasStub.CabeceraEnvio cabEnvio = null;
    	
    	cabEnvio = new CenShpWsMedidasDiariasStub.CabeceraEnvio();

    	switch( iType ) {
	    	case _OP_MED_DIARIA_EXISTENCIAS_DIARIAS:
	    		cabEnvio.setTipoEnvio( CenShpWsMedidasDiariasStub.TipoEnvioDiario.EXISTENCIAS );
	    		break;
	    	case _OP_MED_DIARIA_AUTOCONSUMOS_DIARIOS:
	    		cabEnvio.setTipoEnvio( CenShpWsMedidasDiariasStub.TipoEnvioDiario.AUTOCONSUMOS );
	    		break;
	    	case _OP_MED_DIARIA_GENERAL_DIARIA:
	    		cabEnvio.setTipoEnvio( CenShpWsMedidasDiariasStub.TipoEnvioDiario.GENERAL );
	    		break;
	    	case _OP_MED_DIARIA_PCDB_DIARIA:
	    		cabEnvio.setTipoEnvio( CenShpWsMedidasDiariasStub.TipoEnvioDiario.PCDB );
	    		break;
	      }
    	
    	envMedicionDia.setCabeceraEnvio( cabEnvio );
    	
	}
	
	
	private static void buildCabeceraMedDefinitiva( Document doc, CenShpWsMedidasDefinitivasStub.EnvioMedicionDefinitiva envMedicionDefinitva, int iType ) throws ParseException {
	
		CenShpWsMedidasDefinitivasStub.CabeceraEnvio cabEnvio = null;
		CenShpWsMedidasDefinitivasStub.TipoInformacion tipoInf = null;
		// tipoMonth and tipoYear are always created and set on the header, even when the XML has
		// no month or year, while tipoInf stays null when no tipoInformacion element is found.
		CenShpWsMedidasDefinitivasStub.TipoMonth tipoMonth = new CenShpWsMedidasDefinitivasStub.TipoMonth();
		CenShpWsMedidasDefinitivasStub.TipoYear tipoYear = new CenShpWsMedidasDefinitivasStub.TipoYear();
		UnsignedShort usMonth = null;
		UnsignedShort usYear = null;
		ArrayList lstAutoNodes = null;
		NodeList nodeListCab = null;
		Node nodeAct = null;
		
		
		cabEnvio = new CenShpWsMedidasDefinitivasStub.CabeceraEnvio();

		// The three cases differ only in the send type. Each reads cabeceraEnvio elements that are
		// direct children of the document's first child node, which therefore has to be the root
		// element and not a comment or processing instruction.
		switch( iType ) {
    	
			case _OP_MED_DEFINITIVA_AUTOCONSUMOS:
				
				cabEnvio.setTipoEnvio( CenShpWsMedidasDefinitivasStub.TipoEnvioDefinitivo.AUTOCONSUMOS );
				
				//Nos hacemos con lista de nodos "cabeceraEnvio"
				lstAutoNodes = getNodeListFromNode("cabeceraEnvio", doc.getChildNodes().item( 0 ) );
				
				for(int i=0; i < lstAutoNodes.size(); i++){
					
					//De la lista de nodos, obtenemos los nodos internos
					nodeListCab = (NodeList)lstAutoNodes.get( i );
			
					for( int j = 0; nodeListCab != null && j < nodeListCab.getLength(); j++ ) {			
					
						nodeAct = nodeListCab.item( j );
						
						//Parseo cabecera
						if( nodeAct instanceof Element && nodeAct.getNodeName().equals( "tipoInformacion" ) && nodeAct.getTextContent() != null ) {
							
							//TIPO INFORMACION
							if( nodeAct.getTextContent().equals( "P" ) ) {
								
								// Only the exact text P gives type P; any other text, including
								// lowercase p or surrounding spaces, gives D.
								tipoInf = new CenShpWsMedidasDefinitivasStub.TipoInformacion( CenShpWsMedidasDefinitivasStub.TipoInformacion._P, true );
								Log.getInstance().info( "TIPO INF=P");
								
							} else {
								
								tipoInf = new CenShpWsMedidasDefinitivasStub.TipoInformacion( CenShpWsMedidasDefinitivasStub.TipoInformacion._D, true );
								Log.getInstance().info( "TIPO INF=D");
							}
							
						}
						
						
						//Tipo month
						if( nodeAct instanceof Element && nodeAct.getNodeName().equals( "month" ) && nodeAct.getTextContent() != null ) {
							
							// Later month or year elements overwrite earlier ones; UnsignedShort
							// takes the text as an unsigned 16-bit number.
							usMonth = new UnsignedShort( nodeAct.getTextContent() );
							tipoMonth.setTipoMonth( usMonth );
							Log.getInstance().info( "TIPO MONTH="+usMonth );
						}			
						
						
						//Tipo Year
						if( nodeAct instanceof Element && nodeAct.getNodeName().equals( "year" ) && nodeAct.getTextContent() != null ) {
							
							usYear = new UnsignedShort( nodeAct.getTextContent() );
							tipoYear.setTipoYear( usYear );
							Log.getInstance().info("TIPO YEAR="+usYear);
							
						}
						
						
					}
					
				}
				
				//Cargamos datos no obligatorios para todas las operaciones
				cabEnvio.setMonth( tipoMonth );
				cabEnvio.setYear( tipoYear );
				cabEnvio.setTipoInformacion( tipoInf );
				
				break;
						
			case _OP_MED_DEFINITIVA_GENERAL:	
				
				cabEnvio.setTipoEnvio(CenShpWsMedidasDefinitivasStub.TipoEnvioDefinitivo.GENERAL);
				
				//Nos hacemos con lista de nodos "cabeceraEnvio"
				lstAutoNodes = getNodeListFromNode("cabeceraEnvio", doc.getChildNodes().item( 0 ) );
				
				for(int i=0; i < lstAutoNodes.size(); i++){
					
					//De la lista de nodos, obtenemos los nodos internos
					nodeListCab = (NodeList)lstAutoNodes.get( i );
			
					for( int j = 0; nodeListCab != null && j < nodeListCab.getLength(); j++ ) {			
					
						nodeAct = nodeListCab.item( j );

						//Parseo cabecera
						if( nodeAct instanceof Element && nodeAct.getNodeName().equals( "tipoInformacion" ) && nodeAct.getTextContent() != null ) {
							
							//TIPO INFORMACION
							if( nodeAct.getTextContent().equals( "P" ) ) {
								
								tipoInf = new CenShpWsMedidasDefinitivasStub.TipoInformacion( CenShpWsMedidasDefinitivasStub.TipoInformacion._P, true );
								Log.getInstance().info( "TIPO INF=P");
								
							} else {
								
								tipoInf = new CenShpWsMedidasDefinitivasStub.TipoInformacion( CenShpWsMedidasDefinitivasStub.TipoInformacion._D, true );
								Log.getInstance().info( "TIPO INF=D");
								
							}
							
							
						}
						
						
						//Tipo month
						if(nodeAct instanceof Element && nodeAct.getNodeName().equals( "month" ) && nodeAct.getTextContent() != null ) {
							
							usMonth = new UnsignedShort( nodeAct.getTextContent() );
							tipoMonth.setTipoMonth( usMonth );
							Log.getInstance().info("TIPO MONTH="+usMonth);
						}			
						
						
						//Tipo Year
						if(nodeAct instanceof Element && nodeAct.getNodeName().equals( "year" ) && nodeAct.getTextContent() != null ) {
							
							usYear = new UnsignedShort( nodeAct.getTextContent() );
							tipoYear.setTipoYear( usYear );
							Log.getInstance().info("TIPO YEAR="+usYear);
						}
			
					}
				}
				
				//Cargamos datos no obligatorios para todas las operaciones
				cabEnvio.setMonth( tipoMonth );
				cabEnvio.setYear( tipoYear );
				cabEnvio.setTipoInformacion( tipoInf );
				
				break;
				
			case _OP_MED_DEFINITIVO_EXISTENCIAS:
			
				cabEnvio.setTipoEnvio(CenShpWsMedidasDefinitivasStub.TipoEnvioDefinitivo.EXISTENCIAS);
				
				//Nos hacemos con lista de nodos "cabeceraEnvio"
				lstAutoNodes = getNodeListFromNode("cabeceraEnvio", doc.getChildNodes().item( 0 ) );
				
				for(int i=0; i < lstAutoNodes.size(); i++){
					
					//De la lista de nodos, obtenemos los nodos internos
					nodeListCab = (NodeList)lstAutoNodes.get( i );
			
					for( int j = 0; nodeListCab != null && j < nodeListCab.getLength(); j++ ) {			
					
						nodeAct = nodeListCab.item( j );

						//Parseo cabecera
						if( nodeAct instanceof Element && nodeAct.getNodeName().equals( "tipoInformacion" ) && nodeAct.getTextContent() != null ) {
							
							//TIPO INFORMACION
							if( nodeAct.getTextContent().equals( "P" ) ) {
								
								tipoInf = new CenShpWsMedidasDefinitivasStub.TipoInformacion( CenShpWsMedidasDefinitivasStub.TipoInformacion._P, true );
								Log.getInstance().info( "TIPO INF=P");
								
							} else {
								
								tipoInf = new CenShpWsMedidasDefinitivasStub.TipoInformacion( CenShpWsMedidasDefinitivasStub.TipoInformacion._D, true );
								Log.getInstance().info( "TIPO INF=D");
								
							}
							
							
						}
						
						
						//Tipo month
						if(nodeAct instanceof Element && nodeAct.getNodeName().equals( "month" ) && nodeAct.getTextContent() != null ) {
							
							usMonth = new UnsignedShort( nodeAct.getTextContent() );
							tipoMonth.setTipoMonth( usMonth );
							Log.getInstance().info("TIPO MONTH="+usMonth);
						}			
						
						
						//Tipo Year
						if(nodeAct instanceof Element && nodeAct.getNodeName().equals( "year" ) && nodeAct.getTextContent() != null ) {
							
							usYear = new UnsignedShort( nodeAct.getTextContent() );
							tipoYear.setTipoYear( usYear );
							Log.getInstance().info("TIPO YEAR="+usYear);
						}
			
					}
				}
				
				//Cargamos datos no obligatorios para todas las operaciones
				cabEnvio.setMonth( tipoMonth );
				cabEnvio.setYear( tipoYear );
				cabEnvio.setTipoInformacion( tipoInf );
				
				break;
	    	
	    
    	}
    	
    	envMedicionDefinitva.setCabeceraEnvio( cabEnvio );
    	
	}
	
	
	/**
	 * The ordinary and exception PCCC codes share the PCCC send type; for daily allocations the
	 * exception case is told apart by the pedidoExcepcional flag set in buildRepartoDiario.
	 */
	private static void buildCabeceraRepDiario( CenShpWsRepartosDiariosStub.RepartoDiario repartoDiario, int iType ) {
		
		CenShpWsRepartosDiariosStub.CabeceraEnvio cabEnvio = null;
    	
    	cabEnvio = new CenShpWsRepartosDiariosStub.CabeceraEnvio();

    	switch( iType ) {
	    	case _OP_REP_DIARIO_PCCC:
	    	case _OP_REP_DIARIO_EXC_PCCC:
	    		cabEnvio.setTipoEnvio( CenShpWsRepartosDiariosStub.TipoEnvioDiario.PCCC );
	    		break;
	    	case _OP_REP_DIARIO_PCDB:
	    		cabEnvio.setTipoEnvio( CenShpWsRepartosDiariosStub.TipoEnvioDiario.PCDB );
	    		break;
	    
    	}
    	
    	repartoDiario.setCabeceraEnvio( cabEnvio );
    	
	}  
	
	
	/**
	 * Exception and ordinary PCCC definitive allocations produce the same header, and no exception
	 * flag is sent for them.
	 */
	private static void buildCabeceraRepDefinitivo( CenShpWsRepartosDefinitivosStub.RepartoDefinitivo repartoDefinitivo, int iType ) {
		
		CenShpWsRepartosDefinitivosStub.CabeceraEnvio cabEnvio = null;
    	
    	cabEnvio = new CenShpWsRepartosDefinitivosStub.CabeceraEnvio();

    	switch( iType ) {
	    	case _OP_REP_DEFINITIVO_PCCC:
	    	case _OP_REP_DEFINITIVO_EXC_PCCC:
	    		cabEnvio.setTipoEnvio( CenShpWsRepartosDefinitivosStub.TipoEnvioDefinitivo.PCCC );
	    		break;
	    	case _OP_REP_DEFINITIVO_PCDB:
	    		cabEnvio.setTipoEnvio( CenShpWsRepartosDefinitivosStub.TipoEnvioDefinitivo.PCDB );
	    		break;
	    
    	}
    	
    	repartoDefinitivo.setCabeceraEnvio( cabEnvio );
    	
	}
	

	/**
	 * Each builder gets the document's child list and uses its first item as the root; codes
	 * outside 1 to 4 leave the body null.
	 */
	private static void buildMedicionDiaria( Document doc, CenShpWsMedidasDiariasStub.EnvioMedicionDiaria envMedicionDia, int iType ) throws InvalidRequest, ParseException {
		
		CenShpWsMedidasDiariasStub.MedicionDiaria medDiaria = null;
		
    	switch( iType ) {
	    	case _OP_MED_DIARIA_EXISTENCIAS_DIARIAS:
	    		
	    		medDiaria = buildExistenciasDiarias( doc.getChildNodes() );
	    		
	    		break;
	    	case _OP_MED_DIARIA_AUTOCONSUMOS_DIARIOS:
	    		
	    		medDiaria = buildAutoconsumosDiarios( doc.getChildNodes() );
	    		
	    		break;
	    	case _OP_MED_DIARIA_GENERAL_DIARIA:
	    		
	    		medDiaria = buildGeneralDiaria( doc.getChildNodes() );
	    
	    		break;
	    	case _OP_MED_DIARIA_PCDB_DIARIA:
	    		
	    		medDiaria = buildPcdbDiaria( doc.getChildNodes() );
	    		
	    		break;	
	    
    	}
    	
    	envMedicionDia.setMedicionDiaria( medDiaria );
		
	}
	
	
	/**
	 * Each builder receives the document's child list and uses its first item as the root; codes
	 * other than 7, 8 and 13 leave the body null.
	 */
	private static void buildMedicionDefinitiva( Document doc, CenShpWsMedidasDefinitivasStub.EnvioMedicionDefinitiva envMedicionDefinitiva, int iType ) throws InvalidRequest, ParseException {

		CenShpWsMedidasDefinitivasStub.MedicionDefinitiva medDefinitiva = null;
    	    	
    	switch( iType ) {
    	
			case _OP_MED_DEFINITIVA_AUTOCONSUMOS:
				
				medDefinitiva = buildAutoconsumosDefinitiva( doc, doc.getChildNodes() );
				
			    break;
			    
			case _OP_MED_DEFINITIVA_GENERAL:
				
				medDefinitiva = buildGeneralDefinitiva( doc, doc.getChildNodes() );
				
				break;
								
			case _OP_MED_DEFINITIVO_EXISTENCIAS: 	   
				
				medDefinitiva = buildExistenciasDefinitiva( doc, doc.getChildNodes() );
				
				break;   
    	}
    	
    	envMedicionDefinitiva.setMedicionDefinitiva( medDefinitiva );
	}
	
	
	/**
	 * getElementsByTagName searches the whole document at any depth, so every PCCC or PCDB element
	 * is taken wherever it sits. For the PCCC codes the first pedidoExcepcional element sets the
	 * exception flag, false when absent; the PCDB case leaves that flag unset.
	 */
	private static void buildRepartoDiario( Document doc, CenShpWsRepartosDiariosStub.RepartoDiario repartoDiario, int iType ) throws InvalidRequest, ParseException {
		
		CenShpWsRepartosDiariosStub.RepartoDiarioChoice_type0 repDiarioChoice = null;
		NodeList nodeList = null;	
		
    	switch( iType ) {
    	
    		case _OP_REP_DIARIO_PCCC:
    		case _OP_REP_DIARIO_EXC_PCCC:
    			
    			nodeList = doc.getElementsByTagName( "PCCC" );
    			repDiarioChoice = buildRepDiarioPCCC( nodeList );
    			
    			nodeList = doc.getElementsByTagName( "pedidoExcepcional" );
    			repartoDiario.setPedidoExcepcional( getRepDiarioPedidoExFromNode( nodeList ) );
    			
    		    break;
    		case _OP_REP_DIARIO_PCDB:
    			
    			nodeList = doc.getElementsByTagName( "PCDB" );
    			repDiarioChoice = buildRepDiarioPCDB( nodeList );
    			
    			break;
    	}
    
    	repartoDiario.setRepartoDiarioChoice_type0( repDiarioChoice );
		
	}
	
	
	/**
	 * Takes every PCCC or PCDB element anywhere in the document, as in the daily case, but sets no
	 * exception flag.
	 */
	private static void buildRepartoDefinitivo( Document doc, CenShpWsRepartosDefinitivosStub.RepartoDefinitivo repartoDefinitivo, int iType ) throws InvalidRequest, ParseException {
	
		CenShpWsRepartosDefinitivosStub.RepartoDefinitivoChoice_type0 repDefinitivoChoice = null;
		NodeList nodeList = null;	
		
    	switch( iType ) {
    	
    		case _OP_REP_DEFINITIVO_PCCC:
    		case _OP_REP_DEFINITIVO_EXC_PCCC:
    			
    			nodeList = doc.getElementsByTagName( "PCCC" );
    			repDefinitivoChoice = buildRepDefinitivoPCCC( nodeList );
    
    			break;
    		case _OP_REP_DEFINITIVO_PCDB:
    			
    			nodeList = doc.getElementsByTagName( "PCDB" );
    			repDefinitivoChoice = buildRepDefinitivoPCDB( nodeList );
    			
    			break;
    	}
    
    	repartoDefinitivo.setRepartoDefinitivoChoice_type0( repDefinitivoChoice );
		
	}
	
	
	/**
	 * new Boolean(String) is true only for the text true in any letter case; an empty element or
	 * any other text gives false.
	 */
	private static boolean getRepDiarioPedidoExFromNode( NodeList nodeList ) {
		
		boolean boPedidoExcepcional = false;
		Node nodePedido = null;
		
		if( nodeList != null && nodeList.getLength() > 0 && nodeList.item( 0 ) instanceof Element ) {
			
			nodePedido = nodeList.item( 0 );
			
			if( nodePedido != null && nodePedido.getFirstChild() != null
					&& nodePedido.getFirstChild().getNodeValue() != null ) {
				boPedidoExcepcional = new Boolean( nodePedido.getFirstChild().getNodeValue() ).booleanValue();
			}
		}
		return boPedidoExcepcional;
		
	}   
    
    
    /**
     * Builds one RepartoPCCC per PCCC element and skips items that are not elements. Fields are
     * looked up among the direct children with getNodeFromNode: a missing fecha gives a null
     * calendar, a missing pedido or peso gives 0, missing strings give null, and a missing pcs
     * gives a null decimal.
     */
    private static CenShpWsRepartosDiariosStub.RepartoDiarioChoice_type0 buildRepDiarioPCCC( NodeList nodeList ) throws ParseException {
    
    	CenShpWsRepartosDiariosStub.RepartoDiarioChoice_type0 repDiarioChoice = null;
    	CenShpWsRepartosDiariosStub.RepartoPCCC repartoPCCC = null;
    	Node nodePCCC = null;
    	Node nodeValor = null;
    	
    	repDiarioChoice = new CenShpWsRepartosDiariosStub.RepartoDiarioChoice_type0();
    	
    	for( int i = 0; nodeList != null && i < nodeList.getLength(); i++ ) {
    		
    		if( nodeList.item( i ) instanceof Element ) {
    			
    			nodePCCC = nodeList.item( i );
        		
        		repartoPCCC = new CenShpWsRepartosDiariosStub.RepartoPCCC();
        		
        		Calendar cal = null;
        		
        		nodeValor = getNodeFromNode( "fecha", nodePCCC );
        		// A null format selects the default pattern with a numeric offset, so the date
        		// text must carry a time and a zone, such as a value ending in Z or +0100.
        		cal = getCalFromNode( nodeValor, null );
        		
        		repartoPCCC.setFecha( cal );
        		
        		CenShpWsRepartosDiariosStub.TipoInt8 ti8Pedido = new CenShpWsRepartosDiariosStub.TipoInt8();
        		
        		nodeValor = getNodeFromNode( "pedido", nodePCCC );
        		ti8Pedido.setTipoInt8( getIntFromNode( nodeValor ) );
        		
        		repartoPCCC.setPedido( ti8Pedido );
        		Log.getInstance().info( "Pedido="+getIntFromNode( nodeValor ) );
        		
        		CenShpWsRepartosDiariosStub.TipoString20 ts20CPC = new CenShpWsRepartosDiariosStub.TipoString20();
        		
        		nodeValor = getNodeFromNode( "codigoPlantaCarga", nodePCCC );
        		Log.getInstance().info( "#codigoPlantaCarga:" + getStringFromNode( nodeValor ) );
        		
        		ts20CPC.setTipoString20( getStringFromNode( nodeValor ) );
        		
        		repartoPCCC.setCodigoPlantaCarga( ts20CPC );
        		
        		CenShpWsRepartosDiariosStub.TipoString20 ts20Titular = new CenShpWsRepartosDiariosStub.TipoString20();
        		
        		nodeValor = getNodeFromNode( "titular", nodePCCC ); 
        		Log.getInstance().info( "#titular:" + getStringFromNode( nodeValor ) );
        		
        		ts20Titular.setTipoString20( getStringFromNode( nodeValor ) );
        		repartoPCCC.setTitular( ts20Titular );
        		
        		CenShpWsRepartosDiariosStub.TipoDecimal84 td84PCS = new CenShpWsRepartosDiariosStub.TipoDecimal84();
        		
        		nodeValor = getNodeFromNode( "pcs", nodePCCC );
        		td84PCS.setTipoDecimal84( getBigDecFromNode( nodeValor ) );
        		
        		repartoPCCC.setPcs( td84PCS );
        		
        		CenShpWsRepartosDiariosStub.TipoString20 ts20Albaran = new CenShpWsRepartosDiariosStub.TipoString20();
        		
        		nodeValor = getNodeFromNode( "albaran", nodePCCC );
        		Log.getInstance().info( "#albaran:" + getStringFromNode( nodeValor ) );
        		
        		ts20Albaran.setTipoString20( getStringFromNode( nodeValor ) );
        		repartoPCCC.setAlbaran( ts20Albaran );
        		
        		Time timeHora = null;
        		
        		nodeValor = getNodeFromNode( "hora", nodePCCC );
        		// hora is passed as text to the Axis2 Time constructor, which parses it; a missing
        		// hora passes null to that constructor.
        		timeHora = new Time( getStringFromNode( nodeValor ) );
        		
        		repartoPCCC.setHora( timeHora );
        		
        		CenShpWsRepartosDiariosStub.TipoInt8 ti8Peso = new CenShpWsRepartosDiariosStub.TipoInt8();
        		
        		nodeValor = getNodeFromNode( "peso", nodePCCC );
        		ti8Peso.setTipoInt8( getIntFromNode( nodeValor ) );
        		
        		repartoPCCC.setPeso( ti8Peso );
        		
        		CenShpWsRepartosDiariosStub.TipoCorreccion tipoCor = null;
        		nodeValor = getNodeFromNode( "indicadorCorreccion", nodePCCC );
        		// Only the exact text S marks a correction; a missing element or any other text
        		// gives N.
        		if(nodeValor!= null && "S".equals( getStringFromNode( nodeValor ) ) ){
        			tipoCor = CenShpWsRepartosDiariosStub.TipoCorreccion.S;
        		}else{
        			tipoCor = CenShpWsRepartosDiariosStub.TipoCorreccion.N;
        		}
        		
        	
        		repartoPCCC.setIndicadorCorreccion( tipoCor );
        		
        		// Detail lines come from the reparto children of this PCCC element.
        		CenShpWsRepartosDiariosStub.DetalleRepartoPCCC[] detalleRepartoPccc = getRepartoPcccFromNode( nodePCCC );
        		
        		repartoPCCC.setReparto( detalleRepartoPccc );
        		
        		repDiarioChoice.addPCCC( repartoPCCC );
    			
    		}
    		
    	}

    	return repDiarioChoice;
    }
    
    
    /**
     * Same field mapping as the daily PCCC builder, plus indicadorRegularizacion and without the
     * correction flag. The titular is the only field replaced by an empty string when it is
     * missing.
     */
    private static CenShpWsRepartosDefinitivosStub.RepartoDefinitivoChoice_type0 buildRepDefinitivoPCCC( NodeList nodeList ) throws ParseException {
    
    	CenShpWsRepartosDefinitivosStub.RepartoDefinitivoChoice_type0 repDefinitivoChoice = null;
    	CenShpWsRepartosDefinitivosStub.RepartoPCCC repartoPCCC = null;
    	Node nodePCCC = null;
    	Node nodeValor = null;
    	
    	repDefinitivoChoice = new CenShpWsRepartosDefinitivosStub.RepartoDefinitivoChoice_type0();
    	
    	for( int i = 0; nodeList != null && i < nodeList.getLength(); i++ ) {
    		
    		if( nodeList.item( i ) instanceof Element ) {
    			
    			nodePCCC = nodeList.item( i );
        		
        		repartoPCCC = new CenShpWsRepartosDefinitivosStub.RepartoPCCC();
        		
        		Calendar cal = null;
        		
        		nodeValor = getNodeFromNode( "fecha", nodePCCC );
        		cal = getCalFromNode( nodeValor, null );
        		
        		repartoPCCC.setFecha( cal );
        		
        		CenShpWsRepartosDefinitivosStub.TipoInt8 ti8Pedido = new CenShpWsRepartosDefinitivosStub.TipoInt8();
        		
        		nodeValor = getNodeFromNode( "pedido", nodePCCC );
        		ti8Pedido.setTipoInt8( getIntFromNode( nodeValor ) );
        		
        		repartoPCCC.setPedido( ti8Pedido );
        		
        		CenShpWsRepartosDefinitivosStub.TipoString20 ts20CPC = new CenShpWsRepartosDefinitivosStub.TipoString20();
        		
        		nodeValor = getNodeFromNode( "codigoPlantaCarga", nodePCCC );
        		ts20CPC.setTipoString20( getStringFromNode( nodeValor ) );
        		
        		repartoPCCC.setCodigoPlantaCarga( ts20CPC );
        		
        		CenShpWsRepartosDefinitivosStub.TipoString20 ts20Titular = new CenShpWsRepartosDefinitivosStub.TipoString20();
        		
        		nodeValor = getNodeFromNode( "titular", nodePCCC );
        		
        		/*
        		 * Si el titular viene vacio se envia cadena vacia en lugar de null.
        		 */
        		
        		if(getStringFromNode( nodeValor )!= null){
        			ts20Titular.setTipoString20( getStringFromNode( nodeValor ) );
        		}else{
        			ts20Titular.setTipoString20("");
        		}

        			
        		repartoPCCC.setTitular( ts20Titular );

        		nodeValor = getNodeFromNode( "indicadorRegularizacion", nodePCCC );
        		CenShpWsRepartosDefinitivosStub.IndicadorRegularizacion indReg = null;
        		
        		// N and S map to their constants; any other text or a missing element leaves the
        		// indicator null.
        		indReg = getIndRegDefinitivoFromNode( nodeValor );
        		
        		repartoPCCC.setIndicadorRegularizacion( indReg );
        		
        		CenShpWsRepartosDefinitivosStub.TipoDecimal84 td84PCS = new CenShpWsRepartosDefinitivosStub.TipoDecimal84();
        		
        		nodeValor = getNodeFromNode( "pcs", nodePCCC );
        		td84PCS.setTipoDecimal84( getBigDecFromNode( nodeValor ) );
        		
        		repartoPCCC.setPcs( td84PCS );
        		
        		CenShpWsRepartosDefinitivosStub.TipoString20 ts20Albaran = new CenShpWsRepartosDefinitivosStub.TipoString20();
        		
        		nodeValor = getNodeFromNode( "albaran", nodePCCC );
        		ts20Albaran.setTipoString20( getStringFromNode( nodeValor ) );
        		
        		repartoPCCC.setAlbaran( ts20Albaran );
        		
        		Time timeHora = null;
        		
        		nodeValor = getNodeFromNode( "hora", nodePCCC );
        		timeHora = new Time( getStringFromNode( nodeValor ) );
        		
        		repartoPCCC.setHora( timeHora );
        		
        		CenShpWsRepartosDefinitivosStub.TipoInt8 ti8Peso = new CenShpWsRepartosDefinitivosStub.TipoInt8();
        		
        		nodeValor = getNodeFromNode( "peso", nodePCCC );
        		ti8Peso.setTipoInt8( getIntFromNode( nodeValor ) );
        		
        		repartoPCCC.setPeso( ti8Peso );
        		
        		CenShpWsRepartosDefinitivosStub.DetalleRepartoPCCC[] detalleRepartoPccc = getRepartoDefinitivoPcccFromNode( nodePCCC );
        		
        		repartoPCCC.setReparto( detalleRepartoPccc );
        		
        		repDefinitivoChoice.addPCCC( repartoPCCC );
    			
    		}
    		
    	}

    	return repDefinitivoChoice;
    }
    
    
    /**
     * indicadorCargaDescarga is compared with the stub's C and D text constants, and any other
     * value, or none, leaves it null. cantidadMetroCubico is parsed as int, so a value beyond the
     * int range throws NumberFormatException.
     */
    private static CenShpWsRepartosDiariosStub.RepartoDiarioChoice_type0 buildRepDiarioPCDB( NodeList nodeList ) throws ParseException {
    
    	CenShpWsRepartosDiariosStub.RepartoDiarioChoice_type0 repDiarioChoice = null;
    	CenShpWsRepartosDiariosStub.RepartoPCDB repartoPCDB = null;
    	Node nodePCDB = null;
    	Node nodeValor = null;
    	
    	repDiarioChoice = new CenShpWsRepartosDiariosStub.RepartoDiarioChoice_type0();
    	
    	for( int i = 0; nodeList != null && i < nodeList.getLength(); i++ ) {
    		
    		if( nodeList.item( i ) instanceof Element ) {
    			
    			nodePCDB = nodeList.item( i );
        		
    			repartoPCDB = new CenShpWsRepartosDiariosStub.RepartoPCDB();
        		
        		Calendar cal = null;
        		
        		nodeValor = getNodeFromNode( "fecha", nodePCDB );
        		cal = getCalFromNode( nodeValor, null );
        		
        		repartoPCDB.setFecha( cal );
        		
        		
        		CenShpWsRepartosDiariosStub.TipoString20 ts20Secuencia = new CenShpWsRepartosDiariosStub.TipoString20();
        		
        		nodeValor = getNodeFromNode( "numeroSecuencia", nodePCDB );
        		ts20Secuencia.setTipoString20( getStringFromNode( nodeValor ) );
        		
        		repartoPCDB.setNumeroSecuencia( ts20Secuencia );
        		
        		String stIndCargaDesc = null;
        		CenShpWsRepartosDiariosStub.TipoServicioBuque tsbCargaDesc = null;
        		nodeValor = getNodeFromNode( "indicadorCargaDescarga", nodePCDB );
        		
        		stIndCargaDesc = getStringFromNode( nodeValor );
        		
        		if( stIndCargaDesc != null && stIndCargaDesc.equals( CenShpWsRepartosDiariosStub.TipoServicioBuque._C ) ) {
        			tsbCargaDesc = CenShpWsRepartosDiariosStub.TipoServicioBuque.C;
        		}
        		if( stIndCargaDesc != null && stIndCargaDesc.equals( CenShpWsRepartosDiariosStub.TipoServicioBuque._D ) ) {
        			tsbCargaDesc = CenShpWsRepartosDiariosStub.TipoServicioBuque.D;
        		}
        		
        		repartoPCDB.setIndicadorCargaDescarga( tsbCargaDesc );
        		
        		CenShpWsRepartosDiariosStub.TipoInt7 ti7MetroCubico = new CenShpWsRepartosDiariosStub.TipoInt7();

        		nodeValor = getNodeFromNode( "cantidadMetroCubico", nodePCDB );
        		ti7MetroCubico.setTipoInt7( getIntFromNode( nodeValor ) );
        		
        		repartoPCDB.setCantidadMetroCubico( ti7MetroCubico );
        		
        		CenShpWsRepartosDiariosStub.TipoCorreccion tipoCor = null;
        		nodeValor = getNodeFromNode( "indicadorCorreccion", nodePCDB );
        		if(nodeValor!= null && "S".equals( getStringFromNode( nodeValor ) ) ){
        			tipoCor = CenShpWsRepartosDiariosStub.TipoCorreccion.S;
        		}else{
        			tipoCor = CenShpWsRepartosDiariosStub.TipoCorreccion.N;
        		}
        		
        		repartoPCDB.setIndicadorCorreccion( tipoCor ); 
        		
        		CenShpWsRepartosDiariosStub.DetalleRepartoPCDB[] detalleRepartoPcdb = getRepartoPcdbFromNode( nodePCDB );
        	
        		repartoPCDB.setReparto( detalleRepartoPcdb );
        		
        		repDiarioChoice.addPCDB( repartoPCDB );
    		}
    	} 
    	
    	return repDiarioChoice;
    }
	
	
    /**
     * Definitive PCDB lines carry no correction flag; the other fields are read as in the daily
     * PCDB builder.
     */
    private static CenShpWsRepartosDefinitivosStub.RepartoDefinitivoChoice_type0 buildRepDefinitivoPCDB( NodeList nodeList ) throws ParseException {
    
    	CenShpWsRepartosDefinitivosStub.RepartoDefinitivoChoice_type0 repDefinitivoChoice = null;
    	CenShpWsRepartosDefinitivosStub.RepartoPCDB repartoPCDB = null;
    	Node nodePCDB = null;
    	Node nodeValor = null;
    	
    	repDefinitivoChoice = new CenShpWsRepartosDefinitivosStub.RepartoDefinitivoChoice_type0();
    	
    	for( int i = 0; nodeList != null && i < nodeList.getLength(); i++ ) {
    		
    		if( nodeList.item( i ) instanceof Element ) {
    			
    			nodePCDB = nodeList.item( i );
        		
    			repartoPCDB = new CenShpWsRepartosDefinitivosStub.RepartoPCDB();
        		
        		Calendar cal = null;
        		
        		nodeValor = getNodeFromNode( "fecha", nodePCDB );
        		cal = getCalFromNode( nodeValor, null );
        		
        		repartoPCDB.setFecha( cal );
        		
        		
        		CenShpWsRepartosDefinitivosStub.TipoString20 ts20Secuencia = new CenShpWsRepartosDefinitivosStub.TipoString20();
        		
        		nodeValor = getNodeFromNode( "numeroSecuencia", nodePCDB );
        		ts20Secuencia.setTipoString20( getStringFromNode( nodeValor ) );
        		
        		repartoPCDB.setNumeroSecuencia( ts20Secuencia );
        		
        		String stIndCargaDesc = null;
        		CenShpWsRepartosDefinitivosStub.TipoServicioBuque tsbCargaDesc = null;
        		nodeValor = getNodeFromNode( "indicadorCargaDescarga", nodePCDB );
        		
        		stIndCargaDesc = getStringFromNode( nodeValor );
        		
        		if(stIndCargaDesc != null && stIndCargaDesc.equals( CenShpWsRepartosDefinitivosStub.TipoServicioBuque._C ) ) {
        			tsbCargaDesc = CenShpWsRepartosDefinitivosStub.TipoServicioBuque.C;
        		}
        		if( stIndCargaDesc != null && stIndCargaDesc.equals( CenShpWsRepartosDefinitivosStub.TipoServicioBuque._D ) ) {
        			tsbCargaDesc = CenShpWsRepartosDefinitivosStub.TipoServicioBuque.D;
        		}
        		
        		repartoPCDB.setIndicadorCargaDescarga( tsbCargaDesc );
        		
        		CenShpWsRepartosDefinitivosStub.TipoInt7 ti7MetroCubico = new CenShpWsRepartosDefinitivosStub.TipoInt7();

        		nodeValor = getNodeFromNode( "cantidadMetroCubico", nodePCDB );
        		ti7MetroCubico.setTipoInt7( getIntFromNode( nodeValor ) );
        		
        		repartoPCDB.setCantidadMetroCubico( ti7MetroCubico );
        		
        		CenShpWsRepartosDefinitivosStub.DetalleRepartoPCDB[] detalleRepartoPcdb = getRepartoDefinitivoPcdbFromNode( nodePCDB );
        	
        		repartoPCDB.setReparto( detalleRepartoPcdb );
        		
        		repDefinitivoChoice.addPCDB( repartoPCDB );
    		}
    	} 
    	
    	return repDefinitivoChoice;
    }
    
    
    
    /**
     * nodeList.item(0) is the document's first child, used as the root. For every medicionDiaria
     * child of the root, each element child, whatever its name, becomes one existence record. Each
     * field is set only when its key is found, so a missing cantidadkWh leaves the field unset
     * rather than 0.
     */
    private static CenShpWsMedidasDiariasStub.MedicionDiaria buildExistenciasDiarias( NodeList nodeList ) throws ParseException {

    	NodeList nodeListAutoconsumo = null;
    	Node nodeMedExistencia = null;
    	Node nodeCantidad = null;
    	Node nodeCodInfr = null;
    	Node nodeFecha = null;
    	Node nodeCantidadMetro = null;
    	
    	CenShpWsMedidasDiariasStub.MedicionDiaria medDiaria = null;
    	CenShpWsMedidasDiariasStub.MedicionDiariaExistencia medExistencia = null;
    	
    	medDiaria = new CenShpWsMedidasDiariasStub.MedicionDiaria();
    	
    	ArrayList lstAutoNodes = getNodeListFromNode("medicionDiaria", nodeList.item( 0 ) );

    	for(int i=0; i < lstAutoNodes.size(); i++){
    		
    		nodeListAutoconsumo = (NodeList)lstAutoNodes.get( i );
       	
    		medExistencia = new CenShpWsMedidasDiariasStub.MedicionDiariaExistencia();
    		
    		for( int j = 0; nodeListAutoconsumo != null && j < nodeListAutoconsumo.getLength(); j++ ) {

    			nodeMedExistencia = nodeListAutoconsumo.item( j );
        		
        	    if( nodeMedExistencia instanceof Element ) {
        	    	medExistencia = new CenShpWsMedidasDiariasStub.MedicionDiariaExistencia();
        			
        	    	nodeCantidad = DOMHelper.getNodeByKeyFromNode( "cantidadkWh", nodeMedExistencia );
        	    	nodeCantidadMetro = DOMHelper.getNodeByKeyFromNode( "cantidadMetroCubico", nodeMedExistencia );
        			nodeCodInfr = DOMHelper.getNodeByKeyFromNode( "codInfr", nodeMedExistencia );
        			nodeFecha = DOMHelper.getNodeByKeyFromNode( "fechaMovimiento", nodeMedExistencia );
        			
        			if( nodeCantidad != null ) {
        			
        				CenShpWsMedidasDiariasStub.TipoLong11 tl11 = new CenShpWsMedidasDiariasStub.TipoLong11();
        				tl11.setTipoLong11( getLongFromNode( nodeCantidad ) );
        				Log.getInstance().info("cantidadkWh:"+getLongFromNode( nodeCantidad ));
        				medExistencia.setCantidadkWh( tl11 );
        			}
        			
        			if( nodeCantidadMetro != null ){
        				
        				CenShpWsMedidasDiariasStub.TipoInt7 ti7 = new CenShpWsMedidasDiariasStub.TipoInt7 ();
        				// cantidadMetroCubico is sent as an int, so a value beyond the int range
        				// throws NumberFormatException here and the whole run is rolled back.
        				ti7.setTipoInt7( getIntFromNode( nodeCantidadMetro ) );
        				Log.getInstance().info("cantidadM3:"+getLongFromNode( nodeCantidadMetro ));
        				medExistencia.setCantidadMetroCubico( ti7 );
        				
        			}

        			if( nodeCodInfr != null ) {
        			
        				CenShpWsMedidasDiariasStub.TipoString20 ts20 = new CenShpWsMedidasDiariasStub.TipoString20();
        				ts20.setTipoString20( getStringFromNode( nodeCodInfr ) );
        				Log.getInstance().info("codInfr:"+getStringFromNode( nodeCodInfr ));
        				medExistencia.setCodInfr( ts20 );
        			}
        			
        			
        			if( nodeFecha != null ) {
        				
        				nodeFecha = DOMHelper.getNodeByKeyFromNode( "fechaMovimiento", nodeMedExistencia );
        				
        				Calendar cal = null;
        				
        				cal = getCalFromNode( nodeFecha, null );
        				
        				Log.getInstance().info("fechaMovimiento:"+cal.getTime());
        				medExistencia.setFechaMovimiento( cal );
        			}
        		
        			medDiaria.addMedicionesDiariaExistencia( medExistencia );
        			
        	    }
        	}
    	}

    	return medDiaria;

    }
    
   
    /**
     * Unlike the existence and general builders, only children named medicionesDiariaAutoconsumo
     * are taken, so other elements inside medicionDiaria are ignored. tipoInstalacion maps to ERM
     * or EC and stays null for any other value.
     */
    private static CenShpWsMedidasDiariasStub.MedicionDiaria buildAutoconsumosDiarios( NodeList nodeList ) throws ParseException {
    	
    	NodeList nodeListAutoconsumo = null;
    	Node nodeAutoconsumo = null;
    	Node nodeCantidad = null;
    	Node nodeCodInfr = null;
    	Node nodeFecha = null;
    	Node nodeInstalacion = null;
    	
    	CenShpWsMedidasDiariasStub.MedicionDiaria medDiaria = null;
    	CenShpWsMedidasDiariasStub.MedicionDiariaAutoconsumo medAutoconsumo = null;
    	
    	medDiaria = new CenShpWsMedidasDiariasStub.MedicionDiaria();

    	ArrayList lstAutoNodes = getNodeListFromNode("medicionDiaria", nodeList.item( 0 ) );

    	for(int i=0; i < lstAutoNodes.size(); i++){
    		
    		nodeListAutoconsumo = (NodeList)lstAutoNodes.get( i );		
    		
    		medAutoconsumo = new CenShpWsMedidasDiariasStub.MedicionDiariaAutoconsumo();
    		
    		for( int j = 0; nodeListAutoconsumo != null && j < nodeListAutoconsumo.getLength(); j++ ) {
			
    			nodeAutoconsumo = nodeListAutoconsumo.item( j );
    			
    			if( nodeAutoconsumo instanceof Element && nodeAutoconsumo.getNodeName().equals( "medicionesDiariaAutoconsumo" ) ) {
    				medAutoconsumo = new CenShpWsMedidasDiariasStub.MedicionDiariaAutoconsumo();

    				nodeCantidad = DOMHelper.getNodeByKeyFromNode( "cantidadkWh", nodeAutoconsumo );
        			nodeCodInfr = DOMHelper.getNodeByKeyFromNode( "codInfr", nodeAutoconsumo );
        			nodeFecha = DOMHelper.getNodeByKeyFromNode( "fechaMovimiento", nodeAutoconsumo );
        			nodeInstalacion = DOMHelper.getNodeByKeyFromNode( "tipoInstalacion", nodeAutoconsumo );
        			
	    			if( nodeCantidad != null ) {
	    				nodeCantidad = DOMHelper.getNodeByKeyFromNode( "cantidadkWh", nodeAutoconsumo );
	    				CenShpWsMedidasDiariasStub.TipoLong11 tl11 = new CenShpWsMedidasDiariasStub.TipoLong11();
	        			tl11.setTipoLong11( getLongFromNode( nodeCantidad ) );
	        			Log.getInstance().info("cantidadkWh:"+getLongFromNode( nodeCantidad ));
	        			medAutoconsumo.setCantidadkWh( tl11 );
	    			}
	    			
	    			if( nodeCodInfr != null ) {
	    				
	    				nodeCodInfr = DOMHelper.getNodeByKeyFromNode( "codInfr", nodeAutoconsumo );
	    				CenShpWsMedidasDiariasStub.TipoString20 ts20 = new CenShpWsMedidasDiariasStub.TipoString20();
	    				ts20.setTipoString20( getStringFromNode( nodeCodInfr ) );
	    				Log.getInstance().info("codInfr:"+getStringFromNode( nodeCodInfr ));
	    				medAutoconsumo.setCodInfr( ts20 );
	    			}
	    			
	    			if( nodeFecha != null ) {
	    				nodeFecha = DOMHelper.getNodeByKeyFromNode( "fechaMovimiento", nodeAutoconsumo );
	    				
	    				Calendar cal = null;
	    				
	    				cal = getCalFromNode( nodeFecha, null );
	    				
	    				Log.getInstance().info("fechaMovimiento:"+cal.getTime());
	    				medAutoconsumo.setFechaMovimiento( cal );
	    			}
	    			
	    			if( nodeInstalacion != null ) {
	    				nodeInstalacion = DOMHelper.getNodeByKeyFromNode( "tipoInstalacion", nodeAutoconsumo );
	    				CenShpWsMedidasDiariasStub.TipoInstalacion tIns = null;
	    				tIns = getTINSFromNode( nodeInstalacion );
	        			medAutoconsumo.setTipoInstalacion( tIns );
	    			}
	    			
	    			
	    			Log.getInstance().info("Añadiendo nodo autoconsumos.");
	    			
	    			medDiaria.addMedicionesDiariaAutoconsumo( medAutoconsumo );
	    			
    			}

    		}
        	
    	}
    	
    	
    	return medDiaria;
    }
    
    
    /**
     * For each medicionDefinitiva child of the root, every medicionesDefinitivaAutoconsumos
     * element becomes one record holding its codInfr and one Detalle per detalles child. A
     * detalles element without cantidadkWh or fecha still adds a Detalle with those fields unset.
     */
    private static CenShpWsMedidasDefinitivasStub.MedicionDefinitiva buildAutoconsumosDefinitiva( Document doc, NodeList nodeList ) throws ParseException {
    	
    	NodeList nodeListPcdbDef = null;
    	NodeList nodeListDetalles = null;
    	Node nodePcdbDef = null;
    	Node nodeValor = null;
    	
    	CenShpWsMedidasDefinitivasStub.MedicionDefinitiva medDefinitiva = null;
    	CenShpWsMedidasDefinitivasStub.MedicionDefinitivaAutoconsumo medAutoconsumo = null;
    	CenShpWsMedidasDefinitivasStub.Detalle detalle = null;
    	
    	medDefinitiva = new CenShpWsMedidasDefinitivasStub.MedicionDefinitiva();
    	
    	ArrayList lstAutoNodes = getNodeListFromNode("medicionDefinitiva", nodeList.item( 0 ) );

    	for(int i=0; i < lstAutoNodes.size(); i++){
    		
    		nodeListPcdbDef = (NodeList)lstAutoNodes.get( i );			
    		
			for( int j = 0; nodeListPcdbDef != null && j < nodeListPcdbDef.getLength(); j++ ) {
			
				nodePcdbDef = nodeListPcdbDef.item( j );
				
				if( nodePcdbDef instanceof Element && nodePcdbDef.getNodeName().equals( "medicionesDefinitivaAutoconsumos" ) ) {
				
		    		medAutoconsumo = new CenShpWsMedidasDefinitivasStub.MedicionDefinitivaAutoconsumo();
		    		medDefinitiva.addMedicionesDefinitivaAutoconsumos( medAutoconsumo );
		    		
    				nodeValor = DOMHelper.getNodeByKeyFromNode( "codInfr", nodePcdbDef );
		    		if( nodeValor != null ) {
		    			CenShpWsMedidasDefinitivasStub.TipoString20 ts20 = new CenShpWsMedidasDefinitivasStub.TipoString20();
		    			ts20.setTipoString20( getStringFromNode( nodeValor ) );
		    			medAutoconsumo.setCodInfr( ts20 );
		    		}
		    		
		    		nodeListDetalles = nodePcdbDef.getChildNodes();
		    		
		    		for( int k = 0; k < nodeListDetalles.getLength(); k++ ) {
		    			
					
						if( nodeListDetalles.item( k ) instanceof Element && nodeListDetalles.item( k ).getNodeName().equals( "detalles" ) ) {
							
							detalle = new CenShpWsMedidasDefinitivasStub.Detalle();
							
							nodeValor = DOMHelper.getNodeByKeyFromNode( "cantidadkWh", nodeListDetalles.item( k ) );
			    			if( nodeValor != null ) {
			    				
			    				CenShpWsMedidasDefinitivasStub.TipoLong11 tl11 = new CenShpWsMedidasDefinitivasStub.TipoLong11();
			    				
			    				tl11.setTipoLong11( getLongFromNode( nodeValor ) );
			    				
			    				detalle.setCantidadkWh( tl11 );
			    				Log.getInstance().info( "Nodo:" + nodeValor.getNodeName() + "Valor:" + getStringFromNode( nodeValor ) );
							}

			                
							nodeValor = DOMHelper.getNodeByKeyFromNode( "fecha", nodeListDetalles.item( k ) );
		    				if( nodeValor != null ) {
		    					Calendar calInicio = null;
		    					calInicio = getCalFromNode( nodeValor, null );
		    					detalle.setFecha( calInicio );
		    					Log.getInstance().info( "Nodo:" + nodeValor.getNodeName() + "Valor:" + getStringFromNode( nodeValor ) );
		    				}
							
							medAutoconsumo.addDetalles( detalle );

						}
		    		}
	    			
	    		}
				
			}
    	}
    	
    	return medDefinitiva;
    }
    
    
    /**
     * Each element child of every medicionDiaria becomes a general record keyed by codPosicion. A
     * record object is made for every child, text nodes included, but only element children are
     * added to the result.
     */
    private static CenShpWsMedidasDiariasStub.MedicionDiaria buildGeneralDiaria( NodeList nodeList ) throws ParseException {

    	NodeList nodeListGeneral = null;
    	Node nodeGeneral = null;
    	Node nodeCantidad = null;
    	Node nodeCodPosicion = null;
    	Node nodeFecha = null;
    	
    	CenShpWsMedidasDiariasStub.MedicionDiaria medDiaria = null;
    	CenShpWsMedidasDiariasStub.MedicionDiariaGeneral medGeneral = null;
    	
    	medDiaria = new CenShpWsMedidasDiariasStub.MedicionDiaria();

    	ArrayList lstAutoNodes = getNodeListFromNode("medicionDiaria", nodeList.item( 0 ) );

    	for(int i=0; i < lstAutoNodes.size(); i++){
    		
    		nodeListGeneral = (NodeList)lstAutoNodes.get( i );		
    		
    		for( int j = 0; nodeListGeneral != null && j < nodeListGeneral.getLength(); j++ )  {
				
				nodeGeneral = nodeListGeneral.item( j );

				medGeneral = new CenShpWsMedidasDiariasStub.MedicionDiariaGeneral();

				if( nodeGeneral instanceof Element ) {
	    			
	    			nodeCantidad = DOMHelper.getNodeByKeyFromNode( "cantidadkWh", nodeGeneral );
	    			nodeCodPosicion = DOMHelper.getNodeByKeyFromNode( "codPosicion", nodeGeneral );
	    			nodeFecha = DOMHelper.getNodeByKeyFromNode( "fechaMovimiento", nodeGeneral );
	    			
	    			if( nodeCantidad != null ) {
	    				CenShpWsMedidasDiariasStub.TipoLong11 tl11 = new CenShpWsMedidasDiariasStub.TipoLong11();
	    				tl11.setTipoLong11( getLongFromNode( nodeCantidad ) );
	    				medGeneral.setCantidadkWh( tl11 );
	    				Log.getInstance().info("cantidadkWh:"+getLongFromNode( nodeCantidad ));
	    			}
	    			
	    			if( nodeCodPosicion != null ) {
	    				CenShpWsMedidasDiariasStub.TipoString20 ts20 = new CenShpWsMedidasDiariasStub.TipoString20();
	    				ts20.setTipoString20( getStringFromNode( nodeCodPosicion ) );
	    				medGeneral.setCodPosicion( ts20 );
	    				Log.getInstance().info("codPosicion:"+getStringFromNode( nodeCodPosicion ));
	    			}
	    			
	    			if( nodeFecha != null ) {
	    				Calendar cal = null;
	    				cal = getCalFromNode( nodeFecha, null );
	    				medGeneral.setFechaMovimiento( cal );
	    				Log.getInstance().info("fecha:"+cal.getTime().toString());
	    			}
				
					medDiaria.addMedicionesDiariaGeneral( medGeneral );
					
	    		}
			}
    	}
    	
    	return medDiaria;
    }
    
    
    /**
     * Same shape as the definitive self-consumption builder, but it reads
     * medicionesDefinitivaGeneral elements and codPosicion instead of codInfr.
     */
    private static CenShpWsMedidasDefinitivasStub.MedicionDefinitiva buildGeneralDefinitiva( Document doc, NodeList nodeList ) throws ParseException {
    	
    	NodeList nodeListPcdbDef = null;
    	NodeList nodeListDetalles = null;
    	Node nodePcdbDef = null;
    	Node nodeValor = null;
    	
    	CenShpWsMedidasDefinitivasStub.MedicionDefinitiva medDefinitiva = null;
    	CenShpWsMedidasDefinitivasStub.MedicionDefinitivaGeneral medGeneral = null;
    	CenShpWsMedidasDefinitivasStub.Detalle detalle = null;
    	
    	medDefinitiva = new CenShpWsMedidasDefinitivasStub.MedicionDefinitiva();
    	
    	ArrayList lstAutoNodes = getNodeListFromNode("medicionDefinitiva", nodeList.item( 0 ) );

    	for(int i=0; i < lstAutoNodes.size(); i++){
    		
    		nodeListPcdbDef = (NodeList)lstAutoNodes.get( i );		
    		
			for( int j = 0; nodeListPcdbDef != null && j < nodeListPcdbDef.getLength(); j++ )  {
			
				nodePcdbDef = nodeListPcdbDef.item( j );
				
				if( nodePcdbDef instanceof Element && nodePcdbDef.getNodeName().equals( "medicionesDefinitivaGeneral" ) ) {
				
		    		medGeneral = new CenShpWsMedidasDefinitivasStub.MedicionDefinitivaGeneral();
		    		medDefinitiva.addMedicionesDefinitivaGeneral( medGeneral );
		    		
		    		nodeValor = DOMHelper.getNodeByKeyFromNode( "codPosicion", nodePcdbDef );
		    		if( nodeValor != null ) {
		    			CenShpWsMedidasDefinitivasStub.TipoString20 ts20 = new CenShpWsMedidasDefinitivasStub.TipoString20();
		    			ts20.setTipoString20( getStringFromNode( nodeValor ) );
		    			medGeneral.setCodPosicion( ts20 );
		    		}
		    		
		    		nodeListDetalles = nodePcdbDef.getChildNodes();
		    		
		    		for( int k = 0; k < nodeListDetalles.getLength(); k++ ) {
		    			
					
						if( nodeListDetalles.item( k ) instanceof Element && nodeListDetalles.item( k ).getNodeName().equals( "detalles" ) ) {
							
							detalle = new CenShpWsMedidasDefinitivasStub.Detalle();
							
							nodeValor = DOMHelper.getNodeByKeyFromNode( "cantidadkWh", nodeListDetalles.item( k ) );
			    			if( nodeValor != null ) {
			    				
			    				CenShpWsMedidasDefinitivasStub.TipoLong11 tl11 = new CenShpWsMedidasDefinitivasStub.TipoLong11();
			    				
			    				tl11.setTipoLong11( getLongFromNode( nodeValor ) );
			    				
			    				detalle.setCantidadkWh( tl11 );
			    				Log.getInstance().info( "Nodo:" + nodeValor.getNodeName() + "Valor:" + getStringFromNode( nodeValor ) );
			    				}

			                
							nodeValor = DOMHelper.getNodeByKeyFromNode( "fecha", nodeListDetalles.item( k ) );
		    				if( nodeValor != null ) {
		    					Calendar calInicio = null;
		    					calInicio = getCalFromNode( nodeValor, null );
		    					detalle.setFecha( calInicio );
		    					Log.getInstance().info( "Nodo:" + nodeValor.getNodeName() + "Valor:" + getStringFromNode( nodeValor ) );
		    				}
							
							medGeneral.addDetalles( detalle );
						}
		    		}

	    		}
				
			}
    		
    	}
    	
    	return medDefinitiva;
    }
    
    
    /**
     * Existence details carry cantidadMetroCubico as well as kWh and date, and codInfr identifies
     * each existence record; only medicionesDefinitivaExistencias elements are read.
     */
    private static CenShpWsMedidasDefinitivasStub.MedicionDefinitiva buildExistenciasDefinitiva( Document doc, NodeList nodeList ) throws ParseException {
    	
    	NodeList nodeListPcdbDef = null;
    	NodeList nodeListDetalles = null;
    	Node nodePcdbDef = null;
    	Node nodeValor = null;
    	
    	CenShpWsMedidasDefinitivasStub.MedicionDefinitiva medDefinitiva = null;
    	CenShpWsMedidasDefinitivasStub.MedicionDefinitivaExistencias medGeneral = null;
    	CenShpWsMedidasDefinitivasStub.DetalleExistencias detalle = null;
    	
    	medDefinitiva = new CenShpWsMedidasDefinitivasStub.MedicionDefinitiva();
    	
    	ArrayList lstAutoNodes = getNodeListFromNode("medicionDefinitiva", nodeList.item( 0 ) );

    	for(int i=0; i < lstAutoNodes.size(); i++){
    		
    		nodeListPcdbDef = (NodeList)lstAutoNodes.get( i );			
			
			for( int j = 0; nodeListPcdbDef != null && j < nodeListPcdbDef.getLength(); j++ )  {
			
				nodePcdbDef = nodeListPcdbDef.item( j );
				
				if( nodePcdbDef instanceof Element && nodePcdbDef.getNodeName().equals( "medicionesDefinitivaExistencias" ) ) {
				
		    		medGeneral = new CenShpWsMedidasDefinitivasStub.MedicionDefinitivaExistencias();
		    		medDefinitiva.addMedicionesDefinitivaExistencias( medGeneral );
		    		
		    		
		    		nodeValor = DOMHelper.getNodeByKeyFromNode( "codInfr", nodePcdbDef );
		    		if( nodeValor != null ) {
		    			CenShpWsMedidasDefinitivasStub.TipoString20 ts20 = new CenShpWsMedidasDefinitivasStub.TipoString20();
		    			ts20.setTipoString20( getStringFromNode( nodeValor ) );
		    			medGeneral.setCodInfr( ts20 );
		    		}
		    		
		    		nodeListDetalles = nodePcdbDef.getChildNodes();
		    		
		    		for( int k = 0; k < nodeListDetalles.getLength(); k++ )  {
		    			
					
						if( nodeListDetalles.item( k ) instanceof Element && nodeListDetalles.item( k ).getNodeName().equals( "detalles" ) ) {
							
							detalle = new CenShpWsMedidasDefinitivasStub.DetalleExistencias();
							
							nodeValor = DOMHelper.getNodeByKeyFromNode( "cantidadkWh", nodeListDetalles.item( k ) );
			    			if( nodeValor != null ) {
			    				
			    				CenShpWsMedidasDefinitivasStub.TipoLong11 tl11 = new CenShpWsMedidasDefinitivasStub.TipoLong11();
			    				
			    				tl11.setTipoLong11( getLongFromNode( nodeValor ) );
			    				
			    				detalle.setCantidadkWh( tl11 );
			    				Log.getInstance().info( "Nodo:" + nodeValor.getNodeName() + "Valor:" + getStringFromNode( nodeValor ) );
							}

			                
							nodeValor = DOMHelper.getNodeByKeyFromNode( "fecha", nodeListDetalles.item( k ) );
			                
		    				if( nodeValor != null ) {
		    					Calendar calInicio = null;
		    					calInicio = getCalFromNode( nodeValor, null );
		    					detalle.setFecha( calInicio );
		    					Log.getInstance().info( "Nodo:" + nodeValor.getNodeName() + "Valor:" + getStringFromNode( nodeValor ) );
		    				}
		
		    				nodeValor = DOMHelper.getNodeByKeyFromNode( "cantidadMetroCubico", nodeListDetalles.item( k ) );
		    				
			    			if( nodeValor != null ) {
			    				
			    				CenShpWsMedidasDefinitivasStub.TipoInt7 ti7 = new CenShpWsMedidasDefinitivasStub.TipoInt7();
		    					ti7.setTipoInt7( getIntFromNode( nodeValor ) );
		    				
		    					detalle.setCantidadMetroCubico( ti7 );
	    					
		    					Log.getInstance().info( "Nodo:" + nodeValor.getNodeName() + "Valor:" + getStringFromNode( nodeValor ) );
							}
			    			
							medGeneral.addDetalles( detalle );
							
						}
		    		}
				}
			}
    		
    	}

    	return medDefinitiva;
    }
    
    
    /**
     * Every element child becomes a PCDB record. indicaCargaDescarga maps to C or D and stays null
     * otherwise. When a buque element exists, its numeroSecuencia text is used, or an empty string
     * when it has none, so the buque always carries a sequence number.
     */
    private static CenShpWsMedidasDiariasStub.MedicionDiaria buildPcdbDiaria( NodeList nodeList ) throws ParseException {
    	
    	NodeList nodeListPcdbDiaria = null;
    	Node nodePcdbDiaria = null;
    	Node nodeCantidad = null;
    	Node nodeCantidadMetro = null;
    	Node nodeCargaDesc = null;
    	Node nodeMermas = null;
    	Node nodeFecha = null;
    	Node nodeBuque = null;
    	
    	CenShpWsMedidasDiariasStub.MedicionDiaria medDiaria = null;
    	CenShpWsMedidasDiariasStub.MedicionDiariaPcdb medPcdbDiaria = null;
    	
    	medDiaria = new CenShpWsMedidasDiariasStub.MedicionDiaria();

    	ArrayList lstAutoNodes = getNodeListFromNode("medicionDiaria", nodeList.item( 0 ) );
 
    	for(int i=0; i < lstAutoNodes.size(); i++){
    		
    		nodeListPcdbDiaria = (NodeList)lstAutoNodes.get( i );	
    	
			for( int j = 0; nodeListPcdbDiaria != null && j < nodeListPcdbDiaria.getLength(); j++ ) {
			
				nodePcdbDiaria = nodeListPcdbDiaria.item( j );
				medPcdbDiaria = new CenShpWsMedidasDiariasStub.MedicionDiariaPcdb();

				if( nodePcdbDiaria instanceof Element ) {
	    			
	    			nodeCantidad = DOMHelper.getNodeByKeyFromNode( "cantidadkWh", nodePcdbDiaria );
	    			nodeCantidadMetro = DOMHelper.getNodeByKeyFromNode( "cantidadMetroCubico", nodePcdbDiaria );
	    			nodeCargaDesc = DOMHelper.getNodeByKeyFromNode( "indicaCargaDescarga", nodePcdbDiaria );
	    			nodeMermas = DOMHelper.getNodeByKeyFromNode( "mermas", nodePcdbDiaria );
	    			nodeFecha = DOMHelper.getNodeByKeyFromNode( "fechaMovimiento", nodePcdbDiaria);
	    			nodeBuque = DOMHelper.getNodeByKeyFromNode( "buque", nodePcdbDiaria );
	    			
	    			if( nodeCantidad != null ) {
	    				CenShpWsMedidasDiariasStub.TipoLong11 tl11 = new CenShpWsMedidasDiariasStub.TipoLong11();
	    				tl11.setTipoLong11( getLongFromNode( nodeCantidad ) );
	    				medPcdbDiaria.setCantidadkWh( tl11 );
	    				Log.getInstance().info("cantidadkWh:"+getLongFromNode( nodeCantidad ));
	    			}
	    			
	    			if( nodeCantidadMetro != null ) {
	    				CenShpWsMedidasDiariasStub.TipoInt7 ti7 = new CenShpWsMedidasDiariasStub.TipoInt7();
	    				ti7.setTipoInt7( getIntFromNode( nodeCantidadMetro ) );
	    				medPcdbDiaria.setCantidadMetroCubico( ti7 );
	    				Log.getInstance().info("cantidadMetroCubico:"+getIntFromNode( nodeCantidadMetro ));
	    			}
	    			
	    			if( nodeCargaDesc != null ) {
	    				CenShpWsMedidasDiariasStub.TipoServicioBuque tsBuque = null;
	    				tsBuque = getTsbuqueFromNode( nodeCargaDesc );
	    				medPcdbDiaria.setIndicaCargaDescarga( tsBuque );
	    				Log.getInstance().info("indicaCargaDescarga:"+( tsBuque != null ? tsBuque.getValue() : null ));
	    			}
	    			
	    			if( nodeMermas != null ) {
	    				CenShpWsMedidasDiariasStub.TipoLong11 tl11Mermas = new CenShpWsMedidasDiariasStub.TipoLong11();
	    				tl11Mermas.setTipoLong11( getLongFromNode( nodeMermas ) );
	    				medPcdbDiaria.setMermas( tl11Mermas );
	    				Log.getInstance().info("mermas:"+getLongFromNode( nodeMermas ));
	    			}
	    			
	    			if( nodeFecha != null ) {
	    				Calendar cal = null;
	    				cal = getCalFromNode( nodeFecha, null );
	    				medPcdbDiaria.setFechaMovimiento( cal );
	    				Log.getInstance().info("fechaMovimiento:"+cal.getTime().toString());
	    			}
	    			
	    			if( nodeBuque != null ) {
	    				CenShpWsMedidasDiariasStub.Buque bBuque = new CenShpWsMedidasDiariasStub.Buque();
	    				Node nodeSeq = DOMHelper.getNodeByKeyFromNode( "numeroSecuencia", nodeBuque );
	    				
	    				CenShpWsMedidasDiariasStub.TipoString20 ts20Secuencia = new CenShpWsMedidasDiariasStub.TipoString20();
	    				
	    				if( nodeSeq != null ) {
	    					// getTextContent joins all text below the element, unlike
	    					// getStringFromNode, which reads only the first child.
	    					ts20Secuencia.setTipoString20( nodeSeq.getTextContent() );
	        				bBuque.setNumeroSecuencia( ts20Secuencia );
	    				} else {
	    					ts20Secuencia.setTipoString20( "" );
	        				bBuque.setNumeroSecuencia( ts20Secuencia );
	    				}
	    				medPcdbDiaria.setBuque( bBuque );
	    				Log.getInstance().info("buque:"+bBuque.getNumeroSecuencia());
	    			}
				
					medDiaria.addMedicionesDiariaPcdb( medPcdbDiaria);
					
	    		}
			}
    		
    	}

    	
    	return medDiaria;
    }
        
    
	/**
	 * Looks only at node itself and its direct children. If node already has the searched name it
	 * is returned; otherwise the last matching child element wins, since the loop does not stop at
	 * the first match. A null node or a node without children gives null, even when its own name
	 * matches.
	 */
	private static Node getNodeFromNode( String nodeSearch, Node node ) {

		Node nodeReturn = null;
		
		if( node != null && node.hasChildNodes() ) {
			
			if( node.getNodeName().equals(nodeSearch ) ) {
				
				nodeReturn = node;
				
			} else {
				
				NodeList listaHijos = null;
				listaHijos = node.getChildNodes();
				
				for( int i = 0; i < listaHijos.getLength(); i++ ) {
					
					Node hijo =  listaHijos.item( i );
						if(hijo instanceof Element ){
							if( hijo.getNodeName().equals( nodeSearch ) ) {
							
							nodeReturn = hijo;
						}
					}
				}
			}
		}
		
		return nodeReturn;
	}
	
	
	/**
	 * Returns, in document order, the child list of each direct child element named nodeSearch,
	 * and an empty list when none match. nodeParam must not be null, or getChildNodes throws
	 * NullPointerException.
	 */
	private static ArrayList getNodeListFromNode( String nodeSearch, Node nodeParam ) {

		
		Node node = null;
		NodeList nodeList = nodeParam.getChildNodes();
		ArrayList lstRetorno = new ArrayList();
		 


		for( int i = 0; i < nodeList.getLength(); i++ ) {
			
				Node hijo = nodeList.item( i );
					if(hijo instanceof Element ){
						if( hijo.getNodeName().equals( nodeSearch ) ) {
						
						node = hijo;
						
						lstRetorno.add(node.getChildNodes());
	
						
					}
				
				}
			}
		
		
		return lstRetorno;
	}
	
	
	

	/**
	 * Reads only the first child's value, so an element holding a number returns it and a missing
	 * node or an empty element returns 0. Long.parseLong takes an optional sign and digits only:
	 * surrounding spaces or a decimal point throw NumberFormatException, not the declared
	 * ParseException.
	 */
	private static long getLongFromNode( Node node ) throws ParseException {
		
		long lValue = 0;
		//Se comprueba not null
		
		if( node != null && node.getFirstChild() != null && node.getFirstChild().getNodeValue() != null ) {
			
			lValue = Long.parseLong( node.getFirstChild().getNodeValue() );
			
		}
		
		return lValue;
	
	}
	
	
	/**
	 * Same rules as getLongFromNode within the int range: 2147483648 or more throws
	 * NumberFormatException.
	 */
	private static int getIntFromNode( Node node ) throws ParseException {
		
		int iValue = 0;
		//Se comprueba not null
		if( node != null && node.getFirstChild() != null && node.getFirstChild().getNodeValue() != null ) {
			
			iValue = Integer.parseInt( node.getFirstChild().getNodeValue() );
			
		}
		
		return iValue;
	
	}
	
	/**
	 * Compares the first child's text with the stub's N and S constants; a missing node or any
	 * other text returns null.
	 */
	private static CenShpWsRepartosDefinitivosStub.IndicadorRegularizacion getIndRegDefinitivoFromNode( Node node ) throws ParseException {
		
		String sValue = null;
		CenShpWsRepartosDefinitivosStub.IndicadorRegularizacion indReg = null;
		
		if( node != null && node.getFirstChild() != null 
				&& node.getFirstChild().getNodeValue() != null ) {
			
			sValue = node.getFirstChild().getNodeValue();
			
			if( sValue.equals(CenShpWsRepartosDefinitivosStub.IndicadorRegularizacion._N ) ){
				indReg = CenShpWsRepartosDefinitivosStub.IndicadorRegularizacion.N;
			}
			
			if(sValue.equals(CenShpWsRepartosDefinitivosStub.IndicadorRegularizacion._S ) ){
				indReg = CenShpWsRepartosDefinitivosStub.IndicadorRegularizacion.S;
			}
			
		}
		
		return indReg;
	}
	
	
	/**
	 * Builds an array with one slot per reparto child, filled in document order. It is null when
	 * the PCCC node has no children and empty when it has children but no reparto. Sujeto,
	 * cantidad and plantaDestino are set only when found.
	 */
	private static CenShpWsRepartosDiariosStub.DetalleRepartoPCCC[] getRepartoPcccFromNode( Node nodePCCC ) throws ParseException {
		
		CenShpWsRepartosDiariosStub.DetalleRepartoPCCC repPccc = null;
		CenShpWsRepartosDiariosStub.DetalleRepartoPCCC[] repartoPCCC = null;
		
		int iContador = 0;
		
		Node node = null;
		Node nodo = null;
		
		if( nodePCCC != null && nodePCCC.hasChildNodes() ) {
			
			ArrayList lNodeValues = getNodeListFromNode( "reparto", nodePCCC );
			repartoPCCC = new CenShpWsRepartosDiariosStub.DetalleRepartoPCCC[ lNodeValues.size() ];
			
			for( int j = 0; j < lNodeValues.size(); j++ ) {
				
				//Asignamos el nodo reparto
				node = (Node)lNodeValues.get( j );
				
				//Iniciamos detalle de reparto
				repPccc = new CenShpWsRepartosDiariosStub.DetalleRepartoPCCC();
				
				//Cargamos campo sujeto
				nodo = DOMHelper.getNodeByKeyFromNode("sujeto", node);
				if(nodo != null){
					
					CenShpWsRepartosDiariosStub.TipoString20 ts20Sujeto = new CenShpWsRepartosDiariosStub.TipoString20();
					ts20Sujeto.setTipoString20( getStringFromNode( nodo ) );
					
					repPccc.setSujeto( ts20Sujeto );
				}
				
				//Cargamos Cantidad
				nodo = DOMHelper.getNodeByKeyFromNode("cantidad", node);
				if(nodo != null){
					
					CenShpWsRepartosDiariosStub.TipoLong11 tl11Cantidad = new CenShpWsRepartosDiariosStub.TipoLong11();
					tl11Cantidad.setTipoLong11( getLongFromNode(nodo ) );
					
					repPccc.setCantidad( tl11Cantidad ); 
				}
				
				//Cargamos planta destino
				nodo = DOMHelper.getNodeByKeyFromNode("plantaDestino", node);
				if(nodo != null){
					
					CenShpWsRepartosDiariosStub.TipoString20 ts20Planta = new CenShpWsRepartosDiariosStub.TipoString20();
					ts20Planta.setTipoString20( getStringFromNode(nodo ) );
					
					repPccc.setPlantaDestino( ts20Planta );

				}
						
				//Cargamos nuevo acumulado
				repartoPCCC[ iContador ] = repPccc;

				iContador++;
				}
			}
		
		
		return repartoPCCC;
		
	}
	
	
	/**
	 * Same layout as the daily PCCC detail reader, but with the definitive stub types.
	 */
	private static CenShpWsRepartosDefinitivosStub.DetalleRepartoPCCC[] getRepartoDefinitivoPcccFromNode( Node nodePCCC ) throws ParseException {
	
		CenShpWsRepartosDefinitivosStub.DetalleRepartoPCCC repPccc = null;
		CenShpWsRepartosDefinitivosStub.DetalleRepartoPCCC[] repartoPCCC = null;
		
		int iContador = 0;
		
		Node nodo = null;
		Node node = null;
		
		if( nodePCCC != null && nodePCCC.hasChildNodes() ) {
			
			ArrayList lNodeValues = getNodeListFromNode( "reparto", nodePCCC );
			repartoPCCC = new CenShpWsRepartosDefinitivosStub.DetalleRepartoPCCC[ lNodeValues.size() ];
			
			for( int j = 0; j < lNodeValues.size(); j++ ) {
				
				repPccc = new CenShpWsRepartosDefinitivosStub.DetalleRepartoPCCC();
				
				node = (Node)lNodeValues.get(j);
	
				//Cargamos campo sujeto
				nodo = DOMHelper.getNodeByKeyFromNode("sujeto", node);
				if(nodo != null){
					
					CenShpWsRepartosDefinitivosStub.TipoString20 ts20Sujeto = new CenShpWsRepartosDefinitivosStub.TipoString20();
					ts20Sujeto.setTipoString20( getStringFromNode( nodo ) );
					repPccc.setSujeto( ts20Sujeto );
				}
				
				//Cargamos Cantidad
				nodo = DOMHelper.getNodeByKeyFromNode("cantidad", node);
				if(nodo != null){
					
					CenShpWsRepartosDefinitivosStub.TipoLong11 tl11Cantidad = new CenShpWsRepartosDefinitivosStub.TipoLong11();
					tl11Cantidad.setTipoLong11( getLongFromNode(nodo ) );
					repPccc.setCantidad( tl11Cantidad ); 
				}
				
				//Cargamos planta destino
				nodo = DOMHelper.getNodeByKeyFromNode("plantaDestino", node);
				if(nodo != null){
					
					CenShpWsRepartosDefinitivosStub.TipoString20 ts20Planta = new CenShpWsRepartosDefinitivosStub.TipoString20();
					ts20Planta.setTipoString20( getStringFromNode(nodo ) );
					repPccc.setPlantaDestino( ts20Planta );

				}
						
				//Cargamos nuevo acumulado
				repartoPCCC[ iContador ] = repPccc;
	
				iContador++;
				}
			}
	
		return repartoPCCC;
	}
	
	
	/**
	 * PCDB details carry cantidad, comercializador and mermas instead of sujeto and destination
	 * plant; the array has one slot per reparto child and is null when the node has no children.
	 */
	private static CenShpWsRepartosDiariosStub.DetalleRepartoPCDB[] getRepartoPcdbFromNode( Node nodePCDB ) throws ParseException {
		
		CenShpWsRepartosDiariosStub.DetalleRepartoPCDB repPcdb = null;
		CenShpWsRepartosDiariosStub.DetalleRepartoPCDB[] repartoPCDB = null;
		
		int iContador = 0;
		
		Node nodo = null;
		Node node = null;
		
		if( nodePCDB != null && nodePCDB.hasChildNodes() ) {
			
			ArrayList lNodeValues = getNodeListFromNode( "reparto", nodePCDB );
			repartoPCDB = new CenShpWsRepartosDiariosStub.DetalleRepartoPCDB[ lNodeValues.size() ];
			
			for( int j = 0; j < lNodeValues.size(); j++ ) {
				
				repPcdb = new CenShpWsRepartosDiariosStub.DetalleRepartoPCDB();
				
				node = (Node)lNodeValues.get(j);
	
				//Cargamos Cantidad
				nodo = DOMHelper.getNodeByKeyFromNode("cantidad", node);
				if(nodo != null){
					
					CenShpWsRepartosDiariosStub.TipoLong11 tl11Cantidad = new CenShpWsRepartosDiariosStub.TipoLong11();
					tl11Cantidad.setTipoLong11( getLongFromNode(nodo ) );
					repPcdb.setCantidad( tl11Cantidad ); 
				}
				
				//Cargamos comercializador
				nodo = DOMHelper.getNodeByKeyFromNode("comercializador", node);
				if(nodo != null){
					
					CenShpWsRepartosDiariosStub.TipoString20 ts20Comerci = new CenShpWsRepartosDiariosStub.TipoString20();
					ts20Comerci.setTipoString20( getStringFromNode( nodo ) );
					repPcdb.setComercializador( ts20Comerci );
				}
				
				//Cargamos mermas
				nodo = DOMHelper.getNodeByKeyFromNode("mermas", node);
				if(nodo != null){
					
					CenShpWsRepartosDiariosStub.TipoLong11 tl11Mermas = new CenShpWsRepartosDiariosStub.TipoLong11();
					tl11Mermas.setTipoLong11( getLongFromNode( nodo ) );
					repPcdb.setMermas( tl11Mermas );
				}			
				//Cargamos nuevo acumulado
				repartoPCDB[ iContador ] = repPcdb;
	
				iContador++;
				}
			}
		
		
		return repartoPCDB;
		
	}
	
	
	/**
	 * Same layout as the daily PCDB detail reader, with the definitive stub types.
	 */
	private static CenShpWsRepartosDefinitivosStub.DetalleRepartoPCDB[] getRepartoDefinitivoPcdbFromNode( Node nodePCDB ) throws ParseException {
		CenShpWsRepartosDefinitivosStub.DetalleRepartoPCDB repPcdb = null;
		CenShpWsRepartosDefinitivosStub.DetalleRepartoPCDB[] repartoPCDB = null;
		
		int iContador = 0;
		
		Node nodo = null;
		Node node = null;
		
		if( nodePCDB != null && nodePCDB.hasChildNodes() ) {
			
			ArrayList lNodeValues = getNodeListFromNode( "reparto", nodePCDB );
			repartoPCDB = new CenShpWsRepartosDefinitivosStub.DetalleRepartoPCDB[ lNodeValues.size() ];

		
			for( int j = 0; j < lNodeValues.size(); j++ ) {
				
				repPcdb = new CenShpWsRepartosDefinitivosStub.DetalleRepartoPCDB();
				
				node = (Node)lNodeValues.get(j);
				//Cargamos Cantidad
				nodo = DOMHelper.getNodeByKeyFromNode("cantidad", node);
				if(nodo != null){
					
					CenShpWsRepartosDefinitivosStub.TipoLong11 tl11Cantidad = new CenShpWsRepartosDefinitivosStub.TipoLong11();
					tl11Cantidad.setTipoLong11( getLongFromNode(nodo ) );
					repPcdb.setCantidad( tl11Cantidad ); 
				}
				
				//Cargamos comercializador
				nodo = DOMHelper.getNodeByKeyFromNode("comercializador", node);
				if(nodo != null){
					
					CenShpWsRepartosDefinitivosStub.TipoString20 ts20Comerci = new CenShpWsRepartosDefinitivosStub.TipoString20();
					ts20Comerci.setTipoString20( getStringFromNode( nodo ) );
					repPcdb.setComercializador( ts20Comerci );
				}
				
				//Cargamos mermas
				nodo = DOMHelper.getNodeByKeyFromNode("mermas", node);
				if(nodo != null){
					
					CenShpWsRepartosDefinitivosStub.TipoLong11 tl11Mermas = new CenShpWsRepartosDefinitivosStub.TipoLong11();
					tl11Mermas.setTipoLong11( getLongFromNode( nodo ) );
					repPcdb.setMermas( tl11Mermas );
				}			
				//Cargamos nuevo acumulado
				repartoPCDB[ iContador ] = repPcdb;
	
				iContador++;
				}
			}
		
		
		return repartoPCDB;
		
	}

	/**
	 * Unlike the long and int readers, a missing value gives null rather than zero. BigDecimal
	 * takes text such as 9.5 or 1E3 and throws NumberFormatException for commas or spaces.
	 */
	private static BigDecimal getBigDecFromNode( Node node ) throws ParseException {
		
		BigDecimal bd = null;
		
		if( node != null && node.getFirstChild() != null && node.getFirstChild().getNodeValue() != null ) {
			
			bd = new BigDecimal( node.getFirstChild().getNodeValue() );
			
		}

		return bd;
		
	}
	
	
	/**
	 * Returns the first child's value only: null for an element whose first child is another
	 * element, and only the leading text for mixed content. It is public and also used by
	 * getResumenFromDoc.
	 */
	public static String getStringFromNode( Node node ) throws ParseException {
		
		String sValue = null;
		
		//Se comprueba not null
		if( node != null && node.getFirstChild() != null && node.getFirstChild().getNodeValue() != null ) {
					
			sValue = node.getFirstChild().getNodeValue();
		}

		return sValue;
		
	}
	
	
	/**
	 * Boolean.valueOf gives true only for the text true in any letter case; every other value, and
	 * a missing one, gives false.
	 */
	private static boolean getBooleanFromNode( Node node ) throws ParseException {
		
		String sValue = null;
		boolean boValue = false;
		
		//Se comprueba not null
		if( node != null && node.getFirstChild() != null && node.getFirstChild().getNodeValue() != null ) {
					
			sValue = node.getFirstChild().getNodeValue();
			
			boValue = Boolean.valueOf( sValue ).booleanValue();
			
		}

		return boValue;
		
	}
	

	/**
	 * @param node
	 * @param format En caso de ser null, se asignará "yyyy-MM-dd'T'HH:mm:ssZ", a no ser
	 * que tenga un formato concreto
	 * @return
	 * @throws ParseException
	 */
	private static Calendar getCalFromNode( Node node, String format) throws ParseException {
		
		// A null or empty format selects yyyy-MM-dd'T'HH:mm:ssZ, whose Z letter reads a numeric
		// offset such as +0100 but not the letter Z, so a trailing Z is rewritten as +0000 first
		// and such a value parses as UTC. The result is null when the node or its text is missing.
		String sFecha = null;
		
		Date dtFecha = null;
		
		Calendar cal = null;
		
		String stFormat = null;
		
		SimpleDateFormat sf = null;
		
		//Se comprueba not null
		if( node != null && node.getFirstChild() != null && node.getFirstChild().getNodeValue() != null ) {
					
			if(format != null && !format.equals( "" ) ) {
				
				stFormat = format;
				
			} else {
				
				stFormat = "yyyy-MM-dd'T'HH:mm:ssZ";
				
			}
			
			sf = new SimpleDateFormat( stFormat );
			
			sFecha = node.getFirstChild().getNodeValue().replaceAll( "Z$", "+0000" );
			
			dtFecha = sf.parse( sFecha ); 
			
			cal = new GregorianCalendar();
			cal.setTime( dtFecha );
			
			// SETEAMOS @UTC(GMT)
			TimeZone tz = TimeZone.getTimeZone("Etc/GMT");
			
			// Setting Etc/GMT keeps the parsed instant and only changes the zone in which the
			// calendar's fields are read, so the stub serialises the value in GMT.
			cal.setTimeZone( tz );
			
		}
		
		return cal;
		
	}
	

	/**
	 * Obtenemos enumerado para campo tipoInstalacion en CenShpWsMedidasDiariasStub
	 * @param node
	 * @return
	 * @throws ParseException
	 */
    private static CenShpWsMedidasDiariasStub.TipoInstalacion getTINSFromNode( Node node ) throws ParseException {

    	// Compares the exact text with the stub's ERM and EC constants; any other value, including
    	// a different case or added spaces, returns null.
    	String sValue = null;
    	
    	CenShpWsMedidasDiariasStub.TipoInstalacion tins = null;
    	
		if( node != null && node.getFirstChild() != null && node.getFirstChild().getNodeValue() != null ) {
			
			sValue = node.getFirstChild().getNodeValue();
					
			if( sValue.equals( CenShpWsMedidasDiariasStub.TipoInstalacion._ERM ) ) {
				
				tins = CenShpWsMedidasDiariasStub.TipoInstalacion.ERM;
			}
			
			if( sValue.equals( CenShpWsMedidasDiariasStub.TipoInstalacion._EC ) ) {
				
				tins = CenShpWsMedidasDiariasStub.TipoInstalacion.EC;
			}
		}

    	return tins;
    }
	
    
	/**
	 * Obtenemos enumerado para campo tipoInstalacion en CenShpWsMedidasDefinitivasStub
	 * @param node
	 * @return
	 * @throws ParseException
	 */
    private static CenShpWsMedidasDefinitivasStub.TipoInstalacion getTINSDefFromNode( Node node ) throws ParseException {

    	// Same mapping as getTINSFromNode, for the definitive measures stub type.
    	String sValue = null;
		
		CenShpWsMedidasDefinitivasStub.TipoInstalacion tIns = null;

    	//Se comprueba not null
		if( node != null && node.getFirstChild() != null && node.getFirstChild().getNodeValue() != null ) {
			
			sValue = node.getFirstChild().getNodeValue();
					
			if( sValue.equals( CenShpWsMedidasDefinitivasStub.TipoInstalacion._ERM ) ) {
				
				tIns = CenShpWsMedidasDefinitivasStub.TipoInstalacion.ERM;
			}
			
			if( sValue.equals( CenShpWsMedidasDefinitivasStub.TipoInstalacion._EC ) ) {
				
				tIns = CenShpWsMedidasDefinitivasStub.TipoInstalacion.EC;
			}
		}

    	return tIns;
    }

    
    /**
	 * Obtenemos enumerado para campo indicaCargaDescarga en CenShpWsMedidasDiariasStub
	 * @param node
	 * @return
	 * @throws ParseException
	 */
    private static CenShpWsMedidasDiariasStub.TipoServicioBuque getTsbuqueFromNode( Node node ) throws ParseException {

    	// Compares the exact text with the stub's C and D constants; a missing node or any other
    	// text returns null.
    	String sValue = null;
		
		CenShpWsMedidasDiariasStub.TipoServicioBuque tsBuque = null;

    	//Se comprueba not null
		if( node != null && node.getFirstChild() != null && node.getFirstChild().getNodeValue() != null ) {
			
			sValue = node.getFirstChild().getNodeValue();
					
			if( sValue.equals( CenShpWsMedidasDiariasStub.TipoServicioBuque._C ) ) {
				
				tsBuque = CenShpWsMedidasDiariasStub.TipoServicioBuque.C;
			}
			
			if( sValue.equals( CenShpWsMedidasDiariasStub.TipoServicioBuque._D ) ) {
				
				tsBuque = CenShpWsMedidasDiariasStub.TipoServicioBuque.D;
			}
		}

    	return tsBuque;
    }


    public void setInterrupted(boolean bInterrupted) {
        
    	if(!bInterrupted) {
            this.bInterrupted = bInterrupted;
        
    	}
        
    }
    
    public boolean isInterrupted() {
        
        return bInterrupted;
    }
 
    private boolean bInterrupted = false;
    
    /**
     * Read by the timer framework through isAlive; run() clears it in its finally block whether or
     * not the call succeeded, and release() clears it as well.
     */
    private boolean bAlive = true;
    
    /* (non-Javadoc)
     * @see isf.util.timer.IWork#isAlive()
     */
    
    public boolean isAlive() {
        
        return bAlive;
    }
    
    /* (non-Javadoc)
     * @see isf.util.timer.IWork#setAlive(boolean)
     */
       
    public void setAlive(boolean bAlive) {
        
        this.bAlive = bAlive;
    }
    
    

}

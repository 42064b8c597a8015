/*
 * Batch job that fetches a voltage-control XML through a web service, once per configured agent,
 * parses it and stores its contents as a tree of rows: a message header, its intervals, then
 * substations, parks, nodes, and the groups, lines, loads and transformers under each node. main
 * picks the target date and calls procesarFicheroSegTr, which requests the XML (with optional
 * retries) and hands each non-empty result to procesarXmlFicheroSegTr. When no retry count is
 * configured, that method keeps a local backup copy and falls back to the backup directory and
 * then to an FTP download if parsing fails. The methods share static fields (code, xmlName,
 * xmlPath, filePath, tmpBk), so each request must set them before the parse, backup and FTP steps
 * read them. A single database connection from the request header is used for every insert and is
 * committed once per file, only after the header row was inserted.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiFTPHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaNameFilter;
import com.cydenex.ocen.bdi.comun.helper.CenBdiTranslateFilesHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtServidoresExternos;
import com.cydenex.ocen.operacion.persistence.CenopeTenSegTr;
import com.cydenex.ocen.operacion.persistence.CenopeTenSegTrCarga;
import com.cydenex.ocen.operacion.persistence.CenopeTenSegTrGrupo;
import com.cydenex.ocen.operacion.persistence.CenopeTenSegTrIntervalos;
import com.cydenex.ocen.operacion.persistence.CenopeTenSegTrLinea;
import com.cydenex.ocen.operacion.persistence.CenopeTenSegTrNudo;
import com.cydenex.ocen.operacion.persistence.CenopeTenSegTrParque;
import com.cydenex.ocen.operacion.persistence.CenopeTenSegTrSubest;
import com.cydenex.ocen.operacion.persistence.CenopeTenSegTrTrafo;
import com.cydenex.ocen.operacion.servlets.ParametroPeticion;
import com.cydenex.ocen.operacion.servlets.Peticion;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilesManagementHelper;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.BusinessRuleException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Procesamiento del fichero XML de Segtrol de control de tensiones proveniente de OMER y la carga en la tabla BD.
 * 
 */
public class CenOpeConTensProcSegCumpBatch
{

 
	/**
	 * Función invocada desde el Shell. Se encarga de invocar al MÉTODO que
	 * realiza el procesamiento del fichero de archivo de tensiones
	 * 
	 * @param args argumentos de la aplicación
	 */
	public static void main( String[] args ) 
  {
		// Every failure, including parse errors in the arguments, lands in the catch below, so the
		// monitor always gets either an OK or a NOK end for this execution tag.
		try{
			// Opens the execution record under this job's tag; endExecutionOK or endExecutionNOK
			// closes it.
			CenBdiLogMonitor.initExecution("OCENOPCTCUM");		
			// With no arguments the file for the current moment is requested; otherwise two
			// arguments are expected, a day as dd/MM/yyyy and a time as HH:mm.
			if( (args == null) || (args.length == 0)) {
				procesarFicheroSegTr( new Date( System.currentTimeMillis() ) );
			} else {
				SimpleDateFormat df = new SimpleDateFormat( "dd/MM/yyyy HH:mm" );
				// The two arguments are joined with a space to match the pattern. Passing only one
				// argument makes args[1] throw, and that exception ends the execution as NOK.
				Date fecha = df.parse( args[0] + " " + args[1] );
				Log.getInstance().info( "Fecha/Hora entrada:" + fecha );

				procesarFicheroSegTr( fecha );
			}
			CenBdiLogMonitor.endExecutionOK();
		}
		catch( Exception e ) {
		  // Uses the log4j logger field, unlike the rest of the class, which logs through
		  // Log.getInstance().
		  log.error( e.getMessage(), e );
		  CenBdiLogMonitor.endExecutionNOK( "Error inesperado: " + CenBdiLogMonitor.standardMessage( e.toString(), e ) );
		}
	}
	
	/**
	 * Runs the fetch-and-load cycle for two agents in turn, UFG and then NGS, each behind its own
	 * configuration switch. Both share one header, one connection and one UPS map. A missing or
	 * empty XML for one agent is reported as a business error and does not stop the other.
	 */
	private static void procesarFicheroSegTr ( Date dFechaFichero ) throws BusinessRuleException, ParserConfigurationException, SAXException, IOException, SQLException, InterruptedException
	{

		ByteArrayOutputStream  outUf  = null;
		ByteArrayOutputStream  outNgs = null;
		int	    intIntentos 	      = 0;
		boolean booFalloObtener		  = false;
		
		
		// The header supplies the connection, user and error bundle used by every later step. It
		// is freed in the finally block whatever happens.
		CenRqHeaderData header = CenOpeConTensHelper.getHeaderData();
		
		// Maps a UPS code to its Long id, as read back in procesarSubest. It is loaded once and
		// reused for both agents.
		HashMap hmUps = CenOpeConTensHelper.getHashMapUps( header.getConn() );
		try{
				  
		
	
			if(CenOpeShared.getConTenGNF())
			{
				Log.getInstance().trace("Solicitando datos Batch de Control de Tensiones CenOpeConTensProcSegCumpBatch para GNF");
			  // First request for this agent. The call also overwrites the static xmlPath and
			  // xmlName with the values returned for this request.
			  outUf = obtenerXmlFicheroSegTr( dFechaFichero, header, CenOpeShared.getOmerAgente()  );
			  // Retries apply only when more than one attempt is configured; with one attempt or
			  // fewer the single response is used as is.
			  if(CenOpeShared.getConTensIntentosObtenerFichero() > 1)
			  {
			    // A retry is made while this check returns false. With a maximum of 3 and every
			    // check false, the calls are: first request, counter 1, second request, counter 2,
			    // third request, counter 3, and the loop stops. That is 3 requests in total.
			    booFalloObtener = CenOpeConTensHelper.checkParseOutXml(outUf);	
			    if(!booFalloObtener)
			    {
			      intIntentos++;
			      while( !booFalloObtener && intIntentos < CenOpeShared.getConTensIntentosObtenerFichero() ) 
			      {
			        outUf =  obtenerXmlFicheroSegTr( dFechaFichero, header, CenOpeShared.getOmerAgente()  ); 
			        intIntentos ++ ;
			        Log.getInstance().trace("Solicitando datos Batch de Control de Tensiones CenOpeConTensProcSegCumpBatch para GNF. Intento " + intIntentos);
			        booFalloObtener = CenOpeConTensHelper.checkParseOutXml(outUf);	
			      }
			    }
			  }
			  // A null or zero-length stream means nothing came back, so the file is not parsed.
			  if( outUf != null && outUf.size() != 0 )
			  {
			    // The static code must be set before processing, because the backup and FTP file
			    // names and the parse error log read it.
			    code = "UFG";
			    procesarXmlFicheroSegTr( outUf, header, hmUps );
			  }
			  else
			  {
				  Log.getInstance().info("UFG: No se ha obtenido el fichero XML para el día :" + dFechaFichero  ); 
				  // Only records a business error; the method goes on to the NGS agent and main
				  // still ends as OK unless something throws.
				  CenBdiLogMonitor.businessError(" No se ha obtenido el fichero xml para el día :" + dFechaFichero, true);
			  }
			  
			  Log.getInstance().trace("Fin Procesado de datos de Control de Tensiones CenOpeConTensProcSegCumpBatch para GNF");
			}
  
			if(CenOpeShared.getConTenNGS())
			{	
				Log.getInstance().trace("Solicitando datos Batch de Control de Tensiones CenOpeConTensProcSegCumpBatch para NGS");
			  // Same flow as the UFG branch, using the NGS agent code.
			  outNgs = obtenerXmlFicheroSegTr( dFechaFichero, header, CenOpeShared.getOmerAgenteNgs() );
			  if(CenOpeShared.getConTensIntentosObtenerFichero() > 1)
			  {
			    // The attempt counter is shared with the UFG branch, so it is reset here;
			    // otherwise the UFG attempts would count against NGS.
			    intIntentos = 0;
			    booFalloObtener = CenOpeConTensHelper.checkParseOutXml(outNgs);	
			    if(!booFalloObtener)
			    {
			      intIntentos++;
			      while( !booFalloObtener && intIntentos < CenOpeShared.getConTensIntentosObtenerFichero() ) 
			      {
			        outNgs =  obtenerXmlFicheroSegTr( dFechaFichero,  header, CenOpeShared.getOmerAgenteNgs() ); 
			        intIntentos ++ ;
			        Log.getInstance().trace("Solicitando datos Batch de Control de Tensiones CenOpeConTensProcSegCumpBatch para NGS. Intento " + intIntentos);
			        booFalloObtener = CenOpeConTensHelper.checkParseOutXml(outNgs);	
			      }
			    }
			  }
			  if(outNgs != null && outNgs.size() != 0)
			  {
			    // Switching code here makes the backup and FTP copies of this file carry ".NGS."
			    // in their names, so they do not collide with the UFG ones.
			    code = "NGS";
			    procesarXmlFicheroSegTr( outNgs, header, hmUps );
			  }
			  else
			  {
				  Log.getInstance().info("NGS: No se ha obtenido el fichero XML para el día :" + dFechaFichero  ); 
				  CenBdiLogMonitor.businessError(" No se ha obtenido el fichero xml para el día :" + dFechaFichero, true);
			  }
			  
			  
			  
			  Log.getInstance().trace("Fin Procesado de datos de Control de Tensiones CenOpeConTensProcSegCumpBatch para NGS");
			}
  
			 
	
			
			//Limpieza de memoria
			outUf 			   = null; 
			// Drops the references to the buffers and the map so they can be collected before the
			// method returns.
			outNgs				 = null;
			hmUps 				 = null;
		} finally {
			// The connection is released even when parsing or inserting throws. No rollback is
			// issued here, so uncommitted inserts are left to freeConnection.
			if ( header.getConn() != null )
			   CenOpeConTensHelper.freeConnection( header.getConn() );	
		}
	}

	
	/**
	 * Builds the request parameters, calls the web service and unpacks its answer. Position 0 of
	 * the returned list is the XML stream, POS_XML_PATH (1) the remote path and POS_XML_NAME (2)
	 * the file name. The path and name are stored in static fields because tmpBKFile, the backup
	 * lookup and getFilesFTP need them later; each retry overwrites them.
	 */
	private static ByteArrayOutputStream obtenerXmlFicheroSegTr( Date dFechaFichero, CenRqHeaderData header, String strAgente ) throws BusinessRuleException
	{
		ByteArrayOutputStream out 	= null;
		// Parallel lists: prepararParametrosWebService adds one parameter object and its label at
		// the same index.
		ArrayList arrParams			  = new ArrayList();
		ArrayList arrLabels		 	  = new ArrayList();
		ArrayList arrResult 		  = null;
		List lReturn			  	    = null;
		//Prepara parámetros de entrada
		prepararParametrosWebService( arrParams, arrLabels,  dFechaFichero, strAgente  );
		//Llama al WebService
		arrResult = CenOpeConTensHelper.llamarWebService( arrParams, arrLabels, header );
		//Procesa el objeto devuelto
		lReturn = CenOpeConTensHelper.procesarObjetoRetornoWebService( arrResult );
		out = ( ByteArrayOutputStream ) lReturn.get(0);
		xmlPath = ( String ) lReturn.get( POS_XML_PATH );
		xmlName = ( String ) lReturn.get( POS_XML_NAME );
		return out; 
		
	}

	
	/**
	 * Parses the XML bytes and, when parsing succeeds, inserts the header and the whole interval
	 * tree, then commits. When the configured attempt count is below 1, a parse failure triggers
	 * two fallbacks in order: the local backup directory, then an FTP download after a 10-second
	 * wait. Either way, the backups are deleted afterwards if configuration says so.
	 */
	private static void procesarXmlFicheroSegTr( ByteArrayOutputStream outXml, CenRqHeaderData header, HashMap hmUps ) throws ParserConfigurationException, SAXException, IOException, SQLException, CenBusinessRuleException, InterruptedException
	{
		ByteArrayInputStream is   = new ByteArrayInputStream( outXml.toByteArray() );
		CenopeTenSegTr pSegTr     = new CenopeTenSegTr();
    // Set when the first parse fails; it enables the local backup lookup.
    boolean booProcessLocal   = false;
    // Set when the local copy is missing or does not parse; it enables the FTP download.
    boolean booFtp 			  = false;
    
    Document doc 			        = null;
    File fFile        		    = null;
    File fFileRename   		  = null;
    FileInputStream fis 		  = null;
    List lstFiles         	  = null;    
    int iIndex 		  			= 0;
    String strName 			    = null;
    
    // With no retry count configured, a backup of the received bytes is written to disk. This also
    // sets filePath from properties, which the recovery steps below depend on.
    if( CenOpeShared.getConTensIntentosObtenerFichero() < 1 ) tmpBKFile(is);
    
    // El XML llega de fuera: sin entidades externas ni DTD remotas
    DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
    documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    documentBuilderFactory.setExpandEntityReferences(false);
    DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
    // tmpBKFile reads the stream to its end, so it is rewound to the start before parsing. Without
    // this the parser would see no bytes.
    is.reset();
    
    try { 			
      // IO and SAX failures are not rethrown. doc stays null and the flags decide whether a
      // fallback is attempted.
      doc = documentBuilder.parse(new org.xml.sax.InputSource(is));
    }
    catch (java.io.IOException ex) { 
      booProcessLocal = true; }
    catch (org.xml.sax.SAXException ex) { 
      booProcessLocal = true; }
    


    
    
    // The fallbacks run only in the no-retry mode, which is also the only mode where filePath has
    // been set by tmpBKFile.
    if( CenOpeShared.getConTensIntentosObtenerFichero() < 1 )
    {
	    if(booProcessLocal) {
	    			
	      // Error parseando doc... Intentamos recuperarlo del directorio de backup
	      Log.getInstance().trace( "Error parseando doc... Intentamos recuperarlo del directorio de backup" );
	      
	      // filePath is null when the properties file has no path, and then the backup directory
	      // cannot be searched, so no fallback is attempted.
	      if(filePath != null && xmlName != null)
	      {
		      CenBdiPlantillaNameFilter filterName = new CenBdiPlantillaNameFilter(xmlName);
		      // Looks in the backup directory for files matching the name returned by the web
		      // service. Only the first match is used.
		      lstFiles = CenFilesManagementHelper.obtainFilesFromPath( filePath, filterName, false );
		      
		      Log.getInstance().trace( "Xml recuperado del directorio de backup" );
		      
		      if(!lstFiles.isEmpty())
		      {
		        fFile = (File)lstFiles.get(0);
		        		      
		        fis = new FileInputStream(fFile);
		        // For a FileInputStream, available() is used here as the file size and the whole
		        // file is read in one call.
		        int n = fis.available();
		        byte[] bytes = new byte[n];
		        fis.read(bytes, 0, n);
		        is = new ByteArrayInputStream(bytes);
		
				try { 			
					// A second parse failure, or an empty match list, hands over to the FTP
					// fallback.
					doc = documentBuilder.parse(new org.xml.sax.InputSource(is));
				}
				catch (java.io.IOException ex) { 
				  booFtp = true; }
				catch (org.xml.sax.SAXException ex) { 
				  booFtp = true; }
		      }
		      else { 
		    	Log.getInstance().trace( "No se ha recuperado ningún fichero en local" );
		        booFtp = true;
		      }
	      }
	      
	    }
	    if(booFtp) {
	    	
	      // Waits 10 seconds before going to the FTP server.
	      Thread.sleep( 10000 );		
	      Log.getInstance().trace( "Error con fichero en local... Intentamos recuperarlo del ftp." );
	
	      // Downloads the file into filePath + "/ftp" and lists the local copies. The result is an
	      // empty list, not null, when no FTP connection could be opened.
	      lstFiles = getFilesFTP(header);
	        
	      if(lstFiles != null) {
	        Log.getInstance().trace( "Ficheros encontrados: " + lstFiles.size() );
	        	      
	        // Every downloaded file is renamed and parsed in turn. Each successful parse replaces
	        // doc, so the last file that parses wins, and a failed one leaves the previous doc in
	        // place.
	        for (int i=0; i<lstFiles.size(); i++) {
	          Log.getInstance().trace( "Fichero recuperado: " + ((File)lstFiles.get(i)).getName() );
	        
	          fFile = (File)lstFiles.get( i );
	          fis = new FileInputStream( fFile );
	          strName=fFile.getName();
	          iIndex = strName.lastIndexOf('.');      
	          // Inserts the agent code before the extension. For example "datos.xml" with code
	          // "NGS" becomes "datos.NGS.xml" inside the ftp subdirectory.
	          strName = strName.substring( 0, iIndex ) + "." + code + strName.substring( iIndex, strName.length() );
	          fFileRename = new File(filePath + "/ftp/" + strName);
	          // The rename happens after the input stream was opened, and the bytes are then read
	          // from that open stream.
	          fFile.renameTo(fFileRename);
	          int n = fis.available();
	          byte[] bytes = new byte[n];
	        
	          fis.read( bytes, 0, n );
	          is = new ByteArrayInputStream( bytes );
	        
	          try { 			
					doc = documentBuilder.parse(new org.xml.sax.InputSource(is));
				}
				catch (java.io.IOException ex) { 
					booFtp = true; }
				catch (org.xml.sax.SAXException ex) { 
					booFtp = true; }
	        }
	      }
	    }
    }
    	// With no parsed document, nothing is inserted or committed for this agent; only an error
    	// is logged.
    	if( doc == null ) {
    		Log.getInstance().error( code + ": No se ha podido parsear el fichero XML" );
    	}
    	else if( procesarCabecera(  doc, header, pSegTr )){
	    	procesarIntervalos( doc, header, pSegTr, hmUps );
	    	header.getConn().commit();
    	}
    	// fFileRename is set only in the FTP loop and is the last renamed file; otherwise it is
    	// null, and only the local backup is deleted.
    	if(CenOpeShared.getOpeDeleteBackupControlTensiones())
    		delBKFile(fFileRename);
    	else
    		Log.getInstance().trace( "No aplica borrado de BackUps" );
		

	}

	
	/**
	 * Writes the received XML to the directory configured under path_fichero, naming it after
	 * xmlName with the agent code inserted before the extension. It also records that directory in
	 * filePath for the recovery steps. An existing file of the same name is never overwritten.
	 */
	private static void tmpBKFile ( ByteArrayInputStream is ) throws IOException {
		
	    String strName 		 = "";
	    String strPath 		 = null;
	    Properties prop 	 = null;
	    
		PropertiesLoader propertiesLoader = PropertiesLoader.getInstance();
		// The properties are loaded from ocen.operacion.ContTensInterf.properties through the
		// shared PropertiesLoader.
		prop = propertiesLoader.getProperties( SZ_FILE_PROPERTIES_GENERAL );
		
		strPath = prop.getProperty( CTE_PATH );
		File ffichero 				 = null;
		int iIndex 					 = 0;

		
		// filePath is assigned even when the property is missing, so later code sees null in that
		// case.
		filePath = strPath; 
		
		if(strPath != null && strPath.length() > 0) {
		
			// xmlName must contain a dot. lastIndexOf returns -1 otherwise and the substring call
			// throws.
			iIndex = xmlName.lastIndexOf('.');			
			// strPath is concatenated directly, so the configured value needs its trailing
			// separator. For example, path "/bk/", name "datos.xml" and code "UFG" give
			// "/bk/datos.UFG.xml".
			strName = strPath + xmlName.substring( 0, iIndex) + "." + code + xmlName.substring( iIndex, xmlName.length() );
			
	    	Log.getInstance().trace( "Se intenta almacenar backup del XML en la ruta: " + strName );	        	
		  	ffichero = new File(strName);
		  	
		  	if(!ffichero.exists()){
		  	
		  		ffichero.createNewFile();
		  		// Only a newly created backup is recorded for later deletion by delBKFile.
		  		tmpBk = strName;
		  		
		  		// On a ByteArrayInputStream, available() is every unread byte, so this copies the
		  		// whole message and leaves the stream at its end. The caller's reset relies on
		  		// that.
		  		int n = is.available();
		        byte[] bytes = new byte[n];
		        is.read( bytes, 0, n );
		      
		  		// The bytes are turned into a String with the platform default charset and written
		  		// with println, which appends a line separator.
		  		String cadena = new String(bytes);

		  		PrintWriter buff = new PrintWriter (new FileWriter(ffichero));
		  		buff.println(cadena);
		  		buff.close();
		  		
		  		Log.getInstance().trace( "Copia completa" );

		  	}
		  	else {
		  		// When a file with that name already exists, nothing is written and tmpBk keeps
		  		// whatever value it already had.
		  		Log.getInstance().warning( "No ha sido posible grabar BackUp. Ya existe un fichero anterior..." );
		  	}
		}
		
	}
	
	
	/**
	 * Deletes the local backup whose path is in tmpBk and, when given, the renamed FTP copy. Each
	 * deletion is attempted only for an existing regular file and only logs its outcome; failures
	 * are not thrown.
	 */
	private static void delBKFile ( File fFile ) {
		
		
    
		//BackUp de local
		String strBackup = tmpBk;
		
		// tmpBk is null or empty when no backup was created, which only produces a warning.
		if(strBackup != null && strBackup.length() > 0) {
			File bk = new File(strBackup);
			if(bk.exists()) 
				if(bk.isFile()) {
					if(bk.delete()) 
						Log.getInstance().info( "Borramos BackUp Anterior [" + strBackup +"]" );
					else
						Log.getInstance().warning( "No ha sido posible borrar el BackUp anterior [" + strBackup +"]" );
				}
		}
		else
			Log.getInstance().warning( "No hay datos del BackUP" );
		
		//BackUp de FTP
		if(fFile != null && fFile.exists())
			if(fFile.isFile()) {
				if(fFile.delete()) 
					Log.getInstance().info( "Borramos BackUp del FTP [" + fFile.getPath() + "]" );
				else
					Log.getInstance().warning( "No ha sido posible borrar el BackUp del FTP anterior [" + fFile.getPath() + fFile.getName() + "]" );
			}
		
	}
		
	
	
	/**
	 * Lee la cabecera del mensaje y la inserta si todos sus campos están informados
	 * 
	 * @param doc
	 * @param pSegTr
	 * @throws SQLException
	 */
	private static boolean procesarCabecera( Document doc, CenRqHeaderData header, CenopeTenSegTr pSegTr) throws SQLException
	{
		// Starts true and becomes false as soon as any required header attribute is missing or
		// empty.
		boolean booReturn 	 = true;
		
		// Every header value is read as an attribute of the CtrlTensSujeto element.
		// IdentificacionRemitente and IdentificacionDestinatario each yield two values, from their
		// codificacion and v attributes.
		Node parentNode = DOMHelper.getNodeByKey(doc,"CtrlTensSujeto");
 
		String strIdentMensaje = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "IdentificacionMensaje", "v");
		String strVersion = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "VersionMensaje", "v");
		String strTipoInf = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "TipoInformacion", "v");
		String strTipoHor = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "TipoHorizonte", "v");
		String strCodRemitente = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "IdentificacionRemitente", "codificacion");
		String strIdRemitente = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "IdentificacionRemitente", "v");
		String strFuncRemitente = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "FuncionRemitente", "v");
		String strIdDestino = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "IdentificacionDestinatario", "v");
		String strCodDestino = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "IdentificacionDestinatario", "codificacion");
		String strFuncDestino = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "FuncionDestinatario", "v");
		String strFecHorMensaje = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "FechaHoraMensaje", "v");
		String strUndTens = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "UnidadMedidaTension", "v");
		String strUndAct = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "UnidadMedidaActiva", "v");
		String strUndReact = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "UnidadMedidaReactiva", "v");

		// The id is generated before validation, so an incomplete header still consumes one. The
		// intervals read this id through getIdMensaje.
		pSegTr.newId( header.getConn());
		
		if(strIdentMensaje != null && !strIdentMensaje.equals("")) pSegTr.setIdentMensaje(strIdentMensaje);
		else booReturn = false;
		// The version must be numeric; a non-numeric value throws NumberFormatException out of the
		// whole run.
		if(strVersion      != null && !strVersion.equals(""))      pSegTr.setVersion( Long.parseLong(strVersion));
		else booReturn = false;
		if(strTipoInf      != null && !strTipoInf.equals(""))      pSegTr.setTipoInf( strTipoInf);
		else booReturn = false;
		if(strTipoHor      != null && !strTipoHor.equals(""))      pSegTr.setTipoHorizonte(strTipoHor);
		else booReturn = false;
		if(strIdRemitente  != null && !strIdRemitente.equals(""))  pSegTr.setIdRemitente( strIdRemitente );
		else booReturn = false;
		if(strCodRemitente != null && !strCodRemitente.equals("")) pSegTr.setCodRemitente( strCodRemitente );
		else booReturn = false;
		if(strFuncRemitente!= null && !strFuncRemitente.equals("")) pSegTr.setFuncRemitente( strFuncRemitente );
		else booReturn = false;
		if(strIdDestino    != null && !strIdDestino.equals(""))    pSegTr.setIdDestino( strIdDestino);
		else booReturn = false;
		if(strCodDestino   != null && !strCodDestino.equals(""))   pSegTr.setCodDestino(strCodDestino);
		else booReturn = false;
		if(strFuncDestino  != null && !strFuncDestino.equals(""))  pSegTr.setFuncDestino(strFuncDestino);
		else booReturn = false;
		// The message timestamp is decoded by the helper with its extended flag set to true.
		if(strFecHorMensaje!= null && !strFecHorMensaje.equals("")) pSegTr.setFecHorMensajeExtended( CenOpeConTensHelper.decodeDate( strFecHorMensaje, true ));
		else booReturn = false;
		if(strUndTens      != null && !strUndTens.equals(""))      pSegTr.setUnidadTension( strUndTens );
		else booReturn = false;
		if(strUndAct       != null && !strUndAct.equals(""))       pSegTr.setUnidadActiva( strUndAct);
		else booReturn = false;
		if(strUndReact     != null && !strUndReact.equals(""))     pSegTr.setUnidadReactiva(strUndReact);
		else booReturn = false;
		
		// Every row in this tree is stamped with the header user's id as a string and the current
		// time as the update date.
		pSegTr.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
		pSegTr.setFecHorActExtended( new java.sql.Date( System.currentTimeMillis() ) );
		
		// All 14 header values must be present for the row to be inserted. The returned flag
		// decides whether intervals are processed and committed.
		if(booReturn)
			pSegTr.insert( header.getConn() );
		
		return booReturn;
	}

	/**
	 * @param doc
	 * @param pSegTr
	 * @throws SQLException
	 */
	private static boolean procesarIntervalos( Document doc, CenRqHeaderData header, CenopeTenSegTr pSegTr, HashMap hmUps ) throws SQLException
	{
		// Walks every Intervalo element in the document, inserts one interval row per valid
		// timestamp linked to the message id, and descends into its substations. The result
		// reflects the last interval processed.
		boolean booReturn = true;
		
		CenopeTenSegTrIntervalos pInterv = null;
		Node nodoRep = null;		
		NodeList lstNodes = DOMHelper.getNodeListByKey(doc,"Intervalo");
		
		// lstNodes is dereferenced here, before the null check below.
		Log.getInstance().info("Número nodos Intervalo = " + lstNodes.getLength());

		if(lstNodes != null) {

			for( int k = 0; k < lstNodes.getLength(); k++ ) {

				nodoRep = lstNodes.item(k);

				String strFechaMedida = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "FechaHoraMedida", "v");
				
				Log.getInstance().info("Fecha intervalo = " + strFechaMedida);

				pInterv = new CenopeTenSegTrIntervalos();
				// The interval id is generated even for an interval whose timestamp is missing and
				// that is not inserted.
				pInterv.newId( header.getConn() );
				pInterv.setIdMensaje( pSegTr.getIdMensaje() );
				
				if(strFechaMedida != null && !strFechaMedida.equals("")) pInterv.setFechaMedidaExtended( CenOpeConTensHelper.decodeDate( strFechaMedida,  true) );
				else booReturn = false;
				
				pInterv.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
				pInterv.setFecHorActExtended( new java.sql.Date( System.currentTimeMillis() ) );
				
				if(booReturn)
				{
					pInterv.insert(header.getConn());
					// The substations are processed only after the interval row is inserted,
					// because they store its id.
					booReturn = procesarSubest( doc, header, pInterv, nodoRep, hmUps );
					Log.getInstance().info("Proceso intervalos, retorno=" + booReturn);

				}
			}
		}
		return booReturn;
	}	
	
	/**
	 * @param doc
	 * @param pInterv
	 * @throws SQLException 
	 */
	private static boolean procesarSubest( Document doc, CenRqHeaderData header, CenopeTenSegTrIntervalos pInterv, Node nodeParent, HashMap hmUps ) throws SQLException
	{
		// Handles the direct children of one Intervalo element, keeping only Subestacion elements
		// and skipping text and other nodes.
		boolean booReturn = true;
 
		Node nodoRep = null;	
		CenopeTenSegTrSubest pSubest = null;
		String strUps				 = null;
		long   lIdUps                = 0L;
		
		NodeList lstNodes = nodeParent.getChildNodes();
		
		Log.getInstance().info("Número nodos Subestacion = " + lstNodes.getLength());

		if(lstNodes != null) {

			for( int k = 0; k < lstNodes.getLength(); k++ ) {
	
				// Reset for each substation, so a bad UPS skips only that substation and its
				// subtree. The returned value is that of the last substation.
				booReturn = true;
				nodoRep = lstNodes.item(k);
				
				if(nodoRep.getNodeName().equals("Subestacion"))
				{
					pSubest = new CenopeTenSegTrSubest();
					pSubest.newId( header.getConn() );
					pSubest.setIdIntervalo(pInterv.getIdIntervalo());
					
					/* LEO LA UPS */
					strUps = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "B1", "v");
					// The UPS code comes from the B1 element's v attribute and must exist as a key
					// in hmUps. An unknown code records id 0 and blocks the insert.
					if(strUps != null && !strUps.equals(""))
					{
						Log.getInstance().info("UPS=" + strUps);
						
						if( hmUps.containsKey(strUps))
							lIdUps = ((Long)hmUps.get(strUps)).longValue();
						else
						{
							lIdUps = 0L;
							booReturn = false;
						}
						
						pSubest.setIdUps(lIdUps);
							
					}
					else
						booReturn = false;

					pSubest.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
					pSubest.setFecHorActExtended( new java.sql.Date( System.currentTimeMillis() ) );
					if(booReturn)
					{
						pSubest.insert(header.getConn());
						// The parks are processed only after the substation is inserted, because
						// each park stores the substation id.
						booReturn =procesarParques(doc, header, pSubest, nodoRep);
					}
				}
			}			
		}

		return booReturn;
	}

	
	/**
	 * @param doc
	 * @param pSubest
	 * @throws SQLException 
	 */
	private static boolean procesarParques( Document doc, CenRqHeaderData header, CenopeTenSegTrSubest pSubest, Node nodeParent ) throws SQLException
	{
		// Inserts one row for each Parque child of a substation, linked by substation id and
		// requiring a non-empty B2 value, and then descends into its nodes.
		boolean booReturn = true;
 
		Node nodoRep = null;	
		CenopeTenSegTrParque pParque = null;
		String strB2 				 = null;
		
		NodeList lstNodes = nodeParent.getChildNodes();
		
		Log.getInstance().info("Número nodos Parque = " + lstNodes.getLength());

		if(lstNodes != null) {
	
			for( int k = 0; k < lstNodes.getLength(); k++ ) {
	
				nodoRep = lstNodes.item(k);
				
				if(nodoRep.getNodeName().equals("Parque"))
				{
					pParque = new CenopeTenSegTrParque();
					pParque.newId( header.getConn() );
					pParque.setIdSubestacion(pSubest.getIdSubestacion());
					
					// B2 is read from the v attribute of the child element named B2.
					strB2 = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "B2", "v");
					
					if(strB2 != null && !strB2.equals(""))  pParque.setB2(strB2);
					else booReturn = false;		
		
					pParque.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
					pParque.setFecHorActExtended( new java.sql.Date( System.currentTimeMillis() ) );
					if(booReturn)
					{
						pParque.insert(header.getConn());
						// The returned flag from the nodes becomes this method's running result.
						booReturn = procesarNudos(doc, header, pParque, nodoRep);
					}
				}
			}
		}
		return booReturn;			
	}	

	/**
	 * @param doc
	 * @param nodeParent 
	 * @throws SQLException 
	 */
	private static boolean procesarNudos( Document doc, CenRqHeaderData header, CenopeTenSegTrParque pParque, Node nodeParent ) throws SQLException
	{
		// Inserts one row for each Nudo child of a park, linked by park id. B3 and the voltage V
		// are both required. After each insert, the equipment under that node is processed.
		boolean booReturn = true;
		
		Node nodoRep = null;	
		CenopeTenSegTrNudo pNudo = null;
		String strB3 			 = null;
		String strV				 = null;
		
		NodeList lstNodes = nodeParent.getChildNodes();
		
		if(lstNodes != null) {
			for( int k = 0; k < lstNodes.getLength(); k++ ) {

				nodoRep = lstNodes.item(k);
				
				if(nodoRep.getNodeName().equals("Nudo"))
				{
					pNudo = new CenopeTenSegTrNudo();
					pNudo.newId( header.getConn() );
					pNudo.setIdParque(pParque.getIdParque());
					
					pNudo.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
					pNudo.setFecHorActExtended( new java.sql.Date( System.currentTimeMillis() ) );
					
					strB3 = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "B3", "v");
					strV = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "V", "v");
					
					if(strB3 != null && !strB3.equals(""))  pNudo.setB3(strB3);
					else booReturn = false;		
	
					// V must parse as a double; a malformed value throws NumberFormatException and
					// stops the run.
					if(strV != null && !strV.equals(""))  pNudo.setV( Double.parseDouble( strV ) );
					else booReturn = false;		
						
					if(booReturn)
					{
						pNudo.insert(header.getConn());
						// The node row must exist first, because every equipment row stores the
						// node id.
						booReturn = procesarElementosDep(doc, header, pNudo,  nodoRep);
					}	
				}

			}
			
		}

		return booReturn;
	}

	
	/**
	 * @param doc
	 * @param nodeParent 
	 * @throws SQLException 
	 */
	private static boolean procesarElementosDep( Document doc, CenRqHeaderData header, CenopeTenSegTrNudo pNudo, Node nodeParent ) throws SQLException
	{
		// Dispatches each child of a node by element name to the Grupo, Linea, Carga or Trafo
		// handler. Children with any other name, including whitespace text nodes, are ignored. The
		// result is that of the last matched child.
		boolean booReturn = true;
 
		Node nodoRep = null;	

		
		NodeList lstNodes = nodeParent.getChildNodes();
		
		if(lstNodes != null) {
		
			for( int k = 0; k < lstNodes.getLength(); k++ ) 
			{
	
				nodoRep = lstNodes.item(k);
					
				if(nodoRep.getNodeName().equals("Grupo"))
					booReturn = procesarGrupo(doc, header, pNudo, nodoRep);
				else if(nodoRep.getNodeName().equals("Linea"))
					booReturn = procesarLinea(doc, header, pNudo, nodoRep);
				else if(nodoRep.getNodeName().equals("Carga"))
					booReturn = procesarCarga(doc, header, pNudo, nodoRep);
				else if(nodoRep.getNodeName().equals("Trafo"))
					booReturn = procesarTrafo(doc, header, pNudo, nodoRep);		
			}
		}
			
		return booReturn;
	}

	
	/**
	 * @param doc
	 * @param nodeParent 
	 * @throws SQLException 
	 */
	private static boolean procesarCarga( Document doc, CenRqHeaderData header, CenopeTenSegTrNudo pNudo, Node nodeParent ) throws SQLException
	{
		// Builds one load row from the B3, Estado, P and Q values, all required, plus an optional
		// Signo. The row is inserted only when every required value is present.
		boolean booReturn = true;
 
		CenopeTenSegTrCarga pCarga = null;
		String strB3 			 	 = null;
		String strEstado		 	 = null;
		String strPotAct		 	 = null;
		String strPotReact	         = null;
		String strSigno              = null;
		
		strB3 	 	   = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "B3", "v");
		strEstado 	   = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "Estado", "v");
		strPotAct 	   = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "P", "v");
		strPotReact    = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "Q", "v");
		strSigno       = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "Signo", "v");

		pCarga = new CenopeTenSegTrCarga();
		pCarga.setIdNudo( pNudo.getIdNudo() );
		pCarga.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
		pCarga.setFecHorActExtended( new java.sql.Date( System.currentTimeMillis() ) );
		
		if(strB3 != null && !strB3.equals("")) pCarga.setB3( strB3 );
		else booReturn = false;
		
		if(strEstado != null && !strEstado.equals("")) pCarga.setEstado( strEstado );
		else booReturn = false;
		
		if(strPotAct != null && !strPotAct.equals("")) pCarga.setPotAct( Double.parseDouble( strPotAct ) );
		else booReturn = false;
		
		if(strPotReact != null && !strPotReact.equals("")) pCarga.setPotReact( Double.parseDouble( strPotReact ) );
		else booReturn = false;
		
		// Signo is stored as a boolean that is true only for a negative integer. For example "-1"
		// gives true, "1" or "0" give false, and a missing value also gives false. A non-integer
		// value throws.
		if(strSigno != null && !strSigno.equals("")) pCarga.setSigno( Integer.parseInt(strSigno) < 0 );
		else pCarga.setSigno( false );
		
		if(booReturn)
		{
			// Unlike the parent rows, the id is generated only for a row that will be inserted.
			pCarga.newId( header.getConn() );
			pCarga.insert( header.getConn() );
		}

		return booReturn;
	}

	/**
	 * @param doc
	 * @param nodeParent 
	 * @throws SQLException 
	 */
	private static boolean procesarLinea( Document doc, CenRqHeaderData header, CenopeTenSegTrNudo pNudo, Node nodeParent ) throws SQLException
	{
		// Same rules as procesarCarga, applied to a line: B3, Estado, P and Q are required, Signo
		// is optional, and a negative Signo is stored as true.
		boolean booReturn = true;
	 
		CenopeTenSegTrLinea pLinea 	     = null;
		String strB3 					 = null;
		String strEstado				 = null;
		String strPotAct				 = null;
		String strPotReact				 = null;
		String strSigno                  = null;
		
		strB3 	 	   = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "B3", "v");
		strEstado 	   = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "Estado", "v");
		strPotAct 	   = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "P", "v");
		strPotReact    = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "Q", "v");
		strSigno       = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "Signo", "v");
		
		pLinea = new CenopeTenSegTrLinea();
		pLinea.setIdNudo( pNudo.getIdNudo() );
		
		pLinea.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
		pLinea.setFecHorActExtended( new java.sql.Date( System.currentTimeMillis() ) );
		
		if(strB3 != null && !strB3.equals("")) pLinea.setB3( strB3 );
		else booReturn = false;
		
		if(strEstado != null && !strEstado.equals("")) pLinea.setEstado( strEstado );
		else booReturn = false;
		
		if(strPotAct != null && !strPotAct.equals("")) pLinea.setPotAct( Double.parseDouble( strPotAct ) );
		else booReturn = false;
		
		if(strPotReact != null && !strPotReact.equals("")) pLinea.setPotReact( Double.parseDouble( strPotReact ) );
		else booReturn = false;
		
		if(strSigno != null && !strSigno.equals("")) pLinea.setSigno( Integer.parseInt(strSigno) < 0 );
		else pLinea.setSigno( false );
		
		if(booReturn)
		{
			// The id is generated and the row inserted only after every required field was
			// accepted.
			pLinea.newId( header.getConn() );
			pLinea.insert( header.getConn() );
		}

		return booReturn;
	}
	
	/**
	 * @param doc
	 * @param nodeParent 
	 * @throws SQLException 
	 */
	private static boolean procesarGrupo( Document doc, CenRqHeaderData header, CenopeTenSegTrNudo pNudo, Node nodeParent ) throws SQLException
	{
		// Same as the load and line handlers but without a Signo value: B3, Estado, P and Q are
		// all required for the group row to be inserted.
		boolean booReturn = true;
		
		CenopeTenSegTrGrupo pGrupo       = null;
		String strB3 				     = null;
		String strEstado				 = null;
		String strPotAct				 = null;
		String strPotReact				 = null;
		
		strB3 	 	   = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "B3", "v");
		strEstado 	   = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "Estado", "v");
		strPotAct 	   = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "P", "v");
		strPotReact    = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "Q", "v");
		
		pGrupo = new CenopeTenSegTrGrupo();
		pGrupo.setIdNudo( pNudo.getIdNudo() );
		
		pGrupo.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
		pGrupo.setFecHorActExtended( new java.sql.Date( System.currentTimeMillis() ) );
		
		if(strB3 != null && !strB3.equals("")) pGrupo.setB3( strB3 );
		else booReturn = false;
		
		if(strEstado != null && !strEstado.equals("")) pGrupo.setEstado( strEstado );
		else booReturn = false;
		
		if(strPotAct != null && !strPotAct.equals("")) pGrupo.setPotAct( Double.parseDouble( strPotAct ) );
		else booReturn = false;
		
		if(strPotReact != null && !strPotReact.equals("")) pGrupo.setPotReact( Double.parseDouble( strPotReact ) );
		else booReturn = false;
		
		if(booReturn)
		{
			pGrupo.newId( header.getConn() );
			pGrupo.insert( header.getConn() );
		}

		return booReturn;
	}
	
	/**
	 * @param doc
	 * @param nodeParent 
	 * @throws SQLException 
	 */
	private static boolean procesarTrafo( Document doc, CenRqHeaderData header, CenopeTenSegTrNudo pNudo, Node nodeParent ) throws SQLException
	{
		// Transformer variant of the equipment handlers. It also reads Toma, the tap value, which
		// is required and must parse as a long, on top of B3, Estado, P, Q and the optional Signo.
		boolean booReturn = true;
 
		CenopeTenSegTrTrafo pTrafo   = null;
		String strB3 				 = null;
		String strEstado			 = null; 
		String strPotAct			 = null;
		String strPotReact			 = null;
		String strSigno				 = null;
		String strToma				 = null;


		strB3 	 	   = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "B3", "v");
		strEstado 	   = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "Estado", "v");
		strPotAct 	   = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "P", "v");
		strPotReact    = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "Q", "v");
		strSigno       = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "Signo", "v");
		strToma = CenOpeConTensHelper.getAttrValueFromNode(doc, nodeParent, "Toma", "v");
		
		pTrafo = new CenopeTenSegTrTrafo();
		pTrafo.setIdNudo( pNudo.getIdNudo() );
		
		pTrafo.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
		pTrafo.setFecHorActExtended( new java.sql.Date( System.currentTimeMillis() ) );
		
		if(strB3 != null && !strB3.equals("")) pTrafo.setB3( strB3 );
		else booReturn = false;
		
		if(strEstado != null && !strEstado.equals("")) pTrafo.setEstado( strEstado );
		else booReturn = false;
		
		if(strPotAct != null && !strPotAct.equals("")) pTrafo.setPotAct( Double.parseDouble( strPotAct ) );
		else booReturn = false;
		
		if(strPotReact != null && !strPotReact.equals("")) pTrafo.setPotReact( Double.parseDouble( strPotReact ) );
		else booReturn = false;

		
		if(strSigno != null && !strSigno.equals("")) pTrafo.setSigno( Integer.parseInt(strSigno) < 0 );
		else pTrafo.setSigno( false );
		
		// A missing Toma blocks the insert; a non-numeric one throws NumberFormatException.
		if(strToma != null && !strToma.equals("")) pTrafo.setToma( Long.parseLong( strToma ) );
		else booReturn = false;
		
		if(booReturn)
		{
			pTrafo.newId( header.getConn() );
			pTrafo.insert( header.getConn() );
		}

		return booReturn;
	}
	

	
	/**
	 * Fills the web service request with eight name/value parameters taken from shared
	 * configuration and the target date. It wraps them in a single Peticion, and appends that
	 * one-element array with the label "peticion" to the caller's parallel lists.
	 */
	private static void prepararParametrosWebService( ArrayList arrParams, ArrayList arrLabels, Date datFecObtener, String strAgente  ) throws CenBusinessRuleException
	{	
		ParametroPeticion[] listaParams = null;	
		ParametroPeticion usuario = null;
		ParametroPeticion idPeticion = null;
		ParametroPeticion operador = null;
		ParametroPeticion codigoFichero = null;
		ParametroPeticion fechaDesde = null;
		ParametroPeticion fechaHasta = null;
		ParametroPeticion agente = null;
		ParametroPeticion hora = null;

		/*Preparación de los parámetros genérico de entrada*/
		listaParams = new ParametroPeticion[8];
        usuario = new ParametroPeticion();
        usuario.setNombre("sistema");
        usuario.setValor( CenOpeShared.getOmerSistema() );
        listaParams[0] = usuario;
        idPeticion = new ParametroPeticion();
        idPeticion.setNombre("idPeticion");
        // The request id is always the constant "1".
        idPeticion.setValor("1");
        listaParams[1] = idPeticion;
        operador = new ParametroPeticion();
        operador.setNombre("operador");
        operador.setValor( CenOpeShared.getOmerOperador() );
        listaParams[2] = operador;
        codigoFichero = new ParametroPeticion();
        codigoFichero.setNombre("codigoFichero");
        codigoFichero.setValor( CenOpeShared.getCodFichSegCump() );
        listaParams[3] = codigoFichero;
        fechaDesde = new ParametroPeticion();
        fechaDesde.setNombre("fechaDesde");			        
        // fechaDesde and fechaHasta receive the same formatted date, so each request covers a
        // single day.
        fechaDesde.setValor( CenOpeConTensHelper.getDateFormatted( datFecObtener ) );
        listaParams[4] = fechaDesde;
        fechaHasta = new ParametroPeticion();
        fechaHasta.setNombre("fechaHasta");			        
        fechaHasta.setValor( CenOpeConTensHelper.getDateFormatted( datFecObtener ) );
        listaParams[5] = fechaHasta;
        agente = new ParametroPeticion();
        agente.setNombre("agente");			        
        agente.setValor( strAgente );
        listaParams[6] = agente;
        hora = new ParametroPeticion();
        hora.setNombre("extra");
        // The time of day travels in the parameter named "extra", formatted by the helper from the
        // same Date.
        hora.setValor( CenOpeConTensHelper.getTimeFormatted( datFecObtener ) );
        listaParams[7] = hora;
        
        /*Envuelve los parámetros genéricos*/
        Peticion peticion = new Peticion();
		peticion.setParametros(listaParams);
		
		/*Pone los parámetros genéricos en el formato concreto necesario para el objeto de entrada del WebService*/
        Peticion[] entrada = new Peticion[1];
        entrada[0] = peticion;
		
        // Logs every parameter name and value at info level before the call.
        for (int i=0; i<listaParams.length; i++){
            Log.getInstance().info( "Parámetro:" + i );
            Log.getInstance().info( "Nombre:" + listaParams[i].getNombre() );
            Log.getInstance().info( "Valor:" + listaParams[i].getValor() );
            
        }		
				
		/*Agrega el objeto de entrada a la lista de parámetros a pasar al método*/
        arrParams.add(entrada);
		/*Agrega la etiqueta del objeto de entrada a la lista de etiquetas de parámetros a pasar al método*/
        arrLabels.add("peticion");
	}

	
	/**
	 * Opens an FTP connection to the external server whose DES_SERVIDOR matches the configured
	 * control-voltage server name. It returns null when no such row exists or the connection does
	 * not open. Database and FTP errors are turned into CenBusinessRuleException with code -100
	 * and a message from the header's error bundle.
	 */
	private static CenBdiFTPHelper connectFTP( CenRqHeaderData header ) throws CenBusinessRuleException
	{

		CenBdiFTPHelper        ftp			   = null;
		CenbdtServidoresExternos pExterno = null;
	    boolean                bFTPConnOpened = false;

	    List vList = null;
	    
	    try {
		      // The server name is placed inside quotes in the search condition, and only the
		      // first matching row is used.
		      vList = CenbdtServidoresExternos.search( header.getConn(), "DES_SERVIDOR = '" + CenOpeShared.getOpeServidorControlTensiones() + "'", "" );

		      if (!vList.isEmpty()) {
		        pExterno  =  (CenbdtServidoresExternos) vList.get(0);
		        
		        ftp = new CenBdiFTPHelper();
		        // The host, user and password stored in the row are passed through
		        // CenBdiTranslateFilesHelper before use, and the transfer mode is given as "bin".
		        bFTPConnOpened = ftp.openFTPConnection( CenBdiTranslateFilesHelper.getInstance().translate( pExterno.getNombreMaquina()   ),
		                                                CenBdiTranslateFilesHelper.getInstance().translate( pExterno.getUsuario()          ),
		                                                CenBdiTranslateFilesHelper.getInstance().translate( pExterno.getPassword()         ),
		                                                "bin" );
		        if (!bFTPConnOpened)
		          ftp = null;
		      
		        
		        
		      }
		      
	      		return ftp;
	      		
	    }
		catch (java.sql.SQLException ex)
		{
		    String key;
		    String message;
		    key = "ErrorWhileOperatingDatabase";		    
	      message = header.getErrBundle().getString(key);
		    throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}	      		
		catch (isf.util.ftp.UnavailableFTPClientException ex)
	    {
	    	ftp=null;
	      Log.getInstance().error( "[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + ex.toString() + "]" );
	      String key = "ErrorFtpsServerNoConnect";
	      String message = header.getErrBundle().getString(key);
	      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
	    }
	    catch (IOException ex)
	    {
	    	ftp=null;
	      Log.getInstance().error( "[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + ex.toString() + "]" );
	      String key = "ErrorFtpsServerNoConnect";
	      String message = header.getErrBundle().getString(key);
	      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
	    }
	    
	}
	
	
	/**
	 * Downloads the files matching xmlName from the remote xmlPath into filePath + "/ftp" and
	 * returns the local files there that match the same name. It returns an empty list when no
	 * connection could be opened, and closes the connection in every case.
	 */
	private static List getFilesFTP( CenRqHeaderData header ) throws CenBusinessRuleException
	{

		List lstFiles = null;
		CenBdiFTPHelper ftp = null;
		lstFiles = new ArrayList();
		
		try {
		      ftp = CenOpeConTensProcSegCumpBatch.connectFTP( header );
		      
		      if(ftp != null) {
			      // Depends on xmlPath and xmlName from the last web service answer and on
			      // filePath from tmpBKFile.
			      ftp.setFTPRemoteAndLocalDirectories(xmlPath, filePath + "/ftp");
			      ftp.mget(xmlName);
			      
			      CenBdiPlantillaNameFilter filterName = new CenBdiPlantillaNameFilter(xmlName);
			      lstFiles = CenFilesManagementHelper.obtainFilesFromPath( filePath + "/ftp", filterName, false );
		      }
		}
		catch (IOException ex)
	    {
	    	ftp=null;
	      Log.getInstance().error( "[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + ex.toString() + "]" );
	      String key = "ErrorFtpsServerNoConnect";
	      String message = header.getErrBundle().getString(key);
	      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
	    }
	    finally {
	    	try {
				// A failure while closing is also rethrown as a business error, which replaces any
				// exception already leaving the try block.
				if(ftp!= null)ftp.closeFTPConnection();
			}
	    	catch (IOException ex)
		    {
		    	ftp=null;
		      Log.getInstance().error( "[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + ex.toString() + "]" );
		      String key = "ErrorFtpsServerNoConnect";
		      String message = header.getErrBundle().getString(key);
		      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		    }
	    }
	    
	    return lstFiles;
	    
	}

	
	/**
	 * Agent code, "UFG" or "NGS", of the file currently being processed. It is inserted into
	 * backup and FTP file names so the two agents' copies stay apart.
	 */
	private static String code    			   = null;
	/**
	 * Full path of the local backup created by tmpBKFile, kept so that delBKFile can remove it.
	 */
	private static String tmpBk   			   = null;
	private static Logger log 					= Logger.getLogger( CenOpeConTensProcSegCumpBatch.class.getClass() );
	/**
	 * Backup directory read from properties in tmpBKFile. It stays null until that method runs,
	 * which happens only when the configured attempt count is below 1.
	 */
	private static String filePath 			= null;
	/**
	 * File name and remote path returned by the web service for the latest request. They are used
	 * for the backup name, the local search and the FTP download.
	 */
	private static String xmlName 			= null;
	private static String xmlPath 			= null;
	/**
	 * Positions in the list returned by procesarObjetoRetornoWebService. Position 0 holds the XML
	 * stream itself.
	 */
	private final static int POS_XML_NAME 	= 2;
	private final static int POS_XML_PATH 	= 1;
    private final static String SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.ContTensInterf.properties";
    private final static String CTE_PATH = "path_fichero";
    private final static String CTE_DELETE = "delete_fichero";
    /**
     * Error code attached to every CenBusinessRuleException thrown by the FTP and database helpers
     * in this class.
     */
    private static final int ERROR_BUSSINES_CODE = -100;
}

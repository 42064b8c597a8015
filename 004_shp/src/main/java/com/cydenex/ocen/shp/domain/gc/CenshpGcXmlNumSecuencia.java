/*
 * Takes an XML message as a string, checks its header and a list of vessel entries, stores them in
 * the database in one transaction, and returns an XML reply string. readXml first runs init for
 * settings, then parses the text. LoadStoreXML calls saveXML, which loads database constants
 * through loadCtes, inserts a header row and builds the reply header in createNodeResult.
 * saveXmlServiciobuqueLista then inserts one row per list entry, and the commit comes only after
 * all of them. Settings, constants and the error bundle are static fields shared by every call,
 * and buildXmlError turns any failure into a reply carrying an error code and message.
 */
package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.shp.persistence.gc.CenshpGcCabeceras;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcDatosMaestros;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcNumSecuencia;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.util.PropertiesLoader;
import isf.util.StringHelper;
import isf.util.log.Log;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.xml.sax.InputSource;

/**
 * Every member is static; an instance is only needed for toString, and the reply built for one
 * call travels in a CenshpGcXmlDataCommon passed from method to method.
 */
public class CenshpGcXmlNumSecuencia {

	/**
	 * Logger
	 */
	private static Log _log = Log.getInstance();
	
	/**
     * Bundle
     */
    private static ResourceBundle _errorBundle =  null;
    
    //variables globales leidas de las constantes de base de datos
    private static String _XML_SAGGAS = "";
    /**
     * Together with the field above, holds one of the two operator codes filled by loadCtes;
     * operadorenvia must equal one of them, and buildXmlError writes them as sender and receiver
     * when it has to invent a reply header.
     */
    private static String _XML_ENAGAS = "";
    /**
     * The OK code goes into the codigo element of a successful reply and the ERROR code into every
     * error reply; both are read by loadCtes.
     */
    private static String _XML_CODIGO_OK = "";
    private static String _XML_CODIGO_ERROR = "";
    private static String _CTE_LISTA_SERVICIOBUQUE = "";
    /**
     * The only tipoenvio value saveXML accepts; loadCtes refuses to finish while it is empty.
     */
    private static String _CTE_TIPO_ENVIO_NUM_SECUENCIA = "";
    /**
     * Passed to CenShpShared.searchCodeShp as the kind of code to look up when a vessel name is
     * translated into an id.
     */
    private static String _CTE_TIPO_BUQUE = "";
    
	/**
	 * Read from the properties file by init and written as the audit user on the header row and on
	 * every list row.
	 */
	private static String _strLoginName = "";
	/**
	 * Language and country read by init build the locale of the error bundle, so they decide the
	 * language of every error text in the reply.
	 */
	private static String _strLanguage = "";
	private static String _strCountry = "";
	private static String _strProfile = "";
	
	/**
	 * Property keys looked up in the properties file named below.
	 */
	private static final String _CTE_LOGIN_NAME	= "loginName";
	private static final String _CTE_PROFILE	= "profile_id";
	private static final String _CTE_LANGUAGE_CODE = "languageCode";
	private static final String _CTE_COUNTRY_CODE = "countryCode";
	
	/**
     * Nombre del propertie que alberga los parametros de configuración...
     */
    private static final String _SZBUNDLECLASSNAME  = "com.cydenex.ocen.shp.domain.gc.CenshpGcXmlNumSecuencia";
    
    /**
     * Properties file read through PropertiesLoader in init.
     */
    private static final String _SZFILEPROPERTIES	 = "ocen.shp.CenShpGcInterfacesXML.properties";
    
    /**
     * Rebuilt from the master data table on every loadCtes call, including calls made after the
     * constants are already loaded.
     */
    private static List _lPtoConex = null; //lista de los puntos de conexion
    /**
     * Master data type used as the TIPO filter when loadCtes fills the connection point list.
     */
    private static String _CTE_TIPO_PUNTO_CONEX = "";//variable global de tabla cte cen_shp_gc_datos_maestros
	
	/**
	 * Volatile so a value written by one thread is seen by others. init and loadCtes both skip
	 * their one-time work when it is true, but only loadCtes sets it, so init reads the properties
	 * again on every call until one loadCtes call succeeds.
	 */
	private static volatile boolean _loadCtes = false; //Variables en la clase para saber si se ha ejecutado previamente el load 

	/**
	 * toString method: crea una cadena con los atributos de _Bean
	 * @return Devuelve un cadena formateada con los datos del objeto
	 */
	@Override
	public String toString() {
		// Formatting is left to ObjectAnalyzer; the class has no instance fields of its own.
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/**
	 * Método principal: 
	 * 		Recibe un XML en un String y lo vuelca a la BBDD.
	 *   
	 */		 
	public static ArrayList readXml(String _XmlIn)
  	{
		
		// Stays empty until the finally block serializes the reply document.
		String _XmlOut = "";
		// The caller always gets a list with exactly one element: the reply XML text.
		ArrayList replyData = new ArrayList();
		
  		CenshpGcXmlDataCommon myData = null;
  
  		try 
  		{
			_log.trace("<-- Begin readXml(string`s) -->");
			
			// myData is created before init runs, so even a failure in init can still write an
			// error reply into it.
			myData = new CenshpGcXmlDataCommon();
			
			//Cargamos constates...
			init();						
			
			// Null or empty input skips parsing and yields an error reply with the bundle message
			// for a missing argument.
			if(_XmlIn!=null && !_XmlIn.equals(""))
			{					
				Document docAux = null;
				
	  		    /**
	  		     * Levantamos el XML...
	  		     */
	  		    try 
	  		    {
	  		    	 
	  		    	 _log.trace("\n\n\n XML\n\n\n"+ _XmlIn);
	  		    	 
	                 // The builder does not validate, and the three features set next turn off
	                 // external general entities, external parameter entities and external DTD
	                 // loading, so parsing reads only the given string.
	                 SAXBuilder builder = new SAXBuilder(false);
	                 //no se resuelven entidades ni DTD externos
	                 builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
	                 builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	                 builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	                 StringReader readerAux = null;
	                 InputSource sourceAux = null;
	                 readerAux = new StringReader(_XmlIn);
	                 sourceAux = new InputSource(readerAux);
                     // If parsing throws, docAux stays null, the catch below builds an error
                     // reply, and the store step is skipped.
                     docAux = builder.build(sourceAux);
                 }
                 catch (IOException e) {
                 	_log.error(e.toString());
                 	e.printStackTrace();
                 	
                 	// Errors here reach buildXmlError with no reply root set yet, so the reply
                 	// gets the placeholder header.
                 	buildXmlError(e.toString(), myData);
                 } 
                 catch (JDOMException e) {
                 	_log.error(e.toString());
                 	e.printStackTrace();
                 	
                 	buildXmlError(e.toString(), myData);
                 }

                 /**
                  * Procesamos el XML leido...
                  */
                 if (docAux != null) LoadStoreXML(docAux, myData);
                 
			}//fin de if
			else 
			{
				 //_XmlIn es vacio o null;
				 buildXmlError(_errorBundle.getString("ErrorArgXmlNumSecuencia"), myData);				 
			}
						
		} 
		catch (Exception e) 
		{
			_log.error(e.toString());
			e.printStackTrace();
			
			// Catches anything thrown by init or by the steps above, for example the
			// BusinessRuleException raised when the properties cannot be read.
			buildXmlError(e.toString(), myData);
		}
        finally
        {        	      
    		//Devolvemos el XML de respuesta
	       	Document docReturn = new Document(myData._XML_RESULT);
			// This runs in finally, so a reply is rendered on every path; the document is pretty
			// printed and its declaration names ISO-8859-1, though the result here is a Java
			// String.
			XMLOutputter docOut = new XMLOutputter(Format.getPrettyFormat().setEncoding("ISO-8859-1"));
	
	    	_XmlOut = docOut.outputString(docReturn);
	    	
	    	// Loggea el XML  devuelto
	    	_log.trace("\nXML returned:\n" + _XmlOut);
        }
        
        _log.trace("<-- End readXml(string`s) -->");
        
        // The reply is returned even after a failure; the caller has to read codigo to tell
        // success from error.
        replyData.add(_XmlOut);
        
        return replyData;
  	}
	
	
	
	/**
	 * Guarda el contenido del fichero XML en la Base de Datos
	 * 
	 * @param 	_doc	 documento xml
	 * @param	_myData  DataCommon del XML
	 * @return 			 void
	 * @throws BusinessRuleException
	 * 
	 */
	private static void LoadStoreXML(Document _doc, CenshpGcXmlDataCommon _myData) throws BusinessRuleException 
	{
		try 
		{
			_log.trace("<-- Begin LoadStoreXML(xml) -->");
			
			//guarda el xml
			saveXML(_doc, _myData);
			
			//Construimos los elementos de datos del XML respuesta
			if(_myData._XML_RESULT != null){
			    // Reaching this point means saveXML returned normally, so createNodeResult has
			    // already set the reply root and the success datos block follows the echoed
			    // header.
			    Element eDato = new Element("datos");
				
			    Element eCodigo = new Element("codigo").setText(_XML_CODIGO_OK);
			    // The description carries the same OK code as codigo rather than a message text.
			    Element eDescripcion = new Element("descripcion").setText(_XML_CODIGO_OK);
	
	            eDato.addContent(eCodigo);
	            eDato.addContent(eDescripcion);

	            _myData._XML_RESULT.addContent(eDato);
            } else {
            	
            	// A null root after a normal return from saveXML is reported with the processing
            	// error message.
            	buildXmlError(_errorBundle.getString("ErrorProcessXmlNumSecuencia"), _myData);
            }
				
		}
		catch (BusinessRuleException e) 
		{
			_log.error(e.toString());
			e.printStackTrace();
			
			// saveXML rolls back and rethrows every failure as BusinessRuleException. If it failed
			// after createNodeResult, for example in the list step, the reply holds the echoed
			// header followed by this error datos block.
			buildXmlError(e.toString(), _myData);
		} 
		catch (Exception e) 
		{
			_log.error(e.toString());
			e.printStackTrace();
			
			buildXmlError(e.toString(), _myData);
		}
		
		_log.trace("<-- End LoadStoreXML(xml) -->");
	}
	
	/**
	 * guarda el XML documento
	 * 
	 * @param 	_doc  documento XML
	 * @param	_myData de la respuesta al XML que le enviamos
	 * @return 		 void
	 * @throws BusinessRuleException/Exception
	 * 
	 */
	private static void saveXML(Document _doc, CenshpGcXmlDataCommon _myData) throws BusinessRuleException, Exception {
		
		// The header row, filled field by field from cabecera; its id becomes the parent key of
		// every list row.
		CenshpGcCabeceras pCabeceras = null;
		
		Pool dbPool = null;
		Connection conn = null;
		
		Element eRoot = null;
		Element eCabecera = null;
		Element eDatos = null;
		Element eLista = null;
		Element eXml = null;
		
		long id_gc_cabecera = 0;
		
		String strFecha = "";
		String strField = "";
		
		try {

			_log.trace("<-- Begin saveXML(Document)-->");
			
			dbPool = Pool.getInstance();
			// The connection is bound to this class name in the pool and must be returned through
			// freeConnection in the finally block.
			conn = dbPool.getConnection(CenShpShared.DB, _SZBUNDLECLASSNAME);
			// Auto-commit is off, so the header and all list rows form one transaction that is
			// committed at the end or rolled back by the catch blocks.
			conn.setAutoCommit(false);
			
			//Recuperamos constantes de base de datos...
			loadCtes(conn);
			            
			// Obtenemos los nodos sobre los que se trabaja...
			eRoot 		= _doc.getRootElement();
			// If the message has no cabecera element, the next getChild call throws a
			// NullPointerException, which reaches the last catch and is reported with the
			// ErrorReadXMLNumSecuenList message.
			eCabecera  	= eRoot.getChild("cabecera");
			
			/*************************************************************************
			 * Cabecera
			 ************************************************************************/
			pCabeceras = new CenshpGcCabeceras();
			// The header id is requested before any field is checked and is later passed to every
			// list row as its parent key.
			pCabeceras.newId(conn);
			id_gc_cabecera = pCabeceras.getIdGcCabeceras();
			    
			_log.trace("guardarXML.idCab:" + id_gc_cabecera + ";");
			
			//operador envia
			eXml = eCabecera.getChild("operadorenvia");
			// Each header field is checked the same way: a missing element and empty text both
			// raise the null-field message, then the stripped value is checked for length and
			// format.
			if (eXml == null) {
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenNullCA") + " operadorenvia", CenShpShared.ERROR_CODE);
			}
			if ("".equals(eXml.getText())) {
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenNullCA") + " operadorenvia", CenShpShared.ERROR_CODE);
			}
			try {
				// All spaces are removed before the length check, so " AB C " is stored as "ABC"
				// with length 3; text made only of spaces passes the empty check above but fails
				// here with length 0.
				strField = StringHelper.replaceString(eXml.getText(), " ", "");
				if (strField.length() > 10 || strField.length() < 1) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlNumSecuenCA") + " operadorenvia", CenShpShared.ERROR_CODE);
				}
				// The sender must match one of the two operator codes loaded by loadCtes; any
				// other value is rejected even if its length is valid.
				if ((!strField.equals(_XML_ENAGAS)) && (!strField.equals(_XML_SAGGAS))) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorOpEnvia"), CenShpShared.ERROR_CODE);
				}
				pCabeceras.setOperadorenvia(strField);
			} catch (BusinessRuleException e) {
				throw e;
			} catch (Exception e) {
				// A BusinessRuleException from the checks above passes through unchanged; any
				// other exception is replaced by the generic field message naming the element.
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenCA") + " operadorenvia", CenShpShared.ERROR_CODE);
			}
			


			//operador recibe
			eXml = eCabecera.getChild("operadorrecibe");
			if (eXml == null) {
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenNullCA") + " operadorrecibe", CenShpShared.ERROR_CODE);
			}
			if ("".equals(eXml.getText())) {
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenNullCA") + " operadorrecibe", CenShpShared.ERROR_CODE);
			}
			try {
				strField = StringHelper.replaceString(eXml.getText(), " ", "");
				if (strField.length() > 10 || strField.length() < 1) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlNumSecuenCA") + " operadorrecibe", CenShpShared.ERROR_CODE);
				}
				// The receiver is only checked for length, not against the operator codes.
				pCabeceras.setOperadorrecibe(strField);
			} catch (BusinessRuleException e) {
				throw e;
			} catch (Exception e) {
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenCA") + " operadorrecibe", CenShpShared.ERROR_CODE);
			}

			//tipo envio
			eXml = eCabecera.getChild("tipoenvio");
			if (eXml == null) {
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenNullCA") + " tipoenvio", CenShpShared.ERROR_CODE);
			}
			if("".equals(eXml.getText())){
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenNullCA") + " tipoenvio", CenShpShared.ERROR_CODE);
			}
			try {
				strField = StringHelper.replaceString(eXml.getText(), " ", "");
				// tipoenvio must be exactly one character once spaces are removed.
				if (strField.length() != 1) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlNumSecuenCA") + " tipoenvio", CenShpShared.ERROR_CODE);
				}
				if(!_CTE_TIPO_ENVIO_NUM_SECUENCIA.equals(eXml.getText())){
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldTipoEnvioXmlNumSecuenCA") + " tipoenvio", CenShpShared.ERROR_CODE);
				}
				// A character that is not a digit makes the Long constructor throw, and the catch
				// below reports it as a generic tipoenvio error.
				pCabeceras.setTipoEnvio(new Long(strField));
			} catch (BusinessRuleException e) {
				throw e;
			} catch (Exception e) {
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenCA") + " tipoenvio", CenShpShared.ERROR_CODE);
			}
			
			//envio
			eXml = eCabecera.getChild("envio");
			if (eXml == null) {
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenNullCA") + " envio", CenShpShared.ERROR_CODE);
			}
			if ("".equals(eXml.getText())) {
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlNumSecuenCA") + " envio", CenShpShared.ERROR_CODE);
			}
			try {
				strField = StringHelper.replaceString(eXml.getText(), " ", "");
				// Up to nine characters are accepted: "123456789" passes, "1234567890" is rejected
				// for length, and any nine-digit value fits in a long.
				if (strField.length() < 1 || strField.length() > 9) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlNumSecuenCA") + " envio", CenShpShared.ERROR_CODE);
				}
				// A value such as "12A" passes the length check but fails Long parsing and is
				// reported with ErrorFieldXmlNumSecuenCA.
				pCabeceras.setIdEnvio(new Long(strField));
			} catch (BusinessRuleException e) {
				throw e;
			} catch (Exception e) {
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenCA") + " envio", CenShpShared.ERROR_CODE);
			}
			
			/*
			 * Fecha envio.
			 */
			//fecha
			eXml = eCabecera.getChild("fechaenvio");
			// This try catches every exception, including the BusinessRuleExceptions thrown inside
			// it, so a missing or empty date or time is reported with the combined fecha/hora
			// message, not the null-field message.
			try {
				if (eXml == null) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenNullCA") + " fechaenvio", CenShpShared.ERROR_CODE);
				}
				if ("".equals(eXml.getText())) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenNullCA") + " fechaenvio", CenShpShared.ERROR_CODE);
				}
				//componemos la fecha
				strFecha = eXml.getText();
				
				//hora
				eXml = eCabecera.getChild("horaenvio");
				if (eXml == null) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenNullCA") + " horaenvio", CenShpShared.ERROR_CODE);
				}
				if ("".equals(eXml.getText())) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenNullCA") + " horaenvio", CenShpShared.ERROR_CODE);
				}
				// Nine fractional digits are appended, so horaenvio must be plain hh:mm:ss and
				// fechaenvio yyyy-mm-dd for Timestamp.valueOf to accept the result; a time that
				// already has fractional seconds makes valueOf throw.
				strFecha += " " + eXml.getText() + ".000000000";
				Timestamp date = Timestamp.valueOf(strFecha);
			    // The java.sql.Date is built from the full millisecond value, so the time of day
			    // travels with it to setFechaEnvioExtended.
			    Date fecha2 = new Date(date.getTime());
				pCabeceras.setFechaEnvioExtended(fecha2);
			} catch (Exception e) {
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenCA") + " fecha" + "/" + "hora", CenShpShared.ERROR_CODE);
			}
			
			//auditoria
			pCabeceras.setFecHorAct(new Date(new java.util.Date().getTime()));
			// Audit fields: the login name from the properties file, this class name as the
			// program, and an optimistic lock counter starting at 1.
			pCabeceras.setCodUsuarioAct(_strLoginName);
			pCabeceras.setProgramaAct(_SZBUNDLECLASSNAME);
			pCabeceras.setOptimistLock(1L);
			                            
			//guardamos en BBDD
			pCabeceras.insert(conn);
			
			//Construimos el nodo del XML con la informacion guardada de la cabecera...
			createNodeResult(pCabeceras, _myData);
			
		    /*************************************************************************
			 * Datos
			 ************************************************************************/
			eDatos		= eRoot.getChild("datos");
			
			//lista
			eLista = eDatos.getChild("serviciobuquelista");
			// If datos is absent, the getChild call above throws a NullPointerException handled by
			// the last catch; a missing list inside datos is reported here with the node-not-found
			// message.
			if (eLista == null) {
				throw new BusinessRuleException(_errorBundle.getString("ErrorNodeNotFound") + " serviciobuquelista", CenShpShared.ERROR_CODE);
			}
			// The list is saved on the same connection, so its rows share the header's
			// transaction.
			saveXmlServiciobuqueLista(id_gc_cabecera, eLista, conn, _errorBundle);
			
			//hacemos commit cuando se hayan guardado todas las listas
			conn.commit();
			
			// Logged only after the commit, which happens once the header and all list rows are
			// inserted.
			_log.trace("<--COMMIT saveXML(Document)-->");				
			
		} catch (SQLException e) {
			// Every catch rolls back first, so a failure never leaves part of a message in the
			// database; a rollback error is only logged.
			_log.error(e.toString());
			e.printStackTrace();
			try {
				conn.rollback();
				_log.trace("<--ROLLBACK1 saveXML(Document)-->");				
			} catch (Exception ex) {
				_log.error(ex.toString());
			}
			throw new BusinessRuleException(_errorBundle.getString("ErrorDatabase"), CenShpShared.ERROR_CODE); 
		} catch (IllegalArgumentException e) {
			// An IllegalArgumentException that escapes the field checks, including a
			// NumberFormatException, is reported with the invalid-format message.
			_log.error(e.toString());
			e.printStackTrace();
			try {
				conn.rollback();
				_log.trace("<--ROLLBACK2 saveXML(Document)-->");				
			} catch (Exception ex) {
				_log.error(ex.toString());
			}
			throw new BusinessRuleException(_errorBundle.getString("ErrorInvalidValueFormat"), CenShpShared.ERROR_CODE);
		} catch (BusinessRuleException e) {
			// Validation errors are rethrown unchanged so their specific message, with the element
			// name, reaches the reply.
			_log.error(e.toString());
			try {
				conn.rollback();
				_log.trace("<--ROLLBACK3 saveXML(Document)-->");				
			} catch (Exception ex) {
				_log.error(ex.toString());
			}
			throw e; 	
		} catch (Exception e) {
			_log.error(e.toString());
			//con todo y con eso, lo guardado se pierde
			try {
				conn.rollback();
				_log.trace("<--ROLLBACK4 saveXML(Document)-->");				
			} catch (Exception ex) {
				_log.error(ex.toString());
			}
			// For other exceptions the bundle message is followed by the exception text.
			throw new BusinessRuleException(_errorBundle.getString("ErrorReadXMLNumSecuenList") + e.toString(), CenShpShared.ERROR_CODE); 
		} finally {
			// The connection goes back to the pool on every path, after either commit or rollback.
			dbPool.freeConnection(CenShpShared.DB, _SZBUNDLECLASSNAME, conn);
			conn = null;
		}
		
		_log.trace("<-- End saveXML(Document) -->");
	}
	
	 
	/**
	 * guarda la lista de serviciobuque
	 */
	private static void saveXmlServiciobuqueLista(long _id_gc_cabecera, Element _eLista, Connection _conn, ResourceBundle _errorBundle) throws BusinessRuleException, Exception {

		try {
			
			_log.trace("<-- Begin saveXmlServiciobuqueLista -->");
				
			CenshpGcNumSecuencia pNumSecuen = null;
			
		    Element eNode = null;
		    Element eXml = null;

		    List serviciobuqueList = null;
		    Iterator iter = null;
		    
		    Date auxDate = null;
		    
		    String strField = "";
			
		    // getChildren returns every child element whatever its name, so each one is handled as
		    // a vessel entry.
		    serviciobuqueList = _eLista.getChildren();
		    
		    // An empty list is an error; an accepted message always stores at least one list row.
		    if(serviciobuqueList.size() <= 0)
	    	{
		    	throw new BusinessRuleException(_errorBundle.getString("ErrorNodeNotFound") + " serviciobuque", CenShpShared.ERROR_CODE);
	    	}
		    
		    iter = serviciobuqueList.iterator();

		    // Each entry is checked and then inserted before the next one is read. If the third
		    // entry fails, the first two are already inserted but uncommitted, and the rollback in
		    // saveXML removes them.
		    while(iter.hasNext())
		    {
		    	//recuperamos el nodo actual a partir de la pos de la iteracion
		    	eNode = (Element)iter.next();
		    	
			    pNumSecuen = new CenshpGcNumSecuencia();
			    // Each row gets its own id and points to the header through the parent key set
			    // below.
			    pNumSecuen.newId(_conn);
			    pNumSecuen.setOptimistLock(1L);
			    pNumSecuen.setFecHorAct(new Date(new java.util.Date().getTime()));
			    pNumSecuen.setIdGcCabeceras(_id_gc_cabecera);
			    pNumSecuen.setCodUsuarioAct(_strLoginName);
			    pNumSecuen.setProgramaAct(_SZBUNDLECLASSNAME);

			    //BUQUE
				eXml = eNode.getChild("buque");
				if (eXml == null) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenNullSB")+" buque", CenShpShared.ERROR_CODE);
				}
				if("".equals(eXml.getText())){
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenNullSB")+" buque", CenShpShared.ERROR_CODE);
				}
				try {
					long code = 0; 
					strField = StringHelper.replaceString(eXml.getText(), " ", "");
					if (strField.length() < 1 || strField.length() > 10) {
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlNumSecuenSB")+" buque", CenShpShared.ERROR_CODE);
					}
					// The stripped vessel text is turned into a numeric id through searchCodeShp,
					// using the vessel type constant.
					code = CenShpShared.searchCodeShp(_conn, _errorBundle, strField, _CTE_TIPO_BUQUE);
					// A returned code of 0 leaves the vessel id unset instead of rejecting the
					// entry.
					if(code != 0) pNumSecuen.setIdBuque(code);
				}catch (BusinessRuleException e) {
					throw e;	
				} catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenSB")+" buque", CenShpShared.ERROR_CODE);
				}

				//FECHA
				eXml = eNode.getChild("fecha");
				// Missing and empty fecha are checked in one condition and share the null-field
				// message.
				if ((eXml == null) || (("").equals(eXml.getText()))) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenNullSB")+" fecha", CenShpShared.ERROR_CODE);
				}
				try {
					strField = StringHelper.replaceString(eXml.getText(), " ", "");
					// The ten-character cap matches the yyyy-mm-dd form that Date.valueOf parses;
					// any other form throws and is reported as a generic fecha error.
					if (strField.length() < 1 || strField.length() > 10) {
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlNumSecuenSB")+" fecha", CenShpShared.ERROR_CODE);
					}
					
					//Recibimos la fecha en formato aaaa-mm-dd y la convertimos a sql Date
					auxDate = Date.valueOf(strField);
				    pNumSecuen.setFecha(auxDate);

				}catch (BusinessRuleException e) {
					throw e;	
				} catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenSB")+" fecha", CenShpShared.ERROR_CODE);
				}

				//PLANTA DESCARGA
				eXml = eNode.getChild("plantadescarga");
				if (eXml == null) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenNullSB")+" plantadescarga", CenShpShared.ERROR_CODE);
				}
				if ("".equals(eXml.getText())) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenNullSB")+" plantadescarga", CenShpShared.ERROR_CODE);
				}
				try {
					strField = StringHelper.replaceString(eXml.getText(), " ", "");
					if (strField.length() < 1 || strField.length() > 10) {
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlNumSecuenSB")+" plantadescarga", CenShpShared.ERROR_CODE);
					}
					// The unloading plant is stored as stripped text after the same one-to-ten
					// length rule.
					pNumSecuen.setPlantaDesc(strField);
				} catch (BusinessRuleException e) {
					throw e;	
				} catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenSB")+" plantadescarga", CenShpShared.ERROR_CODE);
				}			

				//SECUENCIA (opcional)
				eXml = eNode.getChild("secuencia");
				// secuencia may be left out, but if it is present its stripped text must parse as
				// a Long; an empty element makes the parse throw and rejects the entry.
				if (eXml != null) {
					try {
						pNumSecuen.setNumSecuencia(new Long(StringHelper.replaceString(eXml.getText(), " ", "")));
					} catch (Exception e) {
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlNumSecuenSB")+" secuencia", CenShpShared.ERROR_CODE);
					}
				}
				//En caso de que pase todas las verificaciones podemos guardar.
			    pNumSecuen.insert(_conn);
		    }
		    
			_log.trace("<-- End saveXmlServiciobuqueLista -->");
		    
		}catch (BusinessRuleException e) {
			// Only BusinessRuleException is caught and rethrown; other exceptions, such as
			// SQLException from insert, propagate through the throws clause to saveXML.
			throw e;
			
		} 
	   	
	}
	
	  /**
     * Inicialização das variaveis
     */
	private static void init() throws BusinessRuleException 
	{
		
		Properties propiedades = null;
		
		// Skipped once loadCtes has set the flag; until then every call reads the properties
		// again.
		if(!_loadCtes)
		{
			
			try
			{
				_log.trace("<-- Begin Init -->");
					
				propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIES);
				
				_strLoginName = propiedades.getProperty(_CTE_LOGIN_NAME);
				// Language and country build the Locale used to load the error bundle below.
				_strLanguage  = propiedades.getProperty(_CTE_LANGUAGE_CODE);
		       	_strCountry   = propiedades.getProperty(_CTE_COUNTRY_CODE);
		       	_strProfile   = propiedades.getProperty(_CTE_PROFILE);
		    
		       	_log.trace("readXml.loginName=" + _strLoginName + ";");
		       	_log.trace("readXml.strLanguage=" + _strLanguage + ";");
		       	_log.trace("readXml.strCountry=" + _strCountry + ";");
		       	_log.trace("readXml.strProfile=" + _strProfile + ";");
		
		       	/*
		       	 * recupera el bundle
		       	 */
		       	_errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle" , new Locale(_strLanguage, _strCountry));
		    		    	
			}
			catch(Exception e)
			{
				_log.trace(e.toString());
				e.printStackTrace();
				
				// Thrown to readXml, whose catch turns it into an error reply.
				throw new BusinessRuleException(_errorBundle.getString("ErrorInitXmlNumSecuencia"), CenShpShared.ERROR_CODE);
			}    		    
			
		}//fin if
		
	}//fin de init
	
	/**
	 * Called by saveXML with its open connection. The bundle must already be set by init because
	 * it is passed to every constant lookup, and every failure is reported as a
	 * BusinessRuleException with the load-constants message.
	 */
	private static void loadCtes(Connection _conn) throws BusinessRuleException
	{
		try
		{
			 
			if(!_loadCtes)
			{
				// The flag is raised only after the constants are read and checked, so this block
				// runs until one load succeeds. The values stay in static fields shared by all calls.
				
				_log.trace("******LOAD_CTES...********");
				
		        //obtiene el Tipo Punto Conexion y lo almacena en la variable de clase _CTE_TIPO_PUNTO_CONEX:
				_CTE_TIPO_PUNTO_CONEX = CenShpShared.getGlobalCteString(_conn, "SHP_GC_IDENT_TIPO_PUNTO_CONEXION", _errorBundle);		
				_log.trace("_CTE_TIPO_PUNTO_CONEX=" + _CTE_TIPO_PUNTO_CONEX + ";");
				
				//Cargamos el codigo del operador saggas
				_XML_SAGGAS = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_SAGGAS", _errorBundle);
				_log.trace("_XML_SAGGAS=" + _XML_SAGGAS + ";");
				
				//Cargamos el codigo del operador enagas
				_XML_ENAGAS = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_ENAGAS", _errorBundle);
				_log.trace("_XML_ENAGAS=" + _XML_ENAGAS + ";");
				
				//Cargamos la etiqueta de la lista
				_CTE_LISTA_SERVICIOBUQUE = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_LISTA_SERVICIOBUQUE", _errorBundle);
				_log.trace("_CTE_LISTA_SERVICIOBUQUE=" + _CTE_LISTA_SERVICIOBUQUE + ";");
				
				//Cargamos el tipo de buque
				_CTE_TIPO_BUQUE = CenShpShared.getGlobalCteString(_conn, "SHP_GC_IDENT_TIPO_BUQUE", _errorBundle);
				_log.trace("_CTE_TIPO_BUQUE=" + _CTE_TIPO_BUQUE + ";");
				
				//Cargamos el codigo OK para el XML devuelto
				_XML_CODIGO_OK = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_CODIGO_OK", _errorBundle);
				_log.trace("_XML_CODIGO_OK=" + _XML_CODIGO_OK + ";");
				
				//Cargamos el codigo ERROR para el XML devuelto
				_XML_CODIGO_ERROR = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_CODIGO_ERROR", _errorBundle);
				_log.trace("_XML_CODIGO_ERROR=" + _XML_CODIGO_ERROR + ";");
				
				//Cargamos el TIPO DE ENVIO para los XML de Numero de secuencia
				_CTE_TIPO_ENVIO_NUM_SECUENCIA = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_TIPO_DES_BUQUES", _errorBundle);
				// The last constant read, giving the only tipoenvio value saveXML accepts.
				_log.trace("_CTE_TIPO_ENVIO_NUM_SECUENCIA=" + _CTE_TIPO_ENVIO_NUM_SECUENCIA + ";");
			}//fin if
			
			//obtiene los puntos de conexion:
			CenshpGcDatosMaestros pPtoConex = null;
			
			// The connection point query runs on every call, outside the one-time block, using the
			// type constant loaded earlier.
			List auxList = CenshpGcDatosMaestros.search(_conn,
					"TIPO='"+_CTE_TIPO_PUNTO_CONEX+"'",null);
			
			// A null search result leaves an empty list, so later readers never see null after a
			// load.
			if (auxList == null)
			{
				_lPtoConex = new ArrayList(0);
			}
			else 
			{
				// Only the codigo of each master data row is kept, in the order the search
				// returned them.
				_lPtoConex = new ArrayList(auxList.size());
				
				for (int i = 0; i < auxList.size(); i++)
				{
					pPtoConex = (CenshpGcDatosMaestros)auxList.get(i);
					_lPtoConex.add(pPtoConex.getCodigo());
				}
			}//fin del else
			
		}
		catch(SQLException e)
		{
			_log.trace("Error (1) al cargar las constantes");
			
			throw new BusinessRuleException(_errorBundle.getString("ErrorLoadCtesXMLNumSecuencia"), CenShpShared.ERROR_CODE);
		}
		catch(Exception e)
		{
			_log.trace("Error (2) al cargar las constantes");
			
			throw new BusinessRuleException(_errorBundle.getString("ErrorLoadCtesXMLNumSecuencia"), CenShpShared.ERROR_CODE);
		}
		
		// A null or empty value among the checked constants throws before the flag is set, so the
		// next call reads them all from the database again.
		if  (	_CTE_TIPO_PUNTO_CONEX == null 		||
				_CTE_LISTA_SERVICIOBUQUE == null 	||
				_CTE_TIPO_BUQUE == null 			||
				_XML_SAGGAS == null 				||
				_XML_ENAGAS == null 				||
				
				"".equals(_CTE_TIPO_PUNTO_CONEX)		|| 
				"".equals(_CTE_LISTA_SERVICIOBUQUE) 	|| 
				"".equals(_CTE_TIPO_BUQUE) 				|| 
				"".equals(_XML_SAGGAS) 					||
				"".equals(_XML_ENAGAS) 					||
				"".equals(_CTE_TIPO_ENVIO_NUM_SECUENCIA)
			)
			{
				_log.trace("Error (3) al cargar las constantes");
				
				throw new BusinessRuleException(_errorBundle.getString("ErrorLoadCtesXMLNumSecuencia"), CenShpShared.ERROR_CODE);
		}
		
		// Set only after the checks above pass, so both init and the one-time block in loadCtes
		// are skipped from now on.
		_loadCtes = true;
		
	}
	
	/**
	 * Construye el nodo cabecera dentro del nodo respuesta del XML 
	 * 
	 */
	private static void createNodeResult(CenshpGcCabeceras _pCab, CenshpGcXmlDataCommon _myData) throws Exception {
		
		// Replaces any existing reply root with a new respuesta element, so it has to run before
		// any datos block is added.
		_log.trace("<-- Begin <cabecera> -->");
        
    	//creamos el la respuesta al xml
    	_myData._XML_RESULT = new Element("respuesta");
    	
    	// Creamos los nodos del XML respuesta
    	Element eCabecera = new Element("cabecera");
        
    	//invertimos operadores (la respuesta es desde el destinatario al remitente)
        Element eOperadorenvia = new Element("operadorenvia").setText(_pCab.getOperadorrecibe());
        // Sender and receiver are swapped from the stored header, so the reply goes back to
        // whoever sent the message.
        Element eOperadorrecibe = new Element("operadorrecibe").setText(_pCab.getOperadorenvia());
        Element eTipoenvio = new Element("tipoenvio").setText(_pCab.getTipoEnvio()+"");
        // tipoenvio and envio echo the stored header values, so the sender can match the reply to
        // its message.
        Element eEnvio = new Element("envio").setText(_pCab.getIdEnvio()+"");
        
        //Fecha Envio
        Calendar cFechaEnvio = Calendar.getInstance();
        // The date and time are taken at the moment of this call.
        cFechaEnvio.setTime(new java.util.Date());
        
        // Calendar months start at 0, so 1 is added; all fields use the JVM default time zone.
        int month 	= cFechaEnvio.get(Calendar.MONTH) + 1;
        int year 	= cFechaEnvio.get(Calendar.YEAR);
    	int day 	= cFechaEnvio.get(Calendar.DAY_OF_MONTH);
  		int hor		= cFechaEnvio.get(Calendar.HOUR_OF_DAY);
  		int min		= cFechaEnvio.get(Calendar.MINUTE);
  		int seg		= cFechaEnvio.get(Calendar.SECOND);
        
        //formateamos los numeros
        String strMonth = month+"";
        String strDay = day+"";
        String strHor = hor+"";
        String strMin = min+"";
        String strSeg = seg+"";
        
        // Each part below 10 gets a leading zero: month 3 becomes "03" and hour 7 becomes "07";
        // the year is used as it is.
        if(month < 10) strMonth = '0'+ strMonth;
        if(day < 10) strDay = '0'+ strDay;
        if(hor < 10)  strHor = '0'+ strHor;
        if(min < 10)  strMin = '0'+ strMin;
        if(seg < 10)  strSeg = '0'+ strSeg;
        
        //guardamos los datos de la fecha
        Element eFechaenvio = new Element("fechaenvio").setText(year+"-"+strMonth+"-"+strDay);
        Element eHoraenvio = new Element("horaenvio").setText(strHor+":"+strMin+":"+strSeg);
        
        //Construimos el nodo 
        eCabecera.addContent(eOperadorenvia);
        eCabecera.addContent(eOperadorrecibe);
        eCabecera.addContent(eTipoenvio);
        eCabecera.addContent(eEnvio);
        eCabecera.addContent(eFechaenvio);
        eCabecera.addContent(eHoraenvio);

        _myData._XML_RESULT.addContent(eCabecera);
        
        _log.trace("<-- End  </cabecera> -->");
		
	}

	/**
	 * Construye el documento de error
	 * 
	 */
	private static void buildXmlError(String _error, CenshpGcXmlDataCommon _myData){
		
		// If a reply header already exists, it is kept and only a datos block is added; otherwise
		// a placeholder header is built first.
		_log.trace("<-- Begin buildXmlError -->");
			    	
    	// Construimos el XML
    	if(_myData._XML_RESULT == null){
    	
	    	//creamos el la respuesta al xml
	    	_myData._XML_RESULT = new Element("respuesta");
	    	
	        // Creamos los nodos del XML
	        Element eCabecera = new Element("cabecera");
	        
	        // The operator codes come from loadCtes, so they hold loaded values only once a load
	        // has run.
	        Element eOperadorenvia = new Element("operadorenvia").setText(_XML_SAGGAS);
	        Element eOperadorrecibe = new Element("operadorrecibe").setText(_XML_ENAGAS);
	        // -1 in tipoenvio and envio marks a reply whose header was not built from a stored
	        // message.
	        Element eTipoenvio = new Element("tipoenvio").setText("-1");
	        Element eEnvio = new Element("envio").setText("-1");
	        
	       //Fecha Envio
	        Calendar cFechaEnvio = Calendar.getInstance();
	        cFechaEnvio.setTime(new java.util.Date());
	        
	        int month 	= cFechaEnvio.get(Calendar.MONTH) + 1;
	        int year 	= cFechaEnvio.get(Calendar.YEAR);
	    	int day 	= cFechaEnvio.get(Calendar.DAY_OF_MONTH);
	  		int hor		= cFechaEnvio.get(Calendar.HOUR_OF_DAY);
	  		int min		= cFechaEnvio.get(Calendar.MINUTE);
	  		int seg		= cFechaEnvio.get(Calendar.SECOND);
	        
	        //formateamos los numeros
	        String strMonth = month+"";
	        String strDay = day+"";
	        String strHor = hor+"";
	        String strMin = min+"";
	        String strSeg = seg+"";
	        
	        if(month < 10) strMonth = '0'+ strMonth;
	        if(day < 10) strDay = '0'+ strDay;
	        if(hor < 10)  strHor = '0'+ strHor;
	        if(min < 10)  strMin = '0'+ strMin;
	        if(seg < 10)  strSeg = '0'+ strSeg;
	        
	        //guardamos los datos de la fecha
	        Element eFechaenvio = new Element("fechaenvio").setText(year+"-"+strMonth+"-"+strDay);
	        Element eHoraenvio = new Element("horaenvio").setText(strHor+":"+strMin+":"+strSeg);
	        
	        //Construimos el nodo 
	        eCabecera.addContent(eOperadorenvia);
	        eCabecera.addContent(eOperadorrecibe);
	        eCabecera.addContent(eTipoenvio);
	        eCabecera.addContent(eEnvio);
	        eCabecera.addContent(eFechaenvio);
	        eCabecera.addContent(eHoraenvio);
	        
	        _myData._XML_RESULT.addContent(eCabecera);
    	}
        
        // Datos
        Element eDatos = new Element("datos");
        // Every error reply carries the ERROR code, with the message passed in as the description.
        Element eCodigo = new Element("codigo").setText(_XML_CODIGO_ERROR);
        Element eDescripcion = new Element("descripcion").setText(_error);
        
        // Each call appends one more datos block; the reply root is never cleared here.
        eDatos.addContent(eCodigo);
        eDatos.addContent(eDescripcion);
        
        //Agregamos nodos al XML de respuesta
        _myData._XML_RESULT.addContent(eDatos);
        
        _log.trace("<-- End  buildXmlError -->");
	}

	
}//end of class...

/*
 * Takes an event message as an XML string, checks its fields against the database and
 * configuration, and records it as an apunte with one value row per configured own-data field.
 * addEvent fixes the call order: it loads the error bundle, opens a connection, fills the request
 * header from a properties file, parses the XML with getDocument and passes the document to
 * processDoc. processDoc copies each child element into a string. validateFields checks those
 * strings in a fixed order and returns an array of resolved ids, which insertRelaEvAct uses to
 * write the apunte, its value rows and its description. Every method works on the one connection
 * carried in the header; addEvent commits it on success, rolls it back on failure and releases it
 * whenever one was obtained. Validation failures raise a BusinessRuleException with a padded
 * bundle message and code -100, and addEvent rewraps it as a CenBusinessRuleException.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtConfigUsuSyp;
import com.cydenex.ocen.bdi.persistence.CenbdtValoresEnumerados;
import com.cydenex.ocen.operacion.helper.CenOpeInterfWebServiceHelper;
import com.cydenex.ocen.operacion.helper.CenOpeRelaCodHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaApuntesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApunteDatoPropio;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.persistence.CenopeRelaDatosPropios;
import com.cydenex.ocen.operacion.persistence.CenopeRelaEvAct;
import com.cydenex.ocen.operacion.persistence.CenopeRelaPersLlaveVal;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle_es;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssUser;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.InputSource;

/**
 * Servicio Web que procesa el XML de eventos recibido de SGM.
 * 
 */


public class CenOpeRelaInterfWebserviceSGM_SAP {

	// ATRIBUTOS PRIVADOS
	
	private static final int ERROR_BUSSINES_CODE = -100;
	
		
	/**
	 * Message key passed to CenBusinessRuleException when a SQLException escapes processing.
	 */
	private static final String CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable"; 
	
	// constantes de ficheros constantes
	private static final String SZ_FILE_PROPERTIES_GENERAL   
		= "ocen.operacion.batchProcessList.InterfaceSGM.properties"; 	
	// constantes de properties generales
	private static final String CTE_LANGUAGE_CODE
		= "language_code";
	private static final String CTE_COUNTRY_CODE
		= "country_code";
	/**
	 * user_id and profile_id are read only by fillHeader, while the language and country keys are
	 * read by both fillHeader and getErrorBundleOPE.
	 */
	private static final String CTE_USER_ID
		= "user_id";
	private static final String CTE_PROFILE
		= "profile_id";
	// constantes de properties bundle
	private static final String SZ_OPE_PROPERTIES_BUNDLE
		= "ocen.operacion.bundle.properties";
	/**
	 * getErrorBundleOPE joins this package, CHAR_POINT and the baseNameBundle property into the
	 * fully qualified bundle class name.
	 */
	private static final String SZ_BUNDLE_PACKAGE
		= "com.cydenex.ocen.util.bundle";
	private static final char CHAR_POINT
		= '.';
	private static final String CTE_BUNDLE_NAME
		= "baseNameBundle";
	
	
	/*
	 * Constantes con las descripciones de error.
	 */
	private static final String _INVALID_XML_FORMAT 	 = "InvalidXMLFormat";
	/**
	 * _INVALID_XML_FORMAT is used for parse failures in getDocument and for InvalidRequest and
	 * InvalidResult in addEvent; _REGISTER_WAS_MOD is used for GcgcCorruptedRegisterException.
	 */
	private static final String _REGISTER_WAS_MOD 		 = "RegisterWasModified";

	/**
     * M\u00e9todo que a\u00f1ade un evento.
     *
     */
    public static ArrayList addEvent(String strXmlData) throws CenBusinessRuleException {
    	
    	// The steps below depend on their order: fillHeader needs the bundle and the connection,
    	// and processDoc needs the filled header. On success the returned list holds a single
    	// empty string.
    	Document doc = null;
    	CenRqHeaderData header = null;
    	String strResult = "";
    	Connection conn = null;
    	ResourceBundle errorBundle = null;
    	ArrayList aDataOut = new ArrayList();
    	// Set only after processDoc returns; the finally block reads it to choose between commit
    	// and rollback.
    	boolean bOk = false;
    	
    	try {
    		
    		Log.getInstance().trace("Procesamos el XML que nos ha llegado de SGM: "+ strXmlData);

    		// Loaded first because getConnection takes the bundle as an argument.
    		errorBundle = getErrorBundleOPE();
    		conn = CenOpeInterfWebServiceHelper.getConnection(errorBundle);
    		header = new CenRqHeaderData();
    		fillHeader(header, conn, errorBundle);
    		doc = getDocument(strXmlData);
        	// strResult is only logged and never reaches the caller.
        	strResult = processDoc(doc, header, errorBundle);    		
    		Log.getInstance().info("**** RESULT**** --> "+strResult);    		
    		aDataOut.add("");    		
    		bOk = true;
    		
        } catch (BusinessRuleException e) {
        	    
            // A BusinessRuleException from validation already carries the padded bundle text, so
            // its description is passed as both the key and the message.
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, e.getErrorDescription(), e.getErrorDescription());
        
		} catch (GcqsQuerySystemException e) {
			
			// Each remaining catch logs the cause and rethrows with code -100, a fixed message key
			// and the original exception text as detail.
			Log.getInstance().error(e.getMessage());
			String sKEY = "ErrorWhileOperatingDatabase";
			 throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, e.getMessage());
		
		} catch (SQLException e) {
						
			Log.getInstance().error(e.getMessage());			
			String sKEY = CANT_MAKE_ACTION_IN_TABLE;			 
			
			 throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, e.getMessage());
		
		} catch (InvalidRequest e) {
			
			Log.getInstance().error(e.getMessage());
			String sKEY = _INVALID_XML_FORMAT;			 
			 throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, e.getMessage());
		
		} catch (GcgcCorruptedRegisterException e) {
			
			Log.getInstance().error(e.getMessage());
			String sKEY = _REGISTER_WAS_MOD;
			 throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, e.getMessage());
		
		} catch (InvalidResult e) {
			
			Log.getInstance().error(e.getMessage());
			String sKEY = _INVALID_XML_FORMAT;
			 throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, e.getMessage());
		
		}finally{
			// Runs on every exit, including the rethrows above. conn is null only if getConnection
			// failed, and then nothing is committed or released. insertRelaEvAct commits the
			// apunte itself, so a rollback here undoes only the work not yet committed when the
			// failure happened.
			try{
				if (conn != null && bOk)
					conn.commit();
				else if (conn != null)
					conn.rollback();
			}catch(SQLException ex){
				// Commit or rollback errors are logged and swallowed, so the connection is still
				// released and the original exception still propagates.
				Log.getInstance().error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ex.toString()+"]");
			}
			
			if(conn != null){
				CenOpeInterfWebServiceHelper.liberarConexion(conn);
			}
		}
		
		return aDataOut;
    	
    }
    
    /**
     * Reads the expected children of the root element by exact, case-sensitive name. An absent
     * element leaves its value as the empty string, which validateFields treats as missing.
     */
    private static String processDoc(Document doc, CenRqHeaderData header, ResourceBundle errorBundle) 
    		throws BusinessRuleException, GcqsQuerySystemException, SQLException, InvalidRequest,
    		GcgcCorruptedRegisterException, InvalidResult {
    	
    	String strCodUsuario = "";
    	String strInstalBdiSap = "";
    	String strFecIni = "";
    	String strComentario = "";
    	String strEstado = "";
    	String strNumTarjRoja = "";
    	String strSolicitante = "";
    	String strPermTrab = "";
    	// Returned unchanged whenever no exception is thrown.
    	String strResult = "Todo OK";
    	String strEquipoAfec = "";
    	String strNumCand = "";
    	String strPersLlave = "";
    	String strAutorizante = "";
    	String strAccion = "";
    	
    	
    	Element root = doc.getRootElement();

    	if (root.getChild("Instalacionbdisap")!=null) {
    		strInstalBdiSap = root.getChild("Instalacionbdisap").getText();
    	}
    	
    	if (root.getChild("Cod_usuario")!=null) {
    		strCodUsuario = root.getChild("Cod_usuario").getText();
    	}
    	
    	if (root.getChild("FechaInicio")!=null) {
    		strFecIni = root.getChild("FechaInicio").getText();
    	}
    	
    	if (root.getChild("Comentario")!=null) {
    		strComentario = root.getChild("Comentario").getText();
    	}
    	
    	if (root.getChild("NumTarjetaRoja")!=null) {
    		strNumTarjRoja = root.getChild("NumTarjetaRoja").getText();
    	}
    	
    	if (root.getChild("Solicitante")!=null) {
    		strSolicitante = root.getChild("Solicitante").getText();
    	}

    	if (root.getChild("PermisoTrabajo")!=null) {
    		strPermTrab = root.getChild("PermisoTrabajo").getText();
    	}
    	
    	if (root.getChild("EquipoAfectado")!=null) {
    		strEquipoAfec = root.getChild("EquipoAfectado").getText();
    	}
    	
    	if (root.getChild("NumCandado")!=null) {
    		strNumCand = root.getChild("NumCandado").getText();
    	}

    	if (root.getChild("PersonaLlave")!=null) {
    		strPersLlave = root.getChild("PersonaLlave").getText();
    	}
    	
    	if (root.getChild("Autorizante")!=null) {
    		strAutorizante = root.getChild("Autorizante").getText();
    	}
    	
    	if (root.getChild("Accion")!=null) {
    		strAccion = root.getChild("Accion").getText();
    	} 
    	
    	if (root.getChild("Estado")!=null) {
    		strEstado = root.getChild("Estado").getText();
    	} 
    	    	   	    	    	  	
    	Log.getInstance().trace("Se realizan las validaciones sobre los datos recibidos en el XML.");
    	// Validation finishes before anything is written, so a rejected message inserts nothing.
    	// The returned ids are the only data passed between the two steps. Comentario and
    	// PermisoTrabajo are not validated and go straight to the insert.
    	long[] lIds = validateFields(strCodUsuario, strFecIni, strInstalBdiSap, strNumTarjRoja, strSolicitante,
    			strEquipoAfec, strNumCand, strPersLlave, strAutorizante, strAccion, strEstado, errorBundle, header);
    	
    	Log.getInstance().trace("Empezamos a generar el apunte y lo insertamos.");
    	insertRelaEvAct(strCodUsuario, strFecIni, strInstalBdiSap, strComentario, strNumTarjRoja, strSolicitante,
    			strPermTrab, strEquipoAfec, strNumCand, strPersLlave, strAutorizante, strAccion, strEstado, lIds,
    			errorBundle, header);
    	
    	return strResult;
    	
    }
    
    private static void insertRelaEvAct(String strCodUsuario, String strFecIni, String strInstalBdiSap, String strComentario,
    		String strNumTarjRoja, String strSolicitante, String strPermTrab, String strEquipoAfec, String strNumCand,
    		String strPersLlave, String strAutorizante, String strAccion, String strEstado, long[] lIds,
    		ResourceBundle errorBundle, CenRqHeaderData header) throws InvalidRequest, BusinessRuleException,
    		GcgcCorruptedRegisterException, InvalidResult, SQLException, GcqsQuerySystemException {
    	
    	User user = new User();
    	Vector vecColNames = new Vector();
    	String strWhere = "";
    	String strEmpty = "";
    	// Collects one description fragment per field flagged for description; it is appended to
    	// the stored apunte text after the loop.
    	StringBuffer strDesApunte = new StringBuffer();
    	String strException = "";
    	CenOpeRqHeaderData headerOpe = null;

    
    	CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
    	
    	// Selects the currently visible event configuration for the installation element resolved
    	// into lIds[0] and for the connection event type.
    	strWhere = "COD_INSTALACION = '"+lIds[0]+"' AND IND_ACTUAL_VISIBLE = 1 AND COD_TIPO_EV_ACT = '"
    		+CenOpeShared.getRelaTipoEventoConexion()+"'";
    	
    	List listConfEven = CenopeRelaEvAct.search(header.getConn(), strWhere, "");    	

		// If no configuration matches, the method returns without inserting or throwing, so
		// addEvent still reports success.
		if (!listConfEven.isEmpty()) {

			CenopeRelaEvAct pConfEven = (CenopeRelaEvAct) listConfEven.get(0);
			
			// Writes use the interface user id from shared configuration, because the header's
			// user carries only a login name.
			user.setId(Long.valueOf(CenOpeShared.getUserSapInterfEvConexDesconex()));				
        	
        	headerOpe = new CenOpeRqHeaderData(header.getConn(), user, header.getProfile(),
        			header.getLanguage(), header.getCountry()); 	        	
        	
        	vecColNames = relaHelper.getCommonColumns (headerOpe, pConfEven.getIdRelaEvAct());
			
			CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData(strFecIni, pConfEven.getIdRelaEvAct(),
					lIds, strComentario, strEstado, vecColNames, header);				
				
			// The returned apunte id links every value row inserted below.
			long lIdRelaApuntes = relaHelper.insertRelaApuntes(headerOpe, relaApuntes);

			Log.getInstance().trace("Se ha creado el apunte con ID_RELA_APUNTES = "+lIdRelaApuntes);

			// Own-data fields configured for the event; if there are none, only the apunte is
			// stored and its description is left as inserted.
			List lDatosProp = CenopeRelaDatosPropios.search(header.getConn(), "ID_RELA_EV_ACT = "+pConfEven.getIdRelaEvAct(), "");			
			
			if (!lDatosProp.isEmpty()) {
				
				Log.getInstance().trace("Obtenemos la lista de datos propios configurados para el ID_RELA_EV_ACT = "+pConfEven.getIdRelaEvAct());
				
				for (int dp = 0; dp < lDatosProp.size(); dp++) {

					CenopeRelaDatosPropios pDp = (CenopeRelaDatosPropios) lDatosProp.get(dp);
					
					// Each configured field is matched by its SGM name to one XML value. An empty
					// optional value inserts no row for NumTarjetaRoja, Solicitante,
					// EquipoAfectado and Autorizante, but inserts a null-valued row for
					// PermisoTrabajo, NumCandado and PersonaLlave.
					if ((pDp.getNameSgm()).equals("NumTarjetaRoja")) {					
						if (strEmpty.equals(strNumTarjRoja)) {
							if (pDp.getIndObligatorio()){								
								// A mandatory field with an empty value aborts the insert. The
								// exception reaches addEvent, which rolls back the connection.
								String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError6");
								strException = getCadena(strExc);			
								throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);
							}
						} else {
							insertDatoPropio(header, pDp.getIdRelaDatosPropios(), lIdRelaApuntes, strNumTarjRoja);
				    		if (pDp.getIndDescripcion()) {
				    			strDesApunte.append(getDesApunte(pDp, null, null, strNumTarjRoja, errorBundle));
				    		}
						}							
					} else if ((pDp.getNameSgm()).equals("Solicitante")) {
						if (strEmpty.equals(strSolicitante)) {
							if (pDp.getIndObligatorio()) {
								String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError7");
								strException = getCadena(strExc);			
								throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);					
							}
						} else {
							insertDatoPropio(header, pDp.getIdRelaDatosPropios(), lIdRelaApuntes, strSolicitante);
				    		if (pDp.getIndDescripcion()) {
				    			String strFind = "";
				    			// Looks up the enumerated value whose code equals the Solicitante
				    			// so its text can go in the description. If none is found, the
				    			// value row is still stored but no fragment is added.
				    			strFind = "ID_ENUMERADO = " + CenOpeShared.getRelaInterfSgmTipoEnumSolic() + " AND COD_ENUMERADO = '" + escapeSql(strSolicitante) + "'";	    			
	    			    		List lEnum = CenbdtValoresEnumerados.search(header.getConn(), strFind, "");	    		    	
	    			    		if (!lEnum.isEmpty()) {
	    			    			CenbdtValoresEnumerados pEnum = (CenbdtValoresEnumerados) lEnum.get(0);
	    			    			strDesApunte.append(getDesApunte(pDp, pEnum.getValor(), null, strSolicitante, errorBundle));
	    			    		}	    			    		
				    		}
						}
					} else if ((pDp.getNameSgm()).equals("PermisoTrabajo")) {
						if (strEmpty.equals(strPermTrab)) {
							if (pDp.getIndObligatorio()) {
								String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError23");
								strException = getCadena(strExc);			
								throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);
							}
							insertDatoPropio(header, pDp.getIdRelaDatosPropios(), lIdRelaApuntes, null);
						} else {
							insertDatoPropio(header, pDp.getIdRelaDatosPropios(), lIdRelaApuntes, strPermTrab);
				    		if (pDp.getIndDescripcion()) {
				    			strDesApunte.append(getDesApunte(pDp, null, null, strPermTrab, errorBundle));
				    		}
						}
					} else if ((pDp.getNameSgm()).equals("EquipoAfectado")) {
						if (strEmpty.equals(strEquipoAfec)) {
							if (pDp.getIndObligatorio()) {
								String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError8");
								strException = getCadena(strExc);			
								throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);					
							}
						} else {
							// Stores the element's sequential id from lIds[1], not the functional
							// code sent in the XML. The description uses the functional name read
							// back by that id.
							insertDatoPropio(header, pDp.getIdRelaDatosPropios(), lIdRelaApuntes, String.valueOf(lIds[1]));
				    		if (pDp.getIndDescripcion()) {
				    			CenbdeElementos pElem = CenbdeElementos.read(header.getConn(), lIds[1]);
				    			strDesApunte.append(getDesApunte(pDp, null, null, pElem.getNomFuncional(), errorBundle));
				    		}					    		 
						}
					} else if ((pDp.getNameSgm()).equals("NumCandado")) {
						if (strEmpty.equals(strNumCand)) {
							if (pDp.getIndObligatorio()) {
								String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError17");
								strException = getCadena(strExc);			
								throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);					
							}
							insertDatoPropio(header, pDp.getIdRelaDatosPropios(), lIdRelaApuntes, null);							
						} else {
							insertDatoPropio(header, pDp.getIdRelaDatosPropios(), lIdRelaApuntes, strNumCand);
				    		if (pDp.getIndDescripcion()) {
				    			strDesApunte.append(getDesApunte(pDp, null, null, strNumCand, errorBundle));
				    		}
						}						
					} else if ((pDp.getNameSgm()).equals("PersonaLlave")) {
						if (strEmpty.equals(strPersLlave)) {
							if (pDp.getIndObligatorio()) {
								String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError18");
								strException = getCadena(strExc);			
								throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);					
							}
							insertDatoPropio(header, pDp.getIdRelaDatosPropios(), lIdRelaApuntes, null);							
						} else {
							// Stored as user id, a semicolon and the user name, for example
							// 42;operator. The description passes the name so the PER branch of
							// getDesApunte can show it.
							String strUsuario = lIds[3] + ";" + GcssUser.read(header.getConn(), lIds[3]).getName();
							insertDatoPropio(header, pDp.getIdRelaDatosPropios(), lIdRelaApuntes, strUsuario);
				    		if (pDp.getIndDescripcion()) {
				    			strDesApunte.append(getDesApunte(pDp, null, GcssUser.read(header.getConn(), lIds[3]).getName(), strPersLlave, errorBundle));
				    		}
						}
					} else if ((pDp.getNameSgm()).equals("Autorizante")) {
						if (strEmpty.equals(strAutorizante)) {
							if (pDp.getIndObligatorio()) {
								String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError9");
								strException = getCadena(strExc);			
								throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);					
							}
						} else {
							// Same id;name format as PersonaLlave, using the Autorizante id
							// resolved into lIds[4].
							String strUsuario = lIds[4] + ";" + GcssUser.read(header.getConn(), lIds[4]).getName();
							insertDatoPropio(header, pDp.getIdRelaDatosPropios(), lIdRelaApuntes, strUsuario);
				    		if (pDp.getIndDescripcion()) {
				    			strDesApunte.append(getDesApunte(pDp, null, GcssUser.read(header.getConn(), lIds[4]).getName(), strAutorizante, errorBundle));
				    		}
						}					
					} else {
						// A field with no XML counterpart gets a generated code keyed on the
						// installation id when it is flagged as a code field. Otherwise it gets a
						// null-valued row, so each such field still has a row.
						if (pDp.getIndCodigo()) {
				    		CenOpeRelaCodHelper codHelp = new CenOpeRelaCodHelper(headerOpe, CenOpeShared.getRelaTipoEventoConexion(), String.valueOf(lIds[0]));
				    		String codRela = codHelp.getCodRela(headerOpe, String.valueOf(lIds[0]));
				    		insertDatoPropio(header, pDp.getIdRelaDatosPropios(), lIdRelaApuntes, codRela);
						} else {
							insertDatoPropio(header, pDp.getIdRelaDatosPropios(), lIdRelaApuntes, null);
						}
					}
					
				}

				// Reads the apunte back so the fragments follow whatever description
				// insertRelaApuntes stored. Non-empty existing text first gets a line break: LF or
				// CRLF, chosen by shared configuration.
				CenopeRelaApuntes pRelaApunte = CenopeRelaApuntes.read(header.getConn(), lIdRelaApuntes);				
				
				if ((pRelaApunte.getDesApunte() != null) && (pRelaApunte.getDesApunte().compareTo("")) != 0) {

					if (CenOpeShared.getOpeRelaSaltoLinea()) {
						pRelaApunte.setDesApunte(new String (pRelaApunte.getDesApunte()+"\n"));
					} else {
						pRelaApunte.setDesApunte(new String (pRelaApunte.getDesApunte()+"\r\n"));
					}					
				}
				
				// Fragments each begin with a space and end with a period, so two fields give text
				// such as " Candado: L7. Solicitante: Jefe.".
				pRelaApunte.setDesApunte(new String (pRelaApunte.getDesApunte() + strDesApunte.toString()));
				pRelaApunte.update(header.getConn());						

			}			
			
			// Commits on the header's connection, the same one that addEvent later commits or
			// rolls back in its finally block.
			header.getConn().commit();
			
						
		} 
    	
    }
    
    /**
     * Inserts one row linking a configured own-data field to the apunte. It is stamped with the
     * interface user, the current time as a java.sql.Date and optimistic lock 1, and a null value
     * is written as an explicit SQL null rather than an empty string.
     */
    private static void insertDatoPropio(CenRqHeaderData header, long lIdDP, long lIdRelaApuntes, String strValor) throws CenBusinessRuleException, SQLException {
    	
    	CenopeRelaApunteDatoPropio pApunteDP = new CenopeRelaApunteDatoPropio();
		
    	pApunteDP.setIdRelaDatosPropios(lIdDP);
    	pApunteDP.setIdRelaApuntes(lIdRelaApuntes);
		pApunteDP.setCodUsuarioAct(CenOpeShared.getUserSapInterfEvConexDesconex());
		pApunteDP.setFecHorActExtended(new Date(new java.util.Date().getTime()));
		pApunteDP.setOptimistLock(1);					
			
		if (strValor != null) {
			pApunteDP.setDesValor(strValor);
		} else {
			pApunteDP.setNullDesValor();
		}					
		
		pApunteDP.insert(header.getConn());
    	
    }
    
    private static long[] validateFields(String strCodUsuario, String strFecIni, String strInstalBdiSap, String strNumTarjRoja,
    		String strSolicitante, String strEquipoAfec, String strNumCand, String strPersLlave, String strAutorizante,
    		String strAccion, String strEstado, ResourceBundle errorBundle, CenRqHeaderData header) throws BusinessRuleException,
    		SQLException {
    	
    	// Result layout: [0] installation element id, [1] affected equipment element id, [2]
    	// Cod_usuario user id, [3] PersonaLlave user id, [4] Autorizante user id. Slots that are
    	// never filled stay 0, for example [3] when no PersonaLlave is sent.
    	long[] lIds = new long[5];   
    	boolean booFind = false;
    	boolean booElemPadre = false;
		String strEmpty = "";
		String strCodFuncAlmacSubt = "";
		String strException = "";
		CenbdeElementos pElemAfect = new CenbdeElementos();

    	Log.getInstance().trace("** VALIDACIÓN: Campo Cod_Usuario **");
    	
    	// Cod_usuario must be non-empty and exactly equal the configured SAP login name (Error3),
    	// and that login must also exist as a user (Error13).
    	if (strEmpty.equals(strCodUsuario) || (strCodUsuario != null && !(strCodUsuario.equals(CenOpeShared.getRelaInterfSgmLoginNameSap())))) {
    		Log.getInstance().trace("Cod_Usuario = null");
    		String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError3");
    		strException = getCadena(strExc);			
			throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);
    	} else {
    		Log.getInstance().trace("Cod_Usuario = "+strCodUsuario);
    		List lUsers = GcssUser.search(header.getConn(), "LOGIN_NAME = '"+escapeSql(strCodUsuario)+"'", "");
    		
    		if (lUsers.isEmpty()) {
				String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError13");
				strException = getCadena(strExc);			
				throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);
    		} else {
    			GcssUser pGcssUser = (GcssUser) lUsers.get(0);
    			lIds[2] = pGcssUser.getUserId();
    		}
    			
    	}    	
    	
    	Log.getInstance().trace("** VALIDACIÓN: Campo FechaInicio **");		
			
		java.util.Date dateReturn = null;
		// Parsed before the emptiness check, but the result is only consulted for non-empty text.
		// A null return then means the value does not match yyyy-MM-dd HH:mm:ss.
		dateReturn = CenBdiDateFunctionsHelper.convertStringToDate(strFecIni, "yyyy-MM-dd HH:mm:ss");
		
    	if (strEmpty.equals(strFecIni)) {
    		/*Validación del campo NECESARIO*/
    		Log.getInstance().trace("FechaInicio = null");
    		String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError4");
    		strException = getCadena(strExc);			
			throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);
    	} else if (dateReturn == null) {
    		/*Validación del campo CORRECTO*/
    		String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError20");
    		strException = getCadena(strExc);			
			throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);
    	} else {    		
    		Log.getInstance().trace("FechaInicio = "+strFecIni);
    	}
    	
    	Log.getInstance().trace("** VALIDACIÓN: Campo Instalacionbdisap **");
    	
    	long lIdSecElem;
    	if (strEmpty.equals(strInstalBdiSap)) {
    		Log.getInstance().trace("Instalacionbdisap = null");
    		String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError5");
    		strException = getCadena(strExc);			
			throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);
    	} else {
    		Log.getInstance().trace("Instalacionbdisap = "+strInstalBdiSap);
    		// Looks up the installation by functional code after escapeSql doubles its quotes. The
    		// first match supplies lIds[0] and lIdSecElem, which checkPersonaLlaveValid needs
    		// later.
    		List lElem = CenbdeElementos.search(header.getConn(), "COD_FUNCIONAL = '"+escapeSql(strInstalBdiSap)+"'", "");
    		
    		if (lElem.isEmpty()) {
    			String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError14");
    			strException = getCadena(strExc);			
    			throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);
    		} else {    			
    			CenbdeElementos pElem = (CenbdeElementos) lElem.get(0);
    			lIdSecElem = pElem.getIdSecuencialElementos();
    			lIds[0] = lIdSecElem;    			
    		}
    	}
    	
    	Log.getInstance().trace("** VALIDACIÓN: Campo NumTarjetaRoja **");
    	
    	if (strEmpty.equals(strNumTarjRoja)) {
    		Log.getInstance().trace("NumTarjetaRoja = null");
    		String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError6");
			strException = getCadena(strExc);			
			throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);
		} else {    		
    		Log.getInstance().trace("NumTarjetaRoja = "+strNumTarjRoja);
    		// Rejects the message when any own-data value row already holds the same text,
    		// whichever field that row belongs to, so a NumTarjetaRoja value can only be recorded
    		// once.
    		List lApunte = CenopeRelaApunteDatoPropio.search(header.getConn(), "DES_VALOR = '"+escapeSql(strNumTarjRoja)+"'", "");
    		
    		if (!(lApunte.isEmpty())) {
    			String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError12");
    			strException = getCadena(strExc);			
    			throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);
    		}    		
    	}
    	
		Log.getInstance().trace("** VALIDACIÓN: Campo Solicitante **");
    	
    	if (strEmpty.equals(strSolicitante)) {
    		Log.getInstance().trace("Solicitante = null");
    		String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError7");
			strException = getCadena(strExc);			
			throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);
    	} else {
    		Log.getInstance().trace("Solicitante = "+strSolicitante);
    		
			StringBuffer strSelect = null;
			ArrayList listReg = new ArrayList();

			strSelect = new StringBuffer();
			// Loads every code of the configured enumeration type from the view and requires an
			// exact, case-sensitive match with the Solicitante. An empty enumeration and an
			// unmatched code both raise Error15.
			strSelect.append("SELECT CODIGO");
			strSelect.append(" FROM CENBDT_V_VALORES_ENUMERADOS");
			strSelect.append(" WHERE TIPO = '");
			strSelect.append(CenOpeShared.getRelaInterfSgmTipoEnumSolic());
			strSelect.append("'");
			
			listReg = DynamicQueryObject.executeTempSentence(header.getConn(), strSelect.toString(), false);	
			
    		if (listReg.isEmpty()) {
    			String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError15");
    			strException = getCadena(strExc);			
    			throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);
			}
			
			RegOutBD regOutBD = null;
			boolean booExiste = false;
			
			for (int sol = 0; sol < listReg.size() && !booExiste ;sol++) {
				
				regOutBD = (RegOutBD)listReg.get(sol);
				if (regOutBD.getString().equals(strSolicitante)) {
					booExiste = true;
				}					
			}	
				
			if (!booExiste) {
    			String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError15");
    			strException = getCadena(strExc);			
    			throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);					
			}
    	}
    	
    	Log.getInstance().trace("** VALIDACIÓN: Campo EquipoAfectado **");
    	
    	if (strEmpty.equals(strEquipoAfec)) {
    		Log.getInstance().trace("EquipoAfectado = null");
    		String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError8");
			strException = getCadena(strExc);			
			throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);
    	} else {
    		Log.getInstance().trace("EquipoAfectado = "+strEquipoAfec);
    		String strWhere = "";
    		
    		// A hierarchical query that starts at the affected equipment and follows
    		// cod_funcional_padre upwards, limited to num_nivel <= 10. The list therefore holds
    		// the equipment followed by its ancestors.
    		strWhere = "num_nivel <= 10 start with cod_funcional = '"+ escapeSql(strEquipoAfec) + "' connect by prior cod_funcional_padre = cod_funcional";
			List lElem = CenbdeElementos.search(header.getConn(), strWhere, "");
			
			if (lElem.isEmpty()) {
				Log.getInstance().trace("EquipoAfectado = NO EXISTE en CENBDE_ELEMENTOS");
				String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError16");
				strException = getCadena(strExc);			
				throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);					
			} else {
				booElemPadre = false;
				// The installation must appear among those rows, and the loop stops at the first
				// match. Row 0, the starting equipment, is kept for the state check. Example:
				// equipment EQ under AREA under installation INST returns EQ, AREA, INST; the
				// match on INST passes and pElemAfect is EQ.
				for (int e =0;e<lElem.size() && !booElemPadre;e++) {
					CenbdeElementos pElem = (CenbdeElementos) lElem.get(e);
					if (strInstalBdiSap.equals(pElem.getCodFuncional())) {
						booElemPadre = true;
					}
					
					if (e == 0) {
						pElemAfect = pElem;
					}
				}
				
				if (!booElemPadre) {
					Log.getInstance().trace("EquipoAfectado = NO ES HIJO DE LA INSTALACIÓN ");
					String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError16");
					strException = getCadena(strExc);			
					throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);									
				}
				
				// lIds[1] is filled only when the equipment is not deleted, getCodEstadoDisponible
				// is false and it is active. Otherwise it stays 0, and insertRelaEvAct stores that
				// 0.
				if (!(pElemAfect.getCodEstadoBorrado()) && !(pElemAfect.getCodEstadoDisponible()) && (pElemAfect.getCodEstadoActivo())) {
					long lIdElemAfect = pElemAfect.getIdSecuencialElementos();
					lIds[1] = lIdElemAfect;						
				}					
			}						
    	}
    	
    	Log.getInstance().trace("** VALIDACIÓN: Campo NumCandado **");

		booFind = false;
		// NumCandado and PersonaLlave are mandatory only for installations listed in this
		// comma-separated setting. Spaces are removed first, so "INST1, INST2" yields INST1 and
		// INST2, and installation INST2 matches exactly.
		strCodFuncAlmacSubt = CenOpeShared.getRelaInterfSgmCodFuncAlmacSubt();
		strCodFuncAlmacSubt = strCodFuncAlmacSubt.replace(" ", "");
		
		String[] parts = strCodFuncAlmacSubt.split(",");
		for (int i=0; i < parts.length && !booFind; i++) {
			if (strInstalBdiSap.equals(parts[i])) {
				booFind = true;
			}			
		}
		
		if (booFind) {			
			if (strEmpty.equals(strNumCand)) {
				Log.getInstance().trace("NumCandado = null");
				String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError17");
				strException = getCadena(strExc);			
				throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);	
			} else {
				Log.getInstance().trace("NumCandado = "+strNumCand);
			}				
		}

    	Log.getInstance().trace("** VALIDACIÓN: Campo PersonaLlave **");

		booFind = false;
		// The same cleaned list is split again to decide whether PersonaLlave is mandatory.
		String[] parts2 = strCodFuncAlmacSubt.split(",");
		for (int i=0; i < parts2.length && !booFind; i++) {
			if (strInstalBdiSap.equals(parts2[i])) {
				booFind = true;
			}			
		}
		
		if (booFind) {			
			if (strEmpty.equals(strPersLlave)) {
				Log.getInstance().trace("PersonaLlave = null");
				String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError18");
				strException = getCadena(strExc);			
				throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);				
			} else {
				Log.getInstance().trace("PersonaLlave = "+strPersLlave);
			}				
		}
		
		// A non-empty PersonaLlave is checked even when it is optional: it must exist as a login
		// and be allowed on the installation by checkPersonaLlaveValid.
		if (strPersLlave !=  null && !(strPersLlave.equals(""))) {
			List lUsers = GcssUser.search(header.getConn(), "LOGIN_NAME = '"+escapeSql(strPersLlave)+"'", "");
			if (lUsers.isEmpty()) {
				String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError18");
				strException = getCadena(strExc);			
				throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);
			} else {
				GcssUser pUser = (GcssUser) lUsers.get(0);
				lIds[3] = pUser.getUserId();

				if (!checkPersonaLlaveValid(header, lIdSecElem, pUser.getUserId())) {
					String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError24");
					strException = getCadena(strExc);			
					throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);
				}
			}
		 }   	    	

		Log.getInstance().trace("** VALIDACIÓN: Campo Autorizante **");
    	
    	if (strEmpty.equals(strAutorizante)) {
    		Log.getInstance().trace("Autorizante = null");
    		String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError9");
			strException = getCadena(strExc);			
			throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);    		
    	} else {
    		Log.getInstance().trace("Autorizante = "+strAutorizante);
			// Autorizante is always required and must exist as a login; its id goes to lIds[4].
			List lUsers = GcssUser.search(header.getConn(), "LOGIN_NAME = '"+escapeSql(strAutorizante)+"'", "");
			if (lUsers.isEmpty()) {
				String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError19");
				strException = getCadena(strExc);			
				throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);
			} else {
				GcssUser pUser = (GcssUser) lUsers.get(0);
				lIds[4] = pUser.getUserId();
			}
    	} 
		
		Log.getInstance().trace("** VALIDACIÓN: Campo Accion **");
		
		if (strEmpty.equals(strAccion)) {
    		Log.getInstance().trace("Accion = null");
    		String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError10");
			strException = getCadena(strExc);			
			throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);    		
    	} else if (!(strAccion.equals("A"))) {
    		String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError21");
			strException = getCadena(strExc);			
			throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);    		
    	} else {
    		Log.getInstance().trace("Accion = "+strAccion);
    	}
		
    	Log.getInstance().trace("** VALIDACIÓN: Campo Estado **");
		
		// Only the state 1 is accepted; any other non-empty value raises Error22.
		if (strEmpty.equals(strEstado)) {
    		Log.getInstance().trace("Estado = null");
    		String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError11");
			strException = getCadena(strExc);			
			throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);    		
    	} else if (!(strEstado.equals("1"))) {
    		/*Valor del Estado no permitido*/
    		String strExc = ((CenOpeResourceBundle)errorBundle).getString("XMLInterfSGMError22");
			strException = getCadena(strExc);			
			throw new BusinessRuleException(strException, ERROR_BUSSINES_CODE);    		
    	} else {
    		Log.getInstance().trace("Estado = "+strEstado);
    	}

		// Returned only when every check above passed.
		return lIds;
		    	
    }
    
	/*
	 * Duplica las comillas simples de un valor que se concatena en una sentencia SQL.
	 */
	private static String escapeSql(String strValor) {
		// Example: AB'C becomes AB''C, so the value stays inside its quoted SQL literal. null
		// passes through as null.
		return strValor == null ? null : strValor.replace("'", "''");
	}
    
	/**
	 * Builds one fragment of the form space, field label, colon, formatted value and period. The
	 * field's type code picks how the value is formatted.
	 */
	private static String getDesApunte(CenopeRelaDatosPropios dpDB, String strValEnum, String strUserName, String strValor,
			ResourceBundle errorBundle){
		StringBuffer desApunte = new StringBuffer();
		
		String sDesValor = "";
		
		desApunte.append(" ");
		// BOO: the value 1 maps to the yes literal and any other value to the no literal. A null
		// value leaves the value text empty.
		if( dpDB.getCodTipoCampo().compareTo("BOO") == 0 ){
			if (strValor != null) {
				if ( strValor.compareTo("1")==0 ) {
					sDesValor = ((CenOpeResourceBundle)errorBundle).getString("RelaEvActLiteralSi");
				} else {
					sDesValor = ((CenOpeResourceBundle)errorBundle).getString("RelaEvActLiteralNo");
				}
			}
		//Tipo fecha
		}else if( dpDB.getCodTipoCampo().compareTo("DAT") == 0 ) {
			// DAT: a value in yyyyMMdd HHmmss form is rewritten as dd/MM/yyyy HH:mm; text that
			// does not parse is shown unchanged.
			SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMdd HHmmss");
			SimpleDateFormat timeFormatFinal = new SimpleDateFormat("dd/MM/yyyy HH:mm");
			try{
				java.util.Date dFecha= timeFormat.parse(strValor);
				sDesValor = timeFormatFinal.format(dFecha);
			}catch(ParseException e){
				sDesValor = strValor;
			}
		//Tipo Enumerado
		}else if( dpDB.getCodTipoCampo().compareTo("ENU") == 0 ){
			// ENU and PER prefer the looked-up enumeration text or user name, and fall back to the
			// raw value when that is null.
			if( strValEnum != null ){
				sDesValor = strValEnum;
			}else{
				sDesValor = strValor;
			}
			//Persona
		}else if( dpDB.getCodTipoCampo().compareTo("PER") == 0 ){
			if( strUserName != null ){
				sDesValor = strUserName;
			}else{
				sDesValor = strValor;
			}
		}else{
			sDesValor = strValor;
		}	
		// Example: label Candado with value L7 gives " Candado: L7.".
		desApunte.append(dpDB.getDesCampoPropio()+": "+ sDesValor);
		desApunte.append(".");
		return desApunte.toString();
	}
    
	private static String getCadena(String strTexto) throws CenBusinessRuleException {
		String strResult = "";
		long 		strLongitud  = 0L;
		
	
		// Pads the message with spaces when it is shorter than the configured length. The loop
		// runs from the current length up to the limit inclusive, so length 10 with limit 15 adds
		// six spaces and gives 16 characters. Longer messages, and those exactly at the limit, are
		// returned unchanged.
		strLongitud = strTexto.length();
		if (strLongitud < CenOpeShared.getRelaWSDLLongMsjEvConDesc())
		{
			for(long i = strLongitud; i <= CenOpeShared.getRelaWSDLLongMsjEvConDesc(); i++)
				strTexto=strTexto.concat(" ");
		}
		strResult = strTexto;
		return strResult;
		
	}
    
	/**
	 * Genera el CenRqHeaderData con todos los datos necesarios para hacer llamadas.
	 * @param header    El Objeto
	 * @param conn,     La conexi\u00f3n. ;
	 */
	public static void fillHeader(CenRqHeaderData header,
			Connection conn, ResourceBundle errorBundle) {
		
		// Builds the header from the interface properties file: language, country, a user holding
		// only the login name, and a profile id. The profile id must be numeric, or Long.parseLong
		// throws NumberFormatException.
		PropertiesLoader propertiesLoader = null;
		Properties       prop             = null;
		String           strLanguageCode  = null;
		String 			 strCountryCode   = null;
		String			 strLoginName	  = null;
		String			 strProfile		  = null;
		propertiesLoader = PropertiesLoader.getInstance();
		prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
		strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
		strCountryCode  = prop.getProperty(CTE_COUNTRY_CODE);
		strLoginName    = prop.getProperty(CTE_USER_ID);
		strProfile		= prop.getProperty(CTE_PROFILE);
		User user = new User();
		user.setName(strLoginName);
		Language language = new Language();
		language.setLanguageCode(strLanguageCode);
		Country country = new Country();
		country.setCountryCode(strCountryCode);
		Profile profile = new Profile();
		profile.setId(Long.parseLong(strProfile));
		
		// Every later method reads the connection back from here through header.getConn().
		header.setConn(conn);
		header.setErrBundle(errorBundle);
		header.setUser(user);
		header.setLanguage(language);
		header.setProfile(profile);
		header.setCountry(country);
		header.setLog(Log.getInstance());
	}
	
	/**
	 * Obtiene y completa el ErrorBundle de OPE
	 * @return ResourceBundle.
	 * @throws CenBusinessRuleException.
	 */
	public static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException {
		// Uses the same language and country properties as fillHeader for the locale. Callers cast
		// the result to CenOpeResourceBundle, so the configured base name must resolve to that
		// type.
		ResourceBundle  errorBundle     = null;
		PropertiesLoader propertiesLoader = null;
		Properties	      prop		      = null;
		String bundleClass                = null;
		String           strLanguageCode  = null;
		String 			 strCountryCode   = null;
		
		//Cargamos el Properties con los nombres de los Bundles
		propertiesLoader = PropertiesLoader.getInstance();
		//Obtenemos bundle Base
		prop = propertiesLoader.getProperties(SZ_OPE_PROPERTIES_BUNDLE);
		bundleClass = SZ_BUNDLE_PACKAGE+CHAR_POINT+prop.getProperty(CTE_BUNDLE_NAME);
		//Cargamos el Properties con los datos que utilizamos varias veces		
		prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
		strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
		strCountryCode  = prop.getProperty(CTE_COUNTRY_CODE);
		errorBundle = CenOpeResourceBundle_es.getBundle(bundleClass,new Locale (strLanguageCode,strCountryCode));
		return errorBundle;
	}
	
	public static Document getDocument(String strXml) throws BusinessRuleException  {

		Document doc = null;
		try
		{
			// A non-validating parser with external general entities, external parameter entities
			// and external DTD loading all switched off, so the document is built from the given
			// string alone.
			SAXBuilder builder2 = new SAXBuilder(false);
			// No se resuelven entidades ni DTD externos
			builder2.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder2.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder2.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			StringReader readerAux = null;
			InputSource sourceAux = null;
			readerAux = new StringReader(strXml);
			sourceAux = new InputSource(readerAux);
			doc = builder2.build(sourceAux);
		}
		catch(IOException error)
		{
			error.printStackTrace();
			// IO and JDOM failures both become a BusinessRuleException whose description is the
			// InvalidXMLFormat key; addEvent passes that key on as both key and message.
			throw new BusinessRuleException(_INVALID_XML_FORMAT, ERROR_BUSSINES_CODE);
		}
		catch(JDOMException e)
		{
			e.printStackTrace();
			throw new BusinessRuleException(_INVALID_XML_FORMAT, ERROR_BUSSINES_CODE);
		}
		return doc;
		
	}
	
	/**
	 * With no rule rows for the installation element, any key person is accepted. Otherwise the
	 * user's profile nodes are compared against the semicolon-separated list, stopping at the
	 * first match. Example: list 3;7;12 with user nodes 5 and 7 gives true at 7; a user with no
	 * profile rows gives false.
	 */
	private static boolean checkPersonaLlaveValid(CenRqHeaderData header, long lIdSecElem, long lUserId) throws SQLException {

		String strNodoAux       = "";
		String sIdPerfilNodes   = "";
		String sIdPerfilNode    = "";
		StringTokenizer strNodos =  null;
		boolean lbSeguir 	    =  true;
		boolean lbIsValid		=  false;
		CenopeRelaPersLlaveVal  pPersLlaveVal  = null;
		CenbdtConfigUsuSyp configUsuSyp = null;
		
		List lPersLlaveVal = CenopeRelaPersLlaveVal.search(header.getConn(), "ID_SECUENCIAL_ELEMENTOS = "+lIdSecElem, "");
		//Si no tengo configuración para el elemento, ponemos a true
		if (lPersLlaveVal.isEmpty()) {
			
			lbIsValid = true;
			
		} else {
		
			List lCenbdtConfigUsuSypl = CenbdtConfigUsuSyp.search(header.getConn(), "USER_ID = "+lUserId, "");	    	
			
			if (!lCenbdtConfigUsuSypl.isEmpty()) {
				for (int i = 0; i < lCenbdtConfigUsuSypl.size() && lbSeguir; i++) {
					
					configUsuSyp = (CenbdtConfigUsuSyp) lCenbdtConfigUsuSypl.get(i);	
					sIdPerfilNode = Long.toString(configUsuSyp.getIdPerfilNode());
	
					// Only the first rule row for the element is used, and it is re-read on each
					// pass over the user's profile rows.
					pPersLlaveVal  = (CenopeRelaPersLlaveVal) lPersLlaveVal.get(0);
					sIdPerfilNodes = pPersLlaveVal.getIdPerfilNodes();
								
					strNodos = new StringTokenizer(sIdPerfilNodes,";");
					
					while (strNodos.hasMoreTokens() && lbSeguir) {
					
						strNodoAux = strNodos.nextToken();
						
						if( sIdPerfilNode.equals(strNodoAux) ) {
							lbIsValid = true;
							lbSeguir  = false;
							
						}
						
					}
					
				}			
			}

		}

		return lbIsValid;

	}
	
}

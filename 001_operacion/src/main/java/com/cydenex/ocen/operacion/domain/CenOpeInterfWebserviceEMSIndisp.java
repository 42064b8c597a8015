package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpeInterfWebServiceHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class CenOpeInterfWebserviceEMSIndisp {
	
	//private static variables definition --begin
	private static final String NAME_METHOD = "CENOPE_MET_GET_INDISP_EMS_OCEN_WEBSERVICE";
	private static final String NAME_QUERY = "CENOPE_QRY_GET_INDISP_EMS_OCEN_WEBSERVICE";
    //error codes
	// general message of unespected error.
	private static final int ERROR_BUSSINES_CODE = -100; 

	private static final String CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	private static final String ERROR_GENERAL_SERVER_OCEN = "ErrorGeneralServOCEN";

	/** This method returns an collection in a xml format with all the information about the striped attributes of the XML passed in the afirmation
	 * it called internally by several protected and private methods which represents the differente attributes and representative types
	 * of the XML   
	 * It get the information about indisp
	 * @param	String strXmlData --> the string which contain de XML information 
	 * @return 	List with  String --> is an string in a xml format with all the information about the striped attributes of the XML passed in the afirmation
	 * @throws		CenBusinessRuleException exception with a error generated while storing or explore bbdd
	 */
	public static ArrayList getInformationIndisp( String strXmlData ) throws CenBusinessRuleException
	{
		Document doc = null;
        CenRqHeaderData header = null;
        String strXml = "";
        ArrayList aDataOut = new ArrayList();
        Connection conn = null;
        ResourceBundle errorBundle = null;
        
        try {
        	// se obtiene la conexion y se rellena la cabecera.
        	errorBundle = CenOpeInterfWebServiceHelper.getErrorBundleOPE();
        	conn = CenOpeInterfWebServiceHelper.getConnection( errorBundle );
        	header= new CenRqHeaderData();
        	CenOpeInterfWebServiceHelper.fillHeader( header, conn, errorBundle );
        	
        	// se parsea el fichero XML a un documento 
        	doc = CenOpeInterfWebServiceHelper.getDocument( strXmlData, true, errorBundle );
        	
        	strXml = processDoc( doc, header, errorBundle );
        	// la cadena resultante se convierte a una ArrayList
            Log.getInstance().info("**** XML RESULT**** --> " + strXml);
        	// The returned list always holds exactly one string, the complete XML result or "".
        	aDataOut.add( strXml );
	    } catch (BusinessRuleException e) {
	        // All failures reach the caller as CenBusinessRuleException with code -100. Business
	        // errors keep their message text.
	        throw new CenBusinessRuleException( ERROR_BUSSINES_CODE, e.getErrorDescription(), e.getErrorDescription() );
	    } catch (GcqsQuerySystemException e) {
	        Log.getInstance().error( e.getMessage() );
			String sKEY = "ErrorWhileOperatingDatabase";
			throw new CenBusinessRuleException( ERROR_BUSSINES_CODE, sKEY, e.getMessage() );
	    } catch (SQLException e) {
	        Log.getInstance().error( e.getMessage() );
			String sKEY = CANT_MAKE_ACTION_IN_TABLE;
			throw new CenBusinessRuleException( ERROR_BUSSINES_CODE, sKEY, e.getMessage() );
	    } finally {
	        // The connection is released on every path, including after exceptions.
	        if ( conn != null ) {
	            CenOpeInterfWebServiceHelper.liberarConexion( conn );
	        }
	    }
	    
		return aDataOut;
	}


	/**
	 *  With doc, it reads the filter values (parameter type, dates and installations), validates them and
	 *  queries the indisp information in blocks of up to 1000 installations.
	 * 
	 * @param	Document doc --> document with all infotmation readed from XML.
	 * @param	CenRqHeaderData header --> object that contains header information of xml file.
	 * @param	ResourceBundle errorBundle --> resource bundle.
	 * @return	String --> String with all the indisp information.
	 * @throws	BusinessRuleException exception.
	 *          GcqsQuerySystemException exception.
	 *          SQLException exception.
	 */
	private static String processDoc( Document doc, CenRqHeaderData header, ResourceBundle errorBundle ) 
		throws BusinessRuleException, GcqsQuerySystemException, SQLException	
	{
		
		String strNodoRaiz = "filtro";
		String strInstalaciones = "";
		
		String strFecIni = "";
		String strFecFin = "";
		String strXmlResult = "";
		String sInstal = "";
		StringBuffer sXmlBuffer= new StringBuffer();
		String strTipoParam = "";
		
		// posiciones y contador para separar las instalaciones.
		int iPosIni = 0; 
		int iPosFin = 0;
		int iCont = 0;
		Calendar calIni = null;
		Calendar calFin = null;
		long lVueltas = 0;
		
		// vector arguments
		List vecArguments = new Vector(5);
		List vecArgs = new Vector();
			
		
		Node parentNode = DOMHelper.getNodeByKey(doc, strNodoRaiz);
		// Tipo de parametro
		strTipoParam = CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode, "tipo_parametro");
		
		
		// Fecha inicio
		strFecIni = CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode, "fec_ini");
		
		
		// Fecha fin
		strFecFin = CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode, "fec_fin");
		
		
		// Array de las instalaciones.
		strInstalaciones = CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode, "array_instalaciones");
		
		
		// Comprobramos los datos que deben de ser obligatorios.
		 // -1- Se comprueba el tipo de parametro.
		if ( strTipoParam != null && !strTipoParam.equals("3") ) {
			// Only tipo_parametro "3" belongs to this interface. A missing value is accepted.
			throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString( "XMLNoCorrespondeConInterfIndisp" ), ERROR_BUSSINES_CODE);
		}
		 // -2- Se comprueban los obligatorios, instalaciones.
		if ( strInstalaciones == null ) {
			throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString( "InfObligInstal"), ERROR_BUSSINES_CODE);
		}
		// si no existe valor de fecha inicio se toma la fecha del sistema.
		if ( strFecIni == null ) {
			// A missing start date defaults to the system date.
			strFecIni = CenOpeInterfWebServiceHelper.getSystemDate( header, false );
		}
		
		
		// se comprueba que la fecha inicio tenga un formato correcto.
		calIni = CenOpeInterfWebServiceHelper.convertStringToCalendar( strFecIni, errorBundle );
		
		// Se comprueba si fecha inicio es mayor que la fecha actual.
		if ( CenOpeInterfWebServiceHelper.compareDate( calIni, Calendar.getInstance() ) ) {
			throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString( "FechaBusquedaMayorActual" ), ERROR_BUSSINES_CODE);
		}
		
		
		// si se informa el valor de fecha fin.
		if ( strFecFin != null ) {
			// fecha fin tiene buen formato.
			calFin = CenOpeInterfWebServiceHelper.convertStringToCalendar( strFecFin, errorBundle );
			// comprobamos si fecha inicio es mayor que fecha fin.
			if ( CenOpeInterfWebServiceHelper.compareDate( calIni, calFin ) ) {
				//error: fecha inicio mayor que fecha fin.
				throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString( "FechaInicioMayorFechaFin" ), ERROR_BUSSINES_CODE);
			}
		}
				
		
		// se eliminan los espacios en blanco, si los hubiera.
		for ( int k = 0; k < strInstalaciones.length(); k ++ ) {
			// se omiten los espacios en blanco.
				if ( strInstalaciones.charAt(k) != ' ' ) {
					sInstal = sInstal.concat( String.valueOf( strInstalaciones.charAt(k) ) );
				}
		}
		
			
		// After spaces are removed, "0" on its own means every installation of the area.
		if ( sInstal.equals("0") ) {
			// se cargan todas las instalaciones.
			sInstal = CenOpeInterfWebServiceHelper.getAllGroupForArea(header , true);
		}
		
		// se cuentan las instalaciones introducidas mediante el uso de una coma como separador.
		int numInstal = sInstal.split( ",", -1 ).length;

				
		// se crea un array de instalaciones con tamaño inicial 1000.
		String[] strInstal = new String[1000];
					
		// se recorre todo el array de instalaciones.
		while ( iPosFin >= 0 ) {
				
			// Se recogen las instalaciones de existir mas de una separadas por coma. Si no, será sólo una.
			iPosFin = sInstal.indexOf(',');
			
			// Once all full blocks of 1000 have run, the last block is sized to the remainder so
			// the array holds no empty slots. With 2350 installations, two full blocks leave
			// lVueltas at 2, which equals 2350/1000, so a 350-slot array is created. With 800,
			// this happens on the very first pass.
			if ( lVueltas == numInstal/1000 && (numInstal%1000) > 0 && iCont ==0 ) {
				strInstal = new String[numInstal%1000];
			}
					
			// se chequea si existe una segunda instalacion separado por una coma.
			if ( iPosFin >= 0 ) {
					
				// existe mas de una instalacion.
				strInstal[iCont] = sInstal.substring( iPosIni, iPosFin );
					
				// se coge la parte restante.
				sInstal = sInstal.substring( iPosFin+1, sInstal.length() );
				iCont ++;		
				
			} else {
					
				// se guarda la ultima instalación.
				strInstal[iCont] = sInstal.substring( iPosIni, sInstal.length() );
				iCont ++;
			}
					
			// A full block of 1000 is queried here and all per-block state is reset. If the count
			// is an exact multiple of 1000, the last block is sent here, iCont ends at 0 and the
			// call after the loop is skipped.
			if ( (iCont)%1000 == 0 ) {
				lVueltas = lVueltas+1;
				// se ejecuta la query y se vuelve a a inicializar el vector y cont
				sXmlBuffer = new StringBuffer( executeQuery( header, sXmlBuffer.toString(), vecArguments, vecArgs, strInstal, strFecIni, strFecFin, errorBundle ) ); 
				// executeQuery adds to these lists by index, so each block needs fresh lists
				// rather than reusing the previous ones.
				vecArguments = new Vector(5);
				vecArgs = new Vector();
				strInstal = new String[1000];
				iCont = 0;
			}		
		}
		
		// hay en el vector menos de 1000 instalaciones, se ejecuta query
		if ( iCont > 0 ) {
			
			sXmlBuffer = new StringBuffer( executeQuery( header, sXmlBuffer.toString(), vecArguments, vecArgs, strInstal, strFecIni, strFecFin, errorBundle ) );
		}
		
		// The closing tag is added only when some block produced rows; with no content in any
		// block the request fails with NoExistenIndisp.
		if ( sXmlBuffer.toString() != null && !sXmlBuffer.toString().equals("") ) {
			// añade el tag de cierre de result.
			sXmlBuffer.append("</result>");
			// Se valida que se genere un xml valido.
			strXmlResult = CenOpeInterfWebServiceHelper.getXMLString( CenOpeInterfWebServiceHelper.getDocument( sXmlBuffer.toString(), false, errorBundle), header);		
		} else {
			throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString( "NoExistenIndisp" ), ERROR_BUSSINES_CODE );
		}
				
		return strXmlResult;
	}
	
	
	/**
	 * Execute the query to obtain indisponibilities
	 *  
	 * @param	CenRqHeaderData header --> object that contains header information of xml file.
	 * @param 	String strXml --> string xml used to save all the information.
	 * @param 	vecArguments
	 * @param 	vecArgs
	 * @param 	strInstal
	 * @param 	strFecIni
	 * @param   strFecFin
	 * @param	ResourceBundle errorBundle --> resource bundle.
	 * @return	String --> String with all the indisp information.
	 * @throws	BusinessRuleException exception.
	 */
	private static String executeQuery( CenRqHeaderData header, String strXml, List vecArguments, List vecArgs,  String[] strInstal, String strFecIni, String strFecFin, ResourceBundle errorBundle ) throws BusinessRuleException {
		// variable GCQS query system
		GcqsQuerySystem querySystem = null;
		String strFecHorEnvio  = "";
		String strFecIniAux = strFecIni;
		String strFecFinAux = strFecFin;
		String strXmlAux = strXml;
		long lNumReg = 0;
		boolean bSuperaMaxRows = false;
		
		// resultset.
		ResultSet rsQuery = null;
		
		try {
			
			// Checks the block's installations against the database before the query runs.
			CenOpeInterfWebServiceHelper.instalCorrect( strInstal, header.getConn(), errorBundle );
			// incluyo las variables al vector.
			vecArguments.add( 0, strInstal );
			vecArguments.add( 1, String.valueOf(1) );
			
			// 		fec_fin_ind opcional
			if ( strFecFinAux != null ) {
				CenOpeInterfWebServiceHelper.isFormatCorrect( strFecFinAux, false, errorBundle );
				vecArguments.add( 2, String.valueOf(1) );
			
			} else {
				vecArguments.add( 2, String.valueOf(0) );
			}
			if ( strFecFinAux != null) {
				vecArguments.add( 3, strFecFinAux );
			} else {
				vecArguments.add( 3, "" );
			}
			CenOpeInterfWebServiceHelper.isFormatCorrect( strFecIniAux, true, errorBundle );
			vecArguments.add( 4, strFecIniAux );
			
			// The argument list is wrapped in an outer list, which is cast to Vector, so callers
			// must pass Vector instances.
			vecArgs.add( vecArguments );
			querySystem = new GcqsQuerySystem( NAME_METHOD, (Vector) vecArgs, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode() );
			querySystem.setConnection( header.getConn() );
			querySystem.execute();
			rsQuery = querySystem.getResultSet( NAME_QUERY );
			// se rellena el results
			while ( rsQuery.next() && !bSuperaMaxRows ) {
				
				// se comprueba si se supera el numero de maximo de indisp a recuperar, en caso de superarse
				// se marca la bandera.
				lNumReg++;
				
				// The row limit is counted inside each call, so it applies per block of up to 1000
				// installations, not to the whole request.
				if ( lNumReg <= CenOpeShared.getMaxRowsIndispEMSOCEN() ) {
					// se recuperan las distintas fechas.
					
					Timestamp dtFecHorEnvio = rsQuery.getTimestamp( "FEC_HOR_ENVIO_TS" );	
					Timestamp dtFecIni = rsQuery.getTimestamp( "FEC_HOR_INI_TS" );
					Timestamp dtFecFin = rsQuery.getTimestamp( "FEC_HOR_FIN_TS" );
					strFecHorEnvio = "";
					strFecFinAux = "";
					strFecIniAux = "";
					
					if ( dtFecHorEnvio != null ) {
						strFecHorEnvio = CenOpeInterfWebServiceHelper.convertDateToString( new Date ( dtFecHorEnvio.getTime() ) );
					}
					
					if ( dtFecFin != null ) {
						strFecFinAux = CenOpeInterfWebServiceHelper.convertDateToString( new Date ( dtFecFin.getTime() ) );
					}
					
					if ( dtFecIni != null ) {
						strFecIniAux = CenOpeInterfWebServiceHelper.convertDateToString( new Date ( dtFecIni.getTime() ) );
					}
						
					
					// si es la primera vez.
					if ( strXmlAux == null || strXmlAux.equals("")) {
						strXmlAux = strXmlAux.concat( "<?xml version='1.0' encoding='ISO-8859-1' ?>" );
						strXmlAux = strXmlAux.concat( "<result>" );
					}
					strXmlAux = strXmlAux.concat( "<indisp>" );
					strXmlAux = strXmlAux.concat( "<cod_indisp>" + CenOpeInterfWebServiceHelper.escapeXml( rsQuery.getString("COD_INDISP") ) + "</cod_indisp>" );
					strXmlAux = strXmlAux.concat( "<cod_estado>" + CenOpeInterfWebServiceHelper.escapeXml( rsQuery.getString("COD_INGE_ESTADO_IND") ) + "</cod_estado>");
					strXmlAux = strXmlAux.concat( "<fec_hor_envio>" + strFecHorEnvio + "</fec_hor_envio>");
					strXmlAux = strXmlAux.concat( "<fec_ini>" + strFecIniAux + "</fec_ini>" );
					strXmlAux = strXmlAux.concat( "<fec_fin>" + strFecFinAux + "</fec_fin>" );
					strXmlAux = strXmlAux.concat( "<cod_instalacion>" + CenOpeInterfWebServiceHelper.escapeXml( rsQuery.getString( "COD_NODO_ASOCIADO" ) ) + "</cod_instalacion>" );
					strXmlAux = strXmlAux.concat( "<cod_unidad_fisica>" + CenOpeInterfWebServiceHelper.escapeXml( rsQuery.getString( "COD_UNIDAD_FISICA" ) ) + "</cod_unidad_fisica>" );
					strXmlAux = strXmlAux.concat( "<pot_neta>" + rsQuery.getDouble( "POT_NOMINAL" )+ "</pot_neta>" );
					strXmlAux = strXmlAux.concat( "<unidad_potencia>" + CenOpeShared.getUnidadPotencia() + "</unidad_potencia>" );
					// Markup and control characters in the comment are escaped before it is embedded in the
					// XML.
					strXmlAux = strXmlAux.concat( "<comentario>" + DOMHelper.escapeControlChars( CenOpeInterfWebServiceHelper.escapeXml( rsQuery.getString( "DES_COMENTARIO" ) ) )+ "</comentario>" );
					strXmlAux = strXmlAux.concat( "<version>" + rsQuery.getLong( "NUM_VERSION" ) + "</version>" );
					strXmlAux = strXmlAux.concat( "<periodo_ini>" + rsQuery.getLong( "PERIODO_INI" ) + "</periodo_ini>" );
					strXmlAux = strXmlAux.concat( "<periodo_fin>" + rsQuery.getLong( "PERIODO_FIN" ) + "</periodo_fin>" );
					strXmlAux = strXmlAux.concat( "<cod_inge>" + CenOpeInterfWebServiceHelper.escapeXml( rsQuery.getString( "COD_INGE_DETALLE_USU" ) ) + "</cod_inge>" );
					strXmlAux = strXmlAux.concat( "</indisp>" );
				} else {
					// Se han superado el numero de indisponibilidades, se llama al metodo creaErrores() para incluir el mensaje
					// de MAX_ROWS_INDISP_EMS_OCEN
					strXmlAux = CenOpeInterfWebServiceHelper.creaErrores( strXmlAux, "" );
					//se marca la bandera.
					bSuperaMaxRows = true;
				}
			}
			
		} catch (GcqsQuerySystemException e) {
			throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString( "ErrorGeneralServOCEN" ), ERROR_BUSSINES_CODE);
		} catch (SQLException e) {
	        throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString( "ErrorGeneralServOCEN" ), ERROR_BUSSINES_CODE);
	    } finally {
	        // close resultset and maybe clean statements.
	        if ( rsQuery != null ) {
	            try {
	                rsQuery.close();
	            } catch (SQLException e) {
	            	throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString( "ErrorGeneralServOCEN" ), ERROR_BUSSINES_CODE);
	            }
	        }
	        if ( querySystem != null ) {
	            try {
	                querySystem.closeStatements();
	            } catch (SQLException e) {
	            	throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString( "ErrorGeneralServOCEN" ), ERROR_BUSSINES_CODE);
	            }
	        }
	    }
	    
		return strXmlAux;
	}
	
}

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
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class CenOpeInterfWebservicePGAInge
{
	private final static String NAME_METHOD = "CENOPE_MET_GET_INGES_EMS_OCEN_WEBSERVICE";
	private final static String NAME_QUERY = "CENOPE_QRY_GET_INGES_EMS_OCEN_WEBSERVICE";
	private final static String NAME_METHOD_INDISP = "CENOPE_MET_GET_INDISP_ASOC_FOR_TRAMO";
	private final static String NAME_QUERY_INDISP = "CENOPE_QRY_GET_INDISP_ASOC_FOR_TRAMO";
	private final static int ERROR_BUSSINES_CODE = -100;
	private final static String CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	private final static String ERROR_GENERAL_SERVER_OCEN = "ErrorGeneralServOCEN";
	
	public static ArrayList getInformationInGe(String strXmlData) throws CenBusinessRuleException {

		// XML document
		Document doc = null;
		
		// Para cargar los datos de cabecera
		CenRqHeaderData header = null;
		
		String strXml = "";
		ArrayList aDataOut = new ArrayList();
		
		// Conexion
		Connection conn = null;
		
		// referencia a un resource bundle concreto
		ResourceBundle errorBundle = null;
		
		try {
			errorBundle = CenOpeInterfWebServiceHelper.getErrorBundleOPE();
			conn = CenOpeInterfWebServiceHelper.getConnection(errorBundle);
			header = new CenRqHeaderData();
			CenOpeInterfWebServiceHelper.fillHeader(header, conn, errorBundle);
			doc = CenOpeInterfWebServiceHelper.getDocument(strXmlData, true, errorBundle);
			strXml = processDoc(doc, header, errorBundle);
			// The full result XML is written to the log at info level.
			Log.getInstance().info("**** XML RESULT**** --> " + strXml);
			// The list always holds exactly one element, the result string, which is empty when
			// nothing was built.
			aDataOut.add(strXml);
		} catch (BusinessRuleException e) {
			Long error = e.getErrorCode();
			// The Long error code is narrowed to int, and the description is passed for both
			// message arguments.
			throw new CenBusinessRuleException(Integer.valueOf(error.intValue()).intValue(), e
				.getErrorDescription(), e.getErrorDescription(), true);
		} catch (GcqsQuerySystemException e){
			Log.getInstance().error(e.getMessage());
			String sKEY = "ErrorWhileOperatingDatabase";
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, e.getMessage());
		} catch (SQLException e){
			Log.getInstance().error(e.getMessage());
			String sKEY = CANT_MAKE_ACTION_IN_TABLE;
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, e.getMessage());
		} finally {
			try {
	          if (conn != null) {
	            // The commit runs in finally, so it happens after failures too. A commit error is
	            // only logged and never replaces the exception being thrown.
	            conn.commit();
	          }
			} catch (SQLException ex){
				Log.getInstance().error(
	              "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
	        }
			if (conn != null){
				// The connection is released on every path once it was obtained.
				CenOpeInterfWebServiceHelper.liberarConexion(conn);
			}
		}
		return aDataOut;
	}
	
	
	/**
	 * Se procesa el documento DOM
	 * 
	 * @param doc, documento DOM en el que se han vaciado los datos del XML
	 * @param header, variable de tipo CenRqHeaderData en la que se almacenan los datos
	 * de la cabecera.
	 * @param errorBundle, bundle con los mensajes de error.
	 * @return String, con el resultado devuelto por la aplicación.
	 * @throws BusinessRuleException, en caso de producirse algun error.
	 * @throws GcqsQuerySystemException, error producido al acceder a BBDD
	 * @throws SQLException, otro tipo de error del acceso a la BBDD.
	 */
	private static String processDoc(Document doc, CenRqHeaderData header, ResourceBundle errorBundle)
		throws BusinessRuleException, GcqsQuerySystemException, SQLException {
			
	    String strNodoRaiz = "filtro";
	    String strTipoParam = "";
	    
	    // Datos de Entrada
	    String strInstalaciones = "";
	    String strFecIni = "";
	    String strFecFin = "";
	    String strEstado = "";
	    String strDegeAsoc = "";
	    String strIndispAsoc = "";
	    String strXmlResult = "";
	    
	    // String en el que se almacenaran las instalaciones separadas por comas
	    String sInstal = "";
	    
	    // Buffer en el que se acumula el XML resultado.
	    StringBuffer sXmlBuffer = new StringBuffer();
	    
	    // Calendar es un tipo de dato para tratar fechas, en este caso se usa para comparaciones
	    // de fechas.
	    Calendar calIni = null;
	    Calendar calFin = null;
	    
	    // Posicion inicial.
	    int iPosIni = 0;
	    // Posicion final.
	    int iPosFin = 0;
	    // Contador del bucle
	    int iCont = 0;
	    // Contador de las veces que se ha de entrar.
	    long lVueltas = 0;
	    
	    
	    // para los argumentos de entrada.
	    List vecArguments = new Vector(9);
	    // para cargar el vector de arrays
	    List vecArgs = new Vector();
	    
	    Node parentNode = DOMHelper.getNodeByKey(doc, strNodoRaiz);
		strTipoParam = CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode, "tipo_parametro");
		strFecIni = CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode, "fec_ini");
		strFecFin = CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode, "fec_fin");
		strEstado = CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode, "estado");
		strDegeAsoc = CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode, "dege_asoc");
		strIndispAsoc = CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode, "indisp_asoc");
		strInstalaciones = CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode, "array_instalaciones");
		
		// Se comprueba que el tipo de parametro de entrada es INGE
	     if(strTipoParam != null && !strTipoParam.equals("1")){
	    	 throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("XMLNoCorrespondeConInterfINGE"), ERROR_BUSSINES_CODE);
	     }
	     
	    // Se comprueba que el array de instalaciones obligatorio este correcto.
		if (strInstalaciones == null){
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InfObligInstal"), ERROR_BUSSINES_CODE);
		}
		
		
		// Si no se indica fecha inicial se considera la actual
		if (strFecIni == null){
			strFecIni = CenOpeInterfWebServiceHelper.getSystemDate(header,false);
		}
		
		// Se comprueba que la fecha inicial es menor o igual a la actual
		calIni = CenOpeInterfWebServiceHelper.convertStringToCalendar(strFecIni, errorBundle);
		if(CenOpeInterfWebServiceHelper.compareDate(calIni, Calendar.getInstance())){
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("FechaBusquedaMayorActual"), ERROR_BUSSINES_CODE);
		}
		
		// The start/end order is checked only when an end date is given.
		if (strFecFin != null){
			calFin = CenOpeInterfWebServiceHelper.convertStringToCalendar(strFecFin, errorBundle);
			if(CenOpeInterfWebServiceHelper.compareDate(calIni, calFin)){
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("FechaInicioMayorFechaFin"), ERROR_BUSSINES_CODE);
			}
		}
		
		
		// Se eliminan los espacios; el parametro 0 despliega para todos los grupos.
		for(int k=0;k<strInstalaciones.length();k++){
			if(strInstalaciones.charAt(k) != ' '){
				sInstal = sInstal.concat(String.valueOf(strInstalaciones.charAt(k)));
			}
		}
		if(sInstal.equals("0")){
			sInstal = CenOpeInterfWebServiceHelper.getAllGroupForArea(header, true);
		}
		
		// numInstal sets the block sizes below, so it must equal the number of comma-separated
		// entries. Empty entries are counted too, since the loop splits at every
		// comma.
		int numInstal = sInstal.split(",", -1).length;
		
		
		// Los arrays se inicializan a mil, porque es el tope de instalaciones que se envia a la consulta.
		// si hubiese mas de mil instalaciones, habria que recoger el resto, y poner el tamano de las instalaciones
		// restante.
		String[] strInstal = new String[1000];
		/*
	     * Para que el termine en los resto proximos a mil.
	     * */
	    while (iPosFin >=0){
	    	iPosFin = sInstal.indexOf(',');
	    	// The last block's array is sized to the remainder so that it holds no unused null
	    	// slots, since the whole array is passed as query argument 0. With 2500 installations,
	    	// blocks of 1000, 1000 and 500 are built; with 3, a single array of 3 is built.
	    	if(lVueltas == numInstal/1000 && ((numInstal%1000) > 0) && iCont == 0){
	    		strInstal = new String[numInstal%1000];
	    	}
		    if (iPosFin >=0){
		    	strInstal[iCont] = sInstal.substring(iPosIni, iPosFin);
		    	sInstal = sInstal.substring(iPosFin+1,sInstal.length());
		    	
		    	iCont++;
		    } else {
		    	strInstal[iCont] = sInstal.substring(iPosIni, sInstal.length());
		    	iCont++;
		    }
		    // Para saber cuantas veces se ha de realizar la consulta en 
		    // caso de superar las mil instalaciones.
		    if(iCont % 1000 == 0 ){
		    	lVueltas++;
		    	sXmlBuffer.replace(0, sXmlBuffer.length(), executeQuery(header, sXmlBuffer.toString(), vecArguments, vecArgs,
		    			strInstal, strFecIni, strFecFin, strEstado, strDegeAsoc, strIndispAsoc, errorBundle));
 		    	vecArguments = new Vector(9);
			    vecArgs = new Vector();
			    strInstal = new String[1000];
			    iCont = 0;
		    }
		}
		if(iCont > 0){
			// Se ha de ejecutar la consulta.
			sXmlBuffer.replace(0, sXmlBuffer.length(), executeQuery(header, sXmlBuffer.toString(), vecArguments,
					vecArgs, strInstal, strFecIni, strFecFin, strEstado, strDegeAsoc, strIndispAsoc, errorBundle));			
		}
		if(sXmlBuffer.toString() != null && !sXmlBuffer.toString().equals("")){
			// executeQuery leaves the last <inge> open and this closes it. When the text contains
			// <errores>, only </result> is added; in that case creaErrores was given "</inge>".
			if(sXmlBuffer.toString().indexOf("<errores>") < 0){
				sXmlBuffer.append("</inge></result>");
			} else {
				sXmlBuffer.append("</result>");
			}
			strXmlResult = CenOpeInterfWebServiceHelper.getXMLString(CenOpeInterfWebServiceHelper.getDocument(sXmlBuffer.toString(), false, errorBundle),
			header);
		}
	    return (strXmlResult);
	}
	
	
	/**
	 * Ejecuta la consulta de INGEs para un bloque de instalaciones y anade el resultado al XML.
	 * 
	 * @param header
	 * @param strXml
	 * @param vecArguments
	 * @param vecArgs
	 * @param strInstal
	 * @param strFecIni
	 * @param strFecFin
	 * @param strEstado
	 * @param strDegeAsoc
	 * @param strIndispAsoc
	 * @param errorBundle
	 * @return XML acumulado
	 * @throws BusinessRuleException
	 */
	private static String executeQuery(CenRqHeaderData header, String strXml, List vecArguments, List vecArgs,
				String[] strInstal, String strFecIni, String strFecFin,
				 String strEstado, String strDegeAsoc, String strIndispAsoc,
				 ResourceBundle errorBundle)
		throws BusinessRuleException {
		
		GcqsQuerySystem querySystem = null;
		
	    String strCodDege = "";
	    
	    String strXmlAux = strXml;
	    
	    String strDegeAsocAux = strDegeAsoc;
	    String strIndispAsocAux = strIndispAsoc;
	    String strEstadoAux = "";
	    String strMotivo = "";
	    String strCodMotivo = "";
	    long lNumReg = 0;
	    int iInge = 0;
	    boolean bSuperaMaxRows = false;
	    boolean bExisteInge = false;
		List listIndisp = new ArrayList();
		
		ResultSet rsQuery = null;
		if (strXmlAux.indexOf("<errores>") >= 0) {
			return strXmlAux;
		}
		try {
				// Se comprueban las instalaciones.
				CenOpeInterfWebServiceHelper.instalCorrect(strInstal, header.getConn(), errorBundle);
				
				// Positions 0 to 8 are the order in which the named query receives its arguments.
				// Argument 2 flags whether an end date exists, 5 and 6 both carry the state
				// (default "1"), and 7 and 8 default to "2". add(index) expects an empty list,
				// which processDoc provides by renewing the vectors after each block.
				vecArguments.add(0, strInstal);
				vecArguments.add(1, String.valueOf(1));
				if(strFecFin != null){
					CenOpeInterfWebServiceHelper.isFormatCorrect(strFecFin, false, errorBundle);
					vecArguments.add(2, String.valueOf(1));
				} else {
					vecArguments.add(2, String.valueOf(0));	
				}
				if(strFecFin != null){
					vecArguments.add(3, strFecFin);
				} else {
					vecArguments.add(3, "");
				}
				CenOpeInterfWebServiceHelper.isFormatCorrect(strFecIni, true, errorBundle);
				vecArguments.add(4, strFecIni);
				if(strEstado == null){
					strEstadoAux = "1";
				} else {
					strEstadoAux = strEstado;
				}
				vecArguments.add(5, strEstadoAux);
				vecArguments.add(6, strEstadoAux);
				if(strDegeAsoc == null){
					strDegeAsocAux = "2";
				}
				vecArguments.add(7, strDegeAsocAux);
				if(strIndispAsoc == null){
					strIndispAsocAux = "2";
				}
				vecArguments.add(8, strIndispAsocAux);
				vecArgs.add(vecArguments);
				querySystem = new GcqsQuerySystem(NAME_METHOD, (Vector)vecArgs, header.getUser().getId(), 
					header.getUser().getName(), header.getProfile().getId(),
					header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
				querySystem.setConnection(header.getConn());
				querySystem.execute();
				rsQuery = querySystem.getResultSet(NAME_QUERY);
				while (rsQuery.next() && !bSuperaMaxRows){
					bExisteInge = true;
					lNumReg++;
					// The limit counts rows of this call only, so it applies per block of up to
					// 1000 installations. The first row over it writes the error section and ends
					// the loop, and that row is still consumed by next().
					if (lNumReg <= CenOpeShared.getMaxRowsIngesEMSOCEN()) {
						// Campos devueltos en la consulta.
			  			String strCodInge = rsQuery.getString("COD_INGE");
			  			Timestamp dtFecIni = rsQuery.getTimestamp("FECHA_INICIO");
				 		Timestamp dtFecFin = rsQuery.getTimestamp("FECHA_FIN");
				 		Timestamp dtFecIniTramo = rsQuery.getTimestamp("FECHA_INI_TRAMO");
				 		Timestamp dtFecFinTramo = rsQuery.getTimestamp("FECHA_FIN_TRAMO");
				 		double dValor = rsQuery.getDouble("VALOR");
				 		long lNumOrden = rsQuery.getLong("NUM_ORDEN_TRAMO");
				 		long lIdIngeTramos = rsQuery.getLong("ID_INGE_TRAMOS");
				 		// strCodDege keeps the value from an earlier row of this call when the
				 		// current row has none.
				 		if(rsQuery.getString("COD_DEGE") != null && !rsQuery.getString("COD_DEGE").equals("")){
				 			strCodDege = rsQuery.getString("COD_DEGE");
				 		}
				 		strMotivo = rsQuery.getString("MOTIVO");
				 		strCodMotivo = rsQuery.getString("COD_MOTIVO");
				 		double dPotMax = rsQuery.getDouble("POT_NOMINAL");
			            String strFecIniInge = CenOpeInterfWebServiceHelper.convertDateToString((new Date(dtFecIni.getTime())));
			            String strFecFinInge = CenOpeInterfWebServiceHelper.convertDateToString((new Date(dtFecFin.getTime())));
						String strFecIniTramo = CenOpeInterfWebServiceHelper.convertDateToString((new Date(dtFecIniTramo.getTime())));
						String strFecFinTramo = CenOpeInterfWebServiceHelper.convertDateToString((new Date(dtFecFinTramo.getTime())));
			            
						// indisp_asoc defaults to "2", so indisponibilities are fetched unless
						// another value is sent. For other values listIndisp stays the empty list
						// created above, and each tramo gets an empty <cod_indisp>.
						if (strIndispAsocAux.equals("1")||strIndispAsocAux.equals("2")) {
				            // si se quieren recuperar indisponibilidades, se buscan para cada tramo.
			        		listIndisp = getIndisponibilidades(lIdIngeTramos, header);
			        	}
						// The XML declaration and <result> are written only when nothing has been
						// accumulated yet, that is, on the first row that produces output.
						if(strXmlAux == null || strXmlAux.equals("")){
							strXmlAux = strXmlAux.concat("<?xml version='1.0' encoding='ISO-8859-1' ?>");
							strXmlAux = strXmlAux.concat("<result>");
						}
						// A row whose COD_INGE already occurs as a <cod_inge> element in the accumulated
						// XML becomes another <tramo> of the currently open <inge>. Otherwise the open
						// <inge> is closed and a new one started, so rows of one INGE must arrive
						// together.
						iInge = strXmlAux.indexOf("<cod_inge>" + strCodInge + "</cod_inge>");
				        if (iInge>0){
							strXmlAux = strXmlAux.concat("<tramo>");
							strXmlAux = strXmlAux.concat("<cod_tramo>" + lNumOrden + "</cod_tramo>");
							strXmlAux = strXmlAux.concat("<fec_ini_tramo>" + strFecIniTramo + "</fec_ini_tramo>");
							strXmlAux = strXmlAux.concat("<fec_fin_tramo>" + strFecFinTramo + "</fec_fin_tramo>");
							strXmlAux = strXmlAux.concat("<pot_disp>" + dValor + "</pot_disp>");
							strXmlAux = strXmlAux.concat("<unidad_potencia>" + CenOpeShared.getUnidadPotencia() + "</unidad_potencia>");
							strXmlAux = strXmlAux.concat("<indisp>");
					        if (listIndisp != null && !listIndisp.isEmpty()){			
					            for(int i=0;i<listIndisp.size();i++) {
					                strXmlAux = strXmlAux.concat("<cod_indisp>" + listIndisp.get(i).toString() + "</cod_indisp>");
					            }
					        } else {
					        	strXmlAux = strXmlAux.concat("<cod_indisp></cod_indisp>");
					        }
					        strXmlAux = strXmlAux.concat("</indisp>");
							strXmlAux = strXmlAux.concat("</tramo>");
						} else {
							// Position 0 holds the declaration, so a result greater than 0 means
							// an <inge> was already opened and must be closed first.
							if(strXmlAux.indexOf("<inge>")>0){
								strXmlAux = strXmlAux.concat("</inge>");
							}
							strXmlAux = strXmlAux.concat("<inge>");
							strXmlAux = strXmlAux.concat("<cod_inge>" + strCodInge + "</cod_inge>");
							strXmlAux = strXmlAux.concat("<cod_instalacion>" + rsQuery.getString("COD_INSTALACION") + "</cod_instalacion>");
							strXmlAux = strXmlAux.concat("<cod_estado>" + rsQuery.getLong("COD_ESTADO") + "</cod_estado>");
							strXmlAux = strXmlAux.concat("<fec_ini_inge>" + strFecIniInge + "</fec_ini_inge>");
							strXmlAux = strXmlAux.concat("<fec_fin_inge>" + strFecFinInge + "</fec_fin_inge>");
							strXmlAux = strXmlAux.concat("<comentario>" + CenOpeInterfWebServiceHelper.escapeXml(rsQuery.getString("COMENTARIO")) + "</comentario>");
							strXmlAux = strXmlAux.concat("<cod_dege>" + strCodDege + "</cod_dege>");
							strXmlAux = strXmlAux.concat("<motivo>" + CenOpeInterfWebServiceHelper.escapeXml(strMotivo) + "</motivo>");
							strXmlAux = strXmlAux.concat("<cod_motivo>" + strCodMotivo + "</cod_motivo>");
							strXmlAux = strXmlAux.concat("<pot_max>" + dPotMax + "</pot_max>");
							strXmlAux = strXmlAux.concat("<tramo>");
							strXmlAux = strXmlAux.concat("<cod_tramo>" + lNumOrden + "</cod_tramo>");
							strXmlAux = strXmlAux.concat("<fec_ini_tramo>" + strFecIniTramo + "</fec_ini_tramo>");
							strXmlAux = strXmlAux.concat("<fec_fin_tramo>" + strFecFinTramo + "</fec_fin_tramo>");
							strXmlAux = strXmlAux.concat("<pot_disp>" + dValor + "</pot_disp>");
							strXmlAux = strXmlAux.concat("<unidad_potencia>" + CenOpeShared.getUnidadPotencia() + "</unidad_potencia>");
							strXmlAux = strXmlAux.concat("<indisp>");
					        if (listIndisp != null && !listIndisp.isEmpty()){			
					            for(int i=0;i<listIndisp.size();i++) {
					                strXmlAux = strXmlAux.concat("<cod_indisp>" + listIndisp.get(i).toString() + "</cod_indisp>");
					            }
					        } else {
					        	strXmlAux = strXmlAux.concat("<cod_indisp></cod_indisp>");
					        }
					        strXmlAux = strXmlAux.concat("</indisp>");
							strXmlAux = strXmlAux.concat("</tramo>");
						}
					} else { // se ha superado el maximo de filas
						strXmlAux = CenOpeInterfWebServiceHelper.creaErrores(strXmlAux, "</inge>");
						bSuperaMaxRows = true;
					}
				} // while (rsQuery.next())
				// A block with no INGE aborts the whole request with code 100 only when no earlier
				// block returned rows.
				if (!bExisteInge && (strXmlAux == null || strXmlAux.equals(""))){
					throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NoExistenInges"), 100);
				}
		}  catch (GcqsQuerySystemException e){
	          // Database errors, including those from getIndisponibilidades, reach the caller only
	          // as the general server error.
	          throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(ERROR_GENERAL_SERVER_OCEN), ERROR_BUSSINES_CODE);
		} catch (SQLException e){
	          throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(ERROR_GENERAL_SERVER_OCEN), ERROR_BUSSINES_CODE);  
		} finally {
			if (rsQuery != null){
				try {
					rsQuery.close();
				} catch (SQLException e){
					// An exception thrown here replaces whatever the try block threw, including
					// NoExistenInges.
					throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(ERROR_GENERAL_SERVER_OCEN), ERROR_BUSSINES_CODE);
				}
			}
			if (querySystem != null){
				try {
					querySystem.closeStatements();
				} catch (SQLException e){
					throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(ERROR_GENERAL_SERVER_OCEN), ERROR_BUSSINES_CODE);
				}
			}
		}
		return (strXmlAux);
			
	}
	
	// Recupera las indisponibilidades asociadas a un tramo
	private static List getIndisponibilidades(long lIdTramo, CenRqHeaderData header)
	                        throws SQLException, GcqsQuerySystemException
	    {
	        // Para recuperar las indisponibilidades en el caso de que haya que hacerlo
	        List listIndisp = new ArrayList();

	        GcqsQuerySystem querySystem = null;
	        List vecArguments = new Vector(1);
	        List vecArgs = new Vector();
	        ResultSet rsQuery = null;

	        try
	        {
	            vecArguments.add(String.valueOf(lIdTramo));
	            vecArgs.add(vecArguments);
	            querySystem = new GcqsQuerySystem(NAME_METHOD_INDISP, (Vector) vecArgs, header.getUser()
	                    .getId(), header.getUser().getName(), header.getProfile().getId(),
	                    header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
	            querySystem.setConnection(header.getConn());
	            querySystem.execute();
	            rsQuery = querySystem.getResultSet(NAME_QUERY_INDISP);

	            while (rsQuery.next())
	            {
	                listIndisp.add(rsQuery.getString("COD_INDISP"));
	            }
	        }
	        finally
	        {
	            // Statements are closed before the result set. Exceptions propagate unchanged to
	            // executeQuery.
	            if (querySystem != null)
	                querySystem.closeStatements();
	            if (rsQuery != null)
	                rsQuery.close();
	        }

	        return listIndisp;
	    }
}

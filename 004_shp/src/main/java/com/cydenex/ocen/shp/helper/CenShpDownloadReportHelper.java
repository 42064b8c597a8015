package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.CenshpDescargaTanque;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcParamValores;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.awt.Image;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperRunManager;
import net.sf.jasperreports.engine.util.JRImageLoader;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * Builds the discharge or load report PDF with JasperReports. Every value is passed to the
 * template as a parameter in a single map, which the private helpers fill in turn.
 */
public class CenShpDownloadReportHelper {
	
	/**
	 * These are message keys in errorBundle. A missing key makes ResourceBundle.getString throw a
	 * MissingResourceException from inside the catch block.
	 */
	private static final String KEY_DATABASE_ERROR		        = "ErrorWhileOperatingDatabase";
	private static final String KEY_QS_ERROR			        = "ErrorWhileOperatingQuerySystem";
	/**
	 * Every converted exception in this class carries this business code.
	 */
	private static final int    ERROR_BUSINESS_CODE			    = -100;
	private static final String STR_METHOD_REP_TEMPLATES_RLD    = "CENSHP_REP_TEMPLATES_RLD";
	private static final String STR_QUERY_REP_TEMPLATES_RLD     = "CENSHP_REP_TEMPLATES_RLD";
	private static final String STR_METHOD_REP_DISCH_DET        = "CENSHP_REP_DISCHARGE_DETAIL";
	private static final String STR_METHOD_REP_DISCH_CLI_DET    = "CENSHP_REP_DISCHARGE_CLI_DETAIL";
	private static final String STR_QUERY_REP_DISCH_DET         = "CENSHP_REP_DISCHARGE_DETAIL";
	private static final String STR_QUERY_REP_DISCH_CLI_DET     = "CENSHP_REP_DISCHARGE_CLI_DETAIL";
	private static final String STR_METHOD_REP_COMP_VALUE       = "CENSHP_REP_COMP_VALUE";
	private static final String STR_QUERY_REP_COMP_VALUE        = "CENSHP_REP_COMP_VALUE";
	private static final String STR_METHOD_PRECISION_UNIT	    = "CENSHP_PRECISION_UNIT";
	private static final String STR_QUERY_PRECISION_UNIT		= "CENSHP_PRECISION_UNIT";
	// parametros con informacion sobre nº de decimales de cada dato que aparece en el informe
	private static final String ID_PREC_GNL_COMP_PER_100 		= "2";
	private static final String ID_PREC_BOIL_COMP_PER_100 		= "4";
	private static final String ID_PREC_TANK_VOL				= "6";
	private static final String ID_PREC_GNL_AVER_TEMP 			= "8";
	private static final String ID_PREC_BOIL_AVER_TEMP 			= "10";
	private static final String ID_PREC_PRESION 				= "12";
	private static final String ID_PREC_LNG_HHV_KG 				= "18";
	private static final String ID_PREC_LNG_HHV_M3 				= "20";
	private static final String ID_PREC_LNG_DENSITY 			= "22";
	private static final String ID_PREC_BOIL_RETURNED 			= "24";
	private static final String ID_PREC_BOIL_RETURNED_KW_KG		= "121";	
	private static final String ID_PREC_BOIL_DENSITY 			= "26";
	private static final String ID_PREC_WOBBE 					= "34";
	private static final String ID_PREC_K1		 				= "36";
	private static final String ID_PREC_K2 						= "38";
	private static final String ID_PREC_VOLUME 					= "40";
	private static final String ID_PREC_WEIGHT	 				= "42";
	private static final String ID_PREC_ENERGY 					= "44";
	private static final String ID_PREC_VOLUME_CONSUME			= "46";
	private static final String ID_PREC_ENERGY_CONSUME 			= "48";
	private static final String ID_PREC_GNL_COMP_PER_1 			= "80";
	private static final String ID_PREC_BOIL_COMP_PER_1 		= "82";
	private static final String ID_PREC_GNL_MOLECULAR_WEIGHT 	= "84";
	private static final String ID_PREC_BOIL_MOLECULAR_WEIGHT 	= "86";
	private static final String ID_PREC_GNL_DENSIDAD_COND_REF 	= "88";
	private static final String ID_PREC_GNL_P_REVAP				= "90";
	private static final String ID_PREC_BOIL_WOBBE 				= "92";
	private static final String ID_PREC_MERMAS_IMPUTABLES 		= "94";
	private static final String ID_PREC_GNL_RATIO_EXPANSION 	= "96";
	private static final String ID_PREC_GNL_TANK_TEMPERATURE 	= "98";
	private static final String ID_PREC_BOIL_TANK_TEMPERATURE 	= "100";
	private static final String ID_PREC_LEC_ANTORCHA        	= "122";
	private static final String ID_PREC_LEC_ANTORCHA_KWH 		= "124";
	
	private static final String FILEPROPERTIES      = "ocen.shp.CenShpDownloadReportPDF";
	private static final String REPORT_PATH	        = "reportsPath";
	private static final String DATE_FORMAT			= "dateFormat";
	private static final String HOUR_FORMAT			= "hourFormat";
	
	
	/**
	 * Obtiene el pdf del informe de descarga
	 * @param conn conexion con la base de datos
	 * @param errorBundle bundle de mensajes
	 * @param idDescarga identificador de descarga o programa de descarga
	 * @param reportType tipo de movimiento del mtm: casado, propio, etc
	 * @param rate valor enviado a la consulta de detalle cuando no hay cliente
	 * @param customer Nombre del cliente al que va dirigido el informe
	 * @return array de bytes con la información del pdf 
	 * @throws Exception 
	 */
	public byte[] getPdf(Connection conn, ResourceBundle errorBundle, long idDescarga, int reportType, double rate, String customer, String strLoadDown, long lIdCliente) throws Exception {
		// The property holds a classpath resource path. getResource returns null if that resource
		// does not exist, and the calls on urlPathReports below then throw a NullPointerException.
		String reportPath = Properties_helper.getPropertyFromNode(FILEPROPERTIES, REPORT_PATH);
		final byte[] bytes;
		URL urlPathReports = null;
		
		//propiedades que permiten obtener la ruta de los informes para poder recuperarlos desde el
		//ejecutable en local
		urlPathReports = getClass().getResource(reportPath);
		
		InputStream jrio;
		
		//En funcion del tipo de informe, descarga o carga, seleccionamos el jasper correspondiente
		String strTipoInforme = null;
		// "1" selects the discharge template. Any other value selects the load template, and a
		// null value throws a NullPointerException.
		if ( strLoadDown.equals("1")){
			strTipoInforme = "CenShpDownloadReportMaster.jasper";
		} else {
			strTipoInforme = "CenShpLoadReportMaster.jasper";
		}
		// The template file name is appended without a separator, so the resource URL must already
		// end in one.
		jrio = JRLoader.getURLInputStream(urlPathReports.toString() + strTipoInforme);
		
		Map hmData = null;
		// Only the protocol and path are kept, and any host or query part of the URL is dropped.
		// The result is passed to the templates as SUBREPORT_DIR.
		reportPath = urlPathReports.getProtocol() + ":" + urlPathReports.getPath();
		hmData = getReportData(conn, errorBundle, idDescarga, reportType, rate, customer, strLoadDown, lIdCliente);
		hmData.put("SUBREPORT_DIR", reportPath);

		// The default JREmptyDataSource supplies a single empty record, so the detail band prints
		// once. Every value the template shows comes from the parameters map.
		bytes = JasperRunManager.runReportToPdf(jrio, hmData,new JREmptyDataSource());
		

		return bytes;
	}
	
	
	/**
	 *  Obtiene los datos necesarios para llenar el pdf del informe de descarga o carga
	 * @param conn conexion con la base de datos
	 * @param errorBundle bundle de mensajes
	 * @param idDescarga identificador de descarga o programa de descarga
	 * @param reportType tipo de movimiento del mtm: casado, propio, etc
	 * @param rate valor enviado a la consulta de detalle cuando no hay cliente
	 * @param customer Nombre del cliente al que va dirigido el informe
	 * @return hashMap con la información necesaria para rellenar los campos del pdf 
	 * @throws BusinessRuleException 
	 */

	private static Map getReportData(Connection conn, ResourceBundle errorBundle, long idDescarga, int reportType, double rate, String customer, String strLoadDown, long lIdCliente) throws BusinessRuleException {
		//Obtiene la información de la base de datos necesaria para rellenar el pdf
		Map hmReportData = new HashMap();  	
		// The helpers below run in a fixed order. hmPrecision must be loaded first, because the
		// detail, tank and component steps cast its entries to Integer and unbox them. The header
		// step must run before getDetailData, which copies the "Installation" entry that the
		// header step puts into the shared map.
		Map hmPrecision = null;
		
		//Variables que sirven para que en el pdf aparezcan tick en la casilla correspondiente a cada caso de mtm
		String sProv = "  ";		// provisional
		// Two spaces print an empty box. A reportType outside 1 to 3 leaves all three boxes empty.
		String sProp = "  ";		//propia
		String sDef =  "  ";		// definitivo
		
		// Obtengo el listado de unidades marcadas en la BBDD
		hmPrecision = getPrecisionData(conn, errorBundle);
		
		// Obtengo la informacion correspondiente a las cabeceras de cada informe
		getCommonHeaderData(conn, errorBundle, hmReportData);


		// Obtengo el resto de informacion del programa o movimiento de descarga
		getDetailData(conn, errorBundle, hmReportData, idDescarga, rate, hmPrecision, strLoadDown, lIdCliente);
		// Obtengo las temperaturas medias de GNL a la entrada y a la salida de cada uno de los tanques
		getTankTemperaturesData(conn, errorBundle, hmReportData, idDescarga, hmPrecision);
		
		getComponentData(conn, errorBundle, hmReportData, idDescarga, hmPrecision);
		// The same customer name goes on both pages, and a null name is stored as null.
		hmReportData.put("pag8Customer", customer);
		hmReportData.put("pag10Customer", customer);
		
		// Only a discharge sets the pag11 flags and uses reportType. A load always marks pag9Def
		// and ignores reportType.
		if ( strLoadDown.equals("1")){ 
			switch(reportType){
			//PROV
			case 1:  
				sProv = "X";
				
				break;

			// PROP
			case 2:
				sProp = "X";
				break;
			
			// DEF
			case 3:
				sDef = "X";
				break;
				
				
			}
			// El informe a rellenar es el 9_10, el de descarga
			hmReportData.put("pag9Prov", sProv);
			hmReportData.put("pag9Prop", sProp);
			hmReportData.put("pag9Def", sDef);
		
			hmReportData.put("pag11Prov", sProv);
			hmReportData.put("pag11Prop", sProp);
			hmReportData.put("pag11Def", sDef);
		} else {			
			// El informe a rellenar es el 9_10, el de carga
			sDef = "X";
			hmReportData.put("pag9Def", sDef);			
		}
		
		return hmReportData;
	}

	/**
	 * Carga los datos comunes a todos los informes: datos de cabecera
	 * @param conn conexion con la base de datos
	 * @param errorBundle bundle de mensajes
	 * @param hmReportData hashMap con la informacion recopilada de la base de datos
	 * @throws CenBusinessRuleException 
	 */
	private static void getCommonHeaderData(Connection conn, ResourceBundle errorBundle, Map hmReportData) throws CenBusinessRuleException  {
		 GcqsQuerySystem qs = null;
		 Vector aux = new Vector();
		 ResultSet rs = null;
		 Image image = null;
		 byte[] byteResultado;
			
		 try{
		  	// Obtenemos la imagen almacenada en la BBDD para mostrarla en el pdf
		     CampoBinarioOracle pCB = new CampoBinarioOracle();
		     ByteArrayOutputStream out = new ByteArrayOutputStream();

	         pCB.obtenerCampoBinario(out, conn, "CENBDT_DOCUMENTOS", "DOC_BYTES", "COD_DOCUM ='SHP_VS_REPORT_LOGO'");

	         byteResultado = out.toByteArray();
	         
	         // An image that cannot be decoded raises an exception here. The generic catch
	         // converts it using the exception message as the key.
	         image =  JRImageLoader.loadImage(byteResultado);
	         
	         // Lo almacenamos en el mapa para mostrarlo en el informe pdf
	         hmReportData.put("logo", image);

	         // The language code is sent in upper case as the only query argument. It is nested
	         // inside an outer vector, which is the argument shape used by every query in this
	         // class.
	         aux.addElement(errorBundle.getLocale().getLanguage().toUpperCase());  
			 Vector vecArgumentsValues = new Vector();
			 vecArgumentsValues.addElement( aux );
		
			 qs  = new GcqsQuerySystem(STR_METHOD_REP_TEMPLATES_RLD,vecArgumentsValues,0,"",0, errorBundle.getLocale().getLanguage(), errorBundle.getLocale().getCountry() );	
			 qs.setConnection( conn );
			 qs.execute();
			 rs = qs.getResultSet(STR_QUERY_REP_TEMPLATES_RLD);

			 
			while (rs.next()) {
				String sTexto = rs.getString("TEXTO");
					switch (rs.getInt("N_CAMPO")) {
					
					case 9:  // Nombre de la institución
						// A null TEXTO throws a NullPointerException in cases 9, 7 and 2003, and
						// the generic catch converts it. For a repeated N_CAMPO, the later row
						// overwrites the earlier one, and codes not listed here are ignored.
						hmReportData.put("company", sTexto.toUpperCase(errorBundle.getLocale()));
						break;
						
					case 1:  // Dirección de empresa
						hmReportData.put("headerAddress", sTexto);
						break;
	
					case 6: // INSTALACIÓN DE DESTINO
						hmReportData.put("headerInstallation", sTexto);
						hmReportData.put("Installation", sTexto);
						break;
						
					case 7:
						hmReportData.put("dischargePoint", sTexto);
						hmReportData.put("pag9Port", sTexto.toUpperCase(errorBundle.getLocale()));
						hmReportData.put("pag11Port", sTexto.toUpperCase(errorBundle.getLocale()));
						break;
												
					case 8:
						hmReportData.put("pag4CalorPowUnit", sTexto);
						hmReportData.put("pag4WobbeUnit", sTexto);
						break;
						
					case 2001:
						hmReportData.put("energyUnit", sTexto);
						break;
						
					case 2003: 
						hmReportData.put("HHVVolumUnit", sTexto);
						// The numerator is the text before the first '/'. For example, "kWh/m3"
						// gives "kWh". Text without a '/' makes indexOf return -1, and substring
						// then throws. The generic catch below turns that into a
						// CenBusinessRuleException.
						hmReportData.put("HHVVolumNumeradorUnit", sTexto.substring(0, sTexto.indexOf("/")));
						break;
						
					case 2005: 	
						hmReportData.put("HHVMassUnit", sTexto);
						break;
						
					}	
	
			}

		 } catch (GcqsQuerySystemException e) {
			 // Si el query system lanza una excepcion se convierte en una excepcion de negocio
			 e.printStackTrace();
			 String message = String_helper.format(errorBundle.getString(KEY_QS_ERROR), e.getMessage(), new Integer(0));
			 throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, KEY_QS_ERROR, message);
		 } catch (SQLException e) {
			 // Si captura una excepcion SQL llama al metodo mostrar error con una excepcion
			 e.printStackTrace();
			 String message = String_helper.format(errorBundle.getString(KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			 throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message);
		 } catch (Exception e) {
		     e.printStackTrace();
			 throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
		 } finally {
		    if (qs != null) {
		    	try {
		    		qs.closeStatements();
		        } catch (SQLException e) {
		        	e.printStackTrace();
		        	String message = String_helper.format(errorBundle.getString(KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
		        	throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message);
		        }
		    }
		    if ( rs != null ) {     
		    	try {
		    		rs.close();
		        } catch (SQLException e) {
		        	e.printStackTrace();
		        	String message = String_helper.format(errorBundle.getString(KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
		        	throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message);
		        }
		    }
		}
	}
		

	/**
	 * @param conn conexion con la base de datos
	 * @param errorBundle bundle de mensajes
	 * @param hmReportData hashMap con la informacion recopilada de la base de datos
	 * @param idDescarga identificador de descarga o programa de descarga
	 * @throws CenBusinessRuleException 
	 */
	private static void getTankTemperaturesData(Connection conn, ResourceBundle errorBundle, Map hmReportData, long idDescarga, Map hmPrecision) throws CenBusinessRuleException {
		// Obtengo la información refenciente a las temperaturas de cada uno de los tanques del buque
		
		try{
			NumberFormat tempGNLFormat  = NumberFormat.getInstance(errorBundle.getLocale());
			NumberFormat tempBoilFormat = NumberFormat.getInstance(errorBundle.getLocale());
			
			// Only the maximum number of digits is set, and the default rounding is half-even.
			// With 2 digits, 0.125 prints as "0.12" and -161.50 prints as "-161.5" under an
			// English locale.
			tempGNLFormat.setMaximumFractionDigits( ((Integer) hmPrecision.get(ID_PREC_GNL_TANK_TEMPERATURE)).intValue());
			tempBoilFormat.setMaximumFractionDigits(((Integer) hmPrecision.get( ID_PREC_BOIL_TANK_TEMPERATURE)).intValue());
			
			String sIniEnd			= null;
			String sFieldLNGBegin	= null;
			String sFieldBoilBegin	= null;
			String sVoid            = "";
			
			// Tanks 1 to 10 are pre-filled with empty strings, so a tank without a row or without
			// an average still prints blank. A tank id outside 1 to 10 still gets its own key, but
			// without this default.
			for (int iTank = 1; iTank <= 10; iTank++)
			{
				hmReportData.put("pag1GNLIni" + iTank, sVoid);
				hmReportData.put("pag1GNLEnd" + iTank, sVoid);
				hmReportData.put("pag2BoilIni" + iTank, sVoid);
				hmReportData.put("pag2BoilEnd" + iTank, sVoid);
			}
			
			// idDescarga is a long, so the concatenated condition can only contain digits and an
			// optional minus sign.
			String sWhere = "ID_DESCARGA = " + idDescarga;
			Vector vTanks = CenshpDescargaTanque.search(conn, sWhere, null);
			sFieldLNGBegin  = "pag1GNL";
			sFieldBoilBegin = "pag2Boil";
				
			for (int iTank = 0; iTank < vTanks.size(); iTank++)
			{
				CenshpDescargaTanque pTanque = (CenshpDescargaTanque) vTanks.get(iTank);
				// "A" maps to the Ini columns and any other value maps to End. A null flag throws
				// a NullPointerException that escapes the SQLException catch.
				if (pTanque.getFAd().equals("A")){
					sIniEnd = "Ini";
				}
				else{
					sIniEnd = "End";
				}
				
				// A null average leaves the empty default in place instead of printing 0.
				if (!pTanque.isNullMediaTempLiquido()){
				hmReportData.put(sFieldLNGBegin  + sIniEnd + pTanque.getIdTanque(), 
								tempGNLFormat.format(pTanque.getMediaTempLiquido()) );
				}

				if (!pTanque.isNullMediaTempVapor()){
				hmReportData.put(sFieldBoilBegin + sIniEnd + pTanque.getIdTanque(), 
								 tempBoilFormat.format(pTanque.getMediaTempVapor()) );
				}
			}
	    } 
	    catch (SQLException e) {
            e.printStackTrace();
            String message = String_helper.format(errorBundle.getString(KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message);
       	}
	}
	
	/**
	 * @param conn conexion con la base de datos
	 * @param errorBundle bundle de mensajes
	 * @param hmReportData hashMap con la informacion recopilada de la base de datos
	 * @param idDescarga identificador de descarga o programa de descarga
	 * @param rate valor enviado a la consulta de detalle cuando no hay cliente
	 * @throws BusinessRuleException 
	 */
	private static void getDetailData(Connection conn, ResourceBundle errorBundle, Map hmReportData, long idDescarga, double rate, Map hmPrecision, String strLoadDown, long lIdCliente) throws BusinessRuleException {
		
		// Obtiene la información del detalle de la descarga o carga 
		 GcqsQuerySystem querySystem = null;
		 Vector aux = new Vector();
		 ResultSet rs = null;
		 NumberFormat volumeFormat,weightFormat, energyFormat,tempGNLFormat,tempBoilFormat, consumeVolumeFormat, consumeEnergyFormat, densityLNGFormat ,
		 				hhvGNLKgFormat, hhvGNLM3Format, wobbeFormat, k1Format, k2Format, presionFormat, densityBoilFormat, returnedBoilFormat, 
		 				returnedBoilFormatKwKg, molecularWeightGNLFormat, molecularWeightBoilFormat, refCondDensityGNLFormat, pRevapGNLFormat, 
		 				expansionRatioGNLFormat, wobbeBoilFormat, mermasFormat, lecAntorchaFormat, lecAntorchakwhFormat;
		 
		 try{
			 // Dates and hours are formatted with the JVM default locale. Numbers follow the
			 // locale of errorBundle.
			 String dateFormat = Properties_helper.getPropertyFromNode(FILEPROPERTIES, DATE_FORMAT);
			 String hourFormat = Properties_helper.getPropertyFromNode(FILEPROPERTIES, HOUR_FORMAT);
			 SimpleDateFormat formatDate = new SimpleDateFormat(dateFormat, Locale.getDefault());
			 SimpleDateFormat formatHour = new SimpleDateFormat(hourFormat, Locale.getDefault());
			 
			 volumeFormat    = NumberFormat.getInstance(errorBundle.getLocale());
			 weightFormat    = NumberFormat.getInstance(errorBundle.getLocale());
			 energyFormat    = NumberFormat.getInstance(errorBundle.getLocale());
			 tempGNLFormat   = NumberFormat.getInstance(errorBundle.getLocale());
			 tempBoilFormat  = NumberFormat.getInstance(errorBundle.getLocale());
			 consumeVolumeFormat = NumberFormat.getInstance(errorBundle.getLocale());
			 consumeEnergyFormat = NumberFormat.getInstance(errorBundle.getLocale());
			 densityLNGFormat = NumberFormat.getInstance(errorBundle.getLocale());
			 hhvGNLKgFormat  = NumberFormat.getInstance(errorBundle.getLocale());
			 hhvGNLM3Format  = NumberFormat.getInstance(errorBundle.getLocale());
			 wobbeFormat     = NumberFormat.getInstance(errorBundle.getLocale() );
			 k1Format        = NumberFormat.getInstance(errorBundle.getLocale() );
			 k2Format        = NumberFormat.getInstance(errorBundle.getLocale() );
			 presionFormat   = NumberFormat.getInstance(errorBundle.getLocale() );
			 densityBoilFormat = NumberFormat.getInstance(errorBundle.getLocale());
			 returnedBoilFormat = NumberFormat.getInstance(errorBundle.getLocale());
			 returnedBoilFormatKwKg = NumberFormat.getInstance(errorBundle.getLocale());
			 molecularWeightGNLFormat = NumberFormat.getInstance(errorBundle.getLocale());
			 molecularWeightBoilFormat = NumberFormat.getInstance(errorBundle.getLocale());
			 refCondDensityGNLFormat = NumberFormat.getInstance(errorBundle.getLocale());
			 pRevapGNLFormat = NumberFormat.getInstance(errorBundle.getLocale());
			 expansionRatioGNLFormat = NumberFormat.getInstance(errorBundle.getLocale());
			 wobbeBoilFormat = NumberFormat.getInstance(errorBundle.getLocale());
			 mermasFormat = NumberFormat.getInstance(errorBundle.getLocale());  
			 lecAntorchaFormat = NumberFormat.getInstance(errorBundle.getLocale());  
			 lecAntorchakwhFormat = NumberFormat.getInstance(errorBundle.getLocale());  
			 
			 // Asigno la precisión pedida para cada unidad	
			 volumeFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_VOLUME)).intValue());
			 weightFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_WEIGHT)).intValue());
			 energyFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_ENERGY)).intValue());
			 tempGNLFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_GNL_AVER_TEMP)).intValue());
			 tempBoilFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_BOIL_AVER_TEMP)).intValue());
			 consumeVolumeFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_VOLUME_CONSUME)).intValue());
			 consumeEnergyFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_ENERGY_CONSUME)).intValue());
			 densityLNGFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_LNG_DENSITY)).intValue());
			 hhvGNLKgFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_LNG_HHV_KG)).intValue());
			 hhvGNLM3Format.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_LNG_HHV_M3)).intValue());
			 wobbeFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_WOBBE)).intValue());
			 k1Format.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_K1)).intValue());
			 k2Format.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_K1)).intValue());
			 presionFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_PRESION)).intValue());
			 densityBoilFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_BOIL_DENSITY)).intValue());
			 returnedBoilFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_BOIL_RETURNED)).intValue());
			 returnedBoilFormatKwKg.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_BOIL_RETURNED_KW_KG)).intValue());
			 molecularWeightGNLFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_GNL_MOLECULAR_WEIGHT)).intValue());
			 molecularWeightBoilFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_BOIL_MOLECULAR_WEIGHT)).intValue());
			 refCondDensityGNLFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_GNL_DENSIDAD_COND_REF)).intValue());
			 pRevapGNLFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_GNL_P_REVAP)).intValue());
			 expansionRatioGNLFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_GNL_RATIO_EXPANSION)).intValue());
			 wobbeBoilFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_BOIL_WOBBE)).intValue());
			 mermasFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_MERMAS_IMPUTABLES)).intValue());
			 lecAntorchaFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_LEC_ANTORCHA)).intValue());
			 lecAntorchakwhFormat.setMaximumFractionDigits(((Integer) hmPrecision.get(ID_PREC_LEC_ANTORCHA_KWH)).intValue());
			 
			 // Query para obtener el detalle de la descarga o carga
			 // Con cliente se consulta el detalle por cliente; sin cliente se envia el valor de rate
			 String strMethod = "";
			 String strQuery = "";
			 // A customer id of 0 means the report is not tied to a customer. In that case the
			 // rate takes the first argument position, as String.valueOf(double), so 0.5 is sent
			 // as "0.5". The discharge id is always the second argument.
			 if (lIdCliente != 0){
				 aux.addElement(String.valueOf(lIdCliente));
				 aux.addElement(String.valueOf(idDescarga));
				 strMethod = STR_METHOD_REP_DISCH_CLI_DET;
				 strQuery = STR_QUERY_REP_DISCH_CLI_DET;				 
			 }else{
				 aux.addElement(String.valueOf(rate));  
				 aux.addElement(String.valueOf(idDescarga));
				 strMethod = STR_METHOD_REP_DISCH_DET;
				 strQuery = STR_QUERY_REP_DISCH_DET;
			 }			 
			
			 Vector vecArgumentsValues = new Vector();
			 vecArgumentsValues.addElement( aux );
			 
			 querySystem  = new GcqsQuerySystem(strMethod,vecArgumentsValues,0,"",0, errorBundle.getLocale().getLanguage(), errorBundle.getLocale().getCountry() );	
			 querySystem.setConnection(conn );
			 querySystem.execute();
			 rs = querySystem.getResultSet(strQuery);
			 
			 // Only the first row is used. If there are no rows, none of the detail keys are set
			 // and the template receives null for them.
			 if (rs.next()){
				hmReportData.put("numViaje", rs.getString("CARGO"));
				hmReportData.put("Ship", rs.getString("BUQUE"));
				hmReportData.put("oriCountry", rs.getString("PAIS"));
				hmReportData.put("oriPort", rs.getString("PUERTO"));
				// A null timestamp makes the date format throw a runtime exception, which the
				// catches here do not convert.
				hmReportData.put("dateIni", formatDate.
						format(rs.getTimestamp("FECHA_INICIO")));
				hmReportData.put("hourIni",  formatHour.
						format(rs.getTimestamp("FECHA_INICIO")));
				hmReportData.put("dateEnd", formatDate.
						format(rs.getTimestamp("FECHA_FIN")));
				hmReportData.put("hourEnd", formatHour.
						format(rs.getTimestamp("FECHA_FIN")));
				
				// Datos del 1_2
				hmReportData.put("pag1AverTempIni", tempGNLFormat.format( rs.getDouble("TEMP_LIQ_A")) );
				hmReportData.put("pag1AverTempEnd", tempGNLFormat.format( rs.getDouble("TEMP_LIQ_D")));
				
				hmReportData.put("pag1GNLVolIni", volumeFormat.format( rs.getDouble("VOLUMEN_LIQ_A")) );
				hmReportData.put("pag1GNLVolEnd", volumeFormat.format( rs.getDouble("VOLUMEN_LIQ_D")) );
				
				// For a discharge the volume is arrival minus departure. For example, A = 150000
				// and D = 2000 gives 148000. For a load the order is reversed, so both cases give
				// a positive quantity.
				if ( strLoadDown.equals("1")){ // Si el movimiento es DESCARGA se pone Volumen de descarga GNL = A -D
					hmReportData.put("pag1GNLVolDesc", volumeFormat.format( rs.getDouble("VOLUMEN_LIQ_A") - rs.getDouble("VOLUMEN_LIQ_D")) );
				} else {
					hmReportData.put("pag1GNLVolDesc", volumeFormat.format( rs.getDouble("VOLUMEN_LIQ_D") - rs.getDouble("VOLUMEN_LIQ_A")) );
				}
				
				//Datos del 3_4
				hmReportData.put("pag2AverTempIni", tempBoilFormat.format( rs.getDouble("TEMP_VAPOR_A")) );
				hmReportData.put("pag2AverTempEnd", tempBoilFormat.format( rs.getDouble("TEMP_VAPOR_D")) );

				hmReportData.put("pag2GNLVolIni", volumeFormat.format( rs.getDouble("VOLUMEN_LIQ_A")) );
				hmReportData.put("pag2GNLVolEnd", volumeFormat.format( rs.getDouble("VOLUMEN_LIQ_D")) );
				
				if ( strLoadDown.equals("1")){ // Si el movimiento es DESCARGA se pone Volumen de descarga GNL = A -D				
					hmReportData.put("pag2GNLVolDesc", volumeFormat.format( rs.getDouble("VOLUMEN_LIQ_A") - rs.getDouble("VOLUMEN_LIQ_D")) );
				} else {
					hmReportData.put("pag2GNLVolDesc", volumeFormat.format( rs.getDouble("VOLUMEN_LIQ_D") - rs.getDouble("VOLUMEN_LIQ_A")) );
				}
				
				//Datos del 5_6
				hmReportData.put("pag3GNLTerminal", (String) hmReportData.get("Installation"));
				
				hmReportData.put("pag3ShipName", rs.getString("BUQUE"));
				hmReportData.put("pag3date", formatDate.format(rs.getTimestamp("FECHA_INICIO")));				
				// M3, KG de GNL a la entrada
				hmReportData.put("pag3M3GNLShipIni", volumeFormat.format( rs.getDouble("VOLUMEN_LIQ_A")) );                       
				// Mass is volume times LNG_DENSIDAD. For example, 148000 × 450 = 66600000.
				hmReportData.put("pag3KGGNLShipIni",  weightFormat.format( rs.getDouble("VOLUMEN_LIQ_A") * rs.getDouble("LNG_DENSIDAD")) );
				
				// M3, KG de GNL a la salida
				hmReportData.put("pag3M3GNLShipEnd", volumeFormat.format( rs.getDouble("VOLUMEN_LIQ_D")) );
				hmReportData.put("pag3KGGNLShipEnd", weightFormat.format( rs.getDouble("VOLUMEN_LIQ_D") * rs.getDouble("LNG_DENSIDAD")) );
				
				// M3, KG de GNL descargados
				if ( strLoadDown.equals("1")){ // Si el movimiento es DESCARGA tengo que poner entrada menos salida
					hmReportData.put("pag3M3GNLDischarged", volumeFormat.format( rs.getDouble("VOLUMEN_LIQ_A") - rs.getDouble("VOLUMEN_LIQ_D")));
					hmReportData.put("pag3KGGNLDischarged", weightFormat.format( (rs.getDouble("VOLUMEN_LIQ_A") - rs.getDouble("VOLUMEN_LIQ_D")) * rs.getDouble("LNG_DENSIDAD")) );
				} else {
					hmReportData.put("pag3M3GNLDischarged", volumeFormat.format( rs.getDouble("VOLUMEN_LIQ_D") - rs.getDouble("VOLUMEN_LIQ_A")));
					hmReportData.put("pag3KGGNLDischarged", weightFormat.format( (rs.getDouble("VOLUMEN_LIQ_D") - rs.getDouble("VOLUMEN_LIQ_A")) * rs.getDouble("LNG_DENSIDAD")) );
				}
							
				// kWh Total descargada
				hmReportData.put("pag3kWhGNLTotal", energyFormat.format( rs.getDouble("ENERGIA")) );
				
				// BOIL OFF RETURNED PARA GNL
				hmReportData.put("pag3BoilM3Return",  volumeFormat.format( rs.getDouble("BOIL_OFF_VOLUMEN")) );
				hmReportData.put("pag3BoilKGReturn",  weightFormat.format( rs.getDouble("BOIL_OFF_MASA_RET")) );
				hmReportData.put("pag3BoilkWhTotal",  energyFormat.format( rs.getDouble("BOIL_OFF_ENERGIA")) );
				
				// BOIL OFF RETURNED PARA GNL EQUIVALENTE
				hmReportData.put("pag3BoilM3Equiv",  volumeFormat.format( rs.getDouble("VOLUMEN_EQ")) );
				hmReportData.put("pag3BoilKGEquiv",  weightFormat.format( rs.getDouble("MASA_EQ")) );				
				
				// CONSUMO DEL BUQUE
				hmReportData.put("pag3ShipGNConsum",  consumeVolumeFormat.format( rs.getDouble("CONSUMO_VOLUMEN")) );
				hmReportData.put("pag3ShipGNKG",      weightFormat.format( rs.getDouble("CONSUMO_MASA")) );		
				hmReportData.put("pag3ShipkWhAutoConsum",  consumeEnergyFormat.format( rs.getDouble("CONSUMO_ENERGIA")) );
				
				// CONSUMO DEL BUQUE EQUIVALENTE
				hmReportData.put("pag3ShipM3Equiv",  volumeFormat.format( rs.getDouble("CONSUMO_VOLUMEN_EQ")) );
				hmReportData.put("pag3ShipKGEquiv",  weightFormat.format( rs.getDouble("CONSUMO_MAS_EQ")) );	
				
				// MEZCLA RICA
				hmReportData.put("pag3TerminalM3",  volumeFormat.format( (rs.getDouble("ENERGIA_FINAL")/rs.getDouble("LNG_HHV_MASICO"))/rs.getDouble("LNG_DENSIDAD"))  );
				hmReportData.put("pag3TerminalKG",  weightFormat.format( rs.getDouble("ENERGIA_FINAL")/rs.getDouble("LNG_HHV_MASICO")) );
				hmReportData.put("pag3TerminalkWh", energyFormat.format( rs.getDouble("ENERGIA_FINAL")) );		
				
				//Lecturas de la antorcha
				hmReportData.put("pag3LecAntorcha",  lecAntorchaFormat.format( (rs.getDouble("LEC_ANTORCHA_D") - rs.getDouble("LEC_ANTORCHA_A"))) );
				hmReportData.put("pag3LecAntorchaCalc",  lecAntorchakwhFormat.format( (rs.getDouble("LEC_ANTORCHA_D") - rs.getDouble("LEC_ANTORCHA_A")) * rs.getDouble("BOIL_OFF_RETORNADO_KW_KG")) );
				
				//Datos del 7_8				
				hmReportData.put("pag4GNLMolWeight", molecularWeightGNLFormat.format( rs.getDouble("LNG_PESO_MOLECULAR")) );
				hmReportData.put("pag4GNLNormSpecDensity", refCondDensityGNLFormat.format( rs.getDouble("LNG_DENSIDAD_COND_REF")) );
				hmReportData.put("pag4GNLGasCalorPow", hhvGNLM3Format.format( rs.getDouble("LNG_HHV_VOLUM")) );
				hmReportData.put("pag4GNLExpanRatio", expansionRatioGNLFormat.format( rs.getDouble("RATIO_EXPANSION")) );
				hmReportData.put("pag4GNLDensity", densityLNGFormat.format( rs.getDouble("LNG_DENSIDAD")) );
				hmReportData.put("pag4GNLMasCalorPow", hhvGNLKgFormat.format( rs.getDouble("LNG_HHV_MASICO")) );
				// Volumetric HHV is mass HHV times density. For example, 15 × 450 = 6750.
				hmReportData.put("pag4GNLVolCalorPow", hhvGNLM3Format.format( rs.getDouble("LNG_HHV_MASICO") * rs.getDouble("LNG_DENSIDAD")) );				
				hmReportData.put("pag4GNLWobbe", wobbeFormat.format( rs.getDouble("WOBBE")) );
				hmReportData.put("pag4AverTemp", tempGNLFormat.format( rs.getDouble("TEMP_LIQ_A")) );
				hmReportData.put("pag4CalorPow", "??" );
				hmReportData.put("pag4Wobbe", "??" );
				
				// Datos del parte II
				
				//Datos del 13
				hmReportData.put("pag5DensityLiquidTemp", tempGNLFormat.format( rs.getDouble("TEMP_LIQ_A")) );
				hmReportData.put("pag5DensityK1", k1Format.format( rs.getDouble("K1")) );
				hmReportData.put("pag5DensityK2", k2Format.format( rs.getDouble("K2")) );
				hmReportData.put("pag5Density", densityLNGFormat.format( rs.getDouble("LNG_DENSIDAD")) );
				hmReportData.put("pag5CalorPowHm", hhvGNLKgFormat.format( rs.getDouble("LNG_HHV_MASICO")) );
				hmReportData.put("pag5CalorPowHv", hhvGNLM3Format.format( rs.getDouble("LNG_HHV_MASICO") * rs.getDouble("LNG_DENSIDAD")) );
				
				// Datos del 9				
				hmReportData.put("pag5QuantityCome", volumeFormat.format( rs.getDouble("VOLUMEN_LIQ_A")) );
				hmReportData.put("pag5QuantityExit", volumeFormat.format( rs.getDouble("VOLUMEN_LIQ_D")) );
				hmReportData.put("pag5QuantityReceived", volumeFormat.format( (rs.getDouble("ENERGIA_FINAL")/rs.getDouble("LNG_HHV_MASICO"))/rs.getDouble("LNG_DENSIDAD")) );
				hmReportData.put("pag5QuantityConsum", consumeVolumeFormat.format( (rs.getDouble("CONSUMO_ENERGIA")/rs.getDouble("LNG_HHV_MASICO"))/rs.getDouble("LNG_DENSIDAD")) );
				hmReportData.put("pag5QuantityTemp", tempBoilFormat.format( rs.getDouble("TEMP_VAPOR_D")) );
				hmReportData.put("pag5QuantityPresion", presionFormat.format( rs.getDouble("PRESION_D")) );
				hmReportData.put("pag5DischargedWeight", weightFormat.format( rs.getDouble("MASA")) );
				
				// Datos del 15
				hmReportData.put("pag6DischTemp", tempGNLFormat.format( rs.getDouble("TEMP_LIQ_A")) );
				hmReportData.put("pag6DischDensity", densityLNGFormat.format( rs.getDouble("LNG_DENSIDAD")) );
				hmReportData.put("pag6CalPow", hhvGNLM3Format.format(rs.getDouble("LNG_HHV_MASICO") * rs.getDouble("LNG_DENSIDAD")) );
				hmReportData.put("pag6MolWeight", molecularWeightGNLFormat.format( rs.getDouble("LNG_PESO_MOLECULAR")) );
				hmReportData.put("pag6K1", k1Format.format( rs.getDouble("K1")) );
				hmReportData.put("pag6K2", k2Format.format( rs.getDouble("K2")) );
				hmReportData.put("pag6Revap", pRevapGNLFormat.format( rs.getDouble("P_REVAP")) );
				hmReportData.put("pag6Wobbe", wobbeFormat.format( rs.getDouble("WOBBE")) );
				
				// Datos del 17				
				hmReportData.put("pag7DischTempIni", tempBoilFormat.format( rs.getDouble("TEMP_VAPOR_A")) );
				hmReportData.put("pag7DischTempEnd", tempBoilFormat.format( rs.getDouble("TEMP_VAPOR_D")) );
				hmReportData.put("pag7DischDensity", densityBoilFormat.format( rs.getDouble("BOIL_OFF_DENSIDAD")) );
				hmReportData.put("pag7CalPow", returnedBoilFormat.format(rs.getDouble("BOIL_OFF_RETORNADO")) );
				
				//datos del HHV de devuelta, en funcion de la unidad de consumo
				if ( rs.getDouble("UNIDAD_CONSUMO") == 1 ){
					hmReportData.put("pag7CalPow", returnedBoilFormatKwKg.format(rs.getDouble("BOIL_OFF_RETORNADO")) );
				} else {
					hmReportData.put("pag7CalPow", returnedBoilFormat.format(rs.getDouble("BOIL_OFF_RETORNADO_KW_KG")) );
				}
				// Double.toString always adds a fraction part, so a unit of 1 is passed as "1.0".
				// Any template comparison against this parameter has to use that form.
				hmReportData.put("HHVConsumUnit", new Double(rs.getDouble("UNIDAD_CONSUMO")).toString());
				
				hmReportData.put("pag7MolWeight", molecularWeightBoilFormat.format( rs.getDouble("BOIL_PESO_MOLECULAR")) );
				hmReportData.put("pag7Wobbe", wobbeBoilFormat.format( rs.getDouble("BOIL_WOBBE")) );
				
				// Datos del 25
				hmReportData.put("pag8Shipment", rs.getString("CARGO"));
				// A NULL port or country is concatenated as the text "null". Otherwise the value
				// reads "PORT (COUNTRY)".
				hmReportData.put("pag8Origin", rs.getString("PUERTO") + " (" + rs.getString("PAIS") + ")");
				if ( strLoadDown.equals("1")){ // Si el movimiento es DESCARGA voy a poner volumen de descarga GNL = A - D				
					hmReportData.put("pag8DownGNLVolume", volumeFormat.format( rs.getDouble("VOLUMEN_LIQ_A") - rs.getDouble("VOLUMEN_LIQ_D")) );
				} else {    // El movimiento es de carga 
					hmReportData.put("pag8DownGNLVolume", volumeFormat.format( rs.getDouble("VOLUMEN_LIQ_D") - rs.getDouble("VOLUMEN_LIQ_A")) );					
				}
				hmReportData.put("pag8DeliveredWeight", weightFormat.format( rs.getDouble("MASA_FINAL")) );				
				hmReportData.put("pag8DeliveredEnergy", energyFormat.format( rs.getDouble("ENERGIA_FINAL")) );
				
				// Datos del 27
				hmReportData.put("pag9Ori", rs.getString("PUERTO") + " (" + rs.getString("PAIS") + ")"); 
				// Each call to getMermas runs its own queries, so pag9Losses and pag11Losses each
				// query the database separately for the same energy and date.
				hmReportData.put("pag9Losses", mermasFormat.format( getMermas(conn, errorBundle, rs.getDouble("ENERGIA_FINAL"), rs.getTimestamp("FECHA_INICIO")) ));
	
				// Datos del 29
				hmReportData.put("pag10Shipment", rs.getString("CARGO"));
				hmReportData.put("pag10Origin", rs.getString("PUERTO") + " (" + rs.getString("PAIS") + ")");
				if ( strLoadDown.equals("1")){ // Si el movimiento es DESCARGA voy a poner volumen de descarga GNL = A - D				
					hmReportData.put("pag10DownGNLVolume", volumeFormat.format( rs.getDouble("VOLUMEN_LIQ_A") - rs.getDouble("VOLUMEN_LIQ_D")) );
				} else {    // El movimiento es de carga 
					hmReportData.put("pag10DownGNLVolume", volumeFormat.format( rs.getDouble("VOLUMEN_LIQ_D") - rs.getDouble("VOLUMEN_LIQ_A")) );
				}				
				hmReportData.put("pag10DeliveredWeight", weightFormat.format( rs.getDouble("MASA_FINAL")) );				
				hmReportData.put("pag10DeliveredEnergy", energyFormat.format( rs.getDouble("ENERGIA_FINAL")) );
	
				// Datos del 31
				hmReportData.put("pag11Ori", rs.getString("PUERTO") + " (" + rs.getString("PAIS") + ")"); 
				hmReportData.put("pag11Losses", mermasFormat.format( getMermas(conn, errorBundle, rs.getDouble("ENERGIA_FINAL"), rs.getTimestamp("FECHA_INICIO") ) ));
				
			 } 
		 } catch (GcqsQuerySystemException e) {
			 e.printStackTrace();
			 String message = String_helper.format(errorBundle.getString(KEY_QS_ERROR), e.getMessage(), new Integer(0));
			 throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, KEY_QS_ERROR, message);
		 } catch (SQLException e) {
			 e.printStackTrace();
			 String message = String_helper.format(errorBundle.getString(KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			 throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message);
		 } finally {
		    if (querySystem != null) {
		    	try {
		    		querySystem.closeStatements();
		        } catch (SQLException e) {
		        	e.printStackTrace();
		        	String message = String_helper.format(errorBundle.getString(KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
		        	throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message);
		        }
		    }
		    
		    if ( rs != null ) {     
		    	try {
		    		rs.close();
		        } catch (SQLException e) {
		        	e.printStackTrace();
		        	String message = String_helper.format(errorBundle.getString(KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
		        	throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message);
		        }
		    }
		 }
		 		 
	}
	
	
	/**
	 * @param conn conexion con la base de datos
	 * @param errorBundle bundle de mensajes
	 * @return hashMap con la informacion recopilada de la base de datos
	 * @throws CenBusinessRuleException 
	 */
	
	private static Map getPrecisionData(Connection conn, ResourceBundle errorBundle) throws CenBusinessRuleException  {
		// Obtiene la información sobre los decimales a mostrar para cada unidad
		GcqsQuerySystem querySystem = null;
		Vector argList = null;
		String arPrec[] = null;
		Map hmPrecision = new HashMap();
		ResultSet rs = null;
        
        try {
        	
        	// Asigno los valores del Array
        	argList = new Vector();
        	// Every ID read from hmPrecision anywhere in this class must be listed here. If an ID
        	// has no row in the result, the later cast to Integer unboxes null and throws a
        	// NullPointerException. That exception is not an SQLException, so it escapes the catch
        	// blocks without being converted.
        	arPrec = new String[] {
				ID_PREC_GNL_COMP_PER_100, ID_PREC_BOIL_COMP_PER_100, ID_PREC_TANK_VOL,
				ID_PREC_GNL_AVER_TEMP, ID_PREC_BOIL_AVER_TEMP, ID_PREC_PRESION, ID_PREC_LNG_HHV_KG,
				ID_PREC_LNG_HHV_M3, ID_PREC_LNG_DENSITY, ID_PREC_BOIL_RETURNED, ID_PREC_BOIL_DENSITY,
				ID_PREC_WOBBE, ID_PREC_K1, ID_PREC_K2, ID_PREC_VOLUME, ID_PREC_WEIGHT, ID_PREC_ENERGY,
				ID_PREC_VOLUME_CONSUME, ID_PREC_ENERGY_CONSUME, ID_PREC_GNL_COMP_PER_1, 
				ID_PREC_BOIL_COMP_PER_1, ID_PREC_GNL_MOLECULAR_WEIGHT, ID_PREC_BOIL_MOLECULAR_WEIGHT,
				ID_PREC_GNL_DENSIDAD_COND_REF, ID_PREC_GNL_P_REVAP, ID_PREC_BOIL_WOBBE, ID_PREC_MERMAS_IMPUTABLES, 
				ID_PREC_GNL_RATIO_EXPANSION, ID_PREC_GNL_TANK_TEMPERATURE, ID_PREC_BOIL_TANK_TEMPERATURE,
				ID_PREC_BOIL_RETURNED_KW_KG, ID_PREC_LEC_ANTORCHA, ID_PREC_LEC_ANTORCHA_KWH
        	};
        	
            argList.addElement(arPrec); 	// Se lo añado al vector de parámetros
            Vector vecArgumentsValues = new Vector();
            vecArgumentsValues.addElement(argList);
            
            querySystem  = new GcqsQuerySystem(STR_METHOD_PRECISION_UNIT,vecArgumentsValues,0,"",0, errorBundle.getLocale().getLanguage(), errorBundle.getLocale().getCountry() );	
            querySystem.setConnection(conn);
            querySystem.execute();
            rs = querySystem.getResultSet(STR_QUERY_PRECISION_UNIT);
            
            while (rs.next()) {
            	// Llenamos el hashMap con las unidades
                hmPrecision.put(rs.getString("ID_PREC"), new Integer(rs.getInt("DECIMALES")));
            }
            
            return hmPrecision;
           	
        } catch (GcqsQuerySystemException e) {
        	// Si lanza alguna excepcion es de querySystem
            e.printStackTrace();
            String message = String_helper.format(errorBundle.getString(KEY_QS_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, KEY_QS_ERROR, message);            
        } catch (SQLException e) {
        	// Si lanza alguna excepcion es de base de datos
            e.printStackTrace();
            String message = String_helper.format(errorBundle.getString(KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message);
        } finally {
		    if (querySystem != null) {
		    	try {
		    		querySystem.closeStatements();
		        } catch (SQLException e) {
		        	e.printStackTrace();
		        	String message = String_helper.format(errorBundle.getString(KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
		        	throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message);
		        }
		    }
		    if ( rs != null ) {
		    	try {
		    		rs.close();
		        } catch (SQLException e) {
		        	e.printStackTrace();
		        	String message = String_helper.format(errorBundle.getString(KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
		        	throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message);
		        }
		    }
		}
        
	}
	
    /**
     * @param conn conexion con la base de datos
	 * @param errorBundle bundle de mensajes
     * @param hmReportData hashMap con la informacion recopilada de la base de datos
     */
	private static void getComponentData(Connection conn, ResourceBundle errorBundle, Map hmReportData, long idDescarga, Map hmPrecision ) throws CenBusinessRuleException {
		//Obtiene cada uno de los porcentaje de los componentes en el GNL y en el Boil Off Returned
		GcqsQuerySystem querySystem = null;    
		ResultSet rs = null;
		Vector aux = new Vector();

        try {
			// Both flags are sent, so a single query returns the LNG rows and the boil-off rows
			// together. The loop below tells them apart with F_LNG_BOIL.
			String[] arg = {"l", "b"}; 
			aux.addElement(String.valueOf(idDescarga));
			aux.addElement(arg);
			Vector vArgumentsValues = new Vector();
			vArgumentsValues.addElement(aux);
        
           	querySystem = new GcqsQuerySystem(STR_METHOD_REP_COMP_VALUE, vArgumentsValues,0,"",0, errorBundle.getLocale().getLanguage(), errorBundle.getLocale().getCountry());
           	querySystem.setConnection(conn);
           	querySystem.execute();
           	rs = querySystem.getResultSet(STR_QUERY_REP_COMP_VALUE);
           	
            // Asignamos las precisiones para cada unidad
            
			NumberFormat precGNLPer100Format  = NumberFormat.getInstance(errorBundle.getLocale());
			NumberFormat precBoilPer100Format = NumberFormat.getInstance(errorBundle.getLocale());
			NumberFormat precGNLPer1Format  = NumberFormat.getInstance(errorBundle.getLocale());
			NumberFormat precBoilPer1Format = NumberFormat.getInstance(errorBundle.getLocale());
			// Minimum and maximum fraction digits are set to the same value, so composition values
			// always show a fixed number of decimals. For example, with 2 digits, 0.5 prints as
			// "0.50". The other formats in this class only set a maximum, so trailing zeros are
			// dropped there.
			precGNLPer100Format.setMaximumFractionDigits( ((Integer) hmPrecision.get(ID_PREC_GNL_COMP_PER_100)).intValue());
			precGNLPer100Format.setMinimumFractionDigits( ((Integer) hmPrecision.get(ID_PREC_GNL_COMP_PER_100)).intValue());
			precBoilPer100Format.setMaximumFractionDigits( ((Integer) hmPrecision.get(ID_PREC_BOIL_COMP_PER_100)).intValue());
			precBoilPer100Format.setMinimumFractionDigits( ((Integer) hmPrecision.get(ID_PREC_BOIL_COMP_PER_100)).intValue());
			precGNLPer1Format.setMaximumFractionDigits( ((Integer) hmPrecision.get(ID_PREC_GNL_COMP_PER_1)).intValue());
			precGNLPer1Format.setMinimumFractionDigits( ((Integer) hmPrecision.get(ID_PREC_GNL_COMP_PER_1)).intValue());
			precBoilPer1Format.setMaximumFractionDigits( ((Integer) hmPrecision.get(ID_PREC_BOIL_COMP_PER_1)).intValue());
			precBoilPer1Format.setMinimumFractionDigits( ((Integer) hmPrecision.get(ID_PREC_BOIL_COMP_PER_1)).intValue());
			
           	while (rs.next()) {
                double valor = rs.getDouble("VALOR");
                // VALOR is treated as a fraction. The pag1 and pag2 fields show it as is, and the
                // other pages show it as a percentage. For example, 0.8912 prints as 0.8912 and as
                // 89.12.
                double valorPer100 = valor * 100;
                // A NULL F_LNG_BOIL or COD_COMP throws a NullPointerException that these catches
                // do not convert. Unknown component codes are ignored. A component with no row
                // leaves its keys unset, and the template then receives null for them.
                if (rs.getString("F_LNG_BOIL").equals("l")) { //LNG              
                    // N2 en diferentes unidades en el informe
                    if (rs.getString("COD_COMP").equals("nitrogen")) {
                        hmReportData.put("pag1N2", precGNLPer1Format.format(valor));
                        hmReportData.put("pag4MolarN2", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag5LiquidN2", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag6N2", precGNLPer100Format.format(valorPer100));
                    } 
                    // C1 en diferentes unidades en el informe
                    else if (rs.getString("COD_COMP").equals("methane")) {
                        hmReportData.put("pag1C1", precGNLPer1Format.format(valor));
                        hmReportData.put("pag4MolarC1", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag5LiquidC1", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag6C1", precGNLPer100Format.format(valorPer100));
                    } 
                    // C2 en diferentes unidades en el informe
                    else if (rs.getString("COD_COMP").equals("ethane")){
                        hmReportData.put("pag1C2", precGNLPer1Format.format(valor));
                        hmReportData.put("pag4MolarC2", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag5LiquidC2", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag6C2", precGNLPer100Format.format(valorPer100));
                    } 
                    // C3 en diferentes unidades en el informe
                    else if (rs.getString("COD_COMP").equals("propane")){
                        hmReportData.put("pag1C3", precGNLPer1Format.format(valor));
                        hmReportData.put("pag4MolarC3", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag5LiquidC3", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag6C3", precGNLPer100Format.format(valorPer100));
                    } 
                    // IC4 en diferentes unidades en el informe
                    else if (rs.getString("COD_COMP").equals("i_butane")) { 
                        hmReportData.put("pag1IC4", precGNLPer1Format.format(valor));
                        hmReportData.put("pag4MolarIC4", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag5LiquidIC4", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag6IC4", precGNLPer100Format.format(valorPer100)); 
                    }
                    // NC4 en diferentes unidades en el informe
                    else if (rs.getString("COD_COMP").equals("n_butane")) {
                        hmReportData.put("pag1NC4", precGNLPer1Format.format(valor));
                        hmReportData.put("pag4MolarNC4", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag5LiquidNC4", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag6NC4", precGNLPer100Format.format(valorPer100));
                   }
                   // IC5 en diferentes unidades en el informe
                    else if (rs.getString("COD_COMP").equals("i_pentane")) {
                        hmReportData.put("pag1IC5", precGNLPer1Format.format(valor));
                        hmReportData.put("pag4MolarIC5", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag5LiquidIC5", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag6IC5", precGNLPer100Format.format(valorPer100));
                    }
                    // NC5 en diferentes unidades en el informe
                    else if (rs.getString("COD_COMP").equals("n_pentane")) {
                        hmReportData.put("pag1NC5", precGNLPer1Format.format(valor));
                        hmReportData.put("pag4MolarNC5", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag5LiquidNC5", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag6NC5", precGNLPer100Format.format(valorPer100));
                    }
                    // C6 en diferentes unidades en el informe
                    else if (rs.getString("COD_COMP").equals("hexane")) {
                        hmReportData.put("pag1C6", precGNLPer1Format.format(valor));
                        hmReportData.put("pag4MolarC6", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag5LiquidC6", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag6C6", precGNLPer100Format.format(valorPer100));
                    }
                    // CO2 en diferentes unidades en el informe
                    else if (rs.getString("COD_COMP").equals("carbon_dioxide")) {
                        hmReportData.put("pag1CO2", precGNLPer1Format.format(valor));
                        hmReportData.put("pag4MolarCO2", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag5LiquidCO2", precGNLPer100Format.format(valorPer100));
                        hmReportData.put("pag6CO2", precGNLPer100Format.format(valorPer100));
                    }
                } 
                // Si es BOIL OFF
                else {
                    if (rs.getString("F_LNG_BOIL").equals("b")) { // Boil Off 
                        if (rs.getString("COD_COMP").equals("nitrogen")) {
                            hmReportData.put("pag2N2", precBoilPer1Format.format(valor));
                            hmReportData.put("pag7N2", precBoilPer100Format.format(valorPer100));
                        } 
            			// C1 en diferentes unidades en el informe
                        else if (rs.getString("COD_COMP").equals("methane")) 
                        {
                            hmReportData.put("pag2C1", precBoilPer1Format.format(valor));
                            hmReportData.put("pag7C1", precBoilPer100Format.format(valorPer100));
                        } 
            			// C2 en diferentes unidades en el informe
                        else if (rs.getString("COD_COMP").equals("ethane")) 
                        {
                            hmReportData.put("pag2C2", precBoilPer1Format.format(valor));
                            hmReportData.put("pag7C2", precBoilPer100Format.format(valorPer100));
                        } 
            			// C3 en diferentes unidades en el informe
                        else if (rs.getString("COD_COMP").equals("propane")) 
                        {
                            hmReportData.put("pag2C3", precBoilPer1Format.format(valor));
                            hmReportData.put("pag7C3", precBoilPer100Format.format(valorPer100));
                        } 
            			// IC4 en diferentes unidades en el informe
                        else if (rs.getString("COD_COMP").equals("i_butane")) 
                        {
                            hmReportData.put("pag2IC4", precBoilPer1Format.format(valor));
                            hmReportData.put("pag7IC4", precBoilPer100Format.format(valorPer100));
                        } 
            			// NC4 en diferentes unidades en el informe
                        else if (rs.getString("COD_COMP").equals("n_butane")) 
                        {
                            hmReportData.put("pag2NC4", precBoilPer1Format.format(valor));
                            hmReportData.put("pag7NC4", precBoilPer100Format.format(valorPer100));
                        } 
            			// IC5 en diferentes unidades en el informe
                        else if (rs.getString("COD_COMP").equals("i_pentane")) 
                        {
                            hmReportData.put("pag2IC5", precBoilPer1Format.format(valor));
                            hmReportData.put("pag7IC5", precBoilPer100Format.format(valorPer100));
                        } 
            			// NC5 en diferentes unidades en el informe
                        else if (rs.getString("COD_COMP").equals("n_pentane")) 
                        {
                            hmReportData.put("pag2NC5", precBoilPer1Format.format(valor));
                            hmReportData.put("pag7NC5", precBoilPer100Format.format(valorPer100)); 
                        } 
            			// C6 en diferentes unidades en el informe
                        else if (rs.getString("COD_COMP").equals("hexane")) 
                        {  
                            hmReportData.put("pag2C6", precBoilPer1Format.format(valor));
                            hmReportData.put("pag7C6", precBoilPer100Format.format(valorPer100));
                        } 
						// CO2 en diferentes unidades en el informe
                        else if (rs.getString("COD_COMP").equals("carbon_dioxide")) 
                        {
                            hmReportData.put("pag2CO2", precBoilPer1Format.format(valor)); 
                            hmReportData.put("pag7CO2", precBoilPer100Format.format(valorPer100)); 
                       }
                    }
                }
            }
	    } 
	    catch (GcqsQuerySystemException e) {
            e.printStackTrace();
            String message = String_helper.format(errorBundle.getString(KEY_QS_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, KEY_QS_ERROR, message);
       } 
	   catch (SQLException e) {
            e.printStackTrace();
            String message = String_helper.format(errorBundle.getString(KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message);
       }
	   finally {
		   if (querySystem != null) {
		       try {
		     	  querySystem.closeStatements();
		       } 
		       catch (SQLException e) {
				  e.printStackTrace();
				  String message = String_helper.format(errorBundle.getString(KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
				  throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message);
		      }
		   }
		   if ( rs != null ) {
		   	   try {
		         rs.close();
		       } 
		       catch (SQLException e) {
		           e.printStackTrace();
			       String message = String_helper.format(errorBundle.getString(KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			       throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message);
		       }
		   }
       }
	}
	
	/**
	 * @param errorBundle bundle de mensajes
     * @param conn conexion con la base de datos
     * @param dEnergy Energia recibida por el planta
     * @param tsFecIni Fecha de incio de descarga
     */
	private static double getMermas (Connection conn, ResourceBundle errorBundle, double dEnergy, Timestamp tsFecIni) throws BusinessRuleException {
       double dValor = 0.00D;
       
       try {
	
    	   // The losses parameter id is read from a global constant on each call.
    	   long codParamMermas = CenShpShared.getGlobalCteLong(conn, "SHP_GC_CODIGO_PARAM_MERMAS", errorBundle);

           // Se toma el último valor del parametro de mermas con fecha anterior o igual al inicio de la descarga
           String sWhere = "ID_GC_PARAM = " + codParamMermas + " AND FECHA <= TO_DATE('"+ tsFecIni.toString() + "', 'YYYY-MM-DD HH24:MI:SS.?')";
           // With FECHA DESC ordering, element 0 is the latest value that applies on or before the
           // start of the movement.
           Vector vParams = CenshpGcParamValores.search(conn, sWhere, "FECHA DESC");
           
           // If no parameter value applies, the losses stay 0.
           if (!vParams.isEmpty()) {
               CenshpGcParamValores pValores = (CenshpGcParamValores) vParams.get(0);
               // The parameter is a percentage of the received energy. For example, 1000000 × (0.2
               // / 100) = 2000.
               dValor = dEnergy * (pValores.getValor() / 100.0);
           } 
	        
       } 
	   catch (SQLException e) {
            e.printStackTrace();
            String message = String_helper.format(errorBundle.getString(KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message);
       }
       
       return dValor;
    }
	
}

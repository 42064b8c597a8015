/*
 * Reads a list of area ids from configuration and, for each area, queries the rows returned by
 * CENOPE_MET_GET_DESVIOS_DATA_MAIL over a recent window of days, then builds them into HTML table
 * rows. If the area has rows, it mails every address configured for that area, each in that
 * recipient's locale. main builds a request header from a properties node and a pooled connection,
 * and execute drives the per-area and per-recipient loops. The header is shared state: every query
 * reuses its connection, main frees that connection at the end, and obtainBundleIdioma overwrites
 * its language and country for each recipient.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiUserHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtErrorCli;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDesvDesvioConfigMail;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.ResourceFileNotFound;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeDesviosSendMailBatch {

    private static final String NAME_CLASS = "CenOpeDesviosSendMailBatch";
    /**
     * Properties node that holds the batch user, profile, language and country read by fillHeader.
     */
    private static final String OPE_DESVIO_ENVIO_ESTADO_BATCH = "ocen.operacion.batchProcessList." + NAME_CLASS; 
	private static final String USER_NAME = "userName";
	private static final String LANGUAGE_CODE = "languageCode";
	private static final String COUNTRY_CODE = "countryCode";
	private static final  String USER_ID = "userId";
	private static final String PROFILE_ID = "profileId";
	/**
	 * Opening and closing fragments for one table cell; header cells use the celda style and data
	 * cells the texto style defined in obtenerTextoMensaje.
	 */
	private static final String INICIO_DIV_CABECERA = "<td class=celda> <div align='center'>";
	private static final String INICIO_DIV_FILA = "<td class=texto> <div align='center'>";
	private static final String FIN_DIV = "</div></td>";
    
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
    

	/**
	 * Entry point: builds the header, runs execute and prints any checked failure instead of
	 * rethrowing, so the process ends normally even when the run fails.
	 */
	public static void main(String[] args) {
		
		CenOpeRqHeaderData header = null;
		try {
			Log.getInstance().info("INICIO BATCH " + NAME_CLASS + ".");
    		header = fillHeader();
		    execute(header);
		    Log.getInstance().info("FIN BATCH " + NAME_CLASS + ".");
		    Log.getInstance().dump();
		} catch (SQLException e) {
		    e.printStackTrace();
		} catch (ParseException e) {
		    e.printStackTrace();
		} catch (BusinessRuleException e) {
		    e.printStackTrace();
		} catch (ResourceFileNotFound e) {
		    e.printStackTrace();
		} catch (GcgcCorruptedRegisterException e) {
		    e.printStackTrace();
		} catch (GcqsQuerySystemException e) {
		    e.printStackTrace();
		} finally {
			Log.getInstance().dump();
			// header stays null if fillHeader threw, in which case there is no connection to free
			// here.
			if (header != null)
				Pool.getInstance().freeConnection("dbcenope", NAME_CLASS, header.getConn());
		}
    }
	
	/**
	 * For each area, builds the table rows once and then builds a subject and body per recipient,
	 * because the localized texts depend on the language chosen for each recipient.
	 */
	public static void execute(CenOpeRqHeaderData header) throws SQLException, ParseException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException{
		String[] strDestinatarios = null;
		String strTabla = "";
		String cuerpo = "";
		String strAsunto = "";
		long lArea = 0;
		ResourceBundle rBundle = null;
		List lstDestinatarios = null;
		String strIdioma = "";
		boolean boDatos = true;
		String[] lsNodos = null; 
    	
    	// The configured node list must hold plain numeric ids separated by commas; an entry with
    	// spaces or other characters makes Long.valueOf throw NumberFormatException and ends the
    	// whole run.
    	lsNodos = CenOpeShared.getDesviosNodosEstado().split(",");

		// Captures the batch default locale so it can be restored before each recipient, since
		// obtainBundleIdioma changes the header.
		final Language language = header.getLanguage();
		final Country country = header.getCountry();
    	
		
		for (int i=0;i < lsNodos.length;i++){
			lArea = Long.valueOf(lsNodos[i]);
			Log.getInstance().trace("AREA: " + lArea);
			
			strTabla = obtainDatas(header, lArea, boDatos);
			// Only send mail when the area has rows to report
			boDatos = !strTabla.isEmpty();
			if (boDatos) {
				lstDestinatarios = obtenerDestinatarios(header, lArea);

				for(int j=0; j<lstDestinatarios.size();j++){

					// Reset is needed so that a recipient with no user or area locale falls back
					// to the batch default and not to the previous recipient's language.
					header.setLanguage(language);
					header.setCountry(country);
					String strTo = String.valueOf(lstDestinatarios.get(j));
					rBundle = obtainBundleIdioma(header, strTo, lArea);

					// Message texts are looked up by the upper-case language code, e.g. "es"
					// becomes "ES".
					strIdioma = header.getLanguage().getLanguageCode().toUpperCase();

					Log.getInstance().trace("Idioma en el que se envia el correo: " + strIdioma);

					strAsunto = obtenerErrorCli("OPE_ASUNTO_CORREO_DESVIOS_MAIL", strIdioma, header.getConn());
					cuerpo = obtenerTextoMensaje(header.getConn(), strTabla, strIdioma);

					// Each mail goes to a single address, so recipients do not see each other.
					strDestinatarios = new String[1];
					strDestinatarios[0] = strTo;

					envioCorreo(strAsunto, strDestinatarios, cuerpo, rBundle);
				
				}
		
			}
		}
		
	}
	
	/**
	 * Chooses the locale in priority order: the locale of the user found by mail address, then the
	 * area's configured locale string, then the header's default bundle. The first two cases also
	 * write the chosen language and country into the header, which the caller then uses for its
	 * text lookups.
	 */
	private static ResourceBundle obtainBundleIdioma(CenOpeRqHeaderData header, String strTo, long lArea) throws SQLException, CenBusinessRuleException {
		Locale localeUser = null;
		ResourceBundle rBundle = null;


		localeUser = CenBdiUserHelper.getUserLocaleFromMail(header.getConn(), strTo, false);

		 
		String locale = CenBdiLanguagesHelper.searchLocaleElement(header, lArea);

		if (localeUser != null){

			Log.getInstance().trace("Obtenemos el idioma del usuario.");
			header.setLanguage(new Language(localeUser.getLanguage()));
			header.setCountry(new Country(localeUser.getCountry()));

			rBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", localeUser);

		}else if (locale != null){

			Log.getInstance().trace("Obtenemos el idioma del area.");

			// The area locale is split as language_country: "es_ES" gives language "es" and
			// country "ES", while "pt" gives language "pt" and an empty country.
			String[] arrayLocale = locale.split("_");
			if (arrayLocale.length > 0) {
				header.setLanguage(new Language(arrayLocale[0]));
				header.setCountry(new Country(arrayLocale.length > 1 ? arrayLocale[1] : ""));

				rBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", 
						new Locale(header.getLanguage().getLanguageCode(),header.getCountry().getCountryCode()));
			}

		}else{
			// Leaves the header locale untouched, so it keeps the batch default restored by
			// execute.
			Log.getInstance().trace("Idioma por defecto.");
			rBundle = header.getErrBundle();
		}
		return rBundle;
	}
	/**
	 * Returns concatenated table rows, or an empty string when the query returns nothing, which is
	 * how execute knows to skip the area. The boDatos parameter is only a local copy, so setting
	 * it here does not reach the caller.
	 */
	private static String obtainDatas(CenOpeRqHeaderData headerData, long lArea, boolean boDatos) throws GcqsQuerySystemException, SQLException, BusinessRuleException{
		String strTexto = "";
		GcqsQuerySystem querySystem = null;
		ResultSet rs = null;
		boDatos = false;
		String strUp = "";
		String strFecha = "";
		String strPV = "";
		String strPVMC = "";
		String strSBil = "";
		String strCausa = "";
		String strCausaProp = "";
		
		try{
			
			Log.getInstance().trace("Obtenemos los datos para rellenar la tabla");

			Timestamp ldFin = CenOpeComunHelper.getSystemDateTs(headerData);
			// The window ends at the system date and starts the configured number of days earlier;
			// with 7 days, a run on day 10 covers day 3 through day 10.
			Timestamp ldInicio = new Timestamp(CenOpeDateHelper.addDaysDate(ldFin, - CenOpeShared.getNumDiasBatchEnvio()).getTime());
			
			String[] lstEstados = CenOpeShared.getDesviosEstadosMail().split(",");

			String strMethod = "CENOPE_MET_GET_DESVIOS_DATA_MAIL";
			Vector vecResults = null;
			Vector vecArgumentsValues = null;
			Vector vecArgumentsForQuery = null;
			
			// Query arguments, in order: the configured state codes as an array, then the window
			// start and end as Timestamp text.
			vecArgumentsForQuery = new Vector<Object>(3);
			vecArgumentsForQuery.add(lstEstados);
			vecArgumentsForQuery.add(String.valueOf(ldInicio));
			vecArgumentsForQuery.add(String.valueOf(ldFin));
					
			vecArgumentsValues = new Vector<Object>(1);
			vecArgumentsValues.add(vecArgumentsForQuery);
	
			querySystem = new GcqsQuerySystem(strMethod, vecArgumentsValues, 0L, null, 0L, 
						headerData.getLanguage().getLanguageCode(),headerData.getCountry().getCountryCode());
			querySystem.setConnection(headerData.getConn());
	
			querySystem.execute();	
			vecResults = querySystem.getResults();
			
			if (!vecResults.isEmpty()) {
				
				// The first result entry is a vector whose second element holds the ResultSet.
				Vector vecAux = (Vector) vecResults.elementAt(0);
				rs = (ResultSet) vecAux.get(1);
	
				while (rs.next()) {
					
					boDatos = true;
					
					// A column is only copied when non-null. A null value therefore leaves the
					// empty string in its cell.
					strUp = strFecha = strPV = strPVMC = strSBil = strCausa = strCausaProp = "";
					if(rs.getString("DES_UP") != null) strUp = rs.getString("DES_UP");
					if(rs.getString("QUARTER")!= null) strFecha = rs.getString("QUARTER");
					if(rs.getString("PV")!= null) strPV = rs.getString("PV");
					if(rs.getString("PVMC")!= null) strPVMC = rs.getString("PVMC");
					if(rs.getString("SBIL")!= null) strSBil = rs.getString("SBIL");
					if(rs.getString("CAUSA")!= null) strCausa = rs.getString("CAUSA");
					if(rs.getString("CAUSA_PROPOSTA")!= null) strCausaProp = rs.getString("CAUSA_PROPOSTA");
	
					// Cell order must match the seven header columns built in obtenerTextoMensaje.
					strTexto = strTexto + 
							" <tr height='25'>" +
							INICIO_DIV_FILA + strUp + FIN_DIV +
							INICIO_DIV_FILA + strFecha + FIN_DIV +
							INICIO_DIV_FILA + strPV + FIN_DIV + 
							INICIO_DIV_FILA + strPVMC +FIN_DIV + 
							INICIO_DIV_FILA + strSBil + FIN_DIV + 
							INICIO_DIV_FILA + strCausa + FIN_DIV + 
							INICIO_DIV_FILA + strCausaProp + FIN_DIV +
							"</tr>";
				}
			}
		}finally {

			// Closes statements and the result set whether or not reading succeeded; the shared
			// connection stays open.
			if (querySystem != null)
				querySystem.closeStatements();
			if (rs != null)
				rs.close();
		}

		return strTexto;
	}
	
	/**
	 * Wraps the rows in a full HTML page with inline styles, an introductory text and a header row
	 * of seven labels, all read in the given language.
	 */
	private static String obtenerTextoMensaje(Connection conn, String strTabla, String strIdioma) throws SQLException{
		String strCuerpo ="";
		
		strCuerpo = "<html><head><meta http-equiv='Content-Type' content='text/html; charset=iso-8859-1'>" +
				"<style type='text/css'>" +
				".table   {    font-family: Verdana, Arial, Helvetica, sans-serif;  font-size: 8pt;  font-style: normal;  line-height: normal;  font-weight: bold; horizontal-align: center;  text-align: center ;  border-color:black ; border-width:1px ;  border-style:solid ;  width:70%;}" +
				".celda{    border-collapse: collapse; border-width: 1px; border-color: black; border-style: solid; background-color: #bdbdbd;}" +
				".texto {   font-family: Verdana, Arial, Helvetica, sans-serif;font-size: 10pt; font-style: normal; font-weight: normal;line-height: 1.0;text-align: left;vertical-align: centre;height='25'; border-width: 1px ;  border-collapse: collapse; border-width: 1px; border-color: black; border-style: solid;}" +
				".textoCorreo {   font-family: Calibri;  font-size: 11pt; font-style: normal; font-weight: normal;}</style></head>" +
				"<br class=texto>" +
				obtenerErrorCli("OPE_CUERPO_CORREO_DESVIOS_MAIL", strIdioma, conn)+
				"</br>" +
				"<br>&nbsp;</br>" + 
		
				"<table class=table border='0' cellspacing='0'>" +
				" <tr height='25'>"+
	            INICIO_DIV_CABECERA + obtenerErrorCli("OPE_COLUMNA_UP_DESVIO_MAIL", strIdioma, conn) + FIN_DIV +          
	            INICIO_DIV_CABECERA + obtenerErrorCli("OPE_COLUMNA_FECHA_DESVIO_MAIL", strIdioma, conn) + FIN_DIV +
	            INICIO_DIV_CABECERA + obtenerErrorCli("OPE_COLUMNA_PV_DESVIO_MAIL", strIdioma, conn) + FIN_DIV +
	            INICIO_DIV_CABECERA + obtenerErrorCli("OPE_COLUMNA_PVMC_DESVIO_MAIL", strIdioma, conn) + FIN_DIV +
	            INICIO_DIV_CABECERA + obtenerErrorCli("OPE_COLUMNA_SBIL_DESVIO_MAIL", strIdioma, conn) + FIN_DIV +
	            INICIO_DIV_CABECERA + obtenerErrorCli("OPE_COLUMNA_CAUSA_DESVIO_MAIL", strIdioma, conn) + FIN_DIV +
	            INICIO_DIV_CABECERA + obtenerErrorCli("OPE_COLUMNA_CAUSA_PROP_DESVIO_MAIL", strIdioma, conn) + FIN_DIV +
				" </tr>" +
				strTabla+
				"</table></body></html>";
		
		return strCuerpo;
	}

	/**
	 * Reads a text by code and language and returns an empty string when there is no entry, so a
	 * missing translation yields a blank label or subject instead of an error.
	 */
	private static String obtenerErrorCli(String strError, String strIdioma, Connection conn) throws SQLException{
		String strDesError = "";
		 
		CenbdtErrorCli pErrorCli = CenbdtErrorCli.read(conn, strError, strIdioma);
		if(pErrorCli != null) strDesError = pErrorCli.getDesError();
		return strDesError;
	}
	
    /**
     * Sends one HTML mail; the address array is set as the To list, and the bundle is handed to
     * the mail helper.
     */
    private static void envioCorreo(String strAsunto, String[] arrstrEmailCC, String strTexto, ResourceBundle errorBundle)
	    throws SQLException, BusinessRuleException {
	Log.getInstance().info("Asunto:" + strAsunto);
	Log.getInstance().info("Cuerpo mensaje:" + strTexto);
	Log.getInstance().trace("Destinatario: " + arrstrEmailCC[0]);

	CenMailHelper mailHelper = new CenMailHelper(errorBundle);

	Log.getInstance().trace("Enviando correo");
	mailHelper.setBufTo(arrstrEmailCC);
	mailHelper.setSubject(strAsunto);
	mailHelper.setText(strTexto);
	mailHelper.sendMailHTML();

	Log.getInstance().trace("Envio correo OK ");
    }

    
	/**
	 * Collects the group and address ids configured for the area and resolves them to mail
	 * addresses, keeping each address once in first-seen order. For example, if two groups contain
	 * the same address, it appears only once.
	 */
	public static List<String> obtenerDestinatarios(CenOpeRqHeaderData cenOpeRqData, final long lIdArea) 
			throws SQLException, GcqsQuerySystemException{

		Log.getInstance().trace("Obtenemos los destinatarios del correo");
		String[] sGrupos = null;
		String[] sCorreos = null;
		List<String> lCorreos = new ArrayList<String>();
		List<String> lGrupos = new ArrayList<String>();
		List<String> lDirCorreo = new ArrayList<String>();
		
		String strMethod = "CENOPE_MET_GET_DIRECCION_CORREO";
		Vector vecResults = null;
		Vector vecArgumentsValues = null;
		Vector vecArgumentsForQuery = null;
		
		GcqsQuerySystem querySystem = null;
		ResultSet rs = null;
		
		// The filter is built by concatenating the numeric area id into the condition text.
		Vector vMailDesvios = CenopeDesvDesvioConfigMail.search(cenOpeRqData.getConn(), "ID_NODO = " + lIdArea, "");
		for(int j=0;j<vMailDesvios.size();j++){
			lGrupos.add(String.valueOf(((CenopeDesvDesvioConfigMail)vMailDesvios.get(j)).getIdGrupoCorreo()));
			lDirCorreo.add(String.valueOf(((CenopeDesvDesvioConfigMail)vMailDesvios.get(j)).getIdCorreo()));
		}
				
		// Both lists gain one entry per configuration row, so they are empty together; with no
		// rows no query runs and an empty list is returned.
		if (!lGrupos.isEmpty() || !lDirCorreo.isEmpty()){
		
			sGrupos =  lGrupos.toArray(new String[lGrupos.size()]);
			sCorreos =  lDirCorreo.toArray(new String[lDirCorreo.size()]);

			vecArgumentsForQuery = new Vector<Object>(2);
			vecArgumentsForQuery.add(sGrupos);
			vecArgumentsForQuery.add(sCorreos);

			vecArgumentsValues = new Vector<Object>(1);
			vecArgumentsValues.add(vecArgumentsForQuery);

			try {
				querySystem = new GcqsQuerySystem(
						strMethod, vecArgumentsValues, 0L, null, 0L,
						cenOpeRqData.getLanguage().getLanguageCode(),
						cenOpeRqData.getCountry().getCountryCode());
				querySystem.setConnection(cenOpeRqData.getConn());

				querySystem.execute();
				vecResults = querySystem.getResults();

				if (!vecResults.isEmpty()) {
					Vector vecAux = (Vector) vecResults.elementAt(0);
					rs = (ResultSet) vecAux.get(1);

					while (rs.next()) {
						String strDirCorreo = rs.getString("DIRECCION_CORREO");
						// contains keeps the list free of duplicates while preserving query order.
						if(!lCorreos.contains(strDirCorreo))
							lCorreos.add(strDirCorreo);
					}
				}
			} finally {

				if (querySystem != null)
					querySystem.closeStatements();
				if (rs != null)
					rs.close();
			}
			
		}
		
		return lCorreos;
	}

	/**
	 * Builds the header the run uses from the properties node: user, profile, language and
	 * country, plus a pooled connection with auto-commit turned off.
	 */
	private static CenOpeRqHeaderData fillHeader() throws SQLException  {
	    Pool dbPool = null;
		ResourceBundle errorBundle = null;
		Connection conn = null;
		User user = null;
		Profile profile = null;
		Country country = null;
		Language language = null;
		CenOpeRqHeaderData header = null;
		String strUserName = null;
		String strLanguage = null;
		String strCountry = null;
		String userId = null;	
		long lIdProfile = 0;
		
		strUserName = Properties_helper.getPropertyFromNode(OPE_DESVIO_ENVIO_ESTADO_BATCH,USER_NAME);
		strLanguage = Properties_helper.getPropertyFromNode(OPE_DESVIO_ENVIO_ESTADO_BATCH,LANGUAGE_CODE);
		strCountry = Properties_helper.getPropertyFromNode(OPE_DESVIO_ENVIO_ESTADO_BATCH,COUNTRY_CODE);
		userId = Properties_helper.getPropertyFromNode(OPE_DESVIO_ENVIO_ESTADO_BATCH,USER_ID);
		// userId and profileId must be numeric; a missing or non-numeric value throws
		// NumberFormatException before any connection is taken.
		lIdProfile = Long.valueOf(Properties_helper.getPropertyFromNode(OPE_DESVIO_ENVIO_ESTADO_BATCH,PROFILE_ID));

		dbPool = Pool.getInstance();
		conn = dbPool.getConnection("dbcenope", (new CenOpeDesviosSendMailBatch()).getClass().getName());
		conn.setAutoCommit(false);

		
		user = new User();
		user.setId(Long.parseLong(userId));
		user.setName(strUserName);
	
		country = new Country();
		country.setCountryCode(strCountry);
	
		language = new Language();
		language.setLanguageCode(strLanguage);
	
		profile = new Profile();
		profile.setId(lIdProfile);

		// This bundle is the fallback obtainBundleIdioma returns when neither the recipient nor
		// the area has a locale.
		errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle",
						new Locale(language.getLanguageCode(), country.getCountryCode()));
		header = new CenOpeRqHeaderData(conn, user, profile, language, country);
		header.setErrBundle(errorBundle);
		return header;
	}
}

package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.operacion.helper.CenOpePdpMonthlyProdCalcProcData;
import com.cydenex.ocen.operacion.helper.CenOpePdpMonthlyProdCalcProcHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;

import isf.db.Pool;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Monthly production calculation over a list of installations. It runs either as a standalone
 * batch, reported to CenBdiLogMonitor, or from the web service, where no monitor calls are made.
 */
public class CenOpePdpMonthlyProdCalcProcBatch {

	/** Nombre de la clase. */
	public static final String OWN_CLASS_NAME = new CenOpePdpMonthlyProdCalcProcBatch().getClass().getName();

	/** Datos predeterminados. */
	private static final String DEF_DBPROFILE_NAME = "dbcenope";

	/**
	 * Constructor por defecto.
	 */
	public CenOpePdpMonthlyProdCalcProcBatch() {
	}
	
	/**
	 * @param args argumentos opcionales: fecha (formato "yyyy-MM-dd") e id de instalación.
	 */
	public static void main(String[] args) {

		new CenOpePdpMonthlyProdCalcProcBatch().init(args, true);
		
	}
	
	/**
	 * Entry point for both modes. It never throws: every failure is logged and, in batch mode,
	 * reported to the monitor. A caller therefore cannot tell success from failure by how this
	 * returns.
	 */
	public void init(String[] args, boolean isBatchExecution ) {

		ResourceBundle oBundle = null;
		CenOpePdpMonthlyProdCalcProcData oData = null;

		Log.getInstance().info("INICIO BATCH CenOpePdpMonthlyProdCalcProcBatch.");

		try {

			if ( isBatchExecution ) {

				// The monitor is opened only in batch mode. The endExecution calls below check the
				// same flag, so each opened execution is closed once.
				CenBdiLogMonitor.initExecution("OCENOPEPDPMPC");

			} else {

				Log.getInstance().info("Ejecución WEB");

			}

			// With no arguments, the current date and the installation list from the database are
			// used. Otherwise the arguments set them.
			if (args == null || args.length == 0) {

				oData = getDataObjectWithoutArgs();

			} else {

				oData = getDataObjectArgs(args);

			}

			Log.getInstance().trace(String.format("Se han recuperado [%d] instalaciones", oData.getInstallationList().size()));

			oBundle = getResourceBundle(oData);

			processCalc(oData, oBundle);

			if (isBatchExecution) {

				CenBdiLogMonitor.endExecutionOK();

			}

		} catch (CenBusinessRuleException exW) {

			// Business rule errors still close the monitored execution as OK. Only other
			// exceptions close it as NOK.
			Log.getInstance().error("Se ha producido un error de negocio: " + Exception_helper.getStackTrace(exW));

			if (isBatchExecution) {

				CenBdiLogMonitor.standardMessage(exW.getMessage(), exW);

				CenBdiLogMonitor.endExecutionOK();

			}

			return;

		} catch (Exception exC) {

			// This also catches NumberFormatException from parsing the user id, the profile id or
			// the installation argument.
			Log.getInstance().error("Se ha producido un error critico: " + Exception_helper.getStackTrace(exC));

			if (isBatchExecution) {

				CenBdiLogMonitor.standardMessage(exC.getMessage(), exC);

				CenBdiLogMonitor.endExecutionNOK(exC.getMessage());

			}

			return;

		} finally {

			Log.getInstance().info("FIN BATCH CenOpePdpMonthlyProdCalcProcBatch.");

		}

	}

	/**
	 * Obtiene el objeto de Datos sin argumentos.
	 */
	private CenOpePdpMonthlyProdCalcProcData getDataObjectWithoutArgs() throws CenBusinessRuleException {

		CenOpePdpMonthlyProdCalcProcData oData = null;
		oData = new CenOpePdpMonthlyProdCalcProcData();

		Log.getInstance().trace("Configuramos el Data Object de forma predeterminada");

		getMainProps(oData);
		getDefInstallationList(oData);
		getDefCalendarConfig(oData);

		return oData;

	}

	/**
	 * Obtiene el objeto de Datos con argumentos.
	 * @throws CenBusinessRuleException 
	 */
	private CenOpePdpMonthlyProdCalcProcData getDataObjectArgs(String[] args) throws CenBusinessRuleException {

		CenOpePdpMonthlyProdCalcProcData oData = null;
		oData = new CenOpePdpMonthlyProdCalcProcData();

		Log.getInstance().trace("Configuramos el Data Object segun Args");

		// Properties are loaded first, so a missing property fails before any argument is parsed.
		getMainProps(oData);

		// Arguments are read by position: index 0 is the date, index 1 the installation id, and
		// later entries are ignored, including the null slots the web service passes. For example,
		// {"<yyyy-MM-dd>", "42"} processes only installation 42.
		for (int i = 0; i < args.length; i++) {
			switch (i) {
			case 0:
				Log.getInstance().trace(String.format("Fecha solicitada [%s]", args[i]));
				getCalendarArgs(oData, args[i]);
				break;
			case 1:
				Log.getInstance().trace(String.format("Nodo cálculo solicitado [%s]", args[i]));
				setInstallationArgs(oData, args[i]);
				break;
			default:
				break;
			}
		}

		// When only a date is given, the installations come from the database, as in the default
		// case.
		if (args.length < 2)
			getDefInstallationList(oData);

		return oData;

	}

	/**
	 * Recupera las principales propiedades necesarias
	 * @param oData Objeto Data del proceso actual
	 * @throws CenBusinessRuleException 
	 */
	private void getMainProps(CenOpePdpMonthlyProdCalcProcData oData) throws CenBusinessRuleException {

		CenOpePdpMonthlyProdCalcProcHelper helper = null;
		helper = new CenOpePdpMonthlyProdCalcProcHelper();

		String strUserNamePath = null;
		String strUserNamePropValue = null;
		strUserNamePath = "userName";
		strUserNamePropValue = helper.getClassProps(strUserNamePath);
		
		String strUserIdPath = null;
		String strUserIdPropValue = null;
		strUserIdPath = "userId";
		strUserIdPropValue = helper.getClassProps(strUserIdPath);

		String strProfileIdPath = null;
		String strProfileIdPropValue = null;
		strProfileIdPath = "profileId";
		strProfileIdPropValue = helper.getClassProps(strProfileIdPath);

		String strLanguageCodePath = null;
		String strLanguageCodePropValue = null;
		strLanguageCodePath = "languageCode";
		strLanguageCodePropValue = helper.getClassProps(strLanguageCodePath);

		String strCountryCodePath = null;
		String strCountryCodePropValue = null;
		strCountryCodePath = "countryCode";
		strCountryCodePropValue = helper.getClassProps(strCountryCodePath);
		
		String strDbProfilePath = null;
		String strDbProfileValue = null;
		strDbProfilePath = "dbProfileName";
		strDbProfileValue = helper.getClassProps(strDbProfilePath);

		// These five properties are mandatory. dbProfileName is optional and falls back to
		// DEF_DBPROFILE_NAME.
		if (helper.isValidString(strUserNamePropValue) &&
			helper.isValidString(strUserIdPropValue) &&
			helper.isValidString(strProfileIdPropValue) && 
			helper.isValidString(strLanguageCodePropValue) && 
			helper.isValidString(strCountryCodePropValue)) {

			oData.setUserName(strUserNamePropValue);
			oData.setCodLanguage(strLanguageCodePropValue);
			oData.setCodCountry(strCountryCodePropValue);
			// parseLong throws NumberFormatException, not CenBusinessRuleException, so a
			// non-numeric id reaches the critical-error branch of init.
			oData.setUserId(Long.parseLong(strUserIdPropValue));
			oData.setProfileId(Long.parseLong(strProfileIdPropValue));

			oData.setDbProfileName(helper.isValidString(strDbProfileValue)? strDbProfileValue : DEF_DBPROFILE_NAME);
			
		} else {
			throw new CenBusinessRuleException(100, "SETPROPS",
					"NO ha sido posible recuperar correctamente las properties principales");
		}

	}

	/**
	 * Recupera la lista de instalaciones predeterminadas para el cálculo a ejecutar.
	 * @param oData Objeto Data del proceso actual
	 * @throws CenBusinessRuleException 
	 */
	private void getDefInstallationList(CenOpePdpMonthlyProdCalcProcData oData) throws CenBusinessRuleException {

		List<Long> lInstalls = null;
		lInstalls = new ArrayList<Long>();

		CenOpePdpMonthlyProdCalcProcHelper oPdPCalc = null;
		oPdPCalc = new CenOpePdpMonthlyProdCalcProcHelper();

		Log.getInstance().trace("Recuperamos la configuración de instalaciones sobre la BBDD");

		// The list in oData is replaced only when getInstList reports success.
		if (oPdPCalc.getInstList(lInstalls))
			oData.setInstallationList(lInstalls);

	}

	/**
	 * Establece la fecha de cálculo por defecto.
	 * @param oData Objeto Data del proceso actual
	 */
	private void getDefCalendarConfig(CenOpePdpMonthlyProdCalcProcData oData) {

		Calendar cDate = null;
		// The default is the current moment of the machine clock, time of day included.
		cDate = Calendar.getInstance();

		Log.getInstance().trace(String.format("Fecha configurada como: [%s]", String.valueOf(cDate.getTime())));

		oData.setDate(cDate);

	}

	/**
	 * Establece la lista de instalaciones a procesar como argumento de llamada al servicio.
	 * @param oData Objeto Data del proceso actual
	 * @param strInstall id de la instalacion a procesar
	 */
	private void setInstallationArgs(CenOpePdpMonthlyProdCalcProcData oData, String strInstall) {

		List<Long> lInstall = new ArrayList<Long>();
		// Always exactly one installation. A non-numeric or null argument makes parseLong throw
		// NumberFormatException.
		lInstall.add(Long.parseLong(strInstall));

		oData.setInstallationList(lInstall);

	}

	/**
	 * Establece la fecha de calculo como argumento de llamada al servicio.
	 * @param oData Objeto Data del proceso actual
	 * @param strDate String de la fecha de cálculo a aplicar
	 * @throws CenBusinessRuleException 
	 */
	private void getCalendarArgs(CenOpePdpMonthlyProdCalcProcData oData, String strDate) throws CenBusinessRuleException {

		CenOpePdpMonthlyProdCalcProcHelper helper = null;
		helper = new CenOpePdpMonthlyProdCalcProcHelper();
		Calendar cDate = null;

		cDate = helper.getCalendarFromStringDate(strDate);

		oData.setDate(cDate);

	}

	/**
	 * Obtiene el Bundle que se usara en el proceso de cálculo.
	 * @param oData Objeto Data del proceso actual
	 * @return Bundle de Properties
	 */
	private ResourceBundle getResourceBundle(CenOpePdpMonthlyProdCalcProcData oData) {

		CenOpePdpMonthlyProdCalcProcHelper helper = null;
		helper = new CenOpePdpMonthlyProdCalcProcHelper();

		return helper.getDefResourceBundle(oData.getCodLanguage(), oData.getCodCountry());

	}

	/**
	 * Proceso principal de cálculo para cada instalación.
	 * @param oData Objeto Data del proceso actual
	 * @param oBundle Bundle de Properties
	 * @throws SQLException, CenBusinessRuleException 
	 */
	private void processCalc(CenOpePdpMonthlyProdCalcProcData oData, ResourceBundle oBundle) throws CenBusinessRuleException, SQLException {
		
		CenOpePdpMonthlyProdCalcProcHelper helper = null;
		helper = new CenOpePdpMonthlyProdCalcProcHelper();
		
		CenOpePadiEnelBatchHelper batchHelper = null;

		Long loIdInstal = null;

		Connection conn = null;
		// One connection is shared by every installation of the run.
		conn = helper.getConnection(oData.getDbProfileName());

		// The helper is built once, so every installation in the run is calculated with the same
		// date, user and bundle.
		batchHelper = new CenOpePadiEnelBatchHelper(conn, 
													oData.getCodLanguage(),
													oData.getCodCountry(),
													oData.getUserId(),
													oData.getUserName(),
													oData.getProfileId(), 
													oBundle, 
													new Date(oData.getDate().getTimeInMillis()), 
													2);

		for (int i = 0; i < oData.getInstallationList().size(); i++) {
			
			loIdInstal = oData.getInstallationList().get(i);
			Log.getInstance().info(String.format("Lanzamos el proceso de cálculo para la instalación: [%d]", loIdInstal));
			
			// A failure in one installation is caught and logged, so the remaining installations
			// still run.
			try {
				batchHelper.batchCenOpePadiEnelCalcValuesMeasurementsProductSection(loIdInstal, true);
			}catch(Exception e) {
				Log.getInstance().error("Error en el cálculo para la instalación: " +  loIdInstal);
				e.printStackTrace();
			}

		}
						
		// The connection goes back to the pool under the same profile name it was taken with.
		Pool.getInstance().freeConnection(oData.getDbProfileName(), getClass().getName(), conn);

	}
	
}

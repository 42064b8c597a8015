package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiStartupInterfacesLauncher;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Batch that applies the automatic state change to the one-day window ending on the given date, or
 * on today. Everything runs in one transaction that is committed only on success.
 */
public class CenOpeDegeChangeAutomaticStateMain
{
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	private static final String _USER_NAME = "userName";
	private static final String _LANGUAGE_CODE = "languageCode";
	private static final String _COUNTRY_CODE = "countryCode";
	private static final String _USER_ID = "userId";
	private static final String _PROFILE = "dbProfile";
	private static final String _PROFILE_ID = "userId";
	private static final String _DATE_INPUT_FORMAT = "dd/MM/yyyy";
	private static final String _OPE_DEGE_CHANGE_STATE_BATCH = "ocen.operacion.batchProcessList.CenOpeDegeChangeAutomaticStateBatch";
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeDegeChangeAutomaticStateMain";

	public CenOpeDegeChangeAutomaticStateMain()
	{
		super();
	}

	public static void main(String args[])
	{
		// Read before the try so that the exception handler and the finally block can use it to
		// return the connection.
		String profileDb = Properties_helper.getPropertyFromNode(_OPE_DEGE_CHANGE_STATE_BATCH, _PROFILE);
		CenOpeRqHeaderData cenOpeRqData = null;
		Date ldtStartDate = null;
		Date ldtEndDate = null;
		int iret = 0;

		try
		{
			//Inicializamos el log
			CenBdiLogMonitor.initExecution("OCENOPDEGECS");

			//Arrancamos los interfaces
			CenBdiStartupInterfacesLauncher.startup();

			//Recogida de datos fijos de la configuración.
			cenOpeRqData = initialize();

			//Cálculo fecha de termino del rango.
			ldtEndDate = calculateEndDate(args, cenOpeRqData);
			// The start is derived from the end, so the window always spans one day.
			ldtStartDate = calculateStartDate(ldtEndDate);

			Log.getInstance().trace("[INICIO] Proceso Batch Cambio de Estado automático. ");

			//Cambio de estado automático entre las fechas calculadas.
			iret = CenOpeDegeChangeAutomaticState.changeStateDegeBetweenDates(ldtStartDate, ldtEndDate, cenOpeRqData);

			// A non-zero result skips the commit. The changes are not committed, and this branch
			// does not roll them back.
			if(iret == 0)
				//Si todo ha ido OK, se graban los cambios.
				cenOpeRqData.getConn().commit();
			else
				Log.getInstance().trace("Error en la ejecución de la parada del proceso Batch");

			Log.getInstance().trace("[FIN] Proceso Batch Cambio de Estado automático");

			//Esperamos 5 segundos antes de liberar la conexión
			try
			{
				// Waits 5 seconds before returning the connection to the pool.
				Thread.sleep(5000);
			}
			catch(InterruptedException ei)
			{
				Log.getInstance().trace("Error en la ejecución de la parada del proceso Batch");
			}

			//Liberamos la conexión
			Pool.getInstance().freeConnection(profileDb, _CLASS_NAME, cenOpeRqData.getConn());
			cenOpeRqData = null;

			CenBdiLogMonitor.endExecutionOK();
		}
		catch(SQLException sqle)
		{
			manageException(cenOpeRqData, profileDb, sqle);
			cenOpeRqData = null;
		}
		catch(CenBusinessRuleException cbre)
		{
			manageException(cenOpeRqData, profileDb, cbre);
			cenOpeRqData = null;
		}
		catch(Exception ex)
		{
			manageException(cenOpeRqData, profileDb, ex);
			cenOpeRqData = null;
		}
		finally
		{
			if(cenOpeRqData != null && cenOpeRqData.getConn() != null)
				Pool.getInstance().freeConnection(profileDb, _CLASS_NAME, cenOpeRqData.getConn());
		}
	}

	/**
	 * Calcula la fecha fin del rango: la fecha recibida por parámetro (o la actual) a las 23:59:59.
	 */
	private static Date calculateEndDate(String args[], CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException
	{
		Date ldtDateReturn = null;
		Date ldtDate = null;

		Calendar cal = Calendar.getInstance();

		Locale locale = null;
		SimpleDateFormat df = null;

		try
		{
			//Calculamos la fecha.
			if(args.length == 1)//Recibimos la fecha de ejecución del proceso
			{
				//El formato con el que me pasan las fechas
				locale = new Locale(cenOpeRqData.getLanguage().getLanguageCode(), cenOpeRqData.getCountry().getCountryCode());
				df = new SimpleDateFormat(_DATE_INPUT_FORMAT, locale);
				Log.getInstance().info("Fecha/Hora introducida por parametro es :" + args[0]);

				//En formáto date leemos la fecha de entrada
				ldtDate = df.parse(args[0]);
			}
			else//Si no, la actual.
				ldtDate = new Date();

			//Salvamos la fecha a las 23:59:59.
			cal.setTime(ldtDate);
			// Pins the end to the last second of the day. For example, day D at any hour becomes
			// day D 23:59:59.
			cal.set(Calendar.HOUR_OF_DAY, 23);
			cal.set(Calendar.MINUTE, 59);
			cal.set(Calendar.SECOND, 59);
			cal.set(Calendar.MILLISECOND, 59);//Salvamos la fecha

			ldtDateReturn = cal.getTime();

			//Ajustamos la fecha de proceso
			ldtDateReturn = CenOpeDateHelper.resetDateInProcess(ldtDateReturn);

			Log.getInstance().info("Fecha de Referencia es :" + ldtDateReturn);
		}
		catch(ParseException pe)
		{
			throw CenOpeTreatExceptions.getBusinessRuleException(pe, cenOpeRqData.getErrBundle());
		}

		return ldtDateReturn;
	}

	/**
	 * Método que se encarga de calcular la fecha de restar uno y añadirle un segundo
	 */
	private static Date calculateStartDate(Date ldtDate) throws CenBusinessRuleException
	{
		Date ldtDateReturn = null;

		Calendar cal = Calendar.getInstance();
		cal.setTime(ldtDate);
		// Adding -1 day to DAY_OF_MONTH rolls back across month and year boundaries. For example,
		// day D 23:59:59 becomes day D-1 23:59:59, and the extra second then gives day D 00:00:00.
		cal.add(Calendar.DAY_OF_MONTH, -1);
		cal.add(Calendar.SECOND, 1);

		ldtDateReturn = cal.getTime();

		return ldtDateReturn;
	}

	/**
	 * Se inicializa el proceso recogiendo datos de configuración.
	 */
 	private static CenOpeRqHeaderData initialize() throws SQLException
	{
		Pool dbPool = null;
		ResourceBundle errorBundle = null;
		Connection conn = null;
		User user = null;
		Profile profile = null;
		Country country = null;
		Language language = null;
		CenOpeRqHeaderData batchSessionObject = null;

		//Los datos fijos los recogemos de la configuración.
		String strUserName = Properties_helper.getPropertyFromNode(_OPE_DEGE_CHANGE_STATE_BATCH, _USER_NAME);
		String strLanguage = Properties_helper.getPropertyFromNode(_OPE_DEGE_CHANGE_STATE_BATCH, _LANGUAGE_CODE);
		String strCountry = Properties_helper.getPropertyFromNode(_OPE_DEGE_CHANGE_STATE_BATCH, _COUNTRY_CODE);
		String userId = Properties_helper.getPropertyFromNode(_OPE_DEGE_CHANGE_STATE_BATCH, _USER_ID);
		String profileId = Properties_helper.getPropertyFromNode(_OPE_DEGE_CHANGE_STATE_BATCH, _PROFILE_ID);
		String profileDB = Properties_helper.getPropertyFromNode(_OPE_DEGE_CHANGE_STATE_BATCH, _PROFILE);

		//Extraemos la conexion del Pool.
		dbPool = Pool.getInstance();
		conn = dbPool.getConnection(profileDB, new CenOpeDegeChangeAutomaticStateMain().getClass().getName());
		// Auto-commit is off so that main alone decides whether the batch's changes are committed.
		conn.setAutoCommit(false);

		//Generamos el User.
		user = new User();
		// A missing or non-numeric id throws NumberFormatException. main's generic catch then ends
		// the run as NOK.
		user.setId(Long.parseLong(userId));
		user.setName(strUserName);

		//Generamos el país
		country = new Country();
		country.setCountryCode(strCountry);

		//Generamos la lengua
		language = new Language();
		language.setLanguageCode(strLanguage);

		//Generamos el Profile
		profile = new Profile();
		profile.setId(Long.parseLong(profileId));

		//Generamos los mensajes de error
		errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale(language.getLanguageCode(), country.getCountryCode()));

		//Generamos el objeto que acompaña a esta request
		batchSessionObject = new CenOpeRqHeaderData(conn, user, profile, language, country);
		batchSessionObject.setErrBundle(errorBundle);

		return batchSessionObject;
	}

	/**
	 * Rolls back and returns the connection, then records the run as failed. If the rollback
	 * itself fails, that SQLException is recorded instead of the original error.
	 */
	private static void manageException(CenOpeRqHeaderData batchSession, String profileDB, Throwable exc)
	{
		try
		{
			//Sin sesión no hay conexión que deshacer ni liberar
			if(batchSession != null)
			{
				batchSession.getConn().rollback();
				Pool.getInstance().freeConnection(profileDB, new CenOpeDegeChangeAutomaticStateMain().getClass().getName(), batchSession.getConn());
			}
			treatException(exc);
		}
		catch(SQLException ex)
		{
			treatException(ex);
		}
	}

	private static void treatException(Throwable e)
	{
		CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
	} 	

	/**
	 * Runs the batch for the given date. Only the day is passed to main as a dd/MM/yyyy string, so
	 * the time of day is dropped. For example, any hour on day D runs the window ending at day D
	 * 23:59:59.
	 */
	public static void executeProcess(Date ldtDate)
	{
		Date ldtDateReturn = null;
		Calendar cal = Calendar.getInstance();
		String args[] = new String[1];
		String strdate = null;
		SimpleDateFormat sdf = new SimpleDateFormat(_DATE_INPUT_FORMAT);

		//Salvamos la fecha a las 00:00:00.
		cal.setTime(ldtDate);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);//Salvamos la fecha
		ldtDateReturn = cal.getTime();

		Log.getInstance().info("Fecha de Referencia recibida de cliente es :" + ldtDateReturn);

		if(cal != null)
			strdate = sdf.format(cal.getTime());

		args[0] = strdate;
		main(args);
	}
}

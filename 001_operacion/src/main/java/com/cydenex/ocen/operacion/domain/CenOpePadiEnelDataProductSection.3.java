package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Loads the data for the Enel production section of the report. The expected order is: connection,
 * language, country, user and profile, then initBdiHeader; execution mode, then setDateReport;
 * derivations; and finally the update and analysis methods.
 */
public class CenOpePadiEnelDataProductSection {

	// Conexión
	private Connection _conn = null;
	// Lenguaje
	private String _codLanguage = null;
	// Country
	private String _codCountry = null;
	// Usuario
	private long _userId = 0;
	// Nombre del Usuario que va a ejecutar el proceso
	private String _userName = null;
	// Perfil
	private long _profileId = 0;
	// Datos para los mensajes traducidos en diferentes idiomas .properties
	private ResourceBundle _resourceBundle = null;

	// Contiene las cabeceras que van a ser utilizadas cada vez que se llame a las funciones públicas del Módulo de BDI
	private CenRqHeaderData _bdiHeader = null;
	// Fecha de ejecución del proceso
	private Date _dateReport = null;
	// Timestamps del inicio y del fin del periodo del informe
	private Timestamp _tDateReportIni = null, _tDateReportEnd = null;
	// Timestamp del inicio del periodo anterior al del informe y del inicio del periodo siguiente
	private Timestamp _tBeforeDateReportIni = null, tAfterDateReportEnd = null;

	// Id_Tabla de tipo de Variable CORRELACION_EM_PRODUCTIVIDAD
	private Long _idTablaCorrelacCoefEnerMargProduc = null;
	// Id_Tabla de tipo de Variable CORRELACION_EM_POMPAGGIO
	private Long _idTablaCorrelacCoefEnerMargPompaggio = null;
	// Categoría de la derivación de Pompaggio Mixto en Bacino
	private String _codEnumCategDerivPompaggioMixtoBacino = null;
	// Id_Tipo de Resto para el Coeficiente de Energía Media de la Derivación
	private Long _idTipoRestoCoefEnergMedioDeriv = null;
	private void setCodEnumCategDerivPompaggioMixtoBacino( String codEnumCategDerivPompaggioMixtoBacino ) {
		_codEnumCategDerivPompaggioMixtoBacino = codEnumCategDerivPompaggioMixtoBacino;
	}
	private Long getIdTipoRestoCoefEnergMedioDeriv() {
		return _idTipoRestoCoefEnergMedioDeriv;
	}
	private void setIdTipoRestoCoefEnergMedioDeriv( Long idTipoRestoCoefEnergMedioDeriv ) {
		_idTipoRestoCoefEnergMedioDeriv = idTipoRestoCoefEnergMedioDeriv;
	}
	// Id_Tipo de Resto para la Efectividad Modulada Calculada de la Derivación
	private Long _idTipoRestoEfecModulCalcDeriv = null;
	private Long getIdTipoRestoEfecModulCalcDeriv() {
		return _idTipoRestoEfecModulCalcDeriv;
	}
	private void setIdTipoRestoEfecModulCalcDeriv( Long idTipoRestoEfecModulCalcDeriv ) {
		_idTipoRestoEfecModulCalcDeriv = idTipoRestoEfecModulCalcDeriv;
	}
	// Id_Tipo de Resto para el Rendimiento del Pompaggio de la Derivación
	private Long _idTipoRestoRendPompaggioDeriv = null;
	private Long getIdTipoRestoRendPompaggioDeriv() {
		return _idTipoRestoRendPompaggioDeriv;
	}
	private void setIdTipoRestoRendPompaggioDeriv( Long idTipoRestoRendPompaggioDeriv ) {
		_idTipoRestoRendPompaggioDeriv = idTipoRestoRendPompaggioDeriv;
	}
	// Derivaciones obtenidas con sus Grupos de Generación
	private Derivation[] _listDerivations = null;
	// Id_Tipo de Resto para la Función del Grupo
	private Long _idTipoRestoFunzioneGrupo = null;
	private Long getIdTipoRestoFunzioneGrupo() {
		return _idTipoRestoFunzioneGrupo;
	}
	private void setIdTipoRestoFunzioneGrupo( Long idTipoRestoFunzioneGrupo ) {
		_idTipoRestoFunzioneGrupo = idTipoRestoFunzioneGrupo;
	}
	// Id_Tipo de Resto para el Año de inicio del Cálculo de la Productividad de la Derivacion
	private Long _idTipoRestoAnyoIniElabProductivDeriv = null;
	private Long getIdTipoRestoAnyoIniElabProductivDeriv() {
		return _idTipoRestoAnyoIniElabProductivDeriv;
	}
	private void setIdTipoRestoAnyoIniElabProductivDeriv( Long idTipoRestoAnyoIniElabProductivDeriv ) {
		_idTipoRestoAnyoIniElabProductivDeriv = idTipoRestoAnyoIniElabProductivDeriv;
	}
	// Resultado de las medidas solicitadas para las Derivaciones
	private List _resultMeasuresDerivations = null;
	// Id_Tipo de Resto para la Cuota Máxima de Regulación del Bacino
	private Long _idTipoRestoQuotaMaxRegBacino = null;
	private Long getIdTipoRestoQuotaMaxRegBacino() {
		return _idTipoRestoQuotaMaxRegBacino;
	}
	private void setIdTipoRestoQuotaMaxRegBacino( Long idTipoRestoQuotaMaxRegBacino ) {
		_idTipoRestoQuotaMaxRegBacino = idTipoRestoQuotaMaxRegBacino;
	}
	// Id_Tipo de Resto para la Cuota Máxima de Regulación del Serbatoio
	private Long _idTipoRestoQuotaMaxRegSerbatoio = null;
	private Long getIdTipoRestoQuotaMaxRegSerbatoio() {
		return _idTipoRestoQuotaMaxRegSerbatoio;
	}
	private void setIdTipoRestoQuotaMaxRegSerbatoio( Long idTipoRestoQuotaMaxRegSerbatoio ) {
		_idTipoRestoQuotaMaxRegSerbatoio = idTipoRestoQuotaMaxRegSerbatoio;
	}
	
	/**
	 * Devuelve la conexión que se volver a utilizar.
	 * @return Conexión
	 */
	private Connection getConnection() {
		return _conn;
	}
	/**
	 * Establece la conexión.
	 * @param conn Conexión
	 */
	private void setConnection( Connection conn ) {
		_conn = conn;
	}
	/**
	 * Devuelve el lenguaje que se volver a utilizar.
	 * @return Lenguaje
	 */
	private String getCodLanguage() {
		return _codLanguage;
	}
	/**
	 * Establece el lenguaje.
	 * @param codLanguage Lenguaje
	 */
	private void setCodLanguage( String codLanguage ) {
		_codLanguage = codLanguage;
	}
	/**
	 * Devuelve el country que se volver a utilizar.
	 * @return Country
	 */
	private String getCodCountry() {
		return _codCountry;
	}
	/**
	 * Establece el country.
	 * @param country Country
	 */
	private void setCodCountry( String country ) {
		_codCountry = country;
	}
	/**
 	 * Devuelve el identificador del Usuario que se volver a utilizar.
 	 * @return Identificador del Usuario
 	 */
 	private long getUserId() {
 		return _userId;
 	}
 	/**
 	 * Establece el identificador del Usuario.
 	 * @param userId Identificador del Usuario
 	 */
 	private void setUserId( long userId ) {
 		_userId = userId;
 	}
	/**
 	 * Devuelve el nombre del Usuario.
 	 * @return Nombre del Usuario
 	 */
	private String getUserName() {
 		return _userName;
 	}
	/**
 	 * Establece el nombre del Usuario.
 	 * @param userName Nombre del Usuario
 	 */
 	private void setUserName( String userName ) {
 		_userName = userName;
 	}
 	/**
 	 * Devuelve el identificador del Perfil del Usuario que se volver a utilizar.
 	 * @return Identificador del Perfil del Usuario
 	 */
 	private long getProfileId() {
 		return _profileId;
 	}
 	/**
 	 * Establece el identificador del Perfil del Usuario.
 	 * @param profileId Identificador del Perfil del Usuario
 	 */
 	private void setProfileId( long profileId ) {
 		_profileId = profileId;
 	}
 	/**
	 * Devuelve los objetos resource de mensajes traducidos
	 * @return Objetos resources
	 */
	private ResourceBundle getResourceBundle() {
		return _resourceBundle;
	}
	/**
	 * Establece los objetos resourcees
	 * @param resourceBundle Objetos resource
	 */
	private void setResourceBundle( ResourceBundle resourceBundle ) {
		_resourceBundle = resourceBundle;
	}
	
	/////////////////////////
	// EXECUTION MODE
	/////////////////////////
	// Mode to execute the Process (1: solo el día del informe, 2: mes anterior completo)
	private int executionMode = 1;
	/**
	 * Devuelve el executionMode que se volver a utilizar.
	 * @return executionMode
	 */
	public int getExecutionMode() {
		return executionMode;
	}
	/**
	 * Establece el executionMode que se volver a utilizar.
	 * @param iExecutionMode executionMode
	 */
	private void setExecutionMode( int iExecutionMode ) {
		// Must be called before setDateReport, because the period timestamps are computed from the
		// mode in force at that moment.
		executionMode = iExecutionMode;
	}
	
	/**
	 * Establecer _bdiHeader para llamadas al Módulo de BDI
	 * Debemos inicializar primero Conn, Lang, Country, User y Profile
	 */
	private void initBdiHeader() throws InvalidRequest {
		// Builds new User, Language, Profile and Country objects from the current field values.
		// Changing those fields afterwards does not change the header until this method runs
		// again.
		User user = new User();						// Datos del usuario
		Language language = new Language();			// Lenguaje
		Profile profile = new Profile();			// Perfil
		Country country = new Country();			// País
		user.setId( getUserId() );
		user.setName( getUserName() );
		language.setLanguageCode( getCodLanguage() );
		profile.setId( getProfileId() );
		country.setCountryCode( getCodCountry() );
		_bdiHeader = new CenRqHeaderData();
		_bdiHeader.setConn( getConnection() );
		_bdiHeader.setUser( user );
		_bdiHeader.setLanguage( language );
		_bdiHeader.setProfile( profile );
		_bdiHeader.setCountry( country );
	}
	public CenRqHeaderData getBdiHeader() {
		return _bdiHeader;
	}
	
	/**
	 * Devuelve la fecha de ejecución del informe.
	 * @return Fecha de ejeución del informe.
	 */
	private Date getDateReport() {
		return _dateReport;
	}
	/**
	 * Establece la fecha de ejecución del informe.
	 * @param dateReport Fecha de ejeución del informe.
	 */
	private void setDateReport( Date dateReport ) {
		// Example in mode 1, for day 15 of month M at 10:30: ini is day 15 at 00:00:00.000, end is
		// day 15 at 23:59:59.000, and before-ini is day 14 at 00:00. Example in mode 2, for the
		// same date: ini is day 1 of M-1, end is the last day of M-1 at 23:59:59, after-end is day
		// 1 of M at 00:00, and before-ini is day 1 of M-1 again.
		Calendar cCalendar = null;
		_dateReport = dateReport;
		// Obtener _tDateReportIni, _tDateReportEnd, _tBeforeDateReportIni
		cCalendar = Calendar.getInstance();
		cCalendar.setTime( dateReport );
		// Only modes 1 and 2 set the report period. With any other mode, _tDateReportIni and
		// _tDateReportEnd keep their previous values and _tBeforeDateReportIni becomes dateReport
		// unchanged, so setExecutionMode must run before this method.
		if ( getExecutionMode() == 1 ) {
			// _tDateReportIni
			cCalendar.set( Calendar.HOUR_OF_DAY, 0 );
			cCalendar.set( Calendar.MINUTE, 0 );
			cCalendar.set( Calendar.SECOND, 0 );
			cCalendar.set( Calendar.MILLISECOND, 0 );
			_tDateReportIni = new Timestamp( cCalendar.getTime().getTime() );
			// _tDateReportEnd
			cCalendar.set( Calendar.HOUR_OF_DAY, 23 );
			cCalendar.set( Calendar.MINUTE, 59 );
			cCalendar.set( Calendar.SECOND, 59 );
			cCalendar.set( Calendar.MILLISECOND, 0 );
			_tDateReportEnd = new Timestamp( cCalendar.getTime().getTime() );
			// _tBeforeDateReportIni
			cCalendar.add( Calendar.DAY_OF_MONTH, -1 );
			cCalendar.set( Calendar.HOUR_OF_DAY, 0 );
			cCalendar.set( Calendar.MINUTE, 0 );
			cCalendar.set( Calendar.SECOND, 0 );
			cCalendar.set( Calendar.MILLISECOND, 0 );
		}
		else if ( getExecutionMode() == 2 ) {
			// mes anterior
			cCalendar.add( Calendar.MONTH, -1 );
			cCalendar.set( Calendar.DAY_OF_MONTH, 1 );
			cCalendar.set( Calendar.HOUR_OF_DAY, 0 );
			cCalendar.set( Calendar.MINUTE, 0 );
			cCalendar.set( Calendar.SECOND, 0 );
			cCalendar.set( Calendar.MILLISECOND, 0 );
			_tDateReportIni = new Timestamp( cCalendar.getTime().getTime() );
			// último día del mes anterior
			cCalendar.setTime( dateReport );
			cCalendar.set( Calendar.DAY_OF_MONTH, 1 );
			cCalendar.add( Calendar.DAY_OF_MONTH, -1 );
			cCalendar.set( Calendar.HOUR_OF_DAY, 23 );
			cCalendar.set( Calendar.MINUTE, 59 );
			cCalendar.set( Calendar.SECOND, 59 );
			cCalendar.set( Calendar.MILLISECOND, 0 );
			_tDateReportEnd = new Timestamp( cCalendar.getTime().getTime() );
			// inicio del mes del informe
			cCalendar.add( Calendar.DAY_OF_MONTH, 1 );
			cCalendar.set( Calendar.HOUR_OF_DAY, 0 );
			cCalendar.set( Calendar.MINUTE, 0 );
			cCalendar.set( Calendar.SECOND, 0 );
			tAfterDateReportEnd = new Timestamp( cCalendar.getTime().getTime() );
			// _tBeforeDateReportIni
			cCalendar.setTime( dateReport );
			cCalendar.add( Calendar.MONTH, -1 );
			cCalendar.set( Calendar.DAY_OF_MONTH, 1 );
			cCalendar.set( Calendar.HOUR_OF_DAY, 0 );
			cCalendar.set( Calendar.MINUTE, 0 );
			cCalendar.set( Calendar.SECOND, 0 );
			cCalendar.set( Calendar.MILLISECOND, 0 );
		}
		// Shared by both modes; it takes whatever the calendar holds after the branch that ran.
		_tBeforeDateReportIni = new Timestamp( cCalendar.getTime().getTime() );
	}
	
	/**
	 * Devuelve las medidas obtenidas para las derivaciones
	 */
	private List getResultMeasuresDerivations() {
		return _resultMeasuresDerivations;
	}
	
	/**
	 * Solicita al módulo BDI las medidas COD_PRODUCTIV_TOTAL_ENE de las derivaciones para el periodo del informe del año anterior
	 */
	private void obtainResultMeasuresDerivations()
			throws BusinessRuleException {
		// Requires _tDateReportIni, _tDateReportEnd and _bdiHeader to be set. The request covers
		// the same period shifted back one year; Calendar maps 29 February to 28 February.
		Timestamp tYearBeforeDateReportIni = null;
		Timestamp tYearBeforeDateReportEnd = null;
		Calendar cCalendar = Calendar.getInstance();
		List listMeasures = new ArrayList();
		Long codMeasure = null;
		CenBdiMeasureReadingsRequestData measureData = null;
		int i = 0;
		int n = getNumDerivations();
		Log logInstance = Log.getInstance();

		logInstance.trace( "Inicio de obtainResultMeasuresDerivations() (solicitud de medidas para las derivaciones)" );
		if ( n <= 0 ) {
			logInstance.trace( "Fin de obtainResultMeasuresDerivations() porque no existen derivaciones" );
			return;
		}
		// Determinar el Intervalo del año anterior al del Informe
		cCalendar.setTime( _tDateReportIni );
		cCalendar.add( Calendar.YEAR, -1 );
		tYearBeforeDateReportIni = new Timestamp( cCalendar.getTime().getTime() );
		cCalendar.setTime( _tDateReportEnd );
		cCalendar.add( Calendar.YEAR, -1 );
		tYearBeforeDateReportEnd = new Timestamp( cCalendar.getTime().getTime() );
					
		// Recorrer todos los Objetos de Derivaciones solicitando Medidas
		for ( i = 0; i < n; i++ ) {
			
			// Obtener codMeasure
			codMeasure = getListDerivations()[i].getCodMeasureProductivTotalEne();

			// Derivations without this measure code add no request, so the request list can be
			// shorter than the derivation array.
			if ( codMeasure == null ) {
				// No existe medida para Productividad Total Anual (AÑO N-1)
				// No obtenemos nada
			}
			else {
				// Existe medida para Productividad Total Anual (AÑO N-1)
				// Solicitar una medida al módulo BDI
				logInstance.trace( "Se solicitará medida COD_PRODUCTIV_TOTAL_ENE para el código " + codMeasure.toString() );
				measureData = new CenBdiMeasureReadingsRequestData();
				measureData.initAll();
				measureData.setMeasureCode( codMeasure );
				measureData.setIniDate( tYearBeforeDateReportIni ); 
				measureData.setEndDate( tYearBeforeDateReportEnd );
				listMeasures.add( measureData );
			}
		}
					
		// Pedir al módulo de BDI las mediciones
		if ( listMeasures.isEmpty() == false ) {
			logInstance.trace( "Se llama para obtener " + listMeasures.size() + " medidas" );
			Log.getInstance().trace("CenOpePadeEnelDataProductSection - " + _bdiHeader.getUser());
			_resultMeasuresDerivations = CenBdiMeasureReadingsHelper.getMeasurementReadings( _bdiHeader,
																							 	     (ArrayList)listMeasures,
																							 	     false );
			logInstance.trace( "Se obtienen " + _resultMeasuresDerivations.size() + " medidas" );
			// An empty answer is stored as null, the same as "never requested". A caller that
			// checks for null will therefore ask BDI again on each call.
			if ( _resultMeasuresDerivations.isEmpty() ) {
				_resultMeasuresDerivations = null;
			}
		}
		else {
			logInstance.trace( "No se llamará para obtener medidas" );
			_resultMeasuresDerivations = null;
		}
		logInstance.trace( "Fin de obtainResultMeasuresDerivations() (solicitud de medidas para las derivaciones)" );
	}
	
	/**
	 * Actualiza si el año de la fecha del informe es el primer año de ejercicio de cada Derivación
	 */
	public void updateFirstYearExerciseForDerivations()
			throws SQLException, BusinessRuleException, InvalidRequest {
		int i = 0;
		int n = getNumDerivations();
		List measureValueAndValidAndCode = null;
		Long codMeasure = null;
		Double valueMeasure = null;
		Derivation cDerivation = null;
		Calendar cCalendar = Calendar.getInstance();
		Log logInstance = Log.getInstance();
		
		logInstance.trace( "Inicio de updateFirstYearExerciseForDerivations()" );
		// Comprobar que se hayan solicitado las medidas de las derivaciones
		if ( getResultMeasuresDerivations() == null ) {
			// Measures are requested lazily and at most once per non-null result.
			obtainResultMeasuresDerivations();
		}
		// Sin medidas o sin derivaciones no hay nada que actualizar
		if ( getResultMeasuresDerivations() == null || n <= 0 ) {
			logInstance.trace( "Fin de updateFirstYearExerciseForDerivations() porque no existen medidas" );
			return;
		}
		
		// The lookup date is the report date one year back, not the period start.
		cCalendar.setTime( getDateReport() );
		cCalendar.add( Calendar.YEAR, -1 );
		
		for ( i = 0; i < n; i++ ) {
			cDerivation = getListDerivations()[i];
			// A flag that is already set is kept, so repeated calls never overwrite it.
			if ( cDerivation.getFirstYearExercise() != null ) {
				// ya esta calculado
			}
			else if ( cDerivation.getCodMeasureProductivTotalEne() == null ) {
				// When neither measure code exists, the flag stays null.
				if ( cDerivation.getCodMeasureProductivMes() != null ) {
					// Sin medida COD_PRODUCTIV_TOTAL_ENE pero con COD_PRODUCTIV_MES: se considera primer año de ejercicio
					cDerivation.setFirstYearExercise( new Boolean( true ) );
				}
			}
			else {
				valueMeasure = null;
				codMeasure = cDerivation.getCodMeasureProductivTotalEne();
				// Obtener valor medida para (AÑO N-1)
				measureValueAndValidAndCode = getValueMeasure( getResultMeasuresDerivations(), cCalendar.getTime(), 0L, codMeasure );
				// The value is read only from a three-element result, whose first element is the
				// measure value. Any other shape counts as "no value" and marks the first year.
				if ( measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 3 ) {
					valueMeasure = (Double) measureValueAndValidAndCode.get( 0 );
				}
			     // Sin valor para el año anterior es el primer año de ejercicio
				cDerivation.setFirstYearExercise( new Boolean( valueMeasure == null ) );
			}
		}
		logInstance.trace( "Fin de updateFirstYearExerciseForDerivations()" );
	}

	/**
	 * Para los Grupos que pertenecen a varias Derivaciones, establece cuántas Derivaciones aportan el Grupo
	 * al cálculo de la Producción: solo las de menor Variación de Envalse lo aportan
	 */
	public void analyzeGroupsSeveralDerivationsForProduction() {
		List listAllIdGroupsRepeated = new ArrayList();
		HashMap hIdGroupRepeatedForProducWithListIdDerivation = new HashMap();
		Derivation cDerivation = null;
		Derivation cDerivationSmallerVarInv = null;
		Derivation.Group cGroup = null;
		Long idDerivation = null;
		Long idDerivationSmallerVarInv = null;
		Long idGroup = null;
		List listIdDerivation = null;
		int i = 0;
		int j = 0;
		int n_derivations = 0;
		int n = getNumDerivations();
		
		if ( n <= 0 ) {
			return;
		}
		
		Log logInstance = Log.getInstance();
		logInstance.trace( "Inicio de analyzeGroupsSeveralDerivationsForProduction()" );
		
		// Hallar los Grupos que pertenecen a varias Derivaciones y, para cada uno, la lista de sus Derivaciones
		obtainGroupsRepeatedDerivationsForProduction( listAllIdGroupsRepeated, hIdGroupRepeatedForProducWithListIdDerivation );
		// Each repeated group is handled on its own. Only the groups found by
		// obtainGroupsRepeatedDerivationsForProduction are processed.
		for ( i = 0; i < listAllIdGroupsRepeated.size(); i++ ) {
			idGroup = (Long) listAllIdGroupsRepeated.get( i );
			listIdDerivation = (ArrayList) hIdGroupRepeatedForProducWithListIdDerivation.get( idGroup );
			// Determinar la Derivación con menor Variación de Envalse y cuántas la comparten
			idDerivationSmallerVarInv = (Long) listIdDerivation.get( 0 );
			n_derivations = 1;
			// n now holds the size of this group's derivation list. The derivation count is not
			// used again after the early return.
			n = listIdDerivation.size();
			for ( j = 1; j < n; j++ ) {
				idDerivation = (Long) listIdDerivation.get( j );
				cDerivation = getDerivation( idDerivation );
				cDerivationSmallerVarInv = getDerivation( idDerivationSmallerVarInv );
				// n_derivations counts how many derivations equal the current minimum. A new,
				// strictly smaller minimum restarts the count at 1. Example: values 4, 4, 2 give a
				// count of 2 after the second entry and 1 after the third. Values 3, 5, 3 end with
				// minimum 3 and a count of 2.
				if ( cDerivation.getValueVarInvDerivDateReport().doubleValue() < cDerivationSmallerVarInv.getValueVarInvDerivDateReport().doubleValue() ) {
					idDerivationSmallerVarInv = idDerivation;
					n_derivations = 1;
				}
				else if ( cDerivation.getValueVarInvDerivDateReport().doubleValue() == cDerivationSmallerVarInv.getValueVarInvDerivDateReport().doubleValue() ) {
					// The comparison uses exact double equality, so values that differ only by
					// rounding count as different.
					n_derivations++;
				}
			}
			cDerivationSmallerVarInv = getDerivation( idDerivationSmallerVarInv );
			
			// Las Derivaciones con la menor Variación de Envalse reciben el número de Derivaciones que la comparten;
			// las demás reciben cero y no aportan el Grupo
			for ( j = 0; j < n; j++ ) {
				idDerivation = (Long) listIdDerivation.get( j );
				cDerivation = getDerivation( idDerivation );
				cGroup = cDerivation.getGroup( idGroup );
				// Example with values 5, 3, 3: the first derivation's group gets 0, and the other
				// two get 2 each.
				if ( cDerivation.getValueVarInvDerivDateReport().doubleValue() == cDerivationSmallerVarInv.getValueVarInvDerivDateReport().doubleValue() ) {
					cGroup.setNumDerivSupplyGroupForProdTotalGroupsDeriv( n_derivations );
				}
				else {
					cGroup.setNumDerivSupplyGroupForProdTotalGroupsDeriv( 0 );
					logInstance.trace( "El grupo " + idGroup.toString() + " no se tendrá en cuenta para el cálculo de la Producción Diaria de la " +
									   "derivación " + idDerivation.toString() + " por su Variación de Envalse" );
				}
			}
		}
		logInstance.trace( "Fin de analyzeGroupsSeveralDerivationsForProduction()" );
	}
	
	/**
	 * Obtenemos los grupos que pertenecen a varias Derivaciones desde las Derivaciones que contienen Grupos
	 */
	private void obtainGroupsRepeatedDerivationsForProduction( List listAllIdGroupsRepeated, HashMap hIdGroupRepeatedForProducWithListIdDerivation ) {
		Derivation cDerivation = null;
		Long idDerivation = null;
		Long idGroup = null;
		List listIdDerivation = null; 
		List listAllIdGroups = new ArrayList();
		int j = 0;
		int k = 0;
		int n_group = 0;
		int n = getNumDerivations();
		String msg = null;
		Log logInstance = Log.getInstance();
		
		logInstance.trace( "Inicio de obtainGroupsRepeatedDerivationsForProduction() para buscar grupos que pertenezcan a varias derivaciones" );
		
		// Localizar los Grupos que pertenecen a varias Derivaciones
		for ( j = 0; j < n; j++ ) {
			cDerivation = getListDerivations()[j];
			// Both passes skip the same derivations, so the derivation lists and the later
			// comparisons see only derivations that have a value.
			if ( cDerivation.getValueVarInvDerivDateReport() == null ) { continue; }	// Sin Variación de Envalse la derivación no se utiliza en las comparaciones
			idDerivation = cDerivation.getIdDerivation();
			// Buscar sus Grupos
			n_group = cDerivation.getNumGroups();
			for ( k = 0; k < n_group; k++ ) {
				// Extraer el Id del grupo
				idGroup = cDerivation.getListGroups()[k].getIdGroup();
				// A group counts as repeated the second time its id is seen. Ids are Long, so
				// contains compares by value.
				if ( listAllIdGroups.contains( idGroup ) ) {
					// The indefinite-function check applies to the derivation where the group is
					// seen again, not to the one where it was first seen. A group is added at most
					// once.
					if ( listAllIdGroupsRepeated.contains( idGroup ) == false && 
						 cDerivation.getGroup( idGroup ).getValueCaracTecFunctionIsIndefinite() != null && 
						 cDerivation.getGroup( idGroup ).getValueCaracTecFunctionIsIndefinite() == true ) {
						// Solo nos interesan los Grupos que tienen su Función indefinida
						listAllIdGroupsRepeated.add( idGroup );
					}
				}
				else {
					listAllIdGroups.add( idGroup );
				}
			}
		}
		
		// Recorrer otra vez todas las Derivaciones para rellenar los Ids de las Derivaciones que tienen esos Grupos
		if ( listAllIdGroupsRepeated.isEmpty() == false ) {
			n_group = listAllIdGroupsRepeated.size();
			msg = "";
			for ( k = 0; k < n_group; k++ ) {
				idGroup = (Long) listAllIdGroupsRepeated.get( k );
				if ( k == 0 ) { msg = idGroup.toString(); } else { msg += ", " + idGroup.toString(); }
			}
			logInstance.trace( "Existen grupos que pertenecen a varias derivaciones. La lista de sus id_secuencial_elementos es: " + msg );
			for ( j = 0; j < n; j++ ) {
				cDerivation = getListDerivations()[j];
				if ( cDerivation.getValueVarInvDerivDateReport() == null ) { continue; }	// Sin Variación de Envalse la derivación no se utiliza en las comparaciones
				idDerivation = cDerivation.getIdDerivation();
				// Recorrer los Grupos que pertenecen a varias Derivaciones y determinar si están presentes en esta Derivacion
				for ( k = 0; k < n_group; k++ ) {
					idGroup = (Long) listAllIdGroupsRepeated.get( k );
					if ( cDerivation.containsGroup( idGroup ) ) {
						// Removing and putting back the same list appends this derivation to it.
						// Derivation ids end up in derivation-array order.
						if ( hIdGroupRepeatedForProducWithListIdDerivation.containsKey( idGroup ) ) {
							listIdDerivation = (ArrayList) hIdGroupRepeatedForProducWithListIdDerivation.get( idGroup );
							hIdGroupRepeatedForProducWithListIdDerivation.remove( idGroup );
						}
						else {
							listIdDerivation = new ArrayList();
						}
						listIdDerivation.add( idDerivation );
						hIdGroupRepeatedForProducWithListIdDerivation.put( idGroup, listIdDerivation );
					}
				}
			}
		}
		else {
			logInstance.trace( "No existen grupos que pertenezcan a varias derivaciones" );
		}
		logInstance.trace( "Fin de obtainGroupsRepeatedDerivationsForProduction() para buscar grupos que pertenezcan a varias derivaciones" );
	}
	
	/**
	 * Devuelve la lista de derivaciones obtenidas.
	 * @return Lista de derivaciones
	 */
	public Derivation[] getListDerivations() {
		return _listDerivations;
	}
	
	// NUM_DERIVATIONS: Número de Derivaciones obtenidas y sus grupos
	private int _NUM_DERIVATIONS = 0;
	/**
	 * Devuelve el número de derivaciones obtenidas.
	 * @return Número de derivaciones obtenidas
	 */
	public int getNumDerivations() {
		return _NUM_DERIVATIONS;
	}
	/**
	 * Establece el número de derivaciones obtenidas.
	 * @param NUM_DERIVATIONS Número de derivaciones obtenidas
	 */
	private void setNumDerivations( int NUM_DERIVATIONS ) {
		_NUM_DERIVATIONS = NUM_DERIVATIONS;
		// The array is created with null entries that must be filled before use. With zero or a
		// negative count the array is null, and every loop in this class checks getNumDerivations
		// before indexing.
		if ( _NUM_DERIVATIONS > 0 ) {
			_listDerivations = new Derivation[_NUM_DERIVATIONS];
		}
		else {
			_listDerivations = null;
		}
	}

}

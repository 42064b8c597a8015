package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCGetConsumoOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCGetConsumoOutResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCRequest;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 *
 * <p>Implementación de la lógica de negocio del servicio.</p>
 *
 */
public class CenOpePaDiCCConsumo implements Service {

	// definicion de valores para el tratamiento de los datos
	private final String _CONSUMO												= "3";
	/**
	 * Initial capacity hint for the lists and tables only; it places no limit on the number of
	 * entries.
	 */
	private static final int _INITIAL_SIZE 										= 30;
	/**
	 * Loaded with the request's language and country, for both error texts and labels.
	 */
	private final String _szBundleClassName			 							= "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	// datos de consumo de cada medida
	protected class CenOpePaDiCCDataConsumption {

		/**
		 * Holds one output row: a group and one consumption kind with its daily, monthly and
		 * annual values. Strings start empty and values start at 0.0 so that absent measures show
		 * as blanks and zeros.
		 */
		private String sCodGrupo 												= "";
		private String sDesGrupo												= "";
		private String sDesMedida 												= "";
		private String sDesUnidad 												= "";
		private double dValDiario 												= .0D;
		private double dValMensual 												= .0D;
		private double dValAnual 												= .0D;

		public void setCodGrupo( final String value ) {sCodGrupo = value;}
		public void setDesGrupo( final String value ) {sDesGrupo = value;}
		public void setDesMedida( final String value ) {sDesMedida = value;}
		public void setDesUnidad( final String value ) {sDesUnidad = value;}
		public void setValDiario( double value ) {dValDiario = value;}
		public void setValMensual( double value ) {dValMensual = value;}
		public void setValAnual( double value ) {dValAnual = value;}

		public String getCodGrupo() {return sCodGrupo;}
		public String getDesGrupo() {return sDesGrupo;}
		public String getDesMedida() {return sDesMedida;}
		public String getDesUnidad() {return sDesUnidad;}
		public double getValDiario() {return dValDiario;}
		public double getValMensual() {return dValMensual;}
		public double getValAnual() {return dValAnual;}
	}

	//
	// definicion de propiedades para el tratamiento de datos de operación
	//
	private Timestamp _tsFecHorRef 												= null;
	/**
	 * The reference, start and end timestamps are per-call state kept in fields. One instance
	 * therefore holds the dates of whichever request set them last and must not serve two requests
	 * at once.
	 */
	private Timestamp _tsFecHorIni 												= null;
	private Timestamp _tsFecHorFin 												= null;
	/**
	 * Message keys in the bundle; the database one takes the exception text as its single
	 * argument.
	 */
	private final String _ERROR_BBDD											= "ErrorWhileOperatingDataBase";
	private final String _ERROR_FORMATO_XML 									= "InvalidXMLFormat";
	private static Log _logInstance 											= Log.getInstance();

	//
	// constantes codigos de medida
	//
	private static final String _CSMO_GO_D								  			= "CSMO_GO_D";

	private static final String _CSMO_GO_M								  			= "CSMO_GO_M";

	private static final String _CSMO_GO_A								  			= "CSMO_GO_A";

	private static final String _CSMO_FO_D								  			= "CSMO_FO_D";

	private static final String _CSMO_FO_M								  			= "CSMO_FO_M";

	private static final String _CSMO_FO_A								  			= "CSMO_FO_A";

	private static final String _CSMO_GNTG_D							  			= "CSMO_GNTG_D";

	private static final String _CSMO_GNTG_M							  			= "CSMO_GNTG_M";

	private static final String _CSMO_GNTG_A							  			= "CSMO_GNTG_A";

	private static final String _CSMO_GNERM_D							  			= "CSMO_GNERM_D";

	private static final String _CSMO_GNERM_M							  			= "CSMO_GNERM_M";

	private static final String _CSMO_GNERM_A							  			= "CSMO_GNERM_A";

	private static final String _CSMO_GN_PRE_ERM_D						  			= "CSMO_GN_PRE_ERM_D";

	private static final String _CSMO_GN_PRE_ERM_M						  			= "CSMO_GN_PRE_ERM_M";

	private static final String _CSMO_GN_PRE_ERM_A						  			= "CSMO_GN_PRE_ERM_A";

	private static final String _CSMO_AGUA_D							  			= "CSMO_AGUA_D";

	private static final String _CSMO_AGUA_M							  			= "CSMO_AGUA_M";

	private static final String _CSMO_AGUA_A							  			= "CSMO_AGUA_A";

	private static final String _CSMO_AGUA_DESMI_D						  			= "CSMO_AG_DESM_D";

	private static final String _CSMO_AGUA_DESMI_M						  			= "CSMO_AG_DESM_M";

	private static final String _CSMO_AGUA_DESMI_A						  			= "CSMO_AG_DESM_A";

	/**
	 * Mtd. obtenerDatostRequest
	 * @param Request rq
	 * @param Hashtable htCodGrupo
	 * @param Hashtable htCodCentral
	 * @param List vGrupos
	 * @return String sCodCentral
	 */
	private String obtenerDatosRequest(final Request rq, final Hashtable htCodGrupo,
			final Hashtable htCodCentral, final List vGrupos)
			throws  InvalidRequest, MissingMandatoryFieldException, InvalidValueFormatException {

		// Validates the request, stores its date as the reference timestamp and fills the station
		// and group tables, then returns the station code. Callers rely on the reference timestamp
		// being set by this call.
		String sDesGrupo														= "";
		Long lCodigoGrupo														= null;
		int iNumGrupos															= 0;
		String sCodCentral														= ""; // codigo de la central que se devuelve
		String sDesCentral														= "";

		// The request must be this DOM implementation; any other Request type fails the cast.
		final CenOpePaDiCCRequestDOMImpl paDiCCRq								= (CenOpePaDiCCRequestDOMImpl) rq;

		paDiCCRq.validateMandatoryFields();

		// obtenemos y guardamos la fecha en el Timestamp
		//
		_tsFecHorRef 															= new Timestamp( paDiCCRq.getFecha().getTime() );

		// obtenemos el codigo de la central del request
		//
		sCodCentral 															= paDiCCRq.getCodCentral();
		// With no station description the station gets no entry in the table, and the
		// station-level rows carry an empty description.
		sDesCentral 															= paDiCCRq.getDesCentral();

		// se guarda la descripcion de la central  en el hashtable.
		if ( sDesCentral != null )
			htCodCentral.put( sCodCentral, sDesCentral );

		// obtenemos un vector con la lista de grupos del request
		//
		final ICenOpePaDiCCRequest.Grupos refGrupos 							= paDiCCRq.getGrupos();

		// obtenemos el numero de grupos del vector de grupos
		// guardamos los datos de cada grupo en el Hashtable correspondiente
		//
		iNumGrupos																= refGrupos.getGrupoCount();
		for ( int i = 0; i < iNumGrupos; i++ ) {

			final ICenOpePaDiCCRequest.Grupos.Grupo refGrupo					= refGrupos.getGrupo(i);
			// A repeated group code overwrites the earlier description in the table but is listed
			// twice in the group list, so it is read and reported twice.
			lCodigoGrupo														= new Long( refGrupo.getCodigo() );
			sDesGrupo 															= refGrupo.getDescripcion();
			htCodGrupo.put( lCodigoGrupo, sDesGrupo );
			vGrupos.add( lCodigoGrupo );

		}

		return sCodCentral;

	}

	/**
	 * Mtd. getConsumo
	 * @param Request rq
	 * @param Connection conn
	 * @param ResourceBundle errorBundle
	 * @return Vector vData
	 */
	public Vector getConsumo( final Request rq, Connection conn,
			ResourceBundle errorBundle )
			throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException,
					SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

		// Builds the consumption rows for the requested station. The steps are: daily period,
		// request data, reading dates, measure codes, readings, and finally rows for the station
		// and, for Sabon only, rows for each group.
		final List vData 														= new Vector( _INITIAL_SIZE );

		String sCodGroup														= ""; // aqui se usara el codigo de la central
		String sDesGroup														= ""; // aqui se usara la descripcion de la central
		String sCodPeriod														= ""; // este sera el diario
		final List lstMeasuresRequest											= new ArrayList( _INITIAL_SIZE );// aqui guardamos las medidas a leer en la BDM
		List alMeasures															= null;
		List alResultObject														= null;
		final Hashtable htCodMeasures											= new Hashtable( _INITIAL_SIZE );
		final List vGrupos														= new Vector( _INITIAL_SIZE );
		final Hashtable htCodGroup			 									= new Hashtable( _INITIAL_SIZE );
		final Hashtable htCodCentral											= new Hashtable( _INITIAL_SIZE ); // aqui se guarda el codigo y la descripcion de cada central
		final Hashtable htValueMeasure				 							= new Hashtable( _INITIAL_SIZE );
		String sCodCentral														= "";
		String sDesCentral														= "";

		// cabecera de la peticion
		//
		final CenOpeRqHeaderData header 										= new CenOpeRqHeaderData( rq, conn, errorBundle, _logInstance );

		// completamos la cabecera de la BDM
		CenRqHeaderData bdiHeader												= new CenRqHeaderData();
		bdiHeader.setConn( header.getConn() );
		bdiHeader.setUser( header.getUser() );
		bdiHeader.setLanguage( header.getLanguage() );
		bdiHeader.setProfile( header.getProfile() );
		bdiHeader.setCountry( header.getCountry() );

		// obtenemos periodicidad
		//
		sCodPeriod 																= obtenerPeriodicidad( header );
		Log.getInstance().trace("Cod. periodicidad: " + sCodPeriod);

		// obtenemos datos del request
		// - el codigo de la central
		// - el vector de grupos
		//
		sCodGroup 																= obtenerDatosRequest( rq, htCodGroup,
																				htCodCentral, vGrupos );
		// The station code also serves as the group code when the station-level measures are
		// looked up and labelled.
		sCodCentral																= sCodGroup;

		// tratamos las fechas para la lectura de medidas
		//
		tratarFechas();

		// se obtiene la descripcion de la central del Hashtable
		//
		if ( htCodCentral.containsKey( sCodGroup ) ) {
			sDesGroup 															= (String)htCodCentral.get( sCodGroup );

			// en este caso la descripcion del grupo es la de la central
			//
			sDesCentral															= sDesGroup;
		}

		// obtenemos los codigos de las medidas
		//
		Log.getInstance().trace("Obtiene los codigos de las medidas");
		// This must run after obtenerDatosRequest and tratarFechas. Each reading request built
		// here takes its start and end dates from the timestamp fields those two set, so moving
		// this call earlier would send requests with stale or null dates.
		obtenerCodParamMedidas( header, sCodCentral, sCodGroup, sCodPeriod, htCodMeasures, lstMeasuresRequest );

		// obtenemos todas las medidas y guardamos los valores
		//
		Log.getInstance().trace("Obtiene los valores de las medidas");
		Log.getInstance().trace("CenOpePaDiCCConsumo - " + bdiHeader.getUser());
		// The cast requires the request list to be an ArrayList, which is why it is created as one
		// above.
		alMeasures 																= CenBdiMeasureReadingsHelper.getMeasurementReadings( bdiHeader ,(ArrayList) lstMeasuresRequest );
		storeData( alMeasures, htValueMeasure );

		// guardamos todos los datos obtenidos
		Log.getInstance().trace("Guardamos los datos obtenidos");
		// Only the Sabon station gets per-group rows. For any other station the groups sent in the
		// request are parsed but not read, and only station-level rows are returned.
		if ( sCodCentral.equals( CenOpeShared.getOpePadiSabonStationCode() ) ) {

			// extraemos los datos de cada grupo de la central
						
			alResultObject 														= obtenerDatosConsumo( rq, conn, header, sCodPeriod, errorBundle,
																				htCodGroup, vGrupos );
			handleMeasures( rq, htCodMeasures, htValueMeasure, vData,
							alResultObject, sCodGroup, sDesGroup );
		} else {

			handleMeasures( rq, htCodMeasures, htValueMeasure, vData,
							sCodGroup, sDesGroup );
		}

		// The cast holds because the list is created as a Vector at the start of this method.
		return (Vector) vData;
	}

	/**
	 * Mtd. obtenerDatosConsumo
	 * @param Request rq
	 * @param Connection conn
	 * @param CenOpeRqHeaderData bdiHeader
	 * @param String sCodPeriod
	 * @param ResourceBundle errorBundle
	 * @param Hashtable htCodGroup
	 * @param List vGrupos (Long)
	 * @return Vector vDatos
	 */
	private Vector obtenerDatosConsumo( final Request rq, Connection conn, final CenOpeRqHeaderData bdiHeader,  

			String sCodPeriod, final ResourceBundle errorBundle,
			final Hashtable htCodGroup, final List vGrupos )

			throws InvalidResult, InvalidRequest, InvalidValueFormatException,
				   MissingMandatoryFieldException, GcgcCorruptedRegisterException, SQLException, BusinessRuleException, GcqsQuerySystemException {

		// For each group in the request, looks up that group's measure codes, reads them for the
		// current dates and appends the group's rows. A null or empty group list gives an empty
		// result.
		final List vDatos 														= new Vector( _INITIAL_SIZE );
		String sCodCentral														= "";
		Long lCodGrupo															= null;
		String sCodGrupo														= "";
		Hashtable htCodMedBDM													= null;
		List lstMeasuresRequest													= null;
		List alMedidas															= null;

		// se obtiene sCodCentral
		//
		final ICenOpePaDiCCRequest paDiCCRq										= (ICenOpePaDiCCRequest)rq;

		// The request is validated again here because its station code is read independently of
		// getConsumo.
		paDiCCRq.validateMandatoryFields();

		// obtenemos sCodCentral del Request
		//
		sCodCentral																= paDiCCRq.getCodCentral();

		if ( vGrupos != null ) {
			int VECTORSIZE														= vGrupos.size();
			
			if ( VECTORSIZE > 0 ) {

				// para los grupos se usa sCodGrupo
				//
				for ( int i=0; i < VECTORSIZE; i++ ) {

					lCodGrupo													= (Long)vGrupos.get(i);
					sCodGrupo													= String.valueOf( lCodGrupo );
	
					// Fresh tables for each group keep one group's measure codes and readings from
					// leaking into the next group's rows.
					htCodMedBDM													= new Hashtable( _INITIAL_SIZE );
					lstMeasuresRequest											= new ArrayList( _INITIAL_SIZE );// aqui guardamos las medidas a leer en la BDM
	
					// buscamos todos las medidas para los grupos.
					//
					obtenerCodParamMedidas( bdiHeader, sCodCentral, sCodGrupo,
										    sCodPeriod, htCodMedBDM, lstMeasuresRequest );
	
					alMedidas													= new ArrayList( _INITIAL_SIZE );
					// obtenemos todas las medidas.
					Log.getInstance().trace("CenOpePaDiCCConsumoEspecifico - " + bdiHeader.getUser());
					alMedidas 													= CenBdiMeasureReadingsHelper.getMeasurementReadings( bdiHeader ,(ArrayList) lstMeasuresRequest );
					// guardamos los datos de las medidas del grupo
					//
					storeData( rq, alMedidas, sCodGrupo, htCodGroup, htCodMedBDM, (Vector) vDatos );
				}
			}
		}

		return (Vector) vDatos;
	}

	/**
	 * @param Request rq
	 * @param Hashtable htCodMeasures, codigo de medida y datos guardados de la medida
	 * 		  Hashtable htValueMeasure, guarda el c?o y el valor de la medida.
	 * 		  Vector vData, aqui se guardaran los datos obtenidos
	 * @param String sCodGroup,
	 *   	  String sDesGroup, codigo y descripcion de la central o grupo.
	 * @throws InvalidResult
	 * @throws BusinessRuleException
	 */
	private void handleMeasures( final Request rq, final Hashtable htCodMeasures, final Hashtable htValueMeasure,
								 final List vData, final String sCodGroup, final String sDesGroup )
								 throws InvalidResult, BusinessRuleException {

		// mediciones del fuel oil
		//
		CenOpePaDiCCDataConsumption ref											= null;
		// Rows are built in a fixed order: fuel oil, gas oil, natural gas for the gas turbine,
		// natural gas for the ERM boilers, raw water, demineralized water, and natural gas for the
		// ERM preheaters.
		ref 		 															= new CenOpePaDiCCDataConsumption();
		ref.setCodGrupo( sCodGroup );
		ref.setDesGrupo( sDesGroup );

		storeFuelOilValues( rq, htCodMeasures, htValueMeasure, ref);
		// A row is kept only when both description and unit were filled. Both come only from the
		// daily (_D) entry, so a fuel whose daily code is absent yields no row even if its monthly
		// or annual values were read.
		if ( ( ! ref.getDesUnidad().equals("") ) &&
			 ( ! ref.getDesMedida().equals("") ) )
			vData.add( ref );

		// mediciones del diesel oil
		//
		ref 		 															= new CenOpePaDiCCDataConsumption();
		ref.setCodGrupo( sCodGroup );
		ref.setDesGrupo( sDesGroup );

		storeGasoilValues( rq, htCodMeasures, htValueMeasure, ref);
		if ( ( ! ref.getDesUnidad().equals("") ) &&
			 ( ! ref.getDesMedida().equals("") ) )
			  vData.add( ref );

		// mediciones del consumo de GN para la turbina de gas
		//
		ref 		 															= new CenOpePaDiCCDataConsumption();
		ref.setCodGrupo( sCodGroup );
		ref.setDesGrupo( sDesGroup );

		storeGNTurbinaGasValues( rq, htCodMeasures, htValueMeasure, ref );
		if ( ( ! ref.getDesUnidad().equals("") ) &&
			 ( ! ref.getDesMedida().equals("") ) )
			  vData.add( ref );

		// mediciones del consumo de GN para las calderas de ERM
		//
		ref 		 															= new CenOpePaDiCCDataConsumption();
		ref.setCodGrupo( sCodGroup );
		ref.setDesGrupo( sDesGroup );

		storeGNCalderasERMValues( rq, htCodMeasures, htValueMeasure, ref );
		if ( ( ! ref.getDesUnidad().equals("") ) &&
			 ( ! ref.getDesMedida().equals("") ) )
			  vData.add( ref );

		// mediciones del consumo de Agua Cruda
		//
		ref 		 															= new CenOpePaDiCCDataConsumption();
		ref.setCodGrupo( sCodGroup );
		ref.setDesGrupo( sDesGroup );

		storeAguaCrudaValues( rq, htCodMeasures, htValueMeasure, ref );
		if ( ( ! ref.getDesUnidad().equals("") ) &&
			 ( ! ref.getDesMedida().equals("") ) )
			  vData.add( ref );

		// mediciones del consumo del Agua Desmineralizada
		//
		ref 		 															= new CenOpePaDiCCDataConsumption();
		ref.setCodGrupo( sCodGroup );
		ref.setDesGrupo( sDesGroup );

		storeAguaDesminValues( rq, htCodMeasures, htValueMeasure, ref );
		if ( ( ! ref.getDesUnidad().equals("") ) &&
			 ( ! ref.getDesMedida().equals("") ) )
			  vData.add( ref );

		// mediciones del consumo de GN para las Calderas precalentadoras ERM
		//
		ref 		 															= new CenOpePaDiCCDataConsumption();
		ref.setCodGrupo( sCodGroup );
		ref.setDesGrupo( sDesGroup );

		storeGNCalderasPrecalERMValues( rq, htCodMeasures, htValueMeasure, ref );
		if ( ( ! ref.getDesUnidad().equals("") ) &&
			 ( ! ref.getDesMedida().equals("") ) )
			  vData.add( ref );
	}

	/**
	 * @param Request rq
	 * @param Hashtable htCodMeasures,
	 * @param Hashtable htValueMeasure,
	 * @param Vector vData,
	 * @param List alResultObject,
	 * @param String sCodGroup,
	 * @param String sDesGroup,
	 * @throws InvalidResult
	 * @throws BusinessRuleException
	 */
	private void handleMeasures( final Request rq, final Hashtable htCodMeasures, final Hashtable htValueMeasure,
								 final List vData, final List alResultObject, final String sCodGroup,
								 final String sDesGroup )
								 throws InvalidResult, BusinessRuleException {

		// agregar los datos de los grupos.
		// ademas de los valores obtenidos para la central
		//
		vData.addAll( alResultObject );

		// Group rows are added first, then this call appends the station-level rows. For the Sabon
		// station the output lists every group's rows in request order before the station's own
		// rows.
		handleMeasures( rq, htCodMeasures, htValueMeasure, vData, sCodGroup, sDesGroup );
	}

	/**
	 * @param Request rq
	 * @param List alMedidas
	 * @param String sCodigoGrupo
	 * @param Hashtable htGrupos
	 * @param Hashtable htCodMed
	 * @param Vector vDatos
	 * @throws SQLException
	 * @throws InvalidResult
	 * @throws BusinessRuleException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 */
	private void storeData( final Request rq, final List alMedidas, final String sCodigoGrupo,
			final Hashtable htGrupos, final Hashtable htCodMed, final List vDatos )
			throws SQLException, InvalidResult, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException {

		// Turns one group's readings into rows appended to the shared output list, labelled with
		// the group code and its description from the request.
		int intSize 															= 0;
		long lCodMed 															= 0;
		Double dValMed															= null;
		List vDatosMedidas;
		final Hashtable htValMed	 											= new Hashtable( _INITIAL_SIZE );
		String sDesGrupo														= "";

		// A group with no readings adds no rows, not even empty ones, and its description is not
		// looked up.
		intSize = alMedidas.size();
		Log.getInstance().trace("Medidas obtenidas: " + intSize);

		// guardamos los valores de las medidas y sus codigos
		//
		if( intSize > 0 ) {
			for ( int i=0; i<intSize; i++ ) {

				vDatosMedidas													= new Vector( _INITIAL_SIZE );
				CenBdiMeasureReadingsValuesData values							= (CenBdiMeasureReadingsValuesData)alMedidas.get(i);
				lCodMed															= values.getMeasureCode();
				if ( values.getValue() != 0 )																			 
					dValMed 													= new Double( values.getValue() );
				else 																										 
					dValMed														= new Double( 0 );
				vDatosMedidas.add( dValMed );

				// guarda el valor y el codigo de cada medida
				//
				htValMed.put( new Long( lCodMed ), vDatosMedidas );
			}

			// The group code came from String.valueOf of a Long, so parsing it back gives the same
			// key. A code not present in the table leaves the description empty.
			if ( sCodigoGrupo != null )
				if ( htGrupos.containsKey( new Long( sCodigoGrupo ) ) )
					sDesGrupo												= (String)htGrupos.get( new Long( sCodigoGrupo ) );

			handleMeasures( rq, htCodMed, htValMed, vDatos, sCodigoGrupo, sDesGrupo );

		}
	}

	/**
	 * @param List alMeasures
	 * @param Hashtable htValueMeasure, aqui se guardan los valores de las medidas con los pares cod de medida-valor.
	 * @throws InvalidResult
	 * @throws BusinessRuleException
	 */
	private static void storeData( List alMeasures,
								   final Hashtable htValueMeasure )
								   throws InvalidResult, BusinessRuleException {

		// Collects readings into code-to-value pairs for the station-level rows. An empty reading
		// list leaves the table untouched.
		int intSize 															= 0;
		long lCodMed 															= 0;
		Double dValueMeasure													= null;
		List vDatosMedidas;

		intSize = alMeasures.size();
		for ( int i=0; i<intSize; i++ ) {

			// Each measure code maps to a one-element list holding its reading. If the same code
			// comes back twice, only the last reading is kept.
			vDatosMedidas														= new Vector( _INITIAL_SIZE );
			CenBdiMeasureReadingsValuesData values								= (CenBdiMeasureReadingsValuesData)alMeasures.get(i);
			lCodMed 															= values.getMeasureCode();
			if ( values.getValue() != 0 )																			 
				dValueMeasure 													= new Double( values.getValue() );
			else 																										 
				dValueMeasure													= new Double( 0 );
			vDatosMedidas.add( dValueMeasure );

			// guarda el valor de cada medida
			//
			htValueMeasure.put( new Long( lCodMed ), vDatosMedidas );
		}
	}

	/**
	 * Mtd. que prepara el objeto para lectura de la medida lCodMed y lo añade a la lista.
	 * @param CenBdiMeasureReadingsRequestData data
	 * @param long lCodMed
	 * @param List lstMeasuresRequest
	 */
	private void preparaMedidasALeer( final CenBdiMeasureReadingsRequestData data, long lCodMed,
									  final List lstMeasuresRequest ) {

		// initAll clears the request object before use. Each code gets its own new object, so list
		// entries never share state.
		data.initAll();// inicializamos todos los parametros
		data.setMeasureCode( lCodMed );
		data.setIniDate( _tsFecHorIni );
		data.setEndDate( _tsFecHorFin );
		lstMeasuresRequest.add( data );
	}

	/**
	 * Mtd. que establece las fechas de inicio y fin de la lectura de medidas.
	 */
	private void tratarFechas () {
		final Calendar cal = Calendar.getInstance();
		/* Obtenemos el valor de la fecha/hora de referencia */
		cal.setTime( new Date( _tsFecHorRef.getTime() ) );
		/* Restamos 1 dia a la fecha/hora */
		cal.add( Calendar.DATE, -1 );

		// Start and end are both set to the request's reference timestamp, so every reading
		// request covers that single instant.
		_tsFecHorIni 															= _tsFecHorRef;
		_tsFecHorFin 															= _tsFecHorRef;

	}

	/**
	 * Adds one reading request per measure code registered for this station, group and period. The
	 * same selector constant is passed on every call.
	 */
	private void obtenerCodParamMedidas( final CenOpeRqHeaderData header, String sCodCentral,
			String sCodGrupo, final String sCodPeriod, final Hashtable htCodMedidas, final List lstMeasuresRequest )
			throws  SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException {

		int intSize																= 0;
		long lCodMed 															= 0;
		// The helper fills this list with Long measure codes and fills the measure table with
		// name-to-data entries. Every code found becomes one reading request.
		final List vecListCodMed 												= new Vector( _INITIAL_SIZE ); 
		CenBdiMeasureReadingsRequestData data 								= null;

		CenOpePaDiCCHelper.findCodParamMedidas( header, _CONSUMO, sCodCentral,
												sCodGrupo, sCodPeriod, (Vector) vecListCodMed, htCodMedidas );

		intSize																= vecListCodMed.size();

		for( int i=0; i<intSize; i++ ) {

			lCodMed 														= ( (Long)vecListCodMed.get(i) ).longValue();
			data 															= new CenBdiMeasureReadingsRequestData();
			preparaMedidasALeer( data, lCodMed, (ArrayList) lstMeasuresRequest );

		}


	}

	/**
	 * @param CenOpeRqHeaderData header
	 * @return String sCodPeriodo
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	private static String obtenerPeriodicidad ( final CenOpeRqHeaderData header )
											throws SQLException, BusinessRuleException {

		String sCodPeriodo														= "";

		CenbdtRefCodParam refCodParam										= new CenbdtRefCodParam();
		// The period code is always read from the daily period parameter, so every measure lookup
		// is for the daily period.
		refCodParam 														= CenbdtRefCodParam.read( header.getConn(), CenOpePaDiCCHelper._lCodPerDaily );
		sCodPeriodo 														= refCodParam.getCodigo();

		// A parameter row without a code stops the request with error -100 and the localized
		// "CodPeriodoNotFound" text.
		if ( sCodPeriodo == null ) {
			throw new BusinessRuleException(
				((CenOpeResourceBundle) header.getErrBundle()).getString( "CodPeriodoNotFound" ),
				-100L );
		}

		return sCodPeriodo;
	}

	/**
	 * @return String
	 */
	public String toString() {
		return ObjectAnalyzer.toString( this, false, true );
	}

	/**
	 * Mtd. execute
	 * @param Request request
	 * @return Result result
	 * @throws BusinessRuleException
	 * @throws InvalidRequest
	 * @throws SQLException
	 * @throws InvalidValueFormatException
	 * @throws MissingMandatoryFieldException
	 */
	public Result execute( final Request request )
				   		 	throws  BusinessRuleException, InvalidRequest, SQLException,
				   		 			InvalidValueFormatException, MissingMandatoryFieldException {

		// Runs the service: validates the request, opens a pooled connection, builds the rows and
		// maps every checked failure to a BusinessRuleException with code -100 and a localized
		// text.
		ResultDOMImpl rs														= null;

		final Language language													= request.getLanguage();
		final Country country												 	= request.getCountry();
		request.getMethod();

		final ICenOpePaDiCCRequest paDiCCRq										= (ICenOpePaDiCCRequest)request;

		// Validation runs before the try block, so its exceptions reach the caller unwrapped
		// instead of being turned into BusinessRuleException.
		paDiCCRq.validateMandatoryFields();

		final String sCodCentral												= paDiCCRq.getCodCentral();

		// definicion para el manejo de la BD
		//
		Pool dbPool																= null;
		Connection conn															= null;
		ResourceBundle errorBundle												= null;
		String sDB																= null;

		try {

			rs = new ResultDOMImpl();

			// prepara el fichero de mensajes internacionalizados
			errorBundle = ResourceBundle.getBundle( _szBundleClassName,
												    new Locale( language.getLanguageCode(), country.getCountryCode() ) );

			// The profile name read from the bundle selects which database the pool connects to.
			sDB																	= CenFilePropertiesHelper.getProfileNameOPE( errorBundle );

			// obtenemos la conexion del pool
			dbPool 																= Pool.getInstance();
			// The connection is tagged with this class name and is released under the same name in
			// the finally block.
			conn 																= dbPool.getConnection( sDB, this.getClass().getName() );
			// With auto-commit off, and a rollback in the finally block on every path, nothing
			// done on this connection is ever committed.
			conn.setAutoCommit( false );

			List refDatos													= new Vector(_INITIAL_SIZE);

			// obtenemos los datos de mediciones segun el grupo o central
			//
			refDatos 														= getConsumo( request, conn, errorBundle );

			// establecemos ese vector en el atributo del objeto result
			//
			rs 																= obtenerXMLResultado( refDatos, sCodCentral );

		} catch ( final InvalidResult e ) {

			showException( e );
			Object[] errores 												= new Object[1];
			// The format message takes one argument, which is fixed at 1 here.
			errores[0] 														= new Integer( 1 );
			throw new BusinessRuleException(
				((CenOpeResourceBundle) errorBundle).getString( _ERROR_FORMATO_XML, errores ),
				-100L);

		} catch ( final InvalidRequest e ) {

			showException( e );
			throw new BusinessRuleException(
			((CenOpeResourceBundle) errorBundle).getString( "InvalidRequestXMLFormat" ),
			-100L);

		} catch ( final SQLException e ) {
			Object[] errores												= new Object[1];
			errores[0] 														= e.toString();
			showException( e );
			throw new BusinessRuleException(
			((CenOpeResourceBundle) errorBundle).getString( _ERROR_BBDD, errores ),
			-100L );

		} catch ( final InvalidValueFormatException e ) {

			showException( e );
			throw new BusinessRuleException(
			((CenOpeResourceBundle) errorBundle).getString( "InvalidRequestXMLFormat" ), 
			-100L);

		} catch ( final MissingMandatoryFieldException e ) {

			showException( e );
			throw new BusinessRuleException(
			((CenOpeResourceBundle) errorBundle).getString( "MissingMandatoryFieldInRequestXML" ),
			-100L);

		} catch ( final GcqsQuerySystemException e ) {

			Object[] errores												= new Object[1];
			errores[0] 														= e.toString();
			showException( e );
			throw new BusinessRuleException(
			((CenOpeResourceBundle) errorBundle).getString( _ERROR_BBDD, errores ),
			-100L);

		} catch ( final BusinessRuleException e ) {

			// A BusinessRuleException from lower layers, including a missing period code, is
			// logged and rethrown with its own message and code.
			showException( e );
			throw e;

		} catch ( final GcgcCorruptedRegisterException e ) {

			showException( e );
			// A corrupted register is reported without a message text or code.
			throw new BusinessRuleException();

		} finally {
			// The rollback is attempted only when a connection was obtained. A rollback failure is
			// logged and does not replace the exception already in flight.
			if ( null != conn && sDB != null ){
				try {
					conn.rollback();
				} catch (SQLException sql_e) {
					Log.getInstance().error("Error al hacer rollback");
				}
			}
			dbPool.freeConnection( sDB, this.getClass().getName(), conn );
			conn 															= null;																
		}

		return rs;
	}

	/**
	 * @param Vector vDatos
	 * @param String sCodCentral
	 * @return ResultDOMImpl rs
	 * @throws InvalidResult
	 * @throws BusinessRuleException
	 */
	private ResultDOMImpl obtenerXMLResultado( final List vDatos,
											   final String sCodCentral )
											   throws InvalidResult, BusinessRuleException {

		int iSizeDatos															= 0;
		final CenOpePaDiCCGetConsumoOutResultDOMImpl rs 						= new CenOpePaDiCCGetConsumoOutResultDOMImpl();
		final ICenOpePaDiCCGetConsumoOutResult.RegList lista					= new ICenOpePaDiCCGetConsumoOutResult.RegList();
		ICenOpePaDiCCGetConsumoOutResult.RegList.Reg registro					= null;

		CenOpePaDiCCDataConsumption refDatos									= null;

		iSizeDatos 																= vDatos.size();

		// An empty row list returns a result with no RegList set, rather than an empty list.
		if ( iSizeDatos > 0 ) {
			for( int i=0; i < iSizeDatos; i++ ) {

				refDatos													= (CenOpePaDiCCDataConsumption) vDatos.get(i);
				registro 													= new ICenOpePaDiCCGetConsumoOutResult.RegList.Reg();
				registro.setCodGrupo( refDatos.getCodGrupo() );
				// For the Sabon station the measure text is prefixed with the group description
				// and two spaces. For example, group "G1" and measure "Fuel" give "G1  Fuel".
				// Station-level rows carry the station description in that prefix.
				registro.setDesGrupo( refDatos.getDesGrupo() );

				// para la central Sabon la descripcion de la medida sera: "Grupo + Medida".
				// para el resto queda la descripcion de la medida.
				//
				if ( sCodCentral.equals( CenOpeShared.getOpePadiSabonStationCode() ) )
					registro.setDesMedida( refDatos.getDesGrupo() + "  " + refDatos.getDesMedida() );
				else
					registro.setDesMedida( refDatos.getDesMedida() );

				registro.setDesUnidad( refDatos.getDesUnidad() );
				registro.setDia( new Double(refDatos.getValDiario()) );
				registro.setMes( new Double(refDatos.getValMensual()) );
				registro.setAnio( new Double(refDatos.getValAnual()) );

				lista.addReg( registro );

			}

			rs.setRegList( lista );
		}

		return rs;
	}

	/**
	* Genera el mensaje de error asociado a la excepcion producida y lo envia al fichero de log
	* @param Exception e excepcion generada
	*/
	 private void showException( final Exception e ) {
		// Writes the exception text, prefixed by this class name, to the shared error log.
		final Object[] arguments = new Object[] {
			new Timestamp(System.currentTimeMillis()),
			"]: Error [" + e.toString() + "]"
		};
		final MessageFormat msf_formato = new MessageFormat("At (0, time) on (0, date), {1}.");
		_logInstance.error(this.getClass().getName() + " --> [" + msf_formato.format(arguments));
	}

	/**
	 * @param Request rq
	 * @param Hashtable htCodMeasures,
	 * @param Hashtable htValueMeasure,
	 * @param CenOpePaDiCCDataConsumption ref
	 * @throws InvalidResult
	 * @throws BusinessRuleException
	 */
	private void storeGasoilValues( final Request rq, final Hashtable htCodMeasures, final Hashtable htValueMeasure,
									final CenOpePaDiCCDataConsumption ref )
									throws InvalidResult, BusinessRuleException {

		// Fills a row with gas oil consumption. The daily entry gives the labels and the daily
		// value; the monthly and annual entries give only their values.
		List vMeasures 															= new Vector( _INITIAL_SIZE );
		List vAux 																= new Vector( _INITIAL_SIZE );
		Long lCodeMeasure 														= new Long( 0 );
		String sDesMed 															= "";
		String sDesUnidad 														= "";
		String sDesMedida 														= "";
		double dValueMeasure 													= .0D;

		// obtenemos la medicion del consumo del Gasoil
		//
		sDesMed 																= _CSMO_GO_D;

		// el c?o y los datos de la medida buscada
		//
		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				// Measure entries are read as a list where index 0 is the Long measure code, 1 is
				// the description and 2 is the unit. An entry shorter than three elements fails
				// here.
				sDesUnidad 														= (String)vMeasures.get( 2 );
				sDesMedida 														= (String)vMeasures.get( 1 );

				ref.setDesUnidad( sDesUnidad );
				ref.setDesMedida( sDesMedida );

				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						// The value is set only when the code was read back. A missing reading
						// leaves the field at 0.0, so it cannot be told apart from a real zero.
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValDiario( dValueMeasure );
					}
				}
			}
		}

		// el c?o de la medida buscada
		//
		sDesMed 																= _CSMO_GO_M;

		// The monthly and annual entries add only values; the row's labels always come from the
		// daily entry.
		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValMensual( dValueMeasure );
					}
				}
			}
		}

		// el c?o y los datos de la medida buscada
		//
		sDesMed 																= _CSMO_GO_A;

		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValAnual( dValueMeasure );
					}
				}
			}
		}
	}

	/**
	 * @param Request rq
	 * @param Hashtable htCodMeasures,
	 * @param Hashtable htValueMeasure,
	 * @param CenOpePaDiCCDataConsumption ref
	 * @throws InvalidResult
	 * @throws BusinessRuleException
	 */
	private void storeFuelOilValues( final Request rq, final Hashtable htCodMeasures, final Hashtable htValueMeasure,
									 final CenOpePaDiCCDataConsumption ref )
									 throws InvalidResult, BusinessRuleException {

		// Fills a row with fuel oil consumption. The daily entry gives the labels and the daily
		// value; the monthly and annual entries give only their values.
		List vMeasures 															= new Vector( _INITIAL_SIZE );
		List vAux 																= new Vector( _INITIAL_SIZE );
		Long lCodeMeasure 														= new Long( 0 );
		String sDesMed 															= "";
		String sDesUnidad 														= "";
		String sDesMedida 														= "";
		double dValueMeasure 													= .0D;

		// obtenemos la medicion del consumo del Fuel Oil
		//
		sDesMed 																= _CSMO_FO_D;

		// el c?o y los datos de la medida buscada
		//
		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				sDesUnidad 														= (String)vMeasures.get( 2 );
				sDesMedida 														= (String)vMeasures.get( 1 );

				ref.setDesUnidad( sDesUnidad );
				ref.setDesMedida( sDesMedida );

				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValDiario( dValueMeasure );
					}
				}
			}
		}

		// el c?o de la medida buscada
		//
		sDesMed 																= _CSMO_FO_M;

		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValMensual( dValueMeasure );
					}
				}
			}
		}

		// el c?o y los datos de la medida buscada
		//
		sDesMed 																= _CSMO_FO_A;

		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValAnual( dValueMeasure );
					}
				}
			}
		}
	}

	/**
	 * @param Request rq
	 * @param Hashtable htCodMeasures,
	 * @param Hashtable htValueMeasure,
	 * @param CenOpePaDiCCDataConsumption ref
	 * @throws InvalidResult
	 * @throws BusinessRuleException
	 */
	private void storeGNTurbinaGasValues( final Request rq, final Hashtable htCodMeasures, final Hashtable htValueMeasure,
										  final CenOpePaDiCCDataConsumption ref )
										  throws InvalidResult, BusinessRuleException {

		// Fills a row with natural gas consumed by the gas turbine, taking labels only from the
		// daily entry.
		List vMeasures 															= new Vector( _INITIAL_SIZE );
		List vAux 																= new Vector( _INITIAL_SIZE );
		Long lCodeMeasure 														= new Long( 0 );
		String sDesMed 															= "";
		String sDesUnidad 														= "";
		String sDesMedida 														= "";
		double dValueMeasure 													= .0D;

		// obtenemos la medicion del consumo de GN para la turbina de gas
		//
		sDesMed 																= _CSMO_GNTG_D;

		// el c?o y los datos de la medida buscada
		//
		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				sDesUnidad 														= (String)vMeasures.get( 2 );
				sDesMedida 														= (String)vMeasures.get( 1 );

				ref.setDesUnidad( sDesUnidad );
				ref.setDesMedida( sDesMedida );

				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValDiario( dValueMeasure );
					}
				}
			}
		}

		// el c?o de la medida buscada
		//
		sDesMed 																= _CSMO_GNTG_M;

		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValMensual( dValueMeasure );
					}
				}
			}
		}

		// el c?o y los datos de la medida buscada
		//
		sDesMed 																= _CSMO_GNTG_A;

		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValAnual( dValueMeasure );
					}
				}
			}
		}
	}

	/**
	 * @param Request rq
	 * @param Hashtable htCodMeasures,
	 * @param Hashtable htValueMeasure,
	 * @param CenOpePaDiCCDataConsumption ref
	 * @throws InvalidResult
	 * @throws BusinessRuleException
	 */
	private void storeGNCalderasPrecalERMValues( final Request rq, final Hashtable htCodMeasures, final Hashtable htValueMeasure,
												 final CenOpePaDiCCDataConsumption ref )
												 throws InvalidResult, BusinessRuleException {

		// Fills a row with natural gas consumed by the ERM preheater boilers, taking labels only
		// from the daily entry.
		List vMeasures 															= new Vector( _INITIAL_SIZE );
		List vAux 																= new Vector( _INITIAL_SIZE );
		Long lCodeMeasure 														= new Long( 0 );
		String sDesMed 															= "";
		String sDesUnidad 														= "";
		String sDesMedida 														= "";
		double dValueMeasure 													= .0D;

		// obtenemos la medicion del consumo de GN para Calderas Precal ERM
		//
		sDesMed 																= _CSMO_GN_PRE_ERM_D;

		// el c?o y los datos de la medida buscada
		//
		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				sDesUnidad 														= (String)vMeasures.get( 2 );
				sDesMedida 														= (String)vMeasures.get( 1 );

				ref.setDesUnidad( sDesUnidad );
				ref.setDesMedida( sDesMedida );

				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValDiario( dValueMeasure );
					}
				}
			}
		}

		// el c?o de la medida buscada
		//
		sDesMed 																= _CSMO_GN_PRE_ERM_M;

		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValMensual( dValueMeasure );
					}
				}
			}
		}

		// el c?o y los datos de la medida buscada
		//
		sDesMed 																= _CSMO_GN_PRE_ERM_A;

		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValAnual( dValueMeasure );
					}
				}
			}
		}
	}

	/**
	 * @param Request rq
	 * @param Hashtable htCodMeasures,
	 * @param Hashtable htValueMeasure,
	 * @param CenOpePaDiCCDataConsumption ref
	 * @throws InvalidResult
	 * @throws BusinessRuleException
	 */
	private void storeGNCalderasERMValues( final Request rq, final Hashtable htCodMeasures, final Hashtable htValueMeasure,
										   final CenOpePaDiCCDataConsumption ref )
										   throws InvalidResult, BusinessRuleException {

		// Fills a row with natural gas consumed by the ERM boilers, taking labels only from the
		// daily entry.
		List vMeasures 															= new Vector( _INITIAL_SIZE );
		List vAux 																= new Vector( _INITIAL_SIZE );
		Long lCodeMeasure 														= new Long( 0 );
		String sDesMed 															= "";
		String sDesUnidad 														= "";
		String sDesMedida 														= "";
		double dValueMeasure 													= .0D;

		// obtenemos la medicion del consumo de GN para Calderas ERM
		//
		sDesMed 																= _CSMO_GNERM_D;

		// el c?o y los datos de la medida buscada
		//
		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				sDesUnidad 														= (String)vMeasures.get( 2 );
				sDesMedida 														= (String)vMeasures.get( 1 );

				ref.setDesUnidad( sDesUnidad );
				ref.setDesMedida( sDesMedida );

				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValDiario( dValueMeasure );
					}
				}
			}
		}

		// el c?o de la medida buscada
		//
		sDesMed 																= _CSMO_GNERM_M;

		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValMensual( dValueMeasure );
					}
				}
			}
		}

		// el nombre de la medida buscada
		//
		sDesMed 																= _CSMO_GNERM_A;

		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValAnual( dValueMeasure );
					}
				}
			}
		}
	}

	/**
	 * @param Request rq
	 * @param Hashtable htCodMeasures,
	 * @param Hashtable htValueMeasure,
	 * @param CenOpePaDiCCDataConsumption ref
	 * @throws InvalidResult
	 * @throws BusinessRuleException
	 */
	private void storeAguaCrudaValues( final Request rq, final Hashtable htCodMeasures, final Hashtable htValueMeasure,
									   final CenOpePaDiCCDataConsumption ref )
									   throws InvalidResult, BusinessRuleException {

		// Fills a row with raw water consumption, taking labels only from the daily entry.
		List vMeasures 															= new Vector( _INITIAL_SIZE );
		List vAux 																= new Vector( _INITIAL_SIZE );
		Long lCodeMeasure 														= new Long( 0 );
		String sDesMed 															= "";
		String sDesMedida 														= "";
		String sDesUnidad 														= "";
		double dValueMeasure 													= .0D;

		// obtenemos la medicion del consumo de Agua Cruda
		//
		sDesMed 																= _CSMO_AGUA_D;

		// el c?o y los datos de la medida buscada
		//
		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				sDesUnidad 														= (String)vMeasures.get( 2 );
				sDesMedida 														= (String)vMeasures.get( 1 );
				ref.setDesUnidad( sDesUnidad );
				ref.setDesMedida( sDesMedida );

				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValDiario( dValueMeasure );
					}
				}
			}
		}

		// el c?o de la medida buscada
		//
		sDesMed 																= _CSMO_AGUA_M;

		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValMensual( dValueMeasure );
					}
				}
			}
		}

		// el c?o y los datos de la medida buscada
		//
		sDesMed 																= _CSMO_AGUA_A;

		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValAnual( dValueMeasure );
					}
				}
			}
		}
	}

	/**
	 * @param Request rq
	 * @param Hashtable htCodMeasures,
	 * @param Hashtable htValueMeasure,
	 * @param CenOpePaDiCCDataConsumption ref
	 * @throws InvalidResult
	 * @throws BusinessRuleException
	 */
	private void storeAguaDesminValues( final Request rq, final Hashtable htCodMeasures, final Hashtable htValueMeasure,
										final CenOpePaDiCCDataConsumption ref )
										throws InvalidResult, BusinessRuleException {

		// Fills a row with demineralized water consumption. The description comes only from the
		// daily entry.
		List vMeasures 															= new Vector( _INITIAL_SIZE );
		List vAux 																= new Vector( _INITIAL_SIZE );
		Long lCodeMeasure 														= new Long( 0 );
		String sDesMed 															= "";
		String sDesMedida 														= "";
		String sDesUnidad 														= "";
		double dValueMeasure 													= .0D;

		// obtenemos la medicion del consumo de Agua Desminerizada
		//
		sDesMed 																= _CSMO_AGUA_DESMI_D;

		// el c?o y los datos de la medida buscada
		//
		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				sDesUnidad 														= (String)vMeasures.get( 2 );
				sDesMedida 														= (String)vMeasures.get( 1 );
				ref.setDesUnidad( sDesUnidad );
				ref.setDesMedida( sDesMedida );

				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValDiario( dValueMeasure );
					}
				}
			}
		}

		// el c?o de la medida buscada
		//
		sDesMed 																= _CSMO_AGUA_DESMI_M;

		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValMensual( dValueMeasure );
					}
				}
			}
		}

		// el nombre de la medida buscada
		//
		sDesMed 																= _CSMO_AGUA_DESMI_A;

		if ( htCodMeasures.containsKey( sDesMed ) ) {
			vMeasures 															= (Vector)htCodMeasures.get( sDesMed );

			if ( ! vMeasures.isEmpty() ) {
				lCodeMeasure 													= (Long)vMeasures.get( 0 );
				if ( htValueMeasure.containsKey( lCodeMeasure ) ) {
					vAux 														= (Vector)htValueMeasure.get( lCodeMeasure );
					if ( ! vAux.isEmpty() ) {
						dValueMeasure 											= (double) (Double)vAux.get( 0 );
						ref.setValAnual( dValueMeasure );
					}
				}
			}
		}
	}

	/**
	 * @param Request rq
	 * @param String sValue
	 * @return String sLabel
	 * @throws InvalidResult
	 * @throws BusinessRuleException
	 */
	private String getLabel( final Request rq, final String sValue )
							 throws InvalidResult, BusinessRuleException {

		// Returns the bundle text for the given key in the request's language and country.
		String sLabel 															= "";
		Language language														= null;
		Country country															= null;
		ResourceBundle errorBundle												= null;

		try {
			language															= rq.getLanguage();
			country			                                             		= rq.getCountry();

			// prepara el fichero de mensajes internacionalizados
			//
			errorBundle 														= ResourceBundle.getBundle( _szBundleClassName,
																				  new Locale( language.getLanguageCode(), country.getCountryCode() ) );
		} catch ( final InvalidRequest e ) {

			showException( e );
			throw new BusinessRuleException(
			((CenOpeResourceBundle) errorBundle).getString( "InvalidRequestXMLFormat"),
			-100L);
		}

		sLabel																	= ((CenOpeResourceBundle) errorBundle).getString( sValue );		

		return sLabel;
	}
}

package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import isf.servlets.InvalidRequest;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracLarga;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdmUbicacion;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelHidrMed;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Vector;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import java.util.ArrayList;
import java.util.HashMap;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import isf.util.DateHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtCorrelacion;
import com.cydenex.ocen.util.DateTime;
import java.text.NumberFormat;
import java.util.Locale;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionC;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionS;

public class CenOpePadiEnelDataProductSection {

	private final String _errorNotFound = "NotFound";
	private final int _notConsiderGroupForProdTotalGroupsDeriv = 0;

	// Used to return result of measures list
	private final int _indexValueMeasure = 0; // value
	private final int _indexFlagValidMeasure = 1; // flag valid value
	private final int _indexCodeMeasure = 2; // code
	
	// NUM_DERIVATIONS: Número de Derivaciones obtenidas y sus grupos
	private int _NUM_DERIVATIONS = 0;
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
	//Datos de cabecera para la llamada al BDI (ID de perfil y usuario logado en las peticiones)

	// Contiene las cabeceras que van a ser utilizadas cada vez que se llame a las funciones públicas del Módulo de BDI
	private CenRqHeaderData _bdiHeader = null;
	// Fecha de ejecución del proceso
	private Date _dateReport = null;                      // Report date
	// Timestamps del inicio y del fin del periodo del informe
	//Fechas inicial y final para la petición de medidas al BDI
	private Timestamp		_tDateReportIni = null;			
	private Timestamp _tDateReportEnd    = null;			
	// Timestamp del inicio del periodo anterior al del informe y del inicio del periodo siguiente
    /**
     * Start of the previous day's range; in mode 2 it also sets the day offset for the previous
     * inventory reading.
     */
    private Timestamp _tBeforeDateReportIni = null;
    /**
     * Used in mode 2 as the single instant for the principal invaso's quota readings.
     */
    private Timestamp tAfterDateReportEnd = null;	
	/**
	 * These ids are the ID_TIPO_RESTO filters used by addDerivation. Each one has toString()
	 * called on it when its lookup runs, so it must be set before a derivation that lacks the
	 * matching field is added.
	 */
	private Long _idTipoRestoEnvalsePrincipalDER = null;

	// Id_Tabla de tipo de Variable CORRELACION_EM_PRODUCTIVIDAD
	private Long _idTablaCorrelacCoefEnerMargProduc = null;
	// Id_Tabla de tipo de Variable CORRELACION_EM_POMPAGGIO
	private Long _idTablaCorrelacCoefEnerMargPompaggio = null;
	
	private Long _idTipoRestoCategTecDeriv=null; 
	private String _codEnumCategDerivPompaggioPuro = null; 
	private String _codEnumCategDerivPompaggioMixtoSerbatoio = null; 
	// Categoría de la derivación de Pompaggio Mixto en Bacino
	private String _codEnumCategDerivPompaggioMixtoBacino = null; 
	// Id_Tipo de Resto para el Coeficiente de Energía Media de la Derivación
	private Long _idTipoRestoCoefEnergMedioDeriv = null;
	// Id_Tipo de Resto para la Efectividad Modulada Calculada de la Derivación
	private Long _idTipoRestoEfecModulCalcDeriv = null;
	// Id_Tipo de Resto para el Rendimiento del Pompaggio de la Derivación
	private Long _idTipoRestoRendPompaggioDeriv = null;
	// Derivaciones obtenidas con sus Grupos de Generación
	
	// This list will contain data for derivations
	private Derivation []_listDerivations=null;
	// Id_Tipo de Resto para la Función del Grupo
	private Long _idTipoRestoFunzioneGrupo = null;
	// Id_Tipo de Resto para el Año de inicio del Cálculo de la Productividad de la Derivacion
	private Long _idTipoRestoAnyoIniElabProductivDeriv = null;
	// Resultado de las medidas solicitadas para las Derivaciones
	private List _resultMeasuresDerivations = null;
	// Id_Tipo de Resto para la Cuota Máxima de Regulación del Bacino
	private Long _idTipoRestoQuotaMaxRegBacino = null;
	// Id_Tipo de Resto para la Cuota Máxima de Regulación del Serbatoio
	private Long _idTipoRestoQuotaMaxRegSerbatoio = null;

	

	
	/**
	 * Stores the caller's context, builds the header, then loads the type and table ids from
	 * CenOpeShared. The execution mode is left at its default.
	 */
	public CenOpePadiEnelDataProductSection(
											Connection conn, 
											String codLanguage, 
											String codCountry,
											long userId, 
											String userName,
											long profileId,
		    								ResourceBundle resourceBundle,
											Date dateReport) 
		throws  CenBusinessRuleException,
		        InvalidRequest {
		
		setConnection(conn);
		setCodLanguage(codLanguage);
		setCodCountry(codCountry);
		setUserId(userId);
		setUserName(userName);
		setProfileId(profileId);
		setResourceBundle(resourceBundle);
		setDateReport(dateReport); 
		
		// Runs after all context fields are set.
		initBdiHeader();
		
		setIdTipoRestoEnvalsePrincipalDER(CenOpeShared.getTipoRestoEnvalsePrincipalDER());

		setIdTablaCorrelacCoefEnerMargProduc(CenOpeShared.getIdTablaCorrelacionCurvaEnvalse());
		setIdTablaCorrelacCoefEnerMargPompaggio(CenOpeShared.getIdTablaCorrelacionCurvaEnvalsePompaggio());
		
		setIdTipoRestoCategTecDeriv(CenOpeShared.getTipoRestoCategTecDeriv());
		
		setCodEnumCategDerivPompaggioPuro(CenOpeShared.getCodEnumCategTecDerivPompaggioPuro());
		setCodEnumCategDerivPompaggioMixtoSerbatoio(CenOpeShared.getCodEnumCategTecDerivPompaggioMixtoSerbatoio());
		setCodEnumCategDerivPompaggioMixtoBacino(CenOpeShared.getCodEnumCategTecDerivPompaggioMixtoBacino());

		setIdTipoRestoCoefEnergMedioDeriv(CenOpeShared.getTipoRestoCoefEnergMedioDeriv());
		setIdTipoRestoEfecModulCalcDeriv(CenOpeShared.getTipoRestoEfecModulCalcDeriv());
		setIdTipoRestoRendPompaggioDeriv(CenOpeShared.getTipoRestoRendPompaggioDeriv());
		
		setIdTipoRestoFunzioneGrupo(new Long(CenOpeShared.getTipoRestoFunzioneGrupo()));
		setIdTipoRestoAnyoIniElabProductivDeriv(CenOpeShared.getTipoRestoAnyoIniElabProductivDeriv());

		setIdTipoRestoQuotaMaxRegBacino(CenOpeShared.getTipoRestoCotaMaxRegBAI());
		setIdTipoRestoQuotaMaxRegSerbatoio(CenOpeShared.getTipoRestoCotaMaxRegSEI());
  
	} // END - public CenOpePadiEnelDataProductSection(

	
	
	public CenOpePadiEnelDataProductSection(
			Connection conn, 
			String codLanguage, 
			String codCountry,
			long userId, 
			String userName,
			long profileId,
    		ResourceBundle resourceBundle,
			Date dateReport,
			int executionMode) 
			throws  CenBusinessRuleException,
			        InvalidRequest {
		
		setConnection(conn);
		setCodLanguage(codLanguage);
		setCodCountry(codCountry);
		setUserId(userId);
		setUserName(userName);
		setProfileId(profileId);
		setResourceBundle(resourceBundle);
		
		// Set before setDateReport and initBdiHeader, in the same order as the other constructor
		// except for this step.
		setExecutionMode(executionMode);

		setDateReport(dateReport); 
		
		initBdiHeader();
		
		setIdTipoRestoEnvalsePrincipalDER(CenOpeShared.getTipoRestoEnvalsePrincipalDER());

		setIdTablaCorrelacCoefEnerMargProduc(CenOpeShared.getIdTablaCorrelacionCurvaEnvalse());
		setIdTablaCorrelacCoefEnerMargPompaggio(CenOpeShared.getIdTablaCorrelacionCurvaEnvalsePompaggio());
		
		setIdTipoRestoCategTecDeriv(CenOpeShared.getTipoRestoCategTecDeriv());
		
		setCodEnumCategDerivPompaggioPuro(CenOpeShared.getCodEnumCategTecDerivPompaggioPuro());
		setCodEnumCategDerivPompaggioMixtoSerbatoio(CenOpeShared.getCodEnumCategTecDerivPompaggioMixtoSerbatoio());
		setCodEnumCategDerivPompaggioMixtoBacino(CenOpeShared.getCodEnumCategTecDerivPompaggioMixtoBacino());

		setIdTipoRestoCoefEnergMedioDeriv(CenOpeShared.getTipoRestoCoefEnergMedioDeriv());
		setIdTipoRestoEfecModulCalcDeriv(CenOpeShared.getTipoRestoEfecModulCalcDeriv());
		setIdTipoRestoRendPompaggioDeriv(CenOpeShared.getTipoRestoRendPompaggioDeriv());
		
		setIdTipoRestoFunzioneGrupo(new Long(CenOpeShared.getTipoRestoFunzioneGrupo()));
		setIdTipoRestoAnyoIniElabProductivDeriv(CenOpeShared.getTipoRestoAnyoIniElabProductivDeriv());

		setIdTipoRestoQuotaMaxRegBacino(CenOpeShared.getTipoRestoCotaMaxRegBAI());
		setIdTipoRestoQuotaMaxRegSerbatoio(CenOpeShared.getTipoRestoCotaMaxRegSEI());
	}
	/////////////////////////
	// EXECUTION MODE
	/////////////////////////
	// Mode to execute the Process (1: solo el día del informe, 2: mes anterior completo)
	
	
	/**
	 * Field initializers run before any constructor body, despite this position. The value set by
	 * the second constructor stands, and the first constructor leaves it at 1.
	 */
	private int executionMode = 1;

	
	
	public Derivation getNewClassDerivation(Long idDerivation) {
		// The Derivation is bound to this instance and is not added to _listDerivations, so
		// getDerivation and containsDerivation will not find it.
		return(this.new Derivation(idDerivation));
	}

	/* This method returns info about Derivation if the derivation can be found 
	 */
	public Derivation getDerivation(Long idDerivation) {

		Derivation derivation=null;

		int n =getNumDerivations();

		if (n > 0) {

			int i = 0;
			for(i=0;i<n;i++) {
				// Matches by numeric value, because comparing two Long objects with == would test
				// identity. A null idDerivation throws NullPointerException. The first n entries,
				// and their ids, must be non-null.
				if (_listDerivations[i].getIdDerivation().longValue() == idDerivation.longValue() ) {
					// The first match wins, so if an id appears twice, the later entries are never
					// returned.
					derivation=_listDerivations[i];
					// Exit from the loop when the derivation was found
					break;
				}
			}			
		} // END if (n > 0)
		// Null when the list is empty or no entry has this id, so callers must check before use.
		return(derivation);
	}  // END public Derivation getDerivation(Long idDerivation) {  

	
	/* This method allows to know if the derivation has been already inserted in the list
	 */
	public boolean containsDerivation(Long idDerivation) {
		
		boolean result=false;
		int n=getNumDerivations();
		if (n>0) {
			int i=0;
			for(i=0;i < n;i++) {
				// Same value match as getDerivation. A null idDerivation throws rather than
				// returning false.
				if (_listDerivations[i].getIdDerivation().longValue()== idDerivation.longValue()) {
					result=true;
					break;
				}
			}
		}
		return(result);
	}  // END public boolean containsDerivation(Long idDerivation) {
	
	


	/*
	 * Holds the derivations of a product section together with the characteristic type ids and
	 * category codes used to complete them from the inventory tables.
	 */



	/**
	 * Fills each missing attribute of the derivation from the inventory tables and then appends it
	 * to the list. Each lookup runs only when the field is still null, so values the caller has
	 * already set are kept. Apart from a missing inventory id, absent data is only traced and the
	 * field stays null.
	 */
	public void addDerivation(Derivation cDerivation) throws SQLException, BusinessRuleException{
		List vList = null;
		Log logInstance = Log.getInstance();
		logInstance.trace("Inicio de adicionar derivación con id_secuencial_elementos = " + cDerivation.getIdDerivation().toString());
		
		// Si no está definido el ID_SECUENCIAL_INVENTARIO lo buscamos
		// de la tabla CENBDE_ELEMENTOS
		if(cDerivation.getIdSecuencialInventario() == null){
			// Only the first matching element is used.
			Vector vSearch = CenbdeElementos.search(getConnection(), "ID_SECUENCIAL_ELEMENTOS = " + cDerivation.getIdDerivation().toString(), null);
			if(vSearch == null || vSearch.isEmpty()){
				Object[] errors = new Object[1];
				errors[0] = "ID_SECUENCIAL_ELEMENTOS";
				// This is the only lookup that aborts the method. Every later query filters by
				// ID_SECUENCIAL_INVENTARIO, so a derivation without it cannot be added.
				throw new BusinessRuleException( ((CenOpeResourceBundle)getResourceBundle()).getString("NotFound", errors) , -100L);
			}
			cDerivation.setIdSecuencialInventario(new Long(((CenbdeElementos)vSearch.get(0)).getIdSecuencialInventario()));
		}
		
		// Si no está definido el invaso principal lo buscamos 
		// en la tabla CENBDE_VALOR_CARAC_TIPO
		if(cDerivation.getIdInvasoPrinc() == null){
			Vector vSearch = CenbdeValorCaracTipo.search(getConnection()
			                     , "ID_TIPO_RESTO = " + getIdTipoRestoEnvalsePrincipalDER().toString() + "AND ID_SECUENCIAL_INVENTARIO = " + cDerivation.getIdSecuencialInventario().toString(), null);
			if(vSearch == null || vSearch.isEmpty()){
				logInstance.trace("No está definido el invaso principal de la derivación");
			}else{
				// The characteristic value is parsed as a Long. A non-numeric value throws
				// NumberFormatException out of addDerivation.
				cDerivation.setIdInvasoPrinc(new Long(((CenbdeValorCaracTipo)vSearch.get(0)).getValorCaracteristica()));
			}
		}
		
		// Si no está definida la categoría técnica la buscamos 
		// en la tabla CENBDE_VALOR_CARAC_LARGA
		if(cDerivation.getCodCaracTecCategTec() == null){
			Vector vSearch = CenbdeValorCaracLarga.search(getConnection()
			                     , "ID_TIPO_RESTO = " + getIdTipoRestoCategTecDeriv().toString() + "AND ID_SECUENCIAL_INVENTARIO = " + cDerivation.getIdSecuencialInventario().toString(), null);
			if(vSearch == null || vSearch.isEmpty()){
				// A missing technical category is the only case in this method that sets this flag
				// to true.
				cDerivation.setValueConsumptionTotalGroupsDateReportIsIndefinite(new Boolean(true));
				logInstance.trace("No está definida la característica técnica CATEGORÍA TÉCNICA de la derivación");
			}else{
				cDerivation.setCodCaracTecCategTec(((CenbdeValorCaracLarga)vSearch.get(0)).getValorCaracteristica());
			}
		}

		// Si no está definido el coeficiente energético medio lo buscamos 
		// en la tabla CENBDE_VALOR_CARAC_TIPO
		if(cDerivation.getValueCaracTecCoefEnergMedio() == null){
			Vector vSearch = CenbdeValorCaracTipo.search(getConnection()
			                     , "ID_TIPO_RESTO = " + getIdTipoRestoCoefEnergMedioDeriv().toString() + "AND ID_SECUENCIAL_INVENTARIO = " + cDerivation.getIdSecuencialInventario().toString(), null);
			if(vSearch == null || vSearch.isEmpty()){
				logInstance.trace("No está definida la característica técnica COEFICIENTE ENERGÉTICO MEDIO de la derivación");
			}else{
				// A non-numeric value throws NumberFormatException out of addDerivation. No comma
				// replacement is done here, unlike for QUOTA DI MASSIMA REGOLAZIONE.
				cDerivation.setValueCaracTecCoefEnergMedio(new Double(((CenbdeValorCaracTipo)vSearch.get(0)).getValorCaracteristica()));
			}
		}

		// Si no está definido el efecto modulante lo buscamos 
		// en la tabla CENBDE_VALOR_CARAC_TIPO
		if(cDerivation.getValueCaracTecEfecModulCalc() == null){
			Vector vSearch = CenbdeValorCaracTipo.search(getConnection()
			                     , "ID_TIPO_RESTO = " + getIdTipoRestoEfecModulCalcDeriv().toString() + "AND ID_SECUENCIAL_INVENTARIO = " + cDerivation.getIdSecuencialInventario().toString(), null);
			if(vSearch == null || vSearch.isEmpty()){
				logInstance.trace("No está definida la característica técnica CALCOLO EFFETTO MODULANTE de la derivación");
			}else{
				// Only a value exactly equal to "1" yields true. Any other stored value, including
				// "0" or "1" with spaces, yields false.
				if(((CenbdeValorCaracTipo)vSearch.get(0)).getValorCaracteristica().compareTo("1") == 0)
					cDerivation.setValueCaracTecEfecModulCalc(new Boolean(true));
				else
					cDerivation.setValueCaracTecEfecModulCalc(new Boolean(false));
			}
		}
		
		// Si NO está definido el RENDIMIENTO DI POMPAGGIO lo buscamos en la tabla CENBDE_VALOR_CARAC_TIPO
		if(cDerivation.getValueCaracTecRendPompaggio() == null){
			Vector vSearch = CenbdeValorCaracTipo.search(getConnection()
			                     , "ID_TIPO_RESTO = " + getIdTipoRestoRendPompaggioDeriv().toString() + "AND ID_SECUENCIAL_INVENTARIO = " + cDerivation.getIdSecuencialInventario().toString(), null);
			if(vSearch == null || vSearch.isEmpty()){
				logInstance.trace("No está definida la característica técnica RENDIMENTO DI POMPAGGIO de la derivación");
			}else{
				cDerivation.setValueCaracTecRendPompaggio(new Double(((CenbdeValorCaracTipo)vSearch.get(0)).getValorCaracteristica()));
			}
		}

		// Si NO está definida la fecha ANNO DI INIZIO ELABORAZIONE PRODUCTIV lo buscamos en la tabla CENBDE_VALOR_CARAC_TIPO
		if(cDerivation.getValueCaracTecAnyoIniElabProductiv() == null){
			Vector vSearch = CenbdeValorCaracTipo.search(getConnection()
			                     , "ID_TIPO_RESTO = " + getIdTipoRestoAnyoIniElabProductivDeriv().toString() + "AND ID_SECUENCIAL_INVENTARIO = " + cDerivation.getIdSecuencialInventario().toString(), null);
			if(vSearch == null || vSearch.isEmpty()){
				logInstance.trace("No está definida la característica técnica ANNO DI INIZIO ELABORAZIONE PRODUCIBILITA de la derivación");
			}else{
				String sDate = ((CenbdeValorCaracTipo)vSearch.get(0)).getValorCaracteristica();
				try{
					// Año, mes y día se leen de las posiciones 0-4, 5-7 y 8-10 del valor
					Calendar cDate = Calendar.getInstance();
					// Calendar months are zero based, so the month is reduced by one. For example,
					// 2004-07-01 gives year 2004, month index 6 and day 1.
					cDate.set(Integer.parseInt(sDate.substring(0, 4))
					    , Integer.parseInt(sDate.substring(5, 7)) - 1
					    , Integer.parseInt(sDate.substring(8, 10)));
					// Calendar.getInstance() starts at the current moment, so the time fields are
					// cleared to leave midnight of the parsed day.
					cDate.set(Calendar.HOUR_OF_DAY, 0);
					cDate.set(Calendar.MINUTE, 0);
					cDate.set(Calendar.SECOND, 0);
					cDate.set(Calendar.MILLISECOND, 0);
					cDerivation.setValueCaracTecAnyoIniElabProductiv(cDate);
				}catch(Exception e){
					cDerivation.setValueCaracTecAnyoIniElabProductiv(null);
					logInstance.trace("Error: el valor de la característica técnica ANNO DI INIZIO ELABORAZIONE PRODUCIBILITA de la derivación es INCORRECTO");
				}

			}
		}

		// Si NO está definida la QUOTA DI MASSIMA REGOLAZIONE lo buscamos en la tabla CENBDE_VALOR_CARAC_TIPO
		if(cDerivation.getValueCaracTecQuotaMaxReg() == null){
			// Es necesario correr éste código mas adelante de la carga del invaso principal
			if(cDerivation.getIdInvasoPrinc()!= null){
				// The main invaso is looked up as an element so that its type decides which QUOTA
				// characteristic applies.
				Vector vSearch = CenbdeElementos.search(getConnection(),"ID_SECUENCIAL_ELEMENTOS = " + cDerivation.getIdInvasoPrinc().toString(), null);
				if(vSearch == null || vSearch.isEmpty()){
					logInstance.trace("El elemento parametrizaco como invaso principal no existe");
				}else{
					Vector vSearch2 = new Vector(); // Para copiar los resultados a éste Vector, 
					                                // dependiendo de si el elemento es un serbatoio o un bacino
					if(((CenbdeElementos)vSearch.get(0)).getCodTipoElemento().equals(CenOpeShared.getCodTipoElementoSerbatoio())){
						vSearch2 = CenbdeValorCaracTipo.search(getConnection()
			                     		, "ID_TIPO_RESTO = " + getIdTipoRestoQuotaMaxRegSerbatoio().toString() + " AND ID_SECUENCIAL_INVENTARIO = " + ((CenbdeElementos)vSearch.get(0)).getIdSecuencialInventario(), null);
					}else if(((CenbdeElementos)vSearch.get(0)).getCodTipoElemento().equals(CenOpeShared.getCodTipoElementoBacino())){
						vSearch2 = CenbdeValorCaracTipo.search(getConnection()
			                     		, "ID_TIPO_RESTO = " + getIdTipoRestoQuotaMaxRegBacino().toString() + " AND ID_SECUENCIAL_INVENTARIO = " + ((CenbdeElementos)vSearch.get(0)).getIdSecuencialInventario(), null);
					}
					// If the main invaso is neither a serbatoio nor a bacino, vSearch2 stays the
					// empty Vector created above, so this branch only logs.
					if(vSearch2 == null || vSearch2.isEmpty()){
						logInstance.trace("No está definida la característica técnica QUOTA DI MASSIMA REGOLAZIONE de la derivación");
					}else{
						String strvalor= ((CenbdeValorCaracTipo)vSearch2.get(0)).getValorCaracteristica();
						//Es necesario cambiar el caracter de la coma por el punto para que funcione el Double(String)
						strvalor=strvalor.replace(',', '.');
						// A stored value such as 412,75 becomes 412.75 before parsing. Unlike the
						// start date, a value that still does not parse is not caught here, and
						// NumberFormatException leaves addDerivation.
						cDerivation.setValueCaracTecQuotaMaxReg(new Double(strvalor));
					}
				}
			}
		}
		
		// Ahora cargamos todas las MEDIDAS de la derivación
		if( cDerivation.getCodMeasureProduccionDia() == null  || 
			cDerivation.getCodMeasureConsumoDia() == null     || 
			cDerivation.getCodMeasureVariacInvaDia() == null  ||
			cDerivation.getCodMeasureProductivMedDia() == null || 
			cDerivation.getCodMeasureProductivMedMes() == null || 
			cDerivation.getCodMeasureProductivMes() == null || 
			cDerivation.getCodMeasureProductivPropiaH2O() == null || 
			cDerivation.getCodMeasureProductivPropiaEne() == null || 
			cDerivation.getCodMeasureProductivTotalH2O() == null || 
			cDerivation.getCodMeasureProductivTotalEne() == null || 
			cDerivation.getCodMeasureCoeEnerMargProd() == null || 
			cDerivation.getCodMeasureCoeEnerMargPomp() == null ||
			cDerivation.getCodMeasureProductivTotalEneMen() == null){
			// se buscan  en la tabla CENOPE_PADI_ENEL_HIDR_MED
			Vector vSearch = CenopePadiEnelHidrMed.search(getConnection(), "COD_NODO_HIDR_ASOCIADO = " + cDerivation.getIdDerivation().toString(), null);
			if(vSearch == null || vSearch.isEmpty()){
				logInstance.trace("No está definida la derivación en la tabla CENOPE_PADI_ENEL_HIDR_MED");
			}else{
				// SET the MEASURES
				if(cDerivation.getCodMeasureProduccionDia() == null){
					// One row of CENOPE_PADI_ENEL_HIDR_MED serves all the measure codes below.
					// Each code is copied only when the derivation lacks it and the column is not
					// null, so a null column leaves that code null.
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodProduccionDia()){
						cDerivation.setCodMeasureProduccionDia(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodProduccionDia()));
					}else{
						logInstance.trace("No está definida la medida COD_PRODUCCION_DIA en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}

				if(cDerivation.getCodMeasureConsumoDia() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodConsumoDia()){
						cDerivation.setCodMeasureConsumoDia(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodConsumoDia()));
					}else{
						logInstance.trace("No está definida la medida COD_CONSUMO_DIA en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}

				if(cDerivation.getCodMeasureVariacInvaDia() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodVariacInvaDia()){
						cDerivation.setCodMeasureVariacInvaDia(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodVariacInvaDia()));
					}else{
						logInstance.trace("No está definida la medida COD_VARIAC_INVA_DIA en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}
				
				if(cDerivation.getCodMeasureProductivMedDia() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodProductivMedDia()){
						cDerivation.setCodMeasureProductivMedDia(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodProductivMedDia()));
					}else{
						logInstance.trace("No está definida la medida COD_PRODUCTIV_MED_DIA en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}
				
				if(cDerivation.getCodMeasureProductivMedMes() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodProductivMedMes()){
						cDerivation.setCodMeasureProductivMedMes(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodProductivMedMes()));
					}else{
						logInstance.trace("No está definida la medida COD_PRODUCTIV_MED_MES en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}

				if(cDerivation.getCodMeasureProductivMes() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodProductivMes()){
						cDerivation.setCodMeasureProductivMes(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodProductivMes()));
					}else{
						logInstance.trace("No está definida la medida COD_PRODUCTIV_MES en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}
				
				if(cDerivation.getCodMeasureProductivPropiaH2O() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodProductivPropiaH2o()){
						cDerivation.setCodMeasureProductivPropiaH2O(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodProductivPropiaH2o()));
					}else{
						logInstance.trace("No está definida la medida COD_PRODUCTIV_PROPIA_H2O en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}

				if(cDerivation.getCodMeasureProductivPropiaEne() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodProductivPropiaEne()){
						cDerivation.setCodMeasureProductivPropiaEne(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodProductivPropiaEne()));
					}else{
						logInstance.trace("No está definida la medida COD_PRODUCTIV_PROPIA_ENE en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}

				if(cDerivation.getCodMeasureProductivTotalH2O() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodProductivTotalH2o()){
						cDerivation.setCodMeasureProductivTotalH2O(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodProductivTotalH2o()));
					}else{
						logInstance.trace("No está definida la medida COD_PRODUCTIV_TOTAL_H2O en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}

				if(cDerivation.getCodMeasureProductivTotalEne() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodProductivTotalEne()){
						cDerivation.setCodMeasureProductivTotalEne(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodProductivTotalEne()));
					}else{
						logInstance.trace("No está definida la medida COD_PRODUCTIV_TOTAL_ENE en la tabla CENOPE_PADI_ENEL_HIDR_MED");
						// With no total energy measure, a present COD_PRODUCTIV_MES is taken to
						// mean the first year of exercise. Without it the year stays undefined.
						if(cDerivation.getCodMeasureProductivMes() != null){
							cDerivation.setFirstYearExercise(new Boolean(true));
							logInstance.trace("Se considerará que es el primer año de ejercicio");
						}else{
							cDerivation.setFirstYearExercise(null); // Año de ejercicio indefinido
							logInstance.trace("No podemos suponer de que año de ejercicio se trata porque tampoco está definida la medida COD_PRODUCTIV_MES");
						}
					}
				}

				// This measure is not read from CENOPE_PADI_ENEL_HIDR_MED. It is looked up in
				// CENBDM_MEDIDAS through the location whose COD_UBICACION equals the derivation
				// id. It is only reached when the derivation has a row in
				// CENOPE_PADI_ENEL_HIDR_MED.
				if(cDerivation.getCodMeasureProductivTotalEneMen() == null){
					//Buscamos la medida en la tabla CENBDM_MEDIDAS con el id_ubicacion correspondiente a la derivacion usando la tabla CENBDM_UBICACION
					long lIdUbicacion=0;
					vList = CenbdmUbicacion.search(getConnection(), "COD_UBICACION = \'"+cDerivation.getIdDerivation()+"\'", "");
					// If no location matches, lIdUbicacion stays 0 and the measure search below
					// still runs with ID_UBICACION = 0.
					if(!vList.isEmpty()){
						lIdUbicacion = ((CenbdmUbicacion)vList.get(0)).getIdUbicacion();
					}
					// Only the first row is used. It must be a monthly producibility measure of
					// the calculated origin for the total monthly energy parameter.
					vList = CenbdmMedidas.search(getConnection(),
									"ID_UBICACION = " + lIdUbicacion +
									" AND COD_PARAM = " + CenBdiShared.getBdiCodParamProdTotalEnMes()+
									" AND COD_TIPO_MEDIDA IN (" + CenBdiShared.getBdiTipoMedidaProducibilidad() +")"+
									" AND COD_ORIGEN = " + CenOpeShared.getTipoCalc().longValue()+
									" AND COD_PERIODO = " + CenOpeShared.getMeasurePeriodicityMonthly(),"");
					if(!vList.isEmpty()){
						// Si está cargada la medida
						cDerivation.setCodMeasureProductivTotalEneMen(((CenbdmMedidas)vList.get(0)).getCodMedida());
					}else{
						// COD_PROD_TOTAL_MEN no está cargado
						logInstance.trace("No existe la medida COD_PROD_TOTAL_MEN para la derivación: " + cDerivation.getIdDerivation());
						// This is the same rule as for COD_PRODUCTIV_TOTAL_ENE: with
						// COD_PRODUCTIV_MES present the derivation is taken as first year of
						// exercise, otherwise the flag is null. Because this block runs later, its
						// result overrides the one set above. This method sets the flag only to
						// true or null, never to false.
						if(cDerivation.getCodMeasureProductivMes() != null){
							cDerivation.setFirstYearExercise(new Boolean(true));
							logInstance.trace("Se considerará que es el primer año de ejercicio");
						}else{
							cDerivation.setFirstYearExercise(null); // Año de ejercicio indefinido
							logInstance.trace("No podemos suponer de que año de ejercicio se trata porque tampoco está definida la medida COD_PRODUCTIV_MES");
						}
					}
				}
				
				
				if(cDerivation.getCodMeasureCoeEnerMargProd() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodCoeEnerMargProd()){
						cDerivation.setCodMeasureCoeEnerMargProd(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodCoeEnerMargProd()));
					}else{
						logInstance.trace("No está definida la medida COD_COE_ENER_MARG_PROD en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}

				if(cDerivation.getCodMeasureCoeEnerMargPomp() == null){
					if(!((CenopePadiEnelHidrMed)vSearch.get(0)).isNullCodCoeEnerMargPomp()){
						cDerivation.setCodMeasureCoeEnerMargPomp(new Long(((CenopePadiEnelHidrMed)vSearch.get(0)).getCodCoeEnerMargPomp()));
					}else{
						logInstance.trace("No está definida la medida COD_COE_ENER_MARG_POMP en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}
			}
		}
			
		// AGREGAR LA DERIVACION AL VECTOR DE DERIVACIONES
		int n = getNumDerivations();

		// The snapshot is cloned before setNumDerivations is called, and the loop copies it back
		// afterwards. This keeps the first n derivations in their order and puts the new one at
		// index n. Taking the clone after the resize would copy from the resized array instead.
		if(n <= 0){
			setNumDerivations(1);
			_listDerivations[0] = cDerivation;
		}else{
			Derivation[] listDerivations = _listDerivations.clone();

			// Aumentar el número de derivaciones
			setNumDerivations(n+1);
			
			// Llenando los valores del listado con los valores temporales
			int i = 0;
			for(i = 0; i < n; i++)
				_listDerivations[i] = listDerivations[i];

			// Insertar la nueva derivación al final del listado
			_listDerivations[n] = cDerivation;
		}
		logInstance.trace("Fin de adicionar derivación con id_secuencial_elementos = " + cDerivation.getIdDerivation().toString());
	}

	private Long getIdTipoRestoEnvalsePrincipalDER() {
		return _idTipoRestoEnvalsePrincipalDER;
	}
	
	private void setIdTipoRestoEnvalsePrincipalDER(
			Long idTipoRestoEnvalsePrincipalDER) {
		this._idTipoRestoEnvalsePrincipalDER = idTipoRestoEnvalsePrincipalDER;
	}

	private Long getIdTipoRestoCategTecDeriv() {
		return _idTipoRestoCategTecDeriv;
	}
	
	private void setIdTipoRestoCategTecDeriv(
			Long idTipoRestoCategTecDeriv) {
		this._idTipoRestoCategTecDeriv = idTipoRestoCategTecDeriv;
	}

	public String getCodEnumCategDerivPompaggioPuro() {
		return _codEnumCategDerivPompaggioPuro;
	}

	private void setCodEnumCategDerivPompaggioPuro(
			String codEnumCategDerivPompaggioPuro) {
		this._codEnumCategDerivPompaggioPuro = codEnumCategDerivPompaggioPuro;
	}

	private String getCodEnumCategDerivPompaggioMixtoSerbatoio() {
		return _codEnumCategDerivPompaggioMixtoSerbatoio;
	}

	private void setCodEnumCategDerivPompaggioMixtoSerbatoio(
			String codEnumCategDerivPompaggioMixtoSerbatoio) {
		this._codEnumCategDerivPompaggioMixtoSerbatoio = codEnumCategDerivPompaggioMixtoSerbatoio;
	}

	private String getCodEnumCategDerivPompaggioMixtoBacino() {
		return _codEnumCategDerivPompaggioMixtoBacino;
	}

	/*
	 * Loads the data for the Enel production section of the report. The expected order is: connection,
	 * language, country, user and profile, then initBdiHeader; execution mode, then setDateReport;
	 * derivations; and finally the update and analysis methods.
	 */

	private void setCodEnumCategDerivPompaggioMixtoBacino( String codEnumCategDerivPompaggioMixtoBacino ) {
		_codEnumCategDerivPompaggioMixtoBacino = codEnumCategDerivPompaggioMixtoBacino;
	}
	private Long getIdTablaCorrelacCoefEnerMargProduc() {
		return _idTablaCorrelacCoefEnerMargProduc;
	}
	private void setIdTablaCorrelacCoefEnerMargProduc( Long idTablaCorrelacCoefEnerMargProduc ) {
		_idTablaCorrelacCoefEnerMargProduc = idTablaCorrelacCoefEnerMargProduc;
	}
	private Long getIdTablaCorrelacCoefEnerMargPompaggio() {
		return _idTablaCorrelacCoefEnerMargPompaggio;
	}
	private void setIdTablaCorrelacCoefEnerMargPompaggio( Long idTablaCorrelacCoefEnerMargPompaggio ) {
		_idTablaCorrelacCoefEnerMargPompaggio = idTablaCorrelacCoefEnerMargPompaggio;
	}
	private Long getIdTipoRestoCoefEnergMedioDeriv() {
		return _idTipoRestoCoefEnergMedioDeriv;
	}
	private void setIdTipoRestoCoefEnergMedioDeriv( Long idTipoRestoCoefEnergMedioDeriv ) {
		_idTipoRestoCoefEnergMedioDeriv = idTipoRestoCoefEnergMedioDeriv;
	}
	private Long getIdTipoRestoEfecModulCalcDeriv() {
		return _idTipoRestoEfecModulCalcDeriv;
	}
	private void setIdTipoRestoEfecModulCalcDeriv( Long idTipoRestoEfecModulCalcDeriv ) {
		_idTipoRestoEfecModulCalcDeriv = idTipoRestoEfecModulCalcDeriv;
	}
	private Long getIdTipoRestoRendPompaggioDeriv() {
		return _idTipoRestoRendPompaggioDeriv;
	}
	private void setIdTipoRestoRendPompaggioDeriv( Long idTipoRestoRendPompaggioDeriv ) {
		_idTipoRestoRendPompaggioDeriv = idTipoRestoRendPompaggioDeriv;
	}
	private Long getIdTipoRestoFunzioneGrupo() {
		return _idTipoRestoFunzioneGrupo;
	}
	private void setIdTipoRestoFunzioneGrupo( Long idTipoRestoFunzioneGrupo ) {
		_idTipoRestoFunzioneGrupo = idTipoRestoFunzioneGrupo;
	}
	private Long getIdTipoRestoAnyoIniElabProductivDeriv() {
		return _idTipoRestoAnyoIniElabProductivDeriv;
	}
	private void setIdTipoRestoAnyoIniElabProductivDeriv( Long idTipoRestoAnyoIniElabProductivDeriv ) {
		_idTipoRestoAnyoIniElabProductivDeriv = idTipoRestoAnyoIniElabProductivDeriv;
	}
	private Long getIdTipoRestoQuotaMaxRegBacino() {
		return _idTipoRestoQuotaMaxRegBacino;
	}
	private void setIdTipoRestoQuotaMaxRegBacino( Long idTipoRestoQuotaMaxRegBacino ) {
		_idTipoRestoQuotaMaxRegBacino = idTipoRestoQuotaMaxRegBacino;
	}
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


	/************************************************************************/
	/** Función para obtener el valor de una medida							*/
	/************************************************************************/ 

	private List getValueMeasure(List resultMeasures, java.util.Date dateMeasure, long NumDaysDifferenceWithDateMeasure, long codMeasure)
	throws SQLException, BusinessRuleException, InvalidRequest
	{
		// Verifica si la lista es null o vacia.
		if(resultMeasures == null || resultMeasures.isEmpty())
			return null;		
		
		// Obtiene cantidad de elementos en la lista de medidas.
		int numElements = resultMeasures.size();
		
		// Flag para salir del for.
		boolean enc = false;
		
		// Valor y flag valida de la medida. List<Double value, String FlagValida, Long COD_MEASURE>
		List measureValueAndValidAndCode = null;
		
		// The value is reassigned for every matching reading and is only meaningful inside the
		// loop.
		long NumDays;
		
		// Para determinar si la medida esta bloqueada.
		String szCodeBlocked = null;
		
		// Obtiene los valores de los parametros globales
		szCodeBlocked = CenBdiRefCodParamHelper.getRefCodeParam(getConnection(), 3127L, getCodLanguage(), getCodCountry());
				
		// Obtiene referencia a Log para pintar los mensajes. 
		Log logInstance = Log.getInstance();
		
		// The parameter lookup above runs before the empty-list return can no longer happen, so it
		// is paid on every call with a non-empty list, even when nothing matches.
		logInstance.trace("Inicio de getValueMeasure()");
		
		// Bicle para extraer las medidas.
		for(int intContMeasure = 0; intContMeasure < numElements; intContMeasure++)
		{
			// Obtiene valor de la medida en posicion actual.
			CenBdiMeasureReadingsValuesData value = (CenBdiMeasureReadingsValuesData) resultMeasures.get(intContMeasure);
			
			// The code must match before the date is checked, so readings of other measures never
			// reach the date conversion.
			if(codMeasure == value.getMeasureCode())
			{
				// Obtiene cantidad de dias de diferencia entre fecha consultada y fecha de la medida obtenida.
				NumDays = Math.abs(DateHelper.getNumDaysBetweenDates(new java.sql.Date(value.getMeasureDate().getTime()), new java.sql.Date(dateMeasure.getTime())).longValue());
				
				// The day difference is absolute, so a reading 3 days before or 3 days after
				// dateMeasure both match a requested difference of 3.
				if(NumDays == NumDaysDifferenceWithDateMeasure)
				{
					// Adiciona valor de la medida.
					measureValueAndValidAndCode = new ArrayList();
					measureValueAndValidAndCode.add(0,new Double(value.getValue()));
					
					// The flag is "1" only when the reading has a blocking code equal to reference
					// parameter 3127. A null blocking code always gives "0".
					if(!value.getCodFlagBloqueoMeIsNull() && value.getCodFlagBloqueoMe().equals(szCodeBlocked))
						measureValueAndValidAndCode.add(1,"1");
					else
						measureValueAndValidAndCode.add(1,"0");
					
					// The returned list always has three entries: Double value at 0, String flag
					// "1" or "0" at 1, Long code at 2. It is null when nothing matched.
					measureValueAndValidAndCode.add(2, new Long(codMeasure));
					
					// Activa flag y sale del for.
					enc = true;
					// Only the first matching reading counts, so the order of resultMeasures
					// decides which value is returned when several share the code and the day.
					break;
				}
			}			
		}
			
		// The casts below depend on enc being true only when the list was built with the layout
		// above.
		if(enc)
		{
			logInstance.trace("Se obtuvo medida para el código " + codMeasure);
			logInstance.trace("measureValueAndValidAndCode.size() = " + measureValueAndValidAndCode.size());
			logInstance.trace("Measure - Value = " + ((Double) measureValueAndValidAndCode.get(0)).toString());
			logInstance.trace("Measure - Flag Valid = " + (String) measureValueAndValidAndCode.get(1));
			logInstance.trace("Measure - Code = " + ((Long) measureValueAndValidAndCode.get(2)).toString());
		}
		else
			logInstance.trace("No Se obtuvo medida para el código " + codMeasure);
		
		logInstance.trace("Fin de getValueMeasure()");
	
		// Devuelve información de la medida.
		return measureValueAndValidAndCode;
	}

	
	/********************************************************************************************/
	/** Función para obtener el valor de una medida luego de calcular un promedio.				*/
	/********************************************************************************************/ 

	private List getValueMeasureAverage(List resultMeasures, java.util.Date dateMeasure, long NumDaysDifferenceWithDateMeasure, long codMeasure, char signMeasure) 	
	throws SQLException, BusinessRuleException, InvalidRequest
	{
		// Verifica si la lista es null o vacia.
		if(resultMeasures == null || resultMeasures.isEmpty())
			return null;		
		
		// Obtiene cantidad de elementos en la lista de medidas.
		int numElements = resultMeasures.size();
		
		// Flag que indica si se encontró alguna medida.
		boolean enc = false;
		
		// Variable para el promedio.
		double sumMeasures = 0;
		
		// Otras.
		long NumDays;
		// numData is counted as a double, so the division after the loop is never integer
		// division.
		double numData = 0;
		
		// Valor y flag valida de la medida. List<Double value, String FlagValida, Long COD_MEASURE>
		List measureValueAndValidAndCode = null;
		
		// Para determinar si la medida esta bloqueada.
		String szCodeBlocked = null;
		
		// Obtiene los valores de los parametros globales
		szCodeBlocked = CenBdiRefCodParamHelper.getRefCodeParam(getConnection(), 3127L, getCodLanguage(), getCodCountry());
				
		// Obtiene referencia a Log para pintar los mensajes. 
		Log logInstance = Log.getInstance();
		
		logInstance.trace("Inicio de getValueMeasureAverage()");
		
		// Bicle para extraer las medidas.
		for(int intContMeasure = 0; intContMeasure < numElements; intContMeasure++)
		{
			// Obtiene valor de la medida en posicion actual.
			CenBdiMeasureReadingsValuesData value = (CenBdiMeasureReadingsValuesData) resultMeasures.get(intContMeasure);
			
			// Readings with another measure code are skipped, so one mixed list can serve several
			// codes.
			if(codMeasure == value.getMeasureCode())
			{
				// Obtiene cantidad de dias de diferencia entre fecha consultada y fecha de la medida obtenida.
				NumDays = Math.abs(DateHelper.getNumDaysBetweenDates(new java.sql.Date(value.getMeasureDate().getTime()), new java.sql.Date(dateMeasure.getTime())).longValue());
				
				// With '+' only non-negative readings are added, with '-' only negative ones, and
				// any other sign adds every reading on the matching day.
				if(NumDays == NumDaysDifferenceWithDateMeasure)
				{
					// Con signo '+' solo se suman los valores no negativos.
					if(signMeasure == '+' && value.getValue() >= 0)
					{
						sumMeasures = sumMeasures + value.getValue();
						numData++;
						enc = true;
					}
					else
					{
						// Con signo '-' solo se suman los valores negativos.
						if(signMeasure == '-' && value.getValue() < 0)
						{
							sumMeasures = sumMeasures + value.getValue();
							numData++;
							enc = true;
						}
						else
						{
							// Any character other than '+' or '-' accepts the reading whatever its
							// sign.
							if(signMeasure != '+' && signMeasure != '-')
							{
								// Cualquier otro caso lo adiciona
								sumMeasures = sumMeasures + value.getValue();
								numData++;
								enc = true;
							}
						}
					}
					
					// The blocking flag and the code come only from the first accepted reading.
					// Later readings add to the sum but never change positions 1 and 2.
					if(enc && measureValueAndValidAndCode == null)
					{
						measureValueAndValidAndCode = new ArrayList();
						// Placeholder only. Position 0 is replaced after the loop with the
						// computed value.
						measureValueAndValidAndCode.add(0,new Double(0));
						
						if(!value.getCodFlagBloqueoMeIsNull() && value.getCodFlagBloqueoMe().equals(szCodeBlocked))
							measureValueAndValidAndCode.add(1,"1");
						else
							measureValueAndValidAndCode.add(1,"0");
						
						measureValueAndValidAndCode.add(2, new Long(codMeasure));
					}
				}
			}
		}	
		
		if(enc)
		{
			// Añade el promedio. Se remueve el anterior.
			measureValueAndValidAndCode.remove(0);
			// numData is at least 1 here, because enc is only set in the same branch that
			// increments it. Example with sign '+' and readings 4, -2 and 6 on the matching day:
			// sum 10, numData 2, stored value 5.0.
			measureValueAndValidAndCode.add(0,new Double(sumMeasures / numData));
			
			logInstance.trace("Se obtuvo medida para el código " + codMeasure);
			logInstance.trace("measureValueAndValidAndCode.size() = " + measureValueAndValidAndCode.size());
			logInstance.trace("Measure - Value = " + ((Double) measureValueAndValidAndCode.get(0)).toString());
			logInstance.trace("Measure - Flag Valid = " + (String) measureValueAndValidAndCode.get(1));
			logInstance.trace("Measure - Code = " + ((Long) measureValueAndValidAndCode.get(2)).toString());
		}
		else
			logInstance.trace("No Se obtuvo medida para el código " + codMeasure);		
		
		logInstance.trace("Fin de getValueMeasureAverage()");
		
		// Devuelve información de la medida.
		return measureValueAndValidAndCode;
	}
	

	/************************************************************************/
	/** Función para obtener el valor de una medida dividido por splitter	*/
	/************************************************************************/ 

	private List getValueMeasureForSplitter(List resultMeasures, java.util.Date dateMeasure, long NumDaysDifferenceWithDateMeasure, long codMeasure, char signMeasure, double splitter)
	throws SQLException, BusinessRuleException, InvalidRequest
	{
		// Verifica si la lista es null o vacia.
		if(resultMeasures == null || resultMeasures.isEmpty())
			return null;
		
		// Obtiene cantidad de elementos en la lista de medidas.
		int numElements = resultMeasures.size();
		
		// Flag que indica si se encontró alguna medida.
		boolean enc = false;
		
		// Variables para los valores.
		double sumMeasures = 0;
		
		// Variables para revisar medidas.
		long NumDays;
		
		// Valor y flag valida de la medida. List<Double value, String FlagValida, Long COD_MEASURE>
		List measureValueAndValidAndCode = null;
		
		// Para determinar si la medida esta bloqueada.
		String szCodeBlocked = null;

		// Obtiene los valores de los parametros globales
		szCodeBlocked = CenBdiRefCodParamHelper.getRefCodeParam(getConnection(), 3127L, getCodLanguage(), getCodCountry());
		
		// Obtiene referencia a Log para pintar los mensajes. 
		Log logInstance = Log.getInstance();
		
		logInstance.trace("Inicio de getValueMeasureForSplitter()");
		
		 
		// Bicle para extraer las medidas.
		for(int intContMeasure = 0; intContMeasure < numElements; intContMeasure++)
		{
			// Obtiene valor de la medida en posicion actual.
			CenBdiMeasureReadingsValuesData value = (CenBdiMeasureReadingsValuesData) resultMeasures.get(intContMeasure);
			
			// A reading whose date is null would fail in the conversion below, because it is only
			// reached after the code matches.
			if(codMeasure == value.getMeasureCode())
			{
				// Obtiene cantidad de dias de diferencia entre fecha consultada y fecha de la medida obtenida.
				NumDays = Math.abs(DateHelper.getNumDaysBetweenDates(new java.sql.Date(value.getMeasureDate().getTime()), new java.sql.Date(dateMeasure.getTime())).longValue());
				
				// The sign filter matches getValueMeasureAverage, but the readings are only
				// summed, not counted.
				if(NumDays == NumDaysDifferenceWithDateMeasure)
				{
					// Con signo '+' solo se suman los valores no negativos.
					if(signMeasure == '+' && value.getValue() >= 0)
					{
						sumMeasures = sumMeasures + value.getValue();
						enc = true;
					}
					else
					{
						// Con signo '-' solo se suman los valores negativos.
						if(signMeasure == '-' && value.getValue() < 0)
						{
							sumMeasures = sumMeasures + value.getValue();
							enc = true;
						}
						else
						{
							if(signMeasure != '+' && signMeasure != '-')
							{
								// Cualquier otro caso lo adiciona
								sumMeasures = sumMeasures + value.getValue();
								enc = true;
							}
						}
					}
					
					// As in the average, the flag and the code come from the first accepted
					// reading only.
					if(enc && measureValueAndValidAndCode == null)
					{
						measureValueAndValidAndCode = new ArrayList();
						measureValueAndValidAndCode.add(0,new Double(0));	
						
						if(!value.getCodFlagBloqueoMeIsNull() && value.getCodFlagBloqueoMe().equals(szCodeBlocked))
							measureValueAndValidAndCode.add(1,"1");
						else
							measureValueAndValidAndCode.add(1,"0");
						
						measureValueAndValidAndCode.add(2, new Long(codMeasure));
					}
				}
			}
		}	
		
		if(enc)
		{
			// Añade la suma dividida por splitter. Se remueve el valor anterior.
			measureValueAndValidAndCode.remove(0);
			// Unlike the average, the sum is divided by splitter and not by the number of
			// readings. Example with sign '-', readings -3, -5 and 2, and splitter 2: sum -8,
			// stored value -4.0. A splitter of 0 yields Infinity or NaN, not an exception.
			measureValueAndValidAndCode.add(0,new Double(sumMeasures / splitter));
			
			logInstance.trace("Se obtuvo medida para el código " + codMeasure);
			logInstance.trace("measureValueAndValidAndCode.size() = " + measureValueAndValidAndCode.size());
			logInstance.trace("Measure - Value = " + ((Double) measureValueAndValidAndCode.get(0)).toString());
			logInstance.trace("Measure - Flag Valid = " + (String) measureValueAndValidAndCode.get(1));
			logInstance.trace("Measure - Code = " + ((Long) measureValueAndValidAndCode.get(2)).toString());
		}
		else
			logInstance.trace("No Se obtuvo medida para el código " + codMeasure);		
		
		logInstance.trace("Fin de getValueMeasureForSplitter()");

		// Devuelve información de la medida.
		return measureValueAndValidAndCode;
	}

	
	/***************************************************************************************************************************/
	/** Inner Class del producto que almacena los datos de una derivación principal.										*/
	/***************************************************************************************************************************/

	public class Derivation
	{
		/** Número de invasos que tiene la derivación */
		// Atributos de cada derivación.
		private int _NUM_INVASOS = 0;
		/** Número de grupos que tiene la derivación */
		/**
		 * The loops use these counters, not the array lengths, as the bound, so they must stay
		 * equal to the number of filled positions.
		 */
		private int _NUM_GROUPS = 0;
		/** Número de derivaciones de monte que tiene la derivación */
		private int _NUM_DERIVATIONS_MONTE = 0;
		//---> Atributos

		
		/** Id secuencial (elementos) de la derivación	 */
		private Long _idDerivation = null;
		/** Id secuencial (inventario) de la derivación	 */
		private Long _idSecuencialInventario = null;
		private Long _idInvasoPrinc = null;
		/** Vector con los invasos de la derivación */

		// Arrays de invasos y grupos.
		private Invaso[] _listInvasos = null;
		
		/** Vector con los grupos de la derivación */
		private Group[] _listGroups = null;
		/** Vector con las derivaciones de monte */

		// Lista de derivaciones de Monte.
		private Long[] _listDerivationsMonte = null;
        /**
         * Cached readings for all invasos of the derivation. Null means not loaded yet or nothing
         * returned.
         */

		// Vectores de medidas de los invasos y grupos.
		private List _resultMeasuresInvasos = null;
		private List _resultMeasuresGroups = null;
		/** Categoría tecnica de la derivación */

		// Datos de características técnicas recuperados desde BD.
		private String _codCaracTecCategTec = null;
		/** Valor de la caracteristica tecnica coeficiente energético medio */
		private Double _valueCaracTecCoefEnergMedio = null;
		/**	Valor de la caracteristica tecnica efec.modular calc. */
		private Boolean _valueCaracTecEfecModulCalc = null;
		/** Valor de la caracteristica tecnica rend.pompaggio */
		private Double _valueCaracTecRendPompaggio = null;
		/** Indica si es el primer año de ejercicio del elemento de inventario */
		private Boolean _firstYearExercise = null;
		/** Año inicial elaboración caracteristicas productividad */
		private Calendar _valueCaracTecAnyoIniElabProductiv = null;
		/** Porcentaje de la cuota máxima de regularización */
		private Double _pvalueCaracTecQuotaMaxReg = null;
		
		/** Código de la medida Producción Diaria */
		private Long _codMeasureProduccionDia = null;
		/** Código de la medida Consumo Diario */
		private Long _codMeasureConsumoDia = null;
		/** Código de la medida Variación Diaria de Inventario */
		private Long _codMeasureVariacInvaDia = null;
		/** Código de la medida Producción Propia Diaria (agua turbinada) */
		private Long _codMeasureProductivPropiaH2O = null;
		/** Código de la medida Producción Propia Diaria (energía producida) */
		private Long _codMeasureProductivPropiaEne = null;
		/** Código de la medida Producción Total Diaria (agua turbinada) */
		private Long _codMeasureProductivTotalH2O = null;
		/** Código de la medida Producción Total Diaria (energía producida) */
		private Long _codMeasureProductivTotalEne = null;
		/** Código de la medida Producción Total Mensual (energía producida) */
		private Long codMeasureProductivTotalEneMen = null;
		/** Código de la medida Productividad Media Diaria */
		private Long _codMeasureProductivMedDia = null;
		/** Código de la medida Productividad Mensual (producida) */
		private Long _codMeasureProductivMes = null;
		/** Código de la medida Productividad Media Mensual */
		private Long _codMeasureProductivMedMes = null;
		/** Código de la medida Coeficiente de Energía Marginal (producción) */
		private Long _codMeasureCoeEnerMargProd = null;
		/** Código de la medida Coeficiente de Energía Marginal (pompaggio) */
		private Long _codMeasureCoeEnerMargPomp = null;
		/** Data Report - Valor de Exceso */

		// Atributos para el cálculo de la productividad.
		private Double _valueSpillDateReport = null;
		/** Data Report - Variación Inventario de la Derivación */
		private Double _valueVarInvDerivDateReport = null;
		
		/** Data Report - Valor Variación Inventario de la Derivación ¿Indeterminada? */
		private Boolean _valueVarInvDerivDateReportIsIndefinite = null;
		/** Data Report - Cuota Media Inventario Principal de la Derivación */
		private Double _valueQuotaAveInvPrincDerivDateReport = null;
		/** Data Report - Energía Marginal Grupos de Producción */
		private Double _valueMargPowerCoeProducDateReport = null;
		/** Data Report - Energía Marginal Grupos de Consumo */
		private Double _valueMargPowerCoeConsumpDateReport = null;
		/** Data Report - Valor Producción Total ¿Indeterminada? */
		private Boolean _valueProductivTotalDateReportIsIndefinite = null;
		/** Data Report - Valor Producción Propia ¿Indeterminada? */
		private Boolean _valueProductivPropiaDateReportIsIndefinite = null;
		
		/** Data Report - Valor Producción Total (agua turbinada) */
		private Double _valueProductivTotalH2ODateReport = null;
		/** Data Report - Valor Producción Total (energía producida) */
		private Double _valueProductivTotalEnergDateReport = null;
		
		private Double _valueProductivMonthly = null;
		
		private Integer _numYearsProductivAveDaily;
		private Double _valueProductivAveDaily = null;
		
		private Integer _numYearsProductivAveMonthly;
		private Double _valueProductivAveMonthly = null;
		
		private Integer _numYearsProducHistMonthly;
		private Double _valueProducHistMonthly = null;

		/** Data Report - Valor Producción Propia (agua turbinada) */
		private Double _valueProductivPropiaH2ODateReport = null;
		/** Data Report - Valor Producción Propia (energía producida) */
		private Double _valueProductivPropiaEnergDateReport = null;
		
		private Double _valueProducTotalGroupsDateReport = null;
		private Boolean _valueProducTotalGroupsDateReportIsIndefinite = null;
		
		private Boolean valueMonthlyProducTotalGroupsIsIndefinite = null;
		
		private Double _valueConsumptionTotalGroupsDateReport = null;
		private Boolean _valueConsumptionTotalGroupsDateReportIsIndefinite = null;

		// Hashmaps para almacenar valores por año.
		private HashMap _hYearWithValueProductivMonthly = null;
		private HashMap _hYearWithValueProducHistDaily = null;
		private HashMap _hYearWithValueProducHistMonthly = null;

		/**
		 * Creates a new instance of class that holds the data of a derivation.
		 * 
		 * @param idDerivation id secuencial de la derivación.
		 * 
		 */
		public Derivation(Long idDerivation)
		{
			// Inicia idDerivation.
			setIdDerivation(idDerivation);

			// Inicia atributos hashmap.
			initHashMap();
		}

		// Inicia atributos hashmap.
		private void initHashMap()
		{
			// Called from the constructor, so the three per-year maps are never null on a
			// constructed Derivation.
			_hYearWithValueProductivMonthly = new HashMap();
			
			_hYearWithValueProducHistDaily = new HashMap();
			
			_hYearWithValueProducHistMonthly = new HashMap();
		}
				
		/**
		 * Verifies if derivation with id it exists in list.
		 * 
		 * @param idDerivationMonte id_secuencial_elementos de la derivación MONTE buscada.
		 * 
		 */
		public boolean containsDerivationMonte(Long idDerivationMonte)
		{
			// false is returned when the count is zero, without touching the array.
			boolean result = false;

			int n = getNumDerivationsMonte();

			if(n > 0)
			{
				// Obtiene elementos del array.
				int i = 0;

				for(i = 0; i < n; i++)
				{
					// The ids are compared by longValue, so equal ids held in different Long
					// objects match. A null argument throws NullPointerException.
					if(_listDerivationsMonte[i].longValue() == idDerivationMonte.longValue())
					{
						result = true;
						break;
					}
				}
			}

			return result;
		}
		
		/**
		 * Adiciona derivación MONTE a la lista de MONTES asociadas a esta derivación.
		 * 
		 * @param idDerivationMonte id_secuencial_elementos de la derivación MONTE que se quiere almacenar.
		 * 
		 */
		public void addDerivationMonte(Long idDerivationMonte) throws SQLException
		{
			// Obtiene referencia a Log para pintar los mensajes. 
			Log logInstance = Log.getInstance();
			
			logInstance.trace("Inicio de adicionar derivación MONTE con id_secuencial_elementos = " + idDerivationMonte.toString() + " para la derivación " + 
								"con id_secuencial_elementos = " + getIdDerivation().toString());

			// Duplicate ids are not rejected, but containsDerivationMonte can check first. A null
			// idDerivationMonte fails in the trace call above before anything is stored.
			int n = getNumDerivationsMonte();

			if(n <= 0)
			{
				// Adiciona la primera derivación MONTE para esta derivación.
				setNumDerivationsMonte(1);

				// Almacena la derivación MONTE.
				_listDerivationsMonte[0] = idDerivationMonte;
			}
			else
			{
				// Copia el array.
				Long[] listDerivationsMonte = _listDerivationsMonte.clone();

				// Incrementa el número de derivaciones MONTES y crea las nuevas posiciones.
				setNumDerivationsMonte(n + 1);

				// The clone was taken before the resize, so entries 0 to n-1 are copied back from
				// it and position n receives the new id. Each add grows the array by one and
				// copies all earlier entries.
				int i = 0;

				// Almacena valores.
				for(i = 0; i < n; i++)
					_listDerivationsMonte[i] = listDerivationsMonte[i];

				// Almacena la nueva derivación MONTE.
				_listDerivationsMonte[n] = idDerivationMonte;
			}

			logInstance.trace("Fin de adicionar derivación MONTE con id_secuencial_elementos = " + idDerivationMonte.toString() + " para la derivación " + 
					"con id_secuencial_elementos = " + getIdDerivation().toString());
		}
		
		/**
		 * Crea clase que contiene los datos de un invaso relacionado con la derivación.
		 * 
		 * @param idInvaso id secuencial del invaso asociado.
		 * 
		 */
		public Invaso getNewClassInvaso(Long idInvaso)
		{
			return new Invaso(idInvaso);
		}

		/**
		 * Obtiene de la lista el invaso con el id buscado, o null si no está.
		 * 
		 * @param idInvaso id del invaso buscado.
		 */
		public Invaso getInvaso(Long idInvaso)
		{
			int n = getNumInvasos();

			// With no invasos the array is not read, so a null array is fine while the count is
			// zero.
			if(n > 0)
			{
				// Obtiene elementos del array.
				int i = 0;

				for(i = 0; i < n; i++)
				{
					// The comparison is by longValue, so a null idInvaso, or an invaso stored
					// without an id, throws NullPointerException.
					if(_listInvasos[i].getIdInvaso().longValue() == idInvaso.longValue())
					{
						return _listInvasos[i];
					}
				}
			}

			return null;
		}

		/**
		 * Verifica si el invaso está en la lista.
		 * 
		 * @param idInvaso id del invaso buscado.
		 * 
		 */
		public boolean containsInvaso(Long idInvaso)
		{
			boolean result = false;

			int n = getNumInvasos();

			// The same scan as getInvaso, returning only whether the id is present.
			if(n > 0)
			{
				// Obtiene elementos del array.
				int i = 0;

				for(i = 0; i < n; i++)
				{
					if(_listInvasos[i].getIdInvaso().longValue() == idInvaso.longValue())
					{
						result = true;
						break;
					}
				}
			}

			return result;
		}

		/**
		 * Adiciona invaso a la lista de invasos asociados a esta derivación.
		 * 
		 * @param cInvaso referencia a invaso que se desea almacenar.
		 * 
		 */
		public void addInvaso(Invaso cInvaso) throws SQLException
		{
			// Obtiene referencia a Log para pintar los mensajes. 
			Log logInstance = Log.getInstance();
			
			logInstance.trace("Inicio de adicionar invaso con id_secuencial_elementos = " + cInvaso.getIdInvaso().toString() + " para la derivación " + 
								"con id_secuencial_elementos = " + getIdDerivation().toString());
			
			// The table lookup runs only when at least one of the three measure codes is missing.
			// Codes already set on the invaso are kept.
			if(cInvaso.getCodMeasureInvaHora24() == null || cInvaso.getCodMeasureCotaMedHora() == null || cInvaso.getCodMeasureCotaMedDia() == null)
			{
				// Obtiene las medidas que falten desde la tabla CENOPE_PADI_ENEL_HIDR_MED.
				Vector vSearch = CenopePadiEnelHidrMed.search(getConnection(), "COD_NODO_HIDR_ASOCIADO = " + cInvaso.getIdInvaso().toString(), null);
				
				// Only the first row returned by the search is used, even when several rows match
				// the invaso.
				if(vSearch != null && !vSearch.isEmpty())
				{
					// Por cada tipo de medida verifica si ya está definida.
					if(cInvaso.getCodMeasureInvaHora24() == null && !((CenopePadiEnelHidrMed) vSearch.get(0)).isNullCodInvaHora24())
						cInvaso.setCodMeasureInvaHora24(new Long(((CenopePadiEnelHidrMed) vSearch.get(0)).getCodInvaHora24()));
					else if(cInvaso.getCodMeasureInvaHora24() == null)
					{
						// Only a missing COD_INVA_HORA_24 marks the inventory variation as
						// indefinite. Missing COTA_MED codes are just traced.
						setValueVarInvDerivDateReportIsIndefinite(new Boolean(true));
						logInstance.trace("No está definida la medida COD_INVA_HORA_24 en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				
					if(cInvaso.getCodMeasureCotaMedHora() == null && !((CenopePadiEnelHidrMed) vSearch.get(0)).isNullCodCotaMedHora())
						cInvaso.setCodMeasureCotaMedHora(new Long(((CenopePadiEnelHidrMed) vSearch.get(0)).getCodCotaMedHora()));
					else
						logInstance.trace("No está definida la medida COD_COTA_MED_HORA en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					
					if(cInvaso.getCodMeasureCotaMedDia() == null && !((CenopePadiEnelHidrMed) vSearch.get(0)).isNullCodCotaMedDia())
						cInvaso.setCodMeasureCotaMedDia(new Long(((CenopePadiEnelHidrMed) vSearch.get(0)).getCodCotaMedDia()));
					else
						logInstance.trace("No está definida la medida COD_COTA_MED_DIA en la tabla CENOPE_PADI_ENEL_HIDR_MED");				
				}
				else
				{
					// No está definido el invaso en la tabla CENOPE_PADI_ENEL_HIDR_MED.
					setValueVarInvDerivDateReportIsIndefinite(new Boolean(true));
					// Even without a table row the invaso is still added below, with its undefined
					// codes left null.
					logInstance.trace("No está definido el invaso en la tabla CENOPE_PADI_ENEL_HIDR_MED");
				}
			}

			
			// The invaso is appended whatever the lookup found. Duplicates are not rejected here,
			// but containsInvaso can check first.
			int n = getNumInvasos();

			if(n <= 0)
			{
				// Adiciona el primer invaso para esta derivación.
				setNumInvasos(1);

				// Almacena el invaso.
				_listInvasos[0] = cInvaso;
			}
			else
			{
				// Copia el array.
				Invaso[] listInvasos = _listInvasos.clone();

				// Incrementa el número de invasos y crea las nuevas posiciones.
				setNumInvasos(n + 1);

				int i = 0;

				// Almacena los invasos anteriores.
				for(i = 0; i < n; i++)
					_listInvasos[i] = listInvasos[i];

				// Almacena el nuevo invaso.
				_listInvasos[n] = cInvaso;
			}

			logInstance.trace("Fin de adicionar invaso con id_secuencial_elementos = " + cInvaso.getIdInvaso().toString() + " para la derivación " + 
					"con id_secuencial_elementos = " + getIdDerivation().toString());
		}

		/**
		 * Crea clase que contiene los datos de un grupo relacionado con la derivación.
		 * 
		 * @param idGroup id secuencial del grupo asociado.
		 * 
		 */
		public Group getNewClassGroup(Long idGroup)
		{
			return new Group(idGroup);
		}

		/**
		 * Obtiene de la lista el grupo con el id buscado, o null si no está.
		 * 
		 * @param idGroup id del grupo buscado.
		 */
		private Group getGroup(Long idGroup)
		{
			int n = getNumGroups();

			if(n > 0)
			{
				// Obtiene elementos del array.
				int i = 0;

				for(i = 0; i < n; i++)
				{
					// This is the same lookup as getInvaso, by longValue, returning null when the
					// count is zero or nothing matches.
					if(_listGroups[i].getIdGroup().longValue() == idGroup.longValue())
					{
						return _listGroups[i];
					}
				}
			}

			return null;
		}

		/**
		 * Verifica si el grupo está en la lista.
		 * 
		 * @param idGroup id del grupo buscado.
		 * 
		 */
		public boolean containsGroup(Long idGroup)
		{
			boolean result = false;

			int n = getNumGroups();

			// With no groups the array is not read.
			if(n > 0)
			{
				// Obtiene elementos del array.
				int i = 0;

				for(i = 0; i < n; i++)
				{
					if(_listGroups[i].getIdGroup().longValue() == idGroup.longValue())
					{
						result = true;
						break;
					}
				}
			}

			return result;
		}		

	/*
	 * This class establishes the data structure of a derivation
	 */
	

		
		//---> Métodos get y set
		
		/**	Returns the _idDerivation	@return Returns the _idDerivation
		 */
		public Long getIdDerivation() {
			// May be null until set; addGroup calls toString() on it, so it must be set before any
			// group is added.
			return _idDerivation;
		}
		/**	Sets the _idDerivation	@param idDerivation The _idDerivation to set
		 */
		private void setIdDerivation(Long idDerivation) {
			this._idDerivation = idDerivation;
		}
		
		
		/**	Returns the _idSecuencialInventario	@return Returns the _idSecuencialInventario
		 */
		private Long getIdSecuencialInventario() {
			return _idSecuencialInventario;
		}
		/**	Sets the _idSecuencialInventario	@param idSecuencialInventario The _idSecuencialInventario to set
		 */
		private  void setIdSecuencialInventario(Long idSecuencialInventario) {
			this._idSecuencialInventario = idSecuencialInventario;
		}
		
		/**	Returns the _listInvasos	@return Returns the _listInvasos
		 */
		private Invaso[] getListInvasos() {
			// Returns the internal array itself, not a copy. It is null whenever the count is zero
			// or less, and otherwise its length equals the count.
			return _listInvasos;
		}
		/**	Returns the _NUM_INVASOS	@return Returns the _NUM_INVASOS
		 */
		private int getNumInvasos() {
			return _NUM_INVASOS;
		}
		/**	Sets the _NUM_INVASOS	@param NUM_INVASOS The _NUM_INVASOS to set
		 */
		private void setNumInvasos(int NUM_INVASOS) {
			this._NUM_INVASOS = NUM_INVASOS;
			
			// Any previous array is discarded, not resized, so existing invasos are lost; callers
			// must copy them out before changing the count. A count of zero or less leaves the
			// list null rather than an empty array.
			if(_NUM_INVASOS > 0)
				_listInvasos = new Invaso[_NUM_INVASOS];
			else
				_listInvasos = null;
		}

		/**	Returns the _listDerivationsMonte	@return Returns the _listDerivationsMonte
		 */
		private Long[] getListDerivationsMonte() {
			// Returns the internal array itself; it is null while the count is zero or less.
			return _listDerivationsMonte;
		}
		/**	Returns the _NUM_DERIVATIONS_MONTE	@return Returns the _NUM_DERIVATIONS_MONTE
		 */
		private int getNumDerivationsMonte() {
			return _NUM_DERIVATIONS_MONTE;
		}
		/**	Sets the _NUM_DERIVATIONS_MONTE	@param NUM_DERIVATIONS_MONTE The _NUM_DERIVATIONS_MONTE to set
		 */
		private void setNumDerivationsMonte(int NUM_DERIVATIONS_MONTE) {
			this._NUM_DERIVATIONS_MONTE = NUM_DERIVATIONS_MONTE;
			
			// As with the invasos, a new array replaces the old one and its entries are lost; zero
			// or a negative count makes the list null, so readers must check for null before
			// indexing.
			if(_NUM_DERIVATIONS_MONTE > 0)
				_listDerivationsMonte = new Long[_NUM_DERIVATIONS_MONTE];
			else
				_listDerivationsMonte = null;
		}
		
		/**	Returns the _listGroups	@return Returns the _listGroups
		 */
		private Group[] getListGroups() {
			// Returns the internal array itself, null when there are no groups; after addGroup its
			// length always equals getNumGroups().
			return _listGroups;
		}
		
		/**	Returns the _NUM_GROUPS	@return Returns the _NUM_GROUPS
		 */
		private int getNumGroups() {
			return _NUM_GROUPS;
		}
		
		/**	Sets the _NUM_GROUPS	@param NUM_GROUPS The _NUM_GROUPS to set
		 */
		private void setNumGroups(int NUM_GROUPS) {
			this._NUM_GROUPS = NUM_GROUPS;
			
			// addGroup depends on this replacing _listGroups with a new all-null array of exactly
			// NUM_GROUPS slots; it clones the old array before calling this, or the existing
			// groups would be lost.
			if(_NUM_GROUPS > 0)
				_listGroups = new Group[_NUM_GROUPS];
			else
				_listGroups = null;
		}
		
		
		/**	Add el grupo cGroup a la lista de grupos	
		 * 	@param cGroup
		 */
		public void addGroup(Group cGroup) throws SQLException, BusinessRuleException
		{
			Log log = Log.getInstance();
			Vector vSearch = null;
			List vMedidas = null;
			long idUbicacion = 0; 
			
			// Both the group id and the derivation id are dereferenced here, so addGroup throws
			// NullPointerException unless both are set before it is called.
			log.trace("Inicio de adicionar grupo con id_secuencial_elementos = "
					+ cGroup.getIdGroup().toString()
					+" para la derivación "
					+ "con id_secuencial_elementos = "
					+ getIdDerivation().toString()
			);

			// Chequear si está definido el ID_SECUENCIAL_INVENTARIO del grupo
			// Si no está definido leerlo de la tabla CenbdeElementos
			if(cGroup.getIdSecuencialInventarioGroup() == null)
			{
				// Buscar el ID_SECUENCIAL_INVENTARIO
				vSearch = CenbdeElementos.search(
						getConnection(),
						"ID_SECUENCIAL_ELEMENTOS = "
								+ cGroup.getIdGroup().toString(),null);
				
				// No element row means the inventory id cannot be resolved; the exception (code
				// -100) is thrown before the group is added, so the derivation's group list stays
				// unchanged.
				if((vSearch == null) || (vSearch.isEmpty())	)
				{
					// Single argument filling the placeholder of the "NotFound" message.
					Object[] errors =
					{
						"ID_SECUENCIAL_ELEMENTOS"
					};
					
					throw new BusinessRuleException(
						((CenOpeResourceBundle) 
						getResourceBundle()).getString("NotFound", errors), -100L);
				}
				
				// Only the first matching row is used; any further rows with the same element id
				// are ignored.
				cGroup.setIdSecuencialInventarioGroup(
					new Long(((CenbdeElementos) vSearch.get(0)).
					getIdSecuencialInventario()));

			}

			// Chequear si está definida la característica técnica FUNZIONE del grupo
			if(cGroup.getValueCaracTecFunctionIsIndefinite() == null)
			{
				// Buscar FUNZIONE
				vSearch = CenbdeValorCaracLarga.search(
					getConnection(),"ID_TIPO_RESTO = " + getIdTipoRestoFunzioneGrupo().toString() +
					"AND ID_SECUENCIAL_INVENTARIO = " +
					cGroup.getIdSecuencialInventarioGroup().toString(), null);
				
				if((vSearch != null) && (!vSearch.isEmpty()))
				{
					// Any matching row counts as FUNZIONE being defined, whatever its value. The
					// flag is inverted: false here means "defined". This block runs only while the
					// flag is null, so a value set beforehand skips the query.
					cGroup.setValueCaracTecFunctionIsIndefinite(new Boolean(false));
					
					// A group with FUNZIONE defined is excluded from the derivation's total
					// production, so its supply count is reset to 0.
					cGroup.setNumDerivSupplyGroupForProdTotalGroupsDeriv(0);

					log.trace(
						"El grupo no se tendrá en cuenta para el cálculo de la "
						+ "Producción Diaria ni para el Consumo Diario (si es el caso)"
						+ " porque está definida la característica técnica FUNZIONE");

				}
				//Si no está definido el valor de la función del grupo suponemos
				//que el grupo será de generación y consumo
				else
				{
					// True means FUNZIONE is undefined, and the group is then treated as both
					// generating and consuming. The unboxing of this flag further down relies on
					// this block having left it non-null.
					cGroup.setValueCaracTecFunctionIsIndefinite(new Boolean(true));
					
					log.trace
						("No está definida la característica técnica FUNZIONE del grupo");
					log.trace
						("El grupo se tendrá en cuenta para el cálculo de la "					
						+ "Producción Diaria y para el Consumo Diario (si es el caso)");

				}
			}
			
			// Chequear si está definida la medida COD_POT_MED_CUARTO_HORA del grupo
			// Si no está definida se leera la tabla CenopePadiEnelHidrMed
			if (cGroup.getCodMeasurePotMedCuartoHora() == null)
			{
				// Buscar la medida en CenopePadiEnelHidrMed
				vSearch = CenopePadiEnelHidrMed.search(getConnection(),
					"COD_NODO_HIDR_ASOCIADO = " +
					cGroup.getIdGroup().toString(),null);
				
				if((vSearch != null) && (!vSearch.isEmpty()))
				{
					// Only the first row for the hydraulic node is examined.
					if(!((CenopePadiEnelHidrMed) vSearch.get(0)).isNullCodPotMedCuartoHora())
					{
						cGroup.setCodMeasurePotMedCuartoHora(new Long(((CenopePadiEnelHidrMed) vSearch.get(0)).getCodPotMedCuartoHora()));
					}
					else
					{
						// A row with a null quarter-hour code only logs; unlike the no-row case
						// below, it does not mark production or consumption as indefinite.
						log.trace
							("No está definida la medida COD_POT_MED_CUARTO_HORA "
							+ "en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}
				else
				{
					// Si no está definida la característica FUNZIONE el grupo
					// cuenta para la Producción Diaria de los Grupos
					// y para el Consumo diario en las derivaciones de bombeo,
					// por lo que sin la medida ese cálculo queda indefinido
					if(cGroup.getValueCaracTecFunctionIsIndefinite())
					{
						// Reached only when no CENOPE_PADI_ENEL_HIDR_MED row exists and FUNZIONE
						// is undefined: without the quarter-hour measure, the daily production of
						// the groups cannot be computed.
						setValueProducTotalGroupsDateReportIsIndefinite(new Boolean(true));
						
						// A null category skips the pumping check, so only production is marked
						// indefinite.
						if(getCodCaracTecCategTec() != null)
						{
							// Consumption only matters for the three pumping categories: pure
							// pumping, mixed with reservoir and mixed with basin. Any other
							// category leaves the consumption flag untouched.
							if(
								(getCodCaracTecCategTec().
									compareTo(getCodEnumCategDerivPompaggioPuro()) == 0) ||
								(getCodCaracTecCategTec().
									compareTo(getCodEnumCategDerivPompaggioMixtoSerbatoio()) == 0) ||
								(getCodCaracTecCategTec().
									compareTo(getCodEnumCategDerivPompaggioMixtoBacino()) == 0))
							{
								// Set to true only, never back to false, so one group lacking the
								// measure marks the whole derivation's consumption as indefinite.
								setValueConsumptionTotalGroupsDateReportIsIndefinite(new Boolean(true));
							}
						}
					}
					
					// Logged for every group without a row, whether or not it counts toward
					// production.
					log.trace
					("No están definida la medida COD_POT_MED_CUARTO_HORA "
					+ "en la tabla CENOPE_PADI_ENEL_HIDR_MED");
				}
			}
			
			// En el modo de ejecución 2, si no está definida la medida Energía
			// Contabilizada, se buscan en la tabla MEDIDAS las medidas mensuales
			// Energía Lorda y Energía Bruta Pompaggio del grupo
			if(getExecutionMode() == 2 && cGroup.getCodMeasureEnergiaCont() == null)
			{
				// Reset for each call. If no location row is found it stays 0, and both measure
				// searches below then run with ID_UBICACION = 0.
				idUbicacion=0L;
				// Buscar la ubicación del grupo
				vMedidas = CenbdmUbicacion.search(getConnection(),
					"COD_UBICACION = '"+ cGroup.getIdGroup()+"'", ""); 
				
				// Only the first location row whose code equals the group id is used.
				if(!vMedidas.isEmpty())
					 idUbicacion=((CenbdmUbicacion) vMedidas.get( 0 )).getIdUbicacion();
				
				// Buscar medida Energía Lorda
				vMedidas = CenbdmMedidas.search(getConnection(),
					"ID_UBICACION = " + idUbicacion + " AND " +
					"COD_PARAM = " +
					// Energía Lorda -me
					CenBdiShared.getBDIvalueParamEnergiaLorda() + " AND " +
					"COD_TIPO_MEDIDA IN (" +
					CenBdiShared.getBdiTipoMedidaBalanceEnergia() + ") AND " +
					"COD_ORIGEN = " +
					CenOpeShared.getTipoCalc().longValue() + " AND " +
					"COD_PERIODO = " +
					CenOpeShared.getMeasurePeriodicityMonthly(),"");

				// The first monthly Energía Lorda measure found stands in for the Energía
				// Contabilizada code. Later calls then skip this mode-2 lookup, because the code
				// is no longer null.
				if(!vMedidas.isEmpty())
				{
					// Usar el código de la medida Energía Lorda 
					// como código de la medida Energía Contabilizada
					cGroup.setCodMeasureEnergiaCont(
						((CenbdmMedidas) vMedidas.get(0)).getCodMedida());
				}else
				{
					// Si no está definida la característica FUNZIONE el grupo
					// cuenta para la Producción Mensual de los Grupos
					// y para el Consumo en las derivaciones de bombeo,
					// por lo que sin la medida ese cálculo queda indefinido
					if(cGroup.getValueCaracTecFunctionIsIndefinite())
					{
						// Monthly counterpart of the daily flag. It applies only to groups with
						// FUNZIONE undefined, because groups with FUNZIONE defined are excluded
						// from the monthly production.
						setValueMonthlyProducTotalGroupsIsIndefinite(new Boolean(true));
						
						// Same pumping-category test as in the daily case; a null category leaves
						// the consumption flag unchanged.
						if(getCodCaracTecCategTec() != null)
						{
							if(
								(getCodCaracTecCategTec().
									compareTo(getCodEnumCategDerivPompaggioPuro()) == 0) ||
								(getCodCaracTecCategTec().
									compareTo(getCodEnumCategDerivPompaggioMixtoSerbatoio()) == 0) ||
								(getCodCaracTecCategTec().
									compareTo(getCodEnumCategDerivPompaggioMixtoBacino()) == 0))
							{
								setValueConsumptionTotalGroupsDateReportIsIndefinite(new Boolean(true));
							}
						}
					}
					
					// The missing measure is only logged; execution continues with the Energía
					// Bruta Pompaggio search.
					log.trace("No existe la medida Energia Lorda -me");
				}
				
				// Buscar medida Energía Bruta Pompaggio
				vMedidas = CenbdmMedidas.search(getConnection(),
						"ID_UBICACION = "
						+ idUbicacion + " AND "
						+ "COD_PARAM = "
						// Energía Bruta Pompaggio 	
						+ CenOpeShared.getOpeCodParamEnergiaBrutaBombeo() + " AND "
						+ "COD_TIPO_MEDIDA IN ("
						+ CenBdiShared.getBdiTipoMedidaBalanceEnergia() + ") AND "
						+ "COD_ORIGEN = "
						+ CenOpeShared.getTipoCalc().longValue() + " AND "
						+ "COD_PERIODO = "
						+ CenOpeShared.getMeasurePeriodicityMonthly(),"");
	
				// This search runs whether or not Energía Lorda was found. When it finds nothing,
				// the pumping energy code stays null and no indefinite flag is set.
				if(!vMedidas.isEmpty())
				{
					// Poner el código de la medida Energía Bruta Pompaggio
					// obtenida como código de la medida Energía Bruta Pompaggio
					cGroup.setCodMeasureEnerPomp(
						((CenbdmMedidas) vMedidas.get(0)).getCodMedida());
				}
				else
					log.trace("No existe la medida Energia Lorda da Pompaggio");
			}
			
			
			
			// Añadir al proceso de cálculo el grupo de la derivación
			
			// Número actual de grupos de la derivación
			int i = getNumGroups();
			
			// First group: setNumGroups(1) creates a one-slot array for it. The count and the
			// array length are kept equal in both branches.
			if(i <= 0)
			{
                // Actualizar el número de grupos de la derivación
                setNumGroups(1);

			//  No existen grupos para la derivación
				_listGroups[0] = cGroup;
			}
			else
			{
			// Ya existen grupos para la derivacion
				Group[] listGroups = _listGroups.clone();
				
                // Actualizar el número de grupos de la derivación
                setNumGroups(i+1);
                
				// Volver a generar el vector con los grupos de la derivación
				// con espacio para el nuevo grupo de la derivación
				
			   // Copiar los grupos de la derivación

				int j = 0;
				
				// Example: with two groups, i = 2. The clone keeps slots 0 and 1, setNumGroups(3)
				// creates three null slots, this loop copies back slots 0 and 1, and the new group
				// goes in slot 2. The loop stops at i because the clone holds only i entries.
				for(j=0; j < i; j++)
				{
					// Copies references only; the same Group objects are shared with the clone.
					_listGroups[j] = listGroups[j];
				}

				//  Añadir el nuevo grupo al resto ya existente
				_listGroups[i] = cGroup;
			}
			
			// Dereferences the same two ids as the opening trace, so they must still be non-null
			// when the method ends.
			log.trace("Fin de adicionar grupo con id_secuencial_elementos = "
					+ cGroup.getIdGroup().toString()
					+" para la derivación "
					+ "con id_secuencial_elementos = "
					+ getIdDerivation().toString()
					);
		}

		
		/**	Returns the _valueSpillDateReport	@return Returns the _valueSpillDateReport
		 */
		public Double getValueSpillDateReport() {
			return _valueSpillDateReport;
		}
		
		/**	Sets the _valueSpillDateReport	@param valueSpillDateReport The _valueSpillDateReport to set
		 */
		public void setValueSpillDateReport(Double valueSpillDateReport) {
			this._valueSpillDateReport = valueSpillDateReport;
		}
		
		
		/**	Returns the _codCaracTecCategTec	@return Returns the _codCaracTecCategTec
		 */
		public String getCodCaracTecCategTec() {
			// May be null. addGroup checks for null before comparing it against the pumping
			// categories.
			return _codCaracTecCategTec;
		}
		/**	Sets the _codCaracTecCategTec	@param codCaracTecCategTec The _codCaracTecCategTec to set
		 */
		private  void setCodCaracTecCategTec(
				String codCaracTecCategTec) {
			this._codCaracTecCategTec = codCaracTecCategTec;
		}
		
		/**	Returns the _valueCaracTecCoefEnergMedio	@return Returns the _valueCaracTecCoefEnergMedio
		 */
		public Double getValueCaracTecCoefEnergMedio() {
			return _valueCaracTecCoefEnergMedio;
		}
		
		/**	Sets the _valueCaracTecCoefEnergMedio	@param valueCaracTecCoefEnergMedio The _valueCaracTecCoefEnergMedio to set
		 */
		private  void setValueCaracTecCoefEnergMedio(Double valueCaracTecCoefEnergMedio) {
			this._valueCaracTecCoefEnergMedio = valueCaracTecCoefEnergMedio;
		}	
		
		/**	Returns the _valueCaracTecEfecModulCalc	@return Returns the _valueCaracTecEfecModulCalc
		 */
		public Boolean getValueCaracTecEfecModulCalc() {
			return _valueCaracTecEfecModulCalc;
		}
			
		/**	Sets the _valueCaracTecEfecModulCalc	@param valueCaracTecEfecModulCalc The _valueCaracTecEfecModulCalc to set
		 */
		private  void setValueCaracTecEfecModulCalc(Boolean valueCaracTecEfecModulCalc) {
			this._valueCaracTecEfecModulCalc = valueCaracTecEfecModulCalc;
		}
		

		
		/**	Returns the _valueCaracTecRendPompaggio	@return Returns the _valueCaracTecRendPompaggio
		 */
		public Double getValueCaracTecRendPompaggio() {
			return _valueCaracTecRendPompaggio;
		}
		/**	Sets the _valueCaracTecRendPompaggio	@param valueCaracTecRendPompaggio The _valueCaracTecRendPompaggio to set
		 */
		private  void setValueCaracTecRendPompaggio(Double valueCaracTecRendPompaggio) {
			this._valueCaracTecRendPompaggio = valueCaracTecRendPompaggio;
		}
		
		
		/**	Returns the _firstYearExercise	@return Returns the _firstYearExercise
		 */
		public Boolean getFirstYearExercise() {
			return _firstYearExercise;
		}
		/**	Sets the _firstYearExercise	@param FirstYearExercise The _firstYearExercise to set
		 */
		private  void setFirstYearExercise(Boolean FirstYearExercise) {
			this._firstYearExercise = FirstYearExercise;
		}
		
		/**	Returns the _valueCaracTecAnyoIniElabProductiv	@return Returns the _valueCaracTecAnyoIniElabProductiv
		 */
		public Calendar getValueCaracTecAnyoIniElabProductiv() {
			return _valueCaracTecAnyoIniElabProductiv;
		}
		/**	Sets the _valueCaracTecAnyoIniElabProductiv	@param valueCaracTecAnyoIniElabProductiv The _valueCaracTecAnyoIniElabProductiv to set
		 */
		private  void setValueCaracTecAnyoIniElabProductiv(
				Calendar valueCaracTecAnyoIniElabProductiv) {
			this._valueCaracTecAnyoIniElabProductiv = valueCaracTecAnyoIniElabProductiv;
		}
		
		/**	Returns the _pvalueCaracTecQuotaMaxReg	@return Returns the _pvalueCaracTecQuotaMaxReg
		 */
		public Double getValueCaracTecQuotaMaxReg() {
			return _pvalueCaracTecQuotaMaxReg;
		}
		/**	Sets the _pvalueCaracTecQuotaMaxReg	@param valueCaracTecQuotaMaxReg The _pvalueCaracTecQuotaMaxReg to set
		 */
		private  void setValueCaracTecQuotaMaxReg(Double valueCaracTecQuotaMaxReg) {
			this._pvalueCaracTecQuotaMaxReg = valueCaracTecQuotaMaxReg;
		}
		
	
		/**	Returns the _codMeasureProduccionDia	@return Returns the _codMeasureProduccionDia
		 */
		public Long getCodMeasureProduccionDia() {
			return _codMeasureProduccionDia;
		}
		/**	Sets the _codMeasureProduccionDia	@param codMeasureProduccionDia The _codMeasureProduccionDia to set
		 */
		private  void setCodMeasureProduccionDia(Long codMeasureProduccionDia) {
			this._codMeasureProduccionDia = codMeasureProduccionDia;
		}
		
		
		/**	Returns the _codMeasureConsumoDia	@return Returns the _codMeasureConsumoDia
		 */
		public Long getCodMeasureConsumoDia() {
			return _codMeasureConsumoDia;
		}
		/**	Sets the _codMeasureConsumoDia	@param codMeasureConsumoDia The _codMeasureConsumoDia to set
		 */
		private  void setCodMeasureConsumoDia(Long codMeasureConsumoDia) {
			this._codMeasureConsumoDia = codMeasureConsumoDia;
		}
				
		
		/**	Returns the _codMeasureVariacInvaDia	@return Returns the _codMeasureVariacInvaDia
		 */
		public Long getCodMeasureVariacInvaDia() {
			return _codMeasureVariacInvaDia;
		}
		/**	Sets the _codMeasureVariacInvaDia	@param codMeasureVariacInvaDia The _codMeasureVariacInvaDia to set
		 */
		private  void setCodMeasureVariacInvaDia(Long codMeasureVariacInvaDia) {
			this._codMeasureVariacInvaDia = codMeasureVariacInvaDia;
		}
		
		/**	Returns the _codMeasureProductivPropiaH2O	@return Returns the _codMeasureProductivPropiaH2O
		 */
		public Long getCodMeasureProductivPropiaH2O() {
			return _codMeasureProductivPropiaH2O;
		}
		
		/**	Sets the _codMeasureProductivPropiaH2O	@param codMeasureProductivPropiaH2O The _codMeasureProductivPropiaH2O to set
		 */
		private  void setCodMeasureProductivPropiaH2O(
				Long codMeasureProductivPropiaH2O) {
			this._codMeasureProductivPropiaH2O = 
				codMeasureProductivPropiaH2O;
		}
		
		/**	Returns the _codMeasureProductivPropiaEne	@return Returns the _codMeasureProductivPropiaEne
		 */
		public Long getCodMeasureProductivPropiaEne() {
			return _codMeasureProductivPropiaEne;
		}
		
		/**	Sets the _codMeasureProductivPropiaEne	@param codMeasureProductivPropiaEne The _codMeasureProductivPropiaEne to set
		 */
		private  void setCodMeasureProductivPropiaEne(Long codMeasureProductivPropiaEne) {
			this._codMeasureProductivPropiaEne = codMeasureProductivPropiaEne;
		}
			
		/**	Returns the _codMeasureProductivTotalH2O	@return Returns the _codMeasureProductivTotalH2O
		 */
		public Long getCodMeasureProductivTotalH2O() {
			return _codMeasureProductivTotalH2O;
		}
		/**	Sets the _codMeasureProductivTotalH2O	@param codMeasureProductivTotalH2O The _codMeasureProductivTotalH2O to set
		 */
		private  void setCodMeasureProductivTotalH2O(Long codMeasureProductivTotalH2O) {
			this._codMeasureProductivTotalH2O = codMeasureProductivTotalH2O;
		}
		
		/**	Returns the _codMeasureProductivTotalEne	@return Returns the _codMeasureProductivTotalEne
		 */
		public Long getCodMeasureProductivTotalEne() {
			return _codMeasureProductivTotalEne;
		}
		/**	Sets the _codMeasureProductivTotalEne	@param codMeasureProductivTotalEne The _codMeasureProductivTotalEne to set
		 */
		private  void setCodMeasureProductivTotalEne(Long codMeasureProductivTotalEne) {
		    this._codMeasureProductivTotalEne = codMeasureProductivTotalEne;
		}

		/**	Returns the codMeasureProductivTotalEneMen	@return Returns the codMeasureProductivTotalEneMen
		 */
		public Long getCodMeasureProductivTotalEneMen() {
			return codMeasureProductivTotalEneMen;
		}
		/**	Sets the codMeasureProductivTotalEneMen	@param loCodMeasureProductivTotalEneMen The codMeasureProductivTotalEneMen to set
		 */
		private  void setCodMeasureProductivTotalEneMen(Long loCodMeasureProductivTotalEneMen) {
			this.codMeasureProductivTotalEneMen = loCodMeasureProductivTotalEneMen;
		}

		/**	Returns the _codMeasureProductivMedDia	@return Returns the _codMeasureProductivMedDia
		 */
		public Long getCodMeasureProductivMedDia() {
			return _codMeasureProductivMedDia;
		}
		/**	Sets the _codMeasureProductivMedDia	@param codMeasureProductivMedDia The _codMeasureProductivMedDia to set
		 */
		private  void setCodMeasureProductivMedDia(Long codMeasureProductivMedDia) {
			this._codMeasureProductivMedDia = codMeasureProductivMedDia;
		}
		
		/**	Returns the _codMeasureProductivMes	@return Returns the _codMeasureProductivMes
		 */
		public Long getCodMeasureProductivMes() {
			return _codMeasureProductivMes;
		}
		/**	Sets the _codMeasureProductivMes	@param codMeasureProductivMes The _codMeasureProductivMes to set
		 */
		private  void setCodMeasureProductivMes(
				Long codMeasureProductivMes) {
			this._codMeasureProductivMes = codMeasureProductivMes;
		}

		/**	Returns the _codMeasureProductivMedMes	@return Returns the _codMeasureProductivMedMes
		 */
		public Long getCodMeasureProductivMedMes() {
			return _codMeasureProductivMedMes;
		}
		/**	Sets the _codMeasureProductivMedMes	@param codMeasureProductivMedMes The _codMeasureProductivMedMes to set
		 */
		private  void setCodMeasureProductivMedMes(Long codMeasureProductivMedMes) {
			this._codMeasureProductivMedMes = codMeasureProductivMedMes;
		}
		
		/**	Returns the _codMeasureCoeEnerMargProd	@return Returns the _codMeasureCoeEnerMargProd
		 */
		public Long getCodMeasureCoeEnerMargProd() {
			return _codMeasureCoeEnerMargProd;
		}
		/**	Sets the _codMeasureCoeEnerMargProd	@param codMeasureCoeEnerMargProd The _codMeasureCoeEnerMargProd to set
		 */
		private  void setCodMeasureCoeEnerMargProd(
				Long codMeasureCoeEnerMargProd) {
			this._codMeasureCoeEnerMargProd = codMeasureCoeEnerMargProd;
		}
		
		/**	Returns the _codMeasureCoeEnerMargPomp	@return Returns the _codMeasureCoeEnerMargPomp
		 */
		public Long getCodMeasureCoeEnerMargPomp() {
			return _codMeasureCoeEnerMargPomp;
		}
		/**	Sets the _codMeasureCoeEnerMargPomp	@param codMeasureCoeEnerMargPomp The _codMeasureCoeEnerMargPomp to set
		 */
		private  void setCodMeasureCoeEnerMargPomp(
				Long codMeasureCoeEnerMargPomp) {
			this._codMeasureCoeEnerMargPomp = codMeasureCoeEnerMargPomp;
		}
	
		/**	Returns the _valueVarInvDerivDateReport	@return Returns the _valueVarInvDerivDateReport
		 */
		public Double getValueVarInvDerivDateReport() {
			return _valueVarInvDerivDateReport;
		}
			
		/**	Sets the _valueVarInvDerivDateReport	@param valueVarInvDerivDateReport The _valueVarInvDerivDateReport to set
		 */
		private  void setValueVarInvDerivDateReport(Double valueVarInvDerivDateReport) {
			this._valueVarInvDerivDateReport = valueVarInvDerivDateReport;
		}
		
		/**	Returns the _valueVarInvDerivDateReportIsIndefinite	@return Returns the _valueVarInvDerivDateReportIsIndefinite
		 */
		public Boolean getValueVarInvDerivDateReportIsIndefinite() {
			return _valueVarInvDerivDateReportIsIndefinite;
		}
		/**	Sets the _valueVarInvDerivDateReportIsIndefinite	@param valueVarInvDerivDateReportIsIndefinite The _valueVarInvDerivDateReportIsIndefinite to set
		 */
		private  void setValueVarInvDerivDateReportIsIndefinite(
				Boolean valueVarInvDerivDateReportIsIndefinite) {
			this._valueVarInvDerivDateReportIsIndefinite = valueVarInvDerivDateReportIsIndefinite;
		}
		
		/**	Returns the _valueQuotaAveInvPrincDerivDateReport	@return Returns the _valueQuotaAveInvPrincDerivDateReport
		 */
		public Double getValueQuotaAveInvPrincDerivDateReport() {
			return _valueQuotaAveInvPrincDerivDateReport;
		}
		/**	Sets the _valueQuotaAveInvPrincDerivDateReport	@param valueQuotaAveInvPrincDerivDateReport The _valueQuotaAveInvPrincDerivDateReport to set
		 */
		private  void setValueQuotaAveInvPrincDerivDateReport(
				Double valueQuotaAveInvPrincDerivDateReport) {
			this._valueQuotaAveInvPrincDerivDateReport = valueQuotaAveInvPrincDerivDateReport;
		}	

		
		/**	Returns the _valueMargPowerCoeConsumpDateReport	@return Returns the _valueMargPowerCoeConsumpDateReport
		 */
		public Double getValueMargPowerCoeConsumpDateReport() {
			return _valueMargPowerCoeConsumpDateReport;
		}
		/**	Sets the _valueMargPowerCoeConsumpDateReport	@param valueMargPowerCoeConsumpDateReport The _valueMargPowerCoeConsumpDateReport to set
		 */
		private  void setValueMargPowerCoeConsumpDateReport(
				Double valueMargPowerCoeConsumpDateReport) {
			this._valueMargPowerCoeConsumpDateReport = valueMargPowerCoeConsumpDateReport;
		}

		
		/**	Returns the _valueMargPowerCoeProducDateReport	@return Returns the _valueMargPowerCoeProducDateReport
		 */
		public Double getValueMargPowerCoeProducDateReport() {
			return _valueMargPowerCoeProducDateReport;
		}
		/**	Sets the _valueMargPowerCoeProducDateReport	@param valueMargPowerCoeProducDateReport The _valueMargPowerCoeProducDateReport to set
		 */
		private  void setValueMargPowerCoeProducDateReport(
				Double valueMargPowerCoeProducDateReport) {
			this._valueMargPowerCoeProducDateReport = valueMargPowerCoeProducDateReport;
		}
		
		
		/**	Returns the _valueProductivTotalDateReportIsIndefinite	@return Returns the _valueProductivTotalDateReportIsIndefinite
		 */
		public Boolean getValueProductivTotalDateReportIsIndefinite() {
			return _valueProductivTotalDateReportIsIndefinite;
		}
		/**	Sets the _valueProductivTotalDateReportIsIndefinite	@param valueProductivTotalDateReportIsIndefinite The _valueProductivTotalDateReportIsIndefinite to set
		 */
		private  void setValueProductivTotalDateReportIsIndefinite(
				Boolean valueProductivTotalDateReportIsIndefinite) {
			this._valueProductivTotalDateReportIsIndefinite = valueProductivTotalDateReportIsIndefinite;
		}
		
		/**	Returns the _valueProductivPropiaDateReportIsIndefinite	@return Returns the _valueProductivPropiaDateReportIsIndefinite
		 */
		public Boolean getValueProductivPropiaDateReportIsIndefinite() {
			return _valueProductivPropiaDateReportIsIndefinite;
		}
		/**	Sets the _valueProductivPropiaDateReportIsIndefinite	@param valueProductivPropiaDateReportIsIndefinite The _valueProductivPropiaDateReportIsIndefinite to set
		 */
		private  void setValueProductivPropiaDateReportIsIndefinite(
				Boolean valueProductivPropiaDateReportIsIndefinite) {
			this._valueProductivPropiaDateReportIsIndefinite = valueProductivPropiaDateReportIsIndefinite;
		}
		
		

		/**	Returns the _valueProductivPropiaH2ODateReport	@return Returns the _valueProductivPropiaH2ODateReport
		 */
		public Double getValueProductivPropiaH2ODateReport() {
			return _valueProductivPropiaH2ODateReport;
		}
		/**	Sets the _valueProductivPropiaH2ODateReport	@param valueProductivPropiaH2ODateReport The _valueProductivPropiaH2ODateReport to set
		 */
		private  void setValueProductivPropiaH2ODateReport(
				Double valueProductivPropiaH2ODateReport) {
			this._valueProductivPropiaH2ODateReport = 
				valueProductivPropiaH2ODateReport;
		}
		
		/**	Returns the _valueProductivPropiaEnergDateReport	@return Returns the _valueProductivPropiaEnergDateReport
		 */
		public Double getValueProductivPropiaEnergDateReport() {
			return _valueProductivPropiaEnergDateReport;
		}
		/**	Sets the _valueProductivPropiaEnergDateReport	@param valueProductivPropiaEnergDateReport The _valueProductivPropiaEnergDateReport to set
		 */
		private  void setValueProductivPropiaEnergDateReport(
				Double valueProductivPropiaEnergDateReport) {
			this._valueProductivPropiaEnergDateReport = 
				valueProductivPropiaEnergDateReport;
		}

		
		
		/**	Returns the _valueProductivTotalH2ODateReport	@return Returns the _valueProductivTotalH2ODateReport
		 */
		public Double getValueProductivTotalH2ODateReport() {
			return _valueProductivTotalH2ODateReport;
		}
		/**	Sets the _valueProductivTotalH2ODateReport	@param valueProductivTotalH2ODateReport The _valueProductivTotalH2ODateReport to set
		 */
		private  void setValueProductivTotalH2ODateReport(
				Double valueProductivTotalH2ODateReport) {
			this._valueProductivTotalH2ODateReport = valueProductivTotalH2ODateReport;
		}
		
		/**	Returns the _valueProductivTotalEnergDateReport	@return Returns the _valueProductivTotalEnergDateReport
		 */
		public Double getValueProductivTotalEnergDateReport() {
			return _valueProductivTotalEnergDateReport;
		}
		

    /*
     * Inner (non-static) class: every instance is bound to an enclosing section and reads the
     * report date, database connection, locale codes and correlation table ids from it.
     */


        private void setValueProductivTotalEnergDateReport(Double valueProductivTotalEnergDateReport) {
            _valueProductivTotalEnergDateReport = valueProductivTotalEnergDateReport;
        }

        public Double getValueProductivMonthly() {
            return _valueProductivMonthly;
        }

        public void setValueProductivMonthly(Double valueProductivMonthly) {
            _valueProductivMonthly = valueProductivMonthly;
        }

        public Integer getNumYearsProductivAveDaily() {
            return _numYearsProductivAveDaily;
        }

        private void setNumYearsProductivAveDaily(Integer numYearsProductivAveDaily) {
            _numYearsProductivAveDaily = numYearsProductivAveDaily;
        }

        public Double getValueProductivAveDaily() {
            return _valueProductivAveDaily;
        }

        public void setValueProductivAveDaily(Double valueProductivAveDaily) {
            _valueProductivAveDaily = valueProductivAveDaily;
        }

        public Integer getNumYearsProductivAveMonthly() {
            return _numYearsProductivAveMonthly;
        }

        private void setNumYearsProductivAveMonthly(Integer numYearsProductivAveMonthly) {
            _numYearsProductivAveMonthly = numYearsProductivAveMonthly;
        }

        public Double getValueProductivAveMonthly() {
            return _valueProductivAveMonthly;
        }

        public void setValueProductivAveMonthly(Double valueProductivAveMonthly) {
            _valueProductivAveMonthly = valueProductivAveMonthly;
        }

        public Integer getNumYearsProducHistMonthly() {
            return _numYearsProducHistMonthly;
        }

        private void setNumYearsProducHistMonthly(Integer numYearsProducHistMonthly) {
            _numYearsProducHistMonthly = numYearsProducHistMonthly;
        }

        public Double getValueProducHistMonthly() {
            return _valueProducHistMonthly;
        }

        public void setValueProducHistMonthly(Double valueProducHistMonthly) {
            _valueProducHistMonthly = valueProducHistMonthly;
        }

        public Double getValueProducTotalGroupsDateReport() {
            return _valueProducTotalGroupsDateReport;
        }

        private void setValueProducTotalGroupsDateReport(Double valueProducTotalGroupsDateReport) {
            _valueProducTotalGroupsDateReport = valueProducTotalGroupsDateReport;
        }

        public Boolean getValueProducTotalGroupsDateReportIsIndefinite() {
            return _valueProducTotalGroupsDateReportIsIndefinite;
        }

        private void setValueProducTotalGroupsDateReportIsIndefinite(Boolean valueProducTotalGroupsDateReportIsIndefinite) {
            _valueProducTotalGroupsDateReportIsIndefinite = valueProducTotalGroupsDateReportIsIndefinite;
        }

        public Boolean getValueMonthlyProducTotalGroupsIsIndefinite() {
            return valueMonthlyProducTotalGroupsIsIndefinite;
        }

        private void setValueMonthlyProducTotalGroupsIsIndefinite(Boolean boValueMonthlyProducTotalGroupsIsIndefinite) {
            this.valueMonthlyProducTotalGroupsIsIndefinite = boValueMonthlyProducTotalGroupsIsIndefinite;
        }

        public Double getValueConsumptionTotalGroupsDateReport() {
            return _valueConsumptionTotalGroupsDateReport;
        }

        private void setValueConsumptionTotalGroupsDateReport(Double valueConsumptionTotalGroupsDateReport) {
            _valueConsumptionTotalGroupsDateReport = valueConsumptionTotalGroupsDateReport;
        }

        public Boolean getValueConsumptionTotalGroupsDateReportIsIndefinite() {
            return _valueConsumptionTotalGroupsDateReportIsIndefinite;
        }

        private void setValueConsumptionTotalGroupsDateReportIsIndefinite(Boolean valueConsumptionTotalGroupsDateReportIsIndefinite) {
            _valueConsumptionTotalGroupsDateReportIsIndefinite = valueConsumptionTotalGroupsDateReportIsIndefinite;
        }

        public Long getIdInvasoPrinc() {
            return _idInvasoPrinc;
        }

        private void setIdInvasoPrinc(Long idInvasoPrinc) {
            this._idInvasoPrinc = idInvasoPrinc;
        }

	private List getResultMeasuresInvasos() {
            return _resultMeasuresInvasos;
        }

        private List getResultMeasuresGroups() {
            return _resultMeasuresGroups;
        }

        /**
         * Sets the marginal production coefficient for the report date. Without the
         * module-calculation flag it copies the mean energy coefficient; with it, the coefficient
         * comes from the correlation table keyed by the principal reservoir, this derivation and
         * the average quota. When nothing is found, the stored value is left as it was.
         */
        public void calculateMargPowerCoeProduc() throws SQLException{
            Double q=null;
            Double Ken_q=null;
            List vList = null;
            String valueStringSQL = null;
            CenbdtCorrelacion pCorrelacion= null;
            Log logInstance=Log.getInstance();
            logInstance.trace("Inicio de calculateMargPowerCoeProduc() "+
                               "para la derivaci\u00f3n con id_secuencial_elementos = "+ 
                               getIdDerivation().toString());
            // A null flag counts as false.
            if (getValueCaracTecEfecModulCalc()==null || !getValueCaracTecEfecModulCalc()){
                if (getValueCaracTecCoefEnergMedio()!=null)
                    setValueMargPowerCoeProducDateReport(getValueCaracTecCoefEnergMedio());
            } else {
		// Both the quota and the maximum regulation quota are needed; if either is null, nothing
		// is set.
		if (getValueQuotaAveInvPrincDerivDateReport()!=null &&
		getValueCaracTecQuotaMaxReg()!=null) {
		q=getValueQuotaAveInvPrincDerivDateReport();
                // A quota above the maximum regulation quota is clamped to that maximum. The
                // clamped value is read as an exact table entry rather than interpolated.
                if (q>getValueCaracTecQuotaMaxReg()){
                    q=getValueCaracTecQuotaMaxReg();
                    String sDateDay = DateTime.DateTimeToString(new java.sql.Date(CenOpePadiEnelDataProductSection.this.getDateReport().getTime()));
                    valueStringSQL=formatValueToSQL(q);
                    // Validity dates are compared as text. This orders correctly only because the
                    // fixed-width, year-first pattern sorts chronologically, so sDateDay must
                    // follow the same pattern.
                    String sWhere = "ID_TABLA_CORRELACION = "+CenOpePadiEnelDataProductSection.this.getIdTablaCorrelacCoefEnerMargProduc().longValue()+
                                 " AND DATO_ENTRADA3 = "+getIdInvasoPrinc().longValue()+
                                 " AND DATO_ENTRADA4 = "+getIdDerivation().longValue()+
                                 " AND TO_CHAR(DATO_ENTRADA5,'yyyy-MM-dd HH24:mi:ss') <= '"+sDateDay+"'"+
                                 " AND TO_CHAR(DATO_ENTRADA6,'yyyy-MM-dd HH24:mi:ss') >= '"+sDateDay+"'"+
                                 " AND DATO_ENTRADA1 = "+valueStringSQL;
                    // If several rows match inside the validity window, the first one returned is
                    // used.
                    vList = CenbdtCorrelacion.search(CenOpePadiEnelDataProductSection.this.getConnection(), sWhere, "DATO_ENTRADA1 DESC");
                    if (!vList.isEmpty()){
                        pCorrelacion=(CenbdtCorrelacion)vList.get(0);
                        Ken_q=new Double(pCorrelacion.getValor());
                    }
		}else
                    Ken_q=calculateMargPowerCoe(CenOpePadiEnelDataProductSection.this.getDateReport(),q,
                                            CenOpePadiEnelDataProductSection.this.getIdTablaCorrelacCoefEnerMargProduc());
                // A null coefficient (no matching row, or interpolation not possible) keeps the
                // previous value.
                if (Ken_q!=null) setValueMargPowerCoeProducDateReport(Ken_q);
		}
	    }
            logInstance.trace("Fin de calculateMargPowerCoeProduc() "+
                        "para la derivaci\u00f3n con id_secuencial_elementos = "+ 
                        getIdDerivation().toString());
        }

        /**
         * Same as calculateMargPowerCoeProduc but for the pumping (consumption) coefficient, using
         * the pumping correlation table.
         */
        public void calculateMargPowerCoeConsump() throws SQLException{
            Double q=null;
            Double Ken_q=null;
            List vList = null;
            String valueStringSQL = null;
            CenbdtCorrelacion pCorrelacion= null;
            Log logInstance=Log.getInstance();
            logInstance.trace("Inicio de calculateMargPowerCoeConsump() "+
                               "para la derivaci\u00f3n con id_secuencial_elementos = "+ 
                               getIdDerivation().toString());
            if (getValueCaracTecEfecModulCalc()==null || !getValueCaracTecEfecModulCalc()){
                // Both inputs are required. For example, a coefficient of 1.2 with an efficiency
                // of 75 gives 1.2 / 0.75 = 1.6.
                if (getValueCaracTecCoefEnergMedio()!=null &&
                getValueCaracTecRendPompaggio()!=null){
                    // pumping efficiency is stored as a percentage
                    Ken_q=new Double(getValueCaracTecCoefEnergMedio().doubleValue() /
                                    (getValueCaracTecRendPompaggio().doubleValue()/100));
                    setValueMargPowerCoeConsumpDateReport(Ken_q);
                }
            } else {
		if (getValueQuotaAveInvPrincDerivDateReport()!=null &&
		getValueCaracTecQuotaMaxReg()!=null) {
		q=getValueQuotaAveInvPrincDerivDateReport();
                // The clamp and exact lookup work as in the production case, but against the
                // pumping table id.
                if (q>getValueCaracTecQuotaMaxReg()){
                    q=getValueCaracTecQuotaMaxReg();
                    String sDateDay = DateTime.DateTimeToString(new java.sql.Date(CenOpePadiEnelDataProductSection.this.getDateReport().getTime()));
                    valueStringSQL=formatValueToSQL(q);
                    String sWhere = "ID_TABLA_CORRELACION = "+CenOpePadiEnelDataProductSection.this.getIdTablaCorrelacCoefEnerMargPompaggio().longValue()+
                                 " AND DATO_ENTRADA3 = "+getIdInvasoPrinc().longValue()+
                                 " AND DATO_ENTRADA4 = "+getIdDerivation().longValue()+
                                 " AND TO_CHAR(DATO_ENTRADA5,'yyyy-MM-dd HH24:mi:ss') <= '"+sDateDay+"'"+
                                 " AND TO_CHAR(DATO_ENTRADA6,'yyyy-MM-dd HH24:mi:ss') >= '"+sDateDay+"'"+
                                 " AND DATO_ENTRADA1 = "+valueStringSQL;
                    vList = CenbdtCorrelacion.search(CenOpePadiEnelDataProductSection.this.getConnection(), sWhere, "DATO_ENTRADA1 DESC");
                    if (!vList.isEmpty()){
                        pCorrelacion=(CenbdtCorrelacion)vList.get(0);
                        Ken_q=new Double(pCorrelacion.getValor());
                    }
		}else
                    Ken_q=calculateMargPowerCoe(CenOpePadiEnelDataProductSection.this.getDateReport(),q,
                                            CenOpePadiEnelDataProductSection.this.getIdTablaCorrelacCoefEnerMargPompaggio());
                if (Ken_q!=null) setValueMargPowerCoeConsumpDateReport(Ken_q);
		}
	    }
            logInstance.trace("Fin de calculateMargPowerCoeConsump() "+
                        "para la derivaci\u00f3n con id_secuencial_elementos = "+ 
                        getIdDerivation().toString());
        }
        
        // Formats a number for SQL: no grouping separators, and the decimal comma becomes a dot
        private String formatValueToSQL(Double dValue){
            String result=null;
            NumberFormat nf=null;
            // Uses the section's language and country. The default NumberFormat keeps at most
            // three fraction digits, so the SQL literal is rounded; for example, 12.34567 becomes
            // 12.346.
            nf=NumberFormat.getInstance(new Locale(CenOpePadiEnelDataProductSection.this.getCodLanguage(),
                    CenOpePadiEnelDataProductSection.this.getCodCountry()));
            nf.setGroupingUsed(false);
            result = nf.format(dValue.doubleValue());
            // Without grouping, a dot can only be the locale's decimal separator and is kept; a
            // decimal comma becomes a dot. For example, "1234,5" becomes "1234.5".
            result=result.replace(',','.');
            return result;
        }
        /**
         * Interpolates the coefficient for quota q from the nearest tabulated quotas at or below
         * it and strictly above it, within the date's validity window. Returns null when there is
         * no principal reservoir, either neighbour is missing, or either neighbour has no
         * coefficient row.
         */
        private Double calculateMargPowerCoe(Date dateValid, Double q,
			Long idTablaCorrelacion) throws SQLException{
            Double Ken_q=null;
            Double q1=null;
            Double Ken_q1=null;
            Double q2=null;
            Double Ken_q2=null;
            String valueStringSQL = null;
            Vector vSearch1=null;
            Vector vSearch2=null;
            Log logInstance=Log.getInstance();
            logInstance.trace("Inicio de calculateMargPowerCoe() "+
                               "para la derivaci\u00f3n con id_secuencial_elementos = "+ 
                               getIdDerivation().toString()+
                               ")"
                               );
            // Without a principal reservoir id no query is run, and the result is null.
            if (getIdInvasoPrinc()!=null) {
                    String sDateDay = DateTime.DateTimeToString(new java.sql.Date(dateValid.getTime()));
                    String sWhere = "ID_TABLA_CORRELACION = "+idTablaCorrelacion.longValue()+
                                 " AND DATO_ENTRADA3 = "+getIdInvasoPrinc().longValue()+
                                 " AND DATO_ENTRADA4 = "+getIdDerivation().longValue()+
                                 " AND TO_CHAR(DATO_ENTRADA5,'yyyy-MM-dd HH24:mi:ss') <= '"+sDateDay+"'"+
                                 " AND TO_CHAR(DATO_ENTRADA6,'yyyy-MM-dd HH24:mi:ss') >= '"+sDateDay+"'";

                    valueStringSQL=formatValueToSQL(q);
                    logInstance.trace("Consulta para q1 (valor m\u00e1ximo del campo "+
                        "DATO_ENTRADA1): "+sWhere+" AND DATO_ENTRADA1 <= "+valueStringSQL);
                    // q1 is the highest tabulated quota not above q. When q equals a table entry,
                    // q1 is that entry and the result equals its coefficient.
                    q1=(Double)CenbdtCorrelacion.maxByCriteria(CenOpePadiEnelDataProductSection.this.getConnection(),sWhere+
                        " AND DATO_ENTRADA1 <= "+valueStringSQL, "DATO_ENTRADA1");
                    logInstance.trace("Ejecutada Consulta para q1");
                    logInstance.trace("Consulta para q2 (valor m\u00ednimo del campo "+
                        "DATO_ENTRADA1): "+sWhere+" AND DATO_ENTRADA1 > "+valueStringSQL);
                    // The strict comparison keeps q2 distinct from q1. A q at or beyond the top
                    // entry therefore has no q2, and a q below the lowest entry has no q1; both
                    // cases return null.
                    q2=(Double)CenbdtCorrelacion.minByCriteria(CenOpePadiEnelDataProductSection.this.getConnection(),sWhere+
                            " AND DATO_ENTRADA1 > "+valueStringSQL, "DATO_ENTRADA1");
                    logInstance.trace("Ejecutada Consulta para q2");
                    // Extrapolation is never attempted: both neighbours must exist.
                    if (q1!=null && q2!=null){
                            valueStringSQL=formatValueToSQL(q1);
                            logInstance.trace("Consulta para Ken_q1: "+
                            sWhere+" AND DATO_ENTRADA1 = "+valueStringSQL);
                            vSearch1=CenbdtCorrelacion.search(CenOpePadiEnelDataProductSection.this.getConnection(),
                                        sWhere+
                                        " AND DATO_ENTRADA1 = "+valueStringSQL, null);
                            logInstance.trace("Ejecutada Consulta para Ken_q1");
                            if (vSearch1!=null && !vSearch1.isEmpty())
                                    Ken_q1=new Double(((CenbdtCorrelacion)vSearch1.get(0)).getValor());
                            valueStringSQL=formatValueToSQL(q2);
                            logInstance.trace("Consulta para Ken_q2: "+
                            sWhere+" AND DATO_ENTRADA1 = "+valueStringSQL);
                            vSearch2=CenbdtCorrelacion.search(CenOpePadiEnelDataProductSection.this.getConnection(),
                                            sWhere+" AND DATO_ENTRADA1 = "+valueStringSQL, null);
                            logInstance.trace("Ejecutada Consulta para Ken_q2");
                            if (vSearch2!=null && !vSearch2.isEmpty())
                                    Ken_q2=new Double(((CenbdtCorrelacion)vSearch2.get(0)).getValor());
                            // Both coefficient rows must exist; otherwise Ken_q stays null.
                            if (Ken_q1!=null && Ken_q2!=null)
                                    Ken_q=new Double(getMarginalCoefficient(q.doubleValue(),q1.doubleValue(),
                                                                                                    q2.doubleValue(),Ken_q1.doubleValue(),Ken_q2.doubleValue()));
                    }
            }
            if (Ken_q==null) logInstance.trace("No pudo calcularse el "+
                                                         "Coeficiente Energ\u00e9tico Marginal");
            else {
                            valueStringSQL=formatValueToSQL(Ken_q);
                            logInstance.trace("Coeficiente Energ\u00e9tico Marginal = "+valueStringSQL);
            }
            logInstance.trace("Fin de calculateMargPowerCoe() "+
                               "para la derivaci\u00f3n con id_secuencial_elementos = "+ 
                               getIdDerivation().toString()+
                               ")"
                               );
            return Ken_q;

        }
        // Linear interpolation of the coefficient between the two surrounding quotas
        private double getMarginalCoefficient(double dailyAveQuota,
                                                                                                double preDailyAveQuota,
                                                                                                double sucDailyAveQuota,
                                                                                                double preMargCoeProd,
                                                                                                double sucMargCoeProd){
                // If the two quotas coincide, the lower coefficient is returned to avoid dividing
                // by zero. For example, q=105, q1=100, q2=110, K1=2.0, K2=3.0 gives 2.0 +
                // (1.0/10)*5 = 2.5.
                if ((sucDailyAveQuota - preDailyAveQuota)==0)
                        return preMargCoeProd;
                else
                        return preMargCoeProd + ((sucMargCoeProd - preMargCoeProd) /
                                (sucDailyAveQuota - preDailyAveQuota)) *
                                (dailyAveQuota - preDailyAveQuota);

        }

        /**
         * Computes total and own productivity, in water and in energy, for the report date. The
         * upstream section is searched for upstream derivations that are not in this section, and
         * may be null.
         */
        public void calculateProductivTotalAndPropiaDateReport(
                CenOpePadiEnelDataProductSection cCenOpePadiEnelDataProductSectionMonte){
                boolean encIndefinite=false;
            double proTotal=0,proPropia=0;
            double proTotalMonte=0;
            double vertidosMonte=0;
            double coefMarProdMonte=0;
            int i=0;
            Long idDerivationMonte=null;
            CenOpePadiEnelDataProductSection.Derivation cDerivationMonte=null;
            // A pure pumping derivation produces nothing. All four values are zero and marked
            // definite.
            if (getCodCaracTecCategTec()!=null && getCodCaracTecCategTec().compareTo(
            CenOpePadiEnelDataProductSection.this.getCodEnumCategDerivPompaggioPuro())==0){
                setValueProductivTotalH2ODateReport(new Double(0));
                setValueProductivTotalEnergDateReport(new Double(0));
                setValueProductivPropiaH2ODateReport(new Double(0));
                setValueProductivPropiaEnergDateReport(new Double(0));
            setValueProductivTotalDateReportIsIndefinite(new Boolean(false));
            setValueProductivPropiaDateReportIsIndefinite(new Boolean(false));
                return;
            }
            // Any missing input, or a total already marked indefinite, makes both total and own
            // productivity indefinite. The stored values are not changed.
            if ((getNumInvasos()>0 && getCodCaracTecCategTec()==null) ||
            getValueProducTotalGroupsDateReport()==null ||
            getValueSpillDateReport()==null ||
            getValueMargPowerCoeProducDateReport()==null ||
            (getNumInvasos()>0 && getValueVarInvDerivDateReport()==null) ||
            (getValueProductivTotalDateReportIsIndefinite()!=null &&
            getValueProductivTotalDateReportIsIndefinite())){
            setValueProductivTotalDateReportIsIndefinite(new Boolean(true));
            setValueProductivPropiaDateReportIsIndefinite(new Boolean(true));
                return;
            }
            // Only mixed pumping categories that have reservoirs also need consumption and the
            // consumption coefficient. This guard is what makes the unboxing in the matching
            // addition below non-null.
            if (getNumInvasos()>0 && getCodCaracTecCategTec()!=null &&
            (getCodCaracTecCategTec().compareTo(
            CenOpePadiEnelDataProductSection.this.getCodEnumCategDerivPompaggioMixtoSerbatoio())==0 ||
            getCodCaracTecCategTec().compareTo(
            CenOpePadiEnelDataProductSection.this.getCodEnumCategDerivPompaggioMixtoBacino())==0))
                if (getValueConsumptionTotalGroupsDateReport()==null ||
                getValueMargPowerCoeConsumpDateReport()==null){
            setValueProductivTotalDateReportIsIndefinite(new Boolean(true));
            setValueProductivPropiaDateReportIsIndefinite(new Boolean(true));
                    return;
                }
            // For example, a production of 500 plus a spill of 100 with a coefficient of 2 gives
            // 300.
            proTotal=(getValueProducTotalGroupsDateReport().doubleValue()+
                        getValueSpillDateReport().doubleValue())/
                        getValueMargPowerCoeProducDateReport().doubleValue();
            if (getNumInvasos()>0 && getCodCaracTecCategTec()!=null &&
            (getCodCaracTecCategTec().compareTo(
            CenOpePadiEnelDataProductSection.this.getCodEnumCategDerivPompaggioMixtoSerbatoio())==0 ||
            getCodCaracTecCategTec().compareTo(
            CenOpePadiEnelDataProductSection.this.getCodEnumCategDerivPompaggioMixtoBacino())==0))
                proTotal+=getValueConsumptionTotalGroupsDateReport().doubleValue()/
                getValueMargPowerCoeConsumpDateReport().doubleValue();
            // Reservoir variation is added only when the derivation has reservoirs. For example,
            // 300 plus a variation of 20 gives 320, and an energy of 320 * 2 = 640.
            if (getNumInvasos()>0)
                proTotal+=getValueVarInvDerivDateReport().doubleValue();
        setValueProductivTotalH2ODateReport(new Double(proTotal));
        setValueProductivTotalEnergDateReport(new Double(proTotal*
        getValueMargPowerCoeProducDateReport().doubleValue()));
        setValueProductivTotalDateReportIsIndefinite(new Boolean(false));
        // Own productivity starts from the total and subtracts each upstream derivation's water,
        // (production + spill) / coefficient.
        proPropia=proTotal;
            // The loop is bounded by getNumDerivationsMonte(), not by the array length.
            if (getListDerivationsMonte()!=null && getNumDerivationsMonte()>0){
                for (i=0;i<getNumDerivationsMonte();i++){
                    idDerivationMonte=getListDerivationsMonte()[i];
                    cDerivationMonte=null;
                    // This section is searched first, then the upstream section.
                    if (CenOpePadiEnelDataProductSection.this.containsDerivation(idDerivationMonte))
                        cDerivationMonte=CenOpePadiEnelDataProductSection.this.getDerivation(idDerivationMonte);
                    else if (cCenOpePadiEnelDataProductSectionMonte!=null &&
                        cCenOpePadiEnelDataProductSectionMonte.containsDerivation(idDerivationMonte))
                        cDerivationMonte=cCenOpePadiEnelDataProductSectionMonte.getDerivation(idDerivationMonte);
                    // The first unresolved upstream derivation, or one with a zero coefficient,
                    // stops the loop. Own productivity becomes indefinite while the total stays
                    // set.
                    if (cDerivationMonte==null || 
                    cDerivationMonte.getValueProducTotalGroupsDateReport()==null ||
                    cDerivationMonte.getValueSpillDateReport()==null ||
                    cDerivationMonte.getValueMargPowerCoeProducDateReport()==null ||
                    cDerivationMonte.getValueMargPowerCoeProducDateReport().doubleValue()==0){
                        encIndefinite=true;
                        break;
                    }
                    proTotalMonte=cDerivationMonte.getValueProducTotalGroupsDateReport().
                                    doubleValue();
                    vertidosMonte=cDerivationMonte.getValueSpillDateReport().
                                    doubleValue();
                    coefMarProdMonte=cDerivationMonte.getValueMargPowerCoeProducDateReport().
                                    doubleValue();
                    // For example, an upstream derivation with 200 + 0 and a coefficient of 4
                    // removes 50, so 320 becomes 270, and the energy is 270 * 2 = 540.
                    proPropia-=(proTotalMonte+vertidosMonte)/coefMarProdMonte;
                }
            }
            // On the indefinite path the previous own water and energy values are left unchanged.
            if (encIndefinite)
                setValueProductivPropiaDateReportIsIndefinite(new Boolean(true));
            else {
                setValueProductivPropiaH2ODateReport(new Double(proPropia));
                setValueProductivPropiaEnergDateReport(new Double(proPropia*
                    getValueMargPowerCoeProducDateReport().doubleValue()));
                setValueProductivPropiaDateReportIsIndefinite(new Boolean(false));
            }
        }

    /*
     * Clase interna Derivation
     */


        /**
         * Calcula la Variación de Inventario de la Derivación como la suma, para cada invaso,
         * de la diferencia entre la medida COD_INVA_HORA_24 de la Fecha de Reporte y la del
         * día anterior. Si alguno de los invasos no tiene variación, la de la derivación
         * queda indefinida.
         * 
         * Además, si corresponde, obtiene la Cota Promedio del Invaso Principal a partir de
         * la medida COD_COTA_MED_DIA o, si no existe, del promedio de COD_COTA_MED_HORA.
         */
        public void calculateVarInvAndQuotaAveInvPrincDerivDateReport() throws SQLException, BusinessRuleException, InvalidRequest {

            List measureValueAndValidAndCode = null;
            Long codMeasure = null;
            Double valueMeasureDateReport = null;
            Double valueMeasureBeforeDateReport = null;  
            Invaso cInvaso = null;
            boolean encDateReport = false;
            int i = 0;
            int n = getNumInvasos();
            Log logInstance = Log.getInstance();

            // -- Inicio --
            logInstance.trace("Inicio de calculateVarInvAndQuotaAveInvPrincDerivDateReport() para la derivación con id_secuencial_elementos = " + getIdDerivation().toString());

            // -- A partir de las medidas para todos los invasos de la derivación actual a la fecha de reporte --

            if (getResultMeasuresInvasos() == null) obtainResultMeasuresInvasos();
            // This early return leaves the indefinite flag untouched.
            if (getResultMeasuresInvasos() == null || n <= 0) {
                // -- Fin - No existen medidas para los invasos de la derivación --
                logInstance.trace("Fin de calculateVarInvAndQuotaAveInvPrincDerivDateReport() para la derivación con id_secuencial_elementos = " + getIdDerivation().toString() + " " + "porque no existen medidas");
                return;
            }
            for (i = 0; i < n; i++) {
                cInvaso = this._listInvasos[i];

                // The indefinite flag is only set in the summing loop below, so here it reflects
                // an earlier call or an outside setter. Once it is TRUE, no invaso variation is
                // recomputed, and any value stored before is kept.
                if (getValueVarInvDerivDateReportIsIndefinite() == null || !getValueVarInvDerivDateReportIsIndefinite().booleanValue()) {
                    // -- Para calcular la Variación del Inventario --

                    // -- Raw Data: COD_INVA_HORA_24 de la Fecha de Reporte --
                    codMeasure = cInvaso.getCodMeasureInvaHora24();
                    if (codMeasure != null) {
                        // The value is reset for each invaso, so a reading from the previous
                        // invaso cannot be paired with this one.
                        valueMeasureDateReport = null;
                        // Mode 1 compares the report date with one day earlier. Mode 2 works from
                        // the report end date instead.
                        if (getExecutionMode() == 1) {
                          measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresInvasos(), CenOpePadiEnelDataProductSection.this.getDateReport(), 0L, codMeasure.longValue());
                        }
                        else if (getExecutionMode() == 2) {
                          measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresInvasos(), _tDateReportEnd, 0L, codMeasure.longValue());
                        }
                        // A lookup counts as found only when it returns exactly three elements.
                        // The first element is the value.
                        if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 3) 
                            valueMeasureDateReport = (Double)measureValueAndValidAndCode.get(0);
                        // -- Raw Data: COD_INVA_HORA_24 del día anterior a la Fecha de Reporte --
                        valueMeasureBeforeDateReport = null;
                        if (getExecutionMode() == 1) {
                          measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresInvasos(), CenOpePadiEnelDataProductSection.this.getDateReport(), 1L, codMeasure.longValue());
                        }
                        else if (getExecutionMode() == 2) {
                          // In mode 2 the previous reading is looked up that many days back from
                          // the report end. Math.abs makes the argument order irrelevant. Example:
                          // an end on day 10 and a previous start on day 3 give an offset of 7.
                          long numDays = Math.abs(DateHelper.getNumDaysBetweenDates(_tDateReportEnd, _tBeforeDateReportIni).longValue()); 
                          measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresInvasos(), _tDateReportEnd, numDays, codMeasure.longValue());
                        }
                        if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 3) 
                            valueMeasureBeforeDateReport = (Double)measureValueAndValidAndCode.get(0);
                        // -- Calcular la diferencia --
                        if (valueMeasureDateReport != null && valueMeasureBeforeDateReport != null) {
                            // The variation is the report-day reading minus the previous-day
                            // reading. Example: 120.0 - 115.5 = 4.5. If either reading is missing,
                            // the invaso keeps whatever variation it already had.
                            valueMeasureDateReport = new Double(valueMeasureDateReport.doubleValue() - valueMeasureBeforeDateReport.doubleValue());
                            cInvaso.setValueVarInvDateReport(valueMeasureDateReport);
                        }
                    }
                }
                // Quota measures are only requested for the principal invaso in
                // obtainResultMeasuresInvasos.
                if (getValueCaracTecEfecModulCalc() != null && getValueCaracTecEfecModulCalc().booleanValue()) {
                    // -- Para calcular la Cota Promedio Diaria del Invaso con Código Principal --
                    encDateReport = false;
                    // -- Raw Data: COD_COTA_MED_DIA --
                    codMeasure = cInvaso.getCodMeasureCotaMedDia();
                    if (codMeasure != null) {
                        if (CenOpePadiEnelDataProductSection.this.getExecutionMode() == 1) {
                            measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresInvasos(), CenOpePadiEnelDataProductSection.this.getDateReport(), 0L, codMeasure.longValue());
                        }
                        else if (CenOpePadiEnelDataProductSection.this.getExecutionMode() == 2) {
                            // In mode 2 the quota is read at tAfterDateReportEnd, not at the
                            // report end used for the inventory.
                            measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresInvasos(), tAfterDateReportEnd, 0L, codMeasure.longValue());
                        }
                        if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 3) {
                            // -- Se obtiene --
                            valueMeasureDateReport = (Double)measureValueAndValidAndCode.get(0);
                            cInvaso.setValueQuotaAveDateReport(valueMeasureDateReport);
                            // FALSE marks a quota taken directly from the daily measure. TRUE, set
                            // in the fallback, marks one averaged from hourly values.
                            cInvaso.setCalculatedMeasureCotaMedDia(false);
                            encDateReport = true;
                        }
                    }
                    if (!encDateReport) {
                        // -- No existe --

                        // -- Raw Data: promedio de COD_COTA_MED_HORA --
                        codMeasure = cInvaso.getCodMeasureCotaMedHora();
                        if (codMeasure != null) {
                            if (CenOpePadiEnelDataProductSection.this.getExecutionMode() == 1) {
                        measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasureAverage(getResultMeasuresInvasos(), CenOpePadiEnelDataProductSection.this.getDateReport(), 0L, codMeasure.longValue(), ' ');
                            }
                            else if (CenOpePadiEnelDataProductSection.this.getExecutionMode() == 2) {
                        measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasureAverage(getResultMeasuresInvasos(), CenOpePadiEnelDataProductSection.this.tAfterDateReportEnd, 0L, codMeasure.longValue(), ' ');
                            }
                            if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 3) {
                                // -- Se obtiene --
                                valueMeasureDateReport = (Double)measureValueAndValidAndCode.get(0);
                                cInvaso.setValueQuotaAveDateReport(valueMeasureDateReport);
                                cInvaso.setCalculatedMeasureCotaMedDia(true);
                            }
                        }
                    }
                }
            }
            // -- Calcular la Variación del Inventario de la Derivación --
            valueMeasureDateReport = null;
            valueMeasureBeforeDateReport = null;
            for (i = 0; i < n; i++) {
                cInvaso = getListInvasos()[i];
                // Rule: the derivation total exists only if every invaso has a variation. The
                // first invaso without one marks the derivation indefinite and clears the running
                // sum. Later invasos are then skipped by this same check. Example: 4.5 and -1.0
                // give 3.5, but 4.5, -1.0 and a missing value give no total.
                if (getValueVarInvDerivDateReportIsIndefinite() == null || !getValueVarInvDerivDateReportIsIndefinite().booleanValue()) {
                    if (cInvaso.getValueVarInvDateReport() != null) {
                        if (valueMeasureDateReport == null)
                            valueMeasureDateReport = cInvaso.getValueVarInvDateReport();
                        else valueMeasureDateReport = new Double(valueMeasureDateReport.doubleValue() + cInvaso.getValueVarInvDateReport().doubleValue());
                    }
                    else {
                        setValueVarInvDerivDateReportIsIndefinite(new Boolean(true));
                        valueMeasureDateReport = null;
                    }
                }
                if (getValueCaracTecEfecModulCalc() != null && getValueCaracTecEfecModulCalc().booleanValue()) {
                    // Cota promedio del invaso principal
                    if (getIdInvasoPrinc() != null && getIdInvasoPrinc().longValue() == cInvaso.getIdInvaso().longValue()) {
                        // If several invasos match the principal id, the last one with a quota
                        // wins.
                        if (cInvaso.getValueQuotaAveDateReport() != null)
                            valueMeasureBeforeDateReport = cInvaso.getValueQuotaAveDateReport();
                    }
                }
            }
            // A missing sum does not clear a total stored earlier; only a new value replaces it.
            if (valueMeasureDateReport != null) {
                setValueVarInvDerivDateReport(valueMeasureDateReport);
            }

            // The flag is only derived when nobody has set it yet. An explicit TRUE or FALSE from
            // before is never overwritten here.
            if (getValueVarInvDerivDateReportIsIndefinite() == null)
                setValueVarInvDerivDateReportIsIndefinite(new Boolean(getValueVarInvDerivDateReport() == null));

            if (getValueCaracTecEfecModulCalc() != null && getValueCaracTecEfecModulCalc().booleanValue()) {
                if (valueMeasureBeforeDateReport != null) {
                    setValueQuotaAveInvPrincDerivDateReport(valueMeasureBeforeDateReport);
                }
            }

        // -- Fin --
            logInstance.trace("Fin de calculateVarInvAndQuotaAveInvPrincDerivDateReport() para la derivación con id_secuencial_elementos = " + getIdDerivation().toString());
        } // method

        /**
         * Obtiene las medidas del listado de invasos correspondientes a la derivación actual, para
         * la Fecha de Reporte
         * 
         * @throws BusinessRuleException
         */
        private void obtainResultMeasuresInvasos() throws BusinessRuleException {

            List listMeasures = new ArrayList();
            Long codMeasure = null;
            int i = 0;
            int n = getNumInvasos();
            Log logInstance = Log.getInstance();

            // -- Inicio --
            logInstance.trace("Inicio de obtainResultMeasuresInvasos() (solicitud de medidas para los invasos de la derivación con id_secuencial_elementos = " + getIdDerivation().toString() + ")");

            // With no invasos the cached result is left as it was.
            if (n <= 0) {
                // -- Fin - No existen invasos para la derivación --
                logInstance.trace("Fin de obtainResultMeasuresInvasos() porque no existen invasos para la derivación");
                return;
            }
            for (i = 0; i < n; i++) {
                // -- Para COD_INVA_HORA_24 --
                codMeasure = _listInvasos[i].getCodMeasureInvaHora24();
                if (codMeasure != null) {
                    logInstance.trace("Se solicitará medida COD_INVA_HORA_24 para el código " + codMeasure.toString());
                    CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
                    measureData.initAll();
                    measureData.setMeasureCode(codMeasure);
                    // The range starts at the previous-day start, so a single request returns both
                    // readings the variation needs.
                    measureData.setIniDate(_tBeforeDateReportIni);
                    measureData.setEndDate(_tDateReportEnd);
                    listMeasures.add(measureData);
                }
                // Only the principal invaso requests the quota measures.
                if (getIdInvasoPrinc() != null && getIdInvasoPrinc().longValue() == _listInvasos[i].getIdInvaso().longValue()) {
                    // -- Para los invasos principales --
                    // -- Para COD_COTA_MED_HORA --
                    codMeasure = _listInvasos[i].getCodMeasureCotaMedHora();
                    if (codMeasure != null) {
                        logInstance.trace("Se solicitará medida COD_COTA_MED_HORA para el código " + codMeasure.toString());
                        CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
                        measureData.initAll();
                        measureData.setMeasureCode(codMeasure);
                        // Any mode other than 1 takes the else branch here, and requests a single
                        // instant by using tAfterDateReportEnd as both start and end.
                        if (getExecutionMode() == 1) {
                          measureData.setIniDate(_tDateReportIni);
                          measureData.setEndDate(_tDateReportEnd);
                        }
                        else {
                          measureData.setIniDate(tAfterDateReportEnd);
                          measureData.setEndDate(tAfterDateReportEnd);
                        }

                        listMeasures.add(measureData);
                    }
                    // -- Para COD_COTA_MED_DIA --
                    codMeasure = _listInvasos[i].getCodMeasureCotaMedDia();
                    if (codMeasure != null) {
                        logInstance.trace("Se solicitará medida COD_COTA_MED_DIA para el código " + codMeasure.toString());
                        CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
                        measureData.initAll();
                        measureData.setMeasureCode(codMeasure);
                        // Same date rule as for COD_COTA_MED_HORA above.
                        if (getExecutionMode() == 1) {
                          measureData.setIniDate(_tDateReportIni);
                          measureData.setEndDate(_tDateReportEnd);
        }
                        else {
                          measureData.setIniDate(tAfterDateReportEnd);
                          measureData.setEndDate(tAfterDateReportEnd);
                        }

                        listMeasures.add(measureData);
                    }
                }
            }
            // All requests for the derivation go out in one call, and the service is called only
            // when at least one code was present.
            if (!listMeasures.isEmpty()) {
                // -- Hay medidas para solicitar --
                logInstance.trace("Se llama para obtener " + listMeasures.size() + " medidas");
                Log.getInstance().trace("CenOpePadeEnelDataProductSection - " + _bdiHeader.getUser());
                _resultMeasuresInvasos = CenBdiMeasureReadingsHelper.getMeasurementReadings(_bdiHeader, (ArrayList)listMeasures, false);
                logInstance.trace("Se obtienen " + _resultMeasuresInvasos.size() + " medidas");
                // An empty reply is turned into null, so the null check in the calculation covers
                // both cases. The getter then still returns null, which makes the next calculation
                // call request the measures again.
                if (_resultMeasuresInvasos.isEmpty()) _resultMeasuresInvasos = null;
            } else {
                // -- No hay medidas para solicitar --
                logInstance.trace("No se llamará para obtener medidas");
                // Nothing to request also leaves the cache null, so a later call will build the
                // list again.
                _resultMeasuresInvasos = null;
            }
            // -- Fin --
           
            logInstance.trace("Fin de obtainResultMeasuresInvasos() (solicitud de medidas para los invasos de la derivación con id_secuencial_elementos = " + getIdDerivation().toString() + ")");
        } // method

        /**
         * Calcula el valor de Producción Diaria Total de los Grupos de una Derivación.
         * 
         * La Producción Diaria de cada grupo se obtiene de su medida de potencia por cuarto de
         * hora de la Fecha de Reporte; la total es la suma de las Producciones Diarias de los
         * grupos, cada una dividida por el número de derivaciones que abastece el grupo.
         * 
         * @throws SQLException
         * @throws BusinessRuleException
         * @throws InvalidRequest
         */
        public void calculateValueProducTotalGroupsDateReport() throws SQLException, BusinessRuleException, InvalidRequest {

            int i = 0;
            int n = getNumGroups();
            int numDerivSupply = 0;
            List measureValueAndValidAndCode = null;
            Long codMeasure = null;
            Double valueMeasureProductionDateReport = null;
            Group cGroup = null;
            Log logInstance = Log.getInstance();

            // -- Inicio --
            logInstance.trace("Inicio de calculateValueProducTotalGroupsDateReport() para la derivación con id_secuencial_elementos = " + getIdDerivation().toString());
            // A derivation already marked indefinite is not recalculated.
            if (getValueProducTotalGroupsDateReportIsIndefinite() != null && getValueProducTotalGroupsDateReportIsIndefinite().booleanValue()) {
                logInstance.trace("Fin de calculateValueProducTotalGroupsDateReport() para la derivación con id_secuencial_elementos = " + getIdDerivation().toString() + ": " + "no puede calcularse por falta de datos.");
                return;
            }

            // -- A partir de las medidas para todos los grupos de la derivación actual a la fecha de reporte --
            if (getResultMeasuresGroups() == null) obtainResultMeasuresGroups();
            // This early return leaves the indefinite flag and the stored total untouched.
            if (getResultMeasuresGroups() == null || n <= 0) {
                // -- Fin - No existen medidas para los grupos de la derivación --
                logInstance.trace("Fin de calculateValueProducTotalGroupsDateReport() para la derivación con id_secuencial_elementos = " + getIdDerivation().toString() + " " + "porque no existen medidas.");
                return;
            }

            // -- Para cada Grupo --
            for (i = 0; i < n; i++) {
                cGroup = getListGroups()[i];
                // Only groups whose function flag is Boolean.TRUE take part. Groups with null or
                // FALSE are skipped here and in both loops below.
                if (cGroup.getValueCaracTecFunctionIsIndefinite() != null && cGroup.getValueCaracTecFunctionIsIndefinite().booleanValue()) {
                    codMeasure = cGroup.getCodMeasurePotMedCuartoHora();
                    if (codMeasure != null) {
                        measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasureForSplitter(getResultMeasuresGroups(), CenOpePadiEnelDataProductSection.this.getDateReport(), 0L, codMeasure.longValue(), '+', 4.0);
                        if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 3) {
                            valueMeasureProductionDateReport = (Double)measureValueAndValidAndCode.get(0);
                            cGroup.setValueProducGroupDateReport(valueMeasureProductionDateReport);
                        }
                    }
                }
            }
            // -- Suma de las producciones disponibles de los grupos --
            // -- Para cada Grupo --
            valueMeasureProductionDateReport = null;
            for (i = 0; i < n; i++) {
                cGroup = getListGroups()[i];
                if (cGroup.getValueCaracTecFunctionIsIndefinite() != null && cGroup.getValueCaracTecFunctionIsIndefinite().booleanValue()) {
                    // Número de derivaciones que abastece el grupo
                    numDerivSupply = cGroup.getNumDerivSupplyGroupForProdTotalGroupsDeriv();
                    // A group with no production, or one that supplies zero derivations, is left
                    // out, which also avoids dividing by zero. Example: 240.0 shared by 3
                    // derivations adds 80.0 to the total.
                    if (cGroup.getValueProducGroupDateReport() != null && numDerivSupply != 0) {
                        if (numDerivSupply != 1) {
                            logInstance.trace("La Producción Diaria del grupo " + cGroup.getIdGroup().toString() + " " + "se dividirá por " + numDerivSupply + " " + "para el cálculo de la Producción Diaria de la " + "derivación");
                        }
                        // The first contribution starts the sum; later ones are added to it.
                        if (valueMeasureProductionDateReport == null)
                            valueMeasureProductionDateReport = new Double(cGroup.getValueProducGroupDateReport().doubleValue() / numDerivSupply);
                        else valueMeasureProductionDateReport = new Double(valueMeasureProductionDateReport.doubleValue() + cGroup.getValueProducGroupDateReport().doubleValue() / numDerivSupply);
                    }
                }
            }
            // Fallback: production is set to 0 when no group yields a split value but one of them
            // has a plain reading for the report date. This way a derivation with data is not left
            // without a result.
            if (valueMeasureProductionDateReport == null) {
                // Si ningún grupo obtuvo producción, pero alguno tiene medida de potencia
                // para la Fecha de Reporte, la Producción Diaria Total se establece a 0.
                for (i = 0; i < n; i++) {
                    cGroup = getListGroups()[i];
                    if (cGroup.getValueCaracTecFunctionIsIndefinite() != null && cGroup.getValueCaracTecFunctionIsIndefinite().booleanValue()) {
                        codMeasure = cGroup.getCodMeasurePotMedCuartoHora();
                        if (codMeasure != null) {
                            measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresGroups(), CenOpePadiEnelDataProductSection.this.getDateReport(), 0L, codMeasure.longValue());
                            if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 3) {
                                // Para no dejar los grupos sin resultado
                                setValueProducTotalGroupsDateReport(new Double(0));
                                // One group with a reading is enough to set the zero total.
                                break;
                            }
                        }
                    }
                }
            } else setValueProducTotalGroupsDateReport(valueMeasureProductionDateReport);
            // The flag is derived from the stored total, so a total kept from an earlier call also
            // counts as defined.
            setValueProducTotalGroupsDateReportIsIndefinite(new Boolean(getValueProducTotalGroupsDateReport() == null));
            // -- Fin --
            logInstance.trace("Fin de calculateValueProducTotalGroupsDateReport() para la derivación con id_secuencial_elementos = " + getIdDerivation().toString());
        } // method


	/*
	 * A derivation and its groups. Group measures are fetched at most once per non-empty answer
	 * and cached in _resultMeasuresGroups for both calculations.
	 */


		/************************************************************************************
		* Calcula los valores de Producción Total del Mes para los grupos que integran la derivación
		* y establece el valor de Production Total del Mes para la derivación.
		************************************************************************************/
		public void calculateValueMonthlyProducTotalGroups() throws SQLException, BusinessRuleException, InvalidRequest{
			int				i = 0;
			int				n = getNumGroups();
			int 			numDerivSupply = 0;
			List  		    measureValueAndValidAndCode = null;
			Long            codMeasure = null;
			boolean         bContinue = true;
			Double          valueMeasureProductionDateReport = null;
			Group           cGroup = null;
			Log             logInstance = Log.getInstance();

			logInstance.trace("Inicio de calculateValueMonthlyProducTotalGroups para la " +
							  "derivación con id_secuencial_elementos = " +
							  getIdDerivation().toString());

			// A null indefinite flag counts as "can be calculated"; only an explicit TRUE skips
			// the work.
			if ((getValueMonthlyProducTotalGroupsIsIndefinite() != null)&&
				 getValueMonthlyProducTotalGroupsIsIndefinite().booleanValue())
				logInstance.trace("Fin de calculateValueMonthlyProducTotalGroups() para la " +
								  "derivación con id_secuencial_elementos = " +
								  getIdDerivation().toString() + ": " +
								  "no puede calcularse por falta de datos.");
			else{
				//Si el atributo Derivation._resultMeasuresGroups no tiene valor (es null), obtiene las medidas
				//para los codigos de las medida de los grupos de la derivación
				if (getResultMeasuresGroups() == null)
					obtainResultMeasuresGroups();

				// With no measures or no groups, neither the total nor its indefinite flag is
				// touched.
				if ((getResultMeasuresGroups() == null)||(n<=0))
					logInstance.trace("Fin de calculateValueMonthlyProducTotalGroups() para la " +
									  "derivación con id_secuencial_elementos = " +
									  getIdDerivation().toString() + " " +
									  "porque no existen medidas.");
				else{
					//Recorre los grupos de la derivación para calcular la Producción mensual de cada grupo
					for(i=0; i<n; i++){
						// Only groups whose function characteristic flag is TRUE take part. A null
						// flag excludes the group.
						cGroup = getListGroups()[i];
						//Si el Grupo es simulable...
						if ((cGroup.getValueCaracTecFunctionIsIndefinite() != null)&&
							cGroup.getValueCaracTecFunctionIsIndefinite().booleanValue()){
							//Obtiene el código de la medida para la petición al BDI
							codMeasure = cGroup.getCodMeasureEnergiaCont();

							//Obtiene el valor de Producción del Mes del Grupo en la fecha del mes del informe
							if (codMeasure != null){
								measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresGroups(), CenOpePadiEnelDataProductSection.this._tDateReportIni, 0, codMeasure.longValue());
								// Only a three-element answer is accepted. Element 0 is the value,
								// read as a Double.
								if ((measureValueAndValidAndCode!=null)&&(measureValueAndValidAndCode.size()==3)){
									valueMeasureProductionDateReport = (Double)measureValueAndValidAndCode.get(0);
									cGroup.setValueProducGroupDateReport(valueMeasureProductionDateReport);
								}
							}
						}
					}

					//Calcula la Producción Mensual de la Derivación
					valueMeasureProductionDateReport = null;
					for(i=0; i<n; i++){
						cGroup = getListGroups()[i];
						//Si el Grupo es simulable...
						if ((cGroup.getValueCaracTecFunctionIsIndefinite() != null)&&
							cGroup.getValueCaracTecFunctionIsIndefinite().booleanValue()){
							// A group may supply several derivations, so only its share counts
							// here. A group producing 120 that supplies 3 derivations adds 40. A
							// count of 0 skips the group, which also avoids dividing by zero.
							numDerivSupply = cGroup.getNumDerivSupplyGroupForProdTotalGroupsDeriv();
							//Si existe Producción Mensual para este grupo y a la Derivación abastece al menos un grupo
							if ((cGroup.getValueProducGroupDateReport() != null)&&(numDerivSupply != 0)){
								if (numDerivSupply != 1)
									logInstance.trace("La Producción Mensual del grupo " +
													  cGroup.getIdGroup().toString() + " se dividirá por " + numDerivSupply +
													  " para el cálculo de la Producción Mensual" +
													  " de la derivación");
								if (valueMeasureProductionDateReport == null)
									valueMeasureProductionDateReport = new Double((cGroup.getValueProducGroupDateReport().doubleValue()/numDerivSupply));
								else
									valueMeasureProductionDateReport = new Double(valueMeasureProductionDateReport.doubleValue() + (cGroup.getValueProducGroupDateReport().doubleValue()/numDerivSupply));
							}
						}
					}

					//Si no se ha obtenido ningún valor de Producción para los grupos simulables,
					//comprueba si existe al menos un grupo simulable con datos disponibles para poner a cero
					//el valor de la producción de la derivación.
					//Si ningún grupo simulable tiene datos, la producción de la derivación queda a valor indefinido
					//(valueMeasureProductionDateReport es null)
					if (valueMeasureProductionDateReport == null){
						// This runs only when no share was summed. It looks again for any
						// simulable group with a measure record on the report date and, on the
						// first hit, sets production to 0. So 0 means "data exists but nothing
						// contributed", for example when every group with a value has a supply
						// count of 0. If no group has a record, no value is set.
						for(i=0; (i<n)&&(bContinue); i++){
							cGroup = getListGroups()[i];
							//Si el Grupo es simulable...
							if ((cGroup.getValueCaracTecFunctionIsIndefinite() != null)&&
								cGroup.getValueCaracTecFunctionIsIndefinite().booleanValue()){
								//Obtiene el código de la medida para la petición al BDI
								codMeasure = cGroup.getCodMeasureEnergiaCont();

								//Obtiene el valor de Producción del Mes del Grupo en la fecha del mes del informe
								if (codMeasure != null){
									measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresGroups(), CenOpePadiEnelDataProductSection.this._tDateReportIni, 0, codMeasure.longValue());
									if ((measureValueAndValidAndCode!=null)&&(measureValueAndValidAndCode.size()==3)){
										setValueProducTotalGroupsDateReport(new Double(0));
										bContinue = false;
									}
								}
							}
						}
					}
					else{
						//Establece el valor calculado de Producción Mensual
						setValueProducTotalGroupsDateReport(valueMeasureProductionDateReport);
					}

					// The flag is derived from the stored total, so it is TRUE whenever no total
					// is held.
					setValueProducTotalGroupsDateReportIsIndefinite(new Boolean(getValueProducTotalGroupsDateReport() == null));

					logInstance.trace("Fin de calculateValueMonthlyProducTotalGroups() para la " +
									  "derivación con id_secuencial_elementos = " +
									  getIdDerivation().toString());
				}
			}
		}

		/***************************************************************************************
		* Calcula el Valor de Consumo Total de Grupos en la Fecha del Informe de la derivación.
		***************************************************************************************/
		public void calculateValueConsumptionTotalGroupsDateReport() throws SQLException, BusinessRuleException, InvalidRequest{
			int				i = 0;
			int				n = getNumGroups();
			List  		    measureValueAndValidAndCode = null;
			Long            codMeasure = null;
			Double          valueMeasureConsumptionDateReport = null;
			Group           cGroup = null;
			Date            dtDateMeasure = null;
			Log             logInstance = Log.getInstance();

			logInstance.trace("Inicio de calculateValueConsumptionTotalGroupsDateReport() para la " +
							  "derivación con id_secuencial_elementos = " +
							  getIdDerivation().toString());

			//Si no puede calcularse, no se establecerá valor.
			if ((getValueConsumptionTotalGroupsDateReportIsIndefinite() != null)&&
				getValueConsumptionTotalGroupsDateReportIsIndefinite().booleanValue()){
				logInstance.trace("Fin de calculateValueConsumptionTotalGroupsDateReport() para la " +
								  "derivación con id_secuencial_elementos = " +
								  getIdDerivation().toString() + ": " +
								  "no puede calcularse por falta de datos.");
				return;
			}
			else{
				//Si la Derivación es de tipo POMPAGGIO PURO, POMPAGGIO MIXTO a Serbatoio o a Bacino...
				if ((getCodCaracTecCategTec() != null)&&
					((getCodCaracTecCategTec().compareTo(CenOpePadiEnelDataProductSection.this.getCodEnumCategDerivPompaggioPuro()) == 0)||
					 (getCodCaracTecCategTec().compareTo(CenOpePadiEnelDataProductSection.this.getCodEnumCategDerivPompaggioMixtoSerbatoio()) == 0)||
					 (getCodCaracTecCategTec().compareTo(CenOpePadiEnelDataProductSection.this.getCodEnumCategDerivPompaggioMixtoBacino()) == 0))){
					//Si el atributo Derivation._resultMeasuresGroups no tiene valor (es null), obtiene las medidas
					//para los codigos de las medida de los grupos de la derivación
					if (getResultMeasuresGroups() == null)
						obtainResultMeasuresGroups();

					if ((getResultMeasuresGroups() == null)||(n<=0)){
						logInstance.trace("Fin de calculateValueConsumptionTotalGroupsDateReport() para la " +
										  "derivación con id_secuencial_elementos = " +
										  getIdDerivation().toString() + " " +
										  "porque no existen medidas.");
						return;
					}
					else{
						//Recorre los grupos de la Derivación para obtener el consumo de los grupos de la derivación
						for(i=0; i<n; i++){
							cGroup = getListGroups()[i];
							//Si el Grupo es simulable...
							if ((cGroup.getValueCaracTecFunctionIsIndefinite() != null)&&
								cGroup.getValueCaracTecFunctionIsIndefinite().booleanValue()){
								// Reset for each group so a previous group's measure is never
								// reused when this group has no code.
								measureValueAndValidAndCode = null;
								//Modo Horario
								if (CenOpePadiEnelDataProductSection.this.getExecutionMode() == 1){
									codMeasure = cGroup.getCodMeasurePotMedCuartoHora();
									if (codMeasure != null)
										measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasureForSplitter(getResultMeasuresGroups(),
																								 CenOpePadiEnelDataProductSection.this.getDateReport(),
																								 0,
																								 codMeasure.longValue(),
																								 '-',
																								 4);
								}
								//Modo Diario
								else if (CenOpePadiEnelDataProductSection.this.getExecutionMode() == 2){
									codMeasure = cGroup.getCodMeasureEnerPomp();
									if (codMeasure != null)
										measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresGroups(), CenOpePadiEnelDataProductSection.this._tDateReportIni, 0, codMeasure.longValue());
								}

								if ((measureValueAndValidAndCode!=null)&&(measureValueAndValidAndCode.size()==3)){
									valueMeasureConsumptionDateReport = (Double)measureValueAndValidAndCode.get(0);
									cGroup.setValueConsumptionGroupDateReport(valueMeasureConsumptionDateReport);
								}
							}
						}

						// Unlike production, consumption is summed whole per group, with no
						// division by the number of derivations supplied.
						valueMeasureConsumptionDateReport = null;

						//Calcula el valor de Consumo diario de la Derivación
						for(i=0; i<n; i++){
							cGroup = getListGroups()[i];
							//Si el Grupo es simulable y tiene valor del Consumo de Grupo en la fecha del informe...
							if ((cGroup.getValueCaracTecFunctionIsIndefinite() != null)&&
								cGroup.getValueCaracTecFunctionIsIndefinite().booleanValue()&&
								(cGroup.getValueConsumptionGroupDateReport() != null)){
								if (valueMeasureConsumptionDateReport == null)
									valueMeasureConsumptionDateReport = cGroup.getValueConsumptionGroupDateReport();
								else
									valueMeasureConsumptionDateReport = new Double(valueMeasureConsumptionDateReport.doubleValue() + cGroup.getValueConsumptionGroupDateReport().doubleValue());
							}
						}

						//Si no se ha obtenido ningún valor de Consumo para los grupos simulables, comprueba si existe
						//al menos un grupo simulable con datos disponibles para poner a cero ("0.00") el valor del
						//consumo del Grupo en la fecha del informe. Si ningún grupo simulable tiene datos, el
						//Consumo Total Grupos en la Fecha del Informe queda a valor indefinido (valueMeasureConsumptionDateReport es null)
						if (valueMeasureConsumptionDateReport == null){
							// Here presence of a record is checked with getValueMeasure even in
							// hourly mode, where the value itself came from
							// getValueMeasureForSplitter. Any record for the group's code on that
							// date turns the total into 0; the loop stops at the first one.
							for(i=0; (i<n); i++){
								cGroup = getListGroups()[i];
								//Si el Grupo es simulable y...
								if ((cGroup.getValueCaracTecFunctionIsIndefinite() != null)&&
									cGroup.getValueCaracTecFunctionIsIndefinite().booleanValue()){
									//Obtiene el código de la medida para la petición al BDI
									if (CenOpePadiEnelDataProductSection.this.getExecutionMode() == 1){
										codMeasure = cGroup.getCodMeasurePotMedCuartoHora();
										dtDateMeasure = CenOpePadiEnelDataProductSection.this.getDateReport();
									}
									else if (CenOpePadiEnelDataProductSection.this.getExecutionMode() == 2){
										codMeasure = cGroup.getCodMeasureEnerPomp();
										dtDateMeasure = CenOpePadiEnelDataProductSection.this._tDateReportIni;
									}

									if (codMeasure != null){
										measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresGroups(), dtDateMeasure, 0, codMeasure.longValue());
										if ((measureValueAndValidAndCode != null) && (measureValueAndValidAndCode.size()==3)){
											setValueConsumptionTotalGroupsDateReport(new Double(0));
											break;
										}
									}
								}
							}//for
						}
						else{//if
							//Establece el valor de Consumo Total de Grupos en la Fecha del Informe
							setValueConsumptionTotalGroupsDateReport(valueMeasureConsumptionDateReport);
						}
						//Si no hay valor para el Consumo Total Grupos en la Fecha del Informe, se marca como No Disponible
						setValueConsumptionTotalGroupsDateReportIsIndefinite(new Boolean(getValueConsumptionTotalGroupsDateReport() == null));
					}//else
				}//if (Derivación es POMPAGGIO)
			}

			logInstance.trace("Fin de calculateValueConsumptionTotalGroupsDateReport() para la " +
							  "derivación con id_secuencial_elementos = " +
							  getIdDerivation().toString());
		}

		/*************************************************************************************************
		* Solicita al BDI las medidas de los grupos de la derivación (COD_ENERGIA_CONT, COD_ENER_POMP y
		* COD_POT_MED_CUARTO_HORA) en el periodo del informe y las guarda en _resultMeasuresGroups.
		* El valor obtenido quedará a null si no existen datos.
		**************************************************************************************************/
		private void obtainResultMeasuresGroups() throws BusinessRuleException{
			// Builds one request per available code. Mode 1 asks only for COD_POT_MED_CUARTO_HORA;
			// every other mode asks for COD_ENERGIA_CONT and COD_ENER_POMP. Groups without a code
			// add nothing, and no groups leaves the cache unchanged.
			List					listMeasures = new ArrayList();
			Long					codMeasure = null;
			int						i = 0;
			int						n = getNumGroups();
			Log                     logInstance = Log.getInstance();

			logInstance.trace("Inicio de obtainResultMeasuresGroups() " +
							  "(solicitud de medidas para los grupos de la derivación con " +
							  "id_secuencial_elementos = " + getIdDerivation().toString() + ")");

			if (n<=0)
				logInstance.trace("Fin de obtainResultMeasuresGroups() porque no existen grupos para la derivación");
			else{
				//Recorre los grupos de la Derivación para obtener los datos para todos los grupos de la misma de cada
				//una de las medidas listadas arriba
				for(i=0;i<n;i++){
					if (CenOpePadiEnelDataProductSection.this.getExecutionMode() == 1){
						//Solicita al BDI el valor de la medida COD_POT_MED_CUARTO_HORA en el periodo del Informe
						codMeasure = _listGroups[i].getCodMeasurePotMedCuartoHora();
						if (codMeasure != null){
							logInstance.trace("Se solicitará medida COD_POT_MED_CUARTO_HORA para el código " + codMeasure.toString());
							CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
							measureData.initAll();
							measureData.setMeasureCode(codMeasure);
							measureData.setIniDate(CenOpePadiEnelDataProductSection.this._tDateReportIni);
							measureData.setEndDate(CenOpePadiEnelDataProductSection.this._tDateReportEnd);
							listMeasures.add(measureData);
						}
					}
					else{
						//Solicita al BDI el valor de la medida COD_ENERGIA_CONT en el periodo del Informe
						codMeasure = _listGroups[i].getCodMeasureEnergiaCont();
						if (codMeasure != null){
							logInstance.trace("Se solicitará medida COD_ENERGIA_CONT para el código " + codMeasure.toString());
							CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
							measureData.initAll();
							measureData.setMeasureCode(codMeasure);
							measureData.setIniDate(CenOpePadiEnelDataProductSection.this._tDateReportIni);
							measureData.setEndDate(CenOpePadiEnelDataProductSection.this._tDateReportEnd);
							listMeasures.add(measureData);
						}

						//Solicita al BDI la Medida COD_ENER_POMP en el periodo del Informe
						codMeasure = _listGroups[i].getCodMeasureEnerPomp();
						if (codMeasure != null){
							logInstance.trace("Se solicitará medida COD_ENER_POMP para el código " + codMeasure.toString());
							CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
							measureData.initAll();
							measureData.setMeasureCode(codMeasure);
							measureData.setIniDate(CenOpePadiEnelDataProductSection.this._tDateReportIni);
							measureData.setEndDate(CenOpePadiEnelDataProductSection.this._tDateReportEnd);
							listMeasures.add(measureData);
						}
					}
				}

				//Si existe al menos una medida...
				if (!listMeasures.isEmpty()){
					logInstance.trace("Se llama para obtener " + listMeasures.size() + " medidas");

					Log.getInstance().trace("CenOpePadeEnelDataProductSection - "+CenOpePadiEnelDataProductSection.this._bdiHeader.getUser());
					// The cast holds because listMeasures is always created as an ArrayList.
					_resultMeasuresGroups = CenBdiMeasureReadingsHelper.getMeasurementReadings(CenOpePadiEnelDataProductSection.this._bdiHeader,
																							  (ArrayList)listMeasures,
																							   false);

					logInstance.trace("Se obtienen " + _resultMeasuresGroups.size() + " medidas");

					// An empty answer is stored as null, the same as "not yet requested". So each
					// calculate method asks the BDI again when an earlier request returned
					// nothing.
					if (_resultMeasuresGroups.isEmpty())
						_resultMeasuresGroups = null;
				}
				else{
					logInstance.trace("No se llamará para obtener medidas");
					_resultMeasuresGroups = null;
				}

				logInstance.trace("Fin de obtainResultMeasuresGroups() " +
								  "(solicitud de medidas para los grupos de la derivación con " +
								  "id_secuencial_elementos = " + getIdDerivation().toString() + ")");
			}
		}

		/*******************************************************************************************
		* Obtiene los datos Históricos de las Medidas de Producción Diaria de la Derivación desde el
		* Año de Inicio de Cálculo de Producción hasta el día anterior al del Informe. Los datos obtenidos se
		* almacenan en el atributo Derivation.hYearWithValueProducHistDaily.
		* Si el atributo Derivation.valueProducTotalGroupsDateReport de la derivación tiene valor
		* (diferente de null), se obtendrá el Año del Informe y se almacenará este valor en el hash
		* Derivation.hYearWithValueProducHistDaily con el año del informe como clave.
		********************************************************************************************/
		private void obtainMeasurementProducHistDaily() throws SQLException{
			int					j = 0;
			Long				fieldDateMeasurement = null;
			Double				valueMeasurement = null;
			Double				valueMeasurementAux = null;
			HashMap				hYearWithValue = null;
			Vector				vecData = null;
			Calendar           	cCalendar = Calendar.getInstance();
			String				sdateReport = null;
			String				sdateIni = null;
			String				sdateFin = null;
			StringBuffer		sSelectIn = null;
			boolean				booMedicionC = false;

			//Solo se obtendrán los datos históricos de las medidas si la derivación contiene el Código de
			//la medida de Producción Diaria y tiene asociada un Año de Inicio de Cálculo de Producción.
			if ((getValueCaracTecAnyoIniElabProductiv() != null)&&(getCodMeasureProduccionDia() != null)){
				//Búsqueda en Medición_S (y si no hay datos en Medición_C) de los datos de Producción Diaria de la Derivación
				sSelectIn = new StringBuffer("COD_MEDIDA = ");
				sSelectIn.append(getCodMeasureProduccionDia().toString());
				//Dia y mes del Informe
				cCalendar.setTime(CenOpePadiEnelDataProductSection.this.getDateReport());
				sdateReport = DateTime.DateTimeToString(new java.sql.Date(cCalendar.getTime().getTime()));
				// substring(5,10) takes the "MM-DD" part of a "yyyy-MM-dd..." string. This
				// restricts the search to the report's day and month in every year of the range.
				sSelectIn.append(" AND TO_CHAR(FECHA,'MM-DD') = '" + sdateReport.substring(5,10) + "'");
				//Desde Año de Inicio de Producción...
				cCalendar = (Calendar)getValueCaracTecAnyoIniElabProductiv().clone();
				sdateIni = DateTime.DateTimeToString(new java.sql.Date(cCalendar.getTime().getTime()));
				// FECHA is compared as text. This keeps chronological order only because
				// 'yyyy-MM-dd HH24:mi:ss' is fixed width and zero padded, and only while
				// DateTimeToString returns that same layout.
				sSelectIn.append(" AND TO_CHAR(FECHA,'yyyy-MM-dd HH24:mi:ss') >= '" + sdateIni + "'");
				//Hasta el final del día anterior al del Informe...
				cCalendar.setTime(CenOpePadiEnelDataProductSection.this.getDateReport());
				// The range ends at 23:59:59 of the day before the report, so the report day is
				// left out of the history. Its value is added afterwards from the monthly total.
				cCalendar.add(Calendar.DATE, -1);
				cCalendar.set(Calendar.HOUR_OF_DAY, 23);
				cCalendar.set(Calendar.MINUTE, 59);
				cCalendar.set(Calendar.SECOND, 59);
				cCalendar.set(Calendar.MILLISECOND, 0);
				sdateFin = DateTime.DateTimeToString(new java.sql.Date(cCalendar.getTime().getTime()));
				sSelectIn.append(" AND TO_CHAR(FECHA,'yyyy-MM-dd HH24:mi:ss') <= '" + sdateFin + "'");
				//Solo las particiones mensuales del periodo
				sSelectIn.append(" AND COD_PART_MES_AGR >= " + sdateIni.substring(0,4) + sdateIni.substring(5,7) + "00" +
								 " AND COD_PART_MES_AGR <= " + sdateFin.substring(0,4) + sdateFin.substring(5,7) + "99");
				// MEDICION_S is read first. MEDICION_C is queried only when MEDICION_S returns no
				// rows, and the two are never merged. booMedicionC records which row type to cast
				// to below.
				vecData = CenbdmMedicionS.search(CenOpePadiEnelDataProductSection.this.getConnection(), sSelectIn.toString(), null);
				//Si no existe ninguna la petición se repite en la BDM::MEDICION_C
				if (vecData.isEmpty()){
					vecData = CenbdmMedicionC.search(CenOpePadiEnelDataProductSection.this.getConnection(), sSelectIn.toString(), null);
					booMedicionC = true;
				}

				if ((vecData != null)&&(!vecData.isEmpty()))
					//Recorre los datos obtenidos de la consulta y los carga en hash de datos históricos
					for(j=0;j<vecData.size();j++){
						//Valor
						if (booMedicionC){
							cCalendar.setTime(((CenbdmMedicionC)vecData.get(j)).getFecha());
							valueMeasurement = new Double(((CenbdmMedicionC)vecData.get(j)).getValor());
						}
						else{
							cCalendar.setTime(((CenbdmMedicionS)vecData.get(j)).getFecha());
							valueMeasurement = new Double(((CenbdmMedicionS)vecData.get(j)).getValor());
						}
						//Año
						fieldDateMeasurement = new Long(cCalendar.get(Calendar.YEAR));

						//Recupera el Hash con los valores de Producción Diaria de la Derivación para la llamada actual
						hYearWithValue = getHYearWithValueProducHistDaily();

						//Se añade el dato con clave (AÑO), valor (MEDIDA) al hash con los valores de
						//producción diaria de la derivación para la llamada actual
						if (hYearWithValue.containsKey(fieldDateMeasurement)){
							// Removing and then putting is a plain replacement of the year's
							// running sum.
							valueMeasurementAux = (Double)hYearWithValue.get(fieldDateMeasurement);
							hYearWithValue.remove(fieldDateMeasurement);
							valueMeasurementAux = new Double(valueMeasurementAux.doubleValue() + valueMeasurement.doubleValue());
							hYearWithValue.put(fieldDateMeasurement, valueMeasurementAux);
						}
						else
							hYearWithValue.put(fieldDateMeasurement, valueMeasurement);

						//Establece el hash de valores de Producción Diaria de la Derivación para la llamada actual
						setHYearWithValueProducHistDaily(hYearWithValue);
					}//for
			}//if

			//Si en la fecha del Informe tiene Producción Total Mensual de Grupos, se almacenará este valor como
			//valor de Producción Diaria de la Derivación en el hash de datos históricos.
			if (getValueProducTotalGroupsDateReport() != null){
				// The report year's entry is replaced, not added to, with the total production of
				// the groups on the report date.
				valueMeasurement = getValueProducTotalGroupsDateReport();
				//Recupera el Hash con los valores de Producción Diaria de la Derivación para la llamada actual
				hYearWithValue = getHYearWithValueProducHistDaily();
				//Año del informe
				cCalendar.setTime(CenOpePadiEnelDataProductSection.this.getDateReport());
				fieldDateMeasurement = new Long(cCalendar.get(Calendar.YEAR));
				//Si ya existe en año como clave, se sustituye el valor
				if (hYearWithValue.containsKey(fieldDateMeasurement))
					hYearWithValue.remove(fieldDateMeasurement);

				hYearWithValue.put(fieldDateMeasurement, valueMeasurement);

				//Establece el hash de valores de Producción Diaria de la Derivación para la llamada actual
				setHYearWithValueProducHistDaily(hYearWithValue);
			}
		}


    /**
     * Set a Hash with the value of productivity for every year
     *
     * Puede ser una medida mensual o una energía acumulada
     * Suma las medidas de cada año, siempre que sean posteriores al año de
     * inicio de productividad
     * Tabla de medida: cenbdm_medicion_*
     */
    public void calculateMeasurementProductivMonthly() throws SQLException {

      int j=0;
      Long fieldDateMeasurement=null;
      Double valueMeasurement=null;
      Double valueMeasurementAux=null;
      HashMap hYearWithValue=null;
      Vector vecData=null;
      List listElements=new ArrayList();

      Calendar cCalendar=null;
      cCalendar=Calendar.getInstance();

      String sdateReport=null;
      String sdateIni=null;
      String sdateFin=null;
      StringBuffer sSelectIn=null;
      boolean booMedicionC=false;

      if (getValueCaracTecAnyoIniElabProductiv()!=null &&
          getCodMeasureProductivMes()!=null){

        //Vemos si existen datos de medidas desde el año en que se inicia la
        //producción hasta el año del informe

        sSelectIn = new StringBuffer("COD_MEDIDA = ");
        sSelectIn.append(getCodMeasureProductivMes().toString());

        //Filtro por el mes del informe
        cCalendar.setTime(getDateReport());
        sdateReport=DateTime.DateTimeToString(new java.sql.Date(cCalendar.
                                                                  getTime()
                .getTime()));
        // The month of the report date is taken from characters 5-7 of the formatted date, so only
        // rows from that calendar month are kept, in every year. For a report in May, each year
        // contributes only its May rows. This assumes DateTimeToString yields the 'yyyy-MM-dd
        // HH24:mi:ss' layout that the string comparisons below also rely on.
        sSelectIn.append(" AND TO_CHAR(FECHA,'MM') = '" + sdateReport.substring(5,7) + "'");

        //Filtro de año
        cCalendar=(Calendar)getValueCaracTecAnyoIniElabProductiv().clone();
        sdateIni = DateTime.DateTimeToString(new java.sql.Date(cCalendar.getTime().getTime()));
        sSelectIn.append(" AND TO_CHAR(FECHA,'yyyy-MM-dd HH24:mi:ss') >= '" + sdateIni + "'");

        //Hasta el último día del mes anterior al del informe
        cCalendar.setTime(getDateReport());
        cCalendar.add(Calendar.MONTH, -1);
        // The day is set after stepping back one month. This gives the last second of the previous
        // month, for example 2024-05-14 becomes 2024-04-30 23:59:59. Starting from March 31,
        // Calendar first lands on the last day of February, and getActualMaximum then keeps it
        // there.
        cCalendar.set(Calendar.DATE,
                      cCalendar.getActualMaximum(cCalendar.DAY_OF_MONTH));
        cCalendar.set(Calendar.HOUR_OF_DAY, 23);
        cCalendar.set(Calendar.MINUTE, 59);
        cCalendar.set(Calendar.SECOND, 59);
        cCalendar.set(Calendar.MILLISECOND, 0);
        sdateFin = DateTime.DateTimeToString(new java.sql.Date(cCalendar.
                getTime().getTime()));
        sSelectIn.append(" AND TO_CHAR(FECHA,'yyyy-MM-dd HH24:mi:ss') <= '" +
                         sdateFin + "'");

        //Filtro por partición
        sSelectIn.append(" AND COD_PART_MES_AGR >= "+
                         sdateIni.substring(0,4)+
                         sdateIni.substring(5,7)+"00"+
                         " AND COD_PART_MES_AGR <= "+
                         sdateFin.substring(0,4)+
                         sdateFin.substring(5,7)+"99");

        vecData=CenbdmMedicionS.search(getConnection(),sSelectIn.toString(),null);
        // The second table is searched only when the first returns no rows, so the two are never
        // mixed. booMedicionC records which row type the loop must cast to. The first search must
        // return a non-null Vector, because isEmpty is called on it directly.
        if (vecData.isEmpty()){
          vecData=CenbdmMedicionC.search(getConnection(),sSelectIn.toString(),null);
          booMedicionC=true;
        }

        if (vecData!=null && !vecData.isEmpty()){
          for(j=0;j<vecData.size();j++){

            if (booMedicionC){
              cCalendar.setTime(((CenbdmMedicionC)vecData.get(j)).getFecha());
              valueMeasurement=new Double(((CenbdmMedicionC)vecData.get(j)).getValor());
            }
            else {
              cCalendar.setTime(((CenbdmMedicionS)vecData.get(j)).getFecha());
              valueMeasurement=new Double(((CenbdmMedicionS)vecData.get(j)).getValor());
            }

            //Añadimos el año al HashMap que contiene el valor acumulado
            fieldDateMeasurement=new Long(cCalendar.get(Calendar.YEAR));
            // The map is read without a null check, so it must already be set before this method
            // runs. It is changed in place; the set call stores the same reference back.
            hYearWithValue=getHYearWithValueProductivMonthly();
            if (hYearWithValue.containsKey(fieldDateMeasurement)){
              valueMeasurementAux=(Double)hYearWithValue.get(fieldDateMeasurement);
              hYearWithValue.remove(fieldDateMeasurement);
              // Rows of the same year are added together. Two May rows of 100 and 50 in 2022 give
              // 2022 -> 150.
              valueMeasurementAux=new Double(valueMeasurementAux.doubleValue()+valueMeasurement.doubleValue());
              hYearWithValue.put(fieldDateMeasurement,valueMeasurementAux);
            }
            else {
              hYearWithValue.put(fieldDateMeasurement,valueMeasurement);
            }
            setHYearWithValueProductivMonthly(hYearWithValue);
          }
        }
      }

      //El último mes tal vez haya que obtenerlo de otro campo en la tabla
      //de medidas

      vecData=null;
      // The second search picks its own table again, independent of the first.
      booMedicionC=false;
      if (getCodMeasureProductivTotalEne()!=null){
        //Vemos si existe el campo de que hay que utilizar para obtener el
        //valor acumulado de los meses
        sSelectIn = new StringBuffer("COD_MEDIDA = ");
        sSelectIn.append(getCodMeasureProductivTotalEne().toString());

        //Filtro hasta el día anterior al del informe
        cCalendar.setTime(getDateReport());
        // The range runs from the first day of the month holding the day before the report up to
        // the end of that day. For 2024-05-14 it is 2024-05-01 00:00:00 to 2024-05-13 23:59:59. A
        // report on the 1st covers the whole previous month.
        cCalendar.add(Calendar.DATE, -1);
        cCalendar.set(Calendar.HOUR_OF_DAY, 23);
        cCalendar.set(Calendar.MINUTE, 59);
        cCalendar.set(Calendar.SECOND, 59);
        cCalendar.set(Calendar.MILLISECOND, 0);
        sdateFin = DateTime.DateTimeToString(new java.sql.Date(cCalendar.
                getTime().getTime()));
        sSelectIn.append(" AND TO_CHAR(FECHA,'yyyy-MM-dd HH24:mi:ss') <= '" +
                         sdateFin + "'");

        //Filtro desde el primer día de ese mes
        cCalendar.set(Calendar.DATE, 1);
        cCalendar.set(Calendar.HOUR_OF_DAY, 0);
        cCalendar.set(Calendar.MINUTE, 0);
        cCalendar.set(Calendar.SECOND, 0);
        cCalendar.set(Calendar.MILLISECOND, 0);
        sdateIni = DateTime.DateTimeToString(new java.sql.Date(cCalendar.
                getTime().getTime()));
        sSelectIn.append(" AND TO_CHAR(FECHA,'yyyy-MM-dd HH24:mi:ss') >= '" +
                         sdateIni + "'");

        //Filtro por partición
        sSelectIn.append(" AND COD_PART_MES_AGR >= "+
                         sdateIni.substring(0,4)+
                         sdateIni.substring(5,7)+"00"+
                         " AND COD_PART_MES_AGR <= "+
                         sdateFin.substring(0,4)+
                         sdateFin.substring(5,7)+"99");

        vecData=CenbdmMedicionS.search(getConnection(),sSelectIn.toString(),null);
        if (vecData.isEmpty()){
          vecData=CenbdmMedicionC.search(getConnection(),sSelectIn.toString(),null);
          booMedicionC=true;
        }
      }


      if (vecData!=null && !vecData.isEmpty()){
        //Si existe el campo
        listElements=new ArrayList();
        if (getValueProductivTotalEnergDateReport()==null){
          valueMeasurementAux=null;
        }
        else {
          // When the report-day value exists, it seeds the sum and its day is marked as used. A
          // row for the same day is then not counted twice.
          valueMeasurementAux=getValueProductivTotalEnergDateReport();
          cCalendar.setTime(getDateReport());
          listElements.add(new Long(cCalendar.get(Calendar.DAY_OF_MONTH)));
        }
        for(j=0;j<vecData.size();j++){

          if (booMedicionC){
            cCalendar.setTime(((CenbdmMedicionC)vecData.get(j)).getFecha());
            valueMeasurement=new Double(((CenbdmMedicionC)vecData.get(j)).getValor());
          }
          else {
            cCalendar.setTime(((CenbdmMedicionS)vecData.get(j)).getFecha());
            valueMeasurement=new Double(((CenbdmMedicionS)vecData.get(j)).getValor());
          }

          //Por si se incluye el mismo día del informe en el campo para
          //obtener el valor
          fieldDateMeasurement=new Long(cCalendar.get(Calendar.DAY_OF_MONTH));
          // Only the first row for each day of the month is added. The range lies within one
          // month, so the day of the month identifies the day.
          if (!listElements.contains(fieldDateMeasurement)){
            if (valueMeasurementAux==null){
              valueMeasurementAux=valueMeasurement;
            }
            else {
              valueMeasurementAux=new Double(valueMeasurementAux.doubleValue()+valueMeasurement.doubleValue());
            }
            listElements.add(fieldDateMeasurement);
          }
        }
        if (valueMeasurementAux!=null){
          cCalendar.setTime(getDateReport());
          hYearWithValue=getHYearWithValueProductivMonthly();
          fieldDateMeasurement=new Long(cCalendar.get(Calendar.YEAR));
          // The report year's entry is replaced, not added to. The first query ends in the month
          // before the report, so it holds no report-month value for that year.
          if (hYearWithValue.containsKey(fieldDateMeasurement)){
            hYearWithValue.remove(fieldDateMeasurement);
          }
          hYearWithValue.put(fieldDateMeasurement,valueMeasurementAux);
          setHYearWithValueProductivMonthly(hYearWithValue);
        }
      }
      else if (getValueProductivTotalEnergDateReport()!=null){
        //Si no existe dicho campo, partimos del campo de medida de valor del día del informe
        //El valor será el de energía producida en el día del informe
        cCalendar.setTime(getDateReport());
        valueMeasurementAux=getValueProductivTotalEnergDateReport();
        hYearWithValue=getHYearWithValueProductivMonthly();
        fieldDateMeasurement=new Long(cCalendar.get(Calendar.YEAR));
        if (hYearWithValue.containsKey(fieldDateMeasurement)){
          hYearWithValue.remove(fieldDateMeasurement);
        }
        hYearWithValue.put(fieldDateMeasurement,valueMeasurementAux);
        setHYearWithValueProductivMonthly(hYearWithValue);
      }

      //Asignamos el valor correcto que corresponde al año del listado
      if (getHYearWithValueProductivMonthly()!=null&&
          getHYearWithValueProductivMonthly().size()>0){
        cCalendar.setTime(getDateReport());
        fieldDateMeasurement=new Long(cCalendar.get(Calendar.YEAR));
        hYearWithValue=getHYearWithValueProductivMonthly();
        // valueProductivMonthly is left unchanged when the map has no entry for the report year.
        if (hYearWithValue.get(fieldDateMeasurement)!=null)
          setValueProductivMonthly((Double)hYearWithValue.get(fieldDateMeasurement));
      }
    }

    /**
     * Average of the yearly values from the production start year up to the year before the
     * report. The report year is summed and then taken back out. Nothing is set when fewer than
     * one full year separates the two.
     */
    public void calculateMeasurementProductivAveMonthly() {

      int n_anyos=0;
      Long fieldDateMeasurement=null;
      Double valueMeasurement=null;
      Object[] cObject=null;
      Calendar cCalendar=null;
      cCalendar=Calendar.getInstance();

      if (getValueCaracTecAnyoIniElabProductiv()!=null &&
          getHYearWithValueProductivMonthly()!=null && getHYearWithValueProductivMonthly().size()>0){
        //Sumamos los valores de todos los años
        cObject=getHYearWithValueProductivMonthly().values().toArray();
        for (int h=0;h<cObject.length;h++){
          if (valueMeasurement==null){
            valueMeasurement= (Double)cObject[h];
          }
          else {
            valueMeasurement=new Double(valueMeasurement.doubleValue()+
                                        ((Double)cObject[h]).doubleValue());
          }
        }

        //Restamos el último año
        cCalendar.setTime(getDateReport());
        fieldDateMeasurement=new Long(cCalendar.get(Calendar.YEAR));
        //Años desde el de inicio de la producción al del informe
        n_anyos=cCalendar.get(Calendar.YEAR)-getValueCaracTecAnyoIniElabProductiv().get(Calendar.YEAR);

        if (valueMeasurement!=null &&
            getHYearWithValueProductivMonthly().get(fieldDateMeasurement)!=null){
          valueMeasurement=new Double(valueMeasurement.doubleValue()-((Double)getHYearWithValueProductivMonthly().get(fieldDateMeasurement)).doubleValue());
        }
        if (valueMeasurement!=null && n_anyos>0){
          setNumYearsProductivAveMonthly(new Integer(n_anyos));
          valueMeasurement=new Double(valueMeasurement.doubleValue()/n_anyos);
          setValueProductivAveMonthly(valueMeasurement);
        }
      }
    }

    /**
     * Nothing is set when getFirstYearExercise is null. In the first year this uses the monthly
     * average, so calculateMeasurementProductivAveMonthly must run first.
     */
    public void calculateMeasurementProductivAveDaily() throws SQLException {

      int n_anyos=0;
      Long fieldDateMeasurement=null;
      Object[] cObject=null;
      Double valueMeasurement=null;
      Calendar cCalendar=null;
      cCalendar=Calendar.getInstance();

      if (getFirstYearExercise()!=null){
        if (getFirstYearExercise().booleanValue()==true){
          if (getValueProductivAveMonthly()!=null){
            cCalendar.setTime(getDateReport());
            // The monthly average is spread over the days of the report month. An average of 310
            // in a 31-day month gives 10; February 2024 divides by 29.
            valueMeasurement=new Double(getValueProductivAveMonthly().doubleValue()/(double)cCalendar.getActualMaximum(cCalendar.DAY_OF_MONTH));
          }
        }
        else {
          //Obtenemos los datos históricos de producción
          obtainMeasurementProducHistDaily();

          if (getValueCaracTecAnyoIniElabProductiv()!=null &&
              getHYearWithValueProducHistDaily()!=null && getHYearWithValueProducHistDaily().size()>0){
            //Vemos cuántos años hay desde el de inicio de la producción al del informe
            cCalendar.setTime(getDateReport());
            n_anyos=cCalendar.get(Calendar.YEAR)-getValueCaracTecAnyoIniElabProductiv().get(Calendar.YEAR);

            // If the report year is not after the start year, no average and no year count are
            // stored.
            if (n_anyos>0){
              //Guardamos el número de años
              setNumYearsProductivAveDaily(new Integer(n_anyos));

              //Restamos el último año
              fieldDateMeasurement=new Long(cCalendar.get(Calendar.YEAR));

              cObject=getHYearWithValueProducHistDaily().values().toArray();
              // Each year's share is divided by the year count before being added. The result
              // equals (sum of all years minus the report year) / n_anyos.
              for (int j=0;j<cObject.length;j++){
                if (valueMeasurement==null){
                  valueMeasurement= new Double(((Double)cObject[j]).doubleValue()/n_anyos);
                }
                else {
                  valueMeasurement=new Double(valueMeasurement.doubleValue()+
                                              (((Double)cObject[j]).doubleValue()/n_anyos));
                }
              }

              if (valueMeasurement!=null &&
                  getHYearWithValueProducHistDaily().get(fieldDateMeasurement)!=null){
                valueMeasurement=new Double(valueMeasurement.doubleValue()-(((Double)getHYearWithValueProducHistDaily().get(fieldDateMeasurement)).doubleValue()/n_anyos));
              }
            }
          }
        }
        if (valueMeasurement!=null)
          setValueProductivAveDaily(valueMeasurement);
      }
    }

    public HashMap getHYearWithValueProductivMonthly() {
      return _hYearWithValueProductivMonthly;
    }

    public void setHYearWithValueProductivMonthly(HashMap hYearWithValueProductivMonthly) {
      _hYearWithValueProductivMonthly = hYearWithValueProductivMonthly;
    }

    public HashMap getHYearWithValueProducHistDaily() {
      return _hYearWithValueProducHistDaily;
    }

    public void setHYearWithValueProducHistDaily(HashMap hYearWithValueProducHistDaily) {
      _hYearWithValueProducHistDaily = hYearWithValueProducHistDaily;
    }

    public HashMap getHYearWithValueProducHistMonthly() {
      return _hYearWithValueProducHistMonthly;
    }

    public void setHYearWithValueProducHistMonthly(HashMap _hYearWithValueProducHistMonthly) {
      this._hYearWithValueProducHistMonthly = _hYearWithValueProducHistMonthly;
    }

    //Class which saves the values of the measurements and parameters of
    //an invaso

    public class Invaso {

      /**
       * A new object starts with its daily level marked as not yet calculated.
       */
      public Invaso(Long idInvaso) {

        setIdInvaso(idInvaso);
        setCalculatedMeasureCotaMedDia(false);
      }

      private Long getIdInvaso() {
        return _idInvaso;
      }

      private void setIdInvaso(Long idInvaso) {
        this._idInvaso = idInvaso;
      }

      public boolean getCalculatedMeasureCotaMedDia() {
        return _calculatedMeasureCotaMedDia;
      }

      private void setCalculatedMeasureCotaMedDia(boolean _calculatedMeasureCotaMedDia) {
        this._calculatedMeasureCotaMedDia = _calculatedMeasureCotaMedDia;
      }

      private Long getCodMeasureInvaHora24() {
        return _codMeasureInvaHora24;
      }

      private void setCodMeasureInvaHora24(Long _codMeasureInvaHora24) {
        this._codMeasureInvaHora24 = _codMeasureInvaHora24;
      }

      private Double getValueVarInvDateReport() {
        return _valueVarInvDateReport;
      }

      private void setValueVarInvDateReport(Double _valueVarInvDateReport) {
        this._valueVarInvDateReport = _valueVarInvDateReport;
      }

      private Double getValueQuotaAveDateReport() {
        return _valueQuotaAveDateReport;
      }

      private void setValueQuotaAveDateReport(Double _valueQuotaAveDateReport) {
        this._valueQuotaAveDateReport = _valueQuotaAveDateReport;
      }

      private Long getCodMeasureCotaMedHora() {
        return _codMeasureCotaMedHora;
      }

      private void setCodMeasureCotaMedHora(Long _codMeasureCotaMedHora) {
        this._codMeasureCotaMedHora = _codMeasureCotaMedHora;
      }

      public Long getCodMeasureCotaMedDia() {
        return _codMeasureCotaMedDia;
      }

      private void setCodMeasureCotaMedDia(Long codMeasureCotaMedDia) {
        this._codMeasureCotaMedDia = codMeasureCotaMedDia;
      }

      private Long _idInvaso = null;
      private boolean _calculatedMeasureCotaMedDia = false;
      private Long _codMeasureInvaHora24 = null;

      private Long _codMeasureCotaMedHora = null;
      private Long _codMeasureCotaMedDia = null;

      private Double _valueVarInvDateReport = null;
      private Double _valueQuotaAveDateReport = null;
    }

    //Class which saves the values of the measurements and parameters of
    //a group

    public class Group {

      public Group(Long idGroup) {

        setIdGroup(idGroup);
        // The count starts at 1, the same as the field's initial value.
        setNumDerivSupplyGroupForProdTotalGroupsDeriv(1);
      }

      private Long getIdGroup() {
        return _idGroup;
      }

      private void setIdGroup(Long idGroup) {
        this._idGroup = idGroup;
      }

      private Long getIdSecuencialInventarioGroup() {
        return _idSecuencialInventarioGroup;
      }

      private void setIdSecuencialInventarioGroup(Long _idSecuencialInventarioGroup) {
        this._idSecuencialInventarioGroup = _idSecuencialInventarioGroup;
      }

      private int getNumDerivSupplyGroupForProdTotalGroupsDeriv() {
        return _NUM_DERIV_SUPPLY_GROUP_FOR_PROD_TOTAL_GROUPS_DERIV;
      }

      private void setNumDerivSupplyGroupForProdTotalGroupsDeriv(int NUM_DERIV_SUPPLY_GROUP_FOR_PROD_TOTAL_GROUPS_DERIV) {
        this._NUM_DERIV_SUPPLY_GROUP_FOR_PROD_TOTAL_GROUPS_DERIV =
            NUM_DERIV_SUPPLY_GROUP_FOR_PROD_TOTAL_GROUPS_DERIV;
      }

      public Boolean getValueCaracTecFunctionIsIndefinite() {
        return _valueCaracTecFunctionIsIndefinite;
      }

      private void setValueCaracTecFunctionIsIndefinite(Boolean valueCaracTecFunctionIsIndefinite) {
        this._valueCaracTecFunctionIsIndefinite = valueCaracTecFunctionIsIndefinite;
      }

      private Long getCodMeasurePotMedCuartoHora() {
        return _codMeasurePotMedCuartoHora;
      }

      private void setCodMeasurePotMedCuartoHora(Long codMeasurePotMedCuartoHora) {
        this._codMeasurePotMedCuartoHora = codMeasurePotMedCuartoHora;
      }

      private Long getCodMeasureEnergiaCont() {
        return codMeasureEnergiaCont;
      }

      private void setCodMeasureEnergiaCont(Long loCodMeasureEnergiaCont) {
        this.codMeasureEnergiaCont = loCodMeasureEnergiaCont;
      }

      private Long getCodMeasureEnerPomp() {
        return codMeasureEnerPomp;
      }

      private void setCodMeasureEnerPomp(Long loCodMeasureEnerPomp) {
        this.codMeasureEnerPomp = loCodMeasureEnerPomp;
      }

      private Double getValueProducGroupDateReport() {
        return _valueProducGroupDateReport;
      }

      private void setValueProducGroupDateReport(Double _valueProducGroupDateReport) {
        this._valueProducGroupDateReport = _valueProducGroupDateReport;
      }

      private Double getValueConsumptionGroupDateReport() {
        return _valueConsumptionGroupDateReport;
      }

      private void setValueConsumptionGroupDateReport(Double _valueConsumptionGroupDateReport) {
        this._valueConsumptionGroupDateReport = _valueConsumptionGroupDateReport;
      }

      private Long _idGroup = null;
      private Long _idSecuencialInventarioGroup = null;
      private int _NUM_DERIV_SUPPLY_GROUP_FOR_PROD_TOTAL_GROUPS_DERIV = 1;
      private Boolean _valueCaracTecFunctionIsIndefinite = null;
      private Long _codMeasurePotMedCuartoHora = null;
      private Long codMeasureEnergiaCont = null;
      private Long codMeasureEnerPomp = null;

      private Double _valueProducGroupDateReport = null;
      private Double _valueConsumptionGroupDateReport = null;
    }

	}


	/*
	 * Derivation is a non-static inner class, so every Derivation instance is bound to an enclosing
	 * CenOpePadiEnelDataProductSection instance and cannot be created without one.
	 */





	/*
	 * CenOpePadiEnelDataProductSection: modela los Datos de Producción
	 * del PADI ENEL
	 */



	/*
	 * Gathers production and pumping-consumption data per derivation for a report. It holds the BDI
	 * request header and the report's start and end timestamps that every measure request uses.
	 */




}

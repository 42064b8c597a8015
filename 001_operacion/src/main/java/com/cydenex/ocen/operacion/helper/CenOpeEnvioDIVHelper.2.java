package com.cydenex.ocen.operacion.helper;

import com.cydenex.div.components.DESFtpCont.ComponenteContable;
import com.cydenex.div.components.DESFtpCont.Linea;
import com.cydenex.div.components.DESFtpCont.ObjectFactory;
import com.cydenex.div.wsclient.stub.request.Message;
import com.cydenex.div.wsclient.stub.request.User;
import com.cydenex.div.wsclient.stub.response.DIVResponse;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdmUbicacion;
import com.cydenex.ocen.operacion.domain.CenOpeDDNGSData;
import com.cydenex.ocen.operacion.persistence.CenopeIntDdOpe;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.util.PropertiesLoader;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.xml.bind.JAXBException;
import javax.xml.rpc.ServiceException;

public class CenOpeEnvioDIVHelper {

	/**
	 * Load errors bundle
	 * @return ResourceBundle instance
	 * @exception CenBusinessRuleException If it is not possible to get errors bundle
	 */
    public static ResourceBundle getErrorBundleBDI() throws CenBusinessRuleException {
		
		ResourceBundle					errorBundle = null;
		PropertiesLoader				propertiesLoader = null;
		Properties						prop = null;
		String							bundleClass = null;
		String							strLanguageCode = null;
		String							strCountryCode = null;
		
		propertiesLoader = PropertiesLoader.getInstance();
		// Load bundle properties
		prop = propertiesLoader.getProperties("ocen.bdi.bundle.properties");
		// The bundle base name comes from the BDI bundle properties, but the locale comes from the
		// processBG properties.
		bundleClass = "com.cydenex.ocen.util.bundle." + prop.getProperty("baseNameBundle");
		prop = propertiesLoader.getProperties("ocen.operacion.processBG.properties");
		strLanguageCode = prop.getProperty("language_code");
		strCountryCode = prop.getProperty("country_code");
		// new Locale throws NullPointerException if language_code or country_code is missing.
		// getBundle throws MissingResourceException if no bundle matches.
		errorBundle = ResourceBundle.getBundle(bundleClass, new Locale(strLanguageCode, strCountryCode));

		return errorBundle;
		
	}

    public static void fillHeader(CenRqHeaderData header, Connection conn, ResourceBundle errorBundle) {
		PropertiesLoader				propertiesLoader = null;
		Properties						prop = null;
		String							strLanguageCode = null;
		String							strCountryCode = null;
		String							strLoginName = null;
		String							strProfile = null;
		
		propertiesLoader = PropertiesLoader.getInstance();

		// Load processBG properties
		prop = propertiesLoader.getProperties("ocen.operacion.processBG.properties");
		
		strLanguageCode = prop.getProperty("language_code");
		strCountryCode = prop.getProperty("country_code");
		strLoginName = prop.getProperty("user_id");
		strProfile = prop.getProperty("profile_id");

    	isf.servlets.User user = new isf.servlets.User();
    	user.setName(strLoginName);
    	Language language = new Language();
    	language.setLanguageCode(strLanguageCode);
    	Country country = new Country();
    	country.setCountryCode(strCountryCode);
    	Profile profile = new Profile();
    	// Long.parseLong throws NumberFormatException if profile_id is missing or not numeric, and
    	// that happens before the header is touched.
    	profile.setId(Long.parseLong(strProfile));

		// The same connection and error bundle are stored on the header for later calls.
		header.setConn(conn);
		header.setErrBundle(errorBundle);
		header.setUser(user);
		header.setLanguage(language);
		header.setProfile(profile);
		header.setCountry(country);
    }	
    
	/**
	 * Forms set of Message in order to send them to DIV
	 * @param components Array of components (TipoElementoInventario, UnidadFuncional, CentroFuncional, BalanceInventario, ComponenteContable)
	 * @param idRefOrigen Array of unique keys for batch messages
	 * @param message Message object with data loaded
	 * @param lTypeEnvio Send type (0 monthly, otherwise hourly)
	 * @param tsFechaPeriodo Timestamp date
	 * @param strSistemaOrigen Source default system used by DIV
	 * @param strTypeMensual Send monthly type
	 * @param strTypeDiario Send hourly type
	 * @param strCompany Company used by DIV
	 * @param strUserEnvio User to send messages
	 * @exception CenBusinessRuleException
	 */
    public static void construyeMessage(Object[] components, String[] idRefOrigen, Message message, long lTypeEnvio, Timestamp tsFechaPeriodo, String strSistemaOrigen, String strTypeMensual, String strTypeDiario, String strCompany, String strUserEnvio) throws CenBusinessRuleException {

    	String[]					idCompMensaje = null;
        Calendar 					calFecha = Calendar.getInstance();	// current date
        Calendar 					calContable = Calendar.getInstance();	// accounting date
        Date						sqlDateCont = null;
		Date						sqlDate = new Date((new java.util.Date()).getTime());
		String						StrDate =  null;
		String						strYear =  null;
		String						strMonth =  null;
		String						strDay =  null;

        calFecha.setTime(sqlDate);
		StrDate = ""+calFecha.get(Calendar.YEAR);
		strYear = ""+calFecha.get(Calendar.YEAR);
		if ((calFecha.get(Calendar.MONTH)+1)<10) {
			StrDate += "/0" +(calFecha.get(Calendar.MONTH)+1);
			// For monthly sends the description takes Calendar.MONTH without the +1, so it names
			// the month before the current one; for other sends it names the current month. For
			// example, in March monthly gives "02" and hourly gives "03".
			if (lTypeEnvio == 0)
				strMonth = "0"+calFecha.get(Calendar.MONTH);
			else
				strMonth = "0"+(calFecha.get(Calendar.MONTH)+1);
		} else {
			StrDate += "/" +(calFecha.get(Calendar.MONTH)+1);
			if (lTypeEnvio == 0)
				strMonth = ""+calFecha.get(Calendar.MONTH);
			else
				strMonth = ""+(calFecha.get(Calendar.MONTH)+1);
		}
		
		if (calFecha.get(Calendar.DATE)<10) {
			StrDate += "/0" +calFecha.get(Calendar.DATE);
			strDay = "0" +calFecha.get(Calendar.DATE);
		} else {
			StrDate += "/" +calFecha.get(Calendar.DATE);
			strDay = ""+calFecha.get(Calendar.DATE);
		}
        // The description dates come from the system clock, while the accounting date at 174 comes
        // from tsFechaPeriodo.
        message.setFrom(strSistemaOrigen);
        if (lTypeEnvio == 0) {
            message.setType(strTypeMensual);	// constant DIV
            message.setDescription(strTypeMensual + strMonth + "/" + strYear);
        } else {
            message.setType(strTypeDiario);	// constant DIV
            message.setDescription(strTypeDiario + strDay + "/" + strMonth + "/" + strYear);
        }
        message.setCompany(strCompany);	// constant DIV
        
        // hours accounting date
        sqlDateCont = new Date(tsFechaPeriodo.getTime());
        calContable.setTime(sqlDateCont);
        message.setFecCont(calContable);
        
        message.setCorrection(false);

        message.setCompletesHecDiv(true);

        message.setUsuario(strUserEnvio);
        
		// No per-component message ids are passed; an empty array is used instead.
		idCompMensaje = new String[0];
		
        message.loadMessageComponents(components, idRefOrigen, idCompMensaje);
				
	}
    
    
    public static void setUpdatedEOH(CenRqHeaderData headerOPE, 
    								 CenRqHeaderData headerBDI, 
    								 Timestamp tsFechaSendPeriod,
    								 Timestamp tsFechaActual, 
    								 ObjectFactory DESFtpContFactory,
    								 boolean bSendPeriod,
    								 String strSistemaOrigen,
    								 String strTypeMensual,
    								 String strTypeDiario,
    								 String strCompany,
    								 String strUserEnvio,
    								 String strTipoContDespacho,
    								 String strDescHecContableEOH,
    								 String strIdEmpresa,
    								 String strIndicador, 
    								 String strIdUpEmpresa,
    								 String strIdUp, 
    								 String strIdConcepto,
    								 String strUrlDIV,
    								 User user) throws CenBusinessRuleException, BusinessRuleException, ParseException, JAXBException, ServiceException, MalformedURLException, RemoteException {

    	String							strActualPeriod = null;
    	String							strPeriod = null;
    	String							strFechaValor = null;
    	String							strValor = null;
    	String							strValorTotal = null;
    	Timestamp						tsFechaIni = null;		// initial date to get data
    	Timestamp						tsFechaFin = null;		// final date to get data

    	CenOpeDDNGSData					data = null;

    	CenBdiMeasureReadingsRequestData 	rqData = null;
    	List							lstMeasures = new ArrayList(5);
    	List							lMeasurements = null;
    	CenBdiMeasureReadingsValuesData	values = null;

    	boolean							booValueNotNull = false;							

    	double							dValue = 0;
    	double							dValueTotal = 0.0;							
    	CenopeIntDdOpe					pData = null;
    	List							lPeriodos = new ArrayList(5);
    	String							strSendPeriod = null;
    	Timestamp						tsFechaMed = null;
    	Date							dtFechaValor = null;
    	    	    	    	
        Linea 							linea = null;
        
        Message 	                    messageDiario = new Message();	// hourly messages
        Object[]					components = null;

        ComponenteContable 				DESFtpContComponenteUpdateEOH = null;
        
        String[]						idRefOrigen = null;	// Array of unique keys for hourly batch messages

        SimpleDateFormat			fmtTimestampFormat = new SimpleDateFormat("yyyyMM");
        
        
    	// The yyyyMM key of tsFechaActual is seeded first, so the loop below never sends the
    	// current period.
    	strActualPeriod = fmtTimestampFormat.format(tsFechaActual);  
    	lPeriodos.add(strActualPeriod);
    	
    	// The send period is excluded only when bSendPeriod is set and a date is given.
    	if (bSendPeriod && (tsFechaSendPeriod != null)) {
        	strSendPeriod = fmtTimestampFormat.format(tsFechaSendPeriod);  
        	lPeriodos.add(strSendPeriod);
    	}
    	
    	// The date window for getUpdatedData starts from tsFechaActual truncated to the day and
    	// then shifted by moveDate.
    	tsFechaIni = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFechaActual, "DD");
    	tsFechaIni = CenBdiDateFunctionsHelper.moveDate(tsFechaIni, 0, 0, -1, 0, 0, 0);
    	tsFechaFin = CenBdiDateFunctionsHelper.moveDate(tsFechaIni, 0, 0, 1, 0, 0, -1);
    	
		List<CenopeIntDdOpe>	listInd = getIndicadorValues(strIndicador, headerBDI);
		
		int	SIZE_IND_VALUES = listInd.size();
		
		// With no indicator values there are no measure codes to query, so nothing is sent to DIV.
		if (SIZE_IND_VALUES == 0) {
			return;
		}
		
    	// TRAER COD_MEDIDA DE BDI
    	long						lCodMedida = 0;
    	Hashtable					htCodMedidaIdUpDet = new Hashtable();
    	Hashtable					htCodMedidaIdUpDetFather = new Hashtable();
    	String 						strIdUpDet = null;
    	String 						strIdUpDetFather = null;
    	String 						strIdSecElem = null;
    	String 						strIdSecInv = null;
    	
    	Hashtable					hIdUpDetValue = new Hashtable();
    	Hashtable					hIdUpDetFatherValue = new Hashtable();
    	double						dValueIdUpDet = 0;
    	double						dValueIdUpDetFather = 0;	

    	Vector						vMedidas = null;
    	Vector						vUbicacion = null;
    	Vector						vIntDDOpe = null;
    	
    	List						lstIdUp = new ArrayList();
    	List						lstIdUpFather = new ArrayList();
    	
		String[]					listMed = new String[SIZE_IND_VALUES];
		for (int i=0; i<SIZE_IND_VALUES; i++) {
			pData = listInd.get(i);
			// listMed holds the measure codes as strings for getUpdatedData, in the same order as
			// listInd.
			listMed[i]= new Long(pData.getValor()).toString();
			lCodMedida = new Long(pData.getValor()).longValue(); 

			try {

	    		// Each measure code is resolved through measure, location, element and then an
	    		// operation row, always from the first row of each search. A missing row at any
	    		// step leaves strIdSecInv null, so that code gets no UP mapping and counts only
	    		// towards the overall total.
	    		vMedidas = CenbdmMedidas.search(headerOPE.getConn(), "COD_MEDIDA = " + lCodMedida, null);
	    		if ((vMedidas != null) && (!vMedidas.isEmpty())) {
	    			vUbicacion = CenbdmUbicacion.search(headerOPE.getConn(), "ID_UBICACION = " + ((CenbdmMedidas)vMedidas.get(0)).getIdUbicacion(), null);
	    			if ((vUbicacion != null) && (!vUbicacion.isEmpty())) {
	    				strIdSecElem = ((CenbdmUbicacion)vUbicacion.get(0)).getCodUbicacion();
	    				// The location code must parse as a long. A NumberFormatException here is
	    				// not caught by the SQLException handler below.
	    				strIdSecInv = String.valueOf(CenbdeElementos.read(headerOPE.getConn(), new Long(strIdSecElem).longValue()).getIdSecuencialInventario());
	    			} else strIdSecInv = null;
	    		} else strIdSecInv = null;
		    	
		    	strIdUpDet = null;
		    	strIdUpDetFather = null;

		    	if (strIdSecInv != null) {
					// Rows are ordered by INDICADOR, so the first row decides the UPs and send
					// flags.
					vIntDDOpe = CenopeIntDdOpe.search(headerOPE.getConn(),"VALOR = '"+strIdSecInv+"'", "INDICADOR");
	    			
					if (vIntDDOpe != null && !vIntDDOpe.isEmpty()) {
		    			strIdUpDet = ((CenopeIntDdOpe)vIntDDOpe.get(0)).getIdUpDet();
		    			strIdUpDetFather = ((CenopeIntDdOpe)vIntDDOpe.get(0)).getIdUpDetPadre();
		    			// A UP enters lstIdUp only when its send flag is set, and each UP appears
		    			// once. Sums at 397 are kept only for listed UPs.
		    			if (((CenopeIntDdOpe)vIntDDOpe.get(0)).getFlgEnviarDet()) {
			    			if ((strIdUpDet != null) && (!strIdUpDet.equals("")) && (!lstIdUp.contains(strIdUpDet)))
			    				lstIdUp.add(strIdUpDet);
		    			}
		    			if (((CenopeIntDdOpe)vIntDDOpe.get(0)).getFlgEnviarDetPadre()) {
			    			if ((strIdUpDetFather != null) && (!strIdUpDetFather.equals("")) && (!lstIdUpFather.contains(strIdUpDetFather)))
			    				lstIdUpFather.add(strIdUpDetFather);
		    			}
		    		}
		    	}
				
			} catch (SQLException e) {
				// Database failures are rethrown as business errors with code -100, using the
				// localized text from the header's error bundle.
				String KEY = "ErrorWhileOperatingDatabase";
				String MESSAGE = String_helper.format(headerOPE.getErrBundle().getString("ErrorWhileOperatingDatabase"), e.getMessage());
				throw new CenBusinessRuleException(-100, KEY, MESSAGE);
			}
			
			// Maps are keyed by Long measure code so they can be looked up later by
			// values.getMeasureCode(). Empty or null UPs are never stored.
			if ((strIdUpDet != null) && (!strIdUpDet.equals("")))
				htCodMedidaIdUpDet.put(new Long(lCodMedida), strIdUpDet);
			
			if ((strIdUpDetFather != null) && (!strIdUpDetFather.equals("")))
				htCodMedidaIdUpDetFather.put(new Long(lCodMedida), strIdUpDetFather);
		}
		
    	List list = getUpdatedData(listMed, tsFechaIni, tsFechaFin, strActualPeriod, headerBDI);
    	
		int	SIZE = list.size();
		
		// traer por cada dia
		
		for (int i=0; i<SIZE; i++) {
			data = (CenOpeDDNGSData)list.get(i);
	    	strPeriod = data.getPeriod();
	    	
	    	// Periods in lPeriodos are never sent. That covers the current period, the optional
	    	// send period, and any period already handled earlier in this loop, so each other
	    	// period yields at most one DIV message.
	    	if (!lPeriodos.contains(strPeriod)) {
	    		
	    		// The per-UP sums are rebuilt for every period so values never carry over from one
	    		// period's message into the next.
	    		hIdUpDetValue = new Hashtable();
	    		hIdUpDetFatherValue = new Hashtable();

	    		lPeriodos.add(strPeriod);

	    		tsFechaMed = data.getDateTs();
	    		
	    		booValueNotNull = false;
	    		dValueTotal = 0.0;
	    		
	    		dValue = 0;
	    		lstMeasures = new ArrayList(5);
	    		
	    		// The per-period window is built from the measurement date truncated to the month,
	    		// not from tsFechaActual.
	    		tsFechaIni = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFechaMed, "MM");
	        	tsFechaIni = CenBdiDateFunctionsHelper.moveDate(tsFechaIni, 0, 1, -1, 0, 0, 0);
	        	tsFechaFin = CenBdiDateFunctionsHelper.moveDate(tsFechaIni, 0, 0, 1, 0, 0, -1);

	    		
	    		try {
		    		// obtener valor para cada codMedida
			    	for (int j=0; j<SIZE_IND_VALUES; j++) {
			    		lCodMedida = ((CenopeIntDdOpe)listInd.get(j)).getValor();
			    		
			    		rqData = getMeasureData(lCodMedida, tsFechaIni, tsFechaFin, headerOPE);
			    		lstMeasures.add(rqData);
			    	}
				    	
					// traer de BDI dado lstMeasures
					// recorrer resultado
		    		int MEASURES_SIZE = lstMeasures.size();

		    		if (MEASURES_SIZE > 0) {
		
				    	lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(headerBDI, (ArrayList)lstMeasures);		    		
		
		    			int	MEASUREMENTS_SIZE = lMeasurements.size();
		    			for (int  j = 0; j < MEASUREMENTS_SIZE; j++) {
		    				values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(j);
		    				
		    				// Only non-null readings stamped exactly at tsFechaIni are added;
		    				// other readings in the window are ignored. If none qualify,
		    				// booValueNotNull stays false and no message is sent for this period.
		    				if (!values.getValueIsNull() && (values.getMeasureDate().equals(tsFechaIni))) {
		    					booValueNotNull = true;
		    					
		    					// dValue sums every qualifying reading, whether or not its code
		    					// maps to a UP.
		    					dValue += values.getValue();
		    					
		    					strIdUpDet = (String)htCodMedidaIdUpDet.get(new Long(values.getMeasureCode()));
			    				if ((strIdUpDet != null) && (!strIdUpDet.equals("")) && (lstIdUp.contains(strIdUpDet))) {
			    					dValueIdUpDet = 0.0;
									// Removing and re-putting the entry simply accumulates the
									// running total per detail UP.
									if (hIdUpDetValue.containsKey(strIdUpDet)) {
				    					dValueIdUpDet = (Double)hIdUpDetValue.get(strIdUpDet);
										hIdUpDetValue.remove(strIdUpDet);
									}
									hIdUpDetValue.put(strIdUpDet, new Double(dValueIdUpDet+values.getValue()));
			    				}
					
			    				strIdUpDetFather = (String)htCodMedidaIdUpDetFather.get(new Long(values.getMeasureCode()));
			    				if ((strIdUpDetFather != null) && (!strIdUpDetFather.equals("")) && (lstIdUpFather.contains(strIdUpDetFather))) {
			    					dValueIdUpDetFather = 0.0;
									// The same accumulation is done per parent UP.
									if (hIdUpDetFatherValue.containsKey(strIdUpDetFather)) {
										dValueIdUpDetFather = (Double)hIdUpDetFatherValue.get(strIdUpDetFather);
										hIdUpDetFatherValue.remove(strIdUpDetFather);
									}
									hIdUpDetFatherValue.put(strIdUpDetFather, new Double(dValueIdUpDetFather+values.getValue()));
			    				}
		
		    				}
		    			}
		    		}
	    		} catch (SQLException e) {
	    			String KEY = "ErrorWhileOperatingDatabase";
	    			String MESSAGE = String_helper.format(headerBDI.getErrBundle().getString("ErrorWhileOperatingDatabase"), e.getMessage());
	    			throw new CenBusinessRuleException(-100, KEY, MESSAGE);
	    		}
				
		    	if (booValueNotNull) {
		    		// Formatting to yyyyMMdd and parsing back drops the time of tsFechaActual, so
		    		// fechaValor is midnight of that day. The yyyyMM formatter is no longer needed
		    		// at this point.
		    		fmtTimestampFormat = new SimpleDateFormat("yyyyMMdd");
		        	strFechaValor = fmtTimestampFormat.format(tsFechaActual);
		
	                dtFechaValor = new Date(fmtTimestampFormat.parse(strFechaValor).getTime());
		    		
					// Components
					strValor = getFormatValue(dValue, headerOPE);
					// Line values use a comma as the decimal separator, so any '.' from
					// getFormatValue becomes ','.
					strValor = strValor.replace('.', ',');	
					// dValueTotal is reset for each period and added once, so it equals dValue for
					// this message.
					dValueTotal += dValue;
										
					messageDiario = new Message();
	
	                // accounting component
	            	DESFtpContComponenteUpdateEOH = DESFtpContFactory.createComponenteContable();
	            	DESFtpContComponenteUpdateEOH.setTipo(strTipoContDespacho); // constant DIV
	            	DESFtpContComponenteUpdateEOH.setSistema(strSistemaOrigen);
	            	DESFtpContComponenteUpdateEOH.setDescHecho(strDescHecContableEOH);
	            	DESFtpContComponenteUpdateEOH.setUnidadDiv("Hora");
	            	
	            	String[]	 idIndicador = new String[]{"IM"};
	            	
					// añadir líneas
	            	Enumeration		keysIdUpDet = hIdUpDetValue.keys();
	            	while (keysIdUpDet.hasMoreElements()) {
	            		strIdUpDet = (String)keysIdUpDet.nextElement();
	            		dValueIdUpDet = (Double)hIdUpDetValue.get(strIdUpDet);
	            		addLineComponent(headerOPE,				// currently valid header 
	    					DESFtpContComponenteUpdateEOH,		// component to which add the line
	    					DESFtpContFactory,	// factory to create the line
	    					dValueIdUpDet,				// value to set in line
	    					strPeriod,			// period
	    					strIdUpDet,					// idUP
	    					strIdEmpresa,				// idEmpresa
	    					"",					// idMoneda (empty string no data)
	    					strIdConcepto,				// idConcepto
	    					idIndicador,				// idIndicador
	    					"OPE",			// idInforme
	    					"hora",				// idUnidad
	    					"",					// idMagnitud
	    					"1",				// agnoEstructura
	    					dtFechaValor);		// fechaValor
	            	}

	            	// One line is added per parent UP, carrying that UP's own sum.
	            	Enumeration		keysIdUpDetFather = hIdUpDetFatherValue.keys();
	            	while (keysIdUpDetFather.hasMoreElements()) {
	            		strIdUpDetFather = (String)keysIdUpDetFather.nextElement();
	            		dValueIdUpDetFather = (Double)hIdUpDetFatherValue.get(strIdUpDetFather);
	            		addLineComponent(headerOPE,				// currently valid header 
	    					DESFtpContComponenteUpdateEOH,		// component to which add the line
	    					DESFtpContFactory,	// factory to create the line
	    					dValueIdUpDetFather,				// value to set in line
	    					strPeriod,			// period
	    					strIdUpDetFather,					// idUP
	    					strIdEmpresa,				// idEmpresa
	    					"",					// idMoneda (empty string no data)
	    					strIdConcepto,				// idConcepto
	    					idIndicador,				// idIndicador
	    					"OPE",			// idInforme
	    					"hora",				// idUnidad
	    					"",					// idMagnitud
	    					"1",				// agnoEstructura
	    					dtFechaValor);		// fechaValor
	            	}
	
			    	// The strIdUp line carries the full dValue for the period.
			    	linea = DESFtpContFactory.createLinea();
			    	linea.setIdPeriodo(strPeriod);
			    	linea.setIdUP(strIdUp);
			    	linea.setIdEmpresa(strIdEmpresa);
			    	linea.setIdMoneda("");
			    	linea.setIdConcepto(strIdConcepto);
			    	linea.setIdIndicador("IM");
			    	linea.setIdInforme("OPE");
			    	linea.setIdUnidad("hora");
			    	linea.setIdMagnitud("");
			    	linea.setValor(strValor);
			    	linea.setAgnoEstructura("1");
			    	linea.setFechaValor(dtFechaValor);
			
				    DESFtpContComponenteUpdateEOH.getLinea().add(linea);
	
			
			    	// company line
			    	linea = DESFtpContFactory.createLinea();
			    	linea.setIdPeriodo(strPeriod);
			    	linea.setIdUP(strIdUpEmpresa);
			    	linea.setIdEmpresa(strIdEmpresa);
			    	linea.setIdMoneda("");
			    	linea.setIdConcepto(strIdConcepto);
			    	linea.setIdIndicador("IM");
			    	linea.setIdInforme("OPE");
			    	linea.setIdUnidad("hora");
			    	linea.setIdMagnitud("");
			    	linea.setValor(strValor);
			    	linea.setAgnoEstructura("1");
			    	linea.setFechaValor(dtFechaValor);
			    	
			    	DESFtpContComponenteUpdateEOH.getLinea().add(linea);

			    	strValorTotal = getFormatValue(dValueTotal, headerOPE);
			    	DESFtpContComponenteUpdateEOH.setImpTotalCont(strValorTotal);
	                
			    	// fill messages and info need it to envolve messages
			    	components = new Object[1];
			    	
			    	idRefOrigen = new String[1];
			    	
			    	components[0] = DESFtpContComponenteUpdateEOH;
			    	// Each message gets its own reference built from the OCEN_DIE prefix plus a
			    	// key from getClaveUnicaDIV.
			    	idRefOrigen[0] = "OCEN_DIE" + getClaveUnicaDIV(headerOPE);
		
			    	// Type 1 selects the hourly message type, and tsFechaMed becomes the
			    	// accounting date.
			    	construyeMessage(components, idRefOrigen, messageDiario, 1, tsFechaMed, strSistemaOrigen, strTypeMensual, strTypeDiario, strCompany, strUserEnvio);
			    	
			    	// DIV is called once per new period, and each response is handled before the
			    	// next period is processed.
			    	DIVResponse divResponseDiario = llamarADIV(messageDiario, strUrlDIV, user);
		    		setResponseDIV(divResponseDiario, headerOPE, 1);
		    	}
	    	}	// if diff period date
		} // for DDNGS
		
    }
    
    
    public static boolean setPotAndDispTec(CenRqHeaderData header, String strIdTipoResto, String strIdTipoRestoPercent, String strIdEmpresa, String strIndicador, String strIdUp, String strIdConcepto, Timestamp tsFechaPeriodo, Timestamp tsFechaActual, ComponenteContable DESFtpContComponente, ObjectFactory DESFtpContFactory,boolean aplicarPorcParticip, boolean calcularPot, boolean calcularEneIndisp, Hashtable htEneIndispIdSecInv, Hashtable htEneIndispIdUP, Hashtable htEneIndispIdUPDet, Hashtable htEneIndispIdUPDetFather) throws CenBusinessRuleException, JAXBException {
    	// This overload passes null in the argument slot after strIdEmpresa and forwards
    	// everything else unchanged.
    	return setPotAndDispTec(header, strIdTipoResto, strIdTipoRestoPercent, strIdEmpresa, null, strIndicador, strIdUp, strIdConcepto, tsFechaPeriodo, tsFechaActual, DESFtpContComponente, DESFtpContFactory, aplicarPorcParticip, calcularPot, calcularEneIndisp, htEneIndispIdSecInv, htEneIndispIdUP, htEneIndispIdUPDet, htEneIndispIdUPDetFather);
    }
}

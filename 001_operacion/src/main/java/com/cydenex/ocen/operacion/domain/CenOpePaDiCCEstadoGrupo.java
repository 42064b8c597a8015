package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCEstadoGrupoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCEstadoGrupoResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCRequest;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.ResultDOMImpl;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * 
 * Obtiene el estado de un grupo térmico.
 * 
 */
public class CenOpePaDiCCEstadoGrupo {
	
	/**
	 * Method code passed to findCodParamMedidas to select the measures configured for this
	 * operation.
	 */
	private final String _GROUP_STATE = "10"; // Código método
	private static final int _NUMBER_MEASURES = 1; // Número mínimo de medidas configuradas	
	private static final String _POW_AVAIL_GT = "POT_DISP_TG"; // Código de medida de la potencia disponible de la turbina de gas.	
	private static final String _POW_AVAIL_ST = "POT_DISP_TV"; // Código de medida de la potencia disponible de la turbina de vapor.	
	/**
	 * The ON codes of the steam turbine status measure, compared in storeSteamTurbine.
	 */
	private static final long _VALUE_ON_1 = 76; //L,Valor On de medida de estado.	
	private static final long _VALUE_ON_2 = 68; //D,Valor On de medida de estado.	
	private static final long _VALUE_ON_3 = 60; //<,Valor On de medida de estado.	
	private static final long _VALUE_ON_4 = 11; //Control protección genérica, Valor On de medida de estado.
	private static final long _VALUE_OFF_1 = 77; // Valor Off de medida de estado.	
	private static final long _VALUE_OFF_2 = 72; // Valor Off de medida de estado.	
	private static final long _VALUE_OFF_3 = 61; // Valor Off de medida de estado.
	private static final String _GT = "TG"; // Turbina de gas.
	private static final String _ST = "TV"; // Turbina de vapor.
	private static final String _CONNECT = "ACOPLADO"; // Estado Turbina Acoplada.
	private static final String _DISCONNECT = "DESACOPLADO"; // Estado Turbina Desacoplada.
	private final String _ERROR_BBDD = "ErrorWhileOperatingDataBase";
	private final String _ERROR_FORMATO_XML = "InvalidXMLFormat";
	
	private static Log _logInstance = Log.getInstance(); // Logger
	/**
	 * Initial capacity only. The vectors and tables grow as needed.
	 */
	private static final int _INITIAL_SIZE = 10; // VECTORES - Tamaño inicial
	/**
	 * Set for each request in getRequestData.
	 */
	private Timestamp _tsFecHorRef = null;
	
	/**
	 * Datos del estado de un grupo.
	 * 
	 */
	public class CenOpePaDiCCInfoGroupState {
		
		/**
		 * Fields stay at "" and 0 when the matching measure gives no data.
		 */
		String sCodGroup = "";
		String sGroup = "";
		String sTurbineType = "";
		String sTurbineState = "";
		double dPow = 0; 	
		
		/**
		 * Establece el código de un grupo térmico.
		 * @param sValue Código.
		 */
		private void setCodGroup(String sValue) {
			sCodGroup = sValue;
		}
		
		/**
		 * Establece la descripción de un grupo térmico.
		 * @param sValue Descripción.
		 */
		private void setGroup(String sValue) {
			sGroup = sValue;
		}
		
		/**
		 * Establece el tipo de turbina..
		 * @param sValue Tipo de turbina.
		 */
		private void setTurbineType(String sValue) {
			sTurbineType = sValue;
		}
		
		/**
		 * Establece el estado de la turbina.
		 * @param sValue Estado de la turbina.
		 */
		private void setTurbineState(String sValue) {
			sTurbineState = sValue;
		}

		/**
		 * Establece la potencia de un grupo térmico.
		 * @param dValue Potencia.
		 */
		private void setPow(double dValue) {
			dPow = dValue;
		}

		public String getCodGroup() {
			return sCodGroup;
		}

		public String getGroup() {
			return sGroup;
		}

		public String getTurbineType() {
			return sTurbineType;
		}

		public String getTurbineState() {
			return sTurbineState;
		}

		public double getPow() {
			return dPow;
		}
	}
	
	/**
	 * Datos acumulados del estado de un grupo.
	 * 
	 */
	public class CenOpePaDiCCInfoGroupStateAccumulated {
		
		String sGroup = "";
		/**
		 * Holds the sum of the TG and TV values returned for the group.
		 */
		double dPowerAccumulated = 0; 	
		
		/**
		 * Establece la descripción de un grupo térmico.
		 * @param sValue Descripción.
		 */
		private void setGroup(String sValue) {
			sGroup = sValue;
		}
		
		/**
		 * Establece el valor de potencia acumulado de un grupo.
		 * @param dValue Valor de potencia acumulado.
		 */
		private void setPowerAccumulated(double dValue) {
			dPowerAccumulated = dValue;
		}

		public String getGroup() {
			return sGroup;
		}

		public double getPowerAccumulated() {
			return dPowerAccumulated;
		}
	}

	/**
	 * Devuelve el resultado obtenido en formato XML.
	 * @param vDatos Datos procedentes de la búsqueda.
	 * @return Resultado en formato XML.
	 * @throws InvalidResult Error en el formato del resultado.
	 */
	private ResultDOMImpl getXMLResult(List vDatos)  throws InvalidResult {
		
        // Builds one XML row per turbine entry and one accumulated row per group, in the order
        // they were collected.
        int iSizeDatos = 0;
        List vDataGroup = new Vector(_INITIAL_SIZE);
        List vAccumDataGroup = new Vector(_INITIAL_SIZE);
        CenOpePaDiCCEstadoGrupoResultDOMImpl rs = new CenOpePaDiCCEstadoGrupoResultDOMImpl();  
        ICenOpePaDiCCEstadoGrupoResult.RegList    lList = new ICenOpePaDiCCEstadoGrupoResult.RegList();
        ICenOpePaDiCCEstadoGrupoResult.RegList.Reg register = null;
        ICenOpePaDiCCEstadoGrupoResult.RegAcumulado    lListAccum = new ICenOpePaDiCCEstadoGrupoResult.RegAcumulado();
        ICenOpePaDiCCEstadoGrupoResult.RegAcumulado.Reg registerAccum = null;
        CenOpePaDiCCInfoGroupState refData = null;
        CenOpePaDiCCInfoGroupStateAccumulated refAccumData = null;
        
		iSizeDatos = vDatos.size();
		// vDatos is expected to hold the two vectors built by obtainGroupState, rows first and
		// accumulated second. An empty list returns a result with neither list set.
		if (iSizeDatos > 0) {
			vDataGroup = (Vector)vDatos.get(0);
			vAccumDataGroup = (Vector)vDatos.get(1);
			// The counter is reused for each of the two lists.
			iSizeDatos = vDataGroup.size();
			for (int i = 0; i < iSizeDatos; i++) {
				
				refData = (CenOpePaDiCCInfoGroupState)vDataGroup.get(i); 
	            register = new ICenOpePaDiCCEstadoGrupoResult.RegList.Reg();
				register.setCodGrupo(refData.getCodGroup());
				register.setGrupo(refData.getGroup());
				register.setTurbina(refData.getTurbineType());
				register.setEstado(refData.getTurbineState());
				
	            lList.addReg(register);				
			}//End of for (int i=0...
			
			// The row list is set even when it is empty.
			rs.setRegList(lList);        
		     
			iSizeDatos = vAccumDataGroup.size();
			for (int i = 0; i < iSizeDatos; i++) {
				
				refAccumData = (CenOpePaDiCCInfoGroupStateAccumulated)vAccumDataGroup.get(i); 
				registerAccum = new ICenOpePaDiCCEstadoGrupoResult.RegAcumulado.Reg();
				registerAccum.setGrupo(refAccumData.getGroup());
				registerAccum.setPotencia(refAccumData.getPowerAccumulated());
				
				lListAccum.addReg(registerAccum);				
			}//End of for (int i=0...
			rs.setRegAcumulado(lListAccum);
		}
		
		return rs;
	} //Fin de getXMLResult(List vDatos)
		
	/**
	 * 
	 * Obtiene el estado de un grupo.
	 * @param rq Request recibido
	 * @param conn Connection actual
	 * @param errorBundle ResourceBundle Unidad que agrupa los ficheros .properties de errores
	 * @return isf.servlets.ResultDOMImpl resultado del XML
	 * @throws isf.servlets.InvalidResult Error si el resultado es incorrecto.
	 * @throws isf.servlets.InvalidRequest Error si la petición es incorrecta.
	 * @throws isf.servlets.InvalidValueFormatException Error si el formato del valor es incorrecto.
	 * @throws isf.servlets.MissingMandatoryFieldException Error si faltan campos.
	 * @throws java.sql.SQLException Error al operar con la base de datos.
	 * @throws isf.servlets.BusinessRuleException Excepción de regla de negocio
	 * @throws isf.util.GcqsQuerySystemException Error al operar con la base de datos.
	 * @throws isf.persistence.GcgcCorruptedRegisterException Error al operar con la base de datos.
	 */
	public ResultDOMImpl getGroupState(Request rq, Connection conn, ResourceBundle errorBundle) throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, 
			SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
		
        ResultDOMImpl rs =  new ResultDOMImpl();
        rs.setUser(rq.getUser());
        
        try {  	
            List refData = new Vector(_INITIAL_SIZE);        
            refData = obtainGroupState(rq, conn, errorBundle);
            
            rs = getXMLResult(refData);	            
        }
        catch (InvalidResult e) {  
			// Each checked exception is logged and rethrown as a BusinessRuleException with code
			// -100 and a localized message. errorBundle must be a CenOpeResourceBundle, or the
			// cast throws ClassCastException. GcgcCorruptedRegisterException is not caught and
			// propagates unchanged.
			showException(e);
			Object[] errores = {new Integer(1)};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(_ERROR_FORMATO_XML, errores), -100L);          
        }
		catch (InvalidRequest e) {
			showException(e);
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100L);		
		} catch (SQLException e) {
			Object[] errores = {e.toString()};
			showException(e);
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(_ERROR_BBDD, errores), -100L);		
			
		} catch (InvalidValueFormatException e) {
			showException(e);
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100L);	
		}
		catch (MissingMandatoryFieldException e) {
			showException(e);
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100L);	
		}
		catch (GcqsQuerySystemException e) {
			Object[] errores = {e.toString()};
			showException(e);
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(_ERROR_BBDD, errores), -100L);	
		}
		catch (BusinessRuleException e) {    		
    		showException(e);
    		// A business rule error is logged and rethrown unchanged.
    		throw e;
    	}    	
        return rs;
        
	}//Fin getGroupState	
	
	/**
	 * 
	 * Realiza la consulta para obtener el estado de un grupo.
	 * Se accede al repositorio BDI para proporcionar el valor de las medidas solicitadas.
	 * 
	 * @param rq Request recibido
	 * @param conn Connection actual
	 * @param errorBundle ResourceBundle Unidad que agrupa los ficheros .properties de errores
	 * @return Vector con todos los registros, resultado de la consulta
	 * @throws isf.servlets.InvalidResult Error si el resultado es incorrecto.
	 * @throws isf.servlets.InvalidRequest Error si la petición es incorrecta.
	 * @throws isf.servlets.InvalidValueFormatException Error si el formato del valor es incorrecto.
	 * @throws isf.servlets.MissingMandatoryFieldException Error si faltan campos.
	 * @throws java.sql.SQLException Error al operar con la base de datos.
	 * @throws isf.servlets.BusinessRuleException Excepción de regla de negocio
	 * @throws isf.util.GcqsQuerySystemException Error al operar con la base de datos.
	 * @throws isf.persistence.GcgcCorruptedRegisterException Error al operar con la base de datos.
	 */
	public Vector obtainGroupState(Request rq, Connection conn, ResourceBundle errorBundle) throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
		 
    	List vGroupStateData = new Vector(_INITIAL_SIZE);
    	List vGroupStateDataAccumulated = new Vector(_INITIAL_SIZE);
    	List vResult = new Vector(_INITIAL_SIZE);
    	String sCodGroup = "";
        String sCodPeriodHourly = "";
        String sCodPeriodSecondly = "";
        List lstMeasuresRequest = new ArrayList(_INITIAL_SIZE); // Conjunto de medidas de TG a procesar
        List lstMeasuresTVRequest = new ArrayList(_INITIAL_SIZE); // Conjunto de medidas de TV a procesar        
        List alMeasures = null;
        Hashtable htCodMeasures =  new Hashtable(_INITIAL_SIZE); // Conjunto de medidas a leer
        List vGrupos = new Vector(_INITIAL_SIZE);
        Hashtable htCodGroup = new Hashtable(_INITIAL_SIZE); // Descripción de grupos termicos
        Hashtable htValueMeasure = new Hashtable(_INITIAL_SIZE); // Valor de medidas
        int iNumGrupos = 0;
        String sCodCentral = "";
    	CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, _logInstance);
		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		
		bdiHeader.setConn(header.getConn());
		bdiHeader.setUser(header.getUser());
		bdiHeader.setLanguage(header.getLanguage());
		bdiHeader.setProfile(header.getProfile());
		bdiHeader.setCountry(header.getCountry());
		// Both periodicities are resolved once per request, before any group is processed.
		sCodPeriodHourly = getPeriodicity(header, CenOpePaDiCCHelper._lCodPerHour);
		sCodPeriodSecondly = getPeriodicity(header, CenOpePaDiCCHelper._lCodPerSeconds);
		
		// Extrae datos del request
		sCodCentral = getRequestData(rq, htCodGroup, vGrupos); 
		Log.getInstance().trace("sCodCentral: " + sCodCentral);
		iNumGrupos = vGrupos.size();
			for (int j = 0; j < iNumGrupos; j++) {
				
				// vGrupos holds Long codes. Their decimal text is used for the group comparisons
				// and for the measure lookups.
				sCodGroup = vGrupos.get(j).toString();
				// Para los grupos I y II de Sabon no se leen medidas de TG
				if (!sCodGroup.equals(CenOpeShared.getOpePadiSabonGroupICode())
						&& !sCodGroup.equals(CenOpeShared.getOpePadiSabonGroupIICode())) {
				
					// Recoge información para obtener las medidas de TG
					Log.getInstance().trace("Obtiene medidas de TG");
					// TG measures are looked up with the hourly periodicity and TV measures with
					// the per-second one. Both lookups fill the same htCodMeasures, so
					// handleMeasures sees the names from both.
					getCodParamMeasures(header, sCodCentral, sCodGroup, sCodPeriodHourly, 
							htCodMeasures, lstMeasuresRequest);
				}
				// Recoge información para obtener las medidas de TV
				Log.getInstance().trace("Obtiene medidas de TV");
				getCodParamMeasures(header, sCodCentral, sCodGroup, sCodPeriodSecondly, 
						htCodMeasures, lstMeasuresTVRequest);				
				
				
				alMeasures = new ArrayList(_INITIAL_SIZE);
	
				// Extrae información para obtener el valor de todas las medidas y lo almacena en una tabla
				Log.getInstance().trace("CenOpePaDiCCEstadoGrupo - " + bdiHeader.getUser()); 
				// Only the TG requests go to the BDI reader, and their values are stored as Double
				// by storeData. The TV requests are read separately below.
				alMeasures = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, (ArrayList)lstMeasuresRequest);
				// Both readers write into the same htValueMeasure, keyed by measure code.
				// storeData runs first, so if a code were returned by both, the TV read that
				// follows would replace the TG entry.
				storeData(alMeasures, htValueMeasure);
				
				// Extrae información para obtener el valor de todas las medidas y lo almacena en una tabla
				Log.getInstance().trace("CenOpePaDiCCEstadoGrupo - " + bdiHeader.getUser());
				CenOpePaDiCCHelper.getMeasurementReadings(header, (ArrayList)lstMeasuresTVRequest, htValueMeasure);
				// Se cumplen las Reglas de Negocio
				handleMeasures(sCodGroup, htCodMeasures, htValueMeasure, vGroupStateData, htCodGroup, vGroupStateDataAccumulated);
			    // Se reestablecen todos los datos
				resetData(lstMeasuresRequest, htCodMeasures, htValueMeasure, alMeasures);
			} //End of for(int j=0
		// The result shape is fixed: index 0 holds the per-turbine rows and index 1 the per-group
		// accumulated rows. getXMLResult reads them in this order.
		vResult.add(vGroupStateData);
		vResult.add(vGroupStateDataAccumulated);
    	return (Vector)vResult;		
	} //Fin obtainGroupState
	
	/**
	 * 
	 * Obtiene los datos del mensaje de entrada.
	 * 
	 * @param rq Request.
	 * @param htCodGroup Descripción de grupos.
	 * @param vGrupos Códigos de los grupos solicitados.
	 * @return String Código de central (getCodCentral)
	 * @throws isf.servlets.MissingMandatoryFieldException : Error si faltan datos obligatorios
	 * @throws isf.servlets.InvalidValueFormatException : Error si los datos de entrada están mal formados.
	 * @throws isf.servlets.InvalidRequest : Error en si el command no es el esperado.
	 */
	private String getRequestData(Request rq, Hashtable htCodGroup, List vGrupos) throws InvalidRequest, MissingMandatoryFieldException, InvalidValueFormatException {
		
		String sCodCentral = "";
		String sGroupDes = "";
		Long lCodigoGrupo = null;
		int iNumGrupos = 0;
		
		// The request must be a CenOpePaDiCCRequestDOMImpl, or this cast throws
		// ClassCastException.
		CenOpePaDiCCRequestDOMImpl paDiCCGeneralRq = (CenOpePaDiCCRequestDOMImpl)rq;
		
		// Se controlan campos requeridos
		paDiCCGeneralRq.validateMandatoryFields();
		// This runs after validateMandatoryFields, so the date, plant code and groups are expected
		// to be present. The date is kept in an instance field, so an instance holds the state of
		// one request at a time.
		_tsFecHorRef = new Timestamp(paDiCCGeneralRq.getFecha().getTime());
		sCodCentral = paDiCCGeneralRq.getCodCentral();		
		ICenOpePaDiCCRequest.Grupos refGrupos = paDiCCGeneralRq.getGrupos();
		iNumGrupos = refGrupos.getGrupoCount(); 
		
		for (int i = 0; i < iNumGrupos; i++) {
			
			ICenOpePaDiCCRequest.Grupos.Grupo refGrupo = refGrupos.getGrupo(i);
			lCodigoGrupo = new Long(refGrupo.getCodigo());
			sGroupDes = refGrupo.getDescripcion();
			_logInstance.trace(lCodigoGrupo + " -> " + sGroupDes);
			// For a duplicated group code, htCodGroup keeps the last description, while vGrupos
			// keeps every occurrence and the group is processed once per occurrence.
			htCodGroup.put(lCodigoGrupo, sGroupDes);
			vGrupos.add(lCodigoGrupo);
			
		} //End of for(int i = 0;...	
		return sCodCentral;		
	}
	
	/**
	 * 
	 * Devuelve la periodicidad
	 * @param header Datos generales
	 * @param _lCodPeriod Periodo de tiempo
	 * @return String Código del periodo
	 * @throws java.sql.SQLException Error al operar con la base de datos.
	 * @throws isf.servlets.BusinessRuleException Excepción de regla de negocio.
	 */
	private static String getPeriodicity(CenOpeRqHeaderData header, long _lCodPeriod) throws SQLException, BusinessRuleException {
		
		String sCodPeriodo = "";
		CenbdtRefCodParam refCodParam = new CenbdtRefCodParam();
		
		refCodParam = CenbdtRefCodParam.read(header.getConn(), _lCodPeriod);
		sCodPeriodo = refCodParam.getCodigo();
		
		// A parameter without a code cannot select readings, so CodPeriodoNotFound is raised.
		if(sCodPeriodo == null)
			throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("CodPeriodoNotFound"), -100L);
		
		return sCodPeriodo;
	}
	
	/**
	 * Obtiene los códigos de parámetro de todas las medidas por concepto. Guarda los nombres de los 
	 * conceptos con su código correspondiente en una tabla.
	 * 
	 * @param header Información general de la consulta.
	 * @param sCodCentral Código de central.
	 * @param sCodGroup Código de grupo.
	 * @param sCodPeriod Código de período.
	 * @param htCodMeasures Nombres de las medidas con su código correspondiente.
	 * @param lstMeasuresRequest Lista de medidas a procesar.
	 * @throws java.sql.SQLException Error al operar con la base de datos.
	 * @throws isf.servlets.BusinessRuleException Excepción de regla de negocio
	 * @throws isf.persistence.GcgcCorruptedRegisterException Error al operar con la base de datos.
	 * @throws isf.util.GcqsQuerySystemException Error al operar con la base de datos.
	 */
	private void getCodParamMeasures(CenOpeRqHeaderData header, String sCodCentral, String sCodGroup, String sCodPeriod, Hashtable htCodMeasures, List lstMeasuresRequest) throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException {
	
		int intSize=0;
		long lCodMed = 0;
		List vecListCodMeas = new Vector(_INITIAL_SIZE);
		CenBdiMeasureReadingsRequestData data = null;
	
		// Obtiene los códigos de las medidas configuradas
		CenOpePaDiCCHelper.findCodParamMedidas(header, _GROUP_STATE, sCodCentral, sCodGroup, sCodPeriod, (Vector)vecListCodMeas, htCodMeasures);
	
		//Si se encuentra al menos una medida, se recorre cada una de ellas para realizar las llamadas necesarias al proceso de lectura de medidas
		intSize = vecListCodMeas.size();
		for(int a = 0; a < intSize; a++){
			Log.getInstance().trace(String.valueOf(((Long)(vecListCodMeas.get(a))).longValue()));
		}
		// At least _NUMBER_MEASURES (1) configured measure is required, otherwise
		// MeasurementsNotConfig is thrown. Each code adds one request to lstMeasuresRequest, so
		// the list grows across calls until it is cleared.
		if(intSize >= _NUMBER_MEASURES){
			for(int i = 0; i < intSize; i++){
				lCodMed = ((Long)vecListCodMeas.get(i)).longValue();
				data = new CenBdiMeasureReadingsRequestData();
				// A new request object is created per code because the list keeps references to
				// the objects.
				prepareMeasuresToRead(data, lCodMed, (ArrayList)lstMeasuresRequest);				
		    }
		} else{
			throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementsNotConfig"), -100L);	
		}
	}
	
	/**
	 * 
	 * Prepara las medidas para que puedan leerse en el procesado de información.
	 * @param data
	 * @param lCodMed
	 * @param lstMeasuresRequest
	 */
	private void prepareMeasuresToRead(CenBdiMeasureReadingsRequestData data, long lCodMed, List lstMeasuresRequest){
		
		long lIntervals = 0;
		// Exactly one period is requested per measure.
		lIntervals=1; // Número de periodos a leer.
		data.initAll();
		data.setMeasureCode(lCodMed);
	
		//Set de la fecha inicial
		Calendar cal = Calendar.getInstance();
		// The window starts at the current system time minus one hour, independent of the request
		// date. For example, 10:25 gives 09:25, with a single period read from there.
		cal.add (Calendar.HOUR, -1);
		Timestamp ts = new Timestamp(cal.getTime().getTime());
		data.setIniDate(ts);
		data.setNumPeriod(lIntervals);			
		lstMeasuresRequest.add(data);
	}
	
	/**
	 * 
	 * Almacena el valor de las medidas
	 * 
	 * @param alMeasures Medidas.
	 * @param htValueMeasure Valor asociado a la medida
	 * @throws isf.servlets.InvalidResult Error en el formato del resultado.
	 * @throws isf.servlets.BusinessRuleException Excepción de regla de negocio.
	 */
	private static void storeData(List alMeasures, Hashtable htValueMeasure) throws InvalidResult, BusinessRuleException {	
	
		int intSize=0;
		long lCodMed = 0;
		Double dValueMeasure = null;
		List vDatosMedidas = null;

		//Se recorren todas las medidas que se han obtenido y se almacenan en los objetos que se van cargando
		intSize = alMeasures.size();
		for(int i = 0; i < intSize; i++){
			vDatosMedidas = new Vector(_INITIAL_SIZE);
	        CenBdiMeasureReadingsValuesData values = (CenBdiMeasureReadingsValuesData)alMeasures.get(i);
	        lCodMed = values.getMeasureCode();
	        // Each value is wrapped in a one-element Vector keyed by its Long code, which readers
	        // take from index 0. A repeated code keeps the last reading.
	        dValueMeasure = new Double(values.getValue());
	        vDatosMedidas.add(dValueMeasure);
	        htValueMeasure.put(new Long(lCodMed), vDatosMedidas);
	    }//Fin del for recorriendo alMeasures
	} //Fin storeData
	
	/**
	 * 
	 * Cumple las Reglas de Negocio.
	 * @param sCodGroup Código de grupo.
	 * @param htCodMeasures Códigos de las medidas.
	 * @param htValueMeasure Valores de las medidas.
	 * @param vGroupStateData Conjunto de datos.
	 * @param htCodGroup Conjunto de grupos.
	 * @param vGroupStateDataAccumulated Accumulado de potencia.
	 * @throws isf.servlets.InvalidResult Error en el formato del resultado.
	 * @throws isf.servlets.BusinessRuleException Excepción de regla de negocio.
	 */
	private void handleMeasures(String sCodGroup, Hashtable htCodMeasures, 
			Hashtable htValueMeasure, List vGroupStateData, Hashtable htCodGroup, List vGroupStateDataAccumulated) throws InvalidResult, BusinessRuleException  {       
    	
		CenOpePaDiCCInfoGroupStateAccumulated refAccumulated = new CenOpePaDiCCInfoGroupStateAccumulated();
		double dGasTurbineValue = 0;
		double dSteamTurbineValue = 0;		
		String sGroupDes = "";
		
		// Recoge detalle del estado de la Turbina de Gas
		dGasTurbineValue = storeGasTurbine(sCodGroup, htCodMeasures, htValueMeasure, vGroupStateData, htCodGroup);

		// Recoge detalle del estado de la Turbina de Vapor 
		dSteamTurbineValue = storeSteamTurbine(sCodGroup, htCodMeasures, htValueMeasure, vGroupStateData, htCodGroup);
		
		// htCodGroup is keyed by Long, so the String code is parsed back. It always parses,
		// because it was produced by Long.toString.
		sGroupDes = (String)htCodGroup.get(new Long(Long.parseLong(sCodGroup)));
		
		// One accumulated entry is added per group, even when neither turbine row was added. It is
		// the sum of both return values. For example, TG returning 120.0 and ST returning 0 give
		// 120.0.
		refAccumulated.setPowerAccumulated(dGasTurbineValue + dSteamTurbineValue);
		refAccumulated.setGroup(sGroupDes);
		vGroupStateDataAccumulated.add(refAccumulated);
 	
    } //Fin handleMeasures  
	
	/**
	 * Recoge el valor de la medida para la potencia disponible de la turbina de gas.
	 * 
	 * @param sCodGroup Código de grupo.
	 * @param htCodMeasures Códigos de las medidas.
	 * @param htValueMeasure Valores de las medidas.
	 * @param vGroupStateData Conjunto de datos.
	 * @param htCodGroup Conjunto de grupos.
	 * @throws isf.servlets.InvalidResult Error en el formato del resultado.
	 * @throws isf.servlets.BusinessRuleException Excepción de regla de negocio
	 */
	private double storeGasTurbine(String sCodGroup, Hashtable htCodMeasures, 
			Hashtable htValueMeasure, List vGroupStateData, Hashtable htCodGroup) throws InvalidResult, BusinessRuleException  {   
		
		CenOpePaDiCCInfoGroupState refInfoGroupState = new CenOpePaDiCCInfoGroupState();
		List vMeasures = new Vector(_INITIAL_SIZE);
		List vAux = new Vector(_INITIAL_SIZE);
		Long lCodeMeasure = new Long(0);
		String sTitle = "";
		String sUnit = "";
		String sDesMed = "";
		double dValueMeasure = 0;
		String sGroupDes = "";
		
		sGroupDes = (String)htCodGroup.get(new Long(Long.parseLong(sCodGroup)));
        // Potencia Disponible de Turbina de Gas
        sDesMed = _POW_AVAIL_GT; 
        // If POT_DISP_TG is not configured for the group, no TG row is added and 0 is returned.
        if(htCodMeasures.containsKey(sDesMed) ){        	
        	vMeasures = (Vector)htCodMeasures.get(sDesMed);
			if (vMeasures.size() > 0) {
	        	// The measure info list has the measure code (Long) at index 0, the title at 1 and
	        	// the unit at 2. A non-empty list must therefore hold at least three entries.
	        	lCodeMeasure = (Long)vMeasures.get(0);
				sTitle = (String)vMeasures.get(1);
				sUnit = (String)vMeasures.get(2);
				if(htValueMeasure.containsKey(lCodeMeasure) ){	
					vAux = (Vector)htValueMeasure.get(lCodeMeasure);
					if (vAux.size() > 0)
						dValueMeasure = ((Double)vAux.get(0)).doubleValue();
					
					// The gas turbine counts as connected only for a strictly positive available
					// power. A value of 0, a negative value, or an empty value list gives
					// DESACOPLADO. The value read is also kept as the row power.
					if (dValueMeasure > 0) 
						refInfoGroupState.setTurbineState(_CONNECT);
					else 
						refInfoGroupState.setTurbineState(_DISCONNECT);					
					refInfoGroupState.setCodGroup(sCodGroup);						
					refInfoGroupState.setGroup(sGroupDes);
					refInfoGroupState.setTurbineType(_GT);					
					refInfoGroupState.setPow(dValueMeasure);
				} //End of if(htValueMeasure.containsKey(lCodeMeasure)
				else {
					refInfoGroupState.setCodGroup(sCodGroup);						
					refInfoGroupState.setTurbineState(_DISCONNECT);
					refInfoGroupState.setGroup(sGroupDes);
					refInfoGroupState.setTurbineType(_GT);
				} //End of else
			} //End of if (vMeasures.size() > 0)  			
			// A row is added whenever the measure name is configured. If its info list is empty,
			// the row keeps the defaults "" and 0.
			vGroupStateData.add(refInfoGroupState);				     	
    	} //End of if        
        
		return dValueMeasure;        
    } //Fin storeGasTurbine
	
	/**
	 * Recoge el valor de la medida para la potencia disponible de turbina de vapor.
	 * 
	 * @param sCodGroup Código de grupo.
	 * @param htCodMeasures Códigos de las medidas.
	 * @param htValueMeasure Valores de las medidas.
	 * @param vGroupStateData Conjunto de datos.
	 * @param htCodGroup Conjunto de grupos.
	 * @throws isf.servlets.InvalidResult Error en el formato del resultado.
	 * @throws isf.servlets.BusinessRuleException Excepción de regla de negocio
	 */
	private double storeSteamTurbine(String sCodGroup, Hashtable htCodMeasures, 
			Hashtable htValueMeasure, List vGroupStateData, Hashtable htCodGroup) throws InvalidResult, BusinessRuleException  {   
		
		CenOpePaDiCCInfoGroupState refInfoGroupState = new CenOpePaDiCCInfoGroupState();
		List vMeasures = new Vector(_INITIAL_SIZE);
		List vAux = new Vector(_INITIAL_SIZE);
		Long lCodeMeasure = new Long(0);
		String sTitle = "";
		String sUnit = "";
		String sDesMed = "";
		double dValueMeasure = 0;
		long lValueMeasure = 0;
		String sGroupDes = "";
		long lTipoEnum = 0;
		
		sGroupDes = (String)htCodGroup.get(new Long(Long.parseLong(sCodGroup)));

	     // Potencia Disponible de Turbina de Vapor        
		sDesMed = _POW_AVAIL_ST; 
        // The same rules as for the gas turbine apply here. A missing POT_DISP_TV adds no TV row.
        if(htCodMeasures.containsKey(sDesMed) ){        	
        	vMeasures = (Vector)htCodMeasures.get(sDesMed);
			if (vMeasures.size() > 0) {
	        	lCodeMeasure = (Long)vMeasures.get(0);
				sTitle = (String)vMeasures.get(1);
				sUnit = (String)vMeasures.get(2);
				if(htValueMeasure.containsKey(lCodeMeasure) ){	
					vAux = (Vector)htValueMeasure.get(lCodeMeasure);
					if (vAux.size() > 0)
						lValueMeasure = ((Long)vAux.get(0)).longValue();
					
					// The steam turbine state comes from a status code, not from a power value.
					// Only the four ON codes (76, 68, 60, 11) give ACOPLADO. Any other value gives
					// DESACOPLADO, and that includes 0, which is what lValueMeasure keeps when the
					// value list is empty.
					if ((lValueMeasure != _VALUE_ON_1) && (lValueMeasure != _VALUE_ON_2) 
							 && (lValueMeasure != _VALUE_ON_3) && (lValueMeasure != _VALUE_ON_4)) {
						refInfoGroupState.setTurbineState(_DISCONNECT);
					}
					else 
						refInfoGroupState.setTurbineState(_CONNECT);
					
					refInfoGroupState.setCodGroup(sCodGroup);						
					refInfoGroupState.setGroup(sGroupDes);
					refInfoGroupState.setTurbineType(_ST);					
					refInfoGroupState.setPow(dValueMeasure);
				} //End of if(htValueMeasure.containsKey(lCodeMeasure)
				else {
					refInfoGroupState.setCodGroup(sCodGroup);						
					refInfoGroupState.setTurbineState(_DISCONNECT);
					refInfoGroupState.setGroup(sGroupDes);
					refInfoGroupState.setTurbineType(_ST);
				} //End of else
			} //End of if (vMeasures.size() > 0)  
			
			vGroupStateData.add(refInfoGroupState);				     	
    	} //End of if        
        
		return dValueMeasure;        
    } //Fin storeSteamTurbine
	
	/**
	 * 
	 * Muestra en el log una excepción
	 * 
	 * @param e Excepción.
	 */
	private void showException(Exception e) {
		
		Object[] arguments = {new Timestamp(System.currentTimeMillis()), "]: Error [" + e.toString() + "]"};
		MessageFormat msf_formato = new MessageFormat("At (0, time) on (0, date), {1}.");
		_logInstance.error(this.getClass().getName() 
				+ " --> [" + msf_formato.format(arguments));
   
	} //Fin showException	
	
	/**
	 * 
	 * Vacía todos los vectores para reiniciar el contenido
	 * 
	 * @param lstMeasuresRequest Medidas que se van a leer
	 * @param htCodMeasures Tabla con todos los conceptos con su código correspondiente
	 * @param htValueMeasure Valores de las medidas
	 * @param alMeasures Vector con las medidas obtenidas después de llamar al proceso de lectura de medidas
	 */
	private static void resetData(List lstMeasuresRequest, Hashtable htCodMeasures, 
									  Hashtable htValueMeasure, List alMeasures){
	 
		//Reiniciar vectores
		lstMeasuresRequest.clear();
		// Clearing the measure names stops one group's configuration from being reused for the
		// next group.
		htCodMeasures.clear();
		alMeasures.clear();
		htValueMeasure.clear();
		 
	} //Fin resetData
	  
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
}
